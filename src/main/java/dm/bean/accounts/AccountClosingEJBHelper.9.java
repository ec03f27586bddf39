package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountClosingCharges;
import dm.persist.accounts.AccountClosingInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CCRenewalHistory;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.InterestHistory;
import dm.persist.accounts.ProductInfo;
import dm.persist.accounts.TermLoansData;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.BranchParam;
import dm.persist.common.DMPersist;
import dm.persist.common.Module;
import dm.persist.common.RangeConstraints;
import dm.persist.common.Scheme;
import dm.persist.common.SchemeCharge;
import dm.persist.common.SchemeChargeInfo;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.CashTxnBatchHdr;
import dm.persist.trans.CashTxnBatchLine;
import dm.persist.trans.DenomInfo;
import dm.persist.trans.Voucher;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import javax.sql.RowSet;

/**
 * This class implements interfaces to get information required for Account
 * Closing flow. It also provides interfaces for different kinds of closing.
 */
public class AccountClosingEJBHelper extends DMBean {

	// Lazily resolved persistence classes used for query-by-example lookups.
	public static Class firstCachedClass;
	public static Class secondCachedClass;
	public static Class thirdCachedClass;
	public static Class fourthCachedClass;
	public static Class fifthCachedClass;
	public static Class sixthCachedClass;
	public static Class seventhCachedClass;
	public static Class eighthCachedClass;
	public static Class ninthCachedClass;
	public static Class interestHistoryClass;
	public static Class ccRenewalHistoryClass;

	private double getUnrecoveredInterestAmount(AccountKey acctKey)
			throws RemoteException {

		String query;
		RowSet resultSet;

		double totalInterestAmount = 0.0;

		// Outstanding interest for product codes '001' and '014', counting only rows whose
		// recovered flag is 'N' or null. Null amounts count as 0. Example: rows 100/30 and 50/0
		// give 120.
		query = "SELECT (SUM(DMSF_NVLDOUBLE(INTERESTAMOUNT,0)) - SUM(DMSF_NVLDOUBLE(AMOUNTRECOVERED,0))) INTERESTAMOUNTNORMAL"
				+ " FROM INTERESTHISTORY WHERE BANK = ? AND BRANCH = ? AND MODULE = ?"
				+ " AND SCHEME = ? AND ACCOUNTNO = ? AND PRODUCTCODE IN ('001','014')"
				+ " AND NVL(INTERESTRECOVERED, 'N') = 'N'";

		Object[] values = { acctKey.getBank(), acctKey.getBranch(),
				acctKey.getModule(), acctKey.getScheme(), acctKey.getAcctNo() };

		try {
			resultSet = getDataMgr().getRowSet(query, values);
			if (resultSet != null) {
				// With no row, or a SQL NULL sum (getDouble returns 0 for it), the result stays
				// 0.0.
				if (resultSet.first()) {
					totalInterestAmount = resultSet.getDouble("INTERESTAMOUNTNORMAL");
				}
			}
		} catch (SQLException e) {
			Object messageParams[] = { "INTERESTHISTORY" };
			throw new DMEjbException(new ExCode("error.fetch.table",
					messageParams), e);
		}
		return totalInterestAmount;
	}

