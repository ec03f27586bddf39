/*
 * Holds interest-rate data as a DMInfo: per-account LoanAcctIntRate entries, scheme-level
 * SchemeInterestRates and interest code descriptions. Each array is stored and returned by
 * reference, with no copying or checks.
 */
package dm.persist.accounts;

import dm.persist.common.DMInfo;
import dm.persist.common.SchemeInterestRates;

public class InterestRateInfo extends DMInfo {	
	private LoanAcctIntRate[] advAcctIntRates;
	private SchemeInterestRates[] schIntRates;
	private String[] interestCodeDesc;
	
	public LoanAcctIntRate[] getAdvAcctIntRates() {
		return advAcctIntRates;
	}
	public void setAdvAcctIntRates(LoanAcctIntRate[] advAcctIntRates) {
		this.advAcctIntRates = advAcctIntRates;
	}
	public SchemeInterestRates[] getSchIntRates() {
		return schIntRates;
	}
	public void setSchIntRates(SchemeInterestRates[] schIntRates) {
		this.schIntRates = schIntRates;
	}
	
	public String[] getInterestCodeDesc() {
		return interestCodeDesc;
	}
	public void setInterestCodeDesc(String[] interestCodeDesc) {
		this.interestCodeDesc = interestCodeDesc;
	}	
	
}
