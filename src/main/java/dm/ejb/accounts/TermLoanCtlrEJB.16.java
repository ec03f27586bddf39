package dm.ejb.accounts;

import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.SearchCtlrHome;
import dm.ejb.common.TokenCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;

import java.net.InetAddress;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

import unnamed.TransactionGenerator;

public class TermLoanCtlrEJB implements SessionBean
{

	private final String termLoanCode	= "TL";
	private final String creditCode		= "C";
	private final String entryTypeCode	= "E";
	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr ;
	private CalculateCtlr calculateCtlr;
	private MainCtlr mainCtlr;
	private TokenCtlr tokenCtlr;

	/**
	 * arlData layout: 0 token/user Hashtable, 1 request DHash, 2 last pay-by date, 3 charge list,
	 * 4 charge rows parallel to it. Returns the cash batch number and the transfer batch number (0
	 * when no charge was posted).
	 */
	public DHash doTransTLToken(ArrayList arlData)throws Exception  // getting list of charges
	{

		Hashtable htblTokenUserInfo	 = (Hashtable) arlData.get(0);    // token and user details
		DHash dhsData                = (DHash) arlData.get(1);
		ArrayList arlCharges		 = (ArrayList) arlData.get(3);   //The list of charges imposed for this account
		ArrayList arlChargeRows	 	 = (ArrayList) arlData.get(4);

		long tokenNo		       		= ((Long)htblTokenUserInfo.get("intTokenNo")).longValue();
		String bank		       			= (String)htblTokenUserInfo.get("Bank");
		String branch		   			= (String)htblTokenUserInfo.get("Branch");
		String module		   			= (String)htblTokenUserInfo.get("Module");
		String user		       			= (String)htblTokenUserInfo.get("UserCode");
		double disburseAmt   			= dhsData.getDouble("dblTotalScheduleAmt");
		String particulars  			= (String)dhsData.get("strParticulars");
		String strAppChargeType 		= "N";
		Date dtLastPayByDate			= (Date)arlData.get(2);
		long lngCashBatchNo	 		    = 0;
		long lngTxnBatchNo	 		    = 0;
		boolean blnTokenInfoForUserMatched = false;
		try
		{
			// Any exception from the check becomes "Not a valid token for user". A false result
			// leaves the token unchanged and processing continues.
			blnTokenInfoForUserMatched = tokenCtlr.getUserTokenInfoForTokenEntry(tokenNo,htblTokenUserInfo,false);
		}
		catch(Exception e)
		{
			throw new Exception("Not a valid token for user");
		}
		if(blnTokenInfoForUserMatched)
		{
			tokenCtlr.updateTokenForTokenEntry(tokenNo,htblTokenUserInfo,false);
		}
		
		Hashtable htblParam         = (Hashtable)dhsData.get("htblParam");
		String strCurrencyCode      = (String)dhsData.get("strCurrencyCode");
		Hashtable htblDisburse 	    = (Hashtable)dhsData.get("htblDisburse"); 
		ArrayList arlListOfSourceHashTable = new ArrayList();
		arlListOfSourceHashTable.add(0,new Hashtable());
		arlListOfSourceHashTable.add(1,new Hashtable());
		arlListOfSourceHashTable.add(2,new Hashtable());
		arlListOfSourceHashTable.add(3,new Hashtable());

		ArrayList arlList	= new ArrayList();
		Hashtable htblTemp	= new Hashtable();

		//Obtaining the next counter number
		//The CounterType is 'C';
		lngCashBatchNo  	= calculateCtlr.getNextNo(creditCode,bank,branch);
		DDAccountClosingCtlrHome ddAccountClosingCtlrHome	= null;
		DDAccountClosingCtlr	 ddAccountClosingCtlr		= null;

		TransactionGenerator objTranGen						= null;
		SearchCtlrHome searchCtlrHome 				= null;
		SearchCtlr searchCtlr 						= null;
		RowSet	rsGlAcctInfo	 						= null;

		String GlModule = "";
		String GlScheme = "";
		String GlAccountNo = "";
		double chargeAmount = 0;
		
		//Details of the loan account, used for the transfer header and for posting charges
		Hashtable htblAcctDetails  		  = new Hashtable();

		//Instantiate the DDAccountClosingCtlr to access the method createTransferHeader
		ddAccountClosingCtlrHome = (DDAccountClosingCtlrHome)EJBHomeCache.getHome("DDAccountClosingCtlr");
		ddAccountClosingCtlr     = ddAccountClosingCtlrHome.create();



		Hashtable htblParticulars = new Hashtable(); //Used repeatedly......
		objTranGen				  = new TransactionGenerator();   // Used Repeatedly
		double dblExRate		  = 0;

		searchCtlrHome 				= (SearchCtlrHome)EJBHomeCache.getHome("SearchCtlr");
		searchCtlr 					= searchCtlrHome.create();

		htblAcctDetails.put("Bank"			, (String)htblParam.get("Bank"));
		htblAcctDetails.put("Branch"		, (String)htblParam.get("Branch"));
		htblAcctDetails.put("Module"		, (String)htblParam.get("Module"));
		htblAcctDetails.put("Scheme"		, (String)htblParam.get("Scheme"));
		htblAcctDetails.put("AccountNo"	    , (String)htblParam.get("AcctNo"));
		htblAcctDetails.put("AccountISN"   	, htblParam.get("AcctISN"));
		htblAcctDetails.put("UserCode"   	, user);

		String strBank		= (String)htblParam.get("Bank");
		String strBranch	= (String)htblParam.get("Branch");
		String strModule	= (String)htblParam.get("Module");
		String strScheme	= (String)htblParam.get("Scheme");
		String strAcctNo	= (String)htblParam.get("AcctNo");
		long lngParamAcctIsn = ((Long)htblParam.get("AcctISN")).longValue();

		HashMap htblChargeParam;

		String strChargeAmountNew = "";
		String strChargeCategory  = "";

		
		// Defaults to "N" when the key is absent. "N" posts each charge here against its GL
		// account; any other value hands the charges to insertCharges under the cash batch number.
		if(dhsData.containsKey("strApplicableChargeType"))
			strAppChargeType = dhsData.getString("strApplicableChargeType");

		//Method get charges of parameter...
		if(strAppChargeType.equalsIgnoreCase("N"))
		{
			if(arlCharges.size()>0)
			{
				for(int intCharge = 0;intCharge<arlCharges.size();intCharge++)
				{
					String cog = "TRUE";

					htblChargeParam = new HashMap();

					// Rows are read by the same index as arlCharges, so arlChargeRows must have at
					// least as many entries. Each row must hold ChargeAmountNew as a Double, plus
					// the GL keys and ChargeCode/Description.
					htblChargeParam = (HashMap)arlChargeRows.get(intCharge);

					chargeAmount = ((Double)htblChargeParam.get("ChargeAmountNew")).doubleValue();

					GlModule	= (String)htblChargeParam.get("GLModule");
					GlScheme	= (String)htblChargeParam.get("GLScheme");
					GlAccountNo	= (String)htblChargeParam.get("GLAccountNo");
					// Despite the variable name, this holds the charge code; it only feeds the
					// particulars text.
					strChargeAmountNew  = (String)htblChargeParam.get("ChargeCode");
					strChargeCategory       = (String)htblChargeParam.get("Description");

					// Zero or negative charges are skipped entirely: no GL lookup, no header, no
					// posting.
					if(chargeAmount>0)
					{
						DHash dhsReq = null;
						dhsReq = new DHash();
						dhsReq.putString("strBank",strBank);
						dhsReq.putString("strBranch",strBranch);
						dhsReq.putString("strModule",GlModule);
						dhsReq.putString("strScheme",GlScheme);
						dhsReq.putString("strAccountNo",GlAccountNo);

						try
						{
							rsGlAcctInfo = searchCtlr.getGLInfo(dhsReq);
						}
						catch (Exception e)
						{
							throw new Exception("No general Ledger Details found for Charges AT "+bank+" and "+branch);
						}
						
						// The transfer header is created once, on the first positive charge, and
						// every charge then shares its batch number. If no charge is posted,
						// lngTxnBatchNo stays 0, and 0 is passed to addVoucherHeader and returned.
						if(lngTxnBatchNo == 0)
						{
							lngTxnBatchNo = ddAccountClosingCtlr.createTransferHeader(htblAcctDetails, user );
						}

						// Only the first GL row is used for AccountISN.
						rsGlAcctInfo.beforeFirst();
						rsGlAcctInfo.next();
						long lngAccountISN                  = rsGlAcctInfo.getLong("AccountISN");

						// With code "C1" and description "Fee" the debit reads "To:C1/Fee" and the
						// credit "By:C1/Fee".
						String strParticularsTo    			= "To:" + strChargeAmountNew + "/" + strChargeCategory;
						String strParticularsBy    			= "By:" + strChargeAmountNew + "/" + strChargeCategory;
																							
						Hashtable htblGlAcctDetails = new Hashtable();
						htblGlAcctDetails.put("Bank"			, strBank);
						htblGlAcctDetails.put("Branch"		, strBranch);
						htblGlAcctDetails.put("Module"		, GlModule);
						htblGlAcctDetails.put("Scheme"		, GlScheme);
						htblGlAcctDetails.put("AccountNo"	    , GlAccountNo);      // GLAccount No
						htblGlAcctDetails.put("AccountISN"   	, new Long(lngAccountISN));

						// Charges are posted at a fixed rate of 1.
						dblExRate					 		= 1;

						htblParticulars						= new Hashtable();
						htblParticulars.put("TransBatchNo"	, new Long(lngTxnBatchNo));
						htblParticulars.put("InterestAmount", new Double(chargeAmount));
						htblParticulars.put("ExRate", 		new Double(dblExRate));
						htblParticulars.put("Particulars"	  , strParticularsTo);

						// The loan account map is passed as both account arguments of the debit.
						// The same htblParticulars map is then reused for the GL credit with only
						// Particulars swapped, so both legs carry the same batch, amount and rate.
						objTranGen.postInterestDebit(htblAcctDetails, htblAcctDetails, htblParticulars, user);
						htblParticulars.put("Particulars"	  ,strParticularsBy);
						objTranGen.generateTransferCredit(htblAcctDetails,htblGlAcctDetails,htblParticulars, user);
					}// if Charge amount>0
				}// for loop

				htblTemp = new Hashtable();
			}
		}
		else
		{
			htblTokenUserInfo.put("strUser",user);
			// This puts "strUser" into the caller's token Hashtable itself.
			insertCharges(htblTokenUserInfo,arlCharges,arlChargeRows,htblParam,lngCashBatchNo);
		}


		//call a method in this session bean itself, 
		addVoucherHeader(htblParam,htblDisburse,lngCashBatchNo,lngTxnBatchNo, user,0);



		// The cash posting uses ParentBank rather than Bank, while branch, module, scheme and
		// account come from htblParam as before.
		htblAcctDetails     = new Hashtable();
		htblAcctDetails.put("Bank"		   , htblParam.get("ParentBank"));
		htblAcctDetails.put("Branch"   	   , htblParam.get("Branch"));
		htblAcctDetails.put("Module"	   , htblParam.get("Module"));
		htblAcctDetails.put("Scheme"	   , htblParam.get("Scheme"));
		htblAcctDetails.put("AccountNo"	   , htblParam.get("AcctNo"));
		htblAcctDetails.put("AccountISN"   , htblParam.get("AcctISN"));

		htblParticulars = new Hashtable(); 	
		// The cash leg is identified by BatchNo (the cash batch); its TransBatchNo is always 0.
		htblParticulars.put("TransBatchNo",new Long(0));
		htblParticulars.put("BatchNo",new Long(lngCashBatchNo));
		htblParticulars.put("PayableAmount", 	new Double(disburseAmt));
		htblParticulars.put("Particulars", 	    particulars);
		htblParticulars.put("ExRate",			new Double(1));
		htblParticulars.put("InstrumentCode",	"");
		htblParticulars.put("TokenNo",		   	new Long(tokenNo));

		htblParticulars.put("VoucherDetails", "VoucherDetails");

		generateCashFirstFor(htblAcctDetails,htblAcctDetails,htblParticulars, user);
		System.out.println("AFTER LAST CALL");

		// LOANSDISB uses DisburseAmt from htblDisburse, while the cash posting above used
		// dblTotalScheduleAmt, so the two amounts can differ.
		double dblDisburseAmount = ((Double)htblDisburse.get("DisburseAmt")).doubleValue();
		double dblAcctDisburseAmt = dhsData.getDouble("dblAcctDisburseAmt");
		System.out.println("-=-=INSIDE EJB-dblAcctDisburseAmt-=-=-="+dblAcctDisburseAmt);
		long lngAcctIsn = ((Long)htblParam.get("AcctISN")).longValue();
		Date dtCurrentSysDate = (Date)htblTokenUserInfo.get("currentDate"); 
		// The pattern uses the default locale for the month abbreviation.
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");  
		String strDate = formatter.format(dtCurrentSysDate);
		// A LOANSDISB row is inserted only when the caller flags recNotFound. Bank, branch and
		// module come from the token info, scheme and account from htblParam.
		if (dhsData.getBoolean("recNotFound"))
		{
			long lngCustIsn = ((Long)htblParam.get("lngCustomerISN")).longValue();
			// ReviewDate becomes both PAYBYDATE and FIRSTDUEDATE. It must be non-null, or
			// formatting throws.
			Date dateFirstInstPayDate = (Date)htblParam.get("ReviewDate");
			String dateFormatDisburseDate = strDate;
			String dateFormatFirstInstPayDate = formatter.format(dateFirstInstPayDate);
			String strAccountNo = htblParam.get("AcctNo").toString();
				// Dates are inserted as dd-MMM-yyyy text, so the database must accept that form
				// for these columns. DISBURSEOFFID is null and CREDITRECIEVED starts at 0.
				String sqlTemp = "INSERT INTO LOANSDISB(BANK, BRANCH, MODULE, SCHEME,"+
				" ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, SCHEDULEDATE"+
				",  SCHEDULEAMT, DISBURSEDATE, DISBURSEAMT, SCHEDULEUSERID"+
				", SCHEDULEOFFID, DISBURSEUSERID, DISBURSEOFFID, PAYBYDATE"+
				",  CREDITRECIEVED, FIRSTDUEDATE, INSTLAMT) VALUES('" +
				sqlText(bank) + "','" + sqlText(branch)  + "','" + sqlText(module)  + "','" + sqlText(strScheme) +  
				"','" + sqlText(strAccountNo)  + "'," +  lngAcctIsn + "," +  lngCustIsn + ",'" + dateFormatDisburseDate  +  
				"'," +  dblDisburseAmount  + 
				",'" + dateFormatDisburseDate +   "'," +  dblDisburseAmount +
				",'" + sqlText(user) +   "','" + sqlText(user) +  
				"','" + sqlText(user) +   "',null,'" + dateFormatFirstInstPayDate +  
				"',0,'" + dateFormatFirstInstPayDate + "'," +  dblDisburseAmount +
				 ")";

			try
			{
				// Zero inserted rows is treated as failure. The rethrow keeps only the message of
				// the original exception.
				if(dataCtlr.addNewRecord(sqlTemp) == 0)
					throw new SQLException("Error during insertion");
			}
			catch(SQLException ex)
			{
				throw new SQLException(ex.getMessage());
			}
		}

	//Updating the Paybydate
		updatePayByDate(lngAcctIsn,dtCurrentSysDate,dtLastPayByDate);
	// Method to Update the disbursed amount in LoansDisb Table

		updateLoansDisb(lngAcctIsn,dtCurrentSysDate,user,dblDisburseAmount);

		DHash dhsReturnData = new DHash();

		dhsReturnData.putLong("lngCashBatchNo",lngCashBatchNo);
		dhsReturnData.putLong("lngTxnBatchNo",lngTxnBatchNo);
		
		return dhsReturnData;

	}

