/*
 * Extends the joint-holder row from JointHolderBase with state kept while a holder is handled: a
 * display name, lazily created address and contact lists, selection flags for new customers,
 * guardians and share members, an account key, KYC documents and audit markers. setAcctkey is the
 * one setter with side effects: it copies the key's six parts into the inherited row fields before
 * keeping the key itself. The address and contact lists get their element class from loadClass on
 * first use and cache it in public static fields shared by every instance.
 */
package dm.persist.accounts;

import dm.persist.common.DMList;
import dm.persist.cust.CustomerKycDocumentDetail;
import dm.persist.trans.ShareMember;

import java.sql.Date;

import javax.sql.RowSet;

public class JointHolder extends JointHolderBase implements IAccountKey {
	private String jointHolderName;
	private DMList addressList;
	private DMList contactList;
	private boolean newCustSelected = false;
	/**
	 * Starts as "I" and stays so until setNewJointHolderType changes it.
	 */
	private String newJointHolderType = "I";
	private boolean birthDateExist = false;
	private boolean newGuardianSelected = false;
	
	private String guardianCustId;
		
	/**
	 * Null until setAcctkey runs, whatever the inherited key fields hold.
	 */
	private AccountKey acctkey;
	private int actionFlag = 0;
	private boolean existInDB = false;
	private int auditTrialChangeIndicator = 0;
	private boolean panNoExist = false;
	private boolean shareHolderSelected = false;
	private ShareMember shareMember;
	private boolean newCustShareSelected = false;
	private boolean guardianShareHolderSelected = false;
	private boolean guardianNewCustShareSelected = false;
	private ShareMember guardianShareMember;
	private Date jointHolderBirthDate;
	private CustomerKycDocumentDetail[] kycDocumentDetails;
	
	public JointHolder() {
		
	}
	
	public JointHolder(RowSet rs) {
		super(rs);
	}	
	
	public String getJointHolderName() {
		return this.jointHolderName;
	}
	public void setJointHolderName(String name) {
		this.jointHolderName = name;
	}
	
	public DMList getAddressList() {
		// The first call creates an empty DMList; after setAddressList(null) the next call creates
		// a new empty list, so this getter never returns null.
		if(this.addressList == null)
			this.addressList = new DMList(addressClass != null ?addressClass : (addressClass = loadClass("dm.persist.cust.Address")));
		return this.addressList;
	}
	public void setAddressList(DMList list){
		this.addressList = list;
	}
	
	public DMList getContactList() {
		if(this.contactList == null){
			// Follows the same lazy scheme as getAddressList, using contactClass.
			contactList = new DMList(contactClass != null ?contactClass : (contactClass = loadClass("dm.persist.cust.Contact")));
		}
		return this.contactList;
	}
	public void setContactList(DMList list){
		this.contactList = list;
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
	
	public String getGuardianCustId() {
		return guardianCustId;
	}
	public void setGuardianCustId(String guardianCustId) {
		this.guardianCustId = guardianCustId;
	}
	
	public boolean isNewGuardianSelected() {
		return newGuardianSelected;
	}
	public void setNewGuardianSelected(boolean newGuardianSelected) {
		this.newGuardianSelected = newGuardianSelected;
	}
	
	public String getNewJointHolderType() {
		return newJointHolderType;
	}
	public void setNewJointHolderType(String newJointHolderType) {
		this.newJointHolderType = newJointHolderType;
	}
	
	public AccountKey getAcctkey() {
		return acctkey;
	}
	public void setAcctkey(AccountKey acctkey) {
		// A null acctkey throws NullPointerException here, at the first getter call, before any
		// field changes.
		this.setBank(acctkey.getBank());
		this.setBranch(acctkey.getBranch());
		this.setModule(acctkey.getModule());
		this.setScheme(acctkey.getScheme());
		this.setAcctNo(acctkey.getAcctNo());
		// The key's getAcctISN value feeds the inherited setAcctIsn.
		this.setAcctIsn(acctkey.getAcctISN());
		// Stored last, so the reference is kept only after all six copies have been made without
		// an exception.
		this.acctkey = acctkey;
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
	
	public int getAuditTrialChangeIndicator() {
		return auditTrialChangeIndicator;
	}
	public void setAuditTrialChangeIndicator(int auditTrialChangeIndicator) {
		this.auditTrialChangeIndicator = auditTrialChangeIndicator;
	}
	
	
	public boolean isPanNoExist() {
		return panNoExist;
	}
	public void setIsPanNoExist(boolean panNoExist) {
		this.panNoExist = panNoExist;
	}
	
	public boolean isShareHolderSelected() {
		return shareHolderSelected;
	}
	public void setShareHolderSelected(boolean shareHolderSelected) {
		this.shareHolderSelected = shareHolderSelected;
	}
	
	public ShareMember getShareMember() {
		return shareMember;
	}
	public void setShareMember(ShareMember shareMember) {
		this.shareMember = shareMember;
	}
	
	public boolean isNewCustShareSelected() {
		return newCustShareSelected;
	}
	public void setNewCustShareSelected(boolean newCustShareSelected) {
		this.newCustShareSelected = newCustShareSelected;
	}
	
	
	public ShareMember getGuardianShareMember() {
		return guardianShareMember;
	}
	public void setGuardianShareMember(ShareMember guardianShareMember) {
		this.guardianShareMember = guardianShareMember;
	}
	
	
	public boolean isGuardianNewCustShareSelected() {
		return guardianNewCustShareSelected;
	}
	public void setGuardianNewCustShareSelected(boolean guardianNewCustShareSelected) {
		this.guardianNewCustShareSelected = guardianNewCustShareSelected;
	}
	
	public boolean isGuardianShareHolderSelected() {
		return this.guardianShareHolderSelected;
	}
	public void setGuardianShareHolderSelected(boolean guardianShareHolderSelected) {
		this.guardianShareHolderSelected = guardianShareHolderSelected;
	}
	
	
	public Date getJointHolderBithDate() {
		return jointHolderBirthDate;
	}
	public void setJointHolderBithDate(Date birthDate) {
		this.jointHolderBirthDate = birthDate;
	}
	
	public CustomerKycDocumentDetail[] getKycDocumentDetails() {
		return kycDocumentDetails;
	}
	public void setKycDocumentDetails(CustomerKycDocumentDetail[] kycDocumentDetails) {
		this.kycDocumentDetails = kycDocumentDetails;
	}
	
	/**
	 * Cache for getAddressList's element class; if it is set before the first call, that class is
	 * used and loadClass is skipped.
	 */
	public static Class addressClass;
	
	/**
	 * Cache for getContactList's element class, shared across instances in the same way.
	 */
	public static Class contactClass;
	
}
