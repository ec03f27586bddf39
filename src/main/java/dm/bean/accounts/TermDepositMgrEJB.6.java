package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.trans.IInstrumentMgr;
import dm.bean.trans.IInstrumentMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountForTDS;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TDInterestSI;
import dm.persist.accounts.TDInterestSIInfo;
import dm.persist.accounts.TermDepositInfo;
import dm.persist.common.AuditTrail;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.common.TDSRecoverableHistory;
import dm.persist.cust.CustomerTDS;
import dm.persist.remit.UnusableInstrHist;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;

import javax.ejb.CreateException;

/**
 * Server-side manager for term deposit interest standing instructions, renewal type changes and
 * TDS recoverable amounts. The static Class fields are filled on first use by each method's lookup
 * expression, without synchronization.
 */
@SuppressWarnings("rawtypes")
public class TermDepositMgrEJB extends DMBean {

  public static Class lienClass;
  public static Class tdAccountClass;
  public static Class accountClass;
  public static Class customerAccountClass;
  public static Class tdInterestSiClass;
  public static Class unusableInstrHistClass;
  public static Class customerTdsClass;
  public static Class accountForTdsClass;
  public static Class tdsRecoverableHistoryClass;

  /**
   * The transaction date is the branch's current business day, not the system date. Any SQL
   * failure is rethrown with the database message as the reason.
   */
  public void callStaffSecurityDepositTrf(String pBank, String pBranch, String pLoginSol, String pLoginBr,
      String pLoginUser) throws RemoteException {
    Date tranDate = AppParams.getBranchParam(pBank, pBranch).getCurrentDay();

    Object[] vParams = new Object[] { pBank, pBranch, tranDate, pLoginSol, pLoginBr, pLoginUser };
    int[] vParamsBind = new int[] { 4, 12 };

    SPInfo info = null;
    try {
      info = getDataMgr().callProcedure("{call DMSP_STFSECDEPTRF (?,?,?,?,?,?,?,?)}", vParams, vParamsBind);
    }
    catch (SQLException sqlEx) {
      Object[] vObj = { sqlEx.getMessage() };
      throw new DMEjbException(new ExCode("proc.failed.with.reason", vObj));
    }
  }

  public TDInterestSI fetchTDSIDetails(long acctIsn, long siAcctIsn) throws RemoteException {

    QueryByExample qbe = new QueryByExample();

    // Fields set on the example object become the match criteria, here the account and SI account
    // pair.
    TDInterestSI poInterestSi = (TDInterestSI) qbe.makeExamplePO(tdInterestSiClass == null ? (tdInterestSiClass = classForName("dm.persist.accounts.TDInterestSI")) : tdInterestSiClass);
    poInterestSi.setAcctIsn(acctIsn);
    poInterestSi.setSiAcctIsn(siAcctIsn);
    try {
      poInterestSi = (TDInterestSI) getDataMgr().getPO(qbe);
    }
    catch (SQLException sqlEx) {
      Object[] vObj = { "TDINTRSTSIDETAIL" };
      throw new DMEjbException(new ExCode("error.fetch.table", vObj));
    }
    return poInterestSi;
  }

  /**
   * Each call creates a new remote bean from the home looked up through EJBHomeCache; a
   * CreateException becomes an unchecked DMRuntimeException, while a RemoteException passes
   * through.
   */
  public IInstrumentMgr getInstrumentMgr() throws RemoteException {

    IInstrumentMgr instrumentMgr = null;
    try {
      IInstrumentMgrHome home = (IInstrumentMgrHome) new EJBHomeCache().getHome("dm.bean.trans.IInstrumentMgrHome", "IInstrumentMgr", DMServers.SERVERIP, DMServers.PORTNO,
          DMServers.SERVERNAME);
      instrumentMgr = home.create();
    }
    catch (CreateException ce) {
      throw new DMRuntimeException(new ExCode("home.create.failed"));
    }
    return instrumentMgr;
  }

