/*
 * Handles the locker side of branch banking: it reads locker parameters, hire-register,
 * joint-operator and attendance records, records visits, prices rent and penal interest, and posts
 * rent receipts in cash or by transfer. ejbCreate must run first, because database work goes
 * through DataCtlr and ValidatorCtlr beans created from the homes it stores in fields; most
 * methods create fresh beans per call, while a few use the instance fields. Read methods run a
 * query, let valCheckRowSet decide whether rows exist, then copy the first row's non-null columns
 * into a Hashtable, which rejects null values. The two addLockRentRecTrans methods drive posting
 * by calling the batch, denomination, rent-history, rent-transaction and hire-register methods in
 * sequence. Strings go into SQL literals after their single quotes are doubled, and dates travel
 * as dd-MMM-yyyy text.
 */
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
import java.util.Date;
import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.ejb.utils.DHash;
import java.util.ArrayList;
import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.common.DMEjbException;
import dm.common.ExCode;
import java.rmi.RemoteException;
import javax.ejb.CreateException;
import dm.bean.cust.ICustMgr;
import dm.bean.cust.ICustMgrHome;
import dm.persist.cust.LockerRate;
import dm.persist.trans.BranchRecon;

public class LockerAttendenceCtlrEJB implements SessionBean {
 /**
  * Instance DataCtlr set in ejbCreate; most methods shadow it with a local one created per call,
  * but checkDepositeCurencyCode, authLockerRent and both addLockRentRecTrans methods use this
  * field directly, so they depend on ejbCreate having succeeded.
  */
 private DataCtlr dataCtlr;
	/**A reference to dm.ejb.common.DataCtlr home interface */
  private DataCtlrHome dataCtlrHome;

	/**A reference to dm.ejb.common.ValidatorCtlr EJB */
  private ValidatorCtlr validatorCtlr;
	/**A reference to dm.ejb.common.ValidatorCtlr home interface */
  private ValidatorCtlrHome validatorCtlrHome;

    /**
     * Used by authLockerRent to lock rows and apply its numbered updates, and by the transfer path
     * of addLockRentRecTrans for amount validation and GL inserts.
     */
    private MainCtlr mainCtlr;
    private MainCtlrHome mainCtlrHome;

 /**
  * Supplies new batch numbers through getNextNo; the posting methods pass "C" for cash batches
  * and, in the two-argument posting form, "B" for the transfer batch.
  */
 private CalculateCtlr calculateCtlr;
  private CalculateCtlrHome calculateCtlrHome;

 /**
  * Used in the cash path of addLockRentRecTrans for excess-amount checks and the user's running
  * cash total, and in the transfer path for debit amount validation.
  */
 private CashCtlr cashCtlr;
 private CashCtlrHome cashCtlrHome;

  /**
   * Its bean's getAcctRs supplies the debit account's currency code in the transfer path of
   * addLockRentRecTrans.
   */
  private TLAccountClosingCtlrHome tlAccountClosingCtlrHome;
    private TLAccountClosingCtlr tlAccountClosingCtlr;

    /**
     * Adds credit lines to an existing transfer batch through performTrfrBtchHdr and debits
     * AccountMaster for accounts that are not OT products.
     */
    private BtchHdrCtlrHome btchHdrCtlrHome;
    private BtchHdrCtlr btchHdrCtlr;

    /**
     * Validates cheques and opens the debit side of a new transfer batch in the transfer path of
     * addLockRentRecTrans.
     */
    private DebitTransCtlrHome debitTransCtlrHome;
    private DebitTransCtlr debitTransCtlr;

    /**
     * Only used for getGLInfo when the debit account is an OT product, to find that ledger
     * account's currency.
     */
    private SearchCtlrHome searchCtlrHome;
    private SearchCtlr searchCtlr;

  /**
   * Created once in ejbCreate and reused by fetchCurrentDay; the other helper methods build their
   * own EJBHomeCache each time they need a home.
   */
  private EJBHomeCache homeCache;

  /**
   * Shared "dd-MMM-yyyy" formatter, so 5 March 2021 becomes "05-Mar-2021" with default-locale
   * month names; addLockRentRecTrans uses it for the strCurrentDate text written into cash batch
   * lines and denomination rows.
   */
  private SimpleDateFormat dateFormat;

  /**
   * Lazily filled caches of the LockerRate and BranchRecon classes for
   * QueryByExample.makeExamplePO; the first call stores the Class returned by loadClass so later
   * calls skip the Class.forName lookup.
   */
  public static Class sharedClass,cachedClass;

  /**
   * Declared to throw Exception although it does nothing; all setup happens in ejbCreate, which
   * the container calls after construction.
   */
  public LockerAttendenceCtlrEJB()
  throws Exception
  {

  }



