package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Maps bean properties to CUSTLOANAVAILED columns. Each DbFieldMap holds a logical name, a column
 * name, a getter name and a modifiable flag.
 */
public abstract class CustLoanAvailedBase extends DMPersist {

	//Define all the constants for fields of the bean class here.
	private static DmHashArray fieldMaps = new DmHashArray();
	static {

		// The three entries flagged false (Bank, CustIsn, LoanCode) are exactly the names in
		// primaryKeyFields. Keep the two in step when adding or changing keys.
		fieldMaps.put("Bank",
				new DbFieldMap("Bank","BANK","getBank",false));
		fieldMaps.put("CustIsn",
				new DbFieldMap("CustIsn","CUSTOMERISN","getCustIsn",false));
		fieldMaps.put("LoanBank",
				new DbFieldMap("LoanBank","LOANBANK","getLoanBank",true));
		fieldMaps.put("LoanBranch",
				new DbFieldMap("LoanBranch","LOANBRANCH","getLoanBranch",true));
		fieldMaps.put("LoanCode",
				new DbFieldMap("LoanCode","LOANCODE","getLoanCode",false));
		fieldMaps.put("LoanPeriodMonths",
				new DbFieldMap("LoanPeriodMonths","LOANPERIODMONTHS","getLoanPeriodMonths",true));
		fieldMaps.put("LoanExpiryYear",
				new DbFieldMap("LoanExpiryYear","LOANEXPIRYYEAR","getLoanExpiryYear",true));
		fieldMaps.put("LoanDate",
				new DbFieldMap("LoanDate","LOANDATE","getLoanDate",true));
		// This column name is not the upper-cased logical name, so look up columns through the map
		// rather than deriving them.
		fieldMaps.put("LoanOutstandingBalance",
				new DbFieldMap("LoanOutstandingBalance","LOANOUTSTANDBAL","getLoanOutstandingBalance",true));
	}

	/**
	 * Built on the first getReverseMapping call and then shared by every instance. Later changes
	 * to fieldMaps are not reflected in it.
	 */
	private static volatile HashMap reverseMapping = null;


	//Constants for the table
	public static final String TABLE_NAME = "CUSTLOANAVAILED";

	public static final String PROP_BANK = "Bank";
    public static final String PROP_CUST_ISN = "CustIsn";
    public static final String PROP_LOAN_BANK = "LoanBank";
    public static final String PROP_LOAN_BRANCH = "LoanBranch";
    public static final String PROP_LOAN_CODE = "LoanCode";
    public static final String PROP_LOAN_PERIOD_MONTHS = "LoanPeriodMonths";
    public static final String PROP_LOAN_EXPIRY_YEAR = "LoanExpiryYear";
    public static final String PROP_LOAN_DATE = "LoanDate";
    public static final String PROP_LOAN_OUTSTANDING_BALANCE = "LoanOutstandingBalance";

	/**
	 * Each name must be a key put in fieldMaps above.
	 */
	private static final String[] primaryKeyFields = {
		"Bank",		"CustIsn",		"LoanCode",		
	};

	/**
	 * Returns string[] of primary keys for the table .
	 * @return
	 */
	public String[] getPrimaryKeyFields() {
		// Returns the shared static array itself. Writing into it changes the keys for every
		// instance.
		return primaryKeyFields;
	}

	/**
	 * Returns tablename
	 * @return
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Returns logical field names.
	 * @return
	 */
	public String[] getLogicalFields() {
		return (String[])fieldMaps.getOrderedKeyList().toArray(new String[0]);
	}

	public String getDbColumnFor(String logicalFieldName) {

		// The name must be a fieldMaps key. For example, "LoanOutstandingBalance" gives
		// "LOANOUTSTANDBAL".
		return ((DbFieldMap)fieldMaps.get(logicalFieldName)).getDbColName();
	}

	public boolean isModifiable(String logicalKeyName) {

		// False for Bank, CustIsn and LoanCode. True for the other six fields.
		return ((DbFieldMap)fieldMaps.get(logicalKeyName)).isModifiable();
	}

	public String getGetterMethodFor(String logicalKeyName) {

		// Each stored name matches a getter declared below, so renaming a getter means changing
		// its entry too.
		return ((DbFieldMap)fieldMaps.get(logicalKeyName)).getGetterMethodName();
	}

