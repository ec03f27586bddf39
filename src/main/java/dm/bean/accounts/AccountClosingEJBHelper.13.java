package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountClosingInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.InterestHistory;
import dm.persist.accounts.LienRegisterDetInfo;
import dm.persist.accounts.PrematurePenal;
import dm.persist.accounts.ProductInfo;
import dm.persist.accounts.TDPrematureClosureInfo;
import dm.persist.accounts.TermLoansData;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.BranchParam;
import dm.persist.common.Module;
import dm.persist.common.Product;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.common.SchemeProductLink;
import dm.persist.daily.Calendar;
import dm.persist.trans.DenomInfo;
import dm.persist.trans.Voucher;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import javax.sql.RowSet;

public class AccountClosingEJBHelper extends DMBean {
	
    /**
     * These class references are static and shared by every instance.
     */
    public static Class customerAccountClass;
    public static Class tdAccountClass;
    public static Class chequeLeafClass;
    public static Class CcOdTransferCaClass;
    public static Class schemeClass;
    public static Class accountClass;
    public static Class branchParamClass;
    public static Class calendarClass;

    /**
     * This method get hold of the cumalative balance that will be used for
     * calculating the penal interest for cumulative and recurringDeposit .
     * 
     */
    private double getPenalInterestBaseAmount(CustomerAccount custAccount) {

        String bank = custAccount.getBank();
        String branch = custAccount.getBranch();
        double principleAmtFC = custAccount.getPrincipleAmountForeign();
        double principleAmtLC = custAccount.getPrincipleAmountLocal();
        double interestAmtPayableLC = custAccount.getInterestPayableLocal();
        Scheme scheme = AppParams.getImplementedScheme(bank, branch, custAccount
                .getModule(), custAccount.getScheme());

        String defLocalCurrencyId = scheme.getDefaultCurrencyId();
        String baseCurrencyId = AppParams.getBranchParam(bank, branch).getBaseCurrency();

        String basedOnWhat = scheme.getPenalInterestOnWhat();
        // A null penal basis is treated as blank, and a blank basis falls into the "B" case
        // (principal plus interest payable). Any other unknown code leaves the base at 0.
        basedOnWhat = basedOnWhat == null ? "" : basedOnWhat;
        double baseAmount = 0;

        // When the scheme's default currency is the branch base currency, the local principal is
        // used; otherwise the foreign principal is used. For example, with basis "B", a principal
        // of 10000 and interest payable of 450 give 10450.
        if (defLocalCurrencyId.equalsIgnoreCase(baseCurrencyId)) {

            if (basedOnWhat.equalsIgnoreCase("P")) {
                baseAmount = principleAmtLC;

            } else if (basedOnWhat.equalsIgnoreCase("I")) {
                baseAmount = interestAmtPayableLC;
            } else if ((basedOnWhat.equalsIgnoreCase("B")) 
                    || (basedOnWhat.trim().equals(""))) {
                baseAmount = principleAmtLC + interestAmtPayableLC;
            }
        } else {

            if (basedOnWhat.equalsIgnoreCase("P")) {
                baseAmount = principleAmtFC;
            } else if (basedOnWhat.equalsIgnoreCase("I")) {

                baseAmount = interestAmtPayableLC;
            } else if ((basedOnWhat.equalsIgnoreCase("B")) 
                    || (basedOnWhat.trim().equals(""))) {
                baseAmount = principleAmtFC + interestAmtPayableLC;
            }
        }
        return baseAmount;
    }

