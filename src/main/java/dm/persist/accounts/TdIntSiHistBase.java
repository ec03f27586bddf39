package dm.persist.accounts;

import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Base class for TdIntSiHist.java. To change anything in this file,
 * first override it in TdIntSiHist.java
 * <HR>
 * <HR>
 *<br>File Name: TdIntSiHistBase.java<br>
 *<br> Class Name: dm.persist.accounts.TdIntSiHistBase<br>
 *<br> Table Name: TDINTSIHIST<br>
 */

public abstract class TdIntSiHistBase extends dm.persist.common.DMPersist 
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

	public static final String TABLE_NAME = "TDINTSIHIST";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_IS_CASH_SI = "isCashSi";
	public static final String PROP_IS_REMITTANCE_SI = "isRemittanceSi";
	public static final String PROP_SI_MODULE = "SiModule";
	public static final String PROP_SI_SCHEME = "SiScheme";
	public static final String PROP_SI_ACCT_NO = "SiAcctNo";
	public static final String PROP_SI_ACCT_ISN = "SiAcctIsn";
	public static final String PROP_INSTRUMENT_CODE = "InstrumentCode";
	public static final String PROP_DRAWEE_BANK = "DraweeBank";
	public static final String PROP_DRAWEE_BRANCH = "DraweeBranch";
	public static final String PROP_PURCHASE_DETAILS = "PurchaseDetails";
	public static final String PROP_PARTICULARS = "Particulars";
	public static final String PROP_PRIORITY = "Priority";
	public static final String PROP_SI_BANK = "SiBank";
	public static final String PROP_SI_BRANCH = "SiBranch";
	public static final String PROP_SI_CHANGE_DATE = "SiChangeDate";

	/**
	 * Rows are keyed by AcctIsn, SiAcctIsn and SiChangeDate together. These are the three fields
	 * registered with isModifiable false in the static block below, so a change to the key should
	 * update both places.
	 */
	private static final String[] primaryKeyFields =
	{
		PROP_ACCT_ISN,		
		PROP_SI_ACCT_ISN,		
		PROP_SI_CHANGE_DATE,		
	};

	private String bank;

	private String branch;

	private String module;

	private String scheme;

	private String acctNo;

	private long acctIsn;

	private boolean cashSi;

	private boolean remittanceSi;

	private String siModule;

	private String siScheme;

	private String siAcctNo;

	private long siAcctIsn;

	private String instrumentCode;

	private String draweeBank;

	private String draweeBranch;

	private String purchaseDetails;

	private String particulars;

	private int priority;

	private String siBank;

	private String siBranch;

	/**
	 * Third part of the primary key; it holds only a date, as java.sql.Date.
	 */
	private java.sql.Date siChangeDate;

	/**
	 * Each entry ties a logical name to its column and getter. The key and first argument must
	 * equal the matching PROP_ constant. The getter name must match a method of this class
	 * exactly, because getGetterMethodFor hands that string back to callers.
	 */
	static
	{
		dbFieldMap.put("Bank", new dm.persist.common.DbFieldMap("Bank", "BANK", "getBank",true));
		dbFieldMap.put("Branch", new dm.persist.common.DbFieldMap("Branch", "BRANCH", "getBranch",true));
		dbFieldMap.put("Module", new dm.persist.common.DbFieldMap("Module", "MODULE", "getModule",true));
		dbFieldMap.put("Scheme", new dm.persist.common.DbFieldMap("Scheme", "SCHEME", "getScheme",true));
		dbFieldMap.put("AcctNo", new dm.persist.common.DbFieldMap("AcctNo", "ACCOUNTNO", "getAcctNo",true));
		dbFieldMap.put("AcctIsn", new dm.persist.common.DbFieldMap("AcctIsn", "ACCOUNTISN", "getAcctIsn",false));
		// The getter registered here is isCashSi, while the setter is setIsCashSi and the field is
		// cashSi. Renaming the getter would leave this entry pointing at a method that no longer
		// exists.
		dbFieldMap.put("isCashSi", new dm.persist.common.DbFieldMap("isCashSi", "CASHSI", "isCashSi",true));
		// The column name is used exactly as spelled here; it must match the table column, not the
		// property name.
		dbFieldMap.put("isRemittanceSi", new dm.persist.common.DbFieldMap("isRemittanceSi", "REMMITANCESI", "isRemittanceSi",true));
		dbFieldMap.put("SiModule", new dm.persist.common.DbFieldMap("SiModule", "SIMODULE", "getSiModule",true));
		dbFieldMap.put("SiScheme", new dm.persist.common.DbFieldMap("SiScheme", "SISCHEME", "getSiScheme",true));
		dbFieldMap.put("SiAcctNo", new dm.persist.common.DbFieldMap("SiAcctNo", "SIACCOUNTNO", "getSiAcctNo",true));
		dbFieldMap.put("SiAcctIsn", new dm.persist.common.DbFieldMap("SiAcctIsn", "SIACCOUNTISN", "getSiAcctIsn",false));
		dbFieldMap.put("InstrumentCode", new dm.persist.common.DbFieldMap("InstrumentCode", "INSTRUMENTCODE", "getInstrumentCode",true));
		dbFieldMap.put("DraweeBank", new dm.persist.common.DbFieldMap("DraweeBank", "DRAWEEBANK", "getDraweeBank",true));
		dbFieldMap.put("DraweeBranch", new dm.persist.common.DbFieldMap("DraweeBranch", "DRAWEEBRANCH", "getDraweeBranch",true));
		dbFieldMap.put("PurchaseDetails", new dm.persist.common.DbFieldMap("PurchaseDetails", "PURCHASEDETAILS", "getPurchaseDetails",true));
		dbFieldMap.put("Particulars", new dm.persist.common.DbFieldMap("Particulars", "PARTICULARS", "getParticulars",true));
		dbFieldMap.put("Priority", new dm.persist.common.DbFieldMap("Priority", "PRIORITY", "getPriority",true));
		dbFieldMap.put("SiBank", new dm.persist.common.DbFieldMap("SiBank", "SIBANK", "getSiBank",true));
		dbFieldMap.put("SiBranch", new dm.persist.common.DbFieldMap("SiBranch", "SIBRANCH", "getSiBranch",true));
		dbFieldMap.put("SiChangeDate", new dm.persist.common.DbFieldMap("SiChangeDate", "SICHANGEDATE", "getSiChangeDate",false));
	}

	// End of DbFieldMap declarations


	/**
	 * Class Constructor. Creates an TdIntSiHist object.
	 */
	public TdIntSiHistBase() 
	{
		super();

	}


	/**
	 * Constructor. Creates an TdIntSiHist object wrapped around the passed RowSet.
	 * @param rowset javax.sql.RowSet object
	 */
	public TdIntSiHistBase(RowSet rowset) 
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
		// Returns the static array itself, not a copy, so a caller that writes into it changes the
		// key for every instance.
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
		// logicalFieldName must be a key registered in the static block, such as PROP_ACCT_NO; the
		// looked-up entry is cast and used with no check.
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
		// Same precondition as getDbColumnFor. False here means AcctIsn, SiAcctIsn or
		// SiChangeDate, the primary key fields.
		return ((DbFieldMap) dbFieldMap.get(logicalFieldName)).isModifiable( );
	}


	/**
	 * Returns the name of the getter method corresponding to a logical field name
	 * @param logicalFieldName Logical field name corresponding to a DB column in the database
	 * @return Name of the getter method corresponding to the logical field name passed
	 */
	public String getGetterMethodFor(String logicalFieldName)
	{
		return ((DbFieldMap) dbFieldMap.get(logicalFieldName)).getGetterMethodName( );
	}


	/**
	 * Returns the mapping from DB column names to logical field names for this table.
	 * The map is built on first use and cached.
	 * @see dm.persist.common.DMPersist#getReverseMapping()
	 */

	public HashMap getReverseMapping()
	{
		// Maps each column back to its logical name, for example "ACCOUNTNO" to "AcctNo" and
		// "REMMITANCESI" to "isRemittanceSi".
		String[] logicalFields = getLogicalFields( );
		// Returns null without caching anything if there are no logical fields.
		if ( logicalFields == null ) return null;
		// Filled only while the static map is still null, so entries are read once and every later
		// call returns the same object.
		if ( reverseMapping == null )
		{
			// Sized to the field count, 21 for this table.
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

	public long getAcctIsn () 
	{
		return acctIsn;
	}

	public void setAcctIsn ( long acctIsn ) 
	{
		this.acctIsn = acctIsn;
	}

	public boolean isCashSi () 
	{
		return cashSi;
	}

	public void setIsCashSi ( boolean isCashSi ) 
	{
		this.cashSi = isCashSi;
	}

	public boolean isRemittanceSi () 
	{
		return remittanceSi;
	}

	public void setIsRemittanceSi ( boolean isRemittanceSi ) 
	{
		this.remittanceSi = isRemittanceSi;
	}

	public String getSiModule () 
	{
		return siModule;
	}

	public void setSiModule ( String siModule ) 
	{
		this.siModule = siModule;
	}

	public String getSiScheme () 
	{
		return siScheme;
	}

	public void setSiScheme ( String siScheme ) 
	{
		this.siScheme = siScheme;
	}

	public String getSiAcctNo () 
	{
		return siAcctNo;
	}

	public void setSiAcctNo ( String siAcctNo ) 
	{
		this.siAcctNo = siAcctNo;
	}

	public long getSiAcctIsn () 
	{
		return siAcctIsn;
	}

	public void setSiAcctIsn ( long siAcctIsn ) 
	{
		this.siAcctIsn = siAcctIsn;
	}

	public String getInstrumentCode () 
	{
		return instrumentCode;
	}

	public void setInstrumentCode ( String instrumentCode ) 
	{
		this.instrumentCode = instrumentCode;
	}

	public String getDraweeBank () 
	{
		return draweeBank;
	}

	public void setDraweeBank ( String draweeBank ) 
	{
		this.draweeBank = draweeBank;
	}

	public String getDraweeBranch () 
	{
		return draweeBranch;
	}

	public void setDraweeBranch ( String draweeBranch ) 
	{
		this.draweeBranch = draweeBranch;
	}

	public String getPurchaseDetails () 
	{
		return purchaseDetails;
	}

	public void setPurchaseDetails ( String purchaseDetails ) 
	{
		this.purchaseDetails = purchaseDetails;
	}

	public String getParticulars () 
	{
		return particulars;
	}

	public void setParticulars ( String particulars ) 
	{
		this.particulars = particulars;
	}

	public int getPriority () 
	{
		return priority;
	}

	public void setPriority ( int priority ) 
	{
		this.priority = priority;
	}

	public String getSiBank () 
	{
		return siBank;
	}

	public void setSiBank ( String siBank ) 
	{
		this.siBank = siBank;
	}

	public String getSiBranch () 
	{
		return siBranch;
	}

	public void setSiBranch ( String siBranch ) 
	{
		this.siBranch = siBranch;
	}

	public java.sql.Date getSiChangeDate () 
	{
		return siChangeDate;
	}

	public void setSiChangeDate ( java.sql.Date siChangeDate ) 
	{
		this.siChangeDate = siChangeDate;
	}

}
