package dm.ejb.bills;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * This class defines a Session Bean for controlling Bill Processing.
 */

public class BillCtlrEJB implements SessionBean {

	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;
	private BtchHdrCtlr batchHdrCtlr;
	private String billTypeCode = "C";
	public static Class beanClass;

	/**
	 * Posts one TRDR line in base currency on batch TransBatchNo. The amount is InterestAmount and
	 * the local equivalent is converted at dblExRate.
	 */
	public void generateFOCTransDebit(Hashtable htDebitAcctDtls,
			Hashtable htCrAcctDtls, Hashtable chktxndetails, String userID)
			throws Exception {

		String debitAcctBank = (String) htDebitAcctDtls.get("Bank");
		String debitAcctBranch = (String) htDebitAcctDtls.get("Branch");
		String debitAcctModule = (String) htDebitAcctDtls.get("Module");
		String debitAcctScheme = (String) htDebitAcctDtls.get("Scheme");
		String debitAcctAcctNo = (String) htDebitAcctDtls.get("AccountNo");
		((Long) htDebitAcctDtls.get("AccountISN")).longValue();
		String debitAcctCurrencyCd = (String) htDebitAcctDtls.get("CurrencyCd");

		// Scheme and branch rows come from the debit account, so base currency, business date and
		// the GL account ISN passed at posting all follow the debit side.
		RowSet rsSchemeMaster = getSchemeRs(debitAcctBank, debitAcctBranch, debitAcctModule, debitAcctScheme);
		RowSet rsBranchMaster = getBranchRs(debitAcctBank, debitAcctBranch);
		String crAcctBank = (String) htCrAcctDtls.get("Bank");
		String crAcctBranch = (String) htCrAcctDtls.get("Branch");
		String crAcctModule = (String) htCrAcctDtls.get("Module");
		String crAcctScheme = (String) htCrAcctDtls.get("Scheme");
		String crAcctAcctNo = (String) htCrAcctDtls.get("AccountNo");

		long crAcctAcctISN = ((Long) htCrAcctDtls.get("AccountISN"))
				.longValue();
		long LTransBatchNo = ((Long) chktxndetails.get("TransBatchNo"))
				.longValue();

		double dblInterestAmt = ((Double) chktxndetails.get("InterestAmount"))
				.doubleValue();
		String sParticulars = (String) chktxndetails.get("Particulars");
		double dblForCurrAmt = 1.00D;
		double dblLocExRate = ((Double) chktxndetails.get("dblExRate"))
				.doubleValue();

		double dblNotnlRate = ((Double) chktxndetails.get("dblNotnlRate"))
				.doubleValue();

		// Particulars are followed by the credit account's module, scheme and number with no
		// separator. For example, "Charges " + "SB" + "GEN" + "00123" gives "Charges SBGEN00123".
		String strPartls = sParticulars
				+ (new StringBuffer()).append(crAcctModule)
						.append(crAcctScheme).append(crAcctAcctNo).toString();
		// Local-currency equivalent used for the header total and dblLCYEqv. For example,
		// InterestAmount 250.0 at dblExRate 1.5 gives 375.0, while dblTxnAmt on the line stays
		// 250.0.
		double dblLcyAmt = dblInterestAmt * dblLocExRate;

		String sTxnIndicator = "TRDR";
		String sInstrType = "";
		long lInstrNo = 0;
		// The deprecated constructor offsets the year from 1900, so -1900 yields 1 January of year
		// 0. It travels as dtChqDate alongside instrument number 0 and an empty instrument type.
		Date chqDate = new Date(-1900, 0, 1);

		int CRSrNo = 0;
		int DRSrNo = 0;
		int SrNo = 0;

		String exTransInd = "N";
		String sTranStatus = "E"; // 'Entered' set to "E"

		String sTxnType = "FOBC";
		String sAuth = "Y";
		String userid = userID;
		String offrid = "";

		// The result of next() is not checked, so the branch row must exist. Reading from a
		// missing row fails at getString.
		rsBranchMaster.beforeFirst();
		rsBranchMaster.next();

		String sBaseCurrency = rsBranchMaster.getString("BaseCurrency");

		String sInstrCurrency = sBaseCurrency;

		Date currentDay = rsBranchMaster.getDate("CURRENTDAY");
		// Rewinds the branch RowSet so it is left before the first row again.
		rsBranchMaster.beforeFirst();
		String sPrntBank = crAcctBank;
		String sPrntBranch = crAcctBranch;

		// Batch details are keyed by the credit account's bank and branch, not the debit
		// account's.
		Hashtable htBtchDetails = batchHdrCtlr.getTrfrHdrBatchDetails(LTransBatchNo,
						crAcctBank, crAcctBranch);

		String sInUpdt = (String) htBtchDetails.get("strInUpdt");
		RowSet rsBcHdr = (RowSet) htBtchDetails.get("rsTxnHdr");
		String batchType = "Normal";
		Hashtable htpHdr = null;
		String strInUpdt = sInUpdt;

		boolean fxBtch = false;

		if (!fxBtch) {

			htpHdr = new Hashtable();
			// With "I" from the batch details, the header gets the full field set including status
			// and user. Any other value sends only amount, batch number, indicator and parent bank
			// and branch. A null strInUpdt throws NullPointerException here.
			if (sInUpdt.equals("I")) {

				htpHdr.put("strAccBank", crAcctBank);
				htpHdr.put("strAccBranch", crAcctBranch);

				htpHdr.put("strTxnType", sTxnType);
				htpHdr.put("strTxnIndicator", sTxnIndicator);
				htpHdr.put("strTranStatus", sTranStatus);
				htpHdr.put("strUserID", userid);
				htpHdr.put("strOffrID", offrid);
				htpHdr.put("lngBatchNo", new Long(LTransBatchNo));
				htpHdr.put("dblTxnAmt", new Double(dblLcyAmt));
				htpHdr.put("strCurrCode", sInstrCurrency);
				htpHdr.put("strInstrType", sInstrType);

				htpHdr.put("strTxnIndicator", sTxnIndicator);
				htpHdr.put("dtCurrentday", currentDay);
			} else {
				htpHdr.put("strAccBank", crAcctBank);
				htpHdr.put("strAccBranch", crAcctBranch);
				htpHdr.put("dblTxnAmt", new Double(dblLcyAmt));
				htpHdr.put("lngBatchNo", new Long(LTransBatchNo));
				htpHdr.put("strTxnIndicator", sTxnIndicator);
				htpHdr.put("strPrntBank", sPrntBank);
				htpHdr.put("strPrntBranch", sPrntBranch);
			} // End
		} // End of inner if
		// The header call must come first because the serial numbers it returns are copied into
		// the line data below.
		Hashtable hshCreateBatch = batchHdrCtlr.addCshTransBtchHdr(htpHdr, strInUpdt,fxBtch);
		CRSrNo = ((Integer) hshCreateBatch.get("intCRSrNo")).intValue();
		DRSrNo = ((Integer) hshCreateBatch.get("intDRSrNo")).intValue();
		SrNo = ((Integer) hshCreateBatch.get("intSrNo")).intValue();
		Hashtable hshData = new Hashtable();

		hshData.put("strAccBank", crAcctBank);
		hshData.put("strAccBranch", crAcctBranch);
		hshData.put("strAccModule", crAcctModule);
		hshData.put("strAccScheme", crAcctScheme);
		hshData.put("strAccAcctNo", crAcctAcctNo);
		hshData.put("lngAccAcctISN", new Long(crAcctAcctISN));
		hshData.put("lngBatchNo", new Long(LTransBatchNo));
		hshData.put("strCurrCode", sInstrCurrency);
		hshData.put("dtCurrentDay", currentDay);
		hshData.put("strInstrCurr", sInstrCurrency);
		hshData.put("dblTxnAmt", new Double(dblInterestAmt));

		hshData.put("dblExRate", new Double(dblLocExRate));
		hshData.put("dblLCYEqv", new Double(dblLcyAmt));
		hshData.put("intSrNo", new Integer(SrNo));
		hshData.put("lngInstrNo", new Long(lInstrNo));
		hshData.put("dtChqDate", chqDate);
		hshData.put("strTxnIndicator", sTxnIndicator);
		hshData.put("strPartls", strPartls);
		hshData.put("strTranStatus", sTranStatus);
		hshData.put("strExTran", exTransInd);
		hshData.put("strUserID", userid);
		hshData.put("strOffrID", offrid);
		hshData.put("strTxnType", sTxnType);
		hshData.put("intCRSrNo", new Integer(CRSrNo));
		hshData.put("intDRSrNo", new Integer(DRSrNo));
		hshData.put("intSrNo", new Integer(SrNo));
		hshData.put("strPrntBank", sPrntBank);
		hshData.put("strPrntBranch", sPrntBranch);
		hshData.put("dblNotnlRate", new Double(dblNotnlRate));
		if (batchType.equals("Complex1")) {

			hshData.put("strInstrType", sInstrType);
		} else if (batchType.equals("Complex2")) {

			hshData.put("strInstrType", sInstrType);
			hshData.put("dblNotnlRate", new Double(dblNotnlRate));
		} else if (batchType.equals("Complex3")) {

			hshData.put("strInstrType", sInstrType);
			hshData.put("dblNotnlRate", new Double(dblNotnlRate));
		} else if (batchType.equals("Complex4")) {

			hshData.put("dblNotnlRate", new Double(dblNotnlRate));
			hshData.put("strInstrType", sInstrType);
		}

		// The GL account ISN is taken from the first scheme row only.
		rsSchemeMaster.first();
		long glAccountISN = rsSchemeMaster.getLong("GLACCOUNTISN");
		System.out.println("AFTER 15th block");
		batchHdrCtlr.addCshTransBtchLn(hshData, batchType,
				fxBtch, debitAcctCurrencyCd, sBaseCurrency, sInstrCurrency,
				glAccountISN);
	} // End Method generateFOCTransDebit()

