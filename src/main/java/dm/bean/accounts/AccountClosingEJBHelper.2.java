package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.utils.WhereCondition;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.persist.accounts.AccountClosingInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.Guarantor;
import dm.persist.accounts.ProductInfo;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.DMPersist;
import dm.persist.common.ExchangeRate;
import dm.persist.common.Module;
import dm.persist.common.RangeConstraints;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.common.SchemeProductLink;
import dm.persist.dailydep.AgentsMaster;
import dm.persist.trans.InterestOnProducts;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import javax.sql.RowSet;

// Helper for closing accounts: the checks run before closing (pending items, linked agents,
// guarantors, standing instructions), the warning builders and the closing interest calculation.
public class AccountClosingEJBHelper extends DMBean {
	public static Class customerAccountClass;
	public static Class tdAccountClass;
	public static Class chequeLeafClass;
	public static Class CcOdTransferCaClass;
	public static Class schemeClass;
	public static Class accountClass;
	public static Class cachedTLAccountClass;
	public static Class accountClosingInfoClass;
	public static Class guarantorClass;
	public static Class DDAccountClass;
	public static Class interestOnProductsClass;
	public static Class cachedClass;

	/**
	 * Each check throws DMEjbException at the first failed condition, while the withdrawal and
	 * open-day results only add warnings to the returned info.
	 */
	private AccountClosingInfo buildClosingInfo(AccountClosingInfo acctClsngInfo,
												CustomerAccount custAcct,
												AccountKey acctKey,
												Date closingDate)
	                                            throws RemoteException{
		WarningInfo wrnInfo = null;
		int withDrawlCount 	= 0;

		long custIsn = custAcct.getCustIsn();
		long acctISN = acctKey.getAcctISN();
		boolean isSavingFix  =  custAcct.isSavingFixApplicable();
		checkAcctStatus(custAcct.getAcctStatus());
		checkNoLinkedAgent(acctISN);
		checkNoPendingVoucher(acctKey);
		// validateAccount may return null; the add*Warning methods then create a WarningInfo
		// carrying the account identity and name.
		wrnInfo = getMainMgr().validateAccount(acctKey,"");
		if(wrnInfo!=null)
		wrnInfo.setName(custAcct.getNameShort());
		checkNoPendingIssuedCheques(acctISN,closingDate);
		// Must run before countRecentWithdrawals, which subtracts six months from the last
		// transaction date and so needs it non-null.
		checkHasTransactions(custAcct.getLastTransactionDate());

	    withDrawlCount=countRecentWithdrawals(acctKey,custAcct.getLastTransactionDate());
		wrnInfo = addWithdrawalLimitWarning(wrnInfo, acctKey,custAcct.getNameShort(), withDrawlCount);
		wrnInfo = addMinOpenDaysWarning(wrnInfo, acctKey, custAcct.getOpenDate(), closingDate,custAcct.getNameShort());
		checkNoPendingBalances(custAcct);
		checkNoPendingOutwardEntries(acctISN);
		checkNoDependentRecords(acctKey, custIsn);

		// Only saving-fix accounts are checked for accounts naming this one as their base account;
		// a null list skips the check.
		if(isSavingFix){
			DMPersist [] arr =  fetchBaseAccountLinks(acctKey.getBank(), acctISN);
			if (arr != null) checkNotBaseAccount(arr);
		}


		 checkNoPendingChequeChange(acctKey);
		 checkNoPendingStopPayment(acctKey);
		 acctClsngInfo.setNoOfWithDrawls(withDrawlCount);
		 acctClsngInfo.setWarnInfo(wrnInfo);

		 return acctClsngInfo;
	}

