package dm.persist.rtgs;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;
import java.util.List;

import javax.sql.RowSet;

/**
 * Maps the bean properties of IdbiN02 to the columns of table IDBIN02. Each PROP_ constant is both
 * the map key and the logical field name given to DbFieldMap. This mapping is separate from the
 * one in DcbMasterBase.
 */
public abstract class IdbiN02Base extends DMPersist {
	/**
	 * Static, so one mapping serves every instance; the static block below fills it once when the
	 * class loads.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Built on the first call to getReverseMapping and then reused by every instance.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "IDBIN02";

	public static final String PROP_F_TRANSACTION_REFERENCE_NUMBER = "FTransactionReferenceNumber";
	public static final String PROP_F_RELATED_REFERENCE_NUMBER = "FRelatedReferenceNumber";
	public static final String PROP_F_SENDING_BRANCHS_IFSC = "FSendingBranchsIfsc";
	public static final String PROP_F_SENDING_CUSTOMER_AC_TYPE = "FSendingCustomerAcType";
	public static final String PROP_F_SENDING_CUSTOMER_AC_NO = "FSendingCustomerAcNo";
	public static final String PROP_F_SENDING_CUSTOMER_AC_NAME = "FSendingCustomerAcName";
	/**
	 * The property name keeps a lower-case "o" after the leading "F", unlike its neighbours. The
	 * getter string "getForiginatorOfRemittance" depends on that spelling, so the two must change
	 * together.
	 */
	public static final String PROP_FORIGINATOR_OF_REMITTANCE = "ForiginatorOfRemittance";
	public static final String PROP_F_BENEFICIARY_BRANCHS_IFSC = "FBeneficiaryBranchsIfsc";
	public static final String PROP_F_BENEFICIARY_CUSTOMER_AC_TYPE = "FBeneficiaryCustomerAcType";
	public static final String PROP_F_BENEFICIARY_CUSTOMER_AC_NO = "FBeneficiaryCustomerAcNo";
	public static final String PROP_F_BENEFICIARY_CUSTOMER_AC_NAME = "FBeneficiaryCustomerAcName";
	public static final String PROP_F_BENEFICIARY_CUSTOMER_ADDRESS = "FBeneficiaryCustomerAddress";
	public static final String PROP_F_REMITTANCE_INFORMATION = "FRemittanceInformation";
	public static final String PROP_F_REASON_CODE = "FReasonCode";
	public static final String PROP_F_REJECTION_REASON = "FRejectionReason";
	public static final String PROP_F_AMOUNT = "FAmount";
	public static final String PROP_F_VALUE_DATE = "FValueDate";
	public static final String PROP_USER_CODE = "UserCode";
	/**
	 * This is the only property whose field type is not String; getTimestamp returns
	 * java.sql.Timestamp.
	 */
	public static final String PROP_TIMESTAMP = "Timestamp";
	public static final String PROP_STATUS = "Status";
	public static final String PROP_BATCH_NO = "BatchNo";
	public static final String PROP_ERROR_CODE = "ErrorCode";
	public static final String PROP_REASON = "Reason";
	public static final String PROP_TXN_TYPE = "TxnType";
	public static final String PROP_ATTRIBUTE2 = "Attribute2";
	public static final String PROP_ATTRIBUTE3 = "Attribute3";
	public static final String PROP_ATTRIBUTE4 = "Attribute4";
	public static final String PROP_ATTRIBUTE5 = "Attribute5";

