package dm.persist.cust;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * A lookup persistent object. Its lookup code is the locker number and its
 * description the customer id.
 */
public class SignaturePopUp extends Signature implements ISupportLookup {
    
	private String custId;
	private String nameLong2;
	
	
	public SignaturePopUp() { super(); }

	public SignaturePopUp(RowSet aRS) { super(aRS); }
     
    public String getLookupCode() {       
        // The lookup code is the locker number as text, for example 12 gives "12". An unset number
        // gives "0".
        return String.valueOf(getLockerNo());
    }
    
    public String getLookupDesc() {
		return getCustId();
	}
	
	 public Object[] getLookupAdditionalDisplay() {
		 Object[] o =null;
        String nameLong = getNameLong();
		// The order of these values must match the headers in getAdditionalDataHeaders.
		o = new Object[]{getLockerType(),nameLong};
		return o;
	 }
         
	public String[] getAdditionalDataHeaders() {
		String[] s= null;
		s = new String[]{ TextUtil.getLocalizedLabel("locker.type") , TextUtil.getLocalizedLabel("name") };		
		return s;
	}
		
	/**
	 * Returns the custId.
	 * @return String
	 */
	public String getCustId() {
		return custId;
	}

	/**
	 * Returns the nameLong.
	 * @return String
	 */
	public String getNameLong() {
		// This reads the nameLong2 field of this class.
		return nameLong2;
	}

	/**
	 * Sets the custId.
	 * @param custId The custId to set
	 */
	public void setCustId(String custId) {
		this.custId = custId;
	}

	/**
	 * Sets the nameLong.
	 * @param nameLong The nameLong to set
	 */
	public void setNameLong(String nameLong) {
		this.nameLong2 = nameLong;
	}
	
}
