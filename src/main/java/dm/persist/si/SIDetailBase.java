/*
 * Abstract persistence base for rows of the SIDETAIL table: each instance holds one row's values
 * in typed fields. A static table is built once when the class loads. For each logical property it
 * records the database column, the name of the getter that reads it, and whether the property may
 * be changed. The DMPersist methods overridden here answer questions from that shared table, and
 * getReverseMapping inverts it from column to property and caches the result for every instance.
 * All instances share the mapping and the primary key list; only the field values belong to each
 * object.
 */
package dm.persist.si;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

public abstract class SIDetailBase extends DMPersist
{
	//Static Variables
	private static DmHashArray map = new DmHashArray();
	/**
	 * Column-to-property cache filled lazily by getReverseMapping. It is volatile and is assigned
	 * only after its map is completely filled, so a thread that reads a non-null reference also
	 * sees every entry.
	 */
	private static volatile HashMap reverseMapping = null;

	//Static Constants
	public static final String TABLE_NAME = "SIDETAIL";

	//Constants for property names of this entity
    public static final String PROP_SI_NO = "SiNo";
    public static final String PROP_SERIAL_NO = "SerialNo";
    public static final String PROP_CREDIT_BANK = "CreditBank";
    public static final String PROP_CREDIT_BRANCH = "CreditBranch";
    public static final String PROP_CREDIT_MODULE = "CreditModule";
    public static final String PROP_CREDIT_SCHEME = "CreditScheme";
    public static final String PROP_CREDIT_ACCT_NO = "CreditAcctNo";
    public static final String PROP_CREDIT_ACCT_ISN = "CreditAcctIsn";
    public static final String PROP_PARTICULARS = "Particulars";
    public static final String PROP_LOCKER_TYPE = "LockerType";
    public static final String PROP_LOCKER_NO = "LockerNo";
    public static final String PROP_SI_TYPE = "SiType";
    public static final String PROP_SI_AMOUNT_FIXED = "SiAmountFixed";
    public static final String PROP_NEXT_DUE_DATE = "NextDueDate";
    public static final String PROP_NUM_EXECUTIONS = "NumExecutions";
    public static final String PROP_MIN_BALANCE_VARIABLE = "MinBalanceVariable";
    public static final String PROP_MULTIPLES_OF_AMOUNT = "MultiplesOfAmount";
    public static final String PROP_MAX_AMOUNT = "MaxAmount";
    public static final String PROP_POSTAGE = "Postage";
    public static final String PROP_COMMISSION = "Commission";
    public static final String PROP_EXECUTION_PRIORITY = "ExecutionPriority";
    /**
     * Property names are case-sensitive map keys, and the boolean ones start with a lower-case
     * "is" while the rest are capitalised, so callers must pass them exactly as these constants
     * spell them.
     */
    public static final String PROP_IS_EXECUTED = "isExecuted";
    public static final String PROP_LAST_EXECUTED_DATE = "LastExecutedDate";
    public static final String PROP_CURRENCY_CODE = "CurrencyCode";
    public static final String PROP_RATE_CODE = "RateCode";
    public static final String PROP_INSTRUMENT_CODE = "InstrumentCode";
    public static final String PROP_DEBIT_BANK = "DebitBank";
    public static final String PROP_DEBIT_BRANCH = "DebitBranch";
    public static final String PROP_PAYEE_BANK_NAME = "PayeeBankName";
    public static final String PROP_PAYEE_BRANCH_NAME = "PayeeBranchName";
    public static final String PROP_PAYEE_BRANCH_ADDRSS = "PayeeBranchAddrss";
    public static final String PROP_BENEFICIARY_NAME = "BeneficiaryName";
    public static final String PROP_BENEFICIARY_ACCTT_DETAILS = "BeneficiaryAccttDetails";
    public static final String PROP_DRAWEE_BANK_NAME = "DraweeBankName";
    public static final String PROP_DRAWEE_BRNCH_NAME = "DraweeBrnchName";
    public static final String PROP_DRAWEE_BRNCH_ADDR = "DraweeBrnchAddr";
    public static final String PROP_REVOKE_STATUS = "RevokeStatus";
    public static final String PROP_REVOKE_DATE = "RevokeDate";
    public static final String PROP_REVOKE_REASON = "RevokeReason";
    public static final String PROP_REVOKE_USER_ID = "RevokeUserId";
    public static final String PROP_REVOKE_OFFICER = "RevokeOfficer";
    public static final String PROP_IS_RCV_INT = "isRcvInt";
    public static final String PROP_IS_RCV_CHRG    = "isRcvChrg";
    
