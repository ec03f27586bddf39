/*
 * Maps a row of SUGARPRODMST, keyed by product code and factory code, to a bean holding the
 * product name and bag weight. A static fieldMappings table, filled once at class load, feeds the
 * infra methods that give the column, modifiable flag and getter name for each logical property.
 * getReverseMapping caches the inverse column-to-property map after its first call. The class
 * extends MaintainablePO rather than DMPersist.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;
import java.util.List;

import javax.sql.RowSet;

/**
 * Persistence class for Sugar Product Master.
 * Stores the products of each factory.
 */
public abstract class SugarProductMasterBase extends MaintainablePO {

    /**
     * Private and static here, so SugarProductMaster, SugarProductMasterPopUp and any other
     * subclass all read this one table.
     */
    private static DmHashArray fieldMappings = new DmHashArray();
    /**
     * A single cache that also serves every subclass; it is null until getReverseMapping first
     * runs.
     */
    private static volatile HashMap reverseMappingCache = null;

    // Table name
    public static final String TABLE_NAME = "SUGARPRODMST";

    // Logical Attribute names
    public static final String PROP_PRODUCT_CODE = "ProductCode";
    public static final String PROP_PRODUCT_NAME = "ProductName";
    public static final String PROP_FACTORY_CODE = "FactoryCode";
    public static final String PROP_BAG_WEIGHT = "BagWeight";

    // mappings of all logical attributes to db column names
    static {
        // ProductCode and FactoryCode, the two key fields, are the only entries flagged false;
        // isModifiable reads the flag back. PRODCODE and FACTCODE match the column names used for
        // these properties in the invoice entry table.
        fieldMappings.put(PROP_PRODUCT_CODE, new DbFieldMap(PROP_PRODUCT_CODE, "PRODCODE", "getProductCode", false));
        fieldMappings.put(PROP_PRODUCT_NAME, new DbFieldMap(PROP_PRODUCT_NAME, "PRODNAME", "getProductName", true));
        fieldMappings.put(PROP_FACTORY_CODE, new DbFieldMap(PROP_FACTORY_CODE, "FACTCODE", "getFactoryCode", false));
        fieldMappings.put(PROP_BAG_WEIGHT, new DbFieldMap(PROP_BAG_WEIGHT, "BAGWEIGHT", "getBagWeight", true));
    }

    // Primary key field names
    private static final String[] primaryKeyNames = {
        PROP_PRODUCT_CODE, PROP_FACTORY_CODE
    };
    // instance variables
    private String productCode;
    private String productName;
    private String factoryCode;
    /**
     * Held as an int, unlike the double quantities of the invoice entry table, and it starts at 0
     * when unset.
     */
    private int bagWeight;
    
    public SugarProductMasterBase() {
    } 

    public SugarProductMasterBase(RowSet rsResults) {
        super(rsResults);
    }

    // INFRA METHODS
    public String[] getPrimaryKeyFields() {
        return primaryKeyNames;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        List orderedKeys = fieldMappings.getOrderedKeyList();
        return (String[]) orderedKeys.toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalField) {
        // The name must be one of the four PROP_ names above, because the lookup result is used
        // directly.
        DbFieldMap idxObj = (DbFieldMap) fieldMappings.get(logicalField);
        return idxObj.getDbColName();
    }

    public boolean isModifiable(String logicalField) {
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
        // Built once with four entries, e.g. PRODNAME -> ProductName and BAGWEIGHT -> BagWeight.
        // The same object is then returned on every call, so callers must not change it.
        if(reverseMappingCache == null) {
            HashMap map = new HashMap(logicalFields.length);
            for(int i = 0; i < logicalFields.length; i++) {
                String logicalField = logicalFields[i];
                String dbColName = getDbColumnFor(logicalField);
                map.put(dbColName, logicalField);
            }
            // Assigned only after the loop finishes, so the volatile field never exposes a
            // half-built map.
            reverseMappingCache = map;
        }
        return reverseMappingCache;
    }

    // GETTERS & SETTERS
    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public int getBagWeight() {
        return bagWeight;
    }

    public void setBagWeight(int bagWeight) {
        this.bagWeight = bagWeight;
    }
}
