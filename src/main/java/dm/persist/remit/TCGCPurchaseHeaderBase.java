package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Abstract persistence mapping for TCGCPURHEADER, with TCGCPurchaseHeader adding lookup support on
 * top. Its static map and reverse mapping belong to this class alone, even where property names
 * such as "Bank" match those in other classes of this package.
 */
public abstract class TCGCPurchaseHeaderBase extends DMPersist {
 
    /**
     * Filled once by the static block and shared by every instance of this class and its
     * subclasses.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    /**
     * Filled lazily by getReverseMapping.
     */
    private static volatile HashMap reverseMapping = null;
    
    public static final String TABLE_NAME = "TCGCPURHEADER";    
    
    public static final String PROP_BANK = "Bank";
    
    public static final String PROP_BRANCH = "Branch";
    
    public static final String PROP_SCHEDULE_NUMBER = "ScheduleNumber";
    
    public static final String PROP_SCHEDULE_DATE = "ScheduleDate";
    
    public static final String PROP_BATCH_NUMBER = "BatchNumber";
    
    public static final String PROP_MODULE = "Module";
    
    public static final String PROP_SCHEME = "Scheme";
    
    public static final String PROP_ACCT_NO = "AcctNo";
    
    public static final String PROP_CUST_NAME = "CustName";
    
    public static final String PROP_ADDR1 = "Addr1";
    
    public static final String PROP_ADDR2 = "Addr2";
    
    public static final String PROP_ADDR3 = "Addr3";
    
    public static final String PROP_CITY = "City";
    
    public static final String PROP_PINCODE = "Pincode";
    
    public static final String PROP_STATE_CODE = "StateCode";
    
    public static final String PROP_COUNTRY_CODE = "CountryCode";
    
    public static final String PROP_PASSPORT_NO = "PassportNo";
    
    public static final String PROP_PASSPORT_DATE = "PassportDate";
    
    public static final String PROP_NATIONALITY = "Nationality";
    
    public static final String PROP_STATUS = "Status";
    
    public static final String PROP_PAYMENT_BATCH_NO = "PaymentBatchNo";
    
    public static final String PROP_MODE_OF_PAYMENT = "ModeOfPayment";
    
    public static final String PROP_TCGC_TYPE = "TcgcType";
    
    public static final String PROP_ACCT_ISN = "AcctIsn";
    
    public static final String PROP_INSTRUMENT_CODE = "InstrumentCode";
    
    public static final String PROP_TRANSACTION_AMOUNT = "TransactionAmount";
    
    public static final String PROP_EXCHANGE_RATE = "ExchangeRate";
    
    public static final String PROP_LOCAL_CURRENCY_EQUIVALENT = "LocalCurrencyEquivalent";
    
    public static final String PROP_TRANSACTION_DATE = "TransactionDate";
    
    public static final String PROP_REMARKS = "Remarks";
    
    /**
     * Empty, so no property is declared as a primary key. Every entry in the map below is marked
     * modifiable, including Bank, Branch and ScheduleNumber.
     */
    private static final String[] primaryKeyFields = new String[0];

    private String bank;

    private String branch;

    private long scheduleNumber;

    /**
     * All three date fields use java.sql.Date, as imported above.
     */
    private Date scheduleDate;

    private long batchNumber;

    private String module;

    private String scheme;

    private String acctNo;

    private String custName;

    private String addr1;

    private String addr2;

    private String addr3;

    private String city;

    private String pincode;

    private String stateCode;

    private String countryCode;

    private String passportNo;

    private Date passportDate;

    private String nationality;

    private String status;

    /**
     * A long, turned into the lookup code string by TCGCPurchaseHeader.
     */
    private long paymentBatchNo;

    private String modeOfPayment;

    private String tcgcType;

    private long acctIsn;

    private String instrumentCode;

    private double transactionAmount;

    private double exchangeRate;

    private double localCurrencyEquivalent;

    private Date transactionDate;

