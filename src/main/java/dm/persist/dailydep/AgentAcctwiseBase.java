/*
 * Maps one ACCTWISECOLLDETAILS row to a bean. A static table links fifteen properties to their
 * columns, getter names and modifiable flags, and the instance methods answer lookups by property
 * name. The key is bank, branch, agent code, collection date and collection account ISN.
 * getReverseMapping lazily builds and caches the column-to-property inverse, shared by all
 * instances. The fields and accessors below hold one row's values, with primitives defaulting to 0
 * or false until set.
 */
package dm.persist.dailydep;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class AgentAcctwiseBase extends DMPersist {
    // region declarations
	private static DmHashArray fieldMap = new DmHashArray();

	/**
	 * Shared column-to-property cache. It is null until the first getReverseMapping call, and
	 * volatile so a map stored by one thread is seen by the others.
	 */
	private static volatile HashMap reverseMapping = null;

	// table name
	public static final String TABLE_NAME = "ACCTWISECOLLDETAILS";

	// bean properties
	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_AGENT_CODE = "AgentCode";

	public static final String PROP_COLLECTION_DATE = "CollectionDate";

	public static final String PROP_COLLECTION_BRANCH = "CollectionBranch";

	public static final String PROP_COLLECTION_MODULE = "CollectionModule";

	public static final String PROP_COLLECTION_SCHEME = "CollectionScheme";

	public static final String PROP_COLLECTION_ACCT_NO = "CollectionAcctNo";

	public static final String PROP_COLLECTION_ACCT_ISN = "CollectionAcctIsn";

	public static final String PROP_COLLECTION_AMOUNT = "CollectionAmount";

	public static final String PROP_RECEIPT_NO = "ReceiptNo";

	public static final String PROP_ENTERED_DATE = "EnteredDate";

	public static final String PROP_IS_PROCESSED = "isProcessed";

	public static final String PROP_BOOK_NO = "BookNo";

	public static final String PROP_IS_COMMISSION_APPLY = "isCommissionApply";

	// primary key constituents
	private static final String[] primaryKeyFields = { PROP_BANK, PROP_BRANCH,
			PROP_AGENT_CODE, PROP_COLLECTION_DATE, PROP_COLLECTION_ACCT_ISN };

	// endregion

	/*
	 * Populate column headers and respective method names for each column
	 * fieldMap.put(key, new DbFieldMap(logical column name, db column name,
	 * getter method name, modifiable)); fieldMap is a DmHashArray
	 */
    static {
		// Exactly the five key columns are flagged non-modifiable. CollectionAcctIsn is part of
		// the key and fixed, while CollectionAcctNo is not part of the key and stays modifiable.
		// Several columns are shortened, e.g. CollectionBranch maps to COLLBRANCH.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank",
				false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", false));
		fieldMap.put(PROP_AGENT_CODE, new DbFieldMap(PROP_AGENT_CODE,
				"AGENTCODE", "getAgentCode", false));
		fieldMap.put(PROP_COLLECTION_DATE, new DbFieldMap(
				PROP_COLLECTION_DATE, "COLLECTIONDATE", "getCollectionDate",
				false));
		fieldMap.put(PROP_COLLECTION_BRANCH, new DbFieldMap(
				PROP_COLLECTION_BRANCH, "COLLBRANCH", "getCollectionBranch",
				true));
		fieldMap.put(PROP_COLLECTION_MODULE, new DbFieldMap(
				PROP_COLLECTION_MODULE, "COLLMODULE", "getCollectionModule",
				true));
		fieldMap.put(PROP_COLLECTION_SCHEME, new DbFieldMap(
				PROP_COLLECTION_SCHEME, "COLLSCHEME", "getCollectionScheme",
				true));
		fieldMap.put(PROP_COLLECTION_ACCT_NO, new DbFieldMap(
				PROP_COLLECTION_ACCT_NO, "COLLACCOUNTNO",
				"getCollectionAcctNo", true));
		fieldMap.put(PROP_COLLECTION_ACCT_ISN, new DbFieldMap(
				PROP_COLLECTION_ACCT_ISN, "COLLACCOUNTISN",
				"getCollectionAcctIsn", false));
		fieldMap.put(PROP_COLLECTION_AMOUNT, new DbFieldMap(
				PROP_COLLECTION_AMOUNT, "COLLECTIONAMT",
				"getCollectionAmount", true));
		fieldMap.put(PROP_RECEIPT_NO, new DbFieldMap(PROP_RECEIPT_NO,
				"RECEIPTNO", "getReceiptNo", true));
		fieldMap.put(PROP_ENTERED_DATE, new DbFieldMap(PROP_ENTERED_DATE,
				"ENTEREDDATE", "getEnteredDate", true));
		// The two boolean properties are keyed with a lowercase "is" and use "is" getters. Their
		// setters below are setIsProcessed and setIsCommissionApply, so property, getter and
		// setter names follow different patterns.
		fieldMap.put(PROP_IS_PROCESSED, new DbFieldMap(PROP_IS_PROCESSED,
				"PROCESSED", "isProcessed", true));
		fieldMap.put(PROP_BOOK_NO, new DbFieldMap(PROP_BOOK_NO, "BOOKNO",
				"getBookNo", true));
		fieldMap.put(PROP_IS_COMMISSION_APPLY, new DbFieldMap(
				PROP_IS_COMMISSION_APPLY, "COMMAPPLY", "isCommissionApply",
				true));
	}

	// region method declarations
	public AgentAcctwiseBase() {
	}

	public AgentAcctwiseBase(RowSet rs) {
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
	 * Fifteen property names, one for each put in the static block.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * For example, "CollectionAmount" gives "COLLECTIONAMT" and "isProcessed" gives "PROCESSED".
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

	/**
	 * Inverts the table, e.g. "COLLACCOUNTISN" leads back to "CollectionAcctIsn".
	 */
	public HashMap getReverseMapping() {
		String[] properties = getLogicalFields();

		if (properties == null) {
			return null;
		}

		// Concurrent first callers may each build a map. All copies hold the same fifteen entries,
		// so whichever is stored last serves later calls.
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
	 * A java.sql.Date, so it carries a calendar date without a time of day.
	 */
	private Date collectionDate;

	private String collectionBranch;

	private String collectionModule;

	private String collectionScheme;

	private String collectionAcctNo;

	private long collectionAcctIsn;

	/**
	 * A primitive double, so it reads 0.0 until set.
	 */
	private double collectionAmount;

	private long receiptNo;

	private Date enteredDate;

	/**
	 * The backing field for the "isProcessed" property, read through isProcessed and written
	 * through setIsProcessed.
	 */
	private boolean processed;

	private int bookNo;

	private boolean commissionApply;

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

	public Date getCollectionDate() {
		return collectionDate;
	}

	public void setCollectionDate(Date collectionDate) {
		this.collectionDate = collectionDate;
	}

	public String getCollectionBranch() {
		return collectionBranch;
	}

	public void setCollectionBranch(String collectionBranch) {
		this.collectionBranch = collectionBranch;
	}

	public String getCollectionModule() {
		return collectionModule;
	}

	public void setCollectionModule(String collectionModule) {
		this.collectionModule = collectionModule;
	}

	public String getCollectionScheme() {
		return collectionScheme;
	}

	public void setCollectionScheme(String collectionScheme) {
		this.collectionScheme = collectionScheme;
	}

	public String getCollectionAcctNo() {
		return collectionAcctNo;
	}

	public void setCollectionAcctNo(String collectionAcctNo) {
		this.collectionAcctNo = collectionAcctNo;
	}

	public long getCollectionAcctIsn() {
		return collectionAcctIsn;
	}

	public void setCollectionAcctIsn(long collectionAcctIsn) {
		this.collectionAcctIsn = collectionAcctIsn;
	}

	public double getCollectionAmount() {
		return collectionAmount;
	}

	public void setCollectionAmount(double collectionAmount) {
		this.collectionAmount = collectionAmount;
	}

	public long getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(long receiptNo) {
		this.receiptNo = receiptNo;
	}

	public Date getEnteredDate() {
		return enteredDate;
	}

	public void setEnteredDate(Date enteredDate) {
		this.enteredDate = enteredDate;
	}

	public boolean isProcessed() {
		return processed;
	}

	/**
	 * The setter is named setIsProcessed even though the field is processed and the getter is
	 * isProcessed.
	 */
	public void setIsProcessed(boolean isProcessed) {
		this.processed = isProcessed;
	}

	public int getBookNo() {
		return bookNo;
	}

	public void setBookNo(int bookNo) {
		this.bookNo = bookNo;
	}

	public boolean isCommissionApply() {
		return commissionApply;
	}

	/**
	 * The name follows the same pattern as setIsProcessed: it writes the commissionApply field
	 * read by isCommissionApply.
	 */
	public void setIsCommissionApply(boolean isCommissionApply) {
		this.commissionApply = isCommissionApply;
	}


}
