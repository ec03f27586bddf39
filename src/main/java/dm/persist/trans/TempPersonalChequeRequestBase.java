/*
 * Describes one row of the TMPPERCHQREQ table as a bean of thirteen properties, each bound by the
 * static fieldMappings table to a database column and a getter name. The mapping methods answer
 * their questions by looking up a property name in that table. getReverseMapping turns the table
 * around, from column to property, builds the result once and caches it in a static field shared
 * by every instance. Values come in through the RowSet constructor or the setters and go out
 * through the getters named in the table.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class TempPersonalChequeRequestBase extends DMPersist {

	/**
	 * Keyed by the PROP_ names. Each value is a DbFieldMap holding the column name, the getter
	 * name and a modifiable flag; it is filled once in the static block and shared by all
	 * instances.
	 */
	private static DmHashArray fieldMappings;

	/**
	 * Column-to-property cache built lazily by getReverseMapping; volatile so that a thread that
	 * sees it non-null also sees the filled map.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "TMPPERCHQREQ";

	public static final String PROP_BRACH_ID = "BrachId";

	public static final String PROP_REQUEST_NO = "RequestNo";

	public static final String PROP_CUST_MICR_CODE = "CustMicrCode";

	public static final String PROP_DATA_GEN_DATE = "DataGenDate";

	public static final String PROP_REC_SERIAL_NO = "RecSerialNo";

	public static final String PROP_BOOK_SIZE = "BookSize";

	public static final String PROP_NO_OF_BOOKS = "NoOfBooks";

	public static final String PROP_CHQ_FROM = "ChqFrom";

	public static final String PROP_SCHEME_NAME = "SchemeName";

	public static final String PROP_TR_CODE = "TrCode";

	public static final String PROP_CHQ_SERIES = "ChqSeries";

	public static final String PROP_ISSUE_DATE = "IssueDate";

	public static final String PROP_ISSUE_BRANCH = "IssueBranch";

	/**
	 * Empty, so this table declares no key property; getPrimaryKeyFields returns this same array
	 * on every call.
	 */
	private static final String[] primaryKeyFields = new String[] {};

	static {
		// Every entry here is marked modifiable (true). The getter-name strings must stay equal to
		// the real method names below, since getGetterMethodFor hands out only these strings.
		fieldMappings = new DmHashArray();
		fieldMappings.put(PROP_BRACH_ID, new DbFieldMap(PROP_BRACH_ID,
				"BRACHID", "getBrachId", true));
		fieldMappings.put(PROP_REQUEST_NO, new DbFieldMap(PROP_REQUEST_NO,
				"REQUESTNO", "getRequestNo", true));
		fieldMappings.put(PROP_CUST_MICR_CODE, new DbFieldMap(
				PROP_CUST_MICR_CODE, "CUSTMICRCODE", "getCustMicrCode", true));
		fieldMappings.put(PROP_DATA_GEN_DATE, new DbFieldMap(
				PROP_DATA_GEN_DATE, "DATAGENDATE", "getDataGenDate", true));
		fieldMappings.put(PROP_REC_SERIAL_NO, new DbFieldMap(
				PROP_REC_SERIAL_NO, "RECSERIALNO", "getRecSerialNo", true));
		fieldMappings.put(PROP_BOOK_SIZE, new DbFieldMap(PROP_BOOK_SIZE,
				"BOOKSIZE", "getBookSize", true));
		fieldMappings.put(PROP_NO_OF_BOOKS, new DbFieldMap(PROP_NO_OF_BOOKS,
				"NOOFBOOKS", "getNoOfBooks", true));
		fieldMappings.put(PROP_CHQ_FROM, new DbFieldMap(PROP_CHQ_FROM,
				"CHQFROM", "getChqFrom", true));
		fieldMappings.put(PROP_SCHEME_NAME, new DbFieldMap(PROP_SCHEME_NAME,
				"SCHEMENAME", "getSchemeName", true));
		fieldMappings.put(PROP_TR_CODE, new DbFieldMap(PROP_TR_CODE, "TRCODE",
				"getTrCode", true));
		fieldMappings.put(PROP_CHQ_SERIES, new DbFieldMap(PROP_CHQ_SERIES,
				"CHQSERIES", "getChqSeries", true));
		fieldMappings.put(PROP_ISSUE_DATE, new DbFieldMap(PROP_ISSUE_DATE,
				"ISSUEDATE", "getIssueDate", true));
		fieldMappings.put(PROP_ISSUE_BRANCH, new DbFieldMap(PROP_ISSUE_BRANCH,
				"ISSUEBRANCH", "getIssueBranch", true));
	}

	private String brachId;

	private long requestNo;

	private String custMicrCode;

	private Date dataGenDate;

	private long recSerialNo;

	private int bookSize;

	private long noOfBooks;

	private long chqFrom;

	private String schemeName;

	private int trCode;

	private String chqSeries;

	private Date issueDate;

	private String issueBranch;

	/**
	 * Leaves the String and Date fields null and the numeric fields 0 until the setters run.
	 */
	public TempPersonalChequeRequestBase() {

	}

	/**
	 * Hands the row set to the DMPersist constructor; no field of this class is assigned here.
	 */
	public TempPersonalChequeRequestBase(RowSet rs) {
		super(rs);
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Returns the property names as listed by fieldMappings.getOrderedKeyList(), converted to a
	 * String array.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMappings.getOrderedKeyList().toArray(
				new String[0]);
	}

	/**
	 * The name must be a PROP_ key registered in the static block, because the entry found is used
	 * without a null check. Example: "RequestNo" gives "REQUESTNO".
	 */
	public String getDbColumnFor(String fieldname) {
		return ((DbFieldMap) fieldMappings.get(fieldname)).getDbColName();
	}

	/**
	 * Same lookup as getDbColumnFor; in this table it yields true for every registered property.
	 */
	public boolean isModifiable(String fieldname) {
		return ((DbFieldMap) fieldMappings.get(fieldname)).isModifiable();
	}

	/**
	 * Returns the getter name recorded in the map, e.g. "CustMicrCode" gives "getCustMicrCode";
	 * nothing here checks that the method exists.
	 */
	public String getGetterMethodFor(String fieldname) {
		return ((DbFieldMap) fieldMappings.get(fieldname)).getGetterMethodName();
	}

	/**
	 * Inverts fieldMappings so that a database column name finds its property, e.g. "ISSUEBRANCH"
	 * maps to "IssueBranch".
	 */
	public HashMap getReverseMapping() {
		String[] field = getLogicalFields();
		if (field != null) {
			// Built only on the first call. Two threads arriving together may each build a map;
			// both hold identical entries, and whichever is stored last serves all later calls.
			if (reverseMapping == null) {
				HashMap map = new HashMap(field.length);
				for (int i = 0; i < field.length; i++) {
					String fieldName = field[i];
					String DbCol = getDbColumnFor(fieldName);
					map.put(DbCol, fieldName);
				}
				// Assigned only after the loop finishes, so no caller sees a partly filled map
				// through the field.
				reverseMapping = map;
			}
			return reverseMapping;
		} else {
			return null;
		}
	}

	/**
	 * Getter method for brachId
	 * 
	 * @return String
	 */
	public String getBrachId() {
		return brachId;
	}

	/**
	 * 
	 * Setter method for brachId
	 */
	public void setBrachId(String s) {
		this.brachId = s;
	}

	/**
	 * Getter method for requestNo
	 * 
	 * @return long
	 */
	public long getRequestNo() {
		return requestNo;
	}

	/**
	 * 
	 * Setter method for requestNo
	 */
	public void setRequestNo(long l) {
		this.requestNo = l;
	}

	/**
	 * Getter method for custMicrCode
	 * 
	 * @return String
	 */
	public String getCustMicrCode() {
		return custMicrCode;
	}

	/**
	 * 
	 * Setter method for custMicrCode
	 */
	public void setCustMicrCode(String s) {
		this.custMicrCode = s;
	}

	/**
	 * Getter method for dataGenDate
	 * 
	 * @return Date
	 */
	public Date getDataGenDate() {
		return dataGenDate;
	}

	/**
	 * 
	 * Setter method for dataGenDate
	 */
	public void setDataGenDate(Date d) {
		this.dataGenDate = d;
	}

	/**
	 * Getter method for recSerialNo
	 * 
	 * @return long
	 */
	public long getRecSerialNo() {
		return recSerialNo;
	}

	/**
	 * 
	 * Setter method for recSerialNo
	 */
	public void setRecSerialNo(long l) {
		this.recSerialNo = l;
	}

	/**
	 * Getter method for bookSize
	 * 
	 * @return int
	 */
	public int getBookSize() {
		return bookSize;
	}

	/**
	 * 
	 * Setter method for bookSize
	 */
	public void setBookSize(int i) {
		this.bookSize = i;
	}

	/**
	 * Getter method for noOfBooks
	 * 
	 * @return long
	 */
	public long getNoOfBooks() {
		return noOfBooks;
	}

	/**
	 * 
	 * Setter method for noOfBooks
	 */
	public void setNoOfBooks(long l) {
		this.noOfBooks = l;
	}

	/**
	 * Getter method for chqFrom
	 * 
	 * @return long
	 */
	public long getChqFrom() {
		return chqFrom;
	}

	/**
	 * 
	 * Setter method for chqFrom
	 */
	public void setChqFrom(long l) {
		this.chqFrom = l;
	}

	/**
	 * Getter method for schemeName
	 * 
	 * @return String
	 */
	public String getSchemeName() {
		return schemeName;
	}

	/**
	 * 
	 * Setter method for schemeName
	 */
	public void setSchemeName(String s) {
		this.schemeName = s;
	}

	/**
	 * Getter method for trCode
	 * 
	 * @return int
	 */
	public int getTrCode() {
		return trCode;
	}

	/**
	 * 
	 * Setter method for trCode
	 */
	public void setTrCode(int i) {
		this.trCode = i;
	}

	/**
	 * Getter method for chqSeries
	 * 
	 * @return String
	 */
	public String getChqSeries() {
		return chqSeries;
	}

	/**
	 * 
	 * Setter method for chqSeries
	 */
	public void setChqSeries(String s) {
		this.chqSeries = s;
	}

	/**
	 * Getter method for issueDate
	 * 
	 * @return Date
	 */
	public Date getIssueDate() {
		return issueDate;
	}

	/**
	 * 
	 * Setter method for issueDate
	 */
	public void setIssueDate(Date d) {
		this.issueDate = d;
	}

	/**
	 * Getter method for issueBranch
	 * 
	 * @return String
	 */
	public String getIssueBranch() {
		return issueBranch;
	}

	/**
	 * 
	 * Setter method for issueBranch
	 */
	public void setIssueBranch(String s) {
		this.issueBranch = s;
	}
}