  /**
   * Looks up each collaborator's home through one EJBHomeCache and creates one bean per home,
   * keeping both so later methods can create further instances; every lookup uses the same server
   * address, port and name constants from DMServers.
   */
  public void ejbCreate() throws Exception
  {
    try {
          homeCache = new EJBHomeCache();

          // The string pair names the home interface class and the bean; the result is cast to the
          // matching home type, so a mismatch surfaces as a ClassCastException caught below.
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

          // TLAccountClosingCtlr and its home live in this same package, which is why they need no
          // import.
          tlAccountClosingCtlrHome = (TLAccountClosingCtlrHome)homeCache.getHome("dm.ejb.accounts.TLAccountClosingCtlrHome","TLAccountClosingCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
          tlAccountClosingCtlr = tlAccountClosingCtlrHome.create();

          btchHdrCtlrHome = (BtchHdrCtlrHome)homeCache.getHome("dm.ejb.common.BtchHdrCtlrHome","BtchHdrCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
          btchHdrCtlr = btchHdrCtlrHome.create();

          debitTransCtlrHome = (DebitTransCtlrHome)homeCache.getHome("dm.ejb.trans.DebitTransCtlrHome","DebitTransCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
          debitTransCtlr = debitTransCtlrHome.create();

          searchCtlrHome = (SearchCtlrHome)homeCache.getHome("dm.ejb.common.SearchCtlrHome","SearchCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
          searchCtlr = searchCtlrHome.create();

          // Set last, so the formatter exists only once every lookup above has succeeded.
          dateFormat = new SimpleDateFormat("dd-MMM-yyyy");


  }
  catch( Exception ue ){
    // Any failed lookup or create is reported with this one fixed message, and the underlying
    // exception is not attached, so its type and message are lost to the caller.
    throw new EJBException("datatatatata2");
  }
  }

  //Other methods of SessionBean

    public void ejbRemove() {
  }

  /**
   * Activation, passivation and removal do no work: the fields hold only remote references, a home
   * cache and a formatter, and none are released or rebuilt here.
   */
  public void ejbActivate() {
  }

  public void ejbPassivate() {
  }

  /**
   * The SessionContext is not kept, so no method can query the caller's identity or mark a
   * rollback through it.
   */
  public void setSessionContext(SessionContext sessionContext) {
  }

    /**
     * Reads locker parameters without a bank or branch filter, so the first row of
     * LckSystmParameter decides the result; fails with "Locker Module Not Implemented" when that
     * row's LockerImplemented is N, and returns an empty Hashtable when the validator reports no
     * rows.
     */
    public Hashtable getLckSystmParameterDetails() throws SQLException,Exception {

        // Fresh bean instances per call from the cached homes, shadowing the instance fields of
        // the same names.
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

                rsLckSystemParamDetails = dataCtlr.getRowSet(statementName);

                try {
                         // valCheckRowSet either returns a flag or throws; every throw becomes the
                         // same "LockerDetails not found" EJBException, while a false return just
                         // leaves the Hashtable empty.
                         valid = validatorCtlr.valCheckRowSet(rsLckSystemParamDetails);

                } catch(Exception exp) {

                    throw new EJBException("LockerDetails not found");

                }
                if(valid){
                        // beforeFirst then next moves the cursor to the first row wherever the
                        // validator left it; only that row is read even if the query returned
                        // several.
                        rsLckSystemParamDetails.beforeFirst();
                        rsLckSystemParamDetails.next();
        

       		 
			 // The check runs before any column is copied, so a not-implemented module gives an
			 // exception and never a partial map; equalsIgnoreCase means a lower-case n stops it
			 // too.
			 if(rsLckSystemParamDetails.getString("LockerImplemented").equalsIgnoreCase("N")){
					throw new EJBException("Locker Module Not Implemented");	
                         }	    

                         // String columns are copied only when non-null because Hashtable.put
                         // throws NullPointerException on a null value; a missing key therefore
                         // means the column was NULL.
                         if(rsLckSystemParamDetails.getString("RentAdvModule")!=null){
                            lckSystemParamDetails.put("RentAdvModule",rsLckSystemParamDetails.getString("RentAdvModule"));
			 }
                         if(rsLckSystemParamDetails.getString("RentAdvScheme") !=null){
									lckSystemParamDetails.put("RentAdvScheme",rsLckSystemParamDetails.getString("RentAdvScheme"));
			 }
			 // The column RentAdvAccountNo is exposed under the shorter key RentAdvAcctNo, which
			 // is the key addLockRentRecTrans later reads.
			 if(rsLckSystemParamDetails.getString("RentAdvAccountNo") !=null){
								lckSystemParamDetails.put("RentAdvAcctNo",rsLckSystemParamDetails.getString("RentAdvAccountNo"));
			 }
			 // Numeric columns are always stored: JDBC getDouble and getInt return 0 for SQL NULL,
			 // so a NULL rate or grace period reaches callers as 0.0 or 0.
			 if( new Double(rsLckSystemParamDetails.getDouble("PenalIntRate")) !=null){
							    lckSystemParamDetails.put("PenalIntRate",new Double(rsLckSystemParamDetails.getDouble("PenalIntRate")));
			 }
			 if(rsLckSystemParamDetails.getString("PenalIntModule") !=null){
										lckSystemParamDetails.put("PenalIntModule",rsLckSystemParamDetails.getString("PenalIntModule"));
			 }
			 if(rsLckSystemParamDetails.getString("PenalIntScheme") !=null){
								    lckSystemParamDetails.put("PenalIntScheme",rsLckSystemParamDetails.getString("PenalIntScheme"));
			 }
                         // Like the rent account, PenalIntAcNo is renamed to PenalIntAcctNo in the
                         // returned map.
                         if(rsLckSystemParamDetails.getString("PenalIntAcNo") !=null){
																lckSystemParamDetails.put("PenalIntAcctNo",rsLckSystemParamDetails.getString("PenalIntAcNo"));
			}
                         if(rsLckSystemParamDetails.getString("PenalIntCalcBase") !=null){
																lckSystemParamDetails.put("PenalIntCalcBase",rsLckSystemParamDetails.getString("PenalIntCalcBase"));
			}
                         if(new Integer(rsLckSystemParamDetails.getInt("GracePeriodInDays")) !=null){
                                                            lckSystemParamDetails.put("GracePeriodInDays",new Integer(rsLckSystemParamDetails.getInt("GracePeriodInDays")));
			}


        }
        }
        finally{
          // Only the local references are cleared; the RowSet is not closed here, and the returned
          // Hashtable already holds the values read.
          rsLckSystemParamDetails = null;
          statementName = null;

       }

        return lckSystemParamDetails;
    }



        //Gets the details for the given Bank and Branch
    public Hashtable getLckSystmParameterDetails(String bank,String branch) throws SQLException,Exception{

		// Bank- and branch-specific variant: it reads the parameters through a numbered DataCtlr
		// statement and adds PasswordRequired, the three account ISNs and YEARWISELOCKERRENT to
		// the keys the parameterless form returns; the same not-implemented rule applies.
		DataCtlr dataCtlr = dataCtlrHome.create();

		ValidatorCtlr validatorCtlr = validatorCtlrHome.create();
		RowSet rsLckSystemParamDetails = null ;

		boolean valid;
		int ret =0;

		Hashtable lckSystemParamDetails = null;
		lckSystemParamDetails = new Hashtable();

		// parameters holds the type name of each bind value and values the bind values, position
		// by position, so both vectors must grow in the same order.
		Vector parameters = new Vector();
		Vector values = new Vector();
		try{
			parameters.addElement("String");
			parameters.addElement("String");

			values.addElement(bank);
			values.addElement(branch);

			// 9969 selects a statement held inside DataCtlr rather than SQL text built here; the
			// two String binds go in bank, branch order.
			rsLckSystemParamDetails = dataCtlr.getRowSet(9969,parameters,values);

	     	try {
					valid = validatorCtlr.valCheckRowSet(rsLckSystemParamDetails);
			} catch(Exception exp) {
				throw new EJBException("LockerDetails not found");
			}
			// When the validator returns false the method returns an empty Hashtable rather than
			// throwing.
			if(valid){
                rsLckSystemParamDetails.beforeFirst();
                rsLckSystemParamDetails.next();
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
					lckSystemParamDetails.put("RentAdvAcctNo",rsLckSystemParamDetails.getString("RentAdvAccountNo"));
				}
                // PasswordRequired is returned only by this overload.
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
				// The ISN columns come back as Long, 0 when NULL, under their upper-case column
				// names; addLockRentRecTrans reads RENTADVACCTISN and PENALINTACCTISN by exactly
				// these keys.
				if(new Long(rsLckSystemParamDetails.getLong("RENTADVACCTISN")) !=null){
					lckSystemParamDetails.put("RENTADVACCTISN",new Long(rsLckSystemParamDetails.getLong("RENTADVACCTISN")));
				}
				if(new Long(rsLckSystemParamDetails.getLong("RENTRECDACCTISN")) !=null){
					lckSystemParamDetails.put("RENTRECDACCTISN",new Long(rsLckSystemParamDetails.getLong("RENTRECDACCTISN")));
				}
				if(new Long(rsLckSystemParamDetails.getLong("PENALINTACCTISN")) !=null){
					lckSystemParamDetails.put("PENALINTACCTISN",new Long(rsLckSystemParamDetails.getLong("PENALINTACCTISN")));
				}
				// YEARWISELOCKERRENT is copied only when non-null, so callers must allow for its
				// absence.
				if(rsLckSystemParamDetails.getString("YEARWISELOCKERRENT") !=null){
					lckSystemParamDetails.put("YEARWISELOCKERRENT",rsLckSystemParamDetails.getString("YEARWISELOCKERRENT"));
				}

			}
		}
		finally{
			// Clearing the vectors and the RowSet reference does not affect the returned map.
			rsLckSystemParamDetails = null;
			parameters = null;
			values = null;
		}
		return lckSystemParamDetails;
	}



    //Gets the details of LckHreRgstrDetail
    public Hashtable getLckHireRegisterDetails(String lockerType,long lockerNo) throws SQLException,Exception{

        // Looks up a hire-register row by locker type and number only, across all banks and
        // branches, and refuses lockers that are surrendered (S), sealed (L) or whose rent-paid
        // date is before today; on success returns the row's non-null columns keyed by column
        // name.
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

                // lockerNo is a long concatenated as a bare number, so only lockerType needs
                // quoting; when several rows match, only the first returned is examined.
                rsLckHreRgstrDetail = dataCtlr.getRowSet(statementName);

                try {
                // Any validator exception is reported as "Locker Details Not Available".
                valid = validatorCtlr.valCheckRowSet(rsLckHreRgstrDetail);
                } catch(Exception exp) {
                    throw new EJBException("Locker Details Not Available");
                   }
                if(valid){
                        rsLckHreRgstrDetail.beforeFirst();
                        rsLckHreRgstrDetail.next();

                        // Status checks run before the rent check, so a surrendered or sealed
                        // locker is reported as such even when its rent has also lapsed.
                        if(rsLckHreRgstrDetail.getString("LockerStatus").equalsIgnoreCase("S")){
                                throw new EJBException("Can not operate Locker, Locker Surrendered");
			}
						if(rsLckHreRgstrDetail.getString("LockerStatus").equalsIgnoreCase("L")){
                                throw new EJBException("Can not operate Locker, Locker Sealed");
			}
						if(rsLckHreRgstrDetail.getDate("RentPaidTill")!= null ){
							// Today's date is rebuilt from its day, month and years-since-1900
							// through the deprecated constructor, dropping the time so the
							// comparison is by calendar day.
							java.util.Date ts = new java.util.Date();
                                                        int day = ts.getDate();
							int month = ts.getMonth();
							int year = ts.getYear();
							java.util.Date currDate = new java.util.Date(year,month,day);
							// Only a date strictly before today is refused: with today
							// 11-Mar-2021, a RentPaidTill of 10-Mar-2021 gives a negative
							// compareTo and throws, while 11-Mar-2021 gives 0 and passes. A NULL
							// RentPaidTill skips the check entirely.
							if(rsLckHreRgstrDetail.getDate("RentPaidTill").compareTo(currDate)<0){
								throw new EJBException("Rent Expired. Locker Cannot be Operated11111");
							}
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
						// LockerNo is read as an int although the lookup takes a long.
						if(new Integer(rsLckHreRgstrDetail.getInt("LockerNo"))!=null){
                                                        lckHireRegisterDetails.put("LockerNo",new Integer(rsLckHreRgstrDetail.getInt("LockerNo")));
						}
						if(rsLckHreRgstrDetail.getString("PrimaryName") !=null){
							lckHireRegisterDetails.put("PrimaryName",rsLckHreRgstrDetail.getString("PrimaryName"));
						}
						if(rsLckHreRgstrDetail.getString("CustomerID") !=null) {
							lckHireRegisterDetails.put("CustomerID",rsLckHreRgstrDetail.getString("CustomerID"));
						}
						if(new Long(rsLckHreRgstrDetail.getLong("CustomerISN")) !=null){
							lckHireRegisterDetails.put("CustomerISN",new Long(rsLckHreRgstrDetail.getLong("CustomerISN")));
						}
						if(rsLckHreRgstrDetail.getDate("DateOfHire") !=null){
							lckHireRegisterDetails.put("DateOfHire",rsLckHreRgstrDetail.getDate("DateOfHire"));
						}
						// TimeOfHire is read with getDate, which returns a java.sql.Date, so the
						// key holds that type rather than a Timestamp.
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
		    // Keeps the rent checks on by passing "Y" as isRequiredTORecurr.
		    return getLckHireRegisterDetails(fromBank,fromBranch,selLockerType,selLockerNo,"Y");
	}

	/**
	 * Same checks as the two-argument lookup but limited to one bank and branch and to the
	 * locker's most recent hire; isRequiredTORecurr other than Y (any case) turns off both rent
	 * checks, leaving only the status checks. The mode-of-operation code is finally replaced by
	 * its description.
	 */
	public Hashtable getLckHireRegisterDetails(String fromBank,String fromBranch,String selLockerType,long selLockerNo,String isRequiredTORecurr) throws SQLException,Exception{

		DataCtlr dataCtlr = dataCtlrHome.create();

		ValidatorCtlr validatorCtlr = validatorCtlrHome.create();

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

               // The subquery picks the latest TimeOfHire for the same bank, branch, type and
               // number, so a locker hired more than once resolves to its current hire row; if
               // several rows share that time, only the first returned is read.
               rsLckHreRgstrDetail = dataCtlr.getRowSet(R);

				try {
					valid = validatorCtlr.valCheckRowSet(rsLckHreRgstrDetail);
                } catch(Exception exp) {
                	throw new EJBException("Locker Details Not Available");
				}
				if(valid){
               		rsLckHreRgstrDetail.beforeFirst();
					rsLckHreRgstrDetail.next();

					if(rsLckHreRgstrDetail.getString("LockerStatus").equalsIgnoreCase("S")){
                    		throw new EJBException("Can not operate Locker, Locker Surrendered");
					}
					if(rsLckHreRgstrDetail.getString("LockerStatus").equalsIgnoreCase("L")){
                    		throw new EJBException("Can not operate Locker, Locker Sealed");
					}
					if(rsLckHreRgstrDetail.getDate("RentPaidTill")!= null ){
						// Midnight today, built the same way as in the two-argument lookup.
						java.util.Date ts = new java.util.Date();
						int day = ts.getDate();
						int month = ts.getMonth();
						int year = ts.getYear();
						java.util.Date currDate = new java.util.Date(year,month,day);

						// Month abbreviations follow the default locale, so the text comparison
						// below relies on that locale producing "Dec".
						SimpleDateFormat sdf =new SimpleDateFormat("dd-MMM-yyyy");
						//Newly rented lockers still carry the placeholder rent date
						if(isRequiredTORecurr.equalsIgnoreCase("Y") && sdf.format( rsLckHreRgstrDetail.getDate("RentPaidTill") ).equalsIgnoreCase( "31-Dec-0002" )){
							throw new EJBException("Newly Rented Locker. Please Pay Rent First ");
						}
						// Computed even when the checks are off; with isRequiredTORecurr "N" a
						// locker with lapsed rent still returns its details, including the old
						// RentPaidTill.
						int diffDate =rsLckHreRgstrDetail.getDate("RentPaidTill").compareTo(currDate);

						if(isRequiredTORecurr.equalsIgnoreCase("Y") && diffDate <0){
							throw new EJBException("Rent Expired. Locker Cannot be Operated");
						}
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
					// When fetchFixedCodeLookup gives null the raw code stays in the map;
					// otherwise getMisSubCode maps the stored code under that main code to its
					// description. Each getCustMgr call builds a new home cache and bean.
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

/*
 * The bean class LockerAttendenceCtlrEJB.
 */
	
	
	//************************************************************************************//
	//
	 //* This method helps to get LockerHirer Registration Details
	 //*
	 //* @return	Hashtable
	 //*
	 //*************************************************************************************//
	 

    public Hashtable getLckHireRgstrDet(String suBank,String suBranch,String szLockerType,
    long lLockerNo,Date dDate) throws SQLException,Exception
    {    	
    	// Reads the active (status A) hire row of one locker at a bank and branch without any rent
    	// or status errors; when RentPaidTill is NULL or blank, the supplied date, cut to
    	// midnight, is returned in its place.
    	System.out.println("---------------In here EJB---------");
        DataCtlr        		dataCtlr            =  dataCtlrHome.create();
        ValidatorCtlr   		validatorCtlr		=  validatorCtlrHome.create();
        Hashtable               lockerHireRgstrDt   =  new Hashtable();
        RowSet          		rsLockerHireRgstrDetails =  null;
        
        {
        	
            boolean bResultExists ;
            String  szSql1  = "";
            // dDate's day, month and years-since-1900 rebuild it as a java.sql.Date at midnight,
            // so 05-Mar-2021 14:30 becomes 05-Mar-2021 00:00.
            int day=dDate.getDate();        	
        	int month=dDate.getMonth();
        	int year=dDate.getYear();
        	// Only status A rows are searched, so a surrendered or sealed locker yields no row;
        	// the validator then decides between "Locker Details Not Available" and an empty map.
        	String szlockerstatus="A";
        	java.sql.Date dacurrentdate=	new java.sql.Date(year,month,day);
            
        	szSql1="";
        	szSql1 = szSql1 + " Select Bank,Branch,StaffConcession,LockerAgreement, LockerType, LockerNo, "+
            "PrimaryName, CustomerID, CustomerISN, DateOfHire, TimeOfHire, KeyNo, Password, RentPaidTill, "+
            "JointOperators, ModeOfOperation, Category, Remarks, LockerStatus "+
            " From LckHireRegister where Bank='"+quoteLiteral(suBank)+"' and Branch='"+quoteLiteral(suBranch)+"' and  LockerType = '" + quoteLiteral(szLockerType)+"'" +
            		" And LockerNo = "+lLockerNo+" and lockerstatus='"+szlockerstatus+"'";

            try{
            	rsLockerHireRgstrDetails = dataCtlr.getRowSet(szSql1);

           
            int iRows = 0;
            bResultExists = false;
          try
          {
        	 bResultExists = validatorCtlr.valCheckRowSet (rsLockerHireRgstrDetails);
          }
          catch (Exception e)
          {
          	throw new EJBException ("Locker Details Not Available");
          }

            if ( bResultExists == true )
            {
                rsLockerHireRgstrDetails.beforeFirst();                

                rsLockerHireRgstrDetails.next();

                Date dacrntdat=new Date();

                // RentPaidTill is fetched as text only to test for NULL or blank; when present,
                // the date itself is read again with getDate.
                String b=rsLockerHireRgstrDetails.getString("RentPaidTill");

                // With no rent-paid date, the given date is used instead
                if(b == null || (b.trim().equalsIgnoreCase(""))||(b.trim().equalsIgnoreCase(null)))
                {   
                	int iComparedResult;   
                	java.sql.Date rentdate=rsLockerHireRgstrDetails.getDate("RentPaidTill");
                	if(rentdate != null) iComparedResult=rentdate.compareTo(dacrntdat);
                	// The given date keeps the key present, so callers always find RentPaidTill
                	// whenever a row matched.
                	lockerHireRgstrDt.put("RentPaidTill", dacurrentdate);    
                }
                else
                {
                	lockerHireRgstrDt.put("RentPaidTill",rsLockerHireRgstrDetails.getDate("RentPaidTill"));                	
                }
                if((rsLockerHireRgstrDetails.getString("Bank") != null))
                  {
                      lockerHireRgstrDt.put("Bank", rsLockerHireRgstrDetails.getString("Bank"));
                  }
                  if( (rsLockerHireRgstrDetails.getString("Branch") != null))
                  {
                      lockerHireRgstrDt.put("Branch",rsLockerHireRgstrDetails.getString("Branch"));
                  }
                  if( (rsLockerHireRgstrDetails.getString("StaffConcession") != null))
                  {
                      lockerHireRgstrDt.put("StaffConcession",rsLockerHireRgstrDetails.getString("StaffConcession"));
                  }
                  if( (rsLockerHireRgstrDetails.getString("LockerAgreement") != null))
                   {
                      lockerHireRgstrDt.put("LockerAgreement", rsLockerHireRgstrDetails.getString("LockerAgreement"));
                   }
                  if( (rsLockerHireRgstrDetails.getString("LockerType") != null))
                  {
                      lockerHireRgstrDt.put("LockerType", rsLockerHireRgstrDetails.getString("LockerType"));
                  }
                  if( ( new Integer (rsLockerHireRgstrDetails.getInt("LockerNo")) != null))
                   {
                      lockerHireRgstrDt.put("LockerNo", new Integer (rsLockerHireRgstrDetails.getInt("LockerNo")));
                   }
                  if( (rsLockerHireRgstrDetails.getString("PrimaryName") != null))
                  {
                      lockerHireRgstrDt.put("PrimaryName", rsLockerHireRgstrDetails.getString("PrimaryName"));
                  }
                  if( (rsLockerHireRgstrDetails.getString("CustomerID") != null))
                  {
                      lockerHireRgstrDt.put("CustomerID", rsLockerHireRgstrDetails.getString("CustomerID"));
                  }
                  if( ( new Long (rsLockerHireRgstrDetails.getLong("CustomerISN")) != null))
                   {
                      lockerHireRgstrDt.put("CustomerISN", new Long (rsLockerHireRgstrDetails.getLong("CustomerISN")));
                   }
                  if( (rsLockerHireRgstrDetails.getDate("DateOfHire") != null))
                  {
                      lockerHireRgstrDt.put("DateOfHire", rsLockerHireRgstrDetails.getDate("DateOfHire"));
                  }
                  if( (rsLockerHireRgstrDetails.getDate("TimeOfHire") != null))
                   {
                      lockerHireRgstrDt.put("TimeOfHire", rsLockerHireRgstrDetails.getDate("TimeOfHire"));
                   }
                  if( (rsLockerHireRgstrDetails.getString("KeyNo") != null))
                  {
                      lockerHireRgstrDt.put("KeyNo", rsLockerHireRgstrDetails.getString("KeyNo"));
                  }
                  if( (rsLockerHireRgstrDetails.getString("Password") != null))
                  {
                      lockerHireRgstrDt.put("Password", rsLockerHireRgstrDetails.getString("Password"));
                  }
                  if((rsLockerHireRgstrDetails.getString("JointOperators") != null))
                  {
                      lockerHireRgstrDt.put("JointOperators", rsLockerHireRgstrDetails.getString("JointOperators"));
                  }
                  if((rsLockerHireRgstrDetails.getString("ModeOfOperation") != null))
                  {
                      lockerHireRgstrDt.put("ModeOfOperation", rsLockerHireRgstrDetails.getString("ModeOfOperation"));
                  }
                  if((rsLockerHireRgstrDetails.getString("Category") != null))
                  {
                      lockerHireRgstrDt.put("Category", rsLockerHireRgstrDetails.getString("Category"));
                  }
                  if((rsLockerHireRgstrDetails.getString("Remarks") != null))
                  {
                      lockerHireRgstrDt.put("Remarks", rsLockerHireRgstrDetails.getString("Remarks"));
                  }

                  if((rsLockerHireRgstrDetails.getString("LockerStatus") != null))
                  {
                      lockerHireRgstrDt.put("LockerStatus", rsLockerHireRgstrDetails.getString("LockerStatus"));
                  }
             }   // End of If

        }   // End of try
        finally
        {

            rsLockerHireRgstrDetails       = null;
            szSql1               = null;
           

        }   // End of finally
     }


        return lockerHireRgstrDt;

    }


	
	
  //************************************************************************************//
	//
	 //* This method helps to get Joint Operator Details
	 //*
	 //* @return	Hashtable
	 //*
	 //*************************************************************************************//
	 

    public Hashtable getLckJointOperatorDetails(String szLockerType, 	int npLockerno)throws SQLException,Exception
    {
        // Returns one joint operator of a locker, matched by type and number across all banks and
        // branches; only the first row is read, so a locker with several joint holders yields just
        // one of them.
        DataCtlr        		dataCtlr               =  dataCtlrHome.create();
        ValidatorCtlr   		validatorCtlr		   =  validatorCtlrHome.create();
        Hashtable          		joperDt   	         =  new Hashtable();
        RowSet         		rsJointOperDetails     =  null;
        {
        	
            boolean bResultExists ;
            String  szSql1  = "";

            // npLockerno is an int concatenated as a number; only the locker type is placed inside
            // a quoted literal.
            szSql1 = "Select Bank,Branch,LockerType,LockerNo,HireDate,JointHolderName,LockerCustID,"+
            "LockerISN,HolderCustID,HolderISN "+
            "From LckJointOperator Where LockerType='" + quoteLiteral(szLockerType) + "' And LockerNo=" + npLockerno;

            try
            {

               
            	rsJointOperDetails = dataCtlr.getRowSet(szSql1);
                int iRows = 0;
                bResultExists = false;
				
				try
				{
                  bResultExists = validatorCtlr.valCheckRowSet (rsJointOperDetails);
				}
				catch(Exception e)
				{
					throw new EJBException ("LockerJointHolder not Available");
				}

                if ( bResultExists == true )
                {
                    rsJointOperDetails.beforeFirst();
                    rsJointOperDetails.next();
                
                
                  if((rsJointOperDetails.getString("Bank") != null))
                  {
                      joperDt.put("Bank", rsJointOperDetails.getString("Bank"));
                  }
                  if((rsJointOperDetails.getString("Branch") != null))
                  {
                      joperDt.put("Branch", rsJointOperDetails.getString("Branch"));
                  }                 
                  
                  if((rsJointOperDetails.getString("LockerType") != null))
                  {
                      joperDt.put("LockerType", rsJointOperDetails.getString("LockerType"));
                  }
                  
                  // LockerNo and the two ISNs are always stored because getInt and getLong never
                  // return null; they read 0 for SQL NULL.
                  if((new Integer (rsJointOperDetails.getInt("LockerNo")) != null))
                  {
                      joperDt.put("LockerNo", new Integer (rsJointOperDetails.getInt("LockerNo")));
                  }
                  if ((rsJointOperDetails.getDate("HireDate") != null))
                      {
                      joperDt.put("HireDate", rsJointOperDetails.getDate("HireDate"));
                   }
                  if((rsJointOperDetails.getString("JointHolderName") != null))
                  {
                      joperDt.put("JointHolderName", rsJointOperDetails.getString("JointHolderName"));
                  }
                  if((rsJointOperDetails.getString("LockerCustID") != null))
                      {
                      joperDt.put("LockerCustID", rsJointOperDetails.getString("LockerCustID"));
                   }
                  if((new Long(rsJointOperDetails.getLong("LockerISN")) != null))
                      {
                     joperDt.put("LockerISN", new Long(rsJointOperDetails.getLong("LockerISN")));
                   }
                  if ((rsJointOperDetails.getString("HolderCustID") != null))
                      {
                      joperDt.put("HolderCustID", rsJointOperDetails.getString("HolderCustID"));
                   }
                  if( ( new Long(rsJointOperDetails.getLong("HolderISN")) != null))
                      {
                      joperDt.put("HolderISN", new Long (rsJointOperDetails.getLong("HolderISN")));
                   }
                 
                  

                }   // End of If
            }
            finally
            {
                    rsJointOperDetails = null;

               
                if ( szSql1 != null )
                    szSql1 = null;
            }   // End of finally
        }
       
        return joperDt;
    }



    /**
     * Bank- and branch-scoped version of the joint-operator lookup, with the same first-row-only
     * result and error message.
     */
    public Hashtable getLckJointOperatorDetails (String suBank,String suBranch, String szLockerType,int npLockerno)throws SQLException,Exception
    {
        DataCtlr        		dataCtlr            =  dataCtlrHome.create();
        ValidatorCtlr   		validatorCtlr		=  validatorCtlrHome.create();
        Hashtable          		joperDt    =  new Hashtable();
        RowSet          		rsJointOperDetails  =  null;
        {
        	
            boolean bResultExists ;
            String  szSql1  = "";

            szSql1 ="Select Bank,Branch,LockerType,LockerNo,HireDate,JointHolderName,LockerCustID,"+
            "LockerISN,HolderCustID,HolderISN "+
            "From LckJointOperator where Bank='"+quoteLiteral(suBank)+"' and Branch='"+quoteLiteral(suBranch)+"' and LockerType='" + quoteLiteral(szLockerType) +"'"+ " And LockerNo=" + npLockerno;

          

            try{

           
            	rsJointOperDetails = dataCtlr.getRowSet(szSql1);
            int iRows = 0;
            bResultExists = false;


            try
			{
                    bResultExists = validatorCtlr.valCheckRowSet (rsJointOperDetails);
            }
			catch(Exception e)
            {
                    throw new EJBException ("LockerJointHolder not Available");
            }

            if ( bResultExists == true )
            {
                    rsJointOperDetails.beforeFirst();
                    rsJointOperDetails.next();


                    if((rsJointOperDetails.getString("Bank") != null))
                    {
                        joperDt.put("Bank", rsJointOperDetails.getString("Bank"));
                    }
                    if((rsJointOperDetails.getString("Branch") != null))
                    {
                        joperDt.put("Branch", rsJointOperDetails.getString("Branch"));
                    }

                    if((rsJointOperDetails.getString("LockerType") != null))
                    {
                        joperDt.put("LockerType", rsJointOperDetails.getString("LockerType"));
                    }

                    if((new Integer (rsJointOperDetails.getInt("LockerNo")) != null))
                    {
                        joperDt.put("LockerNo", new Integer (rsJointOperDetails.getInt("LockerNo")));
                    }
                    if ((rsJointOperDetails.getDate("HireDate") != null))
                        {
                        joperDt.put("HireDate", rsJointOperDetails.getDate("HireDate"));
                     }
                    if((rsJointOperDetails.getString("JointHolderName") != null))
                    {
                        joperDt.put("JointHolderName", rsJointOperDetails.getString("JointHolderName"));
                    }
                    if((rsJointOperDetails.getString("LockerCustID") != null))
                        {
                        joperDt.put("LockerCustID", rsJointOperDetails.getString("LockerCustID"));
                     }
                    if((new Long(rsJointOperDetails.getLong("LockerISN")) != null))
                        {
                       joperDt.put("LockerISN", new Long(rsJointOperDetails.getLong("LockerISN")));
                     }
                    if ((rsJointOperDetails.getString("HolderCustID") != null))
                        {
                        joperDt.put("HolderCustID", rsJointOperDetails.getString("HolderCustID"));
                     }
                    if( ( new Long(rsJointOperDetails.getLong("HolderISN")) != null))
                        {
                        joperDt.put("HolderISN", new Long (rsJointOperDetails.getLong("HolderISN")));
                     }



            }   // End of If
         }
         finally
         {
                 
                 rsJointOperDetails = null;


                 if ( szSql1 != null )
                     szSql1 = null;
         }   // End of finally
     }

        return joperDt;
    }



    
    /**
     * Inserts one arrival record into LckAtndncRgstr from the caller's map and returns the insert
     * count, throwing when nothing was inserted; LockerNo must be a Long and LockerHireDate a
     * java.util.Date, or the casts below fail.
     */
    public int createLckAtndncRgstr(Hashtable lockerAPDetails)throws SQLException,Exception
    {
        DataCtlr        		dataCtlr            =  dataCtlrHome.create();
        ValidatorCtlr   		validatorCtlr		=  validatorCtlrHome.create();
        int               		iNumRecordsUpdated 	=  0;
		{

            String  szSql1  = "";
            String SuBank=(String)lockerAPDetails.get("Bank");
            String SuBranch=(String)lockerAPDetails.get("Branch");            
            
            // Hire dates are written as dd-MMM-yyyy text and left for the database to convert.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
            String szArrivaldate   = (String)lockerAPDetails.get("ArrivalDate");
            String szArrivalaTime   = (String)lockerAPDetails.get("ArrivalTime");
            String szLockerType   = (String)lockerAPDetails.get("LockerType");
            // A missing LockerNo makes longValue throw NullPointerException before any SQL is
            // built.
            long lnLockerNo  = ((Long)lockerAPDetails.get("LockerNo")).longValue();
            String szLockerhiredate  = sdf.format((Date)lockerAPDetails.get("LockerHireDate"));
            String szPrimaryname  = (String)lockerAPDetails.get("PrimaryName");
            String szOFficerIdarrival  = (String)lockerAPDetails.get("OfficerIdArrival");
            String szPassword  = (String)lockerAPDetails.get("Password");

         iNumRecordsUpdated = 0;

            
            // Arrival date and time are joined with a space and parsed by to_Date with
            // 'dd-mon-yyyy hh:mi am', so ArrivalDate must look like 05-Mar-2021 and ArrivalTime
            // like 10:30 AM; ArrivalDate alone also goes into its own column as plain text.
            String szDate = szArrivaldate+" "+szArrivalaTime;           
            
            szSql1 = "";
            szSql1 = szSql1 + "Insert Into LckAtndncRgstr(Bank,Branch,ArrivalDate,ArrivalTime,LockerType,LockerNo,"+
            "LockerHireDate,PrimaryName,OfficerIdArrival,Password)\t"+
            "Values('"+quoteLiteral(SuBank)+"','"+quoteLiteral(SuBranch)+"','"+quoteLiteral(szArrivaldate)+"',"+
            " to_Date('"+quoteLiteral(szDate)+"','dd-mon-yyyy hh:mi am'),'"+quoteLiteral(szLockerType)+"',"+
    		lnLockerNo+",'"+quoteLiteral(szLockerhiredate)+"','"+quoteLiteral(szPrimaryname)+"','"+quoteLiteral(szOFficerIdarrival)+"','"+quoteLiteral(szPassword)+"')";
                       

            try 
            {
            	// addNewRecord returns the number of rows inserted; 0 is reported as a problem
            	// with the entered date and time format.
            	iNumRecordsUpdated=dataCtlr.addNewRecord(szSql1);
        
                if ( iNumRecordsUpdated == 0 )
                {
                    throw new EJBException ("Please Confirm The Date And Time Format You Had Entered");
                }

            }
            finally
            {
               
                szSql1 = null;
                // Nulling the parameter only drops this method's reference; the caller's Hashtable
                // is unchanged.
                lockerAPDetails = null;
               
             }   // End of finally
      }
		
		return iNumRecordsUpdated;
	}



    /**
     * Has no body, so calling it commits or releases nothing.
     */
    public void commitRS() throws SQLException,Exception
    {
    }


	
	/**
	 * Finds the open visit of a locker, meaning an attendance row whose LeavingTime and
	 * OfficerIDLeaving are both NULL, by number and type across all branches; ArrivalTime comes
	 * back as text in 'hh:mi:ss pm' form, such as 02:15:07 PM.
	 */
	public Hashtable getLckAtndncRgstrDetails(int npLockerno,String szLockerType)throws SQLException,Exception
	{
		DataCtlr        		dataCtlr            =  dataCtlrHome.create();
        ValidatorCtlr   		validatorCtlr		=  validatorCtlrHome.create();
        Hashtable               lckAtndncRgstrDt   =  new Hashtable();
        RowSet            		rsLckAtndncRgstrDetails				=  null;
		{
                
                boolean bResultExists ;
                String  szSqlS  = "";

                // to_char formats the arrival time in the query itself, which is why ArrivalTime
                // is read with getString below.
                szSqlS = szSqlS + "Select Bank,Branch,ArrivalDate,ArrivalDate,to_char(ArrivalTime,'hh:mi:ss pm')  ArrivalTime,LockerType,LockerNo,LockerHireDate,"+
                "PrimaryName,OfficerIdArrival,Password "+
                "From LckAtndncRgstr Where LockerNo=" + npLockerno +" and LockerType ='"+quoteLiteral(szLockerType)+"' and LeavingTime is Null"+
                " And OfficerIDLeaving is Null";

                

                try
                {

                   
                	rsLckAtndncRgstrDetails = dataCtlr.getRowSet(szSqlS);
                int iRows = 0;
                bResultExists = false;
				try
				{
					bResultExists=validatorCtlr.valCheckRowSet(rsLckAtndncRgstrDetails);
				}
				catch(Exception e)
				{
						throw new EJBException ("Locker Customer with Arrival Details Not Available");
				}

                if ( bResultExists  == true )
                {
                    rsLckAtndncRgstrDetails.beforeFirst();
                    rsLckAtndncRgstrDetails.next();
                    

                      if((rsLckAtndncRgstrDetails.getString("Bank") != null))
                      {
                          lckAtndncRgstrDt.put("Bank", rsLckAtndncRgstrDetails.getString("Bank"));
                      }
                      if((rsLckAtndncRgstrDetails.getString("Branch") != null))
                      {
                          lckAtndncRgstrDt.put("Branch", rsLckAtndncRgstrDetails.getString("Branch"));
                      }
                      if((rsLckAtndncRgstrDetails.getDate("ArrivalDate") != null))
                      {
                          lckAtndncRgstrDt.put("ArrivalDate", rsLckAtndncRgstrDetails.getDate("ArrivalDate"));
                      }
                      // Read as text because the query has already formatted it.
                      if((rsLckAtndncRgstrDetails.getString("ArrivalTime") != null))
                      {
                          lckAtndncRgstrDt.put("ArrivalTime", rsLckAtndncRgstrDetails.getString("ArrivalTime"));
                      }
                      if((rsLckAtndncRgstrDetails.getString("LockerType") != null))
                      {
                          lckAtndncRgstrDt.put("LockerType", rsLckAtndncRgstrDetails.getString("LockerType"));
                      }
                      if((new Integer(rsLckAtndncRgstrDetails.getInt("LockerNo"))!= null ) )
                      {
                          lckAtndncRgstrDt.put("LockerNo", new Integer(rsLckAtndncRgstrDetails.getInt("LockerNo")));
                      }
                      if((rsLckAtndncRgstrDetails.getDate("LockerHireDate") != null))
                      {
                         lckAtndncRgstrDt.put("LockerHireDate", rsLckAtndncRgstrDetails.getDate("LockerHireDate"));
                      }
                        if((rsLckAtndncRgstrDetails.getString("PrimaryName") != null))
                      {
                      lckAtndncRgstrDt.put("PrimaryName", rsLckAtndncRgstrDetails.getString("PrimaryName"));
                      }
                      if((rsLckAtndncRgstrDetails.getString("OfficerIdArrival") != null))
                      {
                          lckAtndncRgstrDt.put("OfficerIdArrival", rsLckAtndncRgstrDetails.getString("OfficerIdArrival"));
                      }
                      if((rsLckAtndncRgstrDetails.getString("Password") != null))
                      {
                          lckAtndncRgstrDt.put("Password", rsLckAtndncRgstrDetails.getString("Password"));
                      }
                      

                }   // End of If
                }
                finally
                {
                   
                    rsLckAtndncRgstrDetails           = null;
                   

                }

		}
		return lckAtndncRgstrDt;
	}




	/**
	 * Bank- and branch-scoped open-visit lookup; unlike the two-argument form, ArrivalTime is not
	 * formatted in SQL and is returned as a java.sql.Date, so callers receive a different type
	 * under the same key.
	 */
	public Hashtable getLckAtndncRgstrDetails(String  SuBank,String SuBranch,int npLockerno,String szLockerType)throws SQLException,Exception
	{
		DataCtlr        		dataCtlr            =  dataCtlrHome.create();
        ValidatorCtlr   		validatorCtlr		=  validatorCtlrHome.create();
        Hashtable               lckAtndncRgstrDt   =  new Hashtable();
        RowSet            		rsLckAtndncRgstrDetails				=  null;
		{

                boolean bResultExists ;
                String  szSqlS  = "";

                szSqlS = szSqlS + "Select Bank,Branch,ArrivalDate,ArrivalTime,LockerType,LockerNo,LockerHireDate,"+
                "PrimaryName,OfficerIdArrival,Password "+
                "From LckAtndncRgstr where Bank='"+quoteLiteral(SuBank)+"' and Branch='"+quoteLiteral(SuBranch)+"' and LockerNo=" + npLockerno +" and LockerType ='"+quoteLiteral(szLockerType)+"' and LeavingTime is Null"+
                " And OfficerIDLeaving is Null";

               

                try
                {

                	rsLckAtndncRgstrDetails = dataCtlr.getRowSet(szSqlS);
                int iRows = 0;
                bResultExists = false;
				try
				{
					bResultExists=validatorCtlr.valCheckRowSet(rsLckAtndncRgstrDetails);
				}
				catch(Exception e)
				{
						throw new EJBException ("Locker Customer with Arrival Details Not Available");
				}

                if ( bResultExists  == true )
                {
                    rsLckAtndncRgstrDetails.beforeFirst();
                    rsLckAtndncRgstrDetails.next();

                    

                      if((rsLckAtndncRgstrDetails.getString("Bank") != null))
                      {
                          lckAtndncRgstrDt.put("Bank", rsLckAtndncRgstrDetails.getString("Bank"));
                      }
                      if((rsLckAtndncRgstrDetails.getString("Branch") != null))
                      {
                          lckAtndncRgstrDt.put("Branch", rsLckAtndncRgstrDetails.getString("Branch"));
                      }
                      if((rsLckAtndncRgstrDetails.getDate("ArrivalDate") != null))
                      {
                          lckAtndncRgstrDt.put("ArrivalDate", rsLckAtndncRgstrDetails.getDate("ArrivalDate"));
                      }
                      if((rsLckAtndncRgstrDetails.getDate("ArrivalTime") != null))
                      {
                          lckAtndncRgstrDt.put("ArrivalTime", rsLckAtndncRgstrDetails.getDate("ArrivalTime"));
                      }
                      if((rsLckAtndncRgstrDetails.getString("LockerType") != null))
                      {
                          lckAtndncRgstrDt.put("LockerType", rsLckAtndncRgstrDetails.getString("LockerType"));
                      }
                      if((new Integer(rsLckAtndncRgstrDetails.getInt("LockerNo"))!= null ) )
                      {
                          lckAtndncRgstrDt.put("LockerNo", new Integer(rsLckAtndncRgstrDetails.getInt("LockerNo")));
                      }
                      if((rsLckAtndncRgstrDetails.getDate("LockerHireDate") != null))
                      {
                         lckAtndncRgstrDt.put("LockerHireDate", rsLckAtndncRgstrDetails.getDate("LockerHireDate"));
                      }
                        if((rsLckAtndncRgstrDetails.getString("PrimaryName") != null))
                      {
                      lckAtndncRgstrDt.put("PrimaryName", rsLckAtndncRgstrDetails.getString("PrimaryName"));
                      }
                      if((rsLckAtndncRgstrDetails.getString("OfficerIdArrival") != null))
                      {
                          lckAtndncRgstrDt.put("OfficerIdArrival", rsLckAtndncRgstrDetails.getString("OfficerIdArrival"));
                      }
                      if((rsLckAtndncRgstrDetails.getString("Password") != null))
                      {
                          lckAtndncRgstrDt.put("Password", rsLckAtndncRgstrDetails.getString("Password"));
                      }
                      

                }   // End of If
                }
                finally
                {
                    rsLckAtndncRgstrDetails           = null;
                   

                }

		}
		return lckAtndncRgstrDt;
	}



	
	 /**
	  * Closes every open visit of the locker, across all branches, stamping the database Sysdate
	  * and the leaving officer; several rows change if several visits are open, and the count is
	  * returned. No open visit means 0 rows and an EJBException.
	  */
	 public int upadteLckAtndncRgstr(String szOfficerIdLeaving,String szLockerType,int npLockerNo)throws SQLException,Exception
	{
        DataCtlr        		dataCtlr            =  dataCtlrHome.create();
        int               		iNumRecordsUpdated 	=  0;
        try
		{
            String  szUpdateSql  = "";

            iNumRecordsUpdated = 0;

            szUpdateSql = "Update LckAtndncRgstr Set LeavingTime = (Sysdate), OfficerIdLeaving ='"+quoteLiteral(szOfficerIdLeaving)+"'"+
                          " Where LockerType='" + quoteLiteral(szLockerType) + "' And LockerNo=" + npLockerNo +" And LeavingTime is Null"+
                          " And OfficerIdLeaving is Null";

           
            {
                iNumRecordsUpdated=dataCtlr.updateRecord(szUpdateSql);
            }


            if ( iNumRecordsUpdated == 0 )
            {
                throw new EJBException ("Problem in updating LckAtndncRgstr ");
            }
        }
        finally
        {
        }

		
		return iNumRecordsUpdated;
	}


/**
 * Branch-scoped close of open visits using a caller-supplied leaving date and time, joined and
 * parsed like the arrival in createLckAtndncRgstr: 05-Mar-2021 with 04:45 PM gives '05-Mar-2021
 * 04:45 PM'.
 */
public int upadteLckAtndncRgstr(String suBank,String suBranch,String szOfficerIdLeaving,String szLockerType,int npLockerNo, String dLeaveDate, String szLeaveTime)throws SQLException,Exception
	{
        DataCtlr        		dataCtlr            =  dataCtlrHome.create();
        int               		iNumRecordsUpdated 	=  0;
        try
		{
            String  szUpdateSql  = "";

            iNumRecordsUpdated = 0;


            String dttmLeaving = dLeaveDate + " " + szLeaveTime;          


            szUpdateSql = "Update LckAtndncRgstr Set LeavingTime = to_Date('" + quoteLiteral(dttmLeaving) + "','dd-mon-yyyy hh:mi am'),"+
            		"OfficerIdLeaving ='"+quoteLiteral(szOfficerIdLeaving)+"'"+" where Bank='"+quoteLiteral(suBank)+"' and Branch='"+quoteLiteral(suBranch)+"' and LockerType='" + quoteLiteral(szLockerType) + "' And LockerNo=" 
            		+ npLockerNo +" And LeavingTime is Null"+ " And OfficerIdLeaving is Null";


            

            {               
            	
            	 iNumRecordsUpdated=dataCtlr.updateRecord(szUpdateSql);
            }


            if ( iNumRecordsUpdated == 0 )
            {
                throw new EJBException ("Problem in updating LckAtndncRgstr ");
            }
        }
        finally
        {

        }


		return iNumRecordsUpdated;
	}
 

	
	     
	//************************************************************************************//
	//
	 //* This method helps to get Locker Rate Data
	 //*
	 //* @return	Hashtable
	 //*
	 //*************************************************************************************//
	 
	 

     public Hashtable getLockerRateData(String lockerType, int noOfYears) throws SQLException,Exception
     {
         // Returns the first rate row for a locker type and term, with both annual rents as Double
         // and NoOfYears as Integer; an exception from the validator becomes a message naming the
         // locker type.
         DataCtlr                  dataCtlr        =  dataCtlrHome.create();
         ValidatorCtlr     validatorCtlr    =  validatorCtlrHome.create();
         String szSqlS         = "";
         RowSet         rs    =  null;
         boolean bResultExists      =  false;

         Hashtable lockerRateMaster = new Hashtable();

         // The FROM list pairs each LockerRatesMaster row with each LckHireRegister row, and a
         // pair survives when its rate EffectiveDate equals the latest EffectiveDate strictly
         // before that hire row's DateOfHire; there is no bank filter, and the first surviving row
         // is read.
         szSqlS = szSqlS + "Select lrm.LockerType, EffectiveDate, AnnualRent, AnnualRentStaff,"+
                       " NoOfYears From LockerRatesMaster lrm, LckHireRegister Where lrm.LockerType='" + quoteLiteral(lockerType) + "'" +
                       " And NoOfYears=" + noOfYears + " And" +
                       " EffectiveDate=(Select Max( EffectiveDate) " +
                       "from LockerRatesMaster Where EffectiveDate < LckHireRegister.DateOfHire)" ;


       

       try
       {
          
           rs = dataCtlr.getRowSet(szSqlS);

           int iRows = 0;
           bResultExists = false;
			try
			{
				bResultExists=validatorCtlr.valCheckRowSet(rs);
			}
			catch(Exception e)
			{
				throw new EJBException ("LockerRate details not found for LockerType = '" + lockerType + "'");
			}

           if ( bResultExists )
           {
               rs.beforeFirst();
               rs.next();
               
               // These puts are unconditional, so a NULL LockerType or EffectiveDate in the chosen
               // row makes Hashtable.put throw NullPointerException.
               lockerRateMaster.put("LockerType",      rs.getString("LockerType") );
               lockerRateMaster.put("EffectiveDate",   rs.getDate("EffectiveDate") );
               lockerRateMaster.put("AnnualRent",      new Double (rs.getDouble("AnnualRent")) );
               lockerRateMaster.put("AnnualRentStaff", new Double (rs.getDouble("AnnualRentStaff")) );
               lockerRateMaster.put("NoOfYears",       new Integer(rs.getInt("NoOfYears")) );


           }       // End of If


       }
       finally
       {          
          
           rs = null;
           
       }

       return lockerRateMaster;
   }

     // Doubles single quotes so a value stays inside its SQL string literal
     private static String quoteLiteral(String value)
     {
         // replaceAll treats "'" as a pattern that matches only the quote itself, so O'Neil
         // becomes O''Neil; a null value stays null and, once concatenated, appears in the SQL as
         // the four letters null.
         return value == null ? null : value.replaceAll("'", "''");
     }

// Session bean covering locker rent lookups, rent penalty calculation,
// rent-paid-till updates, locker rent history and transaction inserts,
// and branch denomination settings.
	
	/** Doubles single quotes so a value can be placed inside an SQL string literal */
	private static String escapeQuotes(String value)
	{
		// Same doubling as quoteLiteral; the several quote helpers in this class give identical
		// results for any string.
		return value == null ? null : value.replaceAll("'", "''");
	}
	
	
	/** 
	 *Returns locker type effective balance and rent details.
	 *
	 *@param bank
	 *@param lockerType
	 *@param strDate
	 *@param iNoOfYears
	 *@param strFlag
	 *@exception SQL Exception.<br>
	 *
	 * @return Hashtable holding following Values.<br><br>
	 *		<b>LockerType</b><br>
	 *		<b>EffectiveDate</b><br>
	 *		<b>AnnualRent</b><br>
	 *		<b>AnnualRentStaff</b><br>
	 *		
	 */

	public Hashtable getLockerRateData(String bank,
										String lockerType,
										String strDate,
										int iNoOfYears,
										String strFlag
										)
										throws SQLException, Exception
	{
		
		// Picks the locker rate in force on strDate for a bank and type: the subquery finds the
		// latest EffectiveDate on or before that date. With strFlag Y the term is ignored;
		// otherwise NoOfYears must also match in both the outer query and the subquery. Returns
		// LockerType, EffectiveDate and both annual rents.
		DataCtlr dataCtlr=dataCtlrHome.create();
		ValidatorCtlr validatorCtlraObject=validatorCtlrHome.create();
		
		boolean boolReturnValue=true;
		RowSet rowSetRsLockerRate=null; 
		String strQuery="";
		Hashtable hashTable=new Hashtable();
		
		try
		{
		

			// equalsIgnoreCase means y also selects the term-free query; a null strFlag throws
			// NullPointerException before any query runs.
			if(strFlag.equalsIgnoreCase("Y"))
			{
				// strDate is compared as a quoted literal, so it must be text the database
				// converts to a date, such as 05-Mar-2021. With rates effective 01-Apr-2019 and
				// 01-Apr-2021 and strDate 31-Mar-2021, the subquery returns 01-Apr-2019 and that
				// row's rents come back; on 01-Apr-2021 itself the newer row applies because the
				// test is <=.
				strQuery=new StringBuffer()
										.append("Select lrm.LockerType,")
										.append(" EffectiveDate,")
										.append(" AnnualRent,")
										.append(" AnnualRentStaff")
										.append(" From LockerRatesMaster lrm")
										.append(" where lrm.Bank='").append(escapeQuotes(bank)) .append("'")
										.append(" and lrm.LockerType='").append(escapeQuotes(lockerType)).append("'")
										.append(" And EffectiveDate=(Select Max( EffectiveDate) from LockerRatesMaster Where EffectiveDate <= '")
										.append(escapeQuotes(strDate)).append("'")
										.append(" and Bank='").append(escapeQuotes(bank)).append("'")
										.append(" and LockerType='").append(escapeQuotes(lockerType)).append("')")
								.toString();

				
			}
			else
			
			{
				// NoOfYears is selected here but not copied into the result.
				strQuery=new StringBuffer()
											.append("Select lrm.LockerType,")
											.append(" EffectiveDate,")
											.append(" AnnualRent,")
											.append(" AnnualRentStaff ")
											.append(",NoOfYears From LockerRatesMaster lrm")
											.append(" where lrm.Bank='").append(escapeQuotes(bank)).append("'")
											.append(" and lrm.LockerType='").append(escapeQuotes(lockerType)).append("'")
											.append(" And NoOfYears=").append(iNoOfYears)
											.append(" And EffectiveDate=(Select Max( EffectiveDate) from LockerRatesMaster Where EffectiveDate <= '")
											.append(escapeQuotes(strDate)).append("'")
											.append(" and Bank='").append(escapeQuotes(bank)).append("'")
											.append(" and LockerType='").append(escapeQuotes(lockerType)).append("'")
											.append(" and NoOfYears=").append(iNoOfYears).append(" )")
										.toString();
			}
			
			rowSetRsLockerRate=dataCtlr.getRowSet(strQuery);
			
						
			try
					{		
						boolReturnValue=validatorCtlraObject.valCheckRowSet(rowSetRsLockerRate);
					}
					catch(Exception exception)
					{
							throw new EJBException(
						new StringBuffer()
										.append("LockerRate details not found for LockerType = ")
										.append("'").append(lockerType) .append("'")
										.toString()
								);
					}

				// When the validator returns false the map stays empty, so callers must check for
				// the AnnualRent key.
				if(boolReturnValue==true) // is true
				{
					rowSetRsLockerRate.beforeFirst();
					rowSetRsLockerRate.next();
					
					
					hashTable.put("LockerType",rowSetRsLockerRate.getString("LockerType"));
					hashTable.put("EffectiveDate",rowSetRsLockerRate.getDate("EffectiveDate"));
					hashTable.put("AnnualRent",new Double(rowSetRsLockerRate.getDouble("AnnualRent")));
					hashTable.put("AnnualRentStaff",new Double(rowSetRsLockerRate.getDouble("AnnualRentStaff")));
					
				}
					
			
		}
		finally
		{
					rowSetRsLockerRate=null; 
					dataCtlr=null; 
					validatorCtlraObject=null; 
					
		}




		return hashTable;
	}
	

	/**
	 * Penalty check with no divisor, so the whole chosen annual rent is the base of the
	 * penal-interest calculation.
	 */
	public Hashtable checkRentDetails(Date dtRentPaidTill,
											Date dtCurrentDay,
											int iGracePeriod,
											String strCalculationInterval,
											double dInterestRate,
											double dRent,
											double dRentStaff,
											String strStaffFlag) throws SQLException, Exception
	{
		return checkRentDetails(dtRentPaidTill,dtCurrentDay,iGracePeriod,strCalculationInterval,dInterestRate,dRent,dRentStaff,strStaffFlag,null);
	}
	
	/** 
	 *Returns penalInterest rent details.
	 *
	 *@param dtRentPaidTill
	 *@param dtCurrentDay
	 *@param iGracePeriod
	 *@param strCalculationInterval	 
	 *@param dInterestRate
	 *@param dRent
	 *@param dRentStaff
	 *@param strStaffFlag
	 *@param divisor
	 *@exception SQL Exception.<br>
	 *
	 * @return Hashtable holding following Values.<br><br>
	 *		<b>PenalIntAmount</b><br>
	 *		<b>Rent</b><br>
	 *		
	 */

	public Hashtable checkRentDetails(Date dtRentPaidTill,
											Date dtCurrentDay,
											int iGracePeriod,
											String strCalculationInterval,
											double dInterestRate,
											double dRent,
											double dRentStaff,
											String strStaffFlag,
											Integer divisor) throws SQLException, Exception
	{
		// Computes the rent due and any penal interest without touching the database: Rent is the
		// staff or normal rent chosen by strStaffFlag, and PenalIntAmount is non-zero only when
		// the rent date is before dtCurrentDay by more than iGracePeriod days and the interval is
		// D (daily) or M (monthly).
		int iNoOfDays=0;
		int iNoOfMonths=0;
		double dPenalIntAmount=0;
		double dRentToBeProcessed=0;
		
		Hashtable hashTable=new Hashtable();
		// Set first so callers always find PenalIntAmount, reading 0.0 whenever no penalty
		// applies, including unknown interval codes.
		hashTable.put("PenalIntAmount",new Double(0));
		
		
		// Negative when the rent-paid date is earlier than the current day; Date.compareTo
		// compares full millisecond values, so a later time on the same day still counts as later.
		int iDateCompared=dtRentPaidTill.compareTo(dtCurrentDay);  // 0 -equal days;- date1 is less than date 2; + date1 is > date2

		//get day,month,year,time combos
		
		int iCurrDayMonth=dtCurrentDay.getMonth();
		int iCurrDay=dtCurrentDay.getDate();
		int iCurrYear=dtCurrentDay.getYear();
		
		int iRentPaidDayMonth=dtRentPaidTill.getMonth();
		int iRentPaidDay=dtRentPaidTill.getDate();


		int iNoOfYearsDiff=iCurrYear-dtRentPaidTill.getYear();
		int iNoOfMonthsDiff=iCurrDayMonth-iRentPaidDayMonth;
		int iNoOfDaysDiff=iCurrDay-iRentPaidDay;
		
		

		//Calculate rent in case if user logged in as staff.

		if(strStaffFlag.equalsIgnoreCase("Y"))
		{
				// strStaffFlag Y in any case selects dRentStaff as both the returned Rent and the
				// penalty base; any other value selects dRent.
				hashTable.put("Rent",new Double(dRentStaff));
				dRentToBeProcessed=dRentStaff;
		}
		else
		{
				hashTable.put("Rent",new Double(dRent));
				dRentToBeProcessed=dRent;
		}
		
			
		//Calculate penal interest.



		double dNoOfDays=dtRentPaidTill.getTime()-dtCurrentDay.getTime();
		
		double dNoOfDays1=0.0;
		
		// The millisecond gap becomes whole days by rounding away from zero, ceiling when positive
		// and floor when negative, so any part day counts as a full day: rent paid till 01-Mar
		// 00:00 checked on 11-Mar 12:00 is -10.5 days, floored to -11, giving 11 days.
		if(dNoOfDays>0.0)
		{
			dNoOfDays1=Math.ceil(dNoOfDays/86400000.0);
		}
		else
		{
			dNoOfDays1=Math.floor(dNoOfDays/86400000.0);
		}
			  // convert to days
		iNoOfDays=(int)Math.abs(dNoOfDays1);

		// Both conditions are needed: the rent date must be in the past and the lateness must
		// exceed the grace period strictly. With a 15-day grace period, 16 days late incurs a
		// penalty while exactly 15 does not.
		if(iDateCompared<0 && iNoOfDays>iGracePeriod) // iDateCompared is < 0 if lastRentDate < SystemDate
		{

			if(strCalculationInterval.equalsIgnoreCase("D"))  // for days
				{
					// For daily interest the day count is recomputed with DateUtil.diffDays, so
					// the rounded count above only decides whether a penalty applies.
					iNoOfDays=DateUtil.diffDays(dtRentPaidTill,dtCurrentDay);
					// Annual rate prorated by days: 10 days at 12% on a rent of 1000 gives
					// 10*12*1000/36500, about 3.29. A divisor splits the rent first, so divisor 2
					// halves the result; the division is in double, so a divisor of 0 gives
					// Infinity instead of an exception.
					if(divisor==null)
						dPenalIntAmount=(iNoOfDays*dInterestRate*dRentToBeProcessed)/(365*100);
					else
						dPenalIntAmount=(iNoOfDays*dInterestRate*(dRentToBeProcessed/divisor.intValue()))/(365*100);
					
					hashTable.put("PenalIntAmount",new Double(dPenalIntAmount));
				}
				else if(strCalculationInterval.equalsIgnoreCase("M"))  // for months
				{
						// Monthly interest takes its month count from
						// DateUtil.diffForPartialMonths.
						iNoOfMonths=DateUtil.diffForPartialMonths(dtRentPaidTill,dtCurrentDay);
						// Annual rate prorated by months: 3 months at 12% on a rent of 1200 gives
						// 3*12*1200/1200 = 36.0; the divisor again divides the rent first.
						if(divisor==null)
							dPenalIntAmount=(  (iNoOfMonths*dInterestRate*dRentToBeProcessed) )/(12*100);
						else
							dPenalIntAmount=(  (iNoOfMonths*dInterestRate*(dRentToBeProcessed/divisor.intValue())) )/(12*100);
						
						hashTable.put("PenalIntAmount",new Double(dPenalIntAmount));
				}	
		}

		
		return hashTable;
		
	}
	
	
	
	
	
	

	/** 
	 *Update LockerHireRegister for set rent_paidtill date
	 *
	 *@param strLockerType
	 *@param iLockerNo
	 *@param iNoOfYears
	 *@param dtRentPaidTill
	 *@return number of rows updated
	 *		
	 */

	



	
	public int updateLckHireRegister(String strLockerType,
											int iLockerNo,
											int iNoOfYears,
											Date dtRentPaidTill
											) throws SQLException, Exception
	{
		// Extends an active locker's RentPaidTill to the given date plus iNoOfYears, for every
		// branch's row with that type and number, and returns the count of rows changed; zero rows
		// throws.
		DataCtlr dataCtlr=dataCtlrHome.create();
		
		// setYear changes the Date object this method received, so the caller sees it moved
		// forward: 31-Mar-2021 with 2 years becomes 31-Mar-2023. Leap days roll over, so
		// 29-Feb-2020 plus 1 year becomes 01-Mar-2021.
		dtRentPaidTill.setYear(dtRentPaidTill.getYear()+iNoOfYears);
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd-MMM-yyyy");
		// The new date is written as dd-MMM-yyyy text and converted by the database.
		String strRentPaidTill=simpleDateFormat.format(dtRentPaidTill);
		int iUpdateCount=0;
		try
		{
			String strQuery=new StringBuffer()
											.append("Update LckHireRegister Set RentPaidTill = ")
											.append("'").append(strRentPaidTill).append("'")
											.append(" \tWhere LockerType=")
											.append("'").append(escapeQuotes(strLockerType)).append("'")
											.append("\tAnd LockerNo=").append(iLockerNo)
											.append("AND LOCKERSTATUS='A'")
											.toString();


			iUpdateCount=dataCtlr.updateRecord(strQuery);
			
			if(iUpdateCount==0)
			{
				throw new EJBException("Problem in setting RentPaidTill in LckHireRegister");
			
			}
		}
		
		finally
		{
			dataCtlr=null;
			validatorCtlr=null;
	
		}
		return iUpdateCount;
	}
	
	/** 
	 *Update LockerHireRegister for set rent_paidtill date
	 *
	 *@param strBank
	 *@param strBranch
	 *@param strLockerType
	 *@param iLockerNo
	 *@param iNoOfYears
	 *@param dtRentPaidTill
	 *@return number of rows updated
	 *		
	 */

	public int updateLckHireRegister(String strBank,
											String strBranch,
											String strLockerType,
											int iLockerNo,
											int iNoOfYears,
											Date dtRentPaidTill
											) throws SQLException, Exception
	{
		// Bank- and branch-scoped form of the rent-paid-till extension; the addLockRentRecTrans
		// methods call this one, and it too moves the Date they pass.
		DataCtlr dataCtlr=dataCtlrHome.create();
		
		// Mutates the caller's Date in place as in the three-key form: 14-Jun-2022 plus 1 becomes
		// 14-Jun-2023, and that moved value is what the caller holds afterwards.
		dtRentPaidTill.setYear(dtRentPaidTill.getYear()+iNoOfYears);
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd-MMM-yyyy");
		String strRentPaidTill=simpleDateFormat.format(dtRentPaidTill);
		int iUpdateCount=0;
		try
		{
			String strQuery=new StringBuffer()
											.append("Update LckHireRegister Set RentPaidTill = ")
											.append("'").append(strRentPaidTill).append("'")
											.append(" \twhere Bank=")
											.append("'").append(escapeQuotes(strBank)).append("'")
											.append(" and Branch=").append("'").append(escapeQuotes(strBranch)).append("'")
											.append(" and LockerType=")
											.append("'").append(escapeQuotes(strLockerType)).append("'")
											.append("\tAnd LockerNo=").append(iLockerNo)
											.append(" AND LOCKERSTATUS='A'")
											.toString();

			iUpdateCount=dataCtlr.updateRecord(strQuery);
			
			if(iUpdateCount==0)
			{
				throw new EJBException("Problem in setting RentPaidTill in LckHireRegister");
			
			}
		}
		
		finally
		{
			dataCtlr=null;
			validatorCtlr=null;
	
		}
		return iUpdateCount;
	}
	
	
	/**
	 * Creates a record in Locker RentHistory
	 *
	 *@param PropHashTable
	 * 
	 */
	public int createLockerRentHistory(Hashtable PropHashTable) throws SQLException, Exception
	{
		
		// Writes one LockerRentHistory row for a rent payment. The period runs from the day after
		// the locker's active RentPaidTill, or from its hire date when the register holds
		// 31-Dec-0002, for one year unless RentPaidTillDate or isRentPaidTill in the map sets
		// another end. Amounts, mode, operator, waiver reason and remark come from the map;
		// transaction and paid dates are the branch's current day.
		DataCtlr dataCtlr=dataCtlrHome.create();
		RowSet rowSetRentHistoryRecord=null;
		String strQuery="";
		Date dtRentPaidTill=null;
		Date dtDateOfHire=null;


		String strBank=(String)PropHashTable.get("Bank");
		String strBranch=(String)PropHashTable.get("Branch");
		String strLockerType=(String)PropHashTable.get("LockerType");
		// LockerNo and NoOfYears must be Integer objects; a Long here fails the cast.
		int iLockerNo=((Integer)PropHashTable.get("LockerNo")).intValue();	
		int iNoOfYears=((Integer)PropHashTable.get("NoOfYears")).intValue();
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd-MMM-yyyy");
		String strDateOfHire=null;
		// The presence of strFlag, whatever its value, means DateOfHire arrives as a String parsed
		// by the deprecated Date(String) constructor; without it DateOfHire must already be a
		// Date.
		if(PropHashTable.containsKey("strFlag"))
		{
			String strDate=(String)PropHashTable.get("DateOfHire");
			dtDateOfHire=new Date(strDate);
			strDateOfHire=simpleDateFormat.format(dtDateOfHire);
			System.out.println("---strDate="+strDate+"---dtDateOfHire--"+dtDateOfHire+"------strDateOfHire--"+strDateOfHire);
		}
		else
		{
			strDateOfHire=simpleDateFormat.format((Date)PropHashTable.get("DateOfHire"));
		}
		
		
		// RentPaidTill is only used when the register's RentPaidTill text is blank; it must be a
		// non-null Date.
		dtRentPaidTill=(Date)PropHashTable.get("RentPaidTill");

		


		String strRentPaidTill="";


		/*Fetch new calculated value of rent paid till from LckHireRegistertable */

		
		try
		{
			// With strFlag the lookup also matches the formatted hire date, narrowing it to one
			// hire of the locker.
			if(PropHashTable.containsKey("strFlag"))
			{
				strQuery=new StringBuffer()
										.append("Select RentPaidTill from LckHireRegister where Bank='")
										.append(escapeQuotes(strBank)).append("'")
										.append(" and Branch=").append("'").append(escapeQuotes(strBranch)).append("'")
										.append(" and LockerType=").append("'").append(escapeQuotes(strLockerType)).append("'")
										.append("  And     LockerNo=").append(iLockerNo)
										.append(" and DateOfHire=").append("'").append(escapeQuotes(strDateOfHire)).append("'")
										.toString();
			}
			else
			{
				strQuery=new StringBuffer()
										.append("Select RentPaidTill from LckHireRegister where Bank='")
										.append(escapeQuotes(strBank)).append("'")
										.append(" and Branch=").append("'").append(escapeQuotes(strBranch)).append("'")
										.append(" and LockerType=").append("'").append(escapeQuotes(strLockerType)).append("'")
										.append("  And     LockerNo=").append(iLockerNo).append("")
										.toString();
			}

			rowSetRentHistoryRecord=dataCtlr.getRowSet(strQuery);

		}
		catch(Exception exception)
		{
			// The exception is rethrown unchanged, so a query failure reaches the caller as the
			// DataCtlr exception itself.
			throw exception;
		}
	int iDate=0;
	iDate=dtRentPaidTill.getDate();
	int iYears=0;
	iYears=dtRentPaidTill.getYear();
	String strPeriodTo="";
	
	if(rowSetRentHistoryRecord!=null)
	{
		// first positions the cursor on the first row; the column is then read as text to test for
		// blank.
		rowSetRentHistoryRecord.first();
	}
	
	String strRentPaid="";
	strRentPaid=rowSetRentHistoryRecord.getString("RentPaidtill");
	if(!(strRentPaid.trim().equalsIgnoreCase("")) && !(strRentPaid.trim().equalsIgnoreCase(null)))
	{
		
		if(rowSetRentHistoryRecord!=null)
		{
			rowSetRentHistoryRecord.first();
		}
		// clone keeps the RowSet's own Date unchanged before the day is advanced: 31-Dec-2021
		// becomes 01-Jan-2022 through lenient rollover.
		dtRentPaidTill=(Date)rowSetRentHistoryRecord.getDate("RentPaidtill").clone();
		dtRentPaidTill.setDate(dtRentPaidTill.getDate()+1);
		strRentPaidTill=simpleDateFormat.format(dtRentPaidTill);
		
		iYears=dtRentPaidTill.getYear();
	}
	else
	{
		strRentPaidTill=simpleDateFormat.format(dtRentPaidTill);
	}

	// In the blank branch dtRentPaidTill is still the object taken from the map, so setYear moves
	// the caller's RentPaidTill Date as well.
	dtRentPaidTill.setYear(iYears+iNoOfYears);
	strRentPaidTill=simpleDateFormat.format(dtRentPaidTill);
	// These unboxings need present Double values; a missing key throws NullPointerException before
	// any insert.
	double dRentPaid=(Double)PropHashTable.get("RentPaid");
	String strModeOfPayment=(String)PropHashTable.get("ModeOfPayment");
	double dLockerActualRent=(Double)PropHashTable.get("LockerActualRent");

	String strWaiverReason=(String)PropHashTable.get("WaiverReason");

	double dActualRent=(Double)PropHashTable.get("ActualRent");
	double dPenalInterest=(Double)PropHashTable.get("PenalIntAmount");
	String strOperatorID=(String)PropHashTable.get("OperatorID");
	
	/* Fetch latest rent paid tillDate */
	RowSet rowSetRent=null;
	java.sql.Date sqlDtPeriodFrom=null;
	java.sql.Date sqlDtPeriodTo=null;

	// Second read limited to the active row, giving DateOfHire and RentPaidTill for the period
	// calculation below.
	rowSetRent=dataCtlr.getRowSet(new StringBuffer()
											.append("Select DATEOFHIRE,")
											.append(" RentPaidTill from LckHireRegister where Bank='")
											.append(escapeQuotes(strBank)).append("'")
											.append(" and Branch=").append("'").append(escapeQuotes(strBranch)).append("'")
											.append(" and LockerType=").append("'").append(escapeQuotes(strLockerType)).append("'")
											.append("  And LockerNo=").append(iLockerNo).append(" ")
											.append("AND LOCKERSTATUS='A' ")
											.toString()
											);
	

	java.sql.Date sqlDtRentTill=null;
	if(rowSetRent!=null)
	{
		if(rowSetRent.first())
		{
			sqlDtRentTill=rowSetRent.getDate("RENTPAIDTILL");
			// a placeholder rent-paid-till date means rent runs from the day before hire
			if(simpleDateFormat.format(sqlDtRentTill).equals("31-Dec-0002"))
			{
				// Hire date 15-Jun-2021 gives a working rent-till of 14-Jun-2021; for a hire on
				// the 1st, day 0 rolls back to the last day of the previous month, so 01-Jul-2021
				// gives 30-Jun-2021.
				sqlDtRentTill=null;
				sqlDtRentTill=rowSetRent.getDate("DATEOFHIRE");
				
				int iDt=sqlDtRentTill.getDate();
				int iMth=sqlDtRentTill.getMonth();
				int iYr=sqlDtRentTill.getYear();
				sqlDtRentTill=new java.sql.Date(iYr,iMth,iDt-1);
			}
		}
	}
	java.sql.Date sqlTEMPDTFROM=null;
	sqlTEMPDTFROM=sqlDtRentTill;

	int idt=sqlTEMPDTFROM.getDate();
	int imonth=sqlTEMPDTFROM.getMonth();
	int iyear=sqlTEMPDTFROM.getYear();


	// PeriodFrom is the day after the rent-till date and PeriodTo the same calendar day one year
	// on, whatever iNoOfYears is: 14-Jun-2021 gives 15-Jun-2021 to 14-Jun-2022. Month ends roll
	// over, so 31-Dec-2021 gives a PeriodFrom of 01-Jan-2022.
	sqlDtPeriodFrom=new java.sql.Date(iyear,imonth,idt+1);
	sqlDtPeriodTo=new java.sql.Date(iyear+1,imonth,idt);
	
	// RentPaidTillDate, when present, replaces only PeriodTo with that date plus iNoOfYears:
	// 14-Jun-2022 and 2 years give 14-Jun-2024, while PeriodFrom stays as computed above.
	if(PropHashTable.containsKey("RentPaidTillDate"))
	{
		// Cast to java.sql.Date, so a plain java.util.Date under this key fails.
		sqlDtRentTill=(java.sql.Date)PropHashTable.get("RentPaidTillDate");

		idt=sqlDtRentTill.getDate();
		imonth=sqlDtRentTill.getMonth();
		iyear=sqlDtRentTill.getYear();

		sqlDtPeriodTo=new java.sql.Date(iyear,imonth,idt);
		sqlDtPeriodTo.setYear(iyear+iNoOfYears);
				
	}
	
	// Checked last, so a true isRentPaidTill overrides any PeriodTo set above with
	// newRentPaidTillDate; a false value or missing key leaves it alone.
	if(PropHashTable.containsKey("isRentPaidTill") && ((Boolean)PropHashTable.get("isRentPaidTill")).booleanValue())
	{
		java.sql.Date newRentPaidTillDt=(java.sql.Date)PropHashTable.get("newRentPaidTillDate");
		sqlDtPeriodTo=newRentPaidTillDt;
	}

	java.sql.Date sqlDtPeriodFrom1=sqlDtPeriodFrom;
	java.sql.Date sqlDtPeriodTo1=sqlDtPeriodTo;
	
	String strPeriodFrom=simpleDateFormat.format(sqlDtPeriodFrom1);
	String strPeriodTo1=simpleDateFormat.format(sqlDtPeriodTo1);
	
	// The branch's current business day from AppParams, not the system clock, fills both TxnDate
	// and PaidDate.
	Date dtCurrentDay=AppParams.getBranchParam(strBank,strBranch).getCurrentDay();
	String strTxnDate=simpleDateFormat.format(dtCurrentDay);

	String strRemark=(String)PropHashTable.get("remark");
	
	
	int iInsertIntoLockerRentHistory=0;
	
	
	try
	{


		// Doubles are appended with Double.toString, so amounts print like 1500.0, and values of
		// ten million and above print in E notation, such as 1.0E7.
		strQuery=new StringBuffer()
								.append("Insert Into LockerRentHistory (")
								.append(" Bank,Branch,LockerType,LockerNo,DateOfHire,")
								.append("PeriodFrom,PeriodTo,RentPaid,ModeOfPayment,")
								.append("TxnDate,ActualRent,PenalIntAmount,PaidDate,")
								.append("OperatorID,WaiverReason,remarks)")
								.append("Values(")
								.append("'").append(escapeQuotes(strBank)).append("',")
								.append("'").append(escapeQuotes(strBranch)).append("',")
								.append("'").append(escapeQuotes(strLockerType)).append("',")
									.append(iLockerNo).append(",")
								.append("'").append(escapeQuotes(strDateOfHire)).append("',")
								.append("'").append(strPeriodFrom).append("',")
								.append("'").append(strPeriodTo1).append("',")
									.append(dRentPaid).append(",")
								.append("'").append(escapeQuotes(strModeOfPayment)).append("',")
								.append("'").append(strTxnDate).append("',")
									.append(dActualRent).append(",")
									.append(dPenalInterest).append(",")
								.append("'").append(strTxnDate).append("',")
								.append("'").append(escapeQuotes(strOperatorID)).append("',")
								.append("'").append(escapeQuotes(strWaiverReason)).append("',")
								.append("'").append(escapeQuotes(strRemark)).append("')")
								.toString();
		



		iInsertIntoLockerRentHistory= dataCtlr.addNewRecord(strQuery);
		if(iInsertIntoLockerRentHistory==0)
		{
			throw new EJBException("Problem in inserting a record into LockerRentHistory");
		}
	}
	finally
	{
	
		validatorCtlr=null;
		dataCtlr=null;
		rowSetRentHistoryRecord=null;
		rowSetRent=null;
		sqlDtPeriodTo=null;
		sqlDtPeriodFrom=null;

	
	}
	return iInsertIntoLockerRentHistory;
	}
	
	/**
	 * Creates a record in Locker RentTxns table.
	 *
	 *@param PropHashTable
	 * 
	 */

	public int createLockerRentTxns(Hashtable PropHashTable) throws SQLException, Exception
	{
		
		// Inserts one LockerRentTxn row from the map. Nearly every key is required and cast to a
		// fixed type: AccountISN, TokenScroll, ChequeNo, BatchNo, SerialNo and TxnNo as Long,
		// LockerNo and NoOfYears as Integer, amounts as Double. Returns the insert count and
		// throws when it is 0.
		DataCtlr dataCtlr=dataCtlrHome.create();
		String strQuery="";
		Date dtFromDate=null;
		Date dtToDate=null;
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd-MMM-yyyy");

		String strBank=(String)PropHashTable.get("Bank");
		String strBranch=(String)PropHashTable.get("Branch");
		String strModule=(String)PropHashTable.get("Module");
		String strScheme=(String)PropHashTable.get("Scheme");
		String strAccountNo=(String)PropHashTable.get("AccountNo");
		long lAccountISN=((Long)PropHashTable.get("AccountISN")).longValue();
		long lTokenScroll=((Long)PropHashTable.get("TokenScroll")).longValue();
		long lChequeNo=((Long)PropHashTable.get("ChequeNo")).longValue();
		String strFlag=(String)PropHashTable.get("Flag");
		
		Date dtChequeDate=new Date(0,0,1);
		
		
		
		dtChequeDate=(Date)PropHashTable.get("ChequeDate");
		String strRemark=(String)PropHashTable.get("remark");
	String strChequeDate="";
	String strParticulars="";
	// Flag C marks a cash receipt, for which the cheque date column gets an empty literal; any
	// other flag formats ChequeDate, which must then be non-null.
	if(strFlag.equalsIgnoreCase("C"))// if cash
	{
		strChequeDate="";
		strParticulars="";
	}
	else
	{
		strChequeDate=simpleDateFormat.format(dtChequeDate);
	}
	String strReversal=(String)PropHashTable.get("Reversal");
	String strOperatorID=(String)PropHashTable.get("OperatorID");
	String strTranGlAccountno=(String)PropHashTable.get("TranGLaccountno");
	Date dtTimeEntered=(Date)PropHashTable.get("TimeEntered");
	String strLockerType=(String)PropHashTable.get("LockerType");
	int iLockerNo=((Integer)PropHashTable.get("LockerNo")).intValue();
	String strDateOfHire=simpleDateFormat.format((Date)PropHashTable.get("DateOfHire"));
	String strPaymentMode=(String)PropHashTable.get("PaymentMode");

	int iNoOfYears=((Integer)PropHashTable.get("NoOfYears")).intValue();
	double dPenalIntAmount=(Double)PropHashTable.get("PenalIntAmount");
	String strTxnStatus=(String)PropHashTable.get("TransactionStatus");
	long lBatchNo=((Long)PropHashTable.get("BatchNo")).longValue();	
	long lSerialNo=((Long)PropHashTable.get("SerialNo")).longValue();
	long lTxnNo=((Long)PropHashTable.get("TxnNo")).longValue();

	Date dtValueDate=(Date)PropHashTable.get("TxnDate");
	String strValueDate=simpleDateFormat.format(dtValueDate);
	// The TxnDate column takes BranchCurrentDay, which must be a java.sql.Date, rather than the
	// TxnDate key.
	java.sql.Date dtTxnDate=(java.sql.Date)PropHashTable.get("BranchCurrentDay");
	SimpleDateFormat sdTxnDate=new SimpleDateFormat("dd-MMM-yyyy");
	String strTxnDate=sdTxnDate.format(dtTxnDate);
	double dTxnAmount=(Double)PropHashTable.get("TxnAmount");
	// strParticulars is read from the map here, after the blanking above, so the map's value is
	// what gets inserted.
	strParticulars=(String)PropHashTable.get("strParticulars");
	String strRemoteBranch=(String)PropHashTable.get("LCKRemoteBranch");
	int iInsertIntoLockerRentTxn=0;
	try
	{
		// TimeEntered is the database sysdate at insert time; the LockerBranch column records
		// LCKRemoteBranch, the branch holding the locker.
		strQuery=new StringBuffer()
								.append("Insert Into LockerRentTxn(")
								.append("BatchNo,SerialNo,TxnNo,TxnDate,TxnAmount,")
								.append("Bank,Branch,Module,Scheme,AccountNo,AccountISN,")
								.append("TokenScroll,ChequeNo,ChequeDate,Particulars,Reversal,")
								.append("OperatorID,TranGLaccountno,TimeEntered,")
								.append("LockerType,LockerNo,DateOfHire,PaymentMode,")
								.append("NoOfYears,PenalIntAmount,TransactionStatus,LockerBranch,remarks)")
								.append("Values(")
								.append(lBatchNo).append(",")
								.append(lSerialNo).append(",")
								.append(lTxnNo).append(",")
								.append("'").append(strTxnDate.trim()).append("',")
								.append(dTxnAmount).append(",")
								.append("'").append(escapeQuotes(strBank)).append("',")
								.append("'").append(escapeQuotes(strBranch)).append("',")
								.append("'").append(escapeQuotes(strModule)).append("',")
								.append("'").append(escapeQuotes(strScheme)).append("',")
								.append("'").append(escapeQuotes(strAccountNo)).append("',")
								.append(lAccountISN).append(",")
								.append(lTokenScroll).append(",")
								.append(lChequeNo).append(",")
								.append("'").append(strChequeDate).append("',")
								.append("'").append(escapeQuotes(strParticulars)).append("',")
								.append("'").append(escapeQuotes(strReversal)).append("',")
								.append("'").append(escapeQuotes(strOperatorID)).append("',")
								.append("'").append(escapeQuotes(strTranGlAccountno)).append("',")
									.append("(sysdate),")
								.append("'").append(escapeQuotes(strLockerType)).append("',")
									.append(iLockerNo).append(",")
								.append("'").append(strDateOfHire).append("',")
								.append("'").append(escapeQuotes(strPaymentMode)).append("',")
									.append(iNoOfYears).append(",")
									.append(dPenalIntAmount).append(",")
								.append("'").append(escapeQuotes(strTxnStatus)).append("',")
								.append("'").append(escapeQuotes(strRemoteBranch)).append("',")
								.append("'").append(escapeQuotes(strRemark)).append("')")
								.toString();

		iInsertIntoLockerRentTxn=dataCtlr.addNewRecord(strQuery);
	if(iInsertIntoLockerRentTxn==0)
	{
		throw new EJBException("Problem in inserting a record into LockerRentTxns ");
	}
	}
	finally
	{
	
		dataCtlr=null;
		dtToDate=null;
		dtFromDate=null;
	}
	
	return iInsertIntoLockerRentTxn;
		
	}
	

/*** getDenomRqrdInfo ***/

	public Hashtable getDenomRqrdInfo() throws SQLException, Exception
	{
		// Reads teller, cash-module and denomination flags from the first BranchParameters row
		// without a branch filter, and throws "Teller/Cash Module Not Implemented" unless at least
		// one of the two module flags is Y.
		DataCtlr dataCtlr=dataCtlrHome.create();
		ValidatorCtlr validatorCtlraObject=validatorCtlrHome.create();
		RowSet rowSetRsDenomRqrdInfo=null; 
		String strQuery="";
		boolean boolReturnValue=true;
		int iRecordCount=0;
		Hashtable hashTable=new Hashtable();
		
		try
		{
			
								
			strQuery=new StringBuffer()
										.append("Select")
										.append("\tTellerImplemented,")
										.append("\tCshMdlimplmntd,")
										.append("\tDenominationsReqd")
										.append("\tFrom BranchParameters")
									.toString();

				rowSetRsDenomRqrdInfo=dataCtlr.getRowSet(strQuery);
				
							
				try
						{		
							boolReturnValue=validatorCtlraObject.valCheckRowSet(rowSetRsDenomRqrdInfo);
						}
						catch(Exception exception)
						{
								throw new EJBException(
							new StringBuffer()
											.append("Could not found TellerModeImplemented,")
											.append("\tCashModuleImplemented,")
											.append("\tDenominationsRequired")
											.append("\tFrom BranchParameter")
											.toString()
									);
						}

					if(boolReturnValue==true) // is true
					{
						rowSetRsDenomRqrdInfo.beforeFirst();
						rowSetRsDenomRqrdInfo.next();
						
						// When either module flag is NULL the Y check is skipped and neither flag
						// is returned, so callers must not assume both keys.
						if(rowSetRsDenomRqrdInfo.getString("TellerImplemented")!=null
						&& rowSetRsDenomRqrdInfo.getString("CshMdlimplmntd")!=null)
						{
							if(rowSetRsDenomRqrdInfo.getString("TellerImplemented").equalsIgnoreCase("Y")
							|| rowSetRsDenomRqrdInfo.getString("CshMdlimplmntd").equalsIgnoreCase("Y"))
							{
								hashTable.put("TellerImplemented",rowSetRsDenomRqrdInfo.getString("TellerImplemented"));
								hashTable.put("CshMdlimplmntd",rowSetRsDenomRqrdInfo.getString("CshMdlimplmntd"));
							}
							else
							{
								throw new EJBException(
								new StringBuffer()
												.append("Teller/Cash Module Not Implemented")
												.toString()
										);
							}

						}
						
						if(rowSetRsDenomRqrdInfo.getString("DenominationsReqd")!=null)
						{
							hashTable.put("DenominationsReqd",rowSetRsDenomRqrdInfo.getString("DenominationsReqd"));
						}
			


					}
			
		}
		finally
		{
					rowSetRsDenomRqrdInfo=null; 
					dataCtlr=null; 
					validatorCtlraObject=null; 
					
		}

		
		return hashTable;
	}





/*** getDenomRqrdInfo @ Branch Level ***/

	public Hashtable getDenomRqrdInfo(String strBank,String strBranch) throws SQLException, Exception
	{
		// Branch-level form: no Y check on the module flags, and the local-currency rounding
		// settings are added; RoundOffLcy and RoundOffLcyFlag are put unconditionally, so a NULL
		// in either makes Hashtable.put throw.
		DataCtlr dataCtlr=dataCtlrHome.create();
		ValidatorCtlr validatorCtlraObject=validatorCtlrHome.create();
		RowSet rowSetRsDenomRqrdInfo=null; 
		String strQuery="";
		boolean boolReturnValue=true;
		int iRecordCount=0;
		Hashtable hashTable=new Hashtable();
		
		try
		{
			
								
			strQuery=new StringBuffer()
										.append("Select\t RoundOffLcy,RoundOffLcyFlag,RoundOffLcyFctr,TellerImplemented,")
										.append("\tCshMdlimplmntd,")
										.append("\tDenominationsReqd")
										.append("\tFrom BranchParameters where Bank='")
										.append(escapeQuotes(strBank)).append("'")
										.append(" and Branch='").append(escapeQuotes(strBranch)).append("'")
									.toString();

				rowSetRsDenomRqrdInfo=dataCtlr.getRowSet(strQuery);
				
							
				try
						{		
							boolReturnValue=validatorCtlraObject.valCheckRowSet(rowSetRsDenomRqrdInfo);
						}
						catch(Exception exception)
						{
								throw new EJBException(
							new StringBuffer()
											.append("Could not found TellerModeImplemented,")
											.append("\tCashModuleImplemented,")
											.append("\tDenominationsRequired")
											.append("\tFrom BranchParameter")
											.toString()
									);
						}

					if(boolReturnValue==true) // is true
					{
						rowSetRsDenomRqrdInfo.beforeFirst();
						rowSetRsDenomRqrdInfo.next();
						
						if(rowSetRsDenomRqrdInfo.getString("TellerImplemented")!=null
						&& rowSetRsDenomRqrdInfo.getString("CshMdlimplmntd")!=null)
						{
								hashTable.put("TellerImplemented",rowSetRsDenomRqrdInfo.getString("TellerImplemented"));
								hashTable.put("CshMdlimplmntd",rowSetRsDenomRqrdInfo.getString("CshMdlimplmntd"));
						}
						
						if(rowSetRsDenomRqrdInfo.getString("DenominationsReqd")!=null)
						{
							hashTable.put("DenominationsReqd",rowSetRsDenomRqrdInfo.getString("DenominationsReqd"));
						}
						hashTable.put("RoundOffLcy",rowSetRsDenomRqrdInfo.getString("RoundOffLcy"));
						hashTable.put("RoundOffLcyFlag",rowSetRsDenomRqrdInfo.getString("RoundOffLcyFlag"));
						// The rounding factor is read as an int and stored as a Long.
						hashTable.put("RoundOffLcyFctr",new Long(rowSetRsDenomRqrdInfo.getInt("RoundOffLcyFctr")));

					}
			
		}
		finally
		{
					rowSetRsDenomRqrdInfo=null; 
					dataCtlr=null; 
					validatorCtlraObject=null; 
					
		}

		
		return hashTable;
	}


	
	/**
	 * Inserts the header of a cash batch for a locker rent receipt with status E, indicator CSCR
	 * and type LCK fixed; the map supplies BatchNo as Long, bank, branch, amounts as Double, user
	 * and BranchCurrentDay as java.sql.Date.
	 */
	public int createCashTxnBatchHdr(Hashtable htBatchHdrData) throws SQLException,Exception 
	
    {
	  	DataCtlr objCommonDb= dataCtlrHome.create();
		int intSuccess=0;
		// This local pattern ends with a space, so the date goes to the database as '05-Mar-2021
		// '; it also shadows the instance formatter.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy ");
		int intRet1;
		
		 try
        {
	 // HEADER INSERTION
		 	long lonDenomBatchNo=((Long)htBatchHdrData.get("BatchNo")).longValue();
            String strBank = (String)htBatchHdrData.get("Bank");
            String strBranch = (String)htBatchHdrData.get("Branch");
			double dblLCYequivalent= ((Double)htBatchHdrData.get("LCYequivalent")).doubleValue();
			double dblAmount= ((Double)htBatchHdrData.get("Amount")).doubleValue();
			
			String strUserid= (String)htBatchHdrData.get("UserID");
			java.sql.Date BraCurDate=(java.sql.Date)htBatchHdrData.get("BranchCurrentDay");
			String strTxnDate = dateFormat.format(BraCurDate);
						
			intRet1=objCommonDb.addNewRecord("Insert into CashTxnBatchHdr(BatchNo,TxnDate,Bank,Branch,LCYequivalent,TxnAmount,TxnStatus,TxnIndicator,OperatorID,TxnType)"+
			"values("+lonDenomBatchNo+",'"+escapeQuotes(strTxnDate)+"','"+escapeQuotes(strBank)+"','"+escapeQuotes(strBranch)+"',"+dblLCYequivalent+","+dblAmount+",'E','CSCR','"+escapeQuotes(strUserid)+"','LCK')");// addition of new record into CashTxnBatchHdr 
			if (intRet1==0)
		  	{	
		  		throw new EJBException("Problem in inserting a new Record into CashTxnBatchHdr");
		  	} 
		} 
		finally 
        { 
            objCommonDb = null;
        } 
        
		return intRet1;
    }
    
    /**
     * Inserts one line into a cash batch. GeneratedNextNo must be an Integer, so the batch number
     * is held as an int here though other methods use long.
     */
    public int createCashTxnBatchLine(Hashtable htBatchLineData) throws SQLException,Exception 
	
    {
	  	DataCtlr objCommonDb= dataCtlrHome.create();
		int intSuccess=0;
		int intRet1;
		
		 try
        {
	 // LINE INSERTION
		 	int intGeneratedBatchNo=((Integer)htBatchLineData.get("GeneratedNextNo")).intValue();
            String strBank = (String)htBatchLineData.get("Bank");
            String strBranch = (String)htBatchLineData.get("Branch");
            String strModule = (String)htBatchLineData.get("Module");
            String strScheme = (String)htBatchLineData.get("Scheme");
            String strAccNo = (String)htBatchLineData.get("AccountNo");
            long lonAccISN=((Long)htBatchLineData.get("AccountISN")).longValue();
            String strLockerType=(String)htBatchLineData.get("LockerType");
            int intLockerNo=((Integer)(htBatchLineData.get("LockerNo"))).intValue(); 
            String strCurrencyCode = (String)htBatchLineData.get("Currency");
            double dtTxnAmount = ((Double)htBatchLineData.get("TxnAmount")).doubleValue();
            double dblExchRate = ((Double)htBatchLineData.get("ExchangeRate")).doubleValue();
            double dblLcyEquivalent = ((Double)htBatchLineData.get("LcyEquivalent")).doubleValue();
            String strParticulars = (String)htBatchLineData.get("strParticulars");
            String strUserid= (String)htBatchLineData.get("UserID");
			String strTxnDate="";
			// Without strCurrentDate the TxnDate literal is empty.
			if(htBatchLineData.containsKey("strCurrentDate"))
				strTxnDate=(String)htBatchLineData.get("strCurrentDate");
			System.out.println("==============dblExchRate=========="+dblExchRate);				
			intRet1=objCommonDb.addNewRecord("Insert into CashTxnBatchLine"+
					" ( BatchNo, SerialNo, TxnDate, EnteredTime, Bank, Branch, Module, Scheme, AccountNo, AccountISN,"+
					" CurrencyCode, TxnAmount, ExchangeRate, LcyEquivalent, TxnIndicator, Particulars, TxnStatus, OperatorID,TxnType"+
					" ) values ("+
					intGeneratedBatchNo+", (Select NVL(max(SerialNo),0)+1 from CashTxnBatchLine where BatchNo = "+intGeneratedBatchNo+
					"),'"+escapeQuotes(strTxnDate)+"', to_date(to_char(Sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+escapeQuotes(strBank)+"','"+escapeQuotes(strBranch)+
					"','"+escapeQuotes(strModule)+"', '"+escapeQuotes(strScheme)+"','"+escapeQuotes(strAccNo)+
					"',"+lonAccISN+",'"+escapeQuotes(strCurrencyCode)+
					"',"+dtTxnAmount+","+dblExchRate+","+dblLcyEquivalent+", 'CSCR', '"+escapeQuotes(strParticulars)+
					"', 'E', '"+escapeQuotes(strUserid)+"','LCK')");			
				// addition of new record into CashTxnBatchLine 
			if (intRet1==0)
		  		throw new EJBException("Problem in adding new Record in CashTxnBatchLine");
		} 
		finally 
        { 
            objCommonDb = null;
        } 
        
		return intRet1;
    }
    
    
    /**
     * Writes at most one CashTxnDenom row per denomination: a refund count above zero wins and is
     * stored with CashType P, else a received count above zero is stored with CashType A; both
     * zero writes nothing. With NosDenom 3 and NosRefund 1 only the P row with quantity 1.0 is
     * inserted.
     */
    private void insertCashTxnDenom(Hashtable htBatchHdrData) throws SQLException,Exception
    {
    	DataCtlr objCommon= dataCtlrHome.create();
        String strDenomID=(String)htBatchHdrData.get("strDenomID");
        String strDepositeCurrencyID=(String)htBatchHdrData.get("DepositeCurrencyID");
        String strUserid= (String)htBatchHdrData.get("UserID");
        double dblNosDenom = ((Double)htBatchHdrData.get("NosDenom")).doubleValue();
        double dblNosRefund = ((Double)htBatchHdrData.get("NosRefund")).doubleValue();
        String strBank = (String)htBatchHdrData.get("Bank");
        String strBranch = (String)htBatchHdrData.get("Branch");
        String strCurrentDate=(String)htBatchHdrData.get("strCurrentDate");
		long lonBatchNo=((Long)htBatchHdrData.get("BatchNo")).longValue();
					
		try 
		{
			String strSql="";
			
			if(dblNosRefund>0)
			{
				// Quantities are doubles, so they print as 1.0 or 3.0 in the SQL; the insert count
				// is not checked.
				objCommon.addNewRecord("Insert into CashTxnDenom(Bank, Branch, BatchNo, TxnDate, CurrencyCode, "+
					"DenominationCode, Quantity, CashType, CashierID) Values('"+escapeQuotes(strBank)+"', '"+escapeQuotes(strBranch)+"',"+lonBatchNo+
					",'"+escapeQuotes(strCurrentDate)+"', '"+escapeQuotes(strDepositeCurrencyID)+"', '"+escapeQuotes(strDenomID)+
					"',"+dblNosRefund+", 'P', '"+escapeQuotes(strUserid)+"')");
			}
			else if(dblNosDenom>0)
			{
				objCommon.addNewRecord("Insert into CashTxnDenom(Bank, Branch, BatchNo, TxnDate, CurrencyCode, "+
					"DenominationCode, Quantity, CashType, CashierID) Values('"+escapeQuotes(strBank)+"', '"+escapeQuotes(strBranch)+"',"+lonBatchNo+
					",'"+escapeQuotes(strCurrentDate)+"', '"+escapeQuotes(strDepositeCurrencyID)+"', '"+escapeQuotes(strDenomID)+
					"',"+dblNosDenom+", 'A', '"+escapeQuotes(strUserid)+"')");
			}
		}
		finally 
		{ 
            objCommon = null;
        }
	}
    
    /**
     * Adjusts the operator's holding of one denomination in one currency by the net count and
     * value: 5 notes worth 500 received with 2 worth 200 refunded adds 3 to DenominationQty and
     * 300 to Value. NVL treats a NULL balance as 0, but a missing UserDenom row updates nothing
     * and throws.
     */
    public int updateUserDenom(Hashtable htBatchHdrData) throws SQLException,Exception 
    {
    	
	  	DataCtlr objCommonDb= dataCtlrHome.create();
		int intSuccess=0;
		int intRet2;
			
		 try
        {
	 // userdenom table update
			String strDenomID=(String)htBatchHdrData.get("strDenomID");
						
			String strDepositeCurrencyID=(String)htBatchHdrData.get("DepositeCurrencyID");
			double dblNosDenom = ((Double)htBatchHdrData.get("NosDenom")).doubleValue();
			double dblNosRefund = ((Double)htBatchHdrData.get("NosRefund")).doubleValue();
			double dblAmountDenom = ((Double)htBatchHdrData.get("AmountDenom")).doubleValue();
			double dblAmountRefund = ((Double)htBatchHdrData.get("AmountRefund")).doubleValue();
			String strUserid= (String)htBatchHdrData.get("UserID");
						
			intRet2=objCommonDb.updateRecord("Update UserDenom set DenominationQty = nvl(DenominationQty ,0)+ "+dblNosDenom+" - "+dblNosRefund+",Value = nvl(Value ,0)+ "+
					dblAmountDenom+" - "+dblAmountRefund+" where UserCode='"+escapeQuotes(strUserid)+"' "+
					"AND CurrencyCode='"+escapeQuotes(strDepositeCurrencyID)+"' AND DenominationCode ='"+escapeQuotes(strDenomID)+"'");
			
			if (intRet2==0)
		  		throw new EJBException("Problem in updating UserDenom");
			
			   
			} 
		finally 
        { 
            objCommonDb = null;
        } 
        
		return intRet2;
	}
    
    
   /**
    * Loads a user's cash profile by user code alone. When both Teller and Cashier are present, at
    * least one must be Y or the call fails with "User Is Not Cashier/Teller"; if either is NULL
    * the role check is skipped.
    */
   public  Hashtable getUserInfo(String strUserCode) throws SQLException,Exception 

	{
	  	
		DataCtlr objDataCtlr= dataCtlrHome.create(); 
		ValidatorCtlr objValidatorCtlr= validatorCtlrHome.create();
        RowSet objRowSet=null;
		Hashtable htFetchRecord= new Hashtable();				
		
		 try
        {
            
            String strSql="Select UserCode, NameShort, GroupCode, Teller, Cashier, "+
					 "MultiCurrency, BaseCurrency, BaseCurrencyLimit, OpeningCash, TotalWithdrawals, TotalDeposits, ClosingCash "+
					 "From UserMaster Where UserCode='"+escapeQuotes(strUserCode)+"'";
			
            objRowSet= objDataCtlr.getRowSet(strSql);
			
			boolean success;
			
			try 
			{
				success = objValidatorCtlr.valCheckRowSet(objRowSet);
			}
		    catch (Exception e) 
			{
				throw new EJBException("InsufficientUserInformation");  
		    }
		   		  					
		  if (success==true) 
		  {
			objRowSet.beforeFirst();
            objRowSet.next(); 
			if(objRowSet.getString("UserCode")!=null)	
			htFetchRecord.put("UserCode", objRowSet.getString("UserCode"));
			if(objRowSet.getString("NameShort")!=null) 
			htFetchRecord.put("NameShort", objRowSet.getString("NameShort"));
			if(objRowSet.getString("GroupCode")!=null)	
			htFetchRecord.put("GroupCode", objRowSet.getString("GroupCode"));
			if(objRowSet.getString("Cashier")!=null&&objRowSet.getString("Teller")!=null)
			{
				if (objRowSet.getString("Teller").equalsIgnoreCase("Y")||objRowSet.getString("Cashier").equalsIgnoreCase("Y"))
				{
					htFetchRecord.put("Cashier", objRowSet.getString("Cashier")); 
					htFetchRecord.put("Teller",  objRowSet.getString("Teller") );
				}
				else
				{
					throw new EJBException("User Is Not Cashier/Teller");
				}
		    }
			
			// Cashier is put again on its own so it is returned even when Teller is NULL and the
			// role check was skipped.
			if(objRowSet.getString("Cashier")!=null) 
			htFetchRecord.put("Cashier", objRowSet.getString("Cashier"));
							
			if(objRowSet.getString("MultiCurrency")!=null)
			htFetchRecord.put("MultiCurrency", objRowSet.getString("MultiCurrency"));
								
			if(objRowSet.getString("BaseCurrency")!=null)
			htFetchRecord.put("BaseCurrency", objRowSet.getString("BaseCurrency"));
							
            // Amount columns are always stored, reading 0.0 for SQL NULL.
            if(new Double(objRowSet.getDouble("BaseCurrencyLimit"))!=null)
			htFetchRecord.put("BaseCurrencyLimit",new Double(objRowSet.getDouble("BaseCurrencyLimit")));
							
            if(new Double(objRowSet.getDouble("OpeningCash"))!=null)
			htFetchRecord.put("OpeningCash",new Double(objRowSet.getDouble("OpeningCash")));
			   
            if(new Double(objRowSet.getDouble("TotalWithdrawals"))!=null)  
			htFetchRecord.put("TotalWithdrawals",new Double(objRowSet.getDouble("TotalWithdrawals")));
							
            if(new Double(objRowSet.getDouble("TotalDeposits"))!=null)
			htFetchRecord.put("TotalDeposits",new Double(objRowSet.getDouble("TotalDeposits")));
			  
            if(new Double(objRowSet.getDouble("ClosingCash"))!=null)
			htFetchRecord.put("ClosingCash",new Double(objRowSet.getDouble("ClosingCash")));
		
		}
	}
    finally 
    {
        objDataCtlr= null;
        objValidatorCtlr= null;
        objRowSet=null;
    }
		
		return htFetchRecord;
		
	}

	
    /**
     * Same profile and role check, restricted to users whose ParentBank and ParentBranch match.
     */
    public  Hashtable getUserInfo(String strBank,String strBranch,String strUserCode) throws SQLException,Exception 

	{
	  	
		DataCtlr objDataCtlr= dataCtlrHome.create(); 
		ValidatorCtlr objValidatorCtlr= validatorCtlrHome.create();
        RowSet objRowSet=null;
		Hashtable htFetchRecord= new Hashtable();				
		
		 try
        {
            
            String strSql="Select UserCode, NameShort, GroupCode, Teller, Cashier, "+
					 "MultiCurrency, BaseCurrency, BaseCurrencyLimit, OpeningCash, TotalWithdrawals, TotalDeposits, ClosingCash "+
					 "From UserMaster where ParentBank='"+escapeQuotes(strBank)+"' and ParentBranch='"+escapeQuotes(strBranch)+"'"+" and UserCode="+"'"+
					 escapeQuotes(strUserCode)+"'";
			
            objRowSet= objDataCtlr.getRowSet(strSql);
			
			boolean success;
			
			try 
			{
				success = objValidatorCtlr.valCheckRowSet(objRowSet);
			}
		    catch (Exception e) 
			{
				throw new EJBException("InsufficientUserInformation");  
		    }
		   		  					
		  if (success==true) 
		  {
			objRowSet.beforeFirst();
            objRowSet.next(); 
			if(objRowSet.getString("UserCode")!=null)	
			htFetchRecord.put("UserCode", objRowSet.getString("UserCode"));
			if(objRowSet.getString("NameShort")!=null) 
			htFetchRecord.put("NameShort", objRowSet.getString("NameShort"));
			if(objRowSet.getString("GroupCode")!=null)	
			htFetchRecord.put("GroupCode", objRowSet.getString("GroupCode"));
			if(objRowSet.getString("Cashier")!=null&&objRowSet.getString("Teller")!=null)
			{
				if (objRowSet.getString("Teller").equalsIgnoreCase("Y")||objRowSet.getString("Cashier").equalsIgnoreCase("Y"))
				{
					htFetchRecord.put("Cashier", objRowSet.getString("Cashier")); 
					htFetchRecord.put("Teller",  objRowSet.getString("Teller") );
				}
				else
				{
					throw new EJBException("User Is Not Cashier/Teller");
				}
		    }
			
			if(objRowSet.getString("Cashier")!=null) 
			htFetchRecord.put("Cashier", objRowSet.getString("Cashier"));
							
			if(objRowSet.getString("MultiCurrency")!=null)
			htFetchRecord.put("MultiCurrency", objRowSet.getString("MultiCurrency"));
								
			if(objRowSet.getString("BaseCurrency")!=null)
			htFetchRecord.put("BaseCurrency", objRowSet.getString("BaseCurrency"));
							
            if(new Double(objRowSet.getDouble("BaseCurrencyLimit"))!=null)
			htFetchRecord.put("BaseCurrencyLimit",new Double(objRowSet.getDouble("BaseCurrencyLimit")));
							
            if(new Double(objRowSet.getDouble("OpeningCash"))!=null)
			htFetchRecord.put("OpeningCash",new Double(objRowSet.getDouble("OpeningCash")));
			   
            if(new Double(objRowSet.getDouble("TotalWithdrawals"))!=null)  
			htFetchRecord.put("TotalWithdrawals",new Double(objRowSet.getDouble("TotalWithdrawals")));
							
            if(new Double(objRowSet.getDouble("TotalDeposits"))!=null)
			htFetchRecord.put("TotalDeposits",new Double(objRowSet.getDouble("TotalDeposits")));
			  
            if(new Double(objRowSet.getDouble("ClosingCash"))!=null)
			htFetchRecord.put("ClosingCash",new Double(objRowSet.getDouble("ClosingCash")));
		
		}
	}
    finally 
    {
        objDataCtlr= null;
        objValidatorCtlr= null;
        objRowSet=null;
    }
		
		return htFetchRecord;
		
	}

		

    /**
     * Fetches a pending locker rent transaction for authorisation by type, number and batch across
     * all branches. Status R fails with "Transaction is rejected" and A with "Transaction is
     * already Authorised", after the other columns have been copied, so only other statuses return
     * a map.
     */
    public Hashtable getLockerRentTxnDetails(String strLockerType,long lonLockerNo,long lonBatchNo) throws SQLException,Exception
	{
        DataCtlr objDataCtlr= dataCtlrHome.create(); 
		ValidatorCtlr objValidatorCtlr= validatorCtlrHome.create();
        RowSet objRowSet=null;
		Hashtable htLockerTxnDetails= new Hashtable();				
               
		try
        {
        
		String strSql="Select BatchNo ,SerialNo,TxnNo, TxnDate, AuthorisedTime, TxnAmount, "+
                "Bank, Branch, Module, Scheme, AccountNo, TokenScroll, ChequeNo, ChequeDate, Particulars, "+
                "OperatorID, TimeEntered,\tLockerType, LockerNo, DateOfHire, PaymentMode, NoOfYears, PenalIntAmount, "+
				"TransactionStatus From LockerRentTxn \t"+
				"Where LockerType="+"'"+escapeQuotes(strLockerType)+"'"+" And LockerNo="+lonLockerNo+" And BatchNo="+lonBatchNo+"";
			            
		objRowSet=objDataCtlr.getRowSet(strSql);
                       
        boolean success;
                       
		try 
		{
    		success=objValidatorCtlr.valCheckRowSet(objRowSet);
		}
		catch(Exception exc)
		{
            throw new EJBException("Transaction For Authorisation Does Not Exist");           
		}
				                     			
		if (success==true) 
		{
			objRowSet.beforeFirst();
            objRowSet.next();
			// BatchNo, SerialNo and TxnNo come back as Integer while TokenScroll and ChequeNo come
			// back as Double, so callers must cast to those types.
			if(new Integer(objRowSet.getInt("BatchNo"))!=null)
			htLockerTxnDetails.put("BatchNo",new Integer(objRowSet.getInt("BatchNo")));
                    
			if(new Integer(objRowSet.getInt("SerialNo"))!=null)
			htLockerTxnDetails.put("SerialNo",new Integer(objRowSet.getInt("SerialNo")));
                    	   
			if(new Integer(objRowSet.getInt("TxnNo"))!=null)
			htLockerTxnDetails.put("TxnNo",new Integer(objRowSet.getInt("TxnNo")));
                    			
			if(objRowSet.getDate("TxnDate")!=null)
			htLockerTxnDetails.put("TxnDate",objRowSet.getDate("TxnDate"));
                    
			if(objRowSet.getDate("AuthorisedTime")!=null)
			htLockerTxnDetails.put("AuthorisedTime",objRowSet.getDate("AuthorisedTime"));
                    
			if(new Double(objRowSet.getDouble("TxnAmount"))!=null)
			htLockerTxnDetails.put("TxnAmount",new Double(objRowSet.getDouble("TxnAmount")));
                    
			if(objRowSet.getString("Bank")!=null)
			htLockerTxnDetails.put("Bank",objRowSet.getString("Bank"));
                    
			if(objRowSet.getString("Branch")!=null)
			htLockerTxnDetails.put("Branch",objRowSet.getString("Branch"));
                    
			if(objRowSet.getString("Module")!=null)
			htLockerTxnDetails.put("Module",objRowSet.getString("Module"));
					
			if(objRowSet.getString("Scheme")!=null)
			htLockerTxnDetails.put("Scheme",objRowSet.getString("Scheme"));
					
			if(objRowSet.getString("AccountNo")!=null)
			htLockerTxnDetails.put("AccountNo",objRowSet.getString("AccountNo"));
                    
			if(new Double(objRowSet.getDouble("TokenScroll"))!=null)
			htLockerTxnDetails.put("TokenScroll",new Double(objRowSet.getDouble("TokenScroll")));
                    
			if(new Double(objRowSet.getDouble("ChequeNo"))!=null)
			htLockerTxnDetails.put("ChequeNo",new Double(objRowSet.getDouble("ChequeNo")));
                    
			if(objRowSet.getDate("ChequeDate")!=null)
			htLockerTxnDetails.put("ChequeDate",objRowSet.getDate("ChequeDate"));
                    
			if(objRowSet.getString("Particulars")!=null)
			htLockerTxnDetails.put("Particulars",objRowSet.getString("Particulars"));
                    
			if(objRowSet.getString("OperatorID")!=null)
			htLockerTxnDetails.put("OperatorID",objRowSet.getString("OperatorID"));
                   
			if(objRowSet.getDate("TimeEntered")!=null)
			htLockerTxnDetails.put("TimeEntered",objRowSet.getDate("TimeEntered"));
                    
			if(objRowSet.getString("LockerType")!=null)
			htLockerTxnDetails.put("LockerType",objRowSet.getString("LockerType"));
                    
			if(new Integer(objRowSet.getInt("LockerNo"))!=null)
			htLockerTxnDetails.put("LockerNo",new Integer(objRowSet.getInt("LockerNo")));
                    
			if(objRowSet.getDate("DateOfHire")!=null)
			htLockerTxnDetails.put("DateOfHire",objRowSet.getDate("DateOfHire"));
                    
			if(objRowSet.getString("PaymentMode")!=null)
			htLockerTxnDetails.put("PaymentMode",objRowSet.getString("PaymentMode"));
                    
			if(new Integer(objRowSet.getInt("NoOfYears"))!=null)
			htLockerTxnDetails.put("NoOfYears",new Integer(objRowSet.getInt("NoOfYears")));
                    
			if(new Double(objRowSet.getDouble("PenalIntAmount"))!=null)
			htLockerTxnDetails.put("PenalIntAmount",new Double(objRowSet.getDouble("PenalIntAmount")));
                    
			// A NULL status skips both refusals and leaves the key absent.
			if(objRowSet.getString("TransactionStatus")!=null)
			{
				if (objRowSet.getString("TransactionStatus").equalsIgnoreCase("R"))
                {
				throw new EJBException("Transaction is rejected");
				}
                else
				{
					if (objRowSet.getString("TransactionStatus").equalsIgnoreCase("A"))
					{
					throw new EJBException("Transaction is already Authorised");
                    }
					else
					htLockerTxnDetails.put("TransactionStatus",objRowSet.getString("TransactionStatus"));
				}
			}

		}
	}
    finally 
    {
        objDataCtlr= null;
        objValidatorCtlr= null;
        objRowSet=null;
    }
		
	return htLockerTxnDetails;
                     
	}


	// Doubles single quotes so the value can sit inside a quoted SQL literal
	private static String sqlText(String value)
	{
		// replace works on plain text rather than a pattern, giving the same result as the other
		// quote helpers: it's becomes it''s.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Branch-scoped form of the pending-transaction fetch with identical key types and status
	 * rules.
	 */
	public Hashtable getLockerRentTxnDetails(String strBank, String strBranch, String strLockerType, long lockerNo, long batchNo)
		throws SQLException,Exception
	{
		//gets the TXN details
		RowSet rs = null;
		Hashtable hstInfo = new Hashtable();
		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr newValidateCtlr = validatorCtlrHome.create();

		boolean chk = false;

		try
		{
			rs = dataCtlr.getRowSet(
					"Select BatchNo ,SerialNo,TxnNo, TxnDate, AuthorisedTime, "+
					"TxnAmount, Bank, Branch, Module, Scheme, AccountNo, "+
					"TokenScroll, ChequeNo, ChequeDate, Particulars, "+
					"OperatorID, TimeEntered,\tLockerType, LockerNo, DateOfHire, "+
					"PaymentMode, NoOfYears, PenalIntAmount, "+
					"TransactionStatus From LockerRentTxn " +
					"\twhere Bank='"+
					sqlText(strBank)+"'"+
					" and Branch='"+
					sqlText(strBranch)+"' and "+
					"LockerType='"+
					sqlText(strLockerType)+"'"+
					" And LockerNo="+lockerNo+" And BatchNo="+batchNo);
			//test for RowSet validity
			try
			{
				chk = newValidateCtlr.valCheckRowSet(rs);
			}
			catch (Exception ex)
			{
				throw new EJBException("Transaction For Authorisation Does Not Exist");
			}
			if (chk)
			{
				rs.beforeFirst();
				rs.next();

				if (new Integer(rs.getInt("BatchNo")) != null)
				{
					hstInfo.put("BatchNo", new Integer(rs.getInt("BatchNo")));
				}

				if (new Integer(rs.getInt("SerialNo")) != null)
				{
					hstInfo.put("SerialNo", new Integer(rs.getInt("SerialNo")));
				}

				if (new Integer(rs.getInt("TxnNo")) != null)
				{
					hstInfo.put("TxnNo", new Integer(rs.getInt("TxnNo")));
				}

				if (rs.getDate("TxnDate") != null)
				{
					hstInfo.put("TxnDate", rs.getDate("TxnDate"));
				}

				if (rs.getDate("AuthorisedTime") != null)
				{
					hstInfo.put("AuthorisedTime", rs.getDate("AuthorisedTime"));
				}

				if (new Double(rs.getDouble("TxnAmount")) != null)
				{
					hstInfo.put("TxnAmount", new Double(rs.getDouble("TxnAmount")));
				}

				if (rs.getString("Bank") != null)
				{
					hstInfo.put("Bank", rs.getString("Bank"));
				}
				if (rs.getString("Branch") != null)
				{
					hstInfo.put("Branch", rs.getString("Branch"));
				}
	
				if (rs.getString("Module") != null)
				{
					hstInfo.put("Module", rs.getString("Module"));
				}

				if (rs.getString("Scheme") != null)
				{
					hstInfo.put("Scheme", rs.getString("Scheme"));
				}

				if (rs.getString("AccountNo") != null)
				{
					hstInfo.put("AccountNo", rs.getString("AccountNo"));
				}

				if (new Double(rs.getDouble("TokenScroll")) != null)
				{
					hstInfo.put("TokenScroll", new Double(rs.getDouble("TokenScroll")));
				}

				if (new Double(rs.getDouble("ChequeNo")) != null)
				{
					hstInfo.put("ChequeNo", new Double(rs.getDouble("ChequeNo")));
				}

				if (rs.getDate("ChequeDate") != null)
				{
					hstInfo.put("ChequeDate", rs.getDate("ChequeDate"));
				}

				if (rs.getString("Particulars") != null)
				{
					hstInfo.put("Particulars", rs.getString("Particulars"));
				}

				if (rs.getString("OperatorID") != null)
				{
					hstInfo.put("OperatorID", rs.getString("OperatorID"));
				}
				if (rs.getDate("TimeEntered") != null)
				{
					hstInfo.put("TimeEntered", rs.getDate("TimeEntered"));
				}

				if (rs.getString("LockerType") != null)
				{
					hstInfo.put("LockerType", rs.getString("LockerType"));
				}

				if (new Integer(rs.getInt("LockerNo")) != null)
				{
					hstInfo.put("LockerNo", new Integer(rs.getInt("LockerNo")));
				}

				if (rs.getDate("DateOfHire") != null)
				{
					hstInfo.put("DateOfHire", rs.getDate("DateOfHire"));
				}

				if (rs.getString("PaymentMode") != null)
				{
					hstInfo.put("PaymentMode", rs.getString("PaymentMode"));
				}
		
				if (new Integer(rs.getInt("NoOfYears")) != null)
				{
					hstInfo.put("NoOfYears", new Integer(rs.getInt("NoOfYears")));
				}

				if (new Double(rs.getDouble("PenalIntAmount")) != null)
				{
					hstInfo.put("PenalIntAmount", new Double(rs.getDouble("PenalIntAmount")));
				}

				if(rs.getString("TransactionStatus") != null)
				{
					if(rs.getString("TransactionStatus").equalsIgnoreCase("R"))
					{
						throw new EJBException("Transaction is rejected");
					}
					else if(rs.getString("TransactionStatus").equalsIgnoreCase("A"))
					{
						throw new EJBException("Transaction is already Authorised");
					}
					else
					{
						hstInfo.put("TransactionStatus", rs.getString("TransactionStatus"));
					}
				}
			}

		}
		finally
		{
				rs=null;
				newValidateCtlr=null;
				dataCtlr = null;
		}
		return hstInfo;
	}
	//transfer rejection

	public int updateTransferHeader(
		String strOfficer,
		int iBatchNo,
		String strOperatorId)
		throws SQLException,Exception
	{
		// Rejects a transfer batch: only header rows still in status E and entered by the given
		// operator move to R with the rejecting officer recorded. Because the WHERE needs status
		// E, a second call for the same batch updates nothing and throws.
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		try
		{
			iUpdateFlag = datactlr.updateRecord(
								"Update TransferHeader "+
								"Set Status='R' , OfficerID='"+
								sqlText(strOfficer)+"' "+
								"Where BatchNo = "+iBatchNo+" "+
								"And Status = 'E' And OperatorID = '"+
								sqlText(strOperatorId)+"'");
			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in updating TransferHeader");
			}
		}
		finally
		{
			datactlr = null;
		}
		return iUpdateFlag;
	}

	public int updateTransferHeader(
		String strBank,
		String strBranch,
		String strOfficer,
		int iBatchNo,
		String strOperatorId)
		throws SQLException,Exception
	{
		// Branch-scoped rejection of the transfer header with the same E-to-R rule.
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		try
		{
			iUpdateFlag = datactlr.updateRecord(
								"Update TransferHeader "+
								"Set Status='R' , OfficerID='"+
								sqlText(strOfficer)+"' where Bank='"+
								sqlText(strBank)+"' and Branch='"+
								sqlText(strBranch)+"' and BatchNo = "+iBatchNo+" "+
								"And Status = 'E' And OperatorID = '"+
								sqlText(strOperatorId)+"'");
			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in updating TransferHeader");
			}
		}
		finally
		{
			datactlr = null;
		}
		return iUpdateFlag;
	}

	public int updateTransferDetail(
		String strOfficer,
		int iBatchNo,
		String strOperatorId)
		throws SQLException,Exception
	{
		// Rejects the batch's detail lines still in E by the same operator, so a partly rejected
		// batch only updates the remaining E lines. This public overload differs from the private
		// updateTransferDetail(long, String, String, String) by parameter types, so calls resolve
		// by signature.
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		try
		{
			iUpdateFlag = datactlr.updateRecord(
								"Update TransferDetail "+
								"Set TxnStatus='R' ,OfficerID='"+
								sqlText(strOfficer)+"' "+
								"Where BatchNo = "+iBatchNo+" "+
								"And TxnStatus = 'E' And OperatorID ='"+
								sqlText(strOperatorId)+"'");
			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in updating TransferDetails");
			}
		}
		finally
		{
			datactlr = null;
			validatorCtlr = null;
		}
		return iUpdateFlag;
	}

	public int updateTransferDetail(
		String strBank,
		String strBranch,	
		String strOfficer,
		int iBatchNo,
		String strOperatorId)
		throws SQLException,Exception
	{
		// Branch-scoped rejection of transfer detail lines, with the same status and operator
		// conditions.
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();

		try
		{
			iUpdateFlag = datactlr.updateRecord(
								"Update TransferDetail "+
								"Set TxnStatus='R' ,OfficerID='"+
								sqlText(strOfficer)+"' "+
								"where Bank='"+sqlText(strBank)+
								"' and Branch='"+sqlText(strBranch)+
								"' and BatchNo = "+iBatchNo+" "+
								"And TxnStatus = 'E' And OperatorID ='"+
								sqlText(strOperatorId)+"'");
			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in updating TransferDetails");
			}
		}
		finally
		{
			datactlr = null;
			validatorCtlr = null;
		}
		return iUpdateFlag;
	}
	//delete

	public int deleteRejectedTxn(
		String strLockerType,				
		long lockerSerialNo,
		java.util.Date lockerFrom,
		int noOfYrs)
    throws SQLException,Exception
	{
		// Removes the rent-history row of a rejected payment, rebuilding its period from
		// lockerFrom: PeriodFrom is the next day and PeriodTo that day plus noOfYrs years, so
		// 14-Jun-2021 and 1 year give 15-Jun-2021 to 15-Jun-2022. The Date passed in is changed in
		// place.
		int iDeleteFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		// we get PeriodTo date & from locker Rent History
		java.util.Date tempDate = null;
		int date = lockerFrom.getDate();
		
		int month = lockerFrom.getMonth();
		lockerFrom.setMonth(month);
		lockerFrom.setDate(date + 1);

		SimpleDateFormat dfmt = new SimpleDateFormat("dd-MMM-yyyy");
		String strLockerFrom = dfmt.format(lockerFrom);
		// tempDate is the same object as lockerFrom, so the years are added to the already
		// advanced date.
		tempDate = lockerFrom;
		lockerFrom.setYear(tempDate.getYear() + noOfYrs);
		String strLockerTo = dfmt.format(lockerFrom);


		try
		{
			iDeleteFlag = datactlr.deleteRecord(
								"Delete from LockerRentHistory "+
								"\tWhere LockerType = '"+sqlText(strLockerType)+"' "+
								"\tAnd LockerNo = "+lockerSerialNo+" "+
								"\tAnd PeriodFrom = '"+strLockerFrom+"'"+
								"\tAnd PeriodTo ='"+strLockerTo+"'");
			// No match deletes nothing and throws with the period used, so the text can be
			// compared with the stored PeriodTo.
			if (iDeleteFlag == 0)
			{
				throw new EJBException("Could not delete record from  LockerRentHistory for " +
									"LockerType = '"+strLockerType+"' "+
									"\tAnd LockerNo = "+lockerSerialNo+" "+
									"\tAnd PeriodFrom = '"+strLockerFrom+"'"+
									"\tAnd PeriodTo ="+strLockerTo+"'");
			}
		}
		finally
		{
			datactlr = null;
			lockerFrom = null;
		}
		return iDeleteFlag;
	}

	public int deleteRejectedTxn(
		String strBank,
		String strBranch,	
		String strLockerType,				
		long lockerSerialNo,
		java.util.Date lockerFrom,
		int noOfYrs)
		throws SQLException,Exception
	{
		// Branch-scoped deletion of the rejected payment's history row, with the same in-place
		// date arithmetic.
		int iDeleteFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		// we get PeriodTo date & from locker Rent History
		java.util.Date tempDate = null;
		int date = lockerFrom.getDate();
		int month = lockerFrom.getMonth();
		lockerFrom.setMonth(month);
		lockerFrom.setDate(date + 1);

		SimpleDateFormat dfmt = new SimpleDateFormat("dd-MMM-yyyy");
		String strLockerFrom = dfmt.format(lockerFrom);
		tempDate = lockerFrom;
		lockerFrom.setYear(tempDate.getYear() + noOfYrs);
		String strLockerTo = dfmt.format(lockerFrom);

		try
		{
			iDeleteFlag = datactlr.deleteRecord(
								"Delete from LockerRentHistory "+
								"\twhere Bank='"+sqlText(strBank)+
								"' and Branch='"+sqlText(strBranch)+
								"' and LockerType = '"+sqlText(strLockerType)+"' "+
								"\tAnd LockerNo = "+lockerSerialNo+" "+
								"\tAnd PeriodFrom = '"+strLockerFrom+"'"+
								"\tAnd PeriodTo ='"+strLockerTo+"'");

			if (iDeleteFlag == 0)
			{
				throw new EJBException("Could not delete record from  LockerRentHistory for " +
									"LockerType = '"+strLockerType+"' "+
									"\tAnd LockerNo = "+lockerSerialNo+" "+
									"\tAnd PeriodFrom = '"+strLockerFrom+"'"+
									"\tAnd PeriodTo ="+strLockerTo+"'");
			}
		}
		finally
		{
			datactlr = null;
			lockerFrom = null;
		}
		return iDeleteFlag;
	}

	//update account
	public int updateAccountMasterXfrbyChq(
		String strModule,
		String strScheme,
		String strAccountNo,
		double dTxnAmount)
		throws SQLException,Exception
	{
		// Debits an account for a cheque transfer: the Last balances take the old
		// LocalLedgerBalance, then ledger and available balances drop by the amount and
		// ShadowBalDebit drops too. SQL evaluates each SET expression on the row's old values, so
		// with a ledger of 1000 and amount 200 both Last columns read 1000 and LocalLedgerBalance
		// becomes 800.
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		try
		{
			iUpdateFlag = datactlr.updateRecord(
								"Update AccountMaster "+
								"\tSet LastAvailBal = nvl(LocalLedgerBalance,0), "+
								"LastLedgerBal = nvl(LocalLedgerBalance,0), "+
								"LocalLedgerBalance = nvl(LocalLedgerBalance ,0)- "+
								dTxnAmount+", "+
								"LklAvailBal = nvl(LklAvailBal ,0)- "+
								dTxnAmount+", "+
								"ShadowBalDebit = nvl(ShadowBalDebit ,0)- "+
								dTxnAmount+" "+
								"Where Module= '"+sqlText(strModule)+"' "+
								"And Scheme= '"+sqlText(strScheme)+"' "+
								"And AccountNo = '"+sqlText(strAccountNo)+"'");
			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in Updating AccountMaster " +
									"while Transfering Transaction by Cheque");
			}
		}
		finally
		{
			datactlr = null;
		}
		return iUpdateFlag;
	}
	public int updateAccountMasterXfrbyChq(
		String strBank,
		String strBranch,
		String strModule,
		String strScheme,
		String strAccountNo,
		double dTxnAmount)
		throws SQLException,Exception
	{
		// Branch-scoped form of the same balance update; NVL makes NULL balances start from 0, and
		// no matching account throws.
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		try
		{
			iUpdateFlag = datactlr.updateRecord(
								"Update AccountMaster "+
								"\tSet LastAvailBal = nvl(LocalLedgerBalance,0), "+
								"LastLedgerBal = nvl(LocalLedgerBalance,0), "+
								"LocalLedgerBalance = nvl(LocalLedgerBalance ,0)- "+
								dTxnAmount+", "+
								"LklAvailBal = nvl(LklAvailBal ,0)- "+
								dTxnAmount+", "+
								"ShadowBalDebit = nvl(ShadowBalDebit ,0)- "+
								dTxnAmount+" where Bank='"+sqlText(strBank)+
								"' and Branch='"+sqlText(strBranch)+
								"' and Module= '"+sqlText(strModule)+"' "+
								"And Scheme= '"+sqlText(strScheme)+"' "+
								"And AccountNo = '"+sqlText(strAccountNo)+"'");
			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in Updating AccountMaster " +
									"while Transfering Transaction by Cheque");
			}
		}
		finally
		{
			datactlr = null;
		}
		return iUpdateFlag;
	}

