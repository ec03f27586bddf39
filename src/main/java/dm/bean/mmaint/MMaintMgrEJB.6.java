package dm.bean.mmaint;
import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.remit.IRemitMgr;
import dm.bean.remit.IRemitMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountBase;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.BranchWiseGL;
import dm.persist.accounts.ChequeBookControl;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.SolvencyCharges;
import dm.persist.common.AuditTrail;
import dm.persist.common.BranchMaster;
import dm.persist.common.BranchParam;
import dm.persist.common.Module;
import dm.persist.common.RangeConstraints;
import dm.persist.common.Scheme;
import dm.persist.mmaint.MaintainablePO;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.RemittanceCharge;
import dm.persist.tradefin.StdParticulars;
import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.CreateException;

/**
 * Add and modify methods validate the input and fill the account ISN and number into the passed
 * PO, changing it, before calling mmCreate or mmUpdate.
 */
public class MMaintMgrEJB extends DMBean {
  // Lazily loaded persistence classes used to build query-by-example objects
  public static Class persistClass;
  public static Class poClass;
  public static Class lookupClass;
  public static Class recordClass;
  public static Class entityClass;
  public static Class branchParamClass;
  public static Class instrumentTypeClass;
  public static Class chequeBookControlClass;
  public static Class solvencyChargesClass;
  public static Class branchWiseGlClass;
  public static Class rangeConstraintsClass;
  public static Class branchMasterClass;
  public static Class remittanceChargeClass;
  public static Class stdParticularsClass;

  /**
   * Each call builds a new EJBHomeCache and creates a new remote bean. A CreateException becomes
   * DMRuntimeException with home.create.failed, while RemoteException propagates as is.
   */
  private IRemitMgr getRemitMgr() throws RemoteException {

    IRemitMgr rm = null;
    IRemitMgrHome rmHome = null;
    EJBHomeCache ReHome = new EJBHomeCache();

    try {
      rmHome = (IRemitMgrHome) ReHome.getHome("dm.bean.remit.IRemitMgrHome",
          "IRemitMgr",
          DMServers.SERVERIP,
          DMServers.PORTNO,
          DMServers.SERVERNAME);

      rm = rmHome.create();
    } catch (CreateException ce) {
      throw new DMRuntimeException(new ExCode("home.create.failed"));
    }
    return rm;
  }

  /**
   * Each call builds a new EJBHomeCache and creates a new remote bean. A CreateException becomes
   * DMRuntimeException with no.main.ctrl, while RemoteException propagates as is.
   */
  private IAccountMgr getAccountMgr() throws RemoteException {
    IAccountMgr am = null;
    IAccountMgrHome amHome = null;
    EJBHomeCache AccHome = new EJBHomeCache();
    try {
      amHome = (IAccountMgrHome) AccHome.getHome("dm.bean.accounts.IAccountMgrHome",
          "IAccountMgr",
          DMServers.SERVERIP,
          DMServers.PORTNO,
          DMServers.SERVERNAME);

      am = amHome.create();
    } catch (CreateException ce) {
      throw new DMRuntimeException(new ExCode("no.main.ctrl"));
    }
    return am;
  }

  public void addChequeBookControl(ChequeBookControl chequeBkControlPO, AuditTrail audit)
      throws RemoteException {
    String bank = chequeBkControlPO.getBank();
    String branch = chequeBkControlPO.getBranch();
    String module = chequeBkControlPO.getModule();
    String scheme = chequeBkControlPO.getScheme();
    String instrumentCode = chequeBkControlPO.getInstrumentType();

    Module mod = AppParams.getModule(bank, module);

    // The module's product type must be 1 or 2; any other type is rejected before the scheme or
    // instrument is examined.
    if ((!Module.compareProductType(mod.getProductType(), 1)) &&
        (!Module.compareProductType(mod.getProductType(), 2)))
      throw new DMEjbException(new ExCode("only.prod.type.dl.or.dd.allow"));

    // The returned scheme is not used; only the checks made by the call matter here.
    AppParams.getImplementedScheme(bank, branch, module, scheme);

    validateInstrumentType(bank, instrumentCode);

    // Uniqueness is checked before the GL account is resolved, so a duplicate is reported before
    // any account lookup happens.
    checkChequeBookControlUnique(chequeBkControlPO);

    ChequeBookControl chequeBookControlGLIsnPO = resolveChequeBookGlAccount(chequeBkControlPO);

    mmCreate(chequeBookControlGLIsnPO, audit);
  }

