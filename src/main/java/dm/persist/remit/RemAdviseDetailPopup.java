/*
 * Popup row for a remittance advice detail: it is looked up by instrument series, has no lookup
 * description and no additional data, and keeps its own instrument status.
 */
package dm.persist.remit;

import javax.sql.RowSet;

public class RemAdviseDetailPopup extends RemAdviseDetail {
  public RemAdviseDetailPopup(RowSet row) {
    super(row);
  }
  public RemAdviseDetailPopup(){}

  public boolean hasAdditionalData() {
    return false;
  }

  // columns used for sorting & searching on
  public String getLookupCode() {
    return getInstrumentSeries();
  }

  public String getLookupDesc() {
    return null;
  }

  private String instrumentStatus;

  public String getInstrumentStatus() {
    return instrumentStatus;
  }

  public void setInstrumentStatus(String instrumentStatus) {
    this.instrumentStatus = instrumentStatus;
  }
}
