package dm.persist.accounts;

import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Base class for TdTlAccloseDtls.java. To change anything in this file,
 * first override it in TdTlAccloseDtls.java
 * <HR>
 * This is the table that contains the details of the TL Close activity
 *<br>File Name: TdTlAccloseDtlsBase.java<br>
 *<br> Class Name: dm.persist.accounts.TdTlAccloseDtlsBase<br>
 *<br> Table Name: TDTLACCLOSEDTLS<br>
 */

public abstract class TdTlAccloseDtlsBase extends dm.persist.common.DMPersist 
{
	/* 
	 * DbFieldMap array for all fields in this table
	 *
	 * key : <Logical field name>
	 * Value : Object of DbFieldMap with these properties
	 *
	 * Db Field Name
	 * Db Column Name
	 * Getter method name
	 * isModifiable flag
	 *
	 */

	private static dm.bean.utils.DmHashArray dbFieldMap = new dm.bean.utils.DmHashArray();
	/**
	 * Built once, on the first call to getReverseMapping, and then shared by every instance, since
	 * it is static.
	 */
	private static volatile java.util.HashMap reverseMapping = null;

	public static final String TABLE_NAME = "TDTLACCLOSEDTLS";

	public static final String PROP_BATCH_NO = "BatchNo";
	public static final String PROP_TRANSACTION_DATE = "TransactionDate";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ADJ_PRINCIPAL = "AdjPrincipal";
	public static final String PROP_ADJ_MORATORIUM = "AdjMoratorium";
	public static final String PROP_ADJ_PENAL_INTEREST = "AdjPenalInterest";
	public static final String PROP_ADJ_OVER_DRAWN_INTEREST = "AdjOverDrawnInterest";
	public static final String PROP_ADJ_NORMAL_INTEREST = "AdjNormalInterest";
	public static final String PROP_ARREARS_PRINCIPLE = "ArrearsPrinciple";
	public static final String PROP_ARREARS_MORATORIUM = "ArrearsMoratorium";
	public static final String PROP_ARREARS_PENAL_INTEREST = "ArrearsPenalInterest";
	public static final String PROP_ARREARS_OD_INTEREST = "ArrearsOdInterest";
	public static final String PROP_ARREARS_NORMAL_INTEREST = "ArrearsNormalInterest";

	/**
	 * No primary key fields are listed, so getPrimaryKeyFields returns an empty array rather than
	 * null, and every field below is registered with isModifiable true.
	 */
	private static final String[] primaryKeyFields =
	{
	};

	private long batchNo;

	private java.sql.Date transactionDate;

	private String bank;

	private String branch;

	private String module;

	private String scheme;

	private String acctNo;

	/**
	 * The ten amount fields are held as double and all start at 0.0 until set.
	 */
	private double adjPrincipal;

	private double adjMoratorium;

	private double adjPenalInterest;

	private double adjOverDrawnInterest;

	private double adjNormalInterest;

	private double arrearsPrinciple;

	private double arrearsMoratorium;

	private double arrearsPenalInterest;

	private double arrearsOdInterest;

	private double arrearsNormalInterest;

