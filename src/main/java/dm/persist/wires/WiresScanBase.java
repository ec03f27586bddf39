/*
 * Holds one row of the WIRESSCANNING table as a bean and describes how its properties map to
 * database columns. A static block fills a class-wide fieldMappings table once, keyed by the PROP_
 * logical names, with each entry's column name and getter name. The lookup methods getDbColumnFor,
 * isModifiable and getGetterMethodFor read that table. getReverseMapping inverts it into a
 * column-to-property map that is cached for all instances. The class is abstract, and its
 * constructors pass an optional RowSet up to DMPersist.
 */
package dm.persist.wires;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class WiresScanBase extends DMPersist {

    /**
     * Shared by every instance of this class. It is populated once in the static initializer below
     * and afterwards only read, so all lookup methods see the same twenty-one entries.
     */
    private static DmHashArray fieldMappings = new DmHashArray();

    /**
     * Column-to-property cache that getReverseMapping builds lazily. It is volatile, so a thread
     * that sees a non-null value also sees the fully filled map that was assigned.
     */
    private static volatile java.util.HashMap reverseMap = null;

    /**
     * The PROP_ constants below are the logical keys of fieldMappings. They are distinct from the
     * upper-case column names registered for them.
     */
    public static final String TABLE_NAME = "WIRESSCANNING";

    public static final String PROP_BANK = "Bank";

    public static final String PROP_BRANCH = "Branch";

    public static final String PROP_TEMPLATE_ID = "TemplateId";

    public static final String PROP_WIRE_CODE = "WireCode";

    public static final String PROP_MODULE = "Module";

    public static final String PROP_SCHEME = "Scheme";

    public static final String PROP_GL_ACCT_ISN = "GlAcctIsn";

    public static final String PROP_LEDGER_BALANCE = "LedgerBalance";

    public static final String PROP_TOTAL_NUM_ACCTS = "TotalNumAccts";

    /**
     * Unlike most keys, this logical name keeps an is prefix and a lower-case first letter.
     * Callers must pass it exactly as spelled here, and the same holds for
     * PROP_IS_NEW_ACCT_OPENED.
     */
    public static final String PROP_IS_PROCESS_FOR_MAT_DEPOSIT = "isProcessForMatDeposit";

    public static final String PROP_MAT_DEPOSITS_BALANCE = "MatDepositsBalance";

    public static final String PROP_CREDIT_BALANCE_IN_SCHEME = "CreditBalanceInScheme";

    public static final String PROP_NUM_ACCT_WITH_CREDIT_BALANCE = "NumAcctWithCreditBalance";

    public static final String PROP_DEBIT_BALANCE_IN_SCHEME = "DebitBalanceInScheme";

    public static final String PROP_NUM_ACCT_WITH_DEBIT_BALANCE = "NumAcctWithDebitBalance";

    public static final String PROP_IS_NEW_ACCT_OPENED = "isNewAcctOpened";

    public static final String PROP_FOR_LAST_NUM_DAYS = "ForLastNumDays";

    public static final String PROP_PANPA = "Panpa";

    public static final String PROP_CATEGORY_CODE = "CategoryCode";

    public static final String PROP_SECTOR_CODE = "SectorCode";

    public static final String PROP_CONSTITUTION_CODE = "ConstitutionCode";

    /**
     * Empty, so getPrimaryKeyFields reports no key columns for this table, and the same
     * zero-length array is handed to every caller.
     */
    private static final String[] primaryKeys = new String[] {};

    private String bank;

    private String branch;

    private String templateId;

    private String wireCode;

    private String module;

    private String scheme;

    private long glAcctIsn;

    private double ledgerBalance;

    private long totalNumAccts;

    private boolean processForMatDeposit;

    private double matDepositsBalance;

    private double creditBalanceInScheme;

    private long numAcctWithCreditBalance;

    private double debitBalanceInScheme;

    private long numAcctWithDebitBalance;

    private boolean newAcctOpened;

    private int forLastNumDays;

    private String panpa;

    private String categoryCode;

    private String sectorCode;

    private String constitutionCode;

    static {
        // Each entry pairs a logical name with its column name, the exact name of the accessor
        // that reads it, and a final true flag. Most columns are the logical name upper-cased, but
        // several are abbreviated: for example, GlAcctIsn maps to GLACCOUNTISN and TotalNumAccts
        // maps to TOTALNOOFACC.
        fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
                "getBank", true));
        fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
                "getBranch", true));
        fieldMappings.put(PROP_TEMPLATE_ID, new DbFieldMap(PROP_TEMPLATE_ID,
                "TEMPLATEID", "getTemplateId", true));
        fieldMappings.put(PROP_WIRE_CODE, new DbFieldMap(PROP_WIRE_CODE,
                "WIRECODE", "getWireCode", true));
        fieldMappings.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE",
                "getModule", true));
        fieldMappings.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME",
                "getScheme", true));
        fieldMappings.put(PROP_GL_ACCT_ISN, new DbFieldMap(PROP_GL_ACCT_ISN,
                "GLACCOUNTISN", "getGlAcctIsn", true));
        fieldMappings.put(PROP_LEDGER_BALANCE, new DbFieldMap(
                PROP_LEDGER_BALANCE, "LEDGERBALANCE", "getLedgerBalance", true));
        fieldMappings.put(PROP_TOTAL_NUM_ACCTS, new DbFieldMap(
                PROP_TOTAL_NUM_ACCTS, "TOTALNOOFACC", "getTotalNumAccts", true));
        // The two boolean properties register is-style getter names (isProcessForMatDeposit,
        // isNewAcctOpened) rather than get-style ones, matching the methods declared below.
        fieldMappings.put(PROP_IS_PROCESS_FOR_MAT_DEPOSIT, new DbFieldMap(
                PROP_IS_PROCESS_FOR_MAT_DEPOSIT, "PROCESSFORMATDEP",
                "isProcessForMatDeposit", true));
        fieldMappings.put(PROP_MAT_DEPOSITS_BALANCE, new DbFieldMap(
                PROP_MAT_DEPOSITS_BALANCE, "MATDEPOSITSBAL",
                "getMatDepositsBalance", true));
        fieldMappings.put(PROP_CREDIT_BALANCE_IN_SCHEME, new DbFieldMap(
                PROP_CREDIT_BALANCE_IN_SCHEME, "CRBALINSCHEME",
                "getCreditBalanceInScheme", true));
        fieldMappings.put(PROP_NUM_ACCT_WITH_CREDIT_BALANCE, new DbFieldMap(
                PROP_NUM_ACCT_WITH_CREDIT_BALANCE, "NOOFACCWITHCRBAL",
                "getNumAcctWithCreditBalance", true));
        fieldMappings.put(PROP_DEBIT_BALANCE_IN_SCHEME, new DbFieldMap(
                PROP_DEBIT_BALANCE_IN_SCHEME, "DRBALINSCHEME",
                "getDebitBalanceInScheme", true));
        fieldMappings.put(PROP_NUM_ACCT_WITH_DEBIT_BALANCE, new DbFieldMap(
                PROP_NUM_ACCT_WITH_DEBIT_BALANCE, "NOOFACCWITHDRBAL",
                "getNumAcctWithDebitBalance", true));
        fieldMappings.put(PROP_IS_NEW_ACCT_OPENED, new DbFieldMap(
                PROP_IS_NEW_ACCT_OPENED, "NEWACCOPENED", "isNewAcctOpened",
                true));
        fieldMappings.put(PROP_FOR_LAST_NUM_DAYS, new DbFieldMap(
                PROP_FOR_LAST_NUM_DAYS, "FORLASTNOOFDAYS", "getForLastNumDays",
                true));
        fieldMappings.put(PROP_PANPA, new DbFieldMap(PROP_PANPA, "PANPA",
                "getPanpa", true));
        fieldMappings.put(PROP_CATEGORY_CODE, new DbFieldMap(
                PROP_CATEGORY_CODE, "CATEGORYCODE", "getCategoryCode", true));
        fieldMappings.put(PROP_SECTOR_CODE, new DbFieldMap(PROP_SECTOR_CODE,
                "SECTORCODE", "getSectorCode", true));
        fieldMappings.put(PROP_CONSTITUTION_CODE, new DbFieldMap(
                PROP_CONSTITUTION_CODE, "CONSTITUTIONCODE",
                "getConstitutionCode", true));
    }

    public WiresScanBase() {
        super();
    }

    public WiresScanBase(RowSet rs) {
        super(rs);
    }

    public String[] getPrimaryKeyFields() {
        return primaryKeys;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Converts the key list of fieldMappings to a String array, in the order getOrderedKeyList
     * returns them. The array holds one name per entry registered in the static block.
     */
    public String[] getLogicalFields() {
        return (String[]) fieldMappings.getOrderedKeyList().toArray(
                new String[0]);
    }

    /**
     * logicalFieldName must be one of the registered PROP_ values, spelled exactly, because the
     * lookup result is dereferenced without a null check. For example, PROP_LEDGER_BALANCE gives
     * LEDGERBALANCE.
     */
    public String getDbColumnFor(String logicalFieldName) {
        DbFieldMap dfm = (DbFieldMap) fieldMappings.get(logicalFieldName);
        return dfm.getDbColName();
    }

    /**
     * Reports the modifiable flag of the field's DbFieldMap, and the static block constructs every
     * entry with true as its last argument. The name must be registered, as for getDbColumnFor.
     */
    public boolean isModifiable(String logicalFieldName) {
        DbFieldMap dfm = (DbFieldMap) fieldMappings.get(logicalFieldName);
        return dfm.isModifiable();
    }

    /**
     * Returns the accessor name recorded in the static block: for example, getGlAcctIsn for
     * PROP_GL_ACCT_ISN, or isNewAcctOpened for PROP_IS_NEW_ACCT_OPENED. An unregistered name fails
     * the same way as in getDbColumnFor.
     */
    public String getGetterMethodFor(String logicalFieldName) {
        DbFieldMap dfm = (DbFieldMap) fieldMappings.get(logicalFieldName);
        return dfm.getGetterMethodName();
    }

    /**
     * On first use, builds the inverse of fieldMappings by asking getDbColumnFor for each logical
     * field; later calls return the cached map, so the key CRBALINSCHEME yields
     * CreditBalanceInScheme. The cache is static, so one map serves every instance. If two threads
     * arrive while it is still null, each builds an equal map and one assignment wins.
     */
    public HashMap getReverseMapping() {
        String fields[] = getLogicalFields();
        // Guards against an overriding getLogicalFields that returns null; in that case the cache
        // is left untouched.
        if (fields == null)
            return null;

        if (reverseMap == null) {
            // The map is sized to the field count and filled completely before it is published
            // through the volatile field, so no caller sees a partly built map.
            HashMap map = new HashMap(fields.length);
            for (int i = 0; i < fields.length; i++) {
                String logicalField = fields[i];
                String dbCol = getDbColumnFor(logicalField);
                map.put(dbCol, logicalField);
            }
            reverseMap = map;
        }

        return reverseMap;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String string) {
        bank = string;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String string) {
        branch = string;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String string) {
        templateId = string;
    }

    public String getWireCode() {
        return wireCode;
    }

    public void setWireCode(String string) {
        wireCode = string;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String string) {
        module = string;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String string) {
        scheme = string;
    }

    public long getGlAcctIsn() {
        return glAcctIsn;
    }

    public void setGlAcctIsn(long l) {
        glAcctIsn = l;
    }

    public double getLedgerBalance() {
        return ledgerBalance;
    }

    public void setLedgerBalance(double d) {
        ledgerBalance = d;
    }

    public long getTotalNumAccts() {
        return totalNumAccts;
    }

    public void setTotalNumAccts(long l) {
        totalNumAccts = l;
    }

    public boolean isProcessForMatDeposit() {
        return processForMatDeposit;
    }

    /**
     * Because of the Is prefix, under JavaBeans naming this setter and the is-getter above belong
     * to different property names: isProcessForMatDeposit and processForMatDeposit.
     */
    public void setIsProcessForMatDeposit(boolean b) {
        processForMatDeposit = b;
    }

    public double getMatDepositsBalance() {
        return matDepositsBalance;
    }

    public void setMatDepositsBalance(double d) {
        matDepositsBalance = d;
    }

    public double getCreditBalanceInScheme() {
        return creditBalanceInScheme;
    }

    public void setCreditBalanceInScheme(double d) {
        creditBalanceInScheme = d;
    }

    public long getNumAcctWithCreditBalance() {
        return numAcctWithCreditBalance;
    }

    public void setNumAcctWithCreditBalance(long l) {
        numAcctWithCreditBalance = l;
    }

    public double getDebitBalanceInScheme() {
        return debitBalanceInScheme;
    }

    public void setDebitBalanceInScheme(double d) {
        debitBalanceInScheme = d;
    }

    public long getNumAcctWithDebitBalance() {
        return numAcctWithDebitBalance;
    }

    public void setNumAcctWithDebitBalance(long l) {
        numAcctWithDebitBalance = l;
    }

    public boolean isNewAcctOpened() {
        return newAcctOpened;
    }

    /**
     * Uses the same Is-prefixed setter naming as setIsProcessForMatDeposit, so it pairs with
     * isNewAcctOpened only by convention of this class.
     */
    public void setIsNewAcctOpened(boolean b) {
        newAcctOpened = b;
    }

    public int getForLastNumDays() {
        return forLastNumDays;
    }

    /**
     * Stores the value as given with no range check, so zero or negative day counts pass through
     * unchanged.
     */
    public void setForLastNumDays(int i) {
        forLastNumDays = i;
    }

    public String getPanpa() {
        return panpa;
    }

    public void setPanpa(String string) {
        panpa = string;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String string) {
        categoryCode = string;
    }

    public String getSectorCode() {
        return sectorCode;
    }

    public void setSectorCode(String string) {
        sectorCode = string;
    }

    public String getConstitutionCode() {
        return constitutionCode;
    }

    /**
     * Like every setter here, it only assigns the field and accepts null. The static block pairs
     * this property with the CONSTITUTIONCODE column.
     */
    public void setConstitutionCode(String string) {
        constitutionCode = string;
    }

}
