package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.persist.accounts.AccountClosingInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.InterestHistory;
import dm.persist.accounts.Lien;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.BranchParam;
import dm.persist.common.Module;
import dm.persist.common.RangeConstraints;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.dailydep.AgentsMaster;
import dm.persist.dailydep.PygmyParameter;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.ChequeLeaf;
import dm.persist.trans.Voucher;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;

public class AccountClosingEJBHelper extends DMBean {

    public static Class chequeLeafClass;
    public static Class schemeClass;

    public static Class customerAccountClass;

    public static Class DDAccountClass;

    public static Class accountClosingInfoClass;
    public static Class tdAccountClass;
    public static Class branchParamClass;
    public static Class cachedClassK;
    public static Class cachedClassL;
    public static Class branchReconClass;
    public static Class lienClass;

    private void processTransferClosing(AccountClosingInfo aAcctClosingInfo) throws RemoteException {

        AccountKey acctKey = aAcctClosingInfo.getAcctKey();
        String bank = acctKey.getBank();
        String branch = acctKey.getBranch();
        long custIsn = aAcctClosingInfo.getCustIsn();

        Date currentDay = AppParams.getBranchParam(bank, branch).getCurrentDay();
        String productType = AppParams.getModule(bank, acctKey.getModule()).getProductType();
        long batchNo = aAcctClosingInfo.getTransferBatchNo();

        // Locks the closing batch before authorising, so the status change and postings below run
        // against a held batch.
        this.lockClosingBatch(aAcctClosingInfo);

        if (aAcctClosingInfo.isCustClose()) {
            // "A" authorises the closing. processRejectClosing passes "R" to the same procedures.
            this.callAuthCustAcClose(acctKey, aAcctClosingInfo.getOfficerId(), aAcctClosingInfo.getPrevAcctStatus(), currentDay, custIsn, "A");
        } else {
            this.callAuthCloseProcedure(acctKey, aAcctClosingInfo.getOfficerId(), aAcctClosingInfo.getPrevAcctStatus(), currentDay, "A");
        }

        this.updateAcCloseRegisterOfficer(bank, aAcctClosingInfo.getOfficerId(), acctKey.getAcctISN());
        this.updateAccountMasterOnClose(acctKey, productType, currentDay, 0.0, 0.0);

        ChequeLeaf[] leafs = this.getInstrumentMgr().fetchChequeLeafList(bank, branch, "I", acctKey.getAcctISN());
        long chequeNo = 0;
        // Only the first issued leaf's cheque number is used. A null list leaves cheque status
        // unchanged.
        if (leafs != null) {
            chequeNo = leafs[0].getChequeNo();
        }
        if (chequeNo > 0) {
            this.getInstrumentMgr().modifyChequeStatusOfLeaf(acctKey.getAcctISN(), "P", currentDay, chequeNo);
        }

        //Update batch details in BRANCHRECON table
        if (AppParams.getBankParam(bank).isReconRequired()
                && this.getTxnMgr().countBranchRecon(bank, branch, currentDay, "T", batchNo) > 0) {

            // Recon rows are updated only when the bank requires recon and rows already exist for
            // this transfer batch and day.
            BranchRecon branchRecon = new BranchRecon();
            branchRecon.setBank(bank);
            branchRecon.setBranch(branch);
            branchRecon.setBatchNo(batchNo);
            branchRecon.setEnteredDate(currentDay);
            branchRecon.setTransactionType("T");
            branchRecon.setStatus("A");
            branchRecon.setOfficerId(aAcctClosingInfo.getOfficerId());
            this.getTxnMgr().updateBranchReconDetails(branchRecon);
        }
        // Any interest history of the account is marked recovered as of the branch day.
        InterestHistory[] IHs = this.fetchInterestHistory2(null, acctKey.getBank(), acctKey.getAcctISN(), false);
        if (IHs != null) {
            this.markInterestRecovered(IHs, currentDay);
        }
    }

    private void deleteBranchRecon(String aBank, String aBranch, long batchNo) throws RemoteException {

        Date currentDay = AppParams.getBranchParam(aBank, aBranch).getCurrentDay();

        // Deletes only when recon is required and rows exist for the transfer batch on the branch
        // day.
        if (AppParams.getBankParam(aBank).isReconRequired()
                && this.getTxnMgr().countBranchRecon(aBank, aBranch, currentDay, "T", batchNo) > 0) {

            this.getTxnMgr().deleteBranchReconDetails(aBank, aBranch, "T", batchNo, -1L);
        }
    }