	/**
	 * This method is used for doing term loan account closing.
	 * 
	 * @param closingInfo
	 *            AccountClosingInfo which holds details required for account
	 *            closing in all modules.
	 * @param dInfo
	 *            DenomInfo structure which must have actual denomination of
	 *            transaction amount.
	 * @param txns
	 *            Array of transaction vouchers.
	 * @return AccountClosingInfo - AccountClosingInfo with updated details.
	 */
	public AccountClosingInfo doTLAccountClosing(AccountClosingInfo closingInfo,
			DenomInfo dInfo, Voucher[] txns) throws RemoteException {

		AccountKey acctKey;
		String officerId;
		AccountClosingInfo tmpClosingInfo = null;
		Scheme scheme;
		String asandwhenpaid;
		boolean iswithIntSeperate;
		AccountOtherTransHelper helper = new AccountOtherTransHelper();
		String remoteTxnId = "";

		acctKey = closingInfo.getCustAccount().getAcctKey();
		officerId = closingInfo.getUserCode();

		scheme = AppParams.getImplementedScheme(acctKey.getBank(), acctKey
				.getBranch(), acctKey.getModule(), acctKey.getScheme());
		iswithIntSeperate = scheme.isSeparateInterestScheme();
		asandwhenpaid = scheme.getInterestAsAndWhen();

		// For payment mode "T" (any case), vouchers from another branch are re-pointed to the
		// closing branch. Their own branch becomes the remote branch, and they share one remote id
		// made of the branch code plus the next "O" sequence number, e.g. "0012" and 345 give
		// "0012345".
		if (closingInfo.getPaymentMode() != null
				&& closingInfo.getPaymentMode().equalsIgnoreCase("T")) {
			if (remoteTxnId == null || remoteTxnId.trim().length() <= 0) {
				long remoteTxnSeqNo = getMainMgr().getNextSequenceNumber("O",
						closingInfo.getBankCode(), closingInfo.getBranchCode());
				remoteTxnId = closingInfo.getBranchCode() + remoteTxnSeqNo;

			}
			if (txns != null && txns.length > 0) {
				for (int j = 0; j < txns.length; j++) {

					if (!txns[j].getBranchCode().equalsIgnoreCase(
							closingInfo.getBranchCode())) {
						// Must run before setBranchCode, which overwrites the branch being saved.
						txns[j].setRemoteBranch(txns[j].getBranchCode());
						txns[j].setBranchCode(closingInfo.getBranchCode());
						txns[j].setRemoteTxnId(remoteTxnId);
						helper.isCheckRemoteBranch(closingInfo.getBankCode(),
								txns[j].getRemoteBranch(), closingInfo
										.getBranchCode());
					}
				}
			}
		}
		findChargeGLKey(acctKey, closingInfo.getTokenNo(), officerId);

		// prepareClosing receives the vouchers already re-pointed to the closing branch.
		tmpClosingInfo = prepareClosing(closingInfo, txns, false);

		// Only vouchers carrying a remote id get a transfer update; the array index goes with
		// them.
		for (int i = 0; i < txns.length; i++) {
			remoteTxnId = txns[i].getRemoteTxnId();

			if (remoteTxnId != null && remoteTxnId.trim().length() > 0) {
				updateVoucherTransfer(txns[i], i);
			}
		}

		updateCashBatchIndicator(acctKey, asandwhenpaid, tmpClosingInfo
				.getBranchCurrDate(), tmpClosingInfo
				.getAsAndWhenPayableAmount(), tmpClosingInfo.getCashBatchNo());

		if (tmpClosingInfo.getSchemeChargeInfo().getTotActualCharge() > 0)
			saveAccountClosingCharges(tmpClosingInfo.getAcctKey(),
					tmpClosingInfo.getSchemeChargeInfo());

		insertAcCloseRegister(tmpClosingInfo, officerId, 0.0, 0.0, 0.0);
		markAccountClosed(acctKey, tmpClosingInfo.getBranchCurrDate());

		// Penal interest is set to the total actual charge before the voucher header, so net
		// payable is credit minus debit minus charges. Example: credit 10,000, debit 2,500,
		// charges 150 give txnAmount 7,500 and net 7,350.
		tmpClosingInfo.setPenalInterest(tmpClosingInfo.getSchemeChargeInfo()
				.getTotActualCharge());

		double txnAmount = tmpClosingInfo.getTotalCreditAmt()
				- tmpClosingInfo.getTotalDebitAmt();

		insertVoucherHeader(tmpClosingInfo, txnAmount, txnAmount
				- tmpClosingInfo.getPenalInterest());
		closeAccount(tmpClosingInfo);
		updateBranchRecons(tmpClosingInfo);

		// For a separate-interest scheme the base account is closed too.
		if (iswithIntSeperate) {
			markAccountClosed(tmpClosingInfo.getBaseAccount().getAcctKey(),
					tmpClosingInfo.getBranchCurrDate());
		}
		updateAccountClosureType(acctKey, "C");

		checkAcCloseRegisterExists(acctKey.getBank(), acctKey.getBranch(),
				acctKey.getAcctISN());

		tmpClosingInfo = getVouchersOfCashAndTransfer(tmpClosingInfo);

		saveDenomAndUpdateCurrency(tmpClosingInfo, dInfo);
		saveDenomAndUpdateCurrency(tmpClosingInfo, checkNotFrozen(
				acctKey.getBank(), acctKey.getBranch(), acctKey.getAcctISN()));

		return tmpClosingInfo;
	}

