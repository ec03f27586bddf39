/*
 * Extends the KYC document row with values that sit outside its column map: description texts for
 * the document type and code, an action flag, a flag for whether the row is already stored, and
 * three flags saying whether expiry date, document number and issue place are required. None of
 * the PROP_ names declared here is registered in the base class's field map, so they take no part
 * in the table mapping.
 */
package dm.persist.cust;

import javax.sql.RowSet;

public class CustomerKycDocumentDetail extends CustomerKycDocumentDetailBase {

	public static final String PROP_KYC_DOC_TYPE_DESC = "KycDocTypeDesc";
	public static final String PROP_KYC_DOC_CODE_DESC = "KycDocCodeDesc";
	public static final String PROP_NEED_EXPDATE = "NeedExpdate";
	public static final String PROP_NEED_DOC_NO = "NeedDocNo";
	public static final String PROP_NEED_ISSUE_PLACE = "NeedIssuePlace";
	
	private String kycDocTypeDesc;
	private String kycDocCodeDesc;
	private int actionFlag;
	/**
	 * Kept only on the object; the base class maps no column to it, so callers must set it
	 * themselves.
	 */
	private boolean existInDB;
	
	private boolean needExpdate;
	private boolean needDocNo;
	private boolean needIssuePlace;
	
	public CustomerKycDocumentDetail() {
		super();
	}

	/**
	 * Constructor for initialisation from a rowset.
	 * @param rowset
	 */
	public CustomerKycDocumentDetail(RowSet rowset) {
		super(rowset);
	}
	
	public String getKycDocTypeDesc() {
		return kycDocTypeDesc;
	}

	public void setKycDocTypeDesc(String kycDocTypeDesc) {
		this.kycDocTypeDesc = kycDocTypeDesc;
	}

	public String getKycDocCodeDesc() {
		return kycDocCodeDesc;
	}

	public void setKycDocCodeDesc(String kycDocCodeDesc) {
		this.kycDocCodeDesc = kycDocCodeDesc;
	}

	public int getActionFlag() {
		return actionFlag;
	}

	public void setActionFlag(int actionFlag) {
		this.actionFlag = actionFlag;
	}

	public boolean isExistInDB() {
		return existInDB;
	}

	public void setExistInDB(boolean existInDB) {
		this.existInDB = existInDB;
	}

	public boolean isNeedExpdate() {
		return needExpdate;
	}

	public void setNeedExpdate(boolean needExpdate) {
		this.needExpdate = needExpdate;
	}

	public boolean isNeedDocNo() {
		return needDocNo;
	}

	public void setNeedDocNo(boolean needDocNo) {
		this.needDocNo = needDocNo;
	}

	public boolean isNeedIssuePlace() {
		return needIssuePlace;
	}

	public void setNeedIssuePlace(boolean needIssuePlace) {
		this.needIssuePlace = needIssuePlace;
	}

}
