package dm.persist.accounts;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * Status history row with lookup support. The description fields below are not in the base class
 * field mappings, so they are not ACCSTATUSHIST columns and must be filled by the caller.
 */
public class AccountStatusHistory extends AccountStatusHistoryBase
	implements ISupportLookup
{
	public AccountStatusHistory()
	{
		super();
	}
	public AccountStatusHistory(RowSet rs)
	{
		super(rs);
	}
	
	
	/**
	 * The account number serves as the lookup code.
	 */
	public String getLookupCode()
	{
		return getAcctNo();
	}
	
	/**
	 * Returns null until setAcctName is called, since nothing else in this class sets acctName.
	 */
	public String getLookupDesc()
	{
		return getAcctName();
	}
	


	public static final String	CHANGE_IN_STATUS	= "S";
	public static final String	CHANGE_IN_MAJOR		= "M";



	/**
	 * Temporary field to contain account name
	 */
	private String acctName;

	/**
	 * Temporary field to contain Module Description
	 */
	private String moduleDesc;

	/**
	 * Temporary field to contain Scheme Description
	 */
	private String schemeDesc;

	/**
	 * Temporary field to contain Old MISsubclass Description
	 */
	private String oldSubCodeDesc;

	/**
	 * Temporary field to contain New MISsubclass Description
	 */
	private String newSubCodeDesc;

	public String getAcctName() {
		return acctName;
	}
	public void setAcctName(String acctName) {
		this.acctName = acctName;
	}
	public String getModuleDesc() {
		return moduleDesc;
	}
	public void setModuleDesc(String moduleDesc) {
		this.moduleDesc = moduleDesc;
	}
	public String getSchemeDesc() {
		return schemeDesc;
	}
	public void setSchemeDesc(String schemeDesc) {
		this.schemeDesc = schemeDesc;
	}
	public String getNewSubCodeDesc() {
		return newSubCodeDesc;
	}
	public void setNewSubCodeDesc(String newSubCodeDesc) {
		this.newSubCodeDesc = newSubCodeDesc;
	}
	public String getOldSubCodeDesc() {
		return oldSubCodeDesc;
	}
	public void setOldSubCodeDesc(String oldSubCodeDesc) {
		this.oldSubCodeDesc = oldSubCodeDesc;
	}

}
