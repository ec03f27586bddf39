package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Base class for the {@link InsuranceDetails} entity.
 * All fields of this class correspond to the fields in the Logical mapping for this entity.
 */
public abstract class InsuranceDetailsBase extends DMPersist
{
   /** Logical field name to DbFieldMap mapping */
   private static DmHashArray fieldMaps = new DmHashArray();
      
   /** DB column name to logical field name mapping */
   private static volatile HashMap reverseMapping = null;
               
   /** Database table name */
   public static final String TABLE_NAME = "INSURANCEDTLS";
   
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
   
   /** The customer id. */
   public static final String PROP_CUST_ID = "CustId";
   
   /** The security code. */
   public static final String PROP_SECURITYCODES = "Securitycodes";
   
   /** The Policy no. */
   public static final String PROP_POLICY_NO = "PolicyNo";
   
   /** The start date. */
   public static final String PROP_START_DATE = "StartDate";
   
   /** The end date. */
   public static final String PROP_ENDDATE = "Enddate";
   
   /** The ins Co code. */
   public static final String PROP_INSCOCODE = "Inscocode";
   
   /** The details. */
   public static final String PROP_INSDETAILS = "Insdetails";
   
   /** The assigned. */
   public static final String PROP_ASSIGNED = "Assigned";
   
   /** The insurance amount. */
   public static final String PROP_INSAMOUNT = "Insamount";
   
   /** The premium amount. */
   public static final String PROP_PREMAMOUNT = "Premamount";
   
   /** The no of installments. */
   public static final String PROP_NOOFINSTALL = "Noofinstall";
   
   /** The monthly installment. */
   public static final String PROP_MONTHLYINSTMNT = "Monthlyinstmnt";
   
   /** The Total Premium recovered. */
   public static final String PROP_PREMRECOVERED = "Premrecovered";
   
   /** The insurance installment start date. */
   public static final String PROP_INSTSTARTDATE = "Inststartdate";
   
   /** The insurance installment end date. */
   public static final String PROP_INSTENDDATE = "Instenddate";
   
   /** The Status. */
   public static final String PROP_STATUS = "Status";
   
   /** The Transaction date. */
   public static final String PROP_TRANSACTION_DATE = "TransactionDate";
   
   /** The Batch no. */
   public static final String PROP_BATCH_NO = "BatchNo";
   
   /** The User id. */
   public static final String PROP_USER_ID = "UserId";
   
   /** The Officer Id. */
   public static final String PROP_OFFICER_ID = "OfficerId";
   
   /** The Sr No. */
   public static final String PROP_SR_NO = "SrNo";
   
   /** The Temp Installment. */
   public static final String PROP_TEMP_INSTALLMENT = "Temp_Installment";
   
   /** The Reason For Reject. */
   public static final String PROP_REASON_FOR_REJECT = "ReasonForReject";
   
   
   /** Primary key field name array (empty) */
   private static final String[] primaryKeyFields = 
   {
   };
      
   private String bank;
   
   private String branch;
   
   private String module;
   
   private String scheme;
   
   private String acctNo;
   
   private String custId;
   
   private String securitycodes;
   
   private String policyNo;
   
   private Date startDate;
   
   private Date enddate;
   
   /**
    * This is a primitive int, so an unset inscocode reads as 0, not null.
    */
   private int inscocode;
   
   private String insdetails;
   
   private String assigned;
   
   /**
    * The amount fields are primitive doubles, so an unset amount reads as 0.0 and cannot be told
    * apart from a stored zero.
    */
   private double insamount;
   
   private double premamount;
   
   /**
    * This is a primitive int, so an unset count reads as 0, not null.
    */
   private int noofinstall;
   
   private double monthlyinstmnt;
   
   private double premrecovered;
   
   private Date inststartdate;
   
   private Date instenddate;
   
   private String status;
   
   private Date transactionDate;
   
