/*
 * Another TradeFinAccount subclass with no additions; both constructors simply delegate.
 */
package dm.persist.accounts;

import javax.sql.RowSet;

public class BLAccount extends TradeFinAccount {
    public BLAccount() {
        super();
    } 
    public BLAccount(RowSet rs) { 
        super(rs);
    }
}