    /**
     * Looks up the premature penal interest rate for the given period and
     * amount; the period is matched in days when isDay is "D", else in months.
     */
    private double getPenalInterestRate(PrematurePenal prematurePenalInfo, 
            int paMinOrDepPeriod, java.sql.Date openDate, double balancedAmount, 
            String isDay) throws RemoteException {

        // The values must stay in this order because they bind to the placeholders: bank, branch,
        // module, period, open date and amount.
        Object[] whereColumnValues = {prematurePenalInfo.getBank(),
                prematurePenalInfo.getBranch(), 
                prematurePenalInfo.getModule(), 
                new Integer(paMinOrDepPeriod), openDate,
                new Double(balancedAmount)};

        	String sqlQry = "";
        	// isDay is dereferenced, so a null isDay throws. Any value other than "D", in any
        	// case, matches the period against the month columns.
        	if (isDay.equalsIgnoreCase("D"))
            {
                // Only the first row is read, so the ordering decides the rate: the latest
                // effective date wins, then the lowest AMOUNTFROM that is not below the amount. If
                // no row matches, the rate stays 0.
                sqlQry = "SELECT DMSF_NVLDOUBLE(INTERESTRATE, 0) AS INTERESTRATE "
                        + " FROM PREMATUREPENAL" + " WHERE BANK = ? AND " 
                        + "BRANCH = ? AND " + "MODULE = ? AND "
                        + "( ? BETWEEN DAYSFROM AND DAYSTO) " + " AND "
                        + "EFFECTIVEDATE <= ? AND AMOUNTFROM >= ? "
                        + "ORDER BY EFFECTIVEDATE DESC,AMOUNTFROM ASC";
            }
        	else
        	{
        		sqlQry = "SELECT DMSF_NVLDOUBLE(INTERESTRATE, 0) AS INTERESTRATE "
                    + " FROM PREMATUREPENAL" + " WHERE BANK = ? AND " 
                    + "BRANCH = ? AND " + "MODULE = ? AND "
                    + "( ? BETWEEN MONTHSFROM AND MONTHSTO) " + " AND "
                    + "EFFECTIVEDATE <= ? AND AMOUNTFROM >= ? "
                    + "ORDER BY EFFECTIVEDATE DESC,AMOUNTFROM ASC";
        	}
        double penalInterestRate = 0;
        try {

            final RowSet resultSet = getDataMgr().getRowSet(sqlQry, whereColumnValues);
            if (resultSet.next() && resultSet != null) {
            	penalInterestRate = resultSet.getDouble("INTERESTRATE");
            }
        } catch (SQLException sqlex) {
            Object[] args = { "CONCHECKERRLOG" };
            throw new DMEjbException(
                    new ExCode("error.fetch.table", args), sqlex);
        }
        return penalInterestRate;
    }

    /**
     * @param params
     * @return the first out value of the interest amount procedure, or zero
     */
    private double getInterestAmountFromProcedure(Object[] params)
            throws RemoteException {
        final SPInfo spInfo = callInterestAmountProcedure(params);
        final Object[] outVals = spInfo.getOutParamVals();
        double interestAmount = 0;

        // Only a BigDecimal or Double first out value is converted; a null value or any other type
        // yields 0.
        if (outVals[0] != null) {

            if (outVals[0] instanceof BigDecimal) {
                final BigDecimal interestAmountB = (BigDecimal) outVals[0];
                interestAmount = interestAmountB.doubleValue();
            } else if (outVals[0] instanceof Double) {
            	interestAmount = ((Double) outVals[0]).doubleValue();
            }
        }
        return interestAmount;
    }

    /**
     * @param params
     */
    private SPInfo callInterestAmountProcedure(Object[] params)
            throws RemoteException {
        final String procSQL = "{call DMSP_RDINTAMT(?,?,?,?,?,?,?,?)}";
        SPInfo spInfo = null;
        // Three out values are registered, DOUBLE, INTEGER and VARCHAR;
        // getInterestAmountFromProcedure reads only the first.
        int[] outTypes = { Types.DOUBLE, Types.INTEGER, Types.VARCHAR};
        try {
            spInfo = getDataMgr()
                    .callProcedure(procSQL, params, outTypes);
        } catch (SQLException se) {
            // spInfo is still null whenever callProcedure throws, so the message carries the SQL
            // error text.
            throw new DMEjbException(new ExCode(
                    "proc.failed.with.reason", new Object[] { spInfo != null
                            ? spInfo.getDisplayMessage() : se.getMessage() }), se);
        }
        return spInfo;
    }

    /**
     * @param account
     * @param interestAmount
     * @param maturityDate
     * @return the TDS amount for the given interest amount
     */
    private double fetchTdsAmount(CustomerAccount account,
            double interestAmount, java.sql.Date maturityDate, boolean simulate)
            throws RemoteException {
        String bank = account.getBank();
        String branch = account.getBranch();
        long acctIsn = account.getAcctIsn();
        java.sql.Date companyDoB = account.getOpenDate();
        double tdsAmount = 0.0;

        String grossIntFlag = "C";

        // The order must match the function's eight arguments. The account open date is passed as
        // companyDoB, and simulate is sent as "Y" or "N".
        Object[] params = { bank, branch, 
                new Long(acctIsn), 
                maturityDate, 
                new Double(interestAmount),
                grossIntFlag, 
                companyDoB,
                (simulate == false ? "N" : "Y") };

        try {
            int[] outTypes = new int[] {}; // no out params
            SPInfo spInfo = getDataMgr().callFunction(
                    "{? = call DMSF_GETTDSAMOUNT(?,?,?,?,?,?,?,?)}", 
                    	params, java.sql.Types.DOUBLE, outTypes);

            tdsAmount = spInfo.getDouble();
        } catch (SQLException se) {
            Object[] errMsg = { "DMSF_GETTDSAMOUNT" };
            throw new DMEjbException(new ExCode("proc.call.exception", errMsg));
        }
        return tdsAmount;
    }

