/*
 * Maps one ACDOCUMENTS row for the DMPersist layer. A static field table, filled once at class
 * load, ties each logical property name to its column, its getter name and a modifiable flag. The
 * instance methods answer the base class's questions about table name, key fields and columns from
 * that table. getReverseMapping derives a column-to-property map from the same table and caches
 * it. The three key properties are also the only three entries flagged not modifiable.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class AcctDocumentBase extends DMPersist {

	/** mapping between logical fields and physical fields */
	private static DmHashArray fieldMapping = new DmHashArray();

	/**
	 * Column-name to logical-name map, built lazily by getReverseMapping and shared by every
	 * instance; volatile so a map assigned by one thread is seen by others with all its entries.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "ACDOCUMENTS";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_DOCUMENT_CODE = "DocumentCode";
	public static final String PROP_ISSUED_DATE = "IssuedDate";
	public static final String PROP_RECEIVED_DATE = "ReceivedDate";
	public static final String PROP_DOC_NO = "DocNo";
	public static final String PROP_PLACE_OF_ISSUE = "PlaceOfIssue";
	public static final String PROP_EXPIRY_DATE = "ExpiryDate";
	public static final String PROP_PARTICULARS = "Particulars";
	public static final String PROP_DOCUMENT_GROUP_CODE = "DocumentGroupCode";

	/**
	 * Key properties returned by getPrimaryKeyFields; each is also mapped below with the
	 * modifiable flag false, so a change to the key set should update both places.
	 */
	private static final String[] primaryKeyFieldNames =
		{ PROP_ACCT_ISN, PROP_DOCUMENT_CODE,PROP_DOCUMENT_GROUP_CODE };

	static {
		// Each entry pairs a logical name with its column, the getter name as a string and a
		// modifiable flag; the getter is named rather than referenced, so renaming a getter must
		// be mirrored here.
		fieldMapping.put(
			PROP_ACCT_ISN,
			new DbFieldMap(
				PROP_ACCT_ISN,
				"ACCOUNTISN",
				"getAcctIsn",
				false));
		fieldMapping.put(
			PROP_BANK,
			new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
		fieldMapping.put(
			PROP_BRANCH,
			new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
		fieldMapping.put(
			PROP_MODULE,
			new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
		fieldMapping.put(
			PROP_SCHEME,
			new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
		fieldMapping.put(
			PROP_ACCT_NO,
			new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
		fieldMapping.put(
			PROP_DOCUMENT_CODE,
			new DbFieldMap(
				PROP_DOCUMENT_CODE,
				"DOCUMENTCODE",
				"getDocumentCode",
				false));
		fieldMapping.put(
			PROP_ISSUED_DATE,
			new DbFieldMap(
				PROP_ISSUED_DATE,
				"ISSUEDATE",
				"getIssuedDate",
				true));
		fieldMapping.put(
			PROP_RECEIVED_DATE,
			new DbFieldMap(
				PROP_RECEIVED_DATE,
				"RECEIVEDDATE",
				"getReceivedDate",
				true));
		fieldMapping.put(
			PROP_DOC_NO,
			new DbFieldMap(PROP_DOC_NO, "DOCNO", "getDocNo", true));
		fieldMapping.put(
			PROP_PLACE_OF_ISSUE,
			new DbFieldMap(
				PROP_PLACE_OF_ISSUE,
				"PLACEOFISSUE",
				"getPlaceOfIssue",
				true));
		fieldMapping.put(
			PROP_EXPIRY_DATE,
			new DbFieldMap(
				PROP_EXPIRY_DATE,
				"EXPIRYDATE",
				"getExpiryDate",
				true));
		fieldMapping.put(
			PROP_PARTICULARS,
			new DbFieldMap(
				PROP_PARTICULARS,
				"PARTICULARS",
				"getParticulars",
				true));
		// Column name differs from the property here: DOCGRPCODE maps to DocumentGroupCode, and
		// getReverseMapping turns it back the other way.
		fieldMapping.put(
			PROP_DOCUMENT_GROUP_CODE,
			new DbFieldMap(PROP_DOCUMENT_GROUP_CODE, "DOCGRPCODE", "getDocumentGroupCode", false));
	}

	/**
	 * table columns
	 */
	private long acctIsn;
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	private String documentCode;
	private Date issuedDate;
	private Date receivedDate;
	private String docNo;
	private String placeOfIssue;
	private Date expiryDate;
	private String particulars;
	private String documentGroupCode;

	/**
	 * This constructor Does nothing
	 */
	public AcctDocumentBase() {
	}

	public AcctDocumentBase(RowSet rowSet) {
		super(rowSet);
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFieldNames;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		// Copies the mapping's key list into a fresh array on each call, so callers may alter the
		// result without touching fieldMapping.
		return (String[]) (fieldMapping.getOrderedKeyList()).toArray(
			new String[0]);
	}

	public String getDbColumnFor(String logicalField) {
		// Looks up the entry for a logical name and returns its column, for example AcctNo gives
		// ACCOUNTNO.
		return ((DbFieldMap) fieldMapping.get(logicalField)).getDbColName();
	}

	public boolean isModifiable(String logicalField) {
		// True for descriptive columns such as DocNo and false for AcctIsn, DocumentCode and
		// DocumentGroupCode.
		return ((DbFieldMap) fieldMapping.get(logicalField)).isModifiable();
	}

	public String getGetterMethodFor(String logicalField) {
		return ((DbFieldMap) fieldMapping.get(logicalField))
			.getGetterMethodName();
	}

	/**
	 * Inverts the field table so each column becomes the key, for example DOCGRPCODE leads to
	 * DocumentGroupCode. The map is built on the first call and returned from the static cache
	 * afterwards. Two threads making their first call at once may each build one, each with the
	 * same entries, and the last assignment stays.
	 */
	public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
		if (logicalFields == null)
			return null;
		if (reverseMapping == null) {
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0; i < logicalFields.length; i++) {
				String logicalField = logicalFields[i];
				String dbCol = getDbColumnFor(logicalField);
				map.put(dbCol, logicalField);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	public long getAcctIsn() {
		return this.acctIsn;
	}

	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}

	public String getBank() {
		return this.bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBranch() {
		return this.branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getModule() {
		return this.module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getScheme() {
		return this.scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public String getAcctNo() {
		return this.acctNo;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	public String getDocumentCode() {
		return this.documentCode;
	}

	public void setDocumentCode(String documentCode) {
		this.documentCode = documentCode;
	}

	public Date getIssuedDate() {
		return this.issuedDate;
	}

	public void setIssuedDate(Date issuedDate) {
		this.issuedDate = issuedDate;
	}

	public Date getReceivedDate() {
		return this.receivedDate;
	}

	public void setReceivedDate(Date receivedDate) {
		this.receivedDate = receivedDate;
	}

	public String getDocNo() {
		return this.docNo;
	}

	public void setDocNo(String docNo) {
		this.docNo = docNo;
	}

	public String getPlaceOfIssue() {
		return this.placeOfIssue;
	}

	public void setPlaceOfIssue(String placeOfIssue) {
		this.placeOfIssue = placeOfIssue;
	}

	public Date getExpiryDate() {
		return this.expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public String getParticulars() {
		return this.particulars;
	}

	public void setParticulars(String particulars) {
		this.particulars = particulars;
	}

	public String getDocumentGroupCode() {
		return documentGroupCode;
	}

	public void setDocumentGroupCode(String documentGroupCode) {
		this.documentGroupCode = documentGroupCode;
	}
}
