package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistent form of a SCHEMECHARGES row. Each column is described once in fieldMap, and the
 * column, getter and modifiable lookups below all read from it.
 */
public abstract class SchemeChargeBase extends MaintainablePO {
	/**
	 * Shared by all instances. Each entry holds the logical name, column name, getter name and a
	 * modifiable flag. The order of the puts is the order getLogicalFields returns.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Built on the first call to getReverseMapping and reused by every instance after that.
	 */
	private static volatile HashMap reverseMapping = null;
	
    public static final String TABLE_NAME = "SCHEMECHARGES";
    /** LogicalName.*/
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_CHARGE_CODE = "ChargeCode";
    public static final String PROP_CHARGE_AMOUNT = "ChargeAmount";
    public static final String PROP_MIN_CHARGE = "MinCharge";
    public static final String PROP_MAX_CHARGE = "MaxCharge";
    public static final String PROP_EFFECTIVE_DATE = "EffectiveDate";
    public static final String PROP_GL_ACCT_ISN = "GlAcctIsn";
    public static final String PROP_GL_ACCT_MODULE = "GlAcctModule";
    public static final String PROP_GL_ACCT_SCHEME = "GlAcctScheme";
    public static final String PROP_GL_ACCT_NO = "GlAcctNo";
    public static final String PROP_PYBL_GL_MODULE = "PyblGlModule";
    public static final String PROP_PYBL_GL_SCHEME = "PyblGlScheme";
    public static final String PROP_PYBL_GL_ACCT_NO	 = "PyblGlAcctNo";
    public static final String PROP_PYBL_GL_ACCT_ISN = "PyblGlAcctIsn";
    public static final String PROP_RCBL_GL_MODULE = "RcblGlModule";
    public static final String PROP_RCBL_GL_SCHEME = "RcblGlScheme";
    public static final String PROP_RCBL_GL_ACCT_NO	 = "RcblGlAcctNo";
    public static final String PROP_RCBL_GL_ACCT_ISN = "RcblGlAcctIsn";
    /**
     * The first letter is lower case, unlike the other names, so callers should use this constant
     * rather than retype the text.
     */
    public static final String PROP_APP_FOR_REC ="appForRec";
    public static final String PROP_RECV_SEQ = "RecvSeq";
    public static final String PROP_SLAB_AMOUNT ="SlabAmount";
    public static final String PROP_CHARGE_RATE ="ChargeRate";
    public static final String PROP_MULTIPLE_OF ="MultipleOf";
    public static final String PROP_PER_MULTIPLE_CHARGES ="PerMultiplecharges";

 
    static
    {
        // The five key fields are passed false, so isModifiable reports them as fixed. Every other
        // field is passed true.
        fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", false));
        fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", false));
        fieldMap.put(PROP_CHARGE_CODE, new DbFieldMap(PROP_CHARGE_CODE, "CHARGECODE", "getChargeCode", false));
        fieldMap.put(PROP_CHARGE_AMOUNT, new DbFieldMap(PROP_CHARGE_AMOUNT, "CHARGEAMOUNT", "getChargeAmount", true));
        // Logical and column names differ here: MinCharge maps to MINIMUMCHARGE, and MaxCharge
        // below maps to MAXIMUMCHARGE.
        fieldMap.put(PROP_MIN_CHARGE, new DbFieldMap(PROP_MIN_CHARGE, "MINIMUMCHARGE", "getMinCharge", true));
        fieldMap.put(PROP_MAX_CHARGE, new DbFieldMap(PROP_MAX_CHARGE, "MAXIMUMCHARGE", "getMaxCharge", true));
        fieldMap.put(PROP_EFFECTIVE_DATE, new DbFieldMap(PROP_EFFECTIVE_DATE, "EFFECTIVEDATE", "getEffectiveDate", true));
        fieldMap.put(PROP_GL_ACCT_ISN, new DbFieldMap(PROP_GL_ACCT_ISN, "GLACCOUNTISN", "getGlAcctIsn", true));
        fieldMap.put(PROP_GL_ACCT_MODULE, new DbFieldMap(PROP_GL_ACCT_MODULE, "GLACCOUNTMODULE", "getGlAcctModule", true));
        fieldMap.put(PROP_GL_ACCT_SCHEME, new DbFieldMap(PROP_GL_ACCT_SCHEME, "GLACCOUNTSCHEME", "getGlAcctScheme", true));
        fieldMap.put(PROP_GL_ACCT_NO, new DbFieldMap(PROP_GL_ACCT_NO, "GLACCOUNTNO", "getGlAcctNo", true));
        fieldMap.put(PROP_PYBL_GL_MODULE, new DbFieldMap(PROP_PYBL_GL_MODULE, "PYBLGLMODULE", "getPyblGlModule", true));
        fieldMap.put(PROP_PYBL_GL_SCHEME, new DbFieldMap(PROP_PYBL_GL_SCHEME, "PYBLGLSCHEME", "getPyblGlScheme", true));
        fieldMap.put(PROP_PYBL_GL_ACCT_NO, new DbFieldMap(PROP_PYBL_GL_ACCT_NO, "PYBLGLACCOUNTNO", "getPyblGlAcctNo", true));
        // The ISN columns drop the ACCOUNT part: PyblGlAcctIsn maps to PYBLGLISN, and
        // RcblGlAcctIsn below maps to RCBLGLISN.
        fieldMap.put(PROP_PYBL_GL_ACCT_ISN, new DbFieldMap(PROP_PYBL_GL_ACCT_ISN, "PYBLGLISN", "getPyblGlAcctIsn", true));
        fieldMap.put(PROP_RCBL_GL_MODULE, new DbFieldMap(PROP_RCBL_GL_MODULE, "RCBLGLMODULE", "getRcblGlModule", true));
        fieldMap.put(PROP_RCBL_GL_SCHEME, new DbFieldMap(PROP_RCBL_GL_SCHEME, "RCBLGLSCHEME", "getRcblGlScheme", true));
        fieldMap.put(PROP_RCBL_GL_ACCT_NO, new DbFieldMap(PROP_RCBL_GL_ACCT_NO, "RCBLGLACCOUNTNO", "getRcblGlAcctNo", true));
        fieldMap.put(PROP_RCBL_GL_ACCT_ISN, new DbFieldMap(PROP_RCBL_GL_ACCT_ISN, "RCBLGLISN", "getRcblGlAcctIsn", true));
        // The getter name is appForRec, not getAppForRec, to match the boolean accessor below.
        // This string must keep naming that method.
        fieldMap.put(PROP_APP_FOR_REC, new DbFieldMap(PROP_APP_FOR_REC, "APPLFORRECV", "appForRec", true));
        fieldMap.put(PROP_RECV_SEQ, new DbFieldMap(PROP_RECV_SEQ, "RECVSEQ", "getRecvSeq", true));
        fieldMap.put(PROP_SLAB_AMOUNT, new DbFieldMap(PROP_SLAB_AMOUNT, "SLABAMOUNT", "getSlabAmount", true));
        fieldMap.put(PROP_CHARGE_RATE, new DbFieldMap(PROP_CHARGE_RATE, "CHARGERATE", "getChargeRate", true));
        fieldMap.put(PROP_MULTIPLE_OF, new DbFieldMap(PROP_MULTIPLE_OF, "MULTIPLEOF", "getMultipleOf", true));
        fieldMap.put(PROP_PER_MULTIPLE_CHARGES, new DbFieldMap(PROP_PER_MULTIPLE_CHARGES, "PERMULTIPLECHARGES", "getPerMultiplecharges", true));
    }

