/*
 * Concrete row bean for the DEATHMARKDETAILS table mapping, keyed by CustIsn in its base class.
 */
package dm.persist.cust;

@SuppressWarnings("unused")
public class DeathMarkDetails extends DeathMarkDetailsBase {
	
  /**
   * Status field value for a revoked row.
   */
  public static final String REVOKE_STATUS = "R";
  
	public DeathMarkDetails() {
		super();
	}

	public DeathMarkDetails(javax.sql.RowSet rs) {
		super(rs);
	}
	
}
