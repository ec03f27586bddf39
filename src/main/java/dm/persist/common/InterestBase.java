/*
 * Maps the INTERESTMASTER table onto a bean through a static property-to-column table built at
 * class load. Column, getter and flag queries are answered from that table, and a lazily built
 * column-to-property map is cached. Rows are keyed by bank and interest code together.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * this is a class which represent the table INTERESTMASTER
 * 
 * @see Interest
 */
public abstract class InterestBase extends MaintainablePO {

	private static DmHashArray fieldMappings = new DmHashArray();
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "INTERESTMASTER";

	public static final String PROP_BANK = "Bank";
	
	public static final String PROP_INTEREST_CODE = "InterestCode";
	
	public static final String PROP_DESC = "Desc";

	static {
		// Both key columns pass false and only Desc passes true; the Desc property lives in the
		// DESCRIPTION column, so property and column names are not interchangeable.
		fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
				"getBank", false));
		fieldMappings.put(PROP_INTEREST_CODE, new DbFieldMap(
				PROP_INTEREST_CODE, "INTERESTCODE", "getInterestCode", false));
		fieldMappings.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION",
				"getDesc", true));
	}


	/**
	 * A composite key in this order; the array is shared, so callers must not change it.
	 */
	private static final String[] primaryKeyFields = new String[] {
        PROP_BANK,
        PROP_INTEREST_CODE };

	public InterestBase() {
		super();
	}

	public InterestBase(RowSet rSet) {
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
		// Expects a mapped PROP_ name; for example, PROP_DESC gives "DESCRIPTION".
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

		// Built once and reused by every instance; for example, "DESCRIPTION" maps back to "Desc".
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
	
	private String interestCode;
	
	private String desc;



	public String getBank()
	{
		return bank;
	}
	

	public void setBank( String bank )
	{
		this.bank = bank;
	}

	
	public String getInterestCode()
	{
		return interestCode;
	}
	

	public void setInterestCode( String interestCode )
	{
		this.interestCode = interestCode;
	}

	public String getDesc()
	{
		return desc;
	}
	

	public void setDesc( String desc )
	{
		this.desc = desc;
	}


}