	private void updateCashBatchIndicator(AccountKey acctKey,
			String asandwhenpaid, Date branchDate, double asAndWhenPayableAmt,
			long cashBatchNo) throws RemoteException {

		CashTxnBatchHdr batchHdr = null;
		String amountIndicator;

		// Runs only for a positive cash batch on an as-and-when "A" scheme; asandwhenpaid must not
		// be null. A zero payable amount counts as credit (CSCR).
		if (cashBatchNo > 0 && asandwhenpaid.equalsIgnoreCase("A")) {
			batchHdr = new CashTxnBatchHdr();
			batchHdr.setBank(acctKey.getBank());
			batchHdr.setBranch(acctKey.getBranch());
			batchHdr.setBatchNo(cashBatchNo);
			batchHdr.setTransactionDate(branchDate);
			amountIndicator = "";

			if (asAndWhenPayableAmt > 0.0) {
				amountIndicator = "CSDR";
			} else {
				amountIndicator = "CSCR";
			}
			getCashMgr().updateTxnIndicatoreInCashBatchHdr(batchHdr,
					amountIndicator);
		}
	}

	/**
	 * Persists one row per charge with a positive actual amount. Every row gets the same waiver
	 * reason. Nothing is saved when the charge array is null.
	 */
	private void saveAccountClosingCharges(AccountKey acctKey,
			SchemeChargeInfo chargeinfo) throws RemoteException {

		SchemeCharge[] schemeCharge = chargeinfo.getSchemeCharges();

		String waiverReason = chargeinfo.getWaiverReason();

		if (schemeCharge != null) {
			List schemechargeList = new ArrayList();
			AccountClosingCharges[] chargerecords = null;

			for (int i = 0; i < schemeCharge.length; i++) {

				if (schemeCharge[i].getActualAmt() > 0.0) {
					AccountClosingCharges charges = new AccountClosingCharges();

					charges.setBank(acctKey.getBank());
					charges.setBranch(acctKey.getBranch());
					charges.setModule(acctKey.getModule());
					charges.setScheme(acctKey.getScheme());
					charges.setAcctNo(acctKey.getAcctNo());
					charges.setAcctIsn(acctKey.getAcctISN());
					charges.setChargedDesc(schemeCharge[i].getDesc());
					charges.setChargeCode(schemeCharge[i].getChargeCode());
					charges.setCalculatedAmount(schemeCharge[i]
							.getChargeAmount());
					charges.setChargesAmount(schemeCharge[i].getActualAmt());
					charges.setWaiverReason(waiverReason);

					schemechargeList.add(charges);
				}// end of if
				if (schemechargeList != null) {
					chargerecords = (AccountClosingCharges[]) schemechargeList
							.toArray(new AccountClosingCharges[0]);
				}
			}// end of for
			// chargerecords is null when the charge array is empty.
			checkNotBaseAccount(chargerecords);
		} // end of if

	}

	/**
	 * This method is used for doing authorisation or rejection for term loan
	 * closing.
	 * 
	 * @param closeInfo
	 *            AccountClosingInfo which holds details required for account
	 *            closing in all modules.
	 * @param authStatus
	 *            Indicates whether 'Authorise' (10) or 'Reject' (11) to be
	 *            done.
	 */
	public void authOrRejectTLClosingAccount(AccountClosingInfo closeInfo,
			int authStatus) throws RemoteException {

		// 10 authorises, 11 rejects; any other status does nothing.
		if (authStatus == 10) {
			authorizeTLClosing(closeInfo);
		} else if (authStatus == 11) {
			rejectTLClosing(closeInfo);
		}
	}

