/*
 * Maps one row of the SAVIFIXBASEAC table to a bean of twenty-four properties, each reached
 * through a plain getter and setter. A static block registers, for each property, its logical
 * name, database column, getter name and whether it may be modified. The lookup methods answer
 * from that one shared registry, so every instance gives the same answers. getReverseMapping
 * inverts the registry from column to logical name once and caches the result for all instances.
 * The RowSet constructor only hands the row to DMPersist.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;

import javax.sql.RowSet;

/**
 * Every lookup method below reads the static registry rather than instance state, so the class
 * needs no setup beyond loading. The getter names registered there must stay equal to the methods
 * declared here.
 */
public class SaviFixBaseAcct extends DMPersist {
    /**
     * Keyed by the PROP_ constants, each value a DbFieldMap; shared by all instances and filled
     * only in the static block. The key list that DmHashArray reports as ordered sets the order of
     * getLogicalFields.
     */
    private static DmHashArray fieldMappings = new DmHashArray();
    
    /**
     * Column-to-logical-name map, built on first use by getReverseMapping and reused after.
     * volatile makes a finished map visible to other threads once it is assigned. Two threads
     * arriving together may each build one; the later assignment stays, with the same contents,
     * since both come from the same registry.
     */
    private static volatile java.util.HashMap reverseMappingCache = null;
    
    /** enum: Named value for table name. */
    public static final String TABLE_NAME = "SAVIFIXBASEAC";
    
    /** enum: Named value for flexiBank property. */
    public static final String PROP_FLEXI_BANK = "FlexiBank";

    /** enum: Named value for flexiBranch property. */
    public static final String PROP_FLEXI_BRANCH = "FlexiBranch";

    /** enum: Named value for flexiModule property. */
    public static final String PROP_FLEXI_MODULE = "FlexiModule";

    /** enum: Named value for flexiScheme property. */
    public static final String PROP_FLEXI_SCHEME = "FlexiScheme";

    /** enum: Named value for flexiAcctNo property. */
    public static final String PROP_FLEXI_ACCT_NO = "FlexiAcctNo";

    /** enum: Named value for flexiAcctIsn property. */
    public static final String PROP_FLEXI_ACCT_ISN = "FlexiAcctIsn";

    /** enum: Named value for baseBank property. */
    public static final String PROP_BASE_BANK = "BaseBank";

    /** enum: Named value for baseBranch property. */
    public static final String PROP_BASE_BRANCH = "BaseBranch";

    /** enum: Named value for baseModule property. */
    public static final String PROP_BASE_MODULE = "BaseModule";

    /** enum: Named value for baseScheme property. */
    public static final String PROP_BASE_SCHEME = "BaseScheme";

    /** enum: Named value for baseAcctNo property. */
    public static final String PROP_BASE_ACCT_NO = "BaseAcctNo";

    /** enum: Named value for baseAcctIsn property. */
    public static final String PROP_BASE_ACCT_ISN = "BaseAcctIsn";

    /** enum: Named value for matBank property. */
    public static final String PROP_MAT_BANK = "MatBank";

    /** enum: Named value for matBranch property. */
    public static final String PROP_MAT_BRANCH = "MatBranch";

    /** enum: Named value for matModule property. */
    public static final String PROP_MAT_MODULE = "MatModule";

    /** enum: Named value for matScheme property. */
    public static final String PROP_MAT_SCHEME = "MatScheme";

    /** enum: Named value for matAcctNo property. */
    public static final String PROP_MAT_ACCT_NO = "MatAcctNo";

    /** enum: Named value for matAcctIsn property. */
    public static final String PROP_MAT_ACCT_ISN = "MatAcctIsn";

    /** enum: Named value for unitMultipleAmount property. */
    public static final String PROP_UNIT_MULTIPLE_AMOUNT = "UnitMultipleAmount";

    /** enum: Named value for lastUnitNo property. */
    public static final String PROP_LAST_UNIT_NO = "LastUnitNo";

    /** enum: Named value for unitOfPeriod property. */
    public static final String PROP_UNIT_OF_PERIOD = "UnitOfPeriod";

    /** enum: Named value for period property. */
    public static final String PROP_PERIOD = "Period";

    /** enum: Named value for siNo property. */
    public static final String PROP_SI_NO = "SiNo";

    /** enum: Named value for flexiAcctStatus property. */
    public static final String PROP_FLEXI_ACCT_STATUS = "FlexiAcctStatus";

    
    
    /**
     * One-column key, FlexiAcctIsn, which is also the only property registered with modifiable
     * false; getPrimaryKeyFields returns this very array.
     */
    private static final String[] primaryKeyFields =  {
        "FlexiAcctIsn",
    };
    
