/*
 * Extends InRemRegisterBase with extra values kept only on this class: several description
 * strings, a paid-by branch and three boolean flags, each with a plain getter and setter. For
 * ISupportLookup it offers the branch as the code and the register serial number as text. It also
 * supplies four extra display values, whose localized headers are built in matching positions. It
 * defines the one-letter codes for instrument and reconciliation status.
 */
package dm.persist.remit;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class InRemRegister extends InRemRegisterBase implements ISupportLookup
{	
	/**
	 * Relies on the implicit no-argument superclass constructor.
	 */
	public InRemRegister() {}
    
    public InRemRegister(RowSet rs) {
        super(rs);
    }
    /**
     * Instrument and reconciliation statuses share the codes E and A; only reconciliation has a
     * reject code, N.
     */
    public static final String INSTRUMENT_STATUS_ENTERED = "E";
    public static final String INSTRUMENT_STATUS_AUTHORISED = "A";
    
    public static final String RECONCILLIATION_STATUS_ENTERED = "E";
    public static final String RECONCILLIATION_STATUS_AUTHORISED = "A";
    public static final String RECONCILLIATION_STATUS_REJECT = "N";
	//	Paid By Branch
	private String paidByBranch;
	//	Paid By Branch Description
	private String paidByBranchDesc;
	//	Mode Entry
	private boolean isModeEntry;
    //IBR Branch
    private String ibrBranch;
    //Short Description
    private String shortDescription;
    //Bank Description
    private String bankFromDesc;
	//Country Desc
	private String countryDesc;
    //State Desc
    private String stateDesc;
    //Acct no desc
    private String acctNoDesc;
    
    //Aims Entry
    private boolean isAimsEntry;
	//Authorised
	private boolean isAuth;
    public boolean IsModeEntry() {
		return isModeEntry;
	}
	public void setIsModeEntry(boolean isModeEntry) {
		this.isModeEntry = isModeEntry;
	}

	private String branchFromDesc;


	public String getBranchFromDesc() {
		return branchFromDesc;
	}
	public void setBranchFromDesc(String branchFromDesc) {
		this.branchFromDesc = branchFromDesc;
	}
	
	public String getPaidByBranch() {
		return paidByBranch;
	}
	public void setPaidByBranch(String paidByBranch) {
		this.paidByBranch = paidByBranch;
	}
	
	public String getPaidByBranchDesc() {
		return paidByBranchDesc;
	}
	public void setPaidByBranchDesc(String paidByBranchDesc) {
		this.paidByBranchDesc = paidByBranchDesc;
	}

	public String getLookupCode() {
		// getBranch comes from the superclass; its value is what a lookup shows as the code.
		return getBranch();
	}

	public String getLookupDesc() {
		// String.valueOf converts the serial number to text, so a number such as 42 shows as 42.
		return String.valueOf(getRegisterSerialNo());
	}

	public Object[] getLookupAdditionalDisplay() {
		// getAdditionalDataHeaders names these same four values in the same positions, so
		// reordering one array means reordering the other.
		Object o[] = new Object[4];
		o[0] = String.valueOf(getInstrumentSeries());
		o[1] = String.valueOf(getInstrumentNo());
		// String.valueOf gives the value's default text form, with no date formatting applied.
		o[2] = String.valueOf(getDateOfIssue());
		o[3] = String.valueOf(getInstrumentAmount());
		return o ;
	}
    
    public String[] getAdditionalDataHeaders() {
        String s[] = new String[4];
        // Each header is resolved by key through TextUtil, so the shown text depends on the keys
        // instrument.series, instrument.no, date.issue and instrument.amt rather than on fixed
        // strings.
        s[0] = TextUtil.getLocalizedLabel("instrument.series");
        s[1] = TextUtil.getLocalizedLabel("instrument.no");
        s[2] = TextUtil.getLocalizedLabel("date.issue");
        s[3] = TextUtil.getLocalizedLabel("instrument.amt");
        return s;
    }
    
    
    public String getIbrBranch(){
        return this.ibrBranch;
    }
    
    public void setIbrBranch(String ibrBranch){
        this.ibrBranch = ibrBranch;
    }
    
    public String getShortDescription(){
        return this.shortDescription;
    }
    
    public void setShortDescription(String shortDescription){
        this.shortDescription = shortDescription;
    }
    
    public String getBankFromDesc(){
        return this.bankFromDesc;
    }
    
    public void setBankFromDesc(String bankFromDesc){
        this.bankFromDesc = bankFromDesc;
    }
	
	public String getCountryDesc() {
		return this.countryDesc;
	}

	
    //setters for "Country Desc"
	public void setCountryDesc(String countryDesc) {
		this.countryDesc = countryDesc;
	}

    public String getStateDesc() {
        return this.stateDesc;
    }

    //setters for "state Desc"
    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }
    
    public String getAcctNoDesc() {
        return this.acctNoDesc;
    }

    //setters for "acctno Desc"
    public void setAcctNoDesc(String acctNoDesc) {
        this.acctNoDesc = acctNoDesc;
    }
	/**
	 * Same capitalised form as IsModeEntry; the flag is false until setIsAimsEntry changes it.
	 */
	public boolean IsAimsEntry() {
		return isAimsEntry;
	}
	public void setIsAimsEntry(boolean isAimsEntry) {
		this.isAimsEntry = isAimsEntry;
	}
	/**
	 * False for a new object; only setIsAuth changes it.
	 */
	public boolean IsAuth() {
		return isAuth;
	}
	public void setIsAuth(boolean isAuth) {
		this.isAuth = isAuth;
	}
    
}
