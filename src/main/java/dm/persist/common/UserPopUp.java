/*
 * Adapts a User for a lookup list with five extra columns (long name, parent branch, branch name,
 * group code and nature of user), each value matched by index to a localized header.
 */
package dm.persist.common;

import dm.common.TextUtil;

import javax.sql.RowSet;

public class UserPopUp extends User {
    
	/**
	 * Starts false; only setForValueTransfer changes it, and needForValueTransfer reads it back.
	 */
	private boolean forValueTransfer;
	
    /**  
     *  Constructor for UserPopUp
     */
    public UserPopUp() {
        super();
    }
    
    public void setForValueTransfer(boolean forValueTransfer) {
        this.forValueTransfer = forValueTransfer;
    }

    public boolean needForValueTransfer() {
        return this.forValueTransfer;
    }    
    
    /**  
     *  Constructor for UserPopUp
     * @param rowSet actual data for this PO
     */
    public UserPopUp(RowSet rowSet) {
        super(rowSet);
    }
    
    public boolean hasAdditionalData(){
        return true;
    }
    
	/**
	 * Five values whose order must stay aligned with the five headers below.
	 */
	public Object[] getLookupAdditionalDisplay(){
        Object[] additionalData = null;
        additionalData = new Object[]{
				getNameLong()
				,getParentBranch()
            	,getBranchName()
            	,getGroupCode()
            	,getNatureOfUser()
				};
        return additionalData;
    }
	
	public String[] getAdditionalDataHeaders() {
		   String[] additionalDataHeader = null;
	       additionalDataHeader = new String[]{
	    		   TextUtil.getLocalizedLabel("name.long")
	    		   ,TextUtil.getLocalizedLabel("parent.branch")
	    		   ,TextUtil.getLocalizedLabel("branch.name")
	    		   ,TextUtil.getLocalizedLabel("group.code")
	    		   ,TextUtil.getLocalizedLabel("nature.of.user")
	    };
	    return additionalDataHeader;
		   
	}
    

}
