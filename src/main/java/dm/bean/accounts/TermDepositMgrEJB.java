package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.common.RestrictionConstants;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountBase;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.Guardian;
import dm.persist.accounts.Lien;
import dm.persist.accounts.LienInfo;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.MakerCheckerInfo;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;

import javax.ejb.CreateException;
import dm.persist.accounts.TDCalculatorInfo;
import dm.persist.accounts.TDInterestRate;
import dm.persist.accounts.TermDepositInfo;
import dm.persist.common.BranchParam;
import dm.persist.common.Product;
import dm.persist.common.Scheme;
import dm.persist.common.SchemeInterestRates;
import dm.persist.common.SchemeProductLink;
import dm.persist.remit.InventoryBook;
import dm.persist.remit.TdRecptInstrLnk;
import dm.persist.remit.UnusableInstrHist;
import dm.persist.trans.TDPaymentDetail;
import dm.persist.trans.TransferInfo;
import javax.sql.RowSet;
import dm.common.TextUtil;
import dm.persist.accounts.TDInterestPayHist;
import dm.persist.accounts.TDInterestSI;
import dm.persist.accounts.TDInterestSIInfo;
import dm.persist.common.AuditTrail;
import dm.persist.remit.InstrumentType;
import java.sql.Timestamp;
import dm.common.DMRuntimeException;
import java.sql.Types;
import dm.bean.utils.WhereCondition;
import dm.persist.common.DMPersist;
import dm.persist.remit.TDRecptInventory;
import dm.bean.trans.IInstrumentMgr;
import dm.bean.trans.IInstrumentMgrHome;
import dm.persist.accounts.AccountForTDS;
import dm.persist.common.TDSRecoverableHistory;
import dm.persist.cust.CustomerTDS;
import dm.persist.accounts.SaviFixClosureInfo;
import dm.persist.accounts.TDCashInterestPaidHist;
import dm.persist.common.ExchangeRate;
import dm.persist.common.RangeConstraints;
import dm.persist.common.SaviFixSubAcct;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.UserWiseToken;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherHeader;
import dm.persist.trans.VoucherInfo;
import java.util.ArrayList;
import dm.persist.accounts.AcCloseRegister;
import dm.persist.accounts.AcctMisCode;
import dm.persist.accounts.IAccountKey;
import dm.persist.accounts.JointHolder;
import dm.persist.accounts.Nominee;
import dm.persist.accounts.TDProvisionInfo;
import dm.persist.cust.Address;
import dm.persist.cust.Contact;
import dm.bean.common.ISearchMgr;
import dm.bean.common.ISearchMgrHome;
import dm.bean.trans.ICashMgr;
import dm.bean.trans.ICashMgrHome;
import dm.bean.trans.ITxnMgr;
import dm.bean.trans.ITxnMgrHome;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.Products;
import dm.persist.accounts.TDIntrstSIDetailTmp;
import dm.bean.common.IDataMgr;
import dm.common.DMException;
import dm.persist.accounts.AccountDetailsInfo;
import dm.persist.accounts.TDInterestRateTemp;
import dm.persist.trans.AdharDetails;
import dm.persist.trans.TaxExemptedAccounts;

/**
 * The TermDepositMgrEJB class handles term deposit accounts; among others
 * it marks, authorises and revokes the lien over TD accounts.
 */
@SuppressWarnings({"rawtypes"})
public class TermDepositMgrEJB extends DMBean {
	/**
	 * Class handles are looked up through loadClass on first use and kept for later calls.
	 */
    /**
     * These Class objects are filled lazily by loadClass on first use and reused afterwards.
     * Assignment is unsynchronized, so two first calls may both load the class; each stores what
     * Class.forName returned.
     */
	public static Class lienClass, tdAccountClass, accountClass;
	public static Class schemeProductLinkClass, customerAccountClass;
	public static Class tdPaymentDetailClass, tdRecptInstrLnkClass;
	public static Class inventoryBookClass, tdInterestSiClass;
	public static Class tdInterestPayHistClass;

	public static Class accountMgrHomeClass, generalLedgerClass,
			moduleClass, accountBaseClass, customerTdsClass;
	public static Class exCodeClass, queryByExampleClass, voucherHeaderClass;
	public static Class ejbHomeCacheClass, dateUtilClass, appParamsClass,
			ddAccountClass;
	public static Class lienAccountKeyClass, taxExemptedAccountsClass,
			adharDetailsClass;
	
	public static Class tdInterestRateTempClass;


	/**
	 * Method fetchLienedDetails
	 * 
	 * @param lien
	 * @return LienInfo
	 * @throws RemoteException
	 */
	public LienInfo fetchLienedDetails(Lien lien) throws RemoteException {
		TDAccount tdAccount = getTDAccount(lien);
		//validate tdAccount for active status
		checkAccountLienable(tdAccount);
		// Marking is refused only when both the local and the foreign ledger balances are zero. A
		// non-zero balance in either one lets it through.
		if(tdAccount.getLocalLedgerBalance() == 0 && tdAccount.getLedgerBalanceForeign() == 0 ){
			//raise the exception for no balance
			throw new DMEjbException(new ExCode("td.account.is.still.with.zero.balance.cannot.mark.lien"));
		}
		
		// check lien is pending for authorisation
		Date currentDate = AppParams.getBranchParam(lien
				.getBank(), lien.getBranch()).getCurrentDay();
		// A lien on this account dated the branch's current day and matching the LienOfficerId
		// restriction blocks a new marking until it is authorised.
		if (checkForAuth(tdAccount.getAcctIsn(),currentDate) > 0) {
			throw new DMEjbException(new ExCode("lien.marking.is.pending.for.authorisation.for.this.account"));
		}
		
		Lien[] lienedDetails = fetchLiens(tdAccount.getAcctKey(), lien.getStatus
				());
		
		LienInfo info = buildLienInfo(tdAccount, lien);
		WarningInfo warnInfo = getMainMgr().validateAccount(tdAccount.getAcctKey(), "");
			if (warnInfo != null) {
				warnInfo.setName(tdAccount.getNameLong());
				info.setWarnInfo(warnInfo);
			}
			info.setLienedDetails(lienedDetails);
	
		return info;
	}

	private TDAccount getTDAccount(Lien lien) throws RemoteException {

		AccountKey accountKey = new AccountKey(lien.getBank(), lien
				.getBranch(), lien.getModule(), lien.getScheme(), lien
				.getAcctNo());
		// Fails with a cast error when the key names an account that is not a TD account.
		TDAccount tdAccount = (TDAccount) getAccountMgrUnchecked()
				.getCustomerAccount(accountKey, true);
		return tdAccount;
	}

	private LienInfo buildLienInfo(TDAccount tdAccount, Lien lien) throws RemoteException {
		Guardian guardian = getAccountMgrUnchecked().fetchGuardian(lien.getBank(), lien.getBranch(),
				tdAccount.getAcctIsn());
		LienInfo info = new LienInfo();
		// Without a guardian record, the guardian name, relation and minor's date of birth stay
		// unset.
		if(guardian != null){
			info.setGuardianName(guardian.getGuardianName());
			info.setGuardianRelation(guardian.getRelation());
			info.setAccountMinorDOB(guardian.getDateOfBirth());
		}
		info.setTdAccount(tdAccount);
		return info;
	}

	/**
	 * Once TD account is supplied in the marking lien screen, this method is
	 * called to fetch the details of the lien amounts marked on the account
	 * in past.
	 * 
	 * @param accountKey
	 * @param status
	 * @return Lien[]
	 * @throws RemoteException
	 */
	private Lien[] fetchLiens(AccountKey accountKey, String status)
			throws RemoteException {
		// prepare QueryObject
		Lien liened = null;
		QueryByExample queryObj = new QueryByExample();
		// The Lien class is resolved once and kept in the static field. Every query in this class
		// reuses it.
		Lien lien = (Lien) queryObj.makeExamplePO(lienClass == null ?
				lienClass = loadClass("dm.persist.accounts.Lien") : lienClass);
		lien.setBank(accountKey.getBank());
		lien.setBranch(accountKey.getBranch());
		lien.setModule(accountKey.getModule());
		lien.setScheme(accountKey.getScheme());
		lien.setAcctNo(accountKey.getAcctNo());
		lien.setStatus(status);
		Lien[] liens = null;
		try {
			liens = (Lien[]) this.getDataMgr().getPOList(queryObj);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "LIENREGISTER" }), e);
		}
		// A null list is returned as is. Only a non-null list gets module, scheme and holder names
		// filled in.
		if (liens != null) { // fill description fields
			fillLienDescriptions(liens);
		}
		return liens;
	}
	
	private Lien[] fetchLiensByOfficer(AccountKey accountKey, String status, 
			boolean isForRevoke) throws RemoteException {
		// prepare QueryObject
		Lien liened = null;
		QueryByExample queryObj = new QueryByExample();
		Lien lien = (Lien) queryObj.makeExamplePO(lienClass == null ?
				lienClass = loadClass("dm.persist.accounts.Lien") : lienClass);
		lien.setBank(accountKey.getBank());
		lien.setBranch(accountKey.getBranch());
		lien.setModule(accountKey.getModule());
		lien.setScheme(accountKey.getScheme());
		lien.setAcctNo(accountKey.getAcctNo());
		lien.setStatus(status);
		// For revoke the restriction is on RevokeUserId, otherwise on LienOfficerId. Both use the
		// same restriction value.
		if(isForRevoke)
			queryObj.addRestriction("RevokeUserId", RestrictionConstants.IS_NOT_NULL_CONDITION);
		else
			queryObj.addRestriction("LienOfficerId", RestrictionConstants.IS_NOT_NULL_CONDITION);
		
		Lien[] liens = null;
		try {
			liens = (Lien[]) this.getDataMgr().getPOList(queryObj);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", 
					new Object[] { "LIENREGISTER" }), e);
		}
		if (liens != null) { // fill description fields
			fillLienDescriptions(liens);
		}
		return liens;
	}

	private void fillLienDescriptions(Lien[] liens) throws RemoteException {
		for (int i = 0; i < liens.length; i++) {
			// The module is looked up with the register's own bank, but the scheme is looked up
			// with the lien bank and branch.
			Module lienModule = AppParams.getModule(liens[i].getBank(),
					liens[i].getLienModule());
			String lienSchemeName = AppParams.getImplementedScheme(
					liens[i].getLienBank(), liens[i].getLienBranch(),
					liens[i].getLienModule(), liens[i].getLienScheme())
					.getName();
			liens[i].setModuleDescription(lienModule.getDesc());
			liens[i].setSchemeDescription(lienSchemeName);
			// The holder account is read by the lien module and lien ISN, not the TD account's
			// keys.
			AccountBase ab = getAccountMgrUnchecked().
				getAccount(liens[i].getBank(),
					liens[i].getLienModule(), liens[i].getLienAcctIsn());
			String name = "";
			// general ledger accounts carry a description instead of a holder name
			if (Module.compareProductType(lienModule.getProductType(),
					0))
				name = ((GeneralLedger) ab).getDesc();
			else
				name = ab.getNameLong();
			liens[i].setAcctHolderName(name);
		}
	}

	private int checkForAuth(long acctIsn,Date currentDate) throws RemoteException {
		QueryByExample queryObj = new QueryByExample();
		//make an instance of lien object
		Lien lien = (Lien) queryObj.makeExamplePO(lienClass == null ?
						lienClass = loadClass("dm.persist.accounts.Lien") 
						: lienClass);
		lien.setAcctIsn(acctIsn);
		lien.setLienDate(currentDate);
		queryObj.addRestriction("LienOfficerId", RestrictionConstants.IS_NULL_CONDITION);
		
		int rowsCount = 0;
		try {
			// Counts liens for the account dated the given day under the LienOfficerId
			// restriction. Bank and status are not part of this query.
			rowsCount = this.getDataMgr().getCountRows(queryObj);
		} catch (SQLException e) {
			throw new DMEjbException(
					new ExCode("error.fetch.count.rows", new Object[] { "LIENREGISTER" }), e);
		}
		return rowsCount;
	}

	private boolean checkAccountLienable(CustomerAccount cab) {
		// The closed status is matched case-insensitively. The closing date in the message uses
		// the bank's date format.
		if (cab.getAcctStatus().equalsIgnoreCase("C")) {
			Object[] args = new Object[] { DateUtil.formatDate(cab
					.getClosingDate(), AppParams.getBankParam(cab.getBank()).getDateFormat()) };
			throw new DMEjbException(
					new ExCode("account.closed.on", args));
		}
		// An account already processed for maturity cannot take a lien.
		if(cab.isProcessedFormTrType()) {
			Object params[]=
				new Object[]{cab.getAcctNo()};
			throw new DMEjbException(
				new ExCode("acct.processed.for.maturity",params));
		}
		// Always true when no exception is thrown.
		return true;
	}

	/**
	 * Saves the marked lien amounts for an account to database.
	 * 
	 * @param lienDetails
	 * @return int[]
	 * @throws RemoteException
	 */
	public int[] saveLienDetails(Lien[] lienDetails)
			throws RemoteException {
		double lienAmount = 0d;

		// Liens are inserted before the account total is touched. An empty array still reaches the
		// batch insert, then fails on index 0 below. Every entry is taken to share the first
		// entry's bank, module and AcctIsn.
		int[] lientData = insertLiens(lienDetails);

		for (int i = 0; i < lienDetails.length; i++) {
			lienAmount += lienDetails[i].getLienAmount();
		}
	
		String accttype = AppParams.getModule(
				lienDetails[0].getBank(), lienDetails[0].getModule()).getProductType();
		// Adds the summed amount to the account in one update. The account object comes from the
		// factory for the module's product type, and the row is picked by AcctIsn on the TD
		// example. Example: liens of 1000 and 2500 give 3500.
		updateLienAmount(lienAmount, lienDetails[0].getAcctIsn(), accttype);
		return lientData;
	}

	private int updateLienAmount(double lienAmount, long acctIsn, String accttype) throws RemoteException {
		QueryByExample queryObj = new QueryByExample();
		AccountFactory accountFactory = new AccountFactory();
		queryObj.setPOFactory(accountFactory);
		TDAccount tdAccount = (TDAccount) queryObj.makeExamplePO(TermDepositMgrEJB.tdAccountClass == null ?				
			TermDepositMgrEJB.tdAccountClass = loadClass("dm.persist.accounts.TDAccount")			
			:TermDepositMgrEJB.tdAccountClass);			
		tdAccount.setAcctIsn(acctIsn);
		
		CustomerAccount cb = (CustomerAccount) accountFactory.makeInstance(accttype);
		cb.initPrimitivesAsNull();
		cb.setIsLiened(true);
		cb.forceUpdate("isLiened");
		cb.setSelfIncrement("LienAmount");
		queryObj.handleNullFor("LienAmount");
		cb.setLienAmount(lienAmount);
		int updatedRows = 0;
		try {
			updatedRows = this.getDataMgr().updatePO(cb, queryObj);
		} catch (SQLException e) {
			throw new DMEjbException(
					new ExCode("error.updating.accountmaster"), e);
		}
		return updatedRows;
	}

	private int [] insertLiens(Lien[] lienDetails) throws RemoteException {
		int[] authFlags = null;
		try {
			authFlags = this.getDataMgr().insertPOBatch(lienDetails);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.ins.table", new Object[] { "LIENREGISTER" }), e);
		}
		return authFlags;
	}
	
	/**
	 * Looks up the account manager home and creates a new bean on every call. Lookup and create
	 * failures are wrapped with distinct codes.
	 */
	private IAccountMgr getAccountMgrUnchecked() {
		IAccountMgrHome accountMgrHome = null;
		IAccountMgr accountMgr = null;
		try {
			accountMgrHome = (IAccountMgrHome) new EJBHomeCache().getHome(
					"dm.bean.accounts.IAccountMgrHome", "IAccountMgr",
					DMServers.SERVERIP, DMServers.PORTNO,
					DMServers.SERVERNAME);
			accountMgr = accountMgrHome.create();
		} catch (RemoteException remoteExp) {
			throw new DMEjbException(new ExCode("remote.call.failed"),remoteExp);

		} catch (CreateException createExp) {
			throw new DMEjbException(new ExCode("home.create.failed"),createExp);
		}
		return accountMgr;
	}
	
	/**
	 * Once TD account is supplied in the authorising lien screen, this method
	 * is called to fetch the details of the account and details of the lien
	 * amount marked.
	 * 
	 * @param lien
	 * @param user
	 * @param currentBranch
	 * @return LienInfo
	 * @throws RemoteException
	 */
	public LienInfo fetchAuthAndUnAuthLienedDetails(Lien lien,
							String user,String currentBranch)
							throws RemoteException {
											
		AccountKey tdAccountKey = new AccountKey(lien.getBank(), lien
				.getBranch(), lien.getModule(), lien.getScheme(), lien
				.getAcctNo());
		
		TDAccount tdAccount = (TDAccount) getAccountMgrUnchecked()
		.getCustomerAccount(tdAccountKey, true);
		
		AccountKey accountKey = tdAccount.getAcctKey();
		accountKey.setAcctISN(tdAccount.getAcctIsn());
		
		java.sql.Date currentDate = AppParams.getBranchParam(
				lien.getBank(), currentBranch).getCurrentDay();
		// The maker-checker rule is checked before any lien lookups, so an unauthorised user never
		// gets lien data. Transaction id 30 is used here and 31 for revoke authorisation.
		checkMakerChecker(accountKey,currentBranch, user,
				30);
		
		// Both checks use the current day of the authorising branch, not the lien's branch. They
		// throw when nothing is pending or when the lien was marked elsewhere.
		checkLienPendingAuth(lien.getBank(),(tdAccount.getAcctIsn()), currentDate);
		checkLienMarkingBranch(lien.getBank(),currentBranch, (tdAccount
				.getAcctIsn()), currentDate);
		
		Lien[] lienedDetails = fetchLiens(
				tdAccount.getAcctKey(), lien.getStatus());
		
		LienInfo lienInfo = buildLienInfo(tdAccount, lien);
		WarningInfo warnInfo = getMainMgr().validateAccount(accountKey, "");
		if (warnInfo != null) {
			warnInfo.setName(tdAccount.getNameLong());
			lienInfo.setWarnInfo(warnInfo);		
		}
		lienInfo.setLienedDetails(lienedDetails);
		return lienInfo;
	}
	
	private boolean checkMakerChecker(AccountKey accKey, String currentBranch,
			String user, int trnID) throws RemoteException{
		boolean createrCheckerSame = AppParams.getBranchParam(
					accKey.getBank(), currentBranch).areCreatorAuthoriserSame();
		MakerCheckerInfo mcInfo = new MakerCheckerInfo();
		mcInfo.setAccountKey(accKey);
	    mcInfo.setUserCode(user);
		getMainMgr().validateMakerChecker(createrCheckerSame, 
			trnID, mcInfo);
		return true;
	}
	
	/**
	 * Authorizes the lien details for an account already saved to database,
	 * through a stored procedure.
	 * 
	 * @param tdAccount
	 * @param lienNote
	 * @param brCurDate
	 * @return the display message returned by the procedure
	 * @throws RemoteException
	 */

	public String lienAuthorisation(TDAccount tdAccount,String lienNote,Date brCurDate) throws RemoteException {
		 
		Object[] inParam = new Object[] { tdAccount.getBank(),tdAccount.getBranch(),brCurDate,
		 lienNote,tdAccount.getUserId(),new Long(tdAccount.getAcctIsn())};
		 int[] outTypes = {java.sql.Types.INTEGER,java.sql.Types.VARCHAR};
		 SPInfo spInfo = null;
		 try{
			 // The call has eight placeholders: the six values of inParam in order, then two out
			 // parameters typed INTEGER and VARCHAR in that order. Adding an input means changing
			 // both the array and the call string.
			 spInfo = getDataMgr().callProcedure("{call dmsp_AuthTDLienNote(?,?,?,?,?,?,?,?)}",inParam,outTypes);
		 }
		 catch(SQLException sqlExp){
			 throw new DMEjbException(new ExCode("proc.call.exception",
			 		new Object[]{"dmsp_AuthTDLienNote"}),sqlExp);
		 }
		// Returns the display message set by the procedure.
		return spInfo.getDisplayMessage();
	}

	//query the lien table to check if there is some record which has Status as Liened 
	//which mean that the record is pending for AUTH
	
	private boolean checkLienPendingAuth(String bankCode, long acctIsn, java.sql.Date 
			currentDate) throws RemoteException {
		QueryByExample queryObj = new QueryByExample();
		Lien lien = (Lien) queryObj.makeExamplePO(lienClass == null ?
				lienClass = loadClass("dm.persist.accounts.Lien") 
				: lienClass);
		lien.setBank(bankCode);
		lien.setAcctIsn(acctIsn);
		lien.setLienDate(currentDate);
		lien.setStatus("L");
		queryObj.addRestriction("LienOfficerId", RestrictionConstants.IS_NULL_CONDITION);
		int rowsCount = 0;
		try {
			rowsCount = this.getDataMgr().getCountRows(queryObj);
		} catch (SQLException e) {
			throw new DMEjbException(
				new ExCode("error.fetch.count.rows",
				new Object[] { "LIENREGISTER" }), e);
		}
		// No liened row for the day means there is nothing to authorise.
		if (rowsCount == 0) {
			throw new DMEjbException(
				new ExCode("no.rec.for.auth"));
		}
		return true;
	}
	
	/* Verifies that the marking branch is the same as the
	 * authorization branch 
	 */
	
	private boolean checkLienMarkingBranch(String bankCode, String currentBranch,
							long acctIsn, java.sql.Date currentDate) throws RemoteException 
							{
		
		Lien liendObj = null;
		
		QueryByExample queryObj = new QueryByExample();
		Lien lien = (Lien) queryObj.makeExamplePO(lienClass == null ?
				lienClass = loadClass("dm.persist.accounts.Lien") 
				: lienClass);
		lien.setBank(bankCode);
		lien.setAcctIsn(acctIsn);
		lien.setLienDate(currentDate);
		queryObj.addRestriction("LienOfficerId", RestrictionConstants.IS_NULL_CONDITION);
		
		try{
			liendObj = (Lien)this.getDataMgr().getPO(queryObj);
		}
			catch(SQLException exVar){
			throw new DMEjbException(
				new ExCode("error.fetch.table",new Object[] { "LIENREGISTER" }), exVar);
			}

		// No lien row for the day means nothing to compare, so the check passes. Branches are
		// compared case-insensitively.
		if (liendObj!=null){
			if(!(liendObj.getLienBranch().equalsIgnoreCase(currentBranch) )){
				Object[] params = new Object[] {liendObj.getLienBranch()};
				throw new DMEjbException(
					new ExCode("lien.marking.is.done.from.other.branch",params));
			}				
		}
		return true;
	}

	
	/* Verifies that the branch the lien is revoked from is the same as the
	 * authorization branch 
	 */
	private boolean checkLienRevokeBranch(String bankCode, String currentBranch,
			long acctIsn, java.sql.Date currentDate) throws RemoteException 
			{

			Lien liendObj = null;

			QueryByExample queryObj = new QueryByExample();
			Lien lien = (Lien) queryObj.makeExamplePO(lienClass == null ?
			lienClass = loadClass("dm.persist.accounts.Lien") 
			: lienClass);
			lien.setBank(bankCode);
			lien.setAcctIsn(acctIsn);
			lien.setRevokeDate(currentDate);
			lien.setStatus("L");
			queryObj.addRestriction("LienOfficerId", RestrictionConstants.IS_NOT_NULL_CONDITION);
			queryObj.addRestriction("RevokeUserId", RestrictionConstants.IS_NOT_NULL_CONDITION);

			try{
			liendObj = (Lien)this.getDataMgr().getPO(queryObj);
		}
			catch(SQLException exVar){
			throw new DMEjbException(
				new ExCode("error.fetch.table",new Object[] { "LIENREGISTER" }), exVar);
			}

				// No revoked lien for the day means nothing to compare, so the check passes. A
				// differing lien branch is reported by its code.
				if (liendObj!=null){
				if(!(liendObj.getLienBranch().equalsIgnoreCase(currentBranch) )){
				Object[] params = new Object[] {liendObj.getLienBranch()};
				throw new DMEjbException(
					new ExCode("lien.revoke.is.done.from.other.branch",params));
				}
				}
				return true;
}

	
	/**
	 * Once TD account is supplied in the lien revoke screen, this method
	 * is called to fetch the details of the account and details of the
	 * authorised liens marked on it.
	 * 
	 * @param lien
	 * @param currentBranch
	 * @return LienInfo
	 * @throws RemoteException
	 */
	public LienInfo fetchDetailsForLienRevoke(Lien lien, String currentBranch)
										throws RemoteException {

		TDAccount tdAccount = getTDAccount(lien);
		
		// The account's liened flag is checked first. The counts in the lien register are
		// consulted only when the flag is set.
		if (! tdAccount.isLiened()){
			throw new DMEjbException(
				new ExCode("lien.is.not.marked.please.enter.correct.acct.no"));
		}
		
		int lienCount = countActiveLiens(tdAccount.getAcctIsn());
			
		// At least one lien in status L that meets the LienOfficerId restriction must exist before
		// a revoke can start.
		if (lienCount == 0){
			throw new DMEjbException(
					new ExCode("no.valid.lien.account.found.for.revoke"));
		}
		
		// A revoke already waiting for authorisation blocks a second one. The caller must also
		// hold a lien on this account marked from its own branch.
		checkNoRevokePending(tdAccount.getAcctIsn());
		checkLienBranch(tdAccount.getAcctIsn(), currentBranch);
		Lien[] lienedDetails = fetchLiensByOfficer(tdAccount.getAcctKey(),
										lien.getStatus(), false);
		lienedDetails = refreshLienBalances(lienedDetails, currentBranch);
		
		LienInfo info = new LienInfo();
	
		info = buildLienInfo(tdAccount, lien);
		WarningInfo warnInfo = null; 
			try {
				warnInfo = getMainMgr().validateAccount(tdAccount
						.getAcctKey(), "");
				if (warnInfo != null) {
					warnInfo.setName(tdAccount.getNameLong());
					info.setWarnInfo(warnInfo);
				}
			} catch (RemoteException e) {
				// Only a failure whose cause message holds "Account", "processed" and "maturity"
				// becomes a warning, so the revoke screen can still show the account. Any other
				// remote failure is thrown again unchanged.
				String msg = e.getCause().getMessage();
				if(msg.indexOf("Account")!=-1 && msg.indexOf("processed")!=-1
						&& msg.indexOf("maturity")!=-1){
					// account processed for maturity is reported as a warning
					warnInfo = new WarningInfo();
					Object[] params = new Object[] {tdAccount.
							getAcctNo()};
					String message = new ExCode("acct.processed.for.maturity",
							params).getMessage();
					warnInfo.addWarnings(message);
					warnInfo.setModule(tdAccount.getModule());
					warnInfo.setScheme(tdAccount.getScheme());
					warnInfo.setAcctNo(tdAccount.getAcctNo());
					warnInfo.setName(tdAccount.getNameLong());
					info.setWarnInfo(warnInfo);
				}
				else throw e;				
			}
		
		info.setLienedDetails(lienedDetails);
		return info;
	}

	private int countActiveLiens(long acctIsn) throws RemoteException  {
		QueryByExample queryObj = new QueryByExample();
		Lien lien = (Lien) queryObj.makeExamplePO(lienClass == null ?
				lienClass = loadClass("dm.persist.accounts.Lien") 
				: lienClass);
		lien.setAcctIsn(acctIsn);
		lien.setStatus("L");
		queryObj.addRestriction("LienOfficerId", RestrictionConstants.IS_NOT_NULL_CONDITION);
		int rowsCount = 0;
		try {
			rowsCount = this.getDataMgr().getCountRows(queryObj);
		} catch (SQLException e) {
			throw new DMEjbException(
				new ExCode("error.fetch.count.rows",
				new Object[] { "LIENREGISTER" }), e);
		}
		return rowsCount;
	}
	
	private boolean checkLienBranch(long acctIsn, String currentBranch)
		throws RemoteException  {
		QueryByExample queryObj = new QueryByExample();
		Lien lien = (Lien) queryObj.makeExamplePO(lienClass == null ?
				lienClass = loadClass("dm.persist.accounts.Lien") 
				: lienClass);
		lien.setAcctIsn(acctIsn);
		// Any lien of the account marked from this branch counts, whatever its status.
		lien.setLienBranch(currentBranch);
		int rowsCount = 0;
		try {
			rowsCount = this.getDataMgr().getCountRows(queryObj);
		} catch (SQLException e) {
			throw new DMEjbException(
				new ExCode("error.fetch.count.rows",
				new Object[] { "LIENREGISTER" }), e);
		}
		if(rowsCount == 0) 
			throw new DMEjbException(
				new ExCode("not.allowed.for.this.branch"));
		return true;
	}
	
	private boolean checkNoRevokePending(long acctIsn) throws
	RemoteException  {

	QueryByExample queryObj = new QueryByExample();

	Lien lien = (Lien) queryObj.makeExamplePO(lienClass == null ?

	lienClass = loadClass("dm.persist.accounts.Lien") 

	: lienClass);

	lien.setAcctIsn(acctIsn);

	lien.setStatus("L");

	queryObj.addRestriction("LienOfficerId", RestrictionConstants.IS_NOT_NULL_CONDITION);

	queryObj.addRestriction("RevokeUserId", RestrictionConstants.IS_NOT_NULL_CONDITION);

	int rowsCount = 0;

	try {

	rowsCount = this.getDataMgr().getCountRows(queryObj);

	
	} catch (SQLException e) {
	throw new DMEjbException(

	new ExCode("error.fetch.count.rows",

	new Object[] { "LIENREGISTER" }), e);

	}

	// Any matching row means a revoke was recorded and is awaiting authorisation.
	if (rowsCount > 0){
		throw new DMEjbException(
		new ExCode("lien.revoke.already.done.acct.is.pending.for.auth"));
	}
	
	return true;
	}

	public int revokeAuthorizedLienMarking(Lien lien,
			long LienAcctIsn, String revokeUserId)throws RemoteException {
	Date currentDate = AppParams.getBranchParam(
	lien.getBank(), lien.getBranch()).getCurrentDay();
	QueryByExample queryObj = new QueryByExample();
	Lien lien1 = (Lien)queryObj
	.makeExamplePO(lienClass == null ? lienClass = loadClass("dm.persist.accounts.Lien") : lienClass);
	Lien lien2 = new Lien();
	lien2.initPrimitivesAsNull();
	lien2.setRevokeDate(currentDate);
	lien2.setRevokeReason(lien.getRevokeReason());
	// The revoke time is built from the branch's current business day, not from the system clock.
	lien2.setRevokeTime(DateUtil.getTimestamp(currentDate));
	lien2.setRevokeUserId(revokeUserId);
	queryObj.addRestriction("RevokeOfficerId", RestrictionConstants.IS_NULL_CONDITION);
	lien1.setBank(lien.getBank());
	lien1.setBranch(lien.getBranch());
	// The TD account's ISN goes into AcctIsn, while the lien account's ISN comes from the passed
	// lien. Only rows still in status L for that bank and branch are matched.
	lien1.setAcctIsn(LienAcctIsn);
	lien1.setLienAcctIsn(lien.getLienAcctIsn());
	lien1.setStatus("L");
	int lnmarkUpdates  = 0;
	try {
	// Only the revoke fields set on lien2 are written. The result is the number of rows changed.
	// Zero means nothing matched and raises no exception.
	lnmarkUpdates = this.getDataMgr().updatePO(lien2, queryObj);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.upd.table",new Object[]{"LIENREGISTER"}), e);
		}
		return lnmarkUpdates;
	}

   
	
	public LienInfo fetchLienedDetailsForRevokeAuth(Lien lien,String currentUser,String currentBranch)
						throws RemoteException{

		TDAccount tdAccount = getTDAccount(lien);
		
		AccountKey tdAccountKey = tdAccount.getAcctKey(); 
		tdAccountKey.setAcctNo(tdAccount.getAcctNo());
		tdAccountKey.setAcctISN(tdAccount.getAcctIsn());
		java.sql.Date currentDate = AppParams.getBranchParam(
				lien.getBank(), currentBranch).getCurrentDay();
		
		checkMakerChecker(tdAccountKey,currentBranch, currentUser,
				31);
		
		int revokePendingCount = countRevokedLiens(tdAccountKey,currentDate);
		// Authorisation needs at least one revoked lien for the branch's current day.
		if(revokePendingCount == 0){
			throw new DMEjbException(
					new ExCode("account.is.not.marked.for.revoke"));
			
		}
		checkLienRevokeBranch(lien.getBank(),currentBranch, tdAccountKey
				.getAcctISN(), currentDate);
		

		Lien[] lienedDetails = fetchLiensByOfficer(tdAccount.getAcctKey(),
										lien.getStatus(), true);
		
		LienInfo info = buildLienInfo(tdAccount, lien);
		
		WarningInfo warnInfo = null; 
			try {
				warnInfo = getMainMgr().validateAccount(tdAccountKey, "");
				if (warnInfo != null) {
					warnInfo.setName(tdAccount.getNameLong());
					info.setWarnInfo(warnInfo);
				}
			} catch (RemoteException e) {
				// Same handling as the revoke fetch: the maturity-processed failure becomes a
				// warning, and everything else is rethrown.
				String msg = e.getCause().getMessage();
				if(msg.indexOf("Account")!=-1 && msg.indexOf("processed")!=-1
						&& msg.indexOf("maturity")!=-1){
					// account processed for maturity is reported as a warning
					warnInfo = new WarningInfo();
					Object[] params = new Object[] {tdAccount.getAcctNo()};
					String message = new ExCode("acct.processed.for.maturity",
							params).getMessage();
					warnInfo.addWarnings(message);
					warnInfo.setModule(tdAccount.getModule());
					warnInfo.setScheme(tdAccount.getScheme());
					warnInfo.setAcctNo(tdAccount.getAcctNo());
					warnInfo.setName(tdAccount.getNameLong());
					info.setWarnInfo(warnInfo);
				}
				else throw e;				
			}
		
		info.setLienedDetails(lienedDetails);
		return info;
	}

