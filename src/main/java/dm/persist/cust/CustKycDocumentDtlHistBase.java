/*
 * Maps a KYC document history record onto the CUSTKYCDOCDETHIST table, using the same pattern as
 * the dependents mapping. A static ordered map, filled once at class load, supplies the column,
 * getter and flag lookups, and a column-to-property map is built lazily from it. This mapping
 * declares no primary key fields, and all thirteen map entries are built with true as the last
 * argument. Plain getters and setters carry the thirteen row values.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * A class that represents a row in the 'CUSTKYCDOCDETHIST' table.
 */
public abstract class CustKycDocumentDtlHistBase extends DMPersist 
{
	/**
	 * Keyed by the PROP_ constants; the put order in the static block fixes the order of
	 * getLogicalFields, starting with Bank and ending with OfficerId.
	 */
	private static DmHashArray map = new DmHashArray();
	/**
	 * Shared by all instances and assigned only once fully built, so volatile lets other threads
	 * see a complete map.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "CUSTKYCDOCDETHIST";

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

	/**
	 * An empty array rather than null, so callers get a length of zero and need no null check.
	 */
	private static final String[] primaryKeyFields = new String[0];

	private String bank;

	private String custId;

	/**
	 * Primitive fields default to 0 and the String and Date fields to null until a setter or the
	 * RowSet constructor supplies them.
	 */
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

	public CustKycDocumentDtlHistBase() {
	}

	public CustKycDocumentDtlHistBase(RowSet rs) {
		super(rs);
	}

	static {
		//
		// The order in which elements are put in the map defines the order of the logical fields.
		//
		map.put(PROP_BANK, new DbFieldMap("Bank", "BANK", "getBank", true));
		map.put(PROP_CUST_ID, new DbFieldMap("CustId", "CUSTOMERID", "getCustId", true));
		// CustIsn and SerialNo are key columns in CUSTDEPENDENTS, but here they are ordinary
		// entries built with true and are not listed in primaryKeyFields.
		map.put(PROP_CUST_ISN, new DbFieldMap("CustIsn", "CUSTOMERISN", "getCustIsn", true));
		map.put(PROP_SERIAL_NO, new DbFieldMap("SerialNo", "SRLNO", "getSerialNo", true));
		map.put(PROP_CREATED_DATE, new DbFieldMap("CreatedDate", "CREATEDDATE", "getCreatedDate", true));
		map.put(PROP_BRANCH, new DbFieldMap("Branch", "BRANCH", "getBranch", true));
		map.put(PROP_KYC_DOC_TYPE, new DbFieldMap("KycDocType", "KYCDOCTYPE", "getKycDocType", true));
		// docCode is an int while kycDocType and kycDocno are Strings, so an unset document code
		// reads as 0, not null.
		map.put(PROP_DOC_CODE, new DbFieldMap("DocCode", "DOCCODE", "getDocCode", true));
		map.put(PROP_KYC_DOCNO, new DbFieldMap("KycDocno", "KYCDOCNO", "getKycDocno", true));
		map.put(PROP_KYC_EXP_DATE, new DbFieldMap("KycExpDate", "KYCEXPDATE", "getKycExpDate", true));
		map.put(PROP_KYC_PLACE, new DbFieldMap("KycPlace", "KYCPLACE", "getKycPlace", true));
		map.put(PROP_USER_ID, new DbFieldMap("UserId", "USERID", "getUserId", true));
		map.put(PROP_OFFICER_ID, new DbFieldMap("OfficerId", "OFFICERID", "getOfficerId", true));
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}
	public String getTableName() {
		return TABLE_NAME;
	}
	public String[] getLogicalFields() {
		return (String[]) map.getOrderedKeyList().toArray(new String[0]);
	}
	/**
	 * An unknown logicalName whose lookup yields null makes this call throw NullPointerException,
	 * as do isModifiable and getGetterMethodFor.
	 */
	public String getDbColumnFor(String logicalName) {
		return ((DbFieldMap)map.get(logicalName)).getDbColName();
	}
	public boolean isModifiable(String logicalName) {
		return ((DbFieldMap)map.get(logicalName)).isModifiable();
	}
	
	public String getGetterMethodFor(String logicalName) 
	{
		return ((DbFieldMap)map.get(logicalName)).getGetterMethodName();
	}
	
	
	public HashMap getReverseMapping() 
	{
		String[] fields = getLogicalFields();
		if (fields == null) {
			return null;
		}
		// Concurrent first calls may each build a map, but every build holds the same thirteen
		// pairs, so whichever write lands last makes no difference.
		if (reverseMapping == null) {
			// This local map shadows the static field, and getDbColumnFor still reads the static
			// one; the capacity equals the field count, thirteen here, and the result maps, for
			// example, KYCEXPDATE to KycExpDate and SRLNO to SerialNo.
			HashMap map = new HashMap(fields.length);
			for (int i = 0; i < fields.length; i++) 
			{
				String logicalName = fields[i];
				String dbName = getDbColumnFor(logicalName);
				map.put(dbName, logicalName);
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