    /**
     * @param account
     * @return the rounded interest amount and the number of days it covers
     */
    private double[] computeMaturityInterest(CustomerAccount account)
            throws RemoteException {

        String bank = account.getBank();
        String branch = account.getBranch();

        int calendarInDays = 0;
        double PERCENT = 100.00;

        // 100 * 365 = 36500 turns a yearly percentage rate into a daily fraction, so interest is
        // amount * days * rate / 36500.
        double PROPORTIONFACTOR = PERCENT * 365.0;
        double interestAmount = 0.0;
        BranchParam branchParam = AppParams.getBranchParam(bank, branch);
        Date currentDay = branchParam.getCurrentDay();
        java.sql.Date maturityDate = account.getMaturityDate();

        double tdAmountPaybale = account.getTdAmountPayable();
        double localLedgerBalance = account.getLocalLedgerBalance();

        Calendar calendar = getCalendarForMaturityDate(bank, 
                branch, maturityDate);

        // only a maturity date flagged "B" or "W" earns interest here
        if (calendar.getDateFlag().equalsIgnoreCase("B") 
                || calendar.getDateFlag().equalsIgnoreCase("W")) {

            java.sql.Date effectiveLogicalDate = null;

            if (calendar.getDateFlag().equalsIgnoreCase("B") 
                    || calendar.getDateFlag().equalsIgnoreCase("W")) {

                // If any calendar date flagged "N" lies strictly between the maturity date and the
                // current day, no interest is computed and both returned values are zero.
                if (( countCalendarDates(bank, branch, 
                        "N", maturityDate, currentDay) > 0)) {

                    return new double[] { interestAmount, calendarInDays };
                }
                // Because the count above was zero, this looks up an "N"-flagged entry within the
                // maturity-date to current-day range; findCalendarProcessDate throws rather than
                // return no row.
                effectiveLogicalDate = findCalendarProcessDate(bank, branch,
                        "N", maturityDate, currentDay);
            }

            // assuming the effectiveLogicalDate never to be null

            int period = daysBetween(effectiveLogicalDate, maturityDate);

            int numberOfDays = period;

            // The interest base is the larger of the TD amount payable and the ledger balance. For
            // example, a base of 10000 held for 30 days at a rate of 7 gives 10000 * 30 * 7 /
            // 36500 = 57.53 before rounding.
            interestAmount = ((tdAmountPaybale > localLedgerBalance 
                        ? tdAmountPaybale : localLedgerBalance)
                        * numberOfDays * account.getInterestRate())
                        / PROPORTIONFACTOR;
            calendarInDays = numberOfDays;
            Scheme scheme = AppParams.getImplementedScheme(bank, branch, account.getModule(), 
            		account.getScheme());
            
            // Rounding follows the scheme's round-off flag and rounding factor.
            interestAmount = getAccountMgr().interestRoundingAmount(scheme.getInterestRoundOffFlag(), 
                    scheme.getInterestRoundingFactor(), interestAmount);
        }
        // Element 0 is the interest amount and element 1 the number of days; both are 0 when the
        // maturity date's flag is neither "B" nor "W".
        return new double[] { interestAmount, calendarInDays };
    }

    /**
     * @param bank
     * @param branch
     * @param maturityDate
     * @return the calendar entry for the maturity date
     */
    public Calendar getCalendarForMaturityDate(String bank, 
        String branch, 
        java.sql.Date maturityDate)
        throws RemoteException{

	    Calendar thisCalendar = getDailyMgr().getCalendar(bank, 
            branch, maturityDate);
	    // A missing calendar entry throws, with the date formatted in the bank's date format.
	    if (thisCalendar == null) {
	        String processDate = DateUtil.formatDate(maturityDate, AppParams
	                .getBankParam(bank).getDateFormat());
	        Object[] args = { processDate };
	        throw new DMEjbException(new ExCode("no.cal.as.on.date", args));
	    }
	    return thisCalendar;
	}

