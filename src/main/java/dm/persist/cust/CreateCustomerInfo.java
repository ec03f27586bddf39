package dm.persist.cust;

import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.Guarantor;
import dm.persist.accounts.JointHolder;
import dm.persist.accounts.Nominee;
import dm.persist.accounts.PartnerOfficial;
import dm.persist.common.DMInfo;

import java.util.ArrayList;

/**
 *  This class holds the Create Customer Information  
 * 
 */
public class CreateCustomerInfo extends DMInfo 
{	
	/**
	 * Holds the data for creating a customer. Each child section has two independent forms: a list
	 * grown one item at a time (setAddress, getAddress) and an array set as a whole (setAddresses,
	 * getAddresses). Writing one form never updates the other.
	 */
	private Customer 			customer;
	private MisSubCode 			misSubCode;
	private String 				businessTypeDesc;
	private String 				bankType;
	/**
	 * These lists stay null until the first add or get call for that section. They are raw lists,
	 * so getX fails when it builds the typed array if an element of another type was added.
	 */
	private ArrayList 			custAssetList, addressList, contactList, custDependentsList, probableCustList, custLoanAvailedList;
	private ArrayList   		custLoanIntendedList, custOtherBankAccountList;
	private boolean 			custPersonal;
	private CustShareHolding 	custShareHolding;
	private CustomerMisCode 	customerMisCodes[];
	private String				branch;
	private boolean 			tabDisable;
	private boolean 			minorCust;
	private JointHolder			jointHolders[];
	private PartnerOfficial		partnerOfficials[];
	private Nominee				nominees[];
	private Guarantor			guarantors[];
	private CustomerAccount		customerAccounts[];
	private LockerHire			lockerHires[];
	/**
	 * These counts are stored apart from the matching arrays. Nothing here keeps them equal to the
	 * array lengths.
	 */
	private int					jointHolderCount;
	private int					partnerOfficialCount;
	private int					nomineeCount;
	private int					guarantorCount;
	private int					customerAccountCount;
	private int					lockerHireCount;
	/**
	 * These names are public, static and not final. Reassigning one changes it for every instance.
	 */
	public static String OTHER_ACCOUNT = "otherAccounts";
	public static String JOINT_HOLDER="jointHolder";
	public static String PARTNER_OFFICIAL="partnerOfficial";
	public static String LOCKER="locker";
	public static String GUARANTOR="guarantor";
	public static String NOMINEE="nominee";
	/**
	 * These arrays are replaced as a whole by their setters and returned by reference. A caller
	 * who edits a returned array changes the stored one.
	 */
	private Address addresses[];
	private Contact contacts[];
	private CustDependents custDependents[];
	private CustomerAsset customerAssets[];
	private CustLoanAvailed customerLoanAvailed[];
	private ProbableCust probableCustomers[];
 	private CustLoanIntended customerLoanIntendeds[];
 	private CustOtherBankAccount custOtherBankAccounts[];
	private MisSubCode[] misSubcodes;
	private String shareHoldingDesc;
    private boolean addModMisClick;
    private boolean[] isTabViewed;
    private boolean [] isRecordModified;
    private int [] contactDeletedSrNo;
    /**
     * Starts at 0 until setTxnType is called.
     */
    private int txnType=0;
    private Exception exception;
    private CustomerKycDocumentDetail[] custKycDocumentDetail;
    private ArrayList alstCustKycDetail; 
	/**
	 * @return the customer
	 */
	public Customer getCustomer() {
		return customer;
	}

	/**
	 * @param customer the customer to set
	 */
	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	public MisSubCode getMisSubCode()
	{
		return misSubCode;
	}

	/**
	 * @param misSubCode
	 */
	public void setMisSubCode(MisSubCode misSubCode)
	{
		this.misSubCode = misSubCode;
	}

	public String getBusinessTypeDesc()
	{
		return businessTypeDesc;
	}

	/**
	 * @param businessTypeDesc
	 */
	public void setBusinessTypeDesc(String businessTypeDesc)
	{
		this.businessTypeDesc = businessTypeDesc;
	}

