/*
 * Declares the remote interface through which clients call a transfer-management bean covering
 * batch transfer headers and details, vouchers, salary uploads, demand lists, RTGS/NEFT
 * beneficiary and upload records, and PMJB policy records. A client gets an instance from
 * ITransferMgrHome.create() and then calls these methods through the container's stub, so every
 * argument and result crosses a remote boundary and is copied by serialization. Data moves as
 * value objects from the dm.persist packages. Many workflow methods take a TransferInfo and hand
 * back a TransferInfo, so the caller has to continue with the returned object.
 */
package dm.bean.trans;

import dm.common.DMException;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AcctMisCode;
import dm.persist.accounts.ChangesTxn;
import dm.persist.accounts.GroupSalaryUpload;
import dm.persist.accounts.TDCalculatorInfo;
import dm.persist.common.AuditTrail;
import dm.persist.common.BranchMaster;
import dm.persist.common.Employee;
import dm.persist.common.IfscMaster;
import dm.persist.common.NavigationInfo;
import dm.persist.common.RangeConstraints;
import dm.persist.common.RemoteTxnLink;
import dm.persist.common.SPInfo;
import dm.persist.common.SchemeCharge;
import dm.persist.common.SchemeChargeInfo;
import dm.persist.rtgs.DcbMaster;
import dm.persist.rtgs.RtNeExcelUploadTemp;
import dm.persist.rtgs.RtNeRejectionCode;
import dm.persist.rtgs.RtNeUploadDetail;
import dm.persist.rtgs.RtNeUploadHeader;
import dm.persist.rtgs.RtgsNeftBeneficiary;
import dm.persist.rtgs.RtgsNeftFileLog;
import dm.persist.rtgs.RtgsNeftParameter;
import dm.persist.rtgs.RtgsNeftUplodTemp;
import dm.persist.rtgs.RtneExcelUpload;
import dm.persist.trans.AccountTxnCharges;
import dm.persist.trans.ArrearsCalcHistory;
import dm.persist.trans.AsAndWhenInfo;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.DemandDetail;
import dm.persist.trans.DemandHeader;
import dm.persist.trans.EmployeeSignatureInfo;
import dm.persist.trans.PMJBFileLog;
import dm.persist.trans.PMJBPolicyDetails;
import dm.persist.trans.ReconInfo;
import dm.persist.trans.RejectionCode;
import dm.persist.trans.ReverseAsAndWhenInfo;
import dm.persist.trans.RtgsNeftFormatMaster;
import dm.persist.trans.RtgsNeftTableLink;
import dm.persist.trans.SalaryCodeEntry;
import dm.persist.trans.SalaryUpload;
import dm.persist.trans.Transaction;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;
import dm.persist.trans.TransferInfo;
import dm.persist.trans.TransferInfoLite;
import dm.persist.trans.TxnHistory;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherInfo;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

/**
 * Extending EJBObject makes this a remote component interface, so each method declares
 * java.rmi.RemoteException. The container raises it for communication failures and for system
 * exceptions thrown inside the bean.
 */
public interface ITransferMgr extends javax.ejb.EJBObject {

    /**
     * The AccountKey is serialized to the server, so nothing the bean does to its copy reaches the
     * caller's key.
     */
    public boolean enableInsuranceDetails(AccountKey acct) throws RemoteException;

    /**
     * Four String filters select the rows. The result arrives as a deserialized array that the
     * caller owns outright.
     */
    public SalaryUpload[] fetchAccountsForGroupSalary(String brCd, String tranType, String salCode, String userId) throws RemoteException;

    /**
     * First of five fetchTransferDetails overloads, all told apart only by parameter types. This
     * one keys on batch number and transaction date alone, while the others add branch, voucher,
     * account, a boolean flag, or take a whole TransferHeader.
     */
    public TransferDetail[] fetchTransferDetails(long batchNo, java.sql.Date pTranDt) throws RemoteException;

    /**
     * Header and detail rows are added by separate remote calls. No method here adds both
     * together.
     */
    public void addTransferHeader(TransferHeader pTfHdr) throws RemoteException;

    public void addTransferDetail(TransferDetail pTfDtl) throws RemoteException;

    /**
     * Deletes by branch, transaction type and batch number with no date. The four-argument
     * overload further down also takes the transaction date.
     */
    public void deleteTransferHeader(String branchCode, String tranType, long batchNo) throws RemoteException;

    public void deleteTransferDetail(String branchCode, String tranType, long batchNo) throws RemoteException;

    /**
     * The batch number comes back as a long. Other members take it in other forms:
     * fetchLastSrlNoFromTransDetail as a String oldBatchNo and updateTmpPageWiseRecords as an int,
     * so callers convert between them.
     */
    public long generateBatchNo(String branchCode, String tranType, String userId) throws RemoteException;

