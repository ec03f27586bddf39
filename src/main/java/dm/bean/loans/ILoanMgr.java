/*
 * Declares the remote contract a client calls to run loan work on an EJB component. It covers
 * drawal limits and entries, loan applications and case scrutiny, disbursement, PACS member and
 * agri loans, provision charges, subsidies, NPA classes, suits and hearings, limits, rescheduling,
 * pawn auctions, sugar challans, JLG groups and KCC file uploads. Because it extends EJBObject,
 * callers reach it through a container-supplied stub, and each method declares RemoteException for
 * container or transport failures. Many operations share a branch code, product code and account
 * ISN or an AccountKey, and many writes take an AuditTrail or old and new copies of a record
 * together.
 */
package dm.bean.loans;

import dm.common.DMException;
import dm.persist.accounts.Account;
import dm.persist.accounts.AccountBase;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AccountwisePawnDetails;
import dm.persist.accounts.AcctDocumentInfo;
import dm.persist.accounts.ChangesTxn;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.LeaseItemsMaster;
import dm.persist.accounts.LoanAcctIntRate;
import dm.persist.accounts.ProvisionChargesInfo;
import dm.persist.accounts.SecurityCode;
import dm.persist.accounts.SecurityTypeLink;
import dm.persist.accounts.TermLoansData;
import dm.persist.common.AuditTrail;
import dm.persist.common.GroupMemberDtl;
import dm.persist.common.JlgAccountMap;
import dm.persist.common.NavigationInfo;
import dm.persist.common.ProductMaster;
import dm.persist.common.SPInfo;
import dm.persist.common.SchemeCharge;
import dm.persist.cust.Address;
import dm.persist.cust.AddressType;
import dm.persist.cust.CustShareHolding;
import dm.persist.loans.AccountLimitInfo;
import dm.persist.loans.AccountLimitsReg;
import dm.persist.loans.AccountSuite;
import dm.persist.loans.AdhocInfo;
import dm.persist.loans.AdhocLimitsReg;
import dm.persist.loans.AgriLoanDemandInspecDetail;
import dm.persist.loans.AgriLoanDemandInspecHeader;
import dm.persist.loans.AgriLoanDemandInspectInfo;
import dm.persist.loans.AgriLoanDisbSchedule;
import dm.persist.loans.AgriLoanDisbursementInfo;
import dm.persist.loans.AgriLoanLandDetail;
import dm.persist.loans.ApplicationInwardInfo;
import dm.persist.loans.AuctionHeader;
import dm.persist.loans.Borrower;
import dm.persist.loans.BorrowerGuarantorInfo;
import dm.persist.loans.CaseInwardDoc;
import dm.persist.loans.CaseMaster;
import dm.persist.loans.CaseRegInfo;
import dm.persist.loans.CaseWiseActivity;
import dm.persist.loans.CreditSubsidyHistory;
import dm.persist.loans.DrawalDetail;
import dm.persist.loans.DrawalHeader;
import dm.persist.loans.DrawalInfo;
import dm.persist.loans.DrawlHeaderInfo;
import dm.persist.loans.GenerateNoticeInfo;
import dm.persist.loans.GuarantorRecovery;
import dm.persist.loans.HearingDetails;
import dm.persist.loans.HearingDetailsInfo;
import dm.persist.loans.InspectionInfo;
import dm.persist.loans.InterestSubsidyHistory;
import dm.persist.loans.KccTxnFileUpload;
import dm.persist.loans.KisanCreditCardAcMap;
import dm.persist.loans.LoanDisbursalInfo;
import dm.persist.loans.LoanDisbursement;
import dm.persist.loans.LoanInstallments;
import dm.persist.loans.LoanScrutinyInfo;
import dm.persist.loans.LoansReSchedulingInfo;
import dm.persist.loans.MemberTypeMis;
import dm.persist.loans.MisSecurityLink;
import dm.persist.loans.NPAHistory;
import dm.persist.loans.NPASchemeParam;
import dm.persist.loans.NpaScanDates;
import dm.persist.loans.OtherBankLoan;
import dm.persist.loans.Pacs;
import dm.persist.loans.PacsInfo;
import dm.persist.loans.PacsLoanDetail;
import dm.persist.loans.PacsLoanHeader;
import dm.persist.loans.PacsLoanKey;
import dm.persist.loans.PacsMember;
import dm.persist.loans.PacsMemberKey;
import dm.persist.loans.ReFundLoanInfo;
import dm.persist.loans.RebateDetailsTemp;
import dm.persist.loans.RepaymentSchedule;
import dm.persist.loans.RepaymentScheduleACWise;
import dm.persist.loans.StockReg;
import dm.persist.loans.SugarInvoiceEntry;
import dm.persist.loans.SugarInvoiceInfo;
import dm.persist.loans.SuitFiled;
import dm.persist.loans.TypeOfSecurityDetails;
import dm.persist.trans.CashTxnBatchHdr;
import dm.persist.trans.CashTxnBatchLine;
import dm.persist.trans.InstSubsidyInfo;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TxnHistory;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.EJBObject;

/**
 * Interface for loans functions.
 * <p>Title: ILoanMgr</p>
 * <p>Description: This is the interface for all loan related activities like loans disbursal , Rescheduling , filing cases , and loan recoveries.</p>
 * @see         javax.ejb.EJBObject
 */
public interface ILoanMgr extends EJBObject 
{
	/**
	 * Input and result share the DrawalInfo type, so one bean carries both the lookup fields and
	 * the fetched values. getDrawalHeaders also takes a DrawalInfo, so the same bean can be passed
	 * on to list the headers.
	 */
	public DrawalInfo fetchDrawalLimitAmt(DrawalInfo drawalInfo) throws RemoteException;
	/**
	 * Details are fetched per DrawalHeader, so a header returned by getDrawalHeaders has exactly
	 * the type this call needs. The result is an array, so one header can yield several detail
	 * rows.
	 */
	public DrawalDetail[] getDrawalDetails(DrawalHeader drawalHeaderDetail) throws RemoteException;
	public DrawalHeader[] getDrawalHeaders(DrawalInfo DrawalInfo) throws  RemoteException;
	/**
	 * Create and update both take the header bean plus a drawalAmountLimit and a limitFlag in the
	 * same order. When changing either signature, keep the two in step so callers can share the
	 * code that builds these arguments.
	 */
	public void createDrawalHeader(DrawalHeader drawalHeaderDetail, double drawalAmountLimit, boolean limitFlag) throws RemoteException;
	/**
	 * Delete takes only the header bean, with no limit or flag, unlike create and update.
	 */
	public void deleteDrawalHeader(DrawalHeader drawalHeaderDetail) throws RemoteException;
	public void updateDrawalHeader(DrawalHeader drawalHeaderDetail, double drawalAmountLimit, boolean limitFlag) throws RemoteException;
	/**
	 * Detail create and update pass the drawal amount as a separate double next to the
	 * DrawalDetail, the same pattern headers use for their limit. Delete needs only the detail
	 * bean.
	 */
	public void createDrawalDetail(DrawalDetail drawaldetail, double drawalamount) throws RemoteException;
	public void deleteDrawalDetail(DrawalDetail drawaldetail) throws RemoteException;
	public void updateDrawalDetail(DrawalDetail drawaldetail, double drawalamount) throws RemoteException;


	// Loan application


	/**
	* Get Case Details
	* @param branchCode Branch Code
	* @param productCode Product Code
	* @param caseNumber Case Number
	* 
	* @return dm.persist.loans.ApplicationInwardInfo  populated application inward information.
	* @see         dm.persist.loans.ApplicationInwardInfo 
	* @throws      java.rmi.RemoteException
	*/
	public ApplicationInwardInfo getCaseDetails(String branchCode,String productCode,String caseNumber) throws RemoteException;
	/**
	* Apply For Loan
	* @param loanScrutinyInfo  LoanScrutinyInfo containing the application detail to apply.
	* 
	* @return This method doesn't return any parameter
     * @throws      java.rmi.RemoteException
	* @see         dm.persist.loans.LoanScrutinyInfo 
	*/

