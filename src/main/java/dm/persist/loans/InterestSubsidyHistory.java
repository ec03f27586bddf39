package dm.persist.loans;

import javax.sql.RowSet;

/**
 * creditAmt and productDesc are not registered in the base field map, so they are not among
 * getLogicalFields.
 */
public class InterestSubsidyHistory extends InterestSubsidyHistoryBase  {
  
	private double creditAmt;
	/**
	 * This name has no entry in the base field map, so getDbColumnFor has no column for it.
	 */
	public static final String PROP_CREDIT_AMOUNT="CreditAmt";
	private String productDesc;
	public static final String INTEREST_STATUS_PENDING = "P";
    	
	public InterestSubsidyHistory() {
    }
  
	public InterestSubsidyHistory(RowSet rs) {
		super(rs);
	}
	
  	/**
     * Returns the value of creditAmt
     */
	public double getCreditAmt() {
	        return creditAmt;
	}

   	/**
     * Sets the value of creditAmt
     * @param creditAmt The value to assign creditAmt
     */	
	public void setCreditAmt(double creditAmt) {
	        this.creditAmt = creditAmt;
	}
	
	/**
     * Returns the value of productDesc
     */
	public String getProductDesc() {
	        return productDesc;
	}

   	/**
     * Sets the value of productDesc
     * @param productDesc The value to assign productDesc
     */	
	public void setProductDesc(String productDesc) {
	        this.productDesc = productDesc;
	}

}