    /**
     * The key is SiNo, SerialNo, DebitBank and DebitBranch; these four are the only entries
     * registered below with modifiable set to false, and every other property is registered with
     * true.
     */
    private static final String[] primaryKeyFields    = { PROP_SI_NO , PROP_SERIAL_NO , PROP_DEBIT_BANK , PROP_DEBIT_BRANCH };
    	
	/**
	 * Runs once at class load, before any instance exists, so every lookup method can rely on the
	 * table being complete. Each DbFieldMap takes the logical name, the database column, the
	 * getter name and the modifiable flag, in that order. The getter name is a plain string that
	 * the compiler does not check against the methods below, so renaming a getter means editing
	 * its entry here.
	 */
	static
	{
		//Non-modifiable fields
        map.put( PROP_SI_NO , new DbFieldMap( PROP_SI_NO , "SINO" , "getSiNo" , false ) );
        map.put( PROP_SERIAL_NO , new DbFieldMap( PROP_SERIAL_NO , "SERIALNO" , "getSerialNo" , false ) );
        
		//Modifiable fields
        map.put( PROP_CREDIT_BANK , new DbFieldMap( PROP_CREDIT_BANK , "CRBANK" , "getCreditBank" , true ) );
        map.put( PROP_CREDIT_BRANCH , new DbFieldMap( PROP_CREDIT_BRANCH , "CRBRANCH" , "getCreditBranch" , true ) );
        map.put( PROP_CREDIT_MODULE , new DbFieldMap( PROP_CREDIT_MODULE , "CRMODULE" , "getCreditModule" , true ) );
        map.put( PROP_CREDIT_SCHEME , new DbFieldMap( PROP_CREDIT_SCHEME , "CRSCHEME" , "getCreditScheme" , true ) );
        map.put( PROP_CREDIT_ACCT_NO , new DbFieldMap( PROP_CREDIT_ACCT_NO , "CRACCOUNTNO" , "getCreditAcctNo" , true ) );
        map.put( PROP_CREDIT_ACCT_ISN , new DbFieldMap( PROP_CREDIT_ACCT_ISN , "CRACCOUNTISN" , "getCreditAcctIsn" , true ) );
        map.put( PROP_PARTICULARS , new DbFieldMap( PROP_PARTICULARS , "PARTICULARS" , "getParticulars" , true ) );
        map.put( PROP_LOCKER_TYPE , new DbFieldMap( PROP_LOCKER_TYPE , "LOCKERTYPE" , "getLockerType" , true ) );
        map.put( PROP_LOCKER_NO , new DbFieldMap( PROP_LOCKER_NO , "LOCKERNO" , "getLockerNo" , true ) );
        map.put( PROP_SI_TYPE , new DbFieldMap( PROP_SI_TYPE , "SITYPE" , "getSiType" , true ) );
        map.put( PROP_SI_AMOUNT_FIXED , new DbFieldMap( PROP_SI_AMOUNT_FIXED , "SIAMOUNTFIXED" , "getSiAmountFixed" , true ) );
        map.put( PROP_NEXT_DUE_DATE , new DbFieldMap( PROP_NEXT_DUE_DATE , "NEXTDUEDATE" , "getNextDueDate" , true ) );
        // Column names need not echo the property name: NumExecutions is stored in NOOFEXECUTIONS,
        // and getReverseMapping uses this column text to map back to NumExecutions.
        map.put( PROP_NUM_EXECUTIONS , new DbFieldMap( PROP_NUM_EXECUTIONS , "NOOFEXECUTIONS" , "getNumExecutions" , true ) );
        map.put( PROP_MIN_BALANCE_VARIABLE , new DbFieldMap( PROP_MIN_BALANCE_VARIABLE , "MINBALVARIABLE" , "getMinBalanceVariable" , true ) );
        map.put( PROP_MULTIPLES_OF_AMOUNT , new DbFieldMap( PROP_MULTIPLES_OF_AMOUNT , "MULTIPLESOFAMT" , "getMultiplesOfAmount" , true ) );
        map.put( PROP_MAX_AMOUNT , new DbFieldMap( PROP_MAX_AMOUNT , "MAXIMUMAMOUNT" , "getMaxAmount" , true ) );
        map.put( PROP_POSTAGE , new DbFieldMap( PROP_POSTAGE , "POSTAGE" , "getPostage" , true ) );
        map.put( PROP_COMMISSION , new DbFieldMap( PROP_COMMISSION , "COMMISSION" , "getCommission" , true ) );
        map.put( PROP_EXECUTION_PRIORITY , new DbFieldMap( PROP_EXECUTION_PRIORITY , "EXECUTIONPRIORITY" , "getExecutionPriority" , true ) );
        // The key is isExecuted, the column is EXECUTED, and the recorded getter is isExecuted
        // rather than getIsExecuted, so all three names differ in form.
        map.put( PROP_IS_EXECUTED , new DbFieldMap( PROP_IS_EXECUTED , "EXECUTED" , "isExecuted" , true ) );
        map.put( PROP_LAST_EXECUTED_DATE , new DbFieldMap( PROP_LAST_EXECUTED_DATE , "LASTEXECUTEDDATE" , "getLastExecutedDate" , true ) );
        map.put( PROP_CURRENCY_CODE , new DbFieldMap( PROP_CURRENCY_CODE , "CURRENCYCODE" , "getCurrencyCode" , true ) );
        map.put( PROP_RATE_CODE , new DbFieldMap( PROP_RATE_CODE , "RATECODE" , "getRateCode" , true ) );
        map.put( PROP_INSTRUMENT_CODE , new DbFieldMap( PROP_INSTRUMENT_CODE , "INSTRUMENTCODE" , "getInstrumentCode" , true ) );
        
        //Non-modifiable fields, part of the primary key
        map.put( PROP_DEBIT_BANK , new DbFieldMap( PROP_DEBIT_BANK , "DRBANK" , "getDebitBank" , false ) );
        map.put( PROP_DEBIT_BRANCH , new DbFieldMap( PROP_DEBIT_BRANCH , "DRBRANCH" , "getDebitBranch" , false ) );

        //Modifiable fields
        map.put( PROP_PAYEE_BANK_NAME , new DbFieldMap( PROP_PAYEE_BANK_NAME , "PAYEEBANKNAME" , "getPayeeBankName" , true ) );
        map.put( PROP_PAYEE_BRANCH_NAME , new DbFieldMap( PROP_PAYEE_BRANCH_NAME , "PAYEEBRANCHNAME" , "getPayeeBranchName" , true ) );
        map.put( PROP_PAYEE_BRANCH_ADDRSS , new DbFieldMap( PROP_PAYEE_BRANCH_ADDRSS , "PAYEEBRANCHADDRSS" , "getPayeeBranchAddrss" , true ) );
        map.put( PROP_BENEFICIARY_NAME , new DbFieldMap( PROP_BENEFICIARY_NAME , "BENEFNAME" , "getBeneficiaryName" , true ) );
        map.put( PROP_BENEFICIARY_ACCTT_DETAILS , new DbFieldMap( PROP_BENEFICIARY_ACCTT_DETAILS , "BENEFACCTDETAILS" , "getBeneficiaryAccttDetails" , true ) );
        map.put( PROP_DRAWEE_BANK_NAME , new DbFieldMap( PROP_DRAWEE_BANK_NAME , "DRAWEEBANKNAME" , "getDraweeBankName" , true ) );
        map.put( PROP_DRAWEE_BRNCH_NAME , new DbFieldMap( PROP_DRAWEE_BRNCH_NAME , "DRAWEEBRNCHNAME" , "getDraweeBrnchName" , true ) );
        // Property DraweeBrnchAddr maps to column DRAWEEBRNCHADDRSS, so the reverse mapping
        // returns DraweeBrnchAddr for that column.
        map.put( PROP_DRAWEE_BRNCH_ADDR , new DbFieldMap( PROP_DRAWEE_BRNCH_ADDR , "DRAWEEBRNCHADDRSS" , "getDraweeBrnchAddr" , true ) );
        map.put( PROP_REVOKE_STATUS , new DbFieldMap( PROP_REVOKE_STATUS , "REVOKESTATUS" , "getRevokeStatus" , true ) );
        map.put( PROP_REVOKE_DATE , new DbFieldMap( PROP_REVOKE_DATE , "REVOKEDATE" , "getRevokeDate" , true ) );
        map.put( PROP_REVOKE_REASON , new DbFieldMap( PROP_REVOKE_REASON , "REVOKEREASON" , "getRevokeReason" , true ) );
        map.put( PROP_REVOKE_USER_ID , new DbFieldMap( PROP_REVOKE_USER_ID , "REVOKEUSERID" , "getRevokeUserId" , true ) );
        map.put( PROP_REVOKE_OFFICER , new DbFieldMap( PROP_REVOKE_OFFICER , "REVOKEOFFICER" , "getRevokeOfficer" , true ) );
        map.put( PROP_IS_RCV_INT , new DbFieldMap( PROP_IS_RCV_INT , "RCVINT" , "isRcvInt" , true ) );
        map.put( PROP_IS_RCV_CHRG , new DbFieldMap( PROP_IS_RCV_CHRG , "RCVCHRG" , "isRcvChrg" , true ) );
	}

