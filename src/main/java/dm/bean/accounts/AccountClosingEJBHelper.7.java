package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.persist.accounts.AcCloseRegister;
import dm.persist.accounts.AccountClosingInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.InterestHistory;
import dm.persist.accounts.ProductInfo;
import dm.persist.accounts.TermLoansData;
import dm.persist.common.BranchParam;
import dm.persist.common.MakerCheckerInfo;
import dm.persist.common.Module;
import dm.persist.common.RangeConstraints;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.ChequeLeaf;
import dm.persist.trans.DenomInfo;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;
import dm.persist.trans.VoucherHeader;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;

public class AccountClosingEJBHelper extends DMBean {
    /**
     * Entries after the last matched line stay 0, because the array is sized to every transfer
     * line but filled only for product-type-0 lines. Callers get the full-length array, not a
     * trimmed one.
     */
    private long[] getTransferSerialNos(AccountClosingInfo acctClosingInfo) throws RemoteException {
		AccountKey acctKey = acctClosingInfo.getAcctKey();
    	String bank = acctKey.getBank();
    	String branch = acctKey.getBranch();
    	TransferDetail[] transferDetails=getTransferMgr().
			fetchTransferDetailList(bank,branch,acctClosingInfo.getBranchCurrDate(),
									acctClosingInfo.getTransferBatchNo());
    	long[] tfrSrNos=new long[transferDetails.length];
    	int count=0;
    	for(int i=0;i<transferDetails.length;i++){
    		Module module=AppParams.getModule(bank,transferDetails[i].getModule());
    		//Only serial nos of lines whose module has product type 0 are collected
    		if(Module.compareProductType(module.getProductType(),0))
    			tfrSrNos[count++]=transferDetails[i].getSerialNo();
    	}
    	return tfrSrNos;
    }
    private int updateAccountClosureType(AccountKey acctKey,String closureType) throws RemoteException{
    	String productType = AppParams.getModule(acctKey.getBank(),acctKey.getModule()).getProductType();
    	QueryByExample qbe=new QueryByExample();
        AccountFactory factory=new AccountFactory();
        qbe.setPOFactory(factory);
        // The Class is looked up on first use and cached in a static field shared by every
        // instance; later calls reuse it.
        DDAccount accountKeyDD=(DDAccount)qbe.makeExamplePO(DDAccountClass==null?
																(DDAccountClass=loadClassByName("dm.persist.accounts.DDAccount")):
    															DDAccountClass);
        accountKeyDD.setBank(acctKey.getBank());
        accountKeyDD.setAcctIsn(acctKey.getAcctISN());
    	// This instance carries the new column values, while the example PO above selects the rows
    	// by bank and account ISN. It is built for the module's product type, not always as a
    	// DDAccount.
    	CustomerAccount UpdateAccountKey=(CustomerAccount)factory.makeInstance(productType);
    	UpdateAccountKey.initPrimitivesAsNull();
    	UpdateAccountKey.setTypeOfClosure(closureType);
    		try {
				return getDataMgr().updatePO(UpdateAccountKey,qbe);
			} 
			catch (SQLException  ex) 
			{
				Object[] params = { "ACCOUNTMASTER" };
				throw new DMEjbException(new ExCode("error.upd.table",params),ex);
			}
    }
    /**
     * This never returns false. A missing register row throws no.recs.in.table, so the boolean
     * only ever reports true.
     */
    private boolean checkAcCloseRegisterExists(String bank,String branch,long acIsn)
							throws RemoteException{
    	AcCloseRegister acCloseRegister = null ;
    	QueryByExample qbe = new QueryByExample();
    	AcCloseRegister acCloseReg=(AcCloseRegister)qbe.makeExamplePO(
														    			acCloseRegisterClass==null?
														    			(acCloseRegisterClass=loadClassByName("dm.persist.accounts.AcCloseRegister")):
														       			acCloseRegisterClass);
    	acCloseReg.setBank(bank);
    	acCloseReg.setBranch(branch);
    	acCloseReg.setAcctIsn(acIsn);
    		try {
    			acCloseRegister = (AcCloseRegister)getDataMgr().getPO(qbe);
    			if(acCloseRegister == null)		    
    			{
    				Object[] params = { "ACCLOSERGSTR" };
    				throw new DMEjbException(new ExCode("no.recs.in.table",params));
    			}
		    	return true;	
    		} 
    		catch (final SQLException  ex) 
			{
    			Object[] params = { "ACCLOSERGSTR" };
				throw new DMEjbException(new ExCode("error.fetch.table",params),ex);
			}
    }
    public AccountClosingInfo getVouchersOfCashAndTransfer(AccountClosingInfo acctClosingInfo)throws RemoteException{
    	AccountKey acctKey = acctClosingInfo.getCustAccount().getAcctKey();
    	String bank = acctKey.getBank();
    	String branch = acctKey.getBranch();
    	if(acctClosingInfo.getCashBatchNo() > 0)
    		acctClosingInfo.setCashTxnBatchLineList(getCashMgr().fetchCashBatchLineList(bank, branch, acctClosingInfo.getBranchCurrDate(), acctClosingInfo.getCashBatchNo()));
		if(acctClosingInfo.getTransferBatchNo() > 0)
			acctClosingInfo.setTransferDetailList(getTransferMgr().fetchTransferDetailList(bank, branch, acctClosingInfo.getBranchCurrDate(), acctClosingInfo.getTransferBatchNo()));
		return acctClosingInfo;
    }
    private void saveDenomAndUpdateCurrency(AccountClosingInfo acctCloseInfo,DenomInfo denomInfo) throws RemoteException
	{
    	AccountKey acctKey = acctCloseInfo.getCustAccount().getAcctKey();
    	String bank = acctKey.getBank();
    	String branch = acctKey.getBranch();
    	String userCode = acctCloseInfo.getUserCode();
    	BranchParam branchParam = AppParams.getBranchParam(bank,branch);
		double payableAmt = acctCloseInfo.getPayableAmount();
		boolean cashModuleApplicable = branchParam.isCashModuleImplemented();
    	boolean disbursement = branchParam.needDisbursePayment();
    	// Denominations are saved only for a non-zero cash batch with denomInfo supplied. The
    	// teller currency update further needs the cash module, no disbursement payment and a
    	// non-zero payable amount.
    	if (acctCloseInfo.getCashBatchNo() != 0 && denomInfo != null)
    	{
    		getCashMgr().saveDenom(denomInfo,acctCloseInfo.getCashBatchNo() );
    		
    		if (cashModuleApplicable && ! disbursement && payableAmt != 0)
			{
				// The sign of the payable amount picks the operation, but the amount sent is the
				// denomination total. For example, payable 500 gives 1 and payable -500 gives 0.
				int _oper=0;
										
				if(payableAmt>0)
					_oper=1;
				else if(payableAmt<0)
					_oper=0;
										
				getCashMgr().updateUserCurrency( userCode, acctCloseInfo.getBaseCurrency(), denomInfo.getTransactionAmt(),0,_oper);
			}
    	}
	}
	/**
	 * The order matters. The account is loaded and its ISN copied into the caller's acctKey, then
	 * ownership and maker-checker checks run before any voucher or batch is read.
	 */
	public AccountClosingInfo getAccountClosingAuthInfo(AccountKey acctKey,String loginId,String customerId) throws RemoteException{
		String bank = acctKey.getBank();
		String branch = acctKey.getBranch();
		AccountClosingInfo accountClosingInfo = new AccountClosingInfo();
		CustomerAccount custAcct = null;
		custAcct = getAccountMgr().getCustomerAccount(acctKey,true);
		accountClosingInfo.setCustAccount(custAcct);
		long acctIsn = custAcct.getAcctIsn();
		acctKey.setAcctISN(acctIsn);
		
		//This method verifies whether the Account Key belongs to the customer or not.
		checkAccountBelongsToCustomer(customerId,custAcct.getCustId());
		
		//Validates the maker and checker rules for this user and account
		validateMakerCheckerForClosing(acctKey,loginId);
		
		//The following code fetches the AcctClosingInfo object from the VoucherHeader Table.
		String transactionType = "C";
		 Scheme implementedScheme =  AppParams.getImplementedScheme(acctKey.getBank(),acctKey.getBranch(),acctKey.getModule(),acctKey.getScheme());
		 if(implementedScheme.isDailyDeposit())
			 transactionType = "PYG";
		VoucherHeader  voucherHeader = fetchVoucherHeader(bank,branch,acctIsn,transactionType);
		accountClosingInfo = populateFromVoucherHeader(accountClosingInfo, voucherHeader);
		
		// An authorised or rejected cash batch aborts here. For the transfer batch only the same
		// status check throws, and an untallied batch just becomes a message.
		validateCashBatch(accountClosingInfo.getCashBatchNo(),acctKey);
		String transBatchStatusMessage = getTransferBatchStatusMessage(accountClosingInfo.getTransferBatchNo(),acctKey);
		accountClosingInfo.setMessage(transBatchStatusMessage);
		String prevAcctStatus = getPrevAcctStatus(bank,branch,acctIsn);
		Module module = AppParams.getModule(acctKey.getBank(),acctKey.getModule());
		// The transfer-out check is skipped for daily deposit schemes and for module type 1.
		if(!implementedScheme.isDailyDeposit() && !module.matchModuleType(1))
		{
			if(getTxnMgr().isTransferHistoryExist(acctKey,null))
			{
				throw new DMEjbException(new ExCode("this.is.transfer.out.entry.use.transfer.out.authorisation.option"));
			}
		}
		accountClosingInfo.setPrevAcctStatus(prevAcctStatus);
		accountClosingInfo.setAcctKey(acctKey);
		// The cash batch takes precedence when positive, otherwise the transfer batch is used,
		// even if that is 0. rejectDDClosing removes recovered charges using the same precedence.
		long batchNo = 0;
		if (accountClosingInfo.getCashBatchNo() > 0 )
		{
			batchNo = accountClosingInfo.getCashBatchNo();
		}
		else
		{
			batchNo = accountClosingInfo.getTransferBatchNo() ;
		}
		accountClosingInfo.setRecoverCharges(fetchExceptionalTxnAmount(batchNo,accountClosingInfo.getEffectiveDate(),bank,branch));
		return accountClosingInfo;
	}