	static {
		// Column names are written exactly as the table has them. The F-prefixed columns use
		// underscores, such as "FTRANSACTION_REFERENCE_NUMBER", while the later ones such as
		// "USERCODE" and "BATCHNO" do not. getReverseMapping keys on these strings unchanged.
		// Getter names are kept as plain strings and handed out by getGetterMethodFor, so each
		// must match its declared getter exactly. Every column is marked modifiable.
		fieldMap.put(
				PROP_F_TRANSACTION_REFERENCE_NUMBER,
				new DbFieldMap(PROP_F_TRANSACTION_REFERENCE_NUMBER,
						"FTRANSACTION_REFERENCE_NUMBER",
						"getFTransactionReferenceNumber", true));
		fieldMap.put(
				PROP_F_RELATED_REFERENCE_NUMBER,
				new DbFieldMap(PROP_F_RELATED_REFERENCE_NUMBER,
						"FRELATED_REFERENCE_NUMBER",
						"getFRelatedReferenceNumber", true));
		fieldMap.put(PROP_F_SENDING_BRANCHS_IFSC, new DbFieldMap(
				PROP_F_SENDING_BRANCHS_IFSC, "FSENDING_BRANCHS_IFSC",
				"getFSendingBranchsIfsc", true));
		fieldMap.put(
				PROP_F_SENDING_CUSTOMER_AC_TYPE,
				new DbFieldMap(PROP_F_SENDING_CUSTOMER_AC_TYPE,
						"FSENDING_CUSTOMER_AC_TYPE",
						"getFSendingCustomerAcType", true));
		fieldMap.put(
				PROP_F_SENDING_CUSTOMER_AC_NO,
				new DbFieldMap(PROP_F_SENDING_CUSTOMER_AC_NO,
						"FSENDING_CUSTOMER_AC_NO", "getFSendingCustomerAcNo",
						true));
		fieldMap.put(
				PROP_F_SENDING_CUSTOMER_AC_NAME,
				new DbFieldMap(PROP_F_SENDING_CUSTOMER_AC_NAME,
						"FSENDING_CUSTOMER_AC_NAME",
						"getFSendingCustomerAcName", true));
		// Unlike the other F-prefixed columns, this column name has no underscore after the
		// leading F.
		fieldMap.put(
				PROP_FORIGINATOR_OF_REMITTANCE,
				new DbFieldMap(PROP_FORIGINATOR_OF_REMITTANCE,
						"FORIGINATOR_OF_REMITTANCE", "getForiginatorOfRemittance", true));
		fieldMap.put(
				PROP_F_BENEFICIARY_BRANCHS_IFSC,
				new DbFieldMap(PROP_F_BENEFICIARY_BRANCHS_IFSC,
						"FBENEFICIARY_BRANCHS_IFSC",
						"getFBeneficiaryBranchsIfsc", true));
		fieldMap.put(
				PROP_F_BENEFICIARY_CUSTOMER_AC_TYPE,
				new DbFieldMap(PROP_F_BENEFICIARY_CUSTOMER_AC_TYPE,
						"FBENEFICIARY_CUSTOMER_AC_TYPE",
						"getFBeneficiaryCustomerAcType", true));
		fieldMap.put(
				PROP_F_BENEFICIARY_CUSTOMER_AC_NO,
				new DbFieldMap(PROP_F_BENEFICIARY_CUSTOMER_AC_NO,
						"FBENEFICIARY_CUSTOMER_AC_NO",
						"getFBeneficiaryCustomerAcNo", true));
		fieldMap.put(
				PROP_F_BENEFICIARY_CUSTOMER_AC_NAME,
				new DbFieldMap(PROP_F_BENEFICIARY_CUSTOMER_AC_NAME,
						"FBENEFICIARY_CUSTOMER_AC_NAME",
						"getFBeneficiaryCustomerAcName", true));
		fieldMap.put(
				PROP_F_BENEFICIARY_CUSTOMER_ADDRESS,
				new DbFieldMap(PROP_F_BENEFICIARY_CUSTOMER_ADDRESS,
						"FBENEFICIARY_CUSTOMER_ADDRESS",
						"getFBeneficiaryCustomerAddress", true));
		fieldMap.put(
				PROP_F_REMITTANCE_INFORMATION,
				new DbFieldMap(PROP_F_REMITTANCE_INFORMATION,
						"FREMITTANCE_INFORMATION",
						"getFRemittanceInformation", true));
		fieldMap.put(PROP_F_REASON_CODE, new DbFieldMap(PROP_F_REASON_CODE,
				"FREASON_CODE", "getFReasonCode", true));
		fieldMap.put(PROP_F_REJECTION_REASON, new DbFieldMap(
				PROP_F_REJECTION_REASON, "FREJECTION_REASON",
				"getFRejectionReason", true));
		fieldMap.put(PROP_F_AMOUNT, new DbFieldMap(PROP_F_AMOUNT, "FAMOUNT",
				"getFAmount", true));
		fieldMap.put(PROP_F_VALUE_DATE, new DbFieldMap(PROP_F_VALUE_DATE,
				"FVALUE_DATE", "getFValueDate", true));
		fieldMap.put(PROP_USER_CODE, new DbFieldMap(PROP_USER_CODE,
				"USERCODE", "getUserCode", true));
		// The column name here is "TIMESTAMP" itself, and the value it maps to is a
		// java.sql.Timestamp rather than a String.
		fieldMap.put(PROP_TIMESTAMP, new DbFieldMap(PROP_TIMESTAMP,
				"TIMESTAMP", "getTimestamp", true));
		fieldMap.put(PROP_STATUS, new DbFieldMap(PROP_STATUS, "STATUS",
				"getStatus", true));
		fieldMap.put(PROP_BATCH_NO, new DbFieldMap(PROP_BATCH_NO,
				"BATCHNO", "getBatchNo", true));
		fieldMap.put(PROP_ERROR_CODE, new DbFieldMap(PROP_ERROR_CODE,
				"ERRORCODE", "getErrorCode", true));
		fieldMap.put(PROP_REASON, new DbFieldMap(PROP_REASON, "REASON",
				"getReason", true));
		fieldMap.put(PROP_TXN_TYPE, new DbFieldMap(PROP_TXN_TYPE,
				"TXNTYPE", "getTxnType", true));
		fieldMap.put(PROP_ATTRIBUTE2, new DbFieldMap(PROP_ATTRIBUTE2,
				"ATTRIBUTE2", "getAttribute2", true));
		fieldMap.put(PROP_ATTRIBUTE3, new DbFieldMap(PROP_ATTRIBUTE3,
				"ATTRIBUTE3", "getAttribute3", true));
		fieldMap.put(PROP_ATTRIBUTE4, new DbFieldMap(PROP_ATTRIBUTE4,
				"ATTRIBUTE4", "getAttribute4", true));
		fieldMap.put(PROP_ATTRIBUTE5, new DbFieldMap(PROP_ATTRIBUTE5,
				"ATTRIBUTE5", "getAttribute5", true));
	}

