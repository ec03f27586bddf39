package dm.bean.bills;
import dm.bean.accounts.AccountOtherTransHelper;
import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.remit.IRemitMgr;
import dm.bean.remit.IRemitMgrHome;
import dm.bean.trans.IClearingMgr;
import dm.bean.trans.IClearingMgrHome;
import dm.bean.trans.IInstrumentMgr;
import dm.bean.trans.IInstrumentMgrHome;
import dm.bean.trans.ITransferMgr;
import dm.bean.trans.ITransferMgrHome;
import dm.bean.trans.ITxnMgr;
import dm.bean.trans.ITxnMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.WarningInfo;
import dm.persist.bills.BillPurchaseHist;
import dm.persist.bills.BillsKey;
import dm.persist.bills.BillsRegister;
import dm.persist.bills.BillsSchemeParam;
import dm.persist.bills.OBCInfo;
import dm.persist.bills.RealisationBatchHeader;
import dm.persist.common.BranchParam;
import dm.persist.common.Product;
import dm.persist.remit.InstrumentType;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.ejb.CreateException;

/**
 * Session bean for outward bill collections (OBC) and BD/BP bills: loading bills for return-unpaid
 * and dishonour, account warnings, and posting dishonour, charge and other-bank-charge vouchers.
 */
public class BillMgrEJB extends DMBean {

	/**
	 * Each manager helper builds a new EJBHomeCache, looks up the home and creates a bean. A
	 * CreateException becomes a DMRuntimeException with a fixed code, and RemoteException passes
	 * through.
	 */
	private ITransferMgr getTransferMgr() throws RemoteException {
		ITransferMgrHome home = null;
		ITransferMgr Obj = null;
		try {
			EJBHomeCache cache = new EJBHomeCache();
			home =
				(ITransferMgrHome) cache.getHome(
					"dm.bean.trans.ITransferMgrHome",
					"ITransferMgr",
					DMServers.SERVERIP,
					DMServers.PORTNO,
					DMServers.SERVERNAME);
			Obj = home.create();
		} catch (CreateException cex) {
			throw new DMRuntimeException(new ExCode("remote.call.failed"));
		}
		return Obj;
	}

	private IAccountMgr getAccountMgr() throws RemoteException {
		IAccountMgrHome home = null;
		IAccountMgr bean = null;
		try {
			EJBHomeCache cache = new EJBHomeCache();
			home =
				(IAccountMgrHome) cache.getHome(
					"dm.bean.accounts.IAccountMgrHome",
					"IAccountMgr",
					DMServers.SERVERIP,
					DMServers.PORTNO,
					DMServers.SERVERNAME);
			bean = home.create();
		} catch (CreateException cex) {
			throw new DMRuntimeException(new ExCode("no.main.ctrl"));
		}
		return bean;
	}

	private IRemitMgr getRemitMgr() throws RemoteException {
		IRemitMgrHome home = null;
		IRemitMgr Obj = null;
		try {
			EJBHomeCache cache = new EJBHomeCache();
			home =
				(IRemitMgrHome) cache.getHome(
					"dm.bean.remit.IRemitMgrHome",
					"IRemitMgr",
					DMServers.SERVERIP,
					DMServers.PORTNO,
					DMServers.SERVERNAME);
			Obj = home.create();
		} catch (CreateException cex) {
			throw new DMRuntimeException(new ExCode("home.create.failed"));
		}
		return Obj;
	}

	private IClearingMgr getClearingMgr() throws RemoteException {
		IClearingMgrHome home = null;
		IClearingMgr Obj = null;
		try {
			EJBHomeCache cache = new EJBHomeCache();
			home =
				(IClearingMgrHome) cache.getHome(
					"dm.bean.trans.IClearingMgrHome",
					"IClearingMgr",
					DMServers.SERVERIP,
					DMServers.PORTNO,
					DMServers.SERVERNAME);
			Obj = home.create();
		} catch (CreateException cex) {
			throw new DMRuntimeException(new ExCode("home.create.failed"));
		}
		return Obj;
	}

	private IInstrumentMgr getInstrumentMgr() throws RemoteException {
		IInstrumentMgrHome home = null;
		IInstrumentMgr mgrObj = null;
		try {
			EJBHomeCache cache = new EJBHomeCache();
			home =
				(IInstrumentMgrHome) cache.getHome(
					"dm.bean.trans.IInstrumentMgrHome",
					"IInstrumentMgr",
					DMServers.SERVERIP,
					DMServers.PORTNO,
					DMServers.SERVERNAME);
			mgrObj = home.create();
		} catch (CreateException cex) {
			throw new DMRuntimeException(new ExCode("home.create.failed"));
		}
		return mgrObj;
	}