	//cash transaction 	
	public int updateCashTxnBatchHdr(String strAuthoriser,	
		long lBatchNo,				
		String strOperator)
		throws SQLException,Exception
	{
		// Rejects a cash batch header: status E rows by the operator become R with the authoriser
		// recorded; repeated calls find nothing and throw.
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		try
		{
			iUpdateFlag = datactlr.updateRecord(
								"Update CashTxnBatchHdr "+
								"Set TxnStatus='R' , AuthoriserID='"+
								sqlText(strAuthoriser)+"' "+
								"Where BatchNo = "+lBatchNo+" "+
								"And     TxnStatus = 'E'  "+
								"And     OperatorID ='"+
								sqlText(strOperator)+"'");
			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in updating  CashTxnBatchHdr table ");
			}
		}
		finally
		{
			datactlr = null;
		}
		return iUpdateFlag;
	}

	public int updateCashTxnBatchHdr(String strBank,
		String strBranch,		
		String strAuthoriser,	
		long lBatchNo,				
		String strOperator)
		throws SQLException,Exception
	{
		// Branch-scoped rejection of the cash batch header.
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		try
		{
			iUpdateFlag = datactlr.updateRecord(
								"Update CashTxnBatchHdr "+
								"Set TxnStatus='R' , AuthoriserID='"+
								sqlText(strAuthoriser)+"' where Bank='"+sqlText(strBank)+
								"' and Branch='"+sqlText(strBranch)+
								"' and BatchNo = "+lBatchNo+" "+
								"And     TxnStatus = 'E'  "+
								"And     OperatorID ='"+
								sqlText(strOperator)+"'");
			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in updating  CashTxnBatchHdr table ");
			}
		}
		finally
		{
			datactlr = null;
		}
		return iUpdateFlag;
	}

	public int updateCashTxnBatchLine(String strOfficerId,	
		long lBatchNo,				
		String strOperator)
		throws SQLException,Exception
	{
		// Rejects the batch's cash lines still in status E by the operator, recording the officer.
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		try
		{
			iUpdateFlag = datactlr.updateRecord(
								"Update  CashTxnBatchLine  "+
								"Set TxnStatus='R' , OfficerID='"+
								sqlText(strOfficerId)+"' "+
								"Where BatchNo = "+lBatchNo+" "+
								"And     TxnStatus = 'E'   "+
								"And     OperatorID = '"+
								sqlText(strOperator)+"'");
			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in updating  CashTxnBatchLine  table ");
			}
		}
		finally
		{
			datactlr = null;
		}
		return iUpdateFlag;
	}

	public int updateCashTxnBatchLine(String strBank,
		String strBranch,	
		String strOfficerId,	
		long lBatchNo,				
		String strOperator)
		throws SQLException,Exception
	{
		// Branch-scoped rejection of the cash batch lines.
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		try
		{
			iUpdateFlag = datactlr.updateRecord(
								"Update  CashTxnBatchLine  "+
								"Set TxnStatus='R' , OfficerID='"+
								sqlText(strOfficerId)+"' where Bank='"+sqlText(strBank)+
								"' and Branch='"+sqlText(strBranch)+
								"' and BatchNo = "+lBatchNo+" "+
								"And     TxnStatus = 'E'   "+
								"And     OperatorID = '"+
								sqlText(strOperator)+"'");
			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in updating  CashTxnBatchLine  table ");
			}
		}
		finally
		{
			datactlr = null;
		}
		return iUpdateFlag;
	}

	public int updateUsrDnm(double totalAmount,
		int qty,
		String strUserCode,
		String strDenom)
		throws SQLException,Exception
	{
		// Overwrites rather than adds: Value becomes totalAmount times qty for the user's
		// denomination code in every matching currency row, so 500 and 4 set Value to 2000.0;
		// DenominationQty is not touched.
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		try
		{
			//updating denomination amount in user denom
			iUpdateFlag = datactlr.updateRecord(
								"Update UserDenom "+
								"set Value=("+
								totalAmount+
								" * "+qty+
								") Where UserCode = '"+
								sqlText(strUserCode)+"' "+
								"and  DenominationCode='"+sqlText(strDenom)+"'");
			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in updating  UserDenom  table ");
			}
		}
		finally
		{
			datactlr = null;
		}
		return iUpdateFlag;
	}



	public int updateLockerRentTxn(
		String strLockerType,
		long lockerNo,
		long batchNo,
		java.util.Date txnDate)
		throws SQLException,Exception
	{
		// Marks the locker's rent transaction in a batch as reversed and rejected, matching
		// TxnDate against the date formatted dd-MMM-yyyy, which drops any time part.
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		//converting the java date to a String date
		SimpleDateFormat txnDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
		String strTxnDate = txnDateFormat.format(txnDate);

		try
		{
			iUpdateFlag = datactlr.updateRecord(
								"Update LockerRentTxn  "+
								"Set Reversal='Y', TransactionStatus='R' " +
								"Where LockerType='"+sqlText(strLockerType)+"'  "+
								"And     LockerNo="+lockerNo+" "+
								"And     BatchNo="+batchNo+
								" And  TxnDate='"+strTxnDate+"'");
			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in updating  UserDenom  table ");
			}
		}
		finally
		{
			datactlr = null;
			txnDateFormat = null;
		}
		return iUpdateFlag;
	}


	public int updateLockerRentTxn(
		String strBank,
		String strBranch,	
		String strLockerType,
		long lockerNo,
		long batchNo,
		java.util.Date txnDate)
		throws SQLException,Exception
	{
		// Branch-scoped reversal of the rent transaction, matched the same way on the formatted
		// date.
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		//converting the java date to a String date
		SimpleDateFormat txnDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
		String strTxnDate = txnDateFormat.format(txnDate);

		try
		{
			iUpdateFlag = datactlr.updateRecord(
								"Update LockerRentTxn  "+
								"Set Reversal='Y', TransactionStatus='R' " +
								"where Bank='"+sqlText(strBank)+"' and Branch='"+sqlText(strBranch)+
								"' and LockerType='"+sqlText(strLockerType)+
								"'  And     LockerNo="+lockerNo+" "+
								"And     BatchNo="+batchNo+
								" And  TxnDate='"+strTxnDate+"'");
			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in updating  UserDenom  table ");
			}
		}
		finally
		{
			datactlr = null;
			txnDateFormat = null;
		}
		return iUpdateFlag;
	}


	public int upadteLckHireRgstr(int noOfYrs, String strLockerType, long lockerNo)
		throws SQLException,Exception
	{
		// Moves a locker's RentPaidTill back by noOfYrs years, reversing the extension made for a
		// payment; type and number select the row across all branches, and the update applies to
		// every row they match.
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		ValidatorCtlr validatorCtlr = validatorCtlrHome.create();
		RowSet rs = null;


		try
		{
			//getting Last RentPaidTill date
			rs = datactlr.getRowSet(
					"Select RentPaidTill from LckHireRegister "+
					"where LockerType='"+sqlText(strLockerType)+"'  "+
					"And     LockerNo="+lockerNo);

			//test for RowSet validity
			try
			{
				validatorCtlr.valCheckRowSet(rs);
			}
			catch (Exception ex)
			{
				throw new EJBException("RentPaidTill  not found for "+
									" LockeType='"+
									strLockerType+"'  "+
									"And     LockerNo="+lockerNo);
			}

			rs.beforeFirst();
			rs.next();

			java.sql.Date finalRentPaidTillDate;

			// Cloned so the RowSet's Date is not changed; finalRentPaidTillDate is the same clone,
			// so both names see the subtraction: 14-Jun-2024 minus 2 gives 14-Jun-2022.
			java.sql.Date rentPaidTillDate = (java.sql.Date)(rs.getDate("RentPaidTill")).clone();

			finalRentPaidTillDate = rentPaidTillDate;

			//moving rentPaidTill back by the number of years
			finalRentPaidTillDate.setYear(rentPaidTillDate.getYear() - noOfYrs);

			
			// Converting the rent Paid Till date to a String
			SimpleDateFormat rentPaidFormater = new 
										SimpleDateFormat("dd-MMM-yyyy");
			String finalRentPaid = rentPaidFormater.format(finalRentPaidTillDate);


			iUpdateFlag = datactlr.updateRecord(
								"Update LckHireRegister  Set"+
								"       RentPaidTill = '"+finalRentPaid+"'"+
								"   Where LockerType='"+sqlText(strLockerType)+"'  "+
								"And     LockerNo="+lockerNo);

			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in updating  LckHirerRegister  table ");
			}
		}
		finally
		{
			rs = null;
			datactlr = null;
		}
		return iUpdateFlag;
		
	}


    /************************************************************************************************
     Descripyion: moves the RentPaidTill date of the Locker Hire Register back by the given number of years

     Tables Used: 
     		LckHireRegister
****************************************************************************************************/
	
    public int upadteLckHireRgstr(String Bank, String Branch, int years, String lockerType, long lockerNo )throws SQLException, Exception{
       
        /*........................Variable Decl............................*/
	
	DataCtlr dataCtlr = dataCtlrHome.create();
        // Bank- and branch-scoped reversal of the rent-paid-till date; 29-Feb-2024 minus 1 year
        // rolls to 01-Mar-2023 through setYear's leniency.
        RowSet rowSetHireRgstr = null;
        ValidatorCtlr validatorCtlr = validatorCtlrHome.create();
	String preparedDateStr = null;
	String sqlDesc = null;
        int updCnt = 0;
     	/*..................................................................*/
        
        try{
            
		
            sqlDesc = "Select RentPaidTill from LckHireRegister "
                      + "where Bank='"+literal(Bank)+"' and Branch='"+literal(Branch)+"'" 
                      + " and LockerType='"+literal(lockerType)+"'  And     LockerNo="+lockerNo;
            rowSetHireRgstr = dataCtlr.getRowSet(sqlDesc);
            try{
                // This uses a validator created for this call. Any failure from the
                // check is replaced by an EJBException naming the locker, and the original
                // exception is dropped.
                validatorCtlr.valCheckRowSet(rowSetHireRgstr);
            }catch(Exception e){
                throw new EJBException("RentPaidTill  not found for  LockeType='"+lockerType+"'  And     LockerNo="+lockerNo);
            }           
                        
            rowSetHireRgstr.beforeFirst();
            rowSetHireRgstr.next();
            
	      // clone protects the RowSet's Date from the in-place setYear below.
	      java.sql.Date totalY = (java.sql.Date)rowSetHireRgstr.getDate("RentPaidTill").clone();
	    totalY.setYear(totalY.getYear() - years);
	
            SimpleDateFormat SDF = new SimpleDateFormat("dd-MMM-yyyy");
            preparedDateStr = SDF.format(totalY);
	    
            updCnt = 0;	//declared at the bgining
            // This update filters on the same Bank, Branch, LockerType and LockerNo as the
            // select, so only that locker's row gets the new date.
            sqlDesc = "Update LckHireRegister  Set       RentPaidTill = '"+preparedDateStr+"'"    
                      +"   Where Bank='"+literal(Bank)+"' and Branch='"+literal(Branch)+"' and LockerType='"+literal(lockerType)+"'"
                      +"  And     LockerNo="+lockerNo;
            
            updCnt = dataCtlr.updateRecord(sqlDesc);
	    
            //validation.
            if(updCnt == 0){
                throw new EJBException("Problem in updating  LckHirerRegister  table ");
            }   
        } finally{
        rowSetHireRgstr = null;
        }
        return  updCnt;
    }
   
        /**
         * Checks that a GeneralLedger account exists for module, scheme and number, throwing "No
         * GeneralLedgerDetails found" when the validator throws; it returns null on every path
         * that completes, so callers can rely only on the absence of an exception.
         */
        public RowSet convertRSAcct(String Module, String Scheme, String AccountNo ) throws SQLException, Exception { 
        
        DataCtlr dataCtlr = dataCtlrHome.create();											
        ValidatorCtlr validatorCtlr = validatorCtlrHome.create();												
	boolean stateCheck = false;
	RowSet rowSetAcct = null;
	String sqlDesc = null;
	try {
		sqlDesc = "Select Module,Scheme,AccountNo from GeneralLedger where Module='"+literal(Module)+"' and Scheme='"+literal(Scheme)+"' and AccountNo='"+literal(AccountNo)+"'";
		rowSetAcct = dataCtlr.getRowSet(sqlDesc);
		
		try{
			stateCheck = validatorCtlr.valCheckRowSet(rowSetAcct);
			
		}catch(Exception e){
			throw new EJBException("No GeneralLedgerDetails found");
		}
	
		return null;
	} finally{
		rowSetAcct = null;
		validatorCtlr = null;
		dataCtlr = null;
	}
}
	/**
	 * Branch-scoped form of the ledger existence check, which also returns null.
	 */
	public RowSet convertRSAcct(String Bank, String Branch,String Module, String Scheme, String AccountNo ) throws SQLException, Exception { 
        
        DataCtlr dataCtlr = dataCtlrHome.create();											
        ValidatorCtlr validatorCtlr = validatorCtlrHome.create();
	boolean stateCheck = false;
	RowSet rowSetAcct = null;
	String sqlDesc = null;
	try {
		sqlDesc = "Select Module,Scheme,AccountNo from GeneralLedger where Bank='"+literal(Bank)+"' and Branch='"+literal(Branch)+"' and Module='"+literal(Module)+"' and Scheme='"+literal(Scheme)+"' and AccountNo='"+literal(AccountNo)+"'";  	
		rowSetAcct = dataCtlr.getRowSet(sqlDesc);
	
		try{
			stateCheck = validatorCtlr.valCheckRowSet(rowSetAcct);
			
		}catch(Exception e){
			throw new EJBException("No GeneralLedgerDetails found");
		}
		return null;
	} finally{
		rowSetAcct = null;
		validatorCtlr = null;
		dataCtlr = null;
	}
}

    /**
     * A refund tendered below the rent throws; above it returns true to request denomination
     * entry; an exact match returns false. With rent 1000, tendering 1200 gives true and 1000
     * gives false.
     */
    public boolean checkIfDenomRqrd( double rfndAmtFrnCodeRe, double totalRentFrnCodeRe) throws SQLException, Exception { 
        
        boolean denoRqrdFrnCodeRe =false;
        
        if(rfndAmtFrnCodeRe< totalRentFrnCodeRe){
            throw new EJBException("RefundAmount is less than the Total Rent Payable");
        } else if(rfndAmtFrnCodeRe >totalRentFrnCodeRe){
            denoRqrdFrnCodeRe = true;
        }
        return denoRqrdFrnCodeRe;
       }
    
   /**
    * Recomputes the excess as refund minus rent and requires exact double equality with excessAmt,
    * returning the recomputed value; with 1200 and 1000 only 200.0 is accepted.
    */
   public double checkExcessAmt( double excessAmt, double rfndAmtFrnCodeRe, double totalRentFrnCodeRe ) throws SQLException, Exception { 
        
        double calExcessAmt =  rfndAmtFrnCodeRe - totalRentFrnCodeRe;
        if(excessAmt != calExcessAmt){
            throw new EJBException("Excess Amount Recovered Does Not Tally");
        }
        return calExcessAmt;
    }
        
  /*************************************************************************************************************************************
        Descripyion: Creates an entry in Transaction file for the corresponding transaction

        Tables Used: 
     		Transactions
********************************************************************************************************************************************/
         public int createTransaction(Hashtable hashTable ) throws SQLException, Exception {
                
                // Inserts one row into Transactions from the map; every key is required, with
                // TxnNo, AccountISN and InstrumentNo as Long, amounts as Double and every date key
                // non-null.
                DataCtlr dataCtlr = dataCtlrHome.create();
                
                int  insCnt =0;
                String sqlDesc = null;
                
           
                try{
                        
                        long txnNo =(Long)(hashTable.get("TxnNo"));
                               
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                        String enteredDate = sdf.format( (Date)hashTable.get("EnteredDate"));
                      
                        // EnteredTime is formatted with the date pattern, so only its calendar
                        // date reaches the table.
                        String enteredTime =sdf.format( (Date)hashTable.get("EnteredTime"));
                        
                         String bank = (String)hashTable.get("Bank");   
                         String branch = (String)hashTable.get("Branch");      
                         String module = (String)hashTable.get("Module");     
                         String scheme = (String)hashTable.get("Scheme");     
                         String accountNo = (String)hashTable.get("AccountNo");    
                         long accountIsn = (Long)(hashTable.get("AccountISN"));       
                         String currencyCode = (String)hashTable.get("CurrencyCode");   
                         double txnAmount = (Double) hashTable.get("TxnAmount");     
                         double exchangeRate = (Double)hashTable.get("ExchangeRate"); 
                         double lCYEquivalent = (Double)hashTable.get("LCYEquivalent");
                         String instrumentType = (String)hashTable.get("InstrumentType");
                        
                        
                         
                        long instrumentNo = (Long)(hashTable.get("InstrumentNo"));    
                        
                       
                       
                         
                       String  instrumentDate = sdf.format((Date)hashTable.get("InstrumentDate"));        
                    
                        String txnIndicator = (String)hashTable.get("TxnIndicator");
                        String particulars = (String)hashTable.get("Particulars");
                        double balance = (Double)hashTable.get("Balance");
                        String txnStatus = (String)hashTable.get("TxnStatus");
                        
                       
                        String authorizeTime = sdf.format((Date)hashTable.get("AuthorizeTime"));
                        
                        // These three are quoted here and used directly in the SQL below, so they
                        // are not quoted twice.
                        String instrumentCurr = literal((String)hashTable.get("InstrumentCurr"));
                        String operatorID = literal((String)hashTable.get("OperatorID"));
                        String officerID = literal((String)hashTable.get("OfficerID"));
                        
		sqlDesc = "Insert Into Transactions ( TxnNo, EnteredDate, EnteredTime, "
                         + "Bank, Branch, Module, Scheme, AccountNo, AccountISN, CurrencyCode, "
                         + "TxnAmount, ExchangeRate, LCYEquivalent, InstrumentType, InstrumentNo, InstrumentDate, "
                        + "TxnIndicator," 
                        + " Particulars, Balance, " 
                        + "TxnStatus, AuthoriseTime, InstrumentCurr, OperatorID, OfficerID )" 
                        + " Values ( "+txnNo+",'"+enteredDate+"','"+enteredTime+"','"+literal(bank)+"','"+literal(branch)+"','"+literal(module)+"','"+literal(scheme)+"',' "+literal(accountNo)+"',"
                        +accountIsn+",'"+literal(currencyCode)+"', "+txnAmount+","+exchangeRate+","+lCYEquivalent+",'"+literal(instrumentType)+"',"
                        +instrumentNo+",'"+instrumentDate+"', '"+literal(txnIndicator)+"','"+literal(particulars)+"', "+balance+",'"+literal(txnStatus)+"','"
                        +authorizeTime+"','"+instrumentCurr+"','"+operatorID+"','"+officerID+"') ";
			
			insCnt = dataCtlr.addNewRecord(sqlDesc);
                        if(insCnt == 0){
 				throw new  EJBException("Problem in inserting a record in Transaction table");
                        }                
                        
                 } finally {
                        dataCtlr = null;
                        sqlDesc = null;
                }
                return insCnt;
        } //end of createTransaction
	 /*************************************************************************************************************************************
        Descripyion: Update the LockerRentTxn History Table with Specified Data 

        Tables Used: 
     		LockerRentTxn
********************************************************************************************************************************************/
         public int updateLckrRntTxn(String authoriserID, String lockerType, long lockerNo,long batchNo) throws SQLException, Exception {
        	
               // Stamps the authoriser on every row of a batch for the locker type and number,
               // across branches; AuthorisedTime keeps only the time of day from Sysdate.
               DataCtlr dataCtlr = dataCtlrHome.create();
               int updCnt = 0;
                
               try{
               
                  String sqlDesc = "Update LockerRentTxn Set AuthorisedTime = to_date(to_char(Sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'), AuthoriserID = '"+literal(authoriserID)+"' Where LockerType = '"+literal(lockerType)+"' And LockerNo = "+lockerNo+"  And BatchNo = "+batchNo;    
                  
	           updCnt = dataCtlr.updateRecord(sqlDesc);
                   
                   if(updCnt == 0){
 			throw new  EJBException(" Problem in Updating LockerRentTxn");
                   }
                } finally {
                 dataCtlr = null;
                }
                return updCnt;
        }

	public int updateLckrRntTxn(String Bank, String Branch, String authoriserID, String lockerType, long lockerNo,long batchNo) throws SQLException, Exception {
        	
               // Branch-scoped form of the authorisation stamp on the batch's rent transactions.
               DataCtlr dataCtlr = dataCtlrHome.create();
               int updCnt = 0;
                
               try{
               
                  String sqlDesc = "Update LockerRentTxn Set AuthorisedTime = to_date(to_char(Sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'), AuthoriserID = '"+literal(authoriserID)+"' where Bank='"+literal(Bank)+"' and Branch='"+literal(Branch)+"' and LockerType = '"+literal(lockerType)+"' And LockerNo = "+lockerNo+"  And BatchNo = "+batchNo;    
                  
	           updCnt = dataCtlr.updateRecord(sqlDesc);
                   
                   if(updCnt == 0){
 			throw new  EJBException(" Problem in Updating LockerRentTxn");
                   }
                } finally {
                 dataCtlr = null;
                }
                return updCnt;
        }


	 /*************************************************************************************************************************************
        Descripyion: Update the LockerRentHistory History Table with Specified Data 
        	The given date is moved forward in place: one day for PeriodFrom, then the given years for PeriodTo.

        Tables Used: 
     		LockerRentHistory
********************************************************************************************************************************************/
         public int updateLckRntHstry(String authorizerID, String lockerType, long lockerNo, Date lstEffDate, int lckrHireHst ) throws SQLException, Exception {
                
                // Records the authoriser on the rent-history row whose period is derived from
                // lstEffDate: 14-Jun-2021 and 1 year match PeriodFrom 15-Jun-2021 and PeriodTo
                // 15-Jun-2022.
                DataCtlr dataCtlr = dataCtlrHome.create();    
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                
                int updCnt =0;
                String periodFrom = null;
                String periodTo = null;
                String sqlDesc = null;
 
                try{
			lstEffDate.setDate(lstEffDate.getDate()+1);
                   	StringBuffer dateStr = new StringBuffer();
                	dateStr.append(sdf.format(lstEffDate)); 
 			periodFrom = dateStr.toString();

			lstEffDate.setYear(lstEffDate.getYear()+lckrHireHst);			
	 		StringBuffer dateStr1 = new StringBuffer();
			dateStr1.append(sdf.format(lstEffDate)); 
 			periodTo = dateStr1.toString();


                    sqlDesc = "Update LockerRentHistory Set AuthoriserID = '"+literal(authorizerID)+"'  Where LockerType = '"+literal(lockerType)+"'  And LockerNo ="+lockerNo+"  And PeriodFrom = '"+periodFrom+"'   And PeriodTo ='"+periodTo+"'";                        
                    updCnt = dataCtlr.updateRecord(sqlDesc);
                    
                    if(updCnt == 0){
 			throw new  EJBException("Problem in updating LockerRentHistory table ");
                    }           
                } finally {
                    dataCtlr = null;
                    sqlDesc = null;
                }        
                return updCnt;
        }

	public int updateLckRntHstry(String Bank, String Branch, String authorizerID, String lockerType, long lockerNo, Date lstEffDate, int lckrHireHst ) throws SQLException, Exception {
                
                // Branch-scoped form, matching the period built the same way from lstEffDate.
                DataCtlr dataCtlr = dataCtlrHome.create();    
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                
                int updCnt =0;
                String periodFrom = null;
                String periodTo = null;
                String sqlDesc = null;
 
                try{
			lstEffDate.setDate(lstEffDate.getDate()+1);
                   	StringBuffer dateStr = new StringBuffer();
                	dateStr.append(sdf.format(lstEffDate)); 
 			periodFrom = dateStr.toString();

			lstEffDate.setYear(lstEffDate.getYear()+lckrHireHst);			
	 		StringBuffer dateStr1 = new StringBuffer();
			dateStr1.append(sdf.format(lstEffDate)); 
 			periodTo = dateStr1.toString();


                    sqlDesc = "Update LockerRentHistory Set AuthoriserID = '"+literal(authorizerID)+"'  where Bank='"+literal(Bank)+"' and Branch='"+literal(Branch)+"' and LockerType = '"+literal(lockerType)+"'  And LockerNo ="+lockerNo+"  And PeriodFrom = '"+periodFrom+"'   And PeriodTo ='"+periodTo+"'";                        
                    updCnt = dataCtlr.updateRecord(sqlDesc);
                    
                    if(updCnt == 0){
 			throw new  EJBException("Problem in updating LockerRentHistory table ");
                    }           
                } finally {
                    dataCtlr = null;
                    sqlDesc = null;
                }        
                return updCnt;
        }




	 /*************************************************************************************************************************************
		Description	: Find the Number Txn available in the batchs.
        Tables Used : 
     		CashTxnBatchLine, TransferDetail
********************************************************************************************************************************************/

         public int getCashTxnBatchCount(String Bank, String Branch, long batchNo) throws SQLException, Exception {

               // Counts the lines of a cash batch; count(*) always yields one row, so the result
               // is 0 for an empty batch when the validator accepts the row.
               DataCtlr dataCtlr = dataCtlrHome.create();
               ValidatorCtlr validatorCtlr = validatorCtlrHome.create();

	       boolean stateCheck =false;
	       int txnCount = 0;
	       RowSet rowSet = null;
	       String sqlDesc = null;
                
               try{
               
                   sqlDesc = "Select count(*) cnt "
                                 + " from CashTxnBatchLine "  
                                 + " where Bank='"+literal(Bank)+"' and Branch='"+literal(Branch)+"' and BatchNo="+batchNo;    
                         
                   rowSet = dataCtlr.getRowSet(sqlDesc);
                  try{
                   stateCheck = validatorCtlr.valCheckRowSet(rowSet);
                  }catch(Exception e){
                        throw new EJBException("No records found in CashTxnBatch "); 
                  }

                   if( stateCheck) {
                        rowSet.beforeFirst();
                        rowSet.next();

                       txnCount = rowSet.getInt("cnt");
                   }
                } finally {
                      rowSet = null;
        	      validatorCtlr = null;
        	      dataCtlr = null;
	              sqlDesc = null;
                }
                return txnCount;
        }// end of getCashTxnBatchCount
	public int getTransferDetailsCount(String Bank, String Branch, long batchNo) throws SQLException, Exception {

               // Counts a transfer batch's detail lines with the same single-row count query.
               DataCtlr dataCtlr = dataCtlrHome.create();
               ValidatorCtlr validatorCtlr = validatorCtlrHome.create();

	       boolean stateCheck =false;
	       int txnCount = 0;
	       RowSet rowSet = null;
	       String sqlDesc = null;
                
               try{
               
                   sqlDesc = "Select count(*) cnt "
                                 + " from TransferDetail"  
                                 + " where Bank='"+literal(Bank)+"' and Branch='"+literal(Branch)+"' and BatchNo="+batchNo;    
                         
                   rowSet = dataCtlr.getRowSet(sqlDesc);
                  try{
                   stateCheck = validatorCtlr.valCheckRowSet(rowSet);
                  }catch(Exception e){
                        throw new EJBException("No records found in TransferDetails"); 
                  }

                   if( stateCheck) {
                        rowSet.beforeFirst();
                        rowSet.next();

                       txnCount = rowSet.getInt("cnt");
                   }
                } finally {
                      rowSet = null;
        	      validatorCtlr = null;
        	      dataCtlr = null;
	              sqlDesc = null;
                }
                return txnCount;
        }// end of getTransferDetailsCount


