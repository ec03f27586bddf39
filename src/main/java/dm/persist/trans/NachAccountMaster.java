package dm.persist.trans;

/**
 * This is an extension of class NachAccountMasterBase.
 * here normal getter setter for extra fields
 */
public class NachAccountMaster extends NachAccountMasterBase {
	//Please add here normal getter setter for extra fields
	private String bnfcryBankDesc;
	/**
	 * These fields have no DbFieldMap entry in this class. They hold descriptions and process data
	 * kept alongside the base record.
	 */
	private String bnfcryBranchDesc;
	private String city;
	private String rejectReason;
	private long returnProcessNo;
	private String bnfcryModuleDesc;
	private String bnfcrySchemeDesc;
	

	public NachAccountMaster() {
	}

	/**
	 * Builds the base record from the row set. The extra fields below are not set by this
	 * constructor.
	 */
	public NachAccountMaster(javax.sql.RowSet rs) {
		super(rs);
	}
	public String getBnfcryBankDesc() {
		return bnfcryBankDesc;
	}

	public void setBnfcryBankDesc(String bnfcryBankDesc) {
		this.bnfcryBankDesc = bnfcryBankDesc;
	}

	public String getBnfcryBranchDesc() {
		return bnfcryBranchDesc;
	}

	public void setBnfcryBranchDesc(String bnfcryBranchDesc) {
		this.bnfcryBranchDesc = bnfcryBranchDesc;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getRejectReason() {
		return rejectReason;
	}

	public void setRejectReason(String rejectReason) {
		this.rejectReason = rejectReason;
	}

	public long getReturnProcessNo() {
		return returnProcessNo;
	}

	public void setReturnProcessNo(long returnProcessNo) {
		this.returnProcessNo = returnProcessNo;
	}

	public String getBnfcryModuleDesc() {
		return bnfcryModuleDesc;
	}

	public void setBnfcryModuleDesc(String bnfcryModuleDesc) {
		this.bnfcryModuleDesc = bnfcryModuleDesc;
	}

	public String getBnfcrySchemeDesc() {
		return bnfcrySchemeDesc;
	}

	public void setBnfcrySchemeDesc(String bnfcrySchemeDesc) {
		this.bnfcrySchemeDesc = bnfcrySchemeDesc;
	}
	
	//Please add here normal getter setter for extra fields	
}
