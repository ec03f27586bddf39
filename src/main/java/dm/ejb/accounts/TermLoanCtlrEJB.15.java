package dm.ejb.accounts;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.SearchCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

import unnamed.TransactionGenerator;

/**
 * Session bean that posts term-loan disbursements: a transfer path (doTransTLRemit) and a cash
 * path with denomination refunds (doTransTLDenRef).
 */
public class TermLoanCtlrEJB implements SessionBean {

	private final String termLoanCode = "TL";
	private final String receiptCode = "R";
	private final String creditCode = "C";
	private final String entryTypeCode = "E";
	private DataCtlr dataCtlr;
	private CalculateCtlr calculateCtlr;
	private MainCtlr mainCtlr;

	/**
	 * Transfer to Term Loan Account Transaction Remittance
	 * 
	 * @param arrPerDayData
	 *            [0] Hashtable with parameters strUser, strBank, strBranch, currentDate, tlDisbursement
	 *            [1] DHash with the disbursement, margin and parameter data
	 *            [2] charges data
	 *            [3] modified charges data
	 *            [4] pay by date
	 * @param arrPerModifiedDayData
	 *            charge postings, each holding instrument code, module, scheme, account no, amount and particulars
	 * @return the transfer batch number
	 * @throws Exception 
	 */
	public long doTransTLRemit(ArrayList arrPerDayData, ArrayList arrPerModifiedDayData) throws Exception {
		// Defaults to "N", which routes charges through postChargeEntries. Any other
		// strApplicableChargeType value, compared case-insensitively, goes to insertCharges
		// instead.
		String MODE = "N";
		Hashtable htblParam = (Hashtable) arrPerDayData.get(0);
		DHash htblMain = (DHash) arrPerDayData.get(1);

		String strUser = (String) htblParam.get("strUser");
		String bank = (String) htblParam.get("strBank");
		String branch = (String) htblParam.get("strBranch");
		Hashtable htblDisburse =  (Hashtable) htblMain.get("htblDisburse");
		double dblTotalScheduleAmt =  htblMain.getDouble("dblTotalScheduleAmt");
		double dblDisburseAmt =  htblMain.getDouble("dblDisburseAmt");
		boolean blnDenomReqd = htblMain.getBoolean("blnDenomReqd");
		double dblCreditAmount =  htblMain.getDouble("dblCreditAmount");
		String strParticulars =  (String) htblMain.get("strParticulars");

		double dblSubsidyAmt = htblMain.getDouble("dblSubsidyAmt");
		String strPaymentMode =  (String) htblMain.get("strPaymentMode");
		String currencyCode =  (String) htblMain.get("strCurrencyCode");
		Hashtable htblParamTL =  (Hashtable) htblMain.get("htblParam");
		Hashtable htblAcctISN =  (Hashtable) htblMain.get("htblAcctISN");
		Hashtable htblMarginDetails =  (Hashtable) htblMain.get("htblMarginDetails");
		// Defaults to "Y" unless the caller supplies disbChargAcct. It is passed only to
		// postChargeEntries.
		String strCreditAcctChrgs = "Y";

		String creditParticulars = "";
		if (htblMain.get("strCreditParticulars") != null)
			creditParticulars =  (String) htblMain.get("strCreditParticulars");

		// Unboxed straight from a Double, so htblParam must carry MarginAmt or this throws
		// NullPointerException.
		double marginReceived = (Double) htblParamTL.get("MarginAmt");
		// Drawn before any posting. The charge entries, margin transfer, disbursement transfer,
		// voucher header, remote transfer record and charge postings of this call all share this
		// number, and it is returned to the caller.
		long batchNo = calculateCtlr.getNextNo("B", bank, branch);

		ArrayList arrChargesData = (ArrayList) arrPerDayData.get(2);
		ArrayList<ArrayList<Object>> arrPerModifiedTLRemitData = (ArrayList) arrPerDayData.get(3);

		htblParamTL.put("strUser", strUser);
		// Marks the loan parameters with the receipt code "R". The same code is stamped on every
		// transaction table built below.
		htblParamTL.put("TL", receiptCode);

		String strTLDisbursement = (String) htblParam.get("tlDisbursement");
		// Charges Logic
		System.out.println("----Before forChargesVoucher----:");
		
		// Assigning applicable charge type
		if (htblMain.containsKey("strApplicableChargeType")) {
			MODE = htblMain.getString("strApplicableChargeType");
		}
		
		// Charges and credit on customer account flag
		if (htblMain.containsKey("disbChargAcct")){
			strCreditAcctChrgs=htblMain.getString("disbChargAcct");
			
		}
		
		if (MODE.equalsIgnoreCase("N")) {	// NOT END PERIOD
			postChargeEntries(arrChargesData, arrPerModifiedTLRemitData, htblParamTL, batchNo, strCreditAcctChrgs);
		} else {
		insertCharges(htblParam,arrChargesData,arrPerModifiedTLRemitData, htblParamTL, batchNo);
		}
		System.out.println("----After forChargesVoucher----:");
		/***** Generate Transfer for Margin Share of Disbursement ****/
		Hashtable htblSourceMargin = new Hashtable();
		// The margin account is posted under the parent bank and the loan's branch, with the
		// margin's own module, scheme and account number.
		htblSourceMargin.put("Bank", htblParamTL.get("ParentBank"));
		htblSourceMargin.put("Branch", htblParamTL.get("Branch"));
		htblSourceMargin.put("Module", htblMarginDetails.get("MarginModule"));
		htblSourceMargin.put("Scheme", htblMarginDetails.get("MarginScheme"));
		htblSourceMargin.put("AccountNo", htblMarginDetails.get("MarginAcctNo"));
		htblSourceMargin.put("AccountISN",htblMarginDetails.get("lngMarginAccountISN"));
		
		// The tlDisbursement flag is copied along a chain of tables: margin source, margin
		// transaction, disbursement transaction, loan account, then each charge account and charge
		// transaction. Each hop copies it only if the previous table has it. So it reaches every
		// posting only when the caller put it in htblParam.
		if (htblParam !=null && htblParam.containsKey("tlDisbursement")) {
		htblSourceMargin.put("tlDisbursement", (String) htblParam.get("tlDisbursement"));
		}

		Hashtable htblTxntlMargin = new Hashtable();
		htblTxntlMargin.put("TransBatchNo", new Long(batchNo));
		htblTxntlMargin.put("InterestAmount",	htblMarginDetails.get("MarginAmt"));
		htblTxntlMargin.put("Particulars", creditParticulars);
		htblTxntlMargin.put("ExRate", new Double(1));
		htblTxntlMargin.put("TL", receiptCode);
		
		if (htblSourceMargin !=null && htblSourceMargin.containsKey("tlDisbursement")) {
			htblTxntlMargin.put("tlDisbursement", (String) htblSourceMargin.get("tlDisbursement"));
		}
		
		// DISBURSE REMOTE POSTING FOR
		String remoteBranch = (String) htblParamTL.get("Branch");
		String marginBranch= (String) htblMarginDetails.get("MarginBranch");
			// A posting is remote only when MarginBranch is set and differs from the loan's
			// branch, ignoring case. The loan's Branch must then be non-null.
			if(htblMarginDetails.get("MarginBranch") !=null)	{
			if(!remoteBranch.equalsIgnoreCase(marginBranch)) {
			htblSourceMargin.put("RemoteBranch", htblMarginDetails.get("MarginBranch"));
			htblSourceMargin.put("remoteFlag", "true");
			if(!remoteBranch.equalsIgnoreCase(marginBranch)) {
				htblSourceMargin.put("otherBranch", marginBranch);
				}
			htblSourceMargin.put("RemoteTxnId", "");
			}
			}
			/**** Generate Transfer for Disbursement Amount ****/
		Hashtable html = new Hashtable();
		html.put("TransBatchNo", new Long(batchNo));
		// The transfer amount is the schedule total. dblDisburseAmt is what gets recorded in
		// LOANSDISB afterwards.
		html.put("InterestAmount", new Double(dblTotalScheduleAmt));
		html.put("Particulars", strParticulars);
		html.put("ExRate", new Double(1));
		html.put("TL", receiptCode);
		if (htblTxntlMargin !=null &&  htblTxntlMargin.containsKey("tlDisbursement")) {
		html.put("tlDisbursement", (String) htblTxntlMargin.get("tlDisbursement"));
		}
		
		Hashtable htblcrdacct = new Hashtable();
		htblcrdacct.put("Bank", htblParamTL.get("ParentBank"));
		htblcrdacct.put("Branch", htblParamTL.get("Branch"));
		htblcrdacct.put("Module", htblParamTL.get("Module"));
		htblcrdacct.put("Scheme", htblParamTL.get("Scheme"));
		htblcrdacct.put("AccountNo", htblParamTL.get("AcctNo"));
		htblcrdacct.put("AccountISN",htblParamTL.get("AcctISN"));

		if (html !=null && html.containsKey("tlDisbursement")) {
			htblcrdacct.put("tlDisbursement", (String) html.get("tlDisbursement"));
			}
		
		// The test uses MarginAmt from the loan parameters, but the amount posted comes from
		// htblMarginDetails. A zero or negative margin skips both the margin transfer and
		// addMarginDetails.
		if (marginReceived > 0) {
			htblTxntlMargin.put("Particulars", "To Loan Disbursement Margin");		
			// The fixed particulars set just above replace creditParticulars for this transfer.
			generateTransFirstFor(htblcrdacct,htblSourceMargin,htblTxntlMargin,strUser);//first Trans
			
			addMarginDetails(htblParamTL, htblMarginDetails,strUser);
		}
		
		
		/////DISBURSE REMOTE POSTING CRDT ACCT
				if(htblMarginDetails.get("MarginBranch") !=null)	{
					if(!remoteBranch.equalsIgnoreCase(marginBranch)) {
					htblcrdacct.put("remoteFlag", "true");
					htblcrdacct.put("tlDisburseRemoteMarginAcct","");
					}
					}
		// The loan account is passed as both sides of the disbursement transfer.
		generateTransFirstFor(htblcrdacct, htblcrdacct,html,strUser);//first Trans for CUST TO CUST

		// Update next pay by date
		long lngAccountISN = ((Long) htblParamTL.get("AcctISN")).longValue();

		// Must be a java.sql.Date; other types fail the cast.
		java.sql.Date dtCurrentDay = (java.sql.Date) htblParam.get("currentDate");//currentDate
		SimpleDateFormat sdfSource = new SimpleDateFormat("dd-MMM-yyyy");
		String strCurDate = sdfSource.format(dtCurrentDay);	
		// The new pay-by date comes from arrPerDayData[4].
		updatePayByDate(lngAccountISN, dtCurrentDay, (Date) arrPerDayData.get(4));
		// UPDATING disbursed and disbursed pay by date.
		updateLoansDisb(lngAccountISN, dtCurrentDay, strUser, dblDisburseAmt);		
		// Unboxed, so the margin details must carry lngMarginAccountISN.
		long lngMarginRecdAccountISN = (Long) htblMarginDetails.get("lngMarginAccountISN");
		// This writes into the caller's disbursement table before the voucher header is built from
		// it.
		htblDisburse.put("PaymentMode", "T");
		// Cash batch 0: this path posts no cash.
		addVoucherHeader(htblParamTL, htblDisburse, 0,batchNo, strUser, lngMarginRecdAccountISN);//voucher header		
		// Transfer record for the remote margin branch
		if(htblMarginDetails.get("MarginBranch") !=null)	{
			if(!remoteBranch.equalsIgnoreCase(marginBranch)) {
		updateTransferRecord(htblParamTL,batchNo,strUser,dtCurrentDay);
			}
		}
		// Charge postings to their general ledger accounts
		if(arrPerModifiedDayData!=null){
		// Each entry is a list in which index 1 is the instrument code, 2 the module, 3 the
		// scheme, 4 the account number, 5 the amount as a Double, and 6 the particulars.
		for(int i=0;i<arrPerModifiedDayData.size();i++){
		int transType = 0;
		ArrayList chargeDetails = (ArrayList) arrPerModifiedDayData.get(i);
		String strInstrumentCode = (String) chargeDetails.get(1);
		String chargeRemModule = (String) chargeDetails.get(2);
		String chargeRemScheme = (String) chargeDetails.get(3);
		String chargeRemAcct = (String) chargeDetails.get(4);
		double acceptedChargeAmt = (Double) chargeDetails.get(5);
		String byRemarks = (String) chargeDetails.get(6);
		long chargeAccountISN = 0;
		// chargeAccountISN starts at 0, so the general ledger lookup runs for every entry.
		if (chargeAccountISN == 0) {
			// Look up the account ISN of the charge account in the general ledger
			ArrayList arrSelectFields = new ArrayList();
			ArrayList arrWhereFields = new ArrayList();
			ArrayList arrFieldTypes = new ArrayList();
			ArrayList arrWhereValues = new ArrayList();
			arrSelectFields.add("ACCOUNTISN");
			arrWhereFields.add("BANK");
			arrWhereFields.add("BRANCH");
			arrWhereFields.add("MODULE");
			arrWhereFields.add("SCHEME");
			arrWhereFields.add("ACCOUNTNO");
			arrFieldTypes.add("string");
			arrFieldTypes.add("string");
			arrFieldTypes.add("string");
			arrFieldTypes.add("string");
			arrFieldTypes.add("string");
			// The lookup uses the user's bank and branch, while the posting table below uses the
			// parent bank and the loan's branch.
			arrWhereValues.add(bank);
			arrWhereValues.add(branch);
			arrWhereValues.add(chargeRemModule);
			arrWhereValues.add(chargeRemScheme);
			arrWhereValues.add(chargeRemAcct);
			RowSet rsGL = mainCtlr.genericSelect("GENERALLEDGER", arrSelectFields, arrWhereFields, arrFieldTypes, arrWhereValues);
			rsGL.beforeFirst();
			// If several rows match, the last one wins. With no row, the charge is posted with
			// AccountISN 0.
			while (rsGL.next()) {
				chargeAccountISN = rsGL.getLong("ACCOUNTISN");
			}
		}

				Hashtable htblChargeAcct = new Hashtable();
				htblChargeAcct.put("Bank", htblParamTL.get("ParentBank"));
				htblChargeAcct.put("Branch", htblParamTL.get("Branch"));
				htblChargeAcct.put("Module", chargeRemModule);
				htblChargeAcct.put("Scheme", chargeRemScheme);
				htblChargeAcct.put("AccountNo", chargeRemAcct);
				htblChargeAcct.put("AccountISN", new Long(chargeAccountISN));
				if(htblMarginDetails.get("MarginBranch") !=null)	{
					if(!remoteBranch.equalsIgnoreCase(marginBranch)) {
					htblChargeAcct.put("remoteFlag", "true");
					htblChargeAcct.put("tlDisburseRemoteMarginAcct","");
					}
				}
				if (html !=null && html.containsKey("tlDisbursement")) {
					htblChargeAcct.put("tlDisbursement", (String) html.get("tlDisbursement"));
				}
				((Double) htblMarginDetails.get("MarginAmt")).doubleValue();
				Hashtable htblchrgtrd = new Hashtable();
				htblchrgtrd.put("TransBatchNo", new Long(batchNo));
				htblchrgtrd.put("InterestAmount",new Double(acceptedChargeAmt));
				htblchrgtrd.put("Particulars", byRemarks);
				htblchrgtrd.put("ExRate",new Double(1));
				htblchrgtrd.put("strInstrumentCode", strInstrumentCode);
				htblchrgtrd.put("dtCurrentDay",dtCurrentDay );// currentDate
				htblchrgtrd.put("TL", receiptCode);
				if (htblChargeAcct !=null && htblChargeAcct.containsKey("tlDisbursement")) {
				htblchrgtrd.put("tlDisbursement", (String) htblChargeAcct.get("tlDisbursement"));
				}
				System.out.println("----Before generateCreditIntChrgFor--for "+i+" record--:");
				// Each charge is posted against the loan account, which by now carries the remote
				// keys when the margin branch is remote.
				generateCreditIntChrgFor(htblcrdacct, htblChargeAcct,htblchrgtrd,strUser);
				System.out.println("----AFter generateCreditIntChrgFor----:");
		}
	}
		return batchNo;
	}
	/**
	 * Transfer to Term Loan Account Denomination Refund
	 * @param arrPerDayData
	 * @return DHash with lngCashBatchNo and lngTxnBatchNo
	 * @throws Exception 
	 */
	public DHash doTransTLDenRef(ArrayList arrPerDayData) throws Exception {
		// txnBatchNo stays 0 unless at least one charge is posted. Callers get that 0 back in
		// lngTxnBatchNo.
		long cashBatchNo = 0,txnBatchNo=0,lnglastTxnBatchNo=0;
	try{
		Hashtable htblParam = (Hashtable)arrPerDayData.get(0);
		DHash htblMain = (DHash)arrPerDayData.get(1);
		Hashtable htblAcctISN = (Hashtable)arrPerDayData.get(2);
		// Layout of arrPerDayData: [0] parameters, [1] main DHash, [2] account data, [3]
		// denomination details, [4] reference denomination tables, [5] charges, [6] per-charge
		// posting parameters.
		ArrayList<ArrayList<Object>> arrPerDenDetailsData = (ArrayList<ArrayList<Object>>)arrPerDayData.get(3);
		ArrayList arrPerRefDenDetailsData = (ArrayList)arrPerDayData.get(4);
		
		//Resolving New charge Variables
		ArrayList arrChargesData = (ArrayList)arrPerDayData.get(5);
		ArrayList arrPerModifiedTLDenRefData = (ArrayList)arrPerDayData.get(6);

		String strUser = (String)htblParam.get("strUser");
	    String bank       = (String)htblParam.get("strBank");
	    String branch     = (String)htblParam.get("strBranch");

	    double dblTotalScheduleAmt = htblMain.getDouble("dblTotalScheduleAmt");
	    String strParticulars = (String) htblMain.get("strParticulars");

	    Hashtable htblDisburse  =(Hashtable) htblMain.get("htblDisburse");
	    double dblDisburseAmt = htblMain.getDouble("dblDisburseAmt");
	   
	    String currencyCode = (String) htblMain.get("strCurrencyCode");
	    double refundAmount = (Double)htblParam.get("RefundTotal");
	    
        // Batch number from the "C" series, shared by the cash posting, the voucher headers and
        // both denomination inserts.
        cashBatchNo = calculateCtlr.getNextNo("C", bank, branch);//BatchNo for Denomination inserts
		String balRs = null;
		String balP = null;
    	DDAccountClosingCtlr ddClosingCtlr = ((DDAccountClosingCtlrHome) EJBHomeCache
				.getHome("DDAccountClosingCtlr")).create();
    	
    	TransactionGenerator trans = new TransactionGenerator();
    	SearchCtlr searchCtlr = ((SearchCtlrHome) EJBHomeCache
				.getHome("SearchCtlr")).create();
    	Hashtable htblcrdacct = new Hashtable();
		double cashBalance = 0.00D;

		htblcrdacct.put("Bank", (String)htblAcctISN.get("Bank"));
		htblcrdacct.put("Branch", (String)htblAcctISN.get("Branch"));
		htblcrdacct.put("Module",(String) htblAcctISN.get("Module"));
		htblcrdacct.put("Scheme", (String) htblAcctISN.get("Scheme"));
		htblcrdacct.put("AccountNo", (String) htblAcctISN.get("AcctNo"));
		htblcrdacct.put("AccountISN", htblAcctISN.get("AcctISN"));//accountIsn		
		htblcrdacct.put("UserCode", strUser);

		String acctBank = (String)htblAcctISN.get("Bank");
		String acctBranch = (String)htblAcctISN.get("Branch");
		String module = (String)htblAcctISN.get("Module");
		String scheme = (String)htblAcctISN.get("Scheme");
		String accoutNo =  (String)htblAcctISN.get("AcctNo");
		long accountISN =  ((Long)htblAcctISN.get("AcctISN")).longValue();
		String interestType = "";
		String transactionType = "";
		String leadCode = "";
		String rbiCode = "";
		String otherRemarks = "";
		String utilityCode = null;
		String remarks = "";
		double chargeAmt = 0.00D;

		/************Charges Posting***************************/		
	    if(arrChargesData.size() > 0){
			for(int i=0;i<arrChargesData.size();i++){
				String glRequired = "TRUE";
				HashMap htblUserParams = new HashMap();//Posting parameters from gui
				// Read in step with arrChargesData by index. This list must therefore be at least
				// as long, and its entries must be HashMaps.
				htblUserParams = (HashMap)arrPerModifiedTLDenRefData.get(i);
				double chargeAmountNew =  (Double) htblUserParams.get("ChargeAmountNew");
				String glModule = (String) htblUserParams.get("GLModule");
				String glScheme = (String) htblUserParams.get("GLScheme");
				String glAccountNo = (String) htblUserParams.get("GLAccountNo");
				String chargeCode = (String) htblUserParams.get("ChargeCode");
				String chargeDesc = (String) htblUserParams.get("Description");
				// Charges of zero or less are skipped entirely: no ledger lookup, no transfer
				// header, no voucher header.
				if (chargeAmountNew > 0) {
					String glInfoKey = null;
					DHash htblGLSearch = new DHash();
					htblGLSearch.putString("strBank", acctBank);
					htblGLSearch.putString("strBranch", acctBranch);
					htblGLSearch.putString("strModule", glModule);
					htblGLSearch.putString("strScheme", glScheme);
					htblGLSearch.putString("strAccountNo", glAccountNo);
					RowSet rsGLInfo;
					try {
						rsGLInfo = searchCtlr.getGLInfo(htblGLSearch);
					} catch (Exception e) {
						// The message names the user's bank and branch, not the ledger account
						// that was searched.
						throw new Exception(new StringBuffer()
								.append("No general Ledger Details found for Charges AT ").append(bank)
								.append(" and ").append(branch).toString());
					}
					// One transfer header for all charges
					if (txnBatchNo == 0) {
						txnBatchNo = ddClosingCtlr.createTransferHeader(htblcrdacct, strUser);
					}
					// Runs once for each posted charge, always with the same cash and transfer
					// batch numbers.
					addVoucherHeader(htblAcctISN, htblDisburse, cashBatchNo, txnBatchNo, strUser, 0L);
					rsGLInfo.beforeFirst();
					// Only the first ledger row is used.
					rsGLInfo.next();
					long glAccountISN = rsGLInfo.getLong("AccountISN");

					String byParticulars = new StringBuffer().append("By:").append(chargeCode).append("/").append(chargeDesc).toString();
					String toParticulars = new StringBuffer().append("To:").append(chargeCode).append("/").append(chargeDesc).toString();

					Hashtable htblGLAcct = new Hashtable();
					htblGLAcct.put("Bank", acctBank);
					htblGLAcct.put("Branch", acctBranch);
					htblGLAcct.put("Module", glModule);
					htblGLAcct.put("Scheme", glScheme);
					htblGLAcct.put("AccountNo", glAccountNo);
					htblGLAcct.put("AccountISN", new Long(glAccountISN));

					double exRate = 1.0;
					Hashtable htblTrade = new Hashtable();
					htblTrade.put("TransBatchNo", new Long(txnBatchNo));
					htblTrade.put("InterestAmount", new Double(chargeAmountNew));
					htblTrade.put("ExRate", new Double(exRate));
					htblTrade.put("Particulars", toParticulars);
					// Both sides share htblTrade, and only Particulars changes between the calls.
					// So the debit must go first with "To:" and the credit second with "By:". For
					// example, code C1 with description Stamp gives "To:C1/Stamp" on the loan
					// account and "By:C1/Stamp" on the ledger account.
					trans.generateDebitTransfer(htblcrdacct, htblcrdacct, htblTrade, strUser);
					htblTrade.put("Particulars", byParticulars);
					trans.generateCreditTransfer(htblcrdacct, htblGLAcct, htblTrade, strUser);
				}
			}
			new Hashtable();
		}


		Hashtable htblsource = new Hashtable();
		htblsource.put("Bank", htblAcctISN.get("ParentBank"));
		htblsource.put("Branch", htblAcctISN.get("Branch"));
		htblsource.put("Module", htblAcctISN.get("Module"));
		htblsource.put("Scheme", htblAcctISN.get("Scheme"));
		htblsource.put("AccountNo", htblAcctISN.get("AcctNo"));
		htblsource.put("AccountISN", htblAcctISN.get("AcctISN"));


		// Cash posting: transfer batch 0, cash batch set, token 0.
		Hashtable html = new Hashtable();
		html.put("TransBatchNo",new Long(0));
		html.put("BatchNo", new Long(cashBatchNo));
		html.put("PayableAmount", new Double(dblTotalScheduleAmt));
		html.put("Particulars", strParticulars);
		html.put("ExRate", new Double(1));
		html.put("InstrumentCode", "");
		html.put("TokenNo", new Long(0));
		generateCashFirstFor(htblsource, htblsource, html, strUser);
		System.out.println("AFTER LAST CALL");

		long lngAccountISN = ((Long) htblAcctISN.get("AcctISN")).longValue();
		Date dtCurrentDay = (Date) htblParam.get("currentDate");//currentDate

		// Without an explicit locale, the month abbreviation follows the JVM default locale.
		SimpleDateFormat sdfSource = new SimpleDateFormat("dd-MMM-yyyy");
		String strCurDate = sdfSource.format(dtCurrentDay);

		// The LOANSDISB row is inserted only when the caller reports none exists, and before
		// updateLoansDisb so that the update has a row to act on. Schedule and disburse dates are
		// today. Pay-by and first due dates are the review date. Credit received is 0, and the
		// instalment equals the disbursed amount.
		if (htblMain.getBoolean("recNotFound")) {
			long custISN = ((Long) htblAcctISN.get("lngCustomerISN")).longValue();
			String pbyDate = sdfSource.format((Date) htblAcctISN.get("ReviewDate"));
			String tempAcctNo = htblAcctISN.get("AcctNo").toString();

			//Insert in Loans
			try {
				String insertStatement = new StringBuffer().append("INSERT INTO ")
						.append("LOANSDISB").append("(").append("BANK")
						.append(", ").append("BRANCH").append(", ").append("MODULE")
						.append(", ").append("SCHEME").append(", ").append("ACCOUNTNO")
						.append(", ").append("ACCOUNTISN").append(", ").append("CUSTOMERISN")
						.append(", ").append("SCHEDULEDATE").append(",  ").append("SCHEDULEAMT")
						.append(", ").append("DISBURSEDATE").append(", ").append("DISBURSEAMT")
						.append(", ").append("SCHEDULEUSERID").append(", ").append("SCHEDULEOFFID")
						.append(", ").append("DISBURSEUSERID").append(", ").append("DISBURSEOFFID")
						.append(", ").append("PAYBYDATE").append(",  ").append("CREDITRECIEVED")
						.append(", ").append("FIRSTDUEDATE").append(", ").append("INSTLAMT")
						.append(") VALUES(").append("'").append(sqlLiteral(bank))
						.append("','").append(sqlLiteral(branch))
						.append("','").append(sqlLiteral(module))
						.append("','").append(sqlLiteral(scheme))
						.append("','").append(sqlLiteral(tempAcctNo))
						.append("',").append(lngAccountISN)
						.append(",").append(custISN)
						.append(",'").append(strCurDate)
						.append("',").append(dblDisburseAmt)
						.append(",'").append(strCurDate)
						.append("',").append(dblDisburseAmt)
						.append(",'").append(sqlLiteral(strUser))
						.append("','").append(sqlLiteral(strUser))
						.append("','").append(sqlLiteral(strUser))
						.append("','").append(sqlLiteral(strUser))
						.append("','").append(pbyDate)
						.append("',").append(0)
						.append(",'").append(pbyDate)
						.append("',").append(dblDisburseAmt)
						.append(")")
						.toString();
				int res = dataCtlr.addNewRecord(insertStatement);
				// Zero rows inserted counts as a failure.
				if (res == 0) {
					throw new SQLException(
							"Error during insertion");
				}
			} catch (SQLException SQLe) {
				throw new SQLException(SQLe.getMessage());
			}
		}		    
		
		updateLoansDisb(lngAccountISN, dtCurrentDay, strUser, dblDisburseAmt);//dtCurrentDay	
		System.out.println("#####AFTER LOANS DISB#####");
    		   //Update DenominationDetails (All Denominations)
    		   updateUserDenom(arrPerDenDetailsData,arrPerRefDenDetailsData,currencyCode,strUser);
    		   System.out.println("#####AFTER USER  DENOM#####");
    		    
    		   //Update  UserWiseTotalDenom (rec/cash disburse/refund)
    		   System.out.println("\nBefore going for updateUserWiseTotalDenom\n");
    		   updateUserWiseTotalDenom(dblDisburseAmt,(Double)htblParam.get("DenomTotal"),refundAmount,(Double)htblParam.get("TotalUserCash"),currencyCode,strUser);
    		   
    		   //Add CashTxnDenom Ground Cash
    		   Hashtable arrDenGnd=(Hashtable)arrPerRefDenDetailsData.get(0);////DENOMINATION TYPE 
    		   // Index 0 holds the denomination-type table and index 2 the refund-type table;
    		   // index 1 is not read here.
    		   Hashtable arrDenRef = (Hashtable)arrPerRefDenDetailsData.get(2);////REFUND TYPE 
    		   addCashTxnDenom(htblAcctISN,arrPerDenDetailsData,arrDenGnd,currencyCode,cashBatchNo,strUser);
	        	
    		   // Only the presence of DENINVOKED matters, not its value.
    		   if(htblParam.containsKey("DENINVOKED")){
    		      //Add CashTxnRefund
    		    addCashTxnRefund(htblAcctISN,arrPerDenDetailsData,arrDenRef,currencyCode,cashBatchNo,strUser);
    		    System.out.println("#####AFTER CASH TXN REFUND#####");
    		   }
	       
	} catch (Exception e) {
		// Every failure in the method, including SQLExceptions from the insert, reaches the caller
		// as an EJBException carrying only the message.
		throw new EJBException(e.getMessage());
	} 

	DHash msg = new DHash();
	msg.putLong("lngCashBatchNo",cashBatchNo);
	msg.putLong("lngTxnBatchNo",txnBatchNo);
	return msg;
	}

	/**
	 * Doubles each single quote so values can sit inside quoted SQL literals, e.g. it's becomes
	 * it''s. A null is returned unchanged, and StringBuffer appends it as the text null.
	 */
	private static String sqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
}
