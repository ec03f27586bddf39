/*
 * Holds the values passed around for one account view: account number, open date, sanctioned
 * limit, ledger balance, product type, status, paging values (table name, start row, row count)
 * and the linked customer, tax-exemption, share-holding and identity objects. Contacts and
 * addresses are held two ways. Growable lists are filled one item at a time and read back as new
 * arrays. Plain arrays are set and read whole. Separate append-only lists hold old addresses and
 * old contacts beside the current ones.
 */
package dm.persist.accounts;

import dm.persist.common.DMInfo;
import dm.persist.cust.Address;
import dm.persist.cust.Contact;
import dm.persist.cust.CustShareHolding;
import dm.persist.cust.Customer;
import dm.persist.trans.AdharDetails;
import dm.persist.trans.TaxExemptedAccounts;

import java.util.ArrayList;

public class AccountDetailsInfo extends DMInfo {

	private String acctNo;
	private java.sql.Date openDate;
	private double limitSanctioned;
	private double localLedgerBalance;
	private String name;
	private String productType;
	private String status;
	private String panNo;
	private String tableName;
	private int startNo;
	private int noOfRows;
	private CustomerAccount[] custAccts;
	private TaxExemptedAccounts[] taxExemAccts;
	private Customer customer;
	private String taxExemptReason;
	private String custId;
	private AdharDetails adharDetails;
	private boolean alreadyExist;
	private CustShareHolding custShareHolding;
	private String shareHoldingDesc;
	/**
	 * Created only on the first setContact or getContact call, so it stays null until then;
	 * replaceContact and removeContact use it without a null check and need one of those calls
	 * first.
	 */
	private ArrayList contactList;
	private Contact[] contacts;
	/**
	 * Set and read as whole arrays; nothing in this class ties their lengths or indexes to the
	 * contacts array or the contact list.
	 */
	private boolean[] isRecordModified;
	private int[] contactDeletedSrNo;
	private ArrayList addressList;
	private ArrayList oldAddressList;
	private ArrayList oldContactList;
	private Address[] addresses;

	public static final int TAX_EXEPMTION_15G15H_AGE = 60;
	public static final String TAX_EXEMPTION_REASON_15G = "15G";
	public static final String TAX_EXEMPTION_REASON_15H = "15H";

	public String getAcctNo() {
		return acctNo;
	}

	public void setAcctNo(String string) {
		acctNo = string;
	}

	public double getLimitSanctioned() {
		return limitSanctioned;
	}

	public void setLimitSanctioned(double d) {
		limitSanctioned = d;
	}

	public double getLocalLedgerBalance() {
		return localLedgerBalance;
	}

	public void setLocalLedgerBalance(double d) {
		localLedgerBalance = d;
	}

	public String getName() {
		return name;
	}

	public void setName(String string) {
		name = string;
	}

	public java.sql.Date getOpenDate() {
		return openDate;
	}


