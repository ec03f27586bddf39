/*
 * Concrete persistent object for a KCCFILELOG row; its mapping comes from the base.
 */
package dm.persist.loans;

import javax.sql.RowSet;

public class KccFileLog extends KccFileLogBase  {
	public KccFileLog() {
    }
  
	public KccFileLog(RowSet rs) {
		super(rs);
	}

}
