/*
 * Maps one row of the AUDITTRAIL table to a bean with one field per column, for the persistence
 * layer behind DMPersist. A static block fills a single DmHashArray, shared by every instance,
 * that ties each logical property name to its column name, its getter name and a flag. The column,
 * getter and modifiability lookups all read only that map, so adding a column means adding a
 * field, an accessor pair, a PROP_ constant and a fieldMap entry together. getReverseMapping
 * derives a column-to-property map from the same entries on first use and caches it statically.
 * The table declares no primary key fields.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This class gives the complete detail of an audit trail entry.  
 * This is the persistent object class for AUDITTRAIL table
 * 
 * <p>As this is a persistent class, every member variable must have a corresponding entry in 
 * the mapping table (fieldMap variable)</p>
 */
public abstract class AuditTrailBase extends DMPersist {

	/**
	 * Keyed by the PROP_ constants and filled once in the static block, then only read; class
	 * initialization runs that block before any instance exists, so every lookup method below can
	 * rely on it.
	 */
	private static DmHashArray fieldMap;
	/**
	 * Cache for getReverseMapping, built from fieldMap on the first call and shared by all
	 * instances; volatile, so a thread that sees the reference also sees the filled map.
	 */
	private static volatile HashMap reverseMapping;
	
	public static final String TABLE_NAME = "AUDITTRAIL";

    // Member variable names.
    //
    public static final String PROP_SYSTEM_DATE =    "SystemDate";
    public static final String PROP_SYSTEM_TIME =    "SystemTime";
    public static final String PROP_BANK =    "Bank";
    public static final String PROP_BRANCH =    "Branch";
    public static final String PROP_MODULE =    "Module";
    public static final String PROP_SCHEME =    "Scheme";
    /**
     * Some logical names differ from their columns: AcctNo maps to ACCOUNTNO, AcctIsn to
     * ACCOUNTISN, CustIsn to CUSTOMERISN and ColumnTableName to TABLENAME. Callers that need the
     * column must use getDbColumnFor rather than upper-casing the name.
     */
    public static final String PROP_ACCT_NO =    "AcctNo";
    public static final String PROP_ACCT_ISN =    "AcctIsn";
    public static final String PROP_CUST_ISN =    "CustIsn";
    public static final String PROP_SERIAL_NO =    "SerialNo";
    public static final String PROP_COLUMN_TABLE_NAME =    "ColumnTableName";
    public static final String PROP_COLUMN_NAME =    "ColumnName";
    public static final String PROP_OLD_VALUE =    "OldValue";
    public static final String PROP_NEW_VALUE =    "NewValue";
    public static final String PROP_OPERATOR_ID =    "OperatorId";
    public static final String PROP_AUTHORISER_ID =    "AuthoriserId";
    public static final String PROP_APPLICATION_DATE =    "ApplicationDate";
    public static final String PROP_MACHINE_ID =    "MachineId";
    public static final String PROP_CHANGE_INDICATOR =    "ChangeIndicator";

	
	// Primary key fields
	//
	private static final String[] primaryKeyFields =  { 
	};

	/**
	 * The three long fields (acctIsn, custIsn, serialNo) default to 0 when never set, while the
	 * object fields default to null.
	 */
	private java.sql.Date systemDate;
	private java.sql.Timestamp systemTime;
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	private long acctIsn;
	private long custIsn;
	private long serialNo;
	private String columnTableName;
	private String columnName;
	private String oldValue;
	private String newValue;
	private String operatorId;
	private String authoriserId;
	private java.sql.Date applicationDate;
	private String machineId;
	private String changeIndicator;

	static {
		// Every entry here passes true as its last argument, whereas key columns in the other
		// tables pass false.
		fieldMap = new DmHashArray();
		// Left null so that getReverseMapping builds it lazily from the entries added below.
		reverseMapping = null;
		// SystemDate
		fieldMap.put(PROP_SYSTEM_DATE, new DbFieldMap(PROP_SYSTEM_DATE, "SYSTEMDATE", "getSystemDate", true));
		// SystemTime
		fieldMap.put(PROP_SYSTEM_TIME, new DbFieldMap(PROP_SYSTEM_TIME, "SYSTEMTIME", "getSystemTime", true));
		// Bank
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
		// Branch
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
		// Module
		fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
		// Scheme
		fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
		// AcctNo
		fieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
		// AcctIsn
		fieldMap.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", true));
		// CustIsn
		fieldMap.put(PROP_CUST_ISN, new DbFieldMap(PROP_CUST_ISN, "CUSTOMERISN", "getCustIsn", true));
		// SerialNo
		fieldMap.put(PROP_SERIAL_NO, new DbFieldMap(PROP_SERIAL_NO, "SERIALNO", "getSerialNo", true));
		// ColumnTableName
		fieldMap.put(PROP_COLUMN_TABLE_NAME, new DbFieldMap(PROP_COLUMN_TABLE_NAME, "TABLENAME", "getColumnTableName", true));
		// ColumnName
		fieldMap.put(PROP_COLUMN_NAME, new DbFieldMap(PROP_COLUMN_NAME, "COLUMNNAME", "getColumnName", true));
		// OldValue
		fieldMap.put(PROP_OLD_VALUE, new DbFieldMap(PROP_OLD_VALUE, "OLDVALUE", "getOldValue", true));
		// NewValue
		fieldMap.put(PROP_NEW_VALUE, new DbFieldMap(PROP_NEW_VALUE, "NEWVALUE", "getNewValue", true));
		// OperatorId
		fieldMap.put(PROP_OPERATOR_ID, new DbFieldMap(PROP_OPERATOR_ID, "OPERATORID", "getOperatorId", true));
		// AuthoriserId
		fieldMap.put(PROP_AUTHORISER_ID, new DbFieldMap(PROP_AUTHORISER_ID, "AUTHORISERID", "getAuthoriserId", true));
		// ApplicationDate
		fieldMap.put(PROP_APPLICATION_DATE, new DbFieldMap(PROP_APPLICATION_DATE, "APPLICATIONDATE", "getApplicationDate", true));
		// MachineId
		fieldMap.put(PROP_MACHINE_ID, new DbFieldMap(PROP_MACHINE_ID, "MACHINEID", "getMachineId", true));
		// ChangeIndicator
		fieldMap.put(PROP_CHANGE_INDICATOR, new DbFieldMap(PROP_CHANGE_INDICATOR, "CHANGEINDICATOR", "getChangeIndicator", true));

	}

