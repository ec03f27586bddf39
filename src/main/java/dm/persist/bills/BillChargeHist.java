/*
 * Defines the codes "E", "R" and "D" for the Options key property of BILLCHARGEHIST. It also holds
 * a BillsCharge object that has no column mapping.
 */
package dm.persist.bills;

public class BillChargeHist extends BillChargeHistBase {
	public static final String ENTRY_OPTION = "E";

	public static final String REALISE_OPTION = "R";

	public static final String DISHONOUR_OPTION = "D";

	private BillsCharge billsCharge;

	public BillChargeHist() {
		super();
	}

	public BillChargeHist(javax.sql.RowSet rs) {
		super(rs);
	}

	public void setBillsCharges(BillsCharge billsCharge) {
		this.billsCharge = billsCharge;
	}

	public BillsCharge getBillsCharges() {
		return billsCharge;
	}

}
