/*
 * Maps one row of the INVENTORYBOOKWISE table to a bean with fourteen properties, each paired with
 * a column. A static table built when the class loads records each property's column name, getter
 * name and a flag. The lookup methods read only that table. Because these statics are private to
 * this abstract base, every subclass shares one mapping and one cached reverse map.
 * getReverseMapping builds the column-to-property map on its first call and reuses it afterwards.
 */
package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class
  InventoryBookBase extends DMPersist {

  /**
   * Keyed by the PROP_ names, with one DbFieldMap per property. It is filled only in the static
   * block below, so a property added to the bean also needs an entry here.
   */
  private static DmHashArray fieldMappings = new DmHashArray();
  /**
   * Column-to-property map built on demand by getReverseMapping and shared by all subclasses and
   * instances; volatile makes the finished map visible to other threads once it is assigned.
   */
  private static volatile HashMap reverseMapping = null;

  public static final String TABLE_NAME = "INVENTORYBOOKWISE";

  // Property names (Bean fields)
  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH = "Branch";
  public static final String PROP_INSTRUMENT_TYPE = "InstrumentType";
  public static final String PROP_LOT_DATE = "LotDate";
  public static final String PROP_SERIES = "Series";
  public static final String PROP_RATE = "Rate";
  public static final String PROP_START_NO = "StartNo";
  public static final String PROP_END_NO = "EndNo";
  public static final String PROP_BOOK_STATUS = "BookStatus";
  public static final String PROP_IS_MICR_INSTRUMENT = "isMicrInstrument";
  public static final String PROP_LOT_ENTERED_DATE = "LotEnteredDate";
  public static final String PROP_LOT_ENTERED_TIME = "LotEnteredTime";
  public static final String PROP_OPERATOR_ID = "OperatorId";
  public static final String PROP_OFFICER_ID = "OfficerId";


  // Attribute names (Database table fields)
  private static final String _ATTR_BANK = "BANK";
  private static final String _ATTR_BRANCH = "BRANCH";
  private static final String _ATTR_INSTRUMENT_TYPE = "INSTRUMENTTYPE";
  private static final String _ATTR_LOT_DATE = "LOTDATE";
  private static final String _ATTR_SERIES = "SERIES";
  private static final String _ATTR_RATE = "RATE";
  private static final String _ATTR_START_NO = "STARTNO";
  private static final String _ATTR_END_NO = "ENDNO";
  private static final String _ATTR_BOOK_STATUS = "BOOKSTATUS";
  /**
   * The column name does not echo the property name: isMicrInstrument is stored in
   * MICRNONMICRINST.
   */
  private static final String _ATTR_IS_MICR_INSTRUMENT = "MICRNONMICRINST";
  private static final String _ATTR_LOT_ENTERED_DATE = "LOTENTEREDDATE";
  private static final String _ATTR_LOT_ENTERED_TIME = "LOTENTEREDTIME";
  private static final String _ATTR_OPERATOR_ID = "OPERATORID";
  private static final String _ATTR_OFFICER_ID = "OFFICERID";

  /**
   * A book row is identified by bank, branch, instrument type, series and its start and end
   * numbers. These are exactly the six entries registered with a false flag below.
   */
  private static final String[] primaryKeyFields = {PROP_BANK,PROP_BRANCH,PROP_INSTRUMENT_TYPE,PROP_SERIES,PROP_START_NO,PROP_END_NO};

  static {
    // Each entry gives the property name, column name, getter name and a flag; the flag is false
    // for the six key properties and true for the other eight. Getter names are held as plain
    // text, so renaming a getter does not update them.
    fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, _ATTR_BANK, "getBank", false));
    fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, _ATTR_BRANCH, "getBranch", false));
    fieldMappings.put(PROP_INSTRUMENT_TYPE, new DbFieldMap(PROP_INSTRUMENT_TYPE, _ATTR_INSTRUMENT_TYPE, "getInstrumentType", false));
    fieldMappings.put(PROP_LOT_DATE, new DbFieldMap(PROP_LOT_DATE, _ATTR_LOT_DATE, "getLotDate", true));
    fieldMappings.put(PROP_SERIES, new DbFieldMap(PROP_SERIES, _ATTR_SERIES, "getSeries", false));
    fieldMappings.put(PROP_RATE, new DbFieldMap(PROP_RATE, _ATTR_RATE, "getRate", true));
    fieldMappings.put(PROP_START_NO, new DbFieldMap(PROP_START_NO, _ATTR_START_NO, "getStartNo", false));
    fieldMappings.put(PROP_END_NO, new DbFieldMap(PROP_END_NO, _ATTR_END_NO, "getEndNo", false));
    fieldMappings.put(PROP_BOOK_STATUS, new DbFieldMap(PROP_BOOK_STATUS, _ATTR_BOOK_STATUS, "getBookStatus", true));
    // This boolean property is registered with the getter name isMicrInstrument rather than a
    // get-prefixed name, and its property name starts in lower case, unlike the others.
    fieldMappings.put(PROP_IS_MICR_INSTRUMENT, new DbFieldMap(PROP_IS_MICR_INSTRUMENT, _ATTR_IS_MICR_INSTRUMENT, "isMicrInstrument", true));
    fieldMappings.put(PROP_LOT_ENTERED_DATE, new DbFieldMap(PROP_LOT_ENTERED_DATE, _ATTR_LOT_ENTERED_DATE, "getLotEnteredDate", true));
    fieldMappings.put(PROP_LOT_ENTERED_TIME, new DbFieldMap(PROP_LOT_ENTERED_TIME, _ATTR_LOT_ENTERED_TIME, "getLotEnteredTime", true));
    fieldMappings.put(PROP_OPERATOR_ID, new DbFieldMap(PROP_OPERATOR_ID, _ATTR_OPERATOR_ID, "getOperatorId", true));
    fieldMappings.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID, _ATTR_OFFICER_ID, "getOfficerId", true));
  }

  public InventoryBookBase() {
    super();
    // Default constructor
  }

  // Constructor with RowSet as a parameter.
  public InventoryBookBase(RowSet rst) {
	super(rst);

  }

  public String[] getPrimaryKeyFields() {
	return primaryKeyFields;
  }

  public String getTableName() {
	return TABLE_NAME;
  }

  /**
   * Builds a new array from the map's ordered key list; getReverseMapping iterates it.
   */
  public String[] getLogicalFields() {
	return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
  }

  /**
   * Precondition: propName must be a PROP_ name registered in the static block, because the entry
   * is cast and dereferenced without a check. For example, StartNo gives STARTNO.
   */
  public String getDbColumnFor(String propName) {
	return ((DbFieldMap) fieldMappings.get(propName)).getDbColName();
  }
    
  /**
   * Delegates to the registered DbFieldMap and has the same precondition as getDbColumnFor.
   */
  public boolean isModifiable(String propName) {
	return ((DbFieldMap) fieldMappings.get(propName)).isModifiable();
  }

  /**
   * Returns the registered text, for example getLotEnteredTime for LotEnteredTime.
   */
  public String getGetterMethodFor(String propName) {
	return ((DbFieldMap) fieldMappings.get(propName)).getGetterMethodName();
  }
	
  public HashMap getReverseMapping() {
    String colName = null;
    String[] propertyNames = getLogicalFields();
    if (propertyNames == null) {
      return null;
    }
    // Only the first call builds the map. If two threads make that first call at once, each builds
    // a map with identical entries, so either assignment gives the same result.
    if (reverseMapping == null) {
      HashMap map = new HashMap(propertyNames.length);
	  for (int i = 0; i < propertyNames.length; i++) {
	    colName = getDbColumnFor(propertyNames[i]);
	    // Column names are distinct, so no entry overwrites another; ENDNO maps back to EndNo.
	    map.put(colName, propertyNames[i]);
      }
      // The field is assigned only after the loop has filled the map, so it never exposes a partly
      // built map.
      reverseMapping = map;
    }
    return reverseMapping;
  }

  /**
   * Row values: numeric fields start at 0, isMicrInstrument at false and the rest at null until
   * they are set or loaded.
   */
  private String bank;
  private String branch;
  private String instrumentType;
  private java.sql.Date lotDate;
  private String series;
  private double rate;
  private long startNo;
  private long endNo;
  private String bookStatus;
  private boolean isMicrInstrument;
  private java.sql.Date lotEnteredDate;
  /**
   * Unlike the two date fields, this holds a full timestamp.
   */
  private java.sql.Timestamp lotEnteredTime;
  private String operatorId;
  private String officerId;
  
  public java.lang.String getBank() {
    return bank;
  }

  public void setBank(java.lang.String newBank) {
    this.bank = newBank;
  }
  public java.lang.String getBranch() {
    return branch;
  }

  public void setBranch(java.lang.String newBranch) {
    this.branch = newBranch;
  }
  public java.lang.String getInstrumentType() {
    return instrumentType;
  }

  public void setInstrumentType(java.lang.String newInstrumentType) {
    this.instrumentType = newInstrumentType;
  }
  public java.sql.Date getLotDate() {
    return lotDate;
  }

  public void setLotDate(java.sql.Date newLotDate) {
    this.lotDate = newLotDate;
  }
  public java.lang.String getSeries() {
    return series;
  }

  public void setSeries(java.lang.String newSeries) {
    this.series = newSeries;
  }
  public double getRate() {
    return rate;
  }

  public void setRate(double newRate) {
    this.rate = newRate;
  }
  public long getStartNo() {
    return startNo;
  }

  public void setStartNo(long newStartNo) {
    this.startNo = newStartNo;
  }
  public long getEndNo() {
    return endNo;
  }

  public void setEndNo(long newEndNo) {
    this.endNo = newEndNo;
  }
  public java.lang.String getBookStatus() {
    return bookStatus;
  }

  public void setBookStatus(java.lang.String newBookStatus) {
    this.bookStatus = newBookStatus;
  }
  public boolean isMicrInstrument() {
    return isMicrInstrument;
  }

  public void setIsMicrInstrument(boolean newIsMicrInstrument) {
    this.isMicrInstrument = newIsMicrInstrument;
  }
  public java.sql.Date getLotEnteredDate() {
    return lotEnteredDate;
  }

  public void setLotEnteredDate(java.sql.Date newLotEnteredDate) {
    this.lotEnteredDate = newLotEnteredDate;
  }
  public java.sql.Timestamp getLotEnteredTime() {
    return lotEnteredTime;
  }

  public void setLotEnteredTime(java.sql.Timestamp newLotEnteredTime) {
    this.lotEnteredTime = newLotEnteredTime;
  }
  public java.lang.String getOperatorId() {
    return operatorId;
  }

  public void setOperatorId(java.lang.String newOperatorId) {
    this.operatorId = newOperatorId;
  }
  public java.lang.String getOfficerId() {
    return officerId;
  }

  public void setOfficerId(java.lang.String newOfficerId) {
    this.officerId = newOfficerId;
  }
}
