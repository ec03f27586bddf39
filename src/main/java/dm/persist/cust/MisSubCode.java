package dm.persist.cust;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * Adds selection state, an action code and an MIS code description, none of which are in the base
 * field mappings.
 */
public class MisSubCode extends MisSubCodeBase implements ISupportLookup {
	private boolean selected; 
	private int action = 0;
	private String misCodeDesc;
		
	
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Constructor 
	 */
	public MisSubCode (RowSet rs)
	{
		super(rs);
	}
	/**
	 * Constructor : Also calls super 
	 */
	public MisSubCode() {
		super();
	}

	/**
	 * Get the action.
	 * @return action
	 */
	public int getAction() {
		return action;
	}

	/**
	 * Set the action.
	 * @param action The action to set
	 */
	public void setAction(int action) {
		this.action = action;
	}
	
		
	/**
	 * Bank, MisCode and SubCode are compared ignoring case, and Desc is ignored. These fields must
	 * be non-null on this object. This overloads equals(Object) rather than overriding it.
	 */
	public boolean equals(MisSubCode other){
		if (this.getMisCode().equalsIgnoreCase(other.getMisCode()) &&
			this.getBank().equalsIgnoreCase(other.getBank()) &&
			this.getSubCode().equalsIgnoreCase(other.getSubCode())){
			return true;
		}
		return false;
	}
	
	
	/**
	 * @see dm.persist.common.ISupportLookup#getLookupCode()
	 */
	public String getLookupCode() {
		return getSubCode();
	}

	/**
	 * @see dm.persist.common.ISupportLookup#getLookupDesc()
	 */
	public String getLookupDesc() {
		return getDesc();
	}
	/**
	 * @return Returns the misCodeDesc.
	 */
	public String getMisCodeDesc() {
		return misCodeDesc;
	}
	/**
	 * @param misCodeDesc The misCodeDesc to set.
	 */
	public void setMisCodeDesc(String misCodeDesc) {
		this.misCodeDesc = misCodeDesc;
	}
}
