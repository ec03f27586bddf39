/*
 * Adds an existInDB flag to CCRenewalHistoryBase. The flag is false after either constructor,
 * since field initializers run after the superclass constructor, and it changes only through
 * setExistInDB.
 */
package dm.persist.accounts;

import javax.sql.RowSet;

public class CCRenewalHistory extends CCRenewalHistoryBase {
	
	private boolean existInDB = false;
	
    public CCRenewalHistory() { 
        super();
    } 
    public CCRenewalHistory(RowSet rs) { 
        super(rs);
    }
	public boolean isExistInDB() {
		return existInDB;
	}
	public void setExistInDB(boolean existInDB) {
		this.existInDB = existInDB;
	}
}