    /** Logical fields that make up the primary key of a scheme charge. */
    private static final String[] primaryKeyFields = {
    		 "Bank",
    		 "Branch",
    		 "Module",
    		 "Scheme",
    		 "ChargeCode"    		 
    };
    
    
    /**Fields*/

    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String chargeCode;
    /**
     * Amounts, limits and rates are doubles, so sums of them carry binary rounding.
     */
    private double chargeAmount;
    private double minCharge;
    private double maxCharge;
    private java.sql.Date effectiveDate;
    private long glAcctIsn;
    private String glAcctModule;
    private String glAcctScheme;
    private String glAcctNo;
    private String pyblGlModule;
    private String pyblGlScheme;
    private String pyblGlAcctNo;
    private long pyblGlAcctIsn;
    private String rcblGlModule;
    private String rcblGlScheme;
    private String rcblGlAcctNo;
    private long rcblGlAcctIsn;
    /**
     * The field is appForRecFlag, but both the logical name and the getter are appForRec.
     */
    private boolean appForRecFlag;
    /**
     * Stored as an int, while RECEIVABLE_SEQUENCE_998 in SchemeCharge holds the text form.
     */
    private int recvSeq;
    private double slabAmount;
    private double chargeRate;
    private double multipleOf;
    
    private double perMultiplecharges;
    
    public SchemeChargeBase() {
        super();
    }

    /**
     * Constructor for SchemeChargeBase.
     * @param rs
     */
    public SchemeChargeBase(RowSet rs) {
        super(rs);
    }

