/*
 * Gathers and applies freeze and revoke details for customer accounts, lockers, partner and
 * joint-holder links, and lists pending freeze or revoke entries awaiting authorisation. Read
 * paths build SQL or query-by-example criteria, run them through getDataMgr(), and copy the
 * scrollable RowSet rows into FreezeRegister, CustomerAccount, PartnerOfficial or JointHolder
 * arrays held on an AccountFreezeInfo. getCustRevokeInfo fills that object step by step, and
 * revokeCustAcct later consumes the filled object. Dates come from the branch's current business
 * day in AppParams, not the system clock. Every SQLException is rethrown as a DMEjbException
 * naming a table.
 */
package dm.bean.accounts;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.utils.WhereCondition;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountFreezeInfo;
import dm.persist.accounts.AccountMemo;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.FreezeRegister;
import dm.persist.accounts.JointHolder;
import dm.persist.accounts.PartnerOfficial;
import dm.persist.accounts.TermLoansData;
import dm.persist.cust.Customer;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

 public class AccountOtherTransHelper extends DMBean
 {
	 /**
	  * These Class fields are filled lazily: each use tests for null, calls loadClass once, and
	  * stores the result so later calls reuse it.
	  */
	 public static Class customerAccountClass;
	 public static Class accountKeyClass;
	 public static Class cachedClassC;
	 public static Class generalLedgerClass;
	 public static Class tdAccountClass;
	 public static Class ddAccountClass;
	 public static Class cachedClassI;
	 public static Class accountMemoClass;
	 public static Class classCacheN;
	 public static Class freezeRegisterClass;

	 private void insertAccountMemo(CustomerAccount customerAccount, String memo, String enteredBy)
	   throws RemoteException
	 {
	   // The memo is dated with the branch's current business day, so rows entered on one business
	   // day share one date.
	   Date sysDate = AppParams.getBranchParam(customerAccount.getBank(), customerAccount.getBranch()).getCurrentDay();
	   AccountMemo accountMemo = new AccountMemo();
	   accountMemo.initPrimitivesAsNull();
	   accountMemo.setBank(customerAccount.getBank());
	   accountMemo.setBranch(customerAccount.getBranch());
	   accountMemo.setModule(customerAccount.getModule());
	   accountMemo.setScheme(customerAccount.getScheme());
	   accountMemo.setAcctNo(customerAccount.getAcctNo());
	   accountMemo.setAcctIsn(customerAccount.getAcctIsn());
	   accountMemo.setEnteredDate(sysDate);
	   // memo must be non-null, since it is upper-cased before storing.
	   accountMemo.setMemo(memo.toUpperCase());
	   accountMemo.setOperatorId(enteredBy);
	   accountMemo.setCustIsn(customerAccount.getCustIsn());
	   // UpdatedBy "M" is the value the authorisation queries in queryFreezeRegisters join on, so
	   // memos written here are the ones those lists pick up.
	   accountMemo.setUpdatedBy("M");

	   try
	   {
	     getDataMgr().insertPO(accountMemo);
	   }
	   catch (SQLException e)
	   {
	     Object[] param = { "ACCOUNTMEMO" };
	     throw new DMEjbException(new ExCode("error.ins.table", param), e);
	   }
	 }

	 private void updateAccountMemo(CustomerAccount customerAccount, String memo, String updatedBy)
	   throws RemoteException
	 {
	   Date sysDate = AppParams.getBranchParam(customerAccount.getBank(), customerAccount.getBranch()).getCurrentDay();
	   QueryByExample qbe = new QueryByExample();
	   // The example object's fields become the update's WHERE criteria: the bank and account ISN
	   // below, plus an OperatorId condition built from restriction code 3 and the value "SYS".
	   AccountMemo accountMemo = (AccountMemo)qbe.makeExamplePO(accountMemoClass == null ? (accountMemoClass = loadClass("dm.persist.accounts.AccountMemo")) : accountMemoClass);
	   accountMemo.setBank(
	     customerAccount.getBank());
	   accountMemo.setAcctIsn(customerAccount.getAcctIsn());
	   qbe.addRestriction("OperatorId", 3);
	   accountMemo.setOperatorId("SYS");
	   accountMemo.setUpdatedBy("M");

	   // The variable is reused for a fresh object carrying only the values to write (upper-cased
	   // memo, operator, business date); the row selection still comes from qbe.
	   accountMemo = new AccountMemo();
	   accountMemo.initPrimitivesAsNull();
	   accountMemo.setMemo(memo.toUpperCase());
	   accountMemo.setOperatorId(updatedBy);
	   accountMemo.setEnteredDate(sysDate);
	   try
	   {
	     getDataMgr().updatePO(accountMemo, qbe);
	   }
	   catch (SQLException e)
	   {
	     Object[] param = { "ACCOUNTMEMO" };
	     throw new DMEjbException(new ExCode("error.upd.table", param), e);
	   }
	 }

	 /**
	  * Looks up the account by ISN through an AccountFactory-backed query, so the fetched row is
	  * built as an account object and cast to CustomerAccount; returns the long name, or an empty
	  * string when no row matches.
	  */
	 public String getAccountName(long acctIsn)
	   throws RemoteException
	 {
	   CustomerAccount customerAccount = null;
	   String custName = "";
	   QueryByExample qbe = new QueryByExample();
	   qbe.setPOFactory(new AccountFactory());
	   DDAccount acctKey = (DDAccount)qbe.makeExamplePO(ddAccountClass == null ? (ddAccountClass = loadClass("dm.persist.accounts.DDAccount")) : ddAccountClass);
	   acctKey.setAcctIsn(acctIsn);
	   try
	   {
	     customerAccount = (CustomerAccount)getDataMgr().getPO(qbe);
	     if (customerAccount != null) {
	       custName = customerAccount.getNameLong();
	     }
	   }
	   catch (SQLException e)
	   {
	     Object[] param = { "ACCOUNTMASTER" };
	     throw new DMEjbException(new ExCode("error.fetch.table", param), e);
	   }

	   return custName;
	 }

	 /**
	  * Counts TERMLOANSDATA rows for the ISN; because zero rows raises no.recs.in.table, a
	  * returned value is always at least 1.
	  */
	 private int countAccountsByIsn(long acctIsn)
	   throws RemoteException
	 {
	   QueryByExample qbe = new QueryByExample();
	   TermLoansData termLoans = (TermLoansData)qbe.makeExamplePO(classCacheN == null ? (classCacheN = loadClass("dm.persist.accounts.TermLoansData")) : classCacheN);
	   termLoans.setAcctIsn(acctIsn);
	   int count;
	   try {
	     count = getDataMgr().getCountRows(qbe);
	   }
	   catch (SQLException e) {
	     Object[] param = { "TERMLOANSDATA" };
	     throw new DMEjbException(new ExCode("error.fetch.table", param), e);
	   }

	   if (count == 0)
	   {
	     Object[] param = { "TERMLOANSDATA" };
	     throw new DMEjbException(new ExCode("no.recs.in.table", param));
	   }
	   return count;
	 }

	 /**
	  * Returns the latest authorised freeze entry for the account, with the account master's
	  * freeze amount attached. Throws if an unauthorised revoke is pending, if no freeze entry
	  * exists, or if the latest freeze is still awaiting authorisation.
	  */
	 public FreezeRegister getAcctRevokeInfo(CustomerAccount account)
	   throws RemoteException
	 {
	   // Runs first so an account with a revoke already awaiting authorisation is rejected before
	   // any freeze lookup.
	   ensureNoPendingRevoke(account);

	   // Account values are embedded as SQL literals, so embedded quotes are doubled
	   String module = "'" + String.valueOf(account.getModule()).replace("'", "''") + "'";
	   String scheme = "'" + String.valueOf(account.getScheme()).replace("'", "''") + "'";
	   String acctNo = "'" + String.valueOf(account.getAcctNo()).replace("'", "''") + "'";

	   // Joins ACCOUNTMASTER to FREEZEREGISTER on bank, branch, module, scheme and account number,
	   // then restricts to this account's freeze ('F') rows.
	   WhereCondition accountCondition = new WhereCondition("A.BANK", "F.BANK");
	   accountCondition.addAndClause("A.BRANCH", "F.BRANCH");
	   accountCondition.addAndClause("A.MODULE", "F.MODULE");
	   accountCondition.addAndClause("A.SCHEME", "F.SCHEME");
	   accountCondition.addAndClause("A.ACCOUNTNO", "F.ACCOUNTNO");
	   accountCondition.addAndClause("F.MODULE", module);
	   accountCondition.addAndClause("F.SCHEME", scheme);
	   accountCondition.addAndClause("F.ACCOUNTNO", acctNo);
	   accountCondition.addAndClause("F.ACTION", "'F'");
	   String WhereClause = accountCondition.toString();

	   // The subquery's latest TXNDATE is taken over rows matching only module, scheme, account
	   // number and action 'F'.
	   WhereCondition memoCondition = new WhereCondition("MODULE", module);
	   memoCondition.addAndClause("SCHEME", scheme);
	   memoCondition.addAndClause("ACCOUNTNO", acctNo);
	   memoCondition.addAndClause("ACTION", "'F'");
	   String memoWhereClause = memoCondition.toString();

	   // Several freezes on the latest date are possible; ORDER BY TIME DESC puts the most recent
	   // first, and only that first row is read.
	   String query = "SELECT F.*, A.FREEZEAMOUNT FROM ACCOUNTMASTER A, FREEZEREGISTER F " + 
	 WhereClause + " AND F.TXNDATE = " + 
	 "(SELECT MAX(TXNDATE) FROM FREEZEREGISTER " + 
	 memoWhereClause + 
	 " ) ORDER BY TIME DESC";
	   FreezeRegister freeze = null;
	   RowSet rs = null;
	   try {
	     rs = getDataMgr().getRowSet(query, null);
	     if (isRowSetEmpty(rs)) {
	       throw new DMEjbException(new ExCode("account.not.freezed"));
	     }
	     rs.first();
	     freeze = new FreezeRegister(rs);
	     // The freeze amount is taken from the account master column, replacing whatever the
	     // register row supplied.
	     freeze.setFreezeAmount(rs.getDouble("FREEZEAMOUNT"));
	     rs.close();
	   }
	   catch (SQLException e)
	   {
	     Object[] param = { "ACCOUNTMEMO" };
	     throw new DMEjbException(new ExCode("error.fetch.table", param), e);
	   }
	   // A blank officer id on the latest freeze means it has not been authorised yet, so revoking
	   // is refused.
	   if (freeze.getOfficerId().trim().equals(""))
	   {
	     Object[] param = { freeze.getAcctNo() };
	     throw new DMEjbException(new ExCode("account.pending.for.freeze.authorization", param));
	   }
	   return freeze;
	 }

	 /**
	  * Counts revoke ('R') entries for this account's module, scheme and number with an OfficerId
	  * restriction built from code 10; any match raises the pending-revoke error.
	  */
	 private void ensureNoPendingRevoke(CustomerAccount account)
	   throws RemoteException
	 {
	   int count = 0;
	   QueryByExample qbe = new QueryByExample();
	   FreezeRegister criteria = (FreezeRegister)qbe.makeExamplePO(freezeRegisterClass == null ? (freezeRegisterClass = loadClass("dm.persist.accounts.FreezeRegister")) : freezeRegisterClass);
	   criteria.setModule(account.getModule());
	   criteria.setScheme(account.getScheme());
	   criteria.setAcctNo(account.getAcctNo());
	   criteria.setAction("R");
	   qbe.addRestriction("OfficerId", 10);
	   try
	   {
	     count = getDataMgr().getCountRows(qbe);
	   }
	   catch (SQLException e)
	   {
	     Object[] param = { "FREEZEREGISTER" };
	     throw new DMEjbException(new ExCode("error.fetch.table", param), e);
	   }
	   if (count > 0)
	   {
	     Object[] param = { account.getAcctNo() };
	     throw new DMEjbException(new ExCode("account.marked.for.revoke.authorisation.pending", param));
	   }
	 }

	 /**
	  * Builds the full revoke picture for one customer: direct frozen accounts, hired lockers,
	  * joint lockers, partner links and joint-holder links. checkCustomerFrozen runs before
	  * anything is loaded, so it can stop the request early.
	  */
	 public AccountFreezeInfo getCustRevokeInfo(String bank, String custId)
	   throws RemoteException
	 {
	   AccountFreezeInfo freezeInfo = new AccountFreezeInfo();

	   Customer customer = getCustMgr().getCustomer(bank, custId);
	   checkCustomerFrozen(customer);
	   freezeInfo.setCustName(customer.getName().toUpperCase());
	   loadCustomerFreezes(freezeInfo, customer.getCustIsn());
	   loadHiredLockerAccounts(freezeInfo, bank, custId);

	   // Joint details for hired lockers are filled only when the hired-locker step produced a
	   // register.
	   if (freezeInfo.getLockerHireRegister() != null) {
	     fillLockerJointDetails(freezeInfo);
	   }
	   // The later lookups match the customer id in upper case, while the hired-locker query above
	   // uses the id as passed.
	   loadJointLockerAccounts(freezeInfo, custId.toUpperCase());

	   loadPartnerAccounts(freezeInfo, bank, custId.toUpperCase());
	   loadJointAccounts(freezeInfo, bank, custId.toUpperCase());
	   return freezeInfo;
	 }

	 private void loadHiredLockerAccounts(AccountFreezeInfo freezeInfo, String bank, String custId)
	   throws RemoteException
	 {
	   // Selects authorised, unsurrendered lockers hired by the customer at this bank whose latest
	   // status-history row (max ACTIONTIME) matches the locker status. Parameters bind in order:
	   // bank, customer id, locker status 'L', account status 'L', freeze code not 'N'.
	   String query = "SELECT A.*, B.* FROM ACCOUNTMASTER A, LCKHIREREGISTER B, LCKSTATUSHIST C WHERE A.BANK=? AND A.ACCOUNTISN=B.DEBITACCOUNTISN AND B.CUSTOMERID = ? AND B.LOCKERSTATUS = ? AND A.ACCOUNTSTATUS = ? AND A.FREEZECODE <> ? AND C.ACTIONOFFICERID IS NOT NULL AND B.DATEOFSURRENDER IS NULL AND C.BANK=A.BANK AND C.BRANCH=A.BRANCH AND C.LOCKERTYPE=B.LOCKERTYPE AND C.LOCKERNO=B.LOCKERNO AND C.ACTION=B.LOCKERSTATUS AND C.ACTIONTIME=(SELECT MAX(ACTIONTIME) FROM LCKSTATUSHIST WHERE BANK=A.BANK AND BRANCH=A.BRANCH AND LOCKERTYPE=B.LOCKERTYPE AND LOCKERNO=B.LOCKERNO )";
	   Object[] params = { bank, custId, "L", "L", "N" };
	   try
	   {
	     fillLockerHireRegisters(getDataMgr().getRowSet(query, params), freezeInfo);
	   }
	   catch (SQLException e) {
	     Object[] param = { "ACCOUNTMASTER" };
	     throw new DMEjbException(new ExCode("error.fetch.table", param), e);
	   }
	 }

	 private void loadJointLockerAccounts(AccountFreezeInfo freezeInfo, String custId) throws RemoteException
	 {
	   // Finds lockers where the customer is listed as a joint operator, with the freeze code
	   // equal to 'N' rather than different from it. The query takes no bank parameter, so params
	   // start with the customer id.
	   String query = "SELECT B.*, A.* FROM  ACCOUNTMASTER A, LCKHIREREGISTER B, LCKJOINTOPERATOR J, LCKSTATUSHIST C WHERE A.ACCOUNTISN=B.DEBITACCOUNTISN AND B.CUSTOMERID = ? AND B.LOCKERSTATUS=? AND B.CUSTOMERID = J.HOLDERCUSTID AND B.LOCKERTYPE = J.LOCKERTYPE AND B.LOCKERNO = J.LOCKERNO AND A.ACCOUNTSTATUS  = ? AND A.FREEZECODE = ? AND C.BRANCH=A.BRANCH AND C.LOCKERTYPE=B.LOCKERTYPE AND C.LOCKERNO=B.LOCKERNO AND C.ACTION=B.LOCKERSTATUS AND C.ACTIONTIME=(SELECT MAX(ACTIONTIME) FROM LCKSTATUSHIST WHERE BANK=A.BANK AND BRANCH=A.BRANCH AND LOCKERTYPE=B.LOCKERTYPE AND LOCKERNO=B.LOCKERNO ) ";

	   Object[] params = { custId, "L", "L", "N" };
	   try
	   {
	     fillJointLockerAccounts(freezeInfo, getDataMgr().getRowSet(query, params));
	   }
	   catch (SQLException e)
	   {
	     Object[] param = { "ACCOUNTMASTER" };
	     throw new DMEjbException(new ExCode("error.fetch.table", param), e);
	   }
	 }

	 private void loadCustomerFreezes(AccountFreezeInfo freezeInfo, long customerIsn)
	   throws RemoteException
	 {
	   // Selects the customer's accounts with status 'L' whose latest register entry per account
	   // (max TIME) is an authorised freeze 'F' and whose freeze code is not 'N'.
	   String query = "SELECT A.*, F.* FROM ACCOUNTMASTER A, FREEZEREGISTER F WHERE A.ACCOUNTISN = F.ACCOUNTISN AND A.CUSTOMERISN = ? AND A.ACCOUNTISN = F.ACCOUNTISN AND A.ACCOUNTSTATUS = ? AND F.ACTION = ? AND F.OFFICERID IS NOT NULL AND A.FREEZECODE NOT IN (?) AND F.TIME = (SELECT MAX(TIME) FROM FREEZEREGISTER WHERE ACCOUNTISN=A.ACCOUNTISN)";

	   Object[] params = { new Long(customerIsn), "L", "F", "N" };
	   try
	   {
	     RowSet rs = getDataMgr().getRowSet(query, params);
	     // Both fillers read the same RowSet; each repositions the cursor with last and
	     // beforeFirst, so their order does not matter.
	     fillCustomerAccounts(freezeInfo, rs);
	     fillFreezeRegisters(freezeInfo, rs);
	   }
	   catch (SQLException e) {
	     Object[] param = { "ACCOUNTMASTER" };
	     throw new DMEjbException(new ExCode("error.fetch.table", param), e);
	   }
	 }

	 /**
	  * Sizes the array from the last row number, then rewinds and copies each row; this needs a
	  * scrollable RowSet. An empty result gives getRow() 0 and so a zero-length array, not null.
	  */
	 private void fillFreezeRegisters(AccountFreezeInfo freezeInfo, RowSet rs)
	   throws SQLException
	 {
	   FreezeRegister[] freezeRegisters = null;
	   int i = 0;

	   rs.last();
	   freezeRegisters = new FreezeRegister[rs.getRow()];
	   rs.beforeFirst();
	   while (rs.next()) {
	     freezeRegisters[(i++)] = new FreezeRegister(rs);
	   }
	   freezeInfo.setFreezeAccounts(freezeRegisters);
	 }

	 private void loadPartnerAccounts(AccountFreezeInfo freezeInfo, String bank, String custId)
	   throws RemoteException
	 {
	   // Finds partner records for the customer at this bank whose account's latest register entry
	   // is an authorised freeze.
	   String query = "SELECT  P.*  FROM PARTNERSOFFICIALS P, FREEZEREGISTER F WHERE P.BANK =  ? AND P.PARTNERCUSTID =  ? AND P.ACCOUNTISN=F.ACCOUNTISN AND F.ACTION = ? AND F.OFFICERID IS NOT NULL AND F.TIME = (SELECT MAX(TIME) FROM FREEZEREGISTER WHERE ACCOUNTISN=P.ACCOUNTISN)";

	   Object[] params = { bank, custId, "F" };

	   PartnerOfficial[] existingPartnersOfficial = null;
	   try
	   {
	     existingPartnersOfficial = toPartnerOfficials(getDataMgr().getRowSet(query, params));

	     // toPartnerOfficials always returns an array, so this branch always runs; with zero
	     // officials the account array stays null while an empty official array is stored.
	     if (existingPartnersOfficial != null) {
	       CustomerAccount[] existingPartnersAcct = null;
	       if (existingPartnersOfficial.length > 0) {
	         // Collects each official's account ISN, e.g. three officials give a three-element
	         // Long array, used to fetch the matching accounts in one call.
	         Long[] params1 = new Long[existingPartnersOfficial.length];
	         for (int i = 0; i < existingPartnersOfficial.length; i++) {
	           params1[i] = new Long(existingPartnersOfficial[i].getAcctIsn());
	         }
	         existingPartnersAcct = getAccountsByIsns(params1, bank, false);
	       }
	       freezeInfo.setPartnerAcct(existingPartnersAcct);
	       freezeInfo.setPartnerOfficial(existingPartnersOfficial);
	     }
	   }
	   catch (SQLException e) {
	     Object[] param = { "ACCOUNTMASTER" };
	     throw new DMEjbException(new ExCode("error.fetch.table", param), e);
	   }
	 }

	 /**
	  * Uses the same last, getRow, beforeFirst sizing pattern as fillFreezeRegisters; zero rows
	  * yield an empty array.
	  */
	 private PartnerOfficial[] toPartnerOfficials(RowSet rs)
	   throws SQLException
	 {
	   int i = 0;

	   rs.last();
	   PartnerOfficial[] partnersOfficial = new PartnerOfficial[rs.getRow()];
	   rs.beforeFirst();
	   while (rs.next()) {
	     partnersOfficial[(i++)] = new PartnerOfficial(rs);
	   }
	   return partnersOfficial;
	 }

	 private void loadJointAccounts(AccountFreezeInfo freezeInfo, String bank, String custId)
	   throws RemoteException
	 {
	   // Same shape as the partner lookup, but over JOINTHOLDERS matched by joint holder customer
	   // id.
	   String query = "SELECT  J.*  FROM JOINTHOLDERS J, FREEZEREGISTER F WHERE J.BANK =  ?  AND J.JOINTHLDRCUSTID =  ? AND J.ACCOUNTISN=F.ACCOUNTISN AND F.ACTION = ? AND F.OFFICERID IS NOT NULL AND F.TIME = (SELECT MAX(TIME) FROM FREEZEREGISTER WHERE ACCOUNTISN=J.ACCOUNTISN)";

	   Object[] params = { bank, custId, "F" };

	   JointHolder[] existingJointHolders = null;
	   try
	   {
	     existingJointHolders = toJointHolders(getDataMgr().getRowSet(query, params));

	     // As with partners, an empty holder list stores a null account array alongside an empty
	     // holder array.
	     if (existingJointHolders != null) {
	       CustomerAccount[] existingJointHolderAcct = null;
	       if (existingJointHolders.length > 0) {
	         Long[] params1 = new Long[existingJointHolders.length];
	         for (int i = 0; i < existingJointHolders.length; i++) {
	           params1[i] = new Long(existingJointHolders[i].getAcctIsn());
	         }
	         existingJointHolderAcct = getAccountsByIsns(params1, bank, false);
	       }
	       freezeInfo.setJointAcct(existingJointHolderAcct);
	       freezeInfo.setJointHolder(existingJointHolders);
	     }
	   }
	   catch (SQLException e) {
	     Object[] param = { "ACCOUNTMASTER" };
	     throw new DMEjbException(new ExCode("error.fetch.table", param), e);
	   }
	 }

	 private JointHolder[] toJointHolders(RowSet rs) throws SQLException
	 {
	   int i = 0;
	   rs.last();
	   JointHolder[] jointHolders = new JointHolder[rs.getRow()];
	   rs.beforeFirst();
	   while (rs.next()) {
	     jointHolders[(i++)] = new JointHolder(rs);
	   }
	   return jointHolders;
	 }

	 /**
	  * Unlike the other fillers, does nothing when the RowSet is null or empty, so the customer
	  * account array is left as it was.
	  */
	 private void fillCustomerAccounts(AccountFreezeInfo freezeInfo, RowSet rs)
	   throws SQLException
	 {
	   if ((rs != null) && (rs.first()))
	   {
	     rs.last();
	     CustomerAccount[] accounts = new CustomerAccount[rs.getRow()];
	     rs.beforeFirst();
	     AccountFactory factory = new AccountFactory();
	     int i = 0;
	     while (rs.next()) {
	       // The factory builds each row into an account object, which is cast to CustomerAccount.
	       CustomerAccount account = (CustomerAccount)factory.makeInstance(rs);
	       accounts[(i++)] = account;
	     }
	     freezeInfo.setCustomerAccount(accounts);
	   }
	 }

	 /**
	  * Applies a revoke, passing isFreeze = false to every step. A whole-customer selection runs
	  * the customer, partner, joint, locker and locker-joint steps in that order; otherwise only
	  * the single chosen account gets a register entry and a memo.
	  */
	 public void revokeCustAcct(AccountFreezeInfo freezeInfo)
	   throws RemoteException
	 {
	   boolean isFreeze = false;

	   if (freezeInfo.isCustomerSelected())
	   {
	     freezeCustomerAccounts(freezeInfo, isFreeze);
	     freezePartnerAccounts(freezeInfo, isFreeze);
	     freezeJointAccounts(freezeInfo, isFreeze);
	     freezeLockerAccounts(freezeInfo, isFreeze);
	     freezeLockerJointAccounts(freezeInfo, isFreeze);
	   }
	   else if (!freezeInfo.isCustomerSelected())
	   {
	     insertFreezeRegister(freezeInfo.getCustomerAcct(), freezeInfo, isFreeze);
	     saveAccountMemo(freezeInfo.getCustomerAcct(), freezeInfo.getMemo(), freezeInfo.getUserCode());
	   }
	 }

	 /**
	  * Lists entries awaiting authorisation at a branch: isFreeze true reads freeze 'F' entries
	  * with locker action 'L', false reads revoke 'R' entries with locker action 'H'.
	  */
	 public AccountFreezeInfo getCustForAuthFreezeRevoke(String bank, String branch, boolean isFreeze)
	   throws RemoteException
	 {
	   AccountFreezeInfo freezeInfo = new AccountFreezeInfo();

	   String action = "";
	   String lockerAction = "";
	   RowSet rs = null;

	   if (isFreeze) {
	     action = "F";
	     lockerAction = "L";
	   } else {
	     action = "R";
	     lockerAction = "H";
	   }

	   rs = queryFreezeRegisters(bank, branch, action);
	   fillFreezeInfo(rs, freezeInfo);

	   rs = queryHiredLockers(bank, branch, lockerAction);
	   populateLockerInfo(rs, freezeInfo);
	   return freezeInfo;
	 }

	 /**
	  * Returns today's register rows for the action that have no officer id yet, with the account
	  * long name and the "M"-tagged memo joined in. Only "R" and "F" (either case) run a query;
	  * any other action returns null.
	  */
	 private RowSet queryFreezeRegisters(String bank, String branch, String authAction)
	   throws RemoteException
	 {
	   RowSet freezeRegRs = null;
	   Date sysDate = AppParams.getBranchParam(bank, branch).getCurrentDay();
	   try
	   {
	     if (authAction.equalsIgnoreCase("R"))
	     {
	       String freezeRegQuery = "SELECT F.*, A.NAMELONG, M.MEMO FROM FREEZEREGISTER F, ACCOUNTMASTER A, ACCOUNTMEMO M WHERE F.BANK = ? AND F.BRANCH = ? AND F.ACTION = ? AND F.TXNDATE = ? AND  F.OFFICERID IS NULL AND F.BANK = A.BANK AND F.BRANCH = A.BRANCH AND F.ACCOUNTISN = A.ACCOUNTISN AND F.ACCOUNTISN = M.ACCOUNTISN AND M.UPDATEDBY = ?";
	       Object[] params1 = { bank, branch, "R", sysDate, "M" };
	       freezeRegRs = getDataMgr().getRowSet(freezeRegQuery, params1);
	     }
	     else if (authAction.equalsIgnoreCase("F"))
	     {
	       String freezeRegQuery = "SELECT F.*, A.NAMELONG, M.MEMO FROM FREEZEREGISTER F, ACCOUNTMASTER A, ACCOUNTMEMO M WHERE F.BANK = ? AND F.BRANCH = ? AND F.ACTION = ? AND F.TXNDATE = ? AND  F.OFFICERID IS NULL AND F.BANK = A.BANK AND F.BRANCH = A.BRANCH AND F.ACCOUNTISN = A.ACCOUNTISN AND F.ACCOUNTISN = M.ACCOUNTISN AND M.UPDATEDBY = ?";
	       Object[] params1 = { bank, branch, "F", sysDate, "M" };
	       freezeRegRs = getDataMgr().getRowSet(freezeRegQuery, params1);
	     }
	   }
	   catch (SQLException e)
	   {
	     Object[] param = { "FREEZEREGISTER" };
	     throw new DMEjbException(new ExCode("error.fetch.table", param));
	   }

	   return freezeRegRs;
	 }

	 private RowSet queryHiredLockers(String bank, String branch, String lockerAction)
	   throws RemoteException
	 {
	   RowSet lockerRegRs = null;

	   // Uses the branch's current business day, so only actions recorded on that day are listed.
	   Date sysDate = AppParams.getBranchParam(bank, branch).getCurrentDay();
	   try
	   {
	     // Both branches run the same SQL and differ only in the bound action; any value other
	     // than "H" or "L" returns null.
	     if (lockerAction.equalsIgnoreCase("H"))
	     {
	       String lockerRegQuery = "SELECT A.*, B.ACTIONDATE, B.ACTIONUSERID FROM LCKHIREREGISTER A, LCKSTATUSHIST B WHERE B.BANK=? AND B.BRANCH=? AND B.ACTION=? AND B.ACTIONDATE=? AND ACTIONOFFICERID IS NULL AND A.BANK=B.BANK AND A.BRANCH=B.BRANCH AND A.LOCKERTYPE=B.LOCKERTYPE AND A.LOCKERNO=B.LOCKERNO ";
	       Object[] params1 = { bank, branch, "H", sysDate };
	       lockerRegRs = getDataMgr().getRowSet(lockerRegQuery, params1);
	     }
	     else if (lockerAction.equalsIgnoreCase("L"))
	     {
	       String lockerRegQuery = "SELECT A.*, B.ACTIONDATE, B.ACTIONUSERID FROM LCKHIREREGISTER A, LCKSTATUSHIST B WHERE B.BANK=? AND B.BRANCH=? AND B.ACTION=? AND B.ACTIONDATE=? AND ACTIONOFFICERID IS NULL AND A.BANK=B.BANK AND A.BRANCH=B.BRANCH AND A.LOCKERTYPE=B.LOCKERTYPE AND A.LOCKERNO=B.LOCKERNO ";
	       Object[] params1 = { bank, branch, "L", sysDate };
	       lockerRegRs = getDataMgr().getRowSet(lockerRegQuery, params1);
	     }
	   }
	   catch (SQLException e)
	   {
	     Object[] param = { "LCKHIREREGISTER" };
	     throw new DMEjbException(new ExCode("error.fetch.table", param));
	   }

	   return lockerRegRs;
	 }

	 /**
	  * Fills two parallel arrays sharing one index: freezeMemo[i] is the memo joined to
	  * freezeAcct[i], and each register also gets the account long name. Both arrays are stored on
	  * freezeInfo even when they stay null.
	  */
	 private void fillFreezeInfo(RowSet rs, AccountFreezeInfo freezeInfo)
	 {
	   FreezeRegister[] freezeAcct = null;
	   String[] freezeMemo = null;
	   try {
	     if ((rs != null) || (rs.first())) {
	       rs.last();
	       freezeAcct = new FreezeRegister[rs.getRow()];
	       freezeMemo = new String[rs.getRow()];
	       rs.beforeFirst();
	       int i = 0;
	       while (rs.next()) {
	         freezeAcct[i] = new FreezeRegister(rs);
	         freezeAcct[i].setNameLong(rs.getString("NameLong"));
	         freezeMemo[(i++)] = rs.getString("Memo");
	       }
	       rs.close();
	     }
	   }
	   catch (SQLException e)
	   {
	     Object[] param = { "FREEZEREGISTER" };
	     throw new DMEjbException(new ExCode("error.fetch.table", param));
	   }
	   freezeInfo.setFreezeAccounts(freezeAcct);
	   freezeInfo.setFreezeMemo(freezeMemo);
	 }

 }
