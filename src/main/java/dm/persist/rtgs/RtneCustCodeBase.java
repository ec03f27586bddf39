package dm.persist.rtgs;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This class corresponds to table RTNECUSTCODE
 * At a minimum this class should have the
 * following information ->
 * <ul>
 * <li> Logical and dbase field names.
 * <li> Primary key field name.
 * <li> Table name
 * </ul>
 */
public abstract class RtneCustCodeBase extends DMPersist {
	
	/**
	 * Shared by all instances. The order of the put calls below is the order getLogicalFields
	 * returns.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	
	/**
	 * Filled on the first getReverseMapping call and reused afterwards; it is never rebuilt.
	 */
	private static volatile HashMap reverseMapping = null;


	public static final String TABLE_NAME = "RTNECUSTCODE";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCOUNT_NO = "AccountNo";
	public static final String PROP_ACCOUNT_ISN = "AccountIsn";
	public static final String PROP_CUSTOMER_ID = "CustomerId";
	public static final String PROP_CUSTOMER_ISN = "CustomerIsn";
	public static final String PROP_CORPORATE_CODE = "CorporateCode";

	/**
	 * Empty, so no key columns are declared for RTNECUSTCODE. Every caller gets this same array.
	 */
	private static final String[] primaryKeyFields = new String[]
	{

	};
	
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String accountNo;
	/**
	 * Both ISN fields are long, so they read as 0 rather than null when not set.
	 */
	private long accountIsn;
	private String customerId;
	private long customerIsn;
	private String corporateCode;

	static
	{
		// Each entry gives the logical name, DB column, getter name and modifiable flag.
		// getGetterMethodFor returns the getter name unchanged, so it must match a method here.
		// All nine columns are modifiable.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
		fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
		fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
		fieldMap.put(PROP_ACCOUNT_NO, new DbFieldMap(PROP_ACCOUNT_NO, "ACCOUNTNO", "getAccountNo", true));
		fieldMap.put(PROP_ACCOUNT_ISN, new DbFieldMap(PROP_ACCOUNT_ISN, "ACCOUNTISN", "getAccountIsn", true));
		fieldMap.put(PROP_CUSTOMER_ID, new DbFieldMap(PROP_CUSTOMER_ID, "CUSTOMERID", "getCustomerId", true));
		fieldMap.put(PROP_CUSTOMER_ISN, new DbFieldMap(PROP_CUSTOMER_ISN, "CUSTOMERISN", "getCustomerIsn", true));
		fieldMap.put(PROP_CORPORATE_CODE, new DbFieldMap(PROP_CORPORATE_CODE, "CORPORATECODE", "getCorporateCode", true));
	}




	/** No argument constructor. */
	public RtneCustCodeBase()
	{
		super();
	}

	/**
	 * Constructor. The argument will be the current row from the row set.
	 * @param rs Current row.
	 */
	public RtneCustCodeBase(RowSet rs)
	{
		super(rs);
	}

	/**
	 * Returns the primary key fields.
	 * @return String[]
	 */
	public String[] getPrimaryKeyFields()
	{
		return primaryKeyFields;
	}


	/**
	 * Returns the name of the table in the database.
	 * @return String 
	 */
	public String getTableName()
	{
		return TABLE_NAME;
	}

	/**
	 * Returns an array containing the logical field names used in this class.
	 * @return String[]
	 */
	public String[] getLogicalFields(){
		// Returns a new array on each call.
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[]{});
	}

	/**
	 * Returns the name of the field in database corresponding to the 
	 * logical name specified.
	 * @param logicalField String
	 * @return String
	 */
	public String getDbColumnFor(String logicalField)
	{
		// logicalField must be one of the PROP_ names above; for example, "AccountIsn" gives
		// "ACCOUNTISN".
		return ((DbFieldMap)fieldMap.get(logicalField)).getDbColName();
	}

	/**
	 * Returns true if the underlying db field can be updated. 
	 * @param logicalField String
	 * @return boolean
	 */
	public boolean isModifiable(String logicalField){
		return ((DbFieldMap)fieldMap.get(logicalField)).isModifiable();
	}

	/**
	 * Returns the get method name for the logical field passed. 
	 * @param logicalField String
	 * @return String
	 */
	public String getGetterMethodFor(String logicalField){
		return ((DbFieldMap)fieldMap.get(logicalField)).getGetterMethodName();
	}

	/**
	 * Used when a resultset is to be translated to an arraylist of this class.
	 * @return HashMap
	 */
	public HashMap getReverseMapping()
	{
		String[] logicalFields = getLogicalFields();
		if (logicalFields == null)
			return null;
		String logicalField, dbField;
		// This is a static cache, so whichever instance calls first fixes the map for every
		// instance of this class and its subclasses.
		if (reverseMapping == null)
		{
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0; i < logicalFields.length; i++)
			{
				logicalField = logicalFields[i];
				dbField = getDbColumnFor(logicalField);
				// Keyed by column, e.g. "CUSTOMERISN" to "CustomerIsn". If a column were repeated,
				// only the last logical name would be kept.
				map.put(dbField, logicalField);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}
	
	public String getBank() {
		return bank;
	}

	public String getBranch() {
		return branch;
	}

	public String getCorporateCode() {
		return corporateCode;
	}

	public long getCustomerIsn() {
		return customerIsn;
	}

	public String getModule() {
		return module;
	}

	public String getScheme() {
		return scheme;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public long getAccountIsn() {
		return accountIsn;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setBank(String string) {
		bank = string;
	}

	public void setBranch(String string) {
		branch = string;
	}

	public void setCorporateCode(String string) {
		corporateCode = string;
	}

	public void setCustomerIsn(long l) {
		customerIsn = l;
	}

	public void setModule(String string) {
		module = string;
	}

	public void setScheme(String string) {
		scheme = string;
	}

	public void setAccountNo(String string) {
		accountNo = string;
	}
	
	public void setAccountIsn(long l) {
		accountIsn = l;
	}

	public void setCustomerId(String string) {
		customerId = string;
	}

}
