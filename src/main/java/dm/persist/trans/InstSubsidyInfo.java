package dm.persist.trans;

import dm.persist.common.DMInfo;

/**
 * Plain value holder on DMInfo with no table mapping of its own. The gl-prefixed name fields
 * parallel the module, scheme and holder name fields.
 */
public class InstSubsidyInfo extends DMInfo {

	private String moduleName;
	private String schemeName;
	/**
	 * Both pending totals are primitive doubles. An unset total reads 0.0 and cannot be told apart
	 * from a real zero.
	 */
	private double totPendingAmtforPrd911;
	private double totPendingAmtforPrd912;
	private String acctHolderName;
	private String glAcctHolderName;
	private String glModuleName;
	private String glSchemeName;

	/**
	 * @return Returns the moduleName.
	 */
	public String getModuleName() {
		return moduleName;
	}

	/**
	 * @param moduleName
	 *            The moduleName to set.
	 */
	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	/**
	 * @return Returns the schemeName.
	 */
	public String getSchemeName() {
		return schemeName;
	}

	/**
	 * @param schemeName
	 *            The schemeName to set.
	 */
	public void setSchemeName(String schemeName) {
		this.schemeName = schemeName;
	}

	/**
	 * @return Returns the totPendingAmtforPrd911.
	 */
	public double getTotPendingAmtforPrd911() {
		return totPendingAmtforPrd911;
	}

	/**
	 * @param totPendingAmtforPrd911
	 *            The totPendingAmtforPrd911 to set.
	 */
	public void setTotPendingAmtforPrd911(double totPendingAmtforPrd911) {
		this.totPendingAmtforPrd911 = totPendingAmtforPrd911;
	}

	/**
	 * @return Returns the totPendingAmtforPrd912.
	 */
	public double getTotPendingAmtforPrd912() {
		return totPendingAmtforPrd912;
	}

	/**
	 * @param totPendingAmtforPrd912
	 *            The totPendingAmtforPrd912 to set.
	 */
	public void setTotPendingAmtforPrd912(double totPendingAmtforPrd912) {
		this.totPendingAmtforPrd912 = totPendingAmtforPrd912;
	}

	/**
	 * @return Returns the acctHolderName.
	 */
	public String getAcctHolderName() {
		return acctHolderName;
	}

	/**
	 * @param acctHolderName
	 *            The acctHolderName to set.
	 */
	public void setAcctHolderName(String acctHolderName) {
		this.acctHolderName = acctHolderName;
	}

	public String getGlAcctHolderName() {
		return glAcctHolderName;
	}

	public void setGlAcctHolderName(String glAcctHolderName) {
		this.glAcctHolderName = glAcctHolderName;
	}

	public String getGlModuleName() {
		return glModuleName;
	}

	public void setGlModuleName(String glModuleName) {
		this.glModuleName = glModuleName;
	}

	public String getGlSchemeName() {
		return glSchemeName;
	}

	public void setGlSchemeName(String glSchemeName) {
		this.glSchemeName = glSchemeName;
	}

}
