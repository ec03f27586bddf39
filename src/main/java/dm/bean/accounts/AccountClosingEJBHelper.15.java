package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.persist.accounts.AccountClosingInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.Lien;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TDPrematureClosureInfo;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.BranchParam;
import dm.persist.common.ExchangeRate;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.CashTxnBatchHdr;
import dm.persist.trans.DenomInfo;
import dm.persist.trans.TransferHistory;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherHeader;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;

public class AccountClosingEJBHelper extends DMBean {

	public static Class customerAccountClass;
	public static Class tdAccountClass;
	public static Class chequeLeafClass;
	public static Class txnHeaderClass;
	public static Class txnLineClass;
	public static Class schemeClass;
	public static Class branchReconClass2;

	private TDPrematureClosureInfo prepareTDPrematureClosure(TDPrematureClosureInfo info)throws RemoteException{
		double      intamt                  = 0;
		double      tdsamt                  = 0.0;

		double penalInterest = info.getPenalInterest();

		double totalIntAmt = info.getTotalIntAmt();

		CustomerAccount custAcct = info.getCustAcct();

		// Interest not yet paid or made payable. For example, total 1000, paid 600 and payable 300
		// leave 100, and TDS is worked out on that 100. Zero or negative means nothing is pending
		// and no TDS is taken.
		intamt = totalIntAmt - custAcct.getInterestPaidLocal() - custAcct.getInterestPayableLocal();
		AccountKey acctKey = custAcct.getAcctKey();

		boolean            interestPending = false;

		Scheme scheme=AppParams.getImplementedScheme(acctKey.getBank(),acctKey.getBranch(),acctKey.getModule(),acctKey.getScheme());

		if (custAcct.isLiened()) {
			WarningInfo warnInfo = checkLienWarning(custAcct.getAcctKey());
			Lien [] liens		= fetchLiens(acctKey, "L");

			// The lien account and the warning are recorded only when a lien warning exists.
			if (warnInfo != null) {
				info.setLienAccount(liens[0]);
			}

			if(warnInfo != null) {
				info.setWarnInfo(warnInfo);
			}
		}

		// Runs for every account, liened or not.
		checkLienRevokePending(info.getBranchCurrDate(), acctKey.getAcctISN());

		if (intamt > 0 ){ 	//interest pending, so compute TDS on this interest amount here.
			tdsamt 			= fetchTdsAmount(custAcct, intamt, info.getBranchCurrDate(), false);
			interestPending	= true;
		}

		/**
		 * penal interest amt should not exceed int amt,
		 * not applicable when the deposit or installment frequency is "I"
		 */
		if (!scheme.getDepositOrInstallmentFreq().equalsIgnoreCase("I")){
			// Caps the penal interest at the total interest and stores the capped value back on
			// info.
			if (penalInterest > totalIntAmt){
				penalInterest = totalIntAmt;
				info.setPenalInterest(penalInterest);
			}
		}
		double payableAmt = info.getPayableAmount();

		if (interestPending == true) {
			// Adds back the TDS already counted in the payable amount and takes off the TDS on the
			// pending interest. For example, payable 10000, stored TDS 50 and new TDS 30 give
			// 10020.
			payableAmt = payableAmt + info.getTdsAmount() - tdsamt;
		}

		info.setTransferAmt(payableAmt);

		return info;
	}


	/**
	 * validates the effective date against the account open date and the current date
	 * @param effectiveDate
	 * @param currDate
	 * @param accountOpenDate
	 * @param maxDays
	 * @param otherDate
	 */
	private void validateEffectiveDate(Date effectiveDate, Date currDate, Date accountOpenDate,
									  int maxDays, Date otherDate){

		//effective date should not be less than account open date
		if (effectiveDate.compareTo(accountOpenDate) < 0){
			throw new DMEjbException(new ExCode("effective.date.cannot.be.less.than.account.open.date"));

		}

		// The shift happens before the maxDays test, but the result is used only when maxDays is
		// positive.
		otherDate=DateUtil.addDate(otherDate, maxDays);

		if (maxDays > 0 ){
				// Fails only when the effective date is later than the current date and otherDate
				// plus maxDays is also later. With maxDays of zero or less, only the open date
				// check applies.
				if (effectiveDate.after(currDate)) {

					if (otherDate.after(currDate)) {
						Object[] params = {
							new Integer(maxDays)
						};
						throw new DMEjbException(new ExCode("effective.date.cannot.be.less.than.current.date",params));
					}
				}
		}
	}

