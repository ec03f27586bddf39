package dm.persist.trans;

import javax.sql.RowSet;

/**
 * This class is used to access a particular row in the ACCTTXNCHRGS table.
 * It inherits from the AccountTxnChargesBase class,
 * which in turn inherits from the DMPersist base class.
 */
public class AccountTxnCharges extends AccountTxnChargesBase {
    /**
     * The no-arg form leaves all fields unset; the RowSet form loads them through DMPersist.
     */
    public AccountTxnCharges() {
        super();
    }

    public AccountTxnCharges(RowSet inRS) {
        super(inRS);
    }
}
