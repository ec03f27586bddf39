/*
 * Adds description fields for branch, transaction, remote branch, module, scheme and account
 * number to BranchWiseGLBase, plus one public transaction-name constant. None of these fields are
 * in the base's field map, so its mapping methods give them no column; they are reached only
 * through their own getters and setters.
 */
package dm.persist.accounts;

import javax.sql.RowSet;

public class BranchWiseGL extends BranchWiseGLBase {
	
	private String branchDesc;
	private String transactionDesc;
	private String remoteBranchDesc;
	private String moduleDesc;
	private String schemeDesc;
	private String acctNoDesc;
	public static final String TXN_NAME_SERVICE_BRANCH = "SERVICEBRANCH";

    public BranchWiseGL() {
        super();
    } 
    public BranchWiseGL(RowSet rs) { 
        super(rs);
    }
	public String getBranchDesc() {
		return branchDesc;
	}
	public void setBranchDesc(String branchDesc) {
		this.branchDesc = branchDesc;
	}
	public String getRemoteBranchDesc() {
		return remoteBranchDesc;
	}
	public void setRemoteBranchDesc(String remoteBranchDesc) {
		this.remoteBranchDesc = remoteBranchDesc;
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
	public String getAcctNoDesc() {
		return acctNoDesc;
	}
	public void setAcctNoDesc(String acctNoDesc) {
		this.acctNoDesc = acctNoDesc;
	}
	public String getTransactionDesc() {
		return transactionDesc;
	}
	public void setTransactionDesc(String transactionDesc) {
		this.transactionDesc = transactionDesc;
	}
}
