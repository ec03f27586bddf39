package dm.bean.loans;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AcctDocument;
import dm.persist.accounts.AcctDocumentInfo;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DocType;
import dm.persist.accounts.TermLoansData;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.AuditTrail;
import dm.persist.common.SPInfo;
import dm.persist.cust.DocForScheme;
import dm.persist.loans.GenerateNoticeInfo;
import dm.persist.loans.Notice;
import dm.persist.loans.NoticeDetail;
import dm.persist.loans.RepaymentSchedule;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;

/**
 * Loan-side services: the documents recorded for an account against its scheme's required list,
 * subsidy details, repayment schedules and notice generation. Database failures are rethrown as
 * DMEjbException carrying an ExCode key and, for table errors, the table name.
 */
public class LoanMgrEJB extends DMBean {

    // Lazily resolved persistence classes, used to build query-by-example objects.
    public static Class firstCachedClass;
    public static Class secondCachedClass;
    public static Class borrowerClass;
    public static Class caseMasterClass;
    public static Class fifthCachedClass;
    public static Class pacsLoanHeaderClass;
    public static Class termLoansDataClass;
    public static Class docForSchemeClass;
    public static Class acctDocumentClass;
    public static Class docTypeClass;
    public static Class noticeClass;
    public static Class noticeDetailClass;

    /**
     * Returns one document slot for each document the account's scheme requires, in scheme order,
     * together with the account and its warning info.
     */
    public AcctDocumentInfo getAccountDocumentInfo(AccountKey accountKey) throws RemoteException {
        AcctDocument blankAccDocument = new AcctDocument();
        AcctDocument[] accountDocDetail;

        AcctDocumentInfo acctDocInfo = new AcctDocumentInfo ();
        CustomerAccount customerAccount = getAccountMgr2().getCustomerAccount(accountKey, true);
        acctDocInfo.setCustAcct(customerAccount);
        AccountKey customerAcctKey = customerAccount.getAcctKey();
        acctDocInfo.setWarnInfo (getWarningInfo (customerAccount));

        // Ordered by document group code. queryDocSchemes throws when the scheme lists no
        // documents, so the array here is never null or empty.
        DocForScheme[] docForScheme = queryDocSchemes (customerAcctKey);
        acctDocInfo.setDocSchemeDetail (docForScheme);

        // Same length and order as the scheme array; modifyDocumentDates relies on this pairing by
        // index.
        accountDocDetail = new AcctDocument[docForScheme.length];
        for (int i=0; i<docForScheme.length; i++) {
            AcctDocument accDocument = findDocument(customerAcctKey, docForScheme[i].getDocumentCode(), docForScheme[i].getDocumentGroupCode());
            // Each slot gets its own blank copy, so the description setters below never share one
            // object between slots. A slot keeps the blank copy only when nothing is stored for
            // that document code and group.
            accountDocDetail[i] = (AcctDocument) blankAccDocument.clone();
            if (accDocument != null) {
                accountDocDetail[i] = accDocument;
            }

            // Both lookups run for every slot, whether a document is stored or not. A document
            // code with no doc-type row stops the whole call with "no.record.found".
            String description = getDocumentDescription(customerAcctKey.getBank(), docForScheme[i].getDocumentCode());
            String documentGrpCodeDesc = fetchDocumentGroupName(customerAcctKey.getBank(), docForScheme[i].getDocumentGroupCode());
            accountDocDetail[i].setDocumentGrpCodeDesc(documentGrpCodeDesc);
            accountDocDetail[i].setDescription(description);

        }
        
        if (docForScheme == null && accountDocDetail == null)
            throw new DMEjbException(new ExCode("no.documents.for.this.account"));
        acctDocInfo.setAccDocumentDetail (accountDocDetail);
        acctDocInfo.setDocSchemeDetail (docForScheme);
        return acctDocInfo;
    }

