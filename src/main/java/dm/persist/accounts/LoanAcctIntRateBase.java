/*
 * Holds one row of the ADVACINTRATES table as a bean and gives the DMPersist base class its table
 * name, key fields and per-field metadata. A static map, filled once at class load and shared by
 * all instances, links each logical field name to its column, getter name and flag. The lookup
 * methods read that map by logical name. getReverseMapping inverts it into a
 * column-to-logical-name map that is cached for the class after the first call. The other members
 * are plain accessors for the fourteen mapped fields.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Abstract class for persistant bean LoanAcctIntRate mapped on to ADVACINTRATES table.
 */

public abstract class LoanAcctIntRateBase extends DMPersist
{
	/**
	 * Keyed by logical name, one DbFieldMap per field; shared by every instance and written only
	 * in the static block.
	 */
	private static DmHashArray map = new DmHashArray();
	/**
	 * Filled by the first getReverseMapping call from any instance; volatile so other threads see
	 * the completed map.
	 */
	private static volatile HashMap reverseMappingCache = null;
	public static final String TABLE_NAME = "ADVACINTRATES";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_INTEREST_CODE = "InterestCode";
	public static final String PROP_EFFECTIVE_DATE = "EffectiveDate";
	public static final String PROP_BASE_CODE = "BaseCode";
	public static final String PROP_DIFFERENTIAL = "Differential";
	public static final String PROP_SLAB_AMOUNT = "SlabAmount";
	public static final String PROP_SLAB_FACTOR = "SlabFactor";
	public static final String PROP_MULTIPLE_FACTOR = "MultipleFactor";
	public static final String PROP_RATES_PER = "RatesPer";
	/**
	 * Empty, so getPrimaryKeyFields reports no key field for this table; the same zero-length
	 * array is returned to every caller.
	 */
	private static final String [] primaryKeyFields =  {		};
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	private long acctIsn;
	private String interestCode;
	private Date effectiveDate;
	private String baseCode;
	/**
	 * differential and slabAmount are doubles and the three factors below are ints, so unset
	 * values read 0.0 or 0, never null.
	 */
	private double differential;
	private double slabAmount;
	private int slabFactor;
	private int multipleFactor;
	private int ratesPer;

	/**
	 * Every entry passes true as its last argument; columns are the upper-cased logical names
	 * except AcctNo to ACCOUNTNO and AcctIsn to ACCOUNTISN.
	 */
	static
	{
		map.put("Bank", new DbFieldMap("Bank","BANK","getBank",true));
		map.put("Branch", new DbFieldMap("Branch","BRANCH","getBranch",true));
		map.put("Module", new DbFieldMap("Module","MODULE","getModule",true));
		map.put("Scheme", new DbFieldMap("Scheme","SCHEME","getScheme",true));
		map.put("AcctNo", new DbFieldMap("AcctNo","ACCOUNTNO","getAcctNo",true));
		map.put("AcctIsn", new DbFieldMap("AcctIsn","ACCOUNTISN","getAcctIsn",true));
		map.put("InterestCode", new DbFieldMap("InterestCode","INTERESTCODE","getInterestCode",true));
		map.put("EffectiveDate", new DbFieldMap("EffectiveDate","EFFECTIVEDATE","getEffectiveDate",true));
		map.put("BaseCode", new DbFieldMap("BaseCode","BASECODE","getBaseCode",true));
		map.put("Differential", new DbFieldMap("Differential","DIFFERENTIAL","getDifferential",true));
		map.put("SlabAmount", new DbFieldMap("SlabAmount","SLABAMOUNT","getSlabAmount",true));
		map.put("SlabFactor", new DbFieldMap("SlabFactor","SLABFACTOR","getSlabFactor",true));
		map.put("MultipleFactor", new DbFieldMap("MultipleFactor","MULTIPLEFACTOR","getMultipleFactor",true));
		map.put("RatesPer", new DbFieldMap("RatesPer","RATESPER","getRatesPer",true));
	}
	// Constructors

	/** default constructor */
	public LoanAcctIntRateBase()
	{
	}

