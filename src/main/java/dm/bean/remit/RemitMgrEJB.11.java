package dm.bean.remit;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.Module;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.OutRemRegister;
import dm.persist.remit.RemitInstrumentInfo;
import dm.persist.trans.CashTxnBatchLine;
import dm.persist.trans.ClearingTypeCode;
import dm.persist.trans.InwardBatchDetail;
import dm.persist.trans.InwardBatchHeader;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherInfo;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Posts outward remittances by transfer or by cash, and validates and records inward clearing
 * batch entries. The static Class fields are caches that are filled on first use.
 */
public class RemitMgrEJB extends DMBean {
	public static Class outRemRegisterClass;
	public static Class instrumentTypeClass;
	public static Class inwardBatchDetailClass;
	public static Class cashTxnBatchLineClass;
	public static Class outRemAIMasClass;
	public static Class appParamsClass;
	public static Class clearingTypeCodeClass;
	public static Class inwardBatchHeaderClass;

	private RemitInstrumentInfo postTransferRemittance(
			RemitInstrumentInfo remitInstrumentInfo) throws RemoteException {
		List vouchersList = null;
		Voucher[] vouchers = null;

		// Must run before the voucher build. It fills the account, currencies and the register's
		// account number and ISN that the vouchers read.
		remitInstrumentInfo = prepareRemitInstrument(remitInstrumentInfo);

		checkTransferCreditAllowed(remitInstrumentInfo);

		// With an amount of zero or less, no vouchers are built, and postVouchers is still called
		// with a null array.
		if (remitInstrumentInfo.getOutRemRegister().getInstrumentAmount() > 0.0) {
			vouchersList = buildTransferVouchers(remitInstrumentInfo,
					vouchersList);
		}
		if (vouchersList != null) {
			vouchers = (Voucher[]) vouchersList.toArray(new Voucher[0]);
		}
		return postVouchers(remitInstrumentInfo, vouchers);
	}

	private RemitInstrumentInfo prepareRemitInstrument(
			RemitInstrumentInfo remitInstrumentInfo) throws RemoteException {

		String branch = remitInstrumentInfo.getBranchCode();
		/** Authorisation check of a remote branch */
		if (remitInstrumentInfo.isRemoteFlag()) {
			getAccountMgr().isCheckRemoteBranch(
					remitInstrumentInfo.getBankCode(),
					remitInstrumentInfo.getOutRemRegister().getBranch(),
					remitInstrumentInfo.getBranchCode());
			branch = remitInstrumentInfo.getOutRemRegister().getBranch();
		}
		// fetch Module
		Module module = AppParams.getModule(remitInstrumentInfo.getBankCode(),
				remitInstrumentInfo.getOutRemRegister().getModule());

		// validating scheme
		AppParams.getImplementedScheme(remitInstrumentInfo.getBankCode(),
				branch, remitInstrumentInfo
						.getOutRemRegister().getModule(),
				remitInstrumentInfo.getOutRemRegister().getScheme());

		remitInstrumentInfo = populateAccountDetails(remitInstrumentInfo,
				module);

		return remitInstrumentInfo;
	}

