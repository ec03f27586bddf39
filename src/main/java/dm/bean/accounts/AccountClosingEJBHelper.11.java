package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountClosingCharges;
import dm.persist.accounts.AccountClosingInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AccountProduct;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.Lien;
import dm.persist.accounts.ServiceChargesInfo;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.BranchParam;
import dm.persist.common.Module;
import dm.persist.common.Product;
import dm.persist.common.RangeConstraints;
import dm.persist.common.Scheme;
import dm.persist.common.SchemeProductLink;
import dm.persist.cust.LockerHire;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.VoucherHeader;
import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

public class AccountClosingEJBHelper extends DMBean
{

	/**
	 * These Class handles start null and are loaded by name on first use, then reused.
	 */
	public static Class customerAccountClass = null;
	public static Class tdAccountClass = null;
	public static Class chequeLeafClass = null;
	public static Class CcOdTransferCaClass = null;
	public static Class schemeClass = null;
	public static Class branchParamClass = null;
	public static Class voucherHeaderClass = null;
	public static Class schemeProductLinkClass = null;
	public static Class accountProductClass = null;
	public static Class accountClosingChargesClass = null;
	

	
	private void saveServiceCharges(AccountKey aKey, ServiceChargesInfo serviceInfo) throws RemoteException
	{
		String waiverReason = serviceInfo.getWaiverReason();
		List serviceCharges = null;
		// A charge is recorded only when its actual amount is positive. When neither is,
		// acctClosingRecords stays null and null is passed to saveClosingCharges.
		if(serviceInfo.getActualStationaryCharges()>0)
		{
			serviceCharges = new ArrayList();
			serviceCharges=buildChargeList(serviceCharges,"STATIONARYCHARGES",serviceInfo.getActualStationaryCharges(), serviceInfo.getStationaryCharges());
		}
		if(serviceInfo.getActualOtherCharges()>0)
		{
			if(serviceCharges==null) serviceCharges = new ArrayList();
			serviceCharges=buildChargeList(serviceCharges,"OTHERCHARGES",serviceInfo.getActualOtherCharges(), serviceInfo.getOtherCharges());
		}
		AccountClosingCharges[] acctClosingRecords = null;
		if(serviceCharges!=null)acctClosingRecords = (AccountClosingCharges[])serviceCharges.toArray(new AccountClosingCharges[0]);
		// Every charge row is stamped with the full account key and the shared waiver reason
		// before it is saved.
		if(acctClosingRecords!=null)
					{
						for(int i=0; i<acctClosingRecords.length;i++)
						{
							acctClosingRecords[i].setBank(aKey.getBank());
							acctClosingRecords[i].setBranch(aKey.getBranch());
							acctClosingRecords[i].setModule(aKey.getModule());
							acctClosingRecords[i].setScheme(aKey.getScheme());
							acctClosingRecords[i].setAcctNo(aKey.getAcctNo());
							acctClosingRecords[i].setAcctIsn(aKey.getAcctISN());
							acctClosingRecords[i].setWaiverReason(waiverReason);
						}
					}
		this.saveClosingCharges(acctClosingRecords);
		
		
	}
	
	
	public boolean doCashCreditGold(Date dateOfCashCreditGold, AccountKey aKey) throws RemoteException
	{
		boolean creditgold = false;
		String bankCode = aKey.getBank();
		String branCode = aKey.getBranch();
		BranchParam bp = (BranchParam)AppParams.getBranchParam(bankCode, branCode);
		Date currentDate = bp.getCurrentDay();
		Scheme scheme = (Scheme)AppParams.getImplementedScheme(bankCode, branCode, aKey.getModule(), aKey.getScheme());
		int graceDaysInterest = scheme.getGraceDaysInterest();
		Date lastAppliedDate = getSchemeLastAppliedDate(aKey);
		// The gap is taken as one less than diffDays between the current day and the product
		// link's last applied date. The same formula is used in rejectCashCreditGoldTransaction
		// and must stay identical there.
		int days = DateUtil.diffDays(currentDate, lastAppliedDate)-1;
		
		if ( dateOfCashCreditGold != null )
		{
			// Gold products change only when the credit date is after the branch's current day and
			// days is still below the scheme's grace days. Otherwise nothing is updated and false
			// is returned.
			if (dateOfCashCreditGold.compareTo(currentDate) > 0 && days < graceDaysInterest)
			{
				// Products not yet posted ("N") are taken and marked "Y". The product amount moves
				// into the actual amount and is zeroed. rejectCashCreditGoldTransaction undoes
				// exactly this, so the two must change together.
				AccountProduct[] products = fetchGoldLoanProducts(aKey.getAcctISN() , currentDate , Product.GOLD_LOAN , lastAppliedDate , "N");
				if(products!=null)
				{
					for(int i=0;i<products.length;i++)
					{
						updateGoldLoanProduct(0.00 , products[i].getProductAmount() , "Y" , aKey.getAcctISN(), products[i].getProductDate());
						creditgold = true;
					}
				}
			}
		}
		else
		{
			// A null cash credit date is rejected before any product is touched.
			throw new DMEjbException(new ExCode("no.review.dt.for.acct"));
		}
		return creditgold;
	}
	
