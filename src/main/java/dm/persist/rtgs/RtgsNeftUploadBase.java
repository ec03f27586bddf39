package dm.persist.rtgs;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Base implementation of persistent class for Object/Relational mapping for table RTGSNEFTUPLOAD.
 *
 * The logical attribute names for the fields are exposed as public static string
 * constants e.g. <code>PROP_TRAN_ID</code>.
 */
public abstract class RtgsNeftUploadBase extends DMPersist {

	/**
	 * Shared by every instance and filled once in the static block. Column names here are always
	 * the upper-cased logical names.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Built lazily on the first getReverseMapping call and then shared, so it reflects only the
	 * entries present in fieldMap at that time.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME ="RTGSNEFTUPLOAD";

	public static final String PROP_TRAN_ID = "TranId";
	public static final String PROP_SENDER_IFSC = "SenderIfsc";
	public static final String PROP_SENDER_ACCT_TYPE = "SenderAcctType";
	public static final String PROP_SENDER_ACCT_NO = "SenderAcctNo";
	public static final String PROP_SENDER_NAME = "SenderName";
	public static final String PROP_SENDER_ADDRESS = "SenderAddress";
	public static final String PROP_RECEIVER_IFSC = "ReceiverIfsc";
	public static final String PROP_RECEIVER_ACCT_NO = "ReceiverAcctNo";
	public static final String PROP_RECEIVER_NAME = "ReceiverName";
	public static final String PROP_REMARKS = "Remarks";
	public static final String PROP_TXN_AMT = "TxnAmt";
	public static final String PROP_TXN_DATE = "TxnDate";
	public static final String PROP_TXN_DATE1 = "TxnDate1";
	public static final String PROP_BENIF_ACCT_TYPE = "BenifAcctType";
	public static final String PROP_REL_REF_NO = "RelRefNo";
	public static final String PROP_BENEFICIARY = "Beneficiary";
	public static final String PROP_REASON_CODE = "ReasonCode";
	public static final String PROP_REJECTION_REASON = "RejectionReason";
	public static final String PROP_CORPORATE_CODE = "CorporateCode";
	public static final String PROP_DEALER_NAME = "DealerName";
	public static final String PROP_DEALER_CODE = "DealerCode";


	/**
	 * TranId is the only key, and it is the only entry below marked non-modifiable.
	 */
	private static final String[] primaryKeyFields= {"TranId"};


	static {
		// The getter name must match a method declared in this class. False keeps the key column
		// out of the modifiable set.
		fieldMap.put(PROP_TRAN_ID, new DbFieldMap("TranId", "TRANID", "getTranId", false));  //primary key
		fieldMap.put(PROP_SENDER_IFSC, new DbFieldMap("SenderIfsc", "SENDERIFSC", "getSenderIfsc", true));
		fieldMap.put(PROP_SENDER_ACCT_TYPE, new DbFieldMap("SenderAcctType", "SENDERACCTTYPE", "getSenderAcctType", true));
		fieldMap.put(PROP_SENDER_ACCT_NO, new DbFieldMap("SenderAcctNo", "SENDERACCTNO", "getSenderAcctNo", true));
		fieldMap.put(PROP_SENDER_NAME, new DbFieldMap("SenderName", "SENDERNAME", "getSenderName", true));
		fieldMap.put(PROP_SENDER_ADDRESS, new DbFieldMap("SenderAddress", "SENDERADDRESS", "getSenderAddress", true));
		fieldMap.put(PROP_RECEIVER_IFSC, new DbFieldMap("ReceiverIfsc", "RECEIVERIFSC", "getReceiverIfsc", true));
		fieldMap.put(PROP_RECEIVER_ACCT_NO, new DbFieldMap("ReceiverAcctNo", "RECEIVERACCTNO", "getReceiverAcctNo", true));
		fieldMap.put(PROP_RECEIVER_NAME, new DbFieldMap("ReceiverName", "RECEIVERNAME", "getReceiverName", true));
		fieldMap.put(PROP_REMARKS, new DbFieldMap("Remarks", "REMARKS", "getRemarks", true));
		// TxnAmt is held as a primitive double, so an unset amount reads as 0.0 rather than null.
		fieldMap.put(PROP_TXN_AMT, new DbFieldMap("TxnAmt", "TXNAMT", "getTxnAmt", true));
		fieldMap.put(PROP_TXN_DATE, new DbFieldMap("TxnDate", "TXNDATE", "getTxnDate", true));
		// TxnDate1 is mapped as its own column, separate from TxnDate.
		fieldMap.put(PROP_TXN_DATE1, new DbFieldMap("TxnDate1", "TXNDATE1", "getTxnDate1", true));
		fieldMap.put(PROP_BENIF_ACCT_TYPE, new DbFieldMap("BenifAcctType", "BENIFACCTTYPE", "getBenifAcctType", true));
		fieldMap.put(PROP_REL_REF_NO, new DbFieldMap("RelRefNo", "RELREFNO", "getRelRefNo", true));
		fieldMap.put(PROP_BENEFICIARY, new DbFieldMap("Beneficiary", "BENEFICIARY", "getBeneficiary", true));
		fieldMap.put(PROP_REASON_CODE, new DbFieldMap("ReasonCode", "REASONCODE", "getReasonCode", true));
		fieldMap.put(PROP_REJECTION_REASON, new DbFieldMap("RejectionReason", "REJECTIONREASON", "getRejectionReason", true));
		fieldMap.put(PROP_CORPORATE_CODE, new DbFieldMap("CorporateCode", "CORPORATECODE", "getCorporateCode", true));
		fieldMap.put(PROP_DEALER_NAME, new DbFieldMap("DealerName", "DEALERNAME", "getDealerName", true));
		fieldMap.put(PROP_DEALER_CODE, new DbFieldMap("DealerCode", "DEALERCODE", "getDealerCode", true));
	}

