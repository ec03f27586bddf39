package dm.persist.common;

import javax.sql.RowSet;

/**
 * Adds display descriptions, rate type, product type and rate code to the interest-rate row from
 * SchemeInterestRatesBase.
 */
public class SchemeInterestRates extends SchemeInterestRatesBase  implements IInterestRate{

	private String interestDesc;
	private String rateType;
	private String moduleDesc;
	private String schemeDesc;
	private String categoryDesc;
	private String baseDesc;
    private String prodType;
    private String rateCode;
	/**
	 * Floating is "L" and fixed is "X", not the first letter of each word, so compare against
	 * these constants rather than literals.
	 */
	public static final String PROP_RATE_TYPE_FLOATING = "L";
	public static final String PROP_RATE_TYPE_FIXED = "X";	
	/**
	 * Compared as text, so the leading zero matters: "20" does not equal it. The field is static
	 * but not final, so an assignment anywhere changes it for every reader.
	 */
	public static String BILL_INTEREST_CODE = "020";
	
    /**
     * Constructor for SchemeInterestRates.
     */
    public SchemeInterestRates() {
        super();
    }

    /**
     * Constructor for SchemeInterestRates.
     * @param rs
     */
    public SchemeInterestRates(RowSet rs) {
        super(rs);
    }


	/**
	 * @return Returns the baseDesc.
	 */
	public String getBaseDesc() {
		return baseDesc;
	}
	/**
	 * @param baseDesc The baseDesc to set.
	 */
	public void setBaseDesc(String baseDesc) {
		this.baseDesc = baseDesc;
	}
	/**
	 * @return Returns the categoryDesc.
	 */
	public String getCategoryDesc() {
		return categoryDesc;
	}
	/**
	 * @param categoryDesc The categoryDesc to set.
	 */
	public void setCategoryDesc(String categoryDesc) {
		this.categoryDesc = categoryDesc;
	}
	/**
	 * @return Returns the interestDesc.
	 */
	public String getInterestDesc() {
		return interestDesc;
	}
	/**
	 * @param interestDesc The interestDesc to set.
	 */
	public void setInterestDesc(String interestDesc) {
		this.interestDesc = interestDesc;
	}
	/**
	 * @return Returns the moduleDesc.
	 */
	public String getModuleDesc() {
		return moduleDesc;
	}
	/**
	 * @param moduleDesc The moduleDesc to set.
	 */
	public void setModuleDesc(String moduleDesc) {
		this.moduleDesc = moduleDesc;
	}
	/**
	 * @return Returns the schemeDesc.
	 */
	public String getSchemeDesc() {
		return schemeDesc;
	}
	/**
	 * @param schemeDesc The schemeDesc to set.
	 */
	public void setSchemeDesc(String schemeDesc) {
		this.schemeDesc = schemeDesc;
	}
	/**
	 * @return Returns the rateType.
	 */
	public String getRateType() {
		return rateType;
	}
	/**
	 * @param rateType The rateType to set.
	 */
	public void setRateType(String rateType) {
		this.rateType = rateType;
	}
	/**
	 * @return Returns the prodType.
	 */
	public String getProdType() {
		return prodType;
	}
	/**
	 * @param prodType The prodType to set.
	 */
	public void setProdType(String prodType) {
		this.prodType = prodType;
	}

    /**
     * @return Returns the rateCode.
     */
    public String getRateCode() {
        return rateCode;
    }
    /**
     * @param rateCode The rateCode to set.
     */
    public void setRateCode(String rateCode) {
        this.rateCode = rateCode;
    }
}