	// ********************************************************************************

	public void generateFOCTransCredit(Hashtable htDebitAcctDtls,
			Hashtable htCrAcctDtls, Hashtable chktxndetails, String userID)
			throws Exception {

		RowSet rsBranchMaster = getBranchRs((String) htDebitAcctDtls.get("Bank"),
				(String) htDebitAcctDtls.get("Branch"));

		rsBranchMaster.beforeFirst();
		rsBranchMaster.next();
		String sBaseCurrency = rsBranchMaster.getString("BaseCurrency");

		String sInstrCurrency = sBaseCurrency;
		String sDrAcctCurr = sBaseCurrency;
		Date currentDay = rsBranchMaster.getDate("CURRENTDAY");
		rsBranchMaster.beforeFirst();
		long LTransBatchNo = ((Long) chktxndetails.get("TransBatchNo"))
				.longValue();
		String sAccBank = (String) htCrAcctDtls.get("Bank");
		String sAccBranch = (String) htCrAcctDtls.get("Branch");
		String batchType = "Normal";

		Hashtable htBtchDetails = batchHdrCtlr.getTrfrHdrBatchDetails(LTransBatchNo,
						sAccBank, sAccBranch);

		String sInUpdt = (String) htBtchDetails.get("strInUpdt");
		String sBatchCurr = "";
		// All three currency arguments equal the base currency here. The result is what
		// addCshTransBtchLnNew receives as its batch currency.
		String sNewBatchCurr = batchHdrCtlr
				.checkBatchCurrency(sDrAcctCurr, sBaseCurrency, sInstrCurrency, batchType);

		Hashtable htpHdr = null;
		int CRSrNo = 0;
		int DRSrNo = 0;
		int SrNo = 0;
		String sTxnIndicator = "TRCR";
		double dblAmt = ((Double) chktxndetails.get("InterestAmount"))
				.doubleValue();
		String sTxnType = "FOBC";
		double dblForCurrAmt = 1;
		double dblLocExRate = ((Double) chktxndetails.get("dblExRate"))
				.doubleValue();
		double dblLcyAmt = dblAmt * dblLocExRate;
		String sInstrType = "";
		String exTransInd = "N";
		String sTranStatus = "E"; // 'Entered' set to "E"
		String sUserId = userID;
		String sOffrId = "";
		long sTransId = 0;
		String sAccModule = (String) htCrAcctDtls.get("Module");
		String sAccScheme = (String) htCrAcctDtls.get("Scheme");
		String sAccAcctNo = (String) htCrAcctDtls.get("AccountNo");
		String sParticulars = (String) chktxndetails.get("Particulars");
		long lInstrNo = 0;
		Date chqDate = new Date(-1900, 0, 1);

		// The notional rate is stored on the line as dblNotnlRate only; the local-currency amount
		// uses dblExRate.
		double dblLocExRateC = ((Double) chktxndetails.get("dblNotnlRate"))
				.doubleValue();
		long AccISN = ((Long) htCrAcctDtls.get("AccountISN")).longValue();
		String sPartls = sParticulars + (new StringBuffer()).append(sAccModule).append(sAccScheme)
				.append(sAccAcctNo).toString();

		long lNostroAcctISN = 0;
		String sInstrCurr = sInstrCurrency;
		String sAccCurr = sInstrCurrency;

		String sPrntBank = sAccBank;
		String sPrntBranch = sAccBranch;

		boolean fxBtch = false;
		// **********************************************************

		if (!fxBtch) {
			htpHdr = new Hashtable();
			htpHdr.put("strAccBank", sAccBank);
			htpHdr.put("strAccBranch", sAccBranch);
			htpHdr.put("strTxnIndicator", sTxnIndicator);
			htpHdr.put("lngBatchNo", new Long(LTransBatchNo));
			// Transfer batch number is the same value as the batch number.
			htpHdr.put("lngTrfrBatchNo", new Long(LTransBatchNo));

			htpHdr.put("dblTxnAmt", new Double(dblLcyAmt));
			htpHdr.put("strTxnType", sTxnType);

			htpHdr.put("dtCurrentday", currentDay);
			htpHdr.put("dblLCYEqv", new Double(dblLcyAmt));

			htpHdr.put("strInstrType", sInstrType);

			htpHdr.put("strCurrCode", sInstrCurr);

			// "I" adds status, a zero token number and the user; otherwise parent bank and branch
			// are sent.
			if (sInUpdt.equals("I")) {
				htpHdr.put("strTranStatus", sTranStatus);
				htpHdr.put("lngTokenNo", new Long(sTransId));
				htpHdr.put("strUserID", sUserId);
				htpHdr.put("strOffrID", sOffrId);
			} else {
				htpHdr.put("strPrntBank", sPrntBank);
				htpHdr.put("strPrntBranch", sPrntBranch);
			}

		} // End of inner if

		Hashtable hshCreateBatch = null;
		hshCreateBatch = batchHdrCtlr.addCshTransBtchHdrNew(htpHdr, sInUpdt, fxBtch);

		CRSrNo = ((Integer) hshCreateBatch.get("intCRSrNo")).intValue();
		DRSrNo = ((Integer) hshCreateBatch.get("intDRSrNo")).intValue();
		SrNo = ((Integer) hshCreateBatch.get("intSrNo")).intValue();

		Hashtable hshData = new Hashtable();
		hshData.put("strAccBank", sAccBank);
		hshData.put("strAccBranch", sAccBranch);
		hshData.put("strAccModule", sAccModule);
		hshData.put("strAccScheme", sAccScheme);
		hshData.put("strAccAcctNo", sAccAcctNo);
		hshData.put("lngAccAcctISN", new Long(AccISN));

		hshData.put("lngBatchNo", new Long(LTransBatchNo));

		hshData.put("dtCurrentDay", currentDay);

		hshData.put("strCurrCode", sAccCurr);
		hshData.put("strInstrCurr", sInstrCurr);
		hshData.put("dblTxnAmt", new Double(dblAmt));

		hshData.put("dblExRate", new Double(dblLocExRate));

		hshData.put("dblLCYEqv", new Double(dblLcyAmt));

		hshData.put("dblNotnlRate", new Double(dblLocExRateC));

		hshData.put("intSrNo", new Integer(SrNo));

		// The nostro account ISN is always 0 here, both in the line data and as the last posting
		// argument.
		hshData.put("lngNostroAcctISN", new Long(lNostroAcctISN));
		hshData.put("strInstrType", sInstrType);
		hshData.put("lngInstrNo", new Long(lInstrNo));
		hshData.put("dtChqDate", chqDate);

		hshData.put("strTxnIndicator", sTxnIndicator);
		hshData.put("strPartls", sPartls);
		hshData.put("strTranStatus", sTranStatus);
		hshData.put("strExTran", exTransInd);
		hshData.put("strUserID", sUserId);
		hshData.put("strOffrID", sOffrId);
		hshData.put("strTxnType", sTxnType);
		hshData.put("intCRSrNo", new Integer(CRSrNo));
		hshData.put("intDRSrNo", new Integer(DRSrNo));
		hshData.put("strPrntBank", sPrntBank);
		hshData.put("strPrntBranch", sPrntBranch);

		hshData.put("lngTrfrBatchNo", new Long(LTransBatchNo));

		batchHdrCtlr.addCshTransBtchLnNew(hshData, sNewBatchCurr, fxBtch,
				sDrAcctCurr, sBaseCurrency, sInstrCurr, lNostroAcctISN);

	} // End Method generateFOCTransCredit()

