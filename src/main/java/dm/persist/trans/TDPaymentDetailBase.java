/*
 * Describes the TDPAYMENTDETAILS table to the persistence layer and holds one row's values. A
 * static block registers one DbFieldMap per logical property in a plain HashMap, and the lookup
 * methods answer by key from it. The typed fields and accessors below carry the data, and
 * TDPaymentDetail adds in-memory values on top. AcctIsn alone forms the primary key.
 */
package dm.persist.trans;

import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

/**
 * <p>
 * This class represents properties of a FD account that are required while
 * paying interest/renewing FD's.
 * </p>
 * 
 * <p>
 * This class is the value object for the TDPAYMENTDETAILS table and is
 * used by DMPersist.
 */
public abstract class TDPaymentDetailBase extends DMPersist {
	/**
	 * A HashMap keeps no insertion order, so the order of keys that getLogicalFields returns is
	 * not the order of the puts below.
	 */
	private static HashMap fieldMappings = new HashMap();
	static {
		fieldMappings.put("Bank", new DbFieldMap("Bank", "BANK",
			"getBank", true));
		fieldMappings.put("Branch", new DbFieldMap("Branch", "BRANCH",
			"getBranch", true));
		fieldMappings.put("Module", new DbFieldMap("Module", "MODULE",
			"getModule", true));
		fieldMappings.put("Scheme", new DbFieldMap("Scheme", "SCHEME",
			"getScheme", true));
		fieldMappings.put("AcctNo", new DbFieldMap("AcctNo",
			"ACCOUNTNO", "getAcctNo", true));
		// AcctIsn is the only entry built as not modifiable, and it is also the single primary key
		// field.
		fieldMappings.put("AcctIsn", new DbFieldMap("AcctIsn",
			"ACCOUNTISN", "getAcctIsn", false));
		fieldMappings.put("AmountByCash", new DbFieldMap(
			"AmountByCash", "AMTBYCASH", "getAmountByCash", true));
		fieldMappings.put("AmountByTransfer", new DbFieldMap(
			"AmountByTransfer", "AMTBYTRANSFER", "getAmountByTransfer",
			true));
		fieldMappings.put("AmountByClearing", new DbFieldMap(
			"AmountByClearing", "AMTBYCLEARING", "getAmountByClearing",
			true));
		fieldMappings.put("CashBatchNo", new DbFieldMap(
			"CashBatchNo", "CASHBATCHNO", "getCashBatchNo", true));
		// The logical name TransferBatchNo maps to column XFRBATCHNO, so names and columns do not
		// always match and the column must come from getDbColumnFor rather than from the name.
		fieldMappings.put("TransferBatchNo", new DbFieldMap(
			"TransferBatchNo", "XFRBATCHNO", "getTransferBatchNo", true));
		fieldMappings.put("ScheduleNo", new DbFieldMap("ScheduleNo",
			"SCHEDULENO", "getScheduleNo", true));
		fieldMappings.put("BatchNo", new DbFieldMap("BatchNo",
			"BATCHNO", "getBatchNo", true));
		fieldMappings.put("ModifiedBy", new DbFieldMap("ModifiedBy",
			"MODIFIEDBY", "getModifiedBy", true));
	}

	public TDPaymentDetailBase() {
	}

	/**
	 * Hands the row set to the DMPersist constructor; this class does not read it.
	 */
	public TDPaymentDetailBase(javax.sql.RowSet rs) {
		super(rs);
	}

	// declare constants for property names 
	public static final String TABLE_NAME = "TDPAYMENTDETAILS";

	/**
	 * Each PROP_ value must equal its key in fieldMappings, because the lookups below use these
	 * strings as keys.
	 */
	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_MODULE = "Module";

	public static final String PROP_SCHEME = "Scheme";

	public static final String PROP_ACCT_NO = "AcctNo";

	public static final String PROP_ACCT_ISN = "AcctIsn";

	public static final String PROP_AMOUNT_BY_CASH = "AmountByCash";

