package dm.bean.trans;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.NumberUtil;
import dm.common.TextUtil;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.ChequeBookControl;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.BranchParam;
import dm.persist.common.ExchangeRate;
import dm.persist.common.Module;
import dm.persist.common.Scheme;
import dm.persist.remit.InventoryBook;
import dm.persist.trans.ChequeBookDetailInfo;
import dm.persist.trans.ChequeBookInfo;
import dm.persist.trans.ChequeBookIssue;
import dm.persist.trans.ChequeLeaf;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;

public class InstrumentMgrEJB extends DMBean {

    /** cached classes */
    public static Class inventoryBookClass;

    public static Class chequeLeafClass;

    public static Class cachedPoClass;

    public static Class chequeBookIssueClass;

    public static Class cachedExampleClass;

    public static Class chequeBookControlClass;

    /**
     * Returns the LeavesPerBook of the issue row for this bank, branch and series whose serial
     * range is restricted against chqNo at both ends. Returns 0 when no row matches.
     */
    private int fetchLeavesPerBook(final AccountKey acctKey,
            final String series, final long chqNo) throws RemoteException {
        int leavesPerBook = 0;
        ChequeBookIssue chqIssue = null;
        final QueryByExample queryByExample = new QueryByExample();

        // The Class is loaded on first use and kept in the static field for later calls. Every
        // example-based query in this bean follows the same pattern.
        chqIssue = (ChequeBookIssue) queryByExample
                .makeExamplePO(chequeBookIssueClass == null ? (chequeBookIssueClass = classForName("dm.persist.trans.ChequeBookIssue"))
                        : chequeBookIssueClass);
        chqIssue.setBank(acctKey.getBank());
        chqIssue.setBranch(acctKey.getBranch());
        chqIssue.setSeries(series);
        chqIssue.setSerialNoFrom(chqNo);
        chqIssue.setSerialNoTo(chqNo);
        queryByExample.addRestriction("SerialNoFrom", 8);
        queryByExample.addRestriction("SerialNoTo", 9);
        // Only LeavesPerBook is selected, so other fields of the returned row are not filled.
        queryByExample.setSelectFields(new String[] { "LeavesPerBook" });

        try {
            chqIssue = (ChequeBookIssue) getDataMgr().getPO(queryByExample);
        } catch (final SQLException ex) {
            final Object[] params = { "CHQBOOKISSUE" };
            throw new DMEjbException(new ExCode("error.fetch.table", params),
                    ex);
        }
        if (chqIssue != null) {
            leavesPerBook = chqIssue.getLeavesPerBook();
        }
        return (leavesPerBook);
    }

    /**
     * Looks up the ChargedPerBook configured for this bank, branch, module, scheme and book size.
     * Returns 0 when no control row matches, so a missing configuration gives a zero charge rather
     * than an error.
     */
    private double fetchChargePerBook(final AccountKey acctKey,
            final int leavesPerBook) throws RemoteException {
        double chargePerBook = 0;
        ChequeBookControl chqIssueCtrl = null;
        final QueryByExample queryByExample = new QueryByExample();

        chqIssueCtrl = (ChequeBookControl) queryByExample
                .makeExamplePO(chequeBookControlClass == null ? (chequeBookControlClass = classForName("dm.persist.accounts.ChequeBookControl"))
                        : chequeBookControlClass);

        chqIssueCtrl.setBank(acctKey.getBank());
        chqIssueCtrl.setBranch(acctKey.getBranch());
        chqIssueCtrl.setModule(acctKey.getModule());
        chqIssueCtrl.setScheme(acctKey.getScheme());
        chqIssueCtrl.setLeavesPerBook(leavesPerBook);

        queryByExample.setSelectFields(new String[] { chqIssueCtrl
                .getDbColumnFor("ChargedPerBook") });

        try {
            chqIssueCtrl = (ChequeBookControl) getDataMgr().getPO(
                    queryByExample);
        } catch (final SQLException ex) {
            final Object[] params = { "CHEQUEBOOKCONTROL" };
            throw new DMEjbException(new ExCode("error.fetch.table", params),
                    ex);
        }
        if (chqIssueCtrl != null) {
            chargePerBook = chqIssueCtrl.getChargedPerBook();
        }

        return chargePerBook;
    }

