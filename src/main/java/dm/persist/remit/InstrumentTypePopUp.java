/*
 * Lookup variant of InstrumentType whose extra columns depend on needDisplayCol. When it is true
 * there is one column, the short description; otherwise there are three: instrument module, scheme
 * and account number. getAdditionalDataHeaders applies the same test, so set the flag before
 * calling either method to keep headers and values aligned by index.
 */
package dm.persist.remit;

import dm.common.TextUtil;

import javax.sql.RowSet;

public class InstrumentTypePopUp extends InstrumentType {
	/**
	 * Defaults to false, which selects the three-column layout.
	 */
	private boolean needDisplayCol;

	public InstrumentTypePopUp() {
		super();
	}

	public InstrumentTypePopUp(RowSet rst) {
		super(rst);
	}

	
	public Object[] getLookupAdditionalDisplay() {
		Object[] additionalDisplay = null;
		if (needDisplayCol()) {
			additionalDisplay = new Object[1];
			additionalDisplay[0] = String.valueOf(getShortDesc());
		} else {
			additionalDisplay = new Object[3];
			additionalDisplay[0] = String.valueOf(getInstrumentModule());
			additionalDisplay[1] = String.valueOf(getInstrumentScheme());
			additionalDisplay[2] = String.valueOf(getInstrumentAcctNo());
		}
		return additionalDisplay;
	}

	public String[] getAdditionalDataHeaders() {
		String[] additionalDataHeaders = null;
		if (needDisplayCol()) {
			additionalDataHeaders = new String[1];
			additionalDataHeaders[0] = TextUtil
					.getLocalizedLabel("short.desc");
		} else {
			additionalDataHeaders = new String[3];
			additionalDataHeaders[0] = TextUtil
					.getLocalizedLabel("instrument.module");
			additionalDataHeaders[1] = TextUtil
					.getLocalizedLabel("instrument.scheme");
			additionalDataHeaders[2] = TextUtil
					.getLocalizedLabel("instrument.acct.no");
		}
		return additionalDataHeaders;
	}

	public void setNeedDisplayCol(boolean flag) {
		this.needDisplayCol = flag;
	}

	public boolean needDisplayCol() {
		return this.needDisplayCol;
	}
}
