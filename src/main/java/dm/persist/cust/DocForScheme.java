package dm.persist.cust;

import dm.persist.common.ISupportLookup;

/**
 * Document-for-scheme bean that also serves as a lookup entry. Its code and description come from
 * the document code.
 */
@SuppressWarnings("unused")
public class DocForScheme extends DocForSchemeBase implements ISupportLookup {
  /**
   * These three fields exist only in this subclass, not in the field-name constants.
   */
  private String documentCodeDesc;
  private String documentGrpCodeDesc;
  /**
   * Defaults to 0 until setMandatoryCount is called.
   */
  private int mandatoryCount;

  public DocForScheme()
  {
    super();
  }

  public DocForScheme(javax.sql.RowSet rowSet)
  {
    super(rowSet);
  }

  public String getDocumentCodeDesc()
  {
    return documentCodeDesc;
  }

  public void setDocumentCodeDesc(String documentCodeDesc)
  {
    this.documentCodeDesc = documentCodeDesc;
  }

  /**
   * Get the look-up code.
   * @return The look-up code.
   */
  public String getLookupCode()
  {
    // The lookup code is the inherited document code.
    return getDocumentCode();
  }

  /**
   * Get the look-up description.
   * @return The look-up description.
   */
  public String getLookupDesc()
  {
    // Returns null until setDocumentCodeDesc has been called.
    return getDocumentCodeDesc();
  }

  /**
   * @return Returns the documentGrpCodeDesc.
   */
  public String getDocumentGrpCodeDesc() {
    return documentGrpCodeDesc;
  }
  /**
   * @param documentGrpCodeDesc The documentGrpCodeDesc to set.
   */
  public void setDocumentGrpCodeDesc(String documentGrpCodeDesc) {
    this.documentGrpCodeDesc = documentGrpCodeDesc;
  }

  public int getMandatoryCount() {
    return mandatoryCount;
  }

  public void setMandatoryCount(int mandatoryCount) {
    this.mandatoryCount = mandatoryCount;
  }
}
