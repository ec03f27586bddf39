package dm.bean.trans;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.ChangesTxn;
import dm.persist.accounts.ChequeChangeHist;
import dm.persist.common.SPInfo;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.InventoryBook;
import dm.persist.trans.ChequeBookDetailInfo;
import dm.persist.trans.ChequeBookIssue;
import dm.persist.trans.ChequeLeaf;
import dm.persist.trans.ChqStopRevokeHeader;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import javax.sql.RowSet;

public class InstrumentMgrEJB extends DMBean {

    /**
     * Each of these fields caches a persistent class once it has been loaded by name; every method
     * reads the field first and loads and stores the class only while it is still null.
     */
    public static Class inventoryBookClass;
    public static Class chequeLeafClass;
    public static Class chequeBookIssueClass;
    public static Class extraPersistClass;
    public static Class instrumentTypeClass;
    public static Class sparePersistClass;
    public static Class chqStopRevokeHeaderClass;
    public static Class chequeChangeHistClass;

    /**
     * Updates the status and status date of a cheque leaf.
     * 
     * @param acctIsn
     * @param chequeStatus
     * @param chqStatusDate
     * @param chequeNumber
     * @return int
     * @throws RemoteException
     */
    public int modifyChequeStatusOfLeaf(long acctIsn,
                                        String chequeStatus,
                                        Date chqStatusDate,
                                        long chequeNumber)
        throws RemoteException {
        // Matches the leaf by account ISN and cheque number only and writes just the status and
        // its date. Returns the number of rows changed, which is 0 when no leaf matches.
        int updatedCount = 0;
        QueryByExample qbe = new QueryByExample();
        dm.persist.trans.ChequeLeaf chqLeaf = null;
        Class pClass = chequeLeafClass;
        if (pClass == null) {
            pClass = loadClass("dm.persist.trans.ChequeLeaf");
            chequeLeafClass = pClass;
        }
        chqLeaf = (dm.persist.trans.ChequeLeaf) qbe.makeExamplePO(pClass);
        chqLeaf.setAcctIsn(acctIsn);
        chqLeaf.setChequeNo(chequeNumber);
        dm.persist.trans.ChequeLeaf updates = new dm.persist.trans.ChequeLeaf();
        // Primitives start out unset so that only the status and date set below are written, not
        // default zero values over the rest of the row.
        updates.initPrimitivesAsNull();
        updates.setChequeStatus(chequeStatus);
        updates.setChequeStatusDate(chqStatusDate);
        try {
            updatedCount = getDataMgr().updatePO(updates, qbe);
        } catch (SQLException e) {
            Object[] args = {"CHQLEAFDETAILS"};
            throw new DMEjbException(new ExCode("error.upd.table", args), e);
        }
        return updatedCount;
    }

    /**
     * This method fetches the Instrument Type Details for the given instrument
     * code, currency code and whether re-mit and transfer allowed.
     * 
     * @param bank
     * @param instCode
     * @param currCode
     * @param isRemitAllowed
     * @param isTransCreditAllowed
     * @return InstrumentType
     * @throws RemoteException
     */
    public InstrumentType fetchInstrumentType(String bank,
                                              String instCode,
                                              String currCode,
                                              boolean isRemitAllowed,
                                              boolean isTransCreditAllowed)
        throws RemoteException {
        // Looks up the instrument type by bank, instrument code, currency and both permission
        // flags, and returns whatever getPO yields for that example.
        InstrumentType instType = null;
        QueryByExample qbe = new QueryByExample();
        Class insTypClass = instrumentTypeClass;
        if (insTypClass == null) {
            insTypClass = loadClass("dm.persist.remit.InstrumentType");
            instrumentTypeClass = insTypClass;
        }
        InstrumentType pto =
            (InstrumentType) qbe.makeExamplePO(insTypClass);
        pto.setBank(bank);
        pto.setInstrumentCode(instCode);
        // Each boolean column is flagged through forceUpdate before its setter so that the flag
        // value is used as a criterion alongside the string fields.
        pto.forceUpdate(pto.getDbColumnFor("isOutwardRemitAllowed"));
        pto.setIsOutwardRemitAllowed(isRemitAllowed);
        pto.forceUpdate(pto.getDbColumnFor("isTransferCreditAllowed"));
        pto.setIsTransferCreditAllowed(isTransCreditAllowed);
        pto.setCurrencyCode(currCode);
        try {
            instType = (InstrumentType) getDataMgr().getPO(qbe);
        } catch (SQLException e) {
            Object[] objTab = { "INSTRUMENTTYPES" };
            throw new DMEjbException(
                new ExCode("error.fetch.table", objTab),
                e);
        }
        return instType;
    }

