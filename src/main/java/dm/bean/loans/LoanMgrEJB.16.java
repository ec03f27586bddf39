package dm.bean.loans;

import dm.bean.accounts.AccountFactory;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.SecurityCode;
import dm.persist.accounts.TermLoansData;
import dm.persist.common.AuditTrail;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.common.SchemeProductLink;
import dm.persist.cust.MisSubCode;
import dm.persist.loans.LoansReSchedulingInfo;
import dm.persist.loans.MisSecurityLink;
import dm.persist.loans.TermLoansHistory;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import javax.sql.RowSet;

@SuppressWarnings({"deprecation"})
public class LoanMgrEJB extends DMBean {

  // Throws missubcode.does.not.exist when no row matches the bank, code and sub code, so the
  // result is never null.
  private MisSubCode findMisSubCode(String bank, String code, String subCode) throws RemoteException {
    QueryByExample query = new QueryByExample();

    MisSubCode misSubCode = (MisSubCode) query.makeExamplePO(MisSubCode.class);
    misSubCode.setBank(bank);
    misSubCode.setMisCode(code);
    misSubCode.setSubCode(subCode);

    try {
      misSubCode = (MisSubCode) getDataMgr().getPO(query);
      if (misSubCode == null) {
        Object[] params = new Object[] { "MISCODES" };
        throw new DMEjbException( new ExCode("missubcode.does.not.exist", params));
      }
    } catch (SQLException ex) {
      throw new DMEjbException(new ExCode("error.fetch.table"), ex);
    }
    return misSubCode;
  }

  // Throws when no row matches, so the result is never null.
  private SecurityCode findSecurityCode(String bank, String code) throws RemoteException {
    QueryByExample query = new QueryByExample();

    SecurityCode securityCode = (SecurityCode) query.makeExamplePO(SecurityCode.class);
    securityCode.setBank(bank);
    securityCode.setSecurityCode(code);

    try {
      securityCode = (SecurityCode) getDataMgr().getPO(query);
      if (securityCode == null) {
        Object[] params = new Object[] { "SECURITYCODES" };
        throw new DMEjbException( new ExCode("security.code.does.not.exits.in", params));
      }
    } catch (SQLException ex) {
      Object[] params = new Object[] { "SECURITYCODES" };
      throw new DMEjbException(new ExCode("error.fetch.table", params), ex);
    }
    return securityCode;
  }

  private boolean validateMisSecurityLinkUnique(String bank, String misCode, String subCode, String securityCode) throws RemoteException {
    // fails when a link already exists for the bank and MIS code
    int recCount = 0;
    final String CODELBL_MISSECURITYLINK = "MISSECURITYLINK";
    // This runs before the duplicate count, so its errors are reported first.
    validateMisSecurityLink(bank, misCode, subCode, securityCode);

    QueryByExample query = new QueryByExample();
    MisSecurityLink misSecurityLinkExample = (MisSecurityLink) query.makeExamplePO(MisSecurityLink.class);
    misSecurityLinkExample.setBank(bank);
    misSecurityLinkExample.setMisCode(misCode);
    try {
      recCount = getDataMgr().getCountRows(query);
    } catch (SQLException ex) {
      Object[] params = new Object[] { CODELBL_MISSECURITYLINK };
      throw new DMEjbException(new ExCode("error.fetch.table", params), ex);
    }
    // Any existing link for the bank and MIS code is rejected, whatever its sub code or security
    // code.
    if (recCount > 0) {
      Object[] params = new Object[] { CODELBL_MISSECURITYLINK };
      throw new DMEjbException(new ExCode("entered.record.already.exist", params));
    }
    return true;
  }

