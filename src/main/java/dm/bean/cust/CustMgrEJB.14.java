package dm.bean.cust;
import dm.bean.accounts.AccountOtherTransHelper;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlrHome;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.JointHolderLink;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.AuditTrail;
import dm.persist.common.Module;
import dm.persist.cust.AdditionalInfo;
import dm.persist.cust.AdditionalInfoValues;
import dm.persist.cust.Column;
import dm.persist.cust.ColumnLinks;
import dm.persist.cust.Customer;
import dm.persist.cust.LockerHire;
import dm.persist.cust.LockerHireInfo;
import dm.persist.cust.LockerJointOperator;
import dm.persist.cust.LockerNominee;
import dm.persist.cust.LockerNumber;
import dm.persist.cust.LockerType;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import javax.sql.RowSet;

public class CustMgrEJB extends DMBean {
  public DataCtlrHome dataCtlrHome = null;
  // cached Class references, resolved lazily by name
  public static Class cachedClassB;
  public static Class cachedClassE;
  public static Class cachedClassH;
  public static Class cachedClassI;
  /**
   * These caches are filled on first use by the method that needs them. Read them only through the
   * same null check.
   */
  public static Class lockerHireClass;
  public static Class lockerJointOperatorClass;
  public static Class lockerNomineeClass;
  public static Class columnClass;
  public static Class additionalInfoValuesClass;
  public static Class columnLinksClass;

  /**
   * Marks every operator as already in the database and returns them in array order. A null array
   * gives an empty list.
   */
  private ArrayList toExistingOperatorList(LockerJointOperator aJointOperators[]) {
    ArrayList existingJointOperators = new ArrayList();
    int oprNmbr = 0;
    if (aJointOperators != null)
      oprNmbr = aJointOperators.length;

    for (int i = 0; i < oprNmbr; i++) {
      aJointOperators[i].setExistInDB(true);
      existingJointOperators.add(aJointOperators[i]);
    }
    return existingJointOperators;
  }

  /**
   * Will return the AccountKey object after populating it with the customer's
   * account details from accounts database
   */
  public AccountKey getLockerDebitAcctDetails(AccountKey actKey, String custId) throws RemoteException {
    WarningInfo validation = null;

    // If module, scheme and account number are all blank, no checks run and the key comes back
    // with its warning info cleared to null.
    if (hasAnyAcctKeyPart(actKey.getModule(), actKey.getScheme(), actKey.getAcctNo())) {
      // The product type is checked before the account is fetched, so a disallowed module fails
      // without an account lookup.
      checkDebitAcctModule(actKey);

      CustomerAccount custAccount = getWebLogger().getCustomerAccount(actKey, true);
      checkAcctStatus(custAccount.getAcctStatus());
      checkAcctBelongsToCustomer(custId, custAccount.getCustId());
      // The account number and ISN are overwritten with the values stored for the account.
      actKey.setAcctNo(custAccount.getAcctNo());
      actKey.setAcctISN(custAccount.getAcctIsn());
      validation = validateAccountWarnings(custAccount);
    }
    actKey.setWarnInfo(validation);
    return actKey;
  }

  /**
   * A blank custId skips the ownership check. Otherwise both ids are trimmed and compared ignoring
   * case, so " c01 " matches "C01".
   */
  private void checkAcctBelongsToCustomer(String custId, String accountCustId) {
    if (custId == null || custId.trim().equals(""))
      return;
        
    if (!custId.trim().equalsIgnoreCase(accountCustId.trim())) {
      throw new DMEjbException(new ExCode("acctno.does.not.belong.to.customer"));
    }
  }

  /**
   * Only product types 1 and 2 may be debited. The empty branches accept them, and any other type
   * throws.
   */
  private void checkDebitAcctModule(AccountKey actKey) throws DMEjbException {
    Module mod = AppParams.getModule(actKey.getBank(), actKey.getModule());
    String productType = mod.getProductType();
    if (Module.compareProductType(productType, 1)) {
      ;
    } else if (Module.compareProductType(productType, 2)) {
      ;
    } else {
      throw new DMEjbException(new ExCode("debit.ac.not.allow"));
    }
    // The result is discarded, so this call matters only for its side effects or any exception it
    // raises.
    AppParams.getImplementedScheme(actKey.getBank(), actKey.getBranch(), actKey.getModule(), actKey.getScheme());
  }

  /**
   * Returns true if at least one of the three parts has non-whitespace text. Null and blank parts
   * count as absent.
   */
  private boolean hasAnyAcctKeyPart(String module, String scheme, String acctNo) {
    if ((module != null && !module.trim().equals("")) || (scheme != null && !scheme.trim().equals(""))
        || (acctNo != null && !acctNo.trim().equals("")))
      return true;

    return false;
  }