	private TDPrematureClosureInfo loadMultiCurrencyInfo(TDPrematureClosureInfo info)throws RemoteException{
		CustomerAccount custAcct  = info.getCustAcct();

		String bank = custAcct.getBank();

		BranchParam param = AppParams.getBranchParam(bank, custAcct.getBranch());

		ExchangeRate exchangeRate = null;
		// Currency and rate type lists are loaded only for a multi-currency branch where the
		// account currency differs from the base currency, compared case-insensitively.
		if (param.isMultiCurrency()){
			if (!param.getBaseCurrency().equalsIgnoreCase(custAcct.getCurrencyCode())) {

				info.setCurrency(getMainMgr().fetchCurrencies(bank));

				exchangeRate = new ExchangeRate();

				// The ExchangeRate object is used only to look up the database column name for
				// RateType.
				info.setRangeCons(getRemitMgr().fetchRateTypeDetails("EXCHANGERATES", exchangeRate.getDbColumnFor("RateType")));

				info.setChkForMultiCurrency(true);
			} else {
				info.setChkForMultiCurrency(false);
			}
		} else {
			info.setChkForMultiCurrency(false);
		}
		return info;
	}

	public AccountClosingInfo doTDPrematureAcctClosing(TDPrematureClosureInfo info,
										    	 	   AccountClosingInfo accountClosingInfo,
										    	 	   Voucher []  accVouchers,
													   DenomInfo cashDenomInfo)throws RemoteException {

		CustomerAccount custAcct  = info.getCustAcct();

		String bank = custAcct.getBank();
		String branch = custAcct.getBranch();

		AccountKey acctKey = accountClosingInfo.getAcctKey();

		String userCode = accountClosingInfo.getUserCode();

		BranchParam param = AppParams.getBranchParam(bank, branch);

		Scheme scheme=AppParams.getImplementedScheme(bank, branch, acctKey.getModule(), acctKey.getScheme());

		double intamt = info.getTotalIntAmt() - custAcct.getInterestPaidLocal() - custAcct.getInterestPayableLocal();
		double tdsamt  = 0;

		if (intamt > 0 ) {	 //interest pending, so compute TDS on this interest amount here.
			tdsamt 	= fetchTdsAmount(custAcct, intamt, info.getBranchCurrDate(), true);
		}

		if (info.getModeOfPayment().equalsIgnoreCase("C")){
			validateCashPayable(info, accountClosingInfo, acctKey);
		}

		//handle all voucher types here.
		if (accVouchers != null) {
			// Vouchers are applied before the header and register are written, so those rows see
			// the updated closing info.
			accountClosingInfo = applyVouchers(accountClosingInfo, accVouchers, false);
		}

		accountClosingInfo.setRenAcctKey(info.getRenewalAcctKey());
		accountClosingInfo.setRenwalAmt(info.getRenewalAmt());
		accountClosingInfo.setTxnType("P");

		insertVoucherHeader(accountClosingInfo, info.getTotalIntAmt(), custAcct.getInterestPayableLocal());
		insertAcCloseRegister(accountClosingInfo, userCode, 0, info.getTotalIntAmt(), 0);
		findChargeGLKey(acctKey, accountClosingInfo.getTokenNo(), userCode);

		// The account is marked closed before any authorisation. When the scheme needs no separate
		// authorisation, the batches are checked, locked and authorised straight away with status
		// "A".
		markAccountClosed(acctKey, param.getCurrentDay());

		if (!scheme.isAuthReqdOnAcctClose()){
			validateCashBatch(accountClosingInfo.getCashBatchNo(), acctKey);
			getTransferBatchStatusMessage(accountClosingInfo.getTransferBatchNo(), acctKey);
			lockClosingBatch(accountClosingInfo);

			callAuthTDPrematureClose(bank, branch, userCode, acctKey.getAcctISN(), "A");
		}

		updateBranchRecons(accountClosingInfo);

		updateAccountClosureType(acctKey, "P");

		double amount =0;

		// Denominations are saved only for a cash batch. Without denomination info, amount stays 0
		// and the user currency update still runs with 0.
		if (accountClosingInfo.getCashBatchNo() != 0) {
			if(null !=cashDenomInfo){
				getCashMgr().saveDenom(cashDenomInfo, accountClosingInfo.getCashBatchNo());
				amount=cashDenomInfo.getTransactionAmt();

			}

			if (param.isCashModuleImplemented() && !param.needDisbursePayment() ){
				getCashMgr().updateUserCurrency(userCode, accountClosingInfo.getBaseCurrency(),
												amount,  0, 1);
			}
		}

		return getVouchersOfCashAndTransfer(accountClosingInfo);
	}

