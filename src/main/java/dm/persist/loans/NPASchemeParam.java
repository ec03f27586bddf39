/*
 * Presents a scheme parameter row as a lookup entry, with the scheme as the code and desc_ as the
 * description, and adds public desc_ and branch_ fields on top of NPASchemeParamBase.
 */
package dm.persist.loans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class NPASchemeParam extends NPASchemeParamBase implements
		ISupportLookup {
	public NPASchemeParam() {
		super();
	} // NPASchemeParam

	public NPASchemeParam(RowSet rs) {
		super(rs);
	} // NPASchemeParam

	public String getLookupCode() {
		return getScheme();
	} // getLookupCode

	public String getLookupDesc() {
		return getDesc();
	} // getLookupDesc

	public String desc_;

	public String branch_;

	public String getDesc() {
		return desc_;
	} // getDesc

	public void setDesc(String desc_) {
		this.desc_ = desc_;
	} // setDesc()

	/**
	 * Reads the branch_ field declared in this class, which only setBranch or direct field access
	 * fills.
	 */
	public String getBranch() {
		return branch_;
	} // getBranch

	public void setBranch(String branch_) {
		this.branch_ = branch_;
	} // setBranch
} // NPASchemeParam