  /**
   * A null status passes. Blank text or the literal text "null" means the account is still pending
   * authorisation. Only an untrimmed "C" or "c" counts as closed, and every other value passes.
   */
  private void checkAcctStatus(String sAcctStatus) {
    if (sAcctStatus != null) {
      if (sAcctStatus.trim().equals("") || sAcctStatus.trim().equalsIgnoreCase("null")) {
        throw new DMEjbException(new ExCode("acct.is.pending.for.authorisation"));
      } else if (sAcctStatus.equalsIgnoreCase("C")) {
        throw new DMEjbException(new ExCode("closed.acct"));
      }
    }
  }

  private void checkNotProcessedForMaturity(boolean blnMatured, String sAcctNo) {
    if (blnMatured) {
      Object errArgs[] = { sAcctNo };
      throw new DMEjbException(new ExCode("acct.processed.for.maturity", errArgs));
    }
  }

  /**
   * The account name is attached only when warnings come back. Null means no warnings.
   */
  private WarningInfo validateAccountWarnings(CustomerAccount account) throws RemoteException {
    WarningInfo anyWarnings = getMainMgr().validateAccount(account.getAcctKey(), "");
    if (anyWarnings != null)
      anyWarnings.setName(account.getNameLong());

    return anyWarnings;
  }

  /**
   * Only term-deposit accounts (product type 3) are accepted. A matured account is rejected before
   * the key is filled in.
   */
  public AccountKey getLockerTDAcctDetails(AccountKey oAcctKey, String lockerType) throws RemoteException {
    if (hasAnyAcctKeyPart(oAcctKey.getModule(), oAcctKey.getScheme(), oAcctKey.getAcctNo())) {
      Module objModule = AppParams.getModule(oAcctKey.getBank(), oAcctKey.getModule());
      if (!Module.compareProductType(objModule.getProductType(), 3))
        throw new DMEjbException(new ExCode("only.prod.type.td.allow"));

      AppParams.getImplementedScheme(oAcctKey.getBank(), oAcctKey.getBranch(), oAcctKey.getModule(), oAcctKey
          .getScheme());
      CustomerAccount oCustAccount = getWebLogger().getCustomerAccount(oAcctKey, true);
      checkAcctStatus(oCustAccount.getAcctStatus());
      // The account number is passed as the message argument if the account was processed for
      // maturity.
      checkNotProcessedForMaturity(oCustAccount.isProcessedFormTrType(), oCustAccount.getAcctNo());
      oAcctKey.setAcctNo(oCustAccount.getAcctNo());
      oAcctKey.setAcctISN(oCustAccount.getAcctIsn());
      LockerType oLockerType = new LockerType();
      oLockerType = fetchLockerType(oAcctKey, lockerType);
      oLockerType.setCustomerAccount(oCustAccount);

      /*
       * Updating the RentSIDetails if required
       */
      boolean bTDInterest = (oLockerType != null && oLockerType.hasRentApplicable() ? true : false);
      // This runs only when the locker type has no rent applicable. In that case, if the TD
      // account has interest standing-instruction details, the rent record SI details are updated
      // from the second locker system parameter set.
      if (!bTDInterest) {

        String sBank = oAcctKey.getBank();
        String sBranch = oAcctKey.getBranch();
        String sModule = oAcctKey.getModule();
        String sScheme = oAcctKey.getScheme();
        String sACNo = oAcctKey.getAcctNo();
        // The interest standing-instruction lookup uses the account number just copied from the
        // stored account.
        if (new AccountOtherTransHelper().getTdInterestSiDetails(sBank, sBranch, sModule, sScheme, sACNo) != null) {
          updateRentRecordSiDetails(fetchLockerSysParam2(sBank, sBranch), oAcctKey);
        }
      }
    }
    return oAcctKey;
  }

