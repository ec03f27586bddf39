/*
 * Concrete row bean for ACMODIAUDITTRAIL; only adds constructors that delegate to its base class.
 */
package dm.persist.common;

public class AcModiAuditTrail extends AcModiAuditTrailBase {

	public AcModiAuditTrail () 
        {
        super();
        }

	public AcModiAuditTrail (javax.sql.RowSet rs) 
        {
        super(rs);
        }
}
