/*
 * Describes the ADHARDETAILS table to the DMPersist superclass and holds one row's values. A
 * static map, filled once at class load, ties each property name to its column, its getter's name
 * and a boolean flag, and getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor
 * all read from it. getReverseMapping inverts that map on first use into a column-to-property map
 * shared by all instances. Instances start empty or take a RowSet that goes straight to the
 * superclass, and the plain fields behind the accessors carry the data.
 */
package dm.persist.trans;

/**
 * Persistence mapping for the ADHARDETAILS table.
 */

public abstract class AdharDetailsBase extends dm.persist.common.DMPersist {
    /**
     * Shared by every instance and filled only by the static block below; keyed by the PROP_
     * names, each value a DbFieldMap holding a column, a getter name and a flag.
     */
    private static dm.bean.utils.DmHashArray dbFieldMap = new dm.bean.utils.DmHashArray();
    /**
     * Column-to-property cache built lazily. Volatile so a map published by one thread is seen by
     * the others; two first callers may each build one, but both hold the same pairs, so whichever
     * write lands last is equivalent.
     */
    private static volatile java.util.HashMap reverseMapping = null;
    public static final String TABLE_NAME = "ADHARDETAILS";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_SR_NO = "SrNo";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ACCT_NO = "AcctNo";
    public static final String PROP_ACCT_ISN = "AcctIsn";
    public static final String PROP_CUST_ID = "CustId";
    public static final String PROP_ADHAR_CARD_NO = "AdharCardNo";
    public static final String PROP_MANDATE_DATE = "MandateDate";
    public static final String PROP_MANDATE_CLOSE_DATE = "MandateCloseDate";
    public static final String PROP_ORG_SR_NO = "OrgSrNo";
    public static final String PROP_STATUS = "Status";
    public static final String PROP_PROCESS_NO = "ProcessNo";
    public static final String PROP_PROCESS_REGEN_NO = "ProcessRegenNo";
    public static final String PROP_MANDATE_FLAG = "MandateFlag";

    

