package dm.persist.accounts;

import dm.persist.common.DMInfo;
import dm.persist.cust.DocForScheme;

import java.sql.Date;

/**
 * Groups a customer account, its scheme documents, its account documents and the document types
 * with one set of single document values.
 */
public class AcctDocumentInfo extends DMInfo {
	private CustomerAccount custAcct;
	/**
	 * Arrays are stored and returned as given, not copied, so changes a caller makes to the
	 * elements show here.
	 */
	private DocForScheme[] docSchemeDetail;
	private AcctDocument[] accDocumentDetail;

		private DocType[] documentTypes;
		/**
		 * Named issueDate here but issuedDate on AcctDocumentBase. Copying between the two must
		 * map the names by hand.
		 */
		private Date issueDate;
	private Date receivedDate; 
	private Date expiryDate;
	/**
	 * The accessors are getDocumentnumber and setDocumentnumber, so bean introspection sees the
	 * property as "documentnumber". The same applies to "documenttypes" and "placeofissue".
	 */
	private String documentNumber;
	private String placeOfIssue;
		private String particulars;

	/**
	 * Get the value of custAcct.
	 * @return CustomerAccount
	 */
	public CustomerAccount getCustAcct() {
		return custAcct;
	}

	/**
	 * Set the value of custAcct.
	 * @param custAcct The value to assign custAcct.
	 */
	public void setCustAcct(CustomerAccount custAcct) {
		this.custAcct = custAcct;
	}

/** docSchemeDetail Property */
	public DocForScheme[] getDocSchemeDetail() {
		return docSchemeDetail;
	}

	public void setDocSchemeDetail(DocForScheme[] detail) {
		docSchemeDetail = detail;
	}

/** accDocumentDetail Property */
	public AcctDocument[] getAccDocumentDetail() {
		return accDocumentDetail;
	}

	public void setAccDocumentDetail(AcctDocument[] detail) {
		accDocumentDetail = detail;
	}

	/**
	 * @return Returns the expiryDate.
	 */
	public Date getExpiryDate() {
		return expiryDate;
	}
	/**
	 * @param expiryDate The expiryDate to set.
	 */
	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}
	/**
	 * @return Returns the issueDate.
	 */
	public Date getIssueDate() {
		return issueDate;
	}

	/**
	 * @param issueDate The issueDate to set.
	 */
	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
	}
	/**
	 * @return Returns the receivedDate.
	 */
	public Date getReceivedDate() {
		return receivedDate;
	}
	/**
	 * @param receivedDate The receivedDate to set.
	 */
	public void setReceivedDate(Date receivedDate) {
		this.receivedDate = receivedDate;
	}

	/**
	 * Get the value of documenttypes.
	 * @return DocType[]
	 */
	public DocType[] getDocumenttypes() {
		return documentTypes;
	}

	/**
	 * Set the value of documenttypes.
	 * @param documenttypes The value to assign documenttypes.
	 */
	public void setDocumenttypes(DocType[] documenttypes) {
		this.documentTypes = documenttypes;
	}

	/**
	 * Set the value of documentnumber.
	 * @param documentnumber The value to assign documentnumber.
	 */
	public void setDocumentnumber(String documentnumber) {
		this.documentNumber = documentnumber;
	}

	/**
	 * Get the value of documentnumber.
	 * @return String
	 */
	public String getDocumentnumber() {
		return documentNumber;
	}

	/**
	 * Set the value of placeofissue.
	 * @param placeofissue The value to assign placeofissue.
	 */
	public void setPlaceofissue(String placeofissue) {
		this.placeOfIssue = placeofissue;
	}

	/**
	 * Get the value of placeofissue.
	 * @return String
	 */
	public String getPlaceofissue() {
		return placeOfIssue;
	}

	/**
	 * @return Returns the particulars.
	 */
	public String getParticulars() {
		return particulars;
	}

	/**
	 * @param particulars The particulars to set.
	 */
	public void setParticulars(String particulars) {
		this.particulars = particulars;
	}
}