	/**
	 * Parameter types and values must stay in this order: last pay-by date, account ISN, disbursed
	 * date.
	 */
	public void updatePayByDate(long lngAcctIsn, Date dtDisbursedDate,Date dtLastPayByDate)  throws Exception {
		Vector vecParam 		 = new Vector();
		Vector vecValue 		 = new Vector();
		//query id for updating paybydate 
		int queryId = 10253;
		vecParam.add("Date");
		vecParam.add("long");
		vecParam.add("Date");
		vecValue.add(dtLastPayByDate);
		vecValue.add( new Long(lngAcctIsn));
		vecValue.add(dtDisbursedDate);
		dataCtlr.updateRecord(queryId, vecParam, vecValue);
	}
	
	/**
	 * arlData layout: 0 ending date, 1 account ISN, 2 account code, 3 renewal flag, 4 lock request
	 * list, 5 option. The database lock is taken before any change.
	 */
	public void authNPA(ArrayList arlData) throws Exception{
		Date dtEndingDate   		= (Date)arlData.get(0);
		long lngAcctIsn	    		= ((Long)arlData.get(1)).longValue();
		String strAcctCode  		= (String)arlData.get(2);
		boolean blnRenewalFlag      = ((Boolean)arlData.get(3)).booleanValue();
		ArrayList arlData1          = (ArrayList)arlData.get(4);
		String strOption				= (String)arlData.get(5);
		DHash dhsRequestData 		= null;
		DHash dhsExpectedData 		= null;
		Vector vctRequest 			= null;
		Vector vctExpected 			= null;
		boolean blnStatus           = false;
		boolean blnStatus1          = false;
		
	
		dhsRequestData      = (DHash)arlData1.get(0);
		dhsExpectedData     = (DHash)arlData1.get(1);
		vctRequest    		= (Vector)arlData1.get(2);
		vctExpected   		= (Vector)arlData1.get(3);     
	
		System.out.println("In authoriseAccount..................Before Calling dolockDatabase" );
		mainCtlr.dolockDatabase(dhsRequestData,dhsExpectedData,vctRequest,vctExpected);
		System.out.println("In authoriseAccount..................After dolockDatabase" );
	
		// Any option other than "Authorise" (case ignored) is a reject. A reject deletes the
		// details, then updates with the renewal flag forced to false; both steps must succeed.
		if(strOption.equalsIgnoreCase("Authorise"))
		{
			blnStatus = updateNPADet(dtEndingDate,lngAcctIsn,strAcctCode,blnRenewalFlag);
			if(!blnStatus)
					throw new Exception("Failed to Authorize");  
		}
		else
		{
				blnStatus = deleteTLNpaDet(lngAcctIsn,strAcctCode,dtEndingDate,blnRenewalFlag);
				blnStatus1 = updateNPADet(dtEndingDate,lngAcctIsn,strAcctCode,false);
				if(!blnStatus || !blnStatus1)
					throw new Exception("Failed To Reject"); 
		}

	}
	
