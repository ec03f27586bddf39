/*
 * Adds no members; both constructors only delegate to TradeFinAccount.
 */
package dm.persist.accounts;

import javax.sql.RowSet;

public class LCAccount extends TradeFinAccount {

    public LCAccount() {
    }

    public LCAccount(RowSet rowSet) {
        super(rowSet);
    }

}
