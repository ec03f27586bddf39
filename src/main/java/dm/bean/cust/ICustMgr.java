package dm.bean.cust;

import dm.common.DMException;
import dm.persist.accounts.AccountDetailsInfo;
import dm.persist.accounts.AccountForTDS;
import dm.persist.accounts.AccountInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AccountStatusHistory;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.Guarantor;
import dm.persist.accounts.PowerOfAttorney;
import dm.persist.admin.UserBioMaster;
import dm.persist.common.AuditTrail;
import dm.persist.common.FixedCodeLookup;
import dm.persist.cust.AdditionalInfo;
import dm.persist.cust.Address;
import dm.persist.cust.AssetCode;
import dm.persist.cust.BeneficiaryAccounts;
import dm.persist.cust.Column;
import dm.persist.cust.ColumnLinks;
import dm.persist.cust.Contact;
import dm.persist.cust.CreateCustomerInfo;
import dm.persist.cust.CustShareHolding;
import dm.persist.cust.Customer;
import dm.persist.cust.CustomerInfo;
import dm.persist.cust.CustomerKycDocumentDetail;
import dm.persist.cust.CustomerMisCode;
import dm.persist.cust.CustomerTDS;
import dm.persist.cust.CustomerTDSTemp;
import dm.persist.cust.FraudCustomer;
import dm.persist.cust.LockerHire;
import dm.persist.cust.LockerHireInfo;
import dm.persist.cust.LockerJointOperator;
import dm.persist.cust.LockerNominee;
import dm.persist.cust.LockerNumber;
import dm.persist.cust.LockerSysParam;
import dm.persist.cust.LockerType;
import dm.persist.cust.MisCode;
import dm.persist.cust.MisRelation;
import dm.persist.cust.MisSubCode;
import dm.persist.cust.MisSubInfo;
import dm.persist.cust.Relation;
import dm.persist.cust.Signature;
import dm.persist.cust.SignatureInfo;
import dm.persist.loans.LoanFacility;
import dm.persist.loans.LoanInstallments;
import dm.persist.si.SIMaintenanceInfo;
import dm.persist.trans.NominalMemberMaster;
import dm.persist.trans.ShareMember;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;

/**
 * This class is used to do transactions with the customer.
 */
public interface ICustMgr extends EJBObject {

   /**
    * This Service method is used to get records for Fraud Customer from FRAUD_REGISTER table.
    */

   FraudCustomer[] fetchExistFraudCustomer() throws RemoteException;

   /**
    * This Service method is used to save a record to the Fraud Register.
    */
   void insertIntoFraudCustomer(FraudCustomer cust) throws RemoteException;

   /**
    * This Service method is used to update records in the Fraud Register.
    */
   void updateFraudCustomer(FraudCustomer oldCust[],FraudCustomer newCust[]) throws RemoteException;

   /**
    * This Service method is used to delete records from the Fraud Register.
    */
   void deleteFraudCustomer(FraudCustomer cust[]) throws RemoteException;

   
   /**
    * This Service method is used to insertUpdate to Fraud Register & Fraud Customer Table
    */
   void updateToFraudList(ArrayList freezeList, ArrayList unfreezeList, String userId,
			          boolean isFraud)throws RemoteException,Exception;
   
   /**
    * This Service method returns boolean flag describing existence of WL record
    */
   boolean isRecordExistForAcctNo(long acctNo) throws RemoteException;
   
   /**
    * This method is used to add a record to customer object.
    * 
    * @J2EE_METHOD -- addNewCust
    */
   public Customer addNewCust( Customer cust)
      throws    RemoteException;
      
   /**
    * Checks whether Signatures for a given account are awaiting authorization or not.
    * 
    * @param accKey dm.persist.accounts.AccountKey
    * @return
    * @J2EE_METHOD -- isSignAuthorized
    */
   
   public boolean isSignAuthorized( AccountKey accKey) throws RemoteException;
   
   
   /**
    * Deletes Signature/s for a given account
    * 
    * @param accKey dm.persist.accounts.AccountKey
    * @param sigSeqNo int
    * @J2EE_METHOD -- deleteSignature
    */
   public void deleteSignature( AccountKey accKey, int sigSeqNo) throws RemoteException;
   
   
   /**
    * Authorises signature/photo for a customer
    * 
    * @param custId java.lang.String
    * @param photoId long
    * @J2EE_METHOD -- authSignPhoto
    */
   public void authSignPhoto( String custId, long photoId)
   throws RemoteException;
   
   
   /**
    * Fetches Locker number from LOCKER_NUMBER_MASTER table
	* @param branchCode String
    * @param lockerTypeCode String
    * @param lockerNumber	String
    * @param statusCode    int
    * @return
    */
   public  LockerNumber fetchLockerNumber(String branchCode, String lockerTypeCode,
   String lockerNumber,int statusCode)
   	throws RemoteException ;
   	
   	
   	/**
	 * Fetches the description of a mode of operation.
	 */
	public MisSubCode getModeOfOperationDescription(String khadiSecNo,String codeType)
		throws RemoteException;
		
		
  
   
	/**
	 * Validates Locker Number
	 * @param pLockerNumber dm.persist.cust.LockerNumber
	 */
	public void validateLockerNumber(LockerNumber pLockerNumber) throws RemoteException;
	
	
	/**
	 * 
	 * @param lckHireReg dm.persist.cust.LockerHire
	 */
	public void insertLckHireRegister(LockerHire lckHireReg)
		throws RemoteException;
	
	/**
	 * 
	 * @param lockerNumberMaster dm.persist.cust.LockerNumber
	 * @param lckHireReg dm.persist.cust.LockerHire
	 */
	public void updateLockerNmbrMaster(LockerNumber lockerNumberMaster,LockerHire lckHireReg)
	 throws RemoteException;
	 
	
	
	
	/**
	 * 
	 * @param joprt dm.persist.cust.LockerJointOperator
	 */
	public void insertLockerJointOperator(LockerJointOperator joprt)
		throws RemoteException;
		