    /**
     * Counts issue rows for the account on the given issue date, with the extra OfficerId
     * restriction applied. Returns 0 when nothing matches.
     */
    public int countPendingIssuedChqsForAcct(final long acctIsn, final Date date)
            throws RemoteException {
        int rowcount = 0;

        final QueryByExample queryByExample = new QueryByExample();
        ChequeBookIssue chequeBook = null;
        chequeBook = (ChequeBookIssue) queryByExample
                .makeExamplePO(chequeBookIssueClass == null ? (chequeBookIssueClass = classForName("dm.persist.trans.ChequeBookIssue"))
                        : chequeBookIssueClass);
        chequeBook.setAcctIsn(acctIsn);
        chequeBook.setIssuedDate(date);
        queryByExample.addRestriction("OfficerId", 10);
        try {
            rowcount = getDataMgr().getCountRows(queryByExample);
        } catch (final SQLException ex) {
            final Object[] params = { "CHQBOOKISSUE" };
            throw new DMEjbException(new ExCode("error.fetch.table", params),
                    ex);
        }

        return rowcount;
    }

    /**
     * Returns the distinct series of books for the account, filtered on bank from str1 and book
     * status from str2. Returns null, not an empty array, when the list call returns null.
     */
    public String[] getChequeSeries(final String str1, final String str2,
            final long accId) throws RemoteException {

        final QueryByExample queryByExample = new QueryByExample();
        ChequeBookIssue chequeBookIssue = null;
        chequeBookIssue = (ChequeBookIssue) queryByExample
                .makeExamplePO(chequeBookIssueClass == null ? (chequeBookIssueClass = classForName("dm.persist.trans.ChequeBookIssue"))
                        : chequeBookIssueClass);
        String[] series = null;
        // DISTINCT is passed through as the select expression, so each returned row carries only
        // its series.
        queryByExample
                .setSelectFields(new String[] { "DISTINCT(SERIES)" });
        chequeBookIssue.setBank(str1);
        chequeBookIssue.setAcctIsn(accId);
        chequeBookIssue.setBookStatus(str2);

        ChequeBookIssue[] chqBooks = null;

        try {
            chqBooks = (ChequeBookIssue[]) getDataMgr().getPOList(
                    queryByExample);
        } catch (final SQLException ex) {
            final Object[] params = { "CHQBOOKISSUE" };
            throw new DMEjbException(new ExCode("error.fetch.table", params),
                    ex);
        }
        if (chqBooks != null) {
            series = new String[chqBooks.length];
            for (int i = 0; i < chqBooks.length; i++) {
                series[i] = chqBooks[i].getSeries();
            }
        }
        return series;
    }

    /**
     * Returns true or throws. There is no false result.
     */
    public boolean fetchChequeStatus(final ChequeBookInfo chequeBookInfo)
            throws RemoteException {
        final String bank = chequeBookInfo.getAcctKey().getBank();
        final String branch = chequeBookInfo.getAcctKey().getBranch();
        final BranchParam branchParam = AppParams.getBranchParam(bank, branch);
        final Date currDate = branchParam.getCurrentDay();
        // only cheque instruments are accepted here
        if (!chequeBookInfo.getInstrumentType().equalsIgnoreCase("C")) {
            throw new DMEjbException(new ExCode(
                    "cheque.is.other.than.instrument.cheque"));
        }
        final ChequeLeaf chqLeaf = getChequeLeaf(chequeBookInfo.getAcctKey()
                .getAcctISN(), chequeBookInfo.getChequeNo(), chequeBookInfo
                .getChequeSeries());
        // A modify transaction skips the leaf date check and the remote check. The instrument date
        // check below still runs for every transaction.
        if (!chequeBookInfo.getTxnIdentifier().equalsIgnoreCase("modify")) {
            checkChequeLeafDate(chqLeaf, chequeBookInfo.getInstrumentDate());
            if (chequeBookInfo.isRemoteTxnAllow()) {
                checkRemoteTransaction(chqLeaf.getAcctIsn(), chequeBookInfo
                        .getTxnName(), chequeBookInfo.getChequeNo(), currDate);
            }
        }
        // This runs against the branch's current day, so a leaf can pass the leaf date check and
        // still be rejected here.
        validateInstrumentDate(chqLeaf.getBank(), chqLeaf.getInstrumentCode(), currDate,
                chequeBookInfo.getInstrumentDate());
        return true;
    }