	private void authorizeTLClosing(AccountClosingInfo closeInfo)
			throws RemoteException {

		AccountKey acctKey;
		String prevStatus;
		String officerId;
		long currCustId;
		Date branchDate;
		String productType;
		boolean isReconcile;
		long transferBatchNo;
		BranchRecon branchRecon;

		acctKey = closeInfo.getAcctKey();
		prevStatus = closeInfo.getPrevAcctStatus();
		officerId = closeInfo.getOfficerId();
		currCustId = closeInfo.getCustIsn();
		branchDate = AppParams.getBranchParam(acctKey.getBank(),
				acctKey.getBranch()).getCurrentDay();
		productType = AppParams.getModule(acctKey.getBank(),
				acctKey.getModule()).getProductType();
		isReconcile = AppParams.getBankParam(acctKey.getBank())
				.isReconRequired();
		transferBatchNo = closeInfo.getTransferBatchNo();

		lockClosingBatch(closeInfo);

		// "A" is passed as the action here and "R" in rejectTLClosing.
		if (closeInfo.isCustClose()) {
			callAuthCustAcClose(acctKey, officerId, prevStatus, branchDate,
					currCustId, "A");
		} else {
			callAuthCloseProcedure(acctKey, officerId, prevStatus, branchDate,
					"A");
		}

		updateAcCloseRegisterOfficer(acctKey.getBank(), officerId, acctKey
				.getAcctISN());
		updateAccountMasterOnClose(acctKey, productType, branchDate, 0.0, 0.0);

		InterestHistory[] interestList = fetchInterestHistory2(null, acctKey
				.getBank(), acctKey.getAcctISN(), false);

		// A null history list skips the recovery update.
		if (interestList != null) {
			markInterestRecovered(interestList, branchDate);
		}
		// The recon row is updated only when the bank requires reconciliation and at least one
		// transfer ("T") recon exists for this batch on the branch date.
		if (isReconcile && getTxnMgr().countBranchRecon(acctKey.getBank(),
				acctKey.getBranch(), branchDate, "T", transferBatchNo) > 0) {

			branchRecon = new BranchRecon();

			branchRecon.setBank(acctKey.getBank());
			branchRecon.setBranch(acctKey.getBranch());
			branchRecon.setBatchNo(transferBatchNo);
			branchRecon.setEnteredDate(branchDate);
			branchRecon.setTransactionType("T");
			branchRecon.setStatus("A");
			branchRecon.setOfficerId(officerId);
			getTxnMgr().updateBranchReconDetails(branchRecon);
		}

	}

	/**
	 * Marks each given history row as charged and recovered, with charged date set to currDate and
	 * amount recovered equal to its full interest amount. The target row is matched on bank,
	 * account ISN, interest code, applied date and interest amount, among rows not yet charged. An
	 * empty array gives an empty batch.
	 */
	private int[] markInterestRecovered(InterestHistory[] interestList,
			Date currDate) throws RemoteException {

		int length = interestList.length;

		InterestHistory[] intHistories = new InterestHistory[length];
		QueryByExample[] query = new QueryByExample[length];
		InterestHistory[] whereCondition = new InterestHistory[length];

		for (int i = 0; i < length; i++) {
			query[i] = new QueryByExample();
			whereCondition[i] = (InterestHistory) query[i]
					.makeExamplePO(interestHistoryClass == null ? interestHistoryClass = loadClassByName("dm.persist.accounts.InterestHistory")
							: interestHistoryClass);

			whereCondition[i].setBank(interestList[i].getBank());
			whereCondition[i].setAcctIsn(interestList[i].getAcctIsn());
			whereCondition[i].setIsCharged(false);
			query[i].addRestriction("isCharged", 12);
			whereCondition[i].setInterestCode(interestList[i]
					.getInterestCode());
			whereCondition[i].setAppliedDate(interestList[i].getAppliedDate());
			query[i].addRestriction("AppliedDate", 1);
			query[i].addRestriction("ChargedDate", 10);
			whereCondition[i].setInterestAmount(interestList[i]
					.getInterestAmount());

			intHistories[i] = new InterestHistory();
			// Primitives start as null; the two flags are forced so that their true values go into
			// the update.
			intHistories[i].initPrimitivesAsNull();
			intHistories[i].setIsCharged(true);
			intHistories[i].forceUpdate("isCharged");
			intHistories[i].setIsInterestRecovered(true);
			intHistories[i].forceUpdate("isInterestRecovered");
			intHistories[i].setChargedDate(currDate);
			intHistories[i].setAmountRecovered(interestList[i]
					.getInterestAmount());

		}
		try {
			// One example query per history row, at the same index as its update values.
			return getDataMgr().updatePOBatch(intHistories, query);
		} catch (SQLException e) {
			Object messageParams[] = { "INTERESTHISTORY" };
			throw new DMEjbException(new ExCode("error.upd.table",
					messageParams), e);
		}
	}