	// getting an instance of Transaction Manager
	private static ITxnMgr getTxnMgr() throws RemoteException {
		ITxnMgrHome home = null;
		ITxnMgr bean = null;
		try {
			EJBHomeCache cache = new EJBHomeCache();
			home =
				(ITxnMgrHome) cache.getHome(
					"dm.bean.trans.ITxnMgrHome",
					"ITxnMgr",
					DMServers.SERVERIP,
					DMServers.PORTNO,
					DMServers.SERVERNAME);
			bean = home.create();
		} catch (CreateException cex) {
			// Unlike the other helpers, this one keeps the CreateException as the cause.
			throw new DMRuntimeException(new ExCode("home.create.failed"), cex);
		}
		return bean;
	}

	// Fetches the bill, its realisation batch and transfer lines for the return unpaid authorisation
	public OBCInfo fetchObcDetailForReturnUnpaid(
		BillsKey billsKey,
		Date rlsnBatchDate,
		long rlsnBatchNo,
		String errorCode)
		throws RemoteException {

		// Builds the info for a return-unpaid authorisation. The bill must have realisation batch
		// details and transfer lines, or a DMEjbException is thrown.
		OBCInfo obcInfo = new OBCInfo();
		String aBranch = billsKey.getBranch();
		BillsRegister billsRegister =
			fetchBillsRegister(
				billsKey,
				rlsnBatchDate,
				rlsnBatchNo,
				errorCode);
		// The bill is remote when its customer branch differs, ignoring case, from the bill's
		// branch. Charges and account warnings then use the customer branch.
		if (!(billsRegister
			.getCustomerBranch()
			.equalsIgnoreCase(billsRegister.getBranch()))) {
			obcInfo.setRemoteFlag(true);
			aBranch = billsRegister.getCustomerBranch();
		}

		obcInfo.setBillsRegister(billsRegister);

		//do some checks
		if (fetchRealisationBatchDetailsForRlsnAuth(billsRegister) == null) {
			Object[] oparam = { "RLSNBATCHDETAIL" };
			ExCode ec = new ExCode("no.recs.in.table", oparam);
			throw new DMEjbException(ec);
		}

		//fill realisationbatchheader
		RealisationBatchHeader rbh = new RealisationBatchHeader();
		rbh.setBank(billsKey.getBank());
		rbh.setRlsnBatchNo(rlsnBatchNo);
		rbh.setRlsnBatchDate(rlsnBatchDate);
		rbh.setBranch(billsKey.getBranch());
		rbh.setBatchStatus("E");
		obcInfo.setRlsnBatchHdr(fetchBatchHeader(rbh));
		//End realisationbatchheader

		//fill instrument type details
		String instrumentDesc = "";
		// The description stays empty when the bill has no instrument code, so the lookup is
		// skipped.
		if (!(billsRegister == null)
			&& !(billsRegister.getInstrumentCode().equalsIgnoreCase(""))) {
			instrumentDesc =
				getInstrumentMgr().getInstrumentShortDescription(
					billsKey.getBank(),
					billsRegister.getInstrumentCode());
		}
		billsRegister.setInstrumentShortDesc(instrumentDesc);
		//end instrument type details

		TransferDetail[] details =
			getTransferMgr().getTransferBatchLines(
				billsKey.getBank(),
				billsKey.getBranch(),
				rlsnBatchNo,
				rlsnBatchDate);
		// Only a null result is rejected here; the header fetched next is stored as returned.
		if (details == null) {
			//throw exception
			throw new DMEjbException(
				new ExCode("record.not.found.in.transfer.detail"));
		}
		TransferHeader header =
			getTransferMgr().fetchXfrHeader(
				billsKey.getBank(),
				billsKey.getBranch(),
				rlsnBatchNo,
				rlsnBatchDate);
		obcInfo.setTransferDetails(details);
		obcInfo.setTransferHead(header);
		obcInfo.setUserCode(billsKey.getUserCode());
		//send warnings
		OBCInfo temp = loadAccountWarnings(obcInfo, "");
		temp.setRecoverCharges(
			createCashMgr().getChangesTxnDetail(
				billsKey.getBank(),
				aBranch,
				billsRegister.getCustModule(),
				billsRegister.getCustScheme(),
				billsRegister.getCustAcctNo()));

		return temp;
	}