  /**
   * Checks whether any entry for Account Receipt Number issue for the given
   * account exists in UnusableInstrHist table with a null OfficerId. If such
   * an entry exists an exception is thrown, else true is returned.
   * @param pAcctISN
   * @return true when no pending entry exists
   */
  public boolean isTDAccountReceiptNoEntryExists(long pAcctISN) throws RemoteException {
    int rowCount = 0;
    QueryByExample qbe = new QueryByExample();
    UnusableInstrHist unusableInstr = (UnusableInstrHist) qbe.makeExamplePO(unusableInstrHistClass == null ? (unusableInstrHistClass = classForName("dm.persist.remit.UnusableInstrHist")) : unusableInstrHistClass);
    unusableInstr.setAcctIsn(pAcctISN);
    // The account ISN and a null OfficerId, held through the added OfficerId restriction, form the
    // match; an entry counts as pending until an officer is recorded.
    unusableInstr.setOfficerId(null);
    qbe.addRestriction("OfficerId", 10);
    try {
      rowCount = getDataMgr().getCountRows(qbe);
    }
    catch (SQLException sqlEx) {
      Object[] vObj = { "UNUSABLEINSTRHIST" };
      throw new DMEjbException(new ExCode("error.fetch.table", vObj));
    }
    // Only true is ever returned; a pending entry is reported by exception, so callers may ignore
    // the result as getAcctDetailsForAcctReceiptNoChange does.
    if (rowCount > 0)
      throw new DMEjbException(new ExCode("recpt.issue.pending.for.auth"));
    return true;
  }

  public CustomerAccount getAcctDetailsForAcctReceiptNoChange(AccountKey acctKey) throws RemoteException {

    CustomerAccount customerAccount = getAccountMgr().getCustomerAccount(acctKey, true);
    isTDAccountReceiptNoEntryExists(customerAccount.getAcctIsn());

    return customerAccount;
  }

  /**
   * Only validates that the account has a cash SI; nothing is loaded or returned.
   */
  public void getAccountDetails(AccountKey pAcctKey) throws RemoteException {
    ensureCashSiExists(pAcctKey);
  }

  private void ensureCashSiExists(AccountKey pAcctKey) throws RemoteException {
    TDInterestSI poInterestSI;
    QueryByExample qbe = new QueryByExample();

    // Matched on bank, branch and account ISN, without the SI account ISN used by the other SI
    // lookups.
    poInterestSI = (TDInterestSI) qbe.makeExamplePO(tdInterestSiClass == null ? (tdInterestSiClass = classForName("dm.persist.accounts.TDInterestSI")) : tdInterestSiClass);
    poInterestSI.setBank(pAcctKey.getBank());
    poInterestSI.setBranch(pAcctKey.getBranch());
    poInterestSI.setAcctIsn(pAcctKey.getAcctISN());
    try {
      poInterestSI = (TDInterestSI) getDataMgr().getPO(qbe);
    }
    catch (SQLException sqlEx) {
      Object[] vObj = { "TDINTRSTSIDETAIL" };
      throw new DMEjbException(new ExCode("error.fetch.table", vObj));
    }
    // A missing SI and a non-cash SI are reported with different messages.
    if (poInterestSI == null)
      throw new DMEjbException(new ExCode("no.si.found.for.entered.account"));
    if (!poInterestSI.isCashSi())
      throw new DMEjbException(new ExCode("cash.si.not.applicable.for.this.acct.enter.correct.acct.no"));

  }

