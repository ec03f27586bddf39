package dm.bean.bills;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.bills.BillInfo;
import dm.persist.bills.BillsKey;
import dm.persist.bills.BillsRegister;
import dm.persist.bills.BillsSchemeParam;
import dm.persist.common.BranchParam;
import dm.persist.common.ExchangeRate;
import dm.persist.common.MakerCheckerInfo;
import dm.persist.loans.DraweeLimit;
import dm.persist.loans.DraweeLimitHist;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;

public class BillMgrEJB extends DMBean {

	/** java.lang.Class instance */
	public static Class billsRegisterClass;

	/** java.lang.Class instance */
	public static Class billsSchemeParamClass;

	/** java.lang.Class instance */
	public static Class billsParameterClass;

	/** java.lang.Class instance */
	public static Class billInfoClass;

	/** java.lang.Class instance */
	public static Class transferDetailClass;

	/** java.lang.Class instance */
	public static Class draweeLimitClass;

	/** java.lang.Class instance */
	public static Class draweeLimitHistClass;

	/**
	 * tags the serial number if there are more than one detail entries in the
	 * transferdetails for the same batch prepares the contra particulars.
	 */
	private TransferDetail[] assignContraParticulars(
			TransferDetail[] transferDetail) throws RemoteException {

		// The array must hold at least two entries. The batch key comes from entry 0, and only
		// entries 0 and 1 get particulars.
		long srlNoLast = 0;
		long srlNoNext = 0;
		String bank = transferDetail[0].getBank();
		String branch = transferDetail[0].getBranch();
		long trfBatchNo = transferDetail[0].getBatchNo();
		Date trfBatchCreDate = transferDetail[0].getBatchCreateDate();

		// serial numbers to be retrieved from transferdetail only when
		// existing entries are present for the current batch
		if (getTransferMgr().doesBatchExistInTransferHeader(bank, branch,
				trfBatchNo, trfBatchCreDate)) {
			srlNoLast = getTransferMgr().fetchLastSrlNoFromTransDetail(bank,
					branch, trfBatchNo, trfBatchCreDate);
			srlNoNext = getTransferMgr().fetchLastSrlNoFromTransDetail(bank,
					branch, trfBatchNo, trfBatchCreDate);
			// A zero from the fetch is handled like a new batch, falling back to serials 1 and 2.
			if (srlNoLast == 0)
				srlNoLast = 1;
			if (srlNoNext == 0)
				srlNoNext = 2;

		} else { // No Existing entries for this batch
			srlNoLast = 1;
			srlNoNext = 2;

		}

		// Each leg names the serial of its opposite entry. In a new batch, entry 0 reads "TO
		// CONTRA ENTRY FOR 2" and entry 1 reads "BY CONTRA ENTRY FOR 1".
		transferDetail[0].setParticulars("TO CONTRA ENTRY FOR " + srlNoNext);
		transferDetail[1].setParticulars("BY CONTRA ENTRY FOR " + srlNoLast);
		return transferDetail;
	}

	/**
	 * Builds one unsaved leg of the realisation batch. It takes the register's realisation batch
	 * number and the branch's current business day. The currency is always the base currency.
	 */
	private TransferDetail buildTransferDetail(String userId,
			AccountKey accountKey, BranchParam branchParams, double amount,
			BillsRegister billsRegister) {

		TransferDetail transferDetail = new TransferDetail();

		transferDetail.setBatchNo(billsRegister.getRlsnBatchNo());
		transferDetail.setBatchCreateDate(branchParams.getCurrentDay());
		transferDetail.setBank(accountKey.getBank());
		transferDetail.setBranch(accountKey.getBranch());
		transferDetail.setModule(accountKey.getModule());
		transferDetail.setScheme(accountKey.getScheme());
		transferDetail.setAcctNo(accountKey.getAcctNo());
		transferDetail.setAcctIsn(accountKey.getAcctISN());
		transferDetail.setCurrencyCode(branchParams.getBaseCurrency());
		transferDetail.setTransactionAmount(amount);
		transferDetail.setExchangeRate(billsRegister.getExchangeRate());
		// The local equivalent is amount times the register's rate; for example, 100.00 at 82.5
		// gives 8250.00.
		transferDetail.setLocalCurrencyEquivalent(amount
				* billsRegister.getExchangeRate());
		transferDetail.setTransactionStatus("E");
		transferDetail
				.setValueDatingDate(branchParams.getCurrentDay());
		transferDetail.setIsExceptionalTransaction(false);
		transferDetail.setIsReversal(false);
		transferDetail.setOperatorId(userId);
		transferDetail.setTransactionType(billsRegister.getBillChequeType());

		return transferDetail;

	}