	//Instance level variables
	private long siNo;
	private long serialNo;
	private String creditBank;
	private String creditBranch;
	private String creditModule;
	private String creditScheme;
	private String creditAcctNo;
	private long creditAcctIsn;
	private String particulars;
	private String lockerType;
	private int lockerNo;
	private String siType;
	private double siAmountFixed;
	/**
	 * The three date properties (NextDueDate, LastExecutedDate, RevokeDate) use java.sql.Date, the
	 * JDBC type for a DATE column without time of day.
	 */
	private java.sql.Date nextDueDate;
	private int numExecutions;
	private double minBalanceVariable;
	private double multiplesOfAmount;
	private double maxAmount;
	private double postage;
	private double commission;
	private int executionPriority;
	private boolean executed;
	private java.sql.Date lastExecutedDate;
	private String currencyCode;
	private String rateCode;
	private String instrumentCode;
	private String debitBank;
	private String debitBranch;
	private String payeeBankName;
	private String payeeBranchName;
	private String payeeBranchAddrss;
	private String beneficiaryName;
	private String beneficiaryAccttDetails;
	private String draweeBankName;
	private String draweeBrnchName;
	private String draweeBrnchAddr;
	private String revokeStatus;
	private String revokeReason;
	private String revokeUserId;
	private String revokeOfficer;
	private java.sql.Date revokeDate;
	/**
	 * Declared in the opposite order to their map entries; field order has no effect, because the
	 * mapping is keyed by property name and reaches values through the getter names.
	 */
	private boolean rcvChrg	;
	private boolean rcvInt;

