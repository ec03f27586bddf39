/*
 * Extends the PRODUCTS table object with named code strings and with extra per-object state
 * (account key, expired and overdue flags, description). The getters and setters here only read
 * and write plain fields, with no checks.
 */
package dm.persist.accounts;

import javax.sql.RowSet;

public class AccountProduct extends AccountProductBase {

    public static String TL_NORMAL = "014";
    public static String TL_INSTALLMENT_OVERDUE = "015"; 
    public static String TL_EXPIRED_OVERDUE     = "016"; 
    public static String DL_NORMAL = "001";
    public static String DL_EXCESS = "003";
    public static String DL_OVERDUE = "004";
    public static String DL_ADHOC = "023";
     
    
    public static String DD_NORMAL = "012";
    
    public static String RD_NORMAL = "017";
    public static String RD_PENAL  = "018";
    
    public static String CALC_METHOD_MONTHLY = "M";
    public static String CALC_METHOD_DAILY   = "D";
    
    
    public static final String BELOW_MIN_BAL_WITH_CHQ_BOOK    =  "010";
	public static final String BELOW_MIN_BAL_WITHOUT_CHQ_BOOK = "011";
	public static final String INTEREST_POSTED_FLAG_NO= "N";
    public static final String MONTH_END_BAL = "013";
    
    /**
     * These four fields are not in the base class column map, so getLogicalFields, getDbColumnFor
     * and getReverseMapping never include them.
     */
    private AccountKey acctKey;
    private boolean expired;
    private boolean overDue;
    private String  productDesc;
    
    /**
     * Creates an empty AccountProduct.
     */
    public AccountProduct() {
    }

    /**
     * Creates an AccountProduct from a populated RowSet
     * 
     * @param rs RowSet containing the resultset from the collection process or
     *            as a single fetch
     */
    public AccountProduct(RowSet rs) {
        // Passes the RowSet to the base constructor. The fields declared in this class are not set
        // here and stay null or false until their setters are called.
        super(rs);
    }
    
	/**
	 * Returns null until setAcctkey has been called.
	 */
	public AccountKey getAcctkey() {
		return acctKey;
	}

	/**
	 * Sets the account key of this product.
	 */
	public void setAcctkey(AccountKey acctKey) {
		this.acctKey = acctKey;
	}
    
	public boolean isExpired() {
		return expired;
	}

	public void setExpired(boolean expired) {
		this.expired = expired;
	}

	public boolean isOverDue() {
		return overDue;
	}

	public void setOverDue(boolean overDue) {
		this.overDue = overDue;
	}
    
    public String getProductDesc() {
	        return this.productDesc;
	}

	public void setProductDesc(String productDesc) {
	        this.productDesc=productDesc;
	}

}