/*************************************************************************************************************************************
		Description: checks currency code of depositer with the base currency of the Branch
			     and whether the user may do multi currency txns.
				  		
        Tables Used: 
     		BranchParameters
********************************************************************************************************************************************/

         public boolean checkDepositeCurencyCode(String Bank, String Branch, String currencyCode,String multiCurrencyTxn) throws SQLException, Exception {

               // Accepts a deposit only as a multi-currency transaction: it throws when the
               // currency equals the branch's BaseCurrency or the user's multiCurrencyTxn flag is
               // not Y, and otherwise returns true. It uses the instance dataCtlr and reads the
               // first BranchParameters row without a validator.
               RowSet rs = null;
                
               try{

		String sqlDesc = "Select * from BranchParameters where Bank='"+literal(Bank)+"' and Branch='"+literal(Branch)+"'";
                rs = dataCtlr.getRowSet( sqlDesc );	
                rs.beforeFirst();
                 rs.next();
                   
		  // Checked first, so a base-currency deposit fails with "Not Multi Currency Txn" even for
		  // a multi-currency user.
		  if(currencyCode.equalsIgnoreCase(rs.getString("BaseCurrency"))){
			  throw new  EJBException("Not Multi Currency Txn");
                  }else if(!multiCurrencyTxn.equalsIgnoreCase("Y")){
			  throw new  EJBException("User Not Allowed To do Multi Currency Txns");
		  }
		  return true;
                            
                } finally {
                 rs = null;
                }
          } //end of checkDepositeCurencyCode

	  /*************************************************************************************************************************************
		Descripyion   :  Checks whether the Cash Tendered covers the Total Rent Payable and a refund is required.
********************************************************************************************************************************************/
    public boolean checkReFundRqrd( double cashTndredFrnCodeRe, double totalRentFrnCodeRe ) throws SQLException, Exception { 
        
        // Cash below the rent throws; more cash returns true to signal a refund; an exact amount
        // returns false.
        boolean refundRqrdFrnCodeRe =false;
        
        if( cashTndredFrnCodeRe < totalRentFrnCodeRe ){
            throw new EJBException("Cash is less than the Total Rent Payable");
        } else if( cashTndredFrnCodeRe > totalRentFrnCodeRe ){
            refundRqrdFrnCodeRe = true;
        }
        return refundRqrdFrnCodeRe;
    }

    
  /*************************************************************************************************************************************
		Descripyion   :  Check where CashTendered minus Total Rent Payable is equal to RefundAmount.
********************************************************************************************************************************************/
   public boolean checkRefund( double refundAmt, double cashTndredFrnCodeRe, double totalRentFrnCodeRe ) throws SQLException, Exception { 
         
              // Exact double comparison: with 1200 tendered and 1000 due, only a refundAmt of
              // 200.0 passes.
              if( refundAmt != ( cashTndredFrnCodeRe - totalRentFrnCodeRe ) ) {
		 throw new EJBException("Refund Amount Does Not Tally");
	       }
	return true;
   }

 
  /*************************************************************************************************************************************
      Descripyion   :  Modifies the AccontMaster for the account
    	
     	Tables Used   :  
		    AccountMaster
********************************************************************************************************************************************/
                                                  	
   public int updateAcctMstr( String module, String scheme, String accountNo, double amount ) throws SQLException, Exception {
 
               // Debits an account in both foreign and local balances by amount; the Last columns
               // take pre-update values because SQL evaluates the SET list on the old row, and NVL
               // treats NULL balances as 0.
               DataCtlr dataCtlr = dataCtlrHome.create();
                
               int modCntAcctMstrRe	= 0;
                try{

		String sqlDesc = "Update AccountMaster Set  LastAvailForeign = nvl(LjrBalForeign ,0), LastLjrBalForeign = nvl(AvlblBalFrgn ,0),"
		+"LjrBalForeign = nvl(LjrBalForeign ,0)- "+amount+", AvlblBalFrgn = nvl(AvlblBalFrgn ,0)- "+amount+", "
  		+" LastAvailBal = nvl(LocalLedgerBalance ,0),LastLedgerBal = nvl(LocalLedgerBalance ,0),"
      +"LocalLedgerBalance = nvl(LocalLedgerBalance ,0)- ("+amount+"), LklAvailBal = nvl(LklAvailBal ,0)- ("+amount+")"
      +" Where Module = '"+literal(module)+"' And Scheme = '"+literal(scheme)+"' And AccountNo = '"+literal(accountNo)+"'";    
                
                   modCntAcctMstrRe = dataCtlr.updateRecord( sqlDesc );
       
                   if(modCntAcctMstrRe == 0 ){
 			throw new  EJBException("Problem in Updating AccountMaster for MultiCurrency Option");
                   }
                   return modCntAcctMstrRe;
                } finally {
                 dataCtlr = null;
                }

        }
  
    /*************************************************************************************************************************************
      Descripyion   :  Checks whether txn done in Base currency or other currency
    	
     	Tables Used   :  
		    NONE
********************************************************************************************************************************************/
        public boolean checkMultiCurrency( String txnCurrencyCode, String accountCurr ) throws SQLException, Exception {
	
		// Returns true only when the two codes are equal ignoring case; different codes return
		// false.
		boolean isMultiCurrencyTxn = false;
		if(txnCurrencyCode.equalsIgnoreCase( accountCurr ) ) {
			isMultiCurrencyTxn = true;
		}

        	return isMultiCurrencyTxn;
        }

    private static String literal(String value) {
        // Quote-doubling helper with the same result as the others in this class.
        return value == null ? null : value.replace("'", "''");
    }

	
	
	/** Method used to get the ArrayList containing the HashTable of CashBatchTrxnlineDetails equal to the batchNo passed*/
	public ArrayList getCashBatchTxnLineDetails(String bank,String branch,long batchNo) throws SQLException,Exception
	{
		// Lists every line of a cash batch as one Hashtable per row, in the order the RowSet
		// returns them; a false validator return gives an empty list, and validator exceptions
		// propagate as thrown. The select uses *, so the columns read by name below must exist in
		// CashTxnBatchLine.
		System.out.println("inside the getCashBatchTxnLineDetails   method::");
		DataCtlr DataCtlr = dataCtlrHome.create();
		ValidatorCtlr valiCtlr=	validatorCtlrHome.create();
		RowSet rsTemp=null;
		int i=0;
		ArrayList cashBatchTxnLineDetailsAL=new ArrayList();	
		Hashtable cashBatchTxnLineDetails=null;
		String strSql="select * from CashTxnBatchLine where Bank="+"'"+sqlLiteral(bank)+"'"+" and Branch="+"'"+sqlLiteral(branch)+"'"+" and BatchNo="+batchNo;
		rsTemp = DataCtlr.getRowSet(strSql);
		if(valiCtlr.valCheckRowSet(rsTemp))
		{
			rsTemp.beforeFirst();
			while(rsTemp.next())
			{
				
				cashBatchTxnLineDetails=new Hashtable();
				// BatchNo, SerialNo, TxnNo, AccountISN and ChequeNo are Long here, which is the
				// type addLockRentRecTrans casts back when building LockerRentTxn rows.
				if(new Long(rsTemp.getLong("BatchNo"))!=null)
				{
					cashBatchTxnLineDetails.put("BatchNo",new Long(rsTemp.getLong("BatchNo")));
				}
				System.out.println("BatchNo");
				if(new Long(rsTemp.getLong("SerialNo"))!=null)
				{
					cashBatchTxnLineDetails.put("SerialNo",new Long(rsTemp.getLong("SerialNo")));
				}
				System.out.println("SerialNo");
				if(new Long(rsTemp.getLong("TxnNo"))!=null)
				{
						cashBatchTxnLineDetails.put("TxnNo",new Long(rsTemp.getLong("TxnNo")));
				}
				System.out.println("TxnNo");
				if(rsTemp.getDate("TxnDate")!=null)
				{
					cashBatchTxnLineDetails.put("TxnDate",rsTemp.getDate("TxnDate"));
				}
				System.out.println("TxnDate");
				System.out.println("88888888888888888888888888888888888888");
				if(new Long(rsTemp.getLong("AccountISN"))!=null)
				{
					cashBatchTxnLineDetails.put("AccountISN",new Long(rsTemp.getLong("AccountISN")));
				}
				System.out.println("AccountISN");
				if(rsTemp.getString("Module")!=null)
				{
					cashBatchTxnLineDetails.put("Module",rsTemp.getString("Module"));
				}
				System.out.println("Module");
				if(rsTemp.getString("Scheme")!=null)
				{
					cashBatchTxnLineDetails.put("Scheme",rsTemp.getString("Scheme"));
				}
				System.out.println("Scheme");
				if(rsTemp.getString("AccountNo")!=null)
				{
					cashBatchTxnLineDetails.put("AccountNo",rsTemp.getString("AccountNo"));
				}	
				System.out.println("AccountNo");					
				if(rsTemp.getString("CurrencyCode")!=null)
				{
					cashBatchTxnLineDetails.put("CurrencyCode",rsTemp.getString("CurrencyCode"));
				}
				System.out.println("CurrencyCode");
				if(rsTemp.getString("InstrumentType")!=null)
				{
					cashBatchTxnLineDetails.put("InstrumentType",rsTemp.getString("InstrumentType"));
				}
				System.out.println("InstrumentType");
				if(new Double(rsTemp.getDouble("TxnAmount"))!=null)
				{
					cashBatchTxnLineDetails.put("TxnAmount",new Double(rsTemp.getDouble("TxnAmount")));
				}
				System.out.println("TxnAmount");
				if(new Double(rsTemp.getDouble("ExchangeRate"))!=null)
				{
					cashBatchTxnLineDetails.put("ExchangeRate",new Double(rsTemp.getDouble("ExchangeRate")));
				}
				System.out.println("ExchangeRate");
				if(new Double(rsTemp.getDouble("LCYequivalent"))!=null)
				{
					cashBatchTxnLineDetails.put("LCYequivalent",new Double(rsTemp.getDouble("LCYequivalent")));
				}
				System.out.println("LCYequivalent");
				if(new Long(rsTemp.getLong("ChequeNo"))!=null)
				{
					cashBatchTxnLineDetails.put("ChequeNo",new Long(rsTemp.getLong("ChequeNo")));
				}
				System.out.println("ChequeNo");
				if(rsTemp.getDate("ChequeDate")!=null)
				{
					cashBatchTxnLineDetails.put("ChequeDate",rsTemp.getDate("ChequeDate"));
				}
				System.out.println("ChequeDate");
				if(rsTemp.getString("TxnIndicator")!=null)
				{
					cashBatchTxnLineDetails.put("TxnIndicator",rsTemp.getString("TxnIndicator"));
				}
				System.out.println("TxnIndicator");
				if(rsTemp.getString("TxnType")!=null)
				{
					cashBatchTxnLineDetails.put("TxnType",rsTemp.getString("TxnType"));
				}
				System.out.println("TxnType");
				if(rsTemp.getString("Particulars")!=null)
				{
					cashBatchTxnLineDetails.put("Particulars",rsTemp.getString("Particulars"));
				}
				System.out.println("Particulars");
				if(rsTemp.getString("TxnStatus")!=null)
				{
					cashBatchTxnLineDetails.put("TxnStatus",rsTemp.getString("TxnStatus"));
				}
				System.out.println("TxnStatus");
				if(rsTemp.getString("ExceptionalTxn")!=null)
				{
					cashBatchTxnLineDetails.put("ExceptionalTxn",rsTemp.getString("ExceptionalTxn"));
				}
				System.out.println("ExceptionalTxn");
				if(rsTemp.getDate("ValueDatingDate")!=null)
				{
					cashBatchTxnLineDetails.put("ValueDatingDate",rsTemp.getDate("ValueDatingDate"));
				}
				System.out.println("ValueDatingDate");
				if(rsTemp.getString("Reversal")!=null)
				{
					cashBatchTxnLineDetails.put("Reversal",rsTemp.getString("Reversal"));
				}
				System.out.println("Reversal");
				if(rsTemp.getDate("AuthoriseTime")!=null)
				{
					cashBatchTxnLineDetails.put("AuthoriseTime",rsTemp.getDate("AuthoriseTime"));
				}
				System.out.println("AuthoriseTime");
				if(rsTemp.getString("OperatorId")!=null)
				{
					cashBatchTxnLineDetails.put("OperatorId",rsTemp.getString("OperatorId"));
				}
				System.out.println("OperatorId");
				if(rsTemp.getString("OfficerId")!=null)
				{
					cashBatchTxnLineDetails.put("OfficerId",rsTemp.getString("OfficerId"));
				}
				System.out.println("OfficerId");
				
				// Adding at index i, which always equals the current size, appends to the list.
				cashBatchTxnLineDetailsAL.add(i,cashBatchTxnLineDetails);
				i++;
			}
		}
		return cashBatchTxnLineDetailsAL;
	}		
	/** Method used to get the ArrayList containing the HashTable of TransferDetails equal to the batchNo passed*/
	public ArrayList getTransferDetails(String bank,String branch,long batchNo) throws SQLException,Exception
	{
		// Lists a transfer batch's detail rows the same way; instrument number and date are
		// exposed under ChequeNo and ChequeDate, so callers read cash and transfer lines with the
		// same keys.
		DataCtlr DataCtlr = dataCtlrHome.create();
		ValidatorCtlr valiCtlr=	validatorCtlrHome.create();
		RowSet rsTemp=null;
		int i=0;
		ArrayList transDetailsAL=new ArrayList();	
		Hashtable transDetails=null;
		String strSql="select * from TransferDetail where Bank="+"'"+sqlLiteral(bank)+"'"+" and Branch="+"'"+sqlLiteral(branch)+"'"+" and BatchNo="+batchNo;
		rsTemp = DataCtlr.getRowSet(strSql);
		if(valiCtlr.valCheckRowSet(rsTemp))
		{
			rsTemp.beforeFirst();
			while(rsTemp.next())
			{
				
				transDetails=new Hashtable();
				if(new Long(rsTemp.getLong("BatchNo"))!=null)
				{
					transDetails.put("BatchNo",new Long(rsTemp.getLong("BatchNo")));
				}
				
				if(new Long(rsTemp.getLong("SerialNo"))!=null)
				{
					transDetails.put("SerialNo",new Long(rsTemp.getLong("SerialNo")));
				}
				
				if(new Long(rsTemp.getLong("TxnNo"))!=null)
				{
						transDetails.put("TxnNo",new Long(rsTemp.getLong("TxnNo")));
				}
				
				if(rsTemp.getDate("BatchCreateDate")!=null)
				{
					transDetails.put("BatchCreateDate",rsTemp.getDate("BatchCreateDate"));
				}
				
				if(rsTemp.getDate("EnteredTime")!=null)
				{
					transDetails.put("EnteredTime",rsTemp.getDate("EnteredTime"));
				}
				
				if(new Long(rsTemp.getLong("AccountISN"))!=null)
				{
					transDetails.put("AccountISN",new Long(rsTemp.getLong("AccountISN")));
				}
			
				if(rsTemp.getString("Module")!=null)
				{
					transDetails.put("Module",rsTemp.getString("Module"));
				}
			
				if(rsTemp.getString("Scheme")!=null)
				{
					transDetails.put("Scheme",rsTemp.getString("Scheme"));
				}
				
				if(rsTemp.getString("AccountNo")!=null)
				{
					transDetails.put("AccountNo",rsTemp.getString("AccountNo"));
				}	
			
				if(rsTemp.getString("CurrencyCode")!=null)
				{
					transDetails.put("CurrencyCode",rsTemp.getString("CurrencyCode"));
				}
				
				if(rsTemp.getString("InstrumentType")!=null)
				{
					transDetails.put("InstrumentType",rsTemp.getString("InstrumentType"));
				}
				
				if(new Double(rsTemp.getDouble("TxnAmount"))!=null)
				{
					transDetails.put("TxnAmount",new Double(rsTemp.getDouble("TxnAmount")));
				}
				
				if(new Double(rsTemp.getDouble("ExchangeRate"))!=null)
				{
					transDetails.put("ExchangeRate",new Double(rsTemp.getDouble("ExchangeRate")));
				}
				
				if(new Double(rsTemp.getDouble("LCYequivalent"))!=null)
				{
					transDetails.put("LCYequivalent",new Double(rsTemp.getDouble("LCYequivalent")));
				}
				
				// INSTRUMENTNO is renamed to ChequeNo here, and INSTRUMENTDATE below to
				// ChequeDate.
				if(new Long(rsTemp.getLong("INSTRUMENTNO"))!=null)
				{
					transDetails.put("ChequeNo",new Long(rsTemp.getLong("INSTRUMENTNO")));
				}
				
				if(rsTemp.getDate("INSTRUMENTDATE")!=null)
				{
					transDetails.put("ChequeDate",rsTemp.getDate("INSTRUMENTDATE"));
				}
				
				if(rsTemp.getString("TxnIndicator")!=null)
				{
					transDetails.put("TxnIndicator",rsTemp.getString("TxnIndicator"));
				}
			 
				if(rsTemp.getString("TxnType")!=null)
				{
					transDetails.put("TxnType",rsTemp.getString("TxnType"));
				}
			
				if(rsTemp.getString("Particulars")!=null)
				{
					transDetails.put("Particulars",rsTemp.getString("Particulars"));
				}
				
				if(rsTemp.getString("TxnStatus")!=null)
				{
					transDetails.put("TxnStatus",rsTemp.getString("TxnStatus"));
				}
				
				if(rsTemp.getString("ExceptionalTxn")!=null)
				{
					transDetails.put("ExceptionalTxn",rsTemp.getString("ExceptionalTxn"));
				}
				
				if(rsTemp.getDate("ValueDatingDate")!=null)
				{
					transDetails.put("ValueDatingDate",rsTemp.getDate("ValueDatingDate"));
				}
				
				if(rsTemp.getString("Reversal")!=null)
				{
					transDetails.put("Reversal",rsTemp.getString("Reversal"));
				}
				
				if(rsTemp.getDate("AuthoriseTime")!=null)
				{
					transDetails.put("AuthoriseTime",rsTemp.getDate("AuthoriseTime"));
				}
				
				if(rsTemp.getString("OperatorId")!=null)
				{
					transDetails.put("OperatorId",rsTemp.getString("OperatorId"));
				}
				
				if(rsTemp.getString("OfficerId")!=null)
				{
					transDetails.put("OfficerId",rsTemp.getString("OfficerId"));
				}
				
				transDetailsAL.add(i,transDetails);
				i++;
			}
		}
		return transDetailsAL;
	}	
	
	
	/** Method used to get the CurrencyDescription for the currencyCode passed*/
	public String getCurrDescription(String currencyCode,String bank) throws Exception 
	{
		// Returns a currency's description for a bank from the first matching row; a NULL
		// description returns null.
		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr valiCtlr=	validatorCtlrHome.create();
		String strSql="",description="";
		int i=0;
		RowSet temprs=null;
		
		strSql="Select Description from Currencies where CurrencyCode='"+sqlLiteral(currencyCode)+"' and Bank='"+sqlLiteral(bank)+"'";
		temprs=dataCtlr.getRowSet(strSql);
		try
		{
			valiCtlr.valCheckRowSet(temprs);
		}
		catch(Exception ex)
		{
			throw new EJBException("No Description for Entered CurrencyCode");
		}
		
		
		temprs.beforeFirst();
		temprs.next();
		
		description=temprs.getString("Description");
		
		return description;
	}
	/** Method used to get the ExchangeRate for the currencyCode */
	public double getExchRt(String bank,String rateType,Date rateDate,String fromCurrCode,String ToCurrCode)throws Exception
	{
		// Returns the most recent rate of the type on or before rateDate, because rows are ordered
		// by RateDate descending and only the first is read. With rates dated 01-Mar at 82.0 and
		// 10-Mar at 83.0, a rateDate of 05-Mar returns 82.0.
		double rate=0.0;
		String strRateDate=new SimpleDateFormat("dd-MMM-yyyy").format(rateDate);
		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr valiCtlr=	validatorCtlrHome.create();
		
		RowSet temprs=dataCtlr.getRowSet("Select Rate from ExchangeRates where Bank='"+sqlLiteral(bank)+"'"+" and RATETYPE='"+sqlLiteral(rateType)+"' "+" and RateDate<='"+ strRateDate+"'"+" and FromCurrency='"+sqlLiteral(fromCurrCode)+"' and ToCurrencyCode='"+sqlLiteral(ToCurrCode)+"'"+" order by RateDate desc");
		try
		{
			valiCtlr.valCheckRowSet(temprs);
		}
		catch(Exception ex)
		{
			throw new EJBException("No Description for Entered CurrencyCode");
		}
		temprs.beforeFirst();
		temprs.next();
		
		rate=temprs.getDouble("Rate");
		return rate;
		
	}
	
	/** Method used to get the ExchangeRate for the currencyCode */
	public double getExchRate(String bank,String rateType,Date rateDate,String fromCurrCode,String ToCurrCode,String actualNotional)throws Exception
	{
		// Same rate lookup, further restricted by the ACTUALNOTIONAL column value.
		double rate=0.0;
		String strRateDate=new SimpleDateFormat("dd-MMM-yyyy").format(rateDate);
		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr valiCtlr=	validatorCtlrHome.create();
		
		RowSet temprs=dataCtlr.getRowSet("Select Rate from ExchangeRates where Bank='"+sqlLiteral(bank)+"'"+" and RATETYPE='"+sqlLiteral(rateType)+"' "+" and RateDate<='"+ strRateDate+"'"+" and FromCurrency='"+sqlLiteral(fromCurrCode)+"' and ToCurrencyCode='"+sqlLiteral(ToCurrCode)+"'" +" and ACTUALNOTIONAL='"+sqlLiteral(actualNotional)+"'"+" order by RateDate desc");
		try
		{
			valiCtlr.valCheckRowSet(temprs);
		}
		catch(Exception ex)
		{
			throw new EJBException("No Description for Entered CurrencyCode");
		}
		temprs.beforeFirst();
		temprs.next();
		
		rate=temprs.getDouble("Rate");
		return rate;
		
	}
	//	 method used to get the calculated lcyEqui
	public double calculateCurrEqui(String txnCurrency,String accCurrency,String baseCurrency,double txnAmt,double rate)	throws Exception
	{
		// Same currency on both sides returns the amount unchanged. Otherwise a base-currency
		// amount is multiplied by rate and any other amount divided: 100 at rate 80 gives 8000.0
		// when the transaction is in base currency and 1.25 when it is not.
		double  lcyEqui=0.0;
		 if(!txnCurrency.equalsIgnoreCase(accCurrency))
		 {
		 	if(txnCurrency.equalsIgnoreCase(baseCurrency))
		 	{
			 	lcyEqui=txnAmt*rate;
			 }
			 else
			 {
			 	lcyEqui=txnAmt/rate;
			 }
		 }
		 else
		 {
		 	lcyEqui=txnAmt*1;
		 }
		 return lcyEqui;
	}
	
	
	