	//Constructor functions
	public SIDetailBase()
	{
		// No values are set here, so every field keeps its default.
		super();
	}

	public SIDetailBase(javax.sql.RowSet rowSet)
	{
		// The row set goes straight to DMPersist; this class does not read it itself.
		super(rowSet);
	}

	//Getter functions of DMPersist
	public String[] getPrimaryKeyFields()
	{
		// Returns the shared static array itself, not a copy, so writing into the returned array
		// changes the key list seen by every instance.
		return primaryKeyFields;
	}

	public String getTableName()
	{
		return TABLE_NAME;
	}

	public String[] getLogicalFields()
	{
		// A new array is built on each call from the map's ordered key list, so callers may change
		// it freely; the zero-length argument only gives toArray its element type.
		return (String[]) map.getOrderedKeyList().toArray( new String[0] );
	}

	public String getDbColumnFor( String logicalField )
	{
		// Looks up the entry registered in the static block and returns its column, e.g. DebitBank
		// gives DRBANK. Only the PROP_ constants are keys, so any other name has no entry.
		return ((DbFieldMap) map.get( logicalField )).getDbColName();
	}

	public boolean isModifiable( String logicalField )
	{
		// Same lookup as getDbColumnFor; for example, SerialNo gives false and CreditBank gives
		// true.
		return ((DbFieldMap) map.get( logicalField )).isModifiable();
	}