    /**
     * Finds the process date of the calendar entry with the given flag
     * between the EARLIER and LATER dates given as parameters
     */
    private Date findCalendarProcessDate(String bank,
	        String branch, String deffFlag, Date earlierDate,
	        Date laterDate) throws RemoteException {
	
	    String spName = "CALENDER";
	    final Object[] paramErrCodes1 = { spName };
	
	    Date effectiveDate = null;
	
	    QueryByExample querybyexample = new QueryByExample();
	
	    // The Calendar class is loaded by name on first use and then kept in the static field
	    // shared by all instances.
	    Calendar calendar = (Calendar) querybyexample
	            .makeExamplePO((calendarClass == null) ? (calendarClass = loadClassByName("dm.persist.daily.Calendar"))
	                    : calendarClass);
	
	    calendar.setBank(bank);
	    calendar.setBranch(branch);
	    calendar.setProcessDate(earlierDate);
	    calendar.setDateFlag(deffFlag);
	
	    calendar.setProcessDate(earlierDate);
	
	    // set Range with value1 and value2
	    Object[] values = { earlierDate, laterDate };
	    querybyexample.addRestriction("ProcessDate", 13,
	           values);
	
	    try {
	        Calendar po = (Calendar) getDataMgr().getPO(querybyexample);
	
	        // An empty result throws instead of returning null, so callers get a process date or
	        // an exception.
	        if (po == null) {
	            throw new DMEjbException(new ExCode("no.recs.in.table",
	                   paramErrCodes1));
	        }
	        effectiveDate = po.getProcessDate();
	
	    } catch (SQLException sqlex) {
	        throw new DMEjbException(new ExCode("error.fetch.table",
	                paramErrCodes1), sqlex);
	    }
	    return effectiveDate;
	}
	
	/**
	 * Counts the calendar days with the given flag strictly between the
	 * EARLIER and LATER dates given as parameters
	 *  
	 */
	private int countCalendarDates(String bank, String branch, 
	        String deffFlag, Date earlierDate, Date laterDate) 
	        throws RemoteException {
	
	    int numOfdays = 0;
	    String strSQL = "";
	    RowSet rowSetP = null;
	    Object[] columnValues;
	    try
	    {
	        columnValues = new Object[] { bank, branch, deffFlag, earlierDate,
	               laterDate };
	        // Both bounds are strict, so the end dates themselves are never counted. For example,
	        // the 1st to the 5th counts only the 2nd, 3rd and 4th.
	        strSQL = "SELECT COUNT(1) FROM CALENDER WHERE BANK = ? AND BRANCH = ? AND "
	                + " DATEFLAG = ? AND PROCESSDATE > ? AND PROCESSDATE < ?";
	
	        rowSetP = getDataMgr().getRowSet(strSQL, columnValues);
	        if (rowSetP != null) {
	
	            // An empty or null row set leaves the count at 0.
	            if (rowSetP.first()) {
	                rowSetP.first();
	                numOfdays = rowSetP.getInt(1);
	            }
	        }
	    } catch (SQLException sqlex) {
	        Object[] args = { "CALENDER" };
	        throw new DMEjbException(new ExCode("error.fetch.table", args),
	                sqlex);
	    }
	    return numOfdays;
	}
	
	/**
	 * @param accountClosingInfo
	 * @return the closing info with the cash and transfer vouchers
	 */
	public AccountClosingInfo doTDAccountClosing(
			AccountClosingInfo accountClosingInfo, DenomInfo denomInfo,
			Voucher[] txns) throws RemoteException {
	
		AccountKey accounKey = accountClosingInfo.getCustAccount().getAcctKey();		
		
		double tdsAmount = accountClosingInfo.getTDSAmount();
		// The TDS is recalculated in simulate mode only when the submitted TDS amount is positive;
		// a zero or negative value is kept as submitted.
		if (tdsAmount > 0) {
			// find the tds amount for the submitted interest amount
			tdsAmount = fetchTdsAmount(accountClosingInfo.getCustAccount(),
					accountClosingInfo.getTDSAmount(), accountClosingInfo
							.getBranchCurrDate(), true/* simulate */);
		}		
		
		String userCode = accountClosingInfo.getUserCode();
		findChargeGLKey(accounKey, accountClosingInfo.getTokenNo(), userCode);		
	
		   // Closing vouchers are applied before the loop below. Only vouchers with a non-blank
		   // remote transaction id get a transfer update, and each is passed with its array index.
		   if (txns != null) {
            accountClosingInfo = applyClosingVouchers(accountClosingInfo, txns, false);
		}
		
		for (int i = 0; i < txns.length; i++) {
			final String remoteTxnId = txns[i].getRemoteTxnId();
			if (remoteTxnId != null && remoteTxnId.trim().length() > 0) {
				updateVoucherTransfer(txns[i], i);
			}
		}
	
        final double holidayIntAmt = accountClosingInfo.getHolidayIntAmount();
        final double otherIntAmt = accountClosingInfo.getOtherIntAmount();
        final double otherCharges = 0;
        
        // The register records holiday plus other interest as the closing total. For example,
        // 12.50 + 30.00 gives 42.50. Additional interest is passed separately, and other charges
        // are always 0 here.
        double totalInterestAmtClosing = holidayIntAmt + otherIntAmt;
        insertAcCloseRegister(accountClosingInfo, userCode, otherCharges,
                                        accountClosingInfo.getAdditionalInterestAmount(),
                                        totalInterestAmtClosing);
        
		markAccountClosed(accounKey, accountClosingInfo.getBranchCurrDate());		
	
		insertVoucherHeader(accountClosingInfo, accountClosingInfo.getInterestAmt(),
				0);
	  				
		closeAccount(accountClosingInfo);		
		updateBranchRecons(accountClosingInfo);
	
		updateAccountClosureType(accounKey, "C");
	
		// The vouchers are read after all posting and closure steps. Denominations are saved
		// against the returned closing info, not the one passed in.
		AccountClosingInfo closingInfo = getVouchersOfCashAndTransfer(accountClosingInfo);
		saveDenomAndUpdateCurrency(closingInfo, denomInfo);
	
		return closingInfo;
	}
	
