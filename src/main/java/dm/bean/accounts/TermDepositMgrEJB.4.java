package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TDInterestSI;
import dm.persist.accounts.TDInterestSIInfo;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.AuditTrail;
import dm.persist.common.Scheme;
import dm.persist.trans.TDPaymentDetail;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;

import javax.ejb.CreateException;

/**
 * Session Bean implementation class for TermDepositMgr
 */

public class TermDepositMgrEJB extends DMBean
{

	/**
	 * Class handles are looked up through checkKey on first use and kept for later calls.
	 */
	public static Class lienClass;
	public static Class tdAccountClass;
	public static Class accountClass;
	public static Class schemeProductLinkClass;
	public static Class customerAccountClass;
	public static Class tdPaymentDetailClass;
	public static Class tdInterestSiClass;

	/**
	   * Updates the existing Term Deposit Interest details to DB.
	   * @param TDInterestSIInfo tdInterestSiInfo
	   * @return int no of records updated/inserted.
	   * @exception DMEjbException Basic Mandatory validations.
	   */
	private int updateExistingTdInterestSI(TDInterestSIInfo tdInterestSiInfo) throws RemoteException 
	{
		QueryByExample objQbe = new QueryByExample();
		TDInterestSI objExampleTdInterestSi = (TDInterestSI) objQbe.makeExamplePO((tdInterestSiClass == null) ? (tdInterestSiClass = this.checkKey("dm.persist.accounts.TDInterestSI")) : tdInterestSiClass);
		TDInterestSI objTdInterestSi = tdInterestSiInfo.getNewTdInterstSI();
		// Instrument, drawee, particulars and purchase fields are left out of this update, and so
		// is SiAcctIsn. The remittance variant writes the instrument fields.
		String[] strEgnoreArr = new String[] {"InstrumentCode", "DraweeBank", "DraweeBranch", "Particulars", "PurchaseDetails", "SiAcctIsn"};
		objTdInterestSi = copySiForType(objTdInterestSi, tdInterestSiInfo.getSiType());
		// Rows match on the TD account ISN alone, so every SI row of that account is updated.
		objExampleTdInterestSi.setAcctIsn(tdInterestSiInfo.getTdAccount().getAcctIsn());
		int intResultCount = 0;
		try 
		{
			intResultCount = getDataMgr().updatePO(objTdInterestSi, objQbe, strEgnoreArr);
		}
		catch(SQLException se) 
		{
			Object arrObj[] = new Object[1];
			arrObj[0] = "TDINTRSTSIDETAIL";
			throw new DMEjbException(new ExCode("error.upd.table", arrObj), se);
		}
		return intResultCount;
	}

	/**
	 * Builds a new SI holding only the SI account fields and the two type flags. Everything else
	 * starts with primitives initialised as null. Type "C" sets cash, "R" sets remittance, and any
	 * other code clears both. A null type throws at the comparison.
	 */
	private TDInterestSI copySiForType(TDInterestSI pTDInterestSi, String pCallerType) 
	{
		TDInterestSI objTdInterestSi = new TDInterestSI();
		objTdInterestSi.initPrimitivesAsNull();
		objTdInterestSi.setSiBank(pTDInterestSi.getSiBank());
		objTdInterestSi.setSiBranch(pTDInterestSi.getSiBranch());
		objTdInterestSi.setSiModule(pTDInterestSi.getSiModule());
		objTdInterestSi.setSiScheme(pTDInterestSi.getSiScheme());
		objTdInterestSi.setSiAcctNo(pTDInterestSi.getSiAcctNo());
		objTdInterestSi.setSiAcctIsn(pTDInterestSi.getSiAcctIsn());
		if(pCallerType.equalsIgnoreCase("C")) 
		{
			objTdInterestSi.setIsCashSi(true);
			objTdInterestSi.setIsRemittanceSi(false);
		}
		else if(pCallerType.equalsIgnoreCase("R")) 
		{
			objTdInterestSi.setIsCashSi(false);
			objTdInterestSi.setIsRemittanceSi(true);
		}
		else 
		{
			objTdInterestSi.setIsCashSi(false);
			objTdInterestSi.setIsRemittanceSi(false);
		}
		// Both flags are forced in every branch, including when they are false, so a change of SI
		// type also writes the flag being turned off.
		objTdInterestSi.forceUpdate("isCashSi");
		objTdInterestSi.forceUpdate("isRemittanceSi");
		return objTdInterestSi;
	}