	/**
	 * 
	 * @param custId java.lang.String
	 * @param branchCode java.lang.String
	 * @return java.lang.String
	 */
	public String  getPanNo(String custId,String branchCode)
	throws RemoteException;
	
	
	/**
	 * @param customerId
	 * @param branchCode
	 * @param finYear
	 * @return CustomerTDS
	 */
	public CustomerTDS getTDSDetails(
		String customerId,
		String branchCode,
		String finYear)
		throws RemoteException;


	/**
	 * @param tds
	 * @return AccountForTDS[]
	 */
	public AccountForTDS[] getTDSAccounts(CustomerTDS tds)
		throws RemoteException;


	/**
	 * @param CustomerTDSForAcctOld
	 * @param CustomerTDSForAcctNew
	 * @return CustomerTDS
	 */
	public CustomerTDS updateAccountsForTDS(
		CustomerTDS CustomerTDSForAcctOld,
		CustomerTDS CustomerTDSForAcctNew)
		throws RemoteException;


	/**
	 * @param bankCode
	 * @param branchCode
	 * @param CustId
	 * @param CustTypeCode
	 * @param custCode
	 * @return MisCode[]
	 */
	public MisCode[] fetchCustMisCodes(
		String bankCode,
		String branchCode,
		String CustId,
		String CustTypeCode,
		String custCode)
		throws RemoteException;
	
		
	/**
	 * @param custtypecode
	 * @return
	 */
	public Relation[] fetchRelations(String custtypecode) throws RemoteException;


	/**
	 * @param assetCodeType
	 * @return
	 */
	public AssetCode[] fetchAssetCodes(String assetCodeType) throws RemoteException;


	/**
	 * @param custcode
	 * @return
	 */
	public LoanFacility[] fetchLoanFacilitys(String custcode) throws RemoteException;


	/**
	 * @param custcode
	 * @param branch_code
	 * @return Customer
	 */
	public Customer getCustomer(String custcode, String branch_code) throws RemoteException;

   /**
    * This function accepts customer id and account as argument and returns a Customer object
    * If there is no matching combination it throws an exception/error.
    * The customer is identified together with the account number to ensure uniqueness.
    *
    * @param custcode
    * @param acctNo
    * @return Customer
    */
   public Customer getCustomer(String custcode, long acctNo) throws RemoteException;


	/**
	 * fetchCustomerTdsDetails
	 * 
	 * @param addCustForTDS
	 * @return AccountInfo
	 */
	public AccountInfo fetchCustomerTdsDetails(AccountInfo addCustForTDS)
		throws RemoteException;


	/**
	 * @param custAcctInfo
	 */
	public void authoriseNewCustomer(AccountInfo custAcctInfo) throws RemoteException;


	/**
	 * @param tds
	 */
	public void addCustIDforTDS(AccountInfo tds) throws RemoteException;


	/**
	 * @param branchCode
	 * @param custId
	 * @param addrSeqNo
	 * @param corrAddress
	 */
	public void setCustAddrForCorr(
		String branchCode,
		String custId,
		int addrSeqNo,
		boolean corrAddress)
		throws RemoteException;


	/**
	 * This method used to create new customer
	 *
	 * @param branchCode
	 * @param custId
	 * @param dob
	 * @param acctDetail
	 * @param custWealthOfBank
	 */
	public Customer createNewCustomer(String branchCode,String custId,
									   Date dob,
									   CustomerAccount acctDetail,
									   int custWealthOfBank)
									   throws RemoteException;


	/**
	 * This method used to create new customer
	 *
	 * @param branchCode
	 * @param custId
	 * @param dob
	 * @param acctDetail
	 * @param category
	 * @param custWealthOfBank
	 */
	public Customer createNewCustomer(String branchCode,String custId,
									   Date dob,
									   CustomerAccount acctDetail,
									   String category,
									   int custWealthOfBank)
									   throws RemoteException;
                                       
    /**
     * This method is used to get MIS code from the given parameters of type MisCode 
     *
     * @param bankCode
     * @param branchCode
     * @param custType
     * @param mis_code
     */
	public MisCode[] fetchMisCodes(String bankCode,String branchCode,String custType,String mis_code)
											 throws RemoteException;
	
	/**
	 * This method is used to get the customer details.
	 *
	 * @param customer id for which customer details is tobe fetched
	 * @param branch code -Branch code of the customer.
	 * @return Customer.
	 */
	public Customer getActiveCustomer(String customerId,String branchCode)
											throws RemoteException;

	/**
	 * This method is used to get the customer details.
	 *
	 * @param customer id for which customer details is tobe fetched
	 * @param Branch code -Branch code of the customer.
	 * @param Authorization status of record for required details( true/false )
	 * @return Customer.
	 */
	public Customer getActiveCustomer(String customerId,String branchCode,boolean authStatus)
	                                        throws RemoteException;

	/**
	 * This method is used to get the customer details.
	 *
	 * @param customer id for which customer details is tobe fetched
	 * @param Branch code -Branch code of the customer.
	 * @param Authorized status of record for required details( true/false )
	 * @param Delete Indicator of record for required details.( true/false )
	 * @return Customer.
	 */
	public Customer getActiveCustomer(String customerId,String branchCode,boolean authStatus,boolean delIndicator)
	                                        throws RemoteException;


	/**
	 * This method is used to get the customer details.
	 *
	 * @param customer id for which customer details is tobe fetched
	 * @param branch code -Branch code of the customer.
	 * @param acctType which is used for getting address.
	 * @return Customer.
	 */
	 public Customer getActiveCustomer(String customerId,String branchCode,String acctType)
 											throws RemoteException;


	 /**
	  * This method is used to get the customer details.
	  *
	  * @param customer id for which customer details is tobe fetched
	  * @param branch code -Branch code of the customer.
	  * @return Customer.
	  */
	 public Customer getCanvassCustDetails(String customerId,String branchCode)
	 											throws RemoteException;   


	 /**
	  * This method is used to get the MisSubCodes for the provided misCode.
	  *
	  * @param acctkey account key to fetch the details.
	  * @param bankCode bank code.
	  * @param misCode -Mis code for which Mis Sub codes are fetched.
	  * @param msubcode -Mis Sub code for which details is fetched.
	  * @param nomineeRequired
	  * @return MisSubInfo[].
	  */
	 public MisSubInfo[] fetchMisSubDetail(AccountKey acctkey,String bankCode,String misCode, String msubcode, int nomineeRequired)
   				throws RemoteException;