	private void callAuthTDPrematureClose(String bank,String branch,String userCode,long acctISN, String batchAuthStatus)throws RemoteException{
		SPInfo spinfo = null;
		BranchParam param = AppParams.getBranchParam(bank, branch);
		Date currentDate   = param.getCurrentDay();

		Object inParamList []= {bank,branch,currentDate,batchAuthStatus,userCode, new Long(acctISN)};
		//SQL types of the two output parameters
		int[] outTypeList={4, 12};

		try{
			// Eight placeholders: the six input values followed by the two output parameters.
			spinfo = getDataMgr().callProcedure("{call DMSP_AUTHTDPREMATURECLOSE(?,?,?,?,?,?,?,?)}",inParamList,outTypeList);
		} catch (SQLException sqlException){
			// spinfo is still null when callProcedure throws, so the reason comes from the
			// exception message.
			Object[] reason = {spinfo != null ? spinfo.getDisplayMessage() : sqlException.getMessage()};
			DMEjbException ex = new DMEjbException(new ExCode("proc.failed.with.reason",reason),sqlException);
			throw ex;
		}
	}

	public AccountClosingInfo getTDAccountClosingAuthInfo(AccountKey acctKey, String baseCurrency, String ModOfPay) throws RemoteException{
		AccountClosingInfo accountClosingInfo = getAccountClosingAuthInfo(acctKey, baseCurrency, ModOfPay);

		String bank   =  acctKey.getBank();
		String branch =  acctKey.getBranch();

		BranchParam param = AppParams.getBranchParam(bank, branch);

		Date currentDate  = param.getCurrentDay();

		long transferBatchNo      = accountClosingInfo.getTransferBatchNo();

		// A remote transaction id is looked up only when a transfer batch exists.
		if(transferBatchNo > 0){
			accountClosingInfo.setRemoteTxnId(getTransferMgr().fetchTransferHeader(bank, branch, transferBatchNo, currentDate).getRemoteTransactionId());
		}

		double [] returnDays  = computeMaturityInterest(accountClosingInfo.getCustAccount());
		// Only the second element of the maturity interest result is used, truncated to an int.
		accountClosingInfo.setNoOfHolidays((int) returnDays[1]);

		return accountClosingInfo;
	}

	public void authOrRejectTDClosingAccount(AccountClosingInfo accountClosingInfo, int authStatusCode) throws RemoteException{
		// Codes other than 10 and 11 do nothing.
		if (authStatusCode == 10){ //Authorize Account Closing
			authTDClosingAccount(accountClosingInfo);
		} else if (authStatusCode == 11) {   //Reject Account Closing
			rejectTDClosingAccount(accountClosingInfo);
		}
	}