	private void addTransferHeader2(BranchParam branchParams,
			String operatorId, long trnsfrBatchNo, double amount, String type,
			String instrumentType) throws RemoteException {
		TransferHeader transferHeader = new TransferHeader();
		transferHeader.initPrimitivesAsNull();
		transferHeader.setBatchNo(trnsfrBatchNo);
		transferHeader.setBank(branchParams.getBank());
		transferHeader.setBranch(branchParams.getBranch());
		transferHeader.setBatchCreateDate(branchParams
				.getCurrentDay());
		// The create time is derived from the branch's business day, not the machine clock.
		transferHeader.setBatchCreateTime(DateUtil
				.getTimestamp(branchParams.getCurrentDay()));
		transferHeader.setInstrumentCurrency(branchParams.getBaseCurrency());
		transferHeader.setTransactionAmount(amount);
		transferHeader.setStatus("E");
		transferHeader.setOperatorId(operatorId);
		transferHeader.setTransactionType(type);
		// A null or blank instrument type leaves the header's field unset.
		if (instrumentType != null && instrumentType.trim().length() > 0)
			transferHeader.setInstrumentType(instrumentType);
		// The header is added first and then updated through the same object.
		getTransferMgr().addTransferVoucherInTransferHeader(transferHeader);
		getTransferMgr().updateTransferHeader(transferHeader, true);

	}

	/**
	 * Returns the rate from the instrument currency to the base currency for the branch's current
	 * business day, with rate type "CNB" and actual/notional flag "A".
	 */
	private double fetchExchangeRate(String bank, String branch,
			String instrumentCurrency, String baseCurrencyCode)
			throws RemoteException {
		BranchParam branchParams = AppParams.getBranchParam(bank, branch);
		Date systemDate = branchParams.getCurrentDay();
		ExchangeRate exchangeRate = new ExchangeRate();
		exchangeRate.setBank(bank);
		exchangeRate.setRateDate(systemDate);
		exchangeRate.setFromCurrency(instrumentCurrency);
		exchangeRate.setToCurrencyCode(baseCurrencyCode);
		exchangeRate.setRateType("CNB");
		exchangeRate.setActualNotional("A");
		return getMainMgr().getExchangeRate(exchangeRate, branch);
	}

	/**
	 * Only "D" and "EA" (any case) return normally. Every other value throws, and a value not
	 * listed here carries the empty code. A null status throws NullPointerException.
	 */
	private void checkBillStatus2(String billStatus) {
		String exCode = "";

		if (billStatus.equalsIgnoreCase("D")) {
			return;
		} else if (billStatus.equalsIgnoreCase("EA")) {
			return;
		} else if (billStatus.equalsIgnoreCase("R")) {
			exCode = "bill.marked.for.rlsn";
		} else if (billStatus.equalsIgnoreCase("RA")) {
			exCode = "bill.already.realised.and.auth";
		} else if (billStatus.equalsIgnoreCase("E")) {
			exCode = "bill.not.dishonoured";
		} else if (billStatus.equalsIgnoreCase("DA")) {
			exCode = "bill.already.dishonoured.and.auth";
		}

		throw new DMEjbException(new ExCode(exCode));
	}

	// ----------------Bills----------------------

