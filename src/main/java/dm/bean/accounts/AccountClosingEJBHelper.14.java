package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.NumberUtil;
import dm.common.TextUtil;
import dm.persist.accounts.AccountForTDS;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.Lien;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TDPrematureClosureInfo;
import dm.persist.accounts.TermDepositInfo;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.BranchParam;
import dm.persist.common.Scheme;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

/**
 * Helper for term deposit premature closure and renewal. The static Class fields are filled lazily
 * on first lookup.
 */
public class AccountClosingEJBHelper extends DMBean {

    public static Class customerAccountClass, tdAccountClass, chequeLeafClass, CcOdTransferCaClass, schemeClass;
    public static Class branchParamClass, lienClass, accountForTdsClass;

    public TDPrematureClosureInfo getPaymentDetails(TDPrematureClosureInfo voInfo) throws RemoteException {
        CustomerAccount custAcct = voInfo.getCustAcct();
        AccountKey acctKey = custAcct.getAcctKey();
        boolean isRenewal = voInfo.isRenewal();
        // The payable amount is read before prepareTDPrematureClosure replaces voInfo, so the
        // transfer amount set below is the caller's figure and not the recomputed one.
        double renewalAmount = voInfo.getPayableAmount();
        if (!isRenewal) {
            voInfo = prepareTDPrematureClosure(voInfo);
            voInfo.setTransferAmt(renewalAmount);
            voInfo.setNeedCashRemitPayMode(true);
        }
        // On the renewal path this flag is whatever the caller set, because
        // prepareTDPrematureClosure is not run there.
        if (voInfo.needCashRemitPayMode()) {
            voInfo.setBccttAmt(getMainMgr().getBcttAmt(acctKey, custAcct.getCustIsn(), false, true, renewalAmount));
        }
        voInfo = loadMultiCurrencyInfo(voInfo);
        return voInfo;
    }

    public TDPrematureClosureInfo getTDSAndTransferAmount(TDPrematureClosureInfo voInfo, TermDepositInfo tdi)
            throws RemoteException {
        AccountKey acctKey = tdi.getAccountKey();
        double renewalAmount = tdi.getRenewalAmt();
        Date effectiveDate = tdi.getEffectiveDate();
        Date branchCurrDate = voInfo.getBranchCurrDate();
        CustomerAccount custAcct = voInfo.getCustAcct();
        Scheme scheme = AppParams.getImplementedScheme(acctKey.getBank(), acctKey.getBranch(),
                acctKey.getModule(), acctKey.getScheme());
        double txAmount = 0;
        voInfo = prepareTDPrematureClosure(voInfo);
        // The transfer amount becomes the gap between the recomputed transfer amount and the
        // renewal amount, and the flag records the direction. For example, 10500 against 10000
        // gives 500 with cash or remittance needed, while 9800 against 10000 gives 200 with it not
        // needed.
        if (voInfo.getTransferAmt() - renewalAmount > 0) {
            txAmount = voInfo.getTransferAmt() - renewalAmount;
            voInfo.setNeedCashRemitPayMode(true);
            voInfo.setTransferAmt(txAmount);
        } else {
            txAmount = renewalAmount - voInfo.getTransferAmt();
            voInfo.setNeedCashRemitPayMode(false);
            voInfo.setTransferAmt(txAmount);
        }
        int maxPeriodForRenewal = scheme.getMaxPeriodForRenewal();
        // Validation runs after voInfo has been changed, so an exception here leaves the caller's
        // object already updated.
        validateEffectiveDate(effectiveDate, branchCurrDate, custAcct.getOpenDate(), maxPeriodForRenewal, custAcct
                .getMaturityDate());
        return voInfo;
    }