    /**
     * Builds the screen data for a new issue. The module check runs first, so products it rejects
     * fail before any account lookup.
     */
    public ChequeBookDetailInfo getInfoForChequeBookIssue(final AccountKey aKey)
            throws RemoteException {
        final String bank = aKey.getBank();
        final String branch = aKey.getBranch();
        final BranchParam bParam = AppParams.getBranchParam(bank, branch);
        checkModuleAllowed(bank, aKey.getModule());
        final Scheme scheme = AppParams.getImplementedScheme(bank, branch,
                aKey.getModule(), aKey.getScheme());
        final ChequeBookDetailInfo chqBookDtlInfo = new ChequeBookDetailInfo();

        chqBookDtlInfo.setNumFreeChequesPerYear(scheme
                .getNumFreeChequesPerYear());
        chqBookDtlInfo.setBranchCurrDate(bParam.getCurrentDay());

        final CustomerAccount acct = getAccountMgr().getCustomerAccount(aKey,
                true);
        acct.setWarningInfo(getAccountWarnings(acct, scheme));

        chqBookDtlInfo.setCustAcct(acct);

        chqBookDtlInfo.setNumOfLeavesThisYear(countLeavesIssued(acct
                .getAcctIsn(), bParam.getYearBeginDate(), bParam
                .getYearEndDate()));
        chqBookDtlInfo.setSubCodeDesc(getModeOfOperation(acct.getBank(), acct
                .getAcctIsn()));

        checkAccountForChequeIssue(acct.getBank(), acct.getAcctIsn());

        // Existing issued leaves do not stop the issue. They only put a localized message on the
        // result for the caller to show.
        if (countIssuedChequeLeaves(acct.getBank(), acct.getAcctIsn()) > 0) {
            final String msg = TextUtil
                    .getLocalizedMessage("issued.cheques.already.exist.use.cheque.book.issue.option");
            chqBookDtlInfo.setMessage(msg);
        }
        return chqBookDtlInfo;
    }

    /**
     * fetches the cheque leaves of an account
     */
    public ChequeLeaf[] fetchChequeLeafDetails(final String bank,
            final long isn, final String params) throws RemoteException {
        ChequeLeaf[] chqLeafDetails = null;
        final QueryByExample queryByExample = new QueryByExample();
        ChequeLeaf chequeLeaf = null;
        chequeLeaf = (ChequeLeaf) queryByExample
                .makeExamplePO(chequeLeafClass == null ? (chequeLeafClass = classForName("dm.persist.trans.ChequeLeaf"))
                        : chequeLeafClass);
        chequeLeaf.setBank(bank);
        chequeLeaf.setAcctIsn(isn);
        chequeLeaf.setChequeStatus("I");
        if (params != null && params.trim().equalsIgnoreCase("NOTISSUED")) {
            queryByExample.addRestriction("ChequeStatus", 3);
        }

        queryByExample.setSelectFields(new String[] {
                chequeLeaf.getDbColumnFor("ChequeNo"),
                chequeLeaf.getDbColumnFor("ChequeStatus"),
                chequeLeaf.getDbColumnFor("ChequeStatusDate"),
                chequeLeaf.getDbColumnFor("Series") });
        try {
            chqLeafDetails = (ChequeLeaf[]) getDataMgr().getPOList(
                    queryByExample);
        } catch (final SQLException ex) {
            // The name params1 avoids hiding the method parameter params.
            final Object[] params1 = { "CHQLEAFDETAILS" };
            throw new DMEjbException(new ExCode("error.fetch.table", params1));
        }

        return (chqLeafDetails);
    }

    /**
     * fetches book details
     */
    public ChequeBookDetailInfo fetchChequeBookDetails(
            final ChequeBookDetailInfo chequeBookDetailInfo)
            throws RemoteException {

        final AccountKey accountKey = chequeBookDetailInfo.getCustAcct()
                .getAcctKey();

        final String bank = accountKey.getBank();
        ChequeBookIssue newChequeBookIssue = chequeBookDetailInfo
                .getChequeBookIssue();
        // Account fields are copied from the account key onto the issue so later checks and
        // inserts use the account shown to the user.
        newChequeBookIssue.setModule(accountKey.getModule());
        newChequeBookIssue.setScheme(accountKey.getScheme());
        newChequeBookIssue.setAcctNo(accountKey.getAcctNo());
        newChequeBookIssue.setAcctIsn(accountKey.getAcctISN());
        final boolean isSingleLeaf = chequeBookDetailInfo.isSingleLeaf();
        validateInventoryForIssue(bank, newChequeBookIssue, isSingleLeaf);
        newChequeBookIssue = computeSerialNoTo(newChequeBookIssue,
                chequeBookDetailInfo.isSingleLeaf());
        chequeBookDetailInfo.setChequeBookIssue(newChequeBookIssue);
        checkInventoryForIssue(bank, newChequeBookIssue, isSingleLeaf);

        if (isSingleLeaf) {
            checkSingleLeafIssue(newChequeBookIssue);
        }

        validateChequeBookIssue(newChequeBookIssue);
        final WarningInfo warnInfo = getIssueWarnings(newChequeBookIssue, isSingleLeaf,
                chequeBookDetailInfo.isMultipleCheques(), chequeBookDetailInfo
                        .getCustAcct()
                        .getCurrencyCode());
        chequeBookDetailInfo.setWarnInfo(warnInfo);

        return completeChequeBookDetails(chequeBookDetailInfo);
    }

