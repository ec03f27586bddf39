/*
 * Carries fingerprint data between layers: one Finger record, arrays of master and unavailable
 * Finger records, an application date, selected finger indexes held as strings, a
 * signature-capture count, and one or many UserBioMaster records. Every member is a plain field
 * with a getter and setter, and nothing is computed or checked. Arrays are stored and returned by
 * reference, so a change made through one holder's array shows up in the other.
 */
package dm.persist.accounts;

import dm.persist.admin.UserBioMaster;
import dm.persist.common.DMInfo;
import dm.persist.trans.Finger;

import java.sql.Date;

public class FingerInfo extends DMInfo{

	private Finger fingerinfo;
	private Finger[] fingerMasterinfo;
	private Finger[] notAvailableFingers;
	private Date applicationDate;
	/**
	 * Indexes are kept as strings, not numbers, so any parsing is left to callers.
	 */
	private String[] selectedFingerIndex;
	/**
	 * Stays 0 until a caller sets it.
	 */
	private int noOfSignatureCapture;
	private UserBioMaster userBioMaster;
	private UserBioMaster[] userBioMasterDetails;

	public Date getApplicationDate() {
		return this.applicationDate;
	}

	public void setApplicationDate(Date applicationDate) {
		this.applicationDate = applicationDate;
	}

	public Finger getFingerinfo() {
		return this.fingerinfo;
	}

	public void setFingerinfo(Finger fingerinfo) {
		this.fingerinfo = fingerinfo;
	}

	public Finger[] getFingerMasterinfo() {
		return this.fingerMasterinfo;
	}

	public void setFingerMasterinfo(Finger[] fingerMasterinfo) {
		this.fingerMasterinfo = fingerMasterinfo;
	}

	public Finger[] getNotAvailableFingers() {
		return notAvailableFingers;
	}

	public void setNotAvailableFingers(Finger[] notAvailableFingers) {
		this.notAvailableFingers = notAvailableFingers;
	}

	public String[] getSelectedFingerIndex(){
   		return this.selectedFingerIndex;
   	}

   	public void setSelectedFingerIndex(String[] selectedFingerIndex){
   		this.selectedFingerIndex = selectedFingerIndex;
   	}

   	public int getNoOfSignatureCapture(){
   		return this.noOfSignatureCapture;
   	}

   	public void setNoOfSignatureCapture(int noOfSignatureCapture){
   		this.noOfSignatureCapture = noOfSignatureCapture;
   	}

	public UserBioMaster getUserBioMaster() {
		return userBioMaster;
	}

	public void setUserBioMaster(UserBioMaster userBioMaster) {
		this.userBioMaster = userBioMaster;
	}

	public UserBioMaster[] getUserBioMasterDetails() {
		return userBioMasterDetails;
	}

	public void setUserBioMasterDetails(UserBioMaster[] userBioMasterDetails) {
		this.userBioMasterDetails = userBioMasterDetails;
	}
}
