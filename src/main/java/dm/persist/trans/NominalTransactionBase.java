/*
 * Represents one row of the NOMINALTXN table as a bean and describes how its seventeen properties
 * map onto table columns. A static block fills a class-wide DmHashArray keyed by property name.
 * Each value is a DbFieldMap holding the column name, the getter name and a modifiable flag. The
 * lookup methods answer from that map, and getReverseMapping inverts it once into a
 * column-to-property map that is cached for the class. The mapping, primary key list and table
 * name are shared by every instance, while the private fields hold each row's values behind plain
 * getters and setters.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Abstract, so rows are created through a subclass; every mapping method below answers from static
 * data, so all instances and subclasses see the same column layout.
 */
public abstract class NominalTransactionBase extends MaintainablePO 
{
	// --- member variables ---
	// maintain a static List of field name-db column name mapping
	// maps Java field name to Database column name
	private static DmHashArray fieldMaps = new DmHashArray() ;

	// reverse index from Database column name to Java field name
	private static volatile HashMap reverseMapping = null ;

	// table name
	public static final String TABLE_NAME = "NOMINALTXN";

	// Java field names
	public static final String PROP_BANK                       = "Bank"                      ;
	/**
	 * Each PROP_ constant equals a key in fieldMaps, and the first eight also equal the entries of
	 * primaryKeyFields, so callers can use these instead of literal strings.
	 */
	public static final String PROP_BRANCH                     = "Branch"                    ;
	public static final String PROP_TRANSACTION_DATE           = "TransactionDate"           ;
	public static final String PROP_TRANSACTION_NO             = "TransactionNo"             ;
	public static final String PROP_MODULE                     = "Module"                    ;
	public static final String PROP_SCHEME                     = "Scheme"                    ;
	public static final String PROP_ACCT_NO                    = "AcctNo"                    ;
	public static final String PROP_ACCT_ISN                   = "AcctIsn"                   ;
	public static final String PROP_TRANSACTION_INDICATOR      = "TransactionIndicator"      ;
	public static final String PROP_PARTICULAR                 = "Particular"                ;
	public static final String PROP_TRANSACTION_AMOUNT         = "TransactionAmount"         ;
	public static final String PROP_MATCH_DATE                 = "MatchDate"                 ;
	public static final String PROP_MATCH_TRANSACTION_NO       = "MatchTransactionNo"        ;
	public static final String PROP_MATCH_TRANSACTION_AMOUNT   = "MatchTransactionAmount"    ;
	public static final String PROP_BALANCE_AMOUNT             = "BalanceAmount"             ;
	/**
	 * Unlike the other keys this one starts in lower case, so lookups must use
	 * isTransactionMatched exactly as written.
	 */
	public static final String PROP_IS_TRANSACTION_MATCHED     = "isTransactionMatched"      ;
	public static final String PROP_TRANSACTION_MATCHED_ON     = "TransactionMatchedOn"      ;
	
	// fields forming the PK
	private static final String[] primaryKeyFields = new String[]
	{
			"Bank"                    ,
			"Branch"                  ,
			"TransactionDate"         ,
			"TransactionNo"           ,
			"Module"                  ,
			"Scheme"                  ,
			"AcctNo"                  ,
			"AcctIsn"                 
	} ;

