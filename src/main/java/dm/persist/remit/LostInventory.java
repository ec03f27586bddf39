package dm.persist.remit;

import javax.sql.RowSet;

public class LostInventory extends LostInventoryBase {

	public LostInventory() {
		super();
	}
	
	/**
	 * Neither field is in LostInventoryBase's field map, so they are not among the mapped
	 * LOSTINVENTORY columns and must be set separately.
	 */
	private String instrumentTypeDesc;
	private String shortDesc;
	
	public LostInventory(RowSet p_objRowSet) {
		super(p_objRowSet);
	}

	/**
	 * @return Returns the instrumentTypeDesc.
	 */
	public String getInstrumentTypeDesc() {
		return instrumentTypeDesc;
	}
	/**
	 * @param instrumentTypeDesc The instrumentTypeDesc to set.
	 */
	public void setInstrumentTypeDesc(String instrumentTypeDesc) {
		this.instrumentTypeDesc = instrumentTypeDesc;
	}
	/**
	 * @return Returns the shortDesc.
	 */
	public String getShortDesc() {
		return shortDesc;
	}
	/**
	 * @param shortDesc The shortDesc to set.
	 */
	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}
}
