/*
 * Describes one BILLCHARGECALC charge-rate row to the persistence layer through MaintainablePO.
 * The row is keyed by bank, branch, bill or cheque type, scheme, charge code, effective date and
 * slab amount. A static table maps each logical property to its column, getter name and modifiable
 * flag: the seven key properties are registered as not modifiable and the five charge values as
 * modifiable. The lookup methods read that table, and getReverseMapping caches its inverse in a
 * static field shared by all instances.
 */
package dm.persist.bills;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

public abstract class BillChargeCalcBase extends MaintainablePO {

	/**
	 * Every instance shares this map, and only the static block fills it. Its key list is what
	 * getLogicalFields returns.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();

	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "BILLCHARGECALC";

	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_BILL_CHEQUE_TYPE = "BillChequeType";

	public static final String PROP_BILL_SCHEME = "BillScheme";

	public static final String PROP_CHARGE_CODE = "ChargeCode";

	public static final String PROP_EFFECTIVE_DATE = "EffectiveDate";

	public static final String PROP_SLAB_AMOUNT = "SlabAmount";

	public static final String PROP_COMMISSION = "Commission";

	public static final String PROP_MULTIPLE_OF = "MultipleOf";

	public static final String PROP_PER_MULTIPLE_CHARGE = "PerMultipleCharge";

	public static final String PROP_MIN_CHARGES = "MinCharges";

	public static final String PROP_MAX_CHARGES = "MaxCharges";

	/**
	 * Lists the same seven properties the static block registers with modifiable false, so
	 * isModifiable returns false for each key property.
	 */
	private static final String[] primaryKeyFields = new String[] { "Bank",
			"Branch", "BillChequeType", "BillScheme", "ChargeCode",
			"EffectiveDate", "SlabAmount" };

	private String bank;

	private String branch;

	private String billChequeType;

	private String billScheme;

	private String chargeCode;

	private java.sql.Date effectiveDate;

	/**
	 * Part of the key. Being primitive, an unset value reads as 0.0.
	 */
	private double slabAmount;

	private double commission;

	private double multipleOf;

	private double perMultipleCharge;

	private double minCharges;

	private double maxCharges;

	static {
		// The key properties from here through SlabAmount are registered with modifiable false.
		fieldMappings.put("Bank", new DbFieldMap("Bank", "BANK", "getBank",
				false));

		fieldMappings.put("Branch", new DbFieldMap("Branch", "BRANCH",
				"getBranch", false));

		fieldMappings.put("BillChequeType", new DbFieldMap("BillChequeType",
				"BILLCHEQUETYPE", "getBillChequeType", false));

		fieldMappings.put("BillScheme", new DbFieldMap("BillScheme",
				"BILLSCHEME", "getBillScheme", false));

		fieldMappings.put("ChargeCode", new DbFieldMap("ChargeCode",
				"CHARGECODE", "getChargeCode", false));

		fieldMappings.put("EffectiveDate", new DbFieldMap("EffectiveDate",
				"EFFECTIVEDATE", "getEffectiveDate", false));

		fieldMappings.put("SlabAmount", new DbFieldMap("SlabAmount",
				"SLABAMOUNT", "getSlabAmount", false));

		// From here on the flag is true: these are the values isModifiable reports as changeable.
		fieldMappings.put("Commission", new DbFieldMap("Commission",
				"COMMISSION", "getCommission", true));

		fieldMappings.put("MultipleOf", new DbFieldMap("MultipleOf",
				"MULTIPLEOF", "getMultipleOf", true));

		fieldMappings.put("PerMultipleCharge", new DbFieldMap(
				"PerMultipleCharge", "PERMULTIPLECHARGE",
				"getPerMultipleCharge", true));

		// The column name differs from the property name. MinCharges is stored in MINIMUMCHARGES
		// and MaxCharges below in MAXIMUMCHARGES, so callers must use getDbColumnFor rather than
		// upper-casing the property name.
		fieldMappings.put("MinCharges", new DbFieldMap("MinCharges",
				"MINIMUMCHARGES", "getMinCharges", true));

		fieldMappings.put("MaxCharges", new DbFieldMap("MaxCharges",
				"MAXIMUMCHARGES", "getMaxCharges", true));

	}

	public BillChargeCalcBase() {
		super();
	}

	public BillChargeCalcBase(javax.sql.RowSet rs) {
		super(rs);
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		return (String[]) fieldMappings.getOrderedKeyList().toArray(
				new String[] {});
	}

	/**
	 * Casts the stored entry to DbFieldMap. Neither this method nor the two below checks for a
	 * name the static block never registered.
	 */
	public String getDbColumnFor(String logicalFieldName) {
		return ((DbFieldMap) fieldMappings.get(logicalFieldName))
				.getDbColName();
	}

	public boolean isModifiable(String logicalFieldName) {
		return ((DbFieldMap) fieldMappings.get(logicalFieldName))
				.isModifiable();
	}

	public String getGetterMethodFor(String logicalFieldName) {
		return ((DbFieldMap) fieldMappings.get(logicalFieldName))
				.getGetterMethodName();
	}

	/**
	 * Maps each column back to its property, for example "MINIMUMCHARGES" to "MinCharges". It is
	 * built on the first call and reused by every instance.
	 */
	public HashMap getReverseMapping() {
		String fields[] = getLogicalFields();
		if (fields == null)
			return null;
		// Threads that both see null each build a map from the same static table, and the later
		// assignment is kept.
		if (reverseMapping == null) {
			HashMap map = new HashMap(fields.length);
			for (int i = 0; i < fields.length; i++) {
				String logicalFieldName = fields[i];
				String dbCol = getDbColumnFor(logicalFieldName);
				map.put(dbCol, logicalFieldName);
			}
			// Published only after every column has been added, so readers of the volatile field
			// see the complete map.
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

	public String getBillChequeType() {
		return billChequeType;
	}

	public void setBillChequeType(String billChequeType) {
		this.billChequeType = billChequeType;
	}

	public String getBillScheme() {
		return billScheme;
	}

	public void setBillScheme(String billScheme) {
		this.billScheme = billScheme;
	}

	public String getChargeCode() {
		return chargeCode;
	}

	public void setChargeCode(String chargeCode) {
		this.chargeCode = chargeCode;
	}

	public java.sql.Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(java.sql.Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public double getSlabAmount() {
		return slabAmount;
	}

	public void setSlabAmount(double slabAmount) {
		this.slabAmount = slabAmount;
	}

	public double getCommission() {
		return commission;
	}

	public void setCommission(double commission) {
		this.commission = commission;
	}

	public double getMultipleOf() {
		return multipleOf;
	}

	public void setMultipleOf(double multipleOf) {
		this.multipleOf = multipleOf;
	}

	public double getPerMultipleCharge() {
		return perMultipleCharge;
	}

	public void setPerMultipleCharge(double perMultipleCharge) {
		this.perMultipleCharge = perMultipleCharge;
	}

	public double getMinCharges() {
		return minCharges;
	}

	public void setMinCharges(double minCharges) {
		this.minCharges = minCharges;
	}

	public double getMaxCharges() {
		return maxCharges;
	}

	public void setMaxCharges(double maxCharges) {
		this.maxCharges = maxCharges;
	}

}