   /**
    * This is a primitive long, so an unset batchNo reads as 0, not null.
    */
   private long batchNo;
   
   private String userId;
   
   private String officerId;
   
   /**
    * This is a primitive long, so an unset srNo reads as 0, not null.
    */
   private long srNo;
   
   private double tempInstallment;
   
   private String reasonForReject;
   
      
   // Setup mappings
   static
   {
      // This block runs once, when the class loads, and fills a map separate from the one in
      // GuardianBase, even though both use the names Bank, Branch, Module, Scheme and AcctNo.
      // Every field here is passed true for modifiable, unlike AcctIsn in GuardianBase. Each third
      // argument must match a getter below exactly, because getGetterMethodFor hands that string
      // out.
      fieldMaps.put( PROP_BANK, new DbFieldMap( PROP_BANK, "BANK", "getBank", true ) );
      fieldMaps.put( PROP_BRANCH, new DbFieldMap( PROP_BRANCH, "BRANCH", "getBranch", true ) );
      fieldMaps.put( PROP_MODULE, new DbFieldMap( PROP_MODULE, "MODULE", "getModule", true ) );
      fieldMaps.put( PROP_SCHEME, new DbFieldMap( PROP_SCHEME, "SCHEME", "getScheme", true ) );
      fieldMaps.put( PROP_ACCT_NO, new DbFieldMap( PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true ) );
      // CustId maps to the column CUSTOMERID, not CUSTID.
      fieldMaps.put( PROP_CUST_ID, new DbFieldMap( PROP_CUST_ID, "CUSTOMERID", "getCustId", true ) );
      fieldMaps.put( PROP_SECURITYCODES, new DbFieldMap( PROP_SECURITYCODES, "SECURITYCODES", "getSecuritycodes", true ) );
      fieldMaps.put( PROP_POLICY_NO, new DbFieldMap( PROP_POLICY_NO, "POLICYNO", "getPolicyNo", true ) );
      fieldMaps.put( PROP_START_DATE, new DbFieldMap( PROP_START_DATE, "STARTDATE", "getStartDate", true ) );
      fieldMaps.put( PROP_ENDDATE, new DbFieldMap( PROP_ENDDATE, "ENDDATE", "getEnddate", true ) );
      fieldMaps.put( PROP_INSCOCODE, new DbFieldMap( PROP_INSCOCODE, "INSCOCODE", "getInscocode", true ) );
      fieldMaps.put( PROP_INSDETAILS, new DbFieldMap( PROP_INSDETAILS, "INSDETAILS", "getInsdetails", true ) );
      fieldMaps.put( PROP_ASSIGNED, new DbFieldMap( PROP_ASSIGNED, "ASSIGNED", "getAssigned", true ) );
      fieldMaps.put( PROP_INSAMOUNT, new DbFieldMap( PROP_INSAMOUNT, "INSAMOUNT", "getInsamount", true ) );
      fieldMaps.put( PROP_PREMAMOUNT, new DbFieldMap( PROP_PREMAMOUNT, "PREMAMOUNT", "getPremamount", true ) );
      fieldMaps.put( PROP_NOOFINSTALL, new DbFieldMap( PROP_NOOFINSTALL, "NOOFINSTALL", "getNoofinstall", true ) );
      fieldMaps.put( PROP_MONTHLYINSTMNT, new DbFieldMap( PROP_MONTHLYINSTMNT, "MONTHLYINSTMNT", "getMonthlyinstmnt", true ) );
      fieldMaps.put( PROP_PREMRECOVERED, new DbFieldMap( PROP_PREMRECOVERED, "PREMRECOVERED", "getPremrecovered", true ) );
      fieldMaps.put( PROP_INSTSTARTDATE, new DbFieldMap( PROP_INSTSTARTDATE, "INSTSTARTDATE", "getInststartdate", true ) );
      fieldMaps.put( PROP_INSTENDDATE, new DbFieldMap( PROP_INSTENDDATE, "INSTENDDATE", "getInstenddate", true ) );
      fieldMaps.put( PROP_STATUS, new DbFieldMap( PROP_STATUS, "STATUS", "getStatus", true ) );
      // TransactionDate maps to the column TXNDATE, so the column name cannot be derived from the
      // property name.
      fieldMaps.put( PROP_TRANSACTION_DATE, new DbFieldMap( PROP_TRANSACTION_DATE, "TXNDATE", "getTransactionDate", true ) );
      fieldMaps.put( PROP_BATCH_NO, new DbFieldMap( PROP_BATCH_NO, "BATCHNO", "getBatchNo", true ) );
      fieldMaps.put( PROP_USER_ID, new DbFieldMap( PROP_USER_ID, "USERID", "getUserId", true ) );
      fieldMaps.put( PROP_OFFICER_ID, new DbFieldMap( PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true ) );
      fieldMaps.put( PROP_SR_NO, new DbFieldMap( PROP_SR_NO, "SRNO", "getSrNo", true ) );
      // The getter string is getTemp_Installment, with the underscore, to match the method name.
      // The field itself is named tempInstallment and the logical name is Temp_Installment. The
      // three names follow no single pattern, so each must be kept in step with the method by
      // hand.
      fieldMaps.put( PROP_TEMP_INSTALLMENT, new DbFieldMap( PROP_TEMP_INSTALLMENT, "TEMP_INSTALLMENT", "getTemp_Installment", true ) );
      fieldMaps.put( PROP_REASON_FOR_REJECT, new DbFieldMap( PROP_REASON_FOR_REJECT, "REASONFORREJECT", "getReasonForReject", true ) );
      
   }
   