	/**
	 * Each entry ties a logical name to its column and getter. The key and first argument must
	 * equal the matching PROP_ constant. The getter name must match a method of this class
	 * exactly, because getGetterMethodFor hands that string back to callers.
	 */
	static
	{
		dbFieldMap.put("BatchNo", new dm.persist.common.DbFieldMap("BatchNo", "BATCHNO", "getBatchNo",true));
		// Column names often differ from logical names; for example, TransactionDate is stored in
		// TXNDATE and AdjOverDrawnInterest in ADJODINT. Lookups must go through this map.
		dbFieldMap.put("TransactionDate", new dm.persist.common.DbFieldMap("TransactionDate", "TXNDATE", "getTransactionDate",true));
		dbFieldMap.put("Bank", new dm.persist.common.DbFieldMap("Bank", "BANK", "getBank",true));
		dbFieldMap.put("Branch", new dm.persist.common.DbFieldMap("Branch", "BRANCH", "getBranch",true));
		dbFieldMap.put("Module", new dm.persist.common.DbFieldMap("Module", "MODULE", "getModule",true));
		dbFieldMap.put("Scheme", new dm.persist.common.DbFieldMap("Scheme", "SCHEME", "getScheme",true));
		dbFieldMap.put("AcctNo", new dm.persist.common.DbFieldMap("AcctNo", "ACCOUNTNO", "getAcctNo",true));
		dbFieldMap.put("AdjPrincipal", new dm.persist.common.DbFieldMap("AdjPrincipal", "ADJPRINCIPAL", "getAdjPrincipal",true));
		dbFieldMap.put("AdjMoratorium", new dm.persist.common.DbFieldMap("AdjMoratorium", "ADJMORATORIUM", "getAdjMoratorium",true));
		dbFieldMap.put("AdjPenalInterest", new dm.persist.common.DbFieldMap("AdjPenalInterest", "ADJPENALINT", "getAdjPenalInterest",true));
		dbFieldMap.put("AdjOverDrawnInterest", new dm.persist.common.DbFieldMap("AdjOverDrawnInterest", "ADJODINT", "getAdjOverDrawnInterest",true));
		dbFieldMap.put("AdjNormalInterest", new dm.persist.common.DbFieldMap("AdjNormalInterest", "ADJNORMALINT", "getAdjNormalInterest",true));
		// "ArrearsPrinciple" is spelled the same in the constant, key, field and getter; changing
		// one spelling alone breaks the lookup by name.
		dbFieldMap.put("ArrearsPrinciple", new dm.persist.common.DbFieldMap("ArrearsPrinciple", "ARREARSPRINC", "getArrearsPrinciple",true));
		dbFieldMap.put("ArrearsMoratorium", new dm.persist.common.DbFieldMap("ArrearsMoratorium", "ARREARSMORATORIUM", "getArrearsMoratorium",true));
		dbFieldMap.put("ArrearsPenalInterest", new dm.persist.common.DbFieldMap("ArrearsPenalInterest", "ARREARSPNLINT", "getArrearsPenalInterest",true));
		dbFieldMap.put("ArrearsOdInterest", new dm.persist.common.DbFieldMap("ArrearsOdInterest", "ARREARSODINT", "getArrearsOdInterest",true));
		dbFieldMap.put("ArrearsNormalInterest", new dm.persist.common.DbFieldMap("ArrearsNormalInterest", "ARREARSNORMALINT", "getArrearsNormalInterest",true));
	}

	// End of DbFieldMap declarations


	/**
	 * Class Constructor. Creates an TdTlAccloseDtls object.
	 */
	public TdTlAccloseDtlsBase() 
	{
		super();

	}


	/**
	 * Constructor. Creates an TdTlAccloseDtls object wrapped around the passed RowSet.
	 * @param rowset javax.sql.RowSet object
	 */
	public TdTlAccloseDtlsBase(RowSet rowset) 
	{
		super(rowset);

	}


	/**
	 * Returns the primary key fields for this table
	 * @return An array of logical field names for the primary key fields of this table
	 * @see dm.persist.common.DMPersist#getPrimaryKeyFields()
	 */
	public String[] getPrimaryKeyFields() 
	{
		// Returns the static array itself, which is empty here; a caller gets the same instance on
		// every call.
		return primaryKeyFields;
	}


	/**
	 * Returns the table name corresponding to this rowset
	 * @return A String containing the table name corresponding to this rowset
	 * @see dm.persist.common.DMPersist#getTableName()
	 */
	public String getTableName() 
	{
		return TABLE_NAME;
	}


	/**
	 * Returns the logical fields for this table
	 * @return An String Array of all logical fields (properties) in this table
	 * @see dm.persist.common.DMPersist#getLogicalFields()
	 */
	public String[] getLogicalFields() 
	{
		// A new array is built on every call, so callers may keep or alter it without affecting
		// the map.
		return (String[]) dbFieldMap.getOrderedKeyList().toArray(new String[0]);
	}


	/**
	 * Takes a logical field name as parameter and returns the corresponding DB column name
	 * @return DB column name corresponding to the logical field name passed
	 */
	public String getDbColumnFor(String logicalFieldName) 
	{
		// logicalFieldName must be a key registered in the static block, such as PROP_BATCH_NO;
		// the looked-up entry is cast and used with no check.
		return ((DbFieldMap) dbFieldMap.get(logicalFieldName)).getDbColName();
	}


	/**
	 * Takes a logical field name as parameter and returns the isModifiable flag
	 * of its DbFieldMap
	 * @param logicalFieldName Logical field name corresponding to a DB column in the database
	 * @return the isModifiable flag registered for the field
	 */
	public boolean isModifiable(String logicalFieldName)
	{
		// Same precondition as getDbColumnFor. Every field of this table is registered true.
		return ((DbFieldMap) dbFieldMap.get(logicalFieldName)).isModifiable( );
	}


	/**
	 * Returns the name of the getter method corresponding to a logical field name
	 * @param logicalFieldName Logical field name corresponding to a DB column in the database
	 * @return Name of the getter method corresponding to the logical field name passed
	 */
	public String getGetterMethodFor(String logicalFieldName)
	{
		// Same precondition; the result is a method name such as "getAdjPrincipal", not a value.
		return ((DbFieldMap) dbFieldMap.get(logicalFieldName)).getGetterMethodName( );
	}


