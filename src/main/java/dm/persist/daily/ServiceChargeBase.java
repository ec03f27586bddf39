/*
 * Defines the SCHARGEMASTER layout for a MaintainablePO: a static block binds each property name
 * constant to a column name, an accessor name and a flag, and every lookup method reads that one
 * static fieldMap. getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor each
 * resolve a property through fieldMap. getReverseMapping inverts the map from column to property
 * and caches the result for the whole class. The flag is false only for the three key properties
 * Bank, Branch and SerchargeCode. Instances hold one field per property with plain accessors, and
 * the class is abstract, so a subclass provides the concrete type.
 */
package dm.persist.daily;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * <p>Title: ServiceChargeBase</p>
 * <p>Description: Base persistence class mapped to table SCHARGEMASTER</p>
 */

public abstract class ServiceChargeBase extends MaintainablePO {

    //----------------------------------------------------------------------------
    // Map logical field names (property names) to column names (table fields)
    //----------------------------------------------------------------------------
    private static DmHashArray fieldMap = new DmHashArray();

    //----------------------------------------------------------------------------
    // Property Name Constants
    //----------------------------------------------------------------------------
    public final static String TABLE_NAME = "SCHARGEMASTER";
    /**
     * Each PROP_ constant is both the key stored in fieldMap and the logical name the lookup
     * methods accept, so a caller must pass exactly this string, including its case.
     */
    public final static String PROP_BANK = "Bank";
    public final static String PROP_BRANCH = "Branch";
    public final static String PROP_SERCHARGE_CODE = "SerchargeCode";
    public final static String PROP_CHARGE_DESC = "ChargeDesc";
    public final static String PROP_CHARGE_TYPE_CODE = "ChargeTypeCode";
    public final static String PROP_CHARGE_APPLICABLE_TYPE = "ChargeApplicableType";
    public final static String PROP_TIRED_BANDED = "TiredBanded";
    public final static String PROP_EFFECTIVE_DATE = "EffectiveDate";
    /**
     * This key begins with a lowercase is, unlike most others, and is used exactly as written, so
     * isAutoCharge finds the entry and IsAutoCharge would not; the same holds for the other
     * is-prefixed keys.
     */
    public final static String PROP_IS_AUTO_CHARGE = "isAutoCharge";
    public final static String PROP_CHARGE_FREQ = "ChargeFreq";
    public final static String PROP_IS_AUTO_RECOVERY = "isAutoRecovery";
    public final static String PROP_RECOVERY_FREQ = "RecoveryFreq";
    public final static String PROP_IS_REBATE_APPLIED = "isRebateApplied";
    public final static String PROP_REBATE_APPLIED_TYPE = "RebateAppliedType";
    public final static String PROP_NEXT_APPLICATION_DATE = "NextApplicationDate";
    public final static String PROP_FIXED_CHARGE_AMOUNT = "FixedChargeAmount";
    public final static String PROP_FIXED_REBATE_AMOUNT = "FixedRebateAmount";
    public final static String PROP_IS_PENAL_INTEREST_APPLIED = "isPenalInterestApplied";
    public final static String PROP_PENAL_RATE = "PenalRate";
    public final static String PROP_LAST_APPLICATION_DATE = "LastApplicationDate";