	private Date getSchemeLastAppliedDate(AccountKey aKey) throws RemoteException
	{
		QueryByExample qry = new QueryByExample();
		SchemeProductLink key = null;
		key = (SchemeProductLink)qry.makeExamplePO( (schemeProductLinkClass == null)? (schemeProductLinkClass = loadClassByName("dm.persist.common.SchemeProductLink")) : schemeProductLinkClass);
		Module moduleObj = AppParams.getModule(aKey.getBank(), aKey.getModule());
		String typeOfProduct = moduleObj.getProductType();
		key.setBank(aKey.getBank());
		key.setBranch(aKey.getBranch());
		key.setModule(aKey.getModule());
		key.setScheme(aKey.getScheme());
		key.setProductCode(Product.DL_NORMAL);
		// The normal demand product code applies unless the module's product type matches 4, which
		// switches to the normal term product code.
		if(Module.compareProductType(typeOfProduct,4))
		{
			key.setProductCode(Product.TL_NORMAL);
		}
		SchemeProductLink schemeLink ;
		
		try
		{
			schemeLink = (SchemeProductLink)getDataMgr().getPO(qry);	
		}
		catch (java.sql.SQLException sqlEx)
		{
			throw new DMEjbException (new ExCode("error.getting.td.details"), sqlEx);
		}
		// A missing scheme product link is an error rather than a null last applied date, which
		// both gold loan paths rely on.
		if (schemeLink == null)
		{
			Object[] errparams = { "SCHEMEPRODUCTLINK" } ;
			throw new DMEjbException (new ExCode("no.recs.in.table", errparams));
		}
		return schemeLink.getLastAppliedDate();
	}
	
	public void rejectCashCreditGoldTransaction(Date dateOfCashCreditGold, AccountKey aKey) throws RemoteException
	{
		
		String bankCode = aKey.getBank();
		String branCode = aKey.getBranch();
		BranchParam bp = (BranchParam)AppParams.getBranchParam(bankCode, branCode);
		Date currentDate = bp.getCurrentDay();
		Scheme scheme = (Scheme)AppParams.getImplementedScheme(bankCode, branCode, aKey.getModule(), aKey.getScheme());
		int graceDaysInterest = scheme.getGraceDaysInterest();
		Date lastAppliedDate = getSchemeLastAppliedDate(aKey);
		int days = DateUtil.diffDays(currentDate, lastAppliedDate)-1;
		
		if (dateOfCashCreditGold.compareTo(currentDate) > 0 && days < graceDaysInterest)
		{
			AccountProduct[] products = fetchGoldLoanProducts(aKey.getAcctISN() , currentDate , Product.GOLD_LOAN , lastAppliedDate , "Y");
			if(products!=null)
			{
				for(int i=0;i<products.length;i++)
				{
					// This restores the product amount from the actual amount, zeroes the actual
					// amount and flags the product unposted. It mirrors doCashCreditGold and
					// touches only rows it marked "Y".
					updateGoldLoanProduct(products[i].getActualProductAmount() , 0.00 , "N" , aKey.getAcctISN(), products[i].getProductDate());
				}
			}
		}
		
	}
	
