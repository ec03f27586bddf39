/*
 * Holds the outcome of day-end processing for one branch. It keeps the BranchParam that supplies
 * the branch code and name, and flags for pre-day-end success, day-end success and GL consistency,
 * all false until set. It also keeps a growing list of message strings, a single free-form
 * message, and an optional exception stored as a DMEjbException.
 */
package dm.persist.daily;

import dm.common.DMEjbException;
import dm.persist.common.BranchParam;
import dm.persist.common.DMInfo;

import java.util.Vector;

/**
 * BranchDayEndInfo contains information related to day end processing for a
 * Branch.
 */
public class BranchDayEndInfo extends DMInfo {

	/**
	 * Fixed at construction. getBranch and getBranchName delegate to it, so a null passed to the
	 * constructor makes both throw NullPointerException.
	 */
	private BranchParam branchParam;

	/**
	 * Only its message is exposed, through getException.
	 */
	private DMEjbException exception;

	private boolean dayEndSucceeded = false;

	private boolean preDayEndSucceeded = false;

	private boolean needGLConsistency = false;

	/**
	 * Grows by one entry with each addInfo call. getBranchMsg returns this same Vector, so changes
	 * made through it show here.
	 */
	private Vector branchMsgs = new Vector();

	private String message;

	public BranchDayEndInfo(BranchParam branchParam) {
		this.branchParam = branchParam;
	}

	public BranchParam getBranchParam() {
		return this.branchParam;
	}

	public void setDayEndSucceeded(boolean dayEndSucceeded) {
		this.dayEndSucceeded = dayEndSucceeded;
	}

	public boolean hasDayEndSucceeded() {
		return this.dayEndSucceeded;
	}

	public void setPreDayEndSucceeded(boolean preDayEndSucceeded) {
		this.preDayEndSucceeded = preDayEndSucceeded;
	}

	public boolean hasPreDayEndSucceeded() {
		return this.preDayEndSucceeded;
	}

	public void setNeedGLConsistency(boolean needGLConsistency) {
		this.needGLConsistency = needGLConsistency;
	}

	public boolean needGLConsistency() {
		return this.needGLConsistency;
	}

	public Vector getBranchMsg() {
		return this.branchMsgs;
	}

	public void addInfo(String info) {
		this.branchMsgs.add(info);
	}

	public void setException(String msg) {
		this.exception = new DMEjbException(msg);
	}

	public void setException(String msg, Exception ex) {
		this.exception = new DMEjbException(msg, ex);
	}

	/**
	 * Returns an empty string when neither setException overload has been called. A later
	 * setException call replaces any earlier exception.
	 */
	public String getException() {
		if (this.exception != null) {
			return this.exception.getMessage();
		} else {
			return "";
		}
	}

	public String getBranch() {
		return this.branchParam.getBranch();
	}

	public String getBranchName() {
		return this.branchParam.getBranchName();
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return this.message;
	}
} /* end class BranchDayEndInfo */