	/********************************************************************************/

	/*
	 * ============================================== Method: debitFOBCustomerForCharges()
	 * Posts the charge debit entry for the customer account.
	 */
	public boolean debitFOBCustomerForCharges(Hashtable htCredit,
			ArrayList alOut, String entrdBy) throws Exception {

		// alOut.get(0) must be a RowSet whose first row holds the contra-asset account.
		// alOut.get(1) must be a DHash describing the charges scheme account.
		Hashtable DrAcctDtls = new Hashtable();
		Hashtable acctDtls = new Hashtable();
		RowSet acRs = (RowSet) alOut.get(0);
		boolean testFlg = true;
		DHash chargesSchemeHash = (DHash) alOut.get(1);

		try {
			acRs.beforeFirst();
			acRs.next();

			String strBank = acRs.getString("Bank");
			String strBranch = acRs.getString("Branch");
			long lAccISN = acRs.getLong("ContraAssetGLISN");
			String strModule = acRs.getString("ContraAssetModule");
			String strScheme = acRs.getString("ContraAssetScheme");
			String strAcctNo = acRs.getString("ContraAssetAccno");
			DrAcctDtls.put("Bank", strBank);
			DrAcctDtls.put("Branch", strBranch);
			DrAcctDtls.put("Module", strModule);
			DrAcctDtls.put("Scheme", strScheme);
			DrAcctDtls.put("AccountNo", strAcctNo);
			DrAcctDtls.put("AccountISN", new Long(lAccISN));
			DrAcctDtls.put("Bank", strBank);
			DrAcctDtls.put("Branch", strBranch);

			String strCrBank = chargesSchemeHash.getString("Bank");
			String strCrBranch = chargesSchemeHash.getString("Branch");
			String strCrModule = chargesSchemeHash.getString("Module");
			String strCrScheme = chargesSchemeHash.getString("Scheme");
			String strCrAcctNo = chargesSchemeHash.getString("AccountNo");
			long lCrAccISN = chargesSchemeHash.getLong("AccountISN");
			String strCurrencyCd = chargesSchemeHash.getString("CurrencyCode");
			
			acctDtls.put("Bank", strCrBank);
			acctDtls.put("Branch", strCrBranch);
			acctDtls.put("Module", strCrModule);
			acctDtls.put("Scheme", strCrScheme);
			acctDtls.put("AccountNo", strCrAcctNo);
			acctDtls.put("AccountISN", new Long(lCrAccISN));
			acctDtls.put("CurrencyCd", strCurrencyCd);

			DrAcctDtls.put("Bank", strCrBank);
			DrAcctDtls.put("Branch", strCrBranch);
			DrAcctDtls.put("Module", strCrModule);
			DrAcctDtls.put("Scheme", strCrScheme);
			DrAcctDtls.put("AccountNo", strCrAcctNo);
			DrAcctDtls.put("AccountISN", new Long(lCrAccISN));

			// acctDtls supplies the scheme and branch lookups and the currency code, while
			// DrAcctDtls, passed second, is the account the TRDR line is actually written to.
			// After the puts above, both maps carry the charges-scheme account.
			generateFOCTransDebit(acctDtls, DrAcctDtls, htCredit, entrdBy);

		} catch (Exception e) {
			// Any failure, including EJBExceptions from the lookups, is rewrapped with only the
			// message kept. On success the method always returns true.
			throw new EJBException("ln FOCCEntryCtlrEJB" + e.getMessage());
		}

		return testFlg;
	}

