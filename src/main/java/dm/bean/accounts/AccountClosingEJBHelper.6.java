package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AcCloseRegister;
import dm.persist.accounts.AccountClosingInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CcOdTransferCa;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.common.LockInfo;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.CashTxnBatchHdr;
import dm.persist.trans.CashTxnBatchLine;
import dm.persist.trans.ReconInfo;
import dm.persist.trans.TempXfrTxn;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherHeader;
import dm.persist.trans.VoucherInfo;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

/**
 * Helper for account closure that writes vouchers, cash batch lines and headers, the closing
 * register, account master updates and branch recon rows through the cash, transaction and data
 * managers.
 */
public class AccountClosingEJBHelper extends DMBean {

	// lazily loaded persistent object classes used for query-by-example lookups
	public static Class firstCachedClass;
	public static Class secondCachedClass;
	public static Class thirdCachedClass;
	public static Class fourthCachedClass;
	public static Class fifthCachedClass;
	public static Class DDAccountClass;
	public static Class acCloseRegisterClass;

	private void postVoucherTxn(Voucher voucher, AccountKey key,
			String voucherCurrency, String accountCurrency, double localAmount,
			boolean authRequired) throws RemoteException {

		String baseCurrency = voucher.getBaseCurrency();
		String origTxnInd = voucher.getTxnIndicatorString();
		double vouExRate = voucher.getExRate();

		// The voucher's batch number must parse as a long, or a NumberFormatException is thrown
		// before anything is posted.
		long batchNo = Long.parseLong(voucher.getBatchNo());
		long srlNo = 1l;
		long[] srlNos;

		// set appropriate mapping to refer to right currency fields
		int txnTypMap = AppParams.getCurrencyWiseTxnType(accountCurrency,
				baseCurrency, voucherCurrency);

		if (authRequired) {
			srlNo = getCashMgr().fetchLastSrlNoFromCashTxnBatchLine(key.getBank(),
					key.getBranch(), voucher.getBranchCurrDate(), batchNo) + 1;
		}

		if (voucherCurrency.equalsIgnoreCase(baseCurrency)
				&& (!voucherCurrency.equalsIgnoreCase(accountCurrency))) {
			// This changes the voucher's own amount before any batch line reads it. For example,
			// 100 in base currency at rate 2.5 becomes 250 in the account's currency, and the
			// later steps use 250.
			voucher.setTxnAmount(voucher.getTxnAmount() * vouExRate);
		}
		// Mappings 2 and 3 split the posting into several vouchers, and 0, 1 and 4 post a single
		// line. Any other mapping posts nothing.
		switch (txnTypMap) {
		case 0:
		case 1:
			addCashTxnBatchLine2(voucher, vouExRate, srlNo);
			break;
		case 2:
		case 3: {

			// resolve account keys
			AccountKey[] accountKeys = resolveAccountKeys(key,
					accountCurrency,
					voucherCurrency, txnTypMap);

			// build txn indicators
			String[] txnIndicators = buildTxnIndicators(origTxnInd, txnTypMap);

			// Serial numbers start at 1, or one past the last line already in the batch when
			// authorization is required. For example, with lines 1 to 3 present the next line gets
			// 4.
			srlNos = buildSerialNos(origTxnInd, srlNo, txnTypMap, authRequired);

			// build amount and local equivalents
			double[] amounts = buildAmounts(vouExRate, localAmount, txnTypMap);
			double[] localEquivalents = buildLocalEquivalents(voucher
					.getTxnAmount(), vouExRate, localAmount, txnTypMap);

			// create vouchers
			Voucher[] vouchers = createVouchers(voucher, accountKeys,
					txnIndicators, localEquivalents, amounts, srlNos);
			addCashBatchLines(vouchers);
			addTransferDetails(vouchers);

		}
			break;
		case 4:
			addCashTxnBatchLine2(voucher, localAmount, srlNo);
			break;
		}

	}

