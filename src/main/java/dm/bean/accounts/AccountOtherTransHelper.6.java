/*
 * Gathers and applies freeze data for a bank customer. getCustFreezeInfo fills an
 * AccountFreezeInfo with the customer's unfrozen accounts, hired lockers and their debit accounts,
 * lockers with joint operators, and the accounts where the customer is a partner official or joint
 * holder. freezeCustAcct takes a filled AccountFreezeInfo back and either freezes every listed
 * group or one account with an amount. Each account freeze updates the account master's freeze
 * code and saves a memo, and most paths also write a FREEZEREGISTER row; lockers also get a status
 * update and history rows. Persistent class literals are loaded into shared static fields on first
 * use, and SQL failures are wrapped in DMEjbException with an ExCode naming the table.
 */
package dm.bean.accounts;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountFreezeInfo;
import dm.persist.accounts.AccountMemo;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.FreezeRegister;
import dm.persist.accounts.JointHolder;
import dm.persist.accounts.PartnerOfficial;
import dm.persist.accounts.TLAccount;
import dm.persist.common.DMPersist;
import dm.persist.cust.Customer;
import dm.persist.cust.LockerHire;
import dm.persist.cust.LockerJointOperator;
import dm.persist.cust.LockerStatusHist;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

/**
 * This class provides services helper classes for the account module other functions
 * such as freezing and unfreezing mechanism as well as other stuff.
 */

public class AccountOtherTransHelper extends DMBean {
	// non-java doc section

	// class fields

	public static Class freezeRegisterClass;

	/**
	 * JointHolder class, loaded by getJointHolders on its first call and then reused by every
	 * instance, since the field is static.
	 */
	public static Class jointHolderClass;

	/**
	 * LockerJointOperator class, loaded on first use by fillLockerJointOperator.
	 */
	public static Class lockerJointOperatorClass;

	/**
	 * LockerHire class, loaded on first use by updateLockerStatus to build the where-examples for
	 * the locker status update.
	 */
	public static Class lockerHireClass;

	/**
	 * PartnerOfficial class, loaded on first use by getPartnerOfficials.
	 */
	public static Class partnerOfficialClass;

	/**
	 * DDAccount class, used by getAccountsByIsns as the example type for the account master query.
	 */
	public static Class ddAccountClass;

	/**
	 * Despite its name, this holds the TLAccount class, which freezeAcct loads and uses as its
	 * where-example type.
	 */
	public static Class customerAccountClass;

	/**
	 * AccountMemo class, loaded on first use by saveAccountMemo.
	 */
	public static Class accountMemoClass;

	// class literal caches used by other members of this class
	public static Class cachedClass;

	public static Class loadedClass;

	public static Class resolvedClass;

	public static Class classLiteral;

	public static Class classRef;

	/**
	 * Reads the latest FREEZEREGISTER transaction date for one account by building an example on
	 * the account ISN and selecting only the MAX of the date column.
	 */
	private Date getLastTransactionDate(long freeezAccountIsn) throws RemoteException {
		QueryByExample query = new QueryByExample();
		Object rs = null;
		Date lastTransDate = null;
		FreezeRegister freezeReg = null;
		IDataMgr dbMgr = getDataMgr();

		if (freezeRegisterClass == null) {
			freezeRegisterClass = loadClass("dm.persist.accounts.FreezeRegister");
		}
		freezeReg = (FreezeRegister) query.makeExamplePO(freezeRegisterClass);

		freezeReg.setAcctIsn(freeezAccountIsn);

		// The physical column name comes from getDbColumnFor, so the aggregate follows the mapping
		// of the TransactionDate attribute; the TXNDATE alias is what the returned record's
		// transaction date is read from.
		String[] fetchAttrb = new String[] { "MAX(" + freezeReg.getDbColumnFor("TransactionDate")
				+ ") AS TXNDATE " };
		query.setSelectFields(fetchAttrb);
		try {
			rs = dbMgr.getPO(query);
			lastTransDate = ((FreezeRegister) rs).getTransactionDate();
		} catch (SQLException e) {
			ExCode ec = new ExCode("error.fetch.table", new Object[] { "FREEZEREGISTER" });
			throw new DMEjbException(ec, e);
		}
		return lastTransDate;
	}

	/*
	 * section for account freeze/unfreeze method
	 */

	public AccountFreezeInfo getCustFreezeInfo(String bank, String customerId)
			throws RemoteException {

		Customer customer = null;
		AccountFreezeInfo freezeInfo = null;
		CustomerAccount[] customerAccts = null;

		// The id is upper-cased before the lookup, and the same upper-cased id is passed to every
		// later query in this method, so the stored ids must be upper case to match.
		customer = getCustMgr().getActiveCustomer(bank, customerId.toUpperCase());

		// fill `deposit' account information
		freezeInfo = new AccountFreezeInfo();
		// The customer name is stored in upper case on the info object.
		freezeInfo.setCustName(customer.getName().toUpperCase());

		// get deposit accounts
		customerAccts = getUnfrozenAccounts(customer.getCustIsn());
		// A rowset with no rows gives a zero-length array rather than null, so this check only
		// skips the setter when no array came back.
		if (customerAccts != null) {
			freezeInfo.setCustomerAccount(customerAccts);
		}

		// get account with locker/s
		freezeInfo = loadLockerHireInfo(freezeInfo, customerId.toUpperCase(), bank);
		// loadLockerHireInfo sets the register only when its query found rows, and
		// fillLockerJointDetails reads its length without a null check, so this guard must stay.
		if (freezeInfo.getLockerHireRegister() != null) {
			fillLockerJointDetails(freezeInfo);
		}
		// get lockers that have joint operators
		freezeInfo = loadJointOperatorInfo(freezeInfo, customerId.toUpperCase());
		/*
		 * Get Partner accounts also
		 */
		loadPartnerAccounts(freezeInfo, customerId.toUpperCase(), bank, true);
		/*
		 * Get Joint accounts also
		 */
		loadJointAccounts(freezeInfo, customerId.toUpperCase(), bank, true);

		// final return
		return freezeInfo;

	}

