/*
 * Maps rows of table TDPARTWITHDRWL to Java objects for the DMPersist framework. It follows the
 * same pattern as the interest SI mapping: a static field map built once per class pairs each
 * logical property with its column, getter name and a boolean flag, and the overridden lookup
 * methods answer from it. A row is identified by a six-property key of bank, branch, module,
 * scheme, account number and withdrawal date. Money amounts are doubles and batch numbers longs;
 * getReverseMapping lazily builds and caches a column-to-property map shared by all instances.
 */
package dm.persist.accounts;

import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

/**
 * DM data object for the DB table TDPartWithdrwl
 */

public abstract class TDPartWithdrwlBase extends DMPersist {
    /**
     * Class-wide and populated once by the static block; the lookup methods only read it.
     */
    private static dm.bean.utils.DmHashArray propFieldMap = new dm.bean.utils.DmHashArray();
	/**
	 * Cached inverse of propFieldMap, built on the first getReverseMapping call; volatile so other
	 * threads see the completed map once the reference is stored.
	 */
	private static volatile java.util.HashMap reverseMappingCache = null;
    
    public static final java.lang.String TABLE_NAME = "TDPARTWITHDRWL";
    
    /**
     * Logical property names, used as keys in propFieldMap and in primaryKeyFields. Each column
     * name here is the property name upper-cased, e.g. WdrDate is stored in WDRDATE.
     */
    public static final java.lang.String PROP_BANK = "Bank";
    
    public static final java.lang.String PROP_BRANCH = "Branch";
    
    public static final java.lang.String PROP_MODULE = "Module";
    
    public static final java.lang.String PROP_SCHEME = "Scheme";
    
    public static final java.lang.String PROP_ACCOUNT_NO = "AccountNo";
    
    public static final java.lang.String PROP_ACCOUNT_ISN = "AccountIsn";
    
    public static final java.lang.String PROP_WDR_DATE = "WdrDate";
    
    public static final java.lang.String PROP_PRNCPL_AMT_LOCAL = "PrncplAmtLocal";
    
    public static final java.lang.String PROP_LEDGER_BALANCE = "LedgerBalance";
    
    public static final java.lang.String PROP_INT_PAYABLE_LOCAL = "IntPayableLocal";
    
    public static final java.lang.String PROP_INT_PAID_LOCAL = "IntPaidLocal";
    
    public static final java.lang.String PROP_WDR_AMOUNT = "WdrAmount";
    
    public static final java.lang.String PROP_WDR_INTEREST = "WdrInterest";
    
    public static final java.lang.String PROP_WDR_INT_PREV_PAID = "WdrIntPrevPaid";
    
    public static final java.lang.String PROP_WDR_INT_NEW_PAID = "WdrIntNewPaid";
    
    public static final java.lang.String PROP_CASH_BATCH_NO = "CashBatchNo";
    
    public static final java.lang.String PROP_TRFR_BATCH_NO = "TrfrBatchNo";
    
    static {
        // The last argument is false for exactly the six primary key properties and true for every
        // other one, including AccountIsn, which is not part of the key.
        propFieldMap.put(PROP_BANK, new DbFieldMap("Bank", "BANK", "getBank", false));
        propFieldMap.put(PROP_BRANCH, new DbFieldMap("Branch", "BRANCH", "getBranch", false));
        propFieldMap.put(PROP_MODULE, new DbFieldMap("Module", "MODULE", "getModule", false));
        propFieldMap.put(PROP_SCHEME, new DbFieldMap("Scheme", "SCHEME", "getScheme", false));
        propFieldMap.put(PROP_ACCOUNT_NO, new DbFieldMap("AccountNo", "ACCOUNTNO", "getAccountNo", false));
        propFieldMap.put(PROP_ACCOUNT_ISN, new DbFieldMap("AccountIsn", "ACCOUNTISN", "getAccountIsn", true));
        propFieldMap.put(PROP_WDR_DATE, new DbFieldMap("WdrDate", "WDRDATE", "getWdrDate", false));
        propFieldMap.put(PROP_PRNCPL_AMT_LOCAL, new DbFieldMap("PrncplAmtLocal", "PRNCPLAMTLOCAL", "getPrncplAmtLocal", true));
        propFieldMap.put(PROP_LEDGER_BALANCE, new DbFieldMap("LedgerBalance", "LEDGERBALANCE", "getLedgerBalance", true));
        propFieldMap.put(PROP_INT_PAYABLE_LOCAL, new DbFieldMap("IntPayableLocal", "INTPAYABLELOCAL", "getIntPayableLocal", true));
        propFieldMap.put(PROP_INT_PAID_LOCAL, new DbFieldMap("IntPaidLocal", "INTPAIDLOCAL", "getIntPaidLocal", true));
        propFieldMap.put(PROP_WDR_AMOUNT, new DbFieldMap("WdrAmount", "WDRAMOUNT", "getWdrAmount", true));
        propFieldMap.put(PROP_WDR_INTEREST, new DbFieldMap("WdrInterest", "WDRINTEREST", "getWdrInterest", true));
        propFieldMap.put(PROP_WDR_INT_PREV_PAID, new DbFieldMap("WdrIntPrevPaid", "WDRINTPREVPAID", "getWdrIntPrevPaid", true));
        propFieldMap.put(PROP_WDR_INT_NEW_PAID, new DbFieldMap("WdrIntNewPaid", "WDRINTNEWPAID", "getWdrIntNewPaid", true));
        propFieldMap.put(PROP_CASH_BATCH_NO, new DbFieldMap("CashBatchNo", "CASHBATCHNO", "getCashBatchNo", true));
        propFieldMap.put(PROP_TRFR_BATCH_NO, new DbFieldMap("TrfrBatchNo", "TRFRBATCHNO", "getTrfrBatchNo", true));
    }
    
