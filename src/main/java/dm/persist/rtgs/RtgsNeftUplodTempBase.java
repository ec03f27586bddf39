/*
 * Describes one row of table RTGSNEFTUPLODTEMP for the DMPersist layer: thirty-one logical
 * property names, each tied by a static DbFieldMap entry to a column name, a getter name and a
 * modifiable flag, plus a private field with a getter and setter for each. The static block fills
 * the shared fieldMap once, when the class loads. getLogicalFields, getDbColumnFor, isModifiable
 * and getGetterMethodFor all read that map by logical name. getReverseMapping builds the
 * column-to-property map from those same lookups on its first call and caches it statically for
 * every instance.
 */
package dm.persist.rtgs;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Abstract, so a concrete subclass must exist before any row object can be created; every subclass
 * instance shares the static maps declared below.
 */
public abstract class RtgsNeftUplodTempBase extends DMPersist {
   
	/**
	 * Keyed by logical property name; static, so one copy serves the whole class, and only the
	 * static block below writes to it.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Null until the first getReverseMapping call fills it; volatile so a map published by one
	 * thread is seen fully built by others.
	 */
	private static volatile HashMap reverseMapping = null;

	/**
	 * The one table name this class reports through getTableName.
	 */
	public static final String TABLE_NAME = "RTGSNEFTUPLODTEMP";

	/**
	 * Each PROP value is both the logical name and the fieldMap key; its column is the same text
	 * in upper case, e.g. "SenderAcNo" maps to "SENDERACNO".
	 */
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_TRNX_TYPE = "TrnxType";
	public static final String PROP_TRANX_ID = "TranxId";
	public static final String PROP_SENDER_IFSC = "SenderIfsc";
	public static final String PROP_AC_TYPE = "AcType";
	public static final String PROP_SENDER_AC_NO = "SenderAcNo";
	public static final String PROP_SENDER_NAME = "SenderName";
	public static final String PROP_SENDER_ADDRESS = "SenderAddress";
	public static final String PROP_RECEIVER_IFSC = "ReceiverIfsc";
	public static final String PROP_RECEIVER_AC_NO = "ReceiverAcNo";
	public static final String PROP_REMARKS = "Remarks";
	public static final String PROP_TXN_AMOUNT = "TxnAmount";
	public static final String PROP_TXN_DATE = "TxnDate";
	public static final String PROP_TXN_DATE1 = "TxnDate1";
	public static final String PROP_BENEF_AC_TYPE = "BenefAcType";
	public static final String PROP_RELATED_REF_NO = "RelatedRefNo";
	public static final String PROP_BENEFICIARY = "Beneficiary";
	public static final String PROP_REASON_CODE = "ReasonCode";
	public static final String PROP_REJECT_REASON = "RejectReason";
	public static final String PROP_CORPORATE_CODE = "CorporateCode";
	public static final String PROP_DELEAR_NAME = "DelearName";
	public static final String PROP_DELEAR_CODE = "DelearCode";
	public static final String PROP_PROCESS_NO = "ProcessNo";
	public static final String PROP_RECORD_STATUS = "RecordStatus";
	public static final String PROP_ENTERED_TIME = "EnteredTime";
	public static final String PROP_SR_NO = "SrNo";
	public static final String PROP_UTR = "Utr";
	public static final String PROP_OPERATOR_ID = "OperatorId";
	public static final String PROP_OFFICER_ID = "OfficerId";
	public static final String PROP_FILE_NAME = "FileName";

	/**
	 * Zero-length, so getPrimaryKeyFields reports no key columns for this table.
	 */
	private static final String[] primaryKeyFields = new String[] {};