	/**
	 * @return the bankType
	 */
	public String getBankType() {
		return bankType;
	}

	/**
	 * @param bankType the bankType to set
	 */
	public void setBankType(String bankType) {
		this.bankType = bankType;
	}

	public boolean isAddModMisClick()
	{
		return addModMisClick;
	}

	/**
	 * @param addModMisClick
	 */
	public void setAddModMisClick(boolean addModMisClick)
	{
		this.addModMisClick = addModMisClick;
	}
	
	/**
	 * Adds a customer asset to the list, creating the list if needed.
	 * @param customerAsset
	 */
	public void setCustomerAsset(CustomerAsset customerAsset) 
 	{
		// Appends the asset; it never replaces an existing one. Adding the same asset twice stores
		// it twice.
		if (custAssetList == null) 
		{
			custAssetList = new ArrayList();
		}
		custAssetList.add(customerAsset);
	}
    
	public void replaceCustomerAsset(CustomerAsset customerAsset,int currentIndex) {
		// Requires an earlier add or get call, because the list is still null before one. The
		// index must be below the current size, or the list throws IndexOutOfBoundsException.
		custAssetList.set(currentIndex,customerAsset);
	}
    
	public void removeCustomerAsset(int index) {
		// Removes by position, so every later item moves down by one. Removing index 1 from [a, b,
		// c] leaves [a, c], and c is now at index 1.
		custAssetList.remove(index);
	}

	public CustomerAsset[] getCustomerAsset() 
 	{
		if (custAssetList == null) 
		{
			custAssetList = new ArrayList();
		}	
		// Returns a new array on every call, and a zero-length one when the list is empty, never
		// null. Reordering the returned array does not change the list, but its elements are the
		// same objects.
		return (CustomerAsset[]) custAssetList.toArray(new CustomerAsset[0]);
	}
    
    /**
     * Appends the address. The same null and index rules as the asset methods apply to
     * replaceAddress and removeAddress.
     */
    public void setAddress(Address address) 
    {
		if (addressList == null) 
		{
			addressList = new ArrayList();
		}
		addressList.add(address);
    }
	
	public void replaceAddress(Address address,int currentIndex) 
	{
		addressList.set(currentIndex,address);
	}

	public void removeAddress(int index) 
	{
		addressList.remove(index);
	}

	public Address[] getAddress() 
	{
		if (addressList == null) 
		{
			addressList = new ArrayList();
		}	
		return (Address[]) addressList.toArray(new Address[0]);
	}

	/**
	 * Appends the contact. replaceContact and removeContact need the list to exist first.
	 */
	public void setContact(Contact contact) 
	{
		if (contactList == null)
		{
			contactList = new ArrayList();
		}
		contactList.add(contact);
	}

	public void replaceContact(Contact contact,int currentIndex) 
	{
		contactList.set(currentIndex,contact);
	}
	
	public void removeContact(int index) 
	{
		contactList.remove(index);
	}
	
	/**
	 * Returns a new array from contactList. This is separate from getContacts, which returns the
	 * whole array set by setContacts.
	 */
	public Contact[] getContact() 
	{
		if (contactList == null) 
		{
			contactList = new ArrayList();
		}
		return (Contact[]) contactList.toArray(new Contact[0]);
	}
	
    /**
     * Appends the dependent. Its array counterpart is setCustomerDependents, which does not touch
     * this list.
     */
    public void setCustDependents(CustDependents custDependents)
    {
        if (custDependentsList == null) 
        {
            custDependentsList = new ArrayList();
        }
        custDependentsList.add(custDependents);
    }
    
	public void replaceCustDependents(CustDependents custDependents,int currentIndex) 
	{
	    custDependentsList.set(currentIndex,custDependents);
	}

	public void removeCustDependents(int index) 
	{
	    custDependentsList.remove(index);
	}

	public CustDependents[] getCustDependents() 
	{
	    if (custDependentsList == null) 
	    {
	        custDependentsList = new ArrayList();
	    }
	    return (CustDependents[]) custDependentsList.toArray(new CustDependents[0]);
	}
	
