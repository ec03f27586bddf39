package dm.persist.accounts;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * Custom persistence class for Account Closure Register.
 *
 */
public class AcCloseRegister extends AcCloseRegisterBase implements ISupportLookup {	
	/**
	 * Neither nameLong nor transactionType appears in the base field map, so they have no column
	 * mapping and live on the object only.
	 */
	private String nameLong; 
    private String transactionType;
    
	public AcCloseRegister(){	}
	
	
	public AcCloseRegister(RowSet rs) { super(rs); }


	/**
	 * It returns all the values of the additional data of this class in the form of a object array.
	 * @return Object array of additional data corresponding to fields.
	 */	
	public Object[] getLookupAdditionalDisplay(){
		// Reason counts as present only when it is non-null and not blank after trimming. The
		// array then has three entries instead of two.
		Object[] values = null;
		if (this.getReason() != null  && this.getReason().trim().length() > 0 )
			// closure reason is available
			values = new Object[]{ this.getAcctNo(), this.getNameLong(), this.getReason() };
		else
			// no reason
			values = new Object[]{ this.getAcctNo(), this.getNameLong() };
		
		return values;
	}	
	
	/**
	 * Returns the localized headers of the additional lookup data.
	 */
	public String[] getAdditionalDataHeaders() {
		String[] values = null;
		// Uses the same test as getLookupAdditionalDisplay, so the headers always match the values
		// in count and position.
		if (this.getReason() != null  && this.getReason().trim().length() > 0 )
			// closure reason is available
			values = new String[]{ TextUtil.getLocalizedLabel("acct.no"), TextUtil.getLocalizedLabel("name"), 
					TextUtil.getLocalizedLabel("reason") };
		else
			// no reason
			values = new String[]{  TextUtil.getLocalizedLabel("acct.no"), TextUtil.getLocalizedLabel("name") };
		
		return values;
	}

	/**
	 * It returns the module as lookup code.
	 * @return module
	 */		
	public String getLookupCode() {
		// The lookup code is the module, not the account number.
		return this.getModule();
	}
	
	/**
	 * It returns the scheme as lookup description.
	 * @return scheme
	 */			
	public String getLookupDesc() {
		return this.getScheme();
	}	

	/**
	 * @return Returns the nameLong.
	 */
	public String getNameLong() {
		return nameLong;
	}

	/**
	 * @param nameLong The nameLong to set.
	 */
	public void setNameLong(String nameLong) {
		this.nameLong = nameLong;
	}
	
	/**
	 * @return boolean that tells whether to display additional data before/after code/description
	 */
	public boolean displayAdditionalDataBeforeCode() { return false; }


	public String getTransactionType() {
		return transactionType;
	}


	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}
}
