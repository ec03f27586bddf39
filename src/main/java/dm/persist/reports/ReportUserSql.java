/*
 * Concrete bean that only passes construction, empty or from a RowSet, to ReportUserSqlBase.
 */
package dm.persist.reports;

import javax.sql.RowSet;

public class ReportUserSql extends ReportUserSqlBase
{
  public ReportUserSql()
  {
  }

  public ReportUserSql(RowSet rs)
  {
    super(rs);
  }
}
