package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TDCalculatorInfo;
import dm.persist.accounts.TDInterestPayHist;
import dm.persist.accounts.TDInterestSI;
import dm.persist.accounts.TDInterestSIInfo;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.AuditTrail;
import dm.persist.common.BranchParam;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.remit.InstrumentType;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import javax.sql.RowSet;

/**
 * Business logic for Term Deposit account level processing.
 */
public class TermDepositMgrEJB extends DMBean {

    /**
     * Calls the DMSF_GETTDINTERESTRATE function for the given deposit.
     *
     * @param tcInfo     the given TDCalculatorInfo object.
     * @param depAmount  the given deposit amount.
     * @return the SPInfo returned by the function.
     * @throws RemoteException if an exception happens underneath.
     */
    private SPInfo getTdInterestRate(TDCalculatorInfo tcInfo,
    double depAmount) throws RemoteException {

        String discAppl = tcInfo.getDiscountApplicable();

        int[] m = new int[0];
        int n = 8;

        // Ten arguments in function order. The module is upper-cased, so a null module fails here.
        // "N" is a fixed input, and the discount flag goes last.
        Object[] args = new Object[] {(tcInfo.getBank()), (tcInfo.getBranch()),
            (tcInfo.getModule().toUpperCase()), (tcInfo.getInterestCategory()),
            (tcInfo.getUnitOFPeriod()), new Integer(tcInfo.getPeriod()),
            new Double(depAmount), (tcInfo.getCurrentDate()), "N", discAppl
        };
        try {
            // The rate comes back in the SPInfo. A SQL failure is wrapped in DMEjbException with
            // the original cause kept.
            return (SPInfo)getDataMgr().callFunction(
                "{? = call DMSF_GETTDINTERESTRATE(?,?,?,?,?,?,?,?,?,?)}",
                args, n, m);
        } catch (SQLException cause) {
            Object[] args1 = new Object[] {"DMSF_GETPYGMYINTRATE"};
            throw new DMEjbException(
                new ExCode("func.call.exception", args1), cause);
        }
    } // getTdInterestRate

    /**
     * Calls the DMSF_GETPYGMYINTRATE function to get the interest rate
     * for the pygmy account.
     *
     * @param tcInfo     the given TDCalculatorInfo object.
     * @param dAmount    the deposit amount.
     * @return the SPInfo returned by the function.
     * @throws RemoteException if an exception happens underneath.
     */
    private SPInfo getPygmyInterestRate(TDCalculatorInfo tcInfo,
    double dAmount) throws RemoteException {

        int[] m = new int[0];
        int n = 8;

        // The argument order differs from the TD rate call. Scheme takes the place of interest
        // category, a fixed 0 follows "N", and the unit of period goes last.
        Object[] args = new Object[] {(tcInfo.getBank()), (tcInfo.getBranch()),
            (tcInfo.getModule().toUpperCase()), (tcInfo.getScheme()),
            new Integer(tcInfo.getPeriod()), new Double(dAmount),
            (tcInfo.getCurrentDate()), "N", new Integer(0),
            (tcInfo.getUnitOFPeriod())
        };
        try {
            return (SPInfo)getDataMgr().callFunction(
                "{? = call DMSF_GETPYGMYINTRATE(?,?,?,?,?,?,?,?,?,?)}", args, n, m);
        } catch (SQLException cause) {
            Object[] args1 = new Object[] {"DMSF_GETPYGMYINTRATE"};
            throw new DMEjbException(
                new ExCode("func.call.exception", args1), cause);
        }
    } // getPygmyInterestRate

    /**
     * Recomputes the TD Next Due of the account and updates the account
     * master. The interest details are updated as well when TDS is
     * applicable for the scheme.
     *
     * @param account the given CustomerAccount object.
     * @param asOnDate the as on date.
     * @param interestRate the interest rate.
     * @param discountRate the discount rate.
     * @throws RemoteException if an exception occurs underneath.
     */
    public void changeAsOnDate(CustomerAccount account, Date asOnDate, double interestRate, double discountRate) throws RemoteException {

        Date tdNextDue = getTdDate(account);
        Scheme scheme =
            AppParams.getImplementedScheme(account.getBank(), account.getBranch(),
            account.getModule(), account.getScheme());
        // This must run before updateTdAccountMaster, which copies the TD next due from this same
        // account object into the master update.
        account.setTdNextDue(tdNextDue);
        updateTdAccountMaster(account, scheme.getInterestPaymentFreq());
        // The master update always happens. Only TDS schemes also refresh the interest details,
        // and only that path uses asOnDate and both rates.
        if(scheme.isTdsApplicable() ) {
            updateTdInterestDetails(account, asOnDate, interestRate, discountRate);
        }
    }

