package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Abstract persistence base for the EMAILSCHEDULE table. The static fieldMap is shared by every
 * instance and is filled once, when the class loads, so all instances see the same field-to-column
 * mapping.
 */
public abstract class EmailScheduleBase extends DMPersist {
	// The fieldMap variable maintains an instance of business or logical field and
	// db-column name and other attributes of each field.
	// The key of the map is the name of business type attribute.
	// value is a DbFieldMap containing db-columns and other attributes
	private static DmHashArray fieldMap= new DmHashArray();
	// reverseMapping is a map keyed by name of the db-columns and value is the
	// name of business type attribute.
	// keyed by dbcolumns of the table


	private static volatile HashMap reverseMapping= null;


	public static final String TABLE_NAME= "EMAILSCHEDULE";
	/* Constants for various business attributes */

	public static final String PROP_BANK= "Bank";
	public static final String PROP_BRANCH= "Branch";
	public static final String PROP_MODULE= "Module";
	public static final String PROP_SCHEME= "Scheme";
	public static final String PROP_ACCT_NO= "AcctNo";
	public static final String PROP_REPORTSRNO= "Reportsrno";
	public static final String PROP_REPORTNAME= "Reportname";
	public static final String PROP_FROMDATE= "Fromdate";
	public static final String PROP_TODATE= "Todate";
	public static final String PROP_EMAILSEQ= "Emailseq";
	public static final String PROP_NEXTREPDATE= "Nextrepdate";
	public static final String PROP_EMAIL_ID= "EmailId";

	// A primary key is a set of columns identifying a unique row


	private static final String[] primaryKeyFields= {};

	
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	private long reportsrno;
	private String reportname;
	private Date fromdate;
	private Date todate;
	private String emailseq;
	private Date nextrepdate;
	private String emailId;

	/*
	 * The following code declares field property of each field and also maintains a
	 * hash of business level attribute names and dbcolumn names
	 */

	// fieldMap is initialized with business type attributes as keys and
	// db-column to attribute mapping
	static {
		// Each entry pairs a business attribute with its column and the name of its getter. The
		// getter name is stored as text, so renaming a getter means changing its string here as
		// well. Only AcctNo maps to a column with a different name, ACCOUNTNO.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
		fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
		fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
		fieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
		fieldMap.put(PROP_REPORTSRNO, new DbFieldMap(PROP_REPORTSRNO, "REPORTSRNO", "getReportsrno", true));
		fieldMap.put(PROP_REPORTNAME, new DbFieldMap(PROP_REPORTNAME, "REPORTNAME", "getReportname", true));
		fieldMap.put(PROP_FROMDATE, new DbFieldMap(PROP_FROMDATE, "FROMDATE", "getFromdate", true));
		fieldMap.put(PROP_TODATE, new DbFieldMap(PROP_TODATE, "TODATE", "getTodate", true));
		fieldMap.put(PROP_EMAILSEQ, new DbFieldMap(PROP_EMAILSEQ, "EMAILSEQ", "getEmailseq", true));
		fieldMap.put(PROP_NEXTREPDATE, new DbFieldMap(PROP_NEXTREPDATE, "NEXTREPDATE", "getNextrepdate", true));
		fieldMap.put(PROP_EMAIL_ID, new DbFieldMap(PROP_EMAIL_ID, "EMAILID", "getEmailId", true));
	}

	// Default Constructor
	public EmailScheduleBase() {
		super();
	}

	// Constructor with RowSet
	public EmailScheduleBase(RowSet rs) {
		super(rs);
	}

	// Utility Methods

	public String[] getPrimaryKeyFields() {
		// The key list for this table is empty, so callers get a zero-length array, not null. The
		// same static array is returned to every caller.
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * This method returns an array of all logical field names of the table
	 * associated with this table.
	 **/
	public String[] getLogicalFields() {
		// Passing new String[0] lets toArray size the result to match the number of registered
		// fields, twelve here.
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	public String getDbColumnFor(String fieldName) {
		// Only names registered in the static block have an entry in fieldMap, so pass one of the
		// PROP_ constants.
		return ((DbFieldMap) fieldMap.get(fieldName)).getDbColName();
	}

	public boolean isModifiable(String fieldName) {
		return ((DbFieldMap) fieldMap.get(fieldName)).isModifiable();
	}

	public String getGetterMethodFor(String fieldName) {
		return ((DbFieldMap) fieldMap.get(fieldName)).getGetterMethodName();
	}

	/**
	 * Builds the column-to-attribute map on the first call and keeps it in a static field, so
	 * every instance shares it. For example, ACCOUNTNO maps back to AcctNo.
	 */
	public HashMap getReverseMapping() {
		String[] fields= getLogicalFields();
		String dbColumn;
		if (fields == null) {
			return null;
		}

		// The map is built only once. This is enough because fieldMap is filled only in the static
		// block and never changes afterwards.
		if (reverseMapping == null) {
			HashMap map= new HashMap(fields.length);
			for (int i= 0; i < fields.length; i++) {
				String fieldName= fields[i];
				dbColumn= getDbColumnFor(fieldName);
				map.put(dbColumn, fieldName);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	/** Getter and setter methods for all attributes of the entity */

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank= bank;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch= branch;
	}

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module= module;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme= scheme;
	}

	public String getAcctNo() {
		return acctNo;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo= acctNo;
	}

	/**
	 * Defaults to 0 until it is set or loaded.
	 */
	public long getReportsrno() {
		return reportsrno;
	}

	public void setReportsrno(long reportsrno) {
		this.reportsrno= reportsrno;
	}

	public String getReportname() {
		return reportname;
	}

	public void setReportname(String reportname) {
		this.reportname= reportname;
	}

	public Date getFromdate() {
		return fromdate;
	}

	public void setFromdate(Date fromdate) {
		this.fromdate= fromdate;
	}

	public Date getTodate() {
		return todate;
	}

	public void setTodate(Date todate) {
		this.todate= todate;
	}

	public String getEmailseq() {
		return emailseq;
	}

	public void setEmailseq(String emailseq) {
		this.emailseq= emailseq;
	}

	public Date getNextrepdate() {
		return nextrepdate;
	}

	public void setNextrepdate(Date nextrepdate) {
		this.nextrepdate= nextrepdate;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId= emailId;
	}

}
