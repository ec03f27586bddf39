package dm.bean.loans;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import dm.persist.loans.Advocate;
import dm.persist.loans.CreditSubsidyHistory;
import dm.persist.loans.GuarantorRecovery;
import dm.persist.loans.InterestSubsidyHistory;
import dm.persist.loans.MemberTypeMis;
import dm.persist.loans.PacsLoanDetail;
import dm.persist.loans.PacsLoanHeader;
import dm.persist.loans.PacsLoanKey;
import dm.persist.trans.InstSubsidyInfo;
import dm.persist.trans.TxnHistory;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import javax.sql.RowSet;

/*
 * Bean class for managing loans.
 */
public class LoanMgrEJB extends DMBean {

    private void updatePacsLoanDetail(PacsLoanDetail pacsLoanDetail)
            throws RemoteException {
        QueryByExample example = new QueryByExample();

        PacsLoanDetail pacsLoanDetail2 = (PacsLoanDetail)
                                         example.makeExamplePO(PacsLoanDetail.class);

        pacsLoanDetail2.setBank(pacsLoanDetail.getBank());
        pacsLoanDetail2.setBranch(pacsLoanDetail.getBranch());
        pacsLoanDetail2.setPacsCode(pacsLoanDetail.getPacsCode());
        pacsLoanDetail2.setLoanApplicationNo(pacsLoanDetail.
                                             getLoanApplicationNo());
        // The serial number joins the match only when it is positive. Otherwise the update applies
        // to every detail row of this member under the application.
        if (pacsLoanDetail.getLoanApplicationSerialNo() > 0) {
            pacsLoanDetail2.setLoanApplicationSerialNo(pacsLoanDetail.
                    getLoanApplicationSerialNo());
        }
        pacsLoanDetail2.setMemberNo(pacsLoanDetail.getMemberNo());

        try {
            this.getDataMgr().updatePO(pacsLoanDetail, example);
        } catch (SQLException ex) {
            Object[] objs = {"PACSLOANDETAIL"};
            throw new DMEjbException(new ExCode("error.upd.table", objs), ex);
        }
    }

    public void updateMemberLoan(PacsLoanDetail pacsLoanDetail)
            throws
            RemoteException {
        // For these rows the owner name is taken from getCaseInwardDocs2 for the member,
        // overwriting any name the caller supplied.
        if (pacsLoanDetail.ownerOthers()) {
            String ownerName = new String();
            ownerName = getCaseInwardDocs2(pacsLoanDetail.getBank(),
                                           pacsLoanDetail.getBranch(),
                                           pacsLoanDetail.getPacsCode(),
                                           pacsLoanDetail.getMemberNo());
            pacsLoanDetail.setOwnerName(ownerName);
        }
        updatePacsLoanDetail(pacsLoanDetail);
    }

    /*
     * Get loan details...
     */
    public PacsLoanHeader getLoanDetails(PacsLoanKey pacsLoanKey) throws
            RemoteException {
        // getLoanHdr throws when the application is sanctioned ("Y") or rejected ("R"), so details
        // are built only for applications in any other status.
        PacsLoanHeader pacsLoanHeader = getLoanHdr(pacsLoanKey);
        // The returned header is freshly built from the detail rows. Only the application amount
        // and PACS name are copied from the stored header.
        PacsLoanHeader pacsLoanDtls = buildLoanHeader(pacsLoanKey.getBankCode(),
                pacsLoanKey.
                getBranchCode(),
                pacsLoanKey.getPacsCode(),
                pacsLoanKey.
                getLoanApplicationNo());
        pacsLoanDtls.setLoanApplicationAmount(pacsLoanHeader.
                getLoanApplicationAmount());
        pacsLoanDtls.setPacsName(pacsLoanHeader.getPacsName());

        return pacsLoanDtls;
    }

    /*
     * Summary of a sanctioned PACS loan
     */
    public PacsLoanHeader getPacsLoanSummary(PacsLoanKey pacsLoanKey) throws
            RemoteException {
        String pacsName = getPacsName(pacsLoanKey.getPacsCode());
        PacsLoanHeader pacsLoanHeader = fetchPacsLoanHdr(pacsLoanKey);

        if (pacsLoanHeader == null) {
            Object[] objs = {"PACSLOANHEADER"};
            throw new DMEjbException(new ExCode("no.recs.in.table", objs));
        }

        // A summary is given only for a sanctioned ("Y") loan, the opposite of getLoanHdr, which
        // refuses sanctioned applications.
        if (!pacsLoanHeader.getLoanStatus().equalsIgnoreCase("Y")) {
            throw new DMEjbException(new ExCode("loan.not.sanctioned"));
        }
        pacsLoanHeader.setNoOfMemeber(countLoanDetails(pacsLoanKey));
        pacsLoanHeader.setPacsLoanKey(pacsLoanKey);
        pacsLoanHeader.setPacsName(pacsName);

        return pacsLoanHeader;
    }