	private void rejectTLClosing(AccountClosingInfo closeInfo)
			throws RemoteException {

		AccountKey acctKey;
		String prevStatus;
		String officerId;
		long currCustId;
		Date custExpiryDate;
		Date branchDate;
		long cashBatchNo;
		long transferBatchNo;

		acctKey = closeInfo.getAcctKey();
		prevStatus = closeInfo.getPrevAcctStatus();
		officerId = closeInfo.getOfficerId();
		currCustId = closeInfo.getCustIsn();
		custExpiryDate = closeInfo.getCustAccount().getReviewDate();
		branchDate = AppParams.getBranchParam(acctKey.getBank(),
				acctKey.getBranch()).getCurrentDay();
		cashBatchNo = closeInfo.getCashBatchNo();
		transferBatchNo = closeInfo.getTransferBatchNo();

		lockClosingBatch(closeInfo);

		if (closeInfo.isCustClose()) {
			callAuthCustAcClose(acctKey, officerId, prevStatus, branchDate,
					currCustId, "R");
		} else {
			callAuthCloseProcedure(acctKey, officerId, prevStatus, branchDate,
					"R");
		}

		// Rejecting Denomination entries
		if (cashBatchNo != 0)
			rejectCashDenomEntries(acctKey, branchDate, cashBatchNo);

		// Rejecting Cash credit Gold transaction
		rejectCashCreditGoldTransaction(custExpiryDate, acctKey);

		if (transferBatchNo != 0)
			deleteBranchRecon(acctKey.getBank(), acctKey.getBranch(),
					transferBatchNo);

		// Income seepage and exceptional transactions are removed only when charges were
		// recovered, keyed on the cash batch if positive, otherwise on the transfer batch.
		if (closeInfo.getRecoverCharges() > 0.0) {
			if (cashBatchNo > 0) {
				getRemitMgr().deleteIncomeSeepage(acctKey.getBank(),
						acctKey.getBranch(), cashBatchNo, branchDate);
				getRemitMgr().deleteExceptionalTxns(acctKey.getBank(),
						acctKey.getBranch(), cashBatchNo, branchDate);
			} else {
				getRemitMgr().deleteIncomeSeepage(acctKey.getBank(),
						acctKey.getBranch(), transferBatchNo, branchDate);
				getRemitMgr().deleteExceptionalTxns(acctKey.getBank(),
						acctKey.getBranch(), transferBatchNo, branchDate);
			}
		}

	}

	/**
	 * Reads only the first batch line. Characters 2 and 3 of its indicator give the side, so
	 * "CSCR" yields "CR" and the amount is negated. The indicator must be at least four characters
	 * long.
	 */
	private void rejectCashDenomEntries(AccountKey acctKey, Date branchDate,
			long cashBatchNo) throws RemoteException {

		double transactionAmt = 0.0;
		boolean rejectDenomEntry = false;
		boolean isDisburse = false;
		String baseCurrency;
		CashTxnBatchLine lines = new CashTxnBatchLine();
		BranchParam branchParam = AppParams.getBranchParam(acctKey.getBank(),
				acctKey.getBranch());
		boolean needDisbursePayment = branchParam.needDisbursePayment();
		String[] fieldNames = { lines.getDbColumnFor("TransactionAmount"),
				lines.getDbColumnFor("TransactionIndicator") };

		CashTxnBatchLine batchLine[] = getCashMgr().getCashBatchLines(
				acctKey.getBank(), acctKey.getBranch(), cashBatchNo,
				branchDate, fieldNames);

		// consider the cashentry records has only one transaction

		transactionAmt = batchLine[0].getTransactionAmount();
		String txnIndicator = batchLine[0].getTransactionIndicator()
				.substring(2, 4);

		if (txnIndicator.equalsIgnoreCase("CR")) {
			transactionAmt = -transactionAmt;
		}
		// Credits are always rejected with flag 0. A positive debit is rejected with flag 1 only
		// when the branch needs no disburse payment. A zero amount rejects nothing.
		if (transactionAmt < 0)
			rejectDenomEntry = true;

		if (transactionAmt > 0 && needDisbursePayment == false) {
			rejectDenomEntry = true;
			isDisburse = true;
		}

		if (rejectDenomEntry == true) {
			// Denomination entries are touched only when the branch runs the cash module.
			if (branchParam.isCashModuleImplemented()) {
				baseCurrency = branchParam.getBaseCurrency();
				getCashMgr().rejectDenomEntry(acctKey.getBank(),
						acctKey.getBranch(), baseCurrency, cashBatchNo,
						isDisburse ? 1 : 0);
			}
		}

	}

