/*
 * Holds account selection parameters: bank, branch, module, scheme, customer name and id, status,
 * a process-for-maturity choice and three long counters. Each value is a plain field with a getter
 * and setter and no checks, so callers read back exactly what they stored.
 */
package dm.persist.accounts;

import dm.persist.common.DMInfo;

/** <p>This class represents the business object 'PopAccountParam'.  </p>*/

public class PopAccountParam  extends DMInfo {

	
	/**
	 * Exposed as BankCode through getBankCode and setBankCode despite the field name, so bean
	 * tools see the property BankCode; branchCode3 likewise appears as BranchCode.
	 */
	private String bankCode2;

	private String branchCode3;

	private String moduleName;

	private String schemeName;

	private String custName;

	private String status;

	private String custId;
	
	/**
	 * The three long fields default to 0 when not set, so a zero here cannot be told apart from an
	 * unset value.
	 */
	private long noOfRecords;
	
	private long startNo;

	private long endNo;
	/**
	 * Process For Maturity selection.
	 */
	private String processForMaturity;
	

public PopAccountParam() {
}


	public String getBankCode() {
		return bankCode2;
	}

	
	public String getBranchCode() {
		return branchCode3;
	}

	
	public String getModuleName() {
		return moduleName;
	}


	
	public String getSchemeName() {
		return schemeName;
	}

	
	public String getCustName() {
		return custName;
	}

	
	public String getStatus() {
		return status;
	}

	
	public String getCustId() {
		return custId;
	}

	
	public long getNoOfRecords() {
		return noOfRecords;
	}

	public long getStartNo() {
		return startNo;
	}

	public void setBankCode(String bankCode2) {
		this.bankCode2 = bankCode2;
	}

	
	public void setBranchCode(String branchCode3) {
		this.branchCode3 = branchCode3;
	}

	
	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}


	
	public void setSchemeName(String schemeName) {
		this.schemeName = schemeName;
	}

	
	public void setCustName(String custName) {
		this.custName = custName;
	}

	
	public void setStatus(String status) {
		this.status = status;
	}

	
	public void setCustId(String custId) {
		this.custId = custId;
	}

	
	public void setNoOfRecords(long noOfRecords) {
		this.noOfRecords = noOfRecords;
	}
	
	public void setStartNo(long startNo) {
		this.startNo = startNo;
	}

	public long getEndNo() {
		return endNo;
	}

	public void setEndNo(long endNo) {
		this.endNo = endNo;
	}
	/**
	 * Sets whether the user has selected Process for Maturity.
	 */
	public void setProcessForMaturity(String processForMaturity) {
		// Stored as given: the choice travels as text, not as a boolean, so callers must agree on
		// the strings they pass.
		this.processForMaturity = processForMaturity;
	}
	/**
	 * Returns whether the user has selected Process for Maturity.
	 */

	public String getProcessForMaturity() {
		return processForMaturity;
	}
}
