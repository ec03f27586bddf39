/*
 * Maps one row of the DAMDUPINTRATE table to a bean. A static table pairs each logical property
 * name with its column, the name of its getter and a flag that isModifiable returns.
 * getDbColumnFor, getGetterMethodFor and isModifiable look a property up by name in that table.
 * getReverseMapping goes from a column back to a property, using a map built once from the same
 * entries and then shared by every instance. The key is bank, branch, module, scheme, interest
 * category and effective date.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public class DamDuppatInterestRate extends MaintainablePO {

    /**
     * Logical property name to DbFieldMap, filled once by the static block below. getLogicalFields
     * returns its keys as getOrderedKeyList gives them, so a property not put here is seen by no
     * lookup method.
     */
    private static DmHashArray fieldMappings = new DmHashArray();

    /**
     * Column-to-property map, null until the first getReverseMapping call and then kept for the
     * life of the class. It is volatile, so a thread that reads a non-null reference also sees the
     * entries put in before the assignment.
     */
    private static volatile HashMap reverseColumnMap = null;

    public static final String TABLE_NAME = "DAMDUPINTRATE";

    public static final String PROP_BANK = "Bank";

    public static final String PROP_BRANCH = "Branch";

    public static final String PROP_MODULE = "Module";

    public static final String PROP_SCHEME = "Scheme";

    public static final String PROP_INTEREST_CATEGORY = "InterestCategory";

    public static final String PROP_EFFECTIVE_DATE = "EffectiveDate";

    public static final String PROP_YEARS = "Years";

    public static final String PROP_MONTHS = "Months";

    public static final String PROP_DAYS = "Days";

    public static final String PROP_MULTIPLE_FACTOR = "MultipleFactor";

    public static final String PROP_INTEREST_RATE = "InterestRate";

    /**
     * Key order here is independent of fieldMappings. getPrimaryKeyFields returns this same array
     * object on every call, so changing an element changes it for all instances.
     */
    private static final String[] primaryKeyFields = {
            PROP_BANK, PROP_BRANCH, PROP_MODULE, PROP_SCHEME, PROP_INTEREST_CATEGORY,
            PROP_EFFECTIVE_DATE
    };

    static {
        // The last argument is false for the six key properties and true for years, months, days,
        // multiple factor and rate. Each getter name matches a method declared below, e.g.
        // INTCATEGORY is read through getInterestCategory.
        fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        fieldMappings.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", false));
        fieldMappings.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", false));
        fieldMappings.put(PROP_INTEREST_CATEGORY, new DbFieldMap(PROP_INTEREST_CATEGORY, "INTCATEGORY", "getInterestCategory", false));
        fieldMappings.put(PROP_EFFECTIVE_DATE, new DbFieldMap(PROP_EFFECTIVE_DATE, "EFFECTIVEDATE", "getEffectiveDate", false));
        fieldMappings.put(PROP_YEARS, new DbFieldMap(PROP_YEARS, "YEARS", "getYears", true));
        fieldMappings.put(PROP_MONTHS, new DbFieldMap(PROP_MONTHS, "MONTHS", "getMonths", true));
        fieldMappings.put(PROP_DAYS, new DbFieldMap(PROP_DAYS, "DAYS", "getDays", true));
        fieldMappings.put(PROP_MULTIPLE_FACTOR, new DbFieldMap(PROP_MULTIPLE_FACTOR, "MULTIPLEFACTOR", "getMultipleFactor", true));
        fieldMappings.put(PROP_INTEREST_RATE, new DbFieldMap(PROP_INTEREST_RATE, "INTRATE", "getInterestRate", true));
    }

    private String bank;

    private String branch;

    private String module;

    private String scheme;

    private String interestCategory;

    private Date effectiveDate;

    private int years;

    private int months;

    private int days;

    private double multipleFactor;

    private double interestRate;

    /**
     * Creates a new DamDuppatInterestRate object.
     */
    public DamDuppatInterestRate() {
    }

    /**
     * Creates a new DamDuppatInterestRate object.
     */
    public DamDuppatInterestRate(RowSet rs) {
        // Hands the row set to the MaintainablePO constructor; this class reads no column itself.
        super(rs);
    }

    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        // Builds a new array on each call, so a caller may keep or change it without touching
        // fieldMappings.
        return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalPropertyName) {
        // Returns the column of a name that must be one of the PROP_ constants above, e.g.
        // InterestRate gives INTRATE.
        return ((DbFieldMap) fieldMappings.get(logicalPropertyName)).getDbColName();
    }

    public boolean isModifiable(String logicalPropertyName) {
        return ((DbFieldMap) fieldMappings.get(logicalPropertyName)).isModifiable();
    }

    public String getGetterMethodFor(String logicalPropertyName) {
        return ((DbFieldMap) fieldMappings.get(logicalPropertyName)).getGetterMethodName();
    }

    public HashMap getReverseMapping() {
        String[] fieldNames = getLogicalFields();

        if (fieldNames == null)
            return null;

        // The map is built on first use only. If two threads arrive together, each fills its own
        // map and the last assignment stays; both maps hold the same pairs.
        if (reverseColumnMap == null) {
            HashMap map = new HashMap(fieldNames.length);

            for (int i = 0; i < fieldNames.length; i++) {
                String logProp = fieldNames[i];
                String dbCol = getDbColumnFor(logProp);
                // Keys are column names and values are logical names, e.g. EFFECTIVEDATE maps to
                // EffectiveDate. No two entries in the static block share a column, so no pair is
                // overwritten.
                map.put(dbCol, logProp);
            }
            reverseColumnMap = map;
        }

        return reverseColumnMap;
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

    public String getInterestCategory() {
        return interestCategory;
    }

    public void setInterestCategory(String interestCategory) {
        this.interestCategory = interestCategory;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(java.sql.Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public int getYears() {
        return years;
    }

    public void setYears(int years) {
        this.years = years;
    }

    public int getMonths() {
        return months;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public double getMultipleFactor() {
        return multipleFactor;
    }

    public void setMultipleFactor(double multipleFactor) {
        this.multipleFactor = multipleFactor;
    }

    public double getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }
}
