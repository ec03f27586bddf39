package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;
import java.util.List;

import javax.sql.RowSet;

/**
 * Represents one MDLMISCDREQMT row: for a bank, module and scheme, an MIS code with its entry
 * order and optional flag.
 */
public class ModuleMisCode extends MaintainablePO {
	private static DmHashArray fieldMappings = new DmHashArray();
	private static volatile HashMap	reverseMapping=null;
	
	// Table name 
	public static final String TABLE_NAME = "MDLMISCDREQMT";
	
	public static final String PROP_BANK = "Bank";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_MIS_CODE = "MisCode";
	public static final String PROP_ORDER_OF_ENTRY = "OrderOfEntry";
	/**
	 * Unlike the other names, this one starts in lower case. It is used as a map key exactly as
	 * written.
	 */
	public static final String PROP_IS_OPTIONAL = "isOptional";
		
	static {
		// Field No: 0
		fieldMappings.put ("Bank", 
							new DbFieldMap("Bank", "BANK", "getBank", false));
		// Field No: 1
		fieldMappings.put ("Module", 
							new DbFieldMap("Module", "MODULE", "getModule", false));
		// Field No: 2
		fieldMappings.put ("Scheme", 
							new DbFieldMap("Scheme", "SCHEME", "getScheme", false));
		// Field No: 3
		fieldMappings.put ("MisCode", 
							new DbFieldMap("MisCode", "MISCODE", "getMisCode", false));
		// Field No: 4
		fieldMappings.put ("OrderOfEntry", 
							new DbFieldMap("OrderOfEntry", "ORDEROFENTRY", "getOrderOfEntry", true));
		// Field No: 5
		fieldMappings.put ("isOptional", 
							new DbFieldMap("isOptional", "OPTIONAL", "isOptional", true));

	}
	/**
	 * Only OrderOfEntry and isOptional are left out here, and they are the only fields mapped as
	 * modifiable.
	 */
	private final static String[] primaryKeyFields={"Bank","Module","Scheme","MisCode"};
	
	// member variables
	
	// field : Bank 
	private String bank; 
	
	// field : Module 
	private String module; 
	
	// field : Scheme 
	private String scheme; 
	
	// field : MisCode 
	private String misCode; 
	
	// field : OrderOfEntry 
	private int orderOfEntry; 
	
	// field : isOptional 
	private boolean optional; 
	
	
	

	public ModuleMisCode()
	{
		super();
	}
	public ModuleMisCode(RowSet rs)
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


	/**
	 * The order comes from fieldMappings.getOrderedKeyList. The static block lists fields 0 to 5.
	 */
	public String[] getLogicalFields()
	{
		// return all the field names
    	List fieldNames = fieldMappings.getOrderedKeyList();
    	return (String[]) fieldNames.toArray(new String[0]);
	}
	
	public String getDbColumnFor (String logicalFieldName)
	{
		return ((DbFieldMap)(fieldMappings.get(logicalFieldName))).getDbColName();
	}	
	public boolean isModifiable (String logicalFieldName)
	{
		return ((DbFieldMap)(fieldMappings.get(logicalFieldName))).isModifiable();
	}	
	/**
	 * The returned name must match an existing method. For isOptional it is "isOptional" rather
	 * than a get-prefixed name, while the setter is setIsOptional.
	 */
	public String getGetterMethodFor (String logicalFieldName)
	{
		return ((DbFieldMap)(fieldMappings.get(logicalFieldName))).getGetterMethodName();
	}	
	
	/**
	 * Example: "OPTIONAL" maps back to "isOptional" and "ORDEROFENTRY" to "OrderOfEntry". The map
	 * is built once and shared by every caller.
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
				// Columns must be unique, because a repeated one would overwrite the earlier
				// logical name.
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
	 * Get the field :Module 
	 */
	public String getModule(){		
		return module;		
	}

	/**
	 * Set the field :Module 
	 */	
	public void setModule(String val){		
		this.module = val;		
	}
	
	/**
	 * Get the field :Scheme 
	 */
	public String getScheme(){		
		return scheme;		
	}

	/**
	 * Set the field :Scheme 
	 */	
	public void setScheme(String val){		
		this.scheme = val;		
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
	 * Get the field :OrderOfEntry 
	 */
	public int getOrderOfEntry(){		
		// Returns 0 until set.
		return orderOfEntry;		
	}

	/**
	 * Set the field :OrderOfEntry 
	 */	
	public void setOrderOfEntry(int val){		
		this.orderOfEntry = val;		
	}
	
	/**
	 * Get the field :isOptional 
	 */
	public boolean isOptional(){		
		return optional;		
	}

	/**
	 * Set the field :isOptional 
	 */	
	public void setIsOptional(boolean val){		
		this.optional = val;		
	}
	
	
}
