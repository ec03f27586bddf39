/*
 * Declares the remote business contract of an EJB component for remittance work. It extends
 * EJBObject, so clients reach it through the create() call of IRemitMgrHome, and every method can
 * fail with RemoteException. Methods exchange value types from the dm.persist packages, such as
 * registers, histories, charges, ledgers and report form holders. Several groups share one shape:
 * a count method beside a fetch method that adds a page number and a record count, or fetch
 * methods beside methods steered by an action argument. The interface itself fixes no call order,
 * so any required sequencing lives in the implementation.
 */
package dm.bean.remit;

import dm.persist.accounts.AccountKey;
import dm.persist.accounts.ChargeOption;
import dm.persist.accounts.GeneralLedger;
import dm.persist.common.AuditTrail;
import dm.persist.common.Charge;
import dm.persist.common.GlobalCharge;
import dm.persist.common.IBRMaster;
import dm.persist.common.RangeConstraints;
import dm.persist.common.SchemeCharge;
import dm.persist.cust.MisSubCode;
import dm.persist.loans.ReFundLoanInfo;
import dm.persist.remit.ForeignExchangeAgent;
import dm.persist.remit.InRemRegister;
import dm.persist.remit.InstrumentChargeTxnLink;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.InventoryBook;
import dm.persist.remit.LostInstrument;
import dm.persist.remit.OutRemAIMas;
import dm.persist.remit.OutRemHistory;
import dm.persist.remit.OutRemRegister;
import dm.persist.remit.ReconciliationInfo;
import dm.persist.remit.RemAdvHistory;
import dm.persist.remit.RemAdviseHeader;
import dm.persist.remit.RemHdrDetailInfo;
import dm.persist.remit.RemitCancelInfo;
import dm.persist.remit.RemitInstrumentInfo;
import dm.persist.remit.RemittanceCharge;
import dm.persist.remit.StaleMarkDDInfo;
import dm.persist.remit.TCGCHeader;
import dm.persist.remit.TCGCPurchaseHeader;
import dm.persist.remit.TCGCSchedules;
import dm.persist.reports.ReportFormInfo;
import dm.persist.trans.InwardBatchDetail;
import dm.persist.trans.Transaction;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;
import dm.persist.trans.TransferInfo;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Hashtable;

import javax.ejb.EJBObject;

/**
 * Through EJBObject a client reference also carries getEJBHome, getHandle, getPrimaryKey,
 * isIdentical and remove, alongside the business methods below.
 */
public interface IRemitMgr extends EJBObject {

	/**
	 * The array return leaves room for several matching rows or none, and checkAll is the only
	 * argument beyond company, branch and instrument type.
	 */
	public InRemRegister[] checkInstrumentCode(String companyCode,
			String branchCode, String instrumentType, boolean checkAll)
			throws RemoteException;

	/**
	 * The statement date arrives as a String, unlike the java.sql.Date parameters used by
	 * getTransactionDetails and insertDuplicateRemitEntry.
	 */
	public void updateStatementDate(ReconciliationInfo reconInfo[],
			InRemRegister register[], String statementDate)
			throws RemoteException;

	/**
	 * A single action String applies to both arrays; the result has boxed Integer elements,
	 * whereas updatePaidDate returns primitive int[].
	 */
	public Integer[] authorizeRejectRecon(ReconciliationInfo reconInfo[],
			InRemRegister inRemRegs[], String action) throws RemoteException;

	/**
	 * This is one of three fetchInstrumentTypes overloads, and it is the only one returning
	 * RangeConstraints[]. Java picks among them by argument list: three Strings here, five
	 * arguments ending in a boolean, or an AccountKey with a boolean.
	 */
	public RangeConstraints[] fetchInstrumentTypes(String companyCode,
			String branchCode, String action) throws RemoteException;

	/**
	 * It keys on company code, branch code and a long account number, the same three arguments
	 * updateTCGCSchedule takes.
	 */
	public TCGCSchedules getTCGCSchedules(String companyCode,
			String branchCode, long accountNo) throws RemoteException;

	public void updateTCGCSchedule(String companyCode, String branchCode,
			long accountNo) throws RemoteException;

	public ForeignExchangeAgent fetchForexAgent(String scheme,
			String securityCode, String currencyCode) throws RemoteException;

