/*
 * A TradeFinAccount subclass that adds nothing; both constructors pass straight through.
 */
package dm.persist.accounts;

import javax.sql.RowSet;

public class BGAccount extends TradeFinAccount {
    public BGAccount() {
        super();
    } 
    public BGAccount(RowSet rs) { 
        super(rs);
    }
}