	public void applyForLoan(LoanScrutinyInfo loanScrutinyInfo) throws RemoteException;
	/**
	* Get Borrower Detail
    * @param functionCode Function Code
	* @param regionCode  Region Code
    * @param branchName  Branch Name
	* @param checkListCode  Check List Code
     * @return A Populated  dm.persist.loans.Borrower  bean
	* @throws      java.rmi.RemoteException
	* @see         dm.persist.loans.Borrower 
	*/

	public Borrower getBorrowerDetail(String functionCode,String regionCode,String branchName,String checkListCode) throws RemoteException;
	/**
    * Get Disbursement Schedule 
    * @param bean dm.persist.accounts.Account bean of the loan account.
	* @return	 list of existing disbursement details.
	* @throws     java.rmi.RemoteException
	*/
    public ArrayList getExistingDisbDetails(Account bean) throws RemoteException; 


	/**
    * Get total Disbursement amount of sanctioned 
    * @param  bean    dm.persist.accounts.Account bean of the loan account.
    * @return double 
    * @throws          java.rmi.RemoteException
    * @see         dm.persist.accounts.Account 
    */

	public double getTotalDisburseAmount(Account bean) throws RemoteException;


    /**
    * Update LoanDisbursement 
    * @param lmsBeanOld old disbursement records.
    * @param loanDisb new disbursement records.
    * @param lmsfdMinDate minimum disbursement date.
    * @param operationFlag  operation flag.
    *@throws   EJBException
    * @throws   java.rmi.RemoteException
    * @see         dm.persist.loans.LoanDisbursement 
    * 
    */

    public void updateToLoansDisb(ArrayList lmsBeanOld,ArrayList loanDisb,String lmsfdMinDate,boolean operationFlag)throws EJBException, RemoteException;
    /**
    * adding LoanDisbursement 
    * @param lms LoanDisbursement bean indicating the disbursement instance.
    * @param disburseDateFlag boolean field as a flag to add disbursement date.
    * @throws   EJBException
    * @throws   java.rmi.RemoteException
    * @see         dm.persist.loans.LoanDisbursement 
    */

    public void addToLoansDisb(LoanDisbursement lms,boolean disburseDateFlag)throws EJBException, RemoteException; 


	/**
	 * Both createNewCase and updateCase return an int rather than the stored case. The meaning of
	 * that int is not fixed by the signature, so a caller that needs the saved values must read
	 * the case back, for example with getLoanCaseDetail.
	 */
	public int createNewCase(CaseMaster caseMaster) throws RemoteException;
	public int updateCase(CaseMaster caseMaster) throws RemoteException;
	public int updateLoanScrutinyDetail(LoanScrutinyInfo loanScrutinyInfo) throws RemoteException;
	/**
	 * getLoanScrutinyDetail, getLoanCaseDetail, getCaseStatus, getLoanCase and several
	 * inward-document calls take the same three strings in the same order: branch code, product
	 * code, case number. Swapping two of them still compiles, so argument order must be checked by
	 * eye.
	 */
	public LoanScrutinyInfo getLoanScrutinyDetail(String branchCode,String productCode,String caseNumber) throws RemoteException;
	public CaseMaster getLoanCaseDetail(String branchCode,String productCode,String caseNumber) throws RemoteException;
	
	/**
	 * Takes and returns a LoanScrutinyInfo. updateCaseInwardDoc accepts the same type, so a bean
	 * filled here can be sent on there together with its field list.
	 */
	public LoanScrutinyInfo getDocumentDetail(LoanScrutinyInfo loanScrutinyInfo) throws RemoteException;

	/**
	 * These three methods also declare plain java.lang.Exception. Callers must catch or rethrow
	 * Exception, and cannot rely on RemoteException alone to see every failure.
	 */
	public LoanDisbursalInfo getDisbursalDetails(LoanDisbursalInfo loanDisbursalInfo) throws RemoteException,Exception;
	public Account getAccountDetailsForDisbursal(AccountKey objAccountKey) throws RemoteException,Exception;
	/**
	 * Like insertLiabilityDetails, this returns an int and declares Exception. The liability
	 * insert needs both a CaseMaster and an Account, and getAccountDetailsForDisbursal returns the
	 * Account type it needs.
	 */
	public int insertLoanDisbursalDetails(CaseMaster caseMaster) throws RemoteException,Exception;

	/**
	 * Saves one CaseWiseActivity per call and returns an int. getCaseActivityReg returns the
	 * CaseRegInfo array used for the case's activity list.
	 */
	public int saveCaseActivityDetails(CaseWiseActivity caseWiseActivity) throws RemoteException;
	public int insertLiabilityDetails(CaseMaster caseDetail,Account accountDetail) throws RemoteException,Exception;
	/**
	 * Returns the case status as a String. The check methods that follow return void, so their
	 * signatures leave a thrown exception as the only way to report a failed check.
	 */
	public String getCaseStatus(String branchCode,String productCode,String caseNumber) throws RemoteException;
	public void checkLoanFormStatus(String branchCode,String productCode,String caseNumber) throws RemoteException;
	/**
	 * docCode narrows the check to one document within the case. checkDocumentCode and
	 * getCaseInwardDocs take the same four strings in the same order.
	 */
	public void checkDocumentStatus(String branchCode, String productCode, String caseNumber, String docCode) throws RemoteException;
	/**
	 * The co-borrower and guarantor codes travel as a separate String array next to the
	 * CaseMaster, so a case and its linked parties are sent in one remote call.
	 */
	public void createCaseWiseScrutinyDetail(CaseMaster caseMaster,String[] arrCoBorrowerGuarantorCode) throws RemoteException;
	public void checkInwardDocDetail(String branchCode,String productCode,String caseNumber) throws RemoteException;

	/**
	 * fields is an unnamed String array passed with the scrutiny bean. Its positions carry no
	 * names in the signature, so callers and the implementation must agree on what each entry
	 * holds.
	 */
	public void updateCaseInwardDoc(LoanScrutinyInfo loanScrutinyInfo,String[] fields) throws RemoteException;

	/**
	 * Address types are looked up by customer id alone, with no branch or product argument.
	 */
	public AddressType[] getAddressTypes(String custId) throws RemoteException;
	/**
	 * Takes an array, so several addresses are written in one remote call instead of one call per
	 * address.
	 */
	public void createAddresses(Address[] addresses) throws RemoteException;

	/**
	 * Returns an int computed from the case key triple. The signature gives no separate key for
	 * co-borrowers and guarantors, so the value is tied to the case as a whole.
	 */
	public int getSrlNoForCoBorrGuar(String branchCode,String productCode,String caseNumber) throws RemoteException;

	/**
	 * Returns a single inward-document record for the case. getCaseInwardDocs returns an array and
	 * adds a docCode filter.
	 */
	public CaseInwardDoc getCaseInwardDocDetail(String branchCode,String productCode,String caseNumber) throws RemoteException;
	public void checkDocumentCode(String branchCode,String productCode,String caseNumber,String docCode) throws RemoteException;
	public CaseInwardDoc[] getCaseInwardDocs(String branchCode,String productCode,String caseNumber,String docCode) throws RemoteException;
	
	/**
	 * Returns an array covering the whole case, while saveCaseActivityDetails writes one activity
	 * at a time.
	 */
	public CaseRegInfo[] getCaseActivityReg(String branchCode,String productCode,String caseNumber) throws RemoteException;
	/**
	 * This method and getLoanCaseDetail take identical parameters and return the same CaseMaster
	 * type. They differ only in name, so check which one a screen calls before changing the
	 * behaviour of either.
	 */
	public CaseMaster getLoanCase(String branchCode,String productCode,String caseNumber) throws RemoteException;
	
