/*
 * Concrete parameter record inheriting all mapping and accessors, adding two one-letter code
 * constants.
 */
package dm.persist.loans;

import javax.sql.RowSet;

public class AgriLoanParameter extends AgriLoanParameterBase {

	public static final String DRAWL_MAINT_DISBURSEMENT_WISE = "D";
	public static final String DRAWL_MAINT_SOCIETY_DRAWL_WISE = "S";

	public AgriLoanParameter (){
	}

	public AgriLoanParameter (RowSet rs){
		super (rs);
	}
}