	public DraweeLimit getDraweeDtls(DraweeLimit draweeLimit,
			AccountKey accountkey) throws RemoteException {

		DraweeLimit draweeLimit1 = null;

		// The maker-checker check runs first, so a barred user fails before any table is read.
		validateDraweeLimitMakerChecker(draweeLimit, accountkey);

		// A history row must exist whose entered date equals the limit date, with the same bank,
		// branch, serial and account ISN.
		if (!hasDraweeLimitHist(draweeLimit.getBank(), draweeLimit.getBranch(),
				draweeLimit.getLimitDate(), draweeLimit.getSerialNo(),
				draweeLimit.getAcctIsn())) {
			Object[] args = { "DRAWEELIMITHIST" };
			throw new DMEjbException(new ExCode("no.recs.in.table", args));

		}

		draweeLimit1 = fetchDraweeLimit(draweeLimit.getBank(),
				draweeLimit.getBranch(), draweeLimit.getAcctIsn(),
				draweeLimit.getSerialNo());

		// A record is returned only while no officer id is recorded. If an officer id is present,
		// the call fails with the record's serial number.
		if (draweeLimit1 != null
				&& (draweeLimit1.getOfficerId() == null
						|| draweeLimit1.getOfficerId().trim().length() <= 0)) {

			return draweeLimit1;

		}

		String tempSrlNo = String.valueOf(draweeLimit1.getSerialNo());
		Object[] args = { tempSrlNo };
		throw new DMEjbException(new ExCode(
				"no.pending.entry.for.entered.srl.no", args));
	}

