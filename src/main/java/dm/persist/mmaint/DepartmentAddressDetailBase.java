/*
 * Maps a row of table DEPTADRDTL, a department's address under a bank and branch, to a bean. A
 * static field map filled at class load ties each of the seven logical names to its column, getter
 * name and modifiable flag. The lookup methods read that map, and getReverseMapping inverts it
 * once into a cached column-to-property map. Every field is modifiable and no primary key fields
 * are declared.
 */
package dm.persist.mmaint;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class DepartmentAddressDetailBase extends MaintainablePO {

   /**
    * Static, shared by all instances and filled only in the static block below; the lookups cast
    * each value to DbFieldMap.
    */
   private static DmHashArray  fieldMaps = new DmHashArray  ();
   /**
    * Lazily built cache for getReverseMapping. It is volatile so that threads reading it after the
    * assignment see the filled map.
    */
   private static volatile HashMap reverseMapping = null;

   public static final String TABLE_NAME = "DEPTADRDTL";
   public static final String PROP_BANK = "Bank";
   public static final String PROP_BRANCH = "Branch";
   public static final String PROP_DEPARTMENT = "Department";
   public static final String PROP_ADDR1 = "Addr1";
   public static final String PROP_ADDR2 = "Addr2";
   public static final String PROP_CITY = "City";
   public static final String PROP_PIN_CODE = "PinCode";

   static {
      // Each of the seven entries is flagged true. Property and column names here differ only in
      // letter case, such as PinCode and PINCODE.
      fieldMaps.put( PROP_BANK, new DbFieldMap( PROP_BANK, "BANK", "getBank", true ));
      fieldMaps.put( PROP_BRANCH, new DbFieldMap( PROP_BRANCH, "BRANCH", "getBranch", true ));
      fieldMaps.put( PROP_DEPARTMENT, new DbFieldMap( PROP_DEPARTMENT, "DEPARTMENT", "getDepartment", true ));
      fieldMaps.put( PROP_ADDR1, new DbFieldMap( PROP_ADDR1, "ADDR1", "getAddr1", true ));
      fieldMaps.put( PROP_ADDR2, new DbFieldMap( PROP_ADDR2, "ADDR2", "getAddr2", true ));
      fieldMaps.put( PROP_CITY, new DbFieldMap( PROP_CITY, "CITY", "getCity", true ));
      fieldMaps.put( PROP_PIN_CODE, new DbFieldMap( PROP_PIN_CODE, "PINCODE", "getPinCode", true ));
   }

   private String bank;
   private String branch;
   private String department;
   private String addr1;
   private String addr2;
   private String city;
   /**
    * Held as a String, so leading zeros in a pin code are kept.
    */
   private String pinCode;

   /**
    * Empty key list, so getPrimaryKeyFields returns a zero-length array.
    */
   private static final String[] primaryKeyFields = {
   };

   public DepartmentAddressDetailBase()
   {
      super();
   }

   public DepartmentAddressDetailBase( RowSet rowSet )
   {
      super( rowSet );
   }

   public String[] getPrimaryKeyFields()
   {
      return primaryKeyFields;
   }

   public String getTableName()
   {
      return TABLE_NAME;
   }

   public String[] getLogicalFields()
   {
      // Returns a fresh array per call, ordered as getOrderedKeyList returns.
      return (String[])fieldMaps.getOrderedKeyList().toArray( new String[0] );
   }

   public String getDbColumnFor( String logicalName )
   {
      // Expects a registered PROP_ name; for example, Addr2 gives ADDR2.
      return (( DbFieldMap )fieldMaps.get( logicalName )).getDbColName();
   }

   public boolean isModifiable( String logicalName )
   {
      return (( DbFieldMap )fieldMaps.get( logicalName )).isModifiable();
   }

   public String getGetterMethodFor( String logicalName )
   {
      return (( DbFieldMap )fieldMaps.get( logicalName )).getGetterMethodName();
   }

   /**
    * Builds the inverse map on the first call, sized to the seven properties, for example PINCODE
    * back to PinCode. Every later call returns the cached shared map.
    */
   public HashMap getReverseMapping()
   {
      String[] properties = getLogicalFields();
      if ( properties == null ){
         return null;
      }
      // Concurrent first callers may each build an identical map; whichever assignment comes last
      // stays.
      if ( reverseMapping == null ) {
         HashMap map = new HashMap( properties.length );
         for ( int i = 0; i < properties.length; i++ ) {
            String logicalName = properties[ i ];
            String columnName = getDbColumnFor( logicalName );
            map.put( columnName, logicalName );
         }
         reverseMapping = map;
      }
      return reverseMapping;
   }

   public String getBank()
   {
      return bank;
   }

   public void setBank( String bank )
   {
      this.bank = bank;
   }

   public String getBranch()
   {
      return branch;
   }

   public void setBranch( String branch )
   {
      this.branch = branch;
   }

   public String getDepartment()
   {
      return department;
   }

   public void setDepartment( String department )
   {
      this.department = department;
   }

   public String getAddr1()
   {
      return addr1;
   }

   public void setAddr1( String addr1 )
   {
      this.addr1 = addr1;
   }

   public String getAddr2()
   {
      return addr2;
   }

   public void setAddr2( String addr2 )
   {
      this.addr2 = addr2;
   }

   public String getCity()
   {
      return city;
   }

   public void setCity( String city )
   {
      this.city = city;
   }

   public String getPinCode()
   {
      return pinCode;
   }

   public void setPinCode( String pinCode )
   {
      this.pinCode = pinCode;
   }

}
