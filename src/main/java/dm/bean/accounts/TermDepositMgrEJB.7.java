package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.SaviFixClosureInfo;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TDCashInterestPaidHist;
import dm.persist.accounts.TermDepositInfo;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.BranchParam;
import dm.persist.common.ExchangeRate;
import dm.persist.common.RangeConstraints;
import dm.persist.common.SaviFixSubAcct;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.UserWiseToken;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherHeader;
import dm.persist.trans.VoucherInfo;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

/**
 * Manages operations related to Term Deposit products.
 */
public class TermDepositMgrEJB extends DMBean {

    /**
     * Updates the account master table with TDS receivable from the
     * given TD account.
     */
    private void updateTdsReceivable(String bank, String branch,
                                     String module, long acctIsn, double tdsPaid) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        AccountFactory accountFactory = new AccountFactory();
        qbe.setPOFactory(accountFactory);

        TDAccount tdAccount = (TDAccount) qbe.makeExamplePO(TDAccount.class);
        tdAccount.setBank(bank);
        tdAccount.setBranch(branch);
        tdAccount.setAcctIsn(acctIsn);

        // Primitives are reset to null so the update carries only the TDS receivable value. The
        // row is chosen by bank, branch and account ISN through the TDAccount example.
        CustomerAccount account = (CustomerAccount) accountFactory.makeInstance(module);
        account.initPrimitivesAsNull();
        account.setTdsReceivable(tdsPaid);