    private TDPrematureClosureInfo computeInterestAmounts(TDPrematureClosureInfo voInfo,
                                                          int decimalPositions,
                                                          String roundingMode)
            throws RemoteException {
        CustomerAccount cust = voInfo.getCustAcct();
        long acctIsn = cust.getAcctIsn();
        Date date = voInfo.getBranchCurrDate();
        double iRate = voInfo.getInterestRate();
        double iRateWithPenal = voInfo.getInterestRateWithPenal();
        double interestAmtWithPenal = calculateInterest(acctIsn, iRate, date, decimalPositions, roundingMode);
        double rdPenalCharges = getAccountMgr().getRDPenalCharges(cust, date, "A", "E", 0L);
        double originalIntAmtOnMaturity = computeInstallmentInterest(voInfo, decimalPositions, roundingMode);
        double interestAmtWithoutPenal = calculateInterest(acctIsn, iRateWithPenal, date, decimalPositions, roundingMode);
        voInfo.setOriginalIntAmtOnMaturity(originalIntAmtOnMaturity);
        voInfo.setInterestAmtWithoutPenal(interestAmtWithoutPenal);
        voInfo.setInterestAmtWithPenal(interestAmtWithPenal);
        voInfo.setPenalInterest(rdPenalCharges);
        return voInfo;
    }

    private double pickAmount(boolean useFirst, double amount, double otherAmount) {
        double result;
        // Returns amount when useFirst is true, otherwise otherAmount.
        if (useFirst) {
            result = amount;
        } else {
            result = otherAmount;
        }
        return result;
    }

    private double computeInstallmentInterest(TDPrematureClosureInfo voInfo,
                                               int decimalPositions,
                                               String roundingMode) throws RemoteException {
        CustomerAccount cust = voInfo.getCustAcct();
        // These setters change the caller's voInfo, not a copy. Anything later that reads the unit
        // of period or the premature flag sees "M" and false.
        voInfo.setUnitOfPeriod("M");
        voInfo.setPremature(false);
        // A clone is used so the installment amount can stand in for the principal without
        // touching the live account.
        CustomerAccount tmpCust = (CustomerAccount)cust.clone();
        tmpCust.setPrincipleAmountLocal(cust.getInstallmentAmountLocal());
        // The result is the interest earned on the installments: maturity value minus everything
        // paid in. For example, 1000 a month for 12 months maturing at 12800 gives 800.
        return NumberUtil.getRoundOffAmount(
                decimalPositions, roundingMode, computeMaturityValue(voInfo, tmpCust, "N", cust.getInterestRate())
                        - cust.getInstallmentAmountLocal() * cust.getPeriod());
    }

    private double calculateInterest(long custIsn, double interestRate, Date date, int decimalPositions,
                              String roundingMode) throws RemoteException {
        double amount = 0.0;
        return NumberUtil.getRoundOffAmount(
                decimalPositions, roundingMode, getInterestAmountFromProcedure(new Object[]{new Long(custIsn), new Double(interestRate), "N", date, "Y"}));
    }

    private double calculateClosingBalance(CustomerAccount cust, Scheme scheme, double amount,
                                           double amount1, double n) {
        double amount2 = 0.0;
        double amount3 = cust.getInterestPaidLocal();
        // At most one of the excess terms is non-zero. With amount1 500 and 300 already paid, 200
        // is added; with 700 paid, 200 is subtracted.
        double amount4 = excessOf(amount1, amount3);
        if (amount3 > amount1)
            amount2 = amount3 - amount1;
        double amount5 = cust.getLocalAvailableBalance() + amount4 + cust.getCashInterest() - amount2 - amount - n
                - cust.getTdsReceivable();
        // For schemes that are not installment-based, when amount exceeds amount1, the formula
        // above is replaced by ledger balance minus interest paid.
        if (!(scheme.getDepositOrInstallmentFreq().equalsIgnoreCase("I")) && amount > amount1)
            amount5 = cust.getLocalLedgerBalance() - cust.getInterestPaidLocal();
        return amount5;
    }

    private double excessOf(double amount, double limit) {
        double excess = 0.0;
        if (amount > limit)
            excess = amount - limit;
        return excess;
    }

    private double computeExcessAmount(double amount, double amount1, double amount2, double principalAmountLocal) {
        double amount3 = 0.0;
        // The result is never below the principal. For example, 600 + 500 against 300 + 700 adds
        // 100, so the principal plus 100 is returned.
        if (amount + amount1 > amount2 + principalAmountLocal)
            amount3 = amount + amount1 - amount2 - principalAmountLocal;
        return principalAmountLocal + amount3;
    }

