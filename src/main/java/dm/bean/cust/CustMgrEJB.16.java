package dm.bean.cust;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlrHome;
import dm.persist.accounts.AccountInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AcctMisCode;
import dm.persist.accounts.FreezeRegister;
import dm.persist.common.AuditTrail;
import dm.persist.cust.AdditionalInfo;
import dm.persist.cust.Column;
import dm.persist.cust.Customer;
import dm.persist.cust.CustomerTDS;
import dm.persist.cust.FraudCustomer;
import dm.persist.cust.LockerHire;
import dm.persist.cust.LockerKeyLostBrokenHistory;
import dm.persist.cust.LockerKeyRegister;
import dm.persist.cust.LockerNumber;
import dm.persist.cust.LockerType;
import dm.persist.cust.MisCode;
import dm.persist.cust.Signature;
import dm.persist.trans.ShareMember;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.SortedSet;
import java.util.TreeSet;
import javax.sql.RowSet;

public class CustMgrEJB extends DMBean {

  public DataCtlrHome dataCtlrHome = null;
  public static Class lockerNumberClass;
  public static Class assetCodeClass;
  public static Class customerClass;
  public static Class customerTdsClass;
  public static Class partnerOfficialClass;
  public static Class acctMisCodeClass;
  public static Class lockerHireClass;
  public static Class lockerTypeClass;
  public static Class misSubCodeClass;
  public static Class lockerKeyRegisterClass;
  public static Class classRefCapT;
  public static Class classRefCapU;
  public static Class shareMemberClass;

  private void updateLockerHireKeyNo(LockerKeyRegister lockerKeyRegister, String keyNo) throws RemoteException {

    QueryByExample query = new QueryByExample();
    // The Class is resolved on first use and then cached in the static field. The same pattern is
    // used for every example PO in this class.
    LockerHire lockerHire = (LockerHire) query.makeExamplePO(lockerHireClass == null ? lockerHireClass = classForName("dm.persist.cust.LockerHire") : lockerHireClass);
    lockerHire.setBank(lockerKeyRegister.getBank());
    lockerHire.setBranch(lockerKeyRegister.getBranch());
    lockerHire.setLockerType(lockerKeyRegister.getLockerType());
    lockerHire.setLockerNo(lockerKeyRegister.getLockerNo());
    // Only hire rows with status "A" for this locker get the new key number.
    lockerHire.setLockerStatus("A");

    LockerHire lockerHireUpd = new LockerHire();
    lockerHireUpd.initPrimitivesAsNull();
    lockerHireUpd.setKeyNo(keyNo);
    try {
      getDataMgr().updatePO(lockerHireUpd, query);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.upd.table", new Object[]{"LCKHIREREGISTER"}), e);
    }
  }

  private void updateLockerNumberKeyNo(LockerKeyRegister lockerKeyRegister, String keyNo) throws RemoteException {

    QueryByExample query = new QueryByExample();
    LockerNumber lockerNumber = (LockerNumber) query.makeExamplePO(lockerNumberClass == null ? lockerNumberClass = classForName("dm.persist.cust.LockerNumber") : lockerNumberClass);
    lockerNumber.setBank(lockerKeyRegister.getBank());
    lockerNumber.setBranch(lockerKeyRegister.getBranch());
    lockerNumber.setLockerType(lockerKeyRegister.getLockerType());
    lockerNumber.setLockerNo(lockerKeyRegister.getLockerNo());

    LockerNumber lockerNmbrUpd = new LockerNumber();
    lockerNmbrUpd.setKeyNo(keyNo);
    try {
      getDataMgr().updatePO(lockerNmbrUpd, query);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.upd.table", new Object[]{"LOCKERNMBRMASTER"}), e);
    }
  }

