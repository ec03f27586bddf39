/*
 * Carries the values for an account update between layers as a DMInfo subclass with plain getters
 * and setters and no logic. It pairs the account being changed with a base account, each with its
 * own module, scheme and account-number description text. It also carries old open date, old
 * interest rate, interest figures and maturity amount, plus a CustomerAccount.
 */
package dm.persist.accounts;

import dm.persist.common.DMInfo;

import java.sql.Date;

public class AccountUpdateInfo extends DMInfo {
	/**
	 * Key of the account the update applies to; baseAcctKey is a separate key with its own set of
	 * base descriptions.
	 */
	private AccountKey	acctKey;
	
	private AccountKey	baseAcctKey;
	private String		moduledesc;
	private String		schemedesc;
	private String		acctNodesc;
	private String		baseModuledesc;
	private String		baseSchemedesc;
	private String		baseAcctNodesc;
	/**
	 * Primitive doubles here start at 0.0, so a value that was never set reads the same as a real
	 * zero.
	 */
	private double		interest;
	/**
	 * Old open date and old interest rate keep the prior values next to any new ones held
	 * elsewhere in this object.
	 */
	private Date oldOpenDate;
	private double oldInterestRate;
	private double interestAmount;
	private String interestLabel;
	private double maturityAmount;
	private CustomerAccount customerAccount; 
	
	
	public void setAcctKey(AccountKey key) {
		acctKey = key;
	}
	public AccountKey getAcctKey() {
		return acctKey;
	}
	public void setModuledesc(String moduledesc) {
		this.moduledesc = moduledesc;
	}
	public String getModuledesc() {
		return moduledesc;
	}

	public void setSchemedesc(String sc) {
		this.schemedesc = sc;
	}
	public String getSchemedesc() {
		return schemedesc;
	}

	/**
	 * Whatever is passed, under the name acctNo, is stored as the account-number description, not
	 * as a key.
	 */
	public void setAcctNodesc(String acctNo) {
		this.acctNodesc = acctNo;
	}
	public String getAcctNodesc() {
		return acctNodesc;
	}
	
	public void setInterest(double interest) {
		this.interest = interest;
	}
	public double getInterest() {
		return interest;
	}
	/**
	 * Returns the customerAccount.
	 * @return CustomerAccount
	 */
	public CustomerAccount getCustomerAccount() {
		return customerAccount;
	}

	/**
	 * Sets the customerAccount.
	 * @param customerAccount The customerAccount to set
	 */
	public void setCustomerAccount(CustomerAccount customerAccount) {
		this.customerAccount = customerAccount;
	}

	/**
	 * Returns the oldInterestRate.
	 * @return double
	 */
	public double getOldInterestRate() {
		return oldInterestRate;
	}

	/**
	 * Sets the oldInterestRate.
	 * @param oldInterestRate The oldInterestRate to set
	 */
	public void setOldInterestRate(double oldInterestRate) {
		this.oldInterestRate = oldInterestRate;
	}

	/**
	 * Returns the oldOpenDate.
	 * @return Date
	 */
	public Date getOldOpenDate() {
		return oldOpenDate;
	}

	/**
	 * Sets the oldOpenDate.
	 * @param oldOpenDate The oldOpenDate to set
	 */
	public void setOldOpenDate(Date oldOpenDate) {
		this.oldOpenDate = oldOpenDate;
	}

	public double getInterestAmount() {
		return interestAmount;
	}

	public void setInterestAmount(double amount) {
		interestAmount = amount;
	}

	public String getInterestLabel() {
		return interestLabel;
	}

	public void setInterestLabel(String string) {
		interestLabel = string;
	}


	public double getMaturityAmount() {
		return maturityAmount;
	}

	public void setMaturityAmount(double d) {
		maturityAmount = d;
	}

	public AccountKey getBaseAcctKey() {
		return baseAcctKey;
	}

	public void setBaseAcctKey(AccountKey key) {
		baseAcctKey = key;
	}

	public String getBaseAcctNodesc() {
		return baseAcctNodesc;
	}

	public String getBaseModuledesc() {
		return baseModuledesc;
	}


	public void setBaseAcctNodesc(String string) {
		baseAcctNodesc = string;
	}

	public void setBaseModuledesc(String string) {
		baseModuledesc = string;
	}

	public String getBaseSchemedesc() {
		return baseSchemedesc;
	}

	public void setBaseSchemedesc(String string) {
		baseSchemedesc = string;
	}

}
