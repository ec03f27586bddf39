/*
 * Lookup variant of InstrumentType that can add two columns: Y or N from isPaymentBeforeRcptdradv,
 * and the instrument-of-type value. Both methods return two-slot arrays whose slots stay null
 * unless setForValueTransfer(true) was called first, and their headers and values line up by
 * index.
 */
package dm.persist.remit;

import dm.common.TextUtil;

import javax.sql.RowSet;

public class InstrumentTypeDDPopUp extends InstrumentType {

	/**
	 * Defaults to false, which leaves both extra columns empty.
	 */
	private boolean forValueTransfer;
	
	public InstrumentTypeDDPopUp() {
		super();
	}

	public InstrumentTypeDDPopUp(RowSet rst) {
		super(rst);
	}
	
	public void setForValueTransfer(boolean forValueTransfer) {
		this.forValueTransfer = forValueTransfer;
	}

	public boolean needForValueTransfer() {
		return forValueTransfer;
	}
	
	
	public Object[] getLookupAdditionalDisplay() {
		Object[] additionalDisplay = new Object[2];
		if (needForValueTransfer()) {
			if(isPaymentBeforeRcptdradv()) {
				additionalDisplay[0] = "Y";
			} else {
				additionalDisplay[0] = "N";
			}
			additionalDisplay[1] = getInstrumentOfType();
		}
		
		return additionalDisplay;
	}

	public String[] getAdditionalDataHeaders() {
		String[] additionalDataHeaders = new String[2];
		if (needForValueTransfer()) {
			additionalDataHeaders[0] = TextUtil
					.getLocalizedLabel("isPaymentBeforeRcptdradv");
			additionalDataHeaders[1] = TextUtil
					.getLocalizedLabel("instrument.of.type");
		}
		return additionalDataHeaders;
	}
}
