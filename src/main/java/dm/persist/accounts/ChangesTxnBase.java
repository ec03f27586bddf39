/*
 * Maps a row of the CHANGESTXN table to an object with one field and getter/setter pair per
 * column, and supplies the metadata the DMPersist superclass works from. A class-wide field map,
 * filled once by the static block, links each logical property name to its column name, getter
 * name and a modifiable flag; getLogicalFields, getDbColumnFor, isModifiable and
 * getGetterMethodFor all read it, and getReverseMapping lazily builds its inverse. The RowSet
 * constructor hands the row to the superclass, while the no-argument one leaves every field at its
 * Java default of null, 0 or 0.0. The primary-key list names properties that must each have a
 * field map entry.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class ChangesTxnBase extends DMPersist {
	/**
	 * Shared by every instance, with the PROP_ names as keys and DbFieldMap entries as values.
	 * Only the static block writes to it, and class initialisation finishes before any constructor
	 * runs, so the map is complete before any instance exists.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Cache from column name to property name, set on the first call to getReverseMapping;
	 * volatile so a thread that reads a non-null value also sees the fully built map.
	 */
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "CHANGESTXN";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_CHARGE_CODE = "ChargeCode";
	public static final String PROP_ENTERED_DATE = "EnteredDate";
	public static final String PROP_ENTERED_BY = "EnteredBy";
	public static final String PROP_MODIFIED_BY = "ModifiedBy";
	public static final String PROP_MODIFIED_DATE = "ModifiedDate";
	public static final String PROP_NUM_TIMES_MODIFIED = "NumTimesModified";
	public static final String PROP_TRANSFER_ENTERED_BY = "TransferEnteredBy";
	public static final String PROP_TRANSFER_AUTHORITY_BY = "TransferAuthorityBy";
	public static final String PROP_ENTERED_AMOUNT = "EnteredAmount";
	public static final String PROP_MODIFIED_AMOUNT = "ModifiedAmount";
	public static final String PROP_TRANSACTED_AMOUNT = "TransactedAmount";
	public static final String PROP_STATUS = "Status";
	public static final String PROP_TRANSACTION_DATE = "TransactionDate";
	public static final String PROP_MODE_OF_PAYMENT = "ModeOfPayment";
	public static final String PROP_BATCH_NO = "BatchNo";
	public static final String PROP_OPTIONS = "Options";
	public static final String PROP_REMARKS = "Remarks";

	public ChangesTxnBase() {
	}

	public ChangesTxnBase(RowSet rowSet) {
		super(rowSet);
	}

	/**
	 * The five properties that together identify a row; each is registered with modifiable false
	 * in the static block. getPrimaryKeyFields returns this array itself, so every caller shares
	 * the same instance.
	 */
	private static final String[] primaryKeyFields = {
			PROP_BANK,
			PROP_BRANCH,
			PROP_ACCT_ISN,
			PROP_CHARGE_CODE,
			PROP_ENTERED_DATE };

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Key order comes from DmHashArray's ordered key list; toArray builds a fresh String array on
	 * each call.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList().toArray(
				new String[0]);
	}

	/**
	 * propName must be one of the keys put in the static block. Column names cannot be derived
	 * from property names: AcctNo gives ACCOUNTNO and NumTimesModified gives NOOFTIMESMOD.
	 */
	public String getDbColumnFor(String propName) {
		return ((DbFieldMap) fieldMap.get(propName)).getDbColName();
	}

	/**
	 * False only for the five key properties Bank, Branch, AcctIsn, ChargeCode and EnteredDate;
	 * every other property is registered true.
	 */
	public boolean isModifiable(String propName) {
		return ((DbFieldMap) fieldMap.get(propName)).isModifiable();
	}

	/**
	 * Returns the getter name as text, e.g. getAcctIsn for AcctIsn; renaming a getter without
	 * changing its string in the static block leaves the two out of step.
	 */
	public String getGetterMethodFor(String propName) {
		return ((DbFieldMap) fieldMap.get(propName)).getGetterMethodName();
	}

	/**
	 * Fills a local map first and assigns the shared field only once it is complete, so a
	 * concurrent reader never sees a half-filled map; two threads that both find it null each
	 * build an identical map and the last write stays. For example, the AcctNo entry puts
	 * ACCOUNTNO mapped to AcctNo. The shared map itself is returned, so a caller that changes it
	 * changes it for every instance.
	 */
	public HashMap getReverseMapping() {
		String fields[] = getLogicalFields();
		if (fields == null)
			return null;
		if (reverseMapping == null) {
			HashMap built = new HashMap(fields.length);
			for (int i = 0; i < fields.length; i++) {
				String key = fields[i];
				String value = getDbColumnFor(key);
				built.put(value, key);
			}
			reverseMapping = built;
		}
		return reverseMapping;
	}

	private String bank;

	private String branch;

	private String module;

	private String scheme;

	private String acctNo;

	/**
	 * Numeric account key that, unlike acctNo, is part of the primary key and is registered as not
	 * modifiable.
	 */
	private long acctIsn;

	private String chargeCode;

	/**
	 * Part of the primary key, so this date is what separates two rows for the same bank, branch,
	 * account key and charge code.
	 */
	private Date enteredDate;

	private String enteredBy;

	private String modifiedBy;

	private Date modifiedDate;

	private int numTimesModified;

	private String transferEnteredBy;

	private String transferAuthorityBy;

	private double enteredAmount;

	private double modifiedAmount;

	private double transactedAmount;

	private String status;

	private Date transactionDate;

	private String modeOfPayment;

	/**
	 * ChangesTxn's equals and hashCode use only this value, so changing it on an object already
	 * held in a hash-based collection leaves the object filed under its old hash.
	 */
	private long batchNo;

	private String options;

	private String remarks;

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

	public String getChargeCode() {
		return chargeCode;
	}

	public void setChargeCode(String chargeCode) {
		this.chargeCode = chargeCode;
	}

	public Date getEnteredDate() {
		return enteredDate;
	}

	public void setEnteredDate(Date enteredDate) {
		this.enteredDate = enteredDate;
	}

	public String getEnteredBy() {
		return enteredBy;
	}

	public void setEnteredBy(String enteredBy) {
		this.enteredBy = enteredBy;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	public Date getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public int getNumTimesModified() {
		return numTimesModified;
	}

	public void setNumTimesModified(int numTimesModified) {
		this.numTimesModified = numTimesModified;
	}

	public String getTransferEnteredBy() {
		return transferEnteredBy;
	}

	public void setTransferEnteredBy(String transferEnteredBy) {
		this.transferEnteredBy = transferEnteredBy;
	}

	public String getTransferAuthorityBy() {
		return transferAuthorityBy;
	}

	public void setTransferAuthorityBy(String transferAuthorityBy) {
		this.transferAuthorityBy = transferAuthorityBy;
	}

	public double getEnteredAmount() {
		return enteredAmount;
	}

	public void setEnteredAmount(double enteredAmount) {
		this.enteredAmount = enteredAmount;
	}

	public double getModifiedAmount() {
		return modifiedAmount;
	}

	public void setModifiedAmount(double modifiedAmount) {
		this.modifiedAmount = modifiedAmount;
	}

	public double getTransactedAmount() {
		return transactedAmount;
	}

	public void setTransactedAmount(double transactedAmount) {
		this.transactedAmount = transactedAmount;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}

	public String getModeOfPayment() {
		return modeOfPayment;
	}

	public void setModeOfPayment(String modeOfPayment) {
		this.modeOfPayment = modeOfPayment;
	}

	public long getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(long batchNo) {
		this.batchNo = batchNo;
	}

	public String getOptions() {
		return options;
	}

	public void setOptions(String options) {
		this.options = options;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	static {
		// Each entry gives property name, column name, getter name and modifiable flag; the key
		// passed to put must equal the first argument, because the lookup methods find entries by
		// that key.
		fieldMap.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
		fieldMap.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch",
				false));
		fieldMap.put("Module", new DbFieldMap("Module", "MODULE", "getModule",
				true));
		fieldMap.put("Scheme", new DbFieldMap("Scheme", "SCHEME", "getScheme",
				true));
		fieldMap.put("AcctNo", new DbFieldMap("AcctNo", "ACCOUNTNO",
				"getAcctNo", true));
		fieldMap.put("AcctIsn", new DbFieldMap("AcctIsn", "ACCOUNTISN",
				"getAcctIsn", false));
		fieldMap.put("ChargeCode", new DbFieldMap("ChargeCode", "CHARGECODE",
				"getChargeCode", false));
		fieldMap.put("EnteredDate", new DbFieldMap("EnteredDate", "ENTEREDDATE",
				"getEnteredDate", false));
		fieldMap.put("EnteredBy", new DbFieldMap("EnteredBy", "ENTEREDBY",
				"getEnteredBy", true));
		fieldMap.put("ModifiedBy", new DbFieldMap("ModifiedBy", "MODIFIEDBY",
				"getModifiedBy", true));
		fieldMap.put("ModifiedDate", new DbFieldMap("ModifiedDate",
				"MODIFIEDDATE", "getModifiedDate", true));
		// The column NOOFTIMESMOD differs from the property name, and getReverseMapping maps it
		// back to NumTimesModified.
		fieldMap.put("NumTimesModified", new DbFieldMap("NumTimesModified",
				"NOOFTIMESMOD", "getNumTimesModified", true));
		fieldMap.put("TransferEnteredBy", new DbFieldMap("TransferEnteredBy",
				"TRANENTEREDBY", "getTransferEnteredBy", true));
		fieldMap.put("TransferAuthorityBy", new DbFieldMap("TransferAuthorityBy",
				"TRANAUTHBY", "getTransferAuthorityBy", true));
		fieldMap.put("EnteredAmount", new DbFieldMap("EnteredAmount",
				"ENTEREDAMOUNT", "getEnteredAmount", true));
		fieldMap.put("ModifiedAmount", new DbFieldMap("ModifiedAmount",
				"MODIFIEDAMT", "getModifiedAmount", true));
		fieldMap.put("TransactedAmount", new DbFieldMap("TransactedAmount",
				"TRANSACTEDAMT", "getTransactedAmount", true));
		fieldMap.put("Status", new DbFieldMap("Status", "STATUS", "getStatus",
				true));
		fieldMap.put("TransactionDate", new DbFieldMap("TransactionDate",
				"TXNDATE", "getTransactionDate", true));
		fieldMap.put("ModeOfPayment", new DbFieldMap("ModeOfPayment", "MODEOFPMT",
				"getModeOfPayment", true));
		fieldMap.put("BatchNo", new DbFieldMap("BatchNo", "BATCHNO",
				"getBatchNo", true));
		fieldMap.put("Options", new DbFieldMap("Options", "OPTIONS", "getOptions",
				true));
		fieldMap.put("Remarks", new DbFieldMap("Remarks", "REMARKS", "getRemarks",
				true));
	}
}
