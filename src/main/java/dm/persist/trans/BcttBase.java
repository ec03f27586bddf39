/*
 * Describes table BCTTMASTER and holds one row of it, using the same pattern as the other mapping
 * classes but extending MaintainablePO. A static DmHashArray links ten property names to column
 * names, getter names and a flag, and the instance fields hold the row's values. The lookup
 * methods all read that one static table. getReverseMapping builds the inverse column-to-property
 * map once and caches it for every instance.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class BcttBase extends MaintainablePO {
	/**
	 * Shared by every instance and subclass; only the static block fills it.
	 */
	private static DmHashArray fieldMaps = new DmHashArray();
    /**
     * Cache used by getReverseMapping; volatile so that a map assigned by one thread is seen by
     * the others.
     */
    private static volatile HashMap reverseMapping = null;
    
    // Table Name
    public static final String TABLE_NAME = "BCTTMASTER";
    
    // Property Name Constants
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_EFFECTIVE_DATE = "EffectiveDate";
    public static final String PROP_CONSTITUTION_CODE = "ConstitutionCode";
    public static final String PROP_BCTT_AMOUNT = "BcttAmount";
    public static final String PROP_BCTT_PERCENT = "BcttPercent";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ACCT_NO = "AcctNo";
    public static final String PROP_ACCT_ISN = "AcctIsn";
    
    // Primary key array
    private static final String[] primaryKeyFields =
        {
            PROP_BANK,
            PROP_BRANCH,
            PROP_EFFECTIVE_DATE,
            PROP_CONSTITUTION_CODE
        };
    
    // Attributes
    private String bank;
    private String branch;
    private Date effectiveDate;
    private String constitutionCode;
    private double bcttAmount;
    private double bcttPercent;
    private String module;
    private String scheme;
    private String acctNo;
    private long acctIsn;
    
    // Static Block to initialize 'fieldMaps'
    static {
    	// The trailing flag is false for the four primary-key properties (Bank, Branch,
    	// EffectiveDate, ConstitutionCode) and true for the other six; each key must equal its
    	// PROP_ constant.
    	fieldMaps.put
        (PROP_BANK,
            new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
    	fieldMaps.put
        (PROP_BRANCH,
            new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
    	fieldMaps.put
        (PROP_EFFECTIVE_DATE,
            new DbFieldMap(PROP_EFFECTIVE_DATE, "EFFECTIVEDATE", "getEffectiveDate", false));
    	fieldMaps.put
        (PROP_CONSTITUTION_CODE,
            new DbFieldMap(PROP_CONSTITUTION_CODE, "CONSTITUTIONCODE", "getConstitutionCode", false));
    	fieldMaps.put
        (PROP_BCTT_AMOUNT,
            new DbFieldMap(PROP_BCTT_AMOUNT, "BCTTAMOUNT", "getBcttAmount", true));
    	fieldMaps.put
        (PROP_BCTT_PERCENT,
            new DbFieldMap(PROP_BCTT_PERCENT, "BCTTPERCENT", "getBcttPercent", true));
    	fieldMaps.put
        (PROP_MODULE,
            new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
    	fieldMaps.put
        (PROP_SCHEME,
            new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
    	// Column names can differ from property names: AcctNo is stored as ACCOUNTNO and AcctIsn
    	// as ACCOUNTISN.
    	fieldMaps.put
        (PROP_ACCT_NO,
            new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
    	fieldMaps.put
        (PROP_ACCT_ISN,
            new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", true));
    	
    }

    public BcttBase() {
        super();
    }

    /**
     * Hands the RowSet to the MaintainablePO constructor; no field here is set from it directly.
     */
    public BcttBase(RowSet rs) {
        super(rs);
    }

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}
	 public String getTableName() {
			return TABLE_NAME;
    }
    public String[] getLogicalFields() {
        return (String[])fieldMaps.getOrderedKeyList().toArray(new String[0]);
    }
    /**
     * The argument must be a name put in the static block, e.g. PROP_SCHEME gives SCHEME; the cast
     * and the call assume an entry exists.
     */
    public String getDbColumnFor(String logicalColName) {
        return ((DbFieldMap)fieldMaps.get(logicalColName)).getDbColName();
    }
    public boolean isModifiable(String logicalColName) {
        return ((DbFieldMap)fieldMaps.get(logicalColName)).isModifiable();
    }
    public String getGetterMethodFor(String logicalColName) {
        return ((DbFieldMap)fieldMaps.get(logicalColName)).getGetterMethodName();
    }
    public HashMap getReverseMapping() {
        String[] fields = getLogicalFields();
        if(fields == null)
            return null;
        // Built on the first call only, e.g. holding BCTTAMOUNT to BcttAmount and EFFECTIVEDATE to
        // EffectiveDate; later calls return the same static map.
        if(reverseMapping == null) {
            HashMap map = new HashMap(fields.length);
            for(int i=0; i<fields.length; i++) {
                String logicalField = fields[i];
                String dbColName = getDbColumnFor(logicalField);
                // The ten column names all differ, so each one keeps its own property.
                map.put(dbColName, logicalField);
                }
            // Assigned only after the local map is complete, so no caller reads a partial cache.
            reverseMapping = map;
            }
        return reverseMapping;
        }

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

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getConstitutionCode() {
		return constitutionCode;
	}

	public void setConstitutionCode(String constitutionCode) {
		this.constitutionCode = constitutionCode;
	}

	public double getBcttAmount() {
		return bcttAmount;
	}

	public void setBcttAmount(double bcttAmount) {
		this.bcttAmount = bcttAmount;
	}

	public double getBcttPercent() {
		return bcttPercent;
	}

	public void setBcttPercent(double bcttPercent) {
		this.bcttPercent = bcttPercent;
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
}