	/**
	 * Default constructor
	 */
	public RtgsNeftUploadBase() { }

	/**
	 * Creates and initializes this object with the data values from the
	 * specified rowset.
	 *
	 * @param rs RowSet containing field values mapping to the persistent
	 *           fields of this class.
	 */
	public RtgsNeftUploadBase(RowSet rs) {
		super(rs);
	}


	/**
     * Return the primary key fields for this class.
     **/
    public String[] getPrimaryKeyFields() {
    	// The same array is returned to every caller, so callers must not modify its contents.
    	return primaryKeyFields;
    }

    /**
     * Returns the name of the table that this class maps to.
     */
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Returns an array of logical names for the columns
	 * in the table represented by the current object.
	 *
	 * @return Array of logical names for columns
	 */
	public String[] getLogicalFields() {
		// The result follows the order of getOrderedKeyList, and getReverseMapping builds from
		// that order.
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * Returns the database column name for the specified logical field name.
	 *
	 * @param logField Logical field name.
	 * @return String Database column name represented by the logical field.
	 */
	public String getDbColumnFor(String logField) {
		// logField must be one of the PROP_ names registered in fieldMap.
		return ((DbFieldMap)fieldMap.get(logField)).getDbColName();
	}

	/**
	 * Given a field name, returns whether the field is modifiable or not.
	 */
	public boolean isModifiable(String logField) {
		// Returns false only for TranId; every other registered field is modifiable.
		return (((DbFieldMap)fieldMap.get(logField)).isModifiable());
	}

	public String getGetterMethodFor(String logicalField) {
		return ((DbFieldMap)fieldMap.get(logicalField)).getGetterMethodName();
	}

	/**
    * Returns hashmap of database column name->LogicalFieldName
    * which can be used as a mapping to map a database row to an object
    */
	public java.util.HashMap getReverseMapping() {
		String[] logFields = getLogicalFields();
		// The result of toArray is never null here, so this guard only matters if getLogicalFields
		// is overridden.
		if (logFields == null) {
			return null;
		}
		// Once built, the map is never rebuilt. For example, SENDERIFSC maps back to SenderIfsc.
		if (reverseMapping == null) {
			int ct = logFields.length;

			/**
			 * Make reverse mapping:
			 * dbField --> logField
			 */
			HashMap map = new HashMap(ct);
			for (int i = 0; i < ct; i++) {
				String dbField = getDbColumnFor(logFields[i]);
				map.put(dbField, logFields[i]);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	/** Simple Bean Methods for Field: tranId **/
	private String tranId;
	public String getTranId() {
		return tranId;
	}

	public void setTranId(String tranId) {
		this.tranId = tranId;
	}

	/** Simple Bean Methods for Field: senderIfsc **/
	private String senderIfsc;
	public String getSenderIfsc() {
		return senderIfsc;
	}

	public void setSenderIfsc(String senderIfsc) {
		this.senderIfsc = senderIfsc;
	}

	/** Simple Bean Methods for Field: senderAcctType **/
	private String senderAcctType;
	public String getSenderAcctType() {
		return senderAcctType;
	}

	public void setSenderAcctType(String senderAcctType) {
		this.senderAcctType = senderAcctType;
	}

	/** Simple Bean Methods for Field: senderAcctNo **/
	private String senderAcctNo;
	public String getSenderAcctNo() {
		return senderAcctNo;
	}

	public void setSenderAcctNo(String senderAcctNo) {
		this.senderAcctNo = senderAcctNo;
	}

	/** Simple Bean Methods for Field: senderName **/
	private String senderName;
	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	/** Simple Bean Methods for Field: senderAddress **/
	private String senderAddress;
	public String getSenderAddress() {
		return senderAddress;
	}

	public void setSenderAddress(String senderAddress) {
		this.senderAddress = senderAddress;
	}

	/** Simple Bean Methods for Field: receiverIfsc **/
	private String receiverIfsc;
	public String getReceiverIfsc() {
		return receiverIfsc;
	}

	public void setReceiverIfsc(String receiverIfsc) {
		this.receiverIfsc = receiverIfsc;
	}

	/** Simple Bean Methods for Field: receiverAcctNo **/
	private String receiverAcctNo;
	public String getReceiverAcctNo() {
		return receiverAcctNo;
	}

	public void setReceiverAcctNo(String receiverAcctNo) {
		this.receiverAcctNo = receiverAcctNo;
	}

	/** Simple Bean Methods for Field: receiverName **/
	private String receiverName;
	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	/** Simple Bean Methods for Field: remarks **/
	private String remarks;
	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/** Simple Bean Methods for Field: txnAmt **/
	private double txnAmt;
	public double getTxnAmt() {
		return txnAmt;
	}

	public void setTxnAmt(double txnAmt) {
		this.txnAmt = txnAmt;
	}

	/** Simple Bean Methods for Field: txnDate **/
	private java.sql.Date txnDate;
	public java.sql.Date getTxnDate() {
		return txnDate;
	}

	public void setTxnDate(java.sql.Date txnDate) {
		this.txnDate = txnDate;
	}

	/** Simple Bean Methods for Field: txnDate1 **/
	private java.sql.Date txnDate1;
	public java.sql.Date getTxnDate1() {
		return txnDate1;
	}

	public void setTxnDate1(java.sql.Date txnDate1) {
		this.txnDate1 = txnDate1;
	}

	/** Simple Bean Methods for Field: benifAcctType **/
	private String benifAcctType;
	public String getBenifAcctType() {
		return benifAcctType;
	}

	public void setBenifAcctType(String benifAcctType) {
		this.benifAcctType = benifAcctType;
	}

	/** Simple Bean Methods for Field: relRefNo **/
	private String relRefNo;
	public String getRelRefNo() {
		return relRefNo;
	}

	public void setRelRefNo(String relRefNo) {
		this.relRefNo = relRefNo;
	}

	/** Simple Bean Methods for Field: beneficiary **/
	private String beneficiary;
	public String getBeneficiary() {
		return beneficiary;
	}

	public void setBeneficiary(String beneficiary) {
		this.beneficiary = beneficiary;
	}

	/** Simple Bean Methods for Field: reasonCode **/
	private String reasonCode;
	public String getReasonCode() {
		return reasonCode;
	}

	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}

	/** Simple Bean Methods for Field: rejectionReason **/
	private String rejectionReason;
	public String getRejectionReason() {
		return rejectionReason;
	}

	public void setRejectionReason(String rejectionReason) {
		this.rejectionReason = rejectionReason;
	}

	/** Simple Bean Methods for Field: corporateCode **/
	private String corporateCode;
	public String getCorporateCode() {
		return corporateCode;
	}

	public void setCorporateCode(String corporateCode) {
		this.corporateCode = corporateCode;
	}

	/** Simple Bean Methods for Field: dealerName **/
	private String dealerName;
	public String getDealerName() {
		return dealerName;
	}

	public void setDealerName(String dealerName) {
		this.dealerName = dealerName;
	}

	/** Simple Bean Methods for Field: dealerCode **/
	private String dealerCode;
	public String getDealerCode() {
		return dealerCode;
	}

	public void setDealerCode(String dealerCode) {
		this.dealerCode = dealerCode;
	}

}
