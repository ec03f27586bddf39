/*
 * Declares the remote business interface that clients use to reach an account-management EJB. It
 * covers account lookup, opening, modification, closing, transfers, freezes, receipts,
 * registrations and related master data. Because it extends EJBObject, a client calls these
 * methods through a stub obtained from the bean's home, and each call crosses RMI. For that reason
 * every method declares RemoteException, and every argument and result type must be a legal RMI
 * value type. Many operations run in stages linked by shared types: a get...Info call returns an
 * AccountClosingInfo, a TDPrematureClosureInfo or a similar object, a do... call takes it back to
 * post the work, and an auth/reject call settles it later.
 */
package dm.bean.accounts;

import dm.common.DMException;
import dm.persist.accounts.AccountBase;
import dm.persist.accounts.AccountClosingInfo;
import dm.persist.accounts.AccountDetailsInfo;
import dm.persist.accounts.AccountFreezeInfo;
import dm.persist.accounts.AccountInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AccountMemo;
import dm.persist.accounts.AccountProduct;
import dm.persist.accounts.AccountQueryInfo;
import dm.persist.accounts.AccountSiDetailInfo;
import dm.persist.accounts.AccountStatusHistory;
import dm.persist.accounts.AccountsNew;
import dm.persist.accounts.AccountwisePawnDetails;
import dm.persist.accounts.AcctDocument;
import dm.persist.accounts.AcctDocumentInfo;
import dm.persist.accounts.AcctMisCode;
import dm.persist.accounts.CCAccountInfo;
import dm.persist.accounts.ChangesTxn;
import dm.persist.accounts.CustAcctInfo;
import dm.persist.accounts.CustCloseRgstr;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.DamDuppatInterestRate;
import dm.persist.accounts.DeafAccountMaster;
import dm.persist.accounts.DocType;
import dm.persist.accounts.EmailRegistration;
import dm.persist.accounts.FreezeRegister;
import dm.persist.accounts.GLCreationInfo;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.GoldType;
import dm.persist.accounts.GoldTypeRate;
import dm.persist.accounts.Guarantor;
import dm.persist.accounts.Guardian;
import dm.persist.accounts.InsuranceDetails;
import dm.persist.accounts.InterestHistory;
import dm.persist.accounts.InterestRateInfo;
import dm.persist.accounts.JointHolder;
import dm.persist.accounts.JointHolderLink;
import dm.persist.accounts.Lien;
import dm.persist.accounts.LienRegisterDetInfo;
import dm.persist.accounts.LimitRenewalHist;
import dm.persist.accounts.LoanAcctIntRate;
import dm.persist.accounts.MobileRegistrationInfo;
import dm.persist.accounts.Nominee;
import dm.persist.accounts.PartnerOfficial;
import dm.persist.accounts.PowerOfAttorney;
import dm.persist.accounts.ProductInfo;
import dm.persist.accounts.Registration;
import dm.persist.accounts.SecurityCode;
import dm.persist.accounts.ServiceChargesInfo;
import dm.persist.accounts.ShortAcopenDtls;
import dm.persist.accounts.SolvencyCharges;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TDCombSchData;
import dm.persist.accounts.TDInterestPayHist;
import dm.persist.accounts.TDInterestSI;
import dm.persist.accounts.TDPartWithdrwl;
import dm.persist.accounts.TDPrematureClosureInfo;
import dm.persist.accounts.TDRenewalHistory;
import dm.persist.accounts.TDSCategory;
import dm.persist.accounts.TdReceiptInfo;
import dm.persist.accounts.TdTlAccloseDtls;
import dm.persist.accounts.TermDepositInfo;
import dm.persist.accounts.TermLoansData;
import dm.persist.accounts.TransferInInfo;
import dm.persist.accounts.ccodProducts;
import dm.persist.common.AcModiAuditTrail;
import dm.persist.common.AtmAccountMaster;
import dm.persist.common.AtmCIFParam;
import dm.persist.common.AuditTrail;
import dm.persist.common.Country;
import dm.persist.common.DMPersist;
import dm.persist.common.FixedCodeLookup;
import dm.persist.common.GroupMemberDtl;
import dm.persist.common.InterestCategory;
import dm.persist.common.JlgAccountMap;
import dm.persist.common.SPInfo;
import dm.persist.common.SaviFixUnitParam;
import dm.persist.common.Scheme;
import dm.persist.common.SchemeInterestRates;
import dm.persist.common.SchemeProductLink;
import dm.persist.common.State;
import dm.persist.common.User;
import dm.persist.cust.Address;
import dm.persist.cust.AddressType;
import dm.persist.cust.Contact;
import dm.persist.cust.ContactType;
import dm.persist.cust.CreateCustomerInfo;
import dm.persist.cust.CustShareHolding;
import dm.persist.cust.Customer;
import dm.persist.cust.DeathMarkDetails;
import dm.persist.cust.DocForScheme;
import dm.persist.cust.MisSubCode;
import dm.persist.cust.Relation;
import dm.persist.loans.AccountLimitsReg;
import dm.persist.loans.AdhocLimitsReg;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.TDRecptInventory;
import dm.persist.reports.RepSql;
import dm.persist.si.ECSMandate;
import dm.persist.trans.AdharDetails;
import dm.persist.trans.CoreBatchTransaction;
import dm.persist.trans.DenomInfo;
import dm.persist.trans.ElectronicClearingSystem;
import dm.persist.trans.NominalMemberMaster;
import dm.persist.trans.NominalMemberMasterHistory;
import dm.persist.trans.TDPaymentDetail;
import dm.persist.trans.TempXfrTxn;
import dm.persist.trans.Transaction;
import dm.persist.trans.TransferHistory;
import dm.persist.trans.TransferInfo;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherHeader;
import dm.persist.trans.VoucherInfo;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
 * <p>Title: IAccountMgr interface</p>
 * <p>Description: IAccountMgr interface for the Account / Accounts
 */
public interface IAccountMgr extends EJBObject
{
    /**
	   Returns the CustomerAccountBase bean containing account details for the
	   given account no. Included details depends on type of the account.
	   RD acct - RDaccount
	   FD acct - TermDepositAccount
	   TL acct - TermLoanAccount
	   Other types - AccountBase
	 */
    public CustomerAccount getCustomerAccount(AccountKey accKey,boolean addDetails)
                                                  throws RemoteException;

    /**
      Returns CustomerAccount bean containing account details for the
	  given account. Included details depends on type of the account.
	  RD acct - RDaccount
	  FD acct - TermDepositAccount
	  TL acct - TermLoanAccount
	  Other types - AccountBase
    */

	public AccountBase getAccount(AccountKey accKey,boolean addDetails)
		throws RemoteException;

	/**
	 * Overload of getAccount with an extra forLoan flag. The two-flag form above has no way to set
	 * it, so callers that need the loan variant must use this signature.
	 */
	public AccountBase getAccount(AccountKey accKey,boolean addDetails,
		boolean forLoan) throws RemoteException;

	/**
	  Returns GeneralLedger details for the given account no.
	 */
	public GeneralLedger getGLAcctDetails(AccountKey accKey) throws RemoteException;

	 /**
	  It will append blanks for branch no aand acct no if their length
	  is less than the required length.
	 */
	public String padAccountNo(AccountKey accKey) throws RemoteException;

    /**
     * Works from a CustomerAccount the caller has already loaded, not from a key, so the account
     * must be fetched first, for example with getCustomerAccount or fetchCustomerAccount.
     * getTotalOverDueAmt below takes branch, product and number instead, and needs no earlier
     * fetch.
     */
    public double getOverDueAmount(CustomerAccount custAcct,String branchCode,String calcCode,Date effectiveDate,boolean includeTD)
		    	throws RemoteException;

	/**
	 * Identifies the account by separate branch, product and number values rather than an
	 * AccountKey. asOnDate is a java.sql.Date, a type meant to carry only a calendar date.
	 */
	public double getTotalOverDueAmt (String srcBranch, String srcProduct, long acctNo, Date asOnDate)
			throws RemoteException;

	/**
	 * Keyed only by a long receipt number, with no branch or account argument. The cash amount
	 * comes back as a double.
	 */
	public double getTdPaymentCashAmt( long receiptNo) throws RemoteException;

	/**
	  Returns an array of AddressType objects for the given account type
	 */
	public AddressType[] fetchAddressType(String addrType) throws RemoteException;

	/**
	  Returns an array of Address objects for the given customer address no. and account
	  The account is required for the JointHolders and the Guarantors
	*/
	public DMPersist[] fetchAddressDetails(long addrNo,AccountKey accKey,
		boolean forCalc) throws RemoteException;

	/**
	 * Overload that looks up by a customer id string instead of an address number and account.
	 * Unlike the three-argument form it has no forCalc flag. A third overload, taking only a long,
	 * is declared at the end of the interface.
	 */
	public DMPersist[] fetchAddressDetails(String custId) throws RemoteException;


	/**
	  Returns an object of Country class containing details of the given country name
	*/
	public Country fetchAndValidateCountryCode(String cntyCode) throws RemoteException;

	/**
	  Returns an  object of State containing State details for the given State name
	*/
	public State fetchAndValidateStateCode(String stateCode,String countryCode)
		throws RemoteException;

	/**
	  Returns an array of ContactType objects for the given account type
	 */
	public ContactType[] fetchContactTypes(String acctType) throws RemoteException;

	/**
	  Returns the contact details for the given address no
	  The address no. is required for joint holders and guarantors
	*/
	public DMPersist[] fetchContactDetails(long addrNo) throws RemoteException;
	/**
	 * String-keyed counterpart of fetchContactDetails(long). It returns the same DMPersist[] but
	 * finds the rows by customer id rather than address number. Callers cast each element to the
	 * concrete persist type they need.
	 */
	public DMPersist[] fetchContactDetails(String custId) throws RemoteException;

	/**
	  Returns an array of AccountKey objects for the given addrNo and accType.
	  Returns all the accounts if the acctNo is in AccountKey object.
	*/
	public AccountKey[] getAccountsFor(AccountKey accKey) throws RemoteException;

	/**
	  Returns an array of Document objects for the given account type
	*/
	public DocForScheme[] fetchDocuments(String acctType,String scheme,String loanType) throws RemoteException;

	/**
	  Returns an array of InterestCategory objects for the given account type
	*/
	public InterestCategory[] fetchIntCategories(String acctType) throws RemoteException;

	/**
	  Returns an array of Relation objects for the given Relation type
	*/
	public Relation[] fetchRelation(String relType) throws RemoteException;

