package dm.bean.loans;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.utils.WhereCondition;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.TermLoansData;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.LockInfo;
import dm.persist.common.Module;
import dm.persist.common.Product;
import dm.persist.cust.MisSubCode;
import dm.persist.loans.AccountLimitInfo;
import dm.persist.loans.AdhocInfo;
import dm.persist.loans.LoanDisbursalInfo;
import dm.persist.loans.LoanDisbursement;
import dm.persist.trans.CashTxnBatchHdr;
import dm.persist.trans.CashTxnBatchLine;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;
import dm.persist.trans.VoucherHeader;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import javax.sql.RowSet;

public class LoanMgrEJB extends DMBean

{

	public static Class classRefA, classRefB, classRefC, caseMasterClass, classRefF, classRefI;
	public static Class loanDisbursementClass;

	public LoanDisbursalInfo fetchTLDisburseAuthDetails(LoanDisbursalInfo disbursalInfo) throws RemoteException
	{
		dm.persist.loans.LoanDisbursement	loanDisBursement[];
		AccountKey accountKey = disbursalInfo.getAcctKey();
		String bankCode = accountKey.getBank();
		String branchCode = accountKey.getBranch();
		String module 	= accountKey.getModule();
		String scheme 	= accountKey.getScheme();
		String userCode = disbursalInfo.getUserCode();
		Date branchCurrentDayDate = AppParams.getBranchParam(bankCode, branchCode).getCurrentDay();
		CustomerAccount custAcct = fetchCustomerAccount3(disbursalInfo);
		// This runs before any voucher or batch is read, so a user who may not authorise fails
		// before anything is locked.
		checkCreatorNotAuthoriser(bankCode, branchCode, 
				userCode, custAcct.getAcctIsn());
		disbursalInfo.setCustAcct(custAcct);
		VoucherHeader  voucherHeader = fetchVoucherHeader2(bankCode, branchCode, 
				custAcct.getAcctIsn());
		TransferHeader transferHeader = fetchTransferHeader2(bankCode, branchCode,
				voucherHeader.getTransferBatchNo(), branchCurrentDayDate);
		CashTxnBatchHdr cashTxnBatchHdr = fetchCashBatchHeader2(bankCode, branchCode,
				voucherHeader.getCashBatchNo(), branchCurrentDayDate);
		validateBatches(bankCode, branchCode, branchCurrentDayDate, 
				voucherHeader, cashTxnBatchHdr);
		// The lock is taken only after the batch headers and lines have passed validation, so a
		// failing check leaves no lock behind.
		lockBatch(bankCode, branchCode, voucherHeader.getCashBatchNo(), 
				voucherHeader.getTransferBatchNo());
		loanDisBursement = fetchLoanDisbursements(bankCode, branchCode, custAcct.getAcctIsn()); 
		// This check runs before the module on the key is swapped below, so it uses the caller's
		// module.
		disbursalInfo.setProductCodePresent(getMainMgr().
				isProductCodePresent(bankCode, branchCode, module, scheme, Product.OVERDUE_PRODUCT_FOR_AGRI_LOAN));
		// The BCTT amount is computed under the voucher's module; the caller's module is restored
		// right after, so the returned key and the charges lookup use the original module.
		accountKey.setModule(voucherHeader.getModule());
		accountKey.setAcctISN(custAcct.getAcctIsn());
		double bcttAmt = getMainMgr().getBcttAmt(accountKey, 0, false, true, voucherHeader.getPayableAmount());
		accountKey.setModule(module);
		disbursalInfo.setAcctKey(accountKey);
		disbursalInfo.setTransferHeader(transferHeader);
		disbursalInfo.setVoucherHeader(voucherHeader);
		disbursalInfo.setBcttAmt(bcttAmt);
		disbursalInfo.setLoanDisbursementList(loanDisBursement);
		disbursalInfo.setCustomerId(custAcct.getCustId());
		disbursalInfo.setRecoverCharges(getCashMgr().getChangesTxnDetail(accountKey.getBank(), accountKey.getBranch(),
				accountKey.getModule(), accountKey.getScheme(), accountKey.getAcctNo()));
		return disbursalInfo;
	}