	private RemitInstrumentInfo populateAccountDetails(
			RemitInstrumentInfo remitInstrumentInfo, Module module)
			throws RemoteException {
		AccountKey accountKey = null;

		CustomerAccount customerAccount = null;
		GeneralLedger accountLedger = null;
		WarningInfo warningInfo = null;
		OutRemRegister outRemRegister = remitInstrumentInfo
				.getOutRemRegister();
		String branchCode	  = remitInstrumentInfo.getBranchCode();
		if (remitInstrumentInfo.isRemoteFlag()) {
			branchCode = remitInstrumentInfo.getOutRemRegister().getBranch();
		}
		String baseCurrency = AppParams.getBranchParam(
				remitInstrumentInfo.getBankCode(), branchCode)
				.getBaseCurrency();
		// Product type OT posts against a GL account. Every other product type needs a customer
		// account, and that account must be in the branch's base currency.
		if (!module.getProductType().equals("OT")) {
			accountKey = new AccountKey(remitInstrumentInfo.getBankCode(),
					branchCode,
					outRemRegister.getModule(), outRemRegister.getScheme(),
					outRemRegister.getAcctNo());
			customerAccount = getAccountMgr().getCustomerAccount(accountKey,
					true);
			String currencyCode = customerAccount.getCurrencyCode();
			// only base currency accounts are allowed
			if ((currencyCode != null) && !currencyCode.equals(baseCurrency)) {
				throw new DMEjbException(new ExCode("select.base.currency.acct"));
			}
			remitInstrumentInfo.setAcctCurrencyCode(currencyCode);
			remitInstrumentInfo.setBaseCurrency(baseCurrency);
			remitInstrumentInfo.setTxnCurrencyCode(baseCurrency);
			warningInfo = getMainMgr().validateAccount(
					customerAccount.getAcctKey(), "D");

			// carry the account's long name along with the warning
			if (warningInfo != null) {
				warningInfo.setName(customerAccount.getNameLong());
			}

			outRemRegister.setAcctNo(customerAccount.getAcctNo());
			outRemRegister.setAcctIsn(customerAccount.getAcctIsn());

			remitInstrumentInfo.setOutRemRegister(outRemRegister);
			remitInstrumentInfo.setWarningInfo(warningInfo);
			remitInstrumentInfo.setCustAccount(customerAccount);
		} else {
			// The GL lookup is keyed on getBranchCode() whether or not the remote flag is set,
			// unlike the customer-account branch above.
			accountKey = new AccountKey(remitInstrumentInfo.getBankCode(),
					remitInstrumentInfo.getBranchCode(),
					outRemRegister.getModule(), outRemRegister.getScheme(),
					outRemRegister.getAcctNo());
			accountLedger = getAccountMgr().getGLAcctDetails(accountKey, true);
			remitInstrumentInfo.setGeneralLedgerDetails(accountLedger);

			outRemRegister.setAcctNo(accountLedger.getAcctNo());
			outRemRegister.setAcctIsn(accountLedger.getAcctIsn());

			remitInstrumentInfo.setAcctCurrencyCode(baseCurrency);
			remitInstrumentInfo.setBaseCurrency(baseCurrency);
			remitInstrumentInfo.setTxnCurrencyCode(baseCurrency);
		}
		return remitInstrumentInfo;
	}

	/**
	 * Returns a fresh two-element list, debit first and credit second; the passed-in list is never
	 * read. The debit must be built first: it calls setAccountValues, the credit then replaces the
	 * remit account key, and each TransferDetail copies the key's fields when it is built.
	 */
	private List buildTransferVouchers(
			RemitInstrumentInfo remitInstrumentInfo, List vouchersList)
			throws RemoteException {
		vouchersList = new ArrayList();
		vouchersList.add(buildDebitVoucher(remitInstrumentInfo));
		vouchersList.add(buildCreditVoucher(remitInstrumentInfo));
		return vouchersList;
	}

	private Voucher buildDebitVoucher(RemitInstrumentInfo remitInstrumentInfo)
			throws RemoteException {
		Voucher voucher = null;
		TransferDetail transferDetail = null;
		// Transfer vouchers are always posted at an exchange rate of 1.0, because both legs are in
		// base currency.
		double exRate = 1.0;
		remitInstrumentInfo = setAccountValues(remitInstrumentInfo);
		remitInstrumentInfo.setTxnIndicator("TRDR");
		remitInstrumentInfo.setExRate(exRate);
		// Series and number are joined with no separator, e.g. series "AB" and number "123" give
		// particulars "TO: AB123".
		String particulars = remitInstrumentInfo.getOutRemRegister().getInstrumentSeries()+remitInstrumentInfo.getOutRemRegister().getInstrumentNo();
		remitInstrumentInfo.setParticulars("TO: " + particulars);
		transferDetail = buildTransferDetail(remitInstrumentInfo);
		voucher = new Voucher(transferDetail);
		return voucher;
	}
	private Voucher buildCreditVoucher(RemitInstrumentInfo remitInstrumentInfo) {
		Voucher voucher = null;
		TransferDetail transferDetail = null;
		double exRate = 1.0;
		// This overwrites the remit account key that buildDebitVoucher set on the same info
		// object, so the credit line posts to a different account than the debit line.
		remitInstrumentInfo = setRemitAccountKey(remitInstrumentInfo);
		remitInstrumentInfo.setTxnIndicator("TRCR");
		remitInstrumentInfo.setExRate(exRate);
		
		String particulars = remitInstrumentInfo.getOutRemRegister().getRemarks();
		remitInstrumentInfo.setParticulars("BY: " + particulars);

		transferDetail = buildTransferDetail(remitInstrumentInfo);
		voucher = new Voucher(transferDetail);
		return voucher;
	}