	/**
	  Rounds off the given amount
	*/
	public double roundOffInterestAmt(String roundOffCode,long addrNo,double intAmt)
		throws RemoteException;

	/**
	 * Works on an already-loaded CustomerAccount, together with the closing date, account type,
	 * interest category and instalment number. It returns the penal charge as a double.
	 */
	public double getRDPenalCharges(CustomerAccount rdAcct,Date closingDate,String accType,
		String intCat,long instalNo) throws RemoteException;


	/*-----------------------Account Methods begin here----------------------------------*/


	/**
	  Opens a new Account and persists to the database
	*/
	public AccountInfo openAccount(AccountInfo info)
		    throws RemoteException;

	/**
	  Relates the addresses to the addrNo
	  Contains update and insert logic, in update previous addresses
	  are used, for insert new ones are created
	*/
	public void saveAddresses(Address[] addresses, String srcBranch, long addrNo)
		throws RemoteException;

	/**
	  Relates the contacts to the addrNo
	  Contains update and insert logic, in update previous contacts
	  are used, for insert new ones are created
	*/
	public void saveContacts(Contact[] contacts, String srcBranch, long addrNo)
		throws RemoteException;

     /**
       Saves memo for the given account.
     */

     public void saveMemo (AccountMemo memo, int acctMemoType, boolean isLive)
            throws RemoteException;

  /**
   * Reads back memo text for an account as a plain String, keyed by a CustomerAccount rather than
   * by a memo object. fetchAccountMemoList returns the stored AccountMemo records by branch,
   * product and number instead.
   */
  public String getMemo (CustomerAccount customerAccount)
            throws RemoteException;

  /**
   * getTDAccountsForReceipt()
   * It only gives those accounts that has no custodian receipt issued.
   */
  public TDAccount[] getTDAccountsForReceipt(String srcBranch,
	  String misCode) throws RemoteException;

  /**
    Returns an object of TdReceiptInfo for the given account and receipt no.
  */
  public TdReceiptInfo getTDReceiptInfo(AccountKey accKey,String misCode,boolean forIssue)
	throws RemoteException;

  /**
    Issues TDReceipt, stores to database and returns back the TdReceiptInfo object.
  */
  public TdReceiptInfo issueTDReceipt(TdReceiptInfo receiptInfo,String user)
  	throws RemoteException;

  /**
    Authorizes the TdReceiptInfo, and persists to database.
  */
  public void authorizeTDReceipt(TdReceiptInfo receiptInfo) throws RemoteException;

  /**
    Rejects the TdReceiptInfo, and cancels from database.
  */
  public void rejectTDReceipt(TdReceiptInfo receiptInfo) throws RemoteException;

  /**
   Returns recpt inventory for the given account

  */
  public TDRecptInventory[] fetchTDReceipts(String misCode) throws RemoteException;

  /**
    Returns an array of DocType objects for the given account type
  */
  public DocType[] fetchDocTypes(String acctType) throws RemoteException;

  /**
    Creates a new RD sub-product for the given RD product
  */
  public SPInfo createProductForRD(AccountProduct rdProduct,
  	String scheme) throws RemoteException;


  /**
   Fetches TD Interest payment history for the given acctNo and branch no.

  */
  public TDInterestPayHist[] fetchTDIntPayHistory(String srcBranch,long accNo)
  	throws RemoteException;

   /**
	  Returns an array of SecurityCode objects matching the given code for the
	  given KCC account and scheme.
  	*/
  	public SecurityCode[] fetchSecurity(AccountInfo info) throws RemoteException;

  	/**
  	  Returns an arrayList of Strings containing names of the columns that are to
  	  be displayed for calculating the security details in Dead stock loan account.
  	*/
  	public ArrayList fetchColumnsForSecurity(String type) throws RemoteException;

	/**
	   Returns the account info populated with interest rates as given
	   in TD receipt.
	*/
	public AccountInfo getTLInterestRateFromTD( ArrayList periodIntRates,String branch,AccountInfo accInfo)
		throws RemoteException;

	/**
	 * Takes the same kind of AccountInfo that getTLInterestRateFromTD fills, but returns only a
	 * single rate as a double. It does not hand back an updated AccountInfo, so the caller must
	 * store the value itself.
	 */
	public double fetchAdditionalInterestRate(AccountInfo accInfo) throws RemoteException;

	 /**
	    Returns the TDSCategory array for the given TDS type.
	 */
	public TDSCategory[] getTDSCategories(String tdsType) throws RemoteException;
	/**
	 * Derives a maturity date from a Scheme, a deposit date, an interest category and a period
	 * number. getNextMaturityDateForPygmy has the same shape but calls its third argument an
	 * option code.
	 */
	public Date getNextMaturityDate(Scheme scheme,
		Date depositDate, String interestCategory,
		long periodNo) throws RemoteException;

	/**
	 * Calculates interest for the given TD account.
	 */
	public double calculateInterestProcedure(TermDepositInfo tdInfo,CustomerAccount custAcct) throws RemoteException;

	/**
	 * Calculates Maturity Value of an TD Account for given period and interest rate
	 */
	public double calculateMaturityValue(Scheme scheme,TermDepositInfo tdInfo,CustomerAccount custAcct)
												throws RemoteException;

	/**
	 * Depending on the mode of TDSMode returns rounded amount for TDS Local Currency equivalent
	 */
	public double interestRoundingAmount(String branchCode,long glNo,double tdsAmount) throws RemoteException;

	/**
	 * Gives a yes/no answer for the account named by the key. As a remote call it can still fail
	 * with RemoteException, so a false result is not the same as a failed lookup.
	 */
	public boolean isAutoSweepOut(AccountKey accountKey) throws RemoteException;


	/**
	  Returns an array of InstrumentType objects for the given account type
	*/
        public InstrumentType[] fetchInstrumentType(String type) throws RemoteException;
/**
 * Checks an instrument described by type, number, bank and branch sort codes, and currency, and
 * returns the matching InstrumentType. validateInstrumentGlAcct later takes such an InstrumentType
 * together with base and GL codes.
 */
public InstrumentType validateInstrument(String instType,String instNo,
	String bankSortCode,String branchSortCode,String instCurrency)
		throws RemoteException;
	/**
	  Determines amount not yet charged to account holder (not updated to
	  InterestOnProducts table yet).
	*/
	public double getUnchargedInterestOfNPAAcct(AccountKey accKey)
	 throws RemoteException;

   /**
    * One of two fetchJointHolderAllowed overloads. This one works from a bpbd code and the
    * account's AcctMisCode array; the other takes a bpbd code, an operation and an account type.
    */
   public JointHolderLink fetchJointHolderAllowed(String bpbdCode,AcctMisCode[] misCodes)
        throws RemoteException;
public long getNomineeRegNo(String branchCode, String nominiId)
  	throws RemoteException;

/**
 * Updates pending interest from a TermLoansData object and returns nothing, so the caller sees
 * only success or a thrown RemoteException.
 */
public void updatePendingInterest(TermLoansData termLoanData) throws RemoteException;

   /**
    * Returns the customerName present in the addresses table for given account.
    */
   public String getAccountName(AccountKey accountKey) throws RemoteException;
   /**
    * The widest getAccountName overload: its two flags choose whether the first name and the
    * account number are included. The other forms take only a key, a key plus a single flag, or a
    * raw address number.
    */
   public String getAccountName(AccountKey accountKey,boolean showFirstName, boolean showAcctNo) throws RemoteException;

    /**
     * Returns false if an entry present otherwise true.
     */
      public boolean validateAccountsNew(String branchCode,long addrNo) throws RemoteException;

      /**
       * Fetches the AcctMisCode array for the given account no.
       */
      public AcctMisCode[] fetchAcctMISCode(long acctNo) throws RemoteException;

   /**
    * Singular form of fetchDocTypes. It returns one DocType for a type and document code instead
    * of the whole list for the type.
    */
   public DocType fetchDocType(String acctType,String docCode) throws RemoteException;

   /**
    * Takes and returns an AccountInfo. Callers should keep the returned object, because over a
    * remote call the bean's changes to the argument are not guaranteed to reach the caller's copy.
    */
   public AccountInfo updateAccount(AccountInfo info) throws RemoteException;

   /**
    * Fetches the Nominee array for the given loan account no.
    */
   public ArrayList fetchNominees(String srcBranch,String srcProduct,long acctNo) throws RemoteException;

   /** Fetches the JointHolder array for the given loan account no. */
   public ArrayList fetchJointHolders(String srcBranch,String srcProduct,long acctNo) throws RemoteException;

    /** Fetches the Guarantor array for the given loan account no. */
   public ArrayList fetchGuarantors(String srcBranch,String srcProduct,long acctNo) throws RemoteException;

    /** Fetches the partnerOfficial array for the given loan account no. */
   public ArrayList fetchPartnerOfficials(String srcBranch,String srcProduct,long acctNo) throws RemoteException;

    /** Fetches the Guardian for the given loan account no. */
   public Guardian fetchGuardian(String srcBranch,String srcProduct,long acctNo) throws RemoteException;

    /** Fetches the Document array for the given loan account no. */
   public AcctDocument[] fetchDocuments(String srcBranch,String srcProduct,long acctNo) throws RemoteException;

  /** Fetches the Pawn array for the given loan account no. */
   public AccountwisePawnDetails[] fetchAccountwisePawnDetails(String srcBranch,String srcProduct,long acctNo) throws RemoteException;


   /** Fetches the acctWiseIntRates array for the given loan account no. */
   public ArrayList fetchAcctWiseIntRates(String srcBranch,String srcProduct,long acctNo) throws RemoteException;

   /** Fetches the acctSecurityDetails array for the given loan account no. */
   public ArrayList fetchAcctSecurityDetails(String srcBranch,String srcProduct,long acctNo) throws RemoteException;

   /** Fetches the acctSecurity array for the given loan account no. */
   public ArrayList fetchAcctSecurity(String srcBranch,String srcProduct,long acctNo) throws RemoteException;

    /** Fetches the list of consortium banks. */
   public ArrayList fetchConsortium(long consortiumNo) throws RemoteException;
   /**
    * Loads and checks an account before a limit change. The flow continues with
    * addLimitRenewalHist and, on authorisation, callProcedureForChangeInLimitAuth; both work on
    * LimitRenewalHist objects.
    */
   public CustomerAccount validateForChangeInLimit(AccountKey accKey)throws RemoteException;