	public AuditTrailBase() {
		super();
	}

	/**
	 * Hands the row set to the DMPersist constructor; nothing in this class reads it.
	 */
	public AuditTrailBase(RowSet rowSet) {
		super(rowSet);
	}
	
	/**
	 * Returns the shared static array itself, which is empty here, so callers get a zero-length
	 * array rather than null.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

    /**
     * Copies the fieldMap keys into a fresh array on each call, in the order getOrderedKeyList
     * yields them, so a caller can change the array without touching the map.
     */
    public String[] getLogicalFields() {

        final ArrayList list = fieldMap.getOrderedKeyList();
		return (String[])list.toArray(new String[0]);
    }

    /**
     * Looks up the entry for a PROP_ name and returns its column; for example, PROP_ACCT_NO gives
     * ACCOUNTNO. The name must be one of the keys put in the static block.
     */
    public String getDbColumnFor(String logicalName) {
        return ((DbFieldMap)fieldMap.get(logicalName)).getDbColName();
    }
    
    public boolean isModifiable(String logicalName) {
      return ((DbFieldMap)fieldMap.get(logicalName)).isModifiable();
    }

    /**
     * Returns the getter name stored with the entry, such as getSerialNo for SerialNo. These
     * strings must keep matching the method names declared below.
     */
    public String getGetterMethodFor(String logicalName) {
		return ((DbFieldMap)fieldMap.get(logicalName)).getGetterMethodName();
    }

    /**
     * On the first call, inverts fieldMap into a map from column name to logical name, for example
     * ACCOUNTNO to AcctNo. Later calls return that same cached map to every caller and instance.
     */
    public HashMap getReverseMapping() {
    	String[] fields = getLogicalFields();
		if (fields == null) {
			return null;
		}

		// Two threads can both find null here and each build a map; both maps hold identical
		// entries, so whichever is stored last gives the same lookups.
		if (reverseMapping == null) {
			final int numFields = fields.length;
			// Sized to the field count. If two logical names ever shared a column, the later one
			// in key order would replace the earlier one.
			HashMap map = new HashMap(numFields);

			for (int i=0; i<numFields; i++) {
				String name = fields[i];
				String db = getDbColumnFor(name);
				map.put(db, name);
			}
			// Assigned only after the map is complete, so a reader of the volatile field never
			// sees a partly filled map.
			reverseMapping = map;
		}
		
		return reverseMapping;
	}

	public java.sql.Date getSystemDate() {
		return this.systemDate;
	}
	
	public void setSystemDate(java.sql.Date systemDate) {
		this.systemDate = systemDate;
	}

	public java.sql.Timestamp getSystemTime() {
		return this.systemTime;
	}
	
	public void setSystemTime(java.sql.Timestamp systemTime) {
		this.systemTime = systemTime;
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

	public String getModule() {
		return this.module;
	}
	
	public void setModule(String module) {
		this.module = module;
	}

	public String getScheme() {
		return this.scheme;
	}
	
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public String getAcctNo() {
		return this.acctNo;
	}
	
	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	public long getAcctIsn() {
		return this.acctIsn;
	}
	
	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}

	public long getCustIsn() {
		return this.custIsn;
	}
	
	public void setCustIsn(long custIsn) {
		this.custIsn = custIsn;
	}

	public long getSerialNo() {
		return this.serialNo;
	}
	
	public void setSerialNo(long serialNo) {
		this.serialNo = serialNo;
	}

	public String getColumnTableName() {
		return this.columnTableName;
	}
	
	public void setColumnTableName(String columnTableName) {
		this.columnTableName = columnTableName;
	}

	public String getColumnName() {
		return this.columnName;
	}
	
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getOldValue() {
		return this.oldValue;
	}
	
	public void setOldValue(String oldValue) {
		this.oldValue = oldValue;
	}

	public String getNewValue() {
		return this.newValue;
	}
	
	public void setNewValue(String newValue) {
		this.newValue = newValue;
	}

	public String getOperatorId() {
		return this.operatorId;
	}
	
	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public String getAuthoriserId() {
		return this.authoriserId;
	}
	
	public void setAuthoriserId(String authoriserId) {
		this.authoriserId = authoriserId;
	}

	public java.sql.Date getApplicationDate() {
		return this.applicationDate;
	}
	
	public void setApplicationDate(java.sql.Date applicationDate) {
		this.applicationDate = applicationDate;
	}

	public String getMachineId() {
		return this.machineId;
	}
	
	public void setMachineId(String machineId) {
		this.machineId = machineId;
	}

	public String getChangeIndicator() {
		return this.changeIndicator;
	}
	
	public void setChangeIndicator(String changeIndicator) {
		this.changeIndicator = changeIndicator;
	}



}