	private void authTDClosingAccount(AccountClosingInfo accountClosingInfo)throws RemoteException{
		AccountKey acctKey                = accountClosingInfo.getAcctKey();

		String prevAcctStatus             = accountClosingInfo.getPrevAcctStatus();
		String officerId				  = accountClosingInfo.getOfficerId();
		long   custISN                    = accountClosingInfo.getCustIsn();

		BranchParam param                 = AppParams.getBranchParam(acctKey.getBank(), acctKey.getBranch());
		Date currentDate                  = param.getCurrentDay();
		Module module                     = AppParams.getModule(acctKey.getBank(), acctKey.getModule());

		// The batch is locked before the remote transfer and the closing procedure are authorised.
		lockClosingBatch(accountClosingInfo);

		String remoteTxnId = accountClosingInfo.getRemoteTxnId();

		if(null != remoteTxnId && !remoteTxnId.trim().equals("")){
			//Authorize the remote transfer
			authoriseRemoteTransfer(accountClosingInfo, 10);
		}

		if (accountClosingInfo.isCustClose()){
			// Customer-level closes use a different procedure from single-account closes. Both get
			// "A" here and "R" in the reject path.
			callAuthCustAcClose(acctKey, officerId, prevAcctStatus, currentDate, custISN, "A");
		} else {
			callAuthCloseProcedure(acctKey, officerId, prevAcctStatus, currentDate, "A");
		}

		CustomerAccount custAccount       = accountClosingInfo.getCustAccount();

		double closingBalance = accountClosingInfo.getClosingBalance();

		// An exceptional transaction is posted only when the closing balance exceeds the maturity
		// amount payable. It goes against the cash batch when there is one, otherwise against the
		// transfer batch.
		if(closingBalance > custAccount.getMatAmountPayableLocal()) {
			long voucherNo 			  = 0;

			long batchNo = accountClosingInfo.getCashBatchNo() > 0 ? accountClosingInfo.getCashBatchNo() : accountClosingInfo.getTransferBatchNo();

			getTxnMgr().insertExceptionalTxns(acctKey, currentDate, batchNo, closingBalance) ;
		}

		updateAcCloseRegisterOfficer(acctKey.getBank(), officerId, acctKey.getAcctISN());

		updateAccountMasterOnClose(acctKey, module.getProductType(), currentDate, 0,  0);

		long transferBatchNo      = accountClosingInfo.getTransferBatchNo();

		if(transferBatchNo > 0){
			updateBranchRecon(acctKey, currentDate, transferBatchNo, officerId);
		}
	}

	private void updateBranchRecon(AccountKey acctKey,Date currentDate,long transferBatchNo,String officerId)throws RemoteException{
		// Recon rows are updated only when the bank requires reconciliation and rows already exist
		// for this transfer batch. None are created here.
		if(AppParams.getBankParam(acctKey.getBank()).isReconRequired()){
			int branchReconCount =getTxnMgr().countBranchRecon(acctKey.getBank(),acctKey.getBranch(),currentDate,"T",transferBatchNo);

			if(branchReconCount>0) {
				BranchRecon branchRecon=new BranchRecon();
				branchRecon.setBank(acctKey.getBank());
				branchRecon.setBranch(acctKey.getBranch());
				branchRecon.setBatchNo(transferBatchNo);
				branchRecon.setEnteredDate(currentDate);
				branchRecon.setTransactionType("T");
				branchRecon.setStatus("A");
				branchRecon.setOfficerId(officerId);

				getTxnMgr().updateBranchReconDetails(branchRecon);
			}
		}
	}

	private void rejectTDClosingAccount(AccountClosingInfo accountClosingInfo)throws RemoteException{
		AccountKey acctKey	      = accountClosingInfo.getAcctKey();

		String prevAcctStatus     = accountClosingInfo.getPrevAcctStatus();
		String officerId          = accountClosingInfo.getOfficerId();
		long   custISN            = accountClosingInfo.getCustIsn();

		BranchParam			param = AppParams.getBranchParam(acctKey.getBank(), acctKey.getBranch());
		Date currentDate  = param.getCurrentDay();

		long cashBatchNo          = accountClosingInfo.getCashBatchNo();
		long transferBatchNo      = accountClosingInfo.getTransferBatchNo();

		lockClosingBatch(accountClosingInfo);

		String remoteTxnId = accountClosingInfo.getRemoteTxnId();

		if(null != remoteTxnId && !remoteTxnId.trim().equals("")){
			//Reject the remote transfer
			authoriseRemoteTransfer(accountClosingInfo, 11);
		}

		if (accountClosingInfo.isCustClose()){
			callAuthCustAcClose(acctKey, officerId, prevAcctStatus, currentDate, custISN, "R");
		} else {
			callAuthCloseProcedure(acctKey, officerId, prevAcctStatus, currentDate, "R");
		}

		// Cash denominations and branch recon rows are undone only for batches that exist.
		if (cashBatchNo != 0){
			rejectCashDenomEntries(acctKey, currentDate, cashBatchNo);
		}

		if(transferBatchNo != 0){
			deleteBranchRecon(acctKey.getBank(), acctKey.getBranch(),transferBatchNo);
		}
	}

