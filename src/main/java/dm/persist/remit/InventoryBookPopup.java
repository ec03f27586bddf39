/*
 * Presents an InventoryBook record through ISupportLookup, giving its start number as text for the
 * lookup code and its end number as text for the description, and carries a leaves-per-book count
 * alongside.
 */
package dm.persist.remit;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class InventoryBookPopup extends InventoryBook implements ISupportLookup {
	
	/**
	 * Read and written only through the accessors below; the lookup methods do not use it.
	 */
	private int leavesPerBook;

	public int getLeavesPerBook() {
		return leavesPerBook;
	}

	public void setLeavesPerBook(int leavesPerBook) {
		this.leavesPerBook = leavesPerBook;
	}

	public InventoryBookPopup() {
		super();
	}

	public InventoryBookPopup(RowSet p_objRowSet) {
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
		return String.valueOf(getEndNo());
	}

}
