/*
 * Maps one MISCODES row to five fields and keeps static metadata tying each logical property to
 * its column and getter name. The static block fills the map once. The lookup methods read it, and
 * getReverseMapping inverts it into a cached column-to-property map shared by all instances. The
 * class is abstract and is used through a subclass.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.ArrayList;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This class represents the container for the table MISCODES.
 * Primary key of this table is: Bank, MisCode
 */
public abstract class MisCodeBase extends MaintainablePO {
	public MisCodeBase () {
	}

    public MisCodeBase (RowSet p_rs) {
		super(p_rs);
	}

    /**
     * Shared by all instances and written only in the static block.
     */
    private static DmHashArray dbFieldMap = new DmHashArray();
    private static volatile HashMap reverseMapping = null;

	// Table name
	public static final String TABLE_NAME			= "MISCODES";

	// Property names
	public static final java.lang.String PROP_BANK						= "Bank";
	public static final java.lang.String PROP_MIS_CODE					= "MisCode";
	public static final java.lang.String PROP_DESC						= "Desc";
	public static final java.lang.String PROP_APPLICABLE_FOR			= "ApplicableFor";
	public static final java.lang.String PROP_MIS_GROUPING				= "MisGrouping";

	// primary key fields
	private static final String[] primaryKeyFields = { "Bank", "MisCode" };

	private java.lang.String bank;
	private java.lang.String misCode;
	private java.lang.String desc;
	private java.lang.String applicableFor;
	private java.lang.String misGrouping;

    static {
        // Bank and MisCode get the false flag, matching primaryKeyFields. The other three
        // properties get true.
        dbFieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        dbFieldMap.put(PROP_MIS_CODE, new DbFieldMap(PROP_MIS_CODE, "MISCODE", "getMisCode", false));
        // The logical name "Desc" maps to the column DESCRIPTION, not DESC.
        dbFieldMap.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION", "getDesc", true));
        dbFieldMap.put(PROP_APPLICABLE_FOR, new DbFieldMap(PROP_APPLICABLE_FOR, "APPLICABLEFOR", "getApplicableFor", true));
        dbFieldMap.put(PROP_MIS_GROUPING, new DbFieldMap(PROP_MIS_GROUPING, "MISGROUPING", "getMisGrouping", true));
    }

	/**
	 * Returns the shared static array itself, so editing it affects every instance.
	 */
	public java.lang.String[] getPrimaryKeyFields() {
		return MisCodeBase.primaryKeyFields;
	}


	public String getTableName() {
		return TABLE_NAME;
	}


    public String[] getLogicalFields() {
    	ArrayList arr = dbFieldMap.getOrderedKeyList();
    	return (String[]) arr.toArray(new String[0]);
    }


    /**
     * For example, "ApplicableFor" gives "APPLICABLEFOR". An unregistered name is not checked
     * before the entry is read.
     */
    public String getDbColumnFor(String logicalName) {
    	return ((DbFieldMap)dbFieldMap.get(logicalName)).getDbColName();
    }


    public boolean isModifiable(String fieldName) {
    	return ((DbFieldMap)dbFieldMap.get(fieldName)).isModifiable();
    }


    public String getGetterMethodFor(String logicalName) {
    	return ((DbFieldMap)dbFieldMap.get(logicalName)).getGetterMethodName();
    }


    /**
     * Built on the first call and then returned as the same shared object each time. For example,
     * the key "DESCRIPTION" maps back to "Desc".
     */
    public HashMap getReverseMapping() {
    	String[] logicalFlds = getLogicalFields();
    	if(logicalFlds == null) return null;
    	if(reverseMapping == null) {
    		HashMap map = new HashMap(logicalFlds.length);
	    	for(int i = 0; i < logicalFlds.length; i++) {
	    		String logicalName = logicalFlds[i];
	    		String phyColName = getDbColumnFor(logicalName);
	    		map.put(phyColName, logicalName);
	    	}
    		// Assigned after all five entries are in, so readers never see a partial map.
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


	public java.lang.String getMisCode() {
		return this.misCode;
	}
    public void setMisCode(java.lang.String p_val) {
    	this.misCode = p_val;
    }


	public java.lang.String getDesc() {
		return this.desc;
	}
    public void setDesc(java.lang.String p_val) {
    	this.desc = p_val;
    }


	public java.lang.String getApplicableFor() {
		return this.applicableFor;
	}
    public void setApplicableFor(java.lang.String p_val) {
    	this.applicableFor = p_val;
    }


	public java.lang.String getMisGrouping() {
		return this.misGrouping;
	}
    public void setMisGrouping(java.lang.String p_val) {
    	this.misGrouping = p_val;
    }
}