    /**
     * Sends all details as one array, so a whole batch costs a single remote round trip rather
     * than one per line.
     */
    public int[] addVouchersInTransferDetail(TransferDetail[] tfDtls) throws RemoteException;

    public Transaction[] fetchECSVouchers(String acCode, String voucherConditn, java.sql.Date voucherDt) throws RemoteException;

    /**
     * Packs the account, the salary lines, a single SalaryUpload, a String log switch, a ReconInfo
     * and a TransferDetail into one call. It returns an SPInfo, the outcome type also returned by
     * authorizeRecord, chkAccountValidations and chkAmountValidations.
     */
    public SPInfo uploadSalary(AccountKey pAcct, SalaryUpload[] pSalUp, SalaryUpload salUp, String enableLog, ReconInfo recon, TransferDetail tfDtl) throws RemoteException;

    public void addSalaryDetails(SalaryUpload[] salUps) throws RemoteException;

    public void deleteSalaryDetails(String userId) throws RemoteException;

    public double fetchTotalCrOrDrAmtOfCust(AccountKey accountKey, long int1, java.sql.Date date, String tranType) throws RemoteException;

    public void deleteBranchRecon(String branchCode, String tranType, java.sql.Date tranDate, String userId, long batchNo) throws RemoteException;

    /**
     * Takes several batch numbers in one long array and returns their VoucherInfo objects,
     * avoiding one round trip per batch.
     */
    public VoucherInfo[] getMultipleVoucherDetails(String branchCode, String tranType, long[] batchNo, java.sql.Date tranDate) throws RemoteException;

    public void updateAcctMaster(String acCode, long amtVrCode, double adjustAmt) throws RemoteException;

    /**
     * First of two overloads. This one takes only the header, and the next adds a boolean flag.
     */
    public void updateTransferHeader(TransferHeader tfHdr) throws RemoteException;

    public void updateTransferDetail(TransferDetail tfDetail) throws RemoteException;

    public void updateTransferHeader(TransferHeader tfHdr, boolean ecsDndCr) throws RemoteException;

    /**
     * Returns an AccountKey rather than relying on changes to aKey. Under remote pass-by-value
     * semantics, edits the bean makes to its copy of aKey never reach the caller.
     */
    public AccountKey accountValidationForSalUpload(AccountKey aKey, double amt, String brCode, String currencyCode, TransferDetail transferDetail) throws RemoteException;

    /**
     * One of two overloads sharing this name. This one takes the batch number as a String plus an
     * account and a java.sql.Date. The other takes branch, transaction type, a long batch number
     * and the date as a String.
     */
    public long fetchLastSrlNoFromTransDetail(String oldBatchNo, String accountCode, long tranCd, java.sql.Date btcDate) throws RemoteException;

    public SchemeCharge getSChargeDetail(SchemeCharge schemeChg) throws RemoteException;

    /**
     * siMsgEnable is a String switch. It also appears on isRecordPresentInTfrDetails,
     * countRowsInTransferHeader and updateSalaryCodeEntry.
     */
    public void authChargesEntry(ChangesTxn changesTxn, java.sql.Date tranDate, String userId, String siMsgEnable) throws RemoteException;

    public boolean isRecordPresentInTfrDetails(String branchCode, String tranType, long batchNo, String siMsgEnable) throws RemoteException;

    public void addTransferVouchersInTransferDetail(TransferDetail[] tfDtls) throws RemoteException;

    public void addTransferVoucherInTransferHeader(TransferHeader voucher) throws RemoteException;

    /**
     * tranDate is a java.sql.Date here but a String in two other overloads, so callers must format
     * the date for those.
     */
    public TransferDetail[] fetchTransferDetailList(String branchCode, String tranType, java.sql.Date tranDate, long vrNo) throws RemoteException;

    public TransferDetail[] fetchTransferDetails(String branchCode, long vrNo, long batchNo) throws RemoteException;

    public long fetchLastSrlNoFromTransDetail(String branchCode, String tranType, long batchNo, String tranDate) throws RemoteException;

    public int countRowsInTransferHeader(String acct, String siMsgEnable, long tranCd, java.sql.Date btcDate) throws RemoteException;

    public boolean doesBatchExistInTransferHeader(String branchCode, String tranType, long batchNo, java.sql.Date tranDate) throws RemoteException;

    /**
     * One of two fetchTransferHeader overloads. The other takes a TransferHeader as the lookup key
     * and returns a new header object.
     */
    public TransferHeader fetchTransferHeader(String branch, String tranType, long vrNo, java.sql.Date tranDate) throws RemoteException;

    public TransferDetail[] getTransferBatchLines(String branchCode, String tranType, long batchNo, java.sql.Date tranDate) throws RemoteException;

    /**
     * Same as the previous overload plus a String array of statuses, which narrows the lines
     * returned.
     */
    public TransferDetail[] getTransferBatchLines(String branchCode, String tranType, long batchNo, java.sql.Date tranDate, String[] status) throws RemoteException;

