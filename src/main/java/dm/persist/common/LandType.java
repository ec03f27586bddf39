package dm.persist.common;

import javax.sql.RowSet;

/**
 * This class represents the entity : LandType
 * 
 */
public class LandType extends LandTypeBase implements ISupportLookup {
    /**
     * Default constructor do nothing but instantiate the object
     */
    public LandType() {
    }
    
    /**
     * This constructor takes the RowSet form a query and populates the java
     * object with values
     * 
     * @param rowSet
     */
    public LandType(RowSet rowSet) {
        super(rowSet);
    }    

    /**
     * The int key becomes the lookup text, so code 7 shows as "7" and an unpopulated object shows
     * "0".
     */
    public String getLookupCode() {
        return String.valueOf(getLandTypeCode()); 
    }

    public String getLookupDesc() {
        return getDesc();
    }
}
