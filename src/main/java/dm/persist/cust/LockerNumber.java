/*
 * Locker number record offered in lookups. The lookup code is the locker number as text and the
 * description is its status. When needDisplayCol is set, it adds an owner column and a hire-date
 * column with matching headers.
 */
package dm.persist.cust;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class LockerNumber extends LockerNumberBase implements ISupportLookup {

	/**
	 * Status codes; getLookupDesc returns the stored status from getLockerStatus unchanged.
	 */
	public static final String LOCKER_STATUS_RENTED = "R";

	public static final String LOCKER_STATUS_SURRENDERED = "S";
	
	public static final String LOCKER_STATUS_AVAILABLE = "A";

	public static final String LOCKER_STATUS_WITH_BANK = "B";
	
	public static final String LOCKER_STATUS_OUT_OF_ORDER = "O";
	
	private String lockerSize;
	
	private String lockerOwner;

	private boolean needDisplayCol;
	
	public String getLockerOwner() {
		return lockerOwner;
	}

	public void setLockerOwner(String lockerOwner) {
		this.lockerOwner = lockerOwner;
	}

	public LockerNumber() {
		super();
	}

	public LockerNumber(RowSet rowSet) {
		super(rowSet);
	}

	public String getLockerSize() {
		return lockerSize;
	}

	public void setLockerSize(String lockerSize) {
		this.lockerSize = lockerSize;
	}
	
	/**
	 * Turns the int locker number into text; for example, locker number 105 gives the code "105".
	 */
	public String getLookupCode() {
		return String.valueOf(getLockerNo());
	}
	
	public String getLookupDesc() {
		return getLockerStatus();
	}
	
	/**
	 * Returns null unless needDisplayCol is true. Otherwise it returns two values, the owner and
	 * then the hire date, with the date formatted in the date format of this record's bank, in the
	 * same order as getAdditionalDataHeaders.
	 */
	public Object[] getLookupAdditionalDisplay() {
		Object[] additionalDisplay = null;
		if (needDisplayCol()) {
			additionalDisplay = new Object[2];
			String dateFormat = AppParams.getBankParam(getBank()).getDateFormat();
			additionalDisplay[0] = getLockerOwner();
			additionalDisplay[1] = DateUtil.formatDate(getDateOfHire(), dateFormat);
		}
		return additionalDisplay;
	}

	/**
	 * Returns null or two labels, matching getLookupAdditionalDisplay so each header sits over its
	 * value.
	 */
	public String[] getAdditionalDataHeaders() {
		String[] headers = null;
		if (needDisplayCol()) {
			headers = new String[2];
			headers[0] = TextUtil.getLocalizedLabel("locker.owner");
			headers[1] = TextUtil.getLocalizedLabel("date.of.hire");
		}
		return headers;
	}

	public void setNeedDisplayCol(boolean needDisplayCol) {
		this.needDisplayCol = needDisplayCol;
	}

	public boolean needDisplayCol() {
		return needDisplayCol;
	}

}
