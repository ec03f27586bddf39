package dm.persist.accounts;

import dm.persist.common.DMInfo;
import dm.persist.trans.OWInstrument;
import dm.persist.trans.OWPayInSlip;

/**
 * Carries outward instruments and pay-in slips together with a record count.
 */
public class ChequeDepositInfo extends DMInfo {

	private OWInstrument[] owInstruments;
	private OWPayInSlip[] owPayInSlips;
	/**
	 * Set on its own and not derived from either array's length, so the caller must keep it in
	 * step.
	 */
	private int	noOfRec;
	

	/**
	 * Returns the owInstruments.
	 * @return OWInstrument[]
	 */
	public OWInstrument[] getOwInstruments() {
		return owInstruments;
	}

	/**
	 * Sets the owInstruments.
	 * @param owInstruments The owInstruments to set
	 */
	public void setOwInstruments(OWInstrument[] owInstruments) {
		this.owInstruments = owInstruments;
	}

	/**
	 * Returns the owPayInSlips.
	 * @return OWPayInSlip[]
	 */
	public OWPayInSlip[] getOwPayInSlips() {
		return owPayInSlips;
	}

	/**
	 * Sets the owPayInSlips.
	 * @param owPayInSlips The owPayInSlips to set
	 */
	public void setOwPayInSlips(OWPayInSlip[] owPayInSlips) {
		this.owPayInSlips = owPayInSlips;
	}

	/**
	 * Returns the noOfRec.
	 * @return int
	 */
	public int getNoOfRec() {
		return noOfRec;
	}

	/**
	 * Sets the noOfRec.
	 * @param noOfRec The noOfRec to set
	 */
	public void setNoOfRec(int noOfRec) {
		this.noOfRec = noOfRec;
	}

}
