/*
 * Maps asset-code rows onto the ASSETCODES table, pairing a bank and an asset code with a
 * description. A static map filled at class load gives each of the three properties its column,
 * getter name and modifiable flag. The lookup methods read that map, and getReverseMapping caches
 * the column-to-property inverse in a static field shared by all instances.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public class AssetCode extends MaintainablePO {
    private static DmHashArray map = new DmHashArray();
    private static volatile HashMap reverseMapping = null;

    public static final String TABLE_NAME = "ASSETCODES";

    public static final String PROP_BANK = "Bank";
    public static final String PROP_ASSET_CODE = "AssetCode";
    public static final String PROP_ASSET_DESC = "AssetDesc";

    /**
     * Keyed by bank plus asset code, so one code may recur across banks.
     */
    private static final String[] primaryKeyFields = new String[] {PROP_BANK, PROP_ASSET_CODE};

    private String bank;
    private String assetCode;
    private String assetDesc;

    static {
        // False here and for ASSETCODE, so only the description is marked modifiable.
        map.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));

        map.put(PROP_ASSET_CODE, new DbFieldMap(PROP_ASSET_CODE, "ASSETCODE", "getAssetCode", false));
        // AssetDesc is stored in ASSETDESCRIPTION, and the reverse map turns ASSETDESCRIPTION back
        // into AssetDesc.
        map.put(PROP_ASSET_DESC, new DbFieldMap(PROP_ASSET_DESC, "ASSETDESCRIPTION", "getAssetDesc", true));
    }

    public AssetCode() {
    }

    public AssetCode(RowSet rs) {
        super(rs);
    }

    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        return (String[]) map.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalColName) {
        // Assumes the name is one of the three PROP_ constants above.
        return ((DbFieldMap) map.get(logicalColName)).getDbColName();
    }

    public boolean isModifiable(String logicalColName) {
        return ((DbFieldMap) map.get(logicalColName)).isModifiable();
    }

    public String getGetterMethodFor(String logicalColName) {
        return ((DbFieldMap) map.get(logicalColName)).getGetterMethodName();
    }

    /**
     * Two threads calling at once may each build a map, but both hold the same three pairs and the
     * last store wins.
     */
    public HashMap getReverseMapping() {
        String[] logicalCol = getLogicalFields();
        if (logicalCol == null)
            return null;
        if (reverseMapping == null) {
            HashMap map = new HashMap(logicalCol.length);
            for (int i = 0; i < logicalCol.length; i++) {
                String col = logicalCol[i];
                String dbCol = getDbColumnFor(col);
                map.put(dbCol, col);
            }
            // Assigned after the loop, so readers never see a partial map.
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

    public String getAssetCode() {
        return assetCode;
    }

    public void setAssetCode(String assetCode) {
        this.assetCode = assetCode;
    }

    public String getAssetDesc() {
        return assetDesc;
    }

    public void setAssetDesc(String assetDesc) {
        this.assetDesc = assetDesc;
    }
}
