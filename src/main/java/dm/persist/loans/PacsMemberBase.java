/*
 * Abstract mapping of table PACSMEMMASTER for the DMPersist framework, with one field and accessor
 * pair per column. A static fieldMap, filled once when the class loads, links each logical
 * property name to its column, its getter name and a modifiable flag; getDbColumnFor, isModifiable
 * and getGetterMethodFor read it, and getReverseMapping inverts it on first use. The four key
 * properties Bank, Branch, PacsCode and MemberNo are marked not modifiable and the other ten are
 * modifiable. Subclasses such as PacsMember inherit this and share the same static maps.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

public abstract class PacsMemberBase extends DMPersist {

	/**
	 * Static, so one map serves this class and every subclass; entries are added only in the
	 * static block below, and getOrderedKeyList sets the order that getLogicalFields reports.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Cached column-to-property map, null until the first getReverseMapping call; volatile so the
	 * assigned map is visible to other threads once set.
	 */
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "PACSMEMMASTER";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_PACS_CODE = "PacsCode";
	public static final String PROP_MEMBER_NO = "MemberNo";
	public static final String PROP_MEMBER_NAME = "MemberName";
	public static final String PROP_CATEGORY_CODE = "CategoryCode";
	public static final String PROP_MEMBER_AGE = "MemberAge";
	public static final String PROP_CUST_ID = "CustId";
	public static final String PROP_CUST_ISN = "CustIsn";
	public static final String PROP_SHARE_ACCT_NO = "ShareAcctNo";
	public static final String PROP_SHARE_AMOUNT = "ShareAmount";
	public static final String PROP_ASSET_REGISTER_SR_NO = "AssetRegisterSrNo";
	public static final String PROP_BPL_NO = "BplNo";
	public static final String PROP_CASTE = "Caste";
	/**
	 * Key properties in key order; getPrimaryKeyFields hands out this same array, so changing an
	 * element changes it for every instance.
	 */
	private static final String primaryKeyFields[] = { PROP_BANK, PROP_BRANCH,
			PROP_PACS_CODE, PROP_MEMBER_NO };

	static {
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
		fieldMap.put(PROP_PACS_CODE, new DbFieldMap(PROP_PACS_CODE, "PACSCODE", "getPacsCode", false));
		fieldMap.put(PROP_MEMBER_NO, new DbFieldMap(PROP_MEMBER_NO, "MEMBERNO", "getMemberNo", false));
		fieldMap.put(PROP_MEMBER_NAME, new DbFieldMap(PROP_MEMBER_NAME, "MEMBERNAME", "getMemberName", true));
		fieldMap.put(PROP_CATEGORY_CODE, new DbFieldMap(PROP_CATEGORY_CODE, "CATEGORYCODE", "getCategoryCode", true));
		fieldMap.put(PROP_MEMBER_AGE, new DbFieldMap(PROP_MEMBER_AGE, "MEMBERAGE", "getMemberAge", true));
		// Property and column names differ here (CustId to CUSTOMERID, CustIsn to CUSTOMERISN), so
		// columns must be looked up through fieldMap rather than derived from the property name.
		fieldMap.put(PROP_CUST_ID, new DbFieldMap(PROP_CUST_ID, "CUSTOMERID", "getCustId", true));
		fieldMap.put(PROP_CUST_ISN, new DbFieldMap(PROP_CUST_ISN, "CUSTOMERISN", "getCustIsn", true));
		fieldMap.put(PROP_SHARE_ACCT_NO, new DbFieldMap(PROP_SHARE_ACCT_NO, "SHAREACNO", "getShareAcctNo", true));
		fieldMap.put(PROP_SHARE_AMOUNT, new DbFieldMap(PROP_SHARE_AMOUNT, "SHAREAMOUNT", "getShareAmount", true));
		fieldMap.put(PROP_ASSET_REGISTER_SR_NO, new DbFieldMap(PROP_ASSET_REGISTER_SR_NO, "ASSETREGSRNO", "getAssetRegisterSrNo", true));
		fieldMap.put(PROP_BPL_NO, new DbFieldMap(PROP_BPL_NO, "BPLNO", "getBplNo", true));
		fieldMap.put(PROP_CASTE, new DbFieldMap(PROP_CASTE, "CASTE", "getCaste", true));
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Builds a new array on each call, so a caller may change it without touching fieldMap.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * For this method and the next two, logicalColName must be a PROP_ name registered in
	 * fieldMap, since the entry is cast and used without a check.
	 */
	public String getDbColumnFor(String logicalColName) {
		return ((DbFieldMap) fieldMap.get(logicalColName)).getDbColName();
	}

	public boolean isModifiable(String logicalColName) {
		return ((DbFieldMap) fieldMap.get(logicalColName)).isModifiable();
	}

	public String getGetterMethodFor(String logicalColName) {
		return ((DbFieldMap) fieldMap.get(logicalColName))
				.getGetterMethodName();
	}

	/**
	 * On the first call, loops over every logical field, asks getDbColumnFor for its column and
	 * stores column to property, so "SHAREACNO" maps back to "ShareAcctNo"; the result is cached
	 * in the static field. Concurrent first calls may each build a map with the same entries, and
	 * the last assignment is kept.
	 */
	public java.util.HashMap getReverseMapping() {
		String[] tmp = getLogicalFields();
		if (tmp == null) {
			return null;
		}
		else if (reverseMapping == null) {
			HashMap map = new HashMap(tmp.length);
			String tmpLogicalField = "";
			String tmpDBField = "";
			for (int i = 0; i < tmp.length; i++) {
				tmpLogicalField = tmp[i];
				tmpDBField = getDbColumnFor(tmpLogicalField);
				map.put(tmpDBField, tmpLogicalField);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	/**
	 * Backing fields for the mapped columns; each has a getter named in fieldMap and a plain
	 * setter that does no checks.
	 */
	private String bank;
	private String branch;
	private int pacsCode;
	private int memberNo;
	private String memberName;
	private int categoryCode;
	private int memberAge;
	private String custId;
	private long custIsn;
	private String shareAcctNo;
	private double shareAmount;
	private String assetRegisterSrNo;
	private String bplNo;
	private int caste;

	public PacsMemberBase() {
		super();
	}

	public PacsMemberBase(javax.sql.RowSet p0) {
		super(p0);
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

	public int getPacsCode() {
		return pacsCode;
	}

	public void setPacsCode(int pacsCode) {
		this.pacsCode = pacsCode;
	}

	public int getMemberNo() {
		return memberNo;
	}

	public void setMemberNo(int memberNo) {
		this.memberNo = memberNo;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public int getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(int categoryCode) {
		this.categoryCode = categoryCode;
	}

	public int getMemberAge() {
		return memberAge;
	}

	public void setMemberAge(int memberAge) {
		this.memberAge = memberAge;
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

	public String getShareAcctNo() {
		return shareAcctNo;
	}

	public void setShareAcctNo(String shareAcctNo) {
		this.shareAcctNo = shareAcctNo;
	}

	public double getShareAmount() {
		return shareAmount;
	}

	public void setShareAmount(double shareAmount) {
		this.shareAmount = shareAmount;
	}

	public String getAssetRegisterSrNo() {
		return assetRegisterSrNo;
	}

	public void setAssetRegisterSrNo(String assetRegisterSrNo) {
		this.assetRegisterSrNo = assetRegisterSrNo;
	}

	public String getBplNo() {
		return bplNo;
	}

	public void setBplNo(String bplNo) {
		this.bplNo = bplNo;
	}

	public int getCaste() {
		return caste;
	}

	public void setCaste(int caste) {
		this.caste = caste;
	}
}