	private boolean checkCreatorNotAuthoriser(String bankCode, String branchCode, 
			String userCode, long acctIsn) throws RemoteException
	{
		String disbursementUserId = "";
		disbursementUserId = fetchDisburseUserId(bankCode, branchCode,
				userCode , acctIsn);
		try
		{
			// The result is not used; a mismatch is reported only by this call throwing, and the
			// method otherwise always returns true.
			getMainMgr().isCreatorAuthoriserSame(bankCode, branchCode, 
					disbursementUserId, userCode);
		}
		catch(RemoteException e)
		{
			throw e;
		}
		return true;
	}

	private String fetchDisburseUserId(String bankCode, String branchCode, 
			String userCode, long acctIsn) throws RemoteException
	{
		String disbursementUserId = "";
		LoanDisbursement loanDisbursement = null;
		Date branchCurrentDayDate = AppParams.getBranchParam(bankCode, branchCode).getCurrentDay();
		QueryByExample queryByExample = new QueryByExample();
		// The class is loaded once and cached in the static field for later calls.
		loanDisbursement = (LoanDisbursement) queryByExample.makeExamplePO(loanDisbursementClass != null?
				loanDisbursementClass: (loanDisbursementClass = loadClassByName("dm.persist.loans.LoanDisbursement")));
		new LoanDisbursement();
		loanDisbursement.setBank(bankCode);
		loanDisbursement.setBranch(branchCode);
		loanDisbursement.setAcctIsn(acctIsn);
		loanDisbursement.setScheduleDate(branchCurrentDayDate);
		// The example also filters on the caller's own user code and today's schedule date, so the
		// id returned is either that code or empty when no row matches.
		loanDisbursement.setDisburseUserId(userCode);
		queryByExample.setSelectFields(new String[]{
				"DisburseUserId" });

		try
		{
			loanDisbursement =  (LoanDisbursement) getDataMgr().getPO(queryByExample);
		}
		catch(SQLException sqlException)
		{
			Object[] errorArgs = new Object[]{
					"VOUCHERHEADER" };
			throw new DMEjbException(
					new ExCode("error.fetch.table", errorArgs),
					sqlException);
		}
		if (loanDisbursement != null)
			disbursementUserId = loanDisbursement.getDisburseUserId();
		return disbursementUserId ;
		
	}

	private boolean validateCustomerId(String bank, String custId) 
						throws RemoteException
	{
		// A null or blank customer id is not validated here.
		if(custId != null  && custId.trim().length() > 0)
		{
			try
			{
				getSpringLogger().getActiveCustomer( bank ,custId); 
			}
			catch(DMEjbException dmEjbException)
			{
				throw dmEjbException;
			}
		}
		return true;
	}

	private CustomerAccount fetchCustomerAccount3(LoanDisbursalInfo disbursalInfo) 
		throws RemoteException
	{
		AccountKey accountKey = disbursalInfo.getAcctKey();
		validateCustomerId(accountKey.getBank(), disbursalInfo.getCustomerId());
		CustomerAccount customerAccount = getAccountMgr2().getCustomerAccount
																										 (accountKey,true);
		if(disbursalInfo.getCustomerId() != null &&
							!disbursalInfo.getCustomerId().trim().equals("") &&
						    disbursalInfo.getCustomerId().trim().length() > 0)
		{
			// The given id is compared case-insensitively with the account's owner but is not
			// trimmed.
			if(!disbursalInfo.getCustomerId().equalsIgnoreCase(customerAccount.getCustId()))
				throw new DMEjbException(new ExCode(
						"acctno.does.not.belong.to.customer") );
		}
		return customerAccount;
	}

	private VoucherHeader fetchVoucherHeader2(String bankCode, String branchCode, 
			long acctIsn) throws RemoteException
	{
		// Only a voucher in state "D" counts; with none pending the authorisation cannot proceed.
		VoucherHeader voucherHeader =  getAccountMgr2().fetchVoucherHeaderDetails(bankCode, 
				branchCode, acctIsn, "D");
		if (voucherHeader == null)
			throw new DMEjbException(new ExCode("no.disbursement.is.pending.for.tl.account" ));
		return voucherHeader;
	}