  public String finalProcessForOIRInterestHandling(AccountKey acctKey, Date upToDate) throws RemoteException {
    SPInfo spInfo = null;
    String errMessage = null;
    Object[] params;
    String acctNo = getAccountMgr2().padAccountNo(acctKey);
    // Seven inputs plus two out types fill the nine placeholders; the account number is passed
    // padded.
    int outTypes[] = { Types.INTEGER, Types.VARCHAR };
    params = new Object[] {
      acctKey.getBank(),
      acctKey.getBranch(),
      acctKey.getModule(),
      acctKey.getScheme(),
      acctNo,
      upToDate,
      acctKey.getUserCode()
    };
    try {
      spInfo = getDataMgr().callProcedure("{call DMSP_INT_POSTING_INTHANDLE03(?,?,?,?,?,?,?,?,?)}", params, outTypes);
    } catch (SQLException ex) {
      throw new DMEjbException(new ExCode("oir.interest.posting.failed"), ex);
    }
    errMessage = spInfo.getDisplayMessage();
    return errMessage;
  }

  public SPInfo calculateOIRInterest(AccountKey acctKey, Date upToDate) throws RemoteException {
    SPInfo spInfo = null;
    Object[] params;
    String acctNo = getAccountMgr2().padAccountNo(acctKey);
    // Seven inputs plus three out types fill the ten placeholders.
    int outTypes[] = { Types.INTEGER, Types.INTEGER, Types.VARCHAR };
    params = new Object[] {acctKey.getBank(), acctKey.getBranch(),
        acctKey.getModule(), acctKey.getScheme(), acctNo, upToDate, acctKey.getUserCode() };
    try {
      spInfo = getDataMgr().callProcedure("{call Dmsp_Int_Posting_Inthandbak03(?,?,?,?,?,?,?,?,?,?)}", params, outTypes);
    } catch (SQLException ex) {
      throw new DMEjbException(new ExCode("oir.interest.posting.failed"), ex);
    }
    return spInfo;
  }

  private void writeMisSecurityLinkAuditTrail(MisSecurityLink newMisSecurityLink, MisSecurityLink oldMisSecurityLink, AuditTrail auditTrail) throws RemoteException {
    auditTrail.setSystemDate(DateUtil.getSysDate());
    auditTrail.setSystemTime(DateUtil.getTimestamp(DateUtil.getSysDate()));
    auditTrail.setColumnTableName("MISSECURITYLINK");

    if (auditTrail.getChangeIndicator() == "M")
      getMainMgr().insertColumnWiseAuditTrailsForUpdate(oldMisSecurityLink, newMisSecurityLink, auditTrail);
    else if (auditTrail.getChangeIndicator() == "D")
      getMainMgr().insertColumnWiseAuditTrailsForDelete(newMisSecurityLink, auditTrail);
  }

    public LoansReSchedulingInfo fetchValidatedAccount(AccountKey accountKey) throws RemoteException {
        String bank = accountKey.getBank();
        String module = accountKey.getModule();
        String branch = accountKey.getBranch();
        String acctNo = accountKey.getAcctNo();

        LoansReSchedulingInfo reSchdInfo = new LoansReSchedulingInfo();

        validateTermLoanModule(bank, module);

        Scheme scheme = AppParams.getImplementedScheme(bank, branch, module, accountKey.getScheme());
        reSchdInfo.setInstallmentCalculation(scheme.getInstallmentCalculation());

        // A null or empty account number means the whole scheme is being rescheduled, not one
        // account.
        if (acctNo == null || acctNo.equalsIgnoreCase(""))
        {
            validateReschedulingScheme(reSchdInfo.getInstallmentCalculation(),false);
            checkDefaultInterestRate(accountKey);
        }
        else
        {
            validateReschedulingScheme(reSchdInfo.getInstallmentCalculation(), true);
            reSchdInfo.setIsExistAccountNo(true);
            CustomerAccount customerAccount = validateCustomerAccountForRescheduling(accountKey);
            reSchdInfo.setCustomerAccount(customerAccount);

            reSchdInfo.setEmiInstallmentAmount(fetchEmiInstallmentAmount(customerAccount.getAcctIsn()));

            double calInterestRate = calculateInterestRate(customerAccount, fetchTieredOrBanded(customerAccount.getBank(), customerAccount.getBranch(), customerAccount.getModule(),  customerAccount.getScheme()));

            reSchdInfo.setCalculatedInterestRate(calInterestRate);

            TermLoansData termLoans = fetchTermLoansData(customerAccount.getBank(), customerAccount.getBranch(), customerAccount.getAcctIsn());
            reSchdInfo.setNextInstallmentDate(termLoans.getNextDueDate());

            reSchdInfo.setOverDueAmount(termLoans.getArrearsPrinciple());
        }

        return reSchdInfo;
    }