    private String remarks;
    
    
    static {
        
        // Each entry gives the logical name, the DB column, the getter method name and the
        // modifiable flag. Getter names are plain strings that nothing checks at compile time, so
        // a renamed getter must be renamed here too.
        fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
        
        fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
        
        fieldMap.put(PROP_SCHEDULE_NUMBER, new DbFieldMap(PROP_SCHEDULE_NUMBER, "SCHEDULENUMBER", "getScheduleNumber", true));
        
        fieldMap.put(PROP_SCHEDULE_DATE, new DbFieldMap(PROP_SCHEDULE_DATE, "SCHEDULEDATE", "getScheduleDate", true));
        
        fieldMap.put(PROP_BATCH_NUMBER, new DbFieldMap(PROP_BATCH_NUMBER, "BATCHNUMBER", "getBatchNumber", true));
        
        fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
        
        fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
        
        // Several columns are spelled differently from their properties: ACCOUNTNO, CUSTOMERNAME,
        // ADDRESS1 to ADDRESS3, PMTBATCHNO, MODEOFPMT, ACCOUNTISN, TXNAMOUNT, LCYEQUIVALENT and
        // TXNDATE. Use getDbColumnFor rather than deriving a column from a property name.
        fieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
        
        fieldMap.put(PROP_CUST_NAME, new DbFieldMap(PROP_CUST_NAME, "CUSTOMERNAME", "getCustName", true));
        
        fieldMap.put(PROP_ADDR1, new DbFieldMap(PROP_ADDR1, "ADDRESS1", "getAddr1", true));
        
        fieldMap.put(PROP_ADDR2, new DbFieldMap(PROP_ADDR2, "ADDRESS2", "getAddr2", true));
        
        fieldMap.put(PROP_ADDR3, new DbFieldMap(PROP_ADDR3, "ADDRESS3", "getAddr3", true));
        
        fieldMap.put(PROP_CITY, new DbFieldMap(PROP_CITY, "CITY", "getCity", true));
        
        fieldMap.put(PROP_PINCODE, new DbFieldMap(PROP_PINCODE, "PINCODE", "getPincode", true));
        
        fieldMap.put(PROP_STATE_CODE, new DbFieldMap(PROP_STATE_CODE, "STATECODE", "getStateCode", true));
        
        fieldMap.put(PROP_COUNTRY_CODE, new DbFieldMap(PROP_COUNTRY_CODE, "COUNTRYCODE", "getCountryCode", true));
        
        fieldMap.put(PROP_PASSPORT_NO, new DbFieldMap(PROP_PASSPORT_NO, "PASSPORTNO", "getPassportNo", true));
        
        fieldMap.put(PROP_PASSPORT_DATE, new DbFieldMap(PROP_PASSPORT_DATE, "PASSPORTDATE", "getPassportDate", true));
        
        fieldMap.put(PROP_NATIONALITY, new DbFieldMap(PROP_NATIONALITY, "NATIONALITY", "getNationality", true));
        
        // Holds codes such as TCGCPurchaseHeader.STATUS_ENTRY ("E").
        fieldMap.put(PROP_STATUS, new DbFieldMap(PROP_STATUS, "STATUS", "getStatus", true));
        
        // PMTBATCHNO also supplies the lookup code in TCGCPurchaseHeader.
        fieldMap.put(PROP_PAYMENT_BATCH_NO, new DbFieldMap(PROP_PAYMENT_BATCH_NO, "PMTBATCHNO", "getPaymentBatchNo", true));
        
        fieldMap.put(PROP_MODE_OF_PAYMENT, new DbFieldMap(PROP_MODE_OF_PAYMENT, "MODEOFPMT", "getModeOfPayment", true));
        
        fieldMap.put(PROP_TCGC_TYPE, new DbFieldMap(PROP_TCGC_TYPE, "TCGCTYPE", "getTcgcType", true));
        
        fieldMap.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", true));
        
        fieldMap.put(PROP_INSTRUMENT_CODE, new DbFieldMap(PROP_INSTRUMENT_CODE, "INSTRUMENTCODE", "getInstrumentCode", true));
        
        fieldMap.put(PROP_TRANSACTION_AMOUNT, new DbFieldMap(PROP_TRANSACTION_AMOUNT, "TXNAMOUNT", "getTransactionAmount", true));
        
        fieldMap.put(PROP_EXCHANGE_RATE, new DbFieldMap(PROP_EXCHANGE_RATE, "EXCHANGERATE", "getExchangeRate", true));
        
        // Stored as its own column. Nothing in this class recomputes it from transactionAmount and
        // exchangeRate, so changing either of those leaves it as it was.
        fieldMap.put(PROP_LOCAL_CURRENCY_EQUIVALENT, new DbFieldMap(PROP_LOCAL_CURRENCY_EQUIVALENT, "LCYEQUIVALENT", "getLocalCurrencyEquivalent", true));
        
        fieldMap.put(PROP_TRANSACTION_DATE, new DbFieldMap(PROP_TRANSACTION_DATE, "TXNDATE", "getTransactionDate", true));
        
        fieldMap.put(PROP_REMARKS, new DbFieldMap(PROP_REMARKS, "REMARKS", "getRemarks", true));
        
        
    }