	/**
	 * @param freezeInfo
	 * @throws RemoteException
	 */
	private void fillLockerJointDetails(AccountFreezeInfo freezeInfo) throws RemoteException {
		// Both arrays line up with the locker register by index; a locker without joint operators
		// keeps null in its slot, e.g. three lockers with only the second shared gives {null, id,
		// null}.
		String[] jointOperatorCustIds = new String[freezeInfo.getLockerHireRegister().length];
		String[] jointOperatorNames = new String[freezeInfo.getLockerHireRegister().length];
		for (int i = 0; i < freezeInfo.getLockerHireRegister().length; i++) {
			// Only lockers flagged as having joint operators cost an extra query.
			if (freezeInfo.getLockerHireRegister()[i].isJointOperators()) {
				fillLockerJointOperator(freezeInfo.getLockerHireRegister()[i], jointOperatorCustIds,
						jointOperatorNames, i);
			}

		}

		// The arrays are set even when every slot is null.
		freezeInfo.setLockerJointCustId(jointOperatorCustIds);
		freezeInfo.setLockerJointHolder(jointOperatorNames);
	}

	/**
	 * @param lockerHire
	 * @param jointOperatorCustIds
	 * @param jointOperatorNames
	 * @param i
	 * @throws RemoteException
	 */
	private void fillLockerJointOperator(LockerHire lockerHire, String[] jointOperatorCustIds,
			String[] jointOperatorNames, int i) throws RemoteException {

		// Looks up one joint operator record for a hired locker and writes its customer id and
		// name into slot i of the caller's arrays.
		QueryByExample query = new QueryByExample();
		LockerJointOperator lockerJointOper = null;
		Object obj = null;
		if (lockerJointOperatorClass == null) {
			lockerJointOperatorClass = loadClass("dm.persist.cust.LockerJointOperator");
		}
		lockerJointOper = (LockerJointOperator) query.makeExamplePO(lockerJointOperatorClass);
		lockerJointOper.setBank(lockerHire.getBank());
		lockerJointOper.setBranch(lockerHire.getBranch());
		lockerJointOper.setLockerType(lockerHire.getLockerType());
		lockerJointOper.setLockerNo(lockerHire.getLockerNo());
		// The holder ISN comes from the hire record's customer ISN, so the lookup is keyed on
		// bank, branch, locker type, locker number and holder.
		lockerJointOper.setHolderIsn(lockerHire.getCustIsn());

		try {
			obj = getDataMgr().getPO(query);
			lockerJointOper = (LockerJointOperator) obj;
		} catch (SQLException e) {
			ExCode ec = new ExCode("error.fetch.table", new Object[] { "LCKJOINTOPERATOR" });
			throw new DMEjbException(ec, e);
		}
		// When no record matches, slot i keeps its null values.
		if (lockerJointOper != null) {
			jointOperatorCustIds[i] = lockerJointOper.getHolderCustId();
			jointOperatorNames[i] = lockerJointOper.getJointHolderName();
		}

	}

	/**
	 * @param freezeInfo
	 * @param customerId
	 * @param bank
	 * @param freeze
	 * @throws RemoteException
	 */
	private void loadJointAccounts(AccountFreezeInfo freezeInfo, String customerId, String bank,
			boolean freeze) throws RemoteException {
		// Collects the accounts on which the customer is a joint holder and stores them on the
		// info object.
		JointHolder[] jointAccounts = getJointHolders(bank, customerId);
		Long[] jointIsn = null;
		// A null list leaves the joint accounts untouched; an empty list reaches the setter with
		// null, because the account array is only built when there is at least one holder.
		if (jointAccounts != null) {
			CustomerAccount[] jointAcctObj = null;
			if (jointAccounts.length > 0) {

				jointIsn = new Long[jointAccounts.length];
				for (int i = 0; i < jointAccounts.length; i++) {
					// The ISNs are boxed into a Long array because getAccountsByIsns passes them
					// as one restriction value.
					jointIsn[i] = new Long(jointAccounts[i].getAcctIsn());
				}
				// getCustFreezeInfo always passes true here, so only the example's bank, status
				// and freeze code filter the result.
				jointAcctObj = getAccountsByIsns(jointIsn, bank, freeze);

			}
			freezeInfo.setJointAcct(jointAcctObj);
		}

	}

