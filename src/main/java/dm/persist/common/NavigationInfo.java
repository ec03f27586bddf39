/*
 * Bundles a DMPersist array with a record count, start and end indexes, a filter string, a bank
 * and branch, and an array of RtNeRejectionCode. Each setter stores its argument as given, and
 * each getter returns it unchanged.
 */
package dm.persist.common;

import dm.persist.rtgs.RtNeRejectionCode;

public class NavigationInfo extends DMInfo {

	/**
	 * Arrays are stored and returned by reference, so a change to an element shows through every
	 * holder. recordCount is set separately, and nothing ties it to the array length.
	 */
	private DMPersist[] dmPersistArray;
	private int recordCount;
	private int startIndex;
	private int endIndex;
	private String filter;
	private String bank;
	private String branch;
	private RtNeRejectionCode[] rtNeRejectionCodes;
	
	public DMPersist[] getDmPersistArray() {
		return dmPersistArray;
	}

	public void setDmPersistArray(DMPersist[] DMPersistArray) {
		this.dmPersistArray = DMPersistArray;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(int count) {
		this.recordCount = count;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public int getEndIndex() {
		return endIndex;
	}

	public void setEndIndex(int endIndex) {
		this.endIndex = endIndex;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public RtNeRejectionCode[] getRtNeRejectionCodes() {
		return rtNeRejectionCodes;
	}

	public void setRtNeRejectionCodes(RtNeRejectionCode[] rtNeRejectionCodes) {
		this.rtNeRejectionCodes = rtNeRejectionCodes;
	}

}
