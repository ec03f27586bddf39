/*
 * Maps one row of the WIRESFORAC table onto a bean for the DMPersist layer, pairing each logical
 * property name with its database column and a getter name. A static block fills one class-wide
 * field map once, and getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor all
 * answer from it by property name. getReverseMapping inverts that map from column to property on
 * first use and caches the result for later calls. Instance fields hold the row's values and are
 * read and written only through the plain accessors.
 */
package dm.persist.wires;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * The WiresForAcBase represents a row of the table WIRESFORAC.
 * It is designed to extend the DMPersist class
 * and implement the management of each table.
 *
 */
public abstract class WiresForAcBase extends DMPersist {
	/**
	 * Shared by every instance of this class and its subclasses, and separate from the maps of the
	 * other wire tables; keyed by the PROP_ names, with each value a DbFieldMap built in the
	 * static block below.
	 */
	private static DmHashArray fieldMap=new DmHashArray();
	/**
	 * Column-to-property map, built lazily by getReverseMapping; volatile, so a thread that reads
	 * a non-null value also sees the entries put into the map before it was assigned.
	 */
	private static volatile HashMap reverseMapping=null;

	public static final String TABLE_NAME = "WIRESFORAC";
	public static final String PROP_BANK = "Bank";                                                                                                  
	public static final String PROP_BRANCH = "Branch";                                                                                              
	public static final String PROP_TEMPLATE_ID = "TemplateId";                                                                                                  
	public static final String PROP_WIRE_CODE = "WireCode";                                                                                           
	public static final String PROP_ACMODULE = "Acmodule";                                                                                        
	public static final String PROP_ACSCHEME = "Acscheme";                                                                                           
	public static final String PROP_ACCT_NO = "AcctNo";                                                                                                  
	public static final String PROP_ACCT_ISN = "AcctIsn";  
	public static final String PROP_SCHEME_WISE_GROUPING = "SchemeWiseGrouping";
	public static final String PROP_TOTAL_BALANCE = "TotalBalance";
	/**
	 * Unlike the other property names this one starts with a lowercase "is" and matches the
	 * boolean getter name exactly, so lookups must use this constant rather than a capitalised
	 * form.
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
	private java.lang.String acmodule;
	private java.lang.String acscheme;
	private java.lang.String acctNo;
	/**
	 * Primitive, so a bean that was never set reads 0 rather than null; the doubles below likewise
	 * read 0.0 and adjustWires reads false.
	 */
	private long acctIsn;
	private java.lang.String schemeWiseGrouping;
	private double totalBalance;
	private boolean adjustWires;
	private double previousTotalBal;

	static {
		// Each entry gives the property name, a column name, a getter name and true as the last
		// argument for all twelve entries; column names differ from property names in places, such
		// as AcctNo stored in ACCOUNTNO and TotalBalance in TOTALBAL.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
		fieldMap.put(PROP_TEMPLATE_ID, new DbFieldMap(PROP_TEMPLATE_ID, "TEMPLATEID", "getTemplateId", true));
		fieldMap.put(PROP_WIRE_CODE, new DbFieldMap(PROP_WIRE_CODE, "WIRECODE", "getWireCode", true));
		fieldMap.put(PROP_ACMODULE, new DbFieldMap(PROP_ACMODULE, "ACMODULE", "getAcmodule", true));
		fieldMap.put(PROP_ACSCHEME, new DbFieldMap(PROP_ACSCHEME, "ACSCHEME", "getAcscheme", true));
		fieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
		fieldMap.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", true));
		fieldMap.put(PROP_SCHEME_WISE_GROUPING, new DbFieldMap(PROP_SCHEME_WISE_GROUPING, "SCHEMEWISEGRPING", "getSchemeWiseGrouping", true));
		fieldMap.put(PROP_TOTAL_BALANCE, new DbFieldMap(PROP_TOTAL_BALANCE, "TOTALBAL", "getTotalBalance", true));
		// The getter name here is isAdjustWires, matching the boolean accessor, while the setter
		// is named setIsAdjustWires.
		fieldMap.put(PROP_IS_ADJUST_WIRES, new DbFieldMap(PROP_IS_ADJUST_WIRES, "ADJUSTWIRES", "isAdjustWires", true));
		fieldMap.put(PROP_PREVIOUS_TOTAL_BAL, new DbFieldMap(PROP_PREVIOUS_TOTAL_BAL, "PREVTOTALBAL", "getPreviousTotalBal", true));
	}

	/**
	 * Default constructor for WiresForAcBase.
	 */
	public WiresForAcBase() {
		super();
	}

	/**
	 * Constructor for WiresForAcBase.
	 */
	public WiresForAcBase(RowSet rs) {
		super(rs);
	}

	/**
	 * Returns the static array itself rather than a copy; it is empty.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		// Names come from the shared field map in the order getOrderedKeyList gives them, copied
		// into a new array on each call.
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

		// Two threads can both see null and each build a map; both maps hold the same entries and
		// the last assignment is kept.
		if(reverseMapping==null) {
			HashMap map=new HashMap(logFields.length);
			for(int i=0;i<logFields.length;i++) {
				String temp=logFields[i];
				String val=getDbColumnFor(temp);
				// Keys are column names and values property names, for example "TOTALBAL" maps to
				// "TotalBalance"; all twelve columns differ, so the map ends up with twelve
				// entries.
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

	public String getAcmodule() {
		return acmodule;
	}

	public void setAcmodule(String acmodule) {
		this.acmodule = acmodule;
	}

	public String getAcscheme() {
		return acscheme;
	}

	public void setAcscheme(String acscheme) {
		this.acscheme = acscheme;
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
		this.previousTotalBal = previousTotalBal;
	} 

}