    private void validateTermLoanModule(String bank, String currentModule ) {
        // 4 is the term loans module type
        if (! AppParams.getModule(bank,currentModule).matchModuleType(4) ) {
            throw new DMEjbException(new ExCode("only.tl.type.allowed"));
        }
    }

    // For an account, only method "E" is rejected. For a scheme, both "P" and "E" are rejected.
    // The method returns true or throws.
    private boolean validateReschedulingScheme( String installmentCalculation, boolean forAccount) throws DMEjbException {
        if (forAccount) {
            if(installmentCalculation.equalsIgnoreCase("E")) {
                throw new DMEjbException( new ExCode("resch.for.acct.is.possible.only.for.r.and.p.methods"));
            }
        } else {
            if(installmentCalculation.equalsIgnoreCase("P")) {
                throw new DMEjbException( new ExCode("rescheduling.not.possible.plain.scheme"));
            } else if(installmentCalculation.equalsIgnoreCase("E")) {
                throw new DMEjbException( new ExCode("resch.for.scheme.is.possible.only.for.r.method"));
            }
        }
        return true;
    }

    private CustomerAccount validateCustomerAccountForRescheduling(AccountKey accountKey) throws RemoteException {
        CustomerAccount customerAccount = getAccountMgr2().getCustomerAccount(accountKey, true);
        double ledgerBalance = customerAccount.getLocalLedgerBalance();
        // Accounts with a zero ledger balance cannot be rescheduled.
        if (ledgerBalance == 0) {
            throw new DMEjbException(new ExCode("ledger.balence.not.zero"));
        }

        String accStatus = customerAccount.getAcctStatus();
        if (accStatus.equalsIgnoreCase("C")) {
            throw new DMEjbException( new ExCode("closed.acct"));
        }

        Date branchDate = AppParams.getBranchParam(accountKey.getBank(), accountKey.getBranch()).getCurrentDay();
        Date reviewDate = customerAccount.getReviewDate();

        // A review date equal to the branch date is still accepted; only an earlier one is
        // rejected.
        if (reviewDate.compareTo(branchDate) < 0) {
            throw new DMEjbException( new ExCode("period.is.already.over"));
        }

        return customerAccount;
    }

    private double fetchEmiInstallmentAmount(long acctIsn) throws RemoteException {
        // Returns 0 when the account has no term loan row.
        double emiInstallmentAmount = 0;

        QueryByExample query = new QueryByExample();
        TermLoansData term = (TermLoansData) query.makeExamplePO(TermLoansData.class);

        String[] fields = new String[1];
        fields[0] = term.getDbColumnFor("EmiInstallmentAmount");
        query.setSelectFields(fields);

        term.setAcctIsn(acctIsn);
        try
        {
            // Only the EMI column is selected, so other fields of the returned object are not
            // filled.
            term = (TermLoansData) getDataMgr().getPO(query);
            if (term != null) {
                emiInstallmentAmount = term.getEmiInstallmentAmount();
            }
        } catch (SQLException ex) {
            Object[] params = { "TERMLOANSDATA" };
            throw new DMEjbException ( new ExCode ("error.fetch.table", params) );
        }

        return emiInstallmentAmount;
    }