    public void deleteTransferHeader(String branchCode, String tranType, long batchNo, java.sql.Date tranDate) throws RemoteException;

    public TransferDetail[] fetchTransferDetails(String branchCode, String accountCode, long tranCd, String tranDate) throws RemoteException;

    /**
     * populateAcctDetails, acctAmtValidation and doTransferDrCr each take and return a
     * TransferInfo. Because the argument is copied on its way to the server, the caller must pass
     * the returned object into the next call, or changes from one step are lost to the next.
     */
    public TransferInfo populateAcctDetails(TransferInfo transferInfo, String acCode, boolean newPanel) throws RemoteException;

    public TransferInfo acctAmtValidation(TransferInfo transferInfo, boolean transferError) throws RemoteException;

    public TransferInfo doTransferDrCr(TransferInfo transferInfo) throws RemoteException;

    /**
     * Unlike the preceding steps, this ends with an array of BranchRecon rather than a
     * TransferInfo.
     */
    public BranchRecon[] transferDone(TransferInfo pTransfer) throws RemoteException;

    public TransferHeader fetchTransferHeader(TransferHeader header) throws RemoteException;

    public TransferDetail[] fetchTransferDetails(TransferHeader transHeader) throws RemoteException;

    public TransferInfo fetchUntalliedBatchTransferDetails(String brCd, String userId, long vrCd, String acctNo, java.sql.Date date) throws RemoteException;

    /**
     * The parameter uses the C-style array syntax TransferDetail TransferDetailArr[], which is the
     * same type as TransferDetail[]. An AuditTrail travels with the deletion.
     */
    public void deleteUntalliedBatch(String brCd, String trnType, TransferDetail TransferDetailArr[], java.sql.Date btcDate, AuditTrail auditTrail) throws RemoteException;

    /**
     * Returns nothing, so the caller learns the outcome only through a normal return or a thrown
     * RemoteException. editTransfer is passed as a String.
     */
    public void transferAuthorizeOrReject(TransferInfo pTransfer, java.sql.Date boundedDate, String editTransfer) throws RemoteException;

    public TransferInfo fetchTransferInfoAUTH(TransferInfo p_transfer) throws RemoteException;

    public void updateTransactionStatus(String branchCd, String postTran, long tranCd, java.sql.Date postDate, String extLimit) throws RemoteException;

    public AsAndWhenInfo getTransferAsAndWhenAuthInfo(TransferHeader header) throws RemoteException;

    public void authOrRejectAsAndWhen(TransferHeader tfHdr) throws RemoteException;

    public void updateInsurancedtls(String user, String adCaption, String selInsUp, String el, String insType, int curPage) throws RemoteException;

    public AccountTxnCharges[] getAccountTxnCharges(String branchCode, String acCode, long rule, java.sql.Date postDate, long srlNo) throws RemoteException;

    public AsAndWhenInfo getAsAndWhenAccountDetails(ArrearsCalcHistory arr, String branchCode) throws RemoteException;

    public TransferHeader fetchXfrHeader(String branchCode, String tranType, long batchNo, java.sql.Date date) throws RemoteException;

    /**
     * Flattens the account key into three f_acctKey_ parameters and returns an array. The overload
     * below takes an AccountKey and returns a single ArrearsCalcHistory.
     */
    public ArrearsCalcHistory[] fetchArrearsCalcHistory(String f_acctKey_brCode, String f_acctKey_acctType, long f_acctKey_acctNum, java.sql.Date f_tranDt, String userId) throws RemoteException;

    public String fetchSchemeProductLink(String percFrom, String scHdr, String brCode, String userId) throws RemoteException;

    public TransferDetail[] fetchTransferDetails(String branchCode, String tranType, long batchNo, java.sql.Date dt1, boolean flag) throws RemoteException;

    public long fetchTransferDetailSrlNo(TransferDetail tfDtl) throws RemoteException;

    public SchemeChargeInfo populateCharges(AccountKey acct, long srlNo, java.sql.Date postDate, String userId) throws RemoteException;

    public ArrearsCalcHistory fetchArrearsCalcHistory(AccountKey aAKey, long tranCD, java.sql.Date fromDate, String acType) throws RemoteException;

    /**
     * The user parameter is a long here, whereas most other methods take userId as a String.
     */
    public void deleteAcctTxnCharges(AccountKey aAKey, long tranCD, java.sql.Date fromDate, String acType, long user) throws RemoteException;

    /**
     * expAuth is passed as a String beside the usual batch key and userId.
     */
    public TransferDetail[] getTransferBatchDetails(String branchCode, String tranType, long batchNo, java.sql.Date tranDate, String userId, String expAuth) throws RemoteException;

    public TransferInfo saveTransferLeaseVoucher(TransferInfo transferInfo) throws RemoteException;

