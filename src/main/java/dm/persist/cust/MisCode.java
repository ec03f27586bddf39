package dm.persist.cust;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * This class represents the container for the table MISCODES.
 * Primary key of this table is: Bank, MisCode
 */
public class MisCode extends MisCodeBase implements ISupportLookup {
	/**
	 * Not in MisCodeBase's field map, so it is never read from or written to a column.
	 */
	private MisSubCode[] misSubCodes;
	private boolean optional = false;

	public static final int ACCOUNT_MISCODE = 0;
	public static final int CUSTOMER_MISCODE = 1;
	/**
	 * Identifies whether MisRelation exists for a MisCode or not
	 */
	private boolean hasMisRelation = false;
	/**
	 * The values 0, 1 and 2 are the codes accepted by compareApplicableFor.
	 */
	public static final int CUST_AND_ACCT_MISCODE = 2;
	// Property constant for ApplicableFor field
	public static final String PROP_APPLICABLE_FOR_CUST = "C";
	public static final String PROP_APPLICABLE_FOR_BOTH = "B";
	/**
	 * Shares the value "B" with PROP_APPLICABLE_FOR_BOTH but applies to the MisGrouping field.
	 */
	public static final String PROP_MIS_GROUPING_BOTH = "B";
	public static final String PROP_APPLICABLE_FOR_ACCT = "A";

 	public MisCode () {
	}

    public MisCode (RowSet p_rs) {
		super(p_rs);
	}


    public MisSubCode[] getMisSubCode() {
		return misSubCodes;
	}

	public void setMisSubCode(MisSubCode[] p_misSubCodes) {
		this.misSubCodes = p_misSubCodes;
	}

	public boolean isOptional() {
		return optional;
	}

	public void setOptional(boolean p_optional) {
		optional = p_optional;
	}

    /**
     * Method takes MisCode.applicableFor and compares it to the code sent by
     * application, and determines as boolean.
     * @param p_miscodeApplicableFor applicableFor value of the MisCode
     * @param p_applicableFor one of ACCOUNT_MISCODE, CUSTOMER_MISCODE, CUST_AND_ACCT_MISCODE
     * @return true if the values match, false otherwise or when the value is null
     */
    public static boolean compareApplicableFor(String p_miscodeApplicableFor, int p_applicableFor) {

        // A null value never matches any code.
        if(p_miscodeApplicableFor == null)  return false;

        // Surrounding spaces and case are ignored, e.g. " a " matches ACCOUNT_MISCODE. A value of
        // "B" matches only CUST_AND_ACCT_MISCODE, not ACCOUNT_MISCODE or CUSTOMER_MISCODE.
        String miscodeApplicableFor = p_miscodeApplicableFor.trim();
        switch(p_applicableFor) {
            case ACCOUNT_MISCODE:
                return miscodeApplicableFor.equalsIgnoreCase(PROP_APPLICABLE_FOR_ACCT);
            case CUSTOMER_MISCODE:
                return miscodeApplicableFor.equalsIgnoreCase(PROP_APPLICABLE_FOR_CUST);
            case CUST_AND_ACCT_MISCODE:
                return miscodeApplicableFor.equalsIgnoreCase(PROP_APPLICABLE_FOR_BOTH);
            default:
                return false;
        }
    }


    public String getLookupCode() {
        return getMisCode();
    }

    public String getLookupDesc() {
        return getDesc();
    }

	/**
	 * @return Returns the hasMisRelation.
	 */
	public boolean hasMisRelation() {
		return hasMisRelation;
	}

	/**
	 * @param hasMisRelation The hasMisRelation to set.
	 */
	public void setHasMisRelation(boolean hasMisRelation) {
		this.hasMisRelation = hasMisRelation;
	}

}
