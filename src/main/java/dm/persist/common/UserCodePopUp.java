/*
 * Adapts a User for a lookup list that shows two extra columns, parent branch and group code, with
 * each value paired by position with a localized header.
 */
package dm.persist.common;

import dm.common.TextUtil;

import javax.sql.RowSet;

public class UserCodePopUp extends User {
    
    /**  
     *  Constructor for UserCodePopUp
     */
    public UserCodePopUp() {
        super();
    }
    
    /**  
     *  Constructor for UserCodePopUp
     * @param rowSet actual data for this PO
     */
    public UserCodePopUp(RowSet rowSet) {
        super(rowSet);
    }
    
    public boolean hasAdditionalData(){
        return true;
    }
    
	/**
	 * The order must match getAdditionalDataHeaders: index 0 is the parent branch and index 1 the
	 * group code.
	 */
	public Object[] getLookupAdditionalDisplay(){
        Object[] additionalData = null;
        additionalData = new Object[]{
				getParentBranch()
            	,getGroupCode()
        };
        return additionalData;
    }
	
	public String[] getAdditionalDataHeaders() {
		   String[] additionalDataHeader = null;
	       additionalDataHeader = new String[]{
	    		   TextUtil.getLocalizedLabel("parent.branch")
	    		   ,TextUtil.getLocalizedLabel("group.code")   
	    		   
	    };
	    return additionalDataHeader;
		   
	}
    

}
