/*
 * Maps one row of the AGRILOANDISBSCHEDULE table onto a Java object. A static DmHashArray ties
 * each logical property name to a database column, the name of the getter that reads it, and a
 * flag saying whether it may be modified. getLogicalFields, getDbColumnFor, isModifiable and
 * getGetterMethodFor expose that metadata by property name. getReverseMapping inverts it so column
 * names can be turned back into property names. The mapping is filled once in the static
 * initializer and shared by every instance, while each instance keeps its own column values in
 * plain fields with getters and setters. The class is abstract, so a concrete subclass is what
 * gets created, either empty or from a RowSet through the DMPersist constructor.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

// ===============================================================
// AgriLoanDisbSchedule table
// ===============================================================
public abstract class AgriLoanDisbScheduleBase extends DMPersist {

	/**
	 * Shared by all instances and filled only by the static block below. Keys are the PROP_
	 * property names and values are DbFieldMap entries. getLogicalFields reads its keys through
	 * getOrderedKeyList, so the order of the puts below is the order callers see.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();

	/**
	 * Lazily built column-name to property-name map, static so one copy serves every instance. It
	 * is volatile so that a thread reading a non-null reference also sees the map contents written
	 * before the assignment in getReverseMapping.
	 */
	private static volatile HashMap reverseMappingCache = null;

	/**
	 * Returned unchanged by getTableName.
	 */
	public static final String TABLE_NAME = "AGRILOANDISBSCHEDULE";

	/**
	 * The PROP_ constants are property names, not column names. Each one equals its getter name
	 * without the "get" prefix (for example, "Bank" and getBank), and each is the key used in
	 * fieldMappings.
	 */
	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_LOAN_NO = "LoanNo";

	public static final String PROP_LOAN_SERIAL_NO = "LoanSerialNo";

	public static final String PROP_APPLICATION_NO = "ApplicationNo";

	public static final String PROP_APPLICATION_SERIAL_NO = "ApplicationSerialNo";

	public static final String PROP_MEMBER_CODE = "MemberCode";

	public static final String PROP_INSPECTION_AMOUNT = "InspectionAmount";

	public static final String PROP_DISBURSEMENT_DATE = "DisbursementDate";

	public static final String PROP_DISBURSEMENT_AMOUNT = "DisbursementAmount";

	public static final String PROP_DUE_DATE = "DueDate";

	public static final String PROP_INSTRUMENT_NUMBER = "InstrumentNumber";

	public static final String PROP_MODULE = "Module";

	public static final String PROP_SCHEME = "Scheme";

	public static final String PROP_ACCT_NO = "AcctNo";

	public static final String PROP_ACCT_ISN = "AcctIsn";

	public static final String PROP_CUST_ISN = "CustIsn";

	public static final String PROP_SCHEDULE_DATE = "ScheduleDate";

	public static final String PROP_SCHEDULE_AMOUNT = "ScheduleAmount";

	public static final String PROP_ACCOUNT_DISBURSEMENT_DATE = "AccountDisbursementDate";

	public static final String PROP_ACCOUNT_DISBURSEMENT_AMOUNT = "AccountDisbursementAmount";

	public static final String PROP_SCHEDULE_USER_ID = "ScheduleUserId";

	public static final String PROP_SCHEDULE_OFFICER_ID = "ScheduleOfficerId";

	public static final String PROP_DISBURSE_USER_ID = "DisburseUserId";

	public static final String PROP_DISBURSE_OFFICER_ID = "DisburseOfficerId";

	public static final String PROP_PAY_BY_DATE = "PayByDate";

	public static final String PROP_FIRST_DUE_DATE = "FirstDueDate";

	public static final String PROP_INSTALLMENT_AMOUNT = "InstallmentAmount";

	public static final String PROP_DISBURSEMENT_STATUS = "DisbursementStatus";

	public static final String PROP_PACS_CODE = "PacsCode";

	public static final String PROP_REPAY_MODE = "RepayMode";

	public static final String PROP_NEXT_DUE_DATE = "NextDueDate";

	public static final String PROP_DISBURSEMENT_PERIOD = "DisbursementPeriod";

	public static final String PROP_MODE_OF_DISBURSEMENT = "ModeOfDisbursement";

	public static final String PROP_BATCH_NO = "BatchNo";

	public static final String PROP_SHARE_AMOUNT = "ShareAmount";

	/**
	 * Seven property names that form the row key. The literals repeat the PROP_ values rather than
	 * referencing them, so renaming a PROP_ constant means editing this list too. These are
	 * exactly the seven entries registered with modifiable set to false below.
	 */
	private static final String[] primaryKeyFields = new String[] {
			"Bank",
			"Branch",
			"LoanNo",
			"LoanSerialNo",
			"ApplicationNo",
			"ApplicationSerialNo",
			"DisbursementDate" };

	static {
		// Each DbFieldMap takes a property name, a column name, a getter method name and a
		// modifiable flag. Column names do not follow mechanically from property names
		// (LoanSerialNo becomes LOANSRNO, ApplicationSerialNo becomes APPLICATIONSRLNO), so
		// callers must go through getDbColumnFor rather than upper-casing a property name.
		fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
				"getBank", false));
		fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", false));
		fieldMappings.put(PROP_LOAN_NO, new DbFieldMap(PROP_LOAN_NO, "LOANNO",
				"getLoanNo", false));
		fieldMappings.put(PROP_LOAN_SERIAL_NO, new DbFieldMap(
				PROP_LOAN_SERIAL_NO, "LOANSRNO", "getLoanSerialNo", false));
		fieldMappings.put(PROP_APPLICATION_NO, new DbFieldMap(
				PROP_APPLICATION_NO, "APPLICATIONNO", "getApplicationNo", false));
		fieldMappings.put(PROP_APPLICATION_SERIAL_NO, new DbFieldMap(
				PROP_APPLICATION_SERIAL_NO, "APPLICATIONSRLNO",
				"getApplicationSerialNo", false));
		// From here on every entry is modifiable (true), except DisbursementDate, which belongs to
		// the primary key.
		fieldMappings.put(PROP_MEMBER_CODE, new DbFieldMap(PROP_MEMBER_CODE,
				"MEMBERCODE", "getMemberCode", true));
		fieldMappings.put(PROP_INSPECTION_AMOUNT, new DbFieldMap(
				PROP_INSPECTION_AMOUNT, "INSPAMOUNT", "getInspectionAmount",
				true));
		// Registered as not modifiable, like the other key properties, even though it sits among
		// the modifiable entries.
		fieldMappings.put(PROP_DISBURSEMENT_DATE, new DbFieldMap(
				PROP_DISBURSEMENT_DATE, "DISBDATE", "getDisbursementDate",
				false));
		fieldMappings.put(PROP_DISBURSEMENT_AMOUNT, new DbFieldMap(
				PROP_DISBURSEMENT_AMOUNT, "DISBAMOUNT",
				"getDisbursementAmount", true));
		fieldMappings.put(PROP_DUE_DATE, new DbFieldMap(PROP_DUE_DATE,
				"DUEDATE", "getDueDate", true));
		fieldMappings.put(PROP_INSTRUMENT_NUMBER, new DbFieldMap(
				PROP_INSTRUMENT_NUMBER, "INSTRUMENTNUMBER",
				"getInstrumentNumber", true));
		fieldMappings.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE",
				"getModule", true));
		fieldMappings.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME",
				"getScheme", true));
		// Another case where the column name differs from the property name: AcctNo maps to
		// ACCOUNTNO, and the two ISN entries that follow map to ACCOUNTISN and CUSTOMERISN.
		fieldMappings.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO,
				"ACCOUNTNO", "getAcctNo", true));
		fieldMappings.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN,
				"ACCOUNTISN", "getAcctIsn", true));
		fieldMappings.put(PROP_CUST_ISN, new DbFieldMap(PROP_CUST_ISN,
				"CUSTOMERISN", "getCustIsn", true));
		fieldMappings.put(PROP_SCHEDULE_DATE, new DbFieldMap(
				PROP_SCHEDULE_DATE, "SCHEDULEDATE", "getScheduleDate", true));
		fieldMappings.put(PROP_SCHEDULE_AMOUNT, new DbFieldMap(
				PROP_SCHEDULE_AMOUNT, "SCHEDULEAMT", "getScheduleAmount", true));
		fieldMappings.put(PROP_ACCOUNT_DISBURSEMENT_DATE, new DbFieldMap(
				PROP_ACCOUNT_DISBURSEMENT_DATE, "ACCOUNTDISBDATE",
				"getAccountDisbursementDate", true));
		fieldMappings.put(PROP_ACCOUNT_DISBURSEMENT_AMOUNT, new DbFieldMap(
				PROP_ACCOUNT_DISBURSEMENT_AMOUNT, "ACCOUNTDISBAMOUNT",
				"getAccountDisbursementAmount", true));
		fieldMappings.put(PROP_SCHEDULE_USER_ID, new DbFieldMap(
				PROP_SCHEDULE_USER_ID, "SCHEDULEUSERID", "getScheduleUserId",
				true));
		fieldMappings.put(PROP_SCHEDULE_OFFICER_ID, new DbFieldMap(
				PROP_SCHEDULE_OFFICER_ID, "SCHEDULEOFFID",
				"getScheduleOfficerId", true));
		fieldMappings.put(PROP_DISBURSE_USER_ID, new DbFieldMap(
				PROP_DISBURSE_USER_ID, "DISBURSEUSERID", "getDisburseUserId",
				true));
		fieldMappings.put(PROP_DISBURSE_OFFICER_ID, new DbFieldMap(
				PROP_DISBURSE_OFFICER_ID, "DISBURSEOFFID",
				"getDisburseOfficerId", true));
		fieldMappings.put(PROP_PAY_BY_DATE, new DbFieldMap(PROP_PAY_BY_DATE,
				"PAYBYDATE", "getPayByDate", true));
		fieldMappings.put(PROP_FIRST_DUE_DATE, new DbFieldMap(
				PROP_FIRST_DUE_DATE, "FIRSTDUEDATE", "getFirstDueDate", true));
		fieldMappings.put(PROP_INSTALLMENT_AMOUNT, new DbFieldMap(
				PROP_INSTALLMENT_AMOUNT, "INSTLAMT", "getInstallmentAmount",
				true));
		fieldMappings.put(PROP_DISBURSEMENT_STATUS, new DbFieldMap(
				PROP_DISBURSEMENT_STATUS, "DISBSTATUS", "getDisbursementStatus",
				true));
		fieldMappings.put(PROP_PACS_CODE, new DbFieldMap(PROP_PACS_CODE,
				"PACSCODE", "getPacsCode", true));
		fieldMappings.put(PROP_REPAY_MODE, new DbFieldMap(PROP_REPAY_MODE,
				"REPAYMODE", "getRepayMode", true));
		fieldMappings.put(PROP_NEXT_DUE_DATE, new DbFieldMap(PROP_NEXT_DUE_DATE,
				"NEXTDUEDATE", "getNextDueDate", true));
		fieldMappings.put(PROP_DISBURSEMENT_PERIOD, new DbFieldMap(
				PROP_DISBURSEMENT_PERIOD, "DISBPERIOD", "getDisbursementPeriod",
				true));
		fieldMappings.put(PROP_MODE_OF_DISBURSEMENT, new DbFieldMap(
				PROP_MODE_OF_DISBURSEMENT, "MODEOFDISB",
				"getModeOfDisbursement", true));
		fieldMappings.put(PROP_BATCH_NO, new DbFieldMap(PROP_BATCH_NO,
				"BATCHNO", "getBatchNo", true));
		// Last entry. Adding a property takes four matching pieces: a PROP_ constant, a put here,
		// a field, and a public getter whose name equals the third argument.
		fieldMappings.put(PROP_SHARE_AMOUNT, new DbFieldMap(PROP_SHARE_AMOUNT,
				"SHAREAMOUNT", "getShareAmount", true));
	}

	/**
	 * Constructs an empty instance of AgriLoanDisbScheduleBase
	 */
	public AgriLoanDisbScheduleBase() {
	}

	/**
	 * Creates a new instance of AgriLoanDisbScheduleBase using data in the
	 * specified RowSet. Creates a new instance of the persistent object. This
	 * constructor is intended to be used in conjunction with a RowSet object
	 * that allows retrieval of values by column names.
	 * 
	 * @param rowSet
	 *            The RowSet object containing the data for this persistent
	 *            object.
	 */
	public AgriLoanDisbScheduleBase(RowSet rowSet) {
		// Reading the row into the fields is delegated to the DMPersist constructor, which
		// receives the RowSet unchanged.
		super(rowSet);
	}

	/**
	 * Gets the list of primary key field names for this persistent object. The
	 * field names returned by this method are not the column names on the
	 * database; they correspond to the property names of this persistent
	 * object.
	 * 
	 * @see DMPersist
	 */
	public String[] getPrimaryKeyFields() {
		// Returns the same static array on every call, for every instance.
		return primaryKeyFields;
	}

	/**
	 * Gets the table name in the database corresponding to this persistent
	 * object.
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Gets a list of logical fields for this persistent object. A logical field
	 * is defined as a property of this persistent object that has a
	 * corresponding database table column name.
	 * 
	 * @see DMPersist
	 */
	public String[] getLogicalFields() {
		// Builds a fresh String[] on each call from the ordered key list. The zero-length argument
		// lets toArray allocate an array of the right size and type.
		return ((String[]) (fieldMappings.getOrderedKeyList()
				.toArray(new String[0])));
	}

	/**
	 * Gets the corresponding database column name for the specified logical
	 * field for this persistent object. A logical field is defined as a
	 * property of this persistent object that has a corresponding database
	 * table column name.
	 * 
	 * @see DMPersist
	 */
	public String getDbColumnFor(String logicalName) {
		// Expects a property name, not a column name. For example, "LoanSerialNo" yields
		// "LOANSRNO", while "LOANSRNO" is not a registered key.
		return ((DbFieldMap) fieldMappings.get(logicalName)).getDbColName();
	}

	/**
	 * Returns an indicator whether the specified logical field for this
	 * persistent object can be modified. A logical field is defined as a
	 * property of this persistent object that has a corresponding database
	 * table column name.
	 * 
	 * @see DMPersist
	 */
	public boolean isModifiable(String logicalName) {
		// The flag comes straight from the static block. For example, "Bank" returns false because
		// it is a key field, and "MemberCode" returns true.
		return ((DbFieldMap) fieldMappings.get(logicalName)).isModifiable();
	}

	/**
	 * Gets the getter method name implemented for this persistent object's
	 * property that corresponds to the specified logical field. A logical field
	 * is defined as a property of this persistent object that has a
	 * corresponding database table column name.
	 */
	public String getGetterMethodFor(String logicalName) {
		// Returns the method name as a string. For example, "AcctIsn" yields "getAcctIsn". The
		// string only stays usable while a public method with that exact name exists on this
		// class.
		return ((DbFieldMap) fieldMappings.get(logicalName)).getGetterMethodName();
	}

	/**
	 * Returns the reverse lookup HashMap that maps a database table column name
	 * to a property name implemented for the persistent object. The HashMap
	 * maintains all the table column names (as keys) and the corresponding
	 * property names of this persistent object.
	 */
	public HashMap getReverseMapping() {
		// Gathers the property names first, so the inverted map covers exactly the entries that
		// getLogicalFields reports.
		String[] logicalFields = getLogicalFields();
		if (logicalFields == null)
			return null;
		// Built on the first call only. Every later call, from any instance, returns the
		// already-built map.
		if (reverseMappingCache == null) {
			// Sized to the number of properties, since each one contributes one entry.
			HashMap map = new HashMap(logicalFields.length);
			for (int j = 0; j < logicalFields.length; j++) {
				String logicalField = logicalFields[j];
				String dbColumnFor = getDbColumnFor(logicalField);
				// Keys are column names and values are property names, so "LOANSRNO" maps to
				// "LoanSerialNo". A repeated column name would overwrite the earlier entry, but no
				// two entries in the static block share a column.
				map.put(dbColumnFor, logicalField);
			}
			// Published only after the loop has filled the map, so other threads never see it half
			// built. Two threads racing here may each build a map, but both have identical
			// contents, so either one can be stored.
			reverseMappingCache = map;

		}
		// Returns the shared cached map itself, so a caller that modifies it changes what every
		// later caller receives.
		return reverseMappingCache;
	}

	/**
	 * One field per registered property, each read by the getter named in the static block. On an
	 * empty instance the numeric fields start at 0 and the String and Date fields start at null.
	 */
	private String bank;

	private String branch;

	private long loanNo;

	private long loanSerialNo;

	private long applicationNo;

	private long applicationSerialNo;

	private int memberCode;

	private double inspectionAmount;

	/**
	 * Part of the primary key and held as a java.sql.Date. It stays null until it is set or filled
	 * from a RowSet.
	 */
	private Date disbursementDate;

	private double disbursementAmount;

	private Date dueDate;

	private long instrumentNumber;

	private String module;

	private String scheme;

	private String acctNo;

	private long acctIsn;

	private long custIsn;

	private Date scheduleDate;

	private double scheduleAmount;

	private Date accountDisbursementDate;

	private double accountDisbursementAmount;

	private String scheduleUserId;

	private String scheduleOfficerId;

	private String disburseUserId;

	private String disburseOfficerId;

	private Date payByDate;

	private Date firstDueDate;

	private double installmentAmount;

	private String disbursementStatus;

	private int pacsCode;

	private String repayMode;

	private Date nextDueDate;

	private int disbursementPeriod;

	private String modeOfDisbursement;

	private long batchNo;

	private double shareAmount;

	/**
	 * The name getBank is the string registered for PROP_BANK. Renaming a getter without updating
	 * its DbFieldMap leaves getGetterMethodFor pointing at a method that no longer exists.
	 */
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

	public long getLoanNo() {
		return loanNo;
	}

	public void setLoanNo(long loanNo) {
		this.loanNo = loanNo;
	}

	public long getLoanSerialNo() {
		return loanSerialNo;
	}

	public void setLoanSerialNo(long loanSerialNo) {
		this.loanSerialNo = loanSerialNo;
	}

	public long getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(long applicationNo) {
		this.applicationNo = applicationNo;
	}

	public long getApplicationSerialNo() {
		return applicationSerialNo;
	}

	public void setApplicationSerialNo(long applicationSerialNo) {
		this.applicationSerialNo = applicationSerialNo;
	}

	public int getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(int memberCode) {
		this.memberCode = memberCode;
	}

	public double getInspectionAmount() {
		return inspectionAmount;
	}

	public void setInspectionAmount(double inspectionAmount) {
		this.inspectionAmount = inspectionAmount;
	}

	/**
	 * Returns the stored Date reference itself. Because java.sql.Date is mutable, changing the
	 * returned object changes this key value in place.
	 */
	public Date getDisbursementDate() {
		return disbursementDate;
	}

	public void setDisbursementDate(Date disbursementDate) {
		this.disbursementDate = disbursementDate;
	}

	public double getDisbursementAmount() {
		return disbursementAmount;
	}

	public void setDisbursementAmount(double disbursementAmount) {
		this.disbursementAmount = disbursementAmount;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public long getInstrumentNumber() {
		return instrumentNumber;
	}

	public void setInstrumentNumber(long instrumentNumber) {
		this.instrumentNumber = instrumentNumber;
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

	public Date getScheduleDate() {
		return scheduleDate;
	}

	public void setScheduleDate(Date scheduleDate) {
		this.scheduleDate = scheduleDate;
	}

	public double getScheduleAmount() {
		return scheduleAmount;
	}

	public void setScheduleAmount(double scheduleAmount) {
		this.scheduleAmount = scheduleAmount;
	}

	public Date getAccountDisbursementDate() {
		return accountDisbursementDate;
	}

	public void setAccountDisbursementDate(Date accountDisbursementDate) {
		this.accountDisbursementDate = accountDisbursementDate;
	}

	public double getAccountDisbursementAmount() {
		return accountDisbursementAmount;
	}

	public void setAccountDisbursementAmount(double accountDisbursementAmount) {
		this.accountDisbursementAmount = accountDisbursementAmount;
	}

	public String getScheduleUserId() {
		return scheduleUserId;
	}

	public void setScheduleUserId(String scheduleUserId) {
		this.scheduleUserId = scheduleUserId;
	}

	public String getScheduleOfficerId() {
		return scheduleOfficerId;
	}

	public void setScheduleOfficerId(String scheduleOfficerId) {
		this.scheduleOfficerId = scheduleOfficerId;
	}

	public String getDisburseUserId() {
		return disburseUserId;
	}

	public void setDisburseUserId(String disburseUserId) {
		this.disburseUserId = disburseUserId;
	}

	public String getDisburseOfficerId() {
		return disburseOfficerId;
	}

	public void setDisburseOfficerId(String disburseOfficerId) {
		this.disburseOfficerId = disburseOfficerId;
	}

	public Date getPayByDate() {
		return payByDate;
	}

	public void setPayByDate(Date payByDate) {
		this.payByDate = payByDate;
	}

	public Date getFirstDueDate() {
		return firstDueDate;
	}

	public void setFirstDueDate(Date firstDueDate) {
		this.firstDueDate = firstDueDate;
	}

	public double getInstallmentAmount() {
		return installmentAmount;
	}

	public void setInstallmentAmount(double installmentAmount) {
		this.installmentAmount = installmentAmount;
	}

	public String getDisbursementStatus() {
		return disbursementStatus;
	}

	public void setDisbursementStatus(String disbursementStatus) {
		this.disbursementStatus = disbursementStatus;
	}

	public int getPacsCode() {
		return pacsCode;
	}

	public void setPacsCode(int pacsCode) {
		this.pacsCode = pacsCode;
	}

	public String getRepayMode() {
		return repayMode;
	}

	public void setRepayMode(String repayMode) {
		this.repayMode = repayMode;
	}

	public Date getNextDueDate() {
		return nextDueDate;
	}

	public void setNextDueDate(Date nextDueDate) {
		this.nextDueDate = nextDueDate;
	}

	public int getDisbursementPeriod() {
		return disbursementPeriod;
	}

	public void setDisbursementPeriod(int disbursementPeriod) {
		this.disbursementPeriod = disbursementPeriod;
	}

	public String getModeOfDisbursement() {
		return modeOfDisbursement;
	}

	public void setModeOfDisbursement(String modeOfDisbursement) {
		this.modeOfDisbursement = modeOfDisbursement;
	}

	public long getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(long batchNo) {
		this.batchNo = batchNo;
	}

	/**
	 * Share amount is held as a double, like the other amount fields, and is mapped to the
	 * SHAREAMOUNT column.
	 */
	public double getShareAmount() {
		return shareAmount;
	}

	/**
	 * Like every setter here, it only assigns: nothing checks ranges or nulls, and nothing
	 * consults isModifiable, even for key fields.
	 */
	public void setShareAmount(double shareAmount) {
		this.shareAmount = shareAmount;
	}
}