  /**
   * The register row is matched by bank, branch, locker type, locker number and date of hire. The
   * audit trail compares the new hire against the old one.
   */
  private void updateLockerHire(LockerHire aNewLockerHire, LockerHire aOldLockerHire, AuditTrail aAuditTrail,
      LockerNominee[] lockerNominee, LockerJointOperator[] lockerJointOperators) throws RemoteException {
    QueryByExample lockerHireQuery = new QueryByExample();
    LockerHire lockerHireTemplate = (LockerHire) lockerHireQuery
        .makeExamplePO((lockerHireClass == null) ? (lockerHireClass = classForName("dm.persist.cust.LockerHire"))
            : lockerHireClass);
    lockerHireTemplate.setBank(aNewLockerHire.getBank());
    lockerHireTemplate.setBranch(aNewLockerHire.getBranch());
    lockerHireTemplate.setLockerType(aNewLockerHire.getLockerType());
    lockerHireTemplate.setLockerNo(aNewLockerHire.getLockerNo());
    lockerHireTemplate.setDateOfHire(aNewLockerHire.getDateOfHire());

    // These are the same four flags forced in hireLocker. Keep both lists in step.
    aNewLockerHire.forceUpdate("isJointOperators");
    aNewLockerHire.forceUpdate("isLockerAgreement");
    aNewLockerHire.forceUpdate("isStaffConcession");
    aNewLockerHire.forceUpdate("hasNominee");
    updateLockerHireTable(aNewLockerHire, lockerHireQuery);
    // inserting audit trail
    getMainMgr().insertColumnWiseAuditTrailsForUpdate(aNewLockerHire, aOldLockerHire, aAuditTrail);
    AuditTrail auditTrail = aAuditTrail;
    // Existing joint operators and nominees are deleted only when the flag is now off and the
    // caller passed the records. Each deletion gets its own delete audit trail.
    if (!aNewLockerHire.isJointOperators() && lockerJointOperators != null && lockerJointOperators.length > 0) {
      deleteJointOperators(lockerJointOperators, auditTrail);
    }
    if (!aNewLockerHire.hasNominee() && lockerNominee != null && lockerNominee.length > 0) {
      deleteNominees(lockerNominee, auditTrail);
    }
  }

  /**
   * Each operator is deleted and then audited in turn. The caller guarantees a non-null array.
   */
  private void deleteJointOperators(LockerJointOperator[] lockerJointOpr, AuditTrail auditTrail)
      throws RemoteException {
    for (int jointOperatorsCnt = 0; jointOperatorsCnt < lockerJointOpr.length; jointOperatorsCnt++) {
      deleteJointOperator(lockerJointOpr[jointOperatorsCnt]);
      // inserting audit trail
      getMainMgr().insertColumnWiseAuditTrailsForDelete(lockerJointOpr[jointOperatorsCnt], auditTrail);
    }
  }

  private void deleteNominees(LockerNominee[] lockerNominee, AuditTrail auditTrail) throws RemoteException {
    for (int nomineesCnt = 0; nomineesCnt < lockerNominee.length; nomineesCnt++) {
      deleteNominee(lockerNominee[nomineesCnt]);
      // inserting audit trail
      getMainMgr().insertColumnWiseAuditTrailsForDelete(lockerNominee[nomineesCnt], auditTrail);
    }
  }

  private void updateLockerHireTable(LockerHire aNewLockerHire, QueryByExample aLockerHireQuery)
      throws RemoteException {
    try {
      getDataMgr().updatePO(aNewLockerHire, aLockerHireQuery);
    } catch (SQLException sqle) {
      Object errArgs[] = { "LCKHIREREGISTER" };
      throw new DMEjbException(new ExCode("error.upd.table", errArgs), sqle);
    }
  }

  /**
   * Operators are matched by locker only. Hire date is not part of this match.
   */
  private LockerJointOperator[] fetchJointOperators(String aBank, String aBranch, String aLockerType,
      int aLockerNumber) throws RemoteException {
    QueryByExample lockerJointOprQuery = new QueryByExample();
    LockerJointOperator lockerJointOprTemplate = (LockerJointOperator) lockerJointOprQuery
        .makeExamplePO((lockerJointOperatorClass == null) ? (lockerJointOperatorClass = classForName("dm.persist.cust.LockerJointOperator"))
            : lockerJointOperatorClass);
    lockerJointOprTemplate.setBank(aBank);
    lockerJointOprTemplate.setBranch(aBranch);
    lockerJointOprTemplate.setLockerType(aLockerType);
    lockerJointOprTemplate.setLockerNo(aLockerNumber);
    try {
      return (LockerJointOperator[]) getDataMgr().getPOList(lockerJointOprQuery);
    } catch (SQLException sqle) {
      Object errArgs[] = { "LCKJOINTOPERATOR" };
      throw new DMEjbException(new ExCode("error.fetch.table", errArgs), sqle);
    }
  }

  private void insertJointOperator(LockerJointOperator aLockerJointOpr) throws RemoteException {
    try {
      getDataMgr().insertPO(aLockerJointOpr);
    } catch (SQLException sqle) {
      Object errArgs[] = { "LCKJOINTOPERATOR" };
      throw new DMEjbException(new ExCode("error.ins.table", errArgs), sqle);
    }
  }