	private void addCashTxnBatchLine2(Voucher voucher, double exchangeRate,
			long srlNo) throws RemoteException {

		CashTxnBatchLine cashTxnBatchLine = new CashTxnBatchLine();

		Date transactionDate = voucher.getBranchCurrDate();

		cashTxnBatchLine.setBank(voucher.getBankCode());
		cashTxnBatchLine.setBranch(voucher.getBranchCode());

		cashTxnBatchLine.setModule(voucher.getModule());
		cashTxnBatchLine.setScheme(voucher.getScheme());

		cashTxnBatchLine.setAcctNo(voucher.getAcctNo());
		cashTxnBatchLine.setAcctIsn(voucher.getAcctIsn());

		cashTxnBatchLine.setBatchNo(Long.parseLong(voucher.getBatchNo()));
		cashTxnBatchLine.setSerialNo(srlNo);

		cashTxnBatchLine.setTransactionDate(transactionDate);
		// Entered time comes from the branch's current date, not the wall clock, so lines posted
		// on a back-dated branch day carry that day.
		cashTxnBatchLine.setEnteredTime(DateUtil.getTimestamp(transactionDate));

		cashTxnBatchLine.setCurrencyCode(voucher.getCurrencyCode());
		cashTxnBatchLine.setTransactionAmount(voucher.getTxnAmount());

		cashTxnBatchLine.setExchangeRate(exchangeRate);
		// For example, an amount of 150 at rate 1.2 gives a local equivalent of 180.
		cashTxnBatchLine.setLocalCurrencyEquivalent(voucher.getTxnAmount()
				* exchangeRate);

		cashTxnBatchLine.setTransactionIndicator(voucher.getTxnIndicatorString());
		cashTxnBatchLine.setParticulars(voucher.getParticulars());

		cashTxnBatchLine.setTransactionStatus(voucher.getTxnStatus());

		cashTxnBatchLine.setExceptionCode(voucher.getExceptionCode());
		cashTxnBatchLine
				.forceUpdate("isExceptionalTransaction");
		cashTxnBatchLine.setIsExceptionalTransaction(voucher
				.isExceptionalTransaction());

		cashTxnBatchLine.setOperatorId(voucher.getUserCode());

		cashTxnBatchLine.setTransactionType(voucher.getTxnType());
		cashTxnBatchLine.forceUpdate("isReversal");
		cashTxnBatchLine.setIsReversal(voucher.isReversal());

		cashTxnBatchLine.setChequeNo(voucher.getInstrumentNo());
		cashTxnBatchLine.setChequeDate(voucher.getInstrumentDate());

		cashTxnBatchLine.setSeries(voucher.getSeries());

		if (voucher.getInstrumentType() != null) {
			cashTxnBatchLine.setInstrumentType(voucher.getInstrumentType());
		}

		if (voucher.getPanGirNo() != null) {
			cashTxnBatchLine.setPanGirNo(voucher.getPanGirNo());
		}

		// Without its own value date, the line is value-dated on the transaction date.
		Date valueDate = transactionDate;
		if (voucher.getValueDatingDate() != null) {
			valueDate = voucher.getValueDatingDate();
		}
		cashTxnBatchLine.setValueDatingDate(valueDate);

		// Only a positive ISN is copied, so 0 or a negative value leaves the field unset.
		if (voucher.getAsAndWhenAcctIsn() > 0l) {
			cashTxnBatchLine.setAsAndWhenAcctIsn(voucher.getAsAndWhenAcctIsn());
		}

		cashTxnBatchLine.setRemoteBranch(voucher.getRemoteBranch());
		cashTxnBatchLine.setRemoteTransactionId(voucher.getRemoteTxnId());

		// Insert cashTxnBatchLine
		getCashMgr().addCashTxnBatchLine(cashTxnBatchLine);

	}

