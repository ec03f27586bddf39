/*
 * Serves account-side requests: authorizing freezes and revokes of accounts and lockers, reading
 * standing instructions linked to an account, and looking up or updating account master data.
 * Freeze and revoke authorization runs account registers through maker-checker validation and
 * then, like locker hires, through one stored procedure call per entry. Lookups either build a
 * QueryByExample around a prototype PO whose class is loaded once and cached in a static field, or
 * run SQL through getDataMgr() and turn the RowSet into POs. Every SQLException is rethrown as a
 * DMEjbException with an ExCode naming the table, except in getCollectedAmount, which only logs
 * it.
 */
package dm.bean.accounts;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountFreezeInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AccountProduct;
import dm.persist.accounts.AccountSiDetailInfo;
import dm.persist.accounts.AccountSiInfo;
import dm.persist.accounts.AccountSiRevokeInfo;
import dm.persist.accounts.AcctOperationMode;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.FreezeRegister;
import dm.persist.accounts.Guarantor;
import dm.persist.accounts.JointHolder;
import dm.persist.accounts.Nominee;
import dm.persist.accounts.PartnerOfficial;
import dm.persist.accounts.TLAccount;
import dm.persist.common.MakerCheckerInfo;
import dm.persist.cust.CreateCustomerInfo;
import dm.persist.cust.LockerHire;
import dm.persist.cust.LockerStatusHist;
import dm.persist.si.SIDetail;
import dm.persist.si.SIHeader;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

public class AccountOtherTransHelper extends DMBean
{
	/**
	 * Class objects for the PO prototypes handed to QueryByExample.makeExamplePO. Each is loaded
	 * by loadClass the first time a method finds it null and is then reused by every instance,
	 * since the fields are static.
	 */
	public static Class cachedClassI;
	public static Class customerAccountClass;
	public static Class accountProductClass;
	public static Class accountKeyClass;
	public static Class tdAccountClass;
	public static Class ddAccountClass;
	public static Class jointHolderClass;
	public static Class partnerOfficialClass;
	public static Class acctOperationModeClass;
	public static Class nomineeClass;
	public static Class guarantorClass;