	/**
	 * It takes and returns OutRemRegister. A same-named overload takes and returns
	 * RemitInstrumentInfo, and the compiler chooses between them by the static type of the
	 * argument.
	 */
	public OutRemRegister getOutRemRegister(OutRemRegister remRegister)
			throws RemoteException;

	public void updateOrInertLostInstrument(RemitInstrumentInfo info)
			throws RemoteException;

	/**
	 * rowToUpdate is a raw Hashtable, so its key and value types go unchecked at compile time.
	 * Hashtable throws NullPointerException on a null key or value, so no entry can be null.
	 */
	public void updateInrem(String instrumentType, String series,
			Hashtable rowToUpdate) throws RemoteException;

	/**
	 * The amount is a long here, while fetchChargeDetails and fetchNewChargeDetails take a double
	 * amount.
	 */
	public InRemRegister selectqry(String scheme, String code,
			String instNo, String fvtCity, long amount)
			throws RemoteException;

	public RemitInstrumentInfo fetchLostOrRevokeInstrumentDetails(
			RemitInstrumentInfo info) throws RemoteException;
	
	public int createSchedule(String companyCode, String action, String scheme, String reportType) throws RemoteException;
	
	/**
	 * This is the one-argument form; the overload with the same name adds the isUserWise boolean.
	 */
	public ReportFormInfo  fetchOutRemRegister(ReportFormInfo rptFmInfo)throws RemoteException;
	
	/**
	 * It shares the isCreditReceivedFlag parameter with updateOutRemAIMas, which takes the
	 * instrument types as one String.
	 */
	public RemitInstrumentInfo getOutRemittanceDetails(OutRemHistory outRemHistory, boolean isCreditReceivedFlag) throws RemoteException;

	public void updateOutRemAIMas(OutRemAIMas outRemAIMas, String instrumentTypes, boolean isCreditReceivedFlag) throws RemoteException;

	/**
	 * This forms a pair with fetchInstrumentsForPaidMarking. Both take the same company, branch
	 * and OutRemRegister filter, and the fetch adds an int pageNo and numOfRecs, so one filter
	 * object can serve both calls.
	 */
	public int countInstrumentsForPaidMarking(String companyCode, String branchCode, OutRemRegister outRemReg) throws RemoteException;

	public OutRemRegister[] fetchInstrumentsForPaidMarking(String companyCode, String branchCode, int pageNo, int numOfRecs, OutRemRegister outRemReg) throws RemoteException;

	/**
	 * It returns int[]. updateDDPaidDate accepts the same OutRemRegister[] type but returns void.
	 */
	public int[] updatePaidDate(OutRemRegister[] outRemRegs) throws RemoteException;

	/**
	 * This is the count half of a pair with fetchMarkedPaidInstruments, which adds pageNo and
	 * numOfRecs to the same company and branch codes.
	 */
	public int countMarkedPaidInstruments(String companyCode, String branchCode) throws RemoteException;

	public OutRemRegister[] fetchMarkedPaidInstruments(String companyCode, String branchCode, int pageNo, int numOfRecs) throws RemoteException;

	/**
	 * The outcome is chosen by the action String, the same style used by
	 * authoriseOrRejectCreditReceivedRecords.
	 */
	public void authoriseOrRejectMarkedPaidRecords(OutRemRegister[] outRemRegs, String action) throws RemoteException;

	/**
	 * This is the count half of a pair with fetchInstrumentsForReceivingCredit, whose results are
	 * OutRemAIMas rows rather than OutRemRegister rows.
	 */
	public int countInstrumentsForReceivingCredit(String companyCode, String branchCode) throws RemoteException;

	public OutRemAIMas[] fetchInstrumentsForReceivingCredit(String companyCode, String branchCode, int pageNo, int numOfRecs) throws RemoteException;

	/**
	 * It returns long[] and takes an action String alongside the OutRemAIMas array.
	 */
	public long[] receivedCreditFromApex(OutRemAIMas[] outRemAIMasArray, String action) throws RemoteException;

	/**
	 * This is the count half of a pair with fetchInstrumentsForCreditReceived, again paged by
	 * pageNo and numOfRecs.
	 */
	public int countInstrumentsForCreditReceived(String companyCode, String branchCode) throws RemoteException;

	public OutRemAIMas[] fetchInstrumentsForCreditReceived(String companyCode, String branchCode, int pageNo, int numOfRecs) throws RemoteException;

