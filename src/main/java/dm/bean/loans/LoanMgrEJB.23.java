package dm.bean.loans;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.loans.AgriLoanDemandInspecDetail;
import dm.persist.loans.AgriLoanDemandInspecHeader;
import dm.persist.loans.AgriLoanDisbSchedule;
import dm.persist.loans.AgriLoanDisbursementInfo;
import dm.persist.loans.AgriLoanParameter;
import dm.persist.loans.NabardProgram;
import dm.persist.loans.Pacs;
import dm.persist.loans.PacsLoanDetail;
import dm.persist.loans.PacsLoanHeader;
import dm.persist.loans.PacsLoanKey;
import dm.persist.loans.ReFundLoanInfo;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.CashTxnBatchHdr;
import dm.persist.trans.CashTxnBatchLine;
import dm.persist.trans.ChequeLeaf;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;
import dm.persist.trans.VoucherHeader;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import javax.sql.RowSet;

/**
 * Loan session bean: refund batch lookup and authorisation, account debit/credit totals, and
 * agricultural loan disbursement.
 */
public class LoanMgrEJB extends DMBean
{

public static Class classRefA;
public static Class classRefB;
public static Class classRefC;
public static Class caseMasterClass;
public static Class classRefI;
/**
 * Filled on first use by fetchPacsLoanDetail.
 */
public static Class pacsLoanDetailClass;
/**
 * Filled on first use by updateInspecDetailDisbursement.
 */
public static Class agriLoanDemandInspecDetailClass;


/* Helper method for getReFundLoanDetails
 *
 * @param TransferHeader
 * @return void
 * to validate that the batch is an unauthorised refund batch
 */
private void validateRefundBatch(TransferHeader transHeader) throws RemoteException
{
	TransferDetail[]  transRecords      = getTransferMgr().fetchTransferDetailList(transHeader.getBank(),transHeader.getBranch(),transHeader.getBatchCreateDate(),transHeader.getBatchNo());
	String            txnStatus         = null;

	if(transRecords != null)
	{
		// Only the first detail row decides the batch's type and status. A null list passes
		// without any check.
		txnStatus = transRecords[0].getTransactionStatus();
	
		// check whether txn type is REF 
		if(!(transRecords[0].getTransactionType()).equalsIgnoreCase("REF"))
		{
			throw new DMEjbException(new ExCode("batch.is.not.refund.unused.amount.batch"));
		}
		else
		{
			Object[] messageValues  = new Object[]{String.valueOf(transHeader.getBatchNo())};
			
			// Authorised ("A") and rejected ("R") batches are refused. Any other status is
			// accepted.
			if(txnStatus.equalsIgnoreCase("A"))
			{
				throw new DMEjbException(new ExCode("batch.authorised",messageValues)); 
			}	
			else if(txnStatus.equalsIgnoreCase("R"))
			{
				throw new DMEjbException(new ExCode("batch.rejected",messageValues)); 
			}
		}
	} // if closed

}

/* Helper method for getReFundLoanDetails 
 *
 * @param TransferDetail[], user code
 * @return WarningInfo[] amount and account warnings for the transfer details
 */
private WarningInfo[] buildWarningInfos(TransferDetail[] transDetails,String userROCode) throws RemoteException
{
	CustomerAccount   acctDetails       = null;
	AccountKey        key               = null;
	WarningInfo[]     errs              = null;
	int               key2              = 0;
	int               i                 = 0;
	Module            moduleObj         = null;

		// Each detail can yield at most two warnings (amount and account), so the array is twice
		// the detail count. Unused slots stay null, and attachWarnings skips them.
		errs = new WarningInfo[transDetails.length * 2];
		
		while((transDetails != null) && (i < transDetails.length))
		{
				moduleObj = AppParams.getModule(transDetails[i].getBank(),transDetails[i].getModule());
				if(moduleObj == null)
				{
					Object[]  messageValues        = new Object[]{transDetails[i].getModule()};
					throw new DMEjbException(new ExCode("rec.not.present.in.moduletypes",messageValues));
				} 

				// Details whose module matches product type 0 get no amount or account checks.
				// updateAccountShadowBalance skips the same product type.
				if (!Module.compareProductType(moduleObj.getProductType(),0))
				{
					key        = transDetails[i].getAccountKey();
				    acctDetails= ensureTimingStorage().getCustomerAccount(key,true);

					// check for amount
					errs[key2]  = buildAmountWarning(acctDetails,transDetails[i],userROCode);     
					// key2 advances only when a warning was produced. The next check therefore
					// overwrites a null slot, and the warnings end up packed at the front of the
					// array.
					if(errs[key2] != null)
					{
						errs[key2].setName(acctDetails.getNameLong());
						key2++;
					}

					// check for Account
					errs[key2]  = validateAccountWarning(acctDetails.getAcctKey(), moduleObj.getProductType(), transDetails[i].getTransactionIndicator());
					if(errs[key2] != null)
					{
						errs[key2].setName(acctDetails.getNameLong());
						key2++;
					}
				}
			i++;
		} //while Closed	
	
	return errs;
}

/* Helper method for buildWarningInfos 
 *
 * @param AccountKey, product type, transaction indicator
 * @return WarningInfo
 */
private WarningInfo validateAccountWarning(AccountKey key, String productType, String transactionIndicator) throws RemoteException
{
	WarningInfo warnRecord = null;
	String acctIntegrType ="";
	
	// Only "TRDR" maps to W. Every other indicator, including cash debits, maps to D.
	if(transactionIndicator.equals("TRDR"))
	{
		acctIntegrType="W";
	}
	else
	{
		acctIntegrType="D";
	}

	if(productType.equals("TL"))
	{
		warnRecord = getMainMgr().validateTermLoanAccount(key, acctIntegrType,false );
	}
	else
	{
		warnRecord = getMainMgr().validateAccount(key, acctIntegrType);
	}
	return warnRecord;
}


/* Helper method for buildWarningInfos 
 *
 * @param CustomerAccount , TransferDetail, user code
 * @return WarningInfo
 */
private WarningInfo buildAmountWarning(CustomerAccount acctDetails,TransferDetail transDetails,String userROCode) throws RemoteException
{
    String acctIntegrType ="";
	// This goes by the DR/CR suffix, so any indicator ending in DR maps to W. An indicator with
	// neither suffix leaves the type as an empty string.
	if(transDetails.getTransactionIndicator().endsWith("DR"))
		acctIntegrType="W";
	else if(transDetails.getTransactionIndicator().endsWith("CR"))
		acctIntegrType="D";
	
	return getMainMgr().validateAmount(acctDetails.getAcctKey(),transDetails.getTransactionAmount(),userROCode,acctIntegrType);
}


/* Helper method for getReFundLoanDetails 
 *
 * @param ReFundLoanInfo, WarningInfo[]
 * @return ReFundLoanInfo with the non-null warnings added
 */
private ReFundLoanInfo attachWarnings (ReFundLoanInfo reFundLoanInfo, WarningInfo [] warnings)
{
 int i = 0;

 while (warnings != null && i < warnings.length)
 {
	if(warnings [i] != null)
		{ reFundLoanInfo.addWarningInfo(warnings[i]); }
	i++; 
 }

 return reFundLoanInfo;
}

/*
 * Function         : getReFundLoanDetails
 * Input parameters : ReFundLoanInfo { bankCode, branchCode, userCode, branchCurrDate, payMode, batchNoForCashTrans, batchNoForTrans } 
 *  
 * Retrun           : ReFundLoanInfo { TransHeader, CashTxnBatchLine, WarningInfos, TransferDetails}
 * 
 */
public ReFundLoanInfo getReFundLoanDetails(ReFundLoanInfo reFundLoanInfo) throws RemoteException
{
	WarningInfo 	  [] errs          = null;
    TransferDetail    []transDetails  = null;

	String            bankCode        = reFundLoanInfo.getBankCode();
    String            branchCode      = reFundLoanInfo.getBranchCode();
    String            userCode        = reFundLoanInfo.getUserCode();
    String            payMode	      = reFundLoanInfo.getPayMode();
    Date              branchCurrDate  = reFundLoanInfo.getBranchCurrDate();
    TransferHeader    transHeader     = new TransferHeader();
	
	transHeader.setBank(bankCode);
	transHeader.setBranch(branchCode);
	transHeader.setBatchCreateDate(branchCurrDate);
	transHeader.setTransactionType("REF");
	transHeader.setStatus("T");
	transHeader.setBatchNo(reFundLoanInfo.getBatchNoForTrans());

	// A batch number of zero or less fetches nothing. transDetails then stays null, and no
	// warnings or details are attached.
	if(reFundLoanInfo.getBatchNoForTrans() > 0L)
	{
		reFundLoanInfo.setTransHeader(getTransferMgr2().fetchTransferHeader(transHeader)); 
		transDetails = getTransferMgr2().fetchTransferDetails(transHeader);
	}

	// Cash mode loads the cash batch lines and skips validateRefundBatch. Every other mode
	// validates the transfer batch, so an authorised or rejected batch throws before any warnings
	// are built.
	if(payMode.equalsIgnoreCase("C"))
	{
		reFundLoanInfo.setCashTxnBatchLine(getCashTxnBatchLines(bankCode,branchCode, reFundLoanInfo.getBatchNoForCashTrans(), branchCurrDate));	
	}
	else
	{
		validateRefundBatch(transHeader);
	}

	if (transDetails != null)
	{
		errs = buildWarningInfos(transDetails,userCode);
		reFundLoanInfo = attachWarnings(reFundLoanInfo, errs);
	    reFundLoanInfo.setTransDeatils(transDetails);
	}
 return reFundLoanInfo;
}


/*
 * Calls the refund stored procedure
 * Input            : { bankCode, branchCode, currDate, status, userCode, batchNo, payMode }
 * Return           : display message of the procedure
 * 
 */
private String callRefundProcedure(Object[] inputParams) throws RemoteException
{
 int[] 			 outputParamsTypes 	= new int[] {Types.INTEGER, Types.VARCHAR};
 SPInfo 		 spInfo 			= null;
 String			 displayMessage = null;
 
	try
	{
		// Nine placeholders: the seven inputs built by authRejectReFundLoanTxn in this exact
		// order, followed by the INTEGER and VARCHAR outputs listed in outputParamsTypes.
		spInfo = getDataMgr().callProcedure("{call DMSP_REFUNDUNUSEDAMT(?,?,?,?,?,?,?,?,?)}",inputParams, outputParamsTypes);
		displayMessage = spInfo.getDisplayMessage();
	}
	catch(java.sql.SQLException e)
	{
		 throw new DMEjbException(new ExCode("proc.call.exception"), e);
	}

 return displayMessage;
}


/*
 * Authorises or rejects a refund batch and updates the branch reconciliation
 */
public String authRejectReFundLoanTxn(ReFundLoanInfo reFundLoanInfo, String status) throws RemoteException
{
	
    String			bankCode 	   	  = reFundLoanInfo.getBankCode();
    String			branchCode     	  = reFundLoanInfo.getBranchCode();
    String			userCode       	  = reFundLoanInfo.getUserCode();
	Date			branchCurrDate 	  = reFundLoanInfo.getBranchCurrDate();
	String			payMode           = reFundLoanInfo.getPayMode();
	long			batchNoForTrans   = reFundLoanInfo.getBatchNoForTrans();
    long			batchNoForCashTrans  = reFundLoanInfo.getBatchNoForCashTrans();

    long   batchNo = 0L;

	String displayMessage = null;

	// "T" selects the transfer batch number, and any other pay mode selects the cash batch number.
	if(payMode.equalsIgnoreCase("T"))
		batchNo = batchNoForTrans;	
	else
		batchNo = batchNoForCashTrans;
	
	// This order (bank, branch, date, status, user, batch, pay mode) must match the procedure's
	// parameter list.
	Object[] inputParams = new Object[]{bankCode, branchCode, branchCurrDate, status, userCode, new Long(batchNo), payMode};

	displayMessage = callRefundProcedure(inputParams);

	// Reconciliation runs only after the procedure returned without throwing, and only for
	// transfer mode in banks that require it.
	if (payMode.equalsIgnoreCase("T") && AppParams.getBankParam(bankCode).isReconRequired()) {
		long	batchNoForRecon = reFundLoanInfo.getBatchNoForCashTrans();
		
		String	transactionType = "T";
		
		int	reconCount = getTxnMgr().countBranchRecon(bankCode, branchCode,
					branchCurrDate, transactionType, batchNoForRecon);
		
		// Only existing recon rows are touched. "R" deletes them, "A" updates them, and any other
		// status leaves them as they are.
		if (reconCount > 0) {
			if (status.equalsIgnoreCase("R")) {
				getTxnMgr().deleteBranchReconDetails(bankCode, branchCode,
					transactionType, batchNoForRecon, -1L);
			} else if (status.equalsIgnoreCase("A")) {
				BranchRecon	reconObject = new BranchRecon();
			
				reconObject.setBank(bankCode);
				reconObject.setBranch(branchCode);
				reconObject.setBatchNo(batchNoForRecon);
				reconObject.setEnteredDate(branchCurrDate);
				reconObject.setTransactionType("T");
				reconObject.setStatus(status);
				reconObject.setOfficerId(userCode);
				
				getTxnMgr().updateBranchReconDetails(reconObject);
			}
		}
	}
	
return displayMessage;	
}


/*
 * fetch total Debit and total credit amount of an account
 *
 * @param accountKey accountKey
 * @return double[]  double[] first:Debit second:Credit
 */
public double[] fetchTotalDebitCreditTxnAmount(AccountKey accountKey)
throws RemoteException
{
Object[] obj={accountKey.getBank(),
     accountKey.getBranch(),
     accountKey.getModule(),
     accountKey.getScheme(),
     accountKey.getAcctNo()
};
     // The CASE sorts rows by the last two characters of txnindicator, so CSDR and TRDR both count
     // as debits and any other suffix counts as neither. For CSDR 100, TRDR 25 and TRCR 40 the
     // result is {125.0, 40.0}.
     String Sql="select sum(dr) TOTALDEBITAMOUNT, sum(cr)  TOTALCREDITAMOUNT from (select case when substr(txnindicator,-2)='DR' then txnamount end dr, " +
     " case when substr(txnindicator,-2)='CR' then txnamount end Cr from transactions where bank = ? " 
     +" and branch = ?"
     +" and module = ?"
     +" and scheme = ?"
     +" and accountno = ?)";

    RowSet		rset			= null; 
	double[]    amount = null; 
					
	try
	{
		rset = getDataMgr().getRowSet(Sql, obj);
		if (rset != null && rset.first())
		{
			// first() only tests that a row exists. beforeFirst() and next() then put the cursor
			// back on that same row before it is read.
			rset.beforeFirst();
			rset.next();
			amount = new double[2];
			// SUM over no matching rows is SQL NULL, and getDouble returns 0 for NULL, so an
			// account with no transactions gives {0.0, 0.0}. The aggregate has no GROUP BY, so it
			// always yields one row, and the else branch is reached only when no rowset comes
			// back.
			amount[0] = rset.getDouble("TOTALDEBITAMOUNT");
			amount[1] = rset.getDouble("TOTALCREDITAMOUNT");
		}else
		{
			throw new DMEjbException(new ExCode("error.fetch.debit.credit.amt"));
		} 
	}
	catch(SQLException sqle)
	{
	    Object[] tableNames = new Object[] {"TRANSACTIONS"};
		throw new DMEjbException(new ExCode("error.fetch.table", tableNames), sqle);
	}
	
    return amount;
}


/*
 * fetch Agriloan disbursement details (Pacs loan details)
 *
 * @param agriLoanDemandInspecHeader  demand inspection header 
 * @param agriLoanDisbursementInfo  agri.loan header and dis.schedule
 * @return AgriLoanDisbursementInfo  containing demand inspect header, schedule,pacs loan header
 */
public AgriLoanDisbursementInfo fetchAgriLoanDisbursementDetails(AgriLoanDemandInspecHeader agriLoanDemandInspecHeader,
																  AgriLoanDisbursementInfo agriLoanDisbursementInfo)
throws RemoteException
{
	PacsLoanKey pacsLoanKey = new PacsLoanKey(agriLoanDemandInspecHeader.getBank(), agriLoanDemandInspecHeader.getBranch() ,agriLoanDemandInspecHeader.getPacsCode(), agriLoanDemandInspecHeader.getApplicationNo()) ;
	Pacs pacs = fetchPacs2(pacsLoanKey);

	if (pacs == null) throw new DMEjbException(new ExCode("invalid.society.code"));
	// The caller's header is replaced by the stored one, so every step below uses stored values.
	agriLoanDemandInspecHeader = fetchInspecHeader(agriLoanDemandInspecHeader,false);

	/* Check for the scheme */
	Scheme scheme = AppParams.getImplementedScheme(agriLoanDemandInspecHeader.getBank(),agriLoanDemandInspecHeader.getBranch(),agriLoanDemandInspecHeader.getModule(), agriLoanDemandInspecHeader.getScheme());
	
	// Disbursement needs agriflag "Y" and a crop-loan flag other than "N", both compared
	// case-insensitively.
	if (!(scheme.getAgriflag().equalsIgnoreCase("Y") && !scheme.getCropLoan().equalsIgnoreCase("N")))
		throw new DMEjbException(new ExCode("disb.allowed.only.for.agri.crop.loan.schemes"));
	
	agriLoanDemandInspecHeader =  fillInspecAccountDetails(agriLoanDemandInspecHeader);	
	agriLoanDemandInspecHeader.setMemberName(pacs.getPacsName());
	
	PacsLoanHeader pacsLoanHeader = fetchPacsLoanHdr(pacsLoanKey);

	// NABARD details are filled only for a positive NABARD code. The description is set only when
	// the program is found.
	if (pacsLoanHeader.getNabardCode() > 0)
	{
		agriLoanDemandInspecHeader = fillNabardDetails(agriLoanDemandInspecHeader);
		NabardProgram nabardProgram = fetchNabardProgram2(pacsLoanKey.getBankCode(), pacsLoanHeader.getNabardCode());
		if(nabardProgram != null)
		{
			agriLoanDisbursementInfo.setNabardCodeDesc(nabardProgram.getProgramDescription());
		}
	}
	
	agriLoanDisbursementInfo = fillDisbursementShareAmount(pacsLoanKey, agriLoanDemandInspecHeader.getLoanno() ,agriLoanDisbursementInfo.getLoanSrNo() , agriLoanDisbursementInfo.getLoanApplSrNo()  , agriLoanDisbursementInfo, true);
	
	agriLoanDisbursementInfo.setPacsLoanHeader(pacsLoanHeader);
	agriLoanDisbursementInfo.setAgriLoanDemandInspecHeader(agriLoanDemandInspecHeader);
	return agriLoanDisbursementInfo;
}
 
/*
 * verifying instrument and getting Schedule amount
 *
 * @param agriLoanDisbursementInfo containing disb. schedule
 * @return AgriLoanDisbursementInfo return AgriLoanDisbursementObject
 */
public AgriLoanDisbursementInfo validateMemberDetails(AgriLoanDisbursementInfo agriLoanDisbursementInfo, AgriLoanDisbSchedule disbObject)
throws RemoteException
{
	
	// The instrument is checked first, so an invalid cheque throws before any loan lookup.
	disbObject   = checkInstrumentIssued(agriLoanDisbursementInfo.getAgriLoanDemandInspecHeader().getCustId(), disbObject);
	PacsLoanKey  pacsLoanKey     = new PacsLoanKey(disbObject.getBank(), disbObject.getBranch(), disbObject.getPacsCode(), disbObject.getApplicationNo(),disbObject.getMemberCode());
	PacsLoanDetail pacsLoanDetail = fetchPacsLoanDetail(pacsLoanKey ,disbObject.getApplicationSerialNo());
	boolean        isActivityCode = true;
	PacsLoanHeader pacsLoanHeader = agriLoanDisbursementInfo.getPacsLoanHeader();

	if((pacsLoanDetail.getActivityCode() == null) || (pacsLoanDetail.getActivityCode().trim().equals("") ))
		isActivityCode = false;

	Date repaymentDate = agriLoanDisbursementInfo.getBranchCurrDate();
	// Seasonal loans repay from the header's first due date. Non-seasonal loans use the branch
	// current date.
	if ((pacsLoanHeader.getSeason()!= null) && (pacsLoanHeader.getSeason().trim().length() > 0))
	{ 	
		repaymentDate         = pacsLoanHeader.getFirstDueDate();
	}
	// repayment date first due date of pacs loan
	agriLoanDisbursementInfo.setRepaymentDate(repaymentDate);

	// finding season enddate
	if ((pacsLoanHeader.getSeason()!= null) && (pacsLoanHeader.getSeason().trim().length() > 0))
	{ 	
	Date endDateForSeason = getSeasonCropEndDate(pacsLoanDetail.getBank(), pacsLoanHeader.getCropCode(),pacsLoanHeader.getSeason(),agriLoanDisbursementInfo.getBranchCurrDate());
	agriLoanDisbursementInfo.setSeasonEndDate(endDateForSeason);
	}

	agriLoanDisbursementInfo.setActivityCodeExist(isActivityCode);
	agriLoanDisbursementInfo.setAgriLoanDisbSchedule(disbObject); 
	agriLoanDisbursementInfo.setLoanDemandDate(fetchLoanDemandInspecDetail(pacsLoanKey, disbObject).getLoanDemandDate());

	// disbursement parameters
	AgriLoanParameter agriLoanParameter = fetchAgriLoanParameter(pacsLoanKey, agriLoanDisbursementInfo.getBranchCurrDate());

	agriLoanDisbursementInfo.setDisburseGracePeriod(agriLoanParameter.getDisburseGracePeriod());
	agriLoanDisbursementInfo.setDrawlMaintenance(agriLoanParameter.getDrawlMaintainance());

	return agriLoanDisbursementInfo;
}

/*
 *	@param customerId, disbObject checks the instrument is issued to the customer
 *	@return AgriLoanDisbSchedule with the instrument type set
 */
private AgriLoanDisbSchedule checkInstrumentIssued(String customerId, AgriLoanDisbSchedule disbObject) throws RemoteException
{
	AccountKey	  accountKey	  = null; 
	ChequeLeaf chequeLeaf = null;
	
	// An instrument is validated only when the series is non-blank and the number is positive.
	// Otherwise the type is cleared and nothing is checked.
	if (!((disbObject.getInstrumentSeries() != null && disbObject.getInstrumentSeries().trim().length() > 0) && disbObject.getInstrumentNumber() > 0L)) {
		
		disbObject.setInstrumentType("");
		
		return disbObject;
	}

	chequeLeaf = getInstrumentMgr().validateInstrument(disbObject.getBank(), disbObject.getBranch(), disbObject.getInstrumentNumber(), disbObject.getInstrumentSeries());

	if(chequeLeaf == null)
	{
		Object[] messageValues = new Object[]{new Long(disbObject.getInstrumentNumber())};
		throw new DMEjbException(new ExCode("invalid.instrument.no",messageValues));
	}
	
	// Only a leaf in status "I" can be used.
	if(!(chequeLeaf.getChequeStatus()).equals("I"))
		throw new DMEjbException(new ExCode("status.of.entered.cheque.is.other.than.issued"));
	
	accountKey = new AccountKey(chequeLeaf.getBank(), chequeLeaf.getBranch(), chequeLeaf.getModule(), chequeLeaf.getScheme(),chequeLeaf.getAcctNo());
	
	// check for owner
	if(!customerId.equalsIgnoreCase(getAccountMgr2().getCustomerAccount(accountKey,true).getCustId()))
	{
		throw new DMEjbException("Instrument is not issued to this customer");
	}										

	disbObject.setInstrumentType(chequeLeaf.getInstrumentCode());

	return disbObject;
}

/*
 *	@params pacsLoanKey pacsLoanKey, approvalSerialNo loan application serial no
 *	@return PacsLoanDetails PacsLoanDetails
 */
private PacsLoanDetail fetchPacsLoanDetail(PacsLoanKey pacsLoanKey, long approvalSerialNo) throws RemoteException
{
    PacsLoanDetail pacsLoanDetails = null;
	
	QueryByExample	queryByExample	= new QueryByExample();
	
	// The class is loaded on first use and kept in the static field for later calls. The fields
	// set below become the match criteria, and the example object is then replaced by the fetched
	// row.
	pacsLoanDetails = (PacsLoanDetail) queryByExample.makeExamplePO(pacsLoanDetailClass == null ? (pacsLoanDetailClass = loadClassByName("dm.persist.loans.PacsLoanDetail")) : pacsLoanDetailClass);

	pacsLoanDetails.setBank(pacsLoanKey.getBankCode());
	pacsLoanDetails.setBranch(pacsLoanKey.getBranchCode());
	pacsLoanDetails.setPacsCode(pacsLoanKey.getPacsCode());
	pacsLoanDetails.setLoanApplicationNo(pacsLoanKey.getLoanApplicationNo());
	pacsLoanDetails.setLoanApplicationSerialNo(approvalSerialNo);
	pacsLoanDetails.setMemberNo(pacsLoanKey.getMemberNo());

	try
	{
		pacsLoanDetails = (PacsLoanDetail) getDataMgr().getPO(queryByExample);
	}
	catch(SQLException sqle)
	{
		throw new DMEjbException(new ExCode("error.fetch.count.rows"), sqle);
	}
	
	return pacsLoanDetails;
}



/*
 *	doing disbursement
 *	@params agriLoanDisbursementInfo containing Agri loan details
 *	@return AgriLoanDisbursementInfo
 */

public AgriLoanDisbursementInfo doAgriLoanDisbursement(AgriLoanDisbursementInfo agriLoanDisbursementInfo) throws RemoteException
{
	// validate the cash token for withdrawal
	if(agriLoanDisbursementInfo.getAgriLoanDisbSchedule().getModeOfDisbursement().equals("C") && agriLoanDisbursementInfo.getTokenNo() > 0L)
	{
		AccountKey key = new AccountKey();
		key.setBank(agriLoanDisbursementInfo.getBankCode());
		key.setBranch(agriLoanDisbursementInfo.getBranchCode());
		key.setModule("ALL");
		key.setUserCode(agriLoanDisbursementInfo.getUserCode());
		getCashMgr().validateTokenForWithdrawal(key,agriLoanDisbursementInfo.getTokenNo());
	}	

	// This runs before the schedule insert because it posts the batches and puts the batch number
	// on the schedule that gets inserted.
	agriLoanDisbursementInfo = prepareDisbursement(agriLoanDisbursementInfo);

	AgriLoanDisbSchedule disbObject = insertDisbSchedule(agriLoanDisbursementInfo.getAgriLoanDisbSchedule(), agriLoanDisbursementInfo.getBranchCurrDate(), agriLoanDisbursementInfo.getUserCode(),agriLoanDisbursementInfo.getPacsLoanHeader().getFirstDueDate(),agriLoanDisbursementInfo.getShareAmount());	

	insertNabardSchedule(agriLoanDisbursementInfo.getPacsLoanHeader().getNabardCode(), disbObject, agriLoanDisbursementInfo.getAgriLoanDemandInspecHeader(), agriLoanDisbursementInfo.getNabardInstallmentAmt(), agriLoanDisbursementInfo.getNabardAmount());

	// The cheque is marked "P" only when an instrument number was given.
	if (agriLoanDisbursementInfo.getAgriLoanDisbSchedule().getInstrumentNumber() > 0)
	{
		ChequeLeaf chequeLeaf = new ChequeLeaf();
		chequeLeaf.setBank(agriLoanDisbursementInfo.getBankCode());
		chequeLeaf.setBranch(agriLoanDisbursementInfo.getBranchCode());
		chequeLeaf.setChequeNo(agriLoanDisbursementInfo.getAgriLoanDisbSchedule().getInstrumentNumber());
		chequeLeaf.setSeries(agriLoanDisbursementInfo.getAgriLoanDisbSchedule().getInstrumentSeries());
		getInstrumentMgr().updateChequeStatus(chequeLeaf,"P", agriLoanDisbursementInfo.getBranchCurrDate(), agriLoanDisbursementInfo.getUserCode());	
	}

	updateInspecDetailDisbursement(agriLoanDisbursementInfo.getAgriLoanDisbSchedule(), agriLoanDisbursementInfo.getPacsLoanHeader().getNabardCode(), agriLoanDisbursementInfo.getNabardAmount(),  agriLoanDisbursementInfo.getShareAmount());

	updateDisbursedAmount(agriLoanDisbursementInfo.getAgriLoanDisbSchedule(), agriLoanDisbursementInfo.getPacsLoanHeader().getNabardCode(), agriLoanDisbursementInfo.getNabardAmount());

	// Branch recon is updated only for transfer mode "T".
	if(agriLoanDisbursementInfo.getAgriLoanDisbSchedule().getModeOfDisbursement().equals("T"))
		updateBranchRecons(agriLoanDisbursementInfo);

	return agriLoanDisbursementInfo;
}

/*
 *	@param AgriLoanDisbSchedule fills and inserts the disbursement schedule
 *	@return AgriLoanDisbSchedule AgriLoanDisbSchedule
 */

private AgriLoanDisbSchedule insertDisbSchedule(AgriLoanDisbSchedule disbObject, Date branchCurrDate,String userCode, Date firstDueDate,double shareAmount)throws RemoteException
{
	disbObject.setDisbursementDate(branchCurrDate);
	disbObject.setScheduleDate(branchCurrDate);
	disbObject.setAccountDisbursementDate(branchCurrDate);
	disbObject.setDueDate(firstDueDate);
	disbObject.setNextDueDate(disbObject.getFirstDueDate());
	// The schedule amount and the account amount both start equal to the disbursed amount.
	disbObject.setScheduleAmount(disbObject.getDisbursementAmount());
	disbObject.setAccountDisbursementAmount(disbObject.getDisbursementAmount());
	disbObject.setScheduleUserId(userCode);
	disbObject.setDisburseUserId(userCode);
	// New schedules are inserted with status "E".
	disbObject.setDisbursementStatus("E");
	disbObject.setShareAmount(shareAmount);

	try 
	{
		getDataMgr().insertPO(disbObject);
	}
	catch(SQLException se)
	{
        Object[] messageValues = new Object[] {"AGRILOANDISBSCHEDULE"};
		throw new DMEjbException(new ExCode("error.ins.table",messageValues),se);
	}
	
return disbObject;
}

/*
   * @param disbObject increments the disbursed and share adjusted amounts of the demand inspection detail
   * @return void
   */

private	void updateInspecDetailDisbursement(AgriLoanDisbSchedule disbObject, int nabardCode, double nabardAmount,  double sharePresent)throws RemoteException
{
	
	// queryByExample carries the row match, and inspectDetail2 carries the values written.
	QueryByExample		queryByExample		= new QueryByExample();
	
	AgriLoanDemandInspecDetail inspectDetail = (AgriLoanDemandInspecDetail) queryByExample.makeExamplePO(agriLoanDemandInspecDetailClass == null ? (agriLoanDemandInspecDetailClass = loadClassByName("dm.persist.loans.AgriLoanDemandInspecDetail")) : agriLoanDemandInspecDetailClass);
	
	inspectDetail.setBank(disbObject.getBank());
	inspectDetail.setBranch(disbObject.getBranch());

	inspectDetail.setLoanno(disbObject.getLoanNo());
	inspectDetail.setLoansrno(disbObject.getLoanSerialNo());
	inspectDetail.setApplicationNo(disbObject.getApplicationNo());
	inspectDetail.setApplicationSrlNo(disbObject.getApplicationSerialNo());
	
	AgriLoanDemandInspecDetail inspectDetail2 = new AgriLoanDemandInspecDetail();
	inspectDetail2.initPrimitivesAsNull();

	// These columns are self-incremented, matching the header comment's "increments the disbursed
	// and share adjusted amounts".
	inspectDetail2.setSelfIncrement("DisbAmount");
	
	// With a disbursement of 10000 and a NABARD amount of 2000 under a positive code, DisbAmount
	// grows by 12000. Without both, it grows by 10000.
	double nabardMainEntryAmount = disbObject.getDisbursementAmount();
	
	if(nabardCode > 0 && nabardAmount > 0)
	{ nabardMainEntryAmount = nabardMainEntryAmount + nabardAmount; }
	
	inspectDetail2.setDisbAmount(nabardMainEntryAmount);

	inspectDetail2.setSelfIncrement("ShareAdjusted");
	queryByExample.handleNullFor("ShareAdjusted");
	inspectDetail2.setShareAdjusted(sharePresent);

	try
	{
		getDataMgr().updatePO(inspectDetail2, queryByExample);
	}
	catch(SQLException se)
	{
        Object[] messageValues = new Object[] {"AGRILOANDEMNDINSPECTDETAIL"};
		throw new DMEjbException(new ExCode("error.upd.table",messageValues) , se);
	}
	return;
}

/*
 *	@param AgriLoanDisbursementInfo processes the batch for transfer/cash depending on Disbursement Mode
 *	@return AgriLoanDisbursementInfo with the batch no set on the schedule
 */

private AgriLoanDisbursementInfo prepareDisbursement(AgriLoanDisbursementInfo agriLoanDisbursementInfo) throws  RemoteException
{

long batchNo = 0L;
long nabardTransferBatchNo = 0L;	

	if(agriLoanDisbursementInfo.getAgriLoanDisbSchedule().getModeOfDisbursement().equalsIgnoreCase("C"))
	{
		// A transfer batch is created only when the share amount is positive. Its number
		// (otherwise 0) goes into the voucher.
		if(agriLoanDisbursementInfo.getShareAmount() > 0)
		{ 
			nabardTransferBatchNo = createNabardTransfer(agriLoanDisbursementInfo);
			agriLoanDisbursementInfo.setTransferBatchNo(nabardTransferBatchNo);
		}

		batchNo = postCashDisbursement(agriLoanDisbursementInfo);

		VoucherHeader voucherHeader = createDisbursementVoucher(agriLoanDisbursementInfo, batchNo, nabardTransferBatchNo,0d);
		
		insertVoucherHeader(voucherHeader);

		postNabardVoucher(voucherHeader, agriLoanDisbursementInfo);
	}
	else
		batchNo = postDisbursement(agriLoanDisbursementInfo);

	// Both branches store their batch number on the schedule for insertDisbSchedule to persist.
	agriLoanDisbursementInfo.getAgriLoanDisbSchedule().setBatchNo(batchNo);
	return agriLoanDisbursementInfo;
}

/*
 *	@param AgriLoanDisbursementInfo creates the cash batch for the disbursement and updates shadow balances
 *	@return long cash batch no
 */

private long postCashDisbursement(AgriLoanDisbursementInfo agriLoanDisbursementInfo)throws RemoteException
{
	// One "C" sequence number serves as the header number, the line number and the returned batch
	// number.
	long nextSequenceNo = getMainMgr().getNextSequenceNumber("C",agriLoanDisbursementInfo.getBankCode(), agriLoanDisbursementInfo.getBranchCode());

	// creating cash batch hdr
	CashTxnBatchHdr cashTxnBatchHdr = createCashTxnBatchHdr(agriLoanDisbursementInfo, nextSequenceNo);

	// creating cash batch lines for main
	CashTxnBatchLine cashTxnBatchLine = createCashTxnBatchLine(agriLoanDisbursementInfo, nextSequenceNo);
	
	AgriLoanDemandInspecHeader agriLoanDemandInspecHeader = agriLoanDisbursementInfo.getAgriLoanDemandInspecHeader();

	// account for main account updating shadow balance
	AccountKey accountKey = new AccountKey(agriLoanDisbursementInfo.getBankCode(), agriLoanDisbursementInfo.getBranchCode(), agriLoanDemandInspecHeader.getModule() , agriLoanDemandInspecHeader.getScheme(),agriLoanDemandInspecHeader.getAcctNo());

	accountKey.setAcctISN(agriLoanDemandInspecHeader.getAcctIsn());

	// The main account's shadow balance is debited before the batch is saved.
	updateAccountShadowBalance(accountKey,cashTxnBatchLine.getTransactionAmount(), "CSDR");
	
	CashTxnBatchLine cashTxnBatchLineNabard = buildCashLine(agriLoanDisbursementInfo.getPacsLoanHeader().getNabardCode(), cashTxnBatchLine, agriLoanDemandInspecHeader, agriLoanDisbursementInfo.getNabardAmount());

	saveCashTxnBatch(cashTxnBatchLine,cashTxnBatchHdr,cashTxnBatchLineNabard);


	// The NABARD account is debited only when buildCashLine produced a NABARD line.
	if(cashTxnBatchLineNabard != null)
	{
		// account for Nabard account updating shadow balance 
		AccountKey accountKeyNabard = new AccountKey(agriLoanDisbursementInfo.getBankCode(), agriLoanDisbursementInfo.getBranchCode(), agriLoanDemandInspecHeader.getNabardModule() , agriLoanDemandInspecHeader.getNabardScheme(),agriLoanDemandInspecHeader.getNabardAcctNo());

		accountKeyNabard.setAcctISN(agriLoanDemandInspecHeader.getNabardAcctIsn());

		updateAccountShadowBalance(accountKeyNabard,agriLoanDisbursementInfo.getNabardAmount(), "CSDR");			
	}

return nextSequenceNo;
}

/*
 *	@param AccountKey ,amount ,transaction code
 *	@return 
 */

private void updateAccountShadowBalance(AccountKey accountKey,double amount, String transactioncode) throws  RemoteException
{
	String productType = AppParams.getModule(accountKey.getBank(), accountKey.getModule()).getProductType();

	// Modules of product type 0 keep no shadow balance here.
	if(!Module.compareProductType(productType, 0))
		getAccountMgr2().updateAccountShadowBalance(accountKey.getAcctISN(),transactioncode,productType,amount);
}


} /* End of JavaBean */
