/*
 * Nominal-member master row, taken from NominalMemberMasterBase and offered to lookup lists
 * through ISupportLookup, with the member number as code and the name as description. It also
 * carries two boolean flags that callers set and read.
 */
package dm.persist.trans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class NominalMemberMasterPopup extends NominalMemberMasterBase implements ISupportLookup
{
	public static final String PROP_STATUS = "A";

	private boolean nominalMemberNoValidate;
	private boolean authStatusAndDateValidate;
	
	public NominalMemberMasterPopup()
	{
		super();
	}

	public NominalMemberMasterPopup(RowSet rset)
	{
		super(rset);
	}

	/**
	 * Both flags default to false and are plain holders with no logic attached.
	 */
	public boolean isAuthStatusAndDateVliadte()
	{
		return authStatusAndDateValidate;
	}
	public void setAuthStatusAndDateVliadte(boolean authStatus)
	{
		authStatusAndDateValidate=authStatus;
	}
	public boolean isNominalMemberNoVliadte()
	{
		return nominalMemberNoValidate;
	}
	public void setNominalMemberNoVliadte(boolean nmno)
	{
		nominalMemberNoValidate=nmno;
	}
	public String getLookupCode()
	{
		return getNominalMemberNo();
	}
	public String getLookupDesc()
	{
		return getName();
	}
}
