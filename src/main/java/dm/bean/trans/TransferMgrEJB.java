/*
 * Keeps transfer batches, a TRANSFERHEADER row with its TRANSFERDETAIL lines. It sets key fields
 * on example persistent objects and hands them to the data manager, which inserts, fetches,
 * counts, updates or deletes the matching rows. Aggregate reads replace the select list with one
 * NVL(MAX) or NVL(SUM) column, so a single row carries the answer. Persistent classes are loaded
 * on first use through TxnMgrEJB.loadClass and cached in static fields that all instances share.
 * Each SQLException is wrapped in a DMEjbException whose ExCode names the table or routine; one
 * method calls a stored procedure, one a database function, and most of the others throw
 * method.not.available.
 */
package dm.bean.trans;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DMException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AcctMisCode;
import dm.persist.accounts.ChangesTxn;
import dm.persist.accounts.GroupSalaryUpload;
import dm.persist.accounts.TDCalculatorInfo;
import dm.persist.common.AuditTrail;
import dm.persist.common.BranchMaster;
import dm.persist.common.DMPersist;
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
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * Bean implementation for Enterprise Bean: TransferMgr. Keeps the transfer batches
 * (TRANSFERHEADER and its TRANSFERDETAIL lines) for the other managers. Methods no client calls
 * refuse with method.not.available.
 */
public class TransferMgrEJB extends DMBean {
    // persistent classes, loaded on first use
    public static Class transferHeaderClass;
    /**
     * Filled by transferDetailClass() on first need. The other three Class fields are filled
     * inline at their single point of use, so each stays null until the method that needs it runs
     * once. Being public and static, they are shared by every bean instance in the JVM.
     */
    public static Class transferDetailClass;
    /**
     * Loaded only by deleteBranchRecon, the one method here that touches BRANCHRECON.
     */
    public static Class branchReconClass;
    /**
     * Loaded only by updateTransactionStatus, whose example is a Transaction matched against the
     * TRANSACTIONS table.
     */
    public static Class transactionClass;

    /**
     * Highest serial number of the batch's transfer details for the batch date, 0 for a batch
     * with no details yet.
     *
     * @ejb.interface-method
     */
    public long fetchLastSrlNoFromTransDetail(String bank, String branch, long batchNo, Date batchCreateDate)
            throws RemoteException {
        // Keyed by bank, branch, batch number and batch date. No transaction indicator is set,
        // unlike the overload below, so lines of every indicator count toward the maximum.
        QueryByExample query = new QueryByExample();
        TransferDetail example = (TransferDetail) query.makeExamplePO(transferDetailClass());
        example.setBank(bank);
        example.setBranch(branch);
        example.setBatchNo(batchNo);
        example.setBatchCreateDate(batchCreateDate);
        return fetchMaxSerialNo(query);
    }

    /**
     * Highest serial number among the batch's details of one transaction indicator ("TRCR" or
     * "TRDR"), 0 when there are none.
     *
     * @ejb.interface-method
     */
    public long fetchLastSrlNoFromTransDetail(String bank, String branch, long batchNo, String txnIndicator)
            throws RemoteException {
        // Keyed by indicator in place of batch date, so the date does not narrow the search and
        // the maximum is taken over lines of that batch number on any batch date.
        QueryByExample query = new QueryByExample();
        TransferDetail example = (TransferDetail) query.makeExamplePO(transferDetailClass());
        example.setBank(bank);
        example.setBranch(branch);
        example.setBatchNo(batchNo);
        example.setTransactionIndicator(txnIndicator);
        return fetchMaxSerialNo(query);
    }

