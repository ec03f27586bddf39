package dm.ejb.common;
import dm.common.DateUtil;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that works out batch serial numbers and posts paired credit/debit contra entries
 * with their batch header. Every method that formats dates overwrites dateFormat with a new
 * "dd-MMM-yyyy" instance.
 */
public class BtchHdrCtlrEJB implements SessionBean
{
  public String bankCode,branchCode2;

	public SimpleDateFormat dateFormat;

	// Returns the record count of the batch and the next credit and debit serial numbers.
	public DHash getRecordCount(String bnkCode,String brchCode,long btchNo,Date txnDate) throws Exception
	{
		// Remote controllers are looked up and created on every call. No bean instance is kept
		// between calls.
		EJBHomeCache homeCache = new EJBHomeCache();
	       DataCtlr dataCtlr=((DataCtlrHome)homeCache.getHome("DataCtlr")).create();
	       ValidatorCtlr validatorCtlr =((ValidatorCtlrHome)homeCache.getHome("ValidatorCtlr")).create();
		DHash data=new DHash();
		dateFormat=new SimpleDateFormat("dd-MMM-yyyy");

		String currDate=dateFormat.format(txnDate);
		// Query 7001 returns the entry count for bank, branch, batch and date. paramType and
		// paramValue are positional and must stay the same length and order.
		int queryId=7001;
		String sqlQuery=null;
		RowSet rs=null;
		int count=0;
		int creditSrl=0;
		int debitSrl=0;
		Vector paramType=new Vector();
		paramType.addElement("String");
		paramType.addElement("String");
		paramType.addElement("long");
		paramType.addElement("Date");
		Vector paramValue=new Vector();
		paramValue.addElement(bnkCode);
		paramValue.addElement(brchCode);
		// Numeric values travel as strings. The matching entry in paramType tells the data layer
		// how to bind them.
		paramValue.addElement(String.valueOf(btchNo));
		paramValue.addElement(txnDate);
		rs=dataCtlr.getRowSet(queryId,paramType,paramValue);
		validatorCtlr.valCheckRowSet(rs);
		// Rewinding and then calling next() puts the cursor on the first row. Only column 1 of
		// that row is read.
		rs.beforeFirst();
		rs.next();
		count=rs.getInt(1);
		// With no existing entries the serials start at 1 for credit and 2 for debit, so the first
		// contra pair always gets 1/2.
		if(count>0)
		{
			// Query 7003 is run twice with the same parameters except the indicator, TRCR for the
			// credit serial and TRDR for the debit serial.
			queryId=7003;
			String strTxnInd="TRCR";
			paramType=new Vector();
			paramType.addElement("String");
			paramType.addElement("String");
			paramType.addElement("long");
			paramType.addElement("String");
			paramValue=new Vector();
			paramValue.addElement(bnkCode);
			paramValue.addElement(brchCode);
			paramValue.addElement(String.valueOf(btchNo));
			paramValue.addElement(strTxnInd);
			RowSet rsCredit=dataCtlr.getRowSet(queryId,paramType,paramValue);
			validatorCtlr.valCheckRowSet(rsCredit);
			rsCredit.beforeFirst();
			rsCredit.next();
			 strTxnInd="TRDR";
			paramType=new Vector();
			paramType.addElement("String");
			paramType.addElement("String");
			paramType.addElement("long");
			paramType.addElement("String");
			paramValue=new Vector();
			paramValue.addElement(bnkCode);
			paramValue.addElement(brchCode);
			paramValue.addElement(String.valueOf(btchNo));
			paramValue.addElement(strTxnInd);
			rs=dataCtlr.getRowSet(queryId,paramType,paramValue);
			validatorCtlr.valCheckRowSet(rs); 
			rs.beforeFirst();
			rs.next();
			// A zero result falls back to the same starting serials as an empty batch. For
			// example, credit 0 and debit 7 give CreditSrlNo=1 and DebitSrlNo=7.
			creditSrl=rsCredit.getInt(1);
			if(creditSrl==0)
				creditSrl=1; 
			debitSrl=rs.getInt(1);
			if(debitSrl==0)
				debitSrl=2; 
		}
		else
		{
			creditSrl=1;
			debitSrl=2;
			
		}
		data.putInt("CreditSrlNo",creditSrl);
		data.putInt("DebitSrlNo",debitSrl);
		data.putInt("Count",count);
		paramType=null;
		paramValue=null;
		dataCtlr=null;
		rs=null;
		sqlQuery=null;
		return data;
	}