	/**
	   * Updates the Remmitence Interest details to DB.
	   * @param TDInterestSIInfo tdInterestSiInfo
	   * @return int no of records updated/inserted.
	   * @exception DMEjbException Basic Mandatory validations.
	   */
	public int updateRemmitenceSI(TDInterestSIInfo tdInterestSiInfo) throws RemoteException 
	{
		// Order: detail temp insert, then the account master base fields, then the SI row (update
		// or insert), then the diary, then the modified mark. The count stays 0 when a new SI is
		// inserted rather than updated.
		int intResultCount = 0;
		insertInterestSiDetailTmp(tdInterestSiInfo);
		updateAccountBaseSI(tdInterestSiInfo);
		if(tdInterestSiInfo.isOldTdInterstSIExist()) 
		{
			intResultCount = this.updateExistingRemittanceSI(tdInterestSiInfo);
		}
		else 
		{
			// A new SI keeps all caller fields. Only the two flags are fixed here, without going
			// through copySiForType.
			TDInterestSI objTdInterestSi = tdInterestSiInfo.getNewTdInterstSI();
			objTdInterestSi.setIsCashSi(false);
			objTdInterestSi.setIsRemittanceSi(true);
			this.saveInterestSi(objTdInterestSi);
			tdInterestSiInfo.setNewTdInterstSI(objTdInterestSi);
		}
		if(tdInterestSiInfo.isTdInterstPayModeChanged()) 
		{
			CustomerAccount objCustAccount;
			String pBank = tdInterestSiInfo.getTdAccount().getBank();
			String pBranch = tdInterestSiInfo.getTdAccount().getBranch();
			String pModule = tdInterestSiInfo.getTdAccount().getModule();
			String pScheme = tdInterestSiInfo.getTdAccount().getScheme();
			String pAcctNo = tdInterestSiInfo.getTdAccount().getAcctNo();
			AccountKey objAcctKey = new AccountKey(pBank, pBranch, pModule, pScheme, pAcctNo);
			// The TD account is reloaded by its full key so the diary is built from stored data
			// rather than the caller's copy.
			objCustAccount = ensureTimingStorage().getCustomerAccount(objAcctKey, true);
			this.getAccountMgr().getTdIntDiaryCreation(objCustAccount);
		}
		markAccountModified(tdInterestSiInfo.getTdAccount().getAcctKey().getBank(), tdInterestSiInfo.getTdAccount().getAcctKey().getModule(), tdInterestSiInfo.getTdAccount().getAcctKey().getAcctISN());
		return intResultCount;
	}

	/**
	   * Updates the Existing Remmitence Interest details to DB.
	   * @param TDInterestSIInfo tdInterestSiInfo
	   * @return int no of records updated/inserted.
	   * @exception DMEjbException Basic Mandatory validations.
	   */
	private int updateExistingRemittanceSI(TDInterestSIInfo tdInterestSiInfo) throws RemoteException 
	{
		QueryByExample objQbe = new QueryByExample();
		TDInterestSI objExampleTdInterestSi = (TDInterestSI) objQbe.makeExamplePO((tdInterestSiClass == null) ? (tdInterestSiClass = this.checkKey("dm.persist.accounts.TDInterestSI")) : tdInterestSiClass);
		TDInterestSI objTdInterestSiInfoSi = tdInterestSiInfo.getNewTdInterstSI();
		TDInterestSI objTdInterestSi;
		// Only SiAcctIsn is left out here. The instrument, drawee, particulars and purchase fields
		// copied below are written with the rest.
		String[] strEgnoreArr = new String[] {"SiAcctIsn"};
		objTdInterestSi = copySiForType(objTdInterestSiInfoSi, tdInterestSiInfo.getSiType());
		objTdInterestSi.setInstrumentCode(objTdInterestSiInfoSi.getInstrumentCode());
		objTdInterestSi.setDraweeBank(objTdInterestSiInfoSi.getDraweeBank());
		objTdInterestSi.setDraweeBranch(objTdInterestSiInfoSi.getDraweeBranch());
		objTdInterestSi.setParticulars(objTdInterestSiInfoSi.getParticulars());
		objTdInterestSi.setPurchaseDetails(objTdInterestSiInfoSi.getPurchaseDetails());
		objExampleTdInterestSi.setAcctIsn(tdInterestSiInfo.getTdAccount().getAcctIsn());
		int intResultCount = 0;
		try 
		{
			intResultCount = getDataMgr().updatePO(objTdInterestSi, objQbe, strEgnoreArr);
		}
		catch(SQLException se) 
		{
			Object arrObj[] = new Object[1];
			arrObj[0] = "TDINTRSTSIDETAIL";
			throw new DMEjbException(new ExCode("error.upd.table", arrObj), se);
		}
		return intResultCount;
	}

