/*
 * Exposes a farmer-category record as a lookup entry, keyed by its numeric category code as text
 * and labelled by its description.
 */
package dm.persist.common;

public class FarmerCategory extends FarmerCategoryBase implements ISupportLookup{


  public FarmerCategory(){
  }
  public FarmerCategory(javax.sql.RowSet rs){
    super(rs);
  }
    /**
   *
   * @return String
   */
  public String getLookupCode(){
    // An int code of 3 becomes "3", and an unset code gives "0".
    return String.valueOf(getCategoryCode());
  }
  /**
   *
   * @return String
   */
  public String getLookupDesc(){
    return getDesc();
  }

}
