/*
 * Describes the APBSFILELOG table to the DMPersist superclass and holds one row's values. A static
 * map built at class load ties each property to its column, its getter's name and a flag, and the
 * metadata methods look things up in it. getReverseMapping turns that map into a
 * column-to-property map once and reuses it for every instance. Bank, Branch and ProcessNo are
 * listed as the primary key, and those three are the only entries whose flag is false.
 */
package dm.persist.trans;

/**
 * Persistence mapping for the APBSFILELOG table.
 */

public abstract class ApbsFileLogBase extends dm.persist.common.DMPersist {
    /**
     * Filled once by the static block and shared by all instances; the PROP_ constants are its
     * keys.
     */
    private static dm.bean.utils.DmHashArray dbFieldMap = new dm.bean.utils.DmHashArray();
    /**
     * Column-to-property cache, null until the first getReverseMapping call. Volatile so other
     * threads see the finished map; a race on first use can only build identical maps.
     */
    private static volatile java.util.HashMap reverseMapping = null;
    public static final String TABLE_NAME = "APBSFILELOG";
    public static final String PROP_BANK = "Bank";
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
    public static final String PROP_FILE_STATUS = "FileStatus";

    

    static {
        // The key columns are registered with false as the last argument; every other entry passes
        // true.
        dbFieldMap.put(PROP_BANK, new dm.persist.common.DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        dbFieldMap.put(PROP_BRANCH, new dm.persist.common.DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        dbFieldMap.put(PROP_PROCESS_NO, new dm.persist.common.DbFieldMap(PROP_PROCESS_NO, "PROCESSNO", "getProcessNo", false));
        // Every column here is its property name upper-cased, e.g. ProcessType becomes
        // PROCESSTYPE, so the reverse mapping takes PROCESSTYPE back to ProcessType.
        dbFieldMap.put(PROP_PROCESS_TYPE, new dm.persist.common.DbFieldMap(PROP_PROCESS_TYPE, "PROCESSTYPE", "getProcessType", true));
        dbFieldMap.put(PROP_PROCESS_DATE, new dm.persist.common.DbFieldMap(PROP_PROCESS_DATE, "PROCESSDATE", "getProcessDate", true));
        dbFieldMap.put(PROP_PROCESS_TIME, new dm.persist.common.DbFieldMap(PROP_PROCESS_TIME, "PROCESSTIME", "getProcessTime", true));
        dbFieldMap.put(PROP_RECORD_COUNT, new dm.persist.common.DbFieldMap(PROP_RECORD_COUNT, "RECORDCOUNT", "getRecordCount", true));
        dbFieldMap.put(PROP_PROCESS_INDICATOR, new dm.persist.common.DbFieldMap(PROP_PROCESS_INDICATOR, "PROCESSINDICATOR", "getProcessIndicator", true));
        dbFieldMap.put(PROP_FILE_NAME, new dm.persist.common.DbFieldMap(PROP_FILE_NAME, "FILENAME", "getFileName", true));
        dbFieldMap.put(PROP_PROCESS_STATUS, new dm.persist.common.DbFieldMap(PROP_PROCESS_STATUS, "PROCESSSTATUS", "getProcessStatus", true));
        dbFieldMap.put(PROP_PROCESSED_BY, new dm.persist.common.DbFieldMap(PROP_PROCESSED_BY, "PROCESSEDBY", "getProcessedBy", true));
        dbFieldMap.put(PROP_RETURN_PROCESS_NO, new dm.persist.common.DbFieldMap(PROP_RETURN_PROCESS_NO, "RETURNPROCESSNO", "getReturnProcessNo", true));
        dbFieldMap.put(PROP_CLEARING_TYPE, new dm.persist.common.DbFieldMap(PROP_CLEARING_TYPE, "CLEARINGTYPE", "getClearingType", true));
        dbFieldMap.put(PROP_FILE_STATUS, new dm.persist.common.DbFieldMap(PROP_FILE_STATUS, "FILESTATUS", "getFileStatus", true));
    }

    /**
     * Bank, Branch and ProcessNo together identify a row; getPrimaryKeyFields hands out this array
     * itself.
     */
    private static final String[] primaryKeyFields = new String[] {PROP_BANK,PROP_BRANCH,PROP_PROCESS_NO};

    private String bank;
    private String branch;
    /**
     * Defaults to 0 until set; together with bank and branch it forms the key.
     */
    private long processNo;
    private String processType;
    /**
     * processDate is a java.sql.Date and processTime a java.sql.Timestamp, so only the latter
     * carries a time of day.
     */
    private java.sql.Date processDate;
    private java.sql.Timestamp processTime;
    private int recordCount;
    private String processIndicator;
    private String fileName;
    private String processStatus;
    private String processedBy;
    private long returnProcessNo;
    private String clearingType;
    private String fileStatus;

    public ApbsFileLogBase() {
        super();
    }

    /**
     * The RowSet goes to the superclass as is; this class does not read it.
     */
    public ApbsFileLogBase(javax.sql.RowSet rowSet) {
        super(rowSet);
    }

    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * A new String array per call, taken from the map's ordered key list.
     */
    public String[] getLogicalFields() {
        return (String[]) dbFieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Entry lookup by property name, e.g. ProcessedBy gives PROCESSEDBY.
     */
    public String getDbColumnFor(String logicalField) {
        return ((dm.persist.common.DbFieldMap) dbFieldMap.get(logicalField)).getDbColName();
    }

    public boolean isModifiable(String logicalField) {
        return ((dm.persist.common.DbFieldMap) dbFieldMap.get(logicalField)).isModifiable();
    }

    /**
     * Returns the getter's name as text, e.g. FileStatus gives getFileStatus.
     */
    public String getGetterMethodFor(String logicalField) {
        return ((dm.persist.common.DbFieldMap) dbFieldMap.get(logicalField)).getGetterMethodName();
    }

    /**
     * Lazily inverts the static map, e.g. RETURNPROCESSNO to ReturnProcessNo, and caches the
     * result in the static field.
     */
    public java.util.HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();
        // With no logical fields there is nothing to invert, so null is returned and nothing is
        // cached.
        if (logicalFields == null) {
            return null ;
        } else if (reverseMapping == null) {
            java.util.HashMap map = new java.util.HashMap(logicalFields.length) ;
            for (int i = 0; i < logicalFields.length; i++) {
				String logicalField = logicalFields[i];
				String dbColumnFor = getDbColumnFor(logicalField);
				// Fourteen distinct columns give fourteen pairs; a repeated column would keep only
				// the last property put for it.
				map.put(dbColumnFor, logicalField);
			}
            // Assigned only after the loop, so a reader never sees a partly filled map.
            reverseMapping = map;
        }
        // Shared by all callers and instances; changes to it are seen everywhere.
        return reverseMapping;
    }

    /**
     * Plain accessors; each getter's name has to match the getter name in its static-block entry.
     */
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

    public long getProcessNo() {
        return processNo;
    }

    public void setProcessNo(long processNo) {
        this.processNo = processNo;
    }

    public String getProcessType() {
        return processType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public java.sql.Date getProcessDate() {
        return processDate;
    }

    public void setProcessDate(java.sql.Date processDate) {
        this.processDate = processDate;
    }

    public java.sql.Timestamp getProcessTime() {
        return processTime;
    }

    public void setProcessTime(java.sql.Timestamp processTime) {
        this.processTime = processTime;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public String getProcessIndicator() {
        return processIndicator;
    }

    public void setProcessIndicator(String processIndicator) {
        this.processIndicator = processIndicator;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public String getProcessedBy() {
        return processedBy;
    }

    public void setProcessedBy(String processedBy) {
        this.processedBy = processedBy;
    }

    public long getReturnProcessNo() {
        return returnProcessNo;
    }

    public void setReturnProcessNo(long returnProcessNo) {
        this.returnProcessNo = returnProcessNo;
    }

    public String getClearingType() {
        return clearingType;
    }

    public void setClearingType(String clearingType) {
        this.clearingType = clearingType;
    }

    public String getFileStatus() {
        return fileStatus;
    }

    public void setFileStatus(String fileStatus) {
        this.fileStatus = fileStatus;
    }
}
