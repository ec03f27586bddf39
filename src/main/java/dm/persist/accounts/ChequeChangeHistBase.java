package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Maps one row of CHQCHANGEHISTORY. Unlike the other tables here, it extends DMPersist and
 * declares no primary key fields.
 */
public abstract class ChequeChangeHistBase extends DMPersist 
{
    /**
     * Shared by all instances and keyed by the PROP_* logical names.
     */
    private static DmHashArray fieldMap = new DmHashArray();

    /**
     * Filled on the first getReverseMapping call and reused afterwards.
     */
    private static volatile HashMap reverseMapping = null;

 	public static final String TABLE_NAME = "CHQCHANGEHISTORY";
	
	/**
     * camelCase strings for all the table columns
     */
	 public static final String PROP_BANK_FROM = "BankFrom";
	 public static final String PROP_BRANCH_FROM = "BranchFrom";
	 public static final String PROP_MODULE_FROM = "ModuleFrom";
	 public static final String PROP_SCHEME_FROM = "SchemeFrom";
	 public static final String PROP_ACCT_NO_FROM = "AcctNoFrom";
	 /**
	  * The account ISN fields are long columns kept alongside the account number strings.
	  */
	 public static final String PROP_ACCT_ISN_FROM = "AcctIsnFrom";
	 public static final String PROP_BANK_TO = "BankTo";
	 public static final String PROP_BRANCH_TO = "BranchTo";
	 public static final String PROP_MODULE_TO = "ModuleTo";
	 public static final String PROP_SCHEME_TO = "SchemeTo";
	 public static final String PROP_ACCT_NO_TO = "AcctNoTo";
	 public static final String PROP_ACCT_ISN_TO = "AcctIsnTo";
	 public static final String PROP_CHEQUE_SERIES = "ChequeSeries";
	 public static final String  PROP_CHEQUE_NO_FROM = "ChequeNoFrom";
	 /**
	  * Cheque numbers are long, and a range runs from chequeNoFrom to chequeNoTo.
	  */
	 public static final String  PROP_CHEQUE_NO_TO = "ChequeNoTo";
	 public static final String  PROP_CHANGE_DATE = "ChangeDate";
	 public static final String  PROP_CHANGE_TIME = "ChangeTime";
	 public static final String  PROP_OPERATOR_ID = "OperatorId";
	 public static final String  PROP_OFFICER_ID = "OfficerId";
	 /**
	  * Mapped to the column XFRSTATUS.
	  */
	 public static final String  PROP_TRANSFER_STATUS = "TransferStatus";
	 
	 /**
	  * Empty, so callers asking for key fields get a zero-length array rather than null.
	  */
	 private static final String[] primaryKeyFields = new String[] {};
	 