	public String getGetterMethodFor( String logicalField )
	{
		// Returns the method name as text, e.g. isRcvChrg for PROP_IS_RCV_CHRG, not a reference to
		// the method.
		return ((DbFieldMap) map.get( logicalField )).getGetterMethodName();
	}

	public HashMap getReverseMapping()
	{
		// The key list is rebuilt on every call, even after the cache exists.
		String[] logicalFields = getLogicalFields();
		if( logicalFields == null )
			return null;

		// Two threads can both see null here and each build a map. Their entries are identical,
		// and whichever assignment runs last is the one kept.
		if( reverseMapping == null )    // initialize reverseMapping only once
		{
			// This local variable shadows the static field named map, but the loop still reads the
			// static table through getDbColumnFor. The initial capacity equals the number of
			// properties.
			HashMap map = new HashMap( logicalFields.length );

			for( int i=0 ; i < logicalFields.length ; i++ )
			{
				String logicalField = logicalFields[i];
				String dbColumnFor = getDbColumnFor( logicalField );
				// Inverts each entry, e.g. DRBANK becomes a key for DebitBank. Two properties
				// sharing a column would let the later one overwrite the earlier, but every column
				// in the static table is distinct.
				map.put( dbColumnFor , logicalField );
			}
			reverseMapping = map;
		}

		// The cached map itself is returned, not a copy, so every instance and caller receives the
		// same object.
		return reverseMapping;
	}

	//Property level getters/setters
	public long getSiNo()
	{
		return siNo;
	}

	/**
	 * The setter assigns any value; the false modifiable flag for this key property is only
	 * reported through isModifiable.
	 */
	public void setSiNo( long siNo )
	{
		this.siNo = siNo;
	}

	public long getSerialNo()
	{
		return serialNo;
	}

	/**
	 * Same as setSiNo: SerialNo is a key property, and the setter places no limit on the value.
	 */
	public void setSerialNo( long serialNo )
	{
		this.serialNo = serialNo;
	}

	public String getCreditBank()
	{
		return creditBank;
	}

	public void setCreditBank( String creditBank )
	{
		this.creditBank = creditBank;
	}

	public String getCreditBranch()
	{
		return creditBranch;
	}

	public void setCreditBranch( String creditBranch )
	{
		this.creditBranch = creditBranch;
	}

	public String getCreditModule()
	{
		return creditModule;
	}

	public void setCreditModule( String creditModule )
	{
		this.creditModule = creditModule;
	}

	public String getCreditScheme()
	{
		return creditScheme;
	}

	public void setCreditScheme( String creditScheme )
	{
		this.creditScheme = creditScheme;
	}

	public String getCreditAcctNo()
	{
		return creditAcctNo;
	}

	public void setCreditAcctNo( String creditAcctNo )
	{
		this.creditAcctNo = creditAcctNo;
	}

