/*
 * Describes one row of the INCOMESEEPAGE table for the DMPersist layer. A static DmHashArray maps
 * each logical property name to its column, its getter name and a flag, and the DMPersist
 * overrides answer metadata questions from that map. The static block fills the map once at class
 * load, before any instance or lookup. The column-to-property map is built from the same entries
 * on first request and then shared by all instances. The remaining fields hold one row's values,
 * and the RowSet constructor hands the row to DMPersist.
 */
package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class IncomeSeepageBase extends DMPersist {
	/**
	 * Keyed by the PROP_ constants and read by every per-field lookup below, so a new column needs
	 * a constant, an entry in the static block, and a field with getter and setter.
	 */
	private static DmHashArray map=new DmHashArray();
	/**
	 * Maps column name to logical name; it is built on the first getReverseMapping call and, being
	 * static, one copy serves every instance.
	 */
	private static volatile HashMap reverseMappingCache=null;
	public static final String TABLE_NAME = "INCOMESEEPAGE";
	public static final String PROP_TRANSACTION_NO = "TransactionNo";
	public static final String PROP_ENTERED_DATE = "EnteredDate";
	public static final String PROP_ENTERED_TIME = "EnteredTime";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_INCOME_MODULE = "IncomeModule";
	public static final String PROP_INCOME_SCHEME = "IncomeScheme";
	public static final String PROP_INCOME_ACCT_NO = "IncomeAcctNo";
	public static final String PROP_INCOME_ACCT_ISN = "IncomeAcctIsn";
	public static final String PROP_DEFAULT_AMOUNT = "DefaultAmount";
	public static final String PROP_ACTUAL_AMOUNT = "ActualAmount";
	public static final String PROP_OPERATOR_ID = "OperatorId";
	public static final String PROP_OFFICER_ID = "OfficerId";
	public static final String PROP_WAIVER_REASON = "WaiverReason";
	public static final String PROP_CHARGE_CODE = "ChargeCode";
	public static final String PROP_RECOVER_LATER = "RecoverLater";

	static {
		// The fourth argument is false for exactly the five primary-key properties and true for
		// the rest. getGetterMethodFor returns the getter-name strings unchanged, so they have to
		// be kept in step with the method names declared below.
		map.put(PROP_TRANSACTION_NO, new DbFieldMap("TransactionNo", "TXNNO", "getTransactionNo", false));  
		map.put(PROP_ENTERED_DATE, new DbFieldMap("EnteredDate", "ENTEREDDATE", "getEnteredDate", false));  
		map.put(PROP_ENTERED_TIME, new DbFieldMap("EnteredTime", "ENTEREDTIME", "getEnteredTime", true));  
		map.put(PROP_BANK, new DbFieldMap("Bank", "BANK", "getBank", false));  
		map.put(PROP_BRANCH, new DbFieldMap("Branch", "BRANCH", "getBranch", false));  
		map.put(PROP_MODULE, new DbFieldMap("Module", "MODULE", "getModule", true));  
		map.put(PROP_SCHEME, new DbFieldMap("Scheme", "SCHEME", "getScheme", true));  
		// Logical and column names differ here, for example AcctNo is stored in ACCOUNTNO and
		// TransactionNo in TXNNO.
		map.put(PROP_ACCT_NO, new DbFieldMap("AcctNo", "ACCOUNTNO", "getAcctNo", true));  
		map.put(PROP_ACCT_ISN, new DbFieldMap("AcctIsn", "ACCOUNTISN", "getAcctIsn", true));  
		map.put(PROP_INCOME_MODULE, new DbFieldMap("IncomeModule", "INCOMEMODULE", "getIncomeModule", true));  
		map.put(PROP_INCOME_SCHEME, new DbFieldMap("IncomeScheme", "INCOMESCHEME", "getIncomeScheme", true));  
		map.put(PROP_INCOME_ACCT_NO, new DbFieldMap("IncomeAcctNo", "INCOMEACCOUNTNO", "getIncomeAcctNo", true));  
		map.put(PROP_INCOME_ACCT_ISN, new DbFieldMap("IncomeAcctIsn", "INCOMEACCOUNTISN", "getIncomeAcctIsn", true));  
		map.put(PROP_DEFAULT_AMOUNT, new DbFieldMap("DefaultAmount", "DEFAULTAMOUNT", "getDefaultAmount", true));  
		map.put(PROP_ACTUAL_AMOUNT, new DbFieldMap("ActualAmount", "ACTUALAMOUNT", "getActualAmount", true));  
		map.put(PROP_OPERATOR_ID, new DbFieldMap("OperatorId", "OPERATORID", "getOperatorId", true));  
		map.put(PROP_OFFICER_ID, new DbFieldMap("OfficerId", "OFFICERID", "getOfficerId", true));  
		map.put(PROP_WAIVER_REASON, new DbFieldMap("WaiverReason", "WAIVERREASON", "getWaiverReason", true));  
		map.put(PROP_CHARGE_CODE, new DbFieldMap("ChargeCode", "CHARGECODE", "getChargeCode", false));  
		map.put(PROP_RECOVER_LATER, new DbFieldMap("RecoverLater", "RECOVERLATER", "getRecoverLater", true));  
	}  

	public IncomeSeepageBase() {
		super();
	}  

	public IncomeSeepageBase(RowSet rs) {
		super(rs);
	}

	/**
	 * A row is identified by transaction number, entry date, bank, branch and charge code
	 * together, so one transaction can hold one row per charge code.
	 */
	private static final String[] primaryKeyFields=new String[]{PROP_TRANSACTION_NO,PROP_ENTERED_DATE,PROP_BANK,PROP_BRANCH,PROP_CHARGE_CODE};

	/**
	 * Returns the shared static array itself, so a caller that writes into it changes the key for
	 * every instance.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}  

	public String getTableName() {
		return TABLE_NAME;
	}  

	/**
	 * Builds a new array on each call from the map's ordered key list, giving twenty names, one
	 * per entry in the static block.
	 */
	public String[] getLogicalFields() {
		return (String[])(map.getOrderedKeyList().toArray(new String[]{}));
	}  

	/**
	 * The name has to be one registered in the static block; for example, PROP_ACCT_NO gives
	 * ACCOUNTNO.
	 */
	public String getDbColumnFor(String logicalFieldName) {
		return ((DbFieldMap)map.get(logicalFieldName)).getDbColName();
	}  

	public boolean isModifiable(String logicalFieldName) {
		return ((DbFieldMap)map.get(logicalFieldName)).isModifiable();
	}  

	public String getGetterMethodFor(String logicalFieldName) {
		return ((DbFieldMap)map.get(logicalFieldName)).getGetterMethodName();
	}  

	/**
	 * Inverts the field map by looking up the column for each logical name and storing column to
	 * name, so TXNNO maps to TransactionNo. The null check covers an override of getLogicalFields
	 * and returns before anything is cached.
	 */
	public HashMap getReverseMapping() {
		String[] lfield=getLogicalFields();
		if (lfield==null) return null;
		if (reverseMappingCache==null) {
			// This local map shadows the static field map, and the static one is still read
			// through getDbColumnFor.
			HashMap map=new HashMap(lfield.length);
			for (int i=0;i < lfield.length;i++) {
				String lname=lfield[i];
				String dbCol=getDbColumnFor(lname);
				map.put(dbCol,lname);
			}  
			// Assigned only after every entry is in place, and since the field is volatile, other
			// threads that see it non-null see the filled map.
			reverseMappingCache = map;
		}  
		return reverseMappingCache;
	}  

	/**
	 * The transaction number and the ISNs are long and the amounts double; the entry date is a
	 * java.sql.Date and the entry time a Timestamp, and only the date is part of the key.
	 */
	private long transactionNo;
	private Date enteredDate;
	private Timestamp enteredTime;
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	private long acctIsn;
	private String incomeModule;
	private String incomeScheme;
	private String incomeAcctNo;
	private long incomeAcctIsn;
	private double defaultAmount;
	private double actualAmount;
	private String operatorId;
	private String officerId;
	private String waiverReason;
	private String chargeCode;
	/**
	 * Held as a String rather than a boolean, and this class does not fix its encoding.
	 */
	private String recoverLater;
	
	/** 
	 Represents the transaction number for which chargecodes seepaged.
	*/
	public long getTransactionNo() {
		return transactionNo;
	}  

	public void setTransactionNo(long val) {
		transactionNo=val;
	}  

	/** 
	 Represents the date on which chargecodes seepaged.
	*/
	public Date getEnteredDate() {
		return enteredDate;
	}  

	public void setEnteredDate(Date val) {
		enteredDate=val;
	}  

	/** 
	 Represents the time when seepage of chargecodes done.
	*/
	public Timestamp getEnteredTime() {
		return enteredTime;
	}  

	public void setEnteredTime(Timestamp val) {
		enteredTime=val;
	}  

	/** 
	 Represents the bank.
	*/
	public String getBank() {
		return bank;
	}  

	public void setBank(String val) {
		bank=val;
	}  

	/** 
	 Represents the branch.
	*/
	public String getBranch() {
		return branch;
	}  

	public void setBranch(String val) {
		branch=val;
	}  

	/** 
	 Represents the module.
	*/
	public String getModule() {
		return module;
	}  

	public void setModule(String val) {
		module=val;
	}  

	/** 
	 Represents the scheme.
	*/
	public String getScheme() {
		return scheme;
	}  

	public void setScheme(String val) {
		scheme=val;
	}  

	/** 
	 Represents the account number.
	*/
	public String getAcctNo() {
		return acctNo;
	}  

	public void setAcctNo(String val) {
		acctNo=val;
	}  

	/** 
	 Represents the account isn.
	*/
	public long getAcctIsn() {
		return acctIsn;
	}  

	public void setAcctIsn(long val) {
		acctIsn=val;
	}  

	/** 
	 Represents the income module.
	*/
	public String getIncomeModule() {
		return incomeModule;
	}  

	public void setIncomeModule(String val) {
		incomeModule=val;
	}  

	/** 
	 Represents the income scheme.
	*/
	public String getIncomeScheme() {
		return incomeScheme;
	}  

	public void setIncomeScheme(String val) {
		incomeScheme=val;
	}  

	/** 
	 Represents the income Account number.
	*/
	public String getIncomeAcctNo() {
		return incomeAcctNo;
	}  

	public void setIncomeAcctNo(String val) {
		incomeAcctNo=val;
	}  

	/** 
	 Represents the income Account Isn.
	*/
	public long getIncomeAcctIsn() {
		return incomeAcctIsn;
	}  

	public void setIncomeAcctIsn(long val) {
		incomeAcctIsn=val;
	}  

	/** 
	 Represents the default amount for the charge.
	*/
	public double getDefaultAmount() {
		return defaultAmount;
	}  

	public void setDefaultAmount(double val) {
		defaultAmount=val;
	}  

	/** 
	 Represents the actual amount for the charge.
	*/
	public double getActualAmount() {
		return actualAmount;
	}  

	public void setActualAmount(double val) {
		actualAmount=val;
	}  

	/** 
	 Represents the operator.
	*/
	public String getOperatorId() {
		return operatorId;
	}  

	public void setOperatorId(String val) {
		operatorId=val;
	}  

	/** 
	 Represents the officer.
	*/
	public String getOfficerId() {
		return officerId;
	}  

	public void setOfficerId(String val) {
		officerId=val;
	}  

	/** 
	 Represents the reason,when the charges are waived-off.
	*/
	public String getWaiverReason() {
		return waiverReason;
	}  

	public void setWaiverReason(String val) {
		waiverReason=val;
	}  

	/** 
	 Represents the chargecode for which seepage done.
	*/
	public String getChargeCode() {
		return chargeCode;
	}  

	public void setChargeCode(String val) {
		chargeCode=val;
	}  

	/** 
	 Represents whether the charges are recovered later.
	*/
	public String getRecoverLater() {
		return recoverLater;
	}  

	public void setRecoverLater(String val) {
		recoverLater=val;
	}  

}