	  /**
	   * This method is used to update the MisCode for the selected account.
	   *
	   * @param accknt Account key of the account number for which mis code should be updated.
	   * @param info -MisSubInfo[] of  the MisSub details.
	   * @param bankcode
	   * @param mis_code -Mis Code
	   * @param remarks
	   * @return void.
	   */	   
	  public void updateMissubCode(AccountKey accknt,MisSubInfo[] info,String bankcode,String mis_code, String []remarks)
	  							throws RemoteException,SQLException;
	
	  /**
	   * This method is used to update the PanNo.
	   *
	   * @param custcode - Customer Code for which Pan No is updated.
	   * @param pan_no -Pan No.
	   * @param branchCode -Branch code of the customer.
	   * @param panExempted
	   * @return void.
	   */
	 public void updatePanNo(String custcode,String pan_no,String branchCode,boolean panExempted)
	  							throws RemoteException;

	
	 /**
	  * This method is used to get the description of the code.
	  *
	  * @param codeType - Type of the code.
	  * @param codevalue -Value of the code.
	  * @return FixedCodeLookup.
	  */  
	  public FixedCodeLookup fetchFixedCodeLookup(String codeType,String codevalue)
	 								throws RemoteException;

		/**
		 * This method is used to update the Birth date for the customer.
		 *
		 * @param custcode - Customer Code for which Birth date is updated.
		 * @param branchCode -Branch code of the customer.
		 * @param birthDate -Birth date.
		 * @param seniorCitizen -true if customer is senior citizen
		 * @return void.
		 */
		public void updateCustBirthDate(String custcode,
										 String branchCode,
										 Date birthDate,
										 boolean seniorCitizen)
										throws RemoteException;

    /**
     * @param code
     * @param mishead
     * @return
     */
    public MisSubCode[] fetchMisSubCodesFor(String code, String mishead) throws RemoteException;
    
    
    /**
     * @param customerId
     * @param bankCode
     * @param branchCode
     * @param misHead
     * @param code
     */
    public void insertCustomerMisCode(String customerId, String bankCode, String branchCode, String misHead, long code) throws RemoteException;

                  
    
    /** This method is used to insert the MisCode based on the record for which account key is forwarded .
	* Scenario : Whenever the account is marked for Major lvl, then NPA code should be calc. and insrted as a Mis Code
	* 
    * @param markAcAsMajorHisotry
    * @throws RemoteException
    * @return void
    */
    public void updateMisCodeForMarkAcctMajor(AccountStatusHistory markAcAsMajorHisotry)throws RemoteException;


	/**
	 * @param customerId
	 * @param branchCode
	 * @param acctNo
     * @return int
	 */
	public int getTDSCat(String customerId, String branchCode,long acctNo) throws RemoteException;


	/**
	 * @param code
	 */
	public MisRelation[] fetchMisRelation(String code) throws RemoteException;

   
   /**
    * Unlike fetchCustMisCodes, this method takes no bank or branch code. That method narrows by
    * bank, branch, customer id, customer type and code, and returns MisCode[]. This one returns
    * CustomerMisCode[], so the two results are not interchangeable. Like every method of an
    * EJBObject remote interface, it must keep RemoteException in its throws clause. Its parameter
    * and return types must also stay legal RMI types, or the container rejects the interface.
    */
   public CustomerMisCode[] fetchCustomerMisCodes(String custId, String custType) throws RemoteException;


   /**
    * @param bankCode
    * @param custId
    */
   public MisSubCode[] fetchMisSubCode(String bankCode, String custId) throws RemoteException;
	  


	/**
	 * @param addCustForTDS
	 */
	public void modifyCustIDforTDS(AccountInfo addCustForTDS)
		throws RemoteException;


	/**
	 * @param bankCode
	 * @param branchCode
	 * @return
	 */
	public boolean isLockerModuleImplimented(String bankCode, String branchCode) throws RemoteException;


	/**
	 * @param accDetails
	 * @param custCode
	 * @param custMnemonic
	 * @param updatedBy
	 * @param effectiveDate
	 */
	public void updateCustomerId(CustomerAccount accDetails, String custCode, String custMnemonic,String updatedBy, Date effectiveDate) throws RemoteException;


	/**
	 * @param createCustParam
	 * @return String
	 */
	public String createCustomer(CreateCustomerInfo createCustParam) throws RemoteException;


	/**
	 * @param branchCode
	 * @param lockerTypeCode
	 * @param lockerNo
	 */
	public void validateLockerNumber(
		String branchCode,
		String lockerTypeCode,
		int lockerNo)
		throws RemoteException;
		
	/**
	 * Fetch LOCKER_HIRE_REGISTER details for particular
	 * locker hire.
	 * 
	 * @param poBranchCode
	 * @param psLockerTypeCode
	 * @param poLockerNmbrFn
	 * @param piSeqNmbr
	 * @param pbIsOnlyHist
	 * @return
	 * @throws RemoteException
	 */
	public LockerHire fetchLockerHire(
	String poBranchCode,
	String psLockerTypeCode,
	String poLockerNmbrFn,
	int piSeqNmbr,
	boolean pbIsOnlyHist)
	throws RemoteException;


	/**
	 * @param bankCode
	 * @param branchCode
	 * @return
	 */
	public LockerSysParam fetchLockerSysParam(String bankCode, String branchCode) throws RemoteException;


	/**
	 * @param custId
	 * @return
	 */
	public boolean doesEnteredCustomerExist(String custId) throws RemoteException;


	/**
	 * @param custId
	 * @param panNo
	 * @return
	 */
	public boolean isFraudCustomer(String custId, String panNo) throws RemoteException;


	/**
	 * @param guard
	 */
	public void updateCustomerDetails(Guarantor guard)
		throws RemoteException;


	/**
	 * @param branchCode
	 * @param custId
	 * @param dob
	 * @param acctDetail
	 * @param panNo
	 * @param category
	 * @param custWealthOfBank
	 * @return
	 */
	public Customer createNewCustomer(
		String branchCode,
		String custId,
		Date dob,
		CustomerAccount acctDetail,
		String panNo,
		String category,
		int custWealthOfBank)
		throws RemoteException;