	private boolean checkNoLinkedAgent(long acctISN) throws RemoteException
	{
		AgentsMaster agent = getPygmyMgr().fetchAccountAgent(acctISN);
		if(agent!= null && !agent.isTerminated() )
		{
			Object prm[] = new Object[]{agent.getAgentCode()};
			throw new DMEjbException(new ExCode("can.not.close.acct.as.link.to.agent",prm));
		}
		return true;
	}
	/**
	 * An existing voucher header of type "C" for the account blocks closing until it is authorised
	 * or rejected.
	 */
	private void checkNoPendingVoucher(AccountKey acctKey) throws RemoteException {
		if(fetchVoucherHeader(acctKey.getBank(),acctKey.getBranch(),
											acctKey.getAcctISN(),"C")!=null){
			throw new DMEjbException(new ExCode("acct.marked.for.closing.but.pending.for.authorization.or.rejection"));
		}
	}

	private boolean checkNoPendingIssuedCheques(long acctISN, Date closingDate) throws RemoteException {
		int pendingCheques = getInstrumentMgr().countPendingIssuedChqsForAcct(acctISN, closingDate);

		if(pendingCheques > 0)
			throw new DMEjbException(new ExCode("cheque.issued.pending.for.auth"));

		return true;
	}

	private boolean checkHasTransactions(Date lastTxnDate){
		if(lastTxnDate==null)
			throw new DMEjbException(new ExCode("no.transactions.done.on.acct.use.cancle.acct.not.transacted.option"));
	    return true;
	}

	// Counts the cash withdrawals in the six months up to the last transaction.
	private int countRecentWithdrawals(AccountKey acctKey,Date lastTxnDate) throws RemoteException
	{
      String type = "CSDR";

      // The window starts six months before the last transaction, e.g. a last transaction in month
      // 9 counts withdrawals from month 3 onward.
      Date closingDate = DateUtil.addMonth(lastTxnDate,-6);
      return getTxnMgr().countWithdrawlsForPeriod(acctKey,type,lastTxnDate, closingDate);
    }

	private WarningInfo addWithdrawalLimitWarning(WarningInfo wrnInfo, AccountKey acctKey,String name,
																int withdrawalCount){
		// The warning needs more withdrawals than the scheme maximum; a count equal to it adds
		// nothing.
		if(withdrawalCount > getMaxWithdrawalsInSixMonths(acctKey)){
			if(wrnInfo != null)
				wrnInfo.addWarnings(TextUtil.getLocalizedMessage(new ExCode("acct.withdrawal.exceeds.max.defined.for.sch")));
			else{
				wrnInfo = new WarningInfo();
				wrnInfo.addWarnings(TextUtil.getLocalizedMessage(new ExCode("acct.withdrawal.exceeds.max.defined.for.sch")));
				wrnInfo.setModule(acctKey.getModule());
				wrnInfo.setScheme(acctKey.getScheme());
				wrnInfo.setAcctNo(acctKey.getAcctNo());
				wrnInfo.setName(name);
			}
		}
		return wrnInfo;
	}

	private WarningInfo addMinOpenDaysWarning (WarningInfo wrnInfo, AccountKey acctKey, Date openDate,
												Date closingDate,String name){
		Scheme scheme = AppParams.getImplementedScheme(acctKey.getBank(),acctKey.getBranch(),acctKey.getModule(),
																					  acctKey.getScheme());

		// Closing before the scheme's minimum open days only adds a warning, e.g. minimum 30 and
		// 20 days open; closing still goes ahead.
		int noOfOpenDays = DateUtil.diffDays(closingDate,openDate);
		if( noOfOpenDays < scheme.getMinAcctOpenDays()){
			if(wrnInfo != null)
				wrnInfo.addWarnings(TextUtil.getLocalizedMessage(new ExCode("account.closed.before.min.no.of.days.defined.for.scheme.charges.applicable")));
			else{
				wrnInfo = new WarningInfo();
				wrnInfo.addWarnings(TextUtil.getLocalizedMessage(new ExCode("account.closed.before.min.no.of.days.defined.for.scheme.charges.applicable")));
				wrnInfo.setModule(acctKey.getModule());
				wrnInfo.setScheme(acctKey.getScheme());
				wrnInfo.setAcctNo(acctKey.getAcctNo());
				wrnInfo.setName(name);
			}

		}

		return wrnInfo;
	}

