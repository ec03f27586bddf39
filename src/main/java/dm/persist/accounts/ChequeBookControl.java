package dm.persist.accounts;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * This is the concrete class that is required to be used for using
 * a mapping to the table ChequeBookControl.
 */
public class ChequeBookControl extends ChequeBookControlBase
	implements ISupportLookup
{
	
	
	/**
	 * Description fields for display. They have no entry in the base field map, so the mapping
	 * never reads or writes them as columns.
	 */
	private String moduleDesc;
	private String schemeDesc;
	private String glModuleDesc;
	private String glSchemeDesc;
	private String glAcctDesc;	
	private String instrumentTypeDesc;
	

	
	/**
	 * Constructor
	 */
	public ChequeBookControl()
	{
		super();
	}

	/**
	 * Constructor with RowSet
	 * @param rs the RowSet with data to be initialized
	 */
	public ChequeBookControl(RowSet rs)
	{
		super(rs);
	}

	/**
	 * The lookup code is the leaves-per-book count as text, e.g. 25 becomes "25". An unset count
	 * gives "0".
	 */
	public String getLookupCode() {
		return String.valueOf(getLeavesPerBook());
	}

	/**
	 * No description is supplied for this lookup.
	 */
	public String getLookupDesc() {
		return null;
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
	 * @return Returns the glAcctDesc.
	 */
	public String getGlAcctDesc() {
		return glAcctDesc;
	}

	/**
	 * @param glAcctDesc The glAcctDesc to set.
	 */
	public void setGlAcctDesc(String glAcctDesc) {
		this.glAcctDesc = glAcctDesc;
	}

	/**
	 * @return Returns the instrumentTypeDesc.
	 */
	public String getInstrumentTypeDesc() {
		return instrumentTypeDesc;
	}

	/**
	 * @param instrumentTypeDesc The instrumentTypeDesc to set.
	 */
	public void setInstrumentTypeDesc(String instrumentTypeDesc) {
		this.instrumentTypeDesc = instrumentTypeDesc;
	}


	/**
	 * @return Returns the glModuleDesc.
	 */
	public String getGlModuleDesc() {
		return glModuleDesc;
	}
	/**
	 * @param glModuleDesc The glModuleDesc to set.
	 */
	public void setGlModuleDesc(String glModuleDesc) {
		this.glModuleDesc = glModuleDesc;
	}
	/**
	 * @return Returns the glSchemeDesc.
	 */
	public String getGlSchemeDesc() {
		return glSchemeDesc;
	}
	/**
	 * @param glSchemeDesc The glSchemeDesc to set.
	 */
	public void setGlSchemeDesc(String glSchemeDesc) {
		this.glSchemeDesc = glSchemeDesc;
	}

}
