package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistence object for rows of TDINTERESTRATES. Every logical field is mapped as modifiable, and
 * no field is declared a primary key field.
 */
public class TDInterestRateBase extends MaintainablePO
{
    /**
     * One map per class, filled once by the static block below and shared by all instances. Its
     * keys are the logical names, which equal the PROP_ constants.
     */
    private static DmHashArray fieldMap = new DmHashArray();

    /**
     * Built on the first call to getReverseMapping and reused after that for the life of the
     * class.
     */
    private static volatile HashMap reverseMapping = null;

    public static final String TABLE_NAME = "TDINTERESTRATES";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_INTEREST_CATEGORY = "InterestCategory";
    public static final String PROP_EFFECTIVE_DATE = "EffectiveDate";
    public static final String PROP_FROM_AMOUNT = "FromAmount";
    public static final String PROP_DAYS_FROM = "DaysFrom";
    public static final String PROP_DAYS_TO = "DaysTo";
    public static final String PROP_MONTHS_FROM = "MonthsFrom";
    public static final String PROP_MONTHS_TO = "MonthsTo";
    public static final String PROP_INTEREST_RATE = "InterestRate";
    public static final String PROP_INTEREST_RATE_UPPER_LIMIT = "InterestRateUpperLimit";

    /**
     * Empty, so getPrimaryKeyFields returns a zero-length array for this table.
     */
    private static final String []primaryKeyFields = {
    };

    static {


        // Each entry gives the logical name, the column name, the getter method name and the flag
        // read back by isModifiable. The getter string must exactly match a method declared below.
        // The column string must match the table.
        fieldMap.put("Bank",new DbFieldMap("Bank","BANK","getBank",true));
        fieldMap.put("Module",new DbFieldMap("Module","MODULE","getModule",true));
        fieldMap.put("InterestCategory",new DbFieldMap("InterestCategory","INTERESTCATEGORY","getInterestCategory",true));
        fieldMap.put("EffectiveDate",new DbFieldMap("EffectiveDate","EFFECTIVEDATE","getEffectiveDate",true));
        fieldMap.put("FromAmount",new DbFieldMap("FromAmount","FROMAMOUNT","getFromAmount",true));
        fieldMap.put("DaysFrom",new DbFieldMap("DaysFrom","DAYSFROM","getDaysFrom",true));
        fieldMap.put("DaysTo",new DbFieldMap("DaysTo","DAYSTO","getDaysTo",true));
        fieldMap.put("MonthsFrom",new DbFieldMap("MonthsFrom","MONTHSFROM","getMonthsFrom",true));
        fieldMap.put("MonthsTo",new DbFieldMap("MonthsTo","MONTHSTO","getMonthsTo",true));
        fieldMap.put("InterestRate",new DbFieldMap("InterestRate","INTERESTRATE","getInterestRate",true));
        // This column name is not derived from the logical name: InterestRateUpperLimit is stored
        // in INTRSTRTUPPRLMT.
        fieldMap.put("InterestRateUpperLimit",new DbFieldMap("InterestRateUpperLimit","INTRSTRTUPPRLMT","getInterestRateUpperLimit",true));

    }
    private String bank;
    private String module;
    private String interestCategory;
    private Date effectiveDate;
    /**
     * Numeric fields are primitives, so they read as 0 until set and never hold null.
     */
    private double fromAmount;
    private int daysFrom;
    private int daysTo;
    private int monthsFrom;
    private int monthsTo;
    private double interestRate;
    private double interestRateUpperLimit;
//CONSTRUCTORS
    public TDInterestRateBase() {
    }
    /**
     * The row set goes to MaintainablePO; this class sets none of its own fields from it.
     */
    public TDInterestRateBase(RowSet rs) {
        super(rs);
    }
//PRIMARY KEY FIELDS

    /**
     * Returns a String array of the primary key fields for
     * this object, in the logical name version
     * @return String[] an array of the primary key field names
     */
    public String[] getPrimaryKeyFields() {
        // The same array object is returned each time, so a caller that changes it changes it for
        // every instance.
        return primaryKeyFields;
    }
//DATABASE INFO

    /**
     * Returns The name of the corresponding table in the database
     * for this object
     *
     * @return String the table name for this class
     */
    public String getTableName() {
        return TABLE_NAME;
    }
//FIELDS

    /**
     * Returns a list of the logical names for the fields in
     * this object.
     *
     * @return String[] an array of the logical fields of this
     * object
     */
    public String[] getLogicalFields() {
        // Builds a new array on every call, in getOrderedKeyList order; eleven names for this
        // class.
        return (String[])fieldMap.getOrderedKeyList().toArray(new String[]{});
    }

    /**
     * Returns the name of the corresponding database field.
     *
     * @param logicalFieldName the field name to get the corresponding
     * database field for
     * @return String the database column name that corresponds to
     * the field name
     */
    public String getDbColumnFor(String logicalFieldName) {
        // Expects a logical name present in fieldMap, that is one of the PROP_ values.
        return ((DbFieldMap)fieldMap.get(logicalFieldName)).getDbColName();
    }
    
    /**
     * Returns whether the specified field can be modified
     * @param logicalFieldName the name of the field to check
     * @return boolean true if field can be modified
     */    
    public boolean isModifiable(String logicalFieldName) {
        return ((DbFieldMap)fieldMap.get(logicalFieldName)).isModifiable();
    }