    /**
     * Calculates the value for TD Next Due.
     * @param account the given CustomerAccount object.
     * @return the value for TD Next Due in Date.
     * @throws RemoteException if an exception occurs underneath.
     */
    private Date getTdDate(CustomerAccount account) throws RemoteException {

        Date out = null;
        Scheme scheme =
            AppParams.getImplementedScheme(account.getBank(), account.getBranch(),
            account.getModule(), account.getScheme());

        String depositfreq = scheme.getDepositOrInstallmentFreq();
        String intpostingfreq = scheme.getInterestPostingFreq();
        String compoundingbasis = scheme.getInterestCompoundingBasis();
        // "Y" is sent only for open-deposit schemes, otherwise "N".
        String openDepositPayConsider = "N"; // if open deposit
        if(scheme.isOpenDeposit() ) {
            openDepositPayConsider = "Y";
        }
        String interestcalfreq = scheme.getInterestCalculatedPeriod();
        String payon = scheme.getInterestPostingOn();
        String payoptionflag = account.getTdPaymentMode();
        Date openDate = account.getOpenDate();
        BranchParam param = AppParams.getBranchParam(account.getBank(), account.getBranch());
        Date yearStartDate = param.getYearBeginDate();
        Date yearEndDate = param.getYearEndDate();
        Date instTillDates = param.getCurrentDay();
        Date maturityDate = account.getMaturityDate();

        // Thirteen arguments in function order. The open date is passed both 8th and 13th, and the
        // branch's current day serves as the installments-till date.
        Object[] args = new Object[]{depositfreq, intpostingfreq, compoundingbasis,
        openDepositPayConsider, interestcalfreq, payon, payoptionflag, openDate, instTillDates, yearStartDate,
        yearEndDate, maturityDate, openDate
        };

        int[] m = new int[0];
        int n = 91;

        try {
            SPInfo spInfo = (SPInfo)getDataMgr().callFunction
            ("{? = call DMSF_GETTDDATE(?,?,?,?,?,?,?,?,?,?,?,?,?)}", args, n, m);
            out = spInfo.getDate();
        } catch(SQLException cause) {
            throw new DMEjbException(new ExCode
                ("failed.to.get.td.date"), cause);
        }
        return out;
    } // getTdDate

    /**
     * Updates the TD Account Master with the new TD Next Due.
     * The interest rate, Open Date, Maturity Date and interest pay
     * charged date are also updated, and the Amount Payable in case of
     * On maturity payment. These data is retrieved from the given
     * CustomerAccount object.
     *
     * @param account the given CustomerAccount object.
     * @param freq    the Interest Payment Frequency of the scheme.
     * @return an integer that indicates the result.
     * @throws RemoteException if an exception happens underneath.
     */
    private int updateTdAccountMaster(CustomerAccount account, String freq)
    throws RemoteException {

        QueryByExample tda = new QueryByExample();
        AccountFactory cAccntFactory = new AccountFactory();
        tda.setPOFactory(cAccntFactory);

        TDAccount tdAccount = (TDAccount)tda.makeExamplePO(TDAccount.class);
        tdAccount.setAcctIsn(account.getAcctIsn());

        // initialize the TD account
        CustomerAccount cAccnt = (CustomerAccount)cAccntFactory.makeInstance(
            AppParams.getModule(account.getBank(), account.getModule()).getProductType());
        // Primitive fields start as null so that only the fields set below carry values into the
        // update of the matched TD account.
        cAccnt.initPrimitivesAsNull();
        cAccnt.setInterestRate(account.getInterestRate());
        cAccnt.setOpenDate(account.getOpenDate());
        cAccnt.setMaturityDate(account.getMaturityDate());
        cAccnt.setTdNextDue(account.getTdNextDue());
        // The interest pay charged date is reset to the open date, not to the new next due date.
        cAccnt.setInterestPayChargedDate(account.getOpenDate());

        // The maturity payable amount is copied only for frequency "O", the on-maturity payment
        // case; other frequencies leave it out of the update.
        if(freq.equalsIgnoreCase("O") ) {
            cAccnt.setMatAmountPayableLocal(account.getMatAmountPayableLocal());
        }

        int result = 0;
        try {
            result = getDataMgr().updatePO(cAccnt, tda);
        } catch (SQLException cause) {
            throw new DMEjbException (
                new ExCode("error.updating.accountmaster"), cause);
        }
        return result;
    } // updateTdAccountMaster

