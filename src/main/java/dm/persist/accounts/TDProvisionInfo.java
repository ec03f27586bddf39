/*
 * Carries the settings for one provisioning run on an account: an as-on date, the account key,
 * scheme, module, currency, status, compounding basis and provision type. It also holds text codes
 * and flags named for TDS, interest posting and printing. It is a plain holder. Each setter stores
 * its value unchanged and each getter returns it; nothing is checked, converted or derived.
 */
package dm.persist.accounts;

import dm.persist.common.DMInfo;

import java.sql.Date;

/**
 * Extends DMInfo, so it can be passed wherever that base type is expected; there is no explicit
 * constructor.
 */
public class TDProvisionInfo extends DMInfo {


	private String schemeCurrency;
	/**
	 * This is a java.sql.Date while lastDate below is a String, so code that compares the two must
	 * convert one of them.
	 */
	private Date asOnDate;
	private String printApply;
	/**
	 * These settings are free text, while tdsApplicable and tdsInProvision below are booleans; no
	 * setter limits which text is stored.
	 */
	private String postIntToAcount;
	private String updateIntPayment;
	private String tdsRequired;
	private AccountKey accountKey;
	private boolean tdsApplicable;
	private String savingFixedType;
	private String interestCompoundingBasis;
	private boolean tdsInProvision;
	private String specialStatus;
	
	private String lastDate;

	private String scheme;

	private String module;

    private String accountStatus;

    private String provisionType;

    
	public Date getAsOnDate() {
		return asOnDate;
	}


	public void setAsOnDate(Date asOnDate) {
		this.asOnDate = asOnDate;
	}


	public String getPostIntToAcount() {
		return postIntToAcount;
	}


	public void setPostIntToAcount(String postIntToAcount) {
		this.postIntToAcount = postIntToAcount;
	}


	public String getPrintApply() {
		return printApply;
	}


	public void setPrintApply(String printApply) {
		this.printApply = printApply;
	}


	public String getSchemeCurrency() {
		return schemeCurrency;
	}


	public void setSchemeCurrency(String schemeCurrency) {
		this.schemeCurrency = schemeCurrency;
	}


	public String getTdsRequired() {
		return tdsRequired;
	}


	public void setTdsRequired(String tdsRequired) {
		this.tdsRequired = tdsRequired;
	}


	public String getUpdateIntPayment() {
		return updateIntPayment;
	}


	public void setUpdateIntPayment(String updateIntPayment) {
		this.updateIntPayment = updateIntPayment;
	}


	public AccountKey getAccountKey() {
		return accountKey;
	}


	public void setAccountKey(AccountKey accountKey) {
		this.accountKey = accountKey;
	}


	public boolean isTdsApplicable() {
		return tdsApplicable;
	}


	public void setTdsApplicable(boolean tdsApplicable) {
		this.tdsApplicable = tdsApplicable;
	}


	public String getInterestCompoundingBasis() {
		return interestCompoundingBasis;
	}


	public void setInterestCompoundingBasis(String interestCompoundingBasis) {
		this.interestCompoundingBasis = interestCompoundingBasis;
	}


	public String getSavingFixedType() {
		return savingFixedType;
	}


	public void setSavingFixedType(String savingFixedType) {
		this.savingFixedType = savingFixedType;
	}


	public boolean isTdsInProvision() {
		return tdsInProvision;
	}


	public void setTdsInProvision(boolean tdsInProvision) {
		this.tdsInProvision = tdsInProvision;
	}


	public String getSpecialStatus() {
		return specialStatus;
	}


	public void setSpecialStatus(String specialStatus) {
		this.specialStatus = specialStatus;
	}


	public String getLastDate() {
		return lastDate;
	}


	/**
	 * Stores the text as given; no date parsing or format check happens here.
	 */
	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
		
	}


	public String getScheme() {
		return scheme;
	}


	public void setSchme(String scheme) {
		this.scheme=scheme;
		
	}


	public String getModule() {
		return module;
		
	}


	public void setModule(String module) {
		this.module = module;
		
	}
	
    public String getAccountStatus() {
		return accountStatus;
	}


	public void setAccountStatus(String accountStatus) {
		this.accountStatus = accountStatus;
	}


	public String getProvisionType() {
		return provisionType;
	}


	public void setProvisionType(String provisionType) {
		this.provisionType = provisionType;
	}


}
