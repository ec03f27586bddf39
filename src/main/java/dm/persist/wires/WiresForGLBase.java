/*
 * Maps one row of the WIRESFORGL table onto a bean for the DMPersist layer, pairing each logical
 * property name with its database column and a getter name. A static block fills one class-wide
 * field map once, and getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor all
 * answer from it by property name. getReverseMapping inverts that map from column to property on
 * first use and caches it. Instance fields hold the row's values, with GL module, scheme and
 * account fields in place of the plain account fields of the WIRESFORAC bean.
 */
package dm.persist.wires;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * The WiresForGLBase represents a row of the table WIRESFORGL.
 * It is designed to extend the DMPersist class
 * and implement the management of each table.
 *
 */
public abstract class WiresForGLBase extends DMPersist {
	/**
	 * Shared by every instance of this class and its subclasses, keyed by the PROP_ names, with
	 * each value a DbFieldMap built in the static block below.
	 */
	private static DmHashArray fieldMap=new DmHashArray();
	/**
	 * Built lazily by getReverseMapping; volatile, so a thread that reads a non-null value also
	 * sees the entries put into the map before it was assigned.
	 */
	private static volatile HashMap reverseMapping=null;

	public static final String TABLE_NAME = "WIRESFORGL";
	public static final String PROP_BANK = "Bank";                                                                                                  
	public static final String PROP_BRANCH = "Branch";                                                                                              
	public static final String PROP_TEMPLATE_ID = "TemplateId";                                                                                                  
	public static final String PROP_WIRE_CODE = "WireCode";                                                                                           
	public static final String PROP_GL_MODULE = "GlModule";                                                                                        
	public static final String PROP_GL_SCHEME = "GlScheme";                                                                                           
	public static final String PROP_GL_ACCT_NO = "GlAcctNo";                                                                                                  
	public static final String PROP_GL_ACCT_ISN = "GlAcctIsn";  
	public static final String PROP_SCHEME_WISE_GROUPING = "SchemeWiseGrouping";
	public static final String PROP_TOTAL_BALANCE = "TotalBalance";
	/**
	 * Lowercase "is" prefix, matching the boolean getter name exactly, unlike the capitalised
	 * style of the other names.
	 */
	public static final String PROP_IS_ADJUST_WIRES = "isAdjustWires";
	public static final String PROP_PREVIOUS_TOTAL_BAL = "PreviousTotalBal";

	/**
	 * Left empty, so getPrimaryKeyFields reports zero key fields for this table.
	 */
	private static final String	primaryKeyFields[]={
	};

	private java.lang.String bank;
	private java.lang.String branch;
	private java.lang.String templateId;
	private java.lang.String wireCode;
	private java.lang.String glModule;
	private java.lang.String glScheme;
	private java.lang.String glAcctNo;
	/**
	 * Primitive, so a bean never set reads 0; the doubles below read 0.0 and adjustWires reads
	 * false.
	 */
	private long glAcctIsn;
	private java.lang.String schemeWiseGrouping;
	private double totalBalance;
	private boolean adjustWires;
	private double previousTotalBal;

	static {
		// Each entry gives the property name, a column name, a getter name and true as the last
		// argument for all twelve entries.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
		fieldMap.put(PROP_TEMPLATE_ID, new DbFieldMap(PROP_TEMPLATE_ID, "TEMPLATEID", "getTemplateId", true));
		fieldMap.put(PROP_WIRE_CODE, new DbFieldMap(PROP_WIRE_CODE, "WIRECODE", "getWireCode", true));
		fieldMap.put(PROP_GL_MODULE, new DbFieldMap(PROP_GL_MODULE, "GLMODULE", "getGlModule", true));
		fieldMap.put(PROP_GL_SCHEME, new DbFieldMap(PROP_GL_SCHEME, "GLSCHEME", "getGlScheme", true));
		// GlAcctNo is stored in GLACCOUNTNO and, on the next line, GlAcctIsn in GLACCOUNTISN, so
		// column names cannot be derived from property names.
		fieldMap.put(PROP_GL_ACCT_NO, new DbFieldMap(PROP_GL_ACCT_NO, "GLACCOUNTNO", "getGlAcctNo", true));
		fieldMap.put(PROP_GL_ACCT_ISN, new DbFieldMap(PROP_GL_ACCT_ISN, "GLACCOUNTISN", "getGlAcctIsn", true));
		fieldMap.put(PROP_SCHEME_WISE_GROUPING, new DbFieldMap(PROP_SCHEME_WISE_GROUPING, "SCHEMEWISEGRPING", "getSchemeWiseGrouping", true));
		fieldMap.put(PROP_TOTAL_BALANCE, new DbFieldMap(PROP_TOTAL_BALANCE, "TOTALBAL", "getTotalBalance", true));
		// The getter name here is isAdjustWires, matching the boolean accessor, while the setter
		// is setIsAdjustWires.
		fieldMap.put(PROP_IS_ADJUST_WIRES, new DbFieldMap(PROP_IS_ADJUST_WIRES, "ADJUSTWIRES", "isAdjustWires", true));
		fieldMap.put(PROP_PREVIOUS_TOTAL_BAL, new DbFieldMap(PROP_PREVIOUS_TOTAL_BAL, "PREVTOTALBAL", "getPreviousTotalBal", true));
	}