    /**
     * Takes a SchemeChargeInfo alongside the TransferInfo, the type populateCharges returns. Only
     * the returned TransferInfo carries the server's changes.
     */
    public TransferInfo doCrTransferAsAndWhen(TransferInfo transferInfo, SchemeChargeInfo schemeChargeInfo) throws RemoteException;

    public int fetchRemoteBranchCount(String branchCd, String tranType, long batchNo, String acCode, String userId) throws RemoteException;

    /**
     * void: success is a normal return, and any failure reaches the caller only as
     * RemoteException.
     */
    public void authoriseRemoteTxn(TransferInfo transferInfo, String remoteBrCode, String userId) throws RemoteException;

    public TransferInfo deleteAsAndWhenCr(TransferInfo transferInfo) throws RemoteException;

    public TransferInfo populateAsAndWhenAcctDetails(TransferInfo transferInfo) throws RemoteException;

    public TransferInfo fetchTransferBatchDetails(TransferInfo transferInfo) throws RemoteException;

    /**
     * Both the TransferInfo and the TransferDetail are serialized copies, so the int index and the
     * detail's own fields are what tie the call to a line. The returned TransferInfo replaces the
     * caller's copy.
     */
    public TransferInfo deleteTransferEntry(TransferInfo transInf, TransferDetail tfDe, int index) throws RemoteException;

    public int getCountOfChequeStatusAsIssued(AccountKey acct) throws RemoteException;

    public boolean isSignAuthorized(EmployeeSignatureInfo info) throws RemoteException;

    public Employee getEmpDetails(String signCode) throws RemoteException;

    /**
     * No checked application exception is declared, so a failed validation can reach the caller
     * only as a RemoteException.
     */
    public void validateBranchDates(String branchCode, String tranType, SalaryUpload salaryUpload) throws java.rmi.RemoteException;

    public boolean fetchingUsersDetails(String userId, String amtVrCode, String systemDt) throws RemoteException;

    /**
     * Like validateBranchDates, it returns nothing and signals rejection only through
     * RemoteException.
     */
    public void validateRemoteBranch(String branchCode, String curUserEmpCode, String accountNo) throws java.rmi.RemoteException;

    /**
     * execAsSelf is an int. The RemoteTxnLink it returns matches the argument type of
     * insertRemoteTxn.
     */
    public RemoteTxnLink populateRemoteTxnLink(Voucher voucher, int execAsSelf) throws java.rmi.RemoteException;

    public void insertRemoteTxn(RemoteTxnLink remoteTxnLink) throws java.rmi.RemoteException;

    public ReverseAsAndWhenInfo fetchReverseTransactions(ReverseAsAndWhenInfo reverseAsAndWhenInfo, String userId) throws RemoteException;

    /**
     * toDate is a String while the other arguments are value objects. accountbase is an int, and
     * the result is an int.
     */
    public int updateRecoveryCode(String toDate, Transaction ecsLoan, TxnHistory ecsTxnHistory, Transaction cashCredit, int accountbase) throws RemoteException;

    /**
     * formatType and excEditGrpBy are ints passed alongside the TransferInfo that the method
     * returns.
     */
    public TransferInfo getRtgsNeftCrAccount(TransferInfo transferInfo, int formatType, int excEditGrpBy) throws RemoteException;

    public RtgsNeftBeneficiary updateRtgsNeftBenificiary(RtgsNeftBeneficiary rtgsNeftBeneficiary) throws RemoteException;

    /**
     * getRtgsNeftBenificiary and getRtgsNeftBenifcry take identical parameter lists and return the
     * same type, differing only in name.
     */
    public RtgsNeftBeneficiary getRtgsNeftBenificiary(String beneficiryCode, String branchCode, java.sql.Date date, long vrNo, long status) throws RemoteException;

    public RangeConstraints[] getRtgsNeftRangeConstraint() throws RemoteException;

    public RtgsNeftBeneficiary fetchRtgsNeftCharges(RtgsNeftBeneficiary rtgsNeftBeneficiary) throws RemoteException;

    /**
     * The parameter shares the method's name. The NavigationInfo returned, not the argument,
     * reflects any server-side change.
     */
    public NavigationInfo addRtgsNeftUploadTemp(NavigationInfo addRtgsNeftUploadTemp) throws RemoteException;

    public RtgsNeftBeneficiary getRtgsNeftBenifcry(String beneficiryCode, String branchCode, java.sql.Date date, long vrNo, long status) throws RemoteException;

    public void transferRtgsNeftAuth(TransferInfo transferInfo, java.sql.Date tranDate, String userId) throws RemoteException;

    public NavigationInfo fetchRtgsNeftRecords(NavigationInfo navigationInfo, String userId) throws RemoteException;

    /**
     * updateProcessStatus and updateBenfProcessStatus take the same RtgsNeftBeneficiary array
     * type.
     */
    public void updateProcessStatus(RtgsNeftBeneficiary[] rtgsNeftBeneficiary) throws RemoteException;