	private TransferDetail buildTransferDetail(
			RemitInstrumentInfo remitInstrumentInfo) {
		TransferDetail transferDetail = null;
		AccountKey accountKey = remitInstrumentInfo.getRemitAcctKey();
		transferDetail = new TransferDetail();
		transferDetail
				.setBatchCreateDate(remitInstrumentInfo.getCurrentDate());
		transferDetail.setEnteredTime(DateUtil
				.getTimestamp(remitInstrumentInfo.getCurrentDate()));

		transferDetail.setBank(accountKey.getBank());
		transferDetail.setBranch(accountKey.getBranch());
		transferDetail.setModule(accountKey.getModule());
		transferDetail.setScheme(accountKey.getScheme());
		transferDetail.setAcctNo(accountKey.getAcctNo());
		transferDetail.setAcctIsn(accountKey.getAcctISN());
		transferDetail.setCurrencyCode(remitInstrumentInfo
				.getAcctCurrencyCode());
		transferDetail.setTransactionAmount(remitInstrumentInfo
				.getOutRemRegister().getInstrumentAmount());
		// The rate comes from the remit info, which both voucher builders set to 1.0 just before
		// this call.
		transferDetail.setExchangeRate(remitInstrumentInfo.getExRate());
		transferDetail.setInstrumentType(remitInstrumentInfo
				.getOutRemRegister().getInstrumentCode());
		
		transferDetail.setInstrumentNo(remitInstrumentInfo
				.getOutRemRegister().getInstrumentNo());
		transferDetail.setTransactionIndicator(remitInstrumentInfo
				.getTxnIndicator());
		transferDetail.setParticulars(remitInstrumentInfo.getParticulars());

		// Transfer details are always created with status "E" and as non-reversals.
		transferDetail.setTransactionStatus("E");
		transferDetail.setOperatorId(remitInstrumentInfo.getUserCode());
		transferDetail.setTransactionType(String.valueOf(remitInstrumentInfo
				.getTxnType()));
		transferDetail
				.setValueDatingDate(remitInstrumentInfo.getCurrentDate());
		transferDetail.setIsReversal(false);

		// Exception code 131 is set only on the debit leg of a transfer when a stale warning is
		// present. The cash line and the inward batch detail set it for any stale warning.
		if (remitInstrumentInfo.getStaleWarning() != null &&
				remitInstrumentInfo.getTxnIndicator().equalsIgnoreCase("TRDR"))
 {
			transferDetail.setExceptionCode("131");
			transferDetail.setIsExceptionalTransaction(true);
		}
		return transferDetail;
	}

	private RemitInstrumentInfo postCashRemittance(
			RemitInstrumentInfo remitInstrumentInfo) throws RemoteException {

		List vouchersList = null;
		Voucher[] vouchers = null;
		RemitInstrumentInfo tempRemitInstrumentInfo = null;
		// The token is validated before its status is updated below. Reversing the two would mark
		// the token as used before it has been checked.
		validateWithdrawalToken(remitInstrumentInfo);

		// currencies are taken from the register
		remitInstrumentInfo.setAcctCurrencyCode(remitInstrumentInfo
				.getOutRemRegister().getCurrencyCode());
		remitInstrumentInfo.setTxnCurrencyCode(remitInstrumentInfo
				.getOutRemRegister().getCurrencyCode());
		remitInstrumentInfo.setBaseCurrency(AppParams.getBranchParam(
				remitInstrumentInfo.getBankCode(),
				remitInstrumentInfo.getBranchCode()).getBaseCurrency());

		// update the status of the user-wise token
		updateTokenStatus(remitInstrumentInfo);

		tempRemitInstrumentInfo = setAccountValues(remitInstrumentInfo);

		if (tempRemitInstrumentInfo.getOutRemRegister().getInstrumentAmount() > 0.0) {
			vouchersList = buildCashVouchers(tempRemitInstrumentInfo,
					vouchersList);
		}
		if (vouchersList != null) {
			vouchers = (Voucher[]) vouchersList.toArray(new Voucher[0]);
		}
		return postVouchers(tempRemitInstrumentInfo, vouchers);

	}

	private void validateWithdrawalToken(
			RemitInstrumentInfo remitInstrumentInfo) throws RemoteException {
		AccountKey accountKey = null;
		String tokenRequired = AppParams.getBankParam(remitInstrumentInfo
				.getBankCode()).getTokenRequired();

		// Only "N" skips the check, and only "Y" triggers token validation. Any other value falls
		// through and does nothing.
		if (tokenRequired.equalsIgnoreCase("N")) {
			return;
		} else {

			boolean isMultiPointToken = (tokenRequired != null && tokenRequired
					.equalsIgnoreCase("Y"));
			if (isMultiPointToken) {
				accountKey = new AccountKey();
				accountKey.setBank(remitInstrumentInfo.getBankCode());
				accountKey.setBranch(remitInstrumentInfo.getBranchCode());
				accountKey.setUserCode(remitInstrumentInfo.getUserCode());
				accountKey.setModule("ALL");
				getCashMgr().validateTokenForWithdrawal(accountKey,
						remitInstrumentInfo.getTokenNo());
			}
		}

	}