	/**
	 * frequencyOfRepayment is passed as its own String, not as part of the OtherBankLoan bean that
	 * supplies the other lookup fields.
	 */
	public OtherBankLoan[] getOtherBankLoanDetails(OtherBankLoan otherBankLoan, String frequencyOfRepayment) throws RemoteException;
	/**
	 * The same BorrowerGuarantorInfo type serves as both filter and element of the result array.
	 */
	public BorrowerGuarantorInfo[] getBorrowerGurantorInfo(BorrowerGuarantorInfo otherBorrowerGuarantorInfo) throws RemoteException;
	
	
	// method for DrawlInfo. 

	public DrawlHeaderInfo[] getDrawlInfo(String branchCode,String productCode,String customerNumber,String collateralTypeCode,String collateralAdvTypeCode,long masterAcctNumber,int collateralRaltionCode)throws RemoteException,SQLException;
	/**
	 * The drawl-info methods also declare java.sql.SQLException, so database errors can reach the
	 * caller as a checked exception alongside RemoteException.
	 */
	public void updateDrawlCollDetail(DrawlHeaderInfo[] drawlHeadersInfo)throws RemoteException,SQLException;
	public void updateDrawlHeaderTotalCredit(DrawlHeaderInfo[] drawlHeadersInfo)throws RemoteException,SQLException;
	/**
	 * A single purchDate is passed for the whole header array. It is a java.sql.Date, which is
	 * also what the plain Date type means in every other signature here.
	 */
	public void updateDrawalStatus(DrawlHeaderInfo[] drawlHeadersInfo,java.sql.Date purchDate)throws RemoteException,SQLException;
	/**
	 * Both this method and getTransAmount take the same pair of Vectors of ids and types. A caller
	 * can pass one pair to get the rows here and the total amount there.
	 */
	public DrawlHeaderInfo[] getTransactionInfo(Vector txnIds, Vector txnTypes) throws RemoteException,SQLException;
	public double getTransAmount(Vector txnIds,Vector txnTypes) throws RemoteException;
	/**
	 * Returns the inward number as a String for a branch and product pair. No case number is
	 * needed.
	 */
	public String getNewInwardNumber(String branchCode,String productCode)throws RemoteException;
	/**
	 * Also declares SQLException, like the drawl-info group above.
	 */
	public String getAdvocateName(String branchCode,String productCode,String advocateCode)throws RemoteException,SQLException;

	/**
	 * The MemberTypeMis array returned here has the same element type that saveMemberDetails
	 * accepts, so codes fetched here can be sent back when the member is saved.
	 */
	public MemberTypeMis[] getPacsMisCodes(String branchCode,String productCode,int memberType,int srlNo,int catergoryCode) throws RemoteException; //Methods for PACS loan 
	
	/* Methods for Pacs loan */
	public PacsMember getMemberDetails(PacsMemberKey objPacsMemberKey) throws RemoteException;
	/**
	 * operation is a String that selects how the save is done. The member and its MIS codes are
	 * passed together, and an int comes back.
	 */
	public int saveMemberDetails(PacsMember objNewPacsMember,MemberTypeMis[] objNewPacsMisCode,String operation) throws RemoteException;
	public void deletePacsMember(PacsMemberKey objPacsMemberKey) throws RemoteException;
	/**
	 * Returns a long once the PACS loan header is saved.
	 */
	public long savePacsLoan(PacsLoanHeader objPacsLoanHeader) throws RemoteException;
	/**
	 * getLoanDetails, getPacsLoanSummary, getLoanHdr, fetchPacsLoanHdr and fetchPacsLoanDetails
	 * all take a PacsLoanKey and return a PacsLoanHeader. Check which one a caller uses before
	 * changing any of them.
	 */
	public PacsLoanHeader getLoanDetails(PacsLoanKey objPacsLoanKey ) throws RemoteException;
	public PacsLoanHeader getPacsLoanSummary(PacsLoanKey objPacsLoanKey) throws RemoteException;
	/**
	 * Takes the full array of loan details, so inspection data for several members is written in
	 * one call.
	 */
	public void updateLoanInspectionData(PacsLoanDetail[] objPacsLoanDetail) throws RemoteException;
	/**
	 * pacsCode is a String here, while getPacsName takes it as an int. Callers that move between
	 * the two must convert the value without changing it.
	 */
	public PacsLoanDetail getMemberLoan(String pacsCode,String branchCode,int catgCode,long memid,int loanType)throws RemoteException;
	/**
	 * Uses the same pacsCode, branchCode and catgCode as getMemberLoan, plus the detail bean, and
	 * returns the slab amount as a double.
	 */
	public double  fetchLoanSlabAmount(String pacsCode,String branchCode,int catgCode,PacsLoanDetail pacsLoanDetail)throws RemoteException;
	public void updateMemberLoan(PacsLoanDetail pacsLoanDetail) throws RemoteException;
	public void updatePacsLoanHdr(PacsLoanHeader pacsLoanHeader) throws RemoteException;
	public PacsLoanHeader getLoanHdr(PacsLoanKey objPacsLoanKey) throws RemoteException;
	public void deleteLoan(PacsLoanKey objPacsLoanKey) throws RemoteException;
	public String getPacsName(int pacsCode) throws RemoteException;
	/**
	 * Returns void, so an invalid category code can only be reported through an exception.
	 */
	public void validateCategoryCode(int categoryCode) throws RemoteException; // validation of category code
	/**
	 * The sanction update takes the header and its detail array together, so both go in one remote
	 * call.
	 */
	public void updateLoanSactionData(PacsLoanHeader objPacsLoanHeader,PacsLoanDetail[] objPacsLoanDetail) throws RemoteException;
	public void rejectPacsLoan(PacsLoanKey pacsLoankey) throws RemoteException;
	/**
	 * Links a PACS loan key to an account key. Both keys must already be known to the caller.
	 */
	public void savePacsLoanAccount(PacsLoanKey pacsLoanKey,AccountKey acKey) throws RemoteException;
	