	/**
	 * @param lienRegisterDetInfo
	 * @return ProductInfo
	 */
	public ProductInfo getProductInfoForLienAcct(LienRegisterDetInfo lienRegisterDetInfo) throws RemoteException{
	    
	    
	    final String  bank 				= lienRegisterDetInfo.getBank() ;
        final String  branch 			= lienRegisterDetInfo.getBranchCode();

        final String lienModule = lienRegisterDetInfo.getLienModule();
        final String lienScheme = lienRegisterDetInfo.getLienScheme();
        final String lienAcctNo = lienRegisterDetInfo.getLienAccount();
        final long lienAcIsn = lienRegisterDetInfo.getLienAccISN();
        
        final Date branchCurrDate = lienRegisterDetInfo.getBranchCurrDate();
        final Scheme scheme = AppParams.getImplementedScheme(bank, branch, lienModule, lienScheme);
        final String isInterestAsAndWhen = scheme.getInterestAsAndWhen();
        
        ProductInfo productInfo = null;
        TermLoansData termLoansData = null;
        
        final AccountKey lienAccountKey = new AccountKey(bank, branch, lienModule, lienScheme, lienAcctNo);
        lienAccountKey.setAcctISN(lienAcIsn);
        InterestHistory[] unChaignterestHistory = fetchInterestHistories(lienAccountKey);
        
        productInfo = calculateClosingInterest(lienAccountKey, branchCurrDate);
        
        // Term loan data is fetched only when the scheme's interest-as-and-when flag is "A";
        // otherwise null is set on the product info. A null flag throws here.
        if(isInterestAsAndWhen.equalsIgnoreCase("A")){
            termLoansData = getLoanMgr().fetchTermLoanData(bank, branch, lienAcIsn);
        }
        
        productInfo.setUnchargedInterestList(unChaignterestHistory);
        productInfo.setTermLoanData(termLoansData);
        
	    return productInfo;
	}
	
	// Validates the account, computes the premature closure amounts and
	// collects the warnings for a TD premature closure.
	public TDPrematureClosureInfo fetchAcctDetailsForTDPrematureClosure(
	        CustomerAccount custAcct, boolean IsPremature) throws RemoteException {
	    AccountKey acctKey = custAcct.getAcctKey();
	    String bank = acctKey.getBank();
	    String branch= acctKey.getBranch();
	    BranchParam branchParam = AppParams.getBranchParam(bank, branch);
	    Date branchCurrDate = branchParam.getCurrentDay();

	    Module module = AppParams.getModule(bank, acctKey.getModule());
	    Scheme scheme = AppParams.getImplementedScheme(acctKey.getBank(),
	                acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme());
	    // The lock-time checks run before anything else, so a failure leaves the temporary
	    // transfer transactions (deleted further down) untouched.
	    lockAccountForClosure(custAcct);

	    WarningInfo warningInfo = getMainMgr().validateAccount(custAcct.getAcctKey(), ""/*This parameter is not Used*/);
        // validateAccount can return null; the short name is set only when a warning object came
        // back.
        if (warningInfo != null) {
            warningInfo.setName(custAcct.getNameShort());
        }

        calculateMonthsElapsed(branchCurrDate, custAcct.getOpenDate(), scheme.getLockInPeriod());
        validateGlHeads(acctKey, 62, custAcct.getTdsReceivable());

        TDPrematureClosureInfo info = buildPrematureClosureInfo(custAcct, scheme, IsPremature, true/* anyWarnings */);
        TDPrematureClosureInfo info1 = attachSchemeAndBccttKeys(info, scheme);
        if (!scheme.isTdsApplicable()) {
            checkTdsPayableGlHead(bank, branch, info1.getTdsAmount());
        }

        getTxnMgr().deleteTempXfrTxn(acctKey);
        // Interest categories are loaded only for a premature closure.
        if (IsPremature) {
            info1.setInterestCategory(getAccountMgr().fetchIntCategories(bank));
        }

        WarningInfo tdWarningInfo = addLockerHireWarnings(warningInfo, acctKey, custAcct.getNameShort());
        if (tdWarningInfo != null) {
            info1.addWarningInfo(tdWarningInfo);
        }

        TDPrematureClosureInfo info2 = addClosureWarnings(info1, scheme);
        info2.setModuleDesc(module.getDesc());
        info2.setSchemeDesc(scheme.getName());
        return info2;
    }

