/*
 * Holds one row of the RTNEREJECTIONCODE table as a MaintainablePO with four text properties:
 * Bank, TransactionType, ReturnCode and RejectionReason. A static registry, filled once when the
 * class loads, links each property to its column and getter name. The lookup methods read that
 * registry, and getReverseMapping inverts it into a column-to-property map cached for all
 * instances. It follows the same scheme as the upload-row class beside it but keeps its own
 * registry and cache.
 */
package dm.persist.rtgs;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 *
 * <p>Title: RtNeRejectionCode</p>
 * <p>Description:- Persistent RtNeRejectionCode Class.
 * </p>
 */

public abstract class RtNeRejectionCodeBase extends MaintainablePO {

  /**
   * This class's own static registry, so entries here affect only this table.
   */
  private static DmHashArray fieldMap = new DmHashArray();
  private static volatile HashMap reverseMapping = null;
  public static final String TABLE_NAME = "RTNEREJECTIONCODE";
  public static final String PROP_BANK = "Bank";
  public static final String PROP_TRANSACTION_TYPE = "TransactionType";
  public static final String PROP_RETURN_CODE = "ReturnCode";
  public static final String PROP_REJECTION_REASON = "RejectionReason";

  /**
   * No key properties are declared; getPrimaryKeyFields returns this empty array.
   */
  private static final String[] primaryKeys = new String[]{
  };
  private String bank;
  private String transactionType;
  private String returnCode;
  private String rejectionReason;

  static {
    fieldMap.put(PROP_BANK,new DbFieldMap(PROP_BANK,"BANK","getBank",true));
    // TransactionType is stored in column TXNTYPE; the other three columns are their property
    // names in upper case.
    fieldMap.put(PROP_TRANSACTION_TYPE,new DbFieldMap(PROP_TRANSACTION_TYPE,"TXNTYPE","getTransactionType",true));
    fieldMap.put(PROP_RETURN_CODE,new DbFieldMap(PROP_RETURN_CODE,"RETURNCODE","getReturnCode",true));
    fieldMap.put(PROP_REJECTION_REASON,new DbFieldMap(PROP_REJECTION_REASON,"REJECTIONREASON","getRejectionReason",true));
  }

  public RtNeRejectionCodeBase() {
  }

  public RtNeRejectionCodeBase(RowSet dataSet) {
    super(dataSet);
  }

  public String[] getPrimaryKeyFields() {
    return RtNeRejectionCodeBase.primaryKeys;
  }

  public String getTableName() {
    return  RtNeRejectionCodeBase.TABLE_NAME;
  }

  public String[] getLogicalFields() {
     return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
  }

  /**
   * Only the four registered names have an entry to cast and read; for example "ReturnCode" gives
   * "RETURNCODE".
   */
  public String getDbColumnFor(String propertyName) {
    return ((DbFieldMap)fieldMap.get(propertyName)).getDbColName();
  }

  public boolean isModifiable(String propertyName) {
    return ((DbFieldMap)fieldMap.get(propertyName)).isModifiable();
  }
  public String getGetterMethodFor(String propertyName) {
    return ((DbFieldMap)fieldMap.get(propertyName)).getGetterMethodName();
  }
   /**
    * Built once and shared: "TXNTYPE" maps back to "TransactionType", and the map is published
    * through the volatile field only after all four puts.
    */
   public HashMap getReverseMapping(){

        String[] logicalFields = this.getLogicalFields();
        if(logicalFields == null) return null;
        if(reverseMapping == null){
            HashMap map = new HashMap(logicalFields.length);
             for(int j=0;j<logicalFields.length;j++){
                  String logicalField = logicalFields[j];
                  String dbCol =  this.getDbColumnFor(logicalField);
                  map.put(dbCol,logicalField);
             }
            reverseMapping = map;
        }
        return reverseMapping;
    }

  public String getBank(){
      return bank;
    }
    public void setBank(String bank){
      this.bank=bank;
    }
    public String getTransactionType(){
      return transactionType;
    }
    public void setTransactionType(String transactionType){
      this.transactionType=transactionType;
    }
    public String getReturnCode(){
      return returnCode;
    }
    public void setReturnCode(String returnCode){
      this.returnCode=returnCode;
    }
    public String getRejectionReason(){
      return rejectionReason;
    }
    public void setRejectionReason(String rejectionReason){
      this.rejectionReason=rejectionReason;
    }


}
