package dm.persist.cust;

import javax.sql.RowSet;

/**
 * persistent object class for locker rent transactions.
 */
public class LockerRentTransaction extends LockerRentTransactionBase {

    /**
     * flag to identify entered transation
     */
    public static final String TXN_STATUS_ENTERED = "E";

    /**
     * Constructor for the class
     */
    public LockerRentTransaction() {
        // This class adds only the entered-status constant "E". Fields and mapping come from
        // LockerRentTransactionBase.
        super();
    }

    /**
     * Constuctor for this class
     */
    public LockerRentTransaction(RowSet rowSet) {
        super(rowSet);
    }
}
