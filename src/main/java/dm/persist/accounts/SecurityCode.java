/*
 * Adds a customer ISN to the mapped security code record; it is not part of the base field map.
 * Lookups return the security code as the code and its description as the description.
 */
package dm.persist.accounts;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class SecurityCode extends SecurityCodeBase implements ISupportLookup
{
	private long custISN;

	public SecurityCode()
	{
		super();
	}

	public SecurityCode(RowSet rowSet)
	{
		super(rowSet);
	}

	public String getLookupCode()
	{
		return getSecurityCode();
	}

	public String getLookupDesc()
	{
		return getDesc();
	}
	public long getCustISN()
	{
		return custISN;
	}
	public void setCustISN(long custISN)
	{
		this.custISN = custISN;
	}	

}
