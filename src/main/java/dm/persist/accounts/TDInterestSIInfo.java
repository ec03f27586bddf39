/*
 * Carries the state of one change to a term deposit's interest standing instruction: the old and
 * new TDInterestSI, the TDAccount they belong to, a TDIntrstSIDetailTmp copy of the old
 * instruction, and descriptive strings and flags for the current and new interest pay mode. It
 * holds no logic. Each member is a plain field with a getter and setter, and the public object
 * fields can also be read or replaced directly without the accessors.
 */
package dm.persist.accounts;

import dm.persist.common.DMInfo;

public class TDInterestSIInfo extends DMInfo 
{
	/**
	 * Single-letter codes of the same String type as siType; nothing in this class checks siType
	 * against them, so any value can be stored there.
	 */
	public final static String SI_TYPE_CASH				= "C";
	public final static String SI_TYPE_REMMITENCE		= "R";
	public final static String SI_TYPE_ACCOUNT_TRANSFER = "T";
	

	/**
	 * Public and also reachable through accessors; both routes read and write the same field, and
	 * all three start null until a caller fills them.
	 */
	public TDInterestSI 					oldTdInterstSI = null;
	public TDInterestSI 					newTdInterstSI = null;
	public TDAccount 						tdAccount = null;
	
	private boolean 						custIDSame = false;
	private String 							loginMachineID = null;
	private String 							currentInterestPayBy = null;
	private String 							tdIntPayRepayModeDesc = null;
	/**
	 * Starts true, unlike the other boolean flags here, which default to false; a caller must
	 * clear it explicitly through setTDIntPayRepayModeEnable.
	 */
	private boolean 						tdIntPayRepayModeEnable = true;
	private String 							siType = null;
	private boolean 						oldTdInterstSIExist = false;
	private boolean                         tdInterstPayModeChanged = false;
	/**
	 * Public like the objects above, and null until setOldTdInterstSITmp or a direct assignment
	 * stores one.
	 */
	public TDIntrstSIDetailTmp 			oldTdInterstSITmp = null;
	
	private String 							newTdIntPayRepayModeDesc = null;
	
	public String getNewCurInterestPayBy() {
		return newCurInterestPayBy;
	}
	public void setNewCurInterestPayBy(String newCurInterestPayBy) {
		this.newCurInterestPayBy = newCurInterestPayBy;
	}
	/**
	 * Declared after its accessors, which Java allows for fields; it starts null like the other
	 * strings.
	 */
	private String 							newCurInterestPayBy = null;
	
	//Getter and Setter for newTdIntPayRepayModeDesc
	public String getNewTDIntPayRepayModeDesc()
	{
		return this.newTdIntPayRepayModeDesc; 	
	}

	public void setNewTDIntPayRepayModeDesc(String newTdIntPayRepayModeDesc)
	{ 	
		this.newTdIntPayRepayModeDesc= newTdIntPayRepayModeDesc;
			
	}
	public TDInterestSIInfo() 
	{
		
	}
	
	public TDInterestSI getOldTdInterstSI() {
		return oldTdInterstSI;
	}
	public void setOldTdInterstSI(TDInterestSI oldTdInterstSI) {
		this.oldTdInterstSI = oldTdInterstSI;
	}
	public TDInterestSI getNewTdInterstSI() {
		return newTdInterstSI;
	}
	public void setNewTdInterstSI(TDInterestSI newTdInterstSI) {
		this.newTdInterstSI = newTdInterstSI;
	}
	public TDAccount getTdAccount() {
		return tdAccount;
	}
	public void setTdAccount(TDAccount tdAccount) {
		this.tdAccount = tdAccount;
	}

	public boolean isCustIDSame() {
		return custIDSame;
	}

	public void setCustIDSame(boolean custIDSame) {
		this.custIDSame = custIDSame;
	}

	public String getLoginMachineID() {
		return loginMachineID;
	}

	public void setLoginMachineID(String loginMachineID) {
		this.loginMachineID = loginMachineID;
	}

	public String getCurrentInterestPayBy() {
		return currentInterestPayBy;
	}

	public void setCurrentInterestPayBy(String currentInterestPayBy) {
		this.currentInterestPayBy = currentInterestPayBy;
	}

	public String getTdIntPayRepayModeDesc() {
		return tdIntPayRepayModeDesc;
	}

	public void setTdIntPayRepayModeDesc(String tdIntPayRepayModeDesc) {
		this.tdIntPayRepayModeDesc = tdIntPayRepayModeDesc;
	}

	public boolean isTDIntPayRepayModeEnable() {
		return tdIntPayRepayModeEnable;
	}

	public void setTDIntPayRepayModeEnable(boolean tdIntPayRepayModeEnable) {
		this.tdIntPayRepayModeEnable = tdIntPayRepayModeEnable;
	}

	public String getSiType() {
		return siType;
	}

	public void setSiType(String siType) {
		this.siType = siType;
	}

	public boolean isOldTdInterstSIExist() {
		return oldTdInterstSIExist;
	}

	public void setOldTdInterstSIExist(boolean oldTdInterstSIExist) {
		this.oldTdInterstSIExist = oldTdInterstSIExist;
	}

	public boolean isTdInterstPayModeChanged() {
		return tdInterstPayModeChanged;
	}

	public void setTdInterstPayModeChanged(boolean tdInterstPayModeChanged) {
		this.tdInterstPayModeChanged = tdInterstPayModeChanged;
	}

	public TDIntrstSIDetailTmp getOldTdInterstSITmp() {
		return oldTdInterstSITmp;
	}

	public void setOldTdInterstSITmp(TDIntrstSIDetailTmp oldTdInterstSITmp) {
		this.oldTdInterstSITmp = oldTdInterstSITmp;
	}

}
