package dm.ejb.si;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.trans.DebitTransCtlr;
import dm.ejb.trans.DebitTransCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that records standing-instruction status rows and locker rent transactions, and
 * posts transfer batch entries. Each method looks up its home in EJBHomeCache and creates a fresh
 * controller for that call only.
 */
public class SIExecuteCtlrEJB implements SessionBean
{
	/**
	 * Writes one status row from the debit side, the credit side, the instruction details and the
	 * posting outcome. Every key read below must be present with the cast type, or unboxing fails
	 * before anything is written.
	 */
	public boolean insertSiStatusExecute(Hashtable htblDrParam,Hashtable htblCrParam,Hashtable htblSIDetails,Hashtable htblJSIPosting) throws Exception
	{
		System.out.println("htblDrParam="+htblDrParam);
		System.out.println("htblCrParam="+htblCrParam);
		String strCrBank=(String)htblCrParam.get("Bank");
		String strCrBranch=(String)htblCrParam.get("Branch");
		String strCrModule=(String)htblCrParam.get("Module");
		String strCrScheme=(String)htblCrParam.get("Scheme");
		String strCrAcctNo=(String)htblCrParam.get("AccountNo");
		long lngCrAcctISN=((Long)htblCrParam.get("AccountISN")).longValue();
		String strCrParticulars=(String)htblCrParam.get("Particulars");
		System.out.println("strCrParticulars="+strCrParticulars);

		String strDrBank=(String)htblDrParam.get("Bank");
		String strDrBranch=(String)htblDrParam.get("Branch");
		String strDrModule=(String)htblDrParam.get("Module");
		String strDrScheme=(String)htblDrParam.get("Scheme");
		String strDrAcctNo=(String)htblDrParam.get("AccountNo");
		long lngDrAcctISN=((Long)htblDrParam.get("AccountISN")).longValue();
		String strDrParticulars=(String)htblDrParam.get("Particulars");

		long lngSINo=((Long)htblSIDetails.get("SINo")).longValue();
			long lngSerialNo=((Long)htblSIDetails.get("SerialNo")).longValue();
		long lngBatchNo=((Long)htblSIDetails.get("BatchNo")).longValue();
		double dblAvlBal=((Double)htblSIDetails.get("AvailableBalance")).doubleValue();
		double dblLedgerBal=((Double)htblSIDetails.get("LedgerBalance")).doubleValue();
		double dblLimit=((Double)htblSIDetails.get("Limit")).doubleValue();
		double dblActionAmt=((Double)htblSIDetails.get("ActionAmount")).doubleValue();
		double dblDraw=((Double)htblSIDetails.get("DrawingPower")).doubleValue();
		Date PostingDate=(Date)htblJSIPosting.get("PostingDate");
		String strAction=(String)htblJSIPosting.get("Action");
		new SimpleDateFormat("dd-MMM-yyyy").format(PostingDate);
		String strReason=(String)htblJSIPosting.get("Reason");
		// vecDatatype and vecValues are positional pairs. Both hold 25 entries in the same order,
		// so adding, removing or moving a value means the same change in the other vector.
		Vector vecDatatype=new Vector();
		Vector vecValues=new Vector();
		vecDatatype.add("Long");
		vecDatatype.add("Long");
		vecDatatype.add("Long");
		vecDatatype.add("Date");
		vecDatatype.add("String");
		vecDatatype.add("String");
		vecDatatype.add("String");
		vecDatatype.add("String");
		vecDatatype.add("String");
		vecDatatype.add("Long");
		vecDatatype.add("String");
		vecDatatype.add("String");
		vecDatatype.add("String");
		vecDatatype.add("String");
		vecDatatype.add("String");
		vecDatatype.add("String");
		vecDatatype.add("Long");
		vecDatatype.add("String");
		vecDatatype.add("Double");
		vecDatatype.add("Double");
		vecDatatype.add("Double");
		vecDatatype.add("Double");
		vecDatatype.add("Double");
		vecDatatype.add("String");
		vecDatatype.add("String");

		vecValues.add(new Long(lngSINo));
		vecValues.add(new Long(lngSerialNo));
		vecValues.add(new Long(lngBatchNo));
		vecValues.add(PostingDate);
		vecValues.add(strDrBank);
		vecValues.add(strDrBranch);
		vecValues.add(strDrModule);
		vecValues.add(strDrScheme);
		vecValues.add(strDrAcctNo);
		vecValues.add(new Long(lngDrAcctISN));
		vecValues.add(strDrParticulars);
		vecValues.add((strCrBank));
		vecValues.add((strCrBranch));
		vecValues.add((strCrModule));
		vecValues.add((strCrScheme));
		vecValues.add(strCrAcctNo);
		vecValues.add(new Long(lngCrAcctISN));
		vecValues.add(strCrParticulars);
		vecValues.add(new Double(dblActionAmt));
		vecValues.add(new Double(dblAvlBal));
		vecValues.add(new Double(dblLedgerBal));
		vecValues.add(new Double(dblLimit));
		vecValues.add(new Double(dblDraw));
		vecValues.add(strAction);
		vecValues.add(strReason);
		DataCtlrHome dtHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");				
		DataCtlr dtCntrl = dtHome.create();	
		// Record code 10317 takes all 25 columns. The "N" action uses 10318, which takes 24.
		int iRecordCode=10317;
		try
		{
			// strAction must not be null here. Index 2 is the batch number, and it is dropped from
			// both vectors together so the pairs stay aligned.
			if(strAction.equals("N"))
			{
				vecValues.remove(2);
				vecDatatype.remove(2); 
				iRecordCode=10318;
			}	
			int cnt=dtCntrl.addNewRecord(iRecordCode,vecDatatype,vecValues);
			// A zero count is turned into an EJBException. That is a system exception, so the
			// container discards the call's transaction work.
			if(cnt==0)
			{
				throw new EJBException("records not inserted in to sistatus");
			}
		}
		finally
		{
			dtCntrl = null; 
			dtHome = null;
		}
		return true;
	}
	
	
						
/**
 * Builds one literal INSERT into LockerRentTxn. The column list and the values list must stay in
 * the same order, 27 columns each.
 */
public boolean insertLockerRentTxn(Hashtable htblAccnt,Hashtable htblDate,Hashtable htblLockTran,Hashtable htblExtraData)throws Exception
	{
		//Accnt Details
		String strBank=(String)htblAccnt.get("Bank");
		String strBranch=(String)htblAccnt.get("Branch");
		String strModule=(String)htblAccnt.get("Module");
		String strScheme=(String)htblAccnt.get("Scheme");
		String strAcctNo=(String)htblAccnt.get("AccountNo");
		long lngAcctISN=((Long)htblAccnt.get("AccountISN")).longValue();
		String strOpID=(String)htblAccnt.get("OperatorID");
		
		//Dates Details
		Date dtTransfer=(Date)htblDate.get("TxnDate");
		Date dtAuthTime=(Date)htblDate.get("AuthoriseTime");
		Date dtCreated=(Date)htblDate.get("TimeCreated");
		Date dtEnter=(Date)htblDate.get("DateOfHire");
		
		//Formatting dates as strings for the insert statement
		
		java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("dd-MMM-yyyy");
		// Every date is written as a quoted dd-MMM-yyyy literal. The month abbreviation follows
		// the JVM default locale, and any null date throws here before the insert is attempted.
		String strTransfer = formatter.format(dtTransfer);
		String strAuthTime = formatter.format(dtAuthTime);
		String strCreated = formatter.format(dtCreated);
		String strEnter = formatter.format(dtEnter);
		
		String transactionStatus = (String)htblDate.get("TransactionStatus");
		String strTranGLAccountnO = (String)htblDate.get("TranGLAccountNo");
		
		//LockerRentTxn Details
		long lngSerialNo=((Long)htblLockTran.get("SerialNo")).longValue();
		long lngBatchNo=((Long)htblLockTran.get("BatchNo")).longValue();
		long lngTxnNo=((Long)htblLockTran.get("TxnNo")).longValue();
		double dblTxnAmount=((Double)htblLockTran.get("TxnAmount")).doubleValue();
		
		double dblPenalInterest=((Double)htblLockTran.get("PenalInterestAmount")).doubleValue();
		
		long lngLockerNo=((Long)htblLockTran.get("LockerNo")).longValue();
		String strLockerlType=(String)htblLockTran.get("LockerType");
		long intNoOfYears=((Long)htblLockTran.get("NoOfYears")).longValue();
		//ExtraData
		long lngTokenScroll=((Long)htblExtraData.get("TokenScroll")).longValue();
		long lngChequeNo=((Long)htblExtraData.get("ChequeNo")).longValue();
		Date dtChequeDate=(Date)htblExtraData.get("ChequeDate");				
		String strChequeDate = formatter.format(dtChequeDate);
		
		
		String strParticulars=(String)htblExtraData.get("Particulars");
		String strReversal=(String)htblExtraData.get("Reversal");
		String strPaymentMode=(String)htblExtraData.get("PaymentMode");
		// String values go through escapeSqlLiteral, but numbers are concatenated as Java renders
		// them. A double of 12345678.0 appears as 1.2345678E7.
		String sql="insert into LockerRentTxn (" +
				"batchno,SerialNo,TxnNo,txndate,authorisedtime,txnamount,bank,branch,module," +
				
				"scheme,accountno,accountisn,tokenscroll,chequeno,chequedate,particulars," +
				
				"reversal,operatorid,tranglaccountno,timeentered,Lockertype,lockerno,dateofhire," +
				"paymentmode,noofyears,penalintamount,transactionstatus) " +
				"values("+lngBatchNo+","+lngSerialNo+","+lngTxnNo+",'"+strTransfer+"','"+strAuthTime+"'," +
				
				dblTxnAmount+",'"+escapeSqlLiteral(strBank)+"','"+escapeSqlLiteral(strBranch)+"','"+escapeSqlLiteral(strModule)+"','"+escapeSqlLiteral(strScheme)+"','" +
				
				escapeSqlLiteral(strAcctNo)+"',"+lngAcctISN+","+lngTokenScroll+","+lngChequeNo+",'"+strChequeDate+"','"+escapeSqlLiteral(strParticulars)+"'," +
				
				"'"+escapeSqlLiteral(strReversal)+"','"+escapeSqlLiteral(strOpID)+"','"+escapeSqlLiteral(strTranGLAccountnO)+"','"+strCreated+"','"+escapeSqlLiteral(strLockerlType)+"',"+
				lngLockerNo+",'"+strEnter+"','"+escapeSqlLiteral(strPaymentMode)+"',"+intNoOfYears+","
				+dblPenalInterest+",'"+escapeSqlLiteral(transactionStatus)+"')";
			
		DataCtlrHome dtHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");				
		DataCtlr dtCntrl = dtHome.create();	
		try
		{
			int res=dtCntrl.addNewRecord(sql);
		
			if(res==0)
			{
				throw new EJBException("records not inserted in to LockerRentTxn");
			}
		}
		finally
		{
			dtCntrl = null; 
			dtHome = null;
		}
		return true;
	}
					
					
	/**
	 * Posts the credit leg to the excess account. The batch header comes first, then the batch
	 * line. The account's currency comes from its first row and the branch's base currency from
	 * the branch row.
	 */
	public void generateTransFirst(Hashtable htblAccnt, Hashtable htblExcessAcctDetails, Hashtable htblParams,String strOpID)throws Exception
	{
		String strBank=(String)htblAccnt.get("Bank");
		String strBranch=(String)htblAccnt.get("Branch");
		String strModule=(String)htblAccnt.get("Module");
		String strScheme=(String)htblAccnt.get("Scheme");
		String strAcctNo=(String)htblAccnt.get("AccountNo");
		((Long)htblAccnt.get("AccountISN")).longValue();
		
		RowSet rsScheme = getSchemeRs(strBank,strBranch,strModule,strScheme);
		RowSet rsAccount = getAcctRs(htblAccnt);
		RowSet rsBranchRs = getBranchRs(strBank,strBranch);
		// Rewinds and steps to the first row. With no account row, getString throws.
		rsAccount.beforeFirst();
		rsAccount.next();
		String strTxnCurrency = rsAccount.getString("CurrencyCode");
		
		String strCrBank=(String)htblExcessAcctDetails.get("Bank");
		String strCrBranch=(String)htblExcessAcctDetails.get("Branch");
		String strCrModule=(String)htblExcessAcctDetails.get("Module");
		String strCrScheme=(String)htblExcessAcctDetails.get("Scheme");
		String strCrAcctNo=(String)htblExcessAcctDetails.get("AccountNo");
		long lngCrAcctISN=((Long)htblExcessAcctDetails.get("AccountISN")).longValue();
		
		//Params
		long lngBatchNo=((Long)htblParams.get("TransBatchNo")).longValue();
		double dblTxnAmount=((Double)htblParams.get("InterestAmount")).doubleValue();
		String strParticulars=(String)htblParams.get("Particulars");
		
		double dblExchRate = 1.0;
		// The rate is fixed at 1.0 here, so the local-currency equivalent equals the amount. For
		// example, 250.0 gives 250.0.
		double dblLCYEqv = dblTxnAmount * dblExchRate;
		String strTxnIndicator="TRDR";     //transaction code
		long lngInstrNo = 0;
		// The deprecated Date constructor takes year minus 1900, so this is 1 January of year 0.
		// It is paired with instrument number 0, meaning no cheque.
		Date dtChqDate = new Date(-1900,0,1);
		String strInstrType = "";
		int intSrNo = 0;
		String strExTran = "N";
		String strTranStatus = "E";
		double dblNotnlRate = 1.0;
		String strTxnType = "T";
		String strMsgID = "Y";
		String strCurrCode = "";
		String strUserId = strOpID;
		String strOfficerId = "";
		String strInUpdt = "";
		rsAccount.beforeFirst();
		rsBranchRs.beforeFirst(); 
		rsBranchRs.next(); 
		
		String strBaseCurr = rsBranchRs.getString("BaseCurrency"); 
		// The currency code is replaced by the branch base currency. checkBatchCurrency therefore
		// receives the base currency twice and the account currency once.
		strCurrCode = strBaseCurr;
		java.sql.Date dtCurrentday = rsBranchRs.getDate("CURRENTDAY");
		rsBranchRs.beforeFirst(); 
		
		String strPBank  = strCrBank;
		String strPBranch = strCrBranch; 
	
		BtchHdrCtlrHome btchHdrCtlrHome = (BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr");
		BtchHdrCtlr btchHdrCtlr = btchHdrCtlrHome.create();	

	
		try
		{
			Hashtable htblResult = btchHdrCtlr.getTrfrHdrBatchDetails(lngBatchNo,strCrBank,strCrBranch);
			strInUpdt = (String)htblResult.get("strInUpdt"); 
			RowSet rsTxnHdr = (RowSet)htblResult.get("rsTxnHdr"); 
			String strTxnComplex = btchHdrCtlr.checkBatchCurrency(strTxnCurrency,strBaseCurr,strCurrCode); 
		
			
			Hashtable htblIn = null;
			// If not present in transbatchhdr then insert record
			htblIn = new Hashtable();
			// "I" means the batch header row does not exist yet, and it gets the full set of
			// header fields. Any other value is passed on to addCshTransBtchHdr with only the
			// amount, batch and parent branch keys.
			if(strInUpdt.equals("I"))
			{
				htblIn.put("strAccBank",strCrBank);
				htblIn.put("strAccBranch",strCrBranch);
				htblIn.put("strTxnType",strTxnType);
				htblIn.put("strTxnIndicator",strTxnIndicator);
				htblIn.put("strTranStatus",strTranStatus);
				htblIn.put("strUserID",strUserId);
				htblIn.put("strOffrID",strOfficerId);
				htblIn.put("lngBatchNo",new Long(lngBatchNo));
				htblIn.put("dblTxnAmt",new Double(dblTxnAmount));
				htblIn.put("strCurrCode",strCurrCode);
				htblIn.put("strInstrType",strInstrType);
				htblIn.put("strTxnIndicator",strTxnIndicator);
				htblIn.put("dtCurrentday",dtCurrentday);
			} 
			else
			{
				htblIn.put("strAccBank",strCrBank);
				htblIn.put("strAccBranch",strCrBranch);
				htblIn.put("dblTxnAmt",new Double(dblTxnAmount));
				htblIn.put("lngBatchNo",new Long(lngBatchNo));
				htblIn.put("strTxnIndicator",strTxnIndicator);
				htblIn.put("strPrntBank",strPBank);
				htblIn.put("strPrntBranch",strPBranch);
			}
			
			Hashtable htblAcHdDtTm = btchHdrCtlr.addCshTransBtchHdr(htblIn,strInUpdt,false);
			
			//we get crsrno,drsrno and max keyno
			int intCRSrNo = ((Integer)htblAcHdDtTm.get("intCRSrNo")).intValue();
			int intDRSrNo = ((Integer)htblAcHdDtTm.get("intDRSrNo")).intValue();
			// The header call's "intSrNo" becomes the key number for the new line.
			int intKeyNo =  (((Integer)htblAcHdDtTm.get("intSrNo")).intValue());
									
			//Insert Record in TransBatchLn
			Hashtable htblLnParam = new Hashtable();
			htblLnParam.put("strAccBank",strCrBank);
			htblLnParam.put("strAccBranch",strCrBranch);
			htblLnParam.put("strAccModule",strCrModule);
			htblLnParam.put("strAccScheme",strCrScheme);
			htblLnParam.put("strAccAcctNo",strCrAcctNo);
			htblLnParam.put("lngAccAcctISN",new Long(lngCrAcctISN));
			
			htblLnParam.put("lngBatchNo",new Long(lngBatchNo));
			htblLnParam.put("strCurrCode",strCurrCode);
			htblLnParam.put("dtCurrentDay",dtCurrentday);
			htblLnParam.put("strInstrCurr",strCurrCode);		
			htblLnParam.put("dblTxnAmt",new Double(dblTxnAmount));
			htblLnParam.put("dblExRate",new Double(dblExchRate));
			htblLnParam.put("dblLCYEqv",new Double(dblLCYEqv));
			htblLnParam.put("intSrNo",new Integer(intKeyNo));
			htblLnParam.put("lngInstrNo",new Long(lngInstrNo));
			htblLnParam.put("dtChqDate",dtChqDate);
			htblLnParam.put("strTxnIndicator",strTxnIndicator);
			htblLnParam.put("strPartls",strParticulars);
			htblLnParam.put("strTranStatus",strTranStatus);
			htblLnParam.put("strExTran",strExTran);
			
			
			htblLnParam.put("strUserID",strUserId);
			htblLnParam.put("strOffrID",strOfficerId);
			htblLnParam.put("strTxnType",strTxnType);
			htblLnParam.put("intCRSrNo",new Integer(intCRSrNo));
			htblLnParam.put("intDRSrNo",new Integer(intDRSrNo));
			htblLnParam.put("intSrNo",new Integer(intKeyNo));
			
			htblLnParam.put("strPrntBank",strPBank);
			htblLnParam.put("strPrntBranch",strPBranch);
			
			// dblNotnlRate is already set for every complexity. The branches below add only
			// strInstrType, so for a complexity other than Complex1 to Complex4 that key stays
			// absent.
			htblLnParam.put("dblNotnlRate" , new Double(dblNotnlRate));
			
			if(strTxnComplex.equals("Complex1"))
			{				
				htblLnParam.put("strInstrType",strInstrType);
			}
			else if(strTxnComplex.equals("Complex2"))
			{
				htblLnParam.put("strInstrType",strInstrType);
				htblLnParam.put("dblNotnlRate",new Double(dblNotnlRate));				
			}
			else if(strTxnComplex.equals("Complex3"))
			{
				htblLnParam.put("strInstrType",strInstrType);				
				htblLnParam.put("dblNotnlRate",new Double(dblNotnlRate));				
			}
			else if(strTxnComplex.equals("Complex4"))
			{
				htblLnParam.put("dblNotnlRate",new Double(dblNotnlRate));
				htblLnParam.put("strInstrType",strInstrType);				
			}
			
			// Only the first scheme row supplies the GL account ISN.
			rsScheme.first();
			long lngGLAccountISN = rsScheme.getLong("GLACCOUNTISN");
			btchHdrCtlr.addCshTransBtchLn(htblLnParam,strTxnComplex,false,strTxnCurrency,strBaseCurr,strCurrCode,lngGLAccountISN);
		}
		finally
		{
			btchHdrCtlr = null;
			btchHdrCtlrHome = null;
		}
	}







/**
 * Posts the credit side through generateTrans, then applies record 7010 to the excess account. The
 * caller's htblParams is changed in place, and it must already hold ExRate and InterestAmount.
 */
public void generateTransSecondFor(Hashtable htblAccnt,Hashtable htblExcessAcctDetails,Hashtable htblParams,String strOpID)throws Exception
	{
		RowSet rsAccount = getAcctRs(htblAccnt);
		rsAccount.beforeFirst();
		rsAccount.next();
		String strTxnCurrency = rsAccount.getString("CurrencyCode");
				
		htblParams.put("CurrCode",strTxnCurrency);
		htblParams.put("Indicator","TRCR");
		htblParams.put("ExceptionalTrans","N");
		// If posting throws, the 7010 update never runs.
		generateTrans(htblAccnt,htblExcessAcctDetails,htblParams,strOpID);
		long lngAccountISN = ((Long)htblExcessAcctDetails.get("AccountISN")).longValue();
		double dblExchRate = ((Double)htblParams.get("ExRate")).doubleValue();
		// The amount is converted with the supplied rate. For example, 100.0 at rate 1.5 gives
		// 150.0.
		double dblTxnAmount = ((Double)htblParams.get("InterestAmount")).doubleValue() * dblExchRate; ;		
		Vector vecHoldValues = new Vector();
		Vector vecHoldTypes = new Vector();
		// The update receives both values as strings, with type names in matching positions:
		// amount first, then account ISN.
		vecHoldTypes.add("double");
		vecHoldTypes.add("long");		
		vecHoldValues.add(String.valueOf(dblTxnAmount));
		vecHoldValues.add(String.valueOf(lngAccountISN));
		DataCtlrHome dtHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dtCntrl = dtHome.create();			
		try
		{
			dtCntrl.updateRecord(7010,vecHoldTypes,vecHoldValues); 
		}
		finally
		{
			dtHome = null; 
			dtCntrl = null; 
		}
	}








/**
 * Same sequence as generateTransSecondFor but for the debit side. It uses indicator TRDR and
 * record 7011. Reusing one htblParams across both calls overwrites CurrCode, Indicator and
 * ExceptionalTrans each time.
 */
public void generateTransFirstFor(Hashtable htblAccnt, Hashtable htblExcessAcctDetails, Hashtable htblParams,String strOpID)throws Exception
	{
		RowSet rsAccount = getAcctRs(htblAccnt);
		rsAccount.beforeFirst();
		rsAccount.next();
				
		htblParams.put("CurrCode",rsAccount.getString("CurrencyCode"));
		htblParams.put("Indicator","TRDR");
		htblParams.put("ExceptionalTrans","N");
		generateTrans(htblAccnt,htblExcessAcctDetails,htblParams,strOpID);
		long lngAccountISN = ((Long)htblExcessAcctDetails.get("AccountISN")).longValue();
		double dblTxnAmount = ((Double)htblParams.get("InterestAmount")).doubleValue() * ((Double)htblParams.get("ExRate")).doubleValue();				
		
		Vector vecHoldValues = new Vector();
		Vector vecHoldTypes = new Vector();
		vecHoldTypes.add("double");
		vecHoldTypes.add("long");		
		vecHoldValues.add(String.valueOf(dblTxnAmount));
		vecHoldValues.add(String.valueOf(lngAccountISN));
		
		DataCtlrHome dtHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dtCntrl = dtHome.create();
			
		try
		{
			dtCntrl.updateRecord(7011,vecHoldTypes,vecHoldValues); 
		}
		finally
		{
			dtHome = null; 
			dtCntrl = null; 
		}
	}





	/**
	 * Adds a transfer batch header for the excess account. htblAccnt contributes only the parent
	 * bank and branch, and htblParams must hold TransBatchNo, InterestAmount, ExRate, CurrCode and
	 * Indicator.
	 */
	public void generateTrans(Hashtable htblAccnt, Hashtable htblExcessAcntDetails, Hashtable htblParams,String strOpID)throws Exception
	{
		
		//Account Details
		String strBank=(String)htblExcessAcntDetails.get("Bank");
		String strBranch=(String)htblExcessAcntDetails.get("Branch");
		String strModule=(String)htblExcessAcntDetails.get("Module");
		String strScheme=(String)htblExcessAcntDetails.get("Scheme");
		String strAcctNo=(String)htblExcessAcntDetails.get("AccountNo");
		long lngAccountISN = ((Long)htblExcessAcntDetails.get("AccountISN")).longValue();
		System.out.println("30JAN:------------- Got the htblAcc ----------------htblAcc="+htblAccnt);				
		
		String strPBank=(String)htblAccnt.get("Bank");
		String strPBranch=(String)htblAccnt.get("Branch");
		
		//Params
		long lngBatchNo=((Long)htblParams.get("TransBatchNo")).longValue();
		double dblTxnAmount=((Double)htblParams.get("InterestAmount")).doubleValue();
		String strParticulars=(String)htblParams.get("Particulars");
		double dblExchRate = ((Double)htblParams.get("ExRate")).doubleValue();
		String strCurrCode = (String)htblParams.get("CurrCode"); 
		String strTxnIndicator=(String)htblParams.get("Indicator");     //transaction code
		String strExTran = (String)htblParams.get("ExceptionalTrans");
		String strInstrCode="";
		// InstrumentCode is optional and defaults to an empty string.
		if(htblParams.get("InstrumentCode") != null)
			strInstrCode = (String)htblParams.get("InstrumentCode");
		
		Hashtable htblInUpdate = new Hashtable();
		
		htblInUpdate.put("strCurrencyCode",strCurrCode);
		htblInUpdate.put("Bank",strBank);
		htblInUpdate.put("Branch",strBranch);
		htblInUpdate.put("Module",strModule);
		htblInUpdate.put("Scheme",strScheme);
		htblInUpdate.put("AccountNo",strAcctNo);
		htblInUpdate.put("dblTxnAmount",new Double(dblTxnAmount));
		htblInUpdate.put("dblExchRate",new Double(dblExchRate));
		// The equivalent is amount times rate. For example, 200.0 at 0.5 gives 100.0, and the same
		// rate is also sent as the notional rate.
		htblInUpdate.put("dblEquiAmount",new Double(dblTxnAmount * dblExchRate)); 
		htblInUpdate.put("strTxnIndicator",strTxnIndicator);
		
		htblInUpdate.put("lngChequeNo",new Long(0));
		htblInUpdate.put("dtChequeDate",new Date(-1900,0,1));
		htblInUpdate.put("strInstrCode",strInstrCode);
		htblInUpdate.put("strParticulars",strParticulars);
		
		htblInUpdate.put("strExcptnlTxn",strExTran);		
		htblInUpdate.put("strTxnStatus","E");
		htblInUpdate.put("strUserID",strOpID);
		htblInUpdate.put("strOfficerID","");
		htblInUpdate.put("dblNotionalRate",new Double(dblExchRate));		
		
		// TxnType is optional and defaults to "T".
		if(htblParams.get("TxnType") != null)
			htblInUpdate.put("strTxnType",(String)htblParams.get("TxnType"));
		else
			htblInUpdate.put("strTxnType","T");
		

		System.out.println("Values in htblInUpdate ===== "+htblInUpdate); 		 
		
		System.out.println("30jan:addTransferBatchHeader:Values in strPBranch===== "+strPBranch); 		 
		System.out.println("30jan:addTransferBatchHeader:Values in strPBank===== "+strPBank); 				
		System.out.println("Values in strAccBranch===== "+strBranch); 

		
		DebitTransCtlrHome debitTransCtlrHome=(DebitTransCtlrHome)EJBHomeCache.getHome("DebitTransCtlr");
		DebitTransCtlr debitTransCtlr=debitTransCtlrHome.create();
			
		try
		{
			// The parent bank and branch are passed both as the posting branch and in the second
			// pair of arguments.
			debitTransCtlr.addTransferBatchHeader(strPBank,strPBranch,strScheme,lngAccountISN,htblInUpdate,lngBatchNo,strPBank,strPBranch,"A");
		}
		finally
		{
			debitTransCtlrHome=null;
			debitTransCtlr=null;			
		}
		
	}

	// doubles single quotes so a value cannot end its SQL string literal; null stays "null" as before
	private static String escapeSqlLiteral(String value)
	{
		return String.valueOf(value).replace("'", "''");
	}

}
