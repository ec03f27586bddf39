/*
 * Holds one row of the LCKSYSTMPARAMETER table as plain fields, together with static metadata that
 * links each logical property name to a database column and a getter name. The static block fills
 * dbFieldMap once, when the class loads. getLogicalFields, getDbColumnFor, isModifiable and
 * getGetterMethodFor all read that map, and getReverseMapping inverts it into a column-to-property
 * map cached in a static field. Values enter either through the setters or through the RowSet
 * constructor, which hands the row to MaintainablePO. The metadata is shared by every instance,
 * while the field values belong to each object.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.ArrayList;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This class represents the container for the table LCKSYSTMPARAMETER.
 * Primary key of this table is: Bank, Branch
 */
public class LockerSysParam extends MaintainablePO {
	/**
	 * Leaves every String field null, every number 0 and every boolean false until the setters
	 * run.
	 */
	public LockerSysParam () {
	}

    /**
     * Passes the RowSet on unchanged; how its columns reach these fields is decided in
     * MaintainablePO.
     */
    public LockerSysParam (RowSet p_rs) {
		super(p_rs);
	}

    /**
     * Shared by all instances and keyed by the PROP_ values. It is written only in the static
     * block, so its content is fixed once the class has loaded.
     */
    private static DmHashArray dbFieldMap = new DmHashArray();
    /**
     * Null until the first getReverseMapping call. It is volatile so that a map assigned by one
     * thread is visible to the others.
     */
    private static volatile HashMap reverseMapping = null;

	// Table name
	public static final String TABLE_NAME								= "LCKSYSTMPARAMETER";

	// Property names
	public static final java.lang.String PROP_BANK						= "Bank";
	/**
	 * The literals in primaryKeyFields repeat the values of PROP_BANK and PROP_BRANCH, so renaming
	 * either constant means changing that array too.
	 */
	public static final java.lang.String PROP_BRANCH					= "Branch";
	public static final java.lang.String PROP_RENT_ADV_MODULE			= "RentAdvModule";
	public static final java.lang.String PROP_RENT_ADV_SCHEME			= "RentAdvScheme";
	public static final java.lang.String PROP_RENT_ADV_ACCT_NO			= "RentAdvAcctNo";
	public static final java.lang.String PROP_RENT_RECORD_MODULE		= "RentRecordModule";
	public static final java.lang.String PROP_RENT_RECORD_SCHEME		= "RentRecordScheme";
	public static final java.lang.String PROP_RENT_RECORD_ACCT_NO		= "RentRecordAcctNo";
	/**
	 * The three is-prefixed values (isPasswordRequired, isLockerImplemented, isYearWiseLockerRent)
	 * are the exact strings callers must pass to the lookup methods for these properties.
	 */
	public static final java.lang.String PROP_IS_PASSWORD_REQUIRED		= "isPasswordRequired";
	public static final java.lang.String PROP_PENAL_INTEREST_RATE		= "PenalInterestRate";
	public static final java.lang.String PROP_PENAL_INTEREST_CALC_BASE	= "PenalInterestCalcBase";
	public static final java.lang.String PROP_PENAL_INTEREST_MODULE		= "PenalInterestModule";
	public static final java.lang.String PROP_PENAL_INTEREST_SCHEME		= "PenalInterestScheme";
	public static final java.lang.String PROP_PENAL_INTEREST_ACCT_NO	= "PenalInterestAcctNo";
	public static final java.lang.String PROP_IS_LOCKER_IMPLEMENTED		= "isLockerImplemented";
	public static final java.lang.String PROP_GRACE_PERIOD_IN_DAYS		= "GracePeriodInDays";
	public static final java.lang.String PROP_RENT_ADV_ACCT_ISN			= "RentAdvAcctIsn";
	public static final java.lang.String PROP_RENT_RECD_ACCT_ISN		= "RentRecdAcctIsn";
	public static final java.lang.String PROP_PENAL_INTEREST_ACCT_ISN	= "PenalInterestAcctIsn";
	public static final java.lang.String PROP_IS_YEAR_WISE_LOCKER_RENT	= "isYearWiseLockerRent";

	// primary key fields
	private static final String[] primaryKeyFields = { "Bank", "Branch" };