	private void updateTokenStatus(RemitInstrumentInfo remitInstrumentInfo)
			throws RemoteException {
		AccountKey accountKey = null;
		accountKey = new AccountKey();
		// Only mode of payment "C" updates the user-wise token status. Other modes leave the token
		// untouched.
		if ((remitInstrumentInfo.getOutRemRegister().getModeOfPayment())
				.equals("C")) {
			accountKey.setBank(remitInstrumentInfo.getBankCode());
			accountKey.setBranch(remitInstrumentInfo.getBranchCode());
			accountKey.setModule("ALL");
			getCashMgr().updateTokenStatusOfUserWiseToken(
					accountKey,
					remitInstrumentInfo.getTokenNo(),
					remitInstrumentInfo.getUserCode(),
					"C");
		}
	}

	public RemitInstrumentInfo setAccountValues(
			RemitInstrumentInfo remitInstrumentInfo) throws RemoteException {

		String module = null;
		String scheme = null;
		String acctNo = null;
		long acctISN = 0;
		AccountKey accountKey = null;
		long advBatchNo = 0;
		if (remitInstrumentInfo.getRemAdviseDetails() != null) {
			advBatchNo = remitInstrumentInfo.getRemAdviseDetails().getAdvBatchNo();
		}
		InstrumentType instrType = remitInstrumentInfo.getInstrumentType();
		// Account selection rule. A DD of type O uses the exadv GL when payment before receipt is
		// off, and the instrument GL when it is on. A PO uses the instrument GL and its stored ISN
		// with no lookup. Anything else uses the credit GL when an advice batch exists, and the
		// debit GL otherwise. The DD checks ignore case, but "PO" must match exactly.
		if ((remitInstrumentInfo.getShortDesc().equalsIgnoreCase("DD")
				&& instrType.getInstrumentOfType().equalsIgnoreCase("O")
				&& (!instrType.isPaymentBeforeRcptdradv()))) {
			String bank = remitInstrumentInfo.getBankCode();
			String branch = remitInstrumentInfo.getBranchCode();
			module = remitInstrumentInfo.getInstrumentType()
					.getExadvGlModule();
			scheme = remitInstrumentInfo.getInstrumentType()
					.getExadvGlScheme();
			acctNo = remitInstrumentInfo.getInstrumentType()
					.getExadvGlAcct();
			acctISN = getGlAcctIsn2(bank, branch, module,
					scheme, acctNo);

		} else if (remitInstrumentInfo.getShortDesc().equalsIgnoreCase("DD")
				&& instrType.getInstrumentOfType().equalsIgnoreCase("O")
				&& (instrType.isPaymentBeforeRcptdradv() == true)) {
			String bank = remitInstrumentInfo.getBankCode();
			String branch = remitInstrumentInfo.getBranchCode();
			module = remitInstrumentInfo.getInstrumentType()
					.getInstrumentModule();
			scheme = remitInstrumentInfo.getInstrumentType()
					.getInstrumentScheme();
			acctNo = remitInstrumentInfo.getInstrumentType()
					.getInstrumentAcctNo();
			acctISN = getGlAcctIsn2(bank, branch, module,
					scheme, acctNo);

		} else if(remitInstrumentInfo.getShortDesc().equals("PO")){
			remitInstrumentInfo.getInstrumentType().getInstrumentBank();
			remitInstrumentInfo.getInstrumentType().getInstrumentBranch();
			String modulePO = remitInstrumentInfo.getInstrumentType().getInstrumentModule();
			String schemePO = remitInstrumentInfo.getInstrumentType().getInstrumentScheme();
			String acctNoPO = remitInstrumentInfo.getInstrumentType().getInstrumentAcctNo();
			long  isnnoPO  =  remitInstrumentInfo.getInstrumentType().getInstrumentGlIsn();
				module 	= modulePO;
				scheme  =  schemePO;
				acctNo  = acctNoPO;
				acctISN = isnnoPO;
		}		
		
		else {
			// advBatchNo stays 0 when there are no advise details, so a missing advice and a batch
			// number of 0 both select the debit GL.
			if (advBatchNo != 0) {
				String bank = remitInstrumentInfo.getBankCode();
				String branch = remitInstrumentInfo.getBranchCode();
				module = remitInstrumentInfo.getInstrumentType()
						.getCreditGlModule();
				scheme = remitInstrumentInfo.getInstrumentType()
						.getCreditGlScheme();
				acctNo = remitInstrumentInfo.getInstrumentType()
						.getCreditGlAcctNo();

				acctISN = getGlAcctIsn2(bank, branch, module,
						scheme, acctNo);
			} else {
				String bank = remitInstrumentInfo.getBankCode();
				String branch = remitInstrumentInfo.getBranchCode();
				module = remitInstrumentInfo.getInstrumentType()
						.getDebitGlModule();
				scheme = remitInstrumentInfo.getInstrumentType()
						.getDebitGlScheme();
				acctNo = remitInstrumentInfo.getInstrumentType()
						.getDebitGlAcctNo();

				acctISN = getGlAcctIsn2(bank, branch, module,
						scheme, acctNo);
				
			}
		}

		accountKey = new AccountKey(remitInstrumentInfo.getBankCode(),
				remitInstrumentInfo.getBranchCode(), module, scheme, acctNo);
		accountKey.setAcctISN(acctISN);

		// The remit key and the debit key are set to the same AccountKey object, so a later change
		// to one is visible through the other.
		remitInstrumentInfo.setRemitAcctKey(accountKey);
		remitInstrumentInfo.setDrAcctKey(accountKey);

		return remitInstrumentInfo;
	}