	private void updateGoldLoanProduct(double productamount,double actualproductamount ,String interestPosted ,long acctIsn,Date productdate) throws RemoteException
	{
		QueryByExample qry1 = new QueryByExample();
		AccountProduct accountProduct = new AccountProduct();
		AccountProduct  accountProduct1 = (AccountProduct)qry1.makeExamplePO( (accountProductClass == null)? (accountProductClass = loadClassByName("dm.persist.accounts.AccountProduct")) : accountProductClass);
		// accountProduct carries the new values. accountProduct1, built through qry1, is the
		// example that picks rows by gold loan code, product date and account ISN.
		accountProduct.initPrimitivesAsNull();
		accountProduct.setProductAmount(productamount);
		accountProduct.setActualProductAmount(actualproductamount);
		accountProduct.setInterestPosted(interestPosted);
		accountProduct1.setProductCode(Product.GOLD_LOAN);
		accountProduct1.setProductDate(productdate);
		accountProduct1.setAcctIsn(acctIsn);
		try
		{
		getDataMgr().updatePO(accountProduct,qry1);
		}
		catch (java.sql.SQLException e)
		{
			Object[] params = {"PRODUCTS"} ;
			throw new DMEjbException(new ExCode("error.upd.table", params), e);
		}
	}
	private AccountProduct[] fetchGoldLoanProducts(long acctIsn,Date branchDate, String productCode, Date  lastAppliedDate, String interestPosted) throws RemoteException
	{
		QueryByExample qry = new QueryByExample();
		AccountProduct accountProduct = null;
		AccountProduct[] accProductList = null;	
		accountProduct = (AccountProduct)qry.makeExamplePO( (accountProductClass == null)? (accountProductClass = loadClassByName("dm.persist.accounts.AccountProduct")) : accountProductClass);
		accountProduct.setAcctIsn(acctIsn);
		accountProduct.setProductCode(productCode);
		Date fromDate = DateUtil.addDate(lastAppliedDate,1);
		accountProduct.setProductDate(fromDate);
		// products dated from the day after the last application up to the branch date
		qry.addRestriction("ProductDate",13 , new Object[]{fromDate , branchDate});
		accountProduct.setInterestPosted(interestPosted);
		try
		{
			accProductList=(AccountProduct[])getDataMgr().getPOList(qry);
			
		}
		catch(java.sql.SQLException sqx)
		{
			Object[] params = {"PRODUCTS"} ;
			throw new DMEjbException(new ExCode("error.fetch.table", params), sqx);
		}
		
		return accProductList;
		
	}
	