	/**
	 * Returns the mapping from DB column names to logical field names for this table.
	 * The map is built on first use and cached.
	 * @see dm.persist.common.DMPersist#getReverseMapping()
	 */

	public HashMap getReverseMapping()
	{
		// Maps each column back to its logical name, for example "ADJPENALINT" to
		// "AdjPenalInterest" and "ARREARSPRINC" to "ArrearsPrinciple".
		String[] logicalFields = getLogicalFields( );
		// Returns null without caching anything if there are no logical fields.
		if ( logicalFields == null ) return null;
		// Built only while the static map is still null, into a local map that is published once
		// complete; later calls return the published object.
		if ( reverseMapping == null )
		{
			// Sized to the field count, 17 for this table.
			HashMap map = new HashMap(logicalFields.length);
			for ( int cnt=0; cnt<logicalFields.length; cnt++)
			{
				String logicalField = logicalFields[cnt];
				String dbColName = getDbColumnFor( logicalField ) ;
				map.put( dbColName, logicalField);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	public long getBatchNo () 
	{
		return batchNo;
	}

	public void setBatchNo ( long batchNo ) 
	{
		this.batchNo = batchNo;
	}

	public java.sql.Date getTransactionDate () 
	{
		return transactionDate;
	}

	public void setTransactionDate ( java.sql.Date transactionDate ) 
	{
		this.transactionDate = transactionDate;
	}

	public String getBank () 
	{
		return bank;
	}

	public void setBank ( String bank ) 
	{
		this.bank = bank;
	}

	public String getBranch () 
	{
		return branch;
	}

	public void setBranch ( String branch ) 
	{
		this.branch = branch;
	}

	public String getModule () 
	{
		return module;
	}

	public void setModule ( String module ) 
	{
		this.module = module;
	}

	public String getScheme () 
	{
		return scheme;
	}

	public void setScheme ( String scheme ) 
	{
		this.scheme = scheme;
	}

	public String getAcctNo () 
	{
		return acctNo;
	}

	public void setAcctNo ( String acctNo ) 
	{
		this.acctNo = acctNo;
	}

	public double getAdjPrincipal () 
	{
		return adjPrincipal;
	}

	public void setAdjPrincipal ( double adjPrincipal ) 
	{
		this.adjPrincipal = adjPrincipal;
	}

	public double getAdjMoratorium () 
	{
		return adjMoratorium;
	}

	public void setAdjMoratorium ( double adjMoratorium ) 
	{
		this.adjMoratorium = adjMoratorium;
	}

	public double getAdjPenalInterest () 
	{
		return adjPenalInterest;
	}

	public void setAdjPenalInterest ( double adjPenalInterest ) 
	{
		this.adjPenalInterest = adjPenalInterest;
	}

	public double getAdjOverDrawnInterest () 
	{
		return adjOverDrawnInterest;
	}

	public void setAdjOverDrawnInterest ( double adjOverDrawnInterest ) 
	{
		this.adjOverDrawnInterest = adjOverDrawnInterest;
	}

	public double getAdjNormalInterest () 
	{
		return adjNormalInterest;
	}

	public void setAdjNormalInterest ( double adjNormalInterest ) 
	{
		this.adjNormalInterest = adjNormalInterest;
	}

	public double getArrearsPrinciple () 
	{
		return arrearsPrinciple;
	}

	public void setArrearsPrinciple ( double arrearsPrinciple ) 
	{
		this.arrearsPrinciple = arrearsPrinciple;
	}

	public double getArrearsMoratorium () 
	{
		return arrearsMoratorium;
	}

	public void setArrearsMoratorium ( double arrearsMoratorium ) 
	{
		this.arrearsMoratorium = arrearsMoratorium;
	}

	public double getArrearsPenalInterest () 
	{
		return arrearsPenalInterest;
	}

	public void setArrearsPenalInterest ( double arrearsPenalInterest ) 
	{
		this.arrearsPenalInterest = arrearsPenalInterest;
	}

	public double getArrearsOdInterest () 
	{
		return arrearsOdInterest;
	}

	public void setArrearsOdInterest ( double arrearsOdInterest ) 
	{
		this.arrearsOdInterest = arrearsOdInterest;
	}

	public double getArrearsNormalInterest () 
	{
		return arrearsNormalInterest;
	}

	public void setArrearsNormalInterest ( double arrearsNormalInterest ) 
	{
		this.arrearsNormalInterest = arrearsNormalInterest;
	}

}
