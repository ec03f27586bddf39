package dm.persist.loans;

import javax.sql.RowSet;

/**
 * Persistance class for mapping drawaldetail database table to an
 * object.
 */
public class DrawalDetail extends DrawalDetailBase{

  /**
   * default no-args constructor
   */
  public DrawalDetail(){
  }

  /**
   * Constructor taking a RowSet
   * @param rs
   */
  public DrawalDetail(RowSet rs){
    super(rs);
  }
  /**
  * Fields declaration
  */
  private String activityDesc;
  /**
   * activityDesc and cropDesc have no entry in the DrawalDetailBase fieldMappings. As a result,
   * getLogicalFields, getDbColumnFor and getReverseMapping never list them, and they start as
   * null.
   */
  private String cropDesc;

  /**
   * Gets the ActivityDesc property value
   *
   */
  public String getActivityDesc() {
    return activityDesc;
  }

  /**
   * Sets the ActivityDesc property value
   * @param newActivityDesc
   *
   */
  public void setActivityDesc(String newActivityDesc) {
    activityDesc = newActivityDesc;
  }

  /**
   * Gets the CropDesc property value
   *
   */
  public String getCropDesc() {
    return cropDesc;
  }

  /**
   * Sets the CropDesc property value
   * @param newCropDesc
   *
   */
  public void setCropDesc(String newCropDesc) {
    cropDesc = newCropDesc;
  }

}