	/**
	 * This method is used for getting details for doing DL/BL account
	 * closing.
	 * 
	 * @param acctKey
	 *            Key of the account for which closing to be done.
	 * @param custId
	 *            The customer Id.
	 * @return AccountClosingInfo - AccountClosingInfo with populated details.
	 */
	public AccountClosingInfo getDLBLAccountClosingInfo(AccountKey acctKey,
			String custId) throws RemoteException {
		AccountClosingInfo closingInfo = null;
		TermLoansData tLoansData = null;
		InterestHistory[] histories;
		ProductInfo productInfo;
		String asandwhenpaid;
		Date branchDate;
		Scheme scheme;
		CustomerAccount acct;
		String baseCurrency;
		boolean needRevert = false;
		RangeConstraints[] xrates;
		double exchangeRate = 0;
		closingInfo = new AccountClosingInfo();
		scheme = AppParams.getImplementedScheme(acctKey.getBank(), acctKey
				.getBranch(), acctKey.getModule(), acctKey.getScheme());
		asandwhenpaid = scheme.getInterestAsAndWhen();
		BranchParam branchParam = AppParams.getBranchParam(acctKey.getBank(),
				acctKey.getBranch());
		branchDate = branchParam.getCurrentDay();
		baseCurrency = branchParam.getBaseCurrency();
		// The account number and ISN read here are written back into the caller's acctKey.
		acct = getAccountMgr().getCustomerAccount(acctKey, true);

		checkAccountBelongsToCustomer(custId, acct.getCustId());
		acctKey.setAcctNo(acct.getAcctNo());
		acctKey.setAcctISN(acct.getAcctIsn());
		checkAcctStatus(acct.getAcctStatus());

		closingInfo = fetchSchemeCharges(closingInfo, acctKey, acct
				.getChargeBalance());
		closingInfo = populateClosingInfo(closingInfo, acct, acctKey,
				branchDate);

		closingInfo = setNpaDetails(closingInfo, acctKey, branchDate);

		xrates = fetchExchangeRateConstraints();

		// Term loan data is loaded only for as-and-when "A" schemes and stays null otherwise.
		if (asandwhenpaid.equalsIgnoreCase("A")) {

			tLoansData = getLoanMgr().fetchTermLoanData(acctKey.getBank(),
					acctKey.getBranch(), acctKey.getAcctISN());
		}
		histories = fetchInterestHistories(acctKey);

		// Clears temporary transfer transactions for the account before the closing details are
		// worked out.
		getTxnMgr().deleteTempXfrTxn(acctKey);

		exchangeRate = getExchangeRateForClosing(acctKey.getBank(), acctKey
				.getBranch(), baseCurrency, acct.getCurrencyCode(), branchDate);

		needRevert = doCashCreditGold(acct.getReviewDate(), acctKey);

		productInfo = calculateClosingInterest(acctKey, branchDate);

		closingInfo.setAcctKey(acctKey);
		closingInfo.setCustAccount(acct);
		closingInfo.setRateTypes(xrates);
		productInfo.setUnchargedInterestList(histories);
		closingInfo.setProductInfo(productInfo);
		closingInfo.setBaseCurrency(baseCurrency);
		closingInfo.setTxnCurrencyCode(baseCurrency);
		closingInfo.setBranchCurrDate(branchDate);
		closingInfo.setTermLoansData(tLoansData);
		closingInfo.setExRate(exchangeRate);
		closingInfo.setNeedRevert(needRevert);
		closingInfo.setChangesTxnCharges(sumInactiveChangesAmount(acctKey
				.getBank(), acctKey.getBranch(), acct.getModule(), acct
				.getScheme(), acct.getAcctNo()));

		return closingInfo;
	}

