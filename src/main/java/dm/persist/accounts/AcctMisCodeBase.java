/*
 * Maps one ACMISCODES row for the DMPersist layer. A static field table, filled once at class
 * load, gives each logical property its column, getter name and modifiable flag, and the instance
 * methods answer table, key and column questions from it. AcctIsn and MainCode form the key and
 * are the only two properties marked not modifiable. getReverseMapping derives and caches the
 * column-to-property map from the same table.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class AcctMisCodeBase
	extends DMPersist
	


{

	/** mapping between logical fields and physical fields */
	private static DmHashArray fieldMapping = new DmHashArray();
	
	/**
	 * Cached column-to-logical-name map, per class and shared by all instances; volatile so a map,
	 * once assigned, is seen with all its entries.
	 */
	private static volatile HashMap reverseMapping = null;
	
	/** This is the name of the table this class relates to **/
	public static final String TABLE_NAME = "ACMISCODES";
	
	// visibles
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_MAIN_CODE = "MainCode";
	public static final String PROP_SUB_CODE = "SubCode";

	// primary keys
	private static final String[] primaryKeyFieldNames =
		new String[]{
			PROP_ACCT_ISN,
			PROP_MAIN_CODE
		};

	/**
	 * Column names mostly match the property names in upper case, except AcctNo to ACCOUNTNO and
	 * AcctIsn to ACCOUNTISN; the getter names are strings, so renaming a getter needs the matching
	 * entry changed.
	 */
	static
	{
		 fieldMapping.put (PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank",true));
		 fieldMapping.put (PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch",true));
		 fieldMapping.put (PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule",true));
		 fieldMapping.put (PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme",true));
		 fieldMapping.put (PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo",true));
		 fieldMapping.put (PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn",false));
		 fieldMapping.put (PROP_MAIN_CODE, new DbFieldMap(PROP_MAIN_CODE, "MAINCODE", "getMainCode",false));
		 fieldMapping.put (PROP_SUB_CODE, new DbFieldMap(PROP_SUB_CODE, "SUBCODE", "getSubCode",true));}

	// fields
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	private long acctIsn;
	private String mainCode;
	private String subCode;

	/**
	 * This constructor Does nothing
	 */
	public AcctMisCodeBase()
	{
	}

	public AcctMisCodeBase(RowSet rowSet)
	{
		super(rowSet);
	}

	public String[] getPrimaryKeyFields()
	{
		return primaryKeyFieldNames;
	}
	
	public String getTableName()
	{
		return TABLE_NAME;
	}
	
	public String[] getLogicalFields()
	{
		// Returns a new array on each call, in the order of the mapping's key list.
		return (String[])( fieldMapping.getOrderedKeyList()).toArray(new String[0]);
	}
	
	public String getDbColumnFor(String logicalField)
	{
		// For example MainCode gives MAINCODE.
		return ((DbFieldMap)fieldMapping.get(logicalField)).getDbColName();
	}
	
	public boolean isModifiable(String logicalField)
	{
		// False only for AcctIsn and MainCode; SubCode and the account columns are flagged
		// modifiable.
		return ((DbFieldMap)fieldMapping.get(logicalField)).isModifiable();
	}
	
	public String getGetterMethodFor(String logicalField)
	{
		return ((DbFieldMap)fieldMapping.get(logicalField)).getGetterMethodName();
	}
	
	/**
	 * Built on the first call by putting each column against its logical name, so ACCOUNTNO leads
	 * to AcctNo; later calls return the cached map. Concurrent first calls may each build an equal
	 * map, and the last assignment stays.
	 */
	public HashMap getReverseMapping()
	{
		String[] logicalFields = getLogicalFields();
		if ( logicalFields == null)
			return null;
		if ( reverseMapping == null)
		{
			HashMap map = new HashMap(logicalFields.length);
			for ( int i = 0; i < logicalFields.length ; i++ )
			{
				String logicalField = logicalFields[i];
				String dbCol = getDbColumnFor(logicalField);
				map.put(dbCol,logicalField);
			}
			reverseMapping = map;
		}
		return reverseMapping ;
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

	public long getAcctIsn()
	{
		return acctIsn;
	}

	public void setAcctIsn(long acctIsn)
	{
		this.acctIsn = acctIsn;
	}

	public String getMainCode()
	{
		return mainCode;
	}

	public void setMainCode(String mainCode)
	{
		this.mainCode = mainCode;
	}

	public String getSubCode()
	{
		return subCode;
	}

	public void setSubCode(String subCode)
	{
		this.subCode = subCode;
	}

} /* dm.persist.accounts.AcctMisCodeBase */