	/**
	 * Same flow as the overload above, but arlData starts with the authorisation date, so every
	 * other index is shifted by one. The rowset is passed through to the detail methods.
	 */
	public void authNPA(ArrayList arlData, RowSet rsTLNPAData) throws Exception{
		Date dtAuthDate   		= (Date)arlData.get(0);
		Date dtEndingDate	 		= (Date)arlData.get(1);
		long lngAcctIsn	    		= ((Long)arlData.get(2)).longValue();
		String strAcctCode  		= (String)arlData.get(3);
		boolean blnRenewalFlag      = ((Boolean)arlData.get(4)).booleanValue();
		ArrayList arlData1          = (ArrayList)arlData.get(5);
		String strOption				= (String)arlData.get(6);
		DHash dhsRequestData 		= null;
		DHash dhsExpectedData 		= null;
		Vector vctRequest 			= null;
		Vector vctExpected 			= null;
		boolean blnStatus           = false;
		boolean blnStatus1          = false;
		
	
		dhsRequestData      = (DHash)arlData1.get(0);
		dhsExpectedData     = (DHash)arlData1.get(1);
		vctRequest    		= (Vector)arlData1.get(2);
		vctExpected   		= (Vector)arlData1.get(3);     
	
		System.out.println("In authoriseAccount..................Before Calling dolockDatabase" );
		mainCtlr.dolockDatabase(dhsRequestData,dhsExpectedData,vctRequest,vctExpected);
		System.out.println("In authoriseAccount..................After dolockDatabase" );
	
		if(strOption.equalsIgnoreCase("Authorise"))
		{
			blnStatus = authoriseNPADetails(dtAuthDate,dtEndingDate,lngAcctIsn,strAcctCode,blnRenewalFlag,rsTLNPAData);
			if(!blnStatus)
					throw new Exception("Failed to Authorize");  
		}
		else
		{
				blnStatus = deleteTLNpaDet(lngAcctIsn,strAcctCode,dtEndingDate,blnRenewalFlag,rsTLNPAData);
				blnStatus1 = authoriseNPADetails(dtAuthDate,dtEndingDate,lngAcctIsn,strAcctCode,false,rsTLNPAData); 
				if(!blnStatus || !blnStatus1)
					throw new Exception("Failed To Reject"); 
		}

	}