    /**
     * Saves the edited dates and details for one slot. It then returns the same info object with a
     * newly built document array, and writes audit rows for the dates that changed.
     */
    public AcctDocumentInfo modifyDocumentDates(AcctDocumentInfo acctDocInfo, int selectedDocCode) throws RemoteException {
        Date oldIssuedDate = null;
        Date oldReceivedDate = null;
        Date oldExpiryDate = null;

        AcctDocument oldDocument;
        AcctDocument blankAccDocument = new AcctDocument();
        AccountKey acctKey = acctDocInfo.getCustAcct().getAcctKey();

        // selectedDocCode is an array index, not a document code. It picks the same slot in both
        // the document array and the scheme array, so both must still be in the order
        // getAccountDocumentInfo built them: scheme order, sorted by document group code.
        oldDocument = acctDocInfo.getAccDocumentDetail()[selectedDocCode];
        if (oldDocument != null) {
            oldIssuedDate = oldDocument.getIssuedDate();
            oldReceivedDate = oldDocument.getReceivedDate();
            oldExpiryDate = oldDocument.getExpiryDate();
        }
        Date issuedate = acctDocInfo.getIssueDate();
        Date receiveddate = acctDocInfo.getReceivedDate();
        Date expirydate = acctDocInfo.getExpiryDate();
        String documentNumber = acctDocInfo.getDocumentnumber();
        String placeOfIssue = acctDocInfo.getPlaceofissue();
        String particulars = acctDocInfo.getParticulars();

        DocForScheme[] documentSvc = acctDocInfo.getDocSchemeDetail();
        DocForScheme currentDocument = documentSvc[selectedDocCode];

        AcctDocument editedAcctDocument = new AcctDocument ();
        editedAcctDocument.setExpiryDate(expirydate);
        editedAcctDocument.setIssuedDate(issuedate);
        editedAcctDocument.setReceivedDate(receiveddate);

        // Codes already stored on the old document take precedence over the scheme's codes.
        if (oldDocument.getDocumentCode() != null && !oldDocument.getDocumentCode().equalsIgnoreCase(""))
            editedAcctDocument.setDocumentCode(oldDocument.getDocumentCode());
        else
            editedAcctDocument.setDocumentCode(currentDocument.getDocumentCode());
        if(oldDocument.getDocumentGroupCode() != null && !oldDocument.getDocumentGroupCode().equalsIgnoreCase(""))
            editedAcctDocument.setDocumentGroupCode(oldDocument.getDocumentGroupCode());
        else
            editedAcctDocument.setDocumentGroupCode(currentDocument.getDocumentGroupCode());

        editedAcctDocument.setDocNo(documentNumber);
        editedAcctDocument.setPlaceOfIssue(placeOfIssue);
        editedAcctDocument.setParticulars(particulars);

        if (oldDocument.getDocumentCode() != null && !oldDocument.getDocumentCode().equalsIgnoreCase(""))
            saveDocument(acctKey, oldDocument, editedAcctDocument);
        else
            saveDocument(acctKey, oldDocument, editedAcctDocument);

        AcctDocument[] acctDocument1 = acctDocInfo.getAccDocumentDetail();
        DocForScheme[] docForSchemes = acctDocInfo.getDocSchemeDetail();
        AcctDocument[] accountDocDetail = new AcctDocument[acctDocInfo.getDocSchemeDetail().length];

        // The result is rebuilt from the scheme list, one slot per scheme entry, and takes the
        // description texts from the caller's array by the same index. The caller's document array
        // must therefore be at least as long as the scheme array.
        for (int i=0; i<acctDocInfo.getDocSchemeDetail().length; i++) {
            accountDocDetail[i] = (AcctDocument) blankAccDocument.clone();
            accountDocDetail[i].setBank(docForSchemes[i].getBank());
            accountDocDetail[i].setModule(docForSchemes[i].getModule());
            accountDocDetail[i].setScheme(docForSchemes[i].getScheme());
            accountDocDetail[i].setDocumentCode(docForSchemes[i].getDocumentCode());
            accountDocDetail[i].setDescription(acctDocument1[i].getDescription());
            accountDocDetail[i].setDocumentGroupCode(docForSchemes[i].getDocumentGroupCode());
            accountDocDetail[i].setDocumentGrpCodeDesc(acctDocument1[i].getDocumentGrpCodeDesc());
        }
        
        // Stored rows are read again after the save, so the returned slots show what the table now
        // holds. Matching is by document code alone, ignoring case. If several stored rows share a
        // code, the last one read wins.
        AcctDocument[] tempAcctDocument = fetchDocuments(acctKey.getBank(), acctKey.getBranch(), acctKey.getAcctISN());
        if (tempAcctDocument != null) {
            for (int j=0; j<accountDocDetail.length; j++){
                for (int k=0; k<tempAcctDocument.length; k++) {
                    if (accountDocDetail[j].getDocumentCode().equalsIgnoreCase(tempAcctDocument[k].getDocumentCode())) {
                        // The fetched object itself goes into the slot, so the description set
                        // next is written onto that object.
                        accountDocDetail[j] = tempAcctDocument[k];
                        accountDocDetail[j].setDescription(acctDocument1[j].getDescription());
                    }
                    // Putting a fetched row into a slot drops the group description, so it is
                    // copied back from the caller's array whenever the group codes agree.
                    if (accountDocDetail[j].getDocumentGroupCode().equalsIgnoreCase(tempAcctDocument[k].getDocumentGroupCode()))
                        accountDocDetail[j].setDocumentGrpCodeDesc(acctDocument1[j].getDocumentGrpCodeDesc());
                }
            }
        }
        
        // A date is audited when it had no earlier value or its value changed; an unchanged date
        // writes nothing. These calls run after saveDocument, so audit rows are written only once
        // the save has not thrown.
        if (oldIssuedDate == null || (oldIssuedDate != null && oldIssuedDate.compareTo(issuedate) != 0))
            logDateChange (acctDocInfo, oldIssuedDate, issuedate, "IssuedDate");
        if (oldReceivedDate == null || (oldReceivedDate != null && oldReceivedDate.compareTo(receiveddate) != 0))
            logDateChange(acctDocInfo, oldReceivedDate, receiveddate, "ReceivedDate");
        if (oldExpiryDate == null || (oldExpiryDate != null && oldExpiryDate.compareTo(expirydate) != 0))
            logDateChange(acctDocInfo, oldExpiryDate, expirydate, "ExpiryDate");
        acctDocInfo.setAccDocumentDetail(accountDocDetail);
        return acctDocInfo;
    }

