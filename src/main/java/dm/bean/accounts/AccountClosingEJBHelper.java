package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountClosingInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AccountsCancelled;
import dm.persist.accounts.AccountsNew;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.Lien;
import dm.persist.accounts.ProductInfo;
import dm.persist.accounts.TDInterestSI;
import dm.persist.accounts.TLAccount;
import dm.persist.common.BranchParam;
import dm.persist.common.Module;
import dm.persist.common.RangeConstraints;
import dm.persist.common.SPInfo;
import dm.persist.trans.CashTxnBatchLine;
import dm.persist.trans.ChequeLeaf;
import dm.persist.trans.OWPayInSlip;
import dm.persist.trans.TDPaymentDetail;
import dm.persist.trans.Transaction;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TxnHistory;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;

import javax.ejb.CreateException;
import javax.sql.RowSet;

/**
 * Helper for account cancellation checks, constructive cancellation and closing info. Failed
 * checks throw DMEjbException with a message key instead of returning a flag.
 */
public class AccountClosingEJBHelper extends DMBean
{
	// lazily resolved persistent classes used to build query examples
	public static Class customerAccountClass;
	/**
	 * Each cached field holds whatever class is loaded where it is first used, whatever its name
	 * says. customerAccountClass holds ChequeLeaf, tdAccountClass OWPayInSlip, cachedClassA
	 * Transaction, CcOdTransferCaClass TransferDetail, schemeClass CashTxnBatchLine, accountClassF
	 * TxnHistory, cachedTLAccountClass TLAccount and accountClosingInfoClass AccountsNew. Reusing
	 * a field for another class would hand the wrong example type to the cast.
	 */
	public static Class tdAccountClass;
	public static Class cachedClassA;
	public static Class CcOdTransferCaClass;
	public static Class schemeClass;
	public static Class accountClassF;
	public static Class cachedTLAccountClass;
	public static Class accountClosingInfoClass;
	public static Class cachedClass09;
	public static Class cachedClass10;
	public static Class cachedClass11;
	public static Class cachedClass12;
	public static Class cachedClass13;
	public static Class cachedClass14;
	public static Class cachedClass15;
	public static Class cachedClass16;
	public static Class cachedClass17;
	public static Class cachedClass18;
	public static Class cachedClass19;
	public static Class cachedClass20;
	public static Class cachedClass21;
	public static Class cachedClass22;
	public static Class cachedClass23;
	public static Class cachedClass24;
	public static Class cachedClass25;
	public static Class cachedClass26;
	public static Class cachedClass27;
	public static Class cachedClass28;
	public static Class cachedClass29;
	public static Class cachedClass30;
	public static Class cachedClass31;
	public static Class cachedClass32;
	public static Class cachedClass33;
	public static Class cachedClass34;
	public static Class cachedClass35;
	public static Class cachedClass36;
	public static Class cachedClass37;
	public static Class cachedClass38;
	public static Class cachedClass39;

	/**
	 *
	 * This method does the following check so that an account can be constructively cancelled.
	 * <br>it checks that the account should have come by authorisation and should have not been transacted.
	 * <br> it checks that no outward clearing entries are to be sent to this account.
	 * <br> it checks that no transaction has taken place for the account.
	 * @param custAct the account to check
	 * @return true when all checks pass
	 */
	public boolean canCancelAccount(CustomerAccount custAct)
			throws RemoteException
	{
		// Each check signals failure by throwing DMEjbException with a message key, so this method
		// never returns false. A return of true means every check passed.
		checkAccountNotTransacted(custAct);
		checkNoPendingOwEntries(custAct.getAcctIsn());
		// The Transaction table is checked only when isNotBlockedByTdClearing returns true. For a
		// term deposit paid in by clearing whose ledger or available balance is still zero,
		// existing Transaction rows do not block cancellation. The other checks always run.
		if(isNotBlockedByTdClearing(custAct))
			checkNoTransactions(custAct.getAcctIsn());
		checkNoTransferDetails(custAct.getAcctIsn());
		checkNoCashTxnBatchLines(custAct.getAcctIsn());
		checkNoTxnHistory(custAct.getAcctIsn());
		checkNoIssuedCheques(custAct);
		return true;
	}