	/**
	 * Load the accounts where the customer is a partner official
	 * 
	 * @param freezeInfo
	 * @param customerId
	 * @param bank
	 * @param freeze
	 * @throws RemoteException
	 */
	private void loadPartnerAccounts(AccountFreezeInfo freezeInfo, String customerId, String bank,
			boolean freeze) throws RemoteException {
		// Same flow as loadJointAccounts, but starting from the partner official records of the
		// customer.
		PartnerOfficial[] partnerAccounts = getPartnerOfficials(bank, customerId);
		Long[] partnerIsn = null;
		if (partnerAccounts != null) {
			CustomerAccount[] partnerAcctObj = null;
			if (partnerAccounts.length > 0) {

				partnerIsn = new Long[partnerAccounts.length];
				for (int i = 0; i < partnerAccounts.length; i++) {
					partnerIsn[i] = new Long(partnerAccounts[i].getAcctIsn());
				}
				partnerAcctObj = getAccountsByIsns(partnerIsn, bank, freeze);

			}
			// As with joint accounts, an empty partner list results in a null partner-account
			// array on the info object.
			freezeInfo.setPartnerAcct(partnerAcctObj);
		}

	}

	/**
	 * Get the joint account holder list
	 * 
	 * @param bank
	 * @param custId
	 * @return
	 * @throws RemoteException
	 */
	private JointHolder[] getJointHolders(String bank, String custId) throws RemoteException {

		QueryByExample query = new QueryByExample();
		JointHolder example = null;
		IDataMgr dataMgr = getDataMgr();
		if (jointHolderClass == null) {
			jointHolderClass = loadClass("dm.persist.accounts.JointHolder");
		}

		// The example matches rows whose joint holder customer id and bank equal the given values.
		example = (JointHolder) query.makeExamplePO(jointHolderClass);
		example.setJointHolderCustId(custId);
		example.setBank(bank);
		Object jointHolderArr = null;
		try {
			jointHolderArr = dataMgr.getPOList(query);
		} catch (SQLException sqe) {
			ExCode ec = new ExCode("error.fetch.table", new Object[] { "JOINTHOLDERS" });
			throw new DMEjbException(ec, sqe);
		}
		// The list result is cast directly, so getPOList must return a JointHolder array for this
		// example type.
		return (JointHolder[]) jointHolderArr;
	}

	/**
	 * To get partner's list
	 * 
	 * @param bank
	 * @param custId
	 * @return
	 * @throws RemoteException
	 */
	private PartnerOfficial[] getPartnerOfficials(String bank, String custId)
			throws RemoteException {

		QueryByExample query = new QueryByExample();
		PartnerOfficial example = null;
		IDataMgr dataMgr = getDataMgr();
		if (partnerOfficialClass == null) {
			partnerOfficialClass = loadClass("dm.persist.accounts.PartnerOfficial");
		}

		// The example matches partner official rows for this partner customer id and bank.
		example = (PartnerOfficial) query.makeExamplePO(partnerOfficialClass);
		example.setPartnerCustId(custId);
		example.setBank(bank);
		Object partnerArr = null;
		try {
			partnerArr = dataMgr.getPOList(query);
		} catch (SQLException sqe) {
			ExCode ec = new ExCode("error.fetch.table", new Object[] { "PARTNERSOFFICIALS" });
			throw new DMEjbException(ec, sqe);
		}
		// The result is cast directly to a PartnerOfficial array.
		return (PartnerOfficial[]) partnerArr;
	}

	/**
	 * @param partnerIsn
	 * @param bank
	 * @param freeze
	 * @return
	 * @throws RemoteException
	 */
	private CustomerAccount[] getAccountsByIsns(Long[] partnerIsn, String bank, boolean freeze)
			throws RemoteException {
		// Fetches the account master rows for a set of account ISNs, limited to the given bank
		// with status L and freeze code N.
		QueryByExample query = new QueryByExample();
		// AccountFactory is set as the PO factory so that the listed rows are built by it, which
		// is why they can be cast to CustomerAccount below.
		query.setPOFactory(new AccountFactory());

		// All ISNs go into one restriction, so one query covers every account in the array.
		query.addRestriction("AcctIsn", 0, partnerIsn);
		DDAccount example = null;
		if (ddAccountClass == null) {
			ddAccountClass = loadClass("dm.persist.accounts.DDAccount");
		}
		example = (DDAccount) query.makeExamplePO(ddAccountClass);
		example.setBank(bank);
		example.setAcctStatus("L");
		// The extra FreezeCode restriction is only added when freeze is false; both callers in
		// this class pass true.
		if (!freeze) {
			query.addRestriction("FreezeCode", 3);
		}
		example.setFreezeCode("N");
		Object acctArr = null;
		CustomerAccount[] custAcctObj = null;

		try {
			acctArr = getDataMgr().getPOList(query);
			if (acctArr != null) {
				// Each DMPersist element is cast one by one into a CustomerAccount array; a null
				// list result makes this method return null.
				custAcctObj = new CustomerAccount[((DMPersist[]) acctArr).length];
				if (((DMPersist[]) acctArr).length > 0) {
					for (int i = 0; i < ((DMPersist[]) acctArr).length; i++) {
						custAcctObj[i] = (CustomerAccount) ((DMPersist[]) acctArr)[i];
					}
				}
			}
		} catch (SQLException sqe) {
			ExCode ec = new ExCode("error.fetch.table", new Object[] { "ACCOUNTMASTER" });
			throw new DMEjbException(ec, sqe);
		}
		return custAcctObj;
	}

