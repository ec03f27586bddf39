package dm.persist.dailydep;

import dm.persist.accounts.Guarantor;
import dm.persist.common.DMInfo;

import java.util.ArrayList;

public class PygmyAccountInfo extends DMInfo
{
	// Deposit Details
	private String tdModule = "";
	private String tdScheme = "";
	private String tdAcctNo = "";
	private String tdNameShort = "";

	// Daily Deposit  Details
	private String ddModule = "";
	private String ddScheme = "";
	private String ddAcctNo = "";
	private String ddNameShort = "";
	
	private String custName = "";

	/**
	 * The list stays null until a guarantor is added or set, and again after removeGuarantor.
	 */
	private ArrayList    guarantors;       

	public String getDdAcctNo()
	{
		return ddAcctNo;
	}

	public void setDdAcctNo(String string)
	{
		ddAcctNo = string;
	}

	public String getDdModule()
	{
		return ddModule;
	}

	public void setDdModule(String string)
	{
		ddModule = string;
	}

	public String getDdNameShort()
	{
		return ddNameShort;
	}

	public void setDdNameShort(String string)
	{
		ddNameShort = string;
	}

	public String getDdScheme()
	{
		return ddScheme;
	}

	public void setDdScheme(String string)
	{
		ddScheme = string;
	}

	public String getTdAcctNo()
	{
		return tdAcctNo;
	}

	public void setTdAcctNo(String string)
	{
		tdAcctNo = string;
	}

	public String getTdModule()
	{
		return tdModule;
	}

	public void setTdModule(String string)
	{
		tdModule = string;
	}

	public String getTdNameShort()
	{
		return tdNameShort;
	}

	public void setTdNameShort(String string)
	{
		tdNameShort = string;
	}

	public String getTdScheme()
	{
		return tdScheme;
	}

	public void setTdScheme(String string)
	{
		tdScheme = string;
	}

	public String getCustName()
	{
		return custName;
	}

	public void setCustName(String string)
	{
		custName = string;
	}



	/**
	*  Returns all guarantors added to the account,
	*  or null if none have been added.
	*/
	public Guarantor[] getGuarantor()
	{						
		// The result is null, not an empty array, when no guarantor has been added or after
		// removeGuarantor.
		if(guarantors == null)
		{			
			return null;
		}
		else
		{			
			Guarantor[] temp = new Guarantor[0]; 
			// Every element must be a Guarantor, or toArray throws ArrayStoreException.
			temp = (Guarantor[]) guarantors.toArray(temp);			
			return temp;
		}
	}

	/**
	*  This function will be called to set an existing 
	*  guarantors in the account with a new guarantor.
	*  @param index int - the index at which to set the
	*                     supplied guarantor object.
	*/
	public void setGuarantor(int index, Guarantor g)
	{
		// The index must be below the current list size. On a freshly created empty list any index
		// throws IndexOutOfBoundsException.
		if(guarantors == null)
		{
			guarantors = new ArrayList();
		}
		guarantors.set(index, g);
	}
	
	/**
	*  This function will be called to add a guarantor to the account.
	*  @param g Guarantor - guarantor that needs to be added.
	*/
	public void addGuarantor(Guarantor g)
	{
		if(guarantors == null)
		{
			guarantors = new ArrayList();
		}
		guarantors.add(g);
	}
	
	/**
	*  This function will be used to remove all guarantors from the account
	*/
	public void removeGuarantor()
	{
		// Setting null instead of clearing makes getGuarantor return null again.
		guarantors = null;
	}
	
}
