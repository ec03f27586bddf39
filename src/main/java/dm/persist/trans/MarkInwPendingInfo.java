/*
 * Carries the data for one mark-pending step on an inward batch: a batch header, its detail rows,
 * a type description and any warnings. Setters store the arrays and objects as given with no copy,
 * so changes the caller makes later show through the getters.
 */
package dm.persist.trans;

import dm.persist.accounts.WarningInfo;
import dm.persist.common.DMInfo;

public class MarkInwPendingInfo extends DMInfo {

	private String typeDesc;
	private WarningInfo[] warningInfo;
	
    private InwardBatchHeader inwBatchHdr;
    private InwardBatchDetail[] inwBatchDet;
	
	
	public InwardBatchDetail[] getInwBatchDet() {
		return inwBatchDet;
	}
	public void setInwBatchDet(InwardBatchDetail[] inwBatchDet) {
		this.inwBatchDet = inwBatchDet;
	}
	public InwardBatchHeader getInwBatchHdr() {
		return inwBatchHdr;
	}
	public void setInwBatchHdr(InwardBatchHeader inwBatchHdr) {
		this.inwBatchHdr = inwBatchHdr;
	}
	public String getTypeDesc() {
		return typeDesc;
	}
	public void setTypeDesc(String typeDesc) {
		this.typeDesc = typeDesc;
	}
	public WarningInfo[] getWarningInfo() {
		return warningInfo;
	}
	public void setWarningInfo(WarningInfo[] warningInfo) {
		this.warningInfo = warningInfo;
	}

	
	
	
	
}
