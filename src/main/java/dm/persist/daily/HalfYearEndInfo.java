package dm.persist.daily;

import dm.persist.common.DMInfo;

import java.sql.Date;

/**
 * Options for recovering service charges at half year end. Both flags default to false and
 * chargesDate to null until set.
 */
public class HalfYearEndInfo extends DMInfo {

  //Date on which service charges are to be applied.
  private Date chargesDate;

  //Boolean value to decide whether to Recover Service Charges.
  private boolean authorise;

  //Boolean value to decide whether to Recover the service charges for all
  //the accounts or for defaultes only.
  private boolean recoverAll;

  private String chargeTypeCode;

  public HalfYearEndInfo() {
  }

  public Date getChargesDate(){
    return chargesDate;
  }
  public void setChargesDate(Date chargesDate){
    this.chargesDate = chargesDate;
  }

  public boolean isAuthorise(){
    return authorise;
  }
  public void setIsAuthorise(boolean authorise){
    this.authorise = authorise;
  }

  public boolean isRecoverAll(){
    return recoverAll;
  }
  public void setIsRecoverAll(boolean yesNo){
    this.recoverAll = yesNo;
  }

  public String getChargeTypeCode() {
  return chargeTypeCode;
}
public void setChargeTypeCode(String chargeTypeCode) {
  this.chargeTypeCode = chargeTypeCode;
}

}
