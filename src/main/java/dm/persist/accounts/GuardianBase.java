package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Base class for the {@link Guardian} entity.
 * All fields of this class correspond to the fields in the Logical mapping for this entity.
 */
public abstract class GuardianBase extends DMPersist
{
   /** Logical field name to DbFieldMap mapping */
   private static DmHashArray fieldMaps = new DmHashArray();
   
   /** DB column name to logical field name mapping */
   private static volatile HashMap reverseMapping = null;
               
   /** Database table name */
   public static final String TABLE_NAME = "ACMINORS";
   
   /** The bank. */
   public static final String PROP_BANK = "Bank";
   
   /** The branch. */
   public static final String PROP_BRANCH = "Branch";
   
   /** The module. */
   public static final String PROP_MODULE = "Module";
   
   /** The scheme. */
   public static final String PROP_SCHEME = "Scheme";
   
   /** The account number. */
   public static final String PROP_ACCT_NO = "AcctNo";
   
   /** The account isn. */
   public static final String PROP_ACCT_ISN = "AcctIsn";
   
   /** The  date of birth. */
   public static final String PROP_DATE_OF_BIRTH = "DateOfBirth";
   
   /** The  nature of guardian. */
   public static final String PROP_NATURE_OF_GUARDIAN = "NatureOfGuardian";
   
   /** The court order date. */
   public static final String PROP_COURT_ORDER_DATE = "CourtOrderDate";
   
   /** The reference. */
   public static final String PROP_REFERENCE = "Reference";
   
   /** The guardian title. */
   public static final String PROP_GUARDIAN_TITLE = "GuardianTitle";
   
   /** The guardian name. */
   public static final String PROP_GUARDIAN_NAME = "GuardianName";
   
   /** The relation. */
   public static final String PROP_RELATION = "Relation";
   
   /** The source of funds. */
   public static final String PROP_SOURCE_OF_FUNDS = "SourceOfFunds";
   
   /** The guardian Isn. */
   public static final String PROP_GUARDIAN_ISN = "GuardianIsn";
   
   
   /** Primary key logical field name array */
   private static final String[] primaryKeyFields = 
   {
       "AcctIsn"
   };
      
   private String bank;
   
   private String branch;
   
   private String module;
   
   private String scheme;
   
   private String acctNo;
   
   /**
    * This is a primitive long, so an unset acctIsn reads as 0, not null.
    */
   private long acctIsn;
   
   private Date dateOfBirth;
   
   private String natureOfGuardian;
   
   private Date courtOrderDate;
   
   private String reference;
   
   private String guardianTitle;
   
   private String guardianName;
   
   private String relation;
   
   private String sourceOfFunds;
   
   /**
    * This is a primitive long, so an unset guardianIsn reads as 0, not null.
    */
   private long guardianIsn;
      
