/*
 * Extends the TDRECPTINVENTORY row bean with a display-only long name, which is not registered in
 * the base column mapping, and with the receipt status codes "E" and "A".
 */
package dm.persist.remit;

import javax.sql.RowSet;

public class TDRecptInventory extends TDRecptInventoryBase {
	private String nameLong;
  
	public static final String PROP_RECEIPT_STATUS_ENTRY="E";
	public static final String RECEIPT_STATUS_AUTHORISED="A";
  
  public TDRecptInventory() {
  }

  public TDRecptInventory(RowSet rowsetForFetch) {
    super(rowsetForFetch);
  }
/**
 * @param nameLong The nameLong to set.
 */
public void setNameLong(String nameLong) {
	this.nameLong = nameLong;
}



/**
 * @return Returns the nameLong.
 */
public String getNameLong() {
	return nameLong;
}
}
