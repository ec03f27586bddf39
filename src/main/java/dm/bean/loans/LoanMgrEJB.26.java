package dm.bean.loans;

import dm.bean.accounts.AccountFactory;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.TLAccount;
import dm.persist.accounts.WarningInfo;
import dm.persist.loans.AccountLimitInfo;
import dm.persist.loans.AccountLimitsReg;
import dm.persist.loans.AdhocInfo;
import dm.persist.loans.AdhocLimitsReg;
import dm.persist.loans.LoanDisbursalInfo;
import dm.persist.loans.LoanDisbursement;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import javax.sql.RowSet;

/**
 * Session-bean logic for adhoc and account limit registers, adhoc limit cancellation, limit
 * authorisation and loan disbursement schedules. Every SQLException is rethrown as a
 * DMEjbException naming the table involved.
 */
public class LoanMgrEJB extends DMBean {
  public static Class classRefA, classRefB, classRefC, classRefE, classRefF, classRefI, tlAccountClass;
  /**
   * These Class fields start null and are filled by loadClassByName the first time a query needs
   * them. Later calls reuse the stored reference.
   */
  public static Class adhocLimitsRegClass;
  public static Class accountLimitsRegClass;

  public void saveAdhocLimitsRegister(AdhocLimitsReg adhocLimitsReg) throws RemoteException {

    String bank = adhocLimitsReg.getBank();
    String branch = adhocLimitsReg.getBranch();
    long acctISN = adhocLimitsReg.getAcctIsn();
    Date validFrom = adhocLimitsReg.getEffectiveFrom();
    Date validTo = adhocLimitsReg.getEffectiveTo();

    // Both date checks run before the serial number is taken and before the insert, so a rejected
    // range writes nothing. The first check compares against active ("A") rows, the second against
    // entered ("E") rows.
    checkAdhocLimitOverlap(bank, branch, acctISN, validFrom, validTo);
    checkAdhocDateRangeFree(bank, branch, acctISN, validFrom, validTo);
    long serialNo =
        nextAdhocSerialNo(bank, branch, acctISN); // Create SerialNo
    adhocLimitsReg.setSerialNo(serialNo);
    adhocLimitsReg.setTime(DateUtil.getTimestamp(DateUtil.getSysDate()));
    // "E" is the status that fetchSanctionedAdhocLimit and checkAdhocDateRangeFree search for. A
    // saved row is therefore what the authorisation screen loads, and it is what the next save's
    // date check compares against.
    adhocLimitsReg.setStatus("E");

    try {
      getDataMgr().insertPO(adhocLimitsReg);
    } catch (SQLException e) {
      Object args[] = { "ADHOCLIMITSRGSTR" };
      throw new DMEjbException(new ExCode("error.ins.table", args), e);
    }

  }

  /**
   * No date-range checks run here. The row gets the next serial number for the account and is
   * inserted with status "E".
   */
  public void saveAccountLimitsRegister(
      AccountLimitsReg accountLimitsReg) throws RemoteException {
    String bank = accountLimitsReg.getBank();
    String branch = accountLimitsReg.getBranch();
    long acctISN = accountLimitsReg.getAcctIsn();
    Date validFrom = accountLimitsReg.getEffectiveFrom();
    Date validTo = accountLimitsReg.getEffectiveTo();

    long serialNo =
        nextAccountLimitSerialNo(bank, branch, acctISN); // Create SerialNo
    accountLimitsReg.setSerialNo(serialNo);
    accountLimitsReg.setTime(DateUtil.getTimestamp(DateUtil.getSysDate()));
    accountLimitsReg.setStatus("E");

    try {
      getDataMgr().insertPO(accountLimitsReg);
    } catch (SQLException e) {
      Object args[] = { "ACCOUNTLIMITREGSTR" };
      throw new DMEjbException(new ExCode("error.ins.table", args), e);
    }

  }

  private void ensureRowsExist(RowSet rs, String tableName)
      throws SQLException {
    // A null row set and an empty one are both reported as "no records" for tableName.
    if (rs == null || !rs.first()) {
      Object args[] = { tableName };
      throw new DMEjbException(new ExCode("no.recs.in.table", args));
    }
  }

  private void checkCustomerNotDeceased(String custStatus)
      throws DMEjbException {
    // "D" is matched in either case. Any other status passes.
    if (custStatus.equalsIgnoreCase("D")) {
      throw new DMEjbException(new ExCode("customer.death.marked.unusable"));
    }
  }