    /**
     * This method does the get count of cheque transactions satisfying the
     * search criteria.
     * 
     * @param acctKey
     * @param status
     * @param chqAction
     * @param branchDate
     * @return
     * @throws RemoteException
     */
    public int countChequeTxn(AccountKey acctKey,
                                      String status,
                                      String chqAction,
                                      Date branchDate)
        throws RemoteException {
        // Counts stop/revoke headers matching bank, branch, account, status, action and action
        // date exactly. validateAcctForStopPaymentAuth calls this with status "E" and action "S".
        QueryByExample qbe = new QueryByExample();
        int totalCount = 0;
        ChqStopRevokeHeader chqStopRevokeHeaderPto = null;
        Class pClass = chqStopRevokeHeaderClass;
        if (pClass == null) {
            pClass = loadClass("dm.persist.trans.ChqStopRevokeHeader");
            chqStopRevokeHeaderClass = pClass;
        }
        chqStopRevokeHeaderPto =
            (ChqStopRevokeHeader) qbe.makeExamplePO(pClass);
        chqStopRevokeHeaderPto.setBank(acctKey.getBank());
        chqStopRevokeHeaderPto.setBranch(acctKey.getBranch());
        chqStopRevokeHeaderPto.setAcctIsn(acctKey.getAcctISN());
        chqStopRevokeHeaderPto.setStatus(status);
        chqStopRevokeHeaderPto.setAction(chqAction);
        chqStopRevokeHeaderPto.setActionDate(branchDate);
        try {
            totalCount = getDataMgr().getCountRows(qbe);
        } catch (SQLException e) {
            Object args[] = { "CHQSTPRVKHDR" };
            throw new DMEjbException(
                new ExCode("error.fetch.table", args),
                e);
        }
        return totalCount;
    }

    /**
     * This method fetches the cheque stop revoke header record for the given
     * reference and action, and the charge GL account details.
     * 
     * @param chequeBookDetailInfo
     * @return ChequeBookDetailInfo
     * @throws RemoteException
     */
    public ChequeBookDetailInfo getChqAndGLAcctDetails(ChequeBookDetailInfo chequeBookDetailInfo)
        throws RemoteException {
        // Replaces the header in the info object with the stored one and adds the charge GL
        // details and the non-recoverable charge amount. Fails with no.recs.in.table when no
        // stored header matches.
        ChangesTxn changesTxn = null;
        ChqStopRevokeHeader chqStopRevokeHeader =
            chequeBookDetailInfo.getChqStopRevokeHeader();
        // The stored header is keyed by branch, account ISN, starting cheque number, action and
        // action date; bank is not part of the key.
        ChqStopRevokeHeader fetchedChqStopRevokeHeader =
            fetchChqStopRevokeHeader(
                chqStopRevokeHeader.getBranch(),
                chequeBookDetailInfo.getAccountKey().getAcctISN(),
                chqStopRevokeHeader.getChequeStartNo(),
                chqStopRevokeHeader.getAction(),
                chqStopRevokeHeader.getActionDate());
        if (fetchedChqStopRevokeHeader == null) {
            Object args[] = { "CHQSTPRVKHDR" };
            throw new DMEjbException(new ExCode("no.recs.in.table", args));
        }
        chequeBookDetailInfo.setChqStopRevokeHeader(
            fetchedChqStopRevokeHeader);
        // Charge and GL details are loaded only for a non-blank charge code. A null or all-blank
        // code leaves the global charge untouched.
        if (fetchedChqStopRevokeHeader.getChargeCode() != null
            && fetchedChqStopRevokeHeader.getChargeCode().trim().length() > 0) {
            chequeBookDetailInfo.setGlobalCharge(
                loadChargeWithGlDetails(
                    fetchedChqStopRevokeHeader.getBank(),
                    fetchedChqStopRevokeHeader.getBranch(),
                    fetchedChqStopRevokeHeader.getChargeCode()));
        }
        // Runs whether or not a charge code is present. It uses the customer account key, while
        // the header lookup above uses getAccountKey().
        changesTxn =
            findStopPayChangesTxn(
                chequeBookDetailInfo.getCustAcct().getAcctKey(),
                fetchedChqStopRevokeHeader.getChargeCode());
        if (changesTxn != null) {
            // The non-recoverable part is the modified amount less the amount actually transacted;
            // for example, modified 150.00 and transacted 100.00 give 50.00.
            chequeBookDetailInfo.setNonRecoverCharges(
                changesTxn.getModifiedAmount()
                    - changesTxn.getTransactedAmount());
        }
        return chequeBookDetailInfo;
    }

