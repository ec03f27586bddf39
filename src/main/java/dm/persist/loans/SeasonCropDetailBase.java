/*
 * Maps one row of the SEASONCROPDETAIL table (a bank, a crop code, a season name, three season
 * dates and entry details) to a bean and describes that mapping to MaintainablePO. A static
 * dbFieldMap, filled at class load, links each logical name to its column, its getter and a
 * modifiable flag, and every per-name lookup reads it. getReverseMapping lazily builds the
 * column-to-name inverse, which is cached for the class. Date fields use java.sql.Date.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class SeasonCropDetailBase extends MaintainablePO {
    // Constants ====================================================================================================================================================

    // static variable declarations -----------------------------------------------------------------------------------------------------------------------------

    private static DmHashArray dbFieldMap = new DmHashArray();

    /**
     * Inverse of dbFieldMap, keyed by column name. It is built on first use, shared by every
     * instance and volatile so other threads see it fully built.
     */
    private static volatile HashMap reverseMapping = null;

    // Scalar constants -----------------------------------------------------------------------------------------------------------------------------------------

    public static final String TABLE_NAME = "SEASONCROPDETAIL";

    public static final String PROP_BANK = "Bank";
    public static final String PROP_ENTERED_DATE = "EnteredDate";
    public static final String PROP_SEASON = "Season";
    public static final String PROP_SEASON_START_DATE = "SeasonStartDate";
    public static final String PROP_SEASON_END_DATE = "SeasonEndDate";
    public static final String PROP_REPAYMENT_DATE = "RepaymentDate";
    public static final String PROP_ENTERED_BY = "EnteredBy";
    public static final String PROP_CROP_CODE = "CropCode";

    /**
     * The key mixes text, date and int fields, and Season and SeasonEndDate are not part of it.
     * The same bank, crop and start date with a different entered date is therefore a separate
     * row.
     */
    private static final String[] primaryKeyFields = {
        PROP_BANK, PROP_ENTERED_DATE, PROP_SEASON_START_DATE, PROP_CROP_CODE
    };

    // Static initialization
    // Build up map of logical names to database column name.
    static {
        // Column names do not always follow the logical names; for example, SeasonStartDate maps
        // to SEASONSTDATE. Look columns up through getDbColumnFor rather than deriving them. The
        // four key entries are flagged false and the other four true.
        dbFieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        dbFieldMap.put(PROP_ENTERED_DATE, new DbFieldMap(PROP_ENTERED_DATE, "ENTEREDATE", "getEnteredDate", false));
        dbFieldMap.put(PROP_SEASON, new DbFieldMap(PROP_SEASON, "SEASON", "getSeason", true));
        dbFieldMap.put(PROP_SEASON_START_DATE, new DbFieldMap(PROP_SEASON_START_DATE, "SEASONSTDATE", "getSeasonStartDate", false));
        dbFieldMap.put(PROP_SEASON_END_DATE, new DbFieldMap(PROP_SEASON_END_DATE, "SEASONENDDATE", "getSeasonEndDate", true));
        dbFieldMap.put(PROP_REPAYMENT_DATE, new DbFieldMap(PROP_REPAYMENT_DATE, "REPAYMENTDATE", "getRepaymentDate", true));
        dbFieldMap.put(PROP_ENTERED_BY, new DbFieldMap(PROP_ENTERED_BY, "ENTEREDBY", "getEnteredBy", true));
        dbFieldMap.put(PROP_CROP_CODE, new DbFieldMap(PROP_CROP_CODE, "CROPCODE", "getCropCode", false));
    }

    // Instance variables ===========================================================================================================================================

    // instance variable declarations ---------------------------------------------------------------------------------------------------------------------------

    private String bank;
    /**
     * The date fields are java.sql.Date, per the import above, not java.util.Date.
     */
    private Date enteredDate;
    private String season;
    private Date seasonStartDate;
    private Date seasonEndDate;
    private Date repaymentDate;
    private String enteredBy;
    /**
     * This is a primitive int, so an object never given a crop code holds 0, which
     * SeasonCropDetail's lookup code then shows as "0".
     */
    private int cropCode;

    // Constructors =================================================================================================================================================

    public SeasonCropDetailBase() {
    }

    public SeasonCropDetailBase(RowSet rowSet) {
        super(rowSet);
    }

    // Public instance methods ======================================================================================================================================

    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        // Returns a new String array on every call, taken from the map's ordered key list.
        return (String[])  dbFieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalName) {
        // logicalName must be one of the eight registered PROP_ names. For example, RepaymentDate
        // gives REPAYMENTDATE.
        return ((DbFieldMap) dbFieldMap.get(logicalName)).getDbColName();
    }

    public boolean isModifiable(String logicalName) {
        // Gives false for Bank, EnteredDate, SeasonStartDate and CropCode, and true for the other
        // four names.
        return ((DbFieldMap) dbFieldMap.get(logicalName)).isModifiable();
    }

    public String getGetterMethodFor(String logicalName) {
        return ((DbFieldMap) dbFieldMap.get(logicalName)).getGetterMethodName();
    }

    public HashMap getReverseMapping() {
        String[] lFields = getLogicalFields();
        if (lFields == null) {
            return null;
        }

        // On first call, each logical field's column is stored against that field, for example
        // SEASONSTDATE to SeasonStartDate. Concurrent first calls may each build a map with the
        // same entries, and the last assignment is kept.
        if (reverseMapping == null) {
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

    public Date getEnteredDate() {
        return enteredDate;
    }

    public void setEnteredDate(Date enteredDate) {
        this.enteredDate = enteredDate;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public Date getSeasonStartDate() {
        return seasonStartDate;
    }

    public void setSeasonStartDate(Date seasonStartDate) {
        this.seasonStartDate = seasonStartDate;
    }

    public Date getSeasonEndDate() {
        return seasonEndDate;
    }

    public void setSeasonEndDate(Date seasonEndDate) {
        this.seasonEndDate = seasonEndDate;
    }

    public Date getRepaymentDate() {
        return repaymentDate;
    }

    public void setRepaymentDate(Date repaymentDate) {
        this.repaymentDate = repaymentDate;
    }

    public String getEnteredBy() {
        return enteredBy;
    }

    public void setEnteredBy(String enteredBy) {
        this.enteredBy = enteredBy;
    }

    public int getCropCode() {
        return cropCode;
    }

    public void setCropCode(int cropCode) {
        this.cropCode = cropCode;
    }
}
