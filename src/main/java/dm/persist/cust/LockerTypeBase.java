/*
 * Maps one LOCKERTYPEMASTER row to fields and keeps static metadata linking each logical property
 * to its column and getter name. The static block registers the twelve properties once, when the
 * class loads. The lookup methods read that map, and getReverseMapping inverts it into a
 * column-to-property map cached for all instances. The class is abstract, so rows are used through
 * a subclass that inherits these fields and this metadata.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.ArrayList;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This class represents the container for the table LOCKERTYPEMASTER.
 * Primary key of this table is: Bank, Branch, LockerType
 */
public abstract class LockerTypeBase extends MaintainablePO {
	public LockerTypeBase () {
	}

    public LockerTypeBase (RowSet p_rs) {
		super(p_rs);
	}

    /**
     * Private to this class and shared by every instance. Fields that a subclass adds are not in
     * it unless they are registered here.
     */
    private static DmHashArray dbFieldMap = new DmHashArray();
    /**
     * Null until getReverseMapping first runs. After that it holds the one map returned to every
     * caller.
     */
    private static volatile HashMap reverseMapping = null;

	// Table name
	public static final String TABLE_NAME								= "LOCKERTYPEMASTER";

	// Property names
	public static final java.lang.String PROP_BANK						= "Bank";
	public static final java.lang.String PROP_BRANCH					= "Branch";
	public static final java.lang.String PROP_LOCKER_TYPE				= "LockerType";
	public static final java.lang.String PROP_MANUFACTURER				= "Manufacturer";
	public static final java.lang.String PROP_UNIT_OF_MEASURE			= "UnitOfMeasure";
	public static final java.lang.String PROP_SIZE_WIDTH				= "SizeWidth";
	public static final java.lang.String PROP_SIZE_DEPTH				= "SizeDepth";
	public static final java.lang.String PROP_SIZE_HEIGHT				= "SizeHeight";
	public static final java.lang.String PROP_LOCKER_STATUS				= "LockerStatus";
	public static final java.lang.String PROP_LOCKER_LEVEL				= "LockerLevel";
	public static final java.lang.String PROP_LOCKER_QUANTITY			= "LockerQuantity";
	public static final java.lang.String PROP_HAS_RENT_APPLICABLE		= "hasRentApplicable";

	// primary key fields
	private static final String[] primaryKeyFields = { "Bank", "Branch", "LockerType" };

	private java.lang.String bank;
	private java.lang.String branch;
	private java.lang.String lockerType;
	private java.lang.String manufacturer;
	private java.lang.String unitOfMeasure;
	/**
	 * The three sizes are doubles with no unit of their own; the unit is held separately in
	 * unitOfMeasure.
	 */
	private double sizeWidth;
	private double sizeDepth;
	private double sizeHeight;
	private java.lang.String lockerStatus;
	private java.lang.String lockerLevel;
	/**
	 * Whole-number count, which stays 0 on an instance built empty until it is set.
	 */
	private int lockerQuantity;
	private boolean hasRentApplicable;

    static {
        // Bank, Branch and LockerType get the false flag, matching the three entries of
        // primaryKeyFields. All other properties get true.
        dbFieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        dbFieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        dbFieldMap.put(PROP_LOCKER_TYPE, new DbFieldMap(PROP_LOCKER_TYPE, "LOCKERTYPE", "getLockerType", false));
        dbFieldMap.put(PROP_MANUFACTURER, new DbFieldMap(PROP_MANUFACTURER, "MANUFACTURER", "getManufacturer", true));
        dbFieldMap.put(PROP_UNIT_OF_MEASURE, new DbFieldMap(PROP_UNIT_OF_MEASURE, "UNITOFMEASURE", "getUnitOfMeasure", true));
        dbFieldMap.put(PROP_SIZE_WIDTH, new DbFieldMap(PROP_SIZE_WIDTH, "SIZEWIDTH", "getSizeWidth", true));
        dbFieldMap.put(PROP_SIZE_DEPTH, new DbFieldMap(PROP_SIZE_DEPTH, "SIZEDEPTH", "getSizeDepth", true));
        dbFieldMap.put(PROP_SIZE_HEIGHT, new DbFieldMap(PROP_SIZE_HEIGHT, "SIZEHEIGHT", "getSizeHeight", true));
        dbFieldMap.put(PROP_LOCKER_STATUS, new DbFieldMap(PROP_LOCKER_STATUS, "LOCKERSTATUS", "getLockerStatus", true));
        dbFieldMap.put(PROP_LOCKER_LEVEL, new DbFieldMap(PROP_LOCKER_LEVEL, "LOCKERLEVEL", "getLockerLevel", true));
        dbFieldMap.put(PROP_LOCKER_QUANTITY, new DbFieldMap(PROP_LOCKER_QUANTITY, "LOCKERQUANTITY", "getLockerQuantity", true));
        // The getter text "hasRentApplicable" follows the method name, not a get/is pattern, and
        // its column RENTAPPLICABLE drops the "has".
        dbFieldMap.put(PROP_HAS_RENT_APPLICABLE, new DbFieldMap(PROP_HAS_RENT_APPLICABLE, "RENTAPPLICABLE", "hasRentApplicable", true));
    }