    /**
     * Scheme documents are keyed by bank, module and scheme only, so every branch of a bank gets
     * the same list.
     */
    private DocForScheme[] queryDocSchemes(AccountKey acctKey)  throws RemoteException {
        DocForScheme[] docForScheme;
        QueryByExample queryByExample = new QueryByExample();
        DocForScheme exampleDocForScheme = (DocForScheme) queryByExample.makeExamplePO(docForSchemeClass == null ? (docForSchemeClass = loadClassByName("dm.persist.cust.DocForScheme")) : docForSchemeClass);
        exampleDocForScheme.setBank(acctKey.getBank());
        exampleDocForScheme.setModule(acctKey.getModule());
        exampleDocForScheme.setScheme(acctKey.getScheme());

        String[] orderList = new String[1];
        orderList[0] = exampleDocForScheme.getDbColumnFor("DocumentGroupCode");
        queryByExample.setOrderByFields (orderList);
        try {
            docForScheme = (DocForScheme[]) getDataMgr().getPOList (queryByExample);
        } catch (SQLException e) {
            Object[] arr = new Object[1];
            arr[0] = "DOCSFORSCHEME";
            throw new DMEjbException (new ExCode("error.fetch.table", arr), e);
        }
        if (docForScheme == null || docForScheme.length == 0) {
            throw new DMEjbException(new ExCode("no.documents.for.this.scheme"));
        }
        return docForScheme;
    }

    private void saveDocument (AccountKey acctKey, AcctDocument oldDocument, AcctDocument document) throws RemoteException {
        QueryByExample queryByExample = new QueryByExample();
        AcctDocument examplePO = (AcctDocument) queryByExample.makeExamplePO(acctDocumentClass == null ? (acctDocumentClass = loadClassByName("dm.persist.accounts.AcctDocument")) : acctDocumentClass);
        examplePO.setBank (acctKey.getBank());
        examplePO.setBranch (acctKey.getBranch());
        examplePO.setAcctIsn (acctKey.getAcctISN());
        examplePO.setDocumentCode(document.getDocumentCode());
        examplePO.setDocumentGroupCode (document.getDocumentGroupCode());
        int rows = 0;
        try {
            rows = getDataMgr().getCountRows(queryByExample);
        } catch (SQLException e) {
            Object[] object = new Object[1];
            object[0] = "ACDOCUMENTS";
            throw new DMEjbException(new ExCode("error.fetch.table", object), e);
        }
        // A row with the same bank, branch, account ISN, document code and group code decides
        // between update and insert. With no such row, a new one is inserted.
        if (rows == 0)
            insertDocument(acctKey, document);
        else
            updateDocument(oldDocument, document);
    }

