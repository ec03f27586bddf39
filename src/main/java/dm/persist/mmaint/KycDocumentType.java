package dm.persist.mmaint;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * Class to map KYCDOCTYPE
 */
public class KycDocumentType extends KycDocumentTypeBase implements ISupportLookup {

    /**
     * Default constructor.
     */
    public KycDocumentType() {
        // Do nothing.
    }

    /**
     * Constructor. Assigns field values from the specified rowset.
     * @param rs Rowset to be used for constructing the object.
     */
    public KycDocumentType(RowSet rs) {
        super(rs);
    }

    /* (non-Javadoc)
     * @see dm.persist.common.ISupportLookup#getLookupCode()
     */
    public String getLookupCode() {
        // Only the type code is returned, although the primary key also holds Bank.
        return getKycDocType();
    }

    /* (non-Javadoc)
     * @see dm.persist.common.ISupportLookup#getLookupDesc()
     */
    public String getLookupDesc() {
        // The description comes from the KYCDOCTYPEDESC column.
        return getKycDocTypeDesc();
    }

}
