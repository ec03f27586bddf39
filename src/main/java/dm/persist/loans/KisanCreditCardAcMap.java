/*
 * Extends the KCC account mapping bean with extra values held only on the object: an already-exist
 * flag, a society name, and module, scheme and account descriptions, both unprefixed and for the
 * kcc, ca and fund groups. None of these is registered in the base class's private field registry.
 * They are therefore absent from the logical fields, columns and getters that the base class
 * reports, so the mapped row never carries them.
 */
package dm.persist.loans;

import javax.sql.RowSet;

public class KisanCreditCardAcMap extends KisanCreditCardAcMapBase
{
  /**
   * Not a mapped column; it reads false until setAlreadyExist is called, since Java initialises
   * boolean fields to false.
   */
  private boolean alreadyExist;

  /**
   * Unprefixed descriptions, one each for module, scheme and account number; like every field here
   * they default to null.
   */
  private String moduleDesc;
  private String schemeDesc;
  private String acctNoDesc;

  /**
   * The kcc, ca and fund groups below each repeat the module, scheme and account-number trio,
   * matching by name the PacsKcc, PacsCa and PacsFund column groups of the base class.
   */
  private String societyName;
  private String kccModuleDesc;
  private String kccSchemeDesc;
  private String kccAcctNoDesc;

  private String caModuleDesc;
  private String caSchemeDesc;
  private String caAcctNoDesc;

  private String fundModuleDesc;
  private String fundSchemeDesc;
  private String fundAcctNoDesc;


  public KisanCreditCardAcMap()
  {
  }

  public KisanCreditCardAcMap(RowSet rowSet)
  {
    super(rowSet);
  }

  /**isAlreadyExist -
   *    This method is getter method for member variable alreadyExist,
   *    which represents the property AlreadyExist
   */
  public boolean isAlreadyExist()
  {
    return alreadyExist;
  }

  /** setAlreadyExist -
   *    This method is setter method for member variable alreadyExist,
   *    which represents the property AlreadyExist.
   */
  public void setAlreadyExist(boolean val)
  {
    alreadyExist = val;
  }

  public String getModuleDesc()
  {
    return moduleDesc;
  }

  public void setModuleDesc(String val)
  {
    moduleDesc = val;
  }

  public String getSchemeDesc()
  {
    return schemeDesc;
  }

  public void setSchemeDesc(String val)
  {
    schemeDesc = val;
  }

  public String getAcctNoDesc()
  {
    return acctNoDesc;
  }

  public void setAcctNoDesc(String val)
  {
    acctNoDesc = val;
  }

  public String getSocietyName()
  {
    return societyName;
  }

  public void setSocietyName(String val)
  {
    societyName = val;
  }

  public String getKccModuleDesc()
  {
    return kccModuleDesc;
  }

  public void setKccModuleDesc(String val)
  {
    kccModuleDesc = val;
  }

  public String getKccSchemeDesc()
  {
    return kccSchemeDesc;
  }

  public void setKccSchemeDesc(String val)
  {
    kccSchemeDesc = val;
  }

  public String getKccAcctNoDesc()
  {
    return kccAcctNoDesc;
  }

  public void setKccAcctNoDesc(String val)
  {
    kccAcctNoDesc = val;
  }

  public String getCaModuleDesc()
  {
    return caModuleDesc;
  }

  public void setCaModuleDesc(String val)
  {
    caModuleDesc = val;
  }

  public String getCaSchemeDesc()
  {
    return caSchemeDesc;
  }

  public void setCaSchemeDesc(String val)
  {
    caSchemeDesc = val;
  }

  public String getCaAcctNoDesc()
  {
    return caAcctNoDesc;
  }

  public void setCaAcctNoDesc(String val)
  {
    caAcctNoDesc = val;
  }

  public String getFundModuleDesc()
  {
    return fundModuleDesc;
  }

  public void setFundModuleDesc(String val)
  {
    fundModuleDesc = val;
  }

  public String getFundSchemeDesc()
  {
    return fundSchemeDesc;
  }

  public void setFundSchemeDesc(String val)
  {
    fundSchemeDesc = val;
  }

  public String getFundAcctNoDesc()
  {
    return fundAcctNoDesc;
  }

  public void setFundAcctNoDesc(String val)
  {
    fundAcctNoDesc = val;
  }
}
