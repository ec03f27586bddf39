/*
 * Binds a TOKENS row to five properties through the static fieldMappings table, which maps each
 * property name to a column, a getter name and a modifiable flag. Bank, Branch and TokenNo form
 * the key and are the three marked not modifiable; Module and TokenStatus are the modifiable ones.
 * getReverseMapping inverts the table once and caches the result in a static field shared by all
 * instances, including those of Token and its subclasses.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class TokenBase extends MaintainablePO {

	private static DmHashArray fieldMappings;

	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "TOKENS";

	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_MODULE = "Module";

	public static final String PROP_TOKEN_NO = "TokenNo";

	public static final String PROP_TOKEN_STATUS = "TokenStatus";

	/**
	 * Holds property names, not column names; they match the PROP_ constants of the three entries
	 * flagged false below.
	 */
	private static final String[] primaryKeyFields = new String[] { "Bank",
			"Branch", "TokenNo" };

	static {
		// The fourth DbFieldMap argument is the modifiable flag, and it is false exactly on the
		// properties listed in primaryKeyFields.
		fieldMappings = new DmHashArray();
		fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
				"getBank", false));
		fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", false));
		fieldMappings.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE",
				"getModule", true));
		fieldMappings.put(PROP_TOKEN_NO, new DbFieldMap(PROP_TOKEN_NO, "TOKENNO",
				"getTokenNo", false));
		fieldMappings.put(PROP_TOKEN_STATUS, new DbFieldMap(PROP_TOKEN_STATUS,
				"TOKENSTATUS", "getTokenStatus", true));
	}

	private String bank;

	private String branch;

	private String module;

	private long tokenNo;

	private String tokenStatus;

	public TokenBase() {

	}

	/**
	 * Passes the row set to MaintainablePO's constructor; no field is set here.
	 */
	public TokenBase(RowSet rs) {
		super(rs);
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		return (String[]) fieldMappings.getOrderedKeyList().toArray(
				new String[0]);
	}

	/**
	 * Requires a registered PROP_ name, since the entry is used with no null check; "TokenNo"
	 * gives "TOKENNO".
	 */
	public String getDbColumnFor(String fieldname) {
		return ((DbFieldMap) fieldMappings.get(fieldname)).getDbColName();
	}

	public boolean isModifiable(String fieldname) {
		return ((DbFieldMap) fieldMappings.get(fieldname)).isModifiable();
	}

	public String getGetterMethodFor(String fieldname) {
		return ((DbFieldMap) fieldMappings.get(fieldname)).getGetterMethodName();
	}

	/**
	 * Maps column to property, e.g. "TOKENSTATUS" to "TokenStatus". The map is built on the first
	 * call and reused; concurrent first calls only build duplicate maps with the same five
	 * entries.
	 */
	public HashMap getReverseMapping() {
		String[] field = getLogicalFields();
		if (field != null) {
			if (reverseMapping == null) {
				HashMap map = new HashMap(field.length);
				for (int i = 0; i < field.length; i++) {
					String fieldName = field[i];
					String DbCol = getDbColumnFor(fieldName);
					map.put(DbCol, fieldName);
				}
				reverseMapping = map;
			}
			return reverseMapping;
		} else {
			return null;
		}
	}

	/**
	 * Getter method for bank
	 * 
	 * @return String
	 */
	public String getBank() {
		return bank;
	}

	/**
	 * 
	 * Setter method for bank
	 */
	public void setBank(String s) {
		this.bank = s;
	}

	/**
	 * Getter method for branch
	 * 
	 * @return String
	 */
	public String getBranch() {
		return branch;
	}

	/**
	 * 
	 * Setter method for branch
	 */
	public void setBranch(String s) {
		this.branch = s;
	}

	/**
	 * Getter method for module
	 * 
	 * @return String
	 */
	public String getModule() {
		return module;
	}

	/**
	 * 
	 * Setter method for module
	 */
	public void setModule(String s) {
		this.module = s;
	}

	/**
	 * Getter method for tokenNo
	 * 
	 * @return long
	 */
	public long getTokenNo() {
		return tokenNo;
	}

	/**
	 * 
	 * Setter method for tokenNo
	 */
	public void setTokenNo(long l) {
		// Token.getLookupCode turns this long into the lookup code string.
		this.tokenNo = l;
	}

	/**
	 * Getter method for tokenStatus
	 * 
	 * @return String
	 */
	public String getTokenStatus() {
		return tokenStatus;
	}

	/**
	 * 
	 * Setter method for tokenStatus
	 */
	public void setTokenStatus(String s) {
		this.tokenStatus = s;
	}
}