	//Pacs Master
	public int getMaxPacsCode(String branchCode,String isMemberSiteStr) throws RemoteException;
	/**
	 * dbSource is passed next to the code as a String that selects where the lookup runs.
	 */
	public Pacs fetchPacs(int pacsCode,String dbSource) throws RemoteException;
	/**
	 * Takes both the new and the old Pacs plus an int operation, so the implementation can compare
	 * the two states.
	 */
	public void savePacs(Pacs newPacs,int operation,Pacs oldpacs) throws RemoteException;
	// credits history
	public InterestSubsidyHistory[] getSubsidyInterests(CreditSubsidyHistory creditSubsidyHistory) throws RemoteException;
	/**
	 * Saves a credit history with its InterestSubsidyHistory array, the same element type
	 * getSubsidyInterests returns, and returns a long.
	 */
	public long saveCredits(CreditSubsidyHistory creditSubsidyHistory,InterestSubsidyHistory[] arrInterestSubsidyHistory) throws  RemoteException;
	/**
	 * Keyed only by the account ISN, so no branch or product code is needed to list the history.
	 */
	public CreditSubsidyHistory[] getCreditSubSidyHis(long acctIsn) throws RemoteException;
	/**
	 * authType selects between authorising and rejecting the batch. The outcome comes back as a
	 * String rather than a boolean.
	 */
	public String authRejectTxn(String dbSource,String batchInitId,String authType,long batchNumber,String userId) throws RemoteException;
	public InstSubsidyInfo getPendingInsts(CreditSubsidyHistory objCreditSubsidyHistory) throws RemoteException;
	public void validateAdvocate(String regionCode,String branchCode,String advocateCode)throws RemoteException;
	/**
	 * Despite the is-prefix, this returns void, so a caller can learn the outcome only by whether
	 * it throws.
	 */
	public void isOrderOfEntryPresent(String branchCode,String productCode,String entryType,int sequenceNumber)throws RemoteException;
	/**
	 * Returns a raw java.util.ArrayList with no declared element type.
	 * saveGuarantorRecoveryDetails takes a GuarantorRecovery array, so callers must cast and
	 * convert between the two.
	 */
	public java.util.ArrayList fetchGuarantorRecoveryDetails(TxnHistory transaction) throws RemoteException;
	public void saveGuarantorRecoveryDetails(GuarantorRecovery[] guarantorRecoveryDetails) throws RemoteException;
	public TermLoansData fetchTermLoanData(String branchCode,String productCode,long accountISN) throws RemoteException;
	/**
	 * prevMonthLastDate is a long while lastCldDate is a String, so the two dates reach the method
	 * in different forms and must be built separately by the caller.
	 */
	public double calcMinInterestRecoveryAmt(CustomerAccount customerAccount,long prevMonthLastDate,String lastCldDate) throws RemoteException;
	/**
	 * Same parameter list and return type as fetchExistingAccounts further down. Only the name
	 * tells them apart.
	 */
	public LoanDisbursement[] getLoansDisbursements(String branchCode,String productCode,long newAccountISN) throws RemoteException;
	/**
	 * Takes the new and old disbursement arrays together with the AccountKey, so the
	 * implementation receives both states in one call.
	 */
	public void updateLoanDisbInBatch(LoanDisbursement[] newLoanDisbursement,LoanDisbursement[] oldLoanDisbursement,AccountKey accKey) throws RemoteException ;
	public int addLoanDisbursement(LoanDisbursement loanDisbursement) throws RemoteException ;
	public int addTermLoansData(TermLoansData termLoansData) throws RemoteException;
	public LoanDisbursement[] fetchExistingAccounts(String branchCode,String productCode,long accountISN) throws RemoteException;
	/**
	 * Returns an SPInfo, the same result type used by the other procedure-style calls in this
	 * interface.
	 */
	public SPInfo npaBatchAuthorise(NPAHistory npaHistoryAuthorise) throws RemoteException;
	public ChangesTxn getChargesInformation(ChangesTxn chargesTxnDetails) throws RemoteException;
	public long saveProvisionChargesEntry(ProvisionChargesInfo changesTxnArr) throws RemoteException;
	public ChangesTxn[] getProvisionCharges(ChangesTxn objChangesTxnEnt) throws RemoteException;
	/**
	 * Takes parallel arrays of charges and audit trails plus one appRate double that is shared by
	 * every entry.
	 */
	public void modifyProvisionCharges(ChangesTxn[] changesTxnArr,AuditTrail[] auditTrailArr,AccountKey acKey,double appRate) throws RemoteException;
	
	/**
	 * This voucher method and the two transfer voucher methods below each return a long.
	 */
	public long addVoucherForCashRecovery(CashTxnBatchLine[] cashTxnBatchLine,CashTxnBatchHdr cashTxnBatchHdr,ProvisionChargesInfo provisionChargesInfo) throws RemoteException;
	
	public long passChargesVoucherForTransfer(ProvisionChargesInfo provisionChargesInfoTrnsfr) throws RemoteException;
	public long passChargesVoucherTransferForApplForRec(ProvisionChargesInfo provisionChargesInfo) throws RemoteException;
	/**
	 * Returns one boolean for the whole array, so a single result covers every GL account passed
	 * in.
	 */
	public boolean validateGLAccounts(ChangesTxn[] changesTxnArr) throws RemoteException;
	/**
	 * Date resolves to java.sql.Date through the import, so callers must pass java.sql.Date
	 * objects, not java.util.Date.
	 */
	public boolean isLoanDisburseEnteredOrAuthorise(long acctIsn , Date txnDate) throws RemoteException;
	/**
	 * Takes a raw ArrayList. The element type is not declared, so callers and the implementation
	 * must agree on what the list holds.
	 */
	public boolean isAlreadyDisbursed(java.util.ArrayList acctKey)throws RemoteException;
	/**
	 * Paged fetch. countTypeOfSecurity gives the total a caller needs to work out how many pages
	 * exist.
	 */
	public TypeOfSecurityDetails[] fetchTypeOfSecurityDtls(int startPage,int pageSize) throws RemoteException;
	public int countTypeOfSecurity() throws RemoteException;
	/**
	 * Add, update and delete each return a TypeOfSecurityDetails array, so the caller gets a list
	 * back after the change without a separate fetch.
	 */
	public TypeOfSecurityDetails[] addTypeOfSecurityDetails(String currVal,String colName ) throws RemoteException;
	public TypeOfSecurityDetails[] fetchSelectedTypeOfSecurityDetails(String columnName ) throws RemoteException;
	public TypeOfSecurityDetails[] updateColumnName(String newval , String description,String columnName) throws RemoteException;
	public TypeOfSecurityDetails[] deleteColumnName(String currVal, String columnName, String dbSource, String branchCode ) throws RemoteException;
	public double getSumOfOverDueAmount(String branchCode,long accountISN) throws RemoteException;
	public InterestSubsidyHistory getSubsidyAmount(String regionCode,String branchCode, long accountISN, Date sysDate) throws RemoteException;
	public void addInterestSubsidyHistory(InterestSubsidyHistory interestSubsidyHistory) throws RemoteException;
    public void deleteInterestSubsidyHistory(InterestSubsidyHistory interestSubsidyHistory) throws RemoteException;
	/**
	 * Paged by pageSize alone, and also filtered by a loan provision GL code and interest
	 * sub-group code.
	 */
	public ProvisionChargesInfo getChargesTxns(ProvisionChargesInfo objProvisionChargesInfo,long loanProvisionGlCode,int loanProvisionInterestSubGrpCode, int pageSize)throws RemoteException;
	public double getInterestAmount(InterestSubsidyHistory interestSubsidyHistory) throws RemoteException;
	/**
	 * Paged fetch filtered by securityType. getCountSecurityTypeLink takes the same filter, so
	 * counts and pages match.
	 */
	public SecurityTypeLink[] fetchFromSecurityTypeLink(int startPage,int pageSize,String securityType) throws RemoteException;
	public int getCountSecurityTypeLink(String securityType) throws RemoteException;
	public void insertSecurityTypeLink(SecurityTypeLink securityTypeLink) throws RemoteException;
	public void updateSecurityTypeLink(SecurityTypeLink securityTypeLink) throws RemoteException;
	public SecurityTypeLink[] fetchSecurityCodeSecuritytypeLink(String securityType) throws RemoteException;
	public void deleteSecurityTypeLink(String branchCode,String securityCode,SecurityTypeLink securityTypeLinkArr) throws RemoteException;
	/**
	 * Hearing lookup by AccountKey. fetchListOfHearingDetails instead takes a region, branch and
	 * account ISN.
	 */
	public HearingDetailsInfo getHearingDetails(AccountKey accountKey) throws RemoteException;
	public HearingDetails[] fetchListOfHearingDetails(String regionCode,String branchCode, long accountISN) throws RemoteException;
	/**
	 * l_userRole is passed with the next hearing date alongside the SuitFiled record.
	 */
	public void updateHearingDate(SuitFiled suitFiled,Date nextHearingDt,String l_userRole) throws RemoteException; 
	public AcctDocumentInfo getAccountDocumentInfo(AccountKey accntKey) throws RemoteException;
	/**
	 * counter is an int passed with the document info, which comes back as the result.
	 */
	public AcctDocumentInfo modifyDocumentDates(AcctDocumentInfo acctDocumentInfo,int counter)throws RemoteException;
	public TermLoansData getSubsidyDetails(AccountKey accntKey) throws RemoteException;
	/**
	 * The mail-sent flag, mail-sent date, session user id and remarks all travel as separate
	 * arguments next to the TermLoansData.
	 */
	public void updateSubsidyDetails(TermLoansData termLoansData,boolean mailsent,Date mailSentDate,String lSessionUserId,String remarks) throws RemoteException;
    /**
     * Returns RepaymentSchedule rows built from an amount, a scheme code and a rate.
     * getRepaymentScheduleDetail, whose name lacks the final s, returns RepaymentScheduleACWise
     * rows and takes an account ISN.
     */
    public RepaymentSchedule[] getRepaymentScheduleDetails(double loanAmount,long schemeCode,String remoteRegionName,double rateOfInterest,String custIdGlCode) throws RemoteException;

