/*
 * Maps rows of the INWARDDIFFERENCE table. A static registry links each of 19 logical properties
 * to its column and getter name, and instance fields hold one row. The lookup methods all read
 * that registry. getReverseMapping turns the registry into a column-to-property map that is cached
 * once for all instances. Eight properties form the key returned by getPrimaryKeyFields, and those
 * same eight are the only ones registered with false.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Base class for INWARDDIFFERENCE
 */
public abstract class InwardDifferenceBase extends DMPersist
{
	/**
	 * Registry keyed by logical property name, shared by all instances and filled by the static
	 * block below.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();	
	
	
	/**
	 * Same text that getTableName returns as a literal, so change both together.
	 */
	public static final String TABLE_NAME = "INWARDDIFFERENCE";
	
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_CLEARING_TYPE = "ClearingType";
	public static final String PROP_BATCH_NO = "BatchNo";
	public static final String PROP_BATCH_DATE = "BatchDate";
	public static final String PROP_DIFFERENT_BANK = "DifferentBank";
	public static final String PROP_DIFFERENT_BRANCH = "DifferentBranch";
	public static final String PROP_AMOUNT = "Amount";
	public static final String PROP_REMARKS = "Remarks";
	public static final String PROP_PAYABLE_RECEIVABLE = "PayableReceivable";
	/**
	 * Unlike the other names, this one starts with a lower-case is. It matches the boolean getter
	 * isSettled, while the setter is setIsSettled.
	 */
	public static final String PROP_IS_SETTLED = "isSettled";
	public static final String PROP_SETTLED_DATE = "SettledDate";
	public static final String PROP_MODE_OF_PAYMENT = "ModeOfPayment";
	public static final String PROP_SETTLEMENT_PARTICULARS = "SettlementParticulars";
	public static final String PROP_SETTLED_USER = "SettledUser";
	public static final String PROP_DIFFERENCE_OF = "DifferenceOf";
	public static final String PROP_DIFF_TXN_NO = "DiffTxnNo";
	public static final String PROP_INSTRUMENT_NO = "InstrumentNo";
	/**
	 * The constant is named TRAN_CODE, but its value and getter use TransCode.
	 */
	public static final String PROP_TRAN_CODE = "TransCode";
	
