/*
 * Extends ElectronicClearingSystemBase with extra bean properties, status and clearing-type
 * constants, and lookup support. getLookupCode uses the inherited process number as the lookup
 * code, and getLookupDesc always returns null. None of the properties added here appear in any
 * field table shown, so they only carry values that callers set on them.
 */
package dm.persist.trans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

@SuppressWarnings("rawtypes")
public class ElectronicClearingSystem extends ElectronicClearingSystemBase
		implements ISupportLookup {

	/**
	 * Default Constructor
	 * 
	 */
	public ElectronicClearingSystem() {
		super();
	}

	/**
	 * Constructor with parameter RowSet
	 * 
	 */
	public ElectronicClearingSystem(final RowSet rs) {
		super(rs);
	}

	private String moduleDesc;
	private String schemeDesc;
	private String acctName;
	
	/**
	 * RETURN_AUTH_FLAG and REJECT_STATUS are both "R", so a stored value alone cannot tell which
	 * of the two was meant.
	 */
	public static final String RETURN_AUTH_FLAG = "R";
	public static final String AUTH_FLAG = "A";
	public static final String CLEARING_TYPE = "ABP";
	public static final String ENTRY_STATUS = "E";
	public static final String REJECT_STATUS = "R";

	public static final String ADHAR_FLAG="Y";
	
	/**
	 * ACH is one clearing type, and C and D are single-letter credit and debit markers for it; ACC
	 * and ACD are separate three-letter types.
	 */
	public static final String CLEARING_TYPE_ACH = "ACH";
	public static final String CLEARING_TYPE_ACH_CREDIT = "C";
	public static final String CLEARING_TYPE_ACH_DEBIT = "D";
	public static final String CLEARING_TYPE_ACC = "ACC";
	public static final String CLEARING_TYPE_ACD = "ACD";

	public String getAcctName() {
		return acctName;
	}

	public void setAcctName(String acctName) {
		this.acctName = acctName;
	}

	public String getModuleDesc() {
		return moduleDesc;
	}

	public void setModuleDesc(String moduleDesc) {
		this.moduleDesc = moduleDesc;
	}

	public String getSchemeDesc() {
		return schemeDesc;
	}

	public void setSchemeDesc(String schemeDesc) {
		this.schemeDesc = schemeDesc;
	}


	/**
	 * The setter for this flag is named setIsSubMember, while the getter is isSubMember.
	 */
	private boolean subMember;
	private String ecsType;
	
	public boolean isSubMember() {
		return subMember;
	}

	public void setIsSubMember(boolean subMember) {
		this.subMember = subMember;
	}
	public String getEcsType() {
		return ecsType;
	}

	public void setEcsType(String ecsType) {
		this.ecsType = ecsType;
	}

	/**
	 * For getting lookup code of the entity.
	 */
	public String getLookupCode() {
		// The long process number from the base class becomes the lookup code. For example, 1024
		// gives "1024".
		return String.valueOf(this.getProcessNo());
	}

	/**
	 * For getting lookup description of the entity.
	 */
	public String getLookupDesc() {
		// No description is given, so a lookup list built from this entity has only codes.
		return null;
	}

	private String rejectionReason;

	public String getRejectionReason() {
		return rejectionReason;
	}

	public void setRejectionReason(String rejectionReason) {
		this.rejectionReason = rejectionReason;
	}

	private String acctNameLong;
	private String branchName;
	private String prodType;
	private String ismemSubMem;
	/**
	 * Both balance figures start at 0.0 until set, so an unset value reads the same as a real zero
	 * balance.
	 */
	private double availableBalance;
	private double drawingPower;

	public String getAcctNameLong() {
		return acctNameLong;
	}

	public void setAcctNameLong(String acctNameLong) {
		this.acctNameLong = acctNameLong;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getProdType() {
		return prodType;
	}

	public void setProdType(String prodType) {
		this.prodType = prodType;
	}

	public String getIsmemSubMem() {
		return ismemSubMem;
	}

	public void setIsmemSubMem(String ismemSubMem) {
		this.ismemSubMem = ismemSubMem;
	}

	public double getAvailableBalance() {
		return availableBalance;
	}

	public void setAvailableBalance(double availableBalance) {
		this.availableBalance = availableBalance;
	}

	public double getDrawingPower() {
		return drawingPower;
	}

	public void setDrawingPower(double drawingPower) {
		this.drawingPower = drawingPower;
	}


	/**
	 * These two fields are separate from the inherited transaction fields; setting one does not
	 * change the other.
	 */
	private String txnname;
	private String txnindicator;

	public String getTxnname() {
		return txnname;
	}

	public void setTxnname(String txnname) {
		this.txnname = txnname;
	}

	public String getTxnindicator() {
		return txnindicator;
	}

	public void setTxnindicator(String txnindicator) {
		this.txnindicator = txnindicator;
	}

	
}
