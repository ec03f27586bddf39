package dm.persist.accounts;

import javax.sql.RowSet;

/**
 * Example row of EMAILREGISTRATION for the registration-number popup
 * (ISearchMgr.fetchRegistrationNumber).
 */
public class EmailRegistrationPopup extends EmailRegistration {

	public EmailRegistrationPopup(){
		super();
	}

	public EmailRegistrationPopup(RowSet rs){
		super(rs);
	}

}
