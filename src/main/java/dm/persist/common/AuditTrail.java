/*
 * Adds the change indicator codes A, M and D, for add, modify and delete, plus two upper-case
 * property names, to the audit trail base bean.
 */
package dm.persist.common;

import javax.sql.RowSet;

public class AuditTrail extends AuditTrailBase {

    // CHANGE INDICATORS
    public static final String CHANGE_INDICATOR_ADD = "A";
    public static final String CHANGE_INDICATOR_MODIFY = "M";
    public static final String CHANGE_INDICATOR_DELETE = "D";
    
    public static final String PROP_CREATED = "CREATED";
    public static final String PROP_DELETED = "DELETED";
    
  public AuditTrail() {
    super();
  }

  public AuditTrail(RowSet rs) {
    super(rs);
  }
}
