/*
 * Lookup form of an inventory book row that uses the book's end number, as decimal text, as the
 * lookup code and gives no description.
 */
package dm.persist.remit;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class InventoryBookEndNoPopup extends InventoryBookBase implements ISupportLookup {

	public InventoryBookEndNoPopup() {
		super();
	}
	public InventoryBookEndNoPopup(RowSet rst) {
		super(rst);
	}
	public String getLookupCode() {
		return String.valueOf(getEndNo());
	}

	public String getLookupDesc() {
		return null;
	}

}
