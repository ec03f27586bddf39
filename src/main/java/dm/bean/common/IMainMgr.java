package dm.bean.common;

import dm.persist.accounts.AccountKey;
import dm.persist.accounts.TDInterestRate;
import dm.persist.accounts.WarningInfo;
import dm.persist.admin.LockRows;
import dm.persist.admin.UserLimit;
import dm.persist.common.AcModiAuditTrail;
import dm.persist.common.AuditTrail;
import dm.persist.common.BankMaster;
import dm.persist.common.BankParam;
import dm.persist.common.BranchMaster;
import dm.persist.common.BranchParam;
import dm.persist.common.Currency;
import dm.persist.common.CurrencyWiseGL;
import dm.persist.common.DMPersist;
import dm.persist.common.ExchangeRate;
import dm.persist.common.GlobalCharge;
import dm.persist.common.LockInfo;
import dm.persist.common.MASBankMaster;
import dm.persist.common.MASBranchMaster;
import dm.persist.common.MakerCheckerInfo;
import dm.persist.common.Module;
import dm.persist.common.RangeConstraints;
import dm.persist.common.Scheme;
import dm.persist.common.SchemeInterestRates;
import dm.persist.common.SchemeProductLink;
import dm.persist.common.StateMaster;
import dm.persist.reports.ReportFormInfo;
import dm.persist.trans.ShareMember;
import dm.persist.trans.Transaction;
import dm.persist.trans.TxnHistory;
import dm.persist.trans.UserCurrency;
import dm.persist.utils.Export;
import dm.persist.utils.ExportInfo;
import dm.persist.utils.ExportSummaryField;

import java.util.ArrayList;

/**
 * The IMainMgr defines the business interface that a session bean will implement. The # methods should be in tune with
 * the consolidated business logic. Every method on the business # interface is also declared to throw
 * java.rmi.RemoteException as required by the EJB specification.
 * 
 */
public interface IMainMgr extends javax.ejb.EJBObject {

   /**
    * Fetch the bank param table for the logged in bank.
    *
    */
   public BankParam fetchBankParam() throws java.rmi.RemoteException;

   /**
    * Fetches the branch parameters for logged in bank and logged in branch from the cache.
    *
    */
   public BranchParam fetchBranchParam(String bankCode, String branchCode) throws java.rmi.RemoteException;

   /**
    * Fetch the bank param table for the logged in bank.
    *
    */
   public BankParam fetchBankParam(String sysDate) throws java.rmi.RemoteException;

   /**
    * Fetches the implemented scheme for the passed in MASTER CODES.
    *
    */
   public Scheme fetchImplementedScheme(String bankCode, String branchCode, String moduleCode, String schemeCode)
            throws java.rmi.RemoteException;

   /**
    * Fetches the unimplemented scheme for the passed in MASTER CODES.
    *
    */
   public Scheme fetchNonImplementedScheme(String bankCode, String branchCode, String moduleCode, String schemeCode)
            throws java.rmi.RemoteException;

   /**
    * Get the module param table for the passed in value.
    *
    */
   public Module fetchModule(String branchCode, String moduleCode) throws java.rmi.RemoteException;

   /**
    * Get the module param table for the passed in value.
    *
    */
   public long fetchModuleLastAcctNo(String branchCode, String moduleCode) throws java.rmi.RemoteException;

   /**
    * Generate the export file and return it back wrapped as per specification.
    *
    */
   public java.util.ArrayList getExportResultItems(Export pExport) throws java.rmi.RemoteException;

   /**
    * Fetches the special status of a particular date.
    *
    */
   public String getSpecialStatus(String bankCode, String branchCode, java.sql.Date sysDate)
            throws java.rmi.RemoteException;

   /**
    * Insert audit trail record.
    *
    */
   public int insertAuditTrail(AuditTrail auditTrail) throws java.rmi.RemoteException;
   