   /**
    * Instantiates a new InsuranceDetailsBase.
    */
   public InsuranceDetailsBase()
   {
      // default constructor
   }
   
   /**
    * @param rowSet - The table row as a row set object.
    */
   public InsuranceDetailsBase(RowSet rowSet)
   {
      // Reading the row is left to DMPersist; this class adds no handling of its own.
      super(rowSet);
   }

   /**
    * @return Primary Key fields
    */
   public String[] getPrimaryKeyFields()
   {
      // The array is zero-length, never null. No logical field is listed as a key, so anything
      // built from this list gets no key columns. This returns the shared static array itself, not
      // a copy, so writing into it changes the key list for every instance.
      return primaryKeyFields;
   }

   /**
    * Get the physical table name.
    * @return Table name
    */
   public String getTableName()
   {
      return TABLE_NAME;
   }
   
   /**
    * @return Logical Fields
    */
   public String[] getLogicalFields()
   {
      // A new array is built from the static map on each call, in the order getOrderedKeyList
      // gives. For this class it holds the 28 names put in the static block.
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
      // The same lookup rule as getDbColumnFor applies. All 28 entries here were given true.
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
      // later call get the same map object, so a change a caller makes to it stays for the class.
      // Example: key TXNDATE maps back to TransactionDate, and key CUSTOMERID to CustId.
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
    * Getter method for CUSTOMERID
    *    
    * @return custId 
    */
   public String getCustId()
   {
      return this.custId;
   }
  
   /** 
    * Setter method for CUSTOMERID
    *    
    * @param aCustId 
    */
   public void setCustId( String aCustId )
   {
      this.custId = aCustId;
   }   
    
   /** 
    * Getter method for SECURITYCODES
    *    
    * @return securitycodes 
    */
   public String getSecuritycodes()
   {
      return this.securitycodes;
   }
  
   /** 
    * Setter method for SECURITYCODES
    *    
    * @param aSecuritycodes 
    */
   public void setSecuritycodes( String aSecuritycodes )
   {
      this.securitycodes = aSecuritycodes;
   }   
    
   /** 
    * Getter method for POLICYNO
    *    
    * @return policyNo 
    */
   public String getPolicyNo()
   {
      return this.policyNo;
   }
  
   /** 
    * Setter method for POLICYNO
    *    
    * @param aPolicyNo 
    */
   public void setPolicyNo( String aPolicyNo )
   {
      this.policyNo = aPolicyNo;
   }   
    
   /** 
    * Getter method for STARTDATE
    *    
    * @return startDate 
    */
   public Date getStartDate()
   {
      return this.startDate;
   }
  
   /** 
    * Setter method for STARTDATE
    *    
    * @param aStartDate 
    */
   public void setStartDate( Date aStartDate )
   {
      this.startDate = aStartDate;
   }   
    
   /** 
    * Getter method for ENDDATE
    *    
    * @return enddate 
    */
   public Date getEnddate()
   {
      return this.enddate;
   }
  
   /** 
    * Setter method for ENDDATE
    *    
    * @param aEnddate 
    */
   public void setEnddate( Date aEnddate )
   {
      this.enddate = aEnddate;
   }   
    
   /** 
    * Getter method for INSCOCODE
    *    
    * @return inscocode 
    */
   public int getInscocode()
   {
      return this.inscocode;
   }
  
   /** 
    * Setter method for INSCOCODE
    *    
    * @param aInscocode 
    */
   public void setInscocode( int aInscocode )
   {
      this.inscocode = aInscocode;
   }   
    
   /** 
    * Getter method for INSDETAILS
    *    
    * @return insdetails 
    */
   public String getInsdetails()
   {
      return this.insdetails;
   }
  
   /** 
    * Setter method for INSDETAILS
    *    
    * @param aInsdetails 
    */
   public void setInsdetails( String aInsdetails )
   {
      this.insdetails = aInsdetails;
   }   
    
   /** 
    * Getter method for ASSIGNED
    *    
    * @return assigned 
    */
   public String getAssigned()
   {
      return this.assigned;
   }
  
   /** 
    * Setter method for ASSIGNED
    *    
    * @param anAssigned 
    */
   public void setAssigned( String anAssigned )
   {
      this.assigned = anAssigned;
   }   
    
   /** 
    * Getter method for INSAMOUNT
    *    
    * @return insamount 
    */
   public double getInsamount()
   {
      return this.insamount;
   }
  
   /** 
    * Setter method for INSAMOUNT
    *    
    * @param anInsamount 
    */
   public void setInsamount( double anInsamount )
   {
      this.insamount = anInsamount;
   }   
    
   /** 
    * Getter method for PREMAMOUNT
    *    
    * @return premamount 
    */
   public double getPremamount()
   {
      return this.premamount;
   }
  
   /** 
    * Setter method for PREMAMOUNT
    *    
    * @param aPremamount 
    */
   public void setPremamount( double aPremamount )
   {
      this.premamount = aPremamount;
   }   
    
   /** 
    * Getter method for NOOFINSTALL
    *    
    * @return noofinstall 
    */
   public int getNoofinstall()
   {
      return this.noofinstall;
   }
  
   /** 
    * Setter method for NOOFINSTALL
    *    
    * @param aNoofinstall 
    */
   public void setNoofinstall( int aNoofinstall )
   {
      this.noofinstall = aNoofinstall;
   }   
    
   /** 
    * Getter method for MONTHLYINSTMNT
    *    
    * @return monthlyinstmnt 
    */
   public double getMonthlyinstmnt()
   {
      return this.monthlyinstmnt;
   }
  
   /** 
    * Setter method for MONTHLYINSTMNT
    *    
    * @param aMonthlyinstmnt 
    */
   public void setMonthlyinstmnt( double aMonthlyinstmnt )
   {
      this.monthlyinstmnt = aMonthlyinstmnt;
   }   
    
   /** 
    * Getter method for PREMRECOVERED
    *    
    * @return premrecovered 
    */
   public double getPremrecovered()
   {
      return this.premrecovered;
   }
  
   /** 
    * Setter method for PREMRECOVERED
    *    
    * @param aPremrecovered 
    */
   public void setPremrecovered( double aPremrecovered )
   {
      this.premrecovered = aPremrecovered;
   }   
    
   /** 
    * Getter method for INSTSTARTDATE
    *    
    * @return inststartdate 
    */
   public Date getInststartdate()
   {
      return this.inststartdate;
   }
  
   /** 
    * Setter method for INSTSTARTDATE
    *    
    * @param aInststartdate 
    */
   public void setInststartdate( Date aInststartdate )
   {
      this.inststartdate = aInststartdate;
   }   
    
   /** 
    * Getter method for INSTENDDATE
    *    
    * @return instenddate 
    */
   public Date getInstenddate()
   {
      return this.instenddate;
   }
  
   /** 
    * Setter method for INSTENDDATE
    *    
    * @param aInstenddate 
    */
   public void setInstenddate( Date aInstenddate )
   {
      this.instenddate = aInstenddate;
   }   
    
   /** 
    * Getter method for STATUS
    *    
    * @return status 
    */
   public String getStatus()
   {
      return this.status;
   }
  
   /** 
    * Setter method for STATUS
    *    
    * @param aStatus 
    */
   public void setStatus( String aStatus )
   {
      this.status = aStatus;
   }   
    
   /** 
    * Getter method for TXNDATE
    *    
    * @return transactionDate 
    */
   public Date getTransactionDate()
   {
      return this.transactionDate;
   }
  
   /** 
    * Setter method for TXNDATE
    *    
    * @param aTransactionDate 
    */
   public void setTransactionDate( Date aTransactionDate )
   {
      this.transactionDate = aTransactionDate;
   }   
    
   /** 
    * Getter method for BATCHNO
    *    
    * @return batchNo 
    */
   public long getBatchNo()
   {
      return this.batchNo;
   }
  
   /** 
    * Setter method for BATCHNO
    *    
    * @param aBatchNo 
    */
   public void setBatchNo( long aBatchNo )
   {
      this.batchNo = aBatchNo;
   }   
    
   /** 
    * Getter method for USERID
    *    
    * @return userId 
    */
   public String getUserId()
   {
      return this.userId;
   }
  
   /** 
    * Setter method for USERID
    *    
    * @param aUserId 
    */
   public void setUserId( String aUserId )
   {
      this.userId = aUserId;
   }   
    
   /** 
    * Getter method for OFFICERID
    *    
    * @return officerId 
    */
   public String getOfficerId()
   {
      return this.officerId;
   }
  
   /** 
    * Setter method for OFFICERID
    *    
    * @param anOfficerId 
    */
   public void setOfficerId( String anOfficerId )
   {
      this.officerId = anOfficerId;
   }   
    
   /** 
    * Getter method for SRNO
    *    
    * @return srNo 
    */
   public long getSrNo()
   {
      return this.srNo;
   }
  
   /** 
    * Setter method for SRNO
    *    
    * @param anSrNo 
    */
   public void setSrNo( long anSrNo )
   {
      this.srNo = anSrNo;
   }   
    
   /** 
    * Getter method for TEMP_INSTALLMENT
    *    
    * @return tempInstallment 
    */
   public double getTemp_Installment()
   {
      return this.tempInstallment;
   }
  
   /** 
    * Setter method for TEMP_INSTALLMENT
    *    
    * @param aTemp_Installment 
    */
   public void setTemp_Installment( double aTemp_Installment )
   {
      this.tempInstallment = aTemp_Installment;
   }   
    
   /** 
    * Getter method for REASONFORREJECT
    *    
    * @return reasonForReject 
    */
   public String getReasonForReject()
   {
      return this.reasonForReject;
   }
  
   /** 
    * Setter method for REASONFORREJECT
    *    
    * @param aReasonForReject 
    */
   public void setReasonForReject( String aReasonForReject )
   {
      this.reasonForReject = aReasonForReject;
   }   
    
}
