/*
 * Maps a row of table DMNDSNDRYAC, holding bank, branch, module, scheme, account number and an
 * account ISN, to a bean. A static field map filled at class load links each logical name to its
 * column, getter name and modifiable flag. The table, field, column, getter and reverse lookups
 * all read that one map. Unlike the KYC and BC bases, every field here is flagged modifiable and
 * the key array is empty.
 */
package dm.persist.mmaint;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class DemandSundryAccountBase extends MaintainablePO {

   /**
    * Shared by every instance; each value is a DbFieldMap, as the casts in the lookups assume.
    */
   private static DmHashArray fieldMaps = new DmHashArray();
   /**
    * Filled lazily by getReverseMapping and then reused by every instance. It is volatile so the
    * finished map is visible to other threads.
    */
   private static volatile HashMap reverseMapping = null;

   public static final String TABLE_NAME = "DMNDSNDRYAC";
   public static final String PROP_BANK = "Bank";
   public static final String PROP_BRANCH = "Branch";
   public static final String PROP_MODULE = "Module";
   public static final String PROP_SCHEME = "Scheme";
   public static final String PROP_ACCT_NO = "AcctNo";
   public static final String PROP_ACCT_ISN = "AcctIsn";

   static {
      // All six entries are flagged true, so isModifiable answers true for every registered field.
      // AcctNo maps to column ACCOUNTNO and AcctIsn to ACCOUNTISN.
      fieldMaps.put( PROP_BANK, new DbFieldMap( PROP_BANK, "BANK", "getBank", true ));
      fieldMaps.put( PROP_BRANCH, new DbFieldMap( PROP_BRANCH, "BRANCH", "getBranch", true ));
      fieldMaps.put( PROP_MODULE, new DbFieldMap( PROP_MODULE, "MODULE", "getModule", true ));
      fieldMaps.put( PROP_SCHEME, new DbFieldMap( PROP_SCHEME, "SCHEME", "getScheme", true ));
      fieldMaps.put( PROP_ACCT_NO, new DbFieldMap( PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true ));
      fieldMaps.put( PROP_ACCT_ISN, new DbFieldMap( PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", true ));
   }

   private String bank;
   private String branch;
   private String module;
   private String scheme;
   private String acctNo;
   /**
    * A primitive long, so an unset ISN reads as 0.
    */
   private long acctIsn;

   /**
    * Empty, so getPrimaryKeyFields returns a zero-length array for this table.
    */
   private static final String[] primaryKeyFields = {
   };

   public DemandSundryAccountBase()
   {
      super();
   }

   public DemandSundryAccountBase( RowSet rowSet )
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
      // Returns a new array per call, in the order getOrderedKeyList gives.
      return (String[])fieldMaps.getOrderedKeyList().toArray( new String[0] );
   }

   public String getDbColumnFor( String logicalName )
   {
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
    * Builds the column-to-property inverse of the field map, for example ACCOUNTISN back to
    * AcctIsn. It is built on the first call, cached in the static field and returned as that
    * shared map afterwards.
    */
   public HashMap getReverseMapping()
   {
      String[] properties = getLogicalFields();
      if ( properties == null ){
         return null;
      }
      // Threads racing through the first call may each build a map with the same six entries; the
      // later assignment stays.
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

   public String getModule()
   {
      return module;
   }

   public void setModule( String module )
   {
      this.module = module;
   }

   public String getScheme()
   {
      return scheme;
   }

   public void setScheme( String scheme )
   {
      this.scheme = scheme;
   }

   public String getAcctNo()
   {
      return acctNo;
   }

   public void setAcctNo( String acctNo )
   {
      this.acctNo = acctNo;
   }

   public long getAcctIsn()
   {
      return acctIsn;
   }

   public void setAcctIsn( long acctIsn )
   {
      this.acctIsn = acctIsn;
   }

}
