/*
 * Maps rows of the IWCLGREGERROR table to a Java object. The static block registers each of 23
 * logical properties with its database column and the name of its getter, and the instance fields
 * hold one row's values. getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor all
 * read that one static registry. A new property therefore needs a registry entry as well as a
 * field, getter and setter. getReverseMapping inverts the registry into a column-to-property map
 * and caches it for every instance. The key list is empty, and every property is registered with
 * true as its final flag.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Declared abstract, so only subclasses can be instantiated.
 */
public abstract class InwardClearingRegErrorBase extends DMPersist
{
	/**
	 * Registry keyed by logical property name. It is static, so one copy serves every instance,
	 * and the static block below fills it before any instance can exist.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();	
	
	
	/**
	 * Same text that getTableName returns as a literal, so change both together.
	 */
	public static final String TABLE_NAME = "IWCLGREGERROR";
	
	/**
	 * Logical property names. Each is the key under which its column and getter are registered,
	 * and each is one of the names getLogicalFields returns.
	 */
	public static final String PROP_PROCESSED_BANK_CITY = "ProcessedBankCity";
	public static final String PROP_PROCESSED_BANK = "ProcessedBank";
	public static final String PROP_PROCESSED_BRANCH = "ProcessedBranch";
	public static final String PROP_DRAWEE_BANK_CITY = "DraweeBankCity";
	public static final String PROP_DRAWEE_BANK = "DraweeBank";
	public static final String PROP_DRAWEE_BRANCH = "DraweeBranch";
	public static final String PROP_CLEARING_DATE = "ClearingDate";
	public static final String PROP_INSTRUMENT_AMOUNT = "InstrumentAmount";
	public static final String PROP_DECIMAL_NO = "DecimalNo";
	public static final String PROP_INSTRUMENT_NO = "InstrumentNo";
	public static final String PROP_ITEM_SEQUENCE_NO = "ItemSequenceNo";
	public static final String PROP_TXN_CODE = "TxnCode";
	public static final String PROP_OPERATOR_ID = "OperatorId";
	public static final String PROP_ENTERED_TIME = "EnteredTime";
	public static final String PROP_PENDING_REASON = "PendingReason";
	public static final String PROP_MICR_CODE = "MicrCode";
	public static final String PROP_SERIES = "Series";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_CLEARING_TYPE = "ClearingType";
	public static final String PROP_BATCH_NO = "BatchNo";
	
