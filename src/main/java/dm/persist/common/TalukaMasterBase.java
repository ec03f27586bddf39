package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Abstract base holding the TALUKAMASTER mapping. TalukaMaster adds the lookup code and
 * description.
 */
abstract public class TalukaMasterBase extends MaintainablePO {

	/**
	 * Private and static, so every subclass shares this one mapping for TALUKAMASTER.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	private static volatile HashMap reverseMapping = null;
	
	public static final String TABLE_NAME="TALUKAMASTER";
	
	// Public static variables that hold the logical names for the individual fields
	public static final String PROP_TALUKA_CODE="TalukaCode";
	public static final String PROP_TALUKA_NAME="TalukaName";
	
	// Array of the primary key for this table, with the logical names of the fields
	private static final String[] primaryKeyFields = {PROP_TALUKA_CODE};
	
	// Private variables corresponding to the columns in the table	
	private long talukaCode;
	private String talukaName;
	
	
	static {
	  
		// TalukaCode is the primary key and is registered as not modifiable, so only the name may
		// change. The code is a primitive long, so an unpopulated bean has code 0.
		fieldMap.put("TalukaCode", new DbFieldMap("TalukaCode","TALUKACODE","getTalukaCode",false));		  
		fieldMap.put("TalukaName", new DbFieldMap("TalukaName","TALUKANAME","getTalukaName",true));		  
	}

	/** Default public constructor for the bean */	  
	public TalukaMasterBase() {
		super();
	}
	
	/**
	 * Constructor that populates the bean from a RowSet
	 */
	public TalukaMasterBase (RowSet rs )
	{
	  super( rs );
	}

	/**
	 * Returns the String[] bean field names corresponding to the 
	 * Primary Key fields in the database table.
	 */
	public String[] getPrimaryKeyFields(){ return primaryKeyFields; }
	
	/**
	 * Returns the name of the database table for this bean
	 */
	public String getTableName(){ return  TABLE_NAME;  }
	
	/**
	 * Returns a String array of the logical field names in the bean that correspond 
	 * with ones in the database table
	 */
	public String[] getLogicalFields() { 
		return (String[])fieldMap.getOrderedKeyList().toArray( new String[0] );
	}
	
	/**
	 * Method: getDbColumnFor
	 * @param logicalName - String logical field name mapping to bean property
	 * @return String DB Column name corresponding to the bean property
	 */
	public String getDbColumnFor(String logicalName) {
		return ((DbFieldMap)fieldMap.get(logicalName)).getDbColName();
	}
	
	/**
	 * @param logicalName - String logical field name mapping to bean property
	 * @return String DB isModifiable corresponding to the bean property
	 */
	public boolean isModifiable(String logicalName) {
		return ((DbFieldMap)fieldMap.get(logicalName)).isModifiable();
	}


	/**
	 * @param logicalName - String logical field name mapping to bean property
	 * @return String DB getter method name corresponding to the bean property
	 */
	public String getGetterMethodFor(String logicalName) {
		return ((DbFieldMap)fieldMap.get(logicalName)).getGetterMethodName();
	}
	
	/**
	 * Returns a HashMap of the mapping corresponding to the bean attributes 
	 * and the database column names
	 */
	 public HashMap getReverseMapping(){
		//If not initialised then lazy initialise 
		String[] logicalFields     = getLogicalFields();
		if(logicalFields == null ) 	return null; 		
		// Filled only on the first call. The result maps TALUKACODE to TalukaCode and TALUKANAME
		// to TalukaName, and the same object is returned on every later call.
		if(reverseMapping  == null){
			HashMap map = new HashMap( logicalFields.length);
			for(int j=0; j<logicalFields.length;j++){
				String logicalField   = logicalFields[j];
				String physicalColumn = getDbColumnFor(logicalField);
				map.put(physicalColumn,logicalField);
			}
			reverseMapping = map;
		}
		return reverseMapping;	 }

	/** Property: TalukaCode */	
	public long getTalukaCode() { return talukaCode; }
	public void setTalukaCode(long talukaCode) { this.talukaCode = talukaCode; }
		
	/** Property: TalukaName */	
	public String getTalukaName() { return talukaName; }
	public void setTalukaName(String talukaName) { this.talukaName = talukaName; }
		
 }