   /**
    * For PMSBY
    * "TransType","Account No","Transaction No","Insurance Premium","SaUser","Insurance Company Code" "Account Status"
    */
   public String getFileNameForPMSBY(ExportInfo exportInfo) throws java.rmi.RemoteException;
   
   /**
    * Method which compares and stores only the columns whose values have changed for the update operation.
    *
    */
   public void insertColumnWiseAuditTrailsForUpdate(DMPersist oldPO, DMPersist newPO, AuditTrail auditTrail)
            throws java.rmi.RemoteException;

   /**
    * Method which compares and stores only the columns whose values have changed for the delete operation.
    *
    */
   public void insertColumnWiseAuditTrailsForDelete(DMPersist oldPO, AuditTrail auditTrail)
            throws java.rmi.RemoteException;

   /**
    * Method which compares and stores only the columns whose values have changed for the create operation.
    *
    */
   public void insertColumnWiseAuditTrailsForCreate(DMPersist newPO, AuditTrail auditTrail)
            throws java.rmi.RemoteException;

   /**
    * Fetches the branch master record depending on the passed in code.
    *
    */
   public BranchMaster fetchBranchMaster(String bankCode, String branchCode) throws java.rmi.RemoteException;

   /**
    * Fetches the branch master records for the passed in bank code.
    *
    */
   public BranchMaster[] fetchBranchMasters(String bankCode) throws java.rmi.RemoteException;
   
	/**
	 * One of several file name methods that take an ExportInfo and return a String, alongside
	 * getFileNameForPMSBY, getFileNameInput and getFileNameRtgsNeft. getFileNameRes differs
	 * because it returns a String array.
	 */
	public String getFileNameForOAC(ExportInfo exportInfo) throws java.rmi.RemoteException;

   /**
    * Fetches the bank master record depending on the passed in code.
    *
    */
   public BankMaster fetchBankMaster(String bankCode) throws java.rmi.RemoteException;

   /**
    * Fetches all bank master records.
    *
    */
   public BankMaster[] fetchBankMasters() throws java.rmi.RemoteException;

   /**
    * Fetches the MAS bank master record depending on the passed in code.
    *
    */
   public MASBankMaster fetchMASBankMaster(int masBankCode, String bankCode) throws java.rmi.RemoteException;

   /**
    * Fetches the MAS branch master record depending on the passed in code.
    *
    */
   public MASBranchMaster fetchMASBranchMaster(int branchCode, int masBankCode, String bankCode)
            throws java.rmi.RemoteException;

   /**
    * Fetches the decimal places for the passed in currency code
    * 
    */
   public Integer getDecimalPlaces(String CurrencyCode, String bankCode) throws java.rmi.RemoteException;

   /**
    * Get the next serial no depending on the provided module code and branch code.
    *
    */
   public long getNextSerialNo(String module, String branchCode, String bankCode) throws java.rmi.RemoteException;

   /**
    * Generate the export files and return it back wrapped as per specification.
    *
    */
   public java.util.ArrayList getExportResultItems(Export[] pExport, String fileNamesWithPath)
            throws java.rmi.RemoteException;

   /**
    * Get all joint holder details corresponding to the passed in account no.
    *
    */
   public java.util.ArrayList getJointHolders(long acctNo) throws java.rmi.RemoteException;

   /**
    * Update passbook issued details for the passed in account no.
    *
    */
   public void updatePassBookIssued(long acctNo) throws java.rmi.RemoteException;

   /**
    * Update the accounts table for the passed in account no and transaction no.
    *
    */
   public void updateTrans(long acctNo, int baseTxnNo) throws java.rmi.RemoteException;

   /**
    * Check day status is B(egin)/C(losed)/R(unning) for the logged in bank and branch.
    *
    */
   public boolean checkDayStatus(String bankCode, String branchCode) throws java.rmi.RemoteException;

   /**
    * Method which calls the maker checker logic; if the current user does not have the rights then a log entry is
    * inserted into the maker checker facility.
    *
    */
   public void validateMakerChecker(boolean checkMakerChecker, int action, MakerCheckerInfo makerCheckerInfo)
            throws java.rmi.RemoteException;

