package dm.ejb.loans;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

// Reads and updates adhoc limit, sanction authority MIS code and cancelled limit records
// through the DataCtlr bean.
public class DrawingPowerCtlrEJB implements SessionBean {

  // method for retriving the Adhoc record for a specific account
 
  public ArrayList getAdhocLimitRecord ( String bank,String branch,
  long accountIsn, Date UserDate ) throws SQLException,Exception{
 
    DataCtlr dataCtlrObj;
    DataCtlrHome dataCtlrHome;
    int intIndex = 0 ;

    // Each call looks up the cached home by the name "DataCtlr" and creates its own DataCtlr bean.
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();

    ArrayList arlstAdhocLimitRecord = new ArrayList ();
    // MMM gives the month as abbreviated text in the JVM's default locale.
    String strEffectiveTo = new SimpleDateFormat("dd-MMM-yyyy").format
                            (UserDate);
    RowSet rsAdhocLimitRecord = null;
    try { 
		// Only records whose EffectiveTo falls on or after UserDate's day are read. The quoted
		// text values go through sqlText, and accountIsn is numeric and unquoted.
		String serverSql ="select * from AdhocLimitsRgstr where\tBank='"+sqlText(bank)+"'  "+
                				"and Branch=  '"+sqlText(branch)+"'  and EffectiveTo >='"
                           		+strEffectiveTo+"' and\tAccountISN =" + accountIsn ;
      	rsAdhocLimitRecord = dataCtlrObj.getRowSet(serverSql );       
        boolean blExist = false ;
        try{
            // An empty result ends in EJBException "No Limits to cancel". Any other exception
            // raised in this block, including one from next(), also surfaces as that same
            // EJBException.
            if (!rsAdhocLimitRecord.next()){
			 throw new Exception("No Record found");}
				rsAdhocLimitRecord.beforeFirst();
				blExist = true;        
        }
        catch(Exception e){
        	throw new EJBException ("No Limits to cancel") ;
		} 
		// The existence check moved the cursor, so it is rewound here. Without this the first
		// record would be skipped.
		rsAdhocLimitRecord.beforeFirst();
        while (rsAdhocLimitRecord.next()) {
             // Every key carries the row's position as a suffix, so the third row stores "Bank2",
             // "Branch2" and so on. A caller must read list element n with keys ending in n.
             Hashtable hstblimit = new Hashtable();
             // A column that is SQL NULL is left out of the map, because Hashtable does not accept
             // null values.
             if(rsAdhocLimitRecord.getString("Bank") != null) {
             	hstblimit.put("Bank" + intIndex  
								,  rsAdhocLimitRecord.getString("Bank"));}

             if(rsAdhocLimitRecord.getString("Branch") != null) {
            	hstblimit.put("Branch" + intIndex 
                        ,  rsAdhocLimitRecord.getString("Branch"));}

              if(rsAdhocLimitRecord.getString("Module") != null) {
                hstblimit.put("Module" + intIndex 
                        ,  rsAdhocLimitRecord.getString("Module"));}
                
              if(rsAdhocLimitRecord.getString("Scheme") != null) {
                hstblimit.put("Scheme" + intIndex 
                        ,  rsAdhocLimitRecord.getString("Scheme"));}

              if(rsAdhocLimitRecord.getString("AccountNo") != null) {
                hstblimit.put("AccountNo" + intIndex 
                        ,  rsAdhocLimitRecord.getString("AccountNo"));}

              // getLong returns 0 for SQL NULL, so AccountISN is stored for every row and a NULL
              // reads as 0. AdhocLimit and AdhocInterestRate below behave the same way, with 0.0.
              if( new Long (rsAdhocLimitRecord.getLong("AccountISN")) != null) {
                hstblimit.put("AccountISN" + intIndex 
                        ,  new Long(rsAdhocLimitRecord.getLong("AccountISN")));}

              if(rsAdhocLimitRecord.getString("SerialNo") != null) {
                hstblimit.put("SerialNo" + intIndex 
                        ,  rsAdhocLimitRecord.getString("SerialNo"));}

              if(rsAdhocLimitRecord.getDate("EffectiveFrom")  != null) {
                hstblimit.put("EffectiveFrom" + intIndex 
                        ,  rsAdhocLimitRecord.getDate("EffectiveFrom"));}

              if(rsAdhocLimitRecord.getDate("EffectiveTo")  != null) {
                hstblimit.put("EffectiveTo" + intIndex 
                        ,  rsAdhocLimitRecord.getDate("EffectiveTo"));}

              if( new Double(rsAdhocLimitRecord.getDouble("AdhocLimit")) != null) {
                hstblimit.put("AdhocLimit" + intIndex 
                        ,   new Double(rsAdhocLimitRecord.getDouble("AdhocLimit")));}

              if(new Double(rsAdhocLimitRecord.getDouble("AdhocInterestRate"))!= null) {
                hstblimit.put("AdhocInterestRate" + intIndex 
                        ,   new Double(rsAdhocLimitRecord.getDouble("AdhocInterestRate")));}

              if(rsAdhocLimitRecord.getDate("DateEntered")  != null) {
                hstblimit.put("DateEntered" + intIndex 
                        ,  rsAdhocLimitRecord.getDate("DateEntered"));}

              if(rsAdhocLimitRecord.getDate("Time")  != null) {
                hstblimit.put("Time" + intIndex 
                        ,  rsAdhocLimitRecord.getDate("Time"));}

              if(rsAdhocLimitRecord.getString("SnctnAthrtCode") != null) {
                hstblimit.put("SnctnAthrtCode" + intIndex 
                        ,  rsAdhocLimitRecord.getString("SnctnAthrtCode"));}

              if(rsAdhocLimitRecord.getDate("SanctionDate")  != null) {
                hstblimit.put("SanctionDate" + intIndex 
                        ,  rsAdhocLimitRecord.getDate("SanctionDate"));}

              if(rsAdhocLimitRecord.getString("SanctionReference") != null) {
                hstblimit.put("SanctionReference" + intIndex 
                        ,  rsAdhocLimitRecord.getString("SanctionReference"));}

              if(rsAdhocLimitRecord.getString("Status") != null) {
                hstblimit.put("Status" + intIndex 
                        ,  rsAdhocLimitRecord.getString("Status"));}

              if(rsAdhocLimitRecord.getString("OperatorId") != null) {
                hstblimit.put("OperatorId" + intIndex 
                        ,  rsAdhocLimitRecord.getString("OperatorId"));}

              if(rsAdhocLimitRecord.getString("OfficerId") != null) {
                  hstblimit.put("OfficerId" + intIndex 
                    ,  rsAdhocLimitRecord.getString("OfficerId"));}

              // intIndex always equals the list's current size here, so this appends, and list
              // position and key suffix stay equal.
              arlstAdhocLimitRecord.add(intIndex,hstblimit);
                intIndex++;
        }
    }
	finally {
		  rsAdhocLimitRecord =  null;  
  		  dataCtlrObj =  null;  
 		  dataCtlrHome =  null;  
	} 
       
    return arlstAdhocLimitRecord ;
  }