    private void processRejectClosing(AccountClosingInfo aAcctClosingInfo) throws RemoteException {

        AccountKey acctKey = aAcctClosingInfo.getAcctKey();
        String bank = acctKey.getBank();
        String branch = acctKey.getBranch();
        String acctStatus = aAcctClosingInfo.getPrevAcctStatus();
        String officerId = aAcctClosingInfo.getOfficerId();
        long custIsn = aAcctClosingInfo.getCustIsn();
        Date currentDay = AppParams.getBranchParam(acctKey.getBank(), acctKey.getBranch()).getCurrentDay();
        Date lastReviewDate = aAcctClosingInfo.getCustAccount().getReviewDate();
        long cashBatchNo = aAcctClosingInfo.getCashBatchNo();
        long transferBatchNo = aAcctClosingInfo.getTransferBatchNo();

        this.lockClosingBatch(aAcctClosingInfo);

        if (aAcctClosingInfo.isCustClose()) {
            this.callAuthCustAcClose(acctKey, officerId, acctStatus, currentDay, custIsn, "R");
        } else {
            this.callAuthCloseProcedure(acctKey, officerId, acctStatus, currentDay, "R");
        }


        // Issued leaves are set back to "U" and the account returns to its status before closing.
        this.getInstrumentMgr().modifyChequeStatusOfLeaf(acctKey, "U", "I", currentDay, 0L);
        this.resetAccountStatus(bank, acctStatus, acctKey.getAcctISN());

        // Cash denomination entries exist only when a cash batch was used.
        if (cashBatchNo != 0) {
            this.rejectCashDenomEntries(acctKey, currentDay, cashBatchNo);
        }

        this.deleteBranchRecon(bank, branch, transferBatchNo);
        this.rejectCashCreditGoldTransaction(lastReviewDate, acctKey);

        if (aAcctClosingInfo.getRecoverCharges() > 0) {
            // Charge postings are removed from the cash batch when there is one, otherwise from
            // the transfer batch.
            if (cashBatchNo > 0) {
                this.getRemitMgr().deleteIncomeSeepage(acctKey.getBank(), acctKey.getBranch(), cashBatchNo, currentDay);
                this.getRemitMgr().deleteExceptionalTxns(acctKey.getBank(), acctKey.getBranch(), cashBatchNo, currentDay);
            } else {
                this.getRemitMgr().deleteIncomeSeepage(acctKey.getBank(), acctKey.getBranch(), transferBatchNo, currentDay);
                this.getRemitMgr().deleteExceptionalTxns(acctKey.getBank(), acctKey.getBranch(), transferBatchNo, currentDay);
            }
        }
    }