/**Method used to get the lockerRentTxnDetails from the LockerRentTxn Table according to the parameters given 
as bank,Branch,LockerType,LockerNo,BatchNo */
	public RowSet getLockerRentTxnDtls(String bank,String branch,String lockerType,long lockerNo,long batchNo) throws SQLException,Exception
	{
		// Returns the RowSet itself, positioned on the first row when the validator accepts it,
		// after refusing rejected (R) and already authorised (A) transactions; when the validator
		// returns false the cursor is left before the first row.
		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr valiCtlr = validatorCtlrHome.create();
	
		RowSet lockerRentTxnDtlRS=null;
		try
		{
			lockerRentTxnDtlRS=dataCtlr.getRowSet("Select " +
			"BatchNo ,SerialNo,TxnNo, TxnDate, AuthorisedTime, TxnAmount, Bank, Branch, Module, Scheme, AccountNo, TokenScroll, ChequeNo, ChequeDate, Particulars, OperatorID, " +
			"TimeEntered,\t" +
			"LockerType, LockerNo, DateOfHire, PaymentMode, NoOfYears, PenalIntAmount, TransactionStatus From LockerRentTxn "+
			"\tWhere Bank="+"'"+sqlLiteral(bank)+"'"+" And Branch="+"'"+sqlLiteral(branch)+"'"+" And LockerType="+"'"+sqlLiteral(lockerType)+"'"+" And LockerNo="+lockerNo+" And BatchNo="+batchNo);

			boolean valtest=false;
			try
			{
				valtest=valiCtlr.valCheckRowSet(lockerRentTxnDtlRS);
				// beforeFirst sits inside the try, so its failure is also reported as a missing
				// transaction.
				lockerRentTxnDtlRS.beforeFirst();
			
			}
			catch(Exception ex)
			{
				throw new EJBException("Transaction For Authorisation Does Not Exist");
			}
		
			if(valtest)
			{
				lockerRentTxnDtlRS.next();	
				
				if(lockerRentTxnDtlRS.getString("TransactionStatus")!=null)
				{	
					if(lockerRentTxnDtlRS.getString("TransactionStatus").equalsIgnoreCase("R"))
					{
						throw new EJBException("Transaction is rejected");
					}
					else if(lockerRentTxnDtlRS.getString("TransactionStatus").equalsIgnoreCase("A"))
					{
						throw new EJBException("Transaction is already Authorised");
					}
					
				}
			
			}
		}
		catch(Exception e)
		{
			// Rethrown as is, so the EJBExceptions from the status checks reach the caller
			// unchanged.
			throw e;
		}
	
	
		
		return lockerRentTxnDtlRS;
	}

	/**
	 * Authorises a locker rent receipt. It first locks the rows named in the auth lists, then
	 * either applies operations 9653 and 9654 through MainCtlr when strForAuth is present, or
	 * calls procedure 9099 through the instance dataCtlr and returns its result. Any failure
	 * becomes an EJBException whose message is "Authorisation Failed" followed directly by the
	 * cause's message.
	 */
	public Hashtable authLockerRent(DHash dhAllAuthVals) throws Exception
	{
		Hashtable result=new Hashtable();
	
		try
		{
	
			String lockHandle=dhAllAuthVals.getString("strLockHandleID");
			String expCode=dhAllAuthVals.getString("strAuthExCode");
	
			DHash dhAuthVal=(DHash)dhAllAuthVals.get("dhAllAuthListVal");
			DHash dhAuthTyp=(DHash)dhAllAuthVals.get("dhAllAuthListTypes");
	
	
		//Vectors for dolockDatabase
		Vector vtrLockTypObjVal=new Vector();
		// The lock handle and the literal "lockrows" form the lock request, each typed String in
		// this parallel vector.
		Vector vtrLOckTypDatVal=new Vector();
	
	
		/** Starting Auth Operation */
	
	
			vtrLockTypObjVal.addElement(lockHandle);
			vtrLockTypObjVal.addElement("lockrows");
			//DataTypes of the lock values
			vtrLOckTypDatVal.addElement("String");
			vtrLOckTypDatVal.addElement("String");
	
			System.out.println("authOutwardRemitTransfer, b4 :: dolockDatabase!!!");
	
			//Locks the records described by the auth list values and types
			mainCtlr.dolockDatabase(dhAuthVal,dhAuthTyp,vtrLockTypObjVal,vtrLOckTypDatVal);
			System.out.println("authOutwardRemitTransfer, scssfl :: dolockDatabase!!!");
	
	
			SimpleDateFormat objSDF=new SimpleDateFormat("dd-MMM-yyyy");
			// dtCurrentDate and dtRentPaidTill must be java.sql.Date values in the DHash.
			String strCurrAuthDat=objSDF.format((java.sql.Date)dhAllAuthVals.getDate("dtCurrentDate"));
			long batchNo=dhAllAuthVals.getLong("lngBatchNo");
			long lockerNo=dhAllAuthVals.getLong("lngLockerNo");
			// The old rent date is formatted before the in-place advance below and
			// strNewRentPaidTill after it, so 14-Jun-2022 yields "14-Jun-2022" and "15-Jun-2022".
			String strRentPaidTill=objSDF.format((java.sql.Date)dhAllAuthVals.getDate("dtRentPaidTill"));
			java.sql.Date strRentPaidTillDat=(java.sql.Date)dhAllAuthVals.getDate("dtRentPaidTill");
			System.out.println("@@@@@@@@@@@@@@@@@@@@@  dtRentPaidTill"+strRentPaidTillDat);
			// advances the stored date in place, so the next read gives the following day
			strRentPaidTillDat.setDate(strRentPaidTillDat.getDate()+1);
			String strNewRentPaidTill=objSDF.format((java.sql.Date)dhAllAuthVals.getDate("dtRentPaidTill"));
			int intNoOfYears=dhAllAuthVals.getInt("intNoOfYears");
	
			// Eleven type names matching, position by position, the eleven values in vtrval; batch
			// and locker numbers are passed as strings although typed long.
			Vector vtrdtypes=new Vector();
			vtrdtypes.addElement("String");
			vtrdtypes.addElement("String");
			vtrdtypes.addElement("String");
			vtrdtypes.addElement("String");
			vtrdtypes.addElement("String");
			vtrdtypes.addElement("long");
			vtrdtypes.addElement("String");
			vtrdtypes.addElement("String");
			vtrdtypes.addElement("long");
			vtrdtypes.addElement("String");
			vtrdtypes.addElement("int");
	
			Vector vtrval=new Vector();
			vtrval.addElement(dhAllAuthVals.getString("strBank"));
			vtrval.addElement(dhAllAuthVals.getString("strBranch"));
			vtrval.addElement(strCurrAuthDat);
			vtrval.addElement(dhAllAuthVals.getString("strAction"));
			vtrval.addElement(dhAllAuthVals.getString("strUserId"));
			vtrval.addElement(String.valueOf(batchNo));
			vtrval.addElement(dhAllAuthVals.getString("strModeOfPayment"));
			vtrval.addElement(dhAllAuthVals.getString("strLockerType"));
			vtrval.addElement(String.valueOf(lockerNo));
			vtrval.addElement(strRentPaidTill);
	
			vtrval.addElement(String.valueOf(intNoOfYears));
	
			// Only the presence of strForAuth matters, not its value.
			if(dhAllAuthVals.containsKey("strForAuth"))
			{
				int intOpt=9653;
				Vector vtrLocalTypes=new Vector();
				Vector vtrLocalVals=new Vector();
	
				int intLockerNo=((int)lockerNo);
				String strBankCode=dhAllAuthVals.getString("strBank");
				String strBranch=dhAllAuthVals.getString("strBranch");
				String strLockerType=dhAllAuthVals.getString("strLockerType");
	
			/** Processing the Auth Operation */
				vtrLocalTypes.addElement("String");
				vtrLocalTypes.addElement("String");
				vtrLocalTypes.addElement("String");
				vtrLocalTypes.addElement("String");
				vtrLocalTypes.addElement("String");
				vtrLocalTypes.addElement("String");
				vtrLocalTypes.addElement("String");
	
				// Seven values for operation 9653: authorisation date, user, status A, locker
				// type, locker number, batch and the date again, all as strings.
				vtrLocalVals.addElement(strCurrAuthDat);
				vtrLocalVals.addElement(dhAllAuthVals.getString("strUserId"));
				vtrLocalVals.addElement("A");
				vtrLocalVals.addElement((dhAllAuthVals.getString("strLockerType")));
				vtrLocalVals.addElement(String.valueOf(lockerNo));
				vtrLocalVals.addElement(String.valueOf(batchNo));
				vtrLocalVals.addElement(strCurrAuthDat);
	
				int intResult;
				try
				{
					intResult = mainCtlr.addUpdateDeleteBalance(intOpt, vtrLocalTypes, vtrLocalVals);
	
				}
				catch(Exception e)
				{
					throw  e;
	
				}
				finally
				{
					vtrLocalTypes=null;
					vtrLocalVals=null;
				}
				// A zero result from the first operation stops before the rent-date operation
				// runs.
				if(intResult==0)
				{
					throw new Exception("\nRecord Not Inserted\n");
				}
	
				Vector vtrLockNoType =new Vector();
				Vector vtrLockNoValue =new Vector();
	
				vtrLockNoType.addElement("String");
				vtrLockNoType.addElement("String");
				vtrLockNoType.addElement("String");
				vtrLockNoType.addElement("String");
				vtrLockNoType.addElement("String");
				vtrLockNoType.addElement("String");
				vtrLockNoType.addElement("String");
	
				// Values for operation 9654: user, bank, branch, locker type and number, then the
				// old and new rent-paid-till texts.
				vtrLockNoValue.addElement(dhAllAuthVals.getString("strUserId"));
				vtrLockNoValue.addElement(dhAllAuthVals.getString("strBank"));
				vtrLockNoValue.addElement(dhAllAuthVals.getString("strBranch"));
				vtrLockNoValue.addElement((dhAllAuthVals.getString("strLockerType")));
				vtrLockNoValue.addElement(String.valueOf(lockerNo));
	
	
				System.out.println("$$$$$$$$$$$$$$$$$$   **************  "+strRentPaidTill);
				vtrLockNoValue.addElement(strRentPaidTill);
	
				System.out.println("$$$$$$$$$$$$$$$$$$  strNewRentPaidTill *****  "+strNewRentPaidTill);
	
				vtrLockNoValue.addElement(strNewRentPaidTill);
	
				int intOpCode=9654;
	
				try
				{
					mainCtlr.addUpdateDeleteBalance(intOpCode, vtrLockNoType, vtrLockNoValue);
				}
				catch(Exception e)
				{
					throw  e;
				}
				finally
				{
					vtrLockNoValue=null;
					vtrLockNoType=null;
				}
			}
			else
			{
				// Only this path fills result; the strForAuth path returns an empty Hashtable.
				result=dataCtlr.callProcedure(9099,vtrdtypes,vtrval);
			}
		}
		catch(Exception e)
		{
			throw new EJBException("Authorisation Failed"+e.getMessage());
		}
		return result;
	}

	/** Escapes single quotes so the value can be placed inside a quoted SQL string literal */
