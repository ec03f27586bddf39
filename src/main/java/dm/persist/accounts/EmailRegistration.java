package dm.persist.accounts;

import javax.sql.RowSet;

/**
 * Concrete class for EMAILREGISTRATION. Adds the follow-up status, the message for the user and
 * existInDB; none of these has a fieldMap entry in EmailRegistrationBase, so none is mapped to a
 * column.
 */
public class EmailRegistration extends EmailRegistrationBase {

	private String status;
	private String message;
	private boolean existInDB = false;

	public EmailRegistration(){
		super();
	}

	public EmailRegistration(RowSet rs){
		super(rs);
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean isExistInDB() {
		return existInDB;
	}

	public void setExistInDB(boolean existInDb) {
		this.existInDB = existInDb;
	}

}
