package dm.ejb.trans;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean for cheque leaf checks, cheque change authorisation and stop payment and revoke
 * authorisation. Every method uses the controller fields without a null check, so they must be set
 * before any call.
 */
public class ChequeBookCtlrEJB implements SessionBean{

// Class level instance variables

	public final String issuedStatus = "I";
	public final String STATUS_SUBMITTED = "S";
	public final String STATUS_AUTHORISED = "A";

	private DataCtlrHome dataCtlrHome;
	private DataCtlr dataCtlr;
		
	private ValidatorCtlrHome validatorCtlrHome;
	private ValidatorCtlr validatorCtlr;
			
	private CalculateCtlr calculateCtlr;
	private BtchHdrCtlr btchHdrCtlr;

	private static String sqlLiteral(String value)
	{
		// Doubles single quotes so the value can sit inside a quoted SQL literal. Null returns
		// null, which string concatenation writes as the text null.
		return value == null ? null : value.replace("'", "''");
	}

// Instance methods begin		

/**
 * Reads the cheque leaves of an account in the given cheque number range.
 * For an old account, issued leaves are reported in "alstMessages";
 * for a new account, any existing leaf is an error.
 */
 public Hashtable getLeafsAcct(DHash dhash) throws Exception
 {

		RowSet rs=null ;Hashtable ht = new Hashtable<>();;String sql=null;
		String strChqStatus="E"; String strBank;String strBranch;int intChqNoFrom;int intChqNoTo;
		long lngAccountISN ;

                boolean blnOld = false;
		strBank=(String)dhash.getString("strBank");
		strBranch=(String)dhash.getString("strBranch");
		intChqNoFrom=(dhash.getInt("intChqNoFrom"));
		intChqNoTo=(dhash.getInt("intChqNoTo"));
		lngAccountISN=(dhash.getLong("lngAccountISN"));
                blnOld=(dhash.getBoolean("blnOld"));

		boolean blnExists=false;

		// Numeric values go in unquoted; BETWEEN is inclusive, so From 101 and To 110 cover 10
		// leaves.
		sql="Select * from ChqLeafDetails where Bank='"+sqlLiteral(strBank)+"' AND Branch='"+sqlLiteral(strBranch)+"' AND ChequeNo between "+intChqNoFrom+" and "+intChqNoTo+" AND AccountISN="+lngAccountISN+"";

		ArrayList alMsg = new ArrayList();

		RowSet rset = dataCtlr.getRowSet(sql);

    		// A null row set for an old account also takes the new-account branch.
    		if (blnOld == true && rset != null)
		{
			try {
				validatorCtlr.valCheckRowSet(rset);
			}catch (Exception exception) { throw new EJBException("No Cheque Details Found "); }

      			// Rewind so the loop reads every row from the first, whatever cursor position the
      			// check left.
      			rset.beforeFirst();

			while(rset.next())
			{
				String status = rset.getString("CHEQUESTATUS");
				if (status.equalsIgnoreCase(issuedStatus))
				{ 
  					int intRcd=rset.getInt("CHEQUENO");
					alMsg.add("The status of the entered cheque "+intRcd+"" +
                                        "is other then issued");
				}
			}

    		}  else  { 

      			try {
				blnExists = validatorCtlr.valCheckRowSet(rset);
			} catch (Exception exception) { }
			if(blnExists)
			{
				throw new EJBException("same Cheque no cannot exist for the New Account");
			}
		}


		// Both keys are always present; alstMessages is empty for a new account or when no leaf
		// matched.
		ht.put("alstMessages",alMsg);ht.put("rs",rset);

		return ht;

}





/**
 * Authorises a cheque change through stored procedure 9005.
 */
public Hashtable performChqChngAuth(DHash dhash) throws Exception
{
	Hashtable	ht;

	String strBank = dhash.getString("strBank");
	String strBranch = dhash.getString("strBranch");
	String strDate = dhash.getString("strDate");
	String strAction = dhash.getString("strAction");
	String strUserID = dhash.getString("strUserID");
	long lngAccountISN = dhash.getLong("lngAccountISN");
	String strSeries = dhash.getString("strSeries");
	int intSerialNoFrom = dhash.getInt("intSerialNoFrom");
	int intSerialNoTo = dhash.getInt("intSerialNoTo");


	// The type list and the value list are matched by position, so an entry added to one must go
	// at the same index in the other. All values are passed as strings, including the numbers.
	java.util.Vector vInParams = new java.util.Vector<>();
		vInParams.addElement("String");
		vInParams.addElement("String");
		vInParams.addElement("Date");
		vInParams.addElement("String");
		vInParams.addElement("String");
		vInParams.addElement("long");
		vInParams.addElement("String");
		vInParams.addElement("int");
		vInParams.addElement("int");
	java.util.Vector vInValues = new java.util.Vector<>();
		vInValues.addElement(strBank);
		vInValues.addElement(strBranch);
		vInValues.addElement(strDate);
		vInValues.addElement(strAction);
		vInValues.addElement(strUserID);
		vInValues.addElement(String.valueOf(lngAccountISN));
		vInValues.addElement(strSeries);
		vInValues.addElement(String.valueOf(intSerialNoFrom));
		vInValues.addElement(String.valueOf(intSerialNoTo));
	ht = dataCtlr.callProcedure(9005,vInParams,vInValues);

return ht;
}



/**
 *	Returns the stop payment details pending authorisation for an account.
 */

public RowSet getAuthStpDet(DHash dhash) throws Exception
{
	final String function1 = "No Cheque Stop Payment Authorisation pending for this Account";

	RowSet	 rset = null;

	String strBank = dhash.getString("strBank");
	String strBranch = dhash.getString("strBranch");
	long lngAccountISN = dhash.getLong("lngAccountISN");
	String strStatus = dhash.getString("strStatus");
	String strAction = dhash.getString("strAction");
	// The stored value must be a java.sql.Date or this cast throws ClassCastException.
	java.sql.Date currentDate = (java.sql.Date) dhash.getDate("dtActionDate");

        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        String strDate = formatter.format(currentDate);

	// Keys and values are matched by position; unlike the procedure call, the values here are
	// typed objects.
	java.util.Vector vFuncKeys = new java.util.Vector<>();
	java.util.Vector vFuncValues = new java.util.Vector<>();

        vFuncKeys.add("String");
        vFuncKeys.add("String");
        vFuncKeys.add("Long");
        vFuncKeys.add("String");
        vFuncKeys.add("String");
        vFuncKeys.add("Date");
	
        vFuncValues.add(strBank);
        vFuncValues.add(strBranch);
        vFuncValues.add(new Long(lngAccountISN));
        vFuncValues.add(strStatus);
        vFuncValues.add(strAction);
        vFuncValues.add(currentDate);


	// Any failure in the fetch or the check is reported only as the "no pending authorisation"
	// message.
	try{
		rset= dataCtlr.getRowSet(10246,vFuncKeys,vFuncValues);
		validatorCtlr.valCheckRowSet(rset);
	}catch(Exception exception){ throw new EJBException(function1); }

return rset;
}




/**
 * To authorise Stop Payment Details and post the charges
 */