    private void lockAccountForClosure(CustomerAccount custAcct) throws RemoteException {
        ensureInterestNotMarked(custAcct.getBank(), custAcct.getBranch(), custAcct.getAcctIsn(), 
                "T");
        checkNoPendingBalances(custAcct);
    }

    private TDPrematureClosureInfo buildPrematureClosureInfo(CustomerAccount custAcct, Scheme scheme, 
            boolean IsPremature, boolean anyWarnings) throws RemoteException {
        AccountKey acctKey = custAcct.getAcctKey();
        // The period uses the resolved open date, while the completed period below uses the
        // account's own open date, so the two can differ.
        Date openDate = resolveOpenDate(custAcct);
        Date branchCurrDate = acctKey.getBranchCurrDate();
        int periodPassed = elapsedDays(branchCurrDate, openDate);
        String unitOfPeriod = "D";
        Date accountOpenDate = custAcct.getOpenDate();

        TDPrematureClosureInfo info = new TDPrematureClosureInfo();
        info.setCustAcct(custAcct);
        info.setPeriod(periodPassed);
        info.setUnitOfPeriod(unitOfPeriod);
        info.setBranchCurrDate(acctKey.getBranchCurrDate());

        TDPrematureClosureInfo prClosureInfo1 = getOrgMatIntAmtAndPenalIntAmt(info, scheme, anyWarnings);
        double totalInterestAmount = chooseByFlag(IsPremature, prClosureInfo1.getInterestAmtWithoutPenal(), 
                prClosureInfo1.getInterestAmtWithPenal());
        prClosureInfo1.setTotalIntAmt(totalInterestAmount);

        TDPrematureClosureInfo prClosureInfo2 = getTDSPayableExcessAmts(prClosureInfo1);
        prClosureInfo2.setCompletedPeriod(elapsedDays(branchCurrDate, accountOpenDate));
        return prClosureInfo2;
    }
	
	public TDPrematureClosureInfo getOrgMatIntAmtAndPenalIntAmt(
	        TDPrematureClosureInfo prClosureInfo, Scheme scheme, boolean anyWarnings) throws RemoteException {
	    
	    final CustomerAccount custAcct = prClosureInfo.getCustAcct();
	    final AccountKey acctKey = custAcct.getAcctKey();
	    final BranchParam branchParam = AppParams.getBranchParam(custAcct.getBank(), custAcct.getBranch());
	    
	    final int numOfdecimalPlacesInLC = branchParam.getRoundOffLocalCurrencyFactor();
	    final String roundOffLC = branchParam.getRoundOffLocalCurrencyFlag();
	    
	    final int daysBetweenTheDays = elapsedDays(acctKey.getBranchCurrDate(),custAcct.getOpenDate());
	    
	    // Below the scheme's minimum open days no amounts are computed; only a warning is added
	    // and the info is returned as passed.
	    if(daysBetweenTheDays >= scheme.getMinAcctOpenDays()){
	    
	        TDPrematureClosureInfo prClosureInfo_final = null;
	        TDPrematureClosureInfo prClosureInfo1 = applyRenewalRate(prClosureInfo, anyWarnings);
	        // Schemes with deposit-or-installment frequency "I" use the compound-or-simple
	        // premature rule; all others use computeInterestAmounts.
	        if(scheme.getDepositOrInstallmentFreq().equalsIgnoreCase("I")){

	            prClosureInfo_final = computeClosureInterest(prClosureInfo1, numOfdecimalPlacesInLC, roundOffLC, scheme.getPrematureClosureCompoundOrSimple());
	        }else{
	            
	            prClosureInfo_final = computeInterestAmounts(prClosureInfo1, numOfdecimalPlacesInLC, roundOffLC);
	        }
	        
	        prClosureInfo = setPeriodBreakdown(prClosureInfo_final, scheme,custAcct.getOpenDate());
	        
	    }else{
	        WarningInfo warningInfo = new WarningInfo();
	        warningInfo.setModule(acctKey.getModule());
	        warningInfo.setScheme(acctKey.getScheme());
	        warningInfo.setAcctNo(acctKey.getAcctNo());
	        warningInfo.setName(custAcct.getNameShort());
	        
	        warningInfo.addWarnings(
	                new ExCode("acct.closed.before.min.no.of.days").getMessage());
	        prClosureInfo.addWarningInfo(warningInfo);
	    }
	    
	    return prClosureInfo;
	}

