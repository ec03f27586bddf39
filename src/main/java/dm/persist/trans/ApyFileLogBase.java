package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This class represents the persistence of the object state.
 * This object maps to the following underlying data structure
 * The description of the table is as follows:<br>
 * <i>APYFILELOG</i>:
 * <br>
 * <ul>
 * <li>column 'BANK'
 * <li>column 'BRANCH'
 * <li>column 'PROCESSNO'
 * <li>column 'PROCESSTYPE'
 * <li>column 'PROCESSDATE'
 * <li>column 'PROCESSTIME'
 * <li>column 'RECORDCOUNT'
 * <li>column 'PROCESSINDICATOR'
 * <li>column 'FILENAME'
 * <li>column 'PROCESSSTATUS'
 * <li>column 'PROCESSEDBY'
 * <li>column 'RETURNPROCESSNO'
 * <li>column 'CLEARINGTYPE'
 * </ul>
 * <br><b>Tablename: APYFILELOG</b>
 * <br><b>Primary Key: </b>    -  BANK
    -  BRANCH
    -  PROCESSNO

 */
public abstract class ApyFileLogBase extends  DMPersist {

    /**
     * Shared by every instance. The static block below fills it once, with one DbFieldMap per
     * logical field.
     */
    private static DmHashArray map = new DmHashArray();
    /**
     * Built on the first getReverseMapping call and reused afterwards by every instance.
     */
    private static volatile HashMap reverseMapping = null;
    public static final String TABLE_NAME = "APYFILELOG";

// Set Up property names.

    public static final String PROP_BANK = "Bank";
    /**
     * Each PROP_ value must equal a key registered in the static block, since the lookup methods
     * take these logical names.
     */
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_PROCESS_NO = "ProcessNo";
    public static final String PROP_PROCESS_TYPE = "ProcessType";
    public static final String PROP_PROCESS_DATE = "ProcessDate";
    public static final String PROP_PROCESS_TIME = "ProcessTime";
    public static final String PROP_RECORD_COUNT = "RecordCount";
    public static final String PROP_PROCESS_INDICATOR = "ProcessIndicator";
    public static final String PROP_FILE_NAME = "FileName";
    public static final String PROP_PROCESS_STATUS = "ProcessStatus";
    public static final String PROP_PROCESSED_BY = "ProcessedBy";
    public static final String PROP_RETURN_PROCESS_NO = "ReturnProcessNo";
    public static final String PROP_CLEARING_TYPE = "ClearingType";

    /**
     * These are logical names, not column names, and each one must also be a key in map.
     */
    private static final String [] primaryKeyFields =  {
        "Bank", "Branch", "ProcessNo",};

    static {
        // Arguments are the logical name, the column, the getter name, and the flag isModifiable
        // returns. The three key fields pass false and the other ten pass true.
        map.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
        map.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", false));
        map.put("ProcessNo", new DbFieldMap("ProcessNo", "PROCESSNO", "getProcessNo", false));
        map.put("ProcessType", new DbFieldMap("ProcessType", "PROCESSTYPE", "getProcessType", true));
        map.put("ProcessDate", new DbFieldMap("ProcessDate", "PROCESSDATE", "getProcessDate", true));
        // ProcessTime is a Timestamp and keeps the time of day, while ProcessDate is a Date.
        map.put("ProcessTime", new DbFieldMap("ProcessTime", "PROCESSTIME", "getProcessTime", true));
        // RecordCount is an int, so an unset count reads as 0.
        map.put("RecordCount", new DbFieldMap("RecordCount", "RECORDCOUNT", "getRecordCount", true));
        map.put("ProcessIndicator", new DbFieldMap("ProcessIndicator", "PROCESSINDICATOR", "getProcessIndicator", true));
        map.put("FileName", new DbFieldMap("FileName", "FILENAME", "getFileName", true));
        map.put("ProcessStatus", new DbFieldMap("ProcessStatus", "PROCESSSTATUS", "getProcessStatus", true));
        map.put("ProcessedBy", new DbFieldMap("ProcessedBy", "PROCESSEDBY", "getProcessedBy", true));
        // ReturnProcessNo is a long, so 0 is the value before it is set.
        map.put("ReturnProcessNo", new DbFieldMap("ReturnProcessNo", "RETURNPROCESSNO", "getReturnProcessNo", true));
        map.put("ClearingType", new DbFieldMap("ClearingType", "CLEARINGTYPE", "getClearingType", true));
    }



    public ApyFileLogBase() {
    }

    public ApyFileLogBase(RowSet rowSet) {
        // Filling the object from the row is left to DMPersist.
        super(rowSet);   
    }

    /**Returns the fields that make the primary key
    * @return array of primary key fields (String type)
    */
    public String [] getPrimaryKeyFields(){
        // Returns the shared static array itself, not a copy, so callers must not modify its
        // elements.
        return primaryKeyFields;
    }