	 static
	 {	
		 // Every field is mapped as modifiable, including the from and to account fields.
		 fieldMap.put ( PROP_BANK_FROM, new DbFieldMap( PROP_BANK_FROM,"BANKFROM","getBankFrom",true) );
		 fieldMap.put ( PROP_BRANCH_FROM, new DbFieldMap( PROP_BRANCH_FROM,"BRANCHFROM","getBranchFrom",true) );
		 fieldMap.put ( PROP_MODULE_FROM, new DbFieldMap( PROP_MODULE_FROM,"MODULEFROM","getModuleFrom",true) );
		 fieldMap.put ( PROP_SCHEME_FROM, new DbFieldMap( PROP_SCHEME_FROM,"SCHEMEFROM","getSchemeFrom",true) );
		 // The account number columns are ACCOUNTNOFROM and ACCOUNTNOTO, longer than the logical
		 // names.
		 fieldMap.put ( PROP_ACCT_NO_FROM, new DbFieldMap( PROP_ACCT_NO_FROM,"ACCOUNTNOFROM","getAcctNoFrom",true) );
		 fieldMap.put ( PROP_ACCT_ISN_FROM, new DbFieldMap( PROP_ACCT_ISN_FROM,"ACCOUNTISNFROM","getAcctIsnFrom",true) );
		 fieldMap.put ( PROP_BANK_TO, new DbFieldMap( PROP_BANK_TO,"BANKTO","getBankTo",true) );
		 fieldMap.put ( PROP_BRANCH_TO, new DbFieldMap( PROP_BRANCH_TO,"BRANCHTO","getBranchTo",true) );
		 fieldMap.put ( PROP_MODULE_TO, new DbFieldMap( PROP_MODULE_TO,"MODULETO","getModuleTo",true) );
		 fieldMap.put ( PROP_SCHEME_TO, new DbFieldMap( PROP_SCHEME_TO,"SCHEMETO","getSchemeTo",true) );
		 fieldMap.put ( PROP_ACCT_NO_TO, new DbFieldMap( PROP_ACCT_NO_TO,"ACCOUNTNOTO","getAcctNoTo",true) );
		 fieldMap.put ( PROP_ACCT_ISN_TO, new DbFieldMap( PROP_ACCT_ISN_TO,"ACCOUNTISNTO","getAcctIsnTo",true) );
		 fieldMap.put ( PROP_CHEQUE_SERIES, new DbFieldMap( PROP_CHEQUE_SERIES,"CHEQUESERIES","getChequeSeries",true) );
		 fieldMap.put ( PROP_CHEQUE_NO_FROM, new DbFieldMap( PROP_CHEQUE_NO_FROM,"CHEQUENOFROM","getChequeNoFrom",true) );
		 fieldMap.put ( PROP_CHEQUE_NO_TO, new DbFieldMap( PROP_CHEQUE_NO_TO,"CHEQUENOTO","getChequeNoTo",true) );
		 fieldMap.put ( PROP_CHANGE_DATE, new DbFieldMap( PROP_CHANGE_DATE,"CHANGEDATE","getChangeDate",true) );
		 fieldMap.put ( PROP_CHANGE_TIME, new DbFieldMap( PROP_CHANGE_TIME,"CHANGETIME","getChangeTime",true) );
		 fieldMap.put ( PROP_OPERATOR_ID, new DbFieldMap( PROP_OPERATOR_ID,"OPERATORID","getOperatorId",true) );
		 fieldMap.put ( PROP_OFFICER_ID, new DbFieldMap( PROP_OFFICER_ID,"OFFICERID","getOfficerId",true) );
		 fieldMap.put ( PROP_TRANSFER_STATUS, new DbFieldMap( PROP_TRANSFER_STATUS,"XFRSTATUS","getTransferStatus",true) );
		 
	 }
	  
	private String bankFrom;
    private String branchFrom;
    private String moduleFrom;
    private String schemeFrom;
    private String acctNoFrom;
    /**
     * Primitive longs read as 0 when not set. The strings, Date and Timestamp read as null.
     */
    private long acctIsnFrom;
    private String bankTo;
    private String branchTo;
    private String moduleTo;
    private String schemeTo;
    private String acctNoTo;
    private long acctIsnTo;
    private String chequeSeries;
    private long chequeNoFrom;
    private long chequeNoTo;
    /**
     * changeDate holds the date only and changeTime a Timestamp; both are kept as separate
     * columns.
     */
    private Date changeDate;
    private Timestamp changeTime;
    private String operatorId;
    private String officerId;
    private String transferStatus;
    
    /**
     * Constructor
     */
    public ChequeChangeHistBase()
    {
    }

    /**
     * Constructor with RowSet
     * @param rs the RowSet with data to be initialized
     */
    public ChequeChangeHistBase(RowSet rs)
    {
        super(rs);
    }
    
    /**
     * @return Returns the primary key fields of this table
     */
   public String[] getPrimaryKeyFields()
   {
	   // The same shared empty array is returned to every caller.
	   return primaryKeyFields;
   }
	   