	/**
	 * Inserts the cashTxnBatchHdr row for a batch. If isUpdate is true, the
	 * existing header is updated with the voucher amount instead; only the
	 * key columns are set on the object, all other primitives are left null.
	 */
	private int saveCashTxnBatchHeader(Voucher voucher, long tokenNo,
			boolean isUpdate, boolean transferTxn, long transferBatchNo)
			throws RemoteException {

		CashTxnBatchHdr cashTxnBatchHdr = new CashTxnBatchHdr();

		int rowsAffected = 0;
		if (!isUpdate) {

			cashTxnBatchHdr.setBank(voucher.getBankCode());
			cashTxnBatchHdr.setBranch(voucher.getBranchCode());

			cashTxnBatchHdr.setBatchNo(Long.parseLong(voucher.getBatchNo()));

			cashTxnBatchHdr.setTransactionDate(voucher.getBranchCurrDate());
			cashTxnBatchHdr.setEnteredTime(DateUtil.getTimestamp(voucher
					.getBranchCurrDate()));

			cashTxnBatchHdr.setTransactionIndicator(voucher
					.getTxnIndicatorString());
			cashTxnBatchHdr.setTransactionStatus(voucher.getTxnStatus());
			cashTxnBatchHdr.setTokenNo(tokenNo);
			cashTxnBatchHdr.setTransactionType(voucher.getTxnType());
			cashTxnBatchHdr.setOperatorId(voucher.getUserCode());

			cashTxnBatchHdr.setIsReversal(false);
			cashTxnBatchHdr.forceUpdate("isReversal");

			if (transferTxn) {
				// The transfer batch number is recorded only for transfer transactions.
				cashTxnBatchHdr.setTransferBatchNo(transferBatchNo);
			}
			cashTxnBatchHdr.setRemoteBranch(voucher.getRemoteBranch());
			cashTxnBatchHdr.setRemoteTransactionId(voucher.getRemoteTxnId());

			// Insert the cashTxnBatchHdr Row
			rowsAffected = getCashMgr().addCashTxnBatchHeader(cashTxnBatchHdr);

		} else if (isUpdate) {
			// Call cashMgr to update cashTxnLine header
			double localCurrencyAmt = voucher.getTxnAmount();
			// For example, an amount of 100 at rate 1.5 passes 100 as the local amount and 150 as
			// the batch total.
			double totalBatchAmt = localCurrencyAmt
					* voucher.getExRate();
			cashTxnBatchHdr.initPrimitivesAsNull();
			cashTxnBatchHdr.setBank(voucher.getBankCode());
			cashTxnBatchHdr.setBranch(voucher.getBranchCode());
			cashTxnBatchHdr.setBatchNo(Long.parseLong(voucher.getBatchNo()));
			cashTxnBatchHdr.setTransactionDate(voucher.getBranchCurrDate());

			// Update the cashTxnBatchHdr Row
			rowsAffected = getCashMgr().updateCashTxnBatchHeader(cashTxnBatchHdr,
					localCurrencyAmt, totalBatchAmt, true);

		}

		return rowsAffected;
	}

	public AccountKey fetchBCTTGLHead(String bank, String branch,
			long acctIsn)
			throws RemoteException {

		AccountKey key = new AccountKey();

		Date branchDate = AppParams.getBranchParam(bank, branch).getCurrentDay();

		// This finds the BCTT master row whose constitution code matches the account's
		// CONSTITUTION sub-code, taking the latest effective date on or before the branch's
		// current day. For example, with rows effective on the 1st and the 20th and the branch day
		// on the 15th, the row from the 1st is chosen.
		String glSql = "SELECT B.MODULE, B.SCHEME, B.ACCOUNTNO, B.ACCOUNTISN "
				+ "FROM BCTTMASTER B, GENERALLEDGER G "
				+ "WHERE G.ACCOUNTISN = B.ACCOUNTISN AND B.BANK = ? AND B.BRANCH = ? "
				+ "AND B.CONSTITUTIONCODE = (SELECT A.SUBCODE "
				+ "FROM ACMISCODES A, FIXEDCODESLOOKUP F, MODULETYPES M WHERE "
				+ "A.BANK = ? AND A.BRANCH = ? AND A.ACCOUNTISN = ? "
				+ "AND A.BANK = F.BANK AND A.MAINCODE = F.MAINCODE AND M.BANK = A.BANK AND M.MODULE = A.MODULE "
				+ "AND TRIM(F.LOOKUPIDENTIFIER) = ?)  AND B.EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) "
				+ "FROM BCTTMASTER B WHERE B.BANK = ? AND B.BRANCH = ? AND B.CONSTITUTIONCODE = "
				+ "(SELECT A.SUBCODE FROM ACMISCODES A, FIXEDCODESLOOKUP F, MODULETYPES M WHERE A.BANK = ? AND A.BRANCH = ? "
				+ "AND A.ACCOUNTISN = ? AND A.BANK = F.BANK AND A.MAINCODE = F.MAINCODE AND M.BANK = A.BANK AND M.MODULE = A.MODULE "
				+ "AND TRIM(F.LOOKUPIDENTIFIER) = ?) AND B.EFFECTIVEDATE <= ?)";

		// The order must follow the placeholders, because the sub-code lookup appears twice and
		// needs its bank, branch, ISN and identifier each time.
		Object[] params = { bank, branch, bank, branch, new Long(
				acctIsn),
				"CONSTITUTION", bank, branch, bank,
				branch, new Long(acctIsn),
				"CONSTITUTION", branchDate };

		RowSet glRs = null;

		try {

			glRs = getDataMgr().getRowSet(glSql, params);
			if (glRs != null && glRs.first()) {

				// first() only tests that a row exists, so the cursor is moved back and onto row
				// one. Only that first row is read.
				glRs.beforeFirst();
				glRs.next();

				key.setBank(bank);
				key.setBranch(branch);
				key.setModule(glRs.getString("MODULE"));
				key.setScheme(glRs.getString("SCHEME"));
				key.setAcctNo(glRs.getString("ACCOUNTNO"));
				key.setAcctISN(glRs.getLong("ACCOUNTISN"));

				glRs.close();
			} else {
				// An empty or null result means the GL head is not configured, and this is
				// reported as an error rather than returning an empty key.
				throw new DMEjbException(new ExCode(
						"bctt.gl.head.not.set.properly"));
			}

		} catch (SQLException e) {
			Object[] messageArgs = { "BCTTMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table",
					messageArgs), e);
		}

