package dm.persist.common;

import javax.sql.RowSet;

/**
 * <p>Title: SchemewiseDoc </p>
 * <p>Description: Contains details of Account Opening Documents </p>
 */

public class SchemewiseDoc
    extends SchemewiseDocBase {

  /**
   * moduleDesc and schemeDesc are private to this class, so neither constructor fills them. They
   * stay null until their setters are called.
   */
  public SchemewiseDoc() {}

  /**
   * Creates a new SchemewiseDoc object.
   * @param rs The set of rows retrieved from the database through a query
   * just executed. The RowSet is presumed to be positioned on the row fetched
   */
  public SchemewiseDoc(RowSet rs) {
    super(rs);
  }

  /** String representing the template (module) Description */
  private String moduleDesc;
  /** String representing the template (scheme) Description */
  private String schemeDesc;

  public String getModuleDesc(){
    return moduleDesc;
  }

  public void setModuleDesc(String moduleDesc){
    this.moduleDesc = moduleDesc;
  }

  public String getSchemeDesc(){
    return schemeDesc;
  }

  public void setSchemeDesc(String schemeDesc){
    this.schemeDesc = schemeDesc;
  }
}