  /**
   * An instrument passes only when a row with this bank, this code and the "CH" short description
   * exists. validateRemitInstrument rejects "CH", so no instrument code is accepted for both
   * cheque book control and remittance charges.
   */
  private void validateInstrumentType(String bank, String instrumentCode)
      throws RemoteException {
    QueryByExample queryExample = new QueryByExample();
    InstrumentType instrument = (InstrumentType) queryExample
        .makeExamplePO((instrumentTypeClass != null) ? instrumentTypeClass
            : (instrumentTypeClass = loadClassByName("dm.persist.remit.InstrumentType")));

    instrument.setBank(bank);
    instrument.setInstrumentCode(instrumentCode);
    // Only instrument types with the short description "CH" qualify
    instrument.setShortDesc("CH");

    int count = 0;
    try {
      count = getDataMgr().getCountRows(queryExample);
    } catch (SQLException se) {
      Object tableName[] = new Object[1];
      tableName[0] = "INSTRUMENTTYPES";
      throw new DMEjbException(new ExCode("error.fetch.table", tableName), se);
    }

    if (count == 0) {
      Object desc[] = new Object[1];
      desc[0] = instrumentCode;
      throw new DMEjbException(new ExCode("invalid.instrument.code", desc));
    }
  }

  public void modifyChequeBookControl(ChequeBookControl existingChkCtl, ChequeBookControl updChkCtl,
      AuditTrail audit) throws RemoteException {
    ChequeBookControl existingChkCtlGlIsnPO = resolveChequeBookGlAccount(existingChkCtl);

    mmUpdate(existingChkCtlGlIsnPO, updChkCtl, audit);
  }

  private ChequeBookControl resolveChequeBookGlAccount(ChequeBookControl chequeBkControlPO)
      throws RemoteException {
    // The GL account is resolved only when module, scheme and account number are all non-blank. If
    // any of them is null or blank, the record is returned unchanged, with no GL validation and no
    // ISN set.
    if (chequeBkControlPO.getChequeBookChargeGeneralLadgerModulel() != null &&
        !chequeBkControlPO.getChequeBookChargeGeneralLadgerModulel().trim().equals("") &&
        chequeBkControlPO.getChequeBookChargeGeneralLadgerScheme() != null &&
        !chequeBkControlPO.getChequeBookChargeGeneralLadgerScheme().trim().equals("") &&
        chequeBkControlPO.getChequeBookChargeGeneralLadgerAcctNo() != null &&
        !chequeBkControlPO.getChequeBookChargeGeneralLadgerAcctNo().trim().equals("")) {

      validateGlModuleScheme(
          chequeBkControlPO.getBank(),
          chequeBkControlPO.getBranch(),
          chequeBkControlPO.getChequeBookChargeGeneralLadgerModulel(),
          chequeBkControlPO.getChequeBookChargeGeneralLadgerScheme());

      AccountKey acctKey = new AccountKey(
          chequeBkControlPO.getBank(),
          chequeBkControlPO.getBranch(),
          chequeBkControlPO.getChequeBookChargeGeneralLadgerModulel(),
          chequeBkControlPO.getChequeBookChargeGeneralLadgerScheme(),
          chequeBkControlPO.getChequeBookChargeGeneralLadgerAcctNo());

      AccountBase account = getAccountMgr().getAccount(acctKey, true);
      long AcctISN = account.getAcctKey().getAcctISN();
      String AcctNo = account.getAcctKey().getAcctNo();

      // The PO is changed in place. The ISN is set, and the account number is replaced by the one
      // on the fetched account key, so the stored number follows the account record rather than
      // the input.
      chequeBkControlPO.setChequeBookChargeGeneralLadgerIsn(AcctISN);
      chequeBkControlPO.setChequeBookChargeGeneralLadgerAcctNo(AcctNo);
    }

    return chequeBkControlPO;
  }

