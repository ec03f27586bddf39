/*
 * Extends the NOMINEES row held by NomineeBase with state that has no column: lazily built address
 * and contact lists, guardian and share-member selections, KYC document details, a set of flags,
 * and values named new (nominee name, serial, customer id, registration number, value) with a
 * modification date. None of the fields declared here is registered in NomineeBase's column
 * mappings, so they live only on the object. setAcctkey is the one member that writes inherited
 * columns, copying each part of the account key into them before storing the key itself.
 */
package dm.persist.accounts;

import dm.persist.common.DMList;
import dm.persist.cust.CustomerKycDocumentDetail;
import dm.persist.trans.ShareMember;

import java.sql.Date;

import javax.sql.RowSet;

public class Nominee extends NomineeBase implements IAccountKey {

	/**
	 * Null until getAddressList first runs; setAddressList may replace it, and setting null makes
	 * the next get build a new DMList.
	 */
	private DMList addressList;
	private DMList contactList;
	private boolean newCustSelected = false;
	private boolean newGuardianSelected = false;

	private boolean birthDateExist = false;
	private String guardianCustId;
	
	private AccountKey acctkey;
	private int actionFlag = 0;
	private boolean existInDB = false;

	private int auditTrialChangeIndicator = 0;

	private String newValue;

	private String newNimiRegNo;
	private boolean fromModify;
	private boolean modifyNomineeOption;
	/**
	 * A java.sql.Date, whereas the ModiDate column of NomineeHistBase is a Timestamp, so this
	 * value cannot be passed to setModiDate as is.
	 */
	private java.sql.Date modDate;
	private String newNomineeName;
    private int newNomineeSrNo;
	private String newNomineeCustId;
	/**
	 * Backs isDateOfRegistration and setDateOfRegistration(boolean); these overload the inherited
	 * Date-typed setter by parameter type and share nothing with the mapped DateOfRegistration
	 * column.
	 */
	private boolean dateOfRegistration2;
	/**
	 * A boolean flag, separate from the inherited NominationRegisterNo string column.
	 */
	private boolean nomineeRegistrationNo;
	private boolean shareHolderSelected = false;	
	private boolean newCustShareSelected = false;
	private ShareMember  shareMember;
	
	private boolean guardianShareHolderSelected = false;
	private boolean guardianNewCustShareSelected = false;
	private ShareMember  guardianShareMember;


	private String custNameLong;
	 
	private CustomerKycDocumentDetail[] kycDocumentDetails;

	public Nominee() {
		super();
	}

	/**
	 * @param set javax.sql.RowSet
	 */
	public Nominee(RowSet set) {
		super(set);
	}

	public boolean isBirthDateExist() {
		return birthDateExist;
	}

	public void setIsBirthDateExist(boolean b) {
		birthDateExist = b;
	}

	/**
	 * Class objects shared by all Nominee instances, so the reflective lookup normally happens
	 * once per class name and is reused by every list built afterwards.
	 */
	private static Class addressClass = null;

	private static Class contactClass = null;
	public DMList getAddressList() {
		if (addressList == null) {
			// The conditional fills the static cache on first use; the list is then made once per
			// Nominee, and every later call returns that same instance until setAddressList swaps
			// it.
			addressList = new DMList((addressClass == null) ? addressClass = classForName("dm.persist.cust.Address") : addressClass);
		}
		return addressList;
	}


	public void setAddressList(DMList addressList) {
		this.addressList = addressList;
	}

	public DMList getContactList() {
		if (contactList == null) {
			// Same lazy pattern as the address list, using its own cached Class.
			contactList = new DMList((contactClass == null) ? contactClass = classForName("dm.persist.cust.Contact") : contactClass);
		}
		return contactList;
	}


