/*
 * Presents a LostInstrumentBase record through ISupportLookup with the instrument number as the
 * lookup code and the series as its description.
 */
package dm.persist.remit;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class LostInstrumentNoPopup extends LostInstrumentBase implements
		ISupportLookup {

	public LostInstrumentNoPopup() {
		super();
	}

	public LostInstrumentNoPopup(RowSet p_objRowSet) {
		super(p_objRowSet);
	}

	/**
	 * @see ISupportLookup#getLookupCode()
	 */
	public String getLookupCode() {
		// The long number becomes text; for example, 1234 becomes "1234".
		return String.valueOf(getInstrumentNo());
	}

	/**
	 * @see ISupportLookup#getLookupDesc()
	 */
	public String getLookupDesc() {
		return getInstrumentSeries();
	}	
}