	/**
	 * @param freezeInfo
	 * @param string
	 *            the customerId
	 * @param bank
	 * @return
	 * @throws RemoteException
	 */
	private AccountFreezeInfo loadLockerHireInfo(AccountFreezeInfo freezeInfo, String string,
			String bank) throws RemoteException {

		RowSet rowSet = null;

		try {

			// Parameters bind in order to bank, customer id, locker status A, account status L and
			// freeze code N.
			Object[] params = { bank, string, "A", "L", "N" };

			// Joins each hired locker to the account master row of its debit account, so every
			// result row carries both the account and the locker columns.
			final String selectLockerHireRegister = "SELECT A.*, "
					+ " B.* FROM ACCOUNTMASTER A, LCKHIREREGISTER B"
					+ " WHERE A.BANK=? AND A.ACCOUNTISN=B.DEBITACCOUNTISN AND B.CUSTOMERID = ?"
					+ " AND B.LOCKERSTATUS = ? AND A.ACCOUNTSTATUS = ? AND A.FREEZECODE = ?";

			rowSet = getDataMgr().getRowSet(selectLockerHireRegister, params);

			// Rows, if any, are copied into parallel account and locker arrays on the info object.
			return fillLockerHireFromRowSet(rowSet, freezeInfo);
		} catch (SQLException e) {
			ExCode ec = new ExCode("error.fetch.table", new Object[] { "ACCOUNTMASTER" });
			throw new DMEjbException(ec);
		}

	}

	/**
	 * @param rowSet
	 * @param freezeInfo
	 * @return
	 * @throws SQLException
	 */

	private AccountFreezeInfo fillLockerHireFromRowSet(RowSet rowSet, AccountFreezeInfo freezeInfo)
			throws SQLException {
		CustomerAccount[] lockerAcctObj;

		// first() is false for an empty rowset, so with no hired lockers both arrays stay unset
		// and getCustFreezeInfo skips the joint-detail step.
		if (rowSet != null && rowSet.first()) {

			// Moving to the last row makes getRow return the row count, e.g. three rows give
			// arrays of length three.
			rowSet.last();
			lockerAcctObj = new CustomerAccount[rowSet.getRow()];
			LockerHire[] lockerObj = new LockerHire[rowSet.getRow()];

			// The cursor must be moved back before the first row so that the next() loop visits
			// every row from the start.
			rowSet.beforeFirst();
			AccountFactory accountFactory = new AccountFactory();
			int i = 0;

			while (rowSet.next()) {

				// The account and the locker are built from the same row, so index i of both
				// arrays refers to the same pair.
				lockerAcctObj[i] = (CustomerAccount) accountFactory.makeInstance(rowSet);
				lockerObj[i] = new LockerHire(rowSet);
				i++;
			}
			freezeInfo.setLockerHireRegister(lockerObj);
			freezeInfo.setLockerAcct(lockerAcctObj);
		}
		return freezeInfo;
	}

	/*
	 * Section for loading the lockers of the customer that have joint
	 * operators, through a normal sql query.
	 * 
	 * @see AccountFreezeInfo
	 */

	/**
	 * @param freezeInfo
	 * @param holderCustIds
	 * @return
	 * @throws RemoteException
	 */
	private AccountFreezeInfo loadJointOperatorInfo(AccountFreezeInfo freezeInfo,
			String holderCustIds) throws RemoteException {

		RowSet rowSet = null;
		try {
			// Parameters bind in order to the holder customer id, locker status A, account status
			// L and freeze code N.
			Object[] params = { holderCustIds, "A", "L", "N" };
			// Joining LCKJOINTOPERATOR on holder id, locker type and locker number keeps only
			// lockers that have joint operators; a locker with several operator rows appears once
			// per row.
			final String query = "SELECT B.*, A.* "
					+ "FROM  ACCOUNTMASTER A, LCKHIREREGISTER B, LCKJOINTOPERATOR J "
					+ "WHERE A.ACCOUNTISN=B.DEBITACCOUNTISN AND B.CUSTOMERID = ? "
					+ "AND B.LOCKERSTATUS=? AND B.CUSTOMERID = "
					+ "J.HOLDERCUSTID AND B.LOCKERTYPE = " + "J.LOCKERTYPE "
					+ "AND B.LOCKERNO = J.LOCKERNO AND A.ACCOUNTSTATUS = ?"
					+ " AND A.FREEZECODE = ?";
			rowSet = getDataMgr().getRowSet(query, params);
			return fillJointOperatorFromRowSet(freezeInfo, rowSet);

		} catch (SQLException e) {
			ExCode ec = new ExCode("error.fetch.table", new Object[] { "ACCOUNTMASTER" });
			throw new DMEjbException(ec);
		}

	}