    /**
     * Appends the probable customer. Its array counterpart is setProbableCustomer.
     */
    public void setProbableCust(ProbableCust probableCust)
    {
        if (probableCustList == null) 
        {
            probableCustList = new ArrayList();
        }
        probableCustList.add(probableCust);
    }
    
	public void replaceProbableCust(ProbableCust probableCust,int currentIndex) 
	{
	    probableCustList.set(currentIndex,probableCust);
	}

	public void removeProbableCust(int index) 
	{
	    probableCustList.remove(index);
	}

	public ProbableCust[] getProbableCust() 
	{
	    if (probableCustList == null) 
	    {
	        probableCustList = new ArrayList();
	    }
	    return (ProbableCust[]) probableCustList.toArray(new ProbableCust[0]);
	}
	
	public void setCustPersonal(boolean custPersonal) 
  	{
		this.custPersonal = custPersonal;
	}

	public boolean isCustPersonal() 
  	{
		return this.custPersonal;
	}

	public void setTabDisable(boolean tabDisable) 
  	{
		this.tabDisable = tabDisable;
	}
	
	public boolean isTabDisable() 
  	{
		return this.tabDisable;
	}

	/**
	*
	* @param custLoanAvailed
	*/
	public void setCustLoanAvailed(CustLoanAvailed custLoanAvailed) 
	{
		if (custLoanAvailedList == null)
		{
			custLoanAvailedList = new ArrayList();
		}
		custLoanAvailedList.add(custLoanAvailed);
	}

	/**
	*
	* @param custLoanAvailed
	* @param currentIndex
	*/	    
	public void replaceCustLoanAvailed(CustLoanAvailed custLoanAvailed,int currentIndex) 
	{
		custLoanAvailedList.set(currentIndex,custLoanAvailed);
	}

	/**
	*
	*
	* @param index
	*/
	public void removeCustLoanAvailed(int index) 
	{
		custLoanAvailedList.remove(index);
	}

	public CustLoanAvailed[] getCustLoanAvailed() 
	{
		if (custLoanAvailedList == null) 
		{
			custLoanAvailedList = new ArrayList();
		}
		return (CustLoanAvailed[]) custLoanAvailedList.toArray(new CustLoanAvailed[0]);
	}
	
	/**
	*
	*
	* @param custLoanIntended
	*/
	public void setCustLoanIntended(CustLoanIntended custLoanIntended) 
	{
		if (custLoanIntendedList == null) 
		{
			custLoanIntendedList = new ArrayList();
		}
		custLoanIntendedList.add(custLoanIntended);
	}	    
	/**
	*
	*
	* @param custLoanIntended
	* @param currentIndex
	*/	    	    
	public void replaceCustLoanIntended(CustLoanIntended custLoanIntended,int currentIndex) 
	{
		custLoanIntendedList.set(currentIndex,custLoanIntended);
	}

	/**
	*
	*
	* @param index
	*/
	public void removeCustLoanIntended(int index) 
	{
		custLoanIntendedList.remove(index);
	}

	public CustLoanIntended[] getCustLoanIntended() 
	{
		if (custLoanIntendedList == null) 
		{
			custLoanIntendedList = new ArrayList();
		}
		return (CustLoanIntended[]) custLoanIntendedList.toArray(new CustLoanIntended[0]);
	}
	
	/**
	*
	*
	* @param custOtherBankAccount
	*/
	public void setCustOtherBankAccount(CustOtherBankAccount custOtherBankAccount) 
	{
		if (custOtherBankAccountList == null) 
		{
			custOtherBankAccountList = new ArrayList();
		}
		custOtherBankAccountList.add(custOtherBankAccount);
	}	    
	/**
	*
	*
	* @param custOtherBankAccount
	* @param currentIndex
	*/	    	    
	public void replaceCustOtherBankAccount(CustOtherBankAccount custOtherBankAccount,int currentIndex) 
	{
		this.custOtherBankAccountList.set(currentIndex,custOtherBankAccount);
	}

	/**
	*
	*
	* @param index
	*/
	public void removeCustOtherBankAccount(int index) 
	{
		this.custOtherBankAccountList.remove(index);
	}

