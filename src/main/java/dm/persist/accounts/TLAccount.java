/*
 * A LoanAccount variant that reports an account duration of zero and always allows a nominee.
 */
package dm.persist.accounts;

import javax.sql.RowSet;

public class TLAccount extends LoanAccount {
    public TLAccount() {
    }

    public TLAccount(RowSet rowSet) {
        super(rowSet);
    }

    public int getAccountDuration() {
        return 0;
    }

    public boolean canHaveNominee() {
        return true;
    }
}
