/*
 * Holds the four string parts that identify one bills scheme parameter record: bank, branch, bill
 * or cheque type, and bill scheme. It has plain getters and setters and no checks, so any part may
 * be null.
 */
package dm.persist.bills;

import dm.persist.common.DMInfo;

public class BillsSchemeParamKey extends DMInfo {
    private String bank;
    private String branch;
    private String billChequeType;
    private String billScheme;

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBillChequeType() {
		return billChequeType;
	}

	public void setBillChequeType(String billChequeType) {
		this.billChequeType = billChequeType;
	}

	public String getBillScheme() {
		return billScheme;
	}

	public void setBillScheme(String billScheme) {
		this.billScheme = billScheme;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}
}
