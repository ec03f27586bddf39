/*
 * Lookup form of an inventory book row: the series is the lookup code and no description is given.
 * The BOOK_STATUS_ constants are single-letter status codes.
 */
package dm.persist.remit;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class InventoryBook extends InventoryBookBase implements ISupportLookup {

	public static final String BOOK_STATUS_AVAILABLE = "A";
	public static final String BOOK_STATUS_ISSUED = "I";
	public static final String BOOK_STATUS_LOST = "L";
	public static final String BOOK_STATUS_UNUSABLE = "U";
	public static final String BOOK_STATUS_TORN = "T";
	public static final String BOOK_STATUS_PAID = "P";
	
	public InventoryBook() {
		super();
	}
	public InventoryBook(RowSet rst) {
		super(rst);
	}
	public String getLookupCode() {
		return getSeries();
	}

	public String getLookupDesc() {
		return null;
	}
	
}