    public void rtgsNeftTransferDone(TransferInfo transferInfo) throws java.rmi.RemoteException;

    public NavigationInfo fetchRtgsNeftUploadTempRecords(NavigationInfo navigationInfo, long processNo) throws RemoteException;

    /**
     * uploadRtgsNeftTransaction and uploadRtgOrNeftTransaction have the same parameter types in
     * the same order.
     */
    public void uploadRtgsNeftTransaction(String userId, String reportName, java.sql.Date repDate, String rtgsNeftUserId, long processNoLBound) throws RemoteException;

    public TransferInfo fetchRtgsNeftTransferDetails(TransferInfo transferInfo) throws java.rmi.RemoteException;

    public void rtgsNeftUploadAuthOrReject(TransferInfo transferInfo, String userId, RejectionCode rejectionCode) throws RemoteException;

    /**
     * Returns a BranchMaster, not a String, from two String inputs.
     */
    public BranchMaster getIfscCode(String bankCode, String string1) throws RemoteException;

    public RtgsNeftParameter fetchRtgsNeftParameter(String string, String tranType) throws RemoteException;

    public RtgsNeftBeneficiary[] fetchRtgsNeftBeneficiary(TransferDetail transferDetail, java.sql.Date tranDate) throws RemoteException;

    /**
     * Takes the lighter TransferInfoLite and returns a String rather than a TransferInfo.
     */
    public String doTransfer(TransferInfoLite transferInfoLite) throws java.rmi.RemoteException;

    public DemandDetail[] fetchDemandListDetails(DemandDetail demandDetailFilter) throws RemoteException;

    public void updateDemandListDetail(DemandDetail[] demandDetailArr, DemandHeader demandHeader) throws RemoteException;

    /**
     * Date here is java.sql.Date through the import, not java.util.Date.
     */
    public DemandHeader fetchDemandHeader(String branchCode, String tranTYpe, Date tranDate, long btchNo) throws RemoteException;

    /**
     * Takes one DemandHeader as the filter and returns an array of headers.
     */
    public DemandHeader[] generateDemand(DemandHeader demandHeaderFilter) throws RemoteException;

    public DemandDetail[] fetchDemandDetailsForAuth(DemandDetail demandDetailFilter, String branchCode) throws RemoteException;

    /**
     * The long userReferenceNo and the branch accompany the detail array, and an SPInfo reports
     * the outcome.
     */
    public SPInfo authorizeRecord(DemandDetail[] demandDetailArr, long userReferenceNo, String branchCode) throws RemoteException;

    public void updateReceiptDemandDetail(DemandDetail filterDemandDetail, DemandDetail[] demandDetailArr, DemandHeader demandHeader) throws RemoteException;

    public DemandDetail fetchDemandDetail(DemandDetail filterDemandDetail) throws RemoteException;

    /**
     * Takes two DemandDetail objects, the base detail first and the excess detail second.
     */
    public void addExcessDemandDetail(DemandDetail demanDetail, DemandDetail excessDemandDetail) throws RemoteException;

    public void updateExcessDemandDetail(DemandDetail excessDemanDetail) throws RemoteException;

    public void deleteExcessDemandDetail(DemandDetail excessDemanDetail) throws RemoteException;

    /**
     * f_acctKey_acctNum is an int here, though fetchArrearsCalcHistory takes an account number as
     * a long. nextPage picks the page.
     */
    public TransferInfo fetchSalaryCodeEntryList(String filter1, String filter2, String filter3, int f_acctKey_acctNum, int nextPage) throws RemoteException;

    public void insertSalaryCodeEntry(SalaryCodeEntry salaryCodeEntry) throws RemoteException;

    public void deleteSalaryCodeEntry(SalaryCodeEntry salaryCodeEntry) throws RemoteException;

    public void updateSalaryCodeEntry(SalaryCodeEntry salaryCodeEntry, String procedureName, String siMsgEnable) throws RemoteException;

    /**
     * callProcedureForAttachAcct and callProcedureForGenerateDemand take the same four String
     * parameters.
     */
    public void callProcedureForAttachAcct(String branchCode, String dataTable, String reportName, String country) throws RemoteException;

    public void callProcedureForGenerateDemand(String branchCode, String dataTable, String reportName, String country) throws RemoteException;

    public void updateBenfProcessStatus(RtgsNeftBeneficiary[] rtgsNeftBenficiries) throws java.rmi.RemoteException;

    public NavigationInfo fetchRtgsOrNeftRecords(NavigationInfo navigationInfo, String userId) throws java.rmi.RemoteException;

    public void uploadRtgOrNeftTransaction(String string, String reportName, java.sql.Date date, String rtgsNeftUserId, long processNoLBound) throws RemoteException;