	private AccountClosingInfo populateFromVoucherHeader(
			AccountClosingInfo accountClosingInfo, VoucherHeader voucherHeader) 
	{
		// A missing voucher header means the account was never marked for closure.
		if(voucherHeader == null)
			throw new DMEjbException(new ExCode("acct.not.marked.closure"));
		
		long transferBatchNo = voucherHeader.getTransferBatchNo();
		long cashBatchNo = voucherHeader.getCashBatchNo();
		accountClosingInfo.setInterestAmt(voucherHeader.getInterestAmount());
		accountClosingInfo.setPenalInterest(voucherHeader.getPenalCharges());
		accountClosingInfo.setTransferBatchNo(transferBatchNo);
		accountClosingInfo.setCashBatchNo(cashBatchNo);
		accountClosingInfo.setClosingBalance(voucherHeader.getPayableAmount());
		accountClosingInfo.setEffectiveDate(voucherHeader.getEffectiveDate());
		accountClosingInfo.setAdditionalInterestAmount(voucherHeader.getAddInterest());
		accountClosingInfo.setRenewalScheme(voucherHeader.getRenewalScheme());
		accountClosingInfo.setRenewalAcctNo(voucherHeader.getRenewalAcctNo());
		accountClosingInfo.setTDSAmount(voucherHeader.getTdsAmount());
		return accountClosingInfo;
	}
	