	/**
	 * The table declares no primary key fields. All callers receive this same zero-length array.
	 */
	private final static String[] noPrimaryKeys = new String[] {};

	private java.lang.String fTransactionReferenceNumber;
	private java.lang.String fRelatedReferenceNumber;
	private java.lang.String fSendingBranchsIfsc;
	private java.lang.String fSendingCustomerAcType;
	private java.lang.String fSendingCustomerAcNo;
	private java.lang.String fSendingCustomerAcName;
	private java.lang.String foriginatorOfRemittance;
	private java.lang.String fBeneficiaryBranchsIfsc;
	private java.lang.String fBeneficiaryCustomerAcType;
	private java.lang.String fBeneficiaryCustomerAcNo;
	private java.lang.String fBeneficiaryCustomerAcName;
	private java.lang.String fBeneficiaryCustomerAddress;
	private java.lang.String fRemittanceInformation;
	private java.lang.String fReasonCode;
	private java.lang.String fRejectionReason;
	/**
	 * The amount is held as text; no numeric parsing or rounding happens in this class.
	 */
	private java.lang.String fAmount;
	/**
	 * The value date is held as text; no date parsing happens in this class, unlike the timestamp
	 * field.
	 */
	private java.lang.String fValueDate;
	private java.lang.String userCode;
	/**
	 * This is the only non-String field. Code that treats all fields as text must handle this one
	 * separately.
	 */
	private java.sql.Timestamp timestamp;
	private java.lang.String status;
	private java.lang.String batchNo;
	private java.lang.String errorCode;
	private java.lang.String reason;
	private java.lang.String txnType;
	private java.lang.String attribute2;
	private java.lang.String attribute3;
	private java.lang.String attribute4;
	private java.lang.String attribute5;

	public IdbiN02Base() {
		super();
	}

	public IdbiN02Base(RowSet iRS) {
		super(iRS);
	}

