package dm.persist.trans;

import javax.sql.RowSet;

/**
 * Adds module, scheme, GL and constitution descriptions to the BCTTMASTER row. These fields have
 * no entry in the column mapping of BcttBase, so they are carried with the object but are never
 * mapped to columns.
 */
public class Bctt extends BcttBase {
    private String moduleDesc;
	private String schemeDesc;
	private String glDesc;
	private String constitutionDesc;
    
    public Bctt() {
        super();
    }

    /**
     * The row values are loaded by the superclass constructor. The description fields stay null
     * until a setter fills them.
     */
    public Bctt(RowSet rs) {
        super(rs);
    }

    public String getGlDesc() {
        return glDesc;
    }

    public void setGlDesc(String glDesc) {
        this.glDesc = glDesc;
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
	 * @return Returns the constitutionDesc.
	 */
	public String getConstitutionDesc() {
		return constitutionDesc;
	}
	/**
	 * @param constitutionDesc The constitutionDesc to set.
	 */
	public void setConstitutionDesc(String constitutionDesc) {
		this.constitutionDesc = constitutionDesc;
	}
    
}
