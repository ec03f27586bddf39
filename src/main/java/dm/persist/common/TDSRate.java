package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Bean for one row of TDSRATEMASTER. A row is identified by bank, TDS category and effective date
 * together, so two rates for the same bank and category must differ in effective date.
 */
public class TDSRate extends MaintainablePO {

	/**
	 * Static, so all instances share it. Its keys must equal the PROP_ constants, because every
	 * lookup by logical name goes through this map.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Column-to-logical-name map, filled by getReverseMapping and kept for the life of the class.
	 */
	private static volatile HashMap reverseMapping = null;
	
	public static final String TABLE_NAME="TDSRATEMASTER";
	
	// Public static variables that hold the logical names for the individual fields
	public static final String PROP_BANK="Bank";
	public static final String PROP_TDS_CATEGORY="TdsCategory";
	public static final String PROP_EFFECTIVE_DATE="EffectiveDate";
	public static final String PROP_TDS_RATE="TdsRate";
	public static final String PROP_THRESHOLD_LIMIT="ThresholdLimit";
	public static final String PROP_WO_PAN_TDS_RATE="WoPanTdsRate";
	
	// Array of the primary key for this table, with the logical names of the fields
	private static final String[] primaryKeyFields = {PROP_BANK,PROP_TDS_CATEGORY,PROP_EFFECTIVE_DATE};
	
	// Private variables corresponding to the columns in the table	
	private String bank;
	private String tdsCategory;
	private java.sql.Date effectiveDate;
	/**
	 * Rates and the limit are primitive doubles, so a bean not yet populated holds 0.0 for each
	 * rather than null.
	 */
	private double tdsRate;
	private double thresholdLimit;
	private double woPanTdsRate;
	
	
	static {
	  
		// The three key columns are registered as not modifiable. The rate and limit columns are
		// registered as modifiable.
		fieldMap.put("Bank", new DbFieldMap("Bank","BANK","getBank",false));		  
		fieldMap.put("TdsCategory", new DbFieldMap("TdsCategory","TDSCATEGORY","getTdsCategory",false));		  
		fieldMap.put("EffectiveDate", new DbFieldMap("EffectiveDate","EFFECTIVEDATE","getEffectiveDate",false));		  
		fieldMap.put("TdsRate", new DbFieldMap("TdsRate","TDSRATE","getTdsRate",true));		  
		// The column name here is not the upper-cased property name, so callers must use
		// getDbColumnFor rather than derive column names.
		fieldMap.put("ThresholdLimit", new DbFieldMap("ThresholdLimit","THRESHOLDLMT","getThresholdLimit",true));		  
		fieldMap.put("WoPanTdsRate", new DbFieldMap("WoPanTdsRate","WOPANTDSRATE","getWoPanTdsRate",true));		  
	}

	/** Default public constructor for the bean */	  
	public TDSRate() {
		super();
	}
	
	/**
	 * Constructor that populates the bean from a RowSet
	 */
	public TDSRate (RowSet rs )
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
		// toArray gives a fresh array on each call, so a caller changing it does not alter
		// fieldMap.
		return (String[])fieldMap.getOrderedKeyList().toArray( new String[0] );
	}
	
	/**
	 * Method: getDbColumnFor
	 * @param logicalName - String logical field name mapping to bean property
	 * @return String DB Column name corresponding to the bean property
	 */
	public String getDbColumnFor(String logicalName) {
		// Only names put in the static block are mapped here, so pass one of the PROP_ constants.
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
		// Filled only on the first call. Every later call, from any instance, returns the same map
		// object.
		if(reverseMapping  == null){
			HashMap map = new HashMap( logicalFields.length);
			for(int j=0; j<logicalFields.length;j++){
				String logicalField   = logicalFields[j];
				String physicalColumn = getDbColumnFor(logicalField);
				// Maps each column back to its logical name, for example THRESHOLDLMT to
				// ThresholdLimit. A column listed twice would keep only the later logical name.
				map.put(physicalColumn,logicalField);
			}
			reverseMapping = map;
		}
		return reverseMapping;	 }

	/** Property: Bank */	
	public String getBank() { return bank; }
	public void setBank(String bank) { this.bank = bank; }
		
	/** Property: TdsCategory */	
	public String getTdsCategory() { return tdsCategory; }
	public void setTdsCategory(String tdsCategory) { this.tdsCategory = tdsCategory; }
		
	/** Property: EffectiveDate */	
	public java.sql.Date getEffectiveDate() { return effectiveDate; }
	public void setEffectiveDate(java.sql.Date effectiveDate) { this.effectiveDate = effectiveDate; }
		
	/** Property: TdsRate */	
	public double getTdsRate() { return tdsRate; }
	public void setTdsRate(double tdsRate) { this.tdsRate = tdsRate; }
		
	/** Property: ThresholdLimit */	
	public double getThresholdLimit() { return thresholdLimit; }
	public void setThresholdLimit(double thresholdLimit) { this.thresholdLimit = thresholdLimit; }
		
	/** Property: WoPanTdsRate */	
	public double getWoPanTdsRate() { return woPanTdsRate; }
	public void setWoPanTdsRate(double woPanTdsRate) { this.woPanTdsRate = woPanTdsRate; }
		
 }