    /**
     * Updates the interest details of the account by calling
     * DMSP_UPDINTDTLSINTDSTBL.
     *
     * @param account the given CustomerAccount object.
     * @param asOnDate the as on date.
     * @param interestRate the interest rate.
     * @param discountRate the discount rate.
     * @throws RemoteException if an exception happens underneath.
     */
    private void updateTdInterestDetails(CustomerAccount account, Date asOnDate,
    double interestRate, double discountRate) throws RemoteException {

        // Values go in procedure order. The discount rate appears twice (3rd and 8th), as do unit
        // of period and period. The rate passed in is 4th, and the account's stored rate is 9th.
        // The two trailing zeros are fixed inputs.
        Object[] args1 = new Object[]{new Long(account.getAcctIsn()),
        asOnDate, new Double(discountRate), new Double(interestRate), account.getUnitOfPeriod(),
        new Integer(account.getPeriod()), account.getOpenDate(),
        new Double(discountRate),
        new Double(account.getInterestRate()),
        account.getUnitOfPeriod(),
        new Integer(account.getPeriod()),
        new Double(0),
        new Double(0)
        };

        // The call string has 15 placeholders and args1 has 13 values. The two positions in m
        // account for the other two.
        int[] m = new int[]{4, 12};
        SPInfo sp = null;

        try {
            sp = (SPInfo)getDataMgr().callProcedure(
                "{call DMSP_UPDINTDTLSINTDSTBL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}",
                args1, m);
        } catch (SQLException cause) {
            Object[] args2 = new Object[] {"DMSP_UPDINTDTLSINTDSTBL"};
            throw new DMEjbException(new ExCode("proc.call.exception",
                args2), cause);
        }
        // A return code of -1 is the only failure reported, with the procedure's return value as
        // the message argument. Any other numeric code is accepted. The code must parse as a
        // number, and a null SPInfo skips the check.
        if (sp != null && Double.parseDouble(sp.getReturnCode()) == -1) {
            Object[] args2 = new Object[] {sp.getReturnValue()};
            throw new DMEjbException(new ExCode("proc.call.exception",
                args2));
        }
    } // updateTdInterestDetails

    /**
     * Fetches the TD account and its interest SI details. A warning is
     * attached to the account when its validation reports one.
     *
     * @param accountKey an AccountKey object
     * @return the TDInterestSIInfo holding the TD account and its SI.
     * @throws RemoteException if an exception happens underneath.
     */
    public TDInterestSIInfo fetchTDSIDetails(AccountKey accountKey)throws
    RemoteException {

        // fetch the td account
        CustomerAccount cac = ensureTimingStorage().getCustomerAccount(accountKey, true);
        TDAccount tdacnt = (TDAccount)cac;

        AccountKey primaryKey = tdacnt.getAcctKey();

        // test SI account status
        WarningInfo warningInfo =  getMainMgr().validateAccount(primaryKey,"");
        // A warning does not stop the fetch. It is attached to the TD account with the account's
        // long name.
        if (warningInfo != null) {
            warningInfo.setName(tdacnt.getNameLong());
            tdacnt.setWarningInfo(warningInfo);
        }

        // retrieve the TD Interest SI
        TDInterestSI mitosi =fetchTdInterestSi(primaryKey);

        // validate the si
        mitosi = validateInterestSi(mitosi, tdacnt.getTdPaymentMode(), primaryKey);

        // fill the info
        TDInterestSIInfo mitosiInfo = new TDInterestSIInfo();
        mitosiInfo.setTdAccount(tdacnt);
        mitosiInfo.setOldTdInterstSI(mitosi);

        return mitosiInfo;
    }

