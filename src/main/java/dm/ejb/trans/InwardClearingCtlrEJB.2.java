package dm.ejb.trans;
import dm.bean.common.IDataMgr;
import dm.common.DateUtil;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DMServers;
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

public class InwardClearingCtlrEJB implements SessionBean {
	private Hashtable cache = new Hashtable();
	/**
	 * Inserts one InwardBatchDetail row from the arguments plus fixed defaults: not processed, not
	 * authorised, zero instrument number and hold sequence, and "MANUAL" currency flag.
	 */
	private boolean insertInwardBatchDetail(String bank, String branch, String clearingType, long 
		batchno, Date batchdate, long serialNo, String module, String scheme, String accountNo, long
		au, String instrumentType, String accountName, long arn, Date ad, double amount, String payRecv,
		String remarks, String remarks2, String natureOfInst, String month, String invoiceNo) throws Exception {

		DataCtlr dataCtlr =
			((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		SimpleDateFormat formatter1 = new SimpleDateFormat("dd-MMM-yyyy");
		
		formatter1.format(batchdate);
		formatter1.format(ad);
		String batchProcessed = "N";
		String sCurrencyFlag = "MANUAL";
		String sAuthorised = "N";
		long lTTDeliveryDate = 0;
		long instrumentno = 0;
		long lHoldSeq = 0;
		SimpleDateFormat formatter2 = new SimpleDateFormat("h:mm a");
		formatter2.format(new Date());
		// data code of the InwardBatchDetail insert
		int insinbd = 9661;
		// elements and values must stay the same length (28 each) and in the same order, the i-th
		// type name describing the i-th value.
		Vector elements = new Vector();
		Vector values = new Vector();

		elements.add("String");
		elements.add("String");
		elements.add("String");
		elements.add("long");
		elements.add("Date");
		elements.add("long");
		elements.add("String");
		elements.add("String");
		elements.add("String");
		elements.add("long");
		elements.add("String");
		elements.add("String");
		elements.add("long");
		elements.add("Date");
		elements.add("double");
		elements.add("String");
		elements.add("String");
		elements.add("String");
		elements.add("String");
		elements.add("String");
		elements.add("String");
		elements.add("String");
		elements.add("String");
		elements.add("long");
		elements.add("String");
		elements.add("long");
		elements.add("long");
		elements.add("String");
		values.add(bank);
		values.add(branch);
		values.add(clearingType);
		values.add(new Long(batchno));
		values.add(batchdate);
		values.add(new Long(serialNo));
		values.add(module);
		values.add(scheme);
		values.add(accountNo);
		values.add(new Long(au));
		values.add(instrumentType);
		values.add(accountName);
		values.add(new Long(arn));
		values.add(ad);
		values.add(new Double(amount));
		values.add(payRecv);
		// A fixed "E" is bound between payRecv and remarks, so inserting a field here shifts every
		// value after it.
		values.add("E");
		values.add(remarks);
		values.add(remarks2);
		values.add(natureOfInst);
		values.add(month);
		values.add(invoiceNo);
		values.add(batchProcessed);
		values.add(new Long(lTTDeliveryDate));
		values.add(sAuthorised);
		values.add(new Long(instrumentno));
		values.add(new Long(lHoldSeq));
		values.add(sCurrencyFlag);

		int k = dataCtlr.addNewRecord(insinbd, elements, values);
		// Exactly one inserted row is accepted; a count of zero, or of more than one, throws.
		if (k != 1) {
			throw new EJBException("*** NO Record inserted in InwardBatchDetail *** ");
		}

		dataCtlr = null;
		dataCtlr = null;
		return true;
	}
	/**
	 * chequeAccount only chooses between codes 10197 and 10198; both take the same three values in
	 * the same order.
	 */
	public boolean updateAccountMaster(double ai, String accountNo, long accountIsn, boolean chequeAccount) throws Exception
	{
	    DataCtlr datactlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	    String remark = "";
	    
		Vector fields = new Vector();
		Vector vec1 = new Vector();

		fields.add("Double");
		fields.add("Long");
		fields.add("String");

		vec1.add(new Double(ai));
		vec1.add(new Long(accountIsn));
		vec1.add(accountNo);
		
		int code = 0;
		int ok; 
		if(chequeAccount == true){
		    code = 10197;
		}
		else{
		    code = 10198;
		}
		ok = datactlr.updateRecord(code,fields,vec1);

		// Only a count of 0 throws, so any nonzero count returns true.
		if(ok == 0)
			throw new EJBException("*** table AccountMaster not updated *** ");
			
		datactlr = null;
		datactlr = null;
		return true;
	}
	/**
	 * Updates one InwardBatchDetail row through code 10196 and throws when no row changes.
	 */
	private boolean updateInwardBatchDetail(String bank,
							String Branchcode,
		  					String clearingType,
		  					String isn,
		  					String installno,
		  					long batchno,
		  					String payrecv,
		  					long instrumentno,
		  					Date instrumentdate,
		  					double amount,
		  					String instrumenttype,
		  					String accountname,
		  					String Instruln,
		  					long lInstrumentAmount,
		  					Date instrValueDate,
		  					double amount2,
		  					String NatureofInst,	
		  					String sRemarks,
		  					String sRemarks2,
		  					String Month,
		  					long currencyset,
		  					String sInvoiceNo ) throws Exception
	{
		DataCtlr datactlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		sdf.format(instrumentdate);
		sdf.format(instrValueDate);
		sdf.format(instrValueDate);
		Vector table1 = new Vector();
		Vector vec1 = new Vector();

		table1.add("String");
		table1.add("String");
		table1.add("String");
		table1.add("long");
		table1.add("long");
		table1.add("String");
		table1.add("Date");
		table1.add("Double");
		table1.add("String");
		table1.add("String");
		table1.add("String");
		table1.add("String");
		table1.add("String");
		table1.add("String");
		table1.add("long");
		table1.add("String");
		table1.add("String");
		table1.add("long");
		table1.add("Date");
		table1.add("long");
		table1.add("String");
		table1.add("String");

		// The order must match the 22 entries of table1; bank and branch are bound last.
		vec1.add(clearingType);
		vec1.add(isn);
		vec1.add(installno);
		vec1.add(new Long(instrumentno));
		vec1.add(new Long(batchno));
		vec1.add(payrecv);
		vec1.add(instrumentdate);
		vec1.add(new Double(amount));

		vec1.add(instrumenttype);
		vec1.add(accountname);
		vec1.add(NatureofInst);
		vec1.add(sRemarks);
		vec1.add(sRemarks2);
		vec1.add(Month);
		// amount2 is truncated toward zero before binding; for example, 1234.99 becomes 1234 and
		// -5.7 becomes -5.
		vec1.add(new Long((new  Double(amount2)).longValue()));
		vec1.add(sInvoiceNo);
		vec1.add(Instruln);
		vec1.add(new Long(lInstrumentAmount));
		vec1.add(instrValueDate);
		vec1.add(new Long(currencyset));

		vec1.add(bank);
		vec1.add(Branchcode);

		int ok = datactlr.updateRecord(10196,table1,vec1);

		if(ok == 0)
			throw new EJBException(" InwardBatchDetail not updated ");
		datactlr = null;
		datactlr = null;
		return true;
	}
	/**
	 * Reads "BatchNo" as a Long and "Amount" as a Double, so a missing key or a different type
	 * fails before anything is inserted. The returned count is never 0 on a normal return.
	 */
	public int createInwardDifference(Hashtable htCreateInwardDiff) 
		throws SQLException, Exception {

		DataCtlr dataCtlr =
			((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		Vector vec1 = new Vector();
		Vector vec2 = new Vector();
		String ldstrBank, ldstrBranch, ldstrClearingType;
		long ldlngBatchNo;
		Date ldsqlBatchDate;
		String ldstrInstrBank, ldstrInstrBranch;
		double ldStrAmount;
		String ldstrRemark, ldstrPayableReceivable;
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy");
		int ldInsert;

		ldstrBank = (String) htCreateInwardDiff.get("Bank");
		ldstrBranch = (String) htCreateInwardDiff.get("Branch");
		ldstrClearingType =
			(String) htCreateInwardDiff.get("ClearingType");
		ldlngBatchNo =
			((Long) htCreateInwardDiff.get("BatchNo")).longValue();
		ldsqlBatchDate =
			(Date) htCreateInwardDiff.get("BatchDate");
		sdf1.format(ldsqlBatchDate);
		ldstrInstrBank =
			(String) htCreateInwardDiff.get("EntrdBank");
		ldstrInstrBranch =
			(String) htCreateInwardDiff.get("EntrdBranch");
		ldStrAmount =
			((Double) htCreateInwardDiff.get("Amount"))
				.doubleValue();
		ldstrRemark = (String) htCreateInwardDiff.get("Remark");
		ldstrPayableReceivable =
			(String) htCreateInwardDiff.get("PayableReceivable");
		vec1.add("String");
		vec1.add("String");
		vec1.add("String");
		vec1.add("Long");
		vec1.add("Date");
		vec1.add("String");
		vec1.add("String");
		vec1.add("Double");
		vec1.add("String");
		vec1.add("String");

		vec2.add(ldstrBank);
		vec2.add(ldstrBranch);
		vec2.add(ldstrClearingType);
		vec2.add(new Long(ldlngBatchNo));
		vec2.add(DateUtil.parseSqlDate(ldsqlBatchDate));
		vec2.add(ldstrInstrBank);
		vec2.add(ldstrInstrBranch);
		vec2.add(new Double(ldStrAmount));
		vec2.add(ldstrRemark);
		vec2.add(ldstrPayableReceivable);
		try {

			ldInsert =
				dataCtlr.addNewRecord(
					10221,
					vec1,
					vec2);

			if (ldInsert == 0) {
				throw new EJBException("Problem in Inserting a record into InwardDifference");
			}
		} finally {

			dataCtlr = null;
			vec1 = null;
			vec2 = null;

		}
		return ldInsert;

	}
	public double getInstrumentTotalForBatch(
			String bank,
			String branch,
			String clearingtype,
			long batchno,
			Date batchdate) throws Exception {

		RowSet instrumenttotal = null;
		ServiceBranchCtlr sbCtlr = null;
		IDataMgr dataMgr = null;
		boolean isServiceBranch = false;
		
			sbCtlr= ((ServiceBranchCtlrHome)new EJBHomeCache().
							getHome("dm.ejb.trans.ServiceBranchCtlrHome","ServiceBranchCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME)).create();
		
			SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy");
			sdf1.format(batchdate);
			String sqlinstrtot = "";
		
			try {
				
				dataMgr = getDataMgr();
				
				isServiceBranch = sbCtlr.isServiceBranch(bank,branch);
				
				// A service branch totals the batch across every branch of the bank, because
				// Branch is left out of the filter; any other branch totals only its own rows.
				if(isServiceBranch)
				{
					sqlinstrtot =
					"select sum( InstrumentAmount ) instrTot  from InwardBatchDetail where Bank=? and " + 
					"ClearingType=? and BatchNo=? and BatchDate=?";		
					
					instrumenttotal = 
						dataMgr.getRowSet(sqlinstrtot,
						new Object[] { 
							bank,
							clearingtype,
							new Long(batchno),
							batchdate });	
				}
				else
				{	
					sqlinstrtot =
					"select sum( InstrumentAmount ) instrTot  from InwardBatchDetail where Bank=? and Branch=? and " + 
					"ClearingType=? and BatchNo=? and BatchDate=?";		
					
					instrumenttotal = 
						dataMgr.getRowSet(sqlinstrtot,
						new Object[] { bank, branch,
							clearingtype,
							new Long(batchno),
							batchdate });	
				}
				// A SUM with no GROUP BY returns one row even when no detail row matches; that SUM
				// is then SQL NULL and getDouble reads it as 0, so an empty batch yields 0.0
				// rather than the exception below.
				if (instrumenttotal.next())
				{
					instrumenttotal.beforeFirst();
					instrumenttotal.next();
					double instruamt = 
						instrumenttotal.getDouble("instrTot");
					return instruamt;
				}
				else
				{
					throw new EJBException("Problem in retriving InstrumentTotal for specified BatchNo,ClearingType and BatchDate ");
				}
			} finally {
				instrumenttotal = null;
				dataMgr = null;
				sbCtlr = null;
			}
	}
	
	/**
	 * The list must hold exactly one entry, and that entry must carry a STATUS. Only "T", in any
	 * case, counts as tallied; any other status returns true, so this method never returns false.
	 */
	public boolean checkBatchInfo( ArrayList aListBatchInfo ) throws Exception
	{

	    String StatusBatch="";
	    int iArrayListLength=aListBatchInfo.size();

		if(iArrayListLength==0){	    
			throw new EJBException("Batch number not found");
		}
       	else if(iArrayListLength>1)
	    {
	    	throw new EJBException("More than one record found");
	    }
	    else
	    {
	        Hashtable htBatchStatus = (Hashtable)aListBatchInfo.get(0);

	        if(htBatchStatus.get("STATUS") != null)
	        {
	            StatusBatch=(String)htBatchStatus.get("STATUS");
				if(StatusBatch.equalsIgnoreCase("T"))
				{
				    throw new EJBException("Batch has already been tallied");

				}
				else
				{
				    return true;
				}
	        }
	        else
	        {
				throw new EJBException("Batch Status not found ");

	        }
	    }
	}
	/**
	 * Inserts one transaction row for the clearing-house account and, for a service branch,
	 * tallies the batch's remote-branch accounts. "NextNo", "CurrentDay", "ClearingHouseISN",
	 * "CLGHouseAmount" and "Flag" must be present and of the cast types.
	 */
	public int createTransaction(Hashtable htCreateTransaction)throws SQLException,Exception
 	{

		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

		Vector vec1 = new Vector();
		Vector vec2 = new Vector();
		Vector vecAccountISNs = new Vector();
		Vector vecAmounts = new Vector();

		IDataMgr idm = null;
		long ldNextNo;
		Date ldCurrentDay;
		String ldBank, ldBranch, ldCHHModule, ldCHHScheme, ldCHHAccountNo, ldBaseCurrency;
		long ldClearingHouseISN;
		double lddCHHLCYAmount;
		String ldjvFlag, ldUserID, ldUserID_A;
		String ldPerticulars = "";
		SimpleDateFormat formatter1;
		boolean isServiceBranchTxn = false;
		long serviceBranchTallyBatchNo = 0;
		int isServiceBranch = 0;
		int tallyCtr = 0;


		try {
			ldNextNo = ((Long)htCreateTransaction.get("NextNo")).longValue();
			ldCurrentDay =
				(Date) htCreateTransaction.get("CurrentDay");
			formatter1 = new SimpleDateFormat("dd-MMM-yyyy");
			formatter1.format(ldCurrentDay);
			ldBank = (String) htCreateTransaction.get("Bank");
			ldBranch = (String) htCreateTransaction.get("Branch");
			ldCHHModule =
				(String) htCreateTransaction.get("CHHModule");
			ldCHHScheme =
				(String) htCreateTransaction.get("CHHScheme");
			ldCHHAccountNo =
				(String) htCreateTransaction.get("CHHAccountNo");
			ldClearingHouseISN =
				((Long) htCreateTransaction.get("ClearingHouseISN"))
					.longValue();
			ldBaseCurrency =
				(String) htCreateTransaction.get("BaseCurrency");
			lddCHHLCYAmount =
				((Double) htCreateTransaction.get("CLGHouseAmount"))
					.doubleValue();
			ldUserID = (String) htCreateTransaction.get("UserID");
			ldjvFlag = (String) htCreateTransaction.get("Flag");
	
			String ldtxcode="";
			if(htCreateTransaction.containsKey("IsFromServiceBranchTxn"))
				isServiceBranchTxn = ((Boolean)htCreateTransaction.get("IsFromServiceBranchTxn")).booleanValue();
			if(htCreateTransaction.containsKey("ServiceBranchTallyBatchNo"))
				serviceBranchTallyBatchNo = ((Long)htCreateTransaction.get("ServiceBranchTallyBatchNo")).longValue();
			// A Flag other than "B" or "T" leaves the particulars and the transaction code empty;
			// for "B" or "T", "TransferTxn" must be present or equals fails on null.
			if(ldjvFlag.equals("B"))
			{
				ldPerticulars = "BY INWARD TALLY";
				if(isServiceBranchTxn)
					ldPerticulars = "BY INW TALLY :"+serviceBranchTallyBatchNo;
				String temp=(String)htCreateTransaction.get("TransferTxn");
				if(temp.equals("Y"))
				{
					  ldtxcode="TRCR";
				}
				 else
				{
					ldtxcode="CLCR";
				}
			}
			else if( ldjvFlag.equals("T"))
			{
				ldPerticulars = "TO INWARD TALLY";
				if(isServiceBranchTxn)
					ldPerticulars = "TO INW TALLY :"+serviceBranchTallyBatchNo;
				String temp=(String)htCreateTransaction.get("TransferTxn");
				if(temp.equals("Y"))
				{
					  ldtxcode="TRDR";
				}
				 else
				{
					ldtxcode="CLDR";
				}
			}
			if( htCreateTransaction.containsKey("strPerticulars") )
				ldPerticulars += " :"+htCreateTransaction.get("strPerticulars");

			ldUserID_A = ldUserID;

			ServiceBranchCtlr SBCtlr = ((ServiceBranchCtlrHome) new EJBHomeCache()
							.getHome("dm.ejb.trans.ServiceBranchCtlrHome","ServiceBranchCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME)).create();
			((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();
			isServiceBranch = 0;
			if(SBCtlr.isServiceBranch(ldBank, ldBranch)) {
				isServiceBranch = 1;
			}
			
			boolean flagIsNormalClearingORNot = false;
			// Only the presence of the "normalClearing" key matters here, not its value.
			if((isServiceBranch != 0) && htCreateTransaction.containsKey("strClearingType")) {

				if(htCreateTransaction.containsKey("normalClearing")) {
					flagIsNormalClearingORNot = true;
				}
			}
			
			// The service-branch path runs only when the branch is a service branch,
			// "strClearingType" is present and "normalClearing" is absent; every other case takes
			// the else path.
			if ((isServiceBranch != 0) && htCreateTransaction.containsKey("strClearingType") && !flagIsNormalClearingORNot) {
				vec1.addElement("Long");
				vec1.addElement("Date");
				vec1.addElement("Timestamp");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("Long");
				vec1.addElement("String");
				vec1.addElement("Double");
				vec1.addElement("Double");
				vec1.addElement("Double");
				vec1.addElement("String");
				vec1.addElement("Long");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("Double");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("Date");
				vec1.addElement("Timestamp");
				vec1.addElement("String");
				vec1.addElement("String");


				vec2.addElement(new Long(ldNextNo));
				vec2.addElement(
					DateUtil.parseSqlDate(ldCurrentDay));
				vec2.addElement(
					DateUtil.getTimestamp(ldCurrentDay));
				vec2.addElement(ldBank);
				vec2.addElement(ldBranch);
				vec2.addElement(ldCHHModule);
				vec2.addElement(ldCHHScheme);
				vec2.addElement(ldCHHAccountNo);
				vec2.addElement(new Long(ldClearingHouseISN));
				vec2.addElement(ldBaseCurrency);
				vec2.addElement(new Double(lddCHHLCYAmount));
				vec2.addElement(new Double(1));
				vec2.addElement(new Double(lddCHHLCYAmount));
				vec2.addElement(new String(""));
				vec2.addElement(new Long(0));
				vec2.addElement(ldtxcode);
				vec2.addElement(ldPerticulars);
				vec2.addElement(new Double(0.00));
				vec2.addElement(new String("A"));
				vec2.addElement(new String("N"));
				vec2.addElement(new String("N"));
				vec2.addElement(DateUtil.parseSqlDate(ldCurrentDay));
				vec2.addElement(DateUtil.getTimestamp(ldCurrentDay));
				vec2.addElement(ldUserID);
				vec2.addElement(ldUserID_A);
				
				// On this path a failed insert is printed and rethrown, so the caller sees it; the
				// else path returns instead.
				try {
					dataCtlr.addNewRecord(10156,vec1,vec2);
				} 
				catch(Exception e) {					
					System.out.println("Error"+e);
					throw(e);
				}
				
				
				// These three keys are needed only on this path: "strBatchDate" must hold a
				// java.sql.Date and "lngBatchNumber" a Long, or the cast or unboxing fails.
				String strClearingType = (String)htCreateTransaction.get("strClearingType");
				java.sql.Date strBatchDate = (java.sql.Date)htCreateTransaction.get("strBatchDate");
				long lngBatchNumber = ((Long)htCreateTransaction.get("lngBatchNumber")).longValue();
				try {
					idm = getDataMgr();
					RowSet rsAccountIsnsList = null;
					// This query runs twice with SUBMEMBER bound first to "N" and then to "Y";
					// each tallyServiceBranchRecords call receives the count returned by the one
					// before it.
					String sqlQuery = "SELECT DISTINCT ACCOUNTISN ACCTISN FROM BRANCHWISEGL WHERE BANK=? AND BRANCH=? AND " +
										"TXNNAME='SERVICEBRANCH' AND " +
										"REMOTEBRANCH IN (SELECT BRANCH INSTRUMENTTOTAL FROM INWARDBATCHDETAIL WHERE " +
										"BANK=? AND CLEARINGTYPE=? AND BATCHNO=? AND BATCHDATE=? AND " +
										"BRANCH IN (SELECT DISTINCT BRANCH FROM BRANCHMASTER WHERE BANK=? AND SUBMEMBER=?) GROUP BY BRANCH)";
					rsAccountIsnsList = idm.getRowSet(sqlQuery,new Object[]{ldBank,ldBranch,ldBank,strClearingType,(new Long(lngBatchNumber)),strBatchDate,ldBank,"N"});
					tallyCtr = tallyServiceBranchRecords(rsAccountIsnsList,htCreateTransaction,"N",tallyCtr);

					rsAccountIsnsList = idm.getRowSet(sqlQuery,new Object[]{ldBank,ldBranch,ldBank,strClearingType,(new Long(lngBatchNumber)),strBatchDate,ldBank,"Y"});
					tallyCtr = tallyServiceBranchRecords(rsAccountIsnsList,htCreateTransaction,"Y",tallyCtr);
				}
				catch(Exception e) {
					System.out.println("Error"+e);
					throw(e);
				}
				finally {
					idm = null;
				}
			}
			else {
				// Both paths build the same 25 types and 25 values for code 10156, so a change to
				// the row must be made in both.
				vec1.addElement("Long");
				vec1.addElement("Date");
				vec1.addElement("Timestamp");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("Long");
				vec1.addElement("String");
				vec1.addElement("Double");
				vec1.addElement("Double");
				vec1.addElement("Double");
				vec1.addElement("String");
				vec1.addElement("Long");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("Double");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("Date");
				vec1.addElement("Timestamp");
				vec1.addElement("String");
				vec1.addElement("String");

				vec2.addElement(new Long(ldNextNo));
				vec2.addElement(
					DateUtil.parseSqlDate(ldCurrentDay));
				vec2.addElement(
					DateUtil.getTimestamp(ldCurrentDay));
				vec2.addElement(ldBank);
				vec2.addElement(ldBranch);
				vec2.addElement(ldCHHModule);
				vec2.addElement(ldCHHScheme);
				vec2.addElement(ldCHHAccountNo);
				vec2.addElement(new Long(ldClearingHouseISN));
				vec2.addElement(ldBaseCurrency);
				vec2.addElement(new Double(lddCHHLCYAmount));
				vec2.addElement(new Double(1));
				vec2.addElement(new Double(lddCHHLCYAmount));
				vec2.addElement(new String(""));
				vec2.addElement(new Long(0));
				vec2.addElement(ldtxcode);
				vec2.addElement(ldPerticulars);
				vec2.addElement(new Double(0.00));
				vec2.addElement(new String("A"));
				vec2.addElement(new String("N"));
				vec2.addElement(new String("N"));
				vec2.addElement(DateUtil.parseSqlDate(ldCurrentDay));
				vec2.addElement(DateUtil.getTimestamp(ldCurrentDay));
				vec2.addElement(ldUserID);
				vec2.addElement(ldUserID_A);

				try {
					int iInsertCode = dataCtlr.addNewRecord(10156,vec1,vec2);
					if(iInsertCode==0)
						throw new EJBException("Could not insert into  Transactions table");
				} 
				catch(Exception e) {
					// a failed insert is only reported; the tally count is still returned
					System.out.println("Error"+e);
					return tallyCtr;
				}
			}
		} finally {
			dataCtlr = null;
			vec1 = null;
			vec2 = null;
			vecAccountISNs = null;
			vecAmounts = null;
		}
		// On the non-service-branch path tallyCtr is never changed, so this method returns 0 there
		// whether the insert succeeded or not.
		return tallyCtr;
	}
}
