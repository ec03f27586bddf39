/*
 * Pacs record offered for lookups, coded by its member type, with an empty description.
 */
package dm.persist.loans;

public class PacsMMaint extends dm.persist.loans.Pacs
	implements dm.persist.common.ISupportLookup{
	
	public PacsMMaint() {
		super();
	}
	
	public PacsMMaint(javax.sql.RowSet p0) {
		super(p0);
	}

	public String getLookupCode() {
		return this.getMemberType();
	}

	public String getLookupDesc() {
		return "";
	}
}
