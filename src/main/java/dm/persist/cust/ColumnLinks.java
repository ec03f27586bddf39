/*
 * Concrete COLUMNLINKS bean that adds nothing to ColumnLinksBase beyond its two constructors.
 */
package dm.persist.cust;

import javax.sql.RowSet;

public class ColumnLinks extends ColumnLinksBase {
	public ColumnLinks() {

    }

    public ColumnLinks(RowSet rs) {
        super(rs);
    }
}