	public long getCreditAcctIsn()
	{
		return creditAcctIsn;
	}

	public void setCreditAcctIsn( long creditAcctIsn )
	{
		this.creditAcctIsn = creditAcctIsn;
	}

	public String getParticulars()
	{
		return particulars;
	}

	public void setParticulars( String particulars )
	{
		this.particulars = particulars;
	}

	public String getLockerType()
	{
		return lockerType;
	}

	public void setLockerType( String lockerType )
	{
		this.lockerType = lockerType;
	}

	public int getLockerNo()
	{
		return lockerNo;
	}

	public void setLockerNo( int lockerNo )
	{
		this.lockerNo = lockerNo;
	}

	public String getSiType()
	{
		return siType;
	}

	public void setSiType( String siType )
	{
		this.siType = siType;
	}

	public double getSiAmountFixed()
	{
		return siAmountFixed;
	}

	public void setSiAmountFixed( double siAmountFixed )
	{
		this.siAmountFixed = siAmountFixed;
	}

	/**
	 * Returns the stored reference; java.sql.Date is mutable, so a caller that changes the
	 * returned object changes this row's value too.
	 */
	public java.sql.Date getNextDueDate()
	{
		return nextDueDate;
	}

	public void setNextDueDate( java.sql.Date nextDueDate )
	{
		this.nextDueDate = nextDueDate;
	}

	public int getNumExecutions()
	{
		return numExecutions;
	}

	public void setNumExecutions( int numExecutions )
	{
		this.numExecutions = numExecutions;
	}

	public double getMinBalanceVariable()
	{
		return minBalanceVariable;
	}

	public void setMinBalanceVariable( double minBalanceVariable )
	{
		this.minBalanceVariable = minBalanceVariable;
	}

	public double getMultiplesOfAmount()
	{
		return multiplesOfAmount;
	}

	public void setMultiplesOfAmount( double multiplesOfAmount )
	{
		this.multiplesOfAmount = multiplesOfAmount;
	}

	public double getMaxAmount()
	{
		return maxAmount;
	}

	public void setMaxAmount( double maxAmount )
	{
		this.maxAmount = maxAmount;
	}

	public double getPostage()
	{
		return postage;
	}

	public void setPostage( double postage )
	{
		this.postage = postage;
	}

	public double getCommission()
	{
		return commission;
	}

	public void setCommission( double commission )
	{
		this.commission = commission;
	}

	public int getExecutionPriority()
	{
		return executionPriority;
	}

	public void setExecutionPriority( int executionPriority )
	{
		this.executionPriority = executionPriority;
	}

	/**
	 * The boolean getter uses the is-prefix name recorded for PROP_IS_EXECUTED in the static
	 * table.
	 */
	public boolean isExecuted()
	{
		return executed;
	}

	/**
	 * The setter carries an Is prefix (setIsExecuted) while the getter is isExecuted, so the two
	 * names do not follow one pattern.
	 */
	public void setIsExecuted( boolean executed )
	{
		this.executed = executed;
	}

	public java.sql.Date getLastExecutedDate()
	{
		return lastExecutedDate;
	}

	public void setLastExecutedDate( java.sql.Date lastExecutedDate )
	{
		this.lastExecutedDate = lastExecutedDate;
	}

	public String getCurrencyCode()
	{
		return currencyCode;
	}

	public void setCurrencyCode( String currencyCode )
	{
		this.currencyCode = currencyCode;
	}

	public String getRateCode()
	{
		return rateCode;
	}

	public void setRateCode( String rateCode )
	{
		this.rateCode = rateCode;
	}

	public String getInstrumentCode()
	{
		return instrumentCode;
	}

	public void setInstrumentCode( String instrumentCode )
	{
		this.instrumentCode = instrumentCode;
	}

	public String getDebitBank()
	{
		return debitBank;
	}

	/**
	 * DebitBank is part of the primary key, and this setter assigns whatever it is given.
	 */
	public void setDebitBank( String debitBank )
	{
		this.debitBank = debitBank;
	}

