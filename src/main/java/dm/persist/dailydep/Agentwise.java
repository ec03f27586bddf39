package dm.persist.dailydep;

import javax.sql.RowSet;

/**
 * The persistent object class (Dto) for table "AGENTWISECOLLDETAILS".
 */
public class Agentwise extends AgentwiseBase
{
	// custom attribute
	public static final String	ACCT_WISE_COLL_AMT	= "ACCT_WISE_COLL_AMT";
	/**
	 * These extra fields are not registered in AgentwiseBase's map. They never appear in
	 * getLogicalFields, getReverseMapping or the column lookups.
	 */
	public String	userCode;
    public String inventory;
	public String agentName;
	/**
	 * ACCT_WISE_COLL_AMT names this value, but it is not a column mapped by the base class.
	 */
	public double acctWiseCollAmt;

	/**
	 * Default Constructor.
	 */
	public Agentwise()
	{
	}

	/**
	 * Creates an object from the current row's data of the given RowSet.
	 */
	public Agentwise(RowSet source)
	{
		super(source);
	}

	public String getAgentName()
	{
		return agentName;
	}

	public void setAgentName(String agentName)
	{
		this.agentName = agentName;
	}

    public String getInventory()
    {
        return inventory;
    }

    public void setInventory(String inventory)
    {
        this.inventory = inventory;
    }

	public String getUserCode() 
	{
		return userCode;
	}

	public void setUserCode(String userCode)
	{
		this.userCode = userCode;
	}

	public double getAcctWiseCollAmt()
	{
		return acctWiseCollAmt;
	}

	public void setAcctWiseCollAmt(double acctWiseCollAmt)
	{
		this.acctWiseCollAmt = acctWiseCollAmt;
	}
}