    /**
     * Get the database table name of this document
     */
    public String getTableName()
    {
        return TABLE_NAME;
    }

/*
 * Ids poached from PROP* constants and returned
 *
 * @see dm.persist.common.DMPersist#getLogicalFields()
 */
    public String[] getLogicalFields()
    {
    	 // Twenty logical names, in the order given by getOrderedKeyList.
    	 return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Get the db column name from the field name passed as the argument
     * @param fieldName The field name (will be one of PROP_* constants defined
     *                  in the concrete {@link dm.persist.common.DMPersist} object)
     */
    public String getDbColumnFor(String fieldName)
    {
		// fieldName must be one of the PROP_* keys put in the static block.
		return (( DbFieldMap ) fieldMap.get( fieldName )).getDbColName();    
    }
	
	/**
	 * Check if the field corresponding to the Logical field name specified as
	 * argument can be modified (implies not part of primary key and part of
	 
	 * lock fields i.e., fields that do not undergo maker-checker transition.
	 
	 * Typically these will correspond to CONSTANT DATA fields that do not undergo changes from external sources
	 	 
	 * @param fieldName The field name (will be one of PROP_* constants defined
	 *                  in the concrete {@link dm.persist.common.DMPersist} object)
	 */
	public boolean isModifiable(String fieldName) 
	{
		// Always true for this table, since every field is mapped as modifiable.
		return (( DbFieldMap ) fieldMap.get( fieldName )).isModifiable();
	}
	
    /**
     * Returns the getter method name for the logical property passed as the argument
     * @param fieldName The field name (will be one of PROP_* constants defined
     *                  in the concrete {@link dm.persist.common.DMPersist} object)
     */
	public String getGetterMethodFor(String fieldName)
    {
    	return (( DbFieldMap ) fieldMap.get( fieldName )).getGetterMethodName();
    }
	
    /**
     * Maps column name to logical name, e.g. "XFRSTATUS" to "TransferStatus". It is built once and
     * shared, so edits to the returned map reach every caller.
     */
    public HashMap getReverseMapping()
    {
    	String[] logicalFields = getLogicalFields();
		if( logicalFields == null )
			return null;
		
		if( reverseMapping == null )
		{
			// Sized to the twenty mapped fields.
			HashMap map = new HashMap(logicalFields.length);
			String logicalName;
			String dbColName;
			for( int i = 0; i < logicalFields.length; i++ )
			{
				logicalName = logicalFields[i];
				dbColName = getDbColumnFor( logicalName );
				
				// A column name appearing twice would keep only the last logical name put.
				map.put( dbColName, logicalName );
			}	
			reverseMapping = map;
		}

		return reverseMapping;
    }
    
	/**
	 * Returns the bank.
	 * @return String
	 */
	public String getBankFrom() {
	 return bankFrom;
	}

	/**
	 * Returns the branch.
	 * @return String
	 */
	public String getBranchFrom() {
	 return branchFrom;
	}

	/**
	 * Returns the module.
	 * @return String
	 */
	public String getModuleFrom() {
	 return moduleFrom;
	}

	/**
	 * Returns the scheme.
	 * @return String
	 */
	public String getSchemeFrom() {
	 return schemeFrom;
	}

	/**
	 * Returns the acctNo.
	 * @return String
	 */
	public String getAcctNoFrom() {
	 return acctNoFrom;
	}

	/**
	 * Sets the bank.
	 * @param bankFrom The bankFrom to set
	 */
	public void setBankFrom(String bankFrom) {
	 this.bankFrom = bankFrom;
	}

	/**
	 * Sets the branch.
	 * @param branchFrom The branchFrom to set
	 */
	public void setBranchFrom(String branchFrom) {
	 this.branchFrom = branchFrom;
	}

	/**
	 * Sets the module.
	 * @param moduleFrom The moduleFrom to set
	 */
	public void setModuleFrom(String moduleFrom) {
	 this.moduleFrom = moduleFrom;
	}

	/**
	 * Sets the scheme.
	 * @param schemeFrom The schemeFrom to set
	 */
	public void setSchemeFrom(String schemeFrom) {
	 this.schemeFrom = schemeFrom;
	}

	/**
	 * Sets the acctNo.
	 * @param acctNoFrom The acctNoFrom to set
	 */
	public void setAcctNoFrom(String acctNoFrom) {
	 this.acctNoFrom = acctNoFrom;
	}
	
	/**
	 * Returns the acctIsnFrom.
	 * @return long
	 */
	public long getAcctIsnFrom() {
	 return acctIsnFrom;
	}


	/**
	 * Sets the acctIsnFrom.
	 * @param acctIsnFrom The acctIsnFrom to set
	 */
	public void setAcctIsnFrom(long acctIsnFrom) {
	 this.acctIsnFrom = acctIsnFrom;
	}


	/**
	 * Returns the bank.
	 * @return String
	 */
	public String getBankTo() {
	 return bankTo;
	}

	/**
	 * Returns the branch.
	 * @return String
	 */
	public String getBranchTo() {
	 return branchTo;
	}

	/**
	 * Returns the module.
	 * @return String
	 */
	public String getModuleTo() {
	 return moduleTo;
	}

	/**
	 * Returns the scheme.
	 * @return String
	 */
	public String getSchemeTo() {
	 return schemeTo;
	}

	/**
	 * Returns the acctNo.
	 * @return String
	 */
	public String getAcctNoTo() {
	 return acctNoTo;
	}

	/**
	 * Sets the bank.
	 * @param bankTo The bankTo to set
	 */
	public void setBankTo(String bankTo) {
	 this.bankTo = bankTo;
	}

	/**
	 * Sets the branch.
	 * @param branchTo The branchTo to set
	 */
	public void setBranchTo(String branchTo) {
	 this.branchTo = branchTo;
	}

	/**
	 * Sets the module.
	 * @param moduleTo The moduleTo to set
	 */
	public void setModuleTo(String moduleTo) {
	 this.moduleTo = moduleTo;
	}

	/**
	 * Sets the scheme.
	 * @param schemeTo The schemeTo to set
	 */
	public void setSchemeTo(String schemeTo) {
	 this.schemeTo = schemeTo;
	}

	/**
	 * Sets the acctNo.
	 * @param acctNoTo The acctNoTo to set
	 */
	public void setAcctNoTo(String acctNoTo) {
	 this.acctNoTo = acctNoTo;
	}
	
	/**
	 * Returns the acctIsnTo.
	 * @return long
	 */
	public long getAcctIsnTo() {
	 return acctIsnTo;
	}


	/**
	 * Sets the acctIsnTo.
	 * @param acctIsnTo The acctIsnTo to set
	 */
	public void setAcctIsnTo(long acctIsnTo) {
	 this.acctIsnTo = acctIsnTo;
	}


	/**
	 * Returns the chequeSeries.
	 * @return String
	 */
	public String getChequeSeries() {
	 return chequeSeries;
	}

	/**
	 * Sets the chequeSeries.
	 * @param chequeSeries The chequeSeries to set
	 */
	public void setChequeSeries(String chequeSeries) {
	 this.chequeSeries = chequeSeries;
	}
	
	/**
	 * Returns the chequeNoFrom.
	 * @return long
	 */
	public long getChequeNoFrom() {
	 return chequeNoFrom;
	}

	/**
	 * Sets the chequeNoFrom.
	 * @param chequeNoFrom The chequeNoFrom to set
	 */
	public void setChequeNoFrom(long chequeNoFrom) {
	 this.chequeNoFrom = chequeNoFrom;
	}
	
	/**
	 * Returns the chequeNoTo.
	 * @return long
	 */
	public long getChequeNoTo() {
	 return chequeNoTo;
	}

	/**
	 * Sets the chequeNoTo.
	 * @param chequeNoTo The chequeNoTo to set
	 */
	public void setChequeNoTo(long chequeNoTo) {
	 this.chequeNoTo = chequeNoTo;
	}

	/**
	 * Returns the changeDate.
	 * @return Date
	 */
	public Date getChangeDate() {
	 return changeDate;
	}

	/**
	 * Sets the changeDate.
	 * @param changeDate The changeDate to set
	 */
	public void setChangeDate(Date changeDate) {
	 this.changeDate = changeDate;
	}

	/**
	 * Returns the changeTime.
	 * @return Timestamp
	 */
	public Timestamp getChangeTime() {
	 return changeTime;
	}

	/**
	 * Sets the changeTime.
	 * @param changeTime The changeTime to set
	 */
	public void setChangeTime(Timestamp changeTime) {
	 this.changeTime = changeTime;
	}

	/**
	 * Returns the operatorId.
	 * @return String
	 */
	public String getOperatorId() {
	 return operatorId;
	}

	/**
	 * Sets the operatorId.
	 * @param operatorId The operatorId to set
	 */
	public void setOperatorId(String operatorId) {
	 this.operatorId = operatorId;
	}

	/**
	 * Returns the Officer Id
	 * @return String
	 */
	public String getOfficerId() {
	 return officerId;
	}


	/**
	 * Sets the officerId.
	 * @param officerId The officerId to set
	 */
	public void setOfficerId(String officerId) {
	 this.officerId = officerId;
	}

	/**
	 * Returns the transferStatus.
	 * @return String
	 */
	public String getTransferStatus() {
	 return transferStatus;
	}

	/**
	 * Sets the transferStatus.
	 * @param transferStatus The transferStatus to set
	 */
	public void setTransferStatus(String transferStatus) {
	 this.transferStatus = transferStatus;
	}


}