	public String getDebitBranch()
	{
		return debitBranch;
	}

	/**
	 * DebitBranch completes the four-part key together with SiNo, SerialNo and DebitBank.
	 */
	public void setDebitBranch( String debitBranch )
	{
		this.debitBranch = debitBranch;
	}

	public String getPayeeBankName()
	{
		return payeeBankName;
	}

	public void setPayeeBankName( String payeeBankName )
	{
		this.payeeBankName = payeeBankName;
	}

	public String getPayeeBranchName()
	{
		return payeeBranchName;
	}

	public void setPayeeBranchName( String payeeBranchName )
	{
		this.payeeBranchName = payeeBranchName;
	}

	public String getPayeeBranchAddrss()
	{
		return payeeBranchAddrss;
	}

	public void setPayeeBranchAddrss( String payeeBranchAddrss )
	{
		this.payeeBranchAddrss = payeeBranchAddrss;
	}

	public String getBeneficiaryName()
	{
		return beneficiaryName;
	}

	public void setBeneficiaryName( String beneficiaryName )
	{
		this.beneficiaryName = beneficiaryName;
	}

	public String getBeneficiaryAccttDetails()
	{
		return beneficiaryAccttDetails;
	}

	public void setBeneficiaryAccttDetails( String beneficiaryAccttDetails )
	{
		this.beneficiaryAccttDetails = beneficiaryAccttDetails;
	}

	public String getDraweeBankName()
	{
		return draweeBankName;
	}

	public void setDraweeBankName( String draweeBankName )
	{
		this.draweeBankName = draweeBankName;
	}

	public String getDraweeBrnchName()
	{
		return draweeBrnchName;
	}

	public void setDraweeBrnchName( String draweeBrnchName )
	{
		this.draweeBrnchName = draweeBrnchName;
	}

	public String getDraweeBrnchAddr()
	{
		return draweeBrnchAddr;
	}

	public void setDraweeBrnchAddr( String draweeBrnchAddr )
	{
		this.draweeBrnchAddr = draweeBrnchAddr;
	}

	public java.sql.Date getRevokeDate()
	{
		return revokeDate;
	}

	/**
	 * RevokeDate is stored as given, with no check against the other revoke fields.
	 */
	public void setRevokeDate( java.sql.Date revokeDate )
	{
		this.revokeDate = revokeDate;
	}

	public String getRevokeOfficer()
	{
		return revokeOfficer;
	}

	public void setRevokeOfficer( String revokeOfficer )
	{
		this.revokeOfficer = revokeOfficer;
	}

	public String getRevokeReason()
	{
		return revokeReason;
	}

	public void setRevokeReason( String revokeReason )
	{
		this.revokeReason = revokeReason;
	}

	public String getRevokeStatus()
	{
		return revokeStatus;
	}

	public void setRevokeStatus( String revokeStatus )
	{
		this.revokeStatus = revokeStatus;
	}

	public String getRevokeUserId()
	{
		return revokeUserId;
	}

	public void setRevokeUserId( String revokeUserId )
	{
		this.revokeUserId = revokeUserId;
	}
    
    /**
     * Returns the rcvInt field; the static table lists this getter by the string isRcvInt, so
     * renaming it means editing that entry too.
     */
    public boolean isRcvInt()
    {
        return rcvInt;
    }
 
    /**
     * The setter name keeps the Is prefix, matching setIsExecuted and setIsRcvChrg.
     */
    public void setIsRcvInt(boolean rcvInt)
    {
        this.rcvInt = rcvInt;
    }
    
    /**
     * Returns rcvChrg, the getter recorded as isRcvChrg for column RCVCHRG.
     */
    public boolean isRcvChrg()
    {
        return rcvChrg;
    }
 
    /**
     * Stores the flag as given; it starts as false on a new instance.
     */
    public void setIsRcvChrg(boolean rcvChrg)
    {
        this.rcvChrg = rcvChrg;
    }
}
