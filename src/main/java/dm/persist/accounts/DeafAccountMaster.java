/*
 * Extends the DEAFACCOUNTMASTER row bean with values held only in memory: a record count, display
 * start and end, the login branch, the current date, branch, module and scheme descriptions, and a
 * last transaction date. None of these fields is registered in the base class's field table. As a
 * result, getLogicalFields, getReverseMapping and the other inherited mapping lookups never report
 * them. They are filled and read only through the setters and getters here.
 */
package dm.persist.accounts;

import java.sql.Date;

import javax.sql.RowSet;

public class DeafAccountMaster extends DeafAccountMasterBase {

  private int recordCount;

  private String loginBranch;

  private Date currentDate;

  private int displayStart;

  private int displayEnd;

  private String branchDesc;

  private String moduleDesc;

  private String schemeDesc;

  private Date lastTransactionDate;

  public DeafAccountMaster() {
  }

  public DeafAccountMaster(RowSet rs) {
    // Passes the row set up to DeafAccountMasterBase, which hands it on to DMPersist; the extra
    // fields are not set here.
    super(rs);
  }

  public int getRecordCount() {
    return recordCount;
  }

  public void setRecordCount(int recordCount) {
    this.recordCount = recordCount;
  }

  public String getLoginBranch() {
    return loginBranch;
  }

  public void setLoginBranch(String loginBranch) {
    this.loginBranch = loginBranch;
  }

  public Date getCurrentDate() {
    return currentDate;
  }

  public void setCurrentDate(Date currentDate) {
    this.currentDate = currentDate;
  }

  public int getDisplayStart() {
    return displayStart;
  }

  public void setDisplayStart(int displayStart) {
    this.displayStart = displayStart;
  }

  public int getDisplayEnd() {
    return displayEnd;
  }

  public void setDisplayEnd(int displayEnd) {
    this.displayEnd = displayEnd;
  }

  public String getBranchDesc() {
    return branchDesc;
  }

  public void setBranchDesc(String branchDesc) {
    this.branchDesc = branchDesc;
  }

  public String getModuleDesc() {
    return moduleDesc;
  }

  public void setModuleDesc(String moduleDesc) {
    this.moduleDesc = moduleDesc;
  }

  public String getSchemeDesc() {
    return schemeDesc;
  }

  public void setSchemeDesc(String schemeDesc) {
    this.schemeDesc = schemeDesc;
  }

  public Date getLastTransactionDate() {
    return lastTransactionDate;
  }

  public void setLastTransactionDate(Date lastTransactionDate) {
    this.lastTransactionDate = lastTransactionDate;
  }
}
