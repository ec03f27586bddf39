/*
 * Holds the inputs and outcome of a notice-generation request: module, scheme, an account-number
 * range, the notice code, two option flags, a success message and a report name. Every field is
 * public, so callers can bypass the setters, and the accessors do nothing beyond reading and
 * writing.
 */
package dm.persist.loans;

import dm.persist.common.DMInfo;

public class GenerateNoticeInfo extends DMInfo {
	/**
	 * The trailing underscore marks these as fields; the bean-style accessors drop it, so
	 * getModule reads module_.
	 */
	public String module_;
	public String scheme_;
	public String fromAcctNo_;
	public String toAcctNo_;
	public String noticeCode_;
	public boolean isUpdateNoticeCount_;
	public boolean isApplyCharges_;
	public String successfulMessage_;
	public String reportName_;
	
	/**
	 * These Y and N codes sit beside the boolean isUpdateNoticeCount_; nothing in this class
	 * converts between the two forms.
	 */
	public static final String NOTICE_COUNT_UPDATE = "Y";
	public static final String NOTICE_COUNT_NOT_UPDATE = "N";
	
	public boolean getApplyCharges() {
		return isApplyCharges_;
	}
	public void setApplyCharges(boolean isApplyCharges) {
		isApplyCharges_ = isApplyCharges;
	}
	public String getFromAcctNo() {
		return fromAcctNo_;
	}
	public void setFromAcctNo(String fromAcctNo) {
		fromAcctNo_ = fromAcctNo;
	}
	public String getModule() {
		return module_;
	}
	public void setModule(String module) {
		module_ = module;
	}
	public String getNoticeCode() {
		return noticeCode_;
	}
	public void setNoticeCode(String noticeCode) {
		noticeCode_ = noticeCode;
	}
	public String getScheme() {
		return scheme_;
	}
	public void setScheme(String scheme) {
		scheme_ = scheme;
	}
	public String getToAcctNo() {
		return toAcctNo_;
	}
	public void setToAcctNo(String toAcctNo) {
		toAcctNo_ = toAcctNo;
	}
	public boolean getUpdateNoticeCount() {
		return isUpdateNoticeCount_;
	}
	public void setUpdateNoticeCount(boolean isUpdateNoticeCount) {
		isUpdateNoticeCount_ = isUpdateNoticeCount;
	}
	public String getReportName() {
		return reportName_;
	}
	public void setReportName(String name) {
		reportName_ = name;
	}
	public String getSuccessfulMessage() {
		return successfulMessage_;
	}
	public void setSuccessfulMessage(String successfulMessage) {
		successfulMessage_ = successfulMessage;
	}
}