	private boolean checkNoPendingBalances(CustomerAccount custAcct){

		if(custAcct.getInstantCredit() > 0)
			throw (new DMEjbException(new ExCode("instant.credit.pending.for.realisation")));

		double localFloat = custAcct.getLocalFloat();
		double outStnFlt  = custAcct.getOutstationFloat();
		checkNoLocalFloat(localFloat,outStnFlt);
		checkNotFrozen(custAcct.getBank(), custAcct.getModule(), custAcct.getFreezeCode());
		checkNoShadowBalance(custAcct.getShadowBalanceCredit(), custAcct.getShadowBalanceDebit());
		return true;
	}

	private void checkNotFrozen(String bank, String module, String freezeCode){
		Module mod = AppParams.getModule(bank,module);
		// The freeze code is checked only for modules whose product type matches 1; other modules
		// close regardless of it.
		boolean ddDlTlMod = Module.compareProductType(mod.getProductType(),1);

		// "N" or blank means the account carries no freeze code
		if(ddDlTlMod && !(freezeCode.equalsIgnoreCase("N") || freezeCode.trim().equals("")))
			throw new DMEjbException(new ExCode("acct.mark.freeze"));
	}

	private void checkNoShadowBalance(double creditShadowBal, double debitShadowBal){
		if ((creditShadowBal > 0) || (debitShadowBal > 0))   {
			throw new DMEjbException(new ExCode("acct.can.not.close.with.shadow.bal"));
		}

	}

	/**
	 * Local float is checked first, so an account with both floats reports the local float
	 * message.
	 */
	private void checkNoLocalFloat(double lclFlt, double ostnFlt){
		if (lclFlt > 0){
			throw (new DMEjbException(new ExCode("acct.can.not.close.with.local.float")));
		}
		if (ostnFlt > 0){
			throw (new DMEjbException(new ExCode("acct.consist.bills.pending.for.realisation")));
		}
	}

	private boolean checkNoPendingOutwardEntries(long acctIsn) throws RemoteException{

		// Outward pay-in slips in any of these three statuses block closing.
		String[]  statuses = new String[] {"E", "A", "T"};
		if(getClearingMgr().countEnteredAuthorisedTalliedOWPayInSlips(acctIsn, statuses) > 0){
			throw new DMEjbException(new ExCode("can.not.closed.acct.with.pending.ow.entry"));
		}
		return true;
	}

	private void checkNoDependentRecords(AccountKey acctKey, long custIsn) throws RemoteException{
		checkNoSiForAccount(acctKey);
		checkSiDetailsRevoked (acctKey);
		checkNoMaturedTdInterestSi(acctKey);
		// The guarantor lookup runs only when the bank parameter links these modules, and it is
		// keyed by the customer ISN, not the account ISN.
		if(AppParams.getBankParam(acctKey.getBank()).isDdLinkedToDlTl())
			checkNoGuarantorLink(custIsn);
	}