	private String bank;
	private String branch;
	private String trnxType;
	private String tranxId;
	private String senderIfsc;
	private String acType;
	private String senderAcNo;
	private String senderName;
	private String senderAddress;
	private String receiverIfsc;
	private String receiverAcNo;
	private String remarks;
	/**
	 * A primitive double, so a row whose amount was never set reads back as 0.0 rather than null.
	 */
	private double txnAmount;
	/**
	 * Timestamp fields start as null until set.
	 */
	private Timestamp txnDate;
	private Timestamp txnDate1;
	private String benefAcType;
	private String relatedRefNo;
	private String beneficiary;
	private String reasonCode;
	private String rejectReason;
	private String corporateCode;
	private String delearName;
	private String delearCode;
	/**
	 * processNo and srNo are primitive longs and default to 0.
	 */
	private long processNo;
	private String recordStatus;
	private Timestamp enteredTime;
	private long srNo;
	private String utr;
	private String operatorId;
	private String officerId;
	private String fileName;

	static {
		// Each entry gives logical name, column, getter name and modifiable flag; all thirty-one
		// entries pass true, so isModifiable returns true for every field mapped here. The getter
		// string must match a method below exactly, or the map names a method that does not exist.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
				"getBank", true));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", true));
		fieldMap.put(PROP_TRNX_TYPE, new DbFieldMap(PROP_TRNX_TYPE,
				"TRNXTYPE", "getTrnxType", true));
		fieldMap.put(PROP_TRANX_ID, new DbFieldMap(PROP_TRANX_ID,
				"TRANXID", "getTranxId", true));
		fieldMap.put(PROP_SENDER_IFSC, new DbFieldMap(PROP_SENDER_IFSC,
				"SENDERIFSC", "getSenderIfsc", true));
		fieldMap.put(PROP_AC_TYPE, new DbFieldMap(PROP_AC_TYPE,
				"ACTYPE", "getAcType", true));
		fieldMap.put(PROP_SENDER_AC_NO, new DbFieldMap(PROP_SENDER_AC_NO,
				"SENDERACNO", "getSenderAcNo", true));
		fieldMap.put(PROP_SENDER_NAME, new DbFieldMap(PROP_SENDER_NAME,
				"SENDERNAME", "getSenderName", true));
		fieldMap.put(PROP_SENDER_ADDRESS, new DbFieldMap(
				PROP_SENDER_ADDRESS, "SENDERADDRESS",
				"getSenderAddress", true));
		fieldMap.put(PROP_RECEIVER_IFSC, new DbFieldMap(PROP_RECEIVER_IFSC,
				"RECEIVERIFSC", "getReceiverIfsc", true));
		fieldMap.put(PROP_RECEIVER_AC_NO, new DbFieldMap(
				PROP_RECEIVER_AC_NO, "RECEIVERACNO",
				"getReceiverAcNo", true));
		fieldMap.put(PROP_REMARKS, new DbFieldMap(PROP_REMARKS,
				"REMARKS", "getRemarks", true));
		fieldMap.put(PROP_TXN_AMOUNT, new DbFieldMap(PROP_TXN_AMOUNT,
				"TXNAMOUNT", "getTxnAmount", true));
		fieldMap.put(PROP_TXN_DATE, new DbFieldMap(PROP_TXN_DATE,
				"TXNDATE", "getTxnDate", true));
		fieldMap.put(PROP_TXN_DATE1, new DbFieldMap(PROP_TXN_DATE1,
				"TXNDATE1", "getTxnDate1", true));
		fieldMap.put(PROP_BENEF_AC_TYPE, new DbFieldMap(
				PROP_BENEF_AC_TYPE, "BENEFACTYPE", "getBenefAcType",
				true));
		fieldMap.put(PROP_RELATED_REF_NO, new DbFieldMap(
				PROP_RELATED_REF_NO, "RELATEDREFNO",
				"getRelatedRefNo", true));
		fieldMap.put(PROP_BENEFICIARY, new DbFieldMap(PROP_BENEFICIARY,
				"BENEFICIARY", "getBeneficiary", true));
		fieldMap.put(PROP_REASON_CODE, new DbFieldMap(PROP_REASON_CODE,
				"REASONCODE", "getReasonCode", true));
		fieldMap.put(PROP_REJECT_REASON, new DbFieldMap(
				PROP_REJECT_REASON, "REJECTREASON", "getRejectReason",
				true));
		fieldMap.put(PROP_CORPORATE_CODE, new DbFieldMap(
				PROP_CORPORATE_CODE, "CORPORATECODE",
				"getCorporateCode", true));
		fieldMap.put(PROP_DELEAR_NAME, new DbFieldMap(PROP_DELEAR_NAME,
				"DELEARNAME", "getDelearName", true));
		fieldMap.put(PROP_DELEAR_CODE, new DbFieldMap(PROP_DELEAR_CODE,
				"DELEARCODE", "getDelearCode", true));
		fieldMap.put(PROP_PROCESS_NO, new DbFieldMap(PROP_PROCESS_NO,
				"PROCESSNO", "getProcessNo", true));
		fieldMap.put(PROP_RECORD_STATUS, new DbFieldMap(
				PROP_RECORD_STATUS, "RECORDSTATUS",
				"getRecordStatus", true));
		fieldMap.put(PROP_ENTERED_TIME, new DbFieldMap(PROP_ENTERED_TIME,
				"ENTEREDTIME", "getEnteredTime", true));
		// SrNo is mapped in this position even though its getter and setter sit at the end of the
		// class.
		fieldMap.put(PROP_SR_NO, new DbFieldMap(PROP_SR_NO, "SRNO",
				"getSrNo", true));
		fieldMap.put(PROP_UTR, new DbFieldMap(PROP_UTR, "UTR", "getUtr",
				true));
		fieldMap.put(PROP_OPERATOR_ID, new DbFieldMap(
				PROP_OPERATOR_ID, "OPERATORID", "getOperatorId", true));
		fieldMap.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID,
				"OFFICERID", "getOfficerId", true));
		fieldMap.put(PROP_FILE_NAME, new DbFieldMap(PROP_FILE_NAME,
				"FILENAME", "getFileName", true));
	}
	
	/**
	 * Creates an empty row; all mapped fields keep their Java defaults until set.
	 */
	public RtgsNeftUplodTempBase() {
		super();
	}

	/**
	 * Hands the current row to the DMPersist constructor; filling the fields from it is left to
	 * that class.
	 */
	public RtgsNeftUplodTempBase(RowSet rs) {
		super(rs);
	}

	/**
	 * Returns the same shared empty array on every call.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Copies the map's ordered key list into a new String array, so callers get the thirty-one
	 * names from the static block and may alter the array without touching the map.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList().toArray(
				new String[] {});
	}

	/**
	 * Looks the field up in fieldMap; if the lookup yields null for an unknown name, the call
	 * throws NullPointerException. The same holds for the two lookups below.
	 */
	public String getDbColumnFor(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).getDbColName();
	}

	/**
	 * Reads the flag set in the static block, which is true for every entry here.
	 */
	public boolean isModifiable(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).isModifiable();
	}

	/**
	 * Returns the method name as a string, e.g. "getTxnAmount" for "TxnAmount".
	 */
	public String getGetterMethodFor(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField))
				.getGetterMethodName();
	}
	
	/**
	 * Inverts the field map so a column name read from a result set finds its logical property,
	 * e.g. "TXNAMOUNT" gives "TxnAmount".
	 */
	public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
		if (logicalFields == null)
			return null;
		String logicalField, dbField;
		// Two threads may both see null and each build a map; both maps hold the same entries, so
		// whichever assignment lands last is still correct.
		if (reverseMapping == null) {
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0; i < logicalFields.length; i++) {
				logicalField = logicalFields[i];
				dbField = getDbColumnFor(logicalField);
				// Column names are all distinct in the static block, so no entry overwrites
				// another; a repeated column would keep only the last logical name.
				map.put(dbField, logicalField);
			}
			// The map is fully filled before this single assignment, so no reader of the volatile
			// field sees it half built.
			reverseMapping = map;
		}
		return reverseMapping;
	}

	public String getBank() {
		return bank;
	}

	public String getBranch() {
		return branch;
	}

	public String getTrnxType() {
		return trnxType;
	}

	public String getTranxId() {
		return tranxId;
	}

	public String getSenderIfsc() {
		return senderIfsc;
	}

	public String getAcType() {
		return acType;
	}

	public String getSenderAcNo() {
		return senderAcNo;
	}

	public String getSenderName() {
		return senderName;
	}

	public String getSenderAddress() {
		return senderAddress;
	}

	public String getReceiverIfsc() {
		return receiverIfsc;
	}

	public String getReceiverAcNo() {
		return receiverAcNo;
	}

	public String getRemarks() {
		return remarks;
	}

	/**
	 * Returns the primitive amount, 0.0 when never set.
	 */
	public double getTxnAmount() {
		return txnAmount;
	}

	public Timestamp getTxnDate() {
		return txnDate;
	}

	public Timestamp getTxnDate1() {
		return txnDate1;
	}

	public String getBenefAcType() {
		return benefAcType;
	}

	public String getRelatedRefNo() {
		return relatedRefNo;
	}

	public String getBeneficiary() {
		return beneficiary;
	}

	public String getReasonCode() {
		return reasonCode;
	}

	public String getRejectReason() {
		return rejectReason;
	}

	public String getCorporateCode() {
		return corporateCode;
	}

	public String getDelearName() {
		return delearName;
	}

	public String getDelearCode() {
		return delearCode;
	}

	/**
	 * Returns 0 when the process number was never set.
	 */
	public long getProcessNo() {
		return processNo;
	}

	public String getRecordStatus() {
		return recordStatus;
	}

	public Timestamp getEnteredTime() {
		return enteredTime;
	}

	public String getUtr() {
		return utr;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public String getOfficerId() {
		return officerId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setBank(String string) {
		bank = string;
	}

	public void setBranch(String string) {
		branch = string;
	}

	public void setTrnxType(String string) {
		trnxType = string;
	}

	public void setTranxId(String string) {
		tranxId = string;
	}

	public void setSenderIfsc(String string) {
		senderIfsc = string;
	}

	public void setAcType(String string) {
		acType = string;
	}

	public void setSenderAcNo(String string) {
		senderAcNo = string;
	}

	public void setSenderName(String string) {
		senderName = string;
	}

	public void setSenderAddress(String string) {
		senderAddress = string;
	}

	public void setReceiverIfsc(String string) {
		receiverIfsc = string;
	}

	public void setReceiverAcNo(String string) {
		receiverAcNo = string;
	}

	public void setRemarks(String string) {
		remarks = string;
	}

	/**
	 * Stores the amount as given; no rounding or range check is applied.
	 */
	public void setTxnAmount(double txnAmount) {
		this.txnAmount = txnAmount;
	}

	/**
	 * Accepts null, which leaves the transaction date unset again.
	 */
	public void setTxnDate(Timestamp date) {
		txnDate = date;
	}

	public void setTxnDate1(Timestamp timestamp) {
		txnDate1 = timestamp;
	}

	public void setBenefAcType(String string) {
		benefAcType = string;
	}

	public void setRelatedRefNo(String string) {
		relatedRefNo = string;
	}

	public void setBeneficiary(String string) {
		beneficiary = string;
	}

	public void setReasonCode(String string) {
		reasonCode = string;
	}

	public void setRejectReason(String string) {
		rejectReason = string;
	}

	public void setCorporateCode(String string) {
		corporateCode = string;
	}

	public void setDelearName(String string) {
		delearName = string;
	}

	public void setDelearCode(String string) {
		delearCode = string;
	}

	/**
	 * Any long is stored as given, including zero or negative values.
	 */
	public void setProcessNo(long l) {
		processNo = l;
	}

	public void setRecordStatus(String string) {
		recordStatus = string;
	}

	public void setEnteredTime(Timestamp timestamp) {
		enteredTime = timestamp;
	}

	public void setUtr(String string) {
		utr = string;
	}

	public void setOperatorId(String string) {
		operatorId = string;
	}

	public void setOfficerId(String string) {
		officerId = string;
	}

	public void setFileName(String string) {
		fileName = string;
	}

	/**
	 * Returns 0 when the serial number was never set.
	 */
	public long getSrNo() {
		return srNo;
	}

	/**
	 * Stores the serial number read back through getSrNo, the getter the SrNo map entry names.
	 */
	public void setSrNo(long l) {
		srNo = l;
	}

}