    /**
     * The new row carries the full account key, including module, scheme and account number, none
     * of which the update path changes.
     */
    private void insertDocument(AccountKey acctKey, AcctDocument document) throws RemoteException {
        AcctDocument acctDocument  = new AcctDocument();
        acctDocument.setBank(acctKey.getBank());
        acctDocument.setBranch (acctKey.getBranch());
        acctDocument.setModule (acctKey.getModule());
        acctDocument.setScheme(acctKey.getScheme());
        acctDocument.setAcctNo(acctKey.getAcctNo());
        acctDocument.setAcctIsn (acctKey.getAcctISN());

        acctDocument.setDocumentCode(document.getDocumentCode());
        acctDocument.setExpiryDate(document.getExpiryDate());
        acctDocument.setReceivedDate(document.getReceivedDate());
        acctDocument.setIssuedDate(document.getIssuedDate());
        acctDocument.setDocNo(document.getDocNo());
        acctDocument.setPlaceOfIssue(document.getPlaceOfIssue());
        acctDocument.setParticulars(document.getParticulars());
        acctDocument.setDocumentGroupCode(document.getDocumentGroupCode());
        try {
            getDataMgr().insertPO(acctDocument);
        } catch (SQLException e) {
            Object[] obj = new Object[1];
            obj[0] = "ACDOCUMENTS";
            throw new DMEjbException(new ExCode("error.ins.table", obj), e);
        }
    }

    /**
     * Returns null when the account has nothing stored for this document code and group. Otherwise
     * the stored row gets its description from the doc-type table.
     */
    private AcctDocument findDocument(AccountKey acctKey, String DocumentCode, String documentGroupCode)  throws RemoteException {
        AcctDocument acctDocument = null;
        acctDocument = queryDocument (acctKey.getBank(), acctKey.getBranch(), acctKey.getAcctISN(), DocumentCode, documentGroupCode);
        if(acctDocument != null)
            acctDocument.setDescription(getDocumentDescription (acctKey.getBank(), acctDocument.getDocumentCode()));
        return acctDocument;
    }

    private AcctDocument queryDocument (String bank, String branch, long acctISN, String documentCode, String documentGroupCode) throws RemoteException {
        AcctDocument acctDocument = null;
        QueryByExample queryByExample = new QueryByExample();
        AcctDocument examplePO = (AcctDocument) queryByExample.makeExamplePO(acctDocumentClass == null ? (acctDocumentClass = loadClassByName("dm.persist.accounts.AcctDocument")) : acctDocumentClass);
        examplePO.setBank (bank);
        examplePO.setBranch (branch);
        examplePO.setAcctIsn (acctISN);
        examplePO.setDocumentCode(documentCode);
        examplePO.setDocumentGroupCode(documentGroupCode);
        String[] orderList = new String[1];
        orderList[0] = examplePO.getDbColumnFor("DocumentGroupCode");
        queryByExample.setOrderByFields(orderList);
        try {
            acctDocument = (AcctDocument) getDataMgr().getPO(queryByExample);
        } catch (SQLException e) {
            Object [] arr = new Object [1];
            arr[0] = "ACDOCUMENTS";
            throw new DMEjbException(new ExCode("error.fetch.table", arr), e);
        }
        return acctDocument;
    }

    /**
     * Selects only the description column. When the bank has no doc-type row for the code, this
     * throws "no.record.found" rather than returning null.
     */
    private String getDocumentDescription (String bank, String documentCode)  throws RemoteException {
        QueryByExample queryByExample = new QueryByExample();
        DocType examplePO = new DocType();
        examplePO = (DocType) queryByExample.makeExamplePO(docTypeClass == null ? (docTypeClass = loadClassByName("dm.persist.accounts.DocType")) : docTypeClass);
        String[] selectList = new String[1];
        selectList[0] = examplePO.getDbColumnFor("Desc");
        queryByExample.setSelectFields(selectList);
        examplePO.setBank(bank);
        examplePO.setDocumentCode(documentCode);
        DocType docType = null;
        try {
            docType = (DocType) getDataMgr().getPO(queryByExample);
        } catch (SQLException e) {
            Object[] obj = new Object[1];
            obj[0] = "ACDOCUMENTS";
            throw new DMEjbException (new ExCode("error.fetch.table", obj), e);
        }
        if (docType == null)
            throw new DMEjbException(new ExCode("no.record.found"));
        return docType.getDesc();
    }

