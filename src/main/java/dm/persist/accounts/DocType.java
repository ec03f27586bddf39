package dm.persist.accounts;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * Uses DocumentCode as the lookup code and Desc as the lookup description.
 */
public class DocType extends DocTypeBase implements ISupportLookup {

    /**
     * Creates a new DocType object.
     */
    public DocType() {
    }

    /**
     * Creates a new DocType object.
     */
    public DocType(RowSet rs) {
        super(rs);
    }

    public String getLookupCode() {
        return getDocumentCode();
    }

    public String getLookupDesc() {
        return getDesc();
    }
}