  // Method for retrieving sanction authority's mis code for the description
  // 'SanctionAuthority ' 
    public String getMISCodesFromDescription() throws SQLException,Exception{ 
    
     DataCtlr dataCtlrObj;
     DataCtlrHome dataCtlrHome;
     dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
     dataCtlrObj = dataCtlrHome.create();

      String strSnctnAthrtMiscode = "";
 	  RowSet rsGetMIScodes = null;
 	try {
		// When several rows share this description, the first row returned is used.
		String serverSql = "select MIScode from MIScodes "
								+ "where Description = 'SanctionAuthority'";

		rsGetMIScodes = dataCtlrObj.getRowSet(serverSql);             
		boolean blExist =false;
		try{
		// No matching row gives an EJBException, never an empty string.
		if (!rsGetMIScodes.next())
		{ throw new Exception("No Record found");}
				rsGetMIScodes.beforeFirst();
				blExist = true;
		}	catch(Exception e){
		throw new EJBException ("No MIScode found for Description= 'SanctionAuthority'") ;
		}
     if (blExist) {

        // The rewind followed by next() lands on the first row again after the existence check
        // moved the cursor.
        rsGetMIScodes.beforeFirst();
        rsGetMIScodes.next();
		strSnctnAthrtMiscode= rsGetMIScodes.getString("MIScode");

     }
	}
	finally {
		rsGetMIScodes = null;
		dataCtlrObj = null;
		dataCtlrHome = null;
	}
	return strSnctnAthrtMiscode;
    }
    