    static {
        // Each entry pairs a property with its column and its getter's name; the last argument is
        // true for all sixteen entries in this table.
        dbFieldMap.put(PROP_BANK, new dm.persist.common.DbFieldMap(PROP_BANK, "BANK", "getBank", true));
        dbFieldMap.put(PROP_BRANCH, new dm.persist.common.DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
        dbFieldMap.put(PROP_SR_NO, new dm.persist.common.DbFieldMap(PROP_SR_NO, "SRNO", "getSrNo", true));
        dbFieldMap.put(PROP_MODULE, new dm.persist.common.DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
        dbFieldMap.put(PROP_SCHEME, new dm.persist.common.DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
        // Three properties are not simply their column upper-cased: AcctNo maps to ACCOUNTNO,
        // AcctIsn to ACCOUNTISN and CustId to CUSTOMERID; the rest are, e.g. SrNo to SRNO.
        dbFieldMap.put(PROP_ACCT_NO, new dm.persist.common.DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
        dbFieldMap.put(PROP_ACCT_ISN, new dm.persist.common.DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", true));
        dbFieldMap.put(PROP_CUST_ID, new dm.persist.common.DbFieldMap(PROP_CUST_ID, "CUSTOMERID", "getCustId", true));
        dbFieldMap.put(PROP_ADHAR_CARD_NO, new dm.persist.common.DbFieldMap(PROP_ADHAR_CARD_NO, "ADHARCARDNO", "getAdharCardNo", true));
        dbFieldMap.put(PROP_MANDATE_DATE, new dm.persist.common.DbFieldMap(PROP_MANDATE_DATE, "MANDATEDATE", "getMandateDate", true));
        dbFieldMap.put(PROP_MANDATE_CLOSE_DATE, new dm.persist.common.DbFieldMap(PROP_MANDATE_CLOSE_DATE, "MANDATECLOSEDATE", "getMandateCloseDate", true));
        dbFieldMap.put(PROP_ORG_SR_NO, new dm.persist.common.DbFieldMap(PROP_ORG_SR_NO, "ORGSRNO", "getOrgSrNo", true));
        dbFieldMap.put(PROP_STATUS, new dm.persist.common.DbFieldMap(PROP_STATUS, "STATUS", "getStatus", true));
        dbFieldMap.put(PROP_PROCESS_NO, new dm.persist.common.DbFieldMap(PROP_PROCESS_NO, "PROCESSNO", "getProcessNo", true));
        dbFieldMap.put(PROP_PROCESS_REGEN_NO, new dm.persist.common.DbFieldMap(PROP_PROCESS_REGEN_NO, "PROCESSREGENNO", "getProcessRegenNo", true));
        dbFieldMap.put(PROP_MANDATE_FLAG, new dm.persist.common.DbFieldMap(PROP_MANDATE_FLAG, "MANDATEFLAG", "getMandateFlag", true));
    }

    /**
     * Empty, so getPrimaryKeyFields reports no key property for this table.
     */
    private static final String[] primaryKeyFields = new String[] {};

    /**
     * One row's values; until set, String and Date fields are null and long fields are 0.
     */
    private String bank;
    private String branch;
    private long srNo;
    private String module;
    private String scheme;
    private String acctNo;
    private long acctIsn;
    private String custId;
    private long adharCardNo;
    private java.sql.Date mandateDate;
    private java.sql.Date mandateCloseDate;
    private long orgSrNo;
    private String status;
    private long processNo;
    private long processRegenNo;
    private String mandateFlag;

    public AdharDetailsBase() {
        super();
    }

    /**
     * Hands the RowSet to the superclass unchanged; nothing in this class reads it.
     */
    public AdharDetailsBase(javax.sql.RowSet rowSet) {
        super(rowSet);
    }

    /**
     * Returns the shared static array itself, not a copy.
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Builds a fresh String array on each call from the map's ordered key list, so callers can
     * change it without touching the map.
     */
    public String[] getLogicalFields() {
        return (String[]) dbFieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Looks up the entry for a property and returns its column name, e.g. AcctNo gives ACCOUNTNO.
     */
    public String getDbColumnFor(String logicalField) {
        return ((dm.persist.common.DbFieldMap) dbFieldMap.get(logicalField)).getDbColName();
    }

    public boolean isModifiable(String logicalField) {
        return ((dm.persist.common.DbFieldMap) dbFieldMap.get(logicalField)).isModifiable();
    }

    /**
     * Returns the getter's name as text, e.g. CustId gives getCustId, matching the accessor
     * declared below.
     */
    public String getGetterMethodFor(String logicalField) {
        return ((dm.persist.common.DbFieldMap) dbFieldMap.get(logicalField)).getGetterMethodName();
    }

    /**
     * Inverts the static map into column name to property name, e.g. ACCOUNTNO to AcctNo; it is
     * built on the first call and the cached map is returned afterwards.
     */
    public java.util.HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();
        // If getLogicalFields yields null, nothing is built or cached and null is returned.
        if (logicalFields == null) {
            return null ;
        } else if (reverseMapping == null) {
            java.util.HashMap map = new java.util.HashMap(logicalFields.length) ;
            for (int i = 0; i < logicalFields.length; i++) {
				String logicalField = logicalFields[i];
				String dbColumnFor = getDbColumnFor(logicalField);
				// Column names here are all distinct, so no pair overwrites another and the map
				// ends with one pair per property.
				map.put(dbColumnFor, logicalField);
			}
            // Published only after every pair is in, so no caller sees a half-filled map.
            reverseMapping = map;
        }
        // The same map object goes to every caller and every instance, so changing it changes what
        // all of them see.
        return reverseMapping;
    }

    /**
     * Plain accessors; each getter's name must stay equal to the one recorded for its property in
     * the static block, or getGetterMethodFor will name a method that does not exist.
     */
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

    public long getSrNo() {
        return srNo;
    }

    public void setSrNo(long srNo) {
        this.srNo = srNo;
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

    public long getAcctIsn() {
        return acctIsn;
    }

    public void setAcctIsn(long acctIsn) {
        this.acctIsn = acctIsn;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public long getAdharCardNo() {
        return adharCardNo;
    }

    public void setAdharCardNo(long adharCardNo) {
        this.adharCardNo = adharCardNo;
    }

    public java.sql.Date getMandateDate() {
        return mandateDate;
    }

    public void setMandateDate(java.sql.Date mandateDate) {
        this.mandateDate = mandateDate;
    }

    public java.sql.Date getMandateCloseDate() {
        return mandateCloseDate;
    }

    public void setMandateCloseDate(java.sql.Date mandateCloseDate) {
        this.mandateCloseDate = mandateCloseDate;
    }

    public long getOrgSrNo() {
        return orgSrNo;
    }

    public void setOrgSrNo(long orgSrNo) {
        this.orgSrNo = orgSrNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getProcessNo() {
        return processNo;
    }

    public void setProcessNo(long processNo) {
        this.processNo = processNo;
    }

    public long getProcessRegenNo() {
        return processRegenNo;
    }

    public void setProcessRegenNo(long processRegenNo) {
        this.processRegenNo = processRegenNo;
    }

    public String getMandateFlag() {
        return mandateFlag;
    }

    public void setMandateFlag(String mandateFlag) {
        this.mandateFlag = mandateFlag;
    }
}
