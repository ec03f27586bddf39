/*
 * Bundles a locker hire with its related records. It holds the LockerHire itself and a second, old
 * LockerHire, the locker's number and type records, the key register and the key lost/broken
 * history, the power of attorney, addresses and key-swap values. Nothing here checks or links
 * these values; each setter stores what it gets. Joint operators and nominees are held in raw
 * ArrayLists and turned into typed arrays only when read.
 */
package dm.persist.cust;

import dm.persist.accounts.PowerOfAttorney;
import dm.persist.common.DMInfo;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A locker hire with what goes with it: joint operators and their addresses, nominees, power of
 * attorney, key register and key swap, as ICustMgr passes it. Joint operators and nominees are kept
 * as lists and read back as arrays.
 */
public class LockerHireInfo extends DMInfo {

	private LockerHire lockerHire;
	private LockerHire oldLockerHire;
	private LockerNumber lockerNumber;
	private LockerType lockerType;
	private LockerKeyRegister lockerKeyRegister;
	private LockerKeyLostBrokenHistory lockerKeyLostBrokenHist;
	private PowerOfAttorney powerOfAttorney;
	/**
	 * Held apart from powerOfAttorney; setting one does not change the other.
	 */
	private boolean poa;
	/**
	 * Stored and returned as the caller's own two-dimensional array, without a copy.
	 */
	private Address[][] address;
	private String swapType;
	private String fromKeyNo;
	private String toKeyNo;
	/**
	 * Raw lists accept any element type, but the array getters need every element to be of their
	 * element type, or toArray throws ArrayStoreException.
	 */
	private ArrayList lockerJointOperators;
	private ArrayList lockerNominee;

	public LockerHire getLockerHire() {
		return lockerHire;
	}

	public void setLockerHire(LockerHire lockerHire) {
		this.lockerHire = lockerHire;
	}

	public LockerHire getOldLockerHire() {
		return oldLockerHire;
	}

	public void setOldLockerHire(LockerHire oldLockerHire) {
		this.oldLockerHire = oldLockerHire;
	}

	public LockerNumber getLockerNumber() {
		return lockerNumber;
	}

	public void setLockerNumber(LockerNumber lockerNumber) {
		this.lockerNumber = lockerNumber;
	}

	public LockerType getLockerType() {
		return lockerType;
	}

	public void setLockerType(LockerType lockerType) {
		this.lockerType = lockerType;
	}

	public LockerKeyRegister getLockerKeyRegister() {
		return lockerKeyRegister;
	}

	public void setLockerKeyRegister(LockerKeyRegister lockerKeyRegister) {
		this.lockerKeyRegister = lockerKeyRegister;
	}

	public LockerKeyLostBrokenHistory getLockerKeyLostBrokenHist() {
		return lockerKeyLostBrokenHist;
	}

	public void setLockerKeyLostBrokenHist(LockerKeyLostBrokenHistory lockerKeyLostBrokenHist) {
		this.lockerKeyLostBrokenHist = lockerKeyLostBrokenHist;
	}

	public PowerOfAttorney getPowerOfAttorney() {
		return powerOfAttorney;
	}

	public void setPowerOfAttorney(PowerOfAttorney powerOfAttorney) {
		this.powerOfAttorney = powerOfAttorney;
	}

	public boolean isPOA() {
		return poa;
	}

	public void setPOA(boolean poa) {
		this.poa = poa;
	}

	public Address[][] getAddress() {
		return address;
	}

	public void setAddress(Address[][] address) {
		this.address = address;
	}

	public String getSwapType() {
		return swapType;
	}

	public void setSwapType(String swapType) {
		this.swapType = swapType;
	}

	public String getFromKeyNo() {
		return fromKeyNo;
	}

	public void setFromKeyNo(String fromKeyNo) {
		this.fromKeyNo = fromKeyNo;
	}

	public String getToKeyNo() {
		return toKeyNo;
	}

	public void setToKeyNo(String toKeyNo) {
		this.toKeyNo = toKeyNo;
	}

	public LockerJointOperator[] getLockerJointOperators() {
		if (lockerJointOperators == null)
			return null;
		// Returns a new array on each call, so writing into it leaves the stored list alone; the
		// elements are the same objects as in the list.
		return (LockerJointOperator[]) lockerJointOperators.toArray(new LockerJointOperator[0]);
	}

	/**
	 * Keeps the caller's list itself, so anything the caller adds to it later shows up in the next
	 * getLockerJointOperators.
	 */
	public void setLockerJointOperators(ArrayList lockerJointOperators) {
		this.lockerJointOperators = lockerJointOperators;
	}

	public void setLockerJointOperator(LockerJointOperator[] lockerJointOperators) {
		// Copies the array into a new, growable ArrayList, because Arrays.asList alone would be
		// fixed-size and backed by the caller's array. Passing null clears the list, and the
		// getter then returns null.
		this.lockerJointOperators = (lockerJointOperators == null) ? null : new ArrayList(Arrays.asList(lockerJointOperators));
	}

	public LockerNominee[] getLockerNominee() {
		if (lockerNominee == null)
			return null;
		// Works as for joint operators: a null list gives null, otherwise a fresh LockerNominee
		// array.
		return (LockerNominee[]) lockerNominee.toArray(new LockerNominee[0]);
	}

	/**
	 * Nominees have only this list setter, and it keeps the caller's list rather than a copy.
	 */
	public void setLockerNominee(ArrayList lockerNominee) {
		this.lockerNominee = lockerNominee;
	}

}