	/**
	 * Unlike authoriseOrRejectMarkedPaidRecords, it also takes a scheme String.
	 */
	public void authoriseOrRejectCreditReceivedRecords(OutRemAIMas[] outRemAIMasArray, String action, String scheme) throws RemoteException;

	public RangeConstraints[] fetchInstrumentTypesForCancellation(String scheme) throws RemoteException;

	/**
	 * Here checkAll is a String, while checkInstrumentCode takes checkAll as a boolean.
	 */
	public RemAdviseHeader[] getRemAdviseHeaders(RemAdviseHeader remAdviseHeader, String checkAll) throws RemoteException;

	/**
	 * It returns a long and carries an isDraft boolean next to the action String and the other
	 * bank name.
	 */
	public long updateRemAdviseHeader(RemAdviseHeader remAdviseHeader, String otherBankName, String action, boolean isDraft) throws RemoteException;
	
	/**
	 * It has the same argument shape as getRemAdviseHeaders, including the String checkAll.
	 */
	public RemAdviseHeader[] getRemAdviseHeadersForAuth(RemAdviseHeader remAdviseHeader, String checkAll) throws RemoteException;

	/**
	 * It takes three String switches, action, otherBankFlag and calledFrom, with one
	 * RemAdviseHeader.
	 */
	public void authoriseOrRejectCancelStopPayment(RemAdviseHeader remAdviseHeader, String action, String otherBankFlag, String calledFrom) throws RemoteException;

	public ReportFormInfo fetchRemAdviceDetails(ReportFormInfo reportInfo) throws RemoteException;

	public RangeConstraints[] fetchInstrumentTypesForRevalidation(String scheme, String validationType, String accountType) throws RemoteException;

	public RemitInstrumentInfo doValidationsForRvldInstruType(OutRemHistory outRemHistory) throws RemoteException;

	/**
	 * It returns void and declares only RemoteException, so a failed check can reach the caller
	 * only as a RemoteException or an unchecked exception.
	 */
	public void validateTransactionNo(String companyCode, String branchCode, long glAccountNo, long glSubCode) throws RemoteException;

	/**
	 * One remote call takes a history row, a GlobalCharge and an AccountKey together and returns a
	 * long.
	 */
	public long addInOutRemHistory(OutRemHistory outRemHistory, GlobalCharge charge, AccountKey accountKey) throws RemoteException;

	/**
	 * This is the one-argument form; the overload below adds a checkRange boolean. Like
	 * validateTransactionNo, both return void.
	 */
	public void validateInstrumentNo(ReportFormInfo reportInfo) throws RemoteException;

	public void validateInstrumentNo(ReportFormInfo reportInfo, boolean checkRange) throws RemoteException;

	/**
	 * It shares the ReportFormInfo argument and void result with the validateInstrumentNo
	 * overloads.
	 */
	public void validateInstrumentNoForm7(ReportFormInfo reportInfo) throws RemoteException;

	public RangeConstraints[] fetchInstrumentTypesDetails(String companyCode, String branchCode, String mode) throws RemoteException;

	public RemitInstrumentInfo fetchInstrumentDetails(RemitInstrumentInfo info) throws RemoteException;

	public RemitInstrumentInfo validateInstrumentDetails(RemitInstrumentInfo info) throws RemoteException;

	public RemitInstrumentInfo doInwardPaymentEntry(RemitInstrumentInfo info) throws RemoteException;

	/**
	 * Compare the two fetchInstrumentType overloads. One takes company and branch only; the other
	 * adds instrument type and rate type, while this method adds instrument type and country code.
	 */
	public InstrumentType fetchInstrumentTypeInfo(String companyCode, String branchCode, String instrumentType, String countryCode) throws RemoteException;

	public RemitCancelInfo fetchInstrumentInfoToBeCancelledOut(OutRemRegister reg) throws RemoteException;

	/**
	 * It returns every charge code array for an instrument type. fetchChargeDetails then takes one
	 * chargeCode together with a double amount.
	 */
	public Charge[] fetchChargeCodes(String companyCode, String branchCode, String instrumentType) throws RemoteException;

	public GlobalCharge fetchChargeDetails(String companyCode, String branchCode, String countryCode, double amount, String chargeCode) throws RemoteException;

	public MisSubCode[] fetchMisSubCodes(String mode) throws RemoteException;

	/**
	 * The country code travels as a separate String rather than inside RemitCancelInfo;
	 * authCancelOutRemit has the same shape.
	 */
	public RemitCancelInfo generateVouchersForCancelRemit(RemitCancelInfo info, String countryCode) throws RemoteException;

