/*
 * Makes a LANDMASTER row usable as a lookup entry, with the land code as the code and the
 * description as the description.
 */
package dm.persist.common;

import javax.sql.RowSet;

public class Land extends LandBase implements ISupportLookup{
    //~ Constructors ---------------------------------------------------------------------------------------------------

    public Land() {
        super();
    }

    public Land(RowSet rs){
        super(rs);
    }

    //~ Methods --------------------------------------------------------------------------------------------------------
    public String getLookupCode() {
        // The int code becomes its decimal text, so 42 gives "42".
        return String.valueOf(getLandCode());
    }

    public String getLookupDesc() {
        return getDesc();
    }
}
