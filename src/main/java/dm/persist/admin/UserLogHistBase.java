/*
 * Describes one row of the USERLOGHIST table to the DMPersist persistence layer and holds its
 * values. A static table maps each logical property name to its column name, getter name and a
 * modifiable flag. The instance methods answer lookups from that table, and getReverseMapping
 * inverts it to turn column names back into property names. Every instance shares the static
 * mappings and the cached reverse map. The eleven fields hold per-row values, filled through the
 * setters or through the RowSet constructor.
 */
package dm.persist.admin;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

public abstract class UserLogHistBase extends DMPersist {

	/**
	 * Keyed by logical property name. The static block below fills it once, marking every entry
	 * modifiable, and the methods only read it afterwards.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();
	/**
	 * Column-to-property map that getReverseMapping builds lazily and every instance shares. It is
	 * volatile so a map assigned by one thread is seen whole by other threads.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "USERLOGHIST";

	public static final String PROP_USER_CODE = "UserCode";
	public static final String PROP_NAME_LONG = "NameLong";
	public static final String PROP_PARENT_BANK = "ParentBank";
	public static final String PROP_PARENT_BRANCH = "ParentBranch";
	public static final String PROP_LOGGED_IN_STATUS = "LoggedInStatus";
	public static final String PROP_MACHINE_ID = "MachineId";
	public static final String PROP_ACTION_DATE = "ActionDate";
	public static final String PROP_ACTION_TIME = "ActionTime";
	public static final String PROP_APPLICATION_DATE = "ApplicationDate";
	public static final String PROP_APPLICATION_TIME = "ApplicationTime";
	public static final String PROP_USR_FNGR_NDX = "UsrFngrNdx";

	/**
	 * Empty, so getPrimaryKeyFields reports no key property for this table.
	 */
	private static final String[] primaryKeyFields = new String[]{};

	private String userCode;
	private String nameLong;
	private String parentBank;
	private String parentBranch;
	private String loggedInStatus;
	private String machineId;
	private java.sql.Date actionDate;
	private java.sql.Timestamp actionTime;
	private java.sql.Date applicationDate;
	private java.sql.Timestamp applicationTime;
	/**
	 * Primitive, so a value never set reads as 0 rather than null.
	 */
	private int usrFngrNdx;

	static {

		// usercode
		fieldMappings.put("UserCode", new DbFieldMap("UserCode", "USERCODE",
				"getUserCode", true));
		// namelong
		fieldMappings.put("NameLong", new DbFieldMap("NameLong", "NAMELONG",
				"getNameLong", true));
		// parentbank
		fieldMappings.put("ParentBank", new DbFieldMap("ParentBank",
				"PARENTBANK", "getParentBank", true));
		// parentbranch
		fieldMappings.put("ParentBranch", new DbFieldMap("ParentBranch",
				"PARENTBRANCH", "getParentBranch", true));
		// loggedinstatus
		fieldMappings.put("LoggedInStatus", new DbFieldMap("LoggedInStatus",
				"LOGGEDINSTATUS", "getLoggedInStatus", true));
		// machineid
		fieldMappings.put("MachineId", new DbFieldMap("MachineId", "MACHINEID",
				"getMachineId", true));
		// actiondate
		fieldMappings.put("ActionDate", new DbFieldMap("ActionDate",
				"ACTIONDATE", "getActionDate", true));
		// actiontime
		fieldMappings.put("ActionTime", new DbFieldMap("ActionTime",
				"ACTIONTIME", "getActionTime", true));
		// applicationdate
		fieldMappings.put("ApplicationDate", new DbFieldMap("ApplicationDate",
				"APPLICATIONDATE", "getApplicationDate", true));
		// applicationtime
		fieldMappings.put("ApplicationTime", new DbFieldMap("ApplicationTime",
				"APPLICATIONTIME", "getApplicationTime", true));
		// usrfngrndx
		fieldMappings.put("UsrFngrNdx", new DbFieldMap("UsrFngrNdx",
				"USRFNGRNDX", "getUsrFngrNdx", true));

	}

	public UserLogHistBase() {
		super();
	}

	/**
	 * Hands the row set to DMPersist, which decides how the columns are copied into this object.
	 */
	public UserLogHistBase(javax.sql.RowSet rs) {
		super(rs);
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Copies the mapping's key list into a String array on each call.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMappings.getOrderedKeyList().toArray(
				new String[] {});
	}

	/**
	 * Looks the name up in fieldMappings and casts the entry to DbFieldMap. This method and the
	 * two below do not check for a name the static block did not register.
	 */
	public String getDbColumnFor(String logicalFieldName) {
		return ((DbFieldMap) fieldMappings.get(logicalFieldName))
				.getDbColName();
	}

	public boolean isModifiable(String logicalFieldName) {
		return ((DbFieldMap) fieldMappings.get(logicalFieldName))
				.isModifiable();
	}

	public String getGetterMethodFor(String logicalFieldName) {
		return ((DbFieldMap) fieldMappings.get(logicalFieldName))
				.getGetterMethodName();
	}

	/**
	 * Inverts fieldMappings into column name to property name, for example "USERCODE" to
	 * "UserCode", and caches the result in the static field.
	 */
	public HashMap getReverseMapping() {
		String fields[] = getLogicalFields();
		if (fields == null)
			return null;
		// If two threads see null at the same time, each builds its own map and the later
		// assignment is kept.
		if (reverseMapping == null) {
			// Sized to the field count. The map is filled completely before it is assigned to the
			// shared field, so a reader never gets a partly built map.
			HashMap map = new HashMap(fields.length);
			for (int i = 0; i < fields.length; i++) {
				String logicalFieldName = fields[i];
				String dbCol = getDbColumnFor(logicalFieldName);
				map.put(dbCol, logicalFieldName);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getNameLong() {
		return nameLong;
	}

	public void setNameLong(String nameLong) {
		this.nameLong = nameLong;
	}

	public String getParentBank() {
		return parentBank;
	}

	public void setParentBank(String parentBank) {
		this.parentBank = parentBank;
	}

	public String getParentBranch() {
		return parentBranch;
	}

	public void setParentBranch(String parentBranch) {
		this.parentBranch = parentBranch;
	}

	public String getLoggedInStatus() {
		return loggedInStatus;
	}

	public void setLoggedInStatus(String loggedInStatus) {
		this.loggedInStatus = loggedInStatus;
	}

	public String getMachineId() {
		return machineId;
	}

	public void setMachineId(String machineId) {
		this.machineId = machineId;
	}

	public java.sql.Date getActionDate() {
		return actionDate;
	}

	public void setActionDate(java.sql.Date actionDate) {
		this.actionDate = actionDate;
	}

	public java.sql.Timestamp getActionTime() {
		return actionTime;
	}

	public void setActionTime(java.sql.Timestamp actionTime) {
		this.actionTime = actionTime;
	}

	public java.sql.Date getApplicationDate() {
		return applicationDate;
	}

	public void setApplicationDate(java.sql.Date applicationDate) {
		this.applicationDate = applicationDate;
	}

	public java.sql.Timestamp getApplicationTime() {
		return applicationTime;
	}

	public void setApplicationTime(java.sql.Timestamp applicationTime) {
		this.applicationTime = applicationTime;
	}

	public int getUsrFngrNdx() {
		return usrFngrNdx;
	}

	public void setUsrFngrNdx(int usrFngrNdx) {
		this.usrFngrNdx = usrFngrNdx;
	}

}
