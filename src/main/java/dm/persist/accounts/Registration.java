/*
 * Adds two values to the mapped registration record, existInDB and actionFlag, and neither of them
 * appears in the base class's field map. Lookups use the account number as the code and the
 * customer name as the description. The class also holds the status and flag code strings.
 */
package dm.persist.accounts;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class Registration extends RegistrationBase implements ISupportLookup
{
	/**
	 * False on every new instance, including one built from a RowSet here; only setExistInDB
	 * changes it.
	 */
	private boolean existInDB=false;
	public static final String REGISTATUS_AUTHORIZE = "A" ;
	public static final String REGISTATUS_REJECT = "R" ;
	public static final String REGISTATUS_DEREGISTER = "D" ;
	public static final String REGISTATUS_ENTRY = "E" ;
	public static final String PRIMARY_KEY = "Y" ;
	public static final String REGISTATUS_DEREGISTER_AUTH="DA";
	public static final String REGISTRATION_CUSTOMER_WISE_YES= "Y";
	public static final String REGISTRATION_CUSTOMER_WISE_NO= "N";
	/**
	 * Starts at 0; only setActionFlag changes it, and nothing in this class reads it.
	 */
	private int actionFlag=0;

	public Registration()
	{
		super();
	}

	public Registration(RowSet rowSet)
	{
		super(rowSet);
	}

	public boolean isExistInDB()
	{
		return existInDB;
	}
	public void setExistInDB(boolean existInDB)
	{
		this.existInDB = existInDB;
	}
	
	/**
	 * The lookup code and description come straight from base-class fields, so they are null until
	 * those fields are set or loaded.
	 */
	public String getLookupCode()
	{
		return getAccountNo();
	}

	public String getLookupDesc() 
	{
		return getCustName();
	}

	public int getActionFlag() {
		return actionFlag;
	}

	public void setActionFlag(int actionFlag) {
		this.actionFlag = actionFlag;
	}
}
