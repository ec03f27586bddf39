/*
 * Extends the guardian record with details gathered alongside it: a customer id and PAN number,
 * address and contact lists created on first use, flags for which optional details were entered or
 * selected, share membership and KYC documents, and the account key the guardian belongs to.
 * setAcctkey copies that key's parts into the fields inherited from GuardianBase. The class
 * follows Guarantor closely, but it keeps its own static element classes and adds a relation
 * description, a customer type and code constants.
 */
package dm.persist.accounts;

import dm.persist.common.DMList;
import dm.persist.cust.CustomerKycDocumentDetail;
import dm.persist.trans.ShareMember;

import javax.sql.RowSet;

public class Guardian extends GuardianBase implements IAccountKey {

	public Guardian() {
		super();
	}

	public Guardian(RowSet rs) {
		super(rs);
	}

	private String guardianCustId;
	private String panNo;

	public String getGuardianCustId() {
		return guardianCustId;
	}

	public void setGuardianCustId(String guardianCustId) {
		this.guardianCustId = guardianCustId;
	}

	public String getPanNo() {
		return panNo;
	}

	public void setPanNo(String panNo) {
		this.panNo = panNo;
	}

	private DMList addressList;
	private DMList contactList;
	private boolean newCustSelected = false;
	private boolean birthDateExist = false;
	private boolean panNoExist = false;
	private AccountKey acctkey;

	private int actionFlag = 0;

	public DMList getAddressList() {
		// Created on first access. The element class comes from loadClass once and is cached in
		// the static addressType, which is separate from Guarantor's field of the same name.
		if (addressList == null)
			addressList = new DMList(
					addressType == null ? addressType = loadClass("dm.persist.cust.Address")
							: addressType);
		return addressList;
	}

	public void setAddressList(DMList addressList) {
		this.addressList = addressList;
	}

	public DMList getContactList() {
		// Follows the same lazy pattern, caching the contact element class in contactType.
		if (contactList == null)
			contactList = new DMList(
					contactType == null ? contactType = loadClass("dm.persist.cust.Contact")
							: contactType);
		return contactList;
	}

	public void setContactList(DMList contactList) {
		this.contactList = contactList;
	}

	public boolean isNewCustSelected() {
		return newCustSelected;
	}

	public void setNewCustSelected(boolean newCustSelected) {
		this.newCustSelected = newCustSelected;
	}

	public boolean isBirthDateExist() {
		return birthDateExist;
	}

	public void setIsBirthDateExist(boolean birthDateExist) {
		this.birthDateExist = birthDateExist;
	}

	public boolean isPanNoExist() {
		return panNoExist;
	}

	public void setIsPanNoExist(boolean panNoExist) {
		this.panNoExist = panNoExist;
	}

	public AccountKey getAcctkey() {
		return acctkey;
	}

	public void setAcctkey(AccountKey acctkey) {
		// Fills bank, branch, module, scheme, account number and account ISN from the key before
		// keeping it. A null key throws on this first call, before any field changes.
		this.setBank(acctkey.getBank());
		this.setBranch(acctkey.getBranch());
		this.setModule(acctkey.getModule());
		this.setScheme(acctkey.getScheme());
		this.setAcctNo(acctkey.getAcctNo());
		this.setAcctIsn(acctkey.getAcctISN());
		this.acctkey = acctkey;
	}

	public int getActionFlag() {
		return actionFlag;
	}

	public void setActionFlag(int actionFlag) {
		this.actionFlag = actionFlag;
	}

	private boolean existInDB = false;

	public boolean isExistInDB() {
		return existInDB;
	}

	public void setExistInDB(boolean existInDB) {
		this.existInDB = existInDB;
	}

	private String relationDesc;

	public String getRelationDesc() {
		return relationDesc;
	}

	public void setRelationDesc(String relationDesc) {
		this.relationDesc = relationDesc;
	}

	private boolean shareHolderSelected = false;

	public boolean isShareHolderSelected() {
		return shareHolderSelected;
	}

	public void setShareHolderSelected(boolean shareHolderSelected) {
		this.shareHolderSelected = shareHolderSelected;
	}

	private ShareMember shareMember;

	public ShareMember getShareMember() {
		return shareMember;
	}

	public void setShareMember(ShareMember shareMember) {
		this.shareMember = shareMember;
	}

	private boolean newCustShareSelected = false;

	public boolean isNewCustShareSelected() {
		return newCustShareSelected;
	}

	public void setNewCustShareSelected(boolean newCustShareSelected) {
		this.newCustShareSelected = newCustShareSelected;
	}

	private String custType;
	/**
	 * A single-letter code; nothing in this class compares custType against it.
	 */
	public static final String CUSTOMER_TYPE_INDUAL = "I";

	public String getCustType() {
		return custType;
	}

	public void setCustType(String custType) {
		this.custType = custType;
	}

	private CustomerKycDocumentDetail[] kycDocumentDetails;

	public CustomerKycDocumentDetail[] getKycDocumentDetails() {
		return kycDocumentDetails;
	}

	public void setKycDocumentDetails(
			CustomerKycDocumentDetail[] kycDocumentDetails) {
		this.kycDocumentDetails = kycDocumentDetails;
	}

	/**
	 * Code values for the nature of guardianship, N and L; neither is read anywhere in this class.
	 */
	public static final String GUARDIAN_NATURE_NATURAL = "N";
	public static final String GUARDIAN_NATURE_BY_COURT_ORDER = "L";
	/**
	 * Public and shared by every Guardian; the list getters set it on first use and reuse it
	 * afterwards.
	 */
	public static Class addressType;
	public static Class contactType;

}
