package dm.bean.loans;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.utils.WhereCondition;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.ChangesTxn;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.InterestHistory;
import dm.persist.accounts.ProvisionChargesInfo;
import dm.persist.accounts.SecurityCode;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import dm.persist.common.SchemeCharge;
import dm.persist.cust.Customer;
import dm.persist.loans.Inspection;
import dm.persist.loans.InspectionInfo;
import dm.persist.loans.RepaymentSchedule;
import dm.persist.trans.Transaction;
import dm.persist.trans.TransferDetail;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import javax.sql.RowSet;

public class LoanMgrEJB extends DMBean {

	private static final String TABLE_REPYMTSCHEDULE = "REPYMTSCHEDULE";

	private static final String TABLE_INSPECTIONS = "INSPECTIONS";

	private static final String TABLE_CHANGES_TXNS = "CHANGESTXN";

	private static final String TABLE_TRANSACTIONS = "TRANSACTIONS";

	private static final String TABLE_INTEREST_HISTORY = "INTERESTHISTORY";


	private void callCalEmiProcedure(double principalAmt, long dueInst, String intoptions, double interestRate,
			String currCode) throws RemoteException {

		final String name = "{call DMSP_CALEMI_TEST(?,?,?,?,?,?,?)}";

		Object[] values = new Object[] { new Double(principalAmt), new Long(dueInst), intoptions,
				new Double(interestRate), currCode };
		int[] types = new int[] { 4, 12 };

		try {
			getDataMgr().callProcedure(name, values, types);
		}
		catch (SQLException e) {
			throw new DMEjbException(new ExCode("proc.call.exception", new Object[] { "DMSP_CALEMI_TEST" }), e);
		}
	}