/*
 * <p>
 * bean Description:Contains Fetches from various tables for TermDeposit Module
 * </p>
 */

	/**
	 * This counts liens with status "L" on the given account key and revoke date. Restriction code
	 * 11 is applied to RevokeDate and RevokeUserId.
	 */
	private int countRevokedLiens(AccountKey acctKey, Date revokeDate)
			throws RemoteException {

		QueryByExample queryStmnt = new QueryByExample();

		Lien lienPO = (Lien) queryStmnt.makeExamplePO(Lien.class);
		lienPO.setBank(acctKey.getBank());
		lienPO.setBranch(acctKey.getBranch());
		lienPO.setModule(acctKey.getModule());
		lienPO.setScheme(acctKey.getScheme());
		lienPO.setAcctNo(acctKey.getAcctNo());
		lienPO.setStatus("L");
		lienPO.setRevokeDate(revokeDate);
		queryStmnt.addRestriction("RevokeDate", RestrictionConstants.IS_NOT_NULL_CONDITION);
		queryStmnt.addRestriction("RevokeUserId", RestrictionConstants.IS_NOT_NULL_CONDITION);

		int lienRows = 0;
		try {
			lienRows = getDataMgr().getCountRows(queryStmnt);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.count.rows",
					new Object[] { "LIENREGISTER" }), e);
		}

		return lienRows;

	}

	public String lienRevokeAuthorisation(TDAccount tdAccount,
			String revokeRemarks, Lien[] liens, String[] selectedLiens)
			throws RemoteException {

		SPInfo spInfo = null;

		BranchParam branchParam = AppParams.getBranchParam(tdAccount.getBank(),
				tdAccount.getBranch());
		Date currentDateLiens = branchParam.getCurrentDay();
		int[] outParamPosn = { Types.INTEGER, Types.VARCHAR };
		int i = 0;
		// There is one procedure call per selected lien. An exception stops the loop after the
		// earlier liens were already sent. Only the last call's display message is returned.
		for (i = 0; i < selectedLiens.length; i++) {
			// Each entry of selectedLiens is parsed and used as an index into liens. A non-numeric
			// entry throws NumberFormatException, and an index past the end of liens throws
			// ArrayIndexOutOfBoundsException.
			int lienNumber = Integer.parseInt(selectedLiens[i]);
			Object[] inParams = { tdAccount.getBank(), tdAccount.getBranch(),
					currentDateLiens, revokeRemarks, tdAccount.getUserId(),
					new Long(tdAccount.getAcctIsn()),
					new Double(liens[lienNumber].getLienAmount()),
					new Long(liens[lienNumber].getLienAcctIsn()) };

			try {
				// Eight inputs fill ten placeholders, and outParamPosn names the other two
				// positions.
				spInfo = getDataMgr().callProcedure(
						"{call dmsp_AuthTDLienRevoke(?,?,?,?,?,?,?,?,?,?)}",
						inParams, outParamPosn);
			} catch (SQLException se) {
				throw new DMEjbException(new ExCode(
						"proc.call.exception"), se);
			}
		}

		return spInfo != null ? spInfo.getDisplayMessage() : "";

	}

	public TransferInfo getPenalCharges(TransferInfo transferInfo)
			throws RemoteException {

		double penalCharges = 0;
		CustomerAccount customerAcct = transferInfo.getCustAccount();
		AccountKey acctKey = customerAcct.getAcctKey();

		Scheme schemePO = AppParams.getImplementedScheme(acctKey.getBank(),
				acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme());

		String installmentFreq = schemePO.getDepositOrInstallmentFreq();

		// transferInfo is returned unchanged when the scheme keeps penal charges out of
		// installments, when the frequency is "I", or when penal charges are already entered for
		// the account.
		if (schemePO.isPenalChargesInInstallments()
				&& !installmentFreq.equalsIgnoreCase("I")) {
			ICashMgr cashRemit = getCashMgr();

			if (cashRemit.isPenalAlreadyEntered(customerAcct.getBank(),
					customerAcct.getBranch(), customerAcct.getAcctIsn())) {
				return transferInfo;
			}
			// The penal account key is resolved before the charge is computed. A missing penal
			// rate, product link or GL head therefore throws even when the charge would be zero.
			AccountKey penalAcctKey = getPenalAccountKey(customerAcct.getBank(),
					customerAcct.getBranch(), customerAcct.getModule(),
					customerAcct.getScheme());
			IAccountMgr accMgr = getAccountMgrUnchecked();
			penalCharges = accMgr.getRDPenalCharges(customerAcct, transferInfo
					.getBranchCurrDate(), "A", "E",
					0L);

			/*
			 * Rounding off the penal charges
			 */
			BranchParam branchParamPO = AppParams.getBranchParam(customerAcct
					.getBank(), customerAcct.getBranch());
			double roundedPenal = accMgr
					.roundOffInterestAmt(branchParamPO
							.getRoundOffLocalCurrencyFlag(), branchParamPO
							.getRoundOffLocalCurrencyFactor(), penalCharges);

			// A rounded charge of zero or less leaves transferInfo untouched, including its penal
			// account key.
			if (roundedPenal > 0) {
				transferInfo.setPenalAcctKey(penalAcctKey);
				transferInfo.getCurrentTransferDetail().setPenalCharges(
						roundedPenal);

			}

		}
		return transferInfo;

	}

	private AccountKey getPenalAccountKey(String bank, String branch,
			String module, String scheme) throws RemoteException {

		// The three checks run in this order, and each throws DMEjbException when its row is
		// missing.
		checkPenalInterestRateSet(bank, branch, module, scheme);

		SchemeProductLink schemeProductLinkPO = fetchPenalProductLink(bank,
				branch, module, scheme);

		checkPenalGeneralLedger(schemeProductLinkPO);

		AccountKey acctKey = new AccountKey(schemeProductLinkPO.getGlBank(),
				schemeProductLinkPO.getGlBranch(),
				schemeProductLinkPO.getGlModule(),
				schemeProductLinkPO.getGlScheme(), schemeProductLinkPO
						.getAcctNo());
		// The ISN comes from the link's GL head ISN, which is the same value the general ledger
		// check matched on.
		acctKey.setAcctISN(schemeProductLinkPO.getGlHeadIsn());
		return acctKey;
	}

	private void checkPenalInterestRateSet(String bank,
			String branch, String module, String scheme)
			throws RemoteException {

		QueryByExample queryStmnt = new QueryByExample();

		SchemeInterestRates schemeInterestRates = (SchemeInterestRates) queryStmnt
				.makeExamplePO(SchemeInterestRates.class);

		SchemeInterestRates idSchInt = null;

		schemeInterestRates.setBank(bank);
		schemeInterestRates.setBranch(branch);
		schemeInterestRates.setModule(module);
		schemeInterestRates.setScheme(scheme);
		schemeInterestRates.setInterestCode(Product.RD_PENAL);

		try {
			idSchInt = (SchemeInterestRates) getDataMgr().getPO(queryStmnt);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "SCHDEFINTRATES" }), e);
		}

		if (idSchInt == null) {
			throw new DMEjbException(
					new ExCode(
							"penalinterest.not.set.schemedefaultinterestrate"));
		}
	}

	private SchemeProductLink fetchPenalProductLink(String bank, String branch,
			String module, String scheme) throws RemoteException {
		QueryByExample queryStmnt = new QueryByExample();

		SchemeProductLink schemeProductLinkPO = (SchemeProductLink) queryStmnt
				.makeExamplePO(SchemeProductLink.class);

		schemeProductLinkPO.setBank(bank);
		schemeProductLinkPO.setBranch(branch);
		schemeProductLinkPO.setModule(module);
		schemeProductLinkPO.setScheme(scheme);
		schemeProductLinkPO.setInterestCode(Product.RD_PENAL);

		try {
			schemeProductLinkPO = (SchemeProductLink) getDataMgr().getPO(
					queryStmnt);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "SCHEMEPRODUCTLINK" }), e);
		}

		if (schemeProductLinkPO == null) {
			throw new DMEjbException(new ExCode("penalinterest.not.set",
					new Object[] { module, scheme }));
		}

		return schemeProductLinkPO;
	}

	private void checkPenalGeneralLedger(SchemeProductLink schemeProductLinkPO)
			throws RemoteException {

		QueryByExample queryStmnt = new QueryByExample();

		GeneralLedger generalLedgerPO = (GeneralLedger) queryStmnt
				.makeExamplePO(GeneralLedger.class);

		generalLedgerPO.setBank(schemeProductLinkPO.getGlBank());

		generalLedgerPO.setBranch(schemeProductLinkPO.getGlBranch());
		generalLedgerPO.setModule(schemeProductLinkPO.getGlModule());
		generalLedgerPO.setScheme(schemeProductLinkPO.getGlScheme());
		generalLedgerPO.setAcctNo(schemeProductLinkPO.getAcctNo());
		generalLedgerPO.setAcctIsn(schemeProductLinkPO.getGlHeadIsn());
		try {
			generalLedgerPO = (GeneralLedger) getDataMgr().getPO(queryStmnt);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "GENERALLEDGER" }));
		}

		if (generalLedgerPO == null) {
			throw new DMEjbException(new ExCode("penal.glhead.notset"));
		}

	}

	public TDPaymentDetail getTdPaymentDetails(long txnIsn)
			throws RemoteException {

		QueryByExample queryStmnt = new QueryByExample();

		TDPaymentDetail tdPaymentDetail = (TDPaymentDetail) queryStmnt
				.makeExamplePO(TDPaymentDetail.class);

		// The transaction ISN is matched against AcctIsn. The result of getPO is returned as is,
		// and other lookups in this class treat null as no row found.
		tdPaymentDetail.setAcctIsn(txnIsn);

		try {
			tdPaymentDetail = (TDPaymentDetail) getDataMgr()
					.getPO(queryStmnt);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "TDPAYMENTDETAILS" }), e);
		}

		return tdPaymentDetail;

	}

	public TermDepositInfo getCurrentReceiptDetails(
			TdRecptInstrLnk tdRecptInstLnkPO) throws RemoteException {

		TermDepositInfo tdInfo = new TermDepositInfo();
		InventoryBook bookPO = new InventoryBook();

		if (!AppParams.getModule(tdRecptInstLnkPO.getBank(),
				tdRecptInstLnkPO.getModule()).matchModuleType(3)) {
			throw new DMEjbException(
					new ExCode("only.td.type.module.allowed"));
		}

		Scheme scheme = AppParams.getImplementedScheme(tdRecptInstLnkPO
				.getBank(), tdRecptInstLnkPO.getBranch(), tdRecptInstLnkPO
				.getModule(), tdRecptInstLnkPO.getScheme());

		// Without separate receipt types the lookup uses scheme "ALL". This overwrites the scheme
		// on the caller's object.
		if (!scheme.isSeparateReceiptTypes()) {
			tdRecptInstLnkPO.setScheme("ALL");

		}

		tdInfo = fetchTermDepositInfo(tdRecptInstLnkPO);

		/*
		 * Finding the start no and end no.
		 */
		TdRecptInstrLnk currentLnkPO = tdInfo.getTdReceiptInstrumentLnk();
		// Start and end numbers come from active books that begin after the link's last instrument
		// number.
		bookPO = fetchInventoryBook(currentLnkPO.getBank(), currentLnkPO
				.getBranch(), currentLnkPO.getInstrumentCode(), currentLnkPO
				.getLastInstrumentNo());

		tdInfo.setStartNo(bookPO.getStartNo());

		tdInfo.setEndNo(bookPO.getEndNo());

		return tdInfo;
	}

	private TermDepositInfo fetchTermDepositInfo(
			TdRecptInstrLnk tdRecptInstLnkPO) throws RemoteException {

		TermDepositInfo tdInfo = new TermDepositInfo();
		TdRecptInstrLnk lnkPO = null;
		RowSet rowSet = null;

		try {
			rowSet = fetchInstrumentInventoryRows(tdRecptInstLnkPO.getBank()
					, tdRecptInstLnkPO.getBranch(), tdRecptInstLnkPO
					.getModule(), tdRecptInstLnkPO.getScheme());
			// Only the first row returned by fetchInstrumentInventoryRows is used.
			lnkPO = new TdRecptInstrLnk(rowSet);

			// A link whose instrument type does not have the inventory flag "Y" throws here, so
			// the flag set below is always true when reached.
			if (!rowSet.getString("InstrumentInventory").equalsIgnoreCase("Y")) {
				throw new DMEjbException(new ExCode("inventory.not.available"));
			}
			tdInfo.setIsInstrumentInventory(rowSet.getString(
					"InstrumentInventory").equalsIgnoreCase("Y") ? true : false);

			// rowSet is closed only when no exception is thrown.
			rowSet.close();

		} catch (SQLException se) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "TDRECEIPTINSTRLNK", "INSTRUMENTTYPES" }), se);
		}

		tdInfo.setTdReceiptInstrumentLnk(lnkPO);

		return tdInfo;

	}

	private RowSet fetchInstrumentInventoryRows(String bank, String branch,
			String module, String scheme) throws RemoteException, SQLException {
		/**
		 * fetch instrumentInventory from the TDreceiptInstrLnk table
		 */
		RowSet rowSet = null;
		Object[] inParams = { bank, branch, module, scheme };
		String selectRowsStmnt = "SELECT A.*, B.InstrumentInventory "
				+ "FROM TDreceiptInstrLnk A, INSTRUMENTTYPES B "
				+ "WHERE A.Bank = B.Bank AND A.InstrumentCode = B.InstrumentCode "
				+ "AND A.Bank= ? AND A.Branch= ? AND A.Module= ? AND A.Scheme= ? ";
		rowSet = getDataMgr().getRowSet(selectRowsStmnt, inParams);
		if (rowSet == null || !rowSet.first()) {
			throw new DMEjbException(new ExCode("no.recs.in.table",
					new Object[] { "TDRECEIPTINSTRLNK", "INSTRUMENTTYPES" }));
		}

		return rowSet;

	}

	private InventoryBook fetchInventoryBook(String bank, String branch,
			String instrumentCode, long intLastNo) throws RemoteException {

		InventoryBook inventoryBookPO = new InventoryBook();
		String selectRowsStmnt = null;

		RowSet rowSet = null;
		Object[] inParams = null;

		// MIN and MAX span all matching books. For example, last number 100 with active books
		// 101-150 and 151-200 gives start 101 and end 200. GROUP BY yields no row when no book
		// matches, which throws below.
		selectRowsStmnt = "SELECT MIN(STARTNO) STARTNO, MAX(ENDNO) ENDNO "
				+ "FROM INVENTORYBOOKWISE ";

		// intLastNo is a long, so the concatenation yields a numeric literal.
		selectRowsStmnt += "WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTTYPE = ? AND BOOKSTATUS = 'A'"
				+ " AND STARTNO > " + intLastNo + " GROUP BY INSTRUMENTTYPE";

		inParams = new Object[] { bank, branch, instrumentCode };

		try {
			rowSet = getDataMgr().getRowSet(selectRowsStmnt, inParams);

			if (rowSet == null || !rowSet.first()) {
				throw new DMEjbException(new ExCode("no.recs.in.table",
						new Object[] { "INVENTORYBOOKWISE" }));
			}

			inventoryBookPO.setStartNo(rowSet.getLong("STARTNO"));
			inventoryBookPO.setEndNo(rowSet.getLong("ENDNO"));

		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("inventory.not.available"), e);
		}

		return inventoryBookPO;
	}

	public void updateCurrentReceiptNo(TermDepositInfo tdInfo)
			throws RemoteException {

		TdRecptInstrLnk tdRecptInstLnkPO = tdInfo.getTdReceiptInstrumentLnk();
		// fromNo must be read from the in-memory link before anything else.
		// updateReceiptInstrumentNo writes through a separate object and leaves this one
		// unchanged, so the later steps still see the old current number.
		long fromNo = tdRecptInstLnkPO.getCurrentInstrumentNo();
		long toNo = tdInfo.getNewReceiptNo();

		updateReceiptInstrumentNo(tdRecptInstLnkPO, toNo);
		// There is one history row per skipped number, toNo - fromNo. For example, current 101 and
		// new receipt 105 give 4 rows, for 101 to 104. A new number below the current one gives a
		// negative size, and the array creation then throws after the link row was already
		// updated.
		UnusableInstrHist[] unusableInstHist = new UnusableInstrHist[(int) (toNo - fromNo)];

		insertUnusableInstrHists(unusableInstHist, tdInfo);
		updateInventoryBookStatus(tdInfo);

	}

	/**
	 * synchronized only serialises calls made on this bean instance.
	 */
	private synchronized void updateReceiptInstrumentNo(
			TdRecptInstrLnk tdRecptInstrLnkPO, long toNo)
			throws RemoteException {

		QueryByExample queryStmnt = new QueryByExample();

		TdRecptInstrLnk tdRecptInstrLnk = (TdRecptInstrLnk) queryStmnt
				.makeExamplePO(TdRecptInstrLnk.class);

		// initPrimitivesAsNull leaves the primitive fields unset, so only the two numbers set
		// below carry values into the update.
		TdRecptInstrLnk tdRecptInstrLnkAsNull = new TdRecptInstrLnk();
		tdRecptInstrLnkAsNull.initPrimitivesAsNull();
		tdRecptInstrLnkAsNull.setLastInstrumentNo(tdRecptInstrLnkPO
				.getCurrentInstrumentNo());
		// The stored last number becomes the old current number, and the stored current number
		// becomes toNo + 1. For example, current 101 and new 105 store last 101 and current 106.
		tdRecptInstrLnkAsNull.setCurrentInstrumentNo(toNo + 1);

		tdRecptInstrLnk.setBank(tdRecptInstrLnkPO.getBank());
		tdRecptInstrLnk.setBranch(tdRecptInstrLnkPO.getBranch());
		tdRecptInstrLnk.setModule(tdRecptInstrLnkPO.getModule());
		tdRecptInstrLnk.setScheme(tdRecptInstrLnkPO.getScheme());

		try {
			getDataMgr().updatePO(tdRecptInstrLnkAsNull, queryStmnt);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.upd.table",
					new Object[] { "TDRECEIPTINSTRLNK" }), e);
		}

	}

	private void insertUnusableInstrHists(UnusableInstrHist[] unusableInstHist,
			TermDepositInfo tdInfo) throws RemoteException {

		TdRecptInstrLnk tdReceiptInstrumentLnk = tdInfo
				.getTdReceiptInstrumentLnk();

		BranchParam branchParam = AppParams.getBranchParam(tdReceiptInstrumentLnk.getBank(), tdReceiptInstrumentLnk.getBranch());
		Date currentDate = branchParam.getCurrentDay();

		for (int i = 0; i < unusableInstHist.length; i++) {
			unusableInstHist[i] = new UnusableInstrHist();
			// For the shared "ALL" link, module and scheme are left unset on the history rows.
			if (!tdReceiptInstrumentLnk.getScheme().equalsIgnoreCase("ALL")) {
				unusableInstHist[i].setModule(tdReceiptInstrumentLnk
						.getModule());
				unusableInstHist[i]
						.setScheme(tdReceiptInstrumentLnk.getScheme());
			}
			unusableInstHist[i].setBank(tdReceiptInstrumentLnk.getBank());
			unusableInstHist[i].setBranch(tdReceiptInstrumentLnk.getBranch());
			unusableInstHist[i].setInstrumentCode(tdReceiptInstrumentLnk
					.getInstrumentCode());
			unusableInstHist[i].setSeries(tdReceiptInstrumentLnk.getSeries());
			// Numbers run upward from the link's current number, one per array slot.
			unusableInstHist[i].setInstrumentNo(tdReceiptInstrumentLnk
					.getCurrentInstrumentNo()
					+ i);

			unusableInstHist[i].setReason(tdInfo.getReason());
			unusableInstHist[i].setActionDate(currentDate);
			unusableInstHist[i].setUserId(tdInfo.getUserCode());
		}

		try {
			getDataMgr().insertPOBatch(unusableInstHist);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.ins.table",
					new Object[] { "UNUSABLEINSTRHIST" }), e);
		}

	}

	private void updateInventoryBookStatus(TermDepositInfo tdInfo)
			throws RemoteException {

		/*
		 * Getting the Value of Current receipt no
		 */
		TdRecptInstrLnk tdRecptInstLnkPO = tdInfo.getTdReceiptInstrumentLnk();

		QueryByExample queryStmnt = new QueryByExample();
		// StartNo is bounded by the current receipt number and newReceiptNo - 1, for example 101
		// and 104. This is the same range written to the unusable history.
		queryStmnt
				.addRestriction(
						"StartNo",
						RestrictionConstants.BETWEEN_CONDITION,
						new Object[] {
								new Long(tdRecptInstLnkPO
										.getCurrentInstrumentNo()),
								new Long(tdInfo.getNewReceiptNo() - 1) });

		InventoryBook inventoryBook = (InventoryBook) queryStmnt
				.makeExamplePO(InventoryBook.class);

		InventoryBook inventoryBookAsNull = new InventoryBook();
		inventoryBookAsNull.initPrimitivesAsNull();
		// The book status written to every matching book is the value from getChangeReceipt.
		inventoryBookAsNull.setBookStatus(tdInfo.getChangeReceipt());

		inventoryBook.setBank(tdRecptInstLnkPO.getBank());
		inventoryBook.setBranch(tdRecptInstLnkPO.getBranch());
		inventoryBook.setInstrumentType(tdRecptInstLnkPO.getInstrumentCode());
		inventoryBook.setSeries(tdRecptInstLnkPO.getSeries());
		inventoryBook.setStartNo(tdInfo.getStartNo());

		try {
			getDataMgr().updatePO(inventoryBookAsNull, queryStmnt);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.upd.table",
					new Object[] { "INVENTORYBOOKWISE" }), e);
		}

	}

	public TDInterestRate[] fetchInterestDetails(String bank, String module,
			String interestCategory, Date currentDate) throws RemoteException {
		// Module is upper-cased before it is bound to the query.
		Object[] inParams = { bank, module.toUpperCase(), interestCategory,
				currentDate };
		String selectStatementString = null;
		RowSet rowSet = null;

		// The query returns every rate effective on or before currentDate, not only the latest.
		// Rows come newest first, then by ascending from amount.
		selectStatementString = "SELECT A.*, B.DESCRIPTION "
				+ "FROM TDINTERESTRATES A, INTERESTCATEGORY B "
				+ "WHERE A.BANK = ? " + "AND A.MODULE = ? "
				+ "AND A.INTERESTCATEGORY = ? " + "AND A.EFFECTIVEDATE <= ? "
				+ "AND A.BANK = B.BANK AND A.INTERESTCATEGORY = B.CATEGORY "
				+ "ORDER BY EFFECTIVEDATE DESC, FROMAMOUNT ASC";

		try {
			rowSet = getDataMgr().getRowSet(selectStatementString, inParams);

			if (rowSet == null || !rowSet.first()) {
				throw new DMEjbException(new ExCode("no.recs.in.table",
						new Object[] { "TDINTERESTRATES" }));
			}

			/*
			 * roll to the last row and get the number of rows for creating the
			 * array. Move the cursor to befor first row and then read record by
			 * record and create the TDInterestRate object
			 */
			rowSet.last();

			// The array length is the last row's number, which equals the row count because
			// first() already proved there is at least one row.
			TDInterestRate[] tdInterestRates = new TDInterestRate[rowSet
					.getRow()];

			rowSet.beforeFirst();

			int counter = 0;
			while (rowSet.next()) {
				tdInterestRates[counter] = new TDInterestRate(rowSet);
				counter++;
			}
			return tdInterestRates;

		} catch (SQLException se) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "TDINTERESTRATES" }), se);
		}

	}

	public SPInfo fetchInterestORDepositDetails(TDCalculatorInfo tdCalcInfo)
			throws RemoteException {

		// The day count passed to the calculator is fixed at 365.
		int nodays = 365;
		int[] outParams = new int[] { Types.DOUBLE, Types.DOUBLE, Types.DOUBLE };

		// Eighteen inputs fill twenty-one placeholders, and outParams lists three more.
		Object[] inParams = {

		tdCalcInfo.getBank(), tdCalcInfo.getBranch(),
				tdCalcInfo.getModule().toUpperCase(),
				"",
				tdCalcInfo.getInterestCategory(),
				tdCalcInfo.getUnitOFPeriod(),
				new Integer(tdCalcInfo.getPeriod()),
				tdCalcInfo.getCurrentDate(),
				tdCalcInfo.getDiscountApplicable(),
				tdCalcInfo.getInterestPayMode(),
				new Double(tdCalcInfo.getTotalInterestRequired()),
				new Double(tdCalcInfo.getDepositAmountRequired()),
				tdCalcInfo.getModeOfOperation(),
				tdCalcInfo.getTdsCategory(), tdCalcInfo.getInstallmentFreq(),
				tdCalcInfo.getInterestCompoundingBasis(),
				tdCalcInfo.getLastQuarterMonthsPlusDay(),
				new Integer(nodays),

		};

		SPInfo spInfo = null;
		try {
			spInfo = getDataMgr().callProcedure(
					"{call Dmsp_TDcalculator(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}",
					inParams, outParams);
		} catch (SQLException se) {
			throw new DMEjbException(new ExCode("proc.call.exception",
					new Object[] { "DMSP_TDCALCULATOR" }), se);
		}

		return spInfo;
	}

	public TDCalculatorInfo fetchInterestRate(TDCalculatorInfo tdCalcInfo,
			double roundOfFactor) throws RemoteException {

		Scheme schemePO = AppParams.getImplementedScheme(tdCalcInfo.getBank(),
				tdCalcInfo.getBranch(), tdCalcInfo.getModule(), tdCalcInfo
						.getScheme());
		SPInfo result = null;
		// Daily-deposit schemes take the pygmy rate path, and all other schemes take the TD rate
		// path.
		if (!schemePO.isDailyDeposit()) {
			result = getTdInterestRate(tdCalcInfo, roundOfFactor);

		} else {
			result = getPygmyInterestRate(tdCalcInfo, roundOfFactor);
		}

		tdCalcInfo.setInterestRate(result.getDouble());


		tdCalcInfo
				.setInterestCategoryDesc(getAccountMgrUnchecked()
						.fetchInterestCategory(tdCalcInfo.getBank(),
								tdCalcInfo.getInterestCategory()));

		return tdCalcInfo;
	}

/*
 * Business logic for Term Deposit account level processing.
 */

    /**
     * Calls the DMSF_GETTDINTERESTRATE function for the given deposit.
     *
     * @param tcInfo     the given TDCalculatorInfo object.
     * @param depAmount  the given deposit amount.
     * @return the SPInfo returned by the function.
     * @throws RemoteException if an exception happens underneath.
     */
    private SPInfo getTdInterestRate(TDCalculatorInfo tcInfo,
    double depAmount) throws RemoteException {

        String discAppl = tcInfo.getDiscountApplicable();

        int[] m = new int[0];
        int n = 8;

        // Ten arguments in function order. The module is upper-cased, so a null module fails here.
        // "N" is a fixed input, and the discount flag goes last.
        Object[] args = new Object[] {(tcInfo.getBank()), (tcInfo.getBranch()),
            (tcInfo.getModule().toUpperCase()), (tcInfo.getInterestCategory()),
            (tcInfo.getUnitOFPeriod()), new Integer(tcInfo.getPeriod()),
            new Double(depAmount), (tcInfo.getCurrentDate()), "N", discAppl
        };
        try {
            // The rate comes back in the SPInfo. A SQL failure is wrapped in DMEjbException with
            // the original cause kept.
            return getDataMgr().callFunction(
                "{? = call DMSF_GETTDINTERESTRATE(?,?,?,?,?,?,?,?,?,?)}",
                args, n, m);
        } catch (SQLException cause) {
            Object[] args1 = new Object[] {"DMSF_GETPYGMYINTRATE"};
            throw new DMEjbException(
                new ExCode("func.call.exception", args1), cause);
        }
    } // getTdInterestRate

    /**
     * Calls the DMSF_GETPYGMYINTRATE function to get the interest rate
     * for the pygmy account.
     *
     * @param tcInfo     the given TDCalculatorInfo object.
     * @param dAmount    the deposit amount.
     * @return the SPInfo returned by the function.
     * @throws RemoteException if an exception happens underneath.
     */
    private SPInfo getPygmyInterestRate(TDCalculatorInfo tcInfo,
    double dAmount) throws RemoteException {

        int[] m = new int[0];
        int n = 8;

        // The argument order differs from the TD rate call. Scheme takes the place of interest
        // category, a fixed 0 follows "N", and the unit of period goes last.
        Object[] args = new Object[] {(tcInfo.getBank()), (tcInfo.getBranch()),
            (tcInfo.getModule().toUpperCase()), (tcInfo.getScheme()),
            new Integer(tcInfo.getPeriod()), new Double(dAmount),
            (tcInfo.getCurrentDate()), "N", new Integer(0),
            (tcInfo.getUnitOFPeriod())
        };
        try {
            return getDataMgr().callFunction(
                "{? = call DMSF_GETPYGMYINTRATE(?,?,?,?,?,?,?,?,?,?)}", args, n, m);
        } catch (SQLException cause) {
            Object[] args1 = new Object[] {"DMSF_GETPYGMYINTRATE"};
            throw new DMEjbException(
                new ExCode("func.call.exception", args1), cause);
        }
    } // getPygmyInterestRate

    /**
     * Recomputes the TD Next Due of the account and updates the account
     * master. The interest details are updated as well when TDS is
     * applicable for the scheme.
     *
     * @param account the given CustomerAccount object.
     * @param asOnDate the as on date.
     * @param interestRate the interest rate.
     * @param discountRate the discount rate.
     * @throws RemoteException if an exception occurs underneath.
     */
    public void changeAsOnDate(CustomerAccount account, Date asOnDate, double interestRate, double discountRate) throws RemoteException {

        Date tdNextDue = getTdDate(account);
        Scheme scheme =
            AppParams.getImplementedScheme(account.getBank(), account.getBranch(),
            account.getModule(), account.getScheme());
        // This must run before updateTdAccountMaster, which copies the TD next due from this same
        // account object into the master update.
        account.setTdNextDue(tdNextDue);
        updateTdAccountMaster(account, scheme.getInterestPaymentFreq());
        // The master update always happens. Only TDS schemes also refresh the interest details,
        // and only that path uses asOnDate and both rates.
        if(scheme.isTdsApplicable() ) {
            updateTdInterestDetails(account, asOnDate, interestRate, discountRate);
        }
    }

    /**
     * Calculates the value for TD Next Due.
     * @param account the given CustomerAccount object.
     * @return the value for TD Next Due in Date.
     * @throws RemoteException if an exception occurs underneath.
     */
    private Date getTdDate(CustomerAccount account) throws RemoteException {

        Date out = null;
        Scheme scheme =
            AppParams.getImplementedScheme(account.getBank(), account.getBranch(),
            account.getModule(), account.getScheme());

        String depositfreq = scheme.getDepositOrInstallmentFreq();
        String intpostingfreq = scheme.getInterestPostingFreq();
        String compoundingbasis = scheme.getInterestCompoundingBasis();
        // "Y" is sent only for open-deposit schemes, otherwise "N".
        String openDepositPayConsider = "N"; // if open deposit
        if(scheme.isOpenDeposit() ) {
            openDepositPayConsider = "Y";
        }
        String interestcalfreq = scheme.getInterestCalculatedPeriod();
        String payon = scheme.getInterestPostingOn();
        String payoptionflag = account.getTdPaymentMode();
        Date openDate = account.getOpenDate();
        BranchParam param = AppParams.getBranchParam(account.getBank(), account.getBranch());
        Date yearStartDate = param.getYearBeginDate();
        Date yearEndDate = param.getYearEndDate();
        Date instTillDates = param.getCurrentDay();
        Date maturityDate = account.getMaturityDate();

        // Thirteen arguments in function order. The open date is passed both 8th and 13th, and the
        // branch's current day serves as the installments-till date.
        Object[] args = new Object[]{depositfreq, intpostingfreq, compoundingbasis,
        openDepositPayConsider, interestcalfreq, payon, payoptionflag, openDate, instTillDates, yearStartDate,
        yearEndDate, maturityDate, openDate
        };

        int[] m = new int[0];
        int n = 91;

        try {
            SPInfo spInfo = getDataMgr().callFunction
            ("{? = call DMSF_GETTDDATE(?,?,?,?,?,?,?,?,?,?,?,?,?)}", args, n, m);
            out = spInfo.getDate();
        } catch(SQLException cause) {
            throw new DMEjbException(new ExCode
                ("failed.to.get.td.date"), cause);
        }
        return out;
    } // getTdDate

    /**
     * Updates the TD Account Master with the new TD Next Due.
     * The interest rate, Open Date, Maturity Date and interest pay
     * charged date are also updated, and the Amount Payable in case of
     * On maturity payment. These data is retrieved from the given
     * CustomerAccount object.
     *
     * @param account the given CustomerAccount object.
     * @param freq    the Interest Payment Frequency of the scheme.
     * @return an integer that indicates the result.
     * @throws RemoteException if an exception happens underneath.
     */
    private int updateTdAccountMaster(CustomerAccount account, String freq)
    throws RemoteException {

        QueryByExample tda = new QueryByExample();
        AccountFactory cAccntFactory = new AccountFactory();
        tda.setPOFactory(cAccntFactory);

        TDAccount tdAccount = (TDAccount)tda.makeExamplePO(TDAccount.class);
        tdAccount.setAcctIsn(account.getAcctIsn());

        // initialize the TD account
        CustomerAccount cAccnt = (CustomerAccount)cAccntFactory.makeInstance(
            AppParams.getModule(account.getBank(), account.getModule()).getProductType());
        // Primitive fields start as null so that only the fields set below carry values into the
        // update of the matched TD account.
        cAccnt.initPrimitivesAsNull();
        cAccnt.setInterestRate(account.getInterestRate());
        cAccnt.setOpenDate(account.getOpenDate());
        cAccnt.setMaturityDate(account.getMaturityDate());
        cAccnt.setTdNextDue(account.getTdNextDue());
        // The interest pay charged date is reset to the open date, not to the new next due date.
        cAccnt.setInterestPayChargedDate(account.getOpenDate());

        // The maturity payable amount is copied only for frequency "O", the on-maturity payment
        // case; other frequencies leave it out of the update.
        if(freq.equalsIgnoreCase("O") ) {
            cAccnt.setMatAmountPayableLocal(account.getMatAmountPayableLocal());
        }

        int result = 0;
        try {
            result = getDataMgr().updatePO(cAccnt, tda);
        } catch (SQLException cause) {
            throw new DMEjbException (
                new ExCode("error.updating.accountmaster"), cause);
        }
        return result;
    } // updateTdAccountMaster

    /**
     * Updates the interest details of the account by calling
     * DMSP_UPDINTDTLSINTDSTBL.
     *
     * @param account the given CustomerAccount object.
     * @param asOnDate the as on date.
     * @param interestRate the interest rate.
     * @param discountRate the discount rate.
     * @throws RemoteException if an exception happens underneath.
     */
    private void updateTdInterestDetails(CustomerAccount account, Date asOnDate,
    double interestRate, double discountRate) throws RemoteException {

        // Values go in procedure order. The discount rate appears twice (3rd and 8th), as do unit
        // of period and period. The rate passed in is 4th, and the account's stored rate is 9th.
        // The two trailing zeros are fixed inputs.
        Object[] args1 = new Object[]{new Long(account.getAcctIsn()),
        asOnDate, new Double(discountRate), new Double(interestRate), account.getUnitOfPeriod(),
        new Integer(account.getPeriod()), account.getOpenDate(),
        new Double(discountRate),
        new Double(account.getInterestRate()),
        account.getUnitOfPeriod(),
        new Integer(account.getPeriod()),
        new Double(0),
        new Double(0)
        };

        // The call string has 15 placeholders and args1 has 13 values. The two positions in m
        // account for the other two.
        int[] m = new int[]{Types.INTEGER, Types.VARCHAR};
        SPInfo sp = null;

        try {
            sp = getDataMgr().callProcedure(
                "{call DMSP_UPDINTDTLSINTDSTBL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}",
                args1, m);
        } catch (SQLException cause) {
            Object[] args2 = new Object[] {"DMSP_UPDINTDTLSINTDSTBL"};
            throw new DMEjbException(new ExCode("proc.call.exception",
                args2), cause);
        }
        // A return code of -1 is the only failure reported, with the procedure's return value as
        // the message argument. Any other numeric code is accepted. The code must parse as a
        // number, and a null SPInfo skips the check.
        if (sp != null && Double.parseDouble(sp.getReturnCode()) == -1) {
            Object[] args2 = new Object[] {sp.getReturnValue()};
            throw new DMEjbException(new ExCode("proc.call.exception",
                args2));
        }
    } // updateTdInterestDetails

    /**
     * Fetches the TD account and its interest SI details. A warning is
     * attached to the account when its validation reports one.
     *
     * @param accountKey an AccountKey object
     * @return the TDInterestSIInfo holding the TD account and its SI.
     * @throws RemoteException if an exception happens underneath.
     */
    public TDInterestSIInfo fetchTDSIDetails(AccountKey accountKey)throws
    RemoteException {

        // fetch the td account
        CustomerAccount cac = getAccountMgrUnchecked().getCustomerAccount(accountKey, true);
        TDAccount tdacnt = (TDAccount)cac;

        AccountKey primaryKey = tdacnt.getAcctKey();

        // test SI account status
        WarningInfo warningInfo =  getMainMgr().validateAccount(primaryKey,"");
        // A warning does not stop the fetch. It is attached to the TD account with the account's
        // long name.
        if (warningInfo != null) {
            warningInfo.setName(tdacnt.getNameLong());
            tdacnt.setWarningInfo(warningInfo);
        }

        // retrieve the TD Interest SI
        TDInterestSI mitosi =fetchTdInterestSi(primaryKey);

        // validate the si
        mitosi = validateInterestSi(mitosi, tdacnt.getTdPaymentMode(), primaryKey);

        // fill the info
        TDInterestSIInfo mitosiInfo = new TDInterestSIInfo();
        mitosiInfo.setTdAccount(tdacnt);
        mitosiInfo.setOldTdInterstSI(mitosi);

        return mitosiInfo;
    }

    /**
     * Fetches the TD interest SI of the given account.
     *
     * @param accountKey an AccountKey object
     * @return the TDInterestSI found, or null if there is none.
     * @throws RemoteException if an exception happens underneath.
     */
    private TDInterestSI fetchTdInterestSi(AccountKey accountKey)throws
    RemoteException {

        TDInterestSI out = null;
        QueryByExample query =new QueryByExample();

        TDInterestSI tdIntSiPo =(TDInterestSI)query.makeExamplePO(TDInterestSI.class);

        tdIntSiPo.setAcctIsn(accountKey.getAcctISN());

        try {
            out =(TDInterestSI)getDataMgr().getPO(query);
        } catch (SQLException cause) {
            Object[] args1 = new Object[]{"TDINTRSTSIDETAIL"};
            throw new DMEjbException(new ExCode("error.fetch.table", args1));
        }
        return out;
    } // fetchTdInterestSi

    /**
     * Verifies the exitance of old interest si details and
     * existance of Cash Si and Remittance Si.
     *
     * @param mitosi the given TDInterestSI object.
     * @param payMode the given string that defines the payment mode
     *        for TD Interest.
     * @param primaryKey the given AccountKey object.
     * @return the TDInterestSI object given, or the default one inserted
     *         when none was given.
     * @throws RemoteException if an exception happens underneath.
     */
    private TDInterestSI validateInterestSi(TDInterestSI mitosi, String payMode,
    AccountKey primaryKey) throws RemoteException {

        // A missing SI is an error when the TD pays on maturity ("O"). In any other mode a default
        // SI is inserted and then read back.
        if (mitosi == null) {

            if (payMode.equalsIgnoreCase("O")) {
                Object[] args1 = new Object[] {"TDINTRSTSIDETAIL"};
                throw new DMEjbException(new ExCode("no.recs.in.table", args1));
            }

            insertDefaultInterestSi(primaryKey);
            mitosi = fetchTdInterestSi(primaryKey);
        }

        // check for Cash Si
        if (mitosi.isCashSi()) {
            Object[] args1 = new Object[] {TextUtil.getLocalizedLabel("cash")};
            throw new DMEjbException
                (new ExCode("interest.payment.for.this.td.is.by",args1));
        } // check for Cash Si

        // check for Remittance Si
        if (mitosi.isRemittanceSi()) {
            Object[] args1 = new Object[] {TextUtil.getLocalizedLabel("remmitence")};
            throw new DMEjbException(
                new ExCode("interest.payment.for.this.td.is.by",args1));
        }

        return mitosi;
    } // validateInterestSi

    /**
     * Creates and inserts a new Interest SI.
     *
     * @param aKey the given AccountKey object.
     * @throws RemoteException if an exception happens underneath.
     */
    private void insertDefaultInterestSi(AccountKey aKey) throws RemoteException {

        TDInterestSI mitosi =new TDInterestSI();
        mitosi.setBank(aKey.getBank());
        mitosi.setBranch(aKey.getBranch());
        mitosi.setModule(aKey.getModule());
        mitosi.setScheme(aKey.getScheme());
        mitosi.setAcctNo(aKey.getAcctNo());
        mitosi.setAcctIsn(aKey.getAcctISN());
        mitosi.setSiAcctIsn(1);
        mitosi.setIsCashSi(false);
        mitosi.setIsRemittanceSi(false);

        // Both flags are marked so their false values go into the insert. With both false, the SI
        // read back passes the cash and remittance checks in validateInterestSi.
        mitosi.forceUpdate("isCashSi");
        mitosi.forceUpdate("isRemittanceSi");

        // insert the record into the table
        try {
            getDataMgr().insertPO(mitosi);
        } catch (SQLException cause) {
            Object[] args1 = new Object[]{"TDINTRSTSIDETAIL"};
            throw new DMEjbException(new ExCode("error.ins.table",args1));
        }
    } // insertDefaultInterestSi

    /**
     * Validates the new SI account. It must differ from the TD account
     * and from the previous SI account. A warning is attached to the new
     * SI when the account validation reports one.
     *
     * @param tdisi the given TDInterestSIInfo object.
     * @param aKey the given AccountKey object.
     * @return the TDInterestSIInfo given.
     * @throws RemoteException if an exception happens underneath.
     */
    public TDInterestSIInfo tdSIChange(TDInterestSIInfo tdisi, AccountKey aKey)
    throws RemoteException {

        // check for new account details like frozen,etc.
        WarningInfo warningInfo =  getMainMgr().validateAccount(aKey,"");

        // compare TD account and Si account numbers
        if (tdisi.getTdAccount().getAcctIsn() ==
            tdisi.getNewTdInterstSI().getSiAcctIsn()) {
            throw new DMEjbException(
                new ExCode("new.si.account.should.not.be.same.as.previous.si.account.or.entered.td.account")
            );
        } // compare TD account and Si account numbers

        // compare old Si account and Si account numbers
        if (tdisi.getOldTdInterstSI().getSiAcctIsn() ==
            tdisi.getNewTdInterstSI().getSiAcctIsn()) {
            throw new DMEjbException(
                new ExCode("new.si.account.should.not.be.same.as.previous.si.account.or.entered.td.account")
            );
        } // compare old Si account and Si account numbers

        // display warning info
        if (warningInfo != null) {
            warningInfo.setName(tdisi.getTdAccount().getNameLong());
            tdisi.getNewTdInterstSI().setWarningInfo(warningInfo);
        }

        return tdisi;
    }

    /**
     * Changes the SI account of the TD interest. The SI details are
     * updated, an audit trail of the change is written, the base account
     * of the TD account is updated and the account is marked as modified.
     *
     * @param tocInfo the given TDInterestSIInfo object.
     * @throws RemoteException if an exception happens underneath.
     */
    public void modifyTSSIAcctChange(TDInterestSIInfo tocInfo)
    throws RemoteException {

        // The SI is updated before the audit trail is written, so the audit compares the new SI
        // object with the old one. The base account update and the modified mark follow the audit.
        updateInterestSiAcctIsn(tocInfo);
        insertTdSiVoucher(tocInfo);

        // Inserting into audittrail ...

        AuditTrail audittrail = new AuditTrail();
        Date systemDate = DateUtil.getSysDate();
        // The system time is derived from the system date, while the application date below is the
        // branch's current business day. The two dates can differ.
        Timestamp systemTime = DateUtil.getTimestamp(systemDate);
        BranchParam branchParam =  AppParams.getBranchParam(tocInfo.getTdAccount().getBank(), tocInfo.getTdAccount().getBranch());
        Date applicationDate = branchParam.getCurrentDay();

        audittrail.setSystemDate(systemDate);
        audittrail.setSystemTime(systemTime);
        audittrail.setBank(tocInfo.getTdAccount().getBank());
        audittrail.setBranch(tocInfo.getTdAccount().getBranch());
        audittrail.setModule(tocInfo.getTdAccount().getModule());
        audittrail.setScheme(tocInfo.getTdAccount().getScheme());
        audittrail.setAcctNo(tocInfo.getTdAccount().getAcctNo());
        audittrail.setAcctIsn(tocInfo.getTdAccount().getAcctIsn());
        audittrail.setColumnTableName("TDINTRSTSIDETAIL");
        audittrail.setOperatorId(tocInfo.getUserCode());
        // The same user code is recorded as both operator and authoriser.
        audittrail.setAuthoriserId(tocInfo.getUserCode());
        audittrail.setApplicationDate(applicationDate);
        audittrail.setChangeIndicator("M");
        audittrail.setMachineId(tocInfo.getLoginMachineID());

        getMainMgr().insertColumnWiseAuditTrailsForUpdate(tocInfo.getNewTdInterstSI(), tocInfo.getOldTdInterstSI(), audittrail);

        // Updating base acct ........

        updateBaseAccount(tocInfo);

        // changed acct should be modified.
        markAccountModified(tocInfo.getTdAccount().getBank(), tocInfo.getTdAccount().getModule(), tocInfo.getTdAccount().getAcctIsn());

    }

    /**
     * Updates the SI account of the TD interest SI with the new SI
     * account details.
     *
     * @param tdisi the given TDInterestSIInfo object.
     * @return the number of rows updated.
     * @throws RemoteException if an exception happens underneath.
     */
    private int updateInterestSiAcctIsn(TDInterestSIInfo tdisi)
    throws RemoteException {

        QueryByExample query =new QueryByExample();
        TDInterestSI tdIntSiPo =(TDInterestSI)query.makeExamplePO(TDInterestSI.class);
        TDInterestSI pk = tdisi.getNewTdInterstSI();

        TDInterestSI poInstance = new TDInterestSI();
        poInstance.initPrimitivesAsNull();
        poInstance.setSiBank(pk.getSiBank());
        poInstance.setSiBranch(pk.getSiBranch());
        poInstance.setSiModule(pk.getSiModule());
        poInstance.setSiScheme(pk.getSiScheme());
        poInstance.setSiAcctNo(pk.getSiAcctNo());
        poInstance.setSiAcctIsn(pk.getSiAcctIsn());

        // primary key
        tdIntSiPo.setAcctIsn(tdisi.getTdAccount().getAcctIsn());

        int rowscount = 0;
        try {
            String colnames[] = {"SiAcctIsn"};
            rowscount = getDataMgr().updatePO(poInstance, query, colnames);
        } catch (SQLException cause) {
            Object[] args2 = new Object[] {"TDINTRSTSIDETAIL"};
            throw new DMEjbException(new ExCode("error.upd.table", args2),
                cause);
        }
        return rowscount;
    }

    /**
     * Updates the base account of the TD account in the account master
     * with the new SI account details.
     *
     * @param tdisi the given TDInterestSIInfo object.
     * @return the number of rows updated.
     * @throws RemoteException if an exception happens underneath.
     */
    private int updateBaseAccount(TDInterestSIInfo tdisi) throws RemoteException {
        int rowscount = 0;
        QueryByExample query =new QueryByExample();

        AccountFactory cAccntFactory = new AccountFactory();
        query.setPOFactory(cAccntFactory);

        // example object that selects the TD account to update
        TDAccount generatedKey = (TDAccount)query.makeExamplePO(TDAccount.class);

        // The TD account master row is selected by account ISN alone.
        generatedKey.setAcctIsn(tdisi.getTdAccount().getAcctIsn());

        // now we use Factory for instantiating the value object ....

        CustomerAccount cAccnt = (CustomerAccount)cAccntFactory.makeInstance(
            AppParams.getModule(tdisi.getTdAccount().getBank(), tdisi.getTdAccount().getModule()).getProductType());
        // Only the base fields set below carry values; other primitives stay null.
        cAccnt.initPrimitivesAsNull();
        String colnames[] = {"BaseAcctIsn"};
        // The base branch, module, scheme, account number and ISN are all taken from the new SI
        // account.
        cAccnt.setBaseBranch(tdisi.getNewTdInterstSI().getSiBranch());
        cAccnt.setBaseModule(tdisi.getNewTdInterstSI().getSiModule());
        cAccnt.setBaseScheme(tdisi.getNewTdInterstSI().getSiScheme());
        cAccnt.setBaseAcctNo(tdisi.getNewTdInterstSI().getSiAcctNo());
        cAccnt.setBaseAcctIsn(tdisi.getNewTdInterstSI().getSiAcctIsn());
        try {
            rowscount = getDataMgr().updatePO(cAccnt, query,colnames);

        } catch (SQLException cause) {
            throw new DMEjbException (new ExCode("error.updating.accountmaster"), cause);
        }

        return rowscount;
    }


    /**
     * Fetches the TD account and its interest SI details for changing
     * the interest payment mode. The TD payment mode must not be on
     * maturity. The current interest payment mode is filled from the
     * existing SI, and changing the mode is disabled once interest
     * has been paid.
     *
     * @param accountKey an AccountKey object
     * @return the TDInterestSIInfo holding the TD account and its SI.
     * @throws RemoteException if an exception happens underneath.
     */
    public TDInterestSIInfo fetchTDSIDetailsForIntPayMode(AccountKey accountKey)throws RemoteException {

        // fetch the td account
        CustomerAccount cac = getAccountMgrUnchecked().getCustomerAccount(accountKey, true);
        TDAccount tdacnt = (TDAccount)cac;
        // Checking the payment mode first means an on-maturity TD fails before any validation or
        // SI lookup.
        checkPaymentModeNotMaturity(tdacnt.getTdPaymentMode(), tdacnt.getAcctNo());
        AccountKey primaryKey = tdacnt.getAcctKey();

        // test SI account status
        WarningInfo warningInfo =  getMainMgr().validateAccount(primaryKey,"");
        if (warningInfo != null) {
            warningInfo.setName(tdacnt.getNameLong());
            tdacnt.setWarningInfo(warningInfo);
        }

        // retrieve the TD Interest SI
        TDInterestSI mitosi =fetchTdInterestSi(primaryKey);

        // fill the info
        TDInterestSIInfo mitosiInfo = new TDInterestSIInfo();

        // With no SI, the current pay-by label is not set and the old-SI-exists flag is left as
        // created. Cash takes priority over remittance, and any other SI is shown as account
        // transfer.
        if(mitosi !=null){
            if(mitosi.isCashSi() ) {
                mitosiInfo.setCurrentInterestPayBy(TextUtil.getLocalizedLabel("cash"));
            } else if(mitosi.isRemittanceSi() ) {
                mitosiInfo.setCurrentInterestPayBy(TextUtil.getLocalizedLabel("remmitence"));
            } else {
                mitosiInfo.setCurrentInterestPayBy(TextUtil.getLocalizedLabel("acct.transfer"));
            }
            mitosiInfo.setOldTdInterstSI(mitosi);
            mitosiInfo.setOldTdInterstSIExist(true);
        }

        mitosiInfo.setTdAccount(tdacnt);

        // Any interest payment history row disables changing the payment or repayment mode.
        if(countInterestPayHist(primaryKey)>0) {
            mitosiInfo.setTDIntPayRepayModeEnable(false);
        }

        return mitosiInfo;
    }

    /**
     * Check For Td Payment mode not maturity.
     *
     * @param tdPaymentMode String.
     * @param acctNo String.
     * @return boolean
     */
    private boolean checkPaymentModeNotMaturity(String tdPaymentMode, String acctNo) {

        boolean result = false;
        // Only a payment mode of "O", after trimming and ignoring case, is rejected. Null or blank
        // modes pass.
        if(tdPaymentMode != null && !tdPaymentMode.trim().equalsIgnoreCase("") && tdPaymentMode.trim().equalsIgnoreCase("O")) {
            Object[] args2 = new Object[] {acctNo};
            throw new DMEjbException(new ExCode(
            "td.payment.mode.should.be.other.than.on.maturity", args2));
        }
        // The result is always false; callers depend on the exception, not on the return value.
        return result;
    } // checkPaymentModeNotMaturity


    /**
     * count Interest PayHist.
     *
     * @param accountKey AccountKey.
     * @return int
     * @throws  RemoteException if an exception happens underneath
     */
    private int countInterestPayHist(AccountKey accountKey)throws RemoteException
    {
        int out=0;
        QueryByExample query =new QueryByExample();
        TDInterestPayHist tdIntPayHistPk =(TDInterestPayHist)query.makeExamplePO(TDInterestPayHist.class);

        // Pay history is matched by bank, branch, module, scheme and account number, not by
        // account ISN.
        tdIntPayHistPk.setBank(accountKey.getBank());
        tdIntPayHistPk.setBranch(accountKey.getBranch());
        tdIntPayHistPk.setModule(accountKey.getModule());
        tdIntPayHistPk.setScheme(accountKey.getScheme());
        tdIntPayHistPk.setAcctNo(accountKey.getAcctNo());

        try {
            out= getDataMgr().getCountRows(query);
        } catch (SQLException cause) {
            Object[] args1 = new Object[] {"TDINTPAYHIST"};
            throw new DMEjbException(new ExCode("error.fetch.count.rows", args1), cause);
        }

        return out;
    } // countInterestPayHist

    /**
     * Fetches the general ledger details of the instrument type used for
     * the remittance SI, then fetches the drawee bank and branch masters.
     *
     * @param mitosi the given TDInterestSI object.
     * @return the InstrumentType filled from the database.
     * @throws RemoteException if an exception happens underneath.
     */
    public InstrumentType fetchNewRemmitenceDetails(TDInterestSI mitosi) throws RemoteException{
        RowSet rs = null;
        InstrumentType intype =new InstrumentType();

        // The third argument "Y" restricts the match to instrument types with outward remittance
        // allowed. The general ledger row must be in the drawee branch.
        Object[] args = new Object[] {(mitosi.getBank()),
        (mitosi.getInstrumentCode()),"Y",(mitosi.getDraweeBranch())
        };

        try {
            rs =getDataMgr().getRowSet(" SELECT A.INSTRMODULE , A.INSTRSCHEME , A.INSTRACCOUNTNO, B.ACCOUNTISN "
            + "FROM  INSTRUMENTTYPES A , GENERALLEDGER B WHERE A.BANK = ? AND A.INSTRUMENTCODE =? AND A.OWREMITALLOWED =? "
            + "AND  A.INSTRMODULE = B.MODULE "
            + "AND A.INSTRSCHEME = B.SCHEME "
            + "AND A.INSTRACCOUNTNO = B.ACCOUNTNO AND B.BRANCH =? ", args);

            if ((rs == null) || !rs.first()){
                Object[] args1 = new Object[] {"GENERALLEDGER"};
                throw new DMEjbException(new ExCode("no.recs.in.table",args1 ));
            }

            if (rs != null && rs.first()) {
                rs.last(); // move the cursor to last
                rs.beforeFirst();

                // When several rows match, each one overwrites the fields, so the last row read
                // wins.
                while(rs.next()){
                    intype.setInstrumentModule(  rs.getString("INSTRMODULE"));
                    intype.setInstrumentScheme( rs.getString("INSTRSCHEME"));
                    intype.setInstrumentAcctNo( rs.getString("INSTRACCOUNTNO"));
                    intype.setInstrumentGlIsn( rs.getLong("ACCOUNTISN"));

                }
            }
        } catch (DMEjbException cause) {
            throw cause;
        } catch (Exception cause) {
            Object[] args1 = new Object[] {"INSTRUMENTTYPES"};
            throw new DMEjbException(new ExCode("error.fetch.table", args1), cause);
        }

         // This runs only after the instrument lookup has succeeded.
         fetchBankAndBranchMaster(mitosi.getDraweeBank(),mitosi.getDraweeBranch());

        return intype ;

      }
    /**
     * Gets BankMaster and BranchMaster
     * @param bank the bank code
     * @param branch the branch code
     * @throws java.rmi.RemoteException if an exception happens underneath.
     */
    private void fetchBankAndBranchMaster(String bank, String branch) throws RemoteException{
        getMainMgr().fetchBankMaster(bank);
        getMainMgr().fetchBranchMaster(bank, branch);

    }

    /**
     * Updates the interest SI of the TD account. The existing SI is
     * updated, or the new SI is stored when there was none. When the
     * interest payment mode changed, the TD interest diary is created
     * again. The account is marked as modified at the end.
     *
     * @param tdisi the given TDInterestSIInfo object.
     * @throws RemoteException if an exception happens underneath.
     */
    public void updateCashSI(TDInterestSIInfo tdisi) throws RemoteException{

        // The temporary SI detail and the account base SI are written before the SI itself
        // changes.
        insertInterestSiDetailTmp(tdisi);
        updateAccountBaseSI(tdisi);

        // The flag set while fetching decides between update and insert. A wrong flag either
        // updates a missing row or inserts a duplicate.
        if(tdisi.isOldTdInterstSIExist()){
            updateExistingTdInterestSI(tdisi);
        } else {
            insertInterestSi(tdisi.getNewTdInterstSI());
        }

        if(tdisi.isTdInterstPayModeChanged() ){
            String bank = tdisi.getTdAccount().getBank();
            String branch = tdisi.getTdAccount().getBranch();
            String accountModule = tdisi.getTdAccount().getModule();
            String scheme = tdisi.getTdAccount().getScheme();
            String accountNo = tdisi.getTdAccount().getAcctNo();

            // The account is read again by key rather than reusing the TD account held in tdisi.
            // The diary is rebuilt only when the payment mode changed.
            AccountKey aKey = new AccountKey(bank, branch, accountModule, scheme, accountNo);

            CustomerAccount cac = getAccountMgrUnchecked().getCustomerAccount(aKey, true);
            getAccountMgr().getTdIntDiaryCreation(cac);

        }

        // The account is marked as modified last, after every update in this method has gone
        // through.
        markAccountModified(tdisi.getTdAccount().getAcctKey().getBank(), tdisi.getTdAccount().getAcctKey().getModule(), tdisi.getTdAccount().getAcctKey().getAcctISN());

    }