    /**Returns the name of the table corresponding to this class
    * @return name of the table
    */
    public String getTableName(){
        return TABLE_NAME;
    }

    /**Returns the names of the persisting fields for this class
    * @return array of persisting fields (String type)
    */
    public String [] getLogicalFields(){
        // Builds a new array on every call from the map's ordered key list. This table gives 13
        // entries.
        return (String[])map.getOrderedKeyList().toArray(new String[0]);
    }

    /**Given a logical field name, returns the field name in the
    * underlying table that it corresponds to
    * @param logicalFieldName. The name of the logical field for which
    * the corresponding field in the underlying table is being sought
    * @return The name of the corresponding field in the underlying table
    */
    public String getDbColumnFor(String logicalFieldName){
        // logicalFieldName must be a key registered in the static block, for example "ProcessNo"
        // gives "PROCESSNO".
        return ((DbFieldMap)map.get(logicalFieldName)).getDbColName();
    }

    /**Given a logical field name, returns whether that field can be modified
    * @param logicalFieldName. The name of the logical field
    * @return true if the field can be modified
    */
    public boolean isModifiable(String logicalFieldName){
        // Returns false for Bank, Branch and ProcessNo, and true for every other field.
        return ((DbFieldMap)map.get(logicalFieldName)).isModifiable();
    }

    /**Given the name of the logical field in this persistence class
    * return the name of the getter method for this field
    * @param logicalFieldName. Name of the logical property
    * @return The name of the getter method of the logical property
    */
    public String getGetterMethodFor(String logicalFieldName){
        // Returns only the name, for example "getProcessTime". It must match a getter declared
        // below.
        return ((DbFieldMap)map.get(logicalFieldName)).getGetterMethodName();
    }

    /**Returns all the names of the table fields and the corresponding
    *  logical names as mapping
    * @return Hash map with the table column as key and the logical name as the value
    */
    public HashMap getReverseMapping(){
        String [] logicalFields = getLogicalFields();
        String logicalField;
        String columnName;
        if( logicalFields == null){
            return null;
        }
        // Filled only once. The map is static, so every instance shares the result of the first
        // call.
        if( reverseMapping == null){
            HashMap map = new HashMap(logicalFields.length);
            for(int ctr=0; ctr < logicalFields.length; ctr++){
                logicalField = logicalFields[ctr];
                columnName = getDbColumnFor(logicalField);
                // The column becomes the key, for example "RETURNPROCESSNO" -> "ReturnProcessNo".
                // Each column appears once in map, so nothing is overwritten.
                map.put(columnName, logicalField);
            }
            reverseMapping = map;
        }
        return reverseMapping;
    }



    /**
     * Column Name:BANK
     */
    private String bank;

    /**
     * Getter method corresponding to BANK column.
     * @return BANK of type String
     * @uml.property  name="BANK"
     */
    public String getBank() {
        return bank;
    }

    /**
     * Setter method for BANK column.
     * @param bank of type String
     * @uml.property  name="BANK"
     */
    public void setBank(String bank) {
        this.bank = bank;
    }

    

    /**
     * Column Name:BRANCH
     */
    private String branch;

    /**
     * Getter method corresponding to BRANCH column.
     * @return BRANCH of type String
     * @uml.property  name="BRANCH"
     */
    public String getBranch() {
        return branch;
    }

    /**
     * Setter method for BRANCH column.
     * @param branch of type String
     * @uml.property  name="BRANCH"
     */
    public void setBranch(String branch) {
        this.branch = branch;
    }

    

    /**
     * Column Name:PROCESSNO
     */
    private long processNo;

    /**
     * Getter method corresponding to PROCESSNO column.
     * @return PROCESSNO of type long
     * @uml.property  name="PROCESSNO"
     */
    public long getProcessNo() {
        // PROCESSNO is a long key, so an unset value reads as 0.
        return processNo;
    }

    /**
     * Setter method for PROCESSNO column.
     * @param processNo of type long
     * @uml.property  name="PROCESSNO"
     */
    public void setProcessNo(long processNo) {
        this.processNo = processNo;
    }

    

    /**
     * Column Name:PROCESSTYPE
     */
    private String processType;

    /**
     * Getter method corresponding to PROCESSTYPE column.
     * @return PROCESSTYPE of type String
     * @uml.property  name="PROCESSTYPE"
     */
    public String getProcessType() {
        return processType;
    }

    /**
     * Setter method for PROCESSTYPE column.
     * @param processType of type String
     * @uml.property  name="PROCESSTYPE"
     */
    public void setProcessType(String processType) {
        this.processType = processType;
    }

    

    /**
     * Column Name:PROCESSDATE
     */
    private Date processDate;