    private double calculateInterestRate(CustomerAccount customerAccount, String tieredOrBand) throws RemoteException {
        String bank = customerAccount.getBank();
        String branch = customerAccount.getBranch();
        String module = customerAccount.getModule();
        String scheme = customerAccount.getScheme();
        String acctNo = customerAccount.getAcctNo();

        AccountKey accountKey = new AccountKey(bank, branch, module, scheme, acctNo);
        double limitSanctioned = customerAccount.getLimitSanctioned();
        // Tiered schemes look up the rate on the current absolute balance instead of the
        // sanctioned limit. An empty value from a missing link row keeps the limit.
        if (tieredOrBand.equalsIgnoreCase("T"))
        {
            limitSanctioned = Math.abs(customerAccount.getLocalLedgerBalance());
        }
        String recoveryIntComponent = "014";
        double calInterestRate = ensureTimingStorage().getIntRateForMinDaysIntRecovery(accountKey, recoveryIntComponent, limitSanctioned);
        return calInterestRate;
    }

    private String fetchTieredOrBanded(String bank, String branch, String module, String scheme) throws RemoteException {

        // This stays empty when no scheme product link row exists.
        String tieredOrBanded = "";

        QueryByExample query = new QueryByExample();
        SchemeProductLink schemeProductLink = (SchemeProductLink) query.makeExamplePO(SchemeProductLink.class);

        String[] fields = new String[1];
        fields[0] = schemeProductLink.getDbColumnFor("TieredOrBanded");
        query.setSelectFields(fields);

        schemeProductLink.setBank(bank);
        schemeProductLink.setBranch(branch);
        schemeProductLink.setModule(module);
        schemeProductLink.setScheme(scheme);

        try {
            schemeProductLink = (SchemeProductLink) getDataMgr().getPO(query);
            if (schemeProductLink != null) {
                tieredOrBanded = schemeProductLink.getTieredOrBanded();
            }
        } catch (SQLException ex) {
            Object[] params = { "SCHEMEPRODUCTLINK" };
            throw new DMEjbException ( new ExCode("error.fetch.table", params) );
        }

        return tieredOrBanded;
    }

    public double doLoansReSchedule(LoansReSchedulingInfo reSchedulingInfo, String intPayRepayMode, String intCalculation )
                     throws RemoteException {
        AccountKey accountKey = reSchedulingInfo.getAccountKey();
        int instOfMonths = reSchedulingInfo.getPeriod();
        double installmentAmt = 1.0;                            // returned as is when whole schemes are rescheduled
        double interestRate = reSchedulingInfo.getInterestRate();
        Date branchDate = AppParams.getBranchParam(accountKey.getBank(), accountKey.getBranch()).getCurrentDay();

        // Set the values to TermLoansHistory bean
        TermLoansHistory termLoansHistory = new TermLoansHistory();
        termLoansHistory.setRescheduletype(reSchedulingInfo.getRescheduleType());
        termLoansHistory.setReason(reSchedulingInfo.getReason());
        termLoansHistory.setEffectiveDate(branchDate);
        termLoansHistory.setUserId(reSchedulingInfo.getUserCode());
        termLoansHistory.setAcctKey(accountKey);

        // If both flags are set, only the without-overdue flag is recorded.
        if(reSchedulingInfo.isWithoutOverdueFlag()) {
            termLoansHistory.setWithoutOverdueFlag(true);
        } else if (reSchedulingInfo.isWithOverdueFlag()) {
            termLoansHistory.setWithOverdueFlag(true);
        }
        if (reSchedulingInfo.isExistAccountNo() ) {
            CustomerAccount customerAccount = reSchedulingInfo.getCustomerAccount();

            // Set the values to TermLoansHistory bean
            termLoansHistory.setOldperiod(customerAccount.getPeriod());
            termLoansHistory.setOldinterestrate(reSchedulingInfo.getCalculatedInterestRate());
            termLoansHistory.setOldReviewDate(customerAccount.getReviewDate());

            installmentAmt = rescheduleAccount(customerAccount, termLoansHistory,
                                               instOfMonths, interestRate,
                                               reSchedulingInfo.getCalculatedInterestRate(), intPayRepayMode, intCalculation );
            // -1.0 is the signal from rescheduleAccount that the period procedure refused the
            // account.
            if (installmentAmt == -1.0) {
                Object[] params = { customerAccount.getModule() + "/" + customerAccount.getScheme() + "/"
                        + customerAccount.getAcctNo()};
                throw new DMEjbException(new ExCode("acct.can.not.be.reschedule", params));
            }

            // A non-positive entered rate falls back to the rate calculated in
            // fetchValidatedAccount before the rates are updated.
            if(interestRate <= 0) {
                interestRate = reSchedulingInfo.getCalculatedInterestRate();
            }

            updateInterestRates( termLoansHistory.getRescheduletype(), customerAccount, interestRate, customerAccount.getLocalLedgerBalance(), branchDate);
        } else {
            CustomerAccount[] customerAccounts = fetchAccountsForRescheduling(accountKey);

            String tieredOrBanded = fetchTieredOrBanded(accountKey.getBank(), accountKey.getBranch(), accountKey.getModule(), accountKey.getScheme());

            // The same history object is reused for every account, and its old-value fields are
            // overwritten on each pass. The returned amount stays 1.0 on this path.
            for (int index = 0; customerAccounts.length > index; index++) {

                double calInterestRate = calculateInterestRate(customerAccounts[index], tieredOrBanded);

                // Set the values to TermLoansHistory bean
                termLoansHistory.setOldperiod(customerAccounts[index].getPeriod());
                // In the whole-scheme path, the old rate is recorded as 0, not as the calculated
                // rate.
                termLoansHistory.setOldinterestrate(0);
                termLoansHistory.setOldReviewDate(customerAccounts[index].getReviewDate());
                rescheduleAccount(customerAccounts[index], termLoansHistory, instOfMonths, interestRate, calInterestRate,
                        intPayRepayMode, intCalculation);
            }
        }
        return installmentAmt;
    }