	public GenerateNoticeInfo generateNotices(GenerateNoticeInfo generateNotice)throws RemoteException;
	
	/**
	 * l_securityCode narrows the inspection lookup to one security on the account.
	 */
	public InspectionInfo getInspectionDetails(AccountKey accntKey,String l_securityCode) throws RemoteException;
	/**
	 * Returns a SecurityCode rather than a boolean, despite the question-style name.
	 */
	public SecurityCode doesSecurityCodeExist(String p_securityCode,long p_loansSchemeAccountNo,String branchCode) throws RemoteException;
	public void saveInspectionDetails(InspectionInfo inspectionInfo) throws RemoteException;
	
	/* provision charges authorisation */
	public ChangesTxn[] fetchProvisionChargesDetailsForAuth(String region,String branch,String custId,long accountNo,Date forDate) throws RemoteException;
	/**
	 * Authorisation takes the ProvisionChargesInfo and the acting user id.
	 */
	public void authorizeProvisionChargesRecovery(ProvisionChargesInfo provisionChargesInfo,String userId) throws RemoteException;
	
	public  SchemeCharge[] fetchSchemeCharge(String region,String branch,String schemeCode,String chargeCode) throws RemoteException;
	public  String applyRebate(AccountKey accountKey,String txnCode ,String userId,Date theDate,Date fromDate) throws RemoteException;
	/**
	 * Both NPA class lookups return the class code as a String. One reads history by account ISN
	 * and date, the other reads scheme parameters.
	 */
	public String fetchNPAClassCodeOfNPAHistory(long accountISN,Date date,String schemeType)throws RemoteException;
	public String fetchNPAClassCodeOfNPASchParam(String branchCode,String schemeCode, String speacialAccountCode ) throws RemoteException;
	/**
	 * Takes the previous class code and the new class code, plus a date, to select one
	 * NPASchemeParam.
	 */
	public NPASchemeParam fetchNPASchemeParam(String branchCode,String schemeCode,String lastOfClassCode,String npaClassCode,Date date) throws RemoteException;
	public NPASchemeParam[] fetchNPASchemesOnNPAClassCode(String branchCode,String npaClassCode) throws RemoteException;
	
		/* Interface methods added for creating link between mis code and security*/
		public MisSecurityLink[] fetchMisCodeAndSecurityCode(int startPage,int pageSize,String branchCode) throws RemoteException;
		/**
		 * Counts links for a branch, to pair with the paged fetchMisCodeAndSecurityCode.
		 */
		public int getCountMisSecurityLink(String branchCode) throws RemoteException;
		public MisSecurityLink fetchMisSecurityLink(String securityCode,String branchCode) throws RemoteException;
		public void insertMisSecurityLink(MisSecurityLink misSecurityLink) throws RemoteException;
		/**
		 * Delete and update each take the new link, the old link and an AuditTrail together, in
		 * the same order.
		 */
		public void deleteMisSecLnkAndInsertAuditTrail(MisSecurityLink misSecurityLink,MisSecurityLink oldMisSecurityLink,AuditTrail auditTrail) throws RemoteException;
		public void updateMisSecLnkAndInsertAuditTrail(MisSecurityLink misSecurityLink,MisSecurityLink oldMisSecurityLink,AuditTrail auditTrail) throws RemoteException;
		
		// OIR interest handling
		public  String finalProcessForOIRInterestHandling(AccountKey accountKey,Date txnDate) throws RemoteException;
		/**
		 * Shares its arguments with finalProcessForOIRInterestHandling, but returns an SPInfo
		 * instead of a String.
		 */
		public SPInfo calculateOIRInterest(AccountKey accountKey,Date txnDate)throws RemoteException;
		
		public LoansReSchedulingInfo fetchValidatedAccount(AccountKey newAcctKey) throws RemoteException;
		/**
		 * doLoansReSchedule and loansReSchedule have identical parameters and a double result.
		 * Check which one a screen calls before changing either.
		 */
		public double  doLoansReSchedule(LoansReSchedulingInfo loansReSchedulingInfo,String userId,String userRole) throws RemoteException;

	/**
	 * The two arguments are the generic lsKey01 and lsKey02 strings, so their meaning comes from
	 * the implementation.
	 */
	public ProductMaster fetchProductMaster(String lsKey01,String lsKey02) throws RemoteException;
	/**
	 * The refund methods take and return ReFundLoanInfo, so each step hands back the bean the next
	 * step needs.
	 */
	public ReFundLoanInfo fetchCreditAccountDetails(ReFundLoanInfo reFundLoanInfoDtls)throws RemoteException ;
	public ReFundLoanInfo fetchReFundLoan(ReFundLoanInfo reFundLoanInfo) throws RemoteException ;
	public ReFundLoanInfo doCashTransaction(ReFundLoanInfo cashRefundReInfo) throws RemoteException;
	/**
	 * Takes the refund amount with the AccountKey and returns the account as an AccountBase.
	 */
	public AccountBase validateDebitAccount(AccountKey accountKey,double txnRefundAmount) throws RemoteException;
	public ReFundLoanInfo doCashTransferTxn(ReFundLoanInfo trfVoucherInfo) throws RemoteException;
	/**
	 * Takes the stock register entry, the customer account and an amount together.
	 */
	public void addStockStmtReg(StockReg stockReg,CustomerAccount custAccounts,double amount) throws RemoteException;
	public StockReg validateStockStmtReg(StockReg stockReg) throws RemoteException;
	
