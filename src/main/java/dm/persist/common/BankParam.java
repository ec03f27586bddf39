package dm.persist.common;

import javax.sql.RowSet;

/**
 * {@link DMPersist} class for bank parameters
 */
public class BankParam extends BankParamBase {

    public static final String COUNTRY_FORMAT_NONE = "N";
    public static final String COUNTRY_FORMAT_INDIAN = "I";
    public static final String COUNTRY_FORMAT_US = "U";
	public static final String BIOMETRIC_APPLICABLE = "Y";
	  public static final String IS_TDS_FOR_COMPOUNDING = "Y";
	  
	  public static final String CUSTOMER_WISE_KYC = "Y";
	
	private long lastReadTime;

	public BankParam() {
		super();
	}

	public BankParam(RowSet row) {
		super(row);
	}

	public long getLastReadTime() {
		return lastReadTime;
	}

	public void setLastReadTime(long lastReadTime) {
		this.lastReadTime = lastReadTime;
	}
	
	/**
	 * Converts the year, month and day pattern letters to the
	 * ones used by Java date formats
	 */
	public void setDateFormat(String dateFormat) {
		// Example: "DD/mm/YYYY" becomes "dd/MM/yyyy". Every lowercase m becomes month M, so the
		// stored format never keeps a minutes letter. A null argument throws NullPointerException
		// at the first replace.
		dateFormat = dateFormat.replace('Y', 'y');
		dateFormat = dateFormat.replace('m', 'M');
		dateFormat = dateFormat.replace('D', 'd');
		super.setDateFormat(dateFormat);
	}
}