  private void updateLockerKeyRegisterKeyNo(LockerKeyRegister lockerKeyRegister, String keyNo) throws RemoteException {

    QueryByExample query = new QueryByExample();
    LockerKeyRegister lockerKeyRegister1 = (LockerKeyRegister) query.makeExamplePO(lockerKeyRegisterClass == null ? lockerKeyRegisterClass = classForName("dm.persist.cust.LockerKeyRegister") : lockerKeyRegisterClass);
    lockerKeyRegister1.setBank(lockerKeyRegister.getBank());
    lockerKeyRegister1.setBranch(lockerKeyRegister.getBranch());
    lockerKeyRegister1.setLockerType(lockerKeyRegister.getLockerType());
    lockerKeyRegister1.setLockerNo(lockerKeyRegister.getLockerNo());

    LockerKeyRegister lockerKeyReg = new LockerKeyRegister();
    lockerKeyReg.setKeyNo(keyNo);

    try {
      getDataMgr().updatePO(lockerKeyReg, query);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.upd.table", new Object[]{"LOCKERKEYREGISTER"}), e);
    }
  }

  /**
   * Changes the sub code of the MIS row matched by account ISN and main code.
   */
  private void updateAcctMisCode(long acctIsn, String mainCode, String subCode) throws RemoteException {

    AcctMisCode acctMisCode = new AcctMisCode();
    acctMisCode.initPrimitivesAsNull();
    acctMisCode.setSubCode(subCode);

    QueryByExample query = new QueryByExample();
    AcctMisCode acctMisCodeKey = (AcctMisCode) query.makeExamplePO(acctMisCodeClass == null ? acctMisCodeClass = classForName("dm.persist.accounts.AcctMisCode") : acctMisCodeClass);
    acctMisCodeKey.setAcctIsn(acctIsn);
    acctMisCodeKey.setMainCode(mainCode);

    try {
      getDataMgr().updatePO(acctMisCode, query);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.upd.table", new Object[]{"ACMISCODES"}), e);
    }
  }

  /**
   * Throws if a lost or broken key entry already exists for this locker on this date. Otherwise it
   * returns false, so it never returns true.
   */
  private boolean assertLockerKeyLostBrokenAbsent(String bank, String branch, String lockerType, int lockerNo, java.sql.Date date) throws RemoteException {

    int count = countLockerKeyLostBrokenHistory(bank, branch, lockerType, lockerNo, date);
    if (count > 0) {
      throw new DMEjbException(new ExCode("locker.key.lost.broken.dtls.already.entered"));
    }
    return false;
  }

