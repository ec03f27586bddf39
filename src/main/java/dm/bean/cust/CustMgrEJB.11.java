package dm.bean.cust;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlrHome;
import dm.persist.accounts.AccountFreezeInfo;
import dm.persist.accounts.AccountMemo;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.Guarantor;
import dm.persist.accounts.JointHolder;
import dm.persist.accounts.Nominee;
import dm.persist.accounts.PartnerOfficial;
import dm.persist.common.AuditTrail;
import dm.persist.common.DMPersist;
import dm.persist.cust.CreateCustomerInfo;
import dm.persist.cust.CustDependents;
import dm.persist.cust.CustLoanIntended;
import dm.persist.cust.CustOtherBankAccount;
import dm.persist.cust.CustShareHolding;
import dm.persist.cust.Customer;
import dm.persist.cust.LockerHireInfo;
import dm.persist.cust.LockerKeyHistory;
import dm.persist.cust.LockerKeyRegister;
import dm.persist.cust.LockerNumber;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;

// Customer manager bean: customer sub-record processing (loans, other bank accounts,
// dependents), updates of records linked to a customer, account freezing and locker key swaps.
public class CustMgrEJB extends DMBean {
	public DataCtlrHome dataCtlrHome = null;

	// Lazily resolved persistence classes used to build query-by-example objects
	public static Class lockerNumberClass;
	public static Class misSubCodeClass;
	public static Class customerClass;
	public static Class customerTdsClass;
	public static Class accountForTdsClass;
	public static Class assetCodeClass;
	public static Class ddAccountClass;
	public static Class custOtherBankAccountClass;
	public static Class jointHolderClass;
	public static Class partnerOfficialClass;
	public static Class custDependentsClass;
	public static Class guarantorClass;
	public static Class nomineeClass;
	public static Class lockerKeyRegisterClass;
	public static Class lockerKeyHistoryClass;

