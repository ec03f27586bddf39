/*
 * Presents a LostInstrumentBase record through ISupportLookup keyed by its series, with a
 * description that is always empty.
 */
package dm.persist.remit;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class LostInstrumentStopPopUp extends LostInstrumentBase implements
		ISupportLookup {

	public LostInstrumentStopPopUp() {
		super();
	}

	public LostInstrumentStopPopUp(RowSet p_objRowSet) {
		super(p_objRowSet);
	}

	/**
	 * @see ISupportLookup#getLookupCode()
	 */
	public String getLookupCode() {
		return getInstrumentSeries();
	}

	/**
	 * @see ISupportLookup#getLookupDesc()
	 */
	public String getLookupDesc() {
		// Returns an empty string, not null, unlike InventoryBookStartNoPopup, which returns null.
		return "";
	}	
}