	/**
	   * Builds the new Account Transfer details of the given SI info.
	   * @param TDInterestSIInfo tdInterestSiInfo
	   * @return TDInterestSIInfo.
	   * @exception DMEjbException Basic Mandatory validations.
	   */
	public TDInterestSIInfo buildNewAcctTransDetails(TDInterestSIInfo tdInterestSiInfo) throws RemoteException 
	{
		// The bank comes from getBank() while the other key parts use the Si getters.
		String pSiBank = tdInterestSiInfo.getNewTdInterstSI().getBank();
		String pSiBranch = tdInterestSiInfo.getNewTdInterstSI().getSiBranch();
		String pSiModule = tdInterestSiInfo.getNewTdInterstSI().getSiModule();
		String pSiScheme = tdInterestSiInfo.getNewTdInterstSI().getSiScheme();
		String pSiAcctNo = tdInterestSiInfo.getNewTdInterstSI().getSiAcctNo();
		AccountKey objAcctKey = new AccountKey(pSiBank, pSiBranch, pSiModule, pSiScheme, pSiAcctNo);
		CustomerAccount objCustAccount = ensureTimingStorage().getCustomerAccount(objAcctKey, true);
		// The key is replaced by the one on the fetched account, so the account number and ISN
		// written back below are the stored values.
		objAcctKey = objCustAccount.getAcctKey();
		WarningInfo aWarnInfo = this.getMainMgr().validateAccount(objAcctKey, "");
		// A warning is attached with the account's long name. With no warning, the info object's
		// existing warning is left as it was.
		if(aWarnInfo != null) 
		{
			aWarnInfo.setName(objCustAccount.getNameLong());
			tdInterestSiInfo.setWarnInfo(aWarnInfo);
		}
		tdInterestSiInfo.getNewTdInterstSI().setNewCustID(objCustAccount.getCustId());
		tdInterestSiInfo.getNewTdInterstSI().setSiAcctNo(objAcctKey.getAcctNo());
		tdInterestSiInfo.getNewTdInterstSI().setSiAcctIsn(objAcctKey.getAcctISN());
		return tdInterestSiInfo;
	}

	/**
	   * Updates the Transition Interest details to DB.
	   * @param TDInterestSIInfo tdInterestSiInfo
	   * @exception DMEjbException Basic Mandatory validations.
	   */
	public void updateAcctTransSI(TDInterestSIInfo tdInterestSiInfo) throws RemoteException 
	{
		insertInterestSiDetailTmp(tdInterestSiInfo);
		updateAccountBaseSI(tdInterestSiInfo);
		if(tdInterestSiInfo.isOldTdInterstSIExist()) 
		{
			this.updateExistingTdInterestSI(tdInterestSiInfo);
		}
		else 
		{
			TDInterestSI objTdInterestSi = tdInterestSiInfo.getNewTdInterstSI();
			objTdInterestSi.setIsCashSi(false);
			objTdInterestSi.setIsRemittanceSi(false);
			this.saveInterestSi(objTdInterestSi);
			tdInterestSiInfo.setNewTdInterstSI(objTdInterestSi);
		}
		if(tdInterestSiInfo.isTdInterstPayModeChanged()) 
		{
			CustomerAccount objCustAccount;
			String pBank = tdInterestSiInfo.getTdAccount().getBank();
			String pBranch = tdInterestSiInfo.getTdAccount().getBranch();
			String pModule = tdInterestSiInfo.getTdAccount().getModule();
			String pScheme = tdInterestSiInfo.getTdAccount().getScheme();
			String pAcctNo = tdInterestSiInfo.getTdAccount().getAcctNo();
			AccountKey objAcctKey = new AccountKey(pBank, pBranch, pModule, pScheme, pAcctNo);
			objCustAccount = ensureTimingStorage().getCustomerAccount(objAcctKey, true);
			this.getAccountMgr().getTdIntDiaryCreation(objCustAccount);
		}
		markAccountModified(tdInterestSiInfo.getTdAccount().getAcctKey().getBank(), tdInterestSiInfo.getTdAccount().getAcctKey().getModule(), tdInterestSiInfo.getTdAccount().getAcctKey().getAcctISN());
	}

	/**
	   * Updates the Account Transition details to DB.
	   * @param TDInterestSIInfo tdInterestSiInfo
	   * @return int no of records updated/inserted.
	   * @exception DMEjbException Basic Mandatory validations.
	   */
	private int updateAccountBaseSI(TDInterestSIInfo tdInterestSiInfo) throws RemoteException 
	{
		QueryByExample objQbe = new QueryByExample();
		AccountFactory objAccountFactory = new AccountFactory();
		objQbe.setPOFactory(objAccountFactory);
		// The account master row is matched on bank plus account ISN. The update object comes from
		// the factory for the module's product type.
		TDAccount objExampleTdAccount = (TDAccount) objQbe.makeExamplePO((tdAccountClass == null) ? (tdAccountClass = this.checkKey("dm.persist.accounts.TDAccount")) : tdAccountClass);
		objExampleTdAccount.setBank(tdInterestSiInfo.getTdAccount().getBank());
		objExampleTdAccount.setAcctIsn(tdInterestSiInfo.getTdAccount().getAcctIsn());
		String strBank = tdInterestSiInfo.getTdAccount().getBank();
		String strModule = tdInterestSiInfo.getTdAccount().getModule();
		String strProductType = AppParams.getModule(strBank, strModule).getProductType();
		String[] strEgnoreArr = new String[] {"BaseBranch", "BaseModule", "BaseScheme", "BaseAcctNo", "BaseAcctIsn"};
		CustomerAccount objTdAccount = (CustomerAccount) objAccountFactory.makeInstance(strProductType);
		String strSiType = tdInterestSiInfo.getSiType();
		CustomerAccount objFinalTdAccount  = setBaseSiFields(objTdAccount, tdInterestSiInfo.getNewTdInterstSI(), strSiType);
		objFinalTdAccount.setInterestPayRepayMode(tdInterestSiInfo.getTdAccount().getTdPaymentMode());
		objFinalTdAccount.setTdPaymentMode(tdInterestSiInfo.getTdAccount().getTdPaymentMode());
		int intResultCount = 0;
		// For transfer type ("T") the ignore list is dropped, so the base account fields taken
		// from the SI are written as well.
		if(strSiType.equalsIgnoreCase("T")) strEgnoreArr = null;
		// Per-period interest for the account's payment mode, using the current rate, rounded with
		// the scheme's round-off flag and factor, and stored as RdAmountDue.
		double dblInterestAmount = calculatePeriodInterest(tdInterestSiInfo.getTdAccount().getTdPaymentMode(),
			tdInterestSiInfo.getTdAccount().getPrincipleAmountLocal(), tdInterestSiInfo.getTdAccount().getInterestRate(),
				tdInterestSiInfo.getTdAccount().applyTdDiscount());
		String pBank = tdInterestSiInfo.getTdAccount().getBank();
		String pBranch = tdInterestSiInfo.getTdAccount().getBranch();
		String pModule = tdInterestSiInfo.getTdAccount().getModule();
		String pScheme = tdInterestSiInfo.getTdAccount().getScheme();
		// The scheme code is upper-cased before the scheme lookup.
		pScheme = pScheme.toUpperCase();
		Scheme objScheme = AppParams.getImplementedScheme(pBank, pBranch, pModule, pScheme);
		dblInterestAmount = ensureTimingStorage().interestRoundingAmount(objScheme.getInterestRoundOffFlag(), objScheme.getInterestRoundingFactor(), dblInterestAmount);
		objFinalTdAccount.setRdAmountDue(dblInterestAmount);
		try 
		{
			intResultCount = getDataMgr().updatePO(objFinalTdAccount, objQbe, strEgnoreArr);
		}
		catch(SQLException se) 
		{
			throw new DMEjbException(new ExCode("error.updating.accountmaster"), se);
		}
		return intResultCount;
	}