   /**
    * This method computes "NetWorth" of an individual on the process of opening a current or term deposit account. 
    * @param custId custId
    * @param acctNo acctNo
    * @return double networth value
    * @throws RemoteException
    */
   public double fetchNetWorth(String custId,long acctNo) throws RemoteException;
   
   /**
    * This method fetches Asset Code.
    *  
    * @param custId custId 
    * @return code 
    * @throws RemoteException
    */
   public String fetchAssetCode(String custId) throws RemoteException;
   
   /**
    * This method returns the relation description of a guardian.
    *
    * @param guardianId guardianId
    * @return String String
    */
   public String fetchRelationDescOfGuardian(String guardianId) throws RemoteException;


	/**
	 * @param custShHldDtl
	 * @param cust
	 * @return
	 */
	public int saveCustShareHolder(CustShareHolding custShHldDtl, Customer cust) throws RemoteException;


	/**
	 * @param custId
	 * @param branchCode
	 * @return
	 */
	public CustShareHolding fetchCustShareHoldingDetails(String custId, String branchCode)  throws RemoteException;


	/**
	 * @param custId
	 * @param branchCode
	 * @return
	 */
	public boolean isCustShareHoldingDetailsExist(String custId, String branchCode) throws RemoteException;


	/**
	 *
	 * This method fetches and customer details
	 * @param cust_code
	 * @param branchCode
	 * @param isActive
	 * @param delInd
	 * @param acctType
	 */
	public Customer getActiveCustomer(String cust_code,
										String branchCode,
										boolean isActive,boolean delInd,
										String acctType)
										throws RemoteException;
	
	/**
	 * Insert TDS details of specific customer.
	 * It will be used when authorise record for add/modify
	 * records are stored in AccInfo vo
	 * 
	 * @param tds
	 * @throws RemoteException
	 */
	public void addCustIDforTDS(CustomerTDS tds)throws RemoteException;


	/**
	 * @param accountKey
	 */
	public void rejectSignature(AccountKey accountKey) throws RemoteException;


	/**
	 * @param custId
	 * @param branchCode
	 * @return
	 * @throws RemoteException
	 * @throws Exception
	 */
	public CreateCustomerInfo fetchCustomerStatus(String custId, String branchCode)
		throws RemoteException, Exception;


	/**
	 * @param custInfo
	 * @param custId
	 * @param branchCode
	 * @return
	 * @throws RemoteException
	 */
	public CreateCustomerInfo validateCustInfoForDeletion(
		CreateCustomerInfo custInfo,
		String custId,
		String branchCode)
		throws RemoteException;


	/**
	 * @param custId
	 * @param branchCode
	 * @param cstObj
	 * @param updateTime
	 * @throws RemoteException
	 */
	public void updateCustomerStatus(
		String custId,
		String branchCode,
		Customer cstObj,
		Date updateTime)
		throws RemoteException;


	/**
	 * @param createCustInfo
	 * @param bankCode
	 * @param branchCode
	 * @return
	 * @throws RemoteException
	 */
	public CreateCustomerInfo fetchCountForValidateCustInfoForDeletion(
		CreateCustomerInfo createCustInfo,
		String bankCode,
		String branchCode)
		throws RemoteException;


	/**
	 * @param custId
	 * @param branchCode
	 * @param accountType
	 * @param systemDate
	 * @return
	 * @throws RemoteException
	 */
	public Customer fetchCustTDAcctDetails(
		String custId,
		String branchCode,
		String accountType,
		Date systemDate)
		throws RemoteException;


	/**
	 * @param custId
	 * @param branchCode
	 * @param userId
	 * @return
	 * @throws RemoteException
	 */
	public CreateCustomerInfo fetchCustomerForAuthorization(
		String custId,
		String branchCode,
		String userId)
		throws RemoteException;


	/**
	 * @param custId
	 * @param branchCode
	 * @param userId
	 * @throws RemoteException
	 */
	public void authorizeCustomer(
		String custId,
		String branchCode,
		String userId)
		throws RemoteException;


	/**
	 * @param custId
	 * @param branchCode
	 * @param userId
	 */
	public void rejectCustomer(
		String custId,
		String branchCode,
		String userId)
			throws RemoteException;



	/**
	 * This function is used to get the external id against the given accKey.  In general for
	 * locker account key is stored as accKey and external id is stored as customer id.  It
	 * also fetches all the details associated with locker.  This function also fetches 
	 * SIMaintenanceInfo leaf objects according to given DetailId in SIMaintenanceInfo.
	 * @param	siMnt dm.persist.si.SIMaintenanceInfo
	 * @return	SIMaintenanceInfo vo contains client id
	 */
	public SIMaintenanceInfo fetchLockerDetails(SIMaintenanceInfo siMnt)
		throws RemoteException;


	/**
	 * @param custInfo
	 * @return
	 */
	public CustomerInfo getCustomerDetails(CustomerInfo custInfo) throws RemoteException;


	/**
	 * @param cpcBankCode
	 * @param branchCode
	 * @return
	 * @throws RemoteException
	 */
	public CustomerInfo getLockerDetails(String cpcBankCode, String branchCode)
		throws RemoteException;


	/**
	 * @param cpcBankCode
	 * @param branchCode
	 * @return
	 * @throws RemoteException
	 */
	public CustomerInfo getJointHolders(String cpcBankCode, String branchCode)
		throws RemoteException;


	/**
	 * @param customerID
	 * @param branchCode
	 * @return CustomerInfo
	 */
	public CustomerInfo getPartnerOfficials(
		String customerID,
		String branchCode)
		throws RemoteException;


	/**
	 * @param info
	 * @return
	 */
	public long performDeathMarkCustomer(CustomerInfo info)
		throws RemoteException;


	/**
	 * @param custId
	 * @param branchCode
	 * @param date
	 * @return
	 */
	public Customer fetchLoanInfoOfCustAccts(
		String custId,
		String branchCode,
		Date date)
		throws RemoteException;


	/**
	 * @param customerId
	 * @param branchCode
	 * @param userId
	 * @return
	 * @throws RemoteException
	 */
	public CreateCustomerInfo fetchCustomerForModify(String customerId, String branchCode, String userId) throws RemoteException;


