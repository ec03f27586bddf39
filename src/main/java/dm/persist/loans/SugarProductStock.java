/*
 * Maps a SUGARPRODSTOCK row, one per godown, factory, product and season, to a bean holding
 * opening and closing balances for the total stock and for its levy and free parts. Unlike the
 * base classes beside it, this class is concrete and holds its mappings and fields itself. A
 * static fieldMappings table, filled once at class load, answers the column, modifiable-flag and
 * getter-name queries. getReverseMapping caches the inverse map from column to property on first
 * use.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;
import java.util.List;

import javax.sql.RowSet;

/**
 * Stock per product in a godown
 */
public class SugarProductStock extends DMPersist {

    /**
     * Class-wide map from the ten PROP_ names to DbFieldMap entries, filled only by the static
     * block.
     */
    private static DmHashArray fieldMappings = new DmHashArray();
    /**
     * Lazily built inverse of fieldMappings, shared by all instances. It is volatile, so a
     * finished map is seen by other threads.
     */
    private static volatile HashMap reverseMappingCache = null;

    // Table name
    public static final String TABLE_NAME = "SUGARPRODSTOCK";

    // Logical Attribute names
    public static final String PROP_GODOWN_NO = "GodownNo";
    public static final String PROP_FACTORY_CODE = "FactoryCode";
    public static final String PROP_PRODUCT_CODE = "ProductCode";
    public static final String PROP_SEASON = "Season";
    public static final String PROP_OPENING_BAL = "OpeningBal";
    public static final String PROP_CLOSING_BAL = "ClosingBal";
    public static final String PROP_LEVY_OPENING_BALANCE = "LevyOpeningBalance";
    public static final String PROP_LEVY_CLOSING_BALANCE = "LevyClosingBalance";
    public static final String PROP_FREE_OPENING_BALANCE = "FreeOpeningBalance";
    public static final String PROP_FREE_CLOSING_BALANCE = "FreeClosingBalance";

    // mappings of all logical attributes to db column names
    static {
        // The four key fields carry false and the six balance fields carry true. Balance columns
        // come in two spellings: OpeningBal maps to OPENINGBALANCE, while LevyOpeningBalance maps
        // to the shorter LEVYOPBAL.
        fieldMappings.put(PROP_GODOWN_NO, new DbFieldMap(PROP_GODOWN_NO, "GODOWNNO", "getGodownNo", false));
        fieldMappings.put(PROP_FACTORY_CODE, new DbFieldMap(PROP_FACTORY_CODE, "FACTCODE", "getFactoryCode", false));
        fieldMappings.put(PROP_PRODUCT_CODE, new DbFieldMap(PROP_PRODUCT_CODE, "PRODCODE", "getProductCode", false));
        // Season is part of this table's key, so one product in one godown has a separate stock
        // row for each season.
        fieldMappings.put(PROP_SEASON, new DbFieldMap(PROP_SEASON, "SEASON", "getSeason", false));
        fieldMappings.put(PROP_OPENING_BAL, new DbFieldMap(PROP_OPENING_BAL, "OPENINGBALANCE", "getOpeningBal", true));
        fieldMappings.put(PROP_CLOSING_BAL, new DbFieldMap(PROP_CLOSING_BAL, "CLOSINGBALANCE", "getClosingBal", true));
        fieldMappings.put(PROP_LEVY_OPENING_BALANCE, new DbFieldMap(PROP_LEVY_OPENING_BALANCE, "LEVYOPBAL", "getLevyOpeningBalance", true));
        fieldMappings.put(PROP_LEVY_CLOSING_BALANCE, new DbFieldMap(PROP_LEVY_CLOSING_BALANCE, "LEVYCLBAL", "getLevyClosingBalance", true));
        fieldMappings.put(PROP_FREE_OPENING_BALANCE, new DbFieldMap(PROP_FREE_OPENING_BALANCE, "FREEOPBAL", "getFreeOpeningBalance", true));
        fieldMappings.put(PROP_FREE_CLOSING_BALANCE, new DbFieldMap(PROP_FREE_CLOSING_BALANCE, "FREECLBAL", "getFreeClosingBalance", true));
    }

