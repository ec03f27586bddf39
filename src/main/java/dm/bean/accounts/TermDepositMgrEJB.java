package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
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

/**
 * The TermDepositMgrEJB class handles term deposit accounts; among others
 * it marks, authorises and revokes the lien over TD accounts.
 */
public class TermDepositMgrEJB extends DMBean {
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
	
	public static Class remoteExceptionClass;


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
		TDAccount tdAccount = (TDAccount) ensureTimingStorage()
				.getCustomerAccount(accountKey, true);
		return tdAccount;
	}

	private LienInfo buildLienInfo(TDAccount tdAccount, Lien lien) throws RemoteException {
		Guardian guardian = ensureTimingStorage().fetchGuardian(lien.getBank(), lien.getBranch(),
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
				lienClass = checkKey("dm.persist.accounts.Lien") : lienClass);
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
				lienClass = checkKey("dm.persist.accounts.Lien") : lienClass);
		lien.setBank(accountKey.getBank());
		lien.setBranch(accountKey.getBranch());
		lien.setModule(accountKey.getModule());
		lien.setScheme(accountKey.getScheme());
		lien.setAcctNo(accountKey.getAcctNo());
		lien.setStatus(status);
		// For revoke the restriction is on RevokeUserId, otherwise on LienOfficerId. Both use the
		// same restriction value.
		if(isForRevoke)
			queryObj.addRestriction("RevokeUserId", 11);
		else
			queryObj.addRestriction("LienOfficerId", 11);
		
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
			AccountBase ab = ensureTimingStorage().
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
						lienClass = checkKey("dm.persist.accounts.Lien") 
						: lienClass);
		lien.setAcctIsn(acctIsn);
		lien.setLienDate(currentDate);
		queryObj.addRestriction("LienOfficerId", 10);
		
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
			TermDepositMgrEJB.tdAccountClass = checkKey("dm.persist.accounts.TDAccount")			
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
	private IAccountMgr ensureTimingStorage() {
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
		
		TDAccount tdAccount = (TDAccount) ensureTimingStorage()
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
				lienClass = checkKey("dm.persist.accounts.Lien") 
				: lienClass);
		lien.setBank(bankCode);
		lien.setAcctIsn(acctIsn);
		lien.setLienDate(currentDate);
		lien.setStatus("L");
		queryObj.addRestriction("LienOfficerId", 10);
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
				lienClass = checkKey("dm.persist.accounts.Lien") 
				: lienClass);
		lien.setBank(bankCode);
		lien.setAcctIsn(acctIsn);
		lien.setLienDate(currentDate);
		queryObj.addRestriction("LienOfficerId", 10);
		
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
			lienClass = checkKey("dm.persist.accounts.Lien") 
			: lienClass);
			lien.setBank(bankCode);
			lien.setAcctIsn(acctIsn);
			lien.setRevokeDate(currentDate);
			lien.setStatus("L");
			queryObj.addRestriction("LienOfficerId", 11);
			queryObj.addRestriction("RevokeUserId", 11);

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
				lienClass = checkKey("dm.persist.accounts.Lien") 
				: lienClass);
		lien.setAcctIsn(acctIsn);
		lien.setStatus("L");
		queryObj.addRestriction("LienOfficerId", 11);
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
				lienClass = checkKey("dm.persist.accounts.Lien") 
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

	lienClass = checkKey("dm.persist.accounts.Lien") 

	: lienClass);

	lien.setAcctIsn(acctIsn);

	lien.setStatus("L");

	queryObj.addRestriction("LienOfficerId", 11);

	queryObj.addRestriction("RevokeUserId", 11);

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
	.makeExamplePO(lienClass == null ? lienClass = checkKey("dm.persist.accounts.Lien") : lienClass);
	Lien lien2 = new Lien();
	lien2.initPrimitivesAsNull();
	lien2.setRevokeDate(currentDate);
	lien2.setRevokeReason(lien.getRevokeReason());
	// The revoke time is built from the branch's current business day, not from the system clock.
	lien2.setRevokeTime(DateUtil.getTimestamp(currentDate));
	lien2.setRevokeUserId(revokeUserId);
	queryObj.addRestriction("RevokeOfficerId", 10);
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
	
}