	/**
	 * The returned rowset is already positioned on its first row. Throws when the customer has no
	 * security.
	 */
	public RowSet getSecInfo(String bank, long lngCustomerISN) throws Exception  // Getting the Security Information of the Customer
	{
		String strQuery = "SELECT A.*,B.DESCRIPTION FROM custsecurity A,SECURITYCODES "+
					      "B WHERE A.BANK='"+sqlText(bank)+"' AND A.BANK=B.BANK AND A.SECURITYMAINCODE=B.SECURITYCODE "+
						  "AND A.CUSTOMERISN="+lngCustomerISN ;
		RowSet rsSecinfo = null;

		rsSecinfo = dataCtlr.getRowSet(strQuery);
        rsSecinfo.beforeFirst();

        if (!rsSecinfo.next())
            throw new Exception("No Security defined for this customer");

		return rsSecinfo;

	}
	/**
	 * Each alSecData entry is matched on security code, customer and inspection date. A match is
	 * updated, with audit rows for changed values; no match inserts a new inspection. Entries in
	 * alstRemoved are then deleted, and each deletion is audited.
	 */
	public void setSecurityData(ArrayList alSecData,Hashtable htCustomer) throws Exception
	{
		String strBank      	= (String)htCustomer.get("Bank");
		String strBranch    	= (String)htCustomer.get("Branch");
		String strCustomerID	= (String)htCustomer.get("CustomerID");
		String strOperatorID	= (String)htCustomer.get("UserCode");
		long lngCustomerISN 	= ((Long)htCustomer.get("CustomerISN")).longValue();
		String strrowquery 	    = "";
		String strAuditQueury   = "";
		Hashtable htRSec    	= null;
		String strSecCode       = "";
		String strInsRes    	= "";
		String strInsDet    	= "";
		String strDateOfIns 	= "";
		ArrayList alRSec	  	= (ArrayList)htCustomer.get("alstRemoved");
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		String strTemp            = "";
		String strInsDet1         = "";
		String strTempQuery       = "";
		String strVRemoved        = "";
		String strQueryup         = "";
		String strrowquery2       = "";
		RowSet rstemp1            = null;

		String strsystemDate="";
		
		int updatecount = 0, i = 0,insertcount=0;

		// The local host address is stored as machineid in every audit row.
		InetAddress IP = InetAddress.getLocalHost();
		String strHostName = IP.getHostAddress();
		// The audit systemdate is the branch's current business day from branchparameters, not the
		// clock date. Only the first row is read.
		strrowquery2= "select currentday from branchparameters where bank='"+sqlText(strBank)+"' and branch='"+sqlText(strBranch)+"'"; 

		rstemp1=dataCtlr.getRowSet(strrowquery2);
		rstemp1.first();
		strsystemDate=formatter.format( rstemp1.getDate("currentday") );

		for(int index=0;index<alSecData.size();index++)
		{
		     htRSec = (Hashtable)alSecData.get(index);
		     strSecCode = (String)htRSec.get("SecCode");
		     strInsRes  = (String)htRSec.get("InsRes");
		     strInsDet  = (String)htRSec.get("InsDet");                   
		     // DateOfIns must be present; formatting a null date throws.
		     strDateOfIns = formatter.format((Date)htRSec.get("DateOfIns"));
		     strTempQuery="select INSPECTIONSTATUS,INSPECTIONDETAILS from inspections where " +
		     		"SECURITYCODE='"+sqlText(strSecCode)+"' and customerisn="+lngCustomerISN+" and " +
		     		"dateofinspection='"+strDateOfIns+"'";

		     RowSet rsInpec=null;
		     rsInpec =  dataCtlr.getRowSet(strTempQuery);
			System.out.println("AFTER 1ST Select");		     
		     // Only the first matching inspection supplies the old values for auditing.
		     if(rsInpec.next())
		     {
			     rsInpec.first();
			     strTemp = rsInpec.getString("INSPECTIONSTATUS");		
			     strInsDet1 = rsInpec.getString("INSPECTIONDETAILS");

				strrowquery = "update inspections set INSPECTIONDETAILS='"
						+ sqlText(strInsDet)+ "',INSPECTIONSTATUS='"
						+ sqlText(strInsRes) + "' where SECURITYCODE='"
						+ sqlText(strSecCode)+ "' and customerisn="
						+ lngCustomerISN + " and " + "dateofinspection='"
						+ strDateOfIns+ "'";

				updatecount = dataCtlr.updateRecord(strrowquery);
				if (updatecount == 0) {
					throw new EJBException("Updation of Inspection Failed");
				}
				System.out.println("After Inspec Update");
				System.out.println("After BR PARA");
				System.out.println("After INET ADD");

				// A CHANGED INSPECTIONSTATUS GETS AUDITED.
				if (!strTemp.equalsIgnoreCase(strInsRes)) {
					// The next serial is the first returned serialno plus 1. If that row holds 4
					// the new row gets 5; with no earlier row for this customer and column it
					// starts at 1.
					String bQ = "select serialno from audittrail where"
							+ " customerisn=" + lngCustomerISN
							+ " and tablename='INSPECTIONS' and columnname='INSPECTIONSTATUS'";
					RowSet s = dataCtlr.getRowSet(bQ);
					System.out.println("After SERIAL NO");

					int i1 = 0;
					if (s.next())
						i1 = s.getInt(1);
					strAuditQueury = "";

					// Rows for changed values carry change indicator 'M'; deletions below use 'D'.
					// systemtime keeps only the database clock's time of day, in 12-hour form with
					// am/pm.
					strAuditQueury = "insert into audittrail (systemdate,systemtime,bank,branch,customerisn,serialno,"
							+ "tablename,columnname,oldvalue,newvalue,operatorid,machineid,changeindicator)"
							+ " values('"
							+ strsystemDate
							+ "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')"
							+ ",'"
							+ sqlText(strBank)
							+ "','"
							+ sqlText(strBranch)
							+ "',"
							+ lngCustomerISN
							+ ","
							+ (i1 + 1)
							+ ",'INSPECTIONS','INSPECTIONSTATUS','"
							+ sqlText(strTemp)
							+ "','"
							+ sqlText(strInsRes)
							+ "','"
							+ sqlText(strOperatorID)
							+ "','"
							+ sqlText(strHostName) + "','M')";
					insertcount = dataCtlr.addNewRecord(strAuditQueury);

					if (insertcount == 0)
						throw new Exception("Insertion InTo AuditTrail Failed");
					System.out.println("After INSERT AUDIT");
				}
				// A CHANGED INSPECTIONDETAILS GETS AUDITED.
				if (!strInsDet1.equalsIgnoreCase(strInsDet)) {
					String bQ = "select serialno from audittrail where"
							+ " customerisn=" + lngCustomerISN
							+ " and tablename='INSPECTIONS' and columnname='INSPECTIONDETAILS'";
					RowSet s = dataCtlr.getRowSet(bQ);
					System.out.println("After SER NO FOR DET INS");

					int i1 = 0;
					if (s.next())
						i1 = s.getInt(1);
					strAuditQueury = "";

					strAuditQueury = "insert into audittrail (systemdate,systemtime,bank,branch,customerisn,serialno,"
							+ "tablename,columnname,oldvalue,newvalue,operatorid,machineid,changeindicator)"
							+ " values('"
							+ strsystemDate
							+ "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')"
							+ ",'"
							+ sqlText(strBank)
							+ "','"
							+ sqlText(strBranch)
							+ "',"
							+ lngCustomerISN
							+ ","
							+ (i1 + 1)
							+ ",'INSPECTIONS','INSPECTIONDETAILS','"
							+ sqlText(strInsDet1)
							+ "','"
							+ sqlText(strInsDet)
							+ "','"
							+ sqlText(strOperatorID)
							+ "','"
							+ sqlText(strHostName) + "','M')";
					insertcount = dataCtlr.addNewRecord(strAuditQueury);

					if (insertcount == 0)
						throw new Exception("Insertion InTo AuditTrail Failed");
					System.out.println("After INS AUDIT OF DET");
				}

			} else {
				
				System.out.println("INSide add DETails ie else");
				strrowquery = "insert into inspections (Bank,Branch,INSPECTIONDETAILS,DATEOFINSPECTION," +
						"INSPECTIONSTATUS,OPERATORID,CUSTOMERISN,CUSTOMERID,SECURITYCODE)values('"
						+ sqlText(strBank)
						+ "','"
						+ sqlText(strBranch)
						+ "','"
						+ sqlText(strInsDet)
						+ "','"
						+ strDateOfIns
						+ "','"
						+ sqlText(strInsRes)
						+ "','"
						+ sqlText(strOperatorID)
						+ "',"
						+ lngCustomerISN
						+ ",'"
						+ sqlText(strCustomerID)
						+ "','"
						+ sqlText(strSecCode)
						+ "')";

				insertcount = dataCtlr.addNewRecord(strrowquery);

				if (insertcount==0)
					throw new EJBException("Insertion of Inspection Failed");
				System.out.println("AFTER ADD IN TO INSPECTION");
			}

			 
		}//end for of number of records

		// alstRemoved must be present. Each entry needs RSecCode and RSecDate.
		for(i=0;i<alRSec.size();i++)
			{
				htRSec = (Hashtable)alRSec.get(i);
				strSecCode = (String)htRSec.get("RSecCode");
				strVRemoved = formatter.format((Date)htRSec.get("RSecDate"));
				strQueryup = "delete inspections where SECURITYCODE='"+ sqlText(strSecCode)
						+ "' and DATEOFINSPECTION='"+strVRemoved
						+"'";

				// The delete result is not checked; the audit row below is written either way.
				dataCtlr.deleteRecord(strQueryup);

				String bQ = "select serialno from audittrail where"
						+ " customerisn=" + lngCustomerISN
						+ " and tablename='INSPECTIONS' and columnname='KEY'";
				RowSet s = dataCtlr.getRowSet(bQ);
				System.out.println("After SER NO FOR DELETE INSPECTION");

				int i1 = 0;
				if (s.next())
					i1 = s.getInt(1);
				int serialNo=i1+1;
				String status="D";
				// For example: "CustomerID=X:SecurityCode=Y:inspectionDate=<formatted date>". The
				// newvalue is an empty string.
				String value="CustomerID="+strCustomerID+":SecurityCode="+strSecCode+":inspectionDate="+strVRemoved;
				String strAuditQueury1="insert into audittrail (systemdate,systemtime,bank,branch,customerisn,serialno," +
						"tablename,columnname,oldvalue,newvalue,operatorid,machineid,changeindicator)" +
						" values('"+strsystemDate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')" +
						",'" + sqlText(strBank) +"','"+ sqlText(strBranch) +"',"+ lngCustomerISN +","+serialNo+",'INSPECTIONS','KEY',"+
						"'"+sqlText(value)+"'"+
						","+"''"+",'"+sqlText(strOperatorID)+"','"+sqlText(strHostName)+"','"+status+"')";
				 dataCtlr.addNewRecord(strAuditQueury1);
				 
				 System.out.println("After Insertion into audittrail rgding deleted records of inspection");
			}
		
  	}

