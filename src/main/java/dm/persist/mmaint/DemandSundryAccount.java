/*
 * Concrete form of DemandSundryAccountBase that adds no fields or behaviour; it is built empty or
 * from a RowSet.
 */
package dm.persist.mmaint;

import javax.sql.RowSet;

public class DemandSundryAccount extends DemandSundryAccountBase {

   public DemandSundryAccount()
   {
      super();
   }

   public DemandSundryAccount( RowSet rowSet )
   {
      super( rowSet );
   }

}
