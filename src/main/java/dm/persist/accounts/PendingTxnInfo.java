/*
 * Carries, as one value object, the pending items of five transaction kinds: cash batch lines,
 * outward pay-in slips, transfer details, inward batch details and electronic clearing records.
 * Each array is stored and returned as given, without copying, and stays null until its setter is
 * called.
 */
package dm.persist.accounts;

import dm.persist.common.DMInfo;
import dm.persist.trans.CashTxnBatchLine;
import dm.persist.trans.ElectronicClearingSystem;
import dm.persist.trans.InwardBatchDetail;
import dm.persist.trans.OWPayInSlip;
import dm.persist.trans.TransferDetail;

/** <p>This class represents the business object 'PendingTxnInfo'.  </p>*/

public class PendingTxnInfo  extends DMInfo {

	
	/**
	 * Null until setCashTxnBatchDetails runs; an empty array and null are kept distinct.
	 */
	private CashTxnBatchLine[] cashTxnBatchDetails;

	private OWPayInSlip[] owPayInSlips;

	private TransferDetail[] trfDetails;

	private InwardBatchDetail[] inwardBatchDetails;

	/**
	 * Electronic clearing entries. Like the other four arrays, this field shares the caller's
	 * array, so later changes to its elements show here.
	 */
	private ElectronicClearingSystem[] electronicClearingDetails;

public PendingTxnInfo() {
}


	public CashTxnBatchLine[] getCashTxnBatchDetails() {
		return cashTxnBatchDetails;
	}

	
	public void setCashTxnBatchDetails(CashTxnBatchLine[] cashTxnBatchDetails) {
		this.cashTxnBatchDetails = cashTxnBatchDetails;
	}

	
	public InwardBatchDetail[] getInwardBatchDetails() {
		return inwardBatchDetails;
	}

	
	public void setInwardBatchDetails(InwardBatchDetail[] inwardBatchDetails) {
		this.inwardBatchDetails = inwardBatchDetails;
	}


	public OWPayInSlip[] getOwPayInSlips() {
		return owPayInSlips;
	}

	
	public void setOwPayInSlips(OWPayInSlip[] owPayInSlips) {
		this.owPayInSlips = owPayInSlips;
	}

	
	public TransferDetail[] getTrfDetails() {
		return trfDetails;
	}

	
	public void setTrfDetails(TransferDetail[] trfDetails) {
		this.trfDetails = trfDetails;
	}

	/**
	 * @return Returns the electronicClearingDetails.
	 */
	public ElectronicClearingSystem[] getElectronicClearingDetails() {
		return electronicClearingDetails;
	}
	/**
	 * @param electronicClearingDetails The electronicClearingDetails to set.
	 */
	public void setElectronicClearingDetails(
			ElectronicClearingSystem[] electronicClearingDetails) {
		this.electronicClearingDetails = electronicClearingDetails;
	}
}
