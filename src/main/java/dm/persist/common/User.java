/*
 * Extends the user row with lookup support, status checks, a branch name held only in memory and a
 * derived user nature. The nature code maps to and from the two DBA flags of the base class:
 * reading picks one of three codes, and writing sets both flags together. An extra lookup column
 * showing the parent branch, with its localized header, appears only after setNeedDisplayCol(true)
 * has been called.
 */
package dm.persist.common;

import dm.common.TextUtil;

import javax.sql.RowSet;

public class User extends UserBase implements ISupportLookup {

	private String branchName;
	private boolean needDisplayCol;
	
	//The user status values
	public static final String USER_IS_ACTIVE              = "A";
	public static final String USER_IS_ENABLE              = "E";
	public static final String USER_LOGGEDIN_STATUS        = "L";
	public static final String USER_LOGGEDOFF_STATUS       = "N";
	
	//to get users based on these flag values
	public static final int    FILTER_BY_IS_CASHIER        = 1;
	public static final int    FILTER_BY_IS_HEADCASHIER    = 2;
	public static final int    FILTER_BY_IS_DBA            = 4;
	public static final int    FILTER_BY_IS_SUPERDBA       = 8;
	public static final int    FILTER_BY_IS_SYSTEM_LOCKED  = 22;
	public static final int    FILTER_USERCODE_NOT_EQUAL   = 50;
	
	//To logout a user
	public static final String USER_LOGOUT                   = "USERLOGOUT";
	public static final String SUPERDBA_LOGOUT               = "SUPERDBALOGOUT";

    public static final String CHANGE_USER_STAUS             = "CHANGEUSERSTATUS"; 
    
    public static final String USER_CODE_GLOBAL              = "GLOBAL";
    
    //Nature of user
    public static final String NATURE_OF_USER_SUPERDBA       = "S";
    public static final String NATURE_OF_USER_DBA            = "D";
    public static final String NATURE_OF_USER_NORMAL         = "N";
    
    //'N' User is not active
    public static final String USER_IS_IN_ACTIVE            = "N";
    public static final String DEFAULT_LOCALE_ENGLISH       = "en_US";
     
	public User(){
		super();
	}

	public User (RowSet rs )
	{
		super( rs );
	}

	public String getLookupCode(){
		return getUserCode();
	}

	public String getLookupDesc(){
		return getNameLong();
	}

	public boolean isActive()
	{
		// The stored status may carry padding or either case, so " A" or "a" also counts as
		// active; a null value means inactive.
		if(getActive() != null && getActive().trim().equalsIgnoreCase(USER_IS_ACTIVE))
			return true;
		return false;
	}

	public boolean isEnabled()
	{
		// Same rule as isActive, checked against the enabled code.
		if(getEnabled()!= null && getEnabled().trim().equalsIgnoreCase(USER_IS_ENABLE))
			return true;
		return false;
	}

	
	public void setBranchName(String Branch)
	{
		branchName = Branch;
	}
	
	public String getBranchName()
	{
		return branchName;
	}

	/**
	 * Returns null, not an empty array, unless the display flag is set; the single value lines up
	 * with the one header from getAdditionalDataHeaders.
	 */
	public Object[] getLookupAdditionalDisplay(){
		Object[] additionalLookupDisplay = null;

		if(needDisplayCol())
		{
			additionalLookupDisplay = new Object[1];
			additionalLookupDisplay[0] = getParentBranch();
		}
		return additionalLookupDisplay;
	}
	
		public String[] getAdditionalDataHeaders()
	{
		String[] tableHeaders = null;
		if(needDisplayCol())
		{
			tableHeaders = new String[1];
			tableHeaders[0] = TextUtil.getLocalizedLabel("branch.code");
		}
		return tableHeaders;
	}

	public void setNeedDisplayCol(boolean needDisplay)
	{
		needDisplayCol = needDisplay;
	}

	public boolean needDisplayCol()
	{
		return needDisplayCol;
	}
	
	public String getNatureOfUser()
	{
		String natureOfUser = NATURE_OF_USER_NORMAL;
		
		if(isDba())
			natureOfUser = NATURE_OF_USER_DBA;
		
		// The super DBA check comes last so it wins: with both flags true the result is "S", and
		// with only isDba true it is "D".
		if(isSuperDba())
			natureOfUser = NATURE_OF_USER_SUPERDBA;
			
		return natureOfUser;	
	}
	
	public void setNatureOfUser(String isUser)
	{
		// A null code throws here, and any code other than "N", "D" or "S" leaves both flags as
		// they were.
		if(isUser.equalsIgnoreCase(NATURE_OF_USER_NORMAL))
		{
			this.setIsDba(false);
			this.setIsSuperDba(false);
		}
		else if (isUser.equalsIgnoreCase(NATURE_OF_USER_DBA))
		{
		 this.setIsDba(true);
		 this.setIsSuperDba(false);	
		}
		else if(isUser.equalsIgnoreCase(NATURE_OF_USER_SUPERDBA))
		{
		  this.setIsDba(false);
		  this.setIsSuperDba(true);	
		}
	}
	
}