	/**
	   * Sets the base account fields of the given Account from the SI, or clears them
	   * when the SI is not of transfer type.
	   * @param CustomerAccount pTDAccount
	   * @param TDInterestSI pTdInterestSi
	   * @param String pSiType
	   * @return CustomerAccount
	   */
	private CustomerAccount setBaseSiFields(CustomerAccount pTDAccount, TDInterestSI pTdInterestSi, String pSiType) 
	{
		// Mutates and returns the same account. For a non-transfer type the base ISN is set to 0
		// rather than null.
		pTDAccount.initPrimitivesAsNull();
		if(pSiType.equalsIgnoreCase("T")) 
		{
			pTDAccount.setBaseBranch(pTdInterestSi.getSiBranch());
			pTDAccount.setBaseModule(pTdInterestSi.getSiModule());
			pTDAccount.setBaseScheme(pTdInterestSi.getSiScheme());
			pTDAccount.setBaseAcctNo(pTdInterestSi.getSiAcctNo());
			pTDAccount.setBaseAcctIsn(pTdInterestSi.getSiAcctIsn());
		}
		else 
		{
			pTDAccount.setBaseBranch(null);
			pTDAccount.setBaseModule(null);
			pTDAccount.setBaseScheme(null);
			pTDAccount.setBaseAcctNo(null);
			pTDAccount.setBaseAcctIsn(0L);
		}
		return pTDAccount;
	}

	/**
	   * Changes Interest Rate for given Accounts
	   * @param CustomerAccount pTdAccount
	   * @param double pInterestRate
	   * @param double pNewMatAmountPayable
	   * @param String pMachineId
	   * @exception DMEjbException Basic Mandatory validations.
	   */
	public void tdIntRateChange(CustomerAccount pTdAccount, double pInterestRate, double pNewMatAmountPayable, final String pMachineId) throws RemoteException 
	{
		String strProductType = AppParams.getModule(pTdAccount.getBank(), pTdAccount.getModule()).getProductType();
		Scheme objScheme = AppParams.getImplementedScheme(pTdAccount.getBank(),
			 pTdAccount.getBranch(), pTdAccount.getModule(), pTdAccount.getScheme());
		// The audit must run before setInterestRate below, because it reads the account's current
		// rate and maturity amount as the old values.
		this.auditRateChange(pTdAccount, pInterestRate, pNewMatAmountPayable, pMachineId);
		double dblInterestPay = calculatePeriodInterest(pTdAccount.getTdPaymentMode(), pTdAccount.getPrincipleAmountLocal(),
			pInterestRate, pTdAccount.applyTdDiscount());
		dblInterestPay = ensureTimingStorage().interestRoundingAmount(objScheme.getInterestRoundOffFlag(), objScheme.getInterestRoundingFactor(), dblInterestPay);
		// The rate and maturity amount are written first, then RdAmountDue from the interest just
		// computed with the new rate.
		updateAccountRates(pTdAccount.getBank(), pTdAccount.getAcctIsn(), pInterestRate, pNewMatAmountPayable, strProductType);
		updateRdAmountDue(pTdAccount.getBank(), pTdAccount.getAcctIsn(), dblInterestPay, strProductType);
		if(objScheme.isTdsApplicable()) 
		{
			double dblOldInterstRate = pTdAccount.getInterestRate();
			double dblOldMatAmount = pTdAccount.getMatAmountPayableLocal();
			// The in-memory account now carries the new rate, while the old rate and old amount
			// are passed separately. When the scheme frequency is not "I", the installment amount
			// is passed in place of the maturity amount.
			pTdAccount.setInterestRate(pInterestRate);
			if(!objScheme.getDepositOrInstallmentFreq().equalsIgnoreCase("I")) 
			{
				dblOldMatAmount = pTdAccount.getInstallmentAmountLocal();
			}
			updateTdInterestDetails(pTdAccount, pTdAccount.getOpenDate(), dblOldInterstRate, dblOldMatAmount);
		}
		// Diary entries are rebuilt for every payment mode except "O". A null payment mode throws
		// here.
		if(!pTdAccount.getTdPaymentMode().trim().equalsIgnoreCase("O")) 
		{
			this.getAccountMgr().getTdIntDiaryCreation(pTdAccount);
		}
	}