	private TransferHeader fetchTransferHeader2(String bankCode, String branchCode, 
			long transferBatchNo,Date branchCurrentDayDate) throws RemoteException
	{
		TransferHeader transferHeader = getTransferMgr2().fetchXfrHeader(bankCode, branchCode, 
				transferBatchNo, branchCurrentDayDate);
		if(transferHeader != null)
		{
			String batchDescriptor = TextUtil.getLocalizedLabel("tfr");
			getAccountMgr2().validateBatchStatus(transferHeader.getStatus(), 
					new Object[]{batchDescriptor});
		}
		return transferHeader;
	}

	private CashTxnBatchHdr fetchCashBatchHeader2(String bankCode, String branchCode, long cashBatchNo, 
			Date branchCurrentDayDate) throws RemoteException
	{
		CashTxnBatchHdr cashTxnBatchHdr =  getCashMgr().fetchCashBatchHeader(bankCode, branchCode, 
				cashBatchNo, branchCurrentDayDate);
		if(cashTxnBatchHdr != null)
		{
			String batchDescriptor = TextUtil.getLocalizedLabel("cash");
			getAccountMgr2().validateBatchStatus(cashTxnBatchHdr.getTransactionStatus(), 
					new Object[]{batchDescriptor});
		}
		return cashTxnBatchHdr;
	}

	private boolean validateBatches(String bankCode, String branchCode, Date branchCurrentDayDate, 
			VoucherHeader voucherHeader, CashTxnBatchHdr cashTxnBatchHdr) throws RemoteException
	{
		CashTxnBatchLine cashBatchLine[] = null;
		TransferDetail transferDetail[] = null;
		cashBatchLine = getCashMgr().fetchCashBatchLine(bankCode, branchCode, 
				branchCurrentDayDate, voucherHeader.getCashBatchNo());
		transferDetail = getTransferMgr2().fetchTransferDetails(bankCode, branchCode, 
				voucherHeader.getTransferBatchNo(), branchCurrentDayDate, false);
		// The payment mode is checked before any status check, so a missing batch is reported
		// ahead of a bad status.
		validatePaymentMode(voucherHeader.getPaymentMode(),cashTxnBatchHdr, transferDetail);
		if(cashBatchLine != null)
		{
			String batchDescriptor = TextUtil.getLocalizedLabel("cash");
			// Only the first line of each batch is status-checked.
			getAccountMgr2().validateBatchStatus(cashBatchLine[0].getTransactionStatus(), 
					new Object[]{batchDescriptor});
		}
		if(transferDetail != null)
		{
			String batchDescriptor = TextUtil.getLocalizedLabel("tfr");
			getAccountMgr2().validateBatchStatus(transferDetail[0].getTransactionStatus(), 
					new Object[]{batchDescriptor});
		}
		return true;
	}

	private boolean validatePaymentMode(String paymentMode,CashTxnBatchHdr cashTxnBatchHdr,
			TransferDetail transferDetail[]) throws DMEjbException
	{
		// "C" requires a cash batch header and "T" requires at least one transfer line; any other
		// mode is rejected.
		if(paymentMode.equals("C"))
			checkCashBatchExists(cashTxnBatchHdr);
		else if(paymentMode.equals("T"))
			checkTransferBatchExists(transferDetail);
		else
				throw new DMEjbException(new ExCode("payment.mode.other.than.cash.or.transfer"));
		return true;
	}

	private void checkCashBatchExists(CashTxnBatchHdr cashBatchHeader) throws DMEjbException
	{
		if (cashBatchHeader == null)
			throw new DMEjbException(new ExCode("no.cash.batch.exist.for.tl.acct"));
	}

	private void checkTransferBatchExists(TransferDetail transferDetail[]) throws DMEjbException
	{
		if (transferDetail == null || transferDetail.length <= 0)
			throw new DMEjbException(new ExCode("no.transfer.batch.exist.for.tl.acct"));
	}