	private List buildCashVouchers(RemitInstrumentInfo remitInstrumentInfo,
			List vouchersList) {
		vouchersList = new ArrayList();
		vouchersList.add(buildCashVoucher(remitInstrumentInfo));
		return vouchersList;
	}

	private Voucher buildCashVoucher(RemitInstrumentInfo remitInstrumentInfo) {
		Voucher voucher = null;
		CashTxnBatchLine cashTxnLine = null;
		double exRate = 1.0;
		remitInstrumentInfo.setTxnIndicator("CSDR");
		remitInstrumentInfo.setExRate(exRate);
		remitInstrumentInfo.setParticulars("By: Inward Payment Cash");
		remitInstrumentInfo.setTxnStatus("E");
		cashTxnLine = buildCashTxnLine(remitInstrumentInfo);
		voucher = new Voucher(cashTxnLine);
		return voucher;
	}

	private CashTxnBatchLine buildCashTxnLine(
			RemitInstrumentInfo remitInstrumentInfo) {
		CashTxnBatchLine cashTxnBatchLine = null;
		AccountKey accountKey = remitInstrumentInfo.getRemitAcctKey();

		cashTxnBatchLine = new CashTxnBatchLine();
		cashTxnBatchLine.setBank(accountKey.getBank());
		cashTxnBatchLine.setBranch(accountKey.getBranch());
		cashTxnBatchLine.setModule(accountKey.getModule());
		cashTxnBatchLine.setScheme(accountKey.getScheme());
		cashTxnBatchLine.setAcctNo(accountKey.getAcctNo());
		cashTxnBatchLine.setAcctIsn(accountKey.getAcctISN());
		cashTxnBatchLine.setInstrumentType(remitInstrumentInfo
				.getOutRemRegister().getInstrumentCode());
		cashTxnBatchLine
				.setTransactionDate(remitInstrumentInfo.getCurrentDate());
		cashTxnBatchLine.setEnteredTime(DateUtil
				.getTimestamp(remitInstrumentInfo.getCurrentDate()));

		cashTxnBatchLine.setCurrencyCode(remitInstrumentInfo
				.getTxnCurrencyCode());
		// The amount is stored as an absolute value. The local equivalent is abs(amount) times the
		// rate, e.g. -250.0 at rate 1.0 gives 250.0 for both fields.
		cashTxnBatchLine.setTransactionAmount(Math
				.abs(remitInstrumentInfo.getOutRemRegister()
						.getInstrumentAmount()));
		cashTxnBatchLine.setExchangeRate(remitInstrumentInfo.getExRate());
		cashTxnBatchLine.setLocalCurrencyEquivalent(Math.abs(remitInstrumentInfo
				.getOutRemRegister().getInstrumentAmount())
				* remitInstrumentInfo.getExRate());
		cashTxnBatchLine
				.setTransactionIndicator(remitInstrumentInfo.getTxnIndicator());
		cashTxnBatchLine.setParticulars(remitInstrumentInfo.getParticulars());

		cashTxnBatchLine.setTransactionStatus(remitInstrumentInfo
				.getTxnStatus());
		cashTxnBatchLine.setOperatorId(remitInstrumentInfo.getUserCode());

		// Cash remittance lines always carry transaction type "R". Transfer details take the type
		// from getTxnType().
		cashTxnBatchLine.setTransactionType("R");
		cashTxnBatchLine.setValueDatingDate(remitInstrumentInfo
				.getCurrentDate());
		cashTxnBatchLine.setIsReversal(false);

		if (remitInstrumentInfo.getStaleWarning() != null) {
			cashTxnBatchLine.setExceptionCode("131");
			cashTxnBatchLine.setIsExceptionalTransaction(true);
		}
		return cashTxnBatchLine;

	}