    /*
     * Loan header
     */
    public PacsLoanHeader getLoanHdr(PacsLoanKey pacsLoanKey) throws
            RemoteException {
        String pacsName = getPacsName(pacsLoanKey.getPacsCode());
        PacsLoanHeader pacsLoanHeader = fetchPacsLoanHdr(pacsLoanKey);

        if (pacsLoanHeader == null) {
            Object[] objs = {"PACSLOANHEADER"};
            throw new DMEjbException(new ExCode("no.recs.in.table", objs));
        }

        // Status is compared case-insensitively, so "y" and "r" are treated the same as "Y" and
        // "R".
        if (pacsLoanHeader.getLoanStatus().equalsIgnoreCase("Y")) {
            throw new DMEjbException(new ExCode("loan.app.sanctioned"));
        } else if (pacsLoanHeader.getLoanStatus().equalsIgnoreCase("R")) {
            throw new DMEjbException(new ExCode("loan.app.rejected"));
        }

        // The member count is the number of detail rows under the application key, not a field
        // stored on the header.
        pacsLoanHeader.setNoOfMemeber(countLoanDetails(pacsLoanKey));
        pacsLoanHeader.setPacsName(pacsName);

        return pacsLoanHeader;
    }

    public PacsLoanHeader fetchPacsLoanHdr(PacsLoanKey pacsLoanKey) throws
            RemoteException {
        QueryByExample example = new QueryByExample();

        PacsLoanHeader pacsLoanHeader = (PacsLoanHeader)
                                        example.makeExamplePO(PacsLoanHeader.class);

        pacsLoanHeader.setBank(pacsLoanKey.getBankCode());
        pacsLoanHeader.setBranch(pacsLoanKey.getBranchCode());
        pacsLoanHeader.setPacsCode(pacsLoanKey.getPacsCode());
        pacsLoanHeader.setLoanApplicationNo(pacsLoanKey.getLoanApplicationNo());

        PacsLoanHeader retObj = null;

        try {
            retObj = (PacsLoanHeader) this.getDataMgr().getPO(example);

            // A missing header is reported with the PACS code and application number. Callers
            // therefore never receive null from this method.
            if (retObj == null) {
                Object[] objs = {"PACSLOANHEADER", new Integer(pacsLoanKey.
                        getPacsCode()), new Long(pacsLoanKey.
                                                 getLoanApplicationNo())};
                throw new DMEjbException(new ExCode("no.record.found.in.table.for.entered",
                        objs));
            }
        } catch (SQLException ex) {
            Object[] objs = {"PACSLOANHEADER"};
            throw new DMEjbException(new ExCode("error.fetch.table", objs), ex);
        }

        return retObj;
    }

    private PacsLoanDetail[] findPacsLoanDetails(String bank, String branch,
                                                 int pacsCode,
                                                 long loanApplicationNo) throws
            RemoteException {
        QueryByExample example = new QueryByExample();

        PacsLoanDetail pacsLoanDetail = (PacsLoanDetail)
                                        example.makeExamplePO(PacsLoanDetail.class);

        PacsLoanDetail[] retObj = null;

        pacsLoanDetail.setBank(bank);
        pacsLoanDetail.setBranch(branch);
        pacsLoanDetail.setPacsCode(pacsCode);
        pacsLoanDetail.setLoanApplicationNo(loanApplicationNo);

        try {
            retObj = (PacsLoanDetail[]) this.getDataMgr().getPOList(example);
        } catch (SQLException ex) {
            Object[] objs = {"PACSLOANDETAIL"};
            throw new DMEjbException(new ExCode("error.fetch.table", objs), ex);
        }

        return retObj;
    }

    private PacsLoanHeader buildLoanHeader(String bank, String branch,
                                           int pacsCode, long loanApplicationNo) throws
            RemoteException {
        PacsLoanHeader pacsLoanHeader = new PacsLoanHeader();
        PacsLoanDetail[] pacsLoanDetails = findPacsLoanDetails(bank, branch,
                pacsCode, loanApplicationNo);

        // Only a null result is rejected. A non-null empty array would pass through as a header
        // with no details.
        if (pacsLoanDetails == null) {
            throw new DMEjbException(new ExCode("no.loan.details.available"));
        }

        pacsLoanHeader.setBank(bank);
        pacsLoanHeader.setBranch(branch);
        pacsLoanHeader.setPacsCode(pacsCode);
        pacsLoanHeader.setLoanApplicationNo(loanApplicationNo);
        pacsLoanHeader.setPacsLoanDetails(pacsLoanDetails);

        return pacsLoanHeader;
    }