  /**
   * Module and scheme checks run on the caller's key before any account is read; from the fetch
   * on, the account's own key is used. The SI account name is filled in for display, and the old
   * SI in the result stays null when the account has none.
   */
  public TDInterestSIInfo getTDSIDetailsForModification(AccountKey pAcctKey) throws RemoteException {
    validateTdModule(pAcctKey.getBank(), pAcctKey.getModule());
    checkAutoRenewalAllowed(pAcctKey);
    TDAccount tdAccount = (TDAccount) lookupAccountMgr().getCustomerAccount(pAcctKey, true);
    AccountKey newAcctKey = tdAccount.getAcctKey();
    getMainMgr().validateAccount(newAcctKey, "");
    TDInterestSI poInterestSi = fetchTdInterestSi(newAcctKey);
    if (null != poInterestSi) {
      AccountKey siAcctKey = new AccountKey();
      siAcctKey.setBank(poInterestSi.getSiBank());
      siAcctKey.setBranch(poInterestSi.getSiBranch());
      siAcctKey.setModule(poInterestSi.getSiModule());
      siAcctKey.setScheme(poInterestSi.getSiScheme());
      siAcctKey.setAcctNo(poInterestSi.getSiAcctNo());
      String acctName = getAccountMgr().getAccountName(siAcctKey);
      poInterestSi.setSiAccountNamelong(acctName);
    }

    TDInterestSIInfo tdInterestSiInfo = new TDInterestSIInfo();
    tdInterestSiInfo.setTdAccount(tdAccount);
    tdInterestSiInfo.setOldTdInterstSI(poInterestSi);
    return tdInterestSiInfo;
  }

  /**
   * The existing SI is kept only for a payment mode other than O together with renewal type N;
   * mode O with type N still deletes it. The renewal type change follows whether or not anything
   * was deleted.
   */
  public void saveRenewalModification(TDInterestSIInfo tdInterestSIInfo, AuditTrail auditTrail, String newRenewalType) throws RemoteException {
    TDInterestSI oldTdInterestSi = tdInterestSIInfo.getOldTdInterstSI();

    TDAccount tdAccount = tdInterestSIInfo.getTdAccount();
    // Delete the existing SI when the payment mode is O or the renewal type is not N
    if (oldTdInterestSi != null && (tdAccount.getTdPaymentMode().equalsIgnoreCase("O") || !newRenewalType.equalsIgnoreCase("N"))) {
      // The audit rows are built from the old SI object, which still holds the values of the
      // deleted row.
      deleteTdInterestSi(oldTdInterestSi);
      getMainMgr().insertColumnWiseAuditTrailsForDelete(oldTdInterestSi, auditTrail);
    }

    applyRenewalTypeChange(tdAccount, auditTrail, newRenewalType);
  }

  /**
   * With an old SI whose row still exists, only its SiAcctIsn changes; with no old SI, a new row
   * is inserted for this account. When an old SI is given but its row count is zero, no SI row is
   * written at all. The renewal type change is applied in every case, and the new SI must be
   * non-null on both write paths.
   */
  public void saveRenewalModificationWithSi(TDInterestSIInfo tdInterestSIInfo, AuditTrail auditTrail, String newRenewalType) throws RemoteException {
    TDInterestSI newTdInterestSi = tdInterestSIInfo.getNewTdInterstSI();
    TDInterestSI oldTdInterestSi = tdInterestSIInfo.getOldTdInterstSI();
    int tdInterestSiCount = 0;
    TDAccount tdAccount = tdInterestSIInfo.getTdAccount();

    if (oldTdInterestSi != null) {
      tdInterestSiCount = countInterestSiRows(oldTdInterestSi);
      if (tdInterestSiCount > 0) {
        updateInterestSiWithNew(tdInterestSIInfo);
        getMainMgr().insertColumnWiseAuditTrailsForUpdate(newTdInterestSi, oldTdInterestSi, auditTrail);
      }
    }
    else {
      // Identity fields come from the TD account, so the inserted SI always belongs to the account
      // being modified, whatever the caller put in them.
      newTdInterestSi.setModule(tdAccount.getModule());
      newTdInterestSi.setScheme(tdAccount.getScheme());
      newTdInterestSi.setAcctNo(tdAccount.getAcctNo());
      newTdInterestSi.setAcctIsn(tdAccount.getAcctIsn());
      insertInterestSi(newTdInterestSi);
      getMainMgr().insertColumnWiseAuditTrailsForCreate(newTdInterestSi, auditTrail);
    }
    applyRenewalTypeChange(tdAccount, auditTrail, newRenewalType);
  }