	public PacsInfo fetchPacsLoanDetails(PacsLoanKey objPacsLoanKey,String RegionCode,String BranchCode,double amount)throws RemoteException;
	/**
	 * forStatus is an int and trail an AuditTrail, passed with the case number and the PACS info.
	 */
	public PacsInfo updatePacsLoanDetails(PacsInfo objPacsInfo,String caseNo,AuditTrail trail,int forStatus)throws RemoteException ;
	public StockReg[] fetchStockStmtRegisterDetail(StockReg stockReg) throws RemoteException;
	/**
	 * Returns an array keyed by branch, product and ISN. fetchAccountLimitsRegister, lower down
	 * with a near-identical name, returns one record and takes no product code.
	 */
	public AccountLimitsReg[] fetchAccountLimitsRegistr(String branchCode,String productCode,long accountISN)throws RemoteException;
	public AgriLoanLandDetail[] fetchAgriLoanLandDetails(PacsLoanKey objPacsLoanKey,int borrowerType)throws RemoteException;
	public PacsLoanHeader fetchPacsLoanHeader(PacsLoanHeader objPacsLoanHeader,Date todaysDate)throws RemoteException;
	public void updatePacsLoanHeader(PacsLoanHeader pacsLoanHeader)throws RemoteException;
	public AgriLoanLandDetail doAgriLoanLandDetail(AgriLoanLandDetail agriLoanLandDetail,Date todaysDate)throws RemoteException;
	public PacsInfo doPacsLoanDetails(PacsInfo pacsInfo,double existingLimit)throws RemoteException;
	/**
	 * The update and the two delete calls return a boolean rather than void.
	 */
	public boolean updateAgriLoanDetail(AgriLoanLandDetail objAgriLoanLandDetail)throws RemoteException;
	public boolean deleteAgriLoanDetail(AgriLoanLandDetail objAgriLoanLandDetail)throws RemoteException;
	public boolean deletePacsLoanDetail(PacsLoanDetail pacsLoanDetail)throws RemoteException;
	/**
	 * The fetchMode flag changes how the header is read, and the result is wrapped in
	 * AgriLoanDemandInspectInfo.
	 */
	public AgriLoanDemandInspectInfo getAgriLoanDemandInspecHeader(AgriLoanDemandInspecHeader objAgriLoanDemandInspecHeader,boolean fetchMode)throws RemoteException;	
	/**
	 * addModify is an int that selects add or modify. New and old headers and an AuditTrail are
	 * passed together, and a long comes back.
	 */
	public long addModifyAgriLoanDemandInspecHeader(AgriLoanDemandInspecHeader objAgriLoanDemandInspecHeader,AgriLoanDemandInspecHeader oldAgriLoanDemandInspecHeader,int addModify,AuditTrail auditTrail)throws RemoteException;
	public AgriLoanDemandInspectInfo getPacsLoanMemberDetails(PacsLoanKey pacsLoanKey,long memberId)throws RemoteException;
	/**
	 * The detail arrays are passed new and old, with a revisit date, an AuditTrail and the same
	 * addModify switch.
	 */
	public void addModifyAgriLoanDemandInspecDetails(AgriLoanDemandInspecDetail[] newArrAgriLoanDemandInspecDetail,AgriLoanDemandInspecDetail[] oldArrAgriLoanDemandInspecDetail,Date reVisitBranchDate,AuditTrail auditTrail,int addModify)throws RemoteException;
	public void authorizeAgriLoanDemandInspecDetails(AgriLoanDemandInspecDetail[] newArrAgriLoanDemandInspecDetail,AgriLoanDemandInspecDetail[] oldArrAgriLoanDemandInspecDetail,AgriLoanDemandInspecHeader agriLoanDemandInspecHeader,String l_userId,AuditTrail auditTrail)throws RemoteException;
	public AgriLoanDemandInspectInfo getPacsLoanAndAgriLoanLandDtls(PacsLoanKey pacsLoanKey,int borrowerSrlno)throws RemoteException;
	/**
	 * Paged challan fetch filtered by date, branch, isCreditAccount and product code.
	 * getCountOfReceivedDispatchChallans takes isAuth and no product code, so its count is not
	 * built from the same filter.
	 */
	public SugarInvoiceEntry[] fetchReceivedDispatchChallanDetails(Date entryDate,String branchCode,int startPage,int pageSize,String isCreditAccount,String productCode)throws RemoteException;
	public int getCountOfReceivedDispatchChallans(Date l_entryDate,String branch_code,boolean isAuth)throws RemoteException;
	/**
	 * authStatus is a String and action an int, applied to the whole array of entries.
	 */
	public void authRejectReceivedDispatchChallan(SugarInvoiceEntry[] sugarInvoiceEntries,String regionCode,String authStatus,int action)throws RemoteException;
	public SugarInvoiceEntry getSugarInvoiceEntry(Date entryDate,long challanNumber)	throws RemoteException;
	/**
	 * isnProduct and authParam are passed as Strings ahead of the entry, and the result is a long.
	 */
	public long addSugarInvoiceEntry(String isnProduct,String authParam,SugarInvoiceEntry objSugarInvoiceEntry) throws RemoteException;
	public void modifySugarInvoiceEntry(SugarInvoiceEntry objSugarInvoiceEntry) throws RemoteException;
	/**
	 * The entry to delete is identified by branch, product, transaction type, challan number and
	 * invoice date.
	 */
	public void deleteSugarInvoiceEntry(String branchCode,String productCode,int transactionType,long challanNumber,Date invoiceDate)throws RemoteException;
	/**
	 * l_fetchSrlNo is a String passed with the schedule.
	 */
	public AgriLoanDisbursementInfo getAgriLoanDisbursementInfo(AgriLoanDisbSchedule objAgriLoanDisbSchedule,String l_fetchSrlNo) throws RemoteException;
	public void authorizeLoanDisbursement(AgriLoanDisbSchedule agriLoanDisbSchedule,String loginUserId) throws RemoteException ;
	public PacsInfo getPacsLoanDetailsForAuth(PacsLoanKey pacsLoanKey,int borrowerSrlNo)				throws RemoteException;	

	/**
	 * The lsKey and lnKey arguments are generic keys whose meaning is fixed by the implementation.
	 */
	public Pacs fetchPacsDetails(String lsKey01,String lsKey02,int lnKey01,String lsKey03)throws RemoteException;
	public ReFundLoanInfo getReFundLoanDetails(ReFundLoanInfo reFundLoanInfo)throws RemoteException;
	public String authRejectReFundLoanTxn(ReFundLoanInfo creditSubsidyTxn, String userId)throws RemoteException;
	/**
	 * Returns a double array. The signature fixes neither its length nor the order of its entries.
	 */
	public double [] fetchTotalDebitCreditTxnAmount(AccountKey acKey)throws RemoteException;
	public AgriLoanDisbursementInfo fetchAgriLoanDisbursementDetails(AgriLoanDemandInspecHeader objAgriloanDhead,AgriLoanDisbursementInfo objAgriloanDisbursementInfo)throws RemoteException;
	public AgriLoanDisbursementInfo validateMemberDetails(AgriLoanDisbursementInfo objAgriLoanDisbursementInfo,AgriLoanDisbSchedule objAgriLoanDisbSchedule)throws RemoteException;
	/**
	 * Takes and returns the same AgriLoanDisbursementInfo type.
	 */
	public AgriLoanDisbursementInfo doAgriLoanDisbursement(AgriLoanDisbursementInfo objAgriLoanDisbursementInfo)throws RemoteException;
	public TransferDetail fetchCreditAcct(TransferDetail transferDetailKey,String productCode)throws RemoteException;
	public PacsLoanHeader fetchPacsLoanHdr(PacsLoanKey pacsLoanHdrKey)throws RemoteException ;
	/**
	 * Returns a boolean for an int recovery code.
	 */
	public boolean isValidateRecoveryCode(int recoveryCode)throws RemoteException;
	public PacsLoanHeader fetchPacsLoanDetails(PacsLoanKey pacsLoanKey)throws RemoteException;
	// TL disbursement authorisation
	public LoanDisbursalInfo fetchTLDisburseAuthDetails(LoanDisbursalInfo tlDisburseInfo) throws RemoteException;
	/**
	 * Takes the LoanDisbursalInfo and the acting user id, and returns void.
	 */
	public void finalProcessForTLDisursementAuth(LoanDisbursalInfo loanDisbursalInfo,String userId) throws RemoteException;
	

	// adhoc limit
	public AdhocInfo fetchAccountDetailsForAdhocLimit(AccountKey acKey,String userRegionCode) throws RemoteException;
	/**
	 * The adhoc and account limit calls mirror each other: fetch, save, fetch for authorisation,
	 * then authorise or reject. Only adhoc limits have a cancel path.
	 */
	public AccountLimitInfo fetchAccountDetailsForAccountLimit(AccountKey acKey,String userRegionCode) throws RemoteException;
	public void saveAdhocLimitsRegister(AdhocLimitsReg adhocLimitsReg) throws RemoteException;
	public void saveAccountLimitsRegister(AccountLimitsReg accountLimitsReg) throws RemoteException;
	public AdhocInfo fetchAccountDetailsForCancelAdhocLimit(AccountKey acKey,String userRegionCode)throws RemoteException;
	public void cancelAdhocLimit(AdhocLimitsReg adhocLimitsReg) throws RemoteException;
	public AdhocInfo fetchAcctInfoForAdhocLimitAuth(AdhocInfo currentAdhocInfo,String userRegionCode)throws RemoteException;
	public AccountLimitInfo fetchAcctInfoForAccountLimitAuth(AccountLimitInfo currentAccountLimitInfo,String userRegionCode)throws RemoteException;
	public void authRejectAdhocLimit(AdhocInfo adhocInfo,String 	userId)throws RemoteException;
	public void authRejectAccountLimit(AccountLimitInfo accountLimitInfo,String 	userId)throws RemoteException;

