/*
 * Maps one row of the WIRESFORADJUSTMENT table onto a bean for the DMPersist layer, holding a
 * template's asset and liability wire codes and a summation flag. A static block fills a
 * class-wide field map once; the lookup methods answer from it by property name, and
 * getReverseMapping inverts it from column to property on first use and caches the result.
 */
package dm.persist.wires;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * The WiresForAdjustmentBase represents a row of the table WIRESFORADJUSTMENT.
 * It is designed to extend the DMPersist class
 * and implement the management of each table.
 *
 */
public abstract class WiresForAdjustmentBase extends DMPersist {
	/**
	 * One map for all instances of this class and its subclasses, separate from the maps of the
	 * other wire tables.
	 */
	private static DmHashArray fieldMap=new DmHashArray();
	private static volatile HashMap reverseMapping=null;

	public static final String TABLE_NAME = "WIRESFORADJUSTMENT";
	public static final String PROP_BANK = "Bank";                                                                                                  
	public static final String PROP_BRANCH = "Branch";                                                                                              
	public static final String PROP_TEMPLATE_ID = "TemplateId";                                                                                                  
	public static final String PROP_WIRE_CODE_FOR_ASSET = "WireCodeForAsset";                                                                                           
	public static final String PROP_WIRE_CODE_FOR_LIABLE = "WireCodeForLiable";                                                                                        
	/**
	 * Lowercase "is" prefix, matching the boolean getter isSummation rather than the capitalised
	 * style of the other names.
	 */
	public static final String PROP_IS_SUMMATION = "isSummation";
	
	/**
	 * Empty, so no key fields are reported for this table.
	 */
	private static final String	primaryKeyFields[]={
	};

	private java.lang.String bank;
	private java.lang.String branch;
	private java.lang.String templateId;
	private java.lang.String wireCodeForAsset;
	private java.lang.String wireCodeForLiable;
	/**
	 * Reads false on a new bean until set.
	 */
	private boolean summation;

	static {
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
		fieldMap.put(PROP_TEMPLATE_ID, new DbFieldMap(PROP_TEMPLATE_ID, "TEMPLATEID", "getTemplateId", true));
		fieldMap.put(PROP_WIRE_CODE_FOR_ASSET, new DbFieldMap(PROP_WIRE_CODE_FOR_ASSET, "WIRECODEFORASSET", "getWireCodeForAsset", true));
		// The column name is shortened to WIRECODEFORLIAB while the property keeps the name
		// WireCodeForLiable.
		fieldMap.put(PROP_WIRE_CODE_FOR_LIABLE, new DbFieldMap(PROP_WIRE_CODE_FOR_LIABLE, "WIRECODEFORLIAB", "getWireCodeForLiable", true));
		fieldMap.put(PROP_IS_SUMMATION, new DbFieldMap(PROP_IS_SUMMATION, "SUMMATION", "isSummation", true));
	}
	
	/**
	 * Default constructor for WiresForAdjustmentBase.
	 */
	public WiresForAdjustmentBase() {
		super();
	}

	/**
	 * Constructor for WiresForAdjustmentBase.
	 */
	public WiresForAdjustmentBase(RowSet rs) {
		super(rs);
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		// Six names, one per put in the static block, in the order getOrderedKeyList gives them; a
		// new array is built on each call.
		return (String[])(fieldMap.getOrderedKeyList().toArray(new String[0]));
	}

	public String getDbColumnFor(String logicalField) {
		// Expects one of the six PROP_ names registered above; the cast assumes every stored value
		// is a DbFieldMap.
		return ((DbFieldMap)fieldMap.get(logicalField)).getDbColName();
	}

	public boolean isModifiable(String logicalField) {
		return ((DbFieldMap)fieldMap.get(logicalField)).isModifiable();
	}

	public String getGetterMethodFor(String logicalField) {
		return ((DbFieldMap)fieldMap.get(logicalField)).getGetterMethodName();
	}

	public HashMap getReverseMapping() {
		String[] logFields=getLogicalFields();
		if(logFields==null)
			return null;

		// Concurrent first callers may each build an identical map, and the last assignment is
		// kept; later calls reuse the cached map.
		if(reverseMapping==null) {
			HashMap map=new HashMap(logFields.length);
			for(int i=0;i<logFields.length;i++) {
				String temp=logFields[i];
				String val=getDbColumnFor(temp);
				// For example "WIRECODEFORASSET" maps to "WireCodeForAsset"; six distinct columns
				// give six entries.
				map.put(val,temp);
			}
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

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public String getWireCodeForAsset() {
		return wireCodeForAsset;
	}

	public void setWireCodeForAsset(String wireCodeForAsset) {
		this.wireCodeForAsset = wireCodeForAsset;
	}

	public String getWireCodeForLiable() {
		return wireCodeForLiable;
	}

	public void setWireCodeForLiable(String wireCodeForLiable) {
		this.wireCodeForLiable = wireCodeForLiable;
	}

	public boolean isSummation() {
		return summation;
	}

	/**
	 * The setter takes the "is" prefix while the getter is isSummation.
	 */
	public void setIsSummation(boolean summation) {
		this.summation = summation;
	}

}