    private CustomerAccount[] fetchAccountsForRescheduling(AccountKey accountKey) throws RemoteException {
        Date branchDate = AppParams.getBranchParam(accountKey.getBank(), accountKey.getBranch()).getCurrentDay();

        Object[] params = new Object[8];
        params[0] = accountKey.getBank();
        params[1]= accountKey.getBranch();
        params[2]= accountKey.getModule();
        params[3] = accountKey.getScheme();
        params[4]=  "L";
        params[5] = new Integer(0);
        params[6] = new String("Y");
        params[7] = branchDate;

        CustomerAccount[] customerAccounts = null;

        try  {
            // Selects accounts of the scheme with status "L", a non-zero ledger balance,
            // ACCTWISEINTRATE other than "Y" and a review date after the branch date. The params
            // array fills the placeholders in that order.
            RowSet rowSet = getDataMgr().getRowSet("SELECT * FROM ACCOUNTMASTER A, TERMLOANSDATA B WHERE A.BANK=? AND A.BRANCH=? AND A.MODULE=? AND A.SCHEME=? AND A.ACCOUNTSTATUS=? AND A.LOCALLEDGERBALANCE<>? AND A.ACCTWISEINTRATE<>? AND A.BANK=B.BANK AND A.BRANCH=B.BRANCH AND A.ACCOUNTISN=B.ACCOUNTISN AND A.REVIEWDATE > ?", params);
            customerAccounts = toCustomerAccountArray(rowSet);
            // Null here means the query matched no accounts, so callers never receive an empty
            // array.
            if(customerAccounts == null) {
                Object[] parameters = new Object[] { "ACCOUNTMASTER"} ;
                throw new DMEjbException (new ExCode( "no.recs.in.table", parameters)) ;
            }
        } catch (SQLException ex) {
            Object[] parameters = new Object[] { "ACCOUNTMASTER"} ;
            throw new DMEjbException (new ExCode( "error.fetch.table", parameters), ex) ;
        }

        return customerAccounts;
    }

    private CustomerAccount[] toCustomerAccountArray( RowSet rs ) throws SQLException {

        // An empty or null row set returns null rather than an empty array. first() is false when
        // there are no rows, so the sizing below runs only when at least one row exists.
        if ( rs != null && rs.first() ) {
            rs.last();
            // The row count comes from jumping to the last row and reading its number, so the row
            // set must be scrollable. beforeFirst() then rewinds so the loop starts at row one.
            CustomerAccount[] pos = new CustomerAccount[rs.getRow()];
            int index=0;
            AccountFactory factory = new AccountFactory();
            rs.beforeFirst();
            while ( rs.next() ) {
                pos[index] = (CustomerAccount)factory.makeInstance( rs );
                index++;
            }
            rs.close();
            return pos;
        }
        return null;
    }