	/**
	 * Posts one credit leg and one debit leg, then inserts or updates the batch header and adjusts
	 * account balances. data must hold, by position: 0 RowSet of contra account setup, 1 liability
	 * DHash, 2 credit entry, 3 debit entry, 4 header-insert DHash, 5 header-update DHash, 6 header
	 * DHash. A wrong type or a shorter list throws before anything is written. Returns true on
	 * success. Every failure is thrown.
	 */
	public boolean createContraEntries(ArrayList data) throws Exception
	{    
		EJBHomeCache homeCache = new EJBHomeCache();
        DataCtlr dataCtlr=((DataCtlrHome)homeCache.getHome("DataCtlr")).create();
        ValidatorCtlr validatorCtlr =((ValidatorCtlrHome)homeCache.getHome("ValidatorCtlr")).create();
    	MainCtlr mainCtlr=((MainCtlrHome)homeCache.getHome("MainCtlr")).create();
 		String strTxnIndicatorCr="TRCR";
 		String strTxnIndicatorDr="TRDR";
 		String sqlQuery=null;
 		String tableIndicator="";  
 		String tableIndicator1="";
 		String tableIndicator2="";
 		long index=0;
 		String tableIndicator3="";  
 		String tableIndicator4="";
 		String tableIndicator5="";
 		long index1=0;
 		RowSet rs=null;
 		DHash creditData=new DHash();
 		DHash headerData=(DHash)data.get(6);
 		String contraEntryFlag=headerData.getString("ContraOrReverseContra");
 		boolean bgLc=headerData.getBoolean("BgLc");
 		int recCount=headerData.getInt("Count");
 		long btchNo=headerData.getLong("BatchNo");
 		java.util.Date currentDate=headerData.getDate("CurrentDate");
 		String bnkCode=headerData.getString("Bank");
 		String brchCode=headerData.getString("Branch");
 		String operatorId=headerData.getString("strUserId");
 		String series = "";
 		// Series is optional and is posted as "" when absent.
 		if(headerData.containsKey("Series"))
 			series=headerData.getString("Series");
 		dateFormat=new SimpleDateFormat("dd-MMM-yyyy");
 		String strCurrDate=dateFormat.format(currentDate);
 		String operatorInactive="N";

 		RowSet rsObj=(RowSet)data.get(0);
 		
 		DHash liabAction=new DHash();
 		liabAction=(DHash)data.get(1);
 		String liabModule=liabAction.getString("LiabModule");
 		String liabScheme=liabAction.getString("LiabScheme");
 		String liabAccount=liabAction.getString("LiabAccountNo");
 		long liabISN=liabAction.getLong("LiabAccountISN");
 		long liabGL=liabAction.getLong("LiabGLISN");
 		String remoteBranch="";
		String remoteTxnId="";
		// bgLcRemoteTrans adds two trailing parameters to both legs. The key checks when types and
		// values are built must agree, or the counts go out of step.
		if(liabAction.containsKey("bgLcRemoteTrans"))
		{
			remoteBranch = liabAction.getString("remoteBranch");
			remoteTxnId = liabAction.getString("remoteTxnId");
		}

 		// Only the first row of the setup RowSet is used.
 		rsObj.beforeFirst();
 		rsObj.next();

 		// tableIndicator1/2/tableIndicator/index describe the credit-leg module, scheme, account
 		// and ISN. tableIndicator4/5/3/index1 describe the debit leg. Flag "C" credits the
 		// liability side and debits the asset side, and any other flag swaps them. For BG/LC the
 		// bank liability columns pair with the account given in data[1].
 		if(!bgLc)
 		{ 
 		if(contraEntryFlag.equalsIgnoreCase("C"))
 		{
 		 tableIndicator1=rsObj.getString("ContraLiabModule");
 		 tableIndicator2=rsObj.getString("ContraLiabScheme");
 		 tableIndicator=rsObj.getString("ContraLiabAccno");
 		 index =rsObj.getLong("ContraLiabGLISN");
 		 tableIndicator4=rsObj.getString("ContraAssetModule");
 		 tableIndicator5=rsObj.getString("ContraAssetScheme");
 		 tableIndicator3=rsObj.getString("ContraAssetAccno");
 		 index1 =rsObj.getLong("ContraAssetGLISN");
 		}
 		else
 		{
 		 tableIndicator1=rsObj.getString("ContraAssetModule");
 		 tableIndicator2=rsObj.getString("ContraAssetScheme");
 		 tableIndicator=rsObj.getString("ContraAssetAccno");
 		 index =rsObj.getLong("ContraAssetGLISN");
 		 tableIndicator4=rsObj.getString("ContraLiabModule");
 		 tableIndicator5=rsObj.getString("ContraLiabScheme");
 		 tableIndicator3=rsObj.getString("ContraLiabAccno");
 		 index1 =rsObj.getLong("ContraLiabGLISN");
 		}
 		}
 		else
 		{
 			if(contraEntryFlag.equalsIgnoreCase("C"))
 		 	{
				tableIndicator1 = rsObj.getString("BankLiabModule");
				tableIndicator2 = rsObj.getString("BankLiabScheme");
          		tableIndicator = rsObj.getString("BankLiabAccno");
          		index = rsObj.getLong("BankLiaLISN");
          		
	 		 	tableIndicator4=liabModule;
	 		 	tableIndicator5=liabScheme;
	 		 	tableIndicator3=liabAccount;
	 		 	index1=liabISN;		 		 
 		 	}
 		 	else
 		 	{
 		 		tableIndicator1=liabModule;
		 		tableIndicator2=liabScheme;
		 		tableIndicator=liabAccount;
		 		index =liabGL;
		 		tableIndicator4 = rsObj.getString("BankLiabModule");
		 		tableIndicator5 = rsObj.getString("BankLiabScheme");
          		tableIndicator3 = rsObj.getString("BankLiabAccno");
          		index1 = rsObj.getLong("BankLiaLISN"); 		  		
 		 	}
 		}

 		DHash crEntry=(DHash)data.get(2);
 		int creditSrl=crEntry.getInt("CreditSrlNo");
 		String intialTxnType=crEntry.getString("TxnType");
 		String strCurrencyCode=crEntry.getString("CurrencyCode");
 		double dblAmtCurr=crEntry.getDouble("Amount");
 		double dblExchangeRate=crEntry.getDouble("ExchangeRate");
 		double dblLcyAmount=crEntry.getDouble("LCYAmount");
 		String strInstrmntType=crEntry.getString("InstrumentType");
 		String strTransStatus=crEntry.getString("TransStatus");
 		
 		String strExceptional=crEntry.getString("ExceptionalTxn");
 		String strExcpCode="";
 		if(crEntry.containsKey("strExcpCode"))
 			strExcpCode=(String)crEntry.get("strExcpCode");
 		String strTranserParticulars="";
 
 		// Without BGSerialNo the narration refers to the credit serial number.
 		if(crEntry.containsKey("BGSerialNo"))
 			strTranserParticulars= crEntry.getString("BGSerialNo");
 		else
 			strTranserParticulars=String.valueOf(creditSrl);
 		String strCRParticulars="";
 		if(crEntry.containsKey("ObcParticularsCR"))
 			strCRParticulars=crEntry.getString("ObcParticularsCR");
 		else
 		{
 			
 			// A bill serial number replaces the default narration. For example, scheme "ABC" and
 			// serial "12" give "By Dishonour OBC No.ABC/12".
 			strCRParticulars="By Contra Entry For "+strTranserParticulars;
 			String strBillScheme=crEntry.getString("strBillScheme");
 			if(crEntry.containsKey("strBillSrlNo"))
 			{
 				String strBillSrlNo=crEntry.getString("strBillSrlNo");
 				String strBillNo=strBillScheme+"/"+strBillSrlNo;
 				strCRParticulars="By Dishonour OBC No."+strBillNo;
 			}
 			
 		}
 		java.util.Date nowDate=new java.util.Date();
 		SimpleDateFormat nowDateFormat=new SimpleDateFormat("hh:mm a");
 		String currTime=nowDateFormat.format(nowDate);
 		String timeDate=strCurrDate+currTime;
 		// Runs before any record is written, so an exception here leaves nothing inserted by this
 		// method.
 		checkDate(strCurrDate);

 		// credit leg of the contra entry
 		Vector paramType=new Vector();
 		Vector paramValue=new Vector();
 		// 25 bind types, or 27 for remote BG/LC, in the exact order the values are added below.
 		paramType.addElement("long");
 		paramType.addElement("int");
 		paramType.addElement("Date");
 		paramType.addElement("String");
 		paramType.addElement("String");
 		paramType.addElement("String");
 		paramType.addElement("String");
 		paramType.addElement("String");
 		paramType.addElement("String");
 		paramType.addElement("String");
 		paramType.addElement("long");
 		paramType.addElement("String");
 		paramType.addElement("double");
 		paramType.addElement("double");
 		paramType.addElement("double");
 		paramType.addElement("String");
 		paramType.addElement("String");
 		paramType.addElement("String");
 		paramType.addElement("Date");
 		paramType.addElement("String");
 		paramType.addElement("String");
 		paramType.addElement("Date");
 		paramType.addElement("String");
 		paramType.addElement("String");
 		paramType.addElement("String");
 		if(liabAction.containsKey("bgLcRemoteTrans"))
 		{
 			paramType.addElement("String");
 			paramType.addElement("String");
 		}

 		paramValue.addElement(String.valueOf(btchNo));
 		paramValue.addElement(String.valueOf(creditSrl));
 		paramValue.addElement(currentDate);
 		paramValue.addElement(strTxnIndicatorCr);
 		paramValue.addElement(intialTxnType);
 		paramValue.addElement(bnkCode);
 		paramValue.addElement(brchCode);
 		paramValue.addElement(tableIndicator1);
 		paramValue.addElement(tableIndicator2);
 		// The credit-leg account number goes through mainCtlr.getModAccNo. The debit leg passes
 		// tableIndicator3 as it is.
 		DHash modAcctNo=new DHash();
 		modAcctNo.put("ACCOUNTNO",tableIndicator);
 		modAcctNo.put("MODULE",tableIndicator1);
 		modAcctNo.put("BANK", bnkCode);
 		modAcctNo.put("BRANCH", brchCode);
 		modAcctNo.put("SCHEME", tableIndicator2);
 		modAcctNo.put("FromGL", "true");
 		String strTmpAcctNo=mainCtlr.getModAccNo(modAcctNo);
 		paramValue.addElement(strTmpAcctNo);
 		paramValue.addElement(String.valueOf(index));
 		paramValue.addElement(strCurrencyCode);
 		paramValue.addElement(String.valueOf(dblAmtCurr));
 		paramValue.addElement(String.valueOf(dblExchangeRate));
 		paramValue.addElement(String.valueOf(dblLcyAmount));
 		paramValue.addElement(strInstrmntType);
 		paramValue.addElement(strCRParticulars);
 		paramValue.addElement(strTransStatus);
 		paramValue.addElement(currentDate);
 		paramValue.addElement(strExceptional);
 		paramValue.addElement(operatorId);
 		// The audit timestamp comes from the business date currentDate, not the wall clock.
 		paramValue.addElement(DateUtil.getTimestamp(currentDate));
 		paramValue.addElement(operatorInactive);
 		paramValue.addElement(strExcpCode);
 		paramValue.addElement(series);
		if(liabAction.containsKey("bgLcRemoteTrans"))
 		{
 			paramValue.addElement(remoteBranch);
 			paramValue.addElement(remoteTxnId);
 		}

 		DHash drEntry=(DHash)data.get(3);
 		int debitSrl=drEntry.getInt("DebitSrlNo");
 		String intialDrTxnType=drEntry.getString("TxnType");
 		String strCurrencyCodeDr=drEntry.getString("CurrencyCode");
 		double dblAmtCurrDr=drEntry.getDouble("Amount");
 		double dblExchangeRateDr=drEntry.getDouble("ExchangeRate");
 		double dblLcyAmountDr=drEntry.getDouble("LCYAmount");
 		String strInstrmntTypeDr=drEntry.getString("InstrumentType");
 		String strTransStatusDr=drEntry.getString("TransStatus");
 		
 		String strExceptionalDr=drEntry.getString("ExceptionalTxn");
 		String strExcpCodeDr="";
 		if(drEntry.containsKey("strExcpCode"))
 			strExcpCodeDr=(String)drEntry.get("strExcpCode");
 		String strTranserParticularsDr="";
 		
 		// The debit narration keys, BGSerialNo, ObcParticularsDR and the bill fields, are read
 		// from the credit entry (data[2]), not from drEntry.
 		if(crEntry.containsKey("BGSerialNo"))
 			strTranserParticularsDr= crEntry.getString("BGSerialNo");
 		else
 			strTranserParticularsDr=String.valueOf(debitSrl);
 		String strDRParticulars="";

 		if(crEntry.containsKey("ObcParticularsDR"))
 			strDRParticulars=crEntry.getString("ObcParticularsDR");
 		else
 		{
 			
 			strDRParticulars="To Contra Entry For "+strTranserParticularsDr;
 			String strBillSchemeDr=crEntry.getString("strBillScheme");
 			if(crEntry.containsKey("strBillSrlNo"))
 			{
 				String strBillSrlNoDr=crEntry.getString("strBillSrlNo");
 				String strBillNoDr=strBillSchemeDr+"/"+strBillSrlNoDr;
 				strDRParticulars="To Dishonour OBC No."+strBillNoDr;
 			}
 			
 		}

 		// debit leg of the contra entry
 		Vector paramType3=new Vector();
 		Vector paramValue3=new Vector();
 		// Same 25/27 layout as the credit leg. Only the indicator, serial, account fields and
 		// amounts differ.
 		paramType3.addElement("long");
 		paramType3.addElement("int");
 		paramType3.addElement("Date");
 		paramType3.addElement("String");
 		paramType3.addElement("String");
 		paramType3.addElement("String");
 		paramType3.addElement("String");
 		paramType3.addElement("String");
 		paramType3.addElement("String");
 		paramType3.addElement("String");
 		paramType3.addElement("long");
 		paramType3.addElement("String");
 		paramType3.addElement("double");
 		paramType3.addElement("double");
 		paramType3.addElement("double");
 		paramType3.addElement("String");
 		paramType3.addElement("String");
 		paramType3.addElement("String");
 		paramType3.addElement("Date");
 		paramType3.addElement("String");
 		paramType3.addElement("String");
 		paramType3.addElement("Date");
 		paramType3.addElement("String");
 		paramType3.addElement("String");
 		paramType3.addElement("String");
 		if(liabAction.containsKey("bgLcRemoteTrans"))
 		{
 			paramType3.addElement("String");
 			paramType3.addElement("String");
 		}

 		paramValue3.addElement(String.valueOf(btchNo));
 		paramValue3.addElement(String.valueOf(debitSrl));
 		paramValue3.addElement(currentDate);
 		paramValue3.addElement(strTxnIndicatorDr);
 		paramValue3.addElement(intialDrTxnType);
 		paramValue3.addElement(bnkCode);
 		paramValue3.addElement(brchCode);
 		paramValue3.addElement(tableIndicator4);
 		paramValue3.addElement(tableIndicator5);
 		paramValue3.addElement(tableIndicator3);
 		paramValue3.addElement(String.valueOf(index1));
 		paramValue3.addElement(strCurrencyCodeDr);
 		paramValue3.addElement(String.valueOf(dblAmtCurrDr));
 		paramValue3.addElement(String.valueOf(dblExchangeRateDr));
 		paramValue3.addElement(String.valueOf(dblLcyAmountDr));
 		paramValue3.addElement(strInstrmntTypeDr);
 		paramValue3.addElement(strDRParticulars);
 		paramValue3.addElement(strTransStatusDr);
 		paramValue3.addElement(currentDate);
 		paramValue3.addElement(strExceptionalDr);
 		paramValue3.addElement(operatorId);
 		paramValue3.addElement(DateUtil.getTimestamp(currentDate));
 		paramValue3.addElement(operatorInactive);
 		paramValue3.addElement(strExcpCodeDr);
 		paramValue3.addElement(series);
		if(liabAction.containsKey("bgLcRemoteTrans"))
 		{
 			paramValue3.addElement(remoteBranch);
 			paramValue3.addElement(remoteTxnId);
 		}
			
 		// Used only when the batch has no entries yet (Count == 0). LCYAmount fills both amount
 		// columns of the header insert.
 		DHash headerInfo=(DHash)data.get(4);
 		int debitSrlNo=headerInfo.getInt("DebitSrlNo");
 		int creditSrlNo=headerInfo.getInt("CreditSrlNo");
 		java.util.Date batchCreateDate=headerInfo.getDate("BatchCreateDate");
 		String intialTxnTyoe=headerInfo.getString("TxnType");
 		double dblLcsyAmt=headerInfo.getDouble("LCYAmount");
 		double lcyAmount=headerInfo.getDouble("LCYAmount");
 		String instrTye=headerInfo.getString("InstrumentType");
 		String finalStatus=headerInfo.getString("Status");
 		String instrmentCurrency=headerInfo.getString("InstrumentCurr");
 		String operator=headerInfo.getString("OperatorId");
 		strCurrDate=dateFormat.format(batchCreateDate);
 		String formatToDate=dateFormat.format(batchCreateDate);
 		// batch header insert
 		Vector paramType2=new Vector();
 		Vector paramValue2=new Vector();
 		paramType2.addElement("String");
 		paramValue2.addElement(bnkCode);
 		paramType2.addElement("String");
 		paramValue2.addElement(brchCode);
 		paramType2.addElement("long");
 		paramValue2.addElement(String.valueOf(btchNo));
 		paramType2.addElement("double");
 		paramValue2.addElement(String.valueOf(dblLcsyAmt));
 		paramType2.addElement("double");
 		paramValue2.addElement(String.valueOf(lcyAmount));
 		paramType2.addElement("Date");
 		paramValue2.addElement(batchCreateDate);
 		paramType2.addElement("Timestamp");
 		paramValue2.addElement(DateUtil.getTimestamp(currentDate));
 		paramType2.addElement("int");
 		paramValue2.addElement(String.valueOf(debitSrlNo));
 		paramType2.addElement("int");
 		paramValue2.addElement(String.valueOf(creditSrlNo));
 		paramType2.addElement("String");
 		paramValue2.addElement(finalStatus);
 		paramType2.addElement("String");
 		paramValue2.addElement(instrTye);
 		paramType2.addElement("String");
 		paramValue2.addElement(instrmentCurrency);
 		paramType2.addElement("String");
 		paramValue2.addElement(operator);
 		paramType2.addElement("String");
 		paramValue2.addElement(intialTxnTyoe);

 		// Used only when the batch already has entries. The first int bound is this entry's
 		// DebitSrlNo and the second its CreditSrlNo, the same order as the header insert.
 		DHash dataAction=(DHash)data.get(5);
 		double batchAmountLCSY=dataAction.getDouble("LCYAmount");
 		int srlNoCreditReq=dataAction.getInt("DebitSrlNo");
 		int srlNoDebitRec=dataAction.getInt("CreditSrlNo");
 		java.util.Date formateUpdatDate=dataAction.getDate("BatchCreateDate");
 		String intialInstrument=dataAction.getString("TxnType");
 		// batch header update
 		Vector paramType4=new Vector();
 		Vector paramValue4=new Vector();
 		strCurrDate=dateFormat.format(formateUpdatDate);
 		formatToDate=dateFormat.format(formateUpdatDate);

 		paramType4.addElement("double");
 		paramValue4.addElement(String.valueOf(batchAmountLCSY));
 		paramType4.addElement("double");
 		paramValue4.addElement(String.valueOf(batchAmountLCSY));
 		paramType4.addElement("int");
 		paramValue4.addElement(String.valueOf(srlNoCreditReq));
 		paramType4.addElement("int");
 		paramValue4.addElement(String.valueOf(srlNoDebitRec));
 		paramType4.addElement("String");
 		paramValue4.addElement(bnkCode);
 		paramType4.addElement("String");
 		paramValue4.addElement(brchCode);
 		paramType4.addElement("long");
 		paramValue4.addElement(String.valueOf(btchNo));
 		paramType4.addElement("Date");
 		paramValue4.addElement(formateUpdatDate);
 		// Query 10365 is used normally. 10490 is used only when the batch is BG/LC and the remote
 		// keys are present.
 		int queryVal=10365;
 		if(bgLc && liabAction.containsKey("bgLcRemoteTrans"))
 			queryVal=10490;
 		int flag=1;

 		// The credit leg is inserted first, then the debit leg. A zero insert count throws, so
 		// nothing after that point runs.
 		int intansertdat=dataCtlr.addNewRecord(queryVal,paramType,paramValue);
 		if(intansertdat==0)
 			throw new EJBException("Failed to Insert Record In Transfer Detail ");
 		 intansertdat=dataCtlr.addNewRecord(queryVal,paramType3,paramValue3);
 		if(intansertdat==0)
 			throw new EJBException("Failed to Insert Record In Transfer Detail ");
 		// Count 0 means these are the batch's first entries, so the header is inserted (10366).
 		// Otherwise the existing header is updated (7006).
 		if(recCount==0)
 		{
 			intansertdat=dataCtlr.addNewRecord(10366,paramType2,paramValue2); 
 			if(intansertdat==0)
 				throw new EJBException(" Failed to Insert Record In Transfer Header ");
 		}
 		else
 		{
 			dataCtlr.updateRecord(7006,paramType4,paramValue4);
 		}
 		sqlQuery=null;
 		
 		// The debit-leg account balance is adjusted only when its module's product type is not
 		// "OT". A failed lookup surfaces as "Record not found in ModuleTypes".
 		sqlQuery="select producttype from ModuleTypes where bank='"+String.valueOf(bnkCode).replace("'","''")+"' and module='"+String.valueOf(tableIndicator4).replace("'","''")+"'";
 		try
 		{
 			rs=dataCtlr.getRowSet(sqlQuery);
 			validatorCtlr.valCheckRowSet(rs);
 		}
 		catch(Exception e)
 		{
 			throw new EJBException("Record not found in ModuleTypes");  
 		}
 		rs.first();
 		if(!rs.getString("ProductType").equalsIgnoreCase("OT"))
 		{
 		sqlQuery="select CurrencyCode from AccountMaster where AccountISN="+index1;
 		rs=null;
 		try
 		{
 			rs=dataCtlr.getRowSet(sqlQuery);
 			validatorCtlr.valCheckRowSet(rs);
 		}
 		catch(Exception e)
 		{
 			throw new EJBException(e.getMessage());
 		}
		rs.first();

		String strAcctCurr=rs.getString(1);
		// When the account currency differs from the entry currency (compared case-insensitively),
		// the LCY amount is posted instead. For example, amount 100 with LCY 8000 posts 8000.
		boolean st=strAcctCurr.equalsIgnoreCase(strCurrencyCodeDr);
		if(!st)
			dblAmtCurrDr=dblLcyAmountDr;
 		DHash updateDR=new DHash();
 		updateDR.putString("strBank",bnkCode);
 		updateDR.putDouble("dblAmount",dblAmtCurrDr);
 		updateDR.putString("Module",tableIndicator4);
 		updateDR.putLong("AccountISN",index1);
 		updateDR.putString("TxnIndicator",strTxnIndicatorDr);
 		boolean status=updateAccountMaster(updateDR);
 		}

 		sqlQuery=null;
 		
 		// Same balance step for the credit leg, using tableIndicator1 and index. This runs after
 		// the debit leg.
 		sqlQuery="select producttype from ModuleTypes where bank='"+String.valueOf(bnkCode).replace("'","''")+"' and module='"+String.valueOf(tableIndicator1).replace("'","''")+"'";
 		try
 		{
 			rs=dataCtlr.getRowSet(sqlQuery);
 			validatorCtlr.valCheckRowSet(rs);
 		}
 		catch(Exception e)
 		{
 			throw new EJBException("Record not found in ModuleTypes");  
 		}
 		rs.first();
 		if(!rs.getString("ProductType").equalsIgnoreCase("OT"))
 		{
 		sqlQuery="select CurrencyCode from AccountMaster where AccountISN="+index;
 		rs=null;
 		try
 		{
 			rs=dataCtlr.getRowSet(sqlQuery);
 			validatorCtlr.valCheckRowSet(rs);
 		}
 		catch(Exception e)
 		{
 			throw new EJBException(e.getMessage());
 		}
		rs.first();

		String strAcctCurr=rs.getString(1);
		boolean st=strAcctCurr.equalsIgnoreCase(strCurrencyCode);
		if(!st)
			dblAmtCurr=dblLcyAmount;
 		DHash updateDr=new DHash();
 		updateDr.putString("strBank",bnkCode);
 		updateDr.putString("TxnIndicator",strTxnIndicatorCr);
 		updateDr.putDouble("dblAmount",dblAmtCurr);
 		updateDr.putLong("AccountISN",index);
 		updateDr.putString("Module",tableIndicator1);
 		boolean status=updateAccountMaster(updateDr);
 		}

		sqlQuery=null;
 		rs=null;
 		sqlQuery=null;
 		rs=null;
 		paramType=null;
 		paramValue=null;
 		headerInfo=null;
 		dataAction=null;
 		crEntry=null;
 		drEntry=null;
 		
 		return true;
 	}