    /**
     * Charges are posted before the issue row is inserted. A batch number is only drawn when the
     * charge amount is positive, so a free issue leaves TransferBatchNo at 0.
     */
    public ChequeBookDetailInfo issueChequeBook(
            final ChequeBookDetailInfo chequeBookDetailInfo)
            throws RemoteException {

        final AccountKey accountKey = chequeBookDetailInfo.getCustAcct()
                .getAcctKey();
        final String bank = accountKey.getBank();
        final String branch = accountKey.getBranch();
        long batchNo = 0L;
        if (chequeBookDetailInfo.getChequeBookIssue().getChargeAmount() > 0) {
            batchNo = getMainMgr().getNextSequenceNumber(
                    "B", bank, branch);
            chequeBookDetailInfo.getChequeBookIssue().setTransferBatchNo(
                    batchNo);
            applyChequeBookCharges(chequeBookDetailInfo);
        }
        // the cheque leaves are created only when the book issue row was inserted
        final int num = insertChequeBookIssue(chequeBookDetailInfo
                .getChequeBookIssue(), chequeBookDetailInfo.getUserCode(),
                chequeBookDetailInfo.getBranchCurrDate(), "E");
        if (num > 0) {
            // update the status in InventoryBook
            if (getInstrumentInventory(bank,
                    chequeBookDetailInfo.getChequeBookIssue().getInstrumentCode(), "CH")
                    .isInstrumentInventory()
                    && chequeBookDetailInfo.isMultipleCheques()
                    && !chequeBookDetailInfo.isSingleLeaf()) {

                updateInventoryBookStatus(chequeBookDetailInfo
                        .getChequeBookIssue(), "I");
            }

            // The book row is stored with status E and its leaves with status I.
            insertChequeLeaves(chequeBookDetailInfo.getChequeBookIssue(),
                    chequeBookDetailInfo.getUserCode(), chequeBookDetailInfo
                            .getBranchCurrDate(), "I",
                    chequeBookDetailInfo.isSingleLeaf());
        }
        return chequeBookDetailInfo;
    }

    /**
     * Rejects modules whose product type compares equal to 0. Every other module returns true.
     */
    private boolean checkModuleAllowed(final String bankCode,
            final String moduleCode) {
        final Module module = AppParams.getModule(bankCode, moduleCode);
        if (!Module.compareProductType(module.getProductType(), 0)) {
            return true;
        } else
            throw new DMEjbException(new ExCode(
                    "ot.type.module.not.allowed"));
    }

    /**
     * Writes the two vouchers, then the batch header, and then debits the account's shadow balance
     * by the charge with indicator TRDR.
     */
    private void applyChequeBookCharges(
            final ChequeBookDetailInfo chequeBookDetailInfo)
            throws RemoteException {
        addChargeVouchers(chequeBookDetailInfo);
        addChargeTransferHeader(chequeBookDetailInfo);
        final AccountKey accountKey = chequeBookDetailInfo.getCustAcct()
                .getAcctKey();
        Module module = null;
        String productType = null;
        module = AppParams
                .getModule(accountKey.getBank(), accountKey.getModule());
        productType = module.getProductType();
        getAccountMgr()
                .updateAccountShadowBalance(accountKey.getAcctISN(),
                        "TRDR", productType,
                        chequeBookDetailInfo.getChequeBookIssue()
                                .getChargeAmount());
    }