    private int countLoanDetails(PacsLoanKey pacsLoanKey) throws
            RemoteException {
        QueryByExample example = new QueryByExample();
        int retObj = 0;

        PacsLoanDetail pacsLoanDetail = (PacsLoanDetail)
                                        example.makeExamplePO(PacsLoanDetail.class);

        pacsLoanDetail.setBank(pacsLoanKey.getBankCode());
        pacsLoanDetail.setBranch(pacsLoanKey.getBranchCode());
        pacsLoanDetail.setPacsCode(pacsLoanKey.getPacsCode());
        pacsLoanDetail.setLoanApplicationNo(pacsLoanKey.getLoanApplicationNo());

        try {
            retObj = this.getDataMgr().getCountRows(example);
        } catch (SQLException ex) {
            Object[] objs = {"PACSLOANDETAIL"};
            throw new DMEjbException(new ExCode("error.fetch.table", objs), ex);
        }

        return retObj;
    }

    /**To fetch all the Pending Accounts a particular member by particular product Code.
      * @param creditSubsidyHistory
      * @return An array list of type @see InterestSubsidyHistory.
      */
    public InterestSubsidyHistory[] getSubsidyInterests(CreditSubsidyHistory
            creditSubsidyHistory) throws
            RemoteException {
        // findPendingInterests, which runs inside this call, also rejects a credit amount larger
        // than the total pending interest. allocateCredit can therefore assume the credit fits.
        InterestSubsidyHistory[] interestSubsidyHistory =
                loadPendingInterests(creditSubsidyHistory);

        // Nothing is persisted here. The same array comes back with credit amounts filled in, for
        // the caller to pass to saveCredits.
        return allocateCredit(interestSubsidyHistory,
                              creditSubsidyHistory.getCreditAmount());
    }

    /**To save the given distributed amount in CreditSubsidyHistory Table and
      * also update the Status in InterestSubsidyHistory of the credited records.
      * @param creditSubsidyHistory
      * @param interestSubsidyHistory
      * @return  A Long  batch number
      */
    public long saveCredits(CreditSubsidyHistory creditSubsidyHistory,
                            InterestSubsidyHistory[] interestSubsidyHistory) throws
            RemoteException {
        // Bank and branch are read before the request object is padded and cloned. The batch
        // number is drawn per bank and branch.
        String bank = creditSubsidyHistory.getBank();
        String branch = creditSubsidyHistory.getBranch();

        creditSubsidyHistory =
                padAccountNos(creditSubsidyHistory);

        CreditSubsidyHistory[] creditSubSidyArray =
                buildCreditHistories(creditSubsidyHistory,
                                     interestSubsidyHistory);

        // One batch number is taken for the whole save and stamped on every inserted row. Callers
        // use it with getCreditSubSidyHis and authRejectTxn.
        long batchNo = nextBatchNo(bank, branch, "B");

        for (int i = 0; i < creditSubSidyArray.length; i++) {
            creditSubSidyArray[i].setBatchNo(batchNo);
        }

        try {
            this.getDataMgr().insertPOBatch(creditSubSidyArray);

        } catch (SQLException ex) {
            Object[] objArray = {"CRSUBSIDYHISTORY"};
            throw new DMEjbException(new ExCode("error.ins.table", objArray), ex);
        }

        // This runs only after the batch insert succeeds. It marks the same subset of records,
        // those with a credit amount above zero, that got a credit history row.
        updateInterestSubsidies(interestSubsidyHistory);

        return batchNo;
    }

    /**To fetch the Distributed amount only of its TransactionStatus = E.
      * @param       batchNo
      * @return      An Array OF CreditSubsidyHistory
     */
    public CreditSubsidyHistory[] getCreditSubSidyHis(long batchNo) throws
            RemoteException {
        QueryByExample example = new QueryByExample();
        CreditSubsidyHistory[] CreditSubSidyHistory = null;
        CreditSubsidyHistory CreditSubsidy =
                (CreditSubsidyHistory) example.makeExamplePO(CreditSubsidyHistory.class);
        CreditSubsidy.setBatchNo(batchNo);
        // Only entries still in status "E" are returned, i.e. credits of the batch that are
        // awaiting authorisation.
        CreditSubsidy.setTransactionStatus("E");
        try {
            CreditSubSidyHistory = (CreditSubsidyHistory[]) this.getDataMgr().
                                   getPOList(example);
        } catch (SQLException exp) {
            Object[] objArray = {"CRSUBSIDYHISTORY"};
            throw new DMEjbException(new ExCode("error.fetch.table", objArray),
                                     exp);
        }

        // A batch with no "E" entries is reported as an invalid batch number, even if rows exist
        // for it in other statuses.
        if (CreditSubSidyHistory == null) {
            throw new DMEjbException(new ExCode("invalid.batch.no"));
        }

        return CreditSubSidyHistory;
    }