    /**
     * Fetches the TD interest SI of the given account.
     *
     * @param accountKey an AccountKey object
     * @return the TDInterestSI found, or null if there is none.
     * @throws RemoteException if an exception happens underneath.
     */
    private TDInterestSI fetchTdInterestSi(AccountKey accountKey)throws
    RemoteException {

        TDInterestSI out = null;
        QueryByExample query =new QueryByExample();

        TDInterestSI tdIntSiPo =(TDInterestSI)query.makeExamplePO(TDInterestSI.class);

        tdIntSiPo.setAcctIsn(accountKey.getAcctISN());

        try {
            out =(TDInterestSI)getDataMgr().getPO(query);
        } catch (SQLException cause) {
            Object[] args1 = new Object[]{"TDINTRSTSIDETAIL"};
            throw new DMEjbException(new ExCode("error.fetch.table", args1));
        }
        return out;
    } // fetchTdInterestSi

    /**
     * Verifies the exitance of old interest si details and
     * existance of Cash Si and Remittance Si.
     *
     * @param mitosi the given TDInterestSI object.
     * @param payMode the given string that defines the payment mode
     *        for TD Interest.
     * @param primaryKey the given AccountKey object.
     * @return the TDInterestSI object given, or the default one inserted
     *         when none was given.
     * @throws RemoteException if an exception happens underneath.
     */
    private TDInterestSI validateInterestSi(TDInterestSI mitosi, String payMode,
    AccountKey primaryKey) throws RemoteException {

        // A missing SI is an error when the TD pays on maturity ("O"). In any other mode a default
        // SI is inserted and then read back.
        if (mitosi == null) {

            if (payMode.equalsIgnoreCase("O")) {
                Object[] args1 = new Object[] {"TDINTRSTSIDETAIL"};
                throw new DMEjbException(new ExCode("no.recs.in.table", args1));
            }

            insertDefaultInterestSi(primaryKey);
            mitosi = fetchTdInterestSi(primaryKey);
        }

        // check for Cash Si
        if (mitosi.isCashSi()) {
            Object[] args1 = new Object[] {TextUtil.getLocalizedLabel("cash")};
            throw new DMEjbException
                (new ExCode("interest.payment.for.this.td.is.by",args1));
        } // check for Cash Si

        // check for Remittance Si
        if (mitosi.isRemittanceSi()) {
            Object[] args1 = new Object[] {TextUtil.getLocalizedLabel("remmitence")};
            throw new DMEjbException(
                new ExCode("interest.payment.for.this.td.is.by",args1));
        }

        return mitosi;
    } // validateInterestSi

    /**
     * Creates and inserts a new Interest SI.
     *
     * @param aKey the given AccountKey object.
     * @throws RemoteException if an exception happens underneath.
     */
    private void insertDefaultInterestSi(AccountKey aKey) throws RemoteException {

        TDInterestSI mitosi =new TDInterestSI();
        mitosi.setBank(aKey.getBank());
        mitosi.setBranch(aKey.getBranch());
        mitosi.setModule(aKey.getModule());
        mitosi.setScheme(aKey.getScheme());
        mitosi.setAcctNo(aKey.getAcctNo());
        mitosi.setAcctIsn(aKey.getAcctISN());
        mitosi.setSiAcctIsn(1);
        mitosi.setIsCashSi(false);
        mitosi.setIsRemittanceSi(false);

        // Both flags are marked so their false values go into the insert. With both false, the SI
        // read back passes the cash and remittance checks in validateInterestSi.
        mitosi.forceUpdate("isCashSi");
        mitosi.forceUpdate("isRemittanceSi");

        // insert the record into the table
        try {
            getDataMgr().insertPO(mitosi);
        } catch (SQLException cause) {
            Object[] args1 = new Object[]{"TDINTRSTSIDETAIL"};
            throw new DMEjbException(new ExCode("error.ins.table",args1));
        }
    } // insertDefaultInterestSi

