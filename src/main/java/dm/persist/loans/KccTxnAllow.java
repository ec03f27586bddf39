/*
 * Concrete persistent object for a KCCTXNALLOW row; its mapping comes from the base.
 */
package dm.persist.loans;

import javax.sql.RowSet;

public class KccTxnAllow extends KccTxnAllowBase {
    
	public KccTxnAllow() {
    }
  
	public KccTxnAllow(RowSet rs) {
		super(rs);
	}

}
