package dm.bean.remit;

import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.GeneralLedger;
import dm.persist.remit.InRemRegister;
import dm.persist.remit.InventoryBook;
import dm.persist.remit.OutRemRegister;
import dm.persist.remit.ReconciliationInfo;
import dm.persist.remit.RemAdviseDetail;
import dm.persist.remit.RemAdviseHeader;
import dm.persist.remit.RemitInstrumentInfo;
import dm.persist.trans.Transaction;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.VoucherHeader;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import javax.sql.RowSet;

/**
 * This bean reconciles remittance advices, validates outward instruments against the inventory,
 * bank and IBR masters, and builds voucher headers.
 */
public class RemitMgrEJB extends DMBean {
    public static Class instrumentTypeClass;
    public static Class outRemRegisterClass;
    public static Class inRemRegisterClass;
    public static Class instrumentTypeClass2;
    public static Class cachedClassI;
    public static Class remAdviseHeaderClass;
    public static Class remAdviseDetailClass;

    private VoucherHeader addVoucherHeader(RemitInstrumentInfo remitInstrumentInfo, RemitInstrumentInfo remitInstrumentInfo2) throws RemoteException {
        AccountKey acctKey = new AccountKey();
        acctKey.setBank(remitInstrumentInfo.getBankCode());
        acctKey.setBranch(remitInstrumentInfo.getBranchCode());
        acctKey.setModule(remitInstrumentInfo.getInstrumentType().getInstrumentModule());
        acctKey.setScheme(remitInstrumentInfo.getInstrumentType().getInstrumentScheme());
        acctKey.setAcctNo(remitInstrumentInfo.getInstrumentType().getInstrumentAcctNo());
        // The payable GL account is keyed by the first argument's bank and branch and its
        // instrument type's module, scheme and account number. Its AcctIsn goes onto the voucher.
        GeneralLedger remPayableDetails = this.getAccountMgr().getGLAcctDetails(acctKey);
        VoucherHeader vh = new VoucherHeader();
        vh.setBank(remitInstrumentInfo.getBankCode());
        vh.setBranch(remitInstrumentInfo.getBranchCode());
        vh.setModule(remitInstrumentInfo.getInstrumentType().getInstrumentModule());
        vh.setScheme(remitInstrumentInfo.getInstrumentType().getInstrumentScheme());
        vh.setAcctNo(remitInstrumentInfo.getInstrumentType().getInstrumentAcctNo());
        vh.setAcctIsn(remPayableDetails.getAcctIsn());
        // Batch, instrument count, date and user come from the second argument. The amount comes
        // from the first argument's transfer detail.
        vh.setCashBatchNo(remitInstrumentInfo2.getBatchNo());
        vh.setAddInterest(remitInstrumentInfo2.getNoOfInstruments());
        TransferDetail[] transferDetails = new TransferDetail[remitInstrumentInfo2.getTransferDetails().length];
        TransferDetail[] tdList = remitInstrumentInfo2.getTransferDetails();
        TransferDetail remPaybleTxDetails = remitInstrumentInfo2.getTransferDetail();
        // The transfer batch number comes from a 'TRCR' detail on the same account as the payable
        // transfer detail. If several match, the last wins; if none match, it stays unset.
        for (int i = 0; i < remitInstrumentInfo2.getTransferDetails().length; ++i) {
            if (remPaybleTxDetails != null && remPaybleTxDetails.getAcctIsn() == tdList[i].getAcctIsn() && tdList[i].getTransactionIndicator().equalsIgnoreCase("TRCR")) {
                vh.setTransferBatchNo(tdList[i].getBatchNo());
            }
        }
        vh.setTransactionType("T");
        vh.setInterestPayable(remitInstrumentInfo.getTransferDetail().getTransactionAmount());
        vh.setEffectiveDate(remitInstrumentInfo2.getBranchCurrDate());
        vh.setUserId(remitInstrumentInfo2.getUserCode());
        return vh;
    }

