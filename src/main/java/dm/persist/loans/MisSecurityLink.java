package dm.persist.loans;

import javax.sql.RowSet;

/**
 * These description fields are not in the base class field map. They do not appear in
 * getLogicalFields or in any column mapping.
 */
public class MisSecurityLink extends MisSecurityLinkBase{

	//********************* START : Constructor ****************************//

	public MisSecurityLink(){}

	public MisSecurityLink(RowSet rs) {
		super(rs);
	}

	//********************* END : Constructor ****************************//

	//********************* START : Custom Fields ****************************//
	private String misCodeDesc;
	private String misSubCodeDesc;
	private String secCodeDesc;
	
	//********************* END : Custom Fields ****************************//

	//********************** START : Getter and Setters ********************//

	/**
	 * Gets  the misCodeDesc
	 * @return Returns a String
	 */
	public String getMisCodeDesc() {
		return misCodeDesc;
	}
	/**
	 * Sets  the misCodeDesc
	 * @param misCodeDesc The misCodeDesc to set
	 */
	public void setMisCodeDesc(String misCodeDesc) {
		this.misCodeDesc = misCodeDesc;
	}

	/**
	 * Gets  the misSubCodeDesc
	 * @return Returns a String
	 */
	public String getMisSubCodeDesc() {
		return misSubCodeDesc;
	}
	/**
	 * Sets  the misSubCodeDesc
	 * @param misSubCodeDesc The misSubCodeDesc to set
	 */
	public void setMisSubCodeDesc(String misSubCodeDesc) {
		this.misSubCodeDesc = misSubCodeDesc;
	}

	/**
	 * Gets  the secCodeDesc
	 * @return Returns a String
	 */
	public String getSecCodeDesc() {
		return secCodeDesc;
	}
	/**
	 * Sets  the secCodeDesc
	 * @param secCodeDesc The secCodeDesc to set
	 */
	public void setSecCodeDesc(String secCodeDesc) {
		this.secCodeDesc = secCodeDesc;
	}

	
	//********************** END : Getter and Setters ********************//
}
