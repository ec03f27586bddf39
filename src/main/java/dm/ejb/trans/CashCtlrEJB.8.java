package dm.ejb.trans;
import dm.bean.common.DMBean;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import dm.ejb.utils.LockAttrib;
import dm.ejb.utils.LockHandleCtlr;
import dm.ejb.utils.LockHandleCtlrHome;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.sql.RowSet;

/**
 * Cash payment controller. It posts a cash withdrawal into the batch tables and either updates the
 * account directly or routes the payment through another branch.
 */
public class CashCtlrEJB extends DMBean{
private final String	debitIndicator="D";
public static java.lang.Class homeClass;

/**
 * Posts one cash payment under a handle lock. The steps are: draw a batch number; read the account
 * from AccountMaster, or from generalledger for "OT" accounts; write the batch header and line;
 * mark any cheque as paid; then either update balances locally or create the inter-branch
 * transfer; finally adjust the cashier's denominations and currency totals. Returns the batch
 * number and the remote transaction data.
 */
public DHash addModNewPayTrans(String strBank,String strBranch,String Module,String Scheme,String AccountNo,long AcctIsn,double transAmt,String primaryCurrencyCode,ArrayList alstTransDet,ArrayList alstDenomDet,ArrayList alstDenomList,
							   Hashtable htblDenomNo,Hashtable htblDenomCnt,Hashtable htblDenomCode,Hashtable htblDenomVal,String secondaryCurrencyCode,double cashThresholdLimit,double overrideRemarks,double equivalentLCY,double exchangeRate,
							   double notionalRate,String strUser,Date currentDate,String series,long ChqNo,Date ChqDate,String instrumentType,String narration,String AcctType,String IsBlkRcrd,int vatDt,String vatFlag,DHash htblProcRetn,String multiBranch,String strRemoteBranch,String strRemoteTxnid) throws Exception{
	long batchno=0;
	DHash htblOutPut = new DHash();
	String strExTran="";
	RowSet rst = null;
	RowSet rst1 = null;
	DataCtlrHome homeData = null;
	DataCtlr ctlrData = null;
	ValidatorCtlrHome homeValidator = null;
	BtchHdrCtlrHome homeBtchHdr = null;
	BtchHdrCtlr ctlrBtchHdr = null;
	CalculateCtlrHome homeCalculate = null;
	CalculateCtlr ctlrCalculate = null;
	boolean lockFlag = false;
	LockHandleCtlrHome homeLockHdl;//New Interface For Locking
	LockHandleCtlr ctlrLockHdl;
	String strOtherBranch = null;
	String sRemoteTxnno="";

	//Get the Data Controller Bean
	homeData = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	ctlrData = homeData.create();

	//Get the Validator Controller Bean
	homeValidator = (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
	homeValidator.create();

	//Get the BtchHdrCtlr Controller Bean
	homeBtchHdr = (BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr");
	ctlrBtchHdr = homeBtchHdr.create();

	//Get the Calculate Controller Bean
	homeCalculate = (CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr");
	ctlrCalculate = homeCalculate.create();
	//Creating LockHandleController 
	homeLockHdl = (LockHandleCtlrHome)EJBHomeCache.getHome("LockHandleCtlr");
	ctlrLockHdl = homeLockHdl.create();

	//Get the Remote BranchId and TxnId from Remote Processed Hashtable
		if(htblProcRetn.size()>0)
		{
			// These keys are read only from a non-empty map. Otherwise strOtherBranch stays null
			// and the payment is handled as same-branch.
			strOtherBranch =htblProcRetn.getString("strOtherBranch");
			sRemoteTxnno=htblProcRetn.getString("strRemoteTxnId");
		}
		
	// Holds the remote id as received, which may be empty.
	htblOutPut.put("strRemoteTxnId",sRemoteTxnno);

	try {
		String anyMultiBranchFlag="N";
		// equalsIgnoreCase(null) returns false, so a missing other branch first sets the flag to
		// "Y". The null check below resets it to "N", and these two steps must stay in this order.
		if(strBranch.equalsIgnoreCase(strOtherBranch)==false)
		{
			anyMultiBranchFlag="Y";
		}
		String sTransRefRef="";
		String strBranchId;
		if(strOtherBranch==null)
		{
			anyMultiBranchFlag="N";
			strBranchId=strBranch;
		}else{
			strBranchId=strOtherBranch;
		}
		// strDate is placed inside SQL literals. Without an explicit locale, the month
		// abbreviation follows the JVM default locale.
		String strDate=new SimpleDateFormat("dd-MMM-yyyy").format(currentDate);
		
		String strTranRef="C";
		if(batchno==0)
		{
			// batchno is always 0 here, so a new "C" number is always drawn for this bank and
			// branch.
			batchno = ctlrCalculate.getNextNo(strTranRef,strBank,strBranch);
		}
		LockAttrib lockAtrB = new LockAttrib();
		// The deprecated getters return a zero-based month and a year counted from 1900, hence the
		// +1 and +1900.
		long sDay = currentDate.getDate();
		long sMonth = currentDate.getMonth()+1;
		long sYear = currentDate.getYear()+1900;
		String sMonth1=sMonth+"";
		String sDay1=sDay+"";
		if(sMonth<10)sMonth1="0"+sMonth;
		if(sDay<10)sDay1="0"+sDay1;
		// The handle ID is the remote transaction id, bank, branch and batch number, followed by
		// the date as year, then two-digit month, then two-digit day. For example, day 5 and month
		// 3 become "03" then "05" after the year. A null strRemoteTxnid is concatenated as the
		// text "null".
		lockAtrB.strHandleID = strRemoteTxnid+strBank+strBranch+batchno+""+sYear+""+sMonth1+sDay1;
		lockAtrB.strTransactionType = "E";
		lockAtrB.strBank = strBank;
		lockAtrB.strBranch = strBranch;
		lockAtrB.strUser = strUser;
		// Taken before any reads or writes. lockFlag is set only after obtainLock returns, so a
		// failed obtain is never released.
		ctlrLockHdl.obtainLock(lockAtrB);
		lockFlag = true;
		long trfrbatchno=0;
		String retnResult="";
		String dblAvlblExBal="";
		String dblAvlblBal="";
		String dblNoofWithdraw="";
		String dblCsh="";
		String dblAvlblCashLnt="";		
		double dblLocalLedgerBalance=0;
		double dblLjrBalForeign=0;
		
		String strPrimeCurrCode;
		String strAcctBank;
		String strAcctBranch; 
		String strModule;
		String strScheme;
		String strAcctNo;
		if(!AcctType.equals("OT"))
		{
			try {
				rst = ctlrData.getRowSet("Select  BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LocalLedgerBalance, LjrBalForeign from AccountMaster where ACCOUNTISN="+AcctIsn); 
				// The next()/beforeFirst() pair only checks that a row exists and then rewinds.
				// The next() after the try reads that first row.
				if(rst.next()){
					rst.beforeFirst();
				}else{
					throw new EJBException("Records Not Found In Account Master For Module : "+Module+", Scheme : "+Scheme+", Accountno : "+AccountNo+" and Branch : "+strBranchId);
				}
			}catch(Exception e){
					throw new Exception(e.getMessage());
			}
			rst.next();
			strPrimeCurrCode=rst.getString("CurrencyCode");
			strAcctBank=rst.getString("Bank"); 
			strAcctBranch = rst.getString("Branch"); 
			strModule = rst.getString("Module");  
			strScheme=rst.getString("Scheme");  
			strAcctNo = rst.getString("AccountNo");
			dblLocalLedgerBalance=rst.getDouble("LocalLedgerBalance");
			dblLjrBalForeign=rst.getDouble("LjrBalForeign");
			rst=null;	
		}
		else
		{
			rst1= ctlrData.getRowSet("Select  BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE from generalledger where ACCOUNTISN="+AcctIsn+""); 
			if(rst1.next()){
				rst1.beforeFirst();
			}else{
				throw new EJBException("Records Not Found In Generalledger For Module : "+Module+", Scheme : "+Scheme+", Accountno : "+AccountNo+" and Branch : "+strBranchId);
			} 
			rst1.next();
			strPrimeCurrCode=rst1.getString("CurrencyCode");
			strAcctBank=rst1.getString("Bank"); 
			strAcctBranch = rst1.getString("Branch"); 
			strModule = rst1.getString("Module");  
			strScheme=rst1.getString("Scheme");  
			strAcctNo = rst1.getString("AccountNo");
			rst1=null; 
		}
		// A transfer batch number is drawn only when the account currency differs from both the
		// base and the transaction currency. Otherwise trfrbatchno stays 0.
		if(!strPrimeCurrCode.equals(primaryCurrencyCode)&&!secondaryCurrencyCode.equals(strPrimeCurrCode))
				trfrbatchno=ctlrCalculate.getNextNo("B",strBank,strBranch);
		
		long lNostroAcctIsn=0;
		RowSet rst25;
		try {
			// The nostro account is looked up for strBranchId, which is the other branch when
			// there is one. The batch itself is recorded under strBranch.
			rst25=ctlrData.getRowSet("Select NostroAcctISN from schemedefinitions where BANK='"+escapeSql(strBank)+"'and BRANCH='"+escapeSql(strBranchId)+"' and module='"+escapeSql(Module)+"' and Scheme='"+escapeSql(Scheme)+"'");
			if(rst25.next()){
				rst25.beforeFirst();
			}else{
				throw new EJBException("Records Not Found In Schemedefintions for Scheme : "+Scheme+" and BRANCH : "+strBranchId);
			}
		}catch(Exception e){
				throw new Exception(e.getMessage());
		}
		rst25.next();
		lNostroAcctIsn=rst25.getLong("NostroAcctISN");
		rst25.beforeFirst();
		String strTransIndctr="CSDR";
		strExTran="N";
		// The line is flagged "Y" whenever vatDt is nonzero.
		if(vatDt==0){
			strExTran="N";
		}else{
			strExTran="Y";
		}
		String strTransStatus="E";	
		int tokenno=0;
		Date dDate=currentDate;
		String sSwitchCurrCode=primaryCurrencyCode;
		String sSwitchSecondaryCurrCode=secondaryCurrencyCode;

		String sBtchType="";
		// The & operator evaluates both sides. The batch is "Normal" only when the account, base
		// and transaction currencies are all the same.
		if(strPrimeCurrCode.equalsIgnoreCase(sSwitchSecondaryCurrCode) & sSwitchCurrCode.equalsIgnoreCase(strPrimeCurrCode)){sBtchType="Normal";}

		long lTfrBatchNo =trfrbatchno;
		double dblTransAmt = transAmt;
		long NostroIsn =lNostroAcctIsn;
		long lTokenNo =tokenno;
		double dblLCYEqv=equivalentLCY;
		String sInstrType = instrumentType;
		String sOffrId = "";
		String strPrntBank = strBank;
		String strPrntBranch = strBranch;
		double dblNotnlRate = notionalRate;
		String sTxnType = "S";
		boolean bBatchFlag=true;
	
		//Get batch record related parameters
		String inUpdt1 = (String)ctlrBtchHdr.getBatchDetails(batchno,strBank,strBranch,dDate).get("strInUpdt");
		
		String strCurrency=ctlrBtchHdr.checkBatchCurrency(strPrimeCurrCode,sSwitchCurrCode,sSwitchSecondaryCurrCode,sBtchType);

		Hashtable htblBtchHdr = null;
		if(bBatchFlag)
		{
			htblBtchHdr = new Hashtable();
			htblBtchHdr.put("strAccBank",strBank);
			htblBtchHdr.put("strAccBranch",strBranch);
			htblBtchHdr.put("strTxnIndicator",strTransIndctr);
			htblBtchHdr.put("lngBatchNo",new Long(batchno));
			htblBtchHdr.put("lngTrfrBatchNo",new Long(lTfrBatchNo));
			htblBtchHdr.put("dblTxnAmt",new Double(dblTransAmt));
			htblBtchHdr.put("strTxnType",sTxnType);
			htblBtchHdr.put("dtCurrentday",dDate);
			htblBtchHdr.put("dblLCYEqv",new Double(dblLCYEqv));
			// When the batch details report "I", the header also gets status, token, user and
			// officer. Otherwise it gets only the parent bank and branch.
			if(inUpdt1.equals("I"))
			{
				htblBtchHdr.put("strTranStatus",strTransStatus);
				htblBtchHdr.put("lngTokenNo",new Long(tokenno));
				htblBtchHdr.put("strUserID",strUser);
				htblBtchHdr.put("strOffrID",sOffrId);
			}
			else
			{
				htblBtchHdr.put("strPrntBank",strPrntBank);
				htblBtchHdr.put("strPrntBranch",strPrntBranch);
			}
		}
		//Update CASHTRANSBATCHHEADER
		Hashtable htblResultSet=ctlrBtchHdr.addCshTransBtchHdrNew(htblBtchHdr,inUpdt1,bBatchFlag);
		// Unboxing a missing key throws NullPointerException.
		int intCRSrNo=(Integer)htblResultSet.get("intCRSrNo");
		int intDRSrNo=(Integer)htblResultSet.get("intDRSrNo");
		int intSrNo=(Integer)htblResultSet.get("intSrNo");

		//Update CASHTRANSBATCHLINE
		Hashtable htblBtchLn = new Hashtable();
		htblBtchLn.put("strAccBank",strAcctBank);
		htblBtchLn.put("strAccBranch",strAcctBranch);
		htblBtchLn.put("strAccModule",strModule);
		htblBtchLn.put("strAccScheme",strScheme);
		htblBtchLn.put("strAccAcctNo",strAcctNo);
		htblBtchLn.put("lngAccAcctISN",new Long(AcctIsn));
		htblBtchLn.put("lngBatchNo",new Long(batchno));
		htblBtchLn.put("dtCurrentDay",dDate);
		htblBtchLn.put("strCurrCode",sSwitchSecondaryCurrCode);
		htblBtchLn.put("dblTxnAmt",new Double(dblTransAmt));
		htblBtchLn.put("dblExRate",new Double(exchangeRate));
		htblBtchLn.put("dblLCYEqv",new Double(dblLCYEqv));
		htblBtchLn.put("lngNostroAcctISN",new Long(NostroIsn));
		htblBtchLn.put("lngInstrNo",new Long(ChqNo));
		htblBtchLn.put("dtChqDate",ChqDate);
		htblBtchLn.put("strInstrType",sInstrType);
		htblBtchLn.put("strTxnIndicator",strTransIndctr);
		htblBtchLn.put("strPartls",narration);
		htblBtchLn.put("strTranStatus",strTransStatus);
		htblBtchLn.put("strExTran",strExTran);
		htblBtchLn.put("strUserID",strUser);
		htblBtchLn.put("strOffrID",sOffrId);
		htblBtchLn.put("strTxnType",sTxnType);
		htblBtchLn.put("intCRSrNo",new Integer(intCRSrNo));
		htblBtchLn.put("intDRSrNo",new Integer(intDRSrNo));
		htblBtchLn.put("intSrNo",new Integer(intSrNo));
		htblBtchLn.put("strPrntBank",strPrntBank);
		htblBtchLn.put("strPrntBranch",strPrntBranch);
		htblBtchLn.put("lngTrfrBatchNo",new Long(lTfrBatchNo));
		htblBtchLn.put("dblNotnlRate",new Double(dblNotnlRate));
		htblBtchLn.put("strTranInd",strTransIndctr);
		ctlrBtchHdr.addCshTransBtchLnNew(htblBtchLn,strCurrency,bBatchFlag,strPrimeCurrCode,sSwitchCurrCode,sSwitchSecondaryCurrCode,lNostroAcctIsn);

		//Mark the cheque leaf as paid
		String strChequeStatus="P";
		// The cheque leaf and the batch-line series are updated only for a nonzero cheque number.
		// An update that touches no row aborts the payment.
		if(ChqNo!=0)
		{
			if(ctlrData.updateRecord("update ChqLeafDetails Set ChequeStatus ='"+strChequeStatus+"', ChequeStatusDate= '"+strDate+"' where AccountISN= "+AcctIsn+" AND ChequeNo = "+ChqNo+"AND SERIES = '"+escapeSql(series)+"'")==0){
				throw new EJBException("Failed To Update Chqleafdetails!!!");
			}
			if(ctlrData.updateRecord("update CASHTXNBATCHLINE Set SERIES ='"+escapeSql(series)+"' where Bank='"+escapeSql(strBank)+"' and Branch='"+escapeSql(strBranch)+"' and BatchNo="+batchno+" and SERIALNO="+intSrNo+" and txndate='"+strDate+"'")==0){
				throw new EJBException("Failed To Update CASHTXNBATCHLINE!!!");
			}
		}
	
		//Same branch: post the transaction locally
		if(anyMultiBranchFlag.equalsIgnoreCase("N")){
			String sLogFlag="Y";
			DHash htblTransfTliff = new DHash();
			htblTransfTliff.putString("strBank",strBank);
			htblTransfTliff.putString("strBranch",strBranch);
			htblTransfTliff.putString("strRemoteBranch",strOtherBranch);
			htblTransfTliff.putString("strRemoteTxnId","");
			htblTransfTliff.putString("strTxnnature","CS");
			htblTransfTliff.putString("strParticulars",narration);
			htblTransfTliff.putString("strStatus","E");
			htblTransfTliff.putString("strOfficerID",strUser);
			htblTransfTliff.put("dtCurrentDate",currentDate);
			htblTransfTliff.putString("strUserID",strUser);
			htblTransfTliff.putLong("lngBatchNo",batchno);
			// The local log entry carries an empty remote transaction id.
			logRemoteCashTxn(anyMultiBranchFlag,htblTransfTliff,1,sLogFlag);

			Hashtable htblSetTrnsfrBtc = null;
			RowSet rst2= ctlrData.getRowSet("select count(*) from cashtxnbatchline where batchno="+batchno + " AND Bank = '"+escapeSql(strBank)+"' AND Branch = '"+escapeSql(strBranch)+"' ");
			if(rst2.next()){
				rst2.beforeFirst();
			}else{
				throw new Exception("Records Not Found In CashTxnbatchLine for BatchNo : "+batchno);
			}
			rst2.next();
			int count1=rst2.getInt(1);
			Hashtable ht11=new Hashtable();
			// One transaction number is drawn per line of the batch, stored as
			// lngTxnNo1..lngTxnNoN.
			for(int ii=1;ii <= count1 ; ii+=1)
			{
				long lTxnno = ctlrCalculate.getNextNo("T",strAcctBank,strAcctBranch);
				ht11.put("lngTxnNo"+ii,new Long(lTxnno));
			}

			//get the Transaction 
			String sTransaction="";
			// Complex2 means the transaction is in the base currency but the account is not.
			// Complex3 means all three currencies differ. In every other case sTransaction stays
			// empty and htblSetTrnsfrBtc stays null.
			if(primaryCurrencyCode.equalsIgnoreCase(secondaryCurrencyCode) & !strPrimeCurrCode.equalsIgnoreCase(primaryCurrencyCode))
			{
				sTransaction="Complex2";
			}
			else if(!primaryCurrencyCode.equalsIgnoreCase(secondaryCurrencyCode) & !strPrimeCurrCode.equalsIgnoreCase(primaryCurrencyCode) &!secondaryCurrencyCode.equalsIgnoreCase(strPrimeCurrCode))
			{
				sTransaction="Complex3";
			}
			if(sTransaction.equalsIgnoreCase("Complex2") || sTransaction.equalsIgnoreCase("Complex3"))
			{
				RowSet rst7 = ctlrData.getRowSet("select count(*) from transferdetail where batchno="+trfrbatchno + " AND Bank = '"+escapeSql(strBank)+"' AND Branch = '"+escapeSql(strBranch)+"' ");
				if(rst7.next()){
					rst7.beforeFirst();
				}else{
					throw new EJBException("Records Not Found In Transferdetail for batchno : "+trfrbatchno);
				}
				rst7.next();
				int count11a=rst7.getInt(1);
										
				htblSetTrnsfrBtc=new Hashtable();
				// One transfer transaction number is drawn per transfer-detail line, stored as
				// lngXfrTxnNo1..N.
				for(int ii=1;ii <= count11a ; ii+=1)
				{
					long lTxnno = ctlrCalculate.getNextNo("T",strAcctBank,strAcctBranch);
						htblSetTrnsfrBtc.put("lngXfrTxnNo"+ii,new Long(lTxnno));
				}
				
			}

			Hashtable htblGenHdr = new Hashtable();
			String sGenTxnType="S";
			htblGenHdr.put("strOfficerId",strUser);
			htblGenHdr.put("strTxnType",sGenTxnType);
			htblGenHdr.put("dtCurrentDay",currentDate);
			htblGenHdr.put("lngBatchNo",new Long(batchno));
			htblGenHdr.put("lngTfrBatchNo", new Long(trfrbatchno));

				Hashtable htblBtchLnTrf = new Hashtable();
				htblBtchLnTrf.put("strBank",strBank);
				htblBtchLnTrf.put("strBranch",strBranch);
				htblBtchLnTrf.put("strTxn",sTransaction);
				htblBtchLnTrf.put("dblLocalLedgeBalance",new Double(dblLocalLedgerBalance));
				htblBtchLnTrf.put("dblLjrBalForeign", new Double(dblLjrBalForeign));
				htblBtchLnTrf.put("dblTransAmt",new Double(transAmt));
				htblBtchLnTrf.put("dblEquiAmount", new Double(equivalentLCY));
				htblBtchLnTrf.put("strBaseCurr", primaryCurrencyCode);
				htblBtchLnTrf.put("strAccCurCode", strPrimeCurrCode);
				htblBtchLnTrf.put("strTransCurrencyCode",secondaryCurrencyCode);

			ctlrBtchHdr.updateCshBtchTrns(htblGenHdr,ht11,htblSetTrnsfrBtc,htblBtchLnTrf);
			String currencyCode="";

			String asx1="";
			if(strPrimeCurrCode.equals(primaryCurrencyCode))
			{
				asx1="L";
			}
			else
			{
				asx1="F";
			}

			double doubleAcctturnOver=0;

			//Assign proper variable values for dblFTransTxnAmount and dblTransTxnAmount  
			double dblFTransTxnAmount;
			double dblTransTxnAmount;
			// When the transaction currency is not the account currency, the foreign amount is the
			// LCY equivalent and the local amount is transAmt. Otherwise the two are swapped.
			if(!secondaryCurrencyCode.equals(strPrimeCurrCode))
			{
				dblFTransTxnAmount=equivalentLCY;
				dblTransTxnAmount=transAmt;
			}
			else
			{
				dblFTransTxnAmount=transAmt;
				dblTransTxnAmount=equivalentLCY;
			}

			if(!AcctType.equals("OT"))
			{
				if(asx1.equalsIgnoreCase("L"))
				{
					// SET expressions read the row's values from before this update, so the Last*
					// columns keep the balances from before the payment. The available balance
					// falls by the LCY equivalent, and the ledger balance falls by the local
					// amount.
					int iupcount = ctlrData.updateRecord("Update AccountMaster set LastAvailBal = nvl(LklAvailBal, 0), LastLedgerBal = nvl(LocalLedgerBalance, 0), LklAvailBal = nvl(LklAvailBal, 0) -"+equivalentLCY+", LocalLedgerBalance = nvl(LocalLedgerBalance, 0) - "+dblTransTxnAmount+ ", NoOfTransactions =  nvl(NoOfTransactions, 0) + 1 , LastTxnDate =  '"+strDate+"' Where AccountISN= "+AcctIsn);
					if(iupcount==0){throw new EJBException("AccountMaster Not Updated");}
						 
				}
				else
				{
					int iupcount = ctlrData.updateRecord("Update AccountMaster Set LastAvailForeign = nvl(AvlblBalFrgn, 0), LastLjrBalForeign = nvl(LjrBalForeign, 0), AvlblBalFrgn = nvl(AvlblBalFrgn, 0) - "+dblFTransTxnAmount+", LjrBalForeign  = nvl(LjrBalForeign, 0) -  "+dblFTransTxnAmount+ ", LastAvailBal = nvl(LklAvailBal, 0), LastLedgerBal = nvl(LocalLedgerBalance, 0), LklAvailBal = nvl(LklAvailBal, 0) -"+dblTransTxnAmount+", LocalLedgerBalance = nvl(LocalLedgerBalance, 0) - "+dblTransTxnAmount+ ", NoOfTransactions = nvl(NoOfTransactions, 0) + 1,  LastTxnDate =  '"+strDate+"' Where AccountISN= "+AcctIsn);
					if(iupcount==0){throw new EJBException("AccountMaster Not Updated");}
				}
			}
		}else{
			//Other branch: create the transfer entries when no remote transaction exists yet
			if(sRemoteTxnno.equalsIgnoreCase(""))
			{
				long lRemoteNo = ctlrCalculate.getNextNo("O",strBank,strOtherBranch);
				sRemoteTxnno = strOtherBranch+lRemoteNo;
				String sTxnDate=strDate;
				long lRemoteTfrBatchNo = ctlrCalculate.getNextNo("B",strBank,strOtherBranch);
				Vector vType = null;
				Vector vObj = null;
				//Insert into TRANSFER DETAIL Table
				try {
					vType = new Vector();
					vObj = new Vector();
					vType.addElement("String"); //0 
					vType.addElement("String"); //1 
					vType.addElement("date"); //2 
					vType.addElement("String"); //3 
					vType.addElement("String"); //4 
					vType.addElement("String"); //5 
					vType.addElement("long"); //6
					vType.addElement("long"); //7 
					vType.addElement("long"); //8 
					vType.addElement("String"); //9 
					vType.addElement("String"); //10 
					vType.addElement("String"); //11
					vType.addElement("String"); //12 
					vType.addElement("String"); //13 
					vType.addElement("String"); //14 
					vObj.addElement(strBank);
					vObj.addElement(strBranch);
					vObj.addElement(sTxnDate);
					vObj.addElement(strOtherBranch);
					vObj.addElement(strBranch);
					vObj.addElement(strBranch);
					vObj.addElement(String.valueOf(lRemoteTfrBatchNo));
					vObj.addElement(String.valueOf(batchno));
					vObj.addElement(String.valueOf(batchno));
					vObj.addElement(sRemoteTxnno);
					vObj.addElement("CS");
					vObj.addElement("BY IBR CASH PAYMENT");
					vObj.addElement("E");
					vObj.addElement(strUser);
					vObj.addElement("");
					// The first insert carries the local branch at index 1. The next insert
					// repeats the same values with the other branch at index 1.
					insertUpdateAnyQuery(vType,vObj,402,"insert");
				} finally {
					vType = null;
					vObj = null;
				}
				//Credit Row for the remote branch
				try {
					vType = new Vector();
					vObj = new Vector();
					vType.addElement("String"); //0 
					vType.addElement("String"); //1 
					vType.addElement("date"); //2 
					vType.addElement("String"); //3 
					vType.addElement("String"); //4 
					vType.addElement("String"); //5 
					vType.addElement("long"); //6
					vType.addElement("long"); //7 
					vType.addElement("long"); //8 
					vType.addElement("String"); //9 
					vType.addElement("String"); //10 
					vType.addElement("String"); //11
					vType.addElement("String"); //12 
					vType.addElement("String"); //13 
					vType.addElement("String"); //14 
					vObj.addElement(strBank);
					vObj.addElement(strOtherBranch);
					vObj.addElement(sTxnDate);
					vObj.addElement(strOtherBranch);
					vObj.addElement(strBranch);
					vObj.addElement(strBranch);
					vObj.addElement(String.valueOf(lRemoteTfrBatchNo));
					vObj.addElement(String.valueOf(batchno));
					vObj.addElement(String.valueOf(batchno));
					vObj.addElement(sRemoteTxnno);
					vObj.addElement("CS");
					vObj.addElement("BY IBR CASH PAYMENT");
					vObj.addElement("E");
					vObj.addElement(strUser);
					vObj.addElement("");
					insertUpdateAnyQuery(vType,vObj,402,"insert");
				} finally {
					vType = null;
					vObj = null;
				}
				try {
					vType = new Vector();
					vObj = new Vector();
					vType.addElement("String"); //0 
					vType.addElement("String"); //1 
					vType.addElement("String"); //2 
					vType.addElement("String"); //3 
					vType.addElement("String"); //4 
					vType.addElement("String"); //5 
					if(anyMultiBranchFlag.equalsIgnoreCase("Y")){
						vObj.addElement(strOtherBranch);
						vObj.addElement(sRemoteTxnno);
						vObj.addElement(strBank);
						vObj.addElement(strBranch);
						vObj.addElement(String.valueOf(batchno));
						vObj.addElement(sTxnDate);
					
					}else{
						vObj.addElement(strBranch);
						vObj.addElement("");
						vObj.addElement(strBank);
						vObj.addElement(strBranch);
						vObj.addElement(String.valueOf(batchno));
						vObj.addElement(sTxnDate);
					}
					insertUpdateAnyQuery(vType,vObj,403,"update");
				} finally {
					vType = null;
					vObj = null;
				}
				try {
					vType = new Vector();
					vObj = new Vector();
					vType.addElement("String"); //0 
					vType.addElement("String"); //1 
					vType.addElement("String"); //2 
					vType.addElement("String"); //3 
					vType.addElement("String"); //4 
					vType.addElement("String"); //5 
					if(anyMultiBranchFlag.equalsIgnoreCase("Y")){
						vObj.addElement(strOtherBranch);
						vObj.addElement(sRemoteTxnno);
						vObj.addElement(strBank);
						vObj.addElement(strBranch);
						vObj.addElement(String.valueOf(batchno));
						vObj.addElement(sTxnDate);
					}else{
						vObj.addElement(strBranch);
						vObj.addElement("");
						vObj.addElement(strBank);
						vObj.addElement(strBranch);
						vObj.addElement(String.valueOf(batchno));
						vObj.addElement(sTxnDate);
					}
					insertUpdateAnyQuery(vType,vObj,404,"update");
				} finally {
					vType = null;
					vObj = null;
				}
			}
			String sParticulars="BY IBR CASH PAYMENT";
			String strExceptionCodes=htblProcRetn.getString("strExceptionCodes");
			String sAction="A";
			htblProcRetn.putString("strBank",strBank);
			htblProcRetn.putString("strBranch",strBranch);
			htblProcRetn.putString("strBrnchBaseCurr",primaryCurrencyCode);
			htblProcRetn.putString("strUser",strUser);
			htblProcRetn.putLong("lngBatchNo",batchno);
			htblProcRetn.putString("strTxnIndicator",strTransIndctr);
			htblProcRetn.put("dtCurrentDate",currentDate);
			htblProcRetn.putString("strAction",sAction);
			htblProcRetn.putString("strMultiBranch",anyMultiBranchFlag);
			htblProcRetn.putString("strOtherBranch",strOtherBranch);
			htblProcRetn.putString("strRemoteTxnId",sRemoteTxnno);
			htblProcRetn.putString("strParticulars",sParticulars);
			Hashtable htblTransDet = new Hashtable();
			htblTransDet.put("strTransModule",Module);
			htblTransDet.put("strTransScheme",Scheme);
			htblTransDet.put("strTransAcctNo",AccountNo);
			htblTransDet.put("AccountISN",new Long(AcctIsn));
			htblTransDet.put("strExcptnTxn","N");
			htblTransDet.put("strExcptnCodes",strExceptionCodes);
			htblTransDet.put("dblTransTxnAmount",new Double(transAmt));
			htblTransDet.put("strParticulars",sParticulars);
			htblTransDet.put("CurrencyID",secondaryCurrencyCode);
			// The remote transfer carries a single detail line, serial 1.
			htblTransDet.put("lngSerialNo",new Long(1L));
			if(ChqNo>0)
			{
				htblTransDet.put("ChqNo",new Long(ChqNo));
				htblTransDet.put("ChqDate",ChqDate);
			}
			else
			{
				htblTransDet.put("ChqNo",new Long(0L));
				// The Date year argument is an offset from 1900, so -1900 gives 1 January of year
				// 0. This is used as the cheque date when there is no cheque.
				htblTransDet.put("ChqDate",new Date(-1900,0,1));
			}
			ArrayList alstTrans = new ArrayList();
			alstTrans.add(htblTransDet);
			htblProcRetn.put("alstTransDet",alstTrans);
			// The result of processRemoteTransfer goes back to the caller under "htblProcRetn".
			// Only there does a newly generated remote id appear.
			htblOutPut.put("htblProcRetn",processRemoteTransfer(htblProcRetn));

			// vType and vObj must match in count and order: eight entries each.
			int iProcId=9124;
			Vector vType = new Vector();
			vType.addElement("String");
			vType.addElement("String");
			vType.addElement("Date");
			vType.addElement("String");
			vType.addElement("String");
			vType.addElement("long");
			vType.addElement("String");
			vType.addElement("String");
			String sTxnBy="C";
			Vector vObj = new Vector();
			vObj.addElement(strBank);
			vObj.addElement(strBranch);
			vObj.addElement(currentDate);
			vObj.addElement(sAction);
			vObj.addElement(strUser);
			vObj.addElement(new Long(batchno));
			vObj.addElement(sTxnBy);
			vObj.addElement(strExceptionCodes);
			try {
				ctlrData.callProcedure(iProcId,vType,vObj);
			}catch(Exception e){
				throw new EJBException(e.getMessage());
			} finally {
				vType = null;
				vObj = null;
			}
		}

		//Update the cashier's denominations
		if(vatFlag.equalsIgnoreCase("Y"))
		{
			Hashtable htblDenomCodes=null;
			Hashtable htblDenomValues=null;
			Hashtable htblDenomQty=null;
			for(int ii=0;ii<alstTransDet.size();ii++)
			{
				htblDenomCodes=(Hashtable)alstTransDet.get(0);
				Hashtable htblTransDet1=(Hashtable)alstTransDet.get(1);
				htblDenomValues=(Hashtable)alstTransDet.get(2);
				Hashtable htblTransDet3=(Hashtable)alstTransDet.get(3);
			}
			for(int ii=0;ii<alstDenomDet.size();ii++)
			{
				htblDenomQty=(Hashtable)alstDenomDet.get(1);
			}
			String sDenomCode="";
			int iDenomNo=0;
			double dDenomValue=0;
			// Iterates keys DenomCode1..N of the paid-code map. htblDenomValues, htblDenomNo and
			// htblDenomQty must hold every index, or unboxing a null throws NullPointerException.
			// Received value, count and code keep their previous values whenever their map is
			// null.
			for(int ii=1;ii<=htblDenomCodes.size();ii++)
			{
				if(htblDenomVal!=null)
				{
					dDenomValue=(Double)htblDenomVal.get("DenomValue"+ii);
				}
				if(htblDenomCnt!=null)
				{
					iDenomNo=(Integer)htblDenomCnt.get("DenomNo"+ii);
				}
				if(htblDenomCode!=null)
				{
					sDenomCode=(String)htblDenomCode.get("DenomCode"+ii);
				}
				double dPaidValue=(Double)htblDenomValues.get("DenomValue"+ii);
				int iPaidNo=(Integer)htblDenomNo.get("DenomNo"+ii);
				double dPaidAmt=dPaidValue*iPaidNo;
				double dRecvAmt=dDenomValue*iDenomNo;
				String sPaidCode=(String)htblDenomCodes.get("DenomCode"+ii);
				((Integer)htblDenomQty.get("DenomQty"+ii)).intValue();
				String sCurrCode=secondaryCurrencyCode;
				if(iDenomNo>0 || iPaidNo>0)
				{
					// Quantity and value change by received minus paid. For example, 3 notes
					// received and 5 paid at 100 each give quantity -2 and value 300 - 500 = -200.
					int intUpCount1=ctlrData.updateRecord("Update UserDenom set DenominationQty= nvl(DenominationQty, 0) + ("+iDenomNo+"-"+iPaidNo+"), Value= nvl(Value, 0) + ("+dRecvAmt+" - "+dPaidAmt+") where UserCode='"+escapeSql(strUser)+"' and CurrencyCode='"+escapeSql(sCurrCode)+"'AND DenominationCode = '"+escapeSql(sPaidCode.trim())+"'");
					if(intUpCount1==0)
					{
						throw new EJBException("not updated for CurrencyCode=        "+sCurrCode+" AND intUpCount1= "+intUpCount1);
					}
					if(iPaidNo>0)
					{
						int intInCount1=ctlrData.addNewRecord("Insert into CashTxnDenom(Bank, Branch, BatchNo, TxnDate, CurrencyCode, DenominationCode, Quantity, CashType, CashierID) Values('"+escapeSql(strBank)+"', '"+escapeSql(strBranch)+"',"+batchno+",'"+strDate+"', '"+escapeSql(sCurrCode)+"', '"+escapeSql(sPaidCode)+"', "+iPaidNo+", 'P', '"+escapeSql(strUser)+"')");
						if(intInCount1==0)
						{
							throw new EJBException("not inserted for DenomCode=        "+sPaidCode+" AND intInCount1= "+intInCount1);
						}
					}
				}
				// Rows for received denominations are written only when the amount is below the
				// cash threshold.
				if(transAmt<cashThresholdLimit && iDenomNo>0)
				{
					int intInCount2=ctlrData.addNewRecord("Insert into CashTxnDenom(Bank, Branch, BatchNo, TxnDate, CurrencyCode, DenominationCode, Quantity, CashType, CashierID) Values('"+escapeSql(strBank)+"', '"+escapeSql(strBranch)+"',"+batchno+", '"+strDate+"', '"+escapeSql(sCurrCode)+"', '"+escapeSql(sDenomCode)+"', "+iDenomNo+", 'A', '"+escapeSql(strUser)+"')");
					if(intInCount2==0)
					{
						throw new EJBException("not inserted for DenomCode=        "+sDenomCode+" and intInCount2= "+intInCount2);
					}
				}
			}
		}
		// Runs for every payment, whatever the branch or vatFlag. Withdrawals rise and closing
		// cash falls by transAmt in the transaction currency. A missing UserCurrency row aborts
		// the payment.
		int intUpCount2=ctlrData.updateRecord("update UserCurrency Set TotalWithdrawals= nvl(TotalWithdrawals, 0) + "+transAmt+", ClosingCash= nvl(ClosingCash, 0) - "+transAmt+" where UserCode='"+escapeSql(strUser)+"' and CurrencyCode='"+escapeSql(secondaryCurrencyCode)+"'");
		if(intUpCount2==0)
		{
			throw new EJBException("not updated for CurrencyCode=        "+secondaryCurrencyCode+" AND intUpCount2= "+intUpCount2);
		}
		// strRemoteBranch must not be null, since equals is called on it.
		if(!strRemoteBranch.equals(""))
		{
			updateRemoteBranch(strRemoteBranch,strBank,multiBranch);
		}
	}//End of Try
	catch(SQLException e){
		
		if(lockFlag == true) {
			ctlrLockHdl.releaseLock();
		}
		throw new SQLException(e.getMessage());
	}
	catch(Exception e){
		
		if(lockFlag == true) {
			ctlrLockHdl.releaseLock();
		}
		throw new EJBException(e.getMessage());
	}
	finally{
		if(lockFlag == true) {
			ctlrLockHdl.releaseLock();
		}
		rst = null;
		rst1 = null;
		homeData = null;
		ctlrData = null;
		homeValidator = null;
		homeBtchHdr = null;
		ctlrBtchHdr = null;
		homeCalculate = null;
		ctlrCalculate = null;
		homeLockHdl = null;
		ctlrLockHdl = null;
	}
	// Reached only when no exception was thrown.
	htblOutPut.putLong("lngBatchNo",batchno);
	return htblOutPut;
}

/**
 * Doubles each single quote so a value can sit inside a quoted SQL literal, for example a'b
 * becomes a''b. Null stays null and is concatenated as null.
 */
private static String escapeSql(String value){
	return value==null ? null : value.replace("'", "''");
}
}