    /**
     * Returns the shared static array itself, so a caller that writes into it changes the key for
     * every instance.
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
    	// The order follows the puts in the static block.
    	return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);    	
    }

    public String getDbColumnFor(String logicalName) {
        // logicalName must be one of the PROP_ names added in the static block. The same rule
        // applies to isModifiable and getGetterMethodFor.
        return ((DbFieldMap)fieldMap.get(logicalName)).getDbColName();
    }

    public boolean isModifiable(String logicalName) {
        return ((DbFieldMap)fieldMap.get(logicalName)).isModifiable();
    }    

    public String getGetterMethodFor(String logicalName) {
        return ((DbFieldMap)fieldMap.get(logicalName)).getGetterMethodName();
    }
    
    /**
     * Maps each DB column name to its logical field name; built once and cached.
     */
    public HashMap getReverseMapping()
    {
        String [] logicalFields = getLogicalFields();
        // Guards against an overriding getLogicalFields that returns null. The version in this
        // class always returns an array.
        if (logicalFields == null)
            return null;
        // Built from whichever instance calls first. Later calls return the same map, so all
        // callers share it and see any change made to it.
        if (reverseMapping == null)
        {
            HashMap map = new HashMap(logicalFields.length);
            // For example, "MINIMUMCHARGE" maps back to "MinCharge". Each column appears only
            // once, so no entry overwrites another.
            for (int i = 0; i < logicalFields.length; i++)
            {
                String logical = logicalFields[i];
                String dbColnm = getDbColumnFor(logical);
                map.put(dbColnm, logical);
            }
            reverseMapping = map;
        }
        return reverseMapping;
    }