//------------------------------------------------------------------------------------------	

	private static String sqlLiteral(String value) {
		// Same quote doubling as the other helpers; a null value stays null.
		return value == null ? null : value.replaceAll("'", "''");
	}


	/*
	** Method to Add Transactions Related to Receipt of Locker Rent
	**
	** @param hash # DHash
	**
	** @return hash # DHash
	** 
	*/
	public DHash addLockRentRecTrans(DHash hash) throws Exception
	{
	// Posts a locker rent receipt. Cash mode (strMode C) writes rent and optional penal batch
	// lines, a header, optional denomination updates, the user's cash total, a rent-history row,
	// one LockerRentTxn per batch line and the rent-paid-till extension. Transfer mode (T) debits
	// the customer, credits rent and optional penal accounts on a transfer batch, then records
	// history, GL rows, the extension and one LockerRentTxn per transfer line. Any exception is
	// rethrown as "Failure in Locker Rent Received Transaction" with its message.
	System.out.println("***********ENTERED INTO WRAPPER METHOD FOR LOCKERRENTRECEIVED");
		try
		{
			String lockerType= hash.getString("strLockerType");
			long lngTxnNo=0;
			long lngLockerNo = hash.getLong("lngLockerNo");
			hash.getDate("dtCurrentDate");
			System.out.println("11******************************************");
			String aBank = hash.getString("strBank");
			String aBranch = hash.getString("strBranch");
			String aUserCode = hash.getString("strUserCode");
			String strRemoteBranch = hash.getString("strRemoteBranch");
			String LCKRemoteBranch=hash.getString("LCKRemoteBranch");
			String strModeOfTxn = hash.getString("strModeOfTxn");
			System.out.println("22******************************************");
			int intDay = ((java.sql.Date)hash.getDate("dtCurrentDate")).getDate();
			int intMonth = ((java.sql.Date)hash.getDate("dtCurrentDate")).getMonth();
			int intYear = ((java.sql.Date)hash.getDate("dtCurrentDate")).getYear(); // years since 1900
			// intYear holds years since 1900, as the deprecated getters and constructor expect.
			int intNoOfYrs = hash.getInt("intNoOfYrs");

			java.sql.Date dtRentPaidTill = new java.sql.Date(intYear,intMonth,intDay);
			int lngLNo = (int)lngLockerNo;
			RowSet rsResult = null;

			try
			{
				String sqlQury="";
				// For cash, and for transfers whose strModeOfTxn is N, the locker is taken to be
				// at the login branch; otherwise LCKRemoteBranch from the DHash names the branch
				// holding it.
				if(hash.getString("strMode").equalsIgnoreCase("C"))
				{
					LCKRemoteBranch=aBranch;
				}
				else if(hash.getString("strMode").equalsIgnoreCase("T") && strModeOfTxn.equalsIgnoreCase("N"))
				{
					LCKRemoteBranch=aBranch;
				}

				// Reads the locker's active hire row at that branch through the instance dataCtlr.
				sqlQury="Select RentPaidTill from LckHireRegister where Bank='"+sqlText(aBank)+"' and Branch='"+sqlText(LCKRemoteBranch)+"' and LockerType='"+sqlText(lockerType)+"'  And     LockerNo="+lngLNo+" AND LOCKERSTATUS='A' ";
				rsResult = dataCtlr.getRowSet(sqlQury);
			}
			catch(Exception e){
				throw e;
			}

			SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
			rsResult.first();
			String strDTRenPaidTill=rsResult.getString("RentPaidtill");
			// A stored RentPaidTill replaces the default of today's date; clone keeps the RowSet's
			// Date unchanged.
			if(strDTRenPaidTill != null && !strDTRenPaidTill.trim().equalsIgnoreCase(""))
			{
				rsResult.first();
				dtRentPaidTill =(java.sql.Date)rsResult.getDate("RentPaidtill").clone();
				dtRentPaidTill.setDate(dtRentPaidTill.getDate());
				String strRentPaidTill = sdf.format(dtRentPaidTill);
			}
			else
			{
				String strRentPaidTill = sdf.format(dtRentPaidTill);
			}
			double dblLockerRent = hash.getDouble("lckrAmt");
			String strWaiverReason = hash.getString("strWaiverReason"); 
			String strDeposite =" ";
			Date dtLockerHireDate = hash.getDate("DateOfHire");
			java.sql.Date dtNewFRentPaidTill = null;
			// The new rent-paid-till is the day before the hire date plus the term: hire
			// 15-Jun-2021 for 3 years gives 14-Jun-2024, and a hire on the 1st rolls back into the
			// previous month.
			if (hash.containsKey("isRentPaidTill") && hash.getBoolean("isRentPaidTill"))
			{
				int convDay = dtLockerHireDate.getDate() - 1;
				int convMon = dtLockerHireDate.getMonth();
				int convYear = dtLockerHireDate.getYear() + intNoOfYrs;
				dtNewFRentPaidTill = new java.sql.Date (convYear, convMon, convDay);
			}

			double dblCurrExchRate = 0.0;

			if( hash.getString("strMode").equalsIgnoreCase("C"))
			{
				double intRent = 0.0;
				double dblExchRate=0.0;
				double intPanlAmt = hash.getDouble("intPanlAmt");
				double dblDenomTotal = 0.0;

				ArrayList alstCurrwiseDenomDen = new ArrayList();
				if (hash.containsKey("alstCurrwiseDenomDen"))
					alstCurrwiseDenomDen = (ArrayList)hash.get("alstCurrwiseDenomDen");

				Hashtable htblDenomNosDen = null;
				if (hash.containsKey("htblDenomNosDen"))
					htblDenomNosDen = (Hashtable)hash.get("htblDenomNosDen");

				Hashtable htblDenomCodesDen = null;
				if (hash.containsKey("htblDenomCodesDen"))
					htblDenomCodesDen = (Hashtable)hash.get("htblDenomCodesDen");

				Hashtable htblDenomValuesDen = null;
				if (hash.containsKey("htblDenomValuesDen"))
					htblDenomValuesDen = (Hashtable)hash.get("htblDenomValuesDen");

				if (hash.containsKey("dblDenomTotal"))
					dblDenomTotal = hash.getDouble("dblDenomTotal");

				double dblAmount = hash.getDouble("lckrAmt");

				dblExchRate = hash.getDouble("dblExchRate");

				String strCurrencyCode = hash.getString("strCurrencyCode");

				double dblExcessAmount = 0;

				ArrayList alstUserWiseDenom=null, alstCurrwiseDenom;

				Hashtable htblDenomNo = null, htblDenomNoR = null,
							htblDenomCode = null, htblDenomCodeR = null,
							htblDCodeAmt = null, htblDenomValuesR = null;

				double dblRefundTotal = 0.00;

				// Only with strRefund Y are refund denominations loaded and the excess over the
				// amount validated against the refund total.
				if (hash.getString("strRefund").equalsIgnoreCase("Y"))
				{
					alstUserWiseDenom = (ArrayList)hash.get("alstUserWiseDenom");

					alstCurrwiseDenom = (ArrayList)hash.get("alstCurrwiseDenom");

					htblDenomNoR = (Hashtable)hash.get("htblDenomNoR");

					htblDenomCodeR = (Hashtable)hash.get("htblDenomCodeR");

					htblDenomValuesR = (Hashtable)hash.get("htblDenomValuesR");

					dblRefundTotal = hash.getDouble("dblRefundTotal");

					dblExcessAmount = Math.abs(cashCtlr.getExcessAmount(dblAmount, dblDenomTotal));

					cashCtlr.valExcessAmount(dblExcessAmount, dblRefundTotal);
				}

				htblDenomCode = (Hashtable)hash.get("htblDenomCode");

				htblDenomNo = (Hashtable)hash.get("htblDenomNo");

				htblDCodeAmt = (Hashtable)hash.get("htblDCodeAmt");

				double dblCurrExchRate1=hash.getDouble("dblTotalRentPayable");

				// A new cash batch number, also stored as CashBatchNo so the caller and the reread
				// below use the same batch.
				long lngBatchNo=calculateCtlr.getNextNo("C",aBank,aBranch);
				hash.putLong("CashBatchNo",lngBatchNo);
				String strRentAdvModule=hash.getString("RentAdvModule");
				String strRentAdvScheme=hash.getString("RentAdvScheme");
				String strRentAdvAcctNo=hash.getString("RentAdvAcctNo");
				long RENTADVACCTISN=hash.getLong("RENTADVACCTISN");

				dblCurrExchRate=hash.getDouble("dblExchRate");

				intRent=hash.getDouble("intRent");
				long rentadvaccisn=RENTADVACCTISN;

				double dblLCYEqui=hash.getDouble("dblEqui");

				double dblRAmt=hash.getDouble("txnamt");

				hash.getString("strCurrencyCode");
				Hashtable hashtbl1 = new Hashtable();

				hashtbl1.put("GeneratedNextNo", new Integer((int)lngBatchNo));
				hashtbl1.put("Bank", aBank);
				hashtbl1.put("Branch", aBranch);
				hashtbl1.put("Module", strRentAdvModule);
				hashtbl1.put("Scheme", strRentAdvScheme);
				hashtbl1.put("AccountNo", strRentAdvAcctNo);
				hashtbl1.put("AccountISN", new Long(rentadvaccisn));
				hashtbl1.put("LockerType", lockerType);
				hashtbl1.put("LockerNo", new Integer((int)lngLockerNo));
				hashtbl1.put("Currency", strCurrencyCode);
				// The rent line carries txnamt less the penal amount, so txnamt 1100 with penal
				// 100 gives a rent line of 1000 and a penal line of 100; LcyEquivalent copies
				// TxnAmount without applying the rate.
				if (intPanlAmt > 0)
				dblRAmt=dblRAmt-intPanlAmt;

				hashtbl1.put("TxnAmount", new Double(dblRAmt));
				hashtbl1.put("LcyEquivalent", new Double(dblRAmt));
				hashtbl1.put("ExchangeRate", new Double(dblCurrExchRate));
				hashtbl1.put("UserID", aUserCode);
				hashtbl1.put("strCurrentDate", dateFormat.format(hash.getDate("dtCurrentDate")));
				hashtbl1.put("strParticulars", "BY Cash Lck Rent Rec "+lockerType+"/"  + lngLNo);
				System.out.println("**************************@@@@@@@@@@@@@@@@*************");
				// The first line goes to the rent-advance account and gets serial 1 in the new
				// batch.
				int rtnval=createCashTxnBatchLine(hashtbl1);
				System.out.println("**********************###############@*************"+rtnval);
				String strPiModule=hash.getString("PenalIntModule");
				String strPenalIntScheme=hash.getString("PenalIntScheme");
				String strPenalIntAcctNo=hash.getString("PenalIntAcctNo");
				long penalIntAccISN=hash.getLong("PENALINTACCTISN");

				// hashtbl1 is reused for the penal line; TxnAmount and LcyEquivalent change only
				// when a penal line is written.
				hashtbl1.put("GeneratedNextNo",new Integer((int)lngBatchNo));
				hashtbl1.put("Bank", aBank);
				hashtbl1.put("Branch", aBranch);
				hashtbl1.put("Module", strPiModule);
				hashtbl1.put("Scheme", strPenalIntScheme);
				hashtbl1.put("AccountNo", strPenalIntAcctNo);
				hashtbl1.put("AccountISN", new Long(penalIntAccISN));
				hashtbl1.put("LockerType", lockerType);
				hashtbl1.put("LockerNo", new Integer((int)lngLockerNo));
				hashtbl1.put("Currency", strCurrencyCode);

				hashtbl1.put("UserID", aUserCode);
				hashtbl1.put("strCurrentDate", dateFormat.format(hash.getDate("dtCurrentDate")));
				System.out.println("createCashTxnBatchLine      "+hashtbl1);
				// A penal line is written only for a positive penal amount, getting serial 2.
				if(intPanlAmt>0){
					hashtbl1.put("strParticulars", "BY Cash Lck Penal Rec "+lockerType+"/"  + (int)lngLockerNo);
					double dblAmount1=dblCurrExchRate*intPanlAmt;
					double dblLCYEqui1=dblCurrExchRate*intPanlAmt;

					hashtbl1.put("TxnAmount", new Double(intPanlAmt));
					hashtbl1.put("LcyEquivalent", new Double(intPanlAmt));

					System.out.println("*88888*******************************************");
					int rtnval1=createCashTxnBatchLine(hashtbl1);
					System.out.println("*9999*******************************************"+rtnval1);
				}

				Hashtable hashtbl11 = new Hashtable();
				hashtbl11.put("BatchNo", new Long(lngBatchNo));
				hashtbl11.put("Bank", aBank);
				hashtbl11.put("Branch", aBranch);
				hashtbl11.put("LCYequivalent", new Double(dblLCYEqui));
				// The header amount is the whole txnamt, rent plus penal, with the LCY value taken
				// from dblEqui.
				hashtbl11.put("Amount", new Double(hash.getDouble("txnamt")));

				hashtbl11.put("UserID", aUserCode);

				hashtbl11.put("BranchCurrentDay", (java.sql.Date)hash.getDate("dtCurrentDate"));
				int val12=createCashTxnBatchHdr(hashtbl11);
				String strRefType="";
				double dblNosRefund=0.0;
				double dblAmountRefund=0.0;
				String strDenomId="";
				// Denominations are recorded only when both strDenomRqrd and strCshMdlimplmntd are
				// exactly Y; case matters here.
				if(hash.getString("strDenomRqrd").equals("Y") && hash.getString("strCshMdlimplmntd").equals("Y"))
				{
					// These keys replace the tables read earlier, so the loop works from
					// DenomCode, DenomNo and DCodeAmt.
					htblDenomCode = (Hashtable)hash.get("DenomCode");

					htblDenomNo = (Hashtable)hash.get("DenomNo");

					htblDCodeAmt = (Hashtable)hash.get("DCodeAmt");
					double dblDenomQty; double dblDenomValue;
					Hashtable DenomCode = (Hashtable)hash.get("DenomCode");

					Hashtable DenomNoR = (Hashtable)hash.get("DenomNoR");

					Hashtable DCodeAmtR = (Hashtable)hash.get("DCodeAmtR");
					// Entries are keyed DenomCode1, DenomNo1, DCodeAmt1 up to the table's size, so
					// a table of 2 entries reads suffixes 1 and 2; counts are Integer and amounts
					// Double.
					for(int i=1;i<=htblDenomCode.size();i++)
					{
						strDenomId=(String)htblDenomCode.get("DenomCode"+(i));
						dblDenomQty=((Integer)htblDenomNo.get("DenomNo"+(i))).intValue();
						// Refund counts come from the refund table loaded only when strRefund is
						// Y; otherwise dblNosRefund stays 0.
						if(htblDenomNoR!=null){
							dblNosRefund=((Integer)htblDenomNoR.get("DenomNo"+(i))).intValue();
						}
						System.out.println("dblDenomQty  "+dblDenomQty);
						dblDenomValue=(Double)htblDCodeAmt.get("DCodeAmt"+(i));
						System.out.println("dblDenomValue  "+dblDenomValue);

						dblAmountRefund=0.0;
						if(DCodeAmtR!=null)
							dblAmountRefund=(Double)DCodeAmtR.get("DCodeAmt"+(i));

						Hashtable hashtbl3= new Hashtable();

						hashtbl3.put("strDenomID",strDenomId);
						hashtbl3.put("DepositeCurrencyID",strCurrencyCode);
						hashtbl3.put("UserID",aUserCode);
						hashtbl3.put("NosDenom",new Double(dblDenomQty));
						hashtbl3.put("NosRefund",new Double(dblNosRefund));
						hashtbl3.put("AmountDenom",new Double(dblDenomValue));
						hashtbl3.put("AmountRefund",new Double(dblAmountRefund));
						hashtbl3.put("Bank",aBank);
						hashtbl3.put("Branch",aBranch);
						hashtbl3.put("strCurrentDate",dateFormat.format(hash.getDate("dtCurrentDate")));
						hashtbl3.put("BatchNo",new Long(lngBatchNo));
						System.out.println("updateUserDenom     "+hashtbl3);
						// The user's denomination balance is adjusted before the CashTxnDenom row
						// is written, once per denomination.
						val12=updateUserDenom(hashtbl3);
						insertCashTxnDenom(hashtbl3);
						System.out.println("updateUserDenom   "+val12);
					}
				}

				System.out.println("b4 cashRemote.updateUserTotalDenom====   "+aUserCode+" "+strCurrencyCode+" "+dblAmount+" "+"CashTransfer");
				// Adds the whole amount to the user's cash totals under the CashTransfer label.
				boolean valUT=cashCtlr.updateUserTotalDenom(aUserCode,strCurrencyCode,dblAmount,"CashTransfer");

				System.out.println("b4 cashRemote.updateUserTotalDenom  = "+valUT);

				System.out.println("------------before update locker hire Register------------");

				System.out.println("------------before update locker hire Register------------");
				System.out.println("updateLckHireRegister"+val12);
				long lngCashBatchNo=hash.getLong("CashBatchNo");
				ArrayList alstCashBatchTxnLineDetails=null;
				try{
					// Rereads the lines just inserted so each LockerRentTxn row can carry the
					// serial and transaction numbers stored for them.
					alstCashBatchTxnLineDetails=getCashBatchTxnLineDetails(aBank,aBranch,lngCashBatchNo);
				}catch(Exception e){
					throw e;
				}

				// for Mode Of Payment and ActualRent
				System.out.println("getCashBatchTxnLineDetails  returns  "+alstCashBatchTxnLineDetails);
				String aModeOfPayment= hash.getString("strMode");
				intPanlAmt= hash.getDouble("intPanlAmt");
				double dAnnualRent=hash.getDouble("dAnnualRent");
				double dActualRent=hash.getDouble("dblTotalRentPayable");
				// The current business day, used as the history's RentPaidTill argument and as the
				// transaction, entry and authorised dates.
				java.sql.Date currntPaidTilldate = new java.sql.Date(intYear, intMonth, intDay);
				Hashtable hashtbl2 = new Hashtable();

				hashtbl2.put("Bank", aBank);
				hashtbl2.put("Branch", aBranch);
				hashtbl2.put("LockerType", lockerType);
				hashtbl2.put("LockerNo", new Integer( (int)lngLockerNo));
				hashtbl2.put("NoOfYears", new Integer(intNoOfYrs));
				hashtbl2.put("DateOfHire", dtLockerHireDate);
				hashtbl2.put("RentPaidTill",currntPaidTilldate);
				hashtbl2.put("RentPaid", new Double(dblAmount));
				hashtbl2.put("ModeOfPayment", aModeOfPayment);
				hashtbl2.put("ActualRent", new Double(dActualRent));
				hashtbl2.put("PenalIntAmount", new Double(intPanlAmt));
				hashtbl2.put("OperatorID", aUserCode);
				hashtbl2.put("LockerActualRent", new Double(dblLockerRent));
				hashtbl2.put("WaiverReason", strWaiverReason);
				// RentPaidTillDate makes createLockerRentHistory end the period at this date plus
				// the term.
				hashtbl2.put("RentPaidTillDate", dtRentPaidTill);
				hashtbl2.put("remark", hash.getString("remark") == null ? "":hash.getString("remark"));
				if (hash.containsKey("isRentPaidTill") && hash.getBoolean("isRentPaidTill"))
				{
					// dtRentPaidTill is the same object put under RentPaidTillDate above, so this
					// day change is seen there and later by updateLckHireRegister; the history
					// period still ends at newRentPaidTillDate, which takes precedence.
					dtRentPaidTill.setDate(intDay-1);
					hashtbl2.put("isRentPaidTill", new Boolean(hash.getBoolean("isRentPaidTill")));
					hashtbl2.put("newRentPaidTillDate", dtNewFRentPaidTill);
				}
				System.out.println("createLockerRentHistory 000   takes  "+hashtbl2);
				try{
					System.out.println("createLockerRentHistory  8888888 ");
					createLockerRentHistory(hashtbl2);
					System.out.println("createLockerRentHistory  999999");
				}catch(Exception e){
					throw e;
				}

				Hashtable htblLockerRentTxns = new Hashtable();
				// One LockerRentTxn per cash line: index 0 is the rent line and index 1 the penal
				// line, as the particulars below label them.
				for(int k1=0;k1<alstCashBatchTxnLineDetails.size();k1++)
				{
					htblLockerRentTxns=(Hashtable)alstCashBatchTxnLineDetails.get(k1);
					String strModule1="";
					if(htblLockerRentTxns.get("Module")!=null)
						strModule1=(String)(htblLockerRentTxns.get("Module"));
					else
						strModule1=" ";

					String strScheme1="";
					if(htblLockerRentTxns.get("Scheme")!=null)
						strScheme1=(String)(htblLockerRentTxns.get("Scheme"));
					else
						strScheme1=" ";

					// strPenalIntAcctNo and rentadvaccisn are reused to carry the current line's
					// account number and ISN.
					if(htblLockerRentTxns.get("AccountNo")!=null){
						strPenalIntAcctNo=(String)(htblLockerRentTxns.get("AccountNo"));}
					if(htblLockerRentTxns.get("AccountISN")!=null){
						rentadvaccisn=(Long)(htblLockerRentTxns.get("AccountISN"));}

					long lngChequeNo1=0  ;
					if(htblLockerRentTxns.get("ChequeNo")!=null)
						lngChequeNo1=(Long)(htblLockerRentTxns.get("ChequeNo"));

					Date dtChequeDate1 = new Date(0,0,1);
					if(htblLockerRentTxns.get("ChequeDate")!=null)
						dtChequeDate1=(Date)(htblLockerRentTxns.get("ChequeDate"));
					if((String)htblLockerRentTxns.get("TxnStatus")!=null)
						strDeposite=(String)(htblLockerRentTxns.get("TxnStatus"));

					double dTxnAmount1 = 0;

					if(htblLockerRentTxns.get("TxnAmount")!=null)
						dTxnAmount1=(Double)(htblLockerRentTxns.get("TxnAmount"));

					if(htblLockerRentTxns.get("TxnNo")!=null)
						lngTxnNo = (Long)(htblLockerRentTxns.get("TxnNo"));
					long lngSerialNo1 = 0;
					if(htblLockerRentTxns.get("SerialNo")!=null)
						lngSerialNo1=(Long)(htblLockerRentTxns.get("SerialNo"));

					if(htblLockerRentTxns.get("BatchNo")!=null)
						lngCashBatchNo=(Long)(htblLockerRentTxns.get("BatchNo"));

					String strReversal1="";
					if(htblLockerRentTxns.get("Reversal")!=null)
						strReversal1=(String)(htblLockerRentTxns.get("Reversal"));

					Date dtDateOfHire = (Date)((Hashtable)hash.get("hRSLockerDet")).get("DateOfHire");
					int intNewDay1= ((java.sql.Date)hash.getDate("DateOfHire")).getDate();
					int intNewMonth1 = ((java.sql.Date)hash.getDate("DateOfHire")).getMonth();
					int intNewYear1 = ((java.sql.Date)hash.getDate("DateOfHire")).getYear();
					// Rebuilds the hire date from the DHash at midnight; DateOfHire there must be
					// a java.sql.Date.
					java.sql.Date dtNowDate = new java.sql.Date(intNewYear1, intNewMonth1, intNewDay1);

					System.out.println("\n*****************Now date : "+dtNowDate);
					Hashtable hashTransactions=new Hashtable();

					hashTransactions.put("Bank",aBank);
					hashTransactions.put("Branch",aBranch);
					hashTransactions.put("Module",strModule1);
					hashTransactions.put("Scheme",strScheme1);
					hashTransactions.put("AccountNo",strPenalIntAcctNo);
					hashTransactions.put("AccountISN",new Long(rentadvaccisn));
					hashTransactions.put("TokenScroll",new Long(0));
					hashTransactions.put("ChequeNo",new Long(lngChequeNo1));
					hashTransactions.put("ChequeDate",dtChequeDate1);
					hashTransactions.put("Reversal",strReversal1);
					hashTransactions.put("OperatorID",aUserCode);
					hashTransactions.put("TranGLaccountno",""+strPenalIntAcctNo);
					hashTransactions.put("TimeEntered",currntPaidTilldate);
					hashTransactions.put("LockerType",lockerType);
					hashTransactions.put("LockerNo",new Integer((int)lngLockerNo));
					hashTransactions.put("DateOfHire",dtNowDate);
					hashTransactions.put("PaymentMode",aModeOfPayment);
					hashTransactions.put("NoOfYears",new Integer(intNoOfYrs));
					hashTransactions.put("PenalIntAmount",new Double(intPanlAmt));
					hashTransactions.put("TransactionStatus",strDeposite);
					hashTransactions.put("BatchNo",new Long(lngCashBatchNo));
					hashTransactions.put("SerialNo",new Long(lngSerialNo1));
					hashTransactions.put("TxnNo",new Long(lngTxnNo));
					hashTransactions.put("TxnDate",currntPaidTilldate);
					hashTransactions.put("AuthorisedTime",currntPaidTilldate);
					hashTransactions.put("TxnAmount",new Double(dTxnAmount1));
					hashTransactions.put("BranchCurrentDay",(java.sql.Date)hash.getDate("dtCurrentDate"));
					hashTransactions.put("remark", hash.getString("remark") == null ? "":hash.getString("remark"));
					hashTransactions.put("Flag","C");

					if(k1==0)
					{
						hashTransactions.put("strParticulars", "BY Cash Lck Rent Rec "+lockerType+"/"  + (int)lngLockerNo);
					}
					if(k1==1)
					{
						hashTransactions.put("strParticulars", "BY Cash Lck Penal Rec "+lockerType+"/"  + (int)lngLockerNo);
					}
					hashTransactions.put("LCKRemoteBranch", LCKRemoteBranch);
					createLockerRentTxns(hashTransactions);
					System.out.println("createLockerRentTxns   successfull****333333****1st time  ");
				}

				// Runs last in cash mode, extending the active register row from dtRentPaidTill by
				// the term: a stored 14-Jun-2022 with 1 year becomes 14-Jun-2023, which also moves
				// dtRentPaidTill itself.
				updateLckHireRegister(aBank,aBranch,lockerType,(int)lngLockerNo,intNoOfYrs,dtRentPaidTill);
			}
			else if (hash.getString("strMode").equalsIgnoreCase("T"))
			{
				Hashtable hcheckRentDetails=(Hashtable)hash.get("hcheckRentDetails");
				System.out.println("******** : PEnAL AMOUNT : "+hcheckRentDetails.get("PenalIntAmount"));
				double dblExchRate=hash.getDouble("dblExchRate");
				double penalAmount=hash.getDouble("intPanlAmt");
				System.out.println("---------actual Rent---------"+dblLockerRent);
				double dblNotRat=hash.getDouble("dblNotRate");
				double dblamount1=hash.getDouble("dblTransAmt");
				String strCurrencyCode=hash.getString("strCurrencyCode");
				long lngAccountISN1 = 0;
				String strRateType=hash.getString("strRateType");
				double dblLCYEqui=hash.getDouble("dblLCYEqui");
				// A zero LCY value from the caller is replaced by rate times amount: 1000 at 1.0
				// gives 1000.0.
				if(dblLCYEqui==0.0)
					dblLCYEqui=dblExchRate*dblamount1;
				long lngChqNo=hash.getLong("ChqNo");
				java.sql.Date dtChqDate= (java.sql.Date)hash.getDate("ChqDate");
				String strChqDate=hash.getString("strChqDate");
				String strParticulars=hash.getString("strParticulars");
				String strInstrCode = "C";
				String strDrCrFlag = "D";
				String strModule=hash.getString("moduleCode");
				String strScheme=hash.getString("schemeCode");
				String acno=hash.getString("acno");
				long lngACCTISN=hash.getLong("AccountISN");
				String strProdType = "";
				String strUserCode = "";
				if (hash.containsKey("strProdType"))
				{
					strProdType = hash.getString("strProdType");
					strUserCode = hash.getString("userCode");
				}
				ArrayList alstAmt = new ArrayList();
				// OT products are validated by MainCtlr with the login branch; other accounts by
				// CashCtlr against the remote branch holding the account.
				if(strProdType.equalsIgnoreCase("OT"))
				{
					Hashtable hashtbl = new Hashtable();
					hashtbl.put("UserCode", strUserCode);
					hashtbl.put("Bank", aBank);
					hashtbl.put("Branch", aBranch);
					hashtbl.put("Module", strModule);
					hashtbl.put("Scheme", strScheme);
					hashtbl.put("AcctNo", acno);
					hashtbl.put("AcctISN", new Long(lngACCTISN));

					alstAmt = mainCtlr.checkAmtValidation(hashtbl, dblamount1, strDrCrFlag, dblLCYEqui);
				}
				else
					alstAmt = cashCtlr.checkAmountValidation(aBank,
						strRemoteBranch, strModule, strScheme, acno, lngACCTISN, dblamount1, strDrCrFlag, dblLCYEqui);

				// The validation result goes back to the caller in the DHash.
				hash.put("alstAmt", alstAmt);

				String strChqStats = "";
				java.util.Date dtChqStDate =null;
				String strChqSDesc="" ;
				String strChqDesc =""; 
				long lStalePrdMnths=0;
				java.sql.Date dtCurrentDate=new java.sql.Date(intYear,intMonth,intDay);

				Hashtable hshtblChqDetails = new Hashtable();
				if(!strProdType.trim().equalsIgnoreCase("OT"))
				{
					// Cheques are validated for non-OT accounts only; for OT the details table
					// stays empty.
					hshtblChqDetails = debitTransCtlr.valChequeDetails(lngChqNo,
					lngACCTISN, dtChqDate, dtCurrentDate, strCurrencyCode, aBank, strRemoteBranch,
					strModule, strScheme, strInstrCode);
				}

				// Each read below is guarded so a missing or mistyped entry just becomes null or
				// 0.
				try{
					strChqStats = (String)hshtblChqDetails.get("strChqStatus");
				}catch(NullPointerException e){
					strChqStats = null;
				}
				catch(Exception e){
					strChqStats = null;
				}
				try{
					dtChqStDate = (java.util.Date)hshtblChqDetails.get("dtChqStDate");
				} catch(NullPointerException e){
					dtChqStDate = null;
				}
				catch(Exception e){
					dtChqStDate = null;
				}

				try{
					strChqSDesc = (String)hshtblChqDetails.get("strChqShrtDesc");
				} catch(NullPointerException e){
					strChqSDesc = null;
				}
				catch(Exception e){
					strChqSDesc = null;
				}

				try{
					strChqDesc = (String)hshtblChqDetails.get("strChqDesc");
				} catch(NullPointerException e){
					strChqDesc = null;
				}
				catch(Exception e){
					strChqDesc = null;
				}

				try{
					lStalePrdMnths =((Integer)hshtblChqDetails.get("intStalePeriod")).intValue();
				} catch(NullPointerException e){
					lStalePrdMnths = 0;
				}
				catch(Exception e){
					lStalePrdMnths = 0;
				}

				double  intRent =hash.getDouble("dblNotRate");

				String strTxnIndicator = "TRDR";

				String strTxnStatus    = "E";

				strParticulars = "TO Lck Rent Rec "+lockerType+"/"  + lngLockerNo;

				// The debit batch total covers rent and penal: 1000 transferred plus 50 penal
				// gives 1050, while the debit line amount itself is 1000.
				double dblAmount = penalAmount + dblamount1;
				System.out.println("-=-=-=-=-dblDebitAmount=-=-=-=-=" + dblAmount);

				String strTxnType      = "LCK";

				String strExcptnlTxn   = "N";

				double dblEquiAmount = dblamount1 * dblExchRate;
				Hashtable hTransferDebitTxns=new Hashtable();
				hTransferDebitTxns.put("strCurrencyCode",strCurrencyCode);
				hTransferDebitTxns.put("dblTxnAmount",new Double(dblamount1));
				hTransferDebitTxns.put("dblExchRate",new Double(dblExchRate));
				hTransferDebitTxns.put("dblEquiAmount",new Double(dblEquiAmount));
				hTransferDebitTxns.put("strTxnIndicator",strTxnIndicator);
				hTransferDebitTxns.put("lngChequeNo",new Long(lngChqNo));
				hTransferDebitTxns.put("dtChequeDate",dtChqDate);
				hTransferDebitTxns.put("strInstrCode",strInstrCode);
				hTransferDebitTxns.put("strParticulars",strParticulars);
				hTransferDebitTxns.put("strTxnStatus",strTxnStatus);
				hTransferDebitTxns.put("strUserID",aUserCode);
				hTransferDebitTxns.put("strOfficerID",aUserCode);
				hTransferDebitTxns.put("dblNotionalRate",new Double(intRent));
				hTransferDebitTxns.put("strTxnType", strTxnType);
				hTransferDebitTxns.put("strExcptnlTxn", strExcptnlTxn);
				hTransferDebitTxns.put("LCKRemoteBranch",strRemoteBranch);
				hTransferDebitTxns.put("ModeOfTxn",strModeOfTxn);
				hTransferDebitTxns.put("LockerBranch",LCKRemoteBranch);
				if (hash.containsKey("strProdType"))
				{
					strProdType = hash.getString("strProdType");
					if(strProdType.equalsIgnoreCase("OT"))
					{
						hTransferDebitTxns.put("strProdType", strProdType);
						hTransferDebitTxns.put("Bank",aBank);
						hTransferDebitTxns.put("Branch",aBranch);
						hTransferDebitTxns.put("Module",strModule);
						hTransferDebitTxns.put("Scheme",strScheme);
						hTransferDebitTxns.put("AccountNo",acno);
					}
				}
				long lngFwdSysDate = 0;
				// Opens the transfer batch with the debit leg; the returned map supplies the batch
				// number and debit serial numbers used below, and a forward date of 0 is passed.
				Hashtable hshDRBatch =  debitTransCtlr.addNewTransferBatch(aBank,aBranch,strScheme,lngACCTISN,
					hTransferDebitTxns,dblAmount,lngFwdSysDate,aBank,aBranch);

				double dbTransferAmt = dblamount1;
				// AccountMaster is debited here for non-OT accounts only.
				if(!strProdType.trim().equalsIgnoreCase("OT"))
					btchHdrCtlr.updateAccountMaster("TRDR",dbTransferAmt,lngACCTISN);

				int intDrSerialNo	= (Integer)hshDRBatch.get("intDrSerialNo");
				long    lngTrfrBtchNo  = (Long)hshDRBatch.get("lngTrfrBtchNo");
				int intDRSrNo = (Integer)hshDRBatch.get("intDRSrNo");
				// The debit batch and account details are returned to the caller in the DHash.
				hash.putLong("DBTSrlNo",(long)intDrSerialNo);
				hash.putLong("DBTBatchNo",lngTrfrBtchNo);
				hash.putString("DBTModule",strModule);
				hash.putString("DBTScheme",strScheme);
				hash.putString("DBTAcctNo",acno);
				long BatchNo=hash.getLong("DBTBatchNo");
				long lngBatchNo=BatchNo;
				hash.putLong("BatchNo",BatchNo);
				//post transfer
				Hashtable dConfigParams=new Hashtable();
				DHash dhBTransfer = new DHash();

				String strTxnIndCr = "TRCR";
				if (strTxnIndCr.equalsIgnoreCase("TRCR"))
				{
					strParticulars = "BY Lck Rent Rec "+lockerType+"/"  + lngLockerNo;
				}
				strTxnType      = "LCK";

				RowSet rsAcctRs = null;
				String strRentAdvModule=hash.getString("RentAdvModule");
				String strRentAdvScheme=hash.getString("RentAdvScheme");
				String strRentAdvAcctNo=hash.getString("RentAdvAcctNo");
				long rentadvaccisn=hash.getLong("RENTADVACCTISN");
				String strAcctCurrCode = "";

				Hashtable hashTL = new Hashtable();
				DHash hsGlInfo = null;
				// The debit account's currency comes from the account record at the remote branch
				// for customer accounts, or from the ledger record for OT products.
				if(!strProdType.trim().equalsIgnoreCase("OT"))
				{
					hashTL.put("Bank", aBank);
					hashTL.put("Branch", strRemoteBranch);
					hashTL.put("Module", strModule);
					hashTL.put("Scheme", strScheme);
					hashTL.put("AccountNo", acno);

					rsAcctRs = tlAccountClosingCtlr.getAcctRs(hashTL);
					rsAcctRs.beforeFirst();
					if(rsAcctRs.next())
					{
						strAcctCurrCode = rsAcctRs.getString("CurrencyCode");
					}
				}
				else
				{
					hsGlInfo = new DHash();

					hsGlInfo.putString("strBank",aBank);
					hsGlInfo.putString("strBranch",aBranch);
					hsGlInfo.putString("strModule",strModule);
					hsGlInfo.putString("strScheme",strScheme);
					hsGlInfo.putString("strAccountNo",acno); 

					RowSet rsSet = null;
					try
					{
						rsSet = searchCtlr.getGLInfo(hsGlInfo);
					}
					catch(Exception e)
					{
						throw new Exception("No general Ledger Details found for Charges AT "+aBank+" and "+aBranch);
					}

					if(rsSet !=null)
					{
						if(rsSet.first())
						{
							strAcctCurrCode = rsSet.getString("CURRENCYCODE");
						}
					}
				}
				double dblLCYequi = hash.getDouble("dblTransAmt") * dblExchRate;
				DHash dhBTransfer1 = new DHash();
				dhBTransfer1.putLong("lngXfrBatchNo", BatchNo);
				dhBTransfer1.putString("Bank", aBank);
				dhBTransfer1.putString("Branch", aBranch);
				dhBTransfer1.putLong("lngBatchNo", 0);
				dhBTransfer1.putString("strInstrType", strInstrCode);
				dhBTransfer1.putDate("dtDateOfIssue",dtChqDate);
				dhBTransfer1.putLong("lngInstrNo", lngChqNo);
				dhBTransfer1.putDate("dtCurrDay", hash.getDate("dtCurrentDate"));
				String strLoginBankCode=hash.getString("baseCurrency");
				dhBTransfer1.putString("strCurrCode",strLoginBankCode);
				dhBTransfer1.putString("strTransCurrCode", strCurrencyCode);
				dhBTransfer1.putString("strAccCurrCode", strAcctCurrCode);
				dhBTransfer1.putString("strModule", strRentAdvModule);
				dhBTransfer1.putString("strScheme", strRentAdvScheme);
				dhBTransfer1.putString("strAcctNo", strRentAdvAcctNo);
				dhBTransfer1.putLong("lngAcctISN",rentadvaccisn);
				// The rent credit uses intRent, converted at the exchange rate for LCY: intRent
				// 1000 at rate 1.0 gives 1000.0.
				dhBTransfer1.putDouble("dblAmount", hash.getDouble("intRent"));
				dhBTransfer1.putDouble("dblLCYEqv", hash.getDouble("intRent")*dblExchRate);
				dhBTransfer1.putDouble("dblRate", dblExchRate);
				dhBTransfer1.putDouble("dblNotnlRate", dblNotRat);
				dhBTransfer1.putString("strLoginID", aUserCode);
				dhBTransfer1.putInt("intTokenNo", 0);
				dhBTransfer1.putString("strTxnInd", strTxnIndCr);
				dhBTransfer1.putString("strParticulars", strParticulars);
				dhBTransfer1.putString("strTxnType", strTxnType);
				dhBTransfer1.putBoolean("blnCashBatch", false);
				// Appends the rent credit to the same transfer batch as the debit.
				btchHdrCtlr.performTrfrBtchHdr(dhBTransfer1);
				long BatchNo1 =(Long)hshDRBatch.get("lngTrfrBtchNo");

				// Both updates run on the transfer batch after each new header line, the remote branch
				// before the remote txn id.
				updateTransferDetail(BatchNo1,aBank,aBranch,LCKRemoteBranch);
				updateRemoteTxnId(BatchNo1,aBank,aBranch,LCKRemoteBranch);
				String strPenalIntModule= hash.getString("PenalIntModule");
				String strPenalIntScheme=hash.getString("PenalIntScheme");
				String strPenalIntAcctNo=hash.getString("PenalIntAcctNo");
				long lngACCTISN33 = hash.getLong("PENALINTACCTISN");

				// for Penal Amount BY Rec
				if(!strProdType.trim().equalsIgnoreCase("OT"))
				{
					rsAcctRs = tlAccountClosingCtlr.getAcctRs(hashTL);
					rsAcctRs.beforeFirst();
					if(rsAcctRs.next())
					{
						strAcctCurrCode = rsAcctRs.getString("CurrencyCode");
					}
				}

				// Penal credit converted at the rate: penal 50 at 1.0 gives 50.0 for both amount
				// and LCY.
				dblAmount = dblExchRate * penalAmount;
				double dblLCYEqui1 = dblExchRate * penalAmount;

				DHash dhBTransfer2 =new DHash();
				dhBTransfer2.putLong("lngXfrBatchNo", BatchNo);
				dhBTransfer2.putString("Bank",aBank);
				dhBTransfer2.putString("Branch",aBranch);
				dhBTransfer2.putLong("lngBatchNo", 0);
				dhBTransfer2.putString("strInstrType",strInstrCode);
				dhBTransfer2.putDate("dtDateOfIssue",dtChqDate);
				dhBTransfer2.putLong("lngInstrNo", lngChqNo);
				dhBTransfer2.putDate("dtCurrDay",hash.getDate("dtCurrentDate"));
				dhBTransfer2.putString("strCurrCode", hash.getString("baseCurrency"));
				dhBTransfer2.putString("strTransCurrCode", strCurrencyCode);
				dhBTransfer2.putString("strAccCurrCode", strAcctCurrCode);
				dhBTransfer2.putString("strModule", strPenalIntModule);
				dhBTransfer2.putString("strScheme", strPenalIntScheme);
				dhBTransfer2.putString("strAcctNo",strPenalIntAcctNo);
				dhBTransfer2.putLong("lngAcctISN",lngACCTISN33);
				dhBTransfer2.putDouble("dblAmount", dblAmount);
				dhBTransfer2.putDouble("dblLCYEqv", dblLCYEqui1);
				dhBTransfer2.putDouble("dblRate", dblExchRate);
				dhBTransfer2.putDouble("dblNotnlRate", dblNotRat);
				dhBTransfer2.putString("strLoginID", aUserCode);
				dhBTransfer2.putInt("intTokenNo",0);
				dhBTransfer2.putString("strTxnInd",strTxnIndCr);
				dhBTransfer2.putString("strTxnType",strTxnType);
				dhBTransfer2.putBoolean("blnCashBatch",false);

				dhBTransfer2.putString("strParticulars", "BY Lck Penal Rec "+lockerType+"/"  + lngLockerNo);

				// The penal credit and its two follow-up updates run only for a positive penal
				// amount.
				if(penalAmount>0)
				{
					System.out.println("\n*************b4 performTrfrBtchHdr : THIRD"+penalAmount);
					DHash rsGLDetailsDHS33 =btchHdrCtlr.performTrfrBtchHdr(dhBTransfer2);

					updateTransferDetail(BatchNo1,aBank,aBranch,LCKRemoteBranch);
					updateRemoteTxnId(BatchNo1,aBank,aBranch,LCKRemoteBranch);

					System.out.println("\n*************after performTrfrBtchHdr : THIRD"+rsGLDetailsDHS33);
				}
				// for Transfer Txns
				System.out.println("\n*******************b4 getTransferDetails\n");
				// Reads every line of the transfer batch, debit and credits, to mirror each into
				// LockerRentTxn.
				ArrayList alstTransferDetails=getTransferDetails(aBank,aBranch,lngBatchNo);

				System.out.println("\n***************lockerClass.getTransferDetails  returns  "+alstTransferDetails);

				// for Mode Of Payment and ActualRent
				String aModeOfPayment= hash.getString("strMode");
				double dPenalAmount=hash.getDouble("intPanlAmt");
				double dAnnualRent=hash.getDouble("dAnnualRent");
				double dActualRent=hash.getDouble("dblTotalRentPayable");

				java.sql.Date dtTRentPaidTill = new java.sql.Date(intYear, intMonth, intDay);
				java.sql.Date dtRentPaidDate = (java.sql.Date)hash.getDate("DateOfHire");

				Hashtable hashtd = new Hashtable();

				hashtd.put("Bank", aBank);
				// History here is written under the locker's branch, and RentPaid and ActualRent
				// take dblTotalRentPayable and dAnnualRent, unlike the cash path.
				hashtd.put("Branch", LCKRemoteBranch);
				hashtd.put("LockerType", lockerType);
				hashtd.put("LockerNo", new Integer( (int)lngLockerNo));
				hashtd.put("NoOfYears", new Integer(intNoOfYrs));
				hashtd.put("DateOfHire", dtRentPaidDate);
				hashtd.put("RentPaidTill", dtTRentPaidTill);
				hashtd.put("RentPaid", new Double(dActualRent));
				hashtd.put("ModeOfPayment",aModeOfPayment);
				hashtd.put("ActualRent", new Double(dAnnualRent));
				hashtd.put("PenalIntAmount", new Double(dPenalAmount));
				hashtd.put("OperatorID", aUserCode);
				hashtd.put("LockerActualRent", new Double(dblLockerRent));
				hashtd.put("WaiverReason", strWaiverReason);
				hashtd.put("RentPaidTillDate", dtRentPaidTill);
				hashtd.put("remark", hash.getString("remark") == null ? "":hash.getString("remark"));
				if (hash.containsKey("isRentPaidTill") && hash.getBoolean("isRentPaidTill"))
				{
					dtRentPaidTill.setDate(intDay-1);
					hashtd.put("isRentPaidTill", new Boolean(hash.getBoolean("isRentPaidTill")));
					hashtd.put("newRentPaidTillDate", dtNewFRentPaidTill);
				}
				createLockerRentHistory(hashtd);

				DHash  dhGL=new DHash();
				ArrayList	alstGL=new ArrayList();
				String 	valgl="";

				if(hash.containsKey("valgl"))
					valgl=hash.getString("valgl");

				// GL rows are inserted only when valgl is Y and the caller supplied a non-empty GL
				// list.
				if(valgl.equals("Y"))
				{
					alstGL=(ArrayList)hash.get("GL");
				}

				if(alstGL !=null && alstGL.size()>0)
				{
					System.out.println(" insert GL");
					dhGL.putString("Bank", aBank);

					dhGL.putString("Branch", aBranch);

					dhGL.putString("TxnType", "T");

					dhGL.putLong("BatchNo", BatchNo1);

					// lngTxnNo is still 0 here because the loop that reads transaction numbers
					// runs later.
					dhGL.putLong("IwTxnNo",lngTxnNo);
					System.out.println("################--------lngTxnNo--------------:-->"+lngTxnNo);
					dhGL.putString("Status","E");
					dhGL.putString("action", "I");
					System.out.println("dhGL@@@@@@@@@@@@@:\n" + dhGL);
					System.out.println("alstGL@@@@@@@@@@@@@:\n" + alstGL);
					mainCtlr.insertGLRec(alstGL, dhGL);
				}

				// The register is extended at the locker's branch, before the LockerRentTxn rows
				// are written.
				updateLckHireRegister(aBank,LCKRemoteBranch,lockerType,(int)lngLockerNo,intNoOfYrs,dtRentPaidTill);
				for(int jj=0;jj<alstTransferDetails.size();jj++)
				{
					Hashtable htblTransferTxns=(Hashtable)alstTransferDetails.get(jj);
					// insert LockerRentTxns
					String strModule1="";
					if(htblTransferTxns.get("Module")!=null){
						strModule1=(String)(htblTransferTxns.get("Module"));
					}
					else
					{
						strModule1=" ";
					}
					String strScheme1="";
					if(htblTransferTxns.get("Scheme")!=null)
						strScheme1=(String)(htblTransferTxns.get("Scheme"));
					else
						strScheme1=" ";
					if(htblTransferTxns.get("AccountNo")!=null)
						acno=(String)(htblTransferTxns.get("AccountNo"));
					if(htblTransferTxns.get("AccountISN")!=null)
						lngAccountISN1=(Long)(htblTransferTxns.get("AccountISN"));
					long lngChequeNo1=0  ;
					if(htblTransferTxns.get("ChequeNo")!=null)
						lngChequeNo1=(Long)(htblTransferTxns.get("ChequeNo"));

					Date dtChequeDate1 = new Date(0,0,1);
					if(htblTransferTxns.get("ChequeDate")!=null)
						dtChequeDate1=(Date)(htblTransferTxns.get("ChequeDate"));

					if((String)htblTransferTxns.get("TxnStatus")!=null)
						strTxnStatus=(String)(htblTransferTxns.get("TxnStatus"));

					double dTxnAmount1 = 0;
					if(htblTransferTxns.get("TxnAmount")!=null)
						dTxnAmount1=(Double)(htblTransferTxns.get("TxnAmount"));

					if(htblTransferTxns.get("TxnNo")!=null)
						lngTxnNo = (Long)(htblTransferTxns.get("TxnNo"));

					long lngSerialNo1 = 0;
					if(htblTransferTxns.get("SerialNo")!=null)
						lngSerialNo1=(Long)(htblTransferTxns.get("SerialNo"));

					if(htblTransferTxns.get("BatchNo")!=null)
						lngBatchNo=(Long)(htblTransferTxns.get("BatchNo"));

					String strReversal1="";

					if(htblTransferTxns.get("Reversal")!=null)
						strReversal1=(String)(htblTransferTxns.get("Reversal"));

					Hashtable hashTransactions1=new Hashtable();
					hashTransactions1.put("Bank",aBank);
					hashTransactions1.put("Branch",aBranch);
					hashTransactions1.put("Module",strModule1);
					hashTransactions1.put("Scheme",strScheme1);
					hashTransactions1.put("AccountNo",acno);
					hashTransactions1.put("AccountISN",new Long(lngAccountISN1));
					hashTransactions1.put("TokenScroll",new Long(0));
					hashTransactions1.put("ChequeNo",new Long(lngChequeNo1));
					hashTransactions1.put("ChequeDate",dtChequeDate1);
					hashTransactions1.put("Reversal",strReversal1);
					hashTransactions1.put("OperatorID",aUserCode);
					java.sql.Date dtNowDate =new java.sql.Date(intYear,intMonth,intDay);
					hashTransactions1.put("TranGLaccountno",acno);
					hashTransactions1.put("TimeEntered",dtNowDate);
					hashTransactions1.put("LockerType",lockerType);
					hashTransactions1.put("LockerNo",new Integer((int)lngLockerNo));
					hashTransactions1.put("DateOfHire",dtLockerHireDate);

					hashTransactions1.put("PaymentMode",aModeOfPayment);
					hashTransactions1.put("NoOfYears",new Integer(intNoOfYrs));
					hashTransactions1.put("PenalIntAmount",new Double(dPenalAmount));
					hashTransactions1.put("TransactionStatus",strTxnStatus);
					hashTransactions1.put("BatchNo",new Long(lngBatchNo));
					hashTransactions1.put("SerialNo",new Long(lngSerialNo1));
					hashTransactions1.put("TxnNo",new Long(lngTxnNo));
					hashTransactions1.put("TxnDate",dtNowDate);
					hashTransactions1.put("AuthorisedTime",dtNowDate);
					hashTransactions1.put("TxnAmount",new Double(dTxnAmount1));
					hashTransactions1.put("BranchCurrentDay",(java.sql.Date)hash.getDate("dtCurrentDate"));
					// Flag T makes createLockerRentTxns format ChequeDate, which is 01-Jan-1900
					// from new Date(0,0,1) when a line has none.
					hashTransactions1.put("Flag","T");
					// Particulars default to the penal text; index 0, the debit, and index 1, the
					// rent credit, are relabelled below.
					hashTransactions1.put("strParticulars", "BY Lck Penal Rec "+lockerType+ "/" + lngLockerNo);
					if(jj==0){
						hashTransactions1.put("strParticulars", "TO Lck Rent Rec "+lockerType+ "/" + lngLockerNo);
					}
					if(jj==1){
						hashTransactions1.put("strParticulars", "BY Lck Rent Rec "+lockerType+ "/" + lngLockerNo);
					}

					System.out.println("-=-=hLockerRentTxns=-=-"+hashTransactions1);
					hashTransactions1.put("LCKRemoteBranch", LCKRemoteBranch);
					hashTransactions1.put("remark", hash.getString("remark") == null ? "":hash.getString("remark"));
					createLockerRentTxns(hashTransactions1);
				}
			}
			return hash;
		}
		catch (Exception e)
		{
			throw new EJBException("Failure in Locker Rent Received Transaction : "+e.getMessage());
		}
	}


    /**
     * Reads the active hire row of one locker at a bank and branch, joined to LOCKERNMBRMASTER on
     * type, number and hire date, and adds the debit account columns. When RentPaidTill is NULL or
     * blank the given date is returned for it and isRentPaidTill is true.
     */
    public Hashtable getLckHireRgstrDet(String strBank, String strBranch, String strLockerType, long lngLockerNo,Date dtCurrentDate,boolean checkOnly)throws SQLException,Exception
    {   
          System.out.println("-----------in another EJB----------");  	
    	  DataCtlr dataCtlr = dataCtlrHome.create();
    	  ValidatorCtlr validatorCtlr = validatorCtlrHome.create();
        RowSet rsLckHireRegister = null;
        Hashtable hLckRentDet =null;
		hLckRentDet = new Hashtable();

        // iYear receives the day and iDay the year, so the constructor below still gets year,
        // month, day in order and dtCurrent is dtCurrentDate at midnight.
        int iYear = dtCurrentDate.getDate();
        int iMonth = dtCurrentDate.getMonth();
        int iDay = dtCurrentDate.getYear();
        java.sql.Date dtCurrent = new java.sql.Date(iDay,iMonth,iYear);

        try{
            String lclsSql= "SELECT a.BANK,a.BRANCH,a.STAFFCONCESSION,a.LOCKERAGREEMENT, a.LOCKERTYPE, a.LOCKERNO,a.PRIMARYNAME,a.CUSTOMERID, a.CUSTOMERISN, a.DATEOFHIRE, a.TIMEOFHIRE, a.KEYNO, a.PASSWORD,a.RENTPAIDTILL,a.JOINTOPERATORS, a.MODEOFOPERATION, a.CATEGORY, a.REMARKS, a.LOCKERSTATUS,a.DEBITMODULE,a.DEBITSCHEME,a.DEBITACCOUNTNO,a.DEBITACCOUNTISN FROM LCKHIREREGISTER a, LOCKERNMBRMASTER b  where a.Bank='"+quoteLiteral(strBank)+"' and a.Branch='"+quoteLiteral(strBranch)+"' and  a.LockerType = '"+quoteLiteral(strLockerType)+ "' And a.LockerNo = '"+lngLockerNo+"'"
                            + "AND a.lockertype = b.lockertype AND a.lockerno = b.lockerno AND a.dateofhire = b.dateofhire and a.lockerstatus='A'";
        			rsLckHireRegister = dataCtlr.getRowSet(lclsSql);
            		boolean isRentPaidTillNull=false;
            		boolean valCheckRowSet;
    		
        	            try{
        					System.out.println("-------------validation--------------");	
        	                valCheckRowSet = validatorCtlr.valCheckRowSet(rsLckHireRegister);
        					System.out.println("-------------after validation--------------");	
        	            }
        				        catch(Exception exc)
        				        {
                                      throw new EJBException("Locker Details Not Available");
        				        }
			
                        if (valCheckRowSet)
            			{
        		               	rsLckHireRegister.beforeFirst();
        		                rsLckHireRegister.next();
        		                
        		    		    		java.util.Date datToday = new java.util.Date();
                         
        						String chkRentPaidTill=rsLckHireRegister.getString("RentPaidTill");
        						if(chkRentPaidTill == null || chkRentPaidTill.trim().equalsIgnoreCase("") || chkRentPaidTill.trim().equalsIgnoreCase(null))
        						{              		
        							// no rent paid yet: fall back to the current date
        							isRentPaidTillNull = true;
        							java.sql.Date dtRentPaidTill = rsLckHireRegister.getDate("RentPaidTill");
        							if (dtRentPaidTill != null)
        							{
        								dtRentPaidTill.compareTo(datToday);
        							}
        							hLckRentDet.put("RentPaidTill",dtCurrent);
        						}
        						else
        						{
        							hLckRentDet.put("RentPaidTill",rsLckHireRegister.getDate("RentPaidTill"));
        						}
        							// Always present, so callers can tell a stored rent date from
        							// the given date returned when the column is empty.
        							hLckRentDet.put("isRentPaidTill",(new Boolean(isRentPaidTillNull)));

            				if(rsLckHireRegister.getString("Bank")!=null)
                			hLckRentDet.put("Bank",rsLckHireRegister.getString("Bank"));
                			
                			if(rsLckHireRegister.getString("Branch")!=null)
                			hLckRentDet.put("Branch",rsLckHireRegister.getString("Branch"));

                			if(rsLckHireRegister.getString("StaffConcession")!=null)
                			hLckRentDet.put("StaffConcession",rsLckHireRegister.getString("StaffConcession"));

                			if(rsLckHireRegister.getString("LockerAgreement")!=null)
                			hLckRentDet.put("LockerAgreement",rsLckHireRegister.getString("LockerAgreement"));

                			if(rsLckHireRegister.getString("LockerType")!=null)
                			hLckRentDet.put("LockerType",rsLckHireRegister.getString("LockerType"));

        			        if(((new Integer(rsLckHireRegister.getInt("LockerNo")))!=null))
                			hLckRentDet.put("LockerNo",(new Integer(rsLckHireRegister.getInt("LockerNo"))));

                			if(rsLckHireRegister.getString("PrimaryName")!=null)
                			hLckRentDet.put("PrimaryName",rsLckHireRegister.getString("PrimaryName"));

                			if(rsLckHireRegister.getString("CustomerID")!=null)
                			hLckRentDet.put("CustomerID",rsLckHireRegister.getString("CustomerID"));

                			if(((new Long(rsLckHireRegister.getLong("CustomerISN")))!=null))
						    hLckRentDet.put("CustomerISN",(new Long(rsLckHireRegister.getLong("CustomerISN"))));
                            
                            if(rsLckHireRegister.getDate("DateOfHire")!=null)
                			hLckRentDet.put("DateOfHire",rsLckHireRegister.getDate("DateOfHire"));

                			if(rsLckHireRegister.getDate("TimeOfHire")!=null)
                			hLckRentDet.put("TimeOfHire",rsLckHireRegister.getDate("TimeOfHire"));
                        
                			if(rsLckHireRegister.getString("KeyNo")!=null)
                			hLckRentDet.put("KeyNo",rsLckHireRegister.getString("KeyNo"));
                        
                            if(rsLckHireRegister.getString("Password")!=null)
                			hLckRentDet.put("Password",rsLckHireRegister.getString("Password"));
                        
                            if(rsLckHireRegister.getString("JointOperators")!=null)
                			hLckRentDet.put("JointOperators",rsLckHireRegister.getString("JointOperators"));

                			if(rsLckHireRegister.getString("ModeOfOperation")!=null)
                			hLckRentDet.put("ModeOfOperation",rsLckHireRegister.getString("ModeOfOperation"));

                			if(rsLckHireRegister.getString("Category")!=null)
                			hLckRentDet.put("Category",rsLckHireRegister.getString("Category"));

                			if(rsLckHireRegister.getString("Remarks")!=null)
                			hLckRentDet.put("Remarks",rsLckHireRegister.getString("Remarks"));

                			if(rsLckHireRegister.getString("LockerStatus")!=null)
                			hLckRentDet.put("LockerStatus",rsLckHireRegister.getString("LockerStatus"));

                            if(rsLckHireRegister.getString("DEBITMODULE")!=null)
                			hLckRentDet.put("DEBITMODULE",rsLckHireRegister.getString("DEBITMODULE"));

                            if(rsLckHireRegister.getString("DEBITSCHEME")!=null)
                			hLckRentDet.put("DEBITSCHEME",rsLckHireRegister.getString("DEBITSCHEME"));

                            if(rsLckHireRegister.getString("DEBITACCOUNTNO")!=null)
                			hLckRentDet.put("DEBITACCOUNTNO",rsLckHireRegister.getString("DEBITACCOUNTNO"));
        						
        						if(((new Long(rsLckHireRegister.getLong("DEBITACCOUNTISN")))!=null))
                			hLckRentDet.put("DEBITACCOUNTISN",(new Long(rsLckHireRegister.getLong("DEBITACCOUNTISN"))));
        				    }
             	} finally{
	                    rsLckHireRegister = null;
        		}
        		return hLckRentDet;
          }