    /**
     * @param prClosureInfo
     * @return the closure info with the TDS, excess and payable amounts set
     */
    public TDPrematureClosureInfo getTDSPayableExcessAmts(TDPrematureClosureInfo prClosureInfo) throws RemoteException {
        
        CustomerAccount custAcct = prClosureInfo.getCustAcct();
        AccountKey acctKey = custAcct.getAcctKey();
        Scheme scheme = AppParams.getImplementedScheme(acctKey.getBank(), acctKey.getBranch(), 
                acctKey.getModule(), acctKey.getScheme());
        
        double penalAmt = prClosureInfo.getPenalInterest();
        double totalAmt = prClosureInfo.getTotalIntAmt();
        
        double tdsAmount = 0.0;
        double payableAmount = 0.0;
        double excessAmount = 0.0;
        double excessIntAmtPaid = 0.0; 
        
        // TDS details are set first because the payable balance below is computed from the TDS
        // amount.
        prClosureInfo = setTdsDetails(prClosureInfo, acctKey);
        tdsAmount = prClosureInfo.getTdsAmount();
        
            payableAmount = calculateClosingBalance(
                    custAcct, scheme, penalAmt, totalAmt, tdsAmount);
            
            // Excess interest paid is interest paid minus total interest, and only when paid
            // exceeds it. For example, 500 paid against 420 gives 80; otherwise it stays 0.
            if (custAcct.getInterestPaidLocal() > totalAmt) {
                excessIntAmtPaid = custAcct.getInterestPaidLocal() - totalAmt;
            }
            excessAmount = computeExcessAmount(
                    custAcct.getInterestPaidLocal(), custAcct
                            .getInterestPayableLocal(), totalAmt, excessIntAmtPaid);
        prClosureInfo.setTdsAmount(tdsAmount);
            prClosureInfo.setExcessAmount(excessAmount);
            prClosureInfo.setExcessIntAmountPaid(excessIntAmtPaid);
            prClosureInfo.setPayableAmount(payableAmount);
        
        checkTdsPayableGlHead(acctKey.getBank(), acctKey.getBranch(), prClosureInfo.getTdsAmount());
        return prClosureInfo;
    }

    private void checkTdsPayableGlHead(String bank, String branch, double tdsAmount) throws RemoteException {
        BranchParam branchParam = AppParams.getBranchParam(bank, branch);
        // The TDS payable GL head is checked only when some TDS is due.
        if (tdsAmount > 0) {
            AccountKey tdsPayableAcctKey = new AccountKey(bank, branch, branchParam.getTdsPayableGlModule(),
                    branchParam.getTdsPayableGlScheme(), branchParam.getTdsPayableGlAcctNo());
            fetchGlAcctIsn(tdsPayableAcctKey, "tds.payable.gl.head.in.branch.param.not.exist.in.gl");
        }
    }

    private TDPrematureClosureInfo attachSchemeAndBccttKeys(TDPrematureClosureInfo prClosureInfo, Scheme scheme) 
            throws RemoteException {
        AccountKey acctKey = prClosureInfo.getCustAcct().getAcctKey();
        // The penal GL link is resolved only for non-"I" schemes that carry penal interest; a
        // missing GL head throws.
        if (!scheme.getDepositOrInstallmentFreq().equalsIgnoreCase("I") 
                && prClosureInfo.getPenalInterest() > 0) {
            SchemeProductLink schProdLink = getAccountMgr().fetchSchemeProductLink(
                    acctKey.getBank(), acctKey.getBranch(), acctKey.getModule(), 
                    acctKey.getScheme(), Product.RD_PENAL);
            AccountKey schProdLinkAcctKey = new AccountKey(schProdLink.getBank(), schProdLink.getBranch(), 
                    schProdLink.getGlModule(), schProdLink.getGlScheme(), schProdLink.getAcctNo());
            schProdLinkAcctKey.setAcctISN(schProdLink.getGlHeadIsn());
            fetchGlAcctIsn(schProdLinkAcctKey, "scheme.product.link.gl.head.does.not.exists.in.generalledger");
            prClosureInfo.setSchProdLinkAcctKey(schProdLinkAcctKey);
        }
        
        // The BCTT GL head is looked up and checked only when a BCTT amount is present.
        if (prClosureInfo.getBccttAmt() > 0) {
            AccountKey bcttAcctKey = getAccountMgr().fetchBCTTGLHead(acctKey.getBank(), acctKey.getBranch(),
                    acctKey.getAcctISN());
            fetchGlAcctIsn(bcttAcctKey, "bctt.gl.head.does.not.exists.in.generalledger");
            prClosureInfo.setBcttAcctKey(bcttAcctKey);
        }
        return prClosureInfo;
    }

