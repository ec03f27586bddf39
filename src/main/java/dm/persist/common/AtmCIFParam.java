/*
 * Concrete ATMCIFPARAM bean that adds only the two constructors to its base.
 */
package dm.persist.common;

import javax.sql.RowSet;

public class AtmCIFParam extends AtmCIFParamBase {

    public AtmCIFParam() {
        super();
    }

    public AtmCIFParam(RowSet rs) {
        super(rs);
    }
}
