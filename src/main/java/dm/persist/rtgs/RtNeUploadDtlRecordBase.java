/*
 * Describes one row of the RTNEUPLOADDTLRECORD table as a bean and answers DMPersist's metadata
 * calls for it: table name, logical fields, column and getter per field, the modifiable flag, and
 * a column-to-field lookup. A static registry filled once at class load links each logical name to
 * its column and getter name, and every metadata method reads from it. The column-to-field lookup
 * is derived from that registry on first request and cached in a static field shared by all
 * instances. Twenty-nine fields are registered, with no return-code field, and RtNeUploadDtlRecord
 * is the concrete class that builds on it.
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
 * Abstract; RtNeUploadDtlRecord supplies the instances, and all of them share the private static
 * registry and cached lookup declared here.
 */
public abstract class RtNeUploadDtlRecordBase extends DMPersist {
	/**
	 * Registry from logical field name to DbFieldMap. The static block below fills it, and every
	 * metadata method of this class reads it.
	 */
	private static DmHashArray map = new DmHashArray();
		
	static {
		// The keys are written as RtNeUploadDtlRecord.PROP_..., but that subclass declares no such
		// constants, so each resolves to the constant declared further down in this class. Being
		// compile-time constant Strings, they are inlined, so the static block sees their values
		// even though it appears first. Every entry passes true as its last argument, and each
		// getter string must match a method below exactly.
		map.put(RtNeUploadDtlRecord.PROP_BANK, new DbFieldMap(RtNeUploadDtlRecord.PROP_BANK, "BANK", "getBank", true));
		map.put(RtNeUploadDtlRecord.PROP_BRANCH, new DbFieldMap(RtNeUploadDtlRecord.PROP_BRANCH, "BRANCH", "getBranch", true));
		map.put(RtNeUploadDtlRecord.PROP_MSG_USER_NO, new DbFieldMap(RtNeUploadDtlRecord.PROP_MSG_USER_NO, "MSGUSERNO", "getMsgUserNo", true));
		map.put(RtNeUploadDtlRecord.PROP_TXN_REF_ID, new DbFieldMap(RtNeUploadDtlRecord.PROP_TXN_REF_ID, "TXNREFID", "getTxnRefId", true));
		map.put(RtNeUploadDtlRecord.PROP_BATCH_NO, new DbFieldMap(RtNeUploadDtlRecord.PROP_BATCH_NO, "BATCHNO", "getBatchNo", true));
		map.put(RtNeUploadDtlRecord.PROP_BATCH_CREATE_DATE, new DbFieldMap(RtNeUploadDtlRecord.PROP_BATCH_CREATE_DATE, "BATCHCREATEDATE", "getBatchCreateDate", true));
		map.put(RtNeUploadDtlRecord.PROP_BATCH_CREATE_TIME, new DbFieldMap(RtNeUploadDtlRecord.PROP_BATCH_CREATE_TIME, "BATCHCREATETIME", "getBatchCreateTime", true));
		map.put(RtNeUploadDtlRecord.PROP_SERIAL_NO, new DbFieldMap(RtNeUploadDtlRecord.PROP_SERIAL_NO, "SERIALNO", "getSerialNo", true));
		map.put(RtNeUploadDtlRecord.PROP_TXN_AMOUNT, new DbFieldMap(RtNeUploadDtlRecord.PROP_TXN_AMOUNT, "TXNAMOUNT", "getTxnAmount", true));
		map.put(RtNeUploadDtlRecord.PROP_SENDER_IFSC, new DbFieldMap(RtNeUploadDtlRecord.PROP_SENDER_IFSC, "SENDERIFSC", "getSenderIfsc", true));
		map.put(RtNeUploadDtlRecord.PROP_SENDER_AC_TYPE, new DbFieldMap(RtNeUploadDtlRecord.PROP_SENDER_AC_TYPE, "SENDERACTYPE", "getSenderAcType", true));
		map.put(RtNeUploadDtlRecord.PROP_SENDER_AC_NO, new DbFieldMap(RtNeUploadDtlRecord.PROP_SENDER_AC_NO, "SENDERACNO", "getSenderAcNo", true));
		map.put(RtNeUploadDtlRecord.PROP_SENDER_AC_NAME, new DbFieldMap(RtNeUploadDtlRecord.PROP_SENDER_AC_NAME, "SENDERACNAME", "getSenderAcName", true));
		map.put(RtNeUploadDtlRecord.PROP_ORIGIN_REMIT, new DbFieldMap(RtNeUploadDtlRecord.PROP_ORIGIN_REMIT, "ORIGINREMIT", "getOriginRemit", true));
		map.put(RtNeUploadDtlRecord.PROP_BENEF_IFSC, new DbFieldMap(RtNeUploadDtlRecord.PROP_BENEF_IFSC, "BENEFIFSC", "getBenefIfsc", true));
		map.put(RtNeUploadDtlRecord.PROP_BENEF_BRANCH, new DbFieldMap(RtNeUploadDtlRecord.PROP_BENEF_BRANCH, "BENEFBRANCH", "getBenefBranch", true));
		map.put(RtNeUploadDtlRecord.PROP_BENEF_AC_TYPE, new DbFieldMap(RtNeUploadDtlRecord.PROP_BENEF_AC_TYPE, "BENEFACTYPE", "getBenefAcType", true));
		map.put(RtNeUploadDtlRecord.PROP_BENEF_AC_NO, new DbFieldMap(RtNeUploadDtlRecord.PROP_BENEF_AC_NO, "BENEFACNO", "getBenefAcNo", true));
		map.put(RtNeUploadDtlRecord.PROP_BENEF_AC_NAME, new DbFieldMap(RtNeUploadDtlRecord.PROP_BENEF_AC_NAME, "BENEFACNAME", "getBenefAcName", true));
		map.put(RtNeUploadDtlRecord.PROP_BENEF_CUST_ADDR, new DbFieldMap(RtNeUploadDtlRecord.PROP_BENEF_CUST_ADDR, "BENEFCUSTADDR", "getBenefCustAddr", true));
		map.put(RtNeUploadDtlRecord.PROP_REMARKS, new DbFieldMap(RtNeUploadDtlRecord.PROP_REMARKS, "REMARKS", "getRemarks", true));
		map.put(RtNeUploadDtlRecord.PROP_STATUS, new DbFieldMap(RtNeUploadDtlRecord.PROP_STATUS, "STATUS", "getStatus", true));
		map.put(RtNeUploadDtlRecord.PROP_OPERATOR_ID, new DbFieldMap(RtNeUploadDtlRecord.PROP_OPERATOR_ID, "OPERATORID", "getOperatorId", true));
		map.put(RtNeUploadDtlRecord.PROP_OFFICER_ID, new DbFieldMap(RtNeUploadDtlRecord.PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
		map.put(RtNeUploadDtlRecord.PROP_TXN_TYPE, new DbFieldMap(RtNeUploadDtlRecord.PROP_TXN_TYPE, "TXNTYPE", "getTxnType", true));
		map.put(RtNeUploadDtlRecord.PROP_TXN_NO, new DbFieldMap(RtNeUploadDtlRecord.PROP_TXN_NO, "TXNNO", "getTxnNo", true));
		map.put(RtNeUploadDtlRecord.PROP_BENEF_SCHEME, new DbFieldMap(RtNeUploadDtlRecord.PROP_BENEF_SCHEME, "BENEFSCHEME", "getBenefScheme", true));
		// The column is INVALBENEFACNO, so getReverseMapping maps INVALBENEFACNO back to
		// InvalidBenefAcNo.
		map.put(RtNeUploadDtlRecord.PROP_INVALID_BENEF_AC_NO, new DbFieldMap(RtNeUploadDtlRecord.PROP_INVALID_BENEF_AC_NO, "INVALBENEFACNO", "getInvalidBenefAcNo", true));
		// RejectReason is the last entry; with no return-code entry, the reverse lookup has no
		// RETURNCODE key.
		map.put(RtNeUploadDtlRecord.PROP_REJECT_REASON, new DbFieldMap(RtNeUploadDtlRecord.PROP_REJECT_REASON, "REJECTREASON", "getRejectReason", true));
	}

	public static final String TABLE_NAME = "RTNEUPLOADDTLRECORD";
	/**
	 * Logical names used as registry keys and reverse-lookup values, so each must stay unique
	 * among these constants.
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

	
	/**
	 * Empty, so no primary-key columns are declared here; the same array is returned to every
	 * caller.
	 */
	private static final String[] primaryKeyFields = new String[]{};

	
	/**
	 * Column-to-field lookup, built lazily and shared by all instances. The volatile field makes
	 * the finished map visible to any thread that reads the non-null reference.
	 */
	private static volatile HashMap reverseMapping = null;

	private String bank;
	private String branch;
	private String msgUserNo;
	private String txnRefId;
	/**
	 * Primitive fields start at 0, and txnAmount at 0.0, so an unset value reads the same as a
	 * real zero.
	 */
	private long batchNo;
	private Date batchCreateDate;
	private Timestamp batchCreateTime;
	private long serialNo;
	/**
	 * A double, so decimal amounts are stored as binary approximations.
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


	/**
	 * All fields stay at Java defaults: null for objects, 0 for numbers.
	 */
	public RtNeUploadDtlRecordBase() {
		super();
	}

	/**
	 * Hands the row set to the DMPersist constructor; this class does not read it.
	 */
	public RtNeUploadDtlRecordBase(RowSet rst) {
		super(rst);
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	/**
	 * RtNeUploadDtlRecord declares no TABLE_NAME of its own, so RtNeUploadDtlRecord.TABLE_NAME is
	 * this class's constant, RTNEUPLOADDTLRECORD.
	 */
	public String getTableName() {
		return RtNeUploadDtlRecord.TABLE_NAME;
	}

	/**
	 * Each call converts the registry's ordered key list into a new array, so callers cannot alter
	 * the registry through it.
	 */
	public String[] getLogicalFields() {
		return (String[]) map.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * Registry lookup of the column; for example, SenderAcNo gives SENDERACNO. If the lookup
	 * yields null for an unknown name, the getDbColName call throws NullPointerException.
	 */
	public String getDbColumnFor(String logicalField) {
		return ((DbFieldMap) map.get(logicalField)).getDbColName();
	}

	/**
	 * Reads the flag from the field's DbFieldMap; all entries here were created with true. Unknown
	 * names fail as in getDbColumnFor.
	 */
	public boolean isModifiable(String logicalField) {
		return ((DbFieldMap) map.get(logicalField)).isModifiable();
	}

	/**
	 * Returns the recorded getter name; for example, TxnNo gives getTxnNo. Unknown names fail as
	 * in getDbColumnFor.
	 */
	public String getGetterMethodFor(String logicalField) {
		return ((DbFieldMap) map.get(logicalField)).getGetterMethodName();
	}

	/**
	 * Returns the cached column-to-field map, building it on first call from getLogicalFields and
	 * getDbColumnFor; for example, SERIALNO maps to SerialNo. All callers share the returned map,
	 * so a change made by one reaches the rest.
	 */
	public HashMap getReverseMapping() {
		String fields[] = this.getLogicalFields();
		// getLogicalFields here never returns null, so this guard only takes effect if a subclass
		// overrides it that way.
		if (fields == null) {
			return null;
		}
		
		// If two threads both find null, each builds an identical map, and whichever assignment
		// lands last is kept.
		if (reverseMapping == null) {
			// Shadows the static registry named map; within this block, map is the new lookup, and
			// getDbColumnFor still consults the registry.
			HashMap map = new HashMap(fields.length);
			
			for (int i = 0; i < fields.length; i++) {
				String cField = fields[i];
				String column = this.getDbColumnFor(cField);
				// A column shared by two fields would keep only the later field in list order.
				map.put(column, cField);
			}
			// Published only once fully filled, so readers of the volatile field never see a
			// partial map.
			reverseMapping = map;
		}
		return reverseMapping;
	}

	/**
	 * Plain accessors follow; each getter's name must stay equal to the string its registry entry
	 * holds.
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
	 * Keeps the caller's mutable Date object, so a later setTime on it changes this value too.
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
	 * Keeps the Timestamp reference as given, so later changes to that object are seen here.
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
	 * Any double is accepted, negatives and NaN included; no range check is made.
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

	/**
	 * Stores the value unchanged, null included.
	 */
	public void setRejectReason(String rejectReason)
	{
		this.rejectReason = rejectReason;
	}
}
