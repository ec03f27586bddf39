/*
 * Describes how one BILLSDOCUMENTS row maps onto bean properties, on the same pattern as the other
 * bills base classes but built on DMPersist. A static field map ties each property to its column,
 * its getter name and a modifiable flag, and the lookup methods read single entries from it.
 * getReverseMapping builds a column-to-property map once and keeps it in a static cache. Every
 * entry is marked modifiable and no primary-key fields are declared.
 */
package dm.persist.bills;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class BillsDocumentBase extends DMPersist {

	/**
	 * Shared by every instance and filled only by the static block below, so it is fixed once the
	 * class is loaded.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Null until the first getReverseMapping call. It is volatile so the built map is visible to
	 * other threads; concurrent first calls each build an equal map.
	 */
	private static volatile HashMap reverseMappingCache = null;

	public static final String TABLE_NAME = "BILLSDOCUMENTS";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_BILL_CHEQUE_TYPE = "BillChequeType";
	public static final String PROP_BILL_SCHEME = "BillScheme";
	public static final String PROP_BILL_SERIAL_NO = "BillSerialNo";
	public static final String PROP_DOCUMENT_CODE = "DocumentCode";
	public static final String PROP_DOCUMENT_NO = "DocumentNo";
	public static final String PROP_DOCUMENT_DATE = "DocumentDate";
	public static final String PROP_MEMO = "Memo";
	public static final String PROP_NUM_COPIES = "NumCopies";

	/**
	 * Empty, so getPrimaryKeyFields returns a zero-length array and no property is treated as part
	 * of a key.
	 */
	private static final String[] primaryKeyFields = {};

	static {
		// Each entry is the property name, the column name, the getter name returned by
		// getGetterMethodFor, and a modifiable flag; every entry here passes true.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
		fieldMap.put(PROP_BILL_CHEQUE_TYPE, new DbFieldMap(PROP_BILL_CHEQUE_TYPE, "BILLCHEQUETYPE", "getBillChequeType", true));
		fieldMap.put(PROP_BILL_SCHEME, new DbFieldMap(PROP_BILL_SCHEME, "BILLSCHEME", "getBillScheme", true));
		// Several columns are abbreviated and differ from their property names: BillSerialNo maps
		// to BILLSRLNO, DocumentDate to DOCUMENTDT and NumCopies to NOOFCOPIES.
		fieldMap.put(PROP_BILL_SERIAL_NO, new DbFieldMap(PROP_BILL_SERIAL_NO, "BILLSRLNO", "getBillSerialNo", true));
		fieldMap.put(PROP_DOCUMENT_CODE, new DbFieldMap(PROP_DOCUMENT_CODE, "DOCUMENTCODE", "getDocumentCode", true));
		fieldMap.put(PROP_DOCUMENT_NO, new DbFieldMap(PROP_DOCUMENT_NO, "DOCUMENTNO", "getDocumentNo", true));
		fieldMap.put(PROP_DOCUMENT_DATE, new DbFieldMap(PROP_DOCUMENT_DATE, "DOCUMENTDT", "getDocumentDate", true));
		fieldMap.put(PROP_MEMO, new DbFieldMap(PROP_MEMO, "MEMO", "getMemo", true));
		fieldMap.put(PROP_NUM_COPIES, new DbFieldMap(PROP_NUM_COPIES, "NOOFCOPIES", "getNumCopies", true));
	}

	private String bank;
	private String branch;
	private String billChequeType;
	private String billScheme;
	private String billSerialNo;
	private String documentCode;
	private String documentNo;
	/**
	 * A java.sql.Date, matching the date column DOCUMENTDT.
	 */
	private java.sql.Date documentDate;
	private String memo;
	/**
	 * A primitive int, so an unset value reads as 0 rather than null.
	 */
	private int numCopies;

	public BillsDocumentBase() {
	}

	public BillsDocumentBase(RowSet rowSet) {
		super(rowSet);
	}

	/**
	 * Returns the shared static array; it is empty for this table.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Builds a new array on each call from the map's ordered key list, giving ten property names.
	 */
	public String[] getLogicalFields() {
		return (String[]) (fieldMap.getOrderedKeyList().toArray(new String[0]));
	}

	/**
	 * logicalField must be one of the PROP_ names; for example, PROP_NUM_COPIES gives
	 * "NOOFCOPIES".
	 */
	public String getDbColumnFor(String logicalField) {
		DbFieldMap map = (DbFieldMap) fieldMap.get(logicalField);
		return map.getDbColName();
	}

	public boolean isModifiable(String logicalField) {
		DbFieldMap map = (DbFieldMap) fieldMap.get(logicalField);
		return map.isModifiable();
	}

	public String getGetterMethodFor(String logicalField) {
		DbFieldMap map = (DbFieldMap) fieldMap.get(logicalField);
		return map.getGetterMethodName();
	}

	/**
	 * Inverts the field map so that a column name finds its property, e.g. "DOCUMENTDT" gives
	 * "DocumentDate". It is built on the first call and reused afterwards, and the returned map is
	 * the shared cache.
	 */
	public HashMap getReverseMapping() {
		String[] fields = getLogicalFields();
		if (fields == null)
			return null;
		if (reverseMappingCache == null) {
			HashMap map = new HashMap(fields.length);
			for (int i = 0; i < fields.length; i++) {
				final String logicalField = fields[i];
				final String dbColName = getDbColumnFor(logicalField);
				map.put(dbColName, logicalField);
			}
			reverseMappingCache = map;
		}
		return reverseMappingCache;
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

	public String getBillChequeType() {
		return billChequeType;
	}

	public void setBillChequeType(String billChequeType) {
		this.billChequeType = billChequeType;
	}

	public String getBillScheme() {
		return billScheme;
	}

	public void setBillScheme(String billScheme) {
		this.billScheme = billScheme;
	}

	public String getBillSerialNo() {
		return billSerialNo;
	}

	public void setBillSerialNo(String billSerialNo) {
		this.billSerialNo = billSerialNo;
	}

	public String getDocumentCode() {
		return documentCode;
	}

	public void setDocumentCode(String documentCode) {
		this.documentCode = documentCode;
	}

	public String getDocumentNo() {
		return documentNo;
	}

	public void setDocumentNo(String documentNo) {
		this.documentNo = documentNo;
	}

	public java.sql.Date getDocumentDate() {
		return documentDate;
	}

	public void setDocumentDate(java.sql.Date documentDate) {
		this.documentDate = documentDate;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public int getNumCopies() {
		return numCopies;
	}

	public void setNumCopies(int numCopies) {
		this.numCopies = numCopies;
	}

}