	/**
	 * @param createCustomerInfo1
	 * @param createCustomerInfo2
	 * @throws RemoteException
	 */
	public void modifyCustomerEntry(CreateCustomerInfo createCustomerInfo1, CreateCustomerInfo createCustomerInfo2) throws RemoteException;


	/**
	 * @param lockerHireInfo
	 * @return
	 * @throws RemoteException
	 */
	public LockerHireInfo fetchLockerKeyInfo(LockerHireInfo lockerHireInfo)
		throws RemoteException;


	/**
	 * Add or Update LOCKER_KEY_SWAP details.
	 * 
	 * @param lhi
	 * @throws RemoteException
	 */
	public void addUpdateLockerKeySwap(LockerHireInfo lhi)throws RemoteException;


	/**
	 * Fetch Locker related details for authorize locker hire.
	 * 
	 * @param lckHireReg
	 * @return
	 * @throws RemoteException
	 */
	public LockerHireInfo getLockerHireDetailsforAuth(LockerHire lckHireReg)
		throws RemoteException;


	/**
	 * Authorize or Reject Locker Hire
	 * 
	 * @param lckHireReg
	 * @param authId
	 * @param authRemarks
	 * @throws RemoteException
	 */
	public void authOrRejectLockerHire(LockerHire lckHireReg,String authId,String authRemarks)
		throws RemoteException;


	/**
	 * Fetch locker hire related details for locker surrender
	 * 
	 * @param lckHireReg
	 * @return
	 * @throws RemoteException
	 */
	public LockerHire fetchLckHireRegForLockerSurrender(LockerHire lckHireReg)
		throws RemoteException;


	/**
	 * Authorize locker surrender.
	 * 
	 * @param lckHireReg
	 * @throws RemoteException
	 */
	public void performLockerSurrender(LockerHire lckHireReg)
		throws RemoteException;


	/**
	 * @param custId
	 * @param branchCode
	 * @param mnemonic
	 * @return
	 * @throws RemoteException
	 */
	public Contact fetchContact(String custId, String branchCode, String mnemonic)
		throws RemoteException;


	/**
	 * @param intCustId , strIpin
	 * @return boolean ( is valid or not)
	 * @throws RemoteException
	 */
	public boolean validateIpin(String intCustId, String strIpin) throws RemoteException;


	/**
	 * Get LOCKER_HIRE_REGISTER details for selected locker
	 * 
	 * @param lockerHire
	 * @return
	 * @throws RemoteException
	 */
	public LockerHire[] getLockerHires(LockerHire lockerHire)
		throws RemoteException;
		

	/**
    * This function will return the beneficial accounts for the given customer Id.
    * @param custId
    * @param branchCode
    * @return dm.persist.cust.BeneficiaryAccounts 
	*/
	public BeneficiaryAccounts[] fetchCustomerBenificiaryAccount(String custId, String branchCode)
	throws RemoteException;


	/**
	 * @param acctType
	 * @param branchCode
	 * @param acctNo
	 * @return
	 */
	public LoanInstallments[] fetchLoanInstallmentInfo(String acctType, String branchCode, long acctNo)
		throws RemoteException;


	/**
	 * @param lockerHire
	 * @return
	 * @throws RemoteException
	 */
	public LockerHireInfo getLockHireDetails(LockerHire lockerHire)
		throws RemoteException;


	/**
	 * @param additionalInfo
	 * @return
	 * @throws RemoteException
	 */
	public AdditionalInfo getAdditionalInfo(AdditionalInfo additionalInfo)
		throws RemoteException;


	/**
	 * @param column
	 * @throws RemoteException
	 */
	public void addNewColumn(Column column)
		throws RemoteException;


	/**
	 * @param oldColumn
	 * @param newColumn
	 * @throws RemoteException
	 */
	public void updateColumn(Column oldColumn,Column newColumn)
		throws RemoteException;


	/**
	 * @param column
	 * @param userId
	 * @throws RemoteException
	 */
	public void deleteColumn(Column column,String userId)
		throws RemoteException;


	/**
	 * @param additionalInfo
	 * @return
	 * @throws RemoteException
	 */
	public AdditionalInfo getAdditionalInfoLink(AdditionalInfo additionalInfo)
		throws RemoteException;


	/**
	 * @param link
	 * @throws RemoteException
	 */
	public void addNewColumnLink(ColumnLinks link)
		throws RemoteException;


	/**
	 * @param oldLink
	 * @param newLink
	 * @throws RemoteException
	 */
	public void updateColumnLink(ColumnLinks oldLink,ColumnLinks newLink)
		throws RemoteException;


	/**
	 * @param link
	 * @throws RemoteException
	 */
	public void deleteColumnLink(ColumnLinks link)
		throws RemoteException;


	/**
	 * @param addInfo
	 * @return
	 * @throws RemoteException
	 */
	public AdditionalInfo getAdditionalInfoValues(AdditionalInfo addInfo)
		throws RemoteException;


	/**
	 * @param addInfo
	 * @throws RemoteException
	 */
	public void addUpdateColsInAdditionalInfoValues(AdditionalInfo addInfo)
		throws RemoteException;


	/**
	 * @param id
	 * @param acctKey
	 * @param branchCode
	 * @return
	 * @throws RemoteException
	 */
	public Customer getActiveCustomer(String id,AccountKey acctKey,String branchCode)throws RemoteException;


	/**
	 * @param lckHire
	 * @return
	 * @throws RemoteException
	 */
	public LockerHire getModeOfJointLink(LockerHire lckHire)
		throws RemoteException;


	/**
	 * This function will fetch the Address for the particular customer.
	 * @param custId
	 * @param branchCode
	 * @param acctNo
	 * @return Address
	 */
	public Address[] fetchAddress(String custId,String branchCode,long acctNo)throws RemoteException;


	/**
	 * @param bankCode
	 * @param custId
	 * @return
	 * @throws RemoteException
	 */
	public  MisCode  fetchMisCode(  String bankCode, String custId)  throws RemoteException;


