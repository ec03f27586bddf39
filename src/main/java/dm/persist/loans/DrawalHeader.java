package dm.persist.loans;

import javax.sql.RowSet;

/**
 * Persistance class for mapping drawalheader database table to an
 * object.
 */
public class DrawalHeader extends DrawalHeaderBase{

  /**
   * default no-args constructor
   */
  public DrawalHeader(){
  }

  /**
   * Constructor taking a RowSet
   * @param rs
   */
  public DrawalHeader(RowSet rs){
    super(rs);
  }

  /**
  * Fields declaration
  */
  private long nextSerialNo;
  /**
   * These two fields are declared only in this subclass. nextSerialNo is a primitive long and
   * reads 0 until set, while purposeDesc reads null.
   */
  private String purposeDesc;

  /**
   * Gets the NextSerialNo property value
   *
   */
  public long getNextSerialNo() {
    return this.nextSerialNo;
  }

  /**
   * Sets the NextSerialNo property value
   * @param newNextSerialNo
   *
   */
  public void setNextSerialNo(long newNextSerialNo) {
    // Stores any value as given; nothing here checks sign or order.
    this.nextSerialNo = newNextSerialNo;
  }

  /**
   * Gets the PurposeDesc property value
   *
   */
  public String getPurposeDesc() {
    return this.purposeDesc;
  }

  /**
   * Sets the PurposeDesc property value
   * @param newPurposeDesc
   *
   */
  public void setPurposeDesc(String newPurposeDesc) {
    this.purposeDesc = newPurposeDesc;
  }

}
