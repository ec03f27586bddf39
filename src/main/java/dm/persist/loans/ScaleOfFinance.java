/*
 * Maps rows of SCALEOFFINANCE onto a MaintainablePO bean. Each row holds a loan slab amount for
 * one combination of land code, crop code, irrigation, unit of measure and measure slab. Unlike
 * the repayment base classes, this class is concrete. It keeps its own static field table and its
 * own reverse-mapping cache, built in the same way.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public class ScaleOfFinance extends MaintainablePO {
	
private static DmHashArray fieldMappings = new DmHashArray();

    /**
     * Null until the first getReverseMapping call; it is volatile so that a map assigned by one
     * thread is seen by the others.
     */
    private static volatile HashMap reverseMappingCache = null;

  public static final String TABLE_NAME = "SCALEOFFINANCE";

  public static final String PROP_LAND_CODE = "LandCode";
  public static final String PROP_CROP_CODE = "CropCode";
  public static final String PROP_IS_IRRIGATED = "isIrrigated";
  public static final String PROP_UNIT_OF_MEASUREMENT = "UnitOfMeasurement";
  public static final String PROP_MEASURESLAB = "Measureslab";
  public static final String PROP_LOANSLABAMT = "Loanslabamt";

  /**
   * Five key fields, each registered with false. Loanslabamt is the only field outside the key and
   * the only one registered with true.
   */
  private static final String[] primaryKeyFields = {
   "LandCode",
   "CropCode",
   "isIrrigated",
   "UnitOfMeasurement",
   "Measureslab"
  };

  static {
	 
   fieldMappings.put("LandCode", new DbFieldMap("LandCode", "LANDCODE", "getLandCode",false));
   fieldMappings.put("CropCode", new DbFieldMap("CropCode", "CROPCODE", "getCropCode",false));
   // The logical name and getter string are both "isIrrigated", with no get prefix, while the
   // setter is setIsIrrigated. The column is IRRIGATED.
   fieldMappings.put("isIrrigated", new DbFieldMap("isIrrigated", "IRRIGATED", "isIrrigated",false));
   fieldMappings.put("UnitOfMeasurement", new DbFieldMap("UnitOfMeasurement", "UNITOFMEASURE", "getUnitOfMeasurement",false));
   fieldMappings.put("Measureslab", new DbFieldMap("Measureslab", "MEASURESLAB", "getMeasureslab",false));
   fieldMappings.put("Loanslabamt", new DbFieldMap("Loanslabamt", "LOANSLABAMT", "getLoanslabamt",true));
  }

  public ScaleOfFinance () {
  }

  public ScaleOfFinance (RowSet rs) {
    // Passes the row set to MaintainablePO's constructor; no field here is assigned directly.
    super(rs);
  }

  public String [] getPrimaryKeyFields() {
    // Returns the shared static array, the same reference for every instance.
    return primaryKeyFields;
  }

  public String getTableName() {
    return TABLE_NAME;
  }

  public String[] getLogicalFields() {
    return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
  }

  public String getDbColumnFor(String logicalFieldName) {
    // For example, "UnitOfMeasurement" gives "UNITOFMEASURE"; the name must be one of the six
    // registered keys.
    return ((DbFieldMap) fieldMappings.get(logicalFieldName)).getDbColName();
  }
  public boolean isModifiable(String logicalFieldName) {
  	return ((DbFieldMap) fieldMappings.get(logicalFieldName)).isModifiable();
  }
  
  public String getGetterMethodFor(String logicalFieldName) {
  	return ((DbFieldMap) fieldMappings.get(logicalFieldName)).getGetterMethodName();
  }
  
  // Maps database column names back to logical field names; built once and shared.
  public HashMap getReverseMapping() {
		// A null field list returns null before the cache is touched.
		String[] logicalFieldNames  = getLogicalFields();
		if(logicalFieldNames == null) {
			return null;
		}
		// Built on the first call. Racing callers may each build an equal map, and the one
		// assigned last is kept.
		if(reverseMappingCache == null) {
			HashMap map = new HashMap(logicalFieldNames.length);
			for(int indx = 0; indx < logicalFieldNames.length; indx++) {
				String logicalName = logicalFieldNames[indx];
				String dbFieldName = getDbColumnFor(logicalName);
				// The six columns are distinct, so each maps back to one logical name; for
				// example, "LOANSLABAMT" maps to "Loanslabamt".
				map.put(dbFieldName,logicalName);
			}
			reverseMappingCache = map;
		}
		return reverseMappingCache;
	}

  private int landCode;
  private int cropCode;
  /**
   * Land and crop codes are ints, and the measure slab and slab amount are doubles.
   */
  private boolean isIrrigated;
  private String unitOfMeasurement;
  private double measureSlab;
  private double loanSlabAmount;

  public int getLandCode() {
    return this.landCode;
  }

  public void setLandCode(int landCode) {
    this.landCode = landCode;
  }
  public int getCropCode() {
    return this.cropCode;
  }

  public void setCropCode(int cropCode) {
    this.cropCode = cropCode;
  }
  /**
   * This is-style getter is what the static block names by the string "isIrrigated".
   */
  public boolean isIrrigated() {
    return this.isIrrigated;
  }

  public void setIsIrrigated(boolean isIrrigated) {
    this.isIrrigated = isIrrigated;
  }
  public String getUnitOfMeasurement() {
    return this.unitOfMeasurement;
  }

  public void setUnitOfMeasurement(String unitOfMeasurement) {
    this.unitOfMeasurement = unitOfMeasurement;
  }
  public double getMeasureslab() {
    return this.measureSlab;
  }

  public void setMeasureslab(double measureSlab) {
    this.measureSlab = measureSlab;
  }
  /**
   * "getLoanslabamt" is registered by this exact name, so renaming the getter means changing that
   * entry too.
   */
  public double getLoanslabamt() {
    return this.loanSlabAmount;
  }

  public void setLoanslabamt(double loanSlabAmount) {
    this.loanSlabAmount = loanSlabAmount;
  }
}