	// Fails when standing instructions debiting this account are not revoked.
	private void checkNoSiForAccount(AccountKey acctKey) throws RemoteException
	{
		WhereCondition wc = null;
		Object params[] = null;
		StringBuffer strBuffForExCode = new StringBuffer();


		String tableNm = "SIHEADER";
		StringBuffer query = new StringBuffer();

		wc = new WhereCondition("DRBANK","?");
		wc.addAndClause("DRBRANCH","?");
		// The ISN goes into the SQL as a number while bank and branch are bound, so queryParams
		// must hold exactly those two values in that order.
		wc.addAndClause("DRACCOUNTISN","" + new Long(acctKey.getAcctISN()));


		// The "(" opened here is closed by the ")" passed to addOrClause, so the OR stays grouped
		// with the revoke status and cannot widen the bank, branch and account match.
		wc.addAndClause("( REVOKESTATUS","'N'");
		wc.addOrClause("REVOKEOFFICER",10,")");
		String qry = wc.toString();

		query.append("SELECT * FROM ").append(tableNm).append(" ").append(qry).append("ORDER BY SINO");

		Object queryParams[] = new Object[]{acctKey.getBank(), acctKey.getBranch()};

		try{
			RowSet rs = getDataMgr().getRowSet(query.toString(),queryParams);

			// isResultSetEmpty leaves the cursor on the first row, so SINO is read here before
			// next() moves on; otherwise the first instruction would be left out of the list.
			if(isResultSetEmpty(rs))
				return;
			strBuffForExCode.append(rs.getInt("SINO"));
			while (rs.next()) {

				strBuffForExCode.append(",");
				strBuffForExCode.append(rs.getInt("SINO"));
			}
			rs.close();

		}catch(SQLException e){
			params = new Object[]{"SIDETAIL"};
			throw new DMEjbException(new ExCode("error.fetch.table" , params), e );
		}

		// This point is reached only when at least one unrevoked instruction exists, and every
		// SINO is reported comma-separated, e.g. "12,15,20".
		params = new Object[]{strBuffForExCode};
		throw new DMEjbException(new ExCode("acct.exist.in.si.revoke.si.no",params));
	}

	// Checks the standing instructions crediting this account.
	private void checkSiDetailsRevoked (AccountKey acctKey) throws RemoteException{
		String 	query = null;
		Object params[] = null;

		params = new Object[]{acctKey.getBank(),
		                      acctKey.getBranch(),
		                      new Long(acctKey.getAcctISN())
							  };

		query = "SELECT SD.SINO, SH.REVOKESTATUS, SH.REVOKEOFFICER " +
					 "FROM SIDETAIL SD, SIHEADER SH " +
					 "WHERE SD.CRBANK = ? AND SD.CRBRANCH = ? " +
					 "AND SD.CRACCOUNTISN = ? AND SH.SINO = SD.SINO " +
					 "AND SH.DRBANK = SD.DRBANK AND SH.DRBRANCH = SD.DRBRANCH" ;
		try{
			RowSet rs = getDataMgr().getRowSet(query,params);

			if(! isResultSetEmpty(rs)){
				verifySiRevoked(rs);
			}
		}catch(SQLException e){
			params = new Object[]{"SIDETAIL"};
			throw new DMEjbException(new ExCode("error.fetch.table" , params), e );
		}
	}

	private void verifySiRevoked(RowSet rs) throws SQLException
	{
		// Rewinds because isResultSetEmpty left the cursor on row one; without it next() would
		// start at row two and skip the first instruction.
		rs.beforeFirst();
		while(rs.next()){
			int sino = rs.getInt("SINO");
			String revokeStatus = rs.getString("REVOKESTATUS");
			String revokeOfficer = rs.getString("REVOKEOFFICER");
			// An instruction counts as unrevoked when its status is "N" or no revoking officer is
			// recorded; only the first such SINO is reported.
			if(revokeStatus.equalsIgnoreCase("N")
					|| revokeOfficer == null || revokeOfficer.length() <= 0){
				Object params[] = new Object[]{new Long(sino)};
				throw new DMEjbException(new ExCode("acct.exist.in.si.revoke.si.no",params));
			}
		}
		rs.close();
	}

	private boolean checkNoGuarantorLink(long acctISN) throws RemoteException{
		String  guarantorAcctNo = findActiveGuarantorAccount (acctISN);
		Object params[] = null;
		if(guarantorAcctNo!=null){
			params = new Object[]{guarantorAcctNo};
			throw new DMEjbException(new ExCode("acct.exist.in.guarantor.then.close",params));
		}
		return true;
	}

