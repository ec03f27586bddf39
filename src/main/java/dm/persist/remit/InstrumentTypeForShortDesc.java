/*
 * Lookup variant of InstrumentType that shows the short description instead of the full
 * description.
 */
package dm.persist.remit;

import javax.sql.RowSet;

public class InstrumentTypeForShortDesc extends InstrumentType {

	public InstrumentTypeForShortDesc() {
		super();
	}
	
	public InstrumentTypeForShortDesc(RowSet rst) {
		super(rst);
	}
	
	public String getLookupDesc() {
		return getShortDesc();
	}
	
}
