/*
 * Extends the LostInstrumentBase record with status and action codes, a short description and the
 * user's bank and branch. It presents the record through ISupportLookup with the instrument code
 * as the lookup code, the series as the description, and the instrument number as one extra column
 * under a localized header.
 */
package dm.persist.remit;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class LostInstrument extends LostInstrumentBase implements ISupportLookup {

	public static final String INSTRUMENT_STATUS_STOP = "S";
	public static final String INSTRUMENT_STATUS_REVOKED = "R";
	public static final String INSTRUMENT_STATUS_LOST = "L";
    public static final String PREFIX_REMITTANCE = "REM";

	public static final String PROP_SHORT_DESC = "ShortDesc";

	/**
	 * Action codes share the letter "R" with INSTRUMENT_STATUS_REVOKED, so what "R" means depends
	 * on which set a value is compared against.
	 */
	public static final String ACTION_AUTHORIZE = "A";

	public static final String ACTION_REJECT = "R";

	/**
	 * Not among the logical fields in the base class's fieldMap, so the base mapping methods give
	 * it no column; the same holds for userBank and userBranch.
	 */
	private String shortDesc;

	private String userBank;
	private String userBranch;

	public LostInstrument() {
		super();
	}

	public LostInstrument(RowSet p_objRowSet) {
		super(p_objRowSet);
	}

	/**
	 * @see ISupportLookup#getLookupCode()
	 */
	public String getLookupCode() {
		return getInstrumentCode();
	}

	/**
	 * @see ISupportLookup#getLookupDesc()
	 */
	public String getLookupDesc() {
		// String.valueOf turns a null series into the text "null" rather than returning null.
		return String.valueOf(getInstrumentSeries());
	}

	/**
	 * @see ISupportLookup#getLookupAdditionalDisplay()
	 */

	public Object[] getLookupAdditionalDisplay() {
		Object[] objReturn = new Object[1];
		// Index 0 here pairs with the header at index 0 of getAdditionalDataHeaders; for example,
		// instrument number 1234 shows as "1234".
		objReturn[0] = String.valueOf(getInstrumentNo());
		return objReturn;
	}

	/**
	 * @see ISupportLookup#getAdditionalDataHeaders()
	 */
	public String[] getAdditionalDataHeaders() {
		String[] strReturn = new String[1];

		strReturn[0] = TextUtil.getLocalizedLabel("instrument.no");
		return strReturn;
	}

	/**
	 * @return Returns the shortDesc.
	 */
	public String getShortDesc() {
		return shortDesc;
	}

	/**
	 * @param shortDesc
	 *            The shortDesc to set.
	 */
	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}

	/**
	 * @return Returns the userBank.
	 */
	public String getUserBank() {
		return userBank;
	}

	/**
	 * @param userBank The userBank to set.
	 */
	public void setUserBank(String userBank) {
		this.userBank = userBank;
	}
	
	/**
	 * @return Returns the userBranch.
	 */
	public String getUserBranch() {
		return userBranch;
	}
	
	/**
	 * @param userBranch The userBranch to set.
	 */
	public void setUserBranch(String userBranch) {
		this.userBranch = userBranch;
	}
}
