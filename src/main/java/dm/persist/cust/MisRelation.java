/*
 * Describes one row of the MISRELATIONS table, which links a first MIS code and sub code pair to a
 * second pair for a bank and carries a presence flag. A static block registers each logical field
 * in fieldMappings with its database column, getter name and modifiable flag, and the lookup
 * methods read that shared table. getReverseMapping turns it around once into a column-to-field
 * map that every instance then shares. Instance state is six plain String fields set through the
 * setters.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;
import java.util.List;

import javax.sql.RowSet;

public class MisRelation extends MaintainablePO {
	/**
	 * Shared by all instances and filled once by the static block below. Each entry holds the
	 * logical name, the column name, the getter name and whether the field may be modified.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();
	private static volatile HashMap	reverseMapping=null;
	
	// Table name 
	public static final String TABLE_NAME = "MISRELATIONS";
	
	public static final String PROP_BANK = "Bank";
	public static final String PROP_FIRST_PAIR_MIS_CODE = "FirstPairMisCode";
	public static final String PROP_FIRST_PAIR_SUB_CODE = "FirstPairSubCode";
	public static final String PROP_SECOND_PAIR_MIS_CODE = "SecondPairMisCode";
	public static final String PROP_SECOND_PAIR_SUB_CODE = "SecondPairSubCode";
	public static final String PROP_PRESENCE_FLAG = "PresenceFlag";
		
	static {
		// Field No: 0
		fieldMappings.put ("Bank", 
							new DbFieldMap("Bank", "BANK", "getBank", false));
		// Field No: 1
		fieldMappings.put ("FirstPairMisCode", 
							new DbFieldMap("FirstPairMisCode", "FIRSTPAIRMISCODE", "getFirstPairMisCode", false));
		// Field No: 2
		fieldMappings.put ("FirstPairSubCode", 
							new DbFieldMap("FirstPairSubCode", "FIRSTPAIRSUBCODE", "getFirstPairSubCode", false));
		// Field No: 3
		fieldMappings.put ("SecondPairMisCode", 
							new DbFieldMap("SecondPairMisCode", "SECONDPAIRMISCODE", "getSecondPairMisCode", false));
		// Field No: 4
		fieldMappings.put ("SecondPairSubCode", 
							new DbFieldMap("SecondPairSubCode", "SECONDPAIRSUBCODE", "getSecondPairSubCode", false));
		// Field No: 5
		fieldMappings.put ("PresenceFlag", 
							new DbFieldMap("PresenceFlag", "PRESENCEFLAG", "getPresenceFlag", true));

	}
	/**
	 * These are the five fields registered as not modifiable; PresenceFlag, the only modifiable
	 * one, is outside the key. getPrimaryKeyFields hands out this same array, so writing into it
	 * changes the key for every instance.
	 */
	private final static String[] primaryKeyFields={"Bank","FirstPairMisCode","FirstPairSubCode","SecondPairMisCode","SecondPairSubCode"};
	
	// member variables
	
	// field : Bank 
	private String bank; 
	
	// field : FirstPairMisCode 
	private String firstPairMisCode; 
	
	// field : FirstPairSubCode 
	private String firstPairSubCode; 
	
	// field : SecondPairMisCode 
	private String secondPairMisCode; 
	
	// field : SecondPairSubCode 
	private String secondPairSubCode; 
	
	// field : PresenceFlag 
	private String presenceFlag; 
	
		
	

	public MisRelation()
	{
		super();
	}
	public MisRelation(RowSet rs)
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
    	// Builds a new array on each call, with the entries in the order getOrderedKeyList returns
    	// them.
    	return (String[]) fieldNames.toArray(new String[0]);
	}
	
	public String getDbColumnFor (String logicalFieldName)
	{
		// If get yields null for a name not registered above, a NullPointerException follows;
		// isModifiable and getGetterMethodFor behave the same way.
		return ((DbFieldMap)(fieldMappings.get(logicalFieldName))).getDbColName();
	}	
	public boolean isModifiable (String logicalFieldName)
	{
		// For example, "PresenceFlag" gives true and "Bank" gives false.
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
		// Two threads arriving first may each build a map. Both hold the same six entries, and the
		// volatile write makes the finished map visible to other threads.
		if (reverseMapping == null){
			// we would need to populate the static reverseMapping the first time
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0;i<logicalFields.length; i++){
				String logicalName = logicalFields[i];
				String dbCol = getDbColumnFor(logicalName);
				// The column name becomes the key, e.g. "SECONDPAIRSUBCODE" maps to
				// "SecondPairSubCode". All six column names differ, so no entry overwrites
				// another.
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
	 * Get the field :FirstPairMisCode 
	 */
	public String getFirstPairMisCode(){		
		return firstPairMisCode;		
	}

	/**
	 * Set the field :FirstPairMisCode 
	 */	
	public void setFirstPairMisCode(String val){		
		this.firstPairMisCode = val;		
	}
	
	/**
	 * Get the field :FirstPairSubCode 
	 */
	public String getFirstPairSubCode(){		
		return firstPairSubCode;		
	}

	/**
	 * Set the field :FirstPairSubCode 
	 */	
	public void setFirstPairSubCode(String val){		
		this.firstPairSubCode = val;		
	}
	
	/**
	 * Get the field :SecondPairMisCode 
	 */
	public String getSecondPairMisCode(){		
		return secondPairMisCode;		
	}

	/**
	 * Set the field :SecondPairMisCode 
	 */	
	public void setSecondPairMisCode(String val){		
		this.secondPairMisCode = val;		
	}
	
	/**
	 * Get the field :SecondPairSubCode 
	 */
	public String getSecondPairSubCode(){		
		return secondPairSubCode;		
	}

	/**
	 * Set the field :SecondPairSubCode 
	 */	
	public void setSecondPairSubCode(String val){		
		this.secondPairSubCode = val;		
	}
	
	/**
	 * Get the field :PresenceFlag 
	 */
	public String getPresenceFlag(){		
		return presenceFlag;		
	}

	/**
	 * Set the field :PresenceFlag 
	 */	
	public void setPresenceFlag(String val){		
		this.presenceFlag = val;		
	}
	
	
}