	/*
	 * ===============================================================
	 * Method: creditFOBChargePLHeads() Note: posts one credit entry per
	 * charge GL account, using the matching charge amount
	 */

	public boolean creditFOBChargePLHeads(Hashtable htDebit, ArrayList alOut,
			String entrdBy) throws Exception {

		Hashtable acctofDrProfit = new Hashtable();
		Hashtable CrAcctDtls = new Hashtable();

		boolean testFlg = true;

		try {

			RowSet acRs = (RowSet) alOut.get(0);
			acRs.beforeFirst();
			acRs.next();
			String strBank = acRs.getString("Bank");
			String strBranch = acRs.getString("Branch");
			long lAccISN = acRs.getLong("ContraAssetGLISN");
			String strModule = acRs.getString("ContraAssetModule");
			String strScheme = acRs.getString("ContraAssetScheme");
			String strAcctNo = acRs.getString("ContraAssetAccno");

			acctofDrProfit.put("Bank", strBank);
			acctofDrProfit.put("Branch", strBranch);
			acctofDrProfit.put("Module", strModule);
			acctofDrProfit.put("Scheme", strScheme);
			acctofDrProfit.put("AccountNo", strAcctNo);
			acctofDrProfit.put("AccountISN", new Long(lAccISN));

			ArrayList rscharges = (ArrayList) alOut.get(2);

			RowSet rsSchemeMasterNew = (RowSet) alOut.get(1);

			rsSchemeMasterNew.beforeFirst();

			int i = 0;
			while (rsSchemeMasterNew.next()) {

				// Amounts in alOut.get(2) pair with scheme rows by position, so the i-th row is
				// credited with the i-th Double. If there are fewer amounts than rows, the
				// IndexOutOfBoundsException surfaces as an EJBException. The caller's htDebit
				// keeps the last amount written here.
				htDebit.put("InterestAmount", (Double) rscharges.get(i));
				strBank = rsSchemeMasterNew.getString("Bank");
				strBranch = rsSchemeMasterNew.getString("Branch");
				strModule = rsSchemeMasterNew.getString("GLACCOUNTMODULE");
				strScheme = rsSchemeMasterNew.getString("GLACCOUNTSCHEME");
				strAcctNo = rsSchemeMasterNew.getString("GLACCOUNTNO");
				lAccISN = rsSchemeMasterNew.getLong("GLACCOUNTISN");
				CrAcctDtls.put("Bank", strBank);
				CrAcctDtls.put("Branch", strBranch);
				CrAcctDtls.put("Module", strModule);
				CrAcctDtls.put("Scheme", strScheme);
				CrAcctDtls.put("AccountNo", strAcctNo);
				CrAcctDtls.put("AccountISN", new Long(lAccISN));

				// Each credit is a separate header and line posting. A failure mid-loop stops the
				// remaining rows, and earlier postings are not reversed by this method.
				generateFOCTransCredit(acctofDrProfit, CrAcctDtls, htDebit,
						entrdBy);

				i++;
			} // End While Loop

		} catch (Exception e) {
			throw new EJBException("ln FOCCEntryCtlrEJB " + e.getMessage());
		}
		return testFlg;
	} // End Method creditFOBChargePLHeads()