   /**
    * Records a LimitRenewalHist. getLimitRenewalHist reads one entry back by branch, product and
    * number, and fetchLimitRenewalHistory returns the array of them for a CustomerAccount.
    */
   public void addLimitRenewalHist(LimitRenewalHist limitrenewalhist) throws RemoteException;
   /** Fetches the Limit renewal history array for the given loan account no. */
   public LimitRenewalHist getLimitRenewalHist(String srcBranch,String srcProduct,long acctNo) throws RemoteException;
   /** Calls the procedure for updating details allowed intrst for change in limit on authorization. */
   public SPInfo callProcedureForChangeInLimitAuth(LimitRenewalHist limitRenewalHist,String prodcode,String intrscheme)throws RemoteException;

   /** Calulate interest
	   */
      public CustomerAccount calculateInterestAndMaturityValues(Scheme schemeObj,CustomerAccount customerAccount,
                                        Date asOnDate, String intRecPeriod,int forWhichAmt) throws RemoteException ;

      /**
       * Takes the same forWhichAmt int as calculateInterestAndMaturityValues, together with a
       * CustomerAccount of the type that call returns and the interest payable before the change.
       * It returns nothing.
       */
      public void updateTDPeriodChangeValues(CustomerAccount customerAccount, double interestPayableBfReconstruction,
                                             String userId, int forWhichAmt) throws RemoteException ;


      /**
       * The accounts arrive as an untyped Object[], so the compiler does not check what the caller
       * puts in the array. Element types and order are fixed only by agreement between caller and
       * bean.
       */
      public TDAccount[] getTdsRecoverableDetails(boolean forCentral,
                                                Object[] accountKeys ,int branchInd, int index) throws RemoteException;
   /**
    * Looks up a PowerOfAttorney by address number alone. getAccountMemoForPOA reads the related
    * memo by branch, product and account number.
    */
   public PowerOfAttorney fetchPOADetails(long addrNo)  throws RemoteException;
   /**
    * Keyed by address number alone. The liens come back in a raw ArrayList, so the caller must
    * cast each element.
    */
   public ArrayList fetchLienDetails(long addrNo) throws RemoteException;
   /**
    * The first of the transfer-in posting calls. saveProducts, the three processFor...TrfInTxn
    * variants and vouchersForTrfInTxn all take the same TransferInInfo type that
    * getAccountDetailsForTransferIn returns.
    */
   public void saveProducts(TransferInInfo transinfo) throws RemoteException;
   /**
    * The DLDD, TL and TD transfer-in variants share one signature. The caller picks the method
    * that matches the account being transferred; the compiler cannot tell them apart by argument.
    */
   public void processForDLDDTrfInTxn(TransferInInfo transinfo)
        throws RemoteException;
   public void processForTLTrfInTxn(TransferInInfo transinfo)
        throws RemoteException;

   public void processForTDTrfInTxn(TransferInInfo transinfo)
        throws RemoteException;

    /**
     * Unlike the other transfer-in calls, this one also takes an AccountKey along with the
     * TransferInInfo.
     */
    public void vouchersForTrfInTxn(TransferInInfo transinfo, AccountKey accountKey)
            throws RemoteException;
    public void updateBPBDSanctionLimit(CustomerAccount advQueueAcct)
            throws RemoteException;

    /**
     * Returns the CustomerAccount type that updateBPBDSanctionLimit above accepts, so a checked
     * account can be passed straight to that update.
     */
    public CustomerAccount validateBPBDSanctionLimit(AccountKey accountKey)
            throws RemoteException;
    /**
      Returns the status of the given cheque leaf of the given cheque book.
     */
      public String getCheqLeafStatus(long chqBkNo, long chqNo)
           throws RemoteException;

      /**
       * Returns the interest category code as a String for an account type and product code.
       * fetchIntCategories returns the InterestCategory objects for a type instead.
       */
      public String fetchInterestCategory(String accType,String productCode)
        throws RemoteException;

/**
	  Checks weather interest is charged to the a/c for the given period
	  Note:periodFrom and periodTo in queryInfo are used to check the int charge
	*/
	public AccountQueryInfo interestChargedOnAcct(AccountQueryInfo queryInfo, boolean includeDetails)
         throws RemoteException;

  /**
   * The three getAcctAs... lookups take the same address number and each returns a CustomerAccount
   * array. getCustAsGuarantorCount returns only an int count, and is keyed by customer number.
   */
  public CustomerAccount[] getAcctAsIntroducer(long addrNo) throws RemoteException;
  public CustomerAccount[] getAcctAsGuarantor(long addrNo) throws RemoteException;
  public CustomerAccount[] getAcctAsJointHolder(long addrNo) throws RemoteException;

  /**
   * Rates come back in an InterestRateInfo for a customer number and a date.
   * getSchemeDefaultIntRates returns the same type from a key, a rateObtainBy string and a date.
   */
  public InterestRateInfo getAdviceAcctIntRates(long custNo, Date interestDate)
            throws RemoteException;

  public InterestRateInfo getSchemeDefaultIntRates(AccountKey accKey,
						String rateObtainBy, Date interestDate) throws RemoteException;
     public RepSql getRepSqlDetails(String screen,String winNo) throws RemoteException;

     /**
      * The nominee and joint-holder lists here take the customer number as a String and the
      * account number as a long. fetchAddressList below takes the customer number as a long.
      */
     public Nominee[] fetchNomineeList(String custNo,long acctNo) throws RemoteException;
     public JointHolder[] fetchJointHolderList(String custNo,long acctNo) throws RemoteException;
     public Address[] fetchAddressList(long custNo, AccountKey acctkey) throws RemoteException;

     /**
      * The second argument is a guarantor code, not an account number. fetchGuarantorDetails near
      * the end takes customer number, branch and account number instead.
      */
     public Guarantor[] fetchGuarantorList(String custNo, long guarCode) throws RemoteException;
  /**
   * Marks one cheque leaf by account and leaf number. getCheqLeafStatus reads a leaf's status by
   * cheque book number and cheque number instead.
   */
  public void markChqLeafPaymentStop(long acNo,long leafNo) throws RemoteException;
    /**
     * One of two callCalculateInterestRate overloads that share the qty argument. This one starts
     * from a loaded CustomerAccount, the next from an AccountInfo; both return the outcome as an
     * SPInfo.
     */
    public SPInfo callCalculateInterestRate(CustomerAccount customerAccount,double qty)
        throws RemoteException;

    public SPInfo callCalculateInterestRate(AccountInfo accountInfo,double qty)
    throws RemoteException;
    public TDPaymentDetail fetchTDPaymentDetails (long docNo) throws RemoteException;

  /**
   * The authorisation step for an AccountInfo. closeOrNot is an int rather than a boolean, so the
   * compiler does not limit it to two values.
   */
  public void authoriseAccount(AccountInfo accInfo,int closeOrNot)
    	throws RemoteException;

  	/**
  	 * Checks the AccountsNew state for a product, scheme and account number. fetchAcctsNewDetails
  	 * returns the same type by branch, product and number.
  	 */
  	public AccountsNew validateNewAcctStatus(String productCode,String schemeCode,
  	long acctNo)
  	throws RemoteException;

  	/**
  	 * SaviFix parameters are fetched here per AccountKey. calculateSaviFixBalance works from a
  	 * branch and number instead, and fetchSaviFixDetails from an AccountInfo.
  	 */
  	public SaviFixUnitParam fetchSaviFixUnitParam(AccountKey accKey)
	throws RemoteException;

  	 public int getCustAsGuarantorCount(long custNo) throws RemoteException;

  	 public AccountDetailsInfo[] fetchAccountDetails(String accWhere)
        throws RemoteException;

   /**
    * Applies interest settings to an already-loaded CustomerAccount using calculation and payment
    * codes. It returns nothing, so failure reaches the caller only as an exception.
    */
   public void updateApplyInterest(CustomerAccount custAcct,String intCalcCode,
	String intPayCode,String srcBranch)
		throws RemoteException;

	/**
	 * Overload with a canUpdate flag, which the plain getGLAcctDetails(AccountKey) cannot request.
	 * Other overloads take a bare long GL code, or a branch, a currency and an array of GL codes
	 * and return an array.
	 */
	public GeneralLedger getGLAcctDetails(AccountKey accKey,boolean canUpdate)
		throws RemoteException;

    /** Fetches account Information from the passed account key */
    public AccountQueryInfo getAcctInformation(AccountQueryInfo queryInfo) throws RemoteException;

/** Fetches the accounts of the given customer */
    public ArrayList getCustAccounts(String custNo,String branchCode, String productCode, String schemeCode) throws RemoteException;

/** Fetches the account for the given product, branch and account no */
    public AccountBase getAccount(String productcode,String brcode,long accountNo)throws RemoteException;

 /**
  * Finds an account from a product type and address number, with no account number. The return
  * type holds at most one AccountBase, even where an address holds more than one account.
  */
 public AccountBase getAccountByProductType(String prodType,long addressNo) throws RemoteException;

 /**
  * Not the same method as fetchAcctMISCode above, because Java names are case-sensitive. This one
  * returns a single AcctMisCode for a code, account, type and value; the other returns an array by
  * account number only.
  */
 public AcctMisCode fetchAcctMisCode(String misCode,long acctNo,String misType, String misValue) throws RemoteException;
  /**
   * Records a change of TD interest pay mode on a loaded account. The change is dated txnDate,
   * carries remarks, and passes the new mode as a String code.
   */
  public void updateAcctMasterForTDIntPayModeChange(CustomerAccount custAcct,Date txnDate,String newPayMode, String srcBranch, String remarks) throws RemoteException;
  /**
   * Changes the maturity and open dates in one call. The String type argument is free text, so
   * nothing in the signature limits it to known values.
   */
  public void updateAccountMaturityAndOpenDate(CustomerAccount custAcct,Date newMaturityDate,
						Date newOpenDate, Date txnDate, String type) throws RemoteException;
  public boolean isCustAcctForTDSExist(String daughterCode, String Product) throws RemoteException;
   public int updateAccountShadowBalance(long accountNo,String productCode,String branchCode,double balance)throws RemoteException;

public AccountMemo[] fetchAccountMemoList(String srcBranch,String srcProduct,long acctNumber) throws RemoteException;

/**
 * getProductSummery and getCcOdProductSummery take identical arguments and differ only in the
 * element type of the returned array. includeClosed decides whether closed accounts are taken in.
 */
public AccountProduct[] getProductSummery(String productCode,String rootBranch, String currency, long acctNo, boolean includeClosed )
throws RemoteException;

public ccodProducts[] getCcOdProductSummery(String productCode,String rootBranch, String currency, long acctNo, boolean includeClosed )
        throws RemoteException;

