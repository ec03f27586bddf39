package dm.ejb.accounts;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.SearchCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.trans.CashCtlr;
import dm.ejb.trans.CashCtlrHome;
import dm.ejb.trans.DebitTransCtlr;
import dm.ejb.trans.DebitTransCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.FixedCodeLookup;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Session bean that reads locker system parameters and locker hire register rows into Hashtables.
 * A key is left out when its string or date column is null, so callers must check for missing
 * keys.
 */
public class LockerAttendenceCtlrEJB implements SessionBean {
 private DataCtlr dataCtlr;
  private DataCtlrHome dataCtlrHome;

  private ValidatorCtlr validatorCtlr;
  private ValidatorCtlrHome validatorCtlrHome;

    private MainCtlr mainCtlr;
    private MainCtlrHome mainCtlrHome;

 private CalculateCtlr calculateCtlr;
  private CalculateCtlrHome calculateCtlrHome;

 private CashCtlr cashCtlr;
 private CashCtlrHome cashCtlrHome;

  private TLAccountClosingCtlrHome tlAccountClosingCtlrHome;
    private TLAccountClosingCtlr tlAccountClosingCtlr;

    private BtchHdrCtlrHome btchHdrCtlrHome;
    private BtchHdrCtlr btchHdrCtlr;

    private DebitTransCtlrHome debitTransCtlrHome;
    private DebitTransCtlr debitTransCtlr;

    private SearchCtlrHome searchCtlrHome;
    private SearchCtlr searchCtlr;

  private EJBHomeCache homeCache;

  private SimpleDateFormat dateFormat;

  public static Class sharedClass,cachedClass;

  public LockerAttendenceCtlrEJB()
  throws Exception
  {

  }



