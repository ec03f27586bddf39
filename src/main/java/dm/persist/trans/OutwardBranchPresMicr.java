/*
 * Concrete subclass whose constructors only pass through to OutwardBranchPresMicrBase.
 */
package dm.persist.trans;

import javax.sql.RowSet;

public class OutwardBranchPresMicr extends OutwardBranchPresMicrBase {
  public OutwardBranchPresMicr() {
    super();
  }

  public OutwardBranchPresMicr(RowSet rs) {
    super(rs);
  }
}