	/**
	 * Default constructor for WiresForGLBase.
	 */
	public WiresForGLBase() {
		super();
	}

	/**
	 * Constructor for WiresForGLBase.
	 */
	public WiresForGLBase(RowSet rs) {
		super(rs);
	}

	public String[] getPrimaryKeyFields() {
		// Returns the static array itself rather than a copy; it is empty.
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		// Twelve names in the order getOrderedKeyList gives them, copied into a new array on each
		// call.
		return (String[])(fieldMap.getOrderedKeyList().toArray(new String[0]));
	}

	public String getDbColumnFor(String logicalField) {
		// The name must be one of the PROP_ constants registered in the static block; the cast
		// assumes every stored value is a DbFieldMap.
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

		// Two threads can both see null and each build a map; both hold the same entries and the
		// last assignment is kept.
		if(reverseMapping==null) {
			HashMap map=new HashMap(logFields.length);
			for(int i=0;i<logFields.length;i++) {
				String temp=logFields[i];
				String val=getDbColumnFor(temp);
				// Keys are column names and values property names, for example "GLMODULE" maps to
				// "GlModule"; all twelve columns differ, so the map holds twelve entries.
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

	public String getWireCode() {
		return wireCode;
	}

	public void setWireCode(String wireCode) {
		this.wireCode = wireCode;
	}

	public String getGlModule() {
		return glModule;
	}

	public void setGlModule(String glModule) {
		this.glModule = glModule;
	}

	public String getGlScheme() {
		return glScheme;
	}

	public void setGlScheme(String glScheme) {
		this.glScheme = glScheme;
	}

	public String getGlAcctNo() {
		return glAcctNo;
	}

	public void setGlAcctNo(String glAcctNo) {
		this.glAcctNo = glAcctNo;
	}

	public long getGlAcctIsn() {
		return glAcctIsn;
	}

	public void setGlAcctIsn(long glAcctIsn) {
		this.glAcctIsn = glAcctIsn;
	}

	public String getSchemeWiseGrouping() {
		return schemeWiseGrouping;
	}

	public void setSchemeWiseGrouping(String schemeWiseGrouping) {
		this.schemeWiseGrouping = schemeWiseGrouping;
	}

	public double getTotalBalance() {
		return totalBalance;
	}

	public void setTotalBalance(double totalBalance) {
		this.totalBalance = totalBalance;
	}

	public boolean isAdjustWires() {
		return adjustWires;
	}

	/**
	 * The setter carries the "is" prefix while the getter is isAdjustWires, so code pairing
	 * accessors by name must allow for the difference.
	 */
	public void setIsAdjustWires(boolean adjustWires) {
		this.adjustWires = adjustWires;
	}

	/**
	 * @return Returns the previousTotalBal.
	 */
	public double getPreviousTotalBal() {
		return previousTotalBal;
	}
	/**
	 * @param previousTotalBal The previousTotalBal to set.
	 */
	public void setPreviousTotalBal(double previousTotalBal) {
		// Stored in the PREVTOTALBAL column through the field map entry for PreviousTotalBal.
		this.previousTotalBal = previousTotalBal;
	}
}
