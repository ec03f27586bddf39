package dm.bean.bills;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.bills.BillPurchaseHist;
import dm.persist.bills.BillsRegister;
import dm.persist.bills.OBCInfo;
import dm.persist.common.BankMaster;
import dm.persist.common.BranchMaster;
import dm.persist.common.SchemeProductLink;
import dm.persist.cust.Address;
import dm.persist.trans.OWInstrument;
import dm.persist.trans.OWPayInSlip;
import dm.persist.trans.OWSchedule;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;

/**
 * Bean for bill purchase and discount handling. Each query fills only the example fields it needs,
 * so unset fields do not narrow the match.
 */
public class BillMgrEJB extends DMBean {

	/**
	 * These class holders are filled on first use by the ternary in each query method and are
	 * shared by all instances.
	 */
	public static Class billsRegisterClass;

	public static Class billChargeHistClass;

	public static Class billsParameterClass;

	public static Class owPayInSlipClass;

	public static Class owInstrumentClass;

	public static Class billPurchaseHistClass;

	public static Class schemeProductLinkClass;

	private boolean deleteOWPayInSlips(OWInstrument instrument, long origBatch, Date origBatchDate) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		OWPayInSlip dataPO = (OWPayInSlip) qbe.makeExamplePO((owPayInSlipClass == null) ? (owPayInSlipClass = loadClass("dm.persist.trans.OWPayInSlip")) : owPayInSlipClass);
		dataPO.setBank(instrument.getBank());
		dataPO.setBranch(instrument.getBranch());
		dataPO.setClearingType(instrument.getClearingType());
		dataPO.setScheduleNo(instrument.getScheduleNo());
		dataPO.setScheduleDate(instrument.getScheduleDate());
		dataPO.setBatchNo(instrument.getBatchNo());
		// The original batch number and date narrow the delete to slips tied to that batch.
		dataPO.setRlsnBatchNo(origBatch);
		dataPO.setRlsnBatchDate(origBatchDate);

		IDataMgr dataMgr = getDataMgr();
		try {
			// Every row matching the example is deleted, which may be more than one. Success
			// always returns true; failures surface only as the exception.
			dataMgr.deletePO(qbe);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.del.table", new Object[] { "OWPAYINSLIPS" }), sqle);
		}

