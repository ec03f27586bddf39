package dm.persist.loans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * Persistence class for the table TYPEOFSECURITYDTL
 */

public class TypeOfSecurityDetails extends TypeOfSecurityDetailsBase implements
		ISupportLookup {

	/**
	 * Default constructor
	 */
	public TypeOfSecurityDetails() {
		super();
	}

	/**
	 * Constructor with row set
	 * 
	 * @param rowset
	 *            a row set of TYPEOFSECURITYDTL
	 */
	public TypeOfSecurityDetails(RowSet rowset) {
		super(rowset);
	}

	/**
	 * @see dm.persist.common.ISupportLookup#getLookupCode()
	 */
	public String getLookupCode() {
		return this.getTypeOfSecurity();
	}

	/**
	 * @see dm.persist.common.ISupportLookup#getLookupDesc()
	 */
	public String getLookupDesc() {
		// Always null. This table maps no description column, so a lookup carries only the code
		// from getTypeOfSecurity.
		return null;
	}

}