	// Returns branch/module/scheme/account of the first guaranteed account that is not closed.
	private String findActiveGuarantorAccount(long acctISN) throws RemoteException{

		Guarantor [] guarantors = fetchGuarantors(acctISN);
		String guarantorAcctNo = null;

		if(guarantors!=null){
			for (int i = 0; i < guarantors.length; i++) {
				Guarantor g = guarantors[i];

				if (g != null) {

		  			String bank 	= g.getBank();
					String branch	= g.getBranch();
		  			String module	= g.getModule();
					String scheme 	= g.getScheme();
					String acctNo 	= g.getAcctNo();
				    AccountKey guarantorAcctKey =
				    						new AccountKey(bank, branch, module, scheme, acctNo);
				    CustomerAccount guarantorAcct = getAccountMgr().getCustomerAccount(guarantorAcctKey,true);
					// Any guaranteed account not in status "C" blocks closing; the first one found
					// is reported as branch/module/scheme/account.
					if(!guarantorAcct.getAcctStatus().equalsIgnoreCase("C")){
						guarantorAcctNo = new StringBuffer().append(branch).append("/")
																  .append(module)
																  .append("/")
																  .append(scheme)
																  .append("/")
																  .append(acctNo)
																  .toString();
						break;
					}
				}
			}
		}
		return guarantorAcctNo;
	}

	private Guarantor[] fetchGuarantors(long acctISN) throws RemoteException{
		String tableNm = "GUARANTORS";
		Object params[] = null;
		QueryByExample query = new QueryByExample();

		// The class is loaded on first use and then kept in the static field for later calls.
		if(guarantorClass == null) guarantorClass = loadClassByName("dm.persist.accounts.Guarantor");
		Guarantor po = (Guarantor) query.makeExamplePO(guarantorClass);

		po.setGuarantorIsn(acctISN);

		try{
			Guarantor[] guarantors  = (Guarantor[]) getDataMgr().getPOList(query);

			return guarantors;

		}
		catch(SQLException e){
			params = new Object[]{tableNm};
			throw new DMEjbException(new ExCode("error.fetch.table" , params), e );
		}
	}


	private DMPersist[] fetchBaseAccountLinks(String bank, long accountISN) throws RemoteException{
		String tableNm = "ACCOUNTMASTER";
		Object params[] = null;
		QueryByExample query = new QueryByExample();
		query.setPOFactory(new AccountFactory());

		if(DDAccountClass == null) DDAccountClass = loadClassByName("dm.persist.accounts.DDAccount");
		DDAccount po = (DDAccount) query.makeExamplePO(DDAccountClass);
		po.setBank(bank);
		po.setBaseAcctIsn(accountISN);

		try{
			DMPersist[] accounts  = getDataMgr().getPOList(query);
			return accounts;
		}
		catch(SQLException e){
			params = new Object[]{tableNm};
			throw new DMEjbException(new ExCode("error.fetch.table" , params), e );
		}
	}

	private boolean checkNotBaseAccount( DMPersist [] accts){

		for(int i = 0; i<accts.length; i++){
			CustomerAccount ca = (CustomerAccount )accts[i];
			if(ca != null){
				// A linked account with no status is treated like a closed one and does not block
				// closing.
				if((ca.getAcctStatus()==null)|| ca.getAcctStatus().equalsIgnoreCase("C")){
					continue;
				}
				else
				throw (new DMEjbException(new ExCode("acct.acts.as.base.acct",
															new Object[]{ca.getModule(), ca.getScheme(),
																		ca.getAcctNo()})));
				}
					}

		return true;
	}

	private void checkNoPendingChequeChange(AccountKey acctKey) throws RemoteException
	{
		int chequeChangePending =
		 getInstrumentMgr().countPendingChqChangeAcctForAuth(acctKey);

		if(chequeChangePending>0)
			throw new DMEjbException(new ExCode("account.pending.for.cheque.change.account"));
	}