    /**
     * The row is matched on the old document's own key fields. Only the dates, document number,
     * place of issue and particulars change; the document and group codes stay as stored.
     */
    private void updateDocument(AcctDocument oldDocument, AcctDocument document) throws RemoteException {
        QueryByExample queryByExample = new QueryByExample();
        AcctDocument examplePO = (AcctDocument) queryByExample.makeExamplePO(acctDocumentClass == null ? (acctDocumentClass = loadClassByName("dm.persist.accounts.AcctDocument")) : acctDocumentClass);
        AcctDocument updatePO = new AcctDocument();
        examplePO.setBank(oldDocument.getBank());
        examplePO.setBranch(oldDocument.getBranch());
        examplePO.setAcctIsn(oldDocument.getAcctIsn());
        examplePO.setDocumentCode(oldDocument.getDocumentCode());
        examplePO.setDocumentGroupCode(oldDocument.getDocumentGroupCode());
        updatePO.initPrimitivesAsNull ();
        updatePO.setIssuedDate(document.getIssuedDate());
        updatePO.setReceivedDate(document.getReceivedDate());
        updatePO.setExpiryDate(document.getExpiryDate());
        updatePO.setDocNo(document.getDocNo());
        updatePO.setPlaceOfIssue(document.getPlaceOfIssue());
        updatePO.setParticulars(document.getParticulars());
        try {
            getDataMgr().updatePO(updatePO, queryByExample);
        } catch (SQLException e) {
            Object[] object = new Object[1];
            object[0] = "ACDOCUMENTS";
            throw new DMEjbException(new ExCode("error.upd.table", object), e);
        }
    }

    /**
     * Writes one audit row for one changed date column. A missing old value is stored as an empty
     * string. Operator and authoriser are both the requesting user. The application date is the
     * branch's current business day, while the system date and time come from DateUtil. "M" marks
     * the row as a modification.
     */
    private void logDateChange (AcctDocumentInfo acctDocInfo, Date oldValue, Date newValue, String columnName) throws RemoteException {
        CustomerAccount customerAccount = acctDocInfo.getCustAcct();
        Date branchCurrentDate = AppParams.getBranchParam(customerAccount.getBank(), customerAccount.getBranch ()).getCurrentDay();
        AuditTrail auditTrail = new AuditTrail();
        auditTrail.setSystemDate (DateUtil.getSysDate());
        auditTrail.setSystemTime (DateUtil.getTimestamp(DateUtil.getSysDate()));
        auditTrail.setBank(customerAccount.getBank());
        auditTrail.setBranch (customerAccount.getBranch());
        auditTrail.setAcctIsn (customerAccount.getAcctIsn());
        auditTrail.setModule(customerAccount.getModule());
        auditTrail.setScheme(customerAccount.getScheme());
        auditTrail.setAcctNo(customerAccount.getAcctNo());
        auditTrail.setCustIsn(customerAccount.getCustIsn());
        auditTrail.setColumnTableName (auditTrail.getTableName());
        auditTrail.setColumnName (columnName);
        auditTrail.setOldValue("");
        if (oldValue != null)
            auditTrail.setOldValue(oldValue.toString());
        auditTrail.setNewValue(newValue.toString());
        auditTrail.setAuthoriserId(acctDocInfo.getUserCode());
        auditTrail.setOperatorId(acctDocInfo.getUserCode());
        auditTrail.setApplicationDate(branchCurrentDate);
        auditTrail.setMachineId(acctDocInfo.getMachineID());
        auditTrail.setChangeIndicator("M");
        getMainMgr().insertAuditTrail (auditTrail);
    }

