package dm.persist.accounts;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * This object represents TDSCATEGORYMASTER table.
 * 
 */
public class TDSCategory extends TDSCategoryBase implements ISupportLookup {
  
  /**
   * Default constructor. Construct a new empty object. 
   */
  public TDSCategory() {
  } 

  /**
   * Construct a new object with data that is populated using specified <code>RowSet</code>
   */
  public TDSCategory(RowSet rowSet) {
    super(rowSet); 
  }

	/**
	 * The category value is the lookup code and its description is the lookup text.
	 */
	public String getLookupCode() {
		return getTdsCategory();
	}

	public String getLookupDesc() {
		return getDesc();
	}
}
