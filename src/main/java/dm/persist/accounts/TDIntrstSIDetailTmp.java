/*
 * Adds lookup support to the interest SI temp row: the SI account number serves as the lookup code
 * and an account name as its description.
 */
package dm.persist.accounts;

import dm.persist.common.ISupportLookup;

public class TDIntrstSIDetailTmp extends TDIntrstSIDetailTmpBase implements ISupportLookup
{
	
	public static final String TD_INTRST_SI_RECORD_TYPE = "TSIP";
	
	
	/**
	 * Has no entry in the base class's field map, unlike the mapped table columns.
	 */
	private String accountName;
	
    public TDIntrstSIDetailTmp()
    {
        super();
    }

    public TDIntrstSIDetailTmp(javax.sql.RowSet data)
    {
        super(data);
    }

    public String getLookupCode()
    {
        return getSiAcctNo();
    }

    public String getLookupDesc()
    {
        return getAccountname();
    }

	public String getAccountname() {
		return accountName;
	}

	public void setAccountname(String accountName) {
		this.accountName = accountName;
	}
	

}