  private void checkChequeBookControlUnique(ChequeBookControl existBookControl) throws RemoteException {
    int count = 0;

    QueryByExample queryExample = new QueryByExample();

    ChequeBookControl bookControl = (ChequeBookControl) queryExample
        .makeExamplePO((chequeBookControlClass != null) ? chequeBookControlClass
            : (chequeBookControlClass =
                  loadClassByName("dm.persist.accounts.ChequeBookControl")));

    bookControl.setBank(existBookControl.getBank());
    bookControl.setBranch(existBookControl.getBranch());
    bookControl.setModule(existBookControl.getModule());
    bookControl.setScheme(existBookControl.getScheme());
    bookControl.setInstrumentType(existBookControl.getInstrumentType());
    // Leaves per book is part of the uniqueness key. The same bank, branch, module, scheme and
    // instrument may be added once per distinct leaves-per-book value. The GL fields are not part
    // of the key.
    bookControl.setLeavesPerBook(existBookControl.getLeavesPerBook());

    try {
      count = getDataMgr().getCountRows(queryExample);
    } catch (SQLException se) {
      Object tableName[] = new Object[1];
      tableName[0] = "CHEQUEBOOKCONTROL";
      throw new DMEjbException(new ExCode("error.fetch.table", tableName), se);
    }

    if (count > 0) {
      throw new DMEjbException(new ExCode("entered.record.already.exist"));
    }
  }

  public void deleteChequeBookControl(ChequeBookControl chequeBkControlPO, AuditTrail audit)
      throws RemoteException {
    mmDelete(chequeBkControlPO, audit);
  }

  public String getIntrumentCodeDesc(String bank, String instrumentcode)
      throws RemoteException {
    InstrumentType instrument = getRemitMgr().fetchInstrumentTypeDetails(bank, instrumentcode);

    if (instrument == null) {
      Object desc[] = new Object[1];
      desc[0] = instrumentcode;
      throw new DMEjbException(new ExCode("invalid.instrument.code", desc));
    }
    return instrument.getDesc();
  }

  /**
   * Counts rows with the same bank and branch filter that fetchSolvencyCharges uses.
   */
  public int solvencyChargesRowCount(String bank, String branch) throws RemoteException {
    int rowCount = 0;

    QueryByExample query = new QueryByExample();
    SolvencyCharges schPO = (SolvencyCharges) query.makeExamplePO((solvencyChargesClass != null) ? solvencyChargesClass
        : (solvencyChargesClass = loadClassByName("dm.persist.accounts.SolvencyCharges")));

    schPO.setBank(bank);
    schPO.setBranch(branch);

    try {
      rowCount = getDataMgr().getCountRows(query);

    } catch (SQLException se) {
      throw new DMEjbException(new ExCode("error.fetch.table"), se);
    }
    return rowCount;
  }

  public SolvencyCharges[] fetchSolvencyCharges(String bank, String branch, int start, int end)
      throws RemoteException {
    SolvencyCharges[] schPOs = null;
    QueryByExample query = new QueryByExample();

    SolvencyCharges schPO = (SolvencyCharges) query.makeExamplePO((solvencyChargesClass != null) ? solvencyChargesClass
        : (solvencyChargesClass = loadClassByName("dm.persist.accounts.SolvencyCharges")));

    // Rows are ordered by charge code, so successive start and end ranges page through a stable
    // order.
    String orderByFields[] = { schPO.getDbColumnFor("ChargeCode") };

    schPO.setBank(bank);
    schPO.setBranch(branch);

    query.setOrderByFields(orderByFields);
    try {
      schPOs = (SolvencyCharges[]) getDataMgr().getRowsInRange(query, start, end);
    } catch (SQLException se) {
      Object tableName[] = new Object[1];
      tableName[0] = "SOLVENCYCHARGES";
      throw new DMEjbException(new ExCode("error.fetch.table", tableName), se);
    }
    return schPOs;
  }

  public void addSolvencyCharges(SolvencyCharges solvMasterPO, AuditTrail audit)
      throws RemoteException {

    String bank = solvMasterPO.getBank();
    String branch = solvMasterPO.getBranch();
    String chargeCode = solvMasterPO.getChargeCode();

    validateChargeCode(bank, branch, chargeCode);

    SolvencyCharges solvMasterGlIsnPO = resolveSolvencyChargesAccount(solvMasterPO);

    mmCreate(solvMasterGlIsnPO, audit);
  }

  public void modifySolvencyCharges(SolvencyCharges exstSolvencyPO, SolvencyCharges updSolvencyPO,
      AuditTrail audit) throws RemoteException {
    String bank = exstSolvencyPO.getBank();
    String branch = exstSolvencyPO.getBranch();
    String chargeCode = exstSolvencyPO.getChargeCode();

    // The charge code and the account are taken from the existing record, not from updSolvencyPO.
    validateChargeCode(bank, branch, chargeCode);

    SolvencyCharges exstSolvencyGlIsnPO = resolveSolvencyChargesAccount(exstSolvencyPO);

    mmUpdate(exstSolvencyGlIsnPO, updSolvencyPO, audit);
  }

