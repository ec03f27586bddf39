/*
 * Makes a receipt-status row usable as a lookup entry. The book number is the lookup code and
 * there is no description. One extra column holding the receipt number is offered only after
 * setNeedDisplayCol(true).
 */
package dm.persist.dailydep;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class AgentReceiptStatus extends AgentReceiptStatusBase implements
		ISupportLookup {
    /**
     * False by default, so both additional-display methods return null until it is switched on.
     */
    private boolean displayColumn;
	
	public static final String RECEIPT_STATUS_LOST = "L";

	public static final String RECEIPT_STATUS_ISSUED = "I";

	/**
	 * Default constructor
	 * 
	 */
	public AgentReceiptStatus() {
		super();
	}

	/**
	 * Alternative constructor
	 * 
	 * @param rowSet
	 *            of the record
	 */
	public AgentReceiptStatus(RowSet rowSet) {
		super(rowSet);
	}

	public String getLookupCode() {
		// The book number as text, e.g. book 12 gives "12".
		return String.valueOf(getBookNo());
	}

	public String getLookupDesc() {
		return null;
	}

    public String[] getAdditionalDataHeaders() {
    	String[] headerDesc = null;
    	if (needDisplayCol()) {
        // A single header, paired by position with the single value built in
        // getLookupAdditionalDisplay.
        headerDesc = new String[1];
        headerDesc[0] = TextUtil.getLocalizedLabel("rec.no");
    	}
        return headerDesc;
    }

    public Object[] getLookupAdditionalDisplay() {
        Object[] objs = null;
        if (needDisplayCol()) {
            objs = new Object[1];
            // The receipt number as text, e.g. 1045 gives "1045".
            objs[0] = String.valueOf(getReceiptNo());
        }
        return objs;
    }

    public void setNeedDisplayCol(boolean colDisplay) {
        displayColumn = colDisplay;
    }

    public boolean needDisplayCol() {
        return displayColumn;
    }

}