	/**
	 * Bank, Branch, ClearingType, BatchNo, BatchDate, DifferentBank, DifferentBranch and
	 * PayableReceivable are registered with false. Amount, Remarks, the settlement properties,
	 * DifferenceOf, DiffTxnNo, InstrumentNo and TransCode are registered with true.
	 */
	static
	{
		fieldMappings.put(PROP_BANK, 
			new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMappings.put(PROP_BRANCH, 
			new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
		fieldMappings.put(PROP_CLEARING_TYPE, 
			new DbFieldMap(PROP_CLEARING_TYPE, "CLEARINGTYPE", "getClearingType", false));
		fieldMappings.put(PROP_BATCH_NO, 
			new DbFieldMap(PROP_BATCH_NO, "BATCHNO", "getBatchNo", false));
		fieldMappings.put(PROP_BATCH_DATE, 
			new DbFieldMap(PROP_BATCH_DATE, "BATCHDATE", "getBatchDate", false));
		fieldMappings.put(PROP_DIFFERENT_BANK, 
			new DbFieldMap(PROP_DIFFERENT_BANK, "DIFFBANK", "getDifferentBank", false));
		fieldMappings.put(PROP_DIFFERENT_BRANCH, 
			new DbFieldMap(PROP_DIFFERENT_BRANCH, "DIFFBRANCH", "getDifferentBranch", false));
		fieldMappings.put(PROP_AMOUNT, 
			new DbFieldMap(PROP_AMOUNT, "AMOUNT", "getAmount", true));
		fieldMappings.put(PROP_REMARKS, 
			new DbFieldMap(PROP_REMARKS, "REMARKS", "getRemarks", true));
		fieldMappings.put(PROP_PAYABLE_RECEIVABLE, 
			new DbFieldMap(PROP_PAYABLE_RECEIVABLE, "PAYABLERECEIVABLE", "getPayableReceivable", false));
		// The registered getter is isSettled, not a get-prefixed name, so code that reads the
		// getter string must not assume a get prefix.
		fieldMappings.put(PROP_IS_SETTLED, 
			new DbFieldMap(PROP_IS_SETTLED, "SETTLED", "isSettled", true));
		fieldMappings.put(PROP_SETTLED_DATE, 
			new DbFieldMap(PROP_SETTLED_DATE, "SETTLEDDATE", "getSettledDate", true));
		fieldMappings.put(PROP_MODE_OF_PAYMENT, 
			new DbFieldMap(PROP_MODE_OF_PAYMENT, "MODEOFPAYMENT", "getModeOfPayment", true));
		fieldMappings.put(PROP_SETTLEMENT_PARTICULARS, 
			new DbFieldMap(PROP_SETTLEMENT_PARTICULARS, "SETTLEMENTPARTICULARS", "getSettlementParticulars", true));
		fieldMappings.put(PROP_SETTLED_USER, 
			new DbFieldMap(PROP_SETTLED_USER, "SETTLEDUSER", "getSettledUser", true));
		fieldMappings.put(PROP_DIFFERENCE_OF, 
			new DbFieldMap(PROP_DIFFERENCE_OF, "DIFFERENCEOF", "getDifferenceOf", true));
		fieldMappings.put(PROP_DIFF_TXN_NO, 
			new DbFieldMap(PROP_DIFF_TXN_NO, "DIFFTXNNO", "getDiffTxnNo", true));
		fieldMappings.put(PROP_INSTRUMENT_NO, 
			new DbFieldMap(PROP_INSTRUMENT_NO, "INSTRUMENTNO", "getInstrumentNo", true));
		fieldMappings.put(PROP_TRAN_CODE, 
			new DbFieldMap(PROP_TRAN_CODE, "TRANSCODE", "getTransCode", true));
	}
	
	/**
	 * Written as literals that equal the PROP_ values; for example, "Bank" is PROP_BANK. Renaming
	 * a constant means updating this list too. The same array is returned to every caller.
	 */
	private static final String[] primaryKeyFields  = new String[] 
	{ 
		"Bank", "Branch", "ClearingType", "BatchNo", "BatchDate", 
			"DifferentBank", "DifferentBranch", "PayableReceivable"
			  
	};

	/**
	 * Column-to-property map built on first use by getReverseMapping and shared by every instance.
	 * It is volatile so that a map assigned by one thread is seen by others.
	 */
	private static volatile HashMap reverseMapping = null;
	
	private String bank;

	private String branch;

	private String clearingType;

	private long batchNo;

	private Date batchDate;

	private String differentBank;

	private String differentBranch;

	private double amount;

	private String remarks;

	private String payableReceivable;

	/**
	 * Boolean stored in the SETTLED column, read through isSettled.
	 */
	private boolean settled;

	private Date settledDate;

	private String modeOfPayment;

	private String settlementParticulars;

	private String settledUser;

	private String differenceOf;

	private long diffTxnNo;

	private long instrumentNo;
	
	private int transCode;

	/**
	 * Constructors 
	 */
	public InwardDifferenceBase()  {  
		super();
	}

	/**
	 * Passes the RowSet to DMPersist unchanged; this constructor sets no field of its own.
	 */
	public InwardDifferenceBase(RowSet rs)  {
		super(rs);
	}

	public String[] getPrimaryKeyFields()  { 
		return primaryKeyFields; 
	}
		
    public String getTableName() { 
    	return "INWARDDIFFERENCE"; 
    }

    public String[] getLogicalFields() { 

		// toArray builds a fresh array from the registry's ordered key list on each call.
		return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]); 
	}

	/**
	 * fieldName must be a registered PROP_ name, because the lookup result is dereferenced with no
	 * null check. For example, "DifferentBank" gives "DIFFBANK".
	 */
	public String getDbColumnFor(String fieldName) { 
        
        DbFieldMap field = (DbFieldMap)fieldMappings.get(fieldName);
        
        return field.getDbColName(); 

	}

	/**
	 * Reads the flag kept in the property's registry entry, with the same precondition on
	 * fieldName.
	 */
	public boolean isModifiable(String fieldName) { 

		DbFieldMap field = (DbFieldMap)fieldMappings.get(fieldName);
        
        return field.isModifiable(); 

	}

    public String getGetterMethodFor(String fieldName) { 
		DbFieldMap field = (DbFieldMap)fieldMappings.get(fieldName);
        
        return field.getGetterMethodName(); 

    }
    
