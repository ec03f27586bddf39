package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This RemAdviseDetailBase is the main purpose of creating a Base class
 * where we can use to inherit latter.
 */
public abstract class RemAdviseDetailBase extends DMPersist
{
 /**
  * A separate static map from RemAdvHistoryBase, shared by all instances of this class.
  */
 private static DmHashArray dbFieldMap = new DmHashArray();
 /**
  * Cached on the first getReverseMapping call and shared by every instance.
  */
 private static volatile HashMap reverseMapping = null;


 public static final String TABLE_NAME = "REMADVISEDETAIL";

 // Logical property names
 public static final String PROP_BANK = "Bank";

 public static final String PROP_BRANCH = "Branch";

 public static final String PROP_ADV_BATCH_NO = "AdvBatchNo";

 public static final String PROP_SERIAL_NO = "SerialNo";

 public static final String PROP_INSTRUMENT_CODE = "InstrumentCode";

 public static final String PROP_INSTRUMENT_SERIES = "InstrumentSeries";

 public static final String PROP_INSTRUMENT_NO = "InstrumentNo";

 public static final String PROP_BENEFICIARY = "Beneficiary";

 public static final String PROP_INSTRUMENT_AMOUNT = "InstrumentAmount";

 public static final String PROP_ADV_BATCH_DATE = "AdvBatchDate";

 public static final String PROP_STATUS = "Status";

 public static final String PROP_PAID_DATE = "PaidDate";

 public static final String PROP_REC_STATUS = "RecStatus";

 public static final String PROP_STATEMENT_DATE = "StatementDate";

 /**
  * AdvBatchDate is the fifth key field here but tenth in registration order. The key order differs
  * from the getLogicalFields order.
  */
 private static final String[] primaryKeyFields = {PROP_BANK,PROP_BRANCH,PROP_ADV_BATCH_NO, PROP_SERIAL_NO, PROP_ADV_BATCH_DATE};

 static
 {
  // All five key fields are the only entries registered with false as the last argument.
  dbFieldMap.put(PROP_BANK,new DbFieldMap(PROP_BANK, "BANK", "getBank", false));

  dbFieldMap.put(PROP_BRANCH,new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));

  dbFieldMap.put(PROP_ADV_BATCH_NO,new DbFieldMap(PROP_ADV_BATCH_NO, "ADVBATCHNO", "getAdvBatchNo", false));

  // Logical SerialNo maps to column SRLNO, as in REMADVHISTORY.
  dbFieldMap.put(PROP_SERIAL_NO,new DbFieldMap(PROP_SERIAL_NO, "SRLNO", "getSerialNo", false));

  dbFieldMap.put(PROP_INSTRUMENT_CODE,new DbFieldMap(PROP_INSTRUMENT_CODE, "INSTRUMENTCODE", "getInstrumentCode", true));

  dbFieldMap.put(PROP_INSTRUMENT_SERIES,new DbFieldMap(PROP_INSTRUMENT_SERIES, "INSTRSERIES", "getInstrumentSeries", true));

  dbFieldMap.put(PROP_INSTRUMENT_NO,new DbFieldMap(PROP_INSTRUMENT_NO, "INSTRNO", "getInstrumentNo", true));

  dbFieldMap.put(PROP_BENEFICIARY,new DbFieldMap(PROP_BENEFICIARY, "BENEFICIARY", "getBeneficiary", true));

  // Column names INSTRAMOUNT and ADVBATCHDT differ from their logical names.
  dbFieldMap.put(PROP_INSTRUMENT_AMOUNT,new DbFieldMap(PROP_INSTRUMENT_AMOUNT, "INSTRAMOUNT", "getInstrumentAmount", true));

  dbFieldMap.put(PROP_ADV_BATCH_DATE,new DbFieldMap(PROP_ADV_BATCH_DATE, "ADVBATCHDT", "getAdvBatchDate", false));

  dbFieldMap.put(PROP_STATUS,new DbFieldMap(PROP_STATUS, "STATUS", "getStatus", true));

  dbFieldMap.put(PROP_PAID_DATE,new DbFieldMap(PROP_PAID_DATE, "PAIDDATE", "getPaidDate", true));

  // RecStatus is a String column here, while ReconciliationInfo keeps a boolean.
  dbFieldMap.put(PROP_REC_STATUS,new DbFieldMap(PROP_REC_STATUS, "RECSTATUS", "getRecStatus", true));