	public void setOpenDate(java.sql.Date date) {
		openDate = date;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getProductType() {
		return productType;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}

	public void setPanNo(String panNo) {
		this.panNo = panNo;
	}

	public String getPanNo() {
		return panNo;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String string) {
		tableName = string;
	}

	public int getStartNo() {
		return startNo;
	}

	public void setStartNo(int i) {
		startNo = i;
	}

	public int getNoOfRows() {
		return noOfRows;
	}

	public void setNoOfRows(int i) {
		noOfRows = i;
	}

	public CustomerAccount[] getCustAccts() {
		return custAccts;
	}

	public void setCustAccts(CustomerAccount[] custAccts) {
		this.custAccts = custAccts;
	}

	public TaxExemptedAccounts[] getTaxExemAccts() {
		return taxExemAccts;
	}

	public void setTaxExemAccts(TaxExemptedAccounts[] taxExemAccts) {
		this.taxExemAccts = taxExemAccts;
	}

	public Customer getCustomer() {
		return customer;
	}

	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	public String getTaxExemptReason() {
		return taxExemptReason;
	}

	public void setTaxExemptReason(String taxExemptReason) {
		this.taxExemptReason = taxExemptReason;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public AdharDetails getAdharDeatils() {
		return adharDetails;
	}


	public void setAdharDeatils(AdharDetails adharDetails) {
		this.adharDetails = adharDetails;
	}

	public boolean isAlreadyExist() {
		return alreadyExist;
	}

	public void setAlreadyExist(boolean alreadyExist) {
		this.alreadyExist = alreadyExist;
	}
	/**
	 * set Customer Share holdings 
	 */
  public void  setCustShareHolding(CustShareHolding custShareHolding){
   this.custShareHolding=custShareHolding;
  }
	/**
	 * Get Customer Share holdings 
	 */
  public  CustShareHolding getCustShareHolding(){
    return  custShareHolding;
  }
  /**
   * Get Share holding Desc
   */
public String getShareHoldingDesc() {
	return shareHoldingDesc;
}
	/**
	 * Set Share holding Desc
	 */
public void setShareHoldingDesc(String shareHoldingDesc) {
	this.shareHoldingDesc = shareHoldingDesc;
}
  
/**
 * set Customer Contact (Dynamic Set)
 * 
 */
public void setContact(Contact contact){
	// Creating the list here lets the first add work on a fresh object. Duplicates and null
	// contacts are appended like any other item, since ArrayList accepts both.
	if(contactList==null){
      contactList=new ArrayList();
	}
	contactList.add(contact);
}
/**
 * Replace a contact with new Contact.
 */
public void replaceContact(Contact contact,int index){
	// ArrayList.set overwrites in place without shifting, so index must lie in 0 to size minus
	// one, otherwise an IndexOutOfBoundsException is thrown.
	contactList.set(index,contact);
}
/**
 * Remove the Dynamic Contact 
 */
public void removeContact(int index){
	// Removing by index shifts every later contact down by one. For example, removing index 1 from
	// three contacts moves the third contact to index 1, so indexes a caller saved earlier may now
	// point at a different item.
	contactList.remove(index);
}

/**
 * Get Customer contact (Dynamic Get)
 */
public Contact[] getContact(){
  if(contactList==null){
	  contactList=new ArrayList();
  }
// Passing a zero-length array makes toArray allocate a new Contact array of the list's size. The
// result is a separate array: writing to it leaves the list unchanged, and an empty list gives an
// empty array, not null.
return (Contact[])contactList.toArray(new Contact[]{});
}
	/**
	 * Get Customer Contacts 
	 * (Fixed Get Method)
	 */
public Contact[] getContacts() {
  // Returns whatever array was last set, or null if none was set; it is independent of the list
  // filled by setContact.
  return this.contacts;
}
	/**
	 * Set Customer Contacts 
	 * (Fixed Set Method)
	 */
public void setContacts(Contact[] contacts) {
  this.contacts=contacts;
}
	/**
	 * Changed or unchanged record 
	 */

public boolean[] IsRecordModified() {
	 return (this.isRecordModified);
}
/**
 * Set Changed or unChanged Record
 */
public void setIsRecordModified(boolean[] isRecordModified) {
   this.isRecordModified = isRecordModified;
}
	/**
	 * Get Deleted Row serial number
	 */
public int[] getContactDeletedSrNo() {
     return(this.contactDeletedSrNo);
}
	/**
	 * Set Deleted Row serial no
	 */
public void setContactDeletedSrNo(int[] contactDeletedSrNo) {
  this.contactDeletedSrNo=contactDeletedSrNo;
}
/**
 * set Customer Address (Dynamic Set)
 * 
 */
public void setAddress(Address address){
	// Lazily creates the list on the first call, the same way setContact does; duplicates and
	// nulls are appended.
	if(addressList==null){
      addressList=new ArrayList();
	}
	addressList.add(address);
}
/**
 * Replace a address with new address.
 */
public void replaceAddress(Address address,int index){
	// Same index rule as replaceContact: the list must already exist and the index must be within
	// its current size.
	addressList.set(index,address);
}
/**
 * Remove the Dynamic address 
 */
public void removeAddress(int index){
	// Later addresses shift down by one index after a removal.
	addressList.remove(index);
}

/**
 * Get Customer address (Dynamic Get)
 */
public Address[] getAddress(){
  if(addressList==null){
	  addressList=new ArrayList();
  }
// Returns a new array sized to the list, empty rather than null when nothing was added.
return (Address[])addressList.toArray(new Address[]{});
}
	/**
	 * Get Customer Addresss 
	 * (Fixed Get Method)
	 */
public Address[] getAddresses() {
  return this.addresses;
}
	/**
	 * Set Customer Addresss 
	 * (Fixed Set Method)
	 */
public void setAddresses(Address[] addresses) {
  this.addresses=addresses;
}

	/**
	 * Add an old Customer Address (Dynamic Set)
	 */
public void setOldAddress(Address address){
	// Old addresses can only be appended; no method here replaces or removes them.
	if(oldAddressList==null){
      oldAddressList=new ArrayList();
	}
	oldAddressList.add(address);
}
/**
 * Get old Customer addresses (Dynamic Get)
 */
public Address[] getOldAddress(){
	  if(oldAddressList==null){
		  oldAddressList=new ArrayList();
	  }
	// Returns a new array sized to the list, empty when no old address was added.
	return (Address[])oldAddressList.toArray(new Address[]{});
}
/**
 * Add an old Customer Contact (Dynamic Set)
 * 
 */
public void setOldContact(Contact contact){
	if(oldContactList==null){
	      oldContactList=new ArrayList();
		}
		// Old contacts, like old addresses, can only be appended.
		oldContactList.add(contact);
}

/**
 * Get old Customer contacts (Dynamic Get)
 */
public Contact[] getOldContact(){
  if(oldContactList==null){
	  oldContactList=new ArrayList();
  }
return (Contact[])oldContactList.toArray(new Contact[]{});
}

}