	/**
	 * @param freezeInfo
	 * @param rowSet
	 */
	private AccountFreezeInfo fillJointOperatorFromRowSet(AccountFreezeInfo freezeInfo,
			RowSet rowSet) {
		try {
			CustomerAccount[] lockerJointAcctObj;
			// An empty or null rowset returns the info object unchanged, leaving the joint-locker
			// arrays unset.
			if (!(rowSet != null && rowSet.first())) {
				return freezeInfo;
			}
			// Same count-then-rewind pattern as fillLockerHireFromRowSet: last() and getRow size
			// the arrays, and beforeFirst rewinds for the loop.
			rowSet.last();
			lockerJointAcctObj = new CustomerAccount[rowSet.getRow()];
			LockerHire[] lockJointObj = new LockerHire[rowSet.getRow()];
			rowSet.beforeFirst();
			AccountFactory accountFactory = new AccountFactory();
			int i = 0;

			while (rowSet.next()) {
				// Locker and account are again built from the same row and share index i.
				lockJointObj[i] = new LockerHire(rowSet);
				lockerJointAcctObj[i] = (CustomerAccount) accountFactory.makeInstance(rowSet);

				i++;
			}
			freezeInfo.setLockerJointAcct(lockerJointAcctObj);
			freezeInfo.setLockerJointOperator(lockJointObj);

			return freezeInfo;
		} catch (SQLException e) {
			ExCode ec = new ExCode("error.fetch.table", new Object[] { "ACCOUNTMASTER" });
			throw new DMEjbException(ec);
		}

	}

	/**
	 * @param custId
	 *            the customer isn
	 * @return
	 * @throws RemoteException
	 */
	private CustomerAccount[] getUnfrozenAccounts(long custId) throws RemoteException {

		CustomerAccount accountObj;
		AccountFactory accountFactory = new AccountFactory();
		RowSet rowSet;

		// Despite the name, the parameter is the customer ISN, bound to CUSTOMERISN.
		Object[] params = { new Long(custId) };
		Object[] tableName = { "ACCOUNTMASTER" };
		try {
			// NVL counts a null freeze code as N, so accounts that have never had a freeze code
			// are included.
			rowSet = getDataMgr()
					.getRowSet(
							"SELECT  *  FROM ACCOUNTMASTER"
									+ " WHERE CUSTOMERISN =?"
									+ " AND NVL(FREEZECODE ,'N') ='N' AND ACCOUNTSTATUS = 'L'",
							params);

			// Only a null rowset raises no.recs.in.table; a rowset with no rows gives a
			// zero-length array, because getRow is 0 when there is no current row.
			if (rowSet == null) {
				throw new DMEjbException(new ExCode("no.recs.in.table", tableName));
			}
			int i = 0;
			rowSet.last();
			CustomerAccount[] accountArr = null;
			accountArr = new CustomerAccount[rowSet.getRow()];
			// Rewinds after counting so that next() starts at the first row.
			rowSet.beforeFirst();
			while (rowSet.next()) {

				accountObj = (CustomerAccount) accountFactory.makeInstance(rowSet);

				accountArr[i] = accountObj;
				i++;
			}

			return accountArr;
		} catch (SQLException e) {
			ExCode ec = new ExCode("error.fetch.table", tableName);
			throw new DMEjbException(ec, e);
		}

	}

	/*
	 * Section involved in the freeze action carried out after data come from
	 * screen.
	 */
	public void freezeCustAcct(AccountFreezeInfo freezeInfo) throws RemoteException {
		CustomerAccount obj = null;
		double freezeAmount = 0.0;
		double limitFreezeAmount = 0.00D;
		String freezeCode = freezeInfo.getFreezeCode();
		boolean isFreeze = true;

		// When the whole customer is selected, every group loaded by getCustFreezeInfo is frozen
		// in this order: own accounts, partner, joint, hired lockers, then lockers with joint
		// operators; each group is skipped when its array is null.
		if (freezeInfo.isCustomerSelected()) {
			freezeCustomerAccounts(freezeInfo, isFreeze);
			freezePartnerAccounts(freezeInfo, isFreeze);
			freezeJointAccounts(freezeInfo, isFreeze);
			freezeLockerAccounts(freezeInfo, isFreeze);
			freezeLockerJointAccounts(freezeInfo, isFreeze);
		} else if (!freezeInfo.isCustomerSelected()) {
			freezeAmount = freezeInfo.getFreezeAmount();
			limitFreezeAmount = freezeAmount;
			obj = freezeInfo.getCustomerAcct();
			// freezeAcct writes the amount only when the freeze code is P; the group path above
			// always passes 0.0.
			freezeAcct(obj, freezeCode, limitFreezeAmount);
			// The register row is written after the account update, and the memo after that.
			insertFreezeRegister(obj, freezeInfo, isFreeze);
			saveAccountMemo(freezeInfo.getCustomerAcct(), freezeInfo.getMemo(), freezeInfo
					.getUserCode());
		}

	}