  /**
   * Exactly one operator is removed, matched by bank, branch, locker type, locker number and
   * holder ISN.
   */
  private void deleteJointOperator(LockerJointOperator aLockerJointOpr) throws RemoteException {
    QueryByExample lockerJointOprQuery = new QueryByExample();
    LockerJointOperator lockerJointOprTemplate = (LockerJointOperator) lockerJointOprQuery
        .makeExamplePO((lockerJointOperatorClass == null) ? (lockerJointOperatorClass = classForName("dm.persist.cust.LockerJointOperator"))
            : lockerJointOperatorClass);
    lockerJointOprTemplate.setBank(aLockerJointOpr.getBank());
    lockerJointOprTemplate.setBranch(aLockerJointOpr.getBranch());
    lockerJointOprTemplate.setLockerType(aLockerJointOpr.getLockerType());
    lockerJointOprTemplate.setLockerNo(aLockerJointOpr.getLockerNo());
    lockerJointOprTemplate.setHolderIsn(aLockerJointOpr.getHolderIsn());

    try {
      getDataMgr().deletePO(lockerJointOprQuery);
    } catch (SQLException sqle) {
      Object errArgs[] = { "LCKJOINTOPERATOR" };
      throw new DMEjbException(new ExCode("error.del.table", errArgs), sqle);
    }
  }

  /**
   * If no customer id is given, it is taken from the account the key points to.
   */
  public Customer getActiveCustomer(String aBank, AccountKey aAccountKey, String aCustId) throws RemoteException {
    if (aCustId == null || aCustId.trim().equals("")) {
      CustomerAccount aCustAcctEJB = getWebLogger().getCustomerAccount(aAccountKey, true);
      aCustId = aCustAcctEJB.getCustId();
    }
    return getActiveCustomer(aBank, aCustId);
  }

  /**
   * Copies the min and max joint holder counts and the allowed type from the mode-of-operation
   * link. When joint operators are flagged, a link with a type allowed is required.
   */
  public LockerHire getModeOfJointLink(LockerHire aLockerHire) throws RemoteException {
    String ModeOfOpn = fetchFixedCodeLookup(aLockerHire.getBank(), "MODEOFOPERATION").getMainCode();
    JointHolderLink aJointHolderLink = getWebLogger().fetchJointHolderAllowed(aLockerHire.getBank(), ModeOfOpn,
        aLockerHire.getModeOfOperation());

    if (aJointHolderLink != null) {
      aLockerHire.setMinNoOfJointHolder(aJointHolderLink.getNumJointHolders());
      aLockerHire.setMaxNoOfJointHolder(aJointHolderLink.getMaxJointHoldersAllowed());
      aLockerHire.setTypeOfJointHolderAllowed(aJointHolderLink.getTypeOfJointHolderAllowed());
    }
    if (aLockerHire.isJointOperators() && (aJointHolderLink == null || aLockerHire.getTypeOfJointHolderAllowed() == null)) {
      throw new DMEjbException(new ExCode("select.valid.mode.of.operation.to.enter.jointholder.details"));
    }
    return aLockerHire;
  }

  /**
   * The left outer join keeps nominees without a guardian. Their GUARDIANCUSTID is then null.
   */
  private ArrayList fetchNominees(String aBank, String aBranch, String aLockerType, int aLockerNumber, Date aHireDate)
      throws RemoteException {
    Object[] params = { aBank, aBranch, aLockerType, new Integer(aLockerNumber), aHireDate };
    try {
      RowSet rsNominees = getDataMgr()
          .getRowSet(
              "SELECT C.CUSTOMERID GUARDIANCUSTID,N.* FROM LOCKERNOMINEE N LEFT OUTER JOIN CUSTOMER C ON N.GUARDIAN = C.CUSTOMERISN WHERE N.BANK = ? AND N.BRANCH = ? AND N.LOCKERTYPE = ? AND N.LOCKERNUMBER = ? AND N.LOCKERHIREDATE = ?",
              params);
      return toNomineeList(rsNominees);
    } catch (SQLException sqle) {
      Object errArgs[] = { "LOCKERNOMINEE" };
      throw new DMEjbException(new ExCode("error.fetch.table", errArgs), sqle);
    }
  }

  /**
   * The rowset is rewound before reading and closed after. Every nominee built here is marked as
   * already present in the database.
   */
  private ArrayList toNomineeList(RowSet aNomineeRs) throws SQLException {
    ArrayList alNominees = new ArrayList();
    aNomineeRs.beforeFirst();
    LockerNominee oNominee = null;
    while (aNomineeRs.next()) {
      oNominee = new LockerNominee(aNomineeRs);
      oNominee.setGuardianCustId(aNomineeRs.getString("GUARDIANCUSTID"));
      oNominee.setExistInDB(true);
      alNominees.add(oNominee);
    }
    aNomineeRs.close();
    return alNominees;
  }

