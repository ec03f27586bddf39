package dm.persist.common;

import javax.sql.RowSet;

public class Village extends VillageBase implements ISupportLookup {
    
    /**  
     *  Constructor for Village
     */
    public Village() {
        super();
    }
    
    /**  
     *  Constructor for Village
     * @param rowSet actual data for this PO
     */
    public Village(RowSet rowSet) {
        super(rowSet);
    }
    
    /**
     * String.valueOf turns the village code into text for the lookup, whatever its declared type.
     */
    public String getLookupCode() {
    	return String.valueOf(getVillageCode());
    }
    
  
    public String getLookupDesc() {
    	return getVillageName();
    }

}