   /**
    * Get next sequence no depending on the prefix provided.
    * * @return long
    * @exception java.rmi.RemoteException
    *
    */
   public long getNextSequenceNumber(String sequenceName, String bankCode, String branchCode)
            throws java.rmi.RemoteException;

   /**
    * Fetches Transaction History.
    *
    */
   public TxnHistory[] fetchTxnHistForStatementOfAcct(long acctNo, java.sql.Date fromDate, java.sql.Date toDate,
                                                      String orderByClause) throws java.rmi.RemoteException;

   /**
    * Fetches TD rate of interest depending on the provided scheme.
    *
    */
   public TDInterestRate[] getTDInterestRates(String scheme) throws java.rmi.RemoteException;

   /**
    * Method which fetches the loan rates which have changed over a period of time.
    *
    */
   public SchemeInterestRates[] getLoanInterestRates(Scheme refScheme) throws java.rmi.RemoteException;

   /**
    * Method which fetches all the transactions for the passed in account numbers depending on the provided date.
    *
    */
   public Transaction[] getTransactions(String ty, java.sql.Date pDate, long[] cursFlag)
            throws java.rmi.RemoteException;
   /**
    * Fetches Currencies from the cache for the passed in bank code.
    *
    */
   public Currency[] fetchCurrencies(String bankCode) throws java.rmi.RemoteException;

   /**
    * Method which fetches country description from the cache for the passed in country code.
    *
    */
   public String getCountryDesc(String countryCode) throws java.rmi.RemoteException;

   /**
    * Method which fetches state description from the cache for the passed in country and state code.
    *
    */
   public String getStateDesc(String countryCode, String stateCode) throws java.rmi.RemoteException;

   /**
    * Method which fetches the curr wise gl depending on the passed in in curr code and bank code.
    *
    */
   public CurrencyWiseGL fetchCurrWiseGL(String currencyCode, String bankCode) throws java.rmi.RemoteException;

   /**
    * Perform the operations which are required for validating the accounts no entered during the transaction processes.
    *
    */
   public WarningInfo validateAccount(AccountKey acctt, String refEntryType) throws java.rmi.RemoteException;

   /**
    * Perform the operations which are required for validating the amounts entered during the transaction processes.
    *
    */
   public WarningInfo validateAmount(AccountKey acctt, double amount, String objPassedCurrencyName,
                                     String refTransactiontype) throws java.rmi.RemoteException;

   /**
    * Fetch the charge code for a scheme.
    *
    */
   public String fetchChargeCodeDesc(String chargeCode, String chargeType, String branchCode)
            throws java.rmi.RemoteException;

   /**
    * Fetch implemented charge depending on the sysDate.
    *
    */
   public GlobalCharge fetchGlobalCharges(String bankCode, String branchCode, String chargeCode, java.sql.Date sysDate)
            throws java.rmi.RemoteException;

   /**
    * Method which stores all the audit trails as obtained as an array.
    *
    */
   public void insertAuditTrailInBatch(AuditTrail[] auditTrail) throws java.rmi.RemoteException;

   /**
    * Get the exchange rate depending on the provided date.
    *
    */
   public double getExchangeRate(ExchangeRate objParamExchangeRates, String currencyName)
            throws java.rmi.RemoteException;

   /**
    * DECLARE Function BCTT WAIVE OFF is called to check that BCTT is waive off or not.
    *
    */
   public double getBcttAmt(AccountKey acctt, long paramtxnNo, boolean paramTDDeposit, boolean chequeDepositMode,
                            double pdouIssueAmt) throws java.rmi.RemoteException;

   /**
    * To fetch scheme product link details
    *
    */
   public SchemeProductLink fetchSchemeProductLink(String bankCode, String branchCode, String moduleCode,
                                                   String schemeCode, String productCode) throws java.rmi.RemoteException;

