package dm.bean.loans;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.cust.ICustMgr;
import dm.bean.cust.ICustMgrHome;
import dm.bean.trans.ITransferMgr;
import dm.bean.trans.ITransferMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.common.AuditTrail;
import dm.persist.common.Module;
import dm.persist.common.Scheme;
import dm.persist.loans.AgriLoanDemandInspecDetail;
import dm.persist.loans.AgriLoanDemandInspecHeader;
import dm.persist.loans.AgriLoanDisbSchedule;
import dm.persist.loans.AgriLoanDisbursementInfo;
import dm.persist.loans.DrawalHeader;
import dm.persist.loans.DrawlHeaderInfo;
import dm.persist.loans.NabardProgram;
import dm.persist.loans.PacsLoanKey;
import dm.persist.loans.StockReg;
import dm.persist.loans.SugarInvoiceEntry;
import dm.persist.loans.SugarProductMaster;
import dm.persist.loans.SugarProductStock;
import dm.persist.loans.SugarRateMaster;
import dm.persist.trans.CashTxnBatchLine;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;
import dm.persist.trans.VoucherHeader;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.sql.RowSet;

public class LoanMgrEJB extends DMBean {
    public static Class classRefA;
    public static Class classRefB;
    public static Class classRefC;
    public static Class caseMasterClass;
    public static Class classRefI;
    public static Class pacsLoanHeaderClass;
    public static Class stockRegClass;
    public static Class nabardProgramClass;
    public static Class agriLoanDemandInspecDetailClass;

    /**
     * Lookups run only for a new entry, one whose entry number is still 0. An entry with any other
     * number is returned untouched, so its names and bag weight stay as they were loaded.
     */
    private SugarInvoiceEntry fillSugarInvoiceEntry(SugarInvoiceEntry sugarInvoiceEntry) throws RemoteException {
        if (sugarInvoiceEntry.getEntryNo() == 0) {
            String fetchFactoryName = fetchFactoryName(sugarInvoiceEntry.getFactoryCode(), true);
            SugarProductMaster sugarProductMaster = getSugarProductMaster(sugarInvoiceEntry.getFactoryCode(), sugarInvoiceEntry.getProductCode(), true);
            String godownName = getGodownName(sugarInvoiceEntry.getFactoryCode(), sugarInvoiceEntry.getGodownNo(), true);
            sugarInvoiceEntry.setProductName(sugarProductMaster.getProductName());
            sugarInvoiceEntry.setBagWeight(sugarProductMaster.getBagWeight());
            sugarInvoiceEntry.setGodownName(godownName);
            sugarInvoiceEntry.setFactoryName(fetchFactoryName);
        }
        return sugarInvoiceEntry;
    }

    private SugarRateMaster fetchSugarRateMaster(Date date, String string, String string2, String string3) throws RemoteException {
        // The eight values bind in placeholder order: factory, product, date and season for the
        // outer query, then the same four again for the MAX subquery. Both halves must get the
        // same values, or the date chosen could belong to another factory or season.
        Object[] arrobject = new Object[]{string, string2, date, string3, string, string2, date, string3};
        RowSet rowSet = null;
        try {
            // This picks the rate row with the latest effective date on or before the given date.
            // For example, if rates start on day 10 and day 40 and the call asks for day 25, the
            // day 10 rates are returned.
            rowSet = getDataMgr().getRowSet("SELECT FREERATE, LEVYRATE FROM SUGARRATEMST WHERE FACTCODE = ? AND PRODCODE = ? AND EFFECTIVEDATE <= ? AND SEASON = ? AND EFFECTIVEDATE = (SELECT MAX (EFFECTIVEDATE) FROM SUGARRATEMST  WHERE FACTCODE = ? AND PRODCODE = ?  AND EFFECTIVEDATE <= ? AND SEASON = ? )", arrobject);
            this.ensureRowsExist(rowSet, "SUGARRATEMST");
            // The first row is read right after the existence check. If several rows share the
            // latest effective date, only the first one is used.
            rowSet.beforeFirst();
            rowSet.next();
            SugarRateMaster sugarRateMaster = new SugarRateMaster(rowSet);
            rowSet.close();
            return sugarRateMaster;
        } catch (SQLException sQLException) {
            Object[] arrobject2 = new Object[]{"SUGARRATEMST"};
            throw new DMEjbException(new ExCode("error.fetch.table", arrobject2), sQLException);
        }
    }

