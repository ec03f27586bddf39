/*
 * Exposes PMJB_NOMINEE_RELATION rows as lookup entries: the integer nominee code, converted to
 * text, is the code and the relation text is the description.
 */
package dm.persist.trans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * Persist Object for the table PMJB_NOMINEE_RELATION
 */

public class PMJBNomineeRelation extends PMJBNomineeRelationBase implements ISupportLookup
{
    public PMJBNomineeRelation()
    {
        super();
    }

    public PMJBNomineeRelation(RowSet rowSet)
    {
        super(rowSet);
    }

    public String getLookupCode() {
        return String.valueOf(this.getNomineecode());
    }

    public String getLookupDesc()
    {
        return this.getRelation();
    }
}