	/**
	 * returns the whole months between the dates, the days remaining after those months
	 * and the total number of days between the dates.
	 */

	public int[] diffBetweenDates(Date first,Date last) {
		// Works on copies, so the year and month changes below touch only local Date objects.
		first = (Date)first.clone();
		last  = (Date)last.clone();

		// For example, 2021-01-10 to 2021-03-05 gives {1, 23, 54}: one whole month, 23 more days
		// and 54 days in all.
		int diffDays = DateUtil.diffDays(last, first);

		int [] result= new int[3];
		// The first date must not be after the last date.
		if (diffDays < 0){
			throw new DMEjbException(new ExCode("from.date.less.to.date"));
		}

		int changedDate = 0;

		int changedMonth = DateUtil.getMonth(last)-DateUtil.getMonth(first);
		int firstdate=DateUtil.getDate(first);
		int secdate=DateUtil.getDate(last);

		// A negative month difference borrows a year from last, so the year term below counts only
		// whole years.
		if (changedMonth < 0) {
			changedDate  = 12 + DateUtil.getMonth(last)-DateUtil.getMonth(first);
			last = DateUtil.setYear(last, DateUtil.getYear(last) - 1);
		} else {
			changedDate = DateUtil.getMonth(last)-DateUtil.getMonth(first);
		}

		// A day of month earlier than the start day means the last month is not complete.
		if (secdate<  firstdate){
			changedDate--;
		}

		changedDate = changedDate+((DateUtil.getYear(last)-DateUtil.getYear(first))*12);
		Date secDate = DateUtil.setMonth(first,DateUtil.getMonth(first)+changedDate);

		// Math.ceil rounds a part day up, so a span a little short of whole days, such as one
		// crossing a clock change, still counts the full day.
		int dateDiff = (int) Math.ceil((last.getTime()-secDate.getTime())/(24*3600*1000.0));

		result[0] = changedDate;
		result[1] = dateDiff;
		result[2] = diffDays;

		return result;
	}

	/**
	 * adds a transfer history entry for the account when the closure is a transfer out.
	 * @param accountClosingInfo
	 * @throws RemoteException
	 */
	private void recordTransferOut(AccountClosingInfo accountClosingInfo)throws RemoteException{
		if (!accountClosingInfo.isTransferOutTxn()){
			return;
		}

		AccountKey acctKey   = accountClosingInfo.getCustAccount().getAcctKey();
		// The other branch is taken from the first branch recon entry.
		String branch = accountClosingInfo.getReconcillationDetails().getBranchRecons()[0].getReconBranch();

		TransferHistory history = new TransferHistory();

		history.setTransferIndicator("O");
		history.setAccountKey(acctKey);
		history.setTransactionDate(accountClosingInfo.getBranchCurrDate());
		history.setLastInterestPaidDate(accountClosingInfo.getCustAccount().getInterestPayChargedDate());
		history.setOtherBranch(branch);
		history.setUserId(accountClosingInfo.getUserCode());
		history.setTransferReason(accountClosingInfo.getReason());

		getTxnMgr().addTransferHistory(history);
	}

