package dm.persist.remit;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class GroupLimit extends GroupLimitBase implements ISupportLookup{
	public GroupLimit() {
        super();
    }
    
    /**
    * Constructs the table entity with data from the RowSet.
    * the RowSet must be in position on the required row.
    * @param rs - rowset
    */
    public GroupLimit(RowSet rs) {
        super(rs);
    }

	public String getLookupCode() {
		return getGroupCode();
	}

	/**
	 * The group has no description field, so lookups show an empty description.
	 */
	public String getLookupDesc() {
		return "";
	}

}
