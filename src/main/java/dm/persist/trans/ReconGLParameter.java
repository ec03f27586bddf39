/*
 * Lookup entry over a reconciliation GL parameter row: the recon branch serves as the code and a
 * separately set branch name as the description. The extra columns (module, scheme, account number
 * and its name) appear only after setNeedDisplayCol(true). Until then both extra-column methods
 * return null.
 */
package dm.persist.trans;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class ReconGLParameter extends ReconGLParameterBase implements ISupportLookup {

	private String branchName;
	private String acctNoDesc;
	private boolean needDisplayCol;
	
	public ReconGLParameter() {}
	
	/**
	 * Construct from a record set.
	 */
	public ReconGLParameter(RowSet rs) {
	    super(rs);
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getLookupCode() {
		return getReconbranch();
	}

	public String getLookupDesc() {
		return getBranchName();
	}

	public String getAcctNoDesc() {
		return acctNoDesc;
	}

	public void setAcctNoDesc(String acctNoDesc) {
		this.acctNoDesc = acctNoDesc;
	}

	public Object[] getLookupAdditionalDisplay() {
		// Stays null while needDisplayCol is false, its default; the four values line up with the
		// four headers from getAdditionalDataHeaders.
		Object[] data = null;
		if (needDisplayCol()){
		data = new Object[] { getReconmodule(), getReconscheme(), getReconaccountno(), getAcctNoDesc()};
		}
		return data;
		
	}
	

	public String[] getAdditionalDataHeaders() {
		String [] headers = null;
		if (needDisplayCol()){
			headers = new String[] { TextUtil.getLocalizedLabel("module"), TextUtil.getLocalizedLabel("scheme"), TextUtil.getLocalizedLabel("acct.no"), TextUtil.getLocalizedLabel("name")};
		}
		return headers;
		
	}
	
	public void setNeedDisplayCol(boolean needDisplayCol) {
		this.needDisplayCol = needDisplayCol;
	}

	public boolean needDisplayCol() {
		return needDisplayCol;
	}
	



}