    /**
     * Validates the new SI account. It must differ from the TD account
     * and from the previous SI account. A warning is attached to the new
     * SI when the account validation reports one.
     *
     * @param tdisi the given TDInterestSIInfo object.
     * @param aKey the given AccountKey object.
     * @return the TDInterestSIInfo given.
     * @throws RemoteException if an exception happens underneath.
     */
    public TDInterestSIInfo tdSIChange(TDInterestSIInfo tdisi, AccountKey aKey)
    throws RemoteException {

        // check for new account details like frozen,etc.
        WarningInfo warningInfo =  getMainMgr().validateAccount(aKey,"");

        // compare TD account and Si account numbers
        if (tdisi.getTdAccount().getAcctIsn() ==
            tdisi.getNewTdInterstSI().getSiAcctIsn()) {
            throw new DMEjbException(
                new ExCode("new.si.account.should.not.be.same.as.previous.si.account.or.entered.td.account")
            );
        } // compare TD account and Si account numbers

        // compare old Si account and Si account numbers
        if (tdisi.getOldTdInterstSI().getSiAcctIsn() ==
            tdisi.getNewTdInterstSI().getSiAcctIsn()) {
            throw new DMEjbException(
                new ExCode("new.si.account.should.not.be.same.as.previous.si.account.or.entered.td.account")
            );
        } // compare old Si account and Si account numbers

        // display warning info
        if (warningInfo != null) {
            warningInfo.setName(tdisi.getTdAccount().getNameLong());
            tdisi.getNewTdInterstSI().setWarningInfo(warningInfo);
        }

        return tdisi;
    }

    /**
     * Changes the SI account of the TD interest. The SI details are
     * updated, an audit trail of the change is written, the base account
     * of the TD account is updated and the account is marked as modified.
     *
     * @param tocInfo the given TDInterestSIInfo object.
     * @throws RemoteException if an exception happens underneath.
     */
    public void modifyTSSIAcctChange(TDInterestSIInfo tocInfo)
    throws RemoteException {

        // The SI is updated before the audit trail is written, so the audit compares the new SI
        // object with the old one. The base account update and the modified mark follow the audit.
        updateInterestSiAcctIsn(tocInfo);
        insertTdSiVoucher(tocInfo);

        // Inserting into audittrail ...

        AuditTrail audittrail = new AuditTrail();
        Date systemDate = DateUtil.getSysDate();
        // The system time is derived from the system date, while the application date below is the
        // branch's current business day. The two dates can differ.
        Timestamp systemTime = DateUtil.getTimestamp(systemDate);
        BranchParam branchParam =  AppParams.getBranchParam(tocInfo.getTdAccount().getBank(), tocInfo.getTdAccount().getBranch());
        Date applicationDate = branchParam.getCurrentDay();

        audittrail.setSystemDate(systemDate);
        audittrail.setSystemTime(systemTime);
        audittrail.setBank(tocInfo.getTdAccount().getBank());
        audittrail.setBranch(tocInfo.getTdAccount().getBranch());
        audittrail.setModule(tocInfo.getTdAccount().getModule());
        audittrail.setScheme(tocInfo.getTdAccount().getScheme());
        audittrail.setAcctNo(tocInfo.getTdAccount().getAcctNo());
        audittrail.setAcctIsn(tocInfo.getTdAccount().getAcctIsn());
        audittrail.setColumnTableName("TDINTRSTSIDETAIL");
        audittrail.setOperatorId(tocInfo.getUserCode());
        // The same user code is recorded as both operator and authoriser.
        audittrail.setAuthoriserId(tocInfo.getUserCode());
        audittrail.setApplicationDate(applicationDate);
        audittrail.setChangeIndicator("M");
        audittrail.setMachineId(tocInfo.getLoginMachineID());

        getMainMgr().insertColumnWiseAuditTrailsForUpdate(tocInfo.getNewTdInterstSI(), tocInfo.getOldTdInterstSI(), audittrail);

        // Updating base acct ........

        updateBaseAccount(tocInfo);

        // changed acct should be modified.
        markAccountModified(tocInfo.getTdAccount().getBank(), tocInfo.getTdAccount().getModule(), tocInfo.getTdAccount().getAcctIsn());

    }

