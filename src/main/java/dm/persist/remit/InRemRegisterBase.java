/*
 * Holds one INREMREGISTER row as a bean with one private field, getter and setter per column, and
 * describes that row to the persistence layer. A static table, built once when the class loads,
 * pairs each logical property name with its database column, the name of its getter, and a
 * modifiable flag. The public lookup methods all read that shared table, so every instance and
 * subclass sees the same mapping. getReverseMapping inverts the table into a column-to-property
 * map and caches it in a static field on first use. The six properties in the primary key are
 * exactly the six entries flagged as not modifiable.
 */
package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class InRemRegisterBase extends DMPersist
{
    /**
     * Logical property name to DbFieldMap entry. It is filled only in the static initializer and
     * read by getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor.
     */
    private static DmHashArray fieldMap;
    /**
     * Column-name-to-property map, built lazily by getReverseMapping. It is volatile so that a map
     * assigned by one thread is seen whole by others. If two threads both find it null, each
     * builds an equal map and the last assignment wins.
     */
    private static volatile HashMap reverseMap = null;

    public static final  String TABLE_NAME = "INREMREGISTER";

    public static final  String PROP_BANK = "Bank";
    public static final  String PROP_BRANCH = "Branch";
    public static final  String PROP_INSTRUMENT_CODE = "InstrumentCode";
    public static final  String PROP_REGISTER_SERIAL_NO = "RegisterSerialNo";
    public static final  String PROP_DATE_OF_ISSUE = "DateOfIssue";
    public static final  String PROP_BANK_FROM = "BankFrom";
    public static final  String PROP_BRANCH_FROM = "BranchFrom";
    public static final  String PROP_BENEFICIARY_NAME = "BeneficiaryName";
    public static final  String PROP_BENEFICIARY_ADDR1 = "BeneficiaryAddr1";
    public static final  String PROP_BENEFICIARY_ADDR2 = "BeneficiaryAddr2";
    public static final  String PROP_BENEFICIARY_ADDR3 = "BeneficiaryAddr3";
    public static final  String PROP_BENEFICIARY_CITY = "BeneficiaryCity";
    public static final  String PROP_BENEFICIARY_PIN_CODE = "BeneficiaryPinCode";
    public static final  String PROP_BENEFICIARY_STATE = "BeneficiaryState";
    public static final  String PROP_BENEFICIARY_COUNTRY = "BeneficiaryCountry";
    public static final  String PROP_BENEFICIARY_MODULE = "BeneficiaryModule";
    public static final  String PROP_BENEFICIARY_SCHEME = "BeneficiaryScheme";
    public static final  String PROP_BENEFICIARY_ACCT_NO = "BeneficiaryAcctNo";
    public static final  String PROP_BENEFICIARY_ACCT_ISN = "BeneficiaryAcctIsn";
    public static final  String PROP_EFFECTIVE_DATE = "EffectiveDate";
    public static final  String PROP_CURRENCY_CODE = "CurrencyCode";
    public static final  String PROP_EXCHANGE_RATE = "ExchangeRate";
    public static final  String PROP_INSTRUMENT_AMOUNT = "InstrumentAmount";
    public static final  String PROP_PAYMENT_DATE = "PaymentDate";
    public static final  String PROP_PURPOSE_CODE = "PurposeCode";
    public static final  String PROP_REMARKS = "Remarks";
    public static final  String PROP_LOCAL_CURRENCY_EQUIVALENT = "LocalCurrencyEquivalent";
    public static final  String PROP_FRC_NO = "FrcNo";
    public static final  String PROP_COMMISSION = "Commission";
    public static final  String PROP_CHARGES_POSTAGES = "ChargesPostages";
    public static final  String PROP_WAIVER_AMOUNT = "WaiverAmount";
    public static final  String PROP_USER_ID = "UserId";
    public static final  String PROP_OFFICER_ID = "OfficerId";
    public static final  String PROP_ISSUING_BANK_REFERENCE_NO = "IssuingBankReferenceNo";
    public static final  String PROP_AGENT_CODE = "AgentCode";
    public static final  String PROP_ADV_REFERENCE_NO = "AdvReferenceNo";
    public static final  String PROP_ADVICE_RECORD_DATE = "AdviceRecordDate";
    public static final  String PROP_INWARD_BATCH_NO = "InwardBatchNo";
    public static final  String PROP_CLEARING_TYPE_CODE = "ClearingTypeCode";
    public static final  String PROP_INSTRUMENT_STATUS = "InstrumentStatus";
    public static final  String PROP_INSTRUMENT_NO = "InstrumentNo";
    public static final  String PROP_INSTRUMENT_SERIES = "InstrumentSeries";
    public static final  String PROP_PAYMENT_BATCH_NO = "PaymentBatchNo";
    public static final  String PROP_MODE_OF_PAYMENT = "ModeOfPayment";
    public static final  String PROP_FRC_DATE = "FrcDate";
    public static final  String PROP_RECDATE = "Recdate";
    public static final  String PROP_RECSTATUS = "Recstatus";
    public static final  String PROP_STATEMENTDATE = "Statementdate";
    public static final  String PROP_CYPHER_CODE = "CypherCode";
    /**
     * Six logical names that make up the row key. The same array object is returned to every
     * caller of getPrimaryKeyFields, so writing into the returned array changes the key for all
     * instances.
     */
    private static final String[] primaryKeyFields = {
    					PROP_BANK,
                                        PROP_BRANCH,
                                        PROP_INSTRUMENT_CODE,
                                        PROP_REGISTER_SERIAL_NO,
                                        PROP_INSTRUMENT_NO,
                                        PROP_INSTRUMENT_SERIES};

    /**
     * Registers every column once, in this order. Each entry records the logical name, the column
     * name, the getter name as plain text, and whether the column may be modified. The getter
     * strings are not checked against the methods below, so renaming a getter here or there leaves
     * the two out of step.
     */
    static
    {
        fieldMap = new DmHashArray();
        fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        fieldMap.put(PROP_INSTRUMENT_CODE, new DbFieldMap(PROP_INSTRUMENT_CODE, "INSTRUMENTCODE", "getInstrumentCode", false));
        // The logical name and the column name can differ: "RegisterSerialNo" maps to column
        // REGISTERSRNO, so getDbColumnFor("RegisterSerialNo") returns "REGISTERSRNO" and the
        // reverse map sends "REGISTERSRNO" back to "RegisterSerialNo".
        fieldMap.put(PROP_REGISTER_SERIAL_NO, new DbFieldMap(PROP_REGISTER_SERIAL_NO, "REGISTERSRNO", "getRegisterSerialNo", false));
        fieldMap.put(PROP_DATE_OF_ISSUE, new DbFieldMap(PROP_DATE_OF_ISSUE, "DTOFISSUE", "getDateOfIssue", true));
        fieldMap.put(PROP_BANK_FROM, new DbFieldMap(PROP_BANK_FROM, "BANKFROM", "getBankFrom", true));
        fieldMap.put(PROP_BRANCH_FROM, new DbFieldMap(PROP_BRANCH_FROM, "BRANCHFROM", "getBranchFrom", true));
        fieldMap.put(PROP_BENEFICIARY_NAME, new DbFieldMap(PROP_BENEFICIARY_NAME, "BENEFICIARYNAME", "getBeneficiaryName", true));
        fieldMap.put(PROP_BENEFICIARY_ADDR1, new DbFieldMap(PROP_BENEFICIARY_ADDR1, "BNFCRYADDRESS1", "getBeneficiaryAddr1", true));
        fieldMap.put(PROP_BENEFICIARY_ADDR2, new DbFieldMap(PROP_BENEFICIARY_ADDR2, "BNFCRYADDRESS2", "getBeneficiaryAddr2", true));
        fieldMap.put(PROP_BENEFICIARY_ADDR3, new DbFieldMap(PROP_BENEFICIARY_ADDR3, "BNFCRYADDRESS3", "getBeneficiaryAddr3", true));
        fieldMap.put(PROP_BENEFICIARY_CITY, new DbFieldMap(PROP_BENEFICIARY_CITY, "BENEFICIARYCITY", "getBeneficiaryCity", true));
        fieldMap.put(PROP_BENEFICIARY_PIN_CODE, new DbFieldMap(PROP_BENEFICIARY_PIN_CODE, "BNFCRYPINCODE", "getBeneficiaryPinCode", true));
        fieldMap.put(PROP_BENEFICIARY_STATE, new DbFieldMap(PROP_BENEFICIARY_STATE, "BENEFICIARYSTATE", "getBeneficiaryState", true));
        fieldMap.put(PROP_BENEFICIARY_COUNTRY, new DbFieldMap(PROP_BENEFICIARY_COUNTRY, "BNFCRYCOUNTRY", "getBeneficiaryCountry", true));
        fieldMap.put(PROP_BENEFICIARY_MODULE, new DbFieldMap(PROP_BENEFICIARY_MODULE, "BENEMODULE", "getBeneficiaryModule", true));
        fieldMap.put(PROP_BENEFICIARY_SCHEME, new DbFieldMap(PROP_BENEFICIARY_SCHEME, "BENESCHEME", "getBeneficiaryScheme", true));
        fieldMap.put(PROP_BENEFICIARY_ACCT_NO, new DbFieldMap(PROP_BENEFICIARY_ACCT_NO, "BENEACCOUNTNO", "getBeneficiaryAcctNo", true));
        fieldMap.put(PROP_BENEFICIARY_ACCT_ISN, new DbFieldMap(PROP_BENEFICIARY_ACCT_ISN, "BENEACCOUNTISN", "getBeneficiaryAcctIsn", true));
        fieldMap.put(PROP_EFFECTIVE_DATE, new DbFieldMap(PROP_EFFECTIVE_DATE, "EFFECTIVEDATE", "getEffectiveDate", true));
        fieldMap.put(PROP_CURRENCY_CODE, new DbFieldMap(PROP_CURRENCY_CODE, "CURRENCYCODE", "getCurrencyCode", true));
        fieldMap.put(PROP_EXCHANGE_RATE, new DbFieldMap(PROP_EXCHANGE_RATE, "EXCHANGERATE", "getExchangeRate", true));
        fieldMap.put(PROP_INSTRUMENT_AMOUNT, new DbFieldMap(PROP_INSTRUMENT_AMOUNT, "INSTRUMENTAMT", "getInstrumentAmount", true));
        fieldMap.put(PROP_PAYMENT_DATE, new DbFieldMap(PROP_PAYMENT_DATE, "PAYMENTDATE", "getPaymentDate", true));
        fieldMap.put(PROP_PURPOSE_CODE, new DbFieldMap(PROP_PURPOSE_CODE, "PURPOSECODE", "getPurposeCode", true));
        fieldMap.put(PROP_REMARKS, new DbFieldMap(PROP_REMARKS, "REMARKS", "getRemarks", true));
        fieldMap.put(PROP_LOCAL_CURRENCY_EQUIVALENT, new DbFieldMap(PROP_LOCAL_CURRENCY_EQUIVALENT, "LCYEQUIVALENT", "getLocalCurrencyEquivalent", true));
        fieldMap.put(PROP_FRC_NO, new DbFieldMap(PROP_FRC_NO, "FRCNO", "getFrcNo", true));
        fieldMap.put(PROP_COMMISSION, new DbFieldMap(PROP_COMMISSION, "COMMISSION", "getCommission", true));
        fieldMap.put(PROP_CHARGES_POSTAGES, new DbFieldMap(PROP_CHARGES_POSTAGES, "CHARGESPOSTAGES", "getChargesPostages", true));
        fieldMap.put(PROP_WAIVER_AMOUNT, new DbFieldMap(PROP_WAIVER_AMOUNT, "WAIVERAMOUNT", "getWaiverAmount", true));
        fieldMap.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID, "USERID", "getUserId", true));
        fieldMap.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
        fieldMap.put(PROP_ISSUING_BANK_REFERENCE_NO, new DbFieldMap(PROP_ISSUING_BANK_REFERENCE_NO, "ISSUINGBANKREFNO", "getIssuingBankReferenceNo", true));
        fieldMap.put(PROP_AGENT_CODE, new DbFieldMap(PROP_AGENT_CODE, "AGENTCODE", "getAgentCode", true));
        fieldMap.put(PROP_ADV_REFERENCE_NO, new DbFieldMap(PROP_ADV_REFERENCE_NO, "ADVREFNO", "getAdvReferenceNo", true));
        fieldMap.put(PROP_ADVICE_RECORD_DATE, new DbFieldMap(PROP_ADVICE_RECORD_DATE, "ADVICERECDDATE", "getAdviceRecordDate", true));
        fieldMap.put(PROP_INWARD_BATCH_NO, new DbFieldMap(PROP_INWARD_BATCH_NO, "IWBATCHNO", "getInwardBatchNo", true));
        fieldMap.put(PROP_CLEARING_TYPE_CODE, new DbFieldMap(PROP_CLEARING_TYPE_CODE, "CLEARINGTYPECODE", "getClearingTypeCode", true));
        fieldMap.put(PROP_INSTRUMENT_STATUS, new DbFieldMap(PROP_INSTRUMENT_STATUS, "INSTRUMENTSTATUS", "getInstrumentStatus", true));
        // InstrumentNo and InstrumentSeries are flagged false like the first four entries because
        // they are the last two primary-key columns. Any column added to primaryKeyFields should
        // follow the same pattern.
        fieldMap.put(PROP_INSTRUMENT_NO, new DbFieldMap(PROP_INSTRUMENT_NO, "INSTRUMENTNO", "getInstrumentNo", false));
        fieldMap.put(PROP_INSTRUMENT_SERIES, new DbFieldMap(PROP_INSTRUMENT_SERIES, "INSTRUMENTSERIES", "getInstrumentSeries", false));
        fieldMap.put(PROP_PAYMENT_BATCH_NO, new DbFieldMap(PROP_PAYMENT_BATCH_NO, "PMTBATCHNO", "getPaymentBatchNo", true));
        fieldMap.put(PROP_MODE_OF_PAYMENT, new DbFieldMap(PROP_MODE_OF_PAYMENT, "MODEOFPMT", "getModeOfPayment", true));
        fieldMap.put(PROP_FRC_DATE, new DbFieldMap(PROP_FRC_DATE, "FRCDATE", "getFrcDate", true));
        fieldMap.put(PROP_RECDATE, new DbFieldMap(PROP_RECDATE, "RECDATE", "getRecdate", true));
        fieldMap.put(PROP_RECSTATUS, new DbFieldMap(PROP_RECSTATUS, "RECSTATUS", "getRecstatus", true));
        fieldMap.put(PROP_STATEMENTDATE, new DbFieldMap(PROP_STATEMENTDATE, "STATEMENTDATE", "getStatementdate", true));
        fieldMap.put(PROP_CYPHER_CODE, new DbFieldMap(PROP_CYPHER_CODE, "CYPHERCODE", "getCypherCode", true));
    }

    /**
     * Leaves every field at its Java default: null for String and Date, and 0 for long and double.
     */
    public InRemRegisterBase()
    {
    	super();
    }

    /**
     * Passes the row set straight to DMPersist. No field in this class is assigned here.
     */
    public InRemRegisterBase(RowSet rs)
    {
    	super(rs);
    }

    public String[] getPrimaryKeyFields()
    {
        return primaryKeyFields;
    }


    public String getTableName()
    {
    	return TABLE_NAME;
    }

    /**
     * Copies the keys of fieldMap, in the order getOrderedKeyList yields them, into a String
     * array. getReverseMapping walks this array, so its order decides which property wins if two
     * properties ever share a column name.
     */
    public String[] getLogicalFields() {
        return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Looks up the entry for logicalName and returns its column name. No guard covers a name that
     * was never registered: whatever fieldMap.get returns is cast and dereferenced directly. The
     * same holds for isModifiable and getGetterMethodFor.
     */
    public String getDbColumnFor(String logicalName) {
    	DbFieldMap entry = (DbFieldMap)fieldMap.get(logicalName);
        return entry.getDbColName();
    }

    /**
     * Returns false for the six primary-key properties and true for every other registered
     * property, as set in the static initializer.
     */
    public boolean isModifiable(String logicalName) {
    	DbFieldMap entry = (DbFieldMap)fieldMap.get(logicalName);
        return entry.isModifiable();
    }

    /**
     * Returns the getter name stored as text in the static table, for example "getInstrumentCode"
     * for "InstrumentCode". The name is not looked up on this class.
     */
    public String getGetterMethodFor(String logicalName) {
    	DbFieldMap entry = (DbFieldMap)fieldMap.get(logicalName);
        return entry.getGetterMethodName();
    }

    /**
     * Inverts the logical-to-column table so that a column name can be turned back into a property
     * name. For example, "BNFCRYADDRESS1" maps to "BeneficiaryAddr1".
     */
    public HashMap getReverseMapping() {

        String[] keys = getLogicalFields();
        if(keys == null) {
            return null;
        }
        // Built only on the first call. Because reverseMap is static, the map built from the first
        // caller's getLogicalFields is returned to every later caller, including instances of any
        // subclass.
        if(reverseMap == null) {
            HashMap map = new HashMap(keys.length);
            for (int i = 0; i < keys.length; i++) {
                String key = keys[i];
                String dbcol = getDbColumnFor(key);
                // If two logical names shared a column, put would keep only the later one. The
                // columns registered above are all distinct, so each of the entries survives.
                map.put(dbcol, key);
            }
            // The map is filled completely in a local variable before it is published, so no
            // thread can read the volatile field while it is still half built.
            reverseMap = map;
        }
        return reverseMap;
    }

    /**
     * Backing fields for the properties registered above, one per column. Only the getters and
     * setters below read or write them.
     */
    private String bank;
    private String branch;
    private String instrumentCode;
    private String registerSerialNo;
    /**
     * Date columns use java.sql.Date. Every setter stores the caller's reference as given, so
     * later changes to that Date object through the caller show up here.
     */
    private Date dateOfIssue;
    private String bankFrom;
    private String branchFrom;
    private String beneficiaryName;
    private String beneficiaryAddr1;
    private String beneficiaryAddr2;
    private String beneficiaryAddr3;
    private String beneficiaryCity;
    private String beneficiaryPinCode;
    private String beneficiaryState;
    private String beneficiaryCountry;
    private String beneficiaryModule;
    private String beneficiaryScheme;
    private String beneficiaryAcctNo;
    /**
     * The long and double fields cannot hold null. A value that was never set reads as 0, the same
     * as a stored zero.
     */
    private long beneficiaryAcctIsn;
    private Date effectiveDate;
    private String currencyCode;
    /**
     * exchangeRate, instrumentAmount, localCurrencyEquivalent, commission, chargesPostages and
     * waiverAmount are held as binary doubles. No rounding or scale is applied by any method here.
     */
    private double exchangeRate;
    private double instrumentAmount;
    private Date paymentDate;
    private String purposeCode;
    private String remarks;
    private double localCurrencyEquivalent;
    private String frcNo;
    private double commission;
    private double chargesPostages;
    private double waiverAmount;
    private String userId;
    private String officerId;
    private String issuingBankReferenceNo;
    private String agentCode;
    private String advReferenceNo;
    private Date adviceRecordDate;
    private long inwardBatchNo;
    private String clearingTypeCode;
    private String instrumentStatus;
    /**
     * instrumentNo is a long while the other key parts are Strings, so an unset instrument number
     * reads as 0 rather than null.
     */
    private long instrumentNo;
    private String instrumentSeries;
    private long paymentBatchNo;
    private String modeOfPayment;
    private Date frcDate;
    private Date recdate;
    private String recstatus;
    private Date statementdate;
    private long cypherCode;

    public String getBank()
    {
        return this.bank;
    }

    /**
     * Like every setter here, this one assigns the value without validating it. Changing a key
     * field such as bank changes the identity that getPrimaryKeyFields refers to.
     */
    public void setBank(String bank)
    {
    	this.bank = bank;
    }

    public String getBranch()
    {
        return this.branch;
    }

    public void setBranch(String branch)
    {
    	this.branch = branch;
    }

    public String getInstrumentCode()
    {
        return this.instrumentCode;
    }

    public void setInstrumentCode(String instrumentCode)
    {
    	this.instrumentCode = instrumentCode;
    }

    public String getRegisterSerialNo()
    {
        return this.registerSerialNo;
    }

    public void setRegisterSerialNo(String registerSerialNo)
    {
    	this.registerSerialNo = registerSerialNo;
    }

    public Date getDateOfIssue()
    {
        return this.dateOfIssue;
    }

    public void setDateOfIssue(Date dateOfIssue)
    {
    	this.dateOfIssue = dateOfIssue;
    }

    public String getBankFrom()
    {
        return this.bankFrom;
    }

    public void setBankFrom(String bankFrom)
    {
    	this.bankFrom = bankFrom;
    }

    public String getBranchFrom()
    {
        return this.branchFrom;
    }

    public void setBranchFrom(String branchFrom)
    {
    	this.branchFrom = branchFrom;
    }

    public String getBeneficiaryName()
    {
        return this.beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName)
    {
    	this.beneficiaryName = beneficiaryName;
    }

    public String getBeneficiaryAddr1()
    {
        return this.beneficiaryAddr1;
    }

    public void setBeneficiaryAddr1(String beneficiaryAddr1)
    {
    	this.beneficiaryAddr1 = beneficiaryAddr1;
    }

    public String getBeneficiaryAddr2()
    {
        return this.beneficiaryAddr2;
    }

    public void setBeneficiaryAddr2(String beneficiaryAddr2)
    {
    	this.beneficiaryAddr2 = beneficiaryAddr2;
    }

    public String getBeneficiaryAddr3()
    {
        return this.beneficiaryAddr3;
    }

    public void setBeneficiaryAddr3(String beneficiaryAddr3)
    {
    	this.beneficiaryAddr3 = beneficiaryAddr3;
    }

    public String getBeneficiaryCity()
    {
        return this.beneficiaryCity;
    }

    public void setBeneficiaryCity(String beneficiaryCity)
    {
    	this.beneficiaryCity = beneficiaryCity;
    }

    public String getBeneficiaryPinCode()
    {
        return this.beneficiaryPinCode;
    }

    public void setBeneficiaryPinCode(String beneficiaryPinCode)
    {
    	this.beneficiaryPinCode = beneficiaryPinCode;
    }

    public String getBeneficiaryState()
    {
        return this.beneficiaryState;
    }

    public void setBeneficiaryState(String beneficiaryState)
    {
    	this.beneficiaryState = beneficiaryState;
    }

    public String getBeneficiaryCountry()
    {
        return this.beneficiaryCountry;
    }

    public void setBeneficiaryCountry(String beneficiaryCountry)
    {
    	this.beneficiaryCountry = beneficiaryCountry;
    }

    public String getBeneficiaryModule()
    {
        return this.beneficiaryModule;
    }

    public void setBeneficiaryModule(String beneficiaryModule)
    {
    	this.beneficiaryModule = beneficiaryModule;
    }

    public String getBeneficiaryScheme()
    {
        return this.beneficiaryScheme;
    }

    public void setBeneficiaryScheme(String beneficiaryScheme)
    {
    	this.beneficiaryScheme = beneficiaryScheme;
    }

    public String getBeneficiaryAcctNo()
    {
        return this.beneficiaryAcctNo;
    }

    public void setBeneficiaryAcctNo(String beneficiaryAcctNo)
    {
    	this.beneficiaryAcctNo = beneficiaryAcctNo;
    }

    /**
     * Returns 0 when no value has been set, since the field is a primitive long.
     */
    public long getBeneficiaryAcctIsn()
    {
        return this.beneficiaryAcctIsn;
    }

    public void setBeneficiaryAcctIsn(long beneficiaryAcctIsn)
    {
    	this.beneficiaryAcctIsn = beneficiaryAcctIsn;
    }

    public Date getEffectiveDate()
    {
        return this.effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate)
    {
    	this.effectiveDate = effectiveDate;
    }

    public String getCurrencyCode()
    {
        return this.currencyCode;
    }

    public void setCurrencyCode(String currencyCode)
    {
    	this.currencyCode = currencyCode;
    }

    /**
     * Returns the stored double unchanged. The product of amount and rate is not computed into
     * localCurrencyEquivalent anywhere in this class.
     */
    public double getExchangeRate()
    {
        return this.exchangeRate;
    }

    public void setExchangeRate(double exchangeRate)
    {
    	this.exchangeRate = exchangeRate;
    }

    public double getInstrumentAmount()
    {
        return this.instrumentAmount;
    }

    public void setInstrumentAmount(double instrumentAmount)
    {
    	this.instrumentAmount = instrumentAmount;
    }

    public Date getPaymentDate()
    {
        return this.paymentDate;
    }

    public void setPaymentDate(Date paymentDate)
    {
    	this.paymentDate = paymentDate;
    }

    public String getPurposeCode()
    {
        return this.purposeCode;
    }

    public void setPurposeCode(String purposeCode)
    {
    	this.purposeCode = purposeCode;
    }

    public String getRemarks()
    {
        return this.remarks;
    }

    public void setRemarks(String remarks)
    {
    	this.remarks = remarks;
    }

    public double getLocalCurrencyEquivalent()
    {
        return this.localCurrencyEquivalent;
    }

    public void setLocalCurrencyEquivalent(double localCurrencyEquivalent)
    {
    	this.localCurrencyEquivalent = localCurrencyEquivalent;
    }

    public String getFrcNo()
    {
        return this.frcNo;
    }

    public void setFrcNo(String frcNo)
    {
    	this.frcNo = frcNo;
    }

    public double getCommission()
    {
        return this.commission;
    }

    public void setCommission(double commission)
    {
    	this.commission = commission;
    }

    public double getChargesPostages()
    {
        return this.chargesPostages;
    }

    public void setChargesPostages(double chargesPostages)
    {
    	this.chargesPostages = chargesPostages;
    }

    public double getWaiverAmount()
    {
        return this.waiverAmount;
    }

    public void setWaiverAmount(double waiverAmount)
    {
    	this.waiverAmount = waiverAmount;
    }

    public String getUserId()
    {
        return this.userId;
    }

    public void setUserId(String userId)
    {
    	this.userId = userId;
    }

    public String getOfficerId()
    {
        return this.officerId;
    }

    public void setOfficerId(String officerId)
    {
    	this.officerId = officerId;
    }

    public String getIssuingBankReferenceNo()
    {
        return this.issuingBankReferenceNo;
    }

    public void setIssuingBankReferenceNo(String issuingBankReferenceNo)
    {
    	this.issuingBankReferenceNo = issuingBankReferenceNo;
    }

    public String getAgentCode()
    {
        return this.agentCode;
    }

    public void setAgentCode(String agentCode)
    {
    	this.agentCode = agentCode;
    }

    public String getAdvReferenceNo()
    {
        return this.advReferenceNo;
    }

    public void setAdvReferenceNo(String advReferenceNo)
    {
    	this.advReferenceNo = advReferenceNo;
    }

    public Date getAdviceRecordDate()
    {
        return this.adviceRecordDate;
    }

    public void setAdviceRecordDate(Date adviceRecordDate)
    {
    	this.adviceRecordDate = adviceRecordDate;
    }

    public long getInwardBatchNo()
    {
        return this.inwardBatchNo;
    }

    public void setInwardBatchNo(long inwardBatchNo)
    {
    	this.inwardBatchNo = inwardBatchNo;
    }

    public String getClearingTypeCode()
    {
        return this.clearingTypeCode;
    }

    public void setClearingTypeCode(String clearingTypeCode)
    {
    	this.clearingTypeCode = clearingTypeCode;
    }

    public String getInstrumentStatus()
    {
        return this.instrumentStatus;
    }

    public void setInstrumentStatus(String instrumentStatus)
    {
    	this.instrumentStatus = instrumentStatus;
    }

    /**
     * Together with instrumentSeries, this is what InRemRegisterPopUp shows as a lookup row's
     * description and code.
     */
    public long getInstrumentNo()
    {
        return this.instrumentNo;
    }

    public void setInstrumentNo(long instrumentNo)
    {
    	this.instrumentNo = instrumentNo;
    }

    public String getInstrumentSeries()
    {
        return this.instrumentSeries;
    }

    public void setInstrumentSeries(String instrumentSeries)
    {
    	this.instrumentSeries = instrumentSeries;
    }

    public long getPaymentBatchNo()
    {
        return this.paymentBatchNo;
    }

    public void setPaymentBatchNo(long paymentBatchNo)
    {
    	this.paymentBatchNo = paymentBatchNo;
    }

    public String getModeOfPayment()
    {
        return this.modeOfPayment;
    }

    public void setModeOfPayment(String modeOfPayment)
    {
    	this.modeOfPayment = modeOfPayment;
    }

    public Date getFrcDate()
    {
        return this.frcDate;
    }

    public void setFrcDate(Date frcDate)
    {
    	this.frcDate = frcDate;
    }

    public Date getRecdate()
    {
        return this.recdate;
    }

    public void setRecdate(Date recdate)
    {
    	this.recdate = recdate;
    }

    public String getRecstatus()
    {
        return this.recstatus;
    }

    public void setRecstatus(String recstatus)
    {
    	this.recstatus = recstatus;
    }

    public Date getStatementdate()
    {
        return this.statementdate;
    }

    public void setStatementdate(Date statementdate)
    {
    	this.statementdate = statementdate;
    }

    public long getCypherCode()
    {
        return this.cypherCode;
    }

    /**
     * The last mapped property. Its getter name "getCypherCode" appears as text in the static
     * table, so the two must be renamed together.
     */
    public void setCypherCode(long cypherCode)
    {
    	this.cypherCode = cypherCode;
    }
}
