/*
 * Concrete subclass of FingerMasterHistoryBase whose two constructors only delegate.
 */
package dm.persist.trans;

import javax.sql.RowSet;

public class FingerMasterHistory extends FingerMasterHistoryBase {

  public FingerMasterHistory(){
    super();
  }

  public FingerMasterHistory(RowSet resultSet){
    super(resultSet);
  }
}
