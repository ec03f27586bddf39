package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistence mapping for table ACCOUNTSUITEHIST. The field map, the key list and the reverse
 * mapping are static, so every instance shares them.
 */
public abstract class AccountSuiteHistBase extends DMPersist
{
	private static DmHashArray	fieldMap		= new DmHashArray();
	private static volatile HashMap		reverseMapping	= null;
	public static final String	TABLE_NAME		= "ACCOUNTSUITEHIST";
	public static final String	PROP_BANK		= "Bank";
	public static final String	PROP_BRANCH		= "Branch";
	public static final String	PROP_MODULE		= "Module";
	public static final String	PROP_SCHEME		= "Scheme";
	public static final String	PROP_ACCOUNT_NO	= "AccountNo";
	public static final String	PROP_ACCOUNT_ISN= "AccountIsn";
	public static final String	PROP_ACTION		= "Action";
	public static final String	PROP_ACTION_DATE= "ActionDate";
	public static final String	PROP_USER_ID	= "UserId";
	public static final String	PROP_OFFICER_ID	= "OfficerId";
	/**
	 * The instance variables
	 */
	private String				bank;
	private String				branch;
    private String				module;
    private String				scheme;
    private String				accountNo;
    /**
     * A primitive long, so an unset account ISN reads as 0 rather than null, even though it is
     * part of the key.
     */
    private long				accountIsn;
    private String				action;
    /**
     * Part of the primary key, held as java.sql.Date.
     */
    private Date				actionDate;
    private String				userId;
    private String				officerId;
	/**
	 * Entries must match the PROP_ values exactly. The key is Bank, Branch, AccountIsn, Action and
	 * ActionDate, so one account can hold several rows that differ only by action or action date.
	 */
	private static final String[] primaryKeyFields= {"Bank", "Branch","AccountIsn", "Action","ActionDate"};
	
	/**
	 * Registration order here is the order getLogicalFields returns. Each entry gives a logical
	 * name, a column, a getter name and a flag. The flag is false on exactly the five primary key
	 * fields and true on the rest, and a new field should follow that rule.
	 */
	static
	{
		fieldMap
				.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
						"getBank",false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch",false));
		fieldMap.put(PROP_MODULE,new DbFieldMap(PROP_MODULE,
				"MODULE", "getModule",true));
		fieldMap.put(PROP_SCHEME,new DbFieldMap(PROP_SCHEME,
				"SCHEME", "getScheme",true));
		fieldMap.put(PROP_ACCOUNT_NO,new DbFieldMap(PROP_ACCOUNT_NO,
				"ACCOUNTNO", "getAccountNo",true));
		fieldMap.put(PROP_ACCOUNT_ISN,new DbFieldMap(PROP_ACCOUNT_ISN,
				"ACCOUNTISN", "getAccountIsn",false));
		fieldMap.put(PROP_ACTION,new DbFieldMap(PROP_ACTION,
				"ACTION", "getAction",false));
		fieldMap.put(PROP_ACTION_DATE,new DbFieldMap(PROP_ACTION_DATE,
				"ACTIONDATE", "getActionDate",false));
		fieldMap.put(PROP_USER_ID,new DbFieldMap(PROP_USER_ID,
				"USERID", "getUserId",true));
		fieldMap.put(PROP_OFFICER_ID,new DbFieldMap(PROP_OFFICER_ID,
				"OFFICERID", "getOfficerId",true));
	}
	public AccountSuiteHistBase()
	{
		super();
	}
	public AccountSuiteHistBase(RowSet rs)
	{
		super(rs);		
	}
	