   /**
    * * Get Logged in Bank and branch details This method is used in any report bal_sheet form etc *
    */
   public ReportFormInfo fetchLoginBankBranchDetail(ReportFormInfo objReportFormInfo) throws java.rmi.RemoteException;

   /**
    * To fetch global charges details
    *
    */
   public GlobalCharge fetchGlobalCharge(String bankCode, String branchCode, String chargeType)
            throws java.rmi.RemoteException;

   /**
    * To fetch range constaints details
    *
    */
   public RangeConstraints[] fetchRangeConstraints(RangeConstraints objParamRangeConstraint)
            throws java.rmi.RemoteException;

   /**
    * Perform the operations which are required for validating the amounts entered during the transaction processes.
    *
    */
   public WarningInfo validateAmount(AccountKey acctt, double amount, String objPassedCurrencyNo,
                                     String refTransactiontype, double amountDeactivated) throws java.rmi.RemoteException;

   /**
    * Obtains Database level lock for AccountNo. For Avoiding DeadLock the accounts are always seperated by comma and
    * sorted before Obtaining lock.
    *
    */
   public void obtainDataBaseLock(LockInfo objLock, LockRows[] refLockRows) throws java.rmi.RemoteException;

   /**
    * Obtains Database level lock for AccountNo. For Avoiding DeadLock the accounts are always seperated by comma and
    * sorted before obtaining lock.
    *
    */
   public void obtainDataBaseLock(LockInfo objLock, long refAcctNo, long refBaseAcctNo) throws java.rmi.RemoteException;

   /**
    * To fetch currency details.
    *
    */
   public String fetchCurrencyDesc(String currencyCode, String bankCode) throws java.rmi.RemoteException;

   /**
    * Returns every scheme for a bank, branch and module as an array. fetchImplementedScheme and
    * fetchNonImplementedScheme each return a single Scheme for one scheme code.
    */
   public Scheme[] fetchSchemes(String bankCode, String branchCode, String moduleCode) throws java.rmi.RemoteException;

   /**
    * Fetches the limits of the passed in user for the entry level.
    *
    */
   public UserLimit fetchUserLimits(String userCode, String enryLevel) throws java.rmi.RemoteException;

   /**
    * to fetch the sub member branch ArrayList Contains block code at index 0, branch code at index 1
    */
   public Object[] fetchSubMemberBranch(String bankCode, String branchCode, String memberCode, boolean isShare)
            throws java.rmi.RemoteException;

   /**
    * to fetch users Currency
    */
   public UserCurrency fetchUserCurrency(String decryptedUserName, String bankCode) throws java.rmi.RemoteException;

   /**
    * To check whether the product code is present corresponding to the passed in parameters
    *
    */
   boolean isProductCodePresent(String bankCode, String branchCode, String productCode, String currentUser,
                                String entryAuthTime) throws java.rmi.RemoteException;

   /**
    * To check whether the creator and the authoriser are the same user
    *
    */
   public void isCreatorAuthoriserSame(String bankCode, String branchCode, String userCode, String loggedInUserCode)
            throws java.rmi.RemoteException;

   /**
    * To fetch the currency details for the corresponding parameters
    *
    */
   public Currency getCurrencyDetails(String currencyCode, String bankCode) throws java.rmi.RemoteException;

   /**
    * Perform the operations which are required for validating the amounts entered during the transaction processes.
    *
    */
   public WarningInfo validateAmount(AccountKey acctt, double pdouAmount, String pstrCurrencyNo,
                                     String refTransactiontype, double amountDeactivated, String entryLevel)
            throws java.rmi.RemoteException;

   /**
    * Takes only a branch code, with no bank code, as does fetchModule(branchCode, moduleCode).
    */
   public Module[] fetchModules(String loggedBranchCode) throws java.rmi.RemoteException;

   /**
    * Perform the operations which are required for validating the accounts no entered during the transaction processes.
    *
    */
   public WarningInfo validateTermLoanAccount(AccountKey theAccNo, String tranType, boolean wholeAmount)
            throws java.rmi.RemoteException;

