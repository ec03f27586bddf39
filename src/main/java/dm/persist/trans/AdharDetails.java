/*
 * Extends AdharDetailsBase with three single-letter status codes and four description strings held
 * only on the object, read and written through plain accessors.
 */
package dm.persist.trans;

import javax.sql.RowSet;

public class AdharDetails extends AdharDetailsBase {
	
	public static final String ADHAR_STATUS_DISABLE = "D";
	/**
	 * The enable status is "I", not "E".
	 */
	public static final String ADHAR_STATUS_ENABLE = "I";
	public static final String ADHAR_STATUS_REJECTED = "R";
	
	public AdharDetails() {
		super();
	}

	public AdharDetails(RowSet inRS) {
		super(inRS);
	}
	
	private String branchDesc;
	private String moduleDesc;
	private String schemeDesc;
	private String acctNoDesc;
	
	public String getBranchDesc() {
		return branchDesc;
	}

	public void setBranchDesc(String branchDesc) {
		this.branchDesc = branchDesc;
	}

	public String getModuleDesc() {
		return moduleDesc;
	}

	/**
	 * The only setter for moduleDesc carries a trailing underscore, so callers must use
	 * setModuleDesc_.
	 */
	public void setModuleDesc_(String moduleDesc) {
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
	
	

}