    private long fetchMaxSerialNo(QueryByExample query) throws RemoteException {
        // Replaces the select list with a single aggregate column aliased SERIALNO, so getPO can
        // fill the serial field that the return line reads. NVL turns the NULL of an empty match
        // into 0. Example: lines with serials 1, 2 and 5 give 5, and no lines give 0.
        query.setSelectFields(new String[] {"NVL(MAX(SERIALNO),0) SERIALNO"});
        TransferDetail last = null;
        try {
            last = (TransferDetail) getDataMgr().getPO(query);
        } catch (SQLException sql) {
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"TRANSFERDETAIL"}), sql);
        }
        // In SQL an aggregate without GROUP BY still returns one row, so an empty batch normally
        // arrives as a row holding 0; the null branch covers getPO finding no row at all.
        return last == null ? 0L : last.getSerialNo();
    }

    /**
     * Batch number for a new transfer batch, taken from the per bank and branch sequence named by
     * sequenceName ("B" for transfer batches).
     *
     * @ejb.interface-method
     */
    public long generateBatchNo(String bank, String branch, String sequenceName) throws RemoteException {
        // The sequence name goes first, followed by bank and branch, which is the order
        // getNextSequenceNumber takes them in. Nothing here checks the number against existing
        // TRANSFERHEADER rows; doesBatchExistInTransferHeader is the separate check for that.
        return getMainMgr().getNextSequenceNumber(sequenceName, bank, branch);
    }

    /** @ejb.interface-method */
    public void addTransferHeader(TransferHeader pTfHdr) throws RemoteException {
        // Plain insert with no key check beforehand. If the table rejects the row, for example on
        // a duplicate key, the failure comes back as error.ins.table through the insert helper.
        insert(pTfHdr, TransferHeader.TABLE_NAME);
    }

    /** @ejb.interface-method */
    public void addTransferVoucherInTransferHeader(TransferHeader voucher) throws RemoteException {
        // Same as addTransferHeader: both send the header through the shared insert helper with
        // the TRANSFERHEADER label.
        insert(voucher, TransferHeader.TABLE_NAME);
    }

    /** @ejb.interface-method */
    public void addTransferDetail(TransferDetail pTfDtl) throws RemoteException {
        // Inserts one line. To write many lines in one round trip, use
        // addVouchersInTransferDetail.
        insert(pTfDtl, TransferDetail.TABLE_NAME);
    }

    /** @ejb.interface-method */
    public int[] addVouchersInTransferDetail(TransferDetail[] tfDtls) throws RemoteException {
        try {
            // Returns whatever insertPOBatch reports for the array. Any SQLException from the
            // batch is reported under the TRANSFERDETAIL label, the same one a single-line insert
            // uses, so the error code alone does not show which element failed.
            return getDataMgr().insertPOBatch(tfDtls);
        } catch (SQLException sql) {
            throw new DMEjbException(new ExCode("error.ins.table", new Object[] {"TRANSFERDETAIL"}), sql);
        }
    }

    /** @ejb.interface-method */
    public void addTransferVouchersInTransferDetail(TransferDetail[] tfDtls) throws RemoteException {
        // Delegates to addVouchersInTransferDetail and drops the returned array, for callers that
        // only need the lines written.
        addVouchersInTransferDetail(tfDtls);
    }

    /**
     * Shared by the single-row adds. The table argument only labels the error message; insertPO
     * receives nothing but the object, so the target table follows from the object's own class.
     */
    private void insert(DMPersist po, String table) throws RemoteException {
        try {
            getDataMgr().insertPO(po);
        } catch (SQLException sql) {
            throw new DMEjbException(new ExCode("error.ins.table", new Object[] {table}), sql);
        }
    }

    /**
     * Writes the header's set fields to the stored header of the same bank, branch, batch number
     * and batch date.
     *
     * @ejb.interface-method
     */
    public void updateTransferHeader(TransferHeader tfHdr) throws RemoteException {
        // The key is rebuilt from the header itself, so bank, branch, batch number and batch date
        // must all be set on tfHdr before the call, or the update is not aimed at a single header.
        QueryByExample query = headerQuery(tfHdr.getBank(), tfHdr.getBranch(), tfHdr.getBatchNo(), tfHdr.getBatchCreateDate());
        try {
            getDataMgr().updatePO(tfHdr, query);
        } catch (SQLException sql) {
            throw new DMEjbException(new ExCode("error.upd.table", new Object[] {"TRANSFERHEADER"}), sql);
        }
    }

    /**
     * Same update as the one-argument form; callers pass headers built with only the fields to
     * change.
     *
     * @ejb.interface-method
     */
    public void updateTransferHeader(TransferHeader tfHdr, boolean ecsDndCr) throws RemoteException {
        // ecsDndCr is never read; both forms issue exactly the same update.
        updateTransferHeader(tfHdr);
    }

    /**
     * Writes the detail to the stored line of the same bank, branch, batch, serial and batch date.
     *
     * @ejb.interface-method
     */
    public void updateTransferDetail(TransferDetail tfDetail) throws RemoteException {
        // The five-part key includes the serial number, so the update aims at one line of the
        // batch rather than all of them. A line's serial can be looked up through
        // fetchTransferDetailSrlNo.
        QueryByExample query = new QueryByExample();
        TransferDetail example = (TransferDetail) query.makeExamplePO(transferDetailClass());
        example.setBank(tfDetail.getBank());
        example.setBranch(tfDetail.getBranch());
        example.setBatchNo(tfDetail.getBatchNo());
        example.setSerialNo(tfDetail.getSerialNo());
        example.setBatchCreateDate(tfDetail.getBatchCreateDate());
        try {
            // The same object supplies both the new values and, through the example above, the
            // key. Nothing here checks how many rows changed, so a key that matches no line ends
            // without an error.
            getDataMgr().updatePO(tfDetail, query);
        } catch (SQLException sql) {
            throw new DMEjbException(new ExCode("error.upd.table", new Object[] {"TRANSFERDETAIL"}), sql);
        }
    }

    /**
     * Shared key builder for the header fetch, count, update and delete. It sets all four fields
     * even when batchCreateDate is null, which is what deleteTransferHeader passes.
     */
    private QueryByExample headerQuery(String bank, String branch, long batchNo, Date batchCreateDate) {
        QueryByExample query = new QueryByExample();
        // Loads TransferHeader on the first call and reuses the cached Class on every later call.
        TransferHeader example = (TransferHeader) query.makeExamplePO(
                transferHeaderClass == null ? (transferHeaderClass = TxnMgrEJB.loadClass("dm.persist.trans.TransferHeader"))
                        : transferHeaderClass);
        example.setBank(bank);
        example.setBranch(branch);
        example.setBatchNo(batchNo);
        example.setBatchCreateDate(batchCreateDate);
        return query;
    }

    /**
     * The batch header; a batch with no header is refused.
     *
     * @ejb.interface-method
     */
    public TransferHeader fetchTransferHeader(String bank, String branch, long batchNo, Date batchCreateDate)
            throws RemoteException {
        // Wraps fetchXfrHeader and turns its null into no.recs.in.table, for callers that cannot
        // go on without the header.
        TransferHeader header = fetchXfrHeader(bank, branch, batchNo, batchCreateDate);
        if (header == null) {
            throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] {"TRANSFERHEADER"}));
        }
        return header;
    }

    /** @ejb.interface-method */
    public TransferHeader fetchTransferHeader(TransferHeader header) throws RemoteException {
        // Only the four key fields of the argument are read. The stored header is returned, not
        // the argument with its other fields.
        return fetchTransferHeader(header.getBank(), header.getBranch(), header.getBatchNo(), header.getBatchCreateDate());
    }

    /**
     * The batch header, or null when the batch has none.
     *
     * @ejb.interface-method
     */
    public TransferHeader fetchXfrHeader(String bank, String branch, long batchNo, Date batchCreateDate)
            throws RemoteException {
        try {
            // getPO yields one object or null; null here means the key matched no header, and this
            // method passes that null on rather than throwing.
            return (TransferHeader) getDataMgr().getPO(headerQuery(bank, branch, batchNo, batchCreateDate));
        } catch (SQLException sql) {
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"TRANSFERHEADER"}), sql);
        }
    }

    /** @ejb.interface-method */
    public boolean doesBatchExistInTransferHeader(String bank, String branch, long batchNo, Date batchCreateDate)
            throws RemoteException {
        try {
            // Counts the rows under the header key instead of loading one; any count above 0,
            // including a count above 1, answers true.
            return getDataMgr().getCountRows(headerQuery(bank, branch, batchNo, batchCreateDate)) > 0;
        } catch (SQLException sql) {
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"TRANSFERHEADER"}), sql);
        }
    }

    /**
     * The batch's lines in serial order, or null when the batch has none.
     *
     * @ejb.interface-method
     */
    public TransferDetail[] getTransferBatchLines(String bank, String branch, long batchNo, Date batchCreateDate)
            throws RemoteException {
        // Same four-field key as the header, so the result holds every line of the batch for that
        // date, whatever its transaction indicator.
        QueryByExample query = new QueryByExample();
        TransferDetail example = (TransferDetail) query.makeExamplePO(transferDetailClass());
        example.setBank(bank);
        example.setBranch(branch);
        example.setBatchNo(batchNo);
        example.setBatchCreateDate(batchCreateDate);
        return fetchDetails(query);
    }

    /**
     * The batch's lines in serial order, or an empty array when the batch has none.
     *
     * @ejb.interface-method
     */
    public TransferDetail[] fetchTransferDetailList(String bank, String branch, Date batchCreateDate, long batchNo)
            throws RemoteException {
        TransferDetail[] details = getTransferBatchLines(bank, branch, batchNo, batchCreateDate);
        // Turns the null of an empty batch into a zero-length array, so callers can loop without a
        // null check. In this signature the date comes before the batch number, the reverse of
        // getTransferBatchLines.
        return details == null ? new TransferDetail[0] : details;
    }

    /** @ejb.interface-method */
    public TransferDetail[] fetchTransferDetails(TransferHeader transHeader) throws RemoteException {
        // Reads only the key fields of transHeader and, unlike fetchTransferDetailList, keeps the
        // null result for an empty batch.
        return getTransferBatchLines(transHeader.getBank(), transHeader.getBranch(), transHeader.getBatchNo(),
                transHeader.getBatchCreateDate());
    }

    /**
     * The batch's lines for the date; callers pass false for the flag.
     *
     * @ejb.interface-method
     */
    public TransferDetail[] fetchTransferDetails(String bank, String branch, long batchNo, Date batchCreateDate, boolean flag)
            throws RemoteException {
        // flag is never read; the result always equals getTransferBatchLines for the same four
        // keys.
        return getTransferBatchLines(bank, branch, batchNo, batchCreateDate);
    }

    /**
     * The batch's lines of one transaction indicator ("TRDR" or "TRCR"), or null.
     *
     * @ejb.interface-method
     */
    public TransferDetail[] fetchTransferDetails(String bank, String branch, long batchNo, String txnIndicator)
            throws RemoteException {
        // No batch date is set, so the date does not narrow the search: lines of that batch number
        // and indicator on any batch date come back together, in serial order.
        QueryByExample query = new QueryByExample();
        TransferDetail example = (TransferDetail) query.makeExamplePO(transferDetailClass());
        example.setBank(bank);
        example.setBranch(branch);
        example.setBatchNo(batchNo);
        example.setTransactionIndicator(txnIndicator);
        return fetchDetails(query);
    }

    /**
     * The lines of the batch posted to the account, or null.
     *
     * @ejb.interface-method
     */
    public TransferDetail[] fetchTransferDetails(String bank, long acctIsn, long batchNo) throws RemoteException {
        // Keyed by bank, account ISN and batch number only. Branch and date stay out of the key,
        // so the search spans the account's lines of that batch number on any branch and date.
        QueryByExample query = new QueryByExample();
        TransferDetail example = (TransferDetail) query.makeExamplePO(transferDetailClass());
        example.setBank(bank);
        example.setAcctIsn(acctIsn);
        example.setBatchNo(batchNo);
        return fetchDetails(query);
    }

    private TransferDetail[] fetchDetails(QueryByExample query) throws RemoteException {
        // Orders by SERIALNO so the array follows line order. fetchTransferDetailSrlNo relies on
        // this order to take the lowest serial.
        query.setOrderByFields(new String[] {"SERIALNO"});
        DMPersist[] rows = null;
        try {
            rows = getDataMgr().getPOList(query);
        } catch (SQLException sql) {
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"TRANSFERDETAIL"}), sql);
        }
        if (rows == null || rows.length == 0) {
            // Returns null rather than an empty array when nothing matches. Several public fetches
            // pass this null straight through, and only fetchTransferDetailList replaces it.
            return null;
        }
        TransferDetail[] details = new TransferDetail[rows.length];
        // getPOList returns the DMPersist supertype, so the rows are copied into a TransferDetail
        // array. arraycopy checks the type of each element and would throw ArrayStoreException on
        // a row of any other class.
        System.arraycopy(rows, 0, details, 0, rows.length);
        return details;
    }

    /**
     * Serial number of the batch line of the detail's account (and transaction indicator when
     * set), 0 when there is none.
     *
     * @ejb.interface-method
     */
    public long fetchTransferDetailSrlNo(TransferDetail tfDtl) throws RemoteException {
        // The key takes the detail's account as well as its batch and date.
        QueryByExample query = new QueryByExample();
        TransferDetail example = (TransferDetail) query.makeExamplePO(transferDetailClass());
        example.setBank(tfDtl.getBank());
        example.setBranch(tfDtl.getBranch());
        example.setBatchNo(tfDtl.getBatchNo());
        example.setBatchCreateDate(tfDtl.getBatchCreateDate());
        example.setAcctIsn(tfDtl.getAcctIsn());
        // The indicator joins the key only when it is set, so a detail with a null indicator
        // matches the account's lines of every indicator.
        if (tfDtl.getTransactionIndicator() != null) {
            example.setTransactionIndicator(tfDtl.getTransactionIndicator());
        }
        TransferDetail[] details = fetchDetails(query);
        // When several lines match, the first element, the one with the smallest serial, wins.
        // Example: lines of the account at serials 3 and 7 give 3, and no matching line gives 0.
        return details == null ? 0L : details[0].getSerialNo();
    }

    /**
     * Total amount of the account's lines of one transaction indicator in the batch.
     *
     * @ejb.interface-method
     */
    public double fetchTotalCrOrDrAmtOfCust(AccountKey accountKey, long batchNo, Date batchCreateDate, String txnIndicator)
            throws RemoteException {
        // Six-field key: the account's bank, branch and ISN taken from accountKey, plus the batch
        // number, batch date and indicator passed in.
        QueryByExample query = new QueryByExample();
        TransferDetail example = (TransferDetail) query.makeExamplePO(transferDetailClass());
        example.setBank(accountKey.getBank());
        example.setBranch(accountKey.getBranch());
        example.setAcctIsn(accountKey.getAcctISN());
        example.setBatchNo(batchNo);
        example.setBatchCreateDate(batchCreateDate);
        example.setTransactionIndicator(txnIndicator);
        // The single NVL(SUM) column is aliased TXNAMOUNT so its value fills the amount field read
        // on the return line. Example: lines of 100.00 and 250.50 give 350.50, and no lines give 0
        // through NVL.
        query.setSelectFields(new String[] {"NVL(SUM(TXNAMOUNT),0) TXNAMOUNT"});
        TransferDetail total = null;
        try {
            total = (TransferDetail) getDataMgr().getPO(query);
        } catch (SQLException sql) {
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"TRANSFERDETAIL"}), sql);
        }
        // The 0.0 branch only covers getPO finding no row at all; an empty sum already arrives as
        // a row holding 0.
        return total == null ? 0.0 : total.getTransactionAmount();
    }

    /** @ejb.interface-method */
    public void deleteTransferDetail(String bank, String branch, long batchNo) throws RemoteException {
        // Deletes the lines of the batch number for the bank and branch. The batch date is not
        // part of the key, and the header row is left in place.
        QueryByExample query = new QueryByExample();
        TransferDetail example = (TransferDetail) query.makeExamplePO(transferDetailClass());
        example.setBank(bank);
        example.setBranch(branch);
        example.setBatchNo(batchNo);
        delete(query, TransferDetail.TABLE_NAME);
    }

    /** @ejb.interface-method */
    public void deleteTransferHeader(String bank, String branch, long batchNo) throws RemoteException {
        // Passes null as the batch date, so this delete is keyed like deleteTransferDetail. Only
        // the header is removed; the batch's lines need deleteTransferDetail.
        QueryByExample query = headerQuery(bank, branch, batchNo, null);
        delete(query, TransferHeader.TABLE_NAME);
    }

    /**
     * Deletes the branch recon rows of the batch entered on the date with the transaction type.
     *
     * @ejb.interface-method
     */
    public void deleteBranchRecon(String bank, String branch, Date enteredDate, String txnType, long batchNo)
            throws RemoteException {
        // The five-field key includes the entered date and the transaction type, so only the recon
        // rows of that batch entered on that day with that type are removed.
        QueryByExample query = new QueryByExample();
        BranchRecon example = (BranchRecon) query.makeExamplePO(
                branchReconClass == null ? (branchReconClass = TxnMgrEJB.loadClass("dm.persist.trans.BranchRecon"))
                        : branchReconClass);
        example.setBank(bank);
        example.setBranch(branch);
        example.setEnteredDate(enteredDate);
        example.setTransactionType(txnType);
        example.setBatchNo(batchNo);
        // The literal BRANCHRECON here only labels the error message; the table to delete from
        // follows from the example's class.
        delete(query, "BRANCHRECON");
    }

    /**
     * Shared by the three delete methods. The number of rows removed is not inspected, so deleting
     * a batch that has no rows finishes quietly.
     */
    private void delete(QueryByExample query, String table) throws RemoteException {
        try {
            getDataMgr().deletePO(query);
        } catch (SQLException sql) {
            throw new DMEjbException(new ExCode("error.del.table", new Object[] {table}), sql);
        }
    }

    /**
     * Sets the status of the TRANSACTIONS rows of the transaction number entered on the date.
     *
     * @ejb.interface-method
     */
    public void updateTransactionStatus(String bank, String branch, long txnNo, Date enteredDate, String status)
            throws RemoteException {
        // Keyed by bank, branch, transaction number and entered date. Every TRANSACTIONS row under
        // that key receives the new status.
        QueryByExample query = new QueryByExample();
        Transaction example = (Transaction) query.makeExamplePO(
                transactionClass == null ? (transactionClass = TxnMgrEJB.loadClass("dm.persist.trans.Transaction"))
                        : transactionClass);
        example.setBank(bank);
        example.setBranch(branch);
        example.setTransactionNo(txnNo);
        example.setEnteredDate(enteredDate);
        Transaction upd = new Transaction();
        // Marks the numeric fields of the new Transaction as unset, so the update carries the
        // status alone instead of writing zeros into every primitive column.
        upd.initPrimitivesAsNull();
        upd.setTransactionStatus(status);
        try {
            getDataMgr().updatePO(upd, query);
        } catch (SQLException sql) {
            throw new DMEjbException(new ExCode("error.upd.table", new Object[] {"TRANSACTIONS"}), sql);
        }
    }

    /**
     * Loads TransferDetail once and returns the cached Class from then on. Being static, the cache
     * is shared by all bean instances.
     */
    private static Class transferDetailClass() {
        return transferDetailClass == null
                ? (transferDetailClass = TxnMgrEJB.loadClass("dm.persist.trans.TransferDetail"))
                : transferDetailClass;
    }

    /** @ejb.interface-method */
    public boolean enableInsuranceDetails(AccountKey acct) throws RemoteException {
        // Throws before acct is read, so even a null key gets this refusal. The ExCode argument
        // names the method as ITransferMgr plus its name, and that is the text a client sees.
        // DMEjbException leaves methods that declare only RemoteException, so by Java's rules it
        // is either a RemoteException or unchecked.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.enableInsuranceDetails"}));
    }

    /** @ejb.interface-method */
    public SalaryUpload[] fetchAccountsForGroupSalary(String brCd, String tranType, String salCode, String userId) throws RemoteException {
        // None of the four filters is read, and no salary rows are queried.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchAccountsForGroupSalary"}));
    }

    /** @ejb.interface-method */
    public TransferDetail[] fetchTransferDetails(long batchNo, java.sql.Date pTranDt) throws RemoteException {
        // This overload, which takes only a batch number and date, is refused. The key-based
        // fetchTransferDetails overloads above do read lines.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchTransferDetails"}));
    }

    /** @ejb.interface-method */
    public Transaction[] fetchECSVouchers(String acCode, String voucherConditn, java.sql.Date voucherDt) throws RemoteException {
        // No vouchers are looked up; the account code, condition and date are all ignored.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchECSVouchers"}));
    }

    /** @ejb.interface-method */
    public SPInfo uploadSalary(AccountKey pAcct, SalaryUpload[] pSalUp, SalaryUpload salUp, String enableLog, ReconInfo recon, TransferDetail tfDtl) throws RemoteException {
        // None of the six arguments is touched, so no salary data, recon entry or transfer line is
        // written before the exception.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.uploadSalary"}));
    }

    /** @ejb.interface-method */
    public void addSalaryDetails(SalaryUpload[] salUps) throws RemoteException {
        // Nothing is inserted, and a null array gets the same refusal.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.addSalaryDetails"}));
    }

    /** @ejb.interface-method */
    public void deleteSalaryDetails(String userId) throws RemoteException {
        // No rows are deleted for the user.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.deleteSalaryDetails"}));
    }

    /** @ejb.interface-method */
    public VoucherInfo[] getMultipleVoucherDetails(String branchCode, String tranType, long[] batchNo, java.sql.Date tranDate) throws RemoteException {
        // The batch number array is never read, so a null or empty array gets the same refusal.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.getMultipleVoucherDetails"}));
    }

    /** @ejb.interface-method */
    public void updateAcctMaster(String acCode, long amtVrCode, double adjustAmt) throws RemoteException {
        // No account row changes; adjustAmt is ignored.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.updateAcctMaster"}));
    }

    /** @ejb.interface-method */
    public AccountKey accountValidationForSalUpload(AccountKey aKey, double amt, String brCode, String currencyCode, TransferDetail transferDetail) throws RemoteException {
        // The account key and transferDetail come back neither validated nor changed; the caller
        // gets the exception instead of an AccountKey.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.accountValidationForSalUpload"}));
    }

    /** @ejb.interface-method */
    public SchemeCharge getSChargeDetail(SchemeCharge schemeChg) throws RemoteException {
        // No charge lookup is made for the scheme.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.getSChargeDetail"}));
    }

    /** @ejb.interface-method */
    public void authChargesEntry(ChangesTxn changesTxn, java.sql.Date tranDate, String userId, String siMsgEnable) throws RemoteException {
        // No charges are authorised, and the user and date are ignored.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.authChargesEntry"}));
    }

    /** @ejb.interface-method */
    public boolean isRecordPresentInTfrDetails(String branchCode, String tranType, long batchNo, String siMsgEnable) throws RemoteException {
        // Returns no boolean: callers receive the exception, never true or false.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.isRecordPresentInTfrDetails"}));
    }

    /** @ejb.interface-method */
    public int countRowsInTransferHeader(String acct, String siMsgEnable, long tranCd, java.sql.Date btcDate) throws RemoteException {
        // No count is returned, not even 0.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.countRowsInTransferHeader"}));
    }

    /** @ejb.interface-method */
    public TransferDetail[] getTransferBatchLines(String branchCode, String tranType, long batchNo, java.sql.Date tranDate, String[] status) throws RemoteException {
        // Five-argument overload with a status array. It shares its name with the four-argument
        // getTransferBatchLines above, which does read lines, and the ExCode text is the same for
        // both.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.getTransferBatchLines"}));
    }

    /** @ejb.interface-method */
    public void deleteTransferHeader(String branchCode, String tranType, long batchNo, java.sql.Date tranDate) throws RemoteException {
        // This four-argument overload is refused, while the three-argument deleteTransferHeader
        // above does delete. Choosing the wrong overload fails at run time, not at compile time.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.deleteTransferHeader"}));
    }

    /** @ejb.interface-method */
    public TransferInfo populateAcctDetails(TransferInfo transferInfo, String acCode, boolean newPanel) throws RemoteException {
        // transferInfo is returned neither filled nor changed.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.populateAcctDetails"}));
    }

    /** @ejb.interface-method */
    public TransferInfo acctAmtValidation(TransferInfo transferInfo, boolean transferError) throws RemoteException {
        // No validation runs; transferError is ignored.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.acctAmtValidation"}));
    }

    /** @ejb.interface-method */
    public TransferInfo doTransferDrCr(TransferInfo transferInfo) throws RemoteException {
        // No transfer is posted.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.doTransferDrCr"}));
    }

    /** @ejb.interface-method */
    public BranchRecon[] transferDone(TransferInfo pTransfer) throws RemoteException {
        // No branch recon rows are produced.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.transferDone"}));
    }

    /** @ejb.interface-method */
    public TransferInfo fetchUntalliedBatchTransferDetails(String brCd, String userId, long vrCd, String acctNo, java.sql.Date date) throws RemoteException {
        // No untallied batch is fetched for the user.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchUntalliedBatchTransferDetails"}));
    }

    /** @ejb.interface-method */
    public void deleteUntalliedBatch(String brCd, String trnType, TransferDetail TransferDetailArr[], java.sql.Date btcDate, AuditTrail auditTrail) throws RemoteException {
        // No lines are deleted and no audit trail is written.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.deleteUntalliedBatch"}));
    }

    /** @ejb.interface-method */
    public void transferAuthorizeOrReject(TransferInfo pTransfer, java.sql.Date boundedDate, String editTransfer) throws RemoteException {
        // No authorisation or rejection is recorded.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.transferAuthorizeOrReject"}));
    }

    /** @ejb.interface-method */
    public TransferInfo fetchTransferInfoAUTH(TransferInfo p_transfer) throws RemoteException {
        // No authorisation info is added to p_transfer.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchTransferInfoAUTH"}));
    }

    /** @ejb.interface-method */
    public AsAndWhenInfo getTransferAsAndWhenAuthInfo(TransferHeader header) throws RemoteException {
        // The header is never read.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.getTransferAsAndWhenAuthInfo"}));
    }

    /** @ejb.interface-method */
    public void authOrRejectAsAndWhen(TransferHeader tfHdr) throws RemoteException {
        // No status change is made for tfHdr.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.authOrRejectAsAndWhen"}));
    }

    /** @ejb.interface-method */
    public void updateInsurancedtls(String user, String adCaption, String selInsUp, String el, String insType, int curPage) throws RemoteException {
        // None of the six parameters, curPage included, is read.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.updateInsurancedtls"}));
    }

    /** @ejb.interface-method */
    public AccountTxnCharges[] getAccountTxnCharges(String branchCode, String acCode, long rule, java.sql.Date postDate, long srlNo) throws RemoteException {
        // No charges are read for the account or serial.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.getAccountTxnCharges"}));
    }

    /** @ejb.interface-method */
    public AsAndWhenInfo getAsAndWhenAccountDetails(ArrearsCalcHistory arr, String branchCode) throws RemoteException {
        // arr and branchCode are ignored.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.getAsAndWhenAccountDetails"}));
    }

    /** @ejb.interface-method */
    public ArrearsCalcHistory[] fetchArrearsCalcHistory(String f_acctKey_brCode, String f_acctKey_acctType, long f_acctKey_acctNum, java.sql.Date f_tranDt, String userId) throws RemoteException {
        // Shares the name fetchArrearsCalcHistory with the four-argument overload below. Both send
        // the same ExCode text, so the message does not tell them apart.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchArrearsCalcHistory"}));
    }

    /** @ejb.interface-method */
    public String fetchSchemeProductLink(String percFrom, String scHdr, String brCode, String userId) throws RemoteException {
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchSchemeProductLink"}));
    }

    /** @ejb.interface-method */
    public SchemeChargeInfo populateCharges(AccountKey acct, long srlNo, java.sql.Date postDate, String userId) throws RemoteException {
        // No charges are populated for the account.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.populateCharges"}));
    }

    /** @ejb.interface-method */
    public ArrearsCalcHistory fetchArrearsCalcHistory(AccountKey aAKey, long tranCD, java.sql.Date fromDate, String acType) throws RemoteException {
        // Second fetchArrearsCalcHistory overload, refused with the same text as the first.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchArrearsCalcHistory"}));
    }

    /** @ejb.interface-method */
    public void deleteAcctTxnCharges(AccountKey aAKey, long tranCD, java.sql.Date fromDate, String acType, long user) throws RemoteException {
        // No charge rows are deleted.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.deleteAcctTxnCharges"}));
    }

    /** @ejb.interface-method */
    public TransferDetail[] getTransferBatchDetails(String branchCode, String tranType, long batchNo, java.sql.Date tranDate, String userId, String expAuth) throws RemoteException {
        // No batch lines come back, whatever expAuth holds.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.getTransferBatchDetails"}));
    }

    /** @ejb.interface-method */
    public TransferInfo saveTransferLeaseVoucher(TransferInfo transferInfo) throws RemoteException {
        // Nothing is saved.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.saveTransferLeaseVoucher"}));
    }

    /** @ejb.interface-method */
    public TransferInfo doCrTransferAsAndWhen(TransferInfo transferInfo, SchemeChargeInfo schemeChargeInfo) throws RemoteException {
        // schemeChargeInfo is never read.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.doCrTransferAsAndWhen"}));
    }

    /** @ejb.interface-method */
    public int fetchRemoteBranchCount(String branchCd, String tranType, long batchNo, String acCode, String userId) throws RemoteException {
        // No count is returned, not even 0.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchRemoteBranchCount"}));
    }

    /** @ejb.interface-method */
    /**
     * Authorises (A) or reverses (R: the callers pass the action as the second argument) the
     * transfer batch of the branch's current day with its remote legs, through
     * DMSP_REMOTEAUTHORISETXN; a refusal of the procedure is thrown with its message.
     */
    public void authoriseRemoteTxn(TransferInfo transferInfo, String remoteBrCode, String userId) throws RemoteException {
        // bank and branch are read first because the current day comes from the branch parameters
        // that AppParams holds for that pair, not from transferInfo. params holds the eight inputs
        // in call order: bank, branch, current day, remote branch, user, batch number, the fixed
        // "T" and a trailing null.
        String bank = transferInfo.getBankCode();
        String branch = transferInfo.getBranchCode();
        Object[] params = {bank, branch, AppParams.getBranchParam(bank, branch).getCurrentDay(), remoteBrCode, userId,
                new Long(transferInfo.getBatchNo()), "T", null};
        SPInfo spInfo;
        try {
            // Eight inputs and two outputs fill the ten placeholders. The int array lists the
            // output types in order: an INTEGER status, then a VARCHAR message.
            spInfo = getDataMgr().callProcedure("{call DMSP_REMOTEAUTHORISETXN(?,?,?,?,?,?,?,?,?,?)}", params, new int[] {Types.INTEGER, Types.VARCHAR});
        } catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("proc.call.exception", new Object[] {"DMSP_REMOTEAUTHORISETXN"}), sqle);
        }
        // Success needs a status of exactly 0; a missing out array, a null status or any other
        // number throws. Example: status 0 returns normally, status 1 throws with out[1] as its
        // text, and a null out array throws with the procedure name. String.valueOf turns a null
        // message into the text "null".
        Object[] out = spInfo.getOutParamVals();
        if (out == null || out[0] == null || ((Number) out[0]).intValue() != 0)
            throw new DMEjbException(out == null ? "DMSP_REMOTEAUTHORISETXN" : String.valueOf(out[1]));
    }

    /** @ejb.interface-method */
    public TransferInfo deleteAsAndWhenCr(TransferInfo transferInfo) throws RemoteException {
        // No credit is deleted, and transferInfo comes back unchanged only in the sense that it
        // never comes back.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.deleteAsAndWhenCr"}));
    }

    /** @ejb.interface-method */
    public TransferInfo populateAsAndWhenAcctDetails(TransferInfo transferInfo) throws RemoteException {
        // No account details are populated.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.populateAsAndWhenAcctDetails"}));
    }

    /** @ejb.interface-method */
    public TransferInfo fetchTransferBatchDetails(TransferInfo transferInfo) throws RemoteException {
        // No batch details are fetched into transferInfo.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchTransferBatchDetails"}));
    }

    /** @ejb.interface-method */
    public TransferInfo deleteTransferEntry(TransferInfo transInf, TransferDetail tfDe, int index) throws RemoteException {
        // tfDe and index are never read, so an out-of-range index still gets the refusal.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.deleteTransferEntry"}));
    }

    /** @ejb.interface-method */
    public int getCountOfChequeStatusAsIssued(AccountKey acct) throws RemoteException {
        // No count of cheques is returned.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.getCountOfChequeStatusAsIssued"}));
    }

    /** @ejb.interface-method */
    public boolean isSignAuthorized(EmployeeSignatureInfo info) throws RemoteException {
        // Returns no boolean; the exception takes the place of both answers.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.isSignAuthorized"}));
    }

    /** @ejb.interface-method */
    public Employee getEmpDetails(String signCode) throws RemoteException {
        // No employee lookup is made for the sign code.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.getEmpDetails"}));
    }

    /** @ejb.interface-method */
    public void validateBranchDates(String branchCode, String tranType, SalaryUpload salaryUpload) throws java.rmi.RemoteException {
        // No date check runs for the branch.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.validateBranchDates"}));
    }

    /** @ejb.interface-method */
    public boolean fetchingUsersDetails(String userId, String amtVrCode, String systemDt) throws RemoteException {
        // systemDt is never parsed.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchingUsersDetails"}));
    }

    /** @ejb.interface-method */
    public void validateRemoteBranch(String branchCode, String curUserEmpCode, String accountNo) throws java.rmi.RemoteException {
        // The branch, employee code and account number are not validated.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.validateRemoteBranch"}));
    }

    /** @ejb.interface-method */
    public RemoteTxnLink populateRemoteTxnLink(Voucher voucher, int execAsSelf) throws java.rmi.RemoteException {
        // No link object is built; execAsSelf is ignored.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.populateRemoteTxnLink"}));
    }

    /** @ejb.interface-method */
    public void insertRemoteTxn(RemoteTxnLink remoteTxnLink) throws java.rmi.RemoteException {
        // No remote transaction row is inserted.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.insertRemoteTxn"}));
    }

    /** @ejb.interface-method */
    public ReverseAsAndWhenInfo fetchReverseTransactions(ReverseAsAndWhenInfo reverseAsAndWhenInfo, String userId) throws RemoteException {
        // No reverse transactions are fetched.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchReverseTransactions"}));
    }

    /** @ejb.interface-method */
    public int updateRecoveryCode(String toDate, Transaction ecsLoan, TxnHistory ecsTxnHistory, Transaction cashCredit, int accountbase) throws RemoteException {
        // Declares an int result but never produces one.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.updateRecoveryCode"}));
    }

    /** @ejb.interface-method */
    public TransferInfo getRtgsNeftCrAccount(TransferInfo transferInfo, int formatType, int excEditGrpBy) throws RemoteException {
        // formatType and excEditGrpBy are ignored.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.getRtgsNeftCrAccount"}));
    }

    /** @ejb.interface-method */
    public RtgsNeftBeneficiary updateRtgsNeftBenificiary(RtgsNeftBeneficiary rtgsNeftBeneficiary) throws RemoteException {
        // The beneficiary is not updated.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.updateRtgsNeftBenificiary"}));
    }

    /** @ejb.interface-method */
    public RtgsNeftBeneficiary getRtgsNeftBenificiary(String beneficiryCode, String branchCode, java.sql.Date date, long vrNo, long status) throws RemoteException {
        // Refused with a different ExCode text from getRtgsNeftBenifcry below, although the two
        // signatures match.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.getRtgsNeftBenificiary"}));
    }

    /** @ejb.interface-method */
    public RangeConstraints[] getRtgsNeftRangeConstraint() throws RemoteException {
        // Takes no arguments and still throws.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.getRtgsNeftRangeConstraint"}));
    }

    /** @ejb.interface-method */
    public RtgsNeftBeneficiary fetchRtgsNeftCharges(RtgsNeftBeneficiary rtgsNeftBeneficiary) throws RemoteException {
        // No charges are fetched for the beneficiary.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchRtgsNeftCharges"}));
    }

    /** @ejb.interface-method */
    public NavigationInfo addRtgsNeftUploadTemp(NavigationInfo addRtgsNeftUploadTemp) throws RemoteException {
        // navigation info is returned neither updated nor paged.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.addRtgsNeftUploadTemp"}));
    }

    /** @ejb.interface-method */
    public RtgsNeftBeneficiary getRtgsNeftBenifcry(String beneficiryCode, String branchCode, java.sql.Date date, long vrNo, long status) throws RemoteException {
        // Same parameter list as getRtgsNeftBenificiary above, with its own ExCode text.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.getRtgsNeftBenifcry"}));
    }

    /** @ejb.interface-method */
    public void transferRtgsNeftAuth(TransferInfo transferInfo, java.sql.Date tranDate, String userId) throws RemoteException {
        // No authorisation is recorded for the date or user.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.transferRtgsNeftAuth"}));
    }

    /** @ejb.interface-method */
    public NavigationInfo fetchRtgsNeftRecords(NavigationInfo navigationInfo, String userId) throws RemoteException {
        // No records are fetched.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchRtgsNeftRecords"}));
    }

    /** @ejb.interface-method */
    public void updateProcessStatus(RtgsNeftBeneficiary[] rtgsNeftBeneficiary) throws RemoteException {
        // The array is never read, so null or empty gets the same refusal.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.updateProcessStatus"}));
    }

    /** @ejb.interface-method */
    public void rtgsNeftTransferDone(TransferInfo transferInfo) throws java.rmi.RemoteException {
        // No completion step runs.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.rtgsNeftTransferDone"}));
    }

    /** @ejb.interface-method */
    public NavigationInfo fetchRtgsNeftUploadTempRecords(NavigationInfo navigationInfo, long processNo) throws RemoteException {
        // processNo is ignored.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchRtgsNeftUploadTempRecords"}));
    }

    /** @ejb.interface-method */
    public void uploadRtgsNeftTransaction(String userId, String reportName, java.sql.Date repDate, String rtgsNeftUserId, long processNoLBound) throws RemoteException {
        // processNoLBound and the report name are ignored.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.uploadRtgsNeftTransaction"}));
    }

    /** @ejb.interface-method */
    public TransferInfo fetchRtgsNeftTransferDetails(TransferInfo transferInfo) throws java.rmi.RemoteException {
        // No transfer details are fetched.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchRtgsNeftTransferDetails"}));
    }

    /** @ejb.interface-method */
    public void rtgsNeftUploadAuthOrReject(TransferInfo transferInfo, String userId, RejectionCode rejectionCode) throws RemoteException {
        // rejectionCode is never read.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.rtgsNeftUploadAuthOrReject"}));
    }

    /** @ejb.interface-method */
    public BranchMaster getIfscCode(String bankCode, String string1) throws RemoteException {
        // Neither argument is read, and no branch row is looked up.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.getIfscCode"}));
    }

    /** @ejb.interface-method */
    public RtgsNeftParameter fetchRtgsNeftParameter(String string, String tranType) throws RemoteException {
        // No parameter row is fetched for the transaction type.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchRtgsNeftParameter"}));
    }

    /** @ejb.interface-method */
    public RtgsNeftBeneficiary[] fetchRtgsNeftBeneficiary(TransferDetail transferDetail, java.sql.Date tranDate) throws RemoteException {
        // No beneficiaries are fetched for the detail.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchRtgsNeftBeneficiary"}));
    }

    /** @ejb.interface-method */
    public String doTransfer(TransferInfoLite transferInfoLite) throws java.rmi.RemoteException {
        // No transfer is made and no reference string is returned.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.doTransfer"}));
    }

    /** @ejb.interface-method */
    public DemandDetail[] fetchDemandListDetails(DemandDetail demandDetailFilter) throws RemoteException {
        // The filter is never read.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchDemandListDetails"}));
    }

    /** @ejb.interface-method */
    public void updateDemandListDetail(DemandDetail[] demandDetailArr, DemandHeader demandHeader) throws RemoteException {
        // Neither the details nor the header are updated.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.updateDemandListDetail"}));
    }

    /** @ejb.interface-method */
    public DemandHeader fetchDemandHeader(String branchCode, String tranTYpe, Date tranDate, long btchNo) throws RemoteException {
        // No demand header is fetched for the batch.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchDemandHeader"}));
    }

    /** @ejb.interface-method */
    public DemandHeader[] generateDemand(DemandHeader demandHeaderFilter) throws RemoteException {
        // No demands are generated.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.generateDemand"}));
    }

    /** @ejb.interface-method */
    public DemandDetail[] fetchDemandDetailsForAuth(DemandDetail demandDetailFilter, String branchCode) throws RemoteException {
        // No details are fetched for authorisation.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchDemandDetailsForAuth"}));
    }

    /** @ejb.interface-method */
    public SPInfo authorizeRecord(DemandDetail[] demandDetailArr, long userReferenceNo, String branchCode) throws RemoteException {
        // No records are authorised and no SPInfo is produced.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.authorizeRecord"}));
    }

    /** @ejb.interface-method */
    public void updateReceiptDemandDetail(DemandDetail filterDemandDetail, DemandDetail[] demandDetailArr, DemandHeader demandHeader) throws RemoteException {
        // Nothing is updated for the filter, details or header.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.updateReceiptDemandDetail"}));
    }

    /** @ejb.interface-method */
    public DemandDetail fetchDemandDetail(DemandDetail filterDemandDetail) throws RemoteException {
        // The filter is never read.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchDemandDetail"}));
    }

    /** @ejb.interface-method */
    public void addExcessDemandDetail(DemandDetail demanDetail, DemandDetail excessDemandDetail) throws RemoteException {
        // No excess detail is added.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.addExcessDemandDetail"}));
    }

    /** @ejb.interface-method */
    public void updateExcessDemandDetail(DemandDetail excessDemanDetail) throws RemoteException {
        // The excess detail is not updated.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.updateExcessDemandDetail"}));
    }

    /** @ejb.interface-method */
    public void deleteExcessDemandDetail(DemandDetail excessDemanDetail) throws RemoteException {
        // The excess detail is not deleted.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.deleteExcessDemandDetail"}));
    }

    /** @ejb.interface-method */
    public TransferInfo fetchSalaryCodeEntryList(String filter1, String filter2, String filter3, int f_acctKey_acctNum, int nextPage) throws RemoteException {
        // No paging takes place; nextPage is ignored.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchSalaryCodeEntryList"}));
    }

    /** @ejb.interface-method */
    public void insertSalaryCodeEntry(SalaryCodeEntry salaryCodeEntry) throws RemoteException {
        // No salary code entry is inserted.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.insertSalaryCodeEntry"}));
    }

    /** @ejb.interface-method */
    public void deleteSalaryCodeEntry(SalaryCodeEntry salaryCodeEntry) throws RemoteException {
        // No salary code entry is deleted.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.deleteSalaryCodeEntry"}));
    }

    /** @ejb.interface-method */
    public void updateSalaryCodeEntry(SalaryCodeEntry salaryCodeEntry, String procedureName, String siMsgEnable) throws RemoteException {
        // procedureName is never called.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.updateSalaryCodeEntry"}));
    }

    /** @ejb.interface-method */
    public void callProcedureForAttachAcct(String branchCode, String dataTable, String reportName, String country) throws RemoteException {
        // No procedure runs for the branch or report.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.callProcedureForAttachAcct"}));
    }

    /** @ejb.interface-method */
    public void callProcedureForGenerateDemand(String branchCode, String dataTable, String reportName, String country) throws RemoteException {
        // No procedure runs to generate a demand.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.callProcedureForGenerateDemand"}));
    }

    /** @ejb.interface-method */
    public void updateBenfProcessStatus(RtgsNeftBeneficiary[] rtgsNeftBenficiries) throws java.rmi.RemoteException {
        // No statuses are updated.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.updateBenfProcessStatus"}));
    }

    /** @ejb.interface-method */
    public NavigationInfo fetchRtgsOrNeftRecords(NavigationInfo navigationInfo, String userId) throws java.rmi.RemoteException {
        // No records are fetched.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchRtgsOrNeftRecords"}));
    }

    /** @ejb.interface-method */
    public void uploadRtgOrNeftTransaction(String string, String reportName, java.sql.Date date, String rtgsNeftUserId, long processNoLBound) throws RemoteException {
        // processNoLBound is ignored.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.uploadRtgOrNeftTransaction"}));
    }

    /** @ejb.interface-method */
    public NavigationInfo buliNeftUplodData(NavigationInfo navigationInfo, List list, String string, java.sql.Date date1) throws RemoteException {
        // list is never read, so a null list gets the same refusal.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.buliNeftUplodData"}));
    }

    /** @ejb.interface-method */
    public RtNeUploadHeader[] fetchRtgsNeftRBIDetails(String branchCode, String tranType, java.sql.Date date, String userId) throws java.rmi.RemoteException {
        // No upload headers are fetched.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchRtgsNeftRBIDetails"}));
    }

    /** @ejb.interface-method */
    public void doRtNeftUploadAuthOrReject(RtNeUploadHeader batch) throws java.rmi.RemoteException {
        // batch is neither authorised nor rejected.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.doRtNeftUploadAuthOrReject"}));
    }

    /** @ejb.interface-method */
    public RtNeUploadDetail[] fetchRtgNeftRBIBatchDetails(RtNeUploadDetail filterObj, int pageNo, int pageSize) throws java.rmi.RemoteException {
        // pageNo and pageSize are not range-checked because they are never read.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchRtgNeftRBIBatchDetails"}));
    }

    /** @ejb.interface-method */
    public void updateStatusInRtNeUploadDetail(RtNeUploadDetail dtl) throws java.rmi.RemoteException {
        // No status is written.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.updateStatusInRtNeUploadDetail"}));
    }

    /** @ejb.interface-method */
    public NavigationInfo bulidRtgUplodData(NavigationInfo navigationInfo, List selectedRecords, String userId, java.sql.Date date) throws RemoteException {
        // selectedRecords is never read.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.bulidRtgUplodData"}));
    }

    /** @ejb.interface-method */
    public TransferInfo fetchGroupSalCodeList(GroupSalaryUpload filter, int pageNo, int pageSize) throws java.rmi.RemoteException {
        // No paging takes place.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchGroupSalCodeList"}));
    }

    /** @ejb.interface-method */
    public void updateGroupSalary(GroupSalaryUpload upload) throws java.rmi.RemoteException {
        // upload is not updated.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.updateGroupSalary"}));
    }

    /** @ejb.interface-method */
    public void insertDemandDetail(AccountKey aAccountKey, DemandHeader demandHeader, long acNo) throws RemoteException {
        // Shares its name with the five-argument insertDemandDetail below; both send the same
        // ExCode text.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.insertDemandDetail"}));
    }

    /** @ejb.interface-method */
    public TransferInfo fetchCustomerAcctDetails(AccountKey aAccountKey, String branchCode) throws RemoteException {
        // No customer details are fetched.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchCustomerAcctDetails"}));
    }

    /** @ejb.interface-method */
    public void insertDemandDetails(AcctMisCode[] accountCodes, AuditTrail auditTrail[]) throws RemoteException {
        // Neither array is read, and no demand detail is inserted.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.insertDemandDetails"}));
    }

    /** @ejb.interface-method */
    public void insertDemandDetail(AccountKey aAccountKey, DemandHeader demandHeader, long acNo, String acctTxnType, java.sql.Date loginDate) throws RemoteException {
        // Second insertDemandDetail overload, refused with the same text as the three-argument
        // form.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.insertDemandDetail"}));
    }

    /** @ejb.interface-method */
    public NavigationInfo fetchNeftUploadRecords(NavigationInfo navigationInfo) throws RemoteException {
        // navigationInfo comes back neither filled nor paged.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchNeftUploadRecords"}));
    }

    /** @ejb.interface-method */
    public RtgsNeftFormatMaster[] fetchRtgsNeftFormatMaster(String filter1, String filter2, int filter3) throws RemoteException {
        // The three filters are ignored.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchRtgsNeftFormatMaster"}));
    }

    /** @ejb.interface-method */
    public RtgsNeftTableLink[] fetchRtgsNeftTableLink(String branchCode, String tranType, int formatCode) throws RemoteException {
        // No table links are fetched for the format code.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchRtgsNeftTableLink"}));
    }

    /** @ejb.interface-method */
    public void insertRtgsNeftUploadTemp(ArrayList vouchers, java.sql.Date tranDate, String userId) throws RemoteException {
        // The untyped vouchers list is never read.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.insertRtgsNeftUploadTemp"}));
    }

    /** @ejb.interface-method */
    public String getMonth(int month) throws RemoteException, DMException {
        // Declares DMException beside RemoteException, yet only DMEjbException is thrown; month is
        // not range-checked because it is never read.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.getMonth"}));
    }

    /** @ejb.interface-method */
    public void updateSelectedRtNeRecords(RtgsNeftBeneficiary[] rtgsNeftBeneficiaries) throws java.rmi.RemoteException {
        // No beneficiary records are updated.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.updateSelectedRtNeRecords"}));
    }

    /** @ejb.interface-method */
    public void updateRtNeNotSelected(String branchCode, String userId) throws java.rmi.RemoteException {
        // No records are marked for the branch or user.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.updateRtNeNotSelected"}));
    }

    /** @ejb.interface-method */
    public String[] loadCustomerCode() throws DMException, java.rmi.RemoteException {
        // Declares DMException too, but only DMEjbException leaves the method.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.loadCustomerCode"}));
    }

    /** @ejb.interface-method */
    public RtgsNeftUplodTemp fetchRelatedRefNo(String customerCode, RtgsNeftUplodTemp rtgsNeftUplodTemp) throws RemoteException, DMException {
        // customerCode is never read.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchRelatedRefNo"}));
    }

    /** @ejb.interface-method */
    public RtgsNeftFileLog fetchRtgsNeftFileLog(RtgsNeftFileLog rtgsNeftFileLog) throws RemoteException {
        // Shares its name with the three-argument fetchRtgsNeftFileLog below; both send the same
        // ExCode text.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchRtgsNeftFileLog"}));
    }

    /** @ejb.interface-method */
    public long getNextProcessNo() throws RemoteException {
        // No process number is drawn.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.getNextProcessNo"}));
    }

    /** @ejb.interface-method */
    public void insertRtgsNeftFileLog(RtgsNeftFileLog rtgsNeftFileLog) throws RemoteException {
        // No log row is inserted.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.insertRtgsNeftFileLog"}));
    }

    /** @ejb.interface-method */
    public RtgsNeftBeneficiary fetchRtgsNeftModifyCharges(RtgsNeftBeneficiary rtgsNeftBeneficiary) throws RemoteException {
        // No modified charges are fetched.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchRtgsNeftModifyCharges"}));
    }

    /** @ejb.interface-method */
    public void updateSelectFlag(java.sql.Date tranDate) throws RemoteException {
        // No flag is updated for the date.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.updateSelectFlag"}));
    }

    /** @ejb.interface-method */
    public void updateBenefAcctDetails(RtNeUploadDetail dtl, RtNeUploadDetail pDtl, NavigationInfo navigationInfo, AuditTrail auditTrail) throws RemoteException {
        // None of the four arguments, the audit trail included, is read.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.updateBenefAcctDetails"}));
    }

    /** @ejb.interface-method */
    public void updateRtNeRejectStatus(RtNeUploadDetail[] dtlArr, RtNeUploadDetail dtl) throws java.rmi.RemoteException {
        // Array overload of updateRtNeRejectStatus; it shares its ExCode text with the two-detail
        // overload below.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.updateRtNeRejectStatus"}));
    }

    /** @ejb.interface-method */
    public void updateRtNeRejectStatus(RtNeUploadDetail dtl, RtNeUploadDetail pDtl) throws java.rmi.RemoteException {
        // Second updateRtNeRejectStatus overload, refused with the same text as the array form.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.updateRtNeRejectStatus"}));
    }

    /** @ejb.interface-method */
    public int fetchRtNeUploadHeaders() throws java.rmi.RemoteException {
        // No header count is returned.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchRtNeUploadHeaders"}));
    }

    /** @ejb.interface-method */
    public NavigationInfo fetchRtgsNeftRejectRecords(NavigationInfo navigationInfo, String string, String userId) throws java.rmi.RemoteException {
        // No reject records are fetched.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchRtgsNeftRejectRecords"}));
    }

    /** @ejb.interface-method */
    public RtgsNeftFileLog fetchRtgsNeftFileLog(String string, String txtType, long batchNo) throws java.rmi.RemoteException {
        // Second fetchRtgsNeftFileLog overload, refused with the same text as the one taking a log
        // object.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchRtgsNeftFileLog"}));
    }

    /** @ejb.interface-method */
    public String ngrtgsWriteOps(Object arr[]) throws RemoteException {
        // The Object array is never read.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.ngrtgsWriteOps"}));
    }

    /** @ejb.interface-method */
    public String postTransaction(AccountKey aAccountKey, RtgsNeftUplodTemp rtgsNeftUplodTemp) throws RemoteException {
        // No transaction is posted for the account.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.postTransaction"}));
    }

    /** @ejb.interface-method */
    public void updatePasswordPfx(String pfxStr, String pfxStr1) throws RemoteException {
        // Neither string is read and nothing is stored.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.updatePasswordPfx"}));
    }

    /** @ejb.interface-method */
    public void insertOrUpdateRtgsUserId(String rtgsNeftUserId, String userId) throws RemoteException {
        // No user id row is inserted or updated.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.insertOrUpdateRtgsUserId"}));
    }

    /** @ejb.interface-method */
    public TransferInfo fetchRtNeUploadTempRecords(int pageNo, int pageSize, long processNoLBound, TransferInfo transferInfo) throws RemoteException {
        // processNoLBound and the paging values are ignored.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchRtNeUploadTempRecords"}));
    }

    /** @ejb.interface-method */
    public TransferInfo updateTempReord(TransferInfo transferInfo, int recStatus, int curPgNo, RtgsNeftUplodTemp rejectdRec, AuditTrail audit) throws DMException, RemoteException {
        // Declares DMException as well; only DMEjbException is thrown.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.updateTempReord"}));
    }

    /** @ejb.interface-method */
    public TransferInfo updateTmpPageWiseRecords(RtgsNeftUplodTemp[] selectedTempRecs, TransferInfo transferInfo, int batchNo, int selAll) throws RemoteException {
        // batchNo is an int here, unlike the long batch numbers elsewhere, but it is never read.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.updateTmpPageWiseRecords"}));
    }

    /** @ejb.interface-method */
    public TransferInfo updateRecordStatus(RtgsNeftUplodTemp upRec, long procsNoLBound, TransferInfo transferInfo, int siBatchAmtEnable, int siBatchEnable) throws RemoteException {
        // Neither flag is read.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.updateRecordStatus"}));
    }

    /** @ejb.interface-method */
    public void uploadRtgsNeftTxnAuth(String txnType, String txnRefNo, java.sql.Date upLoadDate, String userId, RtgsNeftUplodTemp[] rtgsNeftUplodTempArr) throws RemoteException {
        // No upload transactions are authorised.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.uploadRtgsNeftTxnAuth"}));
    }

    /** @ejb.interface-method */
    public NavigationInfo fetchRtNeRBIBatchDetails(RtNeUploadDetail rtNeUploadDetail, NavigationInfo navigationInfo) throws java.rmi.RemoteException {
        // No batch details are fetched.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchRtNeRBIBatchDetails"}));
    }

    /** @ejb.interface-method */
    public boolean checkDuplicateTxn(String refNo) throws java.rmi.RemoteException {
        // Never returns true or false, only this exception.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.checkDuplicateTxn"}));
    }

    /** @ejb.interface-method */
    public IfscMaster getIfscCodeDetails(String ifscCode) throws java.rmi.RemoteException {
        // No IFSC lookup is made.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.getIfscCodeDetails"}));
    }

    /** @ejb.interface-method */
    public boolean checkDuplicateUTR(String utrNo) throws java.rmi.RemoteException {
        // Never returns true or false, only this exception.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.checkDuplicateUTR"}));
    }

    /** @ejb.interface-method */
    public void insertIntoRtneExcelUpload(RtneExcelUpload[] rtneExcelUploads) throws java.rmi.RemoteException {
        // No rows are inserted.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.insertIntoRtneExcelUpload"}));
    }

    /** @ejb.interface-method */
    public DcbMaster validateDCBIfsc(String ifscCode) throws java.rmi.RemoteException {
        // No validation is performed for the IFSC code.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.validateDCBIfsc"}));
    }

    /** @ejb.interface-method */
    public void updateExcRtgsNeftBenifac(long batchNo, String branchCode) throws RemoteException {
        // Shares its name with the three-argument updateExcRtgsNeftBenifac at the end of the
        // class; both send the same ExCode text.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.updateExcRtgsNeftBenifac"}));
    }

    /** @ejb.interface-method */
    public String callExcelProc(String brCode, String trantype, java.sql.Date tranDate, String userId, String pUserId) throws RemoteException {
        // No procedure runs, and no string is returned.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.callExcelProc"}));
    }

    /** @ejb.interface-method */
    public void updateInvalidExcelRecords(String uploadServiceType, String uploadServiceSrlNo, java.sql.Date botDate) throws RemoteException {
        // No records are marked invalid.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.updateInvalidExcelRecords"}));
    }

    /** @ejb.interface-method */
    public boolean isAllowForEditGroupBy(String branchCode) throws RemoteException {
        // Returns no boolean for the branch.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.isAllowForEditGroupBy"}));
    }

    /** @ejb.interface-method */
    public void updateRtgsNeftTxn(RtgsNeftUplodTemp[] updBeneficaryDtlsAray, String branchCode, String txnRefNo, String enableLog) throws RemoteException {
        // enableLog is ignored.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.updateRtgsNeftTxn"}));
    }

    /** @ejb.interface-method */
    public dm.persist.common.SPInfo postMayatKayamVarganiInterest(TDCalculatorInfo tdCalculatorInfo) throws java.rmi.RemoteException {
        // No interest is posted.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.postMayatKayamVarganiInterest"}));
    }

    /** @ejb.interface-method */
    public String ExportDemandList(java.util.HashMap deDetailSrchCriteria) throws RemoteException, Exception {
        // Declares Exception as well, but only DMEjbException is thrown; the untyped map is never
        // read.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.ExportDemandList"}));
    }

    /** @ejb.interface-method */
    public boolean checkBenefDetails(long vrCode, String branchCode, java.sql.Date tranDt) throws RemoteException {
        // No beneficiary check runs for the date.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.checkBenefDetails"}));
    }

    /** @ejb.interface-method */
    public PMJBPolicyDetails fetchPMJBPolicyDetails(PMJBPolicyDetails policyDetails) throws RemoteException {
        // Shares its name with the three-argument fetchPMJBPolicyDetails below; both send the same
        // ExCode text.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchPMJBPolicyDetails"}));
    }

    /** @ejb.interface-method */
    public dm.persist.common.SPInfo authorisePMJBTransaction(PMJBPolicyDetails authTxnDetails) throws RemoteException {
        // No transaction is authorised.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.authorisePMJBTransaction"}));
    }

    /** @ejb.interface-method */
    public double fetchPMSBYTotalAmount(PMJBPolicyDetails policyDetails) throws RemoteException {
        // No total is computed, not even 0.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchPMSBYTotalAmount"}));
    }

    /** @ejb.interface-method */
    public int policyDetailsRowCount(PMJBPolicyDetails policyDetails) throws RemoteException {
        // No row count is returned.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.policyDetailsRowCount"}));
    }

    /** @ejb.interface-method */
    public PMJBPolicyDetails[] fetchPMJBPolicyDetails(PMJBPolicyDetails policyDetails, int pStartIndex, int pEndIndex) throws RemoteException {
        // Second fetchPMJBPolicyDetails overload; pStartIndex and pEndIndex are never read.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchPMJBPolicyDetails"}));
    }

    /** @ejb.interface-method */
    public long updatePMJBBatchId(PMJBPolicyDetails[] policyDetails, String scrName, String conName, java.sql.Date tranDate) throws RemoteException {
        // No batch id is written or returned.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.updatePMJBBatchId"}));
    }

    /** @ejb.interface-method */
    public int fetchDataFileRecordsCount(PMJBPolicyDetails policyDetails) throws RemoteException {
        // No record count is returned.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchDataFileRecordsCount"}));
    }

    /** @ejb.interface-method */
    public PMJBPolicyDetails[] fetchDataFileRecords(PMJBPolicyDetails policyDetails, int pStartIndex, int pEndIndex) throws RemoteException {
        // The index range is ignored.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchDataFileRecords"}));
    }

    /** @ejb.interface-method */
    public PMJBFileLog fetchControlFileRecord(PMJBPolicyDetails policyDetails, String string1) throws RemoteException {
        // No control record is fetched.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchControlFileRecord"}));
    }

    /** @ejb.interface-method */
    public void deleteMultiAcctTxnCharges(AccountKey accountKey, long loanSrlNo, java.sql.Date acctMode, String tranType, long srlNo) throws RemoteException {
        // No charge rows are deleted.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.deleteMultiAcctTxnCharges"}));
    }

    /** @ejb.interface-method */
    public void uploadRtgsNeftTxnAuthReject(String txnType, String txnRefNo, java.sql.Date upLoadDate, String userId, RtgsNeftUplodTemp[] rtgsNeftUplodTempArr) throws RemoteException {
        // Same parameter list as uploadRtgsNeftTxnAuth, refused with its own ExCode text.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.uploadRtgsNeftTxnAuthReject"}));
    }

    /** @ejb.interface-method */
    public PMJBPolicyDetails[] fetchPMJBPolicyBatchGenDetails(PMJBPolicyDetails policyDetails, int pStartIndex, int pEndIndex) throws RemoteException {
        // No batch generation details are fetched.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchPMJBPolicyBatchGenDetails"}));
    }

    /** @ejb.interface-method */
    public TransferInfo fetchRtNeTransferBatchDetails(TransferInfo transInfo) throws RemoteException {
        // transInfo comes back neither filled nor changed.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchRtNeTransferBatchDetails"}));
    }

    /**
     * Runs DMSF_CHECKACCOUNTVALIDATION for the account, the debit or credit indicator and the
     * date. A non-null return value is the reason the account is refused.
     *
     * @ejb.interface-method
     */
    public SPInfo chkAccountValidations(AccountKey fKey, String string3, java.sql.Date dt) throws java.rmi.RemoteException {
        // Seven inputs in the function's order: bank, branch, module, scheme and account number
        // from the key, then the indicator string and the date.
        Object[] queryParams = { fKey.getBank(), fKey.getBranch(), fKey.getModule(), fKey.getScheme(), fKey.getAcctNo(),
                string3, dt };
        try {
            // The leading placeholder takes the VARCHAR return value, and the empty int array
            // declares that no output parameters follow it.
            return getDataMgr().callFunction("{? = call DMSF_CHECKACCOUNTVALIDATION(?,?,?,?,?,?,?)}", queryParams,
                    java.sql.Types.VARCHAR, new int[0]);
        } catch (SQLException excp) {
            // Unlike the other wrappers, this ExCode carries no routine name, so the message alone
            // does not say which call failed.
            throw new DMEjbException(new ExCode("proc.call.exception"), excp);
        }
    }

    /** @ejb.interface-method */
    public RtNeExcelUploadTemp[] insertIntoRtneExcelTempUpload(RtNeExcelUploadTemp[] rtNeExcelUploadTemps) throws java.rmi.RemoteException {
        // The array is never read and nothing is returned to the caller.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.insertIntoRtneExcelTempUpload"}));
    }

    /** @ejb.interface-method */
    public SPInfo chkAmountValidations(AccountKey fKey, String string3, double dt) throws java.rmi.RemoteException {
        // Same key-and-indicator shape as chkAccountValidations, but it calls nothing and is
        // refused; the double parameter is ignored.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.chkAmountValidations"}));
    }

    /** @ejb.interface-method */
    public boolean fetchIFSCMaster(String ifscCode) throws java.rmi.RemoteException {
        // Returns no boolean for the IFSC code.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchIFSCMaster"}));
    }

    /** @ejb.interface-method */
    public TransferDetail[] fetchDrTransferDetails(TransferInfo transferInfo, java.sql.Date tranDt) throws RemoteException {
        // No lines are fetched for the date.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.fetchDrTransferDetails"}));
    }

    /** @ejb.interface-method */
    public RtgsNeftBeneficiary[] getRtgsNeftRecords(RtgsNeftBeneficiary rtgsNeftBeneficiary) throws RemoteException {
        // No records are fetched for the beneficiary.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.getRtgsNeftRecords"}));
    }

    /** @ejb.interface-method */
    public RtNeRejectionCode[] getRtgsNeftRejectionReason(String vrInForceStDt, String loginDate) throws java.rmi.RemoteException, java.sql.SQLException {
        // Declares SQLException beside RemoteException, though no SQL runs and only DMEjbException
        // is thrown.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.getRtgsNeftRejectionReason"}));
    }

    /** @ejb.interface-method */
    public void updateExcRtgsNeftBenifac(String branchCode, String referenceCode,double amt) throws java.rmi.RemoteException {
        // Second updateExcRtgsNeftBenifac overload, refused with the same text as the one that
        // takes a batch number.
        throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ITransferMgr.updateExcRtgsNeftBenifac"}));
    }
}