	private void validateCashBatch(long cashBatchNo,AccountKey key) throws RemoteException
	{
		String transactionStatus="";
		String bank = key.getBank();
		String branch = key.getBranch();
		BranchParam branchParam = AppParams.getBranchParam(bank,branch);
		Date currentDay = branchParam.getCurrentDay();
		if (cashBatchNo > 0)
		{
			transactionStatus = getCashMgr().getCashBatchHeader(bank,branch,cashBatchNo,currentDay).getTransactionStatus();
			validateBatchStatus(transactionStatus,new Object[]{TextUtil.getLocalizedLabel("cash")});
		}
	}
	private String getTransferBatchStatusMessage(long transferBatchNo,AccountKey key) throws RemoteException
	{
		String bank = key.getBank();
		String branch = key.getBranch();
		BranchParam branchParam = AppParams.getBranchParam(bank,branch);
		Date currentDay = branchParam.getCurrentDay();
		String message="";
		String transactionStatus="";
		if (transferBatchNo > 0 )
		{
			TransferHeader transHeader = getTransferMgr().fetchTransferHeader(bank,branch,transferBatchNo,currentDay);
			transactionStatus = transHeader.getStatus();
			validateBatchStatus(transactionStatus,new Object[]{TextUtil.getLocalizedLabel("tfr")});
			// The debit and credit totals are compared exactly as doubles. Any difference only
			// sets a warning message and does not stop authorisation.
			if(transHeader.getTotalDebitAmount() != transHeader.getTotalCreditAmount())
			{
				message= new ExCode("untallied.transfer.batch").getMessage();
			}
		}
		return message;
	}
	/**
	 * Status is compared case-insensitively. Only "A" and "R" throw, any other value passes, and
	 * false is never returned. A null status is not handled.
	 */
	public boolean validateBatchStatus(String batchStatus,Object[] params)
	{
		if(batchStatus.equalsIgnoreCase("A")) {
			throw new DMEjbException(new ExCode("batch.authorised",params));
		} else if(batchStatus.equalsIgnoreCase("R")){
			throw new DMEjbException(new ExCode("batch.rejected",params));
		}
		return true;
	}
	
