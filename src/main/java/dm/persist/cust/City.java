/*
 * Maps rows of CITYMASTER to a bean holding a city code, name and pincode, and answers the same
 * metadata calls as the other persistent classes here. It does so through a static field map
 * filled at class load and a lazily cached map from column to property. The code is the only key
 * and the only entry registered with false, while name and pincode get true. Through
 * ISupportLookup it also presents a city as a lookup entry: a code, a description and one extra
 * display value, the pincode, with a matching localized header.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.common.TextUtil;
import dm.persist.common.DbFieldMap;
import dm.persist.common.ISupportLookup;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public class City extends MaintainablePO implements ISupportLookup{

    /**
     * Shared by every City instance; the static block below fills it once.
     */
    private static DmHashArray fieldMap = new DmHashArray();
        private static volatile HashMap reverseMapping = null;

        /* Metadata info */
        public static final String TABLE_NAME = "CITYMASTER";

        ////////////////////////////////////////////////////////////////
        ////////////// All the properties of the Entity. ///////////////
        ///////////////////////////////////////////////////////////////
        public static final String PROP_CITY_CODE = "CityCode";
        public static final String PROP_CITY_NAME = "CityName";
        public static final String PROP_PINCODE = "Pincode";

        /**
         * Single-field key: CityCode, stored in column CITYCODE.
         */
        private static final String primaryKeyFields[] = { PROP_CITY_CODE };

    static {
                fieldMap.put(PROP_CITY_CODE, new DbFieldMap(PROP_CITY_CODE, "CITYCODE", "getCityCode", false));
                fieldMap.put(PROP_CITY_NAME, new DbFieldMap(PROP_CITY_NAME, "CITYNAME", "getCityName", true));
                fieldMap.put(PROP_PINCODE, new DbFieldMap(PROP_PINCODE, "PINCODE", "getPincode", true));
            }

    ///////////////////////////////////////////////////////////////
    ////////// declare variables for each property. ////////////
    ///////////////////////////////////////////////////////////////

    private String cityCode;
    private String cityName;
    private String pincode;


    public City() {

    }

    public City(RowSet rs) {
        super(rs);
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    // This method provides information about the DB table and fields of the obj.
    ///////////////////////////////////////////////////////////////////////////////
    public String[] getPrimaryKeyFields() {
        // Returns the shared array, not a copy, so callers must not change its one element.
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        return (String[]) fieldMap.getOrderedKeyList().toArray(new String[] {});
    }

    public String getDbColumnFor(String logicalField) {
        return ((DbFieldMap) fieldMap.get(logicalField)).getDbColName();
    }

    public boolean isModifiable(String logicalField) {
        return ((DbFieldMap) fieldMap.get(logicalField)).isModifiable();
    }

    public String getGetterMethodFor(String logicalField) {
        return ((DbFieldMap) fieldMap.get(logicalField)).getGetterMethodName();
    }

    public HashMap getReverseMapping() {
        String[] fields = getLogicalFields();
        if (fields == null) {
            return null;
        }
        // Cached in a static field on the first call; for this class it maps CITYCODE to CityCode,
        // CITYNAME to CityName and PINCODE to Pincode.
        if (reverseMapping == null) {
            HashMap map =
                new HashMap(fields.length);
            for (int count = 0; count < fields.length; count++) {
                String tableField = fields[count];
                String dbColumnName = getDbColumnFor(tableField);
                map.put(dbColumnName, tableField);
            }
            reverseMapping = map;
        }
        return reverseMapping;
    }
    //////////////////////////////////////////////////////////////
    // Getter and Setter methods ///////////
    //////////////////////////////////////////////////////////////
    /**
     * @return Returns the cityCode.
     */
    public String getCityCode() {
        return cityCode;
    }
    /**
     * @param cityCode The cityCode to set.
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
    /**
     * @return Returns the cityName.
     */
    public String getCityName() {
        return cityName;
    }
    /**
     * @param cityName The cityName to set.
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
    /**
     * @return Returns the pincode.
     */
    public String getPincode() {
        return pincode;
    }
    /**
     * @param pincode The pincode to set.
     */
    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    /**
     * The lookup code is the city code, the same value that forms the key.
     */
    public String getLookupCode() {
        return this.getCityCode();
    }

    public String getLookupDesc() {
        return this.getCityName();
    }

    public Object[] getLookupAdditionalDisplay() {
        // Returns a fresh one-element array holding the pincode, which is null if never set; it
        // lines up at index 0 with the header from getAdditionalDataHeaders.
        return new Object[]{this.getPincode()};
    }

    public String[] getAdditionalDataHeaders() {
        // The header text comes from the localized label key pin.code, looked up on each call.
        return new String[]{TextUtil.getLocalizedLabel("pin.code")};
    }
}