/*
 * Session Bean implementation class for TermDepositMgr
 */

	/**
	   * Updates the existing Term Deposit Interest details to DB.
	   * @param TDInterestSIInfo tdInterestSiInfo
	   * @return int no of records updated/inserted.
	   * @exception DMEjbException Basic Mandatory validations.
	   */
	private int updateExistingTdInterestSI(TDInterestSIInfo tdInterestSiInfo) throws RemoteException 
	{
		QueryByExample objQbe = new QueryByExample();
		TDInterestSI objExampleTdInterestSi = (TDInterestSI) objQbe.makeExamplePO((tdInterestSiClass == null) ? (tdInterestSiClass = this.loadClass("dm.persist.accounts.TDInterestSI")) : tdInterestSiClass);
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
			this.insertInterestSi(objTdInterestSi);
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
			objCustAccount = getAccountMgrUnchecked().getCustomerAccount(objAcctKey, true);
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
		TDInterestSI objExampleTdInterestSi = (TDInterestSI) objQbe.makeExamplePO((tdInterestSiClass == null) ? (tdInterestSiClass = this.loadClass("dm.persist.accounts.TDInterestSI")) : tdInterestSiClass);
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
		CustomerAccount objCustAccount = getAccountMgrUnchecked().getCustomerAccount(objAcctKey, true);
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
			this.insertInterestSi(objTdInterestSi);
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
			objCustAccount = getAccountMgrUnchecked().getCustomerAccount(objAcctKey, true);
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
		TDAccount objExampleTdAccount = (TDAccount) objQbe.makeExamplePO((tdAccountClass == null) ? (tdAccountClass = this.loadClass("dm.persist.accounts.TDAccount")) : tdAccountClass);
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
		dblInterestAmount = getAccountMgrUnchecked().interestRoundingAmount(objScheme.getInterestRoundOffFlag(), objScheme.getInterestRoundingFactor(), dblInterestAmount);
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
		dblInterestPay = getAccountMgrUnchecked().interestRoundingAmount(objScheme.getInterestRoundOffFlag(), objScheme.getInterestRoundingFactor(), dblInterestPay);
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
		TDPaymentDetail objExampleTdPaymentDetail = (TDPaymentDetail) objQbe.makeExamplePO((tdPaymentDetailClass == null) ? (tdPaymentDetailClass = this.loadClass("dm.persist.trans.TDPaymentDetail")) : tdPaymentDetailClass);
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
		TDPaymentDetail objTdPaymentDetail = (TDPaymentDetail) objQbe.makeExamplePO((tdPaymentDetailClass == null) ? (tdPaymentDetailClass = this.loadClass("dm.persist.trans.TDPaymentDetail")) : tdPaymentDetailClass);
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
		TDAccount objExAcctPo = (TDAccount)qbe.makeExamplePO((tdAccountClass == null) ? (tdAccountClass = this.loadClass("dm.persist.accounts.TDAccount")) : tdAccountClass);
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


	private double lookupInterestRate(final CustomerAccount acct, Date tdIssueDate)
		throws RemoteException {
		final QueryByExample ibqbe = new QueryByExample();
		final TDInterestRate po = (TDInterestRate) ibqbe.makeExamplePO( TDInterestRate.class );
		// Only the rate column is selected, so the returned row carries no other usable fields.
		ibqbe.setSelectFields(new String[] { po.getDbColumnFor("InterestRate") });
		po.setInterestCategory( acct.getCategory() );
		// A unit other than M or D adds no period restriction, so the rate is matched on category
		// and effective date only. A null unit throws NullPointerException.
		if( acct.getUnitOfPeriod().equalsIgnoreCase( "M" ) ) {
			po.setMonthsFrom( acct.getPeriod() );
			ibqbe.addRestriction( "MonthsFrom", RestrictionConstants.LT );
			po.setMonthsTo( acct.getPeriod() );
			ibqbe.addRestriction( "MonthsTo", RestrictionConstants.GTE );
		}
		else if( acct.getUnitOfPeriod().equalsIgnoreCase( "D" ) ) {
			po.setDaysFrom( acct.getPeriod() );
			ibqbe.addRestriction( "DaysFrom", RestrictionConstants.LT );
			po.setDaysTo( acct.getPeriod() );
			ibqbe.addRestriction( "DaysTo", RestrictionConstants.GTE );
		}
		po.setEffectiveDate( tdIssueDate );
		ibqbe.addRestriction( "EffectiveDate", RestrictionConstants.GTE );
		// latest effective rate first
		ibqbe.setOrderByFields( new String[]{ "EFFECTIVEDATE DESC" } );
		return queryInterestRate( ibqbe );
	}

	/**
	 * Takes the single row the query yields. No row raises no.recs.in.table, so a rate is always
	 * returned or an exception thrown.
	 */
	private double queryInterestRate( final QueryByExample ibqbe )
		throws RemoteException {
		TDInterestRate po = null;
		try {
			po = (TDInterestRate) getDataMgr().getPO( ibqbe );
		}
		catch( SQLException e ) {
			throw new DMEjbException(new ExCode( "error.fetch.table",
				new Object[]{ "TDINTERESTRATES" }));
		}
		if( po == null )
			throw new DMEjbException(new ExCode( "no.recs.in.table",
				new Object[]{ "TDINTERESTRATES" }));
		return po.getInterestRate();
	}


	public CustomerAccount[] fetchAccounts(final AccountKey acctKey,
		final Date tdIssueDate) throws RemoteException {
		// The branch's current day, not a previous day, is what MaturityDate is compared with.
		final Date prevDate = AppParams.getBranchParam(acctKey.getBank(),
			acctKey.getBranch()).getCurrentDay();

		Object bankCustomerEjb = null;

		final QueryByExample acctQbe = new QueryByExample();
		acctQbe.setPOFactory( new AccountFactory() );
		final TDAccount po = (TDAccount) acctQbe.makeExamplePO( TDAccount.class );
		po.setBank( acctKey.getBank() );
		po.setBranch( acctKey.getBranch() );
		po.setModule( acctKey.getModule() );
		po.setScheme( acctKey.getScheme() );

		po.setOpenDate( tdIssueDate );
		acctQbe.addRestriction("OpenDate", RestrictionConstants.GTE );
		po.setMaturityDate( prevDate );
		acctQbe.addRestriction("MaturityDate", RestrictionConstants.GT );

		po.setInterestPaidLocal( 0 );
		acctQbe.handleNullFor( "InterestPayableLocal" );

		DMPersist[] retArr = null;
		try {
			retArr = getDataMgr().getPOList(  acctQbe );
		}
		catch( SQLException e ) {
			throw new DMEjbException(new ExCode( "error.fetch.table",
				new Object[]{ "ACCOUNTMASTER" }), e );
		}

		// Only a null list is an error. No matching accounts gives an empty array.
		if( retArr == null ) {
			throw new DMEjbException(new ExCode( "no.record.in.acct.master" ));
		}
		final CustomerAccount[] poArr = new CustomerAccount[ retArr.length ];
		for( int ii=0; ii<poArr.length; ii++ ) {
			poArr[ii] = (CustomerAccount) retArr[ii];
		}
		return poArr;
	}

	/**
	 * This will be called to fetch the Receipt no for correcting the Receipt
	 * Number generated for the Term Deposit
	 */
	public TermDepositInfo fetchTDReceiptNo(final AccountKey acctKey)
		throws RemoteException {
		// Fails if a receipt issue for this account is still pending authorisation
		checkPendingReceipts( acctKey, "E" );

		final TDAccount postFetch = fetchTDAccountByIsn( acctKey.getBank(), acctKey.getAcctISN() );

		if( postFetch.getTdReceiptNo() == 0 ) {
			// no receipt no is associated with this account no
			throw new DMEjbException(new ExCode(
				"no.receipt.no.for.acct.no.please.enter.correct.acct.no",
					new Object[] { postFetch.getAcctNo() } ));
		}

		final WarningInfo warnInfo = getMainMgr().validateAccount( acctKey, "" );
		final TermDepositInfo tdi = new TermDepositInfo();
		if( warnInfo != null ) {
			warnInfo.setName( postFetch.getNameLong() );
			tdi.setWarnInfo( warnInfo );
		}

		final TdRecptInstrLnk instLnk = fetchReceiptInstrLnk( acctKey );
		// the instrument type tells whether the receipt is kept in the inventory books
		InstrumentType instType = fetchInstrumentType( instLnk.getBank(), instLnk.getInstrumentCode() );
		if( instType == null ) {
			throw new DMEjbException (new ExCode (
				"instrument.code.not.found.or.instrument.inventory.not.updated.for",
				new Object[] { instLnk.getInstrumentCode() } ));
		}
		// Book start and end numbers come from the book found for the link's last instrument
		// number. For non-inventory instruments they stay unset.
		if( instType.isInstrumentInventory() ) {
			final InventoryBook invBook = fetchInventoryBook( acctKey.getBank(),
				acctKey.getBranch(), instLnk.getInstrumentCode(), instLnk.getLastInstrumentNo() );
			tdi.setIsInstrumentInventory( true );
			tdi.setStartNo ( invBook.getStartNo() );
			tdi.setEndNo( invBook.getEndNo() );
		}

		// The account's current receipt number becomes the old number that acctReceiptNoChange
		// later records as unusable.
		tdi.setOldReceiptNo( postFetch.getTdReceiptNo() );
		tdi.setTdAcct( postFetch );
		tdi.setTdReceiptInstrumentLnk( instLnk );
		tdi.setInstrumentCodeDesc( getInstrumentMgr().getInstrumentCodeDesc(
			acctKey.getBank(), instLnk.getInstrumentCode() ) );
		return tdi;
	}

	/**
	 * Looks the account up by bank and ISN only. It never returns null and throws when no row is
	 * found.
	 */
	private TDAccount fetchTDAccountByIsn( String bank, long acctIsn )
		throws RemoteException {
		final QueryByExample acctQbe = new QueryByExample();
		acctQbe.setPOFactory( new AccountFactory() );
		TDAccount po = (TDAccount) acctQbe.makeExamplePO( TDAccount.class );
		po.setAcctIsn( acctIsn );
		po.setBank( bank );
		po = new TDAccount();
		try {
			po = (TDAccount) getDataMgr().getPO( acctQbe );
		}
		catch( SQLException e ) {
			throw new DMEjbException(new ExCode( "error.fetch.table",
				new Object[]{ "ACCOUNTMASTER" }));
		}
		if( po != null ) {
			return po;
		} else {
			throw new DMEjbException(new ExCode( "no.recs.in.table" ));
		}
	}


	/**
	 * Only the first matching link row is used. No row raises no.recs.in.table.
	 */
	private TdRecptInstrLnk fetchReceiptInstrLnk( final AccountKey acctKey )
		throws RemoteException {
		TdRecptInstrLnk xx = null;
		RowSet rs = null;
		final boolean isSeparated = AppParams.getImplementedScheme(acctKey.getBank(),
			acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme() ).isSeparateReceiptTypes();
		String schemeVal = acctKey.getScheme();
		// When receipt types are not kept per scheme, the link row is looked up under the
		// localized "all" label instead of the account's scheme, so the stored SCHEME value must
		// equal that label text.
		if( ! isSeparated )
			schemeVal = TextUtil.getLocalizedLabel("all");
		try {
			final WhereCondition whereClause = new WhereCondition( "A.BANK", "B.BANK" );
			whereClause.addAndClause( "A.INSTRUMENTCODE", "B.INSTRUMENTCODE" );
			whereClause.addAndClause( "A.BANK", "?");
			whereClause.addAndClause( "A.BRANCH", "?");
			whereClause.addAndClause( "A.MODULE", "?");
			whereClause.addAndClause( "A.SCHEME", "?");
String wClause = whereClause.toString();
			final String sql = "SELECT A.*, B.DESCRIPTION DESCRIPTION " +
				"FROM TDRECEIPTINSTRLNK A, INSTRUMENTTYPES B " + wClause;
			rs = getDataMgr().getRowSet( sql, new Object[]{ acctKey.getBank(),
				acctKey.getBranch(), acctKey.getModule(), schemeVal } );
			if( rs != null && rs.first() ) {
				xx = new TdRecptInstrLnk( rs );
				rs.close();
			}
			else {
				throw new DMEjbException(new ExCode( "no.recs.in.table",
					new Object[]{ "TDRECEIPTINSTRLNK" }));
			}
		}
		catch( SQLException e ) {
			throw new DMEjbException(new ExCode( "error.fetch.table",
				new Object[]{ "TDRECEIPTINSTRLNK" }), e );
		}
		return xx;
	}

	/**
	 * Never returns null: an unknown code throws invalid.instrument.code.
	 */
	private InstrumentType fetchInstrumentType( String bank, String instCode )
		throws RemoteException {
		final QueryByExample instQbe = new QueryByExample();
		InstrumentType po = (InstrumentType) instQbe.makeExamplePO( InstrumentType.class );
		po.setBank( bank );
		po.setInstrumentCode( instCode );
		try {
			po = (InstrumentType) getDataMgr().getPO( instQbe );
		}
		catch( SQLException e ) {
			throw new DMEjbException(new ExCode( "error.fetch.table",
				new Object[]{ "INSTRUMENTTYPES" }), e );
		}
		if( po == null ) {
			throw new DMEjbException(new ExCode (
				"invalid.instrument.code", new Object[]{ instCode } ));
		}
		return po;
	}


	/**
	 * Returns normally only when the new receipt number passes both checks.
	 */
	public void validateNewReceiptDetails(final TermDepositInfo tdi)
		throws RemoteException {

		final AccountKey acctKey = tdi.getAccountKey();
		final long newReceiptNo = tdi.getNewReceiptNo();
		final String instrCode = tdi.getTdReceiptInstrumentLnk().getInstrumentCode();
		final String series = tdi.getTdReceiptInstrumentLnk().getSeries();
		// The inventory check runs only for inventory instruments and matches the new number
		// against a book's StartNo.
		if( tdi.isInstrumentInventory() &&
			countInventoryBooks( acctKey.getBank(), acctKey.getBranch(),
				instrCode, series, newReceiptNo ) == 0 ) {
			throw new DMEjbException(new ExCode( "new.td.receipt.no.not.found" +
			".in.inventorybookwise" ));
		}

		final boolean isSeparated = AppParams.getImplementedScheme(acctKey.getBank(),
			acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme() ).isSeparateReceiptTypes();

		// Without separate receipt types the uniqueness check covers every module and scheme in
		// the branch, not just this account's scheme.
		if( countAccountsWithReceiptNo( acctKey, isSeparated, newReceiptNo ) != 0 )
			throw new DMEjbException(new ExCode( "new.receipt.no.is.already" +
			".allocated.to.an.existing.account"));
	}

	private int countAccountsWithReceiptNo( AccountKey acctKey,
		boolean isSeparated, long recNo ) throws RemoteException {
		final QueryByExample qbe = new QueryByExample();
		qbe.setPOFactory( new AccountFactory() );
		TDAccount po = (TDAccount) qbe.makeExamplePO( TDAccount.class );
		po.setBank( acctKey.getBank() );
		po.setBranch( acctKey.getBranch() );
		if( isSeparated ) {
			po.setModule( acctKey.getModule() );
			po.setScheme( acctKey.getScheme() );
		}
		po.setTdReceiptNo( recNo );
		int count = 0;
		try {
			count = getDataMgr().getCountRows( qbe );
		}
		catch( SQLException e ) {
			throw new DMEjbException(new ExCode( "error.fetch.count.rows",
				new Object[]{ "ACCOUNTMASTER" }), e );
		}
		return count;
	}

	/**
	 * Counts inventory books whose start number equals the given receipt number.
	 */
	private int countInventoryBooks ( String bank, String branch, String instrCode,
		String series, long newReceiptNo ) throws RemoteException {
		QueryByExample instQbe = new QueryByExample();
		InventoryBook invPO = (InventoryBook) instQbe.makeExamplePO( InventoryBook.class );
		invPO.setBank( bank );
		invPO.setBranch( branch );
		invPO.setInstrumentType( instrCode );
		invPO.setSeries( series );
		invPO.setStartNo( newReceiptNo );
		int recCount = 0;
		try {
			recCount = getDataMgr().getCountRows( instQbe );
		}
		catch( SQLException e ) {
			throw new DMEjbException(new ExCode( "error.fetch.count.rows",
				new Object[]{ "INVENTORYBOOKWISE" }), e );
		}
		return recCount;
	}


	/**
	 * Receipt change in order: account master, instrument link, history of the old number, then
	 * inventory book statuses. Each step throws on SQL failure, and nothing here undoes the steps
	 * already done.
	 */
	public void acctReceiptNoChange( final TermDepositInfo tdi ) throws RemoteException {
		final long newReceiptNo = tdi.getNewReceiptNo();
		final AccountKey acctKey = tdi.getAccountKey();
		final String productType = AppParams.getModule( acctKey.getBank(), acctKey.getModule()
			).getProductType();

		updateAccountReceiptNo(acctKey.getBank(), acctKey.getBranch(), acctKey.getAcctISN(), productType, newReceiptNo );
		updateReceiptInstrumentNo( tdi.getTdReceiptInstrumentLnk(), newReceiptNo );
		insertUnusableInstrHist( tdi.getTdReceiptInstrumentLnk(), tdi );
		if( tdi.isInstrumentInventory() ) {
			// Mark the old receipt number with the change status
			updateInventoryBookStatus( acctKey, tdi.getChangeReceipt(),
				tdi.getTdReceiptInstrumentLnk().getInstrumentCode(),
					tdi.getTdReceiptInstrumentLnk().getSeries(), tdi.getOldReceiptNo() );
			// Mark the new receipt number as issued
			updateInventoryBookStatus( acctKey, "I",
				tdi.getTdReceiptInstrumentLnk().getInstrumentCode(),
					tdi.getTdReceiptInstrumentLnk().getSeries(),
						newReceiptNo );
		}
	}

	/**
	 * Throws when any receipt for the account has the given status. When it returns, the count is
	 * always 0.
	 */
	private int checkPendingReceipts( AccountKey acctKey, String inventoryStatus )
		throws RemoteException {
		final QueryByExample qbe = new QueryByExample();
		TDRecptInventory po = (TDRecptInventory) qbe.makeExamplePO( TDRecptInventory.class );
		po.setBank( acctKey.getBank() );
		po.setBranch( acctKey.getBranch() );
		po.setModule( acctKey.getModule() );
		po.setScheme( acctKey.getScheme() );
		po.setAcctNo( acctKey.getAcctNo() );
		po.setReceiptStatus( inventoryStatus );
		int count = 0;
		try {
			count = getDataMgr().getCountRows( qbe );
		}
		catch( SQLException e ) {
			throw new DMEjbException(new ExCode( "error.fetch.count.rows",
				new Object[]{ "INVENTORYBOOKWISE" }), e );
		}
		if( count > 0 )
			throw new DMEjbException(new ExCode( "recpt.issue.pending.for.auth" ));
		return count;
	}


	private int updateAccountReceiptNo( String bank, String branch, long acctIsn, String productType, long newReceiptNo )
		throws RemoteException {
		final QueryByExample qbe = new QueryByExample();
		final AccountFactory acctFactory = new AccountFactory();
		qbe.setPOFactory( acctFactory );
		TDAccount po = (TDAccount) qbe.makeExamplePO( TDAccount.class );
		po.setBank( bank );
		po.setBranch( branch );
		po.setAcctIsn( acctIsn );

		// The update object is made through the account factory for the module's product type. Its
		// primitives start null, leaving the receipt number as the only value set.
		CustomerAccount upd = (CustomerAccount) acctFactory.makeInstance( productType );
		upd.initPrimitivesAsNull();
		upd.setTdReceiptNo( newReceiptNo );

		int retVal = 0;
		try {
			retVal = getDataMgr().updatePO( upd, qbe );
		}
		catch(SQLException e) {
			throw new DMEjbException(new ExCode( "error.updating.accountmaster" ), e );
		}
		return retVal;
	}

	/**
	 * Sets the status of the inventory book whose start number equals instNo.
	 */
	private int updateInventoryBookStatus( AccountKey acctKey, String status,
		String instrCode, String series, long instNo ) throws RemoteException {
		final QueryByExample qbe = new QueryByExample();
		InventoryBook po = (InventoryBook) qbe.makeExamplePO( InventoryBook.class );

		InventoryBook upd = new InventoryBook();
		upd.initPrimitivesAsNull();
		upd.setBookStatus( status );
		po.setBank( acctKey.getBank() );
		po.setBranch( acctKey.getBranch() );
		po.setInstrumentType( instrCode );
		po.setSeries( series );
		po.setStartNo( instNo );
		int retVal = 0;
		try {
			retVal = getDataMgr().updatePO( upd, qbe );
		}
		catch( SQLException e ) {
			throw new DMEjbException(new ExCode( "error.upd.table",
				new Object[] { "TDRECEIPTINSTRLNK" } ), e );
		}
		return retVal;
	}


	private int insertUnusableInstrHist( TdRecptInstrLnk instLnk, TermDepositInfo tdi )
		throws RemoteException {
		UnusableInstrHist po = new UnusableInstrHist();
		po.setBank ( instLnk.getBank() );
		po.setBranch( instLnk.getBranch() );
		po.setInstrumentCode ( instLnk.getInstrumentCode() );
		po.setSeries( instLnk.getSeries() );
		// The old receipt number stored here is what fetchAcctDetailsForTDReceiptAuth later
		// reports as the old receipt number.
		po.setInstrumentNo ( tdi.getOldReceiptNo() );
		po.setReason ( tdi.getReason() );
		// ActionDate is the field fetchPendingUnusableHist later matches against the authorisation
		// date.
		po.setActionDate ( tdi.getEffectiveDate() );
		po.setUserId ( tdi.getUserCode() );

		//copied from TDAccount
		po.setModule ( tdi.getTdAcct().getModule() );
		po.setScheme ( tdi.getTdAcct().getScheme() );
		po.setAcctNo ( tdi.getTdAcct().getAcctNo() );
		po.setAcctIsn ( tdi.getTdAcct().getAcctIsn() );

		int retVal = 0;
		try {
			retVal = getDataMgr().insertPO( po );
		}
		catch( SQLException e ) {
			throw new DMEjbException(new ExCode( "error.ins.table",
				new Object[]{ "UNUSABLEINSTRHIST" } ));
		}
		return retVal;
	}


	/**
	 * For authorisation the account's receipt number is already the new one. The old number and
	 * reason come from the pending history entry.
	 */
	public TermDepositInfo fetchAcctDetailsForTDReceiptAuth( final AccountKey acctKey, Date authDate )
		throws RemoteException {
		final TDAccount po = fetchTDAccountByIsn( acctKey.getBank(), acctKey.getAcctISN() );
		if( po.getTdReceiptNo() == 0 ) {
			throw new DMEjbException(new ExCode (
				"no.receipt.no.for.acct.no.please.enter.correct.acct.no",
					new Object[] { po.getAcctNo() } ));
		}

		final TermDepositInfo tdi = buildWarningInfo( acctKey, po.getNameLong() );
		// Throws unless an unauthorised history entry exists for this account and authorisation
		// date.
		final UnusableInstrHist unuseInst = fetchPendingUnusableHist( acctKey.getBank(),
			acctKey.getBranch(), po.getAcctIsn(), authDate );

		final TdRecptInstrLnk instLnk = fetchReceiptInstrLnk( acctKey );
		// the instrument type tells whether the receipt is kept in the inventory books
		final InstrumentType instType = fetchInstrumentType( instLnk.getBank(), instLnk.getInstrumentCode() );
		if( instType == null ) {
			throw new DMEjbException (new ExCode (
				"instrument.code.not.found.or.instrument.inventory.not.updated.for",
				new Object[] { instLnk.getInstrumentCode() } ));
		}
		TermDepositInfo tdOtherInfo = applyInventoryBook( tdi, instType.isInstrumentInventory(), acctKey,
			instLnk.getInstrumentCode(), instLnk.getLastInstrumentNo() );

		tdOtherInfo.setTdAcct( po );
		tdOtherInfo.setTdReceiptInstrumentLnk( instLnk );
		tdOtherInfo.setNewReceiptNo( po.getTdReceiptNo() );
		tdOtherInfo.setOldReceiptNo( unuseInst.getInstrumentNo() );
		tdOtherInfo.setReason( unuseInst.getReason() );

		tdOtherInfo.setInstrumentCodeDesc( getInstrumentMgr().getInstrumentCodeDesc(
			acctKey.getBank(), instLnk.getInstrumentCode() ) );

		return tdOtherInfo;
	}

	/**
	 * Returns the same object it was given, filled with the book range only when isInventory is
	 * true.
	 */
	private TermDepositInfo applyInventoryBook( TermDepositInfo tdi, boolean isInventory,
		AccountKey acctKey, String instrCode, long lastInstrNo ) throws RemoteException {
		if( isInventory ) {
			final InventoryBook invBook = fetchInventoryBook( acctKey.getBank(),
				acctKey.getBranch(), instrCode, lastInstrNo );
			tdi.setIsInstrumentInventory( true );
			tdi.setStartNo ( invBook.getStartNo() );
			tdi.setEndNo( invBook.getEndNo() );
		}
		return tdi;
	}

	/**
	 * Warning details are attached only when validateAccount returns some. Otherwise the info
	 * carries no warning.
	 */
	private TermDepositInfo buildWarningInfo( AccountKey acctKey, String acctName )
		throws RemoteException {
		final WarningInfo warnInfo = getMainMgr().
			validateAccount( acctKey, "" );
		final TermDepositInfo tdi = new TermDepositInfo();
		if( warnInfo != null ) {
			warnInfo.setName( acctName );
			tdi.setWarnInfo( warnInfo );
		}
		return tdi;
	}

	private UnusableInstrHist fetchPendingUnusableHist( String bank, String branch,
		long acctIsn, Date authDate )
		throws RemoteException {
		final QueryByExample authQbe = new QueryByExample();
		UnusableInstrHist po = (UnusableInstrHist) authQbe.makeExamplePO( UnusableInstrHist.class );
		po.setBank( bank );
		po.setBranch( branch );
		po.setAcctIsn( acctIsn );
		po.setActionDate( authDate );
		po.setOfficerId( null );
		// only entries not yet authorised by an officer
		authQbe.addRestriction( "OfficerId", RestrictionConstants.IS_NULL_CONDITION );
		try {
			po = (UnusableInstrHist) getDataMgr().getPO( authQbe );
		}
		catch( SQLException e ) {
			throw new DMEjbException(new ExCode( "error.fetch.count.rows",
				new Object[] { "UNUSABLEINSTRHIST" } ), e );
		}
		if( po == null ) {
			throw new DMEjbException(new ExCode( "no.pending.entry.found.for.this.acct.no" ));
		}
		else if( po.getOfficerId() != null && po.getOfficerId().trim().length() > 0 ) {
			throw new DMEjbException(new ExCode (
				"this.entry.is.already.authorised.by", new Object[] { po.getOfficerId() } ));
		}
		return po;
	}

	public String authTDReceiptNoChange( TermDepositInfo tdi, String authCode )
		throws RemoteException {
		AccountKey acctKey = tdi.getAccountKey();
		// Values are positional and must follow the procedure's parameter order. Inserting or
		// removing one shifts every later value.
		Object[] args = {
			acctKey.getBank(),  acctKey.getBranch(), tdi.getBranchCurrDate(), authCode, tdi.getUserCode(),
				acctKey.getModule(), acctKey.getScheme(), new Long(acctKey.getAcctISN()),
						tdi.getTdReceiptInstrumentLnk().getInstrumentCode(), new Long( tdi.getNewReceiptNo() ) };
		// The call has twelve placeholders while args holds ten values. These indexes mark the
		// output positions.
		int[] outArgsIndex = { Types.INTEGER, Types.VARCHAR };
		SPInfo out = null;
		try {
			out = getDataMgr().callProcedure( "{call DMSP_AUTHTDRECPTNUMMODIFY(?,?,?,?,?,?,?,?,?,?,?,?)}",
				args, outArgsIndex );
		}
		catch( SQLException e ) {
			throw new DMEjbException(new ExCode( "proc.failed.with.reason",
				new Object[] { e.getMessage() } ), e );
		}
		// An empty message is returned when the procedure gives back no SPInfo.
		String msg = "";
		if( out != null )
			msg = out.getDisplayMessage();
		return msg;
	}

/*
 * Server-side manager for term deposit interest standing instructions, renewal type changes and
 * TDS recoverable amounts. The static Class fields are filled on first use by each method's lookup
 * expression, without synchronization.
 */
  public static Class unusableInstrHistClass;
  public static Class accountForTdsClass;
  public static Class tdsRecoverableHistoryClass;

  /**
   * The transaction date is the branch's current business day, not the system date. Any SQL
   * failure is rethrown with the database message as the reason.
   */
  public void callStaffSecurityDepositTrf(String pBank, String pBranch, String pLoginSol, String pLoginBr,
      String pLoginUser) throws RemoteException {
    Date tranDate = AppParams.getBranchParam(pBank, pBranch).getCurrentDay();

    Object[] vParams = new Object[] { pBank, pBranch, tranDate, pLoginSol, pLoginBr, pLoginUser };
    int[] vParamsBind = new int[] { Types.INTEGER, Types.VARCHAR };

    SPInfo info = null;
    try {
      info = getDataMgr().callProcedure("{call DMSP_STFSECDEPTRF (?,?,?,?,?,?,?,?)}", vParams, vParamsBind);
    }
    catch (SQLException sqlEx) {
      Object[] vObj = { sqlEx.getMessage() };
      throw new DMEjbException(new ExCode("proc.failed.with.reason", vObj));
    }
  }

  public TDInterestSI fetchTDSIDetails(long acctIsn, long siAcctIsn) throws RemoteException {

    QueryByExample qbe = new QueryByExample();

    // Fields set on the example object become the match criteria, here the account and SI account
    // pair.
    TDInterestSI poInterestSi = (TDInterestSI) qbe.makeExamplePO(tdInterestSiClass == null ? (tdInterestSiClass = loadClass("dm.persist.accounts.TDInterestSI")) : tdInterestSiClass);
    poInterestSi.setAcctIsn(acctIsn);
    poInterestSi.setSiAcctIsn(siAcctIsn);
    try {
      poInterestSi = (TDInterestSI) getDataMgr().getPO(qbe);
    }
    catch (SQLException sqlEx) {
      Object[] vObj = { "TDINTRSTSIDETAIL" };
      throw new DMEjbException(new ExCode("error.fetch.table", vObj));
    }
    return poInterestSi;
  }

  /**
   * Each call creates a new remote bean from the home looked up through EJBHomeCache; a
   * CreateException becomes an unchecked DMRuntimeException, while a RemoteException passes
   * through.
   */
  public IInstrumentMgr getInstrumentMgr() throws RemoteException {

    IInstrumentMgr instrumentMgr = null;
    try {
      IInstrumentMgrHome home = (IInstrumentMgrHome) new EJBHomeCache().getHome("dm.bean.trans.IInstrumentMgrHome", "IInstrumentMgr", DMServers.SERVERIP, DMServers.PORTNO,
          DMServers.SERVERNAME);
      instrumentMgr = home.create();
    }
    catch (CreateException ce) {
      throw new DMRuntimeException(new ExCode("home.create.failed"));
    }
    return instrumentMgr;
  }

  /**
   * Checks whether any entry for Account Receipt Number issue for the given
   * account exists in UnusableInstrHist table with a null OfficerId. If such
   * an entry exists an exception is thrown, else true is returned.
   * @param pAcctISN
   * @return true when no pending entry exists
   */
  public boolean isTDAccountReceiptNoEntryExists(long pAcctISN) throws RemoteException {
    int rowCount = 0;
    QueryByExample qbe = new QueryByExample();
    UnusableInstrHist unusableInstr = (UnusableInstrHist) qbe.makeExamplePO(unusableInstrHistClass == null ? (unusableInstrHistClass = loadClass("dm.persist.remit.UnusableInstrHist")) : unusableInstrHistClass);
    unusableInstr.setAcctIsn(pAcctISN);
    // The account ISN and a null OfficerId, held through the added OfficerId restriction, form the
    // match; an entry counts as pending until an officer is recorded.
    unusableInstr.setOfficerId(null);
    qbe.addRestriction("OfficerId", RestrictionConstants.IS_NULL_CONDITION);
    try {
      rowCount = getDataMgr().getCountRows(qbe);
    }
    catch (SQLException sqlEx) {
      Object[] vObj = { "UNUSABLEINSTRHIST" };
      throw new DMEjbException(new ExCode("error.fetch.table", vObj));
    }
    // Only true is ever returned; a pending entry is reported by exception, so callers may ignore
    // the result as getAcctDetailsForAcctReceiptNoChange does.
    if (rowCount > 0)
      throw new DMEjbException(new ExCode("recpt.issue.pending.for.auth"));
    return true;
  }

  public CustomerAccount getAcctDetailsForAcctReceiptNoChange(AccountKey acctKey) throws RemoteException {

    CustomerAccount customerAccount = getAccountMgr().getCustomerAccount(acctKey, true);
    isTDAccountReceiptNoEntryExists(customerAccount.getAcctIsn());

    return customerAccount;
  }

  /**
   * Only validates that the account has a cash SI; nothing is loaded or returned.
   */
  public void getAccountDetails(AccountKey pAcctKey) throws RemoteException {
    ensureCashSiExists(pAcctKey);
  }

  private void ensureCashSiExists(AccountKey pAcctKey) throws RemoteException {
    TDInterestSI poInterestSI;
    QueryByExample qbe = new QueryByExample();

    // Matched on bank, branch and account ISN, without the SI account ISN used by the other SI
    // lookups.
    poInterestSI = (TDInterestSI) qbe.makeExamplePO(tdInterestSiClass == null ? (tdInterestSiClass = loadClass("dm.persist.accounts.TDInterestSI")) : tdInterestSiClass);
    poInterestSI.setBank(pAcctKey.getBank());
    poInterestSI.setBranch(pAcctKey.getBranch());
    poInterestSI.setAcctIsn(pAcctKey.getAcctISN());
    try {
      poInterestSI = (TDInterestSI) getDataMgr().getPO(qbe);
    }
    catch (SQLException sqlEx) {
      Object[] vObj = { "TDINTRSTSIDETAIL" };
      throw new DMEjbException(new ExCode("error.fetch.table", vObj));
    }
    // A missing SI and a non-cash SI are reported with different messages.
    if (poInterestSI == null)
      throw new DMEjbException(new ExCode("no.si.found.for.entered.account"));
    if (!poInterestSI.isCashSi())
      throw new DMEjbException(new ExCode("cash.si.not.applicable.for.this.acct.enter.correct.acct.no"));

  }

  /**
   * Module and scheme checks run on the caller's key before any account is read; from the fetch
   * on, the account's own key is used. The SI account name is filled in for display, and the old
   * SI in the result stays null when the account has none.
   */
  public TDInterestSIInfo getTDSIDetailsForModification(AccountKey pAcctKey) throws RemoteException {
    validateTdModule(pAcctKey.getBank(), pAcctKey.getModule());
    checkAutoRenewalAllowed(pAcctKey);
    TDAccount tdAccount = (TDAccount) getAccountMgr().getCustomerAccount(pAcctKey, true);
    AccountKey newAcctKey = tdAccount.getAcctKey();
    getMainMgr().validateAccount(newAcctKey, "");
    TDInterestSI poInterestSi = fetchTdInterestSi(newAcctKey);
    if (null != poInterestSi) {
      AccountKey siAcctKey = new AccountKey();
      siAcctKey.setBank(poInterestSi.getSiBank());
      siAcctKey.setBranch(poInterestSi.getSiBranch());
      siAcctKey.setModule(poInterestSi.getSiModule());
      siAcctKey.setScheme(poInterestSi.getSiScheme());
      siAcctKey.setAcctNo(poInterestSi.getSiAcctNo());
      String acctName = getAccountMgr().getAccountName(siAcctKey);
      poInterestSi.setSiAccountNamelong(acctName);
    }

    TDInterestSIInfo tdInterestSiInfo = new TDInterestSIInfo();
    tdInterestSiInfo.setTdAccount(tdAccount);
    tdInterestSiInfo.setOldTdInterstSI(poInterestSi);
    return tdInterestSiInfo;
  }

  /**
   * The existing SI is kept only for a payment mode other than O together with renewal type N;
   * mode O with type N still deletes it. The renewal type change follows whether or not anything
   * was deleted.
   */
  public void saveRenewalModification(TDInterestSIInfo tdInterestSIInfo, AuditTrail auditTrail, String newRenewalType) throws RemoteException {
    TDInterestSI oldTdInterestSi = tdInterestSIInfo.getOldTdInterstSI();

    TDAccount tdAccount = tdInterestSIInfo.getTdAccount();
    // Delete the existing SI when the payment mode is O or the renewal type is not N
    if (oldTdInterestSi != null && (tdAccount.getTdPaymentMode().equalsIgnoreCase("O") || !newRenewalType.equalsIgnoreCase("N"))) {
      // The audit rows are built from the old SI object, which still holds the values of the
      // deleted row.
      deleteTdInterestSi(oldTdInterestSi);
      getMainMgr().insertColumnWiseAuditTrailsForDelete(oldTdInterestSi, auditTrail);
    }

    applyRenewalTypeChange(tdAccount, auditTrail, newRenewalType);
  }

  /**
   * With an old SI whose row still exists, only its SiAcctIsn changes; with no old SI, a new row
   * is inserted for this account. When an old SI is given but its row count is zero, no SI row is
   * written at all. The renewal type change is applied in every case, and the new SI must be
   * non-null on both write paths.
   */
  public void saveRenewalModificationWithSi(TDInterestSIInfo tdInterestSIInfo, AuditTrail auditTrail, String newRenewalType) throws RemoteException {
    TDInterestSI newTdInterestSi = tdInterestSIInfo.getNewTdInterstSI();
    TDInterestSI oldTdInterestSi = tdInterestSIInfo.getOldTdInterstSI();
    int tdInterestSiCount = 0;
    TDAccount tdAccount = tdInterestSIInfo.getTdAccount();

    if (oldTdInterestSi != null) {
      tdInterestSiCount = countInterestSiRows(oldTdInterestSi);
      if (tdInterestSiCount > 0) {
        updateInterestSiWithNew(tdInterestSIInfo);
        getMainMgr().insertColumnWiseAuditTrailsForUpdate(newTdInterestSi, oldTdInterestSi, auditTrail);
      }
    }
    else {
      // Identity fields come from the TD account, so the inserted SI always belongs to the account
      // being modified, whatever the caller put in them.
      newTdInterestSi.setModule(tdAccount.getModule());
      newTdInterestSi.setScheme(tdAccount.getScheme());
      newTdInterestSi.setAcctNo(tdAccount.getAcctNo());
      newTdInterestSi.setAcctIsn(tdAccount.getAcctIsn());
      insertInterestSi(newTdInterestSi);
      getMainMgr().insertColumnWiseAuditTrailsForCreate(newTdInterestSi, auditTrail);
    }
    applyRenewalTypeChange(tdAccount, auditTrail, newRenewalType);
  }

  /**
   * Auto-renewal needs SI support, a deposit that is not open, an auto-renewal limit of at least 1
   * and a frequency that is null or I. A limit of 0 or a frequency of M is rejected.
   */
  private void checkAutoRenewalAllowed(AccountKey pAcctKey) {
    Scheme scheme = AppParams.getImplementedScheme(pAcctKey.getBank(), pAcctKey.getBranch(), pAcctKey.getModule(), pAcctKey.getScheme());

    boolean siApplicable = scheme.isSiApplicable();
    boolean openDeposit = scheme.isOpenDeposit();
    int autoRenewalLimit = scheme.getAutoRenewalLimit();
    String freq = scheme.getDepositOrInstallmentFreq();
    if (!siApplicable || openDeposit || autoRenewalLimit <= 0 || (freq != null && !freq.equalsIgnoreCase("I")))
      throw new DMEjbException(new ExCode("auto.renewal.not.allowed.to.scheme"));
  }

  /**
   * Returns true or throws, never false.
   */
  private boolean validateTdModule(String pBank, String pModule) {
    Module mod = AppParams.getModule(pBank, pModule);
    if (!Module.compareProductType(mod.getProductType(), 3))
      throw new DMEjbException(new ExCode("only.td.type.module.allowed"));
    return true;
  }

  /**
   * Deletes every row with this account and SI account pair.
   */
  private void deleteTdInterestSi(TDInterestSI pTDInterestSI) throws RemoteException {
    TDInterestSI poTdInterestSi;
    QueryByExample qbe = new QueryByExample();
    poTdInterestSi = (TDInterestSI) qbe.makeExamplePO(tdInterestSiClass == null ? (tdInterestSiClass = loadClass("dm.persist.accounts.TDInterestSI")) : tdInterestSiClass);
    poTdInterestSi.setAcctIsn(pTDInterestSI.getAcctIsn());
    poTdInterestSi.setSiAcctIsn(pTDInterestSI.getSiAcctIsn());
    try {
      getDataMgr().deletePO(qbe);
    }
    catch (SQLException sqlEx) {
      Object[] vObj = { "TDINTRSTSIDETAIL" };
      throw new DMEjbException(new ExCode("error.del.table", vObj));
    }
  }

  /**
   * @param pOldTDInterestSI
   * @return count of rows in TDINTRSTSIDETAIL
   * @throws RemoteException
   */
  private int countInterestSiRows(TDInterestSI pOldTDInterestSI) throws RemoteException {
    TDInterestSI poTdInterestSi;
    int iCount = 0;
    QueryByExample qbe = new QueryByExample();
    poTdInterestSi = (TDInterestSI) qbe.makeExamplePO(tdInterestSiClass == null ? (tdInterestSiClass = loadClass("dm.persist.accounts.TDInterestSI")) : tdInterestSiClass);
    poTdInterestSi.setAcctIsn(pOldTDInterestSI.getAcctIsn());
    poTdInterestSi.setSiAcctIsn(pOldTDInterestSI.getSiAcctIsn());
    try {
      iCount = getDataMgr().getCountRows(qbe);
    }
    catch (SQLException sqlEx) {
      Object[] vObj = { "TDINTRSTSIDETAIL" };
      throw new DMEjbException(new ExCode("error.fetch.table", vObj));
    }
    return iCount;
  }

  /**
   * Inserts into TDINTRSTSIDETAIL table.
   * @param pPOTdInterestSi
   * @throws RemoteException
   */
  private void insertInterestSi(TDInterestSI pPOTdInterestSi) throws RemoteException {
    pPOTdInterestSi.forceUpdate("isCashSi");
    pPOTdInterestSi.forceUpdate("isRemittanceSi");
    try {
      getDataMgr().insertPO(pPOTdInterestSi);
    }
    catch (SQLException sqlEx) {
      Object[] vObj = { "TDINTRSTSIDETAIL" };
      throw new DMEjbException(new ExCode("error.ins.table", vObj));
    }
  }

  /**
   * Update TDINTRSTSIDETAIL table with new si details provided.
   * @param pTDInterestSIInfo
   * @throws RemoteException
   */
  private void updateInterestSiWithNew(TDInterestSIInfo pTDInterestSIInfo) throws RemoteException {
    TDInterestSI poTdInterestSi;
    QueryByExample qbe = new QueryByExample();
    poTdInterestSi = (TDInterestSI) qbe.makeExamplePO(tdInterestSiClass == null ? (tdInterestSiClass = loadClass("dm.persist.accounts.TDInterestSI")) : tdInterestSiClass);
    TDInterestSI newTdInterestSi = pTDInterestSIInfo.getNewTdInterstSI();
    TDInterestSI oldTdInterestSi = pTDInterestSIInfo.getOldTdInterstSI();
    newTdInterestSi.forceUpdate("isCashSi");
    newTdInterestSi.forceUpdate("isRemittanceSi");

    // Rows are found by the old account and SI account pair, because SiAcctIsn is the very column
    // being replaced with the new SI's value.
    poTdInterestSi.setAcctIsn(oldTdInterestSi.getAcctIsn());
    poTdInterestSi.setSiAcctIsn(oldTdInterestSi.getSiAcctIsn());
    try {
      // Update only the SI account column
      String[] updColArr = { "SiAcctIsn" };

      getDataMgr().updatePO(newTdInterestSi, qbe, updColArr);
    }
    catch (SQLException sqlEx) {
      Object[] vObj = { "TDINTRSTSIDETAIL" };
      throw new DMEjbException(new ExCode("error.upd.table", vObj), sqlEx);
    }
  }

  /**
   * Does nothing when the new type equals the current one, ignoring case, so then no master update
   * and no audit row are written. pTDAccount is never changed here, so it still holds the previous
   * renewal type when the audit old value is read after the update. The caller's AuditTrail object
   * is overwritten in place.
   */
  private void applyRenewalTypeChange(TDAccount pTDAccount, AuditTrail auditTrail, String newRenewalType) throws RemoteException {
    if (newRenewalType.equalsIgnoreCase(pTDAccount.getRenewalType()))
      return;
    Module module = AppParams.getModule(pTDAccount.getBank(), pTDAccount.getModule());
    updateRenewalTypeInMaster(pTDAccount, module.getProductType(), newRenewalType);
    // update in auditTrail
    auditTrail.setOldValue(pTDAccount.getRenewalType());
    auditTrail.setNewValue(newRenewalType);
    auditTrail.setModule(pTDAccount.getModule());
    auditTrail.setScheme(pTDAccount.getScheme());
    auditTrail.setAcctNo(pTDAccount.getAcctNo());
    auditTrail.setAcctIsn(pTDAccount.getAcctIsn());
    auditTrail.setCustIsn(pTDAccount.getCustIsn());
    auditTrail.setChangeIndicator("M");
    auditTrail.setColumnName("RenewalType");
    auditTrail.setColumnTableName("ACCOUNTMASTER");
    getMainMgr().insertAuditTrail(auditTrail);
  }

  /**
   * To update RenewalType in AccountMaster
   * @param pTDAccount
   * @param pAcctProdType
   * @param pRenewalType
   * @throws RemoteException
   */
  private void updateRenewalTypeInMaster(TDAccount pTDAccount, String pAcctProdType, String pRenewalType) throws RemoteException {
    QueryByExample qbe = new QueryByExample();
    AccountFactory accountFactory = new AccountFactory();
    qbe.setPOFactory(accountFactory);
    TDAccount poTdAcct = (TDAccount) qbe.makeExamplePO(tdAccountClass == null ? (tdAccountClass = loadClass("dm.persist.accounts.TDAccount")) : tdAccountClass);
    poTdAcct.setBank(pTDAccount.getBank());
    poTdAcct.setBranch(pTDAccount.getBranch());
    poTdAcct.setModule(pTDAccount.getModule());
    poTdAcct.setScheme(pTDAccount.getScheme());
    poTdAcct.setAcctNo(pTDAccount.getAcctNo());

    // The value object is built for the module's product type so the update maps to the matching
    // account class; with primitives nulled, the renewal type is the one value it carries. Rows
    // are matched by bank, branch, module, scheme and account number, not by account ISN.
    CustomerAccount acct = (CustomerAccount) accountFactory.makeInstance(pAcctProdType);
    acct.initPrimitivesAsNull();
    acct.setRenewalType(pRenewalType);

    try {
      getDataMgr().updatePO(acct, qbe);
    }
    catch (SQLException sqle) {
      throw new DMEjbException(new ExCode("error.updating.accountmaster"), sqle);
    }
  }

  /**
   * The caller's key is changed in place: its account number is replaced by the padded form. The
   * financial year is the calendar year of the branch's year-begin date. For schemes without TDS
   * both TDS fields of the result stay unset, and the customer TDS also stays unset when no row is
   * found.
   */
  public TermDepositInfo fetchTDSRecoverableAmount(AccountKey acctKey) throws RemoteException {
    TermDepositInfo tdInfo = new TermDepositInfo();
    String bank = acctKey.getBank();
    String branch = acctKey.getBranch();
    validateTdModule(bank, acctKey.getModule());
    int finyear = DateUtil.getYear(AppParams.getBranchParam(bank, branch).getYearBeginDate());

    Scheme scheme = AppParams.getImplementedScheme(bank, branch, acctKey.getModule(), acctKey.getScheme());

    String newAcctNo = getAccountMgr().padAccountNo(acctKey);
    acctKey.setAcctNo(newAcctNo);
    CustomerAccount tdAccount = getAccountMgr().fetchCustomerAccount(acctKey);
    validateAccountStatus(tdAccount);
    tdInfo.setTdCustAcct(tdAccount);

    if (scheme.isTdsApplicable())
      tdInfo.setCustTdsRecoverable(getCustomerTDSRecoverable(tdAccount.getBank(), tdAccount.getBranch(), tdAccount.getCustIsn(), finyear));

    if (scheme.isTdsApplicable()) {
      CustomerTDS customerTds = getCustIDFORTDS(tdAccount.getBank(), tdAccount.getCustIsn(), finyear);
      if (customerTds != null)
        tdInfo.setCustomerTds(customerTds);
    }

    return tdInfo;
  }

  /**
   * A null account, a blank status and status C each fail with their own message; the closed
   * message carries the closing date in the bank's date format. Any other status passes.
   */
  private boolean validateAccountStatus(CustomerAccount pCustomerAccount) {
    Object[] vObj = { "ACCOUNTMASTER" };
    if (pCustomerAccount == null)
      throw new DMEjbException(new ExCode("no.recs.in.table", vObj));

    if (pCustomerAccount.getAcctStatus().trim().equalsIgnoreCase(""))
      throw new DMEjbException(new ExCode("acct.is.pending.for.authorisation"));

    if (pCustomerAccount.getAcctStatus().equalsIgnoreCase("C")) {
      String closingDate = DateUtil.formatDate(pCustomerAccount.getClosingDate(), AppParams.getBankParam(pCustomerAccount.getBank()).getDateFormat());
      Object[] vObject = { closingDate };
      throw new DMEjbException(new ExCode("account.closed.on", vObject));
    }

    return true;
  }

  /**
   * This method will return custTdsRecoverable from CustomerTDS Table.
   */
  public double getCustomerTDSRecoverable(String bank, String branch, long custIsn, int year) throws RemoteException {

    QueryByExample qbe = new QueryByExample();
    CustomerTDS poCustomerTDS = null;

    double custTdsRecoverable = 0;
    poCustomerTDS = (CustomerTDS) qbe.makeExamplePO(customerTdsClass == null ? (customerTdsClass = loadClass("dm.persist.cust.CustomerTDS")) : customerTdsClass);
    qbe.setSelectFields(new String[] { poCustomerTDS.getDbColumnFor("CustTdsRecoverable") });
    poCustomerTDS.setBank(bank);

    // Restrict by branch only when TDS is not kept bank wise
    String bkTds = AppParams.getBankParam(bank).getBankWiseTds();
    if (bkTds.equalsIgnoreCase("N")) {
      poCustomerTDS.setBranch(branch);
    }
    poCustomerTDS.setCustIsn(custIsn);
    poCustomerTDS.setFinancialYear(year);
    try {
      poCustomerTDS = (CustomerTDS) getDataMgr().getPO(qbe);
      if (poCustomerTDS != null) {
        custTdsRecoverable = poCustomerTDS.getCustTdsRecoverable();
      }
    }
    catch (SQLException sqle) {
      Object[] vObj = { "CUSTIDFORTDS" };
      throw new DMEjbException(new ExCode("error.fetch.table", vObj), sqle);
    }
    return custTdsRecoverable;
  }

  /**
   * This method is use for updation of tdsRecoverable in DataBase
   */
  public void updateTDSRecoverableAmount(CustomerAccount pCustomerAccount, double pCustomerTdsRecoverable) throws RemoteException {
    String bank = pCustomerAccount.getBank();
    String branch = pCustomerAccount.getBranch();
    long acctIsn = pCustomerAccount.getAcctIsn();
    int finyear = DateUtil.getYear(AppParams.getBranchParam(bank, branch).getYearBeginDate());

    Module module = AppParams.getModule(pCustomerAccount.getBank(), pCustomerAccount.getModule());

    Scheme scheme = AppParams.getImplementedScheme(bank, branch, pCustomerAccount.getModule(), pCustomerAccount.getScheme());

    if (scheme.isTdsApplicable()) {
      CustomerTDS customerTds = buildCustomerTds(bank, branch, pCustomerAccount.getCustIsn(), finyear, pCustomerTdsRecoverable);

      updateCustomerTds(customerTds);
      updateAccountForTds(customerTds, acctIsn);
    }
    else {
      deleteRecoverableHistory(bank, branch, acctIsn);
      updateTdsReceivable(bank, branch, module.getProductType(), acctIsn, pCustomerTdsRecoverable);
      insertTdsRecoverableHistory(pCustomerAccount);
    }
  }

  /**
   * This method creates the CustomerTDS object and returns.
   */
  private CustomerTDS buildCustomerTds(String bank, String branch, long custIsn, int finyear, double custTdsRecoverable) {
    CustomerTDS customerTds = new CustomerTDS();
    customerTds.setBank(bank);
    customerTds.setBranch(branch);
    customerTds.setCustIsn(custIsn);
    customerTds.setFinancialYear(finyear);
    customerTds.setCustTdsRecoverable(custTdsRecoverable);
    return customerTds;
  }

  /**
   * This method updates CustomerTDS table.
   */
  private void updateCustomerTds(CustomerTDS customerTds) throws RemoteException {

    QueryByExample qbe = new QueryByExample();
    CustomerTDS customerTDSPO = (CustomerTDS) qbe.makeExamplePO(customerTdsClass == null ? (customerTdsClass = loadClass("dm.persist.cust.CustomerTDS")) : customerTdsClass);

    // Primitives start as null and only the recoverable amount is set, so that it is the one value
    // carried into the update.
    CustomerTDS updateCustomerTDS = new CustomerTDS();
    updateCustomerTDS.initPrimitivesAsNull();
    updateCustomerTDS.setCustTdsRecoverable(customerTds.getCustTdsRecoverable());
    customerTDSPO.setBank(customerTds.getBank());

    // Restrict by branch only when TDS is not kept bank wise
    String bankTds = AppParams.getBankParam(customerTds.getBank()).getBankWiseTds();

    // Uses the same branch rule as getCustomerTDSRecoverable, so the update touches the rows that
    // the read returns.
    if (bankTds.equalsIgnoreCase("N")) {
      customerTDSPO.setBranch(customerTds.getBranch());
    }
    customerTDSPO.setCustIsn(customerTds.getCustIsn());
    customerTDSPO.setFinancialYear(customerTds.getFinancialYear());
    try {
      getDataMgr().updatePO(updateCustomerTDS, qbe);
    }
    catch (SQLException sqle) {
      Object[] vObj = { "CUSTIDFORTDS" };
      throw new DMEjbException(new ExCode("error.upd.table", vObj), sqle);
    }

  }

  /**
   * This method updates AccountForTDS table.
   */
  private void updateAccountForTds(CustomerTDS customerTds, long acctIsn) throws RemoteException {

    QueryByExample qbe = new QueryByExample();
    AccountForTDS poAccTDS;
    poAccTDS = (AccountForTDS) qbe.makeExamplePO(accountForTdsClass == null ? (accountForTdsClass = loadClass("dm.persist.accounts.AccountForTDS")) : accountForTdsClass);

    AccountForTDS accountForTDS = new AccountForTDS();
    accountForTDS.initPrimitivesAsNull();
    accountForTDS.setTdsRecoverable(customerTds.getCustTdsRecoverable());

    // Branch is always part of this match, whatever the bank-wise TDS setting used for
    // CustomerTDS.
    poAccTDS.setBank(customerTds.getBank());
    poAccTDS.setBranch(customerTds.getBranch());
    poAccTDS.setCustIsn(customerTds.getCustIsn());
    poAccTDS.setAcctIsn(acctIsn);
    poAccTDS.setFinancialYear(customerTds.getFinancialYear());

    try {
      getDataMgr().updatePO(accountForTDS, qbe);
    }
    catch (SQLException sqle) {
      Object[] vObj = { "CUSTOMERACSFORTDS" };
      throw new DMEjbException(new ExCode("error.upd.table", vObj), sqle);
    }

  }

  /**
   * This method deletes the existing recoverable for the given account from TDSRecoverableHistory table.
   */
  private void deleteRecoverableHistory(String bank, String branch, long acctIsn) throws RemoteException {
    QueryByExample qbe = new QueryByExample();
    TDSRecoverableHistory poTDSRecHist = (TDSRecoverableHistory) qbe.makeExamplePO(tdsRecoverableHistoryClass == null ? (tdsRecoverableHistoryClass = loadClass("dm.persist.common.TDSRecoverableHistory")) : tdsRecoverableHistoryClass);
    poTDSRecHist.setBank(bank);
    poTDSRecHist.setBranch(branch);
    poTDSRecHist.setAcctIsn(acctIsn);
    try {
      getDataMgr().deletePO(qbe);
    }
    catch (SQLException sqle) {
      Object[] vObj = { "TDSRECOVERABLEHIST" };
      throw new DMEjbException(new ExCode("error.del.table", vObj));
    }
  }

  /**
   * Inserts into TDSRECOVERABLEHIST table.
   * @param tdAccount
   * @throws RemoteException
   */
  private void insertTdsRecoverableHistory(CustomerAccount tdAccount) throws RemoteException {
    TDSRecoverableHistory poTDSRecoverableHist = new TDSRecoverableHistory();
    // The year here comes from the branch's current day, while the CustomerTDS rows use the year
    // of the year-begin date.
    int finyear = DateUtil.getYear(AppParams.getBranchParam(tdAccount.getBank(), tdAccount.getBranch()).getCurrentDay());
    poTDSRecoverableHist.setBank(tdAccount.getBank());
    poTDSRecoverableHist.setBranch(tdAccount.getBranch());
    poTDSRecoverableHist.setModule(tdAccount.getModule());
    poTDSRecoverableHist.setScheme(tdAccount.getScheme());
    poTDSRecoverableHist.setAcctNo(tdAccount.getAcctNo());
    poTDSRecoverableHist.setAcctIsn(tdAccount.getAcctIsn());
    poTDSRecoverableHist.setCustIsn(tdAccount.getCustIsn());
    poTDSRecoverableHist.setCustId(tdAccount.getCustId());
    poTDSRecoverableHist.setRecoverable(tdAccount.getTdsReceivable());
    poTDSRecoverableHist.setFinalYear(finyear);
    try {
      getDataMgr().insertPO(poTDSRecoverableHist);
    }
    catch (SQLException sqlEx) {
      Object[] vObj = { "TDINTRSTSIDETAIL" };
      throw new DMEjbException(new ExCode("error.ins.table", vObj));
    }
  }

/*
 * Manages operations related to Term Deposit products.
 */

    /**
     * Updates the account master table with TDS receivable from the
     * given TD account.
     */
    private void updateTdsReceivable(String bank, String branch,
                                     String module, long acctIsn, double tdsPaid) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        AccountFactory accountFactory = new AccountFactory();
        qbe.setPOFactory(accountFactory);

        TDAccount tdAccount = (TDAccount) qbe.makeExamplePO(TDAccount.class);
        tdAccount.setBank(bank);
        tdAccount.setBranch(branch);
        tdAccount.setAcctIsn(acctIsn);

        // Primitives are reset to null so the update carries only the TDS receivable value. The
        // row is chosen by bank, branch and account ISN through the TDAccount example.
        CustomerAccount account = (CustomerAccount) accountFactory.makeInstance(module);
        account.initPrimitivesAsNull();
        account.setTdsReceivable(tdsPaid);

        try {
            getDataMgr().updatePO(account, qbe);
        } catch (SQLException sqle) {
            throw new DMEjbException(
                    new ExCode("error.updating.accountmaster"),
                    sqle);
        }
    }

    /**
     * Returns the <code>VoucherHeader</code> object which has the details
     * of a pending batch that needs to be authorised.
     */
    public VoucherHeader getTDIntPayMarkDetail(AccountKey acctKey)
            throws RemoteException {

        AccountKey idAcctKey = getAccountMgrUnchecked().getCustomerAccount(acctKey, true).getAcctKey();
        getMainMgr().validateAccount(idAcctKey, "");

        // This is a two-step lookup. The first query finds the pending header by account number
        // and supplies the payment mode and batch numbers. The second finds the header for that
        // batch by account ISN.
        VoucherHeader vHeader = fetchPendingVoucherHeader(idAcctKey, "T");
        vHeader = fetchMatchingVoucherHeader(vHeader, "T");

        // This check runs against the user who created the batch, so the same user cannot mark and
        // authorise it.
        getMainMgr().isCreatorAuthoriserSame(idAcctKey.getBank(),
                idAcctKey.getBranch(), idAcctKey.getUserCode(),
                vHeader.getUserId());

        return vHeader;
    }

    /**
     * Returns a pending <code>VoucherHeader</code> associated with
     * the given account.
     *
     * @throws DMEjbException if no such <code>VoucherHeader</code> exists
     *  or if some exception occurs.
     */
    private VoucherHeader fetchPendingVoucherHeader(AccountKey acctKey,
                                                    String txnType)
            throws RemoteException {

        QueryByExample qbe = new QueryByExample();
        VoucherHeader vHeader = (VoucherHeader) qbe.makeExamplePO(VoucherHeader.class);

        // PaymentMode and both batch numbers must stay in this select list, because
        // fetchMatchingVoucherHeader reads them from the result.
        String[] select = new String[]{
                vHeader.getDbColumnFor("Bank"),
                vHeader.getDbColumnFor("Branch"),
                vHeader.getDbColumnFor("PaymentMode"),
                vHeader.getDbColumnFor("CashBatchNo"),
                vHeader.getDbColumnFor("TransferBatchNo"),
                vHeader.getDbColumnFor("AcctIsn")
        };
        qbe.setSelectFields(select); // as we don't need everything

        vHeader.setBank(acctKey.getBank());
        vHeader.setBranch(acctKey.getBranch());
        vHeader.setModule(acctKey.getModule());
        vHeader.setScheme((acctKey.getScheme()));
        vHeader.setAcctNo(acctKey.getAcctNo());
        vHeader.setTransactionType(txnType);

        qbe.addRestriction("OfficerId", RestrictionConstants.IS_NULL_CONDITION);

        try {
            vHeader = (VoucherHeader) getDataMgr().getPO(qbe);
        } catch (SQLException sqle) {
            throw new DMEjbException(
                    new ExCode("error.fetch.table", new Object[]{"VOUCHERHEADER"}));
        }
        if (vHeader == null) {
            throw new DMEjbException(
                    new ExCode("no.pending.batch.for.authorisation.for.module.scheme.acct", new Object[]{
                            acctKey.getModule(),
                            acctKey.getScheme(),
                            acctKey.getAcctNo()
                    }));
        }

        return vHeader;
    }

    /**
     * Returns the <code>VoucherHeader</code> associated with
     * the given account having transaction type of <code>txnType</code>.
     *
     * @throws DMEjbException if no such <code>VoucherHeader</code> exists
     *  or if some exception occurs.
     */
    private VoucherHeader fetchMatchingVoucherHeader(VoucherHeader prevVH,
                                                     String txnType)
            throws RemoteException {

        QueryByExample qbe = new QueryByExample();
        VoucherHeader vHeader = (VoucherHeader) qbe.makeExamplePO(VoucherHeader.class);

        vHeader.setBank(prevVH.getBank());
        vHeader.setBranch(prevVH.getBranch());
        vHeader.setAcctIsn(prevVH.getAcctIsn());
        vHeader.setTransactionType(txnType);
        vHeader.setCustId(prevVH.getCustId());
        // Payment mode must be non-null. "C", in any case, matches on the cash batch; any other
        // mode matches on the transfer batch.
        if (prevVH.getPaymentMode().equalsIgnoreCase("C")) {
            vHeader.setCashBatchNo(prevVH.getCashBatchNo());
        } else {
            vHeader.setTransferBatchNo(prevVH.getTransferBatchNo());
        }

        qbe.addRestriction("OfficerId", RestrictionConstants.IS_NULL_CONDITION);

        try {
            vHeader = (VoucherHeader) getDataMgr().getPO(qbe);
        } catch (SQLException sqle) {
            throw new DMEjbException(
                    new ExCode("error.fetch.table", new Object[]{"VOUCHERHEADER"}));
        }
        if (vHeader == null) {
            throw new DMEjbException(
                    new ExCode("no.recs.in.table", new Object[]{"VOUCHERHEADER"}));
        }

        return vHeader;
    }

    /**
     * Calls the stored procedure for authorising a TD interest payment mark
     * entry.
     */
    private void callAuthTdIntPmntMarkProc(VoucherHeader voucherHeader,
                                           String authRejFlag)
            throws RemoteException {

        Object[] args = new Object[]{
                voucherHeader.getBank(),
                voucherHeader.getBranch(),
                voucherHeader.getCurrentDate(),
                authRejFlag,
                voucherHeader.getUserId(),
                new Long(voucherHeader.getAcctIsn())
        };
        int[] argTypes = new int[]{
                Types.INTEGER,
                Types.VARCHAR
        };

        try {
            getDataMgr().callProcedure("{call DMSP_AUTHTDINTPMNTMARK(?,?,?,?,?,?,?,?)}", args, argTypes);
        } catch (SQLException sqle) {
            throw new DMEjbException(
                    new ExCode("proc.call.exception"), sqle);
        }
    }

    /**
     * Authorises/Rejects a TD interest payment mark entry.
     * @param authRejFlag Determines the operation to be carried out, i.e. either
     *  authorise or reject.
     *
     * @throws DMEjbException if operation fails.
     */
    public void authRejectTDIntPayMark(VoucherHeader voucherHeader,
                                       String authRejFlag, String user)
            throws RemoteException {

        String bank = voucherHeader.getBank();
        String branch = voucherHeader.getBranch();
        BranchParam bPrmObj = AppParams.getBranchParam(bank, branch);
        Date currentDate = bPrmObj.getCurrentDay();
        String currency = bPrmObj.getBaseCurrency();
        boolean implementCM = bPrmObj.isCashModuleImplemented();

        String paymentMode = voucherHeader.getPaymentMode();
        long batchNo = 0;

        // The procedure arguments and the history row read the date and user from the header, so
        // both must be set before either call.
        voucherHeader.setCurrentDate(currentDate);
        voucherHeader.setUserId(user);
        // Only "A" and "R", in any case, have an effect; any other flag leaves the batch
        // untouched.
        if (authRejFlag.equalsIgnoreCase("A")) {

            callAuthTdIntPmntMarkProc(voucherHeader, authRejFlag);
            // History is written only after the procedure succeeds. Its transfer lookup matches
            // the batch create date against the branch's current day, so it finds the batch only
            // if the batch was created on that day.
            insertCashInterestPaidHist(voucherHeader);

        } else if (authRejFlag.equalsIgnoreCase("R")) {

            if (paymentMode.equalsIgnoreCase("C")) {
                batchNo = voucherHeader.getCashBatchNo();
            } else {
                batchNo = voucherHeader.getTransferBatchNo();
            }

            callAuthTdIntPmntMarkProc(voucherHeader, authRejFlag);

            // Denomination entries are rejected only when the branch runs the cash module; the
            // batch number passed depends on the payment mode.
            if (implementCM) {
                getCashMgr().rejectDenomEntry(bank, branch, currency,
                        batchNo, 1);
            }
        }
    }

    /**
     * Inserts details into the table 'TDCSHINTPAIDHIST' indicating details
     * of an account whose interest has been paid in cash/transfer mode.
     */
    private void insertCashInterestPaidHist(VoucherHeader voucherHeader)
            throws RemoteException {

        TDCashInterestPaidHist tdCshPaidHist = new TDCashInterestPaidHist();

        tdCshPaidHist.setBank(voucherHeader.getBank());
        tdCshPaidHist.setBranch(voucherHeader.getBranch());
        tdCshPaidHist.setModule(voucherHeader.getModule());
        tdCshPaidHist.setScheme(voucherHeader.getScheme());
        tdCshPaidHist.setAcctNo(voucherHeader.getAcctNo());
        tdCshPaidHist.setAcctIsn(voucherHeader.getAcctIsn());

        tdCshPaidHist.setPaymentMode(voucherHeader.getPaymentMode());
        // This is the only caller of fetchTransferDetail, and it calls it only in transfer mode,
        // so the lookup there always uses the transfer batch number.
        if (voucherHeader.getPaymentMode().equalsIgnoreCase("T")) {
            TransferDetail trDetail = fetchTransferDetail(voucherHeader,
                    "TRCR");

            tdCshPaidHist.setTrfBank(trDetail.getBank());
            tdCshPaidHist.setTrfBranch(trDetail.getBranch());
            tdCshPaidHist.setTrfModule(trDetail.getModule());
            tdCshPaidHist.setTrfScheme(trDetail.getScheme());
            tdCshPaidHist.setTrfAcctNo(trDetail.getAcctNo());
            tdCshPaidHist.setTrfAcctIsn(trDetail.getAcctIsn());
        }

        tdCshPaidHist.setInterestPaidDate(voucherHeader.getCurrentDate());
        tdCshPaidHist.setOperatorId(voucherHeader.getUserId());
        tdCshPaidHist.setOfficerId(voucherHeader.getUserId());
        tdCshPaidHist.setInterestAmount(voucherHeader.getInterestPayable());

        try {
            getDataMgr().insertPO(tdCshPaidHist);
        } catch (SQLException sqle) {
            throw new DMEjbException
                    (new ExCode("error.ins.table", new Object[]{"TDCSHINTPAIDHIST"}));
        }
    }

    /**
     * Fetches transfer detail corresponding to a particular cash/transfer
     * mode linked to  voucher header and having provided transaction indicator.
     */
    private TransferDetail fetchTransferDetail(VoucherHeader voucherHeader,
                                               String txnIndicator)
            throws RemoteException {

        QueryByExample qbe = new QueryByExample();
        TransferDetail trDetail = (TransferDetail) qbe.makeExamplePO(TransferDetail.class);

        String[] select = new String[]{
                trDetail.getDbColumnFor("Bank"),
                trDetail.getDbColumnFor("Branch"),
                trDetail.getDbColumnFor("Module"),
                trDetail.getDbColumnFor("Scheme"),
                trDetail.getDbColumnFor("AcctNo"),
                trDetail.getDbColumnFor("AcctIsn")
        };
        qbe.setSelectFields(select); // as we don't need everything

        trDetail.setBank(voucherHeader.getBank());
        trDetail.setBranch(voucherHeader.getBranch());
        if (voucherHeader.getPaymentMode().equalsIgnoreCase("C")) {
            trDetail.setBatchNo(voucherHeader.getCashBatchNo());
        } else {
            trDetail.setBatchNo(voucherHeader.getTransferBatchNo());
        }
        trDetail.setBatchCreateDate(voucherHeader.getCurrentDate());
        trDetail.setTransactionIndicator(txnIndicator);

        try {
            trDetail = (TransferDetail) getDataMgr().getPO(qbe);
        } catch (SQLException sqle) {
            throw new DMEjbException
                    (new ExCode("error.fetch.table", new Object[]{"TRANSFERDETAIL"}));
        }

        if (trDetail == null) {
            throw new DMEjbException
                    (new ExCode("no.recs.in.table", new Object[]{"TRANSFERDETAIL"}));
        }

        return trDetail;
    }

    /**
     * Fetches account details for marking TD interest payment.
     */
    public CustomerAccount fetchAcctDetailsForTDInterest(AccountKey acctKey,
                                                         boolean checkInterest)
            throws RemoteException {

        CustomerAccount toReturn = getAccountMgr().getCustomerAccount(acctKey, true);
        // Lien and account validity are checked on the fully loaded account, before its key is
        // used for any other check.
        checkAccountLienable(toReturn);
        validateAccountStatus(toReturn);

        AccountKey idAcctKey = toReturn.getAcctKey();

        // With checkInterest false, the account must have no paid interest and a positive cash
        // interest. A cash interest of zero or below is reported as already paid.
        if (!checkInterest) {
            checkInterestNotPaid(idAcctKey);

            // check whether cash interest amount available or not
            if (toReturn.getCashInterest() <= 0) {
                throw new DMEjbException
                        (new ExCode("interest.already.paid.to.the.account"));
            }
        }

        WarningInfo warningInfo = getMainMgr().validateAccount(idAcctKey, "");
        if (warningInfo != null) {
            warningInfo.setName(toReturn.getNameLong());
            toReturn.setWarningInfo(warningInfo);
        }

        // This refuses a second interest mark while a type "T" header for this account ISN still
        // exists.
        ensureNoInterestMarkedOnAccount(toReturn.getBank(),
                toReturn.getBranch(), toReturn.getAcctIsn());
        return toReturn;
    }

    /**
     * Ensures that no interest has been paid on the given account yet.
     */
    private void checkInterestNotPaid(AccountKey acctKey) throws RemoteException {
        if (countInterestPayHist(acctKey) > 0) {
            throw new DMEjbException
                    (new ExCode("interest.already.paid.to.the.account"));
        }
    }

    /**
     * Ensures that no interest payment is marked on the given account.
     */
    private void ensureNoInterestMarkedOnAccount(String bank, String branch,
                                                 long acctIsn)
            throws RemoteException {

        VoucherHeader voucherHdr = getAccountMgr().fetchVoucherHeader(bank,
                branch, acctIsn, "T");
        if (voucherHdr != null) {
            throw new DMEjbException
                    (new ExCode("interest.is.already.marked.on.this.account"));
        }
    }

    /**
     * get the exchange rates of the conversion type
     */
    public RangeConstraints[] fetchExchangeRates()
            throws RemoteException {

        ExchangeRate obj = new ExchangeRate();
        ArrayList al;

        al = getSearchMgr().getRangeConstraintsData(
                "EXCHANGERATES", obj.getDbColumnFor("RateType"));

        RangeConstraints[] temp = null;
        // A null list from the search manager gives a null result, not an empty array.
        if (al != null) {
            temp = new RangeConstraints[al.size()];
            temp = toRangeConstraintsArray(al);
        }

        return temp;
    }

    /**
     * Converts an array list to a RangeConstraints object array.
     */
    private RangeConstraints[] toRangeConstraintsArray(ArrayList inputArr) {
        // Every element must be a RangeConstraints, or the cast throws. An empty list gives an
        // empty array.
        int arrsize = inputArr.size();
        RangeConstraints[] outputArr = new RangeConstraints[inputArr.size()];
        for (int i = 0; i < arrsize; i++) {
            outputArr[i] = (RangeConstraints) inputArr.get(i);
        }
        return outputArr;
    }

    /**
     * Fetches transfer account details for marking TD interest payment.
     */
    public CustomerAccount fetchTfrAcctDetailsForTDInterest(AccountKey acctKey,
                                                            double amount,
                                                            String currencyCode)
            throws RemoteException {
        WarningInfo warningInfo = null;
        CustomerAccount toReturn = getAccountMgr().getCustomerAccount(acctKey, true);
        checkAccountLienable(toReturn);
        validateAccountStatus(toReturn);

        AccountKey idAcctKey = toReturn.getAcctKey();
        // Both warnings are checked for a debit ("D") of the given amount and currency on the
        // transfer account.
        warningInfo = getMainMgr().validateAccount(idAcctKey, "D");
        WarningInfo wi = getMainMgr().validateAmount(idAcctKey, amount,
                currencyCode, "D");

        return attachWarningInfos(toReturn, warningInfo, wi);
    }

    /**
     * Attaches all the warnings info with the CustomerAccount object.
     */
    private CustomerAccount attachWarningInfos(CustomerAccount toReturn,
                                               WarningInfo warningInfo,
                                               WarningInfo wi) {
        WarningInfo[] warningInfoArr = null;

        // Account warnings come first and amount warnings second, and each gets the account's long
        // name. When both are null, the account receives a null array, not an empty one.
        if ((warningInfo != null) && (wi != null)) {
            warningInfoArr = new WarningInfo[2];
            warningInfo.setName(toReturn.getNameLong());
            wi.setName(toReturn.getNameLong());
            warningInfoArr[0] = warningInfo;
            warningInfoArr[1] = wi;
        } else if (warningInfo != null) {
            warningInfoArr = new WarningInfo[1];
            warningInfo.setName(toReturn.getNameLong());
            warningInfoArr[0] = warningInfo;
        } else if (wi != null) {
            warningInfoArr = new WarningInfo[1];
            wi.setName(toReturn.getNameLong());
            warningInfoArr[0] = wi;
        }
        toReturn.setWarningInfos(warningInfoArr);

        return toReturn;
    }

    /**
     * Marks TD interest payment.
     */
    public TermDepositInfo markTDInterestPayment(TermDepositInfo tdInfo,
                                                 Voucher[] vouchers)
            throws RemoteException {

        // Token and currency are checked only for cash payment, and before any voucher is
        // generated, so a failure leaves nothing posted.
        if (tdInfo.getPaymentMode().equalsIgnoreCase("C")) {
            String bank = tdInfo.getCustAccount().getBank();
            String currency = tdInfo.getTxnCurrencyCode();

            validateTokenNotInCirculation(tdInfo.getAccountKey(),
                    tdInfo.getTokenNo(), tdInfo.getOperatorId());

            if (getMainMgr().getCurrencyDetails(bank, currency) == null) {
                throw new DMEjbException
                        (new ExCode("currency.does.not.exist"));
            }
        }

        // With null vouchers nothing is generated and no header is inserted; tdInfo is returned as
        // given.
        if (vouchers != null) {
            tdInfo = processInterestVouchers(tdInfo, vouchers, false);
        }

        return tdInfo;
    }

    /**
     * Checks if token is in circulation or not.
     */
    private void validateTokenNotInCirculation(AccountKey acctKey,
                                               long tokenNo,
                                               String userCode)
            throws RemoteException {

        // Token checks apply only when the bank requires tokens ("Y").
        if (AppParams.getBankParam(acctKey.getBank()).getTokenRequired().equalsIgnoreCase("Y")) {

            UserWiseToken uwToken = null;
            String module = acctKey.getModule();
            // The caller's key is changed in place; module is set to "ALL" for the token lookups
            // and put back on both the failure and success paths. The user code set below stays on
            // the caller's key.
            acctKey.setModule("ALL");

            // if token does not exist.
            if (getCashMgr().isValidToken(acctKey, tokenNo) == null) {
                acctKey.setModule(module);
                Object[] object = new Object[]{(new Long(tokenNo)).toString()};
                throw new DMEjbException
                        (new ExCode("token.does.not.exist", object));
            }

            acctKey.setUserCode(userCode);
            uwToken = getCashMgr().validateToken(acctKey, tokenNo);
            acctKey.setModule(module);

            // Token already in circulation
            if (uwToken != null
                    && uwToken.getTokenStatus().equalsIgnoreCase("C")) {
                Object[] object = new Object[]{(new Long(tokenNo)).toString()};
                throw new DMEjbException
                        (new ExCode("token.in.circulation", object));
            }
        }
        return;
    }

    /**
     * Generates vouchers for TD interest payment.
     */
    private TermDepositInfo processInterestVouchers(TermDepositInfo tdInfo,
                                                    Voucher[] vouchers,
                                                    boolean bizLogicByPass)
            throws RemoteException {

        AccountKey acctKey = tdInfo.getAccountKey();
        BranchParam bPrmObj = AppParams.getBranchParam(
                acctKey.getBank(), acctKey.getBranch());
        String baseCurrencyCode = bPrmObj.getBaseCurrency();

        VoucherInfo voucherInfo = new VoucherInfo();

        voucherInfo.setAcctCurrency(tdInfo.getAcctCurrencyCode());
        voucherInfo.setBaseCurrency(baseCurrencyCode);
        voucherInfo.setTxnCurrency(tdInfo.getTxnCurrencyCode());

        voucherInfo.setBranchCurrDate(tdInfo.getBranchCurrDate());
        voucherInfo.setUserCode(tdInfo.getOperatorId());
        voucherInfo.setVouchers(vouchers);
        voucherInfo.setTokenNo(tdInfo.getTokenNo());

        // The batch numbers are read from the vouchers array only after voucherGeneration has run.
        tdInfo.setVoucherInfo(getAccountMgr().voucherGeneration(voucherInfo,
                acctKey, tdInfo.getNotionalRate(), bizLogicByPass));

        long trfBatchNo = 0;
        long cashBatchNo = 0;

        // Only the first two characters of each indicator count: "TR" gives the transfer batch,
        // "CS" the cash batch. If several vouchers match, the last one wins. A mode with no
        // matching voucher keeps batch number 0. Indicators shorter than two characters, or batch
        // numbers that are not numeric, throw.
        for (int i = 0; i < vouchers.length; i++) {
            String indicator = vouchers[i].getTxnIndicatorString();

            // next 2 lines are used to get the batch no in transfer mode.
            if (indicator.substring(0, 2).equalsIgnoreCase(
                    "TR")) {
                trfBatchNo =
                        Long.parseLong(vouchers[i].getBatchNo());
            }
            // next 2 lines are used to get the batch no in cash mode.
            else if (indicator.substring(0, 2).equalsIgnoreCase(
                    "CS")) {
                cashBatchNo =
                        Long.parseLong(vouchers[i].getBatchNo());
            }
        }

        tdInfo.setTransferBatchNo(trfBatchNo);
        tdInfo.setCashBatchNo(cashBatchNo);

        //Update UserWiseToken or UserWiseCurrency table
        if (tdInfo.getPaymentMode().equalsIgnoreCase("C")) {

            // Cash mode only: the token is put into circulation and the operator's base currency
            // balance is updated with the payable amount.
            String module = tdInfo.getAccountKey().getModule();
            updateTokenStatusForUser(tdInfo.getAccountKey(),
                    tdInfo.getTokenNo(), tdInfo.getOperatorId());
            tdInfo.getAccountKey().setModule(module);

            getCashMgr().updateUserCurrency(tdInfo.getOperatorId(),
                    baseCurrencyCode, tdInfo.getPayableAmt(), 0.0, 1);
        }

        // The header is inserted last so it carries the batch numbers found above. Its transaction
        // type "T" is what ensureNoInterestMarkedOnAccount and fetchPendingVoucherHeader later
        // look up.
        insertVoucherHeader(tdInfo);

        return tdInfo;
    }

    /**
     * Inserts into VOUCHERHEADER table.
     */
    private void insertVoucherHeader(TermDepositInfo tdInfo)
            throws RemoteException {

        AccountKey acctKey = tdInfo.getAccountKey();
        VoucherHeader header = new VoucherHeader();

        header.setBank(acctKey.getBank());
        header.setBranch(acctKey.getBranch());
        header.setModule(acctKey.getModule());
        header.setScheme(acctKey.getScheme());
        header.setAcctNo(acctKey.getAcctNo());
        header.setAcctIsn(acctKey.getAcctISN());

        CustomerAccount ca = tdInfo.getCustAccount();
        header.setCustId(ca.getCustId());
        // Interest payable becomes the interest amount of the paid-history row written at
        // authorisation.
        header.setInterestPayable(tdInfo.getTxnAmt());
        header.setPayableAmount(tdInfo.getTxnAmt());
        header.setUserId(tdInfo.getOperatorId());
        header.setTransactionType("T");
        header.setPaymentMode(tdInfo.getPaymentMode());
        header.setCashBatchNo(tdInfo.getCashBatchNo());
        header.setTransferBatchNo(tdInfo.getTransferBatchNo());

        try {
            getDataMgr().insertPO(header);
        } catch (SQLException sqle) {
            throw new DMEjbException
                    (new ExCode("error.ins.table",
                    new Object[]{"VOUCHERHEADER"}), sqle);
        }
        return;
    }

    /**
     * Updates the status of the user-wise token.
     */
    private int updateTokenStatusForUser(AccountKey acctKey,
                                         long tokenNo,
                                         String userCode)
            throws RemoteException {
        int result = 0;
        String tokenRequired = null;
        tokenRequired = AppParams.getBankParam(acctKey.getBank()).getTokenRequired();

        // "N" returns 0 at once. Any value other than "Y", or a token number of zero or below,
        // also returns 0 with no update.
        if (tokenRequired.equalsIgnoreCase("N")) {
            return result;
        }

        AccountKey newAcctKey = new AccountKey();
        newAcctKey.setBank(acctKey.getBank());
        newAcctKey.setBranch(acctKey.getBranch());
        newAcctKey.setModule("ALL");
        // Status "C" set here is the same status validateTokenNotInCirculation rejects, so a token
        // marked by one payment is refused for the next cash payment.
        if (tokenNo > 0 && tokenRequired.equalsIgnoreCase("Y")) {
            result = getCashMgr().updateTokenStatusOfUserWiseToken(newAcctKey,
                    tokenNo, userCode, "C");
        }
        return result;
    }

    /**
     * Fetches SaviFix Sub account details.
     */
    public SaviFixSubAcct[] fetchSaviFixSubAcctDetails(AccountKey acctKey)
            throws RemoteException {
        // Both pending checks run before the fetch, so sub accounts are never listed while an
        // entry awaits authorisation. Both report the same message.
        ensureNoPendingNewEntry(acctKey);
        ensureNoPendingSaviFixEntry(acctKey);

        QueryByExample qbe = null;
        SaviFixSubAcct[] subAcctArr = null;
        SaviFixSubAcct subAcct = null;

        qbe = new QueryByExample();
        subAcct = (SaviFixSubAcct) qbe.makeExamplePO(SaviFixSubAcct.class);
        subAcct.setBank(acctKey.getBank());
        subAcct.setBranch(acctKey.getBranch());
        subAcct.setModule(acctKey.getModule());
        subAcct.setScheme(acctKey.getScheme());
        subAcct.setAcctNo(acctKey.getAcctNo());
        subAcct.setUnitStatus("'C'");

        qbe.addRestriction("UnitStatus", RestrictionConstants.NOT_IN_CONDITION);
        qbe.addRestriction("TagStatus", RestrictionConstants.IS_NULL_CONDITION);
        try {
            subAcctArr = (SaviFixSubAcct[]) getDataMgr().getPOList(qbe);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode(
                    "error.fetch.table", new Object[]{"SAVIFIXSUBAC"}), e);
        }
        return subAcctArr;
    }

    /**
     * Checks for pending entries for new.
     *
     * @throws DMEjbException if pending entry exists
     */
    private void ensureNoPendingNewEntry(AccountKey acctKey)
            throws RemoteException {
        if (countClosureRegisters(acctKey) > 0) {
            throw new DMEjbException
                    (new ExCode("entry.already.pending.for.authorization.new.entry.not.allowed"));
        }
    }

    /**
     * Checks if pending entries for SaviFix account.
     *
     * @throws DMEjbException if pending entry exists
     */
    private boolean ensureNoPendingSaviFixEntry(AccountKey acctKey)
            throws RemoteException {
        // This either throws or returns true; it never returns false.
        if (countSaviFixSubAccts(acctKey) > 0) {
            throw new DMEjbException
                    (new ExCode("entry.already.pending.for.authorization.new.entry.not.allowed"));
        }
        return true;
    }

    /**
     * Closes SaviFix Sub account units.
     */
    public void closeSaviFixAcctUnits(SaviFixClosureInfo closureInfo,
                                      String[] savifixArr, boolean closeAll)
            throws RemoteException {

        String unitNoList = "";
        if (closureInfo.getSaviFixSubAcctList() != null && closureInfo.getSaviFixSubAcctList().length > 0) {
           unitNoList = buildUnitNoList(closureInfo, savifixArr, closeAll);
        }
        // "".split(",") returns one empty element, so unitNoArr is never empty; the
        // unitNoList.length() check below is what stops an empty unit number from reaching
        // Long.parseLong.
        String[] unitNoArr = unitNoList.split(",");
        if (unitNoList.length() > 0 && unitNoArr != null && unitNoArr.length > 0) {
            CustomerAccount customerAccount = closureInfo.getCustomerAccount();

            for (int i = 0; i < unitNoArr.length; i++) {
                // Units are identified by the account's base ISN, not its own ISN.
                closeSaviFixSubAcctUnit(unitNoArr[i],
                        customerAccount.getBank(), customerAccount.getBranch(), customerAccount.getBaseAcctIsn());
            }
        }
        // Closure is finalised even when no unit numbers were built, for example when the sub
        // account list is empty.
        callFlexiUnitClosure(closureInfo, closeAll);

    }

    /**
     * Builds a comma separated list of the unit numbers to be closed.
     */
    private String buildUnitNoList(SaviFixClosureInfo closureInfo,
                                   String[] savifixArr, boolean closeAll) {
        StringBuffer unitNoList = new StringBuffer();
        String finalList = null;

        SaviFixSubAcct[] subAcctArr = closureInfo.getSaviFixSubAcctList();
        if (closeAll) {
            for (int i = 0; i < subAcctArr.length; i++) {
                unitNoList.append(subAcctArr[i].getUnitNo());
                unitNoList.append(",");
            }
        } else {
            for (int i = 0; i < savifixArr.length; i++) {
                // In partial closure each savifixArr entry is a decimal position in the closure
                // info's sub account list, not a unit number; it must parse as an int and lie
                // within that list.
                unitNoList.append(subAcctArr[Integer.parseInt(savifixArr[i])].getUnitNo());
                unitNoList.append(",");
            }
        }
      finalList = unitNoList.length() > 0 ? unitNoList.substring(0, unitNoList.lastIndexOf(",")) : "";
      return finalList;
    }

    /**
     * Tags the given SaviFix sub account unit as closed.
     */
    private void closeSaviFixSubAcctUnit(String unitNo, String bank,
                                         String branch, long acctIsn)
            throws RemoteException {

        QueryByExample qbe = new QueryByExample();
        SaviFixSubAcct subAcct = (SaviFixSubAcct) qbe.makeExamplePO(SaviFixSubAcct.class);

        subAcct.setBank(bank);
        subAcct.setBranch(branch);
        subAcct.setAcctIsn(acctIsn);
        subAcct.setUnitNo(Long.parseLong(unitNo));

        SaviFixSubAcct dataObj = new SaviFixSubAcct();
        // Primitives are reset to null so that only the tag status is written to the unit chosen
        // by bank, branch, ISN and unit number.
        dataObj.initPrimitivesAsNull();
        dataObj.setTagStatus("C");

        try {
           getDataMgr().updatePO(dataObj, qbe);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode(
                    "error.upd.table", new Object[]{"SAVIFIXSUBAC"}), e);
        }
    }

   
   
   /**
    * This method calls the savings fixed unit closure process.
    * 
    * @param saviFixClosureInfo This contains the information required
    *        for performing the savings fixed unit closure. 
    * @param dependentValue passed to the procedure as Y or N.
    * @throws RemoteException if there is a low level exception.
    */
   private void callFlexiUnitClosure(
         SaviFixClosureInfo saviFixClosureInfo,
         boolean dependentValue
         ) throws RemoteException {
      
      final String module = "B";
      
      String bank          = saviFixClosureInfo.getBankCode();
      String branch        = saviFixClosureInfo.getBranchCode();
      // Each call takes a fresh number from the module B sequence of the bank and branch, even
      // when the procedure then fails.
      long transferBatch   = getMainMgr().getNextSequenceNumber(module, bank, branch);
      
      
      BranchParam branchParam = AppParams.getBranchParam(bank, branch);
      Date yearBegin = branchParam.getYearBeginDate();
      Date yearEnd   = branchParam.getYearEndDate();
      
      // The order must match the procedure's parameters. There are ten values for twelve
      // placeholders, and the difference equals the two entries of outParamTypes. The same
      // relation holds for every procedure call in this class.
      Object params[] = { bank, branch,
                          saviFixClosureInfo.getBaseCurrency(),
                          saviFixClosureInfo.getBranchCurrDate(),
                          yearBegin,
                          yearEnd,
                          new Long(saviFixClosureInfo.getCustomerAccount().getAcctIsn()),
                          new Long(transferBatch),
                          dependentValue ? "Y" : "N", 
                          saviFixClosureInfo.getUserCode()};
      
      int outParamTypes[] = {Types.INTEGER, Types.VARCHAR};
      
      try {
         getDataMgr().callProcedure("{call DMSP_FLEXIUNITCLOSURE(?,?,?,?,?,?,?,?,?,?,?,?)}",
               params, outParamTypes);
      } catch (SQLException sqlE) {
         throw new DMEjbException(
               new ExCode("proc.call.exception", 
                     new Object[]{"DMSP_FLEXIUNITCLOSURE"}),
               sqlE);
      }
      
   }/*---Method callFlexiUnitClosure ends---*/
   


   
   /**
    * Accrues the term deposit interest by calling the provision procedure,
    * the savings fixed one when the account is of savings fixed type.
    * @param info contains the account for which interest amount
    *             must be accrued.
    * @throws RemoteException if there is an internal error.
    */
   public void callTdProvisionProcedure(TDProvisionInfo info)
   throws RemoteException {
      
      // The match ignores case, so y also selects the savings fixed procedure. Any other value
      // takes the regular one, and a null type fails here.
      if(info.getSavingFixedType().equalsIgnoreCase("Y"))
      {
         callTdProvisionFlexi(info);
      } else {
         callTdProvision(info);
      }
      
   }/*---Method callTdProvisionProcedure ends ---- */
   
   
   
   
   /**
    * This helper method is used to call the DMSP_TDPROVISION procedure.
    * @param info contains the account for which interest amount
    *             must be accrued.
    * @throws RemoteException if there is an internal error.
    */
   private void callTdProvision(TDProvisionInfo info)
   throws RemoteException { 
      
      AccountKey acctKey = info.getAccountKey();
      
      Object params[] = { 
            acctKey.getBank(),
            acctKey.getBranch(),
            acctKey.getModule(),
            acctKey.getScheme(),
            info.getAsOnDate(),
            info.getPrintApply(),
            "L",
            info.getPostIntToAcount(),
            info.getUpdateIntPayment(),
            info.getTdsRequired(),
            info.getUserCode()
            };
      
      int outParamTypes[] = {Types.INTEGER, Types.VARCHAR};
      SPInfo spInfo = null;
      try {
         spInfo = getDataMgr().callProcedure("{call DMSP_TDPROVISION(?,?,?,?,?,?,?,?,?,?,?,?,?)}",
               params, outParamTypes);
      } catch (SQLException sqlE) {
         throw new DMEjbException(
               new ExCode("proc.failed.with.reason",
                     new Object[]{spInfo != null ? spInfo.getDisplayMessage() : sqlE.getMessage()}));
      }
   }/*---Method callTdProvision ends--*/
   
   
   
   /**
    * This helper method is used to call the DMSP_TDPROVISIONFLEXI procedure.
    * 
    * @param info contains the account for which interest amount
    *             must be accrued.
    * @throws RemoteException if there is an internal error.
    */
   private void callTdProvisionFlexi(TDProvisionInfo info)
   throws RemoteException { 
      
      AccountKey acctKey = info.getAccountKey();
      
      // The values and their order are the same as in callTdProvision; only the procedure name
      // differs.
      Object params[] = { 
            acctKey.getBank(),
            acctKey.getBranch(),
            acctKey.getModule(),
            acctKey.getScheme(),
            info.getAsOnDate(),
            info.getPrintApply(),
            "L",
            info.getPostIntToAcount(),
            info.getUpdateIntPayment(),
            info.getTdsRequired(),
            info.getUserCode()
      };
      
      int outParamTypes[] = {Types.INTEGER, Types.VARCHAR};
      SPInfo spInfo = null;
      try {
         spInfo = getDataMgr().callProcedure("{call DMSP_TDPROVISIONFLEXI(?,?,?,?,?,?,?,?,?,?,?,?,?)}",
               params, outParamTypes);
      } 
      catch (SQLException sqlE) {
         throw new DMEjbException(
               new ExCode("proc.failed.with.reason",
                     new Object[]{spInfo != null ? spInfo.getDisplayMessage() : sqlE.getMessage()}));
      }
   }
   
   /**
    * This method fetches the details of the savings fixed sub accounts that are
    * to be closed, for authorizing the closure.
    * <P>
    * The account key of the customer account should be set before calling this method.
    * It checks that the account is marked for closure, sets the transfer batch
    * number of the closure, whether the base TD account is marked for closure
    * and the list of units to be closed.
    * 
    * @param flexiDetails the savings fixed closure details.
    * @return the same closure details, filled in.
    * @throws RemoteException if there is a low level exception.
    */
   public SaviFixClosureInfo fetchSaviFixSubAcctDetailsForAuth(SaviFixClosureInfo flexiDetails)
   throws RemoteException {
      
      String bank   = flexiDetails.getBankCode();
      String branch = flexiDetails.getBranchCode();
      long baseAcctISN       = flexiDetails.getCustomerAccount().getBaseAcctIsn();
      Date branchCurrDate    = flexiDetails.getBranchCurrDate();
      AccountKey baseAcctKey = flexiDetails.getCustomerAccount().getBaseAcctKey();
      AccountKey custAcctKey = flexiDetails.getCustomerAccount().getAcctKey();
      
      // The branch current date must be on the key before the check, because the check compares
      // closing dates against it.
      custAcctKey.setBranchCurrDate(branchCurrDate);
      // This check runs first, so an account not marked for closure throws before flexiDetails is
      // changed.
      this.checkAccountMarkedForClosure(custAcctKey);
      
      // The batch stays 0 when the base account has no voucher header of type F.
      long transferBatchNo = 0;
      //the transfer batch is taken from the voucher header of the base account.
      VoucherHeader vchHdr = this.getAccountMgr().fetchVoucherHeaderDetails(
            bank,
            branch,
            baseAcctISN,
            "F"
      );
      
      if(vchHdr != null){
         transferBatchNo = vchHdr.getTransferBatchNo();
      }
      
      flexiDetails.setTransferBatchNo(transferBatchNo);
      
      //For the base TD Account check wheter closure is marked.
      boolean flag = this.checkClosureMarked(baseAcctKey);
      flexiDetails.setCloseTDAcct(flag);
      
      SaviFixSubAcct saviFixSubAcctList[] = 
         this.fetchSaviFixSubAccts(baseAcctKey);
      // The list is null, not empty, when no unit matches.
      flexiDetails.setSaviFixSubAcctList(saviFixSubAcctList);
      
      return flexiDetails;
      
   }/*--- Method fetchSaviFixSubAcctDetailsForAuth ends ---*/
   
   
   
   /**
    * This method calls the procedure that authorizes the closure of the
    * savings fixed units of the account, with the transfer batch found in the
    * voucher header of the base account.
    * 
    * @param flexiDetails the savings fixed closure details.
    * @param tagStatus status passed to the procedure.
    * @throws RemoteException if there is a low level exception.
    */
   public void modifySaviFixAcctClosureStatus(SaviFixClosureInfo flexiDetails, String tagStatus)
   throws RemoteException {
      
      String bankCode       = flexiDetails.getBankCode();
      String branchCode     = flexiDetails.getBranchCode();
      Date branchcurrdate   = flexiDetails.getBranchCurrDate();
      String userCode       = flexiDetails.getUserCode();
      long accountISN       = flexiDetails.getCustomerAccount().getAcctIsn();
      long baseAccountISN   = flexiDetails.getCustomerAccount().getBaseAcctIsn();
      
      VoucherHeader vchHdr = this.getAccountMgr().fetchVoucherHeaderDetails(bankCode, branchCode, 
            baseAccountISN, "F");
      
      // Without a voucher header the procedure receives a null batch rather than 0.
      Long transBatch = vchHdr == null? null: new Long(vchHdr.getTransferBatchNo());
      
      Object params[] = { bankCode,
            branchCode,
            branchcurrdate,
            new Long(accountISN),
            transBatch,
            userCode,
            tagStatus
      };
      int outParamTypes[] = {Types.INTEGER, Types.VARCHAR};
      
      try {
         getDataMgr().callProcedure("{call DMSP_FLEXIUNITCLOSUREAUTH(?,?,?,?,?,?,?,?,?)}",
               params, outParamTypes);
      } catch (SQLException sqlE) {
         throw new DMEjbException(
               new ExCode("proc.call.exception", 
                     new Object[]{"DMSP_FLEXIUNITCLOSUREAUTH"}),
               sqlE);
      }
      
   }/*---Method modifySaviFixAcctClosureStatus ends---*/
   
   
   
   
   /**
    * This method fetches the savings fixed sub accounts/unit details of the
    * savings fixed account whose unit status is not 'C', whose tag status is 'C'
    * and whose unit number is a renewal account in the voucher headers of the account.
    * 
    * @param accountKey the account key of savings fixed account.
    * @return an array containing the unit details of savings fixed accounts,
    *         or null if none is found.
    * @throws RemoteException if there is a low level exception.
    */
   private SaviFixSubAcct[] fetchSaviFixSubAccts(AccountKey accountKey)
   throws RemoteException {
      RowSet               rowSet           = null;
      SaviFixSubAcct       saviFixSubAcctList[]  = null;
      String bank                           = accountKey.getBank();
      String branch                         = accountKey.getBranch();
      String module                         = accountKey.getModule();
      String scheme                         = accountKey.getScheme();
      String accountNo                      = accountKey.getAcctNo();
      long baseAccountISN                   = accountKey.getAcctISN();
      
      // Bank and branch appear twice because the subquery on VOUCHERHEADER takes them again. The
      // two C values are, in order, the unit status that is excluded and the tag status that is
      // required.
      Object params[] = 
      { bank, branch, module, scheme, accountNo, "C", "C", bank, branch, new Long(baseAccountISN)};
      
      String query = "SELECT * FROM SAVIFIXSUBAC S WHERE S.BANK = ? " +
                     "AND S.BRANCH = ? AND S.MODULE = ? AND S.SCHEME = ? AND S.ACCOUNTNO = ? " +
                     "AND S.UNITSTATUS <> ? AND S.TAGSTATUS = ? AND S.UNITNO IN " +
                     "( SELECT RENEWALACCOUNTISN FROM VOUCHERHEADER V WHERE V.BANK = ? AND V.BRANCH = ?" +
                     " AND V.ACCOUNTISN = ?) ORDER BY UNITNO";
      
      try {
         rowSet = getDataMgr().getRowSet(query, params);
         
         if(rowSet!=null) {
            // An empty result leaves the list null. Otherwise the rows are counted by moving to
            // the last row, then the rowset is rewound to fill an array of exactly that size,
            // which needs a scrollable rowset. For example, three matching units give getRow() 3
            // and indexes 0 to 2, ordered by unit number.
            if(rowSet.first()){
               rowSet.last();
               int totalRows = rowSet.getRow();
               saviFixSubAcctList = new SaviFixSubAcct[totalRows];
               
               rowSet.beforeFirst();
               
               for(int i = 0; rowSet.next(); i++){
                  saviFixSubAcctList[i] = new SaviFixSubAcct(rowSet);
               }
            }//--- if-rowset first ends.
         }//--- if- rowset != null ends.
         
         rowSet.close();
         
      }
      catch (SQLException sqlE) {
         throw new DMEjbException(
               new ExCode("error.fetch.table", 
                     new Object[]{"SAVIFIXSUBAC"}),
               sqlE);
      }
      
      return saviFixSubAcctList;
      
   }/*---Method fetchSaviFixSubAccts ends---*/
   
   
   
   /**
    * This method checks whether the account has been marked for closure.
    * @param custAccountKey account key of the customer account for which
    *        savings fixed units needs to be closed.
    * @return true if closure register entries are found for the account.
    * @throws RemoteException if there is a low level exception, or if neither
    *         units nor closure register entries are found.
    */
   private boolean  checkClosureMarked(AccountKey custAccountKey)
   throws RemoteException {        
      // Both flags start true and each is cleared only on a zero count.
      boolean isMarkedClosed  = true;
      boolean tdClosureMarked = true;
      
      if(this.countSaviFixSubAccts(custAccountKey) <= 0)
         tdClosureMarked = false;
      
      if(this.countClosureRegisters(custAccountKey) <= 0)
         isMarkedClosed = false;
      
      // Only the case where both counts are zero is rejected. Tagged units alone are enough to
      // pass, and the method then returns false.
      if(isMarkedClosed == false && tdClosureMarked == false){
         throw new DMEjbException(
               new ExCode("acct.not.marked.closure"));
      }
      
      return isMarkedClosed;
      
   }/*---Method checkClosureMarked ends---*/
   
   
   /**
    * This method returns the total number of savings fixed Sub accounts 
    * that are tagged 'C' for the parent account(savings fixed TD account).
    * @param custAccountKey account key of the customer account for which
    *        savings fixed units needs to be closed.
    * @return int a count of the no of unit accounts that are tagged 'C'.
    * @throws RemoteException if there is a low level exception.
    */
   private int countSaviFixSubAccts(AccountKey custAccountKey)
   throws RemoteException { 
      QueryByExample makeExampl   = new QueryByExample();
      SaviFixSubAcct examplePO = (SaviFixSubAcct)
      makeExampl.makeExamplePO(SaviFixSubAcct.class);
      
      examplePO.setBank(custAccountKey.getBank());
      examplePO.setBranch(custAccountKey.getBranch());
      examplePO.setModule(custAccountKey.getModule());
      examplePO.setScheme(custAccountKey.getScheme());
      examplePO.setAcctNo(custAccountKey.getAcctNo());
      examplePO.setAcctIsn(custAccountKey.getAcctISN());
      // Only units tagged C are counted; unit status is not filtered here.
      examplePO.setTagStatus("C");
      
      int count = 0;
      
      try {
         count = getDataMgr().getCountRows(makeExampl);
         
      }
      catch (SQLException sqlE) {
         throw new DMEjbException(
               new ExCode("error.fetch.table", 
                     new Object[]{"SAVIFIXSUBAC"}),
               sqlE);
         
      }
      
      return count;
      
      
   }/*---Method countSaviFixSubAccts ends --*/
   
   
   /**
    * This method returns the total number of closure registers for the 
    * parent account (savings fixed TD account) on the branch current date
    * that have no officer id.
    * @param custAccountKey account key of the savings fixed account.
    * @return int the count of no of closure register entries.
    * @throws RemoteException if there is a low level exception.
    */
   private int countClosureRegisters(AccountKey custAccountKey)
   throws RemoteException {
      QueryByExample makeExample  = new QueryByExample();
      
      AcCloseRegister examplePO    = (AcCloseRegister)
      makeExample.makeExamplePO(AcCloseRegister.class);
      
      examplePO.setBank(custAccountKey.getBank());
      examplePO.setBranch(custAccountKey.getBranch());
      examplePO.setAcctIsn(custAccountKey.getAcctISN());
      // The closing date comes from the key's branch current date, so that date must be set on the
      // key before this count.
      examplePO.setClosingDate(custAccountKey.getBranchCurrDate());
      
      //Add the additional condition on the officer id
      makeExample.addRestriction("OfficerId", RestrictionConstants.IS_NULL_CONDITION);
      
      
      int count = 0;
      try {
         count = getDataMgr().getCountRows(makeExample);
      }
      catch (SQLException sqlE) {
         throw new DMEjbException(
               new ExCode("error.fetch.table", 
                     new Object[]{"ACCLOSERGSTR"}),
               sqlE);
         
      }
      
      return count;
      
   }/*---Method countClosureRegisters ends--*/
   
   
   
   /**
    * This method checks whether the account has been marked for closure.
    * @param custAccountKey account key of the savings fixed account.
    * @throws RemoteException if there is a low level exception, or if
    *         the account is not marked for closure.
    */
   private void checkAccountMarkedForClosure(AccountKey custAccountKey)
   throws RemoteException {
      
      //This query is to check whether any accounts are marked as closure 
      //or units that are yet to be closed for this account
      RowSet rowSet            = null;
      int totalRecs       = 0;
      String bank                           = custAccountKey.getBank();
      String branch                         = custAccountKey.getBranch();
      String module                         = custAccountKey.getModule();
      String scheme                         = custAccountKey.getScheme();
      String accountNo                      = custAccountKey.getAcctNo();
      
      // The values follow the placeholders in order: the account must have status L, the units
      // must not have status C and must be tagged C, and the closing date must equal the key's
      // branch current date.
      Object exParams[] = {bank, branch, module, scheme, accountNo, "L", "C", "C",
            custAccountKey.getBranchCurrDate()};
      
      String witClosure =  "SELECT COUNT(1) TOTALRECS FROM ACCOUNTMASTER A WHERE A.BANK = ? AND" 
         + " A.BRANCH = ? AND A.MODULE = ?" 
         + " AND A.SCHEME = ?"
         + " AND A.ACCOUNTNO = ?"
         + " AND A.ACCOUNTSTATUS = ?"  
         + " AND (A.BASEACCOUNTISN IN (SELECT S.ACCOUNTISN"
         + " FROM SAVIFIXSUBAC S WHERE S.BANK = A.BANK"
         + " AND S.BRANCH = A.BRANCH"
         + " AND S.UNITSTATUS <> ?" 
         + " AND S.TAGSTATUS = ?)"
         + " OR A.BASEACCOUNTISN IN ("
         + " SELECT Z.ACCOUNTISN FROM ACCLOSERGSTR Z WHERE Z.BANK = A.BANK"
         + " AND Z.BRANCH = A.BRANCH"
         + " AND Z.CLOSINGDATE = ?"
         + " AND Z.OFFICERID IS NULL))";
      
      
      try {
         
         rowSet = getDataMgr().getRowSet(witClosure, exParams);
         
         if(rowSet != null){
            if(rowSet.first()){
               // A COUNT query gives one row, so totalRecs holds the count of matching accounts.
               totalRecs = rowSet.getInt("TOTALRECS");
            }            
         }
         
         rowSet.close();
         
      }
      catch (SQLException sqlE) {
         
         throw new DMEjbException(
               new ExCode("error.fetch.table", 
                     new Object[]{"ACCOUNTMASTER"}),
               sqlE);
      }
      // A zero count means there is neither a pending unit nor a pending closure register entry
      // for the account on this date.
      if(totalRecs <= 0){
         throw new DMEjbException(
               new ExCode("acct.not.marked.for.closure.or.no.units.found.for.auth", 
                     new Object[]{"ACCOUNTMASTER"}));
      }
      
   }/*---Method checkAccountMarkedForClosure ends---*/
   
   /**
    * This method fetches individual TD account based on 
    * receipt number passed to it.
    * The following fields of the account key are used
    *   <ul>
    *    <li> bank<i>(String)</i>
    *    <li> branch<i>(String)</i></li>
    *    <li>module<i>(String)</i></li>
    *    <li> scheme<i>(String)</i></li>
    *   </ul>
    * @param accountKey key of the TD account
    * @param tdReceiptNo receipt number of the TD
    * @return TDAccount. CustomerAccount object corresponding to TD.
    * @throws RemoteException if there is a low level exception, or if
    *         no account exists for the receipt number.
    */
   public TDAccount fetchTDAccount(AccountKey accountKey, long tdReceiptNo)
   throws RemoteException {   
	  QueryByExample cntrl = new QueryByExample();
	  
      AccountFactory accountFactory = new AccountFactory();
      // The factory is set before the example is made, so the example and the result are built
      // through AccountFactory.
      cntrl.setPOFactory(accountFactory);     
      
      TDAccount       pObject  = (TDAccount)cntrl.makeExamplePO(TDAccount.class);
      // Account number and ISN are not part of the match; only bank, branch, module, scheme and
      // receipt number are.
      pObject.setBank(accountKey.getBank());
      pObject.setBranch(accountKey.getBranch());
      pObject.setModule(accountKey.getModule());
      pObject.setScheme(accountKey.getScheme());
      pObject.setTdReceiptNo(tdReceiptNo);
      
      TDAccount parObject  = null;      
      try{         
         parObject = (TDAccount)getDataMgr().getPO(cntrl);
         // A missing receipt is reported with its number and the key's branch.
         if(parObject == null) {
        	 Object params[] = { String.valueOf(tdReceiptNo), accountKey.getBranch()};
             throw new DMEjbException(
                   new ExCode("receipt.no.does.not.exists.for.branch", params));
         }         
      } catch(SQLException se) {
         throw new DMEjbException(new ExCode("error.fetch.table",
               new Object[]{"ACCOUNTMASTER"}));
      }
      
      return(parObject);      
   }
   
   /**
    * Opens a new TD account from tdInfo and returns its key. The steps run in order: build the
    * copy, apply defaults, take the next account number and ISN, insert the account, copy the
    * relations of the source account, then insert the interest standing instruction. The key
    * returned is the same object as tdInfo's account key, so the caller's key also receives the
    * new number and ISN.
    */
   public AccountKey openTDAccount(TermDepositInfo tdInfo) 
   throws RemoteException{
      
      AccountKey tdAccountKey = tdInfo.getAccountKey();
      TDInterestSI si = tdInfo.getTDInterestSI();
      
      // clone account to avoid side effects...
      CustomerAccount tdAccount = (TDAccount)tdInfo.getCustAccount().clone();     
      
      if(si != null)
      {
         // the standing instruction account becomes the base account
         tdAccount.setBaseAcctKey(new AccountKey(
               si.getBank(),
               si.getBranch(),
               si.getSiModule(),
               si.getSiScheme(),
               si.getSiAcctNo()
         ));
      } else {
         // Without an instruction, a standing instruction row is still inserted below. It is keyed
         // on the TD's own bank, branch, module and scheme, and the base key of the copy is left
         // as it was.
         si = new TDInterestSI();
         si.setBank(tdAccountKey.getBank());
         si.setBranch(tdAccountKey.getBranch());
         si.setModule(tdAccountKey.getModule());
         si.setScheme(tdAccountKey.getScheme());
      }
      
      //set default values for fields of TDAccount
      CustomerAccount currTDAccount = applyTdAccountDefaults(
            tdAccount, tdInfo);
      
      // The number and ISN must be taken before the insert and before the relation copies, because
      // both use them.
      CustomerAccount openTDAccount = getAccountMgr().getNextAccount(
            currTDAccount);
      
      tdAccountKey.setAcctNo(openTDAccount.getAcctNo());
      tdAccountKey.setAcctISN(openTDAccount.getAcctIsn());
      
      //save account in database.
      addCustomerAccount(openTDAccount);
      
      // This is the ISN of the account in tdInfo, not of the new one. The relation rows found
      // under it are re-keyed to the new account.
      long ourAcctIsn = tdInfo.getCustAccount().getAcctIsn();     
      
      copyAccountRelations(openTDAccount, ourAcctIsn);

      //save marked interest sub. account in database.
      si.setAcctNo(openTDAccount.getAcctNo());
      si.setAcctIsn(openTDAccount.getAcctIsn());
      this.insertInterestSi(si);

      return tdAccountKey;
   }
   
   /**
    * Sets the default values of a new TD account.
    * @param account the account to fill in.
    * @param tdInfo the term deposit details.
    * @return the same account.
    */
   private CustomerAccount applyTdAccountDefaults(CustomerAccount account,
         TermDepositInfo tdInfo) {
      AccountKey accountKey = tdInfo.getAccountKey();
      BranchParam branchParam = AppParams.getBranchParam(accountKey.getBank(),
            accountKey.getBranch());
      Scheme implementedScheme = AppParams.getImplementedScheme(accountKey.getBank(),
            accountKey.getBranch(), accountKey.getModule(), accountKey.getScheme());
      
      // The new account shares the key object from tdInfo; it is not given a copy.
      account.setAcctKey(tdInfo.getAccountKey());
      account.setInterestPayChargedDate(branchParam.getCurrentDay());
      account.setUserId(tdInfo.getUserCode());
      account.setInstallmentAmountLocal(0.0);
      account.setApplyInterest("Y");
      
      // Any compounding basis other than N or n makes the calculated interest value the maturity
      // amount. Basis N uses the maturity value. A null basis fails here.
      if(!implementedScheme.getInterestCompoundingBasis().equalsIgnoreCase("N")) {
         account.setMatAmountPayableLocal(tdInfo.getCalculatedIntValue());
      } else {
         account.setMatAmountPayableLocal(tdInfo.getMaturityValue());
      }
      
      account.setReviewDate(branchParam.getCurrentDay());
      account.setFreezeCode("N");
      account.setIsProcessedFormTrType(false);
      return account;
   }
   
   /**
    * This method will insert the individual Customer Account, forcing the
    * update of its flag fields.
    * @param custAcctObject Object of a Customer Account.
    * @return the number of rows inserted.
    * @throws RemoteException will be thrown for ejb exceptions
    */
   public int addCustomerAccount(CustomerAccount custAcctObject)
   throws RemoteException {
      // These flags are forced into the insert, whatever their values are.
      custAcctObject.forceUpdate("isProcessedFormTrType");
      custAcctObject.forceUpdate("isTdExemptRenewal");
      custAcctObject.forceUpdate("needReminderLetter");
      custAcctObject.forceUpdate("applyTdDiscount");
      custAcctObject.forceUpdate("hasJointHolders");
      custAcctObject.forceUpdate("hasNominee");
      
      int rowInserted = 0;
      try{
         rowInserted = getDataMgr().insertPO(custAcctObject);
      } catch(SQLException se) {
         throw new DMEjbException(
               new ExCode("error.fetch.table", 
                     new Object[]{"ACCOUNTMASTER"}), se);
      }
      
      return rowInserted;
   }   
   
   /**
    * Six relation kinds are copied one after another. A failure in one stops the rest, and the
    * kinds already copied stay inserted.
    */
   private void copyAccountRelations(CustomerAccount account, long ourAcctIsn)
   throws RemoteException {
      copyRelation(account, ourAcctIsn, new AcctMisCode());
      copyRelation(account, ourAcctIsn, new Address());
      copyRelation(account, ourAcctIsn, new Contact());
      copyRelation(account, ourAcctIsn, new Nominee());
      copyRelation(account, ourAcctIsn, new JointHolder());
      copyRelation(account, ourAcctIsn, new Guardian());
   }
   
   private void copyRelation(CustomerAccount account, 
         long ourIsn, IAccountKey example)
   throws RemoteException {
      DMPersist po[] = fetchRelationPOs(example, ourIsn, account);
      // A null list means nothing is inserted for this relation kind.
      if(po != null)
         insertRelations(po, account);
   }

   private DMPersist[] fetchRelationPOs(IAccountKey objItem, long parAcctIsn, 
         CustomerAccount cloneCustAccount)
   throws RemoteException {
      DMPersist poArray[] = null;
      
      Class className = objItem.getClass();
      
      QueryByExample cntrl = new QueryByExample();
      IAccountKey pObject = (IAccountKey)cntrl.makeExamplePO(className);     
      pObject.setBank(cloneCustAccount.getBank());
      pObject.setBranch(cloneCustAccount.getBranch());
      pObject.setAcctIsn(parAcctIsn);        
      
      poArray = fetchPOList(cntrl); 
      
      return(poArray);
   }
   
   private DMPersist[] fetchPOList(QueryByExample cntrl)
   throws RemoteException {
      DMPersist poArray[] = null;
      try{
         poArray = getDataMgr().getPOList(cntrl);
      } catch(SQLException se){
         throw new DMEjbException(new ExCode("error.fetch.table",
               new Object[]{cntrl.getPO().getTableName()}), se);
      }
      return(poArray);
      
   }
   
   private void insertRelations(DMPersist[] objects,
         CustomerAccount baseAccount)
   throws RemoteException {
      setRelationKeys(objects, baseAccount);
      try{
         getDataMgr().insertPOBatch(objects);
      }catch(SQLException sqlEx) {
         throw new DMEjbException(
               new ExCode("error.ins.table",
                     new Object[]{objects[0].getTableName()}), sqlEx);
      }      
   }   
   
   /**
    * Module, scheme, account number and ISN are replaced with the new account's values. Bank and
    * branch stay as fetched, and the fetch already filtered on the new account's bank and branch.
    */
   private void setRelationKeys(DMPersist[] objects, CustomerAccount baseAccount){
      for(int i = 0; i < objects.length; i++) {      
         objects[i].setValue("Module", baseAccount.getModule());
         objects[i].setValue("Scheme", baseAccount.getScheme());
         objects[i].setValue("AcctNo", baseAccount.getAcctNo());
         objects[i].setValue("AcctIsn", new Long(baseAccount.getAcctIsn()));
      }
   }
   
   /**
    * This method checks that there is no pending un-usable instrument
    * for the current date for the account.
    * @param accountKey Account object for which pending instrument activities
    *                will be checked. 
    * @throws RemoteException if any low level exception occurs, or if a
    *         receipt is pending for authorization.
    */
   public void  validateTDReceipt(AccountKey accountKey)
   throws RemoteException {      
      String bank = accountKey.getBank();
      String branch = accountKey.getBranch();      
      long acctIsn = accountKey.getAcctISN();
      
      UnusableInstrHist uiHist = fetchUnusableInstrHist(bank, branch, acctIsn);
      
      if(uiHist != null) {
         Object params[] = {
               String.valueOf(uiHist.getInstrumentNo())
         };
         throw new DMEjbException(
               new ExCode("td.receipt.pending.for.auth", params));
      }     
   }
   
   /**
    * This method fetches the unusable instrument history of the account
    * for the current date that has no officer id.
    * @param bank Bank for which unusable instrument history is required.
    * @param branch Branch for which unusable instrument history is required.     
    * @param acctIsn identity number of the account.
    * @return the unusable instrument history found, or null.
    * @throws RemoteException will be thrown for ejb exceptions.
    */
   private UnusableInstrHist fetchUnusableInstrHist( String bank, 
         String branch, long acctIsn)
   throws RemoteException {
      BranchParam branchParam = AppParams.getBranchParam(bank, branch);
      Date currentDate = branchParam.getCurrentDay();
      
      QueryByExample cntrl = new QueryByExample();
      UnusableInstrHist uInstrHist = null;
      uInstrHist = (UnusableInstrHist)cntrl.makeExamplePO(UnusableInstrHist.class);             

      uInstrHist.setBank(bank);
      uInstrHist.setBranch(branch);
      uInstrHist.setAcctIsn(acctIsn);
      uInstrHist.setActionDate(currentDate);
      // A blank officer id marks the activity as still pending, so only entries not yet authorized
      // on the current day are matched.
      uInstrHist.setOfficerId(null); //keeping id blank denotes pending activity
      cntrl.addRestriction("OfficerId", RestrictionConstants.IS_NULL_CONDITION);    
      try{
         uInstrHist = (UnusableInstrHist) getDataMgr().getPO(cntrl);
      }catch(SQLException e) {
         throw new DMEjbException(new ExCode("error.fetch.table",
               new Object[]{"UNUSABLEINSTRHIST"}),e);
      } 
      
      return uInstrHist;
   }
   
   /**
    * This method marks the simple interest payment of a term deposit.
    * For cash payments the operator token and the transaction currency are validated.
    * When vouchers are given they are processed, the interest paid of the
    * account is increased and the interest payment is recorded.
    * @param tdInfo details of the term deposit and of the payment.
    * @param voucherList vouchers of the payment, may be null.
    * @return the term deposit details.
    * @throws RemoteException will be thrown for ejb exceptions.
    */
   public TermDepositInfo markTDSimpleInterestPayment(TermDepositInfo tdInfo, 
         Voucher[] voucherList) 
   throws RemoteException {     
      
      CustomerAccount custAccount = tdInfo.getCustAccount();    
      // Cash payments, whose mode is C in any case, are checked before any voucher is processed.
      // An unknown transaction currency stops the payment.
      if(tdInfo.getPaymentMode().equalsIgnoreCase("C")){
        Voucher voucher = null;
        String bank = custAccount.getBank();
        String txnCurrencyCode = tdInfo.getTxnCurrencyCode();
        validateTokenNotInCirculation(tdInfo.getAccountKey(), tdInfo.getTokenNo(),
            tdInfo.getOperatorId());
          
          if(getMainMgr().getCurrencyDetails(bank, txnCurrencyCode) == null)
          throw new DMEjbException(new ExCode(
          "currency.does.not.exist"));          
      }     
      
      // Without vouchers the method only validates and returns tdInfo unchanged.
      if(voucherList != null) {
         tdInfo = processInterestVouchers(tdInfo, voucherList, true);        
         String productCode = AppParams.getModule(custAccount.getBank(),
               custAccount.getModule()).getProductType();
         // The value date is the day before the branch current date; for example, a branch date of
         // the 15th gives the 14th. The account update and the payment record both use it.
         Date vdate = DateUtil.addDate(tdInfo.getBranchCurrDate(),-1);
         updateInterestPaidLocal(custAccount.getBranch(),productCode, vdate,
               tdInfo.getTdInterestAmt(), custAccount.getAcctIsn());
         insertInterestPayment(tdInfo, vdate, tdInfo.getTdInterestAmt());
         
         // Authorization comes after the balance update and the payment record.
         this.authorizeBatch(tdInfo);                  
      }
      return tdInfo;
   }
   
   
   private int updateInterestPaidLocal(String branch, String productType,
         Date date, double tdInterestAmt, long acctIsn)
   throws RemoteException {
      QueryByExample cntrl = new QueryByExample();
      
      AccountFactory accountFactory = new AccountFactory();
      cntrl.setPOFactory(accountFactory);
      
      // The account to update is matched on ISN and branch only.
      TDAccount account = (TDAccount)cntrl.makeExamplePO(TDAccount.class);
      account.setAcctIsn(acctIsn);
      account.setBranch(branch);
      
      CustomerAccount updateAccount = (CustomerAccount)
      accountFactory.makeInstance(productType);
      // Primitives start as null so that only the fields set below take part in the update.
      updateAccount.initPrimitivesAsNull();
      updateAccount.setInterestPaidLocal(tdInterestAmt);
      // The stored interest paid is increased by the amount instead of being replaced. For
      // example, 100.0 stored and 25.0 paid give 125.0.
      updateAccount.setSelfIncrement("InterestPaidLocal");
      cntrl.handleNullFor("InterestPaidLocal");
      updateAccount.setInterestPayChargedDate(date);
      
      int rowUpdated = 0;
      try {
         rowUpdated = getDataMgr().updatePO(updateAccount, cntrl);
      } catch(SQLException sqlEx){
         throw new DMEjbException(new ExCode("error.updating.accountmaster"), sqlEx);
      }      
      return(rowUpdated);
   }