    // Method for retrieving sanction authority's main code from the fixed codes lookup
    // of the given bank
      public String getMISCodesFromDescription(String Bank ) throws SQLException,Exception{ 
        
       DataCtlr dataCtlrObj;
       DataCtlrHome dataCtlrHome;
       dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
       dataCtlrObj = dataCtlrHome.create();

        String strSnctnAthrtMiscode = "";
        RowSet rsGetMIScodes = null;

        try {
				// The lookup identifier is fixed, and getString(1) below reads the first selected
				// column, MainCode.
				String serverSql = "select MainCode from FixedCodesLookup where Bank='"
						+ sqlText(Bank) + "' and LookUpIdentifier='SANCTIONAUTHORITY'";

				rsGetMIScodes = dataCtlrObj.getRowSet(serverSql);        
				boolean blExist =false;
				try{
					if (!rsGetMIScodes.next())
				 	{ throw new Exception();
				 	}
				 	blExist = true;
				}
				catch(Exception e){
				// The message matches the no-argument overload, so callers cannot tell the two
				// lookups apart by it.
				throw new EJBException ("No MIScode found for Description= 'SanctionAuthority'") ;
				}

				if (blExist) {

					rsGetMIScodes.beforeFirst();
					rsGetMIScodes.next();
					strSnctnAthrtMiscode = rsGetMIScodes.getString(1);
				}
        }
        finally {
                rsGetMIScodes = null;
                dataCtlrObj = null;
                dataCtlrHome = null;
        }
        return strSnctnAthrtMiscode;
    }

  // Retrieves the description of an MIS sub code
  public String getMISSubCodesDescription(String strSnctnAthrtMiscode,String strSnctnAthrtSubcode) 
  																	throws SQLException,Exception{
 
    DataCtlr dataCtlrObj;
    DataCtlrHome dataCtlrHome;
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();
    String strMISSubCodeDesc = "";
    RowSet rsGetDescription = null;
    try{
		    // This form is not limited by bank, so when several banks define the same code pair
		    // the first row returned is used.
		    String sql = " select Description from MISsubCodes where MIScode ='"
		        + sqlText(strSnctnAthrtMiscode) + "' and SubCode ='" + sqlText(strSnctnAthrtSubcode) + "'";
		    rsGetDescription = dataCtlrObj.getRowSet(sql);
		    
		    boolean blDescExist = false;
			if (rsGetDescription.next())
			{ blDescExist = true; }
			// No matching row raises EJBException, an unchecked exception.
			if (!blDescExist){
			throw new EJBException ("No description from MISsubCodes for MIScode: "+
						strSnctnAthrtMiscode+" and SubCode :" +strSnctnAthrtSubcode);
			}

		    rsGetDescription.beforeFirst();
		    rsGetDescription.next();
		    strMISSubCodeDesc = rsGetDescription.getString("Description");
	    }
	    finally {
	      rsGetDescription = null;
	      dataCtlrObj = null;
	      dataCtlrHome = null;
    	}
    return strMISSubCodeDesc;
  }

   // this method is used for retrieving sanction authority's description 
  public String getMISSubCodesDescription(String strAthrtBank,String strSnctnAthrtMiscode,String strSnctnAthrtSubcode) 
  																	throws SQLException,Exception{
    DataCtlr dataCtlrObj;
    DataCtlrHome dataCtlrHome;
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();
    String strMISSubCodeDesc = "";
    RowSet rsGetDescription = null;
     try{
    String sql = " select Description from MISsubCodes where Bank='"+sqlText(strAthrtBank)+
    				"'  and MIScode ='" + sqlText(strSnctnAthrtMiscode) + "' and SubCode ='"
					+ sqlText(strSnctnAthrtSubcode) + "'";
    rsGetDescription = dataCtlrObj.getRowSet(sql);

		    boolean blExist = false;
		    if (rsGetDescription.next()){ blExist = true;}
			if(blExist){
				rsGetDescription.beforeFirst();
			    rsGetDescription.next();
			    strMISSubCodeDesc = rsGetDescription.getString("Description");
			  }			
			else{ throw new Exception("Sanction Authority MIS SubCode Not Defined For The Account");}
	    }
	    finally {
	      rsGetDescription = null;
	      dataCtlrObj = null;
	      dataCtlrHome = null;
    	}
    return strMISSubCodeDesc;
  }