        try {
            getDataMgr().updatePO(account, qbe);
        } catch (SQLException sqle) {
            throw new DMEjbException(
                    new ExCode("error.updating.accountmaster"),
                    sqle);
        }
    }

    /**
     * Returns the <code>VoucherHeader</code> object which has the details
     * of a pending batch that needs to be authorised.
     */
    public VoucherHeader getTDIntPayMarkDetail(AccountKey acctKey)
            throws RemoteException {

        AccountKey idAcctKey = ensureTimingStorage().getCustomerAccount(acctKey, true).getAcctKey();
        getMainMgr().validateAccount(idAcctKey, "");

        // This is a two-step lookup. The first query finds the pending header by account number
        // and supplies the payment mode and batch numbers. The second finds the header for that
        // batch by account ISN.
        VoucherHeader vHeader = fetchPendingVoucherHeader(idAcctKey, "T");
        vHeader = fetchMatchingVoucherHeader(vHeader, "T");

        // This check runs against the user who created the batch, so the same user cannot mark and
        // authorise it.
        getMainMgr().isCreatorAuthoriserSame(idAcctKey.getBank(),
                idAcctKey.getBranch(), idAcctKey.getUserCode(),
                vHeader.getUserId());

        return vHeader;
    }

    /**
     * Returns a pending <code>VoucherHeader</code> associated with
     * the given account.
     *
     * @throws DMEjbException if no such <code>VoucherHeader</code> exists
     *  or if some exception occurs.
     */
    private VoucherHeader fetchPendingVoucherHeader(AccountKey acctKey,
                                                    String txnType)
            throws RemoteException {

        QueryByExample qbe = new QueryByExample();
        VoucherHeader vHeader = (VoucherHeader) qbe.makeExamplePO(VoucherHeader.class);

        // PaymentMode and both batch numbers must stay in this select list, because
        // fetchMatchingVoucherHeader reads them from the result.
        String[] select = new String[]{
                vHeader.getDbColumnFor("Bank"),
                vHeader.getDbColumnFor("Branch"),
                vHeader.getDbColumnFor("PaymentMode"),
                vHeader.getDbColumnFor("CashBatchNo"),
                vHeader.getDbColumnFor("TransferBatchNo"),
                vHeader.getDbColumnFor("AcctIsn")
        };
        qbe.setSelectFields(select); // as we don't need everything

        vHeader.setBank(acctKey.getBank());
        vHeader.setBranch(acctKey.getBranch());
        vHeader.setModule(acctKey.getModule());
        vHeader.setScheme((acctKey.getScheme()));
        vHeader.setAcctNo(acctKey.getAcctNo());
        vHeader.setTransactionType(txnType);

        qbe.addRestriction("OfficerId", 10);

        try {
            vHeader = (VoucherHeader) getDataMgr().getPO(qbe);
        } catch (SQLException sqle) {
            throw new DMEjbException(
                    new ExCode("error.fetch.table", new Object[]{"VOUCHERHEADER"}));
        }
        if (vHeader == null) {
            throw new DMEjbException(
                    new ExCode("no.pending.batch.for.authorisation.for.module.scheme.acct", new Object[]{
                            acctKey.getModule(),
                            acctKey.getScheme(),
                            acctKey.getAcctNo()
                    }));
        }

        return vHeader;
    }

    /**
     * Returns the <code>VoucherHeader</code> associated with
     * the given account having transaction type of <code>txnType</code>.
     *
     * @throws DMEjbException if no such <code>VoucherHeader</code> exists
     *  or if some exception occurs.
     */
    private VoucherHeader fetchMatchingVoucherHeader(VoucherHeader prevVH,
                                                     String txnType)
            throws RemoteException {

        QueryByExample qbe = new QueryByExample();
        VoucherHeader vHeader = (VoucherHeader) qbe.makeExamplePO(VoucherHeader.class);

        vHeader.setBank(prevVH.getBank());
        vHeader.setBranch(prevVH.getBranch());
        vHeader.setAcctIsn(prevVH.getAcctIsn());
        vHeader.setTransactionType(txnType);
        vHeader.setCustId(prevVH.getCustId());
        // Payment mode must be non-null. "C", in any case, matches on the cash batch; any other
        // mode matches on the transfer batch.
        if (prevVH.getPaymentMode().equalsIgnoreCase("C")) {
            vHeader.setCashBatchNo(prevVH.getCashBatchNo());
        } else {
            vHeader.setTransferBatchNo(prevVH.getTransferBatchNo());
        }

        qbe.addRestriction("OfficerId", 10);

        try {
            vHeader = (VoucherHeader) getDataMgr().getPO(qbe);
        } catch (SQLException sqle) {
            throw new DMEjbException(
                    new ExCode("error.fetch.table", new Object[]{"VOUCHERHEADER"}));
        }
        if (vHeader == null) {
            throw new DMEjbException(
                    new ExCode("no.recs.in.table", new Object[]{"VOUCHERHEADER"}));
        }

        return vHeader;
    }

    /**
     * Calls the stored procedure for authorising a TD interest payment mark
     * entry.
     */
    private void callAuthTdIntPmntMarkProc(VoucherHeader voucherHeader,
                                           String authRejFlag)
            throws RemoteException {

        Object[] args = new Object[]{
                voucherHeader.getBank(),
                voucherHeader.getBranch(),
                voucherHeader.getCurrentDate(),
                authRejFlag,
                voucherHeader.getUserId(),
                new Long(voucherHeader.getAcctIsn())
        };
        int[] argTypes = new int[]{
                Types.INTEGER,
                Types.VARCHAR
        };

        try {
            getDataMgr().callProcedure("{call DMSP_AUTHTDINTPMNTMARK(?,?,?,?,?,?,?,?)}", args, argTypes);
        } catch (SQLException sqle) {
            throw new DMEjbException(
                    new ExCode("proc.call.exception"), sqle);
        }
    }

    /**
     * Authorises/Rejects a TD interest payment mark entry.
     * @param authRejFlag Determines the operation to be carried out, i.e. either
     *  authorise or reject.
     *
     * @throws DMEjbException if operation fails.
     */
    public void authRejectTDIntPayMark(VoucherHeader voucherHeader,
                                       String authRejFlag, String user)
            throws RemoteException {

        String bank = voucherHeader.getBank();
        String branch = voucherHeader.getBranch();
        BranchParam bPrmObj = AppParams.getBranchParam(bank, branch);
        Date currentDate = bPrmObj.getCurrentDay();
        String currency = bPrmObj.getBaseCurrency();
        boolean implementCM = bPrmObj.isCashModuleImplemented();

        String paymentMode = voucherHeader.getPaymentMode();
        long batchNo = 0;

        // The procedure arguments and the history row read the date and user from the header, so
        // both must be set before either call.
        voucherHeader.setCurrentDate(currentDate);
        voucherHeader.setUserId(user);
        // Only "A" and "R", in any case, have an effect; any other flag leaves the batch
        // untouched.
        if (authRejFlag.equalsIgnoreCase("A")) {

            callAuthTdIntPmntMarkProc(voucherHeader, authRejFlag);
            // History is written only after the procedure succeeds. Its transfer lookup matches
            // the batch create date against the branch's current day, so it finds the batch only
            // if the batch was created on that day.
            insertCashInterestPaidHist(voucherHeader);

        } else if (authRejFlag.equalsIgnoreCase("R")) {

            if (paymentMode.equalsIgnoreCase("C")) {
                batchNo = voucherHeader.getCashBatchNo();
            } else {
                batchNo = voucherHeader.getTransferBatchNo();
            }

            callAuthTdIntPmntMarkProc(voucherHeader, authRejFlag);

            // Denomination entries are rejected only when the branch runs the cash module; the
            // batch number passed depends on the payment mode.
            if (implementCM) {
                getCashMgr().rejectDenomEntry(bank, branch, currency,
                        batchNo, 1);
            }
        }
    }

    /**
     * Inserts details into the table 'TDCSHINTPAIDHIST' indicating details
     * of an account whose interest has been paid in cash/transfer mode.
     */
    private void insertCashInterestPaidHist(VoucherHeader voucherHeader)
            throws RemoteException {

        TDCashInterestPaidHist tdCshPaidHist = new TDCashInterestPaidHist();

        tdCshPaidHist.setBank(voucherHeader.getBank());
        tdCshPaidHist.setBranch(voucherHeader.getBranch());
        tdCshPaidHist.setModule(voucherHeader.getModule());
        tdCshPaidHist.setScheme(voucherHeader.getScheme());
        tdCshPaidHist.setAcctNo(voucherHeader.getAcctNo());
        tdCshPaidHist.setAcctIsn(voucherHeader.getAcctIsn());

        tdCshPaidHist.setPaymentMode(voucherHeader.getPaymentMode());
        // This is the only caller of fetchTransferDetail, and it calls it only in transfer mode,
        // so the lookup there always uses the transfer batch number.
        if (voucherHeader.getPaymentMode().equalsIgnoreCase("T")) {
            TransferDetail trDetail = fetchTransferDetail(voucherHeader,
                    "TRCR");

            tdCshPaidHist.setTrfBank(trDetail.getBank());
            tdCshPaidHist.setTrfBranch(trDetail.getBranch());
            tdCshPaidHist.setTrfModule(trDetail.getModule());
            tdCshPaidHist.setTrfScheme(trDetail.getScheme());
            tdCshPaidHist.setTrfAcctNo(trDetail.getAcctNo());
            tdCshPaidHist.setTrfAcctIsn(trDetail.getAcctIsn());
        }

        tdCshPaidHist.setInterestPaidDate(voucherHeader.getCurrentDate());
        tdCshPaidHist.setOperatorId(voucherHeader.getUserId());
        tdCshPaidHist.setOfficerId(voucherHeader.getUserId());
        tdCshPaidHist.setInterestAmount(voucherHeader.getInterestPayable());

        try {
            getDataMgr().insertPO(tdCshPaidHist);
        } catch (SQLException sqle) {
            throw new DMEjbException
                    (new ExCode("error.ins.table", new Object[]{"TDCSHINTPAIDHIST"}));
        }
    }

    /**
     * Fetches transfer detail corresponding to a particular cash/transfer
     * mode linked to  voucher header and having provided transaction indicator.
     */
    private TransferDetail fetchTransferDetail(VoucherHeader voucherHeader,
                                               String txnIndicator)
            throws RemoteException {

        QueryByExample qbe = new QueryByExample();
        TransferDetail trDetail = (TransferDetail) qbe.makeExamplePO(TransferDetail.class);

        String[] select = new String[]{
                trDetail.getDbColumnFor("Bank"),
                trDetail.getDbColumnFor("Branch"),
                trDetail.getDbColumnFor("Module"),
                trDetail.getDbColumnFor("Scheme"),
                trDetail.getDbColumnFor("AcctNo"),
                trDetail.getDbColumnFor("AcctIsn")
        };
        qbe.setSelectFields(select); // as we don't need everything

        trDetail.setBank(voucherHeader.getBank());
        trDetail.setBranch(voucherHeader.getBranch());
        if (voucherHeader.getPaymentMode().equalsIgnoreCase("C")) {
            trDetail.setBatchNo(voucherHeader.getCashBatchNo());
        } else {
            trDetail.setBatchNo(voucherHeader.getTransferBatchNo());
        }
        trDetail.setBatchCreateDate(voucherHeader.getCurrentDate());
        trDetail.setTransactionIndicator(txnIndicator);

        try {
            trDetail = (TransferDetail) getDataMgr().getPO(qbe);
        } catch (SQLException sqle) {
            throw new DMEjbException
                    (new ExCode("error.fetch.table", new Object[]{"TRANSFERDETAIL"}));
        }

        if (trDetail == null) {
            throw new DMEjbException
                    (new ExCode("no.recs.in.table", new Object[]{"TRANSFERDETAIL"}));
        }

        return trDetail;
    }

    /**
     * Fetches account details for marking TD interest payment.
     */
    public CustomerAccount fetchAcctDetailsForTDInterest(AccountKey acctKey,
                                                         boolean checkInterest)
            throws RemoteException {

        CustomerAccount toReturn = getAccountMgr().getCustomerAccount(acctKey, true);
        // Lien and account validity are checked on the fully loaded account, before its key is
        // used for any other check.
        checkAccountLienable(toReturn);
        validateCustomerAccount(toReturn);

        AccountKey idAcctKey = toReturn.getAcctKey();

        // With checkInterest false, the account must have no paid interest and a positive cash
        // interest. A cash interest of zero or below is reported as already paid.
        if (!checkInterest) {
            checkInterestNotPaid(idAcctKey);

            // check whether cash interest amount available or not
            if (toReturn.getCashInterest() <= 0) {
                throw new DMEjbException
                        (new ExCode("interest.already.paid.to.the.account"));
            }
        }

        WarningInfo warningInfo = getMainMgr().validateAccount(idAcctKey, "");
        if (warningInfo != null) {
            warningInfo.setName(toReturn.getNameLong());
            toReturn.setWarningInfo(warningInfo);
        }

        // This refuses a second interest mark while a type "T" header for this account ISN still
        // exists.
        ensureNoInterestMarkedOnAccount(toReturn.getBank(),
                toReturn.getBranch(), toReturn.getAcctIsn());
        return toReturn;
    }

    /**
     * Ensures that no interest payment is marked on the given account.
     */
    private void ensureNoInterestMarkedOnAccount(String bank, String branch,
                                                 long acctIsn)
            throws RemoteException {

        VoucherHeader voucherHdr = getAccountMgr().fetchVoucherHeader(bank,
                branch, acctIsn, "T");
        if (voucherHdr != null) {
            throw new DMEjbException
                    (new ExCode("interest.is.already.marked.on.this.account"));
        }
    }

    /**
     * get the exchange rates of the conversion type
     */
    public RangeConstraints[] fetchExchangeRates()
            throws RemoteException {

        ExchangeRate obj = new ExchangeRate();
        ArrayList al;

        al = getSearchMgr().getRangeConstraintsData(
                "EXCHANGERATES", obj.getDbColumnFor("RateType"));

        RangeConstraints[] temp = null;
        // A null list from the search manager gives a null result, not an empty array.
        if (al != null) {
            temp = new RangeConstraints[al.size()];
            temp = toRangeConstraintsArray(al);
        }

        return temp;
    }

    /**
     * Converts an array list to a RangeConstraints object array.
     */
    private RangeConstraints[] toRangeConstraintsArray(ArrayList inputArr) {
        // Every element must be a RangeConstraints, or the cast throws. An empty list gives an
        // empty array.
        int arrsize = inputArr.size();
        RangeConstraints[] outputArr = new RangeConstraints[inputArr.size()];
        for (int i = 0; i < arrsize; i++) {
            outputArr[i] = (RangeConstraints) inputArr.get(i);
        }
        return outputArr;
    }

    /**
     * Fetches transfer account details for marking TD interest payment.
     */
    public CustomerAccount fetchTfrAcctDetailsForTDInterest(AccountKey acctKey,
                                                            double amount,
                                                            String currencyCode)
            throws RemoteException {
        WarningInfo warningInfo = null;
        CustomerAccount toReturn = getAccountMgr().getCustomerAccount(acctKey, true);
        checkAccountLienable(toReturn);
        validateCustomerAccount(toReturn);

        AccountKey idAcctKey = toReturn.getAcctKey();
        // Both warnings are checked for a debit ("D") of the given amount and currency on the
        // transfer account.
        warningInfo = getMainMgr().validateAccount(idAcctKey, "D");
        WarningInfo wi = getMainMgr().validateAmount(idAcctKey, amount,
                currencyCode, "D");

        return attachWarningInfos(toReturn, warningInfo, wi);
    }

    /**
     * Attaches all the warnings info with the CustomerAccount object.
     */
    private CustomerAccount attachWarningInfos(CustomerAccount toReturn,
                                               WarningInfo warningInfo,
                                               WarningInfo wi) {
        WarningInfo[] warningInfoArr = null;

        // Account warnings come first and amount warnings second, and each gets the account's long
        // name. When both are null, the account receives a null array, not an empty one.
        if ((warningInfo != null) && (wi != null)) {
            warningInfoArr = new WarningInfo[2];
            warningInfo.setName(toReturn.getNameLong());
            wi.setName(toReturn.getNameLong());
            warningInfoArr[0] = warningInfo;
            warningInfoArr[1] = wi;
        } else if (warningInfo != null) {
            warningInfoArr = new WarningInfo[1];
            warningInfo.setName(toReturn.getNameLong());
            warningInfoArr[0] = warningInfo;
        } else if (wi != null) {
            warningInfoArr = new WarningInfo[1];
            wi.setName(toReturn.getNameLong());
            warningInfoArr[0] = wi;
        }
        toReturn.setWarningInfos(warningInfoArr);

        return toReturn;
    }

    /**
     * Marks TD interest payment.
     */
    public TermDepositInfo markTDInterestPayment(TermDepositInfo tdInfo,
                                                 Voucher[] vouchers)
            throws RemoteException {

        // Token and currency are checked only for cash payment, and before any voucher is
        // generated, so a failure leaves nothing posted.
        if (tdInfo.getPaymentMode().equalsIgnoreCase("C")) {
            String bank = tdInfo.getCustAccount().getBank();
            String currency = tdInfo.getTxnCurrencyCode();

            validateTokenNotInCirculation(tdInfo.getAccountKey(),
                    tdInfo.getTokenNo(), tdInfo.getOperatorId());

            if (getMainMgr().getCurrencyDetails(bank, currency) == null) {
                throw new DMEjbException
                        (new ExCode("currency.does.not.exist"));
            }
        }

        // With null vouchers nothing is generated and no header is inserted; tdInfo is returned as
        // given.
        if (vouchers != null) {
            tdInfo = processInterestVouchers(tdInfo, vouchers, false);
        }

        return tdInfo;
    }

    /**
     * Checks if token is in circulation or not.
     */
    private void validateTokenNotInCirculation(AccountKey acctKey,
                                               long tokenNo,
                                               String userCode)
            throws RemoteException {

        // Token checks apply only when the bank requires tokens ("Y").
        if (AppParams.getBankParam(acctKey.getBank()).getTokenRequired().equalsIgnoreCase("Y")) {

            UserWiseToken uwToken = null;
            String module = acctKey.getModule();
            // The caller's key is changed in place; module is set to "ALL" for the token lookups
            // and put back on both the failure and success paths. The user code set below stays on
            // the caller's key.
            acctKey.setModule("ALL");

            // if token does not exist.
            if (getCashMgr().isValidToken(acctKey, tokenNo) == null) {
                acctKey.setModule(module);
                Object[] object = new Object[]{(new Long(tokenNo)).toString()};
                throw new DMEjbException
                        (new ExCode("token.does.not.exist", object));
            }

            acctKey.setUserCode(userCode);
            uwToken = getCashMgr().validateToken(acctKey, tokenNo);
            acctKey.setModule(module);

            // Token already in circulation
            if (uwToken != null
                    && uwToken.getTokenStatus().equalsIgnoreCase("C")) {
                Object[] object = new Object[]{(new Long(tokenNo)).toString()};
                throw new DMEjbException
                        (new ExCode("token.in.circulation", object));
            }
        }
        return;
    }

    /**
     * Generates vouchers for TD interest payment.
     */
    private TermDepositInfo processInterestVouchers(TermDepositInfo tdInfo,
                                                    Voucher[] vouchers,
                                                    boolean bizLogicByPass)
            throws RemoteException {

        AccountKey acctKey = tdInfo.getAccountKey();
        BranchParam bPrmObj = AppParams.getBranchParam(
                acctKey.getBank(), acctKey.getBranch());
        String baseCurrencyCode = bPrmObj.getBaseCurrency();

        VoucherInfo voucherInfo = new VoucherInfo();

        voucherInfo.setAcctCurrency(tdInfo.getAcctCurrencyCode());
        voucherInfo.setBaseCurrency(baseCurrencyCode);
        voucherInfo.setTxnCurrency(tdInfo.getTxnCurrencyCode());

        voucherInfo.setBranchCurrDate(tdInfo.getBranchCurrDate());
        voucherInfo.setUserCode(tdInfo.getOperatorId());
        voucherInfo.setVouchers(vouchers);
        voucherInfo.setTokenNo(tdInfo.getTokenNo());

        // The batch numbers are read from the vouchers array only after voucherGeneration has run.
        tdInfo.setVoucherInfo(getAccountMgr().voucherGeneration(voucherInfo,
                acctKey, tdInfo.getNotionalRate(), bizLogicByPass));

        long trfBatchNo = 0;
        long cashBatchNo = 0;

        // Only the first two characters of each indicator count: "TR" gives the transfer batch,
        // "CS" the cash batch. If several vouchers match, the last one wins. A mode with no
        // matching voucher keeps batch number 0. Indicators shorter than two characters, or batch
        // numbers that are not numeric, throw.
        for (int i = 0; i < vouchers.length; i++) {
            String indicator = vouchers[i].getTxnIndicatorString();

            // next 2 lines are used to get the batch no in transfer mode.
            if (indicator.substring(0, 2).equalsIgnoreCase(
                    "TR")) {
                trfBatchNo =
                        Long.parseLong(vouchers[i].getBatchNo());
            }
            // next 2 lines are used to get the batch no in cash mode.
            else if (indicator.substring(0, 2).equalsIgnoreCase(
                    "CS")) {
                cashBatchNo =
                        Long.parseLong(vouchers[i].getBatchNo());
            }
        }

        tdInfo.setTransferBatchNo(trfBatchNo);
        tdInfo.setCashBatchNo(cashBatchNo);

        //Update UserWiseToken or UserWiseCurrency table
        if (tdInfo.getPaymentMode().equalsIgnoreCase("C")) {

            // Cash mode only: the token is put into circulation and the operator's base currency
            // balance is updated with the payable amount.
            String module = tdInfo.getAccountKey().getModule();
            updateTokenStatusForUser(tdInfo.getAccountKey(),
                    tdInfo.getTokenNo(), tdInfo.getOperatorId());
            tdInfo.getAccountKey().setModule(module);

            getCashMgr().updateUserCurrency(tdInfo.getOperatorId(),
                    baseCurrencyCode, tdInfo.getPayableAmt(), 0.0, 1);
        }

        // The header is inserted last so it carries the batch numbers found above. Its transaction
        // type "T" is what ensureNoInterestMarkedOnAccount and fetchPendingVoucherHeader later
        // look up.
        insertVoucherHeader(tdInfo);

        return tdInfo;
    }

    /**
     * Inserts into VOUCHERHEADER table.
     */
    private void insertVoucherHeader(TermDepositInfo tdInfo)
            throws RemoteException {

        AccountKey acctKey = tdInfo.getAccountKey();
        VoucherHeader header = new VoucherHeader();

        header.setBank(acctKey.getBank());
        header.setBranch(acctKey.getBranch());
        header.setModule(acctKey.getModule());
        header.setScheme(acctKey.getScheme());
        header.setAcctNo(acctKey.getAcctNo());
        header.setAcctIsn(acctKey.getAcctISN());

        CustomerAccount ca = tdInfo.getCustAccount();
        header.setCustId(ca.getCustId());
        // Interest payable becomes the interest amount of the paid-history row written at
        // authorisation.
        header.setInterestPayable(tdInfo.getTxnAmt());
        header.setPayableAmount(tdInfo.getTxnAmt());
        header.setUserId(tdInfo.getOperatorId());
        header.setTransactionType("T");
        header.setPaymentMode(tdInfo.getPaymentMode());
        header.setCashBatchNo(tdInfo.getCashBatchNo());
        header.setTransferBatchNo(tdInfo.getTransferBatchNo());

        try {
            getDataMgr().insertPO(header);
        } catch (SQLException sqle) {
            throw new DMEjbException
                    (new ExCode("error.ins.table",
                    new Object[]{"VOUCHERHEADER"}), sqle);
        }
        return;
    }

    /**
     * Updates the status of the user-wise token.
     */
    private int updateTokenStatusForUser(AccountKey acctKey,
                                         long tokenNo,
                                         String userCode)
            throws RemoteException {
        int result = 0;
        String tokenRequired = null;
        tokenRequired = AppParams.getBankParam(acctKey.getBank()).getTokenRequired();

        // "N" returns 0 at once. Any value other than "Y", or a token number of zero or below,
        // also returns 0 with no update.
        if (tokenRequired.equalsIgnoreCase("N")) {
            return result;
        }

        AccountKey newAcctKey = new AccountKey();
        newAcctKey.setBank(acctKey.getBank());
        newAcctKey.setBranch(acctKey.getBranch());
        newAcctKey.setModule("ALL");
        // Status "C" set here is the same status validateTokenNotInCirculation rejects, so a token
        // marked by one payment is refused for the next cash payment.
        if (tokenNo > 0 && tokenRequired.equalsIgnoreCase("Y")) {
            result = getCashMgr().updateTokenStatusOfUserWiseToken(newAcctKey,
                    tokenNo, userCode, "C");
        }
        return result;
    }

    /**
     * Fetches SaviFix Sub account details.
     */
    public SaviFixSubAcct[] fetchSaviFixSubAcctDetails(AccountKey acctKey)
            throws RemoteException {
        // Both pending checks run before the fetch, so sub accounts are never listed while an
        // entry awaits authorisation. Both report the same message.
        ensureNoPendingNewEntry(acctKey);
        ensureNoPendingSaviFixEntry(acctKey);

        QueryByExample qbe = null;
        SaviFixSubAcct[] subAcctArr = null;
        SaviFixSubAcct subAcct = null;

        qbe = new QueryByExample();
        subAcct = (SaviFixSubAcct) qbe.makeExamplePO(SaviFixSubAcct.class);
        subAcct.setBank(acctKey.getBank());
        subAcct.setBranch(acctKey.getBranch());
        subAcct.setModule(acctKey.getModule());
        subAcct.setScheme(acctKey.getScheme());
        subAcct.setAcctNo(acctKey.getAcctNo());
        subAcct.setUnitStatus("'C'");

        qbe.addRestriction("UnitStatus", 2);
        qbe.addRestriction("TagStatus", 10);
        try {
            subAcctArr = (SaviFixSubAcct[]) getDataMgr().getPOList(qbe);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode(
                    "error.fetch.table", new Object[]{"SAVIFIXSUBAC"}), e);
        }
        return subAcctArr;
    }

    /**
     * Checks for pending entries for new.
     *
     * @throws DMEjbException if pending entry exists
     */
    private void ensureNoPendingNewEntry(AccountKey acctKey)
            throws RemoteException {
        if (countPendingNewEntries(acctKey) > 0) {
            throw new DMEjbException
                    (new ExCode("entry.already.pending.for.authorization.new.entry.not.allowed"));
        }
    }

    /**
     * Checks if pending entries for SaviFix account.
     *
     * @throws DMEjbException if pending entry exists
     */
    private boolean ensureNoPendingSaviFixEntry(AccountKey acctKey)
            throws RemoteException {
        // This either throws or returns true; it never returns false.
        if (countPendingSaviFixEntries(acctKey) > 0) {
            throw new DMEjbException
                    (new ExCode("entry.already.pending.for.authorization.new.entry.not.allowed"));
        }
        return true;
    }

    /**
     * Closes SaviFix Sub account units.
     */
    public void closeSaviFixAcctUnits(SaviFixClosureInfo closureInfo,
                                      String[] savifixArr, boolean closeAll)
            throws RemoteException {

        String unitNoList = "";
        if (closureInfo.getSaviFixSubAcctList() != null && closureInfo.getSaviFixSubAcctList().length > 0) {
           unitNoList = buildUnitNoList(closureInfo, savifixArr, closeAll);
        }
        // "".split(",") returns one empty element, so unitNoArr is never empty; the
        // unitNoList.length() check below is what stops an empty unit number from reaching
        // Long.parseLong.
        String[] unitNoArr = unitNoList.split(",");
        if (unitNoList.length() > 0 && unitNoArr != null && unitNoArr.length > 0) {
            CustomerAccount customerAccount = closureInfo.getCustomerAccount();

            for (int i = 0; i < unitNoArr.length; i++) {
                // Units are identified by the account's base ISN, not its own ISN.
                closeSaviFixSubAcctUnit(unitNoArr[i],
                        customerAccount.getBank(), customerAccount.getBranch(), customerAccount.getBaseAcctIsn());
            }
        }
        // Closure is finalised even when no unit numbers were built, for example when the sub
        // account list is empty.
        finalizeSaviFixClosure(closureInfo, closeAll);

    }

    /**
     * Builds a comma separated list of the unit numbers to be closed.
     */
    private String buildUnitNoList(SaviFixClosureInfo closureInfo,
                                   String[] savifixArr, boolean closeAll) {
        StringBuffer unitNoList = new StringBuffer();
        String finalList = null;

        SaviFixSubAcct[] subAcctArr = closureInfo.getSaviFixSubAcctList();
        if (closeAll) {
            for (int i = 0; i < subAcctArr.length; i++) {
                unitNoList.append(subAcctArr[i].getUnitNo());
                unitNoList.append(",");
            }
        } else {
            for (int i = 0; i < savifixArr.length; i++) {
                // In partial closure each savifixArr entry is a decimal position in the closure
                // info's sub account list, not a unit number; it must parse as an int and lie
                // within that list.
                unitNoList.append(subAcctArr[Integer.parseInt(savifixArr[i])].getUnitNo());
                unitNoList.append(",");
            }
        }
      finalList = unitNoList.substring(0, unitNoList.lastIndexOf(","));
      return finalList;
    }

    /**
     * Tags the given SaviFix sub account unit as closed.
     */
    private void closeSaviFixSubAcctUnit(String unitNo, String bank,
                                         String branch, long acctIsn)
            throws RemoteException {

        QueryByExample qbe = new QueryByExample();
        SaviFixSubAcct subAcct = (SaviFixSubAcct) qbe.makeExamplePO(SaviFixSubAcct.class);

        subAcct.setBank(bank);
        subAcct.setBranch(branch);
        subAcct.setAcctIsn(acctIsn);
        subAcct.setUnitNo(Long.parseLong(unitNo));

        SaviFixSubAcct dataObj = new SaviFixSubAcct();
        // Primitives are reset to null so that only the tag status is written to the unit chosen
        // by bank, branch, ISN and unit number.
        dataObj.initPrimitivesAsNull();
        dataObj.setTagStatus("C");

        try {
           getDataMgr().updatePO(dataObj, qbe);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode(
                    "error.upd.table", new Object[]{"SAVIFIXSUBAC"}), e);
        }
    }
}