    static {
        // Each entry holds the property name, its SCHARGEMASTER column, the name of the accessor
        // below that reads it, and a flag; only the three primary-key entries are built with
        // false.
        fieldMap.put(
            PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        fieldMap.put(
            PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        // The property SerchargeCode maps to column SCHARGECODE, so property and column names do
        // not match letter for letter; getReverseMapping depends on these exact pairs to go from
        // SCHARGECODE back to SerchargeCode.
        fieldMap.put(
                PROP_SERCHARGE_CODE, new DbFieldMap(PROP_SERCHARGE_CODE, "SCHARGECODE", "getSerchargeCode",
                    false));
        fieldMap.put(
            PROP_CHARGE_DESC, new DbFieldMap(PROP_CHARGE_DESC, "SCHARGEDESC", "getChargeDesc",
                                          true));
        fieldMap.put(
                PROP_CHARGE_TYPE_CODE, new DbFieldMap(PROP_CHARGE_TYPE_CODE, "SCHARGETYPECODE", "getChargeTypeCode",
                    true));
        fieldMap.put(
        	PROP_CHARGE_APPLICABLE_TYPE, new DbFieldMap(PROP_CHARGE_APPLICABLE_TYPE, "SCHARGEAPPTYPE", "getChargeApplicableType",
                true));
        fieldMap.put(
        	PROP_TIRED_BANDED, new DbFieldMap(PROP_TIRED_BANDED, "TIREDBANDED", "getTiredBanded",
                        true));
        fieldMap.put(
        	PROP_EFFECTIVE_DATE, new DbFieldMap(PROP_EFFECTIVE_DATE, "EFFECTIVEDATE", "getEffectiveDate",
                    true));
        // For boolean properties the recorded accessor is the is-prefixed getter declared below,
        // isAutoCharge here; the matching setter, setIsAutoCharge, is not recorded in the map.
        fieldMap.put(
        	PROP_IS_AUTO_CHARGE, new DbFieldMap(PROP_IS_AUTO_CHARGE, "AUTOCHARGE", "isAutoCharge",
                    true));
        fieldMap.put(
        	PROP_CHARGE_FREQ, new DbFieldMap(PROP_CHARGE_FREQ, "CHARGEFREQUENCY", "getChargeFreq",
                    true));
        fieldMap.put(
        	PROP_IS_AUTO_RECOVERY, new DbFieldMap(PROP_IS_AUTO_RECOVERY, "AUTORECOVERY", "isAutoRecovery",
                    true));
        fieldMap.put(
        	PROP_RECOVERY_FREQ, new DbFieldMap(PROP_RECOVERY_FREQ, "RECOVERYFREQUENCY", "getRecoveryFreq",
        		true));
        fieldMap.put(
        	PROP_IS_REBATE_APPLIED, new DbFieldMap(PROP_IS_REBATE_APPLIED, "REBATEAPPLIED", "isRebateApplied",
                    true));
        fieldMap.put(
        	PROP_REBATE_APPLIED_TYPE, new DbFieldMap(PROP_REBATE_APPLIED_TYPE, "REBATEAPPTYPE", "getRebateAppliedType",
        		true));
        fieldMap.put(
        	PROP_NEXT_APPLICATION_DATE, new DbFieldMap(PROP_NEXT_APPLICATION_DATE, "NEXTAPPLICATIONDT", "getNextApplicationDate",
        		true));
        fieldMap.put(
        	PROP_FIXED_CHARGE_AMOUNT, new DbFieldMap(PROP_FIXED_CHARGE_AMOUNT, "FIXEDCHARGEAMT", "getFixedChargeAmount",
        		true));
        fieldMap.put(
        	PROP_FIXED_REBATE_AMOUNT, new DbFieldMap(PROP_FIXED_REBATE_AMOUNT, "FIXEDREBATEAMT", "getFixedRebateAmount",
        		true));
        fieldMap.put(
        	PROP_IS_PENAL_INTEREST_APPLIED, new DbFieldMap(PROP_IS_PENAL_INTEREST_APPLIED, "PENALINTAPPLIED", "isPenalInterestApplied",
        		true));
        fieldMap.put(
        	PROP_PENAL_RATE, new DbFieldMap(PROP_PENAL_RATE, "PENALRATE", "getPenalRate",
        		true));
        // This is the last entry; adding a property takes a constant, an entry here, a field, and
        // a getter whose name matches the one recorded.
        fieldMap.put(
        	PROP_LAST_APPLICATION_DATE, new DbFieldMap(PROP_LAST_APPLICATION_DATE, "LASTAPPLICATIONDT", "getLastApplicationDate",
        		true));
    }

    //----------------------------------------------------------------------------
    // Primary key fields
    //----------------------------------------------------------------------------
    private static final String[] primaryKeyFieldNames = {
        		PROP_BANK, PROP_BRANCH, PROP_SERCHARGE_CODE
            };

    //----------------------------------------------------------------------------
    // Instance variables
    //----------------------------------------------------------------------------
    private String bank;
    /**
     * Each field backs one fieldMap entry; Strings and Dates start as null and booleans and
     * doubles as false and 0.0 until set or loaded.
     */
    private String branch;
    private String serchargeCode;
    private String chargeDesc;
    private String chargeTypeCode;
    private String chargeApplicableType;
    private String tiredBanded;
    /**
     * java.sql.Date is written out in full, but it is the same type as the imported Date.
     */
    private java.sql.Date effectiveDate;
    private boolean autoCharge;
    private String chargeFreq;
    private boolean autoRecovery;
    private String recoveryFreq;
    private boolean rebateApplied;
    private String rebateAppliedType;
    private java.sql.Date nextApplicationDate;
    private double fixedChargeAmount;
    private double fixedRebateAmount;
    private boolean penalInterestApplied;
    private double penalRate;
    private java.sql.Date lastApplicationDate;

    /**
     * One column-to-property map shared by every instance of this class; it stays null until the
     * first getReverseMapping call, and volatile makes the stored reference visible to other
     * threads.
     */
    private static volatile HashMap reverseMappingCache = null;

    //----------------------------------------------------------------------------
    // Constructor
    //----------------------------------------------------------------------------
    public ServiceChargeBase() {
    }

    /**
     * Passes the RowSet to MaintainablePO's constructor; this class assigns none of its own fields
     * here.
     */
    public ServiceChargeBase(RowSet rs) {
        super(rs);
    }

    //----------------------------------------------------------------------------
    // Abstract method implemented
    //----------------------------------------------------------------------------
    public String[] getPrimaryKeyFields() {
        // Returns the static array itself rather than a copy, so writing into it would change the
        // key list for every instance.
        return primaryKeyFieldNames;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        // Builds a new array from fieldMap's ordered key list on each call, so changes to the
        // result leave fieldMap untouched; twenty distinct keys are put in the static block.
        return (String[]) fieldMap.getOrderedKeyList().
                    toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalName) {
        // Looks up the property's entry and returns its column, e.g. EffectiveDate gives
        // EFFECTIVEDATE; the name should come from getLogicalFields or a PROP_ constant, because
        // the entry is cast and dereferenced with no check.
        return ((DbFieldMap) fieldMap.get(logicalName)).getDbColName();
    }

    public boolean isModifiable(String logicalName) {
        // Reads the flag held by the property's entry; the static block builds Bank, Branch and
        // SerchargeCode with false and every other property with true.
        return ((DbFieldMap) fieldMap.get(logicalName)).isModifiable();
    }
    public String getGetterMethodFor(String logicalName) {
        // Returns the recorded accessor name, such as getBranch for Branch or isRebateApplied for
        // isRebateApplied.
        return ((DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
    }

    public HashMap getReverseMapping() {
        // The logical names are fetched first, so a null result returns null before the cache is
        // read or written.
        String[] logicalFields = getLogicalFields();
        if (logicalFields == null) return null;
        // Only the first call builds the map, and later calls reuse it; fieldMap is filled only in
        // the static block, so the cached map cannot drift from it.
        if (reverseMappingCache == null) {
            HashMap map = new HashMap(logicalFields.length);
            for (int i=0; i<logicalFields.length; i++) {
                String logicalName = logicalFields[i];
                String dbCol = getDbColumnFor(logicalName);
                // Each column becomes the key and its property the value, so SCHARGECODE maps back
                // to SerchargeCode and AUTOCHARGE to isAutoCharge; all twenty columns differ, so
                // no entry overwrites another.
                map.put(dbCol, logicalName);
            }
            // The map is stored only after the loop has filled it, so a thread that reads a
            // non-null volatile cache sees every entry.
            reverseMappingCache = map;
        }
        // Every caller gets this same HashMap, so a change made by one caller is seen by all later
        // callers.
        return reverseMappingCache;
    }
    //----------------------------------------------------------------------------
    // Property (and column) accessor methods
    //----------------------------------------------------------------------------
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
    public String getSerchargeCode() {
        return serchargeCode;
    }
    public void setSerchargeCode(String serchargeCode) {
        this.serchargeCode = serchargeCode;
    }
    public String getChargeDesc() {
        return chargeDesc;
    }
    public void setChargeDesc(String chargeDesc) {
        this.chargeDesc = chargeDesc;
    }
    public String getChargeTypeCode() {
        return chargeTypeCode;
    }
    public void setChargeTypeCode(String chargeTypeCode) {
        this.chargeTypeCode = chargeTypeCode;
    }
    public String getChargeApplicableType() {
		return chargeApplicableType;
	}
	public void setChargeApplicableType(String chargeApplicableType) {
		this.chargeApplicableType = chargeApplicableType;
	}	
    public String getTiredBanded() {
		return tiredBanded;
	}
	public void setTiredBanded(String tiredBanded) {
		this.tiredBanded = tiredBanded;
	}
    public java.sql.Date getEffectiveDate() {
		return effectiveDate;
	}
	public void setEffectiveDate(java.sql.Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
	/**
	 * Boolean properties pair an is-prefixed getter with a setIs-prefixed setter, here
	 * isAutoCharge with setIsAutoCharge.
	 */
	public boolean isAutoCharge() {
		return autoCharge;
	}
	public void setIsAutoCharge(boolean autoCharge) {
		this.autoCharge = autoCharge;
	}
    public String getChargeFreq() {
		return chargeFreq;
	}
	public void setChargeFreq(String chargeFreq) {
		this.chargeFreq = chargeFreq;
	}
	public boolean isAutoRecovery() {
		return autoRecovery;
	}
	public void setIsAutoRecovery(boolean autoRecovery) {
		this.autoRecovery = autoRecovery;
	}
    public String getRecoveryFreq() {
		return recoveryFreq;
	}
	public void setRecoveryFreq(String recoveryFreq) {
		this.recoveryFreq = recoveryFreq;
	}
	public boolean isRebateApplied() {
		return rebateApplied;
	}
	public void setIsRebateApplied(boolean rebateApplied) {
		this.rebateApplied = rebateApplied;
	}
    public String getRebateAppliedType() {
		return rebateAppliedType;
	}
	public void setRebateAppliedType(String rebateAppliedType) {
		this.rebateAppliedType = rebateAppliedType;
	}
    public java.sql.Date getNextApplicationDate() {
		return nextApplicationDate;
	}
	public void setNextApplicationDate(java.sql.Date nextApplicationDate) {
		this.nextApplicationDate = nextApplicationDate;
	}
    /**
     * The two fixed amounts and the penal rate are doubles and read 0.0 until they are set.
     */
    public double getFixedChargeAmount() {
		return fixedChargeAmount;
	}
	public void setFixedChargeAmount(double fixedChargeAmount) {
		this.fixedChargeAmount = fixedChargeAmount;
	}
    public double getFixedRebateAmount() {
		return fixedRebateAmount;
	}
	public void setFixedRebateAmount(double fixedRebateAmount) {
		this.fixedRebateAmount = fixedRebateAmount;
	}
	public boolean isPenalInterestApplied() {
		return penalInterestApplied;
	}
	public void setIsPenalInterestApplied(boolean penalInterestApplied) {
		this.penalInterestApplied = penalInterestApplied;
	}
	public double getPenalRate() {
		return penalRate;
	}
	public void setPenalRate(double penalRate) {
		this.penalRate = penalRate;
	}
	public java.sql.Date getLastApplicationDate() {
		return lastApplicationDate;
	}
	public void setLastApplicationDate(java.sql.Date lastApplicationDate) {
		this.lastApplicationDate = lastApplicationDate;
	}
}
