package dm.persist.rtgs;

/**
 * Adds a charge code description to the base class.
 *
 */
public class RtgsNeftCharges extends RtgsNeftChargesBase
{
   private String chargeCodeDesc;
   /**
    * Single-letter charge type codes for RTGS and NEFT. Values compared against them must use the
    * exact upper-case letter.
    */
   public static final String PROP_CHARGE_TYPE_RTGS = "R";
   public static final String PROP_CHARGE_TYPE_NEFT = "N";

   /** Default Constructor */
   public RtgsNeftCharges()
   {
   }

   /** Loads the data from passed rowset to object. */
   public RtgsNeftCharges(javax.sql.RowSet rowset)
   {
      super(rowset);
   }

   public String getChargeCodeDesc()
   {
      return chargeCodeDesc;
   }
   public void setChargeCodeDesc( String chargeCodeDesc )
   {
      this.chargeCodeDesc = chargeCodeDesc;
   }

}
