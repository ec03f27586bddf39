package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This RemAdvHistoryBase is the main purpose of creating a Base class where we can use to inherit latter.
 */


public abstract class RemAdvHistoryBase extends DMPersist
{
 /**
  * One static map shared by all instances, filled once in the static block. getLogicalFields
  * returns keys in the order getOrderedKeyList gives.
  */
 private static DmHashArray dbFieldMap = new DmHashArray();
 /**
  * Built lazily on the first getReverseMapping call and then reused by every instance.
  */
 private static volatile HashMap reverseMapping = null;


 public static final String TABLE_NAME = "REMADVHISTORY";

 // Logical property names
 public static final String PROP_BANK = "Bank";

 public static final String PROP_BRANCH = "Branch";

 public static final String PROP_ADV_DATE = "AdvDate";

 public static final String PROP_ADV_BATCH_NO = "AdvBatchNo";

 public static final String PROP_SERIAL_NO = "SerialNo";

 public static final String PROP_INSTRUMENT_CODE = "InstrumentCode";

 public static final String PROP_INSTRUMENT_SERIES = "InstrumentSeries";

 public static final String PROP_INSTRUMENT_NO = "InstrumentNo";

 public static final String PROP_FROM_BANK = "FromBank";

 public static final String PROP_FROM_BRANCH = "FromBranch";

 public static final String PROP_ADV_REFERENCE_NO = "AdvReferenceNo";

 public static final String PROP_ADV_AMOUNT = "AdvAmount";

 public static final String PROP_ENTERED_DATE = "EnteredDate";

 public static final String PROP_EFFECTIVE_DATE = "EffectiveDate";

 public static final String PROP_USER_ID = "UserId";

 public static final String PROP_OFFICER_ID = "OfficerId";

 public static final String PROP_STATUS = "Status";

 public static final String PROP_REASON = "Reason";

 /**
  * Key fields in key order. These five are the only entries registered below with false as the
  * last argument.
  */
 private static final String[] primaryKeyFields = {PROP_BANK, PROP_BRANCH, PROP_ADV_DATE, PROP_ADV_BATCH_NO, PROP_SERIAL_NO} ;

 static {
 	
 
 // The arguments are the logical name, the column name, the getter name and the last flag. The
 // getter name must match a method on this class exactly.
 dbFieldMap.put(PROP_BANK,new DbFieldMap(PROP_BANK, "BANK", "getBank", false));

 dbFieldMap.put(PROP_BRANCH,new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));

 dbFieldMap.put(PROP_ADV_DATE,new DbFieldMap(PROP_ADV_DATE, "ADVDATE", "getAdvDate", false));

 dbFieldMap.put(PROP_ADV_BATCH_NO,new DbFieldMap(PROP_ADV_BATCH_NO, "ADVBATCHNO", "getAdvBatchNo", false));

 // Logical SerialNo is stored in column SRLNO, not SERIALNO.
 dbFieldMap.put(PROP_SERIAL_NO,new DbFieldMap(PROP_SERIAL_NO, "SRLNO", "getSerialNo", false));

 dbFieldMap.put(PROP_INSTRUMENT_CODE,new DbFieldMap(PROP_INSTRUMENT_CODE, "INSTRUMENTCODE", "getInstrumentCode", true));

 // Several columns are shortened: INSTRSERIES, INSTRNO and ADVREFNO differ from their logical
 // names.
 dbFieldMap.put(PROP_INSTRUMENT_SERIES,new DbFieldMap(PROP_INSTRUMENT_SERIES, "INSTRSERIES", "getInstrumentSeries", true));

 dbFieldMap.put(PROP_INSTRUMENT_NO,new DbFieldMap(PROP_INSTRUMENT_NO, "INSTRNO", "getInstrumentNo", true));

 // FromBank and FromBranch are registered here with String getters.
 dbFieldMap.put(PROP_FROM_BANK,new DbFieldMap(PROP_FROM_BANK, "FROMBANK", "getFromBank", true));

 dbFieldMap.put(PROP_FROM_BRANCH,new DbFieldMap(PROP_FROM_BRANCH, "FROMBRANCH", "getFromBranch", true));

 dbFieldMap.put(PROP_ADV_REFERENCE_NO,new DbFieldMap(PROP_ADV_REFERENCE_NO, "ADVREFNO", "getAdvReferenceNo", true));

 dbFieldMap.put(PROP_ADV_AMOUNT,new DbFieldMap(PROP_ADV_AMOUNT, "ADVAMOUNT", "getAdvAmount", true));

