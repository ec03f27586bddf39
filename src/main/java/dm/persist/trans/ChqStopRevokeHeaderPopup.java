/*
 * Header variant for account-based lookups: the code is the account number, the description is an
 * account name held only in memory, and hasAdditionalData returns false.
 */
package dm.persist.trans;

import javax.sql.RowSet;

public class ChqStopRevokeHeaderPopup extends ChqStopRevokeHeader {
	private String acctName;
	public ChqStopRevokeHeaderPopup() {
	    super();
    }
	public ChqStopRevokeHeaderPopup(RowSet rs) {
		super(rs);
	}
	public java.lang.String getAcctName() {
		return acctName;
	}
	public void setAcctName(java.lang.String newAcctName) {
		acctName = newAcctName;
	}
	public String getLookupCode() {
		return getAcctNo();
	}
	public String getLookupDesc() {
		return getAcctName();
	}
	public boolean hasAdditionalData() {
		return false ;
	}
}