    private double computeInterestEarned(TDPrematureClosureInfo voInfo, int decimalPositions, String roundingMode) throws RemoteException {
        CustomerAccount cust = voInfo.getCustAcct();
        AccountKey acctKey = cust.getAcctKey();
        Scheme scheme = AppParams.getImplementedScheme(acctKey.getBank(), acctKey.getBranch(),
                acctKey.getModule(), acctKey.getScheme());
        double principalAmountLocal = cust.getPrincipleAmountLocal();
        int noOfDays = daysBetween2(cust.getMaturityDate(), cust.getOpenDate());
        CustomerAccount custClone = (CustomerAccount)cust.clone();
        // The clone carries the full term in days from opening to maturity, so the maturity value
        // covers the whole contract.
        custClone.setPeriod(noOfDays);
        double maturityValue = computeMaturityValue(voInfo, custClone, scheme.getPrematureClosureCompoundOrSimple(), cust.getInterestRate());
        return NumberUtil.getRoundOffAmount(decimalPositions, roundingMode, maturityValue - principalAmountLocal);
    }

    private double computeInterestWithPenal(TDPrematureClosureInfo voInfo, int decimalPositions, String roundingMode) throws RemoteException {
        CustomerAccount cust = voInfo.getCustAcct();
        AccountKey acctKey = cust.getAcctKey();
        Scheme scheme = AppParams.getImplementedScheme(acctKey.getBank(), acctKey.getBranch(),
                acctKey.getModule(), acctKey.getScheme());
        double principalAmountLocal = cust.getPrincipleAmountLocal();
        Date date = voInfo.getBranchCurrDate();
        int noOfDays = daysBetween2(date, cust.getOpenDate());
        CustomerAccount custClone = (CustomerAccount)cust.clone();
        // The clone is treated as maturing today, with the day count up to today and the penal
        // rate. The live account keeps its contracted terms.
        custClone.setMaturityDate(date);
        custClone.setPeriod(noOfDays);
        custClone.setInterestRate(voInfo.getInterestRateWithPenal());
        double maturityValue = computeMaturityValue(voInfo, custClone, scheme.getPrematureClosureCompoundOrSimple(),
                voInfo.getInterestRateWithPenal());
        return NumberUtil.getRoundOffAmount(decimalPositions, roundingMode, maturityValue - principalAmountLocal);
    }

    private TDPrematureClosureInfo setTdsDetails(TDPrematureClosureInfo voInfo, AccountKey acctKey) throws RemoteException {
        CustomerAccount custAcct = voInfo.getCustAcct();
        Scheme scheme = AppParams.getImplementedScheme(acctKey.getBank(), acctKey.getBranch(),
                acctKey.getModule(), acctKey.getScheme());
        // Only interest not yet paid or booked as payable is taxed. TDS is looked up only when
        // this is positive.
        double amount = voInfo.getTotalIntAmt() - custAcct.getInterestPaidLocal() -
                custAcct.getInterestPayableLocal();
        double tds = 0.0;
        double tdsDeducted = 0.0;
        if (amount > 0) {
            tds = fetchTdsAmount(custAcct, amount, voInfo.getBranchCurrDate(), false);
        }
        if (scheme.isTdsApplicable()) {
            int year = DateUtil.getYear(AppParams.getBranchParam(custAcct.getBank(), custAcct.getBranch())
                    .getYearBeginDate());
            AccountForTDS afTDS = fetchTdsRecord(acctKey, year);
            double tdsRecoverable = 0.0;
            if (afTDS != null) {
                tdsRecoverable = afTDS.getTdsRecoverable();
                tdsDeducted = afTDS.getTdsDeducted();
            }
            // When the scheme applies TDS, the amount is raised to at least what is recoverable
            // for the branch's current financial year. When it does not, TDS is forced to zero
            // whatever was computed. Deducted stays 0 when no yearly record exists.
            if (tds < tdsRecoverable) tds = tdsRecoverable;
        } else {
            tds = 0.0;
        }
        voInfo.setTdsAmount(tds);
        voInfo.setTdsDeducted(tdsDeducted);
        return voInfo;
    }