   /**
    * Generate the summary fields and return back wrapped as per specification.
    *
    */
   public ExportSummaryField[] getSummaryValues(ExportSummaryField[] exportSummaryFields)
            throws java.rmi.RemoteException;

   /**
    * Validate the UI information.
    *
    */
   public void validateUI(ExportInfo pExportInfo) throws java.rmi.RemoteException;

   /**
    * Fetche the bank and branch information for the passed in account no.
    *
    */
   public String[] fetchBankBranchDetails(long acctNo) throws java.rmi.RemoteException;

   /**
    * Fetches the branch master record depending on the passed in code.
    *
    */
   public BranchMaster getBranchMaster(String branchCode, String bankCode) throws java.rmi.RemoteException;

   /**
    * DateDifference Function returns difference of days between two Dates.
    *
    */
   public int fetchDateDifference(java.sql.Date dt1, java.sql.Date dt2) throws java.rmi.RemoteException;

   /**
    * Method which fetches the transaction history for the passed in account no and other specific details.
    *
    */
   public TxnHistory[] fetchTxnHistForStmtOfAcct(long acctNo, String orderByClause) throws java.rmi.RemoteException;

   /**
    * Method which fetches the transaction history for the passed in account no and other specific details.
    *
    */
   public TxnHistory[] fetchTxnHistForStatementOfAcct(long acctNo, java.sql.Date fromDate, java.sql.Date toDate,
                                                      String orderByClause, AccountKey acctKey)
            throws java.rmi.RemoteException;

   /**
    * To fetch branch code, bank code, cash txn no and nameMICR from Branch Master for Passed Paying Bank & Branch
    * MICR.
    *
    */
   public BranchMaster fetchBranchMicrWise(String BankIFSCCode, long MicrCode) throws java.rmi.RemoteException;

   /**
    * To check if there is already entries present of same bank code and we can enter other banks only in case if bank
    * code is not present
    */
   public int fetchBankMasterCount(String bankCode, String branchIfscCode) throws java.rmi.RemoteException;

   /**
    * Like the Nach and Abps variants, this takes an Export plus an untyped Object array of
    * parameters and returns a raw ArrayList. The order and types of those parameters, and the
    * element type of the list, are not checked at compile time. Caller and bean must agree on
    * them.
    */
   public ArrayList getExportResultItemsForRtg(Export exp, Object[] params) throws java.rmi.RemoteException;

   /**
    * For PMS Module in which Operation is "X" .. fetch each master table's Details
    */
   public BranchMaster fetchServiceBranchMaster(String branchCode, boolean isOldValues) throws java.rmi.RemoteException;

   /**
    * To get the state name from state Master
    */
   public StateMaster fetchStateMaster(int stateCode) throws java.rmi.RemoteException;

   /**
    * returns bank branch code and wrp
    */
   public String fetchReconBranchIfscCode(String bankIfscCode) throws java.rmi.RemoteException;

   /**
    * Fetches the share member master record for the passed in member code.
    *
    */
   public ShareMember fetchShareMemberMaster(String memberCode) throws java.rmi.RemoteException;

   /**
    * To get file name from procedure.
    *
    */
   public String fetchProcedureGeneratedFileName(String procedure_name) throws java.rmi.RemoteException;

   /**
    * Same signature shape as getExportResultItemsForRtg.
    */
   public ArrayList getExportResultItemsForNach(Export exp, Object[] params) throws java.rmi.RemoteException;

   /**
    * To get file name from procedure.
    *
    */
   public String generatedFileName(String bankIfscCode, String keyMainCodeParam, String keySubCodeParam)
            throws java.rmi.RemoteException;

   /**
    * * Get the range constraint details
    *
    */
   public String fetchRangeConstraints(String refCode, String currencyName, String key)
            throws java.rmi.RemoteException;

   /**
    * Method which compares and stores only the columns whose values have changed for the update operation
    * as account modification audit trails.
    *
    */
   public void insertColumnWiseAuditTrailsForUpdate(DMPersist oldPO, DMPersist newPO, AcModiAuditTrail acModiAuditTrail)
            throws java.rmi.RemoteException;