	/**
	 * @param freezeInfo,
	 *            the input object
	 * @param isFreeze,
	 *            the boolean mode whether it is freeze or unfreeze
	 * @throws RemoteException
	 */
	private void freezeCustomerAccounts(AccountFreezeInfo freezeInfo, boolean isFreeze)
			throws RemoteException {
		CustomerAccount[] accountObj;
		String freezeCode = freezeInfo.getFreezeCode();
		double limitFreezeAmount = 0.0;
		if (freezeInfo.getCustomerAccount() != null) {
			accountObj = freezeInfo.getCustomerAccount();
			for (int i = 0; i < accountObj.length; i++) {
				// With isFreeze false the account master is left alone, but a release register row
				// and the memo are still written.
				if (isFreeze) {
					freezeAcct(accountObj[i], freezeCode, limitFreezeAmount);
				}
				insertFreezeRegister(accountObj[i], freezeInfo, isFreeze);
				saveAccountMemo(accountObj[i], freezeInfo.getMemo(), freezeInfo.getUserCode());
			}
			// The customer status is updated once after all accounts, and only when the
			// customer-account array is non-null.
			updateCustomerStatus(freezeInfo.getCustomerId(), freezeInfo.getBankCode(), isFreeze);
		}
	}

	/**
	 * @param freezeInfo,
	 *            the input object
	 * @param isFreeze,
	 *            the boolean mode whether it is freeze or unfreeze
	 * @throws RemoteException
	 */
	private void freezePartnerAccounts(AccountFreezeInfo freezeInfo, boolean isFreeze)
			throws RemoteException {
		CustomerAccount[] accountObj;
		String freezeCode = freezeInfo.getFreezeCode();
		double limitFreezeAmount = 0.0;
		// Same per-account steps as freezeCustomerAccounts, without the customer status update.
		if (freezeInfo.getPartnerAcct() != null) {
			accountObj = freezeInfo.getPartnerAcct();
			for (int i = 0; i < accountObj.length; i++) {
				if (isFreeze) {
					freezeAcct(accountObj[i], freezeCode, limitFreezeAmount);
				}
				insertFreezeRegister(accountObj[i], freezeInfo, isFreeze);
				saveAccountMemo(accountObj[i], freezeInfo.getMemo(), freezeInfo.getUserCode());
			}
		}
	}

	/**
	 * @param freezeInfo,
	 *            the input object
	 * @param isFreeze,
	 *            the boolean mode whether it is freeze or unfreeze
	 * @throws RemoteException
	 */
	private void freezeJointAccounts(AccountFreezeInfo freezeInfo, boolean isFreeze)
			throws RemoteException {
		CustomerAccount[] accountObj;
		String freezeCode = freezeInfo.getFreezeCode();
		double limitFreezeAmount = 0.0;
		// Same per-account steps for the joint accounts.
		if (freezeInfo.getJointAcct() != null) {
			accountObj = freezeInfo.getJointAcct();
			for (int i = 0; i < accountObj.length; i++) {
				if (isFreeze) {
					freezeAcct(accountObj[i], freezeCode, limitFreezeAmount);
				}
				insertFreezeRegister(accountObj[i], freezeInfo, isFreeze);
				saveAccountMemo(accountObj[i], freezeInfo.getMemo(), freezeInfo.getUserCode());
			}
		}
	}

	/**
	 * @param freezeInfo,
	 *            the input object
	 * @param isFreeze,
	 *            mode whether it is freeze operation or unfreeze operation.
	 * @throws RemoteException
	 */
	private void freezeLockerAccounts(AccountFreezeInfo freezeInfo, boolean isFreeze)
			throws RemoteException {

		CustomerAccount[] accountObj;
		String freezeCode = freezeInfo.getFreezeCode();
		double limitFreezeAmount = 0.0;
		// The guard is on the locker register, but the loop walks the locker accounts;
		// fillLockerHireFromRowSet sets both arrays together with the same length.
		if (freezeInfo.getLockerHireRegister() != null) {
			accountObj = freezeInfo.getLockerAcct();
			LockerHire lockerObject[] = freezeInfo.getLockerHireRegister();
			if (isFreeze) {
				// The locker status is changed before the history rows are written; history is
				// written in both modes.
				updateLockerStatus(lockerObject);
			}
			insertLockerStatusHist(lockerObject, freezeInfo.getUserCode(), isFreeze);

			// Locker debit accounts get their freeze code and memo, but no FREEZEREGISTER row is
			// written for them here.
			for (int i = 0; i < accountObj.length; i++) {
				if (isFreeze) {
					freezeAcct(accountObj[i], freezeCode, limitFreezeAmount);
				}
				saveAccountMemo(accountObj[i], freezeInfo.getMemo(), freezeInfo.getUserCode());
			}
		}
	}

	/**
	 * @param freezeInfo,
	 *            the input freezeInfo object
	 * @param isFreeze,
	 *            the Boolean object(freeze or unfreeze)
	 * @throws RemoteException
	 */
	private void freezeLockerJointAccounts(AccountFreezeInfo freezeInfo, boolean isFreeze)
			throws RemoteException {

		CustomerAccount[] accountObj;
		String freezeCode = freezeInfo.getFreezeCode();
		double limitFreezeAmount = 0.0;
		// Mirrors freezeLockerAccounts for the lockers with joint operators, whose arrays come
		// from fillJointOperatorFromRowSet.
		if (freezeInfo.getLockerJointOperator() != null) {
			accountObj = freezeInfo.getLockerJointAcct();
			LockerHire lockerObject[] = freezeInfo.getLockerJointOperator();
			if (isFreeze) {
				updateLockerStatus(lockerObject);
			}
			insertLockerStatusHist(lockerObject, freezeInfo.getUserCode(), isFreeze);

			for (int i = 0; i < accountObj.length; i++) {
				if (isFreeze) {
					freezeAcct(accountObj[i], freezeCode, limitFreezeAmount);
				}

				saveAccountMemo(accountObj[i], freezeInfo.getMemo(), freezeInfo.getUserCode());
			}
		}
	}