	/*----------------------------------------------- TD AUTHORIZATION --------------------------------------------- */
	public TDPrematureClosureInfo geAcctDetForTDPrematAuth(CustomerAccount custAcct, int authStatus) throws RemoteException{
		AccountKey acctKey      = custAcct.getAcctKey();
		String     officerId    = acctKey.getUserCode();
		String markAsStatusCD = "";

		WarningInfo finalWarnInfo = null;

		// 63 maps to "P" and 64 to "R". Any other code gives an empty status for the voucher
		// lookup.
		markAsStatusCD = getAuthActionCode(authStatus);

		// Throws when the account has no voucher header with that status. This runs before the
		// maker-checker and batch checks.
		VoucherHeader voucherHeader	= fetchMarkedVoucherHeader(acctKey, markAsStatusCD);

		validateMakerCheckerForClosing(acctKey, officerId);

		String message = resolveBatchForClosure(voucherHeader, acctKey);

		Module module  = AppParams.getModule(acctKey.getBank(), acctKey.getModule());
		Scheme scheme  = AppParams.getImplementedScheme(acctKey.getBank(),acctKey.getBranch(),acctKey.getModule(), acctKey.getScheme());

		boolean isRenewalTxn = false;

		if (voucherHeader.getRenewalAcctNo() != null && voucherHeader.getRenewalAcctNo().trim().length() > 0){
			isRenewalTxn = true;
		}

		TDPrematureClosureInfo info = createPrematureInfo(custAcct, scheme, isRenewalTxn, authStatus);
		info.setVoucherHeader(voucherHeader);

		if (isRenewalTxn) {
			info	 = addRenewalInfo(info);
		}

		// finalWarnInfo is always null here, so the only warnings come from the locker hire check
		// or the payable check.
		WarningInfo warning = buildPayableWarning(custAcct, voucherHeader.getPayableAmount(), finalWarnInfo);

		if (warning != null) {
			info.addWarningInfo(warning);
		}

		custAcct.setInterstCategoryDesc(getAccountMgr().fetchInterestCategory(acctKey.getBank(), custAcct.getCategory()));

		info.setModuleDesc(module.getDesc());
		info.setSchemeDesc(scheme.getName());
		info.setMessage(message);

		return info;
	}

	private String getAuthActionCode(int actionCode) {
		String authStatusCode = "";
		if (actionCode == 63) {
			authStatusCode = "P";
		} else if (actionCode == 64){
			authStatusCode = "R";
		}
		return authStatusCode;
	}

	private TDPrematureClosureInfo createPrematureInfo(CustomerAccount custAcct, Scheme scheme,
														boolean isRenewalTxn, int authStatusCode)
														throws RemoteException {
		TDPrematureClosureInfo info = null;
		int  tdDays = 0;

		tdDays 	    = daysBetween2(custAcct.getAcctKey().getBranchCurrDate(), custAcct.getOpenDate());

		// The full premature closure figures are built only for action 63 and only once the
		// account is older than the scheme minimum. Otherwise info holds just the account.
		if (authStatusCode == 63 && tdDays > scheme.getMinAcctOpenDays()) {
			info = buildPrematureClosureInfo(custAcct, scheme, isRenewalTxn, false);
		} else {
			info = new TDPrematureClosureInfo();
			info.setCustAcct(custAcct);
		}
		return info;
	}

	private VoucherHeader fetchMarkedVoucherHeader(AccountKey acctKey, String statusCode) throws RemoteException {
		String bank = acctKey.getBank();
		String branch = acctKey.getBranch();
		long isn = acctKey.getAcctISN();

		VoucherHeader voucherHeader	= fetchVoucherHeader(bank, branch, isn, statusCode);
		if (voucherHeader == null) {
			throw new DMEjbException(new ExCode("acct.not.marked.closure"));
		}
		return voucherHeader;
	}

	private String resolveBatchForClosure(VoucherHeader voucherHeader, AccountKey acctKey) throws RemoteException {
		long cashBatchNo = voucherHeader.getCashBatchNo();
		String bank = voucherHeader.getBank();
		String branch = voucherHeader.getBranch();

		// A cash batch that is already authorised or rejected stops the authorisation. A missing
		// batch header is let through.
		if (cashBatchNo > 0) {
			CashTxnBatchHdr batchHeader	= getCashMgr().fetchCashBatchHeader(bank, branch, cashBatchNo, acctKey.getBranchCurrDate());
			if (batchHeader != null) {
				String status = batchHeader.getTransactionStatus();
				checkBatchNotProcessed(status, TextUtil.getLocalizedLabel("tfr"));
			}
		}
		return getTransferBatchStatusMessage(voucherHeader.getTransferBatchNo(), acctKey);
	}

