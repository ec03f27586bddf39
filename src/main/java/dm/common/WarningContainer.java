package dm.common;

import java.util.HashMap;
import java.util.Iterator;

/**
 * This class provides a basic implementation of the IHaveWarnings interface.
 * <b>A note about contract management: Duplicate warnings are not allowed.</b>
 * 
 * 
 */

public class WarningContainer implements IHaveWarnings {
	
	/**
	 * Created lazily on the first add, so a null map means nothing was ever added.
	 */
	private HashMap warnings;	

    /**
     * Returns an array containing strings indicating the warnings
     */
    public String[] getWarnings() {
    	// Gives null when nothing was ever added, but an empty array after clearWarnings.
    	if(warnings == null)
    		return null;
    		
	   	Iterator iter = this.warnings.values().iterator();	 
	   	String[] warnArray = new String[warnings.size()];
	   	int cntr=0;
	   	
	   	while(iter.hasNext()) {
    		// The order follows HashMap iteration and is not insertion order.
    		warnArray[cntr]=(String)iter.next();
    		cntr++;
    	}
	   	
    	return warnArray;
    }
    
    /**
     * Adds warning message to the list of warnings. 
     * If a warning message passed as parameter already exists, then
     * the existing warning message will get overwritten by the warning 
     * message passed
     */
    public void addWarning(String warning) {
    	// The text doubles as its own key, so repeated identical warnings collapse into one entry.
    	this.addWarning(warning, warning);    	
    }

     /**
      * Adds warning message to the list of warnings. 
      * If a warning message passed as parameter already exists, then
     * the existing warning message will get overwritten by the warning 
     * message passed
      */
     public void addWarning(String key, String warning) {
    	if(warnings == null)
    		warnings = new HashMap();
 		
    	warnings.put(key, warning);
     }

    /**
     * Returns true if there are any warnings
     */
    public boolean hasWarnings() {
    	if(warnings == null)
    		return false;
    	
    	return (warnings.size() > 0 ? true : false);
    }
    
    /**
     * Clears any warnings currently associated with the object.
     */
    public void clearWarnings() {
    	if(warnings == null)
    		return;
    	
    	warnings.clear();
    }    
}