    /**
     * Updates the SI account of the TD interest SI with the new SI
     * account details.
     *
     * @param tdisi the given TDInterestSIInfo object.
     * @return the number of rows updated.
     * @throws RemoteException if an exception happens underneath.
     */
    private int updateInterestSiAcctIsn(TDInterestSIInfo tdisi)
    throws RemoteException {

        QueryByExample query =new QueryByExample();
        TDInterestSI tdIntSiPo =(TDInterestSI)query.makeExamplePO(TDInterestSI.class);
        TDInterestSI pk = tdisi.getNewTdInterstSI();

        TDInterestSI poInstance = new TDInterestSI();
        poInstance.initPrimitivesAsNull();
        poInstance.setSiBank(pk.getSiBank());
        poInstance.setSiBranch(pk.getSiBranch());
        poInstance.setSiModule(pk.getSiModule());
        poInstance.setSiScheme(pk.getSiScheme());
        poInstance.setSiAcctNo(pk.getSiAcctNo());
        poInstance.setSiAcctIsn(pk.getSiAcctIsn());

        // primary key
        tdIntSiPo.setAcctIsn(tdisi.getTdAccount().getAcctIsn());

        int rowscount = 0;
        try {
            String colnames[] = {"SiAcctIsn"};
            rowscount = getDataMgr().updatePO(poInstance, query, colnames);
        } catch (SQLException cause) {
            Object[] args2 = new Object[] {"TDINTRSTSIDETAIL"};
            throw new DMEjbException(new ExCode("error.upd.table", args2),
                cause);
        }
        return rowscount;
    }

    /**
     * Updates the base account of the TD account in the account master
     * with the new SI account details.
     *
     * @param tdisi the given TDInterestSIInfo object.
     * @return the number of rows updated.
     * @throws RemoteException if an exception happens underneath.
     */
    private int updateBaseAccount(TDInterestSIInfo tdisi) throws RemoteException {
        int rowscount = 0;
        QueryByExample query =new QueryByExample();

        AccountFactory cAccntFactory = new AccountFactory();
        query.setPOFactory(cAccntFactory);

        // example object that selects the TD account to update
        TDAccount generatedKey = (TDAccount)query.makeExamplePO(TDAccount.class);

        // The TD account master row is selected by account ISN alone.
        generatedKey.setAcctIsn(tdisi.getTdAccount().getAcctIsn());

        // now we use Factory for instantiating the value object ....

        CustomerAccount cAccnt = (CustomerAccount)cAccntFactory.makeInstance(
            AppParams.getModule(tdisi.getTdAccount().getBank(), tdisi.getTdAccount().getModule()).getProductType());
        // Only the base fields set below carry values; other primitives stay null.
        cAccnt.initPrimitivesAsNull();
        String colnames[] = {"BaseAcctIsn"};
        // The base branch, module, scheme, account number and ISN are all taken from the new SI
        // account.
        cAccnt.setBaseBranch(tdisi.getNewTdInterstSI().getSiBranch());
        cAccnt.setBaseModule(tdisi.getNewTdInterstSI().getSiModule());
        cAccnt.setBaseScheme(tdisi.getNewTdInterstSI().getSiScheme());
        cAccnt.setBaseAcctNo(tdisi.getNewTdInterstSI().getSiAcctNo());
        cAccnt.setBaseAcctIsn(tdisi.getNewTdInterstSI().getSiAcctIsn());
        try {
            rowscount = getDataMgr().updatePO(cAccnt, query,colnames);

        } catch (SQLException cause) {
            throw new DMEjbException (new ExCode("error.updating.accountmaster"), cause);
        }

        return rowscount;
    }