    public AccountClosingInfo getPygmyAccountClosingInfo(AccountKey aAcctKey, String aAuthKey) throws RemoteException {
        AccountClosingInfo acctClosingInfo = new AccountClosingInfo();
        String bank = aAcctKey.getBank();
        String branch = aAcctKey.getBranch();
        BranchParam branchParam = AppParams.getBranchParam(bank, branch);
        Date branchCurrDate = branchParam.getCurrentDay();
        String baseCurrency = branchParam.getBaseCurrency();

        // fetch pygmy account detail
        CustomerAccount custAcct = this.getAccountMgr().getCustomerAccount(aAcctKey, true);
        acctClosingInfo.setCustAccount(custAcct);
        // Rejects before any further work if the account's customer does not match the auth key.
        this.checkAccountBelongsToCustomer(aAuthKey, custAcct.getCustId());

        // Copies the account number and ISN into the caller's key object, so the caller sees them
        // too.
        aAcctKey.setAcctNo(custAcct.getAcctNo());
        aAcctKey.setAcctISN(custAcct.getAcctIsn());
        acctClosingInfo.setAcctKey(aAcctKey);
        acctClosingInfo.setBranchCurrDate(branchCurrDate);
        long acctIsn = aAcctKey.getAcctISN();

        //Verify If customer is active or not
        this.getCustMgr().getActiveCustomer(bank, custAcct.getCustId());

        //Fetch  Pygmy  Parameter for Closing
        PygmyParameter pygmyParam = this.getPygmyMgr().fetchPygmyDetailsForClosing(bank, branch);

        // The product sum stored next is later replaced by the interest amount in
        // calculatePrematureInterest.
        acctClosingInfo.setPygmyParam(pygmyParam);
        // to calcualte total balance
        acctClosingInfo.setTotalProdAmount(this.sumOfProductAmount(pygmyParam.getEomBomMinimumBalanceProd(), acctIsn));

        //Validation for Customer Account//
        this.validatePygmyAccount(acctClosingInfo, custAcct, aAcctKey, branchCurrDate);

        //Calculate premature interest if premature closing and set interest amount//
        this.setPrematureStatus(acctClosingInfo);
        // setPrematureStatus needs TotalMonTillClose and WarnInfo from validatePygmyAccount. This
        // call needs the premature flag and period that setPrematureStatus sets. Keep the three
        // calls in this order.
        this.calculatePrematureInterest(acctClosingInfo);
        // At this point the amount is the interest, not the product sum, so the interest pay
        // account is only checked when there is interest to post.
        if (acctClosingInfo.getTotalProdAmount() > 0) {
            this.validateInterestPayAccount(pygmyParam);
        }
        // Stores the parameter after validateInterestPayAccount has filled in the interest pay
        // account number and ISN. The commission and payable steps below also rely on the
        // premature flag and interest set above.
        acctClosingInfo.setPygmyParam(pygmyParam);

        //Calculate Commission Amount for Agent//
        this.calculateAgentCommission(acctClosingInfo);

        //Calculate total payable amount//
        this.calculatePayableAmount(acctClosingInfo);

        RangeConstraints[] exRateTypes = this.fetchExchangeRateConstraints();

        acctClosingInfo.setExRate(this.getExchangeRateForClosing(bank, branch, baseCurrency, custAcct.getCurrencyCode(), branchCurrDate));
        acctClosingInfo.setRateTypes(exRateTypes);
        acctClosingInfo.setBaseCurrency(baseCurrency);
        acctClosingInfo.setTxnCurrencyCode(baseCurrency);

        //Calculate service charges for Pygmy
        double chargesChanges = this.sumInactiveChangesAmount (bank, branch, custAcct.getModule(), custAcct.getScheme(), custAcct.getAcctNo());

        acctClosingInfo.setChangesTxnCharges(chargesChanges);
        return acctClosingInfo;
    }

    /***
     * Helper method for getPygmyAccountClosingInfo.
     */
    private void calculatePrematureInterest(AccountClosingInfo aAcctClsInfo) throws RemoteException {
        CustomerAccount custAcct = aAcctClsInfo.getCustAccount();
        AccountKey acctKey = aAcctClsInfo.getAcctKey();
        double totalProdAmount = aAcctClsInfo.getTotalProdAmount();
        int minimumPeriodForInt = aAcctClsInfo.getPygmyParam().getMinimumPeriodForInt();
        boolean isPremature = aAcctClsInfo.isPrematureAcct();
        double prematureIntAmt = 0.0;
        int creditCompPeriod = custAcct.getPeriod();
        // Premature accounts are rated on the months actually run instead of the contracted
        // period.
        if (isPremature) {
            creditCompPeriod = aAcctClsInfo.getTotalMonTillClose();
        }
        double interestRate;
        interestRate = this.fetchPygmyInterestRate(acctKey, 0.0, creditCompPeriod, aAcctClsInfo.getPrematurePeriod(), aAcctClsInfo.isPrematureAcct(), custAcct.getUnitOfPeriod());
        // A premature account closed before the minimum period for interest earns nothing,
        // whatever rate the function returned.
        if ((isPremature) && (aAcctClsInfo.getTotalMonTillClose() < minimumPeriodForInt)) {
            interestRate = 0.0;
        }
        // Interest is the product sum times the annual rate over 1200 (12 months times 100
        // percent). A product sum of 120000 at a rate of 6 gives 120000 * 6 / 1200 = 600 before
        // rounding.
        prematureIntAmt = (totalProdAmount * interestRate) / 1200;
        prematureIntAmt = this.roundInterestAmount(acctKey.getBank(), acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme(), prematureIntAmt);
        // From here on, TotalProdAmount holds the rounded interest amount and InterestAmt holds
        // the rate. calculatePayableAmount and the check in getPygmyAccountClosingInfo read
        // TotalProdAmount as interest.
        aAcctClsInfo.setTotalProdAmount(prematureIntAmt);
        aAcctClsInfo.setInterestAmt(interestRate);
    }