  public void deleteSolvencyCharges(SolvencyCharges solvencyChargesPO, AuditTrail audit)
      throws RemoteException {

    mmDelete(solvencyChargesPO, audit);
  }

  /**
   * Fills the module, scheme, account and charge descriptions into the given PO and returns the
   * same object. It does not check the module's product type as the add and modify paths do.
   */
  public SolvencyCharges getSolvencyChargeDesc(SolvencyCharges solvChgPO) throws RemoteException {
    String bank = solvChgPO.getBank();
    String branch = solvChgPO.getBranch();
    String chargeModule = solvChgPO.getChargeModule();
    String chargeScheme = solvChgPO.getChargeScheme();

    Module chargeMod = AppParams.getModule(bank, chargeModule);
    Scheme chargeSchm = AppParams.getImplementedScheme(bank, branch, chargeModule, chargeScheme);

    AccountKey acctKey = new AccountKey();
    acctKey.setBank(bank);
    acctKey.setBranch(branch);
    acctKey.setModule(chargeModule);
    acctKey.setScheme(chargeScheme);
    acctKey.setAcctNo(solvChgPO.getChargeAcctNo());

    GeneralLedger glPO = getAccountMgr().getGLAcctDetails(acctKey, true);
    solvChgPO.setModuleDesc(chargeMod.getDesc());
    solvChgPO.setSchemeDesc(chargeSchm.getName());
    solvChgPO.setAccountDesc(glPO.getDesc());

    solvChgPO.setChargeDesc(fetchChargeDesc(bank, branch, solvChgPO.getChargeCode()));
    return solvChgPO;
  }

  private SolvencyCharges resolveSolvencyChargesAccount(SolvencyCharges solvencyChargesPO)
      throws RemoteException {
    String bank = solvencyChargesPO.getBank();
    String branch = solvencyChargesPO.getBranch();
    String chargeModule = solvencyChargesPO.getChargeModule();
    String chargeScheme = solvencyChargesPO.getChargeScheme();

    Module chargeMod = AppParams.getModule(bank, chargeModule);
    // The charge module must have product type 0; other types are rejected before the scheme or GL
    // account is looked up.
    boolean otModule = Module.compareProductType(chargeMod.getProductType(), 0);

    if (!otModule)
      throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed"));

    AppParams.getImplementedScheme(bank, branch, chargeModule, chargeScheme);

    AccountKey acctKey = new AccountKey();
    acctKey.setBank(bank);
    acctKey.setBranch(branch);
    acctKey.setModule(chargeModule);
    acctKey.setScheme(chargeScheme);
    acctKey.setAcctNo(solvencyChargesPO.getChargeAcctNo());

    GeneralLedger glPO = getAccountMgr().getGLAcctDetails(acctKey, true);
    // The account number is replaced by the GL record's own number and its ISN is set, both on the
    // given PO, which is then returned.
    solvencyChargesPO.setChargeAcctNo(glPO.getAcctNo());
    solvencyChargesPO.setChargeAcctIsn(glPO.getAcctIsn());

    return solvencyChargesPO;
  }

  /**
   * Fills branch, transaction, remote branch, module, scheme and account descriptions into the
   * given PO and returns the same object. An undefined transaction name or remote branch stops it
   * with an exception.
   */
  public BranchWiseGL getBranchWiseGLDetails(BranchWiseGL brWiseGLPO)
      throws RemoteException {
    String bank = brWiseGLPO.getBank();
    String branch = brWiseGLPO.getBranch();

    BranchMaster brMasterPO = getMainMgr().fetchBranchMaster(bank, branch);
    brWiseGLPO.setBranchDesc(brMasterPO.getBranchName());

    String columnName = brWiseGLPO.getDbColumnFor("TransactionName");

    String transactionName = brWiseGLPO.getTransactionName();

    String oRsName = lookupTransactionDesc("BRANCHWISEGL", columnName, transactionName);
    brWiseGLPO.setTransactionDesc(oRsName);

    String remoteBranch = brWiseGLPO.getRemoteBranch();
    String remoteBranchDesc = lookupRemoteBranchName(bank, remoteBranch);
    brWiseGLPO.setRemoteBranchDesc(remoteBranchDesc);

    Module moduleDtls = AppParams.getModule(bank, brWiseGLPO.getModule());
    brWiseGLPO.setModuleDesc(moduleDtls.getDesc());

    Scheme schm = AppParams.getImplementedScheme(bank, branch, brWiseGLPO.getModule(),
        brWiseGLPO.getScheme());

    brWiseGLPO.setSchemeDesc(schm.getName());

    AccountKey acctKey = new AccountKey(bank, branch, brWiseGLPO.getModule(),
        brWiseGLPO.getScheme(),
        brWiseGLPO.getAcctNo());

    String acctDesc = getAccountMgr().getAccountName(acctKey, true, false);
    brWiseGLPO.setAcctNoDesc(acctDesc);

    return brWiseGLPO;
  }

