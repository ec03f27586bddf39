/*
 * Describes one row of the RELATIONS table: a bank, a relation code and its description. The
 * static block registers the three logical fields with their columns, getter names and modifiable
 * flags. The lookup methods read that shared table, and getReverseMapping turns it around once
 * into a column-to-field map cached across instances.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;
import java.util.List;

import javax.sql.RowSet;

public class Relation extends MaintainablePO {
	private static DmHashArray fieldMappings = new DmHashArray();
	private static volatile HashMap	reverseMapping=null;
	
	// Table name 
	public static final String TABLE_NAME = "RELATIONS";
	
	public static final String PROP_BANK = "Bank";
	public static final String PROP_RELATION = "Relation";
	public static final String PROP_DESC = "Desc";
		
	static {
		// Field No: 0
		fieldMappings.put ("Bank", 
							new DbFieldMap("Bank", "BANK", "getBank", false));
		// Field No: 1
		fieldMappings.put ("Relation", 
							new DbFieldMap("Relation", "RELATION", "getRelation", false));
		// Field No: 2
		fieldMappings.put ("Desc", 
							new DbFieldMap("Desc", "DESCRIPTION", "getDesc", true));

	}
	/**
	 * Bank and Relation are the two fields registered as not modifiable; only Desc may change.
	 * getPrimaryKeyFields returns this static array itself.
	 */
	private final static String[] primaryKeyFields={"Bank","Relation"};
	
	// member variables
	
	// field : Bank 
	private String bank; 
	
	// field : Relation 
	private String relation; 
	
	// field : Desc 
	private String desc; 
	
	
	

	public Relation()
	{
		super();
	}
	public Relation(RowSet rs)
	{
		super (rs);
	}
	
	public String[] getPrimaryKeyFields(){
		return primaryKeyFields;
	}

	public String getTableName()
	{
		return TABLE_NAME;
	}


	public String[] getLogicalFields()
	{
		// return all the field names
    	List fieldNames = fieldMappings.getOrderedKeyList();
    	return (String[]) fieldNames.toArray(new String[0]);
	}
	
	public String getDbColumnFor (String logicalFieldName)
	{
		// Only Desc has a column name that differs beyond case, stored in DESCRIPTION. A name
		// missing from fieldMappings leads to a NullPointerException if get yields null.
		return ((DbFieldMap)(fieldMappings.get(logicalFieldName))).getDbColName();
	}	
	public boolean isModifiable (String logicalFieldName)
	{
		return ((DbFieldMap)(fieldMappings.get(logicalFieldName))).isModifiable();
	}	
	public String getGetterMethodFor (String logicalFieldName)
	{
		return ((DbFieldMap)(fieldMappings.get(logicalFieldName))).getGetterMethodName();
	}	
	
	public HashMap getReverseMapping()
	{
		String[] logicalFields = getLogicalFields();
		if (logicalFields == null){
			return null;
		}
		// Built on the first call and reused by every instance afterwards. Concurrent first
		// callers may each build an identical map before the volatile write.
		if (reverseMapping == null){
			// we would need to populate the static reverseMapping the first time
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0;i<logicalFields.length; i++){
				String logicalName = logicalFields[i];
				String dbCol = getDbColumnFor(logicalName);
				// For example, "DESCRIPTION" maps to "Desc", so a column name resolves back to its
				// logical field and, through that, its getter.
				map.put(dbCol, logicalName);
			}
			reverseMapping = map;
		
		}		

		return reverseMapping;
	}
	
	
		
	
	/**
	 * Get the field :Bank 
	 */
	public String getBank(){		
		return bank;		
	}

	/**
	 * Set the field :Bank 
	 */	
	public void setBank(String val){		
		this.bank = val;		
	}
	
	/**
	 * Get the field :Relation 
	 */
	public String getRelation(){		
		return relation;		
	}

	/**
	 * Set the field :Relation 
	 */	
	public void setRelation(String val){		
		this.relation = val;		
	}
	
	/**
	 * Get the field :Desc 
	 */
	public String getDesc(){		
		return desc;		
	}

	/**
	 * Set the field :Desc 
	 */	
	public void setDesc(String val){		
		this.desc = val;		
	}
	
	
}