	/**
	 * For term deposits paid in by clearing, returns false when the ledger
	 * or available balance is still zero.
	 */
	private boolean isNotBlockedByTdClearing(CustomerAccount ca)
			throws RemoteException
	{
		boolean isAllowedToClose = true;
		String moduleKey = AppParams.getModule(ca.getBank(), ca.getModule())
				.getProductType();
		// Only product type 3 is examined; every other product type returns true.
		if (Module.compareProductType(moduleKey, 3))
		{
			TDPaymentDetail pd = getTermDepositMgr().fetchTDPaymentDetails(
					ca.getAcctIsn());
			// A null payment detail or a zero clearing amount leaves the account allowed. Either
			// balance at zero is enough to return false, e.g. ledger 0 with available 500.
			if (pd != null && pd.getAmountByClearing() > 0
					&& (ca.getLocalLedgerBalance() == 0 || ca
							.getLocalAvailableBalance() == 0))
			{
				return false;
			}
		}
		return isAllowedToClose;
	}

	private ITermDepositMgr getTermDepositMgr()
	{
		try
		{
			return ((ITermDepositMgrHome) new EJBHomeCache().getHome(
					"dm.bean.accounts.ITermDepositMgrHome", "ITermDepositMgr",
					DMServers.SERVERIP, DMServers.PORTNO,
					DMServers.SERVERNAME)).create();
		}
		catch (RemoteException ex)
		{
			throw new DMEjbException(new ExCode("remote.call.failed"), ex);
		}
		catch (CreateException ex)
		{
			throw new DMEjbException(new ExCode("no.data.ctrl"), ex);
		}
	}

	private void checkNoIssuedCheques(CustomerAccount custAct)
			throws RemoteException
	{

		QueryByExample qbe = new QueryByExample();
		ChequeLeaf chequeLeaf = (ChequeLeaf) qbe
				.makeExamplePO((customerAccountClass == null) ? (customerAccountClass = loadClassByName("dm.persist.trans.ChequeLeaf"))
						: customerAccountClass);

		chequeLeaf.setBank(custAct.getBank());
		chequeLeaf.setBranch(custAct.getBranch());
		chequeLeaf.setModule(custAct.getModule());
		chequeLeaf.setScheme(custAct.getScheme());
		chequeLeaf.setAcctNo(custAct.getAcctNo());

		chequeLeaf.setChequeStatus("I");
		int noOfLeaves = 0;
		try
		{
			noOfLeaves = getDataMgr().getCountRows(qbe);
		}
		catch (SQLException ex)
		{
			Object[] params =
			{ "CHQLEAFDETAILS" };
			throw new DMEjbException(new ExCode("error.fetch.table", params), ex);
		}
		if (noOfLeaves > 0)
		{
			throw new DMEjbException(new ExCode("account.has.issued.cheque.please.surrender.first"));
		}
	}