  /**
   * Auto-renewal needs SI support, a deposit that is not open, an auto-renewal limit of at least 1
   * and a frequency that is null or I. A limit of 0 or a frequency of M is rejected.
   */
  private void checkAutoRenewalAllowed(AccountKey pAcctKey) {
    Scheme scheme = AppParams.getImplementedScheme(pAcctKey.getBank(), pAcctKey.getBranch(), pAcctKey.getModule(), pAcctKey.getScheme());

    boolean siApplicable = scheme.isSiApplicable();
    boolean openDeposit = scheme.isOpenDeposit();
    int autoRenewalLimit = scheme.getAutoRenewalLimit();
    String freq = scheme.getDepositOrInstallmentFreq();
    if (!siApplicable || openDeposit || autoRenewalLimit <= 0 || (freq != null && !freq.equalsIgnoreCase("I")))
      throw new DMEjbException(new ExCode("auto.renewal.not.allowed.to.scheme"));
  }

  /**
   * Returns true or throws, never false.
   */
  private boolean validateTdModule(String pBank, String pModule) {
    Module mod = AppParams.getModule(pBank, pModule);
    if (!Module.compareProductType(mod.getProductType(), 3))
      throw new DMEjbException(new ExCode("only.td.type.module.allowed"));
    return true;
  }

  /**
   * Deletes every row with this account and SI account pair.
   */
  private void deleteTdInterestSi(TDInterestSI pTDInterestSI) throws RemoteException {
    TDInterestSI poTdInterestSi;
    QueryByExample qbe = new QueryByExample();
    poTdInterestSi = (TDInterestSI) qbe.makeExamplePO(tdInterestSiClass == null ? (tdInterestSiClass = classForName("dm.persist.accounts.TDInterestSI")) : tdInterestSiClass);
    poTdInterestSi.setAcctIsn(pTDInterestSI.getAcctIsn());
    poTdInterestSi.setSiAcctIsn(pTDInterestSI.getSiAcctIsn());
    try {
      getDataMgr().deletePO(qbe);
    }
    catch (SQLException sqlEx) {
      Object[] vObj = { "TDINTRSTSIDETAIL" };
      throw new DMEjbException(new ExCode("error.del.table", vObj));
    }
  }

  /**
   * @param pOldTDInterestSI
   * @return count of rows in TDINTRSTSIDETAIL
   * @throws RemoteException
   */
  private int countInterestSiRows(TDInterestSI pOldTDInterestSI) throws RemoteException {
    TDInterestSI poTdInterestSi;
    int iCount = 0;
    QueryByExample qbe = new QueryByExample();
    poTdInterestSi = (TDInterestSI) qbe.makeExamplePO(tdInterestSiClass == null ? (tdInterestSiClass = classForName("dm.persist.accounts.TDInterestSI")) : tdInterestSiClass);
    poTdInterestSi.setAcctIsn(pOldTDInterestSI.getAcctIsn());
    poTdInterestSi.setSiAcctIsn(pOldTDInterestSI.getSiAcctIsn());
    try {
      iCount = getDataMgr().getCountRows(qbe);
    }
    catch (SQLException sqlEx) {
      Object[] vObj = { "TDINTRSTSIDETAIL" };
      throw new DMEjbException(new ExCode("error.fetch.table", vObj));
    }
    return iCount;
  }

  /**
   * Inserts into TDINTRSTSIDETAIL table.
   * @param pPOTdInterestSi
   * @throws RemoteException
   */
  private void insertInterestSi(TDInterestSI pPOTdInterestSi) throws RemoteException {
    pPOTdInterestSi.forceUpdate("isCashSi");
    pPOTdInterestSi.forceUpdate("isRemittanceSi");
    try {
      getDataMgr().insertPO(pPOTdInterestSi);
    }
    catch (SQLException sqlEx) {
      Object[] vObj = { "TDINTRSTSIDETAIL" };
      throw new DMEjbException(new ExCode("error.ins.table", vObj));
    }
  }

