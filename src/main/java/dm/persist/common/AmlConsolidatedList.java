package dm.persist.common;

import dm.common.TextUtil;

public class AmlConsolidatedList extends AmlConsolidatedListBase implements ISupportLookup{
    private String aliasValue;

    public AmlConsolidatedList()
        {
        super();
        }

	public AmlConsolidatedList (javax.sql.RowSet rs)
        {
        super(rs);
        }

  /**
   * Returns the alias value.
   */
  public String getAliasValue()
  {
    return aliasValue;
  }

  public void setAliasValue(String aliasValue){
    this.aliasValue = aliasValue;
  }

  /**
   * This method returns an array containing all the additional field
   * (other than code and description).
   */
  public Object[] getLookupAdditionalDisplay() {
    // The order must match getAdditionalDataHeaders index for index.
    Object[] temp = new Object[4];
    temp[0] = this.getDateOfBirth();
    temp[1] = this.getPlaceOfBirth();
    temp[2] = this.getNationality();
    // Alias is not a mapped column; it stays null unless setAliasValue was called.
    temp[3] = this.getAliasValue();
    return temp;
  }
  /**
   * This method returns the translated headers for the
   * additional data fields returned by
   * <code>getLookupAdditionalDisplay()</code>.
   * @return An array of String containing all the headers.
   */
  public String[] getAdditionalDataHeaders() {
    String[] temp = new String[4];
    temp[0] = TextUtil.getLocalizedLabel("date.of.birth");
    temp[1] = TextUtil.getLocalizedLabel("place.of.birth");
    temp[2] = TextUtil.getLocalizedLabel("nationality");
    temp[3] = TextUtil.getLocalizedLabel("alias.names");
    return temp;
  }


    public  String getLookupCode(){
        return getDataId();
    }

    public  String getLookupDesc(){
        // Plain concatenation: parts are joined by single spaces without trimming, and a null part
        // prints as "null", e.g. "A B null null".
        return getFirstName() + " " + getSecondName() + " " + getThirdName()
        + " " + getFourthName();
    }


}