  public void addBranchWiseGL(BranchWiseGL branchWiseGlPO, AuditTrail audit) throws RemoteException {
    BranchWiseGL resolvedBranchWiseGlPO = resolveBranchWiseGLAccount(branchWiseGlPO);

    if (countBranchWiseGL(resolvedBranchWiseGlPO) > 0)
      throw new DMEjbException(new ExCode("entered.record.already.exist"));
    
    mmCreate(resolvedBranchWiseGlPO, audit);

  }

  public void modifyBranchWiseGL(BranchWiseGL newPO, BranchWiseGL oldPO,
      AuditTrail audit) throws RemoteException {
    // Resolving changes newPO in place: its account ISN and account number are overwritten, so the
    // caller's object changes too.
    BranchWiseGL resolvedNewBranchWise = resolveBranchWiseGLAccount(newPO);

    // The duplicate check is skipped when the resolved new record equals the old one. Such a
    // record would match its own existing row and count as a duplicate of itself. Resolution runs
    // first, so both the comparison and the count see the account number taken from the account
    // record.
    if (!resolvedNewBranchWise.equals(oldPO) && (countBranchWiseGL(resolvedNewBranchWise) > 0))
      throw new DMEjbException(new ExCode("entered.record.already.exist"));

    mmUpdate(resolvedNewBranchWise, oldPO, audit);
  }

  private int countBranchWiseGL(BranchWiseGL resolvedBranchWiseGLPO)
      throws RemoteException {
    QueryByExample queryExample = new QueryByExample();
    BranchWiseGL branchWiseGLPO = (BranchWiseGL) queryExample
        .makeExamplePO((branchWiseGlClass != null) ? branchWiseGlClass
            : (branchWiseGlClass = loadClassByName("dm.persist.accounts.BranchWiseGL")));

    branchWiseGLPO.setBank(resolvedBranchWiseGLPO.getBank());
    branchWiseGLPO.setBranch(resolvedBranchWiseGLPO.getBranch());
    branchWiseGLPO.setRemoteBranch(resolvedBranchWiseGLPO.getRemoteBranch());
    branchWiseGLPO.setModule(resolvedBranchWiseGLPO.getModule());
    branchWiseGLPO.setScheme(resolvedBranchWiseGLPO.getScheme());
    branchWiseGLPO.setAcctNo(resolvedBranchWiseGLPO.getAcctNo());
    // The match covers bank, branch, remote branch, module, scheme, account number and transaction
    // name. Records that differ in any one of these are not duplicates.
    branchWiseGLPO.setTransactionName(resolvedBranchWiseGLPO.getTransactionName());

    int count = countRows(queryExample);

    return count;
  }

  private BranchWiseGL resolveBranchWiseGLAccount(BranchWiseGL branchWiseGlPO)
      throws RemoteException {
    String bank = branchWiseGlPO.getBank();
    String branch = branchWiseGlPO.getBranch();

    // The fetched branch master is discarded; only the lookup itself is needed here.
    getMainMgr().fetchBranchMaster(bank, branch);

    // Validate the transaction name and the remote branch
    String columnName = branchWiseGlPO.getDbColumnFor("TransactionName");
    String transactionName = branchWiseGlPO.getTransactionName();
    lookupTransactionDesc("BRANCHWISEGL", columnName, transactionName);

    String remoteBranch = branchWiseGlPO.getRemoteBranch();
    lookupRemoteBranchName(bank, remoteBranch);

    Module module = AppParams.getModule(bank, branchWiseGlPO.getModule());
    // Only modules of product type 0 are accepted, as in resolveSolvencyChargesAccount.
    boolean otModule = Module.compareProductType(module.getProductType(), 0);
    if (!otModule) {
      throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed"));
    }
    Scheme scheme = AppParams.getImplementedScheme(bank, branch, branchWiseGlPO.getModule(),
        branchWiseGlPO.getScheme());

    // A scheme that exists but is deactivated is rejected.
    if (scheme.isSchemeDeactivated()) {
      throw new DMEjbException(new ExCode("scheme.is.deactivated"));
    }

    AccountKey acctKey = new AccountKey(bank, branch, branchWiseGlPO.getModule(),
        branchWiseGlPO.getScheme(),
        branchWiseGlPO.getAcctNo());

    AccountBase account = getAccountMgr().getAccount(acctKey, true, false);
    long acctISN = account.getAcctKey().getAcctISN();
    String acctNo = account.getAcctKey().getAcctNo();

    branchWiseGlPO.setAcctIsn(acctISN);
    branchWiseGlPO.setAcctNo(acctNo);

    return branchWiseGlPO;
  }