 /**
  * GLCode is a long here, while fetchGLAccount below takes the GL code as a String, so callers
  * convert to whichever form each method declares.
  */
 public String fetchGLCurrencyCode(String productCode,String schemeCode,long GLCode) throws RemoteException;
 public GeneralLedger[] getGLAcctDetails(String branchCode,String currency,long[] glCode) throws RemoteException;
 /**
  * Returns an Address for a state and country pair, rather than separate Country and State
  * objects. fetchAndValidateCountryCode and fetchAndValidateStateCode return those separately.
  */
 public Address validateAndGetCountryAndStateCode(String state,String country) throws RemoteException;
 public boolean validateLimitCodeAndSubLimitCode(String currencyCode , String limitCode
 													, String subLimitCode) throws RemoteException;
 public AccountFreezeInfo getFreezeInfo(String srcBranch,String srcProduct,long acctNo)
	 throws RemoteException;

 	/**
 	 * Account-level and customer-level freeze lookups both return AccountFreezeInfo.
 	 * freezeCustAcct takes that object back to apply a freeze, and revokeCustAcct does the same
 	 * for a revocation.
 	 */
 	public  AccountFreezeInfo getCustFreezeInfo(String custNo ,String srcBranch) throws RemoteException;

 	public void freezeCustAcct(AccountFreezeInfo freezeInfo) throws RemoteException;

  /**
   * Answers, as a boolean, a check on a loaded CustomerAccount. cancelAccount below works from a
   * key instead and takes the cheque book number as a String, while the cheque calls above use a
   * long.
   */
  public boolean canCancelAccount(CustomerAccount custAcct) throws RemoteException;
  public void cancelAccount(AccountKey accKey, String chqBkNo, String user, Date txnDate) throws RemoteException;
  public GeneralLedger getGLAcctDetails(long glCode)throws RemoteException ;
  	public String getAccountName(long addr)throws RemoteException;
	public JointHolderLink fetchJointHolderAllowed(String bpbd,String operation,String accType)
    throws RemoteException;
/**
 * Inputs arrive as an untyped Object[], so the number, order and types of its elements are a part
 * of the contract the compiler cannot check.
 */
public double getMaturityValue(Object[] obj) throws  RemoteException;

  //----------- method declarations for REVOCATION OF FREEZE - custno level ---------------
 public  FreezeRegister getAcctRevokeInfo(CustomerAccount custAcct) throws RemoteException;
	 /**
	  * Customer-level revoke lookup with the same customer and branch arguments as
	  * getCustFreezeInfo. Its AccountFreezeInfo result is the type revokeCustAcct takes.
	  */
	 public  AccountFreezeInfo getCustRevokeInfo(String custNo ,String srcBranch) throws RemoteException;

	public void revokeCustAcct(AccountFreezeInfo revokeInfo) throws RemoteException;

  /**
   * The forFreeze flag selects which pending case is returned. The resulting AccountFreezeInfo is
   * what authorizeFreezeRevoke takes, together with an employee number and its own revokeOrFrz
   * flag.
   */
  public  AccountFreezeInfo getCustForAuthFreezeRevoke(String custNo ,String srcBranch,boolean forFreeze) throws RemoteException;

	public void authorizeFreezeRevoke(AccountFreezeInfo revokeInfo,String empNo,boolean revokeOrFrz)
	 throws RemoteException;
	//----------- end    method declarations for REVOCATION OF FREEZE - custno level ---------------

	public AccountSiDetailInfo fetchAccountSiDetail(AccountKey accKey) throws RemoteException;
	/**
	 * Returns the collected amount as a String rather than a number, so callers must parse it
	 * before doing arithmetic.
	 */
	public String getCollectedAmount(AccountKey accKey) throws RemoteException;

 	public GLCreationInfo getGLCreationDetails(GLCreationInfo infoObj) throws RemoteException;

	public void updateForGeneralLedgerCreation(GeneralLedger[] gl) throws RemoteException;
        public void updateNoOfChequeBooksOfAccounts(AccountKey acctKey,int narration) throws RemoteException;

         /**
          * Declared void and throwing only RemoteException, so a rejected base code can reach the
          * caller only as that exception or as an unchecked one.
          */
         public void validateBaseCode(String branchCode,String baseCode) throws RemoteException;
         public CustomerAccount fetchNewAcctNo(AccountKey acctKey) throws RemoteException;

         /**
          * Start of the DD closing sequence. This call returns an AccountClosingInfo;
          * doDDAccountClosing posts it with denominations and vouchers; getAccountClosingAuthInfo
          * reloads it for the authoriser; and authOrRejectDDClosingAccount settles it.
          */
         public AccountClosingInfo getDDAccountClosingInfo(AccountKey accKey, String batchClose) throws RemoteException;

     /**
      * getGLOfAppliedCharges below takes the ServiceChargesInfo returned here, for the same key,
      * and returns another ServiceChargesInfo. This call therefore comes first.
      */
     public ServiceChargesInfo getChargesAppliedWhileClosingAcct(AccountKey accKey)throws RemoteException;
     	public ServiceChargesInfo getGLOfAppliedCharges(AccountKey accKey, ServiceChargesInfo serviceInfo)throws RemoteException;
	/**
	 * The arguments are named cloneobj, cloneobj2 and cloneobj3; by type they are the closing
	 * info, the cash denominations and the vouchers. The returned AccountClosingInfo is the one to
	 * keep.
	 */
	public AccountClosingInfo doDDAccountClosing(AccountClosingInfo cloneobj, DenomInfo cloneobj2, Voucher[] cloneobj3)throws RemoteException;

  /**
   * Fills an AccountClosingInfo with transfer details from a TempXfrTxn for a branch. accCat and
   * trfFor are plain ints, so the compiler does not limit their range.
   */
  public AccountClosingInfo getTransferAccountDetails(AccountClosingInfo accCloseObj, TempXfrTxn cloneobj2, String branchCode, int accCat, int trfFor)
	 	throws RemoteException;

		/**
		 * Returns an AccountKey for a GL head rather than a GeneralLedger, so the result can be
		 * used directly wherever an AccountKey is accepted.
		 */
		public AccountKey fetchBCTTGLHead(String branchCode,String currency,long baseCode)
		throws RemoteException;
public GeneralLedger fetchGLAcctOnCurrency(long glCode, String branchCode, String currencyCode)throws RemoteException;
/**
 * Takes a VoucherInfo and returns one. Over a remote call the returned object, not the argument,
 * carries what the bean produced.
 */
public VoucherInfo voucherGeneration(VoucherInfo voucherInfo,AccountKey accKey,double amount, boolean accPostReq)throws RemoteException;
/**
 * Each account kind has its own closing-auth pair: DD, TL, DLBL, Pygmy and TD. This method and
 * authOrRejectDDClosingAccount form the DD pair, with authorised passed as an int.
 */
public AccountClosingInfo  getAccountClosingAuthInfo(AccountKey accKey, String scheme, String productCode) throws RemoteException;
public void authOrRejectDDClosingAccount(AccountClosingInfo accCloseObj, int authorised) throws RemoteException;
/**
 * The fetchContactList overloads differ only by the forLoan flag; the one-argument form gives no
 * way to set it.
 */
public Contact[] fetchContactList(long custNo) throws RemoteException;
public Contact[] fetchContactList(long custNo, boolean forLoan) throws RemoteException   ;
/**
 * The fourth getAccountName overload. Its single boolean, lessthansixthName, is a different switch
 * from the two flags of the three-argument form.
 */
public String getAccountName(AccountKey accKey,boolean lessthansixthName) throws RemoteException;
/**
 * Overload without a debit amount; the three-argument version further down also takes debitAmt.
 */
public double getIntRateForMinDaysIntRecovery(AccountKey accKey, String bpbd) throws RemoteException;
/**
 * TL closing sequence: getTLAccountClosingInfo, calculateNormalPenalIntAmt, doTLAccountClosing,
 * then authOrRejectTLClosingAccount. Each step passes the same AccountClosingInfo type along.
 */
public AccountClosingInfo getTLAccountClosingInfo(AccountKey accKey, String batchClose) throws RemoteException;
public long fetchNoOfUpdatesOfAcct(String branchCode,long glCode) throws RemoteException;
/**
 * This fetchVoucherHeader returns a long and ends with a Date. An overload further down ends with
 * a String voucher number and returns a VoucherHeader, so the type of the last argument alone
 * decides which one is called.
 */
public long fetchVoucherHeader(String branchCode,String fromDate,long glCode,Date calcTillTxnDate) throws RemoteException;

public String fetchAcctOperationMode(String branchCode,String fromDate,long glCode) throws RemoteException;
/**
 * Takes and returns an AccountClosingInfo, so it fits in the TL chain between
 * getTLAccountClosingInfo and doTLAccountClosing.
 */
public  AccountClosingInfo calculateNormalPenalIntAmt(AccountClosingInfo accCloseObj) throws RemoteException;
public AccountClosingInfo doTLAccountClosing(AccountClosingInfo cloneobj, DenomInfo cloneobj2, Voucher[] cloneobj3)throws RemoteException;
public void authOrRejectTLClosingAccount(AccountClosingInfo accCloseObj, int authorised) throws RemoteException;
public double calculateSaviFixBalance(String branchCode, long acctNo) throws RemoteException;
	/**
	 * DLBL closing has the same shape as DD and TL: get the info, post it through
	 * doDLBLAccountClosing with denominations and vouchers, then settle it with
	 * authOrRejectDLBLClosingAccount.
	 */
	public AccountClosingInfo  getDLBLAccountClosingInfo(AccountKey accKey, String tdClose) throws RemoteException;
	public AccountClosingInfo doDLBLAccountClosing(AccountClosingInfo cloneobj, DenomInfo cloneobj2, Voucher[] vouchers)throws RemoteException;
	public void updateTdAcctDetails(AccountKey fdAcctKey, long purpRptAcctNo) throws RemoteException;

  	/**
  	 * Paged fetch: iRecordStart and iRecordsToFetch select a window of results.
  	 * countInvalidBaseAcctsForModSch gives the total, but takes branch, product, scheme and base
  	 * code as strings rather than an AccountKey.
  	 */
  	public CustomerAccount[] fetchInvalidBaseAcctsForModSch(AccountKey acctKey, int iRecordStart, int iRecordsToFetch)throws RemoteException;