	/**
	 * @param code
	 * @param mishead
	 * @return
	 * @throws RemoteException
	 */
	public MisSubCode[] fetchMisSubCodes(String code, String mishead)
		throws RemoteException;


	/**
	 * @param code
	 * @param custId
	 * @param bankCode
	 * @return
	 * @throws RemoteException
	 */
	public MisSubCode getMisSubCode(String code, String custId, String bankCode)
		throws RemoteException;


	/**
	 * @param lockerInfo
	 * @throws RemoteException
	 */
	public void hireLocker(LockerHireInfo lockerInfo)
		throws RemoteException;


	/**
	 * @param accountKey
	 * @param lockerInfo
	 * @return
	 * @throws RemoteException
	 */
	public AccountKey getLockerDebitAcctDetails(AccountKey accountKey, String lockerInfo) throws RemoteException;


	/**
	 * @param accountKey
	 * @param auditParam
	 * @return
	 */
	public AccountKey getLockerTDAcctDetails(AccountKey accountKey, String auditParam) throws RemoteException;


	/**
	 * @param lockerHire
	 * @param auditTrail
	 * @throws RemoteException
	 */
	public void modifyLocker(LockerHireInfo lockerHire, AuditTrail auditTrail) throws RemoteException;


	/**
	 * @param branchCode
	 * @param cpcBankCode
	 * @param lockerTypCode
	 * @param lockerNo
	 * @return
	 * @throws RemoteException
	 */
	public LockerHireInfo validateLockerDetails(String branchCode, String cpcBankCode,
												String lockerTypCode, int lockerNo) throws RemoteException;


	/**
	 * Saves the lost/broken locker key history details.
	 * @param keyVo 
	 */
	public void saveLockerKeyLostBrokenHistDtls(LockerHireInfo keyVo) throws RemoteException;


	/**
	 * @param branchCode
	 * @param lockerTypeCode
	 * @param lockerNumber
	 * @param sequn
	 * @param acct
	 * @return
	 * @throws RemoteException
	 */
	public LockerHire getLockerDetails(String branchCode, String lockerTypeCode, String lockerNumber,
	                   int sequn, long acct) throws RemoteException;


	/**
	 * @param customerId
	 * @param branchCode
	 * @param financialYear
	 * @param acctNo
	 * @return
	 * @throws RemoteException
	 */
	public CustomerTDS fetchCustomerIdForTDS(String customerId, String branchCode,
	                                           int financialYear, long acctNo)throws RemoteException;


	/**
	 * Unlike the other PAN methods, this one declares Exception as well as RemoteException.
	 * Callers must catch or rethrow the general Exception, because catching RemoteException alone
	 * does not compile. It also takes an AuditTrail and no branch code, so customerId alone
	 * identifies the customer. By contrast, updatePanNo takes a branch code and a PAN exemption
	 * flag. The signature does not fix what the returned int counts or signals, so its meaning
	 * cannot be read from the name.
	 */
	public int modifyPanNo(AuditTrail auditTrail, String customerId, String panNo) throws RemoteException,Exception;


	
	

	/**
	 * @param customerUnId
	 * @param remarks
	 * @param photoId
	 * @param signatureSequenceNo
	 * @param date
	 * @throws RemoteException
	 * @throws Exception 
	 */
	public void rejectSignPhoto(String customerUnId,String remarks, long photoId,long signatureSequenceNo,
			Date date ) throws RemoteException, Exception;


	/**
	 * @param pan
	 * @return
	 * @throws RemoteException
	 */
	public Customer[] fetchCustId(String pan) throws RemoteException;


	/**
	 * @param customerId
	 * @param panNo
	 * @throws RemoteException
	 */
	public void updateFraudCust(String customerId, String panNo) throws RemoteException;


	/**
	 * @param accountNo
	 * @throws RemoteException
	 */
	public void updateAccountStatus(String accountNo) throws RemoteException;


	/**
	 * @param customer
	 * @param acctNo
	 * @param changedTime
	 * @param remarks
	 * @throws RemoteException
	 */
	public void insertFreezRegister(Customer customer[], String acctNo, Date changedTime, String remarks )
	 throws  RemoteException;


	/**
	 * @param customerCust
	 * @param delInd
	 * @return
	 * @throws RemoteException
	 */
	public ShareMember fetchShareMemberMaster(String customerCust, boolean delInd) throws RemoteException;

	/**
	 * @param bankCode
	 * @param branchCode
	 * @param type
	 * @return
	 * @throws RemoteException
	 */
	public MisCode[] getMISCodesDetails(String bankCode, String branchCode,	String type) throws RemoteException;


	/**
	 * @param signature
	 * @throws RemoteException
     * @return LockerHire
	 */
	public LockerHire validateLockerTypeAndNo(Signature signature) throws RemoteException;


	/**
	 * @param cAcctKey
	 * @param lockerNo
	 * @param seqNo
	 * @return
	 * @throws RemoteException
	 */
	public boolean isSignAuthorizedForLocker(AccountKey cAcctKey,String lockerNo,int seqNo) throws RemoteException;


	/**
	 * @param cCID
	 * @return
	 * @throws RemoteException
	 */
	public Date fetchShareMembershipDate(String cCID) throws RemoteException;


	/**
	 * @param accountNo
	 * @param alertModule
	 * @param instNo
	 * @return
	 * @throws RemoteException
	 */
	public boolean isRecordExistForAcctNo(long accountNo, String alertModule, int instNo) throws RemoteException;


	/**
	 * @param gCustomerID
	 * @param code
	 * @return
	 * @throws RemoteException
	 */
	public boolean checkIsPasswordRequired(String gCustomerID, String code)
	throws RemoteException;
	/**
	 * The purpose of this service method is to retrieve the nominee details 
	 * @param branchCode
	 * @param psLockerTypeCode
	 * @param FromDate
	 * @param seqNo
	 * @param lockerNo
	 * @return
	 * @throws RemoteException
	 */
	public LockerNominee[] fetchLockerNomineeDetails(String branchCode,String psLockerTypeCode, Date FromDate,int seqNo,String lockerNo)throws RemoteException;


	/**
	 * @param cAcctKey
	 * @param auditParam
	 * @return
	 * @throws RemoteException
	 */
	public LockerType fetchLockerDetails(AccountKey cAcctKey, String auditParam) throws RemoteException;