	private void checkNoPendingStopPayment (AccountKey acctKey) throws RemoteException{

		int stopPayChqs = getInstrumentMgr().countChqsForStopPaymentAuth(acctKey);

		if (stopPayChqs > 0)	{
			throw new DMEjbException(new ExCode("cheque.stop.payment.pending.for.authorization.for.account"));
		}
	}

	private RangeConstraints[] fetchExchangeRateConstraints() throws RemoteException
	{
		RangeConstraints[] constraints = null;
		ExchangeRate rate = new ExchangeRate();
		ArrayList rateTypeData = getSearchMgr().getRangeConstraintsData("EXCHANGERATES", rate.getDbColumnFor("RateType"));
		if(rateTypeData != null)
		{
			RangeConstraints[] sized = new RangeConstraints[rateTypeData.size()];
			constraints = toRangeConstraints(rateTypeData);
		}
		getSearchMgr().getRangeConstraintsData("EXCHANGERATES", rate.getDbColumnFor("ActualNotional"));
		return constraints;
	}

	private RangeConstraints[] toRangeConstraints(ArrayList list)
	{
		int size = list.size();
		RangeConstraints[] constraints = new RangeConstraints[list.size()];
		for(int i = 0; i < size; i++)
		{
			constraints[i] = (RangeConstraints) list.get(i);
		}
		return constraints;
	}

	private ProductInfo calculateClosingInterest(AccountKey acctKey, Date closingDate)
							throws RemoteException
	{
		ProductInfo prdInfo = new ProductInfo();
		SchemeProductLink[] sch=null;
		sch=fetchSchemeProductLinkList(acctKey) ;
		// every linked GL head must be defined before interest is calculated
		for(int i=0;i<sch.length;i++)
		{
			AccountKey key1=new AccountKey(sch[i].getGlBank(),sch[i].getGlBranch(),sch[i].getGlModule(),sch[i].getGlScheme(),sch[i].getAcctNo());
			key1.setAcctISN(sch[i].getGlHeadIsn());
			try
			{
				getAccountMgr().getGLAcctDetails(key1);
			}
			catch(DMEjbException fe)
			{
				throw new DMEjbException(new ExCode("gl.is.not.defined.properly.for.interest.code",new Object[]{sch[i].getInterestCode()}));
			}
		}
		// sumInterestAmount later sums every INTERESTONPRODUCTS row for the account and product,
		// so rows left from an earlier run would be added in.
		deleteFromIntOnProducts(acctKey.getAcctISN());
		// The before/after and apply-when settings of the first link are used for the whole
		// account.
		runClosingInterestProcedure(acctKey,sch[0].getBeforeAfter(),sch[0].getInterestApplyWhen(),closingDate);
		prdInfo.setSchProductLinks(sch);
			prdInfo = getTotalInterestAmount(prdInfo,acctKey, true);
		return prdInfo;
	}





	public SchemeProductLink[] fetchSchemeProductLinkList(AccountKey acctKey)throws RemoteException{

		String tableNm = "SCHEMEPRODUCTLINK";

		WhereCondition wc = new WhereCondition("S.BANK","?");
		wc.addAndClause("S.BRANCH","?");
		wc.addAndClause("S.MODULE","?");
		wc.addAndClause("S.SCHEME","?");
		wc.addAndClause("P.BANK","S.BANK");
		wc.addAndClause("P.PRODUCTCODE","S.PRODUCTCODE");
		wc.addAndClause("S.GLHEADISN","G.ACCOUNTISN");

		String qry = wc.toString();
		String query = "SELECT DISTINCT S.*, P.DESCRIPTION PRODDESC, G.DESCRIPTION GLDESC " +
					   "FROM SCHEMEPRODUCTLINK S, PRODUCTMASTER P, GENERALLEDGER G " +
					   qry + " ORDER BY S.PRODUCTCODE";

		Object queryParams[] = new Object[]{acctKey.getBank(), acctKey.getBranch(),
		                                    acctKey.getModule(), acctKey.getScheme()};

		try{
			RowSet rs = getDataMgr().getRowSet(query,queryParams);

			// An empty result throws, so a returned array always has at least one element, which
			// is what lets calculateClosingInterest read sch[0].
			if(isResultSetEmpty(rs)){
				Object params[] = new Object[]{tableNm};
				throw new DMEjbException(new ExCode("no.recs.in.table" , params));
			}
			SchemeProductLink[] links = readSchemeProductLinks(rs);
			rs.close();
			return links;
		}catch(SQLException e){
			Object params[] = new Object[]{tableNm};
			throw new DMEjbException(new ExCode("error.fetch.table" , params), e );
		}

	}