	/**
	 * @return Returns the bank.
	 */
	public String getBank() {
		return bank;
	}
	/**
	 * @param bank The bank to set.
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}
	/**
	 * @return Returns the branch.
	 */
	public String getBranch() {
		return branch;
	}
	/**
	 * @param branch The branch to set.
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	}
	/**
	 * @return Returns the module.
	 */
	public String getModule() {
		return module;
	}
	/**
	 * @param module The module to set.
	 */
	public void setModule(String module) {
		this.module = module;
	}
	/**
	 * @return Returns the scheme.
	 */
	public String getScheme() {
		return scheme;
	}
	/**
	 * @param scheme The scheme to set.
	 */
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}
	/**
	 * @return Returns the chargeCode.
	 */
	public String getChargeCode() {
		return chargeCode;
	}
	/**
	 * @param chargeCode The chargeCode to set.
	 */
	public void setChargeCode(String chargeCode) {
		this.chargeCode = chargeCode;
	}
	/**
	 * @return Returns the glAcctIsn.
	 */
	public long getGlAcctIsn() {
		return glAcctIsn;
	}
	/**
	 * @param glAcctIsn The glAcctIsn to set.
	 */
	public void setGlAcctIsn(long glAcctIsn) {
		this.glAcctIsn = glAcctIsn;
	}
	/**
	 * @return Returns the glAcctModule.
	 */
	public String getGlAcctModule() {
		return glAcctModule;
	}
	/**
	 * @param glAcctModule The glAcctModule to set.
	 */
	public void setGlAcctModule(String glAcctModule) {
		this.glAcctModule = glAcctModule;
	}
	/**
	 * @return Returns the glAcctScheme.
	 */
	public String getGlAcctScheme() {
		return glAcctScheme;
	}
	/**
	 * @param glAcctScheme The glAcctScheme to set.
	 */
	public void setGlAcctScheme(String glAcctScheme) {
		this.glAcctScheme = glAcctScheme;
	}
	/**
	 * @return Returns the maxCharge.
	 */
	public double getMaxCharge() {
		return maxCharge;
	}
	/**
	 * @param maxCharge The maxCharge to set.
	 */
	public void setMaxCharge(double maxCharge) {
		this.maxCharge = maxCharge;
	}
	/**
	 * @return Returns the minCharge.
	 */
	public double getMinCharge() {
		return minCharge;
	}
	/**
	 * @param minCharge The minCharge to set.
	 */
	public void setMinCharge(double minCharge) {
		this.minCharge = minCharge;
	}
	/**
	 * @return Returns the appForRec.
	 */
	public boolean appForRec() {
		return appForRecFlag;
	}
	/**
	 * @param appForRec
	 */
	public void setAppForRec(boolean appForRec) {
		this.appForRecFlag = appForRec;
	}
	/**
	 * @return Returns the chargeRate.
	 */
	public double getChargeRate() {
		return chargeRate;
	}
	/**
	 * @param chargeRate The chargeRate to set.
	 */
	public void setChargeRate(double chargeRate) {
		this.chargeRate = chargeRate;
	}
	/**
	 * @return Returns the chargeAmount.
	 */
	public double getChargeAmount() {
		return chargeAmount;
	}
	/**
	 * @param chargeAmount The chargeAmount to set.
	 */
	public void setChargeAmount(double chargeAmount) {
		this.chargeAmount = chargeAmount;
	}
	/**
	 * @return Returns the effectiveDate.
	 */
	public java.sql.Date getEffectiveDate() {
		return effectiveDate;
	}
	/**
	 * @param effectiveDate The effectiveDate to set.
	 */
	public void setEffectiveDate(java.sql.Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
	/**
	 * @return Returns the glAcctNo.
	 */
	public String getGlAcctNo() {
		return glAcctNo;
	}
	/**
	 * @param glAcctNo The glAcctNo to set.
	 */
	public void setGlAcctNo(String glAcctNo) {
		this.glAcctNo = glAcctNo;
	}
	/**
	 * @return Returns the pyblGlAcctIsn.
	 */
	public long getPyblGlAcctIsn() {
		return pyblGlAcctIsn;
	}
	/**
	 * @param pyblGlAcctIsn The pyblGlAcctIsn to set.
	 */
	public void setPyblGlAcctIsn(long pyblGlAcctIsn) {
		this.pyblGlAcctIsn = pyblGlAcctIsn;
	}
	/**
	 * @return Returns the pyblGlAcctNo.
	 */
	public String getPyblGlAcctNo() {
		return pyblGlAcctNo;
	}
	/**
	 * @param pyblGlAcctNo The pyblGlAcctNo to set.
	 */
	public void setPyblGlAcctNo(String pyblGlAcctNo) {
		this.pyblGlAcctNo = pyblGlAcctNo;
	}
	/**
	 * @return Returns the pyblGlModule.
	 */
	public String getPyblGlModule() {
		return pyblGlModule;
	}
	/**
	 * @param pyblGlModule The pyblGlModule to set.
	 */
	public void setPyblGlModule(String pyblGlModule) {
		this.pyblGlModule = pyblGlModule;
	}
	/**
	 * @return Returns the pyblGlScheme.
	 */
	public String getPyblGlScheme() {
		return pyblGlScheme;
	}
	/**
	 * @param pyblGlScheme The pyblGlScheme to set.
	 */
	public void setPyblGlScheme(String pyblGlScheme) {
		this.pyblGlScheme = pyblGlScheme;
	}
	/**
	 * @return Returns the rcblGlAcctIsn.
	 */
	public long getRcblGlAcctIsn() {
		return rcblGlAcctIsn;
	}
	/**
	 * @param rcblGlAcctIsn The rcblGlAcctIsn to set.
	 */
	public void setRcblGlAcctIsn(long rcblGlAcctIsn) {
		this.rcblGlAcctIsn = rcblGlAcctIsn;
	}
	/**
	 * @return Returns the rcblGlAcctNo.
	 */
	public String getRcblGlAcctNo() {
		return rcblGlAcctNo;
	}
	/**
	 * @param rcblGlAcctNo The rcblGlAcctNo to set.
	 */
	public void setRcblGlAcctNo(String rcblGlAcctNo) {
		this.rcblGlAcctNo = rcblGlAcctNo;
	}
	/**
	 * @return Returns the rcblGlModule.
	 */
	public String getRcblGlModule() {
		return rcblGlModule;
	}
	/**
	 * @param rcblGlModule The rcblGlModule to set.
	 */
	public void setRcblGlModule(String rcblGlModule) {
		this.rcblGlModule = rcblGlModule;
	}
	/**
	 * @return Returns the rcblGlScheme.
	 */
	public String getRcblGlScheme() {
		return rcblGlScheme;
	}
	/**
	 * @param rcblGlScheme The rcblGlScheme to set.
	 */
	public void setRcblGlScheme(String rcblGlScheme) {
		this.rcblGlScheme = rcblGlScheme;
	}
	/**
	 * @return Returns the recvSeq.
	 */
	public int getRecvSeq() {
		return recvSeq;
	}
	/**
	 * @param recvSeq The recvSeq to set.
	 */
	public void setRecvSeq(int recvSeq) {
		this.recvSeq = recvSeq;
	}
	/**
	 * @return Returns the slabAmount.
	 */
	public double getSlabAmount() {
		return slabAmount;
	}
	/**
	 * @param slabAmount The slabAmount to set.
	 */
	public void setSlabAmount(double slabAmount) {
		this.slabAmount = slabAmount;
	}
	/**
	 * @return Returns the multipleOf.
	 */
	public double getMultipleOf() {
		return multipleOf;
	}
	/**
	 * @param multipleOf The multipleOf to set.
	 */
	public void setMultipleOf(double multipleOf) {
		this.multipleOf = multipleOf;
	}
	/**
	 * @return Returns the perMultiplecharges.
	 */
	public double getPerMultiplecharges() {
		return perMultiplecharges;
	}
	/**
	 * @param perMultiplecharges The perMultiplecharges to set.
	 */
	public void setPerMultiplecharges(double perMultiplecharges) {
		this.perMultiplecharges = perMultiplecharges;
	}
}