	/*
	 * ============================================== Method: getAcctRs()
	 * Fetches the details for the specified account
	 */
	public RowSet getAcctRs(Hashtable acctDtls) throws Exception {

		// Obtain the Detail for Account from table

		RowSet rsRet = null;

		// A null value becomes the literal text "null" through String.valueOf, so the query looks
		// for that string.
		String strBank = (String) acctDtls.get("Bank");
		String strBranch = (String) acctDtls.get("Branch");
		String strModule = (String) acctDtls.get("Module");
		String strScheme = (String) acctDtls.get("Scheme");
		String strAcctNo = (String) acctDtls.get("AccountNo");

		try {

			// single quotes are doubled so the values stay inside their SQL literals
			String strBaseQuery = (new StringBuffer())
					.append("select * from accountmaster where bank='")
					.append(String.valueOf(strBank).replace("'", "''")).append("' and branch='")
					.append(String.valueOf(strBranch).replace("'", "''"))
					.append("'  and module='").append(String.valueOf(strModule).replace("'", "''"))
					.append("' and scheme='")
					.append(String.valueOf(strScheme).replace("'", "''")).append("' and accountNo='")
					.append(String.valueOf(strAcctNo).replace("'", "''")).append("'").toString();
			rsRet = dataCtlr.getRowSet(strBaseQuery);

			try {
				validatorCtlr.valCheckRowSet(rsRet);
			} catch (Exception e) {
				// An empty result is reported with this fixed message, which the outer catch
				// passes on unchanged.
				throw new EJBException("no records in accountmaster table");
			}
			return rsRet;

		} catch (Exception e) {

			throw new EJBException(e.getMessage());
		} // End catch(Exception e)
	} // End Method getAcctRs()

