package dm.persist.common;

import javax.sql.RowSet;

/**
 * <p>Title: SchemeProductLink </p>
 * <p>Description: Provides relationship between accounting schemes and account products</p>
 */

public class SchemeProductLink
    extends SchemeProductLinkBase
    implements ISupportLookup {

  /** Possible value for Debit/Credit Flag : Credit */
  public static final String DR_CR_FLAG_CREDIT = "C";
  /** Possible value for Debit/Credit Flag : Debit */
  public static final String DR_CR_FLAG_DEBIT = "D";
  /**possible attributes for frequency of rates */
  public static final String FREQUENCY_STATUS_DAILY ="D";
  /**
   * Frequency codes. The "D" used for daily is also the value of DR_CR_FLAG_DEBIT, so what a
   * stored code means depends on which field holds it.
   */
  public static final String FREQUENCY_STATUS_MONTHLY = "M";
  public static final String FREQUENCY_STATUS_QUARTERLY = "Q";
  public static final String FREQUENCY_STATUS_HALFYEARLY = "H";
  public static final String FREQUENCY_STATUS_YEARLY = "Y";
  public static final String FREQUENCY_STATUS_FORTNIGHTLY = "F";
  public static final String TIERED = "T";
  /**
   * BANDED shares "B" with INT_APPLY_WHEN_DAY_BEFORE and INT_APPLY_WHEN_DAY_END_BEFORE, and those
   * two are equal to each other as well.
   */
  public static final String BANDED = "B";
  public static final String INT_APPLY_WHEN_DAY_BEFORE = "B";
  public static final String INT_APPLY_WHEN_DAY_END = "E";
  public static final String INT_APPLY_WHEN_DAY_END_AFTER = "A";
  public static final String INT_APPLY_WHEN_DAY_END_BEFORE = "B";

  /**
   * The description fields below are not entries in SchemeProductLinkBase's field map, so
   * getLogicalFields and getReverseMapping never list them. They stay null until their setters
   * run.
   */
  public SchemeProductLink() {}

  /**
   * Creates a new SchemeProductLink object.
   * @param rs The set of rows retrieved from the database through a query
   * just executed. The RowSet is presumed to be positioned on the row fetched
   */
  public SchemeProductLink(RowSet rs) {
    super(rs);
  }

  /** String representing the Product Code's Description. */
  private String productCodeDesc;
  /** String representing the Account Number's Description */
  private String acctNoDesc;
  /** String representing the Interest Code's Description */
  private String interestCodeDesc;
  /** String representing the template (module) Description */
  private String moduleDesc;
  /** String representing the template (scheme) Description */
  private String schemeDesc;
  /** String representing the GL Module Description */
  private String glModuleDesc;
  /** String representing the GL Scheme Description */
  private String glSchemeDesc;
  /** String representing the GL Account Description */
  private String glAcctDesc;

  public String getProductCodeDesc(){
    return productCodeDesc;
  }

  public void setProductCodeDesc(String productCodeDesc){
    this.productCodeDesc = productCodeDesc;
  }

  public String getAcctNoDesc() {
    return acctNoDesc;
  }

  public void setAcctNoDesc(String acctNoDesc) {
    this.acctNoDesc = acctNoDesc;
  }

  public String getInterestCodeDesc(){
    return interestCodeDesc;
  }

  public void setInterestCodeDesc(String interestCodeDesc){
    this.interestCodeDesc = interestCodeDesc;
  }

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

  public String getGlModuleDesc(){
    return glModuleDesc;
  }

  public void setGlModuleDesc(String glModuleDesc){
    this.glModuleDesc = glModuleDesc;
  }

  public String getGlSchemeDesc(){
    return glSchemeDesc;
  }

  public void setGlSchemeDesc(String glSchemeDesc){
    this.glSchemeDesc = glSchemeDesc;
  }

  public String getGlAcctDesc(){
    return glAcctDesc;
  }

  public void setGlAcctDesc(String glAcctDesc){
    this.glAcctDesc = glAcctDesc;
  }

  /**
   * @see ISupportLookup#getLookupCode()
   */
  public String getLookupCode() {
    // Lookups identify a link by its product code alone, not by the full six-field key.
    return getProductCode();
  }

/**
 * @see ISupportLookup#getLookupDesc()
 */
  public String getLookupDesc() {
    // Null unless setProductCodeDesc has been called.
    return getProductCodeDesc();
  }
}