  /**
   * Update TDINTRSTSIDETAIL table with new si details provided.
   * @param pTDInterestSIInfo
   * @throws RemoteException
   */
  private void updateInterestSiWithNew(TDInterestSIInfo pTDInterestSIInfo) throws RemoteException {
    TDInterestSI poTdInterestSi;
    QueryByExample qbe = new QueryByExample();
    poTdInterestSi = (TDInterestSI) qbe.makeExamplePO(tdInterestSiClass == null ? (tdInterestSiClass = classForName("dm.persist.accounts.TDInterestSI")) : tdInterestSiClass);
    TDInterestSI newTdInterestSi = pTDInterestSIInfo.getNewTdInterstSI();
    TDInterestSI oldTdInterestSi = pTDInterestSIInfo.getOldTdInterstSI();
    newTdInterestSi.forceUpdate("isCashSi");
    newTdInterestSi.forceUpdate("isRemittanceSi");

    // Rows are found by the old account and SI account pair, because SiAcctIsn is the very column
    // being replaced with the new SI's value.
    poTdInterestSi.setAcctIsn(oldTdInterestSi.getAcctIsn());
    poTdInterestSi.setSiAcctIsn(oldTdInterestSi.getSiAcctIsn());
    try {
      // Update only the SI account column
      String[] updColArr = { "SiAcctIsn" };

      getDataMgr().updatePO(newTdInterestSi, qbe, updColArr);
    }
    catch (SQLException sqlEx) {
      Object[] vObj = { "TDINTRSTSIDETAIL" };
      throw new DMEjbException(new ExCode("error.upd.table", vObj), sqlEx);
    }
  }

  /**
   * Does nothing when the new type equals the current one, ignoring case, so then no master update
   * and no audit row are written. pTDAccount is never changed here, so it still holds the previous
   * renewal type when the audit old value is read after the update. The caller's AuditTrail object
   * is overwritten in place.
   */
  private void applyRenewalTypeChange(TDAccount pTDAccount, AuditTrail auditTrail, String newRenewalType) throws RemoteException {
    if (newRenewalType.equalsIgnoreCase(pTDAccount.getRenewalType()))
      return;
    Module module = AppParams.getModule(pTDAccount.getBank(), pTDAccount.getModule());
    updateRenewalTypeInMaster(pTDAccount, module.getProductType(), newRenewalType);
    // update in auditTrail
    auditTrail.setOldValue(pTDAccount.getRenewalType());
    auditTrail.setNewValue(newRenewalType);
    auditTrail.setModule(pTDAccount.getModule());
    auditTrail.setScheme(pTDAccount.getScheme());
    auditTrail.setAcctNo(pTDAccount.getAcctNo());
    auditTrail.setAcctIsn(pTDAccount.getAcctIsn());
    auditTrail.setCustIsn(pTDAccount.getCustIsn());
    auditTrail.setChangeIndicator("M");
    auditTrail.setColumnName("RenewalType");
    auditTrail.setColumnTableName("ACCOUNTMASTER");
    getMainMgr().insertAuditTrail(auditTrail);
  }

  /**
   * To update RenewalType in AccountMaster
   * @param pTDAccount
   * @param pAcctProdType
   * @param pRenewalType
   * @throws RemoteException
   */
  private void updateRenewalTypeInMaster(TDAccount pTDAccount, String pAcctProdType, String pRenewalType) throws RemoteException {
    QueryByExample qbe = new QueryByExample();
    AccountFactory accountFactory = new AccountFactory();
    qbe.setPOFactory(accountFactory);
    TDAccount poTdAcct = (TDAccount) qbe.makeExamplePO(tdAccountClass == null ? (tdAccountClass = classForName("dm.persist.accounts.TDAccount")) : tdAccountClass);
    poTdAcct.setBank(pTDAccount.getBank());
    poTdAcct.setBranch(pTDAccount.getBranch());
    poTdAcct.setModule(pTDAccount.getModule());
    poTdAcct.setScheme(pTDAccount.getScheme());
    poTdAcct.setAcctNo(pTDAccount.getAcctNo());

    // The value object is built for the module's product type so the update maps to the matching
    // account class; with primitives nulled, the renewal type is the one value it carries. Rows
    // are matched by bank, branch, module, scheme and account number, not by account ISN.
    CustomerAccount acct = (CustomerAccount) accountFactory.makeInstance(pAcctProdType);
    acct.initPrimitivesAsNull();
    acct.setRenewalType(pRenewalType);

    try {
      getDataMgr().updatePO(acct, qbe);
    }
    catch (SQLException sqle) {
      throw new DMEjbException(new ExCode("error.updating.accountmaster"), sqle);
    }
  }