  private String lookupTransactionDesc(String table, String column, String value)
      throws RemoteException {
    QueryByExample queryExample = new QueryByExample();
    RangeConstraints rangeConstraint = (RangeConstraints) queryExample
        .makeExamplePO((rangeConstraintsClass != null) ? rangeConstraintsClass
            : (rangeConstraintsClass = loadClassByName("dm.persist.common.RangeConstraints")));

    rangeConstraint.setRConsTableName(table);
    rangeConstraint.setColumnName(column);
    // The given value is matched against the long description, and the short description is
    // returned, so callers pass the long form of the transaction name. Only ShortDesc is requested
    // in the select fields.
    rangeConstraint.setLongDesc(value);

    String resultStr = null;

    String[] selectFields = { rangeConstraint.getDbColumnFor("ShortDesc") };
    queryExample.setSelectFields(selectFields);

    try {
      rangeConstraint = (RangeConstraints) getDataMgr().getPO(queryExample);

    } catch (SQLException se) {
      Object tableName[] = new Object[1];
      tableName[0] = "RANGECONSTRAINTS";
      throw new DMEjbException(new ExCode("error.fetch.table", tableName), se);
    }

    // No matching row means the value is not defined for this table and column.
    if (rangeConstraint == null) {
      throw new DMEjbException(new ExCode("invalid.txn.name"));
    } else
      resultStr = rangeConstraint.getShortDesc();

    return resultStr;
  }

  private String lookupRemoteBranchName(String bank, String remoteBranch) throws RemoteException {
    BranchMaster remBrMasterGLPo = null;
    QueryByExample query = new QueryByExample();
    BranchMaster remBranchPO = (BranchMaster) query.makeExamplePO((branchMasterClass != null) ? branchMasterClass
        : (branchMasterClass = loadClassByName("dm.persist.common.BranchMaster")));

    remBranchPO.setBank(bank);
    remBranchPO.setBranch(remoteBranch);

    try {
      remBrMasterGLPo = (BranchMaster) getDataMgr().getPO(query);
      // This exception is not an SQLException, so it passes through the catch below unchanged
      // instead of being wrapped as a branch master fetch error.
      if (remBrMasterGLPo == null)
        throw new DMEjbException(new ExCode("invalid.remote.branch"));

    } catch (SQLException se) {
      throw new DMEjbException(new ExCode("error.fetch.branch.masters"), se);
    }
    String desc = remBrMasterGLPo.getBranchName();
    return desc;
  }

  /**
   * Adds a remittance charge after validating the instrument, the charge code and
   * that no matching record exists yet.
   */
  public void addRemittanceCharge(RemittanceCharge remitCharge, AuditTrail audit,
      boolean outwardRemit) throws RemoteException {

    String bank = remitCharge.getBank();
    String branch = remitCharge.getBranch();
    String chargeCode = remitCharge.getChargeCode();
    String instrumentCode = remitCharge.getInstrumentCode();
    
    validateRemitInstrument(bank, instrumentCode, outwardRemit);

    validateChargeCode(bank, branch, chargeCode);

    checkRemittanceChargeUnique(remitCharge);

    mmCreate(remitCharge, audit);
  }