	/*
	 * ============================================== Method: getBatchNoOnly()
	 * Fetches the specified realisation batch
	 */
	public RowSet getBatchNoOnly(DHash hshInput) throws Exception {

		RowSet rsRet = null;

		String strBank = hshInput.getString("strBank");
		String strBranch = hshInput.getString("strBranch");
		String strBatchStatus1 = hshInput.getString("strBatchStatus1");
		String strBatchStatus2 = hshInput.getString("strBatchStatus2");
		long lFCOBatchNo = hshInput.getLong("lngRlsnBatchNo");
		String strBillChequeType = hshInput.getString("strBillChequeType");

		Vector vDataTypes = new Vector();
		Vector vInput = new Vector();

		// Types pair by position with the inputs below and with the parameters of query 5143. The
		// batch number is typed "long" but passed as its string form.
		vDataTypes.addElement("String");
		vDataTypes.addElement("String");
		vDataTypes.addElement("long");
		vDataTypes.addElement("String");
		vDataTypes.addElement("String");
		vDataTypes.addElement("String");

		vInput.addElement(strBank);
		vInput.addElement(strBranch);
		vInput.addElement(String.valueOf(lFCOBatchNo));
		vInput.addElement(strBillChequeType);
		vInput.addElement(strBatchStatus1);
		vInput.addElement(strBatchStatus2);

		try {
			rsRet = dataCtlr.getRowSet(5143, vDataTypes, vInput);
			try {
				validatorCtlr.valCheckRowSet(rsRet);
			} catch (Exception e) {
				throw new EJBException(
						"Realisation BatchNo not found : " + lFCOBatchNo);
			}
			return rsRet;
		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		} // End catch(Exception e)

	} // End Method getBatchNoOnly()

