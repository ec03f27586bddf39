package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Abstract base for TYPEOFSECURITYDTL. A row is keyed by the pair TypeOfSecurity and
 * DisplayColumnName, so one security type can appear once per display column.
 */
public abstract class TypeOfSecurityDetailsBase extends DMPersist {

	/**
	 * Holds only the two key columns, each mapped to its getter by a name string. Renaming either
	 * getter also needs a change in the static block.
	 */
	private static DmHashArray map;
	/**
	 * Shared by every instance of every subclass, and built once, on the first call to
	 * getReverseMapping.
	 */
	static private volatile HashMap reverseMappingCache;
	
	//Name of the database table.
	public static final String TABLE_NAME = "TYPEOFSECURITYDTL";

	//Name for logical field TypeOfSecurity.
	public static final String PROP_TYPE_OF_SECURITY = "TypeOfSecurity";
	//Name for logical field DisplayColumnName.
	public static final String PROP_DISPLAY_COLUMN_NAME = "DisplayColumnName";

	// Primary key fields of database table.
	private static final String[] primaryKeyFields = { "TypeOfSecurity",
			"DisplayColumnName" };

	private String typeOfSecurity;
	private String displayColumnName;

	static {
		map = new DmHashArray();
		// Both entries are marked not modifiable, matching their place in the primary key.
		map.put(PROP_TYPE_OF_SECURITY, new DbFieldMap(PROP_TYPE_OF_SECURITY,
				"TYPEOFSECURITY", "getTypeOfSecurity", false));
		// The logical name DisplayColumnName maps to column DISPCOLNAME, not to a column of the
		// same name.
		map.put(PROP_DISPLAY_COLUMN_NAME, new DbFieldMap(
				PROP_DISPLAY_COLUMN_NAME, "DISPCOLNAME",
				"getDisplayColumnName", false));

	}

	/**
	 * Default constructor.
	 */
	public TypeOfSecurityDetailsBase() {
		super();
	}

	/**
	 * Constructor with row set.
	 * 
	 * @param rowset a row set of TYPEOFSECURITYDTL
	 */
	public TypeOfSecurityDetailsBase(RowSet rowset) {
		super(rowset);
	}

	/**
	 * Returns name of primary key fields
	 * 
	 * @return name of primary key fields
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	/**
	 * Returns name of the table for this persist class
	 * 
	 * @return table name
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Returns an array of all the logical field names. 
	 * These values can be used for calling <code>getProperty</code> for this object.
	 * 
	 * @return String[] an array of all the logical field names
	 */
	public String[] getLogicalFields() {
		return (String[]) map.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * Returns the DB column name for the passed logical field name.
	 * 
	 * @param logFldName the logical field name
	 * @return DB column name
	 */
	public String getDbColumnFor(String logFldName) {
		return ((DbFieldMap) map.get(logFldName)).getDbColName();
	}

	/**
	 * Returns true if the logical field represented by the passed value can be modified.
	 * 
	 * @param logFldName the logical field name
	 * @return true it the value of the logical field is modifiable.
	 */
	public boolean isModifiable(String logFldName) {
		return ((DbFieldMap) map.get(logFldName)).isModifiable();
	}

	/**
	 * Returns the getter method name for the passed field.
	 * 
	 * @param logFldName logical field name
	 * @return the getter method name for the passed field
	 */
	public String getGetterMethodFor(String logFldName) {
		return ((DbFieldMap) map.get(logFldName)).getGetterMethodName();
	}

	/**
	 * Returns a HashMap for all the DbColumns. 
	 * These values should be DB Column names.
	 * 
	 * @return java.util.HashMap on all the DbColumns.
	 */
	public HashMap getReverseMapping() {
		String[] str = this.getLogicalFields();
		if (str == null) {
			return null;
		}
		// The same HashMap object is returned to all callers; for example, DISPCOLNAME gives
		// DisplayColumnName. Changes made by one caller are seen by all.
		if (reverseMappingCache == null) {
			HashMap map = new HashMap(str.length);
			for (int i = 0; i < str.length; i++) {
				String key = this.getDbColumnFor(str[i]);
				map.put(key, str[i]);
			}
			reverseMappingCache = map;
		}
		return reverseMappingCache;
	}

	/**
	 * Returns the type of security 
	 * 
	 * @return the type of security
	 */
	public String getTypeOfSecurity() {
		return typeOfSecurity;
	}

	/**
	 * Sets the type of security
	 * 
	 * @param typeOfSecurity
	 */
	public void setTypeOfSecurity(String typeOfSecurity) {
		this.typeOfSecurity = typeOfSecurity;
	}

	/**
	 * Returns the display column name
	 * 
	 * @return the display column name
	 */
	public String getDisplayColumnName() {
		return displayColumnName;
	}

	/**
	 * Sets the display column name
	 * 
	 * @param displayColumnName
	 */
	public void setDisplayColumnName(String displayColumnName) {
		this.displayColumnName = displayColumnName;
	}
}
