/*
 * Extends the INVENTORYLOTWISE bean with status, MICR and time-format constants plus two values,
 * shortDesc and instrumentIssuedLost, that are not among the base class's mapped fields.
 */
package dm.persist.trans;

import javax.sql.RowSet;

public class InventoryLot extends InventoryLotBase {

	public static final String INVENTORY_STATUS_ENTRY = "E";
	public static final String INVENTORY_STATUS_AUTH  = "A";
	public static final String INVENTORY_STATUS_REJECT = "R";
	
	public static final String MICR_INSTRUMENT_YES = "Y";
	public static final String MICR_INSTRUMENT_NO  = "N";
	
	public static final String INSTRUMENT_ISSUED_LOST_YES = "Y";
	
	/**
	 * A date-format pattern for twelve-hour time with an AM/PM marker, such as 02:30 PM.
	 */
	public static final String TIME_FORMAT = "hh:mm a";
	
	private String shortDesc;
	private boolean instrumentIssuedLost;	
	
  
    public InventoryLot(){
    }

	public InventoryLot(RowSet rowset){
		super(rowset);
	}
	
    public String getShortDesc() {
		return shortDesc;
	}

	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}

	public boolean isInstrumentIssuedLost() {
		return instrumentIssuedLost;
	}

	public void setInstrumentIssuedLost(boolean instrumentIssuedLost) {
		this.instrumentIssuedLost = instrumentIssuedLost;
	}
}
