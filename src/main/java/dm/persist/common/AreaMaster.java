/*
 * Wraps an area row for lookup lists: the area id becomes the lookup code and the area name the
 * description. When display columns are switched on, it also supplies two aligned header and value
 * pairs, area id and agent id. The two name fields are plain holders.
 */
package dm.persist.common;

import dm.common.TextUtil;

import javax.sql.RowSet;

public class AreaMaster extends AreaMasterBase implements ISupportLookup {

  private String superviserName;
  private String agentName;

  public AreaMaster() {
    super();
  }

  public AreaMaster(RowSet rs) {
    super(rs);
  }

  /**
   * String.valueOf on a null area id gives the text "null", not null.
   */
  public String getLookupCode() {
    return String.valueOf(this.getAreaId());
  }

  public String getLookupDesc() {
    return this.getAreaName();
  }

  public String[] getAdditionalDataHeaders() {
    String[] retVal = null;

    if (this.needDisplayCol()) {
      retVal = new String[2];
      retVal[0] = TextUtil.getLocalizedLabel("area.id");
      retVal[1] = TextUtil.getLocalizedLabel("agent.id");
    }

    return retVal;
  }

  /**
   * Values line up by index with getAdditionalDataHeaders. Both return null unless
   * setNeedDisplayCol(true) was called, because the flag starts false.
   */
  public Object[] getLookupAdditionalDisplay() {
    Object[] retVal = null;

    if (this.needDisplayCol()) {
      retVal = new Object[2];
      retVal[0] = this.getAreaId();
      retVal[1] = this.getAgentId();
    }

    return retVal;
  }

  public String getSuperviserName() {
    return superviserName;
  }

  public void setSuperviserName(String superviserName) {
    this.superviserName = superviserName;
  }

  public String getAgentName() {
    return agentName;
  }

  public void setAgentName(String agentName) {
    this.agentName = agentName;
  }

  private boolean displayColumnEnabled;

  public void setNeedDisplayCol(boolean needIt) {
    this.displayColumnEnabled = needIt;
  }

  public boolean needDisplayCol() {
    return displayColumnEnabled;
  }
}