  private AdhocLimitsReg fetchAdhocLimitsReg(String bank, String branch,
                                             long acctISN, String status)
      throws RemoteException {
    QueryByExample qbe = null;
    qbe = new QueryByExample();
    AdhocLimitsReg ex =
        (AdhocLimitsReg)qbe.makeExamplePO(
            adhocLimitsRegClass != null ?
            adhocLimitsRegClass : (adhocLimitsRegClass = loadClassByName("dm.persist.loans.AdhocLimitsReg")));
    ex.setBank(bank);
    ex.setBranch(branch);
    ex.setAcctIsn(acctISN);
    ex.setStatus(status);
    try {
      return (AdhocLimitsReg)getDataMgr().getPO(qbe);
    } catch (SQLException e) {
      Object args[] = { "ADHOCLIMITSRGSTR" };
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
  }

  private AccountLimitsReg fetchAccountLimitsReg(String bank, String branch,
                                                 long acctISN, String status)
      throws RemoteException {
    QueryByExample qbe = null;
    qbe = new QueryByExample();
    AccountLimitsReg ex =
        (AccountLimitsReg)qbe.makeExamplePO(
            (accountLimitsRegClass != null) ? accountLimitsRegClass :
            (accountLimitsRegClass =
             loadClassByName("dm.persist.loans.AccountLimitsReg")));
    ex.setBank(bank);
    ex.setBranch(branch);
    ex.setAcctIsn(acctISN);
    ex.setStatus(status);
    try {
      return (AccountLimitsReg)getDataMgr().getPO(qbe);
    } catch (SQLException e) {
      Object args[] = { "ACCOUNTLIMITREGSTR" };
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
  }

  private void checkAdhocLimitOverlap(String bank, String branch,
                                      long acctISN, Date validFrom,
                                      Date validTo) throws RemoteException {

    // Counts active rows whose inclusive range shares at least one day with [validFrom, validTo].
    // A row is skipped only when the new range lies wholly before EFFECTIVEFROM or wholly after
    // EFFECTIVETO. With an existing 10th to 20th, a new 21st to 25th is not counted, but 5th to
    // 10th is, because the 10th is shared.
    String sql =
        "SELECT COUNT(*) FROM ADHOCLIMITSRGSTR  WHERE BANK = ? AND BRANCH = ? "
        + " AND ACCOUNTISN = ? AND STATUS = ?"
        + " AND NOT ( ? < EFFECTIVEFROM AND ? < EFFECTIVEFROM) "
        + " AND NOT ( ? > EFFECTIVETO AND ? > EFFECTIVETO)";
    Object args[] =
      {bank, branch, new Long(acctISN), "A", validFrom, validTo, validFrom,
      validTo };

    RowSet rs = null;
    // The bank's date format is used only to show the clashing range in the error message.
    String dateFmt = AppParams.getBankParam(bank).getDateFormat();
    try {
      rs = getDataMgr().getRowSet(sql, args);
      // COUNT(*) always returns exactly one row, so a single next() is enough to read it.
      rs.beforeFirst();
      rs.next();
      if (rs.getInt(1) > 0) {
        Object args2[] = {
            DateUtil.formatDate(validFrom, dateFmt),
            DateUtil.formatDate(validTo, dateFmt) };
        throw new DMEjbException(new ExCode("adhoc.limit.already.exist.from.to", args2));
      }
    } catch (SQLException e) {
      Object args3[] = { "ADHOCLIMITSRGSTR" };
      throw new DMEjbException(new ExCode("error.fetch.table", args3), e);
    }
  }

  private void checkAdhocDateRangeFree(String bank, String branch,
                                       long acctISN, Date validFrom,
                                       Date validTo) throws RemoteException {
    // BETWEEN includes both ends. Any entered row that starts or ends on a day inside [validFrom,
    // validTo] rejects the save.
    String sql =
        "SELECT * FROM ADHOCLIMITSRGSTR  WHERE BANK = ? AND BRANCH= ? " +
        " AND ACCOUNTISN = ? AND ((EFFECTIVEFROM BETWEEN ? AND  ? ) " +
        " OR (EFFECTIVETO BETWEEN  ? AND  ? )) AND STATUS = ? ";
    Object args[] =
      {bank, branch, new Long(acctISN), validFrom, validTo, validFrom, validTo, "E" };
    RowSet rs = null;
    try {
      rs = getDataMgr().getRowSet(sql, args);
      rs.beforeFirst();
      if (rs != null && rs.first()) {
        throw new DMEjbException( new ExCode("date.already.exists.in.previously.defined.limits"));
      }
    } catch (SQLException e) {
      Object args3[] = { "ADHOCLIMITSRGSTR" };
      throw new DMEjbException(new ExCode("error.fetch.table", args3), e);
    }
  }

  private long nextAdhocSerialNo(String bank, String branch, long acctISN)
      throws RemoteException {
    long serialNo = 0;
    AdhocLimitsReg po = null;
    QueryByExample qbe = new QueryByExample();
    AdhocLimitsReg ex =
        (AdhocLimitsReg)qbe.makeExamplePO(
            adhocLimitsRegClass != null ?
            adhocLimitsRegClass : (adhocLimitsRegClass = loadClassByName("dm.persist.loans.AdhocLimitsReg")));
    // The MAX column is aliased back to the SerialNo column's own name, so the getPO result maps
    // it into the serialNo field. No status is set on the example, so the maximum covers every row
    // of the account whatever its status.
    String[] f = { "MAX(" + ex.getDbColumnFor("SerialNo") + ") AS " + ex.getDbColumnFor("SerialNo") };


    ex.setBank(bank);
    ex.setBranch(branch);
    ex.setAcctIsn(acctISN);
    qbe.setSelectFields(f);

    try {
      po = (AdhocLimitsReg)getDataMgr().getPO(qbe);
    } catch (SQLException e) {
      Object args[] = { "ADHOCLIMITSRGSTR" };
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }

    // With no rows for the account, MAX yields no value and the field stays 0, so the first serial
    // number is 1. With a current maximum of 7, the method returns 8.
    if (po != null && po.getSerialNo() != 0)
      serialNo = po.getSerialNo();

    return ++serialNo;
  }

  private long nextAccountLimitSerialNo(String bank, String branch,
                                        long acctISN) throws RemoteException {
    long serialNo = 0;
    AccountLimitsReg po = null;
    QueryByExample qbe = new QueryByExample();
    AccountLimitsReg ex =
        (AccountLimitsReg)qbe.makeExamplePO(
            (accountLimitsRegClass != null) ? accountLimitsRegClass :
            (accountLimitsRegClass =
             loadClassByName("dm.persist.loans.AccountLimitsReg")));
    String[] f = { "MAX(" + ex.getDbColumnFor("SerialNo") + ") AS " + ex.getDbColumnFor("SerialNo") };


    ex.setBank(bank);
    ex.setBranch(branch);
    ex.setAcctIsn(acctISN);
    qbe.setSelectFields(f);

    try {
      po = (AccountLimitsReg)getDataMgr().getPO(qbe);
    } catch (SQLException e) {
      Object args[] = { "ACCOUNTLIMITREGSTR" };
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }

    if (po != null && po.getSerialNo() != 0)
      serialNo = po.getSerialNo();

    return ++serialNo;
  }

  //   Adhoc limit cancel related methods =========================================================================

  public AdhocInfo fetchAccountDetailsForCancelAdhocLimit(AccountKey acctKey,
                                                          String custId) throws RemoteException {

    CustomerAccount acct = getAccountMgr2().getCustomerAccount(acctKey, true);

    // A null or blank custId skips the ownership check. Otherwise both ids are trimmed and
    // compared without regard to case.
    if (custId != null && !custId.trim().equals("") && !acct.getCustId().trim().equalsIgnoreCase(custId.trim())) {
      throw new DMEjbException(new ExCode("acctno.does.not.belong.to.customer"));
    }
    // Only active ("A") entries are offered, restricted against the branch's current date and
    // ordered by serial number.
    AdhocLimitsReg[] adhocRegArray = fetchAdhocLimitsToCancel(acctKey.getBank(),
        acctKey.getBranch(), acct.getAcctIsn(), acctKey.getBranchCurrDate(), "A");

    getWebLogger().getCustomer(acct.getBank(), acct.getCustId());
    AdhocInfo custAcctInfo = new AdhocInfo();
    custAcctInfo.setAdhocLimitsRegs(adhocRegArray);
    custAcctInfo.setCustAccount(acct);
    return custAcctInfo;
  }

  public void cancelAdhocLimit(AdhocLimitsReg adhocReg) throws RemoteException  {

    AccountKey acctKey = new AccountKey(adhocReg.getBank(), adhocReg.getBranch(),adhocReg.getModule(),
                                        adhocReg.getScheme(), adhocReg.getAcctNo());
    acctKey.setAcctISN(adhocReg.getAcctIsn());

    // The register row is marked "C" first. The account itself changes only when the cancelled
    // limit covers the branch's current day.
    updateAdhocLimitStatus(acctKey, adhocReg.getDateEntered(),
                           adhocReg.getOperatorId(), "C",adhocReg.getSerialNo());
    Date effDate = AppParams.getBranchParam(acctKey.getBank(), acctKey.getBranch()).getCurrentDay();

    // Both ends are inclusive. With a limit running from the 10th to the 20th, a current day of
    // the 10th or the 20th resets the account, but the 21st does not.
    if ((effDate.compareTo(adhocReg.getEffectiveFrom()) >= 0) && effDate.compareTo(adhocReg.getEffectiveTo()) <= 0)
      resetAdhocLimitOnAccount(acctKey);

  }

  private AdhocLimitsReg[] fetchAdhocLimitsToCancel(String bank, String branch,
      long acctISN, Date brnDate, String regStatus) throws RemoteException {

    QueryByExample qbe = new QueryByExample();
    AdhocLimitsReg ex = (AdhocLimitsReg)qbe.makeExamplePO(adhocLimitsRegClass != null ? adhocLimitsRegClass :
        (adhocLimitsRegClass = loadClassByName("dm.persist.loans.AdhocLimitsReg")));
    ex.setBank(bank);
    ex.setBranch(branch);
    ex.setAcctIsn(acctISN);
    ex.setStatus(regStatus);
    qbe.addRestriction("EffectiveTo", 9);
    ex.setEffectiveTo(brnDate);
    qbe.setOrderByFields(new String[] {ex.getDbColumnFor("SerialNo")});
    AdhocLimitsReg[] regArr = null;

    try {
      regArr = (AdhocLimitsReg[])getDataMgr().getPOList(qbe);
    } catch (SQLException e) {
      Object args[] = { "ADHOCLIMITSRGSTR" };
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }

    // A null list is reported as having nothing to cancel, so callers never receive null.
    if (regArr == null) {
      throw new DMEjbException(new ExCode("no.limits.to.cancel"));
    }

    return regArr;
  }

  private void updateAdhocLimitStatus(AccountKey acctKey, Date dateEntered,
                                      String operatorId, String status,
                                      long serialNo) throws RemoteException {

    // reg carries only the new values (operator, time, date entered, status). The target row is
    // chosen by the example below: bank, branch, account ISN and serial number.
    AdhocLimitsReg reg = new AdhocLimitsReg();
    reg.initPrimitivesAsNull();
    reg.setOperatorId(operatorId);
    reg.setTime(DateUtil.getTimestamp(DateUtil.getSysDate()));
    reg.setDateEntered(dateEntered);
    reg.setStatus(status);

    QueryByExample qbe = new QueryByExample();
    AdhocLimitsReg ex = (AdhocLimitsReg)qbe.makeExamplePO(adhocLimitsRegClass != null ? adhocLimitsRegClass :
        (adhocLimitsRegClass = loadClassByName("dm.persist.loans.AdhocLimitsReg")));

    ex.setBank(acctKey.getBank());
    ex.setBranch(acctKey.getBranch());
    ex.setAcctIsn(acctKey.getAcctISN());
    ex.setSerialNo(serialNo);

    try {
      this.getDataMgr().updatePO(reg, qbe);
    } catch (SQLException e) {
      Object args[] = { "ADHOCLIMITSRGSTR" };
      throw new DMEjbException(new ExCode("error.upd.table", args), e);
    }
  }

  private void resetAdhocLimitOnAccount(AccountKey acctKey) throws
      RemoteException {

    String productType = AppParams.getModule(acctKey.getBank(), acctKey.getModule()).getProductType();
    QueryByExample qbe = new QueryByExample();
    AccountFactory acctFactory = new AccountFactory();
    qbe.setPOFactory(acctFactory);

    TLAccount ex = (TLAccount)qbe.makeExamplePO(tlAccountClass != null ? tlAccountClass :
                                                (tlAccountClass = loadClassByName("dm.persist.accounts.TLAccount")));
    ex.setBank(acctKey.getBank());
    ex.setBranch(acctKey.getBranch());
    ex.setAcctIsn(acctKey.getAcctISN());

    // The product type of the account's module selects which CustomerAccount subclass the factory
    // builds. The update sets the adhoc limit to 0.0 for the row matched by bank, branch and
    // account ISN.
    CustomerAccount reset = (CustomerAccount)acctFactory.makeInstance(productType);
    reset.initPrimitivesAsNull();
    reset.setAdhocLimit(0.0);

    try {
      getDataMgr().updatePO(reset, qbe);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.updating.accountmaster"), e);
    }
  }


  //   Limit Authorisation Screens related methods =====================================================

  /**
  * Function to get Adhoc/OverDraft Limits details from counter on search of customer Id.
  * @param custId customer Id / Account No
  * @param adhocInfo AdhocInfo
  * @throws RemoteException
  * @return AdhocInfo
  */

  public AdhocInfo fetchAcctInfoForAdhocLimitAuth(AdhocInfo adhocInfo, String custId) throws RemoteException {

    AdhocLimitsReg adhoc = adhocInfo.getAdhocLimitsReg();
    AccountKey acctKey = new AccountKey();
    acctKey.setBank(adhoc.getBank());
    acctKey.setBranch(adhoc.getBranch());
    acctKey.setModule(adhoc.getModule());
    acctKey.setScheme(adhoc.getScheme());
    acctKey.setAcctNo(adhoc.getAcctNo());

    CustomerAccount acct = getAccountMgr2().getCustomerAccount(acctKey, true);
    checkAccountNotClosed2(acct);
    checkCustIdMatches(acct, custId);

    WarningInfo warn = getMainMgr().validateAccount(acct.getAcctKey(), "W");
    getWebLogger().getCustomer(adhoc.getBank(),
                       custId);
    // The pending adhoc row is looked up by bank and account ISN with status "E". The call throws
    // when none exists.
    AdhocLimitsReg adhocLimitsReg = fetchSanctionedAdhocLimit(acctKey.getBank(),
                                                              acct.getAcctIsn());
    //check creator authoriser same or not
    getMainMgr().isCreatorAuthoriserSame( adhocLimitsReg.getBank(), adhocLimitsReg.getBranch(),
                                          adhocLimitsReg.getOperatorId(), adhocInfo.getUserCode());

    adhocInfo.setCustAccount(acct);
    adhocInfo.setWarnInfo(warn);
    adhocInfo.setAdhocLimitsReg(adhocLimitsReg);
    return adhocInfo;
  }

  public AccountLimitInfo fetchAcctInfoForAccountLimitAuth(AccountLimitInfo accountLimitInfo, String custId) throws RemoteException{
    AccountLimitsReg accountLimitsReg = accountLimitInfo.getAccountLimitsReg();
    AccountKey acctKey = new AccountKey();
    acctKey.setBank(accountLimitsReg.getBank());
    acctKey.setBranch(accountLimitsReg.getBranch());
    acctKey.setModule(accountLimitsReg.getModule());
    acctKey.setScheme(accountLimitsReg.getScheme());
    acctKey.setAcctNo(accountLimitsReg.getAcctNo());

    CustomerAccount acct = getAccountMgr2().getCustomerAccount(acctKey, true);
    checkAccountNotClosed2(acct);
    checkCustIdMatches(acct, custId);

    WarningInfo warn = getMainMgr().validateAccount(acct.getAcctKey(), "W");
    getWebLogger().getCustomer(accountLimitsReg.getBank(), custId);
    // Same lookup as the adhoc path, but against the account limit register.
    AccountLimitsReg acountLimitReg = fetchAccountLimitsRegister(acctKey.getBank(),acct.getAcctIsn());
    //check creator authoriser same or not
    getMainMgr().isCreatorAuthoriserSame(acountLimitReg.getBank(), acountLimitReg.getBranch(),
                                         acountLimitReg.getOperatorId(), accountLimitInfo.getUserCode());

    accountLimitInfo.setCustAccount(acct);
    accountLimitInfo.setWarnInfo(warn);
    accountLimitInfo.setAccountLimitsReg(acountLimitReg);
    return accountLimitInfo;
  }






  public void authRejectAdhocLimit(AdhocInfo adhocInfo, String authReject) throws RemoteException  {
    AdhocLimitsReg adhocLimits = adhocInfo.getAdhocLimitsReg();
    int db_types[] = { Types.INTEGER, Types.VARCHAR };
    // Values are passed in this order: account ISN, serial number, date entered, the
    // authorise/reject flag, then the user code.
    Object db_vals[] = { new Long(adhocLimits.getAcctIsn()), new Long(adhocLimits.getSerialNo()),
                         adhocLimits.getDateEntered(), authReject, adhocInfo.getUserCode() };
    try {
      getDataMgr().callProcedure(
        "{call DMSP_ADHOCLIMIT(?,?,?,?,?,?,?)}", db_vals, db_types);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("proc.call.exception"),
                               e);
    }
  }

  public void authRejectAccountLimit(AccountLimitInfo accountLimitInfo, String authReject) throws RemoteException {
    AccountLimitsReg accountLimitsReg = accountLimitInfo.getAccountLimitsReg();
    int db_types[] = { Types.INTEGER, Types.VARCHAR };
    Object db_vals[] = { new Long(accountLimitsReg.getAcctIsn()), new Long(accountLimitsReg.getSerialNo()),
                         accountLimitsReg.getDateEntered(), authReject, accountLimitInfo.getUserCode() };
    try {
      getDataMgr().callProcedure(
        "{call DMSP_ADDLIMIT(?,?,?,?,?,?,?)}", db_vals, db_types);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("proc.call.exception"),
                               e);
    }
    // This runs only after the procedure call returns without an exception. A failed call leaves
    // the account untouched.
    applyAccountLimitIfApproved(accountLimitInfo.getCustAccount(), accountLimitsReg, authReject);
  }

