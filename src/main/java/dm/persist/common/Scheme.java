/*
 * Adds behaviour and code constants on top of the scheme record held by SchemeBase. The constants
 * are short codes for deposit frequency, scheme type, interest handling, compounding, penal
 * interest and provision. Its methods read inherited getters: isRecurringDeposit classifies the
 * deposit frequency code, two checks test whether the interest and interest provision account
 * references are fully filled in, and getOirintapply turns a flag into a Y or N string. The scheme
 * code and name double as the lookup code and description, and a read time value is kept that only
 * this class's own setter changes.
 */
package dm.persist.common;

import javax.sql.RowSet;

public class Scheme extends SchemeBase implements ISupportLookup {
    /**
     * Private, so only setLastReadTime changes it; it holds whatever the caller stored, with no
     * unit applied here, and starts at 0.
     */
    private long lastReadTime;
    /**
     * The first four filter codes are the distinct powers of two 1, 2, 4 and 8; the later ones are
     * fixed values used as given.
     */
    public static final int FILTER_BY_IMPLEMENTED_FLD = 1;
    public static final int FILTER_BY_COMPOUND_INT_FLD = 2;
    public static final int FILTER_BY_DEACTIVATED_FLD = 4;
    public static final int FILTER_BY_DEPOSIT_OR_INSTALLMENT_FREQ_FLD = 8;
    public static final int FILTER_BY_AGRI_LOAN_FLD = 22;
    public static final int FILTER_BY_AS_AND_WHEN = 50;
    public static final int FILTER_BY_INSTALLMENT_AMOUNT_MODIFY = 100;

    public static final String PROP_DEPOSIT_OR_INSTALLMENT_FREQ_INITIAL = "I";
    public static final String PROP_DEPOSIT_OR_INSTALLMENT_FREQ_MONTHLY = "M";
    public static final String PROP_DEPOSIT_OR_INSTALLMENT_FREQ_QUATERLY = "Q";
    public static final String PROP_DEPOSIT_OR_INSTALLMENT_FREQ_HALF_YEARLY = "H";
    public static final String PROP_DEPOSIT_OR_INSTALLMENT_FREQ_YEARLY = "Y";
    public static final String PROP_INTEREST_AS_AND_WHEN = "A";

    public static final String TL_INSTALLMENT_DATE_ON_END_OF_MONTH = "EOM";
    public static final String TL_INSTALLMENT_DATE_ON_EDITABLE = "EDT";
    public static final String TL_INSTALLMENT_DATE_ON_ACCOUNT_OPEN_DATE = "ACC";
    public static final String REGULAR_SCHEME = "R";
    public static final String LEGAL_SCHEME = "L";
    public static final String INTEREST_SCHEME = "I";
    public static final String COMBINE_SCHEME = "C";

    public static final String INTEREST_HANDLE_METHOD_04 = "04";
    public static final String INTEREST_HANDLE_METHOD_06 = "06";
    public static final String INTEREST_HANDLE_METHOD_07 = "07";
    
    public static final String INTEREST_COMPOUNDING_BASIS_NONE = "N";
    public static final String SAVING_FIXED_TYPE_YES = "Y";
    public static final String INSTALLMENT_ROUNDING_OFF_NONE = "N";
    public static final String CROPLOAN_KISAN_CC = "K";
    public static final String PENAL_INT_ON_PRINCIPAL = "P";
    public static final String PENAL_INT_ON_INTEREST = "I";
    public static final String PENAL_INT_ON_BOTH = "B";
    
	public static final String INTEREST_COMPOUNDING_BASIS_MONTHLY = "M";
	public static final String INTEREST_COMPOUNDING_BASIS_QUATERLY = "Q";
	public static final String INTEREST_COMPOUNDING_BASIS_HALF_YEARLY = "H";
	public static final String INTEREST_COMPOUNDING_BASIS_YEARLY= "Y";

    public static final String PROP_LOAN_TYPE = "D";
    
    public static final String PROVISION_TYPE_NO_PROVISION = "N";
	public static final String PROVISION_TYPE_APPLY_POST = "A";
	public static final String PROVISION_TYPE_UPDATE_PAYABLE = "P";
	public static final String PROVISION_TYPE_BOTH = "B";
    public static final String UPDATE_TD_INT_PAYABLE = "Y";

    public static final String POST_INT_ACCOUNT = "Y";

    public static final String PROVISION_TYPE_DISPLAY  = "D";
    
    public static final String ON_MATURITY = "O"; 
    public static final String INTEREST_POSTING_ON = "E"; 
    
    public static final String INTEREST_CALCULATION_PERIOD = "C";
    /**
     * Constructor for Scheme.
     */
    public Scheme() {
        super();
    }

    /**
     * Constructor for Scheme.
     * @param rs
     */
    public Scheme(RowSet rs) {
        super(rs);
    }
    
    public boolean isRecurringDeposit() {
        String depositFreqType = getDepositOrInstallmentFreq();
        //This is processed as single deposit scheme if deposit freq type is either I-Initial, or EQUAL TO "" or "null"
        if (depositFreqType == null)
            return false;
        // Trimming first lets padded column values such as 'I ' still match the single-deposit
        // tests.
        depositFreqType = depositFreqType.trim();
        // Example: ' q ' trims to 'q', matches none of these tests and gives true; 'Null' gives
        // false because the test ignores case.
        if (depositFreqType.equalsIgnoreCase("I") || depositFreqType.equals("") || depositFreqType.equalsIgnoreCase("null"))
            return false;
        return true;
    }
	
	// Returns true when module, scheme, account number and ISN are all filled in.
	public boolean interestProvisionAccountBlank() {
		// Any null or empty string, or an ISN of 0, yields false; the checks short-circuit in
		// order, so later getters are skipped once one fails.
		if ((getInterestProvisionModule() != null && !getInterestProvisionModule().equals("")) &&
			(getInterestProvisionScheme() != null && !getInterestProvisionScheme().equals("")) &&
			(getInterestProvisionAcctNo() != null && !getInterestProvisionAcctNo().equals(""))  && 
			getInterestProvisionAcctIsn() != 0)
			return true;
		else
			return false;
	}
	
	// Returns true when module, scheme, account number and ISN are all filled in.
	public boolean interestAccountBlank() {
		// Same rule as the provision check, applied to the interest account fields: one null or
		// empty field, or an ISN of 0, gives false.
		if ((getInterestAcctModule() != null && !getInterestAcctModule().equals(""))   && 
			(getInterestAcctScheme() != null && !getInterestAcctScheme().equals(""))   &&
			(getInterestAcctNo() != null && !getInterestAcctNo().equals(""))           && 
			getInterestAcctIsn() != 0)
			return true;
		else
			return false;
	}
	
    public long getLastReadTime() {
        return lastReadTime;
    }

    public void setLastReadTime(long time) {
        lastReadTime = time;
    }
     
    

    /*
     * (non-Javadoc)
     *
     * @see dm.persist.common.ISupportLookup#getLookupCode()
     */
    public String getLookupCode() {
        // The scheme code serves as the lookup key, paired with the scheme name as its
        // description.
        return this.getScheme();
    }

    /*
     * (non-Javadoc)
     *
     * @see dm.persist.common.ISupportLookup#getLookupDesc()
     */
    public String getLookupDesc() {
        return this.getName();
    }
    
    public String getOirintapply(){
  	  // Starts as N so a false flag maps to N; only a true isOirIntApply gives Y.
  	  String oirintapply ="N";
  	  
  	  if (isOirIntApply())
  		  oirintapply ="Y";
  	  
  	  return oirintapply;
  	}

}