	/**
	 * Adds warnings for every transfer line, in line order. Each line can add one account warning
	 * and one amount warning to the same list. A null line array throws NullPointerException, so
	 * callers must set the details first.
	 */
	private OBCInfo loadAccountWarnings(OBCInfo info, String txnCode)
	throws RemoteException {
		ArrayList warningList = new ArrayList();

		//send warnings for all accounts affected by the transaction

		TransferDetail[] details = info.getTransferDetails();
		for (int i = 0; i < details.length; i++) {
			String aBranch = details[i].getBranch();
			// For a remote bill every line is checked against the customer branch, whatever branch
			// the line carries.
			if (info.isRemoteFlag()) {
				aBranch = info.getBillsRegister().getCustomerBranch();
			}
			// Lines whose module matches module type 0 get no warnings.
			if ((AppParams.getModule(details[i].getBank(),
					details[i].getModule()).matchModuleType(0))) {
				continue;
			}
			String userCode = info.getUserCode();
			AccountKey accountKey =
				new AccountKey(
					details[i].getBank(),
					aBranch,
					details[i].getModule(),
					details[i].getScheme(),
					details[i].getAcctNo());
			accountKey.setAcctISN(details[i].getAcctIsn());
			CustomerAccount customerAccount =
				(CustomerAccount) getAccountMgr().getAccount(accountKey, true);

			warningList =
				validateAccountWarnings(customerAccount, warningList, txnCode);
			String filter =
				mapIndicatorToCode(details[i].getTransactionIndicator());
			warningList =
				validateTransferAmount(
					customerAccount,
					details[i],
					userCode,
					filter,
					warningList);
		}
		info.setWarningList(warningList);
		return info;
	}

	// debit lines map to "W", credit lines to "D"
	private String mapIndicatorToCode(String transferIndicator) {
		String s = "";
		// Only the suffix counts, so "TRDR" gives "W". An indicator ending in neither gives an
		// empty filter, and a null indicator throws NullPointerException.
		if (transferIndicator.endsWith("DR")) {
			s = "W";
		} else if (transferIndicator.endsWith("CR")) {
			s = "D";
		}
		return s;
	}

	private ArrayList validateTransferAmount(
		CustomerAccount account,
		TransferDetail detail,
		String userCode,
		String filter,
		ArrayList arrayList) {

		WarningInfo warningInfo = null;

		// A failed validation is not rethrown. It becomes a warning entry with the cause's
		// message, so the remaining lines are still checked.
		try {
			warningInfo =
				getMainMgr().validateAmount(
					account.getAcctKey(),
					detail.getTransactionAmount(),
					userCode,
					filter,
					detail.getLocalCurrencyEquivalent());
		} catch (Exception ex) {
			// warningInfo is still null whenever the call threw, so a new entry is always created
			// here.
			if (warningInfo == null) {
				warningInfo = new WarningInfo();
			}
			warningInfo.addExceptionCodes("", ex.getCause().getMessage());
		}

		// A null result with no exception adds nothing to the list.
		if (warningInfo != null) {
			warningInfo.setName(account.getNameLong());
			warningInfo.setModule(account.getModule());
			warningInfo.setScheme(account.getScheme());
			warningInfo.setAcctNo(account.getAcctNo());
			arrayList.add(warningInfo);
		}
		return arrayList;
	}

	private ArrayList validateAccountWarnings(
		CustomerAccount account,
		ArrayList arrayList,
		String txnCode) {

		WarningInfo warningInfo = null;
		// Same handling as validateTransferAmount: a failure becomes a warning entry and a null
		// result adds nothing.
		try {
			warningInfo =
				getMainMgr().validateAccount(account.getAcctKey(), txnCode);
		} catch (Exception ex) {
			if (warningInfo == null) {
				warningInfo = new WarningInfo();
			}
			warningInfo.addExceptionCodes("", ex.getCause().getMessage());
		}

		if (warningInfo != null) {
			warningInfo.setName(account.getNameLong());
			warningInfo.setModule(account.getModule());
			warningInfo.setScheme(account.getScheme());
			warningInfo.setAcctNo(account.getAcctNo());
			arrayList.add(warningInfo);
		}
		return arrayList;
	}
	//Send the GL Details
	public OBCInfo fetchObcChargesDetails(
		BillsKey billsKey,
		String errorCode,
		OBCInfo billInfo)
		throws RemoteException {

		// The register is changed in place and set back on billInfo. billsKey supplies the bank
		// and branch for the ledger.
		BillsRegister obrBills = billInfo.getBillsRegister();
		billInfo.setBillsRegister(attachGeneralLedger(obrBills, billsKey));

		return billInfo;
	}

