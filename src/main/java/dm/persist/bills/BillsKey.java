/*
 * Holds the five values that together identify one bill: bank, branch, bill/cheque type, scheme
 * and serial number. It has no field map or table of its own; BillsRegister.setBillsKey copies all
 * five into its row fields.
 */
package dm.persist.bills;

import dm.persist.common.DMInfo;

public class BillsKey extends DMInfo {

	private String bank;
	private String branch;
	private String billChequeType;
	private String billScheme;
	private String billSerialNo;
	
	/**
	 * A serial-number value; nothing in this class compares against it or sets it.
	 */
	public static final String NEW_BILL_SRL_NO = "NEW";

	public BillsKey() {
	}

	/**
	 * Stores the arguments as given, in key order, without any checks.
	 */
	public BillsKey(String bank, String branch, String billChequeType, String billScheme, String billSerialNo) {
		this.bank = bank;
		this.branch = branch;
		this.billChequeType = billChequeType;
		this.billScheme = billScheme;
		this.billSerialNo = billSerialNo;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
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

	public String getBillSerialNo() {
		return billSerialNo;
	}

	public void setBillSerialNo(String billSerialNo) {
		this.billSerialNo = billSerialNo;
	}
	
}