  // method for updating Adhoc Limit reggister for the cancelled account
  public int updateAdhocLimitsRgstr( Date dateLimitsCanelled,String strSrialNo ,
  long lngAcctIsn,String strBank ) throws SQLException, Exception {
    DataCtlr dataCtlrObj;
    DataCtlrHome dataCtlrHome;
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();
    int intUpdateRecord = 0;
    String strDate = new SimpleDateFormat("dd-MMM-yyyy").format(
            dateLimitsCanelled);  
    try{
        System.out.println("************* b4 update *************");
        // vecField holds the type names and vecValue the values, in the same positions. Their
        // order must match the parameters of statement 10292: cancel date, serial number, status
        // "C", account ISN, bank.
        Vector  vecField = new Vector();
        Vector vecValue = new Vector();
        vecField.add("Date");
        vecField.add("String");
        vecField.add("String");
        vecField.add("long");
        vecField.add("String");
        vecValue.add(dateLimitsCanelled);
        vecValue.add(strSrialNo);
        vecValue.add("C");
        vecValue.add(new Long(lngAcctIsn));
        vecValue.add(strBank);
        intUpdateRecord = dataCtlrObj.updateRecord(10292,vecField,vecValue);
        System.out.println("************* after update *************");
        // Zero affected rows is treated as failure, so a serial number or ISN that matches nothing
        // raises instead of returning 0.
        if (intUpdateRecord == 0) {
            throw new EJBException("Problem in updating AdhocLimitsRgstr");
        }
    }
    finally {
        dataCtlrObj = null;
        dataCtlrHome = null;
    }
   return intUpdateRecord;
  }



  // Clears the adhoc limit when the cancel date lies within the effective period
  public int updateAccountMasterSetAdhocLimits(long lngAcctsn,
  Date dateCancel, Date effectiveFrom, Date effectiveTo
                ,double adhoclimit) throws SQLException, Exception {
    DataCtlr dataCtlrObj;
    DataCtlrHome dataCtlrHome;
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();

    int intUpdate  = 0;
	// Date.compareTo compares milliseconds, so time of day counts. A cancel date later on the same
	// day as an effectiveTo stored at midnight compares greater and skips the update.
	int intLimitUpdateFlag = dateCancel.compareTo(effectiveFrom);
	int intLimitUpdateTo  = dateCancel.compareTo(effectiveTo);
     try{ 

		// The range is inclusive, so a cancel date equal to either end qualifies. Outside the
		// range nothing is written and 0 is returned with no error.
		if( (intLimitUpdateFlag >= 0) && (intLimitUpdateTo <= 0) ){

        String strUpdate = "Update AccountMaster set AdhocLimit =0  "+
                            " where AccountISN = " + lngAcctsn ;
        System.out.println("strUpdate"+ strUpdate);
        intUpdate = dataCtlrObj.updateRecord(strUpdate);

        if (intUpdate == 0) {
            throw new EJBException("Problem in updating  a record in AccountMaster for AccountISN:"
                                                            +lngAcctsn);
        }
      }
    }
    finally {
        dataCtlrHome = null;
        dataCtlrObj=null;
    }

    return intUpdate;
  }
  