  /**
   * The caller's key is changed in place: its account number is replaced by the padded form. The
   * financial year is the calendar year of the branch's year-begin date. For schemes without TDS
   * both TDS fields of the result stay unset, and the customer TDS also stays unset when no row is
   * found.
   */
  public TermDepositInfo fetchTDSRecoverableAmount(AccountKey acctKey) throws RemoteException {
    TermDepositInfo tdInfo = new TermDepositInfo();
    String bank = acctKey.getBank();
    String branch = acctKey.getBranch();
    validateTdModule(bank, acctKey.getModule());
    int finyear = DateUtil.getYear(AppParams.getBranchParam(bank, branch).getYearBeginDate());

    Scheme scheme = AppParams.getImplementedScheme(bank, branch, acctKey.getModule(), acctKey.getScheme());

    String newAcctNo = getAccountMgr().padAccountNo(acctKey);
    acctKey.setAcctNo(newAcctNo);
    CustomerAccount tdAccount = getAccountMgr().fetchCustomerAccount(acctKey);
    validateAccountStatus(tdAccount);
    tdInfo.setTdCustAcct(tdAccount);

    if (scheme.isTdsApplicable())
      tdInfo.setCustTdsRecoverable(getCustomerTDSRecoverable(tdAccount.getBank(), tdAccount.getBranch(), tdAccount.getCustIsn(), finyear));

    if (scheme.isTdsApplicable()) {
      CustomerTDS customerTds = getCustIDFORTDS(tdAccount.getBank(), tdAccount.getCustIsn(), finyear);
      if (customerTds != null)
        tdInfo.setCustomerTds(customerTds);
    }

    return tdInfo;
  }

  /**
   * A null account, a blank status and status C each fail with their own message; the closed
   * message carries the closing date in the bank's date format. Any other status passes.
   */
  private boolean validateAccountStatus(CustomerAccount pCustomerAccount) {
    Object[] vObj = { "ACCOUNTMASTER" };
    if (pCustomerAccount == null)
      throw new DMEjbException(new ExCode("no.recs.in.table", vObj));

    if (pCustomerAccount.getAcctStatus().trim().equalsIgnoreCase(""))
      throw new DMEjbException(new ExCode("acct.is.pending.for.authorisation"));

    if (pCustomerAccount.getAcctStatus().equalsIgnoreCase("C")) {
      String closingDate = DateUtil.formatDate(pCustomerAccount.getClosingDate(), AppParams.getBankParam(pCustomerAccount.getBank()).getDateFormat());
      Object[] vObject = { closingDate };
      throw new DMEjbException(new ExCode("account.closed.on", vObject));
    }

    return true;
  }

  /**
   * This method will return custTdsRecoverable from CustomerTDS Table.
   */
  public double getCustomerTDSRecoverable(String bank, String branch, long custIsn, int year) throws RemoteException {

    QueryByExample qbe = new QueryByExample();
    CustomerTDS poCustomerTDS = null;

    double custTdsRecoverable = 0;
    poCustomerTDS = (CustomerTDS) qbe.makeExamplePO(customerTdsClass == null ? (customerTdsClass = classForName("dm.persist.cust.CustomerTDS")) : customerTdsClass);
    qbe.setSelectFields(new String[] { poCustomerTDS.getDbColumnFor("CustTdsRecoverable") });
    poCustomerTDS.setBank(bank);

    // Restrict by branch only when TDS is not kept bank wise
    String bkTds = AppParams.getBankParam(bank).getBankWiseTds();
    if (bkTds.equalsIgnoreCase("N")) {
      poCustomerTDS.setBranch(branch);
    }
    poCustomerTDS.setCustIsn(custIsn);
    poCustomerTDS.setFinancialYear(year);
    try {
      poCustomerTDS = (CustomerTDS) getDataMgr().getPO(qbe);
      if (poCustomerTDS != null) {
        custTdsRecoverable = poCustomerTDS.getCustTdsRecoverable();
      }
    }
    catch (SQLException sqle) {
      Object[] vObj = { "CUSTIDFORTDS" };
      throw new DMEjbException(new ExCode("error.fetch.table", vObj), sqle);
    }
    return custTdsRecoverable;
  }