	/**
	 * Turns each row of rs into both a LockerHire and a LockerStatusHist, so the two arrays are
	 * parallel and index i comes from the same row. When rs is null or has no rows, both arrays
	 * stay null and null is what gets set on freezeInfo. The row count is found by moving to the
	 * last row, so rs must be scrollable.
	 */
	private void populateLockerInfo(RowSet rs, AccountFreezeInfo freezeInfo)
	{
		LockerHire[] lockerHires = null;
		LockerStatusHist[] lockerStatusHist = null;
		try
		{
			if (rs != null && rs.first())
			{
				rs.last();
				lockerHires = new LockerHire[rs.getRow()];
				lockerStatusHist = new LockerStatusHist[rs.getRow()];
				rs.beforeFirst();
				for (int i = 0; rs.next(); i++)
				{
					lockerHires[i] = new LockerHire(rs);
					lockerStatusHist[i] = new LockerStatusHist(rs);
				}
				rs.close();
			}
		}
		catch (SQLException se)
		{
			Object[] args = {
				"FREEZEREGISTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", args));
		}
		freezeInfo.setLockerHireRegister(lockerHires);
		freezeInfo.setLockerStatusHist(lockerStatusHist);
	}

	/**
	 * Authorizes every freeze register and every locker hire held in accountFreezeInfo; isFreeze
	 * picks the freeze flag F or the revoke flag R for all of them alike. Either array may be null
	 * and is then skipped. The bank and branch codes of accountFreezeInfo, not those of each
	 * entry, choose the creator-authoriser flag and the business date passed to the procedure.
	 */
	public void authorizeFreezeRevoke(AccountFreezeInfo accountFreezeInfo, String userName, boolean isFreeze) throws RemoteException
	{
		if (accountFreezeInfo.getFreezeAccounts() != null)
		{
			authorizeFreezeRegisters(accountFreezeInfo.getFreezeAccounts(), userName, isFreeze, accountFreezeInfo.getBankCode(), accountFreezeInfo.getBranchCode(), accountFreezeInfo.getUserCode());
		}
		if (accountFreezeInfo.getLockerHireRegister() != null)
		{
			authorizeLockerHires(accountFreezeInfo.getLockerHireRegister(), userName, isFreeze, accountFreezeInfo.getBankCode(), accountFreezeInfo.getBranchCode());
		}
	}

	private void authorizeFreezeRegisters(FreezeRegister[] freezeRegisters, String userName, boolean isFreeze, String bankCode, String branchCode, String makerUserId) throws RemoteException
	{
		// Both branch parameters are read once before the loop and shared by every register.
		boolean crtrNDauthSame = AppParams.getBranchParam(bankCode, branchCode).areCreatorAuthoriserSame();
		Date currentDate = AppParams.getBranchParam(bankCode, branchCode).getCurrentDay();
		int srlNo = 0;
		for (int i = 0; i < freezeRegisters.length; i++)
		{
			if (isFreeze)
			{
				// Each account first passes maker-checker validation with the register's customer
				// id, and only then is the procedure called. If validateMakerChecker throws, the
				// loop stops before this register is recorded, while earlier registers have
				// already been processed.
				AccountKey accountKey = new AccountKey(freezeRegisters[i].getBank(), freezeRegisters[i].getBranch(), freezeRegisters[i].getModule(), freezeRegisters[i].getScheme(), freezeRegisters[i].getAcctNo());
				accountKey.setAcctISN(freezeRegisters[i].getAcctIsn());
				// 13: freeze action
				submitMakerChecker(accountKey, makerUserId, 13, crtrNDauthSame, freezeRegisters[i].getCustId());
				// Procedure arguments in order: bank, branch, business date, authorizing user,
				// maker, action flag, account ISN, locker type (empty for accounts), serial or
				// locker number (always 0 here), customer id and customer ISN.
				Object[] args = {
					freezeRegisters[i].getBank(), freezeRegisters[i].getBranch(), currentDate, userName, makerUserId,
					"F", new Long(freezeRegisters[i].getAcctIsn()), "", new Integer(srlNo), freezeRegisters[i].getCustId(),
					new Long(freezeRegisters[i].getCustomerIsn())};
				callAuthFreezeRevokeProcedure(args);
			}
			else
			{
				AccountKey accountKey = new AccountKey(freezeRegisters[i].getBank(), freezeRegisters[i].getBranch(), freezeRegisters[i].getModule(), freezeRegisters[i].getScheme(), freezeRegisters[i].getAcctNo());
				accountKey.setAcctISN(freezeRegisters[i].getAcctIsn());
				// 12: revoke action
				submitMakerChecker(accountKey, makerUserId, 12, crtrNDauthSame, freezeRegisters[i].getCustId());
				// A revoke differs from a freeze only in the action code and flag, and in passing
				// an empty customer id.
				Object[] args = {
					freezeRegisters[i].getBank(), freezeRegisters[i].getBranch(), currentDate, userName, makerUserId,
					"R", new Long(freezeRegisters[i].getAcctIsn()), "", new Integer(srlNo), "",
					new Long(freezeRegisters[i].getCustomerIsn())};
				callAuthFreezeRevokeProcedure(args);
			}
		}
	}

	/**
	 * Builds a MakerCheckerInfo dated with the current day of the account's branch and hands it to
	 * validateMakerChecker together with the numeric action. Code 13 sets flag F and code 12 sets
	 * R; any other code leaves the flag unset, though the number itself is still passed on.
	 */
	private void submitMakerChecker(AccountKey accountKey, String makerUserCode, int action, boolean crtrNDauthSame, String custId) throws RemoteException
	{
		MakerCheckerInfo makerCheckerInfo = new MakerCheckerInfo();
		Date currentDate = AppParams.getBranchParam(accountKey.getBank(), accountKey.getBranch()).getCurrentDay();
		makerCheckerInfo.setCustomerId(custId);
		makerCheckerInfo.setAccountKey(accountKey);
		makerCheckerInfo.setUserCode(makerUserCode);
		makerCheckerInfo.setActionDate(currentDate);
		if (action == 13)
		{
			makerCheckerInfo.setAction("F");
		}
		else if (action == 12)
		{
			makerCheckerInfo.setAction("R");
		}
		getMainMgr().validateMakerChecker(crtrNDauthSame, action, makerCheckerInfo);
	}

	/**
	 * Locker hires skip maker-checker validation. Each entry uses its own operator id as maker and
	 * fills the locker type and number slots that account rows leave empty or zero. The business
	 * date comes from the bankCode and branchCode branch, not from each hire's branch.
	 */
	private void authorizeLockerHires(LockerHire[] lockerHire, String userName, boolean isFreeze, String bankCode, String branchCode) throws RemoteException
	{
		int srlNo = 0;
		Date currentDate = AppParams.getBranchParam(bankCode, branchCode).getCurrentDay();
		for (int i = 0; i < lockerHire.length; i++)
		{
			if (isFreeze)
			{
				Object[] args = {
					lockerHire[i].getBank(), lockerHire[i].getBranch(), currentDate, userName, lockerHire[i].getOperatorId(),
					"F", new Long(lockerHire[i].getDebitAcctIsn()), lockerHire[i].getLockerType(),
					new Integer(lockerHire[i].getLockerNo()), "", new Long(lockerHire[i].getCustIsn())};
				callAuthFreezeRevokeProcedure(args);
			}
			else
			{
				Object[] args = {
					lockerHire[i].getBank(), lockerHire[i].getBranch(), currentDate, userName, lockerHire[i].getOperatorId(),
					"R", new Long(lockerHire[i].getDebitAcctIsn()), lockerHire[i].getLockerType(),
					new Integer(lockerHire[i].getLockerNo()), "", new Long(lockerHire[i].getCustIsn())};
				callAuthFreezeRevokeProcedure(args);
			}
		}
	}

	/**
	 * Runs DMSP_AUTHFREEZEREVOKEACCOUNT through the data manager, with args bound in array order
	 * and argTypes as the type codes. Every caller in this class builds args in the same
	 * eleven-slot layout, so a change to that layout must reach all of them.
	 */
	private void callAuthFreezeRevokeProcedure(Object[] args) throws RemoteException
	{
		int argTypes[] = {
			4, 12};
		try
		{
			getDataMgr().callProcedure("{call DMSP_AUTHFREEZEREVOKEACCOUNT(?,?,?,?,?,?,?,?,?,?,?,?,?)}", args, argTypes);
		}
		catch (SQLException sqlEx)
		{
			throw new DMEjbException(new ExCode("proc.call.exception"), sqlEx);
		}
	}

	/**
	 * Collects the standing instructions that touch the given account, plus its revoke details,
	 * into one AccountSiDetailInfo. The setters are skipped for null results, so the returned
	 * object is never null but its arrays may be unset.
	 */
	public AccountSiDetailInfo fetchAccountSiDetail(AccountKey accountKey) throws RemoteException
	{
		String accountSi = "";
		AccountSiDetailInfo accountSiDetailInfo = new AccountSiDetailInfo();
		AccountSiInfo[] siDetailHeaderInfo = null;
		String bank = accountKey.getBank();
		String branch = accountKey.getBranch();
		String module = accountKey.getModule();
		String scheme = accountKey.getScheme();
		String acctNo = accountKey.getAcctNo();
		// Bind values follow the placeholders in order. The first SELECT takes bank, then the
		// account's branch, module, scheme and number twice (once for the subquery, once for the
		// outer filter). The second takes bank, branch, module, scheme, number and branch again.
		// That makes fifteen in all.
		Object[] args = {
			bank, branch, module, scheme, acctNo, branch, module, scheme, acctNo, bank,
			branch, module, scheme, acctNo, branch};
		try
		{
			// The first SELECT lists instructions whose credit side is this account and returns
			// their debit account tagged DR. The second lists instructions whose debit side is
			// this account and returns their credit account tagged CR. Both drop rows whose
			// REVOKESTATUS or REVOKEOFFICER is anything but N, with null counting as N. UNION
			// removes duplicate rows before ordering by SINO.
			accountSi = " SELECT   A.SINO, B.DRBRANCH, A.DRMODULE, A.DRSCHEME, A.DRACCOUNTNO, "
				+ "B.SIAMOUNTFIXED, 'DR' TXNINDICATOR" + " FROM SIHEADER A, SIDETAIL B"
				+ " WHERE A.DRBANK = ? AND A.DRBANK = B.DRBANK AND A.DRBRANCH = B.DRBRANCH AND A.DRBRANCH IN ( "
				+ "(SELECT DISTINCT (DRBRANCH) FROM SIDETAIL WHERE CRBRANCH = ? AND CRMODULE = ? AND CRSCHEME = ? AND CRACCOUNTNO = ?)) AND "
				+ "A.SINO = B.SINO AND NVL (A.REVOKESTATUS, 'N') = 'N' AND NVL (B.REVOKEOFFICER, 'N') = 'N'"
				+ " AND B.CRBRANCH = ? AND CRMODULE = ? AND CRSCHEME = ? AND CRACCOUNTNO = ? GROUP BY A.SINO, B.DRBRANCH, "
				+ "A.DRMODULE, A.DRSCHEME, A.DRACCOUNTNO, B.SIAMOUNTFIXED" + " UNION"
				+ " SELECT   B.SINO, B.CRBRANCH, B.CRMODULE, B.CRSCHEME, B.CRACCOUNTNO, B.SIAMOUNTFIXED, 'CR' TXNINDICATOR"
				+ " FROM SIHEADER A, SIDETAIL B"
				+ " WHERE A.DRBANK = ? AND B.DRBRANCH = ? AND A.DRBANK = B.DRBANK AND A.DRBRANCH = B.DRBRANCH AND A.SINO = B.SINO"
				+ " AND NVL (A.REVOKESTATUS, 'N') = 'N'"
				+ " AND NVL (B.REVOKEOFFICER, 'N') = 'N' AND DRMODULE = ? AND DRSCHEME = ? AND DRACCOUNTNO = ? AND B.DRBRANCH = ?"
				+ " ORDER BY SINO ";
			RowSet result = getDataMgr().getRowSet(accountSi, args);
			siDetailHeaderInfo = buildAccountSiInfos(result);
			AccountSiRevokeInfo[] siRevokeInfos = fetchAccountSiRevokeDetail(accountKey);
			if (siDetailHeaderInfo != null)
			{
				accountSiDetailInfo.setAcctSiInfo(siDetailHeaderInfo);
			}
			if (siRevokeInfos != null)
			{
				accountSiDetailInfo.setAcctSiRevokeInfo(siRevokeInfos);
			}
		}
		catch (SQLException sqlEx)
		{
			Object[] args1 = {
				"SIDETAIL,SIHEADER"};
			throw new DMEjbException(new ExCode("error.fetch.table", args1), sqlEx);
		}
		return accountSiDetailInfo;
	}

	/**
	 * Builds one AccountSiInfo per row, taking SIDetail, SIHeader and the TXNINDICATOR column from
	 * the same row. An empty result gives getRow() of 0 after last(), so a zero-length array comes
	 * back rather than null; rs is closed before returning.
	 */
	private AccountSiInfo[] buildAccountSiInfos(RowSet rs) throws SQLException
	{
		rs.last();
		AccountSiInfo[] accountSiInfo = new AccountSiInfo[rs.getRow()];
		rs.beforeFirst();
		for (int i = 0; rs.next(); i++)
		{
			AccountSiInfo siInfo = new AccountSiInfo();
			SIDetail siDetail = new SIDetail(rs);
			SIHeader siHeader = new SIHeader(rs);
			siInfo.setTxnIndicator(rs.getString("TXNINDICATOR"));
			siInfo.setSiDetail(siDetail);
			siInfo.setSiHeader(siHeader);
			accountSiInfo[i] = siInfo;
		}
		rs.close();
		return accountSiInfo;
	}

	/**
	 * Returns the installment amount of the matching account as text, or an empty string when no
	 * account matches or the query fails. A SQLException is only logged here, so callers cannot
	 * tell a failure from an absent account.
	 */
	public String getCollectedAmount(AccountKey dmPk) throws RemoteException
	{
		// The example uses the number returned by padAccountNo rather than dmPk's own account
		// number.
		String acctNo = getAccountMgr().padAccountNo(dmPk);
		String collectedAmount = "";
		QueryByExample qbe = new QueryByExample();
		qbe.setPOFactory(new AccountFactory());
		DDAccount ddAccount = (DDAccount) qbe.makeExamplePO(
			ddAccountClass == null ? ddAccountClass = loadClass("dm.persist.accounts.DDAccount") : ddAccountClass);
		ddAccount.setBank(dmPk.getBank());
		ddAccount.setBranch(dmPk.getBranch());
		ddAccount.setModule(dmPk.getModule());
		ddAccount.setScheme(dmPk.getScheme());
		ddAccount.setAcctNo(acctNo);
		try
		{
			CustomerAccount masterAccount = (CustomerAccount) getDataMgr().getPO(qbe);
			if (masterAccount != null)
			{
				collectedAmount = String.valueOf(masterAccount.getInstallmentAmountLocal());
			}
		}
		catch (SQLException sqlEx)
		{
			logError("SQL Exception found " + sqlEx);
		}
		return collectedAmount;
	}

	/**
	 * Writes numChequeBooks minus one into the account master row that matches key's bank, branch,
	 * module, scheme and number; for example, 5 is stored as 4.
	 */
	public void updateNoOfChequeBooksOfAccounts(AccountKey key, int numChequeBooks) throws RemoteException
	{
		// The product type of the module picks which CustomerAccount subclass the factory makes to
		// carry the update values.
		String module = AppParams.getModule(key.getBank(), key.getModule()).getProductType();
		QueryByExample accountQbe = new QueryByExample();
		AccountFactory accountFactory = new AccountFactory();
		accountQbe.setPOFactory(accountFactory);
		// The example PO is built from TLAccount and its class is cached in customerAccountClass,
		// so every later use of that field yields TLAccount.
		TLAccount masterQBE = (TLAccount) accountQbe.makeExamplePO(
			customerAccountClass == null ? customerAccountClass = loadClass("dm.persist.accounts.TLAccount")
				: customerAccountClass);
		masterQBE.setBank(key.getBank());
		masterQBE.setBranch(key.getBranch());
		masterQBE.setModule(key.getModule());
		masterQBE.setScheme(key.getScheme());
		masterQBE.setAcctNo(key.getAcctNo());
		CustomerAccount masterPO = (CustomerAccount) accountFactory.makeInstance(module);
		// Every primitive is marked null before the single count is set, so masterPO carries no
		// default zeros into updatePO.
		masterPO.initPrimitivesAsNull();
		masterPO.setNumChequeBooks(numChequeBooks - 1);
		try
		{
			getDataMgr().updatePO(masterPO, accountQbe);
		}
		catch (SQLException et)
		{
			throw new DMEjbException(new ExCode("error.updating.accountmaster"), et);
		}
	}

	/**
	 * Looks up the account that replaced an old one. MAPPING links the given old module and scheme
	 * to a new module and scheme, and the account master row in that new pair whose OLDACCOUNTNO
	 * equals key's number is returned. An empty result raises no.acct.info; with several matches
	 * only the first row is used.
	 */
	public CustomerAccount fetchNewAcctNo(AccountKey key) throws RemoteException
	{
		RowSet rs = null;
		String bank = key.getBank();
		String branch = key.getBranch();
		String module = key.getModule();
		String scheme = key.getScheme();
		String acctNo = key.getAcctNo();
		Object args[] = {
			bank, branch, module, scheme, acctNo};
		try
		{
			rs = getDataMgr()
				.getRowSet("SELECT CUSTOMERID, A.BANK,A.MODULE,A.SCHEME,ACCOUNTNO,NAMELONG FROM "
					+ "ACCOUNTMASTER A,MAPPING B WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.MODULE = B.NEWMODULE "
					+ "AND A.SCHEME = B.NEWSCHEME AND A.BANK = ? AND A.BRANCH = ? AND B.OLDMODULE = ? "
					+ "AND B.OLDSCHEME = ? AND A.OLDACCOUNTNO = ? ", args);
			if (isRowSetEmpty(rs))
			{
				throw new DMEjbException(new ExCode("no.acct.info"));
			}
			CustomerAccount customerAccount = buildCustomerAccount(rs);
			rs.close();
			return customerAccount;
		}
		catch (SQLException sqlEx)
		{
			Object[] args1 = {
				"ACCOUNTMASTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", args1), sqlEx);
		}
	}

	private CustomerAccount buildCustomerAccount(RowSet rs) throws SQLException
	{
		// Rewinds rs and reads its first row only; the factory picks the CustomerAccount subclass
		// from that row. The caller closes the RowSet.
		rs.beforeFirst();
		rs.next();
		AccountFactory accFactory = new AccountFactory();
		CustomerAccount customerAccount = (CustomerAccount) accFactory.makeInstance(rs);
		return customerAccount;
	}

	/**
	 * Returns the mode of operation recorded for the account ISN in bank and branch, or an empty
	 * string when no row exists.
	 */
	public String fetchAcctOperationMode(String bank, String branch, long accountIsn) throws RemoteException
	{
		String operationMode = "";
		QueryByExample acctOperQBE = new QueryByExample();
		AcctOperationMode acctOpModePO = (AcctOperationMode) acctOperQBE
			.makeExamplePO(acctOperationModeClass == null
				? acctOperationModeClass = loadClass("dm.persist.accounts.AcctOperationMode") : acctOperationModeClass);
		acctOpModePO.setBank(bank);
		acctOpModePO.setBranch(branch);
		acctOpModePO.setAcctIsn(accountIsn);
		try
		{
			acctOpModePO = (AcctOperationMode) getDataMgr().getPO(acctOperQBE);
			if (acctOpModePO != null)
			{
				operationMode = acctOpModePO.getModeOfOperation();
			}
		}
		catch (SQLException sqlEx)
		{
			Object[] args = {
				"ACOPERATIONMODE"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
		}
		return operationMode;
	}

	/**
	 * Returns the update counter of the account with this bank and ISN, or 0 when none exists, so
	 * 0 can mean either no updates or no account.
	 */
	public long fetchNoOfUpdatesOfAcct(String bank, long acct_isn) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		DDAccount ddAccount = (DDAccount) qbe.makeExamplePO(
			ddAccountClass == null ? ddAccountClass = loadClass("dm.persist.accounts.DDAccount") : ddAccountClass);
		ddAccount.setBank(bank);
		ddAccount.setAcctIsn(acct_isn);
		qbe.setPOFactory(new AccountFactory());
		try
		{
			CustomerAccount customerAccount = (CustomerAccount) getDataMgr().getPO(qbe);
			if (customerAccount == null)
			{
				return 0;
			}
			return customerAccount.getNumUpdates();
		}
		catch (SQLException sqlEx)
		{
			Object[] args = {
				"ACCOUNTMASTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
		}
	}

	/**
	 * Sums the amounts of productCode on the account whose interest is not yet posted (flag N).
	 * The select list replaces the PO's columns with a single aggregate aliased PRODUCTAMOUNT, so
	 * the one returned row is read back through getProductAmount. Each amount goes through
	 * DMSF_NVLDOUBLE with 0 before summing, and no row at all gives 0.
	 */
	public double fetchSumOfProductAmount(String productCode, long acct_isn) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		AccountProduct accountProduct = (AccountProduct) qbe
			.makeExamplePO(accountProductClass == null
				? accountProductClass = loadClass("dm.persist.accounts.AccountProduct") : accountProductClass);
		accountProduct.setProductCode(productCode);
		accountProduct.setAcctIsn(acct_isn);
		accountProduct.setInterestPosted("N");
		String selectFields[] = {
			"sum(DMSF_NVLDOUBLE(" + accountProduct.getDbColumnFor("ProductAmount") + ", 0)) as PRODUCTAMOUNT"};
		qbe.setSelectFields(selectFields);
		AccountProduct dbAccountProduct = null;
		try
		{
			dbAccountProduct = (AccountProduct) getDataMgr().getPO(qbe);
		}
		catch (SQLException et)
		{
			Object[] args = {
				"PRODUCTS"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), et);
		}
		double productAmount = 0;
		if (dbAccountProduct != null)
		{
			productAmount = dbAccountProduct.getProductAmount();
		}
		return productAmount;
	}

	/**
	 * Counts accounts in the module and scheme whose base account either exists with a status
	 * other than L or has no row at all in ACCOUNTMASTER. The filter matches the one in
	 * fetchInvalidBaseAcctsForModSch, so totals and pages agree only while both are kept
	 * identical.
	 */
	public int countInvalidBaseAcctsForModSch(String bank, String branch, String module, String scheme)
		throws RemoteException
	{
		Object[] args = {
			bank, branch, module, scheme};
		RowSet rs = null;
		int counts = 0;
		try
		{
			rs = getDataMgr().getRowSet(
				"SELECT COUNT(*) COUNTS FROM ACCOUNTMASTER S WHERE BANK=? AND BRANCH=? AND" + " MODULE=? AND SCHEME=? " +
					"AND (" + "BASEACCOUNTISN IN " + "(SELECT ACCOUNTISN FROM ACCOUNTMASTER WHERE " +
					"ACCOUNTISN = S.BASEACCOUNTISN AND ACCOUNTSTATUS <> 'L') " + "OR BASEACCOUNTISN NOT IN "
					+ "(SELECT ACCOUNTISN FROM ACCOUNTMASTER WHERE " + "ACCOUNTISN = S.BASEACCOUNTISN)" + ")", args);
			if (rs != null)
			{
				// COUNT(*) always yields exactly one row, so the first row is read without a
				// check.
				rs.first();
				counts = rs.getInt("COUNTS");
				rs.close();
			}
		}
		catch (SQLException sqlEx)
		{
			Object[] temp = {
				"ACCOUNTMASTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", temp), sqlEx);
		}
		return counts;
	}

	/**
	 * Returns rows min through max of the same invalid-base-account query that
	 * countInvalidBaseAcctsForModSch totals, each built into a DDAccount. A null RowSet gives null
	 * rather than an empty array.
	 */
	public CustomerAccount[] fetchInvalidBaseAcctsForModSch(AccountKey accountPk, int min, int max) throws RemoteException
	{
		Object[] args = {
			accountPk.getBank(), accountPk.getBranch(), accountPk.getModule(), accountPk.getScheme()};
		RowSet rs = null;
		DDAccount[] accounts = null;
		try
		{
			rs = getDataMgr().getRowsInRange(
				"SELECT S.MODULE, S.SCHEME, S.ACCOUNTNO, S.BASEBRANCH, S.BASEMODULE, S.BASESCHEME, S.BASEACCOUNTNO"
					+ " FROM ACCOUNTMASTER S WHERE BANK=? AND BRANCH=? AND" + " MODULE=? AND SCHEME=? " + "AND ("
					+ "BASEACCOUNTISN IN " + "(SELECT ACCOUNTISN FROM ACCOUNTMASTER WHERE "
					+ "ACCOUNTISN = S.BASEACCOUNTISN AND ACCOUNTSTATUS <> 'L') " + "OR BASEACCOUNTISN NOT IN "
					+ "(SELECT ACCOUNTISN FROM ACCOUNTMASTER WHERE " + "ACCOUNTISN = S.BASEACCOUNTISN))", args, min,
				max);
			if (rs != null)
			{
				rs.last();
				accounts = new DDAccount[rs.getRow()];
				rs.beforeFirst();
				for (int i = 0; rs.next(); i++)
				{
					accounts[i] = new DDAccount(rs);
				}
			}
		}
		catch (SQLException sqlEx)
		{
			Object[] temp = {
				"ACCOUNTMASTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", temp), sqlEx);
		}
		return accounts;
	}

	/**
	 * Reads every nominee row in bank and branch whose nominee customer id is customerId; the
	 * result is whatever array getPOList returns.
	 */
	private Nominee[] fetchNominees(String bank, String branch, String customerId) throws RemoteException
	{
		IDataMgr dMgr = getDataMgr();
		QueryByExample qbe = new QueryByExample();
		Nominee nominee = (Nominee) qbe.makeExamplePO(
			nomineeClass == null ? nomineeClass = loadClass("dm.persist.accounts.Nominee") : nomineeClass);
		nominee.setBank(bank);
		nominee.setBranch(branch);
		nominee.setNomineeCustId(customerId);
		Nominee[] array = null;
		try
		{
			array = (Nominee[]) dMgr.getPOList(qbe);
		}
		catch (SQLException sqlEx)
		{
			Object args[] = {
				"NOMINEES"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
		}
		return array;
	}

	/**
	 * Reads the guarantor rows in bank and branch for the customer id, with the same error
	 * handling as fetchNominees but reported against GUARANTORS.
	 */
	private Guarantor[] fetchGuarantors(String bank, String branch, String customerId) throws RemoteException
	{
		IDataMgr dMgr = getDataMgr();
		QueryByExample qbe = new QueryByExample();
		Guarantor guarantor = (Guarantor) qbe.makeExamplePO(guarantorClass == null ? guarantorClass = loadClass("dm.persist.accounts.Guarantor") : guarantorClass);
		guarantor.setBank(bank);
		guarantor.setBranch(branch);
		guarantor.setCustId(customerId);
		Guarantor[] array = null;
		try
		{
			array = (Guarantor[]) dMgr.getPOList(qbe);
		}
		catch (SQLException sqle)
		{
			Object[] args = {"GUARANTORS"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
		}
		return array;
	}

	/**
	 * Delegates to buildCustomerInfo with its arguments unchanged and returns its result.
	 */
	public CreateCustomerInfo fetchDeleteCustomerInfo(String bank, String branch, String customerId, String customerFlag)
		throws RemoteException
	{
		CreateCustomerInfo createCustomer = null;
		createCustomer = buildCustomerInfo(bank, branch, customerId, customerFlag);
		return createCustomer;
	}

	/**
	 * Counts joint-holder rows for the customer across the whole bank, since no branch is set on
	 * the example.
	 */
	private int countJointHolders(String bankCode, String customerId) throws RemoteException
	{
		int dbSize = 0;
		IDataMgr dataManager = getDataMgr();
		QueryByExample qbe = new QueryByExample();
		JointHolder jointholder = (JointHolder) qbe.makeExamplePO(
			jointHolderClass == null ? jointHolderClass = loadClass("dm.persist.accounts.JointHolder")
				: jointHolderClass);
		jointholder.setJointHolderCustId(customerId);
		jointholder.setBank(bankCode);
		try
		{
			dbSize = dataManager.getCountRows(qbe);
		}
		catch (SQLException sqlEx)
		{
			Object[] args = {
				"JOINTHOLDERS"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
		}
		return dbSize;
	}

	/**
	 * Counts partner-official rows for the customer across the whole bank; like countJointHolders,
	 * it sets no branch.
	 */
	private int countPartnerOfficials(String bankCode, String customerId) throws RemoteException
	{
		int dbSize = 0;
		IDataMgr dataManager = getDataMgr();
		QueryByExample qbe = new QueryByExample();
		PartnerOfficial partnerofficial = (PartnerOfficial) qbe.makeExamplePO(
			partnerOfficialClass == null ? partnerOfficialClass = loadClass("dm.persist.accounts.PartnerOfficial")
				: partnerOfficialClass);
		partnerofficial.setPartnerCustId(customerId);
		partnerofficial.setBank(bankCode);
		try
		{
			dbSize = dataManager.getCountRows(qbe);
		}
		catch (SQLException sqlEx)
		{
			Object[] args = {
				"PARTNERSOFFICIALS"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
		}
		return dbSize;
	}

	/**
	 * Counts nominee rows for the customer within one branch, using the same filter that
	 * fetchNominees reads with.
	 */
	private int countNominees(String bankCode, String branchCode, String customerId) throws RemoteException
	{
		int dbSize = 0;
		IDataMgr dataManager = getDataMgr();
		QueryByExample qbe = new QueryByExample();
		Nominee nominee = (Nominee) qbe.makeExamplePO(
			nomineeClass == null ? nomineeClass = loadClass("dm.persist.accounts.Nominee") : nomineeClass);
		nominee.setBank(bankCode);
		nominee.setBranch(branchCode);
		nominee.setNomineeCustId(customerId);
		try
		{
			dbSize = dataManager.getCountRows(qbe);
		}
		catch (SQLException sqlEx)
		{
			Object[] args = {
				"NOMINEES"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
		}
		return dbSize;
	}
}