    public int countInvalidBaseAcctsForModSch(String branch,String product,String scheme,String baseCode)
	throws RemoteException;
    public void updateInterestRateOfAccts(AccountKey acctKey)throws RemoteException;
    /**
     * Debit-amount variant of getIntRateForMinDaysIntRecovery; the two-argument version takes no
     * amount.
     */
    public double getIntRateForMinDaysIntRecovery(AccountKey accKey, String bpbd, double debitAmt) throws RemoteException;
  /**
   * Needs both the key and the loaded account, plus a close date. getTLInterestRate works from a
   * key, an amount and a date, and so needs no earlier fetch.
   */
  public double getInterestRateOfAccount(AccountKey accKey, CustomerAccount custAcc, Date closeDate) throws RemoteException;
  public double getTLInterestRate(AccountKey accKey, double amount, Date asOnDate) throws RemoteException;
public void authOrRejectDLBLClosingAccount(AccountClosingInfo accCloseObj, int authorised) throws RemoteException;
public CreateCustomerInfo fetchDeleteCustomerInfo(String positionCode, String moduleCode, String actionType, String toCustnumber) throws RemoteException ;
/**
 * Takes and returns a CreateCustomerInfo, so the object from fetchDeleteCustomerInfo can be passed
 * in as createCustInfo.
 */
public CreateCustomerInfo fetchCountForValidateCustInfoForDeletion(String toCustnumber, String positionCode, String moduleCode, CreateCustomerInfo createCustInfo) throws RemoteException;
/**
 * Every argument is a String, including the GL code, unlike the long GL codes used elsewhere in
 * this interface.
 */
public GeneralLedger fetchGLAccount(String baseCode, String glCode, String branchCode, String currencyCode, String custType) throws RemoteException;
public SolvencyCharges validateAcctForSolvencyEntry( AccountKey acctKey, String costCentre,double amount) throws RemoteException;
/**
 * Takes the SolvencyCharges that validateAcctForSolvencyEntry returns, along with an amount and a
 * cost-centre code, and returns nothing.
 */
public void issueSolvencyCertificate(SolvencyCharges solvencyValues,double amount,String costCentreCode,String workersCode) throws RemoteException;

/**
 * Returns a boolean, while rejectCashCreditGoldTransaction returns nothing. Both spell out
 * java.sql.Date in full, which is the same type as the imported Date.
 */
public boolean doCashCreditGoldTransaction(java.sql.Date cashTxnDate, AccountKey  cashCreditKey)throws RemoteException;
	public void rejectCashCreditGoldTransaction(java.sql.Date cashTxnDate, AccountKey cashCreditKey) throws RemoteException;
	/**
	 * The fetchCustomerAccount overloads look up either by product, scheme and account number or
	 * by AccountKey. fetchCustomerAccountForWS near the end also takes a key but is a separate
	 * method.
	 */
	public CustomerAccount fetchCustomerAccount(String productCode,String schemeCode,long fdAcctNo)throws RemoteException;
	public CustomerAccount fetchCustomerAccount(AccountKey acctKey)throws RemoteException;
	public TDCombSchData fetchLinkedFDDetails( String branchCode ,String productCode, String schemeCode, String CurrencyCode, String custrNo) throws RemoteException;
  public InstrumentType validateInstrumentGlAcct(String baseCode,String glCode, InstrumentType instType) throws RemoteException;
  public long getProducts(ProductInfo productInfo,Date asonthDate,Date fromDate,String branchCode)throws RemoteException;
  public int deleteFromIntOnProducts(long txnNo) throws RemoteException;
  public SchemeProductLink[] fetchSchemeProductLinkList(AccountKey acctKey)throws RemoteException;
  	public ProductInfo getTotalInterestAmount(ProductInfo productInfo,AccountKey accKey,boolean digSum)throws RemoteException;
  	public VoucherHeader fetchVoucherHeaderDetails(String srcBranch,String srcProduct,long acctNo,String voucherNo )throws RemoteException;
  	/**
  	 * objs is an untyped Object[] passed with the batch number; the outcome comes back as a
  	 * boolean.
  	 */
  	public boolean validateBatchStatus(String batchNo,Object[] objs) throws RemoteException;
  /**
   * Pygmy closing runs getPygmyAccountClosingInfo, doPygmyAccountClosing, this call, then
   * authOrRejectPygmyClosingAccount. Unlike the DD, TL and DLBL closings, doPygmyAccountClosing
   * takes no DenomInfo.
   */
  public AccountClosingInfo  getPygmyAccountClosingAuthInfo(AccountKey accKey, String scheme, String productCode) throws RemoteException;
  public void authOrRejectPygmyClosingAccount(AccountClosingInfo accCloseObj,int authorised)throws RemoteException;
  	public AccountClosingInfo getPygmyAccountClosingInfo(AccountKey accKey,String scheme)throws RemoteException;
  	public AccountClosingInfo doPygmyAccountClosing(AccountClosingInfo cloneobj, Voucher[] vouchers) throws RemoteException;
  	/**
  	 * Takes exactly the same arguments as fetchVoucherHeaderDetails, and both return a
  	 * VoucherHeader.
  	 */
  	public VoucherHeader fetchVoucherHeader(String srcBranch,String srcProduct,long acctNo,String voucherNo )throws RemoteException;
  	public AccountInfo fetchSaviFixDetails(AccountInfo accInfo) throws RemoteException;
  	/**
  	 * Transfer-in starts from the Customer returned here. authorizeTransferInAccount later settles
  	 * the transfer using a TransferHistory, a user and an int action.
  	 */
  	public Customer getCustomerAccountsForTransferIn(String custNo, String branchCode, String currency,String accCategory)throws RemoteException;
  	public void authorizeTransferInAccount(TransferHistory  transInfo, String user,int action )throws RemoteException;


    /**
     * Both transfer-in lookups take and return a TransferInInfo, so callers should continue with
     * the returned object.
     */
    public TransferInInfo getAccountDetailsForTransferIn(TransferInInfo transferInInfo)throws RemoteException;
    public TransferInInfo getTransferInInfoForAuthorization(TransferInInfo transferInfo)throws RemoteException;
    	public CustomerAccount validateMarginAccount(AccountKey depositAcctKey,double acctBalance)throws RemoteException;
  		public void updateNextDueDate(AccountKey acctKey, Date nextDueDate) throws RemoteException;
    		/**
    		 * Overlaps freezeCustAcct, but its boolean freezeOrNot lets one call serve either
    		 * case.
    		 */
    		public void freezeCustAccounts(AccountFreezeInfo freezeInfo, boolean freezeOrNot) throws RemoteException;
  		public AccountKey openSundryAccount(AccountKey accKey, String bankCode, String estCode) throws RemoteException;
  		/**
  		 * TD closing sequence: getTDAccountClosingInfo, validateTDAcctLienDetails,
  		 * doTDAccountClosing, then getTDAccountClosingAuthInfo and authOrRejectTDClosingAccount.
  		 * Each step passes an AccountClosingInfo along.
  		 */
  		public AccountClosingInfo getTDAccountClosingInfo(AccountKey accKey,String productCode,long printLine) throws RemoteException;
  		public AccountClosingInfo validateTDAcctLienDetails(AccountClosingInfo closeInfo)throws RemoteException;
		public AccountClosingInfo doTDAccountClosing(AccountClosingInfo cloneobj, DenomInfo cloneobj2, Voucher[] cloneobj3) throws RemoteException ;
		public LienRegisterDetInfo[] getLienRegisterDetails(String branchCode,long lienAcctnmr, String lienMod) throws RemoteException ;
		/**
		 * Takes one LienRegisterDetInfo, the element type of the array getLienRegisterDetails
		 * returns, and produces a ProductInfo for it.
		 */
		public  ProductInfo getProductInfoForLienAcct(LienRegisterDetInfo lienInfo) throws RemoteException ;
     	 /**
     	  * Premature TD closure needs two info objects: the TDPrematureClosureInfo from the
     	  * preparation calls below and an AccountClosingInfo. Vouchers and denominations are
     	  * passed as well.
     	  */
     	 public AccountClosingInfo doTDPrematureAcctClosing(TDPrematureClosureInfo preClosInfo, AccountClosingInfo accountClosingInfo, Voucher[] vouchers , DenomInfo denomInfo) throws RemoteException;

 		 /**
 		  * getTDSAndTransferAmount, getPaymentDetails and getTDSPayableExcessAmts each take and
 		  * return a TDPrematureClosureInfo. They can therefore be chained on the object from
 		  * fetchAcctDetailsForTDPrematureClosure.
 		  */
 		 public TDPrematureClosureInfo getTDSAndTransferAmount(TDPrematureClosureInfo preClosInfo, TermDepositInfo term) throws RemoteException;

 		 /**
 		  * getTermDepositInfo and getIntRatesAndMatValueForTDAcct both take a TermDepositInfo with
 		  * a Scheme and return a TermDepositInfo. The returned object is the one that holds the
 		  * results.
 		  */
 		 public TermDepositInfo getTermDepositInfo(TermDepositInfo tdInfo,Scheme scheme) throws RemoteException;