	/**
	   * Fetches the Td Payment Details.
	   * @param long acctIsn.
	   * @return TDPaymentDetail.
	   * @exception DMEjbException Basic Mandatory validations.
	   */
	public TDPaymentDetail fetchTDPaymentDetails(long acctIsn) throws RemoteException 
	{
		QueryByExample objQbe = new QueryByExample();
		TDPaymentDetail objExampleTdPaymentDetail = (TDPaymentDetail) objQbe.makeExamplePO((tdPaymentDetailClass == null) ? (tdPaymentDetailClass = this.checkKey("dm.persist.trans.TDPaymentDetail")) : tdPaymentDetailClass);
		TDPaymentDetail objTdPaymentDetail  = null;
		objExampleTdPaymentDetail.setAcctIsn(acctIsn);
		try 
		{
			// Matches on account ISN alone. A missing row is raised as an error below, so this
			// method never returns null.
			objTdPaymentDetail = (TDPaymentDetail) getDataMgr().getPO(objQbe);
		}
		catch(SQLException sqle) 
		{
			Object arrObj[] = new Object[1];
			arrObj[0] = "TDINTRSTSIDETAIL";
			throw new DMEjbException(new ExCode("error.fetch.table", arrObj));
		}
		if(objTdPaymentDetail == null) 
		{
			Object arrObj[] = new Object[1];
			arrObj[0] = "TDINTRSTSIDETAIL";
			throw new DMEjbException(new ExCode("no.recs.in.table", arrObj));
		}
		return objTdPaymentDetail;
	}

	/**
	   * Updates the Td Payment Details.
	   * @param double pAmtCash
	   * @param double pAmtTransfer
	   * @param double pAmtClearing
	   * @param String pModifiedBy
	   * @param long acctIsn
	   * @return int.
	   * @exception DMEjbException Basic Mandatory validations.
	   */
	public int modifyTdPayDetails(double pAmtCash, double pAmtTransfer, double pAmtClearing, String pModifiedBy, long acctIsn) throws RemoteException 
	{
		QueryByExample objQbe = new QueryByExample();
		// This object is the match example keyed by account ISN. The object built next holds the
		// values written: the three amounts and the modifier.
		TDPaymentDetail objTdPaymentDetail = (TDPaymentDetail) objQbe.makeExamplePO((tdPaymentDetailClass == null) ? (tdPaymentDetailClass = this.checkKey("dm.persist.trans.TDPaymentDetail")) : tdPaymentDetailClass);
		TDPaymentDetail objExampleTdPaymentDetail  = new TDPaymentDetail();
		objExampleTdPaymentDetail.initPrimitivesAsNull();
		objExampleTdPaymentDetail.setAmountByCash(pAmtCash);
		objExampleTdPaymentDetail.setAmountByTransfer(pAmtTransfer);
		objExampleTdPaymentDetail.setAmountByClearing(pAmtClearing);
		objExampleTdPaymentDetail.setModifiedBy(pModifiedBy);
		objTdPaymentDetail.setAcctIsn(acctIsn);
		int intResultCount = 0;
		try 
		{
			intResultCount = getDataMgr().updatePO(objExampleTdPaymentDetail, objQbe);
		}
		catch(SQLException sqle) 
		{
			Object arrObj[] = new Object[1];
			arrObj[0] = "TDINTRSTSIDETAIL";
			throw new DMEjbException(new ExCode("error.upd.table", arrObj), sqle);
		}
		return intResultCount;
	}