/**
 * Shorter posting form: records a rent-history row, extends the register and writes one
 * LockerRentTxn row, without batch lines, denominations or balance updates. It starts the new
 * period from the register's RentPaidTill and takes amounts and accounts from the DHash.
 */
public DHash addLockRentRecTrans(DHash mhsh,boolean chkonly)throws Exception
{
	System.out.println("***********ENTERED INTO WRAPPER METHOD FOR LOCKERRENTRECEIVED");
	try
		{
						int iCurrentDay = ((java.sql.Date)mhsh.getDate("dtCurrentDate")).getDate();
						int iCurrentMonth = ((java.sql.Date)mhsh.getDate("dtCurrentDate")).getMonth();
						int iCurrentYear = ((java.sql.Date)mhsh.getDate("dtCurrentDate")).getYear();
						java.sql.Date dtCurrentDate = new java.sql.Date(iCurrentYear,iCurrentMonth,iCurrentDay);

					long lngTxnNo=0;
					mhsh.getDate("dtCurrentDate");

                        double intPanlAmt = mhsh.getDouble("intPanlAmt");

					// The current day, used when the register has no rent-paid date.
					java.sql.Date dtRentPaidTill = new java.sql.Date(iCurrentYear,iCurrentMonth,iCurrentDay);
                        RowSet rsLcrRrnTesa;
                        String strBank        =  mhsh.getString("strBank");
                        String strBranch      =  mhsh.getString("strBranch");
                        String strLockerType  =  mhsh.getString("strLockerType");
                        long lngLockerNo      =  mhsh.getLong("lngLockerNo");
                        int iLockerNo        =  (int)lngLockerNo;
                        int iNoOfYears        =  mhsh.getInt("intNoOfYrs");
                        String strRentAdvModule       = mhsh.getString("RentAdvModule");
                        String strRentAdvScheme       = mhsh.getString("RentAdvScheme");
                        String strRentAdvAcctNo       = mhsh.getString("RentAdvAcctNo");
                        long RENTADVACCTISN       = mhsh.getLong("RENTADVACCTISN");
						String strOperatorID        =  mhsh.getString("strUserCode");
                        long lngChequeNo      = 0;
                        double lckrAmt        = mhsh.getDouble("lckrAmt");
						double dblTotalRentPayable        = mhsh.getDouble("dblTotalRentPayable");
                        String strRemarks     = mhsh.getString("remarks");
                        int idate,iyear;

                        try
                                {
                                        String lclsSql = "Select RentPaidTill from LckHireRegister where Bank='"+quoteLiteral(strBank)+"' and Branch='"+quoteLiteral(strBranch)+"' and LockerType='"+quoteLiteral(strLockerType)+"'"
                                                    +"  And     LockerNo="+ iLockerNo + "";

                                        // Reads every RentPaidTill for the locker at this branch,
                                        // whatever its status, through the instance dataCtlr; only
                                        // the first row is used.
                                        rsLcrRrnTesa = dataCtlr.getRowSet(lclsSql); 
                                }
                                catch(Exception e)
                                {
                                        throw e;
                                }

					idate = dtRentPaidTill.getDate();
                                iyear = dtRentPaidTill.getYear();
                                String strHireDate = "";

                                SimpleDateFormat aobjDateFormater = new SimpleDateFormat("dd-MMM-yyyy");

                                if (rsLcrRrnTesa != null)
                                {
                                        rsLcrRrnTesa.first();
                                }

                                String strDateOfHire = "";
				String strWaiverReason=mhsh.getString("strWaiverReason");

                                String strRentPaidTill = rsLcrRrnTesa.getString("RentPaidtill");
                                if(strRentPaidTill != null && !strRentPaidTill.trim().equalsIgnoreCase("") && !strRentPaidTill.trim().equalsIgnoreCase(null))
                                {

                                                if (rsLcrRrnTesa != null)
                                                {
                                                                rsLcrRrnTesa.first();
                                                }
                                                // the new rent period starts the day after the last paid date
                                                dtRentPaidTill = (java.sql.Date)rsLcrRrnTesa.getDate("RentPaidtill").clone();

								// A stored 14-Jun-2022 becomes 15-Jun-2022, and
								// updateLckHireRegister then adds the term, so one year ends at
								// 15-Jun-2023.
								dtRentPaidTill.setDate(dtRentPaidTill.getDate() + 1);
						strDateOfHire = aobjDateFormater.format(dtRentPaidTill);
                                                iyear = dtRentPaidTill.getYear();

                                } else
                                {
                                        strDateOfHire = aobjDateFormater.format(dtRentPaidTill);
                                }

                        
                        if(mhsh.getString("strMode").equalsIgnoreCase("C")) //mode is cash then
                        {
                               Date dat=new Date(0,0,1);
                                double dblTransAmt = mhsh.getDouble("txnamt");
								// A new cash batch number, returned to the caller as CashBatchNo.
								long lngCashBatchNo = calculateCtlr.getNextNo("C",strBank,strBranch);
								mhsh.putLong("CashBatchNo",lngCashBatchNo);
								Hashtable hLockRentHstry = new Hashtable();
								//Transaction details for Locker Rent History and Locker Rent Txns
								hLockRentHstry.put("Bank",strBank);
								hLockRentHstry.put("Branch",strBranch);
								hLockRentHstry.put("LockerType",strLockerType);
								hLockRentHstry.put("LockerNo",new Integer(iLockerNo));
								hLockRentHstry.put("NoOfYears",new Integer(iNoOfYears));
								strHireDate = mhsh.getString("strDateOfHire");     
								hLockRentHstry.put("DateOfHire",strHireDate);
								hLockRentHstry.put("RentPaidTill",dtCurrentDate);
								double dblRentPaid = mhsh.getDouble("lckrAmt");
								hLockRentHstry.put("RentPaid",new Double(dblRentPaid));
								String strMode=mhsh.getString("strMode");
							hLockRentHstry.put("ModeOfPayment",strMode);
								hLockRentHstry.put("ActualRent",(new Double(dblTotalRentPayable)));
								hLockRentHstry.put("PenalIntAmount",(new Double(intPanlAmt)));
								hLockRentHstry.put("OperatorID",strOperatorID);
								hLockRentHstry.put("LockerActualRent",(new Double(lckrAmt)));
								hLockRentHstry.put("WaiverReason",strWaiverReason);
								System.out.println("createLockerRentHistory    takes  "+hLockRentHstry);
								// strFlag tells createLockerRentHistory that DateOfHire is the
								// strDateOfHire string and that its lookup must match it.
								hLockRentHstry.put("strFlag","Y");
								createLockerRentHistory(hLockRentHstry);
								//Update LockerHireRegister for Last Rent Paid Till Date
								updateLckHireRegister(strBank,strBranch,strLockerType,iLockerNo,iNoOfYears,dtRentPaidTill);
							
							Hashtable hLockRentTxns = new Hashtable();
										hLockRentTxns.put("Bank",strBank);
										hLockRentTxns.put("Branch",strBranch);
										hLockRentTxns.put("Module",strRentAdvModule);
						 				hLockRentTxns.put("Scheme",strRentAdvScheme);
				                        hLockRentTxns.put("AccountNo",strRentAdvAcctNo);
				                        hLockRentTxns.put("AccountISN", new Long(RENTADVACCTISN));
			                            hLockRentTxns.put("TokenScroll",new Long(0));
			                            hLockRentTxns.put("ChequeNo",new Long(lngChequeNo));
							    		// A cash receipt has no cheque; the 01-Jan-1900 date is
							    		// not formatted because Flag is C.
							    		hLockRentTxns.put("ChequeDate",dat);
										hLockRentTxns.put("Reversal","");
										hLockRentTxns.put("OperatorID",strOperatorID);
                                        hLockRentTxns.put("TranGLaccountno",""+strRentAdvAcctNo);
                                        hLockRentTxns.put("TimeEntered",dtCurrentDate);

                                        hLockRentTxns.put("LockerType",strLockerType);
                                        hLockRentTxns.put("LockerNo",new Integer(iLockerNo));

										int iDay = ((java.sql.Date)mhsh.getDate("DateOfHire")).getDate();
										int iMonth = ((java.sql.Date)mhsh.getDate("DateOfHire")).getMonth();
										int iYear = ((java.sql.Date)mhsh.getDate("DateOfHire")).getYear();
										java.sql.Date dtDateofHire = new java.sql.Date(iYear,iMonth,iDay);

										hLockRentTxns.put("DateOfHire",dtDateofHire);
										hLockRentTxns.put("PaymentMode",strMode);
										hLockRentTxns.put("NoOfYears",new Integer(iNoOfYears));
										hLockRentTxns.put("PenalIntAmount",(new Double(intPanlAmt)));
                                        hLockRentTxns.put("TransactionStatus","E");
										hLockRentTxns.put("BatchNo",new Long(lngCashBatchNo));
										// A single row with serial 1 and transaction number 0.
										hLockRentTxns.put("SerialNo",new Long(1));
										hLockRentTxns.put("TxnNo",new Long(lngTxnNo));
										hLockRentTxns.put("TxnDate",dtCurrentDate);
										hLockRentTxns.put("AuthorisedTime",dtCurrentDate);
										hLockRentTxns.put("TxnAmount",new Double(dblTransAmt));
										hLockRentTxns.put("BranchCurrentDay",((java.sql.Date)mhsh.getDate("dtCurrentDate")));
										hLockRentTxns.put("Flag","C");
										hLockRentTxns.put("remarks",strRemarks);
								        hLockRentTxns.put("strParticulars","BY Cash Lck Rent Rec "+strLockerType+"/"+iLockerNo);
		                                createLockerRentTxns(hLockRentTxns);
										System.out.println("createLockerRentTxns   successfull********1st time  ");
                        }
                        else if(mhsh.getString("strMode").equalsIgnoreCase("T")) //mode is transfer then
                        {
							System.out.println("strMode=T");
							Date dat=new Date(0,0,1);
							Date dat1 = mhsh.getDate("ChqDate");
							long lChqNo =  mhsh.getLong("ChqNo");
							double dblTransAmt = mhsh.getDouble("dblTransAmt");
							// The B batch number is returned as BatchNo, along with the
							// rent-advance scheme and account under the DBT keys.
							long batchNo = calculateCtlr.getNextNo("B",strBank,strBranch);

							mhsh.putString("DBTScheme",strRentAdvScheme);
                            mhsh.putString("DBTAcctNo",strRentAdvAcctNo);
                            mhsh.putLong("BatchNo",batchNo);
							Hashtable hLockRentHstry = new Hashtable();
							strHireDate = mhsh.getString("strDateOfHire");
							hLockRentHstry.put("Bank",strBank);
							hLockRentHstry.put("Branch",strBranch);
							hLockRentHstry.put("LockerType",strLockerType);
							hLockRentHstry.put("LockerNo",new Integer(iLockerNo));
							hLockRentHstry.put("NoOfYears",new Integer(iNoOfYears));
							hLockRentHstry.put("DateOfHire",strHireDate);
							hLockRentHstry.put("RentPaidTill",dtCurrentDate);
							hLockRentHstry.put("RentPaid",(new Double(dblTotalRentPayable)));
							String strMode=mhsh.getString("strMode");
							hLockRentHstry.put("ModeOfPayment",strMode);
							double dAnnualRent=mhsh.getDouble("dAnnualRent");
							hLockRentHstry.put("ActualRent",(new Double(dAnnualRent)));
							hLockRentHstry.put("PenalIntAmount",(new Double(intPanlAmt)));
							hLockRentHstry.put("OperatorID",strOperatorID);
							hLockRentHstry.put("LockerActualRent",(new Double(lckrAmt)));
							hLockRentHstry.put("WaiverReason",strWaiverReason);
							hLockRentHstry.put("remarks",strRemarks);
							hLockRentHstry.put("strFlag","T");
							//Create transaction for locker xfr entry
							createLockerRentHistory(hLockRentHstry);
							//Update LockerHireRegister for Last Rent Paid Till Date
							updateLckHireRegister(strBank,strBranch,strLockerType,iLockerNo,iNoOfYears,dtRentPaidTill);
									int serialno=0;      
							Hashtable hLockRentTxns = new Hashtable();
										hLockRentTxns.put("Bank",strBank);
										hLockRentTxns.put("Branch",strBranch);
										hLockRentTxns.put("Module",strRentAdvModule);
						 				hLockRentTxns.put("Scheme",strRentAdvScheme);
				                        hLockRentTxns.put("AccountNo",strRentAdvAcctNo);
				                        hLockRentTxns.put("AccountISN", new Long(RENTADVACCTISN));
			                            hLockRentTxns.put("TokenScroll",new Long(0));
			                            hLockRentTxns.put("ChequeNo",new Long(lChqNo));
							    		hLockRentTxns.put("ChequeDate",dat1);
										hLockRentTxns.put("Reversal","N");
										hLockRentTxns.put("OperatorID",strOperatorID);
                                        hLockRentTxns.put("TranGLaccountno",""+strRentAdvAcctNo);
                                        hLockRentTxns.put("TimeEntered",dtCurrentDate);

                                        hLockRentTxns.put("LockerType",strLockerType);
                                        hLockRentTxns.put("LockerNo",new Integer(iLockerNo));
										hLockRentTxns.put("DateOfHire",mhsh.getDate("DateOfHire"));
										hLockRentTxns.put("PaymentMode",strMode);
										hLockRentTxns.put("NoOfYears",new Integer(iNoOfYears));
										hLockRentTxns.put("PenalIntAmount",(new Double(intPanlAmt)));
                                        hLockRentTxns.put("TransactionStatus","E");
										hLockRentTxns.put("BatchNo",new Long(batchNo));
										hLockRentTxns.put("SerialNo",new Long(0));
										hLockRentTxns.put("TxnNo",new Long(lngTxnNo));
										hLockRentTxns.put("TxnDate",dtCurrentDate);
										hLockRentTxns.put("AuthorisedTime",dtCurrentDate);
										hLockRentTxns.put("TxnAmount",new Double(dblTransAmt));
										hLockRentTxns.put("BranchCurrentDay",((java.sql.Date)mhsh.getDate("dtCurrentDate")));
										hLockRentTxns.put("Flag","T");
										hLockRentTxns.put("strParticulars","BY Lck Penal Rec "+strLockerType+"/"+lngLockerNo);
										hLockRentTxns.put("remarks",strRemarks);
			                                	
												// serialno is 0 at this point, so the row is
												// labelled as the rent debit.
												if(serialno==0)
												{
												hLockRentTxns.put("strParticulars","TO Lck Rent Rec "+strLockerType+"/"+lngLockerNo);
											}
				
											if(serialno==1)
											{
												hLockRentTxns.put("strParticulars","BY Lck Rent Rec "+strLockerType+"/"+lngLockerNo);
											}	
											System.out.println("-=-=hLockerRentTxns=-=-"+hLockRentTxns);
										createLockerRentTxns(hLockRentTxns);
                        }
         return mhsh;
			}
        catch(Exception er)
        {
                throw new EJBException("Failure in Locker Rent Received Transaction : " + er.getMessage());
        }
}