    /**
     * The flexi, base and mat groups share one shape: bank, branch, module, scheme and account
     * number as strings, plus a long ISN. Strings start as null and numbers as 0 until set.
     */
    private String flexiBank;
    
    private String flexiBranch;
    
    private String flexiModule;
    
    private String flexiScheme;
    
    private String flexiAcctNo;
    
    /**
     * Key value; as a primitive it reads 0 on a new bean, so from this field alone an unset key
     * looks the same as a stored 0.
     */
    private long flexiAcctIsn;
    
    private String baseBank;
    
    private String baseBranch;
    
    private String baseModule;
    
    private String baseScheme;
    
    private String baseAcctNo;
    
    private long baseAcctIsn;
    
    private String matBank;
    
    private String matBranch;
    
    private String matModule;
    
    private String matScheme;
    
    private String matAcctNo;
    
    private long matAcctIsn;
    
    private double unitMultipleAmount;
    
    private long lastUnitNo;
    
    private String unitOfPeriod;
    
    /**
     * An int, while the other counters here such as lastUnitNo and siNo are long, so it tops out
     * at 2147483647.
     */
    private int period;
    
    private long siNo;
    
    private String flexiAcctStatus;
    

    static {
        // Each entry gives logical name, column, getter name and modifiable flag. Columns are not
        // derived from the logical names, e.g. FlexiAcctNo maps to FLEXIACCOUNTNO. So a new
        // property needs its own entry here besides its constant, field, getter and setter.
        fieldMappings.put(PROP_FLEXI_BANK, new DbFieldMap(PROP_FLEXI_BANK, "FLEXIBANK", "getFlexiBank", true));
        fieldMappings.put(PROP_FLEXI_BRANCH, new DbFieldMap(PROP_FLEXI_BRANCH, "FLEXIBRANCH", "getFlexiBranch", true));
        fieldMappings.put(PROP_FLEXI_MODULE, new DbFieldMap(PROP_FLEXI_MODULE, "FLEXIMODULE", "getFlexiModule", true));
        fieldMappings.put(PROP_FLEXI_SCHEME, new DbFieldMap(PROP_FLEXI_SCHEME, "FLEXISCHEME", "getFlexiScheme", true));
        fieldMappings.put(PROP_FLEXI_ACCT_NO, new DbFieldMap(PROP_FLEXI_ACCT_NO, "FLEXIACCOUNTNO", "getFlexiAcctNo", true));
        // The key column is the one entry registered as not modifiable, matching primaryKeyFields.
        fieldMappings.put(PROP_FLEXI_ACCT_ISN, new DbFieldMap(PROP_FLEXI_ACCT_ISN, "FLEXIACCOUNTISN", "getFlexiAcctIsn", false));
        fieldMappings.put(PROP_BASE_BANK, new DbFieldMap(PROP_BASE_BANK, "BASEBANK", "getBaseBank", true));
        fieldMappings.put(PROP_BASE_BRANCH, new DbFieldMap(PROP_BASE_BRANCH, "BASEBRANCH", "getBaseBranch", true));
        fieldMappings.put(PROP_BASE_MODULE, new DbFieldMap(PROP_BASE_MODULE, "BASEMODULE", "getBaseModule", true));
        fieldMappings.put(PROP_BASE_SCHEME, new DbFieldMap(PROP_BASE_SCHEME, "BASESCHEME", "getBaseScheme", true));
        fieldMappings.put(PROP_BASE_ACCT_NO, new DbFieldMap(PROP_BASE_ACCT_NO, "BASEACCOUNTNO", "getBaseAcctNo", true));
        fieldMappings.put(PROP_BASE_ACCT_ISN, new DbFieldMap(PROP_BASE_ACCT_ISN, "BASEACCOUNTISN", "getBaseAcctIsn", true));
        fieldMappings.put(PROP_MAT_BANK, new DbFieldMap(PROP_MAT_BANK, "MATBANK", "getMatBank", true));
        fieldMappings.put(PROP_MAT_BRANCH, new DbFieldMap(PROP_MAT_BRANCH, "MATBRANCH", "getMatBranch", true));
        fieldMappings.put(PROP_MAT_MODULE, new DbFieldMap(PROP_MAT_MODULE, "MATMODULE", "getMatModule", true));
        fieldMappings.put(PROP_MAT_SCHEME, new DbFieldMap(PROP_MAT_SCHEME, "MATSCHEME", "getMatScheme", true));
        fieldMappings.put(PROP_MAT_ACCT_NO, new DbFieldMap(PROP_MAT_ACCT_NO, "MATACCOUNTNO", "getMatAcctNo", true));
        fieldMappings.put(PROP_MAT_ACCT_ISN, new DbFieldMap(PROP_MAT_ACCT_ISN, "MATACCOUNTISN", "getMatAcctIsn", true));
        // Shortened column: UnitMultipleAmount is stored as UNITMULTIPLEAMT, and FlexiAcctStatus
        // below as FLEXIACSTATUS.
        fieldMappings.put(PROP_UNIT_MULTIPLE_AMOUNT, new DbFieldMap(PROP_UNIT_MULTIPLE_AMOUNT, "UNITMULTIPLEAMT", "getUnitMultipleAmount", true));
        fieldMappings.put(PROP_LAST_UNIT_NO, new DbFieldMap(PROP_LAST_UNIT_NO, "LASTUNITNO", "getLastUnitNo", true));
        fieldMappings.put(PROP_UNIT_OF_PERIOD, new DbFieldMap(PROP_UNIT_OF_PERIOD, "UNITOFPERIOD", "getUnitOfPeriod", true));
        fieldMappings.put(PROP_PERIOD, new DbFieldMap(PROP_PERIOD, "PERIOD", "getPeriod", true));
        fieldMappings.put(PROP_SI_NO, new DbFieldMap(PROP_SI_NO, "SINO", "getSiNo", true));
        fieldMappings.put(PROP_FLEXI_ACCT_STATUS, new DbFieldMap(PROP_FLEXI_ACCT_STATUS, "FLEXIACSTATUS", "getFlexiAcctStatus", true));

    }
    