	private java.lang.String bank;
	private java.lang.String branch;
	private java.lang.String rentAdvModule;
	private java.lang.String rentAdvScheme;
	private java.lang.String rentAdvAcctNo;
	private java.lang.String rentRecordModule;
	private java.lang.String rentRecordScheme;
	private java.lang.String rentRecordAcctNo;
	/**
	 * Registered under column PASSWORDREQUIRED with getter isPasswordRequired, while its setter is
	 * named setIsPasswordRequired.
	 */
	private boolean passwordRequired;
	/**
	 * Stored as given; nothing in this class checks its range.
	 */
	private double penalInterestRate;
	private java.lang.String penalInterestCalcBase;
	private java.lang.String penalInterestModule;
	private java.lang.String penalInterestScheme;
	private java.lang.String penalInterestAcctNo;
	private boolean lockerImplemented;
	/**
	 * A whole number of days, which stays 0 on an instance built empty until it is set.
	 */
	private int gracePeriodInDays;
	private long rentAdvAcctIsn;
	private long rentRecdAcctIsn;
	private long penalInterestAcctIsn;
	private boolean yearWiseLockerRent;

    static {
        // Each entry gives a logical name, a column name, a getter name as text and a flag. The
        // flag is false only for Bank and Branch, the two key fields. Column names do not always
        // follow the property name: RentRecordModule maps to RENTRECDMODULE and
        // PenalInterestAcctNo to PENALINTACNO. Because the getter names exist only as text,
        // renaming a getter below also requires changing its string here.
        dbFieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        dbFieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        dbFieldMap.put(PROP_RENT_ADV_MODULE, new DbFieldMap(PROP_RENT_ADV_MODULE, "RENTADVMODULE", "getRentAdvModule", true));
        dbFieldMap.put(PROP_RENT_ADV_SCHEME, new DbFieldMap(PROP_RENT_ADV_SCHEME, "RENTADVSCHEME", "getRentAdvScheme", true));
        dbFieldMap.put(PROP_RENT_ADV_ACCT_NO, new DbFieldMap(PROP_RENT_ADV_ACCT_NO, "RENTADVACCOUNTNO", "getRentAdvAcctNo", true));
        dbFieldMap.put(PROP_RENT_RECORD_MODULE, new DbFieldMap(PROP_RENT_RECORD_MODULE, "RENTRECDMODULE", "getRentRecordModule", true));
        dbFieldMap.put(PROP_RENT_RECORD_SCHEME, new DbFieldMap(PROP_RENT_RECORD_SCHEME, "RENTRECDSCHEME", "getRentRecordScheme", true));
        dbFieldMap.put(PROP_RENT_RECORD_ACCT_NO, new DbFieldMap(PROP_RENT_RECORD_ACCT_NO, "RENTRECDACCOUNTNO", "getRentRecordAcctNo", true));
        // Boolean properties register an is-prefixed getter name rather than a get-prefixed one.
        dbFieldMap.put(PROP_IS_PASSWORD_REQUIRED, new DbFieldMap(PROP_IS_PASSWORD_REQUIRED, "PASSWORDREQUIRED", "isPasswordRequired", true));
        dbFieldMap.put(PROP_PENAL_INTEREST_RATE, new DbFieldMap(PROP_PENAL_INTEREST_RATE, "PENALINTRATE", "getPenalInterestRate", true));
        dbFieldMap.put(PROP_PENAL_INTEREST_CALC_BASE, new DbFieldMap(PROP_PENAL_INTEREST_CALC_BASE, "PENALINTCALCBASE", "getPenalInterestCalcBase", true));
        dbFieldMap.put(PROP_PENAL_INTEREST_MODULE, new DbFieldMap(PROP_PENAL_INTEREST_MODULE, "PENALINTMODULE", "getPenalInterestModule", true));
        dbFieldMap.put(PROP_PENAL_INTEREST_SCHEME, new DbFieldMap(PROP_PENAL_INTEREST_SCHEME, "PENALINTSCHEME", "getPenalInterestScheme", true));
        dbFieldMap.put(PROP_PENAL_INTEREST_ACCT_NO, new DbFieldMap(PROP_PENAL_INTEREST_ACCT_NO, "PENALINTACNO", "getPenalInterestAcctNo", true));
        dbFieldMap.put(PROP_IS_LOCKER_IMPLEMENTED, new DbFieldMap(PROP_IS_LOCKER_IMPLEMENTED, "LOCKERIMPLEMENTED", "isLockerImplemented", true));
        dbFieldMap.put(PROP_GRACE_PERIOD_IN_DAYS, new DbFieldMap(PROP_GRACE_PERIOD_IN_DAYS, "GRACEPERIODINDAYS", "getGracePeriodInDays", true));
        dbFieldMap.put(PROP_RENT_ADV_ACCT_ISN, new DbFieldMap(PROP_RENT_ADV_ACCT_ISN, "RENTADVACCTISN", "getRentAdvAcctIsn", true));
        dbFieldMap.put(PROP_RENT_RECD_ACCT_ISN, new DbFieldMap(PROP_RENT_RECD_ACCT_ISN, "RENTRECDACCTISN", "getRentRecdAcctIsn", true));
        dbFieldMap.put(PROP_PENAL_INTEREST_ACCT_ISN, new DbFieldMap(PROP_PENAL_INTEREST_ACCT_ISN, "PENALINTACCTISN", "getPenalInterestAcctIsn", true));
        dbFieldMap.put(PROP_IS_YEAR_WISE_LOCKER_RENT, new DbFieldMap(PROP_IS_YEAR_WISE_LOCKER_RENT, "YEARWISELOCKERRENT", "isYearWiseLockerRent", true));
    }