    /**
     * Six-part key: account identity (bank, branch, module, scheme, number) plus WdrDate, so two
     * rows for the same account are told apart only by WdrDate.
     */
    private static final java.lang.String[] primaryKeyFields = new String[] { PROP_BANK,
                PROP_BRANCH,
                PROP_MODULE,
                PROP_SCHEME,
                PROP_ACCOUNT_NO,
                PROP_WDR_DATE};
    
    /**
     * Returns the shared static array itself; a caller that changes its elements changes them for
     * every instance.
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }
    
    public String getTableName() {
        return TABLE_NAME;
    }
    
    /**
     * Rebuilds a String array from the map's ordered keys on each call; the order is whatever
     * DmHashArray keeps.
     */
    public String[] getLogicalFields() {
        return (String[]) propFieldMap.getOrderedKeyList().toArray(new String[] {});
    }
    
    /**
     * logicalName must be a registered PROP_ key, e.g. PROP_PRNCPL_AMT_LOCAL gives PRNCPLAMTLOCAL.
     */
    public String getDbColumnFor(String logicalName) {
        return ((DbFieldMap) propFieldMap.get(logicalName)).getDbColName();
    }
    
    /**
     * Reads the boolean stored in the property's DbFieldMap entry, under the same precondition on
     * logicalName as getDbColumnFor.
     */
    public boolean isModifiable(String logicalName) {
        return ((DbFieldMap) propFieldMap.get(logicalName)).isModifiable();
    }
    
    /**
     * Gives the accessor name as text, e.g. getWdrDate for PROP_WDR_DATE.
     */
    public String getGetterMethodFor(String logicalName) {
        return ((DbFieldMap) propFieldMap.get(logicalName)).getGetterMethodName();
    }
    

    
    /**
     * Inverts propFieldMap into column-to-property pairs, e.g. CASHBATCHNO to CashBatchNo. It is
     * built once per class, then the same HashMap is returned to every caller, so changes a caller
     * makes to it are visible to all.
     */
    public HashMap getReverseMapping(){
        String[] fields = getLogicalFields();
        if (fields == null)
            return null;
        // Concurrent first calls may each build a map; the entries are identical and the last
        // assignment wins.
        if(reverseMappingCache == null){
            HashMap map = new HashMap(fields.length);
            for (int i = 0; i < fields.length; i++) {
                String fieldName = fields[i];
                String dbColumnName = getDbColumnFor(fieldName);
                map.put(dbColumnName,fieldName);
            }
            reverseMappingCache = map;
        }
        return reverseMappingCache;
    }

    /**
     * Key columns first, then the ISN, withdrawal date and amounts; numeric fields are primitives,
     * so an unset amount reads as 0.0 and an unset ISN or batch number as 0 rather than null.
     */
    private java.lang.String bank;
    
    private java.lang.String branch;
    
    private java.lang.String module;
    
    private java.lang.String scheme;
    
    private java.lang.String accountNo;
    
    private long accountIsn;
    
    private java.sql.Date wdrDate;
    
    /**
     * Amounts are doubles, so values such as 0.1 are binary approximations, and sums of them can
     * differ from decimal totals by small fractions.
     */
    private double prncplAmtLocal;
    
    private double ledgerBalance;
    