	/**
	 * Returns the shared static array, not a copy, so changing an element affects every instance.
	 */
	public java.lang.String[] getPrimaryKeyFields() {
		return LockerTypeBase.primaryKeyFields;
	}


	public String getTableName() {
		return TABLE_NAME;
	}


    /**
     * Returns a new array on each call, copied from the map's ordered key list.
     */
    public String[] getLogicalFields() {
    	ArrayList arr = dbFieldMap.getOrderedKeyList();
    	return (String[]) arr.toArray(new String[0]);
    }


    /**
     * For example, "SizeWidth" gives "SIZEWIDTH". The name must be registered, because the lookup
     * result is cast and read with no check.
     */
    public String getDbColumnFor(String logicalName) {
    	return ((DbFieldMap)dbFieldMap.get(logicalName)).getDbColName();
    }


    /**
     * Reads the entry's isModifiable value. The static block passes false only for the three key
     * fields.
     */
    public boolean isModifiable(String fieldName) {
    	return ((DbFieldMap)dbFieldMap.get(fieldName)).isModifiable();
    }


    public String getGetterMethodFor(String logicalName) {
    	return ((DbFieldMap)dbFieldMap.get(logicalName)).getGetterMethodName();
    }


    /**
     * Built lazily on the first call and cached statically. Every later call returns the same
     * HashMap object.
     */
    public HashMap getReverseMapping() {
    	String[] logicalFlds = getLogicalFields();
    	if(logicalFlds == null) return null;
    	if(reverseMapping == null) {
    		HashMap map = new HashMap(logicalFlds.length);
	    	for(int i = 0; i < logicalFlds.length; i++) {
	    		String logicalName = logicalFlds[i];
	    		String phyColName = getDbColumnFor(logicalName);
	    		// For example, the key "RENTAPPLICABLE" maps to "hasRentApplicable". The twelve
	    		// columns are distinct, so no entry overwrites another.
	    		map.put(phyColName, logicalName);
	    	}
    		// Assigned only after the loop has filled the map, so no reader sees a partial map.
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


	public java.lang.String getLockerType() {
		return this.lockerType;
	}
    public void setLockerType(java.lang.String p_val) {
    	this.lockerType = p_val;
    }


	public java.lang.String getManufacturer() {
		return this.manufacturer;
	}
    public void setManufacturer(java.lang.String p_val) {
    	this.manufacturer = p_val;
    }


	public java.lang.String getUnitOfMeasure() {
		return this.unitOfMeasure;
	}
    public void setUnitOfMeasure(java.lang.String p_val) {
    	this.unitOfMeasure = p_val;
    }


	public double getSizeWidth() {
		return this.sizeWidth;
	}
    public void setSizeWidth(double p_val) {
    	this.sizeWidth = p_val;
    }


	public double getSizeDepth() {
		return this.sizeDepth;
	}
    public void setSizeDepth(double p_val) {
    	this.sizeDepth = p_val;
    }


	public double getSizeHeight() {
		return this.sizeHeight;
	}
    public void setSizeHeight(double p_val) {
    	this.sizeHeight = p_val;
    }


	public java.lang.String getLockerStatus() {
		return this.lockerStatus;
	}
    public void setLockerStatus(java.lang.String p_val) {
    	this.lockerStatus = p_val;
    }


	public java.lang.String getLockerLevel() {
		return this.lockerLevel;
	}
    public void setLockerLevel(java.lang.String p_val) {
    	this.lockerLevel = p_val;
    }


	public int getLockerQuantity() {
		return this.lockerQuantity;
	}
    public void setLockerQuantity(int p_val) {
    	this.lockerQuantity = p_val;
    }


	/**
	 * The field and the method share the name hasRentApplicable, which Java allows because fields
	 * and methods use separate namespaces.
	 */
	public boolean hasRentApplicable() {
		return this.hasRentApplicable;
	}
    public void setHasRentApplicable(boolean p_val) {
    	this.hasRentApplicable = p_val;
    }
}
