/*
 * Describes table BCKDTDTRANS to the DMPersist layer and holds one row of it. A static DmHashArray
 * links each of 22 property names to a database column, the name of the getter that reads it, and
 * a boolean flag. The instance fields hold the row's values behind plain getters and setters.
 * getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor all read that one shared
 * table. getReverseMapping inverts the table once into a cached column-to-property map. The class
 * is abstract, so callers build a subclass, either empty or from a RowSet passed to the DMPersist
 * constructor.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class BckdtdTransBase extends DMPersist {
	/**
	 * Static, so every instance and subclass shares one property table; only the static block
	 * below fills it, and the lookup methods only read it.
	 */
	private static DmHashArray fieldMaps = new DmHashArray();
    /**
     * Cache for getReverseMapping, built on the first call and returned to every later caller;
     * volatile so that a map one thread assigns is visible to the others.
     */
    private static volatile HashMap reverseMapping = null;
    
    // Table Name
    public static final String TABLE_NAME = "BCKDTDTRANS";
    
    // Property Name Constants
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_BACKTXNDATE = "Backtxndate";
    public static final String PROP_SERIAL_NO = "SerialNo";
    public static final String PROP_DEBIT_MODULE = "DebitModule";
    public static final String PROP_DEBIT_SCHEME = "DebitScheme";
    public static final String PROP_DEBIT_ACCT_NO = "DebitAcctNo";
    public static final String PROP_DEBIT_ACCT_ISN = "DebitAcctIsn";
    public static final String PROP_ENTERED_DATE = "EnteredDate";
    public static final String PROP_AMOUNT = "Amount";
    public static final String PROP_INTRECOVER = "Intrecover";
    public static final String PROP_INTRECIVED = "Intrecived";
    public static final String PROP_CREDIT_MODULE = "CreditModule";
    public static final String PROP_CREDIT_SCHEME = "CreditScheme";
    public static final String PROP_CREDIT_ACCOUNTNO = "CreditAccountno";
    public static final String PROP_CREDIT_ACCT_ISN = "CreditAcctIsn";
    /**
     * Unlike the other constants this one starts in lower case and equals the getter name
     * isPassed, while the setter is setIsPassed, so accessor names cannot be derived from it by
     * adding a prefix.
     */
    public static final String PROP_IS_PASSED = "isPassed";
    public static final String PROP_USER_ID = "UserId";
    public static final String PROP_OFFICER_ID = "OfficerId";
    public static final String PROP_BATCH_NO = "BatchNo";
    public static final String PROP_TRANSACTION_NO = "TransactionNo";
    public static final String PROP_TRANSACTION_TYPE = "TransactionType";
    
    // Primary key array
    private static final String[] primaryKeyFields =
        {
            PROP_BANK,
            PROP_BRANCH,
            PROP_BACKTXNDATE,
            PROP_SERIAL_NO
        };
    
    // Attributes
    private String bank;
    private String branch;
    private Date backtxndate;
    /**
     * Last of the four primary-key parts, stored in column SRLNO rather than a column named after
     * the property.
     */
    private int serialNo;
    private String debitModule;
    private String debitScheme;
    private String debitAcctNo;
    private long debitAcctIsn;
    private Date enteredDate;
    private double amount;
    private double intrecover;
    private double intrecived;
    private String creditModule;
    private String creditScheme;
    private String creditAccountno;
    private long creditAcctIsn;
    private boolean passed;
    private String userId;
    private String officerId;
    private long batchNo;
    private long transactionNo;
    private String transactionType;
    
    // Static Block to initialize 'fieldMaps'
    static {
    	// Each entry gives property name, column name, getter name and a flag; the flag is false
    	// for the four primary-key properties and true for all the others. The keys must equal the
    	// PROP_ constants, since every lookup uses them, and getLogicalFields lists whatever keys
    	// are put here.
    	fieldMaps.put
        (PROP_BANK,
            new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
    	fieldMaps.put
        (PROP_BRANCH,
            new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
    	fieldMaps.put
        (PROP_BACKTXNDATE,
            new DbFieldMap(PROP_BACKTXNDATE, "BACKTXNDATE", "getBacktxndate", false));
    	// Column names need not match property names: SerialNo maps to SRLNO, just as DebitAcctNo
    	// maps to DRACCOUNTNO below.
    	fieldMaps.put
        (PROP_SERIAL_NO,
            new DbFieldMap(PROP_SERIAL_NO, "SRLNO", "getSerialNo", false));
    	fieldMaps.put
        (PROP_DEBIT_MODULE,
            new DbFieldMap(PROP_DEBIT_MODULE, "DRMODULE", "getDebitModule", true));
    	fieldMaps.put
        (PROP_DEBIT_SCHEME,
            new DbFieldMap(PROP_DEBIT_SCHEME, "DRSCHEME", "getDebitScheme", true));
    	fieldMaps.put
        (PROP_DEBIT_ACCT_NO,
            new DbFieldMap(PROP_DEBIT_ACCT_NO, "DRACCOUNTNO", "getDebitAcctNo", true));
    	fieldMaps.put
        (PROP_DEBIT_ACCT_ISN,
            new DbFieldMap(PROP_DEBIT_ACCT_ISN, "DRACCOUNTISN", "getDebitAcctIsn", true));
    	fieldMaps.put
        (PROP_ENTERED_DATE,
            new DbFieldMap(PROP_ENTERED_DATE, "ENTEREDDATE", "getEnteredDate", true));
    	fieldMaps.put
        (PROP_AMOUNT,
            new DbFieldMap(PROP_AMOUNT, "AMOUNT", "getAmount", true));
    	fieldMaps.put
        (PROP_INTRECOVER,
            new DbFieldMap(PROP_INTRECOVER, "INTRECOVER", "getIntrecover", true));
    	fieldMaps.put
        (PROP_INTRECIVED,
            new DbFieldMap(PROP_INTRECIVED, "INTRECIVED", "getIntrecived", true));
    	fieldMaps.put
        (PROP_CREDIT_MODULE,
            new DbFieldMap(PROP_CREDIT_MODULE, "CRMODULE", "getCreditModule", true));
    	fieldMaps.put
        (PROP_CREDIT_SCHEME,
            new DbFieldMap(PROP_CREDIT_SCHEME, "CRSCHEME", "getCreditScheme", true));
    	fieldMaps.put
        (PROP_CREDIT_ACCOUNTNO,
            new DbFieldMap(PROP_CREDIT_ACCOUNTNO, "CRACCOUNTNO", "getCreditAccountno", true));
    	fieldMaps.put
        (PROP_CREDIT_ACCT_ISN,
            new DbFieldMap(PROP_CREDIT_ACCT_ISN, "CRACCOUNTISN", "getCreditAcctIsn", true));
    	// The getter named here is isPassed, not getIsPassed, so the name matches the boolean
    	// accessor further down.
    	fieldMaps.put
        (PROP_IS_PASSED,
            new DbFieldMap(PROP_IS_PASSED, "PASSED", "isPassed", true));
    	fieldMaps.put
        (PROP_USER_ID,
            new DbFieldMap(PROP_USER_ID, "USERID", "getUserId", true));
    	fieldMaps.put
        (PROP_OFFICER_ID,
            new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
    	fieldMaps.put
        (PROP_BATCH_NO,
            new DbFieldMap(PROP_BATCH_NO, "BATCHNO", "getBatchNo", true));
    	fieldMaps.put
        (PROP_TRANSACTION_NO,
            new DbFieldMap(PROP_TRANSACTION_NO, "TXNNO", "getTransactionNo", true));
    	fieldMaps.put
        (PROP_TRANSACTION_TYPE,
            new DbFieldMap(PROP_TRANSACTION_TYPE, "TXNTYPE", "getTransactionType", true));
    	
    }
    
    public BckdtdTransBase() {
        super();
    }

    /**
     * Passes the RowSet straight to the DMPersist constructor; nothing in this class reads it.
     */
    public BckdtdTransBase(RowSet rs) {
        super(rs);
    }
    
	/**
	 * Returns the shared static array itself, so a caller that writes into it changes the key list
	 * for every instance.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}
	public String getTableName() {
		return TABLE_NAME;
	}
    /**
     * Builds a new array from DmHashArray's ordered key list on each call, and getReverseMapping
     * calls it even after its cache is set.
     */
    public String[] getLogicalFields() {
        return (String[])fieldMaps.getOrderedKeyList().toArray(new String[0]);
    }
    /**
     * Callers must pass a name put in the static block, e.g. PROP_AMOUNT gives AMOUNT; the cast
     * and the call assume an entry exists for the name.
     */
    public String getDbColumnFor(String logicalColName) {
        return ((DbFieldMap)fieldMaps.get(logicalColName)).getDbColName();
    }
    public boolean isModifiable(String logicalColName) {
        return ((DbFieldMap)fieldMaps.get(logicalColName)).isModifiable();
    }
    public String getGetterMethodFor(String logicalColName) {
        return ((DbFieldMap)fieldMaps.get(logicalColName)).getGetterMethodName();
    }
    public HashMap getReverseMapping() {
        String[] fields = getLogicalFields();
        // A null field list returns null and leaves the cache unset.
        if(fields == null)
            return null;
        // Runs only while the cache is empty; the built map holds entries such as DRACCOUNTNO to
        // DebitAcctNo and TXNNO to TransactionNo, and it is never rebuilt.
        if(reverseMapping == null) {
            HashMap map = new HashMap(fields.length);
            for(int i=0; i<fields.length; i++) {
                String logicalField = fields[i];
                String dbColName = getDbColumnFor(logicalField);
                // All 22 column names in the static block differ, so no entry overwrites another;
                // a repeated column would keep only the property put last.
                map.put(dbColName, logicalField);
                }
            // The map is filled completely in a local variable before it is assigned, so no caller
            // sees a partly built cache.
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

	public Date getBacktxndate() {
		return backtxndate;
	}

	public void setBacktxndate(Date backtxndate) {
		this.backtxndate = backtxndate;
	}

	public int getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(int serialNo) {
		this.serialNo = serialNo;
	}

	public String getDebitModule() {
		return debitModule;
	}

	public void setDebitModule(String debitModule) {
		this.debitModule = debitModule;
	}

	public String getDebitScheme() {
		return debitScheme;
	}

	public void setDebitScheme(String debitScheme) {
		this.debitScheme = debitScheme;
	}

	public String getDebitAcctNo() {
		return debitAcctNo;
	}

	public void setDebitAcctNo(String debitAcctNo) {
		this.debitAcctNo = debitAcctNo;
	}

	public long getDebitAcctIsn() {
		return debitAcctIsn;
	}

	public void setDebitAcctIsn(long debitAcctIsn) {
		this.debitAcctIsn = debitAcctIsn;
	}

	public Date getEnteredDate() {
		return enteredDate;
	}

	public void setEnteredDate(Date enteredDate) {
		this.enteredDate = enteredDate;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getIntrecover() {
		return intrecover;
	}

	public void setIntrecover(double intrecover) {
		this.intrecover = intrecover;
	}

	public double getIntrecived() {
		return intrecived;
	}

	public void setIntrecived(double intrecived) {
		this.intrecived = intrecived;
	}

	public String getCreditModule() {
		return creditModule;
	}

	public void setCreditModule(String creditModule) {
		this.creditModule = creditModule;
	}

	public String getCreditScheme() {
		return creditScheme;
	}

	public void setCreditScheme(String creditScheme) {
		this.creditScheme = creditScheme;
	}

	public String getCreditAccountno() {
		return creditAccountno;
	}

	public void setCreditAccountno(String creditAccountno) {
		this.creditAccountno = creditAccountno;
	}

	public long getCreditAcctIsn() {
		return creditAcctIsn;
	}

	public void setCreditAcctIsn(long creditAcctIsn) {
		this.creditAcctIsn = creditAcctIsn;
	}

	public boolean isPassed() {
		return passed;
	}

	/**
	 * Because the getter is isPassed and the setter is setIsPassed, JavaBeans introspection sees a
	 * read-only property passed and a write-only property isPassed.
	 */
	public void setIsPassed(boolean passed) {
		this.passed = passed;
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

	public long getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(long batchNo) {
		this.batchNo = batchNo;
	}

	public long getTransactionNo() {
		return transactionNo;
	}

	public void setTransactionNo(long transactionNo) {
		this.transactionNo = transactionNo;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	  
	
}