  /**
   * The order is: insert the register row, mark the locker number master with status "R" and the
   * hire date and time, then insert joint operators, nominees and power of attorney, each only
   * when its flag is set.
   */
  public void hireLocker(LockerHireInfo aLockerHireInfo) throws RemoteException {
    LockerHire oLockerHire = aLockerHireInfo.getLockerHire();

    oLockerHire.forceUpdate("isJointOperators");
    oLockerHire.forceUpdate("isLockerAgreement");
    oLockerHire.forceUpdate("isStaffConcession");
    oLockerHire.forceUpdate("hasNominee");

    insertLckHireRegister(oLockerHire);

    // Only the fields set here are passed as update values to the locker number master.
    LockerNumber updVal = new LockerNumber();
    updVal.setDateOfHire(oLockerHire.getDateOfHire());
    updVal.setLockerStatus("R");
    updVal.setTimeOfHire(oLockerHire.getTimeOfHire());
    updateLockerNmbrMaster(updVal, oLockerHire);

    /*
     * Insert LockerJointOperator details in case joint operators are there
     */
    if (oLockerHire.isJointOperators()) {
      LockerJointOperator[] oLockerJointOpr = aLockerHireInfo.getLockerJointOperators();
      insertJointOperators(oLockerJointOpr);
    }

    /*
     * Insert LockerNominee details in case hasNominee flag is 'Y'
     */
    if (oLockerHire.hasNominee()) {
      LockerNominee[] oLockerNominee = aLockerHireInfo.getLockerNominee();
      insertNominees(oLockerNominee);
    }
    /*
     * Insert Power of attorney details in case POA flag is 'Y'
     */
    if (aLockerHireInfo.isPOA()) {
      addPOADetails(aLockerHireInfo.getPowerOfAttorney());
    }
  }

  /**
   * A null array inserts nothing.
   */
  private void insertNominees(LockerNominee[] lockerNominee) throws RemoteException {
    int holdrCntr = 0;
    if (lockerNominee != null)
      holdrCntr = lockerNominee.length;

    for (int nomineesCnt = 0; nomineesCnt < holdrCntr; nomineesCnt++) {
      insertNominee(lockerNominee[nomineesCnt]);
    }
  }

  /**
   * The serial is assigned just before the insert, so each nominee in a batch sees the rows
   * inserted before it.
   */
  private void insertNominee(LockerNominee aLockerNominee) throws RemoteException {
    try {
      aLockerNominee.setNomineeSerial(nextNomineeSerial(aLockerNominee.getBank(), aLockerNominee.getBranch(),
          aLockerNominee.getLockerType(), aLockerNominee.getLockerNumber(), aLockerNominee.getLockerHireDate()));
      aLockerNominee.forceUpdate("isMinor");
      getDataMgr().insertPO(aLockerNominee);
    } catch (SQLException sqle) {
      Object errArgs[] = { "LOCKERNOMINEE" };
      throw new DMEjbException(new ExCode("error.ins.table", errArgs), sqle);
    }
  }

  /**
   * Next serial is MAX(NomineeSerial + 1) for this locker and hire date, or 1 when it has no
   * nominees yet. For example, existing serials 1 and 2 give 3. DMSF_NVLINT supplies the 1 for the
   * empty case.
   */
  private int nextNomineeSerial(String aBank, String aBranch, String aLockerType, int aLockerNumber, Date aHireDate)
      throws RemoteException {
    QueryByExample aQBECol = new QueryByExample();
    LockerNominee aLockerNomineePO = (LockerNominee) aQBECol
        .makeExamplePO((lockerNomineeClass == null) ? (lockerNomineeClass = classForName("dm.persist.cust.LockerNominee"))
            : lockerNomineeClass);
    aLockerNomineePO.setBank(aBank);
    aLockerNomineePO.setBranch(aBranch);
    aLockerNomineePO.setLockerType(aLockerType);
    aLockerNomineePO.setLockerNumber(aLockerNumber);
    aLockerNomineePO.setLockerHireDate(aHireDate);
    // Next nominee serial: DMSF_NVLINT(MAX(NomineeSerial + 1), 1)
    String[] selectAs = { "DMSF_NVLINT(MAX(" + aLockerNomineePO.getDbColumnFor("NomineeSerial") + " + 1), 1) AS "
        + aLockerNomineePO.getDbColumnFor("NomineeSerial") };
    aQBECol.setSelectFields(selectAs);
    LockerNominee nominee = null;
    try {
      // An aggregate query returns a row even when nothing matches, so a null here is treated as a
      // failure.
      if ((nominee = (LockerNominee) getDataMgr().getPO(aQBECol)) == null) {
        throw new DMEjbException(new ExCode("error.in.fetching.nominee.serial.no"));
      }
    } catch (SQLException sqle) {
      Object errArgs[] = { "LOCKERNOMINEE" };
      throw new DMEjbException(new ExCode("error.fetch.table", errArgs), sqle);
    }
    return nominee.getNomineeSerial();
  }