    private SugarProductStock[] fetchSugarProductStocks(String string, String string2) throws RemoteException {
        SugarProductStock[] arrsugarProductStock = null;
        Object[] arrobject = new Object[]{string, string2};
        RowSet rowSet = null;
        try {
            // Only stock lines with a positive free or levy closing balance are returned.
            rowSet = getDataMgr().getRowSet("SELECT GODOWNNO, PRODCODE, SEASON, FREECLBAL, LEVYCLBAL FROM SUGARPRODSTOCK WHERE (FREECLBAL > 0 OR LEVYCLBAL > 0) AND FACTCODE = ? AND PRODCODE = ?", arrobject);
            // When nothing matches, the method returns null rather than an empty array, so callers
            // must check for null.
            if (rowSet != null && rowSet.next()) {
                // The array is sized from the last row's number. The next() call above has already
                // moved past the first row, so beforeFirst() is needed or that row would be
                // skipped.
                rowSet.last();
                arrsugarProductStock = new SugarProductStock[rowSet.getRow()];
                rowSet.beforeFirst();
                int n2 = 0;
                while (rowSet.next()) {
                    arrsugarProductStock[n2] = new SugarProductStock(rowSet);
                    ++n2;
                }
                rowSet.close();
            }
            return arrsugarProductStock;
        } catch (SQLException sQLException) {
            Object[] arrobject2 = new Object[]{"SUGARPRODSTOCK"};
            throw new DMEjbException(new ExCode("error.fetch.table", arrobject2), sQLException);
        }
    }

    private AgriLoanDemandInspecHeader fillNabardDetails(AgriLoanDemandInspecHeader agriLoanDemandInspecHeader) throws RemoteException {
        String string = agriLoanDemandInspecHeader.getNabardModule();
        String string2 = agriLoanDemandInspecHeader.getNabardScheme();
        String string3 = agriLoanDemandInspecHeader.getNabardAcctNo();
        // Nabard details are filled only when both the Nabard module and scheme are non-blank. The
        // account number is not checked here, and any other header is returned as it came in.
        if (string != null && !string.trim().equals("") && string2 != null && !string2.trim().equals("")) {
            String string4 = agriLoanDemandInspecHeader.getBank();
            String string5 = agriLoanDemandInspecHeader.getBranch();
            AccountKey accountKey = new AccountKey();
            accountKey.setBank(string4);
            accountKey.setBranch(string5);
            accountKey.setModule(string);
            accountKey.setScheme(string2);
            accountKey.setAcctNo(string3);
            Module module = AppParams.getModule(string4, string);
            Scheme scheme = AppParams.getImplementedScheme(string4, string5, string, string2);
            CustomerAccount customerAccount = this.getAccountMgr2().getCustomerAccount(accountKey, true);
            agriLoanDemandInspecHeader.setNabardModuleDesc(module.getDesc());
            agriLoanDemandInspecHeader.setNabardSchemeDesc(scheme.getName());
            agriLoanDemandInspecHeader.setNabardAcctDesc(customerAccount.getNameLong());
            // The header's account number is replaced with the one stored on the account record.
            agriLoanDemandInspecHeader.setNabardAcctNo(customerAccount.getAcctNo());
            agriLoanDemandInspecHeader.setNabardAcctIsn(customerAccount.getAcctIsn());
            agriLoanDemandInspecHeader.setNabardCustIsn(customerAccount.getCustIsn());
            agriLoanDemandInspecHeader.setNabardCustId(customerAccount.getCustId());
        }
        return agriLoanDemandInspecHeader;
    }

