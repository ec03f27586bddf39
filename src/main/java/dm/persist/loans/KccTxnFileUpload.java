/*
 * Adds an account name and two record status codes to its base record: "E" marks a valid record
 * and "I" an invalid one.
 */
package dm.persist.loans;

import javax.sql.RowSet;

public class KccTxnFileUpload extends KccTxnFileUploadBase{

	public static final String VALID_RECORD_STATUS = "E";
	public static final String INVALID_RECORD_STATUS = "I";
	public String accountName;
		
	public KccTxnFileUpload() {
	}
	
	public KccTxnFileUpload(RowSet rs) {
			super(rs);
	}
	
	public String getAccountName() {
		return accountName;
	}
	
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
}