		return key;

	}

	/**
	 * for inserting in acclosergstr table
	 */
	private int insertAcCloseRegister(AccountClosingInfo accountClosingInfo,
			String officerId, double commissionAmount, double interestPaid,
			double calculatedInterest) throws RemoteException {
		int rows = 0;

		// Get data to be inserted in AcCloseRegister
		CustomerAccount customerAccount = accountClosingInfo
				.getCustAccount();
		// The closing date is the branch's current day from the parameters, and the previous
		// status is the account status held in the closing info.
		AccountKey accountKey = customerAccount.getAcctKey();
		Date branchCurrDate = AppParams.getBranchParam(accountKey.getBank(),
				accountKey.getBranch()).getCurrentDay();

		AcCloseRegister acCloseRegister = new AcCloseRegister();

		acCloseRegister.setBank(accountKey.getBank());
		acCloseRegister.setBranch(accountKey.getBranch());

		acCloseRegister.setModule(accountKey.getModule());
		acCloseRegister.setScheme(accountKey.getScheme());

		acCloseRegister.setAcctNo(accountKey.getAcctNo());
		acCloseRegister.setAcctIsn(accountKey.getAcctISN());

		acCloseRegister.setCustIsn(customerAccount.getCustIsn());
		acCloseRegister.setClosingDate(branchCurrDate);

		acCloseRegister.setReason(accountClosingInfo.getReason());

		acCloseRegister.setPrevStatus(customerAccount.getAcctStatus());
		acCloseRegister.setUserId(officerId);

		acCloseRegister.setCommissionAmount(commissionAmount);
		acCloseRegister.setInterestPaid(interestPaid);
		acCloseRegister.setCalcultdint(calculatedInterest);

		acCloseRegister.setCashBatchNo(accountClosingInfo.getCashBatchNo());
		acCloseRegister.setXfrBatchno(accountClosingInfo.getTransferBatchNo());

		// insert into acclosergstr
		try {
			rows = getDataMgr().insertPO(acCloseRegister);
		} catch (SQLException e) {
			Object[] messageArgs = { "ACCLOSERGSTR" };
			throw new DMEjbException(new ExCode("error.ins.table", messageArgs),
					e);
		}
		return rows;
	}

	private int markAccountClosed(AccountKey accountKey, Date branchCurrDate)
			throws RemoteException {
		int rows = 0;

		// Get data to be used in updating AccountMaster
		String bankCode = accountKey.getBank();
		String branchCode = accountKey.getBranch();
		String module = accountKey.getModule();
		long acctIsn = accountKey.getAcctISN();

		String prodType = AppParams.getModule(bankCode, module).getProductType();

		// update accountmaster with acctstatus = C and the closing date
		QueryByExample qbe = new QueryByExample();
		AccountFactory factory = new AccountFactory();
		qbe.setPOFactory(factory);

		// The DDAccount class is loaded on first use and kept in the static field for later calls.
		DDAccount keyObj = (DDAccount) qbe
				.makeExamplePO((DDAccountClass == null) ? (DDAccountClass = loadClassByName("dm.persist.accounts.DDAccount"))
						: DDAccountClass);

		keyObj.setBank(bankCode);
		keyObj.setBranch(branchCode);
		keyObj.setAcctIsn(acctIsn);
		CustomerAccount customerAccount = (CustomerAccount) factory
				.makeInstance(prodType);
		// With primitives nulled, only the status and the closing date are set on the update
		// object. The example object restricts the update to the account's bank, branch and ISN.
		customerAccount.initPrimitivesAsNull();
		customerAccount.setAcctStatus("C");
		customerAccount.setClosingDate(branchCurrDate);

		try {
			rows = getDataMgr().updatePO(customerAccount, qbe);
		} catch (SQLException e) {
			Object[] messageArgs = { "ACCOUNTMASTER" };
			throw new DMEjbException(new ExCode("error.upd.table", messageArgs),
					e);
		}
		return rows;

	}

	/**
	 * This method inserts an entry into VoucherHeader table.
	 */
	private int insertVoucherHeader(AccountClosingInfo accountClosingInfo,
			double interestAmount, double interestPayable)
			throws RemoteException {
		AccountKey accountKey = accountClosingInfo.getAcctKey();
		int rows = 0;

		// Build the voucherHeader to be inserted
		VoucherHeader voucherHeader = new VoucherHeader();

		voucherHeader.setBank(accountKey.getBank());
		voucherHeader.setBranch(accountKey.getBranch());

		voucherHeader.setModule(accountKey.getModule());
		voucherHeader.setScheme(accountKey.getScheme());

		voucherHeader.setAcctNo(accountKey.getAcctNo());
		voucherHeader.setAcctIsn(accountKey.getAcctISN());

		voucherHeader.setCustId(accountClosingInfo.getCustAccount().getCustId());

		voucherHeader.setInterestAmount(interestAmount);
		voucherHeader.setPenalCharges(accountClosingInfo.getPenalInterest());

		voucherHeader.setTdsAmount(accountClosingInfo.getTDSAmount());

		voucherHeader.setEffectiveDate(accountClosingInfo.getBranchCurrDate());

		voucherHeader.setUserId(accountClosingInfo.getUserCode());

		voucherHeader.setCashBatchNo(accountClosingInfo.getCashBatchNo());
		voucherHeader.setTransferBatchNo(accountClosingInfo
				.getTransferBatchNo());

		voucherHeader.setTransactionType(accountClosingInfo.getTxnType());

		voucherHeader.setInterestPayable(interestPayable);
		voucherHeader.setPaymentMode(accountClosingInfo.getPaymentMode());
		voucherHeader.setPayableAmount(accountClosingInfo
				.getPayableAmount());
		voucherHeader.setAddInterest(accountClosingInfo
				.getAdditionalInterestAmount());

		// Renewal columns are filled only when a renewal account exists. The renewal customer is
		// always the closing account's own customer.
		if (accountClosingInfo.getRenAcctKey() != null) {
			AccountKey renAccountKey = accountClosingInfo.getRenAcctKey();

			voucherHeader.setRenewalBank(renAccountKey.getBank());
			voucherHeader.setRenewalBranch(renAccountKey.getBranch());
			voucherHeader.setRenewalModule(renAccountKey.getModule());
			voucherHeader.setRenewalScheme(renAccountKey.getScheme());
			voucherHeader.setRenewalAcctNo(renAccountKey.getAcctNo());
			voucherHeader.setRenewalAcctIsn(renAccountKey.getAcctISN());
			voucherHeader.setRenewalAmount(accountClosingInfo.getRenwalAmt());
			voucherHeader.setRenewalCustId(accountClosingInfo.getCustAccount()
					.getCustId());
		}

		// perform insert of voucherHeader
		try {
			rows = getDataMgr().insertPO(voucherHeader);
		} catch (SQLException e) {
			Object[] messageArgs = { "VOUCHERHEADER" };
			throw new DMEjbException(new ExCode("error.ins.table", messageArgs),
					e);
		}
		return rows;
	}

	private int insertCcOdTransfer(AccountClosingInfo accountClosingInfo)
			throws RemoteException {
		int rows = 0;

		// Get the key for the account for which the closing is done
		AccountKey accountKey = accountClosingInfo.getAcctKey();

		// Build the CcOdTransfer to be inserted
		CcOdTransferCa ccOdTransferCa = new CcOdTransferCa();
		new VoucherInfo();
		Voucher[] vouchers = accountClosingInfo.getVoucherInfo().getVouchers();
		long batchNo = 0;
		// With no vouchers the batch number stays 0. Otherwise the first voucher's batch number is
		// used, so the array must not be empty and the trimmed value must parse as a long.
		if (vouchers != null) {
			batchNo = Long.parseLong(vouchers[0].getBatchNo().trim());
		}

		ccOdTransferCa.setBank(accountKey.getBank());
		ccOdTransferCa.setCcbranch(accountKey.getBranch());

		ccOdTransferCa.setCcodmodule(accountKey.getModule());
		ccOdTransferCa.setCcodscheme(accountKey.getScheme());

		ccOdTransferCa.setCcodaccountno(accountKey.getAcctNo());
		ccOdTransferCa.setCcaccountisn(accountKey.getAcctISN());

		// All contra-asset fields come from the renewal history, which must be present.
		ccOdTransferCa.setContraAssetBranch(accountClosingInfo
				.getCcRenewalHistory().getBranch());
		ccOdTransferCa.setContraAssetModule(accountClosingInfo
				.getCcRenewalHistory().getPrevModule());
		ccOdTransferCa.setContraAssetScheme(accountClosingInfo
				.getCcRenewalHistory().getPrevScheme());

		ccOdTransferCa.setCaaccnumber(accountClosingInfo.getCcRenewalHistory()
				.getPrevAcctNo());
		ccOdTransferCa.setCaaccountisn(accountClosingInfo
				.getCcRenewalHistory().getPrevAcctIsn());

		ccOdTransferCa.setTrfdate(accountClosingInfo.getBranchCurrDate());
		ccOdTransferCa.setBatchNo(batchNo);
		ccOdTransferCa.setTrfamount(accountClosingInfo.getPayableAmount());
		// perform insert of ccOdTransferCa
		try {
			rows = getDataMgr().insertPO(ccOdTransferCa);
		} catch (SQLException e) {
			Object[] messageArgs = { "VOUCHERHEADER" };
			throw new DMEjbException(new ExCode("error.ins.table", messageArgs),
					e);
		}
		return rows;
	}

	private void closeAccount(AccountClosingInfo accountClosingInfo)
			throws RemoteException {

		AccountKey accountKey = accountClosingInfo.getAcctKey();
		String bankCode = accountKey.getBank();
		String accountStatus = accountClosingInfo.getCustAccount()
				.getAcctStatus();
		String officerId = accountClosingInfo.getUserCode();
		Date branchCurrDate = accountClosingInfo.getBranchCurrDate();
		long acctIsn = accountKey.getAcctISN();
		long transferBatchNo = accountClosingInfo.getTransferBatchNo();

		boolean authRequired = AppParams.getImplementedScheme(
				bankCode, accountKey.getBranch(), accountKey.getModule(), accountKey
						.getScheme()).isAuthReqdOnAcctClose();

		boolean isReconRequired = AppParams.getBankParam(bankCode).isReconRequired();

		String prodType = AppParams.getModule(bankCode, accountKey.getModule())
				.getProductType();

		// without separate authorization the closure is authorized right away
		if (!authRequired) {

			lockClosingBatch(accountClosingInfo);
			callAuthCloseProcedure(accountKey, officerId, accountStatus,
					branchCurrDate, "A");
			updateAcCloseRegisterOfficer(bankCode, officerId, acctIsn);

			// update accountmasters
			updateAccountMasterOnClose(accountKey, prodType, branchCurrDate,
					0.0d, 0.0d);

			// update branchRecons for authorizer id
			if (isReconRequired) {

				int brCount = getTxnMgr().countBranchRecon(bankCode, accountKey
						.getBranch(), branchCurrDate, "T",
						transferBatchNo);

				// The recon row is updated only when one already exists for this transfer batch on
				// the branch day.
				if (brCount > 0) {
					BranchRecon branchRecon = new BranchRecon();
					branchRecon.setBank(bankCode);
					branchRecon.setBranch(accountKey.getBranch());
					branchRecon.setBatchNo(transferBatchNo);
					branchRecon.setEnteredDate(branchCurrDate);
					branchRecon.setTransactionType("T");
					branchRecon.setStatus("A");
					branchRecon.setOfficerId(officerId);

					getTxnMgr().updateBranchReconDetails(branchRecon);
				}
			}
		}

	}

	private void lockClosingBatch(AccountClosingInfo accountClosingInfo)
			throws RemoteException {

		AccountKey accountKey = accountClosingInfo.getAcctKey();
		long cashBatchNo = 0;
		long transferBatchNo = 0;
		long closureVoucherNo = 0;

		LockInfo lockInfo = new LockInfo();
		lockInfo.setBankCode(accountKey.getBank());
		lockInfo.setBranchCode(accountKey.getBranch());
		lockInfo.setBranchCurrDate(accountClosingInfo.getBranchCurrDate());
		lockInfo.setPrefix("ACC");

		// A cash batch takes precedence over a transfer batch. When neither number is positive, no
		// lock is taken.
		if (accountClosingInfo.getCashBatchNo() > 0) {

			cashBatchNo = accountClosingInfo.getCashBatchNo();
			lockInfo.setKeys(String.valueOf(cashBatchNo));

			getMainMgr().obtainDataBaseLock(lockInfo, cashBatchNo, closureVoucherNo);

		} else if (accountClosingInfo.getTransferBatchNo() > 0) {

			transferBatchNo = accountClosingInfo.getTransferBatchNo();
			lockInfo.setKeys(String.valueOf(transferBatchNo));

			getMainMgr().obtainDataBaseLock(lockInfo, cashBatchNo, transferBatchNo);
		}
	}

	private String callAuthCloseProcedure(AccountKey accountKey,
			String officerId, String accountStatus, Date branchCurrDate,
			String authorizationFlag) throws RemoteException {

		SPInfo spInfo = null;

		// Seven input values fill the first seven of nine placeholders.
		Object[] params = { accountKey.getBank(), accountKey.getBranch(),
				branchCurrDate, authorizationFlag, officerId,
				new Long(accountKey.getAcctISN()), accountStatus };

		// These are java.sql.Types codes 4 (INTEGER) and 12 (VARCHAR), matching the two
		// placeholders left over.
		int[] jdbcTypes = { 4, 12 };

		try {
			spInfo = getDataMgr().callProcedure(
					"{call DMSP_AUTHACCLOSE (?,?,?,?,?,?,?,?,?)}",
					params,
					jdbcTypes);

		} catch (SQLException e) {

			// spInfo is still null when callProcedure throws, so the message always comes from the
			// exception.
			Object[] messageArgs = { spInfo != null ? spInfo
					.getDisplayMessage() : e.getMessage() };
			throw new DMEjbException(new ExCode("proc.failed.with.reason",
					messageArgs), e);
		}
		return spInfo.getDisplayMessage();
	}

	private int updateAcCloseRegisterOfficer(String bankCode, String officerId,
			long acctIsn) throws RemoteException {
		int rows = 0;
		AcCloseRegister acCloseRegister = new AcCloseRegister();

		QueryByExample qbe = new QueryByExample();
		AcCloseRegister keyobj = (AcCloseRegister) qbe
				.makeExamplePO((acCloseRegisterClass == null) ? (acCloseRegisterClass = loadClassByName("dm.persist.accounts.AcCloseRegister"))
						: acCloseRegisterClass);

		// match the register row by bank and account ISN
		keyobj.setBank(bankCode);
		keyobj.setAcctIsn(acctIsn);

		// Every register row in the bank for this ISN gets the officer, whatever its branch.
		acCloseRegister.initPrimitivesAsNull();
		acCloseRegister.setOfficerId(officerId);

		try {
			rows = getDataMgr().updatePO(acCloseRegister, qbe);
		} catch (SQLException e) {
			Object[] messageArgs = { "ACCLOSERGSTR" };
			throw new DMEjbException(new ExCode("error.upd.table", messageArgs),
					e);
		}
		return rows;
	}

	private int updateAccountMasterOnClose(AccountKey key, String prodType,
			Date branchCurrDate, double interestAmount, double TDSAmount)
			throws RemoteException {
		int rows = 0;
		QueryByExample qbe = new QueryByExample();
		AccountFactory factory = new AccountFactory();
		qbe.setPOFactory(factory);

		DDAccount keyObj = (DDAccount) qbe
				.makeExamplePO((DDAccountClass == null) ? (DDAccountClass = loadClassByName("dm.persist.accounts.DDAccount"))
						: DDAccountClass);

		keyObj.setBank(key.getBank());
		keyObj.setBranch(key.getBranch());
		keyObj.setAcctIsn(key.getAcctISN());

		// CustomerAccount
		CustomerAccount customerAccount = (CustomerAccount) factory
				.makeInstance(prodType);
		// Only the closing date, interest payable and TDS receivable are set on the update object.
		customerAccount.initPrimitivesAsNull();

		customerAccount.setClosingDate(branchCurrDate);
		customerAccount.setInterestPayableLocal(interestAmount);
		customerAccount.setTdsReceivable(TDSAmount);

		try {

			rows = getDataMgr().updatePO(customerAccount, qbe);

		} catch (SQLException e) {
			Object[] messageArgs = { "ACCOUNTMASTER" };
			throw new DMEjbException(new ExCode("error.upd.table", messageArgs),
					e);
		}

		return rows;
	}

	private void updateBranchRecons(AccountClosingInfo accountClosingInfo)
			throws RemoteException {

		TempXfrTxn[] tempXfrTxns = accountClosingInfo.getTempXfrTxns();
		ReconInfo reconInfo = accountClosingInfo.getReconcillationDetails();

		int brachReconNum = 0;

		// Nothing is done without recon details and at least one temporary transfer.
		if (reconInfo != null && tempXfrTxns != null && tempXfrTxns.length > 0) {
			// Iterate through all records in array
			for (int i = 0; i < tempXfrTxns.length; i++) {

				String tmpProdType = AppParams.getModule(
						tempXfrTxns[i].getTransferBank(),
						tempXfrTxns[i].getTransferModule()).getProductType();

				// transfers to the head office account need a branch recon entry
				if ((AppParams.getBranchParam(
						tempXfrTxns[i].getTransferBank(),
						tempXfrTxns[i].getTransferBranch())
						.getHeadOfficeAcctIsn() == tempXfrTxns[i]
						.getTransferAcctIsn())
						&& Module.compareProductType(tmpProdType, 0)) {

					if (reconInfo.getBranchRecons() != null) {
						BranchRecon[] branchRecons = reconInfo
								.getBranchRecons();
						long[] srlNos = getTransferSerialNos(accountClosingInfo);
						// brachReconNum counts only matching transfers, so the k-th head-office
						// transfer fills the k-th branch recon. The serial number is read one
						// position past the transfer's index i.
						branchRecons[brachReconNum]
								.setInwardTransactionNo(srlNos[i + 1]);
						branchRecons[brachReconNum].setSerialNo(i + 1);
						reconInfo.setBranchRecons(branchRecons);

						getTxnMgr().deleteBranchReconDetails(
								tempXfrTxns[brachReconNum].getTransferBank(),
								tempXfrTxns[brachReconNum].getTransferBranch(),
								reconInfo.getTransactionType(),
								accountClosingInfo.getTransferBatchNo(),
								brachReconNum);

					}

					brachReconNum++;
				}
			}

			// Inserting happens once, after the loop, for all recon rows set above.
			if (reconInfo.getBranchRecons() != null) {
				getTxnMgr().insertBranchReconDetails(reconInfo, accountClosingInfo
						.getTransferBatchNo(), 0, "", 0);
			}
		}
	}
}
