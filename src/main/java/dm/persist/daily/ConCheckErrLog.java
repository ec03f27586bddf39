package dm.persist.daily;

import javax.sql.RowSet;

/**
 * Persistable bean for a row of the <code>CONCHECKERRLOG</code> table, with
 * additional non-persisted account details.
 */

public class ConCheckErrLog extends ConCheckErrLogBase {

	/**
	 * These four fields have no entry in the base class field map, so getLogicalFields does not
	 * list them and they have no column mapping.
	 */
	private String defaultCurrencyID;

	private String productType;

	private String acctHolderName;

	/**
	 * Held as a double, like the balance fields of the base class, and 0.0 until set.
	 */
	private double differenceAmt;

	/**
	 * Constructs a Data Base Bean given a <code>javax.sql.RowSet</code>.
	 * 
	 * @param rowSet
	 *            is the RowSet for the row data
	 */

	public ConCheckErrLog(RowSet rowSet) {
		super(rowSet);
	} /* constructor */

	public ConCheckErrLog() {
		super();
	}

	/** defaultCurrencyID property */
	public String getDefaultCurrencyID() {
		return this.defaultCurrencyID;
	} /* method getDefaultCurrencyID */

	/**
	 * sets defaultCurrencyID value to the supplied defaultCurrencyID
	 * 
	 * @param defaultCurrencyID
	 *            value to be set as defaultCurrencyID
	 */
	public void setDefaultCurrencyID(String defaultCurrencyID) {
		this.defaultCurrencyID = defaultCurrencyID;
	} /* method setDefaultCurrencyID */

	/** productType property */
	public String getProductType() {
		return this.productType;
	} /* method getProductType */

	/**
	 * sets productType value to the supplied productType
	 * 
	 * @param productType
	 *            value to be set as productType
	 */
	public void setProductType(String productType) {
		this.productType = productType;
	} /* method setProductType */

	/** acctHolderName property */
	public String getAcctHolderName() {
		return this.acctHolderName;
	} /* method getAcctHolderName */

	/**
	 * sets acctHolderName value to the supplied acctHolderName
	 * 
	 * @param acctHolderName
	 *            value to be set as acctHolderName
	 */
	public void setAcctHolderName(String acctHolderName) {
		this.acctHolderName = acctHolderName;
	} /* method setAcctHolderName */

	/** differenceAmt property */
	public double getDifferenceAmt() {
		return this.differenceAmt;
	} /* method getDifferenceAmt */

	/**
	 * sets differenceAmt value to the supplied differenceAmt
	 * 
	 * @param differenceAmt
	 *            value to be set as differenceAmt
	 */
	public void setDifferenceAmt(double differenceAmt) {
		this.differenceAmt = differenceAmt;
	} /* method setDifferenceAmt */

} /* class ConCheckErrLog */
