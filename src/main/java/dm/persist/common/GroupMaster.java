/*
 * Maps a GROUPMASTER row, keyed by bank and group code, onto a bean and describes its columns
 * through a static registry of property, column and getter names. It extends DMPersist directly,
 * with no separate base class, so the registry, the lookup methods and the column fields all live
 * here. getReverseMapping inverts the registry on first use and caches the column-to-property map
 * in a static field shared by all instances.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;

import java.util.HashMap;

import javax.sql.RowSet;

public class GroupMaster extends DMPersist {
    private static DmHashArray fieldMaps = new DmHashArray();

    private static volatile HashMap reverseMapping = null;

    public static final String TABLE_NAME = "GROUPMASTER";

    public static final String PROP_BANK = "Bank";

    public static final String PROP_GROUP_CODE = "GroupCode";

    public static final String PROP_GROUP_DESC = "GroupDesc";

    public static final String PROP_DEFAULT_MENU_CODE = "DefaultMenuCode";
    static {
        // The two key properties are registered with false as the last argument; GroupDesc and
        // DefaultMenuCode are registered with true. GroupDesc is stored in the GROUPDESCRIPTION
        // column.
        fieldMaps.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank",
                false));
        fieldMaps.put(PROP_GROUP_CODE, new DbFieldMap(PROP_GROUP_CODE,
                "GROUPCODE", "getGroupCode", false));
        fieldMaps.put(PROP_GROUP_DESC, new DbFieldMap(PROP_GROUP_DESC,
                "GROUPDESCRIPTION", "getGroupDesc", true));
        fieldMaps.put(PROP_DEFAULT_MENU_CODE, new DbFieldMap(
                PROP_DEFAULT_MENU_CODE, "DEFAULTMENUCODE",
                "getDefaultMenuCode", true));
    }

    /**
     * The trailing comma is legal in a Java array initializer and adds no element, so the key has
     * exactly two parts.
     */
    private static final String[] primaryKeyNames = {PROP_BANK, PROP_GROUP_CODE,};

    private String bank;

    private String groupCode;

    private String groupDesc;

    private String defaultMenuCode;

    public GroupMaster() {
        super();
    }

    public GroupMaster(RowSet pRowSet) {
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
     * The first call walks the four logical fields and maps each column to its property, for
     * example DEFAULTMENUCODE to DefaultMenuCode. Racing first calls may build the map twice, with
     * identical results, and later calls return the cached map.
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

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public String getDefaultMenuCode() {
        return defaultMenuCode;
    }

    public void setDefaultMenuCode(String defaultMenuCode) {
        this.defaultMenuCode = defaultMenuCode;
    }
}
