/*
 * Defines how the SIGNATUREMASTER table maps onto a bean for the DMPersist layer; the class is
 * abstract, and Signature extends it with further state. A static block registers seventeen
 * properties in fieldMap, each with its column name, getter name and a boolean flag. The lookup
 * methods answer from that single shared map, and getReverseMapping inverts it once into a static
 * column-to-property cache. Signature and photo images are held as oracle.sql.BLOB values, and the
 * valid-from date and time as java.sql Date and Timestamp.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

import oracle.sql.BLOB;

public abstract class SignatureBase extends DMPersist {

	/**
	 * Private and static, so Signature and every other subclass instance share this one map
	 * through the inherited lookup methods.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Column-to-property cache filled on the first getReverseMapping call; volatile so other
	 * threads see the finished map.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "SIGNATUREMASTER";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_LOCKER_TYPE = "LockerType";
	public static final String PROP_LOCKER_NO = "LockerNo";
	public static final String PROP_SIGNATURE = "Signature";
	public static final String PROP_SIGNATURE_SERIAL_NO = "SignatureSerialNo";
	public static final String PROP_SIGNATURE_STATUS = "SignatureStatus";
	public static final String PROP_SIGNATURE_VALID_FROM_DATE = "SignatureValidFromDate";
	public static final String PROP_SIGNATURE_VALID_FROM_TIME = "SignatureValidFromTime";
	public static final String PROP_OPERATOR_ID = "OperatorId";
	public static final String PROP_AUTHORISE_ID = "AuthoriseId";
	public static final String PROP_SIGNATURE_PATH = "SignaturePath";
	public static final String PROP_PHOTO = "Photo";

	/**
	 * Rows are keyed by account ISN and serial number alone; bank, branch, module, scheme and
	 * account number are ordinary columns registered with the flag true, while the two key
	 * properties are registered with false.
	 */
	private static final String[] primaryKeyFields = new String[] {
			PROP_ACCT_ISN, PROP_SIGNATURE_SERIAL_NO };
	/**
	 * Bank ID
	 */
	private String bank;

	/**
	 * Branch ID
	 */
	private String branch;

	/**
	 * Module Id
	 */
	private String module;

	/**
	 * Account Scheme
	 */
	private String scheme;

	/**
	 * Account Number
	 */
	private String acctNo;

	/**
	 * Account ISN
	 */
	private long acctIsn;

	/**
	 * Locker Type
	 */
	private String lockerType;

	/**
	 * Locker Number
	 */
	private int lockerNo;

	/**
	 * Signature as Blob
	 */
	private BLOB signature;

	/**
	 * Signature Serial Number
	 */
	private int signatureSerialNo;

	/**
	 * Signature Status
	 */
	private String signatureStatus;

	/**
	 * Signature Valid From Date
	 */
	private Date signatureValidFromDate;

	/**
	 * Signature Valid From Time
	 */
	private Timestamp signatureValidFromTime;

	/**
	 * Operator Id
	 */
	private String operatorId;

	/**
	 * Authorise Id
	 */
	private String authoriseId;

	/**
	 * Signature path
	 */
	private String signaturePath;

	/**
	 * Photo as Blob
	 */
	private BLOB photo;

	static {
		// Column names often differ from property names, for example SignatureSerialNo is stored
		// in SIGNSRLNO and SignatureValidFromDate in SIGNVALIDFROMDT, so a column name must be
		// resolved through this map.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank",
				true));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", true));
		fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE",
				"getModule", true));
		fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME",
				"getScheme", true));
		fieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO",
				"getAcctNo", true));
		fieldMap.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN,
				"ACCOUNTISN", "getAcctIsn", false));
		fieldMap.put(PROP_LOCKER_TYPE, new DbFieldMap(PROP_LOCKER_TYPE,
				"LOCKERTYPE", "getLockerType", true));
		fieldMap.put(PROP_LOCKER_NO, new DbFieldMap(PROP_LOCKER_NO, "LOCKERNO",
				"getLockerNo", true));
		// The getters for Signature and Photo return oracle.sql.BLOB objects; the byte arrays in
		// Signature are separate fields and are not registered here.
		fieldMap.put(PROP_SIGNATURE, new DbFieldMap(PROP_SIGNATURE,
				"SIGNATURE", "getSignature", true));
		fieldMap.put(PROP_SIGNATURE_SERIAL_NO, new DbFieldMap(
				PROP_SIGNATURE_SERIAL_NO, "SIGNSRLNO",
				"getSignatureSerialNo", false));
		fieldMap.put(PROP_SIGNATURE_STATUS, new DbFieldMap(
				PROP_SIGNATURE_STATUS, "SIGNATURESTATUS",
				"getSignatureStatus", true));
		fieldMap.put(PROP_SIGNATURE_VALID_FROM_DATE, new DbFieldMap(
				PROP_SIGNATURE_VALID_FROM_DATE, "SIGNVALIDFROMDT",
				"getSignatureValidFromDate", true));
		fieldMap.put(PROP_SIGNATURE_VALID_FROM_TIME, new DbFieldMap(
				PROP_SIGNATURE_VALID_FROM_TIME, "SIGNVALIDFROMTIME",
				"getSignatureValidFromTime", true));
		fieldMap.put(PROP_OPERATOR_ID, new DbFieldMap(PROP_OPERATOR_ID,
				"OPERATORID", "getOperatorId", true));
		fieldMap.put(PROP_AUTHORISE_ID, new DbFieldMap(PROP_AUTHORISE_ID,
				"AUTHORISEID", "getAuthoriseId", true));
		fieldMap.put(PROP_SIGNATURE_PATH, new DbFieldMap(PROP_SIGNATURE_PATH,
				"SIGNPATH", "getSignaturePath", true));
		fieldMap.put(PROP_PHOTO, new DbFieldMap(PROP_PHOTO, "PHOTO",
				"getPhoto", true));
	}

	public SignatureBase() {
	}

	public SignatureBase(RowSet rs) {
		super(rs);
	}

	/**
	 * Callers must not modify the returned array: it is the one static instance shared by every
	 * object of this class and its subclasses.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Returns a new array on each call, ordered by the ordered key list of fieldMap.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * field must be a registered PROP_ name; for example PROP_SIGNATURE_PATH gives SIGNPATH.
	 */
	public String getDbColumnFor(String field) {
		DbFieldMap dbfMap = (DbFieldMap) fieldMap.get(field);
		return dbfMap.getDbColName();
	}

	/**
	 * Answers from the same registration as getDbColumnFor, so the same precondition on field
	 * holds here and in getGetterMethodFor.
	 */
	public boolean isModifiable(String field) {
		DbFieldMap dbfMap = (DbFieldMap) fieldMap.get(field);
		return dbfMap.isModifiable();
	}

	public String getGetterMethodFor(String field) {
		DbFieldMap dbfMap = (DbFieldMap) fieldMap.get(field);
		return dbfMap.getGetterMethodName();
	}

	/**
	 * Builds the cache through the overridable getLogicalFields and getDbColumnFor; because the
	 * cache is static here, the first instance to build it fixes the content for every subclass
	 * instance. For example, column SIGNVALIDFROMTIME becomes the key for SignatureValidFromTime.
	 * The null check on fields matters only if an override returns null.
	 */
	public HashMap getReverseMapping() {
		String fields[] = getLogicalFields();
		if (fields == null)
			return null;
		// Concurrent first calls may each build a map, but the maps have the same content, so the
		// last assignment leaves the same result.
		if (reverseMapping == null) {
			HashMap map = new HashMap(fields.length);
			for (int i = 0; i < fields.length; i++) {
				String field = fields[i];
				String dbCol = getDbColumnFor(field);
				map.put(dbCol, field);
			}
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

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public String getAcctNo() {
		return acctNo;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	public long getAcctIsn() {
		return acctIsn;
	}

	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}

	public String getLockerType() {
		return lockerType;
	}

	public void setLockerType(String lockerType) {
		this.lockerType = lockerType;
	}

	public int getLockerNo() {
		return lockerNo;
	}

	public void setLockerNo(int lockerNo) {
		this.lockerNo = lockerNo;
	}

	public BLOB getSignature() {
		return signature;
	}

	public void setSignature(BLOB signature) {
		this.signature = signature;
	}

	/**
	 * Part of the primary key with acctIsn, so one account ISN can have several rows, told apart
	 * by this number.
	 */
	public int getSignatureSerialNo() {
		return signatureSerialNo;
	}

	public void setSignatureSerialNo(int signatureSerialNo) {
		this.signatureSerialNo = signatureSerialNo;
	}

	public String getSignatureStatus() {
		return signatureStatus;
	}

	public void setSignatureStatus(String signatureStatus) {
		this.signatureStatus = signatureStatus;
	}

	public Date getSignatureValidFromDate() {
		return signatureValidFromDate;
	}

	public void setSignatureValidFromDate(Date signatureValidFromDate) {
		this.signatureValidFromDate = signatureValidFromDate;
	}

	public Timestamp getSignatureValidFromTime() {
		return signatureValidFromTime;
	}

	public void setSignatureValidFromTime(Timestamp signatureValidFromTime) {
		this.signatureValidFromTime = signatureValidFromTime;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public String getAuthoriseId() {
		return authoriseId;
	}

	public void setAuthoriseId(String authoriseId) {
		this.authoriseId = authoriseId;
	}

	public String getSignaturePath() {
		return signaturePath;
	}

	public void setSignaturePath(String signaturePath) {
		this.signaturePath = signaturePath;
	}

	/**
	 * Returns the held BLOB reference as is; no bytes are read here.
	 */
	public BLOB getPhoto() {
		return photo;
	}

	public void setPhoto(BLOB photo) {
		this.photo = photo;
	}

}