   public int updateAccountMasterSetAdhocLimits(String strBank, String strBranch,
   	long lngAcctsn,Date dateCancel, Date effectiveFrom, Date effectiveTo) 
   																throws SQLException, Exception {
    DataCtlr dataCtlrObj;
    DataCtlrHome dataCtlrHome;
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();

    int intUpdate  = 0;
	int intLimitUpdateFlag = dateCancel.compareTo(effectiveFrom);
	int intLimitUpdateTo  = dateCancel.compareTo(effectiveTo);

    try{ 
		// The test is the same inclusive range as the account-only overload, but the update is
		// also limited to the given bank and branch.
		if( (intLimitUpdateFlag >= 0) && (intLimitUpdateTo <= 0) ){
       		 intUpdate = dataCtlrObj.updateRecord("Update AccountMaster set AdhocLimit = 0  "+
        	"where Bank='"+sqlText(strBank)+"'  and Branch=  '"+sqlText(strBranch)+"'  and  AccountISN = "
        	+ lngAcctsn);
            if (intUpdate == 0) {
            throw new EJBException("Problem in updating "+
                                   " a record in AccountMaster for AccountISN:" +
                                   lngAcctsn);

            }
       }
    }
    finally {
        dataCtlrHome = null;
        dataCtlrObj=null;
    }
    return intUpdate;
  }

    // Sets the adhoc limit when the cancel date lies strictly within the adhoc period
    public int updateAcctMstrSetAdhcLmts(long acctISN,double adhclmt,Date cancelLmtDtdb4Adhclmt
    								,Date effectFromadhoclmt,Date enddateadhoclmt)throws SQLException,Exception
    {	
    DataCtlr dataCtlr = null;
    DataCtlrHome dataCtlrHome = null;

    dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr"); 
    dataCtlr = dataCtlrHome.create();

    int adhcefficlmts = 0;	
    
    try
    {
		// The range here is strict, so a cancel date equal to effectFromadhoclmt or
		// enddateadhoclmt updates nothing and returns 0. This differs from the inclusive check in
		// updateAccountMasterSetAdhocLimits.
		if((cancelLmtDtdb4Adhclmt.after(effectFromadhoclmt)) && (cancelLmtDtdb4Adhclmt.before(enddateadhoclmt)))
        {        
        // The double goes through Double.toString, so a limit of 10000000.0 is written as 1.0E7.
        adhcefficlmts = dataCtlr.updateRecord("Update AccountMaster set AdhocLimit = " + 
        							adhclmt +"where AccountISN = " + acctISN);
        
		    if(adhcefficlmts == 0)
		    {
		    throw new EJBException("Problem in updating  a record in AccountMaster for AccountISN:" + 
            acctISN);
		    }
        }      
    }
    catch(Exception e)
    {
      // Every failure, including the zero-row EJBException and any SQLException, is rethrown as a
      // new EJBException that carries only the message.
      throw new EJBException(e.getMessage());
    }

    finally 
    {
    dataCtlr = null;
    dataCtlrHome = null;
    }

    return adhcefficlmts;
    }  
    
    public int updateAcctMstrSetAdhcLmts(String strBank, String strBranch,
    long acctISN, double adhclmt,Date cancelLmtDtdb4Adhclmt ,Date effectFromadhoclmt
    															,Date enddateadhoclmt)throws SQLException,Exception
    {	
    DataCtlr dataCtlr = null;
    DataCtlrHome dataCtlrHome = null;

    dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr"); 
    dataCtlr = dataCtlrHome.create();
    int adhcefficlmts = 0;
    int intLimitUpdateFlag = cancelLmtDtdb4Adhclmt.compareTo(effectFromadhoclmt);
    int intLimitUpdateTo = cancelLmtDtdb4Adhclmt.compareTo(enddateadhoclmt);
    
    try{
		if((cancelLmtDtdb4Adhclmt.after(effectFromadhoclmt))&&(cancelLmtDtdb4Adhclmt.before(enddateadhoclmt))){        
        adhcefficlmts = dataCtlr.updateRecord("Update AccountMaster set AdhocLimit = " + 
        						adhclmt + "where Bank='"+sqlText(strBank)+"'  and Branch=  '"+sqlText(strBranch)+"'  and  AccountISN = " + acctISN);
        
		    if(adhcefficlmts == 0)
		    {
		    throw new EJBException("Problem in updating  a record in AccountMaster for AccountISN:" + 
            acctISN);
		    }
        }      
    }
    catch(Exception e){
      throw new EJBException(e.getMessage());
    }
    finally {
    dataCtlr = null;
    dataCtlrHome = null;
    }
    return adhcefficlmts;
    }
  