    /**
     * Helper method for getPygmyAcctClosingInfo().
     */
    private double sumOfProductAmount(String eomBomMinimumBalanceProd, long acctIsn) throws RemoteException {
        // by default consider sum of "COLLECTION - PRODUCT CODE : 012"
        //if sum of amount of product "EOMBOMMINIMUMBALANCEPROD" is to be considered
        String productCode = "012";
        // The flag must be non-null. "E" selects 013, "B" selects 026, and any other value keeps
        // 012.
        if (eomBomMinimumBalanceProd.equalsIgnoreCase("E")) {
            productCode = "013";
        } else if (eomBomMinimumBalanceProd.equalsIgnoreCase("B")) {
            productCode = "026";
        }
        AccountOtherTransHelper helper = new AccountOtherTransHelper();

        return helper.fetchSumOfProductAmount(productCode, acctIsn);
    }

    /**
     * Helper method for validatePygmyAccount()
     */
    private void checkLienRevokePending(Date aBranchDate, long aAcctIsn) throws RemoteException {

        QueryByExample qByExample = new QueryByExample();
        // The Lien class is loaded on first use and kept in the static field for later calls.
        Lien lienPO = (Lien) qByExample.makeExamplePO(lienClass == null ? (lienClass = loadClassByName("dm.persist.accounts.Lien")) : lienClass);
        lienPO.setAcctIsn(aAcctIsn);
        lienPO.setRevokeDate(aBranchDate);
        qByExample.addRestriction("LienOfficerId", 10);

        try {
            int count = getDataMgr().getCountRows(qByExample);
            // Any matching lien row blocks the closing until the revoke is authorised.
            if (count > 0) {
                throw new DMEjbException(new ExCode("closing.acct.pending.for.lien.revoke.auth"));
            }
        } catch (SQLException e) {
            Object[] args = {"LIENREGISTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
    }

    /**
     * Helper method for validatePygmyAccount()
     */
    private void checkLienByStatus(String aStatus, long aAcctIsn) throws RemoteException {

        QueryByExample qByExample = new QueryByExample();
        Lien lienPO = (Lien) qByExample.makeExamplePO(lienClass == null ? (lienClass = loadClassByName("dm.persist.accounts.Lien")) : lienClass);
        lienPO.setAcctIsn(aAcctIsn);
        lienPO.setStatus(aStatus);

        String[] fieldsToSelect = {lienPO.getDbColumnFor("LienModule"),
            lienPO.getDbColumnFor("LienScheme"),
            lienPO.getDbColumnFor("LienAcctNo"),
            lienPO.getDbColumnFor("LienOfficerId")};

        qByExample.setSelectFields(fieldsToSelect);

        try {
            // getPO returns at most one lien. A null result passes through rejectIfLienMarked
            // without error.
            lienPO = (Lien) getDataMgr().getPO(qByExample);
            this.rejectIfLienMarked(lienPO);
        } catch (SQLException e) {
            Object[] args = {"LIENREGISTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
    }

    /**
     * Helper method for method checkLienByStatus
     */
    private void rejectIfLienMarked(Lien aLienPO) {
        if (aLienPO != null) {
            // Every lien found here rejects the closing. A lien with an officer id must be
            // revoked, and one without an officer id is still awaiting authorisation.
            if ((aLienPO.getLienOfficerId() != null) && !aLienPO.getLienOfficerId().equalsIgnoreCase("")) {
                Object[] args = {aLienPO.getLienModule(), aLienPO.getLienScheme(), aLienPO.getLienAcctNo()};
                throw new DMEjbException(new ExCode("entered.td.acct.marked.lien.pending.use.revoke.lien.option", args));
            } else {
                Object[] args = {aLienPO.getLienModule(), aLienPO.getLienScheme(), aLienPO.getLienAcctNo()};
                throw new DMEjbException(new ExCode("entered.td.acct.marked.lien.pending.for.auth", args));
            }
        }
    }

    /***
     * Helper method for getPygmyAccountClosingInfo.
     * Validations for account as per rules in Documentations.
     * % Calculate months elaped since account open.
     */
    private void validatePygmyAccount(AccountClosingInfo aAcctClosingInfo, CustomerAccount aCustAcctProps, AccountKey aAcctKey, Date aCurrentDate) throws RemoteException {
        long acctIsn = aAcctKey.getAcctISN();
        Scheme drScheme = AppParams.getImplementedScheme(aCustAcctProps.getBank(), aCustAcctProps.getBranch(), aCustAcctProps.getModule(), aCustAcctProps.getScheme());
        int lockInPeriod = drScheme.getLockInPeriod();
        //Verify Pending Lien Revoke Process for requested Account//
        this.checkLienRevokePending(aCurrentDate, acctIsn);

        //Lien Details By status
        this.checkLienByStatus("L", acctIsn);

        //Check Various field in pygmy account property
        this.validateAccountForClosing(aCustAcctProps);

        WarningInfo warnInfo = this.getMainMgr().validateAccount(aAcctKey, "C");
        if (warnInfo != null) {
            warnInfo.setName(aCustAcctProps.getNameShort());
        }

        // A missing open date becomes the branch day, which gives 0 months elapsed, so any
        // positive lock-in period rejects the closing. This changes the passed account object.
        if (aCustAcctProps.getOpenDate() == null) {
            aCustAcctProps.setOpenDate(aAcctClosingInfo.getBranchCurrDate());
        }

        int totalMonth = this.calculateMonthsElapsed(aCurrentDate, aCustAcctProps.getOpenDate(), lockInPeriod);
        this.checkNoPendingOwEntries2(aAcctKey.getAcctISN());

        //Check Whether any collection for agent is pending for processing//
        this.isPygmyAgentsCollForProcess(aCustAcctProps.getBank(), aCustAcctProps.getBranch(), aCustAcctProps.getModule(), aCustAcctProps.getScheme(), aCustAcctProps.getAcctNo(), aAcctClosingInfo.getBranchCurrDate());

        aAcctClosingInfo.setTotalMonTillClose(totalMonth);
        aAcctClosingInfo.setWarnInfo(warnInfo);

    }

    /**
     * Helper method for validatePygmyAccount .
     */
    private void validateAccountForClosing(CustomerAccount aCustAcctProps) {
        String freezeCode = aCustAcctProps.getFreezeCode();
        boolean isOpenDeposit = false;

        //Fatch Scheme Details
        Scheme drScheme = AppParams.getImplementedScheme(aCustAcctProps.getBank(), aCustAcctProps.getBranch(), aCustAcctProps.getModule(), aCustAcctProps.getScheme());
        isOpenDeposit = drScheme.isOpenDeposit();
        this.checkNoLocalFloat(aCustAcctProps.getLocalFloat(), aCustAcctProps.getOutstationFloat());

        this.checkNoShadowBalance(aCustAcctProps.getShadowBalanceCredit(), aCustAcctProps.getShadowBalanceDebit());

        // freezeCode must be non-null. "N" or blank means not frozen, and any other code rejects.
        boolean chkFreeze = !freezeCode.equalsIgnoreCase("N") && !freezeCode.trim().equals("");
        if (chkFreeze) {
            throw new DMEjbException(new ExCode("acct.mark.freeze"));
        }
        if ((aCustAcctProps.getInstantCredit() > 0.0)) {
            throw new DMEjbException(new ExCode("instant.credit.pending.for.realisation"));
        }
        //Check whether open deposit account or not//
        this.rejectIfOpenDeposit(isOpenDeposit);
    }

    /*** Helper method for validateAccountForClosing.*/
    private void rejectIfOpenDeposit(boolean aIsOpenDeposit) {
        if (aIsOpenDeposit) {
            throw new DMEjbException(new ExCode("open.deposit.acct.cannot.renewed"));
        }
    }

    /** Helper method for validationPygmyAccount .**/
    private int calculateMonthsElapsed(Date aCurrentDate, Date aOpenDate, int aLockInPeriod) {
        int curr_year = DateUtil.getYear(aCurrentDate);
        int curr_month = DateUtil.getMonth(aCurrentDate);
        int curr_date = DateUtil.getDate(aCurrentDate);

        int open_month = DateUtil.getMonth(aOpenDate);
        int open_year = DateUtil.getYear(aOpenDate);
        int open_day = DateUtil.getDate(aOpenDate);

        // Whole calendar months between the two dates. Opened on day 20 of month 3 and closed on
        // day 10 of month 5 of the next year: 12 * 1 + 2 = 14. The day is earlier, so the result
        // is 13.
        int totalMonths = (12 * (curr_year - open_year)) + (curr_month - open_month);
        // A month whose day of opening has not yet been reached is not counted.
        if (curr_date < open_day) {
            totalMonths = totalMonths - 1;
        }
        // Closing before the lock-in period throws and reports the months run. An open date after
        // the current day gives a negative count, which fails any lock-in of zero or more.
        if (totalMonths < aLockInPeriod) { //Account holder cannot close the account before specified lock in perios
            Object[] args = {new Integer(totalMonths)};
            throw new DMEjbException(new ExCode("acct.cannot.closed.before.lock.in.period", args));
        }
        return totalMonths;
    }

     /* Method which calculates whether account is premature or not*/
    private void setPrematureStatus(AccountClosingInfo aClosingInfo) {
        int totalMonth = aClosingInfo.getTotalMonTillClose();
        int creditComponentPeriod = aClosingInfo.getCustAccount().getPeriod();
        int prematurePeriod = 0;
        boolean isPremature = false;
        AccountKey key = aClosingInfo.getAcctKey();
        WarningInfo warnInfo = aClosingInfo.getWarnInfo();
        // Period not yet reached means premature. A period of 24 with 18 months run gives a
        // premature period of 6.
        if (totalMonth < creditComponentPeriod) { // Period not completed
            /*Account is  premature close*/
            isPremature = true;
            prematurePeriod = creditComponentPeriod - totalMonth;
            // A new WarningInfo carries only the message. An existing one also gets the module,
            // scheme, account number and short name.
            if (warnInfo == null) {
                warnInfo = new WarningInfo();
                warnInfo.addWarnings(TextUtil.getLocalizedMessage(new ExCode("acct.not.matured.this.is.premature.closing")));
            } else {
                warnInfo.addWarnings(TextUtil.getLocalizedMessage(new ExCode("acct.not.matured.this.is.premature.closing")));
                warnInfo.setModule(key.getModule());
                warnInfo.setScheme(key.getScheme());
                warnInfo.setAcctNo(key.getAcctNo());
                warnInfo.setName(aClosingInfo.getCustAccount().getNameShort());
            }
        }
        aClosingInfo.setWarnInfo(warnInfo);
        aClosingInfo.setPrematurePeriod(prematurePeriod);
        aClosingInfo.setPrematureAcct(isPremature);
    }

    /***
     * Helper method for getPygmyAccountClosingInfo.
     */
    private double fetchPygmyInterestRate(AccountKey acctKey, double depositBalance,
            int creditCompPeriod, int prematurePeriod, boolean isPremature, String unit) throws RemoteException {
        SPInfo spInfo = null;
        String bank = acctKey.getBank();
        String branch = acctKey.getBranch();
        Date branchCurrentDate = AppParams.getBranchParam(bank, branch).getCurrentDay();
        double interestRate = 0.0;
        String isPrematureFlag = null;
        if (isPremature) {
            isPrematureFlag = "Y";
        } else {
            isPrematureFlag = "N";
        }
        Object[] args = {bank, branch, acctKey.getModule(), acctKey.getScheme(), new Integer(creditCompPeriod), new Double(depositBalance), branchCurrentDate, isPrematureFlag, new Integer(prematurePeriod), unit};
        int[] integerTypes = new int[]{};
        try {
            // The argument array order must match the ten placeholders of the function. An SQL
            // failure is rethrown with the database message.
            spInfo = getDataMgr().callFunction("{? = call DMSF_GETPYGMYINTRATE(?,?,?,?,?,?,?,?,?,?)}", args, Types.DOUBLE, integerTypes);
        } catch (SQLException se) {
            Object[] objectArray = {se.getMessage()};
            throw new DMEjbException(new ExCode("no.int.det.found.for.acct", objectArray), se);
        }
        // No result from the function means a rate of 0.
        if (spInfo != null) {
            interestRate = spInfo.getDouble();
        }
        return interestRate;
    }

     /**
     * This method is to calculate interest amount.
     */
    public double calculatePygmyInterest(AccountKey acctKey, CustomerAccount custAcctProp) throws RemoteException {
        // Returns the rate from fetchPygmyInterestRate, not an amount. The principal is passed as
        // the deposit balance and the account is treated as not premature.
        return fetchPygmyInterestRate(acctKey, custAcctProp.getPrincipleAmountLocal(),
                custAcctProp.getPeriod(), 0, false, custAcctProp.getUnitOfPeriod());
    }

    /**
     * Helper method for getPygmyAccountClosingInfo.
     */
    private void validateInterestPayAccount(PygmyParameter pygmyParam) throws RemoteException {
        boolean allowToProceed = false;
        String productType = AppParams.getModule(pygmyParam.getBank(), pygmyParam.getInterestPayModule()).getProductType();
        // The module must match product type 0 in compareProductType. The error reports this as
        // OT-only.
        allowToProceed = Module.compareProductType(productType, 0);
        if (!allowToProceed) { //Only OT module is allowed
            throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed"));
        }

        //Fatch GL Account//
        AccountKey acctKey = new AccountKey(pygmyParam.getBank(), pygmyParam.getBranch(), pygmyParam.getInterestPayModule(), pygmyParam.getInterestPayScheme(), pygmyParam.getInterestPayAcctNo());
        GeneralLedger generalLedger = this.getAccountMgr().getGLAcctDetails(acctKey, true);
        // Replaces the configured account number with the ledger's number and adds its ISN on the
        // shared parameter object.
        pygmyParam.setInterestPayAcctNo(generalLedger.getAcctNo());
        pygmyParam.setAcctIsn(generalLedger.getAcctIsn());
    }

    /**
     * Calculate Commision Amount
     **/
    private void calculateAgentCommission(AccountClosingInfo aAcctClosingInfo) throws RemoteException {
        AccountKey acctKey = aAcctClosingInfo.getAcctKey();
        String bank = acctKey.getBank();
        String branch = acctKey.getBranch();
        String agentCode = aAcctClosingInfo.getCustAccount().getAgentCode();
        double totalCommissionAmount = 0;
        double depositAmt = aAcctClosingInfo.getCustAccount().getLocalLedgerBalance();
        int totTenorMon = aAcctClosingInfo.getTotalMonTillClose();
        int commissionReversal = aAcctClosingInfo.getPygmyParam().getPrdfrCommRev();
        // Commission is charged back only on premature closings that run fewer months than the
        // commission reversal period.
        if ((aAcctClosingInfo.isPrematureAcct()) && (totTenorMon < commissionReversal)) {
            if ((agentCode != null) && (!agentCode.trim().equalsIgnoreCase(""))) {
                AgentsMaster agentsMaster = this.getPygmyMgr().fetchAgent(bank, branch, agentCode);
                double commissionInPercent = 0;
                // An agent that is not found gives 0 percent. The commission is then 0, and the
                // commission account is not validated.
                if (agentsMaster != null) {
                    commissionInPercent = agentsMaster.getCommissionInPercent();
                }
                // Percent of the ledger balance: 10000 at 2 gives 200 before rounding.
                totalCommissionAmount = (depositAmt * commissionInPercent) / 100;
                totalCommissionAmount = this.roundInterestAmount(acctKey.getBank(), acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme(), totalCommissionAmount);
                aAcctClosingInfo.setTotalCommissionAmt(totalCommissionAmount);
                if (totalCommissionAmount > 0) {
                    PygmyParameter pygmyParam = aAcctClosingInfo.getPygmyParam();
                    pygmyParam = this.validateCommissionAccount(pygmyParam);
                    aAcctClosingInfo.setPygmyParam(pygmyParam);
                }
            } else {
                // A premature closing inside the reversal window cannot go on without an agent
                // code.
                throw new DMEjbException(new ExCode("this.is.premature.closing.and.agent.not.defined.to.calculate.commission.amt"));
            }
        }
    }

    /**
     * Validation for Commission Account.
     * Allowed for GL only.
     */
    private PygmyParameter validateCommissionAccount(PygmyParameter aPygmyParam) throws RemoteException {
        String bank = aPygmyParam.getBank();
        String branch = aPygmyParam.getBranch();
        boolean isValidated = false;
        String productType = AppParams.getModule(bank, aPygmyParam.getCommissionModule()).getProductType();
        isValidated = Module.compareProductType(productType, 0);
        if (!isValidated) {
            throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed"));
        }
        //Fatch GL Account//
        GeneralLedger generalLedger = this.getAccountMgr().fetchGLAccount(bank, branch, aPygmyParam.getCommissionModule(), aPygmyParam.getCommissionScheme(), aPygmyParam.getCommissionAcctNo());
        if (generalLedger == null) {
            Object[] obj = {TextUtil.getLocalizedLabel("commission"), "PYGMYPARAMETER"};
            throw new DMEjbException(new ExCode("gl.acct.not.defined.properly", obj));
        } else {
            aPygmyParam.setCommissionAcctNo(generalLedger.getAcctNo());
            aPygmyParam.setCommissionAcctIsn(generalLedger.getAcctIsn());
            return aPygmyParam;
        }
    }

    private double roundInterestAmount(String aBank, String aBranch, String aModule, String aScheme, double amount) throws RemoteException {
        Scheme scheme = AppParams.getImplementedScheme(aBank, aBranch, aModule, aScheme);
        String interestRoundingFlag = scheme.getInterestRoundOffFlag();
        // A blank or missing rounding flag is treated as "N".
        if ((interestRoundingFlag == null) || (interestRoundingFlag.trim().equalsIgnoreCase(""))) {
            interestRoundingFlag = "N";
        }
        int interestRoundingDigits = scheme.getInterestRoundingFactor();
        // A rounding factor of 0 falls back to 2 digits.
        if (interestRoundingDigits == 0) {
            interestRoundingDigits = 2;
        }
        return this.getAccountMgr().interestRoundingAmount(interestRoundingFlag, interestRoundingDigits, amount);
    }

    /**
     * Calculate Payable amount and set it to the closing info
     *
     */
    private void calculatePayableAmount(AccountClosingInfo aAcctClosingInfo) {
        String bankType = AppParams.getBankParam(aAcctClosingInfo.getAcctKey().getBank()).getBankType();
        double stationaryCharges = aAcctClosingInfo.getPygmyParam().getStationaryCharges();
        double otherCharges = aAcctClosingInfo.getPygmyParam().getOtherCharges();
        double totalCommissionAmt = aAcctClosingInfo.getTotalCommissionAmt();
        double depositAmt = aAcctClosingInfo.getCustAccount().getLocalLedgerBalance();
        double accruedInterest = aAcctClosingInfo.getTotalProdAmount();

        boolean isPremature = aAcctClosingInfo.isPrematureAcct();
        // Bank type "U" charges no stationery on matured accounts. Premature accounts still pay
        // it.
        if ((bankType != null) && bankType.equalsIgnoreCase("U") && (!isPremature)) {
            stationaryCharges = 0; // no stationary charges for a matured account of bank type U
        }
        // Deposit 10000 plus interest 600, less stationery 50, other 20 and commission 200, gives
        // 10330. The result is not floored at zero.
        double payableAmt = depositAmt + accruedInterest - stationaryCharges - otherCharges - totalCommissionAmt;
        aAcctClosingInfo.setPayableAmount(payableAmt);
    }

    public AccountClosingInfo doPygmyAccountClosing(AccountClosingInfo acctClosingInfo, Voucher[] vouchers) throws RemoteException {
        AccountKey acctKey = acctClosingInfo.getCustAccount().getAcctKey();
        String officerId = acctClosingInfo.getUserCode();
        this.findChargeGLKey(acctKey, acctClosingInfo.getTokenNo(), officerId);
        if (vouchers != null) {
            // processClosingVouchers may return a different closing info object, and the steps
            // below use that result.
            acctClosingInfo = this.processClosingVouchers(acctClosingInfo, vouchers, false);	}

        this.saveServiceCharges(acctKey, acctClosingInfo.getServChargeInfo());

        this.insertAcCloseRegister(acctClosingInfo, officerId, acctClosingInfo.getTotalCommissionAmt(), acctClosingInfo.getInterestAmt(), 0.0);
        // Marks the account closed as of the branch day before the voucher header and closing
        // postings are written.
        this.markAccountClosed(acctKey, acctClosingInfo.getBranchCurrDate());

        this.insertVoucherHeader(acctClosingInfo, acctClosingInfo.getInterestAmt(), 0.0);
        this.closeAccount(acctClosingInfo);
        this.updateBranchRecons(acctClosingInfo);	this.updateAccountClosureType(acctKey, "C");
        AccountClosingInfo acctClsInfo = getVouchersOfCashAndTransfer(acctClosingInfo);
        // The available balance is read after all closing postings, so it reflects them.
        double availBalance = fetchAvailableBalance(acctKey.getBank(), acctKey.getBranch(), acctKey.getAcctISN());

        this.applyAvailableBalance(acctClsInfo, availBalance);
        return acctClsInfo;
    }
}