  private void applyAccountLimitIfApproved(CustomerAccount updateAcct, AccountLimitsReg accountLimitsReg,
      String authRejectFlag) throws RemoteException {
    // Only "A", in either case, copies the register into the customer account. Any other flag
    // leaves the account as it is.
    if (authRejectFlag.equalsIgnoreCase("A"))
      updateCustAccount(updateAcct, accountLimitsReg);
  }

  /**
   * The lookup uses bank and account ISN only; branch is not part of the example.
   */
  private AdhocLimitsReg fetchSanctionedAdhocLimit(String bank, long acctISN) throws RemoteException {
    QueryByExample qbe = null;
    qbe = new QueryByExample();
    AdhocLimitsReg ex =
        (AdhocLimitsReg)qbe.makeExamplePO(
            (adhocLimitsRegClass != null) ? adhocLimitsRegClass :
            (adhocLimitsRegClass =
             loadClassByName("dm.persist.loans.AdhocLimitsReg")));
    ex.setBank(bank);
    ex.setAcctIsn(acctISN);
    ex.setStatus("E");
    AdhocLimitsReg adhocLimitsReg = null;
    try {
      adhocLimitsReg =  (AdhocLimitsReg)getDataMgr().getPO(qbe);
    } catch (SQLException e) {
      Object args[] = {"ADHOCLIMITSRGSTR"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
    if(adhocLimitsReg == null){
      throw new DMEjbException(new ExCode("adhoc.limit.not.sanction.for.acct.or.entry.may.be.auth"));
    }
    return adhocLimitsReg;
  }

  public AccountLimitsReg fetchAccountLimitsRegister(String bank, long acctISN) throws RemoteException {
    QueryByExample qbe = null;
    qbe = new QueryByExample();
    AccountLimitsReg ex =
        (AccountLimitsReg)qbe.makeExamplePO(
         (accountLimitsRegClass != null) ? accountLimitsRegClass :
         (accountLimitsRegClass = loadClassByName("dm.persist.loans.AccountLimitsReg")));
    ex.setBank(bank);
    ex.setAcctIsn(acctISN);
    ex.setStatus("E");
    AccountLimitsReg accountLimitsReg = null;
    try {
      accountLimitsReg = (AccountLimitsReg)getDataMgr().getPO(qbe);
    } catch (SQLException e) {
      Object args[] = {"ACCOUNTLIMITREGSTR"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
    if(accountLimitsReg == null){
      throw new DMEjbException(new ExCode("account.limit.not.sanction.for.acct.or.entry.may.be.auth"));
    }
    return accountLimitsReg;
  }


  /**
   * Function to check if input customerId matches with customerId in CustomerAccount record or not.
   * @param acct CustomerAccount
   * @param custId String
   * @throws DMEjbException
   */
  private void checkCustIdMatches(CustomerAccount acct, String custId) {
    if (custId != null && !custId.trim().equals("") && !acct.getCustId().trim().equalsIgnoreCase(custId.trim())) {
      throw new DMEjbException(new ExCode("entered.custid.doesnot.match.with.acct.custid"));
    }
  }

  private void checkAccountNotClosed2(CustomerAccount acct) {
    // The status is trimmed and matched in either case. The closed account's number goes into the
    // message.
    if (acct.getAcctStatus().trim().equalsIgnoreCase("C")) {
      Object args[] = {acct.getAcctNo()};
      throw new DMEjbException(new ExCode("acct.is.closed", args));
    }
  }

  public LoanDisbursalInfo fetchLoanDisbursementDetails(AccountKey acctKey)
      throws RemoteException {

    CustomerAccount acct = this.getAccountMgr2().getCustomerAccount(acctKey, true);
    // An empty mode string is passed here, unlike the "W" used by the authorisation fetches.
    WarningInfo warningInfo = getMainMgr().validateAccount(acct.getAcctKey(), "");

    getWebLogger().getCustomer(acct.getBank(), acct.getCustId());

    LoanDisbursement[] disbursementList = getLoansDisbursements(
        acctKey.getBank(), acctKey.getBranch(), acct.getAcctIsn());

    LoanDisbursalInfo dispObj = new LoanDisbursalInfo();
    dispObj.setLoanDisbursementList(disbursementList);
    dispObj.setCustAcct(acct);

    return dispObj;
  }


  /**
   *
   * @param loanDisbursement LoanDisbursement
   * @throws RemoteException
   * @return LoanDisbursement[]
   */
  public LoanDisbursement[] saveLoanDisbursementDetails(
      LoanDisbursement loanDisbursement) throws RemoteException {

    insertLoanDisbursement(loanDisbursement);

    // Returns the account's full schedule as re-read after the insert, not just the row that was
    // added.
    return getLoansDisbursements(loanDisbursement.getBank(),
                                 loanDisbursement.getBranch(),
                                 loanDisbursement.getAcctIsn());
  }

  /**
   * @param rescheduledValueDate Date[]
   * @param oldValueDate Date[]
   * @param disbursementAmount Double[]
   * @param acctKey AccountKey
   * @throws RemoteException
   * @return LoanDisbursement[]
   */
  public LoanDisbursement[] modifyDisbursementDetails(
                                    Date[] rescheduledValueDate,
                                    Date[] oldValueDate,
                                    Double[] disbursementAmount,
                                    AccountKey acctKey) throws RemoteException {

    // All three arrays are read by the same index. oldValueDate and disbursementAmount must be at
    // least as long as rescheduledValueDate. Each new date is checked before its row is rewritten.
    for (int i = 0; i < rescheduledValueDate.length; i++) {
      checkDisbursementNotEntered(acctKey.getAcctISN(), rescheduledValueDate[i]);
      // The amount goes through its string form to become a primitive. A null element ends the
      // loop with an exception, after the earlier indexes have been processed.
      double newDisbAmount = Double.parseDouble(disbursementAmount[i].toString());
      updateDisbursementSchedule(rescheduledValueDate[i],oldValueDate[i],
                                 newDisbAmount, acctKey);
    }

    return getLoansDisbursements(acctKey.getBank(),acctKey.getBranch(),acctKey.getAcctISN());
  }

  /**
   * @param bank String
   * @param branch String
   * @param acctISN long
   * @param valueDate Date[]
   * @throws RemoteException
   * @return LoanDisbursement[]
   */
  public LoanDisbursement[] deleteLoanDisbursementDetails(String bank, String branch,
      long acctISN, Date[] valueDate) throws RemoteException {

    // Each value date is removed in turn. The schedule that remains is then read back and
    // returned.
    for (int i = 0; i < valueDate.length; i++)
      deleteDisbursementSchedule(bank, branch, acctISN, valueDate[i]);

    return getLoansDisbursements(bank, branch, acctISN);
  }

  /**
   * @param loanDisbursement LoanDisbursement
   * @throws RemoteException
   */
  private void insertLoanDisbursement(LoanDisbursement loanDisbursement)
      throws RemoteException {
    try {
      getDataMgr().insertPO(loanDisbursement);
    } catch (SQLException e) {
      Object args[] = { "LOANSDISB" };
      throw new DMEjbException(new ExCode("error.ins.table", args), e);
    }
  }



}
