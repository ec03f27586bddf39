package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;
import java.util.List;

import javax.sql.RowSet;

/**
 * Represents one MISSUBCODES row, keyed by Bank, MisCode and SubCode. Only Desc is mapped as
 * modifiable.
 */
public abstract class MisSubCodeBase extends MaintainablePO {
	private static DmHashArray fieldMappings = new DmHashArray();
	/**
	 * Built on the first getReverseMapping call, then shared by all instances.
	 */
	private static volatile HashMap	reverseMapping=null;
	
	// Table name 
	public static final String TABLE_NAME = "MISSUBCODES";
	
	public static final String PROP_BANK = "Bank";
	public static final String PROP_MIS_CODE = "MisCode";
	public static final String PROP_SUB_CODE = "SubCode";
	public static final String PROP_DESC = "Desc";
		
	static {
		// Field No: 0
		fieldMappings.put ("Bank", 
							new DbFieldMap("Bank", "BANK", "getBank", false));
		// Field No: 1
		fieldMappings.put ("MisCode", 
							new DbFieldMap("MisCode", "MISCODE", "getMisCode", false));
		// Field No: 2
		fieldMappings.put ("SubCode", 
							new DbFieldMap("SubCode", "SUBCODE", "getSubCode", false));
		// Field No: 3
		fieldMappings.put ("Desc", 
							new DbFieldMap("Desc", "DESCRIPTION", "getDesc", true));

	}
	/**
	 * These are exactly the fields mapped with the modifiable flag false. The same array goes to
	 * every caller.
	 */
	private final static String[] primaryKeyFields={"Bank","MisCode","SubCode"};
	
	// member variables
	
	// field : Bank 
	private String bank; 
	
	// field : MisCode 
	private String misCode; 
	
	// field : SubCode 
	private String subCode; 
	
	// field : Desc 
	private String desc; 
	
		/**
	 * Constructor 
	 */
	public MisSubCodeBase ()
	{
		super(); 
	}
	/**
	 * Constructor 
	 */
	public MisSubCodeBase (RowSet resultset)
	{
		super (resultset);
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
	
	/**
	 * Desc is stored in the column DESCRIPTION, not DESC, so a column name cannot be derived by
	 * upper-casing the logical name. The argument must be a mapped key.
	 */
	public String getDbColumnFor (String logicalFieldName)
	{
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
	
	/**
	 * Example: "DESCRIPTION" maps back to "Desc" and "MISCODE" to "MisCode". The map is built once
	 * and the same object is returned to every caller.
	 */
	public HashMap getReverseMapping()
	{
		String[] logicalFields = getLogicalFields();
		if (logicalFields == null){
			return null;
		}
		if (reverseMapping == null){
			// we would need to populate the static reverseMapping the first time
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0;i<logicalFields.length; i++){
				String logicalName = logicalFields[i];
				String dbCol = getDbColumnFor(logicalName);
				// Columns must be unique, because a repeated one would keep only the last logical
				// name.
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
	 * Get the field :MisCode 
	 */
	public String getMisCode(){		
		return misCode;		
	}

	/**
	 * Set the field :MisCode 
	 */	
	public void setMisCode(String val){		
		this.misCode = val;		
	}
	
	/**
	 * Get the field :SubCode 
	 */
	public String getSubCode(){		
		return subCode;		
	}

	/**
	 * Set the field :SubCode 
	 */	
	public void setSubCode(String val){		
		this.subCode = val;		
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