	/**
	 * Maps a column back to its logical name, e.g. "LOANOUTSTANDBAL" to "LoanOutstandingBalance".
	 */
	public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
		if(logicalFields == null)
			return null;
		
		if(reverseMapping == null) {
			
			// Sized to the field count, which is nine here.
			HashMap map = new HashMap(logicalFields.length);
			
			for(int i = 0; i < logicalFields.length; ++i) {
	
				String logicalFieldName = logicalFields[i];
				String dbColName = getDbColumnFor(logicalFieldName);
				// If two logical fields shared a column, the later one would replace the earlier
				// one here.
				map.put(dbColName, logicalFieldName);
			}
			reverseMapping = map;
		}

		return reverseMapping;
	}


	/*
	 * java related code and member variables.
	 */
	private String bank; 
	/**
	 * A primitive field, so it reads 0 until set.
	 */
	private long custIsn; 
	private String loanBank; 
	private String loanBranch; 
	private String loanCode; 
	/**
	 * These numeric fields default to 0 or 0.0, so an unset value cannot be told apart from a
	 * stored zero.
	 */
	private int loanPeriodMonths; 
	private int loanExpiryYear; 
	/**
	 * Null until it is set.
	 */
	private Date loanDate; 
	private double loanOutstandingBalance; 
	
	public CustLoanAvailedBase() {
		super();
	}

	public CustLoanAvailedBase(RowSet rowSet) {
		super(rowSet);
	}
		/**
	 * @param bank The bank to set.
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}
		/**
	 * @return Returns the bank.
	 */
	public String getBank() {
		return bank;
	}

		/**
	 * @param custIsn The custIsn to set.
	 */
	public void setCustIsn(long custIsn) {
		this.custIsn = custIsn;
	}
		/**
	 * @return Returns the custIsn.
	 */
	public long getCustIsn() {
		return custIsn;
	}

		/**
	 * @param loanBank The loanBank to set.
	 */
	public void setLoanBank(String loanBank) {
		this.loanBank = loanBank;
	}
		/**
	 * @return Returns the loanBank.
	 */
	public String getLoanBank() {
		return loanBank;
	}

		/**
	 * @param loanBranch The loanBranch to set.
	 */
	public void setLoanBranch(String loanBranch) {
		this.loanBranch = loanBranch;
	}
		/**
	 * @return Returns the loanBranch.
	 */
	public String getLoanBranch() {
		return loanBranch;
	}

		/**
	 * @param loanCode The loanCode to set.
	 */
	public void setLoanCode(String loanCode) {
		this.loanCode = loanCode;
	}
		/**
	 * @return Returns the loanCode.
	 */
	public String getLoanCode() {
		return loanCode;
	}

		/**
	 * @param loanPeriodMonths The loanPeriodMonths to set.
	 */
	public void setLoanPeriodMonths(int loanPeriodMonths) {
		this.loanPeriodMonths = loanPeriodMonths;
	}
		/**
	 * @return Returns the loanPeriodMonths.
	 */
	public int getLoanPeriodMonths() {
		return loanPeriodMonths;
	}

		/**
	 * @param loanExpiryYear The loanExpiryYear to set.
	 */
	public void setLoanExpiryYear(int loanExpiryYear) {
		this.loanExpiryYear = loanExpiryYear;
	}
		/**
	 * @return Returns the loanExpiryYear.
	 */
	public int getLoanExpiryYear() {
		return loanExpiryYear;
	}

		/**
	 * @param loanDate The loanDate to set.
	 */
	public void setLoanDate(Date loanDate) {
		this.loanDate = loanDate;
	}
		/**
	 * @return Returns the loanDate.
	 */
	public Date getLoanDate() {
		return loanDate;
	}

		/**
	 * @param loanOutstandingBalance The loanOutstandingBalance to set.
	 */
	public void setLoanOutstandingBalance(double loanOutstandingBalance) {
		this.loanOutstandingBalance = loanOutstandingBalance;
	}
		/**
	 * @return Returns the loanOutstandingBalance.
	 */
	public double getLoanOutstandingBalance() {
		return loanOutstandingBalance;
	}

}
