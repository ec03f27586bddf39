package dm.bean.loans;

import dm.bean.accounts.AccountFactory;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.cust.ICustMgr;
import dm.bean.cust.ICustMgrHome;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AcctDocument;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.LoanAcctIntRate;
import dm.persist.accounts.TLAccount;
import dm.persist.accounts.TermLoansData;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.common.SchemeProductLink;
import dm.persist.loans.ReFundLoanInfo;
import dm.persist.loans.TermLoansHistory;
import dm.persist.trans.VoucherHeader;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import javax.sql.RowSet;

public class LoanMgrEJB extends DMBean{
	// Lazily loaded Class objects used to build example persistence objects
	public static Class firstCachedClass;
	public static Class secondCachedClass;
	public static Class thirdCachedClass;
	public static Class termLoansDataClass;
	public static Class tlAccountClass;
	public static Class acctDocumentClass;
	public static Class schemeProductLinkClass;
	public static Class classCache57;
	public static Class voucherHeaderClass;

	  private double calculateEmi2(double actualPrincipal, long period, String emiMode, double interestRate, String interestCalculation) throws RemoteException {
	        Double prin = new Double(actualPrincipal);
	        Long prd = new Long(period);
	        Double rt = new Double(interestRate);
	        Object[] paramVals = {prin, prd, emiMode, rt, interestCalculation };
	        // Two out types follow the five inputs, which fills the seven placeholders in the call
	        // string. They must stay in step with DMSP_CALEMI_TEST.
	        int[] paramTypes = {
	            Types.DOUBLE,
	            Types.VARCHAR
	        };
	        double emi = 0.0;
	        SPInfo spInfo = null;

	        try {
	            spInfo = getDataMgr().callProcedure("{call DMSP_CALEMI_TEST(?,?,?,?,?,?,?)}", paramVals, paramTypes);
	            Object[] outValues = spInfo.getOutParamVals();
	            // The EMI is read only when exactly two out values come back and the first is
	            // non-null. A BigDecimal or Double is accepted; anything else leaves the result at
	            // 0.0.
	            if (outValues.length == 2 && outValues[0] != null) {
	                if (outValues[0] instanceof BigDecimal) {
	                    emi = ((BigDecimal) outValues[0]).doubleValue();
	                } else if (outValues[0] instanceof Double) {
	                    emi = ((Double) outValues[0]).doubleValue();
	                }
	            }
	        } catch (SQLException sqe) {
	            Object [] msgDetails = {"DMSP_CALEMI_TEST"};
	            throw new DMEjbException(new ExCode("proc.call.exception",msgDetails), sqe);
	        }
	        return emi;
	    }
	    
    
    private boolean ensureNotRescheduled(long acctIsn, Date reviewDate, String defaultDtFmt) throws RemoteException {
        int cnt = 0;
        QueryByExample query = new QueryByExample();
        // Any history row for this account on this effective date means a reschedule already
        // happened there. If the method returns at all, it returns false.
        TermLoansHistory termLoanHistory = (TermLoansHistory) query.makeExamplePO(classCache57 == null ? (classCache57 = loadClassByName("dm.persist.loans.TermLoansHistory")) : classCache57);
        termLoanHistory.setAcctIsn(acctIsn);
        termLoanHistory.setEffectiveDate(reviewDate);
        try {
            cnt = getDataMgr().getCountRows(query);
            if (cnt > 0) {
                Object[] os = {DateUtil.formatDate(reviewDate, defaultDtFmt)};
                throw new DMEjbException(new ExCode("loan.is.already.rescheduled.on", os));
            }
        } catch (SQLException sqe) {
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"TERMLOANSHISTORY"}));
        }
        return false;
    }

    private void saveRescheduleHistory(TermLoansData termLoansData, CustomerAccount acctMasterInfo, TermLoansHistory loanHistory) throws RemoteException {
        // Loan figures are copied from the current TERMLOANSDATA row, while reschedule details
        // come from loanHistory. The installment calc-on value is taken from the account master's
        // repay mode.
        TermLoansHistory termLoanHistory = new TermLoansHistory();
        termLoanHistory.setBank(termLoansData.getBank());
        termLoanHistory.setBranch(termLoansData.getBranch());
        termLoanHistory.setModule(termLoansData.getModule());
        termLoanHistory.setScheme(termLoansData.getScheme());
        termLoanHistory.setAcctNo(termLoansData.getAcctNo());
        termLoanHistory.setAcctIsn(termLoansData.getAcctIsn());
        termLoanHistory.setCustIsn(termLoansData.getCustIsn());
        termLoanHistory.setNextDueDate(termLoansData.getNextDueDate());
        termLoanHistory.setPrincipalAmount(termLoansData.getPrincipalAmount());
        termLoanHistory.setAdviceInstallment(termLoansData.getAdviceInstallment());
        termLoanHistory.setInterestCharged(termLoansData.getInterestCharged());
        termLoanHistory.setInterestDueDate(termLoansData.getInterestDueDate());
        termLoanHistory.setEmiInstallmentAmount(termLoansData.getEmiInstallmentAmount());
        
        termLoanHistory.setAdjPrincipal(termLoansData.getAdjPrincipal());
        termLoanHistory.setAdjMoratorium(termLoansData.getAdjMoratorium());
        termLoanHistory.setAdjNormalInterest(termLoansData.getAdjNormalInterest());
        termLoanHistory.setAdjPenalInterest(termLoansData.getAdjPenalInterest());
        termLoanHistory.setAdjOverDrawnInterest(termLoansData.getAdjOverDrawnInterest());
        termLoanHistory.setArrearsPenalInterest(termLoansData.getArrearsPenalInterest());
        termLoanHistory.setArrearsOdInterest(termLoansData.getArrearsOdInterest());
        termLoanHistory.setArrearsNormalInterest(termLoansData.getArrearsNormalInterest());
        
        termLoanHistory.setCurrentPrincipleArrers(termLoansData.getCurrentPrincipleArrers());
        termLoanHistory.setCurrentPrinciplePaid(termLoansData.getCurrentPrinciplePaid());
        termLoanHistory.setExcessPaid(termLoansData.getExcessPaid());
        termLoanHistory.setSubsidyAmount(termLoansData.getSubsidyAmount());
        termLoanHistory.setDetailsOfSubsidy(termLoansData.getDetailsOfSubsidy());
        termLoanHistory.setSubsidyRecordDate(termLoansData.getSubsidyRecordDate());
        termLoanHistory.setSubsidyAdjDate(termLoansData.getSubsidyAdjDate());
        termLoanHistory.setLastInterestPaidDate(termLoansData.getLastInterestPaidDate());
        termLoanHistory.setDemandRecoveryPrincipal(termLoansData.getDemandRecoveryPrincipal());
        termLoanHistory.setDemandRecoveryInt(termLoansData.getDemandRecoveryInt());
        termLoanHistory.setTotalCreditAmt(termLoansData.getTotalCreditAmt());
        termLoanHistory.setPendingInterest(termLoansData.getPendingInterest());
        
        
        termLoanHistory.setOldperiod(loanHistory.getOldperiod());
        termLoanHistory.setOldinterestrate(loanHistory.getOldinterestrate());
        termLoanHistory.setEffectiveDate(loanHistory.getEffectiveDate());
        termLoanHistory.setRescheduletype(loanHistory.getRescheduletype());
        termLoanHistory.setReason(loanHistory.getReason());
        termLoanHistory.setInstlmntamtcalcon(acctMasterInfo.getInterestPayRepayMode());
        termLoanHistory.setInstlmntclcltn(termLoansData.getInstlmntclcltn());
        termLoanHistory.setRescheduleAmount(loanHistory.getRescheduleAmount());
        termLoanHistory.setOldReviewDate(loanHistory.getOldReviewDate());
        try {
            getDataMgr().insertPO(termLoanHistory);
        } catch (SQLException sqe) {
            throw new DMEjbException(new ExCode("error.ins.table", new Object[]{"TERMLOANSHISTORY"}), sqe);
        }
    }

    private Date computeNextDate(String emiCalcOn, String dueInstrType, Date nextDueDate, int currentInstallmentAdvice) {
        Date newDueDate = null;
        // Next installment falls on the interest due date; no date is computed here
        if (emiCalcOn.equalsIgnoreCase("I")) {
            return newDueDate;
        }
        // Calculate next due date on installment paying frequency in respective
        // frequency period
        newDueDate = addPeriodByMode(dueInstrType, nextDueDate, currentInstallmentAdvice);
        return newDueDate;
    }

    private Date addPeriodByMode(String period, Date newDueDate, int currentInstallmentAdvice) {
        // The date is advanced by currentInstallmentAdvice units of the mode. For example, 3 under
        // M adds three months. An unmatched mode returns null.
        Date computedDate = null;
        if (period.equalsIgnoreCase("M")) {
            computedDate = DateUtil.addMonth(newDueDate, currentInstallmentAdvice);
        } else if (period.equalsIgnoreCase("H")) {
            computedDate = DateUtil.addYear(newDueDate, currentInstallmentAdvice);
        } else if (period.equalsIgnoreCase("Y")) {
            computedDate = DateUtil.addYear(newDueDate, currentInstallmentAdvice);
        } else if (period.equalsIgnoreCase("Q")) {
            computedDate = DateUtil.addQuarter(newDueDate, currentInstallmentAdvice);
        }
        return computedDate;
    }

    // update TERMLOANSDATA with the changes
    private void updateTermLoansData(String bankCode, long acctIsn, double actualEmiInstallmentAmt, String emiCalculationMethod) throws RemoteException {
        QueryByExample query = new QueryByExample();
        TermLoansData termLoanData = (TermLoansData) query.makeExamplePO(termLoansDataClass == null ? (termLoansDataClass = loadClassByName("dm.persist.accounts.TermLoansData")) : termLoansDataClass);
        termLoanData.setBank(bankCode);
        termLoanData.setAcctIsn(acctIsn);
        TermLoansData updateData = new TermLoansData();
        // Primitives are cleared to null so that only the EMI amount and the calculation method
        // are part of the update.
        updateData.initPrimitivesAsNull();
        updateData.setEmiInstallmentAmount(actualEmiInstallmentAmt);
        updateData.setInstlmntclcltn(emiCalculationMethod);
        try {
            getDataMgr().updatePO(updateData, query);
        } catch (SQLException sqe) {
            throw new DMEjbException(new ExCode("error.upd.table", new Object[]{"TERMLOANSDATA"}), sqe);
        }
    }

    // update ACCOUNTMASTER with the changes
    private void updateAccountTerms(CustomerAccount acctMasterInfo, double interestRate, int installmentAdvice, Date newDueDate, String schemeModiFor, String emiCalcMethod) throws RemoteException {
        QueryByExample query = new QueryByExample();
       
        AccountFactory acctFactory = new AccountFactory();
		query.setPOFactory(acctFactory);
		
		TLAccount acctKey = (TLAccount) query.makeExamplePO(tlAccountClass == null ? (tlAccountClass = loadClassByName("dm.persist.accounts.TLAccount")) : tlAccountClass);
		acctKey.setBank(acctMasterInfo.getBank());
		acctKey.setAcctIsn(acctMasterInfo.getAcctIsn());
		
		// The concrete account type comes from the module's product type through the same factory
		// the query uses.
		CustomerAccount acctData = (CustomerAccount) acctFactory.makeInstance(AppParams.getModule(acctMasterInfo.getBank(),acctMasterInfo.getModule()).getProductType());
        // Primitives are cleared to null first, so that only the fields set below go into the
        // update. Rows are matched by bank and account ISN.
        acctData.initPrimitivesAsNull();
        if (schemeModiFor.equalsIgnoreCase("I") || schemeModiFor.equalsIgnoreCase("IP")) {
            acctData.setInterestRate(interestRate);
        }
        if (schemeModiFor.equalsIgnoreCase("P") || schemeModiFor.equalsIgnoreCase("IP")) {
            acctData.setPeriod(installmentAdvice);
            acctData.setReviewDate(newDueDate);
        }
        if (schemeModiFor.equalsIgnoreCase("IT")) {
            acctData.setInterestPayRepayMode(emiCalcMethod);
        }
        acctData.setUnitOfPeriod(acctMasterInfo.getInterestPayRepayMode());
        try {
            getDataMgr().updatePO(acctData, query);
        } catch (SQLException sqe) {
            throw new DMEjbException(new ExCode("error.upd.table", new Object[]{"ACCOUNTMASTER"}), sqe);
        }

    }

    private void updateInterestRates(String schemeModiFor, CustomerAccount acctMasterInfo, double differential, double interestRate, Date effectiveDate) throws RemoteException {
        if (schemeModiFor.equalsIgnoreCase("P") || schemeModiFor.equalsIgnoreCase("IT")) {
            // no need to update Advance Interest as the rescheduling period
            // and interest rate remain same
        } else {
            insertAdvanceIntRate(acctMasterInfo, differential, interestRate, effectiveDate);
            // A second row is written with 9999999999.0 as its slab amount, next to the row that
            // carries the rate, both on the same effective date and differential.
            insertAdvanceIntRate(acctMasterInfo, differential, 9999999999.0d, effectiveDate);
        }
    }

    // Insert Advance interest rates in ADVACINTRATES table
    private void insertAdvanceIntRate(CustomerAccount acctMasterInfo, double differential, double interestRate, Date effectiveDate) throws RemoteException {
        LoanAcctIntRate advacIntRateVO = new LoanAcctIntRate();
        advacIntRateVO.setBank(acctMasterInfo.getBank());
        advacIntRateVO.setBranch(acctMasterInfo.getBranch());
        advacIntRateVO.setModule(acctMasterInfo.getModule());
        advacIntRateVO.setScheme(acctMasterInfo.getScheme());
        advacIntRateVO.setAcctNo(acctMasterInfo.getAcctNo());
        advacIntRateVO.setAcctIsn(acctMasterInfo.getAcctIsn());
        advacIntRateVO.setEffectiveDate(effectiveDate);
        advacIntRateVO.setInterestCode("014");
        advacIntRateVO.setDifferential(differential);
        // The interestRate argument is stored as the slab amount, not as a rate, and is made
        // non-negative first.
        advacIntRateVO.setSlabAmount(Math.abs(interestRate));
        try {
            getDataMgr().insertPO(advacIntRateVO);
        } catch (SQLException sqe) {
            throw new DMEjbException(new ExCode("error.ins.table", new Object[]{"ADVACINTRATES"}), sqe);
        }
    }

    private ICustMgr getWebLogger() throws DMEjbException {
		ICustMgr custMgr = null;
		try {
			// A new home cache is built on every call. Any lookup or create failure is reported as
			// error.ejb.lookup for ICustMgr.
			EJBHomeCache cache = new EJBHomeCache();
			ICustMgrHome custMgrHome = (ICustMgrHome) cache.getHome(
					ICustMgrHome.class.getName(),
					"ICustMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			custMgr = custMgrHome.create();

		} catch (Exception exc) {
			Object[] os={
					"ICustMgr"
			};
			throw new DMEjbException(new ExCode("error.ejb.lookup",os));
		}
		return (custMgr);
	}

	private AcctDocument[] fetchDocuments(String bank, String branch, long acctIsn) throws RemoteException {
        QueryByExample query = new QueryByExample();
        AcctDocument[] acctDocuments = null;
        AcctDocument acctDocument = (AcctDocument) query.makeExamplePO(acctDocumentClass == null ? (acctDocumentClass = loadClassByName("dm.persist.accounts.AcctDocument")) : acctDocumentClass);
        acctDocument.setBank(bank);
        acctDocument.setBranch(branch);
        acctDocument.setAcctIsn(acctIsn);
        try {
        	acctDocuments = (AcctDocument[]) getDataMgr().getPOList(query);
        } catch (SQLException sqe) {
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"ACDOCUMENTS"}), sqe);
        }
        // Only a null list is rejected here.
        if (acctDocuments == null)
            throw new DMEjbException(new ExCode("no.documents.for.this.account"));
        return acctDocuments;
    }

    
    public ReFundLoanInfo fetchCreditAccountDetails(ReFundLoanInfo return1) throws RemoteException {
		AccountKey fromAcctKey = return1.getAccountKey();
		// 1. Check whether direct txn is allowed on Scheme GL. If No then Exit
		// else continue
		validateGlTransactionAllowed(fromAcctKey);
		String bank = fromAcctKey.getBank();
		String branch = fromAcctKey.getBranch();
		Module moduleInfo = AppParams.getModule(bank, fromAcctKey.getModule());
		// Only modules of product type 4 may be refunded.
		if (!Module.compareProductType(moduleInfo.getProductType(),4)) {
			throw new DMEjbException(new ExCode("only.tl.modules.is.allowed"));
		}

		AppParams.getImplementedScheme(bank, branch, fromAcctKey
				.getModule(), fromAcctKey.getScheme());
		
		
		CustomerAccount fromAcctInfo = getTimingStorage()
				.getCustomerAccount(fromAcctKey, true);
		return1.setCustomerAccount(fromAcctInfo);
		

		// 2. Validate the loan account for disbursement
		getMainMgr().validateAccount(fromAcctInfo.getAcctKey(),
				"D");

		AccountKey key = fromAcctInfo.getAcctKey();
		// The ISN is copied onto the key because the disbursement date query filters on
		// ACCOUNTISN.
		key.setAcctISN(fromAcctInfo.getAcctIsn());
		return1.setMaxDisburseDate(getLastDisburseDate(key));

		// 3. Check for any Pending transactions on this account.
		// If found then throw and exit

		checkNoPendingVoucher(bank, branch, fromAcctInfo.getAcctIsn(),
				"REF");

		// 4. Disbursement Amount must not be negative. If it is then exit
		// else continue
		if (fromAcctInfo.getDisbursementAmount() < 0) {
			throw new DMEjbException(new ExCode("disbursement.amt.can.not.be.less.than.zero"));
		}
		return return1;
	}

    private void validateGlTransactionAllowed(AccountKey fromAcctKey) throws RemoteException {
		SchemeProductLink linkInfo = fetchSchemeProductLink(fromAcctKey
				.getBank(), fromAcctKey.getBranch(), fromAcctKey.getModule(),
				fromAcctKey.getScheme(), "015");

		if (!getAccountMgr2().getGLAcctDetails(
				linkInfo.getGlHeadIsn()).isTransactionAllowed()) {
			throw new DMEjbException(new ExCode("no.direct.txn.on.gl"));
		}
	}

	private Date getLastDisburseDate(AccountKey key) throws RemoteException {
		RowSet rs = null;
		Object[] os = { new Long(key.getAcctISN()) };

		try {
			// MAX over no rows still yields one row holding NULL. That case, and an empty string,
			// count as "no disbursement" and are rejected.
			rs = getDataMgr().getRowSet("SELECT MAX(DISBURSEDATE) FROM LOANSDISB "
							+ "WHERE ACCOUNTISN= ? AND DISBURSEDATE IS NOT NULL", os);
			if (rs == null || !rs.first() || rs.getString(1) == null || rs.getString(1).equals("")) {
				Object[] os1={
					 key.getModule() + " : " + key.getScheme() + " : " + key.getAcctNo()
				
			};
				throw new DMEjbException(
						new ExCode("penal.int.is.not.applicable.for.this.acct",os1));
			}
			return rs.getDate(1);
		} catch (SQLException sqe) {
			Object[] os1={
						"LOANSDISB"
					
				};
			throw new DMEjbException(new ExCode(
					"error.fetch.table", os1), sqe);
		}

	}
	
	private boolean checkNoPendingVoucher(String bank, String branch,
			long acctIsn, String pendingFor) throws RemoteException {
		QueryByExample query = new QueryByExample();
		VoucherHeader txnInfo = (VoucherHeader) query
				.makeExamplePO(voucherHeaderClass == null ? (voucherHeaderClass = loadClassByName("dm.persist.trans.VoucherHeader"))
						: voucherHeaderClass);
		// Only bank, branch and ISN are selected. A row with a positive ISN and both codes set
		// counts as a pending voucher of the given transaction type.
		query.setSelectFields(new String[] { txnInfo.getDbColumnFor("Bank"),
				txnInfo.getDbColumnFor("Branch"),
				txnInfo.getDbColumnFor("AcctIsn") });
		txnInfo.setBank(bank);
		txnInfo.setBranch(branch);
		txnInfo.setAcctIsn(acctIsn);
		txnInfo.setTransactionType(pendingFor);
		try {
			txnInfo = (VoucherHeader) getDataMgr().getPO(query);
			if ((txnInfo != null) && (txnInfo.getAcctIsn() > 0)
					&& (txnInfo.getBank() != null)
					&& (txnInfo.getBranch() != null))
				throw new DMEjbException(new ExCode(
						"txn.is.already.pending.for.authorization"));
		} catch (SQLException sqe) {
			Object[] os={
					"VOUCHERHEADER"
			};
			throw new DMEjbException(new ExCode(
					"error.fetch.table", os), sqe);
		}
		// If no matching voucher is found, the method returns true.
		return true;
	}
	
	public ReFundLoanInfo fetchReFundLoan(ReFundLoanInfo return1) throws RemoteException {
		CustomerAccount fromAcctInfo = return1.getCustomerAccount();
		try{
		return1.setTermLoanData(fetchTermLoansData(fromAcctInfo
				.getBank(), fromAcctInfo.getBranch(), fromAcctInfo
				.getAcctIsn()));
		}catch(DMEjbException e){
			// A missing TERMLOANSDATA row is recognised by its message text. It is rethrown as
			// "subsidy not applicable", and any other failure is rethrown unchanged.
			if(e.getMessage().indexOf("No records found")>-1){
				throw new DMEjbException(new ExCode("subsidy.is.not.applicable.for.entered.account.number"));
			}
			throw e;
		}
			
		return1.setSchemeProductLink(fetchSchemeProductLink(fromAcctInfo
				.getBank(), fromAcctInfo.getBranch(), fromAcctInfo.getModule(),
				fromAcctInfo.getScheme(), "015"));
		Scheme schemeInfo = AppParams.getImplementedScheme(
				fromAcctInfo.getBank(), fromAcctInfo.getBranch(), fromAcctInfo
						.getModule(), fromAcctInfo.getScheme());
		// 1.Call getTLInterestRate method of AcctMgrEJB to get new rate
		double interestRate = getAccountMgr2().getTLInterestRate(
				fromAcctInfo.getAcctKey(), fromAcctInfo.getLimitSanctioned(),
				return1.getBranchCurrDate());

		double actualEmiInstallmentAmt = 0.0;
		// The new principal is the disbursed amount less the amount being returned. The sanctioned
		// limit is reduced by the same amount further down.
		double newPrincipalAmount=fromAcctInfo.getDisbursementAmount()-return1.getReturnAmount();
		return1.setDisbursementAmount(newPrincipalAmount);
		// Get no. of installments
		long totalInstallments = 0;
		// Remaining installments are the full period less installments already paid.
		// divideByFrequency then scales this count by the repayment mode before the EMI is
		// computed.
		totalInstallments = fromAcctInfo.getPeriod()
				- fromAcctInfo.getRdInstallmentsPaid();
		
		
			actualEmiInstallmentAmt = calculateEmi(newPrincipalAmount, divideByFrequency(
					totalInstallments, fromAcctInfo.getInterestPayRepayMode()),
					fromAcctInfo.getInterestPayRepayMode(), interestRate,
					schemeInfo.getInstallmentCalculation());
		
		return1.setInstallmentAmount(getAccountMgr2().interestRoundingAmount(schemeInfo.getInstallmentRoundingFlag(),schemeInfo.getInstallmentRoundingFactor(),actualEmiInstallmentAmt));
		DateUtil.addDate(return1
				.getMaxDisburseDate(), schemeInfo
				.getPenalInterestAfterDays());
		// diffDays is the day gap between the branch date and the last disbursement, less the
		// scheme's penal-after days. Only a positive result charges penal interest; zero or less
		// stores 0.0.
		int diffDays = DateUtil.diffDays(return1.getBranchCurrDate(), return1
				.getMaxDisburseDate())
				- schemeInfo.getPenalInterestAfterDays();
		
		
		
		double penalInterest=0.0;
		if (diffDays > 0) {
			// Penal interest is days times percent rate times amount over 36500, a yearly percent
			// rate spread over 365 days. For example, 30 days at 2 on a return of 10000 gives 30 *
			// 2 * 10000 / 36500 = 16.438..., which is then rounded by the scheme's interest
			// rounding rules.
			double rawPenalInterest = diffDays * schemeInfo.getPenalInterestRate()
					* return1.getReturnAmount() / 36500.0;
			penalInterest = getAccountMgr2().interestRoundingAmount(schemeInfo.getInterestRoundOffFlag(), schemeInfo.getInterestRoundingFactor(), rawPenalInterest);
			return1.setPenalInterest(penalInterest);
		}else {
			return1.setPenalInterest(0.0d);
		}
		System.out.println("Penal Interest Calculated.."+penalInterest);
		return1.setLimitSanctioned(fromAcctInfo.getLimitSanctioned()-return1.getReturnAmount());
		return return1;
	}
	
	private SchemeProductLink fetchSchemeProductLink(String bank,
			String branch, String module, String scheme, String prodCode) throws RemoteException {
		QueryByExample query = new QueryByExample();
		SchemeProductLink schemeProdLinkInfo = (SchemeProductLink) query
				.makeExamplePO(schemeProductLinkClass == null ? (schemeProductLinkClass = loadClassByName("dm.persist.common.SchemeProductLink"))
						: schemeProductLinkClass);
		schemeProdLinkInfo.setBank(bank);
		schemeProdLinkInfo.setBranch(branch);
		schemeProdLinkInfo.setModule(module);
		schemeProdLinkInfo.setScheme(scheme);
		schemeProdLinkInfo.setProductCode(prodCode);
		try {
			schemeProdLinkInfo = (SchemeProductLink) getDataMgr().getPO(query);
			// A missing link for this product code is reported against the module and scheme
			// instead of returning null.
			if (schemeProdLinkInfo == null) {
				throw new DMEjbException(new ExCode("product.info.not.available.for.module.scheme",new Object[]{module,scheme}));
			}
		} catch (SQLException sqe) {
			Object[] os={
					"SCHEMEPRODUCTLINK"
			};
			throw new DMEjbException(new ExCode(
					"error.fetch.table", os));
		}
		return schemeProdLinkInfo;
	}
	private long divideByFrequency(long minimumInstallment, String frequencyMode) {
        long divisionFactor = 0;
        // This is integer division, so a remainder is dropped. For example, 25 under Q gives 8. An
        // unknown mode returns 0, and a null mode throws.
        if (frequencyMode.equalsIgnoreCase("M"))
            divisionFactor = minimumInstallment / 1L;
        else if (frequencyMode.equalsIgnoreCase("B"))
            divisionFactor = minimumInstallment / 2L;
        else if (frequencyMode.equalsIgnoreCase("Q"))
            divisionFactor = minimumInstallment / 3L;
        else if (frequencyMode.equalsIgnoreCase("H"))
            divisionFactor = minimumInstallment / 6L;
        else if (frequencyMode.equalsIgnoreCase("Y"))
            divisionFactor = minimumInstallment / 12L;
        return divisionFactor;
    }

    public ReFundLoanInfo doCashTransaction(ReFundLoanInfo transferInfo) throws RemoteException {
		
		// One batch number is shared by every cash entry and by the voucher header of this refund.
		long batchNo = getMainMgr().getNextSequenceNumber("C", transferInfo.getBankCode(),transferInfo.getBranchCode());
		transferInfo.setBatchNoForCashTrans(batchNo);
		String currency=AppParams.getBranchParam(transferInfo.getBankCode(),transferInfo.getBranchCode()).getBaseCurrency();
		callInsCash(transferInfo,batchNo,"DTL",currency,"By CSD Refund Amt");	
		
		// An unused penal charge entry is posted only when penal interest is above zero.
		if(transferInfo.getPenalInterest()>0){			
			insertCashEntry(transferInfo,batchNo,"DTL",currency,"By Unused Pnl Chrgs  "+transferInfo.getCustomerAccount().getModule()+"/ "+transferInfo.getCustomerAccount().getScheme()+"/ "+transferInfo.getCustomerAccount().getAcctNo().trim());
		}
		
		
		// The HDR entry is posted after the DTL entries and before the voucher header.
		callInsCash(transferInfo,batchNo,"HDR",currency,"By Cash Principal");
		
		insertVoucherHeader(transferInfo);
		return transferInfo;
	}


	private SPInfo callInsCash(ReFundLoanInfo transferInfo,long batchNo,String draweeCredit,
			String currency, String narration) throws RemoteException {
		
		// Values are positional, with 26 inputs for the 26 placeholders and no out parameters.
		// Reordering or adding a value means changing the call string too. Both the DTL and HDR
		// entries post the full return amount.
		Object[] InputParamVals = { draweeCredit, new Long(batchNo),
				new Integer(1), transferInfo.getBranchCurrDate(),
				"CSCR", transferInfo.getBankCode(), transferInfo.getBranchCode(),
				transferInfo.getCustomerAccount().getModule(),
				transferInfo.getCustomerAccount().getScheme(),
				transferInfo.getCustomerAccount().getAcctNo(),
				new Long(transferInfo.getCustomerAccount().getAcctIsn()),
				currency, new Double(transferInfo.getReturnAmount()), new Long(0),
				new Double(transferInfo.getReturnAmount()), "", new Long(0), "", narration,
				"E", transferInfo.getBranchCurrDate(),
				"N", "N", transferInfo.getUserCode(), 
				"REF", new Long(0)};
		SPInfo spi=null;
		try {
			
			spi=getDataMgr().callProcedure(
							"{call DMSP_INSCASH(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}",
							InputParamVals, new int[]{});
		} catch (SQLException sqe) {
			// If callProcedure throws, spi has not been assigned, so the reason shown comes from
			// the SQLException message.
			Object[] os={
					spi != null ? spi.getDisplayMessage() : sqe.getMessage()
			};
			throw new DMEjbException(new ExCode("proc.failed.with.reason", os));
		}
		return spi;
		
	}
	
	private SPInfo callInsTransfer(Object[] InputParamVals) throws RemoteException {
		SPInfo spi=null;
		int [] outParamType=new int[0];
		
	
		try {
			
			// The caller's array must supply all 25 inputs in procedure order, since no out
			// parameters are registered.
			spi = getDataMgr().callProcedure(
							"{call DMSP_INSTRANSFER(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}", InputParamVals,
							outParamType);
		
		} catch (SQLException sqe) {
			
			throw new DMEjbException(new ExCode(
					"proc.call.exception"), sqe);
		}
		
	return spi;
		
	}

	
	
    
}