	public void setContactList(DMList contactList) {
		this.contactList = contactList;
	}

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError; as an Error it needs
	 * no throws clause on the getters, and a missing class shows up on first list access, not at
	 * construction.
	 */
	private static Class classForName(String classname) {
		try {
			return Class.forName(classname);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	public boolean isNewCustSelected() {
		return newCustSelected;
	}
	
	public void setNewCustSelected(boolean newCust) {
		newCustSelected = newCust;
	}
	
	public boolean isNewGuardianSelected() {
		return newGuardianSelected;
	}
	
	public void setNewGuardianSelected(boolean newGuardian) {
		newGuardianSelected = newGuardian;
	}
	
	public String getGuardianCustId() {
		return guardianCustId;
	}
	
	public void setGuardianCustId(String cId) {
		guardianCustId = cId;
	}
		
	public AccountKey getAcctkey(){
		return acctkey;
	}
		
	/**
	 * Copies bank, branch, module, scheme, account number and ISN into the inherited fields before
	 * keeping the key, so the mapped columns agree with it. A null key throws NullPointerException
	 * at the first getter with nothing changed; later changes to the key object are not copied
	 * again.
	 */
	public void setAcctkey(AccountKey acctkey){
		setBank(acctkey.getBank());
		setBranch(acctkey.getBranch());
		setModule(acctkey.getModule());
		setScheme(acctkey.getScheme());
		setAcctNo(acctkey.getAcctNo());
		setAcctIsn(acctkey.getAcctISN());
		this.acctkey = acctkey;
	}

	public int getActionFlag(){
		return actionFlag;
	}
	
	public void setActionFlag(int actionFlag){
		this.actionFlag = actionFlag;
	}
	
	/**
	 * @return Returns the existInDB.
	 */
	public boolean isExistInDB() {
		return existInDB;
	}
	/**
	 * @param existInDB The existInDB to set.
	 */
	public void setExistInDB(boolean existInDB) {
		this.existInDB = existInDB;
	}
	
	public int getAuditTrialChangeIndicator() {
        return auditTrialChangeIndicator;
	}
	
	public void setAuditTrialChangeIndicator(int flag) {
		auditTrialChangeIndicator = flag;
	}
	
	public String getNewValue() {
		return newValue;
	}

	public void setNewValue(String newValue) {
		this.newValue = newValue;
	}


	public String getNewNimiRegNo() {
		return newNimiRegNo;
	}

	public void setNewNimiRegNo(String newNimiRegNo) {
		this.newNimiRegNo = newNimiRegNo;
	}

	public boolean isFromModify() {
		return fromModify;
	}

	public void setFromModify(boolean b) {
		fromModify = b;
	}

	public java.sql.Date getModDate() {
		return modDate;
	}

	public void setModDate(java.sql.Date date) {
		modDate = date;
	}

	public String getNewNomineeName() {
		return newNomineeName;
	}

	public void setNewNomineeName(String string) {
		newNomineeName = string;
	}

	public String getNewNomineeCustId() {
		return newNomineeCustId;
	}

	public void setNewNomineeCustId(String string) {
		newNomineeCustId = string;
	}

	public int getNewNomineeSrNo() {
		return newNomineeSrNo;
	}

	public void setNewNomineeSrNo(int srNo) {
		newNomineeSrNo = srNo;
	}

	public boolean isModifyNomineeOption() {
		return modifyNomineeOption;
	}

	public void setModifyNomineeOption(boolean b) {
		modifyNomineeOption = b;
	}
	
	public boolean isDateOfRegistration() {
		return dateOfRegistration2;
	}

	public void setDateOfRegistration(boolean b) {
		dateOfRegistration2 = b;
	}
	
	public boolean isNomineeRegistrationNo() {
		return nomineeRegistrationNo;
	}

	public void setNomineeRegistrationNo(boolean b) {
		nomineeRegistrationNo = b;
	}
	
	public boolean isShareHolderSelected() {
		return shareHolderSelected;
	}
	
	public void setShareHolderSelected(boolean shareHolder) {
		shareHolderSelected = shareHolder;
	}
	
	public ShareMember getShareMember(){
		return shareMember;
	}

	public void setShareMember(ShareMember shareMember) {
		this.shareMember = shareMember;
	}		
	
		public boolean isNewCustShareSelected() {
		return newCustShareSelected;
	}
	
	public void setNewCustShareSelected(boolean newCust) {
		newCustShareSelected = newCust;
	}
	
	public ShareMember getGuardianShareMember() {
		return guardianShareMember;
	}

	public void setGuardianShareMember(ShareMember mem) {
		guardianShareMember = mem;
	}

	public boolean isGuardianNewCustShareSelected() {
		return guardianNewCustShareSelected;
	}

	public void setGuardianNewCustShareSelected(boolean b) {
		guardianNewCustShareSelected = b;
	}

	public boolean isGuardianShareHolderSelected() {
		return guardianShareHolderSelected;
	}

	public void setGuardianShareHolderSelected(boolean b) {
		guardianShareHolderSelected = b;
	}
	
	
	public String getCustNameLong() {
		return custNameLong;
	}

	public void setCustNameLong(String string) {
		custNameLong = string;
	}

	/**
	 * Stores and returns the caller's array reference, so element changes made through either side
	 * are seen by both.
	 */
	public CustomerKycDocumentDetail[] getKycDocumentDetails() {
		return kycDocumentDetails;
	}

	public void setKycDocumentDetails(CustomerKycDocumentDetail[] details) {
		kycDocumentDetails = details;
	}
}
