/*
 * Holds one row of the OUTREMREGISTER table as a bean and describes how that row maps to database
 * columns. A static block registers each logical property name in fieldMap with its column name,
 * accessor name and modifiable flag. getLogicalFields, getDbColumnFor, isModifiable and
 * getGetterMethodFor all answer from that shared map. getReverseMapping uses those same lookups
 * once to build a column-to-property map, which it caches for every instance. The instance fields
 * and their plain accessors carry the row's values.
 */
package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Abstract, so rows are built through a subclass. All mapping metadata here is static and shared
 * by every instance of every subclass.
 */
public abstract class OutRemRegisterBase extends DMPersist {

    /**
     * Maps logical property name to its DbFieldMap entry. The static block fills it once, when the
     * class loads, and nothing in this class changes it afterwards. Every metadata method reads
     * it, so a property left out of it is unknown to all of them.
     */
    private static DmHashArray  fieldMap;
    /**
     * Cache of column name to logical name, built lazily by getReverseMapping and shared by all
     * instances; it stays null until the first call.
     */
    private static volatile HashMap      reverseMapping = null;


    /**
     * Table whose columns the fieldMap entries name; returned by getTableName.
     */
    public static final String TABLE_NAME = "OUTREMREGISTER";

    // field list
    public static final String PROP_BANK                          = "Bank";
    public static final String PROP_BRANCH                        = "Branch";
    public static final String PROP_INSTRUMENT_CODE               = "InstrumentCode";
    public static final String PROP_INSTRUMENT_SERIES             = "InstrumentSeries";
    public static final String PROP_INSTRUMENT_NO                 = "InstrumentNo";
    public static final String PROP_REGISTER_SERIAL_NO            = "RegisterSerialNo";
    public static final String PROP_DATE_OF_ISSUE                 = "DateOfIssue";
    public static final String PROP_PURCHASER                     = "Purchaser";
    public static final String PROP_MODULE                        = "Module";
    public static final String PROP_SCHEME                        = "Scheme";
    public static final String PROP_ACCT_NO                       = "AcctNo";
    public static final String PROP_MODE_OF_PAYMENT               = "ModeOfPayment";
    public static final String PROP_ADDR1                         = "Addr1";
    public static final String PROP_ADDR2                         = "Addr2";
    public static final String PROP_ADDR3                         = "Addr3";
    public static final String PROP_CITY                          = "City";
    public static final String PROP_PINCODE                       = "Pincode";
    public static final String PROP_STATE_CODE                    = "StateCode";
    public static final String PROP_COUNTRY_CODE                  = "CountryCode";
    public static final String PROP_INCOME_TAX_PAN                = "IncomeTaxPan";
    public static final String PROP_PAYEE_NAME                    = "PayeeName";
    public static final String PROP_DRAWEE_BANK                   = "DraweeBank";
    public static final String PROP_DRAWEE_BRANCH                 = "DraweeBranch";
    public static final String PROP_INSTRUMENT_AMOUNT             = "InstrumentAmount";
    public static final String PROP_CURRENCY_CODE                 = "CurrencyCode";
    public static final String PROP_EXCHANGE_RATE                 = "ExchangeRate";
    public static final String PROP_PURPOSE_CODE                  = "PurposeCode";
    public static final String PROP_REMARKS                       = "Remarks";
    public static final String PROP_LOCAL_CURRENCY_EQUIVALENT     = "LocalCurrencyEquivalent";
    public static final String PROP_COMMISSION                    = "Commission";
    public static final String PROP_OTHER_CHARGES                 = "OtherCharges";
    public static final String PROP_WAIVER_AMOUNT                 = "WaiverAmount";
    public static final String PROP_USER_ID                       = "UserId";
    public static final String PROP_OFFICER_ID                    = "OfficerId";
    public static final String PROP_PAID_DATE                     = "PaidDate";
    public static final String PROP_ADVICE_RECORD_DATE            = "AdviceRecordDate";
    public static final String PROP_DUPLICATE_ISSUE_DATE          = "DuplicateIssueDate";
    public static final String PROP_WAIVER_REASON                 = "WaiverReason";
    public static final String PROP_TRANSACTION_NO                = "TransactionNo";
    public static final String PROP_COMMISSION_TRANSACTION_NO     = "CommissionTransactionNo";
    /**
     * The misspelling Trasanction carries through this key, the registered getter string and the
     * accessor names, while the backing field is spelled otherChargesTransactionNo.
     */
    public static final String PROP_OTHER_CHARGES_TRASANCTION_NO  = "OtherChargesTrasanctionNo";
    public static final String PROP_IS_INSTRUMENT_PRINTED         = "isInstrumentPrinted";
    public static final String PROP_INSTRUMENT_STATUS             = "InstrumentStatus";
    public static final String PROP_ACCT_ISN                      = "AcctIsn";
    public static final String PROP_BENEFICIARY_MODULE            = "BeneficiaryModule";
    public static final String PROP_BENEFICIARY_SCHEME            = "BeneficiaryScheme";
    public static final String PROP_BENEFICIARY_ACCOUT_NO         = "BeneficiaryAccoutNo";
    public static final String PROP_PAYABLE_AT_PAR                = "PayableAtPar";
    public static final String PROP_CYPHER_CODE                   = "CypherCode";
    public static final String PROP_DEBIT_RECEIVE_STATUS          = "DebitReceiveStatus";
    public static final String PROP_PARTICULARS                   = "Particulars";