	public String[] getPrimaryKeyFields() {
		return noPrimaryKeys;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * With all 28 properties registered, the returned array has 28 entries, in the order given by
	 * getOrderedKeyList.
	 */
	public String[] getLogicalFields() {
		List lf = fieldMap.getOrderedKeyList();
		return (String[]) lf.toArray(new String[] {});
	}

	/**
	 * lf should be one of the PROP_ constants registered above, because the entry found for it is
	 * cast to DbFieldMap without a check.
	 */
	public String getDbColumnFor(String lf) {
		return ((DbFieldMap) fieldMap.get(lf)).getDbColName();
	}

	/**
	 * The same rule on lf applies here. Every entry in this table is registered as modifiable, so
	 * any registered lf gives true.
	 */
	public boolean isModifiable(String lf) {
		return ((DbFieldMap) fieldMap.get(lf)).isModifiable();
	}

	/**
	 * Returns the getter name only as a string. Calling it is left to the caller, so the string
	 * must match a declared method.
	 */
	public String getGetterMethodFor(String lf) {
		return ((DbFieldMap) fieldMap.get(lf)).getGetterMethodName();
	}

	/**
	 * Returns a map from column name to property name, the reverse of getDbColumnFor.
	 */
	public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
		if (logicalFields == null) {
			return null;
		}

		// The map is filled only once and then shared by all instances. Its initial capacity
		// equals the number of logical fields, 28 here.
		if (reverseMapping == null) {
			HashMap map = new HashMap(logicalFields.length);

			for (int i = 0; i < logicalFields.length; i++) {
				String lfName = logicalFields[i];
				String dbColName = getDbColumnFor(lfName);
				// Keys are column names exactly as registered, for example "FAMOUNT" maps to
				// "FAmount", so lookups by a column name in any other case will not match. If two
				// properties ever shared a column, the later one in the loop would replace the
				// earlier.
				map.put(dbColName, lfName);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	/**
	 * Returns the fTransactionReferenceNumber
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getFTransactionReferenceNumber() {
		return fTransactionReferenceNumber;
	}

	/**
	 * Returns the fRelatedReferenceNumber
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getFRelatedReferenceNumber() {
		return fRelatedReferenceNumber;
	}

	/**
	 * Returns the fSendingBranchsIfsc
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getFSendingBranchsIfsc() {
		return fSendingBranchsIfsc;
	}

	/**
	 * Returns the fSendingCustomerAcType
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getFSendingCustomerAcType() {
		return fSendingCustomerAcType;
	}

	/**
	 * Returns the fSendingCustomerAcNo
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getFSendingCustomerAcNo() {
		return fSendingCustomerAcNo;
	}

	/**
	 * Returns the fSendingCustomerAcName
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getFSendingCustomerAcName() {
		return fSendingCustomerAcName;
	}

	/**
	 * Returns the foriginatorOfRemittance
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getForiginatorOfRemittance() {
		return foriginatorOfRemittance;
	}

	/**
	 * Returns the fBeneficiaryBranchsIfsc
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getFBeneficiaryBranchsIfsc() {
		return fBeneficiaryBranchsIfsc;
	}

	/**
	 * Returns the fBeneficiaryCustomerAcType
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getFBeneficiaryCustomerAcType() {
		return fBeneficiaryCustomerAcType;
	}

	/**
	 * Returns the fBeneficiaryCustomerAcNo
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getFBeneficiaryCustomerAcNo() {
		return fBeneficiaryCustomerAcNo;
	}

	/**
	 * Returns the fBeneficiaryCustomerAcName
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getFBeneficiaryCustomerAcName() {
		return fBeneficiaryCustomerAcName;
	}

	/**
	 * Returns the fBeneficiaryCustomerAddress
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getFBeneficiaryCustomerAddress() {
		return fBeneficiaryCustomerAddress;
	}

	/**
	 * Returns the fRemittanceInformation
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getFRemittanceInformation() {
		return fRemittanceInformation;
	}

	/**
	 * Returns the fReasonCode
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getFReasonCode() {
		return fReasonCode;
	}

	/**
	 * Returns the fRejectionReason
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getFRejectionReason() {
		return fRejectionReason;
	}

	/**
	 * Returns the fAmount
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getFAmount() {
		return fAmount;
	}

	/**
	 * Returns the fValueDate
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getFValueDate() {
		return fValueDate;
	}

	/**
	 * Returns the userCode
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getUserCode() {
		return userCode;
	}

	/**
	 * Returns the timestamp
	 * 
	 * @return java.sql.Timestamp
	 */
	public java.sql.Timestamp getTimestamp() {
		// This is the only getter here whose return type is not String.
		return timestamp;
	}

	/**
	 * Returns the status
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getStatus() {
		return status;
	}

	/**
	 * Returns the batchNo
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getBatchNo() {
		return batchNo;
	}

	/**
	 * Returns the errorCode
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getErrorCode() {
		return errorCode;
	}

	/**
	 * Returns the reason
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getReason() {
		return reason;
	}

	/**
	 * Returns the txnType
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getTxnType() {
		return txnType;
	}

	/**
	 * Returns the attribute2
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getAttribute2() {
		return attribute2;
	}

	/**
	 * Returns the attribute3
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getAttribute3() {
		return attribute3;
	}

	/**
	 * Returns the attribute4
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getAttribute4() {
		return attribute4;
	}

	/**
	 * Returns the attribute5
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getAttribute5() {
		return attribute5;
	}

	/**
	 * Sets the fTransactionReferenceNumber
	 * 
	 * @param pFTransactionReferenceNumber
	 *            The fTransactionReferenceNumber to set
	 */
	public void setFTransactionReferenceNumber(
			java.lang.String pFTransactionReferenceNumber) {
		fTransactionReferenceNumber = pFTransactionReferenceNumber;
	}

	/**
	 * Sets the fRelatedReferenceNumber
	 * 
	 * @param pFRelatedReferenceNumber
	 *            The fRelatedReferenceNumber to set
	 */
	public void setFRelatedReferenceNumber(
			java.lang.String pFRelatedReferenceNumber) {
		fRelatedReferenceNumber = pFRelatedReferenceNumber;
	}

	/**
	 * Sets the fSendingBranchsIfsc
	 * 
	 * @param pFSendingBranchsIfsc
	 *            The fSendingBranchsIfsc to set
	 */
	public void setFSendingBranchsIfsc(java.lang.String pFSendingBranchsIfsc) {
		fSendingBranchsIfsc = pFSendingBranchsIfsc;
	}

	/**
	 * Sets the fSendingCustomerAcType
	 * 
	 * @param pFSendingCustomerAcType
	 *            The fSendingCustomerAcType to set
	 */
	public void setFSendingCustomerAcType(
			java.lang.String pFSendingCustomerAcType) {
		fSendingCustomerAcType = pFSendingCustomerAcType;
	}

	/**
	 * Sets the fSendingCustomerAcNo
	 * 
	 * @param pFSendingCustomerAcNo
	 *            The fSendingCustomerAcNo to set
	 */
	public void setFSendingCustomerAcNo(java.lang.String pFSendingCustomerAcNo) {
		fSendingCustomerAcNo = pFSendingCustomerAcNo;
	}

	/**
	 * Sets the fSendingCustomerAcName
	 * 
	 * @param pFSendingCustomerAcName
	 *            The fSendingCustomerAcName to set
	 */
	public void setFSendingCustomerAcName(
			java.lang.String pFSendingCustomerAcName) {
		fSendingCustomerAcName = pFSendingCustomerAcName;
	}

	/**
	 * Sets the foriginatorOfRemittance
	 * 
	 * @param pForiginatorOfRemittance
	 *            The foriginatorOfRemittance to set
	 */
	public void setForiginatorOfRemittance(
			java.lang.String pForiginatorOfRemittance) {
		foriginatorOfRemittance = pForiginatorOfRemittance;
	}

	/**
	 * Sets the fBeneficiaryBranchsIfsc
	 * 
	 * @param pFBeneficiaryBranchsIfsc
	 *            The fBeneficiaryBranchsIfsc to set
	 */
	public void setFBeneficiaryBranchsIfsc(
			java.lang.String pFBeneficiaryBranchsIfsc) {
		fBeneficiaryBranchsIfsc = pFBeneficiaryBranchsIfsc;
	}

	/**
	 * Sets the fBeneficiaryCustomerAcType
	 * 
	 * @param pFBeneficiaryCustomerAcType
	 *            The fBeneficiaryCustomerAcType to set
	 */
	public void setFBeneficiaryCustomerAcType(
			java.lang.String pFBeneficiaryCustomerAcType) {
		fBeneficiaryCustomerAcType = pFBeneficiaryCustomerAcType;
	}

	/**
	 * Sets the fBeneficiaryCustomerAcNo
	 * 
	 * @param pFBeneficiaryCustomerAcNo
	 *            The fBeneficiaryCustomerAcNo to set
	 */
	public void setFBeneficiaryCustomerAcNo(
			java.lang.String pFBeneficiaryCustomerAcNo) {
		fBeneficiaryCustomerAcNo = pFBeneficiaryCustomerAcNo;
	}

	/**
	 * Sets the fBeneficiaryCustomerAcName
	 * 
	 * @param pFBeneficiaryCustomerAcName
	 *            The fBeneficiaryCustomerAcName to set
	 */
	public void setFBeneficiaryCustomerAcName(
			java.lang.String pFBeneficiaryCustomerAcName) {
		fBeneficiaryCustomerAcName = pFBeneficiaryCustomerAcName;
	}

	/**
	 * Sets the fBeneficiaryCustomerAddress
	 * 
	 * @param pFBeneficiaryCustomerAddress
	 *            The fBeneficiaryCustomerAddress to set
	 */
	public void setFBeneficiaryCustomerAddress(
			java.lang.String pFBeneficiaryCustomerAddress) {
		fBeneficiaryCustomerAddress = pFBeneficiaryCustomerAddress;
	}

	/**
	 * Sets the fRemittanceInformation
	 * 
	 * @param pFRemittanceInformation
	 *            The fRemittanceInformation to set
	 */
	public void setFRemittanceInformation(
			java.lang.String pFRemittanceInformation) {
		fRemittanceInformation = pFRemittanceInformation;
	}

	/**
	 * Sets the fReasonCode
	 * 
	 * @param pFReasonCode
	 *            The fReasonCode to set
	 */
	public void setFReasonCode(java.lang.String pFReasonCode) {
		fReasonCode = pFReasonCode;
	}

	/**
	 * Sets the fRejectionReason
	 * 
	 * @param pFRejectionReason
	 *            The fRejectionReason to set
	 */
	public void setFRejectionReason(java.lang.String pFRejectionReason) {
		fRejectionReason = pFRejectionReason;
	}

	/**
	 * Sets the fAmount
	 * 
	 * @param pFAmount
	 *            The fAmount to set
	 */
	public void setFAmount(java.lang.String pFAmount) {
		fAmount = pFAmount;
	}

	/**
	 * Sets the fValueDate
	 * 
	 * @param pFValueDate
	 *            The fValueDate to set
	 */
	public void setFValueDate(java.lang.String pFValueDate) {
		fValueDate = pFValueDate;
	}

	/**
	 * Sets the userCode
	 * 
	 * @param pUserCode
	 *            The userCode to set
	 */
	public void setUserCode(java.lang.String pUserCode) {
		userCode = pUserCode;
	}

	/**
	 * Sets the timestamp
	 * 
	 * @param pTimestamp
	 *            The timestamp to set
	 */
	public void setTimestamp(java.sql.Timestamp pTimestamp) {
		// Takes a java.sql.Timestamp, matching the field type, unlike every other setter here,
		// which takes a String.
		timestamp = pTimestamp;
	}

	/**
	 * Sets the status
	 * 
	 * @param pStatus
	 *            The status to set
	 */
	public void setStatus(java.lang.String pStatus) {
		status = pStatus;
	}

	/**
	 * Sets the batchNo
	 * 
	 * @param pBatchNo
	 *            The batchNo to set
	 */
	public void setBatchNo(java.lang.String pBatchNo) {
		batchNo = pBatchNo;
	}

	/**
	 * Sets the errorCode
	 * 
	 * @param pErrorCode
	 *            The errorCode to set
	 */
	public void setErrorCode(java.lang.String pErrorCode) {
		errorCode = pErrorCode;
	}

	/**
	 * Sets the reason
	 * 
	 * @param pReason
	 *            The reason to set
	 */
	public void setReason(java.lang.String pReason) {
		reason = pReason;
	}

	/**
	 * Sets the txnType
	 * 
	 * @param pTxnType
	 *            The txnType to set
	 */
	public void setTxnType(java.lang.String pTxnType) {
		txnType = pTxnType;
	}

	/**
	 * Sets the attribute2
	 * 
	 * @param pAttribute2
	 *            The attribute2 to set
	 */
	public void setAttribute2(java.lang.String pAttribute2) {
		attribute2 = pAttribute2;
	}

	/**
	 * Sets the attribute3
	 * 
	 * @param pAttribute3
	 *            The attribute3 to set
	 */
	public void setAttribute3(java.lang.String pAttribute3) {
		attribute3 = pAttribute3;
	}

	/**
	 * Sets the attribute4
	 * 
	 * @param pAttribute4
	 *            The attribute4 to set
	 */
	public void setAttribute4(java.lang.String pAttribute4) {
		attribute4 = pAttribute4;
	}

	/**
	 * Sets the attribute5
	 * 
	 * @param pAttribute5
	 *            The attribute5 to set
	 */
	public void setAttribute5(java.lang.String pAttribute5) {
		attribute5 = pAttribute5;
	}

}
