/*
 * Maps one AGNTROTHAG table row to a bean. A static table links each property name to its column,
 * its getter name and whether updates may change it, and the instance methods answer lookups
 * against that table. Both constructors pass through to DMPersist, and the RowSet one hands the
 * row on. getReverseMapping builds the column-to-property inverse once from getLogicalFields and
 * getDbColumnFor and then reuses it, while the fields and accessors hold one row's values.
 */
package dm.persist.dailydep;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class AGNTROTHAGBase extends DMPersist {
    // region declarations
	private static DmHashArray fieldMap = new DmHashArray();

	/**
	 * Column-to-property cache shared by every instance. It stays null until the first
	 * getReverseMapping call, and volatile makes a map assigned by one thread visible to the
	 * others.
	 */
	private static volatile HashMap reverseMapping = null;

	// table name
	public static final String TABLE_NAME = "AGNTROTHAG";

	// bean properties
	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_MODULE = "Module";

	public static final String PROP_SCHEME = "Scheme";

	public static final String PROP_ACCT_NO = "AcctNo";

	public static final String PROP_ACCT_ISN = "AcctIsn";

	public static final String PROP_CUST_ID = "CustId";

	public static final String PROP_OLDAGNTCOD = "Oldagntcod";

	public static final String PROP_NEWAGNTCOD = "Newagntcod";

	public static final String PROP_RESONCOD = "Resoncod";

	public static final String PROP_TRFREASON = "Trfreason";

	// primary key constituents
	private static final String[] primaryKeyFields = {
		PROP_BANK, PROP_BRANCH, PROP_MODULE, PROP_SCHEME, PROP_ACCT_NO };

	// endregion

	/*
	 * Populate column headers and respective method names for each column
	 * fieldMap.put(key, new DbFieldMap(logical column name, db column name,
	 * getter method name, modifiable)); fieldMap is a DmHashArray
	 */
	static {
		// Exactly the five key columns (Bank, Branch, Module, Scheme, AcctNo) are flagged
		// non-modifiable, and every other column is modifiable. AcctNo, AcctIsn and CustId map to
		// ACCOUNTNO, ACCOUNTISN and CUSTOMERID rather than to their own names. Each getter name
		// string matches a getter declared below, so renaming one means changing the other.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
				"getBank", false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", false));
		fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE",
				"getModule", false));
		fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME",
				"getScheme", false));
		fieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO,
				"ACCOUNTNO", "getAcctNo", false));
		fieldMap.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN,
				"ACCOUNTISN", "getAcctIsn", true));
		fieldMap.put(PROP_CUST_ID, new DbFieldMap(PROP_CUST_ID,
				"CUSTOMERID", "getCustId", true));
		fieldMap.put(PROP_OLDAGNTCOD, new DbFieldMap(PROP_OLDAGNTCOD,
				"OLDAGNTCOD", "getOldagntcod", true));
		fieldMap.put(PROP_NEWAGNTCOD, new DbFieldMap(PROP_NEWAGNTCOD,
				"NEWAGNTCOD", "getNewagntcod", true));
		fieldMap.put(PROP_RESONCOD, new DbFieldMap(PROP_RESONCOD,
				"RESONCOD", "getResoncod", true));
		fieldMap.put(PROP_TRFREASON, new DbFieldMap(PROP_TRFREASON,
                "TRFREASON", "getTrfreason", true));
	}

	// region method declarations
	public AGNTROTHAGBase() {
	}

	public AGNTROTHAGBase(RowSet rs) {
		super(rs);
	}

	/**
	 * Returns the shared static array itself, so writing into it would change the key for every
	 * instance.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		// Eleven property names, one for each put in the static block, taken from the map's
		// ordered key list.
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * Fetches the property's entry and returns its column, e.g. "AcctNo" gives "ACCOUNTNO".
	 */
	public String getDbColumnFor(String property) {
		return ((DbFieldMap) fieldMap.get(property)).getDbColName();
	}

	/**
	 * For example, "Bank" gives false and "Trfreason" gives true.
	 */
	public boolean isModifiable(String property) {
		return ((DbFieldMap) fieldMap.get(property)).isModifiable();
	}

	public String getGetterMethodFor(String property) {
		return ((DbFieldMap) fieldMap.get(property)).getGetterMethodName();
	}

	/**
	 * Inverts the table, so a column name such as "ACCOUNTNO" leads back to "AcctNo".
	 */
	public HashMap getReverseMapping() {
		String[] properties = getLogicalFields();

		if (properties == null) {
			return null;
		}

		// Two threads may both see null and each build a map. Both maps hold the same eleven
		// entries, so whichever is stored last serves later calls.
		if (reverseMapping == null) {
			HashMap map = new HashMap(properties.length);

			for (int i = 0; i < properties.length; i++) {
				String property = properties[i];
				String column = getDbColumnFor(property);
				map.put(column, property);
			}
			reverseMapping = map;
		}

		return (reverseMapping);
	}

	// endregion

	private String bank;

	private String branch;

	private String module;

	private String scheme;

	private String acctNo;

	/**
	 * A primitive, so it reads 0 until set, while the String fields start as null.
	 */
	private long acctIsn;

	private String custId;

    /**
     * The column map refers only to getter names such as getOldagntcod, not to these field names.
     */
    private String oldAgentCode;

    private String newAgentCode;
    
    private String reasonCode;
    
    private String transferReason;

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

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public String getAcctNo() {
		return acctNo;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	public long getAcctIsn() {
		return acctIsn;
	}

	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

    public String getOldagntcod() {
        return oldAgentCode;
    }

    public void setOldagntcod(String oldAgentCode) {
        this.oldAgentCode = oldAgentCode;
    }

    public String getNewagntcod() {
        return newAgentCode;
    }

    public void setNewagntcod(String newAgentCode) {
        this.newAgentCode = newAgentCode;
    }
    
    public String getResoncod() {
        return reasonCode;
    }

    public void setResoncod(String reasonCode) {
        this.reasonCode = reasonCode;
    }
    public String getTrfreason() {
        return transferReason;
    }

    public void setTrfreason(String transferReason) {
        this.transferReason = transferReason;
    }

}