    private int calculatePeriod(double loanAmount, double emiInstallmentAmount, String intPayRepayMode, double interestRate, String installmentCalculation)
        throws RemoteException {
        SPInfo dmsp = null;
        Object[] params = new Object[5];
        params[0] = new Double(loanAmount);
        params[1] = new Double(emiInstallmentAmount);
        params[2] = intPayRepayMode;
        params[3] = new Double(interestRate);
        params[4] = installmentCalculation;

        int[] outTypes = { Types.INTEGER, Types.INTEGER, Types.VARCHAR };
        int installment = 0; 
        try {
            // The five inputs and three out types fill the eight placeholders.
            dmsp = getDataMgr().callProcedure("{call DMSP_CALPERIOD(?,?,?,?,?,?,?,?)}", params, outTypes);
            Object[] outParamVals = dmsp.getOutParamVals();
            // A return code of "1" yields -1, which rescheduleAccount passes on and
            // doLoansReSchedule turns into acct.can.not.be.reschedule for a single account.
            if (dmsp.getReturnCode() != null && dmsp.getReturnCode().trim().equalsIgnoreCase("1")) {
                return -1;
            }
            // Only a result with exactly three out values is read; otherwise the period stays 0.
            if (outParamVals.length == 3) {
                if (outParamVals[0] != null) {
                    if ( outParamVals[0] instanceof BigDecimal ) {
                        installment = ((BigDecimal) outParamVals[0]).intValue();
                    } else if ( outParamVals[0] instanceof Integer ) {
                        installment = ((Integer) outParamVals[0]).intValue();
                    }
                }
            }
        } catch (SQLException ex) {
            Object[] parameters = new Object[] { "DMSP_CALPERIOD" };
            throw new DMEjbException ( new ExCode("proc.call.exception", parameters), ex);
        }
        return installment;
    }