	public RangeConstraints[] getInstrumentTypes(String companyCode, String branchCode, String instrumentType) throws RemoteException;

	public RemitInstrumentInfo fetchInwardPaymentDetailsForAuth(RemitInstrumentInfo info) throws RemoteException;

	public RemitInstrumentInfo doInwardPaymentAuth(RemitInstrumentInfo info) throws RemoteException;

	public InstrumentType fetchInstrumentType(String companyCode, String branchCode) throws RemoteException;

	public GeneralLedger fetchGeneralLedger(String companyCode, String accountCode, long glSubCode) throws RemoteException;

	public RemitCancelInfo fetchInstrumentDetailsForAuth(OutRemRegister reg) throws RemoteException;

	public RemitCancelInfo authCancelOutRemit(RemitCancelInfo info, String countryCode) throws RemoteException;

	public Charge fetchChargesInfo(String chargeCode, String transactionCode, String instrumentType) throws RemoteException;
	
	/**
	 * It takes an array of TransferDetail and returns void.
	 */
	public void deleteOutwardRemitTransfer(TransferDetail[] transferDetails) throws RemoteException;
	
	/**
	 * This is one of the few methods returning boolean, and it takes a single TransferDetail.
	 */
	public boolean performCrDrAmtTallyForOWXEntry(TransferDetail transferDetail) throws RemoteException;

	public RemitInstrumentInfo fetchOutwardRemitInstrument(RemitInstrumentInfo info) throws RemoteException;

	public RemitInstrumentInfo fetchOWRemitInstrumentCharges(RemitInstrumentInfo info) throws RemoteException;

	public RemitInstrumentInfo doOWRemitDebitTransfer(RemitInstrumentInfo info) throws RemoteException;

	/**
	 * It takes two RemitInstrumentInfo objects, where doOWRemitDebitTransfer takes one.
	 */
	public RemitInstrumentInfo doOWRemitCreditTransfer(RemitInstrumentInfo info1, RemitInstrumentInfo info2) throws RemoteException;

	/**
	 * Company, branch, transactionNo, an instrument String and remitCategory form a key shape.
	 * deleteInstrumentChargesTxn reuses it, and fetchInstrumentCharges extends it with chargeCode.
	 */
	public InstrumentChargeTxnLink[] fetchInstrumentChargesTxn(String companyCode, String branchCode, long transactionNo, String instrumentCode, long remitCategory) throws RemoteException;

	public ReportFormInfo fetchOutRemRegister(ReportFormInfo rptFmInfo, boolean isUserWise) throws RemoteException;

	public RemitInstrumentInfo fetchLostInstrumentDetailsForAuth(OutRemRegister reg) throws RemoteException;

	public void authorizeOrRejectLostInstrument(RemitInstrumentInfo info) throws RemoteException;

	/**
	 * It builds an InstrumentChargeTxnLink from a GlobalCharge in one remote call.
	 */
	public InstrumentChargeTxnLink populateInstrumentCharges(GlobalCharge charges) throws RemoteException;

	/**
	 * It returns a String and takes a long reference as well as company, branch, instrument type
	 * and country code.
	 */
	public String generateRegSerialNo(String companyCode, String branchCode, String instrumentType, String countryCode, long reference) throws RemoteException;

	public RangeConstraints[] fetchInstrumentTypesForCashRemittance(String companyCode, String branchCode, String instrumentType) throws RemoteException;

	public InstrumentType fetchInstrumentType(String compCode, String branCode, String instruType, String rateType) throws RemoteException;

	public RangeConstraints[] fetchRateTypeDetails(String companyCode, String branchCode) throws RemoteException;

	public void deleteInstrumentChargesTxn(String companyCode, String branchCode, long transactionNo, String instrumentType, long remitCategory) throws RemoteException;

	public InstrumentChargeTxnLink fetchInstrumentCharges(String companyCode, String branchCode, long transactionNo, String instrumentType, long remitCategory, String chargeCode) throws RemoteException;
	
	/**
	 * It accepts the same InstrumentChargeTxnLink array type that fetchInstrumentChargesTxn
	 * returns.
	 */
	public void saveInstrumentChargeTxns(InstrumentChargeTxnLink[] txns) throws RemoteException;
	