	/**
	 * Returns the shared static array itself, not a copy, so changing an element changes it for
	 * every instance.
	 */
	public java.lang.String[] getPrimaryKeyFields() {
		return LockerSysParam.primaryKeyFields;
	}


	public String getTableName() {
		return TABLE_NAME;
	}


    /**
     * Builds a new String array from the map's ordered key list on every call. An empty list gives
     * a zero-length array, not null.
     */
    public String[] getLogicalFields() {
    	ArrayList arr = dbFieldMap.getOrderedKeyList();
    	return (String[]) arr.toArray(new String[0]);
    }


    /**
     * logicalName must be one of the registered PROP_ values, because the lookup result is cast
     * and read with no check. For example, "PenalInterestRate" gives "PENALINTRATE".
     */
    public String getDbColumnFor(String logicalName) {
    	return ((DbFieldMap)dbFieldMap.get(logicalName)).getDbColName();
    }


    /**
     * Reads the entry's isModifiable value. The static block passes false only for "Bank" and
     * "Branch".
     */
    public boolean isModifiable(String fieldName) {
    	return ((DbFieldMap)dbFieldMap.get(fieldName)).isModifiable();
    }


    /**
     * For example, "GracePeriodInDays" gives "getGracePeriodInDays" and "isLockerImplemented"
     * gives "isLockerImplemented".
     */
    public String getGetterMethodFor(String logicalName) {
    	return ((DbFieldMap)dbFieldMap.get(logicalName)).getGetterMethodName();
    }


    /**
     * Builds the inverse of dbFieldMap on the first call and keeps it in the static
     * reverseMapping. Later calls return that same HashMap object, so a change made by one caller
     * is seen by every later caller. For example, the key "RENTRECDACCTISN" maps to
     * "RentRecdAcctIsn".
     */
    public HashMap getReverseMapping() {
    	String[] logicalFlds = getLogicalFields();
    	if(logicalFlds == null) return null;
    	if(reverseMapping == null) {
    		// Sized to the number of logical fields, which is 20 here.
    		HashMap map = new HashMap(logicalFlds.length);
	    	for(int i = 0; i < logicalFlds.length; i++) {
	    		String logicalName = logicalFlds[i];
	    		String phyColName = getDbColumnFor(logicalName);
	    		// Column names become the keys, so two properties sharing a column would overwrite
	    		// each other. The 20 columns registered above are all distinct.
	    		map.put(phyColName, logicalName);
	    	}
    		// The map is published only after it is fully filled, so a reader never receives a
    		// partly built map.
    		reverseMapping = map;
    	}
    	return reverseMapping;
    }


	public java.lang.String getBank() {
		return this.bank;
	}
    public void setBank(java.lang.String p_val) {
    	this.bank = p_val;
    }