    public TermLoansData getSubsidyDetails (AccountKey acctKey) throws RemoteException {
        CustomerAccount custAcct = getAccountMgr2().getCustomerAccount(acctKey, true);
        WarningInfo warningInfo = getWarningInfo(custAcct);
        // Everything besides the three subsidy fields is copied from the customer account after
        // the lookup. The lookup throws when the account has no term-loan row.
        TermLoansData termLoansData = querySubsidyData (custAcct.getBank(), custAcct.getBranch(), custAcct.getAcctIsn());
        termLoansData.setBank(custAcct.getBank());
        termLoansData.setBranch(custAcct.getBranch());
        termLoansData.setAcctIsn(custAcct.getAcctIsn());
        termLoansData.setModule(custAcct.getModule());
        termLoansData.setScheme(custAcct.getScheme());
        termLoansData.setAcctNo(custAcct.getAcctNo());
        termLoansData.setOpenDate(custAcct.getOpenDate());
        termLoansData.setNameLong(custAcct.getNameLong());
        termLoansData.setMemo(custAcct.getAcctMemo());
        termLoansData.setNameShort(custAcct.getNameShort());
        termLoansData.setLedgerBalance(custAcct.getLocalLedgerBalance());
        termLoansData.setLimitSanctioned (custAcct.getLimitSanctioned());
        termLoansData.setDisbursementDate(custAcct.getDisbursementDate());
        termLoansData.setWarningInfo(warningInfo);
        termLoansData.setCustIsn(custAcct.getCustIsn());        
        termLoansData.setIsSubsidyInProducts(custAcct.isSubsidyInProducts());
        return termLoansData;
    }

    /**
     * Only the subsidy amount, subsidy details and EMI instalment amount are selected.
     * getSubsidyDetails fills every other field from the customer account. When the account has no
     * term-loan row, the error reports that subsidy does not apply to it.
     */
    private TermLoansData querySubsidyData(String bank, String branch, long acctISN) throws RemoteException {
        QueryByExample queryByExample = new QueryByExample();
        TermLoansData examplePO = (TermLoansData) queryByExample.makeExamplePO(termLoansDataClass == null ? (termLoansDataClass = loadClassByName("dm.persist.accounts.TermLoansData")) : termLoansDataClass);
        TermLoansData termLoansData = new TermLoansData();
        String[] selectList = new String[3];
        selectList[0] = examplePO.getDbColumnFor("SubsidyAmount");
        selectList[1] = examplePO.getDbColumnFor("DetailsOfSubsidy");
        selectList[2] = examplePO.getDbColumnFor("EmiInstallmentAmount");
        queryByExample.setSelectFields (selectList);
        examplePO.setBank (bank);
        examplePO.setBranch (branch);
        examplePO.setAcctIsn (acctISN);
        try {
            termLoansData = (TermLoansData) getDataMgr().getPO(queryByExample);
        } catch (SQLException e) {
            Object[] object = new Object[1];
            object[0] = "TERMLOANSDATA";
            throw new DMEjbException(new ExCode("error.fetch.table", object), e);
        }
        if (termLoansData == null)
            throw new DMEjbException(new ExCode("subsidy.is.not.applicable.for.entered.account.number"));
        return termLoansData;
    }

    /**
     * Writes only the subsidy amount, the subsidy details and the subsidy record date; the EMI
     * amount read by querySubsidyData is left as stored.
     */
    public void updateSubsidyDetails(TermLoansData subsidyData, boolean oldStatus, Date statusChangeDate, String userCode, String workstationID) throws RemoteException {
        QueryByExample queryByExample = new QueryByExample();
        TermLoansData examplePO = (TermLoansData) queryByExample.makeExamplePO(termLoansDataClass == null ? (termLoansDataClass = loadClassByName("dm.persist.accounts.TermLoansData")) : termLoansDataClass);
        TermLoansData updatePO = new TermLoansData();
        examplePO.setBank(subsidyData.getBank ());
        examplePO.setBranch(subsidyData.getBranch());
        examplePO.setAcctIsn(subsidyData.getAcctIsn());
        updatePO.initPrimitivesAsNull ();
        updatePO.setSubsidyAmount(subsidyData.getSubsidyAmount ());
        updatePO.setDetailsOfSubsidy(subsidyData.getDetailsOfSubsidy ());
        updatePO.setSubsidyRecordDate(subsidyData.getSubsidyRecordDate());
        try {
            getDataMgr().updatePO (updatePO, queryByExample);
        } catch (SQLException e) {
            Object[] object = new Object[1];
            object[0] = "TERMLOANSDATA";
            throw new DMEjbException(new ExCode("error.upd.table", object), e);
        }
        // The flag update runs only when the in-products status differs from oldStatus.
        if (oldStatus != subsidyData.isSubsidyInProducts())
            updateSubsidyFlag(subsidyData, oldStatus, statusChangeDate, userCode, workstationID);
    }

