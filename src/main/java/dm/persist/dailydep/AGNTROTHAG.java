/*
 * Concrete AGNTROTHAG row bean whose constructors only delegate to the base class.
 */
package dm.persist.dailydep;

import javax.sql.RowSet;

public class AGNTROTHAG extends AGNTROTHAGBase {
    public AGNTROTHAG() {
        super();
    }

    public AGNTROTHAG(RowSet rs) {
        super(rs);
    }
}