    /**
     * List is a raw type, so element types go unchecked at compile time. Whatever it holds must be
     * serializable to cross the remote call.
     */
    public NavigationInfo buliNeftUplodData(NavigationInfo navigationInfo, List list, String string, java.sql.Date date1) throws RemoteException;

    public RtNeUploadHeader[] fetchRtgsNeftRBIDetails(String branchCode, String tranType, java.sql.Date date, String userId) throws java.rmi.RemoteException;

    public void doRtNeftUploadAuthOrReject(RtNeUploadHeader batch) throws java.rmi.RemoteException;

    /**
     * pageNo and pageSize page the results, so repeated calls are needed to read a whole batch.
     */
    public RtNeUploadDetail[] fetchRtgNeftRBIBatchDetails(RtNeUploadDetail filterObj, int pageNo, int pageSize) throws java.rmi.RemoteException;

    public void updateStatusInRtNeUploadDetail(RtNeUploadDetail dtl) throws java.rmi.RemoteException;

    public NavigationInfo bulidRtgUplodData(NavigationInfo navigationInfo, List selectedRecords, String userId, java.sql.Date date) throws RemoteException;

    public TransferInfo fetchGroupSalCodeList(GroupSalaryUpload filter, int pageNo, int pageSize) throws java.rmi.RemoteException;

    public void updateGroupSalary(GroupSalaryUpload upload) throws java.rmi.RemoteException;

    /**
     * Two insertDemandDetail overloads. The longer one adds an acctTxnType String and a login
     * date.
     */
    public void insertDemandDetail(AccountKey aAccountKey, DemandHeader demandHeader, long acNo) throws RemoteException;

    public TransferInfo fetchCustomerAcctDetails(AccountKey aAccountKey, String branchCode) throws RemoteException;

    /**
     * The AuditTrail array uses C-style declaration syntax and is the same type as AuditTrail[].
     */
    public void insertDemandDetails(AcctMisCode[] accountCodes, AuditTrail auditTrail[]) throws RemoteException;

    public void insertDemandDetail(AccountKey aAccountKey, DemandHeader demandHeader, long acNo, String acctTxnType, java.sql.Date loginDate) throws RemoteException;

    public NavigationInfo fetchNeftUploadRecords(NavigationInfo navigationInfo) throws RemoteException;

    public RtgsNeftFormatMaster[] fetchRtgsNeftFormatMaster(String filter1, String filter2, int filter3) throws RemoteException;

    public RtgsNeftTableLink[] fetchRtgsNeftTableLink(String branchCode, String tranType, int formatCode) throws RemoteException;

    /**
     * vouchers is a raw ArrayList, so its contents go unchecked at compile time and must be
     * serializable.
     */
    public void insertRtgsNeftUploadTemp(ArrayList vouchers, java.sql.Date tranDate, String userId) throws RemoteException;

    /**
     * Maps an int month to a String. It also declares DMException, so an application error reaches
     * the caller as that checked type as well as RemoteException.
     */
    public String getMonth(int month) throws RemoteException, DMException;

    public void updateSelectedRtNeRecords(RtgsNeftBeneficiary[] rtgsNeftBeneficiaries) throws java.rmi.RemoteException;

    public void updateRtNeNotSelected(String branchCode, String userId) throws java.rmi.RemoteException;

    /**
     * Takes no arguments and declares DMException besides RemoteException.
     */
    public String[] loadCustomerCode() throws DMException, java.rmi.RemoteException;

    /**
     * Declares DMException too, and returns an RtgsNeftUplodTemp built from a customer code and
     * the passed record.
     */
    public RtgsNeftUplodTemp fetchRelatedRefNo(String customerCode, RtgsNeftUplodTemp rtgsNeftUplodTemp) throws RemoteException, DMException;

    public RtgsNeftFileLog fetchRtgsNeftFileLog(RtgsNeftFileLog rtgsNeftFileLog) throws RemoteException;

    /**
     * Returns the next process number as a long. processNoLBound elsewhere in this interface is
     * also a long.
     */
    public long getNextProcessNo() throws RemoteException;

    public void insertRtgsNeftFileLog(RtgsNeftFileLog rtgsNeftFileLog) throws RemoteException;

    public RtgsNeftBeneficiary fetchRtgsNeftModifyCharges(RtgsNeftBeneficiary rtgsNeftBeneficiary) throws RemoteException;

    public void updateSelectFlag(java.sql.Date tranDate) throws RemoteException;

    public void updateBenefAcctDetails(RtNeUploadDetail dtl, RtNeUploadDetail pDtl, NavigationInfo navigationInfo, AuditTrail auditTrail) throws RemoteException;

    /**
     * Two overloads: this one takes an array of details plus one detail, and the other takes two
     * single details.
     */
    public void updateRtNeRejectStatus(RtNeUploadDetail[] dtlArr, RtNeUploadDetail dtl) throws java.rmi.RemoteException;