	private void lockBatch(String bankCode, String branchCode, long cashBatchNo, long transferBatchNo)
		throws RemoteException
	{
		Date branchCurrentDayDate = AppParams.getBranchParam(bankCode, branchCode).getCurrentDay();
		LockInfo lockInfo = new LockInfo();
		lockInfo.setBankCode(bankCode);
		lockInfo.setBranchCode(branchCode);
		lockInfo.setBranchCurrDate(branchCurrentDayDate);
		// A cash batch takes precedence: when both numbers are positive only the cash batch is
		// locked, and when neither is positive nothing is locked.
		if(cashBatchNo > 0)
		{
			lockInfo.setKeys(String.valueOf(cashBatchNo));
			getMainMgr().obtainDataBaseLock(lockInfo, cashBatchNo,0);
		}
		else if(transferBatchNo > 0)
		{
			lockInfo.setKeys(String.valueOf(transferBatchNo));
			getMainMgr().obtainDataBaseLock(lockInfo, 0,transferBatchNo);
		}
    }

	private LoanDisbursement[] fetchLoanDisbursements(String bankCode, String branchCode,
										long acctIsn) throws RemoteException
	{
		LoanDisbursement[] result = null;
		QueryByExample queryByExample = new QueryByExample();
		LoanDisbursement loanDisbursement = (LoanDisbursement) queryByExample.makeExamplePO(loanDisbursementClass != null?
				loanDisbursementClass: (loanDisbursementClass = loadClassByName("dm.persist.loans.LoanDisbursement")));
		loanDisbursement.setBank(bankCode);
		loanDisbursement.setBranch(branchCode);
		loanDisbursement.setAcctIsn(acctIsn);
		try
		{
		result	=  (LoanDisbursement[]) getDataMgr().getPOList(queryByExample);
		}
		catch(SQLException sqlException)
		{
			Object[] errorArgs = new Object[]{
					"LOANSDISB" };
			throw new DMEjbException(
					new ExCode("error.fetch.table", errorArgs),
					sqlException);
		}
		return  result;
	}

	public void finalProcessForTLDisursementAuth(LoanDisbursalInfo disbursalInfo, 
			String authorisationRequired) throws RemoteException
	{
		Date   newNextDueDate = null;
		long   acctIsn = 0;
		AccountKey accountKey = disbursalInfo.getAcctKey();
		Date 	branchCurrentDate = AppParams.getBranchParam(accountKey.getBank(),
				accountKey.getBranch()).getCurrentDay();
		VoucherHeader voucherHeader = disbursalInfo.getVoucherHeader();
		// The stored procedure runs first for every mode; the follow-up updates below assume it
		// has succeeded.
		callAuthProcedure(disbursalInfo, authorisationRequired);
		if(authorisationRequired.equalsIgnoreCase("A"))
		{
			// The second BCTT call is made only for cash-batch vouchers.
			if(voucherHeader.getCashBatchNo() > 0)
				getMainMgr().getBcttAmt(disbursalInfo.getAcctKey(), 0, true, false, 
						voucherHeader.getPayableAmount());
			processAuthorisedDisbursement(disbursalInfo);
		}
		else
		{
			// The cash batch takes precedence; transfer-batch charges are removed only when no
			// cash batch exists.
			if(voucherHeader.getCashBatchNo() > 0)
			{
				createRemitMgr().deleteChangesTxn(accountKey.getBank(), accountKey.getBranch(),
						voucherHeader.getCashBatchNo(), branchCurrentDate);
				createRemitMgr().deleteIncomeSeepage(accountKey.getBank(), accountKey.getBranch(),
						voucherHeader.getCashBatchNo(), branchCurrentDate);
			}
			else if(voucherHeader.getTransferBatchNo() > 0)
			{
				createRemitMgr().deleteChangesTxn(accountKey.getBank(), accountKey.getBranch(),
						voucherHeader.getTransferBatchNo(), branchCurrentDate);
				createRemitMgr().deleteIncomeSeepage(accountKey.getBank(), accountKey.getBranch(),
						voucherHeader.getTransferBatchNo(), branchCurrentDate);
			}
			if(disbursalInfo.getCustAcct().getDisbursementAmount() > 0 &&
			   disbursalInfo.getTlInstallmentDateOn().equals("EDT"))
			   updateFirstDueDate(accountKey.getBank(), accountKey.getBranch(),
					   disbursalInfo.getCustAcct().getAcctIsn(), branchCurrentDate, newNextDueDate);
		}
	}

