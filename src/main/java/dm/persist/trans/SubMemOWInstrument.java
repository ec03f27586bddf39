/*
 * Concrete SUBMEMOWINSTRUMENTS record that adds "Y"/"N" bounced values, an instrument code and an
 * account-number padding character to the inherited mapping.
 */
package dm.persist.trans;

import javax.sql.RowSet;

public class SubMemOWInstrument extends SubMemOWInstrumentBase {

	public SubMemOWInstrument() {
		super();
	}

	public SubMemOWInstrument(RowSet rowSet) {
		super(rowSet);
	}

	/** Constants for SUBMEM instruments */

	public static final String INSTRUMENT_BOUNCED = "Y";

	public static final String INSTRUMENT_NOT_BOUNCED = "N";

	public static final String INSTRUMENT_CODE = "00001";

	public static final String ACCT_NO_PADDING_CHAR = "Z";
}