	/**
	 * Each check throws DMEjbException and stops the fetch when the account cannot be closed.
	 */
	private AccountClosingInfo populateClosingInfo(
			AccountClosingInfo closingInfo, CustomerAccount acct,
			AccountKey acctKey, Date branchDate) throws RemoteException {
		String productType;
		WarningInfo warnInfo;

		productType = AppParams.getModule(acctKey.getBank(),
				acctKey.getModule()).getProductType();

		checkNoPendingLien(acctKey.getAcctISN(), acct.getAcctStatus());
		// Account validation
		warnInfo = getMainMgr().validateAccount(acctKey, "");

		if (warnInfo != null) {
			warnInfo.setName(acct.getNameShort());
		}

		checkPendingRealisation(productType, acct.getLocalLedgerBalance(), acct
				.getLocalAvailableBalance(), acct.getLedgerBalanceForeign());

		checkHasTransactions(acct.getLastTransactionDate());

		checkNoPendingBalances(acct);

		checkNoAttachedSi(acctKey);

		checkNoPendingOwEntries2(acctKey.getAcctISN());

		DMPersist[] records = checkAccountBelongsToCustomer(
				acctKey.getBank(), acctKey.getAcctISN());

		if (records != null) {
			checkNotBaseAccount(records);
		}

		checkNoPendingIssuedCheques(acctKey.getAcctISN(), branchDate);

		// Cheque series and CC renewal history are fetched only for product type 2.
		if (Module.compareProductType(productType, 2)) {
			closingInfo.setChequeSeriesOfAcct(getInstrumentMgr()
					.getChequeSeries(acctKey.getBank(), "A", acctKey.getAcctISN()));

			closingInfo.setCcRenewalHistory(getCCRenewalHistory(acctKey));

		}
		closingInfo.setWarnInfo(warnInfo);
		return closingInfo;
	}

	private CCRenewalHistory getCCRenewalHistory(AccountKey acctKey)
			throws RemoteException {
		CCRenewalHistory renewalHistory = null;
		QueryByExample _obj = new QueryByExample();
		// Looks up the renewal row whose new module, scheme, account number and ISN match this
		// account.
		renewalHistory = (CCRenewalHistory) _obj
				.makeExamplePO(ccRenewalHistoryClass == null ? ccRenewalHistoryClass = loadClassByName("dm.persist.accounts.CCRenewalHistory")
						: ccRenewalHistoryClass);

		renewalHistory.setNewModule(acctKey.getModule());
		renewalHistory.setNewScheme(acctKey.getScheme());
		renewalHistory.setNewAcctNo(acctKey.getAcctNo());
		renewalHistory.setNewAcctIsn(acctKey.getAcctISN());

		try {
			return (CCRenewalHistory) getDataMgr().getPO(_obj);
		} catch (SQLException e) {
			Object msgArgs[] = { "CCRENEWHIST" };
			throw new DMEjbException(new ExCode("error.fetch.table", msgArgs),
					e);
		}
	}

	/**
	 * Bills are pending when product type 8 has a negative local ledger balance, or for any
	 * product when the foreign ledger balance is negative. Otherwise cheques are pending when
	 * ledger and available balances differ by any amount, since the doubles are compared exactly.
	 */
	private void checkPendingRealisation(String productType, double bal1,
			double bal2, double bal3) {
		if ((Module.compareProductType(productType, 8) && bal1 < 0)
				|| bal3 < 0) {
			throw new DMEjbException(new ExCode(
					"acct.consist.bills.pending.for.realisation"));
		} else if (bal1 != bal2) {
			throw new DMEjbException(new ExCode(
					"cheque.pending.for.realisation"));
		}
	}

	/**
	 * This method is used for doing DL/BL account closing.
	 * 
	 * @param closingInfo
	 *            AccountClosingInfo which holds details required for account
	 *            closing in all modules.
	 * @param dInfo
	 *            DenomInfo structure which must have actual denomination of
	 *            transaction amount.
	 * @param txns
	 *            Array of transaction vouchers.
	 * @return AccountClosingInfo - AccountClosingInfo with updated details.
	 */

