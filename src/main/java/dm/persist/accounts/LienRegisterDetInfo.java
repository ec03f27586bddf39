/*
 * Holds one lien row for display next to an account: the bank, the lien account's branch, module,
 * scheme and number, its amount, two ISN values and a ledger balance, each with a plain getter and
 * setter.
 */
package dm.persist.accounts;

import dm.persist.common.DMInfo;

/**
 * Info class holding the lien details of an account
 */
public class LienRegisterDetInfo extends DMInfo{
	private String bank;
	private String lienBranch;
	private String lienModule;
	private String lienScheme;
	private String lienAccount;
	/**
	 * The amount is kept as a String here, so any formatting or parsing is left to the code that
	 * sets and reads it.
	 */
	private String lienAmount;
	private long lienAccIsn;
	/**
	 * Exposed through getLienISN and setLienISN, while lienAccIsn below uses getLienAccISN and
	 * setLienAccISN; callers go by these accessor names, not the field names.
	 */
	private long lienIsn;
	private double ledgerBal;
	
	
	
	public long getLienISN() {
		return lienIsn;
	}
	public void setLienISN(long lienIsn) {
		this.lienIsn = lienIsn;
	}
	public String getBank() {
		return bank;
	}
	public void setBank(String bank) {
		this.bank = bank;
	}
	public String getLienBranch() {
		return lienBranch;
	}
	public void setLienBranch(String lienBranch) {
		this.lienBranch = lienBranch;
	}
	public String getLienAccount() {
		return lienAccount;
	}
	public void setLienAccount(String lienAccount) {
		this.lienAccount = lienAccount;
	}
	public String getLienAmount() {
		return lienAmount;
	}
	public void setLienAmount(String lienAmount) {
		this.lienAmount = lienAmount;
	}
	public String getLienModule() {
		return lienModule;
	}
	public void setLienModule(String lienModule) {
		this.lienModule = lienModule;
	}
	public String getLienScheme() {
		return lienScheme;
	}
	public void setLienScheme(String lienScheme) {
		this.lienScheme = lienScheme;
	}
	/**
	 * @return the lienAccIsn
	 */
	public long getLienAccISN() {
		return lienAccIsn;
	}
	/**
	 * @param lienAccIsn the lienAccIsn to set
	 */
	public void setLienAccISN(long lienAccIsn) {
		this.lienAccIsn = lienAccIsn;
	}
	public double getLedgerBal() {
		return ledgerBal;
	}
	public void setLedgerBal(double ledgerBal) {
		this.ledgerBal = ledgerBal;
	}

	

}
