/*
 * Maps one AGENTRECEIPTSTATUS row to a bean. A static table links eight properties to their
 * columns, getter names and modifiable flags. The key is bank, branch, agent code, book number and
 * receipt number, and status, status date and user id are the only modifiable columns. The
 * instance methods answer lookups by property name, and getReverseMapping caches the
 * column-to-property inverse the first time it is asked for.
 */
package dm.persist.dailydep;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class AgentReceiptStatusBase extends DMPersist {
    // region declarations
	private static DmHashArray fieldMap = new DmHashArray();

	/**
	 * Shared column-to-property cache. It is null until the first getReverseMapping call, and
	 * volatile so a map stored by one thread is seen by the others.
	 */
	private static volatile HashMap reverseMapping = null;

	// table name
	public static final String TABLE_NAME = "AGENTRECEIPTSTATUS";

	// bean properties
	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_AGENT_CODE = "AgentCode";

	public static final String PROP_BOOK_NO = "BookNo";

	public static final String PROP_RECEIPT_NO = "ReceiptNo";

	public static final String PROP_RECEIPT_STATUS = "ReceiptStatus";

	public static final String PROP_STATUS_DATE = "StatusDate";

	public static final String PROP_USER_ID = "UserId";

	// primary key constituents
	private static final String[] primaryKeyFields = { PROP_BANK, PROP_BRANCH,
			PROP_AGENT_CODE, PROP_BOOK_NO, PROP_RECEIPT_NO };

	// endregion

	/*
	 * Populate column headers and respective method names for each column
	 * fieldMap.put(key, new DbFieldMap(logical column name, db column name,
	 * getter method name, modifiable));
	 */
	static {
		// Exactly the five key columns are flagged non-modifiable. Each getter name string matches
		// a getter declared below, so renaming one means changing the other.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank",
				false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", false));
		fieldMap.put(PROP_AGENT_CODE, new DbFieldMap(PROP_AGENT_CODE,
				"AGENTCODE", "getAgentCode", false));
		fieldMap.put(PROP_BOOK_NO, new DbFieldMap(PROP_BOOK_NO, "BOOKNO",
				"getBookNo", false));
		fieldMap.put(PROP_RECEIPT_NO, new DbFieldMap(PROP_RECEIPT_NO,
				"RECEIPTNO", "getReceiptNo", false));
		fieldMap.put(PROP_RECEIPT_STATUS, new DbFieldMap(PROP_RECEIPT_STATUS,
				"RECEIPTSTATUS", "getReceiptStatus", true));
		fieldMap.put(PROP_STATUS_DATE, new DbFieldMap(PROP_STATUS_DATE,
				"STATUSDATE", "getStatusDate", true));
		fieldMap.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID, "USERID",
				"getUserId", true));
	}

	// region method declarations
	public AgentReceiptStatusBase() {
	}

	public AgentReceiptStatusBase(RowSet rs) {
		super(rs);
	}

	/**
	 * Returns the shared static array itself, so writing into it changes the key for every
	 * instance.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Eight property names, one for each put in the static block.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * For example, "ReceiptStatus" gives "RECEIPTSTATUS".
	 */
	public String getDbColumnFor(String property) {
		return ((DbFieldMap) fieldMap.get(property)).getDbColName();
	}

	public boolean isModifiable(String property) {
		return ((DbFieldMap) fieldMap.get(property)).isModifiable();
	}

	public String getGetterMethodFor(String property) {
		return ((DbFieldMap) fieldMap.get(property)).getGetterMethodName();
	}

	public HashMap getReverseMapping() {
		String[] properties = getLogicalFields();

		if (properties == null) {
			return null;
		}

		// Concurrent first callers may each build an eight-entry map with the same content, so
		// whichever is stored last serves later calls.
		if (reverseMapping == null) {
			HashMap map = new HashMap(properties.length);

			for (int i = 0; i < properties.length; i++) {
				String property = properties[i];
				String column = getDbColumnFor(property);
				map.put(column, property);
			}
			reverseMapping = map;
		}

		return (reverseMapping);
	}

	// endregion

	private String bank;

	private String branch;

	private String agentCode;

	/**
	 * An int, while the receipt number below is a long, and both read 0 until set.
	 */
	private int bookNo;

	private long receiptNo;

	/**
	 * Holds a status code, such as the "L" and "I" constants declared in the subclass.
	 */
	private String receiptStatus;

	private Date statusDate;

	private String userId;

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

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public int getBookNo() {
		return bookNo;
	}

	public void setBookNo(int bookNo) {
		this.bookNo = bookNo;
	}

	public long getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(long receiptNo) {
		this.receiptNo = receiptNo;
	}

	public String getReceiptStatus() {
		return receiptStatus;
	}

	public void setReceiptStatus(String receiptStatus) {
		this.receiptStatus = receiptStatus;
	}

	public Date getStatusDate() {
		return statusDate;
	}

	public void setStatusDate(Date statusDate) {
		this.statusDate = statusDate;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