   // Returns the sanction authority sub code of an account
   public Hashtable getACMISCodesDetails(long lngAcctIsn,String strSnctnAthrtCode) 
  															throws SQLException,Exception{
    DataCtlr dataCtlrObj;
    DataCtlrHome dataCtlrHome;
    RowSet rsSubcode = null;
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();
    Hashtable hstACMISDetails = new Hashtable();
    try{
        // Only the first matching SubCode is returned, under the single key "AcctSanctionAuth".
        String sql1 = "select SubCode from AcMIScodes where AccountISN = " + lngAcctIsn
                                    + " and MainCode = '" + sqlText(strSnctnAthrtCode) + "'";
        rsSubcode = dataCtlrObj.getRowSet(sql1);
        boolean blsubcodeExist = false;
        try{        
        	if (!rsSubcode.next()){
			throw new Exception("No Record found");
			}
        blsubcodeExist = true;
        }
        catch(Exception e){
        	// No matching row, or any failure while probing the rows, becomes this EJBException.
        	throw new EJBException("No subCode found from AcMIScodes for AccountISN:" + lngAcctIsn +
         						" and MainCode:"+strSnctnAthrtCode);
        }        
        rsSubcode.beforeFirst();
        rsSubcode.next();
        hstACMISDetails.put("AcctSanctionAuth",rsSubcode.getString("SubCode"));
    }
    finally
    {
      rsSubcode = null;
      dataCtlrObj = null;
      dataCtlrHome = null;
    }
    return hstACMISDetails;

  }

  public Hashtable getACMISCodesDetails(String strBank, String strBranch,long lngAcctIsn,
  							String strSnctnAthrtCode) throws SQLException,Exception{
    DataCtlr dataCtlrObj;
    DataCtlrHome dataCtlrHome;
    RowSet rsSubcode = null;
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();
    Hashtable hstACMISDetails = new Hashtable();
    try{
		String sql1 = "select SubCode from AcMIScodes"+
						" where Bank='"+sqlText(strBank)+"'  and Branch=  '"+sqlText(strBranch)+"' "+
						" and AccountISN = " + lngAcctIsn+" and MainCode = '"+sqlText(strSnctnAthrtCode) + "'";

		rsSubcode = dataCtlrObj.getRowSet(sql1);
		boolean blsubcodeExist = false;
		if (!rsSubcode.next()){
		// A missing sub code raises a plain checked Exception here, unlike the EJBException of the
		// account-only overload.
		throw new Exception("Sanction Authority MIS Not Defined For The Account");}
		rsSubcode.beforeFirst();
		blsubcodeExist = true;        
		rsSubcode.beforeFirst();
		rsSubcode.next();
		hstACMISDetails.put("AcctSanctionAuth",rsSubcode.getString("SubCode"));
    }
    finally
    {
      rsSubcode = null;
      dataCtlrObj = null;
      dataCtlrHome = null;
    }
    return hstACMISDetails;

  }

  // Fails when a cancellation is already recorded on or after the given date
  public Hashtable getCancelledLimitsDetails(long lngAcctIsn,Date dateLimitsCanelled) 
  														throws SQLException,Exception{
    DataCtlr dataCtlrObj;
    DataCtlrHome dataCtlrHome;
    String dtMDYFormat = new SimpleDateFormat("dd-MMM-yyyy").format(
            dateLimitsCanelled);
    Hashtable hstCanelledLimitsDetails = new Hashtable();
    RowSet rsChkExst = null;
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();
    try{
    // Any cancellation whose EffectiveFrom is on or after the given day counts as already entered.
    String sql =   "select * from CancelledLimits where AccountISN =" +lngAcctIsn
                                        + " and \tEffectiveFrom >= '" +dtMDYFormat + "'";
    rsChkExst = dataCtlrObj.getRowSet(sql);
    boolean blChkExst = false;
    try{
    	if (!rsChkExst.next())
		{throw new Exception("No Record found"); }
		rsChkExst.beforeFirst();
		blChkExst = true;
    }
    catch(Exception e){
	}  
    // When no such record exists, the method returns an empty Hashtable; when one exists, it
    // throws instead of returning.
    if (blChkExst) {
       throw new EJBException("Cancellation information already entered, Please verify");
    }
    }
    finally{
      rsChkExst = null;
      dataCtlrObj = null;
      dataCtlrHome = null;
    }


    return hstCanelledLimitsDetails;

  }
   