	/**
	 * Gets the primaryKeyFields attribute of the AccountSuiteHistBase object
	 *
	 * @return    The primaryKeyFields value
	 */
	public String[] getPrimaryKeyFields()
	{
		// Returns the shared static array itself, not a copy. A caller that writes into it changes
		// the key for every instance.
		return primaryKeyFields;
	}
	/**
	 *  Gets the name of the table to which this persistent object is mapped to
	 *
	 * @return    The tableName value
	 */
	public String getTableName()
	{
		return TABLE_NAME;
	}
	/**
	 *  Returns the array containing the logical names of all the fields of this
	 *  persistent object, in the order they were registered.
	 *
	 * @return    The logicalFields value
	 */
	public String[] getLogicalFields()
	{
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}
	/**
	 *  Provides the corresponding db column for the given logical field in this
	 *  persistent object.
	 *
	 * @return              The dbColumnFor value
	 */
	public String getDbColumnFor(String logicalName)
	{
		return ((DbFieldMap) fieldMap.get(logicalName)).getDbColName();
	}
	/**
	 *  Returns true if the column mapped to this logical name is modifiable
	 *
	 * @return              The modifiable value
	 */
	public boolean isModifiable(String logicalName)
	{
		return ((DbFieldMap) fieldMap.get(logicalName)).isModifiable();
	}
	/**
	 *  Returns the name of the getter method for the given logical field.
	 */
	public String getGetterMethodFor(String logicalName)
	{
		return ((DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
	}
	/**
	 *  Gets the reverse mapping for the attribute/column names (dbNames ->
	 *  logicalnames)
	 *
	 * @return    The reverseMapping value
	 */
	public HashMap getReverseMapping()
	{
		String[] fields = getLogicalFields();
		if(fields == null)
		{
			return null;
		}
		// Built on the first call and then reused by every instance. Keys are column names and
		// values are logical names, e.g. "ACCOUNTNO" maps back to "AccountNo". If two fields
		// shared a column, the later one registered would win.
		if(reverseMapping == null)
		{
			HashMap map = new HashMap(fields.length);
			for(int i = 0; i < fields.length; ++i)
			{
				String aField = fields[i];
				String colName = getDbColumnFor(aField);
				map.put(colName, aField);
			}		
			reverseMapping = map;
		}	
		return reverseMapping;
	}

	
	/**
	 * @return Returns the bank.
	 */
	public String getBank() {
		return bank;
	}
	/**
	 * @param bank The bank to set.
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}
	/**
	 * @return Returns the branch.
	 */
	public String getBranch() {
		return branch;
	}
	/**
	 * @param branch The branch to set.
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	}
	/**
	 * @return Returns the module.
	 */
	public String getModule() {
		return module;
	}
	/**
	 * @param module The module to set.
	 */
	public void setModule(String module) {
		this.module = module;
	}
	/**
	 * @return Returns the scheme.
	 */
	public String getScheme() {
		return scheme;
	}
	/**
	 * @param scheme The scheme to set.
	 */
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}
	/**
	 * @return Returns the accountNo.
	 */
	public String getAccountNo() {
		return accountNo;
	}
	/**
	 * @param accountNo The accountNo to set.
	 */
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}
	/**
	 * @return Returns the accountIsn.
	 */
	public long getAccountIsn() {
		return accountIsn;
	}
	/**
	 * @param accountIsn The accountIsn to set.
	 */
	public void setAccountIsn(long accountIsn) {
		this.accountIsn = accountIsn;
	}
	/**
	 * @return Returns the action.
	 */
	public String getAction() {
		return action;
	}
	/**
	 * @param action The action to set.
	 */
	public void setAction(String action) {
		this.action = action;
	}
	/**
	 * @return Returns the actionDate.
	 */
	public Date getActionDate() {
		return actionDate;
	}
	/**
	 * @param actionDate The actionDate to set.
	 */
	public void setActionDate(Date actionDate) {
		this.actionDate = actionDate;
	}
	/**
	 * @return Returns the userId.
	 */
	public String getUserId() {
		return userId;
	}
	/**
	 * @param userId The userId to set.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * @return Returns the officerId.
	 */
	public String getOfficerId() {
		return officerId;
	}
	/**
	 * @param officerId The officerId to set.
	 */
	public void setOfficerId(String officerId) {
		this.officerId = officerId;
	}
}
