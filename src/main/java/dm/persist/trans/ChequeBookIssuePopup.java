package dm.persist.trans;

import javax.sql.RowSet;

/**
 * Popup version of ChequeBookIssue for lookups.
 *
 */
public class ChequeBookIssuePopup extends ChequeBookIssue {
	
	/**
	 * Off by default, which gives series as the lookup code and no description.
	 */
	private boolean displayCol =false;

	/**
	 * The default no-arg constructor
	 * 
	 */
	public ChequeBookIssuePopup() {
		super();
		
	}

	/**
	 * Constructs the object from a RowSet
	 * 
	 */
	public ChequeBookIssuePopup(RowSet rowSet) {
		super(rowSet);
		
	}
	
	/* (non-Javadoc)
	 * @see dm.persist.common.ISupportLookup#getLookupCode()
	 */
	public String getLookupCode() {
		String code=null;
		// When set, the code and description become the serial range as text, for example "1001"
		// and "1050"; otherwise they are series and null.
		if(needDisplayCol()){
			code=String.valueOf(getSerialNoFrom());
		}
		else{
			code=getSeries();
		}
		return code;
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.ISupportLookup#getLookupDesc()
	 */
	public String getLookupDesc() {
		String desc=null;
		if(needDisplayCol()){
			desc=String.valueOf(getSerialNoTo());
		}
		return desc;
	}
	
	/* (non-Javadoc)
	 * @see dm.persist.common.ISupportLookup#hasAdditionalData()
	 */
	public boolean hasAdditionalData() {
		// Returns false even though getLookupAdditionalDisplay is inherited with five values.
		return false;
	}

	/**
	 * indicate lookup panel to display the serial numbers in the leftmost columns
	 * @param displayCol
	 */
	
	public void setNeedDisplayCol(boolean displayCol) {
		this.displayCol = displayCol;
	}
	
	public boolean needDisplayCol() {
		return displayCol;
	}
	
	
	
	
}