    private double rescheduleAccount( CustomerAccount customerAccount, TermLoansHistory termLoansHistory,
      int newPeriod, double newInterestRate,  double calInterestRate, String intPayRepayMode, String intCalculation )
        throws RemoteException {

        double emiInstallmentAmt = 0;
        int monthDiff = 0;
        double intP = 0;
        double intC = 0;
        int reSchPeriod;

        Date branchDate = AppParams.getBranchParam(customerAccount.getBank(), customerAccount.getBranch()).getCurrentDay();
        TermLoansData termLoansData = fetchTermLoansData(customerAccount.getBank(), customerAccount.getBranch(), customerAccount.getAcctIsn());

        // Math.abs makes the outstanding amount positive whatever the sign of the ledger balance.
        double outstandingBalance = Math.abs(customerAccount.getLocalLedgerBalance());

        Scheme scheme = AppParams.getImplementedScheme(customerAccount.getBank(), customerAccount.getBranch(), customerAccount.getModule(), customerAccount.getScheme());

        String oirInterestApplicability = scheme.getOirintapply();

        // A rate of zero or below means the calculated rate is used.
        if(newInterestRate <= 0) {
            newInterestRate = calInterestRate;
        }

        if(termLoansHistory.getRescheduletype().equalsIgnoreCase("I") ||  termLoansHistory.getRescheduletype().equalsIgnoreCase("P") || termLoansHistory.getRescheduletype().equalsIgnoreCase("IT")) {
            String installmentCalculation = scheme.getInstallmentCalculation();
            // This uses the requested period before newPeriod is overwritten below, so it must
            // stay ahead of that branch.
            Date tempDate = DateUtil.addMonth(customerAccount.getReviewDate(), newPeriod);
            if(termLoansHistory.getRescheduletype().equalsIgnoreCase("P")){
                newInterestRate = calInterestRate;
                // Type "P" lengthens the term by the requested months and forces the calculated
                // rate; for example, 24 + 12 gives 36. Types "I" and "IT" keep the current period.
                newPeriod = (customerAccount.getPeriod() + newPeriod);
            } else {
                newPeriod = customerAccount.getPeriod();
            }
            if(customerAccount.getUnitOfPeriod().equalsIgnoreCase("M")) {
                int[] dateDiff = DateUtil.diff(tempDate, termLoansData.getNextDueDate());
                // Element 0 is scaled by 12, so it counts years, and 1 is added. For example, a
                // difference of [1, 3] gives 16.
                monthDiff = dateDiff[0] * 12 + dateDiff [1] + 1;
            } else if(customerAccount.getUnitOfPeriod().equalsIgnoreCase("D")) {
                // For day-based accounts this variable holds days, not months.
                monthDiff = DateUtil.diffDays(tempDate, termLoansData.getNextDueDate());
            }            

            if(termLoansHistory.isWithoutOverdueFlag()) {
                // The ledger balance is taken as the outstanding loan amount
                if(oirInterestApplicability!=null && oirInterestApplicability.equalsIgnoreCase("Y")) {
                    // Without overdue, the demand recovery is taken out of the balance, and OIR
                    // schemes add the interest balance first. For example, 10000 + 200 - 500 gives
                    // 9700.
                    outstandingBalance = (outstandingBalance + customerAccount.getInterestBalance()) - termLoansData.getDemandRecovery();
                } else {
                    outstandingBalance = outstandingBalance - termLoansData.getDemandRecovery();
                }
            } else {
                if(oirInterestApplicability!=null && oirInterestApplicability.equalsIgnoreCase("Y")) {
                    // With overdue, the demand recovery stays in, and only OIR interest is added.
                    outstandingBalance = outstandingBalance + customerAccount.getInterestBalance();
                }
            }
            // Two empty strings select the account's own pay/repay mode and the scheme's
            // installment method. Any other value routes to calculateEmi2. Both arguments must be
            // non-null because equalsIgnoreCase is called on them.
            if(intPayRepayMode.equalsIgnoreCase("") && intCalculation.equalsIgnoreCase("")) {
                    emiInstallmentAmt = calculateEmi(outstandingBalance, monthDiff, customerAccount.getInterestPayRepayMode(), newInterestRate, installmentCalculation);
            } else {
                emiInstallmentAmt = calculateEmi2(outstandingBalance, monthDiff, intPayRepayMode, newInterestRate, intCalculation);
            }
            // Rounding is applied after the EMI is computed, so the stored and returned amount is
            // the rounded one.
            emiInstallmentAmt = getAccountMgr2().interestRoundingAmount(scheme.getInstallmentRoundingFlag(), scheme.getInstallmentRoundingFactor(), emiInstallmentAmt);

            if(termLoansHistory.isWithOverdueFlag()){
                updateTermLoansData(customerAccount.getBank(), customerAccount.getAcctIsn(), emiInstallmentAmt,intCalculation,intP,intC);
            } else {
                updateTermLoansData(customerAccount.getBank(), customerAccount.getAcctIsn(), emiInstallmentAmt,intCalculation);
            }

        } else if (termLoansHistory.getRescheduletype().equalsIgnoreCase("IP")) {
            String installmentCalculation = scheme.getInstallmentCalculation();
            String intPayRepMode = customerAccount.getInterestPayRepayMode();
            // Type "IP" keeps the current EMI and derives how many installments remain. A result
            // of -1 from the procedure is returned unchanged.
            reSchPeriod = calculatePeriod(outstandingBalance, termLoansData.getEmiInstallmentAmount(), intPayRepMode, newInterestRate, installmentCalculation);
            if(reSchPeriod == -1)
                    return -1;
            int monthsFromOpenDate  = DateUtil.diffMonths(branchDate,customerAccount.getOpenDate());
            // The new total period adds the months already run since opening; for example, 20
            // remaining + 16 elapsed gives 36.
            newPeriod = reSchPeriod + monthsFromOpenDate ;
        }

        String dateFormat = AppParams.getBankParam(customerAccount.getBank()).getDateFormat();
        // This check runs before the history row is saved and the account terms are updated, so a
        // rejected reschedule writes nothing.
        ensureNotRescheduled(termLoansData.getAcctIsn(), branchDate, dateFormat);

        // Set values into TermLoansHistory
        termLoansHistory.setRescheduleAmount(outstandingBalance);

        saveRescheduleHistory(termLoansData, customerAccount, termLoansHistory);

        // The new review date counts newPeriod from the open date, not from today.
        Date reviewDate = computeNextDate(termLoansHistory.getRescheduletype() ,customerAccount.getInterestPayRepayMode(), customerAccount.getOpenDate(), newPeriod);

        updateAccountTerms(customerAccount, newInterestRate, newPeriod, reviewDate, termLoansHistory.getRescheduletype(), intPayRepayMode);

        Date nextInstallmentDueDate = termLoansData.getNextDueDate();
        // A missing due date, or one already before the branch date, falls back to the account's
        // next installment due date.
        boolean after = nextInstallmentDueDate != null && nextInstallmentDueDate.before(branchDate);
        if (nextInstallmentDueDate == null) {
            nextInstallmentDueDate = customerAccount.getNextInstallmentDueDate();
        } else if(after) {
            nextInstallmentDueDate = customerAccount.getNextInstallmentDueDate();
        }

        termLoansHistory.setAcctIsn(customerAccount.getAcctIsn());
        termLoansHistory.setCustIsn(customerAccount.getCustIsn());

      createDisbursementFromHistory(termLoansHistory, nextInstallmentDueDate, emiInstallmentAmt, branchDate);

        return emiInstallmentAmt;
    }

