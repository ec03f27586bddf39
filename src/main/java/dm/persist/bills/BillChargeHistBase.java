/*
 * Describes one BILLCHARGEHIST row, a charge amount for one bill serial number, to the DMPersist
 * persistence layer. The key is bank, branch, bill or cheque type, scheme, bill serial number,
 * charge code and Options, and each key property is registered as not modifiable. The calculated
 * and charged amounts, the batch number and the batch date are modifiable. Like the other
 * persistent rows, all lookups read one static mapping table, and getReverseMapping caches its
 * inverse for every instance.
 */
package dm.persist.bills;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

public abstract class BillChargeHistBase extends DMPersist {

	/**
	 * Filled once by the static block and then only read. Its key list, in the order the static
	 * block registers entries, is what getLogicalFields returns.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();

	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "BILLCHARGEHIST";

	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_BILL_CHEQUE_TYPE = "BillChequeType";

	public static final String PROP_BILL_SCHEME = "BillScheme";

	public static final String PROP_BILL_SERIAL_NO = "BillSerialNo";

	public static final String PROP_CHARGE_CODE = "ChargeCode";

	public static final String PROP_CALCULATED_AMOUNT = "CalculatedAmount";

	public static final String PROP_CHARGED_AMOUNT = "ChargedAmount";

	public static final String PROP_OPTIONS = "Options";

	public static final String PROP_RLSN_BATCH_NO = "RlsnBatchNo";

	public static final String PROP_RLSN_BATCH_DATE = "RlsnBatchDate";

	/**
	 * Options is part of the key, so one bill and charge code can hold one row per option value,
	 * such as the "E", "R" and "D" codes that BillChargeHist defines.
	 */
	private static final String[] primaryKeyFields = new String[] { "Bank",
			"Branch", "BillChequeType", "BillScheme", "BillSerialNo",
			"ChargeCode", "Options" };

	private String bank;

	private String branch;

	private String billChequeType;

	private String billScheme;

	private String billSerialNo;

	private String chargeCode;

	private double calculatedAmount;

	private double chargedAmount;

	private String options;

	/**
	 * Primitive long, so a value never set reads as 0.
	 */
	private long rlsnBatchNo;

	private java.sql.Date rlsnBatchDate;

	static {
		fieldMappings.put("Bank", new DbFieldMap("Bank", "BANK", "getBank",
				false));

		fieldMappings.put("Branch", new DbFieldMap("Branch", "BRANCH",
				"getBranch", false));

		fieldMappings.put("BillChequeType", new DbFieldMap("BillChequeType",
				"BILLCHEQUETYPE", "getBillChequeType", false));

		fieldMappings.put("BillScheme", new DbFieldMap("BillScheme",
				"BILLSCHEME", "getBillScheme", false));

		// The column name is abbreviated to BILLSRLNO, and RlsnBatchDate below maps to
		// RLSNBATCHDT. Only this mapping knows these names, so callers must go through
		// getDbColumnFor.
		fieldMappings.put("BillSerialNo", new DbFieldMap("BillSerialNo",
				"BILLSRLNO", "getBillSerialNo", false));

		fieldMappings.put("ChargeCode", new DbFieldMap("ChargeCode",
				"CHARGECODE", "getChargeCode", false));

		fieldMappings.put("CalculatedAmount", new DbFieldMap(
				"CalculatedAmount", "CALCULATEDAMOUNT", "getCalculatedAmount",
				true));

		fieldMappings.put("ChargedAmount", new DbFieldMap("ChargedAmount",
				"CHARGEDAMOUNT", "getChargedAmount", true));

		// Registered after the amounts but, as a key property, with modifiable false like the six
		// key entries above.
		fieldMappings.put("Options", new DbFieldMap("Options", "OPTIONS",
				"getOptions", false));

		fieldMappings.put("RlsnBatchNo", new DbFieldMap("RlsnBatchNo",
				"RLSNBATCHNO", "getRlsnBatchNo", true));

		fieldMappings.put("RlsnBatchDate", new DbFieldMap("RlsnBatchDate",
				"RLSNBATCHDT", "getRlsnBatchDate", true));

	}

	public BillChargeHistBase() {
		super();
	}

	public BillChargeHistBase(javax.sql.RowSet rs) {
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
	 * name the static block did not register.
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
	 * Gives column-to-property pairs such as "BILLSRLNO" to "BillSerialNo", built on the first
	 * call and shared afterwards.
	 */
	public HashMap getReverseMapping() {
		String fields[] = getLogicalFields();
		if (fields == null)
			return null;
		// Concurrent first callers may each build a map, and the last assignment is kept.
		if (reverseMapping == null) {
			HashMap map = new HashMap(fields.length);
			for (int i = 0; i < fields.length; i++) {
				String logicalFieldName = fields[i];
				String dbCol = getDbColumnFor(logicalFieldName);
				map.put(dbCol, logicalFieldName);
			}
			// Assigned only after every entry is in place.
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

	public String getBillSerialNo() {
		return billSerialNo;
	}

	public void setBillSerialNo(String billSerialNo) {
		this.billSerialNo = billSerialNo;
	}

	public String getChargeCode() {
		return chargeCode;
	}

	public void setChargeCode(String chargeCode) {
		this.chargeCode = chargeCode;
	}

	public double getCalculatedAmount() {
		return calculatedAmount;
	}

	public void setCalculatedAmount(double calculatedAmount) {
		this.calculatedAmount = calculatedAmount;
	}

	public double getChargedAmount() {
		return chargedAmount;
	}

	public void setChargedAmount(double chargedAmount) {
		this.chargedAmount = chargedAmount;
	}

	public String getOptions() {
		return options;
	}

	public void setOptions(String options) {
		this.options = options;
	}

	public long getRlsnBatchNo() {
		return rlsnBatchNo;
	}

	public void setRlsnBatchNo(long rlsnBatchNo) {
		this.rlsnBatchNo = rlsnBatchNo;
	}

	public java.sql.Date getRlsnBatchDate() {
		return rlsnBatchDate;
	}

	public void setRlsnBatchDate(java.sql.Date rlsnBatchDate) {
		this.rlsnBatchDate = rlsnBatchDate;
	}

}
