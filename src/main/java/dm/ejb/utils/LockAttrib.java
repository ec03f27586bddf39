/*
 * Serializable holder of the fields that describe one lock, all defaulting to empty strings, plus
 * a map of handle IDs.
 */
package dm.ejb.utils;

import java.io.Serializable;
import java.util.HashMap;

public class LockAttrib implements Serializable{
	public String strUser = "";
	public String strHandleID = "";
	public String strTransactionType = "";
	public String strBank = "";
	public String strBranch = "";	
	public HashMap hmapHandleIds = new HashMap();
	/**
	 * Labels run into the values with no separators, e.g. "User u1HandleID h7…".
	 */
	public String toString(){
		return "User " + strUser + 
		 "HandleID " + strHandleID + 
		 "TransType " + strTransactionType +
		 "Bank " + strBank + 
		 "Branch " + strBranch ;		 
	}
}
