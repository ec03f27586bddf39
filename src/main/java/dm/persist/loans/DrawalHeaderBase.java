/*
 * Maps one row of the DRAWLHEADER table to a Java object for the DMPersist layer. A static table,
 * filled once when the class loads, pairs each logical property name with its database column, the
 * name of its getter and a flag saying whether the column may be modified. The instance methods
 * answer the parent's questions about the table, its key, its columns and its getters from that
 * table. getReverseMapping inverts the table once and caches the result for all instances. The
 * remaining fields hold one row's values behind plain getters and setters.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;
import java.util.List;

import javax.sql.RowSet;

public abstract class DrawalHeaderBase extends DMPersist {

	/**
	 * Shared by every instance and filled by the static block before any instance can exist. It is
	 * keyed by logical property name, and getLogicalFields reads the keys back through
	 * getOrderedKeyList.
	 */
	private static DmHashArray fieldMappings;
	/**
	 * Lazily built map from column name to property name, shared by all instances. It is volatile
	 * so a thread that reads a non-null value sees the map another thread filled. Two threads that
	 * both find it null each build a map with the same pairs, and the later write stands.
	 */
	private static volatile HashMap reverseMapping = null;

	/**
	 * Returned by getTableName; the column names in the static block belong to this table.
	 */
	public static final String TABLE_NAME = "DRAWLHEADER";
	public static final String PROP_TRANSACTION_NO = "TransactionNo";
	public static final String PROP_TRANSACTION_DATE = "TransactionDate";
	public static final String PROP_BATCH_NO = "BatchNo";
	public static final String PROP_DRAWAL_NO = "DrawalNo";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_CUST_ISN = "CustIsn";
	public static final String PROP_PURPOSE = "Purpose";
	public static final String PROP_DRAWAL_UNITS = "DrawalUnits";
	public static final String PROP_DRAWAL_AMOUNT = "DrawalAmount";
	public static final String PROP_DRAWAL_DISBURSAL = "DrawalDisbursal";
	public static final String PROP_DRAWAL_TENURE = "DrawalTenure";
	public static final String PROP_DRAWAL_DUE_DATE = "DrawalDueDate";
	public static final String PROP_DRAWAL_REPAY_FRQ = "DrawalRepayFrq";
	public static final String PROP_TOTAL_CREDIT = "TotalCredit";
	public static final String PROP_DRAWAL_OVERDUE = "DrawalOverdue";
	public static final String PROP_DRAWAL_FST_DUE_DATE = "DrawalFstDueDate";
	public static final String PROP_DRAWAL_INST_LIMIT = "DrawalInstLimit";
	public static final String PROP_DRAWAL_BALANCE = "DrawalBalance";
	public static final String PROP_DRAWAL_STATUS = "DrawalStatus";
	public static final String PROP_USER_ID = "UserId";
	public static final String PROP_OFFICER_ID = "OfficerId";
	public static final String PROP_LAST_SUB_DRAWAL = "LastSubDrawal";
	public static final String PROP_NEXT_DUE_DATE = "NextDueDate";
	public static final String PROP_INSTRUMENT_NUMBER = "InstrumentNumber";
	public static final String PROP_MODE_OF_DISB = "ModeOfDisb";
	public static final String PROP_PACS_CODE = "PacsCode";
	public static final String PROP_LOAN_NO = "LoanNo";
	public static final String PROP_LOAN_SR_NO = "LoanSrNo";
	public static final String PROP_APPLICATION_NO = "ApplicationNo";
	public static final String PROP_APPLICATION_SRL_NO = "ApplicationSrlNo";
	public static final String PROP_MEMBER_CODE = "MemberCode";
	public static final String PROP_DRAWL_ADV_INST = "DrawlAdvInst";


	/**
	 * Six properties together name one row. The static block marks exactly these six as not
	 * modifiable and every other property as modifiable. getPrimaryKeyFields hands out this array
	 * itself, so a caller that writes into it changes the key for every instance.
	 */
	private static final String[] primaryKeyFieldNames = new String[] {
		PROP_TRANSACTION_NO,
		PROP_TRANSACTION_DATE,
		PROP_BATCH_NO,
		PROP_DRAWAL_NO,
		PROP_BANK,
		PROP_BRANCH
	};
	/**
	 * Until a setter runs or a row is loaded, numeric fields read 0 and the Date and String fields
	 * read null. Because these are primitives, a zero cannot be told apart from a value that was
	 * never set.
	 */
	private long transactionNo;
	private Date transactionDate;
	private long batchNo;
	private long drawalNo;
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	private long acctIsn;
	private long custIsn;
	private String purpose;
	private long drawalUnits;
	private double drawalAmount;
	private Date drawalDisbursal;
	private double drawalTenure;
	private Date drawalDueDate;
	private String drawalRepayFrq;
	private double totalCredit;
	private double drawalOverdue;
	private Date drawalFstDueDate;
	private double drawalInstLimit;
	private double drawalBalance;
	private String drawalStatus;
	private String userId;
	private String officerId;
	private long lastSubDrawal;
	private Date nextDueDate;
	private long instrumentNumber;
	private String modeOfDisb;
	private int pacsCode;
	private long loanNo;
	private long loanSrNo;
	private long applicationNo;
	private long applicationSrlNo;
	private int memberCode;
	private double drawlAdvInst;

	static {
		// Each entry holds the property name, the column, the getter name and the modifiable flag.
		// Column names differ from property names (for example TransactionNo maps to TXNNO and
		// DrawalNo maps to DRAWLNO), so the column string must match the table exactly. The getter
		// string is what getGetterMethodFor returns, so it must spell an accessor below exactly.
		DrawalHeaderBase.fieldMappings = new DmHashArray();
		DrawalHeaderBase.fieldMappings.put(PROP_TRANSACTION_NO
			, new DbFieldMap(PROP_TRANSACTION_NO, "TXNNO", "getTransactionNo", false));
		DrawalHeaderBase.fieldMappings.put(PROP_TRANSACTION_DATE
			, new DbFieldMap(PROP_TRANSACTION_DATE, "TXNDATE", "getTransactionDate", false));
		DrawalHeaderBase.fieldMappings.put(PROP_BATCH_NO
			, new DbFieldMap(PROP_BATCH_NO, "BATCHNO", "getBatchNo", false));
		DrawalHeaderBase.fieldMappings.put(PROP_DRAWAL_NO
			, new DbFieldMap(PROP_DRAWAL_NO, "DRAWLNO", "getDrawalNo", false));
		DrawalHeaderBase.fieldMappings.put(PROP_BANK
			, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		DrawalHeaderBase.fieldMappings.put(PROP_BRANCH
			, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
		// From here on every entry is modifiable (true); only the six key columns above are false.
		DrawalHeaderBase.fieldMappings.put(PROP_MODULE
			, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
		DrawalHeaderBase.fieldMappings.put(PROP_SCHEME
			, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
		DrawalHeaderBase.fieldMappings.put(PROP_ACCT_NO
			, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
		DrawalHeaderBase.fieldMappings.put(PROP_ACCT_ISN
			, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", true));
		DrawalHeaderBase.fieldMappings.put(PROP_CUST_ISN
			, new DbFieldMap(PROP_CUST_ISN, "CUSTOMERISN", "getCustIsn", true));
		DrawalHeaderBase.fieldMappings.put(PROP_PURPOSE
			, new DbFieldMap(PROP_PURPOSE, "PURPOSE", "getPurpose", true));
		DrawalHeaderBase.fieldMappings.put(PROP_DRAWAL_UNITS
			, new DbFieldMap(PROP_DRAWAL_UNITS, "DRAWLUNITS", "getDrawalUnits", true));
		DrawalHeaderBase.fieldMappings.put(PROP_DRAWAL_AMOUNT
			, new DbFieldMap(PROP_DRAWAL_AMOUNT, "DRAWLAMOUNT", "getDrawalAmount", true));
		DrawalHeaderBase.fieldMappings.put(PROP_DRAWAL_DISBURSAL
			, new DbFieldMap(PROP_DRAWAL_DISBURSAL, "DRAWLDISBURSAL", "getDrawalDisbursal", true));
		DrawalHeaderBase.fieldMappings.put(PROP_DRAWAL_TENURE
			, new DbFieldMap(PROP_DRAWAL_TENURE, "DRAWLTENURE", "getDrawalTenure", true));
		DrawalHeaderBase.fieldMappings.put(PROP_DRAWAL_DUE_DATE
			, new DbFieldMap(PROP_DRAWAL_DUE_DATE, "DRAWLDUEDATE", "getDrawalDueDate", true));
		DrawalHeaderBase.fieldMappings.put(PROP_DRAWAL_REPAY_FRQ
			, new DbFieldMap(PROP_DRAWAL_REPAY_FRQ, "DRAWLREPAYFRQ", "getDrawalRepayFrq", true));
		DrawalHeaderBase.fieldMappings.put(PROP_TOTAL_CREDIT
			, new DbFieldMap(PROP_TOTAL_CREDIT, "TOTALCREDIT", "getTotalCredit", true));
		DrawalHeaderBase.fieldMappings.put(PROP_DRAWAL_OVERDUE
			, new DbFieldMap(PROP_DRAWAL_OVERDUE, "DRAWLOVERDUE", "getDrawalOverdue", true));
		DrawalHeaderBase.fieldMappings.put(PROP_DRAWAL_FST_DUE_DATE
			, new DbFieldMap(PROP_DRAWAL_FST_DUE_DATE, "DRAWLFSTDUEDATE", "getDrawalFstDueDate", true));
		DrawalHeaderBase.fieldMappings.put(PROP_DRAWAL_INST_LIMIT
			, new DbFieldMap(PROP_DRAWAL_INST_LIMIT, "DRAWLINSTLMT", "getDrawalInstLimit", true));
		DrawalHeaderBase.fieldMappings.put(PROP_DRAWAL_BALANCE
			, new DbFieldMap(PROP_DRAWAL_BALANCE, "DRAWLBALANCE", "getDrawalBalance", true));
		DrawalHeaderBase.fieldMappings.put(PROP_DRAWAL_STATUS
			, new DbFieldMap(PROP_DRAWAL_STATUS, "DRAWLSTATUS", "getDrawalStatus", true));
		DrawalHeaderBase.fieldMappings.put(PROP_USER_ID
			, new DbFieldMap(PROP_USER_ID, "USERID", "getUserId", true));
		DrawalHeaderBase.fieldMappings.put(PROP_OFFICER_ID
			, new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
		DrawalHeaderBase.fieldMappings.put(PROP_LAST_SUB_DRAWAL
			, new DbFieldMap(PROP_LAST_SUB_DRAWAL, "LASTSUBDRAWAL", "getLastSubDrawal", true));
		DrawalHeaderBase.fieldMappings.put(PROP_NEXT_DUE_DATE
			, new DbFieldMap(PROP_NEXT_DUE_DATE, "NEXTDUEDATE", "getNextDueDate", true));
		DrawalHeaderBase.fieldMappings.put(PROP_INSTRUMENT_NUMBER
			, new DbFieldMap(PROP_INSTRUMENT_NUMBER, "INSTRUMENTNUMBER", "getInstrumentNumber", true));
		DrawalHeaderBase.fieldMappings.put(PROP_MODE_OF_DISB
			, new DbFieldMap(PROP_MODE_OF_DISB, "MODEOFDISB", "getModeOfDisb", true));
		DrawalHeaderBase.fieldMappings.put(PROP_PACS_CODE
			, new DbFieldMap(PROP_PACS_CODE, "PACSCODE", "getPacsCode", true));
		DrawalHeaderBase.fieldMappings.put(PROP_LOAN_NO
			, new DbFieldMap(PROP_LOAN_NO, "LOANNO", "getLoanNo", true));
		DrawalHeaderBase.fieldMappings.put(PROP_LOAN_SR_NO
			, new DbFieldMap(PROP_LOAN_SR_NO, "LOANSRNO", "getLoanSrNo", true));
		DrawalHeaderBase.fieldMappings.put(PROP_APPLICATION_NO
			, new DbFieldMap(PROP_APPLICATION_NO, "APPLICATIONNO", "getApplicationNo", true));
		DrawalHeaderBase.fieldMappings.put(PROP_APPLICATION_SRL_NO
			, new DbFieldMap(PROP_APPLICATION_SRL_NO, "APPLICATIONSRLNO", "getApplicationSrlNo", true));
		DrawalHeaderBase.fieldMappings.put(PROP_MEMBER_CODE
			, new DbFieldMap(PROP_MEMBER_CODE, "MEMBERCODE", "getMemberCode", true));
		DrawalHeaderBase.fieldMappings.put(PROP_DRAWL_ADV_INST
			, new DbFieldMap(PROP_DRAWL_ADV_INST, "DRAWLADVINST", "getDrawlAdvInst", true));
	}

	/**
	 * Leaves every field at its default; the caller fills it through the setters.
	 */
	public DrawalHeaderBase() { }

	/**
	 * The row set goes straight to DMPersist; this class does no reading of its own.
	 */
	public DrawalHeaderBase(RowSet rs) {
		super(rs);
	}

	public String[] getPrimaryKeyFields() {
		return DrawalHeaderBase.primaryKeyFieldNames;
	}

	public String getTableName() {
		return DrawalHeaderBase.TABLE_NAME;
	}

	/**
	 * Builds a new String array on each call from the mapping's key list, with one name per mapped
	 * property, 37 in all. The names come in whatever order getOrderedKeyList returns.
	 */
	public String[] getLogicalFields() {
		DmHashArray fieldMap = DrawalHeaderBase.fieldMappings;
		List keyList = fieldMap.getOrderedKeyList();
		return (String[])keyList.toArray(new String[0]);
	}

	/**
	 * The name must be one of the PROP_ constants. The column is read straight off its entry, and
	 * nothing checks for a missing entry. For example, "AcctNo" gives "ACCOUNTNO".
	 */
	public String getDbColumnFor(String logicalFieldName) {
		DmHashArray fieldMap = DrawalHeaderBase.fieldMappings;
		return ((DbFieldMap)fieldMap.get(logicalFieldName)).getDbColName();
	}

	/**
	 * Reads the flag from the static table. False for the six key properties, so "Bank" gives
	 * false and "Scheme" gives true.
	 */
	public boolean isModifiable(String logicalFieldName) {
		DmHashArray fieldMap = DrawalHeaderBase.fieldMappings;
		return ((DbFieldMap)fieldMap.get(logicalFieldName)).isModifiable();
	}

	/**
	 * Returns the method name as a string, for example "getDrawalInstLimit" for "DrawalInstLimit".
	 * Nothing here checks that the method exists.
	 */
	public String getGetterMethodFor(String logicalFieldName) {
		DmHashArray fieldMap = DrawalHeaderBase.fieldMappings;
		return ((DbFieldMap)fieldMap.get(logicalFieldName)).getGetterMethodName();
	}

	/**
	 * Inverts the static table so a column name read from the database can be turned back into a
	 * property name. For example, "DRAWLINSTLMT" maps to "DrawalInstLimit". Every instance returns
	 * the same cached map.
	 */
	public HashMap getReverseMapping() {
		String[] fields = getLogicalFields();
		if(fields == null) {
			return null;
		}
		if(reverseMapping == null) {
			// The map is sized to the number of fields. Column names are distinct in the static
			// block, so every property gets its own entry.
			HashMap map = new HashMap(fields.length);
			for(int i=0;i<fields.length;i++) {
				String fieldName = fields[i];
				String dbColName = getDbColumnFor(fieldName);
				map.put(dbColName, fieldName);
			}
			// The static field is assigned only after the loop has filled the map, so no reader of
			// the field sees a half-built map.
			reverseMapping = map;
		}
		return reverseMapping;
	}

	public long getTransactionNo() {
		return transactionNo;
	}

	/**
	 * Changing any of the six key values changes which row the object names.
	 */
	public void setTransactionNo(long transactionNo) {
		this.transactionNo = transactionNo;
	}

	public Date getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}

	public long getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(long batchNo) {
		this.batchNo = batchNo;
	}

	public long getDrawalNo() {
		return drawalNo;
	}

	public void setDrawalNo(long drawalNo) {
		this.drawalNo = drawalNo;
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

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public String getAcctNo() {
		return acctNo;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	public long getAcctIsn() {
		return acctIsn;
	}

	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}

	public long getCustIsn() {
		return custIsn;
	}

	public void setCustIsn(long custIsn) {
		this.custIsn = custIsn;
	}

	public String getPurpose() {
		return purpose;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public long getDrawalUnits() {
		return drawalUnits;
	}

	public void setDrawalUnits(long drawalUnits) {
		this.drawalUnits = drawalUnits;
	}

	public double getDrawalAmount() {
		return drawalAmount;
	}

	/**
	 * Amounts, balances, tenure and limits are held as double, not as a decimal type.
	 */
	public void setDrawalAmount(double drawalAmount) {
		this.drawalAmount = drawalAmount;
	}

	public Date getDrawalDisbursal() {
		return drawalDisbursal;
	}

	public void setDrawalDisbursal(Date drawalDisbursal) {
		this.drawalDisbursal = drawalDisbursal;
	}

	public double getDrawalTenure() {
		return drawalTenure;
	}

	public void setDrawalTenure(double drawalTenure) {
		this.drawalTenure = drawalTenure;
	}

	public Date getDrawalDueDate() {
		return drawalDueDate;
	}

	public void setDrawalDueDate(Date drawalDueDate) {
		this.drawalDueDate = drawalDueDate;
	}

	public String getDrawalRepayFrq() {
		return drawalRepayFrq;
	}

	public void setDrawalRepayFrq(String drawalRepayFrq) {
		this.drawalRepayFrq = drawalRepayFrq;
	}

	public double getTotalCredit() {
		return totalCredit;
	}

	public void setTotalCredit(double totalCredit) {
		this.totalCredit = totalCredit;
	}

	public double getDrawalOverdue() {
		return drawalOverdue;
	}

	public void setDrawalOverdue(double drawalOverdue) {
		this.drawalOverdue = drawalOverdue;
	}

	public Date getDrawalFstDueDate() {
		return drawalFstDueDate;
	}

	public void setDrawalFstDueDate(Date drawalFstDueDate) {
		this.drawalFstDueDate = drawalFstDueDate;
	}

	public double getDrawalInstLimit() {
		return drawalInstLimit;
	}

	public void setDrawalInstLimit(double drawalInstLimit) {
		this.drawalInstLimit = drawalInstLimit;
	}

	public double getDrawalBalance() {
		return drawalBalance;
	}

	public void setDrawalBalance(double drawalBalance) {
		this.drawalBalance = drawalBalance;
	}

	public String getDrawalStatus() {
		return drawalStatus;
	}

	public void setDrawalStatus(String drawalStatus) {
		this.drawalStatus = drawalStatus;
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

	public long getLastSubDrawal() {
		return lastSubDrawal;
	}

	public void setLastSubDrawal(long lastSubDrawal) {
		this.lastSubDrawal = lastSubDrawal;
	}

	public Date getNextDueDate() {
		return nextDueDate;
	}

	public void setNextDueDate(Date nextDueDate) {
		this.nextDueDate = nextDueDate;
	}

	public long getInstrumentNumber() {
		return instrumentNumber;
	}

	public void setInstrumentNumber(long instrumentNumber) {
		this.instrumentNumber = instrumentNumber;
	}

	public String getModeOfDisb() {
		return modeOfDisb;
	}

	public void setModeOfDisb(String modeOfDisb) {
		this.modeOfDisb = modeOfDisb;
	}

	public int getPacsCode() {
		return pacsCode;
	}

	public void setPacsCode(int pacsCode) {
		this.pacsCode = pacsCode;
	}

	public long getLoanNo() {
		return loanNo;
	}

	public void setLoanNo(long loanNo) {
		this.loanNo = loanNo;
	}

	public long getLoanSrNo() {
		return loanSrNo;
	}

	public void setLoanSrNo(long loanSrNo) {
		this.loanSrNo = loanSrNo;
	}

	public long getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(long applicationNo) {
		this.applicationNo = applicationNo;
	}

	public long getApplicationSrlNo() {
		return applicationSrlNo;
	}

	public void setApplicationSrlNo(long applicationSrlNo) {
		this.applicationSrlNo = applicationSrlNo;
	}

	public int getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(int memberCode) {
		this.memberCode = memberCode;
	}

	/**
	 * This is the last mapped property. A new column needs all of the following: a PROP_ constant,
	 * a field, a getter whose name matches the static-block entry, a setter, and an entry in the
	 * static block. If it is a key column, it also belongs in primaryKeyFieldNames.
	 */
	public double getDrawlAdvInst() {
		return drawlAdvInst;
	}

	public void setDrawlAdvInst(double drawlAdvInst) {
		this.drawlAdvInst = drawlAdvInst;
	}
}