    /**
     * Getter method corresponding to PROCESSDATE column.
     * @return PROCESSDATE of type Date
     * @uml.property  name="PROCESSDATE"
     */
    public Date getProcessDate() {
        return processDate;
    }

    /**
     * Setter method for PROCESSDATE column.
     * @param processDate of type Date
     * @uml.property  name="PROCESSDATE"
     */
    public void setProcessDate(Date processDate) {
        this.processDate = processDate;
    }

    

    /**
     * Column Name:PROCESSTIME
     */
    private Timestamp processTime;

    /**
     * Getter method corresponding to PROCESSTIME column.
     * @return PROCESSTIME of type Timestamp
     * @uml.property  name="PROCESSTIME"
     */
    public Timestamp getProcessTime() {
        // Returns the stored Timestamp itself. It is mutable, so changes made by a caller show in
        // this object.
        return processTime;
    }

    /**
     * Setter method for PROCESSTIME column.
     * @param processTime of type Timestamp
     * @uml.property  name="PROCESSTIME"
     */
    public void setProcessTime(Timestamp processTime) {
        this.processTime = processTime;
    }

    

    /**
     * Column Name:RECORDCOUNT
     */
    private int recordCount;

    /**
     * Getter method corresponding to RECORDCOUNT column.
     * @return RECORDCOUNT of type int
     * @uml.property  name="RECORDCOUNT"
     */
    public int getRecordCount() {
        // RECORDCOUNT is an int, so the count is limited to int range and reads as 0 when unset.
        return recordCount;
    }

    /**
     * Setter method for RECORDCOUNT column.
     * @param recordCount of type int
     * @uml.property  name="RECORDCOUNT"
     */
    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    

    /**
     * Column Name:PROCESSINDICATOR
     */
    private String processIndicator;

    /**
     * Getter method corresponding to PROCESSINDICATOR column.
     * @return PROCESSINDICATOR of type String
     * @uml.property  name="PROCESSINDICATOR"
     */
    public String getProcessIndicator() {
        return processIndicator;
    }

    /**
     * Setter method for PROCESSINDICATOR column.
     * @param processIndicator of type String
     * @uml.property  name="PROCESSINDICATOR"
     */
    public void setProcessIndicator(String processIndicator) {
        this.processIndicator = processIndicator;
    }

    

    /**
     * Column Name:FILENAME
     */
    private String fileName;

    /**
     * Getter method corresponding to FILENAME column.
     * @return FILENAME of type String
     * @uml.property  name="FILENAME"
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Setter method for FILENAME column.
     * @param fileName of type String
     * @uml.property  name="FILENAME"
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    

    /**
     * Column Name:PROCESSSTATUS
     */
    private String processStatus;

    /**
     * Getter method corresponding to PROCESSSTATUS column.
     * @return PROCESSSTATUS of type String
     * @uml.property  name="PROCESSSTATUS"
     */
    public String getProcessStatus() {
        return processStatus;
    }

    /**
     * Setter method for PROCESSSTATUS column.
     * @param processStatus of type String
     * @uml.property  name="PROCESSSTATUS"
     */
    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    

    /**
     * Column Name:PROCESSEDBY
     */
    private String processedBy;

    /**
     * Getter method corresponding to PROCESSEDBY column.
     * @return PROCESSEDBY of type String
     * @uml.property  name="PROCESSEDBY"
     */
    public String getProcessedBy() {
        return processedBy;
    }

    /**
     * Setter method for PROCESSEDBY column.
     * @param processedBy of type String
     * @uml.property  name="PROCESSEDBY"
     */
    public void setProcessedBy(String processedBy) {
        this.processedBy = processedBy;
    }

    

    /**
     * Column Name:RETURNPROCESSNO
     */
    private long returnProcessNo;

    /**
     * Getter method corresponding to RETURNPROCESSNO column.
     * @return RETURNPROCESSNO of type long
     * @uml.property  name="RETURNPROCESSNO"
     */
    public long getReturnProcessNo() {
        // RETURNPROCESSNO is a long, so 0 is the value before it is set.
        return returnProcessNo;
    }

    /**
     * Setter method for RETURNPROCESSNO column.
     * @param returnProcessNo of type long
     * @uml.property  name="RETURNPROCESSNO"
     */
    public void setReturnProcessNo(long returnProcessNo) {
        this.returnProcessNo = returnProcessNo;
    }

    

    /**
     * Column Name:CLEARINGTYPE
     */
    private String clearingType;

    /**
     * Getter method corresponding to CLEARINGTYPE column.
     * @return CLEARINGTYPE of type String
     * @uml.property  name="CLEARINGTYPE"
     */
    public String getClearingType() {
        return clearingType;
    }

    /**
     * Setter method for CLEARINGTYPE column.
     * @param clearingType of type String
     * @uml.property  name="CLEARINGTYPE"
     */
    public void setClearingType(String clearingType) {
        this.clearingType = clearingType;
    }

}