  private int countLockerKeyLostBrokenHistory(String bank, String branch, String lockerType, int lockerNo, java.sql.Date date) throws RemoteException {

    QueryByExample query = new QueryByExample();
    LockerKeyLostBrokenHistory lockerKeyLostBrokenHistory = (LockerKeyLostBrokenHistory) query.makeExamplePO(classRefCapT == null ? classRefCapT = classForName("dm.persist.cust.LockerKeyLostBrokenHistory") : classRefCapT);
    lockerKeyLostBrokenHistory.setBank(bank);
    lockerKeyLostBrokenHistory.setBranch(branch);
    lockerKeyLostBrokenHistory.setLockerType(lockerType);
    lockerKeyLostBrokenHistory.setLockerNo(lockerNo);
    lockerKeyLostBrokenHistory.setEventDate(date);

    int count = 0;
    try {
      count = getDataMgr().getCountRows(query);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"LCKKEYLOSBROKEHIST"}), e);
    }
    return count;
  }

  /**
   * Throws when fetchLockerHire finds no matching hire, so callers always receive a hire row.
   */
  private LockerHire fetchAuthorizedLockerHire(String bank, String branch, String lockerType, int lockerNo) throws RemoteException {

    LockerHire lockerHireKey = new LockerHire();
    lockerHireKey.setBank(bank);
    lockerHireKey.setBranch(branch);
    lockerHireKey.setLockerType(lockerType);
    lockerHireKey.setLockerNo(lockerNo);
    lockerHireKey.setLockerStatus("'A'");
    LockerHire lockerHire = this.fetchLockerHire(lockerHireKey, false);
    if (lockerHire == null) {
      throw new DMEjbException(new ExCode("locker.no.is.not.authorized", new Object[]{new Integer(lockerNo)}));
    }
    return lockerHire;
  }

  /**
   * Marks which rows of a grid hold an empty mandatory column, where each row has colsInRows
   * columns. Null, "" and the "." placeholder from fetchAdditionalInfoColumns2 count as empty. The
   * result is the TreeSet's text form, sorted and without duplicates: with colsInRows 3, gaps at
   * indexes 1, 2 and 7 give "[1, 3]". No gaps gives "[]".
   */
  private String getMissingMandatoryPositions(Column[] column, int colsInRows) {

    SortedSet soretedSet = new TreeSet();
    for (int i = 0, n = 0; column != null && i < column.length; i++) {
      if (column[i].isMandatory() && (column[i].getValue() == null || column[i].getValue().equals("") || column[i].getValue().equals("."))) {
        // Turns the index into a 1-based row number, so index 0 is row 1 and index colsInRows is
        // row 2. A colsInRows of zero throws here, but only once an empty mandatory column is
        // found.
        n = (i / colsInRows) + 1;
        soretedSet.add(new Integer(n));
      }
    }
    return soretedSet.toString();
  }

  private Column[] fetchAdditionalInfoColumns2(AdditionalInfo additionalInfo) throws RemoteException {

    RowSet rowset = null;
    String bank = additionalInfo.getBankCode();
    String branch = additionalInfo.getBranchCode();
    String txnType = additionalInfo.getTransactionType();
    long identityIsn = additionalInfo.getIdentityIsn();

    // Eleven binds in query order: four for the saved-values branch, three for the link filter of
    // the second branch, and four for its NOT IN subquery.
    Object[] objArr = {bank, branch, txnType, new Long(identityIsn), bank, branch, txnType, bank, branch, txnType, new Long(identityIsn)};

    try {
        // The first branch returns columns that already have a saved value. The second returns
        // linked columns with no saved value, giving them "." as the value. Both are merged and
        // sorted by ORDERNO.
        rowset = getDataMgr().getRowSet("SELECT BANK, COLUMNNO, MANDATORY, COLUMNNAME, COLDATATYPE,COLSIZE, VALUE, ORDERNO " +
                        "FROM (SELECT P.BANK, P.COLUMNNO, CL.MANDATORY, CM.COLUMNNAME, CM.COLDATATYPE, CM.COLSIZE, P.VALUE, CL.ORDERNO " +
                        "FROM ADDITIONALINFOVALUES P, COLUMNLINKS CL, COLUMNMASTER CM " +
                        "WHERE P.BANK = ? " +
                        "AND P.BRANCH = ? " +
                        "AND P.TXNTYPE = ? " +
                        "AND P.IDENTITYISN = ? " +
                        "AND CM.COLUMNNO = P.COLUMNNO " +
                        "AND P.BANK = CL.BANK " +
                        "AND P.BRANCH = CL.BRANCH " +
                        "AND P.TXNTYPE = CL.TXNTYPE " +
                        "AND P.COLUMNNO = CL.COLUMNNO " +
                        "AND CL.BANK = CM.BANK " +
                        "AND CL.COLUMNNO = CM.COLUMNNO " +
                        ") A " +
                        "UNION " +
                        "SELECT BANK, COLUMNNO, MANDATORY, COLUMNNAME, COLDATATYPE, COLSIZE, VALUE, ORDERNO " +
                        "FROM (SELECT CL.BANK, CL.COLUMNNO, CL.MANDATORY, CM.COLUMNNAME, CM.COLDATATYPE, CM.COLSIZE,'.' VALUE,CL.ORDERNO " +
                        "FROM  COLUMNLINKS CL, COLUMNMASTER CM " +
                        "WHERE CL.BANK = ? " +
                        "AND CL.BRANCH = ? " +
                        "AND CL.TXNTYPE = ? " +
                        "AND CM.COLUMNNO = CL.COLUMNNO " +
                        "AND CL.COLUMNNO NOT IN (SELECT PA.COLUMNNO FROM ADDITIONALINFOVALUES PA " +
                        "WHERE PA.BANK = ? " +
                        "AND PA.BRANCH = ? " +
                        "AND PA.TXNTYPE = ? " +
                        "AND PA.IDENTITYISN = ? " +
                        "AND CM.COLUMNNO = PA.COLUMNNO)" +
                        ") B " +
                        "ORDER BY ORDERNO "
                , objArr);

        // An empty result means the transaction type has no linked columns, so this is reported as
        // an error instead of returning an empty array.
        if (rowset == null || !rowset.first()) {
            throw new DMEjbException(new ExCode("no.recs.in.table"));
        }

        // Moves to the last row to size the array, then rewinds, so the rowset must be scrollable.
        rowset.last();
        Column[] column = new Column[rowset.getRow()];
        rowset.beforeFirst();
        for (int i = 0; rowset.next(); i++) {
            column[i] = new Column(rowset);
            String value = rowset.getString("VALUE");

            column[i].setValue(value);

            boolean mandatory = false;
            // Only "Y", in either case, marks a column as mandatory.
            if (rowset.getString("MANDATORY").equalsIgnoreCase("Y")) {
                mandatory = true;
            }
            column[i].setMandatory(mandatory);
        }
        rowset.close();
        return column;
    } catch (SQLException e) {
        throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"COLUMNMASTER"}), e);
    }

  }

  public int modifyPanNo(AuditTrail auditTrail, String custId, String bank)
          throws RemoteException, Exception {
    int isFraud = 0;
    getDataMgr();
    // custIsn is read before initPrimitivesAsNull below and set again afterwards, so the audit row
    // keeps the customer.
    long custIsn = auditTrail.getCustIsn();
    String newValue = auditTrail.getNewValue();
    String changeIndicator = "M";
    auditTrail.getOldValue();
    // The fraud check runs on the new PAN before the update. Its result is what this method
    // returns.
    isFraud = isFraudCustOrPanExist(bank, custId, auditTrail.getNewValue());
    updatePanNo(auditTrail.getBank(), custId, newValue, false);
    auditTrail.initPrimitivesAsNull();
    auditTrail.setColumnName("PANGIRNO");
    auditTrail.setColumnTableName("CUSTOMER");
    auditTrail.setChangeIndicator(changeIndicator);
    auditTrail.setCustIsn(custIsn);

    try {
      getMainMgr().insertAuditTrail(auditTrail);
    } catch (Exception e) {
      // a failed audit trail insert does not fail the PAN update
    }
    return isFraud;

  }

  public void rejectSignPhoto(String bank, String branch, long isn, long signIsn, Date transDate) throws RemoteException, Exception {
    int[] inOutParamTypes = {Types.INTEGER, Types.VARCHAR};
    Object[] inOutParams = {bank, new Long(isn), new Long(signIsn), branch, transDate};
    try {
      getDataMgr().callProcedure("{call dmsp_rejectsignature(?,?,?,?,?,?,?)}", inOutParams, inOutParamTypes);
    } catch (Exception e) {
      throw new Exception(e.getMessage());
    }
  }

  /**
   * Builds one Customer per ACCOUNTMASTER row of the customer id. The first next() only checks
   * that at least one row exists. Each row also looks up the account ISN through getWebLogger,
   * which is one extra call per account.
   */
  public Customer[] fetchCustId(String custId) throws RemoteException {

    RowSet rowset = null;
    Customer[] acctCustomers = null;
    AccountKey accountKey = null;
    Object[] objArray = {custId};
    Object[] objAccountMaster = {"ACCOUNTMASTER"};
    try {
      rowset = getDataMgr().getRowSet("SELECT * FROM ACCOUNTMASTER WHERE CUSTOMERID = ?", objArray);
      if (rowset == null || !rowset.next()) {
        throw new DMEjbException(new ExCode("no.recs.in.table", objAccountMaster));
      }

      // Sizes the array from the last row number, then rewinds to read from the start.
      rowset.last();
      acctCustomers = new Customer[rowset.getRow()];

      rowset.beforeFirst();
      for (int i = 0; rowset.next(); i++) {
        acctCustomers[i] = new Customer();
        accountKey = new AccountKey();
        accountKey.setBank(rowset.getString("BANK"));
        accountKey.setBranch(rowset.getString("BRANCH"));
        accountKey.setModule(rowset.getString("MODULE"));
        accountKey.setScheme(rowset.getString("SCHEME"));
        accountKey.setAcctNo(rowset.getString("ACCOUNTNO"));
        accountKey.setAcctISN(getWebLogger().getCustomerAccount(accountKey, true).getAcctIsn());
        acctCustomers[i].setCustId(rowset.getString("CUSTOMERID"));
        acctCustomers[i].setName(rowset.getString("NAMELONG"));
        acctCustomers[i].setAcctKey(accountKey);
        acctCustomers[i].setStatus(rowset.getString("ACCOUNTSTATUS"));
        acctCustomers[i].setLocalLedgerBalance(rowset.getDouble("LOCALLEDGERBALANCE"));
      }
      rowset.close();
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table", objAccountMaster), e);
    }
    return acctCustomers;
  }

  /**
   * Sets FRAUDCUST to "Y" on the customer row matched by bank and customer id.
   */
  public void updateFraudCust(String bank, String custId) throws RemoteException {

    Customer custmrReg = new Customer();
    custmrReg.initPrimitivesAsNull();
    custmrReg.setFraudCust("Y");

    QueryByExample queryCust = new QueryByExample();
    Customer custmrRegKey = (Customer) queryCust.makeExamplePO(customerClass == null ? customerClass = classForName("dm.persist.cust.Customer") : customerClass);
    custmrRegKey.setBank(bank);
    custmrRegKey.setCustId(custId);

    try {
      getDataMgr().updatePO(custmrReg, queryCust);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.upd.table", new Object[]{"CUSTOMER"}), e);
    }
  }

  /**
   * Sets freeze code 'T' on every account of the customer, across all banks and branches.
   */
  public void updateAccountStatus(String custId) throws RemoteException {

    String query = null;

    try {
      Object[] objArray = {custId};
      query = "UPDATE ACCOUNTMASTER "
              + "SET FREEZECODE = 'T' "
              + "WHERE CUSTOMERID = ? ";

      getDataMgr().updateRecord(query, objArray);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.updating.accountmaster"), e);
    }
  }

  /**
   * A null array writes nothing. Each account gets its own register row with action "F" and freeze
   * type "T", which is the same code updateAccountStatus writes to ACCOUNTMASTER.
   */
  public void insertFreezRegister(Customer[] customer, String tellerId, java.sql.Date transDate, String recordAtBranch) throws RemoteException {
    int serialNo = 0;
    String reason = "CUSTOMER IS A FRAUD";
    if (customer != null) {
      for (int i = 0; i < customer.length; i++) {
        // The serial number is fetched for each row just before that row is inserted.
        serialNo = fetchNextFreezeSerialNo(customer[i].getCustId(), transDate);
        FreezeRegister freez = new FreezeRegister();
        freez.setBank(customer[i].getAcctKey().getBank());
        freez.setBranch(customer[i].getAcctKey().getBranch());
        freez.setModule(customer[i].getAcctKey().getModule());
        freez.setScheme(customer[i].getAcctKey().getScheme());
        freez.setAcctNo(customer[i].getAcctKey().getAcctNo());
        freez.setAcctIsn(customer[i].getAcctKey().getAcctISN());
        freez.setAction("F");
        freez.setFreezeType("T");
        freez.setOperatorId(tellerId);
        freez.setOfficerId(tellerId);
        freez.setTransactionDate(transDate);
        freez.setReason(reason);
        freez.setRecordedAtBranch(recordAtBranch);
        freez.setTime(DateUtil.getTimestamp(transDate));
        freez.setCustId(customer[i].getCustId());
        freez.setSerialNo(serialNo);
        // An insert failure stops the loop, so rows already inserted for earlier accounts stay
        // written.
        try {
          getDataMgr().insertPO(freez);
        } catch (SQLException e) {
          throw new DMEjbException(new ExCode("error.ins.table", new Object[]{"FREEZEREGISTER"}), e);
        }
      }
    }
  }

  /**
   * True when any fraud row exists for the customer id, whatever the bank.
   */
  private boolean isFraudCustomer2(String custId) throws RemoteException {

    int count = 0;
    QueryByExample query = new QueryByExample();
    FraudCustomer fraudCust = (FraudCustomer) query.makeExamplePO(classRefCapU == null ? classRefCapU = classForName("dm.persist.cust.FraudCustomer") : classRefCapU);
    fraudCust.setCustId(custId);

    try {
      count = getDataMgr().getCountRows(query);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.count.rows"), e);
    }
    if (count > 0) {
      return true;
    } else {
      return false;
    }
  }

  public ShareMember fetchShareMemberMaster(String shareHolderNo, boolean raiseException) throws RemoteException {

    ShareMember shareMember = null;
    QueryByExample query = new QueryByExample();
    ShareMember shareMemberKey = (ShareMember) query.makeExamplePO(shareMemberClass == null ? shareMemberClass = classForName("dm.persist.trans.ShareMember") : shareMemberClass);
    shareMemberKey.setShareHolderNo(shareHolderNo);

    try {
      shareMember = (ShareMember) getDataMgr().getPO(query);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table"));
    }

    // With raiseException false, a missing share holder is returned as null.
    if (shareMember == null) {
      if (raiseException) {
        throw new DMEjbException(new ExCode("please.enter.valid.share.holder.no"));
      }
    }

    return shareMember;
  }

  /**
   * Returns null when no rows match. Only MIS codes grouped "I" or "B" are included, and an empty
   * grouping counts as "B". The order follows ORDEROFENTRY.
   */
  public MisCode[] getMISCodesDetails(String bank, String module, String scheme) throws RemoteException {

    RowSet rowSet = null;
    MisCode[] misCode = null;
    String optional = null;
    Object[] objArr = null;
    objArr = new Object[]{bank, module, scheme};

    try {
      rowSet = getDataMgr().getRowSet(
              "SELECT A.*, B.DESCRIPTION,B.MISGROUPING, B.APPLICABLEFOR"
              + " FROM MDLMISCDREQMT A, MISCODES B "
              + " WHERE A.BANK=? AND A.MODULE=? AND A.SCHEME=?"
              + " AND A.BANK = B.BANK"
              + " AND A.MISCODE = B.MISCODE AND NVL(B.MISGROUPING, 'B') IN ('I', 'B')"
              + " ORDER BY A.ORDEROFENTRY", objArr);

      rowSet.last();
      int rows = rowSet.getRow();
      rowSet.beforeFirst();

      if (rowSet != null && rowSet.next()) {
        misCode = new MisCode[rows];
        rowSet.beforeFirst();

        int i = 0;
        while (rowSet.next()) {
          misCode[i] = new MisCode();
          optional = rowSet.getString("OPTIONAL");
          if (optional != null && optional.equalsIgnoreCase("Y")) {
            misCode[i].setOptional(false);
          } else {
            misCode[i].setOptional(true);
          }

          i++;
        }
      }
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table",
              new Object[]{"MISCODES"}), e);
    }
    return misCode;
  }

  /**
   * The financial year is the year of the branch's year-begin date.
   */
  private void updateCustomerTds(AccountInfo accountInfo) throws RemoteException {

    String bank = accountInfo.getBank();
    String branch = accountInfo.getBranch();

    CustomerTDS custTds = new CustomerTDS();
    int finYear = DateUtil.getYear(AppParams.getBranchParam(bank, branch).getYearBeginDate());

    QueryByExample queryAcctCust = new QueryByExample();
    CustomerTDS customerTdsKey = (CustomerTDS) queryAcctCust.makeExamplePO(customerTdsClass == null ? customerTdsClass = classForName("dm.persist.cust.CustomerTDS") : customerTdsClass);
    customerTdsKey.setBank(bank);

    // When TDS is not kept bank-wide, the branch is added to the key. Otherwise the update reaches
    // the customer's TDS rows in every branch of the bank for that year.
    if (AppParams.getBankParam(bank).getBankWiseTds().equalsIgnoreCase("N")) {
      customerTdsKey.setBranch(branch);
    }

    customerTdsKey.setFinancialYear(finYear);
    customerTdsKey.setCustIsn(accountInfo.getCustomerAccount().getCustIsn());

    custTds.initPrimitivesAsNull();
    custTds.setDateOfExemption(accountInfo.getCustomerTds().getDateOfExemption());
    custTds.setTdsExemptReason(accountInfo.getCustomerTds().getTdsExemptReason());
    // After the primitives are nulled, isTaxExempted is forced into the update, so the flag is
    // written whether it is true or false.
    custTds.forceUpdate("isTaxExempted");
    custTds.setIsTaxExempted(accountInfo.getCustomerTds().isTaxExempted());
    try {
      getDataMgr().updatePO(custTds, queryAcctCust);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.upd.table", new Object[]{"CUSTIDFORTDS"}), e);
    }
  }

  /**
   * The type is checked first, so a bad or closed type is reported before any locker number error.
   */
  public LockerHire validateLockerTypeAndNo(Signature signature) throws RemoteException {

    LockerHire lockerHire = null;
    validateLockerType(signature);
    lockerHire = fetchLockerHire2(signature);
    return lockerHire;
  }

  /**
   * Rejects a type that is missing or whose status is "O" or "W" in any case. A null status
   * passes.
   */
  private void validateLockerType(Signature signature) throws RemoteException {

    QueryByExample query = new QueryByExample();
    LockerType lockerType = (LockerType) query.makeExamplePO(lockerTypeClass == null ? lockerTypeClass = classForName("dm.persist.cust.LockerType") : lockerTypeClass);
    lockerType.setBank(signature.getBank());
    lockerType.setBranch(signature.getBranch());
    lockerType.setLockerType(signature.getLockerType());

    LockerType lockerTypeRet = null;
    try {
      lockerTypeRet = (LockerType) getDataMgr().getPO(query);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"LOCKERTYPEMASTER"}));
    }

    if (lockerTypeRet == null) {
      throw new DMEjbException(new ExCode("invalid.locker.type", new Object[]{signature.getLockerType()}));
    }

    String stat = lockerTypeRet.getLockerStatus();

    if (stat != null) {
      if ((stat.equalsIgnoreCase("O")) || (stat.equalsIgnoreCase("W"))) {
        throw new DMEjbException(new ExCode("invalid.locker.type", new Object[]{signature.getLockerType()}));
      }
    }
  }

  private LockerHire fetchLockerHire2(Signature signature) throws RemoteException {

    QueryByExample query = new QueryByExample();
    LockerHire lockerHire = (LockerHire) query.makeExamplePO(lockerHireClass == null ? lockerHireClass = classForName("dm.persist.cust.LockerHire") : lockerHireClass);
    lockerHire.setBank(signature.getBank());
    lockerHire.setBranch(signature.getBranch());
    lockerHire.setLockerType(signature.getLockerType());
    lockerHire.setLockerNo(signature.getLockerNo());

    // The status filter applies only when the signature supplies one. Otherwise a hire in any
    // status matches.
    if (signature.getLockerStatus() != null) {
      lockerHire.setLockerStatus(signature.getLockerStatus());
    }

    LockerHire lockerHireRet = null;
    try {
      lockerHireRet = (LockerHire) getDataMgr().getPO(query);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"LCKHIREREGISTER"}));
    }
    if (lockerHireRet == null) {
      throw new DMEjbException(new ExCode("invalid.locker.number"));
    }

    return lockerHireRet;
  }

}