   /**
    * Insert account modification audit trail record.
    *
    */
   public int insertAcModiAuditTrail(AcModiAuditTrail acModiAuditTrail) throws java.rmi.RemoteException;

   /**
    * Method which stores the columns for the create operation as account modification audit trails.
    *
    */
   public void insertColumnWiseAcModiAuditTrailsForCreate(DMPersist newPO, AcModiAuditTrail acModiAuditTrail)
            throws java.rmi.RemoteException;

   /**
    * Method which stores the columns for the delete operation as account modification audit trails.
    *
    */
   public void insertColumnWiseAuditTrailsForDelete(DMPersist oldPO, AcModiAuditTrail acModiAuditTrail)
            throws java.rmi.RemoteException;

   /**
    * Get the next freeze batch number to be alloted.
    *
    */
   public long getNextFreezeBatchNo() throws java.rmi.RemoteException;

   /**
    * tMethod which inserts the freeze header recod it details, waring object, then manier warning object atlast the
    * phoney freeze warning.
    *
    */
   public WarningInfo storeWarnings(ArrayList warningList, AccountKey accountKey) throws java.rmi.RemoteException;

	/**
	 * The majorKey and minorKey specified in the Export object passed as
	 * parameters identify the name of the file to be uploaded which is
	 * denormalized by the processCode. This file now needs to be normalized and
	 * uploaded.
	 * 
	 */
	public ArrayList getResultItemsForInputDownload(Export export, Object[] uniqueCriterias)
			throws java.rmi.RemoteException;

   /**
    * To get input file name from procedure.
    *
    */
   public String getFileNameInput(ExportInfo exportInfo) throws java.rmi.RemoteException;
   
   /**
    * To get file name.
    *
    */
   public String[] getFileNameRes(ExportInfo exportInfo) throws java.rmi.RemoteException;
   
   /**
    * Account name, account number and IFSC code are all passed as String here, while most other
    * methods in this interface pass account numbers as long. The result is a count.
    */
   public int fetchRangeConstCount(String accName,String accNo,String ifscCode)throws java.rmi.RemoteException;
   
   /**
    * The total comes back as a double, so it carries binary floating point rounding. For example,
    * 0.1 + 0.2 evaluates to 0.30000000000000004, not 0.3. Parameter names are used as they stand.
    */
   public double getTotalAmont(String NACHNo,String MemberCode,String Corporate)throws java.rmi.RemoteException;

   /**
    * Same signature shape as getExportResultItemsForRtg.
    */
   public ArrayList getExportResultItemsForAbps(Export exp,Object[] params) throws java.rmi.RemoteException;

   /**
    * This is a separate method from both fetchRangeConstraints overloads, because the name is
    * spelled differently. It takes two strings, where the string-returning fetchRangeConstraints
    * takes three. Overloading or renaming must keep all three distinct.
    */
   public String fetchRangeConstrains(String range,String currency)throws java.rmi.RemoteException;

   /**
    * The process number is returned as a String, not a numeric type.
    */
   public String getProcessNo(ExportInfo refExportInfo) throws java.rmi.RemoteException;
   

   /**
    * Takes an ExportInfo and returns a String, like the other file name methods.
    */
   public String getATMCardFileName(ExportInfo refExportInfo) throws java.rmi.RemoteException;

	/**
	 * To get all branch records from branch master(except for head branch)
	 * 
	 */
	public BranchMaster[] fetchBranchMastersDetails(String bankCode)
			throws java.rmi.RemoteException;
	
	/**
	 * Execute the procedure and get the filename.
	 * 
	 */
	public String getFileNameRtgsNeft(ExportInfo exportInfo) throws java.rmi.RemoteException;

  /**To fetch the loggedIn Branch details
   */
   public BranchMaster fetchPresentingBranchMaster(String bankCode, String branchCode) throws java.rmi.RemoteException;

}