	public CustOtherBankAccount[] getCustOtherBankAccount() 
	{
		if (custOtherBankAccountList == null) 
		{
			custOtherBankAccountList = new ArrayList();
		}
		return (CustOtherBankAccount[]) custOtherBankAccountList.toArray(new CustOtherBankAccount[0]);
	}

	/** This method sets the Customer Share Holding Pattern details. */
	public void setCustShareHolding(CustShareHolding custShareHolding)
	{
		this.custShareHolding = custShareHolding;
	}
	
	/**
	 * This method returns the Customer Share Holding Pattern detail.
	 */
	public CustShareHolding getCustShareHolding()
	{
		return custShareHolding;
	}
	
	/**
	 * This method sets Customer Mis Codes.
	 * @param customerMisCodes
	 */
	public void setCustomerMisCode(CustomerMisCode[] customerMisCodes)
	{
		this.customerMisCodes = customerMisCodes;
	}
	
	/**
	 * This method returns the array of Customer Mis Codes.
	 */
	public CustomerMisCode[] getCustomerMisCode()
	{
		// Returns the stored array itself, which may be null if it was never set.
		return customerMisCodes;
	}
	/**
	 * @param branch the branch to set
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getBranch() {
		return branch;
	}
	/**
	 * @param minorCust the minorCust to set
	 */
	public void setMinorCust(boolean minorCust) {
		this.minorCust = minorCust;
	}
	/**
	 * @return the minorCust
	 */
	public boolean isMinorCust() {
		return minorCust;
	}
	
	/**
	 * @param jointHolder the jointHolders to set
	 */
	public void setJointHolder(JointHolder[] jointHolder) {
		this.jointHolders = jointHolder;
	}
	/**
	 * @return  the jointHolders values
	 */
	public JointHolder[] getJointHolder() {
		return jointHolders;
	}
	/**
	 * @param partnerOfficial the partnerOfficials to set
	 */
	public void setPartnerOfficial(PartnerOfficial[] partnerOfficial) {
		this.partnerOfficials = partnerOfficial;
	}
	/**
	 * @return the partnerOfficials values
	 */
	public PartnerOfficial[] getPartnerOfficial() {
		return partnerOfficials;
	}
	/**
	 * @param nominee the nominees to set
	 */
	public void setNominee(Nominee[] nominee) {
		this.nominees = nominee;
	}
	/**
	 * @return  the nominees values
	 */
	public Nominee[] getNominee() {
		return nominees;
	}
	/**
	 * @param guarantor the guarantors to set
	 */
	public void setGuarantor(Guarantor[] guarantor) {
		this.guarantors = guarantor;
	}
	/**
	 * @return  the guarantors values
	 */
	public Guarantor[] getGuarantor() {
		return guarantors;
	}
	/**
	 * @param customerAccount the customerAccounts to set
	 */
	public void setCustomerAccount(CustomerAccount[] customerAccount) {
		this.customerAccounts = customerAccount;
	}
	/**
	 * @return  the customerAccounts values
	 */
	public CustomerAccount[] getCustomerAccount() {
		return customerAccounts;
	}
	/**
	 * @param lockerHire the lockerHires to set
	 */
	public void setLockerHire(LockerHire[] lockerHire) {
		this.lockerHires = lockerHire;
	}
	/**
	 * @return  the lockerHires values
	 */
	public LockerHire[] getLockerHire() {
		return lockerHires;
	}
	/**
	 * @return the jointHolderCount
	 */
	public int getJointHolderCount() {
		return jointHolderCount;
	}
	/**
	 * @param jointHolderCount the jointHolderCount to set
	 */
	public void setJointHolderCount(int jointHolderCount) {
		this.jointHolderCount = jointHolderCount;
	}
	/**
	 * @return the partnerOfficialCount
	 */
	public int getPartnerOfficialCount() {
		return partnerOfficialCount;
	}
	/**
	 * @param partnerOfficialCount the partnerOfficialCount to set
	 */
	public void setPartnerOfficialCount(int partnerOfficialCount) {
		this.partnerOfficialCount = partnerOfficialCount;
	}
	/**
	 * @return the nomineeCount
	 */
	public int getNomineeCount() {
		return nomineeCount;
	}
	/**
	 * @param nomineeCount the nomineeCount to set
	 */
	public void setNomineeCount(int nomineeCount) {
		this.nomineeCount = nomineeCount;
	}
	/**
	 * @return the guarantorCount
	 */
	public int getGuarantorCount() {
		return guarantorCount;
	}
	/**
	 * @param guarantorCount the guarantorCount to set
	 */
	public void setGuarantorCount(int guarantorCount) {
		this.guarantorCount = guarantorCount;
	}
	/**
	 * @return the customerAccountCount
	 */
	public int getCustomerAccountCount() {
		return customerAccountCount;
	}
	/**
	 * @param customerAccountCount the customerAccountCount to set
	 */
	public void setCustomerAccountCount(int customerAccountCount) {
		this.customerAccountCount = customerAccountCount;
	}
	/**
	 * @return the lockerHireCount
	 */
	public int getLockerHireCount() {
		return lockerHireCount;
	}
	/**
	 * @param lockerHireCount the lockerHireCount to set
	 */
	public void setLockerHireCount(int lockerHireCount) {
		this.lockerHireCount = lockerHireCount;
	}

