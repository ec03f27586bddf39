/*
 * Represents one KCCTXNCODE row as a persistent object keyed by transaction code alone. It extends
 * MaintainablePO. A static map links its three properties to columns, getter names and modifiable
 * flags, and the lookup methods answer from it. The reverse map is built lazily and shared by
 * every instance.
 */
package dm.persist.loans;

import javax.sql.RowSet;

/**
 * base persistent object class to represent table- KCCTXNCODE
 */
public abstract class KccTxnCodeBase extends  dm.persist.mmaint.MaintainablePO  {
  
  private static dm.bean.utils.DmHashArray fieldMap=new dm.bean.utils.DmHashArray();
  
  private static volatile java.util.HashMap reverseMapping=null;
  
  public static final String TABLE_NAME="KCCTXNCODE";
  
  public static final String PROP_BANK="Bank";
  public static final String PROP_TRANSACTION_NAME="TransactionName";
  public static final String PROP_TXN_CODE="TxnCode";
  
  /**
   * The single-field key means a transaction code is unique across banks here. Bank is an
   * ordinary, modifiable property.
   */
  private static final String[] primaryKeyFields={PROP_TXN_CODE};
  
  static {
    //fieldName,dbColName,getterMethod,modifiable
    fieldMap.put(PROP_BANK,new dm.persist.common.DbFieldMap(PROP_BANK,"BANK","getBank",true));
    fieldMap.put(PROP_TRANSACTION_NAME,new dm.persist.common.DbFieldMap(PROP_TRANSACTION_NAME,"TXNNAME","getTransactionName",true));
    // The only entry flagged not modifiable, since it is the key.
    fieldMap.put(PROP_TXN_CODE,new dm.persist.common.DbFieldMap(PROP_TXN_CODE,"TXNCODE","getTxnCode",false));
  }
  
  public KccTxnCodeBase () {
  }
  
  public KccTxnCodeBase (RowSet rs) {
    super(rs);
  }
  
  public String[] getPrimaryKeyFields() {
    // Returns the shared static array; callers must not write into it.
    return primaryKeyFields;
  }
  
  public String getTableName() {
    return TABLE_NAME;
  }
  
  public String[] getLogicalFields() {
    return (String[])fieldMap.getOrderedKeyList().toArray(new String[]{});
  }
  
  public String getDbColumnFor(String logicalFieldName) {
    // For example "TxnCode" gives "TXNCODE" and "TransactionName" gives "TXNNAME".
    return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalFieldName)).getDbColName();
  }
  
  public boolean isModifiable(String logicalFieldName) {
    return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalFieldName)).isModifiable();
  }
  
  public String getGetterMethodFor(String logicalFieldName) {
    return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalFieldName)).getGetterMethodName();
  }
  
  public java.util.HashMap getReverseMapping() {
    // Builds the column-to-property map once into a local map, then publishes it. The result is
    // shared, so callers must not change it.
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
  
  //txnCode
  private String txnCode;
  
  public String getTxnCode() {
    return txnCode;
  }
  
  public void setTxnCode(String txnCode) {
    this.txnCode=txnCode;
  }
  
}