	public VoucherHeader fetchVoucherHeaderDetails (String bank, String branch, long acctIsn,String transactionType) throws RemoteException
	{
		QueryByExample qry = new QueryByExample();
		VoucherHeader voucherHeader = null;
		voucherHeader = (VoucherHeader)qry.makeExamplePO( (voucherHeaderClass == null)? (voucherHeaderClass = loadClassByName("dm.persist.trans.VoucherHeader")) : voucherHeaderClass);
		voucherHeader.setBank(bank);
		voucherHeader.setBranch(branch);
		voucherHeader.setAcctIsn(acctIsn);
		// A null or empty transaction type leaves the voucher search unfiltered by type.
		if (transactionType != null && !transactionType.equalsIgnoreCase(""))
		{
			voucherHeader.setTransactionType(transactionType);
		}
		
		qry.addRestriction("OfficerId", 10);
		VoucherHeader retVal;
		try
		{
			retVal = (VoucherHeader)getDataMgr().getPO(qry);	
		}
		catch (java.sql.SQLException sqlEx)
		{
			Object[] params = {"VOUCHERHEADER"} ;
			throw new DMEjbException(new ExCode("error.fetch.table", params), sqlEx);
		}
		return retVal;
	}
	
	
	
	
	public AccountClosingInfo getPygmyAccountClosingAuthInfo(AccountKey aKey, String transaction,String officerId) throws RemoteException
	{
		AccountClosingInfo aInfo = getAccountClosingAuthInfo(aKey,transaction,officerId);
		Date currentDate = AppParams.getBranchParam(aKey.getBank(), aKey.getBranch()).getCurrentDay();
		CustomerAccount acct = aInfo.getCustAccount();
		Date openDate = acct.getOpenDate();
		// A missing open date is treated as today, so zero months have elapsed.
		if(openDate==null) openDate = currentDate;
		int openDateYear = DateUtil.getYear(openDate);
		int openDateMonth = DateUtil.getMonth(openDate);
		int openDateDay = DateUtil.getDayOfMonth(openDate);
		int currentDateYear = DateUtil.getYear(currentDate);
		int currentDateMonth = DateUtil.getMonth(currentDate);
		int currentDateDay = DateUtil.getDayOfMonth(currentDate);
		// Months elapsed count whole months only. For example, opened 15 Jan 2020 and closed 10
		// Mar 2021 gives 12+2 = 14, and because 10 < 15 the result is 13.
		int noOfMonths = ((currentDateYear - openDateYear) * 12)+(currentDateMonth-openDateMonth);
		if(currentDateDay < openDateDay)
		{
			noOfMonths = noOfMonths-1;
		}
		boolean premClosed = false;
		int mintoWork = 0;
		int installments = acct.getPeriod();
		
		// Closing before the account's period counts as premature. mintoWork holds the months
		// still unserved and stays 0 for a full-term closure.
		if(noOfMonths < installments)
		{
			premClosed = true;
			mintoWork = installments - noOfMonths;
		}
		double intRate = fetchPygmyInterestRate(aKey,0,acct.getPeriod(),mintoWork,premClosed,acct.getUnitOfPeriod());
		aInfo.setElapsedMonths(noOfMonths);
		acct.setInterestRate(intRate);
		aInfo.setCustAccount(acct);
		aInfo.setServChargeInfo(fetchServiceCharges(aKey.getBank(),aKey.getBranch(),acct.getAcctIsn()));
		long batchNoToCompute = 0;
		// A positive cash batch number wins over the transfer batch. The reject path at line 401
		// makes the same choice when it removes the recovered charges.
		if(aInfo.getCashBatchNo()>0)
		{
			batchNoToCompute = aInfo.getCashBatchNo();
		} 
		else
		{
			batchNoToCompute = aInfo.getTransferBatchNo();
		}
		aInfo.setRecoverCharges(fetchExceptionalTxnAmount(batchNoToCompute,currentDate,aKey.getBank(),aKey.getBranch()));
		return aInfo;
	}
	private ServiceChargesInfo fetchServiceCharges(String bank,String branch,long acctisn) throws RemoteException
	{
		AccountClosingCharges [] acctCloseRecords = fetchClosingCharges(bank,branch,acctisn);
		ServiceChargesInfo  serviceInfo = null;;
		if(acctCloseRecords!=null)
		{
			serviceInfo = new ServiceChargesInfo();
			for(int i =0;acctCloseRecords.length> i; i ++){
				// These description strings must match the ones saveServiceCharges writes. A row
				// with any other description is ignored, and with no rows the result is a
				// ServiceChargesInfo with nothing set.
				if(acctCloseRecords[i].getChargedDesc().equalsIgnoreCase("STATIONARYCHARGES")){
					serviceInfo.setActualStationaryCharges(acctCloseRecords[i].getCalculatedAmount());
					serviceInfo.setStationaryCharges(acctCloseRecords[i].getChargesAmount());
					continue;
				}
				if(acctCloseRecords[i].getChargedDesc().equalsIgnoreCase("OTHERCHARGES")){
					serviceInfo.setActualOtherCharges(acctCloseRecords[i].getCalculatedAmount());
					serviceInfo.setOtherCharges(acctCloseRecords[i].getChargesAmount());
					continue;
				}
			}
		}
		return serviceInfo;
	}
	private AccountClosingCharges[] fetchClosingCharges(String bank,String branch,long acctisn) throws RemoteException
	{
		QueryByExample qry = new QueryByExample();
		AccountClosingCharges acctClosingRecord = null;
		acctClosingRecord = (AccountClosingCharges)qry.makeExamplePO( (accountClosingChargesClass == null)? (accountClosingChargesClass = loadClassByName("dm.persist.accounts.AccountClosingCharges")) : accountClosingChargesClass);
		acctClosingRecord.setBank(bank);
		acctClosingRecord.setBranch(branch);
		acctClosingRecord.setAcctIsn(acctisn);
		AccountClosingCharges[] result = null;
		try
		{
			result = (AccountClosingCharges[])getDataMgr().getPOList(qry);
			
		}
		catch(java.sql.SQLException sqx)
		{
			Object[] params = {"ACCTCLOSINGCHRGS"} ;
			throw new DMEjbException(new ExCode("error.fetch.table", params), sqx);
		}
		
		return result;
		
	}
	public void authOrRejectPygmyClosingAccount(AccountClosingInfo aInfo,int transaction) throws RemoteException
	{
		
			String authDeniedFlag = "A";
			// 10 authorises. Any other value is treated as a rejection ("R").
			if (transaction == 10 ){
					authDeniedFlag = "A";
			} else 
					authDeniedFlag = "R";
			AccountKey acctkey = aInfo.getAcctKey();
			String bankCode = acctkey.getBank();
			String branCode = acctkey.getBranch();
			BranchParam bp = (BranchParam)AppParams.getBranchParam(bankCode, branCode);
			Date currentDate = bp.getCurrentDay();		
				
			lockClosingBatch(aInfo);
			
			callAuthCloseProcedure(acctkey,aInfo.getOfficerId(),aInfo.getPrevAcctStatus(),currentDate,authDeniedFlag);
			
			Scheme scheme = (Scheme)AppParams.getImplementedScheme(bankCode, branCode, acctkey.getModule(), acctkey.getScheme());
			
			// On authorisation for a scheme without TDS, a positive TDS receivable sends zeros to
			// updateAccountMasterOnClose.
			if((transaction == 10)&&(!scheme.isTdsApplicable()))
			{
				if(aInfo.getCustAccount().getTdsReceivable()>0)
				{
					Module modObj = AppParams.getModule(acctkey.getBank(), acctkey.getModule());
					String prodType = modObj.getProductType();
					updateAccountMasterOnClose(acctkey, prodType, currentDate, 0.00, 0.00);
				}
			}
						
			long batchNo = aInfo.getTransferBatchNo();
			// Reconciliation rows are looked at only when the bank requires it, and only for
			// today's transfer batch of type "T". Authorisation marks them "A" and rejection
			// deletes them.
			if(AppParams.getBankParam(acctkey.getBank()).isReconRequired())
			{
				int reconcount = getTxnMgr().countBranchRecon(acctkey.getBank(), acctkey.getBranch(),
																currentDate, "T", batchNo);		
				if (reconcount > 0) 
				{				
					if (transaction == 10 ) {
						BranchRecon branchRecon = new BranchRecon();
							branchRecon.setBank(acctkey.getBank());
							branchRecon.setBranch(acctkey.getBranch());
							branchRecon.setBatchNo(batchNo);
							branchRecon.setEnteredDate(currentDate);		
							branchRecon.setTransactionType("T");
							branchRecon.setStatus("A");
							branchRecon.setOfficerId(aInfo.getOfficerId());
							getTxnMgr().updateBranchReconDetails(branchRecon);
						}else
					{
						deleteBranchRecon(acctkey.getBank(), acctkey.getBranch(), batchNo);
					}
				}
			}
				// Recovered charges are removed only for transaction 11, not for every rejection,
				// and only when a recovery amount exists.
				if ((transaction == 11) && (aInfo.getRecoverCharges() > 0))
				{
					if(aInfo.getCashBatchNo()>0)
					{
						getRemitMgr().deleteIncomeSeepage(acctkey.getBank(), acctkey.getBranch(),aInfo.getCashBatchNo(), currentDate);
						getRemitMgr().deleteExceptionalTxns(acctkey.getBank(), acctkey.getBranch(),aInfo.getCashBatchNo(), currentDate);
					}
					else{
						getRemitMgr().deleteIncomeSeepage(acctkey.getBank(), acctkey.getBranch(),batchNo, currentDate);
						getRemitMgr().deleteExceptionalTxns(acctkey.getBank(), acctkey.getBranch(),batchNo, currentDate);
					}
				}	
	}
	public AccountClosingInfo getTDAccountClosingInfo(AccountKey acctkey, String transaction, long tdReceiptNo)throws RemoteException
	{
		AccountClosingInfo result = new AccountClosingInfo();

		String bank = acctkey.getBank();
		String branch = acctkey.getBranch();
		BranchParam bp = (BranchParam)AppParams.getBranchParam(bank, branch);
		Date currentDate = bp.getCurrentDay();
		String baseCurrency = bp.getBaseCurrency();
		
		// A receipt number of 0 means the account number already in acctkey is used. Otherwise it
		// is replaced by the account number found for that receipt.
		if (tdReceiptNo != 0){
			acctkey.setAcctNo(getTdMgr().fetchTDAccount(acctkey, tdReceiptNo).getAcctNo());
		}
		CustomerAccount acct = getAccountMgr().getCustomerAccount(acctkey, true);
		// Ownership is checked before acctkey takes the account's number and ISN.
		checkAccountBelongsToCustomer(transaction, acct.getCustId());
		acctkey.setAcctNo(acct.getAcctNo());
		acctkey.setAcctISN(acct.getAcctIsn());
		getCustMgr().getActiveCustomer(bank, acct.getCustId());
		result = prepareTdClosingInfo(result,acct,acctkey,currentDate);
		acct = result.getCustAccount();
		RangeConstraints[] constraints = fetchExchangeRateConstraints();
		result = calculateClosingInfo(result);
		// Temporary transfer transactions for the account are deleted only after the closing
		// amounts have been calculated.
		getTxnMgr().deleteTempXfrTxn(acctkey);
		double exRate = getExchangeRateForClosing(bank,branch,baseCurrency,acct.getCurrencyCode(),currentDate);
		
		result.setAcctKey(acctkey);
		result.setRateTypes(constraints);
		result.setCustAccount(acct);
		// The exchange rate is stored without its sign.
		result.setExRate(Math.abs(exRate));
		result.setBranchCurrDate(currentDate);
		result.setBaseCurrency(baseCurrency);
		result.setTxnCurrencyCode(baseCurrency);
		return result;
	}
	
