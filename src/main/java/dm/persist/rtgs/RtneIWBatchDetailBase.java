/*
 * Holds one row of the RTNEIWBATDTL table as bean fields and supplies the metadata DMPersist
 * subclasses expose, all read from one static DmHashArray filled in the static block. The five key
 * fields are bank, branch, transaction date, batch number and serial number. They are exactly the
 * five entries marked not modifiable, and every other field is modifiable. getReverseMapping
 * builds a column-to-logical-name map once and shares it across instances. Numeric fields are
 * primitives, so an instance built with the no-argument constructor reports 0 for them rather than
 * null.
 */
package dm.persist.rtgs;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class RtneIWBatchDetailBase extends DMPersist {
	/**
	 * Static and filled once in the static block; its key order gives getLogicalFields its order.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();
	/**
	 * Column-to-logical-name cache built on the first getReverseMapping call; volatile so an
	 * assigned map is seen by other threads.
	 */
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "RTNEIWBATDTL";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_TXN_TYPE = "TxnType";
	public static final String PROP_TXN_DATE = "TxnDate";
	public static final String PROP_BATCH_NO = "BatchNo";
	public static final String PROP_SERIAL_NO = "SerialNo";
	public static final String PROP_TXN_AMOUNT = "TxnAmount";
	public static final String PROP_RECEIVER_BRANCH = "ReceiverBranch";
	public static final String PROP_RECEIVER_MODULE = "ReceiverModule";
	public static final String PROP_RECEIVER_AC_NO = "ReceiverAcNo";
	public static final String PROP_PARTICULARS = "Particulars";
	public static final String PROP_TXN_STATUS = "TxnStatus";
	public static final String PROP_REJECTION_CODE = "RejectionCode";
	public static final String PROP_USER_ID = "UserId";
	public static final String PROP_OFFICER_ID = "OfficerId";
	public static final String PROP_TXN_NO = "TxnNo";
	public static final String PROP_SENDER_BANK = "SenderBank";
	public static final String PROP_RECEIVER_ACT_ISN = "ReceiverActIsn";
	/**
	 * Composite key. Each name here is registered with false as its last DbFieldMap argument, so
	 * isModifiable reports false for it.
	 */
	private static final String[] primaryKeyFields = { "Bank", "Branch",
			"TxnDate", "BatchNo", "SerialNo" };
	private String bank;
	private String branch;
	private String txnType;
	private Date txnDate;
	/**
	 * The key parts batchNo and serialNo are long, so a no-argument instance starts at 0 for both
	 * and has no way to show an unset value.
	 */
	private long batchNo;
	private long serialNo;
	/**
	 * Held as a double; RtneIWBatchDetail formats it per bank for lookup text.
	 */
	private double txnAmount;
	private String receiverBranch;
	private String receiverModule;
	private String receiverAcNo;
	private String particulars;
	private String txnStatus;
	private String rejectionCode;
	private String userId;
	private String officerId;
	private long txnNo;
	private String senderBank;
	private long receiverActIsn;
	static {
		// Key columns take false as the fourth argument, while non-key columns such as TxnType
		// take true.
		fieldMappings.put("Bank", new DbFieldMap("Bank", "BANK",
				"getBank", false));
		fieldMappings.put("Branch", new DbFieldMap("Branch", "BRANCH",
				"getBranch", false));
		fieldMappings.put("TxnType", new DbFieldMap("TxnType", "TXNTYPE",
				"getTxnType", true));
		fieldMappings.put("TxnDate", new DbFieldMap("TxnDate", "TXNDATE",
				"getTxnDate", false));
		fieldMappings.put("BatchNo", new DbFieldMap("BatchNo", "BATCHNO",
				"getBatchNo", false));
		fieldMappings.put("SerialNo", new DbFieldMap("SerialNo", "SERIALNO",
				"getSerialNo", false));
		fieldMappings.put("TxnAmount", new DbFieldMap("TxnAmount",
				"TXNAMOUNT", "getTxnAmount", true));
		fieldMappings.put("ReceiverBranch", new DbFieldMap("ReceiverBranch",
				"RECEIVERBRANCH", "getReceiverBranch", true));
		fieldMappings.put("ReceiverModule", new DbFieldMap("ReceiverModule",
				"RECEIVERMODULE", "getReceiverModule", true));
		fieldMappings.put("ReceiverAcNo", new DbFieldMap("ReceiverAcNo",
				"RECEIVERACNO", "getReceiverAcNo", true));
		fieldMappings.put("Particulars", new DbFieldMap("Particulars",
				"PARTICULARS", "getParticulars", true));
		fieldMappings.put("TxnStatus", new DbFieldMap("TxnStatus",
				"TXNSTATUS", "getTxnStatus", true));
		fieldMappings.put("RejectionCode", new DbFieldMap("RejectionCode",
				"REJECTIONCODE", "getRejectionCode", true));
		fieldMappings.put("UserId", new DbFieldMap("UserId", "USERID",
				"getUserId", true));
		fieldMappings.put("OfficerId", new DbFieldMap("OfficerId", "OFFICERID",
				"getOfficerId", true));
		fieldMappings.put("TxnNo", new DbFieldMap("TxnNo", "TXNNO",
				"getTxnNo", true));
		fieldMappings.put("SenderBank", new DbFieldMap("SenderBank",
				"SENDERBANK", "getSenderBank", true));
		fieldMappings.put("ReceiverActIsn", new DbFieldMap("ReceiverActIsn",
				"RECEIVERACTISN", "getReceiverActIsn", true));
	}

	public RtneIWBatchDetailBase() {
	}

	/**
	 * Hands the row set to DMPersist; this class does not read rs itself.
	 */
	public RtneIWBatchDetailBase(RowSet rs) {
		super(rs);
	}

	/**
	 * Returns the shared array itself, so callers must not write into it, since every instance
	 * sees the same array.
	 */
	public String[] getPrimaryKeyFields() {
		return (primaryKeyFields);
	}

	public String getTableName() {
		return (TABLE_NAME);
	}

	/**
	 * Creates a new array of all 18 logical names on each call, in DmHashArray's key order.
	 */
	public String[] getLogicalFields() {
		return ((String[]) fieldMappings.getOrderedKeyList().toArray(
				new String[0]));
	}

	/**
	 * Expects a registered logical name; for example, "ReceiverAcNo" returns "RECEIVERACNO".
	 */
	public String getDbColumnFor(String logicalName) {
		DbFieldMap map = (DbFieldMap) fieldMappings.get(logicalName);
		return (map.getDbColName());
	}

	/**
	 * For example, "SerialNo" gives false and "TxnStatus" gives true.
	 */
	public boolean isModifiable(String logicalName) {
		DbFieldMap map = (DbFieldMap) fieldMappings.get(logicalName);
		return (map.isModifiable());
	}

	public String getGetterMethodFor(String logicalName) {
		DbFieldMap map = (DbFieldMap) fieldMappings.get(logicalName);
		return (map.getGetterMethodName());
	}

	/**
	 * Built once from all 18 entries, mapping column name to logical name, e.g. "TXNAMOUNT" to
	 * "TxnAmount". All column names differ, so no entry is lost.
	 */
	public HashMap getReverseMapping() {
		String[] fields = getLogicalFields();
		if (fields == null) {
			return (null);
		}
		// Concurrent first calls may each build a map. The later assignment wins, and since both
		// read the same static entries, the two maps hold the same pairs.
		if (reverseMapping == null) {
			HashMap map = new HashMap(fields.length);

			for (int i = 0; i < fields.length; i++) {
				String field = fields[i];
				String col = getDbColumnFor(field);
				map.put(col, field);
			}
			reverseMapping = map;
		}
		return (reverseMapping);
	}

	public String getBank() {
		return (this.bank);
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBranch() {
		return (this.branch);
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getTxnType() {
		return (this.txnType);
	}

	public void setTxnType(String txnType) {
		this.txnType = txnType;
	}

	/**
	 * Returns the stored java.sql.Date itself, not a copy.
	 */
	public Date getTxnDate() {
		return (this.txnDate);
	}

	public void setTxnDate(Date txnDate) {
		this.txnDate = txnDate;
	}

	public long getBatchNo() {
		return (this.batchNo);
	}

	public void setBatchNo(long batchNo) {
		this.batchNo = batchNo;
	}

	public long getSerialNo() {
		return (this.serialNo);
	}

	public void setSerialNo(long serialNo) {
		this.serialNo = serialNo;
	}

	public double getTxnAmount() {
		return (this.txnAmount);
	}

	public void setTxnAmount(double txnAmount) {
		this.txnAmount = txnAmount;
	}

	public String getReceiverBranch() {
		return (this.receiverBranch);
	}

	public void setReceiverBranch(String receiverBranch) {
		this.receiverBranch = receiverBranch;
	}

	public String getReceiverModule() {
		return (this.receiverModule);
	}

	public void setReceiverModule(String receiverModule) {
		this.receiverModule = receiverModule;
	}

	public String getReceiverAcNo() {
		return (this.receiverAcNo);
	}

	public void setReceiverAcNo(String receiverAcNo) {
		this.receiverAcNo = receiverAcNo;
	}

	public String getParticulars() {
		return (this.particulars);
	}

	public void setParticulars(String particulars) {
		this.particulars = particulars;
	}

	public String getTxnStatus() {
		return (this.txnStatus);
	}

	public void setTxnStatus(String txnStatus) {
		this.txnStatus = txnStatus;
	}

	public String getRejectionCode() {
		return (this.rejectionCode);
	}

	public void setRejectionCode(String rejectionCode) {
		this.rejectionCode = rejectionCode;
	}

	public String getUserId() {
		return (this.userId);
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getOfficerId() {
		return (this.officerId);
	}

	public void setOfficerId(String officerId) {
		this.officerId = officerId;
	}

	public long getTxnNo() {
		return (this.txnNo);
	}

	public void setTxnNo(long txnNo) {
		this.txnNo = txnNo;
	}

	public String getSenderBank() {
		return (this.senderBank);
	}

	public void setSenderBank(String senderBank) {
		this.senderBank = senderBank;
	}

	/**
	 * Defaults to 0 until set, like the other long fields.
	 */
	public long getReceiverActIsn() {
		return (this.receiverActIsn);
	}

	public void setReceiverActIsn(long receiverActIsn) {
		this.receiverActIsn = receiverActIsn;
	}
}