	public boolean authStpDetails(Hashtable acctInfo,Hashtable leafInfo,Hashtable rateInfo, int strTxnRef,String oprID,String ofcrID)
		throws java.sql.SQLException,Exception
	{

		java.sql.Date strCurrDate;
                String bankName="";
                String branchName="";
                String moduleName="";
                String schemeName="";
                String accountNo="";
                String acctNo="";
                Hashtable txnValues = new Hashtable<>();
                String acctCurrCode=null;
                String baseCcy=null;
                String particulars=null;
                String particulars2=null;
                String txnType="";
                String txnStatus="";
                long glIsn=0;
                long acctISN = 0;
                String bank="";
                String branch="";
                String module="";
                String scheme="";
                long cheqNo=0;
                long instruFrom=0;
                long instruTo=0;
                long accountIsn=0;
                String officerID=null;
                String operID=null;
                int noOfLees=0;
                String instruType="";
		String strChrgRate="";
		String currencyCode="";
		String baseCurrency="";
		double dblChrgAmt=0;;
		double dblChrgAmt1=0;;
		String exTran;
		double exchRate=0;
		double lcyEqui=0;
		String txnCurrCode="";
		String txnIndicatorDr="";

		String txnIndicatorCr="";
		double dblNotRate=0;
		int flag=0;
		// Deprecated constructor with year offset from 1900 and month from 0, so this is 1 January
		// 1900. It fills ChqDate because a charge posting has no cheque.
		java.sql.Date chequeDate = new java.sql.Date(0,0,1);
	        String chequeSeries="";
		long startNo=0;
		long endNo=0;

		double txnAmt;

  try
  {
	bank = (String)	acctInfo.get("Bank");
	branch = (String) acctInfo.get("Branch");
	module = (String) acctInfo.get("Module");
	scheme = (String) acctInfo.get("Scheme");
	acctNo =(String) acctInfo.get("AcctNo");
	accountIsn =((Long)acctInfo.get("AcctISN")).longValue();
	strCurrDate = (java.sql.Date) acctInfo.get("CurrDate");


	instruType = (String) leafInfo.get("InstruCode");


	startNo = ((Long)leafInfo.get("StartNo")).longValue();
	endNo = ((Long)leafInfo.get("EndNo")).longValue();
	noOfLees = ((Integer)leafInfo.get("LeavesPerBk")).intValue();
        dblChrgAmt1 =((Double) leafInfo.get("Charges")).doubleValue();

	exchRate = ((Double)rateInfo.get("ExchRate")).doubleValue();
	lcyEqui = ((Double)rateInfo.get("LCYEqui")).doubleValue();
	dblNotRate = ((Double)rateInfo.get("NotRate")).doubleValue();

     // Inclusive range: StartNo 1001 and EndNo 1010 give 10 leaf updates. If StartNo is above
     // EndNo, no leaf is updated, but the header update below still runs.
     for(long i=startNo;i<=endNo;i++)
    {
    	updateStopPayment(acctInfo,i,ofcrID);
    }


	String updStr="Update CHQSTPRVKHDR Set OFFICERID = '"+sqlLiteral(ofcrID)+"',Status = 'A' where Bank='"+sqlLiteral(bank)+"' and Branch='"+sqlLiteral(branch)+"' and AccountISN = "+accountIsn+" and CHEQUESTARTNO="+startNo+" and CHEQUEENDNO="+endNo+"";

	// The returned count is taken as rows changed. 0 means no header has exactly this start and
	// end number, and the whole authorisation is aborted.
	int v = dataCtlr.addNewRecord(updStr);

	if(v==0)
		throw new EJBException("Error during updation in CHQSTPRVKHDR");
	 int TranCount=1;

	 long batchNo = calculateCtlr.getNextNo("B",bank,branch);

         String accStr1 = "SELECT * FROM AccountMaster WHERE Bank='"+sqlLiteral(bank)+"' and Branch='"+sqlLiteral(branch)+"' and AccountISN = "+accountIsn+"";
	 RowSet  rs = fetchAccountRowSet(accStr1);

         if((rs.getString("CurrencyCode")) != null)
	      acctCurrCode = rs.getString("CurrencyCode");
	 else
	      acctCurrCode="";

         if((rs.getString("Bank")) != null)
    		  bankName = rs.getString("Bank");
	 
	 if((rs.getString("Branch")) != null)
    		  branchName = rs.getString("Branch");
        
	 if((rs.getString("Module")) != null)
    		  moduleName = rs.getString("Module");

	 if((rs.getString("Scheme")) != null)
    		  schemeName = rs.getString("Scheme");

	 if((rs.getString("AccountNo")) != null)
    		  accountNo = rs.getString("AccountNo");

	 txnCurrCode = acctCurrCode;

	 txnAmt = dblChrgAmt1;
	 txnIndicatorDr="TRDR";
	 instruType=instruType;
	 particulars="By Charges to "+moduleName+","+schemeName+","+accountNo;
	 
	 // Any positive reference marks the posting as "Y"; zero or negative gives "N".
	 if (strTxnRef > 0 )	 
		exTran = "Y";
	 else 
		exTran ="N";
	 
	 txnStatus="E";
	 // The NotRate read from rateInfo is replaced here, so the notional rate posted is the
	 // exchange rate.
	 dblNotRate = exchRate;

	 // debit leg: charges from the customer account
	 txnValues.put("Bank",bankName);
	 txnValues.put("Branch",branchName);
	 txnValues.put("Module",moduleName);
	 txnValues.put("Scheme",schemeName);
	 txnValues.put("AcctNo",accountNo);
	 txnValues.put("AcctISN",new Long(accountIsn));	 
	 txnValues.put("XfrBatchNo",new Long(batchNo));	
	 txnValues.put("TxnCurrCode",txnCurrCode);
	 txnValues.put("TxnAmt",new Double(txnAmt));
	 txnValues.put("ExRate",new Double(exchRate));
	 txnValues.put("LCYEqv",new Double(lcyEqui));
	 txnValues.put("TxnIndicator",txnIndicatorDr);
	 txnValues.put("CheqNo",new Long(cheqNo));
	 txnValues.put("ChqDate",chequeDate);	
	 txnValues.put("InstruType",instruType);
	 txnValues.put("Particulars",particulars);
	 txnValues.put("ExTran",exTran);
	 txnValues.put("TxnStatus",txnStatus);
	 txnValues.put("OperId",oprID);
	 txnValues.put("OfficerID",ofcrID);
	 txnValues.put("NotnlRate",new Double(dblNotRate));
	 txnValues.put("TxnType",txnType);

	 txnValues.put("strPrntBank",bank);
	 txnValues.put("strPrntBranch",branch);

// The returned flag does not change the flow; a posting failure stops the method only if it
// throws.
if (postChequeTransaction(txnValues))
{

}

	
System.out.println("\n");


	 glIsn = ((Long) leafInfo.get("lngGLISN")).longValue();

	 String glstr= "SELECT * FROM GeneralLedger WHERE Bank='"+sqlLiteral(bank)+"' and Branch='"+sqlLiteral(branch)+"' and AccountISN="+glIsn+"";
      	 
 	 rs = dataCtlr.getRowSet(glstr);

	 boolean flag1=false;

	 try
         {    
	  flag1 = validatorCtlr.valCheckRowSet(rs);
	 }
      	 catch(Exception exception){throw new EJBException("No General ledger Information for this Account");}

	  // If the check returns false without throwing, the credit leg keeps the names read from the
	  // customer account.
	  if(flag1)
	  {
		// Position on the first row before reading columns.
		rs.first();

         	if((rs.getString("Bank")) != null)
    		  bankName = rs.getString("Bank");
	 
	 	if((rs.getString("Branch")) != null)
    		  branchName = rs.getString("Branch");
        
	 	if((rs.getString("Module")) != null)
    		  moduleName = rs.getString("Module");

	 	if((rs.getString("Scheme")) != null)
    		  schemeName = rs.getString("Scheme");

	 	if((rs.getString("AccountNo")) != null)
    		  accountNo = rs.getString("AccountNo");
	

	  }

	 rs = fetchBranchRowSet("SELECT * FROM BranchParameters WHERE Bank='"+sqlLiteral(bank)+"' and Branch='"+sqlLiteral(branch)+"'");

         if((rs.getString("BaseCurrency")) != null)
	        baseCurrency = rs.getString("BaseCurrency");
	 else
	        baseCurrency="";


	 baseCcy = baseCurrency;

	 // credit leg: charges to the general ledger account
	 txnIndicatorCr="TRCR";
	 particulars2="By Charges to "+moduleName+","+schemeName+","+accountNo;

         txnValues.put("Bank",bankName);
	 txnValues.put("Branch",branchName);
	 txnValues.put("Module",moduleName);
	 txnValues.put("Scheme",schemeName);
	 txnValues.put("AcctNo",accountNo);
	 txnValues.put("AcctISN",new Long(glIsn));
	 txnValues.put("TxnCurrCode",baseCcy);
	 txnValues.put("TxnAmt",new Double(txnAmt));
	 txnValues.put("LCYEqv",new Double(lcyEqui));
	 txnValues.put("TxnIndicator",txnIndicatorCr);
	 txnValues.put("Particulars",particulars2);
	 // The credit leg reuses the debit map and overwrites only these keys, so XfrBatchNo, ExRate,
	 // CheqNo, ChqDate, InstruType, ExTran, TxnStatus, OperId, OfficerID, NotnlRate and TxnType
	 // carry over from the debit leg, and both legs share one batch.
	 txnValues.put("AcctISNCr",new Long(accountIsn));

if (postChequeTransaction(txnValues))
{

}
	
	Hashtable ht = new Hashtable<>();

	String stCount="SELECT count(*) FROM transferdetail WHERE Bank='"+sqlLiteral(bank)+"' and Branch='"+sqlLiteral(branch)+"' and batchno="+batchNo+"";

       	RowSet rst = dataCtlr.getRowSet(stCount);

	rst.first();

	int txnCount = rst.getInt(1);

	// One transaction number is drawn per detail row in this batch and stored as lngXfrTxnNo1..N;
	// a count of 2 gives keys lngXfrTxnNo1 and lngXfrTxnNo2. Each call consumes a number.
	for(int k=1;k<=txnCount;++k)
	{
		long lngTrNo = calculateCtlr.getNextNo("T",bank,branch);
		ht.put("lngXfrTxnNo"+k,new Long(lngTrNo));
	}

        Hashtable acntInfo = new Hashtable<>();
	// Passed under the strTxnType key although named as a status.
	String txnStatus2="A";

	acntInfo.put("strOfficerId",ofcrID);
	acntInfo.put("strTxnType",txnStatus2);
	acntInfo.put("dtCurrentDay",strCurrDate);

	acntInfo.put("lngTrfrBatchNo",new Long(batchNo));

        if(btchHdrCtlr.updateTrsfrBtchTrns(acntInfo,ht)) 
        {

	}
																						
  }
  catch(java.sql.SQLException sqlEx)
  {
	// Only the message survives the rethrow; the original cause and stack trace are dropped.
	// EJBExceptions raised above are wrapped again with the same message.
	throw new java.sql.SQLException(sqlEx.getMessage());
  }
  catch(Exception ex)
  {
	throw new EJBException(ex.getMessage());
  }

  // Success always returns true; every failure is thrown.
  return true;
}

  
  
