/*
 * Header row bean that adds an action string, a boolean flag, and status and transaction-type code
 * constants to RtNeUploadHeaderBase.
 */
package dm.persist.rtgs;

import javax.sql.RowSet;

public class RtNeUploadHeader extends RtNeUploadHeaderBase {
	
/**
 * Set only through the accessors below; they start as false and null.
 */
private boolean countForField2020;
private String action;

public static final String TRANS_STATUS_ENTRY = "E";
public static final String TRANS_AUTHORIZE_STATUS = "A";
public static final String TRANS_REJECT_STATUS = "R";
public static final String NEFT_TRANSACTION = "NEFT";

public RtNeUploadHeader() {
}

public RtNeUploadHeader(RowSet rst) {
	super(rst);
}	

public boolean isCountForField2020() {
	return countForField2020;
}
public void setCountForField2020(boolean countForField2020) {
	this.countForField2020 = countForField2020;
}
public String getAction() {
	return action;
}
public void setAction(String action) {
	this.action = action;
}
}
