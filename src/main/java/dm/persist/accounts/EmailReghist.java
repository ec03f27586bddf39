package dm.persist.accounts;

import javax.sql.RowSet;

/**
 * a persistent class to hold an Email record
 * 
 */
public class EmailReghist extends EmailReghistBase {

    /**
     * Constructor
     */
    public EmailReghist() {
    }

    /**
     * Constructor
     */
    public EmailReghist(RowSet rs) {
        // Passes the row set up to EmailReghistBase.
        super(rs);
    }
}
