/*
 * Maps one row of the STOCKREG table, keyed by bank, branch, account ISN, security code and
 * effective-from date, to a bean of sixteen fields. Unlike SchemeSecurityLnkBase,
 * ScrutinyCriteriaBase and SeasonCropDetailBase, it extends DMPersist rather than MaintainablePO,
 * but it describes itself the same way. A static dbFieldMap, filled once at class load, gives each
 * logical name its column, its getter and a modifiable flag, and every per-name lookup reads it.
 * getReverseMapping lazily inverts that map into a column-to-name map cached for the class.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class StockRegBase extends DMPersist {
    // Constants ====================================================================================================================================================

    // static variable declarations -----------------------------------------------------------------------------------------------------------------------------

    private static DmHashArray dbFieldMap = new DmHashArray();

    /**
     * Inverse of dbFieldMap, keyed by column name. It is built on the first getReverseMapping call
     * and shared by all instances, and volatile makes the completed map visible across threads.
     */
    private static volatile HashMap reverseMapping = null;

    // Scalar constants -----------------------------------------------------------------------------------------------------------------------------------------

    public static final String TABLE_NAME = "STOCKREG";

    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_ACCT_ISN = "AcctIsn";
    public static final String PROP_SECURITY_CODE = "SecurityCode";
    public static final String PROP_DOC_EFFECTIVE_FROM = "DocEffectiveFrom";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ACCT_NO = "AcctNo";
    public static final String PROP_CUST_ID = "CustId";
    public static final String PROP_DOC_SUBMITTED_DATE = "DocSubmittedDate";
    public static final String PROP_DOC_EFFECTIVE_TO = "DocEffectiveTo";
    public static final String PROP_SECURITY_TYPE = "SecurityType";
    public static final String PROP_MARKET_VALUE = "MarketValue";
    public static final String PROP_MARGIN = "Margin";
    public static final String PROP_DESC = "Desc";
    public static final String PROP_NET_VALUE = "NetValue";

    /**
     * Five names, one of them a date. The same account ISN and security code can therefore have
     * several rows that differ only in DocEffectiveFrom. Module, Scheme, AcctNo and CustId sit
     * outside the key and are flagged modifiable.
     */
    private static final String[] primaryKeyFields = {
        PROP_BANK, PROP_BRANCH, PROP_ACCT_ISN, PROP_SECURITY_CODE, PROP_DOC_EFFECTIVE_FROM
    };

    // Static initialization
    // Build up map of logical names to database column name.
    static {
        // Several columns do not match their logical names: AcctIsn is ACCOUNTISN, AcctNo is
        // ACCOUNTNO, CustId is CUSTOMERID and Desc is DESCRIPTION. Map names through
        // getDbColumnFor instead of deriving columns. The five key entries are flagged false and
        // the other eleven true.
        dbFieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        dbFieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        dbFieldMap.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", false));
        dbFieldMap.put(PROP_SECURITY_CODE, new DbFieldMap(PROP_SECURITY_CODE, "SECURITYCODE", "getSecurityCode", false));
        dbFieldMap.put(PROP_DOC_EFFECTIVE_FROM, new DbFieldMap(PROP_DOC_EFFECTIVE_FROM, "DOCEFFECTIVEFROM", "getDocEffectiveFrom", false));
        dbFieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
        dbFieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
        dbFieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
        dbFieldMap.put(PROP_CUST_ID, new DbFieldMap(PROP_CUST_ID, "CUSTOMERID", "getCustId", true));
        dbFieldMap.put(PROP_DOC_SUBMITTED_DATE, new DbFieldMap(PROP_DOC_SUBMITTED_DATE, "DOCSUBMITTEDDATE", "getDocSubmittedDate", true));
        dbFieldMap.put(PROP_DOC_EFFECTIVE_TO, new DbFieldMap(PROP_DOC_EFFECTIVE_TO, "DOCEFFECTIVETO", "getDocEffectiveTo", true));
        dbFieldMap.put(PROP_SECURITY_TYPE, new DbFieldMap(PROP_SECURITY_TYPE, "SECURITYTYPE", "getSecurityType", true));
        dbFieldMap.put(PROP_MARKET_VALUE, new DbFieldMap(PROP_MARKET_VALUE, "MARKETVALUE", "getMarketValue", true));
        dbFieldMap.put(PROP_MARGIN, new DbFieldMap(PROP_MARGIN, "MARGIN", "getMargin", true));
        dbFieldMap.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION", "getDesc", true));
        dbFieldMap.put(PROP_NET_VALUE, new DbFieldMap(PROP_NET_VALUE, "NETVALUE", "getNetValue", true));
    }

    // Instance variables ===========================================================================================================================================

    // instance variable declarations ---------------------------------------------------------------------------------------------------------------------------

    private String bank;
    private String branch;
    /**
     * This is a primitive long, so an account ISN that was never set reads as 0 rather than null.
     */
    private long acctIsn;
    private String securityCode;
    private Date docEffectiveFrom;
    private String module;
    private String scheme;
    private String acctNo;
    private String custId;
    private Date docSubmittedDate;
    private Date docEffectiveTo;
    private String securityType;
    /**
     * MarketValue, Margin and NetValue are separate stored columns, and nothing in this class
     * computes NetValue from the other two, so each must be set on its own.
     */
    private double marketValue;
    /**
     * Margin is an int, unlike the double values next to it, so it holds whole numbers only.
     */
    private int margin;
    private String desc;
    private double netValue;

    // Constructors =================================================================================================================================================

    public StockRegBase() {
    }

    public StockRegBase(RowSet rowSet) {
        super(rowSet);
    }

    // Public instance methods ======================================================================================================================================

    public String[] getPrimaryKeyFields() {
        // Returns the class-wide array itself, shared by every instance.
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        // Returns a new String array on every call, built from the map's ordered key list. The
        // toArray(new String[0]) form yields a String[], which the cast needs.
        return (String[])  dbFieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalName) {
        // logicalName must be one of the sixteen registered PROP_ names. For example, AcctIsn
        // gives ACCOUNTISN rather than an upper-cased copy of the name.
        return ((DbFieldMap) dbFieldMap.get(logicalName)).getDbColName();
    }

    public boolean isModifiable(String logicalName) {
        // Gives false only for the five key names and true for every other registered name.
        return ((DbFieldMap) dbFieldMap.get(logicalName)).isModifiable();
    }

    public String getGetterMethodFor(String logicalName) {
        // Returns the getter name stored in the static block; for example, Desc gives getDesc.
        return ((DbFieldMap) dbFieldMap.get(logicalName)).getGetterMethodName();
    }

    public HashMap getReverseMapping() {
        // The first caller walks every logical field, asks getDbColumnFor for its column and
        // stores column to name, for example CUSTOMERID to CustId and DESCRIPTION to Desc. Two
        // threads making the first call together may each build a map with the same entries, and
        // the last assignment is the one kept.
        String[] lFields = getLogicalFields();
        if (lFields == null) {
            return null;
        }

        if (reverseMapping == null) {
            // Sized to the field count, sixteen here, since each logical field adds exactly one
            // entry.
            HashMap map = new HashMap(lFields.length);
            for (int i = 0; i < lFields.length; i++) {
                String aLogicalField = lFields[i];
                String aDbColumn = getDbColumnFor(aLogicalField);
                map.put(aDbColumn, aLogicalField);
            }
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

    public long getAcctIsn() {
        return acctIsn;
    }

    public void setAcctIsn(long acctIsn) {
        this.acctIsn = acctIsn;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public Date getDocEffectiveFrom() {
        return docEffectiveFrom;
    }

    public void setDocEffectiveFrom(Date docEffectiveFrom) {
        this.docEffectiveFrom = docEffectiveFrom;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getAcctNo() {
        return acctNo;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public Date getDocSubmittedDate() {
        return docSubmittedDate;
    }

    public void setDocSubmittedDate(Date docSubmittedDate) {
        this.docSubmittedDate = docSubmittedDate;
    }

    public Date getDocEffectiveTo() {
        return docEffectiveTo;
    }

    public void setDocEffectiveTo(Date docEffectiveTo) {
        this.docEffectiveTo = docEffectiveTo;
    }

    public String getSecurityType() {
        return securityType;
    }

    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }

    public double getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(double marketValue) {
        this.marketValue = marketValue;
    }

    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public double getNetValue() {
        return netValue;
    }

    public void setNetValue(double netValue) {
        this.netValue = netValue;
    }
}
