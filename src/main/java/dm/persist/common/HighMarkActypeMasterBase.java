/*
 * Maps a HIGHMARKACTYPEMASTER row, keyed by bank and highmark code, onto a bean and describes its
 * four columns through a static registry of property name, column name and getter name. The lookup
 * methods read that registry. getReverseMapping inverts it once into a static column-to-property
 * map shared by every instance. HighMarkActypeMaster builds on this class to serve rows as lookup
 * entries.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class HighMarkActypeMasterBase extends DMPersist {
    private static DmHashArray fieldMaps = new DmHashArray();

    private static volatile HashMap reverseMapping = null;

    public static final String TABLE_NAME = "HIGHMARKACTYPEMASTER";

    public static final String PROP_BANK = "Bank";

    public static final String PROP_HIGHMARK_CODE = "HighmarkCode";

    public static final String PROP_DESC = "Desc";

    public static final String PROP_CIBIL_TYPE = "CibilType";
    static {
        // The key properties Bank and HighmarkCode are registered with false as the last argument,
        // and Desc and CibilType with true. Desc is stored in the DESCRIPTION column.
        fieldMaps.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank",
                false));
        fieldMaps.put(PROP_HIGHMARK_CODE, new DbFieldMap(PROP_HIGHMARK_CODE,
                "HIGHMARKCODE", "getHighmarkCode", false));
        fieldMaps.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION",
                "getDesc", true));
        fieldMaps.put(PROP_CIBIL_TYPE, new DbFieldMap(PROP_CIBIL_TYPE,
                "CIBILTYPE", "getCibilType", true));
    }

    /**
     * The trailing comma adds no element; the key is the two properties bank and highmark code.
     */
    private static final String[] primaryKeyNames = {PROP_BANK,
            PROP_HIGHMARK_CODE,};

    private String bank;

    private String highmarkCode;

    private String desc;

    private String cibilType;

    public HighMarkActypeMasterBase() {
        super();
    }

    public HighMarkActypeMasterBase(RowSet pRowSet) {
        super(pRowSet);
    }

    public String[] getPrimaryKeyFields() {
        return primaryKeyNames;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        return (String[]) fieldMaps.getOrderedKeyList().toArray(
                new String[] {});
    }

    /**
     * Expects a PROP_ constant; for example, CibilType yields CIBILTYPE.
     */
    public String getDbColumnFor(String dbField) {
        return ((DbFieldMap) fieldMaps.get(dbField)).getDbColName();
    }

    public boolean isModifiable(String dbField) {
        return ((DbFieldMap) fieldMaps.get(dbField)).isModifiable();
    }

    public String getGetterMethodFor(String dbField) {
        return ((DbFieldMap) fieldMaps.get(dbField)).getGetterMethodName();
    }

    /**
     * The first call builds the map from the four registered fields, for example DESCRIPTION to
     * Desc, and stores it. Concurrent first calls may each build one with identical entries, and
     * later calls return the cached map.
     */
    public HashMap getReverseMapping() {
        String[] fields = getLogicalFields();
        String field = null;
        if (fields == null) {
            return null;
        }
        if (reverseMapping == null) {
            HashMap map = new HashMap(fields.length);
            for (int i = 0; i < fields.length; i++) {
                field = fields[i];
                String dbcol = getDbColumnFor(field);
                map.put(dbcol, field);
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

    public String getHighmarkCode() {
        return highmarkCode;
    }

    public void setHighmarkCode(String highmarkCode) {
        this.highmarkCode = highmarkCode;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCibilType() {
        return cibilType;
    }

    public void setCibilType(String cibilType) {
        this.cibilType = cibilType;
    }
}