    private TDPrematureClosureInfo addClosureWarnings(TDPrematureClosureInfo prClosureInfo, Scheme scheme) {
        CustomerAccount custAcct = prClosureInfo.getCustAcct();
        AccountKey acctKey = custAcct.getAcctKey();
        WarningInfo warningInfo = new WarningInfo();
        warningInfo.setModule(acctKey.getModule());
        warningInfo.setScheme(acctKey.getScheme());
        warningInfo.setAcctNo(acctKey.getAcctNo());
        warningInfo.setName(custAcct.getNameShort());
        // When penal interest exceeds total interest on a non-"I" scheme, the closure warns that
        // the payable amount is the ledger balance.
        if (!scheme.getDepositOrInstallmentFreq().equalsIgnoreCase("I") 
                && prClosureInfo.getPenalInterest() > prClosureInfo.getTotalIntAmt()) {
            warningInfo.addWarnings(new ExCode("penal.amt.greater.than.int.so.payable.amt.is.ledger.bal")
                    .getMessage());
            prClosureInfo.addWarningInfo(warningInfo);
        }
        
        // A zero or negative applicable rate is reported as a warning, not an error.
        if(prClosureInfo.getInterestRate() <= 0){
            warningInfo.addWarnings(new ExCode("applicable.interest.rate.is.zero")
                        .getMessage());
            prClosureInfo.addWarningInfo(warningInfo);
        }
        return prClosureInfo;
    }

	private TDPrematureClosureInfo computeClosureInterest(
	        TDPrematureClosureInfo prClosureInfo, int numOfdecimalPlacesInLC, String roundOffLC, String prematureClosureComp) throws RemoteException {
	    
	    final Date branchCurrDate 	= prClosureInfo.getBranchCurrDate();
	    final double interestRate	= prClosureInfo.getInterestRate();
	    final CustomerAccount custAcct = prClosureInfo.getCustAcct();
	    
	    final double principleAmountLocal = custAcct.getPrincipleAmountLocal();
	    
	    prClosureInfo.setUnitOfPeriod("D");
	    
	    prClosureInfo.setPremature(true);
	    // The maturity value is computed on a clone whose maturity date is the branch current date
	    // and whose period is the elapsed days, so the deposit is valued as if it matured today.
	    CustomerAccount shallowCustAcct = (CustomerAccount)custAcct.clone();
	    shallowCustAcct.setPrincipleAmountLocal(principleAmountLocal);
	    shallowCustAcct.setMaturityDate(branchCurrDate);
	    shallowCustAcct.setPeriod(prClosureInfo.getPeriod());
	    
	    final double maturityAmt = computeMaturityValue(prClosureInfo, shallowCustAcct, prematureClosureComp, interestRate);
	    
	    // For prematureClosureComp "P", interest already paid is added back before the principal
	    // is taken off. For example, a maturity value of 10600, interest paid of 200 and a
	    // principal of 10000 give 800.
	    double matIntAmt = maturityAmt;
        if (prematureClosureComp != null && (prematureClosureComp.equalsIgnoreCase("P"))) {
            matIntAmt += custAcct.getInterestPaidLocal();
        }
        matIntAmt -= principleAmountLocal;
	    
	    double intAmtOnMaturity = computeInterestEarned(prClosureInfo, numOfdecimalPlacesInLC, roundOffLC);
        double totalIntAmt     = computeInterestWithPenal(prClosureInfo, numOfdecimalPlacesInLC, roundOffLC);
	    
	    prClosureInfo.setOriginalIntAmtOnMaturity(intAmtOnMaturity);
	    // The value from computeInterestWithPenal is stored as the interest without penal, and
	    // matIntAmt as the interest with penal; buildPrematureClosureInfo chooses between these
	    // two setters by IsPremature.
	    prClosureInfo.setInterestAmtWithoutPenal(totalIntAmt);
	    prClosureInfo.setInterestAmtWithPenal(matIntAmt);
	    
	    return prClosureInfo;
	}

	
}