  dbFieldMap.put(PROP_STATEMENT_DATE,new DbFieldMap(PROP_STATEMENT_DATE, "STATEMENTDATE", "getStatementDate", true));
 }

 private String bank;
 private String branch;
 private long advBatchNo;
 private String serialNo;
 private String instrumentCode;
 private String instrumentSeries;
 private long instrumentNo;
 private String beneficiary;
 private double instrumentAmount;
 private Date advBatchDate;
 private String status;
 private Date paidDate;
 private String recStatus;
 private Date statementDate;
 
 /**
 * Constructor
 */
 public RemAdviseDetailBase()
 {
 }

 /**
 * Constructor
 * @param rowSet rowSet.
 */
 public RemAdviseDetailBase(RowSet rowSet)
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
 * @return logical field names in order
 */
 public String[] getLogicalFields()
 {
  // A new typed array on each call, in the order getOrderedKeyList gives.
  return (String[])dbFieldMap.getOrderedKeyList().toArray(new String[0]);
 }

 /**
 * Get db column for a logical field.
 * @param dbColumn logical field name.
 * @return dbColName
 */
 public String getDbColumnFor(String dbColumn)
 {
  // An unknown logical name throws NullPointerException here, as do isModifiable and
  // getGetterMethodFor.
  return ((DbFieldMap)dbFieldMap.get(dbColumn)).getDbColName();
 }

 /**
 * Check whether a logical field is modifiable.
 * @param logicalName logicalName.
 * @return boolean isModifiable.
 */
 public boolean isModifiable(String logicalName)
 {
  return ((DbFieldMap)dbFieldMap.get(logicalName)).isModifiable();
 }

 public String getGetterMethodFor(String prop)
 {
  return ((DbFieldMap)dbFieldMap.get(prop)).getGetterMethodName();
 }


 public HashMap getReverseMapping()
 {
  String[] logicalFields = getLogicalFields();
  if(logicalFields == null) return null;

  // Keys are column names, for example "ADVBATCHDT" to "AdvBatchDate". Each column occurs once, so
  // none is lost.
  if(reverseMapping == null)
  {
    HashMap map = new HashMap(logicalFields.length);

    for (int i = 0; i < logicalFields.length; i++)
    {
      String logicalName = logicalFields[i];
      String fieldName = getDbColumnFor(logicalName);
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
 * Get advBatchNo.
 * @return long advBatchNo.
 */
 public long getAdvBatchNo()
 {
  return advBatchNo;
 }

 /**
 * Set advBatchNo.
 * @param advBatchNo advBatchNo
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
 * @param serialNo serialNo
 */
 public void setSerialNo(String serialNo)
 {
  this.serialNo = serialNo;
 }

 /**
 * Get instrumentCode.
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
 * Get instrumentSeries.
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
 * @param instrumentNo instrumentNo
 */
 public void setInstrumentNo(long instrumentNo)
 {
  this.instrumentNo = instrumentNo;
 }

 /**
 * Get beneficiary.
 * @return String beneficiary.
 */
 public String getBeneficiary()
 {
  return beneficiary;
 }

 /**
 * Set beneficiary.
 * @param beneficiary beneficiary
 */
 public void setBeneficiary(String beneficiary)
 {
  this.beneficiary = beneficiary;
 }

 /**
 * Get instrumentAmount.
 * @return double instrumentAmount.
 */
 public double getInstrumentAmount()
 {
  return instrumentAmount;
 }

 /**
 * Set instrumentAmount.
 * @param instrumentAmount instrumentAmount
 */
 public void setInstrumentAmount(double instrumentAmount)
 {
  this.instrumentAmount = instrumentAmount;
 }

 /**
 * Get advBatchDate.
 * @return Date advBatchDate.
 */
 public Date getAdvBatchDate()
 {
  return advBatchDate;
 }

 /**
 * Set advBatchDate.
 * @param advBatchDate
advBatchDate
*/
public void setAdvBatchDate(Date advBatchDate)
{
this.advBatchDate = advBatchDate;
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
* Get paidDate.
* @return Date paidDate.
*/
public Date getPaidDate()
{
return paidDate;
}

/**
* Set paidDate.
* @param paidDate paidDate
*/
public void setPaidDate(Date paidDate)
{
this.paidDate = paidDate;
}

/**
* Get recStatus.
* @return String recStatus.
*/
public String getRecStatus()
{
return recStatus;
}

/**
* Set recStatus.
* @param recStatus recStatus
*/
public void setRecStatus(String recStatus)
{
this.recStatus = recStatus;
}

/**
* Get statementDate.
* @return Date statementDate.
*/
public Date getStatementDate()
{
return statementDate;
}

/**
* Set statementDate.
* @param statementDate statementDate
*/
public void setStatementDate(Date statementDate)
{
this.statementDate = statementDate;
}
}
