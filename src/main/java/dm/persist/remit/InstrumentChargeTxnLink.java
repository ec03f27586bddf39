/*
 * Extends the INSTRCHRGTXNLNK row with a charge code description, a free description and an
 * instrument count, none of which has an entry in the base class's field map.
 */
package dm.persist.remit;

import javax.sql.RowSet;

public class InstrumentChargeTxnLink extends InstrumentChargeTxnLinkBase {
	private String chargeCodeDesc;
	private String description;
	/**
	 * These are the values for the transaction type, C for cash and T for transfer.
	 */
	public static final String TXN_TYPE_CASH = "C";
    public static final String TXN_TYPE_TRANSFER = "T";
    private int noOfInstruments; 

	public InstrumentChargeTxnLink() {
		super();
	}
	
	public InstrumentChargeTxnLink(RowSet rs) {
		super(rs);
	}

	public void setChargeCodeDesc(String val) {
		chargeCodeDesc = val;
	}
	
	public String getChargeCodeDesc() {
		return chargeCodeDesc;
	}

	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description=description;
	}

	public void setNoOfInstruments(int val) {
		noOfInstruments = val;
	}
	
	public int getNoOfInstruments() {
		return noOfInstruments;
	}
}
