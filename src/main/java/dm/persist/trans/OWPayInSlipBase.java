/*
 * Holds one row of the OWPAYINSLIPS table as plain fields, and describes how each logical property
 * maps to a column, a getter name and a modifiable flag, using static tables built once when the
 * class loads. The static block fills fieldMappings keyed by the PROP_ constants.
 * getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor all read from it, and
 * getReverseMapping inverts it on first use into a column-to-property map. The RowSet constructor
 * hands the row to DMPersist, while the getters and setters only read and write the instance
 * fields. The class is abstract, so rows are created through a subclass.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class OWPayInSlipBase extends DMPersist {

	/**
	 * Shared by every instance and subclass; filled once in the static block and only read
	 * afterwards, keyed by PROP_ name with a DbFieldMap as value.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();
	/**
	 * Column-to-property cache built on the first call to getReverseMapping; volatile, so a thread
	 * that sees the non-null reference also sees the finished map.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "OWPAYINSLIPS";
	/**
	 * Each PROP_ value is a key in fieldMappings and equals its getter name without the get
	 * prefix, e.g. PROP_BANK is "Bank" and its getter is "getBank".
	 */
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_CLEARING_TYPE = "ClearingType";
	public static final String PROP_SCHEDULE_DATE = "ScheduleDate";
	public static final String PROP_SCHEDULE_NO = "ScheduleNo";
	public static final String PROP_BATCH_NO = "BatchNo";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_PAYIN_SLIP_AMOUNT = "PayinSlipAmount";
	public static final String PROP_OUTWARD_CLEARING_STATUS = "OutwardClearingStatus";
	public static final String PROP_OPERATOR_ID = "OperatorId";
	public static final String PROP_OFFICER_ID = "OfficerId";
	public static final String PROP_RLSN_BATCH_NO = "RlsnBatchNo";
	public static final String PROP_RLSN_BATCH_DATE = "RlsnBatchDate";
	public static final String PROP_BILL_CHEQUE_TYPE = "BillChequeType";
	public static final String PROP_BILL_SCHEME = "BillScheme";
	public static final String PROP_BILL_SERIAL_NO = "BillSerialNo";
	public static final String PROP_REMOTE_BRANCH = "RemoteBranch";
	public static final String PROP_MASTER_BANK = "MasterBank";
	public static final String PROP_MASTER_BRANCH = "MasterBranch";
	public static final String PROP_NO_OF_INSTRUMENTS = "NoOfInstruments";

	/**
	 * No primary key fields are declared for this table, so getPrimaryKeyFields returns an empty
	 * array.
	 */
	private static final String[] primaryKeyFields = new String[] { };

	/**
	 * One row's values; the long, int and double fields start at zero and the String and Date
	 * fields at null until a setter runs.
	 */
	private String bank;
	private String branch;
	private String clearingType;
	/**
	 * java.sql.Date, as is rlsnBatchDate, matching the SCHEDULEDATE and RLSNBATCHDT columns.
	 */
	private Date scheduleDate;
	private long scheduleNo;
	private long batchNo;
	private String module;
	private String scheme;
	private String acctNo;
	private long acctIsn;
	private double payinSlipAmount;
	private String outwardClearingStatus;
	private String operatorId;
	private String officerId;
	private long rlsnBatchNo;
	private Date rlsnBatchDate;
	private String billChequeType;
	private String billScheme;
	private String billSerialNo;
	private String remoteBranch;
	private int masterBank;
	private int masterBranch;
	private long noOfInstruments;

	static {
		// Every entry here passes true as the last DbFieldMap argument, which isModifiable reports
		// back; the third argument is the name getGetterMethodFor returns. Column names do not
		// always follow the property name: AcctNo maps to ACCOUNTNO, OutwardClearingStatus to
		// OWCLNGSTATUS and NoOfInstruments to NOOFINST.
		fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
		fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
		fieldMappings.put(PROP_CLEARING_TYPE, new DbFieldMap(PROP_CLEARING_TYPE, "CLEARINGTYPE", "getClearingType", true));
		fieldMappings.put(PROP_SCHEDULE_DATE, new DbFieldMap(PROP_SCHEDULE_DATE, "SCHEDULEDATE", "getScheduleDate", true));
		fieldMappings.put(PROP_SCHEDULE_NO, new DbFieldMap(PROP_SCHEDULE_NO, "SCHEDULENO", "getScheduleNo", true));
		fieldMappings.put(PROP_BATCH_NO, new DbFieldMap(PROP_BATCH_NO, "BATCHNO", "getBatchNo", true));
		fieldMappings.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
		fieldMappings.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
		fieldMappings.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
		fieldMappings.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", true));
		fieldMappings.put(PROP_PAYIN_SLIP_AMOUNT, new DbFieldMap(PROP_PAYIN_SLIP_AMOUNT, "PAYINSLIPAMOUNT", "getPayinSlipAmount", true));
		fieldMappings.put(PROP_OUTWARD_CLEARING_STATUS, new DbFieldMap(PROP_OUTWARD_CLEARING_STATUS, "OWCLNGSTATUS", "getOutwardClearingStatus", true));
		fieldMappings.put(PROP_OPERATOR_ID, new DbFieldMap(PROP_OPERATOR_ID, "OPERATORID", "getOperatorId", true));
		fieldMappings.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
		fieldMappings.put(PROP_RLSN_BATCH_NO, new DbFieldMap(PROP_RLSN_BATCH_NO, "RLSNBATCHNO", "getRlsnBatchNo", true));
		fieldMappings.put(PROP_RLSN_BATCH_DATE, new DbFieldMap(PROP_RLSN_BATCH_DATE, "RLSNBATCHDT", "getRlsnBatchDate", true));
		fieldMappings.put(PROP_BILL_CHEQUE_TYPE, new DbFieldMap(PROP_BILL_CHEQUE_TYPE, "BILLCHEQUETYPE", "getBillChequeType", true));
		fieldMappings.put(PROP_BILL_SCHEME, new DbFieldMap(PROP_BILL_SCHEME, "BILLSCHEME", "getBillScheme", true));
		fieldMappings.put(PROP_BILL_SERIAL_NO, new DbFieldMap(PROP_BILL_SERIAL_NO, "BILLSRLNO", "getBillSerialNo", true));
		fieldMappings.put(PROP_REMOTE_BRANCH, new DbFieldMap(PROP_REMOTE_BRANCH, "REMOTEBRANCH", "getRemoteBranch", true));
		fieldMappings.put(PROP_MASTER_BANK, new DbFieldMap(PROP_MASTER_BANK, "MASBANK", "getMasterBank", true));
		fieldMappings.put(PROP_MASTER_BRANCH, new DbFieldMap(PROP_MASTER_BRANCH, "MASBRANCH", "getMasterBranch", true));
		fieldMappings.put(PROP_NO_OF_INSTRUMENTS, new DbFieldMap(PROP_NO_OF_INSTRUMENTS, "NOOFINST", "getNoOfInstruments", true));
	}

	public OWPayInSlipBase() {
	}

	/**
	 * Passes the RowSet to the DMPersist constructor; no field is assigned in this class's own
	 * code here.
	 */
	public OWPayInSlipBase(RowSet rs) {
		super(rs);
	}

	/**
	 * Returns the shared static array itself rather than a copy, so a caller that writes into it
	 * changes it for every instance.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Builds a new String array on each call from the key list that DmHashArray keeps for
	 * fieldMappings, so changing the result leaves the mapping untouched.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * Looks up the DbFieldMap registered in the static block and returns its column, e.g.
	 * "AcctIsn" gives "ACCOUNTISN"; fieldName is expected to be one of the PROP_ values.
	 */
	public String getDbColumnFor(String fieldName) {
		return ((DbFieldMap)fieldMappings.get(fieldName)).getDbColName();
	}
	/**
	 * Reads the flag passed as the last DbFieldMap argument; for this table it is true for every
	 * registered property.
	 */
	public boolean isModifiable(String fieldName) {
		return ((DbFieldMap)fieldMappings.get(fieldName)).isModifiable();
	}

	/**
	 * Returns the getter name stored in the static block, e.g. "getPayinSlipAmount" for
	 * PROP_PAYIN_SLIP_AMOUNT.
	 */
	public String getGetterMethodFor(String fieldName) {
		return ((DbFieldMap)fieldMappings.get(fieldName)).getGetterMethodName();
	}

	/**
	 * Inverts fieldMappings into column name to property name, e.g. "OWCLNGSTATUS" to
	 * "OutwardClearingStatus", and caches the result in the static reverseMapping for all later
	 * calls on any instance.
	 */
	public HashMap getReverseMapping() {
		String[] fields = getLogicalFields();
		if (fields == null)
			return null;
		// Two threads arriving together may both build the map; each builds the same contents from
		// the static mappings, so whichever assignment lands last is kept.
		if (reverseMapping == null) {
			HashMap map = new HashMap(fields.length);
			String field, dbCol;
			for (int i = 0; i < fields.length; i++) {
				field = fields[i];
				dbCol = getDbColumnFor(field);
				// The registered column names are all distinct, so no entry overwrites another; a
				// repeated column would keep only the last property put.
				map.put(dbCol, field);
			}
			// Assigned only after the loop finishes, so no thread reads a partly filled map
			// through this field.
			reverseMapping = map;
		}
		return reverseMapping;
	}

	/**
	 * The accessors below only copy the field; each getter's name must match the name registered
	 * for it in the static block.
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

	public String getClearingType() {
		return clearingType;
	}

	public void setClearingType(String clearingType) {
		this.clearingType = clearingType;
	}

	public Date getScheduleDate() {
		return scheduleDate;
	}

	public void setScheduleDate(Date scheduleDate) {
		this.scheduleDate = scheduleDate;
	}

	public long getScheduleNo() {
		return scheduleNo;
	}

	public void setScheduleNo(long scheduleNo) {
		this.scheduleNo = scheduleNo;
	}

	public long getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(long batchNo) {
		this.batchNo = batchNo;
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

	/**
	 * Held as a double and mapped to PAYINSLIPAMOUNT.
	 */
	public double getPayinSlipAmount() {
		return payinSlipAmount;
	}

	public void setPayinSlipAmount(double payinSlipAmount) {
		this.payinSlipAmount = payinSlipAmount;
	}

	public String getOutwardClearingStatus() {
		return outwardClearingStatus;
	}

	public void setOutwardClearingStatus(String outwardClearingStatus) {
		this.outwardClearingStatus = outwardClearingStatus;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public String getOfficerId() {
		return officerId;
	}

	public void setOfficerId(String officerId) {
		this.officerId = officerId;
	}

	public long getRlsnBatchNo() {
		return rlsnBatchNo;
	}

	public void setRlsnBatchNo(long rlsnBatchNo) {
		this.rlsnBatchNo = rlsnBatchNo;
	}

	public Date getRlsnBatchDate() {
		return rlsnBatchDate;
	}

	public void setRlsnBatchDate(Date rlsnBatchDate) {
		this.rlsnBatchDate = rlsnBatchDate;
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

	public String getRemoteBranch() {
		return remoteBranch;
	}

	public void setRemoteBranch(String remoteBranch) {
		this.remoteBranch = remoteBranch;
	}

	/**
	 * masterBank and masterBranch are ints, unlike the String bank and branch fields.
	 */
	public int getMasterBank() {
		return masterBank;
	}

	public void setMasterBank(int masterBank) {
		this.masterBank = masterBank;
	}

	public int getMasterBranch() {
		return masterBranch;
	}

	public void setMasterBranch(int masterBranch) {
		this.masterBranch = masterBranch;
	}

	public long getNoOfInstruments() {
		return noOfInstruments;
	}

	public void setNoOfInstruments(long noOfInstruments) {
		this.noOfInstruments = noOfInstruments;
	}

}