    private AgriLoanDisbursementInfo fillDisbursementShareAmount(PacsLoanKey pacsLoanKey, long l2, long l3, long l4, AgriLoanDisbursementInfo agriLoanDisbursementInfo, boolean bl2) throws RemoteException {
        QueryByExample queryByExample = new QueryByExample();
        // The class is loaded on first use and kept in the static field for later calls.
        AgriLoanDemandInspecDetail agriLoanDemandInspecDetail = (AgriLoanDemandInspecDetail)queryByExample.makeExamplePO(agriLoanDemandInspecDetailClass == null ? (LoanMgrEJB.agriLoanDemandInspecDetailClass = loadClassByName("dm.persist.loans.AgriLoanDemandInspecDetail")) : agriLoanDemandInspecDetailClass);
        agriLoanDemandInspecDetail.setBank(pacsLoanKey.getBankCode());
        agriLoanDemandInspecDetail.setBranch(pacsLoanKey.getBranchCode());
        agriLoanDemandInspecDetail.setLoanno(l2);
        agriLoanDemandInspecDetail.setLoansrno(l3);
        agriLoanDemandInspecDetail.setApplicationNo(pacsLoanKey.getLoanApplicationNo());
        agriLoanDemandInspecDetail.setApplicationSrlNo(l4);
        AgriLoanDemandInspecDetail agriLoanDemandInspecDetail2 = null;
        try {
            agriLoanDemandInspecDetail2 = (AgriLoanDemandInspecDetail)this.getDataMgr().getPO(queryByExample);
        } catch (SQLException sQLException) {
            Object[] arrobject = new Object[]{"AGRILOANDEMNDINSPECTDETAIL"};
            throw new DMEjbException(new ExCode("error.fetch.table", arrobject), sQLException);
        }
        // When the flag is set, the share amount is the inspected share less what was already
        // adjusted: 5000 inspected with 2000 adjusted gives 3000. Otherwise it comes from the
        // disbursement schedule. The Nabard amount always comes from the inspection detail.
        if (bl2) {
            agriLoanDisbursementInfo.setShareAmount(agriLoanDemandInspecDetail2.getShareAmount() - agriLoanDemandInspecDetail2.getShareAdjusted());
        } else {
            agriLoanDisbursementInfo.setShareAmount(agriLoanDisbursementInfo.getAgriLoanDisbSchedule().getShareAmount());
        }
        agriLoanDisbursementInfo.setNabardAmount(agriLoanDemandInspecDetail2.getNabardAmount());
        return agriLoanDisbursementInfo;
    }

    private long fetchTransferBatchNo(AccountKey accountKey, long l2, String string) throws RemoteException {
        long l3 = 0;
        // A transfer batch number is looked up only for mode "C". Every other mode, and a missing
        // voucher, gives 0.
        if (string.equals("C")) {
            VoucherHeader voucherHeader = this.getTxnMgr().fetchVoucherHeader(accountKey, "D", l2, "C");
            if (voucherHeader != null) {
                l3 = voucherHeader.getTransferBatchNo();
            }
        }
        return l3;
    }

