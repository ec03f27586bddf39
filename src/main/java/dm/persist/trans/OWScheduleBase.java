/*
 * Represents one row of the OWSCHEDULES table as twenty bean properties, paired with static
 * metadata that links each logical property name to a column name, a getter method name and a
 * flag. The static block fills that metadata once, when the class is loaded. The table-name,
 * key-field, logical-field, column, getter and modifiable lookups all read it by logical name.
 * getReverseMapping turns the same metadata around, from column name to logical name, and caches
 * the result in a static field that every instance shares. The class is abstract, so rows are
 * built through a concrete subclass.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class OWScheduleBase extends DMPersist {

  public OWScheduleBase() {
    super();
  }

  /**
   * Hands the row set to the DMPersist constructor; no field of this class is assigned here
   * directly.
   */
  public OWScheduleBase(RowSet rs) {
    super(rs);
  }

  /**
   * Returns the shared static array itself, not a copy, so writing into it would change the key
   * fields seen by every instance.
   */
  public String[] getPrimaryKeyFields() {
    return primaryKeyFields;
  }

  public String getTableName() {
    return TABLE_NAME;
  }

  /**
   * A new array is built on each call; its names and their order come from the ordered key list of
   * fieldMappings, whose keys are the ones put in the static block.
   */
  public String[] getLogicalFields() {
    return (String[])fieldMappings.
                      getOrderedKeyList().
                      toArray(new String[0]);
  }

  /**
   * The argument must be one of the logical names used as keys in the static block, for example
   * "NumInstruments", which yields "NOOFINSTRUMENTS". The column, modifiable and getter lookups
   * share this precondition because each casts and dereferences the stored DbFieldMap directly.
   */
  public String getDbColumnFor(String logicalField) {
    return ((DbFieldMap)fieldMappings.get(logicalField)).getDbColName();
  }

  public boolean isModifiable(String logicalField) {
    return ((DbFieldMap)fieldMappings.get(logicalField)).isModifiable();
  }

  /**
   * The getter name is a plain string from the static block, so renaming a getter in this class
   * without editing that string leaves the mapping naming a method that no longer exists.
   */
  public String getGetterMethodFor(String logicalField) {
    return ((DbFieldMap)fieldMappings.get(logicalField)).getGetterMethodName();
  }

  /**
   * Inverts the field mapping so a column name can be looked up to get its logical property name,
   * for example "TLDINSTRMNTS" gives "TalliedInstruments" and "XFRBATCHNO" gives
   * "TransferBatchNo".
   */
  public HashMap getReverseMapping() {
  	String[] fields = getLogicalFields();
  	if (fields == null) {
  		return null;
  	}
  	
  	// The cache is static, so the first call from any instance builds it and later calls return
  	// the same map object. Two threads arriving together may each build a map, but the contents
  	// are equal, and the volatile field publishes whichever reference is written last. All callers
  	// share this one map.
  	if (reverseMappingCache == null) {
  		HashMap map = new HashMap(fields.length);
  		for (int i=0; i<fields.length; i++) {
  			// Despite its name, this variable holds a logical field name, which becomes the map
  			// value.
  			String methodName = fields[i];
  			String dbColName = getDbColumnFor(methodName);
  			// Column names are the keys; each column name appears once in the static block, so no
  			// entry overwrites another.
  			map.put(dbColName, methodName);
  		}
  		reverseMappingCache = map;
  	}
  	return reverseMappingCache;
  }

  public String getBank() {
    return this.bank;
  }
  public void setBank(String bank) {
    this.bank = bank;
  }

  public String getBranch() {
    return this.branch;
  }
  public void setBranch(String branch) {
    this.branch = branch;
  }

  public String getClearingType() {
    return this.clearingType;
  }
  public void setClearingType(String clearingType) {
    this.clearingType = clearingType;
  }

  public Date getScheduleDate() {
    return this.scheduleDate;
  }
  public void setScheduleDate(Date scheduleDate) {
    this.scheduleDate = scheduleDate;
  }

  public long getScheduleNo() {
    return this.scheduleNo;
  }
  public void setScheduleNo(long scheduleNo) {
    this.scheduleNo = scheduleNo;
  }

  public long getLastBatchNo() {
    return this.lastBatchNo;
  }
  public void setLastBatchNo(long lastBatchNo) {
    this.lastBatchNo = lastBatchNo;
  }

  public String getScheduleStatus() {
    return this.scheduleStatus;
  }
  public void setScheduleStatus(String scheduleStatus) {
    this.scheduleStatus = scheduleStatus;
  }

  public Date getGeneratedDate() {
    return this.generatedDate;
  }
  public void setGeneratedDate(Date generatedDate) {
    this.generatedDate = generatedDate;
  }

  public Date getPostingDate() {
    return this.postingDate;
  }
  public void setPostingDate(Date postingDate) {
    this.postingDate = postingDate;
  }

  public Date getRegularisedDate() {
    return this.regularisedDate;
  }
  public void setRegularisedDate(Date regularisedDate) {
    this.regularisedDate = regularisedDate;
  }

  public double getClosingAmount() {
    return this.closingAmount;
  }
  public void setClosingAmount(double closingAmount) {
    this.closingAmount = closingAmount;
  }

  public int getNumInstruments() {
    return this.numInstruments;
  }
  public void setNumInstruments(int numInstruments) {
    this.numInstruments = numInstruments;
  }

  public double getTalliedAmount() {
    return this.talliedAmount;
  }
  public void setTalliedAmount(double talliedAmount) {
    this.talliedAmount = talliedAmount;
  }

  public int getTalliedInstruments() {
    return this.talliedInstruments;
  }
  public void setTalliedInstruments(int talliedInstruments) {
    this.talliedInstruments = talliedInstruments;
  }

  public long getTransferBatchNo() {
    return this.transferBatchNo;
  }
  public void setTransferBatchNo(long transferBatchNo) {
    this.transferBatchNo = transferBatchNo;
  }

  public long getClearingSerialNo() {
    return this.clearingSerialNo;
  }
  public void setClearingSerialNo(long clearingSerialNo) {
    this.clearingSerialNo = clearingSerialNo;
  }

  public String getPostedBy() {
    return this.postedBy;
  }
  public void setPostedBy(String postedBy) {
    this.postedBy = postedBy;
  }

  public String getClosedby() {
    return this.closedby;
  }
  public void setClosedby(String closedby) {
    this.closedby = closedby;
  }

  public String getTalliedby() {
    return this.talliedby;
  }
  public void setTalliedby(String talliedby) {
    this.talliedby = talliedby;
  }

  public String getRegularisedby() {
    return this.regularisedby;
  }
  public void setRegularisedby(String regularisedby) {
    this.regularisedby = regularisedby;
  }


  public static final String TABLE_NAME = "OWSCHEDULES";

  /**
   * Each of these is passed as the first DbFieldMap argument in the static block, while the map
   * keys there are matching string literals, so changing one of these values means changing the
   * matching key too.
   */
  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH = "Branch";
  public static final String PROP_CLEARING_TYPE = "ClearingType";
  public static final String PROP_SCHEDULE_DATE = "ScheduleDate";
  public static final String PROP_SCHEDULE_NO = "ScheduleNo";
  public static final String PROP_LAST_BATCH_NO = "LastBatchNo";
  public static final String PROP_SCHEDULE_STATUS = "ScheduleStatus";
  public static final String PROP_GENERATED_DATE = "GeneratedDate";
  public static final String PROP_POSTING_DATE = "PostingDate";
  public static final String PROP_REGULARISED_DATE = "RegularisedDate";
  public static final String PROP_CLOSING_AMOUNT = "ClosingAmount";
  public static final String PROP_NUM_INSTRUMENTS = "NumInstruments";
  public static final String PROP_TALLIED_AMOUNT = "TalliedAmount";
  public static final String PROP_TALLIED_INSTRUMENTS = "TalliedInstruments";
  public static final String PROP_TRANSFER_BATCH_NO = "TransferBatchNo";
  public static final String PROP_CLEARING_SERIAL_NO = "ClearingSerialNo";
  public static final String PROP_POSTED_BY = "PostedBy";
  public static final String PROP_CLOSEDBY = "Closedby";
  public static final String PROP_TALLIEDBY = "Talliedby";
  public static final String PROP_REGULARISEDBY = "Regularisedby";

  /**
   * These five names are the only entries the static block registers with false as the last
   * DbFieldMap argument; the other fifteen pass true. The trailing comma in the initializer is
   * legal Java and adds no element.
   */
  private static final String[] primaryKeyFields = new String[] {
  "Bank", "Branch", "ClearingType", "ScheduleDate", "ScheduleNo",
  };

  /**
   * The long, int and double fields hold zero until set, while the Date and String fields hold
   * null.
   */
  private String bank;
  private String branch;
  private String clearingType;
  private Date scheduleDate;
  private long scheduleNo;
  private long lastBatchNo;
  private String scheduleStatus;
  private Date generatedDate;
  private Date postingDate;
  private Date regularisedDate;
  private double closingAmount;
  private int numInstruments;
  private double talliedAmount;
  private int talliedInstruments;
  private long transferBatchNo;
  private long clearingSerialNo;
  private String postedBy;
  private String closedby;
  private String talliedby;
  private String regularisedby;


  /**
   * Keyed by logical property name with a DbFieldMap value, and filled only by the static block
   * below.
   */
  private static DmHashArray fieldMappings = new DmHashArray();

  private static volatile HashMap reverseMappingCache = null;

  static {
    // Most columns are the logical name in upper case, but NumInstruments, TalliedInstruments,
    // TransferBatchNo and ClearingSerialNo map to differently spelled columns (NOOFINSTRUMENTS,
    // TLDINSTRMNTS, XFRBATCHNO, CLEARINGSRLNO), so a column cannot be derived from its property
    // name.
    fieldMappings.put("Bank", new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
    fieldMappings.put("Branch", new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
    fieldMappings.put("ClearingType", new DbFieldMap(PROP_CLEARING_TYPE, "CLEARINGTYPE", "getClearingType", false));
    fieldMappings.put("ScheduleDate", new DbFieldMap(PROP_SCHEDULE_DATE, "SCHEDULEDATE", "getScheduleDate", false));
    fieldMappings.put("ScheduleNo", new DbFieldMap(PROP_SCHEDULE_NO, "SCHEDULENO", "getScheduleNo", false));
    fieldMappings.put("LastBatchNo", new DbFieldMap(PROP_LAST_BATCH_NO, "LASTBATCHNO", "getLastBatchNo", true));
    fieldMappings.put("ScheduleStatus", new DbFieldMap(PROP_SCHEDULE_STATUS, "SCHEDULESTATUS", "getScheduleStatus", true));
    fieldMappings.put("GeneratedDate", new DbFieldMap(PROP_GENERATED_DATE, "GENERATEDDATE", "getGeneratedDate", true));
    fieldMappings.put("PostingDate", new DbFieldMap(PROP_POSTING_DATE, "POSTINGDATE", "getPostingDate", true));
    fieldMappings.put("RegularisedDate", new DbFieldMap(PROP_REGULARISED_DATE, "REGULARISEDDATE", "getRegularisedDate", true));
    fieldMappings.put("ClosingAmount", new DbFieldMap(PROP_CLOSING_AMOUNT, "CLOSINGAMOUNT", "getClosingAmount", true));
    fieldMappings.put("NumInstruments", new DbFieldMap(PROP_NUM_INSTRUMENTS, "NOOFINSTRUMENTS", "getNumInstruments", true));
    fieldMappings.put("TalliedAmount", new DbFieldMap(PROP_TALLIED_AMOUNT, "TALLIEDAMOUNT", "getTalliedAmount", true));
    fieldMappings.put("TalliedInstruments", new DbFieldMap(PROP_TALLIED_INSTRUMENTS, "TLDINSTRMNTS", "getTalliedInstruments", true));
    fieldMappings.put("TransferBatchNo", new DbFieldMap(PROP_TRANSFER_BATCH_NO, "XFRBATCHNO", "getTransferBatchNo", true));
    fieldMappings.put("ClearingSerialNo", new DbFieldMap(PROP_CLEARING_SERIAL_NO, "CLEARINGSRLNO", "getClearingSerialNo", true));
    fieldMappings.put("PostedBy", new DbFieldMap(PROP_POSTED_BY, "POSTEDBY", "getPostedBy", true));
    fieldMappings.put("Closedby", new DbFieldMap(PROP_CLOSEDBY, "CLOSEDBY", "getClosedby", true));
    fieldMappings.put("Talliedby", new DbFieldMap(PROP_TALLIEDBY, "TALLIEDBY", "getTalliedby", true));
    fieldMappings.put("Regularisedby", new DbFieldMap(PROP_REGULARISEDBY, "REGULARISEDBY", "getRegularisedby", true));
  }

}