	/**
	 * The doValidations flag is the only switch; the register comes as one OutRemRegister.
	 */
	public RemitCancelInfo getDuplicateInstrumentDetails(OutRemRegister  reg, boolean doValidations) throws RemoteException;
	
	/**
	 * txnDate is java.sql.Date, the type imported here, so a java.util.Date value must be
	 * converted before the call.
	 */
	public Transaction[] getTransactionDetails(String companyCode, String branchCode, String instrumentType, Date txnDate, String seriesNo) throws RemoteException;

	/**
	 * It takes two OutRemRegister objects plus an InstrumentType, an OutRemHistory and a
	 * java.sql.Date, and returns an OutRemRegister.
	 */
	public OutRemRegister insertDuplicateRemitEntry(OutRemRegister reg, OutRemRegister newReg, InstrumentType type, OutRemHistory remHistory, Date txnDate) throws RemoteException;

	public InstrumentType fetchInstrumentTypeDetails(String companyCode, String instrumentType) throws RemoteException;

	/**
	 * The draft boolean is the only argument besides the register.
	 */
	public RemitInstrumentInfo fetchInstrumentInventoryDetails(OutRemRegister reg, boolean draft) throws RemoteException;

	public RemitInstrumentInfo fetchInstrumentDetailsForInstrumentIssue(RemitInstrumentInfo remitInfo) throws RemoteException;
	
	/**
	 * It returns a String, while modifyInstrumentIssue takes the same RemitInstrumentInfo type and
	 * returns void.
	 */
	public String saveInstrumentIssue(RemitInstrumentInfo remitInfo) throws RemoteException;

	public TCGCHeader getTCGCDetails(TCGCHeader tcgcHeader) throws RemoteException;
	
	public RemitInstrumentInfo doTCGCIssue(RemitInstrumentInfo remitInfo) throws RemoteException;
	
	public LostInstrument fetchLostInstruDetails(LostInstrument lostInstrument) throws RemoteException;
	
	public void performAuthRejectForInwardRemStopPmt(LostInstrument lostInstrument, String actionFlag) throws RemoteException ;
	
	/**
	 * pageNo is a long here, unlike the int pageNo of the paging fetch methods.
	 */
	public InRemRegister getInRemDetailsForStopPayment(InRemRegister inremInfo, long pageNo) throws RemoteException ;
	
	public void updateStopPayment(InRemRegister inremInfo) throws RemoteException ;
	
	public IBRMaster fetchIBRMasterDetails(String fullIBRCode, String modeofRemittance) throws RemoteException ;
	
	public LostInstrument fetchLostInstruDetailsForInRemRvkStopPmtAuth(LostInstrument lostInstrument) throws RemoteException ;
	
	public void performAuthRejectForInRemRvkStopPmtAuth(LostInstrument lostInstrument, String actionFlag) throws RemoteException ;

	public InwardBatchDetail fetchInwardCancelPaymentDtls(String countryCode, String fullIBRCode, InRemRegister inremInfo) throws RemoteException ;
	
	/**
	 * It takes three objects in one call, including an AuditTrail.
	 */
	public void deleteCancelInwardPayment(InwardBatchDetail inwardBatch,InRemRegister inRemReg,AuditTrail auditTrail) throws RemoteException ;

	public LostInstrument getInRemDetailsForRevokePayment(InRemRegister inremInfo) throws RemoteException ;
	
	public void revokeInRemPayment(LostInstrument lostInstrument) throws RemoteException ;

	public RemitInstrumentInfo fetchOutRemRegisterDetails(RemitInstrumentInfo rptFmInfo) throws RemoteException;

	public void authorizeOrRejectDuplicateInstrumentIssue(RemitInstrumentInfo remitInfo) throws RemoteException;
	
	/**
	 * This overload adds a form String and the isLastTypeIDKey boolean, and returns
	 * InstrumentType[].
	 */
	public InstrumentType[] fetchInstrumentTypes(String companyCode, String branchCode, String instrumentType, String form, boolean isLastTypeIDKey) throws RemoteException;

	public RemitInstrumentInfo getOutRemRegister(RemitInstrumentInfo rptFmInfo) throws RemoteException;
	
	public void updateDDPaidDate(OutRemRegister[] outRemRegs) throws RemoteException;

	public void validateInstrumentCode(String companyCode, String branchCode, String code) throws RemoteException;
	