 		 public TermDepositInfo getIntRatesAndMatValueForTDAcct(TermDepositInfo tdInfo,Scheme scheme)throws RemoteException;
 		 public TDPrematureClosureInfo getPaymentDetails(TDPrematureClosureInfo preClosInfo) throws RemoteException;
 		 /**
 		  * The boolean calInt is the only switch here. The TDPrematureClosureInfo it returns is
 		  * the starting point for the premature-closure chain.
 		  */
 		 public TDPrematureClosureInfo fetchAcctDetailsForTDPrematureClosure(CustomerAccount acctObj,boolean calInt) throws RemoteException;
 		 public TDPrematureClosureInfo getTDSPayableExcessAmts(TDPrematureClosureInfo preClosInfo) throws RemoteException;
 		 /**
 		  * All five arguments are strings, including the dates.
 		  */
 		 public SchemeProductLink fetchSchemeProductLink(String srcBranch,String fromDate,String batchClose,String tdClose,String srcProduct)throws RemoteException;
 		 public CustomerAccount getNextAccount(CustomerAccount custAcct)throws RemoteException;
 	 	public AccountClosingInfo  getTDAccountClosingAuthInfo(AccountKey accKey, String scheme, String productCode) throws RemoteException;
 		 public void authOrRejectTDClosingAccount(AccountClosingInfo accCloseObj, int authorised) throws RemoteException;
 		 public AccountMemo getAccountMemoForPOA(String srcBranch,String srcProduct,long acctNumber) throws RemoteException;
 		 /**
 		  * Lien list by branch, customer number and a third string.
 		  * fetchLienDetailsForAccountQuery has the same shape, with a product code as its third
 		  * argument.
 		  */
 		 public Lien[] fetchLienAccts(String srcBranch, long custNo, String BasepaidHistories)throws RemoteException;
 			 	public TDPrematureClosureInfo geAcctDetForTDPrematAuth(CustomerAccount custAcct,int acctClosType) throws RemoteException;
         /**
          * Returns nothing, so no history comes back through this call. getAcctStatusHistory takes
          * and returns an AccountStatusHistory instead.
          */
         public void fetchAcctStatusHist(String branchCode, String productCode, long acctNo)
              throws RemoteException;
   		public void insertAcctStatusHist(AccountStatusHistory accHistObj) throws RemoteException;
   		/**
   		 * insertAcctStatusHist, updateMinorToMajor and updateAcctLiveMajor all take an
   		 * AccountStatusHistory. This call also needs the loaded account, and the last one adds the
   		 * authorising user.
   		 */
   		public void updateMinorToMajor(AccountStatusHistory accHistObj,CustomerAccount custAcct)throws RemoteException;
   		public AccountStatusHistory getAcctStatusHistory(AccountStatusHistory accStatusHistObj)throws RemoteException;
   		public void updateAcctLiveMajor(AccountStatusHistory accHistObj,String authBy) throws RemoteException;
   		/**
   		 * Not the same method as authOrRejectTDPrematAccountOrRenAcct further down. This one takes
   		 * a TDPrematureClosureInfo, a type string and an int; that one takes an
   		 * AccountClosingInfo, a user id and a term type.
   		 */
   		public void authOrRejectTDPrematAcctOrRenAcct(TDPrematureClosureInfo accCloseObj, String type, int authorised) throws RemoteException;
   		/**
   		 * Declared void, so an invalid account or amount reaches the caller only as an exception.
   		 */
   		public void validateAcctAndAmount(AccountKey accKey, String currency, double amount, Date fromDate) throws RemoteException;
         public AccountQueryInfo fetchSecurityDetails(AccountQueryInfo queryInfo) throws RemoteException;
		/**
		 * TD transfer out runs this call, then getChargesAppliedForXfrOut, then
		 * doTDAccountTransferOut. That last step takes vouchers but, unlike the closings, no
		 * DenomInfo.
		 */
		public AccountClosingInfo getTDTransferOutInfo(AccountKey accKey, String currency, long batchNo) throws RemoteException;
   		public double calculateSlabWiseInterest(CustomerAccount acctObj, SchemeProductLink trdData, double interest, String batchClose) throws RemoteException;
   		public  ServiceChargesInfo getChargesAppliedForXfrOut( AccountKey accountKey)throws RemoteException;
	   	public AccountClosingInfo doTDAccountTransferOut(AccountClosingInfo cloneobj,Voucher[] cloneobj3) throws RemoteException;
        public void updateAccountFloat(String branchCode, String scheme, String productCode, long acctNo, double fCyFloatAmt)throws RemoteException;
        /**
         * Authorises or rejects a whole CustomerAccount[] in one call, with acctClosType as an
         * int. accModifymultipleAuthOrReject is the matching call for modified accounts.
         */
        public void   multipleAuthOrReject(AccountInfo acctObj,CustomerAccount[] custAcct, int acctClosType)throws RemoteException;
        public  DamDuppatInterestRate fetchDamDuppatIntRateDetail(CustomerAccount custAcct,String baseCode,Date fromDate)throws RemoteException;
      	public  CCAccountInfo getCCAccountDetails(AccountKey accKEy) throws RemoteException;
      	public long fetchCCRENEWHIST(AccountInfo accInfo)throws RemoteException;
      	public FixedCodeLookup[] fetchFixedCodeLookup(String type,String module)throws RemoteException;
/**
 * fetchGoldTypes lists all types. fetchGoldTypeRates returns all rates for one type, and
 * fetchGoldTypeRate returns one rate for a type on a date passed as a String.
 */
public GoldType[] fetchGoldTypes()throws RemoteException;
 public GoldTypeRate[] fetchGoldTypeRates(String goldType)throws RemoteException;
	public GoldTypeRate fetchGoldTypeRate(String goldType,String date)throws RemoteException;

  	public AccountLimitsReg fetchAccountLimitRegister(String srcBranch,String srcProduct,long acctNo)throws RemoteException;
	public  CCAccountInfo fetchCCAccountInfo(String productCode, String transferFrom, long acctNo)throws RemoteException;
public void rejectProducts(AccountKey accKey, Date asonthDate)throws RemoteException;
/**
 * insertTransferDetail and updateTransferHeader both take an AccountClosingInfo with a TempXfrTxn
 * and return an AccountClosingInfo, so the returned object should replace the caller's.
 */
public AccountClosingInfo insertTransferDetail(AccountClosingInfo accInfo, TempXfrTxn tempXfrTxn)throws RemoteException;
	public AccountClosingInfo updateTransferHeader(AccountClosingInfo accInfo, TempXfrTxn tempXfrTxn)throws RemoteException;
	/**
	 * Declares Exception as well as RemoteException, so callers must catch Exception. The same is
	 * true of the other methods down to deleteBatchNo. getAuthModSchAcctNum has an identical
	 * signature.
	 */
	public CustAcctInfo[] getModSchAcctNum(String fromDate, String whereClause, String userId, AccountKey accountKey, long acctModNo)throws RemoteException,Exception;
	public String getDescription(String customerName, String branchCode, String userId, String accOpenDate,String currency)throws Exception,RemoteException;
	public CustAcctInfo[] getAuthModSchAcctNum(String fromDate, String whereClause, String userId, AccountKey accountKey, long acctModNo)throws RemoteException,Exception;
	public String getCustomerId(AccountKey accountkey)throws RemoteException,Exception;
	/**
	 * Returns a long, the type insertDetail takes as transNo alongside acctModeNo.
	 */
	public long createTransferHeader(String postedBy, AccountKey accountKey)throws RemoteException,Exception;
	public void insertDetail(AccountKey acKey, long acctModeNo, long transNo, String newAcctNo, Date txnDate)throws RemoteException,Exception;
	public CustCloseRgstr getDetail(AccountKey accKey, long acctModNo,long batchNo, Date accOpeningDate, long srNo)throws RemoteException,Exception;
	public CustAcctInfo getAmount(AccountKey accKey, long fromAcct)throws RemoteException,Exception;
	public String getTxnType(AccountKey accountKey, long batchNo)throws RemoteException,Exception;
	public void deleteBatchNo(AccountKey accountKey, long listRecordStatus)throws RemoteException,Exception;
	public void authOrRejectTDPrematAccountOrRenAcct(AccountClosingInfo accCloseObj,String userId, String termType)throws RemoteException;
	public PartnerOfficial[] selectpartnerOff(String branchCode,String batchClose, String productCode,String fiscalDay,String legalCode)throws RemoteException ;
 	/**
 	 * Returns a javax.sql.RowSet, which is read row by row with next() and typed getters instead
 	 * of through a bean.
 	 */
 	public RowSet getMaxMonthDays(Date fromDate, Date toDate)throws RemoteException;
	public DamDuppatInterestRate[] fetchDamdupintrate(String srcBranch,String fromDate,String branchClose,String batchClose,String schemeCode,Date basedate)throws RemoteException;
	/**
	 * Status is a free String, so nothing in the signature limits it to known codes.
	 */
	public void changeAccountStatus(AccountKey accKey, String Status)throws RemoteException;
	public TdTlAccloseDtls[] getTdTlRecoveryDetails(String srcBranch, String scheme, long acctNo,Date statusDate)throws RemoteException;
	public void updateCharges(AccountKey accKey)throws RemoteException;
	public Transaction[] fetchTranactionsDetails(AccountInfo accInfo,Date toDate)throws RemoteException ;
	public ShortAcopenDtls fetchShortAcopenDtls(AccountInfo accInfo)throws RemoteException;
	public TempXfrTxn[] getTempTxnDtls(AccountKey accKey)throws RemoteException,Exception;
	public SPInfo getBifergateAmount(AccountKey accKey, String debitorCredit,double amt,String intxnamt,Date astudate)throws RemoteException,Exception;
	public SPInfo callAuthCustAcClose(AccountKey acKey, String custNo, String acctNo, Date dateOfclose, long cpSeqNo, String acctBrCode)throws RemoteException,Exception;
	public void deleteInterestonProducts(String srcBranch, String toDate, String batchClose, String debitCredit,long accNumber) throws RemoteException,Exception;
	public AccountClosingInfo getVouchersOfCashAndTransfer(AccountClosingInfo accInfo)throws RemoteException,Exception;