	private AccountClosingInfo prepareTdClosingInfo(AccountClosingInfo result,CustomerAccount acct,AccountKey acctkey,Date currentDate) throws RemoteException
	{
		long acctNo = acctkey.getAcctISN();
		
		String acctStatus = acct.getAcctStatus();
		checkAccountStatus(acctStatus);
		validateNotClosedWithTransfer(acct);
		WarningInfo wInfo = getMainMgr().validateAccount(acctkey,"C");
		
		if (acct.applyTdDiscount())
		{
			// A discounted deposit uses rate*1200/(rate+1200) in place of its own rate. That is
			// the annual rate divided by one plus the monthly rate, e.g. 12 becomes 14400/1212 ≈
			// 11.88.
			acct.setInterestRate(acct.getInterestRate()*1200/(acct.getInterestRate()+1200));
		}
		wInfo = addMinOpenDaysWarning(wInfo,acctkey,acct.getOpenDate(),currentDate,acct.getNameShort());
		checkNoPendingBalances(acct);
		checkNoPendingOwEntries2(acctNo);
		// This path needs the maturity date reached. An earlier date fails and points to premature
		// closure.
		if (!isOnOrAfter(acct.getMaturityDate(),currentDate))
		{
			throw new DMEjbException(new ExCode("acct.not.matured.use.premature.closure"));
		} 
		wInfo = addLockerHireWarnings(wInfo,acctkey,acct.getNameShort());
		checkLockInPeriod(acct);
		getTdMgr().validateTDReceipt(acctkey);
		// Code 62 makes validateGlHeads check the matured deposit head. The TDS receivable decides
		// whether the recoverable head is checked too.
		validateGlHeads(acctkey,62,acct.getTdsReceivable());
		if (wInfo != null)
		{
			wInfo.setName(acct.getNameShort());
		}
		result.setCustAccount(acct);
		result.setWarnInfo(wInfo);
		result.setAcctKey(acctkey);
		return result;
	}
	/**
	 * Loads the lien details of the account and computes the TDS on its interest.
	 */
	public AccountClosingInfo validateTDAcctLienDetails(AccountClosingInfo result) 	throws RemoteException 
	{
		AccountKey acctkey = result.getAcctKey();
		CustomerAccount acct = result.getCustAccount();
		result = loadLienDetails(result);
		Scheme scheme = (Scheme)AppParams.getImplementedScheme(acctkey.getBank(),acctkey.getBranch(), acctkey.getModule(), acctkey.getScheme());
		double interestAmount = result.getTDInterestAmt();
		Date lastAppliedDate = result.getBranchCurrDate();
		double addInt = result.getAdditionalInterestAmount();
		double tdsAmount = 0;
		if(scheme.isTdsApplicable())
		{
			// TDS is computed only for schemes that apply it and only when interest plus
			// additional interest is positive. The branch's current date is used as the applied
			// date.
			if(interestAmount + addInt > 0)
			{
				tdsAmount = fetchTdsAmount(acct,interestAmount + addInt,lastAppliedDate,false); 
			}
		}
		else
		{
			tdsAmount = 0;
		}
		result.setTDSAmount(tdsAmount);
		return result;
	}
	
