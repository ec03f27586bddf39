package dm.bean.loans;

import dm.bean.accounts.AccountFactory;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.TLAccount;
import dm.persist.accounts.TermLoansData;
import dm.persist.common.AuditTrail;
import dm.persist.common.NavigationInfo;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.loans.KccFileLog;
import dm.persist.loans.KccTxnFileUpload;
import dm.persist.loans.KisanCreditCardAcMap;
import dm.persist.loans.LoansReSchedulingInfo;
import dm.persist.loans.Pacs;
import dm.persist.loans.TermLoansHistory;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class LoanMgrEJB extends DMBean {

	/**
	 * Reschedules a term loan and writes a history row. Returns the EMI supplied in
	 * loansReSchedulingInfo, or -1.0 when type "IP" gets an installment count of -1. Types "I",
	 * "P" and "IT" share one branch and "IP" has its own. Any other type skips both and goes
	 * straight to the common writes.
	 */
	private double rescheduleLoan(CustomerAccount oldCustomerAccount,
			TermLoansHistory termLoansHistoryInfo, int noOfMonths,
			double newRateOfInterest, double calculatedRatOfInterest,
			String repaymentMode, String installmentMethod,
			LoansReSchedulingInfo loansReSchedulingInfo) throws RemoteException {

		String reviewRepaymentMode = repaymentMode;
		String reviewInstallmentMethod = installmentMethod;

		String oirintapply = null;
		String dateFormat;
		double arrearsPrinciple = 0.0;
		double arrearsInterest = 0.0;
		java.sql.Date nextDueDate = null;
		double newEMI = 0;
		int newPeriod = 0;
		int oldPeriod = 0;

		Date currentDate = AppParams.getBranchParam(
				oldCustomerAccount.getBank(), oldCustomerAccount.getBranch())
				.getCurrentDay();
		TermLoansData termLoansData = fetchTermLoansData(oldCustomerAccount
				.getBank(), oldCustomerAccount.getBranch(),
				oldCustomerAccount.getAcctIsn());
		double amount = 0.0;

		Scheme impleScheme = AppParams.getImplementedScheme(oldCustomerAccount
				.getBank(), oldCustomerAccount.getBranch(), oldCustomerAccount
				.getModule(), oldCustomerAccount.getScheme());

		oirintapply = impleScheme.getOirintapply();
		// Works on the magnitude of the ledger balance, so a balance of -50,000 becomes 50,000.
		amount = Math.abs(oldCustomerAccount.getLocalLedgerBalance());

		// A zero or negative requested rate falls back to the calculated rate.
		if (newRateOfInterest <= 0) {
			newRateOfInterest = calculatedRatOfInterest;
		}

		// getRescheduletype() must not be null, since equalsIgnoreCase is called on it directly.
		if (termLoansHistoryInfo.getRescheduletype().equalsIgnoreCase("I")
				|| termLoansHistoryInfo.getRescheduletype().equalsIgnoreCase(
						"P")
				|| termLoansHistoryInfo.getRescheduletype()
						.equalsIgnoreCase("IT")) {

			impleScheme.getInstallmentCalculation();
			java.sql.Date nextDueDate1 = null;
			nextDueDate1 = oldCustomerAccount.getReviewDate();
			nextDueDate1 = DateUtil.addMonth(nextDueDate1, noOfMonths);

			int noofmonts = oldCustomerAccount.getPeriod();

			if ((termLoansHistoryInfo.getRescheduletype()
					.equalsIgnoreCase("P")) == true) {

				// Type "P" always uses the calculated rate, overriding any requested rate, and
				// lengthens the period by noOfMonths: 36 plus 12 gives 48.
				newRateOfInterest = calculatedRatOfInterest;
				newPeriod = noofmonts + noOfMonths;

			}
			if ((oldCustomerAccount.getUnitOfPeriod().equalsIgnoreCase("M")) == true) {
				int[] monDD = DateUtil.diff(nextDueDate1, termLoansData
						.getNextDueDate());
				// Element 0 of the difference is weighted by 12 and element 1 by 1, then one is
				// added so both end months count: 1 and 3 give 12 + 3 + 1 = 16.
				oldPeriod = monDD[0] * 12 + monDD[1] + 1;
			} else if ((oldCustomerAccount.getUnitOfPeriod()
					.equalsIgnoreCase("D")) == true) {
				long d = DateUtil.diffDays(nextDueDate1, termLoansData
						.getNextDueDate());
			}

			// The interest balance is added only when the scheme's oirintapply is "Y", and demand
			// recovery is subtracted only when the without-overdue flag is set. Example: 50,000 +
			// 2,000 interest - 5,000 recovery = 47,000.
			if (termLoansHistoryInfo.isWithoutOverdueFlag() == true) {
				if (oirintapply != null && oirintapply.equalsIgnoreCase("Y")) {
					amount = amount + oldCustomerAccount.getInterestBalance()
							- termLoansData.getDemandRecovery();

				} else {
					amount = amount - termLoansData.getDemandRecovery();
				}
			} else {
				if (oirintapply != null && oirintapply.equalsIgnoreCase("Y")) {
					amount = amount + oldCustomerAccount.getInterestBalance();
				}
			}

			// Fall back to the account's repayment mode and the scheme's installment method
			if (reviewRepaymentMode.equalsIgnoreCase("")
					&& reviewInstallmentMethod.equalsIgnoreCase("")) {

				reviewRepaymentMode = oldCustomerAccount
						.getInterestPayRepayMode();
				reviewInstallmentMethod = impleScheme
						.getInstallmentCalculation();
			}

			// The EMI is not computed here. The caller's value is written as the installment and
			// returned.
			newEMI = loansReSchedulingInfo.getNewEmiAmount();

			if (termLoansHistoryInfo.isWithOverdueFlag() == true) {
				updateInstallmentWithOverdue(oldCustomerAccount
						.getBank(), oldCustomerAccount.getAcctIsn(), newEMI,
						reviewInstallmentMethod, arrearsPrinciple,
						arrearsInterest);
			} else {
				updateInstallment(oldCustomerAccount
						.getBank(), oldCustomerAccount.getAcctIsn(), newEMI,
						reviewInstallmentMethod);
			}
		} else if (termLoansHistoryInfo.getRescheduletype().equalsIgnoreCase("IP")) {
			String installmentCalculation = AppParams.getImplementedScheme(
					oldCustomerAccount.getBank(), oldCustomerAccount.getBranch(),
					oldCustomerAccount.getModule(), oldCustomerAccount.getScheme())
					.getInstallmentCalculation();
			int installmentCount = calculateInstallmentCount(amount,
					termLoansData.getEmiInstallmentAmount(),
					oldCustomerAccount.getInterestPayRepayMode(),
					newRateOfInterest, installmentCalculation);
			// A count of -1 returns before any table is written.
			if (installmentCount == -1) {
				return -1.0;
			}
			// The new period is the months already run since opening plus the remaining
			// installments: 20 elapsed and 28 installments give 48.
			newPeriod = DateUtil.diffMonths(currentDate,
					oldCustomerAccount.getOpenDate()) + installmentCount;
		}

		dateFormat = AppParams.getBankParam(oldCustomerAccount.getBank())
				.getDateFormat();
		// Runs after the installment update above but before the loan data, account master and
		// history writes.
		ensureNotRescheduled(termLoansData.getAcctIsn(), currentDate,
				dateFormat);

		// A positive new due amount from the caller overrides the amount computed above. Zero or
		// negative keeps the computed one.
		if (loansReSchedulingInfo.getNewDueAmount() > 0.0) {
			termLoansHistoryInfo.setRescheduleAmount(loansReSchedulingInfo
					.getNewDueAmount());
		} else {
			termLoansHistoryInfo.setRescheduleAmount(amount);
		}

		updateTermLoansData(termLoansData,
				oldCustomerAccount, termLoansHistoryInfo);

		Date reviewDate = loansReSchedulingInfo
				.getNewreviewDate();

		updateTermLoanRescheduling(oldCustomerAccount, newRateOfInterest,
				loansReSchedulingInfo.getNewPeriod(), reviewDate,
				termLoansHistoryInfo.getRescheduletype(), reviewRepaymentMode);

				nextDueDate = termLoansData.getNextDueDate();
				boolean dateIstaken = nextDueDate != null && nextDueDate.before(currentDate);

		// A missing or past due date is replaced by the account's next installment due date
		if (nextDueDate == null) {
			nextDueDate = oldCustomerAccount.getNextInstallmentDueDate();
		} else if (dateIstaken == true) {
			nextDueDate = oldCustomerAccount.getNextInstallmentDueDate();
		}
		// Account and customer ISNs come from the account, replacing whatever the history object
		// carried.
		termLoansHistoryInfo.setAcctIsn(oldCustomerAccount.getAcctIsn());
		termLoansHistoryInfo.setCustIsn(oldCustomerAccount.getCustIsn());
		insertTermLoansHistory(termLoansHistoryInfo, nextDueDate, newEMI,
				currentDate);
		return newEMI;
	}

	/**
	 * Builds the rescheduling defaults. A blank account number means a new account: a scheme whose
	 * installment calculation is "P" is rejected and the default interest rate is checked.
	 * Otherwise the account is validated, and its EMI, calculated rate, next due date and
	 * principal arrears are filled in.
	 */
	public LoansReSchedulingInfo fetchNewValidatedAccount(
			AccountKey acctkey) throws RemoteException {

		String bnk = acctkey.getBank();
		String brnch = acctkey.getBranch();

		LoansReSchedulingInfo loansReSchedulingInfo = new LoansReSchedulingInfo();

		CustomerAccount oldCustomerAccount = null;
		validateTermLoanModule(bnk, acctkey.getModule());

		Scheme alreadyImpleScheme = AppParams.getImplementedScheme(bnk, brnch,
				acctkey.getModule(), acctkey.getScheme());

		String alreadyInstallmentCalculation = alreadyImpleScheme
				.getInstallmentCalculation();
		loansReSchedulingInfo
				.setInstallmentCalculation(alreadyInstallmentCalculation);

		String oldAccountNo = acctkey.getAcctNo();

		if (oldAccountNo == null || oldAccountNo.equalsIgnoreCase("")) {
			checkReschedulingAllowed(alreadyInstallmentCalculation, false);
			checkDefaultInterestRate(acctkey);

		} else {
			checkReschedulingAllowed(alreadyInstallmentCalculation, true);
			loansReSchedulingInfo.setIsExistAccountNo(true);
			oldCustomerAccount = validateCustomerAccountForRescheduling(acctkey);
			loansReSchedulingInfo.setCustomerAccount(oldCustomerAccount);

			double oldEMIInstallmentAmount = fetchEmiInstallmentAmount(oldCustomerAccount.getAcctIsn());
			
			loansReSchedulingInfo
					.setEmiInstallmentAmount(oldEMIInstallmentAmount);
			double calculatedRate = calculateInterestRate(
					oldCustomerAccount, fetchTieredOrBanded(oldCustomerAccount.getBank(),
					oldCustomerAccount.getBranch(), oldCustomerAccount.getModule(),
					oldCustomerAccount.getScheme()));
			loansReSchedulingInfo.setCalculatedInterestRate(calculatedRate);
			TermLoansData termLoansData = fetchTermLoansData(oldCustomerAccount.getBank(),
					oldCustomerAccount.getBranch(), oldCustomerAccount.getAcctIsn());
			loansReSchedulingInfo.setNextInstallmentDate(termLoansData.getNextDueDate());
			loansReSchedulingInfo.setOverDueAmount(termLoansData.getArrearsPrinciple());
		}
		return loansReSchedulingInfo;
	}

	/**
	 * Always returns true. It throws only when blankCheck is false and the installment calculation
	 * is "P" in any case. With blankCheck false, a null calculation gives NullPointerException.
	 */
	private boolean checkReschedulingAllowed(String impementedInst, boolean blankCheck)
			throws DMEjbException {

		boolean reschedulingAllowed = true;
		if (!(blankCheck == true)) {
			if (impementedInst.equalsIgnoreCase("P")) {
				throw new DMEjbException(new ExCode(
						"rescheduling.not.possible.plain.scheme"));
			}
		}
		return reschedulingAllowed;
	}

	// Writes the new period, review date and repayment mode to the account master
	private void updateTermLoanRescheduling(
			CustomerAccount oldCustomerAccount, double newRateOfInterest, int newPeriod,
			Date newReviewindate, String namereSchedulingType,
			String repaymentMode) throws RemoteException {
		QueryByExample queryByExample = new QueryByExample();
		AccountFactory factory = new AccountFactory();
		queryByExample.setPOFactory(factory);

		// The example sets only bank and account ISN, so the update applies to the rows carrying
		// these two values.
		TLAccount tamExample = (TLAccount) queryByExample
				.makeExamplePO(tlAccountClass == null ? (tlAccountClass = loadClassByName("dm.persist.accounts.TLAccount"))
						: tlAccountClass);

		tamExample.setBank(oldCustomerAccount.getBank());
		tamExample.setAcctIsn(oldCustomerAccount.getAcctIsn());

		CustomerAccount customerAccount = (CustomerAccount) factory
				.makeInstance(AppParams.getModule(oldCustomerAccount.getBank(),
						oldCustomerAccount.getModule()).getProductType());
		// Primitive fields start as null before the period, review date and modes are set below.
		customerAccount.initPrimitivesAsNull();

		customerAccount.setPeriod(newPeriod);

		customerAccount.setReviewDate(newReviewindate);

		customerAccount.setInterestPayRepayMode(repaymentMode);
		customerAccount.setUnitOfPeriod(oldCustomerAccount
				.getInterestPayRepayMode());

		try {
			getDataMgr().updatePO(customerAccount, queryByExample);
		} catch (SQLException e) {
			Object[] oa = {"ACCOUNTMASTER"};
			throw new DMEjbException(new ExCode("error.upd.table", oa), e);
		}
	}

	/**
	 * Loads a pipe-delimited KCC transaction file into KCCTXNFILEUPLOAD rows for one process
	 * number and logs it in KCCFILELOG. A file name already logged for the bank and branch is
	 * refused, as is a null or empty list.
	 */
	public NavigationInfo bulidKccTransactionFileUpload(String bank,
			ArrayList itemData, String uid, Date processdate,
			int totalAccountSize, NavigationInfo navigationInfo,String branch,String fileName) throws RemoteException {
		
		KccTxnFileUpload[] standingInstRegister = null;
		long processNo = 0;
		Date fileDate = null;
		int recordCnt = 0;
		
		String failedReason = new String();
		
		boolean isAlreadyUploaded = isKccFileUploaded(bank,branch,fileName);
		
		if(isAlreadyUploaded)
			throw new DMEjbException(new ExCode("specified.file.is.already.uploaded"));
				
		if (itemData == null || itemData.size() == 0) {
			throw new DMEjbException(new ExCode("file.is.empty"));
		}

		String headerRecord = (String) itemData.get(0);
		if (headerRecord != null) {
			// The header must have exactly five pipe-separated fields: field 2 is the file date as
			// ddMMyyyy, field 3 the process number and field 4 the record count. Non-numeric
			// number fields raise NumberFormatException.
			String headers [] = headerRecord.split("\\|");
			if (headers.length != 5) {
				throw new DMEjbException(new ExCode("invalid.file.header"));
			}
			SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
			try {
				java.util.Date tmp = sdf.parse(headers[2]);
				fileDate = new Date(tmp.getTime());
			} catch (ParseException e) {
				throw new DMEjbException(TextUtil.getLocalizedLabel("date.format.not.proper"));
			}
			processNo = Long.parseLong(headers[3]);
			recordCnt = Integer.parseInt(headers[4]);
		}
		
		// A header-only file writes no rows and no log entry, and returns a null array.
		if (itemData != null && itemData.size() > 1) {
			int itemSizeWoHeader = itemData.size();
			// Sized to the whole list so each row sits at the same index as its line. Slot 0, the
			// header's, stays null.
			standingInstRegister = new KccTxnFileUpload[itemSizeWoHeader];
			for (int i = 1; i < itemData.size(); i++) {
				standingInstRegister[i] = new KccTxnFileUpload();
				// Detail fields: 1 is the member number, 2 the full account number, 3 the member
				// name and 4 the amount. Field 0 is not read.
				String arrayData[] = ((String) itemData.get(i)).split("\\|");
				
				standingInstRegister[i].setPacksMemberNo(arrayData[1]);
				String accountNo = arrayData[2];
				int lengthOfAccountNo = AppParams.getBankParam(bank).getTotalLengthOfAcctNo();
				
				// Account number layout: 3 characters bank, 4 branch, 2 module, then the scheme up
				// to the last getTotalLengthOfAcctNo() characters, which form the account number.
				// With a 17-character number and a length of 6, the scheme is characters 9 to 10.
				// A shorter string throws StringIndexOutOfBoundsException.
				String cbsBank = accountNo.substring(0, 3);
				String cbsBranch = accountNo.substring(3, 7);
				String cbsModule = accountNo.substring(7, 9);
				String cbsScheme = accountNo.substring(9, accountNo.length() - lengthOfAccountNo);
				String cbsAcctNo = accountNo.substring(9 + cbsScheme.length(), accountNo.length());
				
				standingInstRegister[i].setCbsBank(cbsBank);
				standingInstRegister[i].setCbsBranch(cbsBranch);
				standingInstRegister[i].setCbsModule(cbsModule);
				standingInstRegister[i].setCbsScheme(cbsScheme);
				standingInstRegister[i].setCbsAccno(cbsAcctNo);
				standingInstRegister[i].setPacksMemberName(arrayData[3]);
				standingInstRegister[i].setTransactionAmount(Double.parseDouble(arrayData[4]));
				standingInstRegister[i].setCurrentDate(processdate);
				standingInstRegister[i].setOperatorId(uid);
				// "E" is the starting status. A failed account validation or a missing PACS
				// mapping turns it to "I" with a rejection reason.
				standingInstRegister[i].setStatus("E");
				standingInstRegister[i].setProcessNo(processNo);
				standingInstRegister[i].setCbsMembrNo(totalAccountSize);
				standingInstRegister[i].setFileDate(fileDate);
				
				AccountKey accountKey = new AccountKey();
				accountKey.setBank(cbsBank);
				accountKey.setBranch(cbsBranch);
				accountKey.setModule(cbsModule);
				accountKey.setScheme(cbsScheme);
				accountKey.setAcctNo(cbsAcctNo);
				
				
				SPInfo spInfo = getTransferMgr2().chkAccountValidations(accountKey,"TRCR",processdate);
				if(spInfo.getReturnValue() != null) {
					standingInstRegister[i].setRejectionReason(spInfo.getReturnValue().toString());
					standingInstRegister[i].setStatus("I");
				} else {
					//If it is valid account, then check if it is mapped with pacs or not
					if(!isKccAccountMapped(cbsBranch, cbsModule,cbsScheme,cbsAcctNo)) {
						failedReason = TextUtil.getLocalizedMessage(new ExCode("pacs.member.account.is.not.set"));
						standingInstRegister[i].setRejectionReason(failedReason);
						standingInstRegister[i].setStatus("I");
					}
					CustomerAccount customerAccount = getAccountMgr2().getCustomerAccount(accountKey, true);
					standingInstRegister[i].setAccountName(customerAccount.getNameLong());
				}

				try {
					// Each row is inserted as soon as it is built, before the next line is parsed.
					getDataMgr().insertPO(standingInstRegister[i]);
				} catch (SQLException e) {
					Object[]oa = {"KCCTXNFILEUPLOAD"};
					throw new DMEjbException(new ExCode("error.ins.table",oa),e);
				}
			}
			KccFileLog kccFileLog = new KccFileLog();
			kccFileLog.setBank(bank);
			kccFileLog.setBranch(branch);
			kccFileLog.setProcessNo(processNo);
			kccFileLog.setProcessBy(uid);
			kccFileLog.setProcessStatus("U");
			kccFileLog.setFileName(fileName);
			kccFileLog.setRecordCount(recordCnt);
			try {
				// If the log insert fails, the log entry and upload rows for this process number
				// are deleted before throwing.
				getDataMgr().insertPO(kccFileLog);	
			}catch (Exception e) {
				rollBackTransactions(bank, branch, processNo, standingInstRegister,null);
				Object[]oa = {"KCCTXNFILEUPLOAD"};
				throw new DMEjbException(new ExCode("error.ins.table",oa),e);
			}
		}
		navigationInfo.setDmPersistArray(standingInstRegister);
		return navigationInfo;
	}
	
	/**
	 * True when KCCFILELOG already holds a row with this bank, branch and file name.
	 */
	private boolean isKccFileUploaded(String bank, String branch,
			String fileName) {
		boolean isFileAdded = false;
		QueryByExample queryByExample = new QueryByExample();
		KccFileLog obj = (KccFileLog) queryByExample.makeExamplePO(kccFileLogClass == null ? (kccFileLogClass = loadClassByName("dm.persist.loans.KccFileLog"))
				: kccFileLogClass);
		obj.setBank(bank);
		obj.setBranch(branch);
		obj.setFileName(fileName);
		int totalRecord = 0;
		try {
			totalRecord = getDataMgr().getCountRows(queryByExample);
		} catch (Exception e) {
			Object[] exInfo1 = { "KCCFILELOG" };
			throw new DMEjbException(new ExCode("error.fetch.table", exInfo1), e);
		}
		if (totalRecord > 0) {
			isFileAdded = true;
		}
		return isFileAdded;
	}

	/**
	 * Runs DMSP_KCCFILEUPLOAD with five inputs and two outputs (INTEGER, VARCHAR). On any failure,
	 * the rows of both arrays and the process's log entry are deleted before the error is raised.
	 * processNo must parse as a long.
	 */
	public void uploadKccTxnFile(String bank, String branch, Date currentDate,
			String processNo, String uid, KccTxnFileUpload [] kccTxnFileUploadArray,KccTxnFileUpload [] kccTxnFileExistsUploadArray) throws RemoteException {
			Object[] inParams = { bank, branch, currentDate, processNo, uid };
			int[] outParams = { Types.INTEGER, Types.VARCHAR };
			Object outParam = null;
			try {
				getDataMgr().callProcedure("{call DMSP_KCCFILEUPLOAD(?,?,?,?,?,?,?)}", inParams, outParams);
			}catch (Exception e) {
				rollBackTransactions(bank, branch, Long.parseLong(processNo), kccTxnFileUploadArray, kccTxnFileExistsUploadArray);
				Object[] exInfoOb = { "DMSP_KCCFILEUPLOAD" };
				throw new DMEjbException(new ExCode("proc.call.exception", exInfoOb), e);
			}
	}
	
	/**
	 * Deletes the KCCFILELOG row for bank, branch and process number. It then deletes each upload
	 * row matched on branch, module, scheme, account, date and member number. A null array is
	 * skipped.
	 */
	public void rollBackTransactions(String bank, String branch, long processNo, KccTxnFileUpload [] standingInstRegisterLoc,KccTxnFileUpload [] kccTxnFileExistsUpload) throws RemoteException {
		KccFileLog kccFileLog = null;
		QueryByExample queryByExample = new QueryByExample();
		kccFileLog = (KccFileLog)queryByExample.makeExamplePO(kccFileLogClass==null?(kccFileLogClass = loadClassByName("dm.persist.loans.KccFileLog")):kccFileLogClass);
		kccFileLog.setBank(bank);
		kccFileLog.setBranch(branch);
		kccFileLog.setProcessNo(processNo);
		
		try {
			getDataMgr().deletePO(queryByExample);
		} catch (SQLException e) {
			Object []exInfo = {"KCCFILELOG"};
			throw new DMEjbException(new ExCode("error.del.table",exInfo),e);
		}
		if(standingInstRegisterLoc!=null) {
			for (int i = 0; i < standingInstRegisterLoc.length; i++){
			queryByExample = new QueryByExample();
			KccTxnFileUpload standingInstRegister = (KccTxnFileUpload)queryByExample.makeExamplePO(kccTxnFileUploadClass==null?(kccTxnFileUploadClass =loadClassByName("dm.persist.loans.KccTxnFileUpload")):kccTxnFileUploadClass);
			standingInstRegister.setCbsBranch(standingInstRegisterLoc[i].getCbsBranch());
			standingInstRegister.setCbsModule(standingInstRegisterLoc[i].getCbsModule());
			standingInstRegister.setCbsScheme(standingInstRegisterLoc[i].getCbsScheme());
			standingInstRegister.setCbsAccno(standingInstRegisterLoc[i].getCbsAccno());
			standingInstRegister.setCurrentDate(standingInstRegisterLoc[i].getCurrentDate());
			standingInstRegister.setCbsMembrNo(standingInstRegisterLoc[i].getCbsMembrNo());
			
			try {
				getDataMgr().deletePO(queryByExample);
			} catch (SQLException e) {
				Object []exInfo = {"KCCTXNFILEUPLOAD"};
				throw new DMEjbException(new ExCode("error.del.table",exInfo),e);
			}
			}
		}
		
		if(kccTxnFileExistsUpload != null) {
			for (int j = 0; j < kccTxnFileExistsUpload.length; j++){
				queryByExample = new QueryByExample();
				KccTxnFileUpload standingInstRegister1 = (KccTxnFileUpload)queryByExample.makeExamplePO(kccTxnFileUploadClass==null?(kccTxnFileUploadClass =loadClassByName("dm.persist.loans.KccTxnFileUpload")):kccTxnFileUploadClass);
				standingInstRegister1.setCbsBranch(kccTxnFileExistsUpload[j].getCbsBranch());
				standingInstRegister1.setCbsModule(kccTxnFileExistsUpload[j].getCbsModule());
				standingInstRegister1.setCbsScheme(kccTxnFileExistsUpload[j].getCbsScheme());
				standingInstRegister1.setCbsAccno(kccTxnFileExistsUpload[j].getCbsAccno());
				standingInstRegister1.setCurrentDate(kccTxnFileExistsUpload[j].getCurrentDate());
				standingInstRegister1.setCbsMembrNo(kccTxnFileExistsUpload[j].getCbsMembrNo());
				
				
				try {
					getDataMgr().deletePO(queryByExample);
				} catch (SQLException e) {
					Object []exInfo = {"KCCTXNFILEUPLOAD"};
					throw new DMEjbException(new ExCode("error.del.table",exInfo),e);
				}
			}	
		} 
	}
	
	
	/**
	 * Matches on branch, module, scheme and account number. Bank is not part of the match.
	 */
	private boolean isKccAccountMapped(String branch, String module,
			String scheme, String accountNo) {
		boolean isMapped = false;
		QueryByExample queryByExample = new QueryByExample();
		KisanCreditCardAcMap obj = (KisanCreditCardAcMap) queryByExample.makeExamplePO(kccAcMapClass == null ? (kccAcMapClass = loadClassByName("dm.persist.loans.KisanCreditCardAcMap"))
				: kccAcMapClass);
		obj.setBranch(branch);
		obj.setKccModule(module);
		obj.setKccScheme(scheme);
		obj.setKccAccountNo(accountNo);
		
		int totalRecord = 0;
		try {
			totalRecord = getDataMgr().getCountRows(queryByExample);
		} catch (Exception e) {
			Object[] exInfo1 = { "KCCACCOUNTMAPING" };
			throw new DMEjbException(new ExCode("error.fetch.table", exInfo1), e);
		}
		if (totalRecord > 0) {
			isMapped = true;
		}
		return isMapped;
	}

	
	/**
	 * Looks up the mapping by bank, branch, module, scheme, account number and account ISN.
	 */
	public KisanCreditCardAcMap fetchKccAcMapDetails(CustomerAccount customerAccount) throws RemoteException {
		QueryByExample haccount = new QueryByExample();
		KisanCreditCardAcMap accountDetails = null;
		accountDetails = (KisanCreditCardAcMap) haccount.makeExamplePO(kccAcMapClass == null ? (kccAcMapClass = loadClassByName("dm.persist.loans.KisanCreditCardAcMap")) : kccAcMapClass);
		accountDetails.setBank(customerAccount.getBank());
		accountDetails.setBranch(customerAccount.getBranch());
		accountDetails.setKccModule(customerAccount.getModule());
		accountDetails.setKccScheme(customerAccount.getScheme());
		accountDetails.setKccAccountNo(customerAccount.getAcctNo());
		accountDetails.setKccAccountIsn(customerAccount.getAcctIsn());
		Object obj = null;
		try {
			obj = getDataMgr().getPO(haccount);
		} catch (SQLException sqle) {
			Object[] exInfo = { "JLG_AGENTMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", exInfo), sqle);
		}
		return (KisanCreditCardAcMap) obj;
	}
	
	public void insertKisanCreditCardAcMap(KisanCreditCardAcMap kisanCreditCardAcMaping) throws RemoteException {
		try {
			getDataMgr().insertPO(kisanCreditCardAcMaping);
		} catch (SQLException e) {
			Object[] oa = { "KCCACCOUNTMAPING" };
			throw new DMEjbException(new ExCode("error.ins.table", oa), e);
		}
	}

	
	/**
	 * Looks up by the key fields only. The result is the before-image for the audit trail.
	 */
	private KisanCreditCardAcMap fetchKccAcMapByKey(KisanCreditCardAcMap kisanCreditCardAcMap) throws RemoteException {
		QueryByExample haccount = new QueryByExample();
		KisanCreditCardAcMap accountDetails = null;
		accountDetails = (KisanCreditCardAcMap) haccount.makeExamplePO(kccAcMapClass == null ? (kccAcMapClass = loadClassByName("dm.persist.loans.KisanCreditCardAcMap")) : kccAcMapClass);
		Object obj = null;
		accountDetails.setBank(kisanCreditCardAcMap.getBank());
		accountDetails.setBranch(kisanCreditCardAcMap.getBranch());
		accountDetails.setKccModule(kisanCreditCardAcMap.getKccModule());
		accountDetails.setKccScheme(kisanCreditCardAcMap.getKccScheme());
		accountDetails.setKccAccountNo(kisanCreditCardAcMap.getKccAccountNo());
		
		try {
			obj = getDataMgr().getPO(haccount);
		} catch (SQLException sqle) {
			Object[] exInfo = { "KCCACCOUNTMAPING" };
			throw new DMEjbException(new ExCode("error.fetch.table", exInfo), sqle);
		}
		return (KisanCreditCardAcMap) obj;
	}
	
	/**
	 * recordAction 1 inserts, and 2 updates with a column-wise audit trail. Any other value does
	 * nothing. The stored row is read before the update so the audit compares old against new.
	 */
	public void saveKisanCreditCardAcMap(KisanCreditCardAcMap kisanCreditCardAcMap, int recordAction, AuditTrail auditTrail) throws RemoteException {
		if (recordAction == 1) {
			insertKisanCreditCardAcMap(kisanCreditCardAcMap);
			} else if (recordAction == 2) {
			KisanCreditCardAcMap kisanCreditCardAcMapTmp = fetchKccAcMapByKey(kisanCreditCardAcMap);
			updateKccAcMap(kisanCreditCardAcMap);
			getMainMgr().insertColumnWiseAuditTrailsForUpdate(
					kisanCreditCardAcMap, kisanCreditCardAcMapTmp, auditTrail);
			}
		}
	
	private void updateKccAcMap(KisanCreditCardAcMap kisanCreditCardAcMapParam) throws RemoteException {
		QueryByExample queryByExample = new QueryByExample();
		KisanCreditCardAcMap kisanCreditCardAcMap = (KisanCreditCardAcMap) queryByExample.makeExamplePO(kccAcMapClass == null ? (kccAcMapClass = loadClassByName("dm.persist.loans.KisanCreditCardAcMap"))
				: kccAcMapClass);
		kisanCreditCardAcMap.setBank(kisanCreditCardAcMapParam.getBank());
		kisanCreditCardAcMap.setBranch(kisanCreditCardAcMapParam.getBranch());
		kisanCreditCardAcMap.setKccModule(kisanCreditCardAcMapParam.getKccModule());
		kisanCreditCardAcMap.setKccScheme(kisanCreditCardAcMapParam.getKccScheme());
		kisanCreditCardAcMap.setKccAccountNo(kisanCreditCardAcMapParam.getKccAccountNo());
		
		String[] excludeArray = null;
		ArrayList excludeList = new ArrayList();
		// Only a null entered date goes into the exclude list. With nothing excluded, the exclude
		// array stays null.
		if (kisanCreditCardAcMapParam.getEnteredDate() == null)
			excludeList.add("EnteredDate");
		
		if (excludeList != null && excludeList.size() > 0) {
			excludeArray = (String[]) excludeList.toArray(new String[0]);
		}
		
		try {
			getDataMgr().updatePO(kisanCreditCardAcMapParam, queryByExample,
					excludeArray);
		} catch (SQLException e) {
			Object[] oa = { "KCCACCOUNTMAPING" };
			throw new DMEjbException(new ExCode("error.upd.table", oa), e);
		}
	}

	


	/**
	 * Fetches the PACS master row for the mapping's bank, branch and PACS code.
	 */
	public Pacs fetchPacsMaster(KisanCreditCardAcMap kisanCreditCardAcMap) throws RemoteException {
		
		QueryByExample objQuery = new QueryByExample();
		Pacs objPacs = (Pacs)objQuery.makeExamplePO(pacsClass == null?(pacsClass = loadClassByName("dm.persist.loans.Pacs")):pacsClass);

		objPacs.setBankCode(kisanCreditCardAcMap.getBank());
		objPacs.setBranchCode(kisanCreditCardAcMap.getBranch());
		objPacs.setPacsCode(kisanCreditCardAcMap.getPacsCode());
		
		Pacs obj = null;
		try {
			obj = (Pacs) getDataMgr().getPO(objQuery);
		} catch (SQLException e) {
			Object[] oa = { "PACSMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", oa), e);
		}

		return obj;
	}

	public static Class classRefA;
	public static Class classRefB;
	public static Class classRefE;
	public static Class classRefI;
	public static Class pacsClass;
	/**
	 * Each class is loaded on first use and cached in these fields.
	 */
	public static Class tlAccountClass;
	public static Class kccFileLogClass;
	public static Class kccTxnFileUploadClass;
	public static Class kccAcMapClass;

	/**
	 * Turns a missing class into NoClassDefFoundError, which is unchecked, so callers need no
	 * catch.
	 */
	public static Class loadClassByName(String name) {
		Class result = null;
		try {
			result = Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
		return result;
	}
}