    /**
     * Returns the shared static array itself, not a copy, so a caller that writes into it changes
     * the key for every instance.
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Builds a fresh array on each call from fieldMap's key list, in whatever order
     * getOrderedKeyList yields. getReverseMapping walks this array, so it sees exactly the
     * registered names.
     */
    public String[] getLogicalFields() {
        return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Looks up the registered entry and returns its column name; for example, RegisterSerialNo
     * gives REGISTERSRNO. If the lookup yields null for an unregistered name, the chained call
     * throws NullPointerException. isModifiable and getGetterMethodFor below resolve names the
     * same way.
     */
    public String getDbColumnFor(String logicalName) {
        return ((DbFieldMap)(fieldMap.get(logicalName))).getDbColName();
    }

    /**
     * False only for the six primary-key properties, which are the only entries the static block
     * registers with a false flag; true for every other property.
     */
    public boolean isModifiable(String logicalName) {
        return ((DbFieldMap)(fieldMap.get(logicalName))).isModifiable();
    }

    /**
     * Returns the accessor name as a string; for example, InstrumentCode gives getInstrumentCode,
     * and isInstrumentPrinted gives isInstrumentPrinted, the name of the boolean getter below.
     */
    public String getGetterMethodFor(String logicalName) {
        return ((DbFieldMap)(fieldMap.get(logicalName))).getGetterMethodName();
    }

    /**
     * Inverts the property-to-column mapping. The first call walks getLogicalFields, asks
     * getDbColumnFor for each property's column and stores column to property, so REGISTERSRNO
     * maps back to RegisterSerialNo. Later calls return the cached map without rebuilding it.
     * Because the cache is static, it reflects the first caller's lookups for all instances. Two
     * threads that pass the null check together may each build a map with the same entries, and
     * the later assignment replaces the earlier one.
     */
    public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();

        if(logicalFields == null) {
            return null;
        }

        if(reverseMapping == null) {
            // Sized to the property count. If two properties ever shared a column name, the later
            // put would overwrite the earlier one, and the map would hold fewer entries than there
            // are properties.
            HashMap map = new HashMap(logicalFields.length);

            for(int i = 0; i < logicalFields.length; i++) {
                String logicalField = logicalFields[i];
                String dbColumn = getDbColumnFor(logicalField);
                map.put(dbColumn, logicalField);
            }
            // Assigned only after the loop finishes. Because the field is volatile, a thread that
            // reads the reference also sees the fully filled map.
            reverseMapping = map;
        }
        return reverseMapping;
    }