    /**
     * This method calls DMSP_CHQSURRENDERAUTHORISE.
     * 
     * @param chequeBookDetailInfo
     * @param userID
     * @param amount
     * @param remFcyAmount
     * @throws RemoteException
     */
    public String doChqSurrenderAuth(ChequeBookDetailInfo chequeBookDetailInfo,
                                    String userID,
                                    double amount,
                                    double remFcyAmount)
        throws RemoteException {

        // The ten input values are passed positionally and their order must match the procedure's
        // parameter list. The SQL has twelve placeholders: ten inputs followed by the two outputs.
        String sql = null;
        Object[] objInParams = {
            chequeBookDetailInfo.getAccountKey().getBank(),
            chequeBookDetailInfo.getAccountKey().getBranch(),
            chequeBookDetailInfo.getAccountKey().getBranchCurrDate(),
            chequeBookDetailInfo.getAccountKey().getUserCode(),
            new Long(chequeBookDetailInfo.getAccountKey().getAcctISN()),
            userID,
            new Long(chequeBookDetailInfo.getChqStopRevokeHeader().getChequeStartNo()),
            new Long(chequeBookDetailInfo.getChqStopRevokeHeader().getChequeEndNo()),
            new Double(
                amount),
            new Double(
                remFcyAmount)
            };
        // Outputs are an INTEGER and a VARCHAR; the caller receives only the display message.
        int[] objOutParams = { Types.INTEGER, Types.VARCHAR };
        SPInfo spInfo;
        try {
            sql =
                "call DMSP_CHQSURRENDERAUTHORISE"
                    + "("
                    + "?,?,?,?,?,?,?,?,?,?,?,?"
                    + ")";
            spInfo =
                getDataMgr().callProcedure(
                    sql,
                    objInParams,
                    objOutParams);
        } catch (SQLException sqlEx) {
            Object[] args = { "DMSP_CHQSURRENDERAUTHORISE" };
            throw new DMEjbException(
                new ExCode("proc.call.exception", args),
                sqlEx);

        }
        return spInfo.getDisplayMessage();
    }
    
    /**
     * This method fetches the cheque stop revoke header record for the given
     * reference.
     * 
     * @param branch
     * @param acctisn
     * @param chequeno
     * @param action
     * @param chqhdrrefdate
     * @return ChqStopRevokeHeader
     * @throws RemoteException
     */
    private ChqStopRevokeHeader fetchChqStopRevokeHeader(String branch,
                                                    long acctisn,
                                                    long chequeno,
                                                    String action,
                                                    Date chqhdrrefdate)
        throws RemoteException {

        // Returns null when nothing matches; getChqAndGLAcctDetails turns that into a
        // no.recs.in.table error.
        QueryByExample qbe = null;
        ChqStopRevokeHeader chqStopRevokeHeader = null;
        ChqStopRevokeHeader chqStopRevokeHeaderPto = null;
        Class pClass = chqStopRevokeHeaderClass;

        if (pClass == null) {
            pClass = loadClass("dm.persist.trans.ChqStopRevokeHeader");
            chqStopRevokeHeaderClass = pClass;
        }

        qbe = new QueryByExample();
        chqStopRevokeHeaderPto =
            (ChqStopRevokeHeader) qbe.makeExamplePO(pClass);
        chqStopRevokeHeaderPto.setBranch(branch);
        chqStopRevokeHeaderPto.setAcctIsn(acctisn);
        chqStopRevokeHeaderPto.setChequeStartNo(chequeno);
        chqStopRevokeHeaderPto.setAction(action);
        chqStopRevokeHeaderPto.setActionDate(chqhdrrefdate);

        try {
            chqStopRevokeHeader =
                (ChqStopRevokeHeader) getDataMgr().getPO(qbe);
        } catch (SQLException e) {
            Object args[] = { "CHQSTPRVKHDR" };
            throw new DMEjbException(
                new ExCode("error.fetch.table", args),
                e);
        }

        return chqStopRevokeHeader;
    }


    /**
     * This method does the COUNT(*) of cheques corresponding to the deposit
     * account isn
     * 
     * @param bankId
     * @param branchID
     * @param chequeStatus
     * @param acctisn
     * @return int
     * @throws RemoteException
     */
    public int countChequesForAccount(String bankId,
                                      String branchID,
                                      String chequeStatus,
                                      long acctisn)
        throws RemoteException {
        // Counts leaves of one account in the given bank and branch that carry exactly the given
        // status.
        int chequesCount = 0;
        QueryByExample qbe = null;
        ChequeLeaf chqLeafPto = null;
        Class pClass = chequeLeafClass;

        if (pClass == null) {
            pClass = loadClass("dm.persist.trans.ChequeLeaf");
            chequeLeafClass = pClass;
        }

        qbe = new QueryByExample();
        chqLeafPto = (ChequeLeaf) qbe.makeExamplePO(pClass);
        chqLeafPto.setBank(bankId);
        chqLeafPto.setBranch(branchID);
        chqLeafPto.setAcctIsn(acctisn);
        chqLeafPto.setChequeStatus(chequeStatus);

        try {
            chequesCount = getDataMgr().getCountRows(qbe);
        } catch (SQLException e) {
            Object[] objTab = { "CHQLEAFDETAILS" };
            throw new DMEjbException(
                new ExCode("error.fetch.table", objTab),
                e);
        }
        return chequesCount;
    }