   // Setup mappings
   static
   {
      // This block runs once, when the class loads, and fills the one map that every instance
      // shares. Each third argument must match a getter below exactly, because getGetterMethodFor
      // hands that string out. Renaming a getter without updating its string breaks any lookup by
      // name. Column names do not always follow the property: AcctNo maps to ACCOUNTNO, AcctIsn to
      // ACCOUNTISN and CourtOrderDate to COURTORDERDT.
      fieldMaps.put( PROP_BANK, new DbFieldMap( PROP_BANK, "BANK", "getBank", true ) );
      fieldMaps.put( PROP_BRANCH, new DbFieldMap( PROP_BRANCH, "BRANCH", "getBranch", true ) );
      fieldMaps.put( PROP_MODULE, new DbFieldMap( PROP_MODULE, "MODULE", "getModule", true ) );
      fieldMaps.put( PROP_SCHEME, new DbFieldMap( PROP_SCHEME, "SCHEME", "getScheme", true ) );
      fieldMaps.put( PROP_ACCT_NO, new DbFieldMap( PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true ) );
      // AcctIsn is the only field given false for modifiable, so isModifiable reports it fixed. It
      // is also the sole name in primaryKeyFields.
      fieldMaps.put( PROP_ACCT_ISN, new DbFieldMap( PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", false ) );
      fieldMaps.put( PROP_DATE_OF_BIRTH, new DbFieldMap( PROP_DATE_OF_BIRTH, "DATEOFBIRTH", "getDateOfBirth", true ) );
      fieldMaps.put( PROP_NATURE_OF_GUARDIAN, new DbFieldMap( PROP_NATURE_OF_GUARDIAN, "NATUREOFGUARDIAN", "getNatureOfGuardian", true ) );
      fieldMaps.put( PROP_COURT_ORDER_DATE, new DbFieldMap( PROP_COURT_ORDER_DATE, "COURTORDERDT", "getCourtOrderDate", true ) );
      fieldMaps.put( PROP_REFERENCE, new DbFieldMap( PROP_REFERENCE, "REFERENCE", "getReference", true ) );
      fieldMaps.put( PROP_GUARDIAN_TITLE, new DbFieldMap( PROP_GUARDIAN_TITLE, "GUARDIANTITLE", "getGuardianTitle", true ) );
      fieldMaps.put( PROP_GUARDIAN_NAME, new DbFieldMap( PROP_GUARDIAN_NAME, "GUARDIANNAME", "getGuardianName", true ) );
      fieldMaps.put( PROP_RELATION, new DbFieldMap( PROP_RELATION, "RELATION", "getRelation", true ) );
      fieldMaps.put( PROP_SOURCE_OF_FUNDS, new DbFieldMap( PROP_SOURCE_OF_FUNDS, "SOURCEOFFUNDS", "getSourceOfFunds", true ) );
      fieldMaps.put( PROP_GUARDIAN_ISN, new DbFieldMap( PROP_GUARDIAN_ISN, "GUARDIANISN", "getGuardianIsn", true ) );
   }
   
   /**
    * Instantiates a new GuardianBase.
    */
   public GuardianBase()
   {
      // default constructor
   }
   
   /**
    * @param rowSet - The table row as a row set object.
    */
   public GuardianBase(RowSet rowSet)
   {
      // Reading the row is left to DMPersist; this class adds no handling of its own.
      super(rowSet);
   }

   /**
    * @return Primary Key fields
    */
   public String[] getPrimaryKeyFields()
   {
      // This returns the shared static array itself, not a copy. Writing into it changes the key
      // list for every instance.
      return primaryKeyFields;
   }

   /**
    * Get the physical table name.
    * @return Table name
    */
   public String getTableName()
   {
      // The table name ACMINORS differs from the class name, so search for the constant, not the
      // class, when tracing table use.
      return TABLE_NAME;
   }
   
   /**
    * @return Logical Fields
    */
   public String[] getLogicalFields()
   {
      // A new array is built from the static map on each call, in the order getOrderedKeyList
      // gives. For this class it holds the 15 names put in the static block.
      return (String[])( fieldMaps.getOrderedKeyList().toArray( new String[0] ) );
   }
   
   /**
    * Get DB field name for a given logical field name, as specified
    * by the mapping for this entity.
    * @param aLogicalFieldName Logical field name
    * @return DB field name for the logical field name specified
    */
   public String getDbColumnFor( String aLogicalFieldName )
   {
      // Only names put in the static block have an entry, and nothing checks the name before the
      // cast and call. Callers should pass one of the PROP_ constants.
      return ((DbFieldMap)fieldMaps.get( aLogicalFieldName )).getDbColName();
   }

   /**
    * @param aLogicalFieldName Logical field name
    * @return True if the field is modifiable through config
    */
   public boolean isModifiable( String aLogicalFieldName )
   {
      // The same lookup rule as getDbColumnFor applies: pass one of the PROP_ constants.
      return ((DbFieldMap)fieldMaps.get( aLogicalFieldName )).isModifiable();
   }

   /**
    * @return Getter method name
    */
   public String getGetterMethodFor( String aLogicalFieldName )
   {
      // The same lookup rule applies. The returned string is the third argument from the static
      // block.
      return ((DbFieldMap)fieldMaps.get( aLogicalFieldName )).getGetterMethodName();
   }

   /**
    * @return Reverse mapping of DB column names to logical fields
    */
   public HashMap getReverseMapping()
   {
      String[] lFields = getLogicalFields();
      
      if ( lFields == null )
         return null;
      
      // The map is built on the first call and kept in a static field. Every instance and every
      // later call get the same map object, so a change a caller makes to it stays for the whole
      // class. Example: key ACCOUNTNO maps back to AcctNo, and key COURTORDERDT to CourtOrderDate.
      if ( reverseMapping == null )
      {
         HashMap map = new HashMap( lFields.length );
         
         String lDbColName = null;
         String lLogicalField = null;
         
         for ( int i = 0; i < lFields.length; i++ )
         {
            lLogicalField = lFields[i];
            lDbColName = getDbColumnFor( lLogicalField );
            // Keys are column names. If two logical fields ever shared a column, HashMap.put would
            // keep the later field and drop the earlier one.
            map.put( lDbColName, lLogicalField );
         }
         reverseMapping = map;
      }
      return reverseMapping;
   }
    
   /** 
    * Getter method for BANK
    *    
    * @return bank 
    */
   public String getBank()
   {
      return this.bank;
   }
  
   /** 
    * Setter method for BANK
    *    
    * @param aBank 
    */
   public void setBank( String aBank )
   {
      this.bank = aBank;
   }   
    
   /** 
    * Getter method for BRANCH
    *    
    * @return branch 
    */
   public String getBranch()
   {
      return this.branch;
   }
  
   /** 
    * Setter method for BRANCH
    *    
    * @param aBranch 
    */
   public void setBranch( String aBranch )
   {
      this.branch = aBranch;
   }   
    
   /** 
    * Getter method for MODULE
    *    
    * @return module 
    */
   public String getModule()
   {
      return this.module;
   }
  
   /** 
    * Setter method for MODULE
    *    
    * @param aModule 
    */
   public void setModule( String aModule )
   {
      this.module = aModule;
   }   
    
   /** 
    * Getter method for SCHEME
    *    
    * @return scheme 
    */
   public String getScheme()
   {
      return this.scheme;
   }
  
   /** 
    * Setter method for SCHEME
    *    
    * @param aScheme 
    */
   public void setScheme( String aScheme )
   {
      this.scheme = aScheme;
   }   
    
   /** 
    * Getter method for ACCOUNTNO
    *    
    * @return acctNo 
    */
   public String getAcctNo()
   {
      return this.acctNo;
   }
  
   /** 
    * Setter method for ACCOUNTNO
    *    
    * @param anAcctNo 
    */
   public void setAcctNo( String anAcctNo )
   {
      this.acctNo = anAcctNo;
   }   
    
   /** 
    * Getter method for ACCOUNTISN
    *    
    * @return acctIsn 
    */
   public long getAcctIsn()
   {
      return this.acctIsn;
   }
  
   /** 
    * Setter method for ACCOUNTISN
    *    
    * @param anAcctIsn 
    */
   public void setAcctIsn( long anAcctIsn )
   {
      this.acctIsn = anAcctIsn;
   }   
    
   /** 
    * Getter method for DATEOFBIRTH
    *    
    * @return dateOfBirth 
    */
   public Date getDateOfBirth()
   {
      return this.dateOfBirth;
   }
  
   /** 
    * Setter method for DATEOFBIRTH
    *    
    * @param aDateOfBirth 
    */
   public void setDateOfBirth( Date aDateOfBirth )
   {
      this.dateOfBirth = aDateOfBirth;
   }   
    
   /** 
    * Getter method for NATUREOFGUARDIAN
    *    
    * @return natureOfGuardian 
    */
   public String getNatureOfGuardian()
   {
      return this.natureOfGuardian;
   }
  
   /** 
    * Setter method for NATUREOFGUARDIAN
    *    
    * @param aNatureOfGuardian 
    */
   public void setNatureOfGuardian( String aNatureOfGuardian )
   {
      this.natureOfGuardian = aNatureOfGuardian;
   }   
    
   /** 
    * Getter method for COURTORDERDT
    *    
    * @return courtOrderDate 
    */
   public Date getCourtOrderDate()
   {
      return this.courtOrderDate;
   }
  
   /** 
    * Setter method for COURTORDERDT
    *    
    * @param aCourtOrderDate 
    */
   public void setCourtOrderDate( Date aCourtOrderDate )
   {
      this.courtOrderDate = aCourtOrderDate;
   }   
    
   /** 
    * Getter method for REFERENCE
    *    
    * @return reference 
    */
   public String getReference()
   {
      return this.reference;
   }
  
   /** 
    * Setter method for REFERENCE
    *    
    * @param aReference 
    */
   public void setReference( String aReference )
   {
      this.reference = aReference;
   }   
    
   /** 
    * Getter method for GUARDIANTITLE
    *    
    * @return guardianTitle 
    */
   public String getGuardianTitle()
   {
      return this.guardianTitle;
   }
  
   /** 
    * Setter method for GUARDIANTITLE
    *    
    * @param aGuardianTitle 
    */
   public void setGuardianTitle( String aGuardianTitle )
   {
      this.guardianTitle = aGuardianTitle;
   }   
    
   /** 
    * Getter method for GUARDIANNAME
    *    
    * @return guardianName 
    */
   public String getGuardianName()
   {
      return this.guardianName;
   }
  
   /** 
    * Setter method for GUARDIANNAME
    *    
    * @param aGuardianName 
    */
   public void setGuardianName( String aGuardianName )
   {
      this.guardianName = aGuardianName;
   }   
    
   /** 
    * Getter method for RELATION
    *    
    * @return relation 
    */
   public String getRelation()
   {
      return this.relation;
   }
  
   /** 
    * Setter method for RELATION
    *    
    * @param aRelation 
    */
   public void setRelation( String aRelation )
   {
      this.relation = aRelation;
   }   
    
   /** 
    * Getter method for SOURCEOFFUNDS
    *    
    * @return sourceOfFunds 
    */
   public String getSourceOfFunds()
   {
      return this.sourceOfFunds;
   }
  
   /** 
    * Setter method for SOURCEOFFUNDS
    *    
    * @param aSourceOfFunds 
    */
   public void setSourceOfFunds( String aSourceOfFunds )
   {
      this.sourceOfFunds = aSourceOfFunds;
   }   
    
   /** 
    * Getter method for GUARDIANISN
    *    
    * @return guardianIsn 
    */
   public long getGuardianIsn()
   {
      return this.guardianIsn;
   }
  
   /** 
    * Setter method for GUARDIANISN
    *    
    * @param aGuardianIsn 
    */
   public void setGuardianIsn( long aGuardianIsn )
   {
      this.guardianIsn = aGuardianIsn;
   }   
    
}
