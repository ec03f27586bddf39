/*
 * Presents an InventoryBookBase record through ISupportLookup using only its start number, turned
 * into text, as the lookup code.
 */
package dm.persist.remit;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class InventoryBookStartNoPopup extends InventoryBookBase
	implements ISupportLookup {

	public InventoryBookStartNoPopup() {
		super();
	}

	public InventoryBookStartNoPopup(RowSet p_objRowSet) {
		super(p_objRowSet);
	}

	/**
	 * @see ISupportLookup#getLookupCode()
	 */
	public String getLookupCode() {
		return String.valueOf(getStartNo());
	}

	/**
	 * @see ISupportLookup#getLookupDesc()
	 */
	public String getLookupDesc() {
		// Returns null rather than a description, so callers of getLookupDesc must handle null.
		return null;
	}

}
