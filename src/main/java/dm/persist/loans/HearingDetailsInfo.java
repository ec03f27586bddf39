/*
 * Bundles a customer account, its warning info and suit-filed records for passing between layers;
 * the methods only read and write these four fields.
 */
package dm.persist.loans;

import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.DMInfo;

public class HearingDetailsInfo extends DMInfo {
	private CustomerAccount custAcct;
	private WarningInfo warningInfo;
	/**
	 * suitFiled holds an array and suitFile holds a single SuitFiled; they are set separately, and
	 * neither is derived from the other.
	 */
	private SuitFiled[] suitFiled;
	private SuitFiled suitFile;

	public SuitFiled getSuitFile() {
		return suitFile;
	}

	public void setSuitFile(SuitFiled suitFile) {
		this.suitFile = suitFile;
	}

	public CustomerAccount getCustAcct() {
		return custAcct;
	}

	public void setCustAcct(CustomerAccount custAcct) {
		this.custAcct = custAcct;
	}

	public SuitFiled[] getSuitFiled() {
		return suitFiled;
	}

	public void setSuitFiled(SuitFiled[] suitFiled) {
		this.suitFiled = suitFiled;
	}

	public WarningInfo getWarningInfo() {
		return warningInfo;
	}

	public void setWarningInfo(WarningInfo warningInfo) {
		this.warningInfo = warningInfo;
	}

}
