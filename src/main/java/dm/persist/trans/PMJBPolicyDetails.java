/*
 * Policy detail record used as a lookup entry: it inherits the column-mapped fields of the
 * PMJB_POLICYDETAILS table from its base class and adds display-only values that sit outside that
 * mapping. The ISupportLookup methods give the transaction reference as the code and the insurance
 * type as the description. They also give six extra columns whose headers and values line up by
 * position.
 */
package dm.persist.trans;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import java.sql.Date;

import javax.sql.RowSet;

public class PMJBPolicyDetails extends PMJBPolicyDetailsBase implements ISupportLookup {
	
	/**
	 * These fields are not in the base class's field map, so getLogicalFields, getDbColumnFor and
	 * getReverseMapping never report them; they are filled only through their own setters.
	 */
	private String branchDesc;
	private String moduleDesc;
	private String schemeDesc;
	private String accountNoDesc;
	private String nomineeName;
	private long nomineeAge;
	private String nomineeRelation;
	private String appointeeName;
	private long nomineeCode; 
	private String loginBranch;
	private String insuranceCompName;
	private String bcName;
	private int totalNoOfRecords;
	private String userCode;
	private String utrRefNo;
	private Date dateOfBirth;
	private double totalPremiumAmt;
	private long accountIsn;
	
	
	public PMJBPolicyDetails() {}
		
	/**
	 * Construct from a record set.
	 */
	public PMJBPolicyDetails(RowSet rs) {
	    super(rs);
	}

	public String getLookupCode(){
		// The long key becomes its decimal text, so a reference of 1024 gives "1024" and an unset
		// reference gives "0".
		return String.valueOf(getTransRefNo());
	}
	public String getLookupDesc(){
		return getInsuranceType();
	}
	
	public String[]  getAdditionalDataHeaders(){
		// Must keep the same length and order as getLookupAdditionalDisplay, since position i here
		// labels position i there; each label is a key resolved through TextUtil.
		return new String[] {TextUtil.getLocalizedLabel("insurance.co.id"), TextUtil.getLocalizedLabel("total.premium.amount"), TextUtil.getLocalizedLabel("branch"), TextUtil.getLocalizedLabel("module"), TextUtil.getLocalizedLabel("scheme"), TextUtil.getLocalizedLabel("acct.no")};
	}
	public Object[] getLookupAdditionalDisplay(){
		// Position 1 shows the amount paid under the total premium header; String.valueOf turns a
		// double such as 150.0 into "150.0", not a formatted amount, while null text fields pass
		// through as null.
		return new Object[] { getInsuranceCompId(),String.valueOf(getAmountPaid()),getBranch(),getModule(), getScheme(),getAcctNo()};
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

	public String getBranchDesc() {
		return branchDesc;
	}

	public void setBranchDesc(String branchDesc) {
		this.branchDesc = branchDesc;
	}

	public String getNomineeName() {
		return nomineeName;
	}

	public void setNomineeName(String nomineeName) {
		this.nomineeName = nomineeName;
	}

	public long getNomineeAge() {
		return nomineeAge;
	}

	public void setNomineeAge(long nomineeAge) {
		this.nomineeAge = nomineeAge;
	}

	public String getNomineeRelation() {
		return nomineeRelation;
	}

	public void setNomineeRelation(String nomineeRelation) {
		this.nomineeRelation = nomineeRelation;
	}

	public String getAppointeeName() {
		return appointeeName;
	}

	public void setAppointeeName(String appointeeName) {
		this.appointeeName = appointeeName;
	}

	public long getNomineeCode() {
		return nomineeCode;
	}

	public void setNomineeCode(long nomineeCode) {
		this.nomineeCode = nomineeCode;
	}
	public String getLoginBranch() {
		return loginBranch;
	}

	public void setLoginBranch(String loginBranch) {
		this.loginBranch = loginBranch;
	}

	public String getInsuranceCompName() {
		return insuranceCompName;
	}

	public void setInsuranceCompName(String insuranceCompName) {
		this.insuranceCompName = insuranceCompName;
	}

	public String getBcName() {
		return bcName;
	}

	public void setBcName(String bcName) {
		this.bcName = bcName;
	}

	public int getTotalNoOfRecords() {
		return totalNoOfRecords;
	}

	public void setTotalNoOfRecords(int totalNoOfRecords) {
		this.totalNoOfRecords = totalNoOfRecords;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUtrRefNo() {
		return utrRefNo;
	}

	public void setUtrRefNo(String utrRefNo) {
		this.utrRefNo = utrRefNo;
	}

	/**
	 * Returns the dateOfBirth field; both accessors keep this spelling, so callers must use the
	 * names as written.
	 */
	public Date getDateOfBitrh() {
		return dateOfBirth;
	}

	public void setDateOfBitrh(Date dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public double getTotalPremiumAmt() {
		return totalPremiumAmt;
	}

	public void setTotalPremiumAmt(double totalPremiumAmt) {
		this.totalPremiumAmt = totalPremiumAmt;
	}

	public long getAccountIsn() {
		return accountIsn;
	}

	public void setAccountIsn(long accountIsn) {
		this.accountIsn = accountIsn;
	}
	
	
}
