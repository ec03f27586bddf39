/*
 * Pairs a CustomerAccount with an array of ChequeBookIssue records. The accessors are named
 * getChequeBookIssue and getCcCust_ rather than after their fields, and both values are stored and
 * returned by reference.
 */
package dm.persist.accounts;

import dm.persist.common.DMInfo;
import dm.persist.trans.ChequeBookIssue;

public class CCAccountInfo extends DMInfo {

	private CustomerAccount customerAccount;
	private ChequeBookIssue[] chequeBookIssues;

	public ChequeBookIssue[] getChequeBookIssue() {
		return chequeBookIssues;
	}

	public void setChequeBookIssue(ChequeBookIssue[] chequeBookIssues) {
		this.chequeBookIssues = chequeBookIssues;
	}

	public CustomerAccount getCcCust_() {
		return customerAccount;
	}

	public void setCcCust_(CustomerAccount customerAccount) {
		this.customerAccount = customerAccount;
	}
}
