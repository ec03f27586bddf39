package dm.persist.remit;

import dm.persist.common.DMInfo;

/**
 * Holds a lost-inventory array and a single lost-inventory row as independent fields. Setting one
 * leaves the other unchanged, and the setters store the references as given.
 */
public class LostInventoryInfo extends DMInfo {

	private LostInventory[] lostInventories;
	private String instrumentCodeDesc;
	
	/**
	 * @return Returns the lostInventories.
	 */
	public LostInventory[] getLostInventories() {
		return lostInventories;
	}
	/**
	 * @param lostInventories The lostInventories to set.
	 */
	public void setLostInventories(LostInventory[] lostInventories) {
		this.lostInventories = lostInventories;
	}
	/**
	 * @return Returns the instrumentCodeDesc.
	 */
	public String getInstrumentCodeDesc() {
		return instrumentCodeDesc;
	}
	/**
	 * @param instrumentCodeDesc The instrumentCodeDesc to set.
	 */
	public void setInstrumentCodeDesc(String instrumentCodeDesc) {
		this.instrumentCodeDesc = instrumentCodeDesc;
	}
	
	private LostInventory lostInventory;
	public LostInventory getLostInventory() {
		return lostInventory;
	}
	public void setLostInventory(LostInventory lostInventory) {
		this.lostInventory = lostInventory;
	}
}
