package dm.bean.loans;

import dm.bean.accounts.AccountFactory;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.bean.utils.WhereCondition;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.ChangesTxn;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.ProvisionChargesInfo;
import dm.persist.accounts.TLAccount;
import dm.persist.common.SchemeCharge;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.sql.Types;
import javax.sql.RowSet;

/**
 * Builds transfer detail and header records for charge postings and updates charge balances and
 * shadow debit balances on loan accounts.
 */
public class LoanMgrEJB extends DMBean {

    // cached class literals, resolved lazily by name
    public static Class caseMasterClass;
    public static Class entityClass;
    public static Class beanClass;
    public static Class infoClass;
    public static Class changesTxnClass;
    public static Class tlAccountClass;

    /**
     * Looks up one ChangesTxn by bank, branch, account ISN, charge code and entered date. SQL
     * errors surface as error.fetch.table.
     */
    private ChangesTxn findChangesTxn(final ChangesTxn chTxn) throws RemoteException {
        ChangesTxn chTxnFound = null;
        IDataMgr dataMgr = getDataMgr();
        QueryByExample query = new QueryByExample();
        // The first call loads the class by name and caches it in the static field, and later
        // calls reuse it.
        ChangesTxn chTxnKey = (ChangesTxn) query.makeExamplePO(changesTxnClass == null ? (changesTxnClass = loadClassByName("dm.persist.accounts.ChangesTxn")) : changesTxnClass);
        chTxnKey.setBank(chTxn.getBank());
        chTxnKey.setBranch(chTxn.getBranch());
        chTxnKey.setAcctIsn(chTxn.getAcctIsn());
        chTxnKey.setChargeCode(chTxn.getChargeCode());
        chTxnKey.setEnteredDate(chTxn.getEnteredDate());
        try {
            chTxnFound = (ChangesTxn) dataMgr.getPO(query);
        } catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("error.fetch.table"), sqle);
        }
        return chTxnFound;
    }

    private SchemeCharge fetchSchemeChargeWithDescription(final ChangesTxn chTxnObject) throws RemoteException {
        String query = "";
        RowSet rs = null;
        SchemeCharge schCharge = null;
        // Values are spliced into the SQL text rather than bound, so every literal goes through
        // quoteLiteral.
        WhereCondition whereCond = new WhereCondition("A.BANK", quoteLiteral(String.valueOf(chTxnObject.getBank())));
        whereCond.addAndClause("A.BRANCH", quoteLiteral(String.valueOf(chTxnObject.getBranch())));
        // These three clauses compare columns, not values, and form the join between SCHEMECHARGES
        // and CHARGESMASTER, so they are left unquoted.
        whereCond.addAndClause("A.BANK", "B.BANK");
        whereCond.addAndClause("A.BRANCH", "B.BRANCH");
        whereCond.addAndClause("A.CHARGECODE", "B.CHARGECODE");
        whereCond.addAndClause("A.MODULE", quoteLiteral(String.valueOf(chTxnObject.getModule())));
        whereCond.addAndClause("A.SCHEME", quoteLiteral(String.valueOf(chTxnObject.getScheme())));
        whereCond.addAndClause("A.CHARGECODE", quoteLiteral(String.valueOf(chTxnObject.getChargeCode())));
        String whereClause = whereCond.toString();
        // The where text is appended straight after "CHARGESMASTER B" with no space, so
        // WhereCondition.toString() must supply its own leading space and WHERE keyword.
        query = "SELECT A.*,B.DESCRIPTION " + "FROM SCHEMECHARGES A, CHARGESMASTER B" + whereClause;
        try {
            rs = getDataMgr().getRowSet(query, null);
            // An empty result raises no.recs.in.table. When several rows match, only the first is
            // read.
            if (rs == null || !rs.first()) {
                Object[] objs = {"SCHEMECHARGES"};
                throw new DMEjbException(new ExCode("no.recs.in.table", objs));
            } else {
                schCharge = new SchemeCharge(rs);
                schCharge.setDesc(rs.getString("DESCRIPTION"));
            }
            rs.close();
            rs = null;
        } catch (SQLException sqle) {
            Object[] objs = {"SCHEMECHARGES"};
            throw new DMEjbException(new ExCode("error.fetch.table", objs), sqle);
        } finally {
            rs = null;
        }
        return schCharge;
    }

    /**
     * Wraps text in single quotes and doubles each embedded quote, e.g. O'Neil becomes 'O''Neil'
     * and an empty string becomes ''. A null text throws NullPointerException at text.length().
     */
    private static String quoteLiteral(final String text) {
        StringBuffer buf = new StringBuffer("'");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\'') {
                buf.append('\'');
            }
            buf.append(c);
        }
        buf.append('\'');
        return buf.toString();
    }

    /**
     * A null or empty array does nothing. Otherwise all rows go in one batch insert.
     */
    private void insertChangesTxns(final ChangesTxn[] chTxnArr) throws RemoteException {
        if (chTxnArr != null && chTxnArr.length > 0) {
            try {
                IDataMgr dataMgr = getDataMgr();
                dataMgr.insertPOBatch(chTxnArr);
            } catch (SQLException sqle) {
                Object[] objs = {"CHANGESTXN"};
                throw new DMEjbException(new ExCode("error.ins.table", objs), sqle);
            }
        }
    }

    /**
     * chTxnArr must be non-empty because its first entry supplies the bank and branch for the "B"
     * sequence number. Every voucher built below shares the returned batch number.
     */
    private long postChargeVouchers(final ChangesTxn[] chTxnArr) throws RemoteException {
        long batchNo = getMainMgr().getNextSequenceNumber("B", chTxnArr[0].getBank(), chTxnArr[0].getBranch());
        buildChargeTransfers(chTxnArr, batchNo);
        return batchNo;
    }

    /**
     * Each charge gives a credit to its payable GL and a debit to its receivable GL for the same
     * amount. Serial numbers interleave, so two charges give credits 1 and 3 and debits 2 and 4.
     */
    private void buildChargeTransfers(final ChangesTxn[] chTxnArr, final long batchNo) throws RemoteException {
        int arrSize = chTxnArr.length;
        int serialNo = 0;
        long noOfRecs = 0;
        TransferDetail[] debitTransferArray = new TransferDetail[arrSize];
        TransferDetail[] creditTransferArray = new TransferDetail[arrSize];
        double debitEquivalent = 0;
        for (int idx = 0; idx < arrSize; idx++) {
            noOfRecs++;
            ChangesTxn chTxn = chTxnArr[idx];
            double transAmt = chTxn.getEnteredAmount();
            // Both header totals come from this one sum, which keeps the batch balanced, e.g.
            // charges of 100 and 50 give 150 on each side.
            debitEquivalent = debitEquivalent + transAmt;
            creditTransferArray[idx] = new TransferDetail();
            serialNo++;
            // fillChargeDetail fills and returns the same object it is given, so the
            // TransferDetail created just above is the one kept.
            creditTransferArray[idx] = fillChargeDetail(chTxn, creditTransferArray[idx], batchNo);
            creditTransferArray[idx].setSerialNo(serialNo);
            creditTransferArray[idx].setTransactionIndicator("TRCR");
            creditTransferArray[idx].setModule(chTxn.getSchemeCharge().getPyblGlModule());
            creditTransferArray[idx].setScheme(chTxn.getSchemeCharge().getPyblGlScheme());
            creditTransferArray[idx].setAcctNo(chTxn.getSchemeCharge().getPyblGlAcctNo());
            creditTransferArray[idx].setAcctIsn(chTxn.getSchemeCharge().getPyblGlAcctIsn());
            creditTransferArray[idx].setParticulars("BY CHARGES RECEIVABLE:" + creditTransferArray[idx].getModule() + " " + creditTransferArray[idx].getScheme() + " " + creditTransferArray[idx].getAcctNo() + " ");
            debitTransferArray[idx] = new TransferDetail();
            serialNo++;
            debitTransferArray[idx] = fillChargeDetail(chTxn, debitTransferArray[idx], batchNo);
            debitTransferArray[idx].setSerialNo(serialNo);
            debitTransferArray[idx].setTransactionIndicator("TRDR");
            debitTransferArray[idx].setModule(chTxn.getSchemeCharge().getRcblGlModule());
            debitTransferArray[idx].setScheme(chTxn.getSchemeCharge().getRcblGlScheme());
            debitTransferArray[idx].setAcctNo(chTxn.getSchemeCharge().getRcblGlAcctNo());
            debitTransferArray[idx].setAcctIsn(chTxn.getSchemeCharge().getRcblGlAcctIsn());
            debitTransferArray[idx].setParticulars("TO CHARGES RECEIVABLE:" + debitTransferArray[idx].getModule() + " " + debitTransferArray[idx].getScheme() + " " + debitTransferArray[idx].getAcctNo() + " ");
        }
        // The first charge supplies bank, branch, date and operator for the whole batch.
        TransferHeader tranHdr = createTransferHeader(debitEquivalent, noOfRecs, chTxnArr[0]);
        tranHdr.setBatchNo(batchNo);
        // Credit details go in first, then debit details, then the header.
        getTransferMgr().addVouchersInTransferDetail(creditTransferArray);
        getTransferMgr().addVouchersInTransferDetail(debitTransferArray);
        getTransferMgr().addTransferHeader(tranHdr);
    }

    /**
     * Both totals get the same amount, and both last serial numbers get the count of charges.
     */
    private TransferHeader createTransferHeader(double debitEquivalent, long noOfRecs, ChangesTxn chTxn) {
        TransferHeader tranHdr = new TransferHeader();
        tranHdr.setTotalCreditAmount(debitEquivalent);
        tranHdr.setTotalDebitAmount(debitEquivalent);
        tranHdr.setTransactionType("C");
        tranHdr.setLastSerialNoCredit(noOfRecs);
        tranHdr.setLastSerialNoDebit(noOfRecs);
        tranHdr.setBank(chTxn.getBank());
        tranHdr.setBranch(chTxn.getBranch());
        tranHdr.setBatchCreateDate(chTxn.getEnteredDate());
        tranHdr.setBatchCreateTime(DateUtil.getTimestamp(chTxn.getEnteredDate()));
        tranHdr.setOperatorId(chTxn.getEnteredBy());
        tranHdr.setStatus("E");
        return tranHdr;
    }

    /**
     * Matches the account on bank, branch, module, scheme and account number. With update false
     * the value written is givenAmt minus chargeAmt, e.g. 200 and 150 give 50; with update true it
     * is givenAmt alone. Either way ChargeBalance is flagged with setSelfIncrement.
     */
    private void updateChargeBalance(final AccountKey accKey, final double givenAmt, final double chargeAmt, final boolean update) throws RemoteException {
        QueryByExample query = new QueryByExample();
        AccountFactory accFactory = new AccountFactory();
        query.setPOFactory(accFactory);
        TLAccount tlAccKey = (TLAccount) query.makeExamplePO(tlAccountClass == null ? (tlAccountClass = loadClassByName("dm.persist.accounts.TLAccount")) : tlAccountClass);
        tlAccKey.setBank(accKey.getBank());
        tlAccKey.setBranch(accKey.getBranch());
        tlAccKey.setModule(accKey.getModule());
        tlAccKey.setScheme(accKey.getScheme());
        tlAccKey.setAcctNo(accKey.getAcctNo());
        // The product type of the bank and module picks which concrete account class the factory
        // builds.
        CustomerAccount tlAccount = (CustomerAccount) accFactory.makeInstance(AppParams.getModule(accKey.getBank(), accKey.getModule()).getProductType());
        // Primitives start out null so that ChargeBalance is the only value set on the update
        // record.
        tlAccount.initPrimitivesAsNull();
        if (!update) {
            System.out.println("-------:" + (-chargeAmt + givenAmt));
            tlAccount.setChargeBalance((-chargeAmt + givenAmt));
            tlAccount.setSelfIncrement("ChargeBalance");
        } else {
            tlAccount.setChargeBalance(givenAmt);
            tlAccount.setSelfIncrement("ChargeBalance");
        }
        query.handleNullFor("ChargeBalance");
        try {
            IDataMgr dataMgr = getDataMgr();
            dataMgr.updatePO(tlAccount, query);
        } catch (SQLException sqle) {
            Object[] objs = {accKey.getAcctNo()};
            throw new DMEjbException(new ExCode("unable.to.update.charge.balance.of.acct", objs), sqle);
        }
    }

    private void callAuthoriseTxn(final ProvisionChargesInfo provisionObj, final long batchNo, final String system, final String module) throws RemoteException {
        //call DMSP_AUTHORISETXN(BANK,BRANCH,CALLERDATE,SYSTEM,USERCODE,BATCHNO,MODULE,MESSAGE)
        int[] sqlTypes = {Types.INTEGER, Types.VARCHAR};
        Object[] args = {provisionObj.getBankCode(), provisionObj.getBranchCode(), provisionObj.getBranchCurrDate(), system, provisionObj.getUserCode(), new Long(batchNo), module, null};
        try {
            IDataMgr dataMgr = getDataMgr();
            dataMgr.callProcedure("{call DMSP_AUTHORISETXN(?,?,?,?,?,?,?,?,?,?)}", args, sqlTypes);
        } catch (SQLException sqle) {
            Object[] objs = {"DMSP_AUTHORISETXN"};
            throw new DMEjbException(new ExCode("proc.call.exception", objs), sqle);
        }
    }

    /**
     * Currency is fixed to INR at rate 1, so the local equivalent always equals the entered
     * amount.
     */
    private TransferDetail fillChargeDetail(final ChangesTxn chTxnObj, TransferDetail tranDet, final long batchNo) {
        tranDet.setBank(chTxnObj.getBank());
        tranDet.setBranch(chTxnObj.getBranch());
        tranDet.setBatchCreateDate(chTxnObj.getEnteredDate());
        //set below in ACCOVERVOUCH tran_det_change
        tranDet.setCurrencyCode("INR");
        tranDet.setTransactionAmount(chTxnObj.getEnteredAmount());
        tranDet.setExchangeRate(1);
        tranDet.setLocalCurrencyEquivalent(chTxnObj.getEnteredAmount() * tranDet.getExchangeRate());
        tranDet.setOperatorId(chTxnObj.getEnteredBy());
        tranDet.setTransactionStatus("E");
        tranDet.setTransactionType("T");
        tranDet.setEnteredTime(DateUtil.getTimestamp(tranDet.getBatchCreateDate()));
        tranDet.setBatchNo(batchNo);
        return tranDet;
    }

    /**
     * Credits the GL account of each merged charge with a positive amount, through the secondary
     * transfer manager. Negative amounts are skipped as well as zero. Returns the last serial,
     * which equals the number of lines posted.
     */
    private int addCreditDetails(final ProvisionChargesInfo provisionObj, final long batchNo) throws RemoteException {
        //ACCOVERVOUCH tran_det_change for charges details to be credited
        int serialNo = 0;
        ChangesTxn[] chTxnArr = provisionObj.getChTxnForVoucher();
        chTxnArr = mergeChargeTransactions(provisionObj);
        int arrSize = chTxnArr.length;
        // Slots for skipped charges stay null.
        TransferDetail[] tranDetArr = new TransferDetail[arrSize];
        for (int i = 0; i < arrSize; i++) {
            if (chTxnArr[i].getTransactedAmount() > 0)  //ignore zero amounts of charge or tax
            {
                serialNo++;
                tranDetArr[i] = new TransferDetail();
                tranDetArr[i] = fillProvisionDetail(provisionObj, tranDetArr[i], batchNo);
                tranDetArr[i].setSerialNo(serialNo);
                tranDetArr[i].setTransactionAmount(chTxnArr[i].getTransactedAmount());
                // The local equivalent comes from the modified amount, while the transaction
                // amount above comes from the transacted amount.
                tranDetArr[i].setLocalCurrencyEquivalent(chTxnArr[i].getModifiedAmount() * 1);
                tranDetArr[i].setTransactionIndicator("TRCR");
                tranDetArr[i].setModule(chTxnArr[i].getSchemeCharge().getGlAcctModule());
                tranDetArr[i].setScheme(chTxnArr[i].getSchemeCharge().getGlAcctScheme());
                tranDetArr[i].setAcctNo(chTxnArr[i].getSchemeCharge().getGlAcctNo());
                tranDetArr[i].setAcctIsn(chTxnArr[i].getSchemeCharge().getGlAcctIsn());
                tranDetArr[i].setParticulars("By " + chTxnArr[i].getSchemeCharge().getDesc());
                getSecondaryTransferMgr().addTransferDetail(tranDetArr[i]);
            }
        }
        return serialNo;
    }

    /**
     * Debits the payable GL for each merged charge with a positive amount, then adds the loan
     * account pairs with serials continuing from here. Returns the last serial used.
     */
    private int postRecoveryVouchers(final ProvisionChargesInfo provisionObj, final long batchNo) throws RemoteException {
        int debitSerialNo = 0;
        ChangesTxn[] chTxnArr = provisionObj.getChTxnForVoucher();
        chTxnArr = mergeChargeTransactions(provisionObj);
        int arrSize = chTxnArr.length;
        TransferDetail[] tranDetDebitArr = new TransferDetail[arrSize];
        int nonLoanCount = 0;
        for (int idx = 0; idx < arrSize; idx++) {
            if (chTxnArr[idx].getTransactedAmount() > 0)  //ignore zero amounts of charge or tax
            {
                debitSerialNo++;
                tranDetDebitArr[idx] = new TransferDetail();
                tranDetDebitArr[idx] = fillProvisionDetail(provisionObj, tranDetDebitArr[idx], batchNo);
                tranDetDebitArr[idx].setSerialNo(debitSerialNo);
                tranDetDebitArr[idx].setTransactionAmount(chTxnArr[idx].getTransactedAmount());
                tranDetDebitArr[idx].setLocalCurrencyEquivalent(chTxnArr[idx].getTransactedAmount() * tranDetDebitArr[idx].getExchangeRate());
                tranDetDebitArr[idx].setTransactionIndicator("TRDR");
                tranDetDebitArr[idx].setModule(chTxnArr[idx].getSchemeCharge().getPyblGlModule());
                tranDetDebitArr[idx].setScheme(chTxnArr[idx].getSchemeCharge().getPyblGlScheme());
                tranDetDebitArr[idx].setAcctNo(chTxnArr[idx].getSchemeCharge().getPyblGlAcctNo());
                tranDetDebitArr[idx].setAcctIsn(chTxnArr[idx].getSchemeCharge().getPyblGlAcctIsn());
                tranDetDebitArr[idx].setParticulars("TO CHARGES RECEIVABLE:" + tranDetDebitArr[idx].getModule() + " " + tranDetDebitArr[idx].getScheme() + " " + tranDetDebitArr[idx].getAcctNo() + " ");
                // Counts the charges that postLoanAccountVouchers will also post against the loan
                // account.
                if (chTxnArr[idx].getSchemeCharge().getRecvSeq() != 998) {
                    nonLoanCount++;
                }
                getTransferMgr().addTransferDetail(tranDetDebitArr[idx]);
            }
        }
        debitSerialNo = postLoanAccountVouchers(provisionObj, batchNo, nonLoanCount, debitSerialNo);
        return debitSerialNo;
    }

    /**
     * Each charge with a positive amount and a recovery sequence other than 998 gives a GL credit
     * and a loan account debit for the same amount. Serials go on from debitSerialNo, so starting
     * at 3 with two such charges gives credits 4 and 6, debits 5 and 7, and returns 7.
     */
    private int postLoanAccountVouchers(final ProvisionChargesInfo provisionObj, final long batchNo, int nonLoanCount, int debitSerialNo) throws RemoteException {
        TransferDetail tranDetCredit;
        ChangesTxn[] chTxnArr = provisionObj.getChTxnForVoucher();
        double totalDebit = 0;
        chTxnArr = mergeChargeTransactions(provisionObj);
        for (int j = 0; j < chTxnArr.length; j++) {
            // charges with recovery sequence 998 are not posted against the loan account
            if (chTxnArr[j].getTransactedAmount() > 0 && chTxnArr[j].getSchemeCharge().getRecvSeq() != 998) {
                debitSerialNo++;
                tranDetCredit = new TransferDetail();
                tranDetCredit = fillProvisionDetail(provisionObj, tranDetCredit, batchNo);
                tranDetCredit.setSerialNo(debitSerialNo);
                tranDetCredit.setTransactionAmount(chTxnArr[j].getTransactedAmount());
                tranDetCredit.setLocalCurrencyEquivalent(chTxnArr[j].getTransactedAmount() * 1);
                tranDetCredit.setTransactionIndicator("TRCR");
                tranDetCredit.setModule(chTxnArr[j].getSchemeCharge().getGlAcctModule());
                tranDetCredit.setScheme(chTxnArr[j].getSchemeCharge().getGlAcctScheme());
                //if other account is different set its module-scheme acctNo here.
                tranDetCredit.setAcctNo(chTxnArr[j].getSchemeCharge().getGlAcctNo());
                tranDetCredit.setAcctIsn(chTxnArr[j].getSchemeCharge().getGlAcctIsn());

                tranDetCredit.setParticulars("By loan a/c " + tranDetCredit.getModule() + " "
                        + tranDetCredit.getScheme() + " " + tranDetCredit.getAcctNo());
                TransferDetail tranDetDebit = fillProvisionDetail(provisionObj, new TransferDetail(), batchNo);
                debitSerialNo++;
                tranDetDebit.setSerialNo(debitSerialNo);
                totalDebit += chTxnArr[j].getTransactedAmount();
                tranDetDebit.setTransactionAmount(chTxnArr[j].getTransactedAmount());
                tranDetDebit.setLocalCurrencyEquivalent(chTxnArr[j].getTransactedAmount() * 1);
                tranDetDebit.setTransactionIndicator("TRDR");
                tranDetDebit.setModule(provisionObj.getLoanAcctKey().getModule());
                tranDetDebit.setScheme(provisionObj.getLoanAcctKey().getScheme());
                tranDetDebit.setAcctNo(provisionObj.getLoanAcctKey().getAcctNo());
                tranDetDebit.setAcctIsn(provisionObj.getLoanAcctKey().getAcctISN());
                tranDetDebit.setParticulars("By loan a/c " + tranDetDebit.getModule() + " " + tranDetDebit.getScheme() + " " + tranDetDebit.getAcctNo());
                // The debit is added before its credit even though the credit has the lower
                // serial.
                getTransferMgr().addTransferDetail(tranDetDebit);
                getTransferMgr().addTransferDetail(tranDetCredit);
            }
        }
        // This runs even when nothing was posted, passing a total of zero.
        updateShadowBalanceDebit(provisionObj.getLoanAcctKey(), totalDebit);
        return debitSerialNo;
    }

    /**
     * The parameter has the same name as its type, so inside this method AccountKey means the
     * parameter and every call on it is an instance call.
     */
    private void updateShadowBalanceDebit(final AccountKey AccountKey, final double prevBalance) throws RemoteException {
        QueryByExample query = new QueryByExample();
        CustomerAccount account = null;
        AccountFactory accFactory = new AccountFactory();
        String accountType = AppParams.getModule(AccountKey.getBank(), AccountKey.getModule()).getProductType();
        query = new QueryByExample();
        query.setPOFactory(accFactory);
        TLAccount loanKey = (TLAccount) query.makeExamplePO(tlAccountClass == null ? (tlAccountClass = loadClassByName("dm.persist.accounts.TLAccount")) : tlAccountClass);
        // Only the account ISN is put in the example, so the update matches on that field alone.
        loanKey.setAcctIsn(AccountKey.getAcctISN());
        account = (CustomerAccount) accFactory.makeInstance(accountType);
        account.initPrimitivesAsNull();
        account.setSelfIncrement("ShadowBalanceDebit");

        query.handleNullFor("ShadowBalanceDebit");
        account.setShadowBalanceDebit(prevBalance);
        try {
            IDataMgr dataMgr = getDataMgr();
            dataMgr.updatePO(account, query);
        } catch (SQLException sqle) {
            Object[] fileArgs = {"ACCOUNTMASTER"};
            throw new DMEjbException(new ExCode("error.upd.table", fileArgs), sqle);
        }
    }

    /**
     * Credits the receivable GL for each charge with a positive amount, numbering on from
     * debitSerialNo. Returns the count of lines posted, not the last serial number.
     */
    private int postChargeDebits(final ProvisionChargesInfo provisionObj, final long batchNo, int debitSerialNo) throws RemoteException {
        ChangesTxn[] chTxnArr = provisionObj.getChTxnForVoucher();
        chTxnArr = mergeChargeTransactions(provisionObj);
        int arrSize = chTxnArr.length;
        TransferDetail[] tranDetArr = new TransferDetail[arrSize];
        int noOfRecs = 0;
        for (int i = 0; i < arrSize; i++) {
            if (chTxnArr[i].getTransactedAmount() > 0)  //ignore zero amounts of charge or tax
            {
                noOfRecs++;
                tranDetArr[i] = new TransferDetail();
                tranDetArr[i] = fillProvisionDetail(provisionObj, tranDetArr[i], batchNo);
                debitSerialNo++;
                tranDetArr[i].setSerialNo(debitSerialNo);
                tranDetArr[i].setTransactionAmount(chTxnArr[i].getTransactedAmount());
                tranDetArr[i].setLocalCurrencyEquivalent(chTxnArr[i].getTransactedAmount() * tranDetArr[i].getExchangeRate());
                tranDetArr[i].setTransactionIndicator("TRCR");
                tranDetArr[i].setModule(chTxnArr[i].getSchemeCharge().getRcblGlModule());
                tranDetArr[i].setScheme(chTxnArr[i].getSchemeCharge().getRcblGlScheme());
                tranDetArr[i].setAcctNo(chTxnArr[i].getSchemeCharge().getRcblGlAcctNo());
                tranDetArr[i].setAcctIsn(chTxnArr[i].getSchemeCharge().getRcblGlAcctIsn());
                tranDetArr[i].setParticulars("BY CHARGES RECEIVABLE:" + tranDetArr[i].getModule() + " " + tranDetArr[i].getScheme() + " " + tranDetArr[i].getAcctNo() + " ");
                // Only the merged array's entries are marked here.
                chTxnArr[i].setStatus("E");
                getTransferMgr().addTransferDetail(tranDetArr[i]);
            }
        }
        return noOfRecs;
    }

    /**
     * Posts one debit per cheque leaf, with serials going on from debitSerialNo. With no leaves,
     * null goes to addVouchersInTransferDetail and 0 is returned.
     */
    private int postChequeDetails(final ProvisionChargesInfo provisionObj, final long batchNo, int debitSerialNo) throws RemoteException {
        int noOfRecs = 0;
        TransferDetail tranCreditArr[] = null;
        if (provisionObj.getChequeLeaf() != null && provisionObj.getChequeLeaf().length > 0) {
            tranCreditArr = new TransferDetail[provisionObj.getChequeLeaf().length];
            for (int i = 0; i < provisionObj.getChequeLeaf().length; i++) {
                debitSerialNo++;
                double chequeAmt = provisionObj.getChequeLeaf()[i].getChequeAmount();
                tranCreditArr[i] = new TransferDetail();
                tranCreditArr[i] = fillProvisionDetail(provisionObj, tranCreditArr[i], batchNo);
                tranCreditArr[i].setSerialNo(debitSerialNo);
                tranCreditArr[i].setTransactionAmount(chequeAmt);
                tranCreditArr[i].setLocalCurrencyEquivalent(chequeAmt * 1);
                tranCreditArr[i].setTransactionIndicator("TRDR");
                tranCreditArr[i].setModule(provisionObj.getChequeLeaf()[i].getModule());
                tranCreditArr[i].setScheme(provisionObj.getChequeLeaf()[i].getScheme());
                tranCreditArr[i].setAcctNo(provisionObj.getChequeLeaf()[i].getAcctNo());
                // Only a positive cheque number becomes the instrument number.
                if (provisionObj.getChequeLeaf()[i].getChequeNo() > 0) {
                    tranCreditArr[i].setInstrumentNo(provisionObj.getChequeLeaf()[i].getChequeNo());
                }
                tranCreditArr[i].setAcctIsn(provisionObj.getChequeLeaf()[i].getAcctIsn());
                tranCreditArr[i].setParticulars("To Charges Recovered");
                noOfRecs++;
            }
        }
        getTransferMgr().addVouchersInTransferDetail(tranCreditArr);
        return noOfRecs;
    }

    /**
     * Every provision line gets rate 1, so callers that multiply by getExchangeRate() get the
     * amount unchanged.
     */
    private TransferDetail fillProvisionDetail(final ProvisionChargesInfo provisionObj, TransferDetail tranDet, final long batchNo) {
        tranDet.setBank(provisionObj.getBankCode());
        tranDet.setBranch(provisionObj.getBranchCode());
        tranDet.setCurrencyCode(provisionObj.getBaseCurrency());
        tranDet.setBatchCreateDate(provisionObj.getBranchCurrDate());
        tranDet.setOperatorId(provisionObj.getUserCode());
        tranDet.setExchangeRate(1);
        tranDet.setBatchNo(batchNo);
        tranDet.setTransactionType("T");
        tranDet.setTransactionStatus("E");
        tranDet.setEnteredTime(DateUtil.getTimestamp(provisionObj.getBranchCurrDate()));
        return tranDet;
    }

    /**
     * The credit total is the amount to recover and the debit total is the total modified amount.
     * The two are not checked against each other here.
     */
    private void postTransferHeader(final ProvisionChargesInfo provisionObj, final long batchNo, final int debitSerialNo, final int creditSerialNo) throws RemoteException {
        TransferHeader tranHdr = fillProvisionHeader(provisionObj, new TransferHeader(), batchNo);
        tranHdr.setTotalCreditAmount(provisionObj.getAmtToRecover());
        tranHdr.setTotalDebitAmount(provisionObj.getTotalModifiedAmt());
        tranHdr.setTransactionType("C");
        tranHdr.setLastSerialNoCredit(creditSerialNo);
        tranHdr.setLastSerialNoDebit(debitSerialNo);
        getTransferMgr().addTransferHeader(tranHdr);
    }

    private TransferHeader fillProvisionHeader(final ProvisionChargesInfo provisionObj, TransferHeader tranHdr, final long batchNo) {
        tranHdr.setBank(provisionObj.getBankCode());
        tranHdr.setBranch(provisionObj.getBranchCode());
        tranHdr.setBatchCreateDate(provisionObj.getBranchCurrDate());
        tranHdr.setBatchCreateTime(DateUtil.getTimestamp(provisionObj.getBranchCurrDate()));
        tranHdr.setOperatorId(provisionObj.getUserCode());
        tranHdr.setStatus("E");
        tranHdr.setBatchNo(batchNo);
        return tranHdr;
    }

    //method to update transactedamount of changesTxn with batchNo
    private void updateTransactedAmounts(final ChangesTxn[] chTxnArr, final long batchNo, final boolean isCreditQuery, final boolean isMakeAccount) throws RemoteException {
        ChangesTxn[] chTxnKeyArr = new ChangesTxn[chTxnArr.length];
        ChangesTxn chTxn = null;
        QueryByExample query = null;
        for (int idx = 0; idx < chTxnArr.length; idx++) {
            if (chTxnArr[idx].getModifiedAmount() > 0) {
                query = new QueryByExample();
                chTxnKeyArr[idx] = (ChangesTxn) query.makeExamplePO(changesTxnClass == null ? (changesTxnClass = loadClassByName("dm.persist.accounts.ChangesTxn")) : changesTxnClass);
                chTxnKeyArr[idx].setBank(chTxnArr[idx].getBank());
                chTxnKeyArr[idx].setBranch(chTxnArr[idx].getBranch());
                chTxnKeyArr[idx].setAcctIsn(chTxnArr[idx].getAcctIsn());
                chTxnKeyArr[idx].setChargeCode(chTxnArr[idx].getChargeCode());
                chTxnKeyArr[idx].setEnteredDate(chTxnArr[idx].getEnteredDate());
                chTxn = new ChangesTxn();
                chTxn.initPrimitivesAsNull();
                chTxn.setTransferEnteredBy(chTxnArr[idx].getTransferEnteredBy());
                chTxn.setStatus(chTxnArr[idx].getStatus());
                chTxn.setTransactedAmount(chTxnArr[idx].getModifiedAmount());
                if (isCreditQuery) {
                    chTxn.setSelfIncrement("TransactedAmount");
                }
                chTxn.setTransactionDate(chTxnArr[idx].getTransactionDate());
                chTxn.setModeOfPayment(chTxnArr[idx].getModeOfPayment());
                chTxn.setBatchNo(batchNo);
                // Only this path also writes ModifiedAmount and sets null handling for
                // TransactedAmount.
                if (isMakeAccount) {
                    chTxn.setSelfIncrement("TransactedAmount");
                    query.handleNullFor("TransactedAmount");
                    chTxn.setModifiedAmount(chTxnArr[idx].getModifiedAmount());
                }
                // Each row is updated by its own call. A failure throws error.upd.table at that
                // entry and no later entries are updated.
                try {
                    IDataMgr dMgr = getDataMgr();
                    dMgr.updatePO(chTxn, query);
                } catch (SQLException sqle) {
                    Object[] objs = {"CHANGESTXN"};
                    throw new DMEjbException(new ExCode("error.upd.table", objs), sqle);
                }
            }
        }
    }


}
