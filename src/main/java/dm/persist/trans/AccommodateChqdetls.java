/*
 * Concrete row type for the ACCOMMODATECHQDETLS table; every mapping, field and accessor comes
 * from AccommodateChqdetlsBase.
 */
package dm.persist.trans;

import javax.sql.RowSet;

public class AccommodateChqdetls extends AccommodateChqdetlsBase {
    
	public AccommodateChqdetls() {
        super();
    }

    public AccommodateChqdetls(RowSet inRS) {
        super(inRS);
    }
}
