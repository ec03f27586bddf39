package dm.persist.common;

/**
 * Concrete row for RANGECONSTRAINTS; mappings and fields live in the base class.
 */
public class RangeConstraints extends RangeConstraintsBase {

	public RangeConstraints () 
        {
        super();
        }

	public RangeConstraints (javax.sql.RowSet rs) 
        {
        super(rs);
        }
}
