/*
 * Extends the WIRESFORADJUSTMENT row bean with two description strings for its asset and liability
 * wire codes.
 */
package dm.persist.wires;

import javax.sql.RowSet;

public class WiresForAdjustment extends WiresForAdjustmentBase {

	/**
	 * Neither description has an entry in the base class field map, so getLogicalFields does not
	 * list them.
	 */
	private java.lang.String wireCodeAsstDesc;
	private java.lang.String wireCodeLiabDesc;
    /**
	 * Default constructor for WiresForAdjustment.
	 */
	public WiresForAdjustment() {
		super();
	}

	/**
	 * Constructor for WiresForAdjustment.
	 */
	public WiresForAdjustment(RowSet rs) {
		super(rs);
	}

	public java.lang.String getWireCodeAsstDesc() {
		return wireCodeAsstDesc;
	}

	public void setWireCodeAsstDesc(java.lang.String wireCodeAsstDesc) {
		this.wireCodeAsstDesc = wireCodeAsstDesc;
	}

	public java.lang.String getWireCodeLiabDesc() {
		return wireCodeLiabDesc;
	}

	public void setWireCodeLiabDesc(java.lang.String wireCodeLiabDesc) {
		this.wireCodeLiabDesc = wireCodeLiabDesc;
	}
	
	
}
