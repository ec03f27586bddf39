package dm.persist.loans;

import dm.persist.common.ISupportLookup;

/**
 * The class is used to store LoanNo for PopUp
 * 
 * 
 */
public class AgriLoanDisbLoanNoPop extends AgriLoanDisbScheduleBase implements
		ISupportLookup {

	/**
	 * Constructor
	 */
	public AgriLoanDisbLoanNoPop() {
	}
	
	/**
	 * Constructor
	 * @param rowSet
	 */
	public AgriLoanDisbLoanNoPop(javax.sql.RowSet rowSet) {
		super(rowSet);
	}
	
	/**
	 * Returns the data for Lookup Code
	 * @return the loan number
	 */
	public String getLookupCode() {
        return String.valueOf(getLoanNo());
	}

	/**
	 * Returns the data for Lookup Desc
	 * @return an empty description
	 */
	public String getLookupDesc() {
        // Always empty, so only the loan number from getLookupCode tells rows apart.
        return "";
	}

}
