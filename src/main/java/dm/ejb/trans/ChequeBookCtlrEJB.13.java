package dm.ejb.trans;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class ChequeBookCtlrEJB implements SessionBean {
	public final String issuedStatus = "I";
	public final String STATUS_SUBMITTED = "S";
	public final String STATUS_AUTHORISED = "A";
	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;
	private CalculateCtlr calculateCtlr;
	private BtchHdrCtlr btchHdrCtlr;
	private MainCtlr mainCtlr;
	
	/**
	 * Returns the cheque numbers stopped for this account, cheque and revoke number as of the
	 * given date. Any exception from valCheckRowSet is taken to mean there is nothing to check,
	 * and an empty vector is returned.
	 */
	public Vector checkRevokeStatus(long lngAccountISN, long lngChequeNo, long lngRevokeNo, java.sql.Date dtCurrentDate) throws Exception {
		int counts = 0;
		RowSet rsChkRevKStatus = null;
		Vector vectChequeNoForRevoke = new Vector();
		Vector vectParamNames = new Vector();
		Vector vectParamValues = new Vector();
		vectParamNames.add("Long");
		vectParamNames.add("Long");
		vectParamNames.add("Long");
		vectParamNames.add("Date");
		vectParamValues.add(new Long(lngAccountISN));
		vectParamValues.add(new Long(lngChequeNo));
		vectParamValues.add(new Long(lngRevokeNo));
		vectParamValues.add(dtCurrentDate);
		// Parameter names and values are parallel vectors, and their order must match the
		// placeholders of statement 10277.
		rsChkRevKStatus = dataCtlr.getRowSet(10277, vectParamNames, vectParamValues);
		try {
			validatorCtlr.valCheckRowSet(rsChkRevKStatus);
		} catch (Exception ex) {
			counts = 1;
		}
		if (counts == 0) {
			rsChkRevKStatus.beforeFirst();
			while (rsChkRevKStatus.next()) {	
				vectChequeNoForRevoke.addElement(new Long(rsChkRevKStatus.getLong("ChequeNo")));
				// A blank STOPOFFICER or a non-blank REVOKEUSER on any row aborts the whole call.
				// No partial list is returned in that case.
				if (rsChkRevKStatus.getString("STOPOFFICER").trim().equals("")) {
					throw new EJBException("Cheque No. " + rsChkRevKStatus.getLong("ChequeNo") + " is Stopped But Not Authorised");
				} else if (!rsChkRevKStatus.getString("REVOKEUSER").trim().equals("")) {
					throw new EJBException("Cheque No. " + rsChkRevKStatus.getLong("ChequeNo") + " is Already Marked for Revoked");
				}
			}
		}
		return vectChequeNoForRevoke;
	}
	
	public int getNoOfLeavesThisYr(long lngAcctISN, String strFromDate, String strToDate) throws Exception {
		// Quotes are doubled so the dates cannot break out of the SQL literals
		String strQuery = "SELECT NVL ( SUM(NVL(SERIALNOTO,0) - NVL( SERIALNOFROM,0) + 1) ,0) FROM CHQBOOKISSUE WHERE ACCOUNTISN =" + lngAcctISN + " AND Issuedate BETWEEN " + "'" + String.valueOf(strFromDate).replace("'", "''") + "'" + " AND '" + String.valueOf(strToDate).replace("'", "''") + "'";
		RowSet rs = null;
		try {
			rs = dataCtlr.getRowSet(strQuery);
			rs.first();
		} catch (Exception ex) {
			throw new Exception("Record not found in ChequebookIssue ");
		}
		return rs.getInt(1);
	}

	public int getNoUnUsedCheques(long lngAcctISN, boolean bln) throws Exception {
		// Counts leaves with ChequeStatus 'I', the same code held in issuedStatus.
		String strQuery = "select Count(ChequeNo) from ChqLeafDetails where  AccountISN=" + lngAcctISN + " AND ChequeStatus = 'I'";
		RowSet rs = null;
		try {
			rs = dataCtlr.getRowSet(strQuery);
			rs.first();
		} catch (Exception ex) {
			if (bln) {
				throw new Exception("No record found in ChequeLeafDetails");
			}
		}
		return rs.getInt(1);
	}
	
	/**
	 * Expects a positional list: 0 accounts table, 1 common details, 2 cheque numbers, 3 status, 4
	 * auth exception code, 5 authorising officer. setRevoke runs before the header is added. Any
	 * failure reaches the caller as an EJBException carrying only the message.
	 */
	public void rvkStopPayment(ArrayList alstData) throws Exception {
		try {
			System.out.println("inside rvkStopPayment >>> " + alstData);
			Hashtable htblAcctsDtls = (Hashtable) alstData.get(0);
			Hashtable htblCommonDtls = (Hashtable) alstData.get(1);
			Hashtable htblChqNoDtls = (Hashtable) alstData.get(2);
			String strStatus = (String) alstData.get(3);
			String strAuthExCode = (String) alstData.get(4);
			String strAuthOff = (String) alstData.get(5);
			int intStRVK = setRevoke(htblAcctsDtls);
			System.out.println("inside rvkStopPayment intStRVK>>> " + intStRVK);
			boolean bln1 = addChqStpRvkHdr(htblCommonDtls, htblChqNoDtls, strStatus, strAuthExCode, strAuthOff);
			System.out.println("inside rvkStopPayment bln1>>> " + bln1);
		} catch (Exception ex) {
			throw new EJBException(ex.getMessage());
		}
	}

	/**
	 * Expects a positional list: 0 common DHash, 1 cheque-number DHash, 2 authorising officer, 3
	 * account ISN, 4 first and 5 last cheque number as Long, 6 status. The surrender record is
	 * inserted before the leaves are updated with code "U".
	 */
	public void surrenderChq(ArrayList alstData) throws Exception {
		try {
			System.out.println("inside surrenderChq >>> " + alstData);
			DHash dhCommon = (DHash) alstData.get(0);
			DHash dhChqNo = (DHash) alstData.get(1);
			String strAuthOff = (String) alstData.get(2);
			long lngAccountISN = ((Long) alstData.get(3)).longValue();
			long lngChqStartNo = ((Long) alstData.get(4)).longValue();
			long lngChqEndNo = ((Long) alstData.get(5)).longValue();
			String strStatus = (String) alstData.get(6);
			boolean blnInsert = insertSurrenderRec(dhCommon, dhChqNo, strAuthOff);
			System.out.println("inside surrenderChq blnInsert>>> " + blnInsert);
			int intUpdate = updateChqLeafSurrender(lngAccountISN, lngChqStartNo, lngChqEndNo, "U", strStatus);
			System.out.println("inside surrenderChq intUpdate>>> " + intUpdate);
		} catch (Exception ex) {
			throw new EJBException(ex.getMessage());
		}
	}

	/**
	 * The rows are locked through dolockDatabase before procedure 9041 runs, so the procedure only
	 * runs once the lock call has returned. Errors are rewrapped as EJBException.
	 */
	public Hashtable stopPaymentAuth(Vector setCols, Vector setColumnTypes, DHash dhParvalues) throws Exception {
		String strAuthExCode = null;
		try {
			DHash dhAllAuthList = (DHash) dhParvalues.get("dhAllAuthList");
			DHash dhAllAuthListTypes = (DHash) dhParvalues.get("dhAllAuthListTypes");
			String strLockHandleId = dhParvalues.getString("strLockHandleID");
			strAuthExCode = dhParvalues.getString("strAuthExCode");
			Vector vectSetCols = new Vector();
			Vector vectSetColumnTypes = new Vector(); 
			// Set the values for MainCtlr.dolockDatabase() call
			vectSetCols.addElement(strLockHandleId);
			vectSetCols.addElement("lockrows");
			vectSetColumnTypes.addElement("String");
			vectSetColumnTypes.addElement("String");
			System.out.println("stopPaymentAuth, b4 :: dolockDatabase!!!");
			mainCtlr.dolockDatabase(dhAllAuthList, dhAllAuthListTypes, vectSetCols, vectSetColumnTypes);
			System.out.println("after stopPaymentAuth, scssfl :: dolockDatabase!!!");
			Hashtable htResult = dataCtlr.callProcedure(9041, setCols, setColumnTypes);
			return htResult;
		} catch(Exception exc) {
			System.out.println("Exception while stopPaymentAuth authorisation");
			throw new EJBException(exc.getMessage());
		}
	}
	
	/**
	 * Same lock-then-call sequence as stopPaymentAuth, using procedure 9042. Here the original
	 * exception is rethrown unchanged instead of being wrapped.
	 */
	public Hashtable rvkStopPaymentAuth(Vector setCols, Vector setColumnTypes, DHash dhParvalues) throws Exception {
		String strAuthExCode = null;
		try {
			DHash dhAllAuthList = (DHash) dhParvalues.get("dhAllAuthList");
			DHash dhAllAuthListTypes = (DHash) dhParvalues.get("dhAllAuthListTypes");
			String strLockHandleId = dhParvalues.getString("strLockHandleID");
			strAuthExCode = dhParvalues.getString("strAuthExCode");
			Vector vectSetCols = new Vector();
			Vector vectSetColumnTypes = new Vector(); 
			// Set the values for MainCtlr.dolockDatabase() call
			vectSetCols.addElement(strLockHandleId);
			vectSetCols.addElement("lockrows");
			vectSetColumnTypes.addElement("String");
			vectSetColumnTypes.addElement("String");
			System.out.println("rvkStopPaymentAuth, b4 :: dolockDatabase!!!");
			mainCtlr.dolockDatabase(dhAllAuthList, dhAllAuthListTypes, vectSetCols, vectSetColumnTypes);
			System.out.println("after rvkStopPaymentAuth, scssfl :: dolockDatabase!!!");
			Hashtable htResult = dataCtlr.callProcedure(9042, setCols, setColumnTypes);
			return htResult;
		} catch (Exception ex) {
			System.out.println("Exception while rvkStopPaymentAuth authorisation");
			throw ex;
		}
	}
	
	/**
	 * Returns the charge batch number, or 0 when Charges is not above zero, since no batch is
	 * taken then. The issue itself is validated with status "E" whether or not charges were
	 * posted.
	 */
	public long chkBookIssueTxn(DHash dhParvalues, DHash dhCheqDetails, String strUserId, boolean blnCheckLeaves) throws Exception {
		String strAuthExCode = "";
		String strModuleCharges = "";
		long lngCurrentNoDR = 0;
		long lngCurrentNoCR = 0;
		int intCreditSr = 0;
		int intDebitSr = 0;
		double dblChqCharges = 0;
		String strModule = "";
		String strScheme = "";
		long lngNextTransNo = 0;
		RowSet rsCharges = null;
		try {
			String instrSeries = dhCheqDetails.getString("Series");
			String instrCode = dhCheqDetails.getString("InstruCode");
			long lngStartNo = dhCheqDetails.getLong("StartNo");
			long lngEndNo = dhCheqDetails.getLong("EndNo");
			int intLeavesPerBook = dhCheqDetails.getInt("LeavesPerBk");
			int intNoOfBooks = dhCheqDetails.getInt("NoOfBooks");
			double dblCharges = dhCheqDetails.getDouble("Charges");
			String isInstruInvent = dhCheqDetails.getString("InstruInvent");
			System.out.println("htblCheqDetails.getString(InstruInvent) >>>>>>>>> >>> " + dhCheqDetails.getString("InstruInvent"));
			String strStatus = "E";
			String strSingleLeaf = dhParvalues.getString("strSingleLeaf");
			System.out.println("\n\n\n\n\n Double Charges:" + dblCharges);	
			if (dblCharges > 0.0) {					
				String strBankCodeUser = dhParvalues.getString("Bank");
				String strBranchCodeUser = dhParvalues.getString("Branch");				
				java.sql.Date dtDateUser = (java.sql.Date) dhParvalues.getDate("CurrDate");
				String strModApply = dhParvalues.getString("Module");
				strScheme = dhParvalues.getString("Scheme");
				String strAccNo = dhParvalues.getString("AcctNo");				
				long lngAcctISN = dhParvalues.getLong("AcctISN");
				String strBaseCurrency = dhParvalues.getString("AcctCurrencyCd");
				double dblExchangeRateUser = dhCheqDetails.getDouble("dblExchangeRt");
				String strExceptionalTxn = dhCheqDetails.getString("strExceptionalTxn");
				String strExcpCode = dhCheqDetails.getString("strExceptionCode");	
				System.out.println("val of before getNextNo");
				// A single batch number, taken under type "B" for the user's bank and branch, is
				// shared by the debit and the credit leg. It is also stored in dhParvalues so the
				// later issue steps see it.
				lngNextTransNo = calculateCtlr.getNextNo("B", strBankCodeUser, strBranchCodeUser);
				System.out.println("lngNextTransNo >>>>>>>>> " + lngNextTransNo);
				dhParvalues.putLong("lngNextTransNo",lngNextTransNo);
				DHash dhValuesForCharges = new DHash();
				dhValuesForCharges.putString("strBank",strBankCodeUser);
				dhValuesForCharges.putString("strBranch",strBranchCodeUser);
				dhValuesForCharges.putString("strModule",strModApply);
				dhValuesForCharges.putString("strScheme",strScheme);
				dhValuesForCharges.putString("strAccountNo",strAccNo);
				dhValuesForCharges.putLong("lngAccountISN",lngAcctISN);
				dhValuesForCharges.putString("strBaseCurrency",strBaseCurrency);
				dhValuesForCharges.putDouble("dblAmount",dblCharges);
				dhValuesForCharges.putString("strUserId",strUserId);
				dhValuesForCharges.putLong("lngBatchNo",lngNextTransNo);
				dhValuesForCharges.putDate("dtCurrentDate",dtDateUser);
				dhValuesForCharges.putDouble("dblExchangeRate",dblExchangeRateUser);
				dhValuesForCharges.putString("strTransStatus","E");
				dhValuesForCharges.putString("strExceptionCode",strExcpCode);
				dhValuesForCharges.putString("strExceptionalTxn",strExceptionalTxn);
				dhValuesForCharges.putString("strEntryType","D");
				dhValuesForCharges.putString("strTxnType","CHI");
				dhValuesForCharges.putString("strParticulars","To ChequeBook Issue Charges");
				dhValuesForCharges.putString("strInd","TRDR");
				System.out.println("The dhValues for createtransaction >>>>>> " + dhValuesForCharges);
				DHash dhCounts = new DHash();
				try{
					dhCounts = btchHdrCtlr.getRecordCount(strBankCodeUser, strBranchCodeUser,lngNextTransNo,dtDateUser);
				} 
				catch (Exception ex) {
					throw ex;
				}
				intCreditSr = dhCounts.getInt("CreditSrlNo");
				intDebitSr = dhCounts.getInt("DebitSrlNo");
				int intCount = dhCounts.getInt("Count");
				dhValuesForCharges.putInt("intCreditSr",intCreditSr);
				dhValuesForCharges.putInt("intDebitSr",intDebitSr);
				dhValuesForCharges.putInt("intCount",intCount);
				System.out.println("+++++++++++++++ Before call to createTransactionCDNew for debit++++++++" + dhValuesForCharges);
				// The customer account is debited first, using the serial numbers read just
				// before.
				boolean blnDRcall = createTransactionCDNew(dhValuesForCharges);
				// After the debit, the exception code is cleared and the flag set to "N", so only
				// the debit leg carries the exceptional-transaction marking.
				dhValuesForCharges.putString("strExceptionCode", "");
				dhValuesForCharges.putString("strExceptionalTxn","N");
				DHash dhCountsCR = new DHash();
				try{
					// Counts are read again after the debit so the credit leg gets the updated
					// Count. The credit serial is kept from the first read.
					dhCountsCR = btchHdrCtlr.getRecordCount(strBankCodeUser, strBranchCodeUser,lngNextTransNo,dtDateUser);
				} 
				catch (Exception ex) {
					throw ex;
				}
				int intCountCR = dhCountsCR.getInt("Count");  // Getting the Serial No.
				// Quotes are doubled so the values cannot break out of the SQL literals
				String strQuery = "SELECT * FROM ChequeBookControl " +
				"WHERE Bank=" + "'" + String.valueOf(strBankCodeUser).replace("'", "''") + "'" +
				" and Branch=" + "'" + String.valueOf(strBranchCodeUser).replace("'", "''") + "'" +
				" and Module=" + "'" + String.valueOf(strModApply).replace("'", "''") + "'" +
				" and Scheme=" + "'" + String.valueOf(strScheme).replace("'", "''") + "'" +
				" and InstrType=" + "'" + String.valueOf(instrCode).replace("'", "''") + "'";
				System.out.println(strQuery);
				RowSet rs = null;
				rs = dataCtlr.getRowSet(strQuery);
				String strReportName="";
				try {
					validatorCtlr.valCheckRowSet(rs);
				} catch (Exception ex) {
					// At this point the debit has already gone through createTransactionCDNew in
					// this call.
					throw new EJBException("No Cheque Leaves for this Scheme in ChequeBookControl");
				}
				dhValuesForCharges.putInt("intCount",intCountCR);
				dhValuesForCharges.putInt("intCreditSr",intCreditSr);
				rs.first();
				// The credit leg goes to the charge GL account in the first ChequeBookControl row
				// for this bank, branch, module, scheme and instrument type.
				dhValuesForCharges.putString("strModule",rs.getString("CHBKCHRGGLMDL"));
				dhValuesForCharges.putString("strScheme",rs.getString("CHBKCHRGGLSKM"));
				dhValuesForCharges.putString("strAccountNo",rs.getString("CHBKCHRGGLACNO"));
				dhValuesForCharges.putLong("lngAccountISN",rs.getLong("CHBKCHRGGLISN"));
				dhValuesForCharges.putString("strEntryType","C");
				dhValuesForCharges.putString("strParticulars","By ChequeBook Issue Charges");
				dhValuesForCharges.putString("strInd","TRCR");
				System.out.println("+++++++++++++++ Before call to createTransactionCDNew for credit++++++++" + dhValuesForCharges);
				boolean blnCRcall = createTransactionCDNew(dhValuesForCharges);
			}
			if (validateBookIssue(dhParvalues, dhCheqDetails, strStatus, strUserId)) {
				String issuedStatus = "I";
				// Post Entry Section
				if (isInstruInvent.equalsIgnoreCase("Y") && blnCheckLeaves) {
					if (strSingleLeaf.equals("")) 
						recordIssuedLeaves(dhParvalues, dhCheqDetails, issuedStatus);
				}
				// For a single leaf the issue status update is told the count is 1.
				if (!strSingleLeaf.equals(""))
					dhParvalues.put("intCount", new Integer(1));
				updateIssueStatus(dhParvalues, dhCheqDetails, issuedStatus, strUserId);									
				// End of Post Entry Section
			}
			return lngNextTransNo;
		} catch (Exception ex) {
			throw ex;
		}
	}
	/**
	* It creates debit or credit trasactions
	*/
	
	public boolean createTransactionCDNew(DHash dhValues) throws Exception
	{	
		System.out.println("INSIDE createTransactionCDNew dhValues >>>>>>>>>> "+dhValues);
		
		String strBank=dhValues.getString("strBank");
		String strBranch=dhValues.getString("strBranch");
		String strModule=dhValues.getString("strModule");
		String strScheme=dhValues.getString("strScheme");
		String strAccountNo=dhValues.getString("strAccountNo");
		 
		long lngAccountISN=dhValues.getLong("lngAccountISN");
		String strBaseCurrency=dhValues.getString("strBaseCurrency");
		double dblAmount=dhValues.getDouble("dblAmount");
		String strUserId=dhValues.getString("strUserId");
		long lngBatchNo=dhValues.getLong("lngBatchNo");
		java.sql.Date dtCurrentDate=(java.sql.Date)dhValues.getDate("dtCurrentDate");
		double dblExchangeRate=dhValues.getDouble("dblExchangeRate");
		String strTransStatus=dhValues.getString("strTransStatus");
		String strExceptionalTxn=dhValues.getString("strExceptionalTxn");
		String strExceptionCode=dhValues.getString("strExceptionCode");
		String strEntryType=dhValues.getString("strEntryType");
		String strTxnType=dhValues.getString("strTxnType");
		String strParticulars=dhValues.getString("strParticulars");
		String strInd=dhValues.getString("strInd");
		
		int intCreditSr=dhValues.getInt("intCreditSr");
		int intDebitSr=dhValues.getInt("intDebitSr");
		int intCount=dhValues.getInt("intCount");
		
		System.out.println("intCreditSr: " +intCreditSr);
		System.out.println("intDebitSr: " +intDebitSr);
		System.out.println("intCount: " +intCount);
		
		ArrayList alstValues= new ArrayList();
		DHash dhCrDr = new DHash();
		dhCrDr.putLong("BatchNo",lngBatchNo);
		dhCrDr.putInt("CrSr",intCreditSr);
		dhCrDr.putInt("DrSr",intDebitSr);
		dhCrDr.putDate("CurrentDay", dtCurrentDate);
		dhCrDr.putString("Ind",strInd);
		dhCrDr.putString("TxnType",strTxnType);
		dhCrDr.putString("Bank",strBank);
		dhCrDr.putString("Branch",strBranch);
		dhCrDr.putString("Module",strModule);
		dhCrDr.putString("Scheme",strScheme);
		dhCrDr.putString("Accno",strAccountNo);
		dhCrDr.putLong("AccountISN",lngAccountISN);
		dhCrDr.putString("BaseCurrency",strBaseCurrency);
		dhCrDr.putDouble("Amount",dblAmount);
		dhCrDr.putDouble("ExchRate",dblExchangeRate);
		dhCrDr.putString("InstrumentType"," ");
		dhCrDr.putString("Particulars",strParticulars);
		dhCrDr.putString("TransStatus",strTransStatus);
		dhCrDr.putString("ExceptionalTxn",strExceptionalTxn);
		dhCrDr.putString("strExcpCode",strExceptionCode);
		dhCrDr.putString("UserId",strUserId);

		
		System.out.println("htblCrDr>>>>>>>>>>> "+dhCrDr);
		DHash dhCurr = new DHash();
		// The instrument currency is always the account's base currency.
		dhCurr.putString("InstrumentCurr",strBaseCurrency);	
		// createContraEntriesCorD reads this list by position: 0 entry details, 1 currency, 2
		// entry type "D" or "C", 3 serial count.
		alstValues.add(0,dhCrDr);
		alstValues.add(1,dhCurr);
		alstValues.add(2,strEntryType);

		alstValues.add(3,new Integer(intCount));
		System.out.println("Before call to createContraEntriesCorD(ArrayList alstValues) ");
			try {
				btchHdrCtlr.createContraEntriesCorD(alstValues);
			} catch (Exception ex){
				throw new EJBException(ex.getMessage());
			}

		  System.out.println("After call to createContraEntriesCorD(ArrayList alstValues) ");
		
		return true;		
	}

	/**
	 * Every value from StartNo to dblExchangeRt is unboxed before the charges check. These keys
	 * must therefore be present even when no charge is levied, otherwise the cast or unboxing
	 * throws.
	 */
	public long stopPayInstruTxn(Hashtable htblAcctDetails, Hashtable htblCheqDetails, String strUserId) throws Exception {
		long lngCurrentNoDR = 0;
		long lngCurrentNoCR = 0;
		double dblChqCharges = 0;
		double dblCharges = 0;
		RowSet rsCharges = null;
		String strModuleCharges = "";
		String strSchemeCharges = "";
		int intCreditSr = 0;
		String strAuthExCode = "";
		String strModApply = "";
		String strScheme = "";
		long lngNextTransNo = 0;
		long lngAcctISN = 0;
		java.sql.Statement s = null;
		try {
			long lngStartNo = ((Long) htblCheqDetails.get("StartNo")).longValue();
			long lngEndNo = ((Long) htblCheqDetails.get("EndNo")).longValue();
			dblCharges = ((Double) htblCheqDetails.get("Charges")).doubleValue();
			double dblCheqAmount = ((Double) htblCheqDetails.get("CheqAmt")).doubleValue();
			java.sql.Date dtDate = (java.sql.Date) htblCheqDetails.get("CheqDate");
			String strPayeeName = (String) htblCheqDetails.get("PayeeName");
			String strParticulars = (String) htblCheqDetails.get("Particulars");
			String strBankCodeUser = (String) htblAcctDetails.get("Bank");
			String strBranchCodeUser = (String) htblAcctDetails.get("Branch");
			java.sql.Date dtDateUser = (java.sql.Date) htblAcctDetails.get("CurrDate");
			strModApply = (String) htblAcctDetails.get("Module");
			strScheme = (String) htblAcctDetails.get("Scheme");
			String strAccNo = (String) htblAcctDetails.get("AcctNo");
			lngAcctISN = ((Long) htblAcctDetails.get("AcctISN")).longValue();
			String strBaseCurrency = (String) htblAcctDetails.get("AcctCurrencyCd");
			
			double dblExchangeRateUser=((Double) htblCheqDetails.get("dblExchangeRt")).doubleValue();
			String strExceptionalTxn=(String) htblCheqDetails.get("strExceptionalTxn");
			String strExcpCode=(String) htblCheqDetails.get("strExceptionCode");
			
			if (dblCharges > 0.0) {
			System.out.println("val of before getNextNo");
			// The debit and credit legs share one batch number, and it is written back into
			// htblAcctDetails for the caller.
			lngNextTransNo = calculateCtlr.getNextNo("B", strBankCodeUser, strBranchCodeUser);
			System.out.println("lngNextTransNo >>>>>>>>> " + lngNextTransNo);
			System.out.println("lngNextTransNo >>>>>>>>>after adding if cond. " + lngNextTransNo);
			
			htblAcctDetails.put("lngNextTransNo",new Long(lngNextTransNo));
			DHash dhValuesForCharges = new DHash();
			dhValuesForCharges.putString("strBank",strBankCodeUser);
			dhValuesForCharges.putString("strBranch",strBranchCodeUser);
			dhValuesForCharges.putString("strModule",strModApply);
			dhValuesForCharges.putString("strScheme",strScheme);
			dhValuesForCharges.putString("strAccountNo",strAccNo);
			dhValuesForCharges.putLong("lngAccountISN",lngAcctISN);
			dhValuesForCharges.putString("strBaseCurrency",strBaseCurrency);
			dhValuesForCharges.putDouble("dblAmount",dblCharges);
			dhValuesForCharges.putString("strUserId",strUserId);
			dhValuesForCharges.putLong("lngBatchNo",lngNextTransNo);
			dhValuesForCharges.putDate("dtCurrentDate",dtDateUser);
			dhValuesForCharges.putDouble("dblExchangeRate",dblExchangeRateUser);
			dhValuesForCharges.putString("strTransStatus","E");
			dhValuesForCharges.putString("strExceptionCode",strExcpCode);
			dhValuesForCharges.putString("strExceptionalTxn",strExceptionalTxn);
			dhValuesForCharges.putString("strEntryType","D");
			// Unlike cheque book charges, these entries are posted with an empty transaction type.
			dhValuesForCharges.putString("strTxnType","");
			dhValuesForCharges.putString("strParticulars","To Stop Payment Charges");
			dhValuesForCharges.putString("strInd","TRDR");
			System.out.println("The dhValues for createtransaction >>>>>> " + dhValuesForCharges);
			DHash dhCounts = new DHash();
			try{
				dhCounts = btchHdrCtlr.getRecordCount(strBankCodeUser,strBranchCodeUser,lngNextTransNo,dtDateUser);
			} catch(Exception ex){
				throw new EJBException(ex.getMessage());
			}
			intCreditSr = dhCounts.getInt("CreditSrlNo");
			int intDebitSr = dhCounts.getInt("DebitSrlNo");
			int intCount = dhCounts.getInt("Count");
			dhValuesForCharges.putInt("intCreditSr",intCreditSr);
			dhValuesForCharges.putInt("intDebitSr",intDebitSr);
			dhValuesForCharges.putInt("intCount",intCount);
			boolean blnDRcall = createTransactionCDNew(dhValuesForCharges);
			dhValuesForCharges.putString("strExceptionCode", "");
			dhValuesForCharges.putString("strExceptionalTxn","N");
			DHash dhCountsCR = new DHash();
			try{
				dhCountsCR = btchHdrCtlr.getRecordCount(strBankCodeUser, strBranchCodeUser,lngNextTransNo,dtDateUser);
			} 
			catch (Exception ex) {
				throw new EJBException(ex.getMessage());
			}
			int intCountCR = dhCountsCR.getInt("Count");  // Getting the Serial No.
			// Here the credit GL account comes from htblAcctDetails, not from ChequeBookControl,
			// and lngGLAcctISN must be present.
			strModuleCharges = (String) htblAcctDetails.get("strGLModule");
			strSchemeCharges = (String) htblAcctDetails.get("strGLScheme");
			String strAcctNoCharges = (String) htblAcctDetails.get("strGLAcctNo");
			long lngAcctISNCharges = ((Long) htblAcctDetails.get("lngGLAcctISN")).longValue();
			System.out.println("strGLModule >>> " + strModuleCharges + "strGLScheme >>> " + strSchemeCharges + "strGLAcctNo >>> " + strAcctNoCharges + "lngGLAcctISN >>> " + lngAcctISNCharges);
			dhValuesForCharges.putInt("intCount",intCountCR);
			dhValuesForCharges.putInt("intCreditSr",intCreditSr);
			dhValuesForCharges.putString("strModule",strModuleCharges);
			dhValuesForCharges.putString("strScheme",strSchemeCharges);
			dhValuesForCharges.putString("strAccountNo",strAcctNoCharges);
			dhValuesForCharges.putLong("lngAccountISN",lngAcctISNCharges);
			dhValuesForCharges.putString("strEntryType","C");
			dhValuesForCharges.putString("strParticulars","By Stop Payment Charges");
			dhValuesForCharges.putString("strInd","TRCR");
			System.out.println("+++++++++++++++ Before call to createTransactionCDNew for credit++++++++" + dhValuesForCharges);
			boolean blnCRcall = createTransactionCDNew(dhValuesForCharges);
			}
			// The range is inclusive: 1001 to 1003 inserts three stop records. When StartNo is
			// greater than EndNo no rows are inserted, but the header below is still added.
			for (long i = lngStartNo; i <= lngEndNo; i++) 
				insertStopPayment(htblAcctDetails, i, htblCheqDetails, strUserId);
			if (addChqStpRvkHdr(htblAcctDetails, htblCheqDetails, "E", "S", strUserId)) {
				String strStatus = "S";
				for (long i = lngStartNo; i <= lngEndNo; i++) {			
					// CurrDate is removed from the caller's htblAcctDetails before each leaf
					// update, so the map no longer holds it after this call.
					htblAcctDetails.remove("CurrDate");
					updateChqLeafStatus(htblAcctDetails, strStatus, strUserId, i);					
				}
				int rs = 1;
				System.out.println("Stop Payment Instruction completed");
			}
			return lngNextTransNo;
		} catch (Exception ex) {
			throw new EJBException(ex.getMessage());
		}
	}
	
}