  private void insertJointOperators(LockerJointOperator[] lockerJointOpr) throws RemoteException {
    int opCntr = 0;
    if (lockerJointOpr != null)
      opCntr = lockerJointOpr.length;

    for (int jointOperatorsCnt = 0; jointOperatorsCnt < opCntr; jointOperatorsCnt++) {
      insertJointOperator(lockerJointOpr[jointOperatorsCnt]);
    }
  }

  /**
   * The order is: update the hire register and drop children whose flag was switched off, then
   * apply nominee and joint-operator action flags, then add or delete the power of attorney.
   * Nominees and operators deleted by updateLockerHire are never reapplied here, because the flag
   * checks below are the opposite ones.
   */
  public void modifyLocker(LockerHireInfo lockerHireInfo, AuditTrail auditTrail) throws RemoteException {
    LockerHire oLockerHire = lockerHireInfo.getLockerHire();
    /*
     * Updating the records in 'LckHireRegister' table
     */
    updateLockerHire(oLockerHire, lockerHireInfo.getOldLockerHire(), auditTrail, lockerHireInfo.getLockerNominee(),
        lockerHireInfo.getLockerJointOperators());
    /*
     * Updating the records in 'LockerNominee' table
     */
    if (oLockerHire.hasNominee() && lockerHireInfo.getLockerNominee() != null) {
      LockerNominee[] lockerNominee = lockerHireInfo.getLockerNominee();
      applyNomineeChanges(lockerNominee, auditTrail);
    }
    /*
     * Inserting & Deleting the records into/from 'LCKJOINTOPERATOR' table
     */
    if (oLockerHire.isJointOperators() && lockerHireInfo.getLockerJointOperators() != null) {
      LockerJointOperator[] lockerJointOpr = lockerHireInfo.getLockerJointOperators();
      applyJointOperatorChanges(lockerJointOpr, auditTrail);
    }
    /*
     * Inserting & Deleting the records into/from 'POWEROFATTORNEY' table
     */
    if (lockerHireInfo.isPOA() && lockerHireInfo.getPowerOfAttorney() != null) {
      // The POA is added when the flag is set and deleted when it is cleared. Either way it is
      // audited, and nothing happens when no POA object is supplied.
      addPOADetails(lockerHireInfo.getPowerOfAttorney());
      // inserting audit trial
      getMainMgr().insertColumnWiseAuditTrailsForCreate(lockerHireInfo.getPowerOfAttorney(), auditTrail);
    } else if (!lockerHireInfo.isPOA() && lockerHireInfo.getPowerOfAttorney() != null) {
      deletePowerOfAttorney(oLockerHire);
      // inserting audit trial
      getMainMgr().insertColumnWiseAuditTrailsForDelete(lockerHireInfo.getPowerOfAttorney(), auditTrail);
    }
  }

  /**
   * Action flag 1 inserts and 3 deletes, each with its own audit trail. Any other flag leaves the
   * nominee untouched.
   */
  private void applyNomineeChanges(LockerNominee[] lockerNominee, AuditTrail auditTrail) throws RemoteException {
    int nomineesCnt;
    for (nomineesCnt = 0; nomineesCnt < lockerNominee.length; nomineesCnt++) {
      int actionFlag = lockerNominee[nomineesCnt].getActionFlag();

      if (actionFlag == 1) {
        insertNominee(lockerNominee[nomineesCnt]);
        // inserting audit trial
        getMainMgr().insertColumnWiseAuditTrailsForCreate(lockerNominee[nomineesCnt], auditTrail);
      } else if (actionFlag == 3) {
        deleteNominee(lockerNominee[nomineesCnt]);
        // inserting audit trial
        getMainMgr().insertColumnWiseAuditTrailsForDelete(lockerNominee[nomineesCnt], auditTrail);
      }
    }
  }

