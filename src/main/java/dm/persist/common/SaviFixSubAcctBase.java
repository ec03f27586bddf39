/*
 * Maps a row of the SAVIFIXSUBAC table, identified by AcctIsn and UnitNo together, to a bean of
 * twenty-one properties with plain getters and setters. A static block fills one shared registry
 * giving each property's column, getter name and modifiable flag. The lookup methods answer from
 * it by logical name, and getReverseMapping inverts it once into a cached column-to-name map. The
 * class is abstract, so instances come from subclasses such as SaviFixSubAcct, whose RowSet
 * constructor passes the row through this one to DMPersist.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;

import javax.sql.RowSet;

/**
 * Abstract though every method has a body, so it cannot be created directly. Its static registry
 * and cache are separate from those of SaviFixBaseAcct and are shared by instances of every
 * subclass.
 */
public abstract class SaviFixSubAcctBase extends DMPersist {
    /**
     * Keyed by the PROP_ constants with DbFieldMap values, and filled only in the static block;
     * its ordered key list sets the order of getLogicalFields.
     */
    private static DmHashArray fieldMappings = new DmHashArray();
    
    /**
     * Built on the first call to getReverseMapping and reused after. volatile publishes the
     * finished map to other threads, and two threads racing may each build one with the same
     * contents.
     */
    private static volatile java.util.HashMap reverseMappingCache = null;
    
    /** enum: Named value for table name. */
    public static final String TABLE_NAME = "SAVIFIXSUBAC";
    
    /** enum: Named value for bank property. */
    public static final String PROP_BANK = "Bank";

    /** enum: Named value for branch property. */
    public static final String PROP_BRANCH = "Branch";

    /** enum: Named value for module property. */
    public static final String PROP_MODULE = "Module";

    /** enum: Named value for scheme property. */
    public static final String PROP_SCHEME = "Scheme";

    /** enum: Named value for acctNo property. */
    public static final String PROP_ACCT_NO = "AcctNo";

    /** enum: Named value for acctIsn property. */
    public static final String PROP_ACCT_ISN = "AcctIsn";

    /** enum: Named value for unitNo property. */
    public static final String PROP_UNIT_NO = "UnitNo";

    /** enum: Named value for unitOpenDate property. */
    public static final String PROP_UNIT_OPEN_DATE = "UnitOpenDate";

    /** enum: Named value for unitMaturityDate property. */
    public static final String PROP_UNIT_MATURITY_DATE = "UnitMaturityDate";

    /** enum: Named value for rateOfInterest property. */
    public static final String PROP_RATE_OF_INTEREST = "RateOfInterest";

    /** enum: Named value for unitAmount property. */
    public static final String PROP_UNIT_AMOUNT = "UnitAmount";

    /** enum: Named value for unitWithAmount property. */
    public static final String PROP_UNIT_WITH_AMOUNT = "UnitWithAmount";

    /** enum: Named value for unitWithRoi property. */
    public static final String PROP_UNIT_WITH_ROI = "UnitWithRoi";

    /** enum: Named value for unitWithInterestAmount property. */
    public static final String PROP_UNIT_WITH_INTEREST_AMOUNT = "UnitWithInterestAmount";

    /** enum: Named value for unitInterestPaid property. */
    public static final String PROP_UNIT_INTEREST_PAID = "UnitInterestPaid";

    /** enum: Named value for unitInterestPayable property. */
    public static final String PROP_UNIT_INTEREST_PAYABLE = "UnitInterestPayable";

    /** enum: Named value for unitMaturityAmount property. */
    public static final String PROP_UNIT_MATURITY_AMOUNT = "UnitMaturityAmount";

    /** enum: Named value for unitArtimes property. */
    public static final String PROP_UNIT_ARTIMES = "UnitArtimes";

    /** enum: Named value for unitStatus property. */
    public static final String PROP_UNIT_STATUS = "UnitStatus";

    /** enum: Named value for unitCloseDate property. */
    public static final String PROP_UNIT_CLOSE_DATE = "UnitCloseDate";

    /** enum: Named value for tagStatus property. */
    public static final String PROP_TAG_STATUS = "TagStatus";

    
    
    /**
     * Composite key: the pair AcctIsn and UnitNo identifies a row, so one AcctIsn can appear with
     * UnitNo 1, 2 and 3 as three rows. These two are also the only properties registered as not
     * modifiable.
     */
    private static final String[] primaryKeyFields =  {
        "AcctIsn",
        "UnitNo",
    };
    
    private String bank;
    
    private String branch;
    
    private String module;
    
    private String scheme;
    
    private String acctNo;
    
    /**
     * Both key parts are primitive longs and read 0 on a new bean until set.
     */
    private long acctIsn;
    
    private long unitNo;
    
    /**
     * Dates are held by reference: setters store the given java.sql.Date and getters return the
     * same object, so changing a returned date changes this bean. null is accepted.
     */
    private java.sql.Date unitOpenDate;
    
    private java.sql.Date unitMaturityDate;
    