    public void updateRtNeRejectStatus(RtNeUploadDetail dtl, RtNeUploadDetail pDtl) throws java.rmi.RemoteException;

    /**
     * Takes no arguments and returns an int rather than header objects.
     */
    public int fetchRtNeUploadHeaders() throws java.rmi.RemoteException;

    public NavigationInfo fetchRtgsNeftRejectRecords(NavigationInfo navigationInfo, String string, String userId) throws java.rmi.RemoteException;

    /**
     * Second fetchRtgsNeftFileLog overload, keyed by two Strings and a long batch number instead
     * of a filter object.
     */
    public RtgsNeftFileLog fetchRtgsNeftFileLog(String string, String txtType, long batchNo) throws java.rmi.RemoteException;

    /**
     * Takes Object arr[], so argument types go unchecked at compile time and every element must be
     * serializable.
     */
    public String ngrtgsWriteOps(Object arr[]) throws RemoteException;

    public String postTransaction(AccountKey aAccountKey, RtgsNeftUplodTemp rtgsNeftUplodTemp) throws RemoteException;

    public void updatePasswordPfx(String pfxStr, String pfxStr1) throws RemoteException;

    public void insertOrUpdateRtgsUserId(String rtgsNeftUserId, String userId) throws RemoteException;

    public TransferInfo fetchRtNeUploadTempRecords(int pageNo, int pageSize, long processNoLBound, TransferInfo transferInfo) throws RemoteException;

    /**
     * Declares DMException alongside RemoteException. recStatus and curPgNo are ints.
     */
    public TransferInfo updateTempReord(TransferInfo transferInfo, int recStatus, int curPgNo, RtgsNeftUplodTemp rejectdRec, AuditTrail audit) throws DMException, RemoteException;

    /**
     * batchNo is an int here, unlike the long batch numbers elsewhere. selAll is an int switch.
     */
    public TransferInfo updateTmpPageWiseRecords(RtgsNeftUplodTemp[] selectedTempRecs, TransferInfo transferInfo, int batchNo, int selAll) throws RemoteException;

    /**
     * siBatchAmtEnable and siBatchEnable are int switches. procsNoLBound is a long.
     */
    public TransferInfo updateRecordStatus(RtgsNeftUplodTemp upRec, long procsNoLBound, TransferInfo transferInfo, int siBatchAmtEnable, int siBatchEnable) throws RemoteException;

    /**
     * uploadRtgsNeftTxnAuthReject, further down, takes exactly these parameter types.
     */
    public void uploadRtgsNeftTxnAuth(String txnType, String txnRefNo, java.sql.Date upLoadDate, String userId, RtgsNeftUplodTemp[] rtgsNeftUplodTempArr) throws RemoteException;

    public NavigationInfo fetchRtNeRBIBatchDetails(RtNeUploadDetail rtNeUploadDetail, NavigationInfo navigationInfo) throws java.rmi.RemoteException;

    /**
     * checkDuplicateTxn and checkDuplicateUTR each take one String and return a boolean.
     */
    public boolean checkDuplicateTxn(String refNo) throws java.rmi.RemoteException;

    public IfscMaster getIfscCodeDetails(String ifscCode) throws java.rmi.RemoteException;

    public boolean checkDuplicateUTR(String utrNo) throws java.rmi.RemoteException;

    public void insertIntoRtneExcelUpload(RtneExcelUpload[] rtneExcelUploads) throws java.rmi.RemoteException;

    /**
     * Returns a DcbMaster for an IFSC code.
     */
    public DcbMaster validateDCBIfsc(String ifscCode) throws java.rmi.RemoteException;

    public void updateExcRtgsNeftBenifac(long batchNo, String branchCode) throws RemoteException;

    /**
     * Returns a String. tranDate is the only non-String parameter.
     */
    public String callExcelProc(String brCode, String trantype, java.sql.Date tranDate, String userId, String pUserId) throws RemoteException;

    public void updateInvalidExcelRecords(String uploadServiceType, String uploadServiceSrlNo, java.sql.Date botDate) throws RemoteException;

    public boolean isAllowForEditGroupBy(String branchCode) throws RemoteException;

    public void updateRtgsNeftTxn(RtgsNeftUplodTemp[] updBeneficaryDtlsAray, String branchCode, String txnRefNo, String enableLog) throws RemoteException;

    /**
     * Qualifies SPInfo fully even though the import already makes the short name available.
     */
    public dm.persist.common.SPInfo postMayatKayamVarganiInterest(TDCalculatorInfo tdCalculatorInfo) throws java.rmi.RemoteException;

    /**
     * The capitalized name is kept as is. It declares plain Exception, so every caller must catch
     * or rethrow Exception itself. The HashMap is raw and must hold serializable entries.
     */
    public String ExportDemandList(java.util.HashMap deDetailSrchCriteria) throws RemoteException, Exception;

    public boolean checkBenefDetails(long vrCode, String branchCode, java.sql.Date tranDt) throws RemoteException;