    /**
     * The inputs are only validated here; the schedule fetch itself takes none of them. Frequency
     * and repay type become the arguments of the "no.values.found" error.
     */
    public RepaymentSchedule[] getRepaymentScheduleDetails (double loanAmt, long noOfInst, String frequency, double nominalRate, String repayType) throws RemoteException {
        RepaymentSchedule[] repayScheduleDetails = null;
        validateRepaymentInputs (loanAmt, noOfInst, frequency, nominalRate, repayType);
        repayScheduleDetails = fetchRepaymentSchedules();
        if (repayScheduleDetails == null) {
            Object[] arr = new Object[2];
            arr[0] = frequency;
            arr[1] = repayType;
            throw new DMEjbException (new ExCode("no.values.found", arr));
        }
        if (!repayType.equalsIgnoreCase("P")) {
            if (repayScheduleDetails == null) {
                Object[] arr = new Object[2];
                arr[0] = frequency;
                arr[1] = repayType;
                throw new DMEjbException (new ExCode("no.values.found", arr));
            }
        }
        return repayScheduleDetails;
    }

    public GenerateNoticeInfo generateNotices (GenerateNoticeInfo generateNoticeInfo) throws RemoteException {
        // The account numbers are checked against real accounts only when a scheme and both
        // numbers are given and none of them is "ALL" in any letter case. In that case each is
        // replaced by the stored account number. Otherwise the values reach the procedure
        // unchanged.
        if ( generateNoticeInfo.getScheme() != null && 
                generateNoticeInfo.getFromAcctNo() != null &&
                generateNoticeInfo.getToAcctNo() != null &&
                !generateNoticeInfo.getScheme().equalsIgnoreCase("ALL") && 
                !generateNoticeInfo.getFromAcctNo().equalsIgnoreCase("ALL") && 
                !generateNoticeInfo.getToAcctNo().equalsIgnoreCase("ALL") ) {
            AccountKey accountKeyFrom = new AccountKey(generateNoticeInfo.getBankCode(), generateNoticeInfo.getBranchCode(), 
                generateNoticeInfo.getModule(), generateNoticeInfo.getScheme(), generateNoticeInfo.getFromAcctNo());
            CustomerAccount customerAccountFrom = ensureTimingStorage().getCustomerAccount (accountKeyFrom, true);
            generateNoticeInfo.setFromAcctNo (customerAccountFrom.getAcctNo());
            AccountKey accountKeyTo = new AccountKey(generateNoticeInfo.getBankCode(), generateNoticeInfo.getBranchCode(), 
               generateNoticeInfo.getModule(), generateNoticeInfo.getScheme(), generateNoticeInfo.getToAcctNo());
            CustomerAccount customerAccountTo = ensureTimingStorage().getCustomerAccount(accountKeyTo, true);
            generateNoticeInfo.setToAcctNo (customerAccountTo.getAcctNo());
        }
        // The notice code must exist for the bank before any notice detail rows are deleted.
        int count = countNotices (generateNoticeInfo.getBankCode(), generateNoticeInfo.getNoticeCode());
        if (count <= 0 ) {
            Object[] arr = new Object[1];
            arr[0] = generateNoticeInfo.getNoticeCode();
            throw new DMEjbException(new ExCode("invalid.notice.code", arr));
        }
        // Old detail rows are cleared before the procedure runs. Only rows for this branch and
        // notice code with ChargeApply "X" are removed.
        deleteNoticeDetails (generateNoticeInfo.getBankCode(), generateNoticeInfo.getBranchCode(), generateNoticeInfo.getNoticeCode());
        String successFulMessage = callNoticeCharges (generateNoticeInfo);
        generateNoticeInfo.setSuccessfulMessage(successFulMessage);
        String reportName = getNoticeReportName (generateNoticeInfo.getBankCode(), generateNoticeInfo.getNoticeCode());
        generateNoticeInfo.setReportName(reportName);
        return generateNoticeInfo;
    }