	/**
	 * SQL failures surface as DMEjbException, with the table name as message parameter and the
	 * SQLException as cause.
	 */
	private void insertCustLoanIntended(CustLoanIntended custLoanIntended)
			throws RemoteException {
		try {
			getDataMgr().insertPO(custLoanIntended);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "CUSTLOANINTENDED" };
			throw new DMEjbException(new ExCode(
					"error.ins.table", errorParams), sqle);
		}
	}

	/**
	 * New and old arrays are paired by position: new[i] is compared with old[i]. A null new array
	 * does nothing.
	 */
	private void processLoanIntendeds(CreateCustomerInfo createCustomerInfo,
			CustLoanIntended[] oldCustLoanIntended, AuditTrail mainAuditTrail)
			throws RemoteException {
		CustLoanIntended[] newCustLoanIntended = createCustomerInfo
				.getCustLoanIntended();
		String machineId = createCustomerInfo.getMachineID();
		String userCode = createCustomerInfo.getUserCode();
		Date branchCurDate = createCustomerInfo.getBranchCurrDate();
		Customer customer = createCustomerInfo.getCustomer();
		long custIsn = customer.getCustIsn();

		for (int i = 0; (newCustLoanIntended != null) && (i < newCustLoanIntended.length); i++) {
			newCustLoanIntended[i].setCustIsn(custIsn);
			// Action flag 2 updates, but only when an old entry exists at the same index. Flag 1
			// inserts. Any other flag skips the entry.
			if ((oldCustLoanIntended.length > i)
					&& (newCustLoanIntended[i].getActionFlag() == 2)) {
				updateCustLoanIntended(newCustLoanIntended[i],
						oldCustLoanIntended[i]);
				// Updates are audited column by column against the main audit trail. Inserts get
				// their own "A" audit row holding all the new values.
				getMainMgr().insertColumnWiseAuditTrailsForUpdate(
						newCustLoanIntended[i], oldCustLoanIntended[i],
						mainAuditTrail);
			} else if (newCustLoanIntended[i].getActionFlag() == 1) {
				insertCustLoanIntended(newCustLoanIntended[i]);
				insertLoanIntendedAuditTrail(userCode, machineId, customer,
						newCustLoanIntended[i], branchCurDate);
			}
		}
	}

	/**
	 * The audit row is written as action "A" with the acting user also recorded as authoriser.
	 */
	private void insertLoanIntendedAuditTrail(String userCode,
			String machineId, Customer customer,
			CustLoanIntended custLoanIntended, Date branchCurDate)
			throws RemoteException {
		AuditTrail custAuditTrail = createAuditTrail(customer, userCode,
				branchCurDate, machineId, "A");
		custAuditTrail.setColumnTableName("CUSTLOANINTENDED");
		String newValue = formatNewValues((DMPersist) custLoanIntended);
		custAuditTrail.setNewValue(newValue);
		custAuditTrail.setAuthoriserId(userCode);
		getMainMgr().insertAuditTrail(custAuditTrail);
	}

	/**
	 * Works like processLoanIntendeds, except that flag 2 always updates. It reads the old entry
	 * at the same index without checking the old array's length.
	 */
	private void processOtherBankAccounts(
			CreateCustomerInfo createCustomerInfo,
			CustOtherBankAccount[] oldCustOtherBankAccount,
			AuditTrail mainAuditTrail) throws RemoteException {
		CustOtherBankAccount[] newCustOtherBankAccount = createCustomerInfo
				.getCustOtherBankAccount();
		String machineId = createCustomerInfo.getMachineID();
		String userCode = createCustomerInfo.getUserCode();
		Date branchCurDate = createCustomerInfo.getBranchCurrDate();
		Customer customer = createCustomerInfo.getCustomer();
		long custIsn = customer.getCustIsn();
		String custId = customer.getCustId();

		for (int i = 0; (newCustOtherBankAccount != null)
				&& (i < newCustOtherBankAccount.length); i++) {
			// Customer id and Isn are stamped first, because updateOtherBankAccount matches rows
			// on Isn and serial number.
			newCustOtherBankAccount[i].setCustId(custId);
			newCustOtherBankAccount[i].setCustIsn(custIsn);
			if (newCustOtherBankAccount[i].getActionFlag() == 2) {
				updateOtherBankAccount(newCustOtherBankAccount[i]);
				getMainMgr().insertColumnWiseAuditTrailsForUpdate(
						newCustOtherBankAccount[i],
						oldCustOtherBankAccount[i], mainAuditTrail);
			} else if (newCustOtherBankAccount[i].getActionFlag() == 1) {
				insertOtherBankAccount(newCustOtherBankAccount[i]);
				insertOtherBankAccountAuditTrail(userCode, machineId,
						customer, newCustOtherBankAccount[i], branchCurDate);
			}
		}
	}

	private void updateOtherBankAccount(CustOtherBankAccount custOtherBankAccount)
			throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		// The persistence class is looked up on first use and cached in a static field shared by
		// all instances.
		CustOtherBankAccount custOtherBankAccountEx = (CustOtherBankAccount) qbe
				.makeExamplePO(custOtherBankAccountClass == null ? (custOtherBankAccountClass = classForName("dm.persist.cust.CustOtherBankAccount"))
						: custOtherBankAccountClass);
		custOtherBankAccountEx.setCustIsn(custOtherBankAccount.getCustIsn());
		custOtherBankAccountEx
				.setSerialNo(custOtherBankAccount.getSerialNo());
		try {
			getDataMgr().updatePO(custOtherBankAccount, qbe);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "CUSTOTHBANKAC" };
			throw new DMEjbException(new ExCode(
					"error.upd.table", errorParams), sqle);
		}
	}

	private void insertOtherBankAccount(CustOtherBankAccount custOtherBankAccount)
			throws RemoteException {
		try {
			getDataMgr().insertPO(custOtherBankAccount);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "CUSTOTHBANKAC" };
			throw new DMEjbException(new ExCode(
					"error.upd.table", errorParams), sqle);
		}
	}

	private void insertOtherBankAccountAuditTrail(String userCode,
			String machineId, Customer customer,
			CustOtherBankAccount custOtherBankAcc, Date branchCurDate)
			throws RemoteException {
		AuditTrail custAuditTrail = createAuditTrail(customer, userCode,
				branchCurDate, machineId, "A");
		custAuditTrail.setColumnTableName("CUSTOTHBANKAC");
		String newValue = formatNewValues((DMPersist) custOtherBankAcc);
		custAuditTrail.setNewValue(newValue);
		custAuditTrail.setAuthoriserId(userCode);
		getMainMgr().insertAuditTrail(custAuditTrail);
	}

	/**
	 * Bank, customer id and Isn are stamped on every dependent before the flag is read. Updates
	 * match on all three plus the serial number.
	 */
	private void processDependents(CreateCustomerInfo createCustomerInfo,
			CustDependents[] oldCustDependents, AuditTrail mainAuditTrail)
			throws RemoteException {
		CustDependents[] newCustDependents = createCustomerInfo
				.getCustDependents();
		String machineId = createCustomerInfo.getMachineID();
		String userCode = createCustomerInfo.getUserCode();
		Date branchCurDate = createCustomerInfo.getBranchCurrDate();
		Customer customer = createCustomerInfo.getCustomer();
		String custId = customer.getCustId();
		String bank = createCustomerInfo.getBankCode();
		long custIsn = customer.getCustIsn();

		for (int i = 0; (newCustDependents != null)
				&& (i < newCustDependents.length); i++) {
			newCustDependents[i].setCustId(custId);
			newCustDependents[i].setCustIsn(custIsn);
			newCustDependents[i].setBank(bank);
			if (newCustDependents[i].getActionFlag() == 2) {
				updateDependents(newCustDependents[i]);
				getMainMgr().insertColumnWiseAuditTrailsForUpdate(
						newCustDependents[i], oldCustDependents[i],
						mainAuditTrail);
			} else if (newCustDependents[i].getActionFlag() == 1) {
				insertDependents(newCustDependents[i]);
				insertDependentsAuditTrail(userCode, machineId, customer,
						newCustDependents[i], branchCurDate);
			}
		}
	}

	private void insertDependents(CustDependents custDependents)
			throws RemoteException {
		try {
			getDataMgr().insertPO(custDependents);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "CUSTDEPENDENTS" };
			throw new DMEjbException(new ExCode(
					"error.upd.table", errorParams), sqle);
		}
	}

	private void updateDependents(CustDependents custDependents)
			throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		CustDependents custDependentsEx = (CustDependents) qbe
				.makeExamplePO(custDependentsClass == null ? (custDependentsClass = classForName("dm.persist.cust.CustDependents"))
						: custDependentsClass);
		custDependentsEx.setCustIsn(custDependents.getCustIsn());
		custDependentsEx.setBank(custDependents.getBank());
		custDependentsEx.setCustId(custDependents.getCustId());
		custDependentsEx.setSerialNo(custDependents.getSerialNo());
		try {
			getDataMgr().updatePO(custDependents, qbe);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "CUSTDEPENDENTS" };
			throw new DMEjbException(new ExCode(
					"error.upd.table", errorParams), sqle);
		}
	}

	private void insertDependentsAuditTrail(String userCode, String machineId,
			Customer customer, CustDependents custDependents, Date branchCurDate)
			throws RemoteException {
		AuditTrail custAuditTrail = createAuditTrail(customer, userCode,
				branchCurDate, machineId, "A");
		custAuditTrail.setColumnTableName("CUSTDEPENDENTS");
		String newValue = formatNewValues((DMPersist) custDependents);
		custAuditTrail.setNewValue(newValue);
		custAuditTrail.setAuthoriserId(userCode);
		getMainMgr().insertAuditTrail(custAuditTrail);
	}

	/**
	 * Copies this customer's name, birth date and share holding onto every guarantor row linked by
	 * guarantor Isn and bank. When custShareHolding is null, only name and birth date are set.
	 */
	private void updateGuarantorFromHolding(Customer customer,
			CustShareHolding custShareHolding) throws RemoteException {
		Guarantor guarantor = new Guarantor();
		QueryByExample qbe = new QueryByExample();
		Guarantor guarantorEx = (Guarantor) qbe
				.makeExamplePO(guarantorClass == null ? (guarantorClass = classForName("dm.persist.accounts.Guarantor"))
						: guarantorClass);
		guarantorEx.setGuarantorIsn(customer.getCustIsn());
		guarantorEx.setBank(customer.getBank());
		// Primitives start as null, so only the fields set below take part in the update.
		guarantor.initPrimitivesAsNull();
		guarantor.setGuarantorName(customer.getName());
		guarantor.setDateOfBirth(customer.getDateOfBirth());
		if (custShareHolding != null) {
			guarantor.setShareAmount(custShareHolding.getShareAmount());
			guarantor.setShareHolderNo(custShareHolding.getShareHolderNo());
			// The null is forced so that a missing share holder number reaches the update instead
			// of being dropped.
			if (custShareHolding.getShareHolderNo() == null) {
				guarantor.setShareHolderNo(null);
				guarantor.forceUpdate("ShareHolderNo");
			}
			guarantor.setShareHolderType(custShareHolding.getShareHolderType());
			guarantor.setNumShares(custShareHolding.getNumShares());
		}
		try {
			getDataMgr().updatePO(guarantor, qbe);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "GUARANTORS" };
			throw new DMEjbException(new ExCode(
					"error.upd.table", errorParams), sqle);
		}
	}

	/**
	 * Only the minor birth date is copied to joint holder rows where this customer is the joint
	 * holder in the same bank.
	 */
	private void updateJointHolder(Customer customer) throws RemoteException {
		JointHolder jointHolder = new JointHolder();
		QueryByExample qbe = new QueryByExample();
		JointHolder jointHolderEx = (JointHolder) qbe
				.makeExamplePO(jointHolderClass == null ? (jointHolderClass = classForName("dm.persist.accounts.JointHolder"))
						: jointHolderClass);
		jointHolderEx.setJointHolderCustIsn(customer.getCustIsn());
		jointHolderEx.setBank(customer.getBank());
		jointHolder.initPrimitivesAsNull();
		jointHolder.setMinorDateOfBirth(customer.getDateOfBirth());
		try {
			getDataMgr().updatePO(jointHolder, qbe);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "JOINTHOLDERS" };
			throw new DMEjbException(new ExCode(
					"error.upd.table", errorParams), sqle);
		}
	}

	/**
	 * Copies name and birth date to every nominee row that names this customer in the same bank.
	 */
	private void updateNominee(Customer customer) throws RemoteException {
		Nominee nominee = new Nominee();
		QueryByExample qbe = new QueryByExample();
		Nominee nomineeEx = (Nominee) qbe
				.makeExamplePO(nomineeClass == null ? (nomineeClass = classForName("dm.persist.accounts.Nominee"))
						: nomineeClass);
		nomineeEx.setNomineeCustIsn(customer.getCustIsn());
		nomineeEx.setBank(customer.getBank());
		nominee.initPrimitivesAsNull();
		nominee.setNomineeDateOfBirth(customer.getDateOfBirth());
		nominee.setNomineeName(customer.getName());
		nominee.setBank(customer.getBank());
		try {
			getDataMgr().updatePO(nominee, qbe);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "NOMINEES" };
			throw new DMEjbException(new ExCode(
					"error.upd.table", errorParams), sqle);
		}
	}

	/**
	 * Copies name and birth date to every partner or official row carrying this customer's Isn in
	 * the same bank.
	 */
	private void updatePartnerOfficial(Customer customer)
			throws RemoteException {
		PartnerOfficial partnerOfficial = new PartnerOfficial();
		QueryByExample qbe = new QueryByExample();
		PartnerOfficial partnerOfficialEx = (PartnerOfficial) qbe
				.makeExamplePO(partnerOfficialClass == null ? (partnerOfficialClass = classForName("dm.persist.accounts.PartnerOfficial"))
						: partnerOfficialClass);
		partnerOfficialEx.setPartnerIsn(customer.getCustIsn());
		partnerOfficialEx.setBank(customer.getBank());
		partnerOfficial.initPrimitivesAsNull();
		partnerOfficial.setName(customer.getName());
		partnerOfficial.setDateOfBirth(customer.getDateOfBirth());
		try {
			getDataMgr().updatePO(partnerOfficial, qbe);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "PARTNERSOFFICIALS" };
			throw new DMEjbException(new ExCode(
					"error.upd.table", errorParams), sqle);
		}
	}

	/**
	 * Renames demand deposit accounts of this customer. Both the long name and the introducer name
	 * are set to the customer name.
	 */
	private void updateDDAccount(Customer customer) throws RemoteException {
		DDAccount ddAccount = new DDAccount();
		QueryByExample qbe = new QueryByExample();
		DDAccount ddAccountEx = (DDAccount) qbe
				.makeExamplePO(ddAccountClass == null ? (ddAccountClass = classForName("dm.persist.accounts.DDAccount"))
						: ddAccountClass);
		ddAccountEx.setCustIsn(customer.getCustIsn());
		ddAccountEx.setBank(customer.getBank());
		// Forcing the false value into the example limits the update to accounts with
		// isNameEditAllowed false. Accounts that allow name edits keep their names.
		ddAccountEx.setIsNameEditAllowed(false);
		ddAccountEx.forceUpdate("isNameEditAllowed");
		ddAccount.initPrimitivesAsNull();
		ddAccount.setNameLong(customer.getName());
		ddAccount.setIntroducerName(customer.getName());
		try {
			getDataMgr().updatePO(ddAccount, qbe);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "ACCOUNTMASTER" };
			throw new DMEjbException(new ExCode(
					"error.upd.table", errorParams), sqle);
		}

	}

	/**
	 * An empty account list does nothing. Otherwise both lists are handed over as arrays, and the
	 * memo list is taken whole.
	 */
	private void saveAccountMemos(ArrayList LedgCustAccount,
			ArrayList LedgAccountMemo, String userCode, Date branchCurDate)
			throws RemoteException {
		CustomerAccount[] customerAccounts = null;
		AccountMemo[] accountMemos = null;
		if (LedgCustAccount.size() > 0) {
			customerAccounts = (CustomerAccount[]) LedgCustAccount
					.toArray(new CustomerAccount[0]);
			accountMemos = (AccountMemo[]) LedgAccountMemo
					.toArray(new AccountMemo[0]);
			copyAccountDetailsToMemos(customerAccounts, accountMemos,
					userCode, branchCurDate);
		}
	}

	/**
	 * Same conversion as saveAccountMemos, but the memos are sent to updateAccountMemos.
	 */
	private void saveAccountMemosAgain(ArrayList LedgCustAccount,
			ArrayList LedgAccountMemo, String userCode, Date branchCurDate)
			throws RemoteException {
		CustomerAccount[] customerAccounts = null;
		AccountMemo[] accountMemos = null;
		if (LedgCustAccount.size() > 0) {
			customerAccounts = (CustomerAccount[]) LedgCustAccount
					.toArray(new CustomerAccount[0]);
			accountMemos = (AccountMemo[]) LedgAccountMemo
					.toArray(new AccountMemo[0]);
			updateAccountMemos(customerAccounts, accountMemos, userCode,
					branchCurDate);
		}
	}

	/**
	 * Applies freeze code "T" to all legs of the listed accounts. An empty list leaves
	 * accountFreezeInfo untouched and calls nothing.
	 */
	private void freezeAccounts(ArrayList custAccountList,
			AccountFreezeInfo accountFreezeInfo) throws RemoteException {
		CustomerAccount[] customerAccounts = null;
		boolean processAllLegs = true;
		if (custAccountList.size() > 0) {
			customerAccounts = (CustomerAccount[]) custAccountList
					.toArray(new CustomerAccount[0]);
			accountFreezeInfo.setFreezeCode("T");
			accountFreezeInfo.setCustomerAccount(customerAccounts);
			getAccountMgr().freezeCustAccounts(accountFreezeInfo,
					processAllLegs);
		}
	}

	/**
	 * Same as freezeAccounts, but with freeze code "D".
	 */
	private void debitFreezeAccounts(ArrayList custAccountList,
			AccountFreezeInfo accountFreezeInfo) throws RemoteException {
		CustomerAccount[] customerAccounts = null;
		boolean processAllLegs = true;
		if (custAccountList.size() > 0) {
			customerAccounts = (CustomerAccount[]) custAccountList
					.toArray(new CustomerAccount[0]);
			accountFreezeInfo.setFreezeCode("D");
			accountFreezeInfo.setCustomerAccount(customerAccounts);
			getAccountMgr().freezeCustAccounts(accountFreezeInfo,
					processAllLegs);
		}
	}

	/**
	 * Fills in the current key numbers before a swap. "P" reads one locker into fromKeyNo. "AL"
	 * reads the from locker into fromKeyNo and the to locker into toKeyNo. Other swap types return
	 * the input unchanged.
	 */
	public LockerHireInfo fetchLockerKeyInfo(LockerHireInfo lockerHireInfo)
			throws RemoteException {
		LockerKeyRegister lockerKeyRegister = lockerHireInfo
				.getLockerKeyRegister();
		if (lockerHireInfo.getSwapType().equalsIgnoreCase("P")) {
			LockerKeyRegister lkr = fetchLockerKeyRegister(
					lockerKeyRegister.getBank(),
					lockerKeyRegister.getBranch(),
					lockerKeyRegister.getLockerType(),
					lockerKeyRegister.getLockerNo());
			validateKeyRegister(lkr);
			lockerHireInfo.setFromKeyNo(lkr.getKeyNo());
		} else if (lockerHireInfo.getSwapType().equalsIgnoreCase("AL")) {
			LockerKeyRegister lkr1 = fetchLockerKeyRegister(
					lockerKeyRegister.getBank(),
					lockerKeyRegister.getBranch(),
					lockerKeyRegister.getFromLockerType(),
					lockerKeyRegister.getFromLockerNo());
			validateKeyRegister(lkr1);
			lockerHireInfo.setFromKeyNo(lkr1.getKeyNo());
			LockerKeyRegister lkr2 = fetchLockerKeyRegister(
					lockerKeyRegister.getBank(),
					lockerKeyRegister.getBranch(),
					lockerKeyRegister.getToLockerType(),
					lockerKeyRegister.getToLockerNo());
			validateKeyRegister(lkr2);
			lockerHireInfo.setToKeyNo(lkr2.getKeyNo());
		}
		return lockerHireInfo;
	}

	/**
	 * Applies a key swap prepared by fetchLockerKeyInfo. Swap type "P" gives one locker a new key.
	 * "AL" exchanges keys between two lockers. Any other swap type changes nothing.
	 */
	public void addUpdateLockerKeySwap(LockerHireInfo lockerHireInfo)
			throws RemoteException {
		LockerKeyRegister lockerKeyRegister = lockerHireInfo
				.getLockerKeyRegister();
		if (lockerHireInfo.getSwapType().equalsIgnoreCase("P")) {
			updateLockerKeyRegister(lockerKeyRegister, lockerKeyRegister
					.getLockerType(), lockerKeyRegister.getLockerNo(),
					lockerHireInfo.getFromKeyNo(), lockerKeyRegister
							.getKeyNo());
			updateLockerNumber(lockerKeyRegister, lockerKeyRegister
					.getLockerType(), lockerKeyRegister.getLockerNo(),
					lockerHireInfo.getFromKeyNo(), lockerKeyRegister
							.getKeyNo());
			// The history check must stay before the history insert. In the other order it would
			// always find the row just written and reject every swap.
			checkLockerKeyHistory(lockerHireInfo, lockerKeyRegister
					.getLockerType(), lockerKeyRegister.getLockerNo());
			insertLockerKeyHistory(lockerHireInfo, lockerKeyRegister
					.getLockerType(), lockerKeyRegister.getLockerNo(),
					lockerHireInfo.getFromKeyNo());
		}
		// Keys move crosswise. The from locker gets the to key, and the to locker gets the from
		// key. Both directions run the same four steps, so a duplicate swap on either locker
		// rejects the call.
		if (lockerHireInfo.getSwapType().equalsIgnoreCase("AL")) {
			// From Process
			updateLockerKeyRegister(lockerKeyRegister, lockerKeyRegister
					.getFromLockerType(), lockerKeyRegister.getFromLockerNo(),
					lockerHireInfo.getFromKeyNo(), lockerHireInfo
							.getToKeyNo());
			updateLockerNumber(lockerKeyRegister, lockerKeyRegister
					.getFromLockerType(), lockerKeyRegister.getFromLockerNo(),
					lockerHireInfo.getFromKeyNo(), lockerHireInfo
							.getToKeyNo());
			checkLockerKeyHistory(lockerHireInfo, lockerKeyRegister
					.getFromLockerType(), lockerKeyRegister.getFromLockerNo());
			// The key recorded in history is the one the locker held before the swap (fromKeyNo
			// here, toKeyNo for the to locker).
			insertLockerKeyHistory(lockerHireInfo, lockerKeyRegister
					.getFromLockerType(),
					lockerKeyRegister.getFromLockerNo(), lockerHireInfo
							.getFromKeyNo());

			// To Process
			updateLockerKeyRegister(lockerKeyRegister, lockerKeyRegister
					.getToLockerType(),
					lockerKeyRegister.getToLockerNo(), lockerHireInfo
							.getToKeyNo(), lockerHireInfo.getFromKeyNo());
			updateLockerNumber(lockerKeyRegister, lockerKeyRegister
					.getToLockerType(),
					lockerKeyRegister.getToLockerNo(), lockerHireInfo
							.getToKeyNo(), lockerHireInfo.getFromKeyNo());
			checkLockerKeyHistory(lockerHireInfo, lockerKeyRegister
					.getToLockerType(), lockerKeyRegister.getToLockerNo());
			insertLockerKeyHistory(lockerHireInfo, lockerKeyRegister
					.getToLockerType(),
					lockerKeyRegister.getToLockerNo(), lockerHireInfo
							.getToKeyNo());
		}
	}

	/**
	 * Rows are matched on bank, branch, locker type, locker number and the key the locker
	 * currently holds. A register row whose key has already changed is therefore not touched.
	 */
	private void updateLockerKeyRegister(LockerKeyRegister lockerKeyRegister,
			String lockerTypeTo, int LockerNoTo, String swappedFromKey,
			String keyNo) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		LockerKeyRegister lkrEx = (LockerKeyRegister) qbe
				.makeExamplePO(lockerKeyRegisterClass == null ? (lockerKeyRegisterClass = classForName("dm.persist.cust.LockerKeyRegister"))
						: lockerKeyRegisterClass);
		lkrEx.setBank(lockerKeyRegister.getBank());
		lkrEx.setBranch(lockerKeyRegister.getBranch());
		lkrEx.setLockerType(lockerTypeTo);
		lkrEx.setLockerNo(LockerNoTo);
		lkrEx.setKeyNo(swappedFromKey);
		// With no new key, only rows with status "C" match. Rows in any other status are left as
		// they are.
		if (keyNo == null) {
			lkrEx.setKeyStatus("C");
		}
		LockerKeyRegister lkr = new LockerKeyRegister();
		// A matched row always ends with status "A", whether or not a key is supplied.
		lkr.setKeyStatus("A");

		// A null or blank key leaves the stored key number unchanged. For example, "  " trims to
		// length 0 and is skipped.
		if (keyNo != null && keyNo.trim().length() > 0) {
			lkr.setKeyNo(keyNo);
		}
		try {
			getDataMgr().updatePO(lkr, qbe);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "LOCKERKEYREGISTER" };
			throw new DMEjbException(new ExCode(
					"error.upd.table", errorParams), sqle);
		}
	}

	/**
	 * The locker master row is matched the same way as the register: bank, branch, type, number
	 * and current key.
	 */
	private void updateLockerNumber(LockerKeyRegister lockerKeyRegister,
			String lockerTypeTo, int LockerNoTo, String swappedFromKey,
			String keyNo) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		LockerNumber lkrEx = (LockerNumber) qbe
				.makeExamplePO(lockerNumberClass == null ? (lockerNumberClass = classForName("dm.persist.cust.LockerNumber"))
						: lockerNumberClass);
		lkrEx.setBank(lockerKeyRegister.getBank());
		lkrEx.setBranch(lockerKeyRegister.getBranch());
		lkrEx.setLockerType(lockerTypeTo);
		lkrEx.setLockerNo(LockerNoTo);
		lkrEx.setKeyNo(swappedFromKey);
		LockerNumber lkr = new LockerNumber();
		// The status defaults to "S" and becomes "A" only when a non-blank new key is given. For a
		// locker, a key of "  " therefore yields "S" with the old key number kept.
		lkr.setLockerStatus("S");
		if (keyNo != null && keyNo.trim().length() > 0) {
			lkr.setLockerStatus("A");
			lkr.setKeyNo(keyNo);
		}
		try {
			getDataMgr().updatePO(lkr, qbe);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "LOCKERNMBRMASTER" };
			throw new DMEjbException(new ExCode(
					"error.upd.table", errorParams), sqle);
		}
	}

	/**
	 * Allows one swap per locker per branch business date. Rows are counted by bank, branch,
	 * locker type, locker number and the branch current date. Bank and branch come from
	 * lockerHireInfo here, not from the key register.
	 */
	private void checkLockerKeyHistory(LockerHireInfo lockerHireInfo,
			String lockerType, int LockerNo) throws RemoteException {
		int count = 0;
		QueryByExample qbe = new QueryByExample();
		LockerKeyHistory lkrEx = (LockerKeyHistory) qbe
				.makeExamplePO(lockerKeyHistoryClass == null ? (lockerKeyHistoryClass = classForName("dm.persist.cust.LockerKeyHistory"))
						: lockerKeyHistoryClass);
		lkrEx.setBank(lockerHireInfo.getBankCode());
		lkrEx.setBranch(lockerHireInfo.getBranchCode());
		lkrEx.setLockerType(lockerType);
		lkrEx.setLockerNo(LockerNo);
		lkrEx.setSwappedDate(lockerHireInfo.getBranchCurrDate());
		try {
			count = getDataMgr().getCountRows(qbe);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "LOCKERKEYHISTORY" };
			throw new DMEjbException(new ExCode(
					"error.fetch.table", errorParams), sqle);
		}
		// Which error is thrown depends on swap type. A swap type other than "P" or "AL" passes
		// even when a row exists.
		if (count > 0) {
			if (lockerHireInfo.getSwapType().equalsIgnoreCase("P"))
				throw new DMEjbException(new ExCode(
						"key.swap.from.pool.already.done"));
			else if (lockerHireInfo.getSwapType().equalsIgnoreCase("AL"))
				throw new DMEjbException(new ExCode(
						"key.swap.from.locker.already.done"));
		}
	}

	/**
	 * Writes one history row per locker touched, stamped with the branch current date.
	 * checkLockerKeyHistory later counts these rows to block a second swap that day.
	 */
	private void insertLockerKeyHistory(LockerHireInfo lockerHireInfo,
			String lockerType, int LockerNo, String keyNo)
			throws RemoteException {
		LockerKeyHistory lkrEx = new LockerKeyHistory();
		lkrEx.setBank(lockerHireInfo.getBankCode());
		lkrEx.setBranch(lockerHireInfo.getBranchCode());
		lkrEx.setKeyNo(keyNo);
		lkrEx.setLockerType(lockerType);
		lkrEx.setLockerNo(LockerNo);
		lkrEx.setSwappedDate(lockerHireInfo.getBranchCurrDate());
		lkrEx.setOfficerId(lockerHireInfo.getUserCode());
		try {
			getDataMgr().insertPO(lkrEx);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "LOCKERKEYHISTORY" };
			throw new DMEjbException(new ExCode(
					"error.ins.table", errorParams), sqle);
		}
	}

	/**
	 * Returns whatever the example query yields for the bank, branch, type and number. The result
	 * can be null, which validateKeyRegister turns into an error.
	 */
	private LockerKeyRegister fetchLockerKeyRegister(String bank,
			String branch, String lockerType, int LockerNo)
			throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		LockerKeyRegister lkrEx = (LockerKeyRegister) qbe
				.makeExamplePO(lockerKeyRegisterClass == null ? (lockerKeyRegisterClass = classForName("dm.persist.cust.LockerKeyRegister"))
						: lockerKeyRegisterClass);
		lkrEx.setBank(bank);
		lkrEx.setBranch(branch);
		lkrEx.setLockerType(lockerType);
		lkrEx.setLockerNo(LockerNo);
		LockerKeyRegister lkr = null;
		try {
			lkr = (LockerKeyRegister) getDataMgr().getPO(qbe);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "LOCKERKEYREGISTER" };
			throw new DMEjbException(new ExCode(
					"error.fetch.table", errorParams), sqle);
		}
		return lkr;
	}

	/**
	 * Rejects a missing register row, and a row whose key status is "C". The error carries locker
	 * type and number as parameters.
	 */
	private void validateKeyRegister(LockerKeyRegister lockerKeyRegister) {
		if (lockerKeyRegister == null) {
			throw new DMEjbException(new ExCode(
					"locker.key.details.not.available"));
		}
		if (lockerKeyRegister.getKeyStatus().equalsIgnoreCase("C")) {
			Object[] errorParams = new Object[] {
					lockerKeyRegister.getLockerType(),
					String.valueOf(lockerKeyRegister.getLockerNo()) };
			throw new DMEjbException(new ExCode(
					"locker.is.active.cannot.swap.keys", errorParams));
		}
	}

}