    public PMJBPolicyDetails fetchPMJBPolicyDetails(PMJBPolicyDetails policyDetails) throws RemoteException;

    /**
     * Returns an SPInfo, written fully qualified as in postMayatKayamVarganiInterest.
     */
    public dm.persist.common.SPInfo authorisePMJBTransaction(PMJBPolicyDetails authTxnDetails) throws RemoteException;

    public double fetchPMSBYTotalAmount(PMJBPolicyDetails policyDetails) throws RemoteException;

    /**
     * Takes the same PMJBPolicyDetails filter type as the paged fetch below, which reads a window
     * bounded by pStartIndex and pEndIndex.
     */
    public int policyDetailsRowCount(PMJBPolicyDetails policyDetails) throws RemoteException;

    public PMJBPolicyDetails[] fetchPMJBPolicyDetails(PMJBPolicyDetails policyDetails, int pStartIndex, int pEndIndex) throws RemoteException;

    /**
     * Takes an array of policy details, two Strings and a date, and returns a long.
     */
    public long updatePMJBBatchId(PMJBPolicyDetails[] policyDetails, String scrName, String conName, java.sql.Date tranDate) throws RemoteException;

    /**
     * The count pairs by filter type with fetchDataFileRecords, which pages with pStartIndex and
     * pEndIndex.
     */
    public int fetchDataFileRecordsCount(PMJBPolicyDetails policyDetails) throws RemoteException;

    public PMJBPolicyDetails[] fetchDataFileRecords(PMJBPolicyDetails policyDetails, int pStartIndex, int pEndIndex) throws RemoteException;

    /**
     * Returns a PMJBFileLog from a policy filter and a String.
     */
    public PMJBFileLog fetchControlFileRecord(PMJBPolicyDetails policyDetails, String string1) throws RemoteException;

    /**
     * acctMode is declared as a java.sql.Date. loanSrlNo and srlNo are both longs.
     */
    public void deleteMultiAcctTxnCharges(AccountKey accountKey, long loanSrlNo, java.sql.Date acctMode, String tranType, long srlNo) throws RemoteException;

/**
 * Same parameter types in the same order as uploadRtgsNeftTxnAuth.
 */
public void uploadRtgsNeftTxnAuthReject(String txnType, String txnRefNo, java.sql.Date upLoadDate, String userId, RtgsNeftUplodTemp[] rtgsNeftUplodTempArr) throws RemoteException;

/**
 * Pages with pStartIndex and pEndIndex like the other PMJB fetches.
 */
public PMJBPolicyDetails[] fetchPMJBPolicyBatchGenDetails(PMJBPolicyDetails policyDetails, int pStartIndex, int pEndIndex) throws RemoteException;
	public TransferInfo fetchRtNeTransferBatchDetails(TransferInfo transInfo) throws RemoteException;

	
	/**
	 * chkAccountValidations and chkAmountValidations share their first two parameters and return
	 * SPInfo. The third is a date in one and a double amount named dt in the other.
	 */
	public SPInfo chkAccountValidations(AccountKey fKey, String string3, java.sql.Date dt) throws java.rmi.RemoteException;
	/**
	 * Returns an array of the same type it receives, so the caller can read server-set values only
	 * from the result.
	 */
	public RtNeExcelUploadTemp[] insertIntoRtneExcelTempUpload(RtNeExcelUploadTemp[] rtNeExcelUploadTemps) throws java.rmi.RemoteException;
	public SPInfo chkAmountValidations(AccountKey fKey, String string3, double dt) throws java.rmi.RemoteException;
	
	
	/**
	 * Returns only a boolean for the code, whereas getIfscCodeDetails returns an IfscMaster for an
	 * ifscCode argument.
	 */
	public boolean fetchIFSCMaster(String ifscCode) throws java.rmi.RemoteException;
	
	/**
	 * The transaction date is passed separately from the TransferInfo.
	 */
	public TransferDetail[] fetchDrTransferDetails(TransferInfo transferInfo, java.sql.Date tranDt) throws RemoteException;
	
	//Neft Rejection 
	public RtgsNeftBeneficiary[] getRtgsNeftRecords(RtgsNeftBeneficiary rtgsNeftBeneficiary) throws RemoteException;
	/**
	 * Also declares java.sql.SQLException, so callers must handle a database error as a checked
	 * exception. Both dates are passed as Strings.
	 */
	public RtNeRejectionCode[] getRtgsNeftRejectionReason(String vrInForceStDt, String loginDate) throws java.rmi.RemoteException, java.sql.SQLException;
	/**
	 * Second updateExcRtgsNeftBenifac overload, taking branch, a reference String and a double
	 * amount instead of a batch number.
	 */
	public void updateExcRtgsNeftBenifac(String branchCode, String referenceCode,double amt) throws java.rmi.RemoteException; 
}
