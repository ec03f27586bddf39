/*
 * Extends the guarantor record with state used while a guarantor is being captured: address and
 * contact lists created on first use, flags recording which optional details were entered or
 * selected, a link to the owning account key, and share membership and KYC document details. None
 * of these extra fields appears in the column table of GuarantorBase, so they exist only on the
 * object. setAcctkey connects the two by copying the key's parts into the persisted fields. For
 * lookups, the guarantor name serves as the code.
 */
package dm.persist.accounts;

import dm.persist.common.DMList;
import dm.persist.common.ISupportLookup;
import dm.persist.cust.CustomerKycDocumentDetail;
import dm.persist.trans.ShareMember;

import javax.sql.RowSet;

public class Guarantor extends GuarantorBase implements ISupportLookup{

	public Guarantor() {
		super();
	}

	public Guarantor(RowSet rs) {
		super(rs);
	}
	
	/**
	 * This field is public and also has a getter and setter, so code may read or write it
	 * directly.
	 */
	public boolean netWorthExist = false;
	public boolean employerDetailsExist = false;
	private DMList addressList;
	private DMList contactList;
	private boolean newCustSelected = false;
	private boolean birthDateExist = false;
	private AccountKey acctkey;
	
	

	private int actionFlag = 0;

	public boolean isNetWorthExist() {
		return netWorthExist;
	}

	public void setNetWorthExist(boolean netWorthExist) {
		this.netWorthExist = netWorthExist;
	}

	public boolean isEmployerDetailsExist() {
		return employerDetailsExist;
	}

	public void setEmployerDetailsExist(boolean employerDetailsExist) {
		this.employerDetailsExist = employerDetailsExist;
	}

	public DMList getAddressList() {
		// Created on first access. The element class is loaded once through loadClass and kept in
		// the static addressType, so later calls and later instances reuse it.
		if (addressList == null)
			addressList = new DMList(addressType == null ? addressType = loadClass("dm.persist.cust.Address") : addressType);
		return addressList;
	}

	public void setAddressList(DMList addressList) {
		this.addressList = addressList;
	}

	public DMList getContactList() {
		// Follows the same lazy pattern as the address list, with the element class cached in
		// contactType.
		if (contactList == null)
			contactList = new DMList(contactType == null ? contactType = loadClass("dm.persist.cust.Contact") : contactType);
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

	public AccountKey getAcctkey() {
		return acctkey;
	}

	public void setAcctkey(AccountKey acctkey) {
		// Copies bank, branch, module, scheme, account number and account ISN into the persisted
		// fields before storing the key, so the key and those fields agree. A null key throws at
		// this first call and leaves every field unchanged.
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
	
	private int auditTrialChangeIndicator = 0;

	public int getAuditTrialChangeIndicator() {
		return auditTrialChangeIndicator;
	}

	public void setAuditTrialChangeIndicator(int auditTrialChangeIndicator) {
		this.auditTrialChangeIndicator = auditTrialChangeIndicator;
	}
	
	private int serialNo = 0;


	public int getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(int serialNo) {
		this.serialNo = serialNo;
	}
	
	
	public String getLookupCode() {
		// The lookup code is the guarantor name; getLookupDesc supplies no description.
		return getGuarantorName();    
	}

	public String getLookupDesc() {
		return null;    
	}
	
	/**
	 * Starts as an empty string, unlike factoryCode, factoryShareNo and the other reference fields
	 * here, which start as null.
	 */
	private String assetCode = "";
	
	public String getAssetCode() {
		return assetCode;
	}

	public void setAssetCode(String assetCode) {
		this.assetCode = assetCode;
	}
	public boolean shareHoldingDetailsExist = false;

	public boolean isShareHoldingDetailsExist() {
		return shareHoldingDetailsExist;
	}

	public void setShareHoldingDetailsExist(boolean shareHoldingDetailsExist) {
		this.shareHoldingDetailsExist = shareHoldingDetailsExist;
	}
	
	private String factoryCode;

	public String getFactoryCode() {
		return factoryCode;
	}

	public void setFactoryCode(String factoryCode) {
		this.factoryCode = factoryCode;
	}
	
	private String factoryShareNo;

	public String getFactoryShareNo() {
		return factoryShareNo;
	}

	public void setFactoryShareNo(String factoryShareNo) {
		this.factoryShareNo = factoryShareNo;
	}
	
	private boolean membershipDateExist = false;

	public boolean isMembershipDateExist() {
		return membershipDateExist;
	}

	public void setIsMembershipDateExist(boolean membershipDateExist) {
		this.membershipDateExist = membershipDateExist;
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
	
	
	private CustomerKycDocumentDetail[] kycDocumentDetails;

	public CustomerKycDocumentDetail[] getKycDocumentDetails() {
		return kycDocumentDetails;
	}

	public void setKycDocumentDetails(
			CustomerKycDocumentDetail[] kycDocumentDetails) {
		this.kycDocumentDetails = kycDocumentDetails;
	}
	
	/**
	 * Public, writable and shared by all Guarantor instances. Once getAddressList has set it,
	 * every new address list uses this class. Guardian keeps its own separate pair of these
	 * fields.
	 */
	public static Class addressType;

	public static Class contactType;
}
