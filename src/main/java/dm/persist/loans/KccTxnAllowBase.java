/*
 * Represents one KCCTXNALLOW row, keyed by bank and transaction name, with credit and debit
 * allowance values. It extends MaintainablePO rather than DMPersist. A static map links each of
 * the four properties to its column, getter name and modifiable flag, and the lookup methods
 * answer from it. A reverse map is built lazily and shared by all instances.
 */
package dm.persist.loans;

import javax.sql.RowSet;

/**
 * base persistent object class to represent table- KCCTXNALLOW
 */
public abstract class KccTxnAllowBase extends  dm.persist.mmaint.MaintainablePO  {
  
  private static dm.bean.utils.DmHashArray fieldMap=new dm.bean.utils.DmHashArray();
  
  private static volatile java.util.HashMap reverseMapping=null;
  
  public static final String TABLE_NAME="KCCTXNALLOW";
  
  public static final String PROP_BANK="Bank";
  public static final String PROP_TRANSACTION_NAME="TransactionName";
  public static final String PROP_CR_ALLOWED="CrAllowed";
  public static final String PROP_DR_ALLOWED="DrAllowed";
  
  /**
   * Both key properties are registered as not modifiable; only the two allowance fields are
   * modifiable.
   */
  private static final String[] primaryKeyFields={PROP_BANK,PROP_TRANSACTION_NAME};
  
  static {
    //fieldName,dbColName,getterMethod,modifiable
    fieldMap.put(PROP_BANK,new dm.persist.common.DbFieldMap(PROP_BANK,"BANK","getBank",false));
    // The column name is shortened: TransactionName is stored in TXNNAME.
    fieldMap.put(PROP_TRANSACTION_NAME,new dm.persist.common.DbFieldMap(PROP_TRANSACTION_NAME,"TXNNAME","getTransactionName",false));
    // Both allowance values are kept as Strings, not booleans.
    fieldMap.put(PROP_CR_ALLOWED,new dm.persist.common.DbFieldMap(PROP_CR_ALLOWED,"CRALLOWED","getCrAllowed",true));
    fieldMap.put(PROP_DR_ALLOWED,new dm.persist.common.DbFieldMap(PROP_DR_ALLOWED,"DRALLOWED","getDrAllowed",true));
  }
  
  public KccTxnAllowBase () {
  }
  
  public KccTxnAllowBase (RowSet rs) {
    super(rs);
  }
  
  public String[] getPrimaryKeyFields() {
    // The shared static array is returned as is, so callers must not modify it.
    return primaryKeyFields;
  }
  
  public String getTableName() {
    return TABLE_NAME;
  }
  
  public String[] getLogicalFields() {
    return (String[])fieldMap.getOrderedKeyList().toArray(new String[]{});
  }
  
  public String getDbColumnFor(String logicalFieldName) {
    // For example "TransactionName" gives "TXNNAME".
    return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalFieldName)).getDbColName();
  }
  
  public boolean isModifiable(String logicalFieldName) {
    return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalFieldName)).isModifiable();
  }
  
  public String getGetterMethodFor(String logicalFieldName) {
    return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalFieldName)).getGetterMethodName();
  }
  
  /**
   * Maps columns back to properties, for example "TXNNAME" to "TransactionName". It is built once,
   * locally, then published through the volatile field.
   */
  public java.util.HashMap getReverseMapping() {
    String[] logicalFields=getLogicalFields();
    if(logicalFields==null) return null;
    if(reverseMapping==null) {
      java.util.HashMap map=new java.util.HashMap(logicalFields.length);
      for(int i=0;i<logicalFields.length;i++) {
        String s=logicalFields[i];
        String dbColName=getDbColumnFor(s);
        map.put(dbColName,s);
      }
      reverseMapping = map;
    }
    return reverseMapping;
  }
  
  
  
  /**
   * property setter/getter methods
   */
  
  //bank
  private String bank;
  
  public String getBank() {
    return bank;
  }
  
  public void setBank(String bank) {
    this.bank=bank;
  }
  
  //transactionName
  private String transactionName;
  
  public String getTransactionName() {
    return transactionName;
  }
  
  public void setTransactionName(String transactionName) {
    this.transactionName=transactionName;
  }
  
  //crAllowed
  private String crAllowed;
  
  public String getCrAllowed() {
    return crAllowed;
  }
  
  public void setCrAllowed(String crAllowed) {
    this.crAllowed=crAllowed;
  }
  
  //drAllowed
  private String drAllowed;
  
  public String getDrAllowed() {
    return drAllowed;
  }
  
  public void setDrAllowed(String drAllowed) {
    this.drAllowed=drAllowed;
  }
  
}