  /**
   * This method is use for updation of tdsRecoverable in DataBase
   */
  public void updateTDSRecoverableAmount(CustomerAccount pCustomerAccount, double pCustomerTdsRecoverable) throws RemoteException {
    String bank = pCustomerAccount.getBank();
    String branch = pCustomerAccount.getBranch();
    long acctIsn = pCustomerAccount.getAcctIsn();
    int finyear = DateUtil.getYear(AppParams.getBranchParam(bank, branch).getYearBeginDate());

    Module module = AppParams.getModule(pCustomerAccount.getBank(), pCustomerAccount.getModule());

    Scheme scheme = AppParams.getImplementedScheme(bank, branch, pCustomerAccount.getModule(), pCustomerAccount.getScheme());

    if (scheme.isTdsApplicable()) {
      CustomerTDS customerTds = buildCustomerTds(bank, branch, pCustomerAccount.getCustIsn(), finyear, pCustomerTdsRecoverable);

      updateCustomerTds(customerTds);
      updateAccountForTds(customerTds, acctIsn);
    }
    else {
      deleteRecoverableHistory(bank, branch, acctIsn);
      updateTdsReceivable(bank, branch, module.getProductType(), acctIsn, pCustomerTdsRecoverable);
      insertTdsRecoverableHistory(pCustomerAccount);
    }
  }

  /**
   * This method creates the CustomerTDS object and returns.
   */
  private CustomerTDS buildCustomerTds(String bank, String branch, long custIsn, int finyear, double custTdsRecoverable) {
    CustomerTDS customerTds = new CustomerTDS();
    customerTds.setBank(bank);
    customerTds.setBranch(branch);
    customerTds.setCustIsn(custIsn);
    customerTds.setFinancialYear(finyear);
    customerTds.setCustTdsRecoverable(custTdsRecoverable);
    return customerTds;
  }

  /**
   * This method updates CustomerTDS table.
   */
  private void updateCustomerTds(CustomerTDS customerTds) throws RemoteException {

    QueryByExample qbe = new QueryByExample();
    CustomerTDS customerTDSPO = (CustomerTDS) qbe.makeExamplePO(customerTdsClass == null ? (customerTdsClass = classForName("dm.persist.cust.CustomerTDS")) : customerTdsClass);

    // Primitives start as null and only the recoverable amount is set, so that it is the one value
    // carried into the update.
    CustomerTDS updateCustomerTDS = new CustomerTDS();
    updateCustomerTDS.initPrimitivesAsNull();
    updateCustomerTDS.setCustTdsRecoverable(customerTds.getCustTdsRecoverable());
    customerTDSPO.setBank(customerTds.getBank());

    // Restrict by branch only when TDS is not kept bank wise
    String bankTds = AppParams.getBankParam(customerTds.getBank()).getBankWiseTds();

    // Uses the same branch rule as getCustomerTDSRecoverable, so the update touches the rows that
    // the read returns.
    if (bankTds.equalsIgnoreCase("N")) {
      customerTDSPO.setBranch(customerTds.getBranch());
    }
    customerTDSPO.setCustIsn(customerTds.getCustIsn());
    customerTDSPO.setFinancialYear(customerTds.getFinancialYear());
    try {
      getDataMgr().updatePO(updateCustomerTDS, qbe);
    }
    catch (SQLException sqle) {
      Object[] vObj = { "CUSTIDFORTDS" };
      throw new DMEjbException(new ExCode("error.upd.table", vObj), sqle);
    }

  }