	public AccountClosingInfo doDLBLAccountClosing(
			AccountClosingInfo closingInfo, DenomInfo dInfo, Voucher[] txns)
			throws RemoteException {

		AccountKey acctKey;
		String officerId;
		AccountClosingInfo tmpClosingInfo = null;
		Scheme scheme;
		String asandwhenpaid;

		acctKey = closingInfo.getCustAccount().getAcctKey();
		officerId = closingInfo.getUserCode();
		scheme = AppParams.getImplementedScheme(acctKey.getBank(), acctKey
				.getBranch(), acctKey.getModule(), acctKey.getScheme());

		asandwhenpaid = scheme.getInterestAsAndWhen();

		// The cheque leaf for the instrument number is updated before charges are worked out and
		// prepareClosing runs.
		getInstrumentMgr().modifyChequeStatusOfLeaf(acctKey, "I", "U",
				closingInfo.getBranchCurrDate(),
				closingInfo.getInstrumentNo());

		findChargeGLKey(acctKey, closingInfo.getTokenNo(), officerId);

		tmpClosingInfo = prepareClosing(closingInfo, txns, false);

		updateCashBatchIndicator(acctKey, asandwhenpaid, tmpClosingInfo
				.getBranchCurrDate(), tmpClosingInfo
				.getAsAndWhenPayableAmount(), tmpClosingInfo.getCashBatchNo());

		if (tmpClosingInfo.getServChargeInfo().getSumOfActualCharges() > 0) {

			saveAccountClosingCharges(tmpClosingInfo.getAcctKey(),
					tmpClosingInfo.getServChargeInfo());
		}
		// Updates an existing close register row so that a repeated closing of the account adds no
		// second row.
		if (fetchCloseRegister(tmpClosingInfo.getCustAccount().getAcctIsn()) != null) {
			updateCloseRegister(tmpClosingInfo, officerId, 0.0, 0.0, 0.0);
		} else {
			insertAcCloseRegister(tmpClosingInfo, officerId, 0.0, 0.0, 0.0);

		}
		markAccountClosed(acctKey, tmpClosingInfo.getBranchCurrDate());

		double txnAmount = tmpClosingInfo.getTotalCreditAmt()
				- tmpClosingInfo.getTotalDebitAmt();
		// Net payable here uses the penal interest held before the next line replaces it with the
		// service charge total. doTLAccountClosing replaces it first.
		double netPayableAmount = txnAmount - tmpClosingInfo.getPenalInterest();
		tmpClosingInfo.setPenalInterest(tmpClosingInfo.getServChargeInfo()
				.getSumOfActualCharges());

		insertVoucherHeader(tmpClosingInfo, txnAmount, netPayableAmount);
		updateBranchRecons(tmpClosingInfo);
		closeAccount(tmpClosingInfo);
		updateAccountClosureType(acctKey, "C");

		tmpClosingInfo = getVouchersOfCashAndTransfer(tmpClosingInfo);
		saveDenomAndUpdateCurrency(tmpClosingInfo, dInfo);

		// Without renewal history, a CC/OD transfer is inserted only when a temporary transfer
		// exists.
		if (tmpClosingInfo.isCCRenewal()) {

			if (tmpClosingInfo.getCcRenewalHistory() == null) {
				if (tmpClosingInfo.getTempXfrTxn() != null)
					insertCcOdTransfer2(tmpClosingInfo);
			}
		}

		if (tmpClosingInfo.isCCRenewal()) {

			// With renewal history, the existing CA transfer row is updated, or a new one
			// inserted.
			if (tmpClosingInfo.getCcRenewalHistory() != null) {

				if (fetchCcOdTransferCa(tmpClosingInfo.getAcctKey().getAcctISN()) != null) {
					updateCcOdTransferCa(tmpClosingInfo);
				} else {
					insertCcOdTransfer(tmpClosingInfo);
				}
			}
		}

		saveDenomAndUpdateCurrency(tmpClosingInfo, checkNotFrozen(
				acctKey.getBank(), acctKey.getBranch(), acctKey.getAcctISN()));

		return tmpClosingInfo;
	}

	/**
	 * This method is used for doing authorisation or rejection for DL/BL
	 * closing.
	 * 
	 * @param closeInfo
	 *            AccountClosingInfo which holds details required for account
	 *            closing in all modules.
	 * @param authStatus
	 *            Indicates whether 'Authorise' (10) or 'Reject' (11) to be
	 *            done.
	 */
	public void authOrRejectDLBLClosingAccount(AccountClosingInfo closeInfo,
			int authStatus) throws RemoteException {
		// 10 runs processTransferClosing, 11 runs processRejectClosing; other values do nothing.
		if (authStatus == 10) {
			processTransferClosing(closeInfo);
		} else if (authStatus == 11) {
			processRejectClosing(closeInfo);
		}
	}

}
