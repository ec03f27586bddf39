package dm.ejb.trans;
import dm.bean.common.DMBean;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.sql.RowSet;

/**
 * Session bean that authorises cash payment and cash deposit batches, posting inter-branch contra
 * entries when a batch spans branches.
 */
public class CashCtlrEJB extends DMBean{

	public static Class auxClassD;

    public static Class homeClass;

	/**
	 * Locks the batch rows, authorises through a stored procedure and, on approval, updates BCTT
	 * amounts per account. Every failure reaches the caller as an EJBException that carries only
	 * the original message.
	 */
	public ArrayList doCashPaymentAuthorisationNew(Vector paramName,Vector params,DHash dhRemote)throws Exception
	{

		RowSet rsAuthList    = null;
		RowSet rsCountR		 	= null;
		RowSet rsCashBtchHdr = null;
		RowSet rsTxnCount		 = null;
		RowSet rsAuthCustList= null;

		DataCtlr dataCtlr    = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		MainCtlr mctlr    = ((MainCtlrHome)EJBHomeCache.getHome("MainCtlr")).create();

		ArrayList alProcResult = new ArrayList();
		String strMultiBranch = "";
		
		try
		{	
			try{
					DHash AuthParams	= (DHash)dhRemote.get("dhAllAuthList");
					DHash AuthParTypes	= (DHash)dhRemote.get("dhAllAuthListTypes");
					String strSessionID = dhRemote.getString("strLockHandleID");
					String strAuthExCode = dhRemote.getString("strAuthExCode");
					
					Vector LockTxnParams = new Vector();
					Vector LockTxnTypes	 = new Vector();
					
					LockTxnParams.addElement(strSessionID);
					LockTxnParams.addElement("lockrows");
					LockTxnTypes.addElement("String");
					LockTxnTypes.addElement("String");

					// Rows are locked under the session's lock handle before any procedure runs,
					// so the authorisation works on rows this session holds.
					mctlr.dolockDatabase(AuthParams,AuthParTypes,LockTxnParams,LockTxnTypes);
				}
				catch(Exception e){	throw new javax.ejb.EJBException(e.getMessage());}

		
		// A missing flag leaves the empty string, which takes the single-branch path below.
		if(dhRemote.getString("strMultiBranch") != null)
			strMultiBranch = dhRemote.getString("strMultiBranch");

			String strBank = dhRemote.getString("strBank");
			String strBranch = dhRemote.getString("strBranch");
			long  lngBatchNo1 = dhRemote.getLong("lngBatchNo");
			
			Date currentDate = (Date) dhRemote.get("dtCurrentDate");
					
			String strAction1 = dhRemote.getString("strAction");

		if(strMultiBranch.equalsIgnoreCase("Y"))
			{
			// Remote contra postings run before procedure 9124, which then handles the local batch
			// with type "C". Only the remote result is returned; the result of 9124 is discarded.
			alProcResult.add(processRemoteCashTxns(dhRemote));

			String strUserId = dhRemote.getString("strUser");
			String strExceptionCodes = dhRemote.getString("strExceptionCodes");

			int 	intDProcNo = 9124;

			// The type list must match the value list below in count and order: eight entries,
			// with the date third and the batch number as a long sixth.
			Vector vDParams	 = new Vector();
			vDParams.addElement("String");vDParams.addElement("String");vDParams.addElement("Date");vDParams.addElement("String");vDParams.addElement("String");vDParams.addElement("long");vDParams.addElement("String");vDParams.addElement("String");

			String strTxntype = "C";

			Vector vDParamsDetails	 = new Vector();

			vDParamsDetails.addElement(strBank); vDParamsDetails.addElement(strBranch);vDParamsDetails.addElement(currentDate);vDParamsDetails.addElement(strAction1);vDParamsDetails.addElement(strUserId);vDParamsDetails.addElement(new Long(lngBatchNo1));vDParamsDetails.addElement(strTxntype);vDParamsDetails.addElement(strExceptionCodes);

			try
				{

				System.out.println("#### Before calling Dmsp_RemoteAuthorisetxn procedure "+currentDate);

				dataCtlr.callProcedure(intDProcNo,vDParams,vDParamsDetails);
				}
				catch(Exception e){ throw new EJBException(e.getMessage()); }
			}
		else
			{
			try
			{
		
			// On the single-branch path, procedure 9002 takes the caller's own parameter vectors,
			// and its result is the only entry returned.
			alProcResult.add(dataCtlr.callProcedure(9002,paramName,params));

			}
			catch(Exception e){	throw new javax.ejb.EJBException(e.getMessage()); }
			}

						// update BCTT for touching.

			if(strAction1.equalsIgnoreCase("A"))
				{
					
					// Sums the CSDR amounts per account in this batch, leaving out MICR code 10
					// and product type OT. The cross join with the BCTTMASTER count yields no rows
					// when the branch has no BCTTMASTER entry.
					String strSelect 	= "SELECT A.TXNAMOUNT , A.ACCOUNTISN FROM " +
											"(SELECT " +
											"SUM(C.TXNAMOUNT) TXNAMOUNT," +
											"C.BANK BANK," +
											"C.BRANCH BRANCH," +
											"C.ACCOUNTISN ACCOUNTISN " +
											"FROM " +
											"CASHTXNBATCHLINE C ," +
											"MODULETYPES M " +
											"WHERE   " +
											"C.BANK = ? " + 
											"AND C.BANK = M.BANK " +			
											"AND C.BRANCH = ? " +
											"AND C.TXNDATE = ? " +
											"AND C.BATCHNO = ? " +
											"AND C.TXNINDICATOR = 'CSDR' " +
											"AND C.MODULE = M.MODULE " +
											"AND M.MICRCODE <> '10'\t" +			
											"AND M.PRODUCTTYPE <> 'OT' " +
											"GROUP BY " +
											"C.BANK ," +
											"C.BRANCH ," +
											"C.ACCOUNTISN " +
											") A " +
											",(SELECT COUNT (BANK) CNT1 FROM BCTTMASTER WHERE BANK = ? AND BRANCH = ?) B " +
											"WHERE B.CNT1 > 0";
				

				// The order follows the placeholders: bank, branch, date and batch for the inner
				// query, then bank and branch for the BCTTMASTER count.
				Object arrParams[] = {	strBank,strBranch,currentDate,new Long(lngBatchNo1),strBank,strBranch };						

				rsCountR = getDataMgr().getRowSet(strSelect,arrParams);
				if ( rsCountR != null)
					{
					// first() only tests for an empty result; beforeFirst() rewinds so the loop
					// also reads the first row.
					if(rsCountR.first())
					{
						rsCountR.beforeFirst();
						while(rsCountR.next())
						{	
							long lngAisn = rsCountR.getLong("ACCOUNTISN");
							double dblAmount = rsCountR.getDouble("TXNAMOUNT");
							AccountKey acctKey = new AccountKey();
							acctKey.setBank(strBank);
							acctKey.setBranch(strBranch);
							acctKey.setAcctISN(lngAisn);
							// Called once per summed account, with the batch total for that
							// account as the amount.
							getMainMgr().getBcttAmt(acctKey,0L,true,false,dblAmount);
						}															
					}
					}
					rsCountR.close();
  				}			


		
	 } 
	
	catch(Exception e){	throw new javax.ejb.EJBException(e.getMessage());}
		
		
	finally{
						 rsAuthList	= null;					 	 
						 rsAuthCustList = null;		
						 }

		return alProcResult;
}



/**
 * Deposit counterpart of the payment authorisation: lock, then remote contra plus procedure 9124,
 * or procedure 9103 alone.
 */
public ArrayList doCashDepositAuthorisationNew(Vector paramName,Vector params,DHash dhRemote)throws Exception
	{

		RowSet rsAuthCustList= null;
		
		DHash lockRemote = null;

		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		MainCtlr mctlr    = ((MainCtlrHome)EJBHomeCache.getHome("MainCtlr")).create();

		ArrayList alProcResult = new ArrayList();

		String strMultiBranch    = "";
		
	try
		{

		try
			{
			DHash AuthParams	= (DHash)dhRemote.get("dhAllAuthList");
			DHash AuthParTypes	= (DHash)dhRemote.get("dhAllAuthListTypes");

			String strSessionID = dhRemote.getString("strLockHandleID");
			String strAuthExCode = dhRemote.getString("strAuthExCode");					
			String strProductType = dhRemote.getString("strProductType");
				
			Vector LockTxnParams = new Vector();
			Vector LockTxnTypes	 = new Vector();
					
					LockTxnParams.addElement(strSessionID);
					LockTxnParams.addElement("lockrows");
					LockTxnTypes.addElement("String");
					LockTxnTypes.addElement("String");
					
					// Product type OT skips row locking; any other value locks.
					if(!strProductType.equalsIgnoreCase("OT")){
						mctlr.dolockDatabase(AuthParams,AuthParTypes,LockTxnParams,LockTxnTypes);
					}
				}
				catch(Exception e){	throw new javax.ejb.EJBException(e.getMessage());}

		
		
		if(dhRemote.getString("strMultiBranch") != null)
			strMultiBranch = dhRemote.getString("strMultiBranch");
			
		
	
		if(strMultiBranch.equalsIgnoreCase("Y"))
			{
			alProcResult.add(processRemoteCashTxns(dhRemote));

				
			String strBank = dhRemote.getString("strBank");
			String strBranch = dhRemote.getString("strBranch");
			String strAction = dhRemote.getString("strAction");

			Date currentDate = (Date) dhRemote.get("dtCurrentDate");
				
			long lngBatchNo = dhRemote.getLong("lngBatchNo");

			String strUserId = dhRemote.getString("strUser");
			String strExceptionCodes = dhRemote.getString("strExceptionCodes");

			int 	intDProcNo = 9124;

			Vector vDParams	 = new Vector();
			vDParams.addElement("String");vDParams.addElement("String");vDParams.addElement("Date");vDParams.addElement("String");vDParams.addElement("String");vDParams.addElement("long");vDParams.addElement("String");vDParams.addElement("String");


			String strTxntype = "C";				

		Vector vDParamsDetails	 = new Vector();

			vDParamsDetails.addElement(strBank); vDParamsDetails.addElement(strBranch);vDParamsDetails.addElement(currentDate);vDParamsDetails.addElement(strAction);vDParamsDetails.addElement(strUserId);vDParamsDetails.addElement(new Long(lngBatchNo));vDParamsDetails.addElement(strTxntype);vDParamsDetails.addElement(strExceptionCodes);

				System.out.println("####Cashctlrejb, final authnproc  call!!!");

				// This call sits outside an inner try, so a failure is still wrapped by the outer
				// catch, leaving only its message.
				dataCtlr.callProcedure(intDProcNo,vDParams,vDParamsDetails);

		}
		else
		{
			try
			{
		
			// On the single-branch path the result of procedure 9103 is the only entry returned.
			alProcResult.add(dataCtlr.callProcedure(9103,paramName,params));

			}
				catch(Exception e){throw new EJBException(e.getMessage());	 }
		}
				
		
	}
	
	 
	
	catch(Exception e) { throw new EJBException(e.getMessage()); }
	
	
	
	finally{
						 lockRemote		= null;
						 rsAuthCustList = null;
						}

		return alProcResult;
	}
	
	

	
	/**
	 * Returns the batch header's TokenNo under "intTokenNo" and XfrBatchNo under "lngxfrBatchNo",
	 * both as Long. Only the first matching row is read.
	 */
	public Hashtable getTokenNoNew(String str_Bank,String str_Branch,long BatchNo) throws Exception
	{
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		ValidatorCtlr valCtlr = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
		try
		{
			Object arrParams[] = { str_Bank, str_Branch, new Long(BatchNo) };

			RowSet rw = getDataMgr().getRowSet("Select * from CashTxnBatchHdr where Bank = ?"
				+" AND Branch = ? AND BatchNo = ?", arrParams);
			try
			{
				// Any validation failure, including an empty result, is reported with this single
				// message, and the original cause is dropped.
				valCtlr.valCheckRowSet(rw);
			}
			catch(Exception e)
			{
				throw new Exception("No Transaction Pending for Disbursement");
			}

				long intTokNo = 0;
				long lnxfrBatchNo = 0;
				Hashtable hs = new Hashtable();

				rw.beforeFirst();
				rw.next();
				
				intTokNo = rw.getLong("TokenNo");

				lnxfrBatchNo = rw.getLong("XfrBatchNo");				

				rw = null;
				hs.put("intTokenNo",new Long(intTokNo));
				hs.put("lngxfrBatchNo",new Long(lnxfrBatchNo));
				rw = null;
				dataCtlr = null;
				valCtlr = null;

				return hs;
		}
		catch(Exception e)
		{
			throw new Exception(e.getMessage());
		}
		finally
		{
				dataCtlr = null;
				valCtlr = null;
		}
	}



/**
 * Posts one contra pair per batch line at the other branch, runs procedure 9124 for the remote
 * batch with type "T", then updates or deletes the remote link. The batch-line rowset is read from
 * its current position, so it must come in positioned before its first row.
 */
private Hashtable processRemoteCashTxns(DHash dhCashTxnBtchLine) throws Exception
{
	
	RowSet rsCountR			 = null;
	RowSet rsCashTxnBtchLine = null;
	Hashtable hs 			 = null;

		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		BtchHdrCtlr bhctlr = ((BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr")).create();
	
try{
			String strTxnType = "S";
			String strBank = dhCashTxnBtchLine.getString("strBank");
			String strOriginBranch = dhCashTxnBtchLine.getString("strBranch");
		    String strTxnIndicator = dhCashTxnBtchLine.getString("strTxnIndicator");
			String strUserId = dhCashTxnBtchLine.getString("strUser");
			String strBrnchBaseCurr = dhCashTxnBtchLine.getString("strBrnchBaseCurr");
			String strParticulars = dhCashTxnBtchLine.getString("strParticulars");
			RowSet rsTxnBatchLine = (RowSet)dhCashTxnBtchLine.get("rsCashTxnBtchLine");
			String strAction = dhCashTxnBtchLine.getString("strAction");
			Date currentDate = (Date) dhCashTxnBtchLine.get("dtCurrentDate");
			String strExcepCode = dhCashTxnBtchLine.getString("strExceptionCodes");


			// Uses the default locale's month names and is upper-cased, giving a day, a
			// three-letter month and a four-digit year.
			SimpleDateFormat sdfDateTxn = new SimpleDateFormat("dd-MMM-yyyy");
			
			String strSysDate  = "";

			strSysDate = sdfDateTxn.format(currentDate);
			strSysDate = strSysDate.toUpperCase();
			String strMultiBranch = dhCashTxnBtchLine.getString("strMultiBranch");

			long lngRemoteBatchNo = dhCashTxnBtchLine.getLong("lngRemoteBatchNo");
			long lngBatchNo = dhCashTxnBtchLine.getLong("lngBatchNo");


			String strOtherBranch = dhCashTxnBtchLine.getString("strOtherBranch");
			String strRemoteTxnId  = dhCashTxnBtchLine.getString("strRemoteTxnId");

			   //following elements will be used for Contra 
         			    String strRemotetxnglmodule = dhCashTxnBtchLine.getString("strRemotetxnglmodule");
            			String strRemotetxnglscheme = dhCashTxnBtchLine.getString("strRemotetxnglscheme");
            			String strRemotetxnglaccno = dhCashTxnBtchLine.getString("strRemotetxnglaccno");
            			long   lngRemotetxnglaccisn = dhCashTxnBtchLine.getLong("lngRemotetxnglaccisn");
            			
            			String Tmpmodule = "";
          				String Tmpscheme = "";
          				String Tmpaccountno = "";
          				long Tmpaccountisn = 0;

	 	// Contra entries are posted only on approval; any other action goes straight to procedure
	 	// 9124 and the link deletion.
	 	if(strAction.equalsIgnoreCase("A"))
	{
	
	strTxnType = "S";
	String strCredModule  = "";
    String strCredScheme = "";
    String strCredAccno  = "";
    String strTxnCurrency = "";
    long   lnCredAisn  = 0;
	long   lnSerialNo = 0;
    double dCreditAmt = 0.0;
    long lCheqNo = 0;
    Date dtChequeDate = new Date(-1900,0,1);
    String strExcepTxn	 = "";
    String strParticular = "";

	// For CSCR, the batch-line account is credited and the remote GL account debited. The other
	// branch reverses this and also handles the cheque.
	if (strTxnIndicator.equalsIgnoreCase("CSCR"))
				{
					while(rsTxnBatchLine.next())
					{
						String strModule	=  strRemotetxnglmodule;
						String strScheme	=  strRemotetxnglscheme;
						String strAccNo		=  strRemotetxnglaccno;			 
						long AISN	=  lngRemotetxnglaccisn;
						strCredModule =  rsTxnBatchLine.getString("MODULE");
						strCredScheme =  rsTxnBatchLine.getString("SCHEME");
						strCredAccno  =  rsTxnBatchLine.getString("ACCOUNTNO");
						lnCredAisn =  rsTxnBatchLine.getLong("ACCOUNTISN");
						strExcepTxn =  rsTxnBatchLine.getString("EXCEPTIONALTXN");
						String strExp = rsTxnBatchLine.getString("EXCEPTIONCODE");
						dCreditAmt =  rsTxnBatchLine.getDouble("TXNAMOUNT");
						String strDrCrInd = "TRDR";
						String strCrDrTranCode = "TRCR";
						String strparticlar = rsTxnBatchLine.getString("PARTICULARS");
						String strCurrencyCode = rsTxnBatchLine.getString("CURRENCYCODE");
						lnSerialNo = rsTxnBatchLine.getLong("SERIALNO");

						// Serial numbers and the count are fetched again for every line, so each
						// posting sees the entries made by the ones before it.
						DHash dhSrNo = bhctlr.getRecordCount(strBank,strOtherBranch,lngRemoteBatchNo,currentDate);
						int intCreditSr  = dhSrNo.getInt("CreditSrlNo");
						int intDebitSr  = dhSrNo.getInt("DebitSrlNo");
						int intCount = dhSrNo.getInt("Count");
						String strTxnStatus = "E";
						ArrayList alParams = new ArrayList();

						//for creation of the credit transaction
						DHash dhContraCreditTxnLine  = new DHash();
						dhContraCreditTxnLine.putString("strRemoteBranch",strOtherBranch);
						dhContraCreditTxnLine.putString("strRemoteTxnId",strRemoteTxnId);
						dhContraCreditTxnLine.putLong("BatchNo",lngRemoteBatchNo);
						dhContraCreditTxnLine.putInt("CreditSr",intCreditSr);
						dhContraCreditTxnLine.putDate("CurrentDay",currentDate);
						dhContraCreditTxnLine.putString("CrInd",strCrDrTranCode);
						dhContraCreditTxnLine.putString("strTxnType",strTxnType);
						dhContraCreditTxnLine.putString("Bank",strBank);
						dhContraCreditTxnLine.putString("Branch",strOtherBranch);
						dhContraCreditTxnLine.putString("CreditModule",strCredModule);
						dhContraCreditTxnLine.putString("CreditScheme",strCredScheme);
						dhContraCreditTxnLine.putString("CreditAccno",strCredAccno);
						dhContraCreditTxnLine.putLong("CreditAccountISN",lnCredAisn);
						dhContraCreditTxnLine.putString("BaseCurrency",strBrnchBaseCurr);
						dhContraCreditTxnLine.putDouble("Amount",dCreditAmt);
						dhContraCreditTxnLine.putString("InstrumentType","");
						dhContraCreditTxnLine.putString("Particulars",strParticulars);
						dhContraCreditTxnLine.putString("TransStatus",strTxnStatus);
						dhContraCreditTxnLine.putString("ExceptionalTxn",strExcepTxn);
						dhContraCreditTxnLine.putString("UserId",strUserId);
			
						DHash dhContraDebitTxnLine  = new DHash();
						dhContraDebitTxnLine.putInt("DebitSr",intDebitSr);
						dhContraDebitTxnLine.putString("CrInd","TRDR");
						dhContraDebitTxnLine.putString("strTxnType",strTxnType);
						dhContraDebitTxnLine.putString("DebitModule",strRemotetxnglmodule);
						dhContraDebitTxnLine.putString("DebitScheme",strRemotetxnglscheme);
						dhContraDebitTxnLine.putString("DebitAccno",strRemotetxnglaccno);
						dhContraDebitTxnLine.putLong("DebitAccountISN",lngRemotetxnglaccisn);
						dhContraDebitTxnLine.putString("BaseCurrency",strBrnchBaseCurr);
						dhContraDebitTxnLine.putDouble("Amount",dCreditAmt);
						dhContraDebitTxnLine.putString("InstrumentType","");

						// "TO IBR CSD:" takes 11 characters, leaving 34 for module, scheme and
						// account number before the cut at 45.
						String ParticularsRBM = "TO IBR CSD"+":"+strCredModule+"/"+strCredScheme+"/"+strCredAccno.trim();
						// A string of exactly 45 characters is kept whole; longer ones are cut to
						// their first 45.
						if(ParticularsRBM.length() >= 45)
							ParticularsRBM = ParticularsRBM.substring(0,45);		

						dhContraDebitTxnLine.putString("Particulars",ParticularsRBM);
						dhContraDebitTxnLine.putString("TransStatus",strTxnStatus);
						dhContraDebitTxnLine.putString("ExceptionalTxn",strExcepTxn);

						DHash dhContraBatchHdrDetails = new DHash();
						// Debit and credit totals are the same line amount, so each contra pair
						// balances in the header.
						dhContraBatchHdrDetails.putDouble("TotalDebitAmount",dCreditAmt);
						dhContraBatchHdrDetails.putDouble("TotalCreditAmount",dCreditAmt);
						dhContraBatchHdrDetails.putInt("DebitSrlNo",intDebitSr);
						dhContraBatchHdrDetails.putInt("CreditSrlNo",intCreditSr);
						dhContraBatchHdrDetails.putString("Status", strTxnStatus);
						dhContraBatchHdrDetails.putString("InstrumentType","");
						dhContraBatchHdrDetails.putString("InstrumentCurr","");
						dhContraBatchHdrDetails.putString("TxnType",strTxnType);

			// The list is built by position: credit line, debit line, header totals, then the
			// serial count as an Integer.
			alParams.add(0,dhContraCreditTxnLine);
		   	alParams.add(1,dhContraDebitTxnLine);
			alParams.add(2,dhContraBatchHdrDetails);
			alParams.add(3,new Integer(intCount));

			bhctlr.RmtBrnchcreateContraEntriesN(alParams);	
					}
				}				
		else
		{	

				while(rsTxnBatchLine.next())
					{
						String strModule	=  rsTxnBatchLine.getString("Module");
						String strScheme	=  rsTxnBatchLine.getString("Scheme");
						String strAccNo		=  rsTxnBatchLine.getString("AccountNo");			 
						long AISN	=  rsTxnBatchLine.getLong("AccountISN");

						String strCrDrTranCode = "TRCR";
						String strDrCrInd = "TRDR";
						String strRemDr  = "TO IBR CSW";

						// Unlike the CSCR branch, the caller's particulars prefix the account path
						// here, and the result is capped at 45 characters.
						String strRemCr = strParticulars+":"+strModule+"/"+strScheme+"/"+strAccNo.trim();
						if(strRemCr.length() >= 45)
						strRemCr = strRemCr.substring(0,45);						

				// The remote GL account becomes the credit side, and the batch-line account is
				// debited below.
				strCredModule = strRemotetxnglmodule;
				strCredScheme = strRemotetxnglscheme;
				strCredAccno  = strRemotetxnglaccno;
				lnCredAisn = lngRemotetxnglaccisn;
				strExcepTxn =  rsTxnBatchLine.getString("EXCEPTIONALTXN");
				String strExp = rsTxnBatchLine.getString("EXCEPTIONCODE");
				dCreditAmt =  rsTxnBatchLine.getDouble("TXNAMOUNT");
				String strparticlar = rsTxnBatchLine.getString("PARTICULARS");
				String strCurrencyCode = rsTxnBatchLine.getString("CURRENCYCODE");
				lnSerialNo = rsTxnBatchLine.getLong("SERIALNO");
				lCheqNo = rsTxnBatchLine.getLong("ChequeNo");
				dtChequeDate = rsTxnBatchLine.getDate("ChequeDate");			

						DHash dhSrNo = bhctlr.getRecordCount(strBank,strOtherBranch,lngRemoteBatchNo,currentDate);
						int intCreditSr  = dhSrNo.getInt("CreditSrlNo");
						int intDebitSr  = dhSrNo.getInt("DebitSrlNo");
						int intCount = dhSrNo.getInt("Count");
						String strTxnStatus = "E";
						ArrayList alParams = new ArrayList();

						//for creation of the credit transaction
						DHash dhContraCreditTxnLine  = new DHash();
						dhContraCreditTxnLine.putString("strRemoteBranch",strOtherBranch);
						dhContraCreditTxnLine.putString("strRemoteTxnId",strRemoteTxnId);
						dhContraCreditTxnLine.putLong("BatchNo",lngRemoteBatchNo);
						dhContraCreditTxnLine.putInt("CreditSr",intCreditSr);
						dhContraCreditTxnLine.putDate("CurrentDay",currentDate);
						dhContraCreditTxnLine.putString("CrInd",strCrDrTranCode);
						dhContraCreditTxnLine.putString("strTxnType",strTxnType);
						dhContraCreditTxnLine.putString("Bank",strBank);
						dhContraCreditTxnLine.putString("Branch",strOtherBranch);
						dhContraCreditTxnLine.putString("CreditModule",strCredModule);
						dhContraCreditTxnLine.putString("CreditScheme",strCredScheme);
						dhContraCreditTxnLine.putString("CreditAccno",strCredAccno);
						dhContraCreditTxnLine.putLong("CreditAccountISN",lnCredAisn);
						dhContraCreditTxnLine.putString("BaseCurrency",strBrnchBaseCurr);
						dhContraCreditTxnLine.putDouble("Amount",dCreditAmt);
						dhContraCreditTxnLine.putString("InstrumentType","");
						dhContraCreditTxnLine.putString("Particulars",strRemCr);
						dhContraCreditTxnLine.putString("TransStatus",strTxnStatus);
						dhContraCreditTxnLine.putString("ExceptionalTxn",strExcepTxn);
						dhContraCreditTxnLine.putString("UserId",strUserId);

						DHash dhContraDebitTxnLine  = new DHash();
						dhContraDebitTxnLine.putInt("DebitSr",intDebitSr);
						dhContraDebitTxnLine.putString("CrInd",strDrCrInd);
						dhContraDebitTxnLine.putString("strTxnType",strTxnType);
						dhContraDebitTxnLine.putString("DebitModule",strModule);
						dhContraDebitTxnLine.putString("DebitScheme",strScheme);
						dhContraDebitTxnLine.putString("DebitAccno",strAccNo);
						dhContraDebitTxnLine.putLong("DebitAccountISN",AISN);
						dhContraDebitTxnLine.putString("BaseCurrency",strBrnchBaseCurr);
						dhContraDebitTxnLine.putDouble("Amount",dCreditAmt);
						dhContraDebitTxnLine.putString("InstrumentType","");
						dhContraDebitTxnLine.putString("Particulars",strRemDr);
						dhContraDebitTxnLine.putString("TransStatus",strTxnStatus);
						dhContraDebitTxnLine.putString("ExceptionalTxn",strExcepTxn);
						dhContraDebitTxnLine.putLong("intInstrumentNo",lCheqNo);
						dhContraDebitTxnLine.put("dtInstrustrumentDate",dtChequeDate);
						
						DHash dhContraBatchHdrDetails = new DHash();
						dhContraBatchHdrDetails.putDouble("TotalDebitAmount",dCreditAmt);
						dhContraBatchHdrDetails.putDouble("TotalCreditAmount",dCreditAmt);
						dhContraBatchHdrDetails.putInt("DebitSrlNo",intDebitSr);
						dhContraBatchHdrDetails.putInt("CreditSrlNo",intCreditSr);
						dhContraBatchHdrDetails.putString("Status", strTxnStatus);
						dhContraBatchHdrDetails.putString("InstrumentType","");
						dhContraBatchHdrDetails.putString("InstrumentCurr","");
						dhContraBatchHdrDetails.putString("TxnType",strTxnType);
						
						alParams.add(0,dhContraCreditTxnLine);
					   	alParams.add(1,dhContraDebitTxnLine);
						alParams.add(2,dhContraBatchHdrDetails);
						alParams.add(3,new Integer(intCount));
						bhctlr.RmtBrnchcreateContraEntriesN(alParams);	

						// Cheque number 0 means no cheque, so no leaf is touched.
						long ChequeNo = lCheqNo;
						if (ChequeNo != 0)
						{
							String chqStatus = "P";
							// The cheque leaf for this account and number is marked 'P'.
							String strUpdtChqLeafSql 	= "update ChqLeafDetails Set ChequeStatus='"+chqStatus+"' where AccountISN= "+AISN+"";
							strUpdtChqLeafSql = strUpdtChqLeafSql+" AND ChequeNo = "+ChequeNo+"";
			
							int iRvalue = dataCtlr.updateRecord(strUpdtChqLeafSql);
		
							// If no leaf row matches, the whole remote posting fails through the
							// outer catch.
							if(iRvalue == 0)
								throw new javax.ejb.EJBException("Failed To Update Chqleafdetails!!!");							
						}	
					}
		}	
	}

	try
		{			
			// Same eight-slot layout as the callers' call, but with the other branch, the remote
			// batch number and object type "T".
			int 	intDProcNo = 9124;
			Vector vDParams	 = new Vector();
			vDParams.addElement("String");vDParams.addElement("String");vDParams.addElement("Date");vDParams.addElement("String");vDParams.addElement("String");vDParams.addElement("long");vDParams.addElement("String");vDParams.addElement("String");

			String strBankCode = strBank;
			String strBranchCode = strOtherBranch;
			Date dtCurrentDate = currentDate;
			String strEnterdID = strUserId;
			long lnBatchSrRemote = lngRemoteBatchNo;
			String strObject = "T";
			String strMultipleExcep = strExcepCode;

			Vector vDParamsDetails	 = new Vector();
			vDParamsDetails.addElement(strBankCode);vDParamsDetails.addElement(strBranchCode);vDParamsDetails.addElement(dtCurrentDate);vDParamsDetails.addElement(strAction);vDParamsDetails.addElement(strEnterdID);vDParamsDetails.addElement(new Long(lnBatchSrRemote));vDParamsDetails.addElement(strObject);vDParamsDetails.addElement(strMultipleExcep);	

			// This procedure result is what the method returns.
			hs = dataCtlr.callProcedure(intDProcNo,vDParams,vDParamsDetails);
		}
		catch(Exception e){
			throw new javax.ejb.EJBException(e.getMessage());
		}
		
		String strReturn1 = "";
		String status = "E";

		if(strAction.equalsIgnoreCase("A"))
		{
			
			Vector vParmsInt	= new Vector();
			Vector vParmsType	= new Vector();

			vParmsType.add("String");
			vParmsType.add("String");
			vParmsType.add("Long");
			vParmsType.add("String");
			vParmsType.add("String");
			vParmsType.add("String");
			vParmsType.add("Date");
			vParmsInt.add(strUserId);
			vParmsInt.add(strAction);				
			vParmsInt.add(new Long(lngRemoteBatchNo));
			vParmsInt.add(strBank);
			vParmsInt.add(strRemoteTxnId);
			vParmsInt.add(status);
			vParmsInt.add(currentDate);

			// On approval, the remote link for this user, remote batch, bank, transaction id and
			// date is updated with status "E". Zero rows updated is treated as failure.
			int iRValue = dataCtlr.updateRecord(10275,vParmsType,vParmsInt);
		
			if(iRValue == 0)
				throw new Exception("not updated for remote batchno : "+ lngRemoteBatchNo);	
		
		}		
		else
		{
			String strQuery = "delete from remotetxnlink where bank= '"+strBank+"' and remotetxnid= '"+strRemoteTxnId+"' AND txndate= '"+strSysDate+"' ";
		
			Vector vParmsInt   = new Vector();
			Vector vParmsType1 = new Vector();

			vParmsType1.add("String");
			vParmsType1.add("String");
			vParmsType1.add("Date");

			vParmsInt.add(strBank);
			vParmsInt.add(strRemoteTxnId);
			vParmsInt.add(currentDate);
			// On any other action, the remote link for this bank, transaction id and date is
			// deleted. Zero rows deleted is treated as failure.
			int iRValue1 = 	dataCtlr.deleteRecord(10276,vParmsType1,vParmsInt);
			if(iRValue1 == 0)
				throw new Exception("not deleted records from remotetxnlink for remote batchno : "+ lngRemoteBatchNo);	
		}
	}/*try block ends */
	catch(Exception e){
		// Every failure, including the EJBExceptions thrown above, leaves as a plain Exception
		// carrying only the message.
		throw new Exception(e.getMessage());
						}
	finally{
		rsCountR = null;
		rsCashTxnBtchLine = null;
		dataCtlr = null;
		bhctlr = null;
			   }
return hs;
}
}