  /**
   * This method updates AccountForTDS table.
   */
  private void updateAccountForTds(CustomerTDS customerTds, long acctIsn) throws RemoteException {

    QueryByExample qbe = new QueryByExample();
    AccountForTDS poAccTDS;
    poAccTDS = (AccountForTDS) qbe.makeExamplePO(accountForTdsClass == null ? (accountForTdsClass = classForName("dm.persist.accounts.AccountForTDS")) : accountForTdsClass);

    AccountForTDS accountForTDS = new AccountForTDS();
    accountForTDS.initPrimitivesAsNull();
    accountForTDS.setTdsRecoverable(customerTds.getCustTdsRecoverable());

    // Branch is always part of this match, whatever the bank-wise TDS setting used for
    // CustomerTDS.
    poAccTDS.setBank(customerTds.getBank());
    poAccTDS.setBranch(customerTds.getBranch());
    poAccTDS.setCustIsn(customerTds.getCustIsn());
    poAccTDS.setAcctIsn(acctIsn);
    poAccTDS.setFinancialYear(customerTds.getFinancialYear());

    try {
      getDataMgr().updatePO(accountForTDS, qbe);
    }
    catch (SQLException sqle) {
      Object[] vObj = { "CUSTOMERACSFORTDS" };
      throw new DMEjbException(new ExCode("error.upd.table", vObj), sqle);
    }

  }

  /**
   * This method deletes the existing recoverable for the given account from TDSRecoverableHistory table.
   */
  private void deleteRecoverableHistory(String bank, String branch, long acctIsn) throws RemoteException {
    QueryByExample qbe = new QueryByExample();
    TDSRecoverableHistory poTDSRecHist = (TDSRecoverableHistory) qbe.makeExamplePO(tdsRecoverableHistoryClass == null ? (tdsRecoverableHistoryClass = classForName("dm.persist.common.TDSRecoverableHistory")) : tdsRecoverableHistoryClass);
    poTDSRecHist.setBank(bank);
    poTDSRecHist.setBranch(branch);
    poTDSRecHist.setAcctIsn(acctIsn);
    try {
      getDataMgr().deletePO(qbe);
    }
    catch (SQLException sqle) {
      Object[] vObj = { "TDSRECOVERABLEHIST" };
      throw new DMEjbException(new ExCode("error.del.table", vObj));
    }
  }

  /**
   * Inserts into TDSRECOVERABLEHIST table.
   * @param tdAccount
   * @throws RemoteException
   */
  private void insertTdsRecoverableHistory(CustomerAccount tdAccount) throws RemoteException {
    TDSRecoverableHistory poTDSRecoverableHist = new TDSRecoverableHistory();
    // The year here comes from the branch's current day, while the CustomerTDS rows use the year
    // of the year-begin date.
    int finyear = DateUtil.getYear(AppParams.getBranchParam(tdAccount.getBank(), tdAccount.getBranch()).getCurrentDay());
    poTDSRecoverableHist.setBank(tdAccount.getBank());
    poTDSRecoverableHist.setBranch(tdAccount.getBranch());
    poTDSRecoverableHist.setModule(tdAccount.getModule());
    poTDSRecoverableHist.setScheme(tdAccount.getScheme());
    poTDSRecoverableHist.setAcctNo(tdAccount.getAcctNo());
    poTDSRecoverableHist.setAcctIsn(tdAccount.getAcctIsn());
    poTDSRecoverableHist.setCustIsn(tdAccount.getCustIsn());
    poTDSRecoverableHist.setCustId(tdAccount.getCustId());
    poTDSRecoverableHist.setRecoverable(tdAccount.getTdsReceivable());
    poTDSRecoverableHist.setFinalYear(finyear);
    try {
      getDataMgr().insertPO(poTDSRecoverableHist);
    }
    catch (SQLException sqlEx) {
      Object[] vObj = { "TDINTRSTSIDETAIL" };
      throw new DMEjbException(new ExCode("error.ins.table", vObj));
    }
  }

}
