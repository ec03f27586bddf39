/*
 * Extends the LOCKERTYPEMASTER row with lookup support and with four extra values that live only
 * on the object. The lookup methods build their display text from the inherited size, unit and
 * manufacturer fields.
 */
package dm.persist.cust;

import dm.common.TextUtil;
import dm.persist.accounts.CustomerAccount;
import dm.persist.common.ISupportLookup;

import java.sql.Date;

import javax.sql.RowSet;

/**
 * This class represents the container for the table LOCKERTYPEMASTER.
 * Primary key of this table is: Bank, Branch, LockerType
 */
public class LockerType extends LockerTypeBase implements ISupportLookup {


	/**
	 * These four fields are not registered in the base class's column map, so its column and
	 * getter lookups never cover them.
	 */
	private String chkStatus;
	private CustomerAccount customerAccount;
	private int lockerNo;
	private Date dateOfHire;



	/** Creates an empty LockerType. */
	public LockerType () {
	}

    /**
     * Creates a new instance of LockerType
     * @param p_rs Source RowSet
     */
    public LockerType (RowSet p_rs) {
		super(p_rs);
	}


    /**
     * String.valueOf turns a null locker type into the text "null".
     */
    public String getLookupCode() {
    	return String.valueOf(getLockerType());
    }

    public String getLookupDesc() {
    	StringBuffer strbuf = new StringBuffer();
    	// For example, width 2.0, depth 1.5, height 3.0 and unit "ft" give "2.0 X 1.5 X 3.0 ft". A
    	// null unit is appended as "null".
    	strbuf.append(String.valueOf(getSizeWidth())).append(" X ");
    	strbuf.append(String.valueOf(getSizeDepth())).append(" X ");
    	strbuf.append(String.valueOf(getSizeHeight())).append(" ").append(getUnitOfMeasure());
    	return strbuf.toString();
    }


    /**
     * Holds one value, in the same position as the single header returned by
     * getAdditionalDataHeaders.
     */
    public Object[] getLookupAdditionalDisplay() {
    	Object[] objArr = new Object[1];
    	objArr[0] = getManufacturer();
	    return objArr;
    }


    public String[] getAdditionalDataHeaders() {
    	String[] strArr = new String[1];
    	strArr[0] = TextUtil.getLocalizedLabel("manufacturer");
    	return strArr;
    }

	public String getChkStatus() {
		return chkStatus;
	}

	public void setChkStatus(String chkStatus) {
		this.chkStatus = chkStatus;
	}

	public CustomerAccount getCustomerAccount() {
		return customerAccount;
	}

	public void setCustomerAccount(CustomerAccount customerAccount) {
		this.customerAccount = customerAccount;
	}

	public int getLockerNo() {
		return lockerNo;
	}

	public void setLockerNo(int i) {
		lockerNo = i;
	}

	public Date getDateOfHire() {
		return dateOfHire;
	}

	public void setDateOfHire(Date date) {
		dateOfHire = date;
	}

}
