/*
 * Describes how a general ledger record maps onto the GENERALLEDGER table and carries one record's
 * values as bean properties. A static DmHashArray pairs each logical property name with its
 * column, its accessor name and a flag, and it is filled once when the class loads. The lookup
 * methods read that shared table, and getReverseMapping inverts it into a column-to-property map
 * built on first use and reused by every instance. The composite key is Bank, Branch and AcctIsn.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;
import java.util.List;

import javax.sql.RowSet;

public abstract class GeneralLedgerBase extends AccountBase{
  /**
   * Shared by every instance; it is filled in the static block below before any instance exists,
   * and is only read afterwards.
   */
  private static DmHashArray map = new DmHashArray();
  /**
   * Cache for getReverseMapping, null until first use; volatile so a thread that sees the
   * reference also sees the fully built map behind it.
   */
  private static volatile HashMap reverseMapping = null;
  public static final String TABLE_NAME = "GENERALLEDGER";
  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH = "Branch";
  public static final String PROP_MODULE = "Module";
  public static final String PROP_SCHEME = "Scheme";
  public static final String PROP_ACCT_NO = "AcctNo";
  public static final String PROP_ACCT_ISN = "AcctIsn";
  public static final String PROP_DESC = "Desc";
  public static final String PROP_GL_TYPE = "GlType";
  public static final String PROP_OPENING_BAL = "OpeningBal";
  public static final String PROP_IS_TRANSACTION_ALLOWED = "isTransactionAllowed";
  public static final String PROP_IS_DAILY_PRODUCTS = "isDailyProducts";
  public static final String PROP_CURRENCY_CODE = "CurrencyCode";
  public static final String PROP_TYPE_OF_BALANCE = "TypeOfBalance";
  public static final String PROP_IS_LEDGER_CONTRA_HEAD = "isLedgerContraHead";
  public static final String PROP_IS_CALC_BALANCE = "isCalcBalance";
  /**
   * Holds property names, not column names. The same array goes to every caller of
   * getPrimaryKeyFields, so callers must not change it.
   */
  private static final String[] primaryKeyFields = new String[]{
    "Bank",
    "Branch",
    "AcctIsn"
  };
  static{
    // Each entry is property, column, accessor name and flag. Columns do not always follow the
    // names: AcctNo is stored in ACCOUNTNO and OpeningBal in OPENINGBALANCE. The flag is false
    // exactly for the three key properties. Each accessor string names a method declared below, so
    // renaming an accessor means changing its string here too.
    map.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
    map.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
    map.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
    map.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
    map.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
    map.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", false));
    map.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION", "getDesc", true));
    map.put(PROP_GL_TYPE, new DbFieldMap(PROP_GL_TYPE, "GLTYPE", "getGlType", true));
    map.put(PROP_OPENING_BAL, new DbFieldMap(PROP_OPENING_BAL, "OPENINGBALANCE", "getOpeningBal", true));
    map.put(PROP_IS_TRANSACTION_ALLOWED, new DbFieldMap(PROP_IS_TRANSACTION_ALLOWED, "TXNALLOWED", "isTransactionAllowed", true));
    map.put(PROP_IS_DAILY_PRODUCTS, new DbFieldMap(PROP_IS_DAILY_PRODUCTS, "DAILYPRODUCTS", "isDailyProducts", true));
    map.put(PROP_CURRENCY_CODE, new DbFieldMap(PROP_CURRENCY_CODE, "CURRENCYCODE", "getCurrencyCode", true));
    map.put(PROP_TYPE_OF_BALANCE, new DbFieldMap(PROP_TYPE_OF_BALANCE, "TYPEOFBALANCE", "getTypeOfBalance", true));
    map.put(PROP_IS_LEDGER_CONTRA_HEAD, new DbFieldMap(PROP_IS_LEDGER_CONTRA_HEAD, "LEDGERCONTRAHEAD", "isLedgerContraHead", true));
    map.put(PROP_IS_CALC_BALANCE, new DbFieldMap(PROP_IS_CALC_BALANCE, "CALCBALANCE", "isCalcBalance", true));
  };
  
  public GeneralLedgerBase(){
    super();
  }

  public GeneralLedgerBase(RowSet rs){
    super(rs);
  }

  public String[] getPrimaryKeyFields(){
    return primaryKeyFields;
  }

  public String getTableName(){
    return TABLE_NAME;
  }

  /**
   * Returns a new array on each call, so a caller may change it without touching the shared table.
   */
  public String[] getLogicalFields(){
    List keyList = map.getOrderedKeyList();
    return (String[])keyList.toArray(new String[]{});
  }

  /**
   * For example "Desc" gives "DESCRIPTION"; the name must be one of the PROP_ values registered
   * above.
   */
  public String getDbColumnFor(String propertyName){
    return ((DbFieldMap)map.get(propertyName)).getDbColName();
  }

  public boolean isModifiable(String propertyName){
    return ((DbFieldMap)map.get(propertyName)).isModifiable();
  }

  public String getGetterMethodFor(String propertyName){
    return ((DbFieldMap)map.get(propertyName)).getGetterMethodName();
  }

  /**
   * Inverts the table once, for example "ACCOUNTISN" to "AcctIsn", and hands every instance the
   * same cached map. Threads racing on the first call each build equal maps from the same table,
   * so whichever assignment lands last gives the same result.
   */
  public HashMap getReverseMapping(){
    String[] logicalFields = getLogicalFields();
    // getLogicalFields as written here never returns null, since toArray always yields an array;
    // if an override returns null, nothing is cached.
    if(logicalFields == null){ return null; }

    if(reverseMapping == null){
      // Filled in a local map and published only after the loop, so no caller reaches a half-built
      // map; the fifteen columns are all distinct, so no entry overwrites another.
      HashMap built = new HashMap(logicalFields.length);
      String logicalField = null, dbColumn = null;
      for(int idx = 0;idx < logicalFields.length;idx++){
        logicalField = logicalFields[idx];
        dbColumn = getDbColumnFor(logicalField);
        built.put(dbColumn, logicalField);
      }
      reverseMapping = built;
    }
    return reverseMapping;
  }

  /**
   * Bank code
   */
  private String bank;
  public String getBank(){
    return bank;
  }
  public void setBank(String bank){
    this.bank = bank;
  }

  /**
   * Branch code
   */
  private String branch;
  public String getBranch(){
    return branch;
  }
  public void setBranch(String branch){
    this.branch = branch;
  }

  /**
   * Module code
   */
  private String module;
  public String getModule(){
    return module;
  }
  public void setModule(String module){
    this.module = module;
  }

  /**
   * Scheme
   */
  private String scheme;
  public String getScheme(){
    return scheme;
  }
  public void setScheme(String scheme){
    this.scheme = scheme;
  }

  /**
   * Account number
   */
  private String acctNo;
  public String getAcctNo(){
    return acctNo;
  }
  public void setAcctNo(String acctNo){
    this.acctNo = acctNo;
  }

  /**
   * Account ISN
   */
  private long acctIsn;
  public long getAcctIsn(){
    return acctIsn;
  }
  public void setAcctIsn(long acctIsn){
    this.acctIsn = acctIsn;
  }

  /**
   * Account description
   */
  private String desc;
  public String getDesc(){
    return desc;
  }
  public void setDesc(String desc){
    this.desc = desc;
  }

  /**
   * General ledger type
   */
  private String glType;
  public String getGlType(){
    return glType;
  }
  public void setGlType(String glType){
    this.glType = glType;
  }

  private double openingBal;
  public double getOpeningBal(){
    return openingBal;
  }
  public void setOpeningBal(double openingBal){
    this.openingBal = openingBal;
  }

  /**
   * Whether transactions are allowed
   */
  private boolean transactionAllowed;
  public boolean isTransactionAllowed(){
    return transactionAllowed;
  }
  /**
   * Boolean setters use the setIs prefix while getters use is, so TXNALLOWED is written through
   * setIsTransactionAllowed.
   */
  public void setIsTransactionAllowed(boolean transactionAllowed){
    this.transactionAllowed = transactionAllowed;
  }

  /**
   * isDailyProducts
   */
  private boolean dailyProducts;
  public boolean isDailyProducts(){
    return dailyProducts;
  }
  public void setIsDailyProducts(boolean dailyProducts){
    this.dailyProducts = dailyProducts;
  }

  /**
   * Currency code
   */
  private String currencyCode;
  public String getCurrencyCode(){
    return currencyCode;
  }
  public void setCurrencyCode(String currencyCode){
    this.currencyCode = currencyCode;
  }

  /**
   * Type of balance
   */
  private String typeOfBalance;
  public String getTypeOfBalance(){
    return typeOfBalance;
  }
  public void setTypeOfBalance(String typeOfBalance){
    this.typeOfBalance = typeOfBalance;
  }

  /**
   * isLedgerContraHead
   */
  private boolean ledgerContraHead;
  public boolean isLedgerContraHead(){
    return ledgerContraHead;
  }
  public void setIsLedgerContraHead(boolean ledgerContraHead){
    this.ledgerContraHead = ledgerContraHead;
  }

  /**
   * Whether the balance is calculated
   */
  private boolean calcBalance;
  public boolean isCalcBalance(){
    return calcBalance;
  }
  public void setIsCalcBalance(boolean calcBalance){
    this.calcBalance = calcBalance;
  }

}
