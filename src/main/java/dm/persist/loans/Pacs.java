/*
 * Adds customer name, machine id and user code fields to PacsBase and implements ISupportLookup,
 * so a PACS can appear in a lookup list under its code and be shown by its name. An extra lookup
 * column, the customer id under the localized "cust.id" header, appears only after
 * setNeedDisplayCol(true).
 */
package dm.persist.loans;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * PACS bean.
 */
public class Pacs extends PacsBase implements ISupportLookup{

	private String custName;
	private String machineId;
	private String userCode;
	/**
	 * Defaults to false, so lookups show no extra column until setNeedDisplayCol(true) is called.
	 */
	private boolean displayColFlag;
	
	/**
	 * Values are defined for IS_LIQUIDATED property of entity.
	 */
	public final static String PROP_IS_LIQUIDATED_NO = "N";
	public final static String PROP_IS_LIQUIDATED_YES = "Y";
	
	/**
	 * Values are defined for MEMBER_TYPE property of entity.
	 */
	public final static String MEMBER_TYPE_SHG = "S";	// Self Help Group
	
	public Pacs() {
		super();
	}

	public Pacs(RowSet values) {
		super(values);
	}

	/**
	 * Returns lookup code for this PACS.
	 */
	public String getLookupCode() {
		return String.valueOf(this.getPacsCode());
	}
	
	
	/**
	 * Returns to-be-displayed name for lookup code.
	 */
	public String getLookupDesc() {
		return this.getPacsName();
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getMachineId() {
		return machineId;
	}

	public void setMachineId(String machineId) {
		this.machineId = machineId;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.ISupportLookup#getLookupAdditionalDisplay()
	 */
	public Object[] getLookupAdditionalDisplay() {
		Object[] additionalData = null;
		// Returns null, not an empty array, while the flag is off. Its single value lines up with
		// the single header from getAdditionalDataHeaders, so the two methods must change
		// together.
		if(this.needDisplayCol()){
			additionalData = new Object[1];
			additionalData[0] = this.getCustId();
		}
		return additionalData;
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.ISupportLookup#getAdditionalDataHeaders()
	 */
	public String[] getAdditionalDataHeaders() {
		
		String[] headers = null;
		if(this.needDisplayCol()){
			headers = new String[1];
			headers[0] = TextUtil.getLocalizedLabel("cust.id");
		}
		return headers;
	}

	public void setNeedDisplayCol(boolean displayColFlag) {
		this.displayColFlag = displayColFlag;
	}
	
	public boolean needDisplayCol(){
		return displayColFlag;
	}
}