/**
 * Returns the bank and branch locker parameters only when LockerImplemented is not Y; unlike the
 * other parameter lookups, it throws "Locker Module Is Implemented" when the flag is Y.
 */
public Hashtable getLckSystmParameterDetails(String strBank,String strBranch,boolean chkonly) throws SQLException ,Exception
{
	RowSet rsLckSystemParameter = null;
	String lclsSql;
			 DataCtlr dataCtlr = dataCtlrHome.create();
			 ValidatorCtlr validatorCtlr = validatorCtlrHome.create();
	Hashtable hLckDet=new Hashtable();
	try
	{
		lclsSql = "Select RentAdvModule,RentAdvScheme,RentAdvAccountNo,PenalIntRate,PenalIntModule,PenalIntScheme,PenalIntAcNo,LockerImplemented,PenalIntCalcBase,GracePeriodInDays"
                 + " ,RENTADVACCTISN,RENTRECDACCTISN,PENALINTACCTISN  From LckSystmParameter where Bank='"+quoteLiteral(strBank)+"' and Branch='"+quoteLiteral(strBranch)+"'";

         rsLckSystemParameter = dataCtlr.getRowSet(lclsSql); 

            boolean valcheckRowSet;
            try{
                    valcheckRowSet=validatorCtlr.valCheckRowSet(rsLckSystemParameter);
        	}
        	catch(Exception exc)
        	{
			throw new EJBException("LockerDetails not found");
        	}
        	    
        		if(valcheckRowSet)
        		{
        		rsLckSystemParameter.beforeFirst();
                        rsLckSystemParameter.next();
                        System.out.println("--------rsLckSystmParameter ---getLckSystmParameterDetails-----------------------------");
                        if(rsLckSystemParameter.getString("LockerImplemented").equalsIgnoreCase("Y")){
                            throw new EJBException("Locker Module Is Implemented");
                        }
                        else
                        {
                			if(rsLckSystemParameter.getString("RentAdvModule")!=null)
                			hLckDet.put("RentAdvModule",rsLckSystemParameter.getString("RentAdvModule"));

                			if(rsLckSystemParameter.getString("RentAdvScheme")!=null)
                			hLckDet.put("RentAdvScheme",rsLckSystemParameter.getString("RentAdvScheme"));

                			if(rsLckSystemParameter.getString("RentAdvAccountNo")!=null)
                			hLckDet.put("RentAdvAcctNo",rsLckSystemParameter.getString("RentAdvAccountNo"));

							if(((new Double(rsLckSystemParameter.getDouble("PenalIntRate")))!=null))
                			hLckDet.put("PenalIntRate",(new Double(rsLckSystemParameter.getDouble("PenalIntRate"))));

                			if(rsLckSystemParameter.getString("PenalIntModule")!=null)
                			hLckDet.put("PenalIntModule",rsLckSystemParameter.getString("PenalIntModule"));

                			if(rsLckSystemParameter.getString("PenalIntScheme")!=null)
                			hLckDet.put("PenalIntScheme",rsLckSystemParameter.getString("PenalIntScheme"));

                			if(rsLckSystemParameter.getString("PenalIntAcNo")!=null)
                			hLckDet.put("PenalIntAcctNo",rsLckSystemParameter.getString("PenalIntAcNo"));

                            if(rsLckSystemParameter.getString("PenalIntCalcBase")!=null)
                			hLckDet.put("PenalIntCalcBase",rsLckSystemParameter.getString("PenalIntCalcBase"));

        			        if(((new Integer(rsLckSystemParameter.getInt("GracePeriodInDays")))!=null))
                			hLckDet.put("GracePeriodInDays",(new Integer(rsLckSystemParameter.getInt("GracePeriodInDays"))));

						if(((new Long(rsLckSystemParameter.getLong("RENTADVACCTISN")))!=null))
						hLckDet.put("RENTADVACCTISN",(new Long(rsLckSystemParameter.getLong("RENTADVACCTISN"))));
						
						if(((new Long(rsLckSystemParameter.getLong("RENTRECDACCTISN")))!=null))
						hLckDet.put("RENTRECDACCTISN",(new Long(rsLckSystemParameter.getLong("RENTRECDACCTISN"))));
						
						if(((new Long(rsLckSystemParameter.getLong("PENALINTACCTISN")))!=null))
						hLckDet.put("PENALINTACCTISN",(new Long(rsLckSystemParameter.getLong("PENALINTACCTISN"))));
                        }

        		}

        	}finally{
		        rsLckSystemParameter = null;
        	}


		return hLckDet;
	}

 /**
  * Builds a fresh home cache for each call and returns a new IDataMgr; remote and create failures
  * become DMEjbException with codes remote.call.failed and no.data.ctrl.
  */
 private IDataMgr getDataMgr() {
 	       try {
 	           	IDataMgrHome iDataMgrHome = (IDataMgrHome)new EJBHomeCache().
 	           		getHome("dm.bean.common.IDataMgrHome",
 	           		"IDataMgr",
 	           		DMServers.SERVERIP,
 	           		DMServers.PORTNO,
 	           		DMServers.SERVERNAME);
 	    	    return iDataMgrHome.create();
 	       }catch(RemoteException re){
 	           throw new DMEjbException(new ExCode("remote.call.failed"), re);
 	       }catch(CreateException de){
 	           throw new DMEjbException(new ExCode("no.data.ctrl"), de);
 	       }
 	}


	/**
	 * Totals the annual rent, normal or staff, falling in the years from dtDepositDate to that
	 * date plus lockerRentPeriod years, using each year's rate from the fetched rate history;
	 * index 0 of the rates is treated as the earliest and the last index as the latest.
	 */
	public double getLockerRatesMaster(String bank, String branch, int lockerRentPeriod,Date dtDepositDate, String type)
		throws SQLException, Exception{

			Date dtMaturityDate = dm.common.DateUtil.addYear(dtDepositDate,lockerRentPeriod);
			int iEffectiveDays = dm.common.DateUtil.diffYears(dtDepositDate,dtMaturityDate);
			int iCntDays = 0;
			int iTempCnt = 0;
			double dLockerRent = 0.0;
			double dLockerRent1 = 0.0;
			double dLockerRentStaff = 0.0;
			double dLockerRentStaff1 = 0.0;

			LockerRate[] lockerRates = null;
			LockerRate[] lockerRatesNoDup = null;

			// Fetch LockerRates
			lockerRates = fetchRates(bank, branch);
			
			// Finding Year Difference between first Effective date & last Effective date
			int iNoOfDays = dm.common.DateUtil.diffYears(lockerRates[0].getEffectiveDate() , 
															  lockerRates[lockerRates.length-1].getEffectiveDate());
			// Finding Year Difference between first Effective date & Maturity date
			int iDiff = dm.common.DateUtil.diffYears(lockerRates[0].getEffectiveDate() ,
													 dtMaturityDate);
			// "N" selects the normal rent, anything else the staff rent
			if(type.equalsIgnoreCase("N"))
				dLockerRent = calcRent(lockerRates, iNoOfDays, iDiff, dtDepositDate, dtMaturityDate);
			else 
				dLockerRent = calcRentStaff(lockerRates, iNoOfDays, iDiff, dtDepositDate, dtMaturityDate);
		
			// If DateUtil counts whole calendar years: rates effective 2018 at 100 and 2020 at
			// 150, deposit in 2019 for 3 years, maturity 2022. The rate span is 2 and first rate
			// to maturity 4, so sumRentAnnual fills five yearly slots and adds 2019, 2020 and
			// 2021: 100 + 150 + 150 = 400.
			return dLockerRent;
	}

		private LockerRate[] fetchRates(String bank, String branch)
		throws RemoteException {

			// Fetches the LockerRate rows matching the example through IDataMgr.getPOList, in the
			// order it returns them; an SQLException becomes DMEjbException error.fetch.table
			// naming LockerRate.
			dm.bean.common.IDataMgr dataMgr = getDataMgr();
			dm.bean.common.QueryByExample queryByExample = new dm.bean.common.QueryByExample();
			LockerRate lockerRate = (LockerRate) queryByExample.makeExamplePO(sharedClass == null ? sharedClass = loadClass("dm.persist.cust.LockerRate") : sharedClass);
			lockerRate.setBank(bank);
			lockerRate.setLockerType(branch);
			LockerRate[] lockerRatesNoDup = null;

			try {
				return (LockerRate[]) dataMgr.getPOList(queryByExample);
			} catch (java.sql.SQLException sqlException) {
				Object[] args = {"LockerRate"};
				throw new dm.common.DMEjbException(
				new dm.common.ExCode("error.fetch.table", args), sqlException);
		}
	}

	/**
	 * Chooses the slot count: when the rate history spans no more years than first rate to
	 * maturity, iDiff+1 slots; otherwise the history's own span, so the slots always reach far
	 * enough for both.
	 */
	private double calcRent ( LockerRate[] lockerRates, int iNoOfDays, int iDiff, Date dtDepositDate, Date dtMaturityDate) 
		throws RemoteException{

		double dLockerRent = 0.0;

		if (iNoOfDays <= iDiff)
			dLockerRent = sumRentAnnual(lockerRates, iNoOfDays, iDiff, dtDepositDate, dtMaturityDate);
		else
			dLockerRent = sumRentDiffYears(lockerRates, iNoOfDays, iDiff, dtDepositDate, dtMaturityDate);

		return dLockerRent;
	}

	/**
	 * Same choice of slot count for the staff rent.
	 */
	private double calcRentStaff( LockerRate[] lockerRates, int iNoOfDays, int iDiff, Date dtDepositDate, Date dtMaturityDate) 
		throws RemoteException{

		double dLockerRentStaff = 0.0;

		if (iNoOfDays <= iDiff)
			dLockerRentStaff = sumRentStaffAnnual(lockerRates, iNoOfDays, iDiff, dtDepositDate, dtMaturityDate);
		else
			dLockerRentStaff = sumRentStaffDiffYears(lockerRates, iNoOfDays, iDiff, dtDepositDate, dtMaturityDate);

		return dLockerRentStaff;
	}

	/**
	 * Expands the rate list into one slot per year from the first effective date, each slot
	 * holding the rent in force that year, then sums the slots whose year is at least the deposit
	 * year and before the maturity year.
	 */
	private double sumRentAnnual (LockerRate[] lockerRates, int iNoOfDays, int iDiff, Date dtDepositDate, Date dtMaturityDate)
		throws RemoteException{

			double dLockerRent = 0.0;
			int iTempCnt = 0;
			LockerRate[] lockerRatesNoDup = null;
			// Slots are created up front because the fill loop sets fields on existing objects.
			lockerRatesNoDup = new LockerRate[iDiff+1];

			for (int iCnt = 0; iCnt <= iDiff; iCnt++)
				lockerRatesNoDup[iCnt] = new LockerRate();

			for ( int xx = 0; xx < lockerRates.length; xx++ ){
				for ( int iCnt = iTempCnt; iCnt <= iDiff; iCnt++){

					// A slot where a rate starts takes that rate's exact effective date; later
					// slots step one year at a time.
					if (iCnt == iTempCnt)
						lockerRatesNoDup[iCnt].setEffectiveDate(lockerRates[xx].getEffectiveDate());
					else
						lockerRatesNoDup[iCnt].setEffectiveDate(dm.common.DateUtil.addYear(lockerRatesNoDup[iCnt-1].getEffectiveDate(),1));

					// The last rate fills every remaining slot with its rent.
					if (xx == lockerRates.length-1)
						lockerRatesNoDup[iCnt].setAnnualRent(lockerRates[xx].getAnnualRent());
					else{
						// When a slot reaches the next rate's year it takes the next rate's rent,
						// iTempCnt remembers the slot, and the next rate restarts filling from
						// that slot with its own date.
						if (lockerRatesNoDup[iCnt].getEffectiveDate().getYear() == lockerRates[xx+1].getEffectiveDate().getYear() ) {
							iTempCnt = iCnt;
							lockerRatesNoDup[iCnt].setAnnualRent(lockerRates[xx+1].getAnnualRent());
							break;
						}
						else
							lockerRatesNoDup[iCnt].setAnnualRent(lockerRates[xx].getAnnualRent());
						}
					}
				}

			// Year comparisons use getYear, so months are ignored: a deposit in Dec-2019 still
			// counts the 2019 slot.
			for (int iCnt = 0; iCnt <= iDiff; iCnt++)
				if ( dtDepositDate.getYear() <= lockerRatesNoDup[iCnt].getEffectiveDate().getYear() 
						&& dtMaturityDate.getYear() > lockerRatesNoDup[iCnt].getEffectiveDate().getYear() )
					dLockerRent = dLockerRent + lockerRatesNoDup[iCnt].getAnnualRent();

			return dLockerRent;
	}

	/**
	 * Same expansion sized by the rate history, used when the last rate lies further out than the
	 * maturity. Rates 2018 at 100 and 2022 at 200, deposit 2019 for 1 year: slots 2018 to 2021
	 * hold 100 and 2022 holds 200, and only the 2019 slot is counted, giving 100.
	 */
	private double sumRentDiffYears (LockerRate[] lockerRates, int iNoOfDays, int iDiff, Date dtDepositDate, Date dtMaturityDate)
		throws RemoteException{

			double dLockerRent = 0.0;
			int iTempCnt = 0;
			LockerRate[] lockerRatesNoDup = null;
			int iDuration = dm.common.DateUtil.diffYears(lockerRates[0].getEffectiveDate() ,
											 lockerRates[lockerRates.length-1].getEffectiveDate());
			lockerRatesNoDup = new LockerRate[iDuration+1];
									
			for (int iCnt = 0; iCnt <= iDuration; iCnt++)
				lockerRatesNoDup[iCnt] = new LockerRate();

			for ( int xx = 0; xx < lockerRates.length; xx++ ){
				for ( int iCnt = iTempCnt; iCnt <= iDuration; iCnt++){

					if (iCnt == iTempCnt)
						lockerRatesNoDup[iCnt].setEffectiveDate(lockerRates[xx].getEffectiveDate());
					else
						lockerRatesNoDup[iCnt].setEffectiveDate(dm.common.DateUtil.addYear(lockerRatesNoDup[iCnt-1].getEffectiveDate(),1));

					if (xx == lockerRates.length-1)
						lockerRatesNoDup[iCnt].setAnnualRent(lockerRates[xx].getAnnualRent());
					else{
						if (lockerRatesNoDup[iCnt].getEffectiveDate().getYear() == lockerRates[xx+1].getEffectiveDate().getYear() ) {
							iTempCnt = iCnt;
							lockerRatesNoDup[iCnt].setAnnualRent(lockerRates[xx+1].getAnnualRent());
							break;
						}
						else
							lockerRatesNoDup[iCnt].setAnnualRent(lockerRates[xx].getAnnualRent());
						}
					}
				}

			for (int iCnt = 0; iCnt <= iDuration; iCnt++)
				if ( dtDepositDate.getYear() <= lockerRatesNoDup[iCnt].getEffectiveDate().getYear() 
						&& dtMaturityDate.getYear() > lockerRatesNoDup[iCnt].getEffectiveDate().getYear() )
					dLockerRent = dLockerRent + lockerRatesNoDup[iCnt].getAnnualRent();

			return dLockerRent;
	}

	/**
	 * Staff counterpart of sumRentAnnual, filling and summing AnnualRentStaff instead of
	 * AnnualRent.
	 */
	private double sumRentStaffAnnual (LockerRate[] lockerRates, int iNoOfDays, int iDiff, Date dtDepositDate, Date dtMaturityDate)
		throws RemoteException{

			double dLockerRentStaff = 0.0;
			int iTempCnt = 0;
			LockerRate[] lockerRatesNoDup = null;
			lockerRatesNoDup = new LockerRate[iDiff+1];

			for (int iCnt = 0; iCnt <= iDiff; iCnt++)
				lockerRatesNoDup[iCnt] = new LockerRate();

			for ( int xx = 0; xx < lockerRates.length; xx++ ){
				for ( int iCnt = iTempCnt; iCnt <= iDiff; iCnt++){

					if (iCnt == iTempCnt)
						lockerRatesNoDup[iCnt].setEffectiveDate(lockerRates[xx].getEffectiveDate());
					else
						lockerRatesNoDup[iCnt].setEffectiveDate(dm.common.DateUtil.addYear(lockerRatesNoDup[iCnt-1].getEffectiveDate(),1));

					if (xx == lockerRates.length-1)
						lockerRatesNoDup[iCnt].setAnnualRentStaff(lockerRates[xx].getAnnualRentStaff());
					else{
						if (lockerRatesNoDup[iCnt].getEffectiveDate().getYear() == lockerRates[xx+1].getEffectiveDate().getYear() ) {
							iTempCnt = iCnt;
							lockerRatesNoDup[iCnt].setAnnualRentStaff(lockerRates[xx+1].getAnnualRentStaff());
							break;
						}
						else
							lockerRatesNoDup[iCnt].setAnnualRentStaff(lockerRates[xx].getAnnualRentStaff());
					}
				}
			}

			for (int iCnt = 0; iCnt <= iDiff; iCnt++)
				if ( dtDepositDate.getYear() <= lockerRatesNoDup[iCnt].getEffectiveDate().getYear() 
						&& dtMaturityDate.getYear() > lockerRatesNoDup[iCnt].getEffectiveDate().getYear() )
					dLockerRentStaff = dLockerRentStaff + lockerRatesNoDup[iCnt].getAnnualRentStaff();

			return dLockerRentStaff;
	}

	/**
	 * Staff counterpart of sumRentDiffYears, sized by the rate history and summing
	 * AnnualRentStaff.
	 */
	private double sumRentStaffDiffYears (LockerRate[] lockerRates, int iNoOfDays, int iDiff, Date dtDepositDate, Date dtMaturityDate)
		throws RemoteException{

			double dLockerRentStaff = 0.0; 
			int iTempCnt = 0;
			LockerRate[] lockerRatesNoDup = null;
			int iDuration = dm.common.DateUtil.diffYears(lockerRates[0].getEffectiveDate() ,
											 lockerRates[lockerRates.length-1].getEffectiveDate());
			lockerRatesNoDup = new LockerRate[iDuration+1];
									
			for (int iCnt = 0; iCnt <= iDuration; iCnt++)
				lockerRatesNoDup[iCnt] = new LockerRate();

			for ( int xx = 0; xx < lockerRates.length; xx++ ){
				for ( int iCnt = iTempCnt; iCnt <= iDuration; iCnt++){

					if (iCnt == iTempCnt)
						lockerRatesNoDup[iCnt].setEffectiveDate(lockerRates[xx].getEffectiveDate());
					else
						lockerRatesNoDup[iCnt].setEffectiveDate(dm.common.DateUtil.addYear(lockerRatesNoDup[iCnt-1].getEffectiveDate(),1));

					if (xx == lockerRates.length-1)
						lockerRatesNoDup[iCnt].setAnnualRentStaff(lockerRates[xx].getAnnualRentStaff());
					else{
						if (lockerRatesNoDup[iCnt].getEffectiveDate().getYear() == lockerRates[xx+1].getEffectiveDate().getYear() ) {
							iTempCnt = iCnt;
							lockerRatesNoDup[iCnt].setAnnualRentStaff(lockerRates[xx+1].getAnnualRentStaff());
							break;
						}
						else
							lockerRatesNoDup[iCnt].setAnnualRentStaff(lockerRates[xx].getAnnualRentStaff());
						}
					}
				}

			for (int iCnt = 0; iCnt <= iDuration; iCnt++)
				if ( dtDepositDate.getYear() <= lockerRatesNoDup[iCnt].getEffectiveDate().getYear() 
						&& dtMaturityDate.getYear() > lockerRatesNoDup[iCnt].getEffectiveDate().getYear() )
					dLockerRentStaff = dLockerRentStaff + lockerRatesNoDup[iCnt].getAnnualRentStaff();

			return dLockerRentStaff;
	}
// --------------------------------------------------------------------------------------------------------------------------
	
	private Date fetchCurrentDay(String strBank, String strBranch)
	throws Exception{
	
		javax.sql.RowSet rsBranchParameter = null ;
		String strSQL = null;
		int iChrgRowsUpdated = 0;
		java.sql.ResultSet rsResulSet = null;
		java.sql.Statement stBranchParameter = null;
		java.sql.Date dtCurrentDay = null;
		String dtCurrDay = null;
				
		// Get an handle to the DataCtlr EJB
		java.text.SimpleDateFormat sdf = null;
			
			
		// Uses the instance home cache, so it needs ejbCreate to have run.
		DataCtlr dataCtlr = ((DataCtlrHome) homeCache.getHome("dm.ejb.common.DataCtlrHome",
				"DataCtlr",
				DMServers.SERVERIP,
				DMServers.PORTNO,
				DMServers.SERVERNAME)).create();
			
		try{

			int iBatchNo = 0;
			sdf = null;
			sdf = new java.text.SimpleDateFormat("dd-MMM-yyyy");

			strSQL = "SELECT * FROM BRANCHPARAMETERS where BANK='" +sqlLiteral(strBank) + "'and  BRANCH='" + sqlLiteral(strBranch)+"'";

			rsBranchParameter = dataCtlr.getRowSet(strSQL);
			
			try{
				// next only probes for a first row; an empty result and any other failure both
				// surface as "no records found in branchparameters", which the outer catch wraps
				// again with the same message.
				if (rsBranchParameter.next() ) {
					rsBranchParameter.beforeFirst();
				}
				else 
					throw new Exception("No Record found");
			}
			catch(Exception e){
				throw new EJBException("no records found in branchparameters");
			}
			rsBranchParameter.beforeFirst();
		}
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		rsBranchParameter.next();
		dtCurrentDay = rsBranchParameter.getDate("CURRENTDAY");
		System.out.println("dtCurrentDay..."+dtCurrentDay);
		dtCurrDay = sdf.format(dtCurrentDay);
		System.out.println("dtCurrDay..."+dtCurrDay);
		// Returns CURRENTDAY of the first BranchParameters row for the bank and branch.
		return rsBranchParameter.getDate("CURRENTDAY");
	}
// ------------------------------------------------------------------------------------------------------------------------
	private void updateTransferDetail(long batchNo, String bank, String branch, String  strRemoteBranch)throws Exception{
		
		// Stamps REMOTEBRANCH on the transfer batch's detail lines created on the branch's
		// business day that have none yet. A given remote branch goes on those lines only; with
		// none, the own branch goes on them and on the batch's voucher headers.
		System.out.println("into updateTransferDetail......");
		javax.sql.RowSet rs = null ;
		String strSQL = null;
		String strVouSQL = "";
		String strCurFlds = null;
		int iChrgRowsUpdated = 0;
		java.sql.ResultSet rsResulSet = null;
		java.sql.Statement st = null;
		Date dtCurrentDay = null;
		String dtBatchDate = null;
				
		// Get an handle to the DataCtlr EJB
		java.text.SimpleDateFormat sdf = null;
			
		
		dm.ejb.common.DataCtlrHome tempDataCtlrHome =
		(dm.ejb.common.DataCtlrHome)
				new dm.ejb.utils.EJBHomeCache()
					.getHome("dm.ejb.common.DataCtlrHome", 
						 "DataCtlr", 
						 dm.ejb.utils.DMServers.SERVERIP, 
						 dm.ejb.utils.DMServers.PORTNO,
						 dm.ejb.utils.DMServers.SERVERNAME);
		dm.ejb.common.DataCtlr dataCtlr = tempDataCtlrHome.create();

		int iBatchNo = 0;
		sdf = null;
		dtCurrentDay = fetchCurrentDay(bank, branch);
		sdf = new java.text.SimpleDateFormat("dd-MMM-yyyy");
		dtBatchDate = sdf.format(dtCurrentDay);

		// Updating only rows whose REMOTEBRANCH is null lets this run after every credit line
		// without touching lines already stamped.
		if(strRemoteBranch!=null && strRemoteBranch.trim().length()>0)
		strSQL = "update transferdetail set REMOTEBRANCH='"+sqlLiteral(strRemoteBranch)+"' where batchno="+batchNo+" and bank='"+sqlLiteral(bank) +"' and branch ='"+sqlLiteral(branch)+"' and batchcreatedate='"+dtBatchDate+"'"+" and REMOTEBRANCH is null" ;
		else 
		{strSQL = "update transferdetail set REMOTEBRANCH='"+sqlLiteral(branch)+"' where batchno="+batchNo+" and bank='"+sqlLiteral(bank) +"' and branch ='"+sqlLiteral(branch)+"' and batchcreatedate='"+dtBatchDate+"'"+" and REMOTEBRANCH is null" ;
		 strVouSQL = "update voucherHeader set REMOTEBRANCH='"+sqlLiteral(branch)+"' where XFRBATCHNO="+batchNo+" and bank='"+sqlLiteral(bank) +"' and branch ='"+sqlLiteral(branch)+"'" +" and REMOTEBRANCH is null";}
		System.out.println("query..."+strSQL);
		System.out.println("query..."+strVouSQL);
			
		try{
			iChrgRowsUpdated = dataCtlr.updateRecord(strSQL);
			System.out.println("row update..."+iChrgRowsUpdated);
			// strVouSQL stays empty when a remote branch is given, so the voucher update is
			// skipped.
			if (strVouSQL!=null && strVouSQL.trim().length()>0) {
				iChrgRowsUpdated = dataCtlr.updateRecord(strVouSQL);
				System.out.println("row update..."+iChrgRowsUpdated);
			}
		}
		catch(Exception e){
			throw new EJBException(e.getMessage());
		}
	}
	
// ------------------------------------------------------------------------------------------------------------------------
	private void updateRemoteTxnId(long batchNo, String bank, String branch, String  strRemoteBranch)throws Exception{
		
		// Copies the REMOTETXNID of the first detail line of today's batch onto all its detail
		// lines, its transfer header and its voucher headers, so every record of the batch carries
		// one id.
		System.out.println("into updateRemoteTxnId......");
		javax.sql.RowSet rs = null ;
		String strSQL = null;
		String strVouSQL = null;
		String strSQLH = "";
		String strCurFlds = null;
		int iChrgRowsUpdated = 0;
		java.sql.ResultSet rsResulSet = null;
		java.sql.Statement st = null;
		Date dtCurrentDay = null;
		String dtBatchDate = null;
		String strRemoteTxnid = null;
				
		// Get an handle to the DataCtlr EJB
		java.text.SimpleDateFormat sdf = null;
			
		
		dm.ejb.common.DataCtlrHome tempDataCtlrHome =
		(dm.ejb.common.DataCtlrHome)
				new dm.ejb.utils.EJBHomeCache()
					.getHome("dm.ejb.common.DataCtlrHome", 
						 "DataCtlr", 
						 dm.ejb.utils.DMServers.SERVERIP, 
						 dm.ejb.utils.DMServers.PORTNO,
						 dm.ejb.utils.DMServers.SERVERNAME);
		dm.ejb.common.DataCtlr dataCtlr = tempDataCtlrHome.create();

		int iBatchNo = 0;
		sdf = null;
		// The batch is identified by its create date being the branch's business day, not the
		// system date.
		dtCurrentDay = fetchCurrentDay(bank, branch);
		sdf = new java.text.SimpleDateFormat("dd-MMM-yyyy");
		dtBatchDate = sdf.format(dtCurrentDay);
		System.out.println("dtCurrentDay..."+dtBatchDate);
			
		try{
			// Pick the remote txn id from the transferdetail table.
			rs = dataCtlr.getRowSet("SELECT * FROM transferdetail where batchno="+batchNo +" and "+
					" batchcreatedate='"+dtBatchDate+"'and BANK='"+sqlLiteral(bank)+"'"+"and  BRANCH='"+sqlLiteral(branch)+"'");
			try{
				if (rs.next() ) {
					rs.beforeFirst();
				}
				else 
					throw new Exception("No Record found");
			}
			catch(Exception e){
				throw new EJBException("no records found in branchparameters");
			}
			rs.beforeFirst();
		}
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		rs.next();
		strRemoteTxnid = rs.getString("REMOTETXNID");

		strSQL = "update transferdetail set REMOTETXNID='"+sqlLiteral(strRemoteTxnid)+"' where batchno="+batchNo+" and bank='"+sqlLiteral(bank) +"' and branch ='"+sqlLiteral(branch)+"' and batchcreatedate='"+dtBatchDate+"'";
		strSQLH = "update transferHeader set REMOTETXNID='"+sqlLiteral(strRemoteTxnid)+"' where batchno="+batchNo+" and bank='"+sqlLiteral(bank) +"' and branch ='"+sqlLiteral(branch)+"' and batchcreatedate='"+dtBatchDate+"'";
		strVouSQL = "update voucherHeader set REMOTETXNID='"+sqlLiteral(strRemoteTxnid)+"' where XFRBATCHNO="+batchNo+" and bank='"+sqlLiteral(bank) +"' and branch ='"+sqlLiteral(branch)+"'";
		System.out.println("query..."+strSQL);

		try{
			iChrgRowsUpdated = dataCtlr.updateRecord(strSQL);
			System.out.println("row update..."+iChrgRowsUpdated);
			iChrgRowsUpdated = dataCtlr.updateRecord(strSQLH);
			System.out.println("row update..."+iChrgRowsUpdated);
			iChrgRowsUpdated = dataCtlr.updateRecord(strVouSQL);
			System.out.println("row update..."+iChrgRowsUpdated);
		}
		catch(Exception e){
			throw new EJBException(e.getMessage());
		}
	}
//---------------------------------------------------------------------------------------------------------------
	public String fetchTranferBranch(String strBank, String strBranch, long batchNo,
										String module, String scheme, String strAcctNo,
										String strTransactionDetail
									)throws Exception{
		
		// Returns the REMOTEBRANCH recorded on the first transfer detail line matching batch,
		// account and transaction indicator, which may be null.
		javax.sql.RowSet rs = null ;
		String strSQL = null;
		String strVouSQL = null;
		String strSQLH = "";
		String strCurFlds = null;
		int iChrgRowsUpdated = 0;
		java.sql.ResultSet rsResulSet = null;
		java.sql.Statement st = null;
		java.sql.Date dtCurrentDay = null;
		String dtBatchDate = null;
		String strRemoteTxnid = null;
		String strRemoteBranch = "";
				
		// Get an handle to the DataCtlr EJB
		java.text.SimpleDateFormat sdf = null;
			
		
		dm.ejb.common.DataCtlrHome tempDataCtlrHome =
		(dm.ejb.common.DataCtlrHome)
				new dm.ejb.utils.EJBHomeCache()
					.getHome("dm.ejb.common.DataCtlrHome", 
						 "DataCtlr", 
						 dm.ejb.utils.DMServers.SERVERIP, 
						 dm.ejb.utils.DMServers.PORTNO,
						 dm.ejb.utils.DMServers.SERVERNAME);
		dm.ejb.common.DataCtlr dataCtlr = tempDataCtlrHome.create();
			
		try{
			// batchNo is quoted here, so the database compares BATCHNO against a string literal.
			rs = dataCtlr.getRowSet("SELECT REMOTEBRANCH FROM TRANSFERDETAIL " +
										"WHERE BANK='"+sqlLiteral(strBank)+"'"+
										"AND BRANCH='"+sqlLiteral(strBranch)+"'"+
										"AND BATCHNO='"+batchNo+"'"+
										"AND MODULE='"+sqlLiteral(module)+"'"+
										"AND SCHEME='"+sqlLiteral(scheme)+"'"+
										"AND ACCOUNTNO='"+sqlLiteral(strAcctNo)+"'"+
										"AND TXNINDICATOR='"+sqlLiteral(strTransactionDetail)+"'"	);
			
			int iBatchNo = 0;

			try{
				if (rs.next() ) {
					rs.beforeFirst();
				}
				else 
					throw new Exception("No Record found");
			}
			catch(Exception e){
				throw new EJBException("no records found in branchparameters");
			}
			rs.beforeFirst();
		}
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		try{
			   rs.next();
			   strRemoteBranch = rs.getString("REMOTEBRANCH");
			}
			catch(Exception e){
				throw new EJBException(e.getMessage());
			}
		return strRemoteBranch;
	}
//--------------------------------------------------------------------------------------------------------
	public void updateBranchReconDetails (BranchRecon branchRecon) throws RemoteException {

		// Updates BranchRecon rows matched by bank, branch, batch number, entered date and
		// transaction type; fieldNames lists only InwardTransactionNo for the update.
		dm.bean.common.QueryByExample queryByExample
			= new dm.bean.common.QueryByExample();
		BranchRecon branchReconExamplePO = (BranchRecon)
			queryByExample.makeExamplePO
				(cachedClass == null ? cachedClass = loadClass("dm.persist.trans.BranchRecon") : cachedClass);		
		branchReconExamplePO.setBank(branchRecon.getBank());
		branchReconExamplePO.setBranch(branchRecon.getBranch());
		branchReconExamplePO.setBatchNo(branchRecon.getBatchNo());
		branchReconExamplePO.setEnteredDate(branchRecon.getEnteredDate());
		branchReconExamplePO.setTransactionType(branchRecon.getTransactionType());
		
		
		BranchRecon updBranchRecon = new BranchRecon();
		// initPrimitivesAsNull leaves numeric fields unset unless assigned below.
		updBranchRecon.initPrimitivesAsNull();
		updBranchRecon.setInwardTransactionNo(branchRecon.getInwardTransactionNo());
		updBranchRecon.setTransactionModule(branchRecon.getTransactionModule());
		updBranchRecon.setTransactionScheme(branchRecon.getTransactionScheme());
		updBranchRecon.setTransactionAcctNo(branchRecon.getTransactionAcctNo());
		updBranchRecon.setTransactionAmount(branchRecon.getTransactionAmount());
		updBranchRecon.setTransactionAcctIsn(branchRecon.getTransactionAcctIsn());		
		updBranchRecon.setTransactionType(branchRecon.getTransactionType());
		updBranchRecon.setTransactionDrCr(branchRecon.getTransactionType());				
		updBranchRecon.setInwardTransactionNo(branchRecon.getInwardTransactionNo());

		String[] fieldNames = {"InwardTransactionNo"};
		try {
			getDataMgr().updatePO(updBranchRecon, queryByExample, fieldNames);
		} catch (java.sql.SQLException sqlException) {
			Object[] args = {"BRANCHRECON"};
			throw new dm.common.DMEjbException(
				new dm.common.ExCode("error.upd.table", args), sqlException);
		}

	}//End of updateBranchReconDetails    
	
//--------------------------------------------------------------------------------------------------------
	public void deleteBranchReconDetails (String strBank, String strBranch, long lBatchNo,java.sql.Date lEnteredDate) throws RemoteException {
		
		// Deletes every BranchRecon row for the bank, branch, batch and entered date, whatever its
		// transaction type.
		dm.bean.common.QueryByExample queryByExample
			= new dm.bean.common.QueryByExample();
		BranchRecon branchReconExamplePO = (BranchRecon)
			queryByExample.makeExamplePO
				(cachedClass == null ? cachedClass = loadClass("dm.persist.trans.BranchRecon") : cachedClass);		
		branchReconExamplePO.setBank(strBank);
		branchReconExamplePO.setBranch(strBranch);
		branchReconExamplePO.setBatchNo(lBatchNo);
		branchReconExamplePO.setEnteredDate(lEnteredDate);
		
		try {
			getDataMgr().deletePO(queryByExample);
		} catch (java.sql.SQLException sqlException) {
			Object[] args = {"BRANCHRECON"};
			throw new dm.common.DMEjbException(
				new dm.common.ExCode("error.del.table", args), sqlException);
		}
		
	}//End of deleteBranchReconDetails
//-----------------------------------------------------------------------------------------		

	private ICustMgr getCustMgr() throws RemoteException {
		// New home cache per call; a CreateException becomes DMRuntimeException no.cust.ctrl,
		// while a RemoteException passes to the caller.
		dm.ejb.utils.EJBHomeCache ejbHomeCache = new dm.ejb.utils.EJBHomeCache();
		try {
			ICustMgrHome custMgrHome = (ICustMgrHome)ejbHomeCache.getHome(
				"dm.bean.cust.ICustMgrHome",
				"ICustMgr"
				, dm.ejb.utils.DMServers.SERVERIP
				, dm.ejb.utils.DMServers.PORTNO
				, dm.ejb.utils.DMServers.SERVERNAME
			);

			return custMgrHome.create();
			
		} catch(javax.ejb.CreateException createException) {
			throw new dm.common.DMRuntimeException
				(new dm.common.ExCode("no.cust.ctrl"));
		}
	}//end of getCustMgr

   public static Class loadClass(String name) {
        try {
            // A missing class becomes NoClassDefFoundError carrying the original message.
            return Class.forName(name);
        }
        catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }



}
