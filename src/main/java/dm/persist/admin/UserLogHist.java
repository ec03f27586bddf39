/*
 * Concrete subclass of UserLogHistBase that adds only its two constructors.
 */
package dm.persist.admin;

import javax.sql.RowSet;

public class UserLogHist extends UserLogHistBase {
	
	public UserLogHist() {
	}

	public UserLogHist(RowSet rs) {
		super(rs);
	}
}
