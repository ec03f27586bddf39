package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/** 
 * Object version of the table definition for Table SUGARRATEMST
 */

public class SugarRateMaster extends MaintainablePO
{
	/**
	 * Mapping to DB information
	 */
	private static DmHashArray fieldMap = new DmHashArray();

	/**
	 * Mapping from DB COLUMN NAME to logical attribute names
	 */
	private static volatile HashMap reverseMapping = null;

	/**
	 * Each instance maps one row of this table. The key is factory code, product code and
	 * effective date, so one factory and product can hold several rates that differ only by
	 * effective date.
	 */
	public static final String TABLE_NAME = "SUGARRATEMST";

	// The attribute names
	public static final String PROP_FACTORY_CODE = "FactoryCode";
	public static final String PROP_PRODUCT_CODE = "ProductCode";
	public static final String PROP_EFFECTIVE_DATE = "EffectiveDate";
	public static final String PROP_FREE_RATE = "FreeRate";
	public static final String PROP_LEVY_RATE = "LevyRate";
	public static final String PROP_RATES_PER = "RatesPer";
	public static final String PROP_SEASON = "Season";

	/**
	 * Registers each property with its column, getter name and modifiable flag. The three key
	 * properties are the only ones registered as not modifiable; keep these flags in step with
	 * primaryKeyFields. Each getter string names a method declared below, so renaming a getter
	 * means changing its string here too.
	 */
	static
	{
		fieldMap.put(PROP_FACTORY_CODE, new DbFieldMap(PROP_FACTORY_CODE,"FACTCODE","getFactoryCode",false));
		fieldMap.put(PROP_PRODUCT_CODE, new DbFieldMap(PROP_PRODUCT_CODE,"PRODCODE","getProductCode",false));
		fieldMap.put(PROP_EFFECTIVE_DATE, new DbFieldMap(PROP_EFFECTIVE_DATE,"EFFECTIVEDATE","getEffectiveDate",false));
		fieldMap.put(PROP_FREE_RATE, new DbFieldMap(PROP_FREE_RATE,"FREERATE","getFreeRate",true));
		fieldMap.put(PROP_LEVY_RATE, new DbFieldMap(PROP_LEVY_RATE,"LEVYRATE","getLevyRate",true));
		fieldMap.put(PROP_RATES_PER, new DbFieldMap(PROP_RATES_PER,"RATESPER","getRatesPer",true));
		fieldMap.put(PROP_SEASON, new DbFieldMap(PROP_SEASON,"SEASON","getSeason",true));
	}

	/**
	 * The same array is returned by every call to getPrimaryKeyFields, so all callers share one
	 * instance.
	 */
	private final static String[] primaryKeyFields =
	new String[]
	{
		PROP_FACTORY_CODE,
		PROP_PRODUCT_CODE,
		PROP_EFFECTIVE_DATE
	};

	// attributes
	private String factoryCode;
	private String productCode;
	private Date effectiveDate;
	/**
	 * The rates and RatesPer are primitives, so a value never set reads as 0 rather than null, and
	 * an unset rate cannot be told apart from a zero one.
	 */
	private double freeRate;
	private double levyRate;
	private int ratesPer;
	private String season;	


	public SugarRateMaster()
	{
		super();
	}

	public SugarRateMaster(RowSet rs)
	{
		super(rs);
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
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * Expects a property registered in the static block; the lookup result is used without a null
	 * check. The same holds for isModifiable and getGetterMethodFor.
	 */
	public String getDbColumnFor(String property)
	{
		return ((DbFieldMap) fieldMap.get(property)).getDbColName();
	}

	public boolean isModifiable(String property)
	{
		return ((DbFieldMap) fieldMap.get(property)).isModifiable();
	}


	public String getGetterMethodFor(String property)
	{
		return ((DbFieldMap) fieldMap.get(property)).getGetterMethodName();
	}


	public HashMap getReverseMapping()
	{
		String[] fields = getLogicalFields();
		String prop;
		String col;

		if (fields == null)
			return null;

		// Built on the first call and kept in a static field, so every instance shares it and
		// later calls return the same map. Each column maps back to its property; if two
		// properties used one column, only the last one put would remain.
		if (reverseMapping == null)
		{
			HashMap map = new HashMap(fields.length);
			for (int i = 0; i < fields.length; i++)
			{
				prop = fields[i];
				col = getDbColumnFor(prop);

				map.put(col, prop);
			}
			reverseMapping = map;
		}

		return reverseMapping;
	}

	/**
	 *	Returns the factoryCode.
	 *	@return String
	 */
	public String getFactoryCode()
	{
		return factoryCode;
	}

	/**
	 *	Returns the productCode.
	 *	@return String
	 */
	public String getProductCode()
	{
		return productCode;
	}

	public Date getEffectiveDate()
	{
		return effectiveDate;
	}

	/**
	 *	Sets the factoryCode.
	 *	@param String factoryCode
	 */
	public void setFactoryCode(String factoryCode)
	{
		this.factoryCode = factoryCode;
	}

	/**
	 *	Sets the productCode.
	 *	@param String productCode
	 */
	public void setProductCode(String productCode)
	{
		this.productCode = productCode;
	}

	public void setEffectiveDate(Date effectiveDate)
	{
		this.effectiveDate = effectiveDate;
	}


	/**
	 *	Returns the freeRate.
	 *	@return double
	 */

	public double getFreeRate()
	{
		return freeRate;
	}

	/**
	 *	Sets the freeRate.
	 *	@param double freeRate
	 */
	public void setFreeRate(double freeRate)
	{
		this.freeRate = freeRate;
	}

	/**
	 *	Returns the levyRate.
	 *	@return double
	 */

	public double getLevyRate()
	{
		return levyRate;
	}


	/**
	 *	Sets the levyRate.
	 *	@param double levyRate
	 */
	public void setLevyRate(double levyRate)
	{
		this.levyRate = levyRate;
	}
	
	/**
	 *	Returns the ratesPer.
	 *	@return int
	 */
	public int getRatesPer()
	{
		return ratesPer;
	}

	/**
	 *	Sets the ratesPer.
	 *	@param ratesPer
	 */
	public void setRatesPer(int ratesPer)
	{
		this.ratesPer = ratesPer;
	}
	
	/**
	 *	Returns the season.
	 *	@return String
	 */
	public String getSeason()
	{
		return season;
	}

	/**
	 *	Sets the season.
	 *	@param season
	 */
	public void setSeason(String season)
	{
		this.season = season;
	}		
	
	
}