    /**To Authorize or Reject a batch of credited subsidy
      * @param       bank
      * @param       branch
      * @param       tableName
      * @param       batchNo
      * @param       authFlag
      * @return      A string  message of Type DisplayMessage
     */
    public String authRejectTxn(String bank, String branch, String tableName,
                                long batchNo, String authFlag) throws
            RemoteException {
        // The branch's current business day from AppParams is passed to the procedure, not the
        // system clock.
        Date currentDate = AppParams.getBranchParam(bank, branch).
                           getCurrentDay();
        Object[] objArray = {bank, branch, currentDate, tableName,
                            new Long(batchNo), authFlag};
        int[] outParamIndex = {4, 12}; //output param index

        SPInfo spInfo;
        try {
            spInfo = (SPInfo) this.getDataMgr().callProcedure(
                    "{call DMSP_AUTHINTSUBSIDY(?,?,?,?,?,?,?,?)}", objArray,
                    outParamIndex);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("proc.call.exception"), ex);
        }

        // The procedure's outcome reaches the caller only as this display message.
        return spInfo.getDisplayMessage();
    }

    private CreditSubsidyHistory padAccountNos(CreditSubsidyHistory
                                               creditSubsidyHistory) throws
            RemoteException {
        // Padding Account No
        AccountKey aKey = new AccountKey(creditSubsidyHistory.getBank(),
                                         creditSubsidyHistory.getBranch(),
                                         creditSubsidyHistory.getModule(),
                                         creditSubsidyHistory.getScheme(),
                                         creditSubsidyHistory.getAcctNo());
        // Both the credit account and the debit account are padded on the same object, which is
        // then returned. The caller's instance is modified.
        creditSubsidyHistory.setAcctNo(ensureTimingStorage().
                                       padAccountNo(aKey));

        aKey = new AccountKey(creditSubsidyHistory.getBank(),
                              creditSubsidyHistory.getBranch(),
                              creditSubsidyHistory.getDebitModule(),
                              creditSubsidyHistory.getDebitScheme(),
                              creditSubsidyHistory.getDebitAcctNo());

        creditSubsidyHistory.setDebitAcctNo(ensureTimingStorage().
                                            padAccountNo(aKey));
        return creditSubsidyHistory;
    }

    private CreditSubsidyHistory[] buildCreditHistories(CreditSubsidyHistory
            creditSubsidyHistory,
            InterestSubsidyHistory[] interestSubsidyHistory) {
        // The array is sized by the same "> 0.0" test that the loop below uses to skip records. If
        // the two tests ever differ, the array gets null slots or the index overruns.
        int recordCount = countPositiveCredits(interestSubsidyHistory);
        Date currentDate = AppParams.getBranchParam(creditSubsidyHistory.
                getBank(), creditSubsidyHistory.getBranch()).getCurrentDay();

        CreditSubsidyHistory[] creditSubSidyArray = new
                                                    CreditSubsidyHistory[
                                                    recordCount];
        int creditSubSidyArrayIndex = 0;

        for (int interestSubsidyArrayIndex = 0;
                         interestSubsidyArrayIndex < interestSubsidyHistory.length;
                         interestSubsidyArrayIndex++) {
            // Records without a credit amount get no credit history entry
            if (interestSubsidyHistory[interestSubsidyArrayIndex].getCreditAmt() <=
                0.0) {
                continue;
            }

            // Each entry is a clone of the request record, so account, module and scheme fields
            // are shared. Only the per-interest fields set below differ between entries.
            creditSubSidyArray[creditSubSidyArrayIndex] =
                    (CreditSubsidyHistory) creditSubsidyHistory.clone();
            creditSubSidyArray[creditSubSidyArrayIndex].setInterestDate(
                    interestSubsidyHistory[interestSubsidyArrayIndex].
                    getInterestDate());
            creditSubSidyArray[creditSubSidyArrayIndex].setSequenceSrNo(
                    interestSubsidyHistory[interestSubsidyArrayIndex].
                    getSequenceSrNo());
            creditSubSidyArray[creditSubSidyArrayIndex].setAcctIsn(
                    interestSubsidyHistory[interestSubsidyArrayIndex].getAcctIsn());
            creditSubSidyArray[creditSubSidyArrayIndex].setCreditAmount(
                    interestSubsidyHistory[interestSubsidyArrayIndex].getCreditAmt());
            creditSubSidyArray[creditSubSidyArrayIndex].setTransactionDate(
                    currentDate);
            // Status "E" is the value getCreditSubSidyHis filters on, so these rows are the ones a
            // later authorisation of the batch will find.
            creditSubSidyArray[creditSubSidyArrayIndex].setTransactionStatus("E");

            creditSubSidyArrayIndex++;
        }

        return creditSubSidyArray;
    }

    private void updateInterestSubsidies(InterestSubsidyHistory[]
                                         interestSubsidyHistory) throws
            RemoteException {
        InterestSubsidyHistory interestSubSidyHistory = new
                InterestSubsidyHistory();
        // A single template carrying only status "E" is reused for every record's update. The
        // per-record match is built separately in updateInterestSubsidy.
        interestSubSidyHistory.initPrimitivesAsNull();

        // findPendingInterests selects status "P", so records set to "E" here no longer appear as
        // pending.
        interestSubSidyHistory.setStatus("E");

        for (int i = 0; i < interestSubsidyHistory.length; i++) {
            if (interestSubsidyHistory[i].getCreditAmt() > 0.0) {
                updateInterestSubsidy(interestSubsidyHistory[i],
                                      interestSubSidyHistory);
            }
        }
    }

    private void updateInterestSubsidy(InterestSubsidyHistory
                                       interestSubsidyHistory,
                                       InterestSubsidyHistory
                                       interestSubSidyHistoryObj) throws
            RemoteException {
        QueryByExample example = new QueryByExample();
        // Each record is matched by bank, branch, interest date and sequence serial number.
        InterestSubsidyHistory interestSubSidyHistory =
                (InterestSubsidyHistory)
                example.makeExamplePO(InterestSubsidyHistory.class);

        interestSubSidyHistory.setBank(interestSubsidyHistory.getBank());
        interestSubSidyHistory.setBranch(interestSubsidyHistory.getBranch());
        interestSubSidyHistory.setInterestDate(interestSubsidyHistory.
                                               getInterestDate());
        interestSubSidyHistory.setSequenceSrNo(interestSubsidyHistory.
                                               getSequenceSrNo());

        try {
            this.getDataMgr().updatePO(interestSubSidyHistoryObj, example);
        } catch (SQLException ex) {
            Object[] objArray = {"INTSUBSIDYHISTORY"};
            throw new DMEjbException(new ExCode("error.upd.table", objArray), ex);
        }

    }

    private int countPositiveCredits(
            InterestSubsidyHistory[] interestHistories) {
        int positiveCount = 0;
        for (int i = 0; i < interestHistories.length; i++) {
            if (interestHistories[i].getCreditAmt() > 0.0) {
                positiveCount++;
            }
        }
        return positiveCount;
    }

    private long nextBatchNo(String bank, String branch, String batchType) throws
            RemoteException {
        long batchNo = 0;
        try {
            // Batch numbers come from a per-bank, per-branch sequence keyed by the batch type;
            // saveCredits uses type "B".
            batchNo = this.getDataRemote().getNextNo(batchType, bank, branch);
        } catch (SQLException ex1) {
            throw new DMEjbException(new ExCode("proc.call.exception"), ex1);
        }

        return batchNo;
    }

    /**To Get the Instant subsidy Information.
      * @param       creditSubsidyHistory of type @see CreditSubsidyHistory
      * @return      A object Instant Subsidy Info. with the debit GL information.
     */
    private InstSubsidyInfo buildInstSubsidyInfo(CreditSubsidyHistory
            creditSubsidyHistory) throws
            RemoteException {
        InstSubsidyInfo instSubsidyInfo = new InstSubsidyInfo();
        String glSchemeName = new String();

        Module module =
                AppParams.getModule(creditSubsidyHistory.getBank(),
                                    creditSubsidyHistory.getDebitModule());

        // FOR DEBIT SCHEME
        glSchemeName =
                AppParams.getImplementedScheme(creditSubsidyHistory.getBank(),
                creditSubsidyHistory.getBranch(),
                creditSubsidyHistory.getDebitModule(),
                creditSubsidyHistory.getDebitScheme()).getName();

        // The scheme name lookup above runs before this check, so a failure in that lookup is
        // reported ahead of the product type error.
        if (!module.getProductType().equalsIgnoreCase("OT")) {
            throw new DMEjbException(new ExCode("only.ot.type.allowed"));
        }

        AccountKey aKey = new AccountKey(creditSubsidyHistory.getBank(),
                                         creditSubsidyHistory.getBranch(),
                                         creditSubsidyHistory.getDebitModule(),
                                         creditSubsidyHistory.getDebitScheme(),
                                         creditSubsidyHistory.getDebitAcctNo());
        // The padded number is written back before the key below is rebuilt, so the GL lookup uses
        // the padded debit account.
        creditSubsidyHistory.setDebitAcctNo(ensureTimingStorage().
                                            padAccountNo(aKey));
        aKey = new AccountKey(creditSubsidyHistory.getBank(),
                              creditSubsidyHistory.getBranch(),
                              creditSubsidyHistory.getDebitModule(),
                              creditSubsidyHistory.getDebitScheme(),
                              creditSubsidyHistory.getDebitAcctNo());
        GeneralLedger generalLedger = ensureTimingStorage().getGLAcctDetails(aKey);
        if (!generalLedger.isTransactionAllowed()) {
            throw new DMEjbException(new ExCode("no.direct.txn.on.gl"));
        }

        instSubsidyInfo.setGlModuleName(module.getDesc());
        instSubsidyInfo.setGlSchemeName(glSchemeName);
        instSubsidyInfo.setGlAcctHolderName(generalLedger.getDesc());

        return instSubsidyInfo;
    }

    /**To fetch the pending amount of All Pending Accounts of a particular
    *member by particular product Code.
      * @param       creditSubsidyHistory
      * @return      A object Instant Subsidy Info. with all Information
     */
    public InstSubsidyInfo getPendingInsts(CreditSubsidyHistory
                                           creditSubsidyHistory) throws
            RemoteException {
        // This call pads the debit account number on the caller's object in place. It also throws
        // unless the debit module's product type is "OT" and the GL allows transactions.
        InstSubsidyInfo instSubsidyInfo = buildInstSubsidyInfo(
                creditSubsidyHistory);
        double krishiPendingAmt = 0.0;
        double visceraPendingAmt = 0.0;

        InterestSubsidyHistory[] interestSubsidyHisArray = null;

        AccountKey aKey = new AccountKey(creditSubsidyHistory.getBank(),
                                         creditSubsidyHistory.getBranch(),
                                         creditSubsidyHistory.getModule(),
                                         creditSubsidyHistory.getScheme(),
                                         creditSubsidyHistory.getAcctNo());

        CustomerAccount customerAccount = ensureTimingStorage().
                                          getCustomerAccount(aKey, true);
        interestSubsidyHisArray = findPendingInterests(creditSubsidyHistory,
                customerAccount.getAcctIsn());

        // Pending interest is totalled separately for product codes "911" and "912". Records with
        // any other code are logged and left out of both totals.
        for (int i = 0; i < interestSubsidyHisArray.length; i++) {
            if (interestSubsidyHisArray[i].getProductCode().equalsIgnoreCase("911")) {
                krishiPendingAmt += interestSubsidyHisArray[i].getPendingInterest();
            } else if (interestSubsidyHisArray[i].getProductCode().
                       equalsIgnoreCase("912")) {
                visceraPendingAmt += interestSubsidyHisArray[i].
                                     getPendingInterest();
            } else {
                logDebug("product code is not matched");
            }
        }

        String moduleName = AppParams.getModule(creditSubsidyHistory.getBank(),
                creditSubsidyHistory.getModule()).getDesc();

        String schemeName = AppParams.getImplementedScheme(creditSubsidyHistory.getBank(),
                creditSubsidyHistory.getBranch(),
                creditSubsidyHistory.getModule(), creditSubsidyHistory.
                getScheme()).getName();

        instSubsidyInfo.setTotPendingAmtforPrd911(krishiPendingAmt);
        instSubsidyInfo.setTotPendingAmtforPrd912(visceraPendingAmt);
        instSubsidyInfo.setModuleName(moduleName);
        instSubsidyInfo.setSchemeName(schemeName);
        instSubsidyInfo.setAcctHolderName(customerAccount.getNameLong());

        return instSubsidyInfo;
    }

    private InterestSubsidyHistory[] findPendingInterests(CreditSubsidyHistory
            creditSubsidyHistory, long accountIsn) throws
            RemoteException {
        //Find the list of interest subsidy history records, which have not been credited.
        InterestSubsidyHistory[] interestSubsidyHisArray = null;
        QueryByExample example = new QueryByExample();
        InterestSubsidyHistory interestSubSidyHistory = (InterestSubsidyHistory)
                example.makeExamplePO(InterestSubsidyHistory.class);

        interestSubSidyHistory.setBank(creditSubsidyHistory.getBank());
        // A null or empty product code adds no product filter, so pending records of every product
        // for the account are returned.
        if (creditSubsidyHistory.getProductCode() != null &&
            !creditSubsidyHistory.getProductCode().equalsIgnoreCase("")) {
            interestSubSidyHistory.setProductCode(creditSubsidyHistory.
                    getProductCode());
        }
        interestSubSidyHistory.setAcctIsn(accountIsn);
        // Only records still pending ("P") are selected. Credited ones carry "E" after
        // saveCredits.
        interestSubSidyHistory.setStatus("P");

        try {
            interestSubsidyHisArray = (InterestSubsidyHistory[]) this.
                                      getDataMgr().getPOList(example);
        } catch (SQLException exp) {
            Object[] objArray = {"INTSUBSIDYHISTORY"};
            throw new DMEjbException(new ExCode("error.fetch.table", objArray),
                                     exp);
        }

        if (interestSubsidyHisArray == null) {
            throw new DMEjbException(new ExCode("no.pending.interest.acct"));
        }

        // Every caller of this method, including getPendingInsts, fails when the request's credit
        // amount exceeds the account's total pending interest.
        checkPendingAmount(interestSubsidyHisArray,
                           creditSubsidyHistory.getCreditAmount());
        return interestSubsidyHisArray;
    }

    private InterestSubsidyHistory[] loadPendingInterests(
            CreditSubsidyHistory creditSubsidyHistory) throws
            RemoteException {
        //Find the list of interest subsidy history records, which have not been credited.
        InterestSubsidyHistory[] interestSubsidyHisArray = null;

        AccountKey aKey = new AccountKey(creditSubsidyHistory.getBank(),
                                         creditSubsidyHistory.getBranch(),
                                         creditSubsidyHistory.getModule(),
                                         creditSubsidyHistory.getScheme(),
                                         creditSubsidyHistory.getAcctNo());

        CustomerAccount customerAccount = ensureTimingStorage().
                                          getCustomerAccount(aKey, true);
        interestSubsidyHisArray = findPendingInterests(creditSubsidyHistory,
                customerAccount.getAcctIsn());
        return interestSubsidyHisArray;
    }

    private void checkPendingAmount(InterestSubsidyHistory[]
                                    interestSubsidyHisArray,
                                    double creditAmount) {
        double totalPendingAmount = 0.0;

        for (int i = 0; i < interestSubsidyHisArray.length; i++) {
            totalPendingAmount += interestSubsidyHisArray[i].getPendingInterest();
        }

        // Worked example: pending 40 and 60 give a total of 100. A credit of 100 passes, a credit
        // of 100.01 fails, and a total of zero or below fails regardless of the credit.
        if (totalPendingAmount <= 0.0) {
            throw new DMEjbException(new ExCode("no.pending.interest.acct"));
        }

        if (creditAmount > totalPendingAmount) {
            throw new DMEjbException(new ExCode("txn.amt.less.than.pending.amt"));
        }
    }

    /* Distributes the credit amount over the records in their order: each record
     * is credited its full pending interest while the remaining amount exceeds it,
     * and the record where it stops gets the rest.
     */
    private InterestSubsidyHistory[] allocateCredit(InterestSubsidyHistory[]
                                            interestSubsidyHistory,
                                            double creditAmt) {
        //Compute creditAmount.
        int tempCnt;
        // Worked example: pending interests 100, 50 and 80 with a credit of 170. The first record
        // gets 100 (70 left), the second gets 50 (20 left), and the third gets the remaining 20.
        // Records after the stopping point are not touched here, so they keep whatever credit
        // amount they already carry.
        double totalCreditAmt = creditAmt;

        for (tempCnt = 0; tempCnt < interestSubsidyHistory.length; tempCnt++) {
            double pendingAmt = interestSubsidyHistory[tempCnt].
                                getPendingInterest();
            // The comparison is strict, so a remainder exactly equal to a record's pending
            // interest stops the loop. That record then receives the whole remainder below. For
            // example, credit 150 over pending 100 and 50 gives 100, then 50.
            if (!(totalCreditAmt > pendingAmt)) {
                break;
            }

            interestSubsidyHistory[tempCnt].setCreditAmt(pendingAmt);
            totalCreditAmt = totalCreditAmt - pendingAmt;
        }

        // The loop only runs to the end when the credit exceeds the sum of all pending interest,
        // and then the excess is dropped. On the getSubsidyInterests path, checkPendingAmount has
        // already rejected that case. A credit of zero or less assigns nothing.
        if (tempCnt != interestSubsidyHistory.length) {
            if (totalCreditAmt > 0.0) {
                interestSubsidyHistory[tempCnt].setCreditAmt(totalCreditAmt);

            }
        }

        return interestSubsidyHistory;
    }

    /* To validate the advocate no.
     */
    public void validateAdvocate(String bank, String branch, String advNo) throws
            RemoteException {
        QueryByExample example = new QueryByExample();

        Advocate adv = (Advocate) example.makeExamplePO(Advocate.class);

        adv.setBank(bank);
        adv.setBranch(branch);
        adv.setAdvocateNo(advNo);

        Advocate advocate = null;

        try {
            advocate = (Advocate) this.getDataMgr().getPO(example);
        } catch (SQLException ex2) {
            Object[] object = {"AdvocatePanel"};
            throw new DMEjbException(new ExCode("error.fetch.table", object));
        }

        if (advocate == null) {
            Object[] object = {advNo};
            throw new DMEjbException(new ExCode("advocate.no.not.found", object));
        }
    }

    /**To check the presence of order of entry in memTypeMis table according to
     given bank, branch, member type and order of entry.
       * @param       bank
       * @param       branch
       * @param       memType
       * @param       orderOfEntry
       */
    public void isOrderOfEntryPresent(String bank, String branch, String memType,
                                      int orderOfEntry) throws RemoteException {

        QueryByExample example = new QueryByExample();
        MemberTypeMis memberTypeMis =
                (MemberTypeMis) example.makeExamplePO(MemberTypeMis.class);

        memberTypeMis.setBank(bank);
        memberTypeMis.setBranch(branch);
        memberTypeMis.setMemberType(memType);
        memberTypeMis.setOrderOfEntry(orderOfEntry);

        int rowCount = 0;
        try {
            rowCount = this.getDataMgr().getCountRows(example);
        } catch (SQLException ex) {
            Object[] objects = {"MEMTYPEMISREQ"};
            throw new DMEjbException(new ExCode("error.fetch.table", objects), ex);
        }

        // This method returns normally when no row exists. It throws when the order of entry is
        // already taken for the member type.
        if (rowCount > 0) {
            throw new DMEjbException(new ExCode(
                    "order.of.entry.already.present.for.member.type"));
        }
    }

    public ArrayList fetchGuarantorRecoveryDetails(TxnHistory txnHistory)
            throws RemoteException {
        RowSet rowSet = null;
        ArrayList guarantorRecoveryList = new ArrayList();
        Object loadObjs[] = null;
        try {
            loadObjs =
                    new Object[] {txnHistory.getBank(), txnHistory.getBranch(),
                    txnHistory.getEnteredDate(),
                    new Long(txnHistory.getTransactionNo())};
            // GUARANTORS is joined only to supply each recovery row's guarantor name. A recovery
            // row without a matching guarantor is not returned.
            rowSet =
                    this.getDataMgr().getRowSet("SELECT GR.*, G.GUARANTORNAME FROM GUARANTORRECO GR, GUARANTORS G WHERE GR.BANK = ? AND GR.BRANCH = ? AND GR.ENTEREDDATE = ? AND GR.TXNNO = ? AND GR.BANK = G.BANK AND GR.BRANCH = G.BRANCH AND GR.ACCOUNTISN = G.ACCOUNTISN AND GR.GUARANTORISN = G.GUARANTORISN",
                                                loadObjs);

            if (rowSet != null) {
                // Moving to the last row and reading its number gives the row count, which sizes
                // the array. This needs a scrollable row set.
                rowSet.last();
                int length = rowSet.getRow();
                GuarantorRecovery[] guarantorArray = new
                                                     GuarantorRecovery[length];
                int i = 0;
                // Rewinding puts the cursor before the first row so the loop below reads every
                // row. An empty set gives a zero-length array and an empty list.
                rowSet.beforeFirst();
                while (rowSet.next()) {
                    guarantorArray[i] = new GuarantorRecovery();
                    guarantorArray[i].setBank(rowSet.getString("BANK"));
                    guarantorArray[i].setBranch(rowSet.getString("BRANCH"));
                    guarantorArray[i].setEnteredDate(rowSet.getDate("ENTEREDDATE"));
                    guarantorArray[i].setTransactionNo(rowSet.getLong("TXNNO"));
                    guarantorArray[i].setGuarantorIsn(rowSet.getLong("GUARANTORISN"));
                    guarantorArray[i].setAcctIsn(rowSet.getLong("ACCOUNTISN"));
                    guarantorArray[i].setAmountRecovered(rowSet.getDouble("AMOUNTRECOVERED"));
                    guarantorArray[i].setGuarantorName(rowSet.getString("GUARANTORNAME"));
                    // Loaded rows are flagged as existing in the database, so
                    // saveGuarantorRecoveryDetails will treat them as rows to update or delete.
                    guarantorArray[i].setExistInDB(true);
                    guarantorRecoveryList.add(guarantorArray[i]);
                    i++;
                }
            }

        } catch (SQLException ex) {
            Object objs[] = {"GuarantorRecovery"};
            throw new DMEjbException(new ExCode("error.fetch.table", objs), ex);
        }
        return guarantorRecoveryList;
    }

    public void saveGuarantorRecoveryDetails(
            GuarantorRecovery[] guarantorRecoveryArray) throws RemoteException {
        // Action flags: 1 = add, 2 = edit, 3 = delete
        for (int i = 0; i < guarantorRecoveryArray.length; i++) {
            // Existing rows can only be updated or deleted, and new rows can only be inserted. Any
            // other combination of existence and flag is skipped without error.
            if (guarantorRecoveryArray[i].isExistInDB()) {
                if (guarantorRecoveryArray[i].getActionFlag() == 2) {
                    updateGuarantorRecovery(guarantorRecoveryArray[i]);
                } else if (guarantorRecoveryArray[i].getActionFlag() == 3) {
                    deleteGuarantorRecovery(guarantorRecoveryArray[i]);
                }
            } else if (guarantorRecoveryArray[i].getActionFlag() == 1) {
                insertGuarantorRecovery(guarantorRecoveryArray[i]);
            }
        }
    }

}