	//for loans
	public LoanDisbursalInfo fetchLoanDisbursementDetails(AccountKey acKey)throws RemoteException;
	/**
	 * The save, modify and delete calls each return the account's disbursement array.
	 */
	public LoanDisbursement[] saveLoanDisbursementDetails(LoanDisbursement loanDisbursement)throws RemoteException;
	/**
	 * The three arrays are matched by position. newDisbAmount holds boxed Double values, so an
	 * element can be null, unlike in a double array.
	 */
	public LoanDisbursement[]  modifyDisbursementDetails(Date existDisbDate[],Date newExistDisbDate[],Double newDisbAmount[],AccountKey acKey)throws RemoteException;
	public LoanDisbursement[] deleteLoanDisbursementDetails(String branchCode ,String productCode,long accountISN,Date disursementDt[])throws RemoteException;
	public CustomerAccount validateMarkAcctSuits(AccountKey accKey)throws RemoteException;
	public void createMarkAcctSuit(SuitFiled suitFiled)throws RemoteException;
	public HearingDetailsInfo getSuitDetails(AccountKey accntKey)throws RemoteException;
	public void modifyMarkAcctSuit(SuitFiled suitFiled)throws RemoteException;
	//for TL Loans
	public TermLoansData getTLAccountDetails(TermLoansData termLoansData)throws RemoteException;
	public SchemeCharge[] fetchTLSchemeCharges(String  schemeCode,String branchCode,String lmsSchemeCode, String custIdGlCode) throws RemoteException ;
	/**
	 * Returns an array of longs rather than one value.
	 */
	public long[] doTLDisbursement(TermLoansData termLoansData)throws RemoteException;
	/**
	 * Returns Object[], so callers must cast each element to its real type.
	 */
	public  Object[] fetchInstallmentAmounts(String regionCode,String branchCode,long accountISN,double dpFollowed,Date installmentDate)throws RemoteException;
	//for Rebate Calc
	public CustomerAccount[] getRebateAccounts(AccountKey l_accountKey,int startRecord,int pageSize)throws RemoteException;
	/**
	 * rebateRate is a String array matched by position to customerAccount, with one AuditTrail
	 * covering the batch.
	 */
	public void updateRebateRates(CustomerAccount[] customerAccount, String[] rebateRate, AuditTrail auditTrail ) throws RemoteException;
	public SugarInvoiceInfo getSugarProductStockDetails(Date entryDate,String branchCode,SugarInvoiceEntry sugarInvoiceEntry)throws RemoteException;
	public int fetchCountOfLiveAccounts(AccountKey accountKey)throws RemoteException;
	public double fetchSumofNabardAmt(PacsLoanKey pacsLoanKey,int borrowerType)throws RemoteException;
	public void modifyStockStatemetReg(StockReg oldStockReg,StockReg stockReg,CustomerAccount custAccounts,AuditTrail auditTrail)throws RemoteException;
	public void deleteStockStatemetRegister(StockReg stockReg,CustomerAccount custAccounts,AuditTrail auditTrail)throws RemoteException;
	/**
	 * Takes and returns DrawlHeaderInfo.
	 */
	public DrawlHeaderInfo fetchDrawalHeaderInfo(DrawlHeaderInfo drawalHeaderInfo)throws RemoteException;
		// outstanding schedule
	public LoanInstallments[] fetchLoanInstallments(String branchCode,String productCode,long accountISN,long disbursementReference)throws RemoteException;
	/**
	 * Returns a boolean and takes an AuditTrail with the header info.
	 */
	public boolean doInstallmentRePaySchedule(DrawlHeaderInfo drawlHeaderInfo, AuditTrail auditTrail)throws RemoteException;
	public boolean validateLookUpCode(String lookUpType, String lookUpCode,String branchCode )throws RemoteException;
	public String fetchFactoryName(String lookUpCode, boolean isUnitConsidered )throws RemoteException;
	public String fetchPacsName(String branchCode, String productCode, int pacsCode)throws RemoteException;
	public void validatePacsCategoryAndCustomer(String branchCode,String productCode,int pacsCatCode,int pacsCustomer )throws RemoteException;
	public long checkAndApplyLoanUnchargedInt(AccountKey accountKey , String userId) throws RemoteException;
	public Date getMaxLoanInstlDate(String branchCode, String productCode, long accountISN)throws RemoteException;
	/**
	 * oldRecordCount is passed next to the installment array, so the implementation is told how
	 * many records existed before.
	 */
	public void addUpdateLoanInstallments(LoanInstallments[] arrloanInstallments, int oldRecordCount)throws RemoteException  ;
	public LoanInstallments[]  getDLLoanInstallments(String branchCode,String productCode,long accountISN,long disbursementReference)throws RemoteException;
	public void markRevokeAccountSuite(AccountSuite accountSuite) throws RemoteException;
	public SchemeCharge[] getTLProcessingCharges(String orgBranchCode,String productCode,String projectCode, String chargeCode,Date schemeObjectDate)throws RemoteException;
	public SchemeCharge[] getCalculatedProcessCharges(SchemeCharge[] arrSchemeCharge,Date applicableOnDate,double proccessingCharge)throws RemoteException;
	/**
	 * Returns a raw ArrayList, so its element type must be agreed between caller and
	 * implementation.
	 */
	public ArrayList getActualSchemeChargesForAuth(AccountKey accountKey1,Date l_applicableOnDate)throws RemoteException;
	public TermLoansData[] getTermLoansDataDetails(AccountKey accountKey)throws RemoteException;
	/**
	 * TermLoansData, boxed Double rates and remarks are matched by position, with one
	 * applicableOnDate and user id for all of them.
	 */
	public void updateInterestReceivable(TermLoansData[] termLoansData,Double[] interestRates, String[] remarks,Date applicableOnDate,String userId)throws RemoteException;

	// pawn loans
	public AccountwisePawnDetails[] getAcctWisePawnDetails(AccountKey accountKey ,String branchCode)throws Exception,RemoteException;
	/**
	 * The pawn methods declare plain Exception as well as RemoteException.
	 */
	public AuctionHeader getAuctionHeader(String branchCode,String productCode,long accountISN,Date inputDate)throws Exception,RemoteException;
	public void addAuctionHeader(AuctionHeader auctionHeader)throws Exception,RemoteException;
	public void updateAuctionHeader(AuctionHeader auctionHeader)throws Exception,RemoteException;
	public long getBatchNo(AccountKey accountKey)throws Exception,RemoteException;	
	public boolean isPawnedScheme(AccountKey accountKey,Date inputDate)throws Exception,RemoteException;	
	public void updateAccWisePawnedDetails(AccountwisePawnDetails accountwisePawnDetails)throws Exception,RemoteException;	
	/**
	 * getDistinctAcctKeys, getTotalAuctionAmount and updateTotalAucAmtInAuctionHeader all identify
	 * the auction batch by batchIsn and an applicable date.
	 */
	public AccountKey[] getDistinctAcctKeys(long batchIsn,Date appOn,String branchCode)throws Exception,RemoteException;	
	public double getTotalAuctionAmount(long batchIsn,Date appOn)throws Exception,RemoteException;	
	public void updateTotalAucAmtInAuctionHeader(String branchCode,String productCode,long batchIsn, Date appOn,double totalAucAmt) throws Exception,RemoteException;	
	/**
	 * callEntryProcedure and callAutorizeProcedure share the region, branch, batchIsn, posting
	 * date and user arguments. The authorise call adds grtRemarks and returns an int.
	 */
	public void callEntryProcedure(String regionCode,String branchCode,long batchIsn,Date postingDate,String  currUser)throws Exception,RemoteException; 
	public int callAutorizeProcedure(String regionCode,String branchCode,long batchIsn, Date postingDate,String  currUser,String grtRemarks)throws Exception,RemoteException; 
	public long getAccountISN(AccountKey accountKey)throws Exception,RemoteException;
	/**
	 * Overloads the AccountKey form above. Java picks between the two by argument types at compile
	 * time.
	 */
	public AccountwisePawnDetails[] getAcctWisePawnDetails(long accountISN,Date theSysDate)throws Exception,RemoteException;
	public String getOrnamentDesc(String ornamentCode)throws Exception,RemoteException;
	public double getRatePerGram(String accountType,String purity)throws Exception,RemoteException;
	/**
	 * Values one pawn detail entry. getRatePerGram supplies a rate by account type and purity.
	 */
	public double calculateValuation(AccountwisePawnDetails accountwisePawnDetails)throws Exception,RemoteException;	   	
    public String getDescription(String regionCode,String ownRegionCode,String ownParamCode,String paramCode,String  code)throws Exception,RemoteException;

