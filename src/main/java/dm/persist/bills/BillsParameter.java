/*
 * Exposes a BILLSPARAMETER row to lookups, using its bill/cheque type as both code and
 * description, and names the type codes it may hold.
 */
package dm.persist.bills;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class BillsParameter extends BillsParameterBase implements ISupportLookup {
	
	public static final String BILL_CHEQUE_TYPE_IBC = "IBC"; // Inward Bill For Collection
	public static final String BILL_CHEQUE_TYPE_OBC = "OBC"; // Outward Bill For Collection
	public static final String BILL_CHEQUE_TYPE_BP = "BP";
	public static final String BILL_CHEQUE_TYPE_BD = "BD"; // Bill Discount

	public BillsParameter() {
	}

	public BillsParameter(RowSet rowSet) {
		super(rowSet);
	}
	
	public String getLookupCode() {
		return getBillChequeType();
	}

	/**
	 * Returns the same value as getLookupCode, so for a row of type "IBC" both methods return
	 * "IBC".
	 */
	public String getLookupDesc() {		
		return getBillChequeType();
	}

}