	public static final String PROP_AMOUNT_BY_TRANSFER = "AmountByTransfer";

	public static final String PROP_AMOUNT_BY_CLEARING = "AmountByClearing";

	public static final String PROP_CASH_BATCH_NO = "CashBatchNo";

	public static final String PROP_TRANSFER_BATCH_NO = "TransferBatchNo";

	public static final String PROP_SCHEDULE_NO = "ScheduleNo";

	public static final String PROP_BATCH_NO = "BatchNo";

	public static final String PROP_MODIFIED_BY = "ModifiedBy";

	/**
	 * Holds the logical name, which resolves to column ACCOUNTISN through fieldMappings.
	 */
	private static final String[] primaryKeyFields = { "AcctIsn" };

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		// Returns the keys of fieldMappings in HashMap iteration order. The zero-length array
		// argument only fixes the element type, and toArray allocates an array of the right size.
		return (String[]) fieldMappings.keySet().toArray(new String[] {});
	}

	public String getDbColumnFor(String logicalField) {
		// For an unknown logicalField, HashMap.get returns null, so this lookup and the two below
		// throw NullPointerException. Only the fourteen keys registered in the static block are
		// valid.
		return ((DbFieldMap) fieldMappings.get(logicalField)).getDbColName();
	}

	public boolean isModifiable(String logicalField) {
		return ((DbFieldMap) fieldMappings.get(logicalField)).isModifiable();
	}

	public String getGetterMethodFor(String logicalField) {
		// The returned name is a plain string, so it must match a getter below exactly, such as
		// getAcctIsn for AcctIsn.
		return ((DbFieldMap) fieldMappings.get(logicalField))
			.getGetterMethodName();
	}

	private String bank;

	public String getBank() {
		return this.bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	private String branch;

	public String getBranch() {
		return this.branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	private String module;

	public String getModule() {
		return this.module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	private String scheme;

	public String getScheme() {
		return this.scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	private String acctNo;

	public String getAcctNo() {
		return this.acctNo;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	/**
	 * Set either directly or through TDPaymentDetail.setAcctkey; as a long it reads 0 until set.
	 */
	private long acctIsn;

	public long getAcctIsn() {
		return this.acctIsn;
	}

	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}

	/**
	 * The three amounts are kept as separate doubles, with no total held here, and each reads 0.0
	 * until set.
	 */
	private double amountByCash;

	public double getAmountByCash() {
		return this.amountByCash;
	}

	public void setAmountByCash(double amountByCash) {
		this.amountByCash = amountByCash;
	}

	private double amountByTransfer;

	public double getAmountByTransfer() {
		return this.amountByTransfer;
	}

	public void setAmountByTransfer(double amountByTransfer) {
		this.amountByTransfer = amountByTransfer;
	}

	private double amountByClearing;

	public double getAmountByClearing() {
		return this.amountByClearing;
	}

	public void setAmountByClearing(double amountByClearing) {
		this.amountByClearing = amountByClearing;
	}

	private long cashBatchNo;

	public long getCashBatchNo() {
		return this.cashBatchNo;
	}

	public void setCashBatchNo(long cashBatchNo) {
		this.cashBatchNo = cashBatchNo;
	}

	private long transferBatchNo;

	public long getTransferBatchNo() {
		return this.transferBatchNo;
	}

	public void setTransferBatchNo(long transferBatchNo) {
		this.transferBatchNo = transferBatchNo;
	}

	private long scheduleNo;

	public long getScheduleNo() {
		return this.scheduleNo;
	}

	public void setScheduleNo(long scheduleNo) {
		this.scheduleNo = scheduleNo;
	}

	private long batchNo;

	public long getBatchNo() {
		return this.batchNo;
	}

	public void setBatchNo(long batchNo) {
		this.batchNo = batchNo;
	}

	private String modifiedBy;

	public String getModifiedBy() {
		return this.modifiedBy;
	}

	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

}