	/**
	 * Returns LcyAmount, CreditSr and DebitSr plus a "Complex" tag. When the account currency
	 * equals the base currency, the values pass through unchanged as Complex1. Otherwise the
	 * amount is doubled and both serials advance by 2, tagged Complex2 if the account currency
	 * equals Currency and Complex3 if not. All comparisons ignore case, and a missing AcctCurrency
	 * fails.
	 */
	public DHash checkCurrency(DHash headerInfo)throws Exception
	{
		double returnAmt=headerInfo.getDouble("LcyAmount");
		int retSrlCR=headerInfo.getInt("CreditSr");
		int retSrlDR=headerInfo.getInt("DebitSr");
		String advBillCurr=headerInfo.getString("AcctCurrency");
		String baseCurr=headerInfo.getString("BaseCurrency");
		String currency=headerInfo.getString("Currency");
		String s="";
		DHash data=new DHash();
		if(advBillCurr.equalsIgnoreCase(baseCurr))
		{
			s="Complex1";
			data.putString("Complex",s);
			data.putDouble("LcyAmount",returnAmt);
			data.putInt("CreditSr",retSrlCR);
			data.putInt("DebitSr",retSrlDR);
		}
		else
		if(advBillCurr.equalsIgnoreCase(currency))
		{
			s="Complex2";
			// For example, LcyAmount 500 with serials 1/2 becomes 1000 with serials 3/4.
			returnAmt=returnAmt*(2);
			
			retSrlCR=retSrlCR+(2);
			
			retSrlDR=retSrlDR+(2);

			data.putString("Complex",s);
			data.putDouble("LcyAmount",returnAmt);
			data.putInt("CreditSr",retSrlCR);
			data.putInt("DebitSr",retSrlDR);
			
		}
		else
		if(!advBillCurr.equalsIgnoreCase(currency))
		{
			s="Complex3";
			returnAmt=returnAmt*(2);
			retSrlCR=retSrlCR+(2);
			retSrlDR=retSrlDR+(2);
			data.putString("Complex",s);
			data.putDouble("LcyAmount",returnAmt);
			data.putInt("CreditSr",retSrlCR);
			data.putInt("DebitSr",retSrlDR);
		}
		return data;
	}

}