    /**
     * Add the transactions in TransferDetail table for cheque book issue
     * charges
     * 
     * @param chequeBookDetailInfo
     * @throws RemoteException
     */
    private void addChargeVouchers(
            final ChequeBookDetailInfo chequeBookDetailInfo)
            throws RemoteException {

        // Exactly two lines per batch: serial 1 is the customer debit and serial 2 is the charge
        // credit. Both carry the same absolute charge amount, so the batch balances in transaction
        // currency.
        final TransferDetail[] transferDetails = new TransferDetail[2];
        transferDetails[0] = buildDebitTransferDetail(chequeBookDetailInfo);
        transferDetails[1] = buildCreditTransferDetail(chequeBookDetailInfo);

        final AccountKey acctKey = chequeBookDetailInfo.getCustAcct()
                .getAcctKey();

        final Date batchCreateDate = chequeBookDetailInfo.getBranchCurrDate();
        final long batchNo = chequeBookDetailInfo.getChequeBookIssue()
                .getTransferBatchNo();

        for (int i = 0; i < 2; i++) {
            transferDetails[i].setBank(acctKey.getBank());
            // The batch belongs to the operating branch, and RemoteBranch keeps the account's own
            // branch.
            transferDetails[i].setBranch(chequeBookDetailInfo.getBranchCode());
            transferDetails[i].setRemoteBranch(acctKey.getBranch());
            transferDetails[i].setSerialNo(i + 1);
            transferDetails[i].setBatchNo(batchNo);
            transferDetails[i].setBatchCreateDate(batchCreateDate);
            transferDetails[i].setValueDatingDate(batchCreateDate);
            transferDetails[i].setEnteredTime(DateUtil
                    .getTimestamp(batchCreateDate));
            transferDetails[i]
                    .setTransactionStatus("E");
            transferDetails[i]
                    .setTransactionType("CHI");
            transferDetails[i].forceUpdate("isReversal");
            transferDetails[i].setIsReversal(false);
            transferDetails[i].setTransactionAmount(Math
                    .abs(chequeBookDetailInfo.getChequeBookIssue()
                            .getChargeAmount()));
            transferDetails[i].setOperatorId(chequeBookDetailInfo.getUserCode());

        }

        getTransferMgr().addVouchersInTransferDetail(transferDetails);
    }

    /**
     * set the values for debit part of charge
     * 
     * @param chequeBookDetailInfo
     * @throws RemoteException
     */
    private TransferDetail buildDebitTransferDetail(
            final ChequeBookDetailInfo chequeBookDetailInfo)
            throws RemoteException {
        // Debits the customer account in its own currency. The rate converts the account currency
        // to the branch base currency on the branch's current day.
        final CustomerAccount acct = chequeBookDetailInfo.getCustAcct();

        final String bank = acct.getBank();
        final String branch = acct.getBranch();
        final String baseCurrency = AppParams.getBranchParam(bank, branch)
                .getBaseCurrency();

        double exchangeRate = fetchExchangeRate(bank, branch, acct
                .getCurrencyCode(), baseCurrency);

        // A positive rate on the detail info replaces the fetched rate. The same override is
        // applied to the credit leg and to the header.
        if (chequeBookDetailInfo.getExchangeRate() > 0) {
            exchangeRate = chequeBookDetailInfo.getExchangeRate();
        }

        boolean isExceptionalTransaction = false;
        String exceptionCodes = "";
        final WarningInfo warning = chequeBookDetailInfo.getWarnInfo();
        // Exception codes that are null, empty or only blanks leave the transaction
        // non-exceptional.
        if (warning != null) {
            if (warning.getExceptionCodes() != null
                    && !warning.getExceptionCodes().trim().equals("")) {
                isExceptionalTransaction = true;
                exceptionCodes = warning.getExceptionCodes();
            }
        }

        final TransferDetail transferDetail = new TransferDetail();

        transferDetail.setTransactionIndicator("TRDR");
        transferDetail.setModule(acct.getModule());
        transferDetail.setScheme(acct.getScheme());
        transferDetail.setAcctNo(acct.getAcctNo());
        transferDetail.setAcctIsn(acct.getAcctIsn());
        transferDetail.setCurrencyCode(acct.getCurrencyCode());
        transferDetail
                .forceUpdate("isExceptionalTransaction");
        transferDetail.setIsExceptionalTransaction(isExceptionalTransaction);
        transferDetail.setExceptionCode(exceptionCodes);
        transferDetail.setParticulars("To ChequeBook Issue Charges");

        transferDetail.setExchangeRate(Math.abs(exchangeRate));
        // The local equivalent is |charge × rate|. For example, a charge of 50 at rate 1.2 gives
        // 60.
        transferDetail.setLocalCurrencyEquivalent(Math
                .abs(chequeBookDetailInfo.getChequeBookIssue()
                        .getChargeAmount()
                        * exchangeRate));

        return transferDetail;
    }