	private BillsRegister attachGeneralLedger(
		BillsRegister obrBills,
		BillsKey billsKey)
		throws RemoteException {

		InstrumentType instrumentType = null;

		// No general ledger is attached when the register is null or has an empty instrument code.
		if ((obrBills != null)
			&& !(obrBills.getInstrumentCode().equalsIgnoreCase(""))) {
			instrumentType =
				fetchInstrumentType3(
					billsKey.getBank(),
					obrBills.getInstrumentCode(),
					obrBills.getInstrumentShortDesc(),
					obrBills.getCurrencyCode());

		}
		// fetchInstrumentType3 never returns null, so this test is only false when the lookup was
		// skipped.
		if (instrumentType != null) {

			//bank, branch and gl isn are needed to fetch the general ledger
			AccountOtherTransHelper helper = new AccountOtherTransHelper();
			obrBills.setGeneralLedger(
				helper.fetchGeneralLedger(
					billsKey.getBank(),
					billsKey.getBranch(),
					instrumentType.getInstrumentGlIsn()));
		}
		return obrBills;
	}

	private InstrumentType fetchInstrumentType3(
		String bank,
		String code,
		String shortDescription,
		String currencyCode)
		throws RemoteException {

		// The example carries bank, code, short description and currency.
		QueryByExample queryByExample = new QueryByExample();
		InstrumentType example =
			(InstrumentType) queryByExample.makeExamplePO(InstrumentType.class);

		example.setBank(bank);
		example.setInstrumentCode(code);
		example.setShortDesc(shortDescription);
		example.setCurrencyCode(currencyCode);

		return fetchInstrumentTypeByExample(queryByExample);
	}

	private InstrumentType fetchInstrumentTypeByExample(QueryByExample query)
		throws RemoteException {

		InstrumentType po = null;

		// Never returns null. A SQL error raises error.fetch.table and no row raises
		// no.recs.in.table, both naming INSTRUMENTTYPES.
		try {
			po = (InstrumentType) getDataMgr().getPO(query);
		} catch (SQLException s) {
			Object[] oParams = { "INSTRUMENTTYPES" };
			ExCode exCode = new ExCode("error.fetch.table", oParams);
			throw new DMEjbException(exCode);
		}
		if (po == null) {
			Object[] oParams = { "INSTRUMENTTYPES" };
			ExCode exCode = new ExCode("no.recs.in.table", oParams);
			throw new DMEjbException(exCode);
		}

		return po;
	}

	public TransferDetail[] authObcDishonour(
		OBCInfo obcInfo,
		BillsKey billsKey,
		String errorCode)
		throws RemoteException {
		
		BillPurchaseHist bph = new BillPurchaseHist();
		bph.setBank(obcInfo.getBankCode());
		bph.setBranch(obcInfo.getBranchCode());
		bph.setBillChequeType(billsKey.getBillChequeType());
		bph.setBillScheme(billsKey.getBillScheme());
		bph.setBillSerialNo(billsKey.getBillSerialNo());
        //IBC and OBC bills don't go through billspurchasehist
        String billChequeType = billsKey.getBillChequeType();
		if (!billChequeType.equalsIgnoreCase("IBC")
			&& !billChequeType.equalsIgnoreCase("OBC")){
			fetchBillPurchaseHist(bph);
        }

		//update available limit for BD or BP
		if ((billChequeType.equalsIgnoreCase("BP")
			|| billChequeType.equalsIgnoreCase("BD"))
			&& (errorCode.equalsIgnoreCase("A"))) {
			updateAvailableLimit(billsKey, obcInfo.getBillsRegister());
		}
		TransferDetail[] detail =
			authorizeDishonour(
				billsKey.getUserCode(),
				errorCode,
				billsKey.getBranchCurrDate(),
				billsKey,
				obcInfo.getBillsRegister());

		return detail;
	}
    