	/*
	 This method executes the constructive cancelation of the account
	 1.Marking the account closed
	 2.Changing the authorisation status of the records in AccountsNew table as  authorized
	 3.Inserting the recotrd in AccountsCancelled
	 4. Appliing the TDS on Cancel
	 5. Marks the lien as revoked and revert the ceased transactions
	 */
	public void cancelAccount(CustomerAccount custAct, String cancelReason,
			String loggedInOfficer, Date txnDate) throws RemoteException
	{
		// marking account closed
		markAccountClosed(custAct, txnDate);
		// setting the record for the account as being authorised in
		// AccountsNew table
		markAccountsNewAuthorised(custAct.getAcctIsn());
		// inserting a record into table AccountsCancelled for tracking the
		// cancelled
		// accounts
		insertCancelledRecord(custAct, txnDate, cancelReason, loggedInOfficer);
		// The steps run in this order, and nothing done earlier is undone here when a later step
		// throws. For example, a failing lien revoke leaves the account already marked closed,
		// authorised and recorded as cancelled by this method.
		callCustomerLimitInterest(custAct.getBank(), custAct.getBranch(),
				custAct.getAcctIsn(), txnDate);
		String moduleKey;
		if(AppParams.getImplementedScheme(custAct.getBank(),
				custAct.getBranch(), custAct.getModule(), custAct.getScheme())
				.isTdsApplicable())
		{
			applyTdsOnCancel(custAct.getBank(), custAct.getBranch(),
					custAct.getCustId(), custAct.getCustIsn(), custAct.getAcctIsn(), custAct.getCategory());
		}
		moduleKey = AppParams.getModule(custAct.getBank(),
				custAct.getModule()).getProductType();
		// Liens are revoked only for product types 4 and 2. A null lien array means there is
		// nothing to revoke.
		if (Module.compareProductType(moduleKey, 4)
				|| Module.compareProductType(moduleKey, 2))
		{
			Lien[] liens = getAccountMgr().fetchLienAccts(custAct.getBank(),
					custAct.getAcctIsn(), moduleKey);
			if (liens != null)
			{
				int[] types =
				{ Types.INTEGER, Types.VARCHAR };
				for (int i = 0; i < liens.length; i++)
				{
					// The revoke reason is set before revokeAuthorizedLienMarking so the revoke
					// carries the localized account-cancelled label.
					liens[i].setRevokeReason(TextUtil.getLocalizedLabel("account.cancelled"));
					getTermDepositMgr().revokeAuthorizedLienMarking(liens[i],
							liens[i].getAcctIsn(), loggedInOfficer);
					// Passes status A, the lien's own ISN and amount, and the cancelled account's
					// ISN for reverting the ceased transactions of that lien.
					Object[] params =
					{ custAct.getBank(), custAct.getBranch(), txnDate, "A",
							loggedInOfficer, new Long(liens[i].getAcctIsn()),
							new Double(liens[i].getLienAmount()),
							new Long(custAct.getAcctIsn()) };
					//revert the ceased transaction
					try
					{
						getDataMgr()
								.callProcedure(
										"{call dmsp_AuthTDLienRevoke(?,?,?,?,?,?,?,?,?,?)}",
										params, types);

					}
					catch (SQLException ex)
					{
						throw new DMEjbException(new ExCode(
								"proc.call.exception"), ex);
					}

				}
			}
		}

	}

	/**
	 * This method verifes that no transaction has called for the given account
	 * @param custAct - Customer accountt of the account
	 */
	private void checkAccountNotTransacted(CustomerAccount custAct)
			throws RemoteException
	{

		String authStatus = "";
		double balance = 0, lkBal = 0, scr = 0, scb = 0;
		try
		{
			Object[] params =
			{
					custAct.getBank(),
					custAct.getBranch(),
					custAct.getModule(),
					custAct.getScheme(),
					custAct.getAcctNo() };
			// The LEFT OUTER JOIN keeps the account row even when it has no ACCOUNTSNEW record.
			RowSet accRS = getDataMgr()
					.getRowSet(
							"SELECT B.AUTHORISED,A.OFFICERID,"
									+ "A.LOCALLEDGERBALANCE,A.LKLAVAILBAL,A.SHADOWBALCREDIT,A.SHADOWBALDEBIT FROM ACCOUNTMASTER A"
									+ " LEFT OUTER JOIN ACCOUNTSNEW B ON B.ACCOUNTISN=A.ACCOUNTISN "
									+ " WHERE A.BANK=? AND A.BRANCH=?"
									+ "AND A.MODULE=? AND A.SCHEME=? AND A.ACCOUNTNO=? ",
							params);

			// When no ACCOUNTMASTER row matches, none of the status or balance rules are applied.
			if (accRS != null && accRS.first())
			{

				authStatus = accRS.getString("AUTHORISED");
				balance = accRS.getDouble("LOCALLEDGERBALANCE");
				lkBal = accRS.getDouble("LKLAVAILBAL");
				scr = accRS.getDouble("SHADOWBALCREDIT");
				scb = accRS.getDouble("SHADOWBALDEBIT");
				// AUTHORISED of N in any case, or any non-zero ledger, LKL available, shadow
				// credit or shadow debit balance, blocks cancellation. Doubles are compared
				// exactly with zero, so 0.001 blocks too.
				if (authStatus.equalsIgnoreCase("N") || balance != 0
						|| lkBal != 0 || scr != 0 || scb != 0)
				{
					throw new DMEjbException(
							new ExCode(
									"acct.can.not.be.cancelled.either.it.is.not.authorised.or.has.been.transacted"));
				}

			}
			accRS.close();
		}
		catch (SQLException ex)
		{
			Object[] params =
			{ "ACCOUNTMASTER", "ACCOUNTSNEW" };
			throw new DMEjbException(new ExCode("error.fetch.table", params),
					ex);
		}

	}