    /**
     * Rates and amounts are doubles, returned exactly as set with no rounding.
     */
    private double rateOfInterest;
    
    private double unitAmount;
    
    private double unitWithAmount;
    
    private double unitWithRoi;
    
    private double unitWithInterestAmount;
    
    private double unitInterestPaid;
    
    private double unitInterestPayable;
    
    private double unitMaturityAmount;
    
    private int unitArtimes;
    
    /**
     * SaviFixSubAcct names O and C for unit status, but this field accepts any string, or null.
     */
    private String unitStatus;
    
    private java.sql.Date unitCloseDate;
    
    /**
     * SaviFixSubAcct names C for tag status; nothing here checks the value.
     */
    private String tagStatus;
    

    static {
        // Each entry gives logical name, column, getter name and modifiable flag. Columns are
        // abbreviated, e.g. UnitMaturityDate maps to UNITMATURITYDT and RateOfInterest to
        // RATEOFINT. So a new property needs its own entry here besides its constant, field,
        // getter and setter.
        fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
        fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
        fieldMappings.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
        fieldMappings.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
        fieldMappings.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
        // ACCOUNTISN here and UNITNO next are the two entries with modifiable false, the same pair
        // as primaryKeyFields.
        fieldMappings.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", false));
        fieldMappings.put(PROP_UNIT_NO, new DbFieldMap(PROP_UNIT_NO, "UNITNO", "getUnitNo", false));
        fieldMappings.put(PROP_UNIT_OPEN_DATE, new DbFieldMap(PROP_UNIT_OPEN_DATE, "UNITOPENDATE", "getUnitOpenDate", true));
        fieldMappings.put(PROP_UNIT_MATURITY_DATE, new DbFieldMap(PROP_UNIT_MATURITY_DATE, "UNITMATURITYDT", "getUnitMaturityDate", true));
        fieldMappings.put(PROP_RATE_OF_INTEREST, new DbFieldMap(PROP_RATE_OF_INTEREST, "RATEOFINT", "getRateOfInterest", true));
        fieldMappings.put(PROP_UNIT_AMOUNT, new DbFieldMap(PROP_UNIT_AMOUNT, "UNITAMT", "getUnitAmount", true));
        fieldMappings.put(PROP_UNIT_WITH_AMOUNT, new DbFieldMap(PROP_UNIT_WITH_AMOUNT, "UNITWITHAMT", "getUnitWithAmount", true));
        fieldMappings.put(PROP_UNIT_WITH_ROI, new DbFieldMap(PROP_UNIT_WITH_ROI, "UNITWITHROI", "getUnitWithRoi", true));
        fieldMappings.put(PROP_UNIT_WITH_INTEREST_AMOUNT, new DbFieldMap(PROP_UNIT_WITH_INTEREST_AMOUNT, "UNITWITHINTAMT", "getUnitWithInterestAmount", true));
        fieldMappings.put(PROP_UNIT_INTEREST_PAID, new DbFieldMap(PROP_UNIT_INTEREST_PAID, "UNITINTPAID", "getUnitInterestPaid", true));
        fieldMappings.put(PROP_UNIT_INTEREST_PAYABLE, new DbFieldMap(PROP_UNIT_INTEREST_PAYABLE, "UNITINTPAYABLE", "getUnitInterestPayable", true));
        fieldMappings.put(PROP_UNIT_MATURITY_AMOUNT, new DbFieldMap(PROP_UNIT_MATURITY_AMOUNT, "UNITMATAMT", "getUnitMaturityAmount", true));
        fieldMappings.put(PROP_UNIT_ARTIMES, new DbFieldMap(PROP_UNIT_ARTIMES, "UNITARTIMES", "getUnitArtimes", true));
        fieldMappings.put(PROP_UNIT_STATUS, new DbFieldMap(PROP_UNIT_STATUS, "UNITSTATUS", "getUnitStatus", true));
        fieldMappings.put(PROP_UNIT_CLOSE_DATE, new DbFieldMap(PROP_UNIT_CLOSE_DATE, "UNITCLOSEDATE", "getUnitCloseDate", true));
        fieldMappings.put(PROP_TAG_STATUS, new DbFieldMap(PROP_TAG_STATUS, "TAGSTATUS", "getTagStatus", true));

    }
    
    /**
     * Empty bean for filling through the setters: strings and dates null, numbers 0.
     */
    public SaviFixSubAcctBase() {
    }
    
    /**
     * Used by the RowSet constructor of SaviFixSubAcct; no field here is assigned, and the row
     * goes on to DMPersist.
     */
    public SaviFixSubAcctBase(RowSet row) {
        super(row);
    }
    
    /**
     * Returns the static two-name array itself, not a copy, so writing into it changes the key for
     * every instance.
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }
    
    public String getTableName() {
        return TABLE_NAME;
    }
    
    /**
     * Builds a new array on each call, 21 names long with the static block above.
     */
    public String[] getLogicalFields() {
        return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }
    
