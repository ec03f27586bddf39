/*
 * Adapts a drawee limit record to the ISupportLookup interface. The serial number serves as the
 * lookup code, and no description is given. The drawee name appears as one extra column only after
 * setNeedDisplayCol(true) has been called.
 */
package dm.persist.loans;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class DraweeLimit extends DraweeLimitBase implements ISupportLookup {

	public static final String STATUS_AUTHORISED = "A";
	public static final String STATUS_INACTIVE = "I";

	private boolean displayColumn;

	public DraweeLimit() {
		super();
	}

	public DraweeLimit(RowSet rs) {
		super(rs);
	}


	////////////////////////////////////////////////////////////////////
	////// ISupportLookup METHODS                               /////////
	////////////////////////////////////////////////////////////////////

	public String getLookupCode() {
		// Turns the numeric serial into text, so serial 12 becomes the code "12".
		return String.valueOf(this.getSerialNo());
	}

	public String getLookupDesc() {
		// Always null; any text a lookup shows comes from the optional extra column.
		return null;
	}

	public Object[] getLookupAdditionalDisplay() {
		Object[] values = null;
		// Both this method and getAdditionalDataHeaders use the same flag, so values and headers
		// are either both null or both one element long.
		if(needDisplayCol()) {
			values = new Object[1];
			values[0] = this.getDraweeName();
		}
		return values;
	}

	public String[] getAdditionalDataHeaders() {
		String[] headers = null;
		if(needDisplayCol()) {
			headers = new String[1];
			// The header text comes from the localized label key, not from a fixed string.
			headers[0] = TextUtil.getLocalizedLabel("drawee.name");
		}
		return headers;
	}

	public void setNeedDisplayCol(boolean needDisplayCol) {
		this.displayColumn =  needDisplayCol;
	}

	public boolean needDisplayCol() {
		return displayColumn;
	}
}
