/*
 * Maps one row of the NPASCANDATES table to a bean whose five properties, all of them key fields,
 * are Bank, Branch, Module, Scheme and NpaScanDate. A static DmHashArray ties each logical
 * property name to a DbFieldMap holding its column and getter name, and the lookup methods all
 * read that one shared map. Adding a property therefore needs a field, accessors, a PROP_
 * constant, a fieldMappings entry and, if it is a key, a primaryKeys entry. getReverseMapping
 * derives a column-to-property map from the same entries once and keeps it in a static cache
 * shared by every instance.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class NpaScanDatesBase extends MaintainablePO {
/**
	 * Field mappings of db columns and logical names.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();
	
	/**
	 * Cache for reverse mapping (for query).
	 */
	private static volatile HashMap reverseMappingCache = null;
	
	/**
	 * Database table name.
	 */
	 public static final String TABLE_NAME = "NPASCANDATES"; 
	
	/**
	 * Logical Entity property name.
	 */
	 public static final String PROP_BANK = "Bank";
	 public static final String PROP_BRANCH = "Branch";
	 public static final String PROP_MODULE = "Module";
	 public static final String PROP_SCHEME = "Scheme";
	 public static final String PROP_NPA_SCAN_DATE = "NpaScanDate";
	
	/**
	 * Array containing primary key fields.
	 */
	private static final String[] primaryKeys = {
	PROP_BANK, 
	PROP_BRANCH, 
	PROP_MODULE, 
	PROP_SCHEME, 
	PROP_NPA_SCAN_DATE};
	 
	
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private Date npaScanDate;

	static {
		// Fill in default - db column mapping.
		fieldMappings.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
		// Each entry passes false as its last argument; the logical names here must match the
		// PROP_ constants, since the lookup methods are keyed by them.
		fieldMappings.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", false));
		fieldMappings.put("Module", new DbFieldMap("Module", "MODULE", "getModule", false));
		fieldMappings.put("Scheme", new DbFieldMap("Scheme", "SCHEME", "getScheme", false));
		fieldMappings.put("NpaScanDate", new DbFieldMap("NpaScanDate", "NPASCANDATE", "getNpaScanDate", false));
		
	}
	
	
	
	public NpaScanDatesBase() {
		super();
	}
	
	public NpaScanDatesBase(RowSet values) {
		super(values);
	}
	
	public String[] getPrimaryKeyFields() {
		return NpaScanDatesBase.primaryKeys;
	}
	
	public String getTableName() {
		return NpaScanDatesBase.TABLE_NAME;
	}

	/**
	 * Returns array containing logical fields.
	 */
	public String[] getLogicalFields() {
		// toArray builds a new array on each call, so a caller may change the returned array
		// without touching the shared mapping.
		return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
	}

	public String getDbColumnFor(String logicalName) {
		return ((DbFieldMap) fieldMappings.get(logicalName)).getDbColName();
	}

	/**
	 * Check if particular field can be updated.
	 */
	public boolean isModifiable(String fieldName){
		// The name must be one of the PROP_ values; getDbColumnFor and getGetterMethodFor rest on
		// the same rule.
		return ((DbFieldMap) fieldMappings.get(fieldName)).isModifiable();
	}
	
	public String getGetterMethodFor(String logicalName){
		return ((DbFieldMap) fieldMappings.get(logicalName)).getGetterMethodName();
	}
	
	/**
	 * Returns the reverse mapping - i.e. DB column name to property name.
	 * The mapping is built once and cached.
	 */
	public HashMap getReverseMapping(){
		// The volatile cache is read once into a local so the null check and the return work on
		// the same map.
		HashMap revMap = NpaScanDatesBase.reverseMappingCache;
		
		String[] logicalFields = getLogicalFields();
		
		if (logicalFields == null)
			return null;
		
		// Check if we already have the reverse mapping.
		if (revMap == null){
			
			// Keys are column names and values logical names, so for this table NPASCANDATE maps
			// back to NpaScanDate and BANK to Bank.
			revMap = new HashMap(logicalFields.length);
			
			for (int i = 0; i < logicalFields.length; i++) {
				String logicalName = logicalFields[i];
				String dbColName = getDbColumnFor(logicalName);
				
				revMap.put(dbColName, logicalName);
			}
			// Nothing guards this write: threads that race here each build an equal map and the
			// later assignment replaces the earlier. Every caller gets the same cached map, so
			// changing it changes what later callers see.
			NpaScanDatesBase.reverseMappingCache = revMap;
		}
		
		return revMap;
	}
	
	public String getBank() {
		return bank;
	}

	public void setBank(String newBank) {
			bank = newBank;
		}
	public String getBranch() {
		return branch;
	}

	public void setBranch(String newBranch) {
			branch = newBranch;
		}
	public String getModule() {
		return module;
	}

	public void setModule(String newModule) {
			module = newModule;
		}
	public String getScheme() {
		return scheme;
	}

	public void setScheme(String newScheme) {
			scheme = newScheme;
		}
	public Date getNpaScanDate() {
		return npaScanDate;
	}

	public void setNpaScanDate(Date newNpaScanDate) {
			npaScanDate = newNpaScanDate;
		}
}