	private TDPrematureClosureInfo addRenewalInfo(TDPrematureClosureInfo info) throws RemoteException {
		String accrtype = null;

		double	interestRate	 = 0; 	//percentage
		double newMonthlyIntRate = 0; 	//discounted rate: rate*1200/(rate+1200).

		VoucherHeader voucherHeader = info.getVoucherHeader();

		AccountKey openAcctKey = new AccountKey(voucherHeader.getRenewalBank(), voucherHeader.getRenewalBranch(),
											    voucherHeader.getRenewalModule(), voucherHeader.getRenewalScheme(),
											    voucherHeader.getRenewalAcctNo());

		Scheme openAcctScheme = AppParams.getImplementedScheme(openAcctKey.getBank(), openAcctKey.getBranch(),
															   openAcctKey.getModule(), openAcctKey.getScheme());


		AccountKey renOpenAcctKey = new AccountKey(voucherHeader.getRenewalBank(), voucherHeader.getRenewalBranch(),
							    voucherHeader.getRenewalModule(), voucherHeader.getRenewalScheme(),
							    voucherHeader.getRenewalAcctNo());

		CustomerAccount renOpenCustAcct =  getAccountMgr().getCustomerAccount(renOpenAcctKey, true);
		renOpenCustAcct.setAcctKey(renOpenAcctKey);

		interestRate 	       = renOpenCustAcct.getInterestRate();
		accrtype 			   = renOpenCustAcct.getTdPaymentMode();
		newMonthlyIntRate 	   = 0;

		if (renOpenCustAcct.applyTdDiscount()){
			// Discounted rate rate*1200/(rate+1200). For example, 12 becomes 14400/1212, about
			// 11.88.
			interestRate        = (interestRate * 1200) / (interestRate + 1200) ;
		}

		// A monthly rate is kept only for monthly payment with the discount applied. Otherwise it
		// stays 0.
		if (accrtype.equals("M") && renOpenCustAcct.applyTdDiscount()) {
			newMonthlyIntRate    = interestRate;
		}

		/*
		 * handling renewal transaction
		 */

		info.setRenewalAmt(voucherHeader.getRenewalAmount());
		// Payment type "O" gets no periodic interest figure.
		if (!accrtype.equals("O")){
			info = setRenewalInterest(info, accrtype, interestRate, openAcctScheme);
		}

		renOpenCustAcct.setInterstCategoryDesc(getAccountMgr().fetchInterestCategory(renOpenAcctKey.getBank(), renOpenCustAcct.getCategory()));

		info.setMonthlyIntRate(newMonthlyIntRate);
		info.setRenCustAcct(renOpenCustAcct);
		info.setRenewal(true);

		return info;
	}

	private WarningInfo buildPayableWarning(CustomerAccount custAcct, double payableAmt, WarningInfo finalWarnInfo) throws RemoteException {
		// A new warning is created only when the locker hire check returned none and the payable
		// amount is above the maturity amount payable.
		WarningInfo warnInfo = addLockerHireWarnings(finalWarnInfo, custAcct.getAcctKey(), custAcct.getNameShort());

		AccountKey acctKey = custAcct.getAcctKey();

		if (payableAmt > custAcct.getMatAmountPayableLocal()) {
			if (warnInfo == null) {
				warnInfo = new WarningInfo();
			}

			warnInfo.setModule(acctKey.getModule());
			warnInfo.setScheme(acctKey.getScheme());
			warnInfo.setAcctNo(acctKey.getAcctNo());
			warnInfo.setName(custAcct.getNameShort());
			warnInfo.addWarnings(new ExCode("payable.amt.greater.than.maturity.want.to.proceed").getMessage());
		}
		return warnInfo;
	}