	/**
	 * @param cpcBankCode
	 * @param branchCode
	 * @param status
	 * @return
	 * @throws RemoteException
	 */
	public Customer checkActiveCustomer(String cpcBankCode, String branchCode,String status) throws RemoteException;


	/**
	 * @param customerID
	 * @param cpcBankCode
	 * @param branchCode
	 * @param instNo
	 * @return
	 * @throws RemoteException
	 */
	public ShareMember fetchShareMemberMasterCust(String customerID, String cpcBankCode,
									String branchCode,long instNo)throws RemoteException;


	/**
	 * @param accountKey
	 * @return
	 * @throws RemoteException
	 */
	public Signature[] fetchSignature(AccountKey accountKey) throws RemoteException;


	/**
	 * @param cpcBankCode
	 * @param cCID
	 * @return
	 * @throws RemoteException
	 */
	public CustomerAccount[] fetchCustomerAccount(String cpcBankCode, String cCID)
		throws RemoteException;


	/**
	 * @param lgAccount
	 * @return
	 * @throws RemoteException
	 */
	public Signature[] fetchSignatureDetails(long lgAccount)
		throws RemoteException;


	/**
	 * @param accountNo
	 * @param branchCode
	 * @return
	 * @throws RemoteException
	 */
	public String validateCustomerForSignUpload(String accountNo, String branchCode) throws RemoteException;


	/**
	 * @param branchCode
	 * @param signatureInfo
	 * @throws RemoteException
	 */
	public SignatureInfo authSignPhotoCust(String branchCode, SignatureInfo signatureInfo) throws RemoteException;


	/**
	 * @param acctKey
	 * @return
	 * @throws RemoteException
	 */
	public SignatureInfo getAcctInfoForSignUploadForAccounts(AccountKey acctKey) throws RemoteException;


	/**
	 * @param signatureInfo
	 * @return
	 */
	public SignatureInfo doAccountValidation(SignatureInfo signatureInfo) throws RemoteException;


	/**
	 * @param signatureInfo
	 * @throws RemoteException
	 */
	public void copySignature(SignatureInfo signatureInfo)throws RemoteException;


	/**
	 * @param customerUnId
	 * @param remarks
	 * @param signatureInfo
	 * @param changedTime
	 * @throws RemoteException
	 */
	public SignatureInfo rejectSignatureForCust(String customerUnId, String remarks,
			SignatureInfo signatureInfo, Date changedTime)
			throws RemoteException, Exception;


	/**
	 * @param customerID
	 * @param branchCode
	 * @param bankCode
	 * @return
	 * @throws RemoteException
	 */
	public int isFraudCustOrPanExist(String customerID, String branchCode,
			String bankCode) throws RemoteException;


	/**
	 * @param gCpcBankCode
	 * @param cCID
	 * @throws RemoteException
	 */
	public void isPanNoExist(String gCpcBankCode, String cCID)throws RemoteException;


	/**
	 * @param gCpcBankCode
	 * @param cCID
	 * @return int
	 * @throws RemoteException
	 */
	public int getCountOfPanNoExist(String gCpcBankCode, String cCID)throws RemoteException;


	/**
	 * @param customerId
	 * @param branchCode
	 * @param accountType
	 * @param nomineeCustomerId
	 * @return
	 * @throws RemoteException
	 * @throws DMException
	 */
	public NominalMemberMaster validateNominalGuarantorForShareHolder(String customerId,
	String branchCode, String accountType, String nomineeCustomerId)throws RemoteException, DMException;


	/**
	 * @param custAcctObj
	 * @return
	 * @throws RemoteException
	 */
	public CustomerInfo fetchContactAddressAndDocDetails(CustomerAccount custAcctObj) throws RemoteException;


	/**
	 * @param customerId
	 * @param guardianId
	 * @param branchCode
	 * @return
	 */
	public int validateGuardian(String customerId, String guardianId, String branchCode) throws RemoteException;


	/**
	 * @param customerId
	 * @param branchCode
	 * @param accountType
	 * @param userId
	 * @throws RemoteException
	 */
	public void saveCustomerDetails(String customerId, String branchCode,
			String accountType, String userId) throws RemoteException;
	

	/**
	 * This method is used to get share holder details for the given customer id.
	 *
	 * @param customer id for which share holder details is to be fetched
     * @return ShareMember, a bean of type ShareMember
	 */
	public ShareMember fetchShareHolderDetails(String customerId)throws RemoteException;


	/**
     * @param customerCust - Customer ID
	 * @param cpcBankCode - CPC Bank code
     * @param branchCode - Branch Code
     * @param instNo
	 * @throws RemoteException
     * @return ShareMember 
	 */
	public ShareMember fetchShareMemberDetails(String customerCust, String cpcBankCode,
									String branchCode, long instNo)throws RemoteException;
	
    /**
     * This overloads getCustomerDetails(CustomerInfo), which returns a single CustomerInfo. This
     * version takes a Customer and returns an array. Java picks the overload from the argument's
     * static type at compile time. A variable declared with a type other than the object it holds,
     * or a bare null argument, can therefore reach a different method than intended, so cast the
     * argument to make the choice explicit. Callers must handle a result array of any length.
     */
    public Customer[] getCustomerDetails(Customer customer)throws RemoteException;


    /**
     * Argument order here is customer id first, bank code second. fetchCustomerAccount(String,
     * String) takes the bank code first and the customer id second, and returns the same
     * CustomerAccount[]. All four parameters are plain Strings, so passing the values in the other
     * method's order compiles without complaint. Only the call site can keep them straight.
     */
    public CustomerAccount[] fetchCustAccount(String customerId, String bankCode) throws RemoteException;


    /**
     * This takes both a customer id and a Customer object, and the signature does not say which
     * one drives the lookup, so pass values that describe the same customer. The String parameters
     * run customerId, accountType, branchCode, with the Customer in second place. Swapping
     * accountType and branchCode still compiles, so check the order at each call site.
     */
    public CustomerAccount[] getCustAcctDetails(String customerId, Customer customer, String accountType, String branchCode) throws RemoteException;
    