	/**
	 * Subtracts from the customer's availed limit column in ACCOUNTMASTER. A SQLException is
	 * wrapped with the cause kept.
	 */
	private void updateAvailableLimit(BillsKey billskey,BillsRegister billsRegister)
		throws RemoteException {

		Object[] params = null;
		String preparedStmt = null;

		// Only "BD" selects BDAVAILEDLMT; every other type updates BPAVAILEDLMT.
		if (billskey.getBillChequeType().equalsIgnoreCase("BD")) {

			preparedStmt =
				" UPDATE ACCOUNTMASTER "
					+ "SET BDAVAILEDLMT = BDAVAILEDLMT - ? "
					+ " WHERE"
					+ " BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? ";

		} else { //BP

			preparedStmt =
				"UPDATE ACCOUNTMASTER "
					+ "SET BPAVAILEDLMT = BPAVAILEDLMT - ? "
					+ " WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ?";

		};
		params =
			new Object[] {
				billskey.getBank(),
				billskey.getBranch(),
				billsRegister.getCustModule(),
				billsRegister.getCustScheme(),
				billsRegister.getCustAcctNo() };
		try {
			getDataMgr().updateRecord(preparedStmt, params);
		} catch (SQLException s) {
			Object[] oParams = { "ACCOUNTMASTER" };
			ExCode exCode = new ExCode("error.upd.table", oParams);
			throw new DMEjbException(exCode, s);
		}
		return;
	}
	
	
	public OBCInfo getOBCDetails(OBCInfo obcInfo)
		throws RemoteException {

		OBCInfo obcresponse = getIBCDetails(obcInfo);
		BillsRegister billsRegister = obcresponse.getBillsRegister();
		// A realisation batch number of 0 means the bill has no batch, so there is no status to
		// set.
		if (billsRegister.getRlsnBatchNo()!=0){
			updateRealisationStatus(
				billsRegister.getBank(),
				billsRegister.getBranch(),
				billsRegister.getRlsnBatchNo(),
				billsRegister.getRlsnBatchDate(),
				"E");
				}
		
		return finaliseObcDetails(obcresponse);
	}

	public OBCInfo getOBCDishonourDetails(OBCInfo obcInfo)
		throws RemoteException {

		// Works on a freshly read register rather than the one the caller sent, then stores it
		// back on obcInfo.
		BillsRegister billsRegister =
			refreshBillsRegister(obcInfo.getBillsRegister());

		checkBillStatusCode(billsRegister.getBillStatus(), 66);
		//a bill pending instant credit authorisation may not be dishonoured
		if (fetchBillStatusHist(
				billsRegister.getBillsKey(),
				"I") != null) {
			//give error
			throw new DMEjbException(
				new ExCode("bill.is.pending.for.instantcr.auth"));
		}

		obcInfo.setCurrCode(
			billsRegister.getCustomerAccount().getCurrencyCode());

		if (!(billsRegister.getInstrumentCode() == null)
			&& !(billsRegister.getInstrumentCode().equalsIgnoreCase(""))) {

			validateInstrumentCode(billsRegister);
			getRemitMgr().isValidInstrumentSeries(
				billsRegister.getBank(),
				billsRegister.getBranch(),
				billsRegister.getInstrumentCode(),
				billsRegister.getSeries());
			//throws exception if prob.
		}

		//compute interest for BD or BP bills
		if (billsRegister.getRlsnBatchNo() == 0) {
			String billsBillChequeType = billsRegister.getBillChequeType();
			if (billsBillChequeType.equalsIgnoreCase("BD")
				|| billsBillChequeType.equalsIgnoreCase("BP")) { //bill of type BD OR BP

				checkBillProduct(
					billsRegister.getBank(),
					billsRegister.getBranch(),
					Product.BILL_PRODUCT);

				//overwrites bills Register
				billsRegister =
					calculateInterest(
						billsRegister,
						obcInfo.getBillsSchParam(),
						obcInfo.getCurrentDate());
			}

		}

		obcInfo.setBillsRegister(billsRegister);
		return obcInfo;

	}