	public java.lang.String getBranch() {
		return this.branch;
	}
    public void setBranch(java.lang.String p_val) {
    	this.branch = p_val;
    }


	public java.lang.String getRentAdvModule() {
		return this.rentAdvModule;
	}
    public void setRentAdvModule(java.lang.String p_val) {
    	this.rentAdvModule = p_val;
    }


	public java.lang.String getRentAdvScheme() {
		return this.rentAdvScheme;
	}
    public void setRentAdvScheme(java.lang.String p_val) {
    	this.rentAdvScheme = p_val;
    }


	public java.lang.String getRentAdvAcctNo() {
		return this.rentAdvAcctNo;
	}
    public void setRentAdvAcctNo(java.lang.String p_val) {
    	this.rentAdvAcctNo = p_val;
    }


	public java.lang.String getRentRecordModule() {
		return this.rentRecordModule;
	}
    public void setRentRecordModule(java.lang.String p_val) {
    	this.rentRecordModule = p_val;
    }


	public java.lang.String getRentRecordScheme() {
		return this.rentRecordScheme;
	}
    public void setRentRecordScheme(java.lang.String p_val) {
    	this.rentRecordScheme = p_val;
    }


	public java.lang.String getRentRecordAcctNo() {
		return this.rentRecordAcctNo;
	}
    public void setRentRecordAcctNo(java.lang.String p_val) {
    	this.rentRecordAcctNo = p_val;
    }


	public boolean isPasswordRequired() {
		return this.passwordRequired;
	}
    /**
     * The setter is named setIs..., while the getter registered in the static block is
     * isPasswordRequired.
     */
    public void setIsPasswordRequired(boolean p_val) {
    	this.passwordRequired = p_val;
    }


	public double getPenalInterestRate() {
		return this.penalInterestRate;
	}
    public void setPenalInterestRate(double p_val) {
    	this.penalInterestRate = p_val;
    }


	public java.lang.String getPenalInterestCalcBase() {
		return this.penalInterestCalcBase;
	}
    public void setPenalInterestCalcBase(java.lang.String p_val) {
    	this.penalInterestCalcBase = p_val;
    }


	public java.lang.String getPenalInterestModule() {
		return this.penalInterestModule;
	}
    public void setPenalInterestModule(java.lang.String p_val) {
    	this.penalInterestModule = p_val;
    }


	public java.lang.String getPenalInterestScheme() {
		return this.penalInterestScheme;
	}
    public void setPenalInterestScheme(java.lang.String p_val) {
    	this.penalInterestScheme = p_val;
    }


	public java.lang.String getPenalInterestAcctNo() {
		return this.penalInterestAcctNo;
	}
    public void setPenalInterestAcctNo(java.lang.String p_val) {
    	this.penalInterestAcctNo = p_val;
    }


	public boolean isLockerImplemented() {
		return this.lockerImplemented;
	}
    public void setIsLockerImplemented(boolean p_val) {
    	this.lockerImplemented = p_val;
    }


	public int getGracePeriodInDays() {
		return this.gracePeriodInDays;
	}
    public void setGracePeriodInDays(int p_val) {
    	this.gracePeriodInDays = p_val;
    }


	public long getRentAdvAcctIsn() {
		return this.rentAdvAcctIsn;
	}
    public void setRentAdvAcctIsn(long p_val) {
    	this.rentAdvAcctIsn = p_val;
    }


	public long getRentRecdAcctIsn() {
		return this.rentRecdAcctIsn;
	}
    public void setRentRecdAcctIsn(long p_val) {
    	this.rentRecdAcctIsn = p_val;
    }


	public long getPenalInterestAcctIsn() {
		return this.penalInterestAcctIsn;
	}
    public void setPenalInterestAcctIsn(long p_val) {
    	this.penalInterestAcctIsn = p_val;
    }


	/**
	 * The text "isYearWiseLockerRent" in the static block names this method, so the two must stay
	 * in step.
	 */
	public boolean isYearWiseLockerRent() {
		return this.yearWiseLockerRent;
	}
    public void setIsYearWiseLockerRent(boolean p_val) {
    	this.yearWiseLockerRent = p_val;
    }
}