    /**
     * Fetches the TD account and its interest SI details for changing
     * the interest payment mode. The TD payment mode must not be on
     * maturity. The current interest payment mode is filled from the
     * existing SI, and changing the mode is disabled once interest
     * has been paid.
     *
     * @param accountKey an AccountKey object
     * @return the TDInterestSIInfo holding the TD account and its SI.
     * @throws RemoteException if an exception happens underneath.
     */
    public TDInterestSIInfo fetchTDSIDetailsForIntPayMode(AccountKey accountKey)throws RemoteException {

        // fetch the td account
        CustomerAccount cac = ensureTimingStorage().getCustomerAccount(accountKey, true);
        TDAccount tdacnt = (TDAccount)cac;
        // Checking the payment mode first means an on-maturity TD fails before any validation or
        // SI lookup.
        checkPaymentModeNotMaturity(tdacnt.getTdPaymentMode(), tdacnt.getAcctNo());
        AccountKey primaryKey = tdacnt.getAcctKey();

        // test SI account status
        WarningInfo warningInfo =  getMainMgr().validateAccount(primaryKey,"");
        if (warningInfo != null) {
            warningInfo.setName(tdacnt.getNameLong());
            tdacnt.setWarningInfo(warningInfo);
        }

        // retrieve the TD Interest SI
        TDInterestSI mitosi =fetchTdInterestSi(primaryKey);

        // fill the info
        TDInterestSIInfo mitosiInfo = new TDInterestSIInfo();

        // With no SI, the current pay-by label is not set and the old-SI-exists flag is left as
        // created. Cash takes priority over remittance, and any other SI is shown as account
        // transfer.
        if(mitosi !=null){
            if(mitosi.isCashSi() ) {
                mitosiInfo.setCurrentInterestPayBy(TextUtil.getLocalizedLabel("cash"));
            } else if(mitosi.isRemittanceSi() ) {
                mitosiInfo.setCurrentInterestPayBy(TextUtil.getLocalizedLabel("remmitence"));
            } else {
                mitosiInfo.setCurrentInterestPayBy(TextUtil.getLocalizedLabel("acct.transfer"));
            }
            mitosiInfo.setOldTdInterstSI(mitosi);
            mitosiInfo.setOldTdInterstSIExist(true);
        }

        mitosiInfo.setTdAccount(tdacnt);

        // Any interest payment history row disables changing the payment or repayment mode.
        if(countInterestPayHist(primaryKey)>0) {
            mitosiInfo.setTDIntPayRepayModeEnable(false);
        }

        return mitosiInfo;
    }

    /**
     * Check For Td Payment mode not maturity.
     *
     * @param tdPaymentMode String.
     * @param acctNo String.
     * @return boolean
     */
    private boolean checkPaymentModeNotMaturity(String tdPaymentMode, String acctNo) {

        boolean result = false;
        // Only a payment mode of "O", after trimming and ignoring case, is rejected. Null or blank
        // modes pass.
        if(tdPaymentMode != null && !tdPaymentMode.trim().equalsIgnoreCase("") && tdPaymentMode.trim().equalsIgnoreCase("O")) {
            Object[] args2 = new Object[] {acctNo};
            throw new DMEjbException(new ExCode(
            "td.payment.mode.should.be.other.than.on.maturity", args2));
        }
        // The result is always false; callers depend on the exception, not on the return value.
        return result;
    } // checkPaymentModeNotMaturity


    /**
     * count Interest PayHist.
     *
     * @param accountKey AccountKey.
     * @return int
     * @throws  RemoteException if an exception happens underneath
     */
    private int countInterestPayHist(AccountKey accountKey)throws RemoteException
    {
        int out=0;
        QueryByExample query =new QueryByExample();
        TDInterestPayHist tdIntPayHistPk =(TDInterestPayHist)query.makeExamplePO(TDInterestPayHist.class);

        // Pay history is matched by bank, branch, module, scheme and account number, not by
        // account ISN.
        tdIntPayHistPk.setBank(accountKey.getBank());
        tdIntPayHistPk.setBranch(accountKey.getBranch());
        tdIntPayHistPk.setModule(accountKey.getModule());
        tdIntPayHistPk.setScheme(accountKey.getScheme());
        tdIntPayHistPk.setAcctNo(accountKey.getAcctNo());

        try {
            out= getDataMgr().getCountRows(query);
        } catch (SQLException cause) {
            Object[] args1 = new Object[] {"TDINTPAYHIST"};
            throw new DMEjbException(new ExCode("error.fetch.count.rows", args1), cause);
        }

        return out;
    } // countInterestPayHist