	public RemitInstrumentInfo getInstrumentDetailsForInstrumentIssueAuth(String instrumentType, String instrumentCode, String instrumentNo, String countryCode, String branchCode, String companyCode) throws RemoteException;
	
	public RemitInstrumentInfo getTCGCIssueEntryDetails(String companyCode, String branchCode, String instrumentType, long applicationNo) throws RemoteException;
	
	/**
	 * The action, status and codes are Strings, and transactionNo is a long.
	 */
	public void authorizeRejectInstrumentIssue(OutRemRegister outRemReg,String actionType, String status,String codes,long transactionNo) throws RemoteException;
	
	public void authorizeRejectTCGCIssue(TCGCPurchaseHeader header,String action,String remarks) throws RemoteException;

	public TransferInfo getOutwardRemitTransferAuthDetails(String codes, String instrumentNo, long seqNo, String countryCode) throws RemoteException;

	/**
	 * It returns long[] and takes a TransferHeader plus three Strings.
	 */
	public long[] authOrRejectOutwardRemitTransfer(String countryCode, String branchCode, String actionType, TransferHeader tHeader) throws RemoteException;

	public RemitInstrumentInfo fetchInstrumentDetailsForDD(RemitInstrumentInfo info) throws RemoteException;

	/**
	 * today is java.sql.Date, as imported, and the result is a ReFundLoanInfo.
	 */
	public ReFundLoanInfo getAcctDetailsForOutwardRemittanceXfer(AccountKey accountKey, Date today) throws RemoteException;

	/**
	 * All four arguments are Strings, including pageOffSet. It returns void, so an outcome other
	 * than a normal return arrives only as an exception.
	 */
	public void isValidInstrumentSeries(String mode, String scheme, String returnCode, String pageOffSet) throws RemoteException;

	/**
	 * This overload is keyed by an AccountKey, with isSchemeBased as its only switch.
	 */
	public InstrumentType[] fetchInstrumentTypes(AccountKey key, boolean isSchemeBased) throws RemoteException;

	public StaleMarkDDInfo getInstrumentInfoForStaleMarking(OutRemRegister outReg) throws RemoteException;

	/**
	 * It returns a long, and the country code travels as a String.
	 */
	public long markDDAsStale(String countryCode, StaleMarkDDInfo info) throws RemoteException;

	public StaleMarkDDInfo getStaleMarkingAuthorizationDetails(OutRemRegister outReg) throws RemoteException;

	/**
	 * Here action is an int, unlike the String action arguments used elsewhere.
	 */
	public void authorizeOrRejectDDStaleMarking(StaleMarkDDInfo info,int action) throws RemoteException;

	public RemitInstrumentInfo setAccountValues(RemitInstrumentInfo remInfo) throws RemoteException;
	
	public void modifyInstrumentIssue(RemitInstrumentInfo remInfo) throws RemoteException;

	/**
	 * Both this method and fetchTxnType return RemittanceCharge[]; this one also filters by a
	 * java.sql.Date and a series number.
	 */
	public RemittanceCharge[] fetchRemCharges(String companyCode, String branchCode, String mode, Date txnDate, String seriesNo) throws RemoteException;

	public RemittanceCharge[] fetchTxnType(String companyCode, String branchCode, String instrumentType) throws RemoteException;

	/**
	 * It extends the fetchChargeDetails shape with instrumentType and baseCountryCode.
	 */
	public GlobalCharge fetchNewChargeDetails(String companyCode, String branchCode, String instrumentType, double amount, String chargeCode, String baseCountryCode) throws RemoteException;

	/**
	 * countryCode is a String here, while fetchStoppedInstruments takes its countryCode as a long.
	 */
	public void insertStopInstruments(LostInstrument lostInstrument, String countryCode, long seqNo) throws RemoteException;

	public LostInstrument[] fetchStoppedInstruments(LostInstrument lostInstrument, long countryCode) throws RemoteException;

	/**
	 * It takes a String[] msg together with an int action.
	 */
	public void doAuthRejectLostInstrument(LostInstrument lostInstrument, String[] msg, int action) throws RemoteException;
	
	/**
	 * It declares Exception besides RemoteException, so callers must catch or declare Exception.
	 * insertIntoChangestxn and insertIntoExceptionalTxns do the same.
	 */
	public void insertIntoIncomeseepage(AccountKey accKey, double chargedValue, String intsrumntCode, long tsrtsact) throws RemoteException,Exception;