    public void addRecordInVoucherHeader(VoucherHeader voucherHeader) throws RemoteException {
        try {
            this.getDataMgr().insertPO(voucherHeader);
        }
        catch (SQLException sqe) {
            Object[] params = new Object[]{"VOUCHERHEADER"};
            // The SQL failure is wrapped with the table name and kept as the cause.
            throw new DMEjbException(new ExCode("error.ins.table", params), sqe);
        }
    }

    private IAccountMgr getAccountMgr() {
        IAccountMgr accts = null;
        try {
            // Any failure to look up the home or to create the bean is reported as
            // error.ejb.lookup.
            accts = ((IAccountMgrHome)new EJBHomeCache().getHome("dm.bean.accounts.IAccountMgrHome", "IAccountMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create();
        }
        catch (Exception exc) {
            Object[] params = new Object[]{"IAccountMgr"};
            throw new DMEjbException(new ExCode("error.ejb.lookup", params));
        }
        return accts;
    }

    public ReconciliationInfo fetchAimasInstrumentCodeDetails(String loginBank, String loginBranch, String loginInstCode, boolean flag) throws RemoteException, SQLException {
        ReconciliationInfo[] reconcileDetail = null;
        ReconciliationInfo reconciliationInfo = new ReconciliationInfo();
        // In-register rows and reconciliation rows are fetched separately with the same bank,
        // branch, code and flag, then returned together.
        InRemRegister[] inRemList = this.checkInstrumentCode(loginBank, loginBranch, loginInstCode, flag);
        reconcileDetail = this.fetchReconciliationInfos(reconcileDetail, loginBank, loginBranch, loginInstCode, flag);
        reconciliationInfo.setInRemRegister(inRemList);
        reconciliationInfo.setReconciliationInfo(reconcileDetail);
        return reconciliationInfo;
    }

    private ReconciliationInfo[] fetchReconciliationInfos(ReconciliationInfo[] reconcileDetailArray, String loginBank, String loginBranch, String loginInstCode, boolean flag) throws RemoteException, SQLException {
        RowSet reconcileDetails = null;
        // The query has six placeholders: the first three bind the scalar COUNT subquery and the
        // last three bind the outer WHERE, so bank, branch and code appear twice, in that order.
        Object[] paramsSelect = new Object[]{loginBank, loginBranch, loginInstCode, loginBank, loginBranch, loginInstCode};
        int count = 0;
        Object[] params = new Object[]{"REMADVISEDETAIL"};
        try {
            // True lists advices not yet entered (header and detail RECSTATUS null or 'N'). False
            // lists those already entered ('E'). Both need FORM4DATE set and ADVICESTATUS 'A'.
            if (flag) {
                reconcileDetails = this.getDataMgr().getRowSet(" SELECT H.INSTRUMENTCODE, D.BANK, D.BRANCH, C.MASBRANCHNAME, D.ADVBATCHNO, D.SRLNO, D.ADVBATCHDT, H.STATEMENTDATE, H.FROMBANK, H.FROMBRANCH, D.INSTRSERIES, D.INSTRNO, H.ADVREFNO, D.INSTRAMOUNT, H.ADVDATE,  (SELECT COUNT (*) FROM REMADVISEHEADER H, REMADVISEDETAIL D WHERE H.BANK = ? AND H.BRANCH = ? AND H.INSTRUMENTCODE = ? AND H.FORM4DATE IS NOT NULL  AND H.ADVICESTATUS = 'A' AND H.BANK = D.BANK AND H.BRANCH = D.BRANCH  AND H.INSTRUMENTCODE = D.INSTRUMENTCODE  AND H.ADVBATCHNO = D.ADVBATCHNO AND ((((H.RECSTATUS IS NULL) OR (H.RECSTATUS = 'N'))AND ((D.RECSTATUS IS NULL) OR (D.RECSTATUS = 'N'))))) COUNT FROM REMADVISEHEADER H, REMADVISEDETAIL D, MASBRANCHMASTER C WHERE H.BANK = ? AND H.BRANCH = ? AND H.INSTRUMENTCODE = ?  AND H.FORM4DATE IS NOT NULL  AND H.ADVICESTATUS = 'A' AND H.BANK = D.BANK AND H.BRANCH = D.BRANCH  AND H.INSTRUMENTCODE = D.INSTRUMENTCODE  AND H.ADVBATCHNO = D.ADVBATCHNO  AND ((((H.RECSTATUS IS NULL) OR (H.RECSTATUS = 'N')) AND ((D.RECSTATUS IS NULL) OR (D.RECSTATUS = 'N'))))  AND C.MASBANK = H.FROMBANK AND C.MASBRANCH = H.FROMBRANCH  AND C.MEMBERTYPE = 'A'", paramsSelect);
            } else if (!flag) {
                reconcileDetails = this.getDataMgr().getRowSet(" SELECT H.INSTRUMENTCODE, D.BANK, D.BRANCH, C.MASBRANCHNAME, D.ADVBATCHNO, D.SRLNO, D.ADVBATCHDT, H.STATEMENTDATE, H.FROMBANK, H.FROMBRANCH, D.INSTRSERIES, D.INSTRNO, H.ADVREFNO, D.INSTRAMOUNT, H.ADVDATE,  (SELECT COUNT (*) FROM REMADVISEHEADER H, REMADVISEDETAIL D WHERE H.BANK = ? AND H.BRANCH = ? AND H.INSTRUMENTCODE = ? AND H.FORM4DATE IS NOT NULL  AND H.ADVICESTATUS = 'A' AND H.BANK = D.BANK AND H.BRANCH = D.BRANCH  AND H.INSTRUMENTCODE = D.INSTRUMENTCODE  AND H.ADVBATCHNO = D.ADVBATCHNO AND H.RECSTATUS = 'E' AND D.RECSTATUS = 'E') COUNT FROM REMADVISEHEADER H, REMADVISEDETAIL D, MASBRANCHMASTER C WHERE H.BANK = ? AND H.BRANCH = ? AND H.INSTRUMENTCODE = ?  AND H.FORM4DATE IS NOT NULL  AND H.ADVICESTATUS = 'A' AND H.BANK = D.BANK AND H.BRANCH = D.BRANCH  AND H.INSTRUMENTCODE = D.INSTRUMENTCODE  AND H.ADVBATCHNO = D.ADVBATCHNO  AND H.RECSTATUS = 'E' AND D.RECSTATUS = 'E'  AND C.MASBANK = H.FROMBANK AND C.MASBRANCH = H.FROMBRANCH  AND C.MEMBERTYPE = 'A'", paramsSelect);
            }
            // COUNT is the subquery total and repeats on every row. It sizes the array built next,
            // so the subquery must keep the same status filter as the outer rows.
            count = this.countRows(count, reconcileDetails, params);
            return this.buildReconciliationInfos(reconcileDetailArray, reconcileDetails, count, params);
        }
        catch (SQLException sqe) {
            throw new DMEjbException(new ExCode("error.fetch.table", params));
        }
    }

    // Reads the total row count that the query returns in its COUNT column
    private int countRows(int count, RowSet reconcileDetails, Object[] params) throws SQLException {
        // On a null or empty row set the incoming count is returned as is. The caller passes 0.
        if (reconcileDetails != null && reconcileDetails.first()) {
            count = reconcileDetails.getInt("COUNT");
        }
        return count;
    }

    private ReconciliationInfo[] buildReconciliationInfos(ReconciliationInfo[] reconcileDetailArray, RowSet reconcileDetails, int count, Object[] params) throws RemoteException, SQLException {
        int index = 0;
        if (reconcileDetails != null && reconcileDetails.first()) {
            // The array length comes from the COUNT column, not from the rows walked. first()
            // proves the set is non-empty and beforeFirst() rewinds so next() starts at row one.
            reconcileDetailArray = new ReconciliationInfo[count];
            reconcileDetails.beforeFirst();
            while (reconcileDetails.next()) {
                reconcileDetailArray[index] = new ReconciliationInfo();
                // A missing statement date falls back to the branch current date held by the new
                // object.
                if (DateUtil.isNull(reconcileDetails.getDate("STATEMENTDATE"))) {
                    reconcileDetailArray[index].setStatementDate(reconcileDetailArray[index].getBranchCurrDate());
                } else {
                    reconcileDetailArray[index].setStatementDate(reconcileDetails.getDate("STATEMENTDATE"));
                }
                reconcileDetailArray[index].setAdvDate(reconcileDetails.getDate("ADVDATE"));
                reconcileDetailArray[index].setFromBank(reconcileDetails.getInt("FROMBANK"));
                reconcileDetailArray[index].setFromBranch(reconcileDetails.getInt("FROMBRANCH"));
                reconcileDetailArray[index].setInstrumentSeries(reconcileDetails.getString("INSTRSERIES"));
                reconcileDetailArray[index].setInstrumentNo(reconcileDetails.getLong("ADVREFNO"));
                reconcileDetailArray[index].setInstrumentAmount(reconcileDetails.getDouble("INSTRAMOUNT"));
                reconcileDetailArray[index].setAdvReferenceNo(reconcileDetails.getString("ADVREFNO"));
                reconcileDetailArray[index].setDetailAdvBatchDate(reconcileDetails.getDate("ADVBATCHDT"));
                reconcileDetailArray[index].setDetailAdvBatchNo(reconcileDetails.getLong("ADVBATCHNO"));
                reconcileDetailArray[index].setDetailBank(reconcileDetails.getString("BANK"));
                reconcileDetailArray[index].setDetailBranch(reconcileDetails.getString("BRANCH"));
                reconcileDetailArray[index].setDetailInstrumentCode(reconcileDetails.getString("INSTRUMENTCODE"));
                reconcileDetailArray[index].setDetailSerialNo(reconcileDetails.getString("SRLNO"));
                reconcileDetailArray[index].setMasBranchName(reconcileDetails.getString("MASBRANCHNAME"));
                ++index;
            }
            reconcileDetails.close();
        }
        // With no rows the array passed in is returned unchanged. The caller passes null, so it
        // gets null rather than an empty array.
        return reconcileDetailArray;
    }

    private void updateRemAdviseStatus(ReconciliationInfo[] reconciliationInfo, String actionType) throws RemoteException {
        if (reconciliationInfo != null && reconciliationInfo.length != 0) {
            // Headers are updated before details, each in its own batch. A null or empty array
            // updates nothing.
            this.updateRemAdviseHeaders(reconciliationInfo, actionType);
            this.updateRemAdviseDetails(reconciliationInfo, actionType);
        }
    }

    private void updateRemAdviseHeaders(ReconciliationInfo[] reconciliationInfo, String actionType) throws RemoteException {
        QueryByExample[] remAdviseHeaderQBE = new QueryByExample[reconciliationInfo.length];
        RemAdviseHeader[] pKeys = new RemAdviseHeader[reconciliationInfo.length];
        RemAdviseHeader[] pUpdate = new RemAdviseHeader[reconciliationInfo.length];
        this.populateHeaderUpdates(reconciliationInfo, remAdviseHeaderQBE, pKeys, pUpdate, actionType);
        try {
            this.getDataMgr().updatePOBatch(pUpdate, remAdviseHeaderQBE);
        }
        catch (SQLException sqe) {
            Object[] params = new Object[]{"REMADVISEHEADER"};
            throw new DMEjbException(new ExCode("error.upd.table", params), sqe);
        }
    }

    private void populateHeaderUpdates(ReconciliationInfo[] reconciliationInfo, QueryByExample[] remAdviseHeaderQBE, RemAdviseHeader[] pKeys, RemAdviseHeader[] pUpdate, String actionType) throws RemoteException {
        for (int i = 0; i < reconciliationInfo.length; ++i) {
            remAdviseHeaderQBE[i] = new QueryByExample();
            // The example object carries the key columns that pick the row to update. Its Class is
            // resolved once and cached in the static field.
            pKeys[i] = (RemAdviseHeader) remAdviseHeaderQBE[i].makeExamplePO(remAdviseHeaderClass == null ? (remAdviseHeaderClass = RemitMgrEJB.classForName("dm.persist.remit.RemAdviseHeader")) : remAdviseHeaderClass);
            java.sql.Date statementDate = reconciliationInfo[i].getStatementDate();
            pKeys[i].setBank(reconciliationInfo[i].getDetailBank());
            pKeys[i].setBranch(reconciliationInfo[i].getDetailBranch());
            pKeys[i].setInstrumentCode(reconciliationInfo[i].getDetailInstrumentCode());
            pKeys[i].setAdvBatchNo(reconciliationInfo[i].getDetailAdvBatchNo());
            pKeys[i].setAdvDate(reconciliationInfo[i].getAdvDate());
            pUpdate[i] = new RemAdviseHeader();
            // Primitives start as null so that only the fields set below take part in the update.
            pUpdate[i].initPrimitivesAsNull();
            // ENTRY sets status 'E', REJECT sets 'N' and AUTHORIZE sets 'A'. Rows in 'E' are
            // listed when flag is false, and rows in null or 'N' when it is true, so ENTRY and
            // REJECT move rows between the two lists.
            if (actionType.equals("ENTRY")) {
                pUpdate[i].setRecStatus("E");
                pUpdate[i].setStatementDate(statementDate);
                continue;
            }
            if (actionType.equals("REJECT")) {
                pUpdate[i].setRecStatus("N");
                // StatementDate is left unset but forced into the update, so the entered date is
                // overwritten instead of kept.
                pUpdate[i].forceUpdate("StatementDate");
                continue;
            }
            // Any other action type leaves this row's update with no fields set, yet it is still
            // sent in the batch.
            if (!actionType.equals("AUTHORIZE")) continue;
            pUpdate[i].setRecStatus("A");
            pUpdate[i].setStatementDate(statementDate);
        }
    }

    private void updateRemAdviseDetails(ReconciliationInfo[] reconciliationInfo, String actionType) throws RemoteException {
        QueryByExample[] remAdviseDetailQBE = new QueryByExample[reconciliationInfo.length];
        RemAdviseDetail[] pKeys = new RemAdviseDetail[reconciliationInfo.length];
        RemAdviseDetail[] pUpdate = new RemAdviseDetail[reconciliationInfo.length];
        this.populateDetailUpdates(reconciliationInfo, remAdviseDetailQBE, pKeys, pUpdate, actionType);
        try {
            this.getDataMgr().updatePOBatch(pUpdate, remAdviseDetailQBE);
        }
        catch (SQLException sqe) {
            Object[] params = new Object[]{"REMADVISEDETAIL"};
            throw new DMEjbException(new ExCode("error.upd.table", params), sqe);
        }
    }

    private void populateDetailUpdates(ReconciliationInfo[] reconciliationInfo, QueryByExample[] remAdviseDetailQBE, RemAdviseDetail[] pKeys, RemAdviseDetail[] pUpdate, String actionType) throws RemoteException {
        for (int i = 0; i < reconciliationInfo.length; ++i) {
            remAdviseDetailQBE[i] = new QueryByExample();
            pKeys[i] = (RemAdviseDetail) remAdviseDetailQBE[i].makeExamplePO(remAdviseDetailClass == null ? (remAdviseDetailClass = RemitMgrEJB.classForName("dm.persist.remit.RemAdviseDetail")) : remAdviseDetailClass);
            java.sql.Date statementDate = reconciliationInfo[i].getStatementDate();
            pKeys[i].setBank(reconciliationInfo[i].getDetailBank());
            pKeys[i].setBranch(reconciliationInfo[i].getDetailBranch());
            pKeys[i].setInstrumentCode(reconciliationInfo[i].getDetailInstrumentCode());
            pKeys[i].setAdvBatchNo(reconciliationInfo[i].getDetailAdvBatchNo());
            pKeys[i].setAdvBatchDate(reconciliationInfo[i].getAdvDate());
            pUpdate[i] = new RemAdviseDetail();
            pUpdate[i].initPrimitivesAsNull();
            if (actionType.equals("ENTRY")) {
                pUpdate[i].setRecStatus("E");
                pUpdate[i].setStatementDate(statementDate);
                continue;
            }
            if (actionType.equals("REJECT")) {
                pUpdate[i].setRecStatus("N");
                pUpdate[i].forceUpdate("StatementDate");
                continue;
            }
            if (!actionType.equals("AUTHORIZE")) continue;
            pUpdate[i].setRecStatus("A");
            pUpdate[i].setStatementDate(statementDate);
        }
    }

    public ReconciliationInfo updateReconciliation(ReconciliationInfo reconcileUpdate) throws RemoteException, SQLException {
        String strLoginBank = reconcileUpdate.getLoginBank();
        String strLoginBranch = reconcileUpdate.getLoginBranch();
        String strLoginInstCode = reconcileUpdate.getInstrCode();
        boolean flag = reconcileUpdate.isFlag();
        ReconciliationInfo[] reconciliationInfo = reconcileUpdate.getReconciliationInfo();
        InRemRegister[] inRemRegister = reconcileUpdate.getInRemRegister();
        String[] str = reconcileUpdate.getCheck();
        String[] newStr = reconcileUpdate.getNewCheck();
        ArrayList<InRemRegister> inArrayList = new ArrayList<InRemRegister>();
        ArrayList<ReconciliationInfo> reconciliationList = new ArrayList<ReconciliationInfo>();
        // newStr holds indexes into the reconciliation rows and str holds indexes into the
        // in-register rows. Each entry must be a decimal integer within its array, or parseInt or
        // the array access throws before anything is written.
        for (int i = 0; i < newStr.length; ++i) {
            reconciliationList.add(reconciliationInfo[Integer.parseInt(newStr[i])]);
        }
        ReconciliationInfo[] recInfoListArr = reconciliationList.toArray(new ReconciliationInfo[0]);
        for (int j = 0; j < str.length; ++j) {
            inArrayList.add(inRemRegister[Integer.parseInt(str[j])]);
        }
        InRemRegister[] inRemInfoListArr = inArrayList.toArray(new InRemRegister[0]);
        // After the chosen rows are marked as entered, the lists are fetched again with the same
        // flag so the caller sees the new state.
        this.updateStatementDate(recInfoListArr, inRemInfoListArr, "ENTRY");
        return this.fetchAimasInstrumentCodeDetails(strLoginBank, strLoginBranch, strLoginInstCode, flag);
    }

    private void updateInRemRegisters(InRemRegister[] inRemRegister, InRemRegister[] pUpdate, QueryByExample[] qbe) throws RemoteException {
        // inRemRegister only decides whether the call is made. The batch written is pUpdate,
        // matched by qbe.
        if (inRemRegister != null && inRemRegister.length != 0) {
            try {
                this.getDataMgr().updatePOBatch(pUpdate, qbe);
            }
            catch (SQLException sqe) {
                Object[] params = new Object[]{"INREMREGISTER"};
                throw new DMEjbException(new ExCode("error.upd.table", params), sqe);
            }
        }
    }

    private RowSet fetchInventoryBookRows(InventoryBook inventoryBook) throws RemoteException {
        RowSet inventoryBookList = null;
        Object[] paramsInventoryBookList = new Object[]{inventoryBook.getBank(), inventoryBook.getBranch(), inventoryBook.getSeries(), inventoryBook.getInstrumentType(), "A"};
        Object[] params = new Object[]{"INVENTORYBOOKWISE"};
        try {
            // This keeps only books with status 'A' and an officer assigned whose STARTNO is not
            // yet used as an instrument number in OUTREMREGISTER, ordered by STARTNO.
            inventoryBookList = this.getDataMgr().getRowSet("SELECT * FROM INVENTORYBOOKWISE I WHERE I.BANK= ? AND I.BRANCH= ?  AND I.SERIES = ? AND I.INSTRUMENTTYPE = ? AND BOOKSTATUS = ? AND OFFICERID IS NOT NULL  AND NOT EXISTS ( SELECT * FROM OUTREMREGISTER O WHERE O.BANK = I.BANK AND O.BRANCH = I.BRANCH  AND O.INSTRUMENTSERIES = I.SERIES AND O.INSTRUMENTNO = I.STARTNO AND  O.INSTRUMENTCODE = I.INSTRUMENTTYPE) ORDER BY I.STARTNO", paramsInventoryBookList);
        }
        catch (SQLException sqe) {
            throw new DMEjbException(new ExCode("error.fetch.table", params));
        }
        return inventoryBookList;
    }

    public Transaction[] doValidation(Transaction[] txDetails, OutRemRegister[] outRemRegister, InventoryBook inventoryBook, String loginModule) throws RemoteException {
        // Each step marks the register entries and then copies its flags onto the matching
        // transactions. The same array is updated in place and returned.
        txDetails = this.markInventoryExceptions(txDetails, outRemRegister, inventoryBook, loginModule);
        txDetails = this.markBankExceptions(txDetails, outRemRegister);
        txDetails = this.markBranchExceptions(txDetails, outRemRegister);
        return txDetails;
    }

    private Transaction[] markInventoryExceptions(Transaction[] transactionDetail, OutRemRegister[] outRemRegister, InventoryBook inventoryBook, String loginModule) throws RemoteException {
        RowSet inventoryBookList;
        long instNo;
        long startNo = 0L;
        long endNo = 0L;
        int flag = 0;
        if (outRemRegister != null && outRemRegister.length > 0) {
            for (int i = 0; i < outRemRegister.length; ++i) {
                flag = 0;
                instNo = outRemRegister[i].getInstrumentNo();
                try {
                    // The same book query runs once per register entry, since inventoryBook does
                    // not change.
                    inventoryBookList = this.fetchInventoryBookRows(inventoryBook);
                    // An instrument is flagged only when at least one free book exists and none of
                    // them starts at its number. With no free books, nothing is flagged.
                    if (inventoryBookList != null && inventoryBookList.first()) {
                        inventoryBookList.beforeFirst();
                        while (inventoryBookList.next()) {
                            if (inventoryBookList.getLong("STARTNO") != instNo) continue;
                            flag = 1;
                            break;
                        }
                        if (flag == 0) {
                            outRemRegister[i].setException(true);
                        }
                    }
                    inventoryBookList.close();
                }
                catch (SQLException sqe) {
                    Object[] params = new Object[]{"INVENTORYBOOKWISE"};
                    throw new DMEjbException(new ExCode("error.fetch.table", params));
                }
            }
        }
        // Unlike the lookup above, this loop needs outRemRegister to be non-null. Register entries
        // match transactions by transaction number. An exception copies the instrument number, and
        // for the DD module also the drawee bank and branch.
        for (int i = 0; i < transactionDetail.length; ++i) {
            for (int j = 0; j < outRemRegister.length; ++j) {
                if (outRemRegister[j].getTransactionNo() == transactionDetail[i].getTransactionNo() && outRemRegister[j].isException()) {
                    transactionDetail[i].setInstException(true);
                    transactionDetail[i].setInstrumentNo(outRemRegister[j].getInstrumentNo());
                    if (loginModule.equalsIgnoreCase("DD")) {
                        transactionDetail[i].setDraweeBank(outRemRegister[j].getDraweeBank());
                        transactionDetail[i].setDraweeBranch(outRemRegister[j].getDraweeBranch());
                        continue;
                    }
                    continue;
                }
                // Without an exception only the instrument number is copied. When several entries
                // match, the last one wins.
                if (outRemRegister[j].getTransactionNo() != transactionDetail[i].getTransactionNo()) continue;
                transactionDetail[i].setInstrumentNo(outRemRegister[j].getInstrumentNo());
            }
        }
        return transactionDetail;
    }

    private Transaction[] markBranchExceptions(Transaction[] transactionDetail, OutRemRegister[] outRemRegister) throws RemoteException {
        RowSet IBRMaster = null;
        if (outRemRegister != null && outRemRegister.length > 0) {
            for (int i = 0; i < outRemRegister.length; ++i) {
                boolean flag = true;
                try {
                    // The drawee branch is matched against IBRNUMERIC within the drawee bank, not
                    // against BRANCH.
                    IBRMaster = this.fetchIbrBranch(outRemRegister[i].getDraweeBank(), outRemRegister[i].getDraweeBranch());
                    // No row set, or an empty one, marks a branch exception.
                    if (IBRMaster == null || !IBRMaster.first()) {
                        flag = false;
                    }
                    if (flag) continue;
                    outRemRegister[i].setBranchException(true);
                }
                catch (SQLException sqe) {
                    Object[] params = new Object[]{"IBRMASTER"};
                    throw new DMEjbException(new ExCode("error.fetch.table", params));
                }
            }
        }
        for (int i = 0; i < transactionDetail.length; ++i) {
            for (int j = 0; j < outRemRegister.length; ++j) {
                // A transaction takes the branch exception of any matching entry, together with
                // that entry's drawee bank and branch.
                if (outRemRegister[j].getTransactionNo() != transactionDetail[i].getTransactionNo() || !outRemRegister[j].isBranchException()) continue;
                transactionDetail[i].setBranchException(true);
                transactionDetail[i].setDraweeBranch(outRemRegister[j].getDraweeBranch());
                transactionDetail[i].setDraweeBank(outRemRegister[j].getDraweeBank());
            }
        }
        return transactionDetail;
    }

    private Transaction[] markBankExceptions(Transaction[] transactionDetail, OutRemRegister[] outRemRegister) throws RemoteException {
        RowSet IBRMaster = null;
        if (outRemRegister != null && outRemRegister.length > 0) {
            for (int i = 0; i < outRemRegister.length; ++i) {
                boolean flag = true;
                try {
                    IBRMaster = this.fetchBankMaster(outRemRegister[i].getDraweeBank());
                    // No bank master row marks a bank exception.
                    if (IBRMaster == null || !IBRMaster.first()) {
                        flag = false;
                    }
                    if (flag) continue;
                    outRemRegister[i].setBankException(true);
                }
                catch (SQLException sqe) {
                    Object[] params = new Object[]{"IBRMASTER"};
                    throw new DMEjbException(new ExCode("error.fetch.table", params));
                }
            }
        }
        for (int i = 0; i < transactionDetail.length; ++i) {
            for (int j = 0; j < outRemRegister.length; ++j) {
                if (outRemRegister[j].getTransactionNo() != transactionDetail[i].getTransactionNo() || !outRemRegister[j].isBankException()) continue;
                transactionDetail[i].setBankException(true);
                transactionDetail[i].setDraweeBank(outRemRegister[j].getDraweeBank());
                transactionDetail[i].setDraweeBranch(outRemRegister[j].getDraweeBranch());
            }
        }
        return transactionDetail;
    }

    private RowSet fetchIbrBranch(String bank, String branch) throws RemoteException {
        RowSet IBRBranchList = null;
        Object[] params = new Object[]{bank, branch};
        try {
            // The parameters are the bank and then the IBR numeric code. An SQL failure keeps its
            // cause.
            IBRBranchList = this.getDataMgr().getRowSet("SELECT A.IBRALPHA, A.IBRNUMERIC, A.BRANCH, B.BRANCHNAME FROM IBRMASTER A, BRANCHMASTER B WHERE A.BANK = ? AND A.IBRNUMERIC = ? AND A.BANK = B.BANK AND A.BRANCH = B.BRANCH", params);
        }
        catch (SQLException sqe) {
            throw new DMEjbException(new ExCode("error.fetch.table"), sqe);
        }
        return IBRBranchList;
    }
}
