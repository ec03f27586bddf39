package dm.persist.accounts;

import javax.sql.RowSet;

/**
 * UnChgIntRecoveredHist class is entity class for the table
 * <b>UNCHGINTRECOVEREDHIST</b>.
 */
public class UnChgIntRecoveredHist extends UnChgIntRecoveredHistBase
{

  public UnChgIntRecoveredHist()
  {
    super();
  }

  /**
   * Forwards the row set unchanged; reading it is left to the base.
   */
  public UnChgIntRecoveredHist(RowSet rowSet)
  {
    super(rowSet);
  }

}