  /**
   * Matches by bank, branch, locker type, locker number and nominee serial. Returns the deleted
   * row count.
   */
  private int deleteNominee(LockerNominee aLockerNominee) throws RemoteException {
    QueryByExample lockerNomineeQuery = new QueryByExample();
    LockerNominee lockerNomineeTemplate = (LockerNominee) lockerNomineeQuery
        .makeExamplePO((lockerNomineeClass == null) ? (lockerNomineeClass = classForName("dm.persist.cust.LockerNominee"))
            : lockerNomineeClass);
    lockerNomineeTemplate.setBank(aLockerNominee.getBank());
    lockerNomineeTemplate.setBranch(aLockerNominee.getBranch());
    lockerNomineeTemplate.setLockerType(aLockerNominee.getLockerType());
    lockerNomineeTemplate.setLockerNumber(aLockerNominee.getLockerNumber());
    lockerNomineeTemplate.setNomineeSerial(aLockerNominee.getNomineeSerial());

    try {
      return getDataMgr().deletePO(lockerNomineeQuery);
    } catch (SQLException sqle) {
      Object errArgs[] = { "LOCKERNOMINEE" };
      throw new DMEjbException(new ExCode("error.ins.table", errArgs), sqle);
    }
  }

  /**
   * Uses the same action flags as the nominees: 1 inserts and 3 deletes, and other values are
   * skipped.
   */
  private void applyJointOperatorChanges(LockerJointOperator[] oLockerJointOpr, AuditTrail auditTrail)
      throws RemoteException {
    int opCntr = oLockerJointOpr.length;
    for (int jointOperatorsCnt = 0; jointOperatorsCnt < opCntr; jointOperatorsCnt++) {
      if (oLockerJointOpr[jointOperatorsCnt].getActionFlag() == 1) {
        insertJointOperator(oLockerJointOpr[jointOperatorsCnt]);
        // inserting audit trial
        getMainMgr().insertColumnWiseAuditTrailsForCreate(oLockerJointOpr[jointOperatorsCnt], auditTrail);
      }

      else if (oLockerJointOpr[jointOperatorsCnt].getActionFlag() == 3) {
        deleteJointOperator(oLockerJointOpr[jointOperatorsCnt]);
        // inserting audit trial
        getMainMgr().insertColumnWiseAuditTrailsForDelete(oLockerJointOpr[jointOperatorsCnt], auditTrail);
      }
    }
  }

  /**
   * Returns one page of columns for the bank plus the bank's total column count for paging.
   */
  public AdditionalInfo getAdditionalInfo(AdditionalInfo addInfo) throws RemoteException {
    String bankCode = addInfo.getBankCode();
    Column[] columns = fetchColumns(bankCode, addInfo.getStartRow(), addInfo.getEndRow());
    int totalColumns = countColumns(bankCode);
    addInfo.setColumns(columns);
    addInfo.setTotalColumns(totalColumns);
    return addInfo;
  }

  private Column[] fetchColumns(String aBankCode, int aStartRow, int aEndRow) throws RemoteException {
    Column[] columns = null;

    QueryByExample queryColumns = new QueryByExample();
    Column columnTemplate = (Column) queryColumns
        .makeExamplePO((columnClass == null) ? (columnClass = classForName("dm.persist.cust.Column"))
            : columnClass);
    columnTemplate.setBank(aBankCode);

    // Sorting by ColumnNo keeps the row ranges stable between pages.
    String[] sortFields = { columnTemplate.getDbColumnFor("ColumnNo") };
    queryColumns.setOrderByFields(sortFields);

    try {
      columns = (Column[]) getDataMgr().getRowsInRange(queryColumns, aStartRow, aEndRow);
    } catch (SQLException aSQLEx) {
      Object errArgs[] = { "COLUMNMASTER" };
      throw new DMEjbException(new ExCode("error.fetch.table", errArgs), aSQLEx);
    }
    return columns;
  }

  private int countColumns(String aBankCode) throws RemoteException {
    QueryByExample queryColumns = new QueryByExample();
    Column columnTemplate = (Column) queryColumns
        .makeExamplePO((columnClass == null) ? (columnClass = classForName("dm.persist.cust.Column"))
            : columnClass);
    columnTemplate.setBank(aBankCode);

    int count = 0;
    try {
      count = getDataMgr().getCountRows(queryColumns);
    } catch (SQLException aSQLEx) {
      throw new DMEjbException(new ExCode("error.fetch.count.rows"), aSQLEx);
    }
    return count;
  }

  /**
   * A column number may appear only once per bank.
   */
  public void addNewColumn(Column oColumn) throws RemoteException {
    if (columnExists(oColumn)) {
      Object errArgs[] = { String.valueOf(oColumn.getColumnNo()) };
      throw new DMEjbException(new ExCode("entered.record.already.exist", errArgs));
    }
    insertColumn(oColumn);
  }

