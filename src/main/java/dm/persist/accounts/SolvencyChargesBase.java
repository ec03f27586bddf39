package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * The Persistent class for SOLVENCYCHARGES.
 */

public abstract class SolvencyChargesBase extends MaintainablePO {

	//For holding mapping of logical fields with their mapped values
	private static DmHashArray fieldMap = new DmHashArray();

	//For holding reverse mapping for the String values mapped with Logical names
	private static volatile HashMap reverseMapping = null;

	/** TABLE NAME */
	public static final String TABLE_NAME = "SOLVENCYCHARGES";

	/** LIST OF FIELD NAMES OR PROPERTIES */
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_CHARGE_CODE = "ChargeCode";
	public static final String PROP_EFFECTIVE_DATE = "EffectiveDate";
	public static final String PROP_FROM_AMOUNT = "FromAmount";
	public static final String PROP_TO_AMOUNT = "ToAmount";
	public static final String PROP_FIX_PERC = "FixPerc";
	public static final String PROP_CHARGE_AMOUNT = "ChargeAmount";
	public static final String PROP_MIN_CHARGE_AMT = "MinChargeAmt";
	public static final String PROP_MAX_CHARGE_AMT = "MaxChargeAmt";
	public static final String PROP_CHARGE_MODULE = "ChargeModule";
	public static final String PROP_CHARGE_SCHEME = "ChargeScheme";
	public static final String PROP_CHARGE_ACCT_NO = "ChargeAcctNo";
	public static final String PROP_CHARGE_ACCT_ISN = "ChargeAcctIsn";

	/** primary key(s) */
	private static final String[] primaryKeyFields = { "Bank", "Branch", "ChargeCode", "EffectiveDate", "FromAmount", "ToAmount" };
	/**
	 * The six primary-key fields include the amount band, so rows that share bank, branch, charge
	 * code and effective date are told apart only by FromAmount and ToAmount. Those are primitive
	 * doubles, so an unset band is keyed at 0.0, never null.
	 */
	private String bank;
	private String branch;
	private String chargeCode;
	private Date effectiveDate;
	private double fromAmount;
	private double toAmount;
	private String fixPerc;
	private double chargeAmount;
	private double minChargeAmt;
	private double maxChargeAmt;
	private String chargeModule;
	private String chargeScheme;
	private String chargeAcctNo;
	/**
	 * A long that starts at 0 until set, so an unset ISN cannot be told apart from a stored zero.
	 */
	private long chargeAcctIsn;

	static {
		/* List of all logical field to db column mappings */
		 
		fieldMap.put("Bank", new DbFieldMap("Bank","BANK","getBank",false));

		// The last argument is what isModifiable returns. It is false for the six key fields and
		// true for all others, so the key columns stay as inserted.
		fieldMap.put("Branch", new DbFieldMap("Branch","BRANCH","getBranch",false));

		fieldMap.put("ChargeCode", new DbFieldMap("ChargeCode","CHARGECODE","getChargeCode",false));

		fieldMap.put("EffectiveDate", new DbFieldMap("EffectiveDate","EFFECTIVEDATE","getEffectiveDate",false));

		fieldMap.put("FromAmount", new DbFieldMap("FromAmount","FROMAMOUNT","getFromAmount",false));

		fieldMap.put("ToAmount", new DbFieldMap("ToAmount","TOAMOUNT","getToAmount",false));

		fieldMap.put("FixPerc", new DbFieldMap("FixPerc","FIXPERC","getFixPerc",true));

		fieldMap.put("ChargeAmount", new DbFieldMap("ChargeAmount","CHARGEAMOUNT","getChargeAmount",true));

		fieldMap.put("MinChargeAmt", new DbFieldMap("MinChargeAmt","MINCHARGEAMT","getMinChargeAmt",true));

		fieldMap.put("MaxChargeAmt", new DbFieldMap("MaxChargeAmt","MAXCHARGEAMT","getMaxChargeAmt",true));

		fieldMap.put("ChargeModule", new DbFieldMap("ChargeModule","CHARGEMODULE","getChargeModule",true));

		fieldMap.put("ChargeScheme", new DbFieldMap("ChargeScheme","CHARGESCHEME","getChargeScheme",true));

		// Column names do not always follow the logical name: ChargeAcctNo maps to CHARGEACCOUNTNO
		// and ChargeAcctIsn to CHARGEACCOUNTISN. Go through getDbColumnFor rather than
		// upper-casing the name.
		fieldMap.put("ChargeAcctNo", new DbFieldMap("ChargeAcctNo","CHARGEACCOUNTNO","getChargeAcctNo",true));

		fieldMap.put("ChargeAcctIsn", new DbFieldMap("ChargeAcctIsn","CHARGEACCOUNTISN","getChargeAcctIsn",true));

	}