   // Returns a warning and the recorded reason when a cancellation already exists
   public Hashtable getCancelledLimitsDetails(String strBank,String strBranch,long lngAcctIsn,
   																	Date dateLimitsCanelled) 
   															throws SQLException,Exception{
    DataCtlr dataCtlrObj;
    DataCtlrHome dataCtlrHome;
    String strWarningMsg = "";
    String strCancelReason = "";
    String dtMDYFormat = new SimpleDateFormat("dd-MMM-yyyy").format(
            dateLimitsCanelled);
    Hashtable hstCanelledLimitsDetails = new Hashtable();
    RowSet rsChkExst = null;
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();
    try{
    // Same check as the account-only overload, but limited to the bank and branch and reporting
    // through the returned map instead of throwing.
    String sql =   "select * from CancelledLimits where Bank='"+sqlText(strBank)+"'  and Branch=  '"+sqlText(strBranch)+"'"+
                    "  and AccountISN =" +lngAcctIsn+ " and \tEffectiveFrom >= '"
                   +dtMDYFormat + "'";
    rsChkExst = dataCtlrObj.getRowSet(sql);
    boolean blChkExst = false;
    try{
    	if (!rsChkExst.next()){
			throw new Exception("No Record found");
        }
        blChkExst = true;
      }
     catch(Exception e){   }
  
    if (blChkExst) 
    {
        strWarningMsg =
                        "Cancellation information already entered, please Verify.";
        rsChkExst.beforeFirst();
        rsChkExst.next();
        strCancelReason = rsChkExst.getString(
                "CancelReason").trim();
    }

	// Both keys are always present. They hold empty strings when no cancellation exists, and the
	// warning and the first row's trimmed CancelReason when one does.
	hstCanelledLimitsDetails.put("strWarningMsg",strWarningMsg);
	hstCanelledLimitsDetails.put("strCancelReason",strCancelReason);
    }
    finally{
      rsChkExst = null;
      dataCtlrObj = null;
      dataCtlrHome = null;
    }
    
    return hstCanelledLimitsDetails;

  }

  // Clears the sanctioned limit and drawing power when the cancel date equals the effective date
  public int upadteAccountMasterSetLimitSanctioned(long lngAcctIsn,
  Date dateLimitsCanelled, Date efecctivDate) throws SQLException, Exception {
    DataCtlr dataCtlrObj;
    DataCtlrHome dataCtlrHome;
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();
    int intUpdate = 0;
    int intLimitUpdateFlag = dateLimitsCanelled.compareTo(efecctivDate);
    try{  
		// The columns are cleared only when both dates are equal to the millisecond. The same day
		// at a different time leaves the account untouched and returns 0.
		if(intLimitUpdateFlag == 0) {

       		intUpdate = dataCtlrObj.updateRecord("update AccountMaster set\t"+
        	"LimitSanctioned = 0,DrawingPower = 0 where\t"+
        	"AccountISN = " + lngAcctIsn);

            if (intUpdate == 0) {
            throw new EJBException("" +
                                   " Could not update" +
                                   "  AccountMaster" +
                                   " for AccountISN = " +
                                   lngAcctIsn);
            }
       }
    }
    finally
    {
        dataCtlrHome = null;
        dataCtlrObj = null;
    }
    return intUpdate;
  }
  
  public int upadteAccountMasterSetLimitSanctioned(String strBank, String strBranch,
  long lngAcctIsn,Date dateLimitsCanelled, Date efecctivDate) 
  										throws SQLException, Exception {
    DataCtlr dataCtlrObj;
    DataCtlrHome dataCtlrHome;
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();
    int intUpdate = 0;
    int intLimitUpdateFlag = dateLimitsCanelled.compareTo(efecctivDate);
    
    try {  
		// The same exact-equality rule applies here, with the update limited to the given bank and
		// branch.
		if(intLimitUpdateFlag == 0) {
       		intUpdate = dataCtlrObj.updateRecord("update AccountMaster set\t"+
        	"LimitSanctioned = 0,DrawingPower = 0 where\t"+ "Bank='"+sqlText(strBank)+"'  "+
        	"and Branch=  '"+sqlText(strBranch)+"'  and  AccountISN = " + lngAcctIsn);
            if (intUpdate == 0) {
            	throw new EJBException("" +" Could not update" +"  AccountMaster" +" for AccountISN = " +
                                   lngAcctIsn);
            }
       }
    }
    finally
    {
        dataCtlrObj = null;
        dataCtlrHome = null;
    }
    return intUpdate;
  }