    /**
     * This method fetches the list of cheques for the selected account (isn).
     * 
     * @param acctKey
     * @param status
     * @param pageStartIndex
     * @param numberOfRecords
     * @return ChequeLeaf[]
     * @throws RemoteException
     */
    public ChequeLeaf[] fetchChequeLeafList(AccountKey acctKey,
                                            String status,
                                            int pageStartIndex,
                                            int numberOfRecords)
        throws RemoteException {

        // Returns one page of the account's leaves with the given status. The start index and page
        // size are passed through to getRowsInRange unchanged.
        QueryByExample qbe = null;
        ChequeLeaf[] chequeLeaf = null;
        ChequeLeaf chequeLeafPto = null;
        Class chequeLeafClz = chequeLeafClass;

        if (chequeLeafClz == null) {
            chequeLeafClz = loadClass("dm.persist.trans.ChequeLeaf");
            chequeLeafClass = chequeLeafClz;
        }
        qbe = new QueryByExample();
        chequeLeafPto = (ChequeLeaf) qbe.makeExamplePO(chequeLeafClz);
        chequeLeafPto.setBank(acctKey.getBank());
        chequeLeafPto.setBranch(acctKey.getBranch());
        chequeLeafPto.setAcctIsn(acctKey.getAcctISN());
        chequeLeafPto.setChequeStatus(status);

        try {
            chequeLeaf =
                (ChequeLeaf[]) getDataMgr().getRowsInRange(
                    qbe,
                    pageStartIndex,
                    numberOfRecords);
        } catch (SQLException e) {
            Object[] objTab = { "CHQLEAFDETAILS" };
            throw new DMEjbException(
                new ExCode("error.fetch.table", objTab),
                e);
        }
        return chequeLeaf;
    }

    public ChequeBookIssue fetchChequeBookIssue(ChequeBookIssue chequeBookIssue)
        throws RemoteException {
        // Order matters: the instrument code is validated first, then the series is checked in
        // both the issue and inventory tables, and only then is the book range resolved. The
        // description is attached to the stored record, not to the argument.
        ChequeBookIssue fetchedCbi = null;
        validateInstrumentCode(
            chequeBookIssue.getBank(),
            chequeBookIssue.getInstrumentCode(),
            (String) null);
        String instCodeDesc =
            getInstrumentCodeDesc(
                chequeBookIssue.getBank(),
                chequeBookIssue.getInstrumentCode());
        validateChequeBookIssue(chequeBookIssue);
        fetchedCbi = resolveChequeBookIssue(chequeBookIssue);
        fetchedCbi.setInstCodeDesc(instCodeDesc);
        return fetchedCbi;
    }

    private boolean validateChequeBookIssue(ChequeBookIssue chequeBookIssue)
        throws RemoteException {
        // Returns true or throws; it never returns false. Both failures use invalid.series, and
        // the table name in the arguments shows which check failed.
        int count = 0;
        String bank = chequeBookIssue.getBank();
        String branch = chequeBookIssue.getBranch();
        String instrumentCode = chequeBookIssue.getInstrumentCode();
        String series = chequeBookIssue.getSeries();

        count =
            countChequeBookIssues(bank, branch, instrumentCode, series);
        if (count == 0) {
            Object[] objTab = { "CHQBOOKISSUE" };
            throw new DMEjbException(new ExCode("invalid.series", objTab));
        }
        count =
            countInventoryBookSeries(
                bank,
                branch,
                instrumentCode,
                series);
        if (count == 0) {
            Object[] objTab = { "INVENTORYBOOKWISE" };
            throw new DMEjbException(new ExCode("invalid.series", objTab));
        }
        return true;
    }

    private int countInventoryBookSeries(String bank,
                                         String branch,
                                         String instType,
                                         String series)
        throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        InventoryBook invBook = null;
        Class pClass = inventoryBookClass;
        int count = 0;

        if (pClass == null) {
            pClass = loadClass("dm.persist.remit.InventoryBook");
            inventoryBookClass = pClass;
        }

        invBook = (InventoryBook) qbe.makeExamplePO(pClass);
        invBook.setBank(bank);
        invBook.setBranch(branch);
        invBook.setInstrumentType(instType);
        invBook.setSeries(series);