 dbFieldMap.put(PROP_ENTERED_DATE,new DbFieldMap(PROP_ENTERED_DATE, "ENTEREDDATE", "getEnteredDate", true));

 dbFieldMap.put(PROP_EFFECTIVE_DATE,new DbFieldMap(PROP_EFFECTIVE_DATE, "EFFECTIVEDATE", "getEffectiveDate", true));

 dbFieldMap.put(PROP_USER_ID,new DbFieldMap(PROP_USER_ID, "USERID", "getUserId", true));

 dbFieldMap.put(PROP_OFFICER_ID,new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));

 dbFieldMap.put(PROP_STATUS,new DbFieldMap(PROP_STATUS, "STATUS", "getStatus", true));

 dbFieldMap.put(PROP_REASON,new DbFieldMap(PROP_REASON, "REASON", "getReason", true));

 }

 private String bank;
 private String branch;
 private Date advDate;
 private long advBatchNo;
 private String serialNo;
 private String instrumentCode;
 private String instrumentSeries;
 private long instrumentNo;
 private String fromBank;
 private String fromBranch;
 private String advReferenceNo;
 private double advAmount;
 private Date enteredDate;
 private Date effectiveDate;
 private String userId;
 private String officerId;
 private String status;
 private String reason;

 /**
 * Constructor
 */
 public RemAdvHistoryBase()
 {
 }

 /**
 * Constructor
 * @param rowSet 
 */
 public RemAdvHistoryBase(RowSet rowSet)
 {
  super(rowSet);
 }

 public String[] getPrimaryKeyFields()
 {
    return primaryKeyFields;
 }

 /**
 * Get TableName.
 * @return String tableName.
 */
 public String getTableName()
 {
  return TABLE_NAME;
 }

 /**
 * Get logical fields.
 * @return logical field names in order.
 */
 public String[] getLogicalFields()
 {
  // The list from getOrderedKeyList is converted to a typed String array. A fresh array is
  // returned on each call.
  return (String[])dbFieldMap.getOrderedKeyList().toArray(new String[0]);
 }

 /**
 * Get db column for a logical field.
 * @param dbColumn logical field name
 * @return dbColName.
 */
 public String getDbColumnFor(String dbColumn)
 {
  // An unknown logical name makes get return null, and the following call then throws
  // NullPointerException.
  return ((DbFieldMap)dbFieldMap.get(dbColumn)).getDbColName();
 }

 /**
 * Check whether a logical field is modifiable.
 * @param logicalName
 * @return boolean isModifiable.
 */
 public boolean isModifiable(String logicalName)
 {
  // Same rule: an unknown name throws NullPointerException rather than returning false.
  return ((DbFieldMap)dbFieldMap.get(logicalName)).isModifiable();
 }

 public String getGetterMethodFor(String prop)
 {
  // Returns the getter name as text, for example "getAdvBatchNo" for AdvBatchNo. An unknown name
  // throws.
  return ((DbFieldMap)dbFieldMap.get(prop)).getGetterMethodName();
 }

 public HashMap getReverseMapping()
 {
  String[] logicalFields = getLogicalFields();
  if(logicalFields == null) return null;


  // Filled once, then kept. Keys are column names and values are logical names, for example
  // "SRLNO" to "SerialNo".
  if(reverseMapping == null)
  {
    HashMap map = new HashMap(logicalFields.length);

    for (int i = 0; i < logicalFields.length; i++)
    {
      String logicalName = logicalFields[i];
      String fieldName = getDbColumnFor(logicalName);
      // Each column name occurs once in the map, so no entry is overwritten.
      map.put(fieldName, logicalName);
    }
    reverseMapping = map;
  }
  return reverseMapping;
 }

 /**
 * Get bank.
 * @return String bank.
 */
 public String getBank()
 {
  return bank;
 }

 /**
 * Set bank.
 * @param bank bank
 */
 public void setBank(String bank)
 {
  this.bank = bank;
 }

 /**
 * Get branch.
 * @return String branch.
 */
 public String getBranch()
 {
  return branch;
 }

 /**
 * Set branch.
 * @param branch branch
 */
 public void setBranch(String branch)
 {
  this.branch = branch;
 }

 /**
 * Get advDate.
 * @return Date advDate.
 */
 public Date getAdvDate()
 {
  return advDate;
 }

 /**
 * Set advDate.
 * @param advDate advDate
 */
 public void setAdvDate(Date advDate)
 {
  this.advDate = advDate;
 }

 /**
 * Get advBatchNo.
 * @return long advBatchNo.
 */
 public long getAdvBatchNo()
 {
  return advBatchNo;
 }

 /**
 * Set AdvBatchNo.
 * @param advBatchNo 
 */
 public void setAdvBatchNo(long advBatchNo)
 {
  this.advBatchNo = advBatchNo;
 }

 /**
 * Get serialNo.
 * @return String serialNo.
 */
 public String getSerialNo()
 {
  return serialNo;
 }

 /**
 * Set serialNo.
 * @param serialNo 
 */
 public void setSerialNo(String serialNo)
 {
  this.serialNo = serialNo;
 }

 /**
 * Get InstrumentCode.
 * @return String instrumentCode.
 */
 public String getInstrumentCode()
 {
  return instrumentCode;
 }

 /**
 * Set instrumentCode.
 * @param instrumentCode instrumentCode 
 */
 public void setInstrumentCode(String instrumentCode)
 {
  this.instrumentCode = instrumentCode;
 }

 /**
 * Get InstrumentSeries.
 * @return String instrumentSeries.
 */
 public String getInstrumentSeries()
 {
  return instrumentSeries;
 }

 /**
 * Set instrumentSeries.
 * @param instrumentSeries instrumentSeries 
 */
 public void setInstrumentSeries(String instrumentSeries)
 {
  this.instrumentSeries = instrumentSeries;
 }

 /**
 * Get instrumentNo.
 * @return long instrumentNo.
 */
 public long getInstrumentNo()
 {
  return instrumentNo;
 }

 /**
 * Set instrumentNo.
 * @param instrumentNo 
 */
 public void setInstrumentNo(long instrumentNo)
 {
  this.instrumentNo = instrumentNo;
 }

 /**
 * Get fromBank.
 * @return String fromBank.
 */
 public String getFromBank()
 {
  return fromBank;
 }

 /**
 * Set fromBank.
 * @param fromBank fromBank 
 */
 public void setFromBank(String fromBank)
 {
  this.fromBank = fromBank;
 }

 /**
 * Get fromBranch.
 * @return String fromBranch.
 */
 public String getFromBranch()
 {
  return fromBranch;
 }

 /**
 * Set fromBranch.
 * @param fromBranch fromBranch 
 */
 public void setFromBranch(String fromBranch)
 {
  this.fromBranch = fromBranch;
 }

 /**
 * Get advReferenceNo.
 * @return String advReferenceNo.
 */
 public String getAdvReferenceNo()
 {
  return advReferenceNo;
 }

 /**
 * Set advReferenceNo.
 * @param advReferenceNo advReferenceNo 
 */
 public void setAdvReferenceNo(String advReferenceNo)
 {
  this.advReferenceNo = advReferenceNo;
 }

 /**
 * Get advAmount.
 * @return double advAmount.
 */
 public double getAdvAmount()
 {
  return advAmount;
 }

 /**
 * Set advAmount.
 * @param advAmount 
 */
 public void setAdvAmount(double advAmount)
 {
  this.advAmount = advAmount;
 }

 /**
 * Get enteredDate.
 * @return Date enteredDate.
 */
 public Date getEnteredDate()
 {
  return enteredDate;
 }

 /**
 * Set enteredDate.
 * @param enteredDate enteredDate 
 */
 public void setEnteredDate(Date enteredDate)
 {
  this.enteredDate = enteredDate;
 }

 /**
 * Get effectiveDate.
 * @return Date effectiveDate.
 */
 public Date getEffectiveDate()
 {
  return effectiveDate;
 }

 /**
 * Set effectiveDate.
 * @param effectiveDate effectiveDate 
 */
 public void setEffectiveDate(Date effectiveDate)
 {
  this.effectiveDate = effectiveDate;
 }

 /**
 * Get userId.
 * @return String userId.
 */
 public String getUserId()
 {
  return userId;
 }

 /**
 * Set userId.
 * @param userId userId 
 */
 public void setUserId(String userId)
 {
  this.userId = userId;
 }

 /**
 * Get officerId.
 * @return String officerId.
 */
 public String getOfficerId()
 {
  return officerId;
 }

 /**
 * Set officerId.
 * @param officerId officerId 
 */
 public void setOfficerId(String officerId)
 {
  this.officerId = officerId;
 }

 /**
 * Get Status.
 * @return String status.
 */
 public String getStatus()
 {
  return status;
 }

 /**
 * Set status.
 * @param status status 
 */
 public void setStatus(String status)
 {
  this.status = status;
 }

 /**
 * Get Reason.
 * @return String reason.
 */
 public String getReason()
 {
  return reason;
 }

 /**
 * Set reason.
 * @param reason reason 
 */
 public void setReason(String reason)
 {
  this.reason = reason;
 }
}
