/*
 * Holds one row of the RTNEEXCELUPLOAD table as plain bean fields and supplies the table metadata
 * that DMPersist subclasses expose: table name, key fields, logical field order, column names,
 * modifiability and getter names. A static block fills one shared DmHashArray keyed by logical
 * property name, and every metadata method reads from it. Adding a column therefore means adding a
 * field, a getter/setter pair, a PROP_ constant and a mapping entry, all kept in step.
 * getReverseMapping inverts that table once, from column name to logical name, and caches the
 * result for all instances. The class is abstract, so rows are used through a subclass.
 */
package dm.persist.rtgs;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class RtneExcelUploadBase extends DMPersist {
	/**
	 * Shared by all instances and filled only by the static block below. Each entry pairs a
	 * logical name with a column name, a getter name and a modifiable flag, and its key order
	 * drives getLogicalFields.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();
	/**
	 * Lazily built column-to-logical-name cache that stays null until the first getReverseMapping
	 * call. It is volatile so a map assigned by one thread is seen by others.
	 */
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "RTNEEXCELUPLOAD";
	/**
	 * Each PROP_ value equals the key used for the same field in fieldMappings, so callers can
	 * pass these constants straight to getDbColumnFor, isModifiable and getGetterMethodFor.
	 */
	public static final String PROP_BRANCH_IFSC = "BranchIfsc";
	public static final String PROP_UTR_NUMBER = "UtrNumber";
	public static final String PROP_TXN_TYPE = "TxnType";
	public static final String PROP_BENE_IFSC = "BeneIfsc";
	public static final String PROP_BENE_BANK = "BeneBank";
	public static final String PROP_BENE_BRANCH = "BeneBranch";
	public static final String PROP_BRANCH_PLACE = "BranchPlace";
	public static final String PROP_BENE_TXNAMT = "BeneTxnamt";
	public static final String PROP_BENE_NAME = "BeneName";
	public static final String PROP_BENE_ACT_TYPE = "BeneActType";
	public static final String PROP_BENE_ACCOUNT_NO = "BeneAccountNo";
	public static final String PROP_BENE_REMARK = "BeneRemark";
	public static final String PROP_BENE_ADDRESS = "BeneAddress";
	public static final String PROP_BENE_EMAIL_ID = "BeneEmailId";
	public static final String PROP_BENE_CONTACT = "BeneContact";
	public static final String PROP_SENDER_BANK = "SenderBank";
	public static final String PROP_SENDER_BRANCH = "SenderBranch";
	public static final String PROP_SENDER_ACCOUNT_TYPE = "SenderAccountType";
	public static final String PROP_SENDER_ACCOUNT = "SenderAccount";
	public static final String PROP_SENDER_NAME = "SenderName";
	public static final String PROP_STATUS = "Status";
	public static final String PROP_BATCH_NO = "BatchNo";
	public static final String PROP_UPLOAD_BATCH = "UploadBatch";
	public static final String PROP_CURRENT_DATE = "CurrentDate";
	public static final String PROP_BATCH_CREATE_TIME = "BatchCreateTime";
	public static final String PROP_TXN_NO = "TxnNo";
	public static final String PROP_DR_BRANCH = "DrBranch";
	public static final String PROP_DR_MODULE = "DrModule";
	public static final String PROP_DR_SCHEME = "DrScheme";
	public static final String PROP_DR_ACCOUNT_NO = "DrAccountNo";
	public static final String PROP_REJECT_REASON = "RejectReason";
	public static final String PROP_USER_CODE = "UserCode";
	public static final String PROP_BENE_BANK_NAME = "BeneBankName";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_FILE_DATE = "FileDate";
	public static final String PROP_ENTER_BRANCH = "EnterBranch";
	/**
	 * No logical field is declared as part of a key for RTNEEXCELUPLOAD.
	 */
	private static final String[] primaryKeyFields = {};
	private String branchIfsc;
	private String utrNumber;
	private String txnType;
	private String beneIfsc;
	private String beneBank;
	private String beneBranch;
	private String branchPlace;
	/**
	 * The amount is kept as text rather than a number, so parsing or formatting it happens outside
	 * this class.
	 */
	private String beneTxnamt;
	private String beneName;
	private String beneActType;
	private String beneAccountNo;
	private String beneRemark;
	private String beneAddress;
	private String beneEmailId;
	private String beneContact;
	private String senderBank;
	private String senderBranch;
	private String senderAccountType;
	private String senderAccount;
	private String senderName;
	private String status;
	private String batchNo;
	private String uploadBatch;
	/**
	 * Only currentDate and batchCreateTime are typed as JDBC date/time values; fileDate below is a
	 * String.
	 */
	private Date currentDate;
	private Timestamp batchCreateTime;
	private String txnNo;
	private String drBranch;
	private String drModule;
	private String drScheme;
	private String drAccountNo;
	private String rejectReason;
	private String userCode;
	private String beneBankName;
	private String bank;
	private String fileDate;
	private String enterBranch;
	static {
		// Most logical names map to upper-case column names. Every entry passes true as the last
		// argument, which isModifiable reports, so every field counts as modifiable.
		fieldMappings.put("BranchIfsc", new DbFieldMap("BranchIfsc", "BRANCHIFSC", "getBranchIfsc", true));
		fieldMappings.put("UtrNumber", new DbFieldMap("UtrNumber", "UTRNUMBER", "getUtrNumber", true));
		fieldMappings.put("TxnType", new DbFieldMap("TxnType", "TXNTYPE", "getTxnType", true));
		fieldMappings.put("BeneIfsc", new DbFieldMap("BeneIfsc", "BENEIFSC", "getBeneIfsc", true));
		fieldMappings.put("BeneBank", new DbFieldMap("BeneBank", "BENEBANK", "getBeneBank", true));
		fieldMappings.put("BeneBranch", new DbFieldMap("BeneBranch", "BENEBRANCH", "getBeneBranch", true));
		fieldMappings.put("BranchPlace", new DbFieldMap("BranchPlace", "BRANCHPLACE", "getBranchPlace", true));
		fieldMappings.put("BeneTxnamt", new DbFieldMap("BeneTxnamt", "BENETXNAMT", "getBeneTxnamt", true));
		fieldMappings.put("BeneName", new DbFieldMap("BeneName", "BENENAME", "getBeneName", true));
		fieldMappings.put("BeneActType", new DbFieldMap("BeneActType", "BENEACTTYPE", "getBeneActType", true));
		fieldMappings.put("BeneAccountNo", new DbFieldMap("BeneAccountNo", "BENEACCOUNTNO", "getBeneAccountNo", true));
		fieldMappings.put("BeneRemark", new DbFieldMap("BeneRemark", "BENEREMARK", "getBeneRemark", true));
		fieldMappings.put("BeneAddress", new DbFieldMap("BeneAddress", "BENEADDRESS", "getBeneAddress", true));
		fieldMappings.put("BeneEmailId", new DbFieldMap("BeneEmailId", "BENEEMAILID", "getBeneEmailId", true));
		fieldMappings.put("BeneContact", new DbFieldMap("BeneContact", "BENECONTACT", "getBeneContact", true));
		fieldMappings.put("SenderBank", new DbFieldMap("SenderBank", "SENDERBANK", "getSenderBank", true));
		fieldMappings.put("SenderBranch", new DbFieldMap("SenderBranch", "SENDERBRANCH", "getSenderBranch", true));
		fieldMappings.put("SenderAccountType", new DbFieldMap("SenderAccountType", "SENDERACCOUNTTYPE", "getSenderAccountType", true));
		fieldMappings.put("SenderAccount", new DbFieldMap("SenderAccount", "SENDERACCOUNT", "getSenderAccount", true));
		fieldMappings.put("SenderName", new DbFieldMap("SenderName", "SENDERNAME", "getSenderName", true));
		fieldMappings.put("Status", new DbFieldMap("Status", "STATUS", "getStatus", true));
		fieldMappings.put("BatchNo", new DbFieldMap("BatchNo", "BATCHNO", "getBatchNo", true));
		fieldMappings.put("UploadBatch", new DbFieldMap("UploadBatch", "UPLOADBATCH", "getUploadBatch", true));
		fieldMappings.put("CurrentDate", new DbFieldMap("CurrentDate", "CURRENTDATE", "getCurrentDate", true));
		fieldMappings.put("BatchCreateTime", new DbFieldMap("BatchCreateTime", "BATCHCREATETIME", "getBatchCreateTime", true));
		fieldMappings.put("TxnNo", new DbFieldMap("TxnNo", "TXNNO", "getTxnNo", true));
		fieldMappings.put("DrBranch", new DbFieldMap("DrBranch", "DRBRANCH", "getDrBranch", true));
		fieldMappings.put("DrModule", new DbFieldMap("DrModule", "DRMODULE", "getDrModule", true));
		fieldMappings.put("DrScheme", new DbFieldMap("DrScheme", "DRSCHEME", "getDrScheme", true));
		fieldMappings.put("DrAccountNo", new DbFieldMap("DrAccountNo", "DRACCOUNTNO", "getDrAccountNo", true));
		// From here the column names are written in mixed case (RejectReason, UserCode,
		// BeneBankName, Bank, FileDate). getReverseMapping keys use that exact spelling, so a
		// lookup by an upper-case spelling of these five would not find them.
		fieldMappings.put("RejectReason", new DbFieldMap("RejectReason", "RejectReason", "getRejectReason", true));
		fieldMappings.put("UserCode", new DbFieldMap("UserCode", "UserCode", "getUserCode", true));
		fieldMappings.put("BeneBankName", new DbFieldMap("BeneBankName", "BeneBankName", "getBeneBankName", true));
		fieldMappings.put("Bank", new DbFieldMap("Bank", "Bank", "getBank", true));
		fieldMappings.put("FileDate", new DbFieldMap("FileDate", "FileDate", "getFileDate", true));
		// The third argument of each entry is a getter name held as a plain string. It must match
		// a method below exactly, since the compiler does not tie the two together.
		fieldMappings.put("EnterBranch", new DbFieldMap("EnterBranch", "ENTERBRANCH", "getEnterBranch", true));
	}

	/**
	 * Leaves every field null; values arrive only through the setters.
	 */
	public RtneExcelUploadBase() {
	}

	/**
	 * Passes the row set to DMPersist's constructor; nothing in this class reads rs itself.
	 */
	public RtneExcelUploadBase(RowSet rs) {
		super(rs);
	}

	/**
	 * Always returns the same zero-length array instance.
	 */
	public String[] getPrimaryKeyFields() {
		return (primaryKeyFields);
	}

	/**
	 * Returns the constant, so every instance reports RTNEEXCELUPLOAD unless a subclass overrides
	 * this.
	 */
	public String getTableName() {
		return (TABLE_NAME);
	}

	/**
	 * Builds a fresh array on each call from the map's ordered key list, so it holds all 36
	 * logical names in DmHashArray's key order. Changing the returned array does not touch the
	 * mapping.
	 */
	public String[] getLogicalFields() {
		return ((String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]));
	}

	/**
	 * Looks up the entry for logicalName and returns its column name, so the name must be one of
	 * the keys registered above. For example, "BeneTxnamt" yields "BENETXNAMT" and "Bank" yields
	 * "Bank".
	 */
	public String getDbColumnFor(String logicalName) {
		DbFieldMap map = (DbFieldMap) fieldMappings.get(logicalName);
		return (map.getDbColName());
	}

	/**
	 * Reads the flag passed as the fourth DbFieldMap argument, which is true for every name
	 * registered for this table.
	 */
	public boolean isModifiable(String logicalName) {
		DbFieldMap map = (DbFieldMap) fieldMappings.get(logicalName);
		return (map.isModifiable());
	}

	/**
	 * Returns the stored getter name; for example, "TxnNo" gives "getTxnNo".
	 */
	public String getGetterMethodFor(String logicalName) {
		DbFieldMap map = (DbFieldMap) fieldMappings.get(logicalName);
		return (map.getGetterMethodName());
	}

	/**
	 * Inverts the mapping on first use and caches it in the static field, so later calls return
	 * the same map object to every instance.
	 */
	public HashMap getReverseMapping() {
		String[] fields = getLogicalFields();
		// toArray never returns null, so this branch is reached only if a subclass overrides
		// getLogicalFields to return null.
		if (fields == null) {
			return (null);
		}
		// The check is not synchronized, so two threads arriving together may each build a map.
		// Unless getDbColumnFor is overridden, both maps hold the same pairs from the static
		// mappings, and the later assignment replaces the earlier one.
		if (reverseMapping == null) {
			// Sized to the field count. The 36 column names are all distinct, so no key collides
			// and each logical name appears once.
			HashMap map = new HashMap(fields.length);

			for (int i = 0; i < fields.length; i++) {
				String field = fields[i];
				String col = getDbColumnFor(field);
				// The column name becomes the key and the logical name the value, e.g.
				// "BENETXNAMT" maps to "BeneTxnamt".
				map.put(col, field);
			}
			// Assigned only after the loop finishes, so a thread reading the volatile field gets
			// the map with all its entries added.
			reverseMapping = map;
		}
		return (reverseMapping);
	}

	/**
	 * The getters and setters below store and return references as given: no trimming, validation
	 * or copying, and null is accepted.
	 */
	public String getBranchIfsc() {
		return (this.branchIfsc);
	}

	public void setBranchIfsc(String branchIfsc) {
		this.branchIfsc = branchIfsc;
	}

	public String getUtrNumber() {
		return (this.utrNumber);
	}

	public void setUtrNumber(String utrNumber) {
		this.utrNumber = utrNumber;
	}

	public String getTxnType() {
		return (this.txnType);
	}

	public void setTxnType(String txnType) {
		this.txnType = txnType;
	}

	public String getBeneIfsc() {
		return (this.beneIfsc);
	}

	public void setBeneIfsc(String beneIfsc) {
		this.beneIfsc = beneIfsc;
	}

	public String getBeneBank() {
		return (this.beneBank);
	}

	public void setBeneBank(String beneBank) {
		this.beneBank = beneBank;
	}

	public String getBeneBranch() {
		return (this.beneBranch);
	}

	public void setBeneBranch(String beneBranch) {
		this.beneBranch = beneBranch;
	}

	public String getBranchPlace() {
		return (this.branchPlace);
	}

	public void setBranchPlace(String branchPlace) {
		this.branchPlace = branchPlace;
	}

	public String getBeneTxnamt() {
		return (this.beneTxnamt);
	}

	public void setBeneTxnamt(String beneTxnamt) {
		this.beneTxnamt = beneTxnamt;
	}

	public String getBeneName() {
		return (this.beneName);
	}

	public void setBeneName(String beneName) {
		this.beneName = beneName;
	}

	public String getBeneActType() {
		return (this.beneActType);
	}

	public void setBeneActType(String beneActType) {
		this.beneActType = beneActType;
	}

	public String getBeneAccountNo() {
		return (this.beneAccountNo);
	}

	public void setBeneAccountNo(String beneAccountNo) {
		this.beneAccountNo = beneAccountNo;
	}

	public String getBeneRemark() {
		return (this.beneRemark);
	}

	public void setBeneRemark(String beneRemark) {
		this.beneRemark = beneRemark;
	}

	public String getBeneAddress() {
		return (this.beneAddress);
	}

	public void setBeneAddress(String beneAddress) {
		this.beneAddress = beneAddress;
	}

	public String getBeneEmailId() {
		return (this.beneEmailId);
	}

	public void setBeneEmailId(String beneEmailId) {
		this.beneEmailId = beneEmailId;
	}

	public String getBeneContact() {
		return (this.beneContact);
	}

	public void setBeneContact(String beneContact) {
		this.beneContact = beneContact;
	}

	public String getSenderBank() {
		return (this.senderBank);
	}

	public void setSenderBank(String senderBank) {
		this.senderBank = senderBank;
	}

	public String getSenderBranch() {
		return (this.senderBranch);
	}

	public void setSenderBranch(String senderBranch) {
		this.senderBranch = senderBranch;
	}

	public String getSenderAccountType() {
		return (this.senderAccountType);
	}

	public void setSenderAccountType(String senderAccountType) {
		this.senderAccountType = senderAccountType;
	}

	public String getSenderAccount() {
		return (this.senderAccount);
	}

	public void setSenderAccount(String senderAccount) {
		this.senderAccount = senderAccount;
	}

	public String getSenderName() {
		return (this.senderName);
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public String getStatus() {
		return (this.status);
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getBatchNo() {
		return (this.batchNo);
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public String getUploadBatch() {
		return (this.uploadBatch);
	}

	public void setUploadBatch(String uploadBatch) {
		this.uploadBatch = uploadBatch;
	}

	/**
	 * Returns the stored java.sql.Date itself; Date is mutable, so a caller that changes it
	 * changes this row's value too.
	 */
	public Date getCurrentDate() {
		return (this.currentDate);
	}

	public void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}

	public Timestamp getBatchCreateTime() {
		return (this.batchCreateTime);
	}

	/**
	 * Keeps the caller's Timestamp object rather than a copy, so later changes to that object show
	 * up here.
	 */
	public void setBatchCreateTime(Timestamp batchCreateTime) {
		this.batchCreateTime = batchCreateTime;
	}

	public String getTxnNo() {
		return (this.txnNo);
	}

	public void setTxnNo(String txnNo) {
		this.txnNo = txnNo;
	}

	public String getDrBranch() {
		return (this.drBranch);
	}

	public void setDrBranch(String drBranch) {
		this.drBranch = drBranch;
	}

	public String getDrModule() {
		return (this.drModule);
	}

	public void setDrModule(String drModule) {
		this.drModule = drModule;
	}

	public String getDrScheme() {
		return (this.drScheme);
	}

	public void setDrScheme(String drScheme) {
		this.drScheme = drScheme;
	}

	public String getDrAccountNo() {
		return (this.drAccountNo);
	}

	public void setDrAccountNo(String drAccountNo) {
		this.drAccountNo = drAccountNo;
	}

	public String getRejectReason() {
		return (this.rejectReason);
	}

	public void setRejectReason(String rejectReason) {
		this.rejectReason = rejectReason;
	}

	public String getUserCode() {
		return (this.userCode);
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getBeneBankName() {
		return (this.beneBankName);
	}

	public void setBeneBankName(String beneBankName) {
		this.beneBankName = beneBankName;
	}

	public String getBank() {
		return (this.bank);
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	/**
	 * Unlike currentDate, the file date is held as text, so any format rules belong to the code
	 * that sets it.
	 */
	public String getFileDate() {
		return (this.fileDate);
	}

	public void setFileDate(String fileDate) {
		this.fileDate = fileDate;
	}

	public String getEnterBranch() {
		return (this.enterBranch);
	}

	public void setEnterBranch(String enterBranch) {
		this.enterBranch = enterBranch;
	}
}