        // Selecting DISTINCT(SERIES) makes the count refer to distinct series values rather than
        // to inventory rows.
        String[] selectDistinctSeries = { "DISTINCT(SERIES)" };
        qbe.setSelectFields(selectDistinctSeries);
        try {
            count = getDataMgr().getCountRows(qbe);
        } catch (SQLException sqle) {
            Object[] objTab = { "INVENTORYBOOKWISE" };
            throw new DMEjbException(
                new ExCode("no.recs.in.table", objTab),
                sqle);
        }
        return count;
    }

    private int countChequeBookIssues(String bankId,
                                      String branchId,
                                      String instType,
                                      String series)
        throws RemoteException {
        QueryByExample qbe = null;
        ChequeBookIssue chequeBookIssue = null;
        Class pClass = chequeBookIssueClass;
        int count = 0;
        if (pClass == null) {
            pClass = loadClass("dm.persist.trans.ChequeBookIssue");
            chequeBookIssueClass = pClass;
        }
        qbe = new QueryByExample();
        chequeBookIssue = (ChequeBookIssue) qbe.makeExamplePO(pClass);
        chequeBookIssue.setBank(bankId);
        chequeBookIssue.setBranch(branchId);
        chequeBookIssue.setInstrumentCode(instType);
        chequeBookIssue.setSeries(series);
        try {
            count = getDataMgr().getCountRows(qbe);
        } catch (SQLException sqle) {
            Object[] objTab = { "CHQBOOKISSUE" };
            throw new DMEjbException(
                new ExCode("error.fetch.table", objTab),
                sqle);
        }
        return count;
    }

    private ChequeBookIssue resolveChequeBookIssue(ChequeBookIssue chequeBookIssue)
        throws RemoteException {
        // A serialNoTo of 0 is treated as not given and is replaced by the end number of the book
        // that starts at serialNoFrom. This changes the caller's object.
        ChequeBookIssue fetchedCbi = null;
        if (chequeBookIssue.getSerialNoTo() == 0) {
            long serialNoTo =
                fetchSerialNoTo(
                    chequeBookIssue.getBank(),
                    chequeBookIssue.getBranch(),
                    chequeBookIssue.getInstrumentCode(),
                    chequeBookIssue.getSeries(),
                    chequeBookIssue.getSerialNoFrom());
            chequeBookIssue.setSerialNoTo(serialNoTo);
            if (chequeBookIssue == null) {
                Object[] objTab = { "CHQBOOKISSUE" };
                throw new DMEjbException(new ExCode("no.recs.in.table", objTab));
            }
        }
        fetchedCbi = findChequeBookIssueByRange(chequeBookIssue);
        if (fetchedCbi == null) {
            Object[] objTab = { "CHQBOOKISSUE" };
            throw new DMEjbException(new ExCode("no.recs.in.table", objTab));
        }
        // A null book status is accepted; any other status except "A" (in any case) is reported as
        // pending authorisation.
        if (fetchedCbi.getBookStatus() != null
            && !fetchedCbi.getBookStatus().equalsIgnoreCase("A"))
            throw new DMEjbException(new ExCode(
                "cheque.no.for.enterd.series.pending.for.authorization"));
        return fetchedCbi;
    }

    private ChequeBookIssue findChequeBookIssueByRange(ChequeBookIssue chequeBookIssue)
        throws RemoteException {
        ChequeBookIssue fetchedCbi = null;
        QueryByExample qbe = null;
        ChequeBookIssue chequeBookIssuePTO = null;
        Class pClass;
        Object values[];

        // Throws before any query here if the range holds leaves in a status other than "I" or if
        // no matching authorised book exists.
        chequeBookIssue = validateChequeSerialRange(chequeBookIssue);
        long highestSerialNo = findMaxEndNo(chequeBookIssue);
        qbe = new QueryByExample();
        pClass = chequeBookIssueClass;
        if (pClass == null) {
            pClass = loadClass("dm.persist.trans.ChequeBookIssue");
            chequeBookIssueClass = pClass;
        }
        chequeBookIssuePTO = (ChequeBookIssue) qbe.makeExamplePO(pClass);
        long serNoFrom = chequeBookIssue.getSerialNoFrom();
        long serNoTo = chequeBookIssue.getSerialNoTo();
        String bank = chequeBookIssue.getBank();
        String branch = chequeBookIssue.getBranch();
        String series = chequeBookIssue.getSeries();
        chequeBookIssuePTO.setBank(bank);
        chequeBookIssuePTO.setBranch(branch);
        chequeBookIssuePTO.setSeries(series);
        chequeBookIssuePTO.setSerialNoFrom(serNoFrom);
        values =
            new Object[] { new Long(chequeBookIssue.getSerialNoFrom()),
                new Long(serNoTo) };
        // restriction type 13: serial number from lies within the given range
        qbe.addRestriction(
            "SerialNoFrom",
            13,
            values);
        // The example carries the highest end number from findMaxEndNo, which restriction type 8
        // applies to SerialNoTo.
        chequeBookIssuePTO.setSerialNoTo(highestSerialNo);
        qbe.addRestriction("SerialNoTo", 8);
        try {
            fetchedCbi = (ChequeBookIssue) getDataMgr().getPO(qbe);
        } catch (SQLException e) {
            Object[] objTab = { "CHQBOOKISSUE" };
            throw new DMEjbException(
                new ExCode("error.fetch.table", objTab),
                e);
        }
        // A matching book is rejected if a transfer of it is still pending; see
        // countPendingTransfers.
        checkChequeBookNotTransferred(fetchedCbi);
        return fetchedCbi;
    }

    private ChequeBookIssue validateChequeSerialRange(ChequeBookIssue chequeBookIssue)
        throws RemoteException {
        // Rejects the range when any leaf of the book's account, with the same series and
        // instrument code and a number from serialNoFrom to serialNoTo inclusive, has a status
        // other than "I". For example, range 1001–1025 with leaf 1010 in status "P" fails with
        // cheques.other.than.issued.
        long serialNoFrom = chequeBookIssue.getSerialNoFrom();
        long serialNoTo = chequeBookIssue.getSerialNoTo();
        Object[] objTab = { new Long(serialNoFrom), new Long(serialNoTo), "CHQLEAFDETAILS" };
        throwIfRowsFound(
            "SELECT CHEQUENO FROM CHQLEAFDETAILS "
                + " WHERE ACCOUNTISN = ? AND CHEQUESTATUS <> ? AND SERIES= ? "
                + "AND INSTRUMENTCODE= ?  AND CHEQUENO BETWEEN ?  AND ? ORDER BY CHEQUENO",
            new Object[] {
                new Long(
                    new Double(
                        chequeBookIssue.getAcctIsn()).longValue()),
                "I",
                chequeBookIssue.getSeries(),
                chequeBookIssue.getInstrumentCode(),
                new Long(
                    serialNoFrom),
                new Long(
                    serialNoTo)
            },
            "cheques.other.than.issued",
            objTab);
        // At least one book with exactly this range must pass the checks in
        // countValidChequeBookIssues, or the start number is reported as invalid.
        if (countValidChequeBookIssues(chequeBookIssue) == 0) {
            throw new DMEjbException(new ExCode("invalid.serial.no.from"));
        }
        return chequeBookIssue;
    }

    private long fetchSerialNoTo(String bank,
                                 String branch,
                                 String instrumentCode,
                                 String series,
                                 long serialNoFrom)
        throws RemoteException {
        // Only the SerialNoTo column is selected. Finding no book for the start number raises
        // entered.chq.number.do.not.exist.
        QueryByExample qbe = new QueryByExample();
        ChequeBookIssue chequeBookIssue = null;
        Class pChequeBookIssueClass = chequeBookIssueClass;
        if (pChequeBookIssueClass == null) {
            pChequeBookIssueClass = loadClass("dm.persist.trans.ChequeBookIssue");
            chequeBookIssueClass = pChequeBookIssueClass;
        }
        chequeBookIssue =
            (ChequeBookIssue) qbe.makeExamplePO(pChequeBookIssueClass);
        Object[] objTab = { "CHQBOOKISSUE" };
        chequeBookIssue.setBank(bank);
        chequeBookIssue.setBranch(branch);
        chequeBookIssue.setInstrumentCode(instrumentCode);
        chequeBookIssue.setSeries(series);
        chequeBookIssue.setSerialNoFrom(serialNoFrom);
        String[] selectFields = {
            chequeBookIssue.getDbColumnFor("SerialNoTo")
        };
        qbe.setSelectFields(selectFields);
        try {
            chequeBookIssue =
                (ChequeBookIssue) (getDataMgr().getPO(qbe));
        } catch (SQLException sqle) {
            throw new DMEjbException(
                new ExCode("error.fetch.table", objTab),
                sqle);
        }
        if (chequeBookIssue == null) {
            throw new DMEjbException(
                new ExCode("entered.chq.number.do.not.exist", objTab));
        }
        return chequeBookIssue.getSerialNoTo();
    }

    private int countValidChequeBookIssues(ChequeBookIssue chequeBookIssue)
        throws RemoteException {
        // Counts books with exactly this bank, branch, series, instrument code and range whose
        // status is 'A' or 'K' and whose officer ID is set. A book is left out if its own account
        // holds any leaf in the range with a status other than 'I'.
        RowSet rs = null;
        int count = 0;
        Object[] params =
            { chequeBookIssue.getBank(), chequeBookIssue.getBranch(),
                chequeBookIssue.getSeries(),
                chequeBookIssue.getInstrumentCode(),
                new Long(
                    chequeBookIssue.getSerialNoFrom()),
                new Long(
                    chequeBookIssue.getSerialNoTo())};
        try {
            rs =
                getDataMgr().getRowSet(
                    "SELECT COUNT(1) TOTALCOUNT FROM CHQBOOKISSUE CB"
                        + " WHERE CB.BANK=?  AND CB.BRANCH=? AND CB.SERIES=? AND INSTRUMENTCODE=? AND CB.SERIALNOFROM=? AND CB.SERIALNOTO=?"
                        + " AND  CB.BOOKSTATUS IN ('A', 'K') AND CB.OFFICERID IS NOT NULL AND "
                        + " NOT EXISTS (SELECT ACCOUNTISN FROM CHQLEAFDETAILS CL "
                        + "WHERE CB.BANK=CL.BANK AND CB.BRANCH=CL.BRANCH AND CB.ACCOUNTISN=CL.ACCOUNTISN "
                        + "AND CHEQUESTATUS<>'I' AND CHEQUENO BETWEEN CB.SERIALNOFROM AND CB.SERIALNOTO)",
                    params);
            // COUNT(1) always yields exactly one row, so the first row holds the total, which may
            // be 0.
            rs.first();
            count = rs.getInt("TOTALCOUNT");
            rs.close();
            rs = null;
        } catch (SQLException sqle) {
            Object[] objTab = { "CHQBOOKISSUE" };
            throw new DMEjbException(
                new ExCode("error.fetch.table", objTab),
                sqle);
        }
        return count;
    }

    private void checkChequeBookNotTransferred(ChequeBookIssue chequeBookIssue)
        throws RemoteException {
        int count = 0;
        count = countPendingTransfers(chequeBookIssue);
        if (count > 0)
            throw new DMEjbException(new ExCode(
                "cheque.book.is.already.transfered.to.some.other.account.pending.for.authorisation"));
    }

    private int countPendingTransfers(ChequeBookIssue chequeBookIssue)
        throws RemoteException {
        // Transfer status "E" is the value insertChequeChangeHist writes. Once
        // changeAcctOfChqSeries has recorded a transfer for a book, fetching that book fails until
        // the history row leaves status "E".
        QueryByExample qbe = new QueryByExample();
        ChequeChangeHist chequeChangeHist = null;
        Class pClass = chequeChangeHistClass;
        int count = 0;
        if (pClass == null) {
            pClass = loadClass("dm.persist.accounts.ChequeChangeHist");
            chequeChangeHistClass = pClass;
        }
        chequeChangeHist =
            (ChequeChangeHist) qbe.makeExamplePO(pClass);
        chequeChangeHist.setChequeNoFrom(chequeBookIssue.getSerialNoFrom());
        chequeChangeHist.setChequeNoTo(chequeBookIssue.getSerialNoTo());
        chequeChangeHist.setBankFrom(chequeBookIssue.getBank());
        chequeChangeHist.setBranchFrom(chequeBookIssue.getBranch());
        chequeChangeHist.setChequeSeries(chequeBookIssue.getSeries());
        chequeChangeHist.setTransferStatus("E");
        try {
            count = getDataMgr().getCountRows(qbe);
        } catch (SQLException sqle) {
            Object[] objTab = { "CHQCHANGEHISTORY" };
            throw new DMEjbException(
                new ExCode("no.recs.in.table", objTab),
                sqle);
        }
        return count;
    }

    private void insertChequeChangeHist(ChequeBookIssue chequeBookIssue,
                                        AccountKey acctKey,
                                        Date branchDate,
                                        String operatorId)
        throws RemoteException {
        // The "from" side is taken from the book and the "to" side from the target account key.
        // The change time is derived from the branch date, not from the clock.
        ChequeChangeHist chequeChangeHist = new ChequeChangeHist();
        chequeChangeHist.setBankFrom(chequeBookIssue.getBank());
        chequeChangeHist.setBranchFrom(chequeBookIssue.getBranch());
        chequeChangeHist.setModuleFrom(chequeBookIssue.getModule());
        chequeChangeHist.setSchemeFrom(chequeBookIssue.getScheme());
        chequeChangeHist.setAcctNoFrom(chequeBookIssue.getAcctNo());
        chequeChangeHist.setAcctIsnFrom((long) chequeBookIssue.getAcctIsn());
        chequeChangeHist.setBankTo(acctKey.getBank());
        chequeChangeHist.setBranchTo(acctKey.getBranch());
        chequeChangeHist.setModuleTo(acctKey.getModule());
        chequeChangeHist.setSchemeTo(acctKey.getScheme());
        chequeChangeHist.setAcctNoTo(acctKey.getAcctNo());
        chequeChangeHist.setAcctIsnTo(acctKey.getAcctISN());
        chequeChangeHist.setChequeSeries(chequeBookIssue.getSeries());
        chequeChangeHist.setChequeNoFrom(chequeBookIssue.getSerialNoFrom());
        chequeChangeHist.setChequeNoTo(chequeBookIssue.getSerialNoTo());
        chequeChangeHist.setChangeDate(branchDate);
        chequeChangeHist.setChangeTime(DateUtil.getTimestamp(branchDate));
        chequeChangeHist.setOperatorId(operatorId);
        chequeChangeHist.setTransferStatus("E");
        try {
            getDataMgr().insertPO(chequeChangeHist);
        } catch (SQLException sqle) {
            Object[] objTab = { "CHQCHANGEHISTORY" };
            throw new DMEjbException(
                new ExCode("error.ins.table", objTab),
                sqle);
        }
    }

    public void changeAcctOfChqSeries(ChequeBookIssue chequeBookIssue,
                                      AccountKey acctKey,
                                      Date branchdate,
                                      String operatorId)
        throws RemoteException {
        long totalAcct = 0;
        // Counts leaves of the target account in the same series and range. The condition on
        // serialNoTo holds only when the range end does not exceed the account's highest cheque
        // number. When the account has no leaves, MAX is NULL, the comparison is never true, and
        // the count is 0.
        totalAcct =
            getTotalRecords(
                "SELECT COUNT(1) TOTALRECORDS FROM CHQLEAFDETAILS "
                    + "WHERE SERIES= ? AND ACCOUNTISN = ? AND "
                    + "CHEQUENO BETWEEN ? AND ? AND ? <= (SELECT MAX(CHEQUENO) FROM CHQLEAFDETAILS "
                    + "WHERE ACCOUNTISN = ?) ",
                new Object[] {
                    chequeBookIssue.getSeries(),
                    new Long(
                        new Double(
                            acctKey.getAcctISN()).longValue()),
                    new Long(
                        chequeBookIssue.getSerialNoFrom()),
                    new Long(
                        chequeBookIssue.getSerialNoTo()),
                    new Long(
                        chequeBookIssue.getSerialNoTo()),
                    new Long(
                        new Double(
                            acctKey.getAcctISN()).longValue()) });

        // Any existing leaf in that range on the target account blocks the transfer. For example,
        // with range 1001–1025 and an existing leaf 1010, the count is 1 and the call is rejected.
        if (totalAcct > 0)
            throw new DMEjbException(
                new ExCode("cheque.with.same.no.already.exist.for.this.account"));

        // Only a pending history row with status "E" is written here; no leaf rows are changed by
        // this method.
        insertChequeChangeHist(
            chequeBookIssue,
            acctKey,
            branchdate,
            operatorId);

    }

    public void updateChequeLeafStatus(long acctIsn, long chequeNo)
        throws RemoteException {

        // Sets one leaf, found by account ISN and cheque number, to status "P"; the number of rows
        // changed is not reported.
        QueryByExample qbe = new QueryByExample();
        ChequeLeaf pto = null;
        ChequeLeaf updates = null;
        Class cl = chequeLeafClass;

        if (cl == null) {
            cl = loadClass("dm.persist.trans.ChequeLeaf");
            chequeLeafClass = cl;
        }
        pto = (ChequeLeaf) qbe.makeExamplePO(cl);
        pto.setAcctIsn(acctIsn);
        pto.setChequeNo(chequeNo);

        updates = new ChequeLeaf();
        updates.initPrimitivesAsNull();
        updates.setChequeStatus("P");
        try {
            getDataMgr().updatePO(updates, qbe);
        } catch (SQLException ex) {
            Object[] obj = { "CHQLEAFDETAILS" };
            throw new DMEjbException(
                new ExCode("error.upd.table", obj),
                ex);
        }
    }
    
    public boolean validateAcctForStopPaymentAuth(AccountKey acctKey, Date branchDate) throws RemoteException {
        // Validates the account before counting. Passes only if at least one header with status
        // "E" and action "S" exists for the account on the branch date; otherwise it throws.
        int totalRecords = 0;
        validateAccountForTxn(acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme(), acctKey.getAcctISN(),
            branchDate);
        totalRecords = countChequeTxn(acctKey, "E", "S", branchDate);
        if (totalRecords == 0)
            throw new DMEjbException(new ExCode("no.cheque.stop.payment.auth.pending.for.this.acct"));
        return true;
    }
    
    public String doChqStopPaymentAuth(ChequeBookDetailInfo chequeBookDetailInfo, String authID, double amount,
            double remAmt) throws RemoteException {
        AccountKey acctKey = null;
        String strInstrumentCode = null;
        ChqStopRevokeHeader chqStopRevokeHeader = null;
        Object[] objInParams = null;
        int[] objOutParams = null;
        SPInfo spInfo = null;

        acctKey = chequeBookDetailInfo.getCustAcct().getAcctKey();
        chqStopRevokeHeader = chequeBookDetailInfo.getChqStopRevokeHeader();
        // The instrument code passed to the procedure is taken from the leaf at the header's
        // starting cheque number.
        strInstrumentCode =
                getLeafInstrumentCode(acctKey.getBank(), acctKey.getBranch(), acctKey.getAcctISN(), chqStopRevokeHeader
                      .getChequeStartNo());
        // authID must not be null, since equalsIgnoreCase is called on it. For "R" in any case,
        // the pending changes transaction for the header's transfer batch is deleted before the
        // procedure runs, as a separate call.
        if (authID.equalsIgnoreCase("R"))
            getRemitMgr().deleteChangesTxn(acctKey.getBank(), acctKey.getBranch(), chqStopRevokeHeader.getTransferBatchNo(),
                chequeBookDetailInfo.getBranchCurrDate());
        objInParams = new Object[] { acctKey.getBank(), acctKey.getBranch(), chequeBookDetailInfo.getBranchCurrDate(),
                                     chequeBookDetailInfo.getUserCode(), new Long(acctKey.getAcctISN()), authID,
                                     strInstrumentCode, new Long(chqStopRevokeHeader.getChequeStartNo()),
                                     new Long(chqStopRevokeHeader.getChequeEndNo()), new Double(amount), new Double(remAmt) };
        // Eleven inputs plus these two outputs fill the thirteen placeholders, so the input order
        // must match the procedure's parameter list.
        objOutParams = new int[] { Types.INTEGER, Types.VARCHAR };
        try {
            String sql = "call DMSP_AUTHSTOPPYMTINSTRUNCTION(?,?,?,?,?,?,?,?,?,?,?,?,?)";

            spInfo = getDataMgr().callProcedure(sql, objInParams, objOutParams);

        } catch (SQLException sqlEx) {
            Object[] args = { "DMSP_AUTHSTOPPYMTINSTRUNCTION" };
            throw new DMEjbException(new ExCode("proc.call.exception", args), sqlEx);
        }
        return spInfo.getDisplayMessage();
    }
    
}
