/*
 * Serves a row as a lookup entry, with the code from getHighmarkCode and the description from
 * getDesc; a null code becomes the text "null".
 */
package dm.persist.common;

import javax.sql.RowSet;

public class HighMarkActypeMaster extends HighMarkActypeMasterBase implements
        ISupportLookup {
    public HighMarkActypeMaster() {
        super();
    }

    public HighMarkActypeMaster(RowSet pRowSet) {
        super(pRowSet);
    }

    public String getLookupCode() {
        return String.valueOf(getHighmarkCode());
    }

    public String getLookupDesc() {
        return getDesc();
    }

}
