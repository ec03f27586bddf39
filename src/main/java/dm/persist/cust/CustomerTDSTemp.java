/*
 * Concrete row bean for the CUSTIDFORTDSTEMP table mapping that its base class defines.
 */
package dm.persist.cust;

public class CustomerTDSTemp extends CustomerTDSTempBase {
  
  /**
   * Status field value for a newly entered row.
   */
  public static final String NEW_ENTRY_STATUS = "N";

  public CustomerTDSTemp() {
    super();
  }

  public CustomerTDSTemp(javax.sql.RowSet rs) {
    super(rs);
  }

}
