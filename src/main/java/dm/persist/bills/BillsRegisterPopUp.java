/*
 * Lookup view of a bills register row: the code is the realisation batch number converted with
 * String.valueOf, and the description is always null.
 */
package dm.persist.bills;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class BillsRegisterPopUp extends BillsRegisterBase implements ISupportLookup {

	public BillsRegisterPopUp() {
	}

	public BillsRegisterPopUp(RowSet rowSet) {
		super(rowSet);
	}
	
	public String getLookupCode() {
		return String.valueOf(getRlsnBatchNo());
	}

	public String getLookupDesc() {		
		return null;
	} 
	
}
