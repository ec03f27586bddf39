/*
 * Adds the lookup contract on top of the persisted insurance company fields. The company id serves
 * as the lookup code and the insurance type as its description, while the company name and total
 * amount fill two extra display columns. The six description fields here are absent from the base
 * class's field table, so getLogicalFields does not return them.
 */
package dm.persist.trans;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class InsuranceCompany extends InsuranceCompanyBase implements ISupportLookup
{
	public InsuranceCompany() {}
	public InsuranceCompany(RowSet rowset) { super(rowset); }

	public String getLookupCode()
	{
		// String.valueOf on the String id yields "null" rather than failing when the id is unset.
		return String.valueOf(getInsuranceCompId());
	}
	
	public String getLookupDesc()
	{
		return getInsuranceType();
	}

	/**
	 * Headers line up by position with getLookupAdditionalDisplay: the company name first, then
	 * the total amount.
	 */
	public String[] getAdditionalDataHeaders()
	{
		return new String[] {TextUtil.getLocalizedLabel("insurance.co.name"), TextUtil.getLocalizedLabel("total.premium.amount")};
	}
	
	public Object[] getLookupAdditionalDisplay()
	{
		// The double total becomes text, e.g. 1500 gives "1500.0".
		return new Object[] {getInsuranceCompName(), String.valueOf(getTotalAmt())};
	}
	
	public String getModuleDesc() {
		return moduleDesc;
	}

	public void setModuleDesc(String moduleDesc) {
		this.moduleDesc = moduleDesc;
	}

	public String getSchemeDesc() {
		return schemeDesc;
	}

	public void setSchemeDesc(String schemeDesc) {
		this.schemeDesc = schemeDesc;
	}

	public String getAccountNoDesc() {
		return accountNoDesc;
	}

	public void setAccountNoDesc(String accountNoDesc) {
		this.accountNoDesc = accountNoDesc;
	}

	public String getBankModuleDesc() {
		return bankModuleDesc;
	}

	public void setBankModuleDesc(String bankModuleDesc) {
		this.bankModuleDesc = bankModuleDesc;
	}

	public String getBankSchemeDesc() {
		return bankSchemeDesc;
	}

	public void setBankSchemeDesc(String bankSchemeDesc) {
		this.bankSchemeDesc = bankSchemeDesc;
	}

	public String getBankAcctNoDesc() {
		return bankAcctNoDesc;
	}

	public void setBankAcctNoDesc(String bankAcctNoDesc) {
		this.bankAcctNoDesc = bankAcctNoDesc;
	}
	
	private String moduleDesc;

	private String schemeDesc;

	private String accountNoDesc;

	private String bankModuleDesc;

	private String bankSchemeDesc;

	private String bankAcctNoDesc;

}
