/*
 * Abstract base that maps one row of table RLSNBATCHHEADER to bean fields, with one getter and
 * setter per column. A static field map, filled once when the class loads, pairs each logical
 * property with its column name, getter name and modifiable flag, and all the lookup methods read
 * it. getReverseMapping inverts that map lazily so column names can be turned back into
 * properties. The four key properties form the primary key and are the only ones flagged as not
 * modifiable. Subclasses inherit this static state, so they all share one field map and one
 * reverse mapping.
 */
package dm.persist.bills;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class RealisationBatchHeaderBase extends DMPersist{

	// member variables
	private static DmHashArray		fieldMap = new DmHashArray();
	/**
	 * Holds the column-to-property map, built on the first getReverseMapping call and shared by
	 * every instance of every subclass. Because the field is volatile, the finished map is visible
	 * to other threads once assigned.
	 */
	private static volatile HashMap			reverseMapping = null;
	public static final String	TABLE_NAME =	"RLSNBATCHHEADER";
	public static final String	PROP_BANK =	"Bank";
	public static final String	PROP_BRANCH =	"Branch";
	public static final String	PROP_RLSN_BATCH_NO =	"RlsnBatchNo";
	public static final String	PROP_RLSN_BATCH_DATE =	"RlsnBatchDate";
	public static final String	PROP_BILL_CHEQUE_TYPE =	"BillChequeType";
	/**
	 * Property names serve as fieldMap keys and also as getter names without the get prefix, e.g.
	 * "ClgScheduleNo" for getClgScheduleNo.
	 */
	public static final String	PROP_MODE_OF_TRANSACTION =	"ModeOfTransaction";
	public static final String	PROP_CLEARING_TYPE =	"ClearingType";
	public static final String	PROP_CLG_SCHEDULE_NO =	"ClgScheduleNo";
	public static final String	PROP_CLG_SCHEDULE_DATE =	"ClgScheduleDate";
	public static final String	PROP_TRANSACTION_BATCH_NO =	"TransactionBatchNo";
	public static final String	PROP_BATCH_STATUS =	"BatchStatus";
	public static final String	PROP_USER_ID =	"UserId";
	public static final String	PROP_OFFICER_ID =	"OfficerId";
	public static final String	PROP_TOTAL_RLSN_AMOUNT =	"TotalRlsnAmount";
	public static final String	PROP_TRANSACTION_TYPE =	"TransactionType";
	public static final String	PROP_DEBIT_ACCT_ISN =	"DebitAcctIsn";
	
	/**
	 * Bank, branch, batch number and batch date together identify a header row.
	 */
	private static final String[] primaryKeyFields = {
		PROP_BANK, PROP_BRANCH, PROP_RLSN_BATCH_NO, PROP_RLSN_BATCH_DATE, 
	};

	static {
		// The four key columns are registered with the flag false and the other twelve with true,
		// so isModifiable returns false only for Bank, Branch, RlsnBatchNo and RlsnBatchDate.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
		fieldMap.put(PROP_RLSN_BATCH_NO, new DbFieldMap(PROP_RLSN_BATCH_NO, "RLSNBATCHNO", "getRlsnBatchNo", false));
		fieldMap.put(PROP_RLSN_BATCH_DATE, new DbFieldMap(PROP_RLSN_BATCH_DATE, "RLSNBATCHDT", "getRlsnBatchDate", false));
		fieldMap.put(PROP_BILL_CHEQUE_TYPE, new DbFieldMap(PROP_BILL_CHEQUE_TYPE, "BILLCHEQUETYPE", "getBillChequeType", true));
		// Column names are abbreviated forms of the property names, e.g. ModeOfTransaction is
		// MODEOFTXN and DebitAcctIsn is DRACCISN. getReverseMapping relies on each column name
		// being distinct.
		fieldMap.put(PROP_MODE_OF_TRANSACTION, new DbFieldMap(PROP_MODE_OF_TRANSACTION, "MODEOFTXN", "getModeOfTransaction", true));
		fieldMap.put(PROP_CLEARING_TYPE, new DbFieldMap(PROP_CLEARING_TYPE, "CLEARINGTYPE", "getClearingType", true));
		fieldMap.put(PROP_CLG_SCHEDULE_NO, new DbFieldMap(PROP_CLG_SCHEDULE_NO, "CLGSCHEDULENO", "getClgScheduleNo", true));
		fieldMap.put(PROP_CLG_SCHEDULE_DATE, new DbFieldMap(PROP_CLG_SCHEDULE_DATE, "CLGSCHEDULEDT", "getClgScheduleDate", true));
		fieldMap.put(PROP_TRANSACTION_BATCH_NO, new DbFieldMap(PROP_TRANSACTION_BATCH_NO, "TXNBATCHNO", "getTransactionBatchNo", true));
		fieldMap.put(PROP_BATCH_STATUS, new DbFieldMap(PROP_BATCH_STATUS, "BATCHSTATUS", "getBatchStatus", true));
		fieldMap.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID, "USERID", "getUserId", true));
		fieldMap.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
		fieldMap.put(PROP_TOTAL_RLSN_AMOUNT, new DbFieldMap(PROP_TOTAL_RLSN_AMOUNT, "TOTALRLSNAMT", "getTotalRlsnAmount", true));
		fieldMap.put(PROP_TRANSACTION_TYPE, new DbFieldMap(PROP_TRANSACTION_TYPE, "TXNTYPE", "getTransactionType", true));
		fieldMap.put(PROP_DEBIT_ACCT_ISN, new DbFieldMap(PROP_DEBIT_ACCT_ISN, "DRACCISN", "getDebitAcctIsn", true));
	}
	//end of static block

	// member variables declaration
	private String	bank;
	private String	branch;
	private long	rlsnBatchNo;
	private java.sql.Date	rlsnBatchDate;
	private String	billChequeType;
	private String	modeOfTransaction;
	private String	clearingType;
	private long	clgScheduleNo;
	private java.sql.Date	clgScheduleDate;
	private long	transactionBatchNo;
	private String	batchStatus;
	private String	userId;
	private String	officerId;
	private double	totalRlsnAmount;
	private String	transactionType;
	private long	debitAcctIsn;
	public RealisationBatchHeaderBase(){
		// do nothing;
	}
	public RealisationBatchHeaderBase(RowSet rs){
		super(rs);
	}
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}		
	/**
	 * Turns fieldMap's ordered key list into a String array, which the other lookups and
	 * getReverseMapping walk through.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList().toArray( new String[0]);
	}
	/**
	 * Looks up the DbFieldMap by property name, as the next two methods also do, so the argument
	 * must be one of the PROP_ names registered above.
	 */
	public String getDbColumnFor(String property){
		DbFieldMap dfm = (DbFieldMap) fieldMap.get(property);
		return dfm.getDbColName();		
	}
	public boolean isModifiable(String property){
		DbFieldMap dfm = (DbFieldMap) fieldMap.get(property);
		return dfm.isModifiable();		
	}
	public String getGetterMethodFor(String property){
		DbFieldMap dfm = (DbFieldMap) fieldMap.get(property);
		return dfm.getGetterMethodName();		
	}
	/**
	 * Builds the column-to-property map once and returns the same instance afterwards. Each
	 * logical field goes through getDbColumnFor and is stored with its column as the key, so
	 * "CLGSCHEDULEDT" maps back to "ClgScheduleDate". Concurrent first calls may each build a map;
	 * the last assignment wins, and the entries are the same.
	 */
	public HashMap getReverseMapping(){
		String[] logicalFields = getLogicalFields();
		if (logicalFields==null){
			return null;
		}
		if (reverseMapping==null){
			// The map ends with one entry per property, since each of the sixteen properties has
			// its own column.
			HashMap map = new HashMap(logicalFields.length);
			for(int i=0; i<logicalFields.length; i++){
				String key = logicalFields[i];
				String value = getDbColumnFor(key);
				map.put(value,key);
			}
			// The map is assigned only after the loop fills it, so a reader of the volatile field
			// never sees a partial map.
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

	public long getRlsnBatchNo() {
		return rlsnBatchNo;
	}

	public void setRlsnBatchNo(long rlsnBatchNo) {
		this.rlsnBatchNo = rlsnBatchNo;
	}

	public java.sql.Date getRlsnBatchDate() {
		return rlsnBatchDate;
	}

	public void setRlsnBatchDate(java.sql.Date rlsnBatchDate) {
		this.rlsnBatchDate = rlsnBatchDate;
	}

	public String getBillChequeType() {
		return billChequeType;
	}

	public void setBillChequeType(String billChequeType) {
		this.billChequeType = billChequeType;
	}

	public String getModeOfTransaction() {
		return modeOfTransaction;
	}

	public void setModeOfTransaction(String modeOfTransaction) {
		this.modeOfTransaction = modeOfTransaction;
	}

	public String getClearingType() {
		return clearingType;
	}

	public void setClearingType(String clearingType) {
		this.clearingType = clearingType;
	}

	public long getClgScheduleNo() {
		return clgScheduleNo;
	}

	public void setClgScheduleNo(long clgScheduleNo) {
		this.clgScheduleNo = clgScheduleNo;
	}

	public java.sql.Date getClgScheduleDate() {
		return clgScheduleDate;
	}

	public void setClgScheduleDate(java.sql.Date clgScheduleDate) {
		this.clgScheduleDate = clgScheduleDate;
	}

	public long getTransactionBatchNo() {
		return transactionBatchNo;
	}

	public void setTransactionBatchNo(long transactionBatchNo) {
		this.transactionBatchNo = transactionBatchNo;
	}

	public String getBatchStatus() {
		return batchStatus;
	}

	public void setBatchStatus(String batchStatus) {
		this.batchStatus = batchStatus;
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

	public double getTotalRlsnAmount() {
		return totalRlsnAmount;
	}

	public void setTotalRlsnAmount(double totalRlsnAmount) {
		this.totalRlsnAmount = totalRlsnAmount;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public long getDebitAcctIsn() {
		return debitAcctIsn;
	}

	public void setDebitAcctIsn(long debitAcctIsn) {
		this.debitAcctIsn = debitAcctIsn;
	}

	
	// end of getter and setter methods
}