	/**
	 * @param lockerObject
	 * @param string
	 * @param isFreeze
	 * @throws RemoteException
	 */
	private void insertLockerStatusHist(LockerHire[] lockerObject, String string, boolean isFreeze)
			throws RemoteException {
		// Builds one history row per locker and inserts them all in one batch.
		LockerStatusHist[] lockStatObj = new LockerStatusHist[lockerObject.length];
		Date systemDate = null;
		for (int i = 0; i < lockerObject.length; i++) {
			// The action date is the business day of each locker's own bank and branch, read from
			// AppParams.
			systemDate = AppParams.getBranchParam(lockerObject[i].getBank(),
					lockerObject[i].getBranch()).getCurrentDay();

			lockStatObj[i] = new LockerStatusHist();
			lockStatObj[i].setBank(lockerObject[i].getBank());
			lockStatObj[i].setBranch(lockerObject[i].getBranch());
			lockStatObj[i].setLockerType(lockerObject[i].getLockerType());
			lockStatObj[i].setLockerNo(lockerObject[i].getLockerNo());
			// The action is L when freezing and H otherwise.
			if (isFreeze)
				lockStatObj[i].setAction("L");
			else
				lockStatObj[i].setAction("H");
			lockStatObj[i].setActionUserId(string);
			lockStatObj[i].setActionDate(systemDate);
			// The action time is derived from the same business date.
			lockStatObj[i].setActionTime(DateUtil.getTimestamp(systemDate));

		}
		try {
			// One batch insert covers all lockers.
			getDataMgr().insertPOBatch(lockStatObj);
		} catch (SQLException e) {
			ExCode ec = new ExCode("error.upd.table", new Object[] { "LCKHIREREGISTER" });
			throw new DMEjbException(ec, e);
		}

	}

	private void updateLockerStatus(LockerHire[] lockerObject) throws RemoteException {
		// The three arrays line up by index: queryArr[i] holds the where-example for locker i, and
		// objectExample[i] holds the values to write.
		QueryByExample queryArr[] = new QueryByExample[lockerObject.length];
		LockerHire whereExample[] = new LockerHire[lockerObject.length];
		LockerHire objectExample[] = new LockerHire[lockerObject.length];

		for (int i = 0; i < lockerObject.length; i++) {

			queryArr[i] = new QueryByExample();

			if (lockerHireClass == null) {
				lockerHireClass = loadClass("dm.persist.cust.LockerHire");
			}
			// Each where-example matches one locker by bank, branch, locker type and locker
			// number.
			whereExample[i] = (LockerHire) queryArr[i].makeExamplePO(lockerHireClass);
			whereExample[i].setBank(lockerObject[i].getBank());
			whereExample[i].setBranch(lockerObject[i].getBranch());
			whereExample[i].setLockerType(lockerObject[i].getLockerType());
			whereExample[i].setLockerNo(lockerObject[i].getLockerNo());
			objectExample[i] = new LockerHire();
			// Primitive fields start as null, so the only value set on the update object is the
			// locker status.
			objectExample[i].initPrimitivesAsNull();
			objectExample[i].setLockerStatus("L");

		}
		try {
			// updatePOBatch pairs objectExample[i] with queryArr[i].
			getDataMgr().updatePOBatch(objectExample, queryArr);
		} catch (SQLException e) {
			ExCode ec = new ExCode("error.upd.table", new Object[] { "LCKHIREREGISTER" });
			throw new DMEjbException(ec, e);
		}

	}

	/**
	 * @param customerObject
	 * @param freezeCode
	 * @param freezeAmount
	 * @throws RemoteException
	 */
	public void freezeAcct(CustomerAccount customerObject, String freezeCode, double freezeAmount)
			throws RemoteException {

		QueryByExample query = new QueryByExample();
		AccountFactory accountFactory = new AccountFactory();
		// The factory is set on the query and also builds the update object below.
		query.setPOFactory(accountFactory);

		TLAccount whereExample = null;
		if (customerAccountClass == null) {
			customerAccountClass = loadClass("dm.persist.accounts.TLAccount");
		}
		// The where-example selects one account by bank, branch and account ISN.
		whereExample = (TLAccount) query.makeExamplePO(customerAccountClass);
		whereExample.setBank(customerObject.getBank());
		whereExample.setBranch(customerObject.getBranch());
		whereExample.setAcctIsn(customerObject.getAcctIsn());
		CustomerAccount objectExample = null;

		// The concrete type of the update object comes from the product type that AppParams holds
		// for the account's bank and module.
		objectExample = (CustomerAccount) accountFactory.makeInstance(AppParams.getModule(
				customerObject.getBank(), customerObject.getModule()).getProductType());
		objectExample.initPrimitivesAsNull();
		objectExample.setFreezeCode(freezeCode);
		// Only the P code, in any case, also writes the amount; e.g. code p with 500.0 sets both
		// fields, while any other code sets just the freeze code and passes the amount over.
		if (freezeCode.equalsIgnoreCase("P")) {
			objectExample.setFreezeAmount(freezeAmount);
		}
		try {
			// Only this account master row is updated; customerObject itself is not changed.
			getDataMgr().updatePO(objectExample, query);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.updating.accountmaster"), e);
		}

	}

