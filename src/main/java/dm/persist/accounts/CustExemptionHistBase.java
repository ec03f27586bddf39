package dm.persist.accounts;

import dm.bean.utils.DmHashArray;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * 		Class Name - CustExemptionHist
 * 		This structure directly maps the table - CustExemptionHist
 */
public abstract class CustExemptionHistBase extends dm.persist.common.DMPersist
{
	/**
	 * Map holding logical field name Vs DbFieldMap object for each field
	 */
	private static DmHashArray dbFieldMap = new DmHashArray();
	/**
	 * Column-name to logical-name map. It is built on the first getReverseMapping call and then
	 * shared by every instance, since the column mapping is fixed once the static block has run.
	 */
	private static HashMap reverseMappingCache = null;

	/**
	 * Returns name of the table corresponding to this structure
	 */
	public static final String TABLE_NAME = "CUSTEXEMPTIONHIST";

	/*
	 * Define public constants for each field name here
	 */
	/*
	  *	Logical field name of bank
	  */
	public static final String PROP_BANK = "Bank";
	/*
	  *	Logical field name of branch
	  */
	public static final String PROP_BRANCH = "Branch";
	/*
	  *	Logical field name of module
	  */
	public static final String PROP_MODULE = "Module";
	/*
	  *	Logical field name of scheme
	  */
	public static final String PROP_SCHEME = "Scheme";
	/*
	  *	Logical field name of acctNo
	  */
	public static final String PROP_ACCT_NO = "AcctNo";
	/*
	  *	Logical field name of acctIsn
	  */
	public static final String PROP_ACCT_ISN = "AcctIsn";
	/*
	  *	Logical field name of custId
	  */
	public static final String PROP_CUST_ID = "CustId";
	/*
	  *	Logical field name of custIsn
	  */
	public static final String PROP_CUST_ISN = "CustIsn";
	/*
	  *	Logical field name of tdsCategory
	  */
	public static final String PROP_TDS_CATEGORY = "TdsCategory";
	/*
	  *	Logical field name of isTaxExempted
	  */
	public static final String PROP_IS_TAX_EXEMPTED = "isTaxExempted";
	/*
	  *	Logical field name of dateOfExemption
	  */
	public static final String PROP_DATE_OF_EXEMPTION = "DateOfExemption";
	/*
	  *	Logical field name of tdsExemptReason
	  */
	public static final String PROP_TDS_EXEMPT_REASON = "TdsExemptReason";
	/*
	  *	Logical field name of userId
	  */
	public static final String PROP_USER_ID = "UserId";
	/*
	  *	Logical field name of authId
	  */
	public static final String PROP_AUTH_ID = "AuthId";

	/**
	 * List of primary key fields of this object (none)
	 */
	private static final String[] primaryKeyFieldNames =
	{
	};

	/*
	 * Define private member variable to hold data for the each logical field
	 */
	/**
	  * Field holding data for  bank
	  */
	private String bank;
	/**
	  * Field holding data for  branch
	  */
	private String branch;
	/**
	  * Field holding data for  module
	  */
	private String module;
	/**
	  * Field holding data for  scheme
	  */
	private String scheme;
	/**
	  * Field holding data for  acctNo
	  */
	private String acctNo;
	/**
	  * Field holding data for  acctIsn
	  */
	private long acctIsn;
	/**
	  * Field holding data for  custId
	  */
	private String custId;
	/**
	  * Field holding data for  custIsn
	  */
	private long custIsn;
	/**
	  * Field holding data for  tdsCategory
	  */
	private String tdsCategory;
	/**
	  * Field holding data for  isTaxExempted
	  */
	private boolean taxExempted;
	/**
	  * Field holding data for  dateOfExemption
	  */
	private java.sql.Date dateOfExemption;
	/**
	  * Field holding data for  tdsExemptReason
	  */
	private String tdsExemptReason;
	/**
	  * Field holding data for  userId
	  */
	private String userId;
	/**
	  * Field holding data for  authId
	  */
	private String authId;

	/**
	 * Leaves every field at its Java default: null strings and date, 0 for the ISN fields, false
	 * for the exemption flag.
	 */
	public CustExemptionHistBase()
	{
	} // end of no arg default constructor

