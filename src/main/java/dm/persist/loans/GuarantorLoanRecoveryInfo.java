package dm.persist.loans;

import dm.persist.common.DMInfo;

import java.util.ArrayList;

/**
 * The list is created on first add or read, so a fresh object reports zero recoveries rather than
 * null.
 */
public class GuarantorLoanRecoveryInfo extends DMInfo {
	private ArrayList guarantorRecoveries;
	
	/**
	 * Adds the given guarantor recovery to the end.<br>
	 * note: It does not manipulate ActionFlag.
	 * @param incomingInfo
	 */
	public void addGuarantorRecovery(GuarantorRecovery incomingInfo) {
		if(guarantorRecoveries == null) {
			guarantorRecoveries = new ArrayList();
		}
		guarantorRecoveries.add(incomingInfo);
	}
	/**
	 * Adds the given guarantor recovery to the specified index.<br>
	 * note: It does not manipulate ActionFlag.
	 * @param incomingInfo
	 */
	public void addGuarantorRecovery(GuarantorRecovery incomingInfo,int index) {
		if(guarantorRecoveries == null) {
			guarantorRecoveries = new ArrayList();
		}
		// index must lie between 0 and the current size, otherwise ArrayList throws. On a new list
		// only 0 works.
		guarantorRecoveries.add(index,incomingInfo);
	}
	/**
	 * Returns array of guarantor recoveries.
	 */
	public GuarantorRecovery[] getGuarantorRecovery() {
		if(guarantorRecoveries == null) {
			guarantorRecoveries = new ArrayList();
		}
		return (GuarantorRecovery[])guarantorRecoveries.toArray(new GuarantorRecovery[]{});
	}
	
	/**
	 * Replaces the guarantor recovery at the given index with the incoming guarantor recovery.
	 * @param index
	 * @param incomingInfo
	 */
	public void replaceGuarantorRecovery(int index,GuarantorRecovery incomingInfo) {
		// Unlike the add and get methods, this and removeGuarantorRecovery do not create the list.
		// Calling either one first throws NullPointerException.
		guarantorRecoveries.set(index, incomingInfo);
	}
	/**
	 * Removes the guarantor recovery at the given index. 
	 * @param index
	 */
	public void removeGuarantorRecovery(int index) {
		guarantorRecoveries.remove(index);
	}

	/**
	 * @param guarantorRecoveries
	 *            The guarantorRecoveries to set.
	 */
	public void setGuarantorRecovery(final ArrayList guarantorRecoveries) {
		// Keeps the passed list, null included, so later adds go into the caller's list.
		this.guarantorRecoveries = guarantorRecoveries;
	}
}