	public OBCInfo generateOBCDISTxnDetails(
		String authorizerId,
		OBCInfo obcInfo)
		throws RemoteException {

		BillsRegister billsRegister = obcInfo.getBillsRegister();
		String txnId = "";
		String aBranch = obcInfo.getBillsRegister().getCustomerBranch();
		BranchParam branch =
			AppParams.getBranchParam(
				billsRegister.getBank(),
				billsRegister.getBranch());
		// The rate converts the bill currency to the branch base currency. With rate 2.5 and bill
		// amount 400 the local equivalent is 1000.0. Both are set on the register before any
		// voucher is built.
		double currencyConversionRate =
			fetchExchangeRate(
				billsRegister.getBank(),
				billsRegister.getBranch(),
				obcInfo.getCurrCode(),
				branch.getBaseCurrency());
		billsRegister.setExchangeRate(currencyConversionRate);
		billsRegister.setLocalCurrencyEquivalent(
			currencyConversionRate * billsRegister.getBillAmount());

		obcInfo.setBillsRegister(billsRegister);

		// Bills without a realisation batch are realised here; otherwise the existing batch
		// details are loaded.
		if (billsRegister.getRlsnBatchNo() == 0) {
			obcInfo =
				processBillRealisation(obcInfo, authorizerId, branch.getCurrentDay());
		} else {
			fillRealisationDetails(obcInfo);

		}

		// Instant credit takes precedence, so an instant-credit OBC bill never reaches the OBC
		// branch below.
		if (billsRegister.getInstantCredit().equalsIgnoreCase("Y")) {
			postInstantCreditVouchers(authorizerId, branch, obcInfo);
		} else if (billsRegister.getBillChequeType().equalsIgnoreCase("OBC")) {
			if (obcInfo.isRemoteFlag()) {
				long nextTransferId =
					getMainMgr().getNextSequenceNumber(
						"O",
						billsRegister.getBank(),
						billsRegister.getBranch());
				// The remote transaction id is the bill branch followed by the next "O" sequence
				// number, e.g. branch "001" and 57 give "00157". It is only set on this path, so
				// every other path passes "" to updateTransferDetailTxnId.
				txnId =
					obcInfo
						.getBillsRegister()
						.getBranch()
						.concat(nextTransferId + "");
				obcInfo.setRemoteTxnId(txnId);
				obcInfo.setRemoteBranch(aBranch);

			}

			postBillRealisationVouchers(authorizerId, branch, obcInfo);
		} else {
			//bdp or bp
			addDishonourVouchers(
				billsRegister,
				obcInfo.getBillsSchParam(),
				branch,
				authorizerId);
		}

		//now charge transfers
		insertChargeTransfers(authorizerId, branch, obcInfo);
		// Other bank charges vouchers are added only for a positive amount.
		if ((billsRegister.getOtherBankCharges() > 0)) {
			//transfer vouchers for the other bank charges
			addOtherBankChargesVouchers(authorizerId, branch, obcInfo);
		}

		postDishonourCharges(billsRegister, obcInfo.getTotalChargeAmt());

		// For remote bills the header and detail rows are updated after all vouchers and the
		// header are added.
		if (obcInfo.isRemoteFlag()) {

			updateTransferHeader3(billsRegister, obcInfo,branch.getCurrentDay());
			updateTransferDetailTxnId(
				billsRegister,
				txnId,
				branch.getCurrentDay());

		}
		return obcInfo;
	}

