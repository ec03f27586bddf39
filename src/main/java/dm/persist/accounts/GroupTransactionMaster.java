/*
 * Group transaction master record that serves lookups, returning getGroupCode as the lookup code
 * and getDesc as the lookup description.
 */
package dm.persist.accounts;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

@SuppressWarnings("serial")
public class GroupTransactionMaster extends GroupTransactionMasterBase implements ISupportLookup{
  public GroupTransactionMaster(){
    super();
  }

  public GroupTransactionMaster(RowSet rs){
    super(rs);
  }

  public String getLookupCode(){
    return this.getGroupCode();
  }

  public String getLookupDesc(){
    return this.getDesc();
  }
}