	/**
	 *
	 * This method checks for pending outward entries that needs to be sent to
	 * the given account
	 * @param accountISN - account ISN for which check is to be performed
	 */
	private void checkNoPendingOwEntries(long accountISN) throws RemoteException
	{

		QueryByExample qbe = new QueryByExample();
		OWPayInSlip owPayIn = (OWPayInSlip) qbe
				.makeExamplePO((tdAccountClass == null) ? (tdAccountClass = loadClassByName("dm.persist.trans.OWPayInSlip"))
						: tdAccountClass);
		owPayIn.setAcctIsn(accountISN);
		// Slips whose OutwardClearingStatus is restricted against T, E and A with kind 0 are
		// counted. Any count above zero blocks.
		qbe.addRestriction("OutwardClearingStatus", 0,
				new Object[]
				{ "T", "E", "A" });
		try
		{
			int noOfPO = getDataMgr().getCountRows(qbe);
			if (noOfPO != 0)
			{
				throw new DMEjbException(
						new ExCode("can.not.closed.acct.with.pending.ow.entry"));
			}
		}
		catch (SQLException ex)
		{
			Object[] params =
			{ "OWPAYINSLIPS" };
			throw new DMEjbException(new ExCode("error.fetch.table", params),
					ex);

		}

	}

	private void checkNoTransactions(long accountIsn) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		Transaction txn = (Transaction) qbe.makeExamplePO((cachedClassA == null) ? (cachedClassA = loadClassByName("dm.persist.trans.Transaction"))
				: cachedClassA);

