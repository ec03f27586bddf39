/*
 * Maps one COSTOFPROJECT row to a maintainable persistent object by pairing plain value fields
 * with a static metadata map. The static block registers each logical property name with its
 * database column, getter method name and a modifiable flag. The overridden metadata methods all
 * read that one shared map, so every instance describes the table the same way. getReverseMapping
 * inverts the map lazily so column names can be turned back into property names. The six key
 * columns are flagged non-modifiable, while slab amount, unit of measure and per unit are flagged
 * modifiable.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public class CostOfProject extends MaintainablePO{
       /**
        * Shared by all instances and filled only in the static block, so it holds one entry per
        * PROP_ constant before any object exists.
        */
       private static DmHashArray fieldMap = new DmHashArray();
       /**
        * Cached column-to-property map shared by all instances; volatile so a thread that sees it
        * non-null also sees the finished map.
        */
       private static volatile HashMap reverseMapping = null;

       public static final String TABLE_NAME = "COSTOFPROJECT";

       public static final String PROP_BANK = "Bank";

       public static final String PROP_VILLAGE_CODE = "VillageCode";

       public static final String PROP_LAND_CODE = "LandCode";

       public static final String PROP_CROP_CODE = "CropCode";

       public static final String PROP_MIS_CODE = "MisCode";

       public static final String PROP_SUB_CODE = "SubCode";

       public static final String PROP_SLAB_AMT = "SlabAmt";

       public static final String PROP_UNIT_OF_MEASURE = "UnitOfMeasure";

       public static final String PROP_PER_UNIT = "PerUnit";

       /**
        * Exactly the six entries registered below with modifiable set to false.
        */
       private static final String[] primaryKeyFields =
       {
           "Bank","VillageCode","LandCode","CropCode","MisCode","SubCode"
       };
       private String bank;
       private long villageCode;
       private int landCode;
       private int cropCode;
       private String misCode;
       private String subCode;
       private double slabAmt;
       private String unitOfMeasure;
       private String perUnit;

       static {
           /*
            * (logical_name,db_column_name,getter_method,modifiable)
            */
           fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
                   "getBank", false));
           // Getter names in these entries must match the accessor method names exactly, because
           // getGetterMethodFor hands out these strings and the map is their only link to the
           // methods.
           fieldMap.put(PROP_VILLAGE_CODE, new DbFieldMap(PROP_VILLAGE_CODE,
                   "VILLAGECODE", "getVillageCode", false));
           fieldMap.put(PROP_LAND_CODE, new DbFieldMap(PROP_LAND_CODE,
                   "LANDCODE", "getLandCode", false));
           fieldMap.put(PROP_CROP_CODE, new DbFieldMap(PROP_CROP_CODE,
                   "CROPCODE", "getCropCode", false));
           fieldMap.put(PROP_MIS_CODE, new DbFieldMap(PROP_MIS_CODE,
                   "MISCODE", "getMisCode", false));
           fieldMap.put(PROP_SUB_CODE, new DbFieldMap(PROP_SUB_CODE,
                   "SUBCODE", "getSubCode", false));
           // Only this entry and the two after it are marked modifiable, so isModifiable returns
           // true for SlabAmt, UnitOfMeasure and PerUnit and false for every key property.
           fieldMap.put(PROP_SLAB_AMT, new DbFieldMap(PROP_SLAB_AMT,
                   "SLABAMT", "getSlabAmt", true));
           fieldMap.put(PROP_UNIT_OF_MEASURE, new DbFieldMap(
                   PROP_UNIT_OF_MEASURE, "UNITOFMEASURE", "getUnitOfMeasure",
                   true));
           fieldMap.put(PROP_PER_UNIT, new DbFieldMap(PROP_PER_UNIT,
                   "PERUNIT", "getPerUnit", true));
       }

       public CostOfProject() {
           super();
       }

       public CostOfProject(RowSet rs) {
           super(rs);
       }

       public String[] getPrimaryKeyFields() {
           return primaryKeyFields;
       }

       public String getTableName() {
           return TABLE_NAME;
       }

       public String[] getLogicalFields() {
           // Returns the keys in the order getOrderedKeyList gives, and a fresh array each call.
           return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
       }

       /**
        * The logical name must be one of the PROP_ values, since the lookup result is cast and
        * used without a null check.
        */
       public String getDbColumnFor(String logicalName) {
           return ((DbFieldMap) fieldMap.get(logicalName)).getDbColName();
       }

       public boolean isModifiable(String logicalName) {
           return ((DbFieldMap) fieldMap.get(logicalName)).isModifiable();
       }

       public String getGetterMethodFor(String logicalName) {
           return ((DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
       }

       /**
        * Builds the inverse once, for example "SLABAMT" to "SlabAmt" and "VILLAGECODE" to
        * "VillageCode", then keeps returning that cached map.
        */
       public HashMap getReverseMapping() {
           String[] fields = getLogicalFields();
           if (fields == null) {
               return null;
           }

           // Two threads reaching this check at the same time may each build a map; each
           // assignment replaces the field with one holding the same entries.
           if (reverseMapping == null) {
               HashMap map = new HashMap(fields.length);
               for (int i = 0; i < fields.length; i++) {
                   String logicalName = fields[i];
                   String dbCol = getDbColumnFor(logicalName);
                   map.put(dbCol, logicalName);
               }
               reverseMapping = map;
           }
           // The shared cached instance is returned, so a change a caller makes to it is seen by
           // every later caller.
           return reverseMapping;
       }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public long getVillageCode() {
        return villageCode;
    }

    public void setVillageCode(long villageCode) {
        this.villageCode = villageCode;
    }

    /**
     * Land and crop codes are int and the village code is long, so numeric key parts that were
     * never set read as 0.
     */
    public int getLandCode() {
        return landCode;
    }

    public void setLandCode(int landCode) {
        this.landCode = landCode;
    }

    public int getCropCode() {
        return cropCode;
    }

    public void setCropCode(int cropCode) {
        this.cropCode = cropCode;
    }

    public String getMisCode() {
        return misCode;
    }

    public void setMisCode(String misCode) {
        this.misCode = misCode;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public double getSlabAmt() {
        return slabAmt;
    }

    public void setSlabAmt(double slabAmt) {
        this.slabAmt = slabAmt;
    }

    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    public String getPerUnit() {
        return perUnit;
    }

    public void setPerUnit(String perUnit) {
        this.perUnit = perUnit;
    }




}
