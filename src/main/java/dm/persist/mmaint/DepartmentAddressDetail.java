/*
 * Concrete form of DepartmentAddressDetailBase with no added fields; it is built empty or from a
 * RowSet.
 */
package dm.persist.mmaint;

import javax.sql.RowSet;

public class DepartmentAddressDetail extends DepartmentAddressDetailBase {

   public DepartmentAddressDetail()
   {
      super();
   }

   public DepartmentAddressDetail( RowSet rowSet )
   {
      super( rowSet );
   }

}