	public void saveLeaseItemDetails(LeaseItemsMaster leaseItemsMaster)throws RemoteException;
	public AccountLimitsReg fetchAccountLimitsRegister(String branchCode,long accountISN)throws RemoteException;
	/**
	 * The customer account and its limits register are passed together in one update.
	 */
	public void updateCustAccount(CustomerAccount customerAccount,AccountLimitsReg accountLimitsReg)throws RemoteException;
	public boolean validateShareAmt(CustomerAccount customerAccount,CustShareHolding custShareHoldingArr)throws RemoteException;
	/**
	 * rebateRate and stdRoi are doubles passed beside the interest rate bean.
	 */
	public void insertLoanInterestRate(LoanAcctIntRate loanAcctIntRate,String branchCode,String productCode, double rebateRate, double stdRoi)throws RemoteException;
	public void valideRemoteBranch(String accBranchCode,String accProductCode,String regionCode)throws RemoteException;
	/**
	 * Returns a boolean for a branch, product, customer and asset type.
	 */
	public boolean onlyTLOrDLModule(String branchCode, String productCode, String customerId, String assetType) throws RemoteException;

	public Date fetchFirstDueDisbDate(String l_branchCode,String l_productCode,String l_customerId,String l_subsidyRefId,String l_subIntId)throws RemoteException;
	/**
	 * Returns void despite the is-prefix, so a caller learns the outcome only by whether it
	 * throws.
	 */
	public void isShareHolderLinkedWithAnotherCustomer(String productCode,String accProductCode,long accountISN)throws RemoteException;
	/**
	 * prevlen is a double and remoteBranchCode a String, passed with the customer account.
	 */
	public RepaymentScheduleACWise[] getRepaymentScheduleDetail(double loanAmount,long accountISN1,CustomerAccount customerAccount,double prevlen,String remoteBranchCode)throws RemoteException;
    public int fetchLoanAccountDetails(String regionCode,String branchCode, long countofloanAccountRef)throws RemoteException;
    public int getCountOfReceivedDispatchChallansForAgri(Date l_entryDate,String branch_code,boolean isAuth,String l_loginUserRegion,String intRate)throws RemoteException;
	/**
	 * The only method here that also declares DMException, imported from dm.common.
	 */
	public void addNpaDetails(NpaScanDates npaScanDates)throws RemoteException,DMException;
	public void deleteNpaScanDates(NpaScanDates npaScanDates)throws RemoteException;
	/**
	 * Lists NPA scan dates for a branch, product and recovery date. addNpaDetails and
	 * deleteNpaScanDates each take one NpaScanDates.
	 */
	public NpaScanDates[] fetchNpaDetails(String branchCode, String productCode, Date recoveryDate) throws RemoteException;
        /**
         * Returns an int computed from the account's disbursement date and the currDate argument.
         */
        public int fetchDiffOfDisbDateAndCurrDate(String branchCode,String productCode,long accountISN,Date currDate) throws RemoteException;
	/**
	 * schemeCode is an int here, while other calls pass scheme codes as a String or a long.
	 */
	public boolean fetchCropLoan(String branchCode,String productCode,int schemeCode,long accountISN)throws RemoteException;

	public void updateSuitFiledDetails(SuitFiled suitFiled) throws RemoteException;
	public void deleteSuitFiledDetails(SuitFiled suiteFiled) throws RemoteException;
	public RebateDetailsTemp[]  getRebateDetailsTemp(RebateDetailsTemp rebate)throws RemoteException;
	/**
	 * Takes one RebateDetailsTemp and returns an SPInfo, like the other procedure-style calls.
	 */
	public SPInfo  rebateCalculationPost(RebateDetailsTemp rebateDetailsTemp)throws RemoteException;
	
	/**
	 * Branch and product codes are passed separately as well as the AccountKey, together with a
	 * type and remarks.
	 */
	public SPInfo callProcedureTLReySchedule(String branchCode, String productCode, AccountKey accountKey, String type, String appRemarks)throws RemoteException;
	
	public GroupMemberDtl[] getJlgGroupMamber(GroupMemberDtl groupMemberDtl)throws RemoteException;
	/**
	 * Adding a group member takes an AuditTrail, an AccountKey and a JlgAccountMap, so the member
	 * and its account mapping go in one call.
	 */
	public GroupMemberDtl addJlgGroupMamber(GroupMemberDtl groupMemberDtl,AuditTrail auditTrail,AccountKey accountKey,JlgAccountMap jlgAccountMap)throws RemoteException;
	public GroupMemberDtl  modifyJlgGroupMamber(GroupMemberDtl  oldGroupMemberDtl,GroupMemberDtl newGroupMemberDtl, AuditTrail auditTrail)throws RemoteException;
	/**
	 * Returns an int rather than void.
	 */
	public int deleteJlgGroupMember(GroupMemberDtl groupMemberDtl, AuditTrail auditTrail)throws RemoteException;
	public String getGroupDesc(GroupMemberDtl groupMemberDtl)throws RemoteException;
	public void saveJlgDetails(AccountKey accKey,JlgAccountMap jlgAccountMap)throws RemoteException;
	public GroupMemberDtl ValidateCustId(AccountKey objAccountKey) throws RemoteException;
	public String[] getGroupareaDesc(GroupMemberDtl objGroupMemberDtl)throws RemoteException ;
	/**
	 * Same arguments as fetchTLSchemeCharges plus a txnType.
	 */
	public SchemeCharge[] fetchChangesTxnCharges(String  schemeCode,String branchCode,String lmsSchemeCode, String custIdGlCode,String txnType) throws RemoteException;

	public String fetchAgentName(String regionCode,String branchCode,String lmsCaseCode, String firstName) throws RemoteException;
	public String fetchSuperVisorName(String regionCode,String branchCode,String superVisorCode) throws RemoteException;
	
	/**
	 * Takes the rescheduling info, a remote branch code and the session user. loansReSchedule then
	 * takes a user id and role.
	 */
	public LoansReSchedulingInfo showLoansReSchedule(LoansReSchedulingInfo objloansReSchedulingInfo,String remoteBranchCode,String sessionUserId)	throws RemoteException ;
	public double loansReSchedule(LoansReSchedulingInfo objloansReSchedulingInfo,String userId,String userRole)	throws RemoteException ;

	public LoansReSchedulingInfo fetchNewValidatedAccount(AccountKey newAcctKey) throws RemoteException;
	
	/**
	 * The NavigationInfo goes in and comes back, carrying paging state between calls together with
	 * pageSize. arrKcc is a raw ArrayList.
	 */
	public NavigationInfo bulidKccTransactionFileUpload(String uploadBranchCode,ArrayList arrKcc,String userId,Date entryDate,int pageSize,NavigationInfo navigationInfo,String productCode,String status) throws RemoteException;
	/**
	 * Takes user-supplied and old KCC arrays with a revertFileName and an entry date.
	 */
	public void uploadKccTxnFile(String branchCode,String productCode,Date entryDate,String userId,String revertFileName,KccTxnFileUpload[] kccTxnArr,KccTxnFileUpload[] KccTxnOldArr) throws RemoteException;
	/**
	 * Takes separate user and system KCC arrays for one recovery account ISN.
	 */
	public void rollBackTransactions(String branchCode,String productCode,long recoveryAccountISN,KccTxnFileUpload[] kccTxnArrUser,KccTxnFileUpload[] kccTxnArrSystem)throws RemoteException;
	public KisanCreditCardAcMap fetchKccAcMapDetails(CustomerAccount customerAccount) throws RemoteException;
	/**
	 * addModify is an int switch with an AuditTrail, as in the other add-or-modify calls.
	 */
	public void saveKisanCreditCardAcMap(KisanCreditCardAcMap kisanCreditCardAcMap,int addModify,AuditTrail auditTrail) throws RemoteException;
	public Pacs fetchPacsMaster(KisanCreditCardAcMap kisanCreditCardAcMap) throws RemoteException;
	
}