	/**
	 * Each entry ties a property to a column and to a getter name on this class. For example,
	 * ProcessedBankCity maps to column PRESEBANKCITY and is read through getProcessedBankCity. The
	 * getter string must match a real method name exactly, since it is stored only as text.
	 */
	static
	{
		fieldMappings.put(PROP_PROCESSED_BANK_CITY, 
			new DbFieldMap(PROP_PROCESSED_BANK_CITY, "PRESEBANKCITY", "getProcessedBankCity", true));
		fieldMappings.put(PROP_PROCESSED_BANK, 
			new DbFieldMap(PROP_PROCESSED_BANK, "PRESEBANK", "getProcessedBank", true));
		fieldMappings.put(PROP_PROCESSED_BRANCH, 
			new DbFieldMap(PROP_PROCESSED_BRANCH, "PRESEBRANCH", "getProcessedBranch", true));
		fieldMappings.put(PROP_DRAWEE_BANK_CITY, 
			new DbFieldMap(PROP_DRAWEE_BANK_CITY, "DRAWEEBANKCITY", "getDraweeBankCity", true));
		fieldMappings.put(PROP_DRAWEE_BANK, 
			new DbFieldMap(PROP_DRAWEE_BANK, "DRAWEEBANK", "getDraweeBank", true));
		fieldMappings.put(PROP_DRAWEE_BRANCH, 
			new DbFieldMap(PROP_DRAWEE_BRANCH, "DRAWEEBRANCH", "getDraweeBranch", true));
		fieldMappings.put(PROP_CLEARING_DATE, 
			new DbFieldMap(PROP_CLEARING_DATE, "CLEARINGDT", "getClearingDate", true));
		fieldMappings.put(PROP_INSTRUMENT_AMOUNT, 
			new DbFieldMap(PROP_INSTRUMENT_AMOUNT, "INSTRUMENTAMT", "getInstrumentAmount", true));
		// The column name carries an underscore, unlike its neighbours, and must stay spelled
		// DECIMAL_NO.
		fieldMappings.put(PROP_DECIMAL_NO, 
			new DbFieldMap(PROP_DECIMAL_NO, "DECIMAL_NO", "getDecimalNo", true));
		fieldMappings.put(PROP_INSTRUMENT_NO, 
			new DbFieldMap(PROP_INSTRUMENT_NO, "INSTRUMENTNO", "getInstrumentNo", true));
		fieldMappings.put(PROP_ITEM_SEQUENCE_NO, 
			new DbFieldMap(PROP_ITEM_SEQUENCE_NO, "ITEMSEQNO", "getItemSequenceNo", true));
		fieldMappings.put(PROP_TXN_CODE, 
			new DbFieldMap(PROP_TXN_CODE, "TXNCODE", "getTxnCode", true));
		fieldMappings.put(PROP_OPERATOR_ID, 
			new DbFieldMap(PROP_OPERATOR_ID, "OPERATORID", "getOperatorId", true));
		fieldMappings.put(PROP_ENTERED_TIME, 
			new DbFieldMap(PROP_ENTERED_TIME, "ENTEREDTIME", "getEnteredTime", true));
		fieldMappings.put(PROP_PENDING_REASON, 
			new DbFieldMap(PROP_PENDING_REASON, "PENDINGREASON", "getPendingReason", true));
		fieldMappings.put(PROP_MICR_CODE, 
			new DbFieldMap(PROP_MICR_CODE, "MICRCODE", "getMicrCode", true));
		fieldMappings.put(PROP_SERIES, 
			new DbFieldMap(PROP_SERIES, "SERIES", "getSeries", true));
		fieldMappings.put(PROP_MODULE, 
			new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
		fieldMappings.put(PROP_SCHEME, 
			new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
		// Property and column names differ here: AcctNo maps to ACCOUNTNO, and AcctIsn maps to
		// ACCOUNTISN.
		fieldMappings.put(PROP_ACCT_NO, 
			new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
		fieldMappings.put(PROP_ACCT_ISN, 
			new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", true));
		fieldMappings.put(PROP_CLEARING_TYPE, 
			new DbFieldMap(PROP_CLEARING_TYPE, "CLEARINGTYPE", "getClearingType", true));
		fieldMappings.put(PROP_BATCH_NO, 
			new DbFieldMap(PROP_BATCH_NO, "BATCHNO", "getBatchNo", true));
	}
	
	/**
	 * Empty, so no key properties are declared for this table. getPrimaryKeyFields hands this same
	 * shared array to every caller.
	 */
	private static final String[] primaryKeyFields  = new String[] {};

	/**
	 * Column-to-property map built on first use by getReverseMapping. It is volatile so that a map
	 * assigned by one thread is seen by others.
	 */
	private static volatile HashMap reverseMappingCache = null;

	private String processedBankCity;

	private String processedBank;

	private String processedBranch;

	private String draweeBankCity;

	private String draweeBank;

	private String draweeBranch;

	private Date clearingDate;

	private double instrumentAmount;

	private int decimalNo;

	private int instrumentNo;

	private long itemSequenceNo;

	private int txnCode;

	private String operatorId;

	private Timestamp enteredTime;

	private String pendingReason;

	private String micrCode;

	private String series;

	private String module;

	private String scheme;

	private String acctNo;

	private long acctIsn;

	private String clearingType;

	private long batchNo;

	
	/**
	 * Constructors 
	 */
	public InwardClearingRegErrorBase()  {  
		super();
	}

	/**
	 * Passes the RowSet to DMPersist unchanged; this constructor sets no field of its own.
	 */
	public InwardClearingRegErrorBase(RowSet rs)  {
		super(rs);
	}

	public String[] getPrimaryKeyFields()  { 
		return primaryKeyFields; 
	}
		
    public String getTableName() { 
    	return "IWCLGREGERROR"; 
    }

    /**
     * toArray builds a fresh array from the registry's ordered key list on each call, so a caller
     * changing it does not touch the registry.
     */
    public String[] getLogicalFields() { 

		return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]); 
	}

	/**
	 * fieldName must be a registered PROP_ name, because the lookup result is dereferenced with no
	 * null check. For example, getDbColumnFor("ClearingDate") gives "CLEARINGDT".
	 */
	public String getDbColumnFor(String fieldName) { 
        
        DbFieldMap field = (DbFieldMap)fieldMappings.get(fieldName);
        
        return field.getDbColName(); 

	}

	/**
	 * Reads the flag kept in the property's registry entry, with the same precondition on
	 * fieldName as getDbColumnFor.
	 */
	public boolean isModifiable(String fieldName) { 

		DbFieldMap field = (DbFieldMap)fieldMappings.get(fieldName);
        
        return field.isModifiable(); 

	}

    /**
     * Returns a method name as text, not the property's value. For example, BatchNo gives
     * "getBatchNo".
     */
    public String getGetterMethodFor(String fieldName) { 
		DbFieldMap field = (DbFieldMap)fieldMappings.get(fieldName);
        
        return field.getGetterMethodName(); 

    }
    
    /**
     * Inverts the registry so that a column name leads back to its property. For example,
     * "ACCOUNTNO" gives "AcctNo".
     */
    public HashMap getReverseMapping()
    {
        String[] lFields = this.getLogicalFields();
        
        // getLogicalFields here never yields null, but a subclass override could, and then no map
        // is built.
        if(lFields == null)
            return null;

        // The map is built only while the cache is empty. Two threads arriving together may each
        // build one, and the later assignment wins, with identical entries. Because the cache is
        // static, the first instance to reach this point fixes the contents for all instances.
        if(reverseMappingCache == null)
        {
            int nSize = lFields.length;
            
            HashMap map = new HashMap(nSize);
            
            for(int idx = 0; idx < lFields.length; idx++)
            {
                String lgField = lFields[idx];
                
                String dbColumn = this.getDbColumnFor(lgField);
                
                // The column is the key and the property is the value. If two properties shared a
                // column, only the later one would survive; the 23 columns registered here are all
                // distinct.
                map.put(dbColumn,lgField);
            }
            reverseMappingCache = map;
        }
        
        // Returns the cached map itself, not a copy, so a change one caller makes is seen by every
        // instance.
        return reverseMappingCache;
	}

	/**
	 * Plain accessors follow, one pair per registered property. The getter names must stay as
	 * registered, because the registry holds them as strings.
	 */
	public String getProcessedBankCity() {
		return this.processedBankCity;
	}
	
	public void setProcessedBankCity(String pProcessedBankCity) 
	{
		this.processedBankCity = pProcessedBankCity;
	}
	public String getProcessedBank() {
		return this.processedBank;
	}
	
	public void setProcessedBank(String pProcessedBank) 
	{
		this.processedBank = pProcessedBank;
	}
	public String getProcessedBranch() {
		return this.processedBranch;
	}
	
	public void setProcessedBranch(String pProcessedBranch) 
	{
		this.processedBranch = pProcessedBranch;
	}
	public String getDraweeBankCity() {
		return this.draweeBankCity;
	}
	
	public void setDraweeBankCity(String pDraweeBankCity) 
	{
		this.draweeBankCity = pDraweeBankCity;
	}
	public String getDraweeBank() {
		return this.draweeBank;
	}
	
	public void setDraweeBank(String pDraweeBank) 
	{
		this.draweeBank = pDraweeBank;
	}
	public String getDraweeBranch() {
		return this.draweeBranch;
	}
	
	public void setDraweeBranch(String pDraweeBranch) 
	{
		this.draweeBranch = pDraweeBranch;
	}
	/**
	 * Uses java.sql.Date, while enteredTime uses java.sql.Timestamp.
	 */
	public Date getClearingDate() {
		return this.clearingDate;
	}
	
	public void setClearingDate(Date pClearingDate) 
	{
		this.clearingDate = pClearingDate;
	}
	public double getInstrumentAmount() {
		return this.instrumentAmount;
	}
	
	public void setInstrumentAmount(double pInstrumentAmount) 
	{
		this.instrumentAmount = pInstrumentAmount;
	}
	public int getDecimalNo() {
		return this.decimalNo;
	}
	
	public void setDecimalNo(int pDecimalNo) 
	{
		this.decimalNo = pDecimalNo;
	}
	public int getInstrumentNo() {
		return this.instrumentNo;
	}
	
	public void setInstrumentNo(int pInstrumentNo) 
	{
		this.instrumentNo = pInstrumentNo;
	}
	public long getItemSequenceNo() {
		return this.itemSequenceNo;
	}
	
	public void setItemSequenceNo(long pItemSequenceNo) 
	{
		this.itemSequenceNo = pItemSequenceNo;
	}
	public int getTxnCode() {
		return this.txnCode;
	}
	
	public void setTxnCode(int pTxnCode) 
	{
		this.txnCode = pTxnCode;
	}
	public String getOperatorId() {
		return this.operatorId;
	}
	
	public void setOperatorId(String pOperatorId) 
	{
		this.operatorId = pOperatorId;
	}
	public Timestamp getEnteredTime() {
		return this.enteredTime;
	}
	
	public void setEnteredTime(Timestamp pEnteredTime) 
	{
		this.enteredTime = pEnteredTime;
	}
	public String getPendingReason() {
		return this.pendingReason;
	}
	
	public void setPendingReason(String pPendingReason) 
	{
		this.pendingReason = pPendingReason;
	}
	public String getMicrCode() {
		return this.micrCode;
	}
	
	public void setMicrCode(String pMicrCode) 
	{
		this.micrCode = pMicrCode;
	}
	public String getSeries() {
		return this.series;
	}
	
	public void setSeries(String pSeries) 
	{
		this.series = pSeries;
	}
	public String getModule() {
		return this.module;
	}
	
	public void setModule(String pModule) 
	{
		this.module = pModule;
	}
	public String getScheme() {
		return this.scheme;
	}
	
	public void setScheme(String pScheme) 
	{
		this.scheme = pScheme;
	}
	public String getAcctNo() {
		return this.acctNo;
	}
	
	public void setAcctNo(String pAcctNo) 
	{
		this.acctNo = pAcctNo;
	}
	public long getAcctIsn() {
		return this.acctIsn;
	}
	
	public void setAcctIsn(long pAcctIsn) 
	{
		this.acctIsn = pAcctIsn;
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
	
	/**
	 * Last accessor pair. Any further property needs a pair like this plus its own entry in the
	 * static block.
	 */
	public void setBatchNo(long pBatchNo) 
	{
		this.batchNo = pBatchNo;
	}


}
