/*
 * Adds two values to the BILLSDOCUMENTS mapping that are not in its field map: a description and
 * an action flag that starts at 0.
 */
package dm.persist.bills;

import javax.sql.RowSet;

public class BillsDocument extends BillsDocumentBase {
	private String desc;
	private int actionFlag = 0;

	public BillsDocument() {
	}

	public BillsDocument(RowSet rowSet) {
		super(rowSet);
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getActionFlag() {
		return actionFlag;
	}

	public void setActionFlag(int actionFlag) {
		this.actionFlag = actionFlag;
	}
}