    /**
     * set the values for credit part of charge
     * 
     * @param chequeBookDetailInfo
     * @throws RemoteException
     */
    private TransferDetail buildCreditTransferDetail(
            final ChequeBookDetailInfo chequeBookDetailInfo)
            throws RemoteException {
        final ChequeBookControl chequeBookControl = getChequeBookControl(chequeBookDetailInfo
                .getChequeBookIssue());

        // No control row means no GL to credit, so the issue with charges is refused.
        if (chequeBookControl == null) {
            final Object[] params = { "CHEQUEBOOKCONTROL" };
            throw new DMEjbException(new ExCode("no.cheque.leaves", params));
        }

        final String bank = chequeBookDetailInfo.getCustAcct().getBank();
        final String branch = chequeBookDetailInfo.getCustAcct().getBranch();

        final String baseCurrency = AppParams.getBranchParam(bank, branch)
                .getBaseCurrency();
        final String glCurrencyCode = getAccountMgr()
                .fetchGLCurrencyCode(bank, branch,
                        chequeBookControl
                                .getChequeBookChargeGeneralLadgerIsn());

        double exchangeRate = fetchExchangeRate(bank, branch, glCurrencyCode,
                baseCurrency);

        if (chequeBookDetailInfo.getExchangeRate() > 0) {
            exchangeRate = chequeBookDetailInfo.getExchangeRate();
        }

        final TransferDetail transferDetail = new TransferDetail();

        transferDetail.setTransactionIndicator("TRCR");
        transferDetail.setModule(chequeBookControl
                .getChequeBookChargeGeneralLadgerModulel());
        transferDetail.setScheme(chequeBookControl
                .getChequeBookChargeGeneralLadgerScheme());
        transferDetail.setAcctNo(chequeBookControl
                .getChequeBookChargeGeneralLadgerAcctNo());
        transferDetail.setAcctIsn(chequeBookControl
                .getChequeBookChargeGeneralLadgerIsn());
        transferDetail.setCurrencyCode(glCurrencyCode);
        transferDetail.forceUpdate("isExceptionalTransaction");
        transferDetail.setIsExceptionalTransaction(false);
        transferDetail.setExceptionCode("");
        transferDetail.setParticulars("By ChequeBook Issue Charges");
        transferDetail.setExchangeRate(Math.abs(exchangeRate));
        transferDetail.setLocalCurrencyEquivalent(Math
                .abs(chequeBookDetailInfo.getChequeBookIssue()
                        .getChargeAmount()
                        * exchangeRate));

        return transferDetail;
    }

    /**
     * Adds Cheque transfer header for charges
     * 
     * @param chequeBookDetailInfo
     * @throws RemoteException
     */
    private void addChargeTransferHeader(
            final ChequeBookDetailInfo chequeBookDetailInfo)
            throws RemoteException {

        final String bank = chequeBookDetailInfo.getCustAcct().getBank();
        final String branch = chequeBookDetailInfo.getCustAcct().getBranch();
        final String baseCurrency = AppParams.getBranchParam(bank, branch)
                .getBaseCurrency();
        // The rate is asked for base to base currency. It is still overridden by a positive rate
        // on the detail info.
        double exchangeRate = fetchExchangeRate(bank, branch, baseCurrency,
                baseCurrency);
        if (chequeBookDetailInfo.getExchangeRate() > 0) {
            exchangeRate = chequeBookDetailInfo.getExchangeRate();
        }
        final TransferHeader transferHeader = new TransferHeader();
        transferHeader.setBank(chequeBookDetailInfo.getCustAcct().getBank());
        transferHeader.setBranch(chequeBookDetailInfo.getBranchCode());
        transferHeader.setRemoteBranch(chequeBookDetailInfo.getCustAcct()
                .getBranch());
        transferHeader.setBatchNo(chequeBookDetailInfo.getChequeBookIssue()
                .getTransferBatchNo());

        transferHeader.setBatchCreateDate(chequeBookDetailInfo
                .getBranchCurrDate());
        transferHeader.setBatchCreateTime(DateUtil
                .getTimestamp(chequeBookDetailInfo.getBranchCurrDate()));
        transferHeader.setStatus("E");
        transferHeader.setTransactionType("CHI");
        transferHeader.setInstrumentCurrency(baseCurrency);
        transferHeader.setOperatorId(chequeBookDetailInfo.getUserCode());
        transferHeader.setTotalCreditAmount(Math.abs(chequeBookDetailInfo
                .getChequeBookIssue().getChargeAmount()
                * exchangeRate));
        transferHeader.setTotalDebitAmount(Math.abs(chequeBookDetailInfo
                .getChequeBookIssue().getChargeAmount()
                * exchangeRate));

        getTransferMgr().addTransferHeader(transferHeader);

    }

    /**
     * Looks up the actual (A) rate of type CNB for the branch's current day.
     */
    private double fetchExchangeRate(final String bank, final String branch,
            final String fromCurrency, final String toCurrency)
            throws RemoteException {
        final Date currDate = AppParams.getBranchParam(bank, branch)
                .getCurrentDay();
        final ExchangeRate exchangeRate = new ExchangeRate();
        exchangeRate.setBank(bank);
        exchangeRate.setRateDate(currDate);
        exchangeRate.setFromCurrency(fromCurrency);
        exchangeRate.setToCurrencyCode(toCurrency);
        exchangeRate.setRateType("CNB");
        exchangeRate.setActualNotional("A");
        final double rate = getMainMgr().getExchangeRate(exchangeRate,
                branch);
        return rate;
    }