    public TCGCPurchaseHeaderBase() {
    }

    public TCGCPurchaseHeaderBase(RowSet rs) {
        super(rs);
    }
    
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }
 
    public String getTableName() {
        
        return TABLE_NAME;
    }
 
    public String[] getLogicalFields() {
        // Builds a new array on each call, with keys in the order getOrderedKeyList reports.
        return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
    }
 
    public String getDbColumnFor(String prop) {
        // prop must be one of the PROP_ constants registered in the static block, because the
        // lookup result is cast straight to DbFieldMap.
        return ((DbFieldMap)(fieldMap.get(prop))).getDbColName();
    }
 
    public boolean isModifiable(String prop){
        return ((DbFieldMap)(fieldMap.get(prop))).isModifiable();
    }
 
    public String getGetterMethodFor(String prop) {
        return ((DbFieldMap)(fieldMap.get(prop))).getGetterMethodName();
    }
 
    /**
     * Maps a DB column back to its property. For example, "LCYEQUIVALENT" gives
     * "LocalCurrencyEquivalent" and "CUSTOMERNAME" gives "CustName".
     */
    public HashMap getReverseMapping() {
        String[] dbCols = getLogicalFields();
        if (dbCols == null)
            return null;
  
  String dbCol = null;
  // Built on the first call only and kept in the static field, so all instances, including
  // TCGCPurchaseHeader ones, get the same map object.
  if (reverseMapping == null) {
   HashMap map = new HashMap(dbCols.length);
   for (int i = 0; i < dbCols.length; i++) {
       dbCol = dbCols[i];
   
    // Keyed by column. The 30 properties map to 30 distinct columns, so no entry overwrites
    // another.
    map.put(getDbColumnFor(dbCol), dbCol);   
   }
   reverseMapping = map;
  }   
  return reverseMapping;
 }
    
  
    /**
     * @return bank Returns the bank.
     */
    public String getBank() {
        return bank;
    }

    /**
     * @param bank The bank to set.
     */
    public void setBank(String bank) {
        this.bank = bank;
    }

    /**
     * @return branch Returns the branch.
     */
    public String getBranch() {
        return branch;
    }

    /**
     * @param branch The branch to set.
     */
    public void setBranch(String branch) {
        this.branch = branch;
    }

    /**
     * @return scheduleNumber Returns the scheduleNumber.
     */
    public long getScheduleNumber() {
        return scheduleNumber;
    }

    /**
     * @param scheduleNumber The scheduleNumber to set.
     */
    public void setScheduleNumber(long scheduleNumber) {
        this.scheduleNumber = scheduleNumber;
    }

    /**
     * @return scheduleDate Returns the scheduleDate.
     */
    public Date getScheduleDate() {
        return scheduleDate;
    }

    /**
     * @param scheduleDate The scheduleDate to set.
     */
    public void setScheduleDate(Date scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    /**
     * @return batchNumber Returns the batchNumber.
     */
    public long getBatchNumber() {
        return batchNumber;
    }

    /**
     * @param batchNumber The batchNumber to set.
     */
    public void setBatchNumber(long batchNumber) {
        this.batchNumber = batchNumber;
    }

    /**
     * @return module Returns the module.
     */
    public String getModule() {
        return module;
    }

    /**
     * @param module The module to set.
     */
    public void setModule(String module) {
        this.module = module;
    }

    /**
     * @return scheme Returns the scheme.
     */
    public String getScheme() {
        return scheme;
    }

    /**
     * @param scheme The scheme to set.
     */
    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /**
     * @return acctNo Returns the acctNo.
     */
    public String getAcctNo() {
        return acctNo;
    }

    /**
     * @param acctNo The acctNo to set.
     */
    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    /**
     * @return custName Returns the custName.
     */
    public String getCustName() {
        return custName;
    }

    /**
     * @param custName The custName to set.
     */
    public void setCustName(String custName) {
        this.custName = custName;
    }

    /**
     * @return addr1 Returns the addr1.
     */
    public String getAddr1() {
        return addr1;
    }

    /**
     * @param addr1 The addr1 to set.
     */
    public void setAddr1(String addr1) {
        this.addr1 = addr1;
    }

    /**
     * @return addr2 Returns the addr2.
     */
    public String getAddr2() {
        return addr2;
    }

    /**
     * @param addr2 The addr2 to set.
     */
    public void setAddr2(String addr2) {
        this.addr2 = addr2;
    }

    /**
     * @return addr3 Returns the addr3.
     */
    public String getAddr3() {
        return addr3;
    }

    /**
     * @param addr3 The addr3 to set.
     */
    public void setAddr3(String addr3) {
        this.addr3 = addr3;
    }

    /**
     * @return city Returns the city.
     */
    public String getCity() {
        return city;
    }

    /**
     * @param city The city to set.
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * @return pincode Returns the pincode.
     */
    public String getPincode() {
        return pincode;
    }

    /**
     * @param pincode The pincode to set.
     */
    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    /**
     * @return stateCode Returns the stateCode.
     */
    public String getStateCode() {
        return stateCode;
    }

    /**
     * @param stateCode The stateCode to set.
     */
    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    /**
     * @return countryCode Returns the countryCode.
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * @param countryCode The countryCode to set.
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * @return passportNo Returns the passportNo.
     */
    public String getPassportNo() {
        return passportNo;
    }

    /**
     * @param passportNo The passportNo to set.
     */
    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    /**
     * @return passportDate Returns the passportDate.
     */
    public Date getPassportDate() {
        return passportDate;
    }

    /**
     * @param passportDate The passportDate to set.
     */
    public void setPassportDate(Date passportDate) {
        this.passportDate = passportDate;
    }

    /**
     * @return nationality Returns the nationality.
     */
    public String getNationality() {
        return nationality;
    }

    /**
     * @param nationality The nationality to set.
     */
    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    /**
     * @return status Returns the status.
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status to set.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return paymentBatchNo Returns the paymentBatchNo.
     */
    public long getPaymentBatchNo() {
        return paymentBatchNo;
    }

    /**
     * @param paymentBatchNo The paymentBatchNo to set.
     */
    public void setPaymentBatchNo(long paymentBatchNo) {
        this.paymentBatchNo = paymentBatchNo;
    }

    /**
     * @return modeOfPayment Returns the modeOfPayment.
     */
    public String getModeOfPayment() {
        return modeOfPayment;
    }

    /**
     * @param modeOfPayment The modeOfPayment to set.
     */
    public void setModeOfPayment(String modeOfPayment) {
        this.modeOfPayment = modeOfPayment;
    }

    /**
     * @return tcgcType Returns the tcgcType.
     */
    public String getTcgcType() {
        return tcgcType;
    }

    /**
     * @param tcgcType The tcgcType to set.
     */
    public void setTcgcType(String tcgcType) {
        this.tcgcType = tcgcType;
    }

    /**
     * @return acctIsn Returns the acctIsn.
     */
    public long getAcctIsn() {
        return acctIsn;
    }

    /**
     * @param acctIsn The acctIsn to set.
     */
    public void setAcctIsn(long acctIsn) {
        this.acctIsn = acctIsn;
    }

    /**
     * @return instrumentCode Returns the instrumentCode.
     */
    public String getInstrumentCode() {
        return instrumentCode;
    }

    /**
     * @param instrumentCode The instrumentCode to set.
     */
    public void setInstrumentCode(String instrumentCode) {
        this.instrumentCode = instrumentCode;
    }

    /**
     * @return transactionAmount Returns the transactionAmount.
     */
    public double getTransactionAmount() {
        return transactionAmount;
    }

    /**
     * @param transactionAmount The transactionAmount to set.
     */
    public void setTransactionAmount(double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    /**
     * @return exchangeRate Returns the exchangeRate.
     */
    public double getExchangeRate() {
        return exchangeRate;
    }

    /**
     * @param exchangeRate The exchangeRate to set.
     */
    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    /**
     * @return localCurrencyEquivalent Returns the localCurrencyEquivalent.
     */
    public double getLocalCurrencyEquivalent() {
        return localCurrencyEquivalent;
    }

    /**
     * @param localCurrencyEquivalent The localCurrencyEquivalent to set.
     */
    public void setLocalCurrencyEquivalent(double localCurrencyEquivalent) {
        this.localCurrencyEquivalent = localCurrencyEquivalent;
    }

    /**
     * @return transactionDate Returns the transactionDate.
     */
    public Date getTransactionDate() {
        return transactionDate;
    }

    /**
     * @param transactionDate The transactionDate to set.
     */
    public void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }

    /**
     * @return remarks Returns the remarks.
     */
    public String getRemarks() {
        return remarks;
    }

    /**
     * @param remarks The remarks to set.
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

}