	/**
	 * @return the addresses
	 */
	public Address[] getAddresses() {
		return addresses;
	}

	/**
	 * @param addresses the addresses to set
	 */
	public void setAddresses(Address[] addresses) {
		this.addresses = addresses;
	}

	/**
	 * @return the contacts
	 */
	public Contact[] getContacts() {
		return contacts;
	}

	/**
	 * @param contacts the contacts to set
	 */
	public void setContacts(Contact[] contacts) {
		this.contacts = contacts;
	}
	/**
	 * @return the customerDependents
	 */
	public CustDependents[] getCustomerDependents() {
		return custDependents;
	}

	/**
	 * @param custDependents the customerDependents to set
	 */
	public void setCustomerDependents(CustDependents[] custDependents) {
		this.custDependents = custDependents;
	}

	/**
	 * @return the customerAssets
	 */
	public CustomerAsset[] getCustomerAssets() {
		return customerAssets;
	}

	/**
	 * @param customerAssets the customerAssets to set
	 */
	public void setCustomerAssets(CustomerAsset[] customerAssets) {
		this.customerAssets = customerAssets;
	}

	/**
	 * @return the customerLoanAvailed
	 */
	public CustLoanAvailed[] getCustomerLoanAvailed() {
		return customerLoanAvailed;
	}

	/**
	 * @param customerLoanAvailed the customerLoanAvailed to set
	 */
	public void setCustomerLoanAvailed(CustLoanAvailed[] customerLoanAvailed) {
		this.customerLoanAvailed = customerLoanAvailed;
	}

	/**
	 * @return the probableCustomers
	 */
	public ProbableCust[] getProbableCustomer() {
		return probableCustomers;
	}

	/**
	 * @param probableCustomers the probableCustomers to set
	 */
	public void setProbableCustomer(ProbableCust[] probableCustomers) {
		this.probableCustomers = probableCustomers;
	}

	/**
	 * @return the customerLoanIntendeds
	 */
	public CustLoanIntended[] getCustomerLoanIntendeds() {
		return customerLoanIntendeds;
	}

	/**
	 * @param customerLoanIntendeds the customerLoanIntendeds to set
	 */
	public void setCustomerLoanIntendeds(
			CustLoanIntended[] customerLoanIntendeds) {
		this.customerLoanIntendeds = customerLoanIntendeds;
	}
	/**
	 * @return the custOtherBankAccounts
	 */
	public CustOtherBankAccount[] getCustOtherBankAccounts() {
		return custOtherBankAccounts;
	}

