/*
 * Maps one row of the UNCLAIMEDSCHMAP table onto a DMPersist object. Each row holds, for a bank
 * and branch, an old and a new module and scheme, a last execution date, and an Rbi module,
 * scheme, account number and account ISN. A static block registers the eleven properties in one
 * shared fieldMap, each with its column, getter name and a modifiable flag. The metadata methods
 * read that map, and getReverseMapping inverts it to column-to-property once and caches it for all
 * instances. No primary key fields are declared.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * UnclaimedSchemeMapBase class is base class for the table <b>
 * UNCLAIMEDSCHMAP</b>.
 */

public abstract class UnclaimedSchemeMapBase extends DMPersist
{

	/**
	 * Keyed by logical property name such as "OldScheme", not by column; shared by all instances
	 * and filled once by the static block below.
	 */
	private static DmHashArray fieldMap = new DmHashArray();

	public static final String TABLE_NAME = "UNCLAIMEDSCHMAP";

	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_OLD_MODULE = "OldModule";

	public static final String PROP_OLD_SCHEME = "OldScheme";

	public static final String PROP_NEW_MODULE = "NewModule";

	public static final String PROP_NEW_SCHEME = "NewScheme";

	public static final String PROP_LAST_EXECUTION_DATE = "LastExecutionDate";

	public static final String PROP_RBI_MODULE = "RbiModule";

	public static final String PROP_RBI_SCHEME = "RbiScheme";

	public static final String PROP_RBI_ACCOUNT_NO = "RbiAccountNo";

	public static final String PROP_RBI_ACCOUNT_ISN = "RbiAccountIsn";

	//each property is mapped with corresponding DB field and setter/getter methods.
	static
	{
		// Every entry is marked modifiable. The getter names are plain strings the compiler does
		// not check, so renaming a getter below must be matched here.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK,"BANK","getBank",true));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",true));
		fieldMap.put(PROP_OLD_MODULE, new DbFieldMap(PROP_OLD_MODULE,"OLDMODULE","getOldModule",true));
		fieldMap.put(PROP_OLD_SCHEME, new DbFieldMap(PROP_OLD_SCHEME,"OLDSCHEME","getOldScheme",true));
		fieldMap.put(PROP_NEW_MODULE, new DbFieldMap(PROP_NEW_MODULE,"NEWMODULE","getNewModule",true));
		fieldMap.put(PROP_NEW_SCHEME, new DbFieldMap(PROP_NEW_SCHEME,"NEWSCHEME","getNewScheme",true));
		// The property and getter say LastExecution while the column is LASTEXECDATE, so
		// getDbColumnFor("LastExecutionDate") returns "LASTEXECDATE".
		fieldMap.put(PROP_LAST_EXECUTION_DATE, new DbFieldMap(PROP_LAST_EXECUTION_DATE,"LASTEXECDATE","getLastExecutionDate",true));
		fieldMap.put(PROP_RBI_MODULE, new DbFieldMap(PROP_RBI_MODULE,"RBIMODULE","getRbiModule",true));
		fieldMap.put(PROP_RBI_SCHEME, new DbFieldMap(PROP_RBI_SCHEME,"RBISCHEME","getRbiScheme",true));
		fieldMap.put(PROP_RBI_ACCOUNT_NO, new DbFieldMap(PROP_RBI_ACCOUNT_NO,"RBIACCOUNTNO","getRbiAccountNo",true));
		fieldMap.put(PROP_RBI_ACCOUNT_ISN, new DbFieldMap(PROP_RBI_ACCOUNT_ISN,"RBIACCOUNTISN","getRbiAccountIsn",true));
	}

	/**
	 * Column-to-property map filled on the first getReverseMapping call and then reused; volatile,
	 * so other threads see the finished map.
	 */
	private static volatile HashMap reverseMapping = null;

	private String bank;

	private String branch;

	private String oldModule;

	private String oldScheme;

	private String newModule;

	private String newScheme;

	private java.sql.Date lastExecutionDate;

	private String rbiModule;

	private String rbiScheme;

	private String rbiAccountNo;

