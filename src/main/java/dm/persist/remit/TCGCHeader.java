package dm.persist.remit;

import dm.persist.accounts.AccountKey;

import javax.sql.RowSet;

/**
 * Adds in-memory values to a TCGCHEADER row. None of amountMarked, scheduleNumber,
 * requiredQuantity or accountKey is registered in TCGCHeaderBase's field mappings, so
 * getLogicalFields and getReverseMapping never list them.
 */
public class TCGCHeader extends TCGCHeaderBase
{
	public static final String STATUS_AUTHORISE = "A";
	private double amountMarked;
    private long scheduleNumber;
    private long requiredQuantity;
    private AccountKey accountKey;
    
    public TCGCHeader()
    {
    }

    public TCGCHeader(RowSet dataSet)
    {
        super(dataSet);
    }

	public double getAmountMarked()
	{
		return amountMarked;
	}

	public void setAmountMarked(double amountMarked)
	{
		this.amountMarked = amountMarked;
	}

    /**
     * Get the value of scheduleNumber.
     * @return value of scheduleNumber.
     */
    public long getScheduleNumber() {
        return scheduleNumber;
    }
    
    /**
     * Set the value of scheduleNumber.
     * @param v  Value to assign to scheduleNumber.
     */
    public void setScheduleNumber(long  v) {
        this.scheduleNumber = v;
    }

    /**
     * Get the value of requiredQuantity.
     * @return value of requiredQuantity.
     */
    public long getRequiredQuantity() {
        return requiredQuantity;
    }
    
    /**
     * Set the value of requiredQuantity.
     * @param v  Value to assign to requiredQuantity.
     */
    public void setRequiredQuantity(long  v) {
        this.requiredQuantity = v;
    }
    
    /**
     * Get the value of accountKey.
     * @return value of accountKey.
     */
    public AccountKey getAccountKey() {
        return accountKey;
    }
    
    /**
     * Set the value of accountKey.
     * @param v  Value to assign to accountKey.
     */
    public void setAccountKey(AccountKey  v) {
        this.accountKey = v;
    }
}