/*
 * Session bean for term deposits. It covers simple interest payout marking and history, penal
 * interest lookup, TD calculator data, account master updates and lien balances.
 */
	/**
	 * Insert the interest paid to the account's credit by the interest provision
	 * account (cash mode) or the transfer account (transfer mode)
	 */
	private void insertInterestPayment(TermDepositInfo tdPayouts, Date ppsDate,
			double pdInterestAmount) throws RemoteException {
		TDInterestPayHist tdInterestPayHistLink = new TDInterestPayHist();
		CustomerAccount custAccount = tdPayouts.getCustAccount();
		AccountKey interestProvAct = null;
		Scheme scheme = AppParams.getImplementedScheme(custAccount.getBank(),
				custAccount.getBranch(), custAccount.getModule(),
				custAccount.getScheme());

		// The payment mode must be "C" or "T". Cash credits the scheme's interest provision
		// account, and transfer credits the transfer account. Any other mode leaves
		// interestProvAct null, and the credit-account setters below then throw.
		if (tdPayouts.getPaymentMode().equalsIgnoreCase("C")) {
			interestProvAct = new AccountKey(custAccount.getBank(), custAccount
					.getBranch(), scheme.getInterestProvisionModule(), scheme
					.getInterestProvisionScheme(), scheme
					.getInterestProvisionAcctNo());
			interestProvAct.setAcctISN(scheme.getInterestProvisionAcctIsn());
		} else if (tdPayouts.getPaymentMode().equalsIgnoreCase("T"))
			interestProvAct = tdPayouts.getTfrAccountKey();

		tdInterestPayHistLink.setBank(custAccount.getBank());
		tdInterestPayHistLink.setBranch(custAccount.getBranch());
		tdInterestPayHistLink.setModule(custAccount.getModule());
		tdInterestPayHistLink.setScheme(custAccount.getScheme());
		tdInterestPayHistLink.setAcctNo(custAccount.getAcctNo());
		tdInterestPayHistLink.setAcctIsn(custAccount.getAcctIsn());
		tdInterestPayHistLink.setInterestPaymentDate(ppsDate);
		tdInterestPayHistLink.setCustIsn(custAccount.getCustIsn());
		tdInterestPayHistLink.setCustId(custAccount.getCustId());
		tdInterestPayHistLink.setInterestAmount(pdInterestAmount);
		tdInterestPayHistLink.setInterestCreditModule(interestProvAct
				.getModule());
		tdInterestPayHistLink.setInterestCreditScheme(interestProvAct
				.getScheme());
		tdInterestPayHistLink.setInterestCreditAcctNo(interestProvAct
				.getAcctNo());
		tdInterestPayHistLink.setInterestCreditAcctIsn(interestProvAct
				.getAcctISN());
		// Every row written here is recorded with interest type "P".
		tdInterestPayHistLink.setInterestType("P");
		try {
			getDataMgr().insertPO(tdInterestPayHistLink);
		} catch (SQLException e) {
			Object args[] = { "TDINTPAYHIST" };
			throw new DMEjbException(new ExCode("error.ins.table", args));
		}
	}

	/**
	 * Authorize the batch of payment
	 */
	private void authorizeBatch(TermDepositInfo tdPayouts)
			throws RemoteException {
		long lNBatchNo = 0l;
		String sBatchType = null;

		// Any mode other than "C" or "T" sends batch number 0 and a null batch type to the
		// authorisation call.
		if (tdPayouts.getPaymentMode().equalsIgnoreCase("C")) {
			lNBatchNo = tdPayouts.getCashBatchNo();
			sBatchType = "C";
		} else if (tdPayouts.getPaymentMode().equalsIgnoreCase("T")) {
			lNBatchNo = tdPayouts.getTransferBatchNo();
			sBatchType = "T";
		}
		// "A" asks the procedure to authorise rather than reject the batch.
		getTxnMgr().callProcedureForAuthOrReject(
				tdPayouts.getCustAccount().getBank(),
				tdPayouts.getCustAccount().getBranch(),
				tdPayouts.getOperatorId(), "A", lNBatchNo, sBatchType, false);
	}

	private ICashMgr getCashMgr() throws RemoteException {

		ICashMgr cashMgr = null;

		try {
			// Each call creates a new bean from the home looked up through EJBHomeCache.
			cashMgr = ((ICashMgrHome) (new EJBHomeCache()
					.getHome("dm.bean.trans.ICashMgrHome", "ICashMgr",
							DMServers.SERVERIP, DMServers.PORTNO,
							DMServers.SERVERNAME))).create();
		} catch (CreateException e) {
			throw new DMRuntimeException(new ExCode("no.main.ctrl"));
		}
		return cashMgr;
	}

	private static ISearchMgr getSearchMgr() throws RemoteException {

		ISearchMgr searchMgr = null;

		try {
			searchMgr = ((ISearchMgrHome) (new EJBHomeCache()
					.getHome("dm.bean.common.ISearchMgrHome", "ISearchMgr",
							DMServers.SERVERIP, DMServers.PORTNO,
							DMServers.SERVERNAME))).create();
		} catch (CreateException ce) {
			throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
		}
		return searchMgr;
	}

	/**
	 * Unlike the two getters above, a RemoteException is wrapped in DMEjbException here rather
	 * than thrown as is.
	 */
	private ITxnMgr getTxnMgr() {
		try {
			return ((ITxnMgrHome) (new EJBHomeCache().getHome(
					"dm.bean.trans.ITxnMgrHome", "ITxnMgr", DMServers.SERVERIP,
					DMServers.PORTNO, DMServers.SERVERNAME))).create();
		} catch (RemoteException re) {
			throw new DMEjbException(new ExCode("remote.call.failed"), re);
		} catch (CreateException ce) {
			throw new DMEjbException(new ExCode("home.create.failed"), ce);
		}
	}

	/**
	 * Mark the Fixed Deposit for Simple Interest Payment
	 */
	public long markTDSimpleInterestPayment(TermDepositInfo pInTDPayoutInfo)
			throws RemoteException {

		long lnTokenNo = 0L;

		Date ppsDate = AppParams.getBranchParam(
				pInTDPayoutInfo.getBankCode(),
				pInTDPayoutInfo.getBranchCode()).getCurrentDay();
		CustomerAccount emTdpayCustAcct = pInTDPayoutInfo.getCustAccount();
		CustomerAccount emTdCustAcct = pInTDPayoutInfo.getTdCustAcct();

		String sTdModule = "";
		String sTdScheme = "";
		String sTdAcctNo = "";

		// Only a transfer ("T") carries the term deposit's own module, scheme and account number;
		// any other type sends empty strings in those three positions. A null transaction type
		// throws NullPointerException here.
		if(pInTDPayoutInfo.getTxnType().equals("T")) {
			sTdModule = emTdCustAcct.getModule();
			sTdScheme = emTdCustAcct.getScheme();
			sTdAcctNo = emTdCustAcct.getAcctNo();
		}

		Object[] arguments = { pInTDPayoutInfo.getBankCode(),
				pInTDPayoutInfo.getBranchCode(), ppsDate,
				pInTDPayoutInfo.getTxnType(), emTdpayCustAcct.getModule(),
				emTdpayCustAcct.getScheme(), emTdpayCustAcct.getAcctNo(),
				sTdModule, sTdScheme, sTdAcctNo,
				new Double(pInTDPayoutInfo.getTdInterestAmt()),
				pInTDPayoutInfo.getUserCode(),
				new Long(pInTDPayoutInfo.getTokenNo()) };

		int returnType[] = { Types.BIGINT, Types.INTEGER, Types.VARCHAR };

		SPInfo spInfo = null;
		String procedureName = null;
		// The call has 16 placeholders: the 13 input arguments above plus the 3 output types in
		// returnType (13 + 3 = 16). Adding an argument means adding a placeholder too.
		procedureName = "{CALL DMSP_TDSIMPLEINTPAYMENTMARK("
				+ "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";

		try {
			spInfo = this.getDataMgr().callProcedure(procedureName, arguments,
					returnType);
		} catch (SQLException sqe) {
			Object pcArgs[] = { "DMSP_TDSIMPLEINTPAYMENTMARK" };
			throw new DMEjbException(new ExCode("proc.call.exception", pcArgs),
					sqe);
		}

		// The token stays 0 when the procedure hands back no return value.
		if (spInfo != null && spInfo.getReturnValue() != null)
			lnTokenNo = spInfo.getLong();

		return lnTokenNo;
	}

	/**
	 * get the details of an account by its ISN
	 */
	public CustomerAccount getDetailsForLienAccount(String bank,
			String branch, long acctIsn) throws RemoteException {
		DDAccount ddAccount = null;
		QueryByExample queryByExample = new QueryByExample();

		ddAccount = (DDAccount) queryByExample.makeExamplePO(DDAccount.class);

		ddAccount.setBank(bank);
		ddAccount.setBranch(branch);
		ddAccount.setAcctIsn(acctIsn);
		try {
			ddAccount = (DDAccount) this.getDataMgr().getPO(queryByExample);
		} catch (SQLException sqle) {
			Object pcArgs[] = { "ACCOUNTMASTER" };

			throw new DMEjbException(
					new ExCode("error.fetch.table", pcArgs), sqle);
		}
		return ddAccount;
	}

	/**
	 * used to fetch the reason codes
	 */

	public RangeConstraints[] fetchReasonCode() throws RemoteException {
		RangeConstraints[] returnList = null;
		ArrayList reasonList = getSearchMgr().getRangeConstraintsData(
				"AGNTROTHAG", "RESONCOD");

		if (reasonList != null) {
			returnList = new RangeConstraints[reasonList.size()];
			returnList = toRangeConstraintsArray(reasonList);
		}
		return returnList;
	}

	/**
	 * Checks that the scheme has the penal product and then calls
	 * DMSP_RDPRODUCTCREATION for the account
	 */

	public SPInfo getRDPenals(TDCalculatorInfo pInTDCalcInfo, String pInRdptCode)
			throws RemoteException {

		SPInfo returnSpInfo = null;

		// The scheme check runs first, so an account in a scheme without the penal product never
		// reaches the procedure.
		validatePenalScheme(pInTDCalcInfo);

		returnSpInfo = createRdProduct(pInTDCalcInfo, pInRdptCode);

		return returnSpInfo;
	}

	/**
	 * called from getRDPenals to call the procedure that creates the RD product
	 * for the account
	 */

	private SPInfo createRdProduct(TDCalculatorInfo pDTdCalcInfo,
			String pInRdptCode) throws RemoteException {

		Object[] arguments = { pDTdCalcInfo.getBank(),
				pDTdCalcInfo.getBranch(), pDTdCalcInfo.getCurrentDate(), pInRdptCode,
				pDTdCalcInfo.getModule(), pDTdCalcInfo.getScheme(),
				pDTdCalcInfo.getAcctNo() };

		int returnTypes[] = { Types.INTEGER, Types.VARCHAR };

		SPInfo spinfo = null;

		try {
			// Nine placeholders cover the 7 input arguments and the 2 output types (7 + 2 = 9).
			spinfo = this.getDataMgr().callProcedure(
					"{call DMSP_RDPRODUCTCREATION(?,?,?,?,?,?,?,?,?)}",
					arguments, returnTypes);
		} catch (SQLException sqle) {
			Object pcArgs[] = { pDTdCalcInfo.getAcctNo() };

			throw new DMEjbException(new ExCode("rd.product.creation.failed",
					pcArgs));
		}

		return spinfo;
	}

	/**
	 * Checks whether the scheme is linked to product code 018, else throws
	 * exception
	 */
	private boolean validatePenalScheme(TDCalculatorInfo pInTDCalcInfo)
			throws RemoteException {

		SchemeProductLink schemeProdLink = null;
		QueryByExample queryByExample = new QueryByExample();

		schemeProdLink = (SchemeProductLink) queryByExample
				.makeExamplePO(SchemeProductLink.class);

		schemeProdLink.setBank(pInTDCalcInfo.getBank());
		schemeProdLink.setBranch(pInTDCalcInfo.getBranch());
		schemeProdLink.setModule(pInTDCalcInfo.getModule());
		schemeProdLink.setScheme(pInTDCalcInfo.getScheme());
		schemeProdLink.setProductCode("018");
		try {
			schemeProdLink = (SchemeProductLink) this.getDataMgr().getPO(
					queryByExample);
		} catch (SQLException sqle) {
			Object pcArgs[] = { "ACCOUNTMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", pcArgs),
					sqle);
		}
		if (schemeProdLink == null)
			throw new DMEjbException(new ExCode(
					"please.select.scheme.with.penal.product"));
		else
			return true;
	}

	/**
	 * returns true if account Exists else throws exception
	 */

	private boolean verifyAccountExists(AccountKey accKey)
			throws RemoteException {
		RowSet rs = null;

		try {

			Object args[] = { accKey.getBank(), accKey.getBranch(),
					accKey.getModule(), accKey.getScheme(), accKey.getAcctNo() };

			final String query = "SELECT BANK, BRANCH,  MODULE, SCHEME, ACCOUNTNO"
					+ " FROM ACCOUNTMASTER" + " WHERE BANK=?" + " AND BRANCH=? "
					+ " AND MODULE=?" + " AND SCHEME=?" + " AND ACCOUNTNO=? ";

			rs = this.getDataMgr().getRowSet(query, args);

			if (rs != null && rs.next()) {
				return true;
			} else {
				Object[] pcArgs1 = { accKey.getAcctNo() };
				throw new DMEjbException(new ExCode("invalid.acct.no", pcArgs1));
			}
		} catch (SQLException sqle) {
			Object pcArgs[] = { "ACCOUNMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", pcArgs),
					sqle);
		}
	}

	/**
	 * used to fetch the penal interest for a Fixed Deposit
	 */

	public Products[] getPenalCodeInterest(TDCalculatorInfo pInTdCalcInfo)
			throws RemoteException {

		Products[] returnProduct = null;
		RowSet rowSet = null;
		double penalInterestRate = 0.0;
		boolean verify = false;

		validatePenalScheme(pInTdCalcInfo);

		AccountKey accKey = new AccountKey(pInTdCalcInfo.getBank(),
				pInTdCalcInfo.getBranch(), pInTdCalcInfo.getModule(),
				pInTdCalcInfo.getScheme(), pInTdCalcInfo.getAcctNo());

		// The number is padded before the existence check and the product query, because both
		// compare ACCOUNTNO for equality. Writing it back into pInTdCalcInfo means the caller, and
		// the error message below, see the padded form.
		String paddedAccNo = this.getAccountMgr().padAccountNo(accKey);

		accKey = new AccountKey(pInTdCalcInfo.getBank(),
				pInTdCalcInfo.getBranch(), pInTdCalcInfo.getModule(),
				pInTdCalcInfo.getScheme(), paddedAccNo);

		pInTdCalcInfo.setAcctNo(paddedAccNo);

		// verifyAccountExists never returns false; it throws instead, so past this line verify is
		// always true.
		verify = verifyAccountExists(accKey);

		// The rate is fetched once and copied onto every product row returned.
		penalInterestRate = getPenalInterestRate(pInTdCalcInfo);

		if (verify) {
			try {
				Object args[] = { accKey.getBank(), accKey.getBranch(),
						accKey.getModule(), accKey.getScheme(),
						accKey.getAcctNo(), "018" };

				final String query = "SELECT DISTINCT  PRODUCTDATE, PRODUCTAMOUNT"
						+ " FROM PRODUCTS"
						+ " WHERE BANK=?"
						+ " AND BRANCH=? "
						+ " AND MODULE=?"
						+ " AND SCHEME=?"
						+ " AND ACCOUNTNO=? AND PRODUCTCODE=? ORDER BY PRODUCTDATE ";

				rowSet = this.getDataMgr().getRowSet(query, args);

				// The rows are counted by moving to the last row and reading its row number, then
				// rewinding before the loop. This needs a scrollable row set.
				if (rowSet != null && rowSet.first()) {
					rowSet.last();

					returnProduct = new Products[rowSet.getRow()];
					rowSet.beforeFirst();
					int i = 0;
					while (rowSet.next()) {
						returnProduct[i] = new Products(rowSet);
						returnProduct[i].setPenalInterestRate(penalInterestRate);
						i++;
					}
				}
				rowSet.close();
			} catch (SQLException sqle) {
				Object pcArgs[] = { "SAVIFIXSUBAC" };

				throw new DMEjbException(
						new ExCode("error.fetch.table", pcArgs), sqle);
			}
		}

		// No products, or no matching rows, ends in an exception, so callers never receive null or
		// an empty array.
		if (returnProduct == null) {
			Object pcArgs1[] = { pInTdCalcInfo.getAcctNo() };
			throw new DMEjbException((new ExCode(
					"no.penal.interest.applicable.for.account", pcArgs1)));
		}

		return returnProduct;
	}

	/**
	 * Returns penal interest rate for that particular date
	 */

	private double getPenalInterestRate(TDCalculatorInfo pInTDCalcInfo)
			throws RemoteException {
		double interestRate = 0.0;
		RowSet rowSet = null;
		try {
			// The bank, branch, module, scheme and code "018" appear twice because the MAX
			// subquery has its own placeholders. That makes 11 arguments, and their order must
			// follow the placeholders in the query.
			Object args[] = { pInTDCalcInfo.getBank(),
					pInTDCalcInfo.getBranch(), pInTDCalcInfo.getModule(),
					pInTDCalcInfo.getScheme(), "018",
					pInTDCalcInfo.getBank(), pInTDCalcInfo.getBranch(),
					pInTDCalcInfo.getModule(), pInTDCalcInfo.getScheme(),
					"018",
					pInTDCalcInfo.getCurrentDate() };

			// This picks the rate row with the latest effective date on or before the current
			// date. With no such row the rate stays 0.0.
			final String query = "SELECT MODULE,  SCHEME, INTCODE, EFFECTIVEDATE, DIFFERENTIAL"
					+ " FROM SCHDEFINTRATES"
					+ " WHERE BANK = ? AND BRANCH = ?"
					+ " AND MODULE = ?"
					+ " AND SCHEME = ? "
					+ " AND INTCODE = ?"
					+ " AND EFFECTIVEDATE ="
					+ "(SELECT   MAX(EFFECTIVEDATE)"
					+ " FROM SCHDEFINTRATES"
					+ " WHERE BANK = ?"
					+ " AND BRANCH = ? "
					+ " AND MODULE = ?"
					+ " AND SCHEME = ?"
					+ " AND INTCODE = ?"
					+ " AND EFFECTIVEDATE <= ?) ";

			rowSet = this.getDataMgr().getRowSet(query, args);

			if (rowSet != null && rowSet.first())
				interestRate = rowSet.getDouble("DIFFERENTIAL");
			rowSet.close();
		} catch (SQLException sqle) {
			Object pcArgs[] = { "SCHDEFINTRATES" };

			throw new DMEjbException(new ExCode("error.fetch.table", pcArgs),
					sqle);
		}
		return interestRate;
	}

	/**
	 * The array is updated in place and the same array is returned; null in gives null out. Every
	 * lookup uses pInBranch rather than each lien's own branch. A lien whose account is not found
	 * keeps its old values.
	 */
	private Lien[] refreshLienBalances(Lien lienList[], String pInBranch)
			throws RemoteException {
		if (lienList != null) {
			for (int loop = 0; loop < lienList.length; loop++) {
				CustomerAccount custAcct = getDetailsForLienAccount(
						lienList[loop].getBank(), pInBranch, lienList[loop]
								.getLienAcctIsn());

				if (custAcct != null) {
					lienList[loop].setLimitSanctioned(custAcct
							.getLimitSanctioned());
					lienList[loop].setLocalLedgerBalance(custAcct
							.getLocalLedgerBalance());
				}
			}
		}

		return lienList;
	}

	/**
	 * get the liens from LIENREGISTER that match the given bank guarantee /
	 * letter of credit details, lien date and margin status.
	 */

	public Lien[] getDetailsLienAccount(String bankCode,
			String pInLCNotploreembranchCode, String pInLCNo,
			String pInLCMBGFlag, Date pInLCDate, String pInMarginStatus)
			throws RemoteException {

		Lien lienRecord = null;
		QueryByExample queryByExample = new QueryByExample();
		// Only the fields set below narrow the search. The guarantee or letter of credit scheme is
		// taken from pInLCNotploreembranchCode.
		lienRecord = (Lien) queryByExample.makeExamplePO(Lien.class);

		lienRecord.setBank(bankCode);
		lienRecord.setBankGuaranteeLetterOfCreditScheme(pInLCNotploreembranchCode);
		lienRecord.setBankGuaranteeLetterOfCreditSerialNo(pInLCNo);
		lienRecord.setBankGuaranteeLetterOfCreditType(pInLCMBGFlag);
		lienRecord.setLienDate(pInLCDate);
		lienRecord.setMarginStatus(pInMarginStatus);
		try {
			return (Lien[]) this.getDataMgr().getPOList(queryByExample);
		} catch (SQLException sqle) {
			Object pcArgs[] = { "LIENREGISTER" };

			throw new DMEjbException(new ExCode("error.fetch.table", pcArgs),
					sqle);
		}
	}

	/**
	 * Populates the TD Calculator Info for an account.
	 */
	public TDCalculatorInfo getTDCalculatorInfo(AccountKey accKey,
			Date processingDate, double income, double accountBal,
			CustomerAccount custAcctInfo) throws RemoteException {

		TDCalculatorInfo tdCalctInfo = new TDCalculatorInfo();
		tdCalctInfo.setBank(accKey.getBank());
		tdCalctInfo.setBranch(accKey.getBranch());
		tdCalctInfo.setCurrentDate(processingDate);
		tdCalctInfo.setModule(accKey.getModule());
		tdCalctInfo.setScheme(accKey.getScheme());
		tdCalctInfo.setDepositAmount(income);
		tdCalctInfo
				.setDiscountApplicable((custAcctInfo.applyTdDiscount()) ? "Y"
						: "N");
		Scheme scheme = AppParams.getImplementedScheme(accKey.getBank(),
				accKey.getBranch(), accKey.getModule(), accKey.getScheme());
		tdCalctInfo.setInterestPmtFrequency(scheme.getInterestPaymentFreq());
		tdCalctInfo.setUnitOFPeriod(custAcctInfo.getUnitOfPeriod());
		tdCalctInfo.setPeriod(custAcctInfo.getPeriod());
		tdCalctInfo.setInterestCategory(custAcctInfo.getCategory());

		// Schemes whose deposit or instalment frequency is not "I" replace the income amount set
		// above with the account balance.
		if (!AppParams.getImplementedScheme(accKey.getBank(),
				accKey.getBranch(), accKey.getModule(), accKey.getScheme())
				.getDepositOrInstallmentFreq().equalsIgnoreCase("I"))
			tdCalctInfo.setDepositAmount(accountBal);
		return tdCalctInfo;
	}

	/**
	 * Updates the principal and maturity amounts of a term deposit account in
	 * the account master
	 */
	public void saveAccountMaster(AccountKey accNo,
			double pCalculatedPrincipalAmount,
			double pCalculatedMaturityAmount, double pCBSIncome,
			double pPeriodtFactor) throws RemoteException {

		double tempValue = 0.0;

		// For schemes that are not "I", the principal passed in is ignored and recomputed as
		// income times the period factor. For example, 5000 × 12 = 60000.
		if (!AppParams.getImplementedScheme(accNo.getBank(), accNo.getBranch(),
				accNo.getModule(), accNo.getScheme())
				.getDepositOrInstallmentFreq().equalsIgnoreCase("I")) {
			tempValue = pCBSIncome * pPeriodtFactor;
			pCalculatedPrincipalAmount = tempValue;
		}

		QueryByExample queryByExample = new QueryByExample();
		TDAccount tdAcctReg = null;

		tdAcctReg = (TDAccount) queryByExample.makeExamplePO(TDAccount.class);

		// This object holds the new values, while tdAcctReg inside queryByExample holds the key
		// that picks the row to update.
		TDAccount tempAcctReg = new TDAccount();
		tempAcctReg.initPrimitivesAsNull();
		tempAcctReg.setPrincipleAmountLocal(pCalculatedPrincipalAmount);
		tempAcctReg.setMatAmountPayableLocal(pCalculatedMaturityAmount);

		tdAcctReg.setBank(accNo.getBank());
		tdAcctReg.setBranch(accNo.getBranch());
		tdAcctReg.setModule(accNo.getModule());
		tdAcctReg.setScheme(accNo.getScheme());
		tdAcctReg.setAcctNo(accNo.getAcctNo());

		int j = 0;
		try {
			j = getDataMgr().updatePO(tempAcctReg, queryByExample);
		} catch (SQLException sqle) {
			Object pcArgs[] = { "ACCOUNTMASTER" };
			throw new DMEjbException(new ExCode("error.upd.table", pcArgs),
					sqle);
		}
	}

	/**
	 * Gets the interest payment history of an account
	 */

	public TDInterestPayHist[] fetchTDInterestPaidHist(AccountKey accKey)
			throws RemoteException {
		RowSet rowSet = null;
		TDInterestPayHist[] tdHistList = null;
		try {
			Object args[] = { accKey.getBank(), accKey.getBranch(),
					accKey.getModule(), accKey.getScheme(), accKey.getAcctNo() };

			// MAX without GROUP BY yields one row even when the account has no history. The date
			// read below can then be null, and in that case it is still passed on as the lower
			// bound.
			final String query = "SELECT MAX(INTPAIDDATE) INTPAIDDATE"
					+ " FROM TDCSHINTPAIDHIST" + " WHERE BANK = ?"
					+ " AND BRANCH = ?" + " AND MODULE = ?" + " AND SCHEME = ?"
					+ " AND ACCOUNTNO = ? ";

			rowSet = this.getDataMgr().getRowSet(query, args);

			if (rowSet != null && rowSet.first())
				tdHistList = fetchInterestPaidHistSince(accKey, rowSet
						.getDate("INTPAIDDATE"));
			else
				tdHistList = fetchAllInterestPaidHist(accKey);
		} catch (SQLException sqle) {
			Object pcArgs[] = { "TDCSHINTPAIDHIST" };
			throw new DMEjbException(new ExCode("error.fetch.table", pcArgs),
					sqle);
		}
		return tdHistList;
	}

	private TDInterestPayHist[] fetchAllInterestPaidHist(AccountKey accKey)
			throws RemoteException {
		QueryByExample queryByExample = new QueryByExample();

		TDInterestPayHist tempHistRecord = (TDInterestPayHist) queryByExample
				.makeExamplePO(TDInterestPayHist.class);
		tempHistRecord.setBank(accKey.getBank());
		tempHistRecord.setBranch(accKey.getBranch());
		tempHistRecord.setModule(accKey.getModule());
		tempHistRecord.setScheme(accKey.getScheme());
		tempHistRecord.setAcctNo(accKey.getAcctNo());
		queryByExample.setOrderByFields(new String[] { "INTPAYMENTDT" });

		try {
			return ((TDInterestPayHist[]) this.getDataMgr().getPOList(queryByExample));
		} catch (SQLException sqle) {
			Object pcArgs[] = { "TDINTPAYHIST" };
			throw new DMEjbException(new ExCode("error.fetch.table", pcArgs),
					sqle);
		}
	}

	private TDInterestPayHist[] fetchInterestPaidHistSince(AccountKey accKey,
			Date lastPaidDate) throws RemoteException {
		QueryByExample queryByExample = new QueryByExample();

		TDInterestPayHist tempHistRecord = (TDInterestPayHist) queryByExample
				.makeExamplePO(TDInterestPayHist.class);
		tempHistRecord.setBank(accKey.getBank());
		tempHistRecord.setBranch(accKey.getBranch());
		tempHistRecord.setModule(accKey.getModule());
		tempHistRecord.setScheme(accKey.getScheme());
		tempHistRecord.setAcctNo(accKey.getAcctNo());
		queryByExample.setOrderByFields(new String[] { "INTPAYMENTDT" });
		tempHistRecord.setInterestPaymentDate(lastPaidDate);
		// only payments dated after lastPaidDate
		queryByExample.addRestriction("InterestPaymentDate", RestrictionConstants.GT);
		try {
			return ((TDInterestPayHist[]) this.getDataMgr().getPOList(queryByExample));
		} catch (SQLException sqle) {
			Object pcArgs[] = { "TDINTPAYHIST" };
			throw new DMEjbException(new ExCode("error.fetch.table", pcArgs),
					sqle);
		}
	}

	/**
	 * This returns the interest for one payment period at an annual rate in percent. With a
	 * principal of 100000 at 6: quarterly 100000*6*3/1200 = 1500, half-yearly 3000, yearly 6000.
	 * An unrecognised frequency gives 0.0, and a null frequency throws NullPointerException.
	 */
	private double calculatePeriodInterest(String pInInterestFreq,
			double pInPrincipleAmt, double pInInterestRate,
			boolean pBIsBeforeMaturity) throws RemoteException {

		double pCalculatingPeriodIntrest = 0.0;

		if (pInInterestFreq.equals("M") && pBIsBeforeMaturity) {
			/*
			 * Monthly payment before maturity: PA * PID / (1200 + PID)
			 */

			pCalculatingPeriodIntrest = pInPrincipleAmt * pInInterestRate / (1200.0 + pInInterestRate);
		} else if (pInInterestFreq.equals("M")
				&& (!pBIsBeforeMaturity)) {
			/*
			 * Monthly payment past maturity: PA * PID / 1200
			 * 
			 * E.g. Total Principal Amount:100000 | Interest Per Annum:6 |100000*6/1200
			 * = 500
			 */

			pCalculatingPeriodIntrest = pInPrincipleAmt * pInInterestRate / 1200.0;
		} else if (pInInterestFreq.equals("Q")) {
			// This is three months at the monthly rate of rate/1200.
			pCalculatingPeriodIntrest = pInPrincipleAmt * pInInterestRate * 3.0 / 1200.0;
		} else if (pInInterestFreq.equals("H")) {
			pCalculatingPeriodIntrest = pInPrincipleAmt * pInInterestRate * 6.0 / 1200.0;
		} else if (pInInterestFreq.equals("Y")) {
			pCalculatingPeriodIntrest = pInPrincipleAmt * pInInterestRate * 12.0 / 1200.0;
		}

		return pCalculatingPeriodIntrest;
	}