	/**
	 * A long that reads 0 until set, so an unset ISN and an explicit 0 look the same.
	 */
	private long rbiAccountIsn;


	/**
	 *  Primary key fields of the table; it has none.
	 */
	private static final String primaryKeyFields[] =
	{
		//NONE
	};

	public UnclaimedSchemeMapBase()
	{
		super();
	}

	public UnclaimedSchemeMapBase(RowSet rowSet)
	{
		super(rowSet);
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
		// Converts the ordered key list of fieldMap to a String array on each call, yielding the
		// eleven logical names.
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	public String getDbColumnFor(String logicalField)
	{
		return ((DbFieldMap)fieldMap.get(logicalField)).getDbColName();
	}

	public boolean isModifiable(String logicalField)
	{
		return ((DbFieldMap)fieldMap.get(logicalField)).isModifiable();
	}

	/**
	 * fieldMap is keyed by property name, so despite the parameter name the argument must be a
	 * logical name: "RbiAccountNo" returns "getRbiAccountNo", while the column "RBIACCOUNTNO" is
	 * not a key.
	 */
	public String getGetterMethodFor(String dbColumn)
	{
		return ((DbFieldMap)fieldMap.get(dbColumn)).getGetterMethodName();
	}

	/**
	 * Builds the column-to-property map once; for example, "RBIACCOUNTISN" maps to
	 * "RbiAccountIsn". Later calls return that same shared map, not a copy.
	 */
	public HashMap getReverseMapping()
	{
		String[] logicalFields = getLogicalFields();
		if (logicalFields == null)
			return null;
		// Concurrent first calls may each build a map with identical entries; the last one stored
		// is kept, and the result is the same either way.
		if (reverseMapping == null)
		{
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0; i < logicalFields.length; i++)
			{
				String logicalField = logicalFields[i];
				String dbColumnFor = getDbColumnFor(logicalField);
				map.put(dbColumnFor,logicalField);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}


	// Simple property : bank

	public String getBank()
	{
		return bank;
	}

	public void setBank(String bank)
	{
		this.bank = bank;
	}

	// Simple property : branch

	public String getBranch()
	{
		return branch;
	}

	public void setBranch(String branch)
	{
		this.branch = branch;
	}

	// Simple property : oldModule

	public String getOldModule()
	{
		return oldModule;
	}

	public void setOldModule(String oldModule)
	{
		this.oldModule = oldModule;
	}

	// Simple property : oldScheme

	public String getOldScheme()
	{
		return oldScheme;
	}

	public void setOldScheme(String oldScheme)
	{
		this.oldScheme = oldScheme;
	}

	// Simple property : newModule

	public String getNewModule()
	{
		return newModule;
	}

	public void setNewModule(String newModule)
	{
		this.newModule = newModule;
	}

	// Simple property : newScheme

	public String getNewScheme()
	{
		return newScheme;
	}

	public void setNewScheme(String newScheme)
	{
		this.newScheme = newScheme;
	}

	// Simple property : lastExecutionDate

	public java.sql.Date getLastExecutionDate()
	{
		return lastExecutionDate;
	}

	public void setLastExecutionDate(java.sql.Date lastExecutionDate)
	{
		this.lastExecutionDate = lastExecutionDate;
	}

	// Simple property : rbiModule

	public String getRbiModule()
	{
		return rbiModule;
	}

	public void setRbiModule(String rbiModule)
	{
		this.rbiModule = rbiModule;
	}

	// Simple property : rbiScheme

	public String getRbiScheme()
	{
		return rbiScheme;
	}

	public void setRbiScheme(String rbiScheme)
	{
		this.rbiScheme = rbiScheme;
	}

	// Simple property : rbiAccountNo

	public String getRbiAccountNo()
	{
		return rbiAccountNo;
	}

	public void setRbiAccountNo(String rbiAccountNo)
	{
		this.rbiAccountNo = rbiAccountNo;
	}

	// Simple property : rbiAccountIsn

	public long getRbiAccountIsn()
	{
		return rbiAccountIsn;
	}

	public void setRbiAccountIsn(long rbiAccountIsn)
	{
		this.rbiAccountIsn = rbiAccountIsn;
	}


}