	// add all the field and their corresponding table column names
	static {
		// The last argument is the modifiable flag read by isModifiable: false for the eight
		// primary-key properties and true for the nine that follow. Column names do not always
		// match property names, e.g. TransactionDate is stored in TXNDATE and TransactionAmount in
		// TXNAMT.
		fieldMaps.put( "Bank"                    , new DbFieldMap( "Bank"                  , "BANK"                  , "getBank"                   , false ) ) ;
		fieldMaps.put( "Branch"                  , new DbFieldMap( "Branch"                , "BRANCH"                , "getBranch"                 , false ) ) ;
		fieldMaps.put( "TransactionDate"         , new DbFieldMap( "TransactionDate"       , "TXNDATE"               , "getTransactionDate"        , false ) ) ;
		fieldMaps.put( "TransactionNo"           , new DbFieldMap( "TransactionNo"         , "TXNNO"                 , "getTransactionNo"          , false ) ) ;
		fieldMaps.put( "Module"                  , new DbFieldMap( "Module"                , "MODULE"                , "getModule"                 , false ) ) ;
		fieldMaps.put( "Scheme"                  , new DbFieldMap( "Scheme"                , "SCHEME"                , "getScheme"                 , false ) ) ;
		fieldMaps.put( "AcctNo"                  , new DbFieldMap( "AcctNo"                , "ACCTNO"                , "getAcctNo"                 , false ) ) ;
		fieldMaps.put( "AcctIsn"                 , new DbFieldMap( "AcctIsn"               , "ACCTISN"               , "getAcctIsn"                , false ) ) ;
		fieldMaps.put( "TransactionIndicator"    , new DbFieldMap( "TransactionIndicator"  , "TXNINDICATOR"          , "getTransactionIndicator"   , true  ) ) ;
		fieldMaps.put( "Particular"              , new DbFieldMap( "Particular"            , "PARTICULAR"            , "getParticular"             , true  ) ) ;
		fieldMaps.put( "TransactionAmount"       , new DbFieldMap( "TransactionAmount"     , "TXNAMT"                , "getTransactionAmount"      , true  ) ) ;
		fieldMaps.put( "MatchDate"               , new DbFieldMap( "MatchDate"             , "MATCHDATE"             , "getMatchDate"              , true  ) ) ;
		fieldMaps.put( "MatchTransactionNo"      , new DbFieldMap( "MatchTransactionNo"    , "MATCHTXNNO"            , "getMatchTransactionNo"     , true  ) ) ;
		fieldMaps.put( "MatchTransactionAmount"  , new DbFieldMap( "MatchTransactionAmount", "MATCHTXNAMT"          , "getMatchTransactionAmount" , true  ) ) ;
		fieldMaps.put( "BalanceAmount"           , new DbFieldMap( "BalanceAmount"         , "BALAMT"                , "getBalanceAmount"          , true  ) ) ;
		// The recorded getter is isTransactionMatched, not a get-prefixed name, matching the
		// boolean accessor below; its column is TXNSMATCHED.
		fieldMaps.put( "isTransactionMatched"    , new DbFieldMap( "isTransactionMatched"  , "TXNSMATCHED"           , "isTransactionMatched"      , true  ) ) ;
		fieldMaps.put( "TransactionMatchedOn"    , new DbFieldMap( "TransactionMatchedOn"  , "TXNMATCHEDON"          , "getTransactionMatchedOn"   , true  ) ) ;	}

	// add all the properties
	private String bank ;
	private String branch ;
	private java.sql.Date transactionDate ;
	/**
	 * Numeric and boolean fields are primitives, so an unset value reads as 0, 0.0 or false rather
	 * than null, while the String and java.sql.Date fields start as null.
	 */
	private long transactionNo ;
	private String module ;
	private String scheme ;
	private String acctNo ;
	private long acctIsn ;
	private String transactionIndicator ;
	private String particular ;
	private double transactionAmount ;
	private java.sql.Date matchDate ;
	private long matchTransactionNo ;
	private double matchTransactionAmount ;
	private double balanceAmount ;
	private boolean isTransactionMatched ;
	private java.sql.Date transactionMatchedOn ;




	// --- declaration of constructors ---

	public NominalTransactionBase()
	{
	}

	/**
	 * Hands the RowSet to MaintainablePO's constructor; no column is read into the fields here.
	 */
	public NominalTransactionBase( RowSet resultSet )
	{
		super( resultSet ) ;
	}

	/**
	 * Returns the static array itself rather than a copy, shared by every instance, so callers
	 * must not alter its entries.
	 */
	public String[] getPrimaryKeyFields()
	{
		return primaryKeyFields ;
	}

	public String getTableName() 
	{
		return TABLE_NAME ;
	}

	/**
	 * Copies fieldMaps' ordered key list into a new array on each call, so the seventeen names
	 * come back in the order getOrderedKeyList gives and changes to the result do not reach the
	 * map.
	 */
	public String[] getLogicalFields() 
	{
		return (String[]) fieldMaps.getOrderedKeyList().toArray( new String[0] ) ;
	}

	/**
	 * Finds the DbFieldMap registered under the property name and returns its column, e.g.
	 * TransactionAmount gives TXNAMT; the argument must be one of the keys put in the static
	 * block.
	 */
	public String getDbColumnFor( String mappedField ) 
	{
		return ( ( DbFieldMap )( fieldMaps.get( mappedField ) ) ).getDbColName() ;
	}

	/**
	 * Returns the flag from the static block, e.g. AcctNo gives false and Particular gives true.
	 */
	public boolean isModifiable( String mappedField ) 
	{
		return ( ( DbFieldMap )( fieldMaps.get( mappedField ) ) ).isModifiable() ;
	}

