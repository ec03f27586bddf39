package dm.persist.trans;

/**
 * The object <code>TempInwardClearing</code> represents a record in
 * <code>TEMPINWARDCLEARING</code> table of the database and is used
 * by DMPersist.
 */
public class TempInwardClearing extends TempInwardClearingBase {
	public TempInwardClearing() {
	}

	public TempInwardClearing(javax.sql.RowSet rs) {
		super(rs);
	}

	/** To check whether a sub member is selected or not */
	private boolean subMember;
	/** To store chk lf details for this submember */
	private ChequeLeaf[] chequeLeafList;
	/** To keep track of whether check box is clicked or not */
	private String selectCheckBox;
	/** To remit by the user or not */
	private boolean remit;
	/* To store the instrument amt to do passing */
	private double instrumentAmt;
	/** To save particulars for a passed cheque */
	private String particulars;

	{
		// Runs after the superclass constructor and before either constructor body, so both
		// constructors start with these values. The two String getters return "" rather than null
		// until a setter is given null.
		selectCheckBox = "";
		remit = false;
		instrumentAmt = 0.0;
		particulars = "";
	}

	/**
	 * Checks whether the submember has been selected.
	 * 
	 * @return boolean <code>true</code> if submember has been selected;
	 * <code>false</code> otherwise
	 */
	public boolean isSubMember() {
		// False unless setIsSubMember(true) was called; the initializer does not set it.
		return subMember;
	}

	/**
	 * Set the submember's selection status.
	 * 
	 * @param flag
	 */
	public void setIsSubMember(boolean flag) {
		subMember = flag;
	}

	/**
	 * Gets the array of <code>ChequeLeaf</code> instances associated with
	 * the selected submember.
	 * 
	 * @return dm.persist.trans.ChequeLeaf[] A array of ChequeLeaf objects
	 * pertaining to the submember selected.
	 */
	public ChequeLeaf[] getChequeLeafList() {
		// Null until setChequeLeafList is called; the stored array itself is returned, not a copy.
		return chequeLeafList;
	}

	/**
	 * Sets the array of <code>Chequeleaf</code> instances associated with
	 * the selected submember.
	 * 
	 * @param leaf A array of <code>Chequeleaf</code> instances
	 */
	public void setChequeLeafList(ChequeLeaf[] leaf) {
		chequeLeafList = leaf;
	}

	/**
	 * To keep track of whether the checkbox is clicked to pass the cheque
	 * or not.
	 * 
	 * @return String holding the checkbox state
	 */
	public String getSelectCheckBox() {
		return selectCheckBox;
	}

	/**
	 * To change the value of the <code>selectCheckBox</code> member.
	 * 
	 * @param select a String holding the checkbox state
	 */
	public void setSelectCheckBox(String select) {
		// Accepts null, which replaces the "" start value.
		selectCheckBox = select;
	}

	/**
	 * To know whether this submember is a remit member or not.
	 * 
	 * @return boolean
	 */
	public boolean isRemit() {
		return remit;
	}

	/**
	 * To set whether a bank is remit member.
	 * 
	 * @param bool a boolean value
	 */
	public void setIsRemit(boolean bool) {
		remit = bool;
	}

	/**
	 * Gets the amount of the instrument of this submember.
	 * 
	 * @return double the instrument amount.
	 */
	public double getInstrumentAmt() {
		return instrumentAmt;
	}

	/**
	 * Sets the amount of the instrument of this submember.
	 * 
	 * @param amt a double value that is to be set
	 */
	public void setInstrumentAmt(double amt) {
		instrumentAmt = amt;
	}

	/**
	 * Gets the particulars of the instrument of this submember.
	 * 
	 * @return String containing the particulars
	 */
	public String getParticulars() {
		return particulars;
	}

	/**
	 * Sets the particulars of the instrument of this submember.
	 * 
	 * @param particulars A String which is to be set
	 */
	public void setParticulars(String particulars) {
		this.particulars = particulars;
	}

}