  /**
   * Every controller home is found through EJBHomeCache with the DMServers address, and one
   * instance of each is created. dataCtlrHome and validatorCtlrHome must be set here because every
   * lookup method calls create() on them. Any exception from a lookup or create() is replaced by
   * an EJBException, so bean creation fails.
   */
  public void ejbCreate() throws Exception
  {
    try {
          homeCache = new EJBHomeCache();

          dataCtlrHome = (DataCtlrHome)homeCache.getHome("dm.ejb.common.DataCtlrHome","DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
          dataCtlr = dataCtlrHome.create();

          validatorCtlrHome = (ValidatorCtlrHome)homeCache.getHome("dm.ejb.common.ValidatorCtlrHome","ValidatorCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
          validatorCtlr = validatorCtlrHome.create();

          mainCtlrHome = (MainCtlrHome)homeCache.getHome("dm.ejb.common.MainCtlrHome","MainCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
          mainCtlr = mainCtlrHome.create();

          cashCtlrHome = (CashCtlrHome)homeCache.getHome("dm.ejb.trans.CashCtlrHome","CashCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
          cashCtlr = cashCtlrHome.create();

          calculateCtlrHome = (CalculateCtlrHome)homeCache.getHome("dm.ejb.common.CalculateCtlrHome","CalculateCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
          calculateCtlr = calculateCtlrHome.create();

          tlAccountClosingCtlrHome = (TLAccountClosingCtlrHome)homeCache.getHome("dm.ejb.accounts.TLAccountClosingCtlrHome","TLAccountClosingCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
          tlAccountClosingCtlr = tlAccountClosingCtlrHome.create();

          btchHdrCtlrHome = (BtchHdrCtlrHome)homeCache.getHome("dm.ejb.common.BtchHdrCtlrHome","BtchHdrCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
          btchHdrCtlr = btchHdrCtlrHome.create();

          debitTransCtlrHome = (DebitTransCtlrHome)homeCache.getHome("dm.ejb.trans.DebitTransCtlrHome","DebitTransCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
          debitTransCtlr = debitTransCtlrHome.create();

          searchCtlrHome = (SearchCtlrHome)homeCache.getHome("dm.ejb.common.SearchCtlrHome","SearchCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
          searchCtlr = searchCtlrHome.create();

          dateFormat = new SimpleDateFormat("dd-MMM-yyyy");


  }
  catch( Exception ue ){
    throw new EJBException("datatatatata2");
  }
  }

  //Other methods of SessionBean

    public void ejbRemove() {
  }

  public void ejbActivate() {
  }

  public void ejbPassivate() {
  }

  public void setSessionContext(SessionContext sessionContext) {
  }

    /**
     * Reads LckSystmParameter with no filter and uses only the first row returned. If
     * valCheckRowSet returns false, the result is an empty Hashtable. If it throws, the caller
     * gets "LockerDetails not found".
     */
    public Hashtable getLckSystmParameterDetails() throws SQLException,Exception {

        // A new DataCtlr and ValidatorCtlr is created on each call. These locals hide the fields
        // set in ejbCreate.
        DataCtlr dataCtlr = dataCtlrHome.create();
        ValidatorCtlr validatorCtlr = validatorCtlrHome.create();

        RowSet rsLckSystemParamDetails = null;
        String statementName = null;
        boolean valid;
        int ret =0;
        Hashtable lckSystemParamDetails = null;
        lckSystemParamDetails = new Hashtable();
        try {


                statementName = "Select RentAdvModule,RentAdvScheme,RentAdvAccountNo," +
                         "PenalIntRate,PenalIntModule,PenalIntScheme,PenalIntAcNo,LockerImplemented,PenalIntCalcBase," +
                         "GracePeriodInDays " +
                         " From LckSystmParameter";

                rsLckSystemParamDetails = (RowSet) dataCtlr.getRowSet(statementName);

                try {
                         valid = validatorCtlr.valCheckRowSet(rsLckSystemParamDetails);

                } catch(Exception exp) {

                    throw new EJBException("LockerDetails not found");

                }
                if(valid){
                        // The cursor is reset to the first row whatever position the validation
                        // left it in.
                        rsLckSystemParamDetails.beforeFirst();
                        rsLckSystemParamDetails.next();
        

       		 
			 // Checked before any field is copied, so a module switched off yields no partial map.
			 // A null LockerImplemented throws NullPointerException.
			 if(rsLckSystemParamDetails.getString("LockerImplemented").equalsIgnoreCase("N")){
					throw new EJBException("Locker Module Not Implemented");	
                         }	    

                         if(rsLckSystemParamDetails.getString("RentAdvModule")!=null){
                            lckSystemParamDetails.put("RentAdvModule",rsLckSystemParamDetails.getString("RentAdvModule"));
			 }
                         if(rsLckSystemParamDetails.getString("RentAdvScheme") !=null){
									lckSystemParamDetails.put("RentAdvScheme",rsLckSystemParamDetails.getString("RentAdvScheme"));
			 }
			 if(rsLckSystemParamDetails.getString("RentAdvAccountNo") !=null){
								// The key is RentAdvAcctNo, not the column name RentAdvAccountNo.
								// Readers must use this key.
								lckSystemParamDetails.put("RentAdvAcctNo",rsLckSystemParamDetails.getString("RentAdvAccountNo"));
			 }
			 // getDouble returns 0 for SQL NULL, so PenalIntRate is always put, as 0.0 when the
			 // column is null.
			 if( new Double(rsLckSystemParamDetails.getDouble("PenalIntRate")) !=null){
							    lckSystemParamDetails.put("PenalIntRate",new Double(rsLckSystemParamDetails.getDouble("PenalIntRate")));
			 }
			 if(rsLckSystemParamDetails.getString("PenalIntModule") !=null){
										lckSystemParamDetails.put("PenalIntModule",rsLckSystemParamDetails.getString("PenalIntModule"));
			 }
			 if(rsLckSystemParamDetails.getString("PenalIntScheme") !=null){
								    lckSystemParamDetails.put("PenalIntScheme",rsLckSystemParamDetails.getString("PenalIntScheme"));
			 }
                         if(rsLckSystemParamDetails.getString("PenalIntAcNo") !=null){
																// The key is PenalIntAcctNo, not the column name
																// PenalIntAcNo.
																lckSystemParamDetails.put("PenalIntAcctNo",rsLckSystemParamDetails.getString("PenalIntAcNo"));
			}
                         if(rsLckSystemParamDetails.getString("PenalIntCalcBase") !=null){
																lckSystemParamDetails.put("PenalIntCalcBase",rsLckSystemParamDetails.getString("PenalIntCalcBase"));
			}
                         // getInt returns 0 for SQL NULL, so a null grace period shows up as 0
                         // days.
                         if(new Integer(rsLckSystemParamDetails.getInt("GracePeriodInDays")) !=null){
                                                            lckSystemParamDetails.put("GracePeriodInDays",new Integer(rsLckSystemParamDetails.getInt("GracePeriodInDays")));
			}


        }
        }
        finally{
          rsLckSystemParamDetails = null;
          statementName = null;

       }

        return lckSystemParamDetails;
    }



        //Gets the details for the given Bank and Branch
    public Hashtable getLckSystmParameterDetails(String bank,String branch) throws SQLException,Exception{

		// Runs statement 9969 filtered by bank and branch. It returns the same keys as the
		// no-argument form, plus PasswordRequired, the three ISN values and YEARWISELOCKERRENT.
		DataCtlr dataCtlr = (DataCtlr)dataCtlrHome.create();

		ValidatorCtlr validatorCtlr = (ValidatorCtlr)validatorCtlrHome.create();
		RowSet rsLckSystemParamDetails = null ;

		boolean valid;
		int ret =0;

		Hashtable lckSystemParamDetails = null;
		lckSystemParamDetails = new Hashtable();

		Vector parameters = new Vector();
		Vector values = new Vector();
		try{
			// Each type tag pairs by position with the value added below. Both vectors must stay
			// the same length and order: bank first, then branch.
			parameters.addElement("String");
			parameters.addElement("String");

			values.addElement(bank);
			values.addElement(branch);

			rsLckSystemParamDetails = (RowSet) dataCtlr.getRowSet(9969,parameters,values);

	     	try {
					valid = validatorCtlr.valCheckRowSet(rsLckSystemParamDetails);
			} catch(Exception exp) {
				// A validator exception becomes "LockerDetails not found". A false result leaves
				// the returned Hashtable empty.
				throw new EJBException("LockerDetails not found");
			}
			if(valid){
                rsLckSystemParamDetails.beforeFirst();
                rsLckSystemParamDetails.next();
        		// A null LockerImplemented throws NullPointerException before any field is copied.
        		if(rsLckSystemParamDetails.getString("LockerImplemented").equalsIgnoreCase("N")){
                	throw new EJBException("Locker Module Not Implemented");
			}

                if(rsLckSystemParamDetails.getString("RentAdvModule")!=null){
                	lckSystemParamDetails.put("RentAdvModule",rsLckSystemParamDetails.getString("RentAdvModule"));
				}
                if(rsLckSystemParamDetails.getString("RentAdvScheme") !=null){
					lckSystemParamDetails.put("RentAdvScheme",rsLckSystemParamDetails.getString("RentAdvScheme"));
				}
				if(rsLckSystemParamDetails.getString("RentAdvAccountNo") !=null){
					// Same key renaming as the no-argument form: RentAdvAcctNo.
					lckSystemParamDetails.put("RentAdvAcctNo",rsLckSystemParamDetails.getString("RentAdvAccountNo"));
				}
                if(rsLckSystemParamDetails.getString("PasswordRequired") !=null){
					lckSystemParamDetails.put("PasswordRequired",rsLckSystemParamDetails.getString("PasswordRequired"));
				}
				if( new Double(rsLckSystemParamDetails.getDouble("PenalIntRate")) !=null){
					lckSystemParamDetails.put("PenalIntRate",new Double(rsLckSystemParamDetails.getDouble("PenalIntRate")));
				}
				if(rsLckSystemParamDetails.getString("PenalIntModule") !=null){
					lckSystemParamDetails.put("PenalIntModule",rsLckSystemParamDetails.getString("PenalIntModule"));
				}
				if(rsLckSystemParamDetails.getString("PenalIntScheme") !=null){
					lckSystemParamDetails.put("PenalIntScheme",rsLckSystemParamDetails.getString("PenalIntScheme"));
				}
                if(rsLckSystemParamDetails.getString("PenalIntAcNo") !=null){
					lckSystemParamDetails.put("PenalIntAcctNo",rsLckSystemParamDetails.getString("PenalIntAcNo"));
				}
                if(rsLckSystemParamDetails.getString("PenalIntCalcBase") !=null){
					lckSystemParamDetails.put("PenalIntCalcBase",rsLckSystemParamDetails.getString("PenalIntCalcBase"));
				}
                if(new Integer(rsLckSystemParamDetails.getInt("GracePeriodInDays")) !=null){
                    lckSystemParamDetails.put("GracePeriodInDays",new Integer(rsLckSystemParamDetails.getInt("GracePeriodInDays")));
				}
				// getLong returns 0 for SQL NULL, so each ISN key is always present, as 0 when the
				// column is null.
				if(new Long(rsLckSystemParamDetails.getLong("RENTADVACCTISN")) !=null){
					lckSystemParamDetails.put("RENTADVACCTISN",new Long(rsLckSystemParamDetails.getLong("RENTADVACCTISN")));
				}
				if(new Long(rsLckSystemParamDetails.getLong("RENTRECDACCTISN")) !=null){
					lckSystemParamDetails.put("RENTRECDACCTISN",new Long(rsLckSystemParamDetails.getLong("RENTRECDACCTISN")));
				}
				if(new Long(rsLckSystemParamDetails.getLong("PENALINTACCTISN")) !=null){
					lckSystemParamDetails.put("PENALINTACCTISN",new Long(rsLckSystemParamDetails.getLong("PENALINTACCTISN")));
				}
				if(rsLckSystemParamDetails.getString("YEARWISELOCKERRENT") !=null){
					lckSystemParamDetails.put("YEARWISELOCKERRENT",rsLckSystemParamDetails.getString("YEARWISELOCKERRENT"));
				}

			}
		}
		finally{
			rsLckSystemParamDetails = null;
			parameters = null;
			values = null;
		}
		return lckSystemParamDetails;
	}



    //Gets the details of LckHreRgstrDetail
    public Hashtable getLckHireRegisterDetails(String lockerType,long lockerNo) throws SQLException,Exception{

        DataCtlr dataCtlr = dataCtlrHome.create();
        ValidatorCtlr validatorCtlr = validatorCtlrHome.create();
        boolean valid;
        int ret =0;
        RowSet rsLckHreRgstrDetail = null;
        String statementName = null;
        Hashtable lckHireRegisterDetails = null;
        lckHireRegisterDetails = new Hashtable();
        try {


                //quotes are doubled so the value cannot end the SQL literal
                statementName = " Select Bank,Branch,StaffConcession,LockerAgreement, LockerType, LockerNo, PrimaryName, "+
                        "CustomerID, CustomerISN, DateOfHire, TimeOfHire, KeyNo, Password, RentPaidTill, "+
                        "JointOperators, ModeOfOperation, Category, Remarks, LockerStatus "+
                        " From LckHireRegister Where LockerType = '"+String.valueOf(lockerType).replace("'","''")+"'"+
						" And LockerNo = "+lockerNo;

                // The filter is only on locker type and number. If several rows match, across
                // banks, branches or past hires, only the first row read is used.
                rsLckHreRgstrDetail = (RowSet) dataCtlr.getRowSet(statementName);

                try {
                valid = validatorCtlr.valCheckRowSet(rsLckHreRgstrDetail);
                } catch(Exception exp) {
                    // A validator exception becomes "Locker Details Not Available". A false result
                    // returns an empty map without the status or rent checks.
                    throw new EJBException("Locker Details Not Available");
                   }
                if(valid){
                        rsLckHreRgstrDetail.beforeFirst();
                        rsLckHreRgstrDetail.next();

                        // This form has no placeholder-date check, and it rejects an expired rent
                        // date on every call.
                        if(rsLckHreRgstrDetail.getString("LockerStatus").equalsIgnoreCase("S")){
                                throw new EJBException("Can not operate Locker, Locker Surrendered");
			}
						if(rsLckHreRgstrDetail.getString("LockerStatus").equalsIgnoreCase("L")){
                                throw new EJBException("Can not operate Locker, Locker Sealed");
			}
						if(rsLckHreRgstrDetail.getDate("RentPaidTill")!= null ){
							java.util.Date ts = new java.util.Date();
                                                        int day = ts.getDay();
							int month = ts.getMonth();
							int year = ts.getYear() - 1900;
							java.util.Date currDate = new java.util.Date(year,month,day);
							if(rsLckHreRgstrDetail.getDate("RentPaidTill").compareTo(currDate)<0){
								throw new EJBException("Rent Expired. Locker Cannot be Operated11111");
							}
							// RentPaidTill is stored only after the expiry check passes, so its
							// presence in the map means the check has run.
							lckHireRegisterDetails.put("RentPaidTill",rsLckHreRgstrDetail.getDate("RentPaidTill"));
						}
         		        if(rsLckHreRgstrDetail.getString("Bank") !=null){
							lckHireRegisterDetails.put("Bank",rsLckHreRgstrDetail.getString("Bank"));
						}
						if(rsLckHreRgstrDetail.getString("Branch")!=null){
							lckHireRegisterDetails.put("Branch",rsLckHreRgstrDetail.getString("Branch"));
						}
						if(rsLckHreRgstrDetail.getString("StaffConcession")!=null){
							lckHireRegisterDetails.put("StaffConcession",rsLckHreRgstrDetail.getString("StaffConcession"));
						}
						if(rsLckHreRgstrDetail.getString("LockerAgreement")!=null){
							lckHireRegisterDetails.put("LockerAgreement",rsLckHreRgstrDetail.getString("LockerAgreement"));
						}
						if(rsLckHreRgstrDetail.getString("LockerType") !=null){
							lckHireRegisterDetails.put("LockerType",rsLckHreRgstrDetail.getString("LockerType"));
						}
						// getInt returns 0 for SQL NULL, so LockerNo is always present.
						if(new Integer(rsLckHreRgstrDetail.getInt("LockerNo"))!=null){
                                                        lckHireRegisterDetails.put("LockerNo",new Integer(rsLckHreRgstrDetail.getInt("LockerNo")));
						}
						if(rsLckHreRgstrDetail.getString("PrimaryName") !=null){
							lckHireRegisterDetails.put("PrimaryName",rsLckHreRgstrDetail.getString("PrimaryName"));
						}
						if(rsLckHreRgstrDetail.getString("CustomerID") !=null) {
							lckHireRegisterDetails.put("CustomerID",rsLckHreRgstrDetail.getString("CustomerID"));
						}
						// CustomerISN is always present, as 0 when the column is null.
						if(new Long(rsLckHreRgstrDetail.getLong("CustomerISN")) !=null){
							lckHireRegisterDetails.put("CustomerISN",new Long(rsLckHreRgstrDetail.getLong("CustomerISN")));
						}
						if(rsLckHreRgstrDetail.getDate("DateOfHire") !=null){
							lckHireRegisterDetails.put("DateOfHire",rsLckHreRgstrDetail.getDate("DateOfHire"));
						}
						if(rsLckHreRgstrDetail.getDate("TimeOfHire") !=null){
							lckHireRegisterDetails.put("TimeOfHire",rsLckHreRgstrDetail.getDate("TimeOfHire"));
						}
						if(rsLckHreRgstrDetail.getString("KeyNo") !=null){
                                                        lckHireRegisterDetails.put("KeyNo",rsLckHreRgstrDetail.getString("KeyNo"));
						}
						if(rsLckHreRgstrDetail.getString("Password") !=null){
							lckHireRegisterDetails.put("Password",rsLckHreRgstrDetail.getString("Password"));
						}
						if(rsLckHreRgstrDetail.getString("JointOperators") !=null){
							lckHireRegisterDetails.put("JointOperators",rsLckHreRgstrDetail.getString("JointOperators"));
						}
						if(rsLckHreRgstrDetail.getString("ModeOfOperation") !=null){
							lckHireRegisterDetails.put("ModeOfOperation",rsLckHreRgstrDetail.getString("ModeOfOperation"));
						}
						if(rsLckHreRgstrDetail.getString("Category") !=null){
							lckHireRegisterDetails.put("Category",rsLckHreRgstrDetail.getString("Category"));
						}
						if(rsLckHreRgstrDetail.getString("Remarks") !=null){
							lckHireRegisterDetails.put("Remarks",rsLckHreRgstrDetail.getString("Remarks"));
						}
						if(rsLckHreRgstrDetail.getString("LockerStatus") !=null){
							lckHireRegisterDetails.put("LockerStatus",rsLckHreRgstrDetail.getString("LockerStatus"));
                                                }
		}
        }finally{
          rsLckHreRgstrDetail = null;
          statementName = null;

        }
        return lckHireRegisterDetails;
    }


        //Gets the details for From Bank, From Branch and Locker no


    public Hashtable getLckHireRegisterDetails(String fromBank,String fromBranch,String selLockerType,long selLockerNo) throws SQLException,Exception{
		    // Always passes "Y", so callers of this form get both rent checks.
		    return getLckHireRegisterDetails(fromBank,fromBranch,selLockerType,selLockerNo,"Y");
	}

	/**
	 * isRequiredTORecurr "Y" (any case) turns on the placeholder-date and expired-rent checks. Any
	 * other value skips both, but RentPaidTill is still copied into the map.
	 */
	public Hashtable getLckHireRegisterDetails(String fromBank,String fromBranch,String selLockerType,long selLockerNo,String isRequiredTORecurr) throws SQLException,Exception{

		DataCtlr dataCtlr = (DataCtlr)dataCtlrHome.create();

		ValidatorCtlr validatorCtlr = (ValidatorCtlr)validatorCtlrHome.create();

		boolean valid;
		int ret =0;
		RowSet rsLckHreRgstrDetail = null ;
		Hashtable lckHireRegisterDetails = null;
		lckHireRegisterDetails = new Hashtable();
		try{
               //quotes are doubled so the values cannot end the SQL literals
               String R="Select Bank,Branch,StaffConcession,LockerAgreement, LockerType, LockerNo, PrimaryName, "+
                         "CustomerID, CustomerISN, DateOfHire, TimeOfHire, KeyNo, Password, RentPaidTill, "+
                         "JointOperators, ModeOfOperation, Category, Remarks, LockerStatus "+
                         " From LckHireRegister where Bank='"+String.valueOf(fromBank).replace("'","''")+"' and Branch='"+String.valueOf(fromBranch).replace("'","''")
                         +"' and  LockerType="+"'"+String.valueOf(selLockerType).replace("'","''")+"'"+"And LockerNo="+ selLockerNo+
                         " and timeofhire =(select max(timeofhire)from lckhireregister where Bank='"+String.valueOf(fromBank).replace("'","''")+"'" +
                         " and Branch="+"'"+String.valueOf(fromBranch).replace("'","''")+"'"+" and LockerType="+"'"+String.valueOf(selLockerType).replace("'","''")+"'"+
                         " and LockerNo="+selLockerNo+")";

               rsLckHreRgstrDetail = (RowSet) dataCtlr.getRowSet(R);

				try {
					valid = validatorCtlr.valCheckRowSet(rsLckHreRgstrDetail);
                } catch(Exception exp) {
                	// A validator exception becomes "Locker Details Not Available". A false result
                	// returns an empty map without the status or rent checks.
                	throw new EJBException("Locker Details Not Available");
				}
				if(valid){
               		rsLckHreRgstrDetail.beforeFirst();
					rsLckHreRgstrDetail.next();

					// Status checks run before any field is copied, so a surrendered ("S") or
					// sealed ("L") locker ends in an exception rather than a partly filled map. A
					// null LockerStatus throws NullPointerException here.
					if(rsLckHreRgstrDetail.getString("LockerStatus").equalsIgnoreCase("S")){
                    		throw new EJBException("Can not operate Locker, Locker Surrendered");
					}
					if(rsLckHreRgstrDetail.getString("LockerStatus").equalsIgnoreCase("L")){
                    		throw new EJBException("Can not operate Locker, Locker Sealed");
					}
					if(rsLckHreRgstrDetail.getDate("RentPaidTill")!= null ){
						java.util.Date ts = new java.util.Date();
						int day = ts.getDay();
						int month = ts.getMonth();
						int year = ts.getYear() - 1900;
						java.util.Date currDate = new java.util.Date(year,month,day);

						SimpleDateFormat sdf =new SimpleDateFormat("dd-MMM-yyyy");
						//Newly rented lockers still carry the placeholder rent date
						if(isRequiredTORecurr.equalsIgnoreCase("Y") && sdf.format( rsLckHreRgstrDetail.getDate("RentPaidTill") ).equalsIgnoreCase( "31-Dec-0002" )){
							throw new EJBException("Newly Rented Locker. Please Pay Rent First ");
						}
						// A negative result means RentPaidTill falls before currDate. Equal dates
						// pass.
						int diffDate =rsLckHreRgstrDetail.getDate("RentPaidTill").compareTo(currDate);

						if(isRequiredTORecurr.equalsIgnoreCase("Y") && diffDate <0){
							throw new EJBException("Rent Expired. Locker Cannot be Operated");
						}
						// With isRequiredTORecurr not "Y", this may store a placeholder or past
						// date.
						lckHireRegisterDetails.put("RentPaidTill",rsLckHreRgstrDetail.getDate("RentPaidTill"));
					}
         			if(rsLckHreRgstrDetail.getString("Bank") !=null){
						lckHireRegisterDetails.put("Bank",rsLckHreRgstrDetail.getString("Bank"));
					}
					if(rsLckHreRgstrDetail.getString("Branch") !=null){
						lckHireRegisterDetails.put("Branch",rsLckHreRgstrDetail.getString("Branch"));
					}
					if(rsLckHreRgstrDetail.getString("StaffConcession")!=null){
						lckHireRegisterDetails.put("StaffConcession",rsLckHreRgstrDetail.getString("StaffConcession"));
					}
					if(rsLckHreRgstrDetail.getString("LockerAgreement")!=null){
						lckHireRegisterDetails.put("LockerAgreement",rsLckHreRgstrDetail.getString("LockerAgreement"));
					}
					if(rsLckHreRgstrDetail.getString("LockerType") !=null){
						lckHireRegisterDetails.put("LockerType",rsLckHreRgstrDetail.getString("LockerType"));
					}
					if(new Integer(rsLckHreRgstrDetail.getInt("LockerNo")) !=null){
						lckHireRegisterDetails.put("LockerNo", new Integer(rsLckHreRgstrDetail.getInt("LockerNo")));
					}
					if(rsLckHreRgstrDetail.getString("PrimaryName") !=null){
						lckHireRegisterDetails.put("PrimaryName",rsLckHreRgstrDetail.getString("PrimaryName"));
					}
					if(rsLckHreRgstrDetail.getString("CustomerID") !=null) {
						lckHireRegisterDetails.put("CustomerID",rsLckHreRgstrDetail.getString("CustomerID"));
					}
					// getLong returns 0 for SQL NULL, so CustomerISN is always present.
					if(new Long(rsLckHreRgstrDetail.getLong("CustomerISN")) !=null){
						lckHireRegisterDetails.put("CustomerISN",new Long(rsLckHreRgstrDetail.getLong("CustomerISN")));
					}
					if(rsLckHreRgstrDetail.getDate("DateOfHire") !=null){
						lckHireRegisterDetails.put("DateOfHire",rsLckHreRgstrDetail.getDate("DateOfHire"));
					}
					if(rsLckHreRgstrDetail.getDate("TimeOfHire") !=null){
						lckHireRegisterDetails.put("TimeOfHire",rsLckHreRgstrDetail.getDate("TimeOfHire"));
					}
					if(rsLckHreRgstrDetail.getString("KeyNo") !=null){
						lckHireRegisterDetails.put("KeyNo",rsLckHreRgstrDetail.getString("KeyNo"));
					}
					if(rsLckHreRgstrDetail.getString("Password") !=null){
						lckHireRegisterDetails.put("Password",rsLckHreRgstrDetail.getString("Password"));
					}
					if(rsLckHreRgstrDetail.getString("JointOperators") !=null){
						lckHireRegisterDetails.put("JointOperators",rsLckHreRgstrDetail.getString("JointOperators"));
					}
					if(rsLckHreRgstrDetail.getString("ModeOfOperation") !=null){
                        lckHireRegisterDetails.put("ModeOfOperation",rsLckHreRgstrDetail.getString("ModeOfOperation"));
					}
					if(rsLckHreRgstrDetail.getString("Category") !=null){
						lckHireRegisterDetails.put("Category",rsLckHreRgstrDetail.getString("Category"));
					}
					if(rsLckHreRgstrDetail.getString("Remarks") !=null){
						lckHireRegisterDetails.put("Remarks",rsLckHreRgstrDetail.getString("Remarks"));
					}
					if(rsLckHreRgstrDetail.getString("LockerStatus") !=null){
						lckHireRegisterDetails.put("LockerStatus",rsLckHreRgstrDetail.getString("LockerStatus"));
					}
					//Replaces the mode of operation code by its description
					FixedCodeLookup fcLkup = getCustMgr().fetchFixedCodeLookup(fromBank,"MODEOFOPERATION");
					// With no lookup for fromBank, ModeOfOperation keeps the raw code copied
					// above. With one, the put below overwrites that entry.
					if(fcLkup!=null){
					    String mainCode = fcLkup.getMainCode();
						lckHireRegisterDetails.put("ModeOfOperation",getCustMgr().getMisSubCode(fromBank, mainCode, rsLckHreRgstrDetail.getString("ModeOfOperation") ).getDesc());
                    }
				}
        }finally{
          rsLckHreRgstrDetail = null;

       }
        return lckHireRegisterDetails;
    }



}