    /**
     * The five values must stay in this order: bank, branch, module, scheme, currency. Any
     * validation failure is rethrown naming the module and scheme.
     */
    public RowSet getSchPrdInfo(String strBank, String strBranch, String strModule, String strScheme, String strCurrencyCode) throws Exception{

		RowSet rsSchPrdInfo     = null;

		Vector colType 			= new Vector();
		Vector colValue 		= new Vector();
		int queryId = 9173;

		colType.addElement("String");
		colType.addElement("String");
		colType.addElement("String");
		colType.addElement("String");
		colType.addElement("String");
		colValue.addElement(strBank);
		colValue.addElement(strBranch);
		colValue.addElement(strModule);
		colValue.addElement(strScheme);
		colValue.addElement(strCurrencyCode);
		rsSchPrdInfo			= dataCtlr.getRowSet(queryId, colType, colValue);	
		try
		{
			validatorCtlr.valCheckRowSet(rsSchPrdInfo);
		}
		catch (Exception e)
		{
			throw new Exception(" Product Information  not available for Module :  "+ strModule + "  and  Scheme :  "+ strScheme);
		}	
		return rsSchPrdInfo;
	}

	// Doubles single quotes so the value stays inside its SQL string literal
	private static String sqlText(String value)
	{
		// A null stays null; concatenated into SQL it becomes the text null inside the quotes.
		// "it's" becomes "it''s".
		return value == null ? null : value.replace("'", "''");
	}
}