	/**
	 * Default constructor.
	 */
	public SolvencyChargesBase() {
		super();
	}

	/**
	 * Constructor for the object.  
	 * Constructs an object with a RowSet.
	 * @param rs  an instance of rowset
	 */
	public SolvencyChargesBase(RowSet rs) {
		super(rs);
	}

	/**
	* It returns the primaryKeyFields for this business object.
	* @return java.lang.String[] a list of primary key field names
	*/
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	/** 
	* Returns the name of the table representing this business object
	* @return java.lang.String a table name
	*/
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Returns the logical fields used in the SQL queries
	 * as the logical names
	 */
	public String[] getLogicalFields() {
		// Builds a new array on every call from the keys put in the static block.
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * Method will return the corresponding db column name for the 
	 * specified logical name.
	 * @param gName a logical name to be mapped
	 * @return String returns the mapped db column name
	 */
	public String getDbColumnFor(String gName) {
		// gName must be one of the logical names put in the static block. The same holds for
		// isModifiable and getGetterMethodFor.
		return ((DbFieldMap) fieldMap.get(gName)).getDbColName();
	}

	/**
	 * Indicates whether a field is modifiable after the insert
	 * @param gName a logical name
	 */
	public boolean isModifiable(String gName) {
		return ((DbFieldMap) fieldMap.get(gName)).isModifiable();
	}

	/**
	 * Method returns the getter method corresponding to the 
	 * specified logicalfield.
	 * @param gName global name of the field
	 * @return String returns a getter method name
	 */
	public String getGetterMethodFor(String gName) {
		return ((DbFieldMap) fieldMap.get(gName)).getGetterMethodName();
	}
	/** 
	 * Method returns a HashMap with key as the table column name and
	 * value as the field name for this object.
	 * @return HashMap a list of db column names mapped to their corresponding
	 * logical field names, may return null if no logical name is associated with the object
	 */
	public HashMap getReverseMapping() {
		String[] fields = getLogicalFields();
		if (fields == null) {
			return null;
		}
		// The reverse map is static, so the first call by any instance builds it and every
		// instance then shares it. It reflects fieldMap as it stood at that moment.
		if (reverseMapping == null) {
			//Building reverse mapping for DB lookup
			String dbColName = "";
			String fieldName = "";
			HashMap map = new HashMap(fields.length);
			for (int i = 0; i < fields.length; i++) {
				fieldName = fields[i];
				dbColName = getDbColumnFor(fieldName);
				// Each column name is distinct, so no entry is overwritten. The result has
				// fourteen entries; for example, CHARGEACCOUNTNO maps back to ChargeAcctNo.
				map.put(dbColName, fieldName);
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

	public String getChargeCode() {
		return chargeCode;
	}

	public void setChargeCode(String chargeCode) {
		this.chargeCode = chargeCode;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public double getFromAmount() {
		return fromAmount;
	}

	public void setFromAmount(double fromAmount) {
		this.fromAmount = fromAmount;
	}

	public double getToAmount() {
		return toAmount;
	}

	public void setToAmount(double toAmount) {
		this.toAmount = toAmount;
	}

	public String getFixPerc() {
		return fixPerc;
	}

	public void setFixPerc(String fixPerc) {
		this.fixPerc = fixPerc;
	}

	public double getChargeAmount() {
		return chargeAmount;
	}

	public void setChargeAmount(double chargeAmount) {
		this.chargeAmount = chargeAmount;
	}

	public double getMinChargeAmt() {
		return minChargeAmt;
	}

	public void setMinChargeAmt(double minChargeAmt) {
		this.minChargeAmt = minChargeAmt;
	}

	public double getMaxChargeAmt() {
		return maxChargeAmt;
	}

	public void setMaxChargeAmt(double maxChargeAmt) {
		this.maxChargeAmt = maxChargeAmt;
	}

	public String getChargeModule() {
		return chargeModule;
	}

	public void setChargeModule(String chargeModule) {
		this.chargeModule = chargeModule;
	}

	public String getChargeScheme() {
		return chargeScheme;
	}

	public void setChargeScheme(String chargeScheme) {
		this.chargeScheme = chargeScheme;
	}

	public String getChargeAcctNo() {
		return chargeAcctNo;
	}

	public void setChargeAcctNo(String chargeAcctNo) {
		this.chargeAcctNo = chargeAcctNo;
	}

	public long getChargeAcctIsn() {
		return chargeAcctIsn;
	}

	public void setChargeAcctIsn(long chargeAcctIsn) {
		this.chargeAcctIsn = chargeAcctIsn;
	}

}