	/** constructor with rowset */
	public LoanAcctIntRateBase(RowSet row)
	{
		super(row);
	}

	/**
	 * Returns the primary key fields
	 */
	public String [] getPrimaryKeyFields()
	{
		// Returns the shared empty array itself rather than a copy.
		return primaryKeyFields;
	}

	/**
	 * Returns the table name
	 */
	public String getTableName()
	{
		return TABLE_NAME;
	}

	/**
	 * Returns the logical name of the table fields in the persistant bean mapping the
	 * table field, in the order they were defined.
	 */
	public String[] getLogicalFields()
	{
		// Returns a new array in the order of the put calls in the static block, from Bank through
		// RatesPer.
		return (String[])map.getOrderedKeyList().toArray(new String[]{});
	}

	/**
	 * Returns the database column for the logical name of persistent member
	 */
	public String getDbColumnFor(String logicalName)
	{
		// E.g. "InterestCode" gives "INTERESTCODE"; the argument must match a logical name put in
		// the static block exactly.
		return ((DbFieldMap)map.get(logicalName)).getDbColName();
	}

	/**
	 * Returns the modifiable attribute for the logical name of persistent member
	 */
	public boolean isModifiable(String logicalName)
	{
		// Reads the last argument given to that field's DbFieldMap, which is true for all fourteen
		// fields here.
		return ((DbFieldMap)map.get(logicalName)).isModifiable();
	}

	/**
	 * Returns the getter method name for the logical name of persistent member
	 */
	public String getGetterMethodFor(String logicalName)
	{
		// E.g. "RatesPer" gives "getRatesPer"; the string is fixed in the static block and does
		// not track renames of the getters below.
		return ((DbFieldMap)map.get(logicalName)).getGetterMethodName();
	}

	/**
	 * Returns the reverese mapping for getting the logical names from database column names.
	 */
	public HashMap getReverseMapping()
	{
		String [] logicalFields=getLogicalFields();
		if(logicalFields==null)
			return null;
		// Because the cache is static, whichever instance calls first builds it and every later
		// call returns that same map.
		if(reverseMappingCache==null)
		{
			// This local map shadows the static field of the same name; getDbColumnFor still reads
			// the static one.
			HashMap map=new HashMap(logicalFields.length);
			for(int i=0;i<logicalFields.length;i++)
			{
				String field=logicalFields[i];
				String col=getDbColumnFor(field);
				// Stores column to logical name, e.g. "ACCOUNTISN" to "AcctIsn"; the fourteen
				// columns are distinct, so nothing is overwritten.
				map.put(col,field);
			}
			// Assigned only after the loop completes, so readers of the volatile field never see a
			// partly filled map.
			reverseMappingCache = map;
		}
		return reverseMappingCache;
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
		// Primitive long, so an account ISN never set reads as 0.
		this.acctIsn = acctIsn;
	}

	public String getInterestCode()
	{
		return interestCode;
	}

	public void setInterestCode(String interestCode)
	{
		this.interestCode = interestCode;
	}

	public Date getEffectiveDate()
	{
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate)
	{
		this.effectiveDate = effectiveDate;
	}

	public String getBaseCode()
	{
		return baseCode;
	}

	public void setBaseCode(String baseCode)
	{
		this.baseCode = baseCode;
	}

	public double getDifferential()
	{
		return differential;
	}

	public void setDifferential(double differential)
	{
		this.differential = differential;
	}

	public double getSlabAmount()
	{
		return slabAmount;
	}

	public void setSlabAmount(double slabAmount)
	{
		this.slabAmount = slabAmount;
	}

	public int getSlabFactor()
	{
		return slabFactor;
	}

	public void setSlabFactor(int slabFactor)
	{
		this.slabFactor = slabFactor;
	}

	public int getMultipleFactor()
	{
		return multipleFactor;
	}

	public void setMultipleFactor(int multipleFactor)
	{
		this.multipleFactor = multipleFactor;
	}

	public int getRatesPer()
	{
		return ratesPer;
	}

	public void setRatesPer(int ratesPer)
	{
		this.ratesPer = ratesPer;
	}
}