    private NabardProgram fetchNabardProgram2(String string, int n2) throws RemoteException {
        QueryByExample queryByExample = new QueryByExample();
        NabardProgram nabardProgram = (NabardProgram)queryByExample.makeExamplePO(nabardProgramClass == null ? (LoanMgrEJB.nabardProgramClass = loadClassByName("dm.persist.loans.NabardProgram")) : nabardProgramClass);
        nabardProgram.setBank(string);
        nabardProgram.setProgramCode(n2);
        nabardProgram = new NabardProgram();
        try {
            nabardProgram = (NabardProgram)this.getDataMgr().getPO(queryByExample);
        } catch (SQLException sQLException) {
            Object[] arrobject = new Object[]{"NABARDPROGRAMMASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", arrobject), sQLException);
        }
        return nabardProgram;
    }

    private void insertNabardSchedule(int n2, AgriLoanDisbSchedule agriLoanDisbSchedule, AgriLoanDemandInspecHeader agriLoanDemandInspecHeader, double d2, double d3) throws RemoteException {
        // The copy keeps every other field of the given schedule, so the caller's schedule is not
        // changed.
        AgriLoanDisbSchedule agriLoanDisbSchedule2 = (AgriLoanDisbSchedule)agriLoanDisbSchedule.clone();
        // A Nabard schedule row is written only when n2 and the inspection amount are both
        // positive. Otherwise nothing is inserted.
        if (n2 > 0 && d3 > 0) {
            agriLoanDisbSchedule2.setModule(agriLoanDemandInspecHeader.getNabardModule());
            agriLoanDisbSchedule2.setScheme(agriLoanDemandInspecHeader.getNabardScheme());
            agriLoanDisbSchedule2.setAcctNo(agriLoanDemandInspecHeader.getNabardAcctNo());
            agriLoanDisbSchedule2.setAcctIsn(agriLoanDemandInspecHeader.getNabardAcctIsn());
            agriLoanDisbSchedule2.setCustIsn(agriLoanDemandInspecHeader.getNabardCustIsn());
            agriLoanDisbSchedule2.setInstallmentAmount(d2);
            agriLoanDisbSchedule2.setInspectionAmount(d3);
            // The inspection, disbursement, schedule and account-disbursement amounts all take d3.
            // Only the instalment amount takes d2.
            agriLoanDisbSchedule2.setDisbursementAmount(d3);
            agriLoanDisbSchedule2.setScheduleAmount(d3);
            agriLoanDisbSchedule2.setAccountDisbursementAmount(d3);
            try {
                this.getDataMgr().insertPO(agriLoanDisbSchedule2);
            } catch (SQLException sQLException) {
                Object[] arrobject = new Object[]{"AGRILOANDISBSCHEDULE"};
                throw new DMEjbException(new ExCode("error.ins.table", arrobject), sQLException);
            }
        }
    }

    private long createNabardTransfer(AgriLoanDisbursementInfo agriLoanDisbursementInfo) throws RemoteException {
        // A single batch number from sequence "B" for this bank and branch is shared by the header
        // and both detail lines, which ties them into one batch.
        long l2 = this.getMainMgr().getNextSequenceNumber("B", agriLoanDisbursementInfo.getBankCode(), agriLoanDisbursementInfo.getBranchCode());
        TransferHeader transferHeader = this.buildTransferHeader(agriLoanDisbursementInfo, l2);
        TransferDetail transferDetail2 = this.createTransferDetail(agriLoanDisbursementInfo, l2);
        ArrayList arrayList = new ArrayList();
        AgriLoanDemandInspecHeader agriLoanDemandInspecHeader = agriLoanDisbursementInfo.getAgriLoanDemandInspecHeader();
        // The credit narration is pacs code/application no/member name, cut to 42 characters. A
        // 50-character string keeps its first 42.
        String string = new StringBuffer().append(agriLoanDemandInspecHeader.getPacsCode()).append("/").append(agriLoanDemandInspecHeader.getApplicationNo()).append("/").append(agriLoanDisbursementInfo.getAgriLoanDisbSchedule().getMemberName()).toString();
        if (string.length() > 42) {
            string = string.substring(0, 42);
        }
        AccountKey accountKey = new AccountKey(agriLoanDisbursementInfo.getBankCode(), agriLoanDisbursementInfo.getBranchCode(), agriLoanDemandInspecHeader.getModule(), agriLoanDemandInspecHeader.getScheme(), agriLoanDemandInspecHeader.getAcctNo());
        accountKey.setAcctISN(agriLoanDemandInspecHeader.getAcctIsn());
        // Serial 1 debits the loan account and serial 2 credits the share account, both by the
        // share amount. This keeps the batch balanced and equal to the header totals.
        arrayList.add(this.createDebitDetail(transferDetail2, 1, agriLoanDisbursementInfo.getShareAmount(), accountKey, new StringBuffer().append("TO ").append(agriLoanDisbursementInfo.getParticulars()).toString()));
        AccountKey accountKey2 = agriLoanDisbursementInfo.getShareAcctKey();
        arrayList.add(this.buildCreditDetail(transferDetail2, 2, agriLoanDisbursementInfo.getShareAmount(), accountKey2, new StringBuffer().append("BY ").append(string).toString()));
        this.saveTransactions(null, (TransferDetail[])arrayList.toArray(new TransferDetail[0]), transferHeader);
        // Only the debited loan account gets a posting entry here.
        this.postAccountEntry(accountKey, agriLoanDisbursementInfo.getShareAmount(), "TRDR");
        return l2;
    }

    private TransferHeader buildTransferHeader(AgriLoanDisbursementInfo agriLoanDisbursementInfo, long l2) {
        TransferHeader transferHeader = new TransferHeader();
        transferHeader.initPrimitivesAsNull();
        transferHeader.setBank(agriLoanDisbursementInfo.getBankCode());
        transferHeader.setBranch(agriLoanDisbursementInfo.getBranchCode());
        transferHeader.setBatchNo(l2);
        // Debit and credit totals are both the share amount. They must stay equal to the sum of
        // the detail lines built in createNabardTransfer.
        transferHeader.setTotalDebitAmount(agriLoanDisbursementInfo.getShareAmount());
        transferHeader.setTotalCreditAmount(agriLoanDisbursementInfo.getShareAmount());
        transferHeader.setBatchCreateDate(agriLoanDisbursementInfo.getBranchCurrDate());
        transferHeader.setBatchCreateTime(DateUtil.getTimestamp(agriLoanDisbursementInfo.getBranchCurrDate()));
        transferHeader.setStatus("T");
        transferHeader.setInstrumentCurrency(agriLoanDisbursementInfo.getBaseCurrency());
        transferHeader.setOperatorId(agriLoanDisbursementInfo.getUserCode());
        transferHeader.setTransactionType("D");
        return transferHeader;
    }

    private TransferDetail buildCreditDetail(TransferDetail transferDetail2, long l2, double d2, AccountKey accountKey, String string) {
        // The template is cloned so each line gets its own serial and account without changing the
        // shared template.
        TransferDetail transferDetail3 = (TransferDetail)transferDetail2.clone();
        transferDetail3.setSerialNo(l2);
        transferDetail3.setModule(accountKey.getModule());
        transferDetail3.setScheme(accountKey.getScheme());
        transferDetail3.setAcctNo(accountKey.getAcctNo());
        transferDetail3.setAcctIsn(accountKey.getAcctISN());
        transferDetail3.setTransactionAmount(d2);
        transferDetail3.setLocalCurrencyEquivalent(d2);
        transferDetail3.setTransactionIndicator("TRCR");
        transferDetail3.setParticulars(string);
        return transferDetail3;
    }

    private CashTxnBatchLine buildCashLine(int n2, CashTxnBatchLine cashTxnBatchLine, AgriLoanDemandInspecHeader agriLoanDemandInspecHeader, double d2) {
        CashTxnBatchLine cashTxnBatchLine2 = null;
        // This returns null when n2 or the amount is not positive, so callers must check before
        // using the line.
        if (n2 > 0 && d2 > 0) {
            cashTxnBatchLine2 = (CashTxnBatchLine)cashTxnBatchLine.clone();
            cashTxnBatchLine2.setModule(agriLoanDemandInspecHeader.getNabardModule());
            cashTxnBatchLine2.setScheme(agriLoanDemandInspecHeader.getNabardScheme());
            cashTxnBatchLine2.setAcctNo(agriLoanDemandInspecHeader.getNabardAcctNo());
            cashTxnBatchLine2.setAcctIsn(agriLoanDemandInspecHeader.getNabardAcctIsn());
            cashTxnBatchLine2.setTransactionAmount(d2);
            cashTxnBatchLine2.setLocalCurrencyEquivalent(d2);
            cashTxnBatchLine.setSerialNo(2);
        }
        return cashTxnBatchLine2;
    }

    private TransferDetail buildNabardDebitDetail(AgriLoanDisbursementInfo agriLoanDisbursementInfo, TransferDetail transferDetail2) {
        AgriLoanDemandInspecHeader agriLoanDemandInspecHeader = agriLoanDisbursementInfo.getAgriLoanDemandInspecHeader();
        String string = agriLoanDisbursementInfo.getParticulars();
        AccountKey accountKey = new AccountKey(agriLoanDisbursementInfo.getBankCode(), agriLoanDisbursementInfo.getBranchCode(), agriLoanDemandInspecHeader.getNabardModule(), agriLoanDemandInspecHeader.getNabardScheme(), agriLoanDemandInspecHeader.getNabardAcctNo());
        accountKey.setAcctISN(agriLoanDemandInspecHeader.getNabardAcctIsn());
        return this.createDebitDetail(transferDetail2, 0, agriLoanDisbursementInfo.getNabardAmount(), accountKey, new StringBuffer().append("TO:").append(string).toString());
    }

    private void postNabardVoucher(VoucherHeader voucherHeader, AgriLoanDisbursementInfo agriLoanDisbursementInfo) throws RemoteException {
        // A Nabard voucher is added only when the loan header has a positive Nabard code and the
        // Nabard amount is positive.
        if (agriLoanDisbursementInfo.getPacsLoanHeader().getNabardCode() > 0 && agriLoanDisbursementInfo.getNabardAmount() > 0) {
            // A clone of the given voucher is used, so the caller's voucher keeps its own account
            // fields.
            VoucherHeader voucherHeader2 = (VoucherHeader)voucherHeader.clone();
            voucherHeader2.setModule(agriLoanDisbursementInfo.getAgriLoanDemandInspecHeader().getNabardModule());
            voucherHeader2.setScheme(agriLoanDisbursementInfo.getAgriLoanDemandInspecHeader().getNabardScheme());
            voucherHeader2.setAcctNo(agriLoanDisbursementInfo.getAgriLoanDemandInspecHeader().getNabardAcctNo());
            voucherHeader2.setAcctIsn(agriLoanDisbursementInfo.getAgriLoanDemandInspecHeader().getNabardAcctIsn());
            voucherHeader2.setCustId(agriLoanDisbursementInfo.getAgriLoanDemandInspecHeader().getNabardCustId());
            // The Nabard voucher carries no TDS, and its payable amount equals the Nabard amount.
            voucherHeader2.setTdsAmount(0.0);
            voucherHeader2.setPayableAmount(agriLoanDisbursementInfo.getNabardAmount());
            this.insertVoucherHeader(voucherHeader2);
            voucherHeader2.setExcessInterest(0.0);
        }
    }

    public double fetchSumofNabardAmt(PacsLoanKey pacsLoanKey, int n2) throws RemoteException {
        QueryByExample queryByExample = new QueryByExample();
        AgriLoanDemandInspecDetail agriLoanDemandInspecDetail = (AgriLoanDemandInspecDetail)queryByExample.makeExamplePO(agriLoanDemandInspecDetailClass == null ? (LoanMgrEJB.agriLoanDemandInspecDetailClass = loadClassByName("dm.persist.loans.AgriLoanDemandInspecDetail")) : agriLoanDemandInspecDetailClass);
        // Null Nabard amounts count as 0 in the sum. For example, rows of 1000, null and 500 total
        // 1500.
        queryByExample.setSelectFields(new String[]{new StringBuffer().append("sum(DMSF_NVLDOUBLE(").append(agriLoanDemandInspecDetail.getDbColumnFor("NabardAmount")).append(", 0)) as NABARDAMT").toString()});
        agriLoanDemandInspecDetail.setBank(pacsLoanKey.getBankCode());
        agriLoanDemandInspecDetail.setBranch(pacsLoanKey.getBranchCode());
        agriLoanDemandInspecDetail.setPacsCode(pacsLoanKey.getPacsCode());
        agriLoanDemandInspecDetail.setApplicationNo(pacsLoanKey.getLoanApplicationNo());
        agriLoanDemandInspecDetail.setMemberNo(n2);
        AgriLoanDemandInspecDetail agriLoanDemandInspecDetail2 = null;
        try {
            agriLoanDemandInspecDetail2 = (AgriLoanDemandInspecDetail)this.getDataMgr().getPO(queryByExample);
        } catch (SQLException sQLException) {
            Object[] arrobject = new Object[]{"AGRILOANDEMNDINSPECTDETAIL"};
            throw new DMEjbException(new ExCode("error.ins.table", arrobject), sQLException);
        }
        // When no row comes back, the sum is treated as 0.
        if (agriLoanDemandInspecDetail2 == null) {
            return 0;
        }
        return agriLoanDemandInspecDetail2.getNabardAmount();
    }

    private ICustMgr getCustMgr() throws RemoteException {
        try {
            // Each call creates a new bean from the home; the reference is not stored on this
            // object.
            ICustMgrHome iCustMgrHome = (ICustMgrHome)new EJBHomeCache().getHome("dm.bean.cust.ICustMgrHome", "ICustMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            return iCustMgrHome.create();
        } catch (CreateException createException) {
            throw new DMRuntimeException(new ExCode("remote.call.failed"));
        }
    }

    private ITransferMgr getTransferMgr2() throws RemoteException {
        try {
            ITransferMgrHome iTransferMgrHome = (ITransferMgrHome)new EJBHomeCache().getHome("dm.bean.trans.ITransferMgrHome", "ITransferMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            return iTransferMgrHome.create();
        } catch (CreateException createException) {
            throw new DMRuntimeException(new ExCode("remote.call.failed"));
        }
    }

    public StockReg[] fetchStockStmtRegisterDetail(StockReg stockReg) throws RemoteException {
        // The result comes straight from getPOList with no null check.
        StockReg[] arrstockReg = null;
        QueryByExample queryByExample = new QueryByExample();
        // Submission date, bank, branch, module, scheme and account number together form the match
        // criteria.
        StockReg stockReg2 = (StockReg)queryByExample.makeExamplePO(stockRegClass == null ? (LoanMgrEJB.stockRegClass = loadClassByName("dm.persist.loans.StockReg")) : stockRegClass);
        stockReg2.setDocSubmittedDate(stockReg.getDocSubmittedDate());
        stockReg2.setBank(stockReg.getBank());
        stockReg2.setBranch(stockReg.getBranch());
        stockReg2.setModule(stockReg.getModule());
        stockReg2.setScheme(stockReg.getScheme());
        stockReg2.setAcctNo(stockReg.getAcctNo());
        try {
            arrstockReg = (StockReg[])this.getDataMgr().getPOList(queryByExample);
        } catch (SQLException sQLException) {
            throw new DMEjbException(new ExCode("error.fetch.count.rows"), sQLException);
        }
        return arrstockReg;
    }

    public void deleteStockStatemetRegister(StockReg stockReg, CustomerAccount customerAccount, AuditTrail auditTrail) throws RemoteException {
        // The row is deleted first, then drawing power is recalculated and the audit trail
        // written.
        this.deleteStockReg(stockReg.getBank(), stockReg.getBranch(), stockReg.getDocEffectiveFrom(), stockReg.getSecurityCode(), stockReg.getAcctIsn());
        Date date = AppParams.getBranchParam(stockReg.getBank(), stockReg.getBranch()).getCurrentDay();
        // Drawing power is recalculated only when the document is effective to the branch's
        // current day or later, and the security type is not "C". The old net value is passed with
        // 0.0 as the new one.
        if ((stockReg.getDocEffectiveTo().compareTo(date) > 0 || stockReg.getDocEffectiveTo().compareTo(date) == 0) && !stockReg.getSecurityType().equalsIgnoreCase("C")) {
            this.recalculateDrawingPower(customerAccount, stockReg.getNetValue(), 0.0, stockReg.getDocEffectiveTo());
        }
        this.getMainMgr().insertColumnWiseAuditTrailsForDelete(stockReg, auditTrail);
    }

    private void deleteStockReg(String string, String string2, Date date, String string3, long l2) throws RemoteException {
        QueryByExample queryByExample = new QueryByExample();
        StockReg stockReg = (StockReg)queryByExample.makeExamplePO(stockRegClass == null ? (LoanMgrEJB.stockRegClass = loadClassByName("dm.persist.loans.StockReg")) : stockRegClass);
        stockReg.setBank(string);
        stockReg.setBranch(string2);
        stockReg.setDocEffectiveFrom(date);
        stockReg.setSecurityCode(string3);
        stockReg.setAcctIsn(l2);
        try {
            this.getDataMgr().deletePO(queryByExample);
        } catch (SQLException sQLException) {
            Object[] arrobject = new Object[]{"STOCKREG"};
            throw new DMEjbException(new ExCode("error.del.table", arrobject), sQLException);
        }
    }

    public void modifyStockStatemetReg(StockReg stockReg, StockReg stockReg2, CustomerAccount customerAccount, AuditTrail auditTrail) throws RemoteException {
        // A modify is a delete of the old row, keyed by its original values, followed by an add.
        // The old net value is passed so the add can use it.
        this.deleteStockReg(stockReg2.getBank(), stockReg2.getBranch(), stockReg2.getDocEffectiveFrom(), stockReg2.getSecurityCode(), stockReg2.getAcctIsn());
        this.addStockStmtReg(stockReg, customerAccount, stockReg2.getNetValue());
        this.getMainMgr().insertColumnWiseAuditTrailsForUpdate(stockReg, stockReg2, auditTrail);
    }

    public DrawlHeaderInfo fetchDrawalHeaderInfo(DrawlHeaderInfo drawlHeaderInfo) throws RemoteException {
        int n2;
        DrawalHeader[] arrdrawalHeader = null;
        AccountKey accountKey = drawlHeaderInfo.getAccountKey();
        n2 = drawlHeaderInfo.getStartRow();
        int n3 = drawlHeaderInfo.getEndRow();
        // The account is validated, and its stored key replaces the caller's key for all later
        // queries.
        CustomerAccount customerAccount = this.fetchCustomerAccount2(accountKey);
        accountKey = customerAccount.getAcctKey();
        drawlHeaderInfo.setAccountKey(accountKey);
        drawlHeaderInfo.setAccountNameLong(customerAccount.getNameLong());
        arrdrawalHeader = this.fetchDrawalHeaders(accountKey, n2, n3);
        // n2 held the start row until the fetch above. From here on it holds the total header
        // count.
        n2 = this.countDrawalHeaders(accountKey);
        drawlHeaderInfo.setDrawalHeader(arrdrawalHeader);
        drawlHeaderInfo.setTotalDrawalHeader(n2);
        return drawlHeaderInfo;
    }

    private CustomerAccount fetchCustomerAccount2(AccountKey accountKey) throws RemoteException {
        Module module = AppParams.getModule(accountKey.getBank(), accountKey.getModule());
        this.validateModuleType(module);
        Scheme scheme = AppParams.getImplementedScheme(accountKey.getBank(), accountKey.getBranch(), accountKey.getModule(), accountKey.getScheme());
        this.validateScheme(scheme);
        CustomerAccount customerAccount = this.getAccountMgr2().getCustomerAccount(accountKey, true);
        this.validateAccountOpen(customerAccount);
        return customerAccount;
    }

    private void validateAccountOpen(CustomerAccount customerAccount) throws DMEjbException {
        Object[] arrobject = new Object[]{new StringBuffer().append(customerAccount.getModule()).append(" | ").append(customerAccount.getScheme()).append(" | ").append(customerAccount.getAcctNo()).toString()};
        // A null or blank status is reported as pending authorisation, and "C" in either case as
        // closed. Any other non-blank status passes.
        if (customerAccount.getAcctStatus() != null && !customerAccount.getAcctStatus().trim().equals("")) {
            if (customerAccount.getAcctStatus().equalsIgnoreCase("C")) {
                throw new DMEjbException(new ExCode("acct.is.closed", arrobject));
            }
        } else {
            throw new DMEjbException(new ExCode("acct.is.pending.for.authorisation"));
        }
    }

    private void validateModuleType(Module module) throws DMEjbException {
        // Only product types 4 and 2 are accepted; any other module type is rejected.
        if (!Module.compareProductType(module.getProductType(), 4) && !Module.compareProductType(module.getProductType(), 2)) {
            throw new DMEjbException(new ExCode("only.dl.tl.allowed"));
        }
    }

}
