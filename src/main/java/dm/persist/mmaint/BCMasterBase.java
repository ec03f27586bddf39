/*
 * Maps a row of table PMJB_BCDETAILS to a bean. A static field map, filled once when the class
 * loads, ties each logical property name to its column, its getter's name and a modifiable flag.
 * Every lookup method below answers from that one map. Adding a column therefore needs four
 * matching pieces: a PROP_ constant, a map entry, a field, and a getter whose name matches the
 * entry. The class is abstract and must be subclassed to be instantiated.
 */
package dm.persist.mmaint;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class BCMasterBase extends MaintainablePO {

   /**
    * Static and shared by every instance, with the PROP_ names as keys. Each value must be a
    * DbFieldMap, because the lookups cast to it.
    */
   private static DmHashArray fieldMaps = new DmHashArray();
   /**
    * Built lazily by getReverseMapping and then reused by all instances. It is volatile, so a
    * thread that reads it as non-null also sees the fully filled map.
    */
   private static volatile HashMap reverseMapping = null;

   public static final String TABLE_NAME = "PMJB_BCDETAILS";
   public static final String PROP_BC_ID = "BcId";
   public static final String PROP_INSURANCE_COMP_ID = "InsuranceCompId";
   public static final String PROP_BC_NAME = "BcName";
   public static final String PROP_ADDRESS = "Address";
   public static final String PROP_COMP_PERSON_NAME = "CompPersonName";
   public static final String PROP_PHONE_NO = "PhoneNo";
   public static final String PROP_MOBILE_NO = "MobileNo";
   public static final String PROP_EMAIL_ID = "EmailId";
   public static final String PROP_BANK = "Bank";
   public static final String PROP_BRANCH = "Branch";   
   public static final String PROP_MODULE = "Module";
   public static final String PROP_SCHEME = "Scheme";   
   public static final String PROP_ACCT_NO = "AcctNo";

   static {
      // The fourth argument is what isModifiable returns. The three key columns BCID, INSCOID and
      // BANK are registered false and every other column true. Each getter name must match a real
      // method below, such as getBcId.
      fieldMaps.put( PROP_BC_ID, new DbFieldMap( PROP_BC_ID, "BCID", "getBcId", false ));
      fieldMaps.put( PROP_INSURANCE_COMP_ID, new DbFieldMap( PROP_INSURANCE_COMP_ID, "INSCOID", "getInsuranceCompId", false ));   
      fieldMaps.put( PROP_BC_NAME, new DbFieldMap( PROP_BC_NAME, "BCNAME", "getBcName", true ));
      fieldMaps.put( PROP_ADDRESS, new DbFieldMap( PROP_ADDRESS, "ADDRESS", "getAddress", true ));
      fieldMaps.put( PROP_COMP_PERSON_NAME, new DbFieldMap( PROP_COMP_PERSON_NAME, "COPERSONNAME", "getCompPersonName", true ));
      fieldMaps.put( PROP_PHONE_NO, new DbFieldMap( PROP_PHONE_NO, "PHONENO", "getPhoneNo", true ));
      fieldMaps.put( PROP_MOBILE_NO, new DbFieldMap( PROP_MOBILE_NO, "MOBILENO", "getMobileNo", true ));
      fieldMaps.put( PROP_EMAIL_ID, new DbFieldMap( PROP_EMAIL_ID, "EMAILID", "getEmailId", true ));
      fieldMaps.put( PROP_BANK, new DbFieldMap( PROP_BANK, "BANK", "getBank", false ));
      fieldMaps.put( PROP_BRANCH, new DbFieldMap( PROP_BRANCH, "BRANCH", "getBranch", true ));   
      fieldMaps.put( PROP_MODULE, new DbFieldMap( PROP_MODULE, "MODULE", "getModule", true ));
      fieldMaps.put( PROP_SCHEME, new DbFieldMap( PROP_SCHEME, "SCHEME", "getScheme", true ));
      fieldMaps.put( PROP_ACCT_NO, new DbFieldMap( PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true ));
      
   }

   private String bcId;
   private String insuranceCompId;
   private String bcName;
   private String address;
   private String compPersonName;
   private String phoneNo;
   /**
    * Held as a primitive long, so an unset mobile number reads as 0 rather than null, unlike the
    * String phone number.
    */
   private long mobileNo;
   private String emailId;
   private String bank;
   private String branch;
   private String module;
   private String scheme;
   private String acctNo;

   /**
    * A three-part key. Each entry names a fieldMaps entry registered as not modifiable, and
    * getPrimaryKeyFields returns this same array.
    */
   private static final String[] primaryKeyFields = {
      PROP_BC_ID,
      PROP_INSURANCE_COMP_ID,
      PROP_BANK      
   };

   public BCMasterBase()
   {
      super();
   }

   public BCMasterBase( RowSet rowSet )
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

   /**
    * Builds a fresh array on each call, in the order getOrderedKeyList gives.
    */
   public String[] getLogicalFields()
   {
      return (String[])fieldMaps.getOrderedKeyList().toArray( new String[0] );
   }

   /**
    * Expects one of the PROP_ names registered above. For example, BcName yields BCNAME and AcctNo
    * yields ACCOUNTNO.
    */
   public String getDbColumnFor( String logicalName )
   {
      return (( DbFieldMap )fieldMaps.get( logicalName )).getDbColName();
   }

   public boolean isModifiable( String logicalName )
   {
      return (( DbFieldMap )fieldMaps.get( logicalName )).isModifiable();
   }

   /**
    * Returns the getter's name as text, for example getEmailId for EmailId, not the field's value.
    */
   public String getGetterMethodFor( String logicalName )
   {
      return (( DbFieldMap )fieldMaps.get( logicalName )).getGetterMethodName();
   }

   /**
    * Inverts the field map, so a column such as ACCOUNTNO leads back to AcctNo. Callers receive
    * the shared cached map itself.
    */
   public HashMap getReverseMapping()
   {
      String[] properties = getLogicalFields();
      if ( properties == null ){
         return null;
      }
      // Threads making the first call at the same time may each build a map. The maps hold
      // identical entries, and the later assignment stays.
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

   public String getBcId()
   {
      return bcId;
   }
   public void setBcId(String bcId)
   {
      this.bcId = bcId;
   }
   public String getInsuranceCompId()
   {
      return insuranceCompId;
   }
   public void setInsuranceCompId(String insuranceCompId)
   {
      this.insuranceCompId = insuranceCompId;
   }
   public String getBcName()
   {
      return bcName;
   }
   public void setBcName(String bcName)
   {
      this.bcName = bcName;
   }
   public String getAddress()
   {
      return address;
   }
   public void setAddress(String address)
   {
      this.address = address;
   }
   public String getCompPersonName()
   {
      return compPersonName;
   }
   public void setCompPersonName(String compPersonName)
   {
      this.compPersonName = compPersonName;
   }
   public String getPhoneNo()
   {
      return phoneNo;
   }
   public void setPhoneNo(String phoneNo)
   {
      this.phoneNo = phoneNo;
   }
   public long getMobileNo()
   {
      return mobileNo;
   }
   public void setMobileNo(long mobileNo)
   {
      this.mobileNo = mobileNo;
   }
   public String getEmailId()
   {
      return emailId;
   }
   public void setEmailId(String emailId)
   {
      this.emailId = emailId;
   }
   public String getBank()
   {
      return bank;
   }
   public void setBank(String bank)
   {
      this.bank = bank;
   }
   public String getBranch()
   {
      return branch;
   }
   public void setBranch(String branch)
   {
      this.branch = branch;
   }
   public String getModule()
   {
      return module;
   }
   public void setModule(String module)
   {
      this.module = module;
   }
   public String getScheme()
   {
      return scheme;
   }
   public void setScheme(String scheme)
   {
      this.scheme = scheme;
   }
   public String getAcctNo()
   {
      return acctNo;
   }
   public void setAcctNo(String acctNo)
   {
      this.acctNo = acctNo;
   }
      
}