		return true;

	}

	private boolean deleteOWInstruments(OWInstrument instrument) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		OWInstrument dataPO = (OWInstrument) qbe.makeExamplePO((owInstrumentClass == null) ? (owInstrumentClass = loadClass("dm.persist.trans.OWInstrument")) : owInstrumentClass);
		dataPO.setBank(instrument.getBank());
		dataPO.setBranch(instrument.getBranch());
		dataPO.setBatchNo(instrument.getBatchNo());
		dataPO.setClearingSerialNo(instrument.getClearingSerialNo());
		dataPO.setCpRealiseBatchNo(instrument.getCpRealiseBatchNo());
		dataPO.setCpRealiseDate(instrument.getCpRealiseDate());

		IDataMgr dataMgr = getDataMgr();
		try {
			// As above, all instruments matching these six fields are removed.
			dataMgr.deletePO(qbe);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.del.table", new Object[] { "OWINSTRUMENTS" }), sqle);
		}

		return true;
	}

	public void validateChequeDetailsForIBC(OBCInfo obcInfo) throws RemoteException, DMEjbException {
		// The bill number must be numeric text. Any other value makes Long.parseLong throw
		// NumberFormatException before any lookup is done.
		long chequeSerialNo = Long.parseLong((obcInfo.getBillsRegister()).getBillNo());

		// The returned leaf is not kept.
		getInstrumentMgr().getChequeLeaf((obcInfo.getBillsRegister()).getCustAcctIsn(), chequeSerialNo, (obcInfo.getBillsRegister()).getSeries());

		BillsRegister existingRec = findBillsRegister(obcInfo);
		// Only a "NEW" entry is checked here; an existing bill being edited may match its own row.
		if (existingRec != null
		// A new entry may not reuse a cheque already registered, unless that bill has status DA
						&& (obcInfo.getBillsRegister()).getBillsKey().getBillSerialNo().equalsIgnoreCase("NEW")
						&& !existingRec.getBillStatus().equalsIgnoreCase("DA"))
			throw new DMEjbException(new ExCode("cheque.no.already.exist"));
	}

	/**
	 * The cheque field is uppercased before matching, so stored values must be uppercase to be
	 * found. The result may be null when nothing matches.
	 */
	private BillsRegister findBillsRegister(OBCInfo obcInfo) throws RemoteException, DMEjbException {
		BillsRegister billsRegisterPO = new BillsRegister();
		QueryByExample qbe = new QueryByExample();
		BillsRegister billsRegisterPK = (BillsRegister) qbe.makeExamplePO((billsRegisterClass == null) ? (billsRegisterClass = loadClass("dm.persist.bills.BillsRegister")) : billsRegisterClass);

		billsRegisterPK.setBank((obcInfo.getBillsRegister()).getBank());
		billsRegisterPK.setBranch((obcInfo.getBillsRegister()).getBranch());
		billsRegisterPK.setBillCheque((obcInfo.getBillsRegister()).getBillCheque().toUpperCase());
		billsRegisterPK.setCustAcctIsn((obcInfo.getBillsRegister()).getCustAcctIsn());
		billsRegisterPK.setBillNo((obcInfo.getBillsRegister()).getBillNo());

		IDataMgr dataMgr = getDataMgr();
		try {
			billsRegisterPO = (BillsRegister) dataMgr.getPO(qbe);
		} catch (SQLException sqle) {
			// billsRegisterPO still holds the instance made above here, so getTableName is called
			// on that empty register.
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { billsRegisterPO.getTableName() }), sqle);
		}
		return billsRegisterPO;
	}

	public OBCInfo fetchBillChqPurchaseDetail(OBCInfo obcInfo) throws RemoteException {

		BillsRegister billsRegister = obcInfo.getBillsRegister();
		obcInfo.setBillsParam(fetchBillsParameter((billsRegister).getBank(), (billsRegister).getBranch(), (billsRegister).getBillChequeType()));
		obcInfo.setBillsSchParam(fetchBillsSchemeParam(billsRegister));
		BillPurchaseHist billPurchaseHistPK = obcInfo.getBillPurchaseHist();

		// A null or "NEW" serial means an unsaved bill. The register and purchase history passed
		// in are then kept as given.
		if (billsRegister.getBillSerialNo() != null && !billsRegister.getBillSerialNo().equalsIgnoreCase("NEW")) {

			billsRegister = loadBillsRegister(billsRegister);
			BillPurchaseHist billPurchaseHistPO = fetchBillPurchaseHist(billPurchaseHistPK);
			obcInfo.setBillPurchaseHist(billPurchaseHistPO);
		}

		// This is set after the reload so that obcInfo carries the stored register for existing
		// bills.
		obcInfo.setBillsRegister(billsRegister);

		// Range constraints are sent only for bills that are not direct purchases.
		if (!(billsRegister).isDirectPurchase()) {
			// Set Range Constraints data
			obcInfo.setRangeConsrt(getSearchMgr().getRangeConstraintsData("BILLSREGISTER", "DueDateFrom"));
		}

		return obcInfo;
	}

	/**
	 * The result is never null; a missing row throws instead.
	 */
	private BillPurchaseHist fetchBillPurchaseHist(BillPurchaseHist billPurchaseHistPK) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		BillPurchaseHist billPurchaseHistPO = (BillPurchaseHist) qbe.makeExamplePO((billPurchaseHistClass == null) ? (billPurchaseHistClass = loadClass("dm.persist.bills.BillPurchaseHist")) : billPurchaseHistClass);

		billPurchaseHistPO.setBank(billPurchaseHistPK.getBank());
		billPurchaseHistPO.setBranch(billPurchaseHistPK.getBranch());
		billPurchaseHistPO.setBillChequeType(billPurchaseHistPK.getBillChequeType());
		billPurchaseHistPO.setBillScheme(billPurchaseHistPK.getBillScheme());
		billPurchaseHistPO.setBillSerialNo(billPurchaseHistPK.getBillSerialNo());

		IDataMgr dataMgr = getDataMgr();
		try {
			billPurchaseHistPO = (BillPurchaseHist) dataMgr.getPO(qbe);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "BILLPURCHASEHIST" }), sqle);
		}

		// A missing history row is an error here, not an empty result.
		if (billPurchaseHistPO == null) {
			throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] { "BILLPURCHASEHIST" }));
		}
		return billPurchaseHistPO;
	}

	/**
	 * This method will fetch base account details
	 * 
	 * @param billsRegister
	 * @return
	 * @throws RemoteException
	 */
	public BillsRegister getBaseAccountDetail(BillsRegister billsRegister) throws RemoteException {

		// Product type "OT" chooses the general ledger path. Every other type is looked up as a
		// customer account.
		String productType = AppParams.getModule((billsRegister).getBank(), (billsRegister).getCustModule()).getProductType();
		// The result is discarded.
		AppParams.getImplementedScheme((billsRegister).getBank(), (billsRegister).getBranch(), (billsRegister).getCustModule(), (billsRegister).getCustScheme());

		// Validate base account details
		String baseCurrCode = null;
		AccountKey acctKey = new AccountKey();
		acctKey.setBank((billsRegister).getBank());
		acctKey.setBranch((billsRegister).getBranch());
		// Module and scheme are uppercased for the key; the account number is passed as given.
		acctKey.setModule(((billsRegister).getCustModule()).toUpperCase());
		acctKey.setScheme(((billsRegister).getCustScheme()).toUpperCase());
		acctKey.setAcctNo((billsRegister).getCustAcctNo());

		if (!productType.equalsIgnoreCase("OT")) {
			CustomerAccount customerAccountPO = null;
			customerAccountPO = getAccountMgr().getCustomerAccount(acctKey, true);
			// The key is replaced by the fetched account's key before validation, so later steps
			// use the stored account rather than the typed input.
			acctKey = customerAccountPO.getAcctKey();
			getMainMgr().validateAccount(acctKey, "");
			billsRegister.setCustomerAccount(customerAccountPO);
			(billsRegister).setCustAcctNo(customerAccountPO.getAcctNo());
			(billsRegister).setCustAcctIsn(customerAccountPO.getAcctIsn());
			(billsRegister).setOTTypeCustomer(false);

			baseCurrCode = customerAccountPO.getCurrencyCode();

		} else {
			GeneralLedger generalLedgerPO = null;
			generalLedgerPO = getAccountMgr().getGLAcctDetails(acctKey, true);
			billsRegister.setGeneralLedger(generalLedgerPO);
			(billsRegister).setCustAcctNo(generalLedgerPO.getAcctNo());
			(billsRegister).setCustName(generalLedgerPO.getNameLong());
			(billsRegister).setCustAcctIsn(generalLedgerPO.getAcctIsn());
			(billsRegister).setOTTypeCustomer(true);

			baseCurrCode = generalLedgerPO.getCurrencyCode();
		}

		// Check that Account currency code Must be equals to Base currency code
		if (!baseCurrCode.equalsIgnoreCase(AppParams.getBranchParam((billsRegister).getBank(), (billsRegister).getBranch()).getBaseCurrency())) {
			throw new DMRuntimeException(new ExCode("select.base.currency.acct"));
		}

		return billsRegister;
	}

	/**
	 * This method will give the Clearing details of the Instrument
	 * 
	 * @param obcInfo
	 * @return OBCInfo
	 * @throws RemoteException
	 */
	public OBCInfo getClearingDetail(OBCInfo obcInfo) throws RemoteException {
		OWInstrument owInstrument = obcInfo.getOWInstrument();
		String clearingType = (owInstrument).getClearingType();

		getClearingMgr().validateClearingType((owInstrument).getBank(), (owInstrument).getBranch(), clearingType);

		OWSchedule owSchedule = fetchSchedule(owInstrument);

		String billChequeType = (obcInfo.getBillsRegister()).getBillChequeType();
		String billSerialNo = (obcInfo.getBillsRegister()).getBillSerialNo();

		// From here on the fetched instrument row replaces the key passed in.
		owInstrument = validateInstrumentForPurchase(owInstrument, billChequeType, billSerialNo);

		// The bill number on the register becomes the instrument number.
		String instrumentNoStr = String.valueOf(owInstrument.getInstrumentNo());
		(obcInfo.getBillsRegister()).setBillNo(instrumentNoStr);

		BankMaster bankMaster = getMainMgr().fetchBankMaster((owInstrument).getInstrumentBank());
		BranchMaster branchMaster = getMainMgr().fetchBranchMaster((owInstrument).getInstrumentBank(), (owInstrument).getInstrumentBranch());
		obcInfo.setBankMaster(bankMaster);
		obcInfo.setBranchMaster(branchMaster);

		// Margin is a percentage of the instrument amount, e.g. 50000 at 10 gives 50000 * 10 / 100
		// = 5000. It is computed for every customer but stored only for non-OT ones below.
		double excessMarginAmt = ((owInstrument.getInstrumentAmount() * (obcInfo.getBillsRegister()).getMarginPercentage()) / 100.0);

		long baseAcctIsn = (obcInfo.getBillsRegister()).getCustAcctIsn();

		// The pay-in slip is checked for both customer kinds, before the OT branch below.
		OWPayInSlip owPayInSlip = validatePayInSlip(owInstrument, obcInfo.getBillPurchaseHist().isAdhocPurchase(), (obcInfo.getBillsRegister()).isObcToBp(), baseAcctIsn, billSerialNo);

		// Drawee address and margin are set only for non-OT customers.
		if (!(obcInfo.getBillsRegister()).isOTTypeCustomer()) {
			obcInfo.setDraweeAddr(fetchDraweeAddress((owInstrument).getBank(), (owInstrument).getBranch(), owPayInSlip.getAcctIsn()));
			(obcInfo.getBillsRegister()).setExcessMargin(excessMarginAmt);
		}

		obcInfo.setOWPayInSlip(owPayInSlip);
		obcInfo.setOWSchedule(owSchedule);
		obcInfo.setOWInstrument(owInstrument);

		return obcInfo;
	}

	/**
	 * @param bank
	 * @param branch
	 * @param acctIsn
	 * @return
	 * @throws RemoteException
	 */
	private Address fetchDraweeAddress(String bank, String branch, long acctIsn) throws RemoteException {
		// The account is found by the pay-in slip's account ISN. A missing account or address is
		// reported by table name.
		CustomerAccount accountMasterPO = getAccountMgr().fetchCustomerAccount(bank, branch, acctIsn);
		if (accountMasterPO == null)
			throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] { "ACCOUNTMASTER" }));
		Address draweeAddressPO = fetchCustomerAddress2(accountMasterPO.getCustIsn());
		if (draweeAddressPO == null)
			throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] { "ADDRESSES" }));
		return draweeAddressPO;
	}

	private OWSchedule fetchSchedule(OWInstrument owInstrumentPK) throws RemoteException {
		OWSchedule owSchedulePO = new OWSchedule();
		owSchedulePO.setBank(owInstrumentPK.getBank());
		owSchedulePO.setBranch(owInstrumentPK.getBranch());
		owSchedulePO.setClearingType(owInstrumentPK.getClearingType());
		owSchedulePO.setScheduleNo(owInstrumentPK.getScheduleNo());
		owSchedulePO.setScheduleDate(owInstrumentPK.getScheduleDate());
		owSchedulePO = getClearingMgr().fetchClearingSerialNo(owSchedulePO);

		String scheduleStatus = owSchedulePO.getScheduleStatus();
		// Schedules with status "P" or "R" cannot take a purchase.
		if (scheduleStatus.equalsIgnoreCase("P") || scheduleStatus.equalsIgnoreCase("R")) {
			throw new DMEjbException(new ExCode("schedule.is.already.posted.or.regularised"));
		}
		return owSchedulePO;
	}

	private OWInstrument validateInstrumentForPurchase(OWInstrument owInstrumentPK, String billChequeType, String billSerialNo) throws RemoteException {
		OWInstrument owInstrumentPO = fetchOWInstrument(owInstrumentPK);
		// Only BP and BD are checked for earlier use. A new purchase is rejected if the instrument
		// already carries a non-empty CP or BD serial number. Other types skip this check.
		if (billChequeType.equalsIgnoreCase("BP") || billChequeType.equalsIgnoreCase("BD")) {
			String commPerSrlNo = owInstrumentPO.getCpSerialNo();
			String outsBillSrlNo = owInstrumentPO.getBdSerialNo();
			if (billSerialNo.equalsIgnoreCase("NEW") && ((commPerSrlNo != null && !commPerSrlNo.equalsIgnoreCase("")) || (outsBillSrlNo != null && !outsBillSrlNo.equalsIgnoreCase(""))))
				throw new DMEjbException(new ExCode("bill.already.purchased.or.discounted"));
		}

		// Validate the Authorised status of instrument in owInstruments table
		if (!owInstrumentPO.getOutwardClearingStatus().equalsIgnoreCase("A"))
			throw new DMEjbException(new ExCode("instrument.batch.is.pending.for.auth"));

		// Get the count of Instruments for given schedule no and batch no
		boolean instRecordCount = getInstrumentCount(owInstrumentPO) > 1 ? true : false;
		if (instRecordCount)
			throw new DMEjbException(new ExCode("payinslip.with.multiple.instrument.is.not.allowed.to.purchase"));

		return owInstrumentPO;
	}

	private OWPayInSlip validatePayInSlip(OWInstrument owInstrumentPK, boolean isAdhocPurchase, boolean isObcToBp, long baseAcctIsn, String billSerialNo) throws RemoteException {
		// Fetch the count of pay in slips for given schedule no and batch no
		boolean billDetailRecordCount = countPayInSlips((owInstrumentPK).getBank(), (owInstrumentPK).getBranch(), (owInstrumentPK).getScheduleNo(), (owInstrumentPK).getClearingType(), (owInstrumentPK)
						.getBatchNo()) > 1 ? true : false;
		// Same rule as for instruments: a batch with more than one pay-in slip cannot be
		// purchased.
		if (billDetailRecordCount) {
			throw new DMEjbException(new ExCode("instrument.with.multiple.payinslip.is.not.allowed.to.purchase"));
		}

		OWPayInSlip owPayInSlip = fetchPayInSlip(owInstrumentPK.getBank(), owInstrumentPK.getBranch(), owInstrumentPK.getScheduleNo(), owInstrumentPK.getClearingType(), owInstrumentPK.getBatchNo());
		long payInSlipAcctIsn = (owPayInSlip).getAcctIsn();

		// An account match is needed for an ad hoc OBC-to-BP purchase, or when an existing bill is
		// reopened (serial not "NEW"). A plain new purchase skips it, so its pay-in slip may
		// belong to another account.
		if ((isAdhocPurchase && isObcToBp) || !billSerialNo.equalsIgnoreCase("NEW"))
			if (baseAcctIsn != payInSlipAcctIsn)
				throw new DMEjbException(new ExCode("base.acct.does.not.match.with.payinslip.acct"));

		return owPayInSlip;
	}

	private OWInstrument fetchOWInstrument(OWInstrument owInstrumentPK) throws RemoteException {
		OWInstrument owInstrumentPO = null;
		QueryByExample qbe = new QueryByExample();
		OWInstrument dataPO = (OWInstrument) qbe.makeExamplePO((owInstrumentClass == null) ? (owInstrumentClass = loadClass("dm.persist.trans.OWInstrument")) : owInstrumentClass);
		dataPO.setBank(owInstrumentPK.getBank());
		dataPO.setBranch(owInstrumentPK.getBranch());
		dataPO.setClearingType(owInstrumentPK.getClearingType());
		dataPO.setScheduleNo(owInstrumentPK.getScheduleNo());
		dataPO.setScheduleDate(owInstrumentPK.getScheduleDate());
		dataPO.setClearingSerialNo(owInstrumentPK.getClearingSerialNo());

		IDataMgr dataMgr = getDataMgr();
		try {
			owInstrumentPO = (OWInstrument) dataMgr.getPO(qbe);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "OWINSTRUMENTS" }), sqle);
		}

		if (owInstrumentPO == null) {
			throw new DMEjbException(new ExCode("no.record.found.for.clearing.serial.no.in.owinstrument", new Object[] { Long.toString(owInstrumentPK.getClearingSerialNo()) }));
		}
		return owInstrumentPO;
	}

	private int getInstrumentCount(OWInstrument owInstrumentPK) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		OWInstrument dataPO = (OWInstrument) qbe.makeExamplePO((owInstrumentClass == null) ? (owInstrumentClass = loadClass("dm.persist.trans.OWInstrument")) : owInstrumentClass);
		dataPO.setBank(owInstrumentPK.getBank());
		dataPO.setBranch(owInstrumentPK.getBranch());
		dataPO.setClearingType(owInstrumentPK.getClearingType());
		dataPO.setScheduleNo(owInstrumentPK.getScheduleNo());
		dataPO.setScheduleDate(owInstrumentPK.getScheduleDate());
		dataPO.setBatchNo((owInstrumentPK).getBatchNo());

		IDataMgr dataMgr = getDataMgr();
		int count = 0;
		try {
			count = dataMgr.getCountRows(qbe);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "OWINSTRUMENTS" }), sqle);
		}
		return count;
	}

	/**
	 * Unlike getInstrumentCount, schedule date is not part of the match, so slips from other dates
	 * with the same schedule and batch numbers are counted too.
	 */
	private int countPayInSlips(String bank, String branch, long scheduleNo, String clearingType, long batchNo) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		OWPayInSlip dataPO = (OWPayInSlip) qbe.makeExamplePO((owPayInSlipClass == null) ? (owPayInSlipClass = loadClass("dm.persist.trans.OWPayInSlip")) : owPayInSlipClass);
		dataPO.setBank(bank);
		dataPO.setBranch(branch);
		dataPO.setScheduleNo(scheduleNo);
		dataPO.setClearingType(clearingType);
		dataPO.setBatchNo(batchNo);

		IDataMgr dataMgr = getDataMgr();
		int count = 0;
		try {
			count = dataMgr.getCountRows(qbe);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "OWPAYINSLIPS" }));
		}
		return count;
	}

	private OWPayInSlip fetchPayInSlip(String bank, String branch, long scheduleNo, String clrType, long batchNo) throws RemoteException {
		OWPayInSlip owPayInSlipPO = new OWPayInSlip();
		QueryByExample qbe = new QueryByExample();
		OWPayInSlip owPayInSlipPK = (OWPayInSlip) qbe.makeExamplePO((owPayInSlipClass == null) ? (owPayInSlipClass = loadClass("dm.persist.trans.OWPayInSlip")) : owPayInSlipClass);
		owPayInSlipPK.setBank(bank);
		owPayInSlipPK.setBranch(branch);
		owPayInSlipPK.setScheduleNo(scheduleNo);
		owPayInSlipPK.setClearingType(clrType);
		owPayInSlipPK.setBatchNo(batchNo);

		IDataMgr dataMgr = getDataMgr();
		try {
			owPayInSlipPO = (OWPayInSlip) dataMgr.getPO(qbe);
			// This exception is not a SQLException, so it passes through the catch below
			// unchanged.
			if (owPayInSlipPO == null)
				throw new DMEjbException(new ExCode("invalid.clearing.serial.no"));
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "OWPAYINSLIPS" }));
		}
		return owPayInSlipPO;
	}

	/**
	 * @param obcScheme
	 * @param obcSrlNo
	 * @return
	 * @throws RemoteException
	 */
	public BillsRegister fetchBillsRegDetailsForBP(String obcScheme, String obcSrlNo) throws RemoteException {
		IDataMgr dataMgr = getDataMgr();
		BillsRegister billsRegisterPO = new BillsRegister();
		QueryByExample qbe = new QueryByExample();
		BillsRegister billsRegisterPK = (BillsRegister) qbe.makeExamplePO((billsRegisterClass == null) ? (billsRegisterClass = loadClass("dm.persist.bills.BillsRegister")) : billsRegisterClass);

		billsRegisterPK.setObcScheme(obcScheme);
		billsRegisterPK.setObcSerialNo(obcSrlNo);

		try {
			billsRegisterPO = (BillsRegister) dataMgr.getPO(qbe);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { billsRegisterPO.getTableName() }), sqle);
		}

		return billsRegisterPO;

	}

	/**
	 * @param obcInfo
	 * @throws RemoteException
	 */
	public OBCInfo getOBCDetailsForBP(OBCInfo obcInfo) throws RemoteException {

		BillsRegister obcBillsRegister = obcInfo.getOBCBillsRegister();
		String sightOrUsance = obcBillsRegister.getSightOrUsance();
		double billAmount = obcBillsRegister.getBillAmount();

		double ibcCommAmount = 0.00;

		// Validate bill status
		String billStatus = obcBillsRegister.getBillStatus();
		validateBillStatus(billStatus);

		// A BD bill may not come from a sight ("S") OBC.
		if (obcInfo.getBillsRegister().getBillChequeType().equalsIgnoreCase("BD") && sightOrUsance.equalsIgnoreCase("S"))
			throw new DMEjbException(new ExCode("for.bd.only.documentry.bills.allowed"));

		// Margin here is taken on the OBC bill amount, e.g. 20000 at 5 gives 1000.
		double excessMarginAmt = ((billAmount * (obcInfo.getBillsRegister()).getMarginPercentage()) / 100.0);
		(obcInfo.getBillsRegister()).setExcessMargin(excessMarginAmt);

		// Check that Base account id must be same as cust id for ADHOC rediscount
		long baseCustAcctIsn = obcBillsRegister.getCustAcctIsn();
		long custAcctIsn = obcInfo.getBillsRegister().getCustAcctIsn();

		boolean isAdhocpurchase = obcInfo.getBillPurchaseHist().isAdhocPurchase();

		String productType = AppParams.getModule(obcBillsRegister.getBank(), obcBillsRegister.getCustModule()).getProductType();

		if (!productType.equalsIgnoreCase("OT")) {

			checkCustomerAccount(obcBillsRegister.getBank(), obcBillsRegister.getBranch(), baseCustAcctIsn, custAcctIsn, isAdhocpurchase);
		}
		
		// For an ad hoc purchase the OBC register and the current register must point at the same
		// account. For OT products this is the only account check made.
		if (isAdhocpurchase && (baseCustAcctIsn != custAcctIsn)) {
			throw new DMEjbException(new ExCode("base.acct.does.not.match.with.obc.cust.acct"));
		}

		return obcInfo;
	}

	/**
	 * The account must always exist. The match against custAcctIsn applies only when the purchase
	 * is not ad hoc, because the ad hoc case is checked by the caller.
	 */
	private void checkCustomerAccount(String bank, String branch, long baseCustAcctIsn, long custAcctIsn, boolean isAdhocpurchase) throws RemoteException {
		CustomerAccount accountMasterPO = getAccountMgr().fetchCustomerAccount(bank, branch, baseCustAcctIsn);
		if (accountMasterPO == null)
			throw new DMEjbException(new ExCode("no.record.found.for.given.bank.branch.owinstruments"));

		if (!isAdhocpurchase) {
			if (accountMasterPO.getAcctIsn() != custAcctIsn)
				throw new DMEjbException(new ExCode("obc.cust.id.is.not.matching.with.bpbd.cust.id"));
		}
	}

	/**
	 * @param billsRegisterPK
	 * @return SchemeProductLink
	 * @throws RemoteException
	 */

	private SchemeProductLink fetchSchemeProductLink(BillsRegister billsRegisterPK, String productCode, String intCode) throws RemoteException {
		CustomerAccount customerAccountPO = billsRegisterPK.getCustomerAccount();
		IDataMgr dataMgr = getDataMgr();
		SchemeProductLink schemeProdLinkPO = null;
		QueryByExample qbe = new QueryByExample();
		SchemeProductLink dataPO = (SchemeProductLink) qbe.makeExamplePO((schemeProductLinkClass == null) ? (schemeProductLinkClass = loadClass("dm.persist.common.SchemeProductLink")) : schemeProductLinkClass);

		dataPO.setBank(billsRegisterPK.getBank());
		dataPO.setBranch(billsRegisterPK.getBranch());

		boolean isOTTypeCust = billsRegisterPK.isOTTypeCustomer();

		// For module type 8 with a non-OT customer, the link is looked up by the account's base
		// module and scheme. Otherwise the register's own module and scheme are used. The customer
		// account is set on the register by getBaseAccountDetail for non-OT customers only.
		if (AppParams.getModule(billsRegisterPK.getBank(), billsRegisterPK.getCustModule()).matchModuleType(8) && !isOTTypeCust) {
			dataPO.setModule(customerAccountPO.getBaseModule().toUpperCase());
			dataPO.setScheme(customerAccountPO.getBaseScheme().toUpperCase());
		} else {
			dataPO.setModule((billsRegisterPK.getCustModule()).toUpperCase());
			dataPO.setScheme((billsRegisterPK.getCustScheme()).toUpperCase());
		}
		dataPO.setInterestCode(intCode);
		dataPO.setProductCode(productCode);

		try {
			schemeProdLinkPO = (SchemeProductLink) dataMgr.getPO(qbe);
			// This exception is not a SQLException, so it leaves the try block as is.
			if (schemeProdLinkPO == null) {
				throw new DMEjbException(new ExCode("no.product.info.available", new Object[] { billsRegisterPK.getCustModule(), billsRegisterPK.getCustScheme() }));
			}

		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "SCHEMEPRODUCTLINK" }), sqle);
		}
		return schemeProdLinkPO;
	}

}
