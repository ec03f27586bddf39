/*
 * Template entity bean that gives its template id and description as lookup code and text, and
 * carries a branch name that is not among TemplateBase's mapped fields.
 */
package dm.persist.wires;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * Custom javaBean class for Template Entity.
 */
public class Template extends TemplateBase implements ISupportLookup {
  public Template() {
    super();
  }

  public Template(RowSet rs) {
    super(rs);
  }

  public String getLookupCode() {
    return getTemplateId();
  }

  public String getLookupDesc() {
    return getDesc();
  }

  private String branchName;
  
  public String getBranchName() {
    return this.branchName;
  }

  public void setBranchName( String branchName ) {
    this.branchName = branchName;
  }
}