	private void  updateFirstDueDate(String bankCode, String branchCode,
			long acctIsn, Date branchCurrentDayDate,
			Date newNextDueDate) throws RemoteException
	{
		QueryByExample queryByExample = new QueryByExample();
		LoanDisbursement loanDisbursementWhere = (LoanDisbursement) queryByExample.makeExamplePO(
				loanDisbursementClass != null? loanDisbursementClass:
				(loanDisbursementClass = loadClassByName("dm.persist.loans.LoanDisbursement")));
		LoanDisbursement loanDisbursementSet = new LoanDisbursement();
		loanDisbursementWhere.setBank(bankCode);
		loanDisbursementWhere.setBranch(branchCode);
		loanDisbursementWhere.setAcctIsn(acctIsn);
		loanDisbursementWhere.setScheduleDate(branchCurrentDayDate);
		loanDisbursementSet.initPrimitivesAsNull();
		loanDisbursementSet.setFirstDueDate(newNextDueDate);
		loanDisbursementSet.forceUpdate("FirstDueDate");
		updateDisbursement(loanDisbursementSet,queryByExample);
	}

	private void processAuthorisedDisbursement(LoanDisbursalInfo disbursalInfo)
        				throws RemoteException
	{
		Date disbursementDate = computeDisbursementDate(disbursalInfo);
		updateDisbursementDates(disbursalInfo, disbursementDate);
	}

	private void updateDisbursementDates(LoanDisbursalInfo disbursalInfo,
			Date disbursementDate) throws RemoteException
	{
		String tlInstallmentDateOn = disbursalInfo.getTlInstallmentDateOn();
		// For an EDT schedule with a positive disbursement amount, only the installment amount is
		// written and the first due date is left unchanged.
		if(disbursalInfo.getCustAcct().getDisbursementAmount() > 0 &&
		   tlInstallmentDateOn.equalsIgnoreCase("EDT"))
			updateTdsAmount(disbursalInfo);
		else
			updateTdsAmountWithDate(disbursalInfo,disbursementDate);
	}

	private void updateTdsAmountWithDate(LoanDisbursalInfo disbursalInfo,
			Date disbursementDate) throws RemoteException
	{
		double tdsAmount = disbursalInfo.getVoucherHeader().getTdsAmount();
		AccountKey accountKey = disbursalInfo.getAcctKey();
		Date branchCurrentDayDate = AppParams.getBranchParam(
				accountKey.getBank(), accountKey.getBranch()).getCurrentDay();
		QueryByExample queryByExample = new QueryByExample();
		LoanDisbursement loanDisbursementWhere = (LoanDisbursement) queryByExample.makeExamplePO(
				loanDisbursementClass != null? loanDisbursementClass:
				(loanDisbursementClass = loadClassByName("dm.persist.loans.LoanDisbursement")));
		LoanDisbursement loanDisbursementSet = new LoanDisbursement();
		loanDisbursementWhere.setBank(accountKey.getBank());
		loanDisbursementWhere.setBranch(accountKey.getBranch());
		loanDisbursementWhere.setAcctIsn(accountKey.getAcctISN());
		loanDisbursementWhere.setScheduleDate(branchCurrentDayDate);
		loanDisbursementSet.initPrimitivesAsNull();
		loanDisbursementSet.setFirstDueDate(disbursementDate);
		loanDisbursementSet.setInstallmentAmount(tdsAmount);
		updateDisbursement(loanDisbursementSet,queryByExample);
	}

	private void updateDisbursement(LoanDisbursement loanDisbursementSet,
        QueryByExample queryByExample) throws RemoteException
	{
		try
		{
			getDataMgr().updatePO(loanDisbursementSet, queryByExample);
		}
		catch(SQLException sqlException)
		{
			Object[] errorArgs = new Object[]{
					"LOANSDISB" };
			throw new DMEjbException(
					new ExCode("error.upd.table", errorArgs),
					sqlException);
		}
    }

