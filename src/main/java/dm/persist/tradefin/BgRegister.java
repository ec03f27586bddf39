/*
 * Makes a register row usable as a lookup entry, giving its bank guarantee serial number as code
 * and its status as description.
 */
package dm.persist.tradefin;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class BgRegister extends BgRegisterBase implements ISupportLookup
{
	public BgRegister()
	{
		super();
	}

	public BgRegister(RowSet rs)
	{
		super(rs);
	}

	public String getLookupCode()
	{
		return getBankGuaranteeSerialNo();
	}

	public String getLookupDesc()
	{
		return getBankGuaranteeStatus();
	}

}