  public RemittanceCharge getRemitChargesDesc(RemittanceCharge remitChargePO)
      throws RemoteException {

    String bank = remitChargePO.getBank();
    String branch = remitChargePO.getBranch();
    String instrumentCode = remitChargePO.getInstrumentCode();
    String chargeCode = remitChargePO.getChargeCode();

    InstrumentType instrument = getRemitMgr().fetchInstrumentTypeDetails(bank, instrumentCode);
    if (instrument == null) {
      Object desc[] = new Object[1];
      desc[0] = instrumentCode;
      // This path reports no.instr.details for a missing instrument, whereas getIntrumentCodeDesc
      // and the add path report invalid.instrument.code.
      throw new DMEjbException(new ExCode("no.instr.details", desc));
    }
    remitChargePO.setInstrumentCodeDesc(instrument.getDesc());

    remitChargePO.setChargeCodeDesc(fetchChargeDesc(bank, branch, chargeCode));
    return remitChargePO;
  }

  private void checkRemittanceChargeUnique(RemittanceCharge remitCharge) throws RemoteException {
    QueryByExample queryExample = new QueryByExample();
    int count = 0;

    RemittanceCharge remittancePO = (RemittanceCharge) queryExample
        .makeExamplePO((remittanceChargeClass != null) ? remittanceChargeClass
            : (remittanceChargeClass = loadClassByName("dm.persist.remit.RemittanceCharge")));

    remittancePO.setBank(remitCharge.getBank());
    remittancePO.setBranch(remitCharge.getBranch());
    remittancePO.setInstrumentCode(remitCharge.getInstrumentCode());
    remittancePO.setEffectiveDate(remitCharge.getEffectiveDate());
    // Effective date and slab amount are part of the key, so one instrument and charge code can
    // hold several slabs and several effective dates.
    remittancePO.setSlabAmount(remitCharge.getSlabAmount());
    remittancePO.setChargeCode(remitCharge.getChargeCode());
    count = countRows(queryExample);

    if (count > 0) {
      throw new DMEjbException(new ExCode("entered.record.already.exist"));
    }
  }

  private void validateRemitInstrument(String bank, String instrumentCode, boolean outwardRemit)
      throws RemoteException {

    InstrumentType instrument = getRemitMgr().fetchInstrumentTypeDetails(bank, instrumentCode);
    Object desc[] = new Object[1];
    desc[0] = instrumentCode;
    if (instrument == null) {
      throw new DMEjbException(new ExCode("invalid.instrument.code", desc));
    }
    // The checks run in this order: unknown code, outward remittance not allowed, "CH" short
    // description, then foreign currency for inward use. Every rejection reports
    // invalid.instrument.code with the code as its parameter.
    if ((!instrument.isOutwardRemitAllowed())) {
      throw new DMEjbException(new ExCode("invalid.instrument.code", desc));
    }

    // Instrument types with the short description "CH" are not allowed here
    if (instrument.getShortDesc().equalsIgnoreCase("CH")) {
      throw new DMEjbException(new ExCode("invalid.instrument.code", desc));
    }

    // When outwardRemit is false, instruments that allow foreign currency are rejected; when it is
    // true, they are accepted.
    if (!outwardRemit && instrument.isForeignCurrencyAllowed())
      throw new DMEjbException(new ExCode("invalid.instrument.code", desc));
  }

  public StdParticulars[] fetchStdParticulars(String bank, int start, int end,
      String branch, String nullStr) throws RemoteException {

    StdParticulars[] stdParticulars = null;

    MaintainablePO[] stdParticularPOs = mmFetchRecords(
        (stdParticularsClass != null) ? stdParticularsClass.getName() : (stdParticularsClass =
            loadClassByName("dm.persist.tradefin.StdParticulars")).getName(), bank, start, end);

    // A null result from mmFetchRecords gives null, not an empty array. Each element is cast, so
    // an element of another type throws ClassCastException.
    if (stdParticularPOs != null) {
      stdParticulars = new StdParticulars[stdParticularPOs.length];
      for (int i = 0; i < stdParticularPOs.length; i++) {
        stdParticulars[i] = (StdParticulars) stdParticularPOs[i];
      }
    }
    return stdParticulars;
  }

  /* Fills in the module, scheme and account descriptions of a standard particular */
  public StdParticulars getAcctKeyDesc(String bank, String branch,
      StdParticulars theStdParticularPO) throws RemoteException {

    String module = theStdParticularPO.getModule();
    String scheme = theStdParticularPO.getScheme();
    String acctNo = theStdParticularPO.getAcctNo();

    Module moduleFound = AppParams.getModule(bank, module);
    Scheme schemeFOund = AppParams.getImplementedScheme(bank, branch, module, scheme);
    theStdParticularPO.setModuleDesc(moduleFound.getDesc());
    theStdParticularPO.setSchemeDesc(schemeFOund.getName());

    AccountKey acctKey = new AccountKey(bank, branch, module, scheme, acctNo);
    String acctDesc = getAccountMgr().getAccountName(acctKey, true, false);
    theStdParticularPO.setAcctNoDesc(acctDesc);

    return theStdParticularPO;
  }