	// =========================================================================================
	public RowSet getBillForTempBatchNo(DHash hshInput) throws Exception {
		RowSet rsRet = null;
		String strBank = hshInput.getString("strBank");
		String strBranch = hshInput.getString("strBranch");
		String strBillChequeType = hshInput.getString("strBillChequeType");
		long lTempBatchNo = hshInput.getLong("lngTempBatchNo");
		Vector vDataTypes = new Vector();
		Vector vInput = new Vector();
		// Order must match query 6090: bank, branch, cheque type, then the temp batch number as a
		// string typed "long".
		vDataTypes.addElement("String");
		vDataTypes.addElement("String");
		vDataTypes.addElement("String");
		vDataTypes.addElement("long");

		vInput.addElement(strBank);
		vInput.addElement(strBranch);
		vInput.addElement(strBillChequeType);
		vInput.addElement(String.valueOf(lTempBatchNo));

		try {

			rsRet = dataCtlr.getRowSet(6090,
					vDataTypes, vInput);

			try {
				validatorCtlr.valCheckRowSet(rsRet);
			} catch (Exception e) {
				throw new EJBException("There is no Bill Pending For This Batch ");
			}

			// Status validation runs only once the RowSet is known to be non-empty.
			validatorCtlr.valStatus(rsRet);

			return rsRet;

		} catch (Exception e) {

			throw new EJBException(e.getMessage());

		}

	}