    private double intPayableLocal;
    
    private double intPaidLocal;
    
    private double wdrAmount;
    
    private double wdrInterest;
    
    private double wdrIntPrevPaid;
    
    private double wdrIntNewPaid;
    
    /**
     * The two batch numbers are separate columns, CASHBATCHNO and TRFRBATCHNO, each a long that
     * defaults to 0.
     */
    private long cashBatchNo;
    
    private long trfrBatchNo;
    
    /**
     * Constructor
     */
    public TDPartWithdrwlBase() {
        // All fields start at Java defaults: null strings and date, 0.0 amounts, and 0 for the ISN
        // and batch numbers.
        super();
    }
    
    /**
     * Constructor that takes a RowSet
     */
    public TDPartWithdrwlBase(javax.sql.RowSet data) {
        super(data);
    }
    
    public java.lang.String getBank() {
        return this.bank;
    }
    
    public void setBank(java.lang.String bank) {
        
        this.bank = bank;
    }
    
    public java.lang.String getBranch() {
        return this.branch;
    }
    
    public void setBranch(java.lang.String branch) {
        
        this.branch = branch;
    }
    
    public java.lang.String getModule() {
        return this.module;
    }
    
    public void setModule(java.lang.String module) {
        
        this.module = module;
    }
    
    public java.lang.String getScheme() {
        return this.scheme;
    }
    
    public void setScheme(java.lang.String scheme) {
        
        this.scheme = scheme;
    }
    
    public java.lang.String getAccountNo() {
        return this.accountNo;
    }
    
    public void setAccountNo(java.lang.String accountNo) {
        
        this.accountNo = accountNo;
    }
    
    public long getAccountIsn() {
        return this.accountIsn;
    }
    
    public void setAccountIsn(long accountIsn) {
        
        this.accountIsn = accountIsn;
    }
    
    /**
     * Returns the stored Date reference itself; java.sql.Date is mutable, so a caller changing it
     * alters this object's key value.
     */
    public java.sql.Date getWdrDate() {
        return this.wdrDate;
    }
    
    public void setWdrDate(java.sql.Date wdrDate) {
        
        this.wdrDate = wdrDate;
    }
    
    public double getPrncplAmtLocal() {
        return this.prncplAmtLocal;
    }
    
    public void setPrncplAmtLocal(double prncplAmtLocal) {
        
        this.prncplAmtLocal = prncplAmtLocal;
    }
    
    public double getLedgerBalance() {
        return this.ledgerBalance;
    }
    
    public void setLedgerBalance(double ledgerBalance) {
        
        this.ledgerBalance = ledgerBalance;
    }
    
    public double getIntPayableLocal() {
        return this.intPayableLocal;
    }
    
    public void setIntPayableLocal(double intPayableLocal) {
        
        this.intPayableLocal = intPayableLocal;
    }
    
    public double getIntPaidLocal() {
        return this.intPaidLocal;
    }
    
    public void setIntPaidLocal(double intPaidLocal) {
        
        this.intPaidLocal = intPaidLocal;
    }
    
    public double getWdrAmount() {
        return this.wdrAmount;
    }
    
    public void setWdrAmount(double wdrAmount) {
        
        this.wdrAmount = wdrAmount;
    }
    
    public double getWdrInterest() {
        return this.wdrInterest;
    }
    
    public void setWdrInterest(double wdrInterest) {
        
        this.wdrInterest = wdrInterest;
    }
    
    /**
     * Withdrawal interest is split across three properties, WdrInterest, WdrIntPrevPaid and
     * WdrIntNewPaid, each stored as its own column and set separately.
     */
    public double getWdrIntPrevPaid() {
        return this.wdrIntPrevPaid;
    }
    
    public void setWdrIntPrevPaid(double wdrIntPrevPaid) {
        
        this.wdrIntPrevPaid = wdrIntPrevPaid;
    }
    
    public double getWdrIntNewPaid() {
        return this.wdrIntNewPaid;
    }
    
    public void setWdrIntNewPaid(double wdrIntNewPaid) {
        
        this.wdrIntNewPaid = wdrIntNewPaid;
    }
    
    public long getCashBatchNo() {
        return this.cashBatchNo;
    }
    
    public void setCashBatchNo(long cashBatchNo) {
        
        this.cashBatchNo = cashBatchNo;
    }
    
    public long getTrfrBatchNo() {
        return this.trfrBatchNo;
    }
    
    public void setTrfrBatchNo(long trfrBatchNo) {
        
        this.trfrBatchNo = trfrBatchNo;
    }
}