  public void addStdParticular(String bank, String branch, StdParticulars stdParticularPO,
      AuditTrail audit) throws RemoteException {
    long acctIsn = 0;
    String acctNo = "";

    boolean transactionAllowed = stdParticularPO.isTransactionAllowed();

    // The account is resolved only when transactions are allowed. Otherwise the PO keeps whatever
    // ISN and account number the caller set, and the local defaults are never applied.
    if (transactionAllowed) {
      String module = stdParticularPO.getModule();
      String scheme = stdParticularPO.getScheme();
      String accountNo = stdParticularPO.getAcctNo();

      AccountKey acctKey = new AccountKey(bank, branch, module, scheme, accountNo);
      AccountBase acctBase = getAccountMgr().getAccount(acctKey, true, false);
      acctIsn = acctBase.getAcctKey().getAcctISN();
      acctNo = acctBase.getAcctKey().getAcctNo();

      stdParticularPO.setAcctIsn(acctIsn);
      stdParticularPO.setAcctNo(acctNo);
    }
    
    // This runs after account resolution, so an invalid account is reported before a duplicate
    // transfer code.
    checkTransferCodeUnique(stdParticularPO.getTransferCode());

    mmCreate(stdParticularPO, audit);

  }

  private void checkTransferCodeUnique(int transferCode)
      throws RemoteException {

    QueryByExample query = new QueryByExample();
    int count = 0;
    
    StdParticulars stdParticular = (StdParticulars) query.makeExamplePO((stdParticularsClass != null) ? stdParticularsClass
        : (stdParticularsClass = loadClassByName("dm.persist.tradefin.StdParticulars")));

    // Only the transfer code is set on the example, so bank and branch play no part in this check.
    stdParticular.setTransferCode(transferCode);

    count = countRows(query);

    if (count > 0)
      throw new DMEjbException(new ExCode("entered.record.already.exist"));
  }

  public void modifyStdParticular(String bank, String branch, StdParticulars existGlObj,
      StdParticulars updatedValues, AuditTrail audit)
      throws RemoteException {
    long acctIsn = 0;
    String acctNo = "";
    boolean transactionAllowed = existGlObj.isTransactionAllowed();

    // Same account resolution as addStdParticular, applied to the existing record; the transfer
    // code is not checked here.
    if (transactionAllowed) {
      String module = existGlObj.getModule();
      String scheme = existGlObj.getScheme();
      String accountNo = existGlObj.getAcctNo();

      AccountKey acctKey = new AccountKey(bank, branch, module, scheme, accountNo);
      AccountBase acctBase = getAccountMgr().getAccount(acctKey, true, false);
      acctIsn = acctBase.getAcctKey().getAcctISN();
      acctNo = acctBase.getAcctKey().getAcctNo();

      existGlObj.setAcctIsn(acctIsn);
      existGlObj.setAcctNo(acctNo);
    }

    mmUpdate(existGlObj, updatedValues, audit);

  }

  public int getCountOfBranchParam(String bank, String branch, boolean isSuperDba)
      throws RemoteException {
    int count = countBranchParams(bank, branch);

    // Zero branch parameters are allowed only for a super DBA. The branch and bank setup checks
    // below still run when the count is zero.
    if ((count == 0) && (!isSuperDba))
      throw new DMEjbException(new ExCode(
          "branch.parameters.not.yet.defined.only.super.dba.is.allowed.to.define"));

    isBranchSetupValid(bank, branch);
    isBankSetupValid(bank);

    return count;
  }

  private int countBranchParams(String bank, String branch)
      throws RemoteException {
    QueryByExample queryExample = new QueryByExample();
    int count = 0;

    BranchParam branchParamPO = (BranchParam) queryExample
        .makeExamplePO((branchParamClass != null) ? branchParamClass
            : (branchParamClass = loadClassByName("dm.persist.common.BranchParam")));

    branchParamPO.setBank(bank);
    branchParamPO.setBranch(branch);

    count = countRows(queryExample);
    return count;
  }

}