	/**
	 * @param custOtherBankAccounts the custOtherBankAccounts to set
	 */
	public void setCustOtherBankAccounts(
			CustOtherBankAccount[] custOtherBankAccounts) {
		this.custOtherBankAccounts = custOtherBankAccounts;
	}
	/**
	 * @return the shareHoldingDesc
	 */
	public String getShareHoldingDesc() {
		return shareHoldingDesc;
	}

	/**
	 * @param shareHoldingDesc the shareHoldingDesc to set
	 */
	public void setShareHoldingDesc(String shareHoldingDesc) {
		this.shareHoldingDesc = shareHoldingDesc;
	}

	/**
	 * @return the misSubcodes
	 */
	public MisSubCode[] getMisSubcodes() {
		return misSubcodes;
	}

	/**
	 * @param misSubcodes the misSubcodes to set
	 */
	public void setMisSubcodes(MisSubCode[] misSubcodes) {
		this.misSubcodes = misSubcodes;
	}

	public boolean[] getIsTabViewed() 
  	{
		return isTabViewed;
	}
	
	/**
	 * @param isTabViewed the isTabViewed to set
	 */
	public void setIsTabViewed(boolean[] isTabViewed) {
		this.isTabViewed = isTabViewed;
	}

	/**
	 * @return the txnType
	 */
	public int getTxnType() {
		return txnType;
	}

	/**
	 * @param txnType the txnType to set
	 */
	public void setTxnType(int txnType) {
		this.txnType = txnType;
	}


	public boolean[] IsRecordModified() 
  	{
		return isRecordModified;
	}
	
	/**
	 * @param isRecordModified the isRecordModified to set
	 */
	public void setIsRecordModified(boolean[] isRecordModified) {
		this.isRecordModified = isRecordModified;
	}

	public int[] getContactDeletedSrNo() 
  	{
		return contactDeletedSrNo;
	}
	
	/**
	 * @param contactDeletedSrNo the contactDeletedSrNo to set
	 */
	public void setContactDeletedSrNo(int[] contactDeletedSrNo) {
		this.contactDeletedSrNo = contactDeletedSrNo;
	}	
	
	/**
	 * This method returns the exception if one is thrown during the
	 * request processing or while returning rows for this table.
	 */
	public Exception getException() {
		return exception;
	}
	/**
	 * This method sets the exception if one is thrown during the
	 * request processing or while returning rows for this table.
	 * @param exception
	 */
	public void setException(Exception exception) {
		this.exception = exception;
	}
	/**
	 * This method clears the exception object.
	 */
	public void clearException() {
		this.exception = null;
	}
	/**
	 * This method is used to determine if this object has a exception
	 * object set.
	 */
	public boolean hasException() {
		// True whenever an exception object is stored, whatever its type. clearException makes
		// this false again.
		if (getException() != null) {
			return true;
		} else {
			return false;
		}
	}

	public CustomerKycDocumentDetail[] getCustKycDocumentDetail() {
		return custKycDocumentDetail;
	}

	public void setCustKycDocumentDetail(CustomerKycDocumentDetail[] custKycDocumentDetail) {
		this.custKycDocumentDetail = custKycDocumentDetail;
	}

	/**
	 * This list and custKycDocumentDetail are stored apart. Neither setter updates the other.
	 */
	public ArrayList getAlstCustKycDetail() {
		return alstCustKycDetail;
	}

	public void setAlstCustKycDetail(ArrayList alstCustKycDetail) {
		this.alstCustKycDetail = alstCustKycDetail;
	}
	
	/**
	 * Uses the argument, not the alstCustKycDetail field. A null list gives null, and an empty
	 * list gives a zero-length array.
	 */
	public CustomerKycDocumentDetail[] convertListToArray(ArrayList alstCustKycDetail) {
		CustomerKycDocumentDetail[] customerKycDocumentDetail = null;
		if (alstCustKycDetail != null) {
			// The array is sized to the list, so toArray fills it in place. An element that is not
			// a CustomerKycDocumentDetail raises ArrayStoreException.
			customerKycDocumentDetail = new CustomerKycDocumentDetail[alstCustKycDetail.size()];			
			alstCustKycDetail.toArray(customerKycDocumentDetail);
		}
		return customerKycDocumentDetail;
	}
	
}