    private int countNotices (String bankCode, String noticeCode) throws RemoteException {
        QueryByExample queryByExample = new QueryByExample();
        Notice examplePO = (Notice) queryByExample.makeExamplePO (noticeClass == null ? (noticeClass = loadClassByName("dm.persist.loans.Notice")) : noticeClass );
        examplePO.setBank(bankCode);
        examplePO.setNoticeCode(noticeCode);
        int rows = 0;
        try {
            rows = getDataMgr().getCountRows(queryByExample);
        } catch (SQLException e) {
            Object[] object = new Object[1];
            object[0] = "NOTICEMASTER";
            throw new DMEjbException (new ExCode("error.fetch.table", object), e);
        }
        return rows;
    }

    private void deleteNoticeDetails(String bankCode, String branchCode, String noticeCode) throws RemoteException {
        QueryByExample queryByExample = new QueryByExample();
        NoticeDetail examplePO = (NoticeDetail) queryByExample.makeExamplePO(noticeDetailClass == null ? (noticeDetailClass = loadClassByName("dm.persist.loans.NoticeDetail")) : noticeDetailClass);
        examplePO.setBank(bankCode);
        examplePO.setBranch(branchCode);
        examplePO.setNoticeCode(noticeCode);
        examplePO.setChargeApply("X");
        try {
            getDataMgr().deletePO(queryByExample);
        } catch (SQLException e) {
            Object[] object = new Object[1];
            object[0] = "NOTICEDETAILS";
            throw new DMEjbException(new ExCode("error.del.table", object), e);
        }
    }

    private String callNoticeCharges(GenerateNoticeInfo generateNoticeInfo) throws RemoteException {
        String applyCharges = "N";
        String updateNoticeCount = "N";
        SPInfo spInfo = null;
        // Both flags reach the procedure as the strings "Y" or "N".
        if (generateNoticeInfo.getApplyCharges()) {
            applyCharges = "Y";
        }
        if (generateNoticeInfo.getUpdateNoticeCount()) {
            updateNoticeCount ="Y";
        }        
        // The values must stay in the procedure's parameter order; ten values are passed for
        // twelve placeholders.
        Object[] object = new Object[]
                                     {generateNoticeInfo.getBankCode(),
                                    generateNoticeInfo.getBranchCode(),
                                    generateNoticeInfo.getModule(),
                                    generateNoticeInfo.getScheme(),
                                    generateNoticeInfo.getFromAcctNo(),
                                    generateNoticeInfo.getToAcctNo(),
                                    generateNoticeInfo.getBranchCurrDate(),
                                    applyCharges,
                                    updateNoticeCount,
                                    generateNoticeInfo.getNoticeCode()};
        int numOUTParameters [] = {4, 12};
        try {
            spInfo = getDataMgr().callProcedure ("{call DMSP_NOTICECHARGES(?,?,?,?,?,?,?,?,?,?,?,?)}", object, numOUTParameters);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("proc.call.exception"), e);
        }
        // The procedure's display message becomes the success message returned to the caller.
        return spInfo.getDisplayMessage();
    }

    private String getNoticeReportName (String bankCode, String noticeCode) throws RemoteException {
        String reportName = "";
        QueryByExample queryByExample = new QueryByExample();
        Notice examplePO = (Notice) queryByExample.makeExamplePO(noticeClass == null ? (noticeClass = loadClassByName("dm.persist.loans.Notice")) : noticeClass);
        examplePO.setBank(bankCode);
        examplePO.setNoticeCode(noticeCode);
        String[] selectList = new String[1];
        selectList[0] = examplePO.getDbColumnFor("ReportName");
        queryByExample.setSelectFields (selectList);
        Notice noticeView = null;
        try {
            noticeView = (Notice) getDataMgr().getPO (queryByExample);
        } catch (SQLException e) {
            Object[] object = new Object[1];
            object[0] = "NOTICEMASTER";
            throw new DMEjbException (new ExCode("error.fetch.table", object), e);
        }
        // Gives an empty string when no notice row is found for the bank and code.
        if (noticeView != null)
            reportName = noticeView.getReportName();
        return reportName;
    }
}