/*
 * Manages the authorise and reject steps for changes to a term deposit's interest standing
 * instruction (SI). A pending change is held either as a "TDSI" voucher header or as a
 * TDINTRSTSIDETAILTMP row, and it is cleared once it is decided.
 */

    private void updateRdAmountDue(String bank,long acctIsn,double rdamountDue,String productType) throws RemoteException
    {
        QueryByExample qbe = new QueryByExample();
        AccountFactory custAccFac = new AccountFactory();
        qbe.setPOFactory(custAccFac);
        TDAccount tdAccount =
            (TDAccount)qbe.makeExamplePO(TDAccount.class);
        tdAccount.setAcctIsn(acctIsn);
        tdAccount.setBank(bank);

        CustomerAccount al = (CustomerAccount)custAccFac.makeInstance(productType);
        al.initPrimitivesAsNull();
        al.setRdAmountDue(rdamountDue);
        try {
            // The example TDAccount in qbe, matched on bank and ISN, picks the row. Only the
            // amount due is set on the value object.
            getDataMgr().updatePO(al, qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(
                new ExCode("error.updating.accountmaster"),
                ex);
        }
    }

    private void insertTdSiVoucher(TDInterestSIInfo siInfo) throws RemoteException
    {
        VoucherHeader voucherHeader = new VoucherHeader();
        voucherHeader.setBank(siInfo.getTdAccount().getBank());
        voucherHeader.setBranch(siInfo.getTdAccount().getBranch());
        voucherHeader.setModule((siInfo.getTdAccount().getModule()));
        voucherHeader.setScheme(siInfo.getTdAccount().getScheme());
        voucherHeader.setAcctNo(siInfo.getTdAccount().getAcctNo());
        voucherHeader.setAcctIsn(siInfo.getTdAccount().getAcctIsn());

        // The renewal fields keep the SI target as it was before the change. A reject restores the
        // account base and the SI from them, so this voucher must be written while the old SI is
        // still known. getOldTdInterstSI() is read here without a null check.
        voucherHeader.setRenewalBank(siInfo.getOldTdInterstSI().getSiBank());

        voucherHeader.setRenewalBranch(siInfo.getOldTdInterstSI().getSiBranch());
        voucherHeader.setRenewalModule(siInfo.getOldTdInterstSI().getSiModule());
        voucherHeader.setRenewalScheme(siInfo.getOldTdInterstSI().getSiScheme());
        voucherHeader.setRenewalAcctNo(siInfo.getOldTdInterstSI().getSiAcctNo());
        voucherHeader.setRenewalAcctIsn(siInfo.getOldTdInterstSI().getSiAcctIsn());
        // The account status is kept in the payment mode column
        voucherHeader.setPaymentMode(siInfo.getTdAccount().getAcctStatus());
        // "TDSI" is the key that fetchTDSIDetail, updateVoucherOfficer and deleteVoucherHeader
        // look for. Changing it here alone orphans the voucher.
        voucherHeader.setTransactionType("TDSI");
        voucherHeader.setUserId(siInfo.getUserCode());
        try {
            getDataMgr().insertPO(voucherHeader);
        }
        catch (SQLException ex) {
            Object[] args = { "VOUCHERHEADER" };
            throw new DMEjbException(new ExCode("error.ins.table",args),ex);
        }
    }

    private void markAccountModified(String bank,String module,long acctIsn) throws RemoteException
    {
        QueryByExample qbe = new QueryByExample();
        AccountFactory custAccFac = new AccountFactory();
        qbe.setPOFactory(custAccFac);
        TDAccount tdAccount =
            (TDAccount) qbe.makeExamplePO(TDAccount.class);
        // Only the ISN goes into the example. Bank and module serve only to pick the product type
        // for the value object.
        tdAccount.setAcctIsn(acctIsn);
        CustomerAccount al =
            (CustomerAccount) custAccFac.makeInstance(AppParams.getModule(bank, module).getProductType());
        al.initPrimitivesAsNull();
        al.setAcctStatus("M");
        try {
            getDataMgr().updatePO(al,qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.updating.accountmaster"),ex);
        }
    }

    public VoucherHeader fetchTDSIDetail(AccountKey accountKey) throws RemoteException
    {
    	VoucherHeader voucherHeader = new VoucherHeader();
    	

    	CustomerAccount customerAccount = getAccountMgr().getCustomerAccount(accountKey, true);
    	voucherHeader = getAccountMgr().fetchVoucherHeaderDetails(customerAccount.getBank(), customerAccount.getBranch(), customerAccount.getAcctIsn(),"TDSI");
    	// A missing TDSI voucher means nothing is waiting for authorisation, so the caller gets an
    	// error rather than an empty header.
    	if(voucherHeader==null)
		{
			throw new DMEjbException(new ExCode("entered.account.is.not.pending.for.authorization"));
		}
		
		if (voucherHeader != null) {
			voucherHeader.setNameLong(getAccountMgr().getAccountName(voucherHeader.getRenewalAcctIsn()));
		}
		// Attach the TD account together with its base account name
		TDAccount tdAccount = fetchTDAccountByIsn(accountKey.getBank(), customerAccount.getAcctIsn());
		if(tdAccount!=null)
		{
			voucherHeader.setTdAcctName(getAccountMgr().getAccountName(tdAccount.getAcctIsn()));
			voucherHeader.setTdAccount(tdAccount);
			tdAccount.setBaseAcctName(getAccountMgr().getAccountName(tdAccount.getBaseAcctIsn()));
		}
		
    	return voucherHeader;
    }
    
   
/**
 * Any flag other than "auth", ignoring case, is taken as a reject. The flag must not be null. On
 * authorise, the voucher stays and the officer is recorded on it. On reject, the account and SI
 * are restored from the voucher and the voucher is deleted.
 */
public void doTdPeriodAuthReject(VoucherHeader voucherHeader, String flag)
	    throws RemoteException
	  {
	    QueryByExample qbe = new QueryByExample();
	    AccountFactory custAccFac = new AccountFactory();
	    if (flag.equalsIgnoreCase("auth"))
	    {
	      CustomerAccount al = 
	        (CustomerAccount)custAccFac.makeInstance(
	        AppParams.getModule(
	        voucherHeader.getBank(), voucherHeader.getModule()).getProductType());
	      
	      qbe.setPOFactory(custAccFac);
	      TDAccount tdAccount = (TDAccount)qbe.makeExamplePO(TDAccount.class);
	      tdAccount.setBank(voucherHeader.getBank());
	      tdAccount.setBranch(voucherHeader.getBranch());
	      tdAccount.setModule(voucherHeader.getModule());
	      tdAccount.setScheme(voucherHeader.getScheme());
	      tdAccount.setAcctNo(voucherHeader.getAcctNo());
	      tdAccount.setAcctIsn(voucherHeader.getAcctIsn());
	      al.initPrimitivesAsNull();
	      // The payment mode column of the voucher holds the account status, as set in
	      // insertTdSiVoucher.
	      al.setAcctStatus(voucherHeader.getPaymentMode());
	      
	      AccountKey accKey=new AccountKey();
	      accKey.setBank(voucherHeader.getBank());
	      accKey.setBranch(voucherHeader.getBranch());
	      accKey.setModule(voucherHeader.getModule());
	      accKey.setScheme(voucherHeader.getScheme());
	      accKey.setAcctNo(voucherHeader.getAcctNo());
	      accKey.setAcctISN(voucherHeader.getAcctIsn());
	        
	      CustomerAccount customerAccount=getAccountMgr().getCustomerAccount(accKey, true);
	      // The status is read before the update below, so the audit trail records the value from
	      // before authorisation.
	      String oldstatus=customerAccount.getAcctStatus();     
	      
	      try
	      {
	        getDataMgr().updatePO(al, qbe);
	        
	        // Runs only after the account update has succeeded. If that update throws, the officer
	        // is not recorded and no audit row is written.
	        updateVoucherOfficer(voucherHeader);
	        
	        if(customerAccount!=null){
	        	insertStatusAuditTrail(voucherHeader,oldstatus);
	        }
	      }
	      catch (SQLException ex)
	      {
	        throw new DMEjbException(new ExCode("error.updating.accountmaster"), ex);
	      }
	    }
      else
	    {
	      updateAccountFromVoucher(voucherHeader);
	      updateInterestSiFromVoucher(voucherHeader);
	      
	      deleteVoucherHeader(voucherHeader);
	    }
	  }
	  
	  private void updateVoucherOfficer(VoucherHeader voucherHeader)
	    throws RemoteException
	  {
	    QueryByExample qbe = new QueryByExample();
	    
	    VoucherHeader voucherHeader1 = 
	      (VoucherHeader)qbe.makeExamplePO(VoucherHeader.class);
	    voucherHeader1.setBank(voucherHeader.getBank());
	    voucherHeader1.setBranch(voucherHeader.getBranch());
	    // Matches on bank, branch, ISN and "TDSI", not on the full account key. Only the officer
	    // id is set on the value object.
	    voucherHeader1.setAcctIsn(voucherHeader.getAcctIsn());
	    voucherHeader1.setTransactionType("TDSI");
	    
	    VoucherHeader vh = new VoucherHeader();
	    vh.initPrimitivesAsNull();
	    vh.setOfficerId(voucherHeader.getOfficerId());
	    try
	    {
	      getDataMgr().updatePO(vh, qbe);
	    }
	    catch (SQLException ex)
	    {
	      Object[] args = { "VOUCHERHEADER" };
	      throw new DMEjbException(new ExCode("error.upd.table", args), ex);
	    }
	  }
	  
	  private void updateAccountFromVoucher(VoucherHeader voucherHeader)
	    throws RemoteException
	  {
	    QueryByExample qbe = new QueryByExample();
	    AccountFactory custAccFac = new AccountFactory();
	    CustomerAccount al = 
	      (CustomerAccount)custAccFac.makeInstance(AppParams.getModule(voucherHeader.getBank(), voucherHeader.getModule()).getProductType());
	    qbe.setPOFactory(custAccFac);
	    
	    TDAccount tdAccount = (TDAccount)qbe.makeExamplePO(TDAccount.class);
	    tdAccount.setBank(voucherHeader.getBank());
	    tdAccount.setBranch(voucherHeader.getBranch());
	    tdAccount.setModule(voucherHeader.getModule());
	    tdAccount.setScheme(voucherHeader.getScheme());
	    tdAccount.setAcctNo(voucherHeader.getAcctNo());
	    tdAccount.setAcctIsn(voucherHeader.getAcctIsn());
	    
	    al.initPrimitivesAsNull();
	    // Puts back the base account and status that were saved in the voucher's renewal fields,
	    // so the account looks as it did before the change.
	    al.setBaseBranch(voucherHeader.getRenewalBranch());
	    al.setBaseModule(voucherHeader.getRenewalModule());
	    al.setBaseScheme(voucherHeader.getRenewalScheme());
	    al.setBaseAcctNo(voucherHeader.getRenewalAcctNo());
	    al.setBaseAcctIsn(voucherHeader.getRenewalAcctIsn());
	    al.setAcctStatus(voucherHeader.getPaymentMode());
	    try
	    {
	      getDataMgr().updatePO(al, qbe);
	    }
	    catch (SQLException ex)
	    {
	      throw new DMEjbException(new ExCode("error.updating.accountmaster"), ex);
	    }
	  }
	  
	  private void updateInterestSiFromVoucher(VoucherHeader voucherHeader)
	    throws RemoteException
	  {
	    QueryByExample qbe = new QueryByExample();
	    TDInterestSI tdInterestSI = 
	      (TDInterestSI)qbe.makeExamplePO(TDInterestSI.class);
	    tdInterestSI.setBank(voucherHeader.getBank());
	    tdInterestSI.setBranch(voucherHeader.getBranch());
	    tdInterestSI.setModule(voucherHeader.getModule());
	    tdInterestSI.setScheme(voucherHeader.getScheme());
	    tdInterestSI.setAcctNo(voucherHeader.getAcctNo());
	    tdInterestSI.setAcctIsn(voucherHeader.getAcctIsn());
	    
	    TDInterestSI tdIntrSI = new TDInterestSI();
	    tdIntrSI.initPrimitivesAsNull();
	    tdIntrSI.setSiBranch(voucherHeader.getRenewalBranch());
	    tdIntrSI.setSiModule(voucherHeader.getRenewalModule());
	    tdIntrSI.setSiScheme(voucherHeader.getRenewalScheme());
	    tdIntrSI.setSiAcctNo(voucherHeader.getRenewalAcctNo());
	    tdIntrSI.setSiAcctIsn(voucherHeader.getRenewalAcctIsn());
	    // The SI target returns to the one saved on the voucher. The member list goes with the
	    // update and names only SiAcctIsn.
	    tdIntrSI.setSiBank(voucherHeader.getRenewalBank());
	    try
	    {
	      String[] memberList = { "SiAcctIsn" };
	      getDataMgr().updatePO(tdIntrSI, qbe, memberList);
	    }
	    catch (SQLException ex)
	    {
	      Object[] args = { "TDINTRSTSIDETAIL" };
	      throw new DMEjbException(new ExCode("error.upd.table", args), ex);
	    }
	  }
	  
	  private void deleteVoucherHeader(VoucherHeader voucherHeader)
	    throws RemoteException
	  {
	    QueryByExample qbe = new QueryByExample();
	    VoucherHeader voucherHeader1 = 
	      (VoucherHeader)qbe.makeExamplePO(VoucherHeader.class);
	    voucherHeader1.setBank(voucherHeader.getBank());
	    voucherHeader1.setBranch(voucherHeader.getBranch());
	    voucherHeader1.setModule(voucherHeader.getModule());
	    voucherHeader1.setScheme(voucherHeader.getScheme());
	    voucherHeader1.setAcctNo(voucherHeader.getAcctNo());
	    voucherHeader1.setAcctIsn(voucherHeader.getAcctIsn());
	    // Only the TDSI voucher of this account is deleted. Vouchers of other transaction types on
	    // the same key are not touched.
	    voucherHeader1.setTransactionType("TDSI");
	    try
	    {
	      getDataMgr().deletePO(qbe);
	    }
	    catch (SQLException ex)
	    {
	      Object[] args = { "VOUCHERHEADER" };
	      throw new DMEjbException(new ExCode("error.del.table", args), ex);
	    }
	  }

	private void insertStatusAuditTrail(VoucherHeader voucherHeader, String old) throws RemoteException
	{
		AuditTrail auditTrail = new AuditTrail();
		auditTrail.setOldValue(old);
		auditTrail.setNewValue(voucherHeader.getPaymentMode());
		auditTrail.setBank(voucherHeader.getBank());
		auditTrail.setBranch(voucherHeader.getBranch());
		auditTrail.setModule(voucherHeader.getModule());
		auditTrail.setScheme(voucherHeader.getScheme());
		auditTrail.setAcctNo(voucherHeader.getAcctNo());
		auditTrail.setAcctIsn(voucherHeader.getAcctIsn());
		// The operator and the authoriser are both the voucher's user id. The change is logged as
		// "M" on ACCOUNTMASTER.AcctStatus.
		auditTrail.setChangeIndicator("M");
		auditTrail.setColumnName("AcctStatus");
		auditTrail.setColumnTableName("ACCOUNTMASTER");
		auditTrail.setOperatorId(voucherHeader.getUserId());
		auditTrail.setAuthoriserId(voucherHeader.getUserId());
		auditTrail.setApplicationDate(voucherHeader.getCurrentDate());
		auditTrail.setMachineId(voucherHeader.getMachineId());
		getMainMgr().insertAuditTrail(auditTrail);

	}
	
	private void insertInterestSiDetailTmp(TDInterestSIInfo interestSIInfo)
		    throws RemoteException
		  {
		    TDIntrstSIDetailTmp interestSIDetailTmp = new TDIntrstSIDetailTmp();
		   
		    // "C" means cash SI and "R" means remittance SI, ignoring case. Any other value sets
		    // neither flag. siType must not be null.
		    String siType = interestSIInfo.getSiType();
		    if (siType.equalsIgnoreCase("C"))
		    {
		      interestSIDetailTmp.setIsCashSi(true);
		      interestSIDetailTmp.setIsRemittanceSi(false);
		    }
		    else if (siType.equalsIgnoreCase("R"))
		    {
		      interestSIDetailTmp.setIsCashSi(false);
		      interestSIDetailTmp.setIsRemittanceSi(true);
		    }
		    else
		    {
		      interestSIDetailTmp.setIsCashSi(false);
		      interestSIDetailTmp.setIsRemittanceSi(false);
		    }
		    
		    interestSIDetailTmp.setBank(interestSIInfo.getTdAccount().getAcctKey().getBank());
		    interestSIDetailTmp.setBranch(interestSIInfo.getTdAccount().getAcctKey().getBranch());
		    interestSIDetailTmp.setAcctIsn(interestSIInfo.getTdAccount().getAcctKey().getAcctISN());
		    
		    // When an old SI exists, its own flags replace the ones derived from siType above, and
		    // its target and instrument details are copied. Without an old SI those columns stay
		    // unset.
		    if (interestSIInfo.getOldTdInterstSI() != null)
		    {
		      interestSIDetailTmp.setIsCashSi(interestSIInfo.getOldTdInterstSI().isCashSi());
		      interestSIDetailTmp.setIsRemittanceSi(interestSIInfo.getOldTdInterstSI().isRemittanceSi());
		      
		      interestSIDetailTmp.setSiBank(interestSIInfo.getOldTdInterstSI().getSiBank());
		      interestSIDetailTmp.setSiBranch(interestSIInfo.getOldTdInterstSI().getSiBranch());
		      interestSIDetailTmp.setSiModule(interestSIInfo.getOldTdInterstSI().getSiModule());
		      interestSIDetailTmp.setSiScheme(interestSIInfo.getOldTdInterstSI().getSiScheme());
		      interestSIDetailTmp.setSiAcctNo(interestSIInfo.getOldTdInterstSI().getSiAcctNo());
		      interestSIDetailTmp.setSiAcctIsn(interestSIInfo.getOldTdInterstSI().getSiAcctIsn());
		      interestSIDetailTmp.setInstrumentCode(interestSIInfo.getOldTdInterstSI().getInstrumentCode());
		      interestSIDetailTmp.setDraweeBank(interestSIInfo.getOldTdInterstSI().getDraweeBank());
		      interestSIDetailTmp.setDraweeBranch(interestSIInfo.getOldTdInterstSI().getDraweeBranch());
		      interestSIDetailTmp.setPurchaseDetails(interestSIInfo.getOldTdInterstSI().getPurchaseDetails());
		      interestSIDetailTmp.setPurchaseDetails(interestSIInfo.getOldTdInterstSI().getPurchaseDetails());
		      interestSIDetailTmp.setPurchaseDetails(interestSIInfo.getOldTdInterstSI().getPurchaseDetails());
		      interestSIDetailTmp.setParticulars(interestSIInfo.getOldTdInterstSI().getParticulars());
		      interestSIDetailTmp.setPriority(interestSIInfo.getOldTdInterstSI().getPriority());
		      
		    }
		   
		    // The TD payment mode is written to both the interest pay mode and the pay/repay mode
		    // columns.
		    interestSIDetailTmp.setTdIntpaymentMode(interestSIInfo.getTdAccount().getTdPaymentMode());
		    interestSIDetailTmp.setInterestPayRepayMode(interestSIInfo.getTdAccount().getTdPaymentMode());
		    
		   
		    interestSIDetailTmp.setBaseBranch(interestSIInfo.getTdAccount().getBaseBranch());
		    interestSIDetailTmp.setBaseModule(interestSIInfo.getTdAccount().getBaseModule());
		    interestSIDetailTmp.setBaseScheme(interestSIInfo.getTdAccount().getBaseScheme());
		    interestSIDetailTmp.setBaseAcctNo(interestSIInfo.getTdAccount().getBaseAcctNo());
		    interestSIDetailTmp.setRecordTyp("TSIP");
		    
		    // The account status is kept here so that authorise and reject can later write it back
		    // to the account.
		    interestSIDetailTmp.setAcctStatus(interestSIInfo.getTdAccount().getAcctStatus());
		   
		    // The two SI flags are marked with forceUpdate before the insert.
		    interestSIDetailTmp.forceUpdate("isCashSi");
		    interestSIDetailTmp.forceUpdate("isRemittanceSi");
		    try
		    {
		      getDataMgr().insertPO(interestSIDetailTmp);
		    }
		    catch (SQLException ex)
		    {
		      Object[] args = { "TDINTRSTSIDETAILTMP" };
		      throw new DMEjbException(new ExCode("error.ins.table", args));
		    }
		  }
	
	public TDIntrstSIDetailTmp fetchTDInsrstSIDetailTemp(CustomerAccount customerAccount)
		    throws RemoteException
		  {
		    TDIntrstSIDetailTmp tdIntrstSIDetailTmp = null;
		    QueryByExample qbe = new QueryByExample();
		    
		    TDIntrstSIDetailTmp tdIntSIDetTmp = 
		      (TDIntrstSIDetailTmp)qbe.makeExamplePO(TDIntrstSIDetailTmp.class);
		    
		    // Matches on bank, branch and ISN only. The result is whatever getPO returns for that
		    // example.
		    tdIntSIDetTmp.setBank(customerAccount.getAcctKey().getBank());
		    tdIntSIDetTmp.setBranch(customerAccount.getAcctKey().getBranch());
		    tdIntSIDetTmp.setAcctIsn(customerAccount.getAcctKey().getAcctISN());
		    try
		    {
		      tdIntrstSIDetailTmp = (TDIntrstSIDetailTmp)getDataMgr().getPO(qbe);
		    }
		    catch (SQLException ex)
		    {
		      Object[] args = { "TDINTRSTSIDETAILTMP" };
		      throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
		    }
		    
		    return tdIntrstSIDetailTmp;
		  }
	
	public TDInterestSI fetchTDIntrstSIDetail(CustomerAccount customerAccount)
		    throws RemoteException
		  {
		    TDInterestSI tdInterestSI = null;
		    
		    tdInterestSI = fetchTdInterestSi(customerAccount.getAcctKey());
		    
		    return tdInterestSI;
		  }
	
    public void doTdSiIntPayModeChagAuthReject(TDInterestSIInfo tdSIInfo, String flag, String userCode)
		    throws RemoteException
		  {
		    QueryByExample qbe = new QueryByExample();
		    AccountFactory custAccFac = new AccountFactory();
		    TDIntrstSIDetailTmp tdIntSIDetailTmp= new TDIntrstSIDetailTmp();
		    
		    // The key carries no ISN. It is built from the new SI's bank, branch, module, scheme
		    // and number.
		    AccountKey accKey=new AccountKey(tdSIInfo.getNewTdInterstSI().getBank(),tdSIInfo.getNewTdInterstSI().getBranch()
		    		,tdSIInfo.getNewTdInterstSI().getModule(),tdSIInfo.getNewTdInterstSI().getScheme(),tdSIInfo.getNewTdInterstSI().getAcctNo());
		    CustomerAccount customerAccount=getAccountMgr().getCustomerAccount(accKey, true);
		    // The pending temp row is fetched before either branch runs. Both branches read it
		    // without a null check, so a pending row must exist.
		    tdIntSIDetailTmp = fetchTDInsrstSIDetailTemp(customerAccount);
		    qbe.setPOFactory(custAccFac);
		    if (flag.equalsIgnoreCase("auth"))
		    {
		    	// The user code must be set before applyPayModeChange, because the audit trail
		    	// takes its operator and authoriser ids from it.
		    	tdSIInfo.setUserCode(userCode);		    	
		    	applyPayModeChange(qbe,tdSIInfo,accKey,customerAccount,tdIntSIDetailTmp);
		    }
		    else
		    {
		    	rejectPayModeChange(qbe,tdSIInfo,customerAccount,tdIntSIDetailTmp);
		    }
		    
		    // The temp row is deleted whether the change was authorised or rejected, but only if
		    // the branch above did not throw.
		    deleteInterestSiDetailTmp(tdIntSIDetailTmp);
		  }

	private void applyPayModeChange(QueryByExample qbe,TDInterestSIInfo tdSIInfo,AccountKey accKey,CustomerAccount customerAccount,TDIntrstSIDetailTmp tdIntSIDetailTmp) throws RemoteException	{
		TDAccount tdAccount = (TDAccount)qbe.makeExamplePO(TDAccount.class);
			      tdAccount.setBank(tdSIInfo.getNewTdInterstSI().getBank());
			      tdAccount.setBranch(tdSIInfo.getNewTdInterstSI().getBranch());
			      tdAccount.setModule(tdSIInfo.getNewTdInterstSI().getModule());
			      tdAccount.setScheme(tdSIInfo.getNewTdInterstSI().getScheme());
			      tdAccount.setAcctNo(tdSIInfo.getNewTdInterstSI().getAcctNo());
			      tdAccount.setAcctIsn(tdSIInfo.getNewTdInterstSI().getAcctIsn());
			     
			      // The fetched account is reused as the update value object. Only the status from
			      // the temp row is set on it, and the example TDAccount in qbe picks the row.
			      customerAccount.initPrimitivesAsNull();
			      customerAccount.setAcctStatus(tdIntSIDetailTmp.getAcctStatus());
			      
			      // This changes the caller's key object as well. The branch and ISN come from the
			      // temp row so the re-fetch finds the account it was written for.
			      accKey.setBranch(tdIntSIDetailTmp.getBranch());
			      accKey.setAcctISN(tdIntSIDetailTmp.getAcctIsn());
			      CustomerAccount customerAccountAfterModify=getAccountMgr().getCustomerAccount(accKey, true);
			      // The old status is read before the update, so the audit trail records the
			      // change from old to new.
			      String oldstatus=customerAccountAfterModify.getAcctStatus();
			      String newStatus=tdIntSIDetailTmp.getAcctStatus();
			      try
			      {
			        getDataMgr().updatePO(customerAccount, qbe);
			       
			        if(customerAccountAfterModify!=null){
			        	insertPayModeAuditTrail(tdSIInfo,oldstatus,newStatus);
			        }
			        
			      }
			      catch (SQLException ex)
			      {
			        throw new DMEjbException(new ExCode("error.updating.accountmaster"), ex);
			      }
	}

	private void rejectPayModeChange(QueryByExample qbe, TDInterestSIInfo tdSIInfo,CustomerAccount customerAccount, TDIntrstSIDetailTmp tdIntSIDetailTmp) throws RemoteException
	{
		TDAccount tdAccount = (TDAccount)qbe.makeExamplePO(TDAccount.class);
			      tdAccount.setBank(tdSIInfo.getNewTdInterstSI().getBank());
			      tdAccount.setBranch(tdSIInfo.getNewTdInterstSI().getBranch());
			      tdAccount.setModule(tdSIInfo.getNewTdInterstSI().getModule());
			      tdAccount.setScheme(tdSIInfo.getNewTdInterstSI().getScheme());
			      tdAccount.setAcctNo(tdSIInfo.getNewTdInterstSI().getAcctNo());
			      tdAccount.setAcctIsn(tdSIInfo.getNewTdInterstSI().getAcctIsn());
			     
			      // A reject puts back the status and base account saved in the temp row. The
			      // update goes through the example TDAccount in qbe.
			      customerAccount.initPrimitivesAsNull();
			      customerAccount.setAcctStatus(tdIntSIDetailTmp.getAcctStatus());
			      customerAccount.setBaseBranch(tdIntSIDetailTmp.getBaseBranch());
			      customerAccount.setBaseModule(tdIntSIDetailTmp.getBaseModule());
			      customerAccount.setBaseScheme(tdIntSIDetailTmp.getBaseScheme());
			      customerAccount.setBaseAcctNo(tdIntSIDetailTmp.getBaseAcctNo());
			      customerAccount.setBaseAcctIsn(tdIntSIDetailTmp.getBaseAcctIsn());
			      
			      
			      customerAccount.setAcctStatus(tdIntSIDetailTmp.getAcctStatus());
			      try
			      {
			        getDataMgr().updatePO(customerAccount, qbe);
			        // The SI is restored only after the account update has succeeded. Both steps
			        // raise the same error code on SQLException.
			        updateInterestSiFromDetailTmp(tdIntSIDetailTmp);
			        
			      }
			      catch (SQLException ex)
			      {
			        throw new DMEjbException(new ExCode("error.updating.accountmaster"), ex);
			      }
	
		
	}

	private void insertPayModeAuditTrail(TDInterestSIInfo tdSIInfo,	String oldstatus, String newStatus) throws RemoteException {
		AuditTrail auditTrail = new AuditTrail();
		auditTrail.setOldValue(oldstatus);
		auditTrail.setNewValue(newStatus);
		// The audit key comes from the new SI on the info object, not from the temp row.
		auditTrail.setBank(tdSIInfo.getNewTdInterstSI().getBank());
		auditTrail.setBranch(tdSIInfo.getNewTdInterstSI().getBranch());
		auditTrail.setModule(tdSIInfo.getNewTdInterstSI().getModule());
		auditTrail.setScheme(tdSIInfo.getNewTdInterstSI().getScheme());
		auditTrail.setAcctNo(tdSIInfo.getNewTdInterstSI().getAcctNo());
		auditTrail.setAcctIsn(tdSIInfo.getNewTdInterstSI().getAcctIsn());
		auditTrail.setChangeIndicator("M");
		auditTrail.setColumnName("AcctStatus");
		auditTrail.setColumnTableName("ACCOUNTMASTER");
		auditTrail.setOperatorId(tdSIInfo.getUserCode());
		auditTrail.setAuthoriserId(tdSIInfo.getUserCode());
		auditTrail.setApplicationDate(tdSIInfo.getBranchCurrDate());
		auditTrail.setMachineId(tdSIInfo.getLoginMachineID());
		getMainMgr().insertAuditTrail(auditTrail);
	}
	
	private void deleteInterestSiDetailTmp(TDIntrstSIDetailTmp tdIntrstSIDetailTmp)
		    throws RemoteException
		  {
		    QueryByExample qbe = new QueryByExample();
		    
		    TDIntrstSIDetailTmp tdIntSIDetTmp = 
		      (TDIntrstSIDetailTmp)qbe.makeExamplePO(TDIntrstSIDetailTmp.class);
		    
		    // Matches on the account ISN and SI account ISN only. Every temp row with that pair is
		    // deleted.
		    tdIntSIDetTmp.setAcctIsn(tdIntrstSIDetailTmp.getAcctIsn());
		    tdIntSIDetTmp.setSiAcctIsn(tdIntrstSIDetailTmp.getSiAcctIsn());
		    try
		    {
		      getDataMgr().deletePO(qbe);
		    }
		    catch (SQLException ex)
		    {
		      Object[] args = { "TDINTRSTSIDETAILTMP" };
		      throw new DMEjbException(new ExCode("error.del.table", args));
		    }
		  }

/*
 * Term deposit operations covered here: provision runs, TDS on paid interest and its reversal,
 * tax-exempt account lists, and pending interest rate changes. SQL failures are wrapped in
 * DMEjbException, carrying an ExCode message key and usually a table name.
 */

    private void updateInterestSiFromDetailTmp(TDIntrstSIDetailTmp objDetailTmp)
        throws RemoteException {
        final QueryByExample queryByTDSInterest = new QueryByExample();
        // The example PO's class is resolved once through loadClass and cached in a static field
        // for later calls.
        final TDInterestSI siExamplePO = (TDInterestSI) queryByTDSInterest.makeExamplePO((tdInterestSiClass == null)
                ? (tdInterestSiClass = loadClass("dm.persist.accounts.TDInterestSI")) : tdInterestSiClass);
        /**Here we set the key for which the TDINTERESTSI table will be updated */
        siExamplePO.setBank(objDetailTmp.getBank());
        siExamplePO.setBranch(objDetailTmp.getBranch());
        siExamplePO.setAcctIsn(objDetailTmp.getAcctIsn());

        // This PO carries only the columns to change: the SI target account and instrument
        // details. The bank, branch and account ISN that choose the row are on the example PO
        // above.
        TDInterestSI siUpdPO = new TDInterestSI();
        siUpdPO.initPrimitivesAsNull();
        siUpdPO.setSiBranch(objDetailTmp.getSiBranch());
        siUpdPO.setSiModule(objDetailTmp.getSiModule());
        siUpdPO.setSiScheme(objDetailTmp.getSiScheme());
        siUpdPO.setSiAcctNo(objDetailTmp.getSiAcctNo());
        siUpdPO.setSiAcctIsn(objDetailTmp.getSiAcctIsn());
        siUpdPO.setSiBank(objDetailTmp.getSiBank());
        siUpdPO.setSiBank(objDetailTmp.getSiBank());
        siUpdPO.setSiBank(objDetailTmp.getSiBank());
        siUpdPO.setSiBank(objDetailTmp.getSiBank());
        siUpdPO.forceUpdate("isCashSi");
        siUpdPO.setIsCashSi(objDetailTmp.isCashSi());
        siUpdPO.forceUpdate("isRemittanceSi");
        siUpdPO.setIsRemittanceSi(objDetailTmp.isRemittanceSi());
        /* General attributes as below */
        siUpdPO.setInstrumentCode(objDetailTmp.getInstrumentCode());
        siUpdPO.setDraweeBank(objDetailTmp.getDraweeBank());
        siUpdPO.setDraweeBranch(objDetailTmp.getDraweeBranch());
        siUpdPO.setPurchaseDetails(objDetailTmp.getPurchaseDetails());
        siUpdPO.setParticulars(objDetailTmp.getParticulars());
        siUpdPO.setPriority(objDetailTmp.getPriority());
        try {
            final String[] sp_SiAcctIsn = { "SiAcctIsn" };
            getDataMgr().updatePO(siUpdPO, queryByTDSInterest, sp_SiAcctIsn);
        } catch (SQLException sqlEx) {
            Object objParams[] = { "TDINTRSTSIDETAIL" };
            throw new DMEjbException(new ExCode("error.upd.table", objParams), sqlEx);

        }
    }

    public void doTDProvisionForAll(String bank,String branch,
            TDProvisionInfo info, String mod_IndOpt)
        throws RemoteException {
        // Validation runs first, so a module it rejects never reaches either stored procedure.
        validateTdModule(bank, info.getModule());

        // The SPInfo from the procedure is not passed back to the caller.
        callProvisionProcedure(bank,branch,info, mod_IndOpt);
    }

    private SPInfo callProvisionProcedure(String bank,String branch,
        TDProvisionInfo info, String mod_IndOpt) throws RemoteException {
        SPInfo spInfo = null;
	    Object[] procArgObjects  ={
                bank,
                branch,
				info.getModule(),
                info.getScheme(),
                info.getAsOnDate(),
                info.getPrintApply(),
                info.getAccountStatus(),
                info.getPostIntToAcount(),
                info.getUpdateIntPayment(),
                info.getTdsRequired(),
                info.getUserCode()
	    };
	    // The call strings below have two more placeholders than procArgObjects has values (13
	    // against 11), and this array lists exactly two types. Keep all three in step when adding
	    // or removing an argument.
	    int[] procArgTypes = {Types.INTEGER,
	                           Types.VARCHAR
	    };
        //The provision procedure version to call depends on the mod_IndOpt flag
	    try {
            IDataMgr dm = getDataMgr();
            // Only "Y", in any case and with surrounding blanks, selects the first procedure. Any
            // other value, including an empty string, runs the maturity variant. A null flag
            // throws NullPointerException before either procedure is called.
            if (mod_IndOpt.trim().equalsIgnoreCase("Y")) {
                	    spInfo = dm.callProcedure("{call DMSP_TDPROVISION_280313_MDCC(?,?,?,?,?,?,?,?,?,?,?,?,?)}",
	    	                          procArgObjects, procArgTypes);    
              }else {
                     spInfo = dm.callProcedure("{call DMSP_TDPROV_280313_MDCC_MAT(?,?,?,?,?,?,?,?,?,?,?,?,?)}",
     	                            procArgObjects, procArgTypes);    
              }

	    } catch(SQLException sqlEx) {
	        throw new DMEjbException(new ExCode("remote.call.failed"), sqlEx);
	    }
	    return spInfo;
	  }

    public TDInterestPayHist[] fetchTDInterestPaidHistory(AccountKey accKey)
        throws RemoteException {
        double lintTdsGlBal = 0.00;
        TDInterestPayHist[] recrdsArray = null;

        BranchParam branchParamPO = AppParams.getBranchParam(accKey.getBank(), accKey.getBranch());

        CustomerAccount custAcctPO = getAccountMgr().getCustomerAccount(accKey, true);
        validateTdAccount(custAcctPO);
        // The balance is read once and stamped on every returned record, so all records carry the
        // same figure.
        lintTdsGlBal = getTdsGlBalance(branchParamPO, custAcctPO);
        final AccountKey keyAcct = custAcctPO.getAcctKey();

        //Here the records of TDINTPAYHIST table are fetched for the account, with
        //interest payment dates after the review date up to the current day.
        String strQryToFetchTdsIntPaidRecords ="";

        Object arrayObj[] = {
                keyAcct.getBank(), keyAcct.getBranch(), keyAcct.getModule(),
                keyAcct.getScheme(), keyAcct.getAcctNo(),
                new Long(keyAcct.getAcctISN()), custAcctPO.getReviewDate(),
                branchParamPO.getCurrentDay()
            };
        // The window excludes the review date and includes the branch's current day. A payment
        // dated on the review date itself is left out, and one dated on the current day is
        // returned.
        strQryToFetchTdsIntPaidRecords = "SELECT * FROM TDINTPAYHIST WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? AND ACCOUNTISN  = ?  AND INTPAYMENTDT > ? AND INTPAYMENTDT <= ?";
        try {
            RowSet crsRecSet = getDataMgr()
                                       .getRowSet(strQryToFetchTdsIntPaidRecords,arrayObj);
            // An account with no payments in the window is an error, not an empty array, so
            // callers never get a zero-length result.
            if (crsRecSet == null || !crsRecSet.first()) {
                Object[] param = { "TDINTPAYHIST" };
                throw new DMEjbException(new ExCode("no.recs.in.table", param));
            }
			// The row count comes from moving to the last row and reading its number, which needs
			// a scrollable RowSet. beforeFirst then rewinds so the loop starts at row one and
			// fills every slot. For example, 3 rows give getRow() == 3 and indexes 0 to 2.
			crsRecSet.last();
            int recCount = crsRecSet.getRow();
            recrdsArray = new TDInterestPayHist[recCount];
            crsRecSet.beforeFirst();
            int i = 0;

            while(crsRecSet.next()){
                
                recrdsArray[i] = new TDInterestPayHist(crsRecSet);
                recrdsArray[i].setTdsGlAcctBalance(lintTdsGlBal);
                i++;
            }
            crsRecSet.close();
            crsRecSet = null;
        } catch(SQLException sqlEx) {
            Object objParams[] = { "TDCSHINTPAIDHIST" };
            throw new DMEjbException(new ExCode("error.fetch.table", objParams),
                sqlEx);
        }

        return recrdsArray;
    }

    public int doTDSRecoveredReversal(TDInterestPayHist[] arrRecvTdsRevrs)
        throws RemoteException {
        int recCount = 0;
        recCount = callProcForTDSReverse(arrRecvTdsRevrs);

        return recCount;
    }

    public int callProcForTDSReverse(TDInterestPayHist[] arrRecvTdsRevrs)
        throws RemoteException {
        int INF_RECORCOUNT = 0;
        // One stored procedure call is made per element, in array order. An empty array makes no
        // calls. A failure stops the loop with a DMEjbException, and this method does not undo
        // calls already made for earlier elements.
        for (int n =0; n < arrRecvTdsRevrs.length; n++) {
            Object[] procArgObjects = {
			arrRecvTdsRevrs[n].getBank(),
			arrRecvTdsRevrs[n].getBranch(),
			arrRecvTdsRevrs[n].getModule(),
			arrRecvTdsRevrs[n].getScheme(),
			arrRecvTdsRevrs[n].getAcctNo(),
			arrRecvTdsRevrs[n].getInterestPaymentDate(),
			new Double(arrRecvTdsRevrs[n].getTdsAmount()),
			new Double(arrRecvTdsRevrs[n].getModifiedTDSAmount()),
			arrRecvTdsRevrs[n].getUserCode(),
			arrRecvTdsRevrs[n].getCurrentDate()
            };
             // As in the provision call, the statement has 12 placeholders for the 10 values above
             // plus the two types listed here. Change them together.
             int[] procArgTypes ={Types.INTEGER,
             Types.VARCHAR
            };
            try {
                IDataMgr dm = getDataMgr();
                dm.callProcedure("{call DMSP_TDSREVERSE(?,?,?,?,?,?,?,?,?,?,?,?)}",
                                          procArgObjects, procArgTypes);
            } catch(SQLException sqlEx) {
                Object objParams[] = { "CALL_DMSP_TDSREVERSE" };
                throw new DMEjbException(new ExCode("proc.call.exception",
                                                    objParams), sqlEx);
            }
        }
        return INF_RECORCOUNT;
    }

    private void validateTdAccount(CustomerAccount custAcctPO)
        throws RemoteException {
        String tdaSchProductType = AppParams.getModule(custAcctPO.getAcctKey().getBank(),
                                              custAcctPO.getAcctKey()
                                                        .getModule())
                                    .getProductType();

        Scheme schedPO = AppParams.getImplementedScheme(custAcctPO.getAcctKey().getBank(),
                                                    custAcctPO.getAcctKey()
                                                              .getBranch(),
                                                    custAcctPO.getAcctKey()
                                                              .getModule(),
                                                    custAcctPO.getAcctKey()
                                                              .getScheme());
        // Checks run in a fixed order, and the first one that fails decides the message. The order
        // is product type, bank TDS effective date, scheme TDS flag, renewal type, then
        // validateAccountStatus.
        if (!Module.compareProductType(tdaSchProductType,
                                       3)) {
            throw new DMEjbException(new ExCode(
                    "only.term.deposit.type.scheme.allowed"));
        }
        if (AppParams.getBankParam(custAcctPO.getAcctKey().getBank()).getTdsEffectiveDate() == null) {
            throw new DMEjbException(new ExCode("tds.effective.date.not.defined"));
        }
        if (!schedPO.isTdsApplicable()) {
            Object param[] = { custAcctPO.getAcctKey().getScheme() };
            throw new DMEjbException(new ExCode(
                    "tds.is.not.applicable.for.the.scheme", param));
        }
        // The renewal type is read only when the scheme has an auto-renewal limit above zero. A
        // null renewal type then throws NullPointerException.
        if (schedPO.getAutoRenewalLimit() > 0 &&
            custAcctPO.getRenewalType().equalsIgnoreCase("I")) {
            throw new DMEjbException(new ExCode(
                    "acct.auto.renewed.with.interest.principle.maturity.cal.already"));
        }
        validateAccountStatus(custAcctPO);
    }

    private double getTdsGlBalance(BranchParam branchParamPO,
        CustomerAccount custAcctPO) throws RemoteException {
        double lintTdsGlBal = 0.00;
        GeneralLedger objGLAcct = null;
        AppParams.getImplementedScheme(custAcctPO.getAcctKey().getBank(),
                                                    custAcctPO.getAcctKey()
                                                              .getBranch(),
                                                    custAcctPO.getAcctKey()
                                                              .getModule(),
                                                    custAcctPO.getAcctKey()
                                                              .getScheme());
        objGLAcct = getAccountMgrUnchecked().getGLAcctDetails(branchParamPO.getTdsPayableGlIsn());
        if (null == objGLAcct) {
            throw new DMEjbException(new ExCode("no.gl.info"));
        }
        // The figure is the opening balance of the branch's TDS payable GL account.
        lintTdsGlBal = objGLAcct.getOpeningBal();

        return lintTdsGlBal;
    }

    public CustomerTDS getCustIDFORTDS(String bank, long custIsn, int financialYear)
        throws RemoteException {
        final QueryByExample queryCustomerTDS = new QueryByExample();
        CustomerTDS CustomerTDSPO = null;
        // Matches one row by bank, customer ISN and financial year.
        final CustomerTDS customerTDSExamplePO1 = (CustomerTDS) queryCustomerTDS.makeExamplePO((customerTdsClass == null)
                ? (customerTdsClass = loadClass("dm.persist.cust.CustomerTDS"))
                : customerTdsClass);

        customerTDSExamplePO1.setBank(bank);
        customerTDSExamplePO1.setCustIsn(custIsn);
        customerTDSExamplePO1.setFinancialYear(financialYear);

        try {
            CustomerTDSPO = (CustomerTDS) getDataMgr().getPO(queryCustomerTDS);
        } catch(SQLException sqlEx) {
            Object objParams[] = { "CUSTIDFORTDS" };
            throw new DMEjbException(new ExCode("error.fetch.table", objParams),
                sqlEx);
        }

        return CustomerTDSPO;
    }

    public AccountDetailsInfo fetchCustomerAcctsList(AccountDetailsInfo accountDetailsInfo,
                                                     String indicator)
        throws RemoteException {
        CustomerAccount[] arrCustAccts = null;
        TaxExemptedAccounts[] arrTaxExemptAccts = null;
        Object param[] = { "ACCOUNTMASTER" };

        arrTaxExemptAccts = fetchTaxExemptedAccounts(accountDetailsInfo.getBankCode(),
                                                     accountDetailsInfo.getCustId(),
                                                     indicator,accountDetailsInfo.getBranchCode());
        arrCustAccts = fetchCustomerAccounts(accountDetailsInfo,
                                             accountDetailsInfo.getBranchCode(),
                                             indicator);

        // The error is raised only when both lists are null; either list alone is enough. A null
        // list leaves the matching field of accountDetailsInfo unchanged.
        if ((arrCustAccts == null) && (arrTaxExemptAccts == null)) {
            throw new DMEjbException(new ExCode("no.recs.in.table", param));
        } else {
            if (arrTaxExemptAccts != null) {
                accountDetailsInfo.setTaxExemAccts(arrTaxExemptAccts);
            }
            if (arrCustAccts != null) {
                accountDetailsInfo.setCustAccts(arrCustAccts);
            }
        }
        // This runs after the lists are stored and throws when the customer has no date of birth,
        // so a customer with accounts still gets an error.
        accountDetailsInfo.setTaxExemptReason(determineTaxExemptReason(accountDetailsInfo));

        return accountDetailsInfo;
    }

    public CustomerAccount[] fetchCustomerAccounts(AccountDetailsInfo accountDetailsInfo,
                                                   String brCode,
                                                   String indicator)
        throws RemoteException {
        CustomerAccount[] arrCustAcctPO = null;
        AccountFactory aakFactory = null;
        // The year begin date always comes from brCode's branch parameters, even when the query
        // spans all branches.
        BranchParam param =  AppParams.getBranchParam(accountDetailsInfo.getBankCode(), brCode);
        aakFactory = new AccountFactory();
        RowSet strQry = null;
        Object param1[] = { "ACCOUNTMASTER" };
        try {
            Object arrObj[] = null;
            // With indicator "N" the search is limited to brCode, and the exclusion subquery also
            // matches on branch. Any other indicator, or null, searches every networked branch of
            // the bank. It then drops an account whose ISN has an exemption row anywhere for that
            // bank and customer.
            if ((indicator !=
                         null) &&
                indicator != "" &&
                indicator.equalsIgnoreCase("N")){
                  arrObj = new Object[] {
                                             accountDetailsInfo.getBankCode(),
                                             accountDetailsInfo.getCustId(), brCode,
                                             param.getYearBeginDate()
                                         };
                                strQry =
                                    getDataMgr().getRowSet("SELECT AC.BANK, AC.BRANCH, AC.MODULE, AC.SCHEME, AC.ACCOUNTNO, AC.ACCOUNTISN, AC.NAMELONG"
                                                         +    " FROM ACCOUNTMASTER AC, BRANCHPARAMETERS BR, MODULETYPES MT"
                                                         +    " WHERE AC.BANK = ? AND AC.CUSTOMERID = ? AND AC.BRANCH = ? AND (AC.ACCOUNTSTATUS = 'L' OR CLOSINGDATE >= ?)"
                                              +" AND MT.PRODUCTTYPE = 'TD' AND AC.BANK = MT.BANK AND AC.MODULE = MT.MODULE"
                                              +" AND AC.BANK = BR.BANK AND AC.BRANCH = BR.BRANCH AND BR.NETWORKED = 'Y'"
                                              +" AND AC.ACCOUNTISN NOT IN ( SELECT ACCOUNTISN FROM TAXEXEMPTACCOUNTS TA"
                                              +				 " WHERE TA.BANK = AC.BANK AND TA.BRANCH = AC.BRANCH AND TA.CUSTOMERID = AC.CUSTOMERID)",
                                                           arrObj);
                                                       
            } else {
                arrObj = new Object[] {
                                           accountDetailsInfo.getBankCode(),
                                           accountDetailsInfo.getCustId(),param.getYearBeginDate()
                                       };
                               strQry =
                                   getDataMgr().getRowSet("SELECT AC.BANK, AC.BRANCH, AC.MODULE, AC.SCHEME, AC.ACCOUNTNO,AC.ACCOUNTISN, AC.NAMELONG FROM ACCOUNTMASTER AC, BRANCHPARAMETERS BR, MODULETYPES MT WHERE AC.BANK = ? AND AC.CUSTOMERID = ? AND (AC.ACCOUNTSTATUS = 'L' OR CLOSINGDATE >= ?) "
                                                                   +" AND MT.PRODUCTTYPE = 'TD' AND AC.BANK = MT.BANK AND AC.MODULE = MT.MODULE"
                                                                               +" AND AC.BANK = BR.BANK AND AC.BRANCH = BR.BRANCH AND BR.NETWORKED = 'Y'"
                                                                               +" AND AC.ACCOUNTISN NOT IN (SELECT ACCOUNTISN "
                                                                               +" FROM TAXEXEMPTACCOUNTS TA"
                                                                               +" WHERE TA.BANK = AC.BANK AND TA.CUSTOMERID = AC.CUSTOMERID)",
                                                                   arrObj);
            }
            int recCount = 0;
            // Same count-then-rewind pattern as the history fetch: the array is sized from the
            // last row's number before it is filled.
            strQry.last();
            recCount = strQry.getRow();
            arrCustAcctPO = new CustomerAccount[recCount];
            strQry.beforeFirst();
            int n = 0;
            while(strQry.next()){
                arrCustAcctPO[n++] =  (CustomerAccount) aakFactory.makeInstance(strQry);
            }
            //No rows found: report no accounts
            if (strQry == null || !strQry.first()) {
                       arrCustAcctPO = null;   
                    } 
        } catch(SQLException sqlEx) {
            throw new DMEjbException(new ExCode("error.fetch.table", param1),
                                     sqlEx);
        }

        return arrCustAcctPO;
    }

    private TaxExemptedAccounts[] fetchTaxExemptedAccounts(String bankCode,
                                                           String custId,
                                                           String indicator,String branchCode)
        throws RemoteException {
        TaxExemptedAccounts[] arrTaxExAcctPO = null;
        final QueryByExample queryTaxExAccts = new QueryByExample();
        final TaxExemptedAccounts taxExAcExamplePO = (TaxExemptedAccounts) queryTaxExAccts.makeExamplePO((taxExemptedAccountsClass == null)
                                                                                                                 ? (taxExemptedAccountsClass = loadClass("dm.persist.trans.TaxExemptedAccounts")) : taxExemptedAccountsClass);

        taxExAcExamplePO.setBank(bankCode);
        // The branch filter applies only for indicator "N" with a non-blank branch. This mirrors
        // fetchCustomerAccounts, so both lists cover the same branches.
        if ((indicator !=
                null) &&
            indicator != "" &&
            indicator.equalsIgnoreCase("N") && branchCode != null && !branchCode.equalsIgnoreCase("")){
           taxExAcExamplePO.setBranch(branchCode);
        }
        taxExAcExamplePO.setCustId(custId);

        try {
            arrTaxExAcctPO = (TaxExemptedAccounts[]) getDataMgr()
                                                         .getPOList(queryTaxExAccts);
        } catch(SQLException sqlEx) {
            Object objParams[] = { "TAXEXEMPTACCOUNTS" };
            throw new DMEjbException(new ExCode("error.fetch.table", objParams),
                sqlEx);
        }

        return arrTaxExAcctPO;
    }

    /**
     * Stores the reason on accountDetailsInfo and also returns it; the caller sets the same value
     * again from the return.
     */
    private String determineTaxExemptReason(AccountDetailsInfo accountDetailsInfo)
        throws RemoteException {
        if (accountDetailsInfo.getCustomer().getDateOfBirth() != null) {
            int diffInYears = DateUtil.diffYears(accountDetailsInfo.getCustomer()
                                                                   .getDateOfBirth(),
                                                 accountDetailsInfo.getBranchCurrDate());
            // Age is counted in whole years up to the branch's current date, not the system clock.
            // 59 gives "15G"; 60 or more gives "15H".
            if (diffInYears < 60) {
                accountDetailsInfo.setTaxExemptReason("15G");
            } else {
                accountDetailsInfo.setTaxExemptReason("15H");
            }
        } else {
            Object objParams[] = { accountDetailsInfo.getCustomer()
                                                     .getCustId() };
            throw new DMEjbException(new ExCode(
                    "plz.update.customer.date.of.birth.first", objParams));
        }

        return accountDetailsInfo.getTaxExemptReason();
    }

    public void saveTaxExemptAccountsDetails(TaxExemptedAccounts[] arrTxExAcctPO)
        throws RemoteException {
        insertTaxExemptAccounts(arrTxExAcctPO);
    }

    private void insertTaxExemptAccounts(TaxExemptedAccounts[] arrTxExAcctPO)
        throws RemoteException {
        try {
            // All entries go in one batch call, and a failure is reported as a single error for
            // the whole array.
            getDataMgr().insertPOBatch(arrTxExAcctPO);
        } catch (SQLException sqlEx) {
            Object objParams[] = { "TAXEXEMPTACCOUNTS" };
            throw new DMEjbException(new ExCode("error.ins.table", objParams), sqlEx);
        }
    }
    
    
    public String getNextUniqueNo()throws RemoteException{
        String strCurrentSqNo = "";
        String auniqueno = "";
        RowSet rsNextUQNo = null;
        try {
            // Each call draws a new value from the sequence even if the caller discards it, so
            // issued numbers can have gaps.
            String strQryForRateValues = "SELECT SEQ_UNIQUE_NO_15GH.NEXTVAL UNIQUENO FROM DUAL";
            rsNextUQNo = getDataMgr().getRowSet(strQryForRateValues,null);
            rsNextUQNo.first();
            auniqueno = rsNextUQNo.getString("UNIQUENO");  
                  
        }
        catch (SQLException e){
            throw new DMEjbException(new ExCode("error.fetch.sequence.no"));
        }
        
        // Left-pads the sequence value with '0' to 10 characters, so "4821" becomes "0000004821".
        strCurrentSqNo=TextUtil.leftPad(auniqueno,'0', 10);
        return strCurrentSqNo;
    }
    
    public AdharDetails fetchAdharDeatail(String bank,String custId)throws RemoteException{        
        AdharDetails objAdharDetails=null;
        final QueryByExample queryAdharDetails = new QueryByExample();
        final AdharDetails objEqAdharDetails = (AdharDetails) queryAdharDetails.makeExamplePO((adharDetailsClass == null)
                                                                                  ? (adharDetailsClass = loadClass("dm.persist.trans.AdharDetails")) : adharDetailsClass);
        objEqAdharDetails.setBank(bank);        
        objEqAdharDetails.setCustId(custId);
        // Only rows with status "I" are matched.
        objEqAdharDetails.setStatus("I");
        try {
            objAdharDetails= (AdharDetails) getDataMgr().getPO(queryAdharDetails);
        } catch (SQLException sqlEx) {
            Object objParams[] = { "ADHARDETAILS" };
            throw new DMEjbException(new ExCode("error.ins.table", objParams), sqlEx);
        }
        return objAdharDetails;
    }    
    public void updatetdInterestRateTemp(CustomerAccount custAcctPO,double interestRate, double modifiedMatAmt,String userCode)throws RemoteException{
                 AppParams.getModule(custAcctPO.getBank(), custAcctPO.getModule()).getProductType();
                      
                 Scheme schedPO =AppParams.getImplementedScheme(custAcctPO.getBank(), custAcctPO.getBranch(),custAcctPO.getModule(), custAcctPO.getScheme());                 
                  double mintermAmountInPaise =   calculatePeriodInterest(custAcctPO.getTdPaymentMode(), custAcctPO.getPrincipleAmountLocal(), interestRate,custAcctPO.applyTdDiscount());
                  getAccountMgrUnchecked()
                                               .interestRoundingAmount(schedPO.getInterestRoundOffFlag(), schedPO.getInterestRoundingFactor(), mintermAmountInPaise);
                
                 BranchParam paramPo = AppParams.getBranchParam(custAcctPO.getBank(), custAcctPO.getBranch());
                 TDInterestRateTemp tdInterestRateTemp=new TDInterestRateTemp();
                 tdInterestRateTemp.setBank(custAcctPO.getBank());
                 tdInterestRateTemp.setBranch(custAcctPO.getBranch());
                 tdInterestRateTemp.setModule(custAcctPO.getModule());
                 tdInterestRateTemp.setScheme(custAcctPO.getScheme());
                 tdInterestRateTemp.setAcctNo(custAcctPO.getAcctNo());
                 // The row pairs the account's current rate and maturity amount with the new
                 // values passed in.
                 tdInterestRateTemp.setOldInterestRate(custAcctPO.getInterestRate());
                 tdInterestRateTemp.setNewInterestRate(interestRate);
                 tdInterestRateTemp.setOldMaturityAmount(custAcctPO.getMatAmountPayableLocal());
                 tdInterestRateTemp.setNewMaturityAmount(modifiedMatAmt);
                 tdInterestRateTemp.setUserId(custAcctPO.getUserId());
                 // The created date is the branch's current business day, not the system date.
                 tdInterestRateTemp.setDateCreated(paramPo.getCurrentDay());
      
                 try {
                     getDataMgr().insertPO(tdInterestRateTemp);
                 } catch (SQLException sqlEx) {
                     Object objParams[] = { "TDINTERESTRATETEMP" };
                     throw new DMEjbException(new ExCode("error.ins.table", objParams), sqlEx);
                 }
         }
    public void deleteTdInterestRateTemp(CustomerAccount custAcctPO)throws RemoteException{
        // Rows are keyed by bank, branch, module, scheme and account number. The delete, fetch and
        // count methods use the same five fields, as does the insert in updatetdInterestRateTemp.
        // Keep them in step.
        final QueryByExample queryTdInterestRateTemp = new QueryByExample();
        final TDInterestRateTemp objTDInterestRateTemp = (TDInterestRateTemp) queryTdInterestRateTemp.makeExamplePO((tdInterestRateTempClass == null)
                ? (tdInterestRateTempClass = loadClass("dm.persist.accounts.TDInterestRateTemp")) : tdInterestRateTempClass);
        objTDInterestRateTemp.setBank(custAcctPO.getBank());
        objTDInterestRateTemp.setBranch(custAcctPO.getBranch());
        objTDInterestRateTemp.setModule(custAcctPO.getModule());
        objTDInterestRateTemp.setScheme(custAcctPO.getScheme());
        objTDInterestRateTemp.setAcctNo(custAcctPO.getAcctNo());
       try{
           getDataMgr().deletePO(queryTdInterestRateTemp);
       }catch(SQLException sqlEx){
            Object objParams[] = { "TDINTERESTRATETEMP" };
            throw new DMEjbException(new ExCode("error.del.table", objParams));
           }
    }
    public TDInterestRateTemp getTdInterestRateTemp(CustomerAccount custAcctPO)throws RemoteException{
        TDInterestRateTemp objTdInterestRateTemp=null;
        final QueryByExample queryTdInterestRateTemp = new QueryByExample();
        final TDInterestRateTemp objTDInterestRateTemp = (TDInterestRateTemp) queryTdInterestRateTemp.makeExamplePO((tdInterestRateTempClass == null)
                ? (tdInterestRateTempClass = loadClass("dm.persist.accounts.TDInterestRateTemp")) : tdInterestRateTempClass);
        objTDInterestRateTemp.setBank(custAcctPO.getBank());
        objTDInterestRateTemp.setBranch(custAcctPO.getBranch());
        objTDInterestRateTemp.setModule(custAcctPO.getModule());
        objTDInterestRateTemp.setScheme(custAcctPO.getScheme());
        objTDInterestRateTemp.setAcctNo(custAcctPO.getAcctNo());
      try{
         objTdInterestRateTemp=(TDInterestRateTemp) getDataMgr().getPO(queryTdInterestRateTemp);
        }  
        catch (SQLException sqlEx) {
            Object objParams[] = { "TDINTERESTRATETEMP" };
            throw new DMEjbException(new ExCode("error.ins.table", objParams), sqlEx);

        }      
    return objTdInterestRateTemp;
    }
    public int getCountForTdIntRateTemp(CustomerAccount custAcctPO) throws DMException ,RemoteException {
        int tdIntRateTempCnt = 0;
        final QueryByExample queryTdInterestRateTemp = new QueryByExample();
        final TDInterestRateTemp objTDInterestRateTemp = (TDInterestRateTemp) queryTdInterestRateTemp.makeExamplePO((tdInterestRateTempClass == null)
                ? (tdInterestRateTempClass = loadClass("dm.persist.accounts.TDInterestRateTemp")) : tdInterestRateTempClass);
        objTDInterestRateTemp.setBank(custAcctPO.getBank());
        objTDInterestRateTemp.setBranch(custAcctPO.getBranch());
        objTDInterestRateTemp.setModule(custAcctPO.getModule());
        objTDInterestRateTemp.setScheme(custAcctPO.getScheme());
        objTDInterestRateTemp.setAcctNo(custAcctPO.getAcctNo());
        try {
            // Counts the rows matching this account's five-field key.
            tdIntRateTempCnt= getDataMgr().getCountRows(queryTdInterestRateTemp);
        } catch (SQLException sqlEx) {
            Object objParams[] = { "TDINTERESTRATETEMP" };
            throw new DMEjbException(new ExCode("error.ins.table", objParams), sqlEx);
        }
        return tdIntRateTempCnt;
    }

    /**
     * Loads the named class, rethrowing a missing class as NoClassDefFoundError.
     */
    public static Class loadClass(final String value) {
        try {
            return Class.forName(value);
        } catch(final ClassNotFoundException classNotFoundException) {
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }
	
}