	private SchemeProductLink[] readSchemeProductLinks(RowSet rs) throws SQLException
	{
		int i = 0;
		// The array is sized from the last row number, e.g. three link rows give an array of 3;
		// beforeFirst then rewinds so the loop fills it from index 0.
		rs.last();
		SchemeProductLink[] links = new SchemeProductLink[rs.getRow()];

		rs.beforeFirst();

		while (rs.next()) {
			SchemeProductLink spl = new SchemeProductLink(rs);
			spl.setProductCodeDesc(rs.getString("PRODDESC"));
			spl.setGlAcctDesc(rs.getString("GLDESC"));

			links[i] = spl;
			i++;
		}
		return links;
	}

	public int deleteFromIntOnProducts(long accountIsn)throws RemoteException {
		int noOfPO = 0;
		QueryByExample query = new QueryByExample();
		if(interestOnProductsClass == null) interestOnProductsClass = loadClassByName("dm.persist.trans.InterestOnProducts");
		InterestOnProducts po = (InterestOnProducts) query.makeExamplePO(interestOnProductsClass);
		po.setAcctIsn(accountIsn);
		try{
			noOfPO = getDataMgr().deletePO(query);
		}
		catch(SQLException e)
		{
			Object params[] = new Object[]{"INTERESTONPRODUCTS"};
				throw new DMEjbException(new ExCode("error.del.table",params),e);
		}
		return noOfPO;
	}
	private void runClosingInterestProcedure(AccountKey acctKey, String befAfter,
											 String applyWhen,Date date) throws RemoteException
	{
		SPInfo spInfo = null;
		Object params[] = new Object[]{acctKey.getBank(),acctKey.getBranch(),
		befAfter,applyWhen,date,
				new Long(acctKey.getAcctISN())
			};
		// java.sql.Types INTEGER (4) and VARCHAR (12) type the two trailing placeholders; the
		// other six take params in order.
		int[] colTypes = new int[]{4,12};
		try{
			spInfo =  getDataMgr().callProcedure("{call DMSP_CLOSINGINTCALCULATE(?,?,?,?,?,?,?,?)}",params,colTypes);
		}catch(SQLException e){
			String reason = spInfo != null ? spInfo.getDisplayMessage() : e.getMessage();
			Object objs[]=new Object[]{reason};		throw new DMEjbException(new ExCode("proc.failed.with.reason",objs), e );
	}
	}


