/*
 * Lets a SubLimitCode serve as a lookup entry, giving its SubLimitCode as code and Desc as
 * description.
 */
package dm.persist.common;

import javax.sql.RowSet;

public class SubLimitCode extends SubLimitCodeBase implements ISupportLookup {

	public SubLimitCode() {
	}

	public SubLimitCode(RowSet pRS) {
		super(pRS);
	}

	public String getLookupCode() {
		return getSubLimitCode();
	}

	public String getLookupDesc() {
		return getDesc();
	}
}