    /**
     * Returns the name of the getter method for the field
     * @param logicalFieldName the name of the field for which the getter 
     * method is required
     * @return String the getter method to call for this particular field
     */
    public String getGetterMethodFor(String logicalFieldName) {
        return ((DbFieldMap)fieldMap.get(logicalFieldName)).getGetterMethodName();
    }

    /**
     * Creates (if not already created) and returns reverse
     * mapping from the rather cryptic db column name to the
     * more readable and programmer friendly logical field name
     * @return HashMap a mapping from db col name to
     * logical name
     */
    public HashMap getReverseMapping() {
        // Runs before the cache check, so a fresh array is built even when the cached map is
        // returned.
        String []logicalFields = getLogicalFields();
        if (logicalFields == null) {
            return null;
        }
        // Only the first call fills the map; later calls return it unchanged. Example: key
        // INTRSTRTUPPRLMT gives value InterestRateUpperLimit.
        if (reverseMapping == null) {
            // Sized to the field count, 11 here. Every column name is distinct, so no entry
            // replaces another.
            HashMap map = new HashMap(logicalFields.length);
            // create the reverse mapping
            for (int i = 0; i < logicalFields.length; i++) {
                String logicalFieldName = logicalFields[i];
                String dbColName = getDbColumnFor(logicalFieldName);
                map.put(dbColName,logicalFieldName);
            }
            reverseMapping = map;
        }
        // The same static map is returned to every caller and every instance.
        return reverseMapping;
    }


    /**
     * Getter for property bank.
     * @return Bank
     */
    public String getBank() {
        return bank;
    }

    /**
     * Setter for property bank.
     * @param bank new value for property bank.
     */
    public void setBank(String Bank) {
        this.bank = Bank;
    }

    /**
     * Getter for property module.
     * @return Module
     */
    public String getModule() {
        return module;
    }

    /**
     * Setter for property module.
     * @param module new value for property module.
     */
    public void setModule(String Module) {
        this.module = Module;
    }

    /**
     * Getter for property interestCategory.
     * @return InterestCategory
     */
    public String getInterestCategory() {
        return interestCategory;
    }

    /**
     * Setter for property interestCategory.
     * @param interestCategory new value for property interestCategory.
     */
    public void setInterestCategory(String InterestCategory) {
        this.interestCategory = InterestCategory;
    }

    /**
     * Getter for property effectiveDate.
     * @return EffectiveDate
     */
    public Date getEffectiveDate() {
        return effectiveDate;
    }

    /**
     * Setter for property effectiveDate.
     * @param effectiveDate new value for property effectiveDate.
     */
    public void setEffectiveDate(Date EffectiveDate) {
        this.effectiveDate = EffectiveDate;
    }

    /**
     * Getter for property fromAmount.
     * @return FromAmount
     */
    public double getFromAmount() {
        return fromAmount;
    }

    /**
     * Setter for property fromAmount.
     * @param fromAmount new value for property fromAmount.
     */
    public void setFromAmount(double FromAmount) {
        this.fromAmount = FromAmount;
    }

    /**
     * Getter for property daysFrom.
     * @return DaysFrom
     */
    public int getDaysFrom() {
        return daysFrom;
    }

    /**
     * Setter for property daysFrom.
     * @param daysFrom new value for property daysFrom.
     */
    public void setDaysFrom(int DaysFrom) {
        this.daysFrom = DaysFrom;
    }

    /**
     * Getter for property daysTo.
     * @return DaysTo
     */
    public int getDaysTo() {
        return daysTo;
    }

    /**
     * Setter for property daysTo.
     * @param daysTo new value for property daysTo.
     */
    public void setDaysTo(int DaysTo) {
        this.daysTo = DaysTo;
    }

    /**
     * Getter for property monthsFrom.
     * @return MonthsFrom
     */
    public int getMonthsFrom() {
        return monthsFrom;
    }

    /**
     * Setter for property monthsFrom.
     * @param monthsFrom new value for property monthsFrom.
     */
    public void setMonthsFrom(int MonthsFrom) {
        this.monthsFrom = MonthsFrom;
    }

    /**
     * Getter for property monthsTo.
     * @return MonthsTo
     */
    public int getMonthsTo() {
        return monthsTo;
    }

    /**
     * Setter for property monthsTo.
     * @param monthsTo new value for property monthsTo.
     */
    public void setMonthsTo(int MonthsTo) {
        this.monthsTo = MonthsTo;
    }

    /**
     * Getter for property interestRate.
     * @return InterestRate
     */
    public double getInterestRate() {
        return interestRate;
    }

    /**
     * Setter for property interestRate.
     * @param interestRate new value for property interestRate.
     */
    public void setInterestRate(double InterestRate) {
        this.interestRate = InterestRate;
    }

    /**
     * Getter for property interestRateUpperLimit.
     * @return InterestRateUpperLimit
     */
    public double getInterestRateUpperLimit() {
        return interestRateUpperLimit;
    }

    /**
     * Setter for property interestRateUpperLimit.
     * @param interestRateUpperLimit new value for property interestRateUpperLimit.
     */
    public void setInterestRateUpperLimit(double InterestRateUpperLimit) {
        this.interestRateUpperLimit = InterestRateUpperLimit;
    }
}