    /**
     * The six properties that form the row's key. Each of these, and no other, is registered with
     * a false modifiable flag, so keep this array and the static block in step when the key
     * changes.
     */
    private static final String[] primaryKeyFields = {
        PROP_BANK,
        PROP_BRANCH,
        PROP_INSTRUMENT_CODE,
        PROP_INSTRUMENT_NO,
        PROP_REGISTER_SERIAL_NO,
        PROP_DRAWEE_BRANCH
    };


    static {
        // Each DbFieldMap takes the property name, the column name in OUTREMREGISTER, the accessor
        // name and the flag that isModifiable later reports. Column names often differ from
        // property names: DateOfIssue is DTOFISSUE and DraweeBranch is DRAWBRANCH, so
        // getDbColumnFor is the translation to rely on.
        fieldMap = new DmHashArray();
        fieldMap.put(PROP_BANK, new DbFieldMap (PROP_BANK, "BANK", "getBank", false));
        fieldMap.put(PROP_BRANCH, new DbFieldMap (PROP_BRANCH, "BRANCH", "getBranch", false));
        fieldMap.put(PROP_INSTRUMENT_CODE, new DbFieldMap (PROP_INSTRUMENT_CODE, "INSTRUMENTCODE", "getInstrumentCode", false));
        // InstrumentSeries is registered between key columns but is modifiable and is not in
        // primaryKeyFields.
        fieldMap.put(PROP_INSTRUMENT_SERIES, new DbFieldMap (PROP_INSTRUMENT_SERIES, "INSTRUMENTSERIES", "getInstrumentSeries", true));
        fieldMap.put(PROP_INSTRUMENT_NO, new DbFieldMap (PROP_INSTRUMENT_NO, "INSTRUMENTNO", "getInstrumentNo", false));
        fieldMap.put(PROP_REGISTER_SERIAL_NO, new DbFieldMap (PROP_REGISTER_SERIAL_NO, "REGISTERSRNO", "getRegisterSerialNo", false));
        fieldMap.put(PROP_DATE_OF_ISSUE, new DbFieldMap (PROP_DATE_OF_ISSUE, "DTOFISSUE", "getDateOfIssue", true));
        fieldMap.put(PROP_PURCHASER, new DbFieldMap (PROP_PURCHASER, "PURCHASER", "getPurchaser", true));
        fieldMap.put(PROP_MODULE, new DbFieldMap (PROP_MODULE, "MODULE", "getModule", true));
        fieldMap.put(PROP_SCHEME, new DbFieldMap (PROP_SCHEME, "SCHEME", "getScheme", true));
        fieldMap.put(PROP_ACCT_NO, new DbFieldMap (PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
        fieldMap.put(PROP_MODE_OF_PAYMENT, new DbFieldMap (PROP_MODE_OF_PAYMENT, "MODEOFPMT", "getModeOfPayment", true));
        fieldMap.put(PROP_ADDR1, new DbFieldMap (PROP_ADDR1, "ADDRESS1", "getAddr1", true));
        fieldMap.put(PROP_ADDR2, new DbFieldMap (PROP_ADDR2, "ADDRESS2", "getAddr2", true));
        fieldMap.put(PROP_ADDR3, new DbFieldMap (PROP_ADDR3, "ADDRESS3", "getAddr3", true));
        fieldMap.put(PROP_CITY, new DbFieldMap (PROP_CITY, "CITY", "getCity", true));
        fieldMap.put(PROP_PINCODE, new DbFieldMap (PROP_PINCODE, "PINCODE", "getPincode", true));
        fieldMap.put(PROP_STATE_CODE, new DbFieldMap (PROP_STATE_CODE, "STATECODE", "getStateCode", true));
        fieldMap.put(PROP_COUNTRY_CODE, new DbFieldMap (PROP_COUNTRY_CODE, "COUNTRYCODE", "getCountryCode", true));
        fieldMap.put(PROP_INCOME_TAX_PAN, new DbFieldMap (PROP_INCOME_TAX_PAN, "INCOMETAXPAN", "getIncomeTaxPan", true));
        fieldMap.put(PROP_PAYEE_NAME, new DbFieldMap (PROP_PAYEE_NAME, "PAYEENAME", "getPayeeName", true));
        fieldMap.put(PROP_DRAWEE_BANK, new DbFieldMap (PROP_DRAWEE_BANK, "DRAWEEBANK", "getDraweeBank", true));
        // A key column registered after many non-key ones; its false flag matches its place in
        // primaryKeyFields.
        fieldMap.put(PROP_DRAWEE_BRANCH, new DbFieldMap (PROP_DRAWEE_BRANCH, "DRAWBRANCH", "getDraweeBranch", false));
        fieldMap.put(PROP_INSTRUMENT_AMOUNT, new DbFieldMap (PROP_INSTRUMENT_AMOUNT, "INSTRUMENTAMT", "getInstrumentAmount", true));
        fieldMap.put(PROP_CURRENCY_CODE, new DbFieldMap (PROP_CURRENCY_CODE, "CURRENCYCODE", "getCurrencyCode", true));
        fieldMap.put(PROP_EXCHANGE_RATE, new DbFieldMap (PROP_EXCHANGE_RATE, "EXCHANGERATE", "getExchangeRate", true));
        fieldMap.put(PROP_PURPOSE_CODE, new DbFieldMap (PROP_PURPOSE_CODE, "PURPOSECODE", "getPurposeCode", true));
        fieldMap.put(PROP_REMARKS, new DbFieldMap (PROP_REMARKS, "REMARKS", "getRemarks", true));
        fieldMap.put(PROP_LOCAL_CURRENCY_EQUIVALENT, new DbFieldMap (PROP_LOCAL_CURRENCY_EQUIVALENT, "LCYEQUIVALENT", "getLocalCurrencyEquivalent", true));
        fieldMap.put(PROP_COMMISSION, new DbFieldMap (PROP_COMMISSION, "COMMISSION", "getCommission", true));
        fieldMap.put(PROP_OTHER_CHARGES, new DbFieldMap (PROP_OTHER_CHARGES, "OTHERCHARGES", "getOtherCharges", true));
        fieldMap.put(PROP_WAIVER_AMOUNT, new DbFieldMap (PROP_WAIVER_AMOUNT, "WAIVERAMOUNT", "getWaiverAmount", true));
        fieldMap.put(PROP_USER_ID, new DbFieldMap (PROP_USER_ID, "USERID", "getUserId", true));
        fieldMap.put(PROP_OFFICER_ID, new DbFieldMap (PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
        fieldMap.put(PROP_PAID_DATE, new DbFieldMap (PROP_PAID_DATE, "PAIDDATE", "getPaidDate", true));
        fieldMap.put(PROP_ADVICE_RECORD_DATE, new DbFieldMap (PROP_ADVICE_RECORD_DATE, "ADVICERECDDATE", "getAdviceRecordDate", true));
        fieldMap.put(PROP_DUPLICATE_ISSUE_DATE, new DbFieldMap (PROP_DUPLICATE_ISSUE_DATE, "DUPLICATEISSUEDT", "getDuplicateIssueDate", true));
        fieldMap.put(PROP_WAIVER_REASON, new DbFieldMap (PROP_WAIVER_REASON, "WAIVERREASON", "getWaiverReason", true));
        fieldMap.put(PROP_TRANSACTION_NO, new DbFieldMap (PROP_TRANSACTION_NO, "TXNNO", "getTransactionNo", true));
        fieldMap.put(PROP_COMMISSION_TRANSACTION_NO, new DbFieldMap (PROP_COMMISSION_TRANSACTION_NO, "COMMTXNNO", "getCommissionTransactionNo", true));
        // The getter string keeps the Trasanction spelling so that it matches the accessor
        // declared below.
        fieldMap.put(PROP_OTHER_CHARGES_TRASANCTION_NO, new DbFieldMap (PROP_OTHER_CHARGES_TRASANCTION_NO, "OTHCHGESTXNNO", "getOtherChargesTrasanctionNo", true));
        // The getter string is isInstrumentPrinted, the boolean accessor's name, rather than a
        // name with a get prefix.
        fieldMap.put(PROP_IS_INSTRUMENT_PRINTED, new DbFieldMap (PROP_IS_INSTRUMENT_PRINTED, "INSTRUMENTPRNTD", "isInstrumentPrinted", true));
        fieldMap.put(PROP_INSTRUMENT_STATUS, new DbFieldMap (PROP_INSTRUMENT_STATUS, "INSTRUMENTSTATUS", "getInstrumentStatus", true));
        fieldMap.put(PROP_ACCT_ISN, new DbFieldMap (PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", true));
        fieldMap.put(PROP_BENEFICIARY_MODULE, new DbFieldMap (PROP_BENEFICIARY_MODULE, "BENEFMODULE", "getBeneficiaryModule", true));
        fieldMap.put(PROP_BENEFICIARY_SCHEME, new DbFieldMap (PROP_BENEFICIARY_SCHEME, "BENEFSCHEME", "getBeneficiaryScheme", true));
        fieldMap.put(PROP_BENEFICIARY_ACCOUT_NO, new DbFieldMap (PROP_BENEFICIARY_ACCOUT_NO, "BENEFACCOUTNO", "getBeneficiaryAccoutNo", true));
        fieldMap.put(PROP_PAYABLE_AT_PAR, new DbFieldMap (PROP_PAYABLE_AT_PAR, "PAYABLEATPAR", "getPayableAtPar", true));
        fieldMap.put(PROP_CYPHER_CODE, new DbFieldMap (PROP_CYPHER_CODE, "CYPHERCODE", "getCypherCode", true));
        fieldMap.put(PROP_DEBIT_RECEIVE_STATUS, new DbFieldMap (PROP_DEBIT_RECEIVE_STATUS, "DEBITRECVSTATUS", "getDebitReceiveStatus", true));
        fieldMap.put(PROP_PARTICULARS, new DbFieldMap (PROP_PARTICULARS, "PARTICULARS", "getParticulars", true));
    }

    /**
     * Creates an empty row: String and Date fields start null, numeric fields start at zero, and
     * the printed flag starts false.
     */
    public OutRemRegisterBase() {
    }

    /**
     * Hands the row set to the DMPersist constructor; this class assigns no field from it.
     */
    public OutRemRegisterBase(RowSet rs) {
        super(rs);
    }


    /**
     * Backing values for the row. The numeric fields are primitives, so a zero amount or number
     * cannot be told apart from one never set, while the String and Date fields can be null.
     */
    private String bank;
    private String branch;
    private String instrumentCode;
    private String instrumentSeries;
    private long instrumentNo;
    private String registerSerialNo;
    private java.sql.Date dateOfIssue;
    private String purchaser;
    private String module;
    private String scheme;
    private String acctNo;
    private String modeOfPayment;
    private String addr1;
    private String addr2;
    private String addr3;
    private String city;
    private String pincode;
    private String stateCode;
    private String countryCode;
    private String incomeTaxPan;
    private String payeeName;
    private String draweeBank;
    private String draweeBranch;
    private double instrumentAmount;
    private String currencyCode;
    private double exchangeRate;
    private String purposeCode;
    private String remarks;
    private double localCurrencyEquivalent;
    private double commission;
    private double otherCharges;
    private double waiverAmount;
    private String userId;
    private String officerId;
    private java.sql.Date paidDate;
    private java.sql.Date adviceRecordDate;
    private java.sql.Date duplicateIssueDate;
    private String waiverReason;
    private long transactionNo;
    private long commissionTransactionNo;
    private long otherChargesTransactionNo;
    private boolean instrumentPrinted;
    private String instrumentStatus;
    private long acctIsn;
    private String beneficiaryModule;
    private String beneficiaryScheme;
    private String beneficiaryAccoutNo;
    private String payableAtPar;
    private long cypherCode;
    private String debitReceiveStatus;
    private String particulars;


    public String getBank() {
        return bank;
    }
    /**
     * Setters assign directly without checks, so null, empty or out-of-range values reach the row
     * unchanged.
     */
    public void setBank(String param) {
        this.bank = param;
    }

    public String getBranch() {
        return branch;
    }
    public void setBranch(String param) {
        this.branch = param;
    }

    public String getInstrumentCode() {
        return instrumentCode;
    }
    public void setInstrumentCode(String param) {
        this.instrumentCode = param;
    }

    public String getInstrumentSeries() {
        return instrumentSeries;
    }
    public void setInstrumentSeries(String param) {
        this.instrumentSeries = param;
    }

    /**
     * This key part is held as a long, unlike the other five key properties, which are Strings.
     */
    public long getInstrumentNo() {
        return instrumentNo;
    }
    public void setInstrumentNo(long param) {
        this.instrumentNo = param;
    }

    public String getRegisterSerialNo() {
        return registerSerialNo;
    }
    public void setRegisterSerialNo(String param) {
        this.registerSerialNo = param;
    }

    public java.sql.Date getDateOfIssue() {
        return dateOfIssue;
    }
    public void setDateOfIssue(java.sql.Date param) {
        this.dateOfIssue = param;
    }

    public String getPurchaser() {
        return purchaser;
    }
    public void setPurchaser(String param) {
        this.purchaser = param;
    }

    public String getModule() {
        return module;
    }
    public void setModule(String param) {
        this.module = param;
    }

    public String getScheme() {
        return scheme;
    }
    public void setScheme(String param) {
        this.scheme = param;
    }

    public String getAcctNo() {
        return acctNo;
    }
    public void setAcctNo(String param) {
        this.acctNo = param;
    }

    public String getModeOfPayment() {
        return modeOfPayment;
    }
    public void setModeOfPayment(String param) {
        this.modeOfPayment = param;
    }

    public String getAddr1() {
        return addr1;
    }
    public void setAddr1(String param) {
        this.addr1 = param;
    }

    public String getAddr2() {
        return addr2;
    }
    public void setAddr2(String param) {
        this.addr2 = param;
    }

    public String getAddr3() {
        return addr3;
    }
    public void setAddr3(String param) {
        this.addr3 = param;
    }

    public String getCity() {
        return city;
    }
    public void setCity(String param) {
        this.city = param;
    }

    public String getPincode() {
        return pincode;
    }
    public void setPincode(String param) {
        this.pincode = param;
    }

    public String getStateCode() {
        return stateCode;
    }
    public void setStateCode(String param) {
        this.stateCode = param;
    }

    public String getCountryCode() {
        return countryCode;
    }
    public void setCountryCode(String param) {
        this.countryCode = param;
    }

    public String getIncomeTaxPan() {
        return incomeTaxPan;
    }
    public void setIncomeTaxPan(String param) {
        this.incomeTaxPan = param;
    }

    public String getPayeeName() {
        return payeeName;
    }
    public void setPayeeName(String param) {
        this.payeeName = param;
    }

    public String getDraweeBank() {
        return draweeBank;
    }
    public void setDraweeBank(String param) {
        this.draweeBank = param;
    }

    public String getDraweeBranch() {
        return draweeBranch;
    }
    public void setDraweeBranch(String param) {
        this.draweeBranch = param;
    }

    public double getInstrumentAmount() {
        return instrumentAmount;
    }
    public void setInstrumentAmount(double param) {
        this.instrumentAmount = param;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
    public void setCurrencyCode(String param) {
        this.currencyCode = param;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }
    public void setExchangeRate(double param) {
        this.exchangeRate = param;
    }

    public String getPurposeCode() {
        return purposeCode;
    }
    public void setPurposeCode(String param) {
        this.purposeCode = param;
    }

    public String getRemarks() {
        return remarks;
    }
    public void setRemarks(String param) {
        this.remarks = param;
    }

    public double getLocalCurrencyEquivalent() {
        return localCurrencyEquivalent;
    }
    public void setLocalCurrencyEquivalent(double param) {
        this.localCurrencyEquivalent = param;
    }

    public double getCommission() {
        return commission;
    }
    public void setCommission(double param) {
        this.commission = param;
    }

    public double getOtherCharges() {
        return otherCharges;
    }
    public void setOtherCharges(double param) {
        this.otherCharges = param;
    }

    public double getWaiverAmount() {
        return waiverAmount;
    }
    public void setWaiverAmount(double param) {
        this.waiverAmount = param;
    }

    public String getUserId() {
        return userId;
    }
    public void setUserId(String param) {
        this.userId = param;
    }

    public String getOfficerId() {
        return officerId;
    }
    public void setOfficerId(String param) {
        this.officerId = param;
    }

    public java.sql.Date getPaidDate() {
        return paidDate;
    }
    public void setPaidDate(java.sql.Date param) {
        this.paidDate = param;
    }

    public java.sql.Date getAdviceRecordDate() {
        return adviceRecordDate;
    }
    public void setAdviceRecordDate(java.sql.Date param) {
        this.adviceRecordDate = param;
    }

    public java.sql.Date getDuplicateIssueDate() {
        return duplicateIssueDate;
    }
    public void setDuplicateIssueDate(java.sql.Date param) {
        this.duplicateIssueDate = param;
    }

    public String getWaiverReason() {
        return waiverReason;
    }
    public void setWaiverReason(String param) {
        this.waiverReason = param;
    }

    public long getTransactionNo() {
        return transactionNo;
    }
    public void setTransactionNo(long param) {
        this.transactionNo = param;
    }

    public long getCommissionTransactionNo() {
        return commissionTransactionNo;
    }
    public void setCommissionTransactionNo(long param) {
        this.commissionTransactionNo = param;
    }

    /**
     * Named with the Trasanction spelling to match the registered getter string, while the field
     * it reads is otherChargesTransactionNo.
     */
    public long getOtherChargesTrasanctionNo() {
        return otherChargesTransactionNo;
    }
    public void setOtherChargesTrasanctionNo(long param) {
        this.otherChargesTransactionNo = param;
    }

    /**
     * The boolean getter uses the is prefix, which is the name the static block registers. Its
     * setter keeps Is in its name: setIsInstrumentPrinted.
     */
    public boolean isInstrumentPrinted() {
        return instrumentPrinted;
    }
    public void setIsInstrumentPrinted(boolean param) {
        this.instrumentPrinted = param;
    }

    public String getInstrumentStatus() {
        return instrumentStatus;
    }
    public void setInstrumentStatus(String param) {
        this.instrumentStatus = param;
    }

    public long getAcctIsn() {
        return acctIsn;
    }
    public void setAcctIsn(long param) {
        this.acctIsn = param;
    }

    public String getBeneficiaryModule() {
        return beneficiaryModule;
    }
    public void setBeneficiaryModule(String param) {
        this.beneficiaryModule = param;
    }

    public String getBeneficiaryScheme() {
        return beneficiaryScheme;
    }
    public void setBeneficiaryScheme(String param) {
        this.beneficiaryScheme = param;
    }

    public String getBeneficiaryAccoutNo() {
        return beneficiaryAccoutNo;
    }
    public void setBeneficiaryAccoutNo(String param) {
        this.beneficiaryAccoutNo = param;
    }

    public String getPayableAtPar() {
        return payableAtPar;
    }
    public void setPayableAtPar(String param) {
        this.payableAtPar = param;
    }

    public long getCypherCode() {
        return cypherCode;
    }
    public void setCypherCode(long param) {
        this.cypherCode = param;
    }

    public String getDebitReceiveStatus() {
        return debitReceiveStatus;
    }
    public void setDebitReceiveStatus(String param) {
        this.debitReceiveStatus = param;
    }

    public String getParticulars() {
        return particulars;
    }
    public void setParticulars(String param) {
        this.particulars = param;
    }

}