  private boolean columnExists(Column oColumn) throws RemoteException {
    int count = 0;
    QueryByExample queryColumns = new QueryByExample();
    Column columnTemplate = (Column) queryColumns
        .makeExamplePO((columnClass == null) ? (columnClass = classForName("dm.persist.cust.Column"))
            : columnClass);
    columnTemplate.setBank(oColumn.getBank());
    columnTemplate.setColumnNo(oColumn.getColumnNo());
    try {
      count = getDataMgr().getCountRows(queryColumns);
    } catch (SQLException aSQLEx) {
      throw new DMEjbException(new ExCode("error.fetch.count.rows"), aSQLEx);
    }
    /*
     * Implies that column already exists
     */
    if (count > 0) {
      return true;
    }

    return false;
  }

  private void insertColumn(Column aColumn) throws RemoteException {
    try {
      getDataMgr().insertPO(aColumn);
    } catch (SQLException sqle) {
      Object errArgs[] = { "COLUMNMASTER" };
      throw new DMEjbException(new ExCode("error.ins.table", errArgs), sqle);
    }
  }

  /**
   * The row is found by the bank and column number of the first argument and rewritten from the
   * second.
   */
  public void updateColumn(Column oColumnFrmTMP, Column column) throws RemoteException {
    QueryByExample queryColumns = new QueryByExample();
    Column columnTemplate = (Column) queryColumns
        .makeExamplePO((columnClass == null) ? (columnClass = classForName("dm.persist.cust.Column"))
            : columnClass);
    columnTemplate.setBank(oColumnFrmTMP.getBank());
    columnTemplate.setColumnNo(oColumnFrmTMP.getColumnNo());

    try {
      getDataMgr().updatePO(column, queryColumns);
    } catch (SQLException sqle) {
      Object errArgs[] = { "COLUMNMASTER" };
      throw new DMEjbException(new ExCode("error.upd.table", errArgs), sqle);
    }
  }

  /**
   * Deletion is refused while any value exists for this column at the login branch. The column row
   * is removed for the whole bank, and then its links for the login branch only.
   */
  public void deleteColumn(Column oColumnFrmTMP, String aLoginBranch) throws RemoteException {
    /*
     * Checks whether values are present for the corresponding column number or
     * not
     */
    if (countColumnValuesInUse(oColumnFrmTMP, aLoginBranch) > 0) {
      Object errArgs[] = { String.valueOf(oColumnFrmTMP.getColumnNo()) };
      throw new DMEjbException(new ExCode("value.present.for.entered.column.no", errArgs));
    }

    QueryByExample queryColumns = new QueryByExample();
    Column columnTemplate = (Column) queryColumns
        .makeExamplePO((columnClass == null) ? (columnClass = classForName("dm.persist.cust.Column"))
            : columnClass);
    columnTemplate.setBank(oColumnFrmTMP.getBank());
    columnTemplate.setColumnNo(oColumnFrmTMP.getColumnNo());

    try {
      getDataMgr().deletePO(queryColumns);
    } catch (SQLException sqle) {
      Object errArgs[] = { "COLUMNMASTER" };
      throw new DMEjbException(new ExCode("error.del.table", errArgs), sqle);
    }
    deleteColumnLinks(oColumnFrmTMP, aLoginBranch);
  }

  private int countColumnValuesInUse(Column aColumn, String aBranchCode) throws RemoteException {
    QueryByExample queryColumns = new QueryByExample();
    AdditionalInfoValues infoValuesTemplate = (AdditionalInfoValues) queryColumns
        .makeExamplePO((additionalInfoValuesClass == null) ? (additionalInfoValuesClass = classForName("dm.persist.cust.AdditionalInfoValues"))
            : additionalInfoValuesClass);
    infoValuesTemplate.setBank(aColumn.getBank());
    infoValuesTemplate.setBranch(aBranchCode);
    infoValuesTemplate.setColumnNo(aColumn.getColumnNo());
    int count = 0;
    try {
      count = getDataMgr().getCountRows(queryColumns);
    } catch (SQLException aSQLEx) {
      throw new DMEjbException(new ExCode("error.fetch.count.rows"), aSQLEx);
    }
    return count;

  }

  private void deleteColumnLinks(Column aColumn, String aBranchCode) throws RemoteException {
    QueryByExample queryColumnLinks = new QueryByExample();

    ColumnLinks columnLinksTemplate = (ColumnLinks) queryColumnLinks
        .makeExamplePO((columnLinksClass == null) ? (columnLinksClass = classForName("dm.persist.cust.ColumnLinks"))
            : columnLinksClass);
    columnLinksTemplate.setBank(aColumn.getBank());
    columnLinksTemplate.setBranch(aBranchCode);
    columnLinksTemplate.setColumnNo(aColumn.getColumnNo());

    try {
      getDataMgr().deletePO(queryColumnLinks);
    } catch (SQLException sqle) {
      Object errArgs[] = { "COLUMNLINKS" };
      throw new DMEjbException(new ExCode("error.del.table", errArgs), sqle);
    }
  }

}
