package dm.persist.trans;

import javax.sql.RowSet;

/**
 * The class <code>UserDenom</code> extends the class <code>UserDenomBase</code> 
 *
 */
public class UserDenom extends UserDenomBase
{

	/**
	 * Holds the value of the property <code>DenominationType</code>.
	 */
	private String denominationType;
	
	/**
	 * Holds the value of the property <code>DenominationValue</code>.
	 */
	private double denominationValue;

	/**
	 * Holds the value of the property <code>DenominationDesc</code>.
	 */
	private String denominationDesc;
	
	/**
	 * Holds the Quantity Of Denomination.
	 */
	private long enteredDenomination;
	
	/**
	 * Holds the Refund Of Denomination.
	 */
	private int refundDenomination;

	/**
	 * Holds the value of the property <code>EntryValue</code>.
	 */
	private double entryValue;

	/**
	 * Holds the value of the property <code>RefundValue</code>.
	 */
	private double refundValue;

	
	/**
	 * These property names have no entry in UserDenomBase's field map, so they must not be passed
	 * to getDbColumnFor, isModifiable or getGetterMethodFor. PROP_DENOMINATION_ENTERED and
	 * PROP_DENOMINATION_REFUND name the properties EnteredDenomination and RefundDenomination.
	 */
	public static final String PROP_DENOMINATION_VALUE = "DenominationValue";
	public static final String PROP_DENOMINATION_TYPE  = "DenominationType";
	public static final String PROP_DENOMINATION_ENTERED  = "EnteredDenomination";
	public static final String PROP_DENOMINATION_REFUND  = "RefundDenomination";


	/**
	 * No-argument constructor.
	 */
	public UserDenom() 
	{
	}
	
	/**
	 * Constructor with row set.
	 */
	public UserDenom(RowSet rs) 
	{
		// Only the columns listed in UserDenomBase are mapped. The denomination type, value,
		// description, entry and refund fields are extra state on this object.
		super(rs);
	}

	/**
	 * Gets the value of the property <code>DenominationType</code>.
	 */
	public String getDenominationType() 
	{
		return denominationType;
	}
	/**
	 * Sets the value of the property <code>DenominationType</code>.
	 */
	public void setDenominationType(String denominationType) 
	{
		this.denominationType = denominationType;
	}

	/**
	 * Gets the value of the property <code>DenominationValue</code>.
	 */
	public double getDenominationValue() 
	{
		return denominationValue;
	}
	/**
	 * Sets the value of the property <code>DenominationValue</code>.
	 */
	public void setDenominationValue(double denominationValue) 
	{ 
		this.denominationValue = denominationValue;
	}

	/**
	 * Gets the value of the property <code>EnteredDenomination</code>.
	 */
	public long getEnteredDenomination() 
	{
		return enteredDenomination;
	}

	/**
	 * Sets the value of the property <code>EnteredDenomination</code>.
	 */
	public void setEnteredDenomination(long enteredDenomination) 
	{
		this.enteredDenomination = enteredDenomination;
	}
		
	/**
	 * Gets the value of the property <code>RefundDenomination</code>.
	 */
	public int getRefundDenomination() 
	{
		return refundDenomination;
	}

	/**
	 * Sets the value of the property <code>RefundDenomination</code>.
	 */
	public void setRefundDenomination(int refundDenomination) 
	{
		// The refund count is an int while the entered count is a long. Assigning a long here
		// needs a cast, and anything above 2147483647 wraps when cast.
		this.refundDenomination  = refundDenomination;
	}
		
	/**
	 * Gets the value of the property <code>DenominationDesc</code>.
	 */
	public String getDenominationDesc() 
	{
		return denominationDesc;
	}
	/**
	 * Sets the value of the property <code>DenominationDesc</code>.
	 */
	public void setDenominationDesc(String denominationDesc) 
	{
		this.denominationDesc = denominationDesc;
	}

	/**
	 * Gets the value of the property <code>EntryValue</code>.
	 */
	public double getEntryValue() 
	{
		return entryValue;
	}

	/**
	 * Sets the value of the property <code>EntryValue</code>.
	 */
	public void setEntryValue(double entryValue) 
	{
		this.entryValue = entryValue;
	}

	/**
	 * Gets the value of the property <code>RefundValue</code>.
	 */
	public double getRefundValue() 
	{
		return refundValue;
	}

	/**
	 * Sets the value of the property <code>RefundValue</code>.
	 */
	public void setRefundValue(double refundValue) 
	{
		this.refundValue = refundValue;
	}

}