	private RepaymentSchedule[] fetchRepaymentSchedules() throws RemoteException {

		QueryByExample qbe = new QueryByExample();
		qbe.makeExamplePO(RepaymentSchedule.class);

		RepaymentSchedule[] repaySc = null;

		try {
			repaySc = (RepaymentSchedule[]) getDataMgr().getPOList(qbe);
		}
		catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { TABLE_REPYMTSCHEDULE }), e);
		}

		return repaySc;
	}


	public InspectionInfo getInspectionDetails(AccountKey accountKey, String customerId) throws RemoteException {
		InspectionInfo inspectionInfo = new InspectionInfo();

		// Fetching CustomerAccount
		CustomerAccount customerAccount = getAccountMgr2().getCustomerAccount(accountKey, true);
		checkAccountStatus(customerAccount.getAcctStatus(), customerAccount.getAcctNo());

		// Fetching existing Customer
		Customer customer = getCustomerMgr().getCustomer(customerAccount.getBank(), customerAccount.getCustId());

		// Validating CustomerID given by user against CustomerID derived from customerAccount object
		if (customerId != null && !customerId.trim().equals("")
				&& !customerAccount.getCustId().trim().equalsIgnoreCase(customerId.trim())) {
			throw new DMEjbException(new ExCode("acctno.does.not.belong.to.customer"));
		}

		inspectionInfo.setCust(customer);

		inspectionInfo.setAcctOpenDate(customerAccount.getOpenDate());

		String custMasterBranch = customer.getMasterBranch();
		String limitsFrozenInBranch = customer.getLimitsFrozenInBranch();

		// A different branch is refused only when the customer's limits are frozen in the master
		// branch.
		if (!custMasterBranch.equalsIgnoreCase(accountKey.getBranchCode()) && limitsFrozenInBranch.equalsIgnoreCase("Y")) {
			throw new DMEjbException(new ExCode("branch.is.not.a.master.branch.for.the.customer"));
		}

		Inspection[] inspections = fetchInspections(customer.getCustIsn());

		ArrayList inspectionList = new ArrayList();
		if (inspections != null) {
			for (int i = 0; i < inspections.length; i++) {
				// Marking rows as existing makes saveInspectionDetails update or delete them
				// rather than insert them again.
				inspections[i].setExistInDB(true);
				inspectionList.add(inspections[i]);
			}
		}

		inspectionInfo.setInspectionList(inspectionList);
		return inspectionInfo;
	}


	private void checkAccountStatus(String acctStatus, String acctNo) {
		// A blank status, or the literal text "null", means the account still awaits
		// authorisation.
		if (acctStatus.trim().equalsIgnoreCase("") || acctStatus.trim().equalsIgnoreCase("null")) {
			throw new DMEjbException(new ExCode("acct.is.pending.for.auth", new Object[] { acctNo }));
		}
		else if (acctStatus.equalsIgnoreCase("C")) {
			throw new DMEjbException(new ExCode("acct.is.closed", new Object[] { acctNo }));
		}
	}


	private Inspection[] fetchInspections(long custIsn) throws RemoteException {
		Inspection[] inspections = null;
		WhereCondition whereCondition = null;
		// The (+) markers make an Oracle outer join. Inspections without a matching security code
		// are still returned, with a null description.
		String query = " SELECT A.*, B.DESCRIPTION FROM " + TABLE_INSPECTIONS + " A, " + "SECURITYCODES B ";
		whereCondition = new WhereCondition("A.CUSTOMERISN", "'" + custIsn + "'");
		whereCondition.addAndClause("B.BANK(+)", "A.BANK");
		whereCondition.addAndClause("B.SECURITYCODE(+)", "A.SECURITYCODE");

		query = query + whereCondition.toString();

		RowSet rowSet = null;
		try {
			rowSet = getDataMgr().getRowSet(query, null);

			// Returns null when the customer has no inspections.
			if (rowSet == null || !rowSet.first()) {
				return inspections;
			}

			inspections = toInspections(rowSet);

			rowSet.close();
		}
		catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { TABLE_INSPECTIONS }), e);
		}

		return inspections;
	}


	/**
	 * The row count comes from last() and getRow(), so the row set must be scrollable. The cursor
	 * is then rewound with beforeFirst() so the loop reads every row.
	 */
	private Inspection[] toInspections(RowSet rowSet) throws SQLException {
		rowSet.last();

		Inspection[] inspections = new Inspection[rowSet.getRow()];

		rowSet.beforeFirst();
		int i = 0;
		while (rowSet.next()) {
			inspections[i] = new Inspection(rowSet);
			inspections[i].setSecurityCodeDesc(rowSet.getString(new SecurityCode().getDbColumnFor("Desc")));
			i++;
		}
		return inspections;
	}


	public void saveInspectionDetails(InspectionInfo inspectionInfo) throws RemoteException {
		ArrayList inspectionForInsertList = new ArrayList();

		Customer cust = inspectionInfo.getCust();
		Inspection[] inspectionDetails = inspectionInfo.getInspectionDetails();

		// Every inspection is stamped with the customer's ISN and ID before it is saved.
		for (int i = 0; i < inspectionDetails.length; i++) {
			inspectionDetails[i].setCustIsn(cust.getCustIsn());
			inspectionDetails[i].setCustId(cust.getCustId());

			// action flag 3 marks a deletion, 2 an update
			if (inspectionDetails[i].isExistInDB()) {
				if (inspectionDetails[i].getActionFlag() == 3) {
					deleteInspection(inspectionDetails[i]);

					// audit log the inspection deletion
					String aux = "CustomerID=" + inspectionDetails[i].getCustId() + ":SecurityCode="
									+ inspectionDetails[i].getSecurityCode() + ":inspectionDate="
									+ inspectionDetails[i].getDateOfInspection();
					insertInspectionAuditTrail(inspectionDetails[i], "KEY", aux.toUpperCase(), "", "D");
				}

				else if (inspectionDetails[i].getActionFlag() == 2) {
					updateInspection(inspectionDetails[i]);
					auditInspectionChanges(inspectionDetails[i]);

				}
			}
			else {
				// A new row flagged for deletion is dropped without touching the database.
				if (inspectionDetails[i].getActionFlag() != 3) {
					inspectionForInsertList.add(inspectionDetails[i]);
				}
			}
		}

		// New inspections are inserted together after all updates and deletions.
		if (inspectionForInsertList.size() > 0) {
			insertInspections((Inspection[]) inspectionForInsertList
					.toArray(new Inspection[inspectionForInsertList.size()]));
		}
	}

	public SecurityCode doesSecurityCodeExist(String bank, long custIsn, String securityCode) throws RemoteException {
		SecurityCode secCode = null;
		WhereCondition whereCondition = null;

		String query = " SELECT B.* FROM CUSTSECURITY A,SECURITYCODES B ";

		// quotes inside the values are doubled so that they stay within the SQL literals
		whereCondition = new WhereCondition("A.BANK", "'" + String.valueOf(bank).replace("'", "''") + "'");
		whereCondition.addAndClause("A.BANK", "B.BANK");
		whereCondition.addAndClause("A.SECURITYMAINCODE",
						"'" + String.valueOf(securityCode).replace("'", "''") + "'");
		whereCondition.addAndClause("A.SECURITYMAINCODE", "B.SECURITYCODE");

		whereCondition.addAndClause("A.CUSTOMERISN", "'" + custIsn + "'");
		query = query + whereCondition.toString();

		RowSet rowSet = null;
		try {
			rowSet = getDataMgr().getRowSet(query, null);

			// Throws when the customer has no such security code; only the first matching row is
			// used.
			if (rowSet == null || !rowSet.first()) {
				throw new DMEjbException(new ExCode("no.security.code.available"));
			}

			secCode = new SecurityCode(rowSet);

			rowSet.close();
		}
		catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { TABLE_INSPECTIONS }), e);
		}

		return secCode;
	}

	public ChangesTxn[] fetchProvisionChargesDetailsForAuth(String bank, String branch, String userCode, long status,
			Date currDate) throws RemoteException {
		ChangesTxn[] changesTxn = fetchChangesTxns(bank, branch, status, userCode);

		return processChangesTxns(changesTxn, currDate);
	}

	public void authorizeProvisionChargesRecovery(ProvisionChargesInfo voucherInfo, String mode)
			throws RemoteException {
		processProvisionCharges(voucherInfo, mode);
	}

	// Fetches Scheme Charge details
	public SchemeCharge[] fetchSchemeCharge(String bank, String branch, String module, String scheme)
			throws RemoteException {

		String query = "";

		// Charge codes 018 and 019 are excluded from the list.
		query = "SELECT A.BANK,A.BRANCH,A.CHARGECODE,A.GLACCOUNTMODULE,A.GLACCOUNTSCHEME,A.GLACCOUNTNO,B.DESCRIPTION,A.CHARGEAMOUNT "
						+ ", B.CHARGETYPE ,A.SLABAMOUNT ,A.CHARGERATE ,A.MULTIPLEOF ,A.PERMULTIPLECHARGES, A.APPLFORRECV "
						+ "FROM SCHEMECHARGES A, CHARGESMASTER B WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.CHARGECODE = B.CHARGECODE "
						+ "AND A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? "
						+ " AND A.SCHEME = ? AND A.CHARGECODE NOT IN ('018', '019')";

		Object param[] = new Object[] { bank, branch, module, scheme };

		RowSet rowSet = null;
		SchemeCharge[] charges = null;

		try {
			rowSet = getDataMgr().getRowSet(query, param);

			// Returns null, not an empty array, when the scheme has no charges.
			if (rowSet == null || !rowSet.first()) {
				return charges;
			}
			rowSet.last();
			charges = new SchemeCharge[rowSet.getRow()];
			rowSet.beforeFirst();

			int i = 0;
			while (rowSet.next()) {
				charges[i] = new SchemeCharge(rowSet);
				charges[i].setDesc(rowSet.getString("DESCRIPTION"));
				AccountKey accountKey = new AccountKey(bank, branch, charges[i].getGlAcctModule(), charges[i]
						.getGlAcctScheme(), charges[i].getGlAcctNo());
				// Each charge row needs a general ledger lookup to obtain its account ISN.
				GeneralLedger gl = getAccountMgr2().getGLAcctDetails(accountKey);

				charges[i].setGlAcctIsn(gl.getAcctIsn());

				// The actual amount starts out equal to the configured charge amount.
				charges[i].setActualAmt(charges[i].getChargeAmount());
				i++;
			}
			rowSet.close();
		}
		catch (SQLException sqlEx) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "SCHEMECHARGES" }), sqlEx);
		}

		return charges;
	}

	/**
	 * Mode "A" authorises the voucher; any other mode rejects it. Per-transaction rows are updated
	 * first, then the voucher batches, then the charge transactions, and the charge reversal comes
	 * last.
	 */
	private void processProvisionCharges(ProvisionChargesInfo voucherInfo, String mode) throws RemoteException {

		String bankCode = voucherInfo.getBankCode();

		ChangesTxn[] changesTxn = voucherInfo.getChTxnForVoucher();

		// Becomes true once any transfer charge with appForRec set is authorised. That single flag
		// then drives both the BIF update in processChargeTxns and postChargeReversal for the
		// whole voucher.
		boolean chargeWaiver = false;

		for (int i = 0; i < changesTxn.length; i++) {
			ChangesTxn txn = changesTxn[i];

			String modeOfPayment = txn.getModeOfPayment();
			boolean appForRec = false;

			if (modeOfPayment.equalsIgnoreCase("T")) {
				appForRec = txn.getSchemeCharge().appForRec();
			}

			double changeAmtTransacted = txn.getTransactedAmount();

			double enteredAmount = txn.getEnteredAmount();
			String status = "A";

			if (mode.equalsIgnoreCase("A")) {

				// A transfer charge applicable for recovery is stored as "I" unless the entered
				// amount equals the transacted amount exactly.
				if (modeOfPayment.equalsIgnoreCase("T") && appForRec) {
					if (!chargeWaiver)
						chargeWaiver = true;
					if (enteredAmount != changeAmtTransacted) {
						status = "I";
					}
				}

				updateStatus(status, txn);

				checkUnchargedInterest(txn, bankCode);
			}
			else {

				double partialAmt = 0.0;
				double enteredAmt = 0.0;
				if (modeOfPayment.equalsIgnoreCase("T") && appForRec) {
					// Example: transacted 500 and modified 200 give a partial of 300, which also
					// becomes the new modified amount. With a partial of zero or less, the entered
					// amount is kept instead.
					partialAmt = changeAmtTransacted - txn.getModifiedAmount();

					enteredAmt = enteredAmount;
					if (partialAmt > 0)
						enteredAmt = partialAmt;
				}
				else if (modeOfPayment.equalsIgnoreCase("C") || modeOfPayment.equalsIgnoreCase("T")) {
					// Cash, and transfers not applicable for recovery, leave enteredAmt at 0.
					// updateTransactedAmountFields then sets only the transacted amount.
					double changeAmtModified = txn.getModifiedAmount();
					partialAmt = txn.getEnteredAmount() - changeAmtModified;
				}

				updateTransactedAmountFields(partialAmt, enteredAmt, txn);
			}
		}

		updateVoucherTxns(voucherInfo, mode);

		// The voucher's total debit amount is passed for every charge transaction, not a
		// per-transaction share.
		processChargeTxns(changesTxn, voucherInfo.getChangesTxn().getDrTransactionAmt(), chargeWaiver, mode,
				voucherInfo.getBranchCurrDate());

		if (chargeWaiver) {
			postChargeReversal(voucherInfo.getChangesTxn());
		}
	}

	private void postChargeReversal(ChangesTxn changeTxn) throws RemoteException {

		AccountKey accountKey = new AccountKey(changeTxn.getBank(), changeTxn.getBranch(), changeTxn.getModule(),
				changeTxn.getScheme(), changeTxn.getAcctNo());

		// The negative amount takes the voucher's total debit back off the charge balance.
		double amt = changeTxn.getDrTransactionAmt();
		updateChargeBalance(accountKey, -amt, 0.0, true);
	}

	private int processChargeTxns(ChangesTxn[] changesTxn, double debitTransAmt, boolean chargeWaiver, String mode,
			Date branchDate) throws RemoteException {

		int changesTxnUpdated = 0;

		for (int i = 0; i < changesTxn.length; i++) {
			ChangesTxn changes = changesTxn[i];

			String bankCode = changes.getBank();

			if (mode.equalsIgnoreCase("A")) {
				if (chargeWaiver) {
					updateTransactionBif(changes, branchDate, debitTransAmt);
				}
			}
			else {
				TransferDetail[] drTransDetail = changes.getDrTransactions();

				if (drTransDetail != null && drTransDetail.length > 0) {
					for (int ii = 0; ii < drTransDetail.length; ii++) {
						// cheque leaves are released for debits whose module is not of product type 0
						if (!Module.compareProductType(AppParams.getModule(bankCode, drTransDetail[ii].getModule())
								.getProductType(), 0)) {
							if (drTransDetail[ii].getInstrumentNo() > 0)
								getInstrumentMgr().modifyChequeStatusOfLeaf(drTransDetail[ii].getAcctIsn(), "I",
										branchDate, drTransDetail[ii].getInstrumentNo());
						}
					}
				}
			}
		}

		return changesTxnUpdated;
	}

	private void markCashTxnRejected(ChangesTxn changeTxn) throws RemoteException {

		String bank = changeTxn.getBank();
		String branch = changeTxn.getBranch();
		long batchNo = changeTxn.getBatchNo();

		getCashMgr().updateCashTxnStatus(bank, branch, batchNo, "R");
		getCashMgr().updateCashTxnStatus(bank, branch, batchNo, "R");
	}

	private void updateTransactedAmountFields(double amountTransacted, double amountModified, ChangesTxn txn)
			throws RemoteException {
		// Starts from a blank object so that only the fields set below are written.
		ChangesTxn changesTxn = new ChangesTxn();
		changesTxn.initPrimitivesAsNull();

		changesTxn.setTransactedAmount(amountTransacted);
		if (amountModified > 0) {
			changesTxn.setModifiedAmount(amountModified);
		}
		changesTxn.setTransferEnteredBy("");
		changesTxn.setTransactionDate(null);

		String[] doNotCopyTheseFields = new String[] { "TransactionDate" };

		updateChangesTxnFields(changesTxn, txn, doNotCopyTheseFields);
	}

	private void updateStatus(String status, ChangesTxn txn) throws RemoteException {

		ChangesTxn changesTxn = new ChangesTxn();
		changesTxn.initPrimitivesAsNull();
		changesTxn.setStatus(status);
		updateChangesTxnFields(changesTxn, txn, null);

	}

	/**
	 * ChangesTxn equals and hashCode decide which entries count as one batch. callAuthoriseTxn
	 * runs once for each distinct entry.
	 */
	private void updateVoucherTxns(ProvisionChargesInfo voucherInfo, String mode) throws RemoteException {

		String userCode = voucherInfo.getUserCode();

		List collectionChTxn = Arrays.asList(voucherInfo.getChTxnForVoucher());
		HashSet differentBatchChanges = new HashSet(collectionChTxn);

		ChangesTxn txn = null;
		for (Iterator it = differentBatchChanges.iterator(); it.hasNext();) {
			txn = new ChangesTxn();
			txn.initPrimitivesAsNull();
			ChangesTxn db = (ChangesTxn) it.next();

			// Runs before the keys are reset, while db still carries the original batch number and
			// mode of payment.
			callAuthoriseTxn(voucherInfo, db.getBatchNo(), mode, db.getModeOfPayment());
			if (mode.equalsIgnoreCase("A")) {

				txn.setTransferAuthorityBy(userCode);
			}
			else {
				// On rejection the batch link is cleared and the row returns to status "I", so it
				// can be put on a new voucher.
				txn.setBatchNo(0L);
				txn.setModeOfPayment("");
				txn.setStatus("I");

				if (db.getModeOfPayment().equalsIgnoreCase("C")) {
					long batchNo = db.getBatchNo();
					// Denominations are rejected only where the branch runs the cash module. The
					// cash transaction itself is marked rejected either way.
					if (AppParams.getBranchParam(db.getBank(), db.getBranch()).isCashModuleImplemented()) {

						getCashMgr().rejectDenomEntry(db.getBank(), db.getBranch(), voucherInfo.getBaseCurrency(),
								batchNo, 0);
					}
					markCashTxnRejected(db);
				}
			}

			// Matches on the old batch number held by db, not on the cleared one in txn.
			updateChangesTxnKeys(txn, db);
		}
	}

	/**
	 * Marks transactions for one account and batch entered on the branch date as "OCR", with zero
	 * print BIF and the given charge BIF, and sets BIF done to "P".
	 */
	private void updateTransactionBif(ChangesTxn txn, Date currDate, double changeAmt) throws RemoteException {

		Transaction trans = new Transaction();
		trans.initPrimitivesAsNull();
		trans.setTransactionType("OCR");
		trans.setTransactionPrintBif(0.0);
		trans.setTransactionChargeBif(changeAmt);
		trans.setBifDone("P");

		QueryByExample qbe = new QueryByExample();
		Transaction po = (Transaction) qbe.makeExamplePO(Transaction.class);

		po.setBank(txn.getBank());
		po.setBranch(txn.getBranch());
		po.setAcctIsn(txn.getAcctIsn());
		po.setBatchNo(txn.getBatchNo());
		po.setEnteredDate(currDate);

		try {
			getDataMgr().updatePO(trans, qbe);
		}
		catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.upd.table", new Object[] { TABLE_TRANSACTIONS }), e);
		}
	}

	/**
	 * Matches on bank, branch, account, charge code and entered date, so several rows can change.
	 * Returns the count.
	 */
	private int updateChangesTxnFields(ChangesTxn changesTxn, ChangesTxn otherConditions, String[] doNotOverRideTheseFields)
			throws RemoteException {

		int updateCount = 0;
		QueryByExample qbe = new QueryByExample();
		ChangesTxn po = (ChangesTxn) qbe.makeExamplePO(ChangesTxn.class);

		po.setBank(otherConditions.getBank());
		po.setBranch(otherConditions.getBranch());
		po.setAcctIsn(otherConditions.getAcctIsn());
		po.setChargeCode(otherConditions.getChargeCode());
		po.setEnteredDate(otherConditions.getEnteredDate());

		try {
			if (doNotOverRideTheseFields == null) {
				updateCount = getDataMgr().updatePO(changesTxn, qbe);
			}
			else {
				updateCount = getDataMgr().updatePO(changesTxn, qbe, doNotOverRideTheseFields);
			}
		}
		catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.upd.table", new Object[] { TABLE_CHANGES_TXNS }), e);
		}

		return updateCount;
	}

	private int updateChangesTxnKeys(ChangesTxn changesTxn, ChangesTxn otherConditions) throws RemoteException {

		int updateCount = 0;
		QueryByExample qbe = new QueryByExample();
		ChangesTxn po = (ChangesTxn) qbe.makeExamplePO(ChangesTxn.class);

		po.setBank(otherConditions.getBank());
		po.setBranch(otherConditions.getBranch());
		po.setAcctIsn(otherConditions.getAcctIsn());
		po.setBatchNo(otherConditions.getBatchNo());

		try {
			updateCount = getDataMgr().updatePO(changesTxn, qbe);
		}
		catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.upd.table", new Object[] { TABLE_CHANGES_TXNS }), e);
		}

		return updateCount;
	}

	private int updateInterestCharged(ChangesTxn txn) throws RemoteException {

		int updateCount = 0;
		InterestHistory interest = new InterestHistory();
		interest.initPrimitivesAsNull();
		interest.setIsCharged(true);
		// Forces the true flag into the update so the interest row is marked charged.
		interest.forceUpdate("isCharged");
		QueryByExample qbe = new QueryByExample();
		InterestHistory po = (InterestHistory) qbe.makeExamplePO(InterestHistory.class);

		// Matches interest history by account, with the charge code as interest code and the
		// entered date as applied date.
		po.setBank(txn.getBank());
		po.setBranch(txn.getBranch());
		po.setModule(txn.getModule());
		po.setScheme(txn.getScheme());
		po.setAcctNo(txn.getAcctNo());
		po.setInterestCode(txn.getChargeCode());
		po.setAppliedDate(txn.getEnteredDate());

		try {
			updateCount = getDataMgr().updatePO(interest, qbe);
		}
		catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.upd.table", new Object[] { TABLE_INTEREST_HISTORY }), e);
		}

		return updateCount;
	}

	/**
	 * Returns whether the uncharged-interest check is enabled for the bank. Interest history
	 * changes only when it is enabled, the transaction was taken in full and the charge code is
	 * one of the six listed.
	 */
	private boolean checkUnchargedInterest(ChangesTxn changesTxn, String bankCode) throws RemoteException {

		boolean checkProcResult = false;
		String procedureName = "DMSP_UNCHARGEDINTEREST";

		final String simpleName = "DMSF_PROCEDURECHECK";

		// The procedure name is the fourth argument to the check function; the two middle
		// arguments are always empty.
		Object[] values = new Object[] { bankCode, "", "", procedureName };
		int[] types = new int[0];

		SPInfo fSPInfo = null;
		String spName = "{? = call " + simpleName + "(?,?,?,?)}";

		try {
			fSPInfo = getDataMgr().callFunction(spName, values, Types.VARCHAR, types);
		}
		catch (SQLException e) {
			throw new DMEjbException(new ExCode("proc.call.exception", new Object[] { simpleName }), e);
		}

		Object spResult = fSPInfo.getReturnValue();

		// "1" means the uncharged interest procedure is in use for the bank
		if (spResult.equals("1")) {
			checkProcResult = true;
		}

		if (checkProcResult) {

			String chargeCode = changesTxn.getChargeCode();

			boolean isTxnFull = false;

			if (changesTxn.getTransactedAmount() == changesTxn.getEnteredAmount()) {
				isTxnFull = true;
			}
			if (isTxnFull
					&& (chargeCode.equalsIgnoreCase("014") || chargeCode.equalsIgnoreCase("015")
							|| chargeCode.equalsIgnoreCase("016") || chargeCode.equalsIgnoreCase("001")
							|| chargeCode.equalsIgnoreCase("003") || chargeCode.equalsIgnoreCase("004"))) {

				updateInterestCharged(changesTxn);
			}
		}
		return checkProcResult;
	}

	/**
	 * Scheme charges are attached only to transfer entries. processProvisionCharges reads
	 * appForRec from them for mode "T".
	 */
	private ChangesTxn[] processChangesTxns(ChangesTxn[] changesTxn, Date currDate) throws RemoteException {

		for (int i = 0; i < changesTxn.length; i++) {

			if (changesTxn[i].getModeOfPayment().equalsIgnoreCase("T")) {
				SchemeCharge charge = fetchSchemeCharge2(changesTxn[i]);
				changesTxn[i].setSchemeCharge(charge);
			}
		}

		List collectionChTxn = Arrays.asList(changesTxn);
		// HashSet keeps the first of equal entries. Only those array elements get the
		// different-batch flag and collected debits; later duplicates keep their defaults.
		HashSet differentBatchChanges = new HashSet(collectionChTxn);

		for (Iterator it = differentBatchChanges.iterator(); it.hasNext();) {
			ChangesTxn db = (ChangesTxn) it.next();

			if (db.getModeOfPayment().equalsIgnoreCase("T")) {

				collectDebitTransactions(db, currDate);
			}

			db.setDifferentBatch(true);
		}

		return changesTxn;
	}
}