	private void updateTdsAmount(LoanDisbursalInfo disbursalInfo) 
		throws RemoteException
	{
		QueryByExample queryByExample = new QueryByExample();
		AccountKey accountKey = disbursalInfo.getAcctKey();
		Date branchCurrentDayDate = AppParams.getBranchParam(accountKey.getBank(),
				accountKey.getBranch()).getCurrentDay();
		double tdsAmount = disbursalInfo.getVoucherHeader().getTdsAmount();
		LoanDisbursement loanDisbursementWhere = (LoanDisbursement) queryByExample.makeExamplePO(
				loanDisbursementClass != null? loanDisbursementClass:
				(loanDisbursementClass = loadClassByName("dm.persist.loans.LoanDisbursement")));
		LoanDisbursement loanDisbursementSet = new LoanDisbursement();
		loanDisbursementWhere.setBank(accountKey.getBank());
		loanDisbursementWhere.setBranch(accountKey.getBranch());
		loanDisbursementWhere.setAcctIsn(accountKey.getAcctISN());
		loanDisbursementWhere.setScheduleDate(branchCurrentDayDate);
		loanDisbursementSet.initPrimitivesAsNull();
		loanDisbursementSet.setInstallmentAmount(tdsAmount);
		updateDisbursement(loanDisbursementSet,queryByExample);
	}

	private Date computeDisbursementDate(LoanDisbursalInfo disbursalInfo) 
	throws RemoteException
	{
		Date disbursementDate = null;
		int numberOfMonths = 0;
		CustomerAccount custAcct = disbursalInfo.getCustAcct();
		String  interestPayRepayMode = custAcct.getInterestPayRepayMode();
		Date oneTimePaymentDate = custAcct.getReviewDate();
		// Modes "L" and "O" are one-time repayment, so the review date is used as the due date and
		// no months are added.
		if(interestPayRepayMode.equals("L")||interestPayRepayMode.equals("O"))
		{
			disbursementDate = oneTimePaymentDate;
		}
		else
		{
			// Every other mode is turned into a month step (M=1, Q=3, H=6, Y=12) before the next
			// due date is computed.
			numberOfMonths = checkKeyExists(interestPayRepayMode);
			disbursementDate = computeNextDueDate(disbursalInfo, numberOfMonths);
		}
		return disbursementDate;
	}

	// this method computes the next due date in the schedule for this loan account
	private Date computeNextDueDate(LoanDisbursalInfo info, int i) throws RemoteException
	{
		AccountKey key = info.getAcctKey();
		CustomerAccount customerAccount = info.getCustAcct();
		double disbursementAmount = customerAccount.getDisbursementAmount();
		Date nextInstallmentDueDate = customerAccount.getNextInstallmentDueDate();
		long acctIsn = customerAccount.getAcctIsn();
		String tlInstallmentDateOn = info.getTlInstallmentDateOn();
		Date curDate = AppParams.getBranchParam(key.getBank(), key.getBranch()).getCurrentDay();
		// The month is kept 1-based here (January is 1) and converted back with month - 1 when
		// passed to setMonth.
		int currentMonth = DateUtil.getMonth(curDate) + 1;
		int currentYear = DateUtil.getYear(curDate);
		Date nextDueDate;
		if (tlInstallmentDateOn.equals("ACC"))
		{
			int day2 = DateUtil.getDate(curDate);
			// i is 1, 3, 6 or 12 from checkKeyExists (0 for an unknown mode), so month is at most
			// 24 and a single wrap past December is enough.
			int month = currentMonth + i;
			int year = currentYear;
			if (month > 12)
			{
				month -= 12;
				year++;
			}
			nextDueDate = DateUtil.setDate(curDate, day2);
			nextDueDate = DateUtil.setMonth(nextDueDate, month - 1);
		}
		else if (tlInstallmentDateOn.equals("EOM"))
		{
			// Example: current month 11 plus a half-year (6) gives 17, which wraps to 5 in the
			// following year.
			int lastDayOfCurrentMonth = DateUtil.getLastDayOfMonth(currentMonth, currentYear);
			int month = currentMonth + i;
			int year = currentYear;
			if (month > 12)
			{
				month -= 12;
				year++;
			}
			// The day is the last day of the target month in the target year, so February of a
			// leap year gives 29 and April gives 30.
			nextDueDate = DateUtil.setDate(curDate, DateUtil.getLastDayOfMonth(month, year));
			nextDueDate = DateUtil.setMonth(nextDueDate, month - 1);
		}
		else
		{
			nextDueDate = nextInstallmentDueDate;

			// fetch from term loan now
			nextDueDate = fetchNextDueDate(key.getBank(), key.getBranch(), acctIsn, 
					disbursementAmount, nextDueDate);
		}
		return nextDueDate;
	}

