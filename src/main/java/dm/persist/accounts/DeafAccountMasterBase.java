/*
 * Maps one row of DEAFACCOUNTMASTER to a bean. A static table pairs each logical property with its
 * column, its getter name and a flag that isModifiable returns. The key is bank, branch, module,
 * scheme and account number. The other properties are the account ISN, transaction date, name,
 * local ledger balance, new and old module and scheme, and the interest posting from and to dates.
 * The lookup methods and getReverseMapping all read the same table, and the reverse map is built
 * once and then shared. The class is abstract, so rows are created through a subclass such as
 * DeafAccountMaster.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class DeafAccountMasterBase extends DMPersist {

  /**
   * Filled once by the static block and read by every method that takes a logical property name. A
   * subclass that does not redefine these methods, as DeafAccountMaster does not, uses this same
   * table.
   */
  private static DmHashArray fieldMappings = new DmHashArray();

  /**
   * Null until getReverseMapping first runs. It is volatile, so another thread that reads the
   * reference also sees the entries put in before it was assigned.
   */
  private static volatile HashMap reverseColumnMap = null;

  public static final String TABLE_NAME = "DEAFACCOUNTMASTER";

  public static final String PROP_BANK = "Bank";

  public static final String PROP_BRANCH = "Branch";

  public static final String PROP_MODULE = "Module";

  public static final String PROP_SCHEME = "Scheme";

  public static final String PROP_ACCT_NO = "AcctNo";

  public static final String PROP_ACCT_ISN = "AcctIsn";

  public static final String PROP_TRANSACTION_DATE = "TransactionDate";

  public static final String PROP_NAME = "Name";

  public static final String PROP_LOCAL_LEDGER_BALANCE = "LocalLedgerBalance";

  public static final String PROP_NEW_MODULE = "NewModule";

  public static final String PROP_NEW_SCHEME = "NewScheme";

  public static final String PROP_OLD_MODULE = "OldModule";

  public static final String PROP_OLD_SCHEME = "OldScheme";

  public static final String PROP_INT_POST_FROM = "InterestPostFrom";

  public static final String PROP_INT_POST_TO = "InterestPostTo";

  /**
   * Five key properties; the account ISN is mapped but is not part of the key. getPrimaryKeyFields
   * hands out this very array, so an element change is seen by every instance.
   */
  private static final String[] primaryKeyFields = { PROP_BANK, PROP_BRANCH, PROP_MODULE,
      PROP_SCHEME, PROP_ACCT_NO };

  static {
    // The last argument is false for the five key properties and true for the ten others.
    fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
    fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
    fieldMappings.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", false));
    fieldMappings.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", false));
    // AcctNo is stored in ACCOUNTNO and read through getAcctNo. Column names differ from property
    // names here, so callers must go through getDbColumnFor rather than derive one from the other.
    fieldMappings.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", false));
    fieldMappings.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn",
        true));
    // TransactionDate is stored in TXNDATE, another column whose name is not the property name
    // upper-cased.
    fieldMappings.put(PROP_TRANSACTION_DATE, new DbFieldMap(PROP_TRANSACTION_DATE, "TXNDATE",
        "getTransactionDate", true));
    fieldMappings.put(PROP_NAME, new DbFieldMap(PROP_NAME, "NAME", "getName", true));
    fieldMappings.put(PROP_LOCAL_LEDGER_BALANCE, new DbFieldMap(PROP_LOCAL_LEDGER_BALANCE,
        "LOCALLEDGERBALANCE", "getLocalLedgerBalance", true));
    fieldMappings.put(PROP_NEW_MODULE, new DbFieldMap(PROP_NEW_MODULE, "NEWMODULE",
        "getNewModule", true));
    fieldMappings.put(PROP_NEW_SCHEME, new DbFieldMap(PROP_NEW_SCHEME, "NEWSCHEME",
        "getNewScheme", true));
    fieldMappings.put(PROP_OLD_MODULE, new DbFieldMap(PROP_OLD_MODULE, "OLDMODULE",
        "getOldModule", true));
    fieldMappings.put(PROP_OLD_SCHEME, new DbFieldMap(PROP_OLD_SCHEME, "OLDSCHEME",
        "getOldScheme", true));
    fieldMappings.put(PROP_INT_POST_FROM, new DbFieldMap(PROP_INT_POST_FROM, "INTERESTPOSTFROM",
        "getInterestPostFrom", true));
    fieldMappings.put(PROP_INT_POST_TO, new DbFieldMap(PROP_INT_POST_TO, "INTERESTPOSTTO",
        "getInterestPostTo", true));
  }

  private String bank;

  private String branch;

  private String module;

  private String scheme;

  private String acctNo;

  private long acctIsn;

  private Date transactionDate;

  private String name;

  private double localLedgerBalance;

  private String newModule;

  private String newScheme;

  private String oldModule;

  private String oldScheme;

  private Date interestPostFrom;

  private Date interestPostTo;

  /**
   * Creates a new DeafAccountMasterBase object.
   */
  public DeafAccountMasterBase() {
  }

  /**
   * Creates a new DeafAccountMasterBase object.
   */
  public DeafAccountMasterBase(RowSet rs) {
    // Passes the row set to the DMPersist constructor; no column is read here.
    super(rs);
  }

  public String[] getPrimaryKeyFields() {
    return primaryKeyFields;
  }

  public String getTableName() {
    return TABLE_NAME;
  }

  public String[] getLogicalFields() {
    return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
  }

  public String getDbColumnFor(String logicalPropertyName) {
    return ((DbFieldMap) fieldMappings.get(logicalPropertyName)).getDbColName();
  }

  public boolean isModifiable(String logicalPropertyName) {
    return ((DbFieldMap) fieldMappings.get(logicalPropertyName)).isModifiable();
  }

  public String getGetterMethodFor(String logicalPropertyName) {
    // Returns the getter's name, not the method itself, e.g. LocalLedgerBalance gives
    // getLocalLedgerBalance, which a caller can then invoke by name on this bean.
    return ((DbFieldMap) fieldMappings.get(logicalPropertyName)).getGetterMethodName();
  }

  public HashMap getReverseMapping() {
    String[] fieldNames = getLogicalFields();

    if (fieldNames == null)
      return null;

    // Built on the first call only. Two threads arriving at once each build an equal map, and the
    // later assignment stays.
    if (reverseColumnMap == null) {
      HashMap map = new HashMap(fieldNames.length);

      for (int i = 0; i < fieldNames.length; i++) {
        String logProp = fieldNames[i];
        String dbCol = getDbColumnFor(logProp);
        // The column name is the key, e.g. ACCOUNTISN maps to AcctIsn. No two entries share a
        // column, so none is overwritten.
        map.put(dbCol, logProp);
      }
      reverseColumnMap = map;
    }

    return reverseColumnMap;
  }

  public String getBank() {
    return bank;
  }

  public void setBank(String bank) {
    this.bank = bank;
  }

  public String getBranch() {
    return branch;
  }

  public void setBranch(String branch) {
    this.branch = branch;
  }

  public String getModule() {
    return module;
  }

  public void setModule(String module) {
    this.module = module;
  }

  public String getScheme() {
    return scheme;
  }

  public void setScheme(String scheme) {
    this.scheme = scheme;
  }

  public String getAcctNo() {
    return acctNo;
  }

  public void setAcctNo(String acctNo) {
    this.acctNo = acctNo;
  }

  public long getAcctIsn() {
    return acctIsn;
  }

  public void setAcctIsn(long acctIsn) {
    this.acctIsn = acctIsn;
  }

  public Date getTransactionDate() {
    return transactionDate;
  }

  public void setTransactionDate(Date transactionDate) {
    this.transactionDate = transactionDate;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public double getLocalLedgerBalance() {
    return localLedgerBalance;
  }

  public void setLocalLedgerBalance(double localLedgerBalance) {
    this.localLedgerBalance = localLedgerBalance;
  }

  public String getNewModule() {
    return newModule;
  }

  public void setNewModule(String newModule) {
    this.newModule = newModule;
  }

  public String getNewScheme() {
    return newScheme;
  }

  public void setNewScheme(String newScheme) {
    this.newScheme = newScheme;
  }

  public String getOldModule() {
    return oldModule;
  }

  public void setOldModule(String oldModule) {
    this.oldModule = oldModule;
  }

  public String getOldScheme() {
    return oldScheme;
  }

  public void setOldScheme(String oldScheme) {
    this.oldScheme = oldScheme;
  }

  public Date getInterestPostFrom() {
    return interestPostFrom;
  }

  public void setInterestPostFrom(Date interestPostFrom) {
    this.interestPostFrom = interestPostFrom;
  }

  public Date getInterestPostTo() {
    return interestPostTo;
  }

  public void setInterestPostTo(Date interestPostTo) {
    this.interestPostTo = interestPostTo;
  }
}
