package dm.persist.loans;

import javax.sql.RowSet;

// ===============================================================
// AgriLoanLandDetail table
// ===============================================================
/**
 * The information regarding land to be used for crop production for which
 * AgriLoan is required.
 */
public class AgriLoanLandDetail extends AgriLoanLandDetailBase {

	/**
	 * A string representing the name of a village where the land is present.
	 */
	private String villageName;

	/**
	 * A string representing the name of a taluka where the land is present.
	 */
	private String talukaName;
 
	/**
	 * A string representing the type of land.
	 */
	private String landTypeName;
	
	/**
	 * A long number representing the code of taluka where the land is present.
	 */
	private long talukaCode;

	/**
	 * Leaves the four properties declared in this class unset: the names are null and talukaCode
	 * is 0.
	 */
	public AgriLoanLandDetail() {
	}

	/**
	 * Creates a new instance of class AgriLoanLandDetail using data in the
	 * specified RowSet. Creates a new instance of the persistent object. This
	 * constructor is intended to be used in conjunction with a RowSet object
	 * that allows retrieval of values by column names.
	 * 
	 * @param rowSet
	 *            The RowSet object containing the data for this persistent
	 *            object.
	 */
	public AgriLoanLandDetail(RowSet rowSet) {
		// This constructor itself reads nothing from the row. Any of the four properties declared
		// here that the base does not fill stay null or 0, so they must be set separately.
		super(rowSet);
	}

	public String getLandTypeName() {
		return landTypeName;
	}

	public void setLandTypeName(String landTypeName) {
		this.landTypeName = landTypeName;
	}


	public String getTalukaName() {
		return talukaName;
	}

	public void setTalukaName(String talukaName) {
		this.talukaName = talukaName;
	}

	public String getVillageName() {
		return villageName;
	}

	public void setVillageName(String villageName) {
		this.villageName = villageName;
	}

	public long getTalukaCode() {
		return talukaCode;
	}

	public void setTalukaCode(long talukaCode) {
		this.talukaCode = talukaCode;
	}

}