    private AccountForTDS fetchTdsRecord(AccountKey acctKey, int year) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        // The persistent class is loaded on first use and cached in the static field.
        AccountForTDS accountForTDS = (AccountForTDS) qbe.makeExamplePO(accountForTdsClass == null
                ? (accountForTdsClass = loadClassByName("dm.persist.accounts.AccountForTDS")) : accountForTdsClass);
        accountForTDS.setBank(acctKey.getBank());
        accountForTDS.setBranch(acctKey.getBranch());
        accountForTDS.setModule(acctKey.getModule());
        accountForTDS.setScheme(acctKey.getScheme());
        accountForTDS.setAcctNo(acctKey.getAcctNo());
        accountForTDS.setFinancialYear(year);
        try {
            return (AccountForTDS) getDataMgr().getPO(qbe);
        } catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("error.fetch.table"), sqle);
        }
    }

    private TDPrematureClosureInfo setPeriodBreakdown(TDPrematureClosureInfo voInfo, Scheme scheme,
                                                      Date maturityDate) {
        int monthDiff, completeQuarters, remainingMonths, daysDiff;
        long remainingDays;
        Date branchCurrDate = voInfo.getBranchCurrDate();
        int dd[] = diffBetweenDates(maturityDate, branchCurrDate);
        monthDiff = dd[0];
        // Negative differences are clamped to zero. Months are split into quarters and a
        // remainder; for example, 14 months gives 4 quarters and 2 months.
        if (monthDiff < 0) monthDiff = 0;
        remainingMonths = monthDiff % 3;
        completeQuarters = monthDiff / 3;
        daysDiff = dd[1];
        if (daysDiff < 0) daysDiff = 0;
        remainingDays = 0;
        if (scheme.getDepositOrInstallmentFreq().equalsIgnoreCase("I")) {
            remainingDays = DateUtil.diff(maturityDate, branchCurrDate)[2];
            // For compounding installment schemes marked "D", the leftover months are folded into
            // days counted from the maturity date moved forward by the complete quarters.
            if (!(scheme.getInterestCompoundingBasis().equalsIgnoreCase("N")) &&
                    scheme.getLastQtrDayOrMthPlusDays().equalsIgnoreCase("D")) {
                remainingMonths = 0;
                remainingDays = DateUtil.diffDays(DateUtil.addMonth(maturityDate, completeQuarters * 3),
                        branchCurrDate);
            }
        } else {
            remainingDays = daysDiff;
        }
        voInfo.setTotMonths(monthDiff);
        voInfo.setTotDays(daysDiff);
        voInfo.setRemainingMonths(remainingMonths);
        voInfo.setRemainingDays(remainingDays);
        voInfo.setNoOfQuarters(completeQuarters);
        return voInfo;
    }

    private double computeMaturityValue(TDPrematureClosureInfo voInfo, CustomerAccount cust,
                                        String compoundOrSimple, double interestRate) throws RemoteException {
        AccountKey ak = cust.getAcctKey();
        Scheme scheme = AppParams.getImplementedScheme(ak.getBank(), ak.getBranch(),
                ak.getModule(), ak.getScheme());
        BranchParam bp = AppParams.getBranchParam(cust.getBank(), cust.getBranch());
        String depOrInstFreq = scheme.getDepositOrInstallmentFreq();
        String intCompBasis = scheme.getInterestCompoundingBasis();
        String lstQtrDayOrMth = scheme.getLastQtrDayOrMthPlusDays();
        int daysInYear = scheme.getDaysInYear();
        String unitOfPeriod = voInfo.getUnitOfPeriod();
        int period = cust.getPeriod();

        // Period is read from cust but the unit of period from voInfo. A caller that puts a day
        // count on a cloned account must make sure voInfo's unit matches it.
        String isPremature = voInfo.isPremature() ? "Y" : "N";
        double principalAmountLocal = cust.getPrincipleAmountLocal();
        Date maturityDate = cust.getMaturityDate();

        // The getMaturityValue contract is positional. Keep these sixteen slots in this exact
        // order and count.
        Object[] param = new Object[16];
        param[0] = depOrInstFreq;
        param[1] = intCompBasis;
        param[2] = lstQtrDayOrMth;
        param[3] = new Integer(daysInYear);
        param[4] = unitOfPeriod;
        param[5] = new Integer(period);
        param[6] = cust.getOpenDate();
        param[7] = maturityDate;
        // The rate passed in takes precedence over the account's own rate.
        param[8] = new Double(interestRate);
        param[9] = scheme.getDefaultCurrencyId();
        param[10] = bp.getBaseCurrency();
        param[11] = new Double(principalAmountLocal);
        param[12] = isPremature;
        param[13] = compoundOrSimple;
        param[14] = "N";
        param[15] = new Integer(1);
        return getAccountMgr().getMaturityValue(param);
    }

    private double findTdDiscountRate(TDPrematureClosureInfo voInfo, double amount) throws RemoteException {
        double intRate = 0.00, tdDiscRate = 0.00;
        CustomerAccount cust = voInfo.getCustAcct();
        int period = voInfo.getPeriod();
        String unitOfPeriod = voInfo.getUnitOfPeriod();
        String discountFlag = cust.applyTdDiscount() ? "Y" : "N";
        double interestRate = voInfo.getInterestRate();
        intRate = interestRate;
        Date maturityDate = voInfo.getBranchCurrDate();
        tdDiscRate = getTdInterestRate(new Object[] {cust.getBank(), cust.getBranch(), cust.getModule(), cust.getCategory(),
                unitOfPeriod, new Integer(period), new Double(amount), maturityDate, "Y", new Boolean(discountFlag)});
        // A looked-up rate is used only when it is positive and lower, so this never raises the
        // rate. For example, 7.5 against 7.0 keeps 7.0.
        if (tdDiscRate > 0.00 && tdDiscRate < intRate) {
            intRate = tdDiscRate;
        }
        return intRate;
    }

    private TDPrematureClosureInfo determineInterestRate(CustomerAccount cust, TDPrematureClosureInfo voInfo,
                                                        Date maturityDate, double amount) throws RemoteException {
        String unitOfPeriod;
        int individualDeposits;
        double intRate, tdDiscRate;
        intRate = tdDiscRate = 0.00;
        Date schemeBaseActOpenDate = resolveOpenDate(cust);
        String discountFlag = cust.applyTdDiscount() ? "Y" : "N";
        unitOfPeriod = voInfo.getUnitOfPeriod();
        individualDeposits = voInfo.getPeriod();
        intRate = getTdInterestRate(new Object[] {cust.getBank(), cust.getBranch(), cust.getModule(), cust.getCategory(),
                unitOfPeriod, new Integer(individualDeposits), new Double(amount), schemeBaseActOpenDate, "Y", new Boolean(discountFlag)});
        // A zero rate means no slab matched the stored unit and period. The lookup is retried in
        // months from the open date to maturityDate.
        if (intRate == 0.00) {
            unitOfPeriod = "M";
            individualDeposits = monthsBetween2(maturityDate, cust.getOpenDate());
            intRate = getTdInterestRate(new Object[] {cust.getBank(), cust.getBranch(), cust.getModule(), cust.getCategory(),
                    unitOfPeriod, new Integer(individualDeposits), new Double(amount), schemeBaseActOpenDate, "Y",  new Boolean(discountFlag)});
        }
        // These setters write into the caller's voInfo, and the same object is returned.
        voInfo.setUnitOfPeriod(unitOfPeriod);
        voInfo.setPeriod(individualDeposits);
        voInfo.setInterestRate(intRate);
        return voInfo;
    }

    private TDPrematureClosureInfo applyRenewalRate(TDPrematureClosureInfo voInfo, boolean resorted) throws RemoteException {
        CustomerAccount cust = voInfo.getCustAcct();
        AccountKey acctKey = cust.getAcctKey();
        String bank = cust.getBank();
        String schFr = acctKey.getBank();
        String br = acctKey.getBranch();
        String md = acctKey.getModule();
        String scm = acctKey.getScheme();
        Scheme scheme = AppParams.getImplementedScheme(schFr, br, md, scm);
        BranchParam branchParam = AppParams.getBranchParam(bank, cust.getBranch());
        String fcyCode = scheme.getDefaultCurrencyId();
        String lcyCode = branchParam.getBaseCurrency();
        // The principal is taken in local currency when the scheme currency equals the branch base
        // currency, and in foreign currency otherwise.
        double amount = selectPrincipal(fcyCode, lcyCode, cust);
        double intRate = 0.00d, tdDiscRate = 0.00d, properRate = 0.00d;
        Date maturityDate = voInfo.getBranchCurrDate();
        TDPrematureClosureInfo newInfo = determineInterestRate(cust, voInfo, maturityDate, amount);
        intRate = newInfo.getInterestRate();
        if (scheme.isPenalInterestOnClosure()) {
            CustomerAccount tmpTdCust = (TDAccount)cust.clone();
            tmpTdCust.setUnitOfPeriod(newInfo.getUnitOfPeriod());
            tmpTdCust.setPeriod(newInfo.getPeriod());
            double penalRate = 0.0;
            penalRate = calculatePenalInterest(cust, branchParam.getCurrentDay());
            tdDiscRate = penalRate;
        }
        double rateWithPenal = intRate;
        if (AppParams.getBankParam(cust.getBank()).isRenewalSelect() && resorted) {
            // The rate is capped by the account's own contracted rate before the discount lookup,
            // and only when it is positive and lower.
            if (cust.getInterestRate() > 0.00 && cust.getInterestRate() < intRate) {
                newInfo.setInterestRate(cust.getInterestRate());
            }
            rateWithPenal = findTdDiscountRate(newInfo, amount);
            intRate = rateWithPenal;
        }
        // The penal rate is subtracted and the result floored at zero. For example, 6.5 - 1.0
        // gives 5.5, and 0.5 - 1.0 gives 0. The rate with penal keeps the value from before this
        // deduction.
        properRate = intRate - tdDiscRate;
        if(properRate<0.00) {
            properRate = 0.00;
        }
        newInfo.setInterestRateWithPenal(rateWithPenal);
        newInfo.setInterestRate(properRate);
        return newInfo;
    }

    private double selectPrincipal(String fcyCode, String lcyCode, CustomerAccount cust) {
        double amount = 0.0;
        if (fcyCode.equalsIgnoreCase(lcyCode)) {
            amount = cust.getPrincipleAmountLocal();
        } else {
            amount = cust.getPrincipleAmountForeign();
        }
        return amount;
    }

    private int monthsBetween2(Date dt1, Date dt2) {
        int m = 0;
        // A started month counts as a full one. For example, 10 Jan to 15 Mar gives 2 months plus
        // 1 because 15 > 10, so 3. The later date comes first.
        m = 12*(DateUtil.getYear(dt1)-DateUtil.getYear(dt2)) + (DateUtil.getMonth(dt1)-DateUtil.getMonth(dt2));
        if (DateUtil.getDayOfMonth(dt1) > DateUtil.getDayOfMonth(dt2))
            m++;
        return m;
    }

    private int daysBetween2(Date dt1, Date dt2) {
        // Milliseconds are divided by 86,400,000 and rounded up, so any part day counts as a whole
        // day. For example, 36 hours gives 2. The first date is the later one; swapped dates give
        // zero or a negative count.
        return (int) Math.ceil((dt1.getTime() - dt2.getTime()) / 8.64E07);
    }

    /**
     * Open date of the base account when the account's scheme is linked to other schemes,
     * otherwise the account's own open date.
     */
    private Date resolveOpenDate(CustomerAccount cust) throws RemoteException {
        Scheme[] schemes = fetchLinkedSchemes(cust);
        // Stays null when linked schemes exist but the base module, base scheme or account number
        // is blank.
        Date openDate = null;
        if (schemes != null) {
            String baseModule = cust.getBaseModule();
            String baseScheme = cust.getBaseScheme();
            String acctNo = cust.getAcctNo();
            if (baseModule != null && baseModule.trim().length() > 0 && baseScheme != null
                    && baseScheme.trim().length() > 0 && acctNo != null && acctNo.trim().length() > 0) {
                AccountKey baseKey = new AccountKey(cust.getBank(), cust.getBranch(), baseModule, baseScheme, acctNo);
                openDate = getAccountMgr().getCustomerAccount(baseKey, true).getOpenDate();
            }
        } else {
            openDate = cust.getOpenDate();
        }
        return openDate;
    }

    /**
     * Schemes whose legal module and scheme are the account's module and scheme; null when there are none.
     */
    private Scheme[] fetchLinkedSchemes(CustomerAccount cust) throws RemoteException {
        Scheme[] schemes = null;
        Object[] params = {cust.getBank(), cust.getBranch(), cust.getBank(), String.valueOf(3),
                cust.getModule(), cust.getScheme()};
        try {
            RowSet rowSet = getDataMgr()
                    .getRowSet("SELECT MODULE, SCHEME, LEGALMODULE, LEGALSCHEME FROM SCHEMEDEFINITIONS WHERE BANK = ? AND BRANCH = ? AND MODULE IN (SELECT MODULE FROM MODULETYPES WHERE BANK = ? AND PRODUCTTYPE = ?) AND LEGALMODULE = ? AND LEGALSCHEME = ?",
                    params);
            // An empty result returns null rather than an empty array. The row count is read by
            // jumping to the last row, then the cursor is rewound before reading, which needs a
            // scrollable RowSet.
            if (rowSet != null && rowSet.first()) {
                rowSet.last();
                int rowCount = rowSet.getRow();
                rowSet.beforeFirst();
                schemes = new Scheme[rowCount];
                int i = 0;
                while (rowSet.next()) {
                    schemes[i] = new Scheme(rowSet);
                    i++;
                }
                rowSet.close();
            }
            return schemes;
        } catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"INTERESTHISTORY"}), sqle);
        }
    }

    private WarningInfo checkLienWarning(AccountKey tdKey) throws RemoteException {
        WarningInfo warningInfo = null;
        StringBuffer toBeLiabled = new StringBuffer();
        Lien[] lien = fetchLiens(tdKey, "L");
        // A null lien list is an error. An empty list falls through and returns a null warning.
        if (lien == null) {
            throw new DMEjbException(new ExCode("no.recs.in.table",new Object[]{"LIENREGISTER"} ));
        }
        // More than one lien is rejected, and every liened account is listed in the message.
        if (lien.length > 1) {
            for (int i = 0; i < lien.length; i++) {
                toBeLiabled = toBeLiabled.append(lien[i].getLienBranch() + "/" + lien[i].getLienModule() + "/" + lien[i].getLienScheme() + "/" +
                        lien[i].getLienAcctNo()  + ",");
            }
            throw new DMEjbException(new ExCode("acct.is.liened.to.multiple.accts",
                                                           new Object[]{toBeLiabled}));
        }
        if (lien.length == 1) {
            Object[] arguments = {
                                  lien[0].getLienBranch(),
                                  lien[0].getLienModule(),
                                  lien[0].getLienScheme(),
                                  lien[0].getLienAcctNo(),
                                  lien[0].getLienRemarks()
                                  };
            // A lien with no officer id is still awaiting authorization, so closure is refused.
            if (lien[0].getLienOfficerId() == null || lien[0].getLienOfficerId().trim().length() == 0)
              throw new DMEjbException(new ExCode("td.acct.is.marked.lien.pending.for.auth", arguments));


            Scheme scheme = AppParams.getImplementedScheme(lien[0].getLienBank(), lien[0].getLienBranch(),
                                                      lien[0].getLienModule(),
                                                      lien[0].getLienScheme());
             AppParams.getModule(lien[0].getLienBank(), lien[0].getLienModule());
             if (scheme.getInterestAsAndWhen().equalsIgnoreCase("A")) {
               StringBuffer errorBuff = new StringBuffer();
               errorBuff = errorBuff.append(TextUtil.getLocalizedMessage("lien.acct.is.as.and.when"));
               errorBuff = errorBuff.append(TextUtil.getLocalizedMessage("use.revoke.lien.option.first"));
             }

           warningInfo = new WarningInfo();
           warningInfo.setModule(lien[0].getLienModule());
           warningInfo.setScheme(lien[0].getLienScheme());
           warningInfo.setAcctNo(lien[0].getLienAcctNo());
           warningInfo.setName("-");
           warningInfo.addWarnings(new ExCode("td.acct.is.marked.lien.msg", arguments).getMessage());
        }
        return warningInfo;
    }

    private Lien[] fetchLiens(AccountKey tdKey, String lienRecordStatus) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        Lien lien = (Lien) qbe.makeExamplePO(lienClass == null
                ? (lienClass = loadClassByName("dm.persist.accounts.Lien")) : lienClass);
        lien.setBank(tdKey.getBank());
        lien.setBranch(tdKey.getBranch());
        lien.setModule(tdKey.getModule());
        lien.setScheme(tdKey.getScheme());
        lien.setAcctNo(tdKey.getAcctNo());
        lien.setStatus(lienRecordStatus);
        try {
            return (Lien[]) getDataMgr().getPOList(qbe);
        } catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"LIENREGISTER"}), sqle);
        }
    }

    private void ensureInterestNotMarked(String bank, String branch, long acNo, String tc) throws RemoteException {
        // Any existing voucher header for this account and code blocks the operation.
        if (fetchVoucherHeader(bank, branch, acNo, tc) != null) {
            throw new DMEjbException(new ExCode("interest.is.already.marked.on.this.account"));
        }
    }
}