		txn.setAcctIsn(accountIsn);
		try
		{
			int count = getDataMgr().getCountRows(qbe);
			if (count != 0)
			{
				throw new DMEjbException(new ExCode(
						"transaction.exists.for.entered.account.number"));
			}
		}
		catch (SQLException ex)
		{
			Object[] params =
			{ "TRANSACTIONS" };
			throw new DMEjbException(new ExCode("error.fetch.table", params),
					ex);
		}
	}

	private void checkNoTransferDetails(long accountISN) throws RemoteException
	{

		QueryByExample qbe = new QueryByExample();
		TransferDetail transferDetail = (TransferDetail) qbe
				.makeExamplePO((CcOdTransferCaClass == null) ? (CcOdTransferCaClass = loadClassByName("dm.persist.trans.TransferDetail"))
						: CcOdTransferCaClass);
		transferDetail.setAcctIsn(accountISN);
		// Same restriction as for cash batch lines: kind 3 on TransactionStatus with R. Any count
		// above zero blocks.
		qbe.addRestriction("TransactionStatus", 3);
		transferDetail.setTransactionStatus("R");
		try
		{
			int count = getDataMgr().getCountRows(qbe);
			if (count != 0)
			{
				throw new DMEjbException(new ExCode(
						"transaction.exists.for.entered.account.number"));
			}
		}

		catch (SQLException ex)
		{
			Object[] params =
			{ "TRANSFERDETAIL" };
			throw new DMEjbException(new ExCode("error.fetch.table", params),
					ex);
		}

	}

	private void checkNoCashTxnBatchLines(long accountISN)
			throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		CashTxnBatchLine cashTxnBatchLine = (CashTxnBatchLine) qbe
				.makeExamplePO((schemeClass == null) ? (schemeClass = loadClassByName("dm.persist.trans.CashTxnBatchLine"))
						: schemeClass);
		cashTxnBatchLine.setAcctIsn(accountISN);
		// TransactionStatus gets restriction kind 3 together with the example value R. A single
		// batch line returned by getPO is enough to block cancellation.
		qbe.addRestriction("TransactionStatus", 3);
		cashTxnBatchLine.setTransactionStatus("R");
		CashTxnBatchLine cashTxnLineObj = null;
		try
		{
			cashTxnLineObj = (CashTxnBatchLine) getDataMgr().getPO(qbe);
			if (cashTxnLineObj != null)
			{
				throw new DMEjbException(
						new ExCode("transaction.exists.for.entered.account.number"));
			}
		}
		catch (SQLException ex)
		{
			Object[] params =
			{ "CASHTXNBATCHLINE" };
			throw new DMEjbException(new ExCode("error.fetch.table", params),
					ex);
		}

	}

	private void checkNoTxnHistory(long accountISN) throws RemoteException
	{

		QueryByExample qbe = new QueryByExample();
		TxnHistory txnHistory = (TxnHistory) qbe
				.makeExamplePO((accountClassF == null) ? (accountClassF = loadClassByName("dm.persist.trans.TxnHistory"))
						: accountClassF);
		txnHistory.setAcctIsn(accountISN);
		try
		{
			int noOfPO = getDataMgr().getCountRows(qbe);
			if (noOfPO != 0)
			{
				throw new DMEjbException(
						new ExCode(
								"transaction.exists.for.entered.account.number"));
			}
		}
		catch (SQLException ex)
		{
			Object[] params =
			{ "TXNHISTORY" };
			throw new DMEjbException(new ExCode("error.fetch.table", params),
					ex);

		}

	}

	private void markAccountClosed(CustomerAccount custAct, Date txnDate)
			throws RemoteException
	{
		String moduleKey = AppParams.getModule(custAct.getBank(),
				custAct.getModule()).getProductType();
		QueryByExample qbe = new QueryByExample();
		AccountFactory accFactory = new AccountFactory();
		qbe.setPOFactory(accFactory);
		TLAccount custAccount = (TLAccount) qbe
				.makeExamplePO((cachedTLAccountClass == null) ? (cachedTLAccountClass = loadClassByName("dm.persist.accounts.TLAccount"))
						: cachedTLAccountClass);
		custAccount.setBank(custAct.getBank());
		custAccount.setBranch(custAct.getBranch());
		custAccount.setAcctIsn(custAct.getAcctIsn());
		CustomerAccount custAcctObj = (CustomerAccount) accFactory
				.makeInstance(moduleKey);
		// Primitives start as null so that, apart from status C and the closing date, no primitive
		// field holds a value. The row is matched by bank, branch and account ISN through the
		// TLAccount example.
		custAcctObj.initPrimitivesAsNull();
		custAcctObj.setAcctStatus("C");
		custAcctObj.setClosingDate(txnDate);
		try
		{
			getDataMgr().updatePO(custAcctObj, qbe);
		}
		catch (SQLException ex)
		{
			Object[] params =
			{ "ACCOUNTMASTER" };
			throw new DMEjbException(new ExCode(
					"error.updating.accountmaster", params), ex);
		}
	}

	private void markAccountsNewAuthorised(long accountISN)
			throws RemoteException
	{

		QueryByExample qbe = new QueryByExample();
		AccountsNew accountsNew = (AccountsNew) qbe
				.makeExamplePO((accountClosingInfoClass == null) ? (accountClosingInfoClass = loadClassByName("dm.persist.accounts.AccountsNew"))
						: accountClosingInfoClass);

		accountsNew.setAcctIsn(accountISN);
		AccountsNew accountsNew2 = new AccountsNew();
		// forceUpdate names each flag explicitly for the update. The example matches every
		// AccountsNew row with this account ISN.
		accountsNew2.initPrimitivesAsNull();
		accountsNew2.setIsDetailsEntered(true);
		accountsNew2.forceUpdate("isDetailsEntered");
		accountsNew2.setIsAuthorised(true);
		accountsNew2.forceUpdate("isAuthorised");
		try
		{
			getDataMgr().updatePO(accountsNew2, qbe);
		}
		catch (SQLException ex)
		{
			Object[] params =
			{ "ACCOUNTSNEW" };
			throw new DMEjbException(new ExCode("error.fetch.table", params),
					ex);
		}

	}

	private void insertCancelledRecord(CustomerAccount custAct, Date txnDate,
			String cancelReason, String loggedInUser) throws RemoteException
	{

		AccountsCancelled accountsCancelled = new AccountsCancelled();
		accountsCancelled.setBank(custAct.getBank());
		accountsCancelled.setBranch(custAct.getBranch());
		accountsCancelled.setModule(custAct.getModule());
		accountsCancelled.setScheme(custAct.getScheme());
		accountsCancelled.setAcctNo(custAct.getAcctNo());
		accountsCancelled.setAcctIsn(custAct.getAcctIsn());
		accountsCancelled.setCancelDate(txnDate);
		accountsCancelled.setCancelReason(cancelReason);
		accountsCancelled.setOperatorId(loggedInUser);
		accountsCancelled.setOfficerId(loggedInUser);
		try
		{
			getDataMgr().insertPO(accountsCancelled);
		}
		catch (SQLException ex)
		{
			Object[] params =
			{ "ACCOUNTSCANCELLED" };
			throw new DMEjbException(new ExCode("error.ins.table", params), ex);
		}

	}

	public void callCustomerLimitInterest(String bank, String branch,
			long acctIsn, Date txnDate) throws RemoteException
	{
		String customerLimitIntecrest = "{call DMSP_CUSTLIMITINTEREST(?,?,?,?)}";
		Object[] params =
		{ bank, branch, new Long(acctIsn), txnDate };
		int[] param =
		{};
		SPInfo spInfo = null;
		try
		{
			spInfo = getDataMgr().callProcedure(customerLimitIntecrest, params,
					param);

		}
		catch (SQLException e1)
		{
			// When callProcedure throws, spInfo was never assigned, so the message always comes
			// from the SQLException.
			throw new DMEjbException(new ExCode("proc.failed.with.reason",
					new Object[]
					{ spInfo != null ? spInfo.getDisplayMessage() : e1.getMessage() }));
		}
	}

	public AccountClosingInfo getDDAccountClosingInfo(AccountKey accountKey,
			String sCustId) throws RemoteException
	{
		AccountClosingInfo info = new AccountClosingInfo();
		String bank = accountKey.getBank();
		String branch = accountKey.getBranch();
		BranchParam branchParam = AppParams.getBranchParam(bank, branch);
		Date currDate = branchParam.getCurrentDay();
		String baseCurrency = branchParam.getBaseCurrency();

		// fetch customer account
		CustomerAccount custAccount = getAccountMgr().getCustomerAccount(
				accountKey, true);
		// Ownership is checked before temporary transfer transactions are deleted, so a mismatch
		// stops the call before that side effect.
		checkAccountBelongsToCustomer(sCustId, custAccount.getCustId());

		// The caller's accountKey is changed in place: account number and ISN are filled from the
		// fetched account before the closing info is built.
		accountKey.setAcctNo(custAccount.getAcctNo());
		accountKey.setAcctISN(custAccount.getAcctIsn());

		info = buildClosingInfo(info, custAccount, accountKey, currDate);

		// add remaining data to closing info.
		RangeConstraints[] rateTypes = fetchExchangeRateConstraints();
		ProductInfo calculatedInterest = calculateClosingInterest(accountKey,
				currDate);
		// Deletes temporary transfer transactions for the account, so gathering closing info has a
		// side effect.
		getTxnMgr().deleteTempXfrTxn(accountKey);

		String[] chequeSeries = getInstrumentMgr().getChequeSeries(
				accountKey.getBank(), "A",
				accountKey.getAcctISN());

		double exRate = getExchangeRateForClosing(bank, branch, baseCurrency,
				custAccount.getCurrencyCode(), currDate);

		// set above objects in closing info.
		info.setAcctKey(accountKey);
		info.setRateTypes(rateTypes);
		info.setCustAccount(custAccount);
		info.setProductInfo(calculatedInterest);
		// The exchange rate is stored as its absolute value, e.g. -82.5 becomes 82.5.
		info.setExRate(Math.abs(exRate));
		info.setBranchCurrDate(currDate);
		info.setBaseCurrency(baseCurrency);
		// The transaction currency is set to the branch base currency, not to the account's
		// currency.
		info.setTxnCurrencyCode(baseCurrency);
		info.setChequeSeriesOfAcct(chequeSeries);
		info.setChangesTxnCharges(sumInactiveChangesAmount(bank, branch,
				custAccount.getModule(), custAccount.getScheme(), custAccount
						.getAcctNo()));

		return info;
	}

	private void checkNoAttachedSi(AccountKey accountKey)
			throws RemoteException
	{
		// Debit SIs are checked first, then credit SIs, then TD interest SIs; the first one found
		// stops with its message.
		checkNoDebitSiAttached(accountKey);
		checkNoCreditSiAttached(accountKey);
		checkNoMaturedTdInterestSi(accountKey);
	}

	private void checkNoDebitSiAttached(AccountKey accountKey)
			throws RemoteException
	{

		RowSet rs = null;
		int siNo = 0;
		// An SI counts as active when REVOKESTATUS is N or no revoke officer is recorded. Only one
		// SINO goes into the message, and ORDER BY SINO keeps that choice stable.
		String g_debitSi = "SELECT SINO FROM SIHEADER WHERE DRBANK = ? AND "
				+ "DRBRANCH = ? AND DRMODULE = ? AND DRSCHEME = ? AND "
				+ "DRACCOUNTNO = ? AND DRACCOUNTISN = ? AND "
				+ "(REVOKESTATUS = 'N' OR REVOKEOFFICER IS NULL) ORDER BY SINO";
		Object[] params =
		{ accountKey.getBank(), accountKey.getBranch(),
				accountKey.getModule(), accountKey.getScheme(),
				accountKey.getAcctNo(), new Long(accountKey.getAcctISN()) };

		try
		{
			rs = getDataMgr().getRowSet(g_debitSi, params);

			if (!isResultSetEmpty(rs))
			{
				siNo = rs.getInt(1);
				rs.close();
				throw new DMEjbException(
						new ExCode(
								"si.no.for.normal.si.is.attached.with.the.account.pl.revoke.si",
								new Object[]
								{ new Long(siNo) }));
			}
		}
		catch (SQLException sqex)
		{
			Object[] parameters =
			{ "SIHEADER" };
			throw new DMEjbException(new ExCode("error.fetch.table",
					parameters), sqex);
		}

	}

	private void checkNoCreditSiAttached(AccountKey accountKey)
			throws RemoteException
	{
		RowSet rs = null;
		int siNo = 0;

		// Same active-SI rule as the debit check, matched through the SIDETAIL credit columns. The
		// join also requires the detail's debit bank and branch to equal the header's.
		String g_creditSi = "SELECT H.SINO FROM SIDETAIL D, SIHEADER H WHERE D.CRBANK = ? AND "
				+ "D.CRBRANCH = ? AND D.CRMODULE = ? AND D.CRSCHEME = ? "
				+ " AND D.CRACCOUNTNO = ? AND D.CRACCOUNTISN = ? AND D.SINO = H.SINO "
				+ "AND H.DRBANK = D.DRBANK AND H.DRBRANCH = D.DRBRANCH "
				+ "AND (H.REVOKESTATUS = 'N' OR H.REVOKEOFFICER IS NULL) "
				+ "ORDER BY  H.SINO";

		Object[] params =
		{ accountKey.getBank(), accountKey.getBranch(),
				accountKey.getModule(), accountKey.getScheme(),
				accountKey.getAcctNo(), new Long(accountKey.getAcctISN()) };

		try
		{
			rs = getDataMgr().getRowSet(g_creditSi, params);

			if (!isResultSetEmpty(rs))
			{
				siNo = rs.getInt(1);
				rs.close();
				throw new DMEjbException(
						new ExCode(
								"si.no.for.normal.si.is.attached.with.the.account.pl.revoke.si",
								new Object[]
								{ new Long(siNo) }));
			}
		}
		catch (SQLException sqex)
		{
			Object[] parameters =
			{ "SIDETAIL" };
			throw new DMEjbException(new ExCode("error.fetch.table",
					parameters), sqex);
		}
	}

	private void checkNoMaturedTdInterestSi(AccountKey accountKey)
			throws RemoteException
	{
		RowSet rs = null;

		Date branchDate = AppParams.getBranchParam(accountKey.getBank(),
				accountKey.getBranch()).getCurrentDay();
		// Selects interest SI details crediting the given account from accounts with status L
		// whose maturity date is later than the branch's current day. Any hit is reported as a
		// list of module/scheme/account.
		String g_maturedTdSi = "SELECT T.* FROM ACCOUNTMASTER A, TDINTRSTSIDETAIL T "
				+ ", BRANCHPARAMETERS B WHERE "
				+ " T.SIBANK = ? AND T.SIBRANCH = ? AND T.SIMODULE = ? AND T.SISCHEME = ? "
				+ "AND T.SIACCOUNTNO = ? AND T.SIACCOUNTISN = ? "
				+ " AND T.BANK = A.BANK AND T.BRANCH = A.BRANCH AND"
				+ " T.MODULE = A.MODULE AND T.SCHEME = A.SCHEME AND "
				+ "T.ACCOUNTNO = A.ACCOUNTNO  AND T.ACCOUNTISN = A.ACCOUNTISN AND A.ACCOUNTSTATUS = 'L' "
				+ "AND A.BANK = B.BANK   AND A.BRANCH = B.BRANCH   AND A.MATURITYDATE >  ? ";

		Object[] params =
		{ accountKey.getBank(), accountKey.getBranch(),
				accountKey.getModule(), accountKey.getScheme(),
				accountKey.getAcctNo(), new Long(accountKey.getAcctISN()),
				branchDate };

		try
		{
			rs = getDataMgr().getRowSet(g_maturedTdSi, params);
			if (!isResultSetEmpty(rs))
			{

				reportInterestCreditedAccounts(rs);
				rs.close();
			}
		}
		catch (SQLException sqex)
		{
			Object[] parameters =
			{ "TDINTRSTSIDETAIL" };
			throw new DMEjbException(new ExCode("error.fetch.table",
					parameters), sqex);
		}
	}

	private void reportInterestCreditedAccounts(RowSet rs) throws SQLException
	{
		String acct;
		String msg = "  ";
		TDInterestSI[] tdSis = null;
		// The array is sized from the last row's number, then the cursor goes back before the
		// first row so the loop reads every row.
		rs.last();
		tdSis = new TDInterestSI[rs.getRow()];
		rs.beforeFirst();
		int i = 0;
		while (rs.next())
		{
			tdSis[i] = new TDInterestSI(rs);
			msg = msg + tdSis[i].getModule() + "/" + tdSis[i].getScheme() + "/"
					+ tdSis[i].getAcctNo() + ", ";
			++i;
		}
		// msg starts with two spaces, so cutting two characters never goes out of range. With no
		// rows "  " becomes "" and nothing is thrown; with one row "  01/SB/123, " becomes "
		// 01/SB/123".
		acct = msg.substring(0, (msg.length() - 2));

		if (!(isResultSetEmpty(rs)))
		{
			// Trimming drops the two leading spaces, so the error is thrown only when at least one
			// account was appended.
			if (acct.trim().length() > 0)
				throw new DMEjbException(
						new ExCode(
								"interest.is.credited.to.this.account.pl.change.the.same",
								new Object[]
								{ acct }));
		}

	}

	private int getMaxWithdrawalsInSixMonths(AccountKey accountKey)
	{
		return AppParams.getImplementedScheme(accountKey.getBank(),
				accountKey.getBranch(), accountKey.getModule(),
				accountKey.getScheme()).getMaxWithdrawalInSixMonths();
	}

	private void checkAccountBelongsToCustomer(String customerId,
			String dmcustid)
	{
		// A null or blank customer id skips the ownership check. Otherwise the ids must match
		// ignoring case, and the given id is compared untrimmed.
		if (customerId != null && !customerId.trim().equals(""))
		{
			if (!dmcustid.equalsIgnoreCase(customerId))
				throw new DMEjbException(new ExCode(
						"account.does.not.belong.to.cust"));
		}

	}
}
