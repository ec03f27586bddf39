/*
 * Extends the BILLCHARGECALC row with scheme and charge-code descriptions. The parent's field
 * mappings are private and do not include these two fields, so getLogicalFields never lists them
 * as table columns.
 */
package dm.persist.bills;

public class BillChargeCalc extends BillChargeCalcBase {
	private String billSchemeDesc;

	private String chargeCodeDesc;

	public BillChargeCalc() {
		super();
	}

	public BillChargeCalc(javax.sql.RowSet rs) {
		super(rs);
	}

	public String getBillSchemeDesc() {
		return billSchemeDesc;
	}

	public void setBillSchemeDesc(String billSchemeDesc) {
		this.billSchemeDesc = billSchemeDesc;
	}

	public String getChargeCodeDesc() {
		return chargeCodeDesc;
	}

	public void setChargeCodeDesc(String chargeCodeDesc) {
		this.chargeCodeDesc = chargeCodeDesc;
	}

}