    /**
     * This takes a UserBioMaster as the search argument and returns an array. The related write
     * methods differ in shape. insertFingerPrints takes an array and no AuditTrail.
     * updateUserFingerPrints and deleteUserFingerPrints each take a single record plus an
     * AuditTrail, so changing several records means one update or delete call per record, each
     * with its audit trail.
     */
    public UserBioMaster[] fetchUserDetails(UserBioMaster userBioMaster)throws RemoteException;


	/**
	 * @param biomaster
	 */
	public void insertFingerPrints( UserBioMaster[]  biomaster) throws RemoteException ;


	/**
	 * @param biomaster
	 * @param auditTrail
	 */
	public void updateUserFingerPrints(UserBioMaster  biomaster, AuditTrail auditTrail) throws RemoteException ;


	/**
	 * @param biomaster
	 * @param auditTrail
	 */
	public void deleteUserFingerPrints(UserBioMaster  biomaster, AuditTrail auditTrail) throws RemoteException;


	/**
	 * @param powerOfAttorney
	 * @throws RemoteException
	 */
	public void addPOADetails(PowerOfAttorney powerOfAttorney) throws RemoteException;


	/**
	 * @param customerCust
	 * @param bankCode
	 * @param accountNo
	 * @param accSegement
	 * @return
	 */
	public PowerOfAttorney fetchPowerOfAttorney(String customerCust, String bankCode, String accountNo,int accSegement)throws RemoteException;
            

	/**
	 * The purpose of this service method is to retrieve records related to modify customer  
	 * @param accountKey
	 * @param ConnBankCode
	 * @return
	 * @throws RemoteException
	 */
	public CustomerInfo fetchCustomerAcctDetails(AccountKey accountKey,String ConnBankCode) throws RemoteException;


	/**
	 * @param custInfo
	 * @return
	 * @throws RemoteException
	 */
	public CustomerInfo fetchCustLockerDetails(CustomerInfo custInfo) throws RemoteException;


	/**
	 * @param custId
	 * @param branchCode
	 * @param accountType
	 * @param todayDate
	 * @param userId
	 * @param moduleName
	 * @return
	 * @throws RemoteException
	 */
	public Customer getActiveCustomerForAccModAuth(String custId, String branchCode,
							String accountType, Date todayDate,String userId, String moduleName)
			throws RemoteException;

	/**
	 * This method is used to get the customer details.
	 *
	 * @param cpcBankCode
	 * @param branchCode -Branch code of the customer.
	 * @param status
	 * @return Customer.
	 */
	 
	 public Customer checkActiveCustomerForNominal(String cpcBankCode, String branchCode,String status) throws RemoteException;
	 
	 
	
	/**
	 * @param lockerHireInfo
	 * @param userId
	 * @throws RemoteException
	 */
	public void hireLockerNominal(LockerHireInfo lockerHireInfo, String userId) throws RemoteException;


	/**
	 * @param custInfo
	 * @return
	 * @throws RemoteException
	 */
	public CustomerInfo fetchCustomerDetail(CustomerInfo custInfo) throws RemoteException;


	/**
	 * @param custInfo
	 * @throws RemoteException
	 */
	public void revokeCustomerDetail(CustomerInfo custInfo) throws RemoteException;


	/**
	 * @param addCustForTDS
	 * @return
	 * @throws RemoteException
	 */
	public CustomerTDSTemp fetchCustomerTdsTempDetails(AccountInfo addCustForTDS) throws RemoteException;


	/**
	 * @param sideDetails
	 * @return
	 * @throws RemoteException
	 */
	public boolean updateSidetail(Hashtable sideDetails) throws RemoteException;
	
	
	
	
	/**
	 * @param customerId
	 * @param existingBranchCode
	 * @param existingAccountType
	 * @param transactionDate
	 * @return
	 * @throws RemoteException
	 */
	public int getCustNewDetails(String customerId,
								  String existingBranchCode,
								  String existingAccountType,
								  Date transactionDate) throws RemoteException;


	/**
	 * @param addCustForTDS
	 * @throws RemoteException
	 */
	public void insertCustExemptionHist(AccountInfo addCustForTDS) throws RemoteException;


	/**
	 * @param gCpcBankCode
	 * @param cCID
	 * @return
	 * @throws RemoteException
	 */
	public int getCountOfTanNoExist(String gCpcBankCode, String cCID)throws RemoteException;


	/**
	 * 
	 * @param surrenderDetails 
	 * @throws RemoteException
	 */
	public void updateLockerNomineeJointholderSurrender(Hashtable surrenderDetails) throws RemoteException ;


	/**
	 * 
	 * @param customerCust
	 * @param panNo
	 * @param gCpcBankCode
	 * @param userId
	 * @return
	 * @throws RemoteException
	 */
	public Customer[] fetchDuplicatePanCardCust(String customerCust, String panNo,String gCpcBankCode,String userId) throws RemoteException;


	/**
	 * @param gCpcBankCode
	 * @param cCID
	 * @return
	 * @throws RemoteException
	 */
	public int getCountOfRegNoExist(String gCpcBankCode, String cCID)throws RemoteException;


	/**
	 * @param accountObject
	 * @param auditTrail
	 * @throws RemoteException
	 */
	public void updateCustomerMinimumDetails(AccountDetailsInfo accountObject,
											 AuditTrail auditTrail) throws RemoteException;


	/**
	 * @param gCID
	 * @param codevalue
	 * @return
	 */
	public String fetchKycDocNoDetail(String gCID, String codevalue)
		throws RemoteException;


	/**
	 * @param custId
	 * @param branchCode
	 * @return
	 */
	public CustomerKycDocumentDetail[] getCustKycDetails(String custId,	String branchCode) throws RemoteException;


	/**
	 * @param objArray
	 * @param custObject
	 * @param moduleName
	 * @param subFunction
	 * @throws RemoteException
	 */
	public void saveKycDocumentDetails(CustomerKycDocumentDetail[] objArray,
									    Customer custObject, String moduleName,
									    int subFunction) throws RemoteException;


	/**
	 * @param accountKey
	 * @return
	 * @throws RemoteException
	 */
	public Address[] fetchAddress(long accountKey) throws RemoteException;
}