    /**
     * For example, UnitInterestPayable gives UNITINTPAYABLE. Only registered names work; if
     * DmHashArray.get yields null for a name, the call throws NullPointerException.
     */
    public String getDbColumnFor(String logicalFieldName) {
        return ((DbFieldMap)fieldMappings.get(logicalFieldName)).getDbColName();
    }
    
    /**
     * Gives false only for AcctIsn and UnitNo; unregistered names fail as in getDbColumnFor.
     */
    public boolean isModifiable(String logicalFieldName) {
        return ((DbFieldMap)fieldMappings.get(logicalFieldName)).isModifiable();
    }
    
    /**
     * Returns text such as getUnitCloseDate; it must match a declared getter, since nothing here
     * checks it.
     */
    public String getGetterMethodFor(String logicalFieldName) {
        return ((DbFieldMap)fieldMappings.get(logicalFieldName)).getGetterMethodName();
    }
    
    /**
     * Inverts the registry, e.g. UNITMATAMT gives UnitMaturityAmount and TAGSTATUS gives
     * TagStatus.
     */
    public java.util.HashMap getReverseMapping() {
        final String[] logicalFields = getLogicalFields();
        if(logicalFields == null) {
            return null;
        }
        
        // Built only once for this class; later calls from any subclass instance reuse it.
        if(reverseMappingCache == null) {
            final java.util.HashMap map = new java.util.HashMap(logicalFields.length);
            for(int i = 0; i < logicalFields.length; ++i) {
                final String logicalField = logicalFields[i];
                final String dbCol = getDbColumnFor(logicalField);
                // The 21 columns are distinct, so each put adds a new pair and none is
                // overwritten.
                map.put(dbCol, logicalField);
            }
            // Assigned only after the loop, so no thread sees a partly filled map through this
            // field.
            reverseMappingCache = map;
        }
        
        // Callers share this one map; changes made to it are seen by every later caller.
        return reverseMappingCache;
    }
    
    /**
     * The accessors below store and return values unchanged, with no checks.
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
    
    public long getUnitNo() {
        return unitNo;
    }
    
    public void setUnitNo(long unitNo) {
        this.unitNo = unitNo;
    }
    
    public java.sql.Date getUnitOpenDate() {
        return unitOpenDate;
    }
    
    public void setUnitOpenDate(java.sql.Date unitOpenDate) {
        this.unitOpenDate = unitOpenDate;
    }
    
    public java.sql.Date getUnitMaturityDate() {
        return unitMaturityDate;
    }
    
    public void setUnitMaturityDate(java.sql.Date unitMaturityDate) {
        this.unitMaturityDate = unitMaturityDate;
    }
    
    public double getRateOfInterest() {
        return rateOfInterest;
    }
    
    public void setRateOfInterest(double rateOfInterest) {
        this.rateOfInterest = rateOfInterest;
    }
    
    public double getUnitAmount() {
        return unitAmount;
    }
    
    public void setUnitAmount(double unitAmount) {
        this.unitAmount = unitAmount;
    }
    
    public double getUnitWithAmount() {
        return unitWithAmount;
    }
    
    public void setUnitWithAmount(double unitWithAmount) {
        this.unitWithAmount = unitWithAmount;
    }
    
    public double getUnitWithRoi() {
        return unitWithRoi;
    }
    
    public void setUnitWithRoi(double unitWithRoi) {
        this.unitWithRoi = unitWithRoi;
    }
    
    public double getUnitWithInterestAmount() {
        return unitWithInterestAmount;
    }
    
    public void setUnitWithInterestAmount(double unitWithInterestAmount) {
        this.unitWithInterestAmount = unitWithInterestAmount;
    }
    
    public double getUnitInterestPaid() {
        return unitInterestPaid;
    }
    
    public void setUnitInterestPaid(double unitInterestPaid) {
        this.unitInterestPaid = unitInterestPaid;
    }
    
    public double getUnitInterestPayable() {
        return unitInterestPayable;
    }
    
    public void setUnitInterestPayable(double unitInterestPayable) {
        this.unitInterestPayable = unitInterestPayable;
    }
    
    public double getUnitMaturityAmount() {
        return unitMaturityAmount;
    }
    
    public void setUnitMaturityAmount(double unitMaturityAmount) {
        this.unitMaturityAmount = unitMaturityAmount;
    }
    
    public int getUnitArtimes() {
        return unitArtimes;
    }
    
    public void setUnitArtimes(int unitArtimes) {
        this.unitArtimes = unitArtimes;
    }
    
    public String getUnitStatus() {
        return unitStatus;
    }
    
    public void setUnitStatus(String unitStatus) {
        this.unitStatus = unitStatus;
    }
    
    public java.sql.Date getUnitCloseDate() {
        return unitCloseDate;
    }
    
    public void setUnitCloseDate(java.sql.Date unitCloseDate) {
        this.unitCloseDate = unitCloseDate;
    }
    
    public String getTagStatus() {
        return tagStatus;
    }
    
    /**
     * Last accessor pair; like every getter here, its name matches the string getGetterMethodFor
     * returns for its property.
     */
    public void setTagStatus(String tagStatus) {
        this.tagStatus = tagStatus;
    }
    
}