    /**
     * Empty bean for filling through the setters: strings null, numbers 0.
     */
    public SaviFixBaseAcct() {
    }
    
    /**
     * No field of this class is assigned here; the row goes only to the DMPersist constructor.
     */
    public SaviFixBaseAcct(RowSet row) {
        super(row);
    }
    
    /**
     * Returns the static array itself, not a copy, so writing into the result changes the key seen
     * by every instance.
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }
    
    public String getTableName() {
        return TABLE_NAME;
    }
    
    /**
     * Builds a new array on each call from the registry's ordered key list, so callers may change
     * it freely; with the static block above it holds 24 names.
     */
    public String[] getLogicalFields() {
        return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }
    
    /**
     * Looks the name up in the registry, e.g. FlexiAcctIsn gives FLEXIACCOUNTISN. The name must be
     * one registered above; if DmHashArray.get yields null for it, the call throws
     * NullPointerException.
     */
    public String getDbColumnFor(String logicalFieldName) {
        return ((DbFieldMap)fieldMappings.get(logicalFieldName)).getDbColName();
    }
    
    /**
     * Same lookup as getDbColumnFor, with the same rule for unregistered names; of the 24
     * properties only FlexiAcctIsn gives false.
     */
    public boolean isModifiable(String logicalFieldName) {
        return ((DbFieldMap)fieldMappings.get(logicalFieldName)).isModifiable();
    }
    
    /**
     * Returns the name as text, e.g. getFlexiBank for FlexiBank. Renaming a getter without
     * changing its registry entry leaves this returning a name no method has.
     */
    public String getGetterMethodFor(String logicalFieldName) {
        return ((DbFieldMap)fieldMappings.get(logicalFieldName)).getGetterMethodName();
    }
    
    /**
     * Inverts the registry so a column name leads back to its property, e.g. SINO gives SiNo and
     * FLEXIACSTATUS gives FlexiAcctStatus.
     */
    public java.util.HashMap getReverseMapping() {
        final String[] logicalFields = getLogicalFields();
        if(logicalFields == null) {
            return null;
        }
        
        // Built only once; later calls from any instance skip the loop and share the same map.
        if(reverseMappingCache == null) {
            java.util.HashMap map = new java.util.HashMap(logicalFields.length);
            for(int i = 0; i < logicalFields.length; ++i) {
                final String logicalField = logicalFields[i];
                final String dbCol = getDbColumnFor(logicalField);
                // The 24 column names in the static block are distinct, so no put overwrites
                // another and the map ends with 24 pairs.
                map.put(dbCol, logicalField);
            }
            // Assigned after the loop ends, so other threads reading this field never see a
            // half-filled map.
            reverseMappingCache = map;
        }
        
        // The shared cached map itself is returned; a caller that changes it changes it for every
        // later caller.
        return reverseMappingCache;
    }
    
    /**
     * The accessors below store and return the fields as they are, with no checks or conversion;
     * string setters accept null.
     */
    public String getFlexiBank() {
        return flexiBank;
    }
    