    /**
     * Inverts the registry so that a column name leads back to its property. For example,
     * "DIFFTXNNO" gives "DiffTxnNo".
     */
    public HashMap getReverseMapping()
    {
        String[] lFields = this.getLogicalFields();
        
        if(lFields == null)
            return null;

        // Because the cache is static, the first instance to build it fixes its contents for all
        // instances. Two threads arriving together may each build a map, and the later assignment
        // wins.
        if(reverseMapping == null)
        {
            int nSize = lFields.length;
            
            HashMap map = new HashMap(nSize);
            
            for(int idx = 0; idx < lFields.length; idx++)
            {
                String lgField = lFields[idx];
                
                String dbColumn = this.getDbColumnFor(lgField);
                
                // The column is the key. A column registered under two properties would keep only
                // the later one; the 19 columns here are all distinct.
                map.put(dbColumn,lgField);
            }
            reverseMapping = map;
        }
        
        // Returns the cached map itself, so a change one caller makes is seen by every instance.
        return reverseMapping;
	}

	public String getBank() {
		return this.bank;
	}
	
	public void setBank(String pBank) 
	{
		this.bank = pBank;
	}
	public String getBranch() {
		return this.branch;
	}
	
	public void setBranch(String pBranch) 
	{
		this.branch = pBranch;
	}
	public String getClearingType() {
		return this.clearingType;
	}
	
	public void setClearingType(String pClearingType) 
	{
		this.clearingType = pClearingType;
	}
	public long getBatchNo() {
		return this.batchNo;
	}
	
	public void setBatchNo(long pBatchNo) 
	{
		this.batchNo = pBatchNo;
	}
	public Date getBatchDate() {
		return this.batchDate;
	}
	
	public void setBatchDate(Date pBatchDate) 
	{
		this.batchDate = pBatchDate;
	}
	public String getDifferentBank() {
		return this.differentBank;
	}
	
	public void setDifferentBank(String pDifferentBank) 
	{
		this.differentBank = pDifferentBank;
	}
	public String getDifferentBranch() {
		return this.differentBranch;
	}
	
	public void setDifferentBranch(String pDifferentBranch) 
	{
		this.differentBranch = pDifferentBranch;
	}
	public double getAmount() {
		return this.amount;
	}
	
	public void setAmount(double pAmount) 
	{
		this.amount = pAmount;
	}
	public String getRemarks() {
		return this.remarks;
	}
	
	public void setRemarks(String pRemarks) 
	{
		this.remarks = pRemarks;
	}
	public String getPayableReceivable() {
		return this.payableReceivable;
	}
	
	public void setPayableReceivable(String pPayableReceivable) 
	{
		this.payableReceivable = pPayableReceivable;
	}
	/**
	 * The getter name matches the registry entry isSettled, while the setter keeps the Is in
	 * setIsSettled.
	 */
	public boolean isSettled() {
		return this.settled;
	}
	
	public void setIsSettled(boolean pSettled) 
	{
		this.settled = pSettled;
	}
	public Date getSettledDate() {
		return this.settledDate;
	}
	
	public void setSettledDate(Date pSettledDate) 
	{
		this.settledDate = pSettledDate;
	}
	public String getModeOfPayment() {
		return this.modeOfPayment;
	}
	
	public void setModeOfPayment(String pModeOfPayment) 
	{
		this.modeOfPayment = pModeOfPayment;
	}
	public String getSettlementParticulars() {
		return this.settlementParticulars;
	}
	
	public void setSettlementParticulars(String pSettlementParticulars) 
	{
		this.settlementParticulars = pSettlementParticulars;
	}
	public String getSettledUser() {
		return this.settledUser;
	}
	
	public void setSettledUser(String pSettledUser) 
	{
		this.settledUser = pSettledUser;
	}
	public String getDifferenceOf() {
		return this.differenceOf;
	}
	
	public void setDifferenceOf(String pDifferenceOf) 
	{
		this.differenceOf = pDifferenceOf;
	}
	public long getDiffTxnNo() {
		return this.diffTxnNo;
	}
	
	public void setDiffTxnNo(long pDiffTxnNo) 
	{
		this.diffTxnNo = pDiffTxnNo;
	}
	public long getInstrumentNo() {
		return this.instrumentNo;
	}
	
	public void setInstrumentNo(long pInstrumentNo) 
	{
		this.instrumentNo = pInstrumentNo;
	}
	/**
	 * Property TransCode, stored in column TRANSCODE, is read through this last getter.
	 */
	public int getTransCode() {
		return this.transCode;
	}
	
	public void setTransCode(int pTransCode) 
	{
		this.transCode = pTransCode;
	}


}