	private WarningInfo addLockerHireWarnings(WarningInfo wInfo,AccountKey acctkey,String name) throws RemoteException
	{
		LockerHire lockerHire = new LockerHire();
		lockerHire.setBank(acctkey.getBank());
		lockerHire.setBranch(acctkey.getBranch());
		lockerHire.setTdModule(acctkey.getModule());
		lockerHire.setTdScheme(acctkey.getScheme());
		lockerHire.setTdAcctNo(acctkey.getAcctNo());
		LockerHire[] lockerHires = getCustMgr().getLockerHires(lockerHire);
		// The warning object is created only when a locker is hired, with one message added per
		// locker.
		if(lockerHires!=null && lockerHires.length>0)
		{
			if (wInfo == null)
			{
				wInfo = new WarningInfo();
				wInfo.setModule(acctkey.getModule());
				wInfo.setScheme(acctkey.getScheme());
				wInfo.setAcctNo(acctkey.getAcctNo());
				wInfo.setName(name);
			}
			
			for(int i=0; i<lockerHires.length; i++)
			{
				String code = lockerHires[i].getLockerType();
				Integer lockerNo = new Integer(lockerHires[i].getLockerNo());
				Object[] errParams = {code,lockerNo};
				wInfo.addWarnings((new ExCode("locker.is.hired.by.account",errParams)).getMessage());
			}
		}
		return wInfo;
	}
	