    public void setFlexiBank(String flexiBank) {
        this.flexiBank = flexiBank;
    }
    
    public String getFlexiBranch() {
        return flexiBranch;
    }
    
    public void setFlexiBranch(String flexiBranch) {
        this.flexiBranch = flexiBranch;
    }
    
    public String getFlexiModule() {
        return flexiModule;
    }
    
    public void setFlexiModule(String flexiModule) {
        this.flexiModule = flexiModule;
    }
    
    public String getFlexiScheme() {
        return flexiScheme;
    }
    
    public void setFlexiScheme(String flexiScheme) {
        this.flexiScheme = flexiScheme;
    }
    
    public String getFlexiAcctNo() {
        return flexiAcctNo;
    }
    
    public void setFlexiAcctNo(String flexiAcctNo) {
        this.flexiAcctNo = flexiAcctNo;
    }
    
    /**
     * Reads 0 until set, since the field is a primitive long; this is the value behind the only
     * entry in primaryKeyFields.
     */
    public long getFlexiAcctIsn() {
        return flexiAcctIsn;
    }
    
    public void setFlexiAcctIsn(long flexiAcctIsn) {
        this.flexiAcctIsn = flexiAcctIsn;
    }
    
    public String getBaseBank() {
        return baseBank;
    }
    
    public void setBaseBank(String baseBank) {
        this.baseBank = baseBank;
    }
    
    public String getBaseBranch() {
        return baseBranch;
    }
    
    public void setBaseBranch(String baseBranch) {
        this.baseBranch = baseBranch;
    }
    
    public String getBaseModule() {
        return baseModule;
    }
    
    public void setBaseModule(String baseModule) {
        this.baseModule = baseModule;
    }
    
    public String getBaseScheme() {
        return baseScheme;
    }
    
    public void setBaseScheme(String baseScheme) {
        this.baseScheme = baseScheme;
    }
    
    public String getBaseAcctNo() {
        return baseAcctNo;
    }
    
    public void setBaseAcctNo(String baseAcctNo) {
        this.baseAcctNo = baseAcctNo;
    }
    
    public long getBaseAcctIsn() {
        return baseAcctIsn;
    }
    
    public void setBaseAcctIsn(long baseAcctIsn) {
        this.baseAcctIsn = baseAcctIsn;
    }
    
    public String getMatBank() {
        return matBank;
    }
    
    public void setMatBank(String matBank) {
        this.matBank = matBank;
    }
    
    public String getMatBranch() {
        return matBranch;
    }
    
    public void setMatBranch(String matBranch) {
        this.matBranch = matBranch;
    }
    
    public String getMatModule() {
        return matModule;
    }
    
    public void setMatModule(String matModule) {
        this.matModule = matModule;
    }
    
    public String getMatScheme() {
        return matScheme;
    }
    
    public void setMatScheme(String matScheme) {
        this.matScheme = matScheme;
    }
    
    public String getMatAcctNo() {
        return matAcctNo;
    }
    
    public void setMatAcctNo(String matAcctNo) {
        this.matAcctNo = matAcctNo;
    }
    
    public long getMatAcctIsn() {
        return matAcctIsn;
    }
    
    public void setMatAcctIsn(long matAcctIsn) {
        this.matAcctIsn = matAcctIsn;
    }
    
    /**
     * Returned exactly as stored; no rounding happens here.
     */
    public double getUnitMultipleAmount() {
        return unitMultipleAmount;
    }
    
    public void setUnitMultipleAmount(double unitMultipleAmount) {
        this.unitMultipleAmount = unitMultipleAmount;
    }
    
    public long getLastUnitNo() {
        return lastUnitNo;
    }
    
    public void setLastUnitNo(long lastUnitNo) {
        this.lastUnitNo = lastUnitNo;
    }
    
    public String getUnitOfPeriod() {
        return unitOfPeriod;
    }
    
    public void setUnitOfPeriod(String unitOfPeriod) {
        this.unitOfPeriod = unitOfPeriod;
    }
    
    public int getPeriod() {
        return period;
    }
    
    public void setPeriod(int period) {
        this.period = period;
    }
    
    public long getSiNo() {
        return siNo;
    }
    
    public void setSiNo(long siNo) {
        this.siNo = siNo;
    }
    
    public String getFlexiAcctStatus() {
        return flexiAcctStatus;
    }
    
    /**
     * Last of the 24 accessor pairs; each getter's name must equal the string registered for it in
     * the static block.
     */
    public void setFlexiAcctStatus(String flexiAcctStatus) {
        this.flexiAcctStatus = flexiAcctStatus;
    }
    
}