	/*
	 * Dishonour vouchers for BD or BP bills:
	 * yrmarray[0] debits the customer account with the bill amount,
	 * yrmarray[1] credits the adhoc account with the net amount,
	 * yrmarray[2] credits the customer account with the margin, if any.
	 */
	private void addDishonourVouchers(
		BillsRegister billsRegister,
		BillsSchemeParam schemeParam,
		BranchParam branchParam,
		String authorizerId)
		throws RemoteException {

		// With a bill of 10000 and 5% margin: slot 0 debits 10000, slot 1 credits 9500 and slot 2
		// credits 500, so debits equal credits. With no margin, slot 2 is left null.
		TransferDetail[] yrmarray = new TransferDetail[3];

		AccountKey ourKey =
			new AccountKey(
				billsRegister.getBank(),
				billsRegister.getBranch(),
				billsRegister.getCustModule(),
				billsRegister.getCustScheme(),
				billsRegister.getCustAcctNo());
		ourKey.setAcctISN(billsRegister.getCustAcctIsn());

		yrmarray[0] =
			buildTransferDetail(
				authorizerId,
				ourKey,
				branchParam,
				billsRegister.getBillAmount(),
				billsRegister);

		yrmarray[0].setInstrumentType(billsRegister.getInstrumentCode());
		yrmarray[0].setSeries(billsRegister.getSeries());

		yrmarray[0].setParticulars(
			"TO "
				+ billsRegister.getBillChequeType()
				+ " DISHONOURCHARGES");
		yrmarray[0].setTransactionIndicator("TRDR");

		AccountKey accountKey =
			new AccountKey(
				schemeParam.getBank(),
				schemeParam.getBranch(),
				schemeParam.getAdhocAcctModule(),
				schemeParam.getAdhocAcctScheme(),
				schemeParam.getAdhocAcctNo());
		accountKey.setAcctISN(schemeParam.getAdhocAcctIsn());

		//adhoc acct gets the bill amount less the margin

		double marginAmount =
			(billsRegister.getBillAmount()
				* billsRegister.getMarginPercentage())
				/ 100.00;
		double netAmt = billsRegister.getBillAmount() - marginAmount;

		yrmarray[1] =
			buildTransferDetail(
				authorizerId,
				accountKey,
				branchParam,
				netAmt,
				billsRegister);

		yrmarray[1].setInstrumentType(billsRegister.getInstrumentCode());
		yrmarray[1].setParticulars(
			"BY "
				+ billsRegister.getBillChequeType()
				+ " DISHONOURCHARGES");
		yrmarray[1].setSeries(billsRegister.getSeries());
		yrmarray[1].setTransactionIndicator("TRCR");

		if (marginAmount > 0) {

			AccountKey ustomerAccount =
				new AccountKey(
					billsRegister.getBank(),
					billsRegister.getBranch(),
					billsRegister.getCustModule(),
					billsRegister.getCustScheme(),
					billsRegister.getCustAcctNo());
			ustomerAccount.setAcctISN(billsRegister.getCustAcctIsn());

			yrmarray[2] =
				buildTransferDetail(
					authorizerId,
					ustomerAccount,
					branchParam,
					marginAmount,
					billsRegister);

			yrmarray[2].setInstrumentType(billsRegister.getInstrumentCode());
			yrmarray[2].setSeries(billsRegister.getSeries());
			yrmarray[2].setParticulars(
				"BY "
					+ billsRegister.getBillChequeType()
					+ " DISHONOUR MARGINCHARGES");
			yrmarray[2].setTransactionIndicator("TRCR");
		}

		getTransferMgr().addTransferVouchersInTransferDetail(yrmarray);
	}
    /*
     * Adds the transfer header for the total amount of the dishonour:
     * charges, other bank charges and the bill amount.
     */
	private void postDishonourCharges(
		BillsRegister billsRegister,
		double totalChargesRealized)
		throws RemoteException {

		// The header total is the charges plus other bank charges plus the bill amount. For BD/BP
		// the net plus margin adds back to the bill amount, so both branches give the same figure,
		// e.g. 50 + 20 + 10000 = 10070.
		double scrollVal = 0;
		BranchParam branch =
			AppParams.getBranchParam(
				billsRegister.getBank(),
				billsRegister.getBranch());
		if (billsRegister.getBillChequeType().equalsIgnoreCase("OBC")) {

			scrollVal =
				scrollVal
					+ totalChargesRealized
					+ billsRegister.getOtherBankCharges()
					+ billsRegister.getBillAmount();

		} else {
			//bills discount

			double marginamt =
				(billsRegister.getBillAmount()
					* billsRegister.getMarginPercentage())
					/ 100.00;
			double netAmt = billsRegister.getBillAmount() - marginamt;

			scrollVal =
				scrollVal
					+totalChargesRealized
					+ billsRegister.getOtherBankCharges()
					+ netAmt
					+ marginamt;

		}

		// The header takes the entering user and the bill's realisation batch number, not the
		// authoriser.
		addTransferHeader2(
			branch,
			billsRegister.getEnteredUserId(),
			billsRegister.getRlsnBatchNo(),
			scrollVal,
			billsRegister.getBillChequeType(),
			billsRegister.getInstrumentCode());

	}