	private void validateGlHeads(AccountKey acctkey,int txnCode,double tdsAmount) throws RemoteException
	{
		String bank = acctkey.getBank();
		String branch = acctkey.getBranch();
		BranchParam bp = (BranchParam)AppParams.getBranchParam(bank, branch);
		Scheme scheme = (Scheme)AppParams.getImplementedScheme(bank, branch, acctkey.getModule(), acctkey.getScheme());
		AccountKey acctKey = new AccountKey(bank,branch,scheme.getInterestProvisionModule(),scheme.getInterestProvisionScheme(),scheme.getInterestProvisionAcctNo());
		// Each lookup passes the error key for its own GL head. Returned ISNs are overwritten, so
		// the calls are made for their checks.
		long glACCTNO  = fetchGlAcctIsn(acctKey,"int.provision.gl.head.not.exist.in.gl");
		acctKey = new AccountKey(bank,branch,scheme.getInterestAcctModule(),scheme.getInterestAcctScheme(),scheme.getInterestAcctNo());
		glACCTNO = fetchGlAcctIsn(acctKey,"int.gl.head.not.exist.in.gl");
		if(scheme.isTdsApplicable())
		{
			acctKey = new AccountKey(bank,branch,bp.getTdsPayableGlModule(),bp.getTdsPayableGlScheme(),bp.getTdsPayableGlAcctNo());
			glACCTNO = fetchGlAcctIsn(acctKey,"tds.payable.gl.head.in.branch.param.not.exist.in.gl");
		}
		// Codes 62 and 64 check the matured deposit head and 63 the excess interest head. Any
		// other code checks neither.
		if (txnCode == 62 || (txnCode == 64)) 
		{
			acctKey = new AccountKey(bank,branch,scheme.getMaturedDepModule(),scheme.getMaturedDepScheme(),scheme.getMaturedDepAcctNo());
			glACCTNO = fetchGlAcctIsn(acctKey,"maturity.gl.head.not.exist.in.gl");
		}
		else if (txnCode == 63) 
		{
			acctKey = new AccountKey(bank,branch,scheme.getExcessInterestModule(),scheme.getExcessInterestScheme(),scheme.getExcessInterestAcctNo());
			glACCTNO = fetchGlAcctIsn(acctKey,"maturity.gl.head.not.exist.in.gl");
		} 
		// The TDS recoverable head is required only when a positive amount is passed in.
		if(tdsAmount > 0)
		{
			acctKey = new AccountKey(bank,branch,bp.getTdsRecoverableGlModule(),bp.getTdsRecoverableGlScheme(),bp.getTdsRecoverableGlAcctNo());
			glACCTNO = fetchGlAcctIsn(acctKey,"tds.recoverable.gl.head.in.branch.param.not.exist.in.gl");
		}	
	}
	/*
	 * This method checks the lockin period for a scheme
	 */
	private void checkLockInPeriod(CustomerAccount acct)
	{
		Scheme scheme = (Scheme)AppParams.getImplementedScheme(acct.getBank(), acct.getBranch(), 
																				acct.getModule(), acct.getScheme());
		
		int lockInPeriod = scheme.getLockInPeriod();
		calculateMonthsElapsed(acct.getMaturityDate(), acct.getOpenDate(), lockInPeriod);
	}
	
	private AccountClosingInfo loadLienDetails(AccountClosingInfo accountClosingInfo)
	throws RemoteException
	{
		Lien lien = null;
		AccountKey acctkey = accountClosingInfo.getAcctKey();
		CustomerAccount acct = accountClosingInfo.getCustAccount();
		long acctNo = acctkey.getAcctISN();
		checkNoPendingLien(acctNo,acct.getAcctStatus());
		
		if (acct.isLiened())
		{
			lien = findLien("L", acctNo);
			accountClosingInfo.setWarnInfo(buildLienWarning(lien));
			if ( lien != null )
			{
				accountClosingInfo.setLienAccount(lien);
			}
		}
		else
		{
			// An account without a lien clears the warning info here. This drops any locker or
			// minimum-days warnings stored earlier by prepareTdClosingInfo, just as line 594
			// replaces them for a liened account.
			accountClosingInfo.setWarnInfo(null);
		}
		return accountClosingInfo;
	}
}