    // Primary key field names
    private static final String[] primaryKeyNames = {
        PROP_GODOWN_NO, PROP_FACTORY_CODE, PROP_PRODUCT_CODE, PROP_SEASON
    };

    // instance variables
    private int godownNo;
    private String factoryCode;
    private String productCode;
    private String season;
    /**
     * Each balance is kept three ways (total, levy and free), each with an opening and a closing
     * value. Nothing in this class relates them to one another, so keeping them consistent is up
     * to the caller.
     */
    private double openingBal;
    private double closingBal;
    private double levyOpeningBalance;
    private double levyClosingBalance;
    private double freeOpeningBalance;
    private double freeClosingBalance;

    /**
     * Leaves strings null and every number at zero.
     */
    public SugarProductStock() {
    }

    public SugarProductStock(RowSet rsResults) {
        // Hands the row set to DMPersist's constructor, which decides how the columns reach these
        // fields.
        super(rsResults);
    }

    // INFRA METHODS
    public String[] getPrimaryKeyFields() {
        // Returns the shared array itself, in key order godown, factory, product, season.
        return primaryKeyNames;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        // Copies the ten names from the key list of fieldMappings into a fresh array on each call.
        List orderedKeys = fieldMappings.getOrderedKeyList();
        return (String[]) orderedKeys.toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalField) {
        // Expects one of the ten registered PROP_ names, because the lookup result is used
        // directly.
        DbFieldMap idxObj = (DbFieldMap) fieldMappings.get(logicalField);
        return idxObj.getDbColName();
    }

    public boolean isModifiable(String logicalField) {
        // False for the four key fields, true for the six balances.
        DbFieldMap idxObj = (DbFieldMap) fieldMappings.get(logicalField);
        return idxObj.isModifiable();
    }

    public String getGetterMethodFor(String logicalField) {
        DbFieldMap idxObj = (DbFieldMap) fieldMappings.get(logicalField);
        return idxObj.getGetterMethodName();
    }

    public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();
        if(logicalFields == null) {
            return null;
        }
        // Two threads may both build the map; the entries are identical, and the later assignment
        // replaces the earlier.
        if(reverseMappingCache == null) {
            HashMap map = new HashMap(logicalFields.length);
            for(int i = 0; i < logicalFields.length; i++) {
                String logicalField = logicalFields[i];
                String dbColName = getDbColumnFor(logicalField);
                // E.g. FREECLBAL -> FreeClosingBalance. The ten column names are distinct, so no
                // entry replaces another.
                map.put(dbColName, logicalField);
            }
            // Published only once complete, so readers of the volatile field see all ten entries.
            reverseMappingCache = map;
        }
        return reverseMappingCache;
    }

    // GETTERS & SETTERS    

    public int getGodownNo() {
        return godownNo;
    }

    public void setGodownNo(int godownNo) {
        this.godownNo = godownNo;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public double getOpeningBal() {
        return openingBal;
    }

    public void setOpeningBal(double openingBal) {
        this.openingBal = openingBal;
    }

    public double getClosingBal() {
        return closingBal;
    }

    public void setClosingBal(double closingBal) {
        this.closingBal = closingBal;
    }
    
    public double getLevyOpeningBalance() {
        return levyOpeningBalance;
    }

    public void setLevyOpeningBalance(double levyOpeningBalance) {
        this.levyOpeningBalance = levyOpeningBalance;
    }

    public double getLevyClosingBalance() {
        return levyClosingBalance;
    }

    public void setLevyClosingBalance(double levyClosingBalance) {
        this.levyClosingBalance = levyClosingBalance;
    }

    public double getFreeOpeningBalance() {
        return freeOpeningBalance;
    }

    public void setFreeOpeningBalance(double freeOpeningBalance) {
        this.freeOpeningBalance = freeOpeningBalance;
    }

    public double getFreeClosingBalance() {
        return freeClosingBalance;
    }

    /**
     * Like the other balance setters, stores the value as given, with no check against the opening
     * value or the other balances.
     */
    public void setFreeClosingBalance(double freeClosingBalance) {
        this.freeClosingBalance = freeClosingBalance;
    }
}