    // Inserts a cancelled limit record built from the given values
    public int createCancelledLimits(Hashtable hstCnclLimits)
    								throws SQLException, Exception {

    DataCtlr dataCtlrObj;

    DataCtlrHome dataCtlrHome;

    int intCreateRecord = 0;

    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();

    try {
        String strBank =
            (String) hstCnclLimits.get("Bank");
        String strBranch =
            (String) hstCnclLimits.get("Branch");
        String strModule =
            (String) hstCnclLimits.get("Module");
        String strScheme =
            (String) hstCnclLimits.get("Scheme");
        String strAccountNo =
            (String) hstCnclLimits.get("AccountNo");
        // AccountISN must be present as a Long; a missing key fails when longValue() is called on
        // null.
        long lngAcctISN =
            ((Long) hstCnclLimits.get("AccountISN")).
            longValue();
        SimpleDateFormat dateNonUTCMDYFormat = new SimpleDateFormat("dd-MMM-yyyy");
        Date dateEffectiveFrom = (Date) hstCnclLimits.get("EffectiveFrom");
        // EffectiveFrom and CancelDate must be present, since formatting a null Date fails before
        // anything is inserted.
        String strEffectiveFrom = dateNonUTCMDYFormat.format(dateEffectiveFrom);

        Date dateCancelDate = (Date) hstCnclLimits.get("CancelDate");

        String strCancelDate = dateNonUTCMDYFormat.format(dateCancelDate);


        String strCancelReason =
            (String) hstCnclLimits.get("CancelReason");
        String strUserID =
            (String) hstCnclLimits.get("UserID");
        // This value is read under the key "strLimitCode", not "LimitCode", so callers must use
        // that exact key.
        String strLimitCode =
            (String) hstCnclLimits.get("strLimitCode");
        // Eleven type names and eleven values, kept in matching positions for statement 10293.
        // Adding or moving a field means changing both vectors at the same index.
        Vector vecField = new Vector();
		Vector vecValue = new Vector();

		vecField.add( "String" ) ;
		vecField.add( "String" ) ;
		vecField.add( "String" ) ;
		vecField.add( "String" ) ;
		vecField.add( "String" ) ;
		vecField.add( "long" ) ;
		vecField.add( "Date" ) ;
		vecField.add( "Date" ) ;
        vecField.add( "String" ) ;
		vecField.add( "String" ) ;
		vecField.add( "String" ) ;
		vecValue.add( strBank ) ;
		vecValue.add( strBranch );
		vecValue.add( strModule );
		vecValue.add( strScheme) ;
		vecValue.add( strAccountNo ) ;
		vecValue.add( new Long(lngAcctISN) ) ;
		vecValue.add( dateEffectiveFrom ) ;
		vecValue.add( dateCancelDate ) ;
        vecValue.add( strCancelReason ) ;
		vecValue.add( strUserID ) ;
		vecValue.add( strLimitCode ) ;

        intCreateRecord = dataCtlrObj.addNewRecord(10293,vecField, vecValue);

        if (intCreateRecord == 0) {
            throw new EJBException("Problem in inserting New Record into CancelLimits");
        }
    }
    finally {
        dataCtlrObj = null;
        dataCtlrHome = null;
    }

    return intCreateRecord;
   }

  // Doubles single quotes so the value stays inside its SQL string literal
  private static String sqlText(String value) {
    // A null value comes back as null, and string concatenation then writes the four letters null
    // into the statement text.
    if (value == null) {
      return null;
    }
    // Each single quote is written twice, so a'b becomes a''b. The extra 8 leaves room for eight
    // doubled quotes before the buffer grows.
    StringBuffer buf = new StringBuffer(value.length() + 8);
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c == '\'') {
        buf.append('\'');
      }
      buf.append(c);
    }
    return buf.toString();
  }


}