	/**
	   * Updates the Account details for Rates to DB.
	   * @param String pBank
	   * @param long acctIsn
	   * @param double pNewRate
	   * @param double pNewMatAmountPayable
	   * @param String pProductType
	   * @return int
	   * @exception DMEjbException
	   */
	private int updateAccountRates(String pBank, long acctIsn, double pNewRate, double pNewMatAmountPayable, String pProductType) throws RemoteException 
	{
		QueryByExample qbe = new QueryByExample();
		AccountFactory factory = new AccountFactory();
		qbe.setPOFactory(factory);
		TDAccount objExAcctPo = (TDAccount)qbe.makeExamplePO((tdAccountClass == null) ? (tdAccountClass = this.checkKey("dm.persist.accounts.TDAccount")) : tdAccountClass);
		objExAcctPo.setAcctIsn(acctIsn);
		objExAcctPo.setBank(pBank);
		CustomerAccount objPO = (CustomerAccount)factory.makeInstance(pProductType);
		// Only the rate and maturity amount are written. The row is matched on account ISN and
		// bank.
		objPO.initPrimitivesAsNull();
		objPO.setInterestRate(pNewRate);
		objPO.setMatAmountPayableLocal(pNewMatAmountPayable);
		try 
		{
			return getDataMgr().updatePO(objPO, qbe);
		}
		catch(SQLException sqle) 
		{
			throw new DMEjbException(new ExCode("error.updating.accountmaster"), sqle);
		}
	}

	/**
	   * method to audit the rate changes for given Account
	   * @param CustomerAccount pTdAccount
	   * @param double pInterestRate
	   * @param double pMatAmount
	   * @param String pMachineId
	   * @exception DMEjbException
	   */
	private void auditRateChange(CustomerAccount pTdAccount, double pInterestRate, double pMatAmount, final String pMachineId) throws RemoteException 
	{
		AuditTrail objAuditTrail = new AuditTrail();
		Date dtSystemDate = AppParams.getBranchParam(pTdAccount.getBank(), pTdAccount.getBranch()).getCurrentDay();

		objAuditTrail.setBank(pTdAccount.getBank());
		objAuditTrail.setBranch(pTdAccount.getBranch());
		objAuditTrail.setModule(pTdAccount.getModule());
		objAuditTrail.setScheme(pTdAccount.getScheme());
		objAuditTrail.setAcctNo(pTdAccount.getAcctNo());
		objAuditTrail.setAcctIsn(pTdAccount.getAcctIsn());
		objAuditTrail.setCustIsn(pTdAccount.getCustIsn());
		objAuditTrail.setOperatorId(pTdAccount.getUserId());
		objAuditTrail.setAuthoriserId(pTdAccount.getOfficerId());
		objAuditTrail.setColumnTableName("ACCOUNTMASTER");
		objAuditTrail.setColumnName("InterestRate");
		objAuditTrail.setOldValue(String.valueOf(pTdAccount.getInterestRate()));
		objAuditTrail.setNewValue(String.valueOf(pInterestRate));
		objAuditTrail.setApplicationDate(dtSystemDate);
		objAuditTrail.setMachineId(pMachineId);
		// Single-account changes always write both audit rows, whether or not the values differ,
		// and use indicator "M".
		objAuditTrail.setChangeIndicator("M");
		getMainMgr().insertAuditTrail(objAuditTrail);
		// The same audit object is reused. Only the column name and the old and new values change
		// for the second row.
		objAuditTrail.setColumnName("MatAmountPayableLocal");
		objAuditTrail.setOldValue(String.valueOf(pTdAccount.getMatAmountPayableLocal()));
		objAuditTrail.setNewValue(String.valueOf(pMatAmount));
		getMainMgr().insertAuditTrail(objAuditTrail);
	}