	/*
	 * Debits the customer and credits the instrument or instant credit account
	 * with the other bank charges.
	 */
	private void addOtherBankChargesVouchers(
		String userCode,
		BranchParam branchParam,
		OBCInfo obcInfo)
		throws RemoteException {

		// Slot 0 is the customer debit and slot 1 the credit, both for the other bank charges
		// amount.
		TransferDetail[] transferDetail = new TransferDetail[2];

		transferDetail[0] =
			buildOtherBankChargesDebit(userCode, branchParam, obcInfo);
		transferDetail[0].setInstrumentType(obcInfo.getBillsRegister().getInstrumentCode());
        transferDetail[0].setSeries(obcInfo.getBillsRegister().getSeries());
		// Building the credit can replace an empty instrument code on the register with null. Slot
		// 1 then gets null as its instrument type while slot 0 keeps "".
		transferDetail[1] =
			buildOtherBankChargesCredit(userCode, branchParam, obcInfo);
		transferDetail[1].setInstrumentType(obcInfo.getBillsRegister().getInstrumentCode());
        transferDetail[1].setSeries(obcInfo.getBillsRegister().getSeries());
		getTransferMgr().addTransferVouchersInTransferDetail(transferDetail);

		// Remote bills have their transfer detail branch set to the remote branch stored on
		// obcInfo.
		if (obcInfo.isRemoteFlag()) {
			updateTransferDetailBranch(
				obcInfo.getBillsRegister(),
				obcInfo.getRemoteBranch(),branchParam.getCurrentDay());
		}
	}

	private TransferDetail buildOtherBankChargesCredit(
		String aUserCode,
		BranchParam aBranch,
		OBCInfo obcInfo)
		throws RemoteException {

		BillsRegister billsRegister = obcInfo.getBillsRegister();

		AccountKey accountKey = null;

		// Instant-credit bills credit the scheme's instant credit account; all others credit the
		// account of the bill's instrument type.
		if (billsRegister.getInstantCredit().equalsIgnoreCase("Y")) {
			// instant credit account
			BillsSchemeParam billsSchemeParam = obcInfo.getBillsSchParam();
			accountKey =
				new AccountKey(
					billsSchemeParam.getBank(),
					billsSchemeParam.getBranch(),
					billsSchemeParam.getInstCrModule(),
					billsSchemeParam.getInstCrScheme(),
					billsSchemeParam.getInstCrAcctNo());
			accountKey.setAcctISN(billsSchemeParam.getInstCrGlisn());
		} else {

			// An empty instrument code is turned into null on the shared register before the
			// lookup. Every later reader of the register sees null.
			if (billsRegister.getInstrumentCode() != null
				&& billsRegister.getInstrumentCode().equalsIgnoreCase("")) {
				billsRegister.setInstrumentCode(null);
			}
			
			InstrumentType instType =
				getRemitMgr().fetchInstrumentType(
					billsRegister.getBank(),
					billsRegister.getInstrumentCode());
			accountKey =
				new AccountKey(
					billsRegister.getBank(),
					billsRegister.getBranch(),
					instType.getInstrumentModule(),
					instType.getInstrumentScheme(),
					instType.getInstrumentAcctNo());
			accountKey.setAcctISN(instType.getInstrumentGlIsn());

		}

		TransferDetail detail =
			buildTransferDetail(
				aUserCode,
				accountKey,
				aBranch,
				billsRegister.getOtherBankCharges(),
				billsRegister);

		detail.setTransactionIndicator("TRCR");
		// Suffix naming the bill, e.g. "(OBC/S1/42)".
		String dName =
			"("
				+ billsRegister.getBillChequeType()
				+ "/"
				+ billsRegister.getBillScheme()
				+ "/"
				+ billsRegister.getBillSerialNo()
				+ ")";

		detail.setParticulars("By OBC Other Bank Charges" + dName);
		detail.setInstrumentCode(billsRegister.getInstrumentCode());

		return detail;
	}

	private TransferDetail buildOtherBankChargesDebit(
		String aUserCode,
		BranchParam aBranch,
		OBCInfo obcInfo) {
		BillsRegister billsRegister = obcInfo.getBillsRegister();

		// Always debits the customer account of the bill, using its account ISN.
		AccountKey accountKey =
			new AccountKey(
				billsRegister.getBank(),
				billsRegister.getBranch(),
				billsRegister.getCustModule(),
				billsRegister.getCustScheme(),
				billsRegister.getCustAcctNo());
		accountKey.setAcctISN(billsRegister.getCustAcctIsn());

		String dName =
			"("
				+ billsRegister.getBillChequeType()
				+ "/"
				+ billsRegister.getBillScheme()
				+ "/"
				+ billsRegister.getBillSerialNo()
				+ ")";
		TransferDetail detail =
			buildTransferDetail(
				aUserCode,
				accountKey,
				aBranch,
				billsRegister.getOtherBankCharges(),
				billsRegister);

		detail.setTransactionIndicator("TRDR");
		detail.setParticulars("To OBC Other Bank Charges" + dName);
		detail.setInstrumentCode(billsRegister.getInstrumentCode());

		return detail;
	}  

}