	/**
	 * sets the interest amount and its label,
	 * it is calculated as per the corresponding type of accrtype
	 * and rounded as per the scheme.
	 * @param info
	 * @param accrtype
	 * @param interestRate
	 * @param scheme
	 * @return
	 */
	private TDPrematureClosureInfo setRenewalInterest(TDPrematureClosureInfo info, String accrtype, double interestRate, Scheme scheme)throws RemoteException{
		double intvalue = 0;

		double renewal  = info.getRenewalAmt();

		if (accrtype.equals("M")){
			// Each branch scales a yearly percentage by the months in the period. For example,
			// 100000 at 12 gives 1000 monthly, 3000 quarterly, 6000 half yearly and 12000 yearly.
			intvalue    = (renewal*interestRate)/1200;
			info.setDisplayLabel("monthly.interest");
			info.setCalculatedIntValue(intvalue);
		} else if (accrtype.equals("Q")){
			intvalue    = (renewal*interestRate*3)/1200;
			info.setDisplayLabel("quarterly.interest");
			info.setCalculatedIntValue(intvalue);

		} else if (accrtype.equals("H")){
			intvalue    = (renewal*interestRate*6)/1200;
			info.setDisplayLabel("half.yearly.interest");
			info.setCalculatedIntValue(intvalue);
		} else if (accrtype.equals("Y")){
			intvalue    = (renewal*interestRate*12)/1200;
			info.setDisplayLabel("yearly.interest");
			info.setCalculatedIntValue(intvalue);
		}

		// Rounding runs for every type. A type not listed above is left with whatever value info
		// already held.
		info.setCalculatedIntValue(getAccountMgr().interestRoundingAmount(scheme.getInterestRoundOffFlag(),scheme.getInterestRoundingFactor(), info.getCalculatedIntValue()));
		return info;
	}

	/**
	 * Throws for status "A" or "R", ignoring case. Any other status passes.
	 */
	private void checkBatchNotProcessed(String authStatus, String batchType){
		Object [] options = {batchType};

		if(authStatus.equalsIgnoreCase("A")){
			throw new DMEjbException(new ExCode("batch.is.authorized",options));
		} else if(authStatus.equalsIgnoreCase("R")){
			throw new DMEjbException(new ExCode("batch.already.rejected",options));
		}
	}

	/*-------------------------- TD PREMATURE REN ACCOUNT AUTH --------------------------*/

	public void authOrRejectTDPrematAcctOrRenAcct(TDPrematureClosureInfo tdPrematClosureInfo, String authStatus, int actionCode) throws RemoteException{
		// Fails with a ClassCastException unless the closure holds a TDAccount.
		TDAccount custAcct			= (TDAccount)tdPrematClosureInfo.getCustAcct();

		AccountKey acctKey      = custAcct.getAcctKey();

		String bank = acctKey.getBank();
		String branch = acctKey.getBranch();

		Date currDate = acctKey.getBranchCurrDate();

		VoucherHeader voucherHeader = tdPrematClosureInfo.getVoucherHeader();

		String userCode = acctKey.getUserCode();

		AccountClosingInfo accountClosingInfo = new AccountClosingInfo();
		accountClosingInfo.setAcctKey(acctKey);
		accountClosingInfo.setBranchCurrDate(currDate);
		accountClosingInfo.setTransferBatchNo(voucherHeader.getTransferBatchNo());
		accountClosingInfo.setCashBatchNo(	voucherHeader.getCashBatchNo());

		lockClosingBatch(accountClosingInfo);

		callAuthTDPrematureClose(bank, branch, userCode, acctKey.getAcctISN(), authStatus);

		// The cash batch takes precedence over the transfer batch when both are set.
		long batchNo = voucherHeader.getCashBatchNo() > 0 ? voucherHeader.getCashBatchNo() : voucherHeader.getTransferBatchNo();

		// Any status other than "A" is treated as a rejection.
		if ("A".equals(authStatus)){
			postClosingEntries(custAcct, voucherHeader, actionCode, batchNo);
		} else {
			rejectCashEntries(custAcct, batchNo, voucherHeader.getCashBatchNo());
		}
	}

}
