/*
 * Extends the payment-condition detail mapping with a desc property that has no entry in the base
 * class's field map.
 */
package dm.persist.bills;

public class BillPmtCondnDtl extends BillPmtCondnDtlBase {

  private String desc;

  public BillPmtCondnDtl() {
  }

  public BillPmtCondnDtl(javax.sql.RowSet rs) {
    super(rs);
  }

  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

}