 public  AccountLimitsReg[] fetchAccountlimitregstr(String srcBranch,String srcProduct,String limitcode,String subLimitcode,String limitMode)throws RemoteException;
 /**
  * insertOldAcctLimitRegs reports its outcome through a boolean, while insertNewAcctLimitRegs and
  * deleteOldAcctLimitRegs return nothing.
  */
 public boolean insertOldAcctLimitRegs(AccountLimitsReg accLmtRegObj)throws RemoteException;
 public void insertNewAcctLimitRegs(AccountLimitsReg accLmtRegObj)throws RemoteException;
 public void deleteOldAcctLimitRegs(AccountLimitsReg oldAccLmtRegObj)throws RemoteException;
      	/**
      	 * Overloaded by updateAccountMaster(DDAccount[]) further down. Only this form also
      	 * declares Exception.
      	 */
      	public void updateAccountMaster(AccountKey acctKey, long accNumber, String cashTransAmt)throws RemoteException,Exception;
	public User fetchUserDetails(String userId, String password, String userBranch)throws RemoteException;
	public void insertTDRecptInventory(AccountKey accKey, long receiptNo, String recptInvAcctPrClose)throws RemoteException,Exception;
   public InsuranceDetails[] fetchInsuranceDetails(InsuranceDetails insInfo)throws RemoteException;
/**
 * The capital U separates this batch method from the single-record add, modify and delete calls. A
 * String[] of modify types is passed beside the record array, and an int[] comes back.
 */
public  int[] UpdateInsuranceDetails(InsuranceDetails[] insInfo,String[] modifyType )throws RemoteException;
   	public void deleteInsuranceDetails(InsuranceDetails insInfo)throws RemoteException;
   	public void addInsuranceDetails(InsuranceDetails insInfo)throws RemoteException;
    public void modifyInsuranceDetails(InsuranceDetails insInfo)throws RemoteException;
      	public InsuranceDetails[] fetchInsuranceAccountDetails(InsuranceDetails insInfo)throws RemoteException;
      	public AccountInfo generateVoucherforInsurance(AccountInfo accInfo)throws RemoteException;
      	/**
      	 * Registration flow: saveRegistration stores a MobileRegistrationInfo with an AuditTrail,
      	 * fetchRegistration reads it by key and int type, and authoriseRecord and
      	 * unauthoriseRecord act on Registration arrays.
      	 */
      	public void saveRegistration(MobileRegistrationInfo mobreginfo, AuditTrail audittr) throws RemoteException,Exception;
	public MobileRegistrationInfo fetchRegistration(AccountKey accKey,int regtype) throws RemoteException,Exception;
    public void deleteRegistration(Registration regCurr)throws RemoteException, Exception;
    public void deRegistration(Registration[] regCurr)throws RemoteException, Exception;
 	public Registration[] authoriseRecord(String acctType, Registration[] registration, String[] strRemarks, int reject, String search)throws RemoteException,Exception;
	public void unauthoriseRecord(Registration[] registration, String sessionval, int  intTxnType)throws RemoteException,Exception;
   	/**
   	 * Second fetchInsuranceDetails overload, keyed by branch and a cheque book number string
   	 * instead of an InsuranceDetails probe.
   	 */
   	public InsuranceDetails[] fetchInsuranceDetails(String srcBranch,String chequebooknumber)throws RemoteException;
	public void doInsuranceAuthorize(InsuranceDetails insInfo,int convertStadetable)throws RemoteException;

public void updateTdRewTransferDetail(AccountClosingInfo closeInfo, TempXfrTxn tempTxnInfo,Date lastOpsDate)throws RemoteException;
	/**
	 * Each of these update calls takes the closing info, the temp transfer lines and the last
	 * operations date. Only updateRemoteBranch takes the TempXfrTxn lines as an array.
	 */
	public void updateRemoteBranch(AccountClosingInfo closeInfo, TempXfrTxn[] tempTxnInfo,Date lastOpsDate)throws RemoteException;
	public void updateVoucherHdr(AccountClosingInfo closeInfo, TempXfrTxn tempTxnInfo,Date lastOpsDate)throws RemoteException;
	public void updateRenTransferDtls(AccountKey closeInfo2, AccountClosingInfo closingInfo, Date fromDate,long tranCode)throws RemoteException;
	/**
	 * Returns registration rows as a RowSet rather than the Registration objects used above.
	 */
	public RowSet getRegistration(AccountKey accKey)throws RemoteException ;
	public TDInterestSI getTdInterestSiDetails(String branchCode, String productType, String scheme, String Currency, String cusNo)throws RemoteException;
	/**
	 * insertEmailRegistration and updateEmailRegistration return a long, and
	 * getEmailRegistrationAuth takes a long emailId together with the key.
	 */
	public long insertEmailRegistration(String acctType,EmailRegistration emailReg)throws RemoteException;
	public EmailRegistration getEmailRegistration(AccountKey accKey)throws RemoteException;
	public String authRejectEmailRecord(EmailRegistration emailReg,String srcBranch,String emailUserId,String strRemarks)throws RemoteException;
	public long updateEmailRegistration(EmailRegistration regCurr,String productType,String  intTxnType)throws RemoteException;
	public void deEmailRegistration(long strRemarks,String productType)throws RemoteException;
	public EmailRegistration getEmailRegistrationAuth(AccountKey accKey,long emailId)throws RemoteException;
	/**
	 * The FreezeRegister[] from getCustomerForAuthFreezeRevoke or getCustForAuthFreezeBatchWise is
	 * what authorizeFreezeRevokeCustomer takes for authorisation.
	 */
	public void freezeCustomer(FreezeRegister freezeRegister, boolean freezeAll) throws RemoteException;
	public  FreezeRegister[] getCustomerForAuthFreezeRevoke(String custNumber, String custType, boolean userBranchCode)throws RemoteException;
	public void authorizeFreezeRevokeCustomer(FreezeRegister[] freezeRegCurr,String entityName,boolean objects,String freezeRegCurr2,String accountStatus,String cashTransAmt)throws RemoteException;
	public void selectAndUpdateArrearsCalHist(String entityType, String entityId,String arrCalType, String arrStatus ,String LastOpersDate,String interestType)throws RemoteException;
	public  void isCheckRemoteBranch(String accountStatus,String sessionval,String strRemarks)throws RemoteException ;
	public Date getNextMaturityDateForPygmy(Scheme schemeObj,Date depositDate,String optionCode,long periodNo)throws RemoteException;
 	/**
 	 * ECS details come in two forms: ElectronicClearingSystem[] for an account and a date, and
 	 * ECSMandate[] either by branch and codes or by key and date.
 	 */
 	public ElectronicClearingSystem[] fetchElectronicClearingDetails(CustomerAccount custAcct,Date asonthDate,String brnachCode)throws RemoteException;
    public AcctDocumentInfo fetchDocumentDetailList(String custNo, String branchCode, String productCode,String startDate, String addressType)throws RemoteException;
 	public  ECSMandate[] fetchEcsMandateDetails(String srcBranch,String bpbdCode,String schemeCode,String intcode,String outInterfaceCode)throws RemoteException;
	/**
	 * Returns a String[] rather than a bean, so the meaning of each position is fixed outside the
	 * signature.
	 */
	public String[] getShareHolderDetails(String custId,String valueOfAddressNo)throws RemoteException;
 	public boolean isValidShareMember(String addrNo)throws RemoteException;
  	/**
  	 * getGuaranorsExists reports as a boolean whether guarantor records exist, and takes the same
  	 * AccountInfo as this delete.
  	 */
  	public void deleteGuarantorRecord(AccountInfo accInfo)throws RemoteException;
  	public boolean getGuaranorsExists(AccountInfo accInfo)throws RemoteException;
       	public CustShareHolding fetchCustomerList(String custNo, long custType)throws RemoteException;
      	public InterestHistory[] fetchInterestHistory(String srcBranch, String fromDate,String custType,String processedOn, String debitType)throws RemoteException;
      	public  ECSMandate[] fetchEcsMandateAccDetails(AccountKey accKey,Date asonthDate)throws RemoteException;
      	public double calculateEarlyCloserCharges(AccountKey accKey,Date statusDate)throws RemoteException;
      	public double fetchMaxChargesAmount(AccountKey accKey,String acctModeNo,Date SanctionDate,double amount,double remainingAmount,long srNo)throws RemoteException;
      	public double calculatePygmyInterest(AccountKey accKey,CustomerAccount custAcct)throws RemoteException;
      	public double fetchSumOfLcyEquivalentAmount(AccountClosingInfo accCloseObj,AccountKey accKey)throws RemoteException;
      	/**
      	 * The margin comes back as an int, so this result cannot express a fractional percentage.
      	 */
      	public int getMarginPercentageApplicable(CustomerAccount custAcct) throws RemoteException;
      	public InsuranceDetails[] fetchInsrcDetails(InsuranceDetails insInfo)throws RemoteException;
		public Guarantor[] fetchGuarantorDetails(String custNo,String branchCode,long acctNo)throws RemoteException;
		/**
		 * Takes a JointHolder[], the type fetchJointHolderList returns, and gives back share
		 * holdings as an array.
		 */
		public CustShareHolding[] getCustShareHold(JointHolder[] joinhldd)throws RemoteException;
		public double getRebateAmount(AccountClosingInfo closetrans)throws RemoteException;
		public double fetchCommissionAmount(AccountKey accKey,String accType,double premimamt,Date commdate)throws RemoteException;
		public void  updateAccountMaster(DDAccount[]dddacct)throws RemoteException;
		public double fetchStationaryCharges(AccountKey accacct,double instalmentAmt,Date rdChargeDate)throws RemoteException ;
		public void updateShareMember(AccountInfo accInfo)throws RemoteException ;
		public String fetchProductCode(String branchCode, String productCode,String scheme, String currency)throws RemoteException;
	/**
	 * Declared void, so an amount above the allowed maximum reaches the caller only as an
	 * exception.
	 */
	public void validateMaxDepositAmount(AccountKey accKey, long custNo,Scheme scheme, double amount)throws RemoteException;
	public Nominee fetchExistingNominees(String srcBranch, String srcProduct, long acctNo)throws RemoteException;
	public  Guarantor getAddrandContactDetls(Guarantor guarantor)throws RemoteException;
	/**
	 * The fetchAcctWiseIntRate overloads differ in their result: a single double from an
	 * AccountInfo here, or a LoanAcctIntRate[] from a period, a branch and a date further down.
	 */
	public double fetchAcctWiseIntRate(AccountInfo accInfo)throws RemoteException;
	public int  fetchNomCount(String srcBranch, String srcProduct, long acctNo)throws RemoteException;
	public AccountsNew fetchAcctsNewDetails(String srcBranch, String srcProduct,long acctNo)throws RemoteException;
	public boolean checkChangeTdSI(AccountInfo accInfo)throws RemoteException;
    public AccountInfo fetchNpaDetails(CustomerAccount custAcct,Date npaCheckUpTo,boolean hasEOYIntCalc)throws RemoteException;
	public int fetchUnitStatusCount(AccountKey accKey)throws RemoteException;
	/**
	 * Also declares Exception, so callers must catch it. currentFinYrEnd is passed beside the
	 * query info.
	 */
	public AccountQueryInfo getAccountQueryInfo(AccountQueryInfo queryInfo, Date currentFinYrEnd) throws  RemoteException, Exception;
	public MisSubCode[] getMisSubCodes(String dealerCode,String  acctModeCode, String operType)throws RemoteException;
	public AccountInfo fetchInterestCodes(AccountInfo accInfo)throws RemoteException;
    public AccountBase checkAcctValidation(AccountKey accKey,CustomerAccount custAcct,String branchCode) throws RemoteException;
    public AccountInfo fetchTDAccountDetails(AccountInfo accInfo)throws RemoteException;
    public CustomerAccount fetchCustomerAccountForWS(AccountKey acctKey)throws RemoteException;
    public String fetchDescForMisCode(String valueOfDealerCode,String colname)throws RemoteException;
    public String fetchDescForSubCode(String valueOfDealerCode,String dealCode,String colname)throws RemoteException;
    public TDPartWithdrwl[] getPartWithdrawlDetails(CustomerAccount custAcct)throws RemoteException;
    public TransferInfo getAccountDetails(TransferInfo transferInfo)throws RemoteException;
    /**
     * custId is a raw Hashtable. Hashtable throws NullPointerException on null keys or values, so
     * the caller must leave absent ids out rather than store null.
     */
    public void validateCashAmount(Hashtable custId,String currencyCode,double cashLimitAmt)throws RemoteException;
    public Lien[] fetchLienDetailsForAccountQuery(String srcBranch, long custNo, String productCode)throws RemoteException;
    public void doTdPeriodAuthReject(VoucherHeader VoucherHdrBean,String mainId,String remarks,CustomerAccount pref)throws RemoteException;
	public void isPygmyAgentsCollForProcess(String upGrp,String collForProcess,String ord_typ_change,String auth_table_name,String curr_bsns_date,Date  accOpenDate)throws RemoteException;
	public CoreBatchTransaction getCoreBatchTransaction( AccountKey accKey, Date postedTxnDate )throws RemoteException;
    public AccountInfo validateAccountDetail(AccountKey accKey )throws RemoteException;
	public int[] calculateHoliday(String holCode,String currency, Date date,Date dueDate)throws RemoteException;
    /**
     * The only method here that also declares DMException, so callers must catch it alongside
     * RemoteException; savePartnerOffHistDtl does not declare it.
     */
    public void saveJointHolderHistDetail(AccountInfo accInfo )throws RemoteException,DMException;
    public void savePartnerOffHistDtl(AccountInfo accInfo )throws RemoteException;
    /**
     * Authorise and reject both take an AccountInfo of the same type that
     * saveJointHolderHistDetail and savePartnerOffHistDtl store.
     */
    public void authoriseJointHolderOrPartnerDetails(AccountInfo accInfo )throws RemoteException;
 	public void rejectJointHolderOrPartnerDetails(AccountInfo accInfo )throws RemoteException;
 	public int getPassbookLineNo(CustomerAccount custAcct)throws RemoteException;
 	public double  fetchSanctionLmtOfCustAccounts(String orderByClause,String branchCode,String applicationType)throws RemoteException;
   public void getTdIntDiaryCreation(CustomerAccount custAcct)throws RemoteException;
        public AdharDetails fetchAdharDeatail(CustomerAccount custAcc)throws RemoteException;
   	        public void updateAdharDeatails(AccountInfo accInfo)throws RemoteException;
                public double fetchUnchargedInterestAmount(AccountKey accountKey)throws RemoteException;
public void updateAcctMisCode(String branchCode,long acctNo,String misCode)  throws RemoteException;
/**
 * Returns a raw ArrayList. authoriseModifiedAccount and accModifymultipleAuthOrReject then act on
 * one account or on an array of them, with an int authType.
 */
public ArrayList getCustAccountsForAccModAuth(String custNo, String branch, String scheme, int acctCat,Date txnDate,String branchCode,String withSchemeComb)throws RemoteException;
public  void authoriseModifiedAccount(AccountInfo accInfo,int authType)throws RemoteException;
	public  void accModifymultipleAuthOrReject(AccountInfo acctObj,CustomerAccount[] customerAccounts, int authType) throws RemoteException;
	/**
	 * Nominal member insert, delete, authorise and reject each return a String result and take an
	 * asonthDate.
	 */
	public String insertNominalMemberMaster(AccountKey accountKey,NominalMemberMaster nominalMemberMaster,Date asonthDate,AuditTrail auditTrail)throws RemoteException;
        public NominalMemberMaster fetchNominalMemberMaster(String acctNo ,Date asonthDate)throws RemoteException;
        public String deleteNominalMemberMaster(String memberNo,Date asonthDate,AuditTrail auditTrail)throws RemoteException;
        public NominalMemberMaster fetchNominalMemberNoMaster(String custNo ,Date asonthDate)throws RemoteException;
        public String doAuthorizeNominalMember(String custNo ,Date asonthDate,String userId)throws RemoteException;
        public String doRejectNominalMember(String custNo ,Date asonthDate)throws RemoteException ;
        /**
         * lStartIndex and lEndIndex are named as a start and an end, not a start and a count as in
         * fetchInvalidBaseAcctsForModSch.
         */
        public   NominalMemberMaster[] fetchNominalMemberDetails(String fromDate,int lStartIndex,int lEndIndex,String acctNo) throws RemoteException;
		public   VoucherHeader getVoucherHeader(CustomerAccount custAct,Date currentDate,String userId,String custBrCode)throws RemoteException;
		public  String getCustomerName(String custAddress)throws RemoteException;
		/**
		 * A separate method from fetchAccountwisePawnDetails above, because Java is
		 * case-sensitive. This one takes five strings, including scheme and account type; the
		 * other takes branch, product and a long account number.
		 */
		public AccountwisePawnDetails[] fetchAccountWisePawnDetails(String sourceBranch,String sourceProduct,String sourceScheme,String accType,String collectionCharges) throws RemoteException;
  public Nominee[] fetchNomineeDetails(String accountAll,long addressNo) throws RemoteException;
public  void freezeAcct(CustomerAccount custAcct,String custNo,double deathAmt)throws RemoteException;
	/**
	 * fetchDeathMarkDetails returns a CustomerAccount, while fetchDeathMarkDetail returns
	 * DeathMarkDetails. The two names differ only by the final s.
	 */
	public CustomerAccount fetchDeathMarkDetails(String branchType,String acctType,long addrNo,long accNo) throws RemoteException;
  	public DeathMarkDetails fetchDeathMarkDetail(String custNo,String type,long acctNo) throws RemoteException;
  public TDRenewalHistory[] fetchRenewalHistoryDetail(CustomerAccount custAccount) throws RemoteException;
   public RowSet getOtherCustAccount(String custAcct,String tdRecpt, String accTypeBetw, String acctNo, String currencyCode) throws RemoteException ;
   public String fetchDetailsOnRegisterNo(String extState,String postOfficeCode) throws RemoteException ;
   public String getWarningForAdhar(String branchCode,String intxnamt,long cardType,long taxType)throws RemoteException ;
   public String validateAccount(String branchCode,AccountKey acctkey) throws RemoteException;
   public AcModiAuditTrail[] fetchAcModiAuditTrailDetails(AccountKey accKey,String fromdate)throws RemoteException;