	public void insertIntoChangestxn(AccountKey accKey, long transactionNo, String companyCode, double value, String beanId) throws RemoteException,Exception;

	public void insertIntoExceptionalTxns(AccountKey accKey, long transactionNo, String companyCode, double value)throws RemoteException,Exception;

	/**
	 * It declares only RemoteException and returns a String; txndt is java.sql.Date.
	 */
	public String recoverChargesManually(AccountKey accKey, String lcl, String lca, Date txndt)throws RemoteException;

	/**
	 * Company, branch, a long purcNO and a java.sql.Date form the key shape here. deleteChangesTxn
	 * and deleteIncomeSeepage use the same shape.
	 */
	public void deleteExceptionalTxns(String companyCode, String branchCode, long purcNO,Date complete_date) throws RemoteException;

	public void deleteChangesTxn(String companyCode, String branchCode, long purcNO,Date complete_date) throws RemoteException;

	public void deleteIncomeSeepage(String companyCode, String branchCode, long purcNO,Date complete_date) throws RemoteException;

	/**
	 * It returns void, with totalSeqNos passed as a long.
	 */
	public void checkDebitReceiveStatus(String branchCode, String userId, String countryCode, long totalSeqNos) throws RemoteException;

	/**
	 * Month and year are passed as Strings, not numbers.
	 */
	public SchemeCharge fetchSchemeCharge(String codes, String companyCode, String branchCode, String month,String year) throws RemoteException;

	/**
	 * It takes a fetchAll switch and a java.sql.Date, and returns one RemHdrDetailInfo.
	 */
	public RemHdrDetailInfo getAimsInstruments(String companyCode, String branchCode, String countryCode, boolean fetchAll, Date branchCommence) throws RemoteException;

	/**
	 * It takes a RemAdviseHeader array and a String array in the same call.
	 */
	public void updateRemAdvHeader(RemAdviseHeader[] headers, String[] messages) throws RemoteException;

	public void doAuthoriseAims(String countryCode, AuditTrail auditTrail, RemAdviseHeader[] authHeaders, String[] message) throws RemoteException;

	
	/**
	 * Like the insertInto methods, it declares Exception, while insertNonRecoverChargeAmt on the
	 * next line declares only RemoteException.
	 */
	public ChargeOption fetchChargeOptions(String companyCode, String branchCode, String chargeCode, String instrumentType,  String txnType) throws Exception,RemoteException ;
	public void insertNonRecoverChargeAmt(AccountKey accKey, long transactionNo, String companyCode, double amt, String beanId)throws RemoteException;
	
	public OutRemRegister[] fetchOutRemRegForDD(OutRemRegister outRemRegister) throws RemoteException;
	
	/**
	 * The argument is a two-dimensional OutRemRegister array, unlike the one-dimensional arrays
	 * elsewhere.
	 */
	public void updateOutRemRegForPendingDD(OutRemRegister[][] outremreg) throws RemoteException;
	
	/**
	 * It declares SQLException as a checked exception next to RemoteException, and
	 * updateReconciliation does the same.
	 */
	public ReconciliationInfo fetchAimasInstrumentCodeDetails(String companyCode, String branchCode, String instrumentCode, boolean forwardFlow) throws RemoteException, SQLException;
	
	public ReconciliationInfo updateReconciliation(ReconciliationInfo reconInfo) throws RemoteException, SQLException;

	/**
	 * It returns Transaction[] and takes transactions, registers, an InventoryBook and a String.
	 */
	public Transaction[] doValidation(Transaction[] txns, OutRemRegister[] outregs, InventoryBook invb, String password) throws RemoteException;
	
	public RemitInstrumentInfo fetchAdviceDetailsForRevalidateDD(RemitInstrumentInfo remInfo) throws RemoteException ;

	/**
	 * It returns void for a single RemAdvHistory; doRevalidateAdviceAuthReject adds an int
	 * authReject.
	 */
	public void insertRevalidateAdviceEntry(RemAdvHistory remAdvHistory)throws RemoteException ;

	public RemitInstrumentInfo fetchRevalidateAdviceDetailsForAuth(RemitInstrumentInfo remInfo) throws RemoteException ;

	public void doRevalidateAdviceAuthReject(RemAdvHistory remAdvHistory,int authReject) throws RemoteException ;

	/**
	 * It takes two Strings and returns one InstrumentType.
	 */
	public InstrumentType fetchInstType(String codes, String instrumentType) throws RemoteException;

}
