/*
 * Groups freeze register rows for one request into four arrays: account, locker, joint holder, and
 * partner or official details. Each setter keeps the caller's array itself rather than a copy, and
 * each getter returns that same array. Every array stays null until it is set.
 */
package dm.persist.accounts;

import dm.persist.common.DMInfo;

public class FreezeRegisterInfo extends DMInfo{
	
	private FreezeRegister[] accountDetails;
	private FreezeRegister[] lockerDetails;
	private FreezeRegister[] jointHolderDetails;
	private FreezeRegister[] partnerOfficialDetails;
	

	public FreezeRegister[] getAccountDetails() {
		return this.accountDetails;
	}

	public void setAccountDetails(FreezeRegister[] accountDetails) {
		this.accountDetails = accountDetails;
	}
	
	public FreezeRegister[] getLockerDetails() {
		return this.lockerDetails;
	}

	public void setLockerDetails(FreezeRegister[] lockerDetails) {
		this.lockerDetails = lockerDetails;
	}

	public FreezeRegister[] getJointHolderDetails() {
		return this.jointHolderDetails;
	}

	public void setJointHolderDetails(FreezeRegister[] jointHolderDetails) {
		this.jointHolderDetails = jointHolderDetails;
	}

	public FreezeRegister[] getPartnerOfficialDetails() {
		return this.partnerOfficialDetails;
	}

	public void setPartnerOfficialDetails(FreezeRegister[] partnerOfficialDetails) {
		this.partnerOfficialDetails = partnerOfficialDetails;
	}

}