	//this method validates maker and checker
	private void validateMakerCheckerForClosing(AccountKey acctKey,String loginId)throws RemoteException
	{
		String bank = acctKey.getBank();
		String branch = acctKey.getBranch();
		BranchParam branchParam = AppParams.getBranchParam(bank,branch);
		boolean isCreatorAuthoriserSame = branchParam.areCreatorAuthoriserSame();
		MakerCheckerInfo makerCheckerInfo = new MakerCheckerInfo();
		makerCheckerInfo.setUserCode(loginId);
		makerCheckerInfo.setAccountKey(acctKey);
		getMainMgr().validateMakerChecker(isCreatorAuthoriserSame,6,makerCheckerInfo );
		 
	}
	/**
	 * This returns null when no voucher matches bank, branch, account ISN and transaction type.
	 */
	public VoucherHeader fetchVoucherHeader(String bank,String branch,long acctIsn,String trxnType)
						throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		VoucherHeader vh =(VoucherHeader)qbe.makeExamplePO(voucherHeaderClass==null?
				voucherHeaderClass=loadClassByName("dm.persist.trans.VoucherHeader"):voucherHeaderClass); 
		
		vh.setBank(bank);
		vh.setBranch(branch);
		vh.setAcctIsn(acctIsn) ;
		vh.setTransactionType(trxnType);
		try {
				return (VoucherHeader)getDataMgr().getPO(qbe);
		} catch (SQLException  ex) { 
			Object[] params = { "VOUCHERHEADER" };
			throw new DMEjbException(new ExCode("error.fetch.table",params),ex);
		}
	}
	
	private String getPrevAcctStatus(String bank,String branch,long acctIsn) throws RemoteException
	{
		QueryByExample acClosePoTemp = new QueryByExample();
		AcCloseRegister acCloseRegister = (AcCloseRegister)acClosePoTemp.makeExamplePO(acCloseRegisterClass==null?
    			(acCloseRegisterClass=loadClassByName("dm.persist.accounts.AcCloseRegister")):
       			acCloseRegisterClass);
		// Only the PrevStatus column is fetched. Any other field of the returned register is not
		// filled by this query.
		acClosePoTemp.setSelectFields(new String[]{acCloseRegister.getDbColumnFor("PrevStatus")});
		acCloseRegister.setBank(bank);
		acCloseRegister.setBranch(branch);
		acCloseRegister.setAcctIsn(acctIsn);
		try
		{
			acCloseRegister = (AcCloseRegister) getDataMgr().getPO(acClosePoTemp);
			if(acCloseRegister == null)
			{
				Object[] params = { "ACCLOSERGSTR" };
				throw new DMEjbException(new ExCode("no.recs.in.table",params));
			}
		}
		catch (SQLException ex) 
		{
			Object[] params = { "ACCLOSERGSTR" };
			throw new DMEjbException(new ExCode("error.fetch.table",params),ex);
		}
		return acCloseRegister.getPrevStatus();
	}

	public void authOrRejectDDClosingAccount(AccountClosingInfo acctClosingInfo,int status) throws RemoteException
	{
		// Only 10 authorises. Every other status value takes the reject path.
		if (status == 10)
		{
			authoriseDDClosing(acctClosingInfo);
		}
		else
		{
			rejectDDClosing(acctClosingInfo);
		}
	}
	//For Authorisation of Demand Deposit Closing
	private void authoriseDDClosing(AccountClosingInfo acctClosingInfo) throws RemoteException
	{
		AccountKey acctKey = acctClosingInfo.getAcctKey();
		String bank = acctKey.getBank();
		String branch = acctKey.getBranch();
		String prevAcctStatus= acctClosingInfo.getPrevAcctStatus();
		String officerId = acctClosingInfo.getOfficerId();
		long custIsn = acctClosingInfo.getCustIsn();
		BranchParam branchParam=AppParams.getBranchParam(bank,acctKey.getBranch());
		Date currentDate = branchParam.getCurrentDay();
		long transactionBatchNo=acctClosingInfo.getTransferBatchNo();
		String acctModule=AppParams.getModule(bank, acctKey.getModule()).getProductType();
		// The batch is locked before the closing procedure runs, so the procedure and the updates
		// below act on a held batch.
		lockClosingBatch(acctClosingInfo);

		if(acctClosingInfo.isCustClose())
		{
			callAuthCustAcClose(acctKey,officerId,prevAcctStatus,currentDate,custIsn,"A");
		}
		else{
			callAuthCloseProcedure(acctKey,officerId,prevAcctStatus,currentDate,"A");
		}
		recordClosureAuthoriser(bank, officerId, acctKey.getAcctISN());
		updateAccountMasterOnClose(acctKey,acctModule,currentDate,0.0,0.0);
		
		long chequeNo=0;
		ChequeLeaf [] chequeleafarray=getInstrumentMgr().fetchChequeLeafList(bank,
				branch,"I",acctKey.getAcctISN());
		// Only the first issued leaf's cheque number is used, and a number of 0 skips the status
		// change.
		if(chequeleafarray!=null)
			chequeNo = chequeleafarray[0].getChequeNo();
		if(chequeNo > 0)
			getInstrumentMgr().modifyChequeStatusOfLeaf(acctKey.getAcctISN(),"P",
					currentDate,chequeNo);
		
		//updating Branchrecon Table
		if(AppParams.getBankParam(acctKey.getBank()).isReconRequired())
		{
			if(getTxnMgr().countBranchRecon(acctKey.getBank(),acctKey.getBranch(),
					currentDate,"T",transactionBatchNo) > 0)
			{
				BranchRecon reconInfo=new BranchRecon();
				reconInfo.setBank(acctKey.getBank());
				reconInfo.setBranch(acctKey.getBranch());
				reconInfo.setBatchNo(transactionBatchNo);
				reconInfo.setEnteredDate(currentDate);
				reconInfo.setTransactionType("T");
				reconInfo.setStatus("A");
				reconInfo.setOfficerId(officerId);
				getTxnMgr().updateBranchReconDetails(reconInfo);
			}
		}
	}
	private void rejectDDClosing(AccountClosingInfo acctClosingInfo) throws RemoteException
	{
		AccountKey acctKey = acctClosingInfo.getAcctKey();
		String bank = acctKey.getBank();
		String branch = acctKey.getBranch();
		String prevAcctStatus= acctClosingInfo.getPrevAcctStatus();
		String officerId = acctClosingInfo.getOfficerId();
		long custIsn = acctClosingInfo.getCustIsn();
		
		BranchParam branchParam=AppParams.getBranchParam(bank,acctKey.getBranch());
		Date currentDate = branchParam.getCurrentDay();
		long transactionBatchNo=acctClosingInfo.getTransferBatchNo();

		boolean cashModuleImplemented = AppParams.getBranchParam(bank,branch).isCashModuleImplemented();
		// The rejection follows the same lock-then-procedure order as authorisation, then restores
		// the status saved in the close register.
		lockClosingBatch(acctClosingInfo);
		if(acctClosingInfo.isCustClose())
		{
			callAuthCustAcClose(acctKey,officerId,prevAcctStatus,currentDate,custIsn,"R");
		}
		else{
			callAuthCloseProcedure(acctKey,officerId,prevAcctStatus,currentDate,"R");
		}
		getInstrumentMgr().modifyChequeStatusOfLeaf(acctKey,"U","I",currentDate,0);
		resetAccountStatus(bank,prevAcctStatus,acctKey.getAcctISN());
		if(cashModuleImplemented)
		{
			String baseCurrencyCode = AppParams.getBranchParam(bank,branch).getBaseCurrency();
			// Denominations are rejected only when the branch runs the cash module. This uses the
			// branch base currency, whatever the account currency is.
			getCashMgr().rejectDenomEntry(bank,branch,baseCurrencyCode,acctClosingInfo.getCashBatchNo(),1);
		}
		deleteBranchRecon(bank,branch,transactionBatchNo);
		
		// Charge rows are removed only if recovery charges were recorded. The cash batch is used
		// when positive, otherwise the transfer batch.
		if(acctClosingInfo.getRecoverCharges() > 0)
		{
			if( acctClosingInfo.getCashBatchNo() > 0 )
			{
				getRemitMgr().deleteIncomeSeepage(acctKey.getBank(),acctKey.getBranch(),acctClosingInfo.getCashBatchNo(),currentDate);
				getRemitMgr().deleteExceptionalTxns(acctKey.getBank(),acctKey.getBranch(),acctClosingInfo.getCashBatchNo(),currentDate);
			}
			else
			{
				getRemitMgr().deleteIncomeSeepage(acctKey.getBank(),acctKey.getBranch(),transactionBatchNo,currentDate);
				getRemitMgr().deleteExceptionalTxns(acctKey.getBank(),acctKey.getBranch(),transactionBatchNo,currentDate);
			}
		}
	}
	
	private void resetAccountStatus(String bank,String previousStatus,long acctIsn) throws RemoteException
	{    
    	QueryByExample qbe=new QueryByExample();
        DDAccount accountKeyDD=(DDAccount)qbe.makeExamplePO(DDAccountClass==null?
															(DDAccountClass=loadClassByName("dm.persist.accounts.DDAccount")):
        													DDAccountClass);
        accountKeyDD.setBank(bank);
        accountKeyDD.setAcctIsn(acctIsn);
    	// Unlike updateAccountClosureType, the value object here is always a DDAccount, whatever
    	// the product type.
    	CustomerAccount UpdateAccountKey=new DDAccount();
    	UpdateAccountKey.initPrimitivesAsNull();
    	UpdateAccountKey.setAcctStatus(previousStatus);
    	try {
			getDataMgr().updatePO(UpdateAccountKey,qbe);
		} 
		catch (SQLException  ex) 
		{
			Object[] params = { "ACCOUNTMASTER" };
			throw new DMEjbException(new ExCode("error.upd.table",params),ex);
		}
		
	}
	public double getIntRateForMinDaysIntRecovery(
			AccountKey acctKey,String rateCode,double amount) throws RemoteException
	{
		BranchParam branchParam = AppParams.getBranchParam(acctKey.getBank(),acctKey.getBranch());
		String baseCurrency = branchParam.getBaseCurrency();
		Date currentDay= branchParam.getCurrentDay();
		return getInterestRate(acctKey,rateCode,baseCurrency,amount,currentDay);
	}
	public double getInterestRate(
			AccountKey acctKey,String rateCode ,String currencyCode,double amount,Date intRateApplDate)
			throws RemoteException
	{
		double intRate = 0.0; 
		String bank = acctKey.getBank();
		String branch = acctKey.getBranch();
		String acctModule = acctKey.getModule();
		String acctScheme = acctKey.getScheme();
		String acctNo = acctKey.getAcctNo();
		SPInfo spinfo=null;
		int[] outputarr=new int[] { };
		int l_dmRet = Types.VARCHAR;
		// The array order must match the nine placeholders of the function call. The date and
		// amount are passed as java.sql.Date and Double.
		Object loanAcMasterParams[] = new Object[9];
		loanAcMasterParams[0] = bank;
		loanAcMasterParams[1] = branch;
		loanAcMasterParams[2] = currencyCode;	
		loanAcMasterParams[3] = acctModule;
		loanAcMasterParams[4] = acctScheme;
		loanAcMasterParams[5] = acctNo;
		loanAcMasterParams[6] = rateCode;
		loanAcMasterParams[7] = intRateApplDate;		
		loanAcMasterParams[8] = new Double(amount);
		try
		{
			spinfo=getDataMgr().callFunction("{? = call DMSF_GETINTERESTRATE(?,?,?,?,?,?,?,?,?)}",loanAcMasterParams,l_dmRet,outputarr);
		}
		catch (SQLException sqle)
		{
			throw new DMEjbException(new ExCode("no.int.det.found.for.acct"),sqle);	
			
		}
		
		//The function returns the rate followed by '#' and further data
		if(spinfo!=null && spinfo.getString()!=null) {
			String rateValue = spinfo.getString();
			intRate= Double.parseDouble(rateValue.substring(0, rateValue.indexOf("#")));
		}
		
		return intRate;
		
	}
	
	public AccountClosingInfo getTLAccountClosingInfo(AccountKey acctKey,String customerId)	throws RemoteException 
	{
		AccountClosingInfo accountClosingInfo = new AccountClosingInfo();
		String bank = acctKey.getBank();
		String branch = acctKey.getBranch();
		Scheme scheme = AppParams.getImplementedScheme(bank,branch,acctKey.getModule(),acctKey.getScheme());
		String interestAsandWhen=scheme.getInterestAsAndWhen();             
		TermLoansData termLoansData=null;
		BranchParam branchParam = AppParams.getBranchParam(bank,branch);
		Date currentDay = branchParam.getCurrentDay();
		String baseCurrency = branchParam.getBaseCurrency();
		// The caller's acctKey is filled with the account number and ISN here. All later lookups
		// rely on those values.
		CustomerAccount customerAccount = getAccountMgr().getCustomerAccount(acctKey,true);
		checkAccountBelongsToCustomer(customerId,customerAccount.getCustId());
		acctKey.setAcctNo(customerAccount.getAcctNo());
		acctKey.setAcctISN(customerAccount.getAcctIsn());
		validateAcctStatusForClosing(customerAccount.getAcctStatus());
		// These checks may throw before anything is assembled. checkChargeBalance, setNpaDetails
		// and checkAccountForClosing may also return a different info object, so their result is
		// reassigned.
		accountClosingInfo = checkChargeBalance(accountClosingInfo,acctKey,customerAccount.getChargeBalance());
		checkNoPendingLien(acctKey.getAcctISN(),customerAccount.getAcctStatus());
		accountClosingInfo = setNpaDetails(accountClosingInfo,acctKey,currentDay);
		accountClosingInfo = checkAccountForClosing(accountClosingInfo,customerAccount,acctKey);
		RangeConstraints[] rateConstraints = fetchExchangeRateConstraints();
		// Term loan data is fetched only when interest is charged "as and when" ("A"); otherwise
		// it stays null.
		if(interestAsandWhen.equalsIgnoreCase("A"))
		{
			termLoansData=getLoanMgr().fetchTermLoanData(bank,branch,acctKey.getAcctISN());
		}
		InterestHistory[] unchargedInterestList = fetchUnchargedInterestHistory(acctKey);
		double intRateForMinDaysIntRecovery = getIntRateForMinDaysIntRecovery(acctKey,"014",
				customerAccount.getDisbursementAmount());
		// Although this method only gathers closing data, it deletes the account's temporary
		// transfer rows.
		getTxnMgr().deleteTempXfrTxn(acctKey);
		double exRate = getExchangeRateForClosing(bank,branch,baseCurrency,customerAccount.getCurrencyCode(),currentDay);
		// The minimum recovery uses the disbursement amount and the rate fetched just above with
		// rate code "014".
		int minInterestRecov = calcMinInterestRecovery(acctKey,customerAccount.getOpenDate(),currentDay,
							customerAccount.getDisbursementAmount(),intRateForMinDaysIntRecovery);
		boolean needRevert = doCashCreditGold(customerAccount.getReviewDate(), acctKey);
		ProductInfo productInfo = fetchProductInfo(acctKey,currentDay);
		
		accountClosingInfo.setAcctKey(acctKey);
		accountClosingInfo.setCustAccount(customerAccount);
		accountClosingInfo.setRateTypes(rateConstraints);
		productInfo.setUnchargedInterestList(unchargedInterestList);
		accountClosingInfo.setProductInfo(productInfo);
		accountClosingInfo.setBaseCurrency(baseCurrency);
		accountClosingInfo.setTxnCurrencyCode(baseCurrency);
		accountClosingInfo.setBranchCurrDate(currentDay);
		accountClosingInfo.setTermLoansData(termLoansData);
		accountClosingInfo.setIntRateForMinDaysIntRecov(intRateForMinDaysIntRecovery);
		accountClosingInfo.setExRate(exRate);
		accountClosingInfo.setMinInterestRecov(minInterestRecov);
		accountClosingInfo.setNeedRevert(needRevert);
		accountClosingInfo.setChangesTxnCharges(fetchTxnCharges(bank,branch,customerAccount.getModule(),
				customerAccount.getScheme(),customerAccount.getAcctNo()));
		return accountClosingInfo;
	}
	
	/**
	 * These are shared across all instances and filled lazily by the loadClassByName calls above.
	 */
	public static Class customerAccountClass;
	public static Class tdAccountClass;
	public static Class chequeLeafClass ;
	public static Class CcOdTransferCaClass ;
	public static Class schemeClass ;
	public static Class branchParamClass ;
	public static Class DDAccountClass ;
	public static Class acCloseRegisterClass ;
	public static Class voucherHeaderClass ;
}