	/**
	 * Insert a `FREEZEREGISTER' record for the given account.
	 * 
	 * @param customerObject,
	 *            the account that is frozen or released.
	 * @param freezeInfo,
	 *            the FreezeInfo object.
	 * @param isFreeze,
	 *            whether it is freeze or unfreeze
	 * @throws RemoteException
	 */
	private void insertFreezeRegister(CustomerAccount customerObject, AccountFreezeInfo freezeInfo,
			boolean isFreeze) throws RemoteException {

		Date systemDate = null;
		// The transaction date is the current business day of the account's bank and branch.
		systemDate = AppParams.getBranchParam(customerObject.getBank(), customerObject
				.getBranch()).getCurrentDay();
		// The serial number comes from nextFreezeSerialNo for the account's customer id and that
		// business date.
		int serialNo = nextFreezeSerialNo(customerObject.getCustId(), systemDate);

		FreezeRegister freezeRegObj = new FreezeRegister();
		freezeRegObj.setSerialNo(serialNo);
		freezeRegObj.setBank(customerObject.getBank());
		freezeRegObj.setBranch(customerObject.getBranch());
		freezeRegObj.setModule(customerObject.getModule());
		freezeRegObj.setScheme(customerObject.getScheme());
		freezeRegObj.setAcctNo(customerObject.getAcctNo());
		freezeRegObj.setAcctIsn(customerObject.getAcctIsn());
		freezeRegObj.setCustId(customerObject.getCustId());
		freezeRegObj.setCustomerIsn(customerObject.getCustIsn());
		// The action is F for a freeze and R for a release.
		if (isFreeze) {
			freezeRegObj.setAction("F".toUpperCase());
		} else {
			freezeRegObj.setAction("R".toUpperCase());
		}
		// Freeze type and reason are stored in upper case.
		freezeRegObj.setFreezeType(freezeInfo.getFreezeCode().toUpperCase());
		freezeRegObj.setReason(freezeInfo.getFreezeReason().toUpperCase());
		freezeRegObj.setRecordedAtBranch(freezeInfo.getBranchCode());
		freezeRegObj.setOperatorId(freezeInfo.getUserCode());
		freezeRegObj.setTransactionDate(systemDate);
		freezeRegObj.setTime(DateUtil.getTimestamp(systemDate));
		// The amount is recorded only for the P freeze code, as in freezeAcct.
		if (freezeInfo.getFreezeCode().equalsIgnoreCase("P")) {
			freezeRegObj.setAmount(freezeInfo.getFreezeAmount());
		}
		freezeRegObj.setBatchNo(freezeInfo.getBatchNo());
		// freezeAcct updates only the database, so this is the freeze code the account held when
		// it was loaded, before the current freeze.
		freezeRegObj.setOldFreezeCode(customerObject.getFreezeCode());

		try {
			getDataMgr().insertPO(freezeRegObj);
		} catch (SQLException e) {
			ExCode ec = new ExCode("error.ins.table", new Object[] { "FREEZEREGISTER" });
			throw new DMEjbException(ec, e);
		}

	}

	/**
	 * @param customerObject
	 * @param string
	 *            the memo text
	 * @param string2
	 *            the user code
	 * @throws RemoteException
	 */
	private void saveAccountMemo(CustomerAccount customerObject, String string, String string2)
			throws RemoteException {
		String memo = "";

		// Finds the account's memo by bank and account ISN, with OperatorId set to SYS under
		// restriction 3 and UpdatedBy set to M, and then either extends it or creates a new one.
		QueryByExample example = new QueryByExample();
		AccountMemo dmPersist = null;
		Object obj = null;
		if (accountMemoClass == null) {
			accountMemoClass = loadClass("dm.persist.accounts.AccountMemo");
		}
		dmPersist = (AccountMemo) example.makeExamplePO(accountMemoClass);

		dmPersist.setBank(customerObject.getBank());
		dmPersist.setAcctIsn(customerObject.getAcctIsn());
		example.addRestriction("OperatorId", 3);
		dmPersist.setOperatorId("SYS");
		dmPersist.setUpdatedBy("M");
		try {
			obj = getDataMgr().getPO(example);

		} catch (SQLException e) {
			ExCode ec = new ExCode("error.fetch.table", new Object[] { "ACCOUNTMEMO" });
			throw new DMEjbException(ec, e);
		}
		AccountMemo accountMemoObj = null;
		// A found memo gets the new text appended with no separator, e.g. ABC plus DEF gives
		// ABCDEF, and is then saved with updateAccountMemo.
		if (obj != null) {
			// append the new text to the existing memo
			accountMemoObj = (AccountMemo) obj;
			memo = accountMemoObj.getMemo();
			memo = memo.concat(string);
			updateAccountMemo(customerObject, memo, string2);
		} else {
			// With no memo found, a new memo holding just the given text is inserted.
			insertAccountMemo(customerObject, string, string2);
		}
	}

}// end of class AccountOtherTransHelper