	private RemitInstrumentInfo postVouchers(
			RemitInstrumentInfo remitInstrumentInfo, Voucher[] vouchers)
			throws RemoteException {
		VoucherInfo voucherInfo = null;
		Voucher[] voucherArray = null;
		long batchNo = 0;

		AccountKey accountKey = remitInstrumentInfo.getRemitAcctKey();

		voucherInfo = new VoucherInfo();
		voucherInfo.setAcctCurrency(remitInstrumentInfo.getAcctCurrencyCode());
		voucherInfo.setBaseCurrency(remitInstrumentInfo.getBaseCurrency());
		voucherInfo.setTxnCurrency(remitInstrumentInfo.getTxnCurrencyCode());
		voucherInfo.setBranchCurrDate(remitInstrumentInfo.getCurrentDate());
		voucherInfo.setUserCode(remitInstrumentInfo.getUserCode());
		// For a remote-branch remittance, the vouchers are re-branched to the register's branch
		// before generation. Afterwards the transfer header below records that branch as the
		// remote branch.
		if (remitInstrumentInfo.isRemoteFlag()) {
			vouchers = setBranchVouchers(vouchers, remitInstrumentInfo
					.getOutRemRegister().getBranch());
		}
		voucherInfo.setVouchers(vouchers);
		voucherInfo.setTokenNo(remitInstrumentInfo.getTokenNo());
		voucherArray = getAccountMgr().voucherGeneration(voucherInfo,
				accountKey, remitInstrumentInfo.getExRate(), false)
				.getVouchers();

		// batchNo ends up as the batch number of the last generated voucher. With an empty array
		// it stays 0. A non-numeric batch number makes Long.parseLong throw NumberFormatException.
		for (int i = 0; i < voucherArray.length; i++) {
			batchNo = Long.parseLong(voucherArray[i].getBatchNo());
		}

		remitInstrumentInfo.setBatchNo(batchNo);
		if (remitInstrumentInfo.isRemoteFlag()) {
			TransferHeader transferHeader = new TransferHeader();
			transferHeader.initPrimitivesAsNull();
			transferHeader.setBank(remitInstrumentInfo.getBankCode());
			transferHeader.setBranch(remitInstrumentInfo.getBranchCode());
			transferHeader.setBatchNo(batchNo);
			transferHeader.setBatchCreateDate(remitInstrumentInfo
					.getCurrentDate());
			transferHeader.setRemoteBranch(remitInstrumentInfo
					.getOutRemRegister().getBranch());
			getTransferMgr().updateTransferHeader(transferHeader, true);
		}
		return remitInstrumentInfo;

	}

	/**
	 * Checks run in this order: the clearing type exists, the batch header exists, the instrument
	 * bank resolves, and the batch is still untallied ("U"). The first failure throws a
	 * DMEjbException.
	 */
	private RemitInstrumentInfo validateInwardClearing(
			RemitInstrumentInfo remitInstrumentInfo) throws RemoteException {
		String batchStatus = "U";

		if (fetchClearingTypeCode(remitInstrumentInfo.getBankCode(),
				remitInstrumentInfo.getClearingType()) == null) {
			Object[] args = { remitInstrumentInfo.getClearingType() };
			throw new DMEjbException(new ExCode("invalid.clearing.type", args));
		} else {
			verifyInwardBatchHeader(remitInstrumentInfo.getBankCode(),
					remitInstrumentInfo.getBranchCode(),
					remitInstrumentInfo.getClearingType(), remitInstrumentInfo
							.getBatchNo(), remitInstrumentInfo.getCurrentDate());

		}
		checkInstrumentBank(remitInstrumentInfo.getInstrBank());
		// verify Batch is untallied
		verifyInwardBatch(remitInstrumentInfo, batchStatus);
		return remitInstrumentInfo;

	}