    /**
     * A separate method from fetchAddressList, taking a branch code instead of an AccountKey.
     */
    public Address[] fetchAddrssList(long custNo, String branchCode) throws RemoteException;
    public FreezeRegister[] getCustForAuthFreezeBatchWise(String custNumber, String custType, long txnTime, boolean userBranchCode)throws RemoteException;
    /**
     * Returns nothing, so any count it works out does not come back through this call.
     */
    public void fetchAccountCount(String ignoreAcctType,String branchCode) throws RemoteException;
    public void fetchLOSDetails(AccountInfo accInfo) throws RemoteException;
    /**
     * Takes the master and its history object together in one call.
     */
    public void  insertNominalHistory(NominalMemberMaster nminmembmsterobj, NominalMemberMasterHistory nmrmemberhisobj)throws RemoteException;

	public AtmAccountMaster getAtmAccountMaster(AccountKey accKey)throws RemoteException;
    public void insertATMAccountMaster(AtmAccountMaster atmAccMaster)throws RemoteException;
	public void deleteATMAccountMaster(AtmAccountMaster atmAccMaster)throws RemoteException;
  	public AtmCIFParam fetchCifParam(String branchCode,String  custId)throws RemoteException;
	/**
	 * Takes the same incharge and supervisor as fetchAtmAccountMaster, so its count can size the
	 * start and end indexes passed to that paged read.
	 */
	public int getATMAcctRecordCount(String incharge,String supervisor,boolean isGroupUser)throws RemoteException;
 	public AtmAccountMaster[] fetchAtmAccountMaster(String incharge, String supervisor,int lStartIndex,int lEndIndex)throws RemoteException;
	public AtmAccountMaster setAtmAccountMaster(AtmAccountMaster atmAccMaster,String userId)throws RemoteException;
	public void updateSelectedATMRecords(AtmAccountMaster[] atmAccMasters)throws RemoteException;
    public LoanAcctIntRate[] fetchAcctWiseIntRate(String acctPeriodFrm,String branchCode,Date fromDiaryDate)throws RemoteException;
   	public SchemeInterestRates[] fetchSchemeWiseIntRate(AccountKey accountKey,Date fromDiaryDate,String Scheme, String branch)throws RemoteException;
   	public DeafAccountMaster[] fetchDeafMasterDetails(DeafAccountMaster searchBean)throws RemoteException;
	public JlgAccountMap fetchJlgDetails(String branchCode, String productCode, long accountNumber)throws RemoteException;
  	public GroupMemberDtl fetchJMemlgDetails(AccountInfo joinBean, String activeStatus, String closedStatus, String custNo)throws RemoteException;
	public AtmAccountMaster[] fetchAtmAccountMasterForDownload(String branchCode,String accGroupNo)throws RemoteException;
  	public double fetchMatValue(double accNo)throws RemoteException;
  	public SPInfo doInterestPosting(DeafAccountMaster deafAcmstBean)throws RemoteException;
  	public void  validateJlgGroupMembers(AccountInfo bean)throws RemoteException;
     	public AtmAccountMaster[] getAtmMasterHistory(String menuTypeCode, String loantypecode,String allClosedPreviousYear,String historyDate, String accOpeningDate)throws RemoteException;
     	/**
     	 * The updateSelectedATMRecords overloads differ: one takes the AtmAccountMaster[] to
     	 * update, this one selects records by strings.
     	 */
     	public void updateSelectedATMRecords(String fromDate, String whereClause, String userId, String branchCode, String accOpeningDate)throws RemoteException;
	/**
	 * Input is a raw Hashtable, so keys and values are unchecked at compile time and cannot be
	 * null.
	 */
	public double calculateInterestOnTDS(Hashtable hashtable)throws RemoteException;
     	public String getNPAProvision(String  custAcct,String tdRecpt,String accTypeBetw,Date fromDate,String acctPeriodFrm)throws RemoteException;
  	public double calculateHolidayIntAmount(AccountKey branch,Date fromDate,Date period)throws RemoteException;
 	public String getNPAClassification(String fromDate, String branchCode)throws RemoteException;
 	public LimitRenewalHist[] fetchLimitRenewalHistory(CustomerAccount custAcct)throws RemoteException;
    	public AdhocLimitsReg[] fetchAdhocLimitRegister(CustomerAccount custAccount)throws RemoteException;
  public ChangesTxn[] getPendingChargesForRecovery(AccountKey accKey)throws RemoteException;
        public void getMessageForAdhar(String branchCode,String firstQuery,long lastCondition,long beforeParseInt)throws RemoteException;
        /**
         * Third fetchAddressDetails overload, by address number only, without the AccountKey and
         * forCalc of the first form.
         */
        public DMPersist[] fetchAddressDetails(long addrNo) throws RemoteException;


}
