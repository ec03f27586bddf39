/*
 * Extends the token lookup with two optional display columns, status then module, which appear
 * only after setNeedDisplayCol(true).
 */
package dm.persist.trans;

import dm.common.TextUtil;

import javax.sql.RowSet;

public class TokenPopUp extends Token {

	private boolean displayCol;

	public TokenPopUp() {

	}

	public TokenPopUp(RowSet rs) {
		super(rs);
	}

	public Object[] getLookupAdditionalDisplay() {

		// Stays null while displayCol is false, its default; otherwise String.valueOf turns a null
		// status or module into the text "null".
		Object[] additionalData = null;

		if (this.needDisplayCol()) {
			additionalData = new Object[2];
			additionalData[0] = String.valueOf(this.getTokenStatus());
			additionalData[1] = String.valueOf(this.getModule());
		}

		return additionalData;
	}

	public String[] getAdditionalDataHeaders() {
		String[] headers = null;

		if (this.needDisplayCol()) {
			headers = new String[2];
			headers[0] = TextUtil.getLocalizedLabel("token.status");
			headers[1] = TextUtil.getLocalizedLabel("module");
		}

		return headers;
	}

	public void setNeedDisplayCol(boolean displayCol) {
		this.displayCol = displayCol;
	}

	public boolean needDisplayCol() {
		return this.displayCol;
	}
}