	private Date fetchNextDueDate(String bankCode, String branchCode, long acctIsn, 
			double disbursementAmount, Date nextInstallmentDueDate) throws RemoteException
	{
		Date result = null;
		TermLoansData data = null;
		// Term loan data is read only when something was disbursed or no due date is known yet;
		// otherwise, or when no row is found, null is returned.
		if (disbursementAmount > 0 || nextInstallmentDueDate == null)
		{
			data = fetchTermLoanData(bankCode, branchCode, acctIsn);
			if (data != null)
			{
				result = data.getNextDueDate();
			}
		}
		return result;
	}

	private int checkKeyExists(String interestPayRepayMode)
	{
		int value = 0;
		// Only "M" is matched exactly; Q, H and Y match in either case, and any other mode gives 0
		// months.
		if (interestPayRepayMode.equals("M"))
			value = 1;
		else if (interestPayRepayMode.equalsIgnoreCase("Q"))
			value = 3;
		else if (interestPayRepayMode.equalsIgnoreCase("H"))
			value = 6;
		else if (interestPayRepayMode.equalsIgnoreCase("Y"))
			value = 12;
		return value;
	}

	private void callAuthProcedure(LoanDisbursalInfo disbursalInfo, 
			                       String authorisationMode)              
												 throws RemoteException
	{
		AccountKey accountKey = disbursalInfo.getAcctKey();
		Date branchCurrentDayDate = AppParams.getBranchParam(accountKey.getBank(), 
				accountKey.getBranch()).getCurrentDay();
		int[] registerOutTypes = 
			{ Types.INTEGER, Types.VARCHAR};
		// These values are bound by position, so their order must match the procedure's parameter
		// list.
		Object[] parameters = 
			{ accountKey.getBank(), accountKey.getBranch(), branchCurrentDayDate, 
				authorisationMode, disbursalInfo.getUserCode(), 
				new Long(disbursalInfo.getCustAcct().getAcctIsn())};
		try
		{
			// Six input values plus the two registered output types (INTEGER, VARCHAR) make the
			// eight placeholders, so adding a parameter means adding a placeholder too.
			getDataMgr().callProcedure(
					"call DMSP_AUTHTLDISBURSEMENT(?,?,?,?,?,?,?,?)", 
					parameters, 
					registerOutTypes);
		}
		catch(SQLException sqlException)
		{
			throw	new DMEjbException(
					new ExCode("authorization.failed"),sqlException);
		}
	}

	private MisSubCode[] fetchSanctionSubCodes(String bankCode) throws RemoteException
	{
		String queryString = null;
		RowSet resultSet = null;
		MisSubCode[] misSubCodes = null;
		// The bank is the only bound parameter; the lookup identifier and the join columns are
		// written into the SQL text.
		WhereCondition whereCondition = new WhereCondition("A.BANK", "?");
		whereCondition.addAndClause("B.LOOKUPIDENTIFIER", "'SANCTIONAUTHORITY'");
		whereCondition.addAndClause("A.BANK", "B.BANK");
		whereCondition.addAndClause("A.BANK", "C.BANK");
		whereCondition.addAndClause("B.BANK", "C.BANK");
		whereCondition.addAndClause("A.MISCODE", "B.MAINCODE");
		whereCondition.addAndClause("B.MAINCODE", "C.MISCODE");
	
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("SELECT A.MISCODE, B.MAINCODE, C.SUBCODE, C.DESCRIPTION ");
		stringBuffer.append("FROM ").append("MISCODES").append(" A, ");
		stringBuffer.append("FIXEDCODESLOOKUP").append(" B, ");
		stringBuffer.append("MISSUBCODES").append(" C ");
		stringBuffer.append(whereCondition.toString());
		queryString = stringBuffer.toString();
		resultSet = null;
		Object[] data = new Object[]{
				"MISSUBCODES" };
		try
		{
			resultSet = getDataMgr().getRowSet(queryString, new Object[]{ bankCode });
			// Empty results are rejected before the row count is taken.
			ensureRowsExist(resultSet, "MISSUBCODES");
			// last() followed by getRow() gives the row count used to size the array, and
			// beforeFirst() rewinds for the read loop, so the row set has to be scrollable.
			resultSet.last();
			int numOfRows = resultSet.getRow();
			misSubCodes = new MisSubCode[numOfRows];
			int numRow = 0;
			resultSet.beforeFirst();
			while (resultSet.next())
			{
				misSubCodes[numRow] = new MisSubCode(resultSet);
				numRow++;
			}
			resultSet.close();
		}
		catch (SQLException e)
		{
			throw new DMEjbException(
				new ExCode("error.fetch.table", data), e);
		}

		return misSubCodes;
	}