    /**
     * Stamps operator, issue date and status onto the caller's issue object before inserting it.
     * Returns the insert count that decides whether leaves are created.
     */
    private int insertChequeBookIssue(
            final ChequeBookIssue newChequeBookIssue, final String officerId,
            final Date date, final String bookStatus) throws RemoteException {

        int rowsInserted = 0;
        newChequeBookIssue.setOperatorId(officerId);
        newChequeBookIssue.setIssuedDate(date);
        newChequeBookIssue.setBookStatus(bookStatus);

        try {
            rowsInserted = getDataMgr().insertPO(newChequeBookIssue);
        } catch (final SQLException ex) {
            final Object[] params = { "CHQBOOKISSUE" };
            throw new DMEjbException(new ExCode("error.ins.table", params), ex);
        }

        return (rowsInserted);

    }

    /**
     * Updates the status of inventory books of this bank, branch, instrument and series whose
     * start and end numbers are restricted against the issued serial range.
     */
    private int updateInventoryBookStatus(
            final ChequeBookIssue newChequeBookIssue, final String status)
            throws RemoteException {

        int updatedRows = 0;
        final QueryByExample queryByExample = new QueryByExample();
        InventoryBook inventoryBook = null;
        inventoryBook = (InventoryBook) queryByExample
                .makeExamplePO(inventoryBookClass == null ? (inventoryBookClass = classForName("dm.persist.remit.InventoryBook"))
                        : inventoryBookClass);
        inventoryBook.setBank(newChequeBookIssue.getBank());
        inventoryBook.setBranch(newChequeBookIssue.getBranch());
        inventoryBook
                .setInstrumentType(newChequeBookIssue.getInstrumentCode());
        inventoryBook.setSeries(newChequeBookIssue.getSeries());
        inventoryBook.setStartNo(newChequeBookIssue.getSerialNoFrom());
        queryByExample.addRestriction("StartNo", 9);
        inventoryBook.setEndNo(newChequeBookIssue.getSerialNoTo());
        queryByExample.addRestriction("EndNo", 8);

        final InventoryBook ibook = new InventoryBook();
        ibook.initPrimitivesAsNull();

        ibook.setBookStatus(status);
        try {
            updatedRows = getDataMgr().updatePO(ibook, queryByExample);
        } catch (final SQLException ex) {
            final Object[] params = { "INVENTORYBOOKWISE" };
            throw new DMEjbException(new ExCode("error.upd.table", params), ex);
        }

        return (updatedRows);
    }

    /**
     * A single leaf creates one row. Otherwise books × leaves per book rows are created, numbered
     * consecutively from SerialNoFrom. This matches the range computeSerialNoTo sets: from 1001
     * with 2 books of 25 leaves gives 1001 to 1050.
     */
    private void insertChequeLeaves(
            final ChequeBookIssue newChequeBookIssue, final String officerId,
            final Date date, final String chequeStatus, final boolean isSingleLeaf)
            throws RemoteException {
        int i = 1;
        if (!isSingleLeaf) {
            i = newChequeBookIssue.getNumChequeBooks()
                    * newChequeBookIssue.getLeavesPerBook();
        }
        // A negative product makes this array allocation throw NegativeArraySizeException.
        ChequeLeaf chqLeaves[] = new ChequeLeaf[i];
        long chequeNo = newChequeBookIssue.getSerialNoFrom();
        for (i = 0; i < chqLeaves.length; i++) {

            chqLeaves[i] = new ChequeLeaf();
            chqLeaves[i].setBank(newChequeBookIssue.getBank());
            chqLeaves[i].setBranch(newChequeBookIssue.getBranch());
            chqLeaves[i].setModule(newChequeBookIssue.getModule());
            chqLeaves[i].setScheme(newChequeBookIssue.getScheme());
            chqLeaves[i].setAcctNo(newChequeBookIssue.getAcctNo());
            chqLeaves[i].setAcctIsn(newChequeBookIssue.getAcctIsn());
            chqLeaves[i].setChequeNo(chequeNo + i);
            chqLeaves[i].setChequeStatus(chequeStatus);
            chqLeaves[i].setChequeStatusDate(date);
            chqLeaves[i].setInstrumentCode(newChequeBookIssue
                    .getInstrumentCode());
            chqLeaves[i].setOperatorId(officerId);
            chqLeaves[i].setSeries(newChequeBookIssue.getSeries());
        }
        try {
            // All leaves go in one batch insert.
            getDataMgr().insertPOBatch(chqLeaves);
        } catch (final SQLException ex) {
            final Object[] params = { "CHQLEAFDETAILS" };
            throw new DMEjbException(new ExCode("error.ins.table", params), ex);
        }
    }