	private boolean hasDraweeLimitHist(String bank, String branch,
			Date enteredDate, long serialNo, long acctIsn)
			throws RemoteException {

		boolean hasRecords = false;
		QueryByExample query = new QueryByExample();
		// The class is loaded once into a static field shared by all instances. The fields set on
		// the example object are the match values.
		if (draweeLimitHistClass == null) {
			draweeLimitHistClass = loadClass("dm.persist.loans.DraweeLimitHist");
		}

		DraweeLimitHist draweeLimitHist = (DraweeLimitHist) query
				.makeExamplePO(draweeLimitHistClass);
		draweeLimitHist.setBank(bank);
		draweeLimitHist.setBranch(branch);
		draweeLimitHist.setEnteredDate(enteredDate);
		draweeLimitHist.setSerialNo(serialNo);
		draweeLimitHist.setAcctIsn(acctIsn);

		try {
			int rowCount = getDataMgr().getCountRows(query);

			// Any positive count counts as existing, so duplicates are accepted.
			if (rowCount > 0) {
				hasRecords = true;
			}
		} catch (SQLException se) {
			Object[] args = { "DRAWEELIMITHIST" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}

		return hasRecords;
	}

	// Validates drawee limit maker checker
	private void validateDraweeLimitMakerChecker(DraweeLimit draweeLimit,
			AccountKey accountKey) throws RemoteException {
		String bankCode = draweeLimit.getBank();
		BranchParam branchParams_BD = AppParams.getBranchParam(bankCode,
				draweeLimit.getBranch());
		boolean isCrtAuthSameOper = branchParams_BD
				.areCreatorAuthoriserSame();
		// The long serial is narrowed to int, so a value beyond the int range wraps before the
		// maker-checker check sees it.
		int limitNo = (int) draweeLimit.getSerialNo();

		MakerCheckerInfo makerCheckerInfo = new MakerCheckerInfo();
		makerCheckerInfo.setBankCode(draweeLimit.getBank());
		makerCheckerInfo.setBranchCode(draweeLimit.getBranch());
		makerCheckerInfo.setAccountKey(accountKey);
		makerCheckerInfo.setSerialNo(limitNo);
		makerCheckerInfo.setUserCode(draweeLimit.getUserId());
		getMainMgr().validateMakerChecker(isCrtAuthSameOper, 26,
				makerCheckerInfo);

	}

	// DMSP_AuthDraweeLimitMntn
	public void bpbdDraweeLimitAuthReject(int tag, DraweeLimit draweeLimit)
			throws RemoteException {

		// There are eight placeholders: six inputs, then the two outputs typed by outputTypes.
		// Codes 4 and 12 are java.sql.Types INTEGER and VARCHAR.
		final String SP_NAME = "{call DMSP_AuthDraweeLimitMntn(?,?,?,?,?,?,?,?)}";
		String drwLmtOption;
		int outputTypes[] = { 4, 12 };

		if (tag == 10) {
			drwLmtOption = "A";
		} else {
			drwLmtOption = "R";
		}
		// Serial number and account ISN are boxed as Long for the procedure call.
		Object param[] = { draweeLimit.getBank(), draweeLimit.getBranch(),
				drwLmtOption, draweeLimit.getUserId(),
				new Long(draweeLimit.getSerialNo()),
				new Long(draweeLimit.getAcctIsn()) };

		try {
			getDataMgr().callProcedure(SP_NAME, param, outputTypes);
		} catch (SQLException se) {
			Object[] args = { "DMSP_AUTHDRAWEELIMITMNTN" };
			throw new DMEjbException(new ExCode("proc.call.exception", args), se);
		}

	}

	public BillInfo fetchDraweeLimitDetails(DraweeLimit draweeLimit)
			throws RemoteException {
		BillInfo billInfo = new BillInfo();
		AccountKey accountKey = new AccountKey();

		accountKey.setBank(draweeLimit.getBank());
		accountKey.setBranch(draweeLimit.getBranch());
		accountKey.setModule(draweeLimit.getModule());
		accountKey.setScheme(draweeLimit.getScheme());
		accountKey.setAcctNo(draweeLimit.getAcctNo());
		CustomerAccount custAccount = getAccountMgr().getCustomerAccount(
				accountKey, true);
		// The total limit is computed before the drawee's existence is checked, so a failing
		// lookup there stops the call first.
		double totalLimitAmount = fetchTotalLimitAmount(custAccount
				.getAcctIsn());

		DraweeLimit drwLmt = fetchDraweeLimit(draweeLimit.getBank(),
				draweeLimit.getBranch(), custAccount.getAcctIsn(), draweeLimit
						.getSerialNo());

		// A missing row and an inactive ("I") row each raise their own error.
		if (drwLmt == null) {
			throw new DMEjbException(
					new ExCode("no.drawee.found.for.selected.bp.bd.account"));
		} else {
			if (drwLmt.getStatus() != null
					&& drwLmt.getStatus().equalsIgnoreCase("I")) {
				Object[] args = { new Long(drwLmt.getSerialNo()) };
				throw new DMEjbException(
						new ExCode(
								"record.not.found.for.drawee.serial.no.as.status.is.inactive",
								args));
			}
			// The account number is copied from the customer account onto the returned limit.
			drwLmt.setAcctNo(custAccount.getAcctNo());
			billInfo.setDraweeLimit(drwLmt);
		}

		billInfo.setCustAccount(custAccount);
		billInfo.setAcctNoDesc(custAccount.getNameLong());
		billInfo.setLimitAmt(totalLimitAmount);

		return billInfo;
	}

	public void doBPBDDraweeLimitTransaction(DraweeLimit auth,
			DraweeLimit oldDraweeLimit, int tag) throws RemoteException {
		// insert into the history table
		if (tag == 48) { // authorisation

			// The old limit goes to history before the update overwrites the live row, so swapping
			// these two calls would archive the new values. The history row's entered date is the
			// new limit date, which is the date getDraweeDtls later matches on.
			insertDraweeLimitHist(oldDraweeLimit, auth.getLimitDate());
			updateDraweeLimitAmount(auth);

		} else if (tag == 3) { // Deletion
			deleteDraweeLimitHist(auth.getBank(), auth.getBranch(),
					auth.getAcctIsn(), auth.getSerialNo());
			// update the drawee limit status to inactive
			updateDraweeLimitStatus(auth.getBank(), auth.getBranch(), auth
					.getAcctIsn(), auth.getSerialNo(), "I");

		}
	}

	/**
	 * Callers treat a null result as "no such limit".
	 */
	private DraweeLimit fetchDraweeLimit(String bank, String branch,
			long acctISN, long draweeSrlNo) throws RemoteException {
		QueryByExample query = new QueryByExample();
		if (draweeLimitClass == null) {
			draweeLimitClass = loadClass("dm.persist.loans.DraweeLimit");
		}
		DraweeLimit draweeLimit = (DraweeLimit) query.makeExamplePO(draweeLimitClass);
				
		draweeLimit.setAcctIsn(acctISN);
		draweeLimit.setBank(bank);
		draweeLimit.setBranch(branch);
		draweeLimit.setSerialNo(draweeSrlNo);

		try {
			draweeLimit = (DraweeLimit) getDataMgr().getPO(query);
		} catch (SQLException ex) {
			Object args[] = { "DRAWEELIMITS" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
		}
		return draweeLimit;
	}

	/**
	 * No date is matched, so every history row for this account ISN and serial is removed.
	 */
	private void deleteDraweeLimitHist(String bank, String branch, long acctISN,
			long draweeSrlNo) throws RemoteException {
		QueryByExample query = new QueryByExample();
		if (draweeLimitHistClass == null) {
			draweeLimitHistClass = loadClass("dm.persist.loans.DraweeLimitHist");
		}

		DraweeLimitHist draweelimithist = (DraweeLimitHist) query
				.makeExamplePO(draweeLimitHistClass);
		draweelimithist.setAcctIsn(acctISN);
		draweelimithist.setSerialNo(draweeSrlNo);
		draweelimithist.setBank(bank);
		draweelimithist.setBranch(branch);
		try {
			getDataMgr().deletePO(query);
		} catch (SQLException ex) {
			Object args[] = { "DRAWEELIMITHIST" };
			throw new DMEjbException(new ExCode("error.deleting.record.from.table", args),ex);
		}
	}

	// updates the drawee status

	private void updateDraweeLimitStatus(String bank, String branch,
			long acctISN, long srlNo, String status) throws RemoteException {

		QueryByExample query = new QueryByExample();
		if (draweeLimitClass == null) {
			draweeLimitClass = loadClass("dm.persist.loans.DraweeLimit");
		}
		DraweeLimit draweeLimit = (DraweeLimit) query.makeExamplePO(draweeLimitClass);
		draweeLimit.setAcctIsn(acctISN);
		draweeLimit.setSerialNo(srlNo);
		draweeLimit.setBank(bank);
		draweeLimit.setBranch(branch);
		// The query holds the key, and dLimit2 carries only the new status.
		DraweeLimit dLimit2 = new DraweeLimit();
		dLimit2.initPrimitivesAsNull();
		dLimit2.setStatus(status);
		try {
			getDataMgr().updatePO(dLimit2, query);
		} catch (SQLException ex) {
			Object args[] = { "DRAWEELIMITS" };
			throw new DMEjbException(new ExCode("error.upd.table", args), ex);
		}
	}

	private void insertDraweeLimitHist(DraweeLimit draweeLimit,
			Date draweeEffectiveFrom) throws RemoteException {

		DraweeLimitHist draweeLimitHist = new DraweeLimitHist();

		draweeLimitHist.setBank(draweeLimit.getBank());
		draweeLimitHist.setBranch(draweeLimit.getBranch());
		draweeLimitHist.setLimitDate(draweeLimit.getLimitDate());
		draweeLimitHist.setModule(draweeLimit.getModule());
		draweeLimitHist.setScheme(draweeLimit.getScheme());
		draweeLimitHist.setAcctNo(draweeLimit.getAcctNo());
		draweeLimitHist.setAcctIsn(draweeLimit.getAcctIsn());
		draweeLimitHist.setUserId(draweeLimit.getUserId());
		draweeLimitHist.setCurrencyCode(draweeLimit.getCurrencyCode());
		draweeLimitHist.setSerialNo(draweeLimit.getSerialNo());
		draweeLimitHist.setLimitAmount(draweeLimit.getLimitAmount());
		draweeLimitHist.setEnteredDate(draweeEffectiveFrom);

		try {
			getDataMgr().insertPO(draweeLimitHist);
		} catch (SQLException ex) {
			Object args[] = { "DRAWEELIMITHIST" };
			throw new DMEjbException(new ExCode("error.ins.table", args), ex);
		}
	}

	private void updateDraweeLimitAmount(DraweeLimit draweeLimit)
			throws RemoteException {
		QueryByExample query = new QueryByExample();
		if (draweeLimitClass == null) {
			draweeLimitClass = loadClass("dm.persist.loans.DraweeLimit");
		}

		DraweeLimit dLimit1 = (DraweeLimit) query.makeExamplePO(draweeLimitClass);

		dLimit1.setBank(draweeLimit.getBank());
		dLimit1.setBranch(draweeLimit.getBranch());
		dLimit1.setAcctIsn(draweeLimit.getAcctIsn());
		dLimit1.setSerialNo(draweeLimit.getSerialNo());

		// The query holds the key, and dLimit2 carries the new date, amount, rate and user.
		DraweeLimit dLimit2 = new DraweeLimit();
		dLimit2.initPrimitivesAsNull();
		dLimit2.setLimitDate(draweeLimit.getLimitDate());
		dLimit2.setLimitAmount(draweeLimit.getLimitAmount());
		dLimit2.setExchangeRate(1d); // Exchange rate kept as 1
		dLimit2.setUserId(draweeLimit.getUserId());

		try {
			getDataMgr().updatePO(dLimit2, query);
		} catch (SQLException ex) {
			Object args[] = { "DRAWEELIMITS" };
			throw new DMEjbException(new ExCode("error.upd.table", args), ex);
		}

	}

	// ****************IBC Dishonour
	// START********************

	public BillsRegister fetchIBCDishonourAuthDetails(String entOffrId,
			BillsKey boInstruDetails, Date rlsnBatchDate,
			boolean fromForeignCurrency, long rlsnBatchNo) throws RemoteException {

		BillsSchemeParam billsSchemeParams = fetchBillsSchemeParam(
				boInstruDetails.getBank(), boInstruDetails.getBranch(),
				boInstruDetails.getBillChequeType(), boInstruDetails
						.getBillScheme());

		checkBillsSchemeRules(billsSchemeParams.isForeignCurrencyApplicable(),
				billsSchemeParams.getBillModeAllowed(), fromForeignCurrency);

		BillsRegister billsRegister = fetchBillsRegister(boInstruDetails,
				rlsnBatchDate, rlsnBatchNo, "D");

		// The serial comes from the fetched register. It must be copied into the key before the
		// maker-checker call, which receives the whole key.
		boInstruDetails.setBillSerialNo(billsRegister.getBillSerialNo());

		validateBillsMakerChecker(entOffrId, boInstruDetails);

		billsRegister.setNonRecoverCharges(getCashMgr().getChangesTxnDetail(boInstruDetails
				.getBank(), boInstruDetails.getBranch(), billsRegister.getCustModule(),
				billsRegister.getCustScheme(), billsRegister.getCustAcctNo()));

		return billsRegister;
	}

	private BillsSchemeParam fetchBillsSchemeParam(String bank, String branch,
			String billType, String scheme) throws RemoteException {
		BillsSchemeParam billsSchemeParams = null;
		QueryByExample query = new QueryByExample();
		if (billsSchemeParamClass == null) {
			billsSchemeParamClass = loadClass("dm.persist.bills.BillsSchemeParam");
		}

		BillsSchemeParam billsSchemeParamObj = (BillsSchemeParam) query
				.makeExamplePO(billsSchemeParamClass);

		billsSchemeParamObj.setBank(bank);
		billsSchemeParamObj.setBranch(branch);
		billsSchemeParamObj.setBillChequeType(billType);
		// The scheme is upper-cased before matching, as in fetchBillsRegister.
		billsSchemeParamObj.setBillScheme(scheme.toUpperCase());

		Object[] args = { "BILLSSCHEMEPARA" };

		try {
			billsSchemeParams = (BillsSchemeParam) getDataMgr().getPO(query);
		} catch (SQLException se) {
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}

		// A missing scheme row is an error, so callers always get a non-null result.
		if (billsSchemeParams == null) {
			throw new DMEjbException(new ExCode("no.recs.in.table", args));
		}

		return billsSchemeParams;
	}

	private void checkBillsSchemeRules(boolean foreignCurrencyApplicable,
			String billModeAllowed, boolean fromForeignCurrency) {
		// Both rules apply only when fromForeignCurrency is false. A null billModeAllowed then
		// throws NullPointerException.
		if (!fromForeignCurrency) {
			if (!foreignCurrencyApplicable) {
				throw new DMEjbException(new ExCode(
						"foreign.currency.not.applicable.given.scheme"));
			}
			if (billModeAllowed.equalsIgnoreCase("C")) {
				throw new DMEjbException(new ExCode(
						"only.bills.applicable.enter.another.scheme"));

			}
		}

	}

	/**
	 * Matches on the batch number and batch date, not on the bill serial. No match throws an error
	 * naming the batch number, so this never returns null.
	 */
	private BillsRegister fetchBillsRegister(BillsKey billsKey,
			Date rlsnBatchDate, long rlsnBatchNo, String billStatus)
			throws RemoteException {

		BillsRegister billsRegister = null;
		QueryByExample query = new QueryByExample();
		if (billsRegisterClass == null) {
			billsRegisterClass = loadClass("dm.persist.bills.BillsRegister");
		}
		BillsRegister billsRegisterObj = (BillsRegister) query.makeExamplePO(billsRegisterClass);

		billsRegisterObj.setBank(billsKey.getBank());
		billsRegisterObj.setBranch(billsKey.getBranch());
		billsRegisterObj.setBillChequeType(billsKey.getBillChequeType());
		// The scheme is upper-cased before matching. A null scheme throws NullPointerException.
		billsRegisterObj.setBillScheme(billsKey.getBillScheme().toUpperCase());
		billsRegisterObj.setBillStatus(billStatus);

		billsRegisterObj.setRlsnBatchDate(rlsnBatchDate);
		billsRegisterObj.setRlsnBatchNo(rlsnBatchNo);

		try {
			billsRegister = (BillsRegister) getDataMgr().getPO(query);
		} catch (SQLException e) {
			Object[] args = { "BILLSREGISTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		if (billsRegister == null) {

			Object[] args = { String.valueOf(rlsnBatchNo) };
			throw new DMEjbException(new ExCode("no.bill.pending.for.batch.no",
					args));
		}
		return billsRegister;
	}

	private void validateBillsMakerChecker(String entOffrId,
			BillsKey billsInstrumentKey) throws RemoteException {

		BranchParam branchParams_BD = AppParams.getBranchParam(
				billsInstrumentKey.getBank(), billsInstrumentKey.getBranch());
		boolean isCrtAuthSameOper = branchParams_BD
				.areCreatorAuthoriserSame();

		MakerCheckerInfo makerCheckerInfo = new MakerCheckerInfo();
		makerCheckerInfo.setBillsKey(billsInstrumentKey);
		makerCheckerInfo.setUserCode(entOffrId);
		// Only the bills key and user code are set on the info object; bank and branch travel
		// inside the key.
		getMainMgr().validateMakerChecker(isCrtAuthSameOper,
				25, makerCheckerInfo);

	}

	public TransferDetail[] authOrRejectIBCDishonour(String authOffrId,
			String authType, Date currentDay, BillsKey boInstruDetails, long refundBatchNo)
			throws RemoteException {

		int outputTypes[] = { 4, 12 };

		Object param[] = { boInstruDetails.getBank(),
				boInstruDetails.getBranch(), currentDay, authType, authOffrId,
				boInstruDetails.getBillScheme(),
				boInstruDetails.getBillSerialNo(),
				boInstruDetails.getBillChequeType() };

		try {
			// There are ten placeholders: the eight inputs in param, then the two outputs typed
			// INTEGER and VARCHAR.
			getDataMgr().callProcedure("{call DMSP_AuthBillDishonour(?,?,?,?,?,?,?,?,?,?)}", param,
					outputTypes);
		} catch (SQLException se) {
			Object[] args = { "DMSP_AUTHBILLDISHONOUR" };
			throw new DMEjbException(new ExCode("proc.call.exception", args), se);
		}

		// Only "A" (any case) returns the refund batch's transfer entries. Every other type
		// returns null, so callers must handle null.
		if (authType.equalsIgnoreCase("A")) {

			return fetchTransferDetails7(boInstruDetails.getBank(),
					boInstruDetails.getBranch(), refundBatchNo, currentDay);

		} else {
			return null;
		}

	}

	private TransferDetail[] fetchTransferDetails7(String bank, String branch,
			long batchNo, Date batchCreateDate) throws RemoteException {

		QueryByExample query = new QueryByExample();
		if (transferDetailClass == null) {
			transferDetailClass = loadClass("dm.persist.trans.TransferDetail");
		}

		TransferDetail transferDetail = (TransferDetail) query
				.makeExamplePO(transferDetailClass);

		transferDetail.setBank(bank);
		transferDetail.setBranch(branch);
		transferDetail.setBatchNo(batchNo);
		transferDetail.setBatchCreateDate(batchCreateDate);

		TransferDetail[] transferDetail_array = null;

		try {
			transferDetail_array = (TransferDetail[]) getDataMgr().getPOList(query);

		} catch (SQLException se) {
			Object[] args = { "TRANSFERDETAIL" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}

		// Find the account name for each account of the batch
		if (transferDetail_array != null) {
			// One key object is reused, and every field is overwritten on each pass. A null list
			// is returned as null.
			AccountKey accountKey = new AccountKey();

			String accountDesc = "";

			for (int i = 0; i < transferDetail_array.length; i++) {
				accountKey.setBank(transferDetail_array[i].getBank());
				accountKey.setBranch(transferDetail_array[i].getBranch());
				accountKey.setModule(transferDetail_array[i].getModule());
				accountKey.setScheme(transferDetail_array[i].getScheme());
				accountKey.setAcctNo(transferDetail_array[i].getAcctNo());

				accountDesc = getAccountMgr().getAccountName(accountKey,
						false, false);

				transferDetail_array[i].setAccountDesc(accountDesc);

			}

		}

		return transferDetail_array;

	}

	public BillInfo getCheqBillPurchaseDetail(BillInfo billInfo) throws RemoteException {

		BillsKey billsKey = null;
		BillsRegister billsRegister = billInfo.getBillsRegister();

		billsKey = new BillsKey();

		billsKey.setBank(billsRegister.getBank());
		billsKey.setBranch(billsRegister.getBranch());
		billsKey.setBillChequeType(billsRegister.getBillChequeType());
		billsKey.setBillScheme(billsRegister.getBillScheme());
		billsKey.setBillSerialNo(billsRegister.getBillSerialNo());

		getSchemeParamForRegister(billsRegister);

		// a bill already entered by an officer cannot be taken up again
		BillsRegister billsRegisterTemp = fetchBillsRegisterDetails(billsKey,
				null, "E");

		// A bill that already has an entering officer cannot be taken up again.
		String enteredOffrId = billsRegisterTemp.getEnteredOfficerId();
		if (enteredOffrId != null && enteredOffrId.trim().length() > 0) {
			throw new DMEjbException(new ExCode("bill.already.entered.and.auth"));
		}

		// Checks the requesting user against the user who entered the bill.
		getMainMgr().isCreatorAuthoriserSame(billsRegisterTemp.getBank(),
				billsRegisterTemp.getBranch(), billInfo.getUserCode(),
				billsRegisterTemp.getEnteredUserId());
		CustomerAccount customerAccount = getAccountMgr().fetchCustomerAccount(
				billsRegisterTemp.getBank(), billsRegisterTemp.getBranch(),
				billsRegisterTemp.getCustAcctIsn());

		// Non-OBC bills are flagged as direct purchases. OBC-converted bills look up their linked
		// OBC record.
		if (!billsRegisterTemp.isObcToBp()) {
			billsRegisterTemp.setDirectPurchase(true);
		} else {
			billsRegisterTemp.setDirectPurchase(false);
			processObcBill(billsRegisterTemp);
		}

		billInfo.setBillsRegister(billsRegisterTemp);
		billInfo.setCustAccount(customerAccount);
		// The key is attached to the fetched register, which replaces the one passed in.
		billInfo.getBillsRegister().setBillsKey(billsKey);

		return billInfo;

	}// getCheqBillPurchaseDetail

	private void processObcBill(BillsRegister billsRegister) throws RemoteException {

		BillsKey billsKey = null;
		billsRegister.setDirectPurchase(false);

		billsKey = new BillsKey();
		billsKey.setBillChequeType("OBC");
		billsKey.setBillScheme(billsRegister.getObcScheme());
		billsKey.setBillSerialNo(billsRegister.getObcSerialNo());

		fetchBillsRegisterDetails(billsKey, null, null);

	}// processObcBill

}
