/*
 * Maps one row of the CUSTKYCDOCDET table onto a bean for the DMPersist layer. A static field map,
 * filled once when the class loads, ties each logical property name to its column, its getter name
 * and a modifiable flag. The lookup methods all read that shared map, and getReverseMapping
 * inverts it into column-to-property form. The private fields and their accessors hold one row's
 * values, and the rowset constructor hands loading to DMPersist.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class CustomerKycDocumentDetailBase extends DMPersist {

	/**
	 * Shared by every instance and keyed by the PROP_ names; every lookup method below expects a
	 * name registered in the static block.
	 */
	private static DmHashArray fieldMaps = new DmHashArray();
	/**
	 * Built lazily by getReverseMapping; volatile so that a map assigned by one thread is seen by
	 * others.
	 */
	private static volatile HashMap reverseMapping = null;
	
	
	public static final String TABLE_NAME = "CUSTKYCDOCDET";
	
	public static final String PROP_BANK = "Bank";
	public static final String PROP_CUST_ID = "CustId";
	public static final String PROP_CUST_ISN = "CustIsn";
	public static final String PROP_SERIAL_NO = "SerialNo";
	public static final String PROP_CREATED_DATE = "CreatedDate";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_KYC_DOC_TYPE = "KycDocType";
	public static final String PROP_DOC_CODE = "DocCode";
	public static final String PROP_KYC_DOCNO = "KycDocno";
	public static final String PROP_KYC_EXP_DATE = "KycExpDate";
	public static final String PROP_KYC_PLACE = "KycPlace";
	public static final String PROP_USER_ID = "UserId";
	public static final String PROP_OFFICER_ID = "OfficerId";
	
	static {
		// The last argument is false for exactly the four primary-key properties (Bank, CustId,
		// KycDocType, DocCode) and true for the rest, and isModifiable returns it. The getter name
		// must match a public method below; for example SerialNo maps to column SRLNO and method
		// getSerialNo.
		fieldMaps.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMaps.put(PROP_CUST_ID, new DbFieldMap(PROP_CUST_ID, "CUSTOMERID", "getCustId", false));
		fieldMaps.put(PROP_CUST_ISN, new DbFieldMap(PROP_CUST_ISN, "CUSTOMERISN", "getCustIsn", true));
		fieldMaps.put(PROP_SERIAL_NO, new DbFieldMap(PROP_SERIAL_NO, "SRLNO", "getSerialNo", true));
		fieldMaps.put(PROP_CREATED_DATE, new DbFieldMap(PROP_CREATED_DATE, "CREATEDDATE", "getCreatedDate", true));
		fieldMaps.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
		fieldMaps.put(PROP_KYC_DOC_TYPE, new DbFieldMap(PROP_KYC_DOC_TYPE, "KYCDOCTYPE", "getKycDocType", false));
		fieldMaps.put(PROP_DOC_CODE, new DbFieldMap(PROP_DOC_CODE, "DOCCODE", "getDocCode", false));
		fieldMaps.put(PROP_KYC_DOCNO, new DbFieldMap(PROP_KYC_DOCNO, "KYCDOCNO", "getKycDocno", true));
		fieldMaps.put(PROP_KYC_EXP_DATE, new DbFieldMap(PROP_KYC_EXP_DATE, "KYCEXPDATE", "getKycExpDate", true));
		fieldMaps.put(PROP_KYC_PLACE, new DbFieldMap(PROP_KYC_PLACE, "KYCPLACE", "getKycPlace", true));
		fieldMaps.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID, "USERID", "getUserId", true));
		fieldMaps.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
	}

	/**
	 * Composite key of four logical names; the same array is returned to every caller, so changing
	 * its contents changes the key for all instances.
	 */
	private static final String[] primaryKeyFields = new String[] {
	PROP_BANK,	PROP_CUST_ID,	PROP_KYC_DOC_TYPE,	PROP_DOC_CODE};
	
	private String bank;
	private String custId;
	private long custIsn;
	private int serialNo;
	private Date createdDate;
	private String branch;
	private String kycDocType;
	private int docCode;
	private String kycDocno;
	private Date kycExpDate;
	private String kycPlace;
	private String userId;
	private String officerId;
	
	public CustomerKycDocumentDetailBase() {
		super();
	}

	/**
	 * Constructor for initialisation from a rowset.
	 * @param rowset
	 */
	public CustomerKycDocumentDetailBase(RowSet rowset) {
		super(rowset);
	}
	
	/* (non-Javadoc)
	 * @see dm.persist.common.DMPersist#getPrimaryKeyFields()
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.DMPersist#getTableName()
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.DMPersist#getLogicalFields()
	 */
	public String[] getLogicalFields() {
		// Builds a new array on each call, in the order getOrderedKeyList yields the names
		// registered above.
		return (String[]) fieldMaps.getOrderedKeyList().toArray(new String[0]);
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.DMPersist#getDbColumnFor(java.lang.String)
	 */
	public String getDbColumnFor(String logicalName) {
		// The name must be one of the PROP_ keys registered above; the cast assumes each stored
		// value is a DbFieldMap.
		return ((DbFieldMap)fieldMaps.get(logicalName)).getDbColName();
	}
	
	public boolean isModifiable(String logicalName) {
		return ((DbFieldMap)fieldMaps.get(logicalName)).isModifiable();
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.DMPersist#getGetterMethodFor(java.lang.String)
	 */
	public String getGetterMethodFor(String logicalName) {
		return ((DbFieldMap)fieldMaps.get(logicalName)).getGetterMethodName();
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.DMPersist#getReverseMapping()
	 */
	public HashMap getReverseMapping() {
		// Inverts the field map so that column names lead back to logical names; for example
		// KYCDOCNO gives KycDocno. The map is built in a local variable and assigned only once
		// complete, so a reader never sees a half-filled map. It is then cached for the class and
		// reused by every later call. Callers get the shared map itself, so any change they make
		// is seen by every instance.
		String[] logicalFields = getLogicalFields();
		if (logicalFields == null)
			return null;
		if (reverseMapping == null) {
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0; i < logicalFields.length; i++) {
				String logicalField = logicalFields[i];
				String dbColumn = getDbColumnFor(logicalField);
				map.put(dbColumn, logicalField);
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


	public String getCustId() {
		return custId;
	}


	public void setCustId(String custId) {
		this.custId = custId;
	}


	public long getCustIsn() {
		return custIsn;
	}


	public void setCustIsn(long custIsn) {
		this.custIsn = custIsn;
	}


	public int getSerialNo() {
		return serialNo;
	}


	public void setSerialNo(int serialNo) {
		this.serialNo = serialNo;
	}


	public Date getCreatedDate() {
		return createdDate;
	}


	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}


	public String getBranch() {
		return branch;
	}


	public void setBranch(String branch) {
		this.branch = branch;
	}


	public String getKycDocType() {
		return kycDocType;
	}


	public void setKycDocType(String kycDocType) {
		this.kycDocType = kycDocType;
	}


	public int getDocCode() {
		return docCode;
	}


	public void setDocCode(int docCode) {
		this.docCode = docCode;
	}


	public String getKycDocno() {
		return kycDocno;
	}


	public void setKycDocno(String kycDocno) {
		this.kycDocno = kycDocno;
	}


	public Date getKycExpDate() {
		return kycExpDate;
	}


	public void setKycExpDate(Date kycExpDate) {
		this.kycExpDate = kycExpDate;
	}


	public String getKycPlace() {
		return kycPlace;
	}


	public void setKycPlace(String kycPlace) {
		this.kycPlace = kycPlace;
	}


	public String getUserId() {
		return userId;
	}


	public void setUserId(String userId) {
		this.userId = userId;
	}


	public String getOfficerId() {
		return officerId;
	}


	public void setOfficerId(String officerId) {
		this.officerId = officerId;
	}
	

}
