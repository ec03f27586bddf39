/*
 * Adapts a row loaded through RejectionCodeBase for lookup lists, giving the rejection code as the
 * lookup code and the rejection reason as its description. It also carries a branch value that is
 * not among the mapped table fields of the base class.
 */
package dm.persist.trans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class RejectionCode extends  RejectionCodeBase implements ISupportLookup {
    
    /* Clearing type codes */
    public static String   INWARD_CLEARING		= "I";
    public static String   OUTWARD_CLEARING		= "O";
    public static String   ECS_CLEARING         = "E";
    public static final String   CHARGE_TYPE_FIXED = "F";
    
    
    public static final String BRANCH = "Branch";
      
  /**
   * Not registered in the base class field mappings, so getLogicalFields never reports it and
   * getReverseMapping never covers it.
   */
  private String branch;
           
  public RejectionCode () {
  }

  public RejectionCode (RowSet rowSet) {
	       
     super(rowSet);
  }

  // @see dm.persist.common.ISupportLookup#getLookupCode()
  public String getLookupCode() {
	  
      return getRejectionCode();
  }

  // @see dm.persist.common.ISupportLookup#getLookupDesc()
  public String getLookupDesc() {
      
      return getRejectionReason();
  }

  /**
   * @return Returns the branch.
   */
  public String getBranch() {
      return branch;
  }
  /**
   * @param branch The branch to set.
   */
  public void setBranch(String branch) {
      this.branch = branch;
  }
}
