/*
 * Adds an account name to the stop-payment register record and serves the record to lookups, keyed
 * by the base record's account number.
 */
package dm.persist.trans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class StopPaymentReg extends StopPaymentRegBase implements ISupportLookup
{
    /**
     * Set only through setAcctName in this class, and returned as the lookup description.
     */
    private String acctName;
    public StopPaymentReg()
    {
        super();
    }

	public StopPaymentReg( RowSet rs )
	{
		super( rs );
	}
    /**
     * @return Returns the acctName.
     */
    public String getAcctName()
    {
        return acctName;
    }
    /**
     * @param acctName The acctName to set.
     */
    public void setAcctName(String acctName)
    {
        this.acctName = acctName;
    }

	public String getLookupCode( )
	{
		return this.getAcctNo();
	}
		
	public String getLookupDesc( )
	{
		return this.getAcctName();
	}
}