	private ClearingTypeCode fetchClearingTypeCode(String bank,
			String clearingtype) throws RemoteException {
		ClearingTypeCode clearingTypeCodePO = null;
		QueryByExample qbeClearingTypeCode = new QueryByExample();
		// The ClearingTypeCode class is loaded on first use and cached in the static field for
		// later calls.
		clearingTypeCodePO = (ClearingTypeCode) qbeClearingTypeCode
				.makeExamplePO(clearingTypeCodeClass == null ? (clearingTypeCodeClass = classForName("dm.persist.trans.ClearingTypeCode"))
						: clearingTypeCodeClass);
		clearingTypeCodePO.setBank(bank);
		clearingTypeCodePO.setClearingType(clearingtype);

		try {
			clearingTypeCodePO = (ClearingTypeCode) getDataMgr().getPO(
					qbeClearingTypeCode);
		} catch (SQLException e) {
			Object[] args = { "CLEARINGTYPECODES" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		return clearingTypeCodePO;
	}

	private void verifyInwardBatchHeader(String bank, String branch,
			String clearingType, long batchNo, java.sql.Date date)
			throws RemoteException {
		InwardBatchHeader inwardBatchHeaderPO = null;
		QueryByExample qbeInwardBatchHeader = (QueryByExample) new QueryByExample();
		inwardBatchHeaderPO = (InwardBatchHeader) qbeInwardBatchHeader
				.makeExamplePO(inwardBatchHeaderClass == null ? (inwardBatchHeaderClass = classForName("dm.persist.trans.InwardBatchHeader"))
						: inwardBatchHeaderClass);

		inwardBatchHeaderPO.setBank(bank);
		inwardBatchHeaderPO.setBranch(branch);
		inwardBatchHeaderPO.setClearingType(clearingType);
		inwardBatchHeaderPO.setBatchNo(batchNo);
		inwardBatchHeaderPO.setBatchDate(date);
		try {
			inwardBatchHeaderPO = (InwardBatchHeader) getDataMgr().getPO(
					qbeInwardBatchHeader);
			// No header for this bank, branch, clearing type, number and date means the batch
			// number is invalid.
			if (inwardBatchHeaderPO == null) {
				Object[] args = { new Long(batchNo).toString() };
				throw new DMEjbException(new ExCode("invalid.batch.no", args));
			}
		} catch (SQLException e) {
			Object[] args = { "INWARDBATCHHEADER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
	}

	private void checkInstrumentBank(String bank) throws RemoteException {
		getMainMgr().fetchBankMaster(bank);
	}

	private boolean verifyInwardBatch(
			RemitInstrumentInfo remitInstrumentInfo, String batchStatus)
			throws RemoteException {
		InwardBatchHeader inwardBatchHeaderPO = null;
		QueryByExample qbeInwardBatchHeader = (QueryByExample) new QueryByExample();
		inwardBatchHeaderPO = (InwardBatchHeader) qbeInwardBatchHeader
				.makeExamplePO(inwardBatchHeaderClass == null ? (inwardBatchHeaderClass = classForName("dm.persist.trans.InwardBatchHeader"))
						: inwardBatchHeaderClass);
		inwardBatchHeaderPO.setBank(remitInstrumentInfo.getBankCode());
		inwardBatchHeaderPO.setBranch(remitInstrumentInfo.getBranchCode());
		inwardBatchHeaderPO.setClearingType(remitInstrumentInfo
				.getClearingType());
		inwardBatchHeaderPO.setBatchDate(remitInstrumentInfo.getCurrentDate());
		inwardBatchHeaderPO.setBatchNo(remitInstrumentInfo.getBatchNo());
		inwardBatchHeaderPO.setStatus(batchStatus);

		try {
			inwardBatchHeaderPO = (InwardBatchHeader) getDataMgr().getPO(
					qbeInwardBatchHeader);
			// The header was found above without a status filter. A miss here, with status "U",
			// therefore means the batch is already tallied.
			if (inwardBatchHeaderPO == null) {
				throw new DMEjbException(new ExCode(
						"batch.already.tallied.reenter.valid.batch.no"));
			}
		} catch (SQLException e) {
			Object[] args = { "INWARDBATCHHEADER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		// Always returns true; every failure is reported by exception.
		return true;
	}

	private void addInwardBatchDetail(RemitInstrumentInfo remitInstrumentInfo)
			throws RemoteException {
		InwardBatchDetail inwardBatchDetail = buildInwardBatchDetail(remitInstrumentInfo);
		insertInwardBatchDetail(inwardBatchDetail);
	}

	private InwardBatchDetail buildInwardBatchDetail(
			RemitInstrumentInfo remitInstrumentInfo) {

		// The batch date comes from the branch's current day, while the entered time comes from
		// the remit info's current date. The two can differ.
		Date branchDate = AppParams.getBranchParam(
				remitInstrumentInfo.getBankCode(),
				remitInstrumentInfo.getBranchCode()).getCurrentDay();
		InwardBatchDetail inwardBatchDetailPO = new InwardBatchDetail();
		inwardBatchDetailPO.setBank(remitInstrumentInfo.getBankCode());
		inwardBatchDetailPO.setBranch(remitInstrumentInfo.getBranchCode());
		inwardBatchDetailPO.setClearingType(remitInstrumentInfo
				.getClearingType());
		inwardBatchDetailPO.setBatchNo(remitInstrumentInfo.getBatchNo());
		inwardBatchDetailPO.setBatchDate(branchDate);
		inwardBatchDetailPO.setInwardTransactionNo(remitInstrumentInfo
				.getInwardTxnNo());
		inwardBatchDetailPO.setModule(remitInstrumentInfo.getRemitAcctKey()
				.getModule());
		inwardBatchDetailPO.setScheme(remitInstrumentInfo.getRemitAcctKey()
				.getScheme());
		inwardBatchDetailPO.setAcctNo(remitInstrumentInfo.getRemitAcctKey()
				.getAcctNo());
		inwardBatchDetailPO.setAcctIsn(remitInstrumentInfo.getRemitAcctKey()
				.getAcctISN());
		inwardBatchDetailPO.setStatus("E");
		inwardBatchDetailPO.setEnteredTime(DateUtil
				.getTimestamp(remitInstrumentInfo.getCurrentDate()));
		inwardBatchDetailPO.setParticulars("TO INW CLG : "
				+ remitInstrumentInfo.getOutRemRegister().getInstrumentNo());
		inwardBatchDetailPO.setSeries(remitInstrumentInfo
				.getOutRemRegister().getInstrumentSeries());
		
		inwardBatchDetailPO.setInstrumentType(remitInstrumentInfo
				.getOutRemRegister().getInstrumentCode());
		
		// With no instrument bank given, the inward detail falls back to the remitting bank's own
		// code.
		if (remitInstrumentInfo.getInstrBank() != null) {
			inwardBatchDetailPO.setInstrumentBank(remitInstrumentInfo
					.getInstrBank());
		} else {
			inwardBatchDetailPO.setInstrumentBank(remitInstrumentInfo
					.getBankCode());
		}
		inwardBatchDetailPO.setInstrumentNo(remitInstrumentInfo
				.getOutRemRegister().getInstrumentNo());
		inwardBatchDetailPO.setInstrumentDate(remitInstrumentInfo
				.getOutRemRegister().getDateOfIssue());
		inwardBatchDetailPO.setInstrumentAmount(remitInstrumentInfo
				.getOutRemRegister().getInstrumentAmount());
		inwardBatchDetailPO.setUserId(remitInstrumentInfo.getUserCode());

		if (remitInstrumentInfo.getStaleWarning() != null) {
			inwardBatchDetailPO.setExceptionCode("131");
			inwardBatchDetailPO.setIsExceptionalInward(true);
		}

		// New inward details always start as pending, both for the branch and for the service
		// branch.
		inwardBatchDetailPO.setIsPending(true);
		inwardBatchDetailPO.setIsServiceBranchPending(true);
		return inwardBatchDetailPO;
	}

	private void insertInwardBatchDetail(
			InwardBatchDetail inwardBatchDetailPO) throws RemoteException {
		// Both pending flags are named to forceUpdate before insertPO. Keep these calls ahead of
		// the insert.
		inwardBatchDetailPO.forceUpdate("isPending");
		inwardBatchDetailPO.forceUpdate("isServiceBranchPending");
		try {
			getDataMgr().insertPO(inwardBatchDetailPO);
		} catch (SQLException e) {
			Object[] args = { "INWARDBATCHDETAIL" };
			throw new DMEjbException(new ExCode("error.ins.table",
					args), e);
		}

	}

	private String buildInstrumentNumber(
			RemitInstrumentInfo remitInstrumentInfo) throws RemoteException {

		String seletecdSerialNo = "";
		InstrumentType instrType = null;

		String instrumentType = remitInstrumentInfo.getOutRemRegister()
				.getInstrumentCode();

		instrType = fetchInstrumentType(remitInstrumentInfo.getBankCode(),
				instrumentType);

		// The fetched type is stored even when it is null. In that case the result is the empty
		// string and no serial number is built.
		remitInstrumentInfo.setInstrumentType(instrType);
		if (instrType != null) {

			seletecdSerialNo = buildSerialNo(remitInstrumentInfo);
			// Prefix and suffix are trimmed before they are joined, e.g. prefix " DD", serial
			// "000123" and suffix "X " give "DD000123X". A null serial is returned unchanged.
			if (seletecdSerialNo != null) {
				if (instrType.getPrefix() != null)
					seletecdSerialNo = instrType.getPrefix().trim().concat(
							seletecdSerialNo);

				if (instrType.getSuffix() != null)
					seletecdSerialNo = seletecdSerialNo.concat(instrType
							.getSuffix().trim());
			}
		}
		return seletecdSerialNo;
	}

}