	/**
	 * To authorise Revoked Stop Payment Details
	*/
	
 public boolean authRvkStpDetails(Hashtable acctInfo,Hashtable leafInfo,Hashtable rateInfo,int strTxnRef,String oprID,String ofcrID)
		throws java.sql.SQLException,Exception
	{

		java.sql.Date strCurrDate;
                String bankName="";
                String branchName="";
                String moduleName="";
                String schemeName="";
                String accountNo="";
                String acctNo="";
                Hashtable txnValues = new Hashtable<>();
                String acctCurrCode=null;
                String baseCcy=null;
                String particulars=null;
                String particulars2=null;
                String txnType="";
                String txnStatus="";
                long glIsn=0;
                long acctISN = 0;
                String bank="";
                String branch="";
                String module="";
                String scheme="";
                long cheqNo=0;
                long instruFrom=0;
                long instruTo=0;
                long accountIsn=0;
                String officerID=null;
                String operID=null;
                int noOfLees=0;
                String instruType="";
		String strChrgRate="";
		String currencyCode="";
		String baseCurrency="";
		double dblChrgAmt=0;;
		double dblChrgAmt1=0;;
		String exTran;
		double exchRate=0;
		double lcyEqui=0;
		String txnCurrCode="";
		String txnIndicatorDr="";

		String txnIndicatorCr="";
		double dblNotRate=0;
		int flag=0;
		java.sql.Date chequeDate = new java.sql.Date(0,0,1);
	        String chequeSeries="";
		long startNo=0;
		long endNo=0;

		double txnAmt;

  try
  {
	bank = (String)	acctInfo.get("Bank");
	branch = (String) acctInfo.get("Branch");
	module = (String) acctInfo.get("Module");
	scheme = (String) acctInfo.get("Scheme");
	acctNo =(String) acctInfo.get("AcctNo");
	accountIsn =((Long)acctInfo.get("AcctISN")).longValue();
	strCurrDate = (java.sql.Date) acctInfo.get("CurrDate");


	instruType = (String) leafInfo.get("InstruCode");


	startNo = ((Long)leafInfo.get("StartNo")).longValue();
	endNo = ((Long)leafInfo.get("EndNo")).longValue();
	noOfLees = ((Integer)leafInfo.get("LeavesPerBk")).intValue();
        dblChrgAmt1 =((Double) leafInfo.get("Charges")).doubleValue();

	exchRate = ((Double)rateInfo.get("ExchRate")).doubleValue();
	lcyEqui = ((Double)rateInfo.get("LCYEqui")).doubleValue();
	dblNotRate = ((Double)rateInfo.get("NotRate")).doubleValue();

	// Same value as issuedStatus: revoked leaves go back to issued.
	String status = "I";

     // All leaves get status "I" in a first pass before any revoke date is written in the second.
     // Both passes cover startNo..endNo inclusive.
     for(long i=startNo;i<=endNo;i++)
    {
        updateChqLeafStatus(acctInfo,status,ofcrID,i);
    }

     for(long i=startNo;i<=endNo;i++)
    {
        updateRevokeDate(acctInfo,i,ofcrID);
    }

	// Same exact-range header match as for stop payment; 0 rows changed aborts.
	String updStrStatus="Update CHQSTPRVKHDR Set OFFICERID = '"+sqlLiteral(ofcrID)+"',Status = 'A' where Bank='"+sqlLiteral(bank)+"' and Branch='"+sqlLiteral(branch)+"' and AccountISN = "+accountIsn+" and CHEQUESTARTNO="+startNo+" and CHEQUEENDNO="+endNo+"";

	int v = dataCtlr.addNewRecord(updStrStatus);

	if(v==0)
		throw new EJBException("Error during updation in CHQSTPRVKHDR");
	 int TranCount=1;

	 long batchNo = calculateCtlr.getNextNo("B",bank,branch);

         String accStrAcct = "SELECT * FROM AccountMaster WHERE Bank='"+sqlLiteral(bank)+"' and Branch='"+sqlLiteral(branch)+"' and AccountISN = "+accountIsn+"";
	 RowSet  rs = fetchAccountRowSet(accStrAcct);

         if((rs.getString("CurrencyCode")) != null)
	      acctCurrCode = rs.getString("CurrencyCode");
	 else
	      acctCurrCode="";

         if((rs.getString("Bank")) != null)
    		  bankName = rs.getString("Bank");
	 
	 if((rs.getString("Branch")) != null)
    		  branchName = rs.getString("Branch");
        
	 if((rs.getString("Module")) != null)
    		  moduleName = rs.getString("Module");

	 if((rs.getString("Scheme")) != null)
    		  schemeName = rs.getString("Scheme");

	 if((rs.getString("AccountNo")) != null)
    		  accountNo = rs.getString("AccountNo");

	 txnCurrCode = acctCurrCode;

	 txnAmt = dblChrgAmt1;

	 txnIndicatorDr="TRDR";
	 instruType=instruType;
	 particulars="By Charges to "+moduleName+","+schemeName+","+accountNo;
	 
	 if (strTxnRef > 0 )	 
		exTran = "Y";
	 else 
		exTran ="N";
	 
	 txnStatus="E";
	 // The NotRate read from rateInfo is replaced, so the posted notional rate equals the exchange
	 // rate.
	 dblNotRate = exchRate;

	 // debit leg: charges from the customer account
	 txnValues.put("Bank",bankName);
	 txnValues.put("Branch",branchName);
	 txnValues.put("Module",moduleName);
	 txnValues.put("Scheme",schemeName);
	 txnValues.put("AcctNo",accountNo);
	 txnValues.put("AcctISN",new Long(accountIsn));	 
	 txnValues.put("XfrBatchNo",new Long(batchNo));	
	 txnValues.put("TxnCurrCode",txnCurrCode);
	 txnValues.put("TxnAmt",new Double(txnAmt));
	 txnValues.put("ExRate",new Double(exchRate));
	 txnValues.put("LCYEqv",new Double(lcyEqui));
	 txnValues.put("TxnIndicator",txnIndicatorDr);
	 txnValues.put("CheqNo",new Long(cheqNo));
	 txnValues.put("ChqDate",chequeDate);	
	 txnValues.put("InstruType",instruType);
	 txnValues.put("Particulars",particulars);
	 txnValues.put("ExTran",exTran);
	 txnValues.put("TxnStatus",txnStatus);
	 txnValues.put("OperId",oprID);
	 txnValues.put("OfficerID",ofcrID);
	 txnValues.put("NotnlRate",new Double(dblNotRate));
	 txnValues.put("TxnType",txnType);

	 txnValues.put("strPrntBank",bank);
	 txnValues.put("strPrntBranch",branch);



if (postChequeTransaction(txnValues))
{

}
	

	 glIsn = ((Long) leafInfo.get("lngGLISN")).longValue();

	 String glString= "SELECT * FROM GeneralLedger WHERE Bank='"+sqlLiteral(bank)+"' and Branch='"+sqlLiteral(branch)+"' and AccountISN="+glIsn+"";
      	 
 	 rs = dataCtlr.getRowSet(glString);

	 boolean flag1=false;

	 try
         {    
	  flag1 = validatorCtlr.valCheckRowSet(rs);
	 }
      	 catch(Exception exception){throw new EJBException("No General ledger Information for this Account");}

	  if(flag1)
	  {
		rs.first();

         	if((rs.getString("Bank")) != null)
    		  bankName = rs.getString("Bank");
	 
	 	if((rs.getString("Branch")) != null)
    		  branchName = rs.getString("Branch");
        
	 	if((rs.getString("Module")) != null)
    		  moduleName = rs.getString("Module");

	 	if((rs.getString("Scheme")) != null)
    		  schemeName = rs.getString("Scheme");

	 	if((rs.getString("AccountNo")) != null)
    		  accountNo = rs.getString("AccountNo");
	

	  }

	 rs = fetchBranchRowSet("SELECT * FROM BranchParameters WHERE Bank='"+sqlLiteral(bank)+"' and Branch='"+sqlLiteral(branch)+"'");

         if((rs.getString("BaseCurrency")) != null)
	        baseCurrency = rs.getString("BaseCurrency");
	 else
	        baseCurrency="";


	 baseCcy = baseCurrency;

	 // credit leg: charges to the general ledger account
	 txnIndicatorCr="TRCR";
	 particulars2="By Charges to "+moduleName+","+schemeName+","+accountNo;

         txnValues.put("Bank",bankName);
	 txnValues.put("Branch",branchName);
	 txnValues.put("Module",moduleName);
	 txnValues.put("Scheme",schemeName);
	 txnValues.put("AcctNo",accountNo);
	 txnValues.put("AcctISN",new Long(glIsn));
	 txnValues.put("TxnCurrCode",baseCcy);
	 // TxnAmt and LCYEqv are not set again here, so the credit leg keeps the debit leg's amount
	 // and local equivalent, which come from the same values.
	 txnValues.put("TxnIndicator",txnIndicatorCr);
	 txnValues.put("Particulars",particulars2);
	 txnValues.put("AcctISNCr",new Long(accountIsn));

if (postChequeTransaction(txnValues))
{

}
	
	Hashtable ht = new Hashtable<>();

	String stCount="SELECT count(*) FROM transferdetail WHERE Bank='"+sqlLiteral(bank)+"' and Branch='"+sqlLiteral(branch)+"' and batchno="+batchNo+"";

       	RowSet rst = dataCtlr.getRowSet(stCount);

	rst.first();

	int txnCount = rst.getInt(1);

	// One transaction number is drawn per detail row in the batch, keyed lngXfrTxnNo1..N, as in
	// the stop payment authorisation.
	for(int k=1;k<=txnCount;++k)
	{
		long lngTrNo = calculateCtlr.getNextNo("T",bank,branch);
		ht.put("lngXfrTxnNo"+k,new Long(lngTrNo));
	}

        Hashtable acntInfo = new Hashtable<>();

	String txnStatus2="A";

	acntInfo.put("strOfficerId",ofcrID);
	acntInfo.put("strTxnType",txnStatus2);
	acntInfo.put("dtCurrentDay",strCurrDate);

	acntInfo.put("lngTrfrBatchNo",new Long(batchNo));

        if(btchHdrCtlr.updateTrsfrBtchTrns(acntInfo,ht)) 
        {

	}
																						
  }
  catch(java.sql.SQLException sqlEx)
  {
	// Only the message is kept on rethrow; the original cause is dropped.
	throw new java.sql.SQLException(sqlEx.getMessage());
  }
  catch(Exception ex)
  {
	throw new EJBException(ex.getMessage());
  }

  // Success always returns true; every failure is thrown.
  return true;
}
  }
