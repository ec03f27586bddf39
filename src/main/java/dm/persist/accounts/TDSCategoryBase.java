/*
 * Maps rows of TDSCATEGORYMASTER, keyed by bank and category code, with one description column. A
 * static property table maps each logical name to its column, getter name and modifiable flag. The
 * lookup methods and the cached reverse map read from that table. It extends MaintainablePO, and
 * the RowSet constructor hands loading to that base.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This object represents TDSCATEGORYMASTER table.
 */
public abstract class TDSCategoryBase extends MaintainablePO {
  
  /**
   * Filled once by the static block and shared by all instances; it supplies field order, column
   * names, getter names and modifiable flags.
   */
  private static DmHashArray map = new DmHashArray();
  /**
   * Built on the first getReverseMapping call and then reused; volatile so the filled map is
   * visible to other threads once assigned.
   */
  private static volatile HashMap reverseMapping = null; 
  
  public static final String TABLE_NAME = "TDSCATEGORYMASTER";

//********************** Attributes ********************

  public static final String PROP_BANK = "Bank";
  public static final String PROP_TDS_CATEGORY = "TdsCategory";
  public static final String PROP_DESC = "Desc";
  
  static {
  	// Only Desc is modifiable, and its column DESCRIPTION differs from its property name; Bank and
  	// TdsCategory are the fixed key fields.
  	map.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
    map.put(PROP_TDS_CATEGORY, new DbFieldMap(PROP_TDS_CATEGORY, "TDSCATEGORY", "getTdsCategory", false));
    map.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION", "getDesc", true));
  }
  
  /**
   * getPrimaryKeyFields returns this same array, so callers share it.
   */
  private static final String[] primaryKeyFields =
    new String[] { PROP_BANK, PROP_TDS_CATEGORY };

  // Declare fields
  private String bank;
  private String  tdsCategory; 
  private String  desc; 


//********************** Constructors ********************

  /**
   * Default constructor. Construct a new empty object. 
   */
  public TDSCategoryBase() {
  } 

  /**
   * Construct a new object with data that is populated using specified <code>RowSet</code>
   */
  public TDSCategoryBase(RowSet rowSet) {
    super(rowSet); 
  }

//********************** Overridden Implementations ********************
  
  public String[] getPrimaryKeyFields() {
    return primaryKeyFields;
  }

  public String getTableName() {
  	return TABLE_NAME;
  }
  
  public String[] getLogicalFields() {
  	return (String[])map.getOrderedKeyList().toArray(new String[0]);
  }

  /**
   * For example, "Desc" gives "DESCRIPTION" and "TdsCategory" gives "TDSCATEGORY".
   */
  public String getDbColumnFor(String logicalField) {
  	return ((DbFieldMap)map.get(logicalField)).getDbColName();
  }
  
  public boolean isModifiable(String logicalField) {
  	return ((DbFieldMap)map.get(logicalField)).isModifiable();
  }
  
  public String getGetterMethodFor(String logicalField) {
  	return ((DbFieldMap)map.get(logicalField)).getGetterMethodName();
  }  
  
  /*
  If db column names do not match logical names; this method is used 
  to avoid conversion logic repeatedly to populate logical fields from RowSet.
  */
  public HashMap getReverseMapping() {
  	String[] logicalFields = getLogicalFields();
  	if(logicalFields == null) {
  		return null;
  	}
  	if(reverseMapping == null) {
  		// This local HashMap hides the static map field inside the block; getDbColumnFor still
  		// reads the static table.
  		HashMap map = new HashMap(logicalFields.length);  		
	  	for(int i = 0; i < logicalFields.length; i++) {
	  		String logicalField = logicalFields[i];
	  		String dbColumnFor = getDbColumnFor(logicalField);
	  		map.put(dbColumnFor, logicalField);
	  	}
  		// Assigned only after every entry is added, so readers of the volatile field see a
  		// complete map.
  		reverseMapping = map;
  	}
  	return reverseMapping; 
  }
  
//********************** Getters & Setters ********************
   
  public String getBank() {
    return bank;
  } 
  public void setBank(String bank) {
	this.bank = bank;
  } 


  public String getTdsCategory() {
    return tdsCategory;
  } 
  public void setTdsCategory(String tdsCategory) {
	this.tdsCategory = tdsCategory;
  } 


  public String getDesc() {
    return desc;
  } 
  public void setDesc(String desc) {
	this.desc = desc;
  } 


}