	// ===================================================================
	// Method: getInstrumentTypeDesc
	// ===================================================================
	public RowSet getInstrumentTypeDesc(String strBank, String strBranch)
			throws Exception {
		RowSet rsRet = null;

		Vector vDataTypes = new Vector();
		Vector vInput = new Vector();
		vDataTypes.addElement("String");
		vDataTypes.addElement("String");

		vInput.addElement(strBank);
		vInput.addElement(strBranch);

		try {
			rsRet = dataCtlr.getRowSet(
					7013, vDataTypes,
					vInput);
			try {
				validatorCtlr.valCheckRowSet(rsRet);
			} catch (Exception e) {
				// An empty result is reported with the description for error code 101.
				throw new EJBException(validatorCtlr.getErrDescription(101));
			}

			return rsRet;

		} catch (Exception e) {

			throw new EJBException(e.getMessage());

		}

	}

	// ********* Instrument Description
	// *********************************************************************
	public RowSet getInstrumentDescription(String strInstrType, String strNosotroAcctNo) throws Exception {

		RowSet rsRet = null;
		DHash hshInput = new DHash();
		hshInput.putString("REALISATIONMODE", strInstrType);
		hshInput.putString("SHORTDESC", strNosotroAcctNo);
		try {

			rsRet = getOBCInstrumentDetails(hshInput);
			return rsRet;

		} catch (Exception e) {

			// Any failure from the detail lookup is replaced by this fixed message, dropping the
			// original cause.
			throw new EJBException("No Instrument Description Available");

		}

	}

	// ********* ******************************** ********** *******************************************************************
	public RowSet getInstrumentDescription(String strTxnType, String strTxnCount, String strOurBankAcctNo, String strInsrCode) throws Exception {
		DHash hshInput = new DHash();
		RowSet rsRet = null;
		int intQueryNo = 7077;
		Vector vDataTypes = new Vector();
		Vector vInput = new Vector();
		vDataTypes.addElement("String");
		vDataTypes.addElement("String");
		vDataTypes.addElement("String");
		// strTxnType is not a query parameter; it only selects which allowed-flag is checked
		// below. Parameter order here is account number, instrument code, then count.
		vInput.addElement(strOurBankAcctNo);
		vInput.addElement(strInsrCode);
		vInput.addElement(strTxnCount);
		rsRet = dataCtlr.getRowSet(intQueryNo, vDataTypes, vInput);
		try {
			validatorCtlr.valCheckRowSet(rsRet);
		} catch (Exception e) {
			throw new EJBException("Instrument Details Not found for : "+ strInsrCode);
		}
		rsRet.beforeFirst();
		rsRet.next();
		String strTownType = strTxnType;
		String strRemittanceAllowed = rsRet.getString("OWREMITALLOWED");
		String strTransferCrAllowed = rsRet.getString("TRNSFRCRALLOWED");
		String strClearingCrAllowed = rsRet.getString("CLRNGCRDALLOWED");
		String strCashReceiptAllowed = rsRet.getString("CAHPAYALLOWED");
		// The remittance flag is checked for every transaction type before the type-specific flag.
		// equalsIgnoreCase means "n" blocks too, and a null flag column throws
		// NullPointerException.
		if (strRemittanceAllowed.equalsIgnoreCase("N")) {
			throw new Exception(
					"Outward Remittance not allowed for Instrument : "
							+ strInsrCode);
		}
		// Types other than TR, CLG and CH pass after the remittance check alone.
		if (strTownType.equals("TR")) { // Transfer Credit

			if (strTransferCrAllowed.equalsIgnoreCase("N")) {
				throw new Exception(
						"Transfer Credit not allowed for Instrument : "
								+ strInsrCode);
			}
		} else if (strTownType.equals("CLG")) { // Clearing Credit
			if (strClearingCrAllowed.equalsIgnoreCase("N")) {
				throw new Exception(
						"Clearing Credit not allowed for Instrument : "
								+ strInsrCode);
			}
		} else if (strTownType.equals("CH")) { // Cash Receipt
			if (strCashReceiptAllowed.equalsIgnoreCase("N")) {
				throw new Exception(
						"Cash Credit not allowed for Instrument : "
								+ strInsrCode);
			}
		}
		// Unlike the other lookups, the cursor is left on the first row rather than rewound.
		// Failures here are plain Exceptions, not EJBExceptions.
		return rsRet;
	}
	
}