    // Throws when no row exists, so callers can read the result without a null check.
    private TermLoansData fetchTermLoansData(String bank, String branch, long acctIsn ) throws RemoteException {
        QueryByExample query = new QueryByExample();
        TermLoansData term = (TermLoansData) query.makeExamplePO(TermLoansData.class);

        term.setBank(bank);
        term.setBranch(branch);
        term.setAcctIsn(acctIsn);

        Object[] params = { "TERMLOANSDATA" };
        try {
            term = (TermLoansData) getDataMgr().getPO(query);
            if ( term == null) {
                throw new DMEjbException ( new ExCode("no.record.found.in.table", params) );
            }
            return term;
        } catch (SQLException ex) {
            throw new DMEjbException( new ExCode("error.fetch.table", params), ex );
        }
    }

    private double calculateEmi(double loanAmount, long period, String intPayRepayMode, double interestRate, String installmentCalculation) throws RemoteException {
        System.out.println("Inside procedure wheeennn intP & intC are null  ");
        double emi =0;
        SPInfo dmsp = null;
        Double rateLoanAmount = new Double(loanAmount);
        Long rateTerm = new Long(period);
        Double rateValue = new Double(interestRate);

        Object[] params = {
                rateLoanAmount, rateTerm, intPayRepayMode, rateValue, installmentCalculation
        };

        int[] outTypes = { Types.DOUBLE, Types.VARCHAR };
        Object[] inoutParams = null;

        try {
            // The five inputs and two out types fill the seven placeholders. Any other result
            // shape leaves the EMI at 0.
            dmsp = getDataMgr().callProcedure("{call DMSP_CALEMI_TEST(?,?,?,?,?,?,?)}", params, outTypes);
            Object[] outParamVals = dmsp.getOutParamVals();

            if (outParamVals.length == 2) {
                if (outParamVals[0] != null) {
                    if ( outParamVals[0] instanceof BigDecimal ) {
                        emi = ((BigDecimal) outParamVals[0]).doubleValue();
                    } else if ( outParamVals[0] instanceof Double ) {
                        emi = ((Double) outParamVals[0]).doubleValue();
                    }
                }
            }

        } catch (SQLException ex) {
            Object[] parameters = new Object[] { "DMSP_CALEMI_TEST" };
            throw new DMEjbException ( new ExCode("proc.call.exception", parameters), ex);
        }

        return emi;
    }

}
