package dm.persist.accounts;

import dm.persist.common.DMList;
import dm.persist.cust.CustomerKycDocumentDetail;

import javax.sql.RowSet;

/** <p>This class represents the business object 'PartnerOfficial'. This object represents persistent data for the <code>PARTNERSOFFICIALS</code> table.  </p>*/

public class PartnerOfficial extends PartnerOfficialBase{

	private boolean minor;
	/**
	 * Public and also exposed through accessors, so it can change without going through the
	 * setter.
	 */
	public  boolean netWorthExist=false;
	private DMList addressList;
	private DMList contactList;
	private boolean newCustSelected=false;
	private boolean birthDateExist=false;
	private AccountKey acctkey;
	
	private int actionFlag = 0;
	private boolean existInDB = false ;
	private int auditTrialChangeIndicator = 0;
	
	private String panGirNo;

	private CustomerKycDocumentDetail[] kycDocumentDetails;
	
   /**
    * Element classes of the address and contact lists, loaded lazily.
    */
   public static Class addressClass;
   /**
    * Shared across instances. Each is set by the first getAddressList or getContactList call that
    * finds it null.
    */
   public static Class contactClass;
	
	/**
	 * Constructor 
	 */
	public PartnerOfficial() {
		super();
	}

   public PartnerOfficial(RowSet row) {
      super(row);
   }

	/**
	 * Returns the minor.
	 * @return boolean
	 */
	public boolean isMinor() {
		return minor;
	}

	/**
	 * Sets the minor.
	 * @param minor The minor to set
	 */
	public void setMinor(boolean minor) {
		this.minor = minor;
	}

	/**
	 * Returns the netWorthExist.
	 * @return boolean
	 */
	public boolean isNetWorthExist() {
		return netWorthExist;
	}

	/**
	 * Sets the netWorthExist.
	 * @param netWorthExist The netWorthExist to set
	 */
	public void setNetWorthExist(boolean netWorthExist) {
		this.netWorthExist = netWorthExist;
	}
	/**
	 * Returns the addressList.
	 * @return DMList
	 */
	public DMList getAddressList() {
		if (addressList == null) {
			// Creates an empty list on first use, resolving its element class by name once. A null
			// passed to setAddressList is replaced by a fresh empty list on the next get, so this
			// never returns null.
			addressList = new DMList(addressClass != null ? addressClass : (addressClass = PartnerOfficial.loadClass("dm.persist.cust.Address")) );
		}
		return addressList;
	}

	/**
	 * Sets the addressList.
	 * @param addressList The addressList to set
	 */
	public void setAddressList(DMList addressList) {
		this.addressList = addressList;
	}
	/**
	 * Returns the contactList.
	 * @return DMList
	 */
	public DMList getContactList() {
		
		if (contactList == null){
			// Same lazy pattern as getAddressList, with Contact as the element class.
			contactList = new DMList(contactClass != null ? contactClass : (contactClass =PartnerOfficial.loadClass("dm.persist.cust.Contact")));
		}
		return contactList;
	}

	/**
	 * Sets the contactList.
	 * @param contactList The contactList to set
	 */
	public void setContactList(DMList contactList) {
		this.contactList = contactList;
	}
	/**
	 * Returns true if new customer detail is selected.
	 * @return boolean
	 */
	public boolean isNewCustSelected() {
		return newCustSelected;
	}

	/**
	 * Sets the newCustSelected.
	 * @param newCustSelected The newCustSelected to set
	 */
	public void setNewCustSelected(boolean newCustSelected) {
		this.newCustSelected = newCustSelected;
	}

	/**
	 * Returns the birthDateExist.
	 * @return boolean
	 */
	public boolean isBirthDateExist() {
		return birthDateExist;
	}

	/**
	 * Sets the birthDateExist.
	 * @param birthDateExist The birthDateExist to set
	 */
	public void setIsBirthDateExist(boolean birthDateExist) {
		// The name does not pair with isBirthDateExist under JavaBeans naming. Bean tools see this
		// as a separate write-only property.
		this.birthDateExist = birthDateExist;
	}
	/**
	 * Returns the acctkey.
	 * @return AccountKey
	 */
	public AccountKey getAcctkey() {
		return acctkey;
	}

	/**
	 * Sets the acctkey.
	 * @param acctkey The acctkey to set
	 */
	public void setAcctkey(AccountKey acctkey) {
		// A null acctkey throws NullPointerException before any column changes. After this call
		// the columns reflect the key's values at this moment.
		setBank(acctkey.getBank());
		setBranch(acctkey.getBranch());
		setModule(acctkey.getModule());
		setScheme(acctkey.getScheme());
		setAcctNo(acctkey.getAcctNo());
		setAcctIsn(acctkey.getAcctISN());
		this.acctkey = acctkey;
	}
	/**
	 * Returns the actionFlag.
	 * @return int
	 */
	public int getActionFlag() {
		return actionFlag;
	}

	/**
	 * Sets the actionFlag.
	 * @param actionFlag The actionFlag to set
	 */
	public void setActionFlag(int actionFlag) {
		this.actionFlag = actionFlag;
	}

	/**
	 * Returns the existInDB.
	 * @return boolean
	 */
	public boolean isExistInDB() {
		return existInDB;
	}

	/**
	 * Sets the existInDB.
	 * @param existInDB The existInDB to set
	 */
	public void setExistInDB(boolean existInDB) {
		this.existInDB = existInDB;
	}

	/**
	 * Returns the auditTrialChangeIndicator.
	 * @return int
	 */
	public int getAuditTrialChangeIndicator() {
		return auditTrialChangeIndicator;
	}

	/**
	 * Sets the auditTrialChangeIndicator.
	 * @param auditTrialChangeIndicator The auditTrialChangeIndicator to set
	 */
	public void setAuditTrialChangeIndicator(int auditTrialChangeIndicator) {
		this.auditTrialChangeIndicator = auditTrialChangeIndicator;
	}
	/**
	 * Returns the panGirNumber.
	 * @return String
	 */
	public String getPanGirNo() {
		return panGirNo;
	}

	/**
	 * Sets the panGirNumber.
	 * @param panGirNumber The panGirNumber to set
	 */
	public void setPanGirNo(String panGirNumber) {
		this.panGirNo = panGirNumber;
	}

	/**
	 * @return Returns the kycDocumentDetails.
	 */
	public CustomerKycDocumentDetail[] getKycDocumentDetails() {
		return kycDocumentDetails;
	}
	/**
	 * @param kycDocumentDetails The kycDocumentDetails to set.
	 */
	public void setKycDocumentDetails(CustomerKycDocumentDetail[] kycDocumentDetails) {
		// The array is stored by reference, so later edits by the caller show through the getter.
		this.kycDocumentDetails = kycDocumentDetails;
	}
}