    public AdhocInfo fetchAccountDetailsForAdhocLimit(AccountKey accountKey, String customerId) throws RemoteException
	{
		CustomerAccount custAcct = null;
		MisSubCode[] misSubCodes = null;
		misSubCodes = fetchSanctionSubCodes(accountKey.getBank());
		custAcct = getAccountMgr2().getCustomerAccount(accountKey, true);
		String bankCode = accountKey.getBank();
		String branchCode = accountKey.getBranch();
		long acctIsn = custAcct.getAcctIsn();
		// An entry in state "E" means a change is still awaiting authorisation, so a second one is
		// refused.
		if(fetchAdhocLimitsReg(bankCode,
				branchCode, acctIsn, "E") != null)
		{
			throw new DMEjbException(new ExCode("txn.pending.for.auth"));
		}
		// The ids are compared trimmed and case-insensitively; a blank customer id skips the
		// check.
		if(customerId != null && !customerId.trim().equals("") &&
				!(custAcct.getCustId().trim().equalsIgnoreCase(customerId.trim())))
			throw new DMEjbException(new ExCode("acctno.does.not.belong.to.customer"));
		WarningInfo warnInfo = getMainMgr().validateAccount(custAcct.getAcctKey(), "W");
		String status = getWebLogger().getCustomer(custAcct.getBank() , custAcct.getCustId()).getStatus();
		checkCustomerNotDeceased(status);
		// Only modules of product type 1 get the extra account product check.
		if (Module.compareProductType(AppParams.getModule(custAcct.getAcctKey().getBank(),
				custAcct.getAcctKey().getModule()).getProductType(), 1))
			checkAccountProductType(custAcct.getAcctKey());
		AdhocInfo adhocInfo = new AdhocInfo();
		adhocInfo.setMisSubCode(misSubCodes);
		adhocInfo.setCustAccount(custAcct);
		adhocInfo.setWarnInfo(warnInfo);
		return adhocInfo;
	}

	public AccountLimitInfo fetchAccountDetailsForAccountLimit(AccountKey accountKey, String customerId) throws RemoteException
	{
		CustomerAccount custAcct = null;
		MisSubCode[] misSubCodes = null;
		misSubCodes = fetchSanctionSubCodes(accountKey.getBank());
		custAcct = getAccountMgr2().getCustomerAccount(accountKey, true);
		String bankCode = accountKey.getBank();
		String branchCode = accountKey.getBranch();
		long acctIsn = custAcct.getAcctIsn();
		if(fetchAccountLimitsReg(bankCode,
				branchCode, acctIsn, "E") != null)
		{
			throw new DMEjbException(new ExCode("txn.pending.for.auth"));
		}
		if(customerId != null && !customerId.trim().equals("") &&
				!(custAcct.getCustId().trim().equalsIgnoreCase(customerId.trim())))
			throw new DMEjbException(new ExCode("acctno.does.not.belong.to.customer"));
		WarningInfo warnInfo = getMainMgr().validateAccount(custAcct.getAcctKey(), "W");
		String status = getWebLogger().getCustomer(custAcct.getBank() , custAcct.getCustId()).getStatus();
		checkCustomerNotDeceased(status);
		if (Module.compareProductType(AppParams.getModule(custAcct.getAcctKey().getBank(),
				custAcct.getAcctKey().getModule()).getProductType(), 1))
			checkAccountProductType(custAcct.getAcctKey());
		AccountLimitInfo acctLimitInfo = new AccountLimitInfo();
		acctLimitInfo.setMisSubCode(misSubCodes);
		acctLimitInfo.setCustAccount(custAcct);
		acctLimitInfo.setWarnInfo(warnInfo);
		return acctLimitInfo;
	}

}