    /**
     * Fetches the general ledger details of the instrument type used for
     * the remittance SI, then fetches the drawee bank and branch masters.
     *
     * @param mitosi the given TDInterestSI object.
     * @return the InstrumentType filled from the database.
     * @throws RemoteException if an exception happens underneath.
     */
    public InstrumentType fetchNewRemmitenceDetails(TDInterestSI mitosi) throws RemoteException{
        RowSet rs = null;
        InstrumentType intype =new InstrumentType();

        // The third argument "Y" restricts the match to instrument types with outward remittance
        // allowed. The general ledger row must be in the drawee branch.
        Object[] args = new Object[] {(mitosi.getBank()),
        (mitosi.getInstrumentCode()),"Y",(mitosi.getDraweeBranch())
        };

        try {
            rs =getDataMgr().getRowSet(" SELECT A.INSTRMODULE , A.INSTRSCHEME , A.INSTRACCOUNTNO, B.ACCOUNTISN "
            + "FROM  INSTRUMENTTYPES A , GENERALLEDGER B WHERE A.BANK = ? AND A.INSTRUMENTCODE =? AND A.OWREMITALLOWED =? "
            + "AND  A.INSTRMODULE = B.MODULE "
            + "AND A.INSTRSCHEME = B.SCHEME "
            + "AND A.INSTRACCOUNTNO = B.ACCOUNTNO AND B.BRANCH =? ", args);

            if ((rs == null) || !rs.first()){
                Object[] args1 = new Object[] {"GENERALLEDGER"};
                throw new DMEjbException(new ExCode("no.recs.in.table",args1 ));
            }

            if (rs != null && rs.first()) {
                rs.last(); // move the cursor to last
                rs.beforeFirst();

                // When several rows match, each one overwrites the fields, so the last row read
                // wins.
                while(rs.next()){
                    intype.setInstrumentModule(  rs.getString("INSTRMODULE"));
                    intype.setInstrumentScheme( rs.getString("INSTRSCHEME"));
                    intype.setInstrumentAcctNo( rs.getString("INSTRACCOUNTNO"));
                    intype.setInstrumentGlIsn( rs.getLong("ACCOUNTISN"));

                }
            }
        } catch (Exception cause) {
            Object[] args1 = new Object[] {"INSTRUMENTTYPES"};
            throw new DMEjbException(new ExCode("error.fetch.table", args1));
        }

         // This runs only after the instrument lookup has succeeded.
         fetchBankAndBranchMaster(mitosi.getDraweeBank(),mitosi.getDraweeBranch());

        return intype ;

      }
    /**
     * Gets BankMaster and BranchMaster
     * @param bank the bank code
     * @param branch the branch code
     * @throws java.rmi.RemoteException if an exception happens underneath.
     */
    private void fetchBankAndBranchMaster(String bank, String branch) throws RemoteException{
        getMainMgr().fetchBankMaster(bank);
        getMainMgr().fetchBranchMaster(bank, branch);

    }

    /**
     * Updates the interest SI of the TD account. The existing SI is
     * updated, or the new SI is stored when there was none. When the
     * interest payment mode changed, the TD interest diary is created
     * again. The account is marked as modified at the end.
     *
     * @param tdisi the given TDInterestSIInfo object.
     * @throws RemoteException if an exception happens underneath.
     */
    public void updateCashSI(TDInterestSIInfo tdisi) throws RemoteException{

        // The temporary SI detail and the account base SI are written before the SI itself
        // changes.
        insertInterestSiDetailTmp(tdisi);
        updateAccountBaseSI(tdisi);

        // The flag set while fetching decides between update and insert. A wrong flag either
        // updates a missing row or inserts a duplicate.
        if(tdisi.isOldTdInterstSIExist()){
            updateExistingTdInterestSI(tdisi);
        } else {
            insertTdInterestSi(tdisi.getNewTdInterstSI());
        }

        if(tdisi.isTdInterstPayModeChanged() ){
            String bank = tdisi.getTdAccount().getBank();
            String branch = tdisi.getTdAccount().getBranch();
            String accountModule = tdisi.getTdAccount().getModule();
            String scheme = tdisi.getTdAccount().getScheme();
            String accountNo = tdisi.getTdAccount().getAcctNo();

            // The account is read again by key rather than reusing the TD account held in tdisi.
            // The diary is rebuilt only when the payment mode changed.
            AccountKey aKey = new AccountKey(bank, branch, accountModule, scheme, accountNo);

            CustomerAccount cac = ensureTimingStorage().getCustomerAccount(aKey, true);
            getAccountMgr().getTdIntDiaryCreation(cac);

        }

        // The account is marked as modified last, after every update in this method has gone
        // through.
        markAccountModified(tdisi.getTdAccount().getAcctKey().getBank(), tdisi.getTdAccount().getAcctKey().getModule(), tdisi.getTdAccount().getAcctKey().getAcctISN());

    }


}
