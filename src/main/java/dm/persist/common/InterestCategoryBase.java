/*
 * Maps the INTERESTCATEGORY table onto a bean through a static property-to-column table filled at
 * class load. Column names, getter names and the isModifiable flag are answered from that table. A
 * column-to-property map is built from it on first request and kept for all instances. Rows are
 * keyed by bank plus category and carry a description and a numeric TDS rate.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * this is a class which represent the table INTERESTCATEGORY
 * 
 * @see InterestCategory
 */
public abstract class InterestCategoryBase extends MaintainablePO {

	private static DmHashArray fieldMappings = new DmHashArray();
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "INTERESTCATEGORY";

	public static final String PROP_BANK = "Bank";
	
	public static final String PROP_CATEGORY = "Category";
	
	public static final String PROP_DESC = "Desc";

	public static final String PROP_TDS_RATE = "TdsRate";

	static {
		// The key columns Bank and Category pass false, while Desc (column DESCRIPTION) and
		// TdsRate (column TDSRATE) pass true.
		fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
				"getBank", false));
		fieldMappings.put(PROP_CATEGORY, new DbFieldMap(PROP_CATEGORY,
				"CATEGORY", "getCategory", false));
		fieldMappings.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION",
				"getDesc", true));
		fieldMappings.put(PROP_TDS_RATE, new DbFieldMap(PROP_TDS_RATE,
				"TDSRATE", "getTdsRate", true));
	}


	/**
	 * This shared array is returned as is by getPrimaryKeyFields; bank comes before category.
	 */
	private static final String[] primaryKeyFields = new String[] { PROP_BANK,
			PROP_CATEGORY };

	public InterestCategoryBase() {
		super();
	}

	public InterestCategoryBase(RowSet rSet) {
		super(rSet);
	}

	public String[] getPrimaryKeyFields() {

		return primaryKeyFields;
	}


	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		return (String[]) fieldMappings.getOrderedKeyList().toArray(
				new String[0]);
	}

	public String getDbColumnFor(String name) {
		// name must be one of the four mapped PROP_ keys.
		return ((DbFieldMap) fieldMappings.get(name)).getDbColName();
	}

	public boolean isModifiable(String name) {
		return ((DbFieldMap) fieldMappings.get(name)).isModifiable();
	}

	public String getGetterMethodFor(String name) {
		return ((DbFieldMap) fieldMappings.get(name)).getGetterMethodName();
	}

	public HashMap getReverseMapping() {
		String[] fields = getLogicalFields();
		if (fields == null)
			return null;

		// Cached after the first call; for example, "TDSRATE" maps back to "TdsRate".
		if (reverseMapping == null) {
			HashMap map = new HashMap(fields.length);
			for (int i = 0; i < fields.length; i++) {
				String name = fields[i];
				String val = getDbColumnFor(name);
				map.put(val, name);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}


	private String bank;
	
	private String category;
	
	private String desc;

	/**
	 * A primitive double, so an unset rate reads as 0.0 rather than null.
	 */
	private double tdsRate;


	public String getBank()
	{
		return bank;
	}
	

	public void setBank( String bank )
	{
		this.bank = bank;
	}

	
	public String getCategory()
	{
		return category;
	}
	

	public void setCategory( String category )
	{
		this.category = category;
	}

	public String getDesc()
	{
		return desc;
	}
	

	public void setDesc( String desc )
	{
		this.desc = desc;
	}

	public double getTdsRate()
	{
		return tdsRate;
	}
	

	public void setTdsRate( double tdsRate )
	{
		this.tdsRate = tdsRate;
	}


}