	/**
	 * Constructor to construct this object with use of RowSet.
	 * ResultSetMetaData of RowSet is tested for existence of particular column required to
	 * construct this object. If column is not available, it won't be set
	 */
	public CustExemptionHistBase(RowSet row)
	{
		super(row);
	} // end of Constructor taking RowSet as a parameter

	/*
	 * Static initializer to prepare the map holding list for each logical field available
	 * This is initialized only once when this class is accessed at the first time in application
	 */
	static
	{
		// Each entry ties a PROP_ name to its table column and to a getter name, so the getter
		// string must match a method below exactly. Every field is registered as modifiable.
		// Logical and column names need not match: AcctNo maps to ACCOUNTNO and CustIsn to
		// CUSTOMERISN.
		dbFieldMap.put(CustExemptionHistBase.PROP_BANK, 
			new dm.persist.common.DbFieldMap(CustExemptionHistBase.PROP_BANK, "BANK", "getBank", true));
		dbFieldMap.put(CustExemptionHistBase.PROP_BRANCH, 
			new dm.persist.common.DbFieldMap(CustExemptionHistBase.PROP_BRANCH, "BRANCH", "getBranch", true));
		dbFieldMap.put(CustExemptionHistBase.PROP_MODULE, 
			new dm.persist.common.DbFieldMap(CustExemptionHistBase.PROP_MODULE, "MODULE", "getModule", true));
		dbFieldMap.put(CustExemptionHistBase.PROP_SCHEME, 
			new dm.persist.common.DbFieldMap(CustExemptionHistBase.PROP_SCHEME, "SCHEME", "getScheme", true));
		dbFieldMap.put(CustExemptionHistBase.PROP_ACCT_NO, 
			new dm.persist.common.DbFieldMap(CustExemptionHistBase.PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
		dbFieldMap.put(CustExemptionHistBase.PROP_ACCT_ISN, 
			new dm.persist.common.DbFieldMap(CustExemptionHistBase.PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", true));
		dbFieldMap.put(CustExemptionHistBase.PROP_CUST_ID, 
			new dm.persist.common.DbFieldMap(CustExemptionHistBase.PROP_CUST_ID, "CUSTOMERID", "getCustId", true));
		dbFieldMap.put(CustExemptionHistBase.PROP_CUST_ISN, 
			new dm.persist.common.DbFieldMap(CustExemptionHistBase.PROP_CUST_ISN, "CUSTOMERISN", "getCustIsn", true));
		dbFieldMap.put(CustExemptionHistBase.PROP_TDS_CATEGORY, 
			new dm.persist.common.DbFieldMap(CustExemptionHistBase.PROP_TDS_CATEGORY, "TDSCATEGORY", "getTdsCategory", true));
		// The boolean field uses an is-prefixed getter, so the getter name registered here is
		// isTaxExempted, while the setter is setIsTaxExempted.
		dbFieldMap.put(CustExemptionHistBase.PROP_IS_TAX_EXEMPTED, 
			new dm.persist.common.DbFieldMap(CustExemptionHistBase.PROP_IS_TAX_EXEMPTED, "TAXEXEMPTED", "isTaxExempted", true));
		dbFieldMap.put(CustExemptionHistBase.PROP_DATE_OF_EXEMPTION, 
			new dm.persist.common.DbFieldMap(CustExemptionHistBase.PROP_DATE_OF_EXEMPTION, "DATEOFEXEMPTION", "getDateOfExemption", true));
		dbFieldMap.put(CustExemptionHistBase.PROP_TDS_EXEMPT_REASON, 
			new dm.persist.common.DbFieldMap(CustExemptionHistBase.PROP_TDS_EXEMPT_REASON, "TDSEXEMPTREASON", "getTdsExemptReason", true));
		dbFieldMap.put(CustExemptionHistBase.PROP_USER_ID, 
			new dm.persist.common.DbFieldMap(CustExemptionHistBase.PROP_USER_ID, "USERID", "getUserId", true));
		dbFieldMap.put(CustExemptionHistBase.PROP_AUTH_ID, 
			new dm.persist.common.DbFieldMap(CustExemptionHistBase.PROP_AUTH_ID, "AUTHID", "getAuthId", true));
	} // end of static initializer to prepare dbFieldMap for CustExemptionHist


	/**
	  * Returns list of column name(s) which participates in primary key for this class corresponding to CustExemptionHist
	  */
	public String[] getPrimaryKeyFields()
	{
		// Returns an empty array, not null, because no field of this table is declared as primary
		// key. The same static array is returned on every call.
		return primaryKeyFieldNames;
	} // end of method getPrimaryKeyFields

	/**
	  * Returns table name corresponding to this structure
	  */
	@Override
	public String getTableName()
	{
		return CustExemptionHistBase.TABLE_NAME;
	} // end of method getTableName

	/**
	  * Returns all logical fields names as an array of String, available in this class corresonding to CustExemptionHist
	  */
	@Override
	public String[] getLogicalFields()
	{
		// The order is whatever getOrderedKeyList gives for the fourteen entries put in the static
		// block. getReverseMapping walks this list.
		return (String[])dbFieldMap.getOrderedKeyList().
			toArray( new String[0]);
	} // end of method getLogicalFields

	/**
	  * Returns database column name mapped for supplied logical field on basis of {@link dm.persist.common.DbFieldMap} object in this class for CustExemptionHist
	  */
	@Override
	public String getDbColumnFor(String logicalFieldName)
	{
		// Expects one of the PROP_ names registered in the static block, used exactly as given.
		return ((dm.persist.common.DbFieldMap)dbFieldMap.get(logicalFieldName)).getDbColName();
	} // end of method getDbColumnFor

	/**
	  * Returns boolean indicating if supplied logical field can be modified by application
	  * from dbFieldMap object in this class for CustExemptionHist
	  */
	public boolean isModifiable(String logicalFieldName)
	{
		// Always true for this table, because every entry is registered with true.
		return ((dm.persist.common.DbFieldMap)dbFieldMap.get(logicalFieldName)).isModifiable();
	} // end of method isModifiable

	/**
	  * Returns Getter getterMethod name for getting value of supplied logical field for CustExemptionHist
	  */
	@Override
	public String getGetterMethodFor(String logicalFieldName)
	{
		return ((dm.persist.common.DbFieldMap)dbFieldMap.get(logicalFieldName)).getGetterMethodName();
	} // end of method getGetterMethodFor

	/**
	  * Return mapping of database column with logical field name structured as HashMap for CustExemptionHist
	  */
	@Override
	public HashMap getReverseMapping()
	{
		// Builds the inverse of the static field map, with one entry per logical field, e.g.
		// "ACCOUNTNO" to "AcctNo".
		String[] cols = getLogicalFields();
		HashMap lMap;
		if( cols == null)
		{
			return null;
		} // end of if cols == null

		// The map is built only on the first call. Later calls hand back the same map object, so a
		// change a caller makes to it is seen by every instance.
		if (reverseMappingCache == null)
		{

			// Sized to the field count, which is fourteen here.
			lMap = new HashMap(cols.length);
			for( int i=0; i < cols.length; i++)
			{
				String logicalFieldName = cols[i];
				String dbCol = getDbColumnFor( logicalFieldName);
				// All column names in the static block are distinct, so no entry overwrites
				// another.
				lMap.put( dbCol, logicalFieldName);
			} // end of for i < cols.length
			reverseMappingCache = lMap;
		} // end of if reverseMappingCache is null
		else
		{
			lMap = reverseMappingCache;
		}
		return lMap;
	} // end of method getReverseMapping


	/*
	 * Add public getter and setter for each logical field available
	 */
	/**
	  * Getter method for field bank
	  */
	public String getBank()
	{
		return bank;
	} // end of method getBank

	/**
	  * Setter method for field bank
	  */
	public void setBank(String bank)
	{
		this.bank = bank;
	} // end of method setBank

	/**
	  * Getter method for field branch
	  */
	public String getBranch()
	{
		return branch;
	} // end of method getBranch

	/**
	  * Setter method for field branch
	  */
	public void setBranch(String branch)
	{
		this.branch = branch;
	} // end of method setBranch

	/**
	  * Getter method for field module
	  */
	public String getModule()
	{
		return module;
	} // end of method getModule

	/**
	  * Setter method for field module
	  */
	public void setModule(String module)
	{
		this.module = module;
	} // end of method setModule

	/**
	  * Getter method for field scheme
	  */
	public String getScheme()
	{
		return scheme;
	} // end of method getScheme

	/**
	  * Setter method for field scheme
	  */
	public void setScheme(String scheme)
	{
		this.scheme = scheme;
	} // end of method setScheme

	/**
	  * Getter method for field acctNo
	  */
	public String getAcctNo()
	{
		return acctNo;
	} // end of method getAcctNo

	/**
	  * Setter method for field acctNo
	  */
	public void setAcctNo(String acctNo)
	{
		this.acctNo = acctNo;
	} // end of method setAcctNo

	/**
	  * Getter method for field acctIsn
	  */
	public long getAcctIsn()
	{
		// A primitive long, so an unset ISN reads as 0 rather than null.
		return acctIsn;
	} // end of method getAcctIsn

	/**
	  * Setter method for field acctIsn
	  */
	public void setAcctIsn(long acctIsn)
	{
		this.acctIsn = acctIsn;
	} // end of method setAcctIsn

	/**
	  * Getter method for field custId
	  */
	public String getCustId()
	{
		return custId;
	} // end of method getCustId

	/**
	  * Setter method for field custId
	  */
	public void setCustId(String custId)
	{
		this.custId = custId;
	} // end of method setCustId

	/**
	  * Getter method for field custIsn
	  */
	public long getCustIsn()
	{
		return custIsn;
	} // end of method getCustIsn

	/**
	  * Setter method for field custIsn
	  */
	public void setCustIsn(long custIsn)
	{
		this.custIsn = custIsn;
	} // end of method setCustIsn

	/**
	  * Getter method for field tdsCategory
	  */
	public String getTdsCategory()
	{
		return tdsCategory;
	} // end of method getTdsCategory

	/**
	  * Setter method for field tdsCategory
	  */
	public void setTdsCategory(String tdsCategory)
	{
		this.tdsCategory = tdsCategory;
	} // end of method setTdsCategory

	/**
	  * Getter method for field isTaxExempted
	  */
	public boolean isTaxExempted()
	{
		// This name is registered as the getter in the static block; renaming it breaks the lookup
		// by name.
		return taxExempted;
	} // end of method isTaxExempted

	/**
	  * Setter method for field isTaxExempted
	  */
	public void setIsTaxExempted(boolean taxExempted)
	{
		this.taxExempted = taxExempted;
	} // end of method setIsTaxExempted

	/**
	  * Getter method for field dateOfExemption
	  */
	public java.sql.Date getDateOfExemption()
	{
		return dateOfExemption;
	} // end of method getDateOfExemption

	/**
	  * Setter method for field dateOfExemption
	  */
	public void setDateOfExemption(java.sql.Date dateOfExemption)
	{
		this.dateOfExemption = dateOfExemption;
	} // end of method setDateOfExemption

	/**
	  * Getter method for field tdsExemptReason
	  */
	public String getTdsExemptReason()
	{
		return tdsExemptReason;
	} // end of method getTdsExemptReason

	/**
	  * Setter method for field tdsExemptReason
	  */
	public void setTdsExemptReason(String tdsExemptReason)
	{
		this.tdsExemptReason = tdsExemptReason;
	} // end of method setTdsExemptReason

	/**
	  * Getter method for field userId
	  */
	public String getUserId()
	{
		return userId;
	} // end of method getUserId

	/**
	  * Setter method for field userId
	  */
	public void setUserId(String userId)
	{
		this.userId = userId;
	} // end of method setUserId

	/**
	  * Getter method for field authId
	  */
	public String getAuthId()
	{
		return authId;
	} // end of method getAuthId

	/**
	  * Setter method for field authId
	  */
	public void setAuthId(String authId)
	{
		this.authId = authId;
	} // end of method setAuthId

} // end of class CustExemptionHistBase
