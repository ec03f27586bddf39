package dm.persist.accounts;

import javax.sql.RowSet;

/**
 * This class represents Table "CCODTRFCA"
 */
public class CcOdTransferCa extends CcOdTransferCaBase {

    /**
     * Adds nothing to CcOdTransferCaBase; this is the instantiable form of that abstract class.
     */
    public CcOdTransferCa() {
        // Does nothing at the moment
    }

    public CcOdTransferCa(RowSet pRowSet) {
        super(pRowSet);
    }
}