	public ProductInfo getTotalInterestAmount(ProductInfo prodInfo,AccountKey acctKey, boolean caclculate)
											throws RemoteException
	{
		double[] prd = null;
		SchemeProductLink[] spl = prodInfo.getSchProductLinks();
		Scheme sch = null;
        String roundOffFlg= null;
        long roundingFactor = 0;

		prd = new double[spl.length];
		double sumOfAmts=0.00;
		String bank = acctKey.getBank();
		String branch = acctKey.getBranch();
        String module = acctKey.getModule();
        String scheme = acctKey.getScheme();
        long acctISN = acctKey.getAcctISN();
        for(int i = 0;i<spl.length;i++)
        {

        	prd[i]=sumInterestAmount(acctISN,spl[i].getProductCode());
	        // The sum holds the raw amounts before rounding and limits; a raw 4 with minimum 10
	        // adds 4 here but stores 10 for the product.
	        sumOfAmts=sumOfAmts+prd[i];
            roundOffFlg=spl[i].getInterestRoundingFlag();
            roundingFactor=spl[i].getInterestRoundingFactor();
            // The implemented scheme's rounding flag and factor replace the values just read from
            // the link.
            sch = AppParams.getImplementedScheme(bank, branch,module, scheme);
            if(scheme!=null)
			{
				roundOffFlg	= 	sch.getInterestRoundOffFlag();
				roundingFactor	= 	sch.getInterestRoundingFactor();
			}

            prd[i] = getAccountMgr().interestRoundingAmount(roundOffFlg, roundingFactor,prd[i]);
            prd[i] = clampToRange(prd[i],spl[i].getMinInterest(),spl[i].getMaxInterest());

            // Rounds again after the limits are applied; otherwise the amount is rounded to a
            // whole number, e.g. 12.4 becomes 12.
            if(caclculate)
            	prd[i] = getAccountMgr().interestRoundingAmount(roundOffFlg, roundingFactor,prd[i]);
            else
          	  prd[i] = Math.round(prd[i]);

         }
         prodInfo.setSumOfInterestAmt(sumOfAmts);
         prodInfo.setTotalIntAmount(prd);
        return prodInfo;
	}
	private double sumInterestAmount(long accountIsn, String productCode)
										throws RemoteException{
		double interestAmt = 0.00;
		InterestOnProducts po = null;

		String tableNm  = "INTERESTONPRODUCTS";
		Object params[] = null;
		QueryByExample query = new QueryByExample();

		if(interestOnProductsClass == null) interestOnProductsClass = loadClassByName("dm.persist.trans.InterestOnProducts");
		po = (InterestOnProducts) query.makeExamplePO(interestOnProductsClass);

		po.setAcctIsn(accountIsn);
		po.setProductCode(productCode);

		// Sums all interest rows for the account and product into one value; with no rows getPO
		// gives null and the amount stays 0.
		query.setSelectFields(new String [] {"SUM(INTERESTAMOUNT) INTERESTAMOUNT"});
		query.setGroupByFields(new String [] {po.getDbColumnFor("ProductCode")});

		try{
			po = (InterestOnProducts) getDataMgr().getPO(query);
		}
		catch(SQLException e){
			params = new Object[]{tableNm};
			throw new DMEjbException(new ExCode("error.fetch.table" , params), e );
		}

		if(po != null)
		  interestAmt = po.getInterestAmount();

		return interestAmt;
	}

	/**
	 * The minimum is raised to only for positive amounts, so zero interest stays zero. Example
	 * with min 10 and max 500: 0 stays 0, 4 becomes 10, 600 becomes 500.
	 */
	private double clampToRange(double intAmt, double minIntAmt, double maxIntAmt){
		if(intAmt<minIntAmt && intAmt > 0)
		intAmt=minIntAmt;
		if(intAmt>maxIntAmt)
		intAmt=maxIntAmt;
		return intAmt;
	}

	private double fetchExchangeRate(String bank, String branch, String toCurrency, String fromCurrency,
									 Date rateDate) throws RemoteException
	{
		ExchangeRate rate = new ExchangeRate();
		rate.setBank(bank);
		rate.setRateDate(rateDate);
		rate.setFromCurrency(fromCurrency);
		rate.setToCurrencyCode(toCurrency);
		// The lookup always uses rate type "BIB" and actual/notional "A", whatever the caller
		// passes.
		rate.setRateType("BIB");
		rate.setActualNotional("A");
		return getMainMgr().getExchangeRate(rate, branch);
	}

	/**
	 * Returns true for a null set or one with no rows; otherwise the cursor is left on the first
	 * row.
	 */
	private boolean isResultSetEmpty(RowSet rs) throws SQLException{
		boolean isEmpty =false;
		if (rs == null)
			isEmpty = true;
		else {
      if(!rs.first()) isEmpty=true;
		}
		return isEmpty;
	    }


}