    /**
     * The charge is rounded in place first when the branch requires local-currency rounding. The
     * warnings are therefore computed on the amount that will be posted.
     */
    public ChequeBookDetailInfo getAmountWarningsExceptionCode(
            final ChequeBookDetailInfo chequeBookDetailInfo)
            throws RemoteException {

        final CustomerAccount custAcct = chequeBookDetailInfo.getCustAcct();
        final AccountKey acctKey = custAcct.getAcctKey();
        final BranchParam branchParam = AppParams.getBranchParam(acctKey
                .getBank(), acctKey.getBranch());
        if (branchParam.needRoundOffLocalCurrency()) {
            final double roundOffAmount = NumberUtil.getRoundOffAmount(
                    branchParam.getRoundOffLocalCurrencyFactor(), branchParam
                            .getRoundOffLocalCurrencyFlag(), chequeBookDetailInfo
                            .getChequeBookIssue().getChargeAmount());
            chequeBookDetailInfo.getChequeBookIssue().setChargeAmount(
                    roundOffAmount);
        }
        WarningInfo wInfo = null;

        wInfo = getAmountWarnings(acctKey, chequeBookDetailInfo
                .getChequeBookIssue().getChargeAmount(),
                chequeBookDetailInfo.getUserCode());
        // Account identity is copied onto the warning only when one was returned. Otherwise null
        // is stored on the detail info.
        if (wInfo != null) {
            wInfo.setModule(custAcct.getModule());
            wInfo.setScheme(custAcct.getScheme());
            wInfo.setAcctNo(custAcct.getAcctNo());
            wInfo.setName(custAcct.getNameLong());
        }

        chequeBookDetailInfo.setWarnInfo(wInfo);

        return chequeBookDetailInfo;
    }

    /**
     * Start number and book size rules apply only to inventory-tracked instruments issued as
     * books. Single leaves skip them. Returns true or throws.
     */
    private boolean validateInventoryForIssue(final String bank,
            final ChequeBookIssue chequeBookIssue, final boolean isSingleLeaf)
            throws RemoteException {
        if (getInstrumentInventory(bank, chequeBookIssue
                .getInstrumentCode(), null).isInstrumentInventory()) {

            if (!isSingleLeaf) {
                validateStartNo(chequeBookIssue.getSerialNoFrom(), "CH");
                validateNumberOfLeaves(chequeBookIssue.getLeavesPerBook());
            }
        }
        return true;
    }

    /**
     * This method computes SerialNoTo of the cheque book issue depending on
     * leavesPerBook and NumChequeBooks
     */
    private ChequeBookIssue computeSerialNoTo(
            final ChequeBookIssue newChequeBookIssue,
            final boolean isSingleLeaf) {
        final int leavesPerBook = newChequeBookIssue.getLeavesPerBook();
        final long serialNoFrom = newChequeBookIssue.getSerialNoFrom();
        long serialNoTo = newChequeBookIssue.getSerialNoTo();
        final int numchequeBooks = newChequeBookIssue.getNumChequeBooks();
        if (!isSingleLeaf) {
            serialNoTo = serialNoFrom + (leavesPerBook) * (numchequeBooks) - 1;
        }
        newChequeBookIssue.setSerialNoTo(serialNoTo);
        return newChequeBookIssue;
    }

    /**
     * For CH, the start number must end in 1 or 6. For example, 1001 and 1006 pass and 1005 fails.
     * A null toCheck or any other value skips the check.
     */
    private boolean validateStartNo(final long chequeNo, final String toCheck) {
        final long remain = ((chequeNo - 6) % 10);
        final long remain2 = ((chequeNo - 1) % 10);
        if (toCheck != null) {
            if (toCheck.trim().equalsIgnoreCase("CH")) {
                if (((remain != 0) && (remain2 != 0))) {
                    throw new DMEjbException(
                            new ExCode("invalid.start.no"));
                }
            }
        }
        return true;
    }

    private boolean validateNumberOfLeaves(final int numOfLeaves) {
        // Allowed book sizes are 0, 1 or any multiple of 5. A size of 0 would already pass the
        // multiple of 5 test.
        if ((numOfLeaves == 0) || (numOfLeaves == 1) || (numOfLeaves % 5 == 0)) {

        } else {
            throw new DMEjbException(new ExCode(
                    "invalid.number.of.leaves"));
        }
        return true;
    }
}
