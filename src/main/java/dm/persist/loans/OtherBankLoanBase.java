/*
 * Abstract bean for the LOANAVAILEDFROMOTHBANK table with the same seventeen properties, columns
 * and four-part key (CaseNo, InwardNo, InwardDate, LoanSerialNo) as OtherBankLoan. Here
 * fieldMappings is a plain HashMap, the table name is a literal inside getTableName rather than a
 * constant, and every mapping entry passes true as its last argument. The lookup methods all read
 * that one static map by logical name, and the accessors hold the row values.
 */
package dm.persist.loans;

import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class OtherBankLoanBase extends DMPersist {
/**
	 * Field mappings of db columns and logical names.
	 */
	private static HashMap fieldMappings = new HashMap();
	
	
	/**
	 * Logical Entity property name.
	 */
	 public static final String PROP_BANK = "Bank";
	 public static final String PROP_BRANCH = "Branch";
	 public static final String PROP_CASE_NO = "CaseNo";
	 public static final String PROP_INWARD_NO = "InwardNo";
	 public static final String PROP_INWARD_DATE = "InwardDate";
	 public static final String PROP_LOAN_SERIAL_NO = "LoanSerialNo";
	 public static final String PROP_LOAN_BANK = "LoanBank";
	 public static final String PROP_LOAN_BANK_NAME = "LoanBankName";
	 public static final String PROP_LOAN_BANK_TYPE = "LoanBankType";
	 public static final String PROP_LOAN_BRANCH = "LoanBranch";
	 public static final String PROP_LOAN_BRANCH_NAME = "LoanBranchName";
	 public static final String PROP_LOAN_TYPE = "LoanType";
	 public static final String PROP_OUTSTANDING_AMOUNT = "OutstandingAmount";
	 public static final String PROP_OVERDUE_AMOUNT = "OverdueAmount";
	 public static final String PROP_CASE_ISN = "CaseIsn";
	 public static final String PROP_AVERAGE_DEBIT_ON_ACCT = "AverageDebitOnAcct";
	 public static final String PROP_AVERAGE_CREDIT_ON_ACCT = "AverageCreditOnAcct";
	
	/**
	 * Array containing primary key fields.
	 */
	private static final String[] primaryKeys = {
	 PROP_CASE_NO, 
	 PROP_INWARD_NO, 
	 PROP_INWARD_DATE, 
	 PROP_LOAN_SERIAL_NO};
	 
	
	
	/**
	 * These fields repeat OtherBankLoan's one for one but are private here, so a subclass reaches
	 * them only through the accessors.
	 */
	private String bank;
	private String branch;
	private String caseNo;
	private String inwardNo;
	private Date inwardDate;
	private int loanSerialNo;
	private String loanBank;
	private String loanBankName;
	private String loanBankType;
	private String loanBranch;
	private String loanBranchName;
	private String loanType;
	private double outstandingAmount;
	private double overdueAmount;
	private long caseIsn;
	private double averageDebitOnAcct;
	private double averageCreditOnAcct;

	static {
		// Fill in default - db column mapping.
		fieldMappings.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", true));
		// Every entry, the four key fields included, passes true as its last argument, whereas
		// OtherBankLoan passes false for its key fields.
		fieldMappings.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", true));
		fieldMappings.put("CaseNo", new DbFieldMap("CaseNo", "CASENO", "getCaseNo", true));
		fieldMappings.put("InwardNo", new DbFieldMap("InwardNo", "INWARDNO", "getInwardNo", true));
		fieldMappings.put("InwardDate", new DbFieldMap("InwardDate", "INWARDDATE", "getInwardDate", true));
		// LoanSerialNo maps to LOANSRLNO and OutstandingAmount to OUTSTANDINGAMT, not to the
		// upper-cased logical name.
		fieldMappings.put("LoanSerialNo", new DbFieldMap("LoanSerialNo", "LOANSRLNO", "getLoanSerialNo", true));
		fieldMappings.put("LoanBank", new DbFieldMap("LoanBank", "LOANBANK", "getLoanBank", true));
		fieldMappings.put("LoanBankName", new DbFieldMap("LoanBankName", "LOANBANKNAME", "getLoanBankName", true));
		fieldMappings.put("LoanBankType", new DbFieldMap("LoanBankType", "LOANBANKTYPE", "getLoanBankType", true));
		fieldMappings.put("LoanBranch", new DbFieldMap("LoanBranch", "LOANBRANCH", "getLoanBranch", true));
		fieldMappings.put("LoanBranchName", new DbFieldMap("LoanBranchName", "LOANBRANCHNAME", "getLoanBranchName", true));
		fieldMappings.put("LoanType", new DbFieldMap("LoanType", "LOANTYPE", "getLoanType", true));
		fieldMappings.put("OutstandingAmount", new DbFieldMap("OutstandingAmount", "OUTSTANDINGAMT", "getOutstandingAmount", true));
		fieldMappings.put("OverdueAmount", new DbFieldMap("OverdueAmount", "OVERDUEAMOUNT", "getOverdueAmount", true));
		fieldMappings.put("CaseIsn", new DbFieldMap("CaseIsn", "CASEISN", "getCaseIsn", true));
		fieldMappings.put("AverageDebitOnAcct", new DbFieldMap("AverageDebitOnAcct", "AVGDEBITONACCT", "getAverageDebitOnAcct", true));
		fieldMappings.put("AverageCreditOnAcct", new DbFieldMap("AverageCreditOnAcct", "AVGCREDITONACCT", "getAverageCreditOnAcct", true));
		
	}
	
	
	
	public OtherBankLoanBase() {
		super();
	}
	
	public OtherBankLoanBase(RowSet values) {
		super(values);
	}
	
	public String[] getPrimaryKeyFields() {
		// The same static array is returned each call and shared by all instances, so it must not
		// be written to.
		return OtherBankLoanBase.primaryKeys;
	}
	
	public String getTableName() {
		// This literal matches OtherBankLoan.TABLE_NAME; the two have to be kept in step by hand.
		return "LOANAVAILEDFROMOTHBANK";
	}

	/**
	 * Returns array containing logical fields.
	 */
	public String[] getLogicalFields() {
		// Order follows HashMap iteration, which the HashMap contract leaves unspecified, so
		// callers cannot rely on fields coming back in declaration order.
		return (String[]) fieldMappings.keySet().toArray(new String[0]);
	}

	public String getDbColumnFor(String logicalName) {
		// For a name that is not a key, HashMap.get returns null and the getDbColName call throws
		// NullPointerException; isModifiable and getGetterMethodFor behave the same way.
		return ((DbFieldMap) fieldMappings.get(logicalName)).getDbColName();
	}

	/**
	 * Check if particular field can be updated.
	 */
	public boolean isModifiable(String fieldName){
		return ((DbFieldMap) fieldMappings.get(fieldName)).isModifiable();
	}
	
	public String getGetterMethodFor(String logicalName){
		return ((DbFieldMap) fieldMappings.get(logicalName)).getGetterMethodName();
	}
	
	public String getBank() {
		return bank;
	}

	public void setBank(String newBank) {
			bank = newBank;
		}
	public String getBranch() {
		return branch;
	}

	public void setBranch(String newBranch) {
			branch = newBranch;
		}
	public String getCaseNo() {
		return caseNo;
	}

	public void setCaseNo(String newCaseNo) {
			caseNo = newCaseNo;
		}
	public String getInwardNo() {
		return inwardNo;
	}

	public void setInwardNo(String newInwardNo) {
			inwardNo = newInwardNo;
		}
	public Date getInwardDate() {
		return inwardDate;
	}

	public void setInwardDate(Date newInwardDate) {
			inwardDate = newInwardDate;
		}
	/**
	 * As in OtherBankLoan, this key field reads 0 rather than null when unset.
	 */
	public int getLoanSerialNo() {
		return loanSerialNo;
	}

	public void setLoanSerialNo(int newLoanSerialNo) {
			loanSerialNo = newLoanSerialNo;
		}
	public String getLoanBank() {
		return loanBank;
	}

	public void setLoanBank(String newLoanBank) {
			loanBank = newLoanBank;
		}
	public String getLoanBankName() {
		return loanBankName;
	}

	public void setLoanBankName(String newLoanBankName) {
			loanBankName = newLoanBankName;
		}
	public String getLoanBankType() {
		return loanBankType;
	}

	public void setLoanBankType(String newLoanBankType) {
			loanBankType = newLoanBankType;
		}
	public String getLoanBranch() {
		return loanBranch;
	}

	public void setLoanBranch(String newLoanBranch) {
			loanBranch = newLoanBranch;
		}
	public String getLoanBranchName() {
		return loanBranchName;
	}

	public void setLoanBranchName(String newLoanBranchName) {
			loanBranchName = newLoanBranchName;
		}
	public String getLoanType() {
		return loanType;
	}

	public void setLoanType(String newLoanType) {
			loanType = newLoanType;
		}
	public double getOutstandingAmount() {
		return outstandingAmount;
	}

	public void setOutstandingAmount(double newOutstandingAmount) {
			outstandingAmount = newOutstandingAmount;
		}
	public double getOverdueAmount() {
		return overdueAmount;
	}

	public void setOverdueAmount(double newOverdueAmount) {
			overdueAmount = newOverdueAmount;
		}
	/**
	 * caseIsn is a long and reads 0 until set; the amount fields likewise read 0.0.
	 */
	public long getCaseIsn() {
		return caseIsn;
	}

	public void setCaseIsn(long newCaseIsn) {
			caseIsn = newCaseIsn;
		}
	public double getAverageDebitOnAcct() {
		return averageDebitOnAcct;
	}

	public void setAverageDebitOnAcct(double newAverageDebitOnAcct) {
			averageDebitOnAcct = newAverageDebitOnAcct;
		}
	public double getAverageCreditOnAcct() {
		return averageCreditOnAcct;
	}

	public void setAverageCreditOnAcct(double newAverageCreditOnAcct) {
			averageCreditOnAcct = newAverageCreditOnAcct;
		}
}
