/*
 * Maps a row of table CUSTKYCDOC to a bean in the same way as the other MaintainablePO bases in
 * this package. A static field map filled at class load ties each logical property to its column,
 * getter name and modifiable flag, and every lookup method reads from it. The key is bank, KYC
 * document type and document code, and those three are the only fields registered as not
 * modifiable. Three boolean flags record, per document, whether a number, an expiry date and a
 * place of issue are required.
 */
package dm.persist.mmaint;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class CustomerKycDocumentBase extends MaintainablePO {

   /**
    * Static and shared by all instances. Each value must be a DbFieldMap, since the lookups cast
    * to it.
    */
   private static DmHashArray fieldMaps = new DmHashArray();
   /**
    * Cache for getReverseMapping, filled on first use. It is volatile so that readers see a fully
    * built map.
    */
   private static volatile HashMap reverseMapping = null;

   public static final String TABLE_NAME = "CUSTKYCDOC";
   public static final String PROP_BANK = "Bank";
   public static final String PROP_KYC_DOC_TYPE = "KycDocType";
   public static final String PROP_CUST_TYPE = "CustType";
   public static final String PROP_DOC_CODE = "DocCode";
   public static final String PROP_DESC = "Desc";
   public static final String PROP_STATUS = "Status";
   public static final String PROP_ENTERED_DATE = "EnteredDate";
   public static final String PROP_NEED_EXPDATE = "NeedExpdate";
   public static final String PROP_NEED_DOC_NO = "NeedDocNo";
   public static final String PROP_NEED_ISSUE_PLACE = "NeedIssuePlace";

   static {
      // The entries flagged false are exactly the primary key fields BANK, KYCDOCTYPE and DOCCODE.
      // Note that Desc maps to the column DESCRIPTION, not DESC.
      fieldMaps.put( PROP_BANK, new DbFieldMap( PROP_BANK, "BANK", "getBank", false ));
      fieldMaps.put( PROP_KYC_DOC_TYPE, new DbFieldMap( PROP_KYC_DOC_TYPE, "KYCDOCTYPE", "getKycDocType", false ));   
      fieldMaps.put( PROP_CUST_TYPE, new DbFieldMap( PROP_CUST_TYPE, "CUSTTYPE", "getCustType", true ));    
      fieldMaps.put( PROP_DOC_CODE, new DbFieldMap( PROP_DOC_CODE, "DOCCODE", "getDocCode", false ));
      fieldMaps.put( PROP_DESC, new DbFieldMap( PROP_DESC, "DESCRIPTION", "getDesc", true ));
      fieldMaps.put( PROP_STATUS, new DbFieldMap( PROP_STATUS, "STATUS", "getStatus", true ));
      fieldMaps.put( PROP_ENTERED_DATE, new DbFieldMap( PROP_ENTERED_DATE, "ENTEREDDATE", "getEnteredDate", true ));
      fieldMaps.put( PROP_NEED_EXPDATE, new DbFieldMap( PROP_NEED_EXPDATE, "NEEDEXPDATE", "getNeedExpdate", true ));
      fieldMaps.put( PROP_NEED_DOC_NO, new DbFieldMap( PROP_NEED_DOC_NO, "NEEDDOCNO", "getNeedDocNo", true ));
      fieldMaps.put( PROP_NEED_ISSUE_PLACE, new DbFieldMap( PROP_NEED_ISSUE_PLACE, "NEEDISSUEPLACE", "getNeedIssuePlace", true ));
   }

   private String bank;
   private String kycDocType;
   private String custType;
   /**
    * A primitive int, so an unset code reads as 0; the subclass turns it into text for lookups.
    */
   private int docCode;
   private String desc;
   private String status;
   /**
    * This is java.sql.Date, the JDBC date type, not java.util.Date.
    */
   private Date enteredDate;
   /**
    * These primitive booleans default to false, so on a new bean each one reads false and the
    * subclass lookup shows it as Optional.
    */
   private boolean needExpdate;
   private boolean needDocNo;
   private boolean needIssuePlace;

   /**
    * A three-part key in this order; each property must also be registered in fieldMaps.
    */
   private static final String[] primaryKeyFields = {
      PROP_BANK,
      PROP_KYC_DOC_TYPE,
      PROP_DOC_CODE
   };

   public CustomerKycDocumentBase()
   {
      super();
   }

   public CustomerKycDocumentBase( RowSet rowSet )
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
      // Returns a new array on each call, in the order getOrderedKeyList gives.
      return (String[])fieldMaps.getOrderedKeyList().toArray( new String[0] );
   }

   public String getDbColumnFor( String logicalName )
   {
      // Expects a registered PROP_ name; for example, KycDocType gives KYCDOCTYPE.
      return (( DbFieldMap )fieldMaps.get( logicalName )).getDbColName();
   }

   public boolean isModifiable( String logicalName )
   {
      // Returns false for Bank, KycDocType and DocCode, and true otherwise.
      return (( DbFieldMap )fieldMaps.get( logicalName )).isModifiable();
   }

   public String getGetterMethodFor( String logicalName )
   {
      // Returns a method name such as getNeedDocNo, not a value. The boolean getters here use the
      // get prefix, so the registered names match them.
      return (( DbFieldMap )fieldMaps.get( logicalName )).getGetterMethodName();
   }

   /**
    * Turns column names back into logical names, for example ENTEREDDATE to EnteredDate. The map
    * is built once and the shared cached instance is returned after that.
    */
   public HashMap getReverseMapping()
   {
      String[] properties = getLogicalFields();
      if ( properties == null ){
         return null;
      }
      // Concurrent first calls may each build a map; the contents are identical, and the last
      // assignment stays.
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

   public String getKycDocType()
   {
      return kycDocType;
   }

   public void setKycDocType( String kycDocType )
   {
      this.kycDocType = kycDocType;
   }

   public String getCustType()
   {
      return custType;
   }

   public void setCustType( String custType )
   {
      this.custType = custType;
   }

   public int getDocCode()
   {
      return docCode;
   }

   public void setDocCode( int docCode )
   {
      this.docCode = docCode;
   }

   public String getDesc()
   {
      return desc;
   }

   public void setDesc( String desc )
   {
      this.desc = desc;
   }

   public String getStatus()
   {
      return status;
   }

   public void setStatus( String status )
   {
      this.status = status;
   }

   public Date getEnteredDate()
   {
      return enteredDate;
   }

   public void setEnteredDate( Date enteredDate )
   {
      this.enteredDate = enteredDate;
   }

   public boolean getNeedExpdate()
   {
      return needExpdate;
   }

   public void setNeedExpdate( boolean needExpdate )
   {
      this.needExpdate = needExpdate;
   }

   public boolean getNeedDocNo()
   {
      return needDocNo;
   }

   public void setNeedDocNo( boolean needDocNo )
   {
      this.needDocNo = needDocNo;
   }

   public boolean getNeedIssuePlace()
   {
      return needIssuePlace;
   }

   public void setNeedIssuePlace( boolean needIssuePlace )
   {
      this.needIssuePlace = needIssuePlace;
   }

}