	/**
	 * Returns the accessor name stored for the property as text, e.g. MatchDate gives
	 * getMatchDate.
	 */
	public String getGetterMethodFor( String mappedField ) 
	{
		return( ( DbFieldMap )( fieldMaps.get( mappedField ) ) ).getGetterMethodName() ;
	}

	/**
	 * Inverts the property-to-column map, e.g. TXNDATE maps back to TransactionDate; no entry is
	 * lost because every property has its own distinct column name.
	 */
	public HashMap getReverseMapping()
	{
		String[] logicalFields = getLogicalFields() ;
		if ( logicalFields == null )
		{
			return null ;
		}

		// Built on the first call and then reused by every instance. The map is filled in a local
		// variable and only then assigned to the volatile field, so another thread sees either
		// null or a complete map. Two threads arriving together may each build an equal map, and
		// the later assignment just replaces the earlier one.
		if ( reverseMapping == null )
		{
			HashMap map = new HashMap( logicalFields.length ) ;

			int numFields = logicalFields.length ;
			for ( int i=0 ; i<numFields ; i++ )
			{
				String prop = logicalFields[ i ] ;
				String colName = getDbColumnFor( prop ) ;
				map.put( colName, prop ) ;
			}
			reverseMapping = map;
		}

		return reverseMapping ;
	}

	// --- Java Getter-Setters ----
	public String getBank()
	{
		return this.bank ;
	}

	public void setBank( String newVal )
	{
		this.bank = newVal ;
	}

	public String getBranch()
	{
		return this.branch ;
	}

	public void setBranch( String newVal )
	{
		this.branch = newVal ;
	}

	public java.sql.Date getTransactionDate()
	{
		return this.transactionDate ;
	}

	public void setTransactionDate( java.sql.Date newVal )
	{
		this.transactionDate = newVal ;
	}

	public long getTransactionNo()
	{
		return this.transactionNo ;
	}

	public void setTransactionNo( long newVal )
	{
		this.transactionNo = newVal ;
	}

	public String getModule()
	{
		return this.module ;
	}

	public void setModule( String newVal )
	{
		this.module = newVal ;
	}

	public String getScheme()
	{
		return this.scheme ;
	}

	public void setScheme( String newVal )
	{
		this.scheme = newVal ;
	}

	public String getAcctNo()
	{
		return this.acctNo ;
	}

	public void setAcctNo( String newVal )
	{
		this.acctNo = newVal ;
	}

	public long getAcctIsn()
	{
		return this.acctIsn ;
	}

	public void setAcctIsn( long newVal )
	{
		this.acctIsn = newVal ;
	}

	public String getTransactionIndicator()
	{
		return this.transactionIndicator ;
	}

	public void setTransactionIndicator( String newVal )
	{
		this.transactionIndicator = newVal ;
	}

	public String getParticular()
	{
		return this.particular ;
	}

	public void setParticular( String newVal )
	{
		this.particular = newVal ;
	}

	public double getTransactionAmount()
	{
		return this.transactionAmount ;
	}

	public void setTransactionAmount( double newVal )
	{
		this.transactionAmount = newVal ;
	}

	public java.sql.Date getMatchDate()
	{
		return this.matchDate ;
	}

	public void setMatchDate( java.sql.Date newVal )
	{
		this.matchDate = newVal ;
	}

	public long getMatchTransactionNo()
	{
		return this.matchTransactionNo ;
	}

	public void setMatchTransactionNo( long newVal )
	{
		this.matchTransactionNo = newVal ;
	}

	public double getMatchTransactionAmount()
	{
		return this.matchTransactionAmount ;
	}

	public void setMatchTransactionAmount( double newVal )
	{
		this.matchTransactionAmount = newVal ;
	}

	public double getBalanceAmount()
	{
		return this.balanceAmount ;
	}

	public void setBalanceAmount( double newVal )
	{
		this.balanceAmount = newVal ;
	}

	/**
	 * Boolean accessor with the is prefix, the same name registered for this property in
	 * fieldMaps; its setter below is named setIsTransactionMatched.
	 */
	public boolean isTransactionMatched()
	{
		return this.isTransactionMatched ;
	}

	public void setIsTransactionMatched( boolean newVal )
	{
		this.isTransactionMatched = newVal ;
	}

	public java.sql.Date getTransactionMatchedOn()
	{
		return this.transactionMatchedOn ;
	}

	public void setTransactionMatchedOn( java.sql.Date newVal )
	{
		this.transactionMatchedOn = newVal ;
	}

}