	/**
	* Gets an instance of the remote interface for the Account Manager Bean.
	* @return an instance of the remote interface for the Account Manager Bean.
	* @exception RemoteException, when there is a problem with the remote object instance.
	* @Note The home interface is looked up through the EJBHomeCache.
	*/
	public IAccountMgr getAccountMgr() throws RemoteException 
	{
		IAccountMgr objAccountMgr = null;
		try 
		{
			// Looks up the home through EJBHomeCache and creates a new bean instance on every
			// call. A create failure surfaces as DMRuntimeException.
			IAccountMgrHome objAccountMgrHome = (IAccountMgrHome) new EJBHomeCache().getHome("dm.bean.accounts.IAccountMgrHome", "IAccountMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			objAccountMgr = objAccountMgrHome.create();
		}
		catch(CreateException ce) 
		{
			throw new DMRuntimeException(new ExCode("no.main.ctrl"));
		}
		return objAccountMgr;
	}

	/**
	   * This method calls the Proc to process the Staff Security Deposit Transfers.
	   * @param AccountKey objAcctKey
	   * @param String depositRef
	   * @return String Proc execution Message.
	   * @exception DMEjbException.
	   */
	public String staffSecurityDeposit(AccountKey objAcctKey, String depositRef) throws RemoteException 
	{
		String strDispRetMsg = null;
		// Uses the branch's current business day from AppParams, not the machine clock.
		java.sql.Date currentDate = AppParams.getBranchParam(objAcctKey.getBank(), objAcctKey.getBranch()).getCurrentDay();
		Object[] arrObj = new Object[6]; //variable holds the values for stored procedure parameters
		arrObj[0] = objAcctKey.getBank();
		arrObj[1] = objAcctKey.getBranch();
		arrObj[2] = currentDate;
		arrObj[3] = objAcctKey.getModule();
		arrObj[4] = objAcctKey.getScheme();
		arrObj[5] = depositRef;
		// The call has eight placeholders: the six input values in arrObj come first, then the two
		// output parameters typed here as INTEGER and VARCHAR. Adding an input means growing
		// arrObj and the placeholder list together, keeping the outputs last.
		int arrType[] = new int[]//variable which holds the type of parameters for stored procedure
		{
			Types.INTEGER, Types.VARCHAR
		};
		try 
		{
			strDispRetMsg = (getDataMgr().callProcedure("{call DMSP_STFSECDEPTRF (?,?,?,?,?,?,?,?)}", arrObj, arrType)).getDisplayMessage();
		}
		catch(SQLException ex) 
		{
			// arrObj is reused to carry the procedure name into the error message.
			arrObj = new Object[1];
			arrObj[0] = "DMSP_STFSECDEPTRF";
			throw new DMEjbException(new ExCode("proc.call.exception", arrObj), ex);
		}
		return strDispRetMsg;
	}

	/**
	   * @MethodName : tdBatchInterestRateChange()
	   * @Param		 : Scheme, AccountsRequiringRateChange,MachineId,Userid
	   * @Returns    : WarningInfo[]
	   * @Description: For batchProcessing change interset rate for multiple active Tds.
	   */
	public WarningInfo[] tdBatchInterestRateChange(Scheme objScheme, CustomerAccount[] arrayOfTdAccounts, String pMachineId, String pOfficerId) throws RemoteException 
	{
		int intWarnCount = 0;
		double dblNewMatAmountPayable = 0;
		WarningInfo[] arrWrnInfo = null;
		for(int m = 0; m < arrayOfTdAccounts.length; m++) 
		{
			if(arrayOfTdAccounts[m].getPrincipleAmountLocal() <= 0) 
			{
				intWarnCount++;
			}
		}
		// The array is sized by counting every account with a principal of zero or less, eligible
		// or not. Warnings are filled only for eligible ones, so the returned array can hold
		// trailing null entries. Callers must skip nulls.
		WarningInfo[] arrayOfActWarn = new WarningInfo[intWarnCount];
		int intWarnIndex = 0;
		String decision = "";
		for(int i = 0; i < arrayOfTdAccounts.length; i++) 
		{
			if(isAccountEligible(arrayOfTdAccounts[i].getAcctStatus(), arrayOfTdAccounts[i].isProcessedFormTrType()))
			{
				double dblInterstRate = lookupInterestRate(arrayOfTdAccounts[i], arrayOfTdAccounts[i].getOpenDate());
				dblNewMatAmountPayable = calculateMaturityValue(objScheme, arrayOfTdAccounts[i], dblInterstRate,
					arrayOfTdAccounts[i].getOpenDate());
				processRateChange(arrayOfTdAccounts[i], dblInterstRate, dblNewMatAmountPayable, pMachineId, pOfficerId);
				if(arrayOfTdAccounts[i].getPrincipleAmountLocal() <= 0 && intWarnIndex < arrayOfActWarn.length) 
				{
					Object[] arrObj = new Object[1];
					arrObj[0] = arrayOfTdAccounts[i].getAcctNo();
					arrayOfActWarn[intWarnIndex] = new WarningInfo();
					arrayOfActWarn[intWarnIndex].addWarnings(new ExCode("acct.processed.for.maturity", arrObj).getMessage());
					arrayOfActWarn[intWarnIndex].setModule(arrayOfTdAccounts[i].getModule());
					arrayOfActWarn[intWarnIndex].setScheme(arrayOfTdAccounts[i].getScheme());
					arrayOfActWarn[intWarnIndex].setAcctNo(arrayOfTdAccounts[i].getAcctNo());
					arrayOfActWarn[intWarnIndex].setName(arrayOfTdAccounts[i].getNameLong());
					intWarnIndex++;
				}
			}
		}
		return arrayOfActWarn;
	}

	/**
	   * @MethodName : isAccountEligible()
	   * @Param		 : account status, processed-from-transaction-type flag
	   * @Returns    : boolean
	   * @Description: For finding whether the Account is Eligible for Processing New Interset Rate.
	   */
	private boolean isAccountEligible(String pAcctStatus, boolean pProcessedFormTrType) 
	{
		boolean isEligible = true;

		// Null is tested first so the string comparisons cannot throw. Closed ("C", any case),
		// blank status, and accounts flagged as processed from a transaction type are skipped.
		if(pAcctStatus == null || pAcctStatus.equalsIgnoreCase("C") || pProcessedFormTrType || pAcctStatus.equalsIgnoreCase("")) 
		{
			isEligible = false;
		}
		return isEligible;
	}

	/**
	   * @MethodName : processRateChange()
	   * @Param		 : CustomerAccount, new interset rate, new maturity amount, machine id, officer id
	   * @Returns    : void
	   * @Description: For pProcessing change interset rate for given Tds.
	   */
	private void processRateChange(CustomerAccount pTdAccount, double pInterestRate, double pNewMatAmountPayable, String pMachineId, String pOfficerId) throws RemoteException 
	{
		this.auditBatchRateChange(pTdAccount, pInterestRate, pNewMatAmountPayable, pMachineId, pOfficerId);
		String strProductType = AppParams.getModule(pTdAccount.getBank(), pTdAccount.getModule()).getProductType();
		updateAccountRates(pTdAccount.getBank(), pTdAccount.getAcctIsn(), pInterestRate, pNewMatAmountPayable, strProductType);
		// The account object passed in is never changed here, so getInterestRate() and
		// getPrincipleAmountLocal() still give the values held before this rate change.
		updateTdInterestDetails(pTdAccount, pTdAccount.getOpenDate(), pTdAccount.getInterestRate(), pTdAccount.getPrincipleAmountLocal());
	}

	/**
	   * @MethodName : auditBatchRateChange()
	   * @Param		 : CustomerAccount, new interest rate, new maturity amount, machine id, officer id
	   * @Returns    : void
	   * @Description: To auditing given Tds for processing pInterestRate Change.
	   */
	private void auditBatchRateChange(CustomerAccount pTdAccount, double pInterestRate, double pNewMatAmountPayable, String pMachineId, String pOfficerId) throws RemoteException 
	{
		AuditTrail objAuditTrail = new AuditTrail();
		Date dtSystemDate = AppParams.getBranchParam(pTdAccount.getBank(), pTdAccount.getBranch()).getCurrentDay();

		objAuditTrail.setBank(pTdAccount.getBank());
		objAuditTrail.setBranch(pTdAccount.getBranch());
		objAuditTrail.setModule(pTdAccount.getModule());
		objAuditTrail.setScheme(pTdAccount.getScheme());
		objAuditTrail.setAcctNo(pTdAccount.getAcctNo());
		objAuditTrail.setAcctIsn(pTdAccount.getAcctIsn());
		objAuditTrail.setCustIsn(pTdAccount.getCustIsn());
		objAuditTrail.setColumnTableName("ACCOUNTMASTER");
		// Batch changes record the officer as both operator and authoriser and use change
		// indicator "A".
		objAuditTrail.setOperatorId(pOfficerId);
		objAuditTrail.setAuthoriserId(pOfficerId);
		objAuditTrail.setApplicationDate(dtSystemDate);
		objAuditTrail.setMachineId(pMachineId);
		objAuditTrail.setChangeIndicator("A");
		// Exact double comparison: a column is audited only when its value differs. If neither
		// differs, nothing is written.
		if(pTdAccount.getInterestRate() != pInterestRate) 
		{
			objAuditTrail.setColumnName("InterestRate");
			objAuditTrail.setOldValue(String.valueOf(pTdAccount.getInterestRate()));
			objAuditTrail.setNewValue(String.valueOf(pInterestRate));
			this.getMainMgr().insertAuditTrail(objAuditTrail);
		}
		if(pTdAccount.getMatAmountPayableLocal() != pNewMatAmountPayable) 
		{
			objAuditTrail.setColumnName("MatAmountPayableLocal");
			objAuditTrail.setOldValue(String.valueOf(pTdAccount.getMatAmountPayableLocal()));
			objAuditTrail.setNewValue(String.valueOf(pNewMatAmountPayable));
			this.getMainMgr().insertAuditTrail(objAuditTrail);
		}
	}

	/**
	   * @MethodName : calculateMaturityValue()
	   * @Param		 : Scheme, CustomerAccount, double, Date
	   * @Returns    : double
	   * @Description: For returning maturity value for TDAccount.
	   */
	private double calculateMaturityValue(Scheme objScheme, CustomerAccount pTdAccount, double dblInterestRate, Date dtOpenDate) throws RemoteException 
	{
		double dblMatAmountPayable = 0.0d;
		String strInterestRoundOffFlag = objScheme.getInterestRoundOffFlag();
		long interestRoundFactor = objScheme.getInterestRoundingFactor();
		// A blank or null round-off flag falls back to "N" with a factor of 2.
		if(strInterestRoundOffFlag == null || strInterestRoundOffFlag.trim().equals("")) 
		{
			strInterestRoundOffFlag = "N";
			interestRoundFactor = 2;
		}
		// getMaturityValue reads these 16 values by position, so the order here must match it.
		// Slots 9 and 10 both take the scheme's default currency, and slots 12 and 13 are always
		// "N".
		Object[] inParam = new Object[16];

		inParam[0] = objScheme.getDepositOrInstallmentFreq();
		inParam[1] = objScheme.getInterestCompoundingBasis();
		inParam[2] = objScheme.getLastQtrDayOrMthPlusDays();
		inParam[3] = new Integer(objScheme.getDaysInYear());
		inParam[4] = pTdAccount.getUnitOfPeriod();
		inParam[5] = new Long(pTdAccount.getPeriod());
		inParam[6] = dtOpenDate;
		inParam[7] = pTdAccount.getMaturityDate();
		inParam[8] = new Double(dblInterestRate);
		inParam[9] = objScheme.getDefaultCurrencyId();
		inParam[10] = objScheme.getDefaultCurrencyId();
		inParam[11] = new Double(pTdAccount.getPrincipleAmountLocal());
		inParam[12] = "N";
		inParam[13] = "N";
		inParam[14] = strInterestRoundOffFlag;
		inParam[15] = new Long(interestRoundFactor);
		dblMatAmountPayable = getAccountMgr().getMaturityValue(inParam);
		return dblMatAmountPayable;
	}

}
