/*
 * Maps one row of the RTNEUPLOADDTL table onto a bean with thirty properties, and answers the
 * metadata calls DMPersist declares: table name, logical field names, the column and getter name
 * for each field, a per-field modifiable flag, and a column-to-field lookup. A static registry is
 * filled once when the class loads. It ties each logical-name constant to its column and getter
 * name, and every metadata method reads from it. The column-to-field lookup is derived from that
 * same registry on first request, then cached in a static field shared by all instances. The class
 * is abstract, so instances come from subclasses, while the values and mapping live here.
 */
package dm.persist.rtgs;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Abstract, so rows are created through a subclass. The registry and the cached lookup are private
 * statics, so every instance shares them, whatever its subclass.
 */
public abstract class RtNeUploadDetailBase extends DMPersist {
	/**
	 * Registry keyed by logical field name; each value is a DbFieldMap holding column name, getter
	 * name and a flag. The static block below fills it once, and getLogicalFields, getDbColumnFor,
	 * isModifiable and getGetterMethodFor read it, with getReverseMapping reading it through them.
	 */
	private static DmHashArray map = new DmHashArray();
		
	static {
		// The static block appears before the PROP_ constants, yet it sees their values, because
		// each is a compile-time constant String that the compiler inlines. Every entry passes
		// true as its last argument. Each getter string must match a method below exactly:
		// renaming getBank without updating this entry leaves the entry naming a method that no
		// longer exists.
		map.put(RtNeUploadDetailBase.PROP_BANK, new DbFieldMap(RtNeUploadDetailBase.PROP_BANK, "BANK", "getBank", true));
		map.put(RtNeUploadDetailBase.PROP_BRANCH, new DbFieldMap(RtNeUploadDetailBase.PROP_BRANCH, "BRANCH", "getBranch", true));
		map.put(RtNeUploadDetailBase.PROP_MSG_USER_NO, new DbFieldMap(RtNeUploadDetailBase.PROP_MSG_USER_NO, "MSGUSERNO", "getMsgUserNo", true));
		map.put(RtNeUploadDetailBase.PROP_TXN_REF_ID, new DbFieldMap(RtNeUploadDetailBase.PROP_TXN_REF_ID, "TXNREFID", "getTxnRefId", true));
		map.put(RtNeUploadDetailBase.PROP_BATCH_NO, new DbFieldMap(RtNeUploadDetailBase.PROP_BATCH_NO, "BATCHNO", "getBatchNo", true));
		map.put(RtNeUploadDetailBase.PROP_BATCH_CREATE_DATE, new DbFieldMap(RtNeUploadDetailBase.PROP_BATCH_CREATE_DATE, "BATCHCREATEDATE", "getBatchCreateDate", true));
		map.put(RtNeUploadDetailBase.PROP_BATCH_CREATE_TIME, new DbFieldMap(RtNeUploadDetailBase.PROP_BATCH_CREATE_TIME, "BATCHCREATETIME", "getBatchCreateTime", true));
		map.put(RtNeUploadDetailBase.PROP_SERIAL_NO, new DbFieldMap(RtNeUploadDetailBase.PROP_SERIAL_NO, "SERIALNO", "getSerialNo", true));
		map.put(RtNeUploadDetailBase.PROP_TXN_AMOUNT, new DbFieldMap(RtNeUploadDetailBase.PROP_TXN_AMOUNT, "TXNAMOUNT", "getTxnAmount", true));
		map.put(RtNeUploadDetailBase.PROP_SENDER_IFSC, new DbFieldMap(RtNeUploadDetailBase.PROP_SENDER_IFSC, "SENDERIFSC", "getSenderIfsc", true));
		map.put(RtNeUploadDetailBase.PROP_SENDER_AC_TYPE, new DbFieldMap(RtNeUploadDetailBase.PROP_SENDER_AC_TYPE, "SENDERACTYPE", "getSenderAcType", true));
		map.put(RtNeUploadDetailBase.PROP_SENDER_AC_NO, new DbFieldMap(RtNeUploadDetailBase.PROP_SENDER_AC_NO, "SENDERACNO", "getSenderAcNo", true));
		map.put(RtNeUploadDetailBase.PROP_SENDER_AC_NAME, new DbFieldMap(RtNeUploadDetailBase.PROP_SENDER_AC_NAME, "SENDERACNAME", "getSenderAcName", true));
		map.put(RtNeUploadDetailBase.PROP_ORIGIN_REMIT, new DbFieldMap(RtNeUploadDetailBase.PROP_ORIGIN_REMIT, "ORIGINREMIT", "getOriginRemit", true));
		map.put(RtNeUploadDetailBase.PROP_BENEF_IFSC, new DbFieldMap(RtNeUploadDetailBase.PROP_BENEF_IFSC, "BENEFIFSC", "getBenefIfsc", true));
		map.put(RtNeUploadDetailBase.PROP_BENEF_BRANCH, new DbFieldMap(RtNeUploadDetailBase.PROP_BENEF_BRANCH, "BENEFBRANCH", "getBenefBranch", true));
		map.put(RtNeUploadDetailBase.PROP_BENEF_AC_TYPE, new DbFieldMap(RtNeUploadDetailBase.PROP_BENEF_AC_TYPE, "BENEFACTYPE", "getBenefAcType", true));
		map.put(RtNeUploadDetailBase.PROP_BENEF_AC_NO, new DbFieldMap(RtNeUploadDetailBase.PROP_BENEF_AC_NO, "BENEFACNO", "getBenefAcNo", true));
		map.put(RtNeUploadDetailBase.PROP_BENEF_AC_NAME, new DbFieldMap(RtNeUploadDetailBase.PROP_BENEF_AC_NAME, "BENEFACNAME", "getBenefAcName", true));
		map.put(RtNeUploadDetailBase.PROP_BENEF_CUST_ADDR, new DbFieldMap(RtNeUploadDetailBase.PROP_BENEF_CUST_ADDR, "BENEFCUSTADDR", "getBenefCustAddr", true));
		map.put(RtNeUploadDetailBase.PROP_REMARKS, new DbFieldMap(RtNeUploadDetailBase.PROP_REMARKS, "REMARKS", "getRemarks", true));
		map.put(RtNeUploadDetailBase.PROP_STATUS, new DbFieldMap(RtNeUploadDetailBase.PROP_STATUS, "STATUS", "getStatus", true));
		map.put(RtNeUploadDetailBase.PROP_OPERATOR_ID, new DbFieldMap(RtNeUploadDetailBase.PROP_OPERATOR_ID, "OPERATORID", "getOperatorId", true));
		map.put(RtNeUploadDetailBase.PROP_OFFICER_ID, new DbFieldMap(RtNeUploadDetailBase.PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
		map.put(RtNeUploadDetailBase.PROP_TXN_TYPE, new DbFieldMap(RtNeUploadDetailBase.PROP_TXN_TYPE, "TXNTYPE", "getTxnType", true));
		map.put(RtNeUploadDetailBase.PROP_TXN_NO, new DbFieldMap(RtNeUploadDetailBase.PROP_TXN_NO, "TXNNO", "getTxnNo", true));
		map.put(RtNeUploadDetailBase.PROP_BENEF_SCHEME, new DbFieldMap(RtNeUploadDetailBase.PROP_BENEF_SCHEME, "BENEFSCHEME", "getBenefScheme", true));
		// The column here is INVALBENEFACNO, not the field name run together, so the reverse
		// lookup maps INVALBENEFACNO back to InvalidBenefAcNo.
		map.put(RtNeUploadDetailBase.PROP_INVALID_BENEF_AC_NO, new DbFieldMap(RtNeUploadDetailBase.PROP_INVALID_BENEF_AC_NO, "INVALBENEFACNO", "getInvalidBenefAcNo", true));
		map.put(RtNeUploadDetailBase.PROP_REJECT_REASON, new DbFieldMap(RtNeUploadDetailBase.PROP_REJECT_REASON, "REJECTREASON", "getRejectReason", true));
		map.put(RtNeUploadDetailBase.PROP_RETURN_CODE, new DbFieldMap(RtNeUploadDetailBase.PROP_RETURN_CODE, "RETURNCODE", "getReturnCode", true));
	}

	public static final String TABLE_NAME = "RTNEUPLOADDTL";
	/**
	 * Logical field names serve as registry keys and as values in the reverse lookup, so each must
	 * stay unique among these constants.
	 */
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MSG_USER_NO = "MsgUserNo";
	public static final String PROP_TXN_REF_ID = "TxnRefId";
	public static final String PROP_BATCH_NO = "BatchNo";
	public static final String PROP_BATCH_CREATE_DATE = "BatchCreateDate";
	public static final String PROP_BATCH_CREATE_TIME = "BatchCreateTime";
	public static final String PROP_SERIAL_NO = "SerialNo";
	public static final String PROP_TXN_AMOUNT = "TxnAmount";
	public static final String PROP_SENDER_IFSC = "SenderIfsc";
	public static final String PROP_SENDER_AC_TYPE = "SenderAcType";
	public static final String PROP_SENDER_AC_NO = "SenderAcNo";
	public static final String PROP_SENDER_AC_NAME = "SenderAcName";
	public static final String PROP_ORIGIN_REMIT = "OriginRemit";
	public static final String PROP_BENEF_IFSC = "BenefIfsc";
	public static final String PROP_BENEF_BRANCH = "BenefBranch";
	public static final String PROP_BENEF_AC_TYPE = "BenefAcType";
	public static final String PROP_BENEF_AC_NO = "BenefAcNo";
	public static final String PROP_BENEF_AC_NAME = "BenefAcName";
	public static final String PROP_BENEF_CUST_ADDR = "BenefCustAddr";
	public static final String PROP_REMARKS = "Remarks";
	public static final String PROP_STATUS = "Status";
	public static final String PROP_OPERATOR_ID = "OperatorId";
	public static final String PROP_OFFICER_ID = "OfficerId";
	public static final String PROP_TXN_TYPE = "TxnType";
	public static final String PROP_TXN_NO = "TxnNo";
	public static final String PROP_BENEF_SCHEME = "BenefScheme";
	public static final String PROP_INVALID_BENEF_AC_NO = "InvalidBenefAcNo";
	public static final String PROP_REJECT_REASON = "RejectReason";
	public static final String PROP_RETURN_CODE = "ReturnCode";

	
	/**
	 * Empty, so this class declares no primary-key columns; getPrimaryKeyFields hands the same
	 * array to every caller.
	 */
	private static final String[] primaryKeyFields = new String[]{};

	
	/**
	 * Column-to-field lookup built on first request and shared by all instances. It is volatile,
	 * so once another thread reads the non-null reference, it also sees the finished map.
	 */
	private static volatile HashMap reverseMapping = null;

	private String bank;
	private String branch;
	private String msgUserNo;
	private String txnRefId;
	/**
	 * Primitive numbers default to 0, and txnAmount to 0.0, until set, so an unset value cannot be
	 * told apart from a real zero.
	 */
	private long batchNo;
	/**
	 * Date-only value, kept apart from the full Timestamp held in batchCreateTime.
	 */
	private Date batchCreateDate;
	private Timestamp batchCreateTime;
	private long serialNo;
	/**
	 * Held as a double, so an amount such as 0.1 is a binary approximation, and arithmetic on it
	 * carries that rounding.
	 */
	private double txnAmount;
	private String senderIfsc;
	private String senderAcType;
	private String senderAcNo;
	private String senderAcName;
	private String originRemit;
	private String benefIfsc;
	private String benefBranch;
	private String benefAcType;
	private String benefAcNo;
	private String benefAcName;
	private String benefCustAddr;
	private String remarks;
	private String status;
	private String operatorId;
	private String officerId;
	private String txnType;
	private long txnNo;
	private String benefScheme;
	private String invalidBenefAcNo;
	private String rejectReason;
	private String returnCode;


	/**
	 * Leaves every field at its Java default: null for references, 0 for numbers.
	 */
	public RtNeUploadDetailBase() {
		super();
	}

	/**
	 * Passes the row set straight to the DMPersist constructor; nothing in this class reads from
	 * it.
	 */
	public RtNeUploadDetailBase(RowSet rst) {
		super(rst);
	}

	/**
	 * Returns the same empty array on every call.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Converts the registry's ordered key list into a fresh array on each call, so a caller
	 * changing the returned array does not touch the registry.
	 */
	public String[] getLogicalFields() {
		return (String[]) map.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * Looks the field up in the registry and returns its column; for example, TxnAmount gives
	 * TXNAMOUNT. If the lookup yields null for an unknown name, calling getDbColName on it throws
	 * NullPointerException.
	 */
	public String getDbColumnFor(String logicalField) {
		return ((DbFieldMap) map.get(logicalField)).getDbColName();
	}

	/**
	 * Returns the flag stored in the field's DbFieldMap, and every entry above was built with
	 * true. An unknown name fails as in getDbColumnFor.
	 */
	public boolean isModifiable(String logicalField) {
		return ((DbFieldMap) map.get(logicalField)).isModifiable();
	}

	/**
	 * Returns the getter name recorded for the field; for example, BatchCreateTime gives
	 * getBatchCreateTime. Unknown names fail as in getDbColumnFor.
	 */
	public String getGetterMethodFor(String logicalField) {
		return ((DbFieldMap) map.get(logicalField)).getGetterMethodName();
	}

	/**
	 * Builds a column-to-field map from getLogicalFields and getDbColumnFor once, then reuses it;
	 * for example, BATCHNO maps to BatchNo. The map returned is the shared cached instance, so a
	 * change made by one caller is seen by every later caller.
	 */
	public HashMap getReverseMapping() {
		String fields[] = this.getLogicalFields();
		// The getLogicalFields above always returns an array, so this branch matters only if a
		// subclass overrides it to return null.
		if (fields == null) {
			return null;
		}
		
		// Two threads that both see null each build a map with the same contents, and one
		// assignment replaces the other, so lookups give the same answers either way.
		if (reverseMapping == null) {
			// This local map shadows the static registry also named map. Inside this block, map
			// means the new lookup, while getDbColumnFor still reads the registry.
			HashMap map = new HashMap(fields.length);
			
			for (int i = 0; i < fields.length; i++) {
				String cField = fields[i];
				String column = this.getDbColumnFor(cField);
				// Keyed by column, so if two fields ever shared a column, the field later in list
				// order would win.
				map.put(column, cField);
			}
			// Assigned only after every entry is put, so, together with the volatile field, no
			// reader sees a half-filled map.
			reverseMapping = map;
		}
		return reverseMapping;
	}

	/**
	 * Plain accessors follow; each getter's name must stay equal to the string registered for its
	 * field in the static block.
	 */
	public String getBank()
	{
		return this.bank;
	}

	public void setBank(String bank)
	{
		this.bank = bank;
	}

	public String getBranch()
	{
		return this.branch;
	}

	public void setBranch(String branch)
	{
		this.branch = branch;
	}

	public String getMsgUserNo()
	{
		return this.msgUserNo;
	}

	public void setMsgUserNo(String msgUserNo)
	{
		this.msgUserNo = msgUserNo;
	}

	public String getTxnRefId()
	{
		return this.txnRefId;
	}

	public void setTxnRefId(String txnRefId)
	{
		this.txnRefId = txnRefId;
	}

	public long getBatchNo()
	{
		return this.batchNo;
	}

	public void setBatchNo(long batchNo)
	{
		this.batchNo = batchNo;
	}

	public Date getBatchCreateDate()
	{
		return this.batchCreateDate;
	}

	/**
	 * Keeps the caller's Date object itself, so a later setTime on that object also changes the
	 * value held here.
	 */
	public void setBatchCreateDate(Date batchCreateDate)
	{
		this.batchCreateDate = batchCreateDate;
	}

	public Timestamp getBatchCreateTime()
	{
		return this.batchCreateTime;
	}

	/**
	 * Stores the Timestamp reference as given, so later changes to that object show through
	 * getBatchCreateTime.
	 */
	public void setBatchCreateTime(Timestamp batchCreateTime)
	{
		this.batchCreateTime = batchCreateTime;
	}

	public long getSerialNo()
	{
		return this.serialNo;
	}

	public void setSerialNo(long serialNo)
	{
		this.serialNo = serialNo;
	}

	public double getTxnAmount()
	{
		return this.txnAmount;
	}

	/**
	 * Accepts any double, including negative values and NaN; nothing here checks the range.
	 */
	public void setTxnAmount(double txnAmount)
	{
		this.txnAmount = txnAmount;
	}

	public String getSenderIfsc()
	{
		return this.senderIfsc;
	}

	public void setSenderIfsc(String senderIfsc)
	{
		this.senderIfsc = senderIfsc;
	}

	public String getSenderAcType()
	{
		return this.senderAcType;
	}

	public void setSenderAcType(String senderAcType)
	{
		this.senderAcType = senderAcType;
	}

	public String getSenderAcNo()
	{
		return this.senderAcNo;
	}

	public void setSenderAcNo(String senderAcNo)
	{
		this.senderAcNo = senderAcNo;
	}

	public String getSenderAcName()
	{
		return this.senderAcName;
	}

	public void setSenderAcName(String senderAcName)
	{
		this.senderAcName = senderAcName;
	}

	public String getOriginRemit()
	{
		return this.originRemit;
	}

	public void setOriginRemit(String originRemit)
	{
		this.originRemit = originRemit;
	}

	public String getBenefIfsc()
	{
		return this.benefIfsc;
	}

	public void setBenefIfsc(String benefIfsc)
	{
		this.benefIfsc = benefIfsc;
	}

	public String getBenefBranch()
	{
		return this.benefBranch;
	}

	public void setBenefBranch(String benefBranch)
	{
		this.benefBranch = benefBranch;
	}

	public String getBenefAcType()
	{
		return this.benefAcType;
	}

	public void setBenefAcType(String benefAcType)
	{
		this.benefAcType = benefAcType;
	}

	public String getBenefAcNo()
	{
		return this.benefAcNo;
	}

	public void setBenefAcNo(String benefAcNo)
	{
		this.benefAcNo = benefAcNo;
	}

	public String getBenefAcName()
	{
		return this.benefAcName;
	}

	public void setBenefAcName(String benefAcName)
	{
		this.benefAcName = benefAcName;
	}

	public String getBenefCustAddr()
	{
		return this.benefCustAddr;
	}

	public void setBenefCustAddr(String benefCustAddr)
	{
		this.benefCustAddr = benefCustAddr;
	}

	public String getRemarks()
	{
		return this.remarks;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public String getStatus()
	{
		return this.status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public String getOperatorId()
	{
		return this.operatorId;
	}

	public void setOperatorId(String operatorId)
	{
		this.operatorId = operatorId;
	}

	public String getOfficerId()
	{
		return this.officerId;
	}

	public void setOfficerId(String officerId)
	{
		this.officerId = officerId;
	}

	public String getTxnType()
	{
		return this.txnType;
	}

	public void setTxnType(String txnType)
	{
		this.txnType = txnType;
	}

	public long getTxnNo()
	{
		return this.txnNo;
	}

	public void setTxnNo(long txnNo)
	{
		this.txnNo = txnNo;
	}

	public String getBenefScheme()
	{
		return this.benefScheme;
	}

	public void setBenefScheme(String benefScheme)
	{
		this.benefScheme = benefScheme;
	}

	public String getInvalidBenefAcNo()
	{
		return this.invalidBenefAcNo;
	}

	public void setInvalidBenefAcNo(String invalidBenefAcNo)
	{
		this.invalidBenefAcNo = invalidBenefAcNo;
	}

	public String getRejectReason()
	{
		return this.rejectReason;
	}

	public void setRejectReason(String rejectReason)
	{
		this.rejectReason = rejectReason;
	}

	public String getReturnCode()
	{
		return this.returnCode;
	}

	/**
	 * Stores the value as given, null included, with no trimming or checks.
	 */
	public void setReturnCode(String returnCode)
	{
		this.returnCode = returnCode;
	}
}
