package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.common.RestrictionConstants;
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
import dm.bean.utils.WhereCondition;
import dm.common.DateUtil;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.Guarantor;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.DMPersist;
import dm.persist.common.ExchangeRate;
import dm.persist.common.Scheme;
import dm.persist.common.SchemeProductLink;
import dm.persist.dailydep.AgentsMaster;
import dm.persist.trans.InterestOnProducts;
import java.util.ArrayList;
import dm.persist.accounts.ChargeGL;
import dm.persist.accounts.DLAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.ServiceChargesInfo;
import dm.persist.daily.ServiceChargeSchemeGL;
import dm.persist.remit.InstrumentType;
import dm.persist.trans.TempXfrTxn;
import dm.persist.accounts.AccountClosingCharges;
import dm.persist.accounts.ChangesTxn;
import dm.persist.common.CurrencyWiseGL;
import dm.persist.trans.DenomInfo;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherInfo;
import java.util.List;
import dm.persist.trans.TransferHeader;
import dm.persist.accounts.AcCloseRegister;
import dm.persist.accounts.CcOdTransferCa;
import dm.persist.common.LockInfo;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.CashTxnBatchHdr;
import dm.persist.trans.ReconInfo;
import dm.persist.trans.VoucherHeader;
import dm.persist.accounts.InterestHistory;
import dm.persist.accounts.TermLoansData;
import dm.persist.common.MakerCheckerInfo;
import dm.common.NumberUtil;
import dm.persist.common.SchemeCharge;
import dm.persist.loans.NPASchemeParam;
import dm.persist.accounts.CCRenewalHistory;
import dm.persist.common.SchemeChargeInfo;
import dm.persist.dailydep.PygmyParameter;
import dm.persist.accounts.AccountProduct;
import dm.persist.common.Product;
import dm.persist.cust.LockerHire;
import dm.persist.accounts.PrematurePenal;
import dm.persist.common.SchemeInterestRates;
import java.math.BigDecimal;
import dm.persist.accounts.LienRegisterDetInfo;
import dm.persist.accounts.TDPrematureClosureInfo;
import dm.persist.daily.Calendar;
import dm.persist.accounts.AccountForTDS;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TermDepositInfo;
import dm.persist.trans.TransferHistory;
import dm.persist.accounts.ChargeOption;
import dm.persist.accounts.TDInterestDiary;
import dm.bean.common.ISearchMgr;
import dm.bean.common.ISearchMgrHome;
import dm.bean.cust.ICustMgr;
import dm.bean.cust.ICustMgrHome;
import dm.bean.daily.IDailyMgr;
import dm.bean.daily.IDailyMgrHome;
import dm.bean.dailydep.IPygmyMgr;
import dm.bean.dailydep.IPygmyMgrHome;
import dm.bean.loans.ILoanMgr;
import dm.bean.loans.ILoanMgrHome;
import dm.bean.remit.IRemitMgr;
import dm.bean.remit.IRemitMgrHome;
import dm.bean.trans.ICashMgr;
import dm.bean.trans.ICashMgrHome;
import dm.bean.trans.IClearingMgr;
import dm.bean.trans.IClearingMgrHome;
import dm.bean.trans.IInstrumentMgr;
import dm.bean.trans.IInstrumentMgrHome;
import dm.bean.trans.ITransferMgr;
import dm.bean.trans.ITransferMgrHome;
import dm.bean.trans.ITxnMgr;
import dm.bean.trans.ITxnMgrHome;
import dm.common.DMRuntimeException;
import dm.persist.accounts.ccodProducts;
import dm.persist.common.BankParam;
import dm.persist.common.RemoteTxnLink;
import dm.persist.trans.TransferInfo;
import dm.ejb.common.DataCtlrHome;
import dm.persist.accounts.CustAcctInfo;
import dm.persist.accounts.CustCloseRgstr;
import dm.persist.accounts.TdTlAccloseDtls;
import dm.persist.remit.TDRecptInventory;
import dm.persist.trans.ArrearsCalcHistory;
import dm.bean.common.IDataMgr;
import dm.persist.common.FixedCodeLookup;
import dm.persist.trans.CoreBatchTransaction;
import dm.persist.trans.ExceptionalTxns;
import java.util.Hashtable;
import dm.persist.accounts.DeafAccountMaster;
import dm.persist.accounts.Nominee;
import dm.persist.cust.DeathMarkDetails;

/**
 * Helper for account cancellation checks, constructive cancellation and closing info. Failed
 * checks throw DMEjbException with a message key instead of returning a flag.
 */
public class AccountClosingEJBHelper extends DMBean
{
	// lazily resolved persistent classes used to build query examples
	/**
	 * Class objects loaded on first use and shared by all instances.
	 */
	/**
	 * These are shared across all instances and filled lazily by the loadClassByName calls above.
	 */
    /**
     * Each class is loaded by name on first use and then reused by every instance; it is null
     * until then.
     */
	/**
	 * These Class handles start null and are loaded by name on first use, then reused.
	 */
    /**
     * These class references are static and shared by every instance.
     */
 /**
  * Each field is null until its first query loads the class, and it is reused afterwards.
  */
    /**
     * These hold the class objects for query-by-example lookups. The methods below fill them
     * lazily on first use.
     */
    /**
     * The Class fields are filled on first use by loadClassByName and then shared by all instances
     * and methods.
     */
	/**
	 * Each cached field holds the class loaded where it is first used. Reusing a field for another
	 * class would hand the wrong example type to the cast.
	 */
	public static Class tdAccountClass;
	public static Class owPayInSlipClass;
	public static Class transactionClass;
	/**
	 * These class handles are loaded on first use and then shared by every instance of the helper.
	 */
	public static Class cashTxnBatchLineClass;
	public static Class txnHistoryClass;
	public static Class cachedTLAccountClass;
	public static Class accountsNewClass;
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
				.makeExamplePO((chequeLeafClass == null) ? (chequeLeafClass = loadClassByName("dm.persist.trans.ChequeLeaf"))
						: chequeLeafClass);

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
			updateEstimatedInterest(custAct.getBank(), custAct.getBranch(),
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
				.makeExamplePO((owPayInSlipClass == null) ? (owPayInSlipClass = loadClassByName("dm.persist.trans.OWPayInSlip"))
						: owPayInSlipClass);
		owPayIn.setAcctIsn(accountISN);
		// Slips whose OutwardClearingStatus is T, E or A are counted. Any count above zero blocks.
		qbe.addRestriction("OutwardClearingStatus", RestrictionConstants.IN_CONDITION,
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
		Transaction txn = (Transaction) qbe.makeExamplePO((transactionClass == null) ? (transactionClass = loadClassByName("dm.persist.trans.Transaction"))
				: transactionClass);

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
				.makeExamplePO((transferDetailClass == null) ? (transferDetailClass = loadClassByName("dm.persist.trans.TransferDetail"))
						: transferDetailClass);
		transferDetail.setAcctIsn(accountISN);
		// Same restriction as for cash batch lines: TransactionStatus other than R. Any count
		// above zero blocks.
		qbe.addRestriction("TransactionStatus", RestrictionConstants.NEQ);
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
				.makeExamplePO((cashTxnBatchLineClass == null) ? (cashTxnBatchLineClass = loadClassByName("dm.persist.trans.CashTxnBatchLine"))
						: cashTxnBatchLineClass);
		cashTxnBatchLine.setAcctIsn(accountISN);
		// TransactionStatus must differ from the example value R. A single
		// batch line returned by getPO is enough to block cancellation.
		qbe.addRestriction("TransactionStatus", RestrictionConstants.NEQ);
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
				.makeExamplePO((txnHistoryClass == null) ? (txnHistoryClass = loadClassByName("dm.persist.trans.TxnHistory"))
						: txnHistoryClass);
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
				.makeExamplePO((accountsNewClass == null) ? (accountsNewClass = loadClassByName("dm.persist.accounts.AccountsNew"))
						: accountsNewClass);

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

		double exRate = fetchExchangeRate(bank, branch, baseCurrency,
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

// Helper for closing accounts: the checks run before closing (pending items, linked agents,
// guarantors, standing instructions), the warning builders and the closing interest calculation.
	public static Class chequeLeafClass;
	public static Class accountClass;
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
		checkNotInoperative(custAcct.getAcctStatus());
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
		int[] colTypes = new int[]{Types.INTEGER,Types.VARCHAR};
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

/*
 * Helper for account closing: service charges, the GLs of the charges and
 * the transfer account details.
 */
	public static Class chargeGLClass;
	public static Class dlAccountClass;
	public static Class interestHistoryClass;

	/**
	 * This method calculates the service charges like
	 * 	Folio
	 * 	Commitment (only for product type 2)
	 * 	Minimum Balance
	 * 	Unused Cheque
	 * @param acctKey the account key
	 * @return <code>ServiceChargesInfo</code> having service charge amounts for all charges
	 */
	public ServiceChargesInfo getChargesAppliedWhileClosingAcct(
		AccountKey acctKey
	) throws RemoteException {
		ServiceChargesInfo serviceChargesInfo = new ServiceChargesInfo();

		// The product type decides below whether commitment charges are fetched and whether unused
		// cheque charges are worked out.
		String productType = AppParams.getModule(
			acctKey.getBank(),
			acctKey.getModule()
		).getProductType();

		// Fetch the service charges which if applicable
		serviceChargesInfo.setServiceChargeAppl(
			isMiscCodeSet(acctKey.getAcctISN(), "SERVICECHARGESAPPL")
		);
		// The SERVICECHARGESAPPL flag is only recorded; the folio and minimum balance charges are
		// fetched whether or not it is set.
		serviceChargesInfo.setFolioCharges(
			fetchServiceCharges(acctKey, "FOLIOCHARGES")
		);
		// Commitment charges are fetched only for product type 2; for other types the field keeps
		// whatever a new ServiceChargesInfo starts with.
		if (Module.compareProductType(
			productType,
			2
		)) {
			serviceChargesInfo.setCommitmentCharges(
				fetchServiceCharges(acctKey, "COMMITMENTCHARGES")
			);
		}

		serviceChargesInfo.setMinBalCharges(
			fetchServiceCharges(acctKey, "MINBALCHARGES")
		);
		serviceChargesInfo = populateUnusedChequeCharges(serviceChargesInfo, acctKey, productType);
		return serviceChargesInfo;
	} // end getChargesAppliedWhileClosingAcct

	/**
	 * This method populates the unused cheque charges in <code>ServiceChargesInfo</code>
	 * @param serviceChargesInfo the object with the other service charges calculated
	 * @param acctKey the account key
	 * @param productType the product type of the module
	 * @return the object with populated amounts
	 * @throws RemoteException
	 */
	private ServiceChargesInfo populateUnusedChequeCharges(
		ServiceChargesInfo serviceChargesInfo,
		AccountKey acctKey, String productType
	) throws RemoteException {
		// otherCharges starts at 0.0, so the amount set as other charges is the unused leaf charge
		// alone, and it is set only when the branch below runs.
		double unusedLeafCharges = 0.0, otherCharges = 0.0;
		String bank   = acctKey.getBank();
		String branch = acctKey.getBranch();
		long acctISN  = acctKey.getAcctISN();

		// fetch the charges if applicable
		boolean isChequeLeaveCharges = isMiscCodeSet(
			acctISN, "UNUSEDCHEQUECHARGESAPPL"
		);
		// The flag is recorded for every product type, though the charge is worked out only for
		// product type 1.
		serviceChargesInfo.setUnusedChqChargeAppl(isChequeLeaveCharges);
		// check whether cheque leave charges is applicable or not
		if (Module.compareProductType(
			productType, 1
		) && isChequeLeaveCharges) {
			// fetch the issued cheque leaves of the account
			ChequeLeaf[] chequeLeaves = getInstrumentMgr().fetchChequeLeafList(
				bank, branch, "I", acctISN
			);
			// The leaf list is stored before any charge is worked out, so it is on the result even
			// when it is empty.
			serviceChargesInfo.setChequeLeaves(chequeLeaves);
			// calculate the unused leaf charges
			unusedLeafCharges = calculateUnusedLeafCharges(acctKey, chequeLeaves);
			otherCharges += unusedLeafCharges;
			serviceChargesInfo.setUnusedLeafCharges(unusedLeafCharges);
			serviceChargesInfo.setOtherCharges(otherCharges);
		}
		return serviceChargesInfo;
	} // populateUnusedChequeCharges Ends

	/**
	 * This method checks whether the misc code is set for the account
	 * @param acctISN the account isn
	 * @param misCode the misc code
	 * @return true if misc code is available
	 */
	private boolean isMiscCodeSet(long acctISN, String misCode) throws RemoteException {
		// Starts true, so the answer is true when no row set or no first row comes back; only a
		// count read as zero gives false.
		boolean retVal = true;
		RowSet rs = null;
		int noOfRecords = 0;
		Object[] params = { new Long(acctISN), misCode };
		// Counts the account's misc codes whose bank, main code and sub code match a lookup entry
		// with the given identifier; params bind acctISN and then the code, in the order of the
		// placeholders.
		String query = "SELECT" + " COUNT(1) NOOFRECORDS" +
		" FROM" + " ACMISCODES AC, FIXEDCODESLOOKUP FL" +
		" WHERE" +
		" AC.ACCOUNTISN = ?" + " AND" + " AC.MAINCODE = FL.MAINCODE" + " AND" +
		" AC.BANK = FL.BANK" + " AND" + " AC.SUBCODE = FL.SUBCODE" + " AND" +
		" FL.LOOKUPIDENTIFIER = ?";
		try {
			rs = getDataMgr().getRowSet(query, params);
			if (null != rs && rs.first()) {
				retVal = ((noOfRecords = rs.getInt("NOOFRECORDS")) > 0);
				// The row set is closed only when a first row was read.
				rs.close();
			}
		} catch (SQLException e) {
			// Any SQL failure is reported against FIXEDCODESLOOKUP, whichever table the query
			// touched.
			throw new DMEjbException(new ExCode(
				"error.fetch.table",
				new Object[] { "FIXEDCODESLOOKUP" }),
			e);
		}
		return retVal;
	}

	/**
	 * This method fetches the service charges like
	 * 	Folio
	 * 	Commitment
	 * 	Minimum Balance
	 * @param acctKey the key of the account
	 * @param serviceChargeType the type of the service charge
	 * @return Service Charge if any else <code>0.0</code>
	 */
	private double fetchServiceCharges(
		AccountKey acctKey, String serviceChargeType
	) throws RemoteException {
		double serviceCharge = 0.0;
		SPInfo spInfo = null;
		// fetch the current day from the branch parameters
		Date currentDay = AppParams.getBranchParam(
			acctKey.getBank(), acctKey.getBranch()
		).getCurrentDay();
		// calculate the service charge
		String procNameAndParams = "{? = call DMSF_ACCTSERVICECHARGES(?,?,?,?,?)}";
		// The five inputs bind in order after the return value: bank, branch, account ISN, charge
		// type and the branch's current day, which comes from the branch parameters rather than
		// the system clock.
		Object[] parameters = new Object[] {
			acctKey.getBank(), acctKey.getBranch(), new Long(acctKey.getAcctISN()),
			serviceChargeType, currentDay
		};
		int[] types = new int[] {  };
		try {
			// The return value is read as Types.DOUBLE; a SQL failure becomes a
			// failed-to-calculate error, so no partial amount is returned.
			spInfo = getDataMgr().callFunction(
				procNameAndParams, parameters, Types.DOUBLE, types
			);
		} catch (SQLException e) {
			throw new DMEjbException(
				new ExCode("failed.to.calculate.servicecharges"), e
			);
		}
		serviceCharge = spInfo.getDouble();
		return serviceCharge;
	}

	/**
	 * This method calculates the amount to be realized for unused cheque leaves
	 * @param acctKey the account key
	 * @param chequeLeaves the array of all the issued leaves
	 * @return the charges for unused cheque leaves
	 */
	private double calculateUnusedLeafCharges(
		AccountKey acctKey, ChequeLeaf[] chequeLeaves
	) throws RemoteException {
		double calculatedCharge = 0.0;
		if (chequeLeaves != null) {
			// The charge is priced on the number of leaves plus the series and number of the first
			// leaf only; for example five leaves with the first numbered 1001 are sent as the
			// series, 1001 and 5. A null or empty array gives 0.0 without calling the instrument
			// manager.
			int unusedLeafCount = chequeLeaves.length;
			if (unusedLeafCount > 0) {
				ChequeLeaf leaf       = chequeLeaves[0];
				String series         = leaf.getSeries();
				long fromInstrumentNo = leaf.getChequeNo();
				calculatedCharge = getInstrumentMgr()
					.calculateUnusedLeafCharge(
					acctKey, series, fromInstrumentNo, unusedLeafCount
					);
			} // end if
		} // end if
		return calculatedCharge;
	} // end calculateUnusedLeafCharges

	/**
	 * This method fetches the general ledger for all the applied service charges
	 * @param acctKey the account key
	 * @param serviceChargesInfo the object containing the service charges
	 * @return <code>ServiceChargesInfo</code> populated with the GLs for all
	 * the charges
	 */
	public ServiceChargesInfo getGLOfAppliedCharges(
		AccountKey acctKey, ServiceChargesInfo serviceChargesInfo
	) throws RemoteException {
		// The actual amounts come from the caller; a GL is looked up only for an amount above
		// zero, and its key stays null otherwise.
		double actualMaxWithDrawlCharges = serviceChargesInfo.getActualMaxWithDrawlCharges();
		double actualOtherCharges = serviceChargesInfo.getActualOtherCharges();
		double actualEarlyCharges = serviceChargesInfo.getActualEarlyCharges();
		double actualMinBalCharges = serviceChargesInfo.getActualMinBalCharges();
		double actualFolioCharges = serviceChargesInfo.getActualFolioCharges();
		double actualCommitmentCharges = serviceChargesInfo.getActualCommitmentCharges();
		// Fetch the GLs Minimum Balance Charges, Folio Charges, Commitment Charges
		AccountKey minBalChargeGLAcctKey = getMinBalChargeGLKey(acctKey, actualMinBalCharges);
		AccountKey folioChargeGLAcctKey = getFolioChargeGLKey(acctKey, actualFolioCharges);
		AccountKey commitmentGLAcctKey = getCommitmentChargeGLKey(
			acctKey, actualCommitmentCharges
		);
		AccountKey earlyChargeGLAcctKey = getEarlyChargeGLKey(acctKey, actualEarlyCharges);
		AccountKey withdrawChargeGLAcctKey = getMaxWithdrawalChargeGLKey(
			acctKey, actualMaxWithDrawlCharges
		);
		AccountKey otherChargeGLAcctKey = getOtherChargeGLKey(acctKey, actualOtherCharges);


		// set all the general ledgers and the sum of the charges
		serviceChargesInfo.setMinBalChargeGLAcctKey(minBalChargeGLAcctKey);
		serviceChargesInfo.setFolioChargeGLAcctKey(folioChargeGLAcctKey);
		serviceChargesInfo.setCommitmentChargeGLAcctKey(commitmentGLAcctKey);
		serviceChargesInfo.setEarlyChargeGLAcctKey(earlyChargeGLAcctKey);
		serviceChargesInfo.setMaxWithdrawlChargeGLAcctKey(withdrawChargeGLAcctKey);
		serviceChargesInfo.setOtherChargeGLAcctKey(otherChargeGLAcctKey);
		// The sum counts every actual charge, including those left with no GL key, such as a
		// maximum withdrawal charge on a type other than 1; for example 100 folio, 50 other and 25
		// minimum balance give 175.
		double sumOfCharges = actualMaxWithDrawlCharges + actualOtherCharges + actualEarlyCharges
			+ actualMinBalCharges + actualFolioCharges + actualCommitmentCharges;
		serviceChargesInfo.setSumOfActualCharges(sumOfCharges);
		return serviceChargesInfo;
	} // end getGLOfAppliedCharges

	/**
	 * This method fetches the Minimum Balance Charges GL for the non zero minimum
	 * balance charges applied for the account, which is taken from
	 * 	ChargeGL for product type 2 and
	 * 	SCHARGESSCHEMEGL for product type 1
	 * @param acctKey the account key of the account in question
	 * @param minBalCharge the actual charge amount to be realized for the account
	 * @return <code>AccountKey</code> for The MIN BAL CHARGES GL
	 */
	private AccountKey getMinBalChargeGLKey(
		AccountKey acctKey, double minBalCharge
	) throws RemoteException {
		AccountKey serviceChargeGLAcctKey = null;
		String productType = AppParams.getModule(
			acctKey.getBank(), acctKey.getModule()
		).getProductType();
		String serviceChargeDesc = TextUtil.getLocalizedLabel(
			"minimum.balance.charges"
		);
		// Zero and negative amounts skip the lookup and return null. For product types other than
		// 1 and 2 the key stays null.
		if (minBalCharge > 0) {
			if (Module.compareProductType(
				productType, 2
			)) {
				// fetch the details from chargegl
				serviceChargeGLAcctKey = findChargeGLKey(
					acctKey, "MINBALCHARGES", serviceChargeDesc
				);
			} else if (Module.compareProductType(productType, 1)) {
				// fetch the details from schargeschemegl
				serviceChargeGLAcctKey = findServiceChargeSchemeGLKey(
					acctKey, "MINBALCHARGES", serviceChargeDesc
				);
			}
			// The details returned are not kept; only the key is returned.
			getAccountMgr().getGLAcctDetails(serviceChargeGLAcctKey);
		}
		return serviceChargeGLAcctKey;
	}

	/**
	 * This method fetches the Folio Charges GL for the non zero Folio balance
	 * applied for the account, which is taken from
	 * 	ChargeGL for product type 2 and
	 * 	SCHARGESSCHEMEGL for product type 1
	 * @param acctKey the account key of the account in question
	 * @param folioCharges the actual charge amount to be realized for the account
	 * @return <code>AccountKey</code> for the FOLIO CHARGES GL
	 */
	private AccountKey getFolioChargeGLKey(AccountKey acctKey, double folioCharges)
		throws RemoteException {
		AccountKey folioChargeGLKey = null;
		String serviceChargeType = "FOLIOCHARGES";
		String serviceChargeDesc = TextUtil.getLocalizedLabel("folio.charges");
		String productType = AppParams.getModule(acctKey.getBank(), acctKey.getModule()).getProductType();

		// Same rules as the minimum balance GL: nothing above zero means no lookup; ChargeGL for
		// type 2, SCHARGESSCHEMEGL for type 1.
		if(folioCharges > 0) {
			if(Module.compareProductType(productType, 2)) {
				// fetch the details from chargegl
				folioChargeGLKey = findChargeGLKey(acctKey, serviceChargeType, serviceChargeDesc);
			} else if(Module.compareProductType(productType, 1)) {
				// fetch the details from schargeschemegl
				folioChargeGLKey = findServiceChargeSchemeGLKey(acctKey, serviceChargeType, serviceChargeDesc);
			}
			getAccountMgr().getGLAcctDetails(folioChargeGLKey);
		}
		return folioChargeGLKey;
	}


	/**
	 * This method fetches the Commitment Charges GL for the non zero commitment balance
	 * applied for the account, which is taken from ChargeGL for product types 2 and 4
	 * @param acctKey the account key of the account in question
	 * @param commitmentCharges the actual charge amount to be realized for the account
	 * @return <code>AccountKey</code> for the COMMITMENT CHARGES GL
	 */
	private AccountKey getCommitmentChargeGLKey(AccountKey acctKey, double commitmentCharges)
		throws RemoteException {
		AccountKey commitmentChargeGLKey = null;
		String serviceChargeType = "COMMITMENTCHARGES";
		String serviceChargeDesc = TextUtil.getLocalizedLabel("commitment.charges");

		String productType = AppParams.getModule(acctKey.getBank(), acctKey.getModule()).getProductType();

		if(commitmentCharges > 0) {
			// Types 2 and 4 read ChargeGL; for any other type the key stays null even for a
			// positive charge.
			if(Module.compareProductType(productType, 2) ||
					Module.compareProductType(productType, 4)) {
				// fetch the details from chargegl
				commitmentChargeGLKey = findChargeGLKey(acctKey,serviceChargeType, serviceChargeDesc);
			}
			getAccountMgr().getGLAcctDetails(commitmentChargeGLKey);
		}
		return commitmentChargeGLKey;
	}

	/**
	 * This method fetches the Early Closure Charges GL for the non zero early closure
	 * charges applied for the account, which is taken from
	 * 	ChargeGL
	 * @param acctKey the account key for the account
	 * @param earlyClosureCharges the actual charge amount to be realized for the account
	 * @return <code>AccountKey</code> for the EARLY CLOSURE CHARGES GL
	 */
	private AccountKey getEarlyChargeGLKey(AccountKey acctKey, double earlyClosureCharges)
		throws RemoteException {
		AccountKey earlyChargeGLKey = null;
		String serviceChargeType = "EARLYCLOSURECHARGES";
		String serviceChargeDesc = TextUtil.getLocalizedLabel("early.closure.charges");
		// Early closure charges read ChargeGL for every product type.
		if(earlyClosureCharges > 0) {
			// fetch the details from chargegl
			earlyChargeGLKey = findChargeGLKey(acctKey, serviceChargeType, serviceChargeDesc);
			getAccountMgr().getGLAcctDetails(earlyChargeGLKey);
		}
		return earlyChargeGLKey;
	}

	/**
	 * This method fetches the Maximum Withdrawal Charges GL for the non zero
	 * maximum withdrawal charges applied for an account of product type 1, which is taken from
	 * 	ChargeGL
	 * @param acctKey the account key for the account
	 * @param withdrawalCharges the actual charge amount to be realized for the account
	 * @return <code>AccountKey</code> for the MAXIMUM WITHDRAWAL CHARGES GL
	 */
	private AccountKey getMaxWithdrawalChargeGLKey(
		AccountKey acctKey, double withdrawalCharges
	) throws RemoteException {
		AccountKey withdrawalChargeGLKey = null;
		String serviceChargeType = "MAXWITHDRAWALCHARGES";
		String serviceChargeDesc = TextUtil
			.getLocalizedLabel("maximum.withdrawal.charges");
		String productType = AppParams.getModule(acctKey.getBank(), acctKey.getModule()).getProductType();
		// Only product type 1 gets a GL here; for other types a positive charge still returns
		// null.
		if(withdrawalCharges > 0 && Module.compareProductType(
			productType, 1
		)) {
			// fetch the details from chargegl
			withdrawalChargeGLKey = findChargeGLKey(acctKey, serviceChargeType, serviceChargeDesc);
			getAccountMgr().getGLAcctDetails(withdrawalChargeGLKey);
		}

		return withdrawalChargeGLKey;
	}

	/**
	 * This method fetches the Other Charges GL for the non zero
	 * other charges applied for the account, which is taken from
	 * 	ChargeGL
	 * @param acctKey the account key for the account
	 * @param otherCharges the actual charge amount to be realized for the account
	 * @return <code>AccountKey</code> for the OTHER CHARGES GL
	 */
	private AccountKey getOtherChargeGLKey(AccountKey acctKey, double otherCharges)
		throws RemoteException {
		AccountKey otherChargeGLKey = null;
		String serviceChargeType = "OTHERCHARGES";
		String serviceChargeDesc = TextUtil.getLocalizedLabel("other.charges");
		// Other charges read ChargeGL for every product type, like early closure charges.
		if (otherCharges > 0) {
			// fetch the details from chargegl
			otherChargeGLKey = findChargeGLKey(
				acctKey, serviceChargeType, serviceChargeDesc
			);
			getAccountMgr().getGLAcctDetails(otherChargeGLKey);
		}
		return otherChargeGLKey;
	}

	/**
	 * This method fetches the GL for the corresponding charge from ChargeGL
	 * @param acctKey the account key for the account
	 * @param chargedDesc the charged description type of the service charges
	 * @param serviceChargeDesc the description of the service charge
	 * @return the GL for the charge from chargegl table
	 * @throws RemoteException
	 */
	private AccountKey findChargeGLKey(
		AccountKey acctKey, String chargedDesc, String serviceChargeDesc
	) throws RemoteException {
		ChargeGL chargeGLExamplePO = null;
		QueryByExample queryByExample = new QueryByExample();
		// The ChargeGL class is loaded once into the static field and reused by later calls.
		chargeGLExamplePO = (ChargeGL)queryByExample.makeExamplePO(
			(chargeGLClass == null)
			? (chargeGLClass = loadClassByName("dm.persist.accounts.ChargeGL"))
			: chargeGLClass
		);
		// Only the four GL columns are selected, so only those fields of the returned object are
		// filled.
		queryByExample.setSelectFields(new String[] {
			chargeGLExamplePO.getDbColumnFor("ChargedGeneralLadgerModule"),
			chargeGLExamplePO.getDbColumnFor("ChargedGeneralLadgerScheme"),
			chargeGLExamplePO.getDbColumnFor("ChargedGeneralLadgerAcctNo"),
			chargeGLExamplePO.getDbColumnFor("ChargedGeneralLadgerAcctIsn")
		});
		// The match is on the bank, branch, module and scheme of the closed account and the charge
		// type.
		chargeGLExamplePO.setBank(acctKey.getBank());
		chargeGLExamplePO.setBranch(acctKey.getBranch());
		chargeGLExamplePO.setModule(acctKey.getModule());
		chargeGLExamplePO.setScheme(acctKey.getScheme());
		chargeGLExamplePO.setChargedDesc(chargedDesc);
		try {
			chargeGLExamplePO = (ChargeGL)getDataMgr().getPO(queryByExample);
		} catch(SQLException e) {
			throw new DMEjbException(
				new ExCode(
					"error.fetch.table",
					new Object[] { "CHARGEGL" }
				),
				e
			);
		}
		// if there is no charge gl defined for the charge
		// an exception has to be thrown
		if(chargeGLExamplePO == null) {
			// No row means no GL is set up for this charge; the localized label names the charge
			// in the message.
			throw new DMEjbException(new ExCode(
				"chrg.not.defined.in.chargegl",
				new Object[] { serviceChargeDesc }
			));
		}
		// The GL key takes the bank and branch of the closed account; only module, scheme, number
		// and ISN come from the ChargeGL row.
		AccountKey chargeGLAcctKey = new AccountKey(
			acctKey.getBank(), acctKey.getBranch(), chargeGLExamplePO.getChargedGeneralLadgerModule(),
			chargeGLExamplePO.getChargedGeneralLadgerScheme(),
			chargeGLExamplePO.getChargedGeneralLadgerAcctNo()
		);
		chargeGLAcctKey.setAcctISN(chargeGLExamplePO.getChargedGeneralLadgerAcctIsn());
		return chargeGLAcctKey;
	}

	/**
	 * This method encapsulates the logic to fetch the GL for the service charges from
	 * SCHARGESSCHEMEGL table
	 * @param acctKey the account key of the account
	 * @param chargedDesc the type of the charge
	 * @param serviceChargeDesc the Desc of the charge which has to be used for the error messages
	 * @return the <code>AccountKey</code> of the GL from SCHARGESSCHEMEGL
	 */
	private AccountKey findServiceChargeSchemeGLKey(
		AccountKey acctKey, String chargedDesc, String serviceChargeDesc
	) throws RemoteException {
		// construct the query to fetch the details from SCHARGESSCHEMEGL table
		WhereCondition whereCondition = new WhereCondition(
			"CS.BANK", "CT.BANK"
		);
		// The first two clauses join the scheme GL table to the charge type master on bank and
		// charge type code.
		whereCondition.addAndClause(
			"CS.SCHARGETYPECODE",
			"CT.SCHARGETYPECODE"
		);
		// the values are bound as parameters in the order of these clauses
		whereCondition.addAndClause("CS.BANK", "?");
		whereCondition.addAndClause("CS.BRANCH", "?");
		whereCondition.addAndClause("CS.MODULE", "?");
		whereCondition.addAndClause("CS.SCHEME", "?");
		// The charge type string is compared with SCHARGETYPEDESC, not with the type code.
		whereCondition.addAndClause("CT.SCHARGETYPEDESC", "?");
		Object[] params = {
			acctKey.getBank(), acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme(), chargedDesc
		};
		String where = whereCondition.toString();
		String query = new StringBuffer(
			"SELECT CS.SCHARGEPOSTMODULE, CS.SCHARGEPOSTSCHEME, CS.SCHARGEPOSTACCTNO, CS.SCHARGEPOSTACCTISN")
		.append(" FROM")
		.append(" SCHARGESSCHEMEGL CS, SCHARGETYPMASTER CT ")
		.append(where)
		.toString();

		ServiceChargeSchemeGL serviceChargeSchemeGL = null;
		try {
			RowSet rs = getDataMgr().getRowSet(query, params);
			// A missing row is reported with the same chargegl error code as the ChargeGL path, so
			// both sources give one message to the user.
			if (null == rs || !rs.first()) {
			    throw new DMEjbException(
				new ExCode(
				    "chrg.not.defined.in.chargegl",
				    new Object[] { serviceChargeDesc }
				)
			    );
			}
			// first() moved the cursor to test for a row; beforeFirst and next put it back on that
			// first row, which the constructor reads. Only the first matching row is used.
			rs.beforeFirst();
			rs.next();
			// construct the service charge scheme gl table for the result and then retrieve the values
			// from that domain object
			serviceChargeSchemeGL = new ServiceChargeSchemeGL(rs);
			rs.close();
		} catch(SQLException e) {
			throw new DMEjbException(
				new ExCode(
					"error.fetch.table",
					new Object[] { "SCHARGESSCHEMEGL" }
				),
				e
			);
		}
		// As with ChargeGL, the bank and branch come from the closed account.
		AccountKey chargeGLAcctKey = new AccountKey(
			acctKey.getBank(), acctKey.getBranch(),
			serviceChargeSchemeGL.getSerchargePostModule(),
			serviceChargeSchemeGL.getSerchargePostScheme(),
			serviceChargeSchemeGL.getSerchargePostAcctNo()
		);
		chargeGLAcctKey.setAcctISN(serviceChargeSchemeGL.getSerchargePostAcctIsn());
		return chargeGLAcctKey;
	} // end findServiceChargeSchemeGLKey

	/**
	 * This method fetches the corresponding transfer GLs and sets the transfer amount details
	 * @param acctCloseInfo the closing details of the account
	 * @param tempXfrTxn the temp transfer object containing the details of the transfer account
	 * @param narration the narration text
	 * @param seqCounter the sequence number for the transaction
	 * @return populated <code>AccountClosingInfo</code> returned
	 */
	public AccountClosingInfo getTransferAccountDetails(
		AccountClosingInfo acctCloseInfo, TempXfrTxn tempXfrTxn,
		String narration, int seqCounter, int lastSeqNo
	) throws RemoteException {
		// The instrument type is applied first because it can replace the transfer module, scheme,
		// number and ISN that are read just below.
		CustomerAccount custAccount = acctCloseInfo.getCustAccount();
		// apply the instrument type
		tempXfrTxn = applyInstrumentType(
			tempXfrTxn, custAccount.getBank(), custAccount.getCurrencyCode()
		);
		String finalXferBank = tempXfrTxn.getTransferBank();
		String finalXferBranch = tempXfrTxn.getTransferBranch();
		String finalXferModule = tempXfrTxn.getTransferModule();
		String finalXferScheme = tempXfrTxn.getTransferScheme();
		String finalXferAcctNo = tempXfrTxn.getTransferAcctNo();

		boolean hasSuspenseLineAcct = false;
		double transferAmount = tempXfrTxn.getTransferAmount();
		double exRate = acctCloseInfo.getExRate();
		// The equivalent amount is the transfer amount times the closing rate; for example 1000 at
		// 1.25 gives 1250.
		acctCloseInfo.setEquivalentAmt(exRate * transferAmount);

			String closedBranch = tempXfrTxn.getClosedBranch();
			// if the transfer branch and the closing branch differ, both branches are checked

			if (!finalXferBranch.equalsIgnoreCase(closedBranch)) {
				checkBranchesForDayEnd(finalXferBank, finalXferBranch, closedBranch);
			}

			AccountKey finalXferAcctKey = new AccountKey(
				finalXferBank, finalXferBranch, finalXferModule, finalXferScheme, finalXferAcctNo
			);


			// A lien account lets the transfer go to another branch whatever the product type.
			if(acctCloseInfo.getLienAccount() != null) {
				hasSuspenseLineAcct =  true;
			}

			// check for branch transactions
			validateBranchTxn(finalXferAcctKey, closedBranch,  hasSuspenseLineAcct);

			// set the most final values to temptranasction
			finalXferAcctKey.setAcctISN(tempXfrTxn.getTransferAcctIsn());

			// prepare account for actual credit
			AccountClosingInfo newAcctCloseInfo = prepareTransferAccount(
				acctCloseInfo, tempXfrTxn,
				finalXferAcctKey, seqCounter, lastSeqNo
			);

			// apply the key of the closed account to the transfer transaction
			TempXfrTxn oldXferTxn = newAcctCloseInfo.getTempXfrTxn();
			// The transfer transaction then carries the closed account's key and the narration.
			TempXfrTxn currentAcctTxn = setClosedAccountDetails(
				newAcctCloseInfo, oldXferTxn, custAccount.getAcctKey(), narration
			);
			// Uses the amount read before the transfer account was prepared; 1000 at 1.25 gives
			// 1250, the same as the equivalent amount.
			currentAcctTxn.setForeignCurrencyTransferAmount(transferAmount * exRate);

			newAcctCloseInfo.setTempXfrTxn(currentAcctTxn);
			return newAcctCloseInfo;
	}

	/**
	 * This method sets the status of the account to the given status
	 * @param acctKey the account key of the account
	 * @param status the status to be set on the account
	 */
	public void changeAccountStatus(AccountKey acctKey, String status)
		throws RemoteException {
		QueryByExample queryByExample = new QueryByExample();
		AccountFactory poFactory = new AccountFactory();
		queryByExample.setPOFactory(poFactory);
		// The DLAccount example only supplies the match values: bank, branch, module, scheme and
		// number.
		DLAccount dlAccExamplePO = (DLAccount)queryByExample.makeExamplePO(
			(dlAccountClass == null)
			? (dlAccountClass = loadClassByName("dm.persist.accounts.DLAccount"))
			: dlAccountClass
		);
		dlAccExamplePO.setBank(acctKey.getBank());
		dlAccExamplePO.setBranch(acctKey.getBranch());
		dlAccExamplePO.setModule(acctKey.getModule());
		dlAccExamplePO.setScheme(acctKey.getScheme());
		dlAccExamplePO.setAcctNo(acctKey.getAcctNo());
		String productType = AppParams.getModule(
			acctKey.getBank(), acctKey.getModule()
		).getProductType();
		// instantiate customer account based on the account chosen
		CustomerAccount custAccount = (CustomerAccount)poFactory.makeInstance(
			productType
		);
		// A separate instance made by the factory for the module's product type; it holds the
		// values to write, while the example holds the match.
		custAccount.initPrimitivesAsNull();
		custAccount.setAcctStatus(status);
		// ClosingDate is forced into the update though this method sets no value for it.
		custAccount.forceUpdate("ClosingDate");
		try {
			getDataMgr().updatePO(custAccount, queryByExample);
		} catch (SQLException sql) {
			throw new DMEjbException(
				new ExCode("error.updating.accountmaster"), sql
			);
		}
	}

	/**
	 * This method applies the instrument type if the instrument type is given
	 * @param tempXfrTxn the <code>TempXfrTxn</code> object containing the transfer details
	 * @param bank the bank of the account
	 * @param transferCurrencyCode the transfer currency code of the transfer account
	 * @return the <code>TempXfrTxn</code> with populated transfer details
	 */
	private TempXfrTxn applyInstrumentType(
		TempXfrTxn tempXfrTxn, String bank, String transferCurrencyCode
	) throws RemoteException {
		String instrCode = tempXfrTxn.getInstrumentCode();
		// Null or NONE is stored back as an empty string, so later steps see "" for no instrument,
		// never null or NONE.
		if (instrCode == null || instrCode.equalsIgnoreCase("NONE")) {
			// no instrument given
			instrCode = "";
		} else {
			InstrumentType instrType = getInstrumentMgr().fetchInstrumentType(bank, instrCode, transferCurrencyCode, true, true);
			// if instrument type is not null, then set the instrument module, scheme and account no
			if(instrType != null) {
				// When the instrument type is found, the transfer goes to its GL: module, scheme,
				// number and ISN are all replaced. When none is found the given transfer account
				// stays.
				tempXfrTxn.setTransferModule(instrType.getInstrumentModule());
				tempXfrTxn.setTransferScheme(instrType.getInstrumentScheme());
				tempXfrTxn.setTransferAcctNo(instrType.getInstrumentAcctNo());
				// set the instrument acct isn
				tempXfrTxn.setTransferAcctIsn(instrType.getInstrumentGlIsn());
			}
		}
		tempXfrTxn.setInstrumentCode(instrCode);
		return tempXfrTxn;
	}

	/**
	 * Branch Transaction Validation:
	 *	a transaction in another branch is allowed only for product types 1 and 2,
	 *	or when the account has a lien account
	 * @param acctKey the account key to be used for the corresponding transaction
	 * @param txnBranch the branch of the transaction
	 * @param hasLienAccount the boolean value that specifies whether the account has lien account
	 * @return boolean true after validating the branch transactions
	 */
	private boolean validateBranchTxn(AccountKey acctKey, String txnBranch, boolean hasLienAccount) {
		String bank = acctKey.getBank();
		String branch = acctKey.getBranch();
		String module = acctKey.getModule();
		String scheme = acctKey.getScheme();
		// The product type is that of the key's module, which is the transfer account when called
		// from getTransferAccountDetails; branches are compared ignoring case.
		String productType = AppParams.getModule(bank, module).getProductType();
		// if the transaction branch and the branch of the account differ
		// and the product type is not allowed then throw an exception
		if (
			(!txnBranch.equalsIgnoreCase(branch))
		  && (!(Module.compareProductType(productType, 1))
			  && !(Module.compareProductType(productType, 2))
			 )
		 && !hasLienAccount
		) {
			throw new DMEjbException(new ExCode("for.other.branch.txn.only.dd.and.dl.product.type.allowed"));
		}

		AppParams.getImplementedScheme(bank, branch, module, scheme);
		// Failure is always by exception; true is the only value returned.
		return true;
	}

	/**
	 * This method checks for the conditions and prepares the transfer account.
	 * It populates the name from the customer account or from the GL
	 * @param acctCloseInfo the closing details of the account
	 * @param tempXfrTxn the temp transfer object containing the details of the transfer account
	 * @param finalXferAcctKey the key of the account to be credited
	 * @return populated <code>AccountClosingInfo</code> returned
	 */
	private AccountClosingInfo prepareTransferAccount(
		AccountClosingInfo acctCloseInfo, TempXfrTxn tempXfrTxn,
		AccountKey finalXferAcctKey,
		int seqCounter, int lastSeqNo
	) throws RemoteException {
		CustomerAccount custAccount = acctCloseInfo.getCustAccount();
		String instrCode = tempXfrTxn.getInstrumentCode();
		// Product type of the transfer account, not of the closed account; type 0 takes the GL
		// path.
		String productType = AppParams.getModule(finalXferAcctKey.getBank(), finalXferAcctKey.getModule()).getProductType();
		GeneralLedger transGL = null;
		// fetch the customer account details unless the product type is 0,
		// in which case the GL details are fetched
		if (
		  	(instrCode.equalsIgnoreCase("NONE") && instrCode.equals(""))
		  || !(Module.compareProductType(productType, 0))
		) {
			CustomerAccount customerAcctDetails = null;
			// fetch the details from the coresponding module
			customerAcctDetails = getAccountMgr().getCustomerAccount(finalXferAcctKey, true);
			// The key's number and ISN are replaced with those read from the account, so the later
			// checks and the transaction use the stored values.
			finalXferAcctKey.setAcctNo(customerAcctDetails.getAcctNo());
			finalXferAcctKey.setAcctISN(customerAcctDetails.getAcctIsn());
			// populate the values to temp transaction
			tempXfrTxn.setTransferAcctNo(finalXferAcctKey.getAcctNo());
			tempXfrTxn.setTransferAcctIsn(finalXferAcctKey.getAcctISN());
			tempXfrTxn.setTransferAcctName(customerAcctDetails.getNameShort());
			// Null when both accounts have the same customer id, ignoring case; it is stored
			// either way, replacing any earlier message.
			String errorMessage = getCustomerMismatchMessage(custAccount.getCustId(), customerAcctDetails.getCustId());
			acctCloseInfo.setMessage(errorMessage);
			// check for account link
			checkNotSameAccount(custAccount.getAcctIsn(), finalXferAcctKey.getAcctISN());
			// check the status of the transfer account
			checkNotInoperative(customerAcctDetails.getAcctStatus());
		} else {
			// fetch the details of the GL
			String finalXferAcctNo = getAccountMgr().padAccountNo(finalXferAcctKey);
			// The padded number goes on the key before the GL lookup, so the lookup and the
			// transaction use the same form.
			finalXferAcctKey.setAcctNo(finalXferAcctNo);
			transGL = getAccountMgr().getGLAcctDetails(finalXferAcctKey);
			finalXferAcctKey.setAcctISN(transGL.getAcctIsn());

			tempXfrTxn.setTransferAcctNo(finalXferAcctNo);
			tempXfrTxn.setTransferAcctIsn(transGL.getAcctIsn());
			tempXfrTxn.setTransferAcctName(transGL.getDesc());
			// check if transactions are allowed for the GL or not
			boolean transactionAllowedForGL = transGL.isTransactionAllowed();
			// Only the GL path checks whether transactions are allowed.
			checkTransactionAllowed(transactionAllowedForGL, instrCode);
		}
		// the transfer transaction is checked against the others unless the product type is 0
		if(!(Module.compareProductType(productType, 0))) {
			checkDuplicateTransfer(acctCloseInfo.getTempXfrTxns(), tempXfrTxn, seqCounter, lastSeqNo);
		}
		// validate the cheque details of the transfer
		tempXfrTxn = validateChequeInstrument(
			custAccount, tempXfrTxn, finalXferAcctKey, instrCode, productType
		);
		// apply warnings to the corresponding account
		acctCloseInfo = applyTransferWarnings(acctCloseInfo, finalXferAcctKey, tempXfrTxn);
		// Warnings are applied before applyWarningInfo, which gets the same counters as
		// checkDuplicateTransfer.
		acctCloseInfo = applyWarningInfo(seqCounter, lastSeqNo, acctCloseInfo);
		acctCloseInfo.setTempXfrTxn(tempXfrTxn);
		return acctCloseInfo;
	}

	/**
	 * This method validates the transfer details for cheque instrument
	 * @param custAccount the <code>CustomerAccount</code> of the account to be closed
	 * @param tempXfrTxn the <code>TempXfrTxn</code> object containing the details to be used to post to transfer account
	 * @param finalXferAcctKey the key of the transfer account
	 * @param instrCode the instrument code
	 * @param productTypeXfrAcct the product type of the transfer account
	 * @return <code>TempXfrTxn</code> with populated values
	 */
	private TempXfrTxn validateChequeInstrument(
		CustomerAccount custAccount, TempXfrTxn tempXfrTxn,
		AccountKey finalXferAcctKey, String instrCode, String productTypeXfrAcct
	) throws RemoteException {
		// Cheque handling depends on the closed account being of type 4 or 2, or the transfer
		// account being of type 8.
		String productType = AppParams.getModule(
			custAccount.getBank(), custAccount.getModule()
		).getProductType();
		// condition to check if there are any cheque entries needed
		if (
		   Module.compareProductType(productType, 4)
		 || Module.compareProductType(productType, 2)
		 || Module.compareProductType(productTypeXfrAcct, 8)
		) {
			// a transfer account of product type 0 needs no cheque details
			if (!Module.compareProductType(productTypeXfrAcct, 0)) {
				// Cheque details are checked only when a series is given; the code returned
				// replaces the instrument code.
				if(tempXfrTxn.getSeries() != null && !tempXfrTxn.getSeries().equals("")) {
					instrCode = getInstrumentMgr()
						.validateChequeDetails(
							finalXferAcctKey, tempXfrTxn.getSeries(),
							tempXfrTxn.getInstrumentDate(),
							tempXfrTxn.getInstrumentNo()
						);
					tempXfrTxn.setInstrumentCode(instrCode);
				}
			} else {
				// A zero number, empty series and null date leave the transaction with no
				// instrument.
				tempXfrTxn.setInstrumentNo(0L);
				tempXfrTxn.setSeries("");
				tempXfrTxn.setInstrumentDate(null);
			}

		}
		return tempXfrTxn;
	}

	/**
	 * This method checks if the transactions are allowed on the corresponding account
	 * @param transactionAllowed the check whether transaction is allowed or not
	 * @param instrCode the instrument code
	 * @return true on check
	 */
	private boolean checkTransactionAllowed(boolean transactionAllowed, String instrCode) {
		if(!transactionAllowed) {
			// With no instrument, a GL closed to transactions throws; with an instrument code
			// given, the GL flag is not enforced. The trim also covers a code made of spaces only.
			if ((instrCode.equalsIgnoreCase("NONE")) || (instrCode.trim().equals("")))
			{
				// transactions are not allowed for the account, hence throw an exception
				throw new DMEjbException(new ExCode("transactions.not.allowed.to.this.account"));
			}
		}
		return true;
	}

	/**
	 * This method returns the customer mismatch message by comparing the two strings passed
	 * @param firstCustId the first customer id
	 * @param secondCustId the second customer id
	 * @return the <code>String</code> giving the customer mismatch message
	 */
	private String getCustomerMismatchMessage(String firstCustId, String secondCustId) {
		String errorMessage = null;
		// firstCustId must not be null; the message names the customer id of the closed account.
		if (!firstCustId.equalsIgnoreCase(secondCustId)) {
			errorMessage = TextUtil.getLocalizedMessage(new ExCode(
				"credit.account.does.not.belong.to.customer.id",
				new Object[] { firstCustId }
			));
		}
		return errorMessage;
	}


	/**
	 * This method builds the warnings for the transfer account:
	 * for product type 0 from the GL when reconciliation is required,
	 * for the other product types by validating the account
	 * @param acctCloseInfo the closing details of the account
	 * @param finalXferAcctKey the transfer account key
	 * @param tempXfrTxn the temp transfer object containing the details of the transfer account
	 * @return populated <code>AccountClosingInfo</code> returned
	 */
	private AccountClosingInfo applyTransferWarnings(
		AccountClosingInfo acctCloseInfo, AccountKey finalXferAcctKey, TempXfrTxn tempXfrTxn
	) throws RemoteException {
		WarningInfo warnInfo = null;
		// fetch the text of transaction from account close info and product type from module
		String indicatorType = acctCloseInfo.getTxnIndicator();
		String productType = AppParams.getModule(
			finalXferAcctKey.getBank(), finalXferAcctKey.getModule()
		).getProductType();
		double transferAmount = tempXfrTxn.getTransferAmount();
		// Type 0 gets a GL balance warning only when the bank requires reconciliation; without it
		// the warning is null.
		if (
			AppParams.getBankParam(finalXferAcctKey.getBank()).isReconRequired()
		 && Module.compareProductType(productType, 0)
		) {
			warnInfo = buildWarningInfo(
				warnInfo, finalXferAcctKey, tempXfrTxn.getTransferAcctName(),
				transferAmount
			);
		} else if (!Module.compareProductType(productType, 0)){

			// check if the indicator is Credit
			if (indicatorType.equalsIgnoreCase("TRCR")) {
				// TRCR and TRDR validate the account with different modes; any other indicator
				// leaves the warning null.
				warnInfo = getMainMgr().validateAccount(finalXferAcctKey, "D");
				if(warnInfo != null) {
					warnInfo.setName(tempXfrTxn.getTransferAcctName());
				}
			} else if (indicatorType.equalsIgnoreCase("TRDR")) {
					WarningInfo debitWarnInfo = getMainMgr().validateAccount(finalXferAcctKey, "W");
					if(debitWarnInfo != null) {
						debitWarnInfo.setName(tempXfrTxn.getTransferAcctName());
					}
					// For TRDR the validation warning, which may be null, is passed to
					// addAmountWarning, and its result is the one stored.
					warnInfo = addAmountWarning(
						debitWarnInfo, acctCloseInfo, finalXferAcctKey, tempXfrTxn.getTransferAcctName(),
						transferAmount
					);
			}
		}
		// Always set, so a null replaces any earlier warning.
		acctCloseInfo.setWarnInfo(warnInfo);
		return acctCloseInfo;
	} // end applyTransferWarnings

	/**
	 * This method builds the corresponding warning info for the transfer account
	 * @param warnInfo the warning info returned when there is no warning
	 * @param finalXferAcctKey the transfer account key
	 * @param transferAcctName the name of the account
	 * @param transferAmount the amount to be transferred
	 * @return the warning info for the transfer account
	 */
	private WarningInfo buildWarningInfo(
		WarningInfo warnInfo, AccountKey finalXferAcctKey, String transferAcctName, double transferAmount
	) throws RemoteException {
		// The check uses the GL type, opening balance and contra flag against the transfer amount.
		GeneralLedger generalLedger = getAccountMgr().getGLAcctDetails(finalXferAcctKey);
		String errorMsg = checkBalanceDirection(
			finalXferAcctKey, generalLedger.getGlType(), generalLedger.getOpeningBal(),
			transferAmount, generalLedger.isLedgerContraHead()
		);

		// With no message the warnInfo passed in is returned, which the only caller passes as
		// null.
		if(errorMsg != null) {
			warnInfo = new WarningInfo();
			warnInfo.addWarnings(errorMsg);
			warnInfo.setModule(finalXferAcctKey.getModule());
			warnInfo.setScheme(finalXferAcctKey.getScheme());
			warnInfo.setAcctNo(finalXferAcctKey.getAcctNo());
			warnInfo.setName(transferAcctName);
		}
		return warnInfo;
	}
    // end class AccountClosingEJBHelper

/*
 * Helper for account closing: warnings and duplicate checks for transfer rows, voucher batching
 * and posting, and closing charges.
 */
	/**
	 * Class handles for query-by-example, filled lazily on first use.
	 */
	public static Class branchParamClass;
	public static Class branchReconClass2;
	public static Class changesTxnClass;
	public static Class voucherHeaderClass;

    /**
     * Validation gets both the amount and its local equivalent (amount times the closing exchange
     * rate). Results are merged into an existing warning. Otherwise a new warning is created and
     * tagged with the account and the given name. A null validation result returns the input
     * warning unchanged, which may itself be null.
     */
    private WarningInfo addAmountWarning(WarningInfo warningInfo, AccountClosingInfo closingInfo, AccountKey acctKey, String name, double amount)
            throws RemoteException
    {
        WarningInfo validationInfo = getMainMgr().validateAmount(acctKey, amount, closingInfo.getUserCode(), "W", amount * closingInfo.getExRate());
        if(validationInfo != null)
        {
            if(warningInfo != null)
            {
                fillWarningInfo(validationInfo.getExceptionCodes(), validationInfo.getExceptionMessages(), validationInfo.getWarnings(), warningInfo);
            } else
            {
                warningInfo = new WarningInfo();
                fillWarningInfo(validationInfo.getExceptionCodes(), validationInfo.getExceptionMessages(), validationInfo.getWarnings(), warningInfo);
                warningInfo.setModule(acctKey.getModule());
                warningInfo.setScheme(acctKey.getScheme());
                warningInfo.setAcctNo(acctKey.getAcctNo());
                warningInfo.setName(name);
            }
        }
        return warningInfo;
    }

    private WarningInfo fillWarningInfo(String exceptionCodes, String exceptionMessages[], String warnings[], WarningInfo warningInfo)
    {
        // comma-separated exception codes are paired with their messages by position
        if(exceptionCodes != null && exceptionCodes.length() > 0)
        {
            // exceptionMessages must have at least as many entries as there are codes.
            String codes[] = exceptionCodes.split(",");
            for(int i = 0; i < codes.length; i++)
                warningInfo.addExceptionCodes(codes[i], exceptionMessages[i]);
        } else
        {
            // Plain warnings are recorded only when there are no exception codes, so codes take
            // precedence.
            warningInfo.addWarnings(warnings);
        }
        return warningInfo;
    }

    /**
     * functionID 1 appends the current warning, and 2 updates the entry for the row at pos. Any
     * other value leaves the warnings unchanged.
     */
    private AccountClosingInfo applyWarningInfo(int functionID, int pos, AccountClosingInfo closingInfo)
    {
        WarningInfo warnInfo = closingInfo.getWarnInfo();
        if(warnInfo != null && functionID == 1)
            closingInfo.addWarningInfo(warnInfo);
        if(functionID == 2)
            closingInfo = updateEditedWarningInfo(closingInfo, pos);
        return closingInfo;
    }

    /**
     * Finds the first warning for the same transfer account as the row at pos, comparing without
     * regard to case. A new warning replaces it, and a null warning removes it. If nothing
     * matched, a non-null warning is appended. pos must be a valid index into the transfer rows.
     */
    private AccountClosingInfo updateEditedWarningInfo(AccountClosingInfo closingInfo, int pos)
    {
        WarningInfo warnInfo = closingInfo.getWarnInfo();
        TempXfrTxn tempXfrTxns[] = closingInfo.getTempXfrTxns();
        WarningInfo warningInfos[] = closingInfo.getWarningInfos();
        int replaced = 0;
        for(int i = 0; i < warningInfos.length; i++)
        {
            TempXfrTxn tempXfrTxn = tempXfrTxns[pos];
            WarningInfo existingInfo = warningInfos[i];
            String transferModule = tempXfrTxn.getTransferModule();
            String transferScheme = tempXfrTxn.getTransferScheme();
            String transferAcctNo = tempXfrTxn.getTransferAcctNo();
            String module = existingInfo.getModule();
            String scheme = existingInfo.getScheme();
            String acctNo = existingInfo.getAcctNo();
            if(transferModule.equalsIgnoreCase(module) && transferScheme.equalsIgnoreCase(scheme) && transferAcctNo.equalsIgnoreCase(acctNo))
            {
                if(warnInfo != null)
                {
                    replaced = 1;
                    closingInfo.replaceWarningInfo(i, warnInfo);
                    break;
                }
                if(warnInfo == null)
                {
                    closingInfo.removeWarningInfo(i);
                    break;
                }
            }
        }

        if(warnInfo != null && replaced == 0)
            closingInfo.addWarningInfo(warnInfo);
        return closingInfo;
    }
    
    /**
     * Applies only to A or L balance directions when the check is requested; otherwise it returns
     * null. Today's DR transactions are added back and all other transactions are subtracted. The
     * indicator must be at least four characters long. The returned value is a localized message
     * text, not a code.
     */
    private String checkBalanceDirection(AccountKey acctKey, String balanceDirection, double workingBalance,
            double minBal, boolean balanceDirChk)
            throws RemoteException
    {
        String errorCode = null;
        Date currentDate = AppParams.getBranchParam(acctKey.getBank(), acctKey.getBranch()).getCurrentDay();
        if((balanceDirection.equalsIgnoreCase("A") || balanceDirection.equalsIgnoreCase("L")) && balanceDirChk)
        {
            Transaction transDetail[] = fetchTransactions(acctKey.getBank(), acctKey.getBranch(), acctKey.getAcctISN(), currentDate);
            for(int i = 0; i < transDetail.length; i++)
                if(transDetail[i].getTransactionIndicator().substring(2, 4).equalsIgnoreCase("DR"))
                    workingBalance += transDetail[i].getLocalCurrencyEquivalent();
                else
                    workingBalance -= transDetail[i].getLocalCurrencyEquivalent();

            // With a balance of -150 and a minBal of 50, -150 + 50 is not above zero, but -150 -
            // 50 is below zero, so the debit message is returned.
            if(workingBalance + minBal > 0.0D)
                errorCode = TextUtil.getLocalizedMessage(new ExCode("gl.head.going.into.credit"));
            else
            if(workingBalance - minBal < 0.0D)
                errorCode = TextUtil.getLocalizedMessage(new ExCode("gl.head.going.into.debit"));
        }
        return errorCode;
    }

    private Transaction[] fetchTransactions(String bank, String branch, long acctISN, Date currentDate)
            throws RemoteException
    {
        Transaction transaction[] = getTxnMgr().fetchTransactionList(bank, branch, acctISN, currentDate);
        // Only a null list is rejected. An empty list passes and leaves the balance unchanged.
        if(transaction == null)
        {
            Object args[] = {
                "TRANSACTIONS"
            };
            throw new DMEjbException(new ExCode("no.recs.in.table", args));
        } else
        {
            return transaction;
        }
    }

    private void checkNotSameAccount(long acctISN, long closedAcctISN)
    {
        if(acctISN == closedAcctISN)
            throw new DMEjbException(new ExCode("amount.cannot.be.debited.or.credited.to.the.same.account"));
        else
            return;
    }

    /**
     * A null flag passes. Only "I", in either case, is rejected.
     */
    private void checkNotInoperative(String freezeFlag)
    {
        if(freezeFlag != null)
        {
            if(freezeFlag.equalsIgnoreCase("I"))
                throw new DMEjbException(new ExCode("inoperative.acct"));
        } else
        {
            return;
        }
    }

    /**
     * Adding (1) rejects a transfer account already in the list. Editing (2) ignores the row being
     * edited so it does not match itself. Module, scheme and account number are compared without
     * regard to case.
     */
    private void checkDuplicateTransfer(TempXfrTxn tempXfrTxns[], TempXfrTxn tempXfrTxn, int functionID, int pos)
    {
        if(functionID == 1)
        {
            for(int i = 0; i < tempXfrTxns.length; i++)
                if(tempXfrTxns[i].getTransferModule().equalsIgnoreCase(tempXfrTxn.getTransferModule()) && tempXfrTxns[i].getTransferScheme().equalsIgnoreCase(tempXfrTxn.getTransferScheme()) && tempXfrTxns[i].getTransferAcctNo().equalsIgnoreCase(tempXfrTxn.getTransferAcctNo()))
                    throw new DMEjbException(new ExCode("multiple.transactions.not.allowed.for.same.acct"));

        } else
        if(functionID == 2)
            checkDuplicateTransferExcept(tempXfrTxns, tempXfrTxn, pos);
    }

    private void checkDuplicateTransferExcept(TempXfrTxn tempXfrTxns[], TempXfrTxn tempXfrTxn, int pos)
    {
        for(int i = 0; i < tempXfrTxns.length; i++)
            if(i != pos && tempXfrTxns[i].getTransferModule().equalsIgnoreCase(tempXfrTxn.getTransferModule()) && tempXfrTxns[i].getTransferScheme().equalsIgnoreCase(tempXfrTxn.getTransferScheme()) && tempXfrTxns[i].getTransferAcctNo().equalsIgnoreCase(tempXfrTxn.getTransferAcctNo()))
                throw new DMEjbException(new ExCode("multiple.transactions.not.allowed.for.same.acct"));

    }

    /**
     * Copies the closed account's identity and the closing currency, rate and indicator onto the
     * transfer row. The same object is modified and returned.
     */
    private TempXfrTxn setClosedAccountDetails(AccountClosingInfo closePO, TempXfrTxn tempXfrTxn, AccountKey acctKey, String userCode)
    {
        tempXfrTxn.setClosedBank(acctKey.getBank());
        tempXfrTxn.setClosedBranch(acctKey.getBranch());
        tempXfrTxn.setClosedModule(acctKey.getModule());
        tempXfrTxn.setClosedScheme(acctKey.getScheme());
        tempXfrTxn.setClosedAcctNo(acctKey.getAcctNo());
        tempXfrTxn.setClosedAcctIsn(acctKey.getAcctISN());
        tempXfrTxn.setCurrencyCode(closePO.getTxnCurrencyCode());
        tempXfrTxn.setExchangeRate(closePO.getExRate());
        tempXfrTxn.setUserId(userCode);
        tempXfrTxn.setTransferInd(closePO.getTxnIndicator());
        return tempXfrTxn;
    }

    /**
     * Closes a DD account.
     * @param closingInfo the AccountClosingInfo object contains information of the selected account.
     * @param vouchers the Voucher object contains information of the selected account.
     * @return AccountClosingInfo the AccountClosingInfo object contains information of the closed account.
     * @exception RemoteException
     */
    public AccountClosingInfo doDDAccountClosing(AccountClosingInfo closingInfo, DenomInfo denomInfo, Voucher vouchers[])
            throws RemoteException
    {
        AccountKey acctKey = closingInfo.getCustAccount().getAcctKey();
        String userCode = closingInfo.getUserCode();
        updateTokenStatus(acctKey, closingInfo.getTokenNo(), userCode);
        getInstrumentMgr().modifyChequeStatusOfLeaf(acctKey, "I", "U", closingInfo.getBranchCurrDate(), closingInfo.getInstrumentNo());
       if(vouchers != null)
        	closingInfo = addVoucherInfo(closingInfo, vouchers, false);
        saveServiceChargeEntries(closingInfo.getAcctKey(), closingInfo.getServChargeInfo());
        insertAcCloseRegister(closingInfo, userCode, 0.0D, 0.0D, 0.0D);
        markAccountClosed(acctKey, closingInfo.getBranchCurrDate());
    	closingInfo.setPenalInterest(0);
    	// The header reads the totals after insertAcCloseRegister has run. With credits of 1000 and
    	// debits of 250, the voucher amount is 750. Penal interest is zeroed first, so the net
    	// amount equals the gross.
    	double voucherAmount = closingInfo.getTotalCreditAmt() - closingInfo.getTotalDebitAmt();
        insertVoucherHeader(closingInfo, voucherAmount, voucherAmount - closingInfo.getPenalInterest());
        closeAccount(closingInfo);
        updateBranchRecons(closingInfo);
        updateAccountClosureType(acctKey, "C");
        checkAcCloseRegisterExists(acctKey.getBank(), acctKey.getBranch(), acctKey.getAcctISN());
        // The returned object replaces closingInfo, so later steps see the refreshed cash and
        // transfer vouchers.
        closingInfo = getVouchersOfCashAndTransfer(closingInfo);
        saveDenomAndUpdateCurrency(closingInfo, denomInfo);
        recordTransferOut(closingInfo);
        ChangesTxn chgTxns[] = fetchInactiveChangesTxns(acctKey.getBank(), acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme(), acctKey.getAcctNo());
        insertChangesTxnEntries(closingInfo, chgTxns);
        return closingInfo;
    }

    private ChangesTxn[] fetchChangesTxns(String bankCode, String branchCode, long acctISN)
            throws RemoteException
    {
        // The example row matches inactive ("I") changes for the given bank, branch and account
        // ISN.
        QueryByExample queryExamp = new QueryByExample();
        // The class handle is loaded on first use and cached in the static field.
        ChangesTxn changesTxn = (ChangesTxn)queryExamp.makeExamplePO(changesTxnClass == null ? changesTxnClass = loadClassByName("dm.persist.accounts.ChangesTxn") : changesTxnClass);
        changesTxn.setBank(bankCode);
        changesTxn.setBranch(branchCode);
        changesTxn.setAcctIsn(acctISN);
        changesTxn.setStatus("I");
        queryExamp.addRestriction("Options", RestrictionConstants.IS_NOT_NULL_CONDITION);
        ChangesTxn chgTxns[] = null;
        try
        {
            chgTxns = (ChangesTxn[])getDataMgr().getPOList(queryExamp);
        }
        catch(SQLException issue)
        {
            Object args[] = {
                "CHANGESTXN"
            };
            // A database failure is rethrown with the table name and keeps the SQL exception as
            // its cause.
            throw new DMEjbException(new ExCode("error.fetch.table", args), issue);
        }
        return chgTxns;
    }

    private AccountClosingInfo addVoucherInfo(AccountClosingInfo closingInfo, Voucher vouchers[], boolean recordTxnEntry)
            throws RemoteException
    {
        AccountKey acctKey = closingInfo.getAcctKey();
        VoucherInfo voucherInfo = new VoucherInfo();
        voucherInfo.setAcctCurrency(closingInfo.getAcctCurrencyCode());
        voucherInfo.setBaseCurrency(closingInfo.getBaseCurrency());
        voucherInfo.setTxnCurrency(closingInfo.getTxnCurrencyCode());
        voucherInfo.setBranchCurrDate(closingInfo.getBranchCurrDate());
        voucherInfo.setUserCode(closingInfo.getUserCode());
        voucherInfo.setVouchers(vouchers);
        voucherInfo.setTokenNo(closingInfo.getTokenNo());
        voucherInfo.setCustClose(closingInfo.isCustClose());
        closingInfo.setVoucherInfo(voucherGeneration(voucherInfo, acctKey, closingInfo.getNotionalRate(), recordTxnEntry));
        long transferBatchNo = 0L;
        long cashBatchNo = 0L;
        // The batch numbers read here are the ones just set by voucherGeneration. If several
        // vouchers share a kind, the last one wins, and a kind with no voucher stays 0.
        for(int i = 0; i < vouchers.length; i++)
        {
            String indicator = vouchers[i].getTxnIndicatorString();
            if(indicator.substring(0, 2).equalsIgnoreCase("TR"))
                transferBatchNo = Long.parseLong(vouchers[i].getBatchNo());
            else
            if(indicator.substring(0, 2).equalsIgnoreCase("CS"))
                cashBatchNo = Long.parseLong(vouchers[i].getBatchNo());
        }

        closingInfo.setTransferBatchNo(transferBatchNo);
        closingInfo.setCashBatchNo(cashBatchNo);
        return closingInfo;
    }

    /**
     * Returns 0 when tokens are not required, when tokenNo is not positive, or when the flag is
     * anything other than "Y". The cash key uses module "ALL" with the account's bank and branch.
     */
    private int updateTokenStatus(AccountKey acctKey, long tokenNo, String closeTxn)
            throws RemoteException
    {
        int updateYN = 0;
        String tokenRequired = AppParams.getBankParam(acctKey.getBank()).getTokenRequired();
        if(tokenRequired.equalsIgnoreCase("N"))
            return updateYN;
        AccountKey acctKeyCash = new AccountKey();
        acctKeyCash.setBank(acctKey.getBank());
        acctKeyCash.setBranch(acctKey.getBranch());
        acctKeyCash.setModule("ALL");
        if(tokenNo > 0L && tokenRequired.equalsIgnoreCase("Y"))
            updateYN = getCashMgr().updateTokenStatusOfUserWiseToken(acctKeyCash, tokenNo, closeTxn, "C");
        return updateYN;
    }

    /**
     * Nothing is saved unless the sum of actual charges is positive. Each category is added only
     * if its own actual amount is positive. For example, a min-balance charge of 10, a folio
     * charge of 0 and an early-closure charge of 5 give two rows, inserted in one batch.
     */
    private void saveServiceChargeEntries(AccountKey accountKey, ServiceChargesInfo serviceChargesInfo)
            throws RemoteException
    {
        String reason = serviceChargesInfo.getWaiverReason();
        double sumActual = serviceChargesInfo.getSumOfActualCharges();
        if(sumActual > 0.0D)
        {
            List charges = new ArrayList();
            addMinBalCharge(charges, serviceChargesInfo.getActualMinBalCharges(), serviceChargesInfo.getMinBalCharges());
            addFolioCharge(charges, serviceChargesInfo.getActualFolioCharges(), serviceChargesInfo.getFolioCharges());
            addMaxWithdrawalCharge(charges, serviceChargesInfo.getActualMaxWithDrawlCharges(), serviceChargesInfo.getMaxWithDrawlCharges());
            addEarlyCharge(charges, serviceChargesInfo.getActualEarlyCharges(), serviceChargesInfo.getEarlyClosureCharges());
            addOtherCharge(charges, serviceChargesInfo.getActualOtherCharges(), serviceChargesInfo.getOtherCharges());
            AccountClosingCharges closingCharges[] = (AccountClosingCharges[])charges.toArray(new AccountClosingCharges[0]);
            for(int i = 0; i < closingCharges.length; i++)
            {
                closingCharges[i].setBank(accountKey.getBank());
                closingCharges[i].setBranch(accountKey.getBranch());
                closingCharges[i].setModule(accountKey.getModule());
                closingCharges[i].setScheme(accountKey.getScheme());
                closingCharges[i].setAcctNo(accountKey.getAcctNo());
                closingCharges[i].setAcctIsn(accountKey.getAcctISN());
                closingCharges[i].setWaiverReason(reason);
            }

            insertClosingCharges(closingCharges);
        }
    }

    private List addMinBalCharge(List acctClosingCharges, double actual, double calculated)
    {
        if(actual > 0.0D)
            acctClosingCharges = addChargeEntry(acctClosingCharges, "MINBALCHARGES", actual, calculated);
        return acctClosingCharges;
    }

    private List addFolioCharge(List acctClosingCharges, double actual, double calculated)
    {
        if(actual > 0.0D)
            acctClosingCharges = addChargeEntry(acctClosingCharges, "FOLIOCHARGES", actual, calculated);
        return acctClosingCharges;
    }

    private List addMaxWithdrawalCharge(List acctClosingCharges, double actual, double calculated)
    {
        if(actual > 0.0D)
            acctClosingCharges = addChargeEntry(acctClosingCharges, "MAXWITHDRAWALCHARGES", actual, calculated);
        return acctClosingCharges;
    }

    private List addEarlyCharge(List acctClosingCharges, double actual, double calculated)
    {
        if(actual > 0.0D)
            acctClosingCharges = addChargeEntry(acctClosingCharges, "EARLYCLOSURECHARGES", actual, calculated);
        return acctClosingCharges;
    }

    private List addOtherCharge(List acctClosingCharges, double actual, double calculated)
    {
        if(actual > 0.0D)
            acctClosingCharges = addChargeEntry(acctClosingCharges, "OTHERCHARGES", actual, calculated);
        return acctClosingCharges;
    }

    private List addChargeEntry(List acctClosingCharges, String description, double actual, double calculated)
    {
        AccountClosingCharges accCharges = new AccountClosingCharges();
        accCharges.setChargedDesc(description);
        // The charge code is left blank; rows are told apart by description. Both the calculated
        // and the charged amounts are kept.
        accCharges.setChargeCode("");
        accCharges.setCalculatedAmount(calculated);
        accCharges.setChargesAmount(actual);
        acctClosingCharges.add(accCharges);
        return acctClosingCharges;
    }

    private int[] insertClosingCharges(AccountClosingCharges acctClosingCharges[])
            throws RemoteException
    {
        int result[] = null;
        try
        {
            result = getDataMgr().insertPOBatch(acctClosingCharges);
        }
        catch(SQLException issue)
        {
            Object args[] = {
                "ACCTCLOSINGCHRGS"
            };
            // A database failure is rethrown with the table name and keeps the SQL exception as
            // its cause.
            throw new DMEjbException(new ExCode("error.ins.table", args), issue);
        }
        return result;
    }

    /**
     * Stamps the common fields on every voucher and gives it a batch number. All transfer vouchers
     * share one batch, and all cash vouchers share another. A batch number comes from the vouchers
     * themselves if present; otherwise it is drawn from the "B" or "C" sequence once, on first
     * need.
     */
    public VoucherInfo voucherGeneration(VoucherInfo voucherInfo, AccountKey acctKey, double rate, boolean recordTxnEntry)
            throws RemoteException
    {
        Voucher vouchers[] = voucherInfo.getVouchers();
        String accntCurrency = voucherInfo.getAcctCurrency();
        String baseCurrency = voucherInfo.getBaseCurrency();
        String transCurrency = voucherInfo.getTxnCurrency();
        java.sql.Date currentDate = voucherInfo.getBranchCurrDate();
        long batchNoTr = 0L;
        long batchNoCs = 0L;
        for(int i = 0; i < vouchers.length; i++)
        {
        	// Any non-blank positive batch number, on a cash voucher as well as a transfer
        	// voucher, becomes the transfer batch number for the vouchers that follow. A blank or
        	// null batch number is skipped, but any other value must parse as a long.
        	if(vouchers[i].getBatchNo()!=null && vouchers[i].getBatchNo().trim().length()>0)
        	{	
	            long count = Long.parseLong(vouchers[i].getBatchNo());
	            if(count>0)
	            	batchNoTr = count;
	        }
            vouchers[i].setBranchCurrDate(currentDate);
            vouchers[i].setBaseCurrency(baseCurrency);
            vouchers[i].setUserCode(voucherInfo.getUserCode());
            vouchers[i].setCustClose(voucherInfo.isCustClose());
            String bankCode = vouchers[i].getBankCode();
            String branchCode = vouchers[i].getBranchCode();
            String indicator = vouchers[i].getTxnIndicatorString();
            if(indicator.substring(0, 2).equalsIgnoreCase("TR"))
            {
                if(batchNoTr == 0L)
                    batchNoTr = getMainMgr().getNextSequenceNumber("B", bankCode, branchCode);
                vouchers[i].setBatchNo(batchNoTr);
                processTransferVoucher(vouchers[i], acctKey, transCurrency, accntCurrency, rate);
            } else
            if(indicator.substring(0, 2).equalsIgnoreCase("CS"))
            {
                long tokenNo = 0L;
                // An empty token string means no token (0). Any other value must be numeric.
                if(!voucherInfo.getTokenNo().equalsIgnoreCase(""))
                    tokenNo = Long.parseLong(voucherInfo.getTokenNo());
                if(vouchers[i].getBatchNo()!=null && vouchers[i].getBatchNo().trim().length()>0)
                {	
	                long cCount = Long.parseLong(vouchers[i].getBatchNo());
	                if(cCount>0)
	                	batchNoCs = cCount;
	            }
                if(batchNoCs == 0L)
                {
                    batchNoCs = getMainMgr().getNextSequenceNumber("C", bankCode, branchCode);
                    vouchers[i].setBatchNo(batchNoCs);
                    // The cash batch header is written as soon as a new cash batch number is
                    // drawn, and gets the transfer batch number known at that moment. A transfer
                    // voucher later in the array is therefore not reflected in it, so voucher
                    // order matters.
                    saveCashTxnBatchHeader(vouchers[i], tokenNo, false, recordTxnEntry, batchNoTr);
                    if(voucherInfo.isManualBif())
                        insertAwcVoucher(bankCode, branchCode, voucherInfo.getUserCode(), batchNoCs, currentDate);
                }
                vouchers[i].setBatchNo(batchNoCs);
                processCashVoucher(vouchers[i], acctKey, transCurrency, accntCurrency, rate, tokenNo, recordTxnEntry, batchNoTr);
            }
        }

        voucherInfo.setVouchers(vouchers);
        return voucherInfo;
    }

    private void processTransferVoucher(Voucher voucher, AccountKey acctKey, String transCurrency, String accntCurrency, double rate)
            throws RemoteException
    {
        String indicator = voucher.getTxnIndicatorString();
        String bankCode = voucher.getBankCode();
        String branchCode = voucher.getBranchCode();
        String module = voucher.getModule();
        // The amount is read before applyVoucherTypeRules may rescale it, so the shadow balance
        // uses the amount as received times the voucher rate. For example, 100 at rate 82.5 gives
        // 8250.
        double transAmount = voucher.getTxnAmount();
        double exchangeRate = voucher.getExRate();
        long accntISN = voucher.getAcctIsn();
        long transferBatchNo = Long.parseLong(voucher.getBatchNo());
        boolean batchNo = getTransferMgr().doesBatchExistInTransferHeader(bankCode, branchCode, transferBatchNo, voucher.getBranchCurrDate());
        applyVoucherTypeRules(voucher, acctKey, transCurrency, accntCurrency, rate, batchNo);
        postTransferHeader(voucher, transCurrency, batchNo);
        double txnAmount = transAmount * exchangeRate;
        updateShadowBalance(bankCode, indicator, module, txnAmount, accntISN);
    }

    private void processCashVoucher(Voucher voucher, AccountKey acctKey, String transCurrency, String accntCurrency, double rate, long tokenNo, boolean recordTxnEntry, long transferBatchNo)
            throws RemoteException
    {
        String indicator = voucher.getTxnIndicatorString();
        String bankCode = voucher.getBankCode();
        String branchCode = voucher.getBranchCode();
        String module = voucher.getModule();
        double transAmount = voucher.getTxnAmount();
        double exchangeRate = voucher.getExRate();
        long accntISN = voucher.getAcctIsn();
        long cashBatchNo = Long.parseLong(voucher.getBatchNo());
        boolean batchNoExists = false;
        if(getCashMgr().countBatchNoInCashBatchHdr(bankCode, branchCode, voucher.getBranchCurrDate(), cashBatchNo) > 0)
            batchNoExists = true;
        postVoucherTxn(voucher, acctKey, transCurrency, accntCurrency, rate, batchNoExists);
        saveCashTxnBatchHeader(voucher, tokenNo, batchNoExists, recordTxnEntry, transferBatchNo);
        double txnAmount = transAmount * exchangeRate;
        updateShadowBalance(bankCode, indicator, module, txnAmount, accntISN);
    }

    private void applyVoucherTypeRules(Voucher voucher, AccountKey acctKey, String transCurrency, String accntCurrency, double rate, boolean batchNoExists)
            throws RemoteException
    {
        String baseCurrency = voucher.getBaseCurrency();
        String indicator = voucher.getTxnIndicatorString();
        java.sql.Date currentDate = voucher.getBranchCurrDate();
        double exchangeRate = voucher.getExRate();
        long transferBatchNo = Long.parseLong(voucher.getBatchNo());
        long serialNo = 0L;
        long contSerialNo = 0L;
        long calcSerialNo = -1L;
        // The voucher type comes from the combination of account, base and transaction currency.
        // Types 2 and 3 post several legs, and the other types post one detail.
        int voucherType = AppParams.getCurrencyWiseTxnType(accntCurrency, baseCurrency, transCurrency);
        // an existing batch continues after its last serial number
        if(batchNoExists)
        {
            if(voucher.isCustClose())
            {
                if(indicator!=null && indicator.equalsIgnoreCase("TRCR"))
                	serialNo = getTransferMgr().fetchLastSrlNoFromTransDetail(acctKey.getBank(), acctKey.getBranch(), transferBatchNo,indicator) + 2L;
                else
                	serialNo = getTransferMgr().fetchLastSrlNoFromTransDetail(acctKey.getBank(), acctKey.getBranch(), transferBatchNo,indicator) + 2L;
            } else
            {
                serialNo = getTransferMgr().fetchLastSrlNoFromTransDetail(acctKey.getBank(), acctKey.getBranch(), transferBatchNo, currentDate) + 1L;
            }
        } else
        {
            serialNo = 1L;
        }
        
        // A positive serial number already on the voucher overrides the computed one.
        if(voucher.getSerialNo() > 0)
        {
        	serialNo = voucher.getSerialNo();
        }
        
        // When the transaction is in base currency but the account is not, the amount is converted
        // with the voucher rate before posting. For example, 100 at 82.5 becomes 8250.
        if(transCurrency.equalsIgnoreCase(baseCurrency) && !transCurrency.equalsIgnoreCase(accntCurrency))
            voucher.setTxnAmount(voucher.getTxnAmount() * exchangeRate);
        switch(voucherType)
        {
        case 0: // '\0'
        case 1: // '\001'
            addTransferDetail(voucher, exchangeRate, serialNo);
            break;

        case 2: // '\002'
        case 3: // '\003'
            // The key, indicator, serial number, local equivalent and amount arrays are combined
            // by position, so each must list its legs in the same order.
            AccountKey acctKeys[] = buildAccountKeys(acctKey, accntCurrency, transCurrency, voucherType);
            String indicators[] = buildTxnIndicators(indicator, voucherType);
            long serialNos[] = buildSerialNos(indicator, serialNo, voucherType, batchNoExists);
            double localEquivalents[] = buildLocalEquivalents(voucher.getTxnAmount(), exchangeRate, rate, voucherType);
            double amounts[] = buildAmounts(exchangeRate, rate, voucherType);
            addTransferDetails(createVouchers(voucher, acctKeys, indicators, localEquivalents, amounts, serialNos));
            break;

        // Type 4 uses the passed notional rate instead of the voucher's own rate.
        case 4: // '\004'
            addTransferDetail(voucher, rate, serialNo);
            break;
        }
    }

    /**
     * Returns keys in leg order: five for type 2 and seven for type 3. Every other type gets an
     * empty array.
     */
    private AccountKey[] buildAccountKeys(AccountKey accountKey, String accntCurrency, String transCurrency, int voucherType)
            throws RemoteException
    {
        String bankCode = accountKey.getBank();
        AccountKey accountKeyBase = findCurrencyGLKey(bankCode, accntCurrency);
        AccountKey accountKeyNostro = findNostroAccountKey(accountKey, accntCurrency);
        List accountKeys = new ArrayList();
        AccountKey acctKeyTrans;
        switch(voucherType)
        {
        case 2: // '\002'
            accountKeys.add(accountKeyBase);
            accountKeys.add(accountKeyBase);
            accountKeys.add(accountKeyNostro);
            accountKeys.add(accountKeyNostro);
            accountKeys.add(accountKey);
            break;

        case 3: // '\003'
            acctKeyTrans = findCurrencyGLKey(bankCode, transCurrency);
            accountKeys.add(acctKeyTrans);
            accountKeys.add(acctKeyTrans);
            accountKeys.add(accountKeyBase);
            accountKeys.add(accountKeyNostro);
            accountKeys.add(accountKeyBase);
            accountKeys.add(accountKeyNostro);
            accountKeys.add(accountKey);
            break;

        case 0: // '\0'
        case 1: // '\001'
        case 4: // '\004'
        default:
            break;
        }
        return (AccountKey[])accountKeys.toArray(new AccountKey[0]);
    }

    /**
     * Resolves the currency-wise GL to its mirror account. It then reads the key back through the
     * GL account details rather than using the constructed key as is.
     */
    private AccountKey findCurrencyGLKey(String bankCode, String curencyCode)
            throws RemoteException
    {
        CurrencyWiseGL currencyWiseGL = getMainMgr().fetchCurrWiseGL(curencyCode, bankCode);
        AccountKey accountKey = new AccountKey(currencyWiseGL.getBank(), currencyWiseGL.getBranch(), currencyWiseGL.getMirrorModule(), currencyWiseGL.getMirrorScheme(), currencyWiseGL.getMirrorAcctNo());
        return getAccountMgr().getGLAcctDetails(accountKey).getAcctKey();
    }

/*
 * Private helpers that build parallel per-leg arrays (indicators, serial numbers, amounts, local
 * equivalents), turn them into cash or transfer vouchers, and post transfer details, cash batch
 * lines and transfer headers. The builders share one layout: index 0 is the main leg, followed by
 * 4 extra entries for 2 legs or 6 for 3 legs. Any other leg count yields only index 0. Arrays
 * meant to be used together must be built with the same indicator and leg count so their lengths
 * match.
 */

    /**
     * Finds the nostro account from the customer account's implemented scheme, then picks that
     * nostro GL account in the purchase currency. The ISN is copied with a separate call because
     * the AccountKey constructor does not take it.
     */
    private AccountKey findNostroAccountKey(AccountKey customerAccountKey,String purchaseCurrency
										) throws RemoteException{
		String bankCode = customerAccountKey.getBank();
	    long nostroISN = AppParams.getImplementedScheme(bankCode , customerAccountKey.getBranch() , 
	    		customerAccountKey.getModule() , customerAccountKey.getScheme() ).getNostroAcctIsn();
	    GeneralLedger gl = getAccountMgr().fetchGLAcctOnCurrency(nostroISN  , bankCode , purchaseCurrency);
	    AccountKey nostroAcKey = new AccountKey(gl.getBank() , gl.getBranch() , gl.getModule() , 
	    						gl.getScheme() , gl.getAcctNo());
	    nostroAcKey.setAcctISN(gl.getAcctIsn());
	    return nostroAcKey;
}

	/**
	 * The first entry is the given indicator. For "TRCR" with 2 legs the result is [TRCR, TRDR,
	 * TRDR, TRCR, TRCR]: the opposite side comes first, then the same side again. An indicator
	 * other than TRCR or TRDR gets nothing appended, so the array has length 1.
	 */
	private String[] buildTxnIndicators(String txnIndicator, int transactionLegs) {
		List txnIndicatorList = new ArrayList();
		txnIndicatorList.add(txnIndicator);
		if (transactionLegs == 2 ){
			if (txnIndicator.equalsIgnoreCase("TRCR")){
				txnIndicatorList.add("TRDR");
				txnIndicatorList.add("TRDR");
				txnIndicatorList.add("TRCR");
				txnIndicatorList.add("TRCR");
				}
			else if (txnIndicator.equalsIgnoreCase("TRDR")){
				txnIndicatorList.add("TRCR");
				txnIndicatorList.add("TRCR");
				txnIndicatorList.add("TRDR");
				txnIndicatorList.add("TRDR");
				}
			}
		else if (transactionLegs == 3){
			if (txnIndicator.equalsIgnoreCase("TRCR")){
				txnIndicatorList.add("TRDR");
				txnIndicatorList.add("TRDR");
				txnIndicatorList.add("TRDR");
				txnIndicatorList.add("TRCR");
				txnIndicatorList.add("TRCR");
				txnIndicatorList.add("TRCR");
			}else if (txnIndicator.equalsIgnoreCase("TRDR")){
				txnIndicatorList.add("TRCR");
				txnIndicatorList.add("TRCR");
				txnIndicatorList.add("TRCR");
				txnIndicatorList.add("TRDR");
				txnIndicatorList.add("TRDR");
				txnIndicatorList.add("TRDR");
				}
			}
		return (String[])txnIndicatorList.toArray(new String[0]);
	}

	/**
	 * The layout follows buildTxnIndicators. Without twoNostroLeg the local legs get 0 and the
	 * nostro legs get 1. With it, local legs reuse serialNo and nostro legs get serialNo + 1.
	 * Example: serialNo 7, 2 legs, TRCR, twoNostroLeg gives [7, 7, 7, 8, 8]; without twoNostroLeg
	 * it gives [7, 0, 0, 1, 1].
	 */
	private long[] buildSerialNos(String txnIndicator, long serialNo ,
									int transactionLegs, boolean twoNostroLeg) {
		ArrayList serialNoList = new ArrayList();
		long nostroSerialNo = 1;
		long localSerialNo = 0;
		
		if (twoNostroLeg){
			localSerialNo = serialNo;
			nostroSerialNo = serialNo + 1;
			}
		
		serialNoList.add(new Long(serialNo));
		
		if (transactionLegs == 2 ){
			appendSerialNos(serialNoList , txnIndicator , localSerialNo , nostroSerialNo);
		}
		else if (transactionLegs ==3){
			appendSerialNosTriple(serialNoList , txnIndicator , localSerialNo , nostroSerialNo);
		}
		
		Long arrayRef[] = (Long[])serialNoList.toArray(new Long[0]);
		long ret[] = new long[arrayRef.length];
							
		for (int i = 0; i < arrayRef.length ; i ++){
			ret[i] = arrayRef[i].longValue();
		}
		
		return ret;
	}
	/**
	 * TRCR puts local serials before nostro serials and TRDR reverses that, matching the TRDR/TRCR
	 * order in buildTxnIndicators. Any other indicator appends nothing, which leaves the result
	 * shorter than an indicator array built for 2 legs.
	 */
	private List appendSerialNos(List serialNoList , String txnIndicator, long localSerialNo , 
														long nostroSerialNo){
		
		if (txnIndicator.equalsIgnoreCase("TRCR")){
										serialNoList.add(new Long(localSerialNo));
										serialNoList.add(new Long(localSerialNo));
										serialNoList.add(new Long(nostroSerialNo));
										serialNoList.add(new Long(nostroSerialNo));
		}
		
		else if (txnIndicator.equalsIgnoreCase("TRDR")){
									
										serialNoList.add(new Long(nostroSerialNo));
										serialNoList.add(new Long(nostroSerialNo));
										serialNoList.add(new Long(localSerialNo));
										serialNoList.add(new Long(localSerialNo));
										
									}
		
		return serialNoList;
		}
	
	/**
	 * Three-leg variant of appendSerialNos, with three local and three nostro entries in the same
	 * indicator-dependent order.
	 */
	private List appendSerialNosTriple(List serialNoList , String txnIndicator, long localSerialNo , 
										long nostroSerialNo){
		
		if (txnIndicator.equalsIgnoreCase("TRCR")){
										serialNoList.add(new Long(localSerialNo));
										serialNoList.add(new Long(localSerialNo));
										serialNoList.add(new Long(localSerialNo));
										serialNoList.add(new Long(nostroSerialNo));
										serialNoList.add(new Long(nostroSerialNo));
										serialNoList.add(new Long(nostroSerialNo));
		}
		
		else if (txnIndicator.equalsIgnoreCase("TRDR")){
										serialNoList.add(new Long(nostroSerialNo));
										serialNoList.add(new Long(nostroSerialNo));
										serialNoList.add(new Long(nostroSerialNo));
										serialNoList.add(new Long(localSerialNo));
										serialNoList.add(new Long(localSerialNo));
										serialNoList.add(new Long(localSerialNo));
		}
		return serialNoList;
	}
	
	

	/**
	 * Index 0 is localEquivalent * exRate. With 2 legs all 5 entries use exRate. With 3 legs,
	 * positions 1 and 4 use exRate and the rest use altExRate. Example: 100, exRate 2, altExRate
	 * 3, 3 legs gives [200, 200, 300, 300, 200, 300, 300].
	 */
	private double[] buildLocalEquivalents(double localEquivalent, 
										   double exRate,
										   double altExRate, 
										   int transactionLegs) {
		double nostroLocalEq = localEquivalent * exRate;
		List laEquivalentList = new ArrayList();
		
		laEquivalentList.add(new Double(nostroLocalEq));
		
		if (transactionLegs == 2 ){
			laEquivalentList.add(new Double(nostroLocalEq));
			laEquivalentList.add(new Double(nostroLocalEq));
			laEquivalentList.add(new Double(nostroLocalEq));
			laEquivalentList.add(new Double(nostroLocalEq));
		}
		else if (transactionLegs == 3 ){
			laEquivalentList.add((new Double(localEquivalent * exRate)));
			laEquivalentList.add((new Double(localEquivalent * altExRate)));
			laEquivalentList.add((new Double(localEquivalent * altExRate)));
			laEquivalentList.add((new Double(localEquivalent * exRate)));
			laEquivalentList.add((new Double(localEquivalent * altExRate)));
			laEquivalentList.add((new Double(localEquivalent * altExRate)));
		}
		
		Double arrayRef[] = (Double[])laEquivalentList.toArray(new Double[0]);
		double ret[] = new double[arrayRef.length];
		for (int i = 0 ; i < arrayRef.length ; i ++){
			ret[i] = arrayRef[i].doubleValue();
			}
		
		return ret;
	}

	/**
	 * With 2 legs the layout is [local, nostro x4]. With 3 legs it is [local, local, nostro,
	 * nostro, local, nostro, nostro], so the local amount sits at the same positions where
	 * buildLocalEquivalents uses exRate.
	 */
	private double[] buildAmounts(double lastLocalAmount, 
								    double lastNostroAmount , 
								    int transactionLegs) {
		List amountList = new ArrayList();
		amountList.add(new Double(lastLocalAmount));
		
		if (transactionLegs == 2){
			amountList.add(new Double(lastNostroAmount));
			amountList.add(new Double(lastNostroAmount));
			amountList.add(new Double(lastNostroAmount));
			amountList.add(new Double(lastNostroAmount));
		}
		else if(transactionLegs==3){
			amountList.add(new Double(lastLocalAmount));
			amountList.add(new Double(lastNostroAmount));
			amountList.add(new Double(lastNostroAmount));
			amountList.add(new Double(lastLocalAmount));
			amountList.add(new Double(lastNostroAmount));
			amountList.add(new Double(lastNostroAmount));
		}
		
		Double arrayRef[] = (Double[])amountList.toArray(new Double[0]);
		double ret[] = new double[arrayRef.length];
							
		for (int i=0 ; i < arrayRef.length ; i ++){
			ret[i] = arrayRef[i].doubleValue();
		}
		
		return ret;	
	}

	/**
	 * keys drives the loop, so txnIndicators, equivalents, exRates and serialNos must each be at
	 * least keys.length long. Indicators starting with neither "CS" nor "TR" produce no voucher,
	 * so the result can be shorter than keys. An indicator under 2 characters makes substring
	 * throw.
	 */
	private Voucher[] createVouchers(Voucher mainRefVoucher,
								  	AccountKey[] keys , 
								  	String[] txnIndicators,
								  	double[] equivalents , double[] exRates, 
								  	long[] serialNos) throws RemoteException{
		
		Voucher vouchers[];
		
		List voucherList = new ArrayList();
		
		for (int i = 0 ; i < keys.length ; i ++){
			// "CS" marks cash legs, "TR" marks transfer legs
			if (txnIndicators[i].substring(0,2).equalsIgnoreCase("CS")){
				voucherList.add(createCashVoucher(mainRefVoucher , 
										keys[i] , txnIndicators[i],
										equivalents[i] , exRates[i],
										serialNos[i]));
			}
			else if (txnIndicators[i].substring(0,2).equalsIgnoreCase("TR")){
				voucherList.add(createTransferVoucher(mainRefVoucher , 
													keys[i] , 
													txnIndicators[i],
													equivalents[i], 
													exRates[i],
													serialNos[i]));
			}
					
		}
		
		vouchers = (Voucher[])voucherList.toArray(new Voucher[0]);
		return vouchers;
		
	}

	/**
	 * Builds one cash leg. It takes account fields from key, and takes batch, date, currency,
	 * amount, particulars, status, type and reversal flag from the main voucher. The voucher's
	 * user code becomes the operator.
	 */
	private Voucher createCashVoucher(Voucher mainRefVoucher ,
									  AccountKey key , 
									  String txnIndicator,double localEquivalent, 
									  double exRate, long serialNo) throws RemoteException{
		WarningInfo info = getMainMgr().validateAccount(key , "");
		boolean isExceptionalTxn = false;
		String exceptionCode = "";
		if (info != null){
			exceptionCode = info.getExceptionCodes();
			if ((exceptionCode !=null) && (exceptionCode.equalsIgnoreCase(""))){
				isExceptionalTxn = true;
				}
			}
		CashTxnBatchLine cashLine = new CashTxnBatchLine();
		cashLine.setBank(key.getBankCode());
		cashLine.setBranch(key.getBranchCode());
		cashLine.setModule(key.getModule());
		cashLine.setScheme(key.getScheme());
		cashLine.setAcctNo(key.getAcctNo());
		cashLine.setAcctIsn(key.getAcctISN());
		
		// The batch number is stored as a string on the voucher. A non-numeric value throws
		// NumberFormatException here.
		cashLine.setBatchNo(Long.parseLong(mainRefVoucher.getBatchNo()));
		cashLine.setSerialNo(serialNo);
		
		cashLine.setTransactionDate(mainRefVoucher.getBranchCurrDate());
		cashLine.setEnteredTime(DateUtil.getTimestamp (mainRefVoucher.getBranchCurrDate()));
		
		cashLine.setCurrencyCode(mainRefVoucher.getCurrencyCode());
		cashLine.setTransactionAmount(mainRefVoucher.getTxnAmount());
		cashLine.setExchangeRate(exRate);
		cashLine.setLocalCurrencyEquivalent(localEquivalent);
		
		cashLine.setTransactionIndicator(txnIndicator);
		
		cashLine.setParticulars(mainRefVoucher.getParticulars());
		cashLine.setTransactionStatus(mainRefVoucher.getTxnStatus());
		
		cashLine.setExceptionCode(exceptionCode);
		cashLine.setIsExceptionalTransaction(isExceptionalTxn);
		
		cashLine.setOperatorId(mainRefVoucher.getUserCode());
		cashLine.setTransactionType(mainRefVoucher.getTxnType());
		cashLine.setValueDatingDate(mainRefVoucher.getBranchCurrDate());
		
		cashLine.setIsReversal(mainRefVoucher.isReversal());
		
		Voucher voucher = new Voucher(cashLine);
		
		return voucher;
	}

	/**
	 * Transfer counterpart of createCashVoucher. It takes the account from key, uses
	 * getBank/getBranch rather than the code getters, and uses the voucher's operator id instead
	 * of its user code.
	 */
	private Voucher createTransferVoucher(Voucher mainRefVoucher,
										  AccountKey key  , 
										  String txnIndicator,
										  double localEquivalent , 
										  double exRate,
										  long serialNo) throws RemoteException{
		WarningInfo info = getMainMgr().validateAccount(key,"");
		boolean isExceptionalTxn = false;
		String exceptionCode = "";
		if (info != null){
			exceptionCode = info.getExceptionCodes();
			if ((exceptionCode !=null) && (exceptionCode.equalsIgnoreCase(""))){
				isExceptionalTxn = true;
				}
			}

		TransferDetail transferDetail = new TransferDetail();
		transferDetail.setBatchNo(Long.parseLong(mainRefVoucher.getBatchNo()));
		transferDetail.setSerialNo(serialNo);
		transferDetail.setBatchCreateDate(mainRefVoucher.getBranchCurrDate());
		transferDetail.setEnteredTime(DateUtil.getTimestamp (mainRefVoucher.getBranchCurrDate()));
		transferDetail.setBank(key.getBank());
		transferDetail.setBranch(key.getBranch());
		transferDetail.setModule(key.getModule());
		transferDetail.setScheme(key.getScheme());
		transferDetail.setAcctNo(key.getAcctNo());
		transferDetail.setAcctIsn(key.getAcctISN());
		transferDetail.setCurrencyCode(mainRefVoucher.getCurrencyCode());
		transferDetail.setTransactionAmount(mainRefVoucher.getTxnAmount());
		transferDetail.setExchangeRate(exRate);
		transferDetail.setLocalCurrencyEquivalent(localEquivalent);
		transferDetail.setTransactionIndicator(txnIndicator);
		transferDetail.setParticulars(mainRefVoucher.getParticulars());
		transferDetail.setTransactionStatus(mainRefVoucher.getTxnStatus());
		
		transferDetail.setExceptionCode(exceptionCode);
		transferDetail.setIsExceptionalTransaction(isExceptionalTxn);
		transferDetail.setOperatorId(mainRefVoucher.getOperatorId());
		transferDetail.setTransactionType(mainRefVoucher.getTxnType());
		
		transferDetail.setValueDatingDate(mainRefVoucher.getBranchCurrDate());
			
		transferDetail.setIsReversal(mainRefVoucher.isReversal());
		
		return new Voucher(transferDetail);
	}
	
	/**
	 * Writes one transfer detail straight from the main voucher's own account. The local
	 * equivalent is txnAmount * exRate, e.g. 250 * 1.5 = 375.
	 */
	private void addTransferDetail(Voucher mainReferenceVoucher,double exRate,long serialNo ) throws RemoteException{
        TransferDetail transferDetail = new TransferDetail();
        
        transferDetail.setBatchNo(Long.parseLong(mainReferenceVoucher.getBatchNo()));
        transferDetail.setSerialNo(serialNo);
        transferDetail.setBatchCreateDate(mainReferenceVoucher.getBranchCurrDate());
        transferDetail.setEnteredTime(DateUtil.getTimestamp (mainReferenceVoucher.getBranchCurrDate()));
        transferDetail.setBank(mainReferenceVoucher.getBankCode());
        transferDetail.setBranch(mainReferenceVoucher.getBranchCode());
        transferDetail.setModule(mainReferenceVoucher.getModule());
        transferDetail.setScheme(mainReferenceVoucher.getScheme());
        transferDetail.setAcctNo(mainReferenceVoucher.getAcctNo());
        transferDetail.setAcctIsn(mainReferenceVoucher.getAcctIsn());
        
        transferDetail.setCurrencyCode(mainReferenceVoucher.getCurrencyCode());
        transferDetail.setTransactionAmount(mainReferenceVoucher.getTxnAmount());
        transferDetail.setExchangeRate(exRate);
        transferDetail.setLocalCurrencyEquivalent(mainReferenceVoucher.getTxnAmount() * exRate);
        transferDetail.setInstrumentType(mainReferenceVoucher.getInstrumentType());
        transferDetail.setTransactionIndicator(mainReferenceVoucher.getTxnIndicatorString());
        String particulars = mainReferenceVoucher.getParticulars();
        if(particulars.length() > 45){
        	particulars = particulars.substring(0,44);
        }
        transferDetail.setParticulars(particulars);
        transferDetail.setTransactionStatus(mainReferenceVoucher.getTxnStatus());
        
        transferDetail.setExceptionCode(mainReferenceVoucher.getExceptionCode());
        transferDetail.forceUpdate("isExceptionalTransaction");
        transferDetail.setIsExceptionalTransaction(mainReferenceVoucher.isExceptionalTransaction());
        
        transferDetail.forceUpdate("isReversal");
        transferDetail.setIsReversal(mainReferenceVoucher.isReversal());
        transferDetail.setOperatorId(mainReferenceVoucher.getOperatorId());
        transferDetail.setTransactionType(mainReferenceVoucher.getTxnType());
        
        
        // When the voucher carries no value date, the branch current date is used instead.
        Date valueDate = mainReferenceVoucher.getBranchCurrDate();
        if (mainReferenceVoucher.getValueDatingDate() != null){
            valueDate = mainReferenceVoucher.getValueDatingDate();
        }
        transferDetail.setValueDatingDate(valueDate);
        
        // Instrument number, date and series are copied only together, and only when the
        // instrument number is positive.
        if (mainReferenceVoucher.getInstrumentNo() > 0) {
            transferDetail.setInstrumentNo(mainReferenceVoucher.getInstrumentNo());
            transferDetail.setInstrumentDate(mainReferenceVoucher.getInstrumentDate());
            transferDetail.setSeries(mainReferenceVoucher.getSeries());
        }
        
        transferDetail.setRemoteBranch(mainReferenceVoucher.getRemoteBranch());
        transferDetail.setRemoteTransactionId(mainReferenceVoucher.getRemoteTxnId());
        
        transferDetail.setAuthorisedExceptionCode(mainReferenceVoucher.getAuthorisedExceptionCode());
        // A non-positive as-and-when ISN is left unset on the detail.
        if(mainReferenceVoucher.getAsAndWhenAcctIsn()>0){
            transferDetail.setAsAndWhenAcctIsn(mainReferenceVoucher.getAsAndWhenAcctIsn());
        }
        getTransferMgr().addTransferDetail(transferDetail);
        
    }
	
	/**
	 * Index i of the posted array matches voucher i. Slots for vouchers whose indicator does not
	 * start with "TR" stay null in the array passed to addVouchersInTransferDetail.
	 */
	private void addTransferDetails(Voucher vouchers[]) throws RemoteException{
		TransferDetail transferDetails[] = new TransferDetail[vouchers.length];
										
		for (int i = 0; i < vouchers.length ; i ++){
			if (vouchers[i].getTxnIndicatorString().substring(0,2).equalsIgnoreCase("TR")){
				TransferDetail transferDetail = new TransferDetail();
			
				transferDetail.setBatchNo(Long.parseLong(vouchers[i].getBatchNo()));
				transferDetail.setSerialNo(vouchers[i].getSerialNo());
				transferDetail.setBatchCreateDate(vouchers[i].getBranchCurrDate());
				transferDetail.setEnteredTime(DateUtil.getTimestamp (vouchers[i].getBranchCurrDate()));
				transferDetail.setBank(vouchers[i].getBankCode());
				transferDetail.setBranch(vouchers[i].getBranchCode());
				transferDetail.setModule(vouchers[i].getModule());
				transferDetail.setScheme(vouchers[i].getScheme());
				transferDetail.setAcctNo(vouchers[i].getAcctNo());
				transferDetail.setAcctIsn(vouchers[i].getAcctIsn());
				
				transferDetail.setCurrencyCode(vouchers[i].getCurrencyCode());
				transferDetail.setTransactionAmount(vouchers[i].getTxnAmount());
				transferDetail.setExchangeRate(vouchers[i].getExRate());
				transferDetail.setLocalCurrencyEquivalent(vouchers[i].getLcyAmount());
				transferDetail.setTransactionIndicator(vouchers[i].getTxnIndicatorString());
				transferDetail.setParticulars(vouchers[i].getParticulars());
				transferDetail.setTransactionStatus(vouchers[i].getTxnStatus());
				
				transferDetail.setExceptionCode(vouchers[i].getExceptionCode());
				transferDetail.forceUpdate("isExceptionalTransaction");
				transferDetail.setIsExceptionalTransaction(vouchers[i].isExceptionalTransaction());
				transferDetail.forceUpdate("isReversal");
				transferDetail.setIsReversal(vouchers[i].isReversal());
				transferDetail.setOperatorId(vouchers[i].getOperatorId());
				transferDetail.setTransactionType(vouchers[i].getTxnType());
			
				Date valueDate = vouchers[i].getBranchCurrDate();
				if (vouchers[i].getValueDatingDate() != null){
					valueDate = vouchers[i].getValueDatingDate();
				}
				transferDetail.setValueDatingDate(valueDate);
					
				transferDetail.setAuthorisedExceptionCode(vouchers[i].getAuthorisedExceptionCode());
				
				transferDetail.setInstrumentNo(vouchers[i].getInstrumentNo());
				transferDetail.setInstrumentDate(vouchers[i].getInstrumentDate());
				transferDetail.setSeries(vouchers[i].getSeries());
				
				if (vouchers[i].getAsAndWhenAcctIsn()>0){
					transferDetail.setAsAndWhenAcctIsn(vouchers[i].getAsAndWhenAcctIsn());
				}
				transferDetails[i] = transferDetail;
			}//end of if 
		}//end of for
		getTransferMgr().addVouchersInTransferDetail(transferDetails);
	}
	
	/**
	 * Same positional layout as addTransferDetails: only "CS" vouchers fill their slot, and the
	 * others stay null. The local equivalent is recomputed as txnAmount * exRate rather than read
	 * from the voucher.
	 */
	private void addCashBatchLines(Voucher vouchers[]) throws RemoteException{
		
		CashTxnBatchLine[] cashVouchers = new CashTxnBatchLine[vouchers.length];
		
		for (int i = 0; i < vouchers.length ; i ++){
			if (vouchers[i].getTxnIndicatorString().substring(0,2).equalsIgnoreCase("CS")){
				CashTxnBatchLine cashVoucher = new CashTxnBatchLine();
				Date tempVoucherDate = vouchers[i].getBranchCurrDate();
			
				cashVoucher.setBank(vouchers[i].getBankCode());
				cashVoucher.setBranch(vouchers[i].getBranchCode());
				cashVoucher.setModule(vouchers[i].getModule());
				cashVoucher.setScheme(vouchers[i].getScheme());
				cashVoucher.setAcctNo(vouchers[i].getAcctNo());
				cashVoucher.setAcctIsn(vouchers[i].getAcctIsn());
				
				cashVoucher.setBatchNo(Long.parseLong(vouchers[i].getBatchNo()));
				cashVoucher.setSerialNo(vouchers[i].getSerialNo());
				
				cashVoucher.setTransactionDate(tempVoucherDate);
				cashVoucher.setEnteredTime(DateUtil.getTimestamp (tempVoucherDate));
				cashVoucher.setCurrencyCode(vouchers[i].getCurrencyCode());
				cashVoucher.setTransactionAmount(vouchers[i].getTxnAmount());
				cashVoucher.setExchangeRate(vouchers[i].getExRate());
				cashVoucher.setLocalCurrencyEquivalent(vouchers[i].getTxnAmount() * vouchers[i].getExRate());
				
				cashVoucher.setTransactionIndicator(vouchers[i].getTxnIndicatorString());
				
				cashVoucher.setParticulars(vouchers[i].getParticulars());
				cashVoucher.setTransactionStatus(vouchers[i].getTxnStatus());
				
				cashVoucher.setExceptionCode(vouchers[i].getExceptionCode());
				cashVoucher.forceUpdate("isExceptionalTransaction");
				cashVoucher.setIsExceptionalTransaction(vouchers[i].isExceptionalTransaction());
				
				// Cash lines take the operator from the user code, while transfer details use the
				// operator id.
				cashVoucher.setOperatorId(vouchers[i].getUserCode());
				cashVoucher.setTransactionType(vouchers[i].getTxnType());
					
				cashVoucher.forceUpdate("isReversal");
				cashVoucher.setIsReversal(vouchers[i].isReversal());
				
				cashVoucher.setChequeNo(vouchers[i].getInstrumentNo());
				cashVoucher.setChequeDate(vouchers[i].getInstrumentDate());
				cashVoucher.setSeries(vouchers[i].getSeries());
				
				// Instrument type and PAN/GIR number are set only when present, so a null never
				// overwrites the line's default.
				if(vouchers[i].getInstrumentType()!=null){
				 cashVoucher.setInstrumentType(vouchers[i].getInstrumentType());
				}
				if(vouchers[i].getPanGirNo()!= null){
					cashVoucher.setPanGirNo(vouchers[i].getPanGirNo());
				}
				
				Date valueDate = tempVoucherDate;
				if (vouchers[i].getValueDatingDate() != null){
					valueDate = vouchers[i].getValueDatingDate();
				}
				cashVoucher.setValueDatingDate(valueDate);
				
				if(vouchers[i].getAsAndWhenAcctIsn()>0){
					cashVoucher.setAsAndWhenAcctIsn(vouchers[i].getAsAndWhenAcctIsn());
				}
				
				cashVouchers[i] = cashVoucher;
			}
		}
		getCashMgr().addVouchersInCashTxnBatchLine(cashVouchers);
	}
	
	/**
	 * Without settle, a new header is added whose debit or credit total is this voucher's amount.
	 * With settle, the existing header for the same bank, branch, batch number and create date is
	 * updated. An indicator that is neither TRDR nor TRCR leaves both totals unset.
	 */
	private void postTransferHeader(Voucher mainReferenceVoucher,String instrumentCurrency, 
									boolean settle) throws RemoteException{
		
			TransferHeader transferHeader = new TransferHeader();
			String txnIndicator = mainReferenceVoucher.getTxnIndicatorString();
			//first settlement adds the header, later ones update it
		if (!settle){		
			
			transferHeader.setBank(mainReferenceVoucher.getBankCode());
			transferHeader.setBranch(mainReferenceVoucher.getBranchCode());
			transferHeader.setBatchNo(Long.parseLong(mainReferenceVoucher.getBatchNo()));
			transferHeader.setBatchCreateDate(mainReferenceVoucher.getBranchCurrDate());
			
			if (txnIndicator.equalsIgnoreCase("TRDR")){
				transferHeader.setTotalDebitAmount(mainReferenceVoucher.getTxnAmount());
				transferHeader.setTotalCreditAmount(0);
			}
			else if (txnIndicator.equalsIgnoreCase("TRCR")){
				transferHeader.setTotalDebitAmount(0);
				transferHeader.setTotalCreditAmount(mainReferenceVoucher.getTxnAmount());
			}
		
			transferHeader.setBatchCreateTime(DateUtil.getTimestamp (mainReferenceVoucher.getBranchCurrDate()));
			transferHeader.setStatus(mainReferenceVoucher.getTxnStatus());
		
			transferHeader.setInstrumentCurrency(instrumentCurrency);
		
			transferHeader.setOperatorId(mainReferenceVoucher.getUserCode());
			transferHeader.setTransactionType(mainReferenceVoucher.getTxnType());
			
			transferHeader.setRemoteBranch(mainReferenceVoucher.getRemoteBranch());
			transferHeader.setRemoteTransactionId(mainReferenceVoucher.getRemoteTxnId());
			
		if(mainReferenceVoucher.getInstrumentType()!=null){
		 transferHeader.setInstrumentType(mainReferenceVoucher.getInstrumentType());
		}
		 
			getTransferMgr().addTransferHeader(transferHeader);
			
		}//closing if (!settle)
		
		else if( settle ){
			
			transferHeader.initPrimitivesAsNull();
			transferHeader.setBank(mainReferenceVoucher.getBankCode());
			transferHeader.setBranch(mainReferenceVoucher.getBranchCode());
			transferHeader.setBatchNo(Long.parseLong(mainReferenceVoucher.getBatchNo()));
			transferHeader.setBatchCreateDate(mainReferenceVoucher.getBranchCurrDate());  
				
			if (txnIndicator.equalsIgnoreCase("TRCR")){
				transferHeader.setSelfIncrement("TotalCreditAmount");
				transferHeader.setTotalCreditAmount(mainReferenceVoucher.getTxnAmount());
			}
			else if (txnIndicator.equalsIgnoreCase("TRDR")){
				// A debit settlement also sets the header status to "E". A credit settlement
				// leaves the status untouched.
				transferHeader.setStatus("E");
				transferHeader.setSelfIncrement("TotalDebitAmount");
				transferHeader.setTotalDebitAmount(mainReferenceVoucher.getTxnAmount());
			}
		
			// Last credit and debit serial numbers are read back from transfer details already
			// stored for this batch. Details must therefore be added before this call, or they are
			// not reflected in the header.
			long lastDulSerialNo = getTransferMgr().fetchLastSrlNoFromTransDetail(
													transferHeader.getBank() , 
													transferHeader.getBranch() ,
													transferHeader.getBatchNo() , 
													"TRCR");
			transferHeader.setLastSerialNoCredit(lastDulSerialNo);
			lastDulSerialNo = getTransferMgr().fetchLastSrlNoFromTransDetail(
													transferHeader.getBank() , 
													transferHeader.getBranch() ,
													transferHeader.getBatchNo() , 
													"TRDR");
			transferHeader.setLastSerialNoDebit(lastDulSerialNo);
			
			if(mainReferenceVoucher.getInstrumentType()!=null){
	         transferHeader.setInstrumentType(mainReferenceVoucher.getInstrumentType());
	        }
			
			getTransferMgr().updateTransferHeader(transferHeader,true);
		}//closing if(settle)
	}
	/* Args 
	1.bankCode - bank code of the account on which the txn is happening
	2. BranchCode of the account on which, the shadow balance is to be changed
	3. module code of the account on which the shadow balance is to be changed
	4. amount of the shadow balance to be changed
	5. ISN of the account no , for which the shadow balance is to be changed 
	
	*/
	private void updateShadowBalance(String bankCode ,String branchcode,String moduleCode, 
									double amount, long isnOfAcctNo) throws RemoteException {
		
		// Accounts whose module product type matches 0 under Module.compareProductType get no
		// shadow-balance update.
		String productTypeCode = AppParams.getModule(bankCode,moduleCode).getProductType();
		if (!Module.compareProductType(productTypeCode,0))	{
			getAccountMgr().updateAccountShadowBalance(isnOfAcctNo,branchcode,productTypeCode , amount);
		}
	}

/*
 * Helper for account closure that writes vouchers, cash batch lines and headers, the closing
 * register, account master updates and branch recon rows through the cash, transaction and data
 * managers.
 */

	// lazily loaded persistent object classes used for query-by-example lookups
	// Lazily resolved persistence classes used for query-by-example lookups.
	public static Class firstCachedClass;
	public static Class secondCachedClass;
	public static Class thirdCachedClass;
	public static Class fourthCachedClass;
	public static Class fifthCachedClass;
	public static Class acCloseRegisterClass;

	private void postVoucherTxn(Voucher voucher, AccountKey key,
			String voucherCurrency, String accountCurrency, double localAmount,
			boolean authRequired) throws RemoteException {

		String baseCurrency = voucher.getBaseCurrency();
		String origTxnInd = voucher.getTxnIndicatorString();
		double vouExRate = voucher.getExRate();

		// The voucher's batch number must parse as a long, or a NumberFormatException is thrown
		// before anything is posted.
		long batchNo = Long.parseLong(voucher.getBatchNo());
		long srlNo = 1l;
		long[] srlNos;

		// set appropriate mapping to refer to right currency fields
		int txnTypMap = AppParams.getCurrencyWiseTxnType(accountCurrency,
				baseCurrency, voucherCurrency);

		if (authRequired) {
			srlNo = getCashMgr().fetchLastSrlNoFromCashTxnBatchLine(key.getBank(),
					key.getBranch(), voucher.getBranchCurrDate(), batchNo) + 1;
		}

		if (voucherCurrency.equalsIgnoreCase(baseCurrency)
				&& (!voucherCurrency.equalsIgnoreCase(accountCurrency))) {
			// This changes the voucher's own amount before any batch line reads it. For example,
			// 100 in base currency at rate 2.5 becomes 250 in the account's currency, and the
			// later steps use 250.
			voucher.setTxnAmount(voucher.getTxnAmount() * vouExRate);
		}
		// Mappings 2 and 3 split the posting into several vouchers, and 0, 1 and 4 post a single
		// line. Any other mapping posts nothing.
		switch (txnTypMap) {
		case 0:
		case 1:
			addCashTxnBatchLine(voucher, vouExRate, srlNo);
			break;
		case 2:
		case 3: {

			// resolve account keys
			AccountKey[] accountKeys = buildAccountKeys(key,
					accountCurrency,
					voucherCurrency, txnTypMap);

			// build txn indicators
			String[] txnIndicators = buildTxnIndicators(origTxnInd, txnTypMap);

			// Serial numbers start at 1, or one past the last line already in the batch when
			// authorization is required. For example, with lines 1 to 3 present the next line gets
			// 4.
			srlNos = buildSerialNos(origTxnInd, srlNo, txnTypMap, authRequired);

			// build amount and local equivalents
			double[] amounts = buildAmounts(vouExRate, localAmount, txnTypMap);
			double[] localEquivalents = buildLocalEquivalents(voucher
					.getTxnAmount(), vouExRate, localAmount, txnTypMap);

			// create vouchers
			Voucher[] vouchers = createVouchers(voucher, accountKeys,
					txnIndicators, localEquivalents, amounts, srlNos);
			addCashBatchLines(vouchers);
			addTransferDetails(vouchers);

		}
			break;
		case 4:
			addCashTxnBatchLine(voucher, localAmount, srlNo);
			break;
		}

	}

	private void addCashTxnBatchLine(Voucher voucher, double exchangeRate,
			long srlNo) throws RemoteException {

		CashTxnBatchLine cashTxnBatchLine = new CashTxnBatchLine();

		Date transactionDate = voucher.getBranchCurrDate();

		cashTxnBatchLine.setBank(voucher.getBankCode());
		cashTxnBatchLine.setBranch(voucher.getBranchCode());

		cashTxnBatchLine.setModule(voucher.getModule());
		cashTxnBatchLine.setScheme(voucher.getScheme());

		cashTxnBatchLine.setAcctNo(voucher.getAcctNo());
		cashTxnBatchLine.setAcctIsn(voucher.getAcctIsn());

		cashTxnBatchLine.setBatchNo(Long.parseLong(voucher.getBatchNo()));
		cashTxnBatchLine.setSerialNo(srlNo);

		cashTxnBatchLine.setTransactionDate(transactionDate);
		// Entered time comes from the branch's current date, not the wall clock, so lines posted
		// on a back-dated branch day carry that day.
		cashTxnBatchLine.setEnteredTime(DateUtil.getTimestamp(transactionDate));

		cashTxnBatchLine.setCurrencyCode(voucher.getCurrencyCode());
		cashTxnBatchLine.setTransactionAmount(voucher.getTxnAmount());

		cashTxnBatchLine.setExchangeRate(exchangeRate);
		// For example, an amount of 150 at rate 1.2 gives a local equivalent of 180.
		cashTxnBatchLine.setLocalCurrencyEquivalent(voucher.getTxnAmount()
				* exchangeRate);

		cashTxnBatchLine.setTransactionIndicator(voucher.getTxnIndicatorString());
		cashTxnBatchLine.setParticulars(voucher.getParticulars());

		cashTxnBatchLine.setTransactionStatus(voucher.getTxnStatus());

		cashTxnBatchLine.setExceptionCode(voucher.getExceptionCode());
		cashTxnBatchLine
				.forceUpdate("isExceptionalTransaction");
		cashTxnBatchLine.setIsExceptionalTransaction(voucher
				.isExceptionalTransaction());

		cashTxnBatchLine.setOperatorId(voucher.getUserCode());

		cashTxnBatchLine.setTransactionType(voucher.getTxnType());
		cashTxnBatchLine.forceUpdate("isReversal");
		cashTxnBatchLine.setIsReversal(voucher.isReversal());

		cashTxnBatchLine.setChequeNo(voucher.getInstrumentNo());
		cashTxnBatchLine.setChequeDate(voucher.getInstrumentDate());

		cashTxnBatchLine.setSeries(voucher.getSeries());

		if (voucher.getInstrumentType() != null) {
			cashTxnBatchLine.setInstrumentType(voucher.getInstrumentType());
		}

		if (voucher.getPanGirNo() != null) {
			cashTxnBatchLine.setPanGirNo(voucher.getPanGirNo());
		}

		// Without its own value date, the line is value-dated on the transaction date.
		Date valueDate = transactionDate;
		if (voucher.getValueDatingDate() != null) {
			valueDate = voucher.getValueDatingDate();
		}
		cashTxnBatchLine.setValueDatingDate(valueDate);

		// Only a positive ISN is copied, so 0 or a negative value leaves the field unset.
		if (voucher.getAsAndWhenAcctIsn() > 0l) {
			cashTxnBatchLine.setAsAndWhenAcctIsn(voucher.getAsAndWhenAcctIsn());
		}

		cashTxnBatchLine.setRemoteBranch(voucher.getRemoteBranch());
		cashTxnBatchLine.setRemoteTransactionId(voucher.getRemoteTxnId());

		// Insert cashTxnBatchLine
		getCashMgr().addCashTxnBatchLine(cashTxnBatchLine);

	}

	/**
	 * Inserts the cashTxnBatchHdr row for a batch. If isUpdate is true, the
	 * existing header is updated with the voucher amount instead; only the
	 * key columns are set on the object, all other primitives are left null.
	 */
	private int saveCashTxnBatchHeader(Voucher voucher, long tokenNo,
			boolean isUpdate, boolean transferTxn, long transferBatchNo)
			throws RemoteException {

		CashTxnBatchHdr cashTxnBatchHdr = new CashTxnBatchHdr();

		int rowsAffected = 0;
		if (!isUpdate) {

			cashTxnBatchHdr.setBank(voucher.getBankCode());
			cashTxnBatchHdr.setBranch(voucher.getBranchCode());

			cashTxnBatchHdr.setBatchNo(Long.parseLong(voucher.getBatchNo()));

			cashTxnBatchHdr.setTransactionDate(voucher.getBranchCurrDate());
			cashTxnBatchHdr.setEnteredTime(DateUtil.getTimestamp(voucher
					.getBranchCurrDate()));

			cashTxnBatchHdr.setTransactionIndicator(voucher
					.getTxnIndicatorString());
			cashTxnBatchHdr.setTransactionStatus(voucher.getTxnStatus());
			cashTxnBatchHdr.setTokenNo(tokenNo);
			cashTxnBatchHdr.setTransactionType(voucher.getTxnType());
			cashTxnBatchHdr.setOperatorId(voucher.getUserCode());

			cashTxnBatchHdr.setIsReversal(false);
			cashTxnBatchHdr.forceUpdate("isReversal");

			if (transferTxn) {
				// The transfer batch number is recorded only for transfer transactions.
				cashTxnBatchHdr.setTransferBatchNo(transferBatchNo);
			}
			cashTxnBatchHdr.setRemoteBranch(voucher.getRemoteBranch());
			cashTxnBatchHdr.setRemoteTransactionId(voucher.getRemoteTxnId());

			// Insert the cashTxnBatchHdr Row
			rowsAffected = getCashMgr().addCashTxnBatchHeader(cashTxnBatchHdr);

		} else if (isUpdate) {
			// Call cashMgr to update cashTxnLine header
			double localCurrencyAmt = voucher.getTxnAmount();
			// For example, an amount of 100 at rate 1.5 passes 100 as the local amount and 150 as
			// the batch total.
			double totalBatchAmt = localCurrencyAmt
					* voucher.getExRate();
			cashTxnBatchHdr.initPrimitivesAsNull();
			cashTxnBatchHdr.setBank(voucher.getBankCode());
			cashTxnBatchHdr.setBranch(voucher.getBranchCode());
			cashTxnBatchHdr.setBatchNo(Long.parseLong(voucher.getBatchNo()));
			cashTxnBatchHdr.setTransactionDate(voucher.getBranchCurrDate());

			// Update the cashTxnBatchHdr Row
			rowsAffected = getCashMgr().updateCashTxnBatchHeader(cashTxnBatchHdr,
					localCurrencyAmt, totalBatchAmt, true);

		}

		return rowsAffected;
	}

	public AccountKey fetchBCTTGLHead(String bank, String branch,
			long acctIsn)
			throws RemoteException {

		AccountKey key = new AccountKey();

		Date branchDate = AppParams.getBranchParam(bank, branch).getCurrentDay();

		// This finds the BCTT master row whose constitution code matches the account's
		// CONSTITUTION sub-code, taking the latest effective date on or before the branch's
		// current day. For example, with rows effective on the 1st and the 20th and the branch day
		// on the 15th, the row from the 1st is chosen.
		String glSql = "SELECT B.MODULE, B.SCHEME, B.ACCOUNTNO, B.ACCOUNTISN "
				+ "FROM BCTTMASTER B, GENERALLEDGER G "
				+ "WHERE G.ACCOUNTISN = B.ACCOUNTISN AND B.BANK = ? AND B.BRANCH = ? "
				+ "AND B.CONSTITUTIONCODE = (SELECT A.SUBCODE "
				+ "FROM ACMISCODES A, FIXEDCODESLOOKUP F, MODULETYPES M WHERE "
				+ "A.BANK = ? AND A.BRANCH = ? AND A.ACCOUNTISN = ? "
				+ "AND A.BANK = F.BANK AND A.MAINCODE = F.MAINCODE AND M.BANK = A.BANK AND M.MODULE = A.MODULE "
				+ "AND TRIM(F.LOOKUPIDENTIFIER) = ?)  AND B.EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) "
				+ "FROM BCTTMASTER B WHERE B.BANK = ? AND B.BRANCH = ? AND B.CONSTITUTIONCODE = "
				+ "(SELECT A.SUBCODE FROM ACMISCODES A, FIXEDCODESLOOKUP F, MODULETYPES M WHERE A.BANK = ? AND A.BRANCH = ? "
				+ "AND A.ACCOUNTISN = ? AND A.BANK = F.BANK AND A.MAINCODE = F.MAINCODE AND M.BANK = A.BANK AND M.MODULE = A.MODULE "
				+ "AND TRIM(F.LOOKUPIDENTIFIER) = ?) AND B.EFFECTIVEDATE <= ?)";

		// The order must follow the placeholders, because the sub-code lookup appears twice and
		// needs its bank, branch, ISN and identifier each time.
		Object[] params = { bank, branch, bank, branch, new Long(
				acctIsn),
				"CONSTITUTION", bank, branch, bank,
				branch, new Long(acctIsn),
				"CONSTITUTION", branchDate };

		RowSet glRs = null;

		try {

			glRs = getDataMgr().getRowSet(glSql, params);
			if (glRs != null && glRs.first()) {

				// first() only tests that a row exists, so the cursor is moved back and onto row
				// one. Only that first row is read.
				glRs.beforeFirst();
				glRs.next();

				key.setBank(bank);
				key.setBranch(branch);
				key.setModule(glRs.getString("MODULE"));
				key.setScheme(glRs.getString("SCHEME"));
				key.setAcctNo(glRs.getString("ACCOUNTNO"));
				key.setAcctISN(glRs.getLong("ACCOUNTISN"));

				glRs.close();
			} else {
				// An empty or null result means the GL head is not configured, and this is
				// reported as an error rather than returning an empty key.
				throw new DMEjbException(new ExCode(
						"bctt.gl.head.not.set.properly"));
			}

		} catch (SQLException e) {
			Object[] messageArgs = { "BCTTMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table",
					messageArgs), e);
		}

		return key;

	}

	/**
	 * for inserting in acclosergstr table
	 */
	private int insertAcCloseRegister(AccountClosingInfo accountClosingInfo,
			String officerId, double commissionAmount, double interestPaid,
			double calculatedInterest) throws RemoteException {
		int rows = 0;

		// Get data to be inserted in AcCloseRegister
		CustomerAccount customerAccount = accountClosingInfo
				.getCustAccount();
		// The closing date is the branch's current day from the parameters, and the previous
		// status is the account status held in the closing info.
		AccountKey accountKey = customerAccount.getAcctKey();
		Date branchCurrDate = AppParams.getBranchParam(accountKey.getBank(),
				accountKey.getBranch()).getCurrentDay();

		AcCloseRegister acCloseRegister = new AcCloseRegister();

		acCloseRegister.setBank(accountKey.getBank());
		acCloseRegister.setBranch(accountKey.getBranch());

		acCloseRegister.setModule(accountKey.getModule());
		acCloseRegister.setScheme(accountKey.getScheme());

		acCloseRegister.setAcctNo(accountKey.getAcctNo());
		acCloseRegister.setAcctIsn(accountKey.getAcctISN());

		acCloseRegister.setCustIsn(customerAccount.getCustIsn());
		acCloseRegister.setClosingDate(branchCurrDate);

		acCloseRegister.setReason(accountClosingInfo.getReason());

		acCloseRegister.setPrevStatus(customerAccount.getAcctStatus());
		acCloseRegister.setUserId(officerId);

		acCloseRegister.setCommissionAmount(commissionAmount);
		acCloseRegister.setInterestPaid(interestPaid);
		acCloseRegister.setCalcultdint(calculatedInterest);

		acCloseRegister.setCashBatchNo(accountClosingInfo.getCashBatchNo());
		acCloseRegister.setXfrBatchno(accountClosingInfo.getTransferBatchNo());

		// insert into acclosergstr
		try {
			rows = getDataMgr().insertPO(acCloseRegister);
		} catch (SQLException e) {
			Object[] messageArgs = { "ACCLOSERGSTR" };
			throw new DMEjbException(new ExCode("error.ins.table", messageArgs),
					e);
		}
		return rows;
	}

	private int markAccountClosed(AccountKey accountKey, Date branchCurrDate)
			throws RemoteException {
		int rows = 0;

		// Get data to be used in updating AccountMaster
		String bankCode = accountKey.getBank();
		String branchCode = accountKey.getBranch();
		String module = accountKey.getModule();
		long acctIsn = accountKey.getAcctISN();

		String prodType = AppParams.getModule(bankCode, module).getProductType();

		// update accountmaster with acctstatus = C and the closing date
		QueryByExample qbe = new QueryByExample();
		AccountFactory factory = new AccountFactory();
		qbe.setPOFactory(factory);

		// The DDAccount class is loaded on first use and kept in the static field for later calls.
		DDAccount keyObj = (DDAccount) qbe
				.makeExamplePO((DDAccountClass == null) ? (DDAccountClass = loadClassByName("dm.persist.accounts.DDAccount"))
						: DDAccountClass);

		keyObj.setBank(bankCode);
		keyObj.setBranch(branchCode);
		keyObj.setAcctIsn(acctIsn);
		CustomerAccount customerAccount = (CustomerAccount) factory
				.makeInstance(prodType);
		// With primitives nulled, only the status and the closing date are set on the update
		// object. The example object restricts the update to the account's bank, branch and ISN.
		customerAccount.initPrimitivesAsNull();
		customerAccount.setAcctStatus("C");
		customerAccount.setClosingDate(branchCurrDate);

		try {
			rows = getDataMgr().updatePO(customerAccount, qbe);
		} catch (SQLException e) {
			Object[] messageArgs = { "ACCOUNTMASTER" };
			throw new DMEjbException(new ExCode("error.upd.table", messageArgs),
					e);
		}
		return rows;

	}

	/**
	 * This method inserts an entry into VoucherHeader table.
	 */
	private int insertVoucherHeader(AccountClosingInfo accountClosingInfo,
			double interestAmount, double interestPayable)
			throws RemoteException {
		AccountKey accountKey = accountClosingInfo.getAcctKey();
		int rows = 0;

		// Build the voucherHeader to be inserted
		VoucherHeader voucherHeader = new VoucherHeader();

		voucherHeader.setBank(accountKey.getBank());
		voucherHeader.setBranch(accountKey.getBranch());

		voucherHeader.setModule(accountKey.getModule());
		voucherHeader.setScheme(accountKey.getScheme());

		voucherHeader.setAcctNo(accountKey.getAcctNo());
		voucherHeader.setAcctIsn(accountKey.getAcctISN());

		voucherHeader.setCustId(accountClosingInfo.getCustAccount().getCustId());

		voucherHeader.setInterestAmount(interestAmount);
		voucherHeader.setPenalCharges(accountClosingInfo.getPenalInterest());

		voucherHeader.setTdsAmount(accountClosingInfo.getTDSAmount());

		voucherHeader.setEffectiveDate(accountClosingInfo.getBranchCurrDate());

		voucherHeader.setUserId(accountClosingInfo.getUserCode());

		voucherHeader.setCashBatchNo(accountClosingInfo.getCashBatchNo());
		voucherHeader.setTransferBatchNo(accountClosingInfo
				.getTransferBatchNo());

		voucherHeader.setTransactionType(accountClosingInfo.getTxnType());

		voucherHeader.setInterestPayable(interestPayable);
		voucherHeader.setPaymentMode(accountClosingInfo.getPaymentMode());
		voucherHeader.setPayableAmount(accountClosingInfo
				.getPayableAmount());
		voucherHeader.setAddInterest(accountClosingInfo
				.getAdditionalInterestAmount());

		// Renewal columns are filled only when a renewal account exists. The renewal customer is
		// always the closing account's own customer.
		if (accountClosingInfo.getRenAcctKey() != null) {
			AccountKey renAccountKey = accountClosingInfo.getRenAcctKey();

			voucherHeader.setRenewalBank(renAccountKey.getBank());
			voucherHeader.setRenewalBranch(renAccountKey.getBranch());
			voucherHeader.setRenewalModule(renAccountKey.getModule());
			voucherHeader.setRenewalScheme(renAccountKey.getScheme());
			voucherHeader.setRenewalAcctNo(renAccountKey.getAcctNo());
			voucherHeader.setRenewalAcctIsn(renAccountKey.getAcctISN());
			voucherHeader.setRenewalAmount(accountClosingInfo.getRenwalAmt());
			voucherHeader.setRenewalCustId(accountClosingInfo.getCustAccount()
					.getCustId());
		}

		// perform insert of voucherHeader
		try {
			rows = getDataMgr().insertPO(voucherHeader);
		} catch (SQLException e) {
			Object[] messageArgs = { "VOUCHERHEADER" };
			throw new DMEjbException(new ExCode("error.ins.table", messageArgs),
					e);
		}
		return rows;
	}

	private int insertCcOdTransfer(AccountClosingInfo accountClosingInfo)
			throws RemoteException {
		int rows = 0;

		// Get the key for the account for which the closing is done
		AccountKey accountKey = accountClosingInfo.getAcctKey();

		// Build the CcOdTransfer to be inserted
		CcOdTransferCa ccOdTransferCa = new CcOdTransferCa();
		new VoucherInfo();
		Voucher[] vouchers = accountClosingInfo.getVoucherInfo().getVouchers();
		long batchNo = 0;
		// With no vouchers the batch number stays 0. Otherwise the first voucher's batch number is
		// used, so the array must not be empty and the trimmed value must parse as a long.
		if (vouchers != null) {
			batchNo = Long.parseLong(vouchers[0].getBatchNo().trim());
		}

		ccOdTransferCa.setBank(accountKey.getBank());
		ccOdTransferCa.setCcbranch(accountKey.getBranch());

		ccOdTransferCa.setCcodmodule(accountKey.getModule());
		ccOdTransferCa.setCcodscheme(accountKey.getScheme());

		ccOdTransferCa.setCcodaccountno(accountKey.getAcctNo());
		ccOdTransferCa.setCcaccountisn(accountKey.getAcctISN());

		// All contra-asset fields come from the renewal history, which must be present.
		ccOdTransferCa.setContraAssetBranch(accountClosingInfo
				.getCcRenewalHistory().getBranch());
		ccOdTransferCa.setContraAssetModule(accountClosingInfo
				.getCcRenewalHistory().getPrevModule());
		ccOdTransferCa.setContraAssetScheme(accountClosingInfo
				.getCcRenewalHistory().getPrevScheme());

		ccOdTransferCa.setCaaccnumber(accountClosingInfo.getCcRenewalHistory()
				.getPrevAcctNo());
		ccOdTransferCa.setCaaccountisn(accountClosingInfo
				.getCcRenewalHistory().getPrevAcctIsn());

		ccOdTransferCa.setTrfdate(accountClosingInfo.getBranchCurrDate());
		ccOdTransferCa.setBatchNo(batchNo);
		ccOdTransferCa.setTrfamount(accountClosingInfo.getPayableAmount());
		// perform insert of ccOdTransferCa
		try {
			rows = getDataMgr().insertPO(ccOdTransferCa);
		} catch (SQLException e) {
			Object[] messageArgs = { "VOUCHERHEADER" };
			throw new DMEjbException(new ExCode("error.ins.table", messageArgs),
					e);
		}
		return rows;
	}

	private void closeAccount(AccountClosingInfo accountClosingInfo)
			throws RemoteException {

		AccountKey accountKey = accountClosingInfo.getAcctKey();
		String bankCode = accountKey.getBank();
		String accountStatus = accountClosingInfo.getCustAccount()
				.getAcctStatus();
		String officerId = accountClosingInfo.getUserCode();
		Date branchCurrDate = accountClosingInfo.getBranchCurrDate();
		long acctIsn = accountKey.getAcctISN();
		long transferBatchNo = accountClosingInfo.getTransferBatchNo();

		boolean authRequired = AppParams.getImplementedScheme(
				bankCode, accountKey.getBranch(), accountKey.getModule(), accountKey
						.getScheme()).isAuthReqdOnAcctClose();

		boolean isReconRequired = AppParams.getBankParam(bankCode).isReconRequired();

		String prodType = AppParams.getModule(bankCode, accountKey.getModule())
				.getProductType();

		// without separate authorization the closure is authorized right away
		if (!authRequired) {

			lockClosingBatch(accountClosingInfo);
			callAuthCloseProcedure(accountKey, officerId, accountStatus,
					branchCurrDate, "A");
			updateAcCloseRegisterOfficer(bankCode, officerId, acctIsn);

			// update accountmasters
			updateAccountMasterOnClose(accountKey, prodType, branchCurrDate,
					0.0d, 0.0d);

			// update branchRecons for authorizer id
			if (isReconRequired) {

				int brCount = getTxnMgr().countBranchRecon(bankCode, accountKey
						.getBranch(), branchCurrDate, "T",
						transferBatchNo);

				// The recon row is updated only when one already exists for this transfer batch on
				// the branch day.
				if (brCount > 0) {
					BranchRecon branchRecon = new BranchRecon();
					branchRecon.setBank(bankCode);
					branchRecon.setBranch(accountKey.getBranch());
					branchRecon.setBatchNo(transferBatchNo);
					branchRecon.setEnteredDate(branchCurrDate);
					branchRecon.setTransactionType("T");
					branchRecon.setStatus("A");
					branchRecon.setOfficerId(officerId);

					getTxnMgr().updateBranchReconDetails(branchRecon);
				}
			}
		}

	}

	private void lockClosingBatch(AccountClosingInfo accountClosingInfo)
			throws RemoteException {

		AccountKey accountKey = accountClosingInfo.getAcctKey();
		long cashBatchNo = 0;
		long transferBatchNo = 0;
		long closureVoucherNo = 0;

		LockInfo lockInfo = new LockInfo();
		lockInfo.setBankCode(accountKey.getBank());
		lockInfo.setBranchCode(accountKey.getBranch());
		lockInfo.setBranchCurrDate(accountClosingInfo.getBranchCurrDate());
		lockInfo.setPrefix("ACC");

		// A cash batch takes precedence over a transfer batch. When neither number is positive, no
		// lock is taken.
		if (accountClosingInfo.getCashBatchNo() > 0) {

			cashBatchNo = accountClosingInfo.getCashBatchNo();
			lockInfo.setKeys(String.valueOf(cashBatchNo));

			getMainMgr().obtainDataBaseLock(lockInfo, cashBatchNo, closureVoucherNo);

		} else if (accountClosingInfo.getTransferBatchNo() > 0) {

			transferBatchNo = accountClosingInfo.getTransferBatchNo();
			lockInfo.setKeys(String.valueOf(transferBatchNo));

			getMainMgr().obtainDataBaseLock(lockInfo, cashBatchNo, transferBatchNo);
		}
	}

	private String callAuthCloseProcedure(AccountKey accountKey,
			String officerId, String accountStatus, Date branchCurrDate,
			String authorizationFlag) throws RemoteException {

		SPInfo spInfo = null;

		// Seven input values fill the first seven of nine placeholders.
		Object[] params = { accountKey.getBank(), accountKey.getBranch(),
				branchCurrDate, authorizationFlag, officerId,
				new Long(accountKey.getAcctISN()), accountStatus };

		// These are java.sql.Types codes 4 (INTEGER) and 12 (VARCHAR), matching the two
		// placeholders left over.
		int[] jdbcTypes = { Types.INTEGER, Types.VARCHAR };

		try {
			spInfo = getDataMgr().callProcedure(
					"{call DMSP_AUTHACCLOSE (?,?,?,?,?,?,?,?,?)}",
					params,
					jdbcTypes);

		} catch (SQLException e) {

			// spInfo is still null when callProcedure throws, so the message always comes from the
			// exception.
			Object[] messageArgs = { spInfo != null ? spInfo
					.getDisplayMessage() : e.getMessage() };
			throw new DMEjbException(new ExCode("proc.failed.with.reason",
					messageArgs), e);
		}
		return spInfo.getDisplayMessage();
	}

	private int updateAcCloseRegisterOfficer(String bankCode, String officerId,
			long acctIsn) throws RemoteException {
		int rows = 0;
		AcCloseRegister acCloseRegister = new AcCloseRegister();

		QueryByExample qbe = new QueryByExample();
		AcCloseRegister keyobj = (AcCloseRegister) qbe
				.makeExamplePO((acCloseRegisterClass == null) ? (acCloseRegisterClass = loadClassByName("dm.persist.accounts.AcCloseRegister"))
						: acCloseRegisterClass);

		// match the register row by bank and account ISN
		keyobj.setBank(bankCode);
		keyobj.setAcctIsn(acctIsn);

		// Every register row in the bank for this ISN gets the officer, whatever its branch.
		acCloseRegister.initPrimitivesAsNull();
		acCloseRegister.setOfficerId(officerId);

		try {
			rows = getDataMgr().updatePO(acCloseRegister, qbe);
		} catch (SQLException e) {
			Object[] messageArgs = { "ACCLOSERGSTR" };
			throw new DMEjbException(new ExCode("error.upd.table", messageArgs),
					e);
		}
		return rows;
	}

	private int updateAccountMasterOnClose(AccountKey key, String prodType,
			Date branchCurrDate, double interestAmount, double TDSAmount)
			throws RemoteException {
		int rows = 0;
		QueryByExample qbe = new QueryByExample();
		AccountFactory factory = new AccountFactory();
		qbe.setPOFactory(factory);

		DDAccount keyObj = (DDAccount) qbe
				.makeExamplePO((DDAccountClass == null) ? (DDAccountClass = loadClassByName("dm.persist.accounts.DDAccount"))
						: DDAccountClass);

		keyObj.setBank(key.getBank());
		keyObj.setBranch(key.getBranch());
		keyObj.setAcctIsn(key.getAcctISN());

		// CustomerAccount
		CustomerAccount customerAccount = (CustomerAccount) factory
				.makeInstance(prodType);
		// Only the closing date, interest payable and TDS receivable are set on the update object.
		customerAccount.initPrimitivesAsNull();

		customerAccount.setClosingDate(branchCurrDate);
		customerAccount.setInterestPayableLocal(interestAmount);
		customerAccount.setTdsReceivable(TDSAmount);

		try {

			rows = getDataMgr().updatePO(customerAccount, qbe);

		} catch (SQLException e) {
			Object[] messageArgs = { "ACCOUNTMASTER" };
			throw new DMEjbException(new ExCode("error.upd.table", messageArgs),
					e);
		}

		return rows;
	}

	private void updateBranchRecons(AccountClosingInfo accountClosingInfo)
			throws RemoteException {

		TempXfrTxn[] tempXfrTxns = accountClosingInfo.getTempXfrTxns();
		ReconInfo reconInfo = accountClosingInfo.getReconcillationDetails();

		int brachReconNum = 0;

		// Nothing is done without recon details and at least one temporary transfer.
		if (reconInfo != null && tempXfrTxns != null && tempXfrTxns.length > 0) {
			// Iterate through all records in array
			for (int i = 0; i < tempXfrTxns.length; i++) {

				String tmpProdType = AppParams.getModule(
						tempXfrTxns[i].getTransferBank(),
						tempXfrTxns[i].getTransferModule()).getProductType();

				// transfers to the head office account need a branch recon entry
				if ((AppParams.getBranchParam(
						tempXfrTxns[i].getTransferBank(),
						tempXfrTxns[i].getTransferBranch())
						.getHeadOfficeAcctIsn() == tempXfrTxns[i]
						.getTransferAcctIsn())
						&& Module.compareProductType(tmpProdType, 0)) {

					if (reconInfo.getBranchRecons() != null) {
						BranchRecon[] branchRecons = reconInfo
								.getBranchRecons();
						long[] srlNos = getTransferSerialNos(accountClosingInfo);
						// brachReconNum counts only matching transfers, so the k-th head-office
						// transfer fills the k-th branch recon. The serial number is read one
						// position past the transfer's index i.
						branchRecons[brachReconNum]
								.setInwardTransactionNo(srlNos[i + 1]);
						branchRecons[brachReconNum].setSerialNo(i + 1);
						reconInfo.setBranchRecons(branchRecons);

						getTxnMgr().deleteBranchReconDetails(
								tempXfrTxns[brachReconNum].getTransferBank(),
								tempXfrTxns[brachReconNum].getTransferBranch(),
								reconInfo.getTransactionType(),
								accountClosingInfo.getTransferBatchNo(),
								brachReconNum);

					}

					brachReconNum++;
				}
			}

			// Inserting happens once, after the loop, for all recon rows set above.
			if (reconInfo.getBranchRecons() != null) {
				getTxnMgr().insertBranchReconDetails(reconInfo, accountClosingInfo
						.getTransferBatchNo(), 0, "", 0);
			}
		}
	}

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
		updateAcCloseRegisterOfficer(bank, officerId, acctKey.getAcctISN());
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
		checkNotInoperative(customerAccount.getAcctStatus());
		// These checks may throw before anything is assembled. fetchSchemeCharges, setNpaDetails
		// and checkAccountForClosing may also return a different info object, so their result is
		// reassigned.
		accountClosingInfo = fetchSchemeCharges(accountClosingInfo,acctKey,customerAccount.getChargeBalance());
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
		InterestHistory[] unchargedInterestList = fetchInterestHistories(acctKey);
		double intRateForMinDaysIntRecovery = getIntRateForMinDaysIntRecovery(acctKey,"014",
				customerAccount.getDisbursementAmount());
		// Although this method only gathers closing data, it deletes the account's temporary
		// transfer rows.
		getTxnMgr().deleteTempXfrTxn(acctKey);
		double exRate = fetchExchangeRate(bank,branch,baseCurrency,customerAccount.getCurrencyCode(),currentDay);
		// The minimum recovery uses the disbursement amount and the rate fetched just above with
		// rate code "014".
		int minInterestRecov = calcMinInterestRecovery(acctKey,customerAccount.getOpenDate(),currentDay,
							customerAccount.getDisbursementAmount(),intRateForMinDaysIntRecovery);
		boolean needRevert = doCashCreditGold(customerAccount.getReviewDate(), acctKey);
		ProductInfo productInfo = calculateClosingInterest(acctKey,currentDay);
		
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
		accountClosingInfo.setChangesTxnCharges(getCashMgr().getChangesTxnDetail(bank,branch,customerAccount.getModule(),
				customerAccount.getScheme(),customerAccount.getAcctNo()));
		return accountClosingInfo;
	}

/*
 * Gathers pending scheme charges, NPA and OIR GL details and interest histories into
 * AccountClosingInfo, and runs the closing checks. Failures are raised as DMEjbException with a
 * message key.
 */

    public static Class lienClass = null;

    public static Class schemeProductLinkClass = null;

    /**
     * A message key that takes the table name as its one filler.
     */
    private static final String ERR_TABLE = "error.fetch.table";

    /**
     * Writes the GL ISNs into the given SchemeCharge and returns that same object.
     */
    private SchemeCharge resolveChargeGlAccounts(SchemeCharge schemeCharge)
            throws RemoteException {

        AccountKey acctKey = null;
        AccountKey receivableGl = null;
        AccountKey payableGl = null;

        long rcblGlAcctISN = 0;

        int recvSeq = schemeCharge.getRecvSeq();

        receivableGl = new AccountKey(schemeCharge.getBank(), schemeCharge.getBranch(), schemeCharge
                .getRcblGlModule(), schemeCharge.getRcblGlScheme(), schemeCharge.getRcblGlAcctNo());

        payableGl = new AccountKey(schemeCharge.getBank(), schemeCharge.getBranch(), schemeCharge
                .getPyblGlModule(), schemeCharge.getPyblGlScheme(), schemeCharge.getPyblGlAcctNo());

        // Receivable and payable GL heads are looked up only when the recovery sequence is
        // positive. The charge GL head is always looked up, so a missing one fails every charge.
        if (recvSeq > 0) {
            rcblGlAcctISN = fetchGlAcctIsn(receivableGl, "receivable.charge.gl.not.defined.properly");
            schemeCharge.setRcblGlAcctIsn(rcblGlAcctISN);
            schemeCharge.setPyblGlAcctIsn(fetchGlAcctIsn(payableGl, "payable.charge.gl.not.defined.properly"));
        }
        acctKey = new AccountKey(schemeCharge.getBank(), schemeCharge.getBranch(), schemeCharge.getGlAcctModule(),
                schemeCharge.getGlAcctScheme(), schemeCharge.getGlAcctNo());
        schemeCharge.setGlAcctIsn(fetchGlAcctIsn(acctKey, "charge.gl.not.defined.properly"));
        return schemeCharge;

    }

    private long fetchGlAcctIsn(AccountKey gLAcct, String errKey) throws RemoteException {

        GeneralLedger generalLedger = getAccountMgr().fetchGLAccount(gLAcct.getBank(), gLAcct.getBranch(),
                gLAcct.getModule(), gLAcct.getScheme(), gLAcct.getAcctNo());

        // A missing GL row becomes a DMEjbException with the caller's message key, so each GL head
        // reports its own error.
        if (generalLedger == null) {
            throw new DMEjbException(new ExCode(errKey));
        }
        return generalLedger.getAcctIsn();

    }

    private AccountClosingInfo fetchSchemeCharges(AccountClosingInfo accountClosingInfo, AccountKey acctKey,
            double chargeBalance) throws RemoteException {

        AccountClosingInfo acctClosingInfo = null;
        try {

            StringBuffer sbuf = new StringBuffer(3000);
            // The inner select keeps charges whose status is not 'D' and which have an amount left
            // to recover, treating null amounts as 0. The outer select then gives one row of
            // summed amounts per charge code, status, GL set, entering user and authorising user.
            sbuf.append("SELECT SUM(ENTEREDAMOUNT) ENTEREDAMOUNT,SUM(TRANSACTEDAMT) TRANSACTEDAMT,");
            sbuf.append("BANK, BRANCH, CHARGECODE,STATUS,SUM(MODIFIEDAMT) MODIFIEDAMT,ENTEREDBY,TRANAUTHBY,");
            sbuf.append("RCBLGLACCOUNTNO,RCBLGLISN,RCBLGLMODULE,RCBLGLSCHEME,RECVSEQ,");
            sbuf.append("PYBLGLACCOUNTNO,PYBLGLISN,PYBLGLMODULE,PYBLGLSCHEME,");
            sbuf.append("GLACCOUNTISN,GLACCOUNTMODULE,GLACCOUNTNO,GLACCOUNTSCHEME,APPLFORRECV FROM");
            sbuf.append(" (SELECT C.BANK, C.BRANCH, C.ENTEREDAMOUNT,C.TRANSACTEDAMT,C.CHARGECODE,C.STATUS,");
            sbuf.append("C.ENTEREDBY,C.TRANAUTHBY,C.MODIFIEDAMT,S.RCBLGLACCOUNTNO,S.RCBLGLISN,S.RCBLGLMODULE,");
            sbuf.append("S.RCBLGLSCHEME,NVL(S.RECVSEQ,0) RECVSEQ,S.PYBLGLACCOUNTNO,S.PYBLGLISN,S.PYBLGLMODULE,");
            sbuf
                    .append("S.PYBLGLSCHEME,S.GLACCOUNTISN,S.GLACCOUNTMODULE,S.GLACCOUNTNO,S.GLACCOUNTSCHEME,S.APPLFORRECV");
            sbuf
                    .append(" FROM CHANGESTXN C,SCHEMECHARGES S WHERE C.BANK=S.BANK AND C.BRANCH=S.BRANCH AND");
            sbuf.append(" C.MODULE=S.MODULE AND C.SCHEME=S.SCHEME AND C.CHARGECODE=S.CHARGECODE AND ");
            sbuf.append("C.BANK= ? AND C.BRANCH=? AND C.ACCOUNTISN=? AND C.STATUS <> 'D'");
            sbuf
                    .append(" AND NVL(C.TRANSACTEDAMT,0) < NVL(C.ENTEREDAMOUNT,0) ORDER BY S.RECVSEQ, C.ENTEREDDATE) ");
            sbuf
                    .append("GROUP BY  BANK, BRANCH, CHARGECODE,STATUS,RCBLGLACCOUNTNO, RCBLGLISN,RCBLGLMODULE,");
            sbuf
                    .append("RCBLGLSCHEME,RECVSEQ,PYBLGLACCOUNTNO,PYBLGLISN,PYBLGLMODULE,PYBLGLSCHEME,");
            sbuf.append("GLACCOUNTISN,GLACCOUNTMODULE,GLACCOUNTNO,GLACCOUNTSCHEME,APPLFORRECV,ENTEREDBY,");
            sbuf.append("TRANAUTHBY");

            // The order must follow the three placeholders: bank, branch, account ISN.
            Object[] fillers = {acctKey.getBank(), acctKey.getBranch(), new Long(acctKey.getAcctISN())};

            RowSet result = getDataMgr().getRowSet(sbuf.toString(), fillers);
            acctClosingInfo = populateSchemeCharges(result, accountClosingInfo, chargeBalance);

        } catch (SQLException ex) {
            Object[] fillers = {"SCHEMECHARGES"};
            throw new DMEjbException(new ExCode(ERR_TABLE, fillers), ex);
        }
        return acctClosingInfo;
    }

    private AccountClosingInfo populateSchemeCharges(RowSet result, AccountClosingInfo accountClosingInfo,
            double chargeBalance) throws SQLException, RemoteException {

        boolean appForRec = false;
        double entAmt = 0.0;
        double tranAmt = 0.0;
        double modifAmt = 0.0;
        double sumModifAmt = 0.0;
        double curChargeAmt = 0.0;
        double pendChargeAmt = 0.0;
        double totChargeAmt = 0.0;
        SchemeCharge[] schemeCharges = null;

        if (!isResultSetEmpty(result)) {
            int i = 0;
            result.last();
            // Sizing the array from the last row number needs a scrollable RowSet, and beforeFirst
            // rewinds it so the loop starts at the first row. For an empty set the array stays
            // null and every stored total is 0.0.
            schemeCharges = new SchemeCharge[result.getRow()];
            result.beforeFirst();
            while (result.next()) {
                ChangesTxn changesTxn = new ChangesTxn();
                SchemeCharge schemeCharge = new SchemeCharge(result);
                entAmt = result.getDouble("ENTEREDAMOUNT");
                tranAmt = result.getDouble("TRANSACTEDAMT");
                modifAmt = result.getDouble("MODIFIEDAMT");
                String enteredBy = result.getString("ENTEREDBY");
                String authBy = result.getString("TRANAUTHBY");
                String status = result.getString("STATUS");
                schemeCharge.setStatus(status);

                // This is the outstanding part of the grouped charge: 500 entered with 200
                // transacted gives 300. The query keeps only rows where transacted is less than
                // entered, so the value is positive.
                curChargeAmt = entAmt - tranAmt;
                schemeCharge.setChargeAmount(curChargeAmt);
                // The charge code is read through the column name that ChangesTxn maps for
                // "ChargeCode". This overrides what the SchemeCharge constructor read from the
                // row.
                String dbColumn = changesTxn.getDbColumnFor("ChargeCode");
                schemeCharge.setChargeCode(result.getString(dbColumn));

                appForRec = schemeCharge.appForRec();
                // This is set once per row, so the flag left on accountClosingInfo is the one from
                // the last row read.
                accountClosingInfo.setAppForRec(appForRec);

                // charges with recovery sequence 998 are left out of the total
                if (schemeCharge.getRecvSeq() != Integer.parseInt("998")) {
                    totChargeAmt += curChargeAmt;
                }

                if (appForRec) {
                    // receivable charges
                    pendChargeAmt += curChargeAmt;
                } else {
                    // other charges take the modified amount
                    sumModifAmt = calcInterestChargeAmount(status, enteredBy, modifAmt);
                    // For non-receivable rows this replaces the outstanding amount set above. Such
                    // a charge carries 0.0 unless calcInterestChargeAmount returns its modified
                    // amount.
                    schemeCharge.setChargeAmount(sumModifAmt);
                }

                // A single row in status "E" without an authoriser stops the whole closing, even
                // after earlier rows were resolved.
                checkChargePendingAuth(status, authBy);

                // GL resolution throws when this row's GL head is missing. The array keeps the
                // query's row order.
                schemeCharges[i] = resolveChargeGlAccounts(schemeCharge);
                i++;
            }
            result.close();

        }

        // pending receivable charges must match the charge balance
        if (pendChargeAmt > 0) {
            checkChargeTotalsMatch(chargeBalance, pendChargeAmt);
        }
        accountClosingInfo.setTotalChargeAmt(totChargeAmt);
        accountClosingInfo.setSchemeCharges(schemeCharges);
        // sumModifAmt is reassigned, not added, on each non-receivable row. The value stored here
        // is therefore the one from the last such row, or 0.0 when there was none.
        accountClosingInfo.setSumOfModifiedAmt(sumModifAmt);

        return accountClosingInfo;
    }

    /**
     * The amounts are compared with exact double equality, so they must agree to the last bit. For
     * example, a balance of 150.0 against pending rows of 100.0 and 50.0 passes.
     */
    private void checkChargeTotalsMatch(double totalCAmt, double pendChargeAmt) {
        if (totalCAmt != pendChargeAmt) {
            throw new DMEjbException(new ExCode("total.charges.receivable.bal.not.matches.with.each.charges.pending.amount"));
        }
    }

    /**
     * Returns modifiedAmt only for status "I" when the second argument is not blank after
     * trimming. Every other row gives 0.0, e.g. status "E" with 75 modified gives 0.0. The caller
     * passes ENTEREDBY here, not TRANAUTHBY.
     */
    private double calcInterestChargeAmount(String status, String auth, double modifiedAmt) {
        double result = 0.0d;
        if (status.equalsIgnoreCase("I")) {
            if (auth != null && !auth.trim().equalsIgnoreCase("")) {
                result += modifiedAmt;
            }
        }
        return result;
    }

    private void checkChargePendingAuth(String status, String authBy) {
        if (status.equalsIgnoreCase("E")) {
            // Unlike calcInterestChargeAmount, authBy is not trimmed here. A null or empty
            // authoriser on an "E" row stops the closing, but a value made only of spaces does
            // not.
            if (authBy == null || authBy.equalsIgnoreCase("")) {
                throw new DMEjbException(new ExCode("charges.recovery.pending.for.auth"));
            }
        }

    }

    /**
     * Any lien on this account with the given status, under the added LienOfficerId restriction,
     * blocks the closing. A failed count is reported against LIENREGISTER.
     */
    private void checkNoPendingLien(long acctIsn, String type) throws RemoteException {

        QueryByExample qbe = new QueryByExample();
        Lien lien = (Lien) qbe.makeExamplePO(lienClass == null ? (lienClass = loadClassByName(
                "dm.persist.accounts.Lien")) : lienClass);
        lien.setLienAcctIsn(acctIsn);
        lien.setStatus(type);
        qbe.addRestriction("LienOfficerId", RestrictionConstants.IS_NULL_CONDITION);
        int count = 0;
        try {
            count = getDataMgr().getCountRows(qbe);
        } catch (SQLException e1) {
            Object[] fillers = {"LIENREGISTER"};
            throw new DMEjbException(new ExCode(ERR_TABLE, fillers), e1);
        }
        if (count > 0) {
            throw new DMEjbException(new ExCode("closing.acct.pending.for.lien.noting.auth"));
        }
    }

    /**
     * When OIR applies, the class code comes from NPA history with no date, falling back to the
     * scheme parameter, and it must be numeric for parseInt. Otherwise setNpaClassInfo works from
     * the history as of expiryDate.
     */
    private AccountClosingInfo setNpaDetails(AccountClosingInfo accountClosingInfo, AccountKey acctKey, Date expiryDate)
            throws RemoteException {

        String npaClassCode = null;
        NPASchemeParam npaSchemeParam = null;
        String bank = acctKey.getBank();
        String branch = acctKey.getBranch();
        String module = acctKey.getModule();
        String scheme = acctKey.getScheme();
        AccountKey schemeProdGlAccount = null;
        AccountKey penalIntGlAcct = null;

        Scheme impScheme = AppParams.getImplementedScheme(bank, branch, module, scheme);

        boolean oirApplicable = impScheme.isOirIntApply();
        String interestHandleMethod = impScheme.getInterestHandleMethod();
        if (oirApplicable) {
            npaClassCode = getLoanMgr().fetchNPAClassCodeOfNPAHistory(acctKey.getAcctISN(), null, acctKey.getBank());

            if (npaClassCode == null) {
                npaClassCode = getLoanMgr().fetchNPAClassCodeOfNPASchParam(acctKey.getBank(), acctKey.getModule(),
                        acctKey.getScheme());
            }

            npaSchemeParam = getLoanMgr().fetchNPASchemeParam(acctKey.getBank(), acctKey.getModule(),
                    acctKey.getScheme(), npaClassCode, expiryDate);

            npaSchemeParam = resolveOirGlAccounts(npaSchemeParam, bank, branch);

            schemeProdGlAccount = fetchSchemeProdGlAcct(bank, branch, module, scheme);

            // The penal OIR GL head is looked up only for interest handle method "07"; otherwise
            // null is stored as the penal GL account.
            if (interestHandleMethod.equalsIgnoreCase("07")) {
                penalIntGlAcct = fetchPenalOirGlAcct(bank, branch);
            }
            accountClosingInfo.setNpaClassCode(Integer.parseInt(npaClassCode));
            accountClosingInfo.setNpaSchemeParam(npaSchemeParam);
            accountClosingInfo.setSchemeProdGLAcct(schemeProdGlAccount);
            accountClosingInfo.setPenalOIRGLAcct(penalIntGlAcct);
        } else if (!oirApplicable) {
            accountClosingInfo = setNpaClassInfo(accountClosingInfo, acctKey, expiryDate);
        }

        return accountClosingInfo;
    }

    /**
     * There is no fallback here. A null or empty class code from history leaves the info without a
     * class code or scheme parameter.
     */
    private AccountClosingInfo setNpaClassInfo(AccountClosingInfo accountClosingInfo, AccountKey acctKey,
            Date expiryDate) throws RemoteException {

        String npaClassCode = null;
        NPASchemeParam npaSchemeParam = null;

        npaClassCode = getLoanMgr().fetchNPAClassCodeOfNPAHistory(acctKey.getAcctISN(), expiryDate, acctKey.getBank());

        if (npaClassCode != null && !npaClassCode.equalsIgnoreCase("")) {
            accountClosingInfo.setNpaClassCode(Integer.parseInt(npaClassCode));

            npaSchemeParam = getLoanMgr().fetchNPASchemeParam(acctKey.getBank(), acctKey.getModule(),
                    acctKey.getScheme(), npaClassCode, expiryDate);
            npaSchemeParam = resolveOirGlAccounts(npaSchemeParam, acctKey.getBank(), acctKey.getBranch());
            accountClosingInfo.setNpaSchemeParam(npaSchemeParam);
        }
        return accountClosingInfo;
    }

    private AccountKey fetchSchemeProdGlAcct(String bank, String branch, String module, String scheme)
            throws RemoteException {
        AccountKey schemeProdGLAcct = null;
        SchemeProductLink[] prodLinks = fetchSchemeProductLinks(bank, branch, module, scheme);
        SchemeProductLink prodLink = null;
        // A null link list gives a null key. The ISN comes from the general ledger lookup, not
        // from the link.
        if (prodLinks != null) {
            prodLink = prodLinks[0]/*
                                     * we are taking only the first product tag
                                     * in the schemelink
                                     */;
            schemeProdGLAcct = new AccountKey(prodLink.getGlBank(), prodLink.getGlBranch(), prodLink.getGlModule(),
                    prodLink.getGlScheme(), prodLink.getAcctNo());
            long schemeProdAcctISN = getAccountMgr().getGLAcctDetails(schemeProdGLAcct).getAcctIsn();
            schemeProdGLAcct.setAcctISN(schemeProdAcctISN);
        }
        return schemeProdGLAcct;
    }

    private SchemeProductLink[] fetchSchemeProductLinks(String bank, String branch, String module, String scheme)
            throws RemoteException {

        QueryByExample qbe = new QueryByExample();
        SchemeProductLink schemeProdLink = (SchemeProductLink) qbe.makeExamplePO(schemeProductLinkClass == null
                ? (schemeProductLinkClass = loadClassByName("dm.persist.common.SchemeProductLink"))
                : schemeProductLinkClass);

        schemeProdLink.setBank(bank);
        schemeProdLink.setBranch(branch);
        schemeProdLink.setModule(module);
        schemeProdLink.setScheme(scheme);

        try {
            return (SchemeProductLink[]) getDataMgr().getPOList(qbe);
        } catch (SQLException e) {

            Object[] fillers = {"SCHEMEPRODUCTLINK"};

            throw new DMEjbException(new ExCode(ERR_TABLE, fillers), e);
        }

    }

    /**
     * Uses the bank's NPA scheme parameters for class code "015". A null result ends with
     * no.recs.in.table for NPASCHEMEPARAM.
     */
    private AccountKey fetchPenalOirGlAcct(String bank, String branch) throws RemoteException {
        AccountKey penalOIRGlAcct = null;
        NPASchemeParam[] npaSchemeParams = getLoanMgr().fetchNPASchemesOnNPAClassCode(bank, "015");
        if (npaSchemeParams == null) {
            Object[] fillers = {"NPASCHEMEPARAM"};
            throw new DMEjbException(new ExCode("no.recs.in.table", fillers));
        }

        NPASchemeParam npaSchemeParam = npaSchemeParams[0]/*
                                                           * first element is
                                                           * only taken
                                                           */;
        penalOIRGlAcct = new AccountKey(bank, branch, npaSchemeParam.getOirModule(), npaSchemeParam.getOirScheme(),
                npaSchemeParam.getOirAcctNo());

        try {
            penalOIRGlAcct.setAcctISN(getAccountMgr().getGLAcctDetails(penalOIRGlAcct).getAcctIsn());
        } catch (RemoteException e) {
            // the GL head must exist
            throw new DMEjbException(new ExCode("oir.recievable.gl.head.for.penal.not.exist.in.generalledger"));
        }
        return penalOIRGlAcct;
    }

    /**
     * Both GL heads use the caller's bank and branch, with module, scheme and account number taken
     * from the parameter. Their ISNs are written into npaSchemeParam, which is then returned.
     */
    private NPASchemeParam resolveOirGlAccounts(NPASchemeParam npaSchemeParam, String bank, String branch) {
        AccountKey accountKey = new AccountKey(bank, branch, npaSchemeParam.getOirModule(), npaSchemeParam
                .getOirScheme(), npaSchemeParam.getOirAcctNo());

        try {
            long oirAcctISN = getAccountMgr().getGLAcctDetails(accountKey).getAcctIsn();
            npaSchemeParam.setOirAcctIsn(oirAcctISN);
        } catch (RemoteException e) {
            /* the GL head must exist */
            throw new DMEjbException(new ExCode("oir.recievable.gl.head.not.exist.in.generalledger"));
        }

        // NPA reserve GL details
        AccountKey npaResrveAcctKey = new AccountKey(bank, branch, npaSchemeParam.getNonPerformingeAssetAdjModule(),
                npaSchemeParam.getNonPerformingeAssetAdjScheme(), npaSchemeParam.getNonPerformingeAssetAdjAcctNo());

        try {
            long npaResrveAcctISN = getAccountMgr().getGLAcctDetails(npaResrveAcctKey).getAcctIsn();
            npaSchemeParam.setNonPerformingeAssetAdjGlisn(npaResrveAcctISN);
        } catch (RemoteException e) {
            /* the GL head must exist */
            throw new DMEjbException(new ExCode("oir.reserve.gl.head.not.exist.in.generalledger"));
        }
        return npaSchemeParam;
    }

    /**
     * Warnings from validateAccount are collected and do not stop the closing. The checks after
     * them throw and stop at the first failure.
     */
    private AccountClosingInfo checkAccountForClosing(AccountClosingInfo accountClosingInfo,
            CustomerAccount customerAccount, AccountKey acctKey) throws RemoteException {

        String bank = acctKey.getBank();
        String branch = acctKey.getBranch();
        String module = acctKey.getModule();
        String scheme = acctKey.getScheme();

        Scheme impScheme = AppParams.getImplementedScheme(bank, branch, module, scheme);
        boolean separateInterestScheme = impScheme.isSeparateInterestScheme();

        WarningInfo wi;
        wi = getMainMgr().validateAccount(acctKey, "");
        if (wi != null) {
            wi.setName(customerAccount.getNameShort());
            accountClosingInfo.addWarningInfo(wi);
        }

        checkHasTransactions(customerAccount.getLastTransactionDate());

        checkNoPendingBalances(customerAccount);

        checkNoAttachedSi(acctKey);

        // Any gap between the ledger and available balances is treated as cheques awaiting
        // realisation, so the account cannot close.
        if (customerAccount.getLocalLedgerBalance() != customerAccount.getLocalAvailableBalance()) {
            throw new DMEjbException(new ExCode("cheque.pending.for.realisation"));
        }

        if (separateInterestScheme) {
            // The base key keeps this account's bank but uses the base branch, module, scheme and
            // number from the account record.
            accountClosingInfo = setBaseAccountInfo(accountClosingInfo, new AccountKey(bank, customerAccount
                    .getBaseBranch(), customerAccount.getBaseModule(), customerAccount.getBaseScheme(), customerAccount
                    .getBaseAcctNo()));
        }

        checkNoPendingOwEntries(acctKey.getAcctISN());

        return accountClosingInfo;
    }

    /**
     * A RemoteException while reading the base account is reported as separate interest scheme
     * details not being updated. Warnings on the base account carry the base account's short name.
     */
    private AccountClosingInfo setBaseAccountInfo(AccountClosingInfo accountClosingInfo, AccountKey baseAcctKey)
            throws RemoteException {

        CustomerAccount baseAccount = null;
        WarningInfo wi = null;

        try {
            baseAccount = getAccountMgr().getCustomerAccount(baseAcctKey, true);
        } catch (RemoteException ex) {
            throw new DMEjbException(new ExCode("you.have.seperate.int.scheme.but.details.not.updated.in.accountmaster"));

        }
        wi = getMainMgr().validateAccount(baseAcctKey, "");
        accountClosingInfo.setBaseAccount(baseAccount);
        if (wi != null) {
            wi.setName(baseAccount.getNameShort());
            accountClosingInfo.addWarningInfo(wi);
        }

        return accountClosingInfo;
    }

    /**
     * Collects histories not yet charged across every product link of the scheme, in link order.
     * Returns null when there are no links or no rows.
     */
    private InterestHistory[] fetchInterestHistories(AccountKey acctKey) throws RemoteException {

        InterestHistory[] interestHistories = null;
        SchemeProductLink[] prodLinks = fetchSchemeProductLinks(acctKey.getBank(), acctKey.getBranch(), acctKey
                .getModule(), acctKey.getScheme());
        if (prodLinks != null && prodLinks.length > 0) {
            ArrayList interestHistoryList = new ArrayList();
            for (int i = 0; i < prodLinks.length; i++) {
                InterestHistory[] iHis = fetchInterestHistory2(prodLinks[i].getInterestCode(), acctKey.getBank(),
                        acctKey.getAcctISN(), false);
                if (iHis != null) {
                    for (int j = 0; j < iHis.length; j++) {
                        // Each fetched history is changed in place. Its GL key and debit/credit
                        // flag come from the link, and its amount becomes the unrecovered part,
                        // e.g. 1200 with 200 recovered becomes 1000.
                        InterestHistory interestHistory = iHis[j];
                        AccountKey schemeProdGLAcct = new AccountKey();
                        schemeProdGLAcct.setBank(prodLinks[i].getGlBank());
                        schemeProdGLAcct.setBranch(prodLinks[i].getGlBranch());
                        schemeProdGLAcct.setModule(prodLinks[i].getGlModule());
                        schemeProdGLAcct.setScheme(prodLinks[i].getGlScheme());
                        schemeProdGLAcct.setAcctNo(prodLinks[i].getAcctNo());
                        schemeProdGLAcct.setAcctISN(prodLinks[i].getGlHeadIsn());
                        // The key is replaced by the one held on the ledger record, so the seeded
                        // ISN serves only as lookup input.
                        schemeProdGLAcct = getAccountMgr().getGLAcctDetails(schemeProdGLAcct).getAcctKey();
                        interestHistory.setSchemeProdGLAcct(schemeProdGLAcct);

                        // only the unrecovered part of the interest is kept
                        interestHistory.setInterestAmount(interestHistory.getInterestAmount()
                                - interestHistory.getAmountRecovered());

                        interestHistory.setDebitCreditFlag(prodLinks[i].getDebitCreditFlag());
                        interestHistoryList.add(interestHistory);
                    }
                }
            }
            if (interestHistoryList != null && interestHistoryList.size() > 0) {
                interestHistories = (InterestHistory[]) interestHistoryList.toArray(new InterestHistory[0]);
            }
        }
        return interestHistories;
    }

    /**
     * Only the five selected columns are read, so the other fields of the returned histories are
     * not loaded from the table.
     */
    private InterestHistory[] fetchInterestHistory2(String interestCode, String bank, long acctISN,
            boolean interestCharged) throws RemoteException {

        InterestHistory interestHistory = null;
        QueryByExample qbe = new QueryByExample();
        interestHistory = (InterestHistory) qbe.makeExamplePO(interestHistoryClass == null ? (interestHistoryClass = loadClassByName(
                "dm.persist.accounts.InterestHistory"))
                : interestHistoryClass);
        interestHistory.setBank(bank);
        interestHistory.setAcctIsn(acctISN);
        interestHistory.setInterestCode(interestCode);
        interestHistory.setIsCharged(interestCharged);
        qbe.addRestriction("isCharged", RestrictionConstants.IS_TRUE_CONDITION);
        qbe.setSelectFields(new String[] {interestHistory.getDbColumnFor("AcctIsn"),
                interestHistory.getDbColumnFor("AppliedDate"), interestHistory.getDbColumnFor("AmountRecovered"),
                interestHistory.getDbColumnFor("InterestAmount"), interestHistory.getDbColumnFor("InterestCode")});

        try {
            return (InterestHistory[]) getDataMgr().getPOList(qbe);
        } catch (SQLException e1) {

            Object[] fillers = {"INTERESTHISTORY"};

            throw new DMEjbException(new ExCode(ERR_TABLE, fillers), e1);
        }
    }

    /**
     * Calculation of minimum interest.
     *
     * @param prevClosingDate
     *            from date
     * @param effectiveDate
     *            to date
     */
    private int calcMinInterestRecovery(AccountKey key, Date prevClosingDate, Date effectiveDate, double closingBal,
            double appIntRate) throws RemoteException {

        Scheme scheme = AppParams.getImplementedScheme(key.getBank(), key.getBranch(), key.getModule(), key
                .getScheme());
        String interestAsAndWhen = scheme.getInterestAsAndWhen();
        int minInterestRecoveryDays = scheme.getMinInterestRecoveryDays();

        int scale = AppParams.getDecimalPlace(key.getBank());
        int minInterest = 0;
        boolean txnHistoryFlag = false;
        boolean transactionHistoryFlag = false;

        if (getTxnMgr().fetchTxnHistory(key, prevClosingDate, effectiveDate, "CR") != null) {
            txnHistoryFlag = true;
        }

        if (getTxnMgr().fetchTransactionHistory(key, prevClosingDate, effectiveDate, "CR") != null) {
            transactionHistoryFlag = true;
        }

        String bankType = AppParams.getBankParam(key.getBank()).getBankType();

        // Minimum interest needs a positive closing balance and minimum recovery days set on the
        // scheme. In addition, either interest is "A" with "CR" entries in both histories between
        // the two dates, or interest is "N" and the bank type is "D".
        if (closingBal > 0 && minInterestRecoveryDays > 0
                && ((interestAsAndWhen.equalsIgnoreCase("A") && txnHistoryFlag && transactionHistoryFlag) || (interestAsAndWhen
                        .equalsIgnoreCase("N") && bankType.equalsIgnoreCase("D")))) {

            int dayToDayInterestDiffCount = DateUtil.diffDays(effectiveDate, prevClosingDate);

            double minimumInterest = 0.00;
            // This applies only when the days elapsed run from 0 to one less than the minimum. The
            // amount covers the full minimum days at an annual percentage rate over 365 days, e.g.
            // 10000 × 30 × 6 / 36500 ≈ 49.32.
            if (dayToDayInterestDiffCount >= 0 && dayToDayInterestDiffCount < minInterestRecoveryDays) {
                minInterest = Integer.parseInt(NumberUtil.getFormattedAmount(
                        (closingBal * minInterestRecoveryDays * appIntRate / 36500.0), scale));

            }
        }
        return minInterest;
    }

    /**
     * Finds the voucher by bank, branch, cash batch number jvNo and effective date, selecting only
     * its transfer batch number. Returns 0 when nothing matches.
     */
    public long fetchVoucherHeader(String bank, String branch, long jvNo, Date currentDate) throws RemoteException {

        long result = 0l;
        QueryByExample qbe = new QueryByExample();
        VoucherHeader voucherHeader = (VoucherHeader) qbe.makeExamplePO(voucherHeaderClass == null ? (voucherHeaderClass = loadClassByName(
                "dm.persist.trans.VoucherHeader"))
                : voucherHeaderClass);
        qbe.setSelectFields(new String[] {voucherHeader.getDbColumnFor("TransferBatchNo")});

        voucherHeader.setBank(bank);
        voucherHeader.setBranch(branch);
        voucherHeader.setCashBatchNo(jvNo);
        voucherHeader.setEffectiveDate(currentDate);

        VoucherHeader resultVouHdr = null;
        try {
            resultVouHdr = (VoucherHeader) getDataMgr().getPO(qbe);
        } catch (SQLException e) {

            Object[] fillers = {"VOUCHERHEADER"};
            throw new DMEjbException(new ExCode(ERR_TABLE, fillers), e);

        }
        if (resultVouHdr != null) {
            result = resultVouHdr.getTransferBatchNo();
        }
        return result;
    }

    /**
     * Splits the interest balance of the account into penal and normal
     * interest; the penal part is taken first.
     */
    public AccountClosingInfo calculateNormalPenalIntAmt(AccountClosingInfo accountClosingInfo)
            throws RemoteException {
        AccountKey acctKey = accountClosingInfo.getAcctKey();
        double interestBalance = accountClosingInfo.getCustAccount().getInterestBalance();
        double penalIntAmt = fetchPenalInterestAmount(acctKey);
        double normalIntAmt = getUnrecoveredInterestAmount(acctKey);
        double penalAmount;
        double normalAmount;
        // Penal interest is taken first, and normal interest gets only what remains, up to its own
        // amount. Balance 1000 with penal 300 and normal 900 gives 300 and 700; balance 200 with
        // penal 300 gives 200 and 0. A balance equal to the penal amount goes wholly to penal.
        if (interestBalance > penalIntAmt) {
            penalAmount = penalIntAmt;
            double remainingBalance = interestBalance - penalIntAmt;
            if (normalIntAmt > remainingBalance) {
                normalAmount = remainingBalance;
            } else {
                normalAmount = normalIntAmt;
            }
        } else {
            penalAmount = interestBalance;
            normalAmount = 0.0;
        }
        accountClosingInfo.setPenalInterestAmount(penalAmount);
        accountClosingInfo.setNormalInterestAmount(normalAmount);
        return accountClosingInfo;
    }

    /**
     * Sums unrecovered interest for product codes '015', '016', '003' and '004' where
     * INTERESTRECOVERED is null or 'N'. The key is the account number, not the ISN. When no rows
     * match, the SUM is SQL NULL, which getDouble reads as 0.0.
     */
    private double fetchPenalInterestAmount(AccountKey acctKey) throws RemoteException {
        Object[] fillers = {acctKey.getBank(), acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme(),
                acctKey.getAcctNo()};
        double interestAmount = 0.0;
        try {
            RowSet result = getDataMgr()
                    .getRowSet("SELECT (SUM(DMSF_NVLDOUBLE(INTERESTAMOUNT,0)) - SUM(DMSF_NVLDOUBLE(AMOUNTRECOVERED,0))) INTERESTAMOUNT FROM INTERESTHISTORY WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? AND PRODUCTCODE IN ('015','016','003','004') AND NVL(INTERESTRECOVERED, 'N') = 'N'",
                    fillers);
            if (result != null && result.first()) {
                interestAmount = result.getDouble("INTERESTAMOUNT");
            }
            return interestAmount;
        } catch (SQLException e) {
            Object[] tableFillers = {"INTERESTHISTORY"};
            throw new DMEjbException(new ExCode(ERR_TABLE, tableFillers), e);
        }
    }

/*
 * This class implements interfaces to get information required for Account
 * Closing flow. It also provides interfaces for different kinds of closing.
 */
	public static Class sixthCachedClass;
	public static Class seventhCachedClass;
	public static Class eighthCachedClass;
	public static Class ninthCachedClass;
	public static Class ccRenewalHistoryClass;

	private double getUnrecoveredInterestAmount(AccountKey acctKey)
			throws RemoteException {

		String query;
		RowSet resultSet;

		double totalInterestAmount = 0.0;

		// Outstanding interest for product codes '001' and '014', counting only rows whose
		// recovered flag is 'N' or null. Null amounts count as 0. Example: rows 100/30 and 50/0
		// give 120.
		query = "SELECT (SUM(DMSF_NVLDOUBLE(INTERESTAMOUNT,0)) - SUM(DMSF_NVLDOUBLE(AMOUNTRECOVERED,0))) INTERESTAMOUNTNORMAL"
				+ " FROM INTERESTHISTORY WHERE BANK = ? AND BRANCH = ? AND MODULE = ?"
				+ " AND SCHEME = ? AND ACCOUNTNO = ? AND PRODUCTCODE IN ('001','014')"
				+ " AND NVL(INTERESTRECOVERED, 'N') = 'N'";

		Object[] values = { acctKey.getBank(), acctKey.getBranch(),
				acctKey.getModule(), acctKey.getScheme(), acctKey.getAcctNo() };

		try {
			resultSet = getDataMgr().getRowSet(query, values);
			if (resultSet != null) {
				// With no row, or a SQL NULL sum (getDouble returns 0 for it), the result stays
				// 0.0.
				if (resultSet.first()) {
					totalInterestAmount = resultSet.getDouble("INTERESTAMOUNTNORMAL");
				}
			}
		} catch (SQLException e) {
			Object messageParams[] = { "INTERESTHISTORY" };
			throw new DMEjbException(new ExCode("error.fetch.table",
					messageParams), e);
		}
		return totalInterestAmount;
	}

	/**
	 * This method is used for doing term loan account closing.
	 * 
	 * @param closingInfo
	 *            AccountClosingInfo which holds details required for account
	 *            closing in all modules.
	 * @param dInfo
	 *            DenomInfo structure which must have actual denomination of
	 *            transaction amount.
	 * @param txns
	 *            Array of transaction vouchers.
	 * @return AccountClosingInfo - AccountClosingInfo with updated details.
	 */
	public AccountClosingInfo doTLAccountClosing(AccountClosingInfo closingInfo,
			DenomInfo dInfo, Voucher[] txns) throws RemoteException {

		AccountKey acctKey;
		String officerId;
		AccountClosingInfo tmpClosingInfo = null;
		Scheme scheme;
		String asandwhenpaid;
		boolean iswithIntSeperate;
		AccountOtherTransHelper helper = new AccountOtherTransHelper();
		String remoteTxnId = "";

		acctKey = closingInfo.getCustAccount().getAcctKey();
		officerId = closingInfo.getUserCode();

		scheme = AppParams.getImplementedScheme(acctKey.getBank(), acctKey
				.getBranch(), acctKey.getModule(), acctKey.getScheme());
		iswithIntSeperate = scheme.isSeparateInterestScheme();
		asandwhenpaid = scheme.getInterestAsAndWhen();

		// For payment mode "T" (any case), vouchers from another branch are re-pointed to the
		// closing branch. Their own branch becomes the remote branch, and they share one remote id
		// made of the branch code plus the next "O" sequence number, e.g. "0012" and 345 give
		// "0012345".
		if (closingInfo.getPaymentMode() != null
				&& closingInfo.getPaymentMode().equalsIgnoreCase("T")) {
			if (remoteTxnId == null || remoteTxnId.trim().length() <= 0) {
				long remoteTxnSeqNo = getMainMgr().getNextSequenceNumber("O",
						closingInfo.getBankCode(), closingInfo.getBranchCode());
				remoteTxnId = closingInfo.getBranchCode() + remoteTxnSeqNo;

			}
			if (txns != null && txns.length > 0) {
				for (int j = 0; j < txns.length; j++) {

					if (!txns[j].getBranchCode().equalsIgnoreCase(
							closingInfo.getBranchCode())) {
						// Must run before setBranchCode, which overwrites the branch being saved.
						txns[j].setRemoteBranch(txns[j].getBranchCode());
						txns[j].setBranchCode(closingInfo.getBranchCode());
						txns[j].setRemoteTxnId(remoteTxnId);
						helper.isCheckRemoteBranch(closingInfo.getBankCode(),
								txns[j].getRemoteBranch(), closingInfo
										.getBranchCode());
					}
				}
			}
		}
		updateTokenStatus(acctKey, closingInfo.getTokenNo(), officerId);

		// addVoucherInfo receives the vouchers already re-pointed to the closing branch.
		tmpClosingInfo = addVoucherInfo(closingInfo, txns, false);

		// Only vouchers carrying a remote id get a transfer update; the array index goes with
		// them.
		for (int i = 0; i < txns.length; i++) {
			remoteTxnId = txns[i].getRemoteTxnId();

			if (remoteTxnId != null && remoteTxnId.trim().length() > 0) {
				updateVoucherTransfer(txns[i], i);
			}
		}

		updateCashBatchIndicator(acctKey, asandwhenpaid, tmpClosingInfo
				.getBranchCurrDate(), tmpClosingInfo
				.getAsAndWhenPayableAmount(), tmpClosingInfo.getCashBatchNo());

		if (tmpClosingInfo.getSchemeChargeInfo().getTotActualCharge() > 0)
			saveAccountClosingCharges(tmpClosingInfo.getAcctKey(),
					tmpClosingInfo.getSchemeChargeInfo());

		insertAcCloseRegister(tmpClosingInfo, officerId, 0.0, 0.0, 0.0);
		markAccountClosed(acctKey, tmpClosingInfo.getBranchCurrDate());

		// Penal interest is set to the total actual charge before the voucher header, so net
		// payable is credit minus debit minus charges. Example: credit 10,000, debit 2,500,
		// charges 150 give txnAmount 7,500 and net 7,350.
		tmpClosingInfo.setPenalInterest(tmpClosingInfo.getSchemeChargeInfo()
				.getTotActualCharge());

		double txnAmount = tmpClosingInfo.getTotalCreditAmt()
				- tmpClosingInfo.getTotalDebitAmt();

		insertVoucherHeader(tmpClosingInfo, txnAmount, txnAmount
				- tmpClosingInfo.getPenalInterest());
		closeAccount(tmpClosingInfo);
		updateBranchRecons(tmpClosingInfo);

		// For a separate-interest scheme the base account is closed too.
		if (iswithIntSeperate) {
			markAccountClosed(tmpClosingInfo.getBaseAccount().getAcctKey(),
					tmpClosingInfo.getBranchCurrDate());
		}
		updateAccountClosureType(acctKey, "C");

		checkAcCloseRegisterExists(acctKey.getBank(), acctKey.getBranch(),
				acctKey.getAcctISN());

		tmpClosingInfo = getVouchersOfCashAndTransfer(tmpClosingInfo);

		saveDenomAndUpdateCurrency(tmpClosingInfo, dInfo);
		insertChangesTxnEntries(tmpClosingInfo, fetchChangesTxns(
				acctKey.getBank(), acctKey.getBranch(), acctKey.getAcctISN()));

		return tmpClosingInfo;
	}

	private void updateCashBatchIndicator(AccountKey acctKey,
			String asandwhenpaid, Date branchDate, double asAndWhenPayableAmt,
			long cashBatchNo) throws RemoteException {

		CashTxnBatchHdr batchHdr = null;
		String amountIndicator;

		// Runs only for a positive cash batch on an as-and-when "A" scheme; asandwhenpaid must not
		// be null. A zero payable amount counts as credit (CSCR).
		if (cashBatchNo > 0 && asandwhenpaid.equalsIgnoreCase("A")) {
			batchHdr = new CashTxnBatchHdr();
			batchHdr.setBank(acctKey.getBank());
			batchHdr.setBranch(acctKey.getBranch());
			batchHdr.setBatchNo(cashBatchNo);
			batchHdr.setTransactionDate(branchDate);
			amountIndicator = "";

			if (asAndWhenPayableAmt > 0.0) {
				amountIndicator = "CSDR";
			} else {
				amountIndicator = "CSCR";
			}
			getCashMgr().updateTxnIndicatoreInCashBatchHdr(batchHdr,
					amountIndicator);
		}
	}

	/**
	 * Persists one row per charge with a positive actual amount. Every row gets the same waiver
	 * reason. Nothing is saved when the charge array is null.
	 */
	private void saveAccountClosingCharges(AccountKey acctKey,
			SchemeChargeInfo chargeinfo) throws RemoteException {

		SchemeCharge[] schemeCharge = chargeinfo.getSchemeCharges();

		String waiverReason = chargeinfo.getWaiverReason();

		if (schemeCharge != null) {
			List schemechargeList = new ArrayList();
			AccountClosingCharges[] chargerecords = null;

			for (int i = 0; i < schemeCharge.length; i++) {

				if (schemeCharge[i].getActualAmt() > 0.0) {
					AccountClosingCharges charges = new AccountClosingCharges();

					charges.setBank(acctKey.getBank());
					charges.setBranch(acctKey.getBranch());
					charges.setModule(acctKey.getModule());
					charges.setScheme(acctKey.getScheme());
					charges.setAcctNo(acctKey.getAcctNo());
					charges.setAcctIsn(acctKey.getAcctISN());
					charges.setChargedDesc(schemeCharge[i].getDesc());
					charges.setChargeCode(schemeCharge[i].getChargeCode());
					charges.setCalculatedAmount(schemeCharge[i]
							.getChargeAmount());
					charges.setChargesAmount(schemeCharge[i].getActualAmt());
					charges.setWaiverReason(waiverReason);

					schemechargeList.add(charges);
				}// end of if
				if (schemechargeList != null) {
					chargerecords = (AccountClosingCharges[]) schemechargeList
							.toArray(new AccountClosingCharges[0]);
				}
			}// end of for
			// chargerecords is null when the charge array is empty.
			insertClosingCharges(chargerecords);
		} // end of if

	}

	/**
	 * This method is used for doing authorisation or rejection for term loan
	 * closing.
	 * 
	 * @param closeInfo
	 *            AccountClosingInfo which holds details required for account
	 *            closing in all modules.
	 * @param authStatus
	 *            Indicates whether 'Authorise' (10) or 'Reject' (11) to be
	 *            done.
	 */
	public void authOrRejectTLClosingAccount(AccountClosingInfo closeInfo,
			int authStatus) throws RemoteException {

		// 10 authorises, 11 rejects; any other status does nothing.
		if (authStatus == 10) {
			authorizeTLClosing(closeInfo);
		} else if (authStatus == 11) {
			rejectTLClosing(closeInfo);
		}
	}

	private void authorizeTLClosing(AccountClosingInfo closeInfo)
			throws RemoteException {

		AccountKey acctKey;
		String prevStatus;
		String officerId;
		long currCustId;
		Date branchDate;
		String productType;
		boolean isReconcile;
		long transferBatchNo;
		BranchRecon branchRecon;

		acctKey = closeInfo.getAcctKey();
		prevStatus = closeInfo.getPrevAcctStatus();
		officerId = closeInfo.getOfficerId();
		currCustId = closeInfo.getCustIsn();
		branchDate = AppParams.getBranchParam(acctKey.getBank(),
				acctKey.getBranch()).getCurrentDay();
		productType = AppParams.getModule(acctKey.getBank(),
				acctKey.getModule()).getProductType();
		isReconcile = AppParams.getBankParam(acctKey.getBank())
				.isReconRequired();
		transferBatchNo = closeInfo.getTransferBatchNo();

		lockClosingBatch(closeInfo);

		// "A" is passed as the action here and "R" in rejectTLClosing.
		if (closeInfo.isCustClose()) {
			callAuthCustAcClose(acctKey, officerId, prevStatus, branchDate,
					currCustId, "A");
		} else {
			callAuthCloseProcedure(acctKey, officerId, prevStatus, branchDate,
					"A");
		}

		updateAcCloseRegisterOfficer(acctKey.getBank(), officerId, acctKey
				.getAcctISN());
		updateAccountMasterOnClose(acctKey, productType, branchDate, 0.0, 0.0);

		InterestHistory[] interestList = fetchInterestHistory2(null, acctKey
				.getBank(), acctKey.getAcctISN(), false);

		// A null history list skips the recovery update.
		if (interestList != null) {
			markInterestRecovered(interestList, branchDate);
		}
		// The recon row is updated only when the bank requires reconciliation and at least one
		// transfer ("T") recon exists for this batch on the branch date.
		if (isReconcile && getTxnMgr().countBranchRecon(acctKey.getBank(),
				acctKey.getBranch(), branchDate, "T", transferBatchNo) > 0) {

			branchRecon = new BranchRecon();

			branchRecon.setBank(acctKey.getBank());
			branchRecon.setBranch(acctKey.getBranch());
			branchRecon.setBatchNo(transferBatchNo);
			branchRecon.setEnteredDate(branchDate);
			branchRecon.setTransactionType("T");
			branchRecon.setStatus("A");
			branchRecon.setOfficerId(officerId);
			getTxnMgr().updateBranchReconDetails(branchRecon);
		}

	}

	/**
	 * Marks each given history row as charged and recovered, with charged date set to currDate and
	 * amount recovered equal to its full interest amount. The target row is matched on bank,
	 * account ISN, interest code, applied date and interest amount, among rows not yet charged. An
	 * empty array gives an empty batch.
	 */
	private int[] markInterestRecovered(InterestHistory[] interestList,
			Date currDate) throws RemoteException {

		int length = interestList.length;

		InterestHistory[] intHistories = new InterestHistory[length];
		QueryByExample[] query = new QueryByExample[length];
		InterestHistory[] whereCondition = new InterestHistory[length];

		for (int i = 0; i < length; i++) {
			query[i] = new QueryByExample();
			whereCondition[i] = (InterestHistory) query[i]
					.makeExamplePO(interestHistoryClass == null ? interestHistoryClass = loadClassByName("dm.persist.accounts.InterestHistory")
							: interestHistoryClass);

			whereCondition[i].setBank(interestList[i].getBank());
			whereCondition[i].setAcctIsn(interestList[i].getAcctIsn());
			whereCondition[i].setIsCharged(false);
			query[i].addRestriction("isCharged", RestrictionConstants.IS_TRUE_CONDITION);
			whereCondition[i].setInterestCode(interestList[i]
					.getInterestCode());
			whereCondition[i].setAppliedDate(interestList[i].getAppliedDate());
			query[i].addRestriction("AppliedDate", RestrictionConstants.EQ);
			query[i].addRestriction("ChargedDate", RestrictionConstants.IS_NULL_CONDITION);
			whereCondition[i].setInterestAmount(interestList[i]
					.getInterestAmount());

			intHistories[i] = new InterestHistory();
			// Primitives start as null; the two flags are forced so that their true values go into
			// the update.
			intHistories[i].initPrimitivesAsNull();
			intHistories[i].setIsCharged(true);
			intHistories[i].forceUpdate("isCharged");
			intHistories[i].setIsInterestRecovered(true);
			intHistories[i].forceUpdate("isInterestRecovered");
			intHistories[i].setChargedDate(currDate);
			intHistories[i].setAmountRecovered(interestList[i]
					.getInterestAmount());

		}
		try {
			// One example query per history row, at the same index as its update values.
			return getDataMgr().updatePOBatch(intHistories, query);
		} catch (SQLException e) {
			Object messageParams[] = { "INTERESTHISTORY" };
			throw new DMEjbException(new ExCode("error.upd.table",
					messageParams), e);
		}
	}

	private void rejectTLClosing(AccountClosingInfo closeInfo)
			throws RemoteException {

		AccountKey acctKey;
		String prevStatus;
		String officerId;
		long currCustId;
		Date custExpiryDate;
		Date branchDate;
		long cashBatchNo;
		long transferBatchNo;

		acctKey = closeInfo.getAcctKey();
		prevStatus = closeInfo.getPrevAcctStatus();
		officerId = closeInfo.getOfficerId();
		currCustId = closeInfo.getCustIsn();
		custExpiryDate = closeInfo.getCustAccount().getReviewDate();
		branchDate = AppParams.getBranchParam(acctKey.getBank(),
				acctKey.getBranch()).getCurrentDay();
		cashBatchNo = closeInfo.getCashBatchNo();
		transferBatchNo = closeInfo.getTransferBatchNo();

		lockClosingBatch(closeInfo);

		if (closeInfo.isCustClose()) {
			callAuthCustAcClose(acctKey, officerId, prevStatus, branchDate,
					currCustId, "R");
		} else {
			callAuthCloseProcedure(acctKey, officerId, prevStatus, branchDate,
					"R");
		}

		// Rejecting Denomination entries
		if (cashBatchNo != 0)
			rejectCashDenomEntries(acctKey, branchDate, cashBatchNo);

		// Rejecting Cash credit Gold transaction
		rejectCashCreditGoldTransaction(custExpiryDate, acctKey);

		if (transferBatchNo != 0)
			deleteBranchRecon(acctKey.getBank(), acctKey.getBranch(),
					transferBatchNo);

		// Income seepage and exceptional transactions are removed only when charges were
		// recovered, keyed on the cash batch if positive, otherwise on the transfer batch.
		if (closeInfo.getRecoverCharges() > 0.0) {
			if (cashBatchNo > 0) {
				getRemitMgr().deleteIncomeSeepage(acctKey.getBank(),
						acctKey.getBranch(), cashBatchNo, branchDate);
				getRemitMgr().deleteExceptionalTxns(acctKey.getBank(),
						acctKey.getBranch(), cashBatchNo, branchDate);
			} else {
				getRemitMgr().deleteIncomeSeepage(acctKey.getBank(),
						acctKey.getBranch(), transferBatchNo, branchDate);
				getRemitMgr().deleteExceptionalTxns(acctKey.getBank(),
						acctKey.getBranch(), transferBatchNo, branchDate);
			}
		}

	}

	/**
	 * Reads only the first batch line. Characters 2 and 3 of its indicator give the side, so
	 * "CSCR" yields "CR" and the amount is negated. The indicator must be at least four characters
	 * long.
	 */
	private void rejectCashDenomEntries(AccountKey acctKey, Date branchDate,
			long cashBatchNo) throws RemoteException {

		double transactionAmt = 0.0;
		boolean rejectDenomEntry = false;
		boolean isDisburse = false;
		String baseCurrency;
		CashTxnBatchLine lines = new CashTxnBatchLine();
		BranchParam branchParam = AppParams.getBranchParam(acctKey.getBank(),
				acctKey.getBranch());
		boolean needDisbursePayment = branchParam.needDisbursePayment();
		String[] fieldNames = { lines.getDbColumnFor("TransactionAmount"),
				lines.getDbColumnFor("TransactionIndicator") };

		CashTxnBatchLine batchLine[] = getCashMgr().getCashBatchLines(
				acctKey.getBank(), acctKey.getBranch(), cashBatchNo,
				branchDate, fieldNames);

		// consider the cashentry records has only one transaction

		transactionAmt = batchLine[0].getTransactionAmount();
		String txnIndicator = batchLine[0].getTransactionIndicator()
				.substring(2, 4);

		if (txnIndicator.equalsIgnoreCase("CR")) {
			transactionAmt = -transactionAmt;
		}
		// Credits are always rejected with flag 0. A positive debit is rejected with flag 1 only
		// when the branch needs no disburse payment. A zero amount rejects nothing.
		if (transactionAmt < 0)
			rejectDenomEntry = true;

		if (transactionAmt > 0 && needDisbursePayment == false) {
			rejectDenomEntry = true;
			isDisburse = true;
		}

		if (rejectDenomEntry == true) {
			// Denomination entries are touched only when the branch runs the cash module.
			if (branchParam.isCashModuleImplemented()) {
				baseCurrency = branchParam.getBaseCurrency();
				getCashMgr().rejectDenomEntry(acctKey.getBank(),
						acctKey.getBranch(), baseCurrency, cashBatchNo,
						isDisburse ? 1 : 0);
			}
		}

	}

	/**
	 * This method is used for getting details for doing DL/BL account
	 * closing.
	 * 
	 * @param acctKey
	 *            Key of the account for which closing to be done.
	 * @param custId
	 *            The customer Id.
	 * @return AccountClosingInfo - AccountClosingInfo with populated details.
	 */
	public AccountClosingInfo getDLBLAccountClosingInfo(AccountKey acctKey,
			String custId) throws RemoteException {
		AccountClosingInfo closingInfo = null;
		TermLoansData tLoansData = null;
		InterestHistory[] histories;
		ProductInfo productInfo;
		String asandwhenpaid;
		Date branchDate;
		Scheme scheme;
		CustomerAccount acct;
		String baseCurrency;
		boolean needRevert = false;
		RangeConstraints[] xrates;
		double exchangeRate = 0;
		closingInfo = new AccountClosingInfo();
		scheme = AppParams.getImplementedScheme(acctKey.getBank(), acctKey
				.getBranch(), acctKey.getModule(), acctKey.getScheme());
		asandwhenpaid = scheme.getInterestAsAndWhen();
		BranchParam branchParam = AppParams.getBranchParam(acctKey.getBank(),
				acctKey.getBranch());
		branchDate = branchParam.getCurrentDay();
		baseCurrency = branchParam.getBaseCurrency();
		// The account number and ISN read here are written back into the caller's acctKey.
		acct = getAccountMgr().getCustomerAccount(acctKey, true);

		checkAccountBelongsToCustomer(custId, acct.getCustId());
		acctKey.setAcctNo(acct.getAcctNo());
		acctKey.setAcctISN(acct.getAcctIsn());
		checkNotInoperative(acct.getAcctStatus());

		closingInfo = fetchSchemeCharges(closingInfo, acctKey, acct
				.getChargeBalance());
		closingInfo = populateClosingInfo(closingInfo, acct, acctKey,
				branchDate);

		closingInfo = setNpaDetails(closingInfo, acctKey, branchDate);

		xrates = fetchExchangeRateConstraints();

		// Term loan data is loaded only for as-and-when "A" schemes and stays null otherwise.
		if (asandwhenpaid.equalsIgnoreCase("A")) {

			tLoansData = getLoanMgr().fetchTermLoanData(acctKey.getBank(),
					acctKey.getBranch(), acctKey.getAcctISN());
		}
		histories = fetchInterestHistories(acctKey);

		// Clears temporary transfer transactions for the account before the closing details are
		// worked out.
		getTxnMgr().deleteTempXfrTxn(acctKey);

		exchangeRate = fetchExchangeRate(acctKey.getBank(), acctKey
				.getBranch(), baseCurrency, acct.getCurrencyCode(), branchDate);

		needRevert = doCashCreditGold(acct.getReviewDate(), acctKey);

		productInfo = calculateClosingInterest(acctKey, branchDate);

		closingInfo.setAcctKey(acctKey);
		closingInfo.setCustAccount(acct);
		closingInfo.setRateTypes(xrates);
		productInfo.setUnchargedInterestList(histories);
		closingInfo.setProductInfo(productInfo);
		closingInfo.setBaseCurrency(baseCurrency);
		closingInfo.setTxnCurrencyCode(baseCurrency);
		closingInfo.setBranchCurrDate(branchDate);
		closingInfo.setTermLoansData(tLoansData);
		closingInfo.setExRate(exchangeRate);
		closingInfo.setNeedRevert(needRevert);
		closingInfo.setChangesTxnCharges(sumInactiveChangesAmount(acctKey
				.getBank(), acctKey.getBranch(), acct.getModule(), acct
				.getScheme(), acct.getAcctNo()));

		return closingInfo;
	}

	/**
	 * Each check throws DMEjbException and stops the fetch when the account cannot be closed.
	 */
	private AccountClosingInfo populateClosingInfo(
			AccountClosingInfo closingInfo, CustomerAccount acct,
			AccountKey acctKey, Date branchDate) throws RemoteException {
		String productType;
		WarningInfo warnInfo;

		productType = AppParams.getModule(acctKey.getBank(),
				acctKey.getModule()).getProductType();

		checkNoPendingLien(acctKey.getAcctISN(), acct.getAcctStatus());
		// Account validation
		warnInfo = getMainMgr().validateAccount(acctKey, "");

		if (warnInfo != null) {
			warnInfo.setName(acct.getNameShort());
		}

		checkPendingRealisation(productType, acct.getLocalLedgerBalance(), acct
				.getLocalAvailableBalance(), acct.getLedgerBalanceForeign());

		checkHasTransactions(acct.getLastTransactionDate());

		checkNoPendingBalances(acct);

		checkNoAttachedSi(acctKey);

		checkNoPendingOwEntries(acctKey.getAcctISN());

		DMPersist[] records = fetchBaseAccountLinks(
				acctKey.getBank(), acctKey.getAcctISN());

		if (records != null) {
			checkNotBaseAccount(records);
		}

		checkNoPendingIssuedCheques(acctKey.getAcctISN(), branchDate);

		// Cheque series and CC renewal history are fetched only for product type 2.
		if (Module.compareProductType(productType, 2)) {
			closingInfo.setChequeSeriesOfAcct(getInstrumentMgr()
					.getChequeSeries(acctKey.getBank(), "A", acctKey.getAcctISN()));

			closingInfo.setCcRenewalHistory(getCCRenewalHistory(acctKey));

		}
		closingInfo.setWarnInfo(warnInfo);
		return closingInfo;
	}

	private CCRenewalHistory getCCRenewalHistory(AccountKey acctKey)
			throws RemoteException {
		CCRenewalHistory renewalHistory = null;
		QueryByExample _obj = new QueryByExample();
		// Looks up the renewal row whose new module, scheme, account number and ISN match this
		// account.
		renewalHistory = (CCRenewalHistory) _obj
				.makeExamplePO(ccRenewalHistoryClass == null ? ccRenewalHistoryClass = loadClassByName("dm.persist.accounts.CCRenewalHistory")
						: ccRenewalHistoryClass);

		renewalHistory.setNewModule(acctKey.getModule());
		renewalHistory.setNewScheme(acctKey.getScheme());
		renewalHistory.setNewAcctNo(acctKey.getAcctNo());
		renewalHistory.setNewAcctIsn(acctKey.getAcctISN());

		try {
			return (CCRenewalHistory) getDataMgr().getPO(_obj);
		} catch (SQLException e) {
			Object msgArgs[] = { "CCRENEWHIST" };
			throw new DMEjbException(new ExCode("error.fetch.table", msgArgs),
					e);
		}
	}

	/**
	 * Bills are pending when product type 8 has a negative local ledger balance, or for any
	 * product when the foreign ledger balance is negative. Otherwise cheques are pending when
	 * ledger and available balances differ by any amount, since the doubles are compared exactly.
	 */
	private void checkPendingRealisation(String productType, double bal1,
			double bal2, double bal3) {
		if ((Module.compareProductType(productType, 8) && bal1 < 0)
				|| bal3 < 0) {
			throw new DMEjbException(new ExCode(
					"acct.consist.bills.pending.for.realisation"));
		} else if (bal1 != bal2) {
			throw new DMEjbException(new ExCode(
					"cheque.pending.for.realisation"));
		}
	}

	/**
	 * This method is used for doing DL/BL account closing.
	 * 
	 * @param closingInfo
	 *            AccountClosingInfo which holds details required for account
	 *            closing in all modules.
	 * @param dInfo
	 *            DenomInfo structure which must have actual denomination of
	 *            transaction amount.
	 * @param txns
	 *            Array of transaction vouchers.
	 * @return AccountClosingInfo - AccountClosingInfo with updated details.
	 */

	public AccountClosingInfo doDLBLAccountClosing(
			AccountClosingInfo closingInfo, DenomInfo dInfo, Voucher[] txns)
			throws RemoteException {

		AccountKey acctKey;
		String officerId;
		AccountClosingInfo tmpClosingInfo = null;
		Scheme scheme;
		String asandwhenpaid;

		acctKey = closingInfo.getCustAccount().getAcctKey();
		officerId = closingInfo.getUserCode();
		scheme = AppParams.getImplementedScheme(acctKey.getBank(), acctKey
				.getBranch(), acctKey.getModule(), acctKey.getScheme());

		asandwhenpaid = scheme.getInterestAsAndWhen();

		// The cheque leaf for the instrument number is updated before charges are worked out and
		// addVoucherInfo runs.
		getInstrumentMgr().modifyChequeStatusOfLeaf(acctKey, "I", "U",
				closingInfo.getBranchCurrDate(),
				closingInfo.getInstrumentNo());

		updateTokenStatus(acctKey, closingInfo.getTokenNo(), officerId);

		tmpClosingInfo = addVoucherInfo(closingInfo, txns, false);

		updateCashBatchIndicator(acctKey, asandwhenpaid, tmpClosingInfo
				.getBranchCurrDate(), tmpClosingInfo
				.getAsAndWhenPayableAmount(), tmpClosingInfo.getCashBatchNo());

		if (tmpClosingInfo.getServChargeInfo().getSumOfActualCharges() > 0) {

			saveServiceChargeEntries(tmpClosingInfo.getAcctKey(),
					tmpClosingInfo.getServChargeInfo());
		}
		// Updates an existing close register row so that a repeated closing of the account adds no
		// second row.
		if (fetchCloseRegister(tmpClosingInfo.getCustAccount().getAcctIsn()) != null) {
			updateCloseRegister(tmpClosingInfo, officerId, 0.0, 0.0, 0.0);
		} else {
			insertAcCloseRegister(tmpClosingInfo, officerId, 0.0, 0.0, 0.0);

		}
		markAccountClosed(acctKey, tmpClosingInfo.getBranchCurrDate());

		double txnAmount = tmpClosingInfo.getTotalCreditAmt()
				- tmpClosingInfo.getTotalDebitAmt();
		// Net payable here uses the penal interest held before the next line replaces it with the
		// service charge total. doTLAccountClosing replaces it first.
		double netPayableAmount = txnAmount - tmpClosingInfo.getPenalInterest();
		tmpClosingInfo.setPenalInterest(tmpClosingInfo.getServChargeInfo()
				.getSumOfActualCharges());

		insertVoucherHeader(tmpClosingInfo, txnAmount, netPayableAmount);
		updateBranchRecons(tmpClosingInfo);
		closeAccount(tmpClosingInfo);
		updateAccountClosureType(acctKey, "C");

		tmpClosingInfo = getVouchersOfCashAndTransfer(tmpClosingInfo);
		saveDenomAndUpdateCurrency(tmpClosingInfo, dInfo);

		// Without renewal history, a CC/OD transfer is inserted only when a temporary transfer
		// exists.
		if (tmpClosingInfo.isCCRenewal()) {

			if (tmpClosingInfo.getCcRenewalHistory() == null) {
				if (tmpClosingInfo.getTempXfrTxn() != null)
					insertCcOdTransferFromTempXfrTxn(tmpClosingInfo);
			}
		}

		if (tmpClosingInfo.isCCRenewal()) {

			// With renewal history, the existing CA transfer row is updated, or a new one
			// inserted.
			if (tmpClosingInfo.getCcRenewalHistory() != null) {

				if (fetchCcOdTransferCa(tmpClosingInfo.getAcctKey().getAcctISN()) != null) {
					updateCcOdTransferCa(tmpClosingInfo);
				} else {
					insertCcOdTransfer(tmpClosingInfo);
				}
			}
		}

		insertChangesTxnEntries(tmpClosingInfo, fetchChangesTxns(
				acctKey.getBank(), acctKey.getBranch(), acctKey.getAcctISN()));

		return tmpClosingInfo;
	}

	/**
	 * This method is used for doing authorisation or rejection for DL/BL
	 * closing.
	 * 
	 * @param closeInfo
	 *            AccountClosingInfo which holds details required for account
	 *            closing in all modules.
	 * @param authStatus
	 *            Indicates whether 'Authorise' (10) or 'Reject' (11) to be
	 *            done.
	 */
	public void authOrRejectDLBLClosingAccount(AccountClosingInfo closeInfo,
			int authStatus) throws RemoteException {
		// 10 runs processTransferClosing, 11 runs processRejectClosing; other values do nothing.
		if (authStatus == 10) {
			processTransferClosing(closeInfo);
		} else if (authStatus == 11) {
			processRejectClosing(closeInfo);
		}
	}

    public static Class cachedClassK;

    private void processTransferClosing(AccountClosingInfo aAcctClosingInfo) throws RemoteException {

        AccountKey acctKey = aAcctClosingInfo.getAcctKey();
        String bank = acctKey.getBank();
        String branch = acctKey.getBranch();
        long custIsn = aAcctClosingInfo.getCustIsn();

        Date currentDay = AppParams.getBranchParam(bank, branch).getCurrentDay();
        String productType = AppParams.getModule(bank, acctKey.getModule()).getProductType();
        long batchNo = aAcctClosingInfo.getTransferBatchNo();

        // Locks the closing batch before authorising, so the status change and postings below run
        // against a held batch.
        this.lockClosingBatch(aAcctClosingInfo);

        if (aAcctClosingInfo.isCustClose()) {
            // "A" authorises the closing. processRejectClosing passes "R" to the same procedures.
            this.callAuthCustAcClose(acctKey, aAcctClosingInfo.getOfficerId(), aAcctClosingInfo.getPrevAcctStatus(), currentDay, custIsn, "A");
        } else {
            this.callAuthCloseProcedure(acctKey, aAcctClosingInfo.getOfficerId(), aAcctClosingInfo.getPrevAcctStatus(), currentDay, "A");
        }

        this.updateAcCloseRegisterOfficer(bank, aAcctClosingInfo.getOfficerId(), acctKey.getAcctISN());
        this.updateAccountMasterOnClose(acctKey, productType, currentDay, 0.0, 0.0);

        ChequeLeaf[] leafs = this.getInstrumentMgr().fetchChequeLeafList(bank, branch, "I", acctKey.getAcctISN());
        long chequeNo = 0;
        // Only the first issued leaf's cheque number is used. A null list leaves cheque status
        // unchanged.
        if (leafs != null) {
            chequeNo = leafs[0].getChequeNo();
        }
        if (chequeNo > 0) {
            this.getInstrumentMgr().modifyChequeStatusOfLeaf(acctKey.getAcctISN(), "P", currentDay, chequeNo);
        }

        //Update batch details in BRANCHRECON table
        if (AppParams.getBankParam(bank).isReconRequired()
                && this.getTxnMgr().countBranchRecon(bank, branch, currentDay, "T", batchNo) > 0) {

            // Recon rows are updated only when the bank requires recon and rows already exist for
            // this transfer batch and day.
            BranchRecon branchRecon = new BranchRecon();
            branchRecon.setBank(bank);
            branchRecon.setBranch(branch);
            branchRecon.setBatchNo(batchNo);
            branchRecon.setEnteredDate(currentDay);
            branchRecon.setTransactionType("T");
            branchRecon.setStatus("A");
            branchRecon.setOfficerId(aAcctClosingInfo.getOfficerId());
            this.getTxnMgr().updateBranchReconDetails(branchRecon);
        }
        // Any interest history of the account is marked recovered as of the branch day.
        InterestHistory[] IHs = this.fetchInterestHistory2(null, acctKey.getBank(), acctKey.getAcctISN(), false);
        if (IHs != null) {
            this.markInterestRecovered(IHs, currentDay);
        }
    }

    private void deleteBranchRecon(String aBank, String aBranch, long batchNo) throws RemoteException {

        Date currentDay = AppParams.getBranchParam(aBank, aBranch).getCurrentDay();

        // Deletes only when recon is required and rows exist for the transfer batch on the branch
        // day.
        if (AppParams.getBankParam(aBank).isReconRequired()
                && this.getTxnMgr().countBranchRecon(aBank, aBranch, currentDay, "T", batchNo) > 0) {

            this.getTxnMgr().deleteBranchReconDetails(aBank, aBranch, "T", batchNo, -1L);
        }
    }

    private void processRejectClosing(AccountClosingInfo aAcctClosingInfo) throws RemoteException {

        AccountKey acctKey = aAcctClosingInfo.getAcctKey();
        String bank = acctKey.getBank();
        String branch = acctKey.getBranch();
        String acctStatus = aAcctClosingInfo.getPrevAcctStatus();
        String officerId = aAcctClosingInfo.getOfficerId();
        long custIsn = aAcctClosingInfo.getCustIsn();
        Date currentDay = AppParams.getBranchParam(acctKey.getBank(), acctKey.getBranch()).getCurrentDay();
        Date lastReviewDate = aAcctClosingInfo.getCustAccount().getReviewDate();
        long cashBatchNo = aAcctClosingInfo.getCashBatchNo();
        long transferBatchNo = aAcctClosingInfo.getTransferBatchNo();

        this.lockClosingBatch(aAcctClosingInfo);

        if (aAcctClosingInfo.isCustClose()) {
            this.callAuthCustAcClose(acctKey, officerId, acctStatus, currentDay, custIsn, "R");
        } else {
            this.callAuthCloseProcedure(acctKey, officerId, acctStatus, currentDay, "R");
        }


        // Issued leaves are set back to "U" and the account returns to its status before closing.
        this.getInstrumentMgr().modifyChequeStatusOfLeaf(acctKey, "U", "I", currentDay, 0L);
        this.resetAccountStatus(bank, acctStatus, acctKey.getAcctISN());

        // Cash denomination entries exist only when a cash batch was used.
        if (cashBatchNo != 0) {
            this.rejectCashDenomEntries(acctKey, currentDay, cashBatchNo);
        }

        this.deleteBranchRecon(bank, branch, transferBatchNo);
        this.rejectCashCreditGoldTransaction(lastReviewDate, acctKey);

        if (aAcctClosingInfo.getRecoverCharges() > 0) {
            // Charge postings are removed from the cash batch when there is one, otherwise from
            // the transfer batch.
            if (cashBatchNo > 0) {
                this.getRemitMgr().deleteIncomeSeepage(acctKey.getBank(), acctKey.getBranch(), cashBatchNo, currentDay);
                this.getRemitMgr().deleteExceptionalTxns(acctKey.getBank(), acctKey.getBranch(), cashBatchNo, currentDay);
            } else {
                this.getRemitMgr().deleteIncomeSeepage(acctKey.getBank(), acctKey.getBranch(), transferBatchNo, currentDay);
                this.getRemitMgr().deleteExceptionalTxns(acctKey.getBank(), acctKey.getBranch(), transferBatchNo, currentDay);
            }
        }
    }

    public AccountClosingInfo getPygmyAccountClosingInfo(AccountKey aAcctKey, String aAuthKey) throws RemoteException {
        AccountClosingInfo acctClosingInfo = new AccountClosingInfo();
        String bank = aAcctKey.getBank();
        String branch = aAcctKey.getBranch();
        BranchParam branchParam = AppParams.getBranchParam(bank, branch);
        Date branchCurrDate = branchParam.getCurrentDay();
        String baseCurrency = branchParam.getBaseCurrency();

        // fetch pygmy account detail
        CustomerAccount custAcct = this.getAccountMgr().getCustomerAccount(aAcctKey, true);
        acctClosingInfo.setCustAccount(custAcct);
        // Rejects before any further work if the account's customer does not match the auth key.
        this.checkAccountBelongsToCustomer(aAuthKey, custAcct.getCustId());

        // Copies the account number and ISN into the caller's key object, so the caller sees them
        // too.
        aAcctKey.setAcctNo(custAcct.getAcctNo());
        aAcctKey.setAcctISN(custAcct.getAcctIsn());
        acctClosingInfo.setAcctKey(aAcctKey);
        acctClosingInfo.setBranchCurrDate(branchCurrDate);
        long acctIsn = aAcctKey.getAcctISN();

        //Verify If customer is active or not
        this.getCustMgr().getActiveCustomer(bank, custAcct.getCustId());

        //Fetch  Pygmy  Parameter for Closing
        PygmyParameter pygmyParam = this.getPygmyMgr().fetchPygmyDetailsForClosing(bank, branch);

        // The product sum stored next is later replaced by the interest amount in
        // calculatePrematureInterest.
        acctClosingInfo.setPygmyParam(pygmyParam);
        // to calcualte total balance
        acctClosingInfo.setTotalProdAmount(this.sumOfProductAmount(pygmyParam.getEomBomMinimumBalanceProd(), acctIsn));

        //Validation for Customer Account//
        this.validatePygmyAccount(acctClosingInfo, custAcct, aAcctKey, branchCurrDate);

        //Calculate premature interest if premature closing and set interest amount//
        this.setPrematureStatus(acctClosingInfo);
        // setPrematureStatus needs TotalMonTillClose and WarnInfo from validatePygmyAccount. This
        // call needs the premature flag and period that setPrematureStatus sets. Keep the three
        // calls in this order.
        this.calculatePrematureInterest(acctClosingInfo);
        // At this point the amount is the interest, not the product sum, so the interest pay
        // account is only checked when there is interest to post.
        if (acctClosingInfo.getTotalProdAmount() > 0) {
            this.validateInterestPayAccount(pygmyParam);
        }
        // Stores the parameter after validateInterestPayAccount has filled in the interest pay
        // account number and ISN. The commission and payable steps below also rely on the
        // premature flag and interest set above.
        acctClosingInfo.setPygmyParam(pygmyParam);

        //Calculate Commission Amount for Agent//
        this.calculateAgentCommission(acctClosingInfo);

        //Calculate total payable amount//
        this.calculatePayableAmount(acctClosingInfo);

        RangeConstraints[] exRateTypes = this.fetchExchangeRateConstraints();

        acctClosingInfo.setExRate(this.fetchExchangeRate(bank, branch, baseCurrency, custAcct.getCurrencyCode(), branchCurrDate));
        acctClosingInfo.setRateTypes(exRateTypes);
        acctClosingInfo.setBaseCurrency(baseCurrency);
        acctClosingInfo.setTxnCurrencyCode(baseCurrency);

        //Calculate service charges for Pygmy
        double chargesChanges = this.sumInactiveChangesAmount (bank, branch, custAcct.getModule(), custAcct.getScheme(), custAcct.getAcctNo());

        acctClosingInfo.setChangesTxnCharges(chargesChanges);
        return acctClosingInfo;
    }

    /***
     * Helper method for getPygmyAccountClosingInfo.
     */
    private void calculatePrematureInterest(AccountClosingInfo aAcctClsInfo) throws RemoteException {
        CustomerAccount custAcct = aAcctClsInfo.getCustAccount();
        AccountKey acctKey = aAcctClsInfo.getAcctKey();
        double totalProdAmount = aAcctClsInfo.getTotalProdAmount();
        int minimumPeriodForInt = aAcctClsInfo.getPygmyParam().getMinimumPeriodForInt();
        boolean isPremature = aAcctClsInfo.isPrematureAcct();
        double prematureIntAmt = 0.0;
        int creditCompPeriod = custAcct.getPeriod();
        // Premature accounts are rated on the months actually run instead of the contracted
        // period.
        if (isPremature) {
            creditCompPeriod = aAcctClsInfo.getTotalMonTillClose();
        }
        double interestRate;
        interestRate = this.fetchPygmyInterestRate(acctKey, 0.0, creditCompPeriod, aAcctClsInfo.getPrematurePeriod(), aAcctClsInfo.isPrematureAcct(), custAcct.getUnitOfPeriod());
        // A premature account closed before the minimum period for interest earns nothing,
        // whatever rate the function returned.
        if ((isPremature) && (aAcctClsInfo.getTotalMonTillClose() < minimumPeriodForInt)) {
            interestRate = 0.0;
        }
        // Interest is the product sum times the annual rate over 1200 (12 months times 100
        // percent). A product sum of 120000 at a rate of 6 gives 120000 * 6 / 1200 = 600 before
        // rounding.
        prematureIntAmt = (totalProdAmount * interestRate) / 1200;
        prematureIntAmt = this.roundInterestAmount(acctKey.getBank(), acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme(), prematureIntAmt);
        // From here on, TotalProdAmount holds the rounded interest amount and InterestAmt holds
        // the rate. calculatePayableAmount and the check in getPygmyAccountClosingInfo read
        // TotalProdAmount as interest.
        aAcctClsInfo.setTotalProdAmount(prematureIntAmt);
        aAcctClsInfo.setInterestAmt(interestRate);
    }

    /**
     * Helper method for getPygmyAcctClosingInfo().
     */
    private double sumOfProductAmount(String eomBomMinimumBalanceProd, long acctIsn) throws RemoteException {
        // by default consider sum of "COLLECTION - PRODUCT CODE : 012"
        //if sum of amount of product "EOMBOMMINIMUMBALANCEPROD" is to be considered
        String productCode = "012";
        // The flag must be non-null. "E" selects 013, "B" selects 026, and any other value keeps
        // 012.
        if (eomBomMinimumBalanceProd.equalsIgnoreCase("E")) {
            productCode = "013";
        } else if (eomBomMinimumBalanceProd.equalsIgnoreCase("B")) {
            productCode = "026";
        }
        AccountOtherTransHelper helper = new AccountOtherTransHelper();

        return helper.fetchSumOfProductAmount(productCode, acctIsn);
    }

    /**
     * Helper method for validatePygmyAccount()
     */
    private void checkLienRevokePending(Date aBranchDate, long aAcctIsn) throws RemoteException {

        QueryByExample qByExample = new QueryByExample();
        // The Lien class is loaded on first use and kept in the static field for later calls.
        Lien lienPO = (Lien) qByExample.makeExamplePO(lienClass == null ? (lienClass = loadClassByName("dm.persist.accounts.Lien")) : lienClass);
        lienPO.setAcctIsn(aAcctIsn);
        lienPO.setRevokeDate(aBranchDate);
        qByExample.addRestriction("LienOfficerId", RestrictionConstants.IS_NULL_CONDITION);

        try {
            int count = getDataMgr().getCountRows(qByExample);
            // Any matching lien row blocks the closing until the revoke is authorised.
            if (count > 0) {
                throw new DMEjbException(new ExCode("closing.acct.pending.for.lien.revoke.auth"));
            }
        } catch (SQLException e) {
            Object[] args = {"LIENREGISTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
    }

    /**
     * Helper method for validatePygmyAccount()
     */
    private void checkLienByStatus(String aStatus, long aAcctIsn) throws RemoteException {

        QueryByExample qByExample = new QueryByExample();
        Lien lienPO = (Lien) qByExample.makeExamplePO(lienClass == null ? (lienClass = loadClassByName("dm.persist.accounts.Lien")) : lienClass);
        lienPO.setAcctIsn(aAcctIsn);
        lienPO.setStatus(aStatus);

        String[] fieldsToSelect = {lienPO.getDbColumnFor("LienModule"),
            lienPO.getDbColumnFor("LienScheme"),
            lienPO.getDbColumnFor("LienAcctNo"),
            lienPO.getDbColumnFor("LienOfficerId")};

        qByExample.setSelectFields(fieldsToSelect);

        try {
            // getPO returns at most one lien. A null result passes through rejectIfLienMarked
            // without error.
            lienPO = (Lien) getDataMgr().getPO(qByExample);
            this.rejectIfLienMarked(lienPO);
        } catch (SQLException e) {
            Object[] args = {"LIENREGISTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
    }

    /**
     * Helper method for method checkLienByStatus
     */
    private void rejectIfLienMarked(Lien aLienPO) {
        if (aLienPO != null) {
            // Every lien found here rejects the closing. A lien with an officer id must be
            // revoked, and one without an officer id is still awaiting authorisation.
            if ((aLienPO.getLienOfficerId() != null) && !aLienPO.getLienOfficerId().equalsIgnoreCase("")) {
                Object[] args = {aLienPO.getLienModule(), aLienPO.getLienScheme(), aLienPO.getLienAcctNo()};
                throw new DMEjbException(new ExCode("entered.td.acct.marked.lien.pending.use.revoke.lien.option", args));
            } else {
                Object[] args = {aLienPO.getLienModule(), aLienPO.getLienScheme(), aLienPO.getLienAcctNo()};
                throw new DMEjbException(new ExCode("entered.td.acct.marked.lien.pending.for.auth", args));
            }
        }
    }

    /***
     * Helper method for getPygmyAccountClosingInfo.
     * Validations for account as per rules in Documentations.
     * % Calculate months elaped since account open.
     */
    private void validatePygmyAccount(AccountClosingInfo aAcctClosingInfo, CustomerAccount aCustAcctProps, AccountKey aAcctKey, Date aCurrentDate) throws RemoteException {
        long acctIsn = aAcctKey.getAcctISN();
        Scheme drScheme = AppParams.getImplementedScheme(aCustAcctProps.getBank(), aCustAcctProps.getBranch(), aCustAcctProps.getModule(), aCustAcctProps.getScheme());
        int lockInPeriod = drScheme.getLockInPeriod();
        //Verify Pending Lien Revoke Process for requested Account//
        this.checkLienRevokePending(aCurrentDate, acctIsn);

        //Lien Details By status
        this.checkLienByStatus("L", acctIsn);

        //Check Various field in pygmy account property
        this.validateAccountForClosing(aCustAcctProps);

        WarningInfo warnInfo = this.getMainMgr().validateAccount(aAcctKey, "C");
        if (warnInfo != null) {
            warnInfo.setName(aCustAcctProps.getNameShort());
        }

        // A missing open date becomes the branch day, which gives 0 months elapsed, so any
        // positive lock-in period rejects the closing. This changes the passed account object.
        if (aCustAcctProps.getOpenDate() == null) {
            aCustAcctProps.setOpenDate(aAcctClosingInfo.getBranchCurrDate());
        }

        int totalMonth = this.calculateMonthsElapsed(aCurrentDate, aCustAcctProps.getOpenDate(), lockInPeriod);
        this.checkNoPendingOwEntries(aAcctKey.getAcctISN());

        //Check Whether any collection for agent is pending for processing//
        this.isPygmyAgentsCollForProcess(aCustAcctProps.getBank(), aCustAcctProps.getBranch(), aCustAcctProps.getModule(), aCustAcctProps.getScheme(), aCustAcctProps.getAcctNo(), aAcctClosingInfo.getBranchCurrDate());

        aAcctClosingInfo.setTotalMonTillClose(totalMonth);
        aAcctClosingInfo.setWarnInfo(warnInfo);

    }

    /**
     * Helper method for validatePygmyAccount .
     */
    private void validateAccountForClosing(CustomerAccount aCustAcctProps) {
        String freezeCode = aCustAcctProps.getFreezeCode();
        boolean isOpenDeposit = false;

        //Fatch Scheme Details
        Scheme drScheme = AppParams.getImplementedScheme(aCustAcctProps.getBank(), aCustAcctProps.getBranch(), aCustAcctProps.getModule(), aCustAcctProps.getScheme());
        isOpenDeposit = drScheme.isOpenDeposit();
        this.checkNoLocalFloat(aCustAcctProps.getLocalFloat(), aCustAcctProps.getOutstationFloat());

        this.checkNoShadowBalance(aCustAcctProps.getShadowBalanceCredit(), aCustAcctProps.getShadowBalanceDebit());

        // freezeCode must be non-null. "N" or blank means not frozen, and any other code rejects.
        boolean chkFreeze = !freezeCode.equalsIgnoreCase("N") && !freezeCode.trim().equals("");
        if (chkFreeze) {
            throw new DMEjbException(new ExCode("acct.mark.freeze"));
        }
        if ((aCustAcctProps.getInstantCredit() > 0.0)) {
            throw new DMEjbException(new ExCode("instant.credit.pending.for.realisation"));
        }
        //Check whether open deposit account or not//
        this.rejectIfOpenDeposit(isOpenDeposit);
    }

    /*** Helper method for validateAccountForClosing.*/
    private void rejectIfOpenDeposit(boolean aIsOpenDeposit) {
        if (aIsOpenDeposit) {
            throw new DMEjbException(new ExCode("open.deposit.acct.cannot.renewed"));
        }
    }

    /** Helper method for validationPygmyAccount .**/
    private int calculateMonthsElapsed(Date aCurrentDate, Date aOpenDate, int aLockInPeriod) {
        int curr_year = DateUtil.getYear(aCurrentDate);
        int curr_month = DateUtil.getMonth(aCurrentDate);
        int curr_date = DateUtil.getDate(aCurrentDate);

        int open_month = DateUtil.getMonth(aOpenDate);
        int open_year = DateUtil.getYear(aOpenDate);
        int open_day = DateUtil.getDate(aOpenDate);

        // Whole calendar months between the two dates. Opened on day 20 of month 3 and closed on
        // day 10 of month 5 of the next year: 12 * 1 + 2 = 14. The day is earlier, so the result
        // is 13.
        int totalMonths = (12 * (curr_year - open_year)) + (curr_month - open_month);
        // A month whose day of opening has not yet been reached is not counted.
        if (curr_date < open_day) {
            totalMonths = totalMonths - 1;
        }
        // Closing before the lock-in period throws and reports the months run. An open date after
        // the current day gives a negative count, which fails any lock-in of zero or more.
        if (totalMonths < aLockInPeriod) { //Account holder cannot close the account before specified lock in perios
            Object[] args = {new Integer(totalMonths)};
            throw new DMEjbException(new ExCode("acct.cannot.closed.before.lock.in.period", args));
        }
        return totalMonths;
    }

     /* Method which calculates whether account is premature or not*/
    private void setPrematureStatus(AccountClosingInfo aClosingInfo) {
        int totalMonth = aClosingInfo.getTotalMonTillClose();
        int creditComponentPeriod = aClosingInfo.getCustAccount().getPeriod();
        int prematurePeriod = 0;
        boolean isPremature = false;
        AccountKey key = aClosingInfo.getAcctKey();
        WarningInfo warnInfo = aClosingInfo.getWarnInfo();
        // Period not yet reached means premature. A period of 24 with 18 months run gives a
        // premature period of 6.
        if (totalMonth < creditComponentPeriod) { // Period not completed
            /*Account is  premature close*/
            isPremature = true;
            prematurePeriod = creditComponentPeriod - totalMonth;
            // A new WarningInfo carries only the message. An existing one also gets the module,
            // scheme, account number and short name.
            if (warnInfo == null) {
                warnInfo = new WarningInfo();
                warnInfo.addWarnings(TextUtil.getLocalizedMessage(new ExCode("acct.not.matured.this.is.premature.closing")));
            } else {
                warnInfo.addWarnings(TextUtil.getLocalizedMessage(new ExCode("acct.not.matured.this.is.premature.closing")));
                warnInfo.setModule(key.getModule());
                warnInfo.setScheme(key.getScheme());
                warnInfo.setAcctNo(key.getAcctNo());
                warnInfo.setName(aClosingInfo.getCustAccount().getNameShort());
            }
        }
        aClosingInfo.setWarnInfo(warnInfo);
        aClosingInfo.setPrematurePeriod(prematurePeriod);
        aClosingInfo.setPrematureAcct(isPremature);
    }

    /***
     * Helper method for getPygmyAccountClosingInfo.
     */
    private double fetchPygmyInterestRate(AccountKey acctKey, double depositBalance,
            int creditCompPeriod, int prematurePeriod, boolean isPremature, String unit) throws RemoteException {
        SPInfo spInfo = null;
        String bank = acctKey.getBank();
        String branch = acctKey.getBranch();
        Date branchCurrentDate = AppParams.getBranchParam(bank, branch).getCurrentDay();
        double interestRate = 0.0;
        String isPrematureFlag = null;
        if (isPremature) {
            isPrematureFlag = "Y";
        } else {
            isPrematureFlag = "N";
        }
        Object[] args = {bank, branch, acctKey.getModule(), acctKey.getScheme(), new Integer(creditCompPeriod), new Double(depositBalance), branchCurrentDate, isPrematureFlag, new Integer(prematurePeriod), unit};
        int[] integerTypes = new int[]{};
        try {
            // The argument array order must match the ten placeholders of the function. An SQL
            // failure is rethrown with the database message.
            spInfo = getDataMgr().callFunction("{? = call DMSF_GETPYGMYINTRATE(?,?,?,?,?,?,?,?,?,?)}", args, Types.DOUBLE, integerTypes);
        } catch (SQLException se) {
            Object[] objectArray = {se.getMessage()};
            throw new DMEjbException(new ExCode("no.int.det.found.for.acct", objectArray), se);
        }
        // No result from the function means a rate of 0.
        if (spInfo != null) {
            interestRate = spInfo.getDouble();
        }
        return interestRate;
    }

     /**
     * This method is to calculate interest amount.
     */
    public double calculatePygmyInterest(AccountKey acctKey, CustomerAccount custAcctProp) throws RemoteException {
        // Returns the rate from fetchPygmyInterestRate, not an amount. The principal is passed as
        // the deposit balance and the account is treated as not premature.
        return fetchPygmyInterestRate(acctKey, custAcctProp.getPrincipleAmountLocal(),
                custAcctProp.getPeriod(), 0, false, custAcctProp.getUnitOfPeriod());
    }

    /**
     * Helper method for getPygmyAccountClosingInfo.
     */
    private void validateInterestPayAccount(PygmyParameter pygmyParam) throws RemoteException {
        boolean allowToProceed = false;
        String productType = AppParams.getModule(pygmyParam.getBank(), pygmyParam.getInterestPayModule()).getProductType();
        // The module must match product type 0 in compareProductType. The error reports this as
        // OT-only.
        allowToProceed = Module.compareProductType(productType, 0);
        if (!allowToProceed) { //Only OT module is allowed
            throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed"));
        }

        //Fatch GL Account//
        AccountKey acctKey = new AccountKey(pygmyParam.getBank(), pygmyParam.getBranch(), pygmyParam.getInterestPayModule(), pygmyParam.getInterestPayScheme(), pygmyParam.getInterestPayAcctNo());
        GeneralLedger generalLedger = this.getAccountMgr().getGLAcctDetails(acctKey, true);
        // Replaces the configured account number with the ledger's number and adds its ISN on the
        // shared parameter object.
        pygmyParam.setInterestPayAcctNo(generalLedger.getAcctNo());
        pygmyParam.setAcctIsn(generalLedger.getAcctIsn());
    }

    /**
     * Calculate Commision Amount
     **/
    private void calculateAgentCommission(AccountClosingInfo aAcctClosingInfo) throws RemoteException {
        AccountKey acctKey = aAcctClosingInfo.getAcctKey();
        String bank = acctKey.getBank();
        String branch = acctKey.getBranch();
        String agentCode = aAcctClosingInfo.getCustAccount().getAgentCode();
        double totalCommissionAmount = 0;
        double depositAmt = aAcctClosingInfo.getCustAccount().getLocalLedgerBalance();
        int totTenorMon = aAcctClosingInfo.getTotalMonTillClose();
        int commissionReversal = aAcctClosingInfo.getPygmyParam().getPrdfrCommRev();
        // Commission is charged back only on premature closings that run fewer months than the
        // commission reversal period.
        if ((aAcctClosingInfo.isPrematureAcct()) && (totTenorMon < commissionReversal)) {
            if ((agentCode != null) && (!agentCode.trim().equalsIgnoreCase(""))) {
                AgentsMaster agentsMaster = this.getPygmyMgr().fetchAgent(bank, branch, agentCode);
                double commissionInPercent = 0;
                // An agent that is not found gives 0 percent. The commission is then 0, and the
                // commission account is not validated.
                if (agentsMaster != null) {
                    commissionInPercent = agentsMaster.getCommissionInPercent();
                }
                // Percent of the ledger balance: 10000 at 2 gives 200 before rounding.
                totalCommissionAmount = (depositAmt * commissionInPercent) / 100;
                totalCommissionAmount = this.roundInterestAmount(acctKey.getBank(), acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme(), totalCommissionAmount);
                aAcctClosingInfo.setTotalCommissionAmt(totalCommissionAmount);
                if (totalCommissionAmount > 0) {
                    PygmyParameter pygmyParam = aAcctClosingInfo.getPygmyParam();
                    pygmyParam = this.validateCommissionAccount(pygmyParam);
                    aAcctClosingInfo.setPygmyParam(pygmyParam);
                }
            } else {
                // A premature closing inside the reversal window cannot go on without an agent
                // code.
                throw new DMEjbException(new ExCode("this.is.premature.closing.and.agent.not.defined.to.calculate.commission.amt"));
            }
        }
    }

    /**
     * Validation for Commission Account.
     * Allowed for GL only.
     */
    private PygmyParameter validateCommissionAccount(PygmyParameter aPygmyParam) throws RemoteException {
        String bank = aPygmyParam.getBank();
        String branch = aPygmyParam.getBranch();
        boolean isValidated = false;
        String productType = AppParams.getModule(bank, aPygmyParam.getCommissionModule()).getProductType();
        isValidated = Module.compareProductType(productType, 0);
        if (!isValidated) {
            throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed"));
        }
        //Fatch GL Account//
        GeneralLedger generalLedger = this.getAccountMgr().fetchGLAccount(bank, branch, aPygmyParam.getCommissionModule(), aPygmyParam.getCommissionScheme(), aPygmyParam.getCommissionAcctNo());
        if (generalLedger == null) {
            Object[] obj = {TextUtil.getLocalizedLabel("commission"), "PYGMYPARAMETER"};
            throw new DMEjbException(new ExCode("gl.acct.not.defined.properly", obj));
        } else {
            aPygmyParam.setCommissionAcctNo(generalLedger.getAcctNo());
            aPygmyParam.setCommissionAcctIsn(generalLedger.getAcctIsn());
            return aPygmyParam;
        }
    }

    private double roundInterestAmount(String aBank, String aBranch, String aModule, String aScheme, double amount) throws RemoteException {
        Scheme scheme = AppParams.getImplementedScheme(aBank, aBranch, aModule, aScheme);
        String interestRoundingFlag = scheme.getInterestRoundOffFlag();
        // A blank or missing rounding flag is treated as "N".
        if ((interestRoundingFlag == null) || (interestRoundingFlag.trim().equalsIgnoreCase(""))) {
            interestRoundingFlag = "N";
        }
        int interestRoundingDigits = scheme.getInterestRoundingFactor();
        // A rounding factor of 0 falls back to 2 digits.
        if (interestRoundingDigits == 0) {
            interestRoundingDigits = 2;
        }
        return this.getAccountMgr().interestRoundingAmount(interestRoundingFlag, interestRoundingDigits, amount);
    }

    /**
     * Calculate Payable amount and set it to the closing info
     *
     */
    private void calculatePayableAmount(AccountClosingInfo aAcctClosingInfo) {
        String bankType = AppParams.getBankParam(aAcctClosingInfo.getAcctKey().getBank()).getBankType();
        double stationaryCharges = aAcctClosingInfo.getPygmyParam().getStationaryCharges();
        double otherCharges = aAcctClosingInfo.getPygmyParam().getOtherCharges();
        double totalCommissionAmt = aAcctClosingInfo.getTotalCommissionAmt();
        double depositAmt = aAcctClosingInfo.getCustAccount().getLocalLedgerBalance();
        double accruedInterest = aAcctClosingInfo.getTotalProdAmount();

        boolean isPremature = aAcctClosingInfo.isPrematureAcct();
        // Bank type "U" charges no stationery on matured accounts. Premature accounts still pay
        // it.
        if ((bankType != null) && bankType.equalsIgnoreCase("U") && (!isPremature)) {
            stationaryCharges = 0; // no stationary charges for a matured account of bank type U
        }
        // Deposit 10000 plus interest 600, less stationery 50, other 20 and commission 200, gives
        // 10330. The result is not floored at zero.
        double payableAmt = depositAmt + accruedInterest - stationaryCharges - otherCharges - totalCommissionAmt;
        aAcctClosingInfo.setPayableAmount(payableAmt);
    }

    public AccountClosingInfo doPygmyAccountClosing(AccountClosingInfo acctClosingInfo, Voucher[] vouchers) throws RemoteException {
        AccountKey acctKey = acctClosingInfo.getCustAccount().getAcctKey();
        String officerId = acctClosingInfo.getUserCode();
        this.updateTokenStatus(acctKey, acctClosingInfo.getTokenNo(), officerId);
        if (vouchers != null) {
            // addVoucherInfo may return a different closing info object, and the steps
            // below use that result.
            acctClosingInfo = this.addVoucherInfo(acctClosingInfo, vouchers, false);	}

        this.saveServiceCharges(acctKey, acctClosingInfo.getServChargeInfo());

        this.insertAcCloseRegister(acctClosingInfo, officerId, acctClosingInfo.getTotalCommissionAmt(), acctClosingInfo.getInterestAmt(), 0.0);
        // Marks the account closed as of the branch day before the voucher header and closing
        // postings are written.
        this.markAccountClosed(acctKey, acctClosingInfo.getBranchCurrDate());

        this.insertVoucherHeader(acctClosingInfo, acctClosingInfo.getInterestAmt(), 0.0);
        this.closeAccount(acctClosingInfo);
        this.updateBranchRecons(acctClosingInfo);	this.updateAccountClosureType(acctKey, "C");
        AccountClosingInfo acctClsInfo = getVouchersOfCashAndTransfer(acctClosingInfo);
        // The available balance is read after all closing postings, so it reflects them.
        double availBalance = fetchAvailableBalance(acctKey.getBank(), acctKey.getBranch(), acctKey.getAcctISN());

        this.applyAvailableBalance(acctClsInfo, availBalance);
        return acctClsInfo;
    }

    /**
     * Reads the available balance of the account with the given ISN.
     */
    private double fetchAvailableBalance(String bank, String branch, long acctIsn) throws RemoteException {
        return getAccountMgr().fetchCustomerAccount(bank, branch, acctIsn).getLocalAvailableBalance();
    }

    /**
     * Puts the account's available balance, read after closing, on the closing info's account.
     */
    private void applyAvailableBalance(AccountClosingInfo acctClosingInfo, double availBalance) {
        acctClosingInfo.getCustAccount().setLocalAvailableBalance(availBalance);
    }

	public static Class accountProductClass = null;
	public static Class accountClosingChargesClass = null;
	

	
	private void saveServiceCharges(AccountKey aKey, ServiceChargesInfo serviceInfo) throws RemoteException
	{
		String waiverReason = serviceInfo.getWaiverReason();
		List serviceCharges = null;
		// A charge is recorded only when its actual amount is positive. When neither is,
		// acctClosingRecords stays null and null is passed to insertClosingCharges.
		if(serviceInfo.getActualStationaryCharges()>0)
		{
			serviceCharges = new ArrayList();
			serviceCharges=addChargeEntry(serviceCharges,"STATIONARYCHARGES",serviceInfo.getActualStationaryCharges(), serviceInfo.getStationaryCharges());
		}
		if(serviceInfo.getActualOtherCharges()>0)
		{
			if(serviceCharges==null) serviceCharges = new ArrayList();
			serviceCharges=addChargeEntry(serviceCharges,"OTHERCHARGES",serviceInfo.getActualOtherCharges(), serviceInfo.getOtherCharges());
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
		this.insertClosingCharges(acctClosingRecords);
		
		
	}
	
	
	public boolean doCashCreditGold(Date dateOfCashCreditGold, AccountKey aKey) throws RemoteException
	{
		boolean creditgold = false;
		String bankCode = aKey.getBank();
		String branCode = aKey.getBranch();
		BranchParam bp = AppParams.getBranchParam(bankCode, branCode);
		Date currentDate = bp.getCurrentDay();
		Scheme scheme = AppParams.getImplementedScheme(bankCode, branCode, aKey.getModule(), aKey.getScheme());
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
		BranchParam bp = AppParams.getBranchParam(bankCode, branCode);
		Date currentDate = bp.getCurrentDay();
		Scheme scheme = AppParams.getImplementedScheme(bankCode, branCode, aKey.getModule(), aKey.getScheme());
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
		qry.addRestriction("ProductDate",RestrictionConstants.BETWEEN_CONDITION , new Object[]{fromDate , branchDate});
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
		
		qry.addRestriction("OfficerId", RestrictionConstants.IS_NULL_CONDITION);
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
			BranchParam bp = AppParams.getBranchParam(bankCode, branCode);
			Date currentDate = bp.getCurrentDay();		
				
			lockClosingBatch(aInfo);
			
			callAuthCloseProcedure(acctkey,aInfo.getOfficerId(),aInfo.getPrevAcctStatus(),currentDate,authDeniedFlag);
			
			Scheme scheme = AppParams.getImplementedScheme(bankCode, branCode, acctkey.getModule(), acctkey.getScheme());
			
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
		BranchParam bp = AppParams.getBranchParam(bank, branch);
		Date currentDate = bp.getCurrentDay();
		String baseCurrency = bp.getBaseCurrency();
		
		// A receipt number of 0 means the account number already in acctkey is used. Otherwise it
		// is replaced by the account number found for that receipt.
		if (tdReceiptNo != 0){
			acctkey.setAcctNo(getTermDepositMgr().fetchTDAccount(acctkey, tdReceiptNo).getAcctNo());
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
		double exRate = fetchExchangeRate(bank,branch,baseCurrency,acct.getCurrencyCode(),currentDate);
		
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
		checkNotInoperative(acctStatus);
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
		checkNoPendingOwEntries(acctNo);
		// This path needs the maturity date reached. An earlier date fails and points to premature
		// closure.
		if (!isOnOrAfter(acct.getMaturityDate(),currentDate))
		{
			throw new DMEjbException(new ExCode("acct.not.matured.use.premature.closure"));
		} 
		wInfo = addLockerHireWarnings(wInfo,acctkey,acct.getNameShort());
		checkLockInPeriod(acct);
		getTermDepositMgr().validateTDReceipt(acctkey);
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
		Scheme scheme = AppParams.getImplementedScheme(acctkey.getBank(),acctkey.getBranch(), acctkey.getModule(), acctkey.getScheme());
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
		BranchParam bp = AppParams.getBranchParam(bank, branch);
		Scheme scheme = AppParams.getImplementedScheme(bank, branch, acctkey.getModule(), acctkey.getScheme());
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
		Scheme scheme = AppParams.getImplementedScheme(acct.getBank(), acct.getBranch(), 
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

  
  private Lien findLien(String acctStatus, long acctIsn) throws RemoteException {
    Lien lien = null;
    String[] object_names = new String[1];
    object_names[0] = "LIENREGISTER";
    
    QueryByExample qbe = new QueryByExample();
    // Class is loaded once and cached in a static field shared by all instances.
    if (lienClass == null)
      lienClass = loadClassByName("dm.persist.accounts.Lien");
    lien = (Lien)qbe.makeExamplePO(lienClass);
    lien.setAcctIsn(acctIsn);
    lien.setStatus(acctStatus);
    
    // Only these seven columns are fetched for the returned lien.
    String[] fields = new String[7];
    fields[0] = lien.getDbColumnFor("LienModule");
    fields[1] = lien.getDbColumnFor("LienScheme");
    fields[2] = lien.getDbColumnFor("LienAcctNo");
    fields[3] = lien.getDbColumnFor("LienOfficerId");
    fields[4] = lien.getDbColumnFor("LienBranch");
    fields[5] = lien.getDbColumnFor("LienRemarks");
    fields[6] = lien.getDbColumnFor("LienBank");
    qbe.setSelectFields(fields);
    try {
      Lien[] lienArr = (Lien[])getDataMgr().getPOList(qbe);
      if (lienArr == null) {
        ExCode ec = new ExCode("no.recs.in.table", object_names);
        throw new DMEjbException(ec);
      }
      else {
        // Never returns with more than one lien; raiseMultipleLienError always throws.
        if (lienArr.length > 1) {
          raiseMultipleLienError(lienArr);
        }
        lien = lienArr[0];
      }
    }
    catch(SQLException ex) {
      ExCode ec = new ExCode("error.fetch.table", object_names);
      throw new DMEjbException(ec,ex);
    }
    return lien;
  }
  
  private WarningInfo buildLienWarning(Lien lien) {
    WarningInfo warningInfo = null;
    // Returns null when there is no lien.
    if(lien != null) {
      String lienBank = lien.getLienBank();
      String lienBranch = lien.getLienBranch();
      String lienModule = lien.getLienModule();
      String lienScheme = lien.getLienScheme();
      String lienAcctNo = lien.getLienAcctNo();
      // a lien without an officer id is still pending authorisation
      if(lien.getLienOfficerId() == null || lien.getLienOfficerId().equalsIgnoreCase("")) {
        Object[] object_names = new Object[3];
        object_names[0] = lienModule;
        object_names[1] = lienScheme;
        object_names[2] = lienAcctNo;
        throw new DMEjbException(
          new ExCode("entered.td.acct.marked.lien.pending.for.auth", object_names));
      }
      Scheme loanScheme = AppParams.getImplementedScheme(lienBank, lienBranch, lienModule, lienScheme);
      Module lmodule = AppParams.getModule(lienBank, lienModule);
      String message = TextUtil.getLocalizedMessage("amt.will.credit.to.loan.acct");
      boolean isTDLien = false;
      // Liens from an "OT" product or an as-and-when scheme get a message to revoke the lien first
      // instead of crediting the loan account.
      if (lmodule.getProductType().equalsIgnoreCase("OT")) {
        message = TextUtil.getLocalizedMessage("use.revoke.lien.option.first");
              isTDLien = true;
      }
      else if(loanScheme.getInterestAsAndWhen().equalsIgnoreCase("A")) {
        message = new StringBuffer()
                .append(TextUtil.getLocalizedMessage("lien.acct.is.as.and.when"))
                .append(TextUtil.getLocalizedMessage("use.revoke.lien.option.first"))
                .toString();
              isTDLien = true;
      }
      Object[] object_names = new Object[6];
      object_names[0] = lienBranch;
      object_names[1] = lienModule;
      object_names[2] = lienScheme;
      object_names[3] = lienAcctNo;
      // The chosen message fills the fifth slot of the warning text.
      object_names[4] = message;
      object_names[5] = lien.getLienRemarks();
      warningInfo = new WarningInfo();
      warningInfo.setModule(lienModule);
      warningInfo.setScheme(lienScheme);
      warningInfo.setAcctNo(lienAcctNo);
      warningInfo.setName("-");
      ExCode ec = new ExCode("td.acct.is.marked.lien.msg", object_names);
      String exc=ec.getMessage();
      warningInfo.addWarnings(exc);
    }
    return warningInfo;
  }
  
  private void raiseMultipleLienError(Lien[] lienArr) {
    StringBuffer buffer = new StringBuffer();
    for(int i = 0; i < lienArr.length; i++) {
      buffer.append(new StringBuffer()
        .append(lienArr[i].getLienBranch()).append("/")
        .append(lienArr[i].getLienModule()).append("/")
        .append(lienArr[i].getLienScheme()).append("/")
        .append(lienArr[i].getLienAcctNo().trim()).append(", ").toString());
    }
    String acctNos = buffer.toString();
    // Drops the trailing ", ", e.g. "B1/LN/S1/100, B1/LN/S2/200". Expects at least one lien.
    acctNos = acctNos.substring(0, acctNos.length() - 2);
    Object[] objs = new Object[1];
    objs[0] = acctNos;
    throw new DMEjbException(
      new ExCode("acct.liened.to.multiple.loan.acct.use.revoke.lien.option", objs));
  }
  
  private void validateNotClosedWithTransfer(CustomerAccount custAcct) {
    String bank = custAcct.getBank();
    String branch = custAcct.getBranch();
    String module = custAcct.getModule();
    String scheme = custAcct.getScheme();
    String acctStatus = custAcct.getAcctStatus();
    Scheme schm = AppParams.getImplementedScheme(bank, branch, module, scheme);
    // Throws only when type is "C", frequency is set and not "I", and status is "C"; a null type
    // or frequency never throws.
    if ((schm.getSchemeType() != null && schm.getSchemeType().equalsIgnoreCase("C")) &&
        (schm. getDepositOrInstallmentFreq() != null && !schm.getDepositOrInstallmentFreq().equalsIgnoreCase("I")) &&
        (acctStatus != null && acctStatus.equalsIgnoreCase("C"))) {
      Object[] objs = new Object[3];
      objs[0] = custAcct.getBaseModule();
      objs[1] = custAcct.getBaseScheme();
      objs[2] = custAcct.getBaseAcctNo();
      throw new DMEjbException(
        new ExCode("acct.is.closed.amt.transfered.to", objs));
    }
  }
  
  private boolean isOnOrAfter(Date startDate, Date date) {
    // True when date is the same day as startDate or later.
    if (date.compareTo(startDate) >= 0)
      return true;
    return false;
  }
  
  private AccountClosingInfo calculateClosingInfo(AccountClosingInfo acctClosingInfo)
  throws RemoteException {
    ProductInfo prodInfo = new ProductInfo();
    CustomerAccount custAcct = acctClosingInfo.getCustAccount();
    String bank = custAcct.getBank();
    String branch = custAcct.getBranch();
    Scheme sch = AppParams.getImplementedScheme(bank, branch, custAcct.getModule(), custAcct.getScheme());
    BranchParam brnParam = AppParams.getBranchParam(bank, branch);
    Date currentDate = brnParam.getCurrentDay();
    double tdInterest = 0.0D;
    double tdsOnInt = 0.0D;
    double tdsRecov = 0.0D;
    // Maturity interest is computed only when the scheme transfers it on closure; recurring
    // deposits also get penal charges and product info, others keep an empty ProductInfo.
    if (sch.needTransferMaturityInterestOnClosure()) {
      if (!sch.isRecurringDeposit()) {
        tdInterest = calculateTdAccruedInterest(custAcct);
      } else {
        tdInterest = calculateClosingInterest(custAcct, false, false);
        double penalIntAmt = getAccountMgr().getRDPenalCharges(custAcct, currentDate, "A", "E", 0L);
        acctClosingInfo.setPenalInterestAmount(getAccountMgr().interestRoundingAmount(sch.getInterestRoundOffFlag(), sch.getInterestRoundingFactor(),
            penalIntAmt));
        prodInfo = calculateClosingInterest(acctClosingInfo.getAcctKey(), currentDate);
      } 
      acctClosingInfo.setTDInterestAmt(tdInterest);
    } 
    double[] holidayInterest = computeMaturityInterest(custAcct);
    double holidayAmount = holidayInterest[0];
    int noOfHolidays = (int)holidayInterest[1];
    acctClosingInfo.setHolidayIntAmount(holidayAmount);
    double otherIntAmount = calculateSimpleInterest(custAcct);
    acctClosingInfo.setOtherIntAmount(otherIntAmount);
    double interestAmount = tdInterest + holidayAmount + otherIntAmount;
    // TDS is computed only on positive total interest.
    if (interestAmount > 0.0D)
      tdsOnInt = fetchTdsAmount(custAcct, interestAmount, currentDate, false); 
    if (sch.isTdsApplicable()) {
      int year = DateUtil.getYear(brnParam.getYearBeginDate());
      tdsRecov = getTermDepositMgr().getCustomerTDSRecoverable(bank, branch, custAcct.getCustIsn(), year);
      // Recoverable TDS is kept only when it exceeds the TDS on this interest; otherwise nothing
      // is recovered.
      tdsRecov = tdsOnInt < tdsRecov ? tdsRecov : 0.0D;
    } else {
      tdsRecov = 0.0D;
    } 
    // Must be set before computePayableAmount, which reads it back.
    acctClosingInfo.setTDSAmount(tdsRecov);
    acctClosingInfo = computePayableAmount(acctClosingInfo);
    acctClosingInfo.setNoOfHolidays(noOfHolidays);
    acctClosingInfo.setProductInfo(prodInfo);
    return acctClosingInfo;
  }
  
  private AccountClosingInfo computePayableAmount(AccountClosingInfo acctClosingInfo) {
    CustomerAccount custAcct = acctClosingInfo.getCustAccount();
    Scheme sch = AppParams.getImplementedScheme(custAcct.getBank(), custAcct.getBranch(), custAcct.getModule(), custAcct.getScheme());
    double penalInterest = acctClosingInfo.getPenalInterestAmount();
    double holidayIntAmount = acctClosingInfo.getHolidayIntAmount();
    double tdInterestAmt = acctClosingInfo.getTDInterestAmt();
    double tdsAmount = acctClosingInfo.getTDSAmount();
    // Example: balance 10000, payable 0, interest 500, holiday 20, penal 100 gives 10420 before
    // the non-recurring adjustments.
    double payAmount = custAcct.getLocalAvailableBalance() + custAcct.getTdAmountPayable() + tdInterestAmt + holidayIntAmount - penalInterest;
    if (!sch.isRecurringDeposit()) {
      payAmount = payAmount + custAcct.getCashInterest() + custAcct.getInterestPayableLocal() - tdsAmount - custAcct.getTdsReceivable();
    } else if (penalInterest > tdInterestAmt) {
      WarningInfo warnInfo = acctClosingInfo.getWarnInfo();
      payAmount = custAcct.getLocalLedgerBalance() - custAcct.getInterestPaidLocal();
      if (warnInfo == null)
        warnInfo = new WarningInfo(); 
      warnInfo.addWarnings(TextUtil.getLocalizedMessage(new ExCode("penal.amt.greater.than.int.so.payable.amt.is.ledger.bal")));
      acctClosingInfo.setWarnInfo(warnInfo);
    } 
    acctClosingInfo.setPayableAmount(payAmount);
    return acctClosingInfo;
  }
  
  private double calculateSimpleInterest(CustomerAccount custAcct) throws RemoteException {
    double otherIntAmount = 0.0D;
    String bank = custAcct.getBank();
    String branch = custAcct.getBranch();
    Scheme sch = AppParams.getImplementedScheme(bank, branch, custAcct.getModule(), custAcct.getScheme());
    BranchParam brnParam = AppParams.getBranchParam(bank, branch);
    Date currentDate = brnParam.getCurrentDay();
    int noOfMonths = 0;
    if (sch.getSimpleInterestModule() != null && 
      sch.getSimpleInterestModule().trim().length() > 0 && 
      sch.getSimpleInterestScheme() != null && 
      sch.getSimpleInterestScheme().trim().length() > 0) {
      // Extra simple interest applies only to whole months past maturity, and only when both the
      // simple-interest module and scheme are set.
      noOfMonths = DateUtil.diffMonths(custAcct.getMaturityDate(), currentDate);
      if (noOfMonths >= 1) {
        SchemeInterestRates schIntRates = new SchemeInterestRates();
        schIntRates.setBank(bank);
        schIntRates.setBranch(branch);
        schIntRates.setEffectiveDate(currentDate);
        schIntRates.setCategory(custAcct.getCategory());
        schIntRates.setInterestCode(Product.DD_NORMAL);
        schIntRates.setModule(sch.getSimpleInterestModule());
        schIntRates.setScheme(sch.getSimpleInterestScheme());
        otherIntAmount = calculateSimpleInterestAmount(schIntRates, noOfMonths, custAcct.getMatAmountPayableLocal(), sch);
      } 
    } 
    return otherIntAmount;
  }
  
  private double calculateSimpleInterestAmount(SchemeInterestRates schInt, int noOfMonths, double amount, Scheme sch) throws RemoteException {
    double interestRate = 0.0D;
    double interestAmount = 0.0D;
    interestRate = getDifferentialRate(schInt);
    // Rate is a yearly percentage, so dividing by 1200 gives the monthly fraction, e.g. 6 * 3 *
    // 10000 / 1200 = 150. A rate of zero or less gives 0 with no rounding.
    if (interestRate > 0.0D)
      interestAmount = getAccountMgr().interestRoundingAmount(
        sch.getInterestRoundOffFlag(), 
        sch.getInterestRoundingFactor(), 
        interestRate * noOfMonths * amount / 1200.0D); 
    return interestAmount;
  }
  
  private double getDifferentialRate(SchemeInterestRates schInt) throws RemoteException {
    String bank = null;
    String branch = null;
    String module = null;
    String scheme = null;
    String interestCode = null;
    String category = null;
    RowSet rs = null;
    double rate = 0.0D;
    bank = schInt.getBank();
    branch = schInt.getBranch();
    module = schInt.getModule();
    scheme = schInt.getScheme();
    category = schInt.getCategory();
    interestCode = schInt.getInterestCode();
    // Picks the differential from the latest row effective on or before the given date.
    String query = "SELECT MODULE,  SCHEME, INTCODE, EFFECTIVEDATE, DIFFERENTIAL FROM SCHDEFINTRATES WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?  AND INTCODE = ? AND CATEGORY = ? AND EFFECTIVEDATE =(SELECT   MAX(EFFECTIVEDATE) FROM SCHDEFINTRATES WHERE BANK = ? AND BRANCH = ?  AND MODULE = ? AND SCHEME = ? AND INTCODE = ? AND CATEGORY = ?  AND EFFECTIVEDATE <= ?) ";
    // The subquery repeats the outer filters, so the six key values appear twice, followed by the
    // date, matching the 13 placeholders in order.
    Object[] params = new Object[13];
    params[0] = bank;
    params[1] = branch;
    params[2] = module;
    params[3] = scheme;
    params[4] = interestCode;
    params[5] = category;
    params[6] = bank;
    params[7] = branch;
    params[8] = module;
    params[9] = scheme;
    params[10] = interestCode;
    params[11] = category;
    params[12] = schInt.getEffectiveDate();
    try {
      rs = getDataMgr().getRowSet(query, params);
      // No row at all is an error rather than a zero rate.
      if (rs == null || !rs.first()) {
        throw new DMEjbException(
          new ExCode("simple.int.rate.mod.sch.defined.no.recs.in.schdefintrate"));
      }
      rate = rs.getDouble(schInt.getDbColumnFor("Differential"));
      rs.close();
    } catch (SQLException ex) {
      String[] object_names = new String[1];
      object_names[0] = "SCHDEFINTRATES";
      ExCode ec = new ExCode("error.fetch.table", object_names);
      throw new DMEjbException(ec, ex);
    } 
    return rate;
  }
  
  private double calculateTdAccruedInterest(CustomerAccount custAcct) throws RemoteException {
    double interestAmount = 0.0D;
    CustomerAccount cuAcc = custAcct;
    Scheme sch = AppParams.getImplementedScheme(cuAcc.getBank(), cuAcc.getBranch(), cuAcc.getModule(), cuAcc.getScheme());
    Object[] params = buildInterestParams(custAcct);
    interestAmount = callTdInterestProcedure(params);
    interestAmount = getAccountMgr().interestRoundingAmount(
      sch.getInterestRoundOffFlag(), 
      sch.getInterestRoundingFactor(), interestAmount);
    return interestAmount;
  }
  
  private Object[] buildInterestParams(CustomerAccount custAcct) {
    String bank = custAcct.getBank();
    String branch = custAcct.getBranch();
    Scheme sch = AppParams.getImplementedScheme(bank, branch, custAcct.getModule(), custAcct.getScheme());
    BranchParam brnParam = AppParams.getBranchParam(bank, branch);
    int roundOffFactor = sch.getInterestRoundingFactor();
    String tempRoundFalg = sch.getInterestRoundOffFlag();
    // A rounding factor of zero forces the "O" flag for the procedure.
    if (roundOffFactor == 0)
      tempRoundFalg = "O";
    String rateFlag = null;
    if (sch.getInterestCalculatedPeriod() == null) {
      rateFlag = "N";
    } else {
      rateFlag = sch.getInterestCalculatedPeriod();
    } 
    double principleAmt = custAcct.getPrincipleAmountLocal();
    double interestPaid = custAcct.getInterestPaidLocal();
    double interestPayabe = custAcct.getInterestPayableLocal();
    double tdsAmount = custAcct.getTdsAmountInPrvsn();
    Date openingDate = custAcct.getOpenDate();
    if (custAcct.getOpenDate() == null)
      openingDate = brnParam.getCurrentDay(); 
    String compoundBasis = sch.getInterestCompoundingBasis();
    double amt = 0.0D;
    // Basis "N" uses principal alone; any other basis adds interest paid, interest payable and TDS
    // held in provision.
    if (compoundBasis.equalsIgnoreCase("N")) {
      amt = principleAmt;
    } else {
      amt = principleAmt + interestPaid + interestPayabe + tdsAmount;
    } 
    // Order must match the DMSP_TDINTERESTCAL inputs; the maturity date is passed twice, at
    // positions 9 and 14.
    Object[] params = new Object[24];
    params[0] = brnParam.getYearBeginDate();
    params[1] = brnParam.getYearEndDate();
    params[2] = custAcct.getUnitOfPeriod();
    params[3] = custAcct.applyTdDiscount() ? "Y" : "N";
    params[4] = new Double(custAcct.getInterestRate());
    params[5] = openingDate;
    params[6] = rateFlag;
    params[7] = compoundBasis;
    params[8] = custAcct.getTdPaymentMode();
    params[9] = custAcct.getMaturityDate();
    params[10] = new Double(amt);
    params[11] = new Double(interestPaid);
    params[12] = new Double(interestPayabe);
    params[13] = custAcct.getInterestPayChargedDate();
    params[14] = custAcct.getMaturityDate();
    params[15] = sch.getQtr1DayOrMthPlusDays();
    params[16] = new Double(custAcct.getMatAmountPayableLocal());
    params[17] = sch.getDepositOrInstallmentFreq();
    params[18] = new Integer(sch.getDaysInYear());
    params[19] = sch.getMonthOrDayDiaryCalculation();
    params[20] = sch.getInterestPostingOn();
    params[21] = sch.getLastQtrDayOrMthPlusDays();
    params[22] = tempRoundFalg;
    params[23] = new Integer(roundOffFactor);
    return params;
  }
  
  private double callTdInterestProcedure(Object[] params) throws RemoteException {
    SPInfo spinfo = null;
    double retval =0.0d;
    int[] types = new int[2];
    types[0] = Types.DOUBLE;
    types[1] = Types.DOUBLE;
    try {
        // 26 placeholders: the 24 inputs from buildInterestParams followed by the two DOUBLE out
        // parameters; both arrays must keep this order.
        spinfo=getDataMgr().callProcedure("{call DMSP_TDINTERESTCAL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}",
    	              params,types);
        Object[] out_val=spinfo.getOutParamVals();
        if(out_val.length==2 && out_val[0]!=null){
        	// The out value may arrive as BigDecimal or Double; null or any other type leaves the
        	// result at zero.
        	if(out_val[0] instanceof java.math.BigDecimal){
        	retval = ((java.math.BigDecimal)(out_val[0])).doubleValue();
        	}
        	else if(out_val[0] instanceof Double){
        		retval=((Double)out_val[0]).doubleValue();
        	}
        }
    }
    catch (SQLException sqle) {
          Object args[] = new Object[1];
          // Prefers the procedure's own message when the call returned before failing.
          args[0] = spinfo != null ? spinfo.getDisplayMessage() : sqle.getMessage();
          throw new DMEjbException(new ExCode("proc.failed.with.reason",args),sqle);
    }
    
    return retval;
  }
  
  private double calculateClosingInterest(CustomerAccount custAcct, boolean isClosure, boolean isBreakReq)
  throws RemoteException {
    String bank = custAcct.getBank();
    String branch = custAcct.getBranch();
    String module = custAcct.getModule();
    long acctISN = custAcct.getAcctIsn();
    BranchParam brnParam = AppParams.getBranchParam(bank, branch);
    Date currentDate = brnParam.getCurrentDay();
    String applyTdDiscount = custAcct.applyTdDiscount() ? "Y" : "N";
    double interestAmount = 0.0D;
    double schemeInterestRate = 0.0D;
    String category = custAcct.getCategory();
    CustomerAccount cuAcc = custAcct;
    Scheme sch = AppParams.getImplementedScheme(bank, branch, module, cuAcc.getScheme());
    // Captured before resolveInterestRate, which overwrites this same account's rate, period and
    // unit; moving this read below that call would lose the contracted rate.
    double interestRate = custAcct.getInterestRate();
    double principleAmt = getPrincipleAmount(custAcct);
    // Returns the same object it was given, not a copy, so schemeIntRate and custAcct are one
    // account from here on.
    CustomerAccount schemeIntRate = resolveInterestRate(custAcct, isClosure);
    schemeInterestRate = schemeIntRate.getInterestRate();
    int period = schemeIntRate.getPeriod();
    String periodUnit = schemeIntRate.getUnitOfPeriod();
    double penalInterestRate = 0.0D;
    if (isClosure) {
      if (sch.isPenalInterestOnClosure())
        penalInterestRate = calculatePenalInterest(schemeIntRate, currentDate); 
      // On a break request, the rate is the lowest of the contracted rate, the resolved rate and
      // the rate for the contracted period, e.g. 7.0, 6.5 and 6.0 give 6.0, then 5.0 after a penal
      // rate of 1.0.
      if (isBreakReq) {
        if (interestRate < schemeInterestRate)
          schemeInterestRate = interestRate; 
        Object[] tdintrateParams = new Object[10];
        tdintrateParams[0] = bank;
        tdintrateParams[1] = branch;
        tdintrateParams[2] = module;
        tdintrateParams[3] = category;
        tdintrateParams[4] = periodUnit;
        tdintrateParams[5] = new Long(period);
        tdintrateParams[6] = new Double(principleAmt);
        tdintrateParams[7] = currentDate;
        tdintrateParams[8] = "Y";
        tdintrateParams[9] = applyTdDiscount;
        double refinedSchemeRate = getTdInterestRate(tdintrateParams);
        if (refinedSchemeRate < schemeInterestRate)
          schemeInterestRate = refinedSchemeRate; 
        if (interestRate <= 0.0D && schemeInterestRate <= 0.0D && refinedSchemeRate <= 0.0D)
          throw new DMEjbException(new ExCode("td.interest.rates.not.defined")); 
      } 
      // Penal rate is taken off after the minimum is chosen, and the result never goes below zero.
      schemeInterestRate -= penalInterestRate;
      if (schemeInterestRate < 0.0D)
        schemeInterestRate = 0.0D; 
    } 
    Date asOnDate = null;
    if (isClosure) {
      asOnDate = currentDate;
    } else {
      asOnDate = custAcct.getMaturityDate();
    } 
    // Closure posts at the reduced rate as of the current day; otherwise the contracted rate is
    // posted as of maturity.
    Object[] postingParams = new Object[5];
    postingParams[0] = new Long(acctISN);
    postingParams[1] = new Double(isClosure ? schemeInterestRate : interestRate);
    postingParams[2] = "N";
    postingParams[3] = asOnDate;
    postingParams[4] = isClosure ? "Y" : "N";
    interestAmount = getInterestAmountFromProcedure(postingParams);
    interestAmount = getAccountMgr().interestRoundingAmount(
      sch.getInterestRoundOffFlag(), 
      sch.getInterestRoundingFactor(), interestAmount);
    return interestAmount;
  }
  
  private double getPrincipleAmount(CustomerAccount custAcct) {
    double principleAmt = 0.0D;
    String bank = custAcct.getBank();
    String branch = custAcct.getBranch();
    String module = custAcct.getModule();
    String scheme = custAcct.getScheme();
    Scheme sch = AppParams.getImplementedScheme(bank, branch, module, scheme);
    String defCurrency = sch.getDefaultCurrencyId();
    BranchParam brnParam = AppParams.getBranchParam(bank, branch);
    String baseCurrency = brnParam.getBaseCurrency();
    // Local principal when the scheme's default currency is the branch base currency, else
    // foreign.
    if (defCurrency.equalsIgnoreCase(baseCurrency)) {
      principleAmt = custAcct.getPrincipleAmountLocal();
    } else {
      principleAmt = custAcct.getPrincipleAmountForeign();
    } 
    return principleAmt;
  }
  
  private double getTdInterestRate(Object[] params) throws RemoteException {
    SPInfo spinfo =null;
    int retType = Types.DOUBLE;
    int [] paramTypes = new int[] {
    };
    try {
        spinfo=getDataMgr().callFunction("{? = call DMSF_GETTDINTERESTRATE(?,?,?,?,?,?,?,?,?,?)}",
	    params,retType,paramTypes);
    } catch (SQLException sqle) {
        throw new DMEjbException(
          new ExCode("failed.to.calculate.interest"),sqle);
    }
    return spinfo.getDouble();
  }
  
  /**
   * Counts a started month as whole: day 20 against day 5 three months earlier gives 4.
   */
  private int monthsBetween(Date aDate, Date bDate) {
    int diffMonths = 0;
    int aYear = DateUtil.getYear(aDate);
    int aMonth = DateUtil.getMonth(aDate);
    int aDay = DateUtil.getDate(aDate);
    int bYear = DateUtil.getYear(bDate);
    int bMonth = DateUtil.getMonth(bDate);
    int bDay = DateUtil.getDate(bDate);
    int adjustMonths = 0;
    diffMonths = (aYear - bYear) * 12 + (aMonth - bMonth);
    if (aDay > bDay)
      diffMonths++; 
    return diffMonths;
  }
  
  /**
   * Always non-negative; partial days round away from zero, so 1.5 days gives 2. 8.64E7 is
   * milliseconds per day.
   */
  private int daysBetween(Date aDate, Date bDate) {
    int retval = 0;
    double diffMillisecs = aDate.getTime() - bDate.getTime();
    if (diffMillisecs > 0.0D) {
      retval = (int)Math.abs(Math.ceil(diffMillisecs / 8.64E7D));
    } else {
      retval = (int)Math.abs(Math.floor(diffMillisecs / 8.64E7D));
    } 
    return retval;
  }
  
  private CustomerAccount resolveInterestRate(CustomerAccount custAcct, boolean isClosure)
  throws RemoteException {
    String bank = custAcct.getBank();
    String branch = custAcct.getBranch();
    String module = custAcct.getModule();
    Date openingDate = custAcct.getOpenDate();
    String category = custAcct.getCategory();
    String applyTdDiscount = custAcct.applyTdDiscount() ? "Y" : "N";
    BranchParam brnPreference = AppParams.getBranchParam(bank, branch);
    Date currentDate = brnPreference.getCurrentDay();
    double principleAmt = 0.0D;
    principleAmt = getPrincipleAmount(custAcct);
    int interestPeriod = 0;
    interestPeriod = daysBetween(currentDate, openingDate);
    double interestRate = 0.0D;
    // Tries a daily-period rate first; this account's unit, period and rate are overwritten and
    // the same account is returned.
    custAcct.setUnitOfPeriod("D");
    Object[] tdintrateParams = new Object[10];
    tdintrateParams[0] = bank;
    tdintrateParams[1] = branch;
    tdintrateParams[2] = module;
    tdintrateParams[3] = category;
    tdintrateParams[4] = "D";
    tdintrateParams[5] = new Long(interestPeriod);
    tdintrateParams[6] = new Double(principleAmt);
    // Rates are looked up as of the opening date, not the current day.
    tdintrateParams[7] = openingDate;
    tdintrateParams[8] = isClosure ? "Y" : "N";
    tdintrateParams[9] = applyTdDiscount;
    interestRate = getTdInterestRate(tdintrateParams);
    custAcct.setPeriod(interestPeriod);
    int monthPeriod = monthsBetween(currentDate, openingDate);
    // no daily rate defined, fall back to the monthly rate
    if (interestRate == 0.0D) {
      tdintrateParams = new Object[10];
      tdintrateParams[0] = bank;
      tdintrateParams[1] = branch;
      tdintrateParams[2] = module;
      tdintrateParams[3] = category;
      tdintrateParams[4] = "M";
      tdintrateParams[5] = new Long(monthPeriod);
      tdintrateParams[6] = new Double(principleAmt);
      tdintrateParams[7] = openingDate;
      tdintrateParams[8] = isClosure ? "Y" : "N";
      tdintrateParams[9] = applyTdDiscount;
      interestRate = getTdInterestRate(tdintrateParams);
      custAcct.setUnitOfPeriod("M");
      custAcct.setPeriod(monthPeriod);
    } 
    custAcct.setInterestRate(interestRate);
    return custAcct;
  }
  
  private double calculatePenalInterest(CustomerAccount custAcct, Date currentDate)
  throws RemoteException {
    String bank = custAcct.getBank();
    String branch = custAcct.getBranch();
    double principleAmt = 0.0D;
    principleAmt = getPenalInterestBaseAmount(custAcct);
    PrematurePenal prePenal = new PrematurePenal();
    prePenal.setBank(bank);
    prePenal.setBranch(branch);
    prePenal.setModule(custAcct.getModule());
    // Relies on the period and unit set by resolveInterestRate, so it has to run after that call.
    return getPenalInterestRate(prePenal, custAcct.getPeriod(), currentDate, principleAmt, custAcct.getUnitOfPeriod());
  }

    public static Class calendarClass;

    /**
     * This method get hold of the cumalative balance that will be used for
     * calculating the penal interest for cumulative and recurringDeposit .
     * 
     */
    private double getPenalInterestBaseAmount(CustomerAccount custAccount) {

        String bank = custAccount.getBank();
        String branch = custAccount.getBranch();
        double principleAmtFC = custAccount.getPrincipleAmountForeign();
        double principleAmtLC = custAccount.getPrincipleAmountLocal();
        double interestAmtPayableLC = custAccount.getInterestPayableLocal();
        Scheme scheme = AppParams.getImplementedScheme(bank, branch, custAccount
                .getModule(), custAccount.getScheme());

        String defLocalCurrencyId = scheme.getDefaultCurrencyId();
        String baseCurrencyId = AppParams.getBranchParam(bank, branch).getBaseCurrency();

        String basedOnWhat = scheme.getPenalInterestOnWhat();
        // A null penal basis is treated as blank, and a blank basis falls into the "B" case
        // (principal plus interest payable). Any other unknown code leaves the base at 0.
        basedOnWhat = basedOnWhat == null ? "" : basedOnWhat;
        double baseAmount = 0;

        // When the scheme's default currency is the branch base currency, the local principal is
        // used; otherwise the foreign principal is used. For example, with basis "B", a principal
        // of 10000 and interest payable of 450 give 10450.
        if (defLocalCurrencyId.equalsIgnoreCase(baseCurrencyId)) {

            if (basedOnWhat.equalsIgnoreCase("P")) {
                baseAmount = principleAmtLC;

            } else if (basedOnWhat.equalsIgnoreCase("I")) {
                baseAmount = interestAmtPayableLC;
            } else if ((basedOnWhat.equalsIgnoreCase("B")) 
                    || (basedOnWhat.trim().equals(""))) {
                baseAmount = principleAmtLC + interestAmtPayableLC;
            }
        } else {

            if (basedOnWhat.equalsIgnoreCase("P")) {
                baseAmount = principleAmtFC;
            } else if (basedOnWhat.equalsIgnoreCase("I")) {

                baseAmount = interestAmtPayableLC;
            } else if ((basedOnWhat.equalsIgnoreCase("B")) 
                    || (basedOnWhat.trim().equals(""))) {
                baseAmount = principleAmtFC + interestAmtPayableLC;
            }
        }
        return baseAmount;
    }

    /**
     * Looks up the premature penal interest rate for the given period and
     * amount; the period is matched in days when isDay is "D", else in months.
     */
    private double getPenalInterestRate(PrematurePenal prematurePenalInfo, 
            int paMinOrDepPeriod, java.sql.Date openDate, double balancedAmount, 
            String isDay) throws RemoteException {

        // The values must stay in this order because they bind to the placeholders: bank, branch,
        // module, period, open date and amount.
        Object[] whereColumnValues = {prematurePenalInfo.getBank(),
                prematurePenalInfo.getBranch(), 
                prematurePenalInfo.getModule(), 
                new Integer(paMinOrDepPeriod), openDate,
                new Double(balancedAmount)};

        	String sqlQry = "";
        	// isDay is dereferenced, so a null isDay throws. Any value other than "D", in any
        	// case, matches the period against the month columns.
        	if (isDay.equalsIgnoreCase("D"))
            {
                // Only the first row is read, so the ordering decides the rate: the latest
                // effective date wins, then the lowest AMOUNTFROM that is not below the amount. If
                // no row matches, the rate stays 0.
                sqlQry = "SELECT DMSF_NVLDOUBLE(INTERESTRATE, 0) AS INTERESTRATE "
                        + " FROM PREMATUREPENAL" + " WHERE BANK = ? AND " 
                        + "BRANCH = ? AND " + "MODULE = ? AND "
                        + "( ? BETWEEN DAYSFROM AND DAYSTO) " + " AND "
                        + "EFFECTIVEDATE <= ? AND AMOUNTFROM >= ? "
                        + "ORDER BY EFFECTIVEDATE DESC,AMOUNTFROM ASC";
            }
        	else
        	{
        		sqlQry = "SELECT DMSF_NVLDOUBLE(INTERESTRATE, 0) AS INTERESTRATE "
                    + " FROM PREMATUREPENAL" + " WHERE BANK = ? AND " 
                    + "BRANCH = ? AND " + "MODULE = ? AND "
                    + "( ? BETWEEN MONTHSFROM AND MONTHSTO) " + " AND "
                    + "EFFECTIVEDATE <= ? AND AMOUNTFROM >= ? "
                    + "ORDER BY EFFECTIVEDATE DESC,AMOUNTFROM ASC";
        	}
        double penalInterestRate = 0;
        try {

            final RowSet resultSet = getDataMgr().getRowSet(sqlQry, whereColumnValues);
            if (resultSet.next() && resultSet != null) {
            	penalInterestRate = resultSet.getDouble("INTERESTRATE");
            }
        } catch (SQLException sqlex) {
            Object[] args = { "CONCHECKERRLOG" };
            throw new DMEjbException(
                    new ExCode("error.fetch.table", args), sqlex);
        }
        return penalInterestRate;
    }

    /**
     * @param params
     * @return the first out value of the interest amount procedure, or zero
     */
    private double getInterestAmountFromProcedure(Object[] params)
            throws RemoteException {
        final SPInfo spInfo = callInterestAmountProcedure(params);
        final Object[] outVals = spInfo.getOutParamVals();
        double interestAmount = 0;

        // Only a BigDecimal or Double first out value is converted; a null value or any other type
        // yields 0.
        if (outVals[0] != null) {

            if (outVals[0] instanceof BigDecimal) {
                final BigDecimal interestAmountB = (BigDecimal) outVals[0];
                interestAmount = interestAmountB.doubleValue();
            } else if (outVals[0] instanceof Double) {
            	interestAmount = ((Double) outVals[0]).doubleValue();
            }
        }
        return interestAmount;
    }

    /**
     * @param params
     */
    private SPInfo callInterestAmountProcedure(Object[] params)
            throws RemoteException {
        final String procSQL = "{call DMSP_RDINTAMT(?,?,?,?,?,?,?,?)}";
        SPInfo spInfo = null;
        // Three out values are registered, DOUBLE, INTEGER and VARCHAR;
        // getInterestAmountFromProcedure reads only the first.
        int[] outTypes = { Types.DOUBLE, Types.INTEGER, Types.VARCHAR};
        try {
            spInfo = getDataMgr()
                    .callProcedure(procSQL, params, outTypes);
        } catch (SQLException se) {
            // spInfo is still null whenever callProcedure throws, so the message carries the SQL
            // error text.
            throw new DMEjbException(new ExCode(
                    "proc.failed.with.reason", new Object[] { spInfo != null
                            ? spInfo.getDisplayMessage() : se.getMessage() }), se);
        }
        return spInfo;
    }

    /**
     * @param account
     * @param interestAmount
     * @param maturityDate
     * @return the TDS amount for the given interest amount
     */
    private double fetchTdsAmount(CustomerAccount account,
            double interestAmount, java.sql.Date maturityDate, boolean simulate)
            throws RemoteException {
        String bank = account.getBank();
        String branch = account.getBranch();
        long acctIsn = account.getAcctIsn();
        java.sql.Date companyDoB = account.getOpenDate();
        double tdsAmount = 0.0;

        String grossIntFlag = "C";

        // The order must match the function's eight arguments. The account open date is passed as
        // companyDoB, and simulate is sent as "Y" or "N".
        Object[] params = { bank, branch, 
                new Long(acctIsn), 
                maturityDate, 
                new Double(interestAmount),
                grossIntFlag, 
                companyDoB,
                (simulate == false ? "N" : "Y") };

        try {
            int[] outTypes = new int[] {}; // no out params
            SPInfo spInfo = getDataMgr().callFunction(
                    "{? = call DMSF_GETTDSAMOUNT(?,?,?,?,?,?,?,?)}", 
                    	params, java.sql.Types.DOUBLE, outTypes);

            tdsAmount = spInfo.getDouble();
        } catch (SQLException se) {
            Object[] errMsg = { "DMSF_GETTDSAMOUNT" };
            throw new DMEjbException(new ExCode("proc.call.exception", errMsg));
        }
        return tdsAmount;
    }

    /**
     * @param account
     * @return the rounded interest amount and the number of days it covers
     */
    private double[] computeMaturityInterest(CustomerAccount account)
            throws RemoteException {

        String bank = account.getBank();
        String branch = account.getBranch();

        int calendarInDays = 0;
        double PERCENT = 100.00;

        // 100 * 365 = 36500 turns a yearly percentage rate into a daily fraction, so interest is
        // amount * days * rate / 36500.
        double PROPORTIONFACTOR = PERCENT * 365.0;
        double interestAmount = 0.0;
        BranchParam branchParam = AppParams.getBranchParam(bank, branch);
        Date currentDay = branchParam.getCurrentDay();
        java.sql.Date maturityDate = account.getMaturityDate();

        double tdAmountPaybale = account.getTdAmountPayable();
        double localLedgerBalance = account.getLocalLedgerBalance();

        Calendar calendar = getCalendarForMaturityDate(bank, 
                branch, maturityDate);

        // only a maturity date flagged "B" or "W" earns interest here
        if (calendar.getDateFlag().equalsIgnoreCase("B") 
                || calendar.getDateFlag().equalsIgnoreCase("W")) {

            java.sql.Date effectiveLogicalDate = null;

            if (calendar.getDateFlag().equalsIgnoreCase("B") 
                    || calendar.getDateFlag().equalsIgnoreCase("W")) {

                // If any calendar date flagged "N" lies strictly between the maturity date and the
                // current day, no interest is computed and both returned values are zero.
                if (( countCalendarDates(bank, branch, 
                        "N", maturityDate, currentDay) > 0)) {

                    return new double[] { interestAmount, calendarInDays };
                }
                // Because the count above was zero, this looks up an "N"-flagged entry within the
                // maturity-date to current-day range; findCalendarProcessDate throws rather than
                // return no row.
                effectiveLogicalDate = findCalendarProcessDate(bank, branch,
                        "N", maturityDate, currentDay);
            }

            // assuming the effectiveLogicalDate never to be null

            int period = daysBetween(effectiveLogicalDate, maturityDate);

            int numberOfDays = period;

            // The interest base is the larger of the TD amount payable and the ledger balance. For
            // example, a base of 10000 held for 30 days at a rate of 7 gives 10000 * 30 * 7 /
            // 36500 = 57.53 before rounding.
            interestAmount = ((tdAmountPaybale > localLedgerBalance 
                        ? tdAmountPaybale : localLedgerBalance)
                        * numberOfDays * account.getInterestRate())
                        / PROPORTIONFACTOR;
            calendarInDays = numberOfDays;
            Scheme scheme = AppParams.getImplementedScheme(bank, branch, account.getModule(), 
            		account.getScheme());
            
            // Rounding follows the scheme's round-off flag and rounding factor.
            interestAmount = getAccountMgr().interestRoundingAmount(scheme.getInterestRoundOffFlag(), 
                    scheme.getInterestRoundingFactor(), interestAmount);
        }
        // Element 0 is the interest amount and element 1 the number of days; both are 0 when the
        // maturity date's flag is neither "B" nor "W".
        return new double[] { interestAmount, calendarInDays };
    }

    /**
     * @param bank
     * @param branch
     * @param maturityDate
     * @return the calendar entry for the maturity date
     */
    public Calendar getCalendarForMaturityDate(String bank, 
        String branch, 
        java.sql.Date maturityDate)
        throws RemoteException{

	    Calendar thisCalendar = getDailyMgr().getCalendar(bank, 
            branch, maturityDate);
	    // A missing calendar entry throws, with the date formatted in the bank's date format.
	    if (thisCalendar == null) {
	        String processDate = DateUtil.formatDate(maturityDate, AppParams
	                .getBankParam(bank).getDateFormat());
	        Object[] args = { processDate };
	        throw new DMEjbException(new ExCode("no.cal.as.on.date", args));
	    }
	    return thisCalendar;
	}

    /**
     * Finds the process date of the calendar entry with the given flag
     * between the EARLIER and LATER dates given as parameters
     */
    private Date findCalendarProcessDate(String bank,
	        String branch, String deffFlag, Date earlierDate,
	        Date laterDate) throws RemoteException {
	
	    String spName = "CALENDER";
	    final Object[] paramErrCodes1 = { spName };
	
	    Date effectiveDate = null;
	
	    QueryByExample querybyexample = new QueryByExample();
	
	    // The Calendar class is loaded by name on first use and then kept in the static field
	    // shared by all instances.
	    Calendar calendar = (Calendar) querybyexample
	            .makeExamplePO((calendarClass == null) ? (calendarClass = loadClassByName("dm.persist.daily.Calendar"))
	                    : calendarClass);
	
	    calendar.setBank(bank);
	    calendar.setBranch(branch);
	    calendar.setProcessDate(earlierDate);
	    calendar.setDateFlag(deffFlag);
	
	    calendar.setProcessDate(earlierDate);
	
	    // set Range with value1 and value2
	    Object[] values = { earlierDate, laterDate };
	    querybyexample.addRestriction("ProcessDate", RestrictionConstants.BETWEEN_CONDITION,
	           values);
	
	    try {
	        Calendar po = (Calendar) getDataMgr().getPO(querybyexample);
	
	        // An empty result throws instead of returning null, so callers get a process date or
	        // an exception.
	        if (po == null) {
	            throw new DMEjbException(new ExCode("no.recs.in.table",
	                   paramErrCodes1));
	        }
	        effectiveDate = po.getProcessDate();
	
	    } catch (SQLException sqlex) {
	        throw new DMEjbException(new ExCode("error.fetch.table",
	                paramErrCodes1), sqlex);
	    }
	    return effectiveDate;
	}
	
	/**
	 * Counts the calendar days with the given flag strictly between the
	 * EARLIER and LATER dates given as parameters
	 *  
	 */
	private int countCalendarDates(String bank, String branch, 
	        String deffFlag, Date earlierDate, Date laterDate) 
	        throws RemoteException {
	
	    int numOfdays = 0;
	    String strSQL = "";
	    RowSet rowSetP = null;
	    Object[] columnValues;
	    try
	    {
	        columnValues = new Object[] { bank, branch, deffFlag, earlierDate,
	               laterDate };
	        // Both bounds are strict, so the end dates themselves are never counted. For example,
	        // the 1st to the 5th counts only the 2nd, 3rd and 4th.
	        strSQL = "SELECT COUNT(1) FROM CALENDER WHERE BANK = ? AND BRANCH = ? AND "
	                + " DATEFLAG = ? AND PROCESSDATE > ? AND PROCESSDATE < ?";
	
	        rowSetP = getDataMgr().getRowSet(strSQL, columnValues);
	        if (rowSetP != null) {
	
	            // An empty or null row set leaves the count at 0.
	            if (rowSetP.first()) {
	                rowSetP.first();
	                numOfdays = rowSetP.getInt(1);
	            }
	        }
	    } catch (SQLException sqlex) {
	        Object[] args = { "CALENDER" };
	        throw new DMEjbException(new ExCode("error.fetch.table", args),
	                sqlex);
	    }
	    return numOfdays;
	}
	
	/**
	 * @param accountClosingInfo
	 * @return the closing info with the cash and transfer vouchers
	 */
	public AccountClosingInfo doTDAccountClosing(
			AccountClosingInfo accountClosingInfo, DenomInfo denomInfo,
			Voucher[] txns) throws RemoteException {
	
		AccountKey accounKey = accountClosingInfo.getCustAccount().getAcctKey();		
		
		double tdsAmount = accountClosingInfo.getTDSAmount();
		// The TDS is recalculated in simulate mode only when the submitted TDS amount is positive;
		// a zero or negative value is kept as submitted.
		if (tdsAmount > 0) {
			// find the tds amount for the submitted interest amount
			tdsAmount = fetchTdsAmount(accountClosingInfo.getCustAccount(),
					accountClosingInfo.getTDSAmount(), accountClosingInfo
							.getBranchCurrDate(), true/* simulate */);
		}		
		
		String userCode = accountClosingInfo.getUserCode();
		updateTokenStatus(accounKey, accountClosingInfo.getTokenNo(), userCode);		
	
		   // Closing vouchers are applied before the loop below. Only vouchers with a non-blank
		   // remote transaction id get a transfer update, and each is passed with its array index.
		   if (txns != null) {
            accountClosingInfo = addVoucherInfo(accountClosingInfo, txns, false);
		}
		
		for (int i = 0; i < txns.length; i++) {
			final String remoteTxnId = txns[i].getRemoteTxnId();
			if (remoteTxnId != null && remoteTxnId.trim().length() > 0) {
				updateVoucherTransfer(txns[i], i);
			}
		}
	
        final double holidayIntAmt = accountClosingInfo.getHolidayIntAmount();
        final double otherIntAmt = accountClosingInfo.getOtherIntAmount();
        final double otherCharges = 0;
        
        // The register records holiday plus other interest as the closing total. For example,
        // 12.50 + 30.00 gives 42.50. Additional interest is passed separately, and other charges
        // are always 0 here.
        double totalInterestAmtClosing = holidayIntAmt + otherIntAmt;
        insertAcCloseRegister(accountClosingInfo, userCode, otherCharges,
                                        accountClosingInfo.getAdditionalInterestAmount(),
                                        totalInterestAmtClosing);
        
		markAccountClosed(accounKey, accountClosingInfo.getBranchCurrDate());		
	
		insertVoucherHeader(accountClosingInfo, accountClosingInfo.getInterestAmt(),
				0);
	  				
		closeAccount(accountClosingInfo);		
		updateBranchRecons(accountClosingInfo);
	
		updateAccountClosureType(accounKey, "C");
	
		// The vouchers are read after all posting and closure steps. Denominations are saved
		// against the returned closing info, not the one passed in.
		AccountClosingInfo closingInfo = getVouchersOfCashAndTransfer(accountClosingInfo);
		saveDenomAndUpdateCurrency(closingInfo, denomInfo);
	
		return closingInfo;
	}
	
	/**
	 * @param lienRegisterDetInfo
	 * @return ProductInfo
	 */
	public ProductInfo getProductInfoForLienAcct(LienRegisterDetInfo lienRegisterDetInfo) throws RemoteException{
	    
	    
	    final String  bank 				= lienRegisterDetInfo.getBank() ;
        final String  branch 			= lienRegisterDetInfo.getBranchCode();

        final String lienModule = lienRegisterDetInfo.getLienModule();
        final String lienScheme = lienRegisterDetInfo.getLienScheme();
        final String lienAcctNo = lienRegisterDetInfo.getLienAccount();
        final long lienAcIsn = lienRegisterDetInfo.getLienAccISN();
        
        final Date branchCurrDate = lienRegisterDetInfo.getBranchCurrDate();
        final Scheme scheme = AppParams.getImplementedScheme(bank, branch, lienModule, lienScheme);
        final String isInterestAsAndWhen = scheme.getInterestAsAndWhen();
        
        ProductInfo productInfo = null;
        TermLoansData termLoansData = null;
        
        final AccountKey lienAccountKey = new AccountKey(bank, branch, lienModule, lienScheme, lienAcctNo);
        lienAccountKey.setAcctISN(lienAcIsn);
        InterestHistory[] unChaignterestHistory = fetchInterestHistories(lienAccountKey);
        
        productInfo = calculateClosingInterest(lienAccountKey, branchCurrDate);
        
        // Term loan data is fetched only when the scheme's interest-as-and-when flag is "A";
        // otherwise null is set on the product info. A null flag throws here.
        if(isInterestAsAndWhen.equalsIgnoreCase("A")){
            termLoansData = getLoanMgr().fetchTermLoanData(bank, branch, lienAcIsn);
        }
        
        productInfo.setUnchargedInterestList(unChaignterestHistory);
        productInfo.setTermLoanData(termLoansData);
        
	    return productInfo;
	}
	
	// Validates the account, computes the premature closure amounts and
	// collects the warnings for a TD premature closure.
	public TDPrematureClosureInfo fetchAcctDetailsForTDPrematureClosure(
	        CustomerAccount custAcct, boolean IsPremature) throws RemoteException {
	    AccountKey acctKey = custAcct.getAcctKey();
	    String bank = acctKey.getBank();
	    String branch= acctKey.getBranch();
	    BranchParam branchParam = AppParams.getBranchParam(bank, branch);
	    Date branchCurrDate = branchParam.getCurrentDay();

	    Module module = AppParams.getModule(bank, acctKey.getModule());
	    Scheme scheme = AppParams.getImplementedScheme(acctKey.getBank(),
	                acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme());
	    // The lock-time checks run before anything else, so a failure leaves the temporary
	    // transfer transactions (deleted further down) untouched.
	    lockAccountForClosure(custAcct);

	    WarningInfo warningInfo = getMainMgr().validateAccount(custAcct.getAcctKey(), ""/*This parameter is not Used*/);
        // validateAccount can return null; the short name is set only when a warning object came
        // back.
        if (warningInfo != null) {
            warningInfo.setName(custAcct.getNameShort());
        }

        calculateMonthsElapsed(branchCurrDate, custAcct.getOpenDate(), scheme.getLockInPeriod());
        validateGlHeads(acctKey, 62, custAcct.getTdsReceivable());

        TDPrematureClosureInfo info = buildPrematureClosureInfo(custAcct, scheme, IsPremature, true/* anyWarnings */);
        TDPrematureClosureInfo info1 = attachSchemeAndBccttKeys(info, scheme);
        if (!scheme.isTdsApplicable()) {
            checkTdsPayableGlHead(bank, branch, info1.getTdsAmount());
        }

        getTxnMgr().deleteTempXfrTxn(acctKey);
        // Interest categories are loaded only for a premature closure.
        if (IsPremature) {
            info1.setInterestCategory(getAccountMgr().fetchIntCategories(bank));
        }

        WarningInfo tdWarningInfo = addLockerHireWarnings(warningInfo, acctKey, custAcct.getNameShort());
        if (tdWarningInfo != null) {
            info1.addWarningInfo(tdWarningInfo);
        }

        TDPrematureClosureInfo info2 = addClosureWarnings(info1, scheme);
        info2.setModuleDesc(module.getDesc());
        info2.setSchemeDesc(scheme.getName());
        return info2;
    }

    private void lockAccountForClosure(CustomerAccount custAcct) throws RemoteException {
        ensureInterestNotMarked(custAcct.getBank(), custAcct.getBranch(), custAcct.getAcctIsn(), 
                "T");
        checkNoPendingBalances(custAcct);
    }

    private TDPrematureClosureInfo buildPrematureClosureInfo(CustomerAccount custAcct, Scheme scheme, 
            boolean IsPremature, boolean anyWarnings) throws RemoteException {
        AccountKey acctKey = custAcct.getAcctKey();
        // The period uses the resolved open date, while the completed period below uses the
        // account's own open date, so the two can differ.
        Date openDate = resolveOpenDate(custAcct);
        Date branchCurrDate = acctKey.getBranchCurrDate();
        int periodPassed = daysBetween(branchCurrDate, openDate);
        String unitOfPeriod = "D";
        Date accountOpenDate = custAcct.getOpenDate();

        TDPrematureClosureInfo info = new TDPrematureClosureInfo();
        info.setCustAcct(custAcct);
        info.setPeriod(periodPassed);
        info.setUnitOfPeriod(unitOfPeriod);
        info.setBranchCurrDate(acctKey.getBranchCurrDate());

        TDPrematureClosureInfo prClosureInfo1 = getOrgMatIntAmtAndPenalIntAmt(info, scheme, anyWarnings);
        double totalInterestAmount = pickAmount(IsPremature, prClosureInfo1.getInterestAmtWithoutPenal(), 
                prClosureInfo1.getInterestAmtWithPenal());
        prClosureInfo1.setTotalIntAmt(totalInterestAmount);

        TDPrematureClosureInfo prClosureInfo2 = getTDSPayableExcessAmts(prClosureInfo1);
        prClosureInfo2.setCompletedPeriod(daysBetween(branchCurrDate, accountOpenDate));
        return prClosureInfo2;
    }
	
	public TDPrematureClosureInfo getOrgMatIntAmtAndPenalIntAmt(
	        TDPrematureClosureInfo prClosureInfo, Scheme scheme, boolean anyWarnings) throws RemoteException {
	    
	    final CustomerAccount custAcct = prClosureInfo.getCustAcct();
	    final AccountKey acctKey = custAcct.getAcctKey();
	    final BranchParam branchParam = AppParams.getBranchParam(custAcct.getBank(), custAcct.getBranch());
	    
	    final int numOfdecimalPlacesInLC = branchParam.getRoundOffLocalCurrencyFactor();
	    final String roundOffLC = branchParam.getRoundOffLocalCurrencyFlag();
	    
	    final int daysBetweenTheDays = daysBetween(acctKey.getBranchCurrDate(),custAcct.getOpenDate());
	    
	    // Below the scheme's minimum open days no amounts are computed; only a warning is added
	    // and the info is returned as passed.
	    if(daysBetweenTheDays >= scheme.getMinAcctOpenDays()){
	    
	        TDPrematureClosureInfo prClosureInfo_final = null;
	        TDPrematureClosureInfo prClosureInfo1 = applyRenewalRate(prClosureInfo, anyWarnings);
	        // Schemes with deposit-or-installment frequency "I" use the compound-or-simple
	        // premature rule; all others use computeInterestAmounts.
	        if(scheme.getDepositOrInstallmentFreq().equalsIgnoreCase("I")){

	            prClosureInfo_final = computeClosureInterest(prClosureInfo1, numOfdecimalPlacesInLC, roundOffLC, scheme.getPrematureClosureCompoundOrSimple());
	        }else{
	            
	            prClosureInfo_final = computeInterestAmounts(prClosureInfo1, numOfdecimalPlacesInLC, roundOffLC);
	        }
	        
	        prClosureInfo = setPeriodBreakdown(prClosureInfo_final, scheme,custAcct.getOpenDate());
	        
	    }else{
	        WarningInfo warningInfo = new WarningInfo();
	        warningInfo.setModule(acctKey.getModule());
	        warningInfo.setScheme(acctKey.getScheme());
	        warningInfo.setAcctNo(acctKey.getAcctNo());
	        warningInfo.setName(custAcct.getNameShort());
	        
	        warningInfo.addWarnings(
	                new ExCode("acct.closed.before.min.no.of.days").getMessage());
	        prClosureInfo.addWarningInfo(warningInfo);
	    }
	    
	    return prClosureInfo;
	}

    /**
     * @param prClosureInfo
     * @return the closure info with the TDS, excess and payable amounts set
     */
    public TDPrematureClosureInfo getTDSPayableExcessAmts(TDPrematureClosureInfo prClosureInfo) throws RemoteException {
        
        CustomerAccount custAcct = prClosureInfo.getCustAcct();
        AccountKey acctKey = custAcct.getAcctKey();
        Scheme scheme = AppParams.getImplementedScheme(acctKey.getBank(), acctKey.getBranch(), 
                acctKey.getModule(), acctKey.getScheme());
        
        double penalAmt = prClosureInfo.getPenalInterest();
        double totalAmt = prClosureInfo.getTotalIntAmt();
        
        double tdsAmount = 0.0;
        double payableAmount = 0.0;
        double excessAmount = 0.0;
        double excessIntAmtPaid = 0.0; 
        
        // TDS details are set first because the payable balance below is computed from the TDS
        // amount.
        prClosureInfo = setTdsDetails(prClosureInfo, acctKey);
        tdsAmount = prClosureInfo.getTdsAmount();
        
            payableAmount = calculateClosingBalance(
                    custAcct, scheme, penalAmt, totalAmt, tdsAmount);
            
            // Excess interest paid is interest paid minus total interest, and only when paid
            // exceeds it. For example, 500 paid against 420 gives 80; otherwise it stays 0.
            if (custAcct.getInterestPaidLocal() > totalAmt) {
                excessIntAmtPaid = custAcct.getInterestPaidLocal() - totalAmt;
            }
            excessAmount = computeExcessAmount(
                    custAcct.getInterestPaidLocal(), custAcct
                            .getInterestPayableLocal(), totalAmt, excessIntAmtPaid);
        prClosureInfo.setTdsAmount(tdsAmount);
            prClosureInfo.setExcessAmount(excessAmount);
            prClosureInfo.setExcessIntAmountPaid(excessIntAmtPaid);
            prClosureInfo.setPayableAmount(payableAmount);
        
        checkTdsPayableGlHead(acctKey.getBank(), acctKey.getBranch(), prClosureInfo.getTdsAmount());
        return prClosureInfo;
    }

    private void checkTdsPayableGlHead(String bank, String branch, double tdsAmount) throws RemoteException {
        BranchParam branchParam = AppParams.getBranchParam(bank, branch);
        // The TDS payable GL head is checked only when some TDS is due.
        if (tdsAmount > 0) {
            AccountKey tdsPayableAcctKey = new AccountKey(bank, branch, branchParam.getTdsPayableGlModule(),
                    branchParam.getTdsPayableGlScheme(), branchParam.getTdsPayableGlAcctNo());
            fetchGlAcctIsn(tdsPayableAcctKey, "tds.payable.gl.head.in.branch.param.not.exist.in.gl");
        }
    }

    private TDPrematureClosureInfo attachSchemeAndBccttKeys(TDPrematureClosureInfo prClosureInfo, Scheme scheme) 
            throws RemoteException {
        AccountKey acctKey = prClosureInfo.getCustAcct().getAcctKey();
        // The penal GL link is resolved only for non-"I" schemes that carry penal interest; a
        // missing GL head throws.
        if (!scheme.getDepositOrInstallmentFreq().equalsIgnoreCase("I") 
                && prClosureInfo.getPenalInterest() > 0) {
            SchemeProductLink schProdLink = getAccountMgr().fetchSchemeProductLink(
                    acctKey.getBank(), acctKey.getBranch(), acctKey.getModule(), 
                    acctKey.getScheme(), Product.RD_PENAL);
            AccountKey schProdLinkAcctKey = new AccountKey(schProdLink.getBank(), schProdLink.getBranch(), 
                    schProdLink.getGlModule(), schProdLink.getGlScheme(), schProdLink.getAcctNo());
            schProdLinkAcctKey.setAcctISN(schProdLink.getGlHeadIsn());
            fetchGlAcctIsn(schProdLinkAcctKey, "scheme.product.link.gl.head.does.not.exists.in.generalledger");
            prClosureInfo.setSchProdLinkAcctKey(schProdLinkAcctKey);
        }
        
        // The BCTT GL head is looked up and checked only when a BCTT amount is present.
        if (prClosureInfo.getBccttAmt() > 0) {
            AccountKey bcttAcctKey = getAccountMgr().fetchBCTTGLHead(acctKey.getBank(), acctKey.getBranch(),
                    acctKey.getAcctISN());
            fetchGlAcctIsn(bcttAcctKey, "bctt.gl.head.does.not.exists.in.generalledger");
            prClosureInfo.setBcttAcctKey(bcttAcctKey);
        }
        return prClosureInfo;
    }

    private TDPrematureClosureInfo addClosureWarnings(TDPrematureClosureInfo prClosureInfo, Scheme scheme) {
        CustomerAccount custAcct = prClosureInfo.getCustAcct();
        AccountKey acctKey = custAcct.getAcctKey();
        WarningInfo warningInfo = new WarningInfo();
        warningInfo.setModule(acctKey.getModule());
        warningInfo.setScheme(acctKey.getScheme());
        warningInfo.setAcctNo(acctKey.getAcctNo());
        warningInfo.setName(custAcct.getNameShort());
        // When penal interest exceeds total interest on a non-"I" scheme, the closure warns that
        // the payable amount is the ledger balance.
        if (!scheme.getDepositOrInstallmentFreq().equalsIgnoreCase("I") 
                && prClosureInfo.getPenalInterest() > prClosureInfo.getTotalIntAmt()) {
            warningInfo.addWarnings(new ExCode("penal.amt.greater.than.int.so.payable.amt.is.ledger.bal")
                    .getMessage());
            prClosureInfo.addWarningInfo(warningInfo);
        }
        
        // A zero or negative applicable rate is reported as a warning, not an error.
        if(prClosureInfo.getInterestRate() <= 0){
            warningInfo.addWarnings(new ExCode("applicable.interest.rate.is.zero")
                        .getMessage());
            prClosureInfo.addWarningInfo(warningInfo);
        }
        return prClosureInfo;
    }

	private TDPrematureClosureInfo computeClosureInterest(
	        TDPrematureClosureInfo prClosureInfo, int numOfdecimalPlacesInLC, String roundOffLC, String prematureClosureComp) throws RemoteException {
	    
	    final Date branchCurrDate 	= prClosureInfo.getBranchCurrDate();
	    final double interestRate	= prClosureInfo.getInterestRate();
	    final CustomerAccount custAcct = prClosureInfo.getCustAcct();
	    
	    final double principleAmountLocal = custAcct.getPrincipleAmountLocal();
	    
	    prClosureInfo.setUnitOfPeriod("D");
	    
	    prClosureInfo.setPremature(true);
	    // The maturity value is computed on a clone whose maturity date is the branch current date
	    // and whose period is the elapsed days, so the deposit is valued as if it matured today.
	    CustomerAccount shallowCustAcct = (CustomerAccount)custAcct.clone();
	    shallowCustAcct.setPrincipleAmountLocal(principleAmountLocal);
	    shallowCustAcct.setMaturityDate(branchCurrDate);
	    shallowCustAcct.setPeriod(prClosureInfo.getPeriod());
	    
	    final double maturityAmt = computeMaturityValue(prClosureInfo, shallowCustAcct, prematureClosureComp, interestRate);
	    
	    // For prematureClosureComp "P", interest already paid is added back before the principal
	    // is taken off. For example, a maturity value of 10600, interest paid of 200 and a
	    // principal of 10000 give 800.
	    double matIntAmt = maturityAmt;
        if (prematureClosureComp != null && (prematureClosureComp.equalsIgnoreCase("P"))) {
            matIntAmt += custAcct.getInterestPaidLocal();
        }
        matIntAmt -= principleAmountLocal;
	    
	    double intAmtOnMaturity = computeInterestEarned(prClosureInfo, numOfdecimalPlacesInLC, roundOffLC);
        double totalIntAmt     = computeInterestWithPenal(prClosureInfo, numOfdecimalPlacesInLC, roundOffLC);
	    
	    prClosureInfo.setOriginalIntAmtOnMaturity(intAmtOnMaturity);
	    // The value from computeInterestWithPenal is stored as the interest without penal, and
	    // matIntAmt as the interest with penal; buildPrematureClosureInfo chooses between these
	    // two setters by IsPremature.
	    prClosureInfo.setInterestAmtWithoutPenal(totalIntAmt);
	    prClosureInfo.setInterestAmtWithPenal(matIntAmt);
	    
	    return prClosureInfo;
	}

/*
 * Helper for term deposit premature closure and renewal. The static Class fields are filled lazily
 * on first lookup.
 */
    public static Class accountForTdsClass;

    public TDPrematureClosureInfo getPaymentDetails(TDPrematureClosureInfo voInfo) throws RemoteException {
        CustomerAccount custAcct = voInfo.getCustAcct();
        AccountKey acctKey = custAcct.getAcctKey();
        boolean isRenewal = voInfo.isRenewal();
        // The payable amount is read before prepareTDPrematureClosure replaces voInfo, so the
        // transfer amount set below is the caller's figure and not the recomputed one.
        double renewalAmount = voInfo.getPayableAmount();
        if (!isRenewal) {
            voInfo = prepareTDPrematureClosure(voInfo);
            voInfo.setTransferAmt(renewalAmount);
            voInfo.setNeedCashRemitPayMode(true);
        }
        // On the renewal path this flag is whatever the caller set, because
        // prepareTDPrematureClosure is not run there.
        if (voInfo.needCashRemitPayMode()) {
            voInfo.setBccttAmt(getMainMgr().getBcttAmt(acctKey, custAcct.getCustIsn(), false, true, renewalAmount));
        }
        voInfo = loadMultiCurrencyInfo(voInfo);
        return voInfo;
    }

    public TDPrematureClosureInfo getTDSAndTransferAmount(TDPrematureClosureInfo voInfo, TermDepositInfo tdi)
            throws RemoteException {
        AccountKey acctKey = tdi.getAccountKey();
        double renewalAmount = tdi.getRenewalAmt();
        Date effectiveDate = tdi.getEffectiveDate();
        Date branchCurrDate = voInfo.getBranchCurrDate();
        CustomerAccount custAcct = voInfo.getCustAcct();
        Scheme scheme = AppParams.getImplementedScheme(acctKey.getBank(), acctKey.getBranch(),
                acctKey.getModule(), acctKey.getScheme());
        double txAmount = 0;
        voInfo = prepareTDPrematureClosure(voInfo);
        // The transfer amount becomes the gap between the recomputed transfer amount and the
        // renewal amount, and the flag records the direction. For example, 10500 against 10000
        // gives 500 with cash or remittance needed, while 9800 against 10000 gives 200 with it not
        // needed.
        if (voInfo.getTransferAmt() - renewalAmount > 0) {
            txAmount = voInfo.getTransferAmt() - renewalAmount;
            voInfo.setNeedCashRemitPayMode(true);
            voInfo.setTransferAmt(txAmount);
        } else {
            txAmount = renewalAmount - voInfo.getTransferAmt();
            voInfo.setNeedCashRemitPayMode(false);
            voInfo.setTransferAmt(txAmount);
        }
        int maxPeriodForRenewal = scheme.getMaxPeriodForRenewal();
        // Validation runs after voInfo has been changed, so an exception here leaves the caller's
        // object already updated.
        validateEffectiveDate(effectiveDate, branchCurrDate, custAcct.getOpenDate(), maxPeriodForRenewal, custAcct
                .getMaturityDate());
        return voInfo;
    }


    private TDPrematureClosureInfo computeInterestAmounts(TDPrematureClosureInfo voInfo,
                                                          int decimalPositions,
                                                          String roundingMode)
            throws RemoteException {
        CustomerAccount cust = voInfo.getCustAcct();
        long acctIsn = cust.getAcctIsn();
        Date date = voInfo.getBranchCurrDate();
        double iRate = voInfo.getInterestRate();
        double iRateWithPenal = voInfo.getInterestRateWithPenal();
        double interestAmtWithPenal = calculateInterest(acctIsn, iRate, date, decimalPositions, roundingMode);
        double rdPenalCharges = getAccountMgr().getRDPenalCharges(cust, date, "A", "E", 0L);
        double originalIntAmtOnMaturity = computeInstallmentInterest(voInfo, decimalPositions, roundingMode);
        double interestAmtWithoutPenal = calculateInterest(acctIsn, iRateWithPenal, date, decimalPositions, roundingMode);
        voInfo.setOriginalIntAmtOnMaturity(originalIntAmtOnMaturity);
        voInfo.setInterestAmtWithoutPenal(interestAmtWithoutPenal);
        voInfo.setInterestAmtWithPenal(interestAmtWithPenal);
        voInfo.setPenalInterest(rdPenalCharges);
        return voInfo;
    }

    private double pickAmount(boolean useFirst, double amount, double otherAmount) {
        double result;
        // Returns amount when useFirst is true, otherwise otherAmount.
        if (useFirst) {
            result = amount;
        } else {
            result = otherAmount;
        }
        return result;
    }

    private double computeInstallmentInterest(TDPrematureClosureInfo voInfo,
                                               int decimalPositions,
                                               String roundingMode) throws RemoteException {
        CustomerAccount cust = voInfo.getCustAcct();
        // These setters change the caller's voInfo, not a copy. Anything later that reads the unit
        // of period or the premature flag sees "M" and false.
        voInfo.setUnitOfPeriod("M");
        voInfo.setPremature(false);
        // A clone is used so the installment amount can stand in for the principal without
        // touching the live account.
        CustomerAccount tmpCust = (CustomerAccount)cust.clone();
        tmpCust.setPrincipleAmountLocal(cust.getInstallmentAmountLocal());
        // The result is the interest earned on the installments: maturity value minus everything
        // paid in. For example, 1000 a month for 12 months maturing at 12800 gives 800.
        return NumberUtil.getRoundOffAmount(
                decimalPositions, roundingMode, computeMaturityValue(voInfo, tmpCust, "N", cust.getInterestRate())
                        - cust.getInstallmentAmountLocal() * cust.getPeriod());
    }

    private double calculateInterest(long custIsn, double interestRate, Date date, int decimalPositions,
                              String roundingMode) throws RemoteException {
        double amount = 0.0;
        return NumberUtil.getRoundOffAmount(
                decimalPositions, roundingMode, getInterestAmountFromProcedure(new Object[]{new Long(custIsn), new Double(interestRate), "N", date, "Y"}));
    }

    private double calculateClosingBalance(CustomerAccount cust, Scheme scheme, double amount,
                                           double amount1, double n) {
        double amount2 = 0.0;
        double amount3 = cust.getInterestPaidLocal();
        // At most one of the excess terms is non-zero. With amount1 500 and 300 already paid, 200
        // is added; with 700 paid, 200 is subtracted.
        double amount4 = excessOf(amount1, amount3);
        if (amount3 > amount1)
            amount2 = amount3 - amount1;
        double amount5 = cust.getLocalAvailableBalance() + amount4 + cust.getCashInterest() - amount2 - amount - n
                - cust.getTdsReceivable();
        // For schemes that are not installment-based, when amount exceeds amount1, the formula
        // above is replaced by ledger balance minus interest paid.
        if (!(scheme.getDepositOrInstallmentFreq().equalsIgnoreCase("I")) && amount > amount1)
            amount5 = cust.getLocalLedgerBalance() - cust.getInterestPaidLocal();
        return amount5;
    }

    private double excessOf(double amount, double limit) {
        double excess = 0.0;
        if (amount > limit)
            excess = amount - limit;
        return excess;
    }

    private double computeExcessAmount(double amount, double amount1, double amount2, double principalAmountLocal) {
        double amount3 = 0.0;
        // The result is never below the principal. For example, 600 + 500 against 300 + 700 adds
        // 100, so the principal plus 100 is returned.
        if (amount + amount1 > amount2 + principalAmountLocal)
            amount3 = amount + amount1 - amount2 - principalAmountLocal;
        return principalAmountLocal + amount3;
    }

    private double computeInterestEarned(TDPrematureClosureInfo voInfo, int decimalPositions, String roundingMode) throws RemoteException {
        CustomerAccount cust = voInfo.getCustAcct();
        AccountKey acctKey = cust.getAcctKey();
        Scheme scheme = AppParams.getImplementedScheme(acctKey.getBank(), acctKey.getBranch(),
                acctKey.getModule(), acctKey.getScheme());
        double principalAmountLocal = cust.getPrincipleAmountLocal();
        int noOfDays = daysBetween2(cust.getMaturityDate(), cust.getOpenDate());
        CustomerAccount custClone = (CustomerAccount)cust.clone();
        // The clone carries the full term in days from opening to maturity, so the maturity value
        // covers the whole contract.
        custClone.setPeriod(noOfDays);
        double maturityValue = computeMaturityValue(voInfo, custClone, scheme.getPrematureClosureCompoundOrSimple(), cust.getInterestRate());
        return NumberUtil.getRoundOffAmount(decimalPositions, roundingMode, maturityValue - principalAmountLocal);
    }

    private double computeInterestWithPenal(TDPrematureClosureInfo voInfo, int decimalPositions, String roundingMode) throws RemoteException {
        CustomerAccount cust = voInfo.getCustAcct();
        AccountKey acctKey = cust.getAcctKey();
        Scheme scheme = AppParams.getImplementedScheme(acctKey.getBank(), acctKey.getBranch(),
                acctKey.getModule(), acctKey.getScheme());
        double principalAmountLocal = cust.getPrincipleAmountLocal();
        Date date = voInfo.getBranchCurrDate();
        int noOfDays = daysBetween2(date, cust.getOpenDate());
        CustomerAccount custClone = (CustomerAccount)cust.clone();
        // The clone is treated as maturing today, with the day count up to today and the penal
        // rate. The live account keeps its contracted terms.
        custClone.setMaturityDate(date);
        custClone.setPeriod(noOfDays);
        custClone.setInterestRate(voInfo.getInterestRateWithPenal());
        double maturityValue = computeMaturityValue(voInfo, custClone, scheme.getPrematureClosureCompoundOrSimple(),
                voInfo.getInterestRateWithPenal());
        return NumberUtil.getRoundOffAmount(decimalPositions, roundingMode, maturityValue - principalAmountLocal);
    }

    private TDPrematureClosureInfo setTdsDetails(TDPrematureClosureInfo voInfo, AccountKey acctKey) throws RemoteException {
        CustomerAccount custAcct = voInfo.getCustAcct();
        Scheme scheme = AppParams.getImplementedScheme(acctKey.getBank(), acctKey.getBranch(),
                acctKey.getModule(), acctKey.getScheme());
        // Only interest not yet paid or booked as payable is taxed. TDS is looked up only when
        // this is positive.
        double amount = voInfo.getTotalIntAmt() - custAcct.getInterestPaidLocal() -
                custAcct.getInterestPayableLocal();
        double tds = 0.0;
        double tdsDeducted = 0.0;
        if (amount > 0) {
            tds = fetchTdsAmount(custAcct, amount, voInfo.getBranchCurrDate(), false);
        }
        if (scheme.isTdsApplicable()) {
            int year = DateUtil.getYear(AppParams.getBranchParam(custAcct.getBank(), custAcct.getBranch())
                    .getYearBeginDate());
            AccountForTDS afTDS = fetchTdsRecord(acctKey, year);
            double tdsRecoverable = 0.0;
            if (afTDS != null) {
                tdsRecoverable = afTDS.getTdsRecoverable();
                tdsDeducted = afTDS.getTdsDeducted();
            }
            // When the scheme applies TDS, the amount is raised to at least what is recoverable
            // for the branch's current financial year. When it does not, TDS is forced to zero
            // whatever was computed. Deducted stays 0 when no yearly record exists.
            if (tds < tdsRecoverable) tds = tdsRecoverable;
        } else {
            tds = 0.0;
        }
        voInfo.setTdsAmount(tds);
        voInfo.setTdsDeducted(tdsDeducted);
        return voInfo;
    }

    private AccountForTDS fetchTdsRecord(AccountKey acctKey, int year) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        // The persistent class is loaded on first use and cached in the static field.
        AccountForTDS accountForTDS = (AccountForTDS) qbe.makeExamplePO(accountForTdsClass == null
                ? (accountForTdsClass = loadClassByName("dm.persist.accounts.AccountForTDS")) : accountForTdsClass);
        accountForTDS.setBank(acctKey.getBank());
        accountForTDS.setBranch(acctKey.getBranch());
        accountForTDS.setModule(acctKey.getModule());
        accountForTDS.setScheme(acctKey.getScheme());
        accountForTDS.setAcctNo(acctKey.getAcctNo());
        accountForTDS.setFinancialYear(year);
        try {
            return (AccountForTDS) getDataMgr().getPO(qbe);
        } catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("error.fetch.table"), sqle);
        }
    }

    private TDPrematureClosureInfo setPeriodBreakdown(TDPrematureClosureInfo voInfo, Scheme scheme,
                                                      Date maturityDate) {
        int monthDiff, completeQuarters, remainingMonths, daysDiff;
        long remainingDays;
        Date branchCurrDate = voInfo.getBranchCurrDate();
        int dd[] = diffBetweenDates(maturityDate, branchCurrDate);
        monthDiff = dd[0];
        // Negative differences are clamped to zero. Months are split into quarters and a
        // remainder; for example, 14 months gives 4 quarters and 2 months.
        if (monthDiff < 0) monthDiff = 0;
        remainingMonths = monthDiff % 3;
        completeQuarters = monthDiff / 3;
        daysDiff = dd[1];
        if (daysDiff < 0) daysDiff = 0;
        remainingDays = 0;
        if (scheme.getDepositOrInstallmentFreq().equalsIgnoreCase("I")) {
            remainingDays = DateUtil.diff(maturityDate, branchCurrDate)[2];
            // For compounding installment schemes marked "D", the leftover months are folded into
            // days counted from the maturity date moved forward by the complete quarters.
            if (!(scheme.getInterestCompoundingBasis().equalsIgnoreCase("N")) &&
                    scheme.getLastQtrDayOrMthPlusDays().equalsIgnoreCase("D")) {
                remainingMonths = 0;
                remainingDays = DateUtil.diffDays(DateUtil.addMonth(maturityDate, completeQuarters * 3),
                        branchCurrDate);
            }
        } else {
            remainingDays = daysDiff;
        }
        voInfo.setTotMonths(monthDiff);
        voInfo.setTotDays(daysDiff);
        voInfo.setRemainingMonths(remainingMonths);
        voInfo.setRemainingDays(remainingDays);
        voInfo.setNoOfQuarters(completeQuarters);
        return voInfo;
    }

    private double computeMaturityValue(TDPrematureClosureInfo voInfo, CustomerAccount cust,
                                        String compoundOrSimple, double interestRate) throws RemoteException {
        AccountKey ak = cust.getAcctKey();
        Scheme scheme = AppParams.getImplementedScheme(ak.getBank(), ak.getBranch(),
                ak.getModule(), ak.getScheme());
        BranchParam bp = AppParams.getBranchParam(cust.getBank(), cust.getBranch());
        String depOrInstFreq = scheme.getDepositOrInstallmentFreq();
        String intCompBasis = scheme.getInterestCompoundingBasis();
        String lstQtrDayOrMth = scheme.getLastQtrDayOrMthPlusDays();
        int daysInYear = scheme.getDaysInYear();
        String unitOfPeriod = voInfo.getUnitOfPeriod();
        int period = cust.getPeriod();

        // Period is read from cust but the unit of period from voInfo. A caller that puts a day
        // count on a cloned account must make sure voInfo's unit matches it.
        String isPremature = voInfo.isPremature() ? "Y" : "N";
        double principalAmountLocal = cust.getPrincipleAmountLocal();
        Date maturityDate = cust.getMaturityDate();

        // The getMaturityValue contract is positional. Keep these sixteen slots in this exact
        // order and count.
        Object[] param = new Object[16];
        param[0] = depOrInstFreq;
        param[1] = intCompBasis;
        param[2] = lstQtrDayOrMth;
        param[3] = new Integer(daysInYear);
        param[4] = unitOfPeriod;
        param[5] = new Integer(period);
        param[6] = cust.getOpenDate();
        param[7] = maturityDate;
        // The rate passed in takes precedence over the account's own rate.
        param[8] = new Double(interestRate);
        param[9] = scheme.getDefaultCurrencyId();
        param[10] = bp.getBaseCurrency();
        param[11] = new Double(principalAmountLocal);
        param[12] = isPremature;
        param[13] = compoundOrSimple;
        param[14] = "N";
        param[15] = new Integer(1);
        return getAccountMgr().getMaturityValue(param);
    }

    private double findTdDiscountRate(TDPrematureClosureInfo voInfo, double amount) throws RemoteException {
        double intRate = 0.00, tdDiscRate = 0.00;
        CustomerAccount cust = voInfo.getCustAcct();
        int period = voInfo.getPeriod();
        String unitOfPeriod = voInfo.getUnitOfPeriod();
        String discountFlag = cust.applyTdDiscount() ? "Y" : "N";
        double interestRate = voInfo.getInterestRate();
        intRate = interestRate;
        Date maturityDate = voInfo.getBranchCurrDate();
        tdDiscRate = getTdInterestRate(new Object[] {cust.getBank(), cust.getBranch(), cust.getModule(), cust.getCategory(),
                unitOfPeriod, new Integer(period), new Double(amount), maturityDate, "Y", new Boolean(discountFlag)});
        // A looked-up rate is used only when it is positive and lower, so this never raises the
        // rate. For example, 7.5 against 7.0 keeps 7.0.
        if (tdDiscRate > 0.00 && tdDiscRate < intRate) {
            intRate = tdDiscRate;
        }
        return intRate;
    }

    private TDPrematureClosureInfo determineInterestRate(CustomerAccount cust, TDPrematureClosureInfo voInfo,
                                                        Date maturityDate, double amount) throws RemoteException {
        String unitOfPeriod;
        int individualDeposits;
        double intRate, tdDiscRate;
        intRate = tdDiscRate = 0.00;
        Date schemeBaseActOpenDate = resolveOpenDate(cust);
        String discountFlag = cust.applyTdDiscount() ? "Y" : "N";
        unitOfPeriod = voInfo.getUnitOfPeriod();
        individualDeposits = voInfo.getPeriod();
        intRate = getTdInterestRate(new Object[] {cust.getBank(), cust.getBranch(), cust.getModule(), cust.getCategory(),
                unitOfPeriod, new Integer(individualDeposits), new Double(amount), schemeBaseActOpenDate, "Y", new Boolean(discountFlag)});
        // A zero rate means no slab matched the stored unit and period. The lookup is retried in
        // months from the open date to maturityDate.
        if (intRate == 0.00) {
            unitOfPeriod = "M";
            individualDeposits = monthsBetween(maturityDate, cust.getOpenDate());
            intRate = getTdInterestRate(new Object[] {cust.getBank(), cust.getBranch(), cust.getModule(), cust.getCategory(),
                    unitOfPeriod, new Integer(individualDeposits), new Double(amount), schemeBaseActOpenDate, "Y",  new Boolean(discountFlag)});
        }
        // These setters write into the caller's voInfo, and the same object is returned.
        voInfo.setUnitOfPeriod(unitOfPeriod);
        voInfo.setPeriod(individualDeposits);
        voInfo.setInterestRate(intRate);
        return voInfo;
    }

    private TDPrematureClosureInfo applyRenewalRate(TDPrematureClosureInfo voInfo, boolean resorted) throws RemoteException {
        CustomerAccount cust = voInfo.getCustAcct();
        AccountKey acctKey = cust.getAcctKey();
        String bank = cust.getBank();
        String schFr = acctKey.getBank();
        String br = acctKey.getBranch();
        String md = acctKey.getModule();
        String scm = acctKey.getScheme();
        Scheme scheme = AppParams.getImplementedScheme(schFr, br, md, scm);
        BranchParam branchParam = AppParams.getBranchParam(bank, cust.getBranch());
        String fcyCode = scheme.getDefaultCurrencyId();
        String lcyCode = branchParam.getBaseCurrency();
        // The principal is taken in local currency when the scheme currency equals the branch base
        // currency, and in foreign currency otherwise.
        double amount = selectPrincipal(fcyCode, lcyCode, cust);
        double intRate = 0.00d, tdDiscRate = 0.00d, properRate = 0.00d;
        Date maturityDate = voInfo.getBranchCurrDate();
        TDPrematureClosureInfo newInfo = determineInterestRate(cust, voInfo, maturityDate, amount);
        intRate = newInfo.getInterestRate();
        if (scheme.isPenalInterestOnClosure()) {
            CustomerAccount tmpTdCust = (TDAccount)cust.clone();
            tmpTdCust.setUnitOfPeriod(newInfo.getUnitOfPeriod());
            tmpTdCust.setPeriod(newInfo.getPeriod());
            double penalRate = 0.0;
            penalRate = calculatePenalInterest(cust, branchParam.getCurrentDay());
            tdDiscRate = penalRate;
        }
        double rateWithPenal = intRate;
        if (AppParams.getBankParam(cust.getBank()).isRenewalSelect() && resorted) {
            // The rate is capped by the account's own contracted rate before the discount lookup,
            // and only when it is positive and lower.
            if (cust.getInterestRate() > 0.00 && cust.getInterestRate() < intRate) {
                newInfo.setInterestRate(cust.getInterestRate());
            }
            rateWithPenal = findTdDiscountRate(newInfo, amount);
            intRate = rateWithPenal;
        }
        // The penal rate is subtracted and the result floored at zero. For example, 6.5 - 1.0
        // gives 5.5, and 0.5 - 1.0 gives 0. The rate with penal keeps the value from before this
        // deduction.
        properRate = intRate - tdDiscRate;
        if(properRate<0.00) {
            properRate = 0.00;
        }
        newInfo.setInterestRateWithPenal(rateWithPenal);
        newInfo.setInterestRate(properRate);
        return newInfo;
    }

    private double selectPrincipal(String fcyCode, String lcyCode, CustomerAccount cust) {
        double amount = 0.0;
        if (fcyCode.equalsIgnoreCase(lcyCode)) {
            amount = cust.getPrincipleAmountLocal();
        } else {
            amount = cust.getPrincipleAmountForeign();
        }
        return amount;
    }

    private int daysBetween2(Date dt1, Date dt2) {
        // Milliseconds are divided by 86,400,000 and rounded up, so any part day counts as a whole
        // day. For example, 36 hours gives 2. The first date is the later one; swapped dates give
        // zero or a negative count.
        return (int) Math.ceil((dt1.getTime() - dt2.getTime()) / 8.64E07);
    }

    /**
     * Open date of the base account when the account's scheme is linked to other schemes,
     * otherwise the account's own open date.
     */
    private Date resolveOpenDate(CustomerAccount cust) throws RemoteException {
        Scheme[] schemes = fetchLinkedSchemes(cust);
        // Stays null when linked schemes exist but the base module, base scheme or account number
        // is blank.
        Date openDate = null;
        if (schemes != null) {
            String baseModule = cust.getBaseModule();
            String baseScheme = cust.getBaseScheme();
            String acctNo = cust.getAcctNo();
            if (baseModule != null && baseModule.trim().length() > 0 && baseScheme != null
                    && baseScheme.trim().length() > 0 && acctNo != null && acctNo.trim().length() > 0) {
                AccountKey baseKey = new AccountKey(cust.getBank(), cust.getBranch(), baseModule, baseScheme, acctNo);
                openDate = getAccountMgr().getCustomerAccount(baseKey, true).getOpenDate();
            }
        } else {
            openDate = cust.getOpenDate();
        }
        return openDate;
    }

    /**
     * Schemes whose legal module and scheme are the account's module and scheme; null when there are none.
     */
    private Scheme[] fetchLinkedSchemes(CustomerAccount cust) throws RemoteException {
        Scheme[] schemes = null;
        Object[] params = {cust.getBank(), cust.getBranch(), cust.getBank(), String.valueOf(3),
                cust.getModule(), cust.getScheme()};
        try {
            RowSet rowSet = getDataMgr()
                    .getRowSet("SELECT MODULE, SCHEME, LEGALMODULE, LEGALSCHEME FROM SCHEMEDEFINITIONS WHERE BANK = ? AND BRANCH = ? AND MODULE IN (SELECT MODULE FROM MODULETYPES WHERE BANK = ? AND PRODUCTTYPE = ?) AND LEGALMODULE = ? AND LEGALSCHEME = ?",
                    params);
            // An empty result returns null rather than an empty array. The row count is read by
            // jumping to the last row, then the cursor is rewound before reading, which needs a
            // scrollable RowSet.
            if (rowSet != null && rowSet.first()) {
                rowSet.last();
                int rowCount = rowSet.getRow();
                rowSet.beforeFirst();
                schemes = new Scheme[rowCount];
                int i = 0;
                while (rowSet.next()) {
                    schemes[i] = new Scheme(rowSet);
                    i++;
                }
                rowSet.close();
            }
            return schemes;
        } catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"INTERESTHISTORY"}), sqle);
        }
    }

    private WarningInfo checkLienWarning(AccountKey tdKey) throws RemoteException {
        WarningInfo warningInfo = null;
        StringBuffer toBeLiabled = new StringBuffer();
        Lien[] lien = fetchLiens(tdKey, "L");
        // A null lien list is an error. An empty list falls through and returns a null warning.
        if (lien == null) {
            throw new DMEjbException(new ExCode("no.recs.in.table",new Object[]{"LIENREGISTER"} ));
        }
        // More than one lien is rejected, and every liened account is listed in the message.
        if (lien.length > 1) {
            for (int i = 0; i < lien.length; i++) {
                toBeLiabled = toBeLiabled.append(lien[i].getLienBranch() + "/" + lien[i].getLienModule() + "/" + lien[i].getLienScheme() + "/" +
                        lien[i].getLienAcctNo()  + ",");
            }
            throw new DMEjbException(new ExCode("acct.is.liened.to.multiple.accts",
                                                           new Object[]{toBeLiabled}));
        }
        if (lien.length == 1) {
            Object[] arguments = {
                                  lien[0].getLienBranch(),
                                  lien[0].getLienModule(),
                                  lien[0].getLienScheme(),
                                  lien[0].getLienAcctNo(),
                                  lien[0].getLienRemarks()
                                  };
            // A lien with no officer id is still awaiting authorization, so closure is refused.
            if (lien[0].getLienOfficerId() == null || lien[0].getLienOfficerId().trim().length() == 0)
              throw new DMEjbException(new ExCode("td.acct.is.marked.lien.pending.for.auth", arguments));


            Scheme scheme = AppParams.getImplementedScheme(lien[0].getLienBank(), lien[0].getLienBranch(),
                                                      lien[0].getLienModule(),
                                                      lien[0].getLienScheme());
             AppParams.getModule(lien[0].getLienBank(), lien[0].getLienModule());
             if (scheme.getInterestAsAndWhen().equalsIgnoreCase("A")) {
               StringBuffer errorBuff = new StringBuffer();
               errorBuff = errorBuff.append(TextUtil.getLocalizedMessage("lien.acct.is.as.and.when"));
               errorBuff = errorBuff.append(TextUtil.getLocalizedMessage("use.revoke.lien.option.first"));
             }

           warningInfo = new WarningInfo();
           warningInfo.setModule(lien[0].getLienModule());
           warningInfo.setScheme(lien[0].getLienScheme());
           warningInfo.setAcctNo(lien[0].getLienAcctNo());
           warningInfo.setName("-");
           warningInfo.addWarnings(new ExCode("td.acct.is.marked.lien.msg", arguments).getMessage());
        }
        return warningInfo;
    }

    private Lien[] fetchLiens(AccountKey tdKey, String lienRecordStatus) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        Lien lien = (Lien) qbe.makeExamplePO(lienClass == null
                ? (lienClass = loadClassByName("dm.persist.accounts.Lien")) : lienClass);
        lien.setBank(tdKey.getBank());
        lien.setBranch(tdKey.getBranch());
        lien.setModule(tdKey.getModule());
        lien.setScheme(tdKey.getScheme());
        lien.setAcctNo(tdKey.getAcctNo());
        lien.setStatus(lienRecordStatus);
        try {
            return (Lien[]) getDataMgr().getPOList(qbe);
        } catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"LIENREGISTER"}), sqle);
        }
    }

    private void ensureInterestNotMarked(String bank, String branch, long acNo, String tc) throws RemoteException {
        // Any existing voucher header for this account and code blocks the operation.
        if (fetchVoucherHeader(bank, branch, acNo, tc) != null) {
            throw new DMEjbException(new ExCode("interest.is.already.marked.on.this.account"));
        }
    }

	public static Class txnHeaderClass;
	public static Class txnLineClass;

	private TDPrematureClosureInfo prepareTDPrematureClosure(TDPrematureClosureInfo info)throws RemoteException{
		double      intamt                  = 0;
		double      tdsamt                  = 0.0;

		double penalInterest = info.getPenalInterest();

		double totalIntAmt = info.getTotalIntAmt();

		CustomerAccount custAcct = info.getCustAcct();

		// Interest not yet paid or made payable. For example, total 1000, paid 600 and payable 300
		// leave 100, and TDS is worked out on that 100. Zero or negative means nothing is pending
		// and no TDS is taken.
		intamt = totalIntAmt - custAcct.getInterestPaidLocal() - custAcct.getInterestPayableLocal();
		AccountKey acctKey = custAcct.getAcctKey();

		boolean            interestPending = false;

		Scheme scheme=AppParams.getImplementedScheme(acctKey.getBank(),acctKey.getBranch(),acctKey.getModule(),acctKey.getScheme());

		if (custAcct.isLiened()) {
			WarningInfo warnInfo = checkLienWarning(custAcct.getAcctKey());
			Lien [] liens		= fetchLiens(acctKey, "L");

			// The lien account and the warning are recorded only when a lien warning exists.
			if (warnInfo != null) {
				info.setLienAccount(liens[0]);
			}

			if(warnInfo != null) {
				info.setWarnInfo(warnInfo);
			}
		}

		// Runs for every account, liened or not.
		checkLienRevokePending(info.getBranchCurrDate(), acctKey.getAcctISN());

		if (intamt > 0 ){ 	//interest pending, so compute TDS on this interest amount here.
			tdsamt 			= fetchTdsAmount(custAcct, intamt, info.getBranchCurrDate(), false);
			interestPending	= true;
		}

		/**
		 * penal interest amt should not exceed int amt,
		 * not applicable when the deposit or installment frequency is "I"
		 */
		if (!scheme.getDepositOrInstallmentFreq().equalsIgnoreCase("I")){
			// Caps the penal interest at the total interest and stores the capped value back on
			// info.
			if (penalInterest > totalIntAmt){
				penalInterest = totalIntAmt;
				info.setPenalInterest(penalInterest);
			}
		}
		double payableAmt = info.getPayableAmount();

		if (interestPending == true) {
			// Adds back the TDS already counted in the payable amount and takes off the TDS on the
			// pending interest. For example, payable 10000, stored TDS 50 and new TDS 30 give
			// 10020.
			payableAmt = payableAmt + info.getTdsAmount() - tdsamt;
		}

		info.setTransferAmt(payableAmt);

		return info;
	}


	/**
	 * validates the effective date against the account open date and the current date
	 * @param effectiveDate
	 * @param currDate
	 * @param accountOpenDate
	 * @param maxDays
	 * @param otherDate
	 */
	private void validateEffectiveDate(Date effectiveDate, Date currDate, Date accountOpenDate,
									  int maxDays, Date otherDate){

		//effective date should not be less than account open date
		if (effectiveDate.compareTo(accountOpenDate) < 0){
			throw new DMEjbException(new ExCode("effective.date.cannot.be.less.than.account.open.date"));

		}

		// The shift happens before the maxDays test, but the result is used only when maxDays is
		// positive.
		otherDate=DateUtil.addDate(otherDate, maxDays);

		if (maxDays > 0 ){
				// Fails only when the effective date is later than the current date and otherDate
				// plus maxDays is also later. With maxDays of zero or less, only the open date
				// check applies.
				if (effectiveDate.after(currDate)) {

					if (otherDate.after(currDate)) {
						Object[] params = {
							new Integer(maxDays)
						};
						throw new DMEjbException(new ExCode("effective.date.cannot.be.less.than.current.date",params));
					}
				}
		}
	}

	private TDPrematureClosureInfo loadMultiCurrencyInfo(TDPrematureClosureInfo info)throws RemoteException{
		CustomerAccount custAcct  = info.getCustAcct();

		String bank = custAcct.getBank();

		BranchParam param = AppParams.getBranchParam(bank, custAcct.getBranch());

		ExchangeRate exchangeRate = null;
		// Currency and rate type lists are loaded only for a multi-currency branch where the
		// account currency differs from the base currency, compared case-insensitively.
		if (param.isMultiCurrency()){
			if (!param.getBaseCurrency().equalsIgnoreCase(custAcct.getCurrencyCode())) {

				info.setCurrency(getMainMgr().fetchCurrencies(bank));

				exchangeRate = new ExchangeRate();

				// The ExchangeRate object is used only to look up the database column name for
				// RateType.
				info.setRangeCons(getRemitMgr().fetchRateTypeDetails("EXCHANGERATES", exchangeRate.getDbColumnFor("RateType")));

				info.setChkForMultiCurrency(true);
			} else {
				info.setChkForMultiCurrency(false);
			}
		} else {
			info.setChkForMultiCurrency(false);
		}
		return info;
	}

	public AccountClosingInfo doTDPrematureAcctClosing(TDPrematureClosureInfo info,
										    	 	   AccountClosingInfo accountClosingInfo,
										    	 	   Voucher []  accVouchers,
													   DenomInfo cashDenomInfo)throws RemoteException {

		CustomerAccount custAcct  = info.getCustAcct();

		String bank = custAcct.getBank();
		String branch = custAcct.getBranch();

		AccountKey acctKey = accountClosingInfo.getAcctKey();

		String userCode = accountClosingInfo.getUserCode();

		BranchParam param = AppParams.getBranchParam(bank, branch);

		Scheme scheme=AppParams.getImplementedScheme(bank, branch, acctKey.getModule(), acctKey.getScheme());

		double intamt = info.getTotalIntAmt() - custAcct.getInterestPaidLocal() - custAcct.getInterestPayableLocal();
		double tdsamt  = 0;

		if (intamt > 0 ) {	 //interest pending, so compute TDS on this interest amount here.
			tdsamt 	= fetchTdsAmount(custAcct, intamt, info.getBranchCurrDate(), true);
		}

		if (info.getModeOfPayment().equalsIgnoreCase("C")){
			validateCashPayable(info, accountClosingInfo, acctKey);
		}

		//handle all voucher types here.
		if (accVouchers != null) {
			// Vouchers are applied before the header and register are written, so those rows see
			// the updated closing info.
			accountClosingInfo = addVoucherInfo(accountClosingInfo, accVouchers, false);
		}

		accountClosingInfo.setRenAcctKey(info.getRenewalAcctKey());
		accountClosingInfo.setRenwalAmt(info.getRenewalAmt());
		accountClosingInfo.setTxnType("P");

		insertVoucherHeader(accountClosingInfo, info.getTotalIntAmt(), custAcct.getInterestPayableLocal());
		insertAcCloseRegister(accountClosingInfo, userCode, 0, info.getTotalIntAmt(), 0);
		updateTokenStatus(acctKey, accountClosingInfo.getTokenNo(), userCode);

		// The account is marked closed before any authorisation. When the scheme needs no separate
		// authorisation, the batches are checked, locked and authorised straight away with status
		// "A".
		markAccountClosed(acctKey, param.getCurrentDay());

		if (!scheme.isAuthReqdOnAcctClose()){
			validateCashBatch(accountClosingInfo.getCashBatchNo(), acctKey);
			getTransferBatchStatusMessage(accountClosingInfo.getTransferBatchNo(), acctKey);
			lockClosingBatch(accountClosingInfo);

			callAuthTDPrematureClose(bank, branch, userCode, acctKey.getAcctISN(), "A");
		}

		updateBranchRecons(accountClosingInfo);

		updateAccountClosureType(acctKey, "P");

		double amount =0;

		// Denominations are saved only for a cash batch. Without denomination info, amount stays 0
		// and the user currency update still runs with 0.
		if (accountClosingInfo.getCashBatchNo() != 0) {
			if(null !=cashDenomInfo){
				getCashMgr().saveDenom(cashDenomInfo, accountClosingInfo.getCashBatchNo());
				amount=cashDenomInfo.getTransactionAmt();

			}

			if (param.isCashModuleImplemented() && !param.needDisbursePayment() ){
				getCashMgr().updateUserCurrency(userCode, accountClosingInfo.getBaseCurrency(),
												amount,  0, 1);
			}
		}

		return getVouchersOfCashAndTransfer(accountClosingInfo);
	}

	private void callAuthTDPrematureClose(String bank,String branch,String userCode,long acctISN, String batchAuthStatus)throws RemoteException{
		SPInfo spinfo = null;
		BranchParam param = AppParams.getBranchParam(bank, branch);
		Date currentDate   = param.getCurrentDay();

		Object inParamList []= {bank,branch,currentDate,batchAuthStatus,userCode, new Long(acctISN)};
		//SQL types of the two output parameters
		int[] outTypeList={Types.INTEGER, Types.VARCHAR};

		try{
			// Eight placeholders: the six input values followed by the two output parameters.
			spinfo = getDataMgr().callProcedure("{call DMSP_AUTHTDPREMATURECLOSE(?,?,?,?,?,?,?,?)}",inParamList,outTypeList);
		} catch (SQLException sqlException){
			// spinfo is still null when callProcedure throws, so the reason comes from the
			// exception message.
			Object[] reason = {spinfo != null ? spinfo.getDisplayMessage() : sqlException.getMessage()};
			DMEjbException ex = new DMEjbException(new ExCode("proc.failed.with.reason",reason),sqlException);
			throw ex;
		}
	}

	public AccountClosingInfo getTDAccountClosingAuthInfo(AccountKey acctKey, String baseCurrency, String ModOfPay) throws RemoteException{
		AccountClosingInfo accountClosingInfo = getAccountClosingAuthInfo(acctKey, baseCurrency, ModOfPay);

		String bank   =  acctKey.getBank();
		String branch =  acctKey.getBranch();

		BranchParam param = AppParams.getBranchParam(bank, branch);

		Date currentDate  = param.getCurrentDay();

		long transferBatchNo      = accountClosingInfo.getTransferBatchNo();

		// A remote transaction id is looked up only when a transfer batch exists.
		if(transferBatchNo > 0){
			accountClosingInfo.setRemoteTxnId(getTransferMgr().fetchTransferHeader(bank, branch, transferBatchNo, currentDate).getRemoteTransactionId());
		}

		double [] returnDays  = computeMaturityInterest(accountClosingInfo.getCustAccount());
		// Only the second element of the maturity interest result is used, truncated to an int.
		accountClosingInfo.setNoOfHolidays((int) returnDays[1]);

		return accountClosingInfo;
	}

	public void authOrRejectTDClosingAccount(AccountClosingInfo accountClosingInfo, int authStatusCode) throws RemoteException{
		// Codes other than 10 and 11 do nothing.
		if (authStatusCode == 10){ //Authorize Account Closing
			authTDClosingAccount(accountClosingInfo);
		} else if (authStatusCode == 11) {   //Reject Account Closing
			rejectTDClosingAccount(accountClosingInfo);
		}
	}

	private void authTDClosingAccount(AccountClosingInfo accountClosingInfo)throws RemoteException{
		AccountKey acctKey                = accountClosingInfo.getAcctKey();

		String prevAcctStatus             = accountClosingInfo.getPrevAcctStatus();
		String officerId				  = accountClosingInfo.getOfficerId();
		long   custISN                    = accountClosingInfo.getCustIsn();

		BranchParam param                 = AppParams.getBranchParam(acctKey.getBank(), acctKey.getBranch());
		Date currentDate                  = param.getCurrentDay();
		Module module                     = AppParams.getModule(acctKey.getBank(), acctKey.getModule());

		// The batch is locked before the remote transfer and the closing procedure are authorised.
		lockClosingBatch(accountClosingInfo);

		String remoteTxnId = accountClosingInfo.getRemoteTxnId();

		if(null != remoteTxnId && !remoteTxnId.trim().equals("")){
			//Authorize the remote transfer
			authoriseRemoteTransfer(accountClosingInfo, 10);
		}

		if (accountClosingInfo.isCustClose()){
			// Customer-level closes use a different procedure from single-account closes. Both get
			// "A" here and "R" in the reject path.
			callAuthCustAcClose(acctKey, officerId, prevAcctStatus, currentDate, custISN, "A");
		} else {
			callAuthCloseProcedure(acctKey, officerId, prevAcctStatus, currentDate, "A");
		}

		CustomerAccount custAccount       = accountClosingInfo.getCustAccount();

		double closingBalance = accountClosingInfo.getClosingBalance();

		// An exceptional transaction is posted only when the closing balance exceeds the maturity
		// amount payable. It goes against the cash batch when there is one, otherwise against the
		// transfer batch.
		if(closingBalance > custAccount.getMatAmountPayableLocal()) {
			long voucherNo 			  = 0;

			long batchNo = accountClosingInfo.getCashBatchNo() > 0 ? accountClosingInfo.getCashBatchNo() : accountClosingInfo.getTransferBatchNo();

			getTxnMgr().insertExceptionalTxns(acctKey, currentDate, batchNo, closingBalance) ;
		}

		updateAcCloseRegisterOfficer(acctKey.getBank(), officerId, acctKey.getAcctISN());

		updateAccountMasterOnClose(acctKey, module.getProductType(), currentDate, 0,  0);

		long transferBatchNo      = accountClosingInfo.getTransferBatchNo();

		if(transferBatchNo > 0){
			updateBranchRecon(acctKey, currentDate, transferBatchNo, officerId);
		}
	}

	private void updateBranchRecon(AccountKey acctKey,Date currentDate,long transferBatchNo,String officerId)throws RemoteException{
		// Recon rows are updated only when the bank requires reconciliation and rows already exist
		// for this transfer batch. None are created here.
		if(AppParams.getBankParam(acctKey.getBank()).isReconRequired()){
			int branchReconCount =getTxnMgr().countBranchRecon(acctKey.getBank(),acctKey.getBranch(),currentDate,"T",transferBatchNo);

			if(branchReconCount>0) {
				BranchRecon branchRecon=new BranchRecon();
				branchRecon.setBank(acctKey.getBank());
				branchRecon.setBranch(acctKey.getBranch());
				branchRecon.setBatchNo(transferBatchNo);
				branchRecon.setEnteredDate(currentDate);
				branchRecon.setTransactionType("T");
				branchRecon.setStatus("A");
				branchRecon.setOfficerId(officerId);

				getTxnMgr().updateBranchReconDetails(branchRecon);
			}
		}
	}

	private void rejectTDClosingAccount(AccountClosingInfo accountClosingInfo)throws RemoteException{
		AccountKey acctKey	      = accountClosingInfo.getAcctKey();

		String prevAcctStatus     = accountClosingInfo.getPrevAcctStatus();
		String officerId          = accountClosingInfo.getOfficerId();
		long   custISN            = accountClosingInfo.getCustIsn();

		BranchParam			param = AppParams.getBranchParam(acctKey.getBank(), acctKey.getBranch());
		Date currentDate  = param.getCurrentDay();

		long cashBatchNo          = accountClosingInfo.getCashBatchNo();
		long transferBatchNo      = accountClosingInfo.getTransferBatchNo();

		lockClosingBatch(accountClosingInfo);

		String remoteTxnId = accountClosingInfo.getRemoteTxnId();

		if(null != remoteTxnId && !remoteTxnId.trim().equals("")){
			//Reject the remote transfer
			authoriseRemoteTransfer(accountClosingInfo, 11);
		}

		if (accountClosingInfo.isCustClose()){
			callAuthCustAcClose(acctKey, officerId, prevAcctStatus, currentDate, custISN, "R");
		} else {
			callAuthCloseProcedure(acctKey, officerId, prevAcctStatus, currentDate, "R");
		}

		// Cash denominations and branch recon rows are undone only for batches that exist.
		if (cashBatchNo != 0){
			rejectCashDenomEntries(acctKey, currentDate, cashBatchNo);
		}

		if(transferBatchNo != 0){
			deleteBranchRecon(acctKey.getBank(), acctKey.getBranch(),transferBatchNo);
		}
	}

	/**
	 * returns the whole months between the dates, the days remaining after those months
	 * and the total number of days between the dates.
	 */

	public int[] diffBetweenDates(Date first,Date last) {
		// Works on copies, so the year and month changes below touch only local Date objects.
		first = (Date)first.clone();
		last  = (Date)last.clone();

		// For example, 2021-01-10 to 2021-03-05 gives {1, 23, 54}: one whole month, 23 more days
		// and 54 days in all.
		int diffDays = DateUtil.diffDays(last, first);

		int [] result= new int[3];
		// The first date must not be after the last date.
		if (diffDays < 0){
			throw new DMEjbException(new ExCode("from.date.less.to.date"));
		}

		int changedDate = 0;

		int changedMonth = DateUtil.getMonth(last)-DateUtil.getMonth(first);
		int firstdate=DateUtil.getDate(first);
		int secdate=DateUtil.getDate(last);

		// A negative month difference borrows a year from last, so the year term below counts only
		// whole years.
		if (changedMonth < 0) {
			changedDate  = 12 + DateUtil.getMonth(last)-DateUtil.getMonth(first);
			last = DateUtil.setYear(last, DateUtil.getYear(last) - 1);
		} else {
			changedDate = DateUtil.getMonth(last)-DateUtil.getMonth(first);
		}

		// A day of month earlier than the start day means the last month is not complete.
		if (secdate<  firstdate){
			changedDate--;
		}

		changedDate = changedDate+((DateUtil.getYear(last)-DateUtil.getYear(first))*12);
		Date secDate = DateUtil.setMonth(first,DateUtil.getMonth(first)+changedDate);

		// Math.ceil rounds a part day up, so a span a little short of whole days, such as one
		// crossing a clock change, still counts the full day.
		int dateDiff = (int) Math.ceil((last.getTime()-secDate.getTime())/(24*3600*1000.0));

		result[0] = changedDate;
		result[1] = dateDiff;
		result[2] = diffDays;

		return result;
	}

	/**
	 * adds a transfer history entry for the account when the closure is a transfer out.
	 * @param accountClosingInfo
	 * @throws RemoteException
	 */
	private void recordTransferOut(AccountClosingInfo accountClosingInfo)throws RemoteException{
		if (!accountClosingInfo.isTransferOutTxn()){
			return;
		}

		AccountKey acctKey   = accountClosingInfo.getCustAccount().getAcctKey();
		// The other branch is taken from the first branch recon entry.
		String branch = accountClosingInfo.getReconcillationDetails().getBranchRecons()[0].getReconBranch();

		TransferHistory history = new TransferHistory();

		history.setTransferIndicator("O");
		history.setAccountKey(acctKey);
		history.setTransactionDate(accountClosingInfo.getBranchCurrDate());
		history.setLastInterestPaidDate(accountClosingInfo.getCustAccount().getInterestPayChargedDate());
		history.setOtherBranch(branch);
		history.setUserId(accountClosingInfo.getUserCode());
		history.setTransferReason(accountClosingInfo.getReason());

		getTxnMgr().addTransferHistory(history);
	}

	/*----------------------------------------------- TD AUTHORIZATION --------------------------------------------- */
	public TDPrematureClosureInfo geAcctDetForTDPrematAuth(CustomerAccount custAcct, int authStatus) throws RemoteException{
		AccountKey acctKey      = custAcct.getAcctKey();
		String     officerId    = acctKey.getUserCode();
		String markAsStatusCD = "";

		WarningInfo finalWarnInfo = null;

		// 63 maps to "P" and 64 to "R". Any other code gives an empty status for the voucher
		// lookup.
		markAsStatusCD = getAuthActionCode(authStatus);

		// Throws when the account has no voucher header with that status. This runs before the
		// maker-checker and batch checks.
		VoucherHeader voucherHeader	= fetchMarkedVoucherHeader(acctKey, markAsStatusCD);

		validateMakerCheckerForClosing(acctKey, officerId);

		String message = resolveBatchForClosure(voucherHeader, acctKey);

		Module module  = AppParams.getModule(acctKey.getBank(), acctKey.getModule());
		Scheme scheme  = AppParams.getImplementedScheme(acctKey.getBank(),acctKey.getBranch(),acctKey.getModule(), acctKey.getScheme());

		boolean isRenewalTxn = false;

		if (voucherHeader.getRenewalAcctNo() != null && voucherHeader.getRenewalAcctNo().trim().length() > 0){
			isRenewalTxn = true;
		}

		TDPrematureClosureInfo info = createPrematureInfo(custAcct, scheme, isRenewalTxn, authStatus);
		info.setVoucherHeader(voucherHeader);

		if (isRenewalTxn) {
			info	 = addRenewalInfo(info);
		}

		// finalWarnInfo is always null here, so the only warnings come from the locker hire check
		// or the payable check.
		WarningInfo warning = buildPayableWarning(custAcct, voucherHeader.getPayableAmount(), finalWarnInfo);

		if (warning != null) {
			info.addWarningInfo(warning);
		}

		custAcct.setInterstCategoryDesc(getAccountMgr().fetchInterestCategory(acctKey.getBank(), custAcct.getCategory()));

		info.setModuleDesc(module.getDesc());
		info.setSchemeDesc(scheme.getName());
		info.setMessage(message);

		return info;
	}

	private String getAuthActionCode(int actionCode) {
		String authStatusCode = "";
		if (actionCode == 63) {
			authStatusCode = "P";
		} else if (actionCode == 64){
			authStatusCode = "R";
		}
		return authStatusCode;
	}

	private TDPrematureClosureInfo createPrematureInfo(CustomerAccount custAcct, Scheme scheme,
														boolean isRenewalTxn, int authStatusCode)
														throws RemoteException {
		TDPrematureClosureInfo info = null;
		int  tdDays = 0;

		tdDays 	    = daysBetween2(custAcct.getAcctKey().getBranchCurrDate(), custAcct.getOpenDate());

		// The full premature closure figures are built only for action 63 and only once the
		// account is older than the scheme minimum. Otherwise info holds just the account.
		if (authStatusCode == 63 && tdDays > scheme.getMinAcctOpenDays()) {
			info = buildPrematureClosureInfo(custAcct, scheme, isRenewalTxn, false);
		} else {
			info = new TDPrematureClosureInfo();
			info.setCustAcct(custAcct);
		}
		return info;
	}

	private VoucherHeader fetchMarkedVoucherHeader(AccountKey acctKey, String statusCode) throws RemoteException {
		String bank = acctKey.getBank();
		String branch = acctKey.getBranch();
		long isn = acctKey.getAcctISN();

		VoucherHeader voucherHeader	= fetchVoucherHeader(bank, branch, isn, statusCode);
		if (voucherHeader == null) {
			throw new DMEjbException(new ExCode("acct.not.marked.closure"));
		}
		return voucherHeader;
	}

	private String resolveBatchForClosure(VoucherHeader voucherHeader, AccountKey acctKey) throws RemoteException {
		long cashBatchNo = voucherHeader.getCashBatchNo();
		String bank = voucherHeader.getBank();
		String branch = voucherHeader.getBranch();

		// A cash batch that is already authorised or rejected stops the authorisation. A missing
		// batch header is let through.
		if (cashBatchNo > 0) {
			CashTxnBatchHdr batchHeader	= getCashMgr().fetchCashBatchHeader(bank, branch, cashBatchNo, acctKey.getBranchCurrDate());
			if (batchHeader != null) {
				String status = batchHeader.getTransactionStatus();
				checkBatchNotProcessed(status, TextUtil.getLocalizedLabel("tfr"));
			}
		}
		return getTransferBatchStatusMessage(voucherHeader.getTransferBatchNo(), acctKey);
	}

	private TDPrematureClosureInfo addRenewalInfo(TDPrematureClosureInfo info) throws RemoteException {
		String accrtype = null;

		double	interestRate	 = 0; 	//percentage
		double newMonthlyIntRate = 0; 	//discounted rate: rate*1200/(rate+1200).

		VoucherHeader voucherHeader = info.getVoucherHeader();

		AccountKey openAcctKey = new AccountKey(voucherHeader.getRenewalBank(), voucherHeader.getRenewalBranch(),
											    voucherHeader.getRenewalModule(), voucherHeader.getRenewalScheme(),
											    voucherHeader.getRenewalAcctNo());

		Scheme openAcctScheme = AppParams.getImplementedScheme(openAcctKey.getBank(), openAcctKey.getBranch(),
															   openAcctKey.getModule(), openAcctKey.getScheme());


		AccountKey renOpenAcctKey = new AccountKey(voucherHeader.getRenewalBank(), voucherHeader.getRenewalBranch(),
							    voucherHeader.getRenewalModule(), voucherHeader.getRenewalScheme(),
							    voucherHeader.getRenewalAcctNo());

		CustomerAccount renOpenCustAcct =  getAccountMgr().getCustomerAccount(renOpenAcctKey, true);
		renOpenCustAcct.setAcctKey(renOpenAcctKey);

		interestRate 	       = renOpenCustAcct.getInterestRate();
		accrtype 			   = renOpenCustAcct.getTdPaymentMode();
		newMonthlyIntRate 	   = 0;

		if (renOpenCustAcct.applyTdDiscount()){
			// Discounted rate rate*1200/(rate+1200). For example, 12 becomes 14400/1212, about
			// 11.88.
			interestRate        = (interestRate * 1200) / (interestRate + 1200) ;
		}

		// A monthly rate is kept only for monthly payment with the discount applied. Otherwise it
		// stays 0.
		if (accrtype.equals("M") && renOpenCustAcct.applyTdDiscount()) {
			newMonthlyIntRate    = interestRate;
		}

		/*
		 * handling renewal transaction
		 */

		info.setRenewalAmt(voucherHeader.getRenewalAmount());
		// Payment type "O" gets no periodic interest figure.
		if (!accrtype.equals("O")){
			info = setRenewalInterest(info, accrtype, interestRate, openAcctScheme);
		}

		renOpenCustAcct.setInterstCategoryDesc(getAccountMgr().fetchInterestCategory(renOpenAcctKey.getBank(), renOpenCustAcct.getCategory()));

		info.setMonthlyIntRate(newMonthlyIntRate);
		info.setRenCustAcct(renOpenCustAcct);
		info.setRenewal(true);

		return info;
	}

	private WarningInfo buildPayableWarning(CustomerAccount custAcct, double payableAmt, WarningInfo finalWarnInfo) throws RemoteException {
		// A new warning is created only when the locker hire check returned none and the payable
		// amount is above the maturity amount payable.
		WarningInfo warnInfo = addLockerHireWarnings(finalWarnInfo, custAcct.getAcctKey(), custAcct.getNameShort());

		AccountKey acctKey = custAcct.getAcctKey();

		if (payableAmt > custAcct.getMatAmountPayableLocal()) {
			if (warnInfo == null) {
				warnInfo = new WarningInfo();
			}

			warnInfo.setModule(acctKey.getModule());
			warnInfo.setScheme(acctKey.getScheme());
			warnInfo.setAcctNo(acctKey.getAcctNo());
			warnInfo.setName(custAcct.getNameShort());
			warnInfo.addWarnings(new ExCode("payable.amt.greater.than.maturity.want.to.proceed").getMessage());
		}
		return warnInfo;
	}

	/**
	 * sets the interest amount and its label,
	 * it is calculated as per the corresponding type of accrtype
	 * and rounded as per the scheme.
	 * @param info
	 * @param accrtype
	 * @param interestRate
	 * @param scheme
	 * @return
	 */
	private TDPrematureClosureInfo setRenewalInterest(TDPrematureClosureInfo info, String accrtype, double interestRate, Scheme scheme)throws RemoteException{
		double intvalue = 0;

		double renewal  = info.getRenewalAmt();

		if (accrtype.equals("M")){
			// Each branch scales a yearly percentage by the months in the period. For example,
			// 100000 at 12 gives 1000 monthly, 3000 quarterly, 6000 half yearly and 12000 yearly.
			intvalue    = (renewal*interestRate)/1200;
			info.setDisplayLabel("monthly.interest");
			info.setCalculatedIntValue(intvalue);
		} else if (accrtype.equals("Q")){
			intvalue    = (renewal*interestRate*3)/1200;
			info.setDisplayLabel("quarterly.interest");
			info.setCalculatedIntValue(intvalue);

		} else if (accrtype.equals("H")){
			intvalue    = (renewal*interestRate*6)/1200;
			info.setDisplayLabel("half.yearly.interest");
			info.setCalculatedIntValue(intvalue);
		} else if (accrtype.equals("Y")){
			intvalue    = (renewal*interestRate*12)/1200;
			info.setDisplayLabel("yearly.interest");
			info.setCalculatedIntValue(intvalue);
		}

		// Rounding runs for every type. A type not listed above is left with whatever value info
		// already held.
		info.setCalculatedIntValue(getAccountMgr().interestRoundingAmount(scheme.getInterestRoundOffFlag(),scheme.getInterestRoundingFactor(), info.getCalculatedIntValue()));
		return info;
	}

	/**
	 * Throws for status "A" or "R", ignoring case. Any other status passes.
	 */
	private void checkBatchNotProcessed(String authStatus, String batchType){
		Object [] options = {batchType};

		if(authStatus.equalsIgnoreCase("A")){
			throw new DMEjbException(new ExCode("batch.is.authorized",options));
		} else if(authStatus.equalsIgnoreCase("R")){
			throw new DMEjbException(new ExCode("batch.already.rejected",options));
		}
	}

	/*-------------------------- TD PREMATURE REN ACCOUNT AUTH --------------------------*/

	public void authOrRejectTDPrematAcctOrRenAcct(TDPrematureClosureInfo tdPrematClosureInfo, String authStatus, int actionCode) throws RemoteException{
		// Fails with a ClassCastException unless the closure holds a TDAccount.
		TDAccount custAcct			= (TDAccount)tdPrematClosureInfo.getCustAcct();

		AccountKey acctKey      = custAcct.getAcctKey();

		String bank = acctKey.getBank();
		String branch = acctKey.getBranch();

		Date currDate = acctKey.getBranchCurrDate();

		VoucherHeader voucherHeader = tdPrematClosureInfo.getVoucherHeader();

		String userCode = acctKey.getUserCode();

		AccountClosingInfo accountClosingInfo = new AccountClosingInfo();
		accountClosingInfo.setAcctKey(acctKey);
		accountClosingInfo.setBranchCurrDate(currDate);
		accountClosingInfo.setTransferBatchNo(voucherHeader.getTransferBatchNo());
		accountClosingInfo.setCashBatchNo(	voucherHeader.getCashBatchNo());

		lockClosingBatch(accountClosingInfo);

		callAuthTDPrematureClose(bank, branch, userCode, acctKey.getAcctISN(), authStatus);

		// The cash batch takes precedence over the transfer batch when both are set.
		long batchNo = voucherHeader.getCashBatchNo() > 0 ? voucherHeader.getCashBatchNo() : voucherHeader.getTransferBatchNo();

		// Any status other than "A" is treated as a rejection.
		if ("A".equals(authStatus)){
			postClosingEntries(custAcct, voucherHeader, actionCode, batchNo);
		} else {
			rejectCashEntries(custAcct, batchNo, voucherHeader.getCashBatchNo());
		}
	}

/*
 * Term deposit closing and transfer-out helpers. Persistence classes are loaded by name on first
 * use and cached in the static fields.
 */
 public static Class transferDetailClass = null;


 public static Class tdInterestDiaryClass = null;
 public static Class chargeOptionClass = null;


 /**
  *
  * @param acctInfo TDAccount
  * @param header VoucherHeader
  * @param txnType int
  * @param batchNo long
  */
 private void postClosingEntries(TDAccount acctInfo, VoucherHeader header,
                                 int txnType, long batchNo) throws RemoteException
 {
  AccountKey acctdetails = acctInfo.getAcctKey();

  String bank = acctdetails.getBank();
  String schemeModule = acctdetails.getModule();
  Scheme scheme = AppParams.getImplementedScheme(bank,
                                                 acctdetails.getBranch(),
                                                 schemeModule,
                                                 acctdetails.getScheme());
  // update the branch reconciliation details for the batch
  BranchRecon reconRec = new BranchRecon();
  reconRec.setBank(acctdetails.getBank());
  reconRec.setBranch(acctdetails.getBranch());
  reconRec.setBatchNo(batchNo);
  reconRec.setEnteredDate(acctdetails.getBranchCurrDate());
  reconRec.setTransactionType("T");
  reconRec.setStatus("A");
  reconRec.setOfficerId(acctdetails.getUserCode());
  getTxnMgr().updateBranchReconDetails(reconRec);

  // record an exceptional entry when the payable exceeds the maturity amount
  if (txnType == 64) {
   // Only for transaction type 64, when the header payable is above the local maturity amount
   // payable.
   if (header.getPayableAmount() > acctInfo.getMatAmountPayableLocal()) {
    getTxnMgr().insertExceptionalTxns(acctdetails, acctdetails
                                      .getBranchCurrDate(), batchNo,
     header.getPayableAmount());
   }
  }
  // tds not applicable but tds receivable exists
  if (!scheme.isTdsApplicable() && acctInfo.getTdsReceivable() > 0.0) {
   updateAcCloseRegisterOfficer(bank, acctdetails.getUserCode(),
                                acctdetails.getAcctISN());
  }
 }

 /**
  *
  * @param acctInfo TDAccount
  * @param batchNo long
  * @param denomSerialNo long
  */

 private void rejectCashEntries(TDAccount acctInfo, long batchNo,
                                long denomSerialNo) throws
  RemoteException {
  AccountKey acctdetails = acctInfo.getAcctKey();
  String bank = acctdetails.getBank();
  String branch = acctdetails.getBranch();
  boolean isCashModule = AppParams.getBranchParam(bank, branch).
   isCashModuleImplemented();
  // The batch's branch recon row is always deleted, while denominations are rejected only where
  // the cash module is implemented.
  deleteBranchRecon(bank, branch, batchNo);
  if (isCashModule) {
   String localCurrCode = AppParams.getBranchParam(bank, branch).
    getBaseCurrency();
   getCashMgr().rejectDenomEntry(bank, branch, localCurrCode, denomSerialNo,
                                 1);
  }
 }

 /**
  *
  * @param bank String
  * @param branch String
  * @param bankTo String
  * @throws RemoteException
  */
 private void checkBranchesForDayEnd(String bank, String branch, String bankTo
                                     ) throws RemoteException {
  getMainMgr().fetchBranchMaster(bank, branch);
  boolean branchReadyForDayEd = AppParams.getBranchParam(bank, branch).
   isReadyForDayEnd();
  boolean dayEndCompleted = AppParams.getBranchParam(bank, branch).
   hasDayEndCompleted();
  boolean dayBeginCompleted = AppParams.getBranchParam(bank, branch).
   hasDayBeginCompleted();

  // Closing needs a branch whose day has begun, has not ended and is not marked ready for day end.
  // Any one failure raises the same error.
  if (branchReadyForDayEd || dayEndCompleted ||
      !dayBeginCompleted) {
   // error branch is ready for day end
   throw new DMEjbException(new ExCode("entered.branch.is.ready.for.day.end"));
  }

  // get branch current date and check both branches are using the same date
  Date branchCurrDate = AppParams.getBranchParam(bank, branch).
   getCurrentDay();
  Date currentDay = AppParams.getBranchParam(bank, bankTo).
   getCurrentDay();
  // Returns normally only when both dates are non-null and neither is after nor before the other,
  // i.e. equal. A null branch date falls through to the error.
  if (branchCurrDate != null && !currentDay.after(branchCurrDate) &&
      !currentDay.before(branchCurrDate)) {
   return;
  }
  throw new DMEjbException(new ExCode("date.of.both.branch.not.same"));
 }

 /**
  *
  * @param acctdetails AccountKey
  * @return AccountClosingInfo
  */
 public AccountClosingInfo getTDTransferOutInfo(AccountKey acctdetails,
  String transferBranch, long tdReceiptSerial) throws RemoteException {
  AccountClosingInfo acctclose = new AccountClosingInfo();
  String bank = acctdetails.getBank();
  String branch = acctdetails.getBranch();
  BranchParam branchParam = AppParams.getBranchParam(bank, branch);
  Date branchCurrDate = branchParam.getCurrentDay();
  String localCurrCode = branchParam.getBaseCurrency();
  // The transaction currency here is always the branch base currency.
  String txnCurrencyCode = localCurrCode;
  // A non-zero receipt serial replaces the key's account number with that TD account's number
  // before the customer account lookup. Zero keeps the number already in the key.
  if (tdReceiptSerial != 0) {
   TDAccount tdAcct = getTermDepositMgr().fetchTDAccount(acctdetails,
                                     tdReceiptSerial);
   acctdetails.setAcctNo(tdAcct.getAcctNo());

  }
  CustomerAccount currAccount = getAccountMgr().getCustomerAccount(acctdetails,
   true);
  checkAccountBelongsToCustomer(transferBranch,currAccount.getCustId());
  // The caller's key is updated in place with the resolved account number and ISN.
  acctdetails.setAcctNo(currAccount.getAcctNo());
  acctdetails.setAcctISN(currAccount.getAcctIsn());
  getCustMgr().getActiveCustomer(bank, currAccount.getCustId());
  // validate the account and populate the closing details
  acctclose = populateClosingInfo(acctclose, currAccount);
  RangeConstraints[] rateTypes=fetchExchangeRateConstraints();

  acctclose = fillClosingInfo(acctclose);
  // delete temp records from transfertxn
  getTxnMgr().deleteTempXfrTxn(acctdetails);
  // get the exchange rate
  double exRate = fetchExchangeRate(bank, branch, localCurrCode,
                                            currAccount.getCurrencyCode(),
                                            branchCurrDate);
  // The exchange rate is stored without its sign.
  exRate = Math.abs(exRate);

  acctclose.setAcctKey(acctdetails);
  acctclose.setRateTypes(rateTypes);
  acctclose.setCustAccount(currAccount);
  acctclose.setExRate(exRate);
  acctclose.setBranchCurrDate(branchCurrDate);
  acctclose.setBaseCurrency(localCurrCode);
  acctclose.setTxnCurrencyCode(txnCurrencyCode);

  return acctclose;
 }

 /**
  *
  * @param acctclose AccountClosingInfo
  * @return AccountClosingInfo
  * @throws RemoteException
  */
 private AccountClosingInfo fillClosingInfo(AccountClosingInfo acctclose) throws RemoteException {
  // calculate the following
  CustomerAccount acctInfo = acctclose.getCustAccount();
  Scheme scheme = AppParams.getImplementedScheme(acctInfo.getBank(),
   acctInfo.getBranch(), acctInfo.getModule(), acctInfo.getScheme());
  boolean isRecurring = scheme.isRecurringDeposit();
  double totalInterest = 0.0;
  int noOfHolidays = 0;
  double holidayIntAmount = 0.0;
  double amountToPay = 0.0;
  double penalInterestAmount = 0.0;
  double TDInterestAmt = 0.0;
  double TDSAmount = 0.0;
  double payableAmount = 0.0;
  penalInterestAmount = calculatePenalInterest(acctInfo);
  // calculate the premature closing
  totalInterest = calculateTotalInterest(acctInfo, isRecurring);
  // calculate the fd holiday interest
  double[] holidayInt = computeMaturityInterest(acctInfo);
  holidayIntAmount = holidayInt[0];
  noOfHolidays = (int) holidayInt[1];
  // calculate the payable
  payableAmount = calculatePayableAmount(acctInfo, isRecurring, totalInterest,
                                         penalInterestAmount,
                                         holidayIntAmount);
  amountToPay = totalInterest + acctInfo.getInterestPayableLocal() +
   acctInfo.getCashInterest() + holidayIntAmount;
  //calculate the TDS
  TDSAmount = calculateTdsAmount(acctInfo,
                                 (totalInterest + holidayIntAmount));

  // get the sum from interest diary
  if (!isRecurring) {
   TDInterestAmt = sumInterestDiaries(acctInfo.getAcctKey());
  } else {
   // recurring get the sum calculate for account
   TDInterestAmt = calculateRecurringInterest(acctInfo);
  }
  acctclose.setNoOfHolidays(noOfHolidays);
  acctclose.setPayableAmount(payableAmount);
  acctclose.setHolidayIntAmount(holidayIntAmount);
  acctclose.setPenalInterestAmount(penalInterestAmount);
  acctclose.setTotalInterest(totalInterest);
  acctclose.setTDInterestAmt(TDInterestAmt);
  acctclose.setAmountToPay(amountToPay);
  acctclose.setTDSAmount(TDSAmount);

  return acctclose;
 }

 /**
  *
  * @param acctInfo CustomerAccount
  * @param isRecurring boolean
  * @param totalInterest double
  * @param penalInterestAmount double
  * @param holidayIntAmount double
  * @return double
  */
 private double calculatePayableAmount(CustomerAccount acctInfo,
                                       boolean isRecurring,
                                       double totalInterest,
                                       double penalInterestAmount,
                                       double holidayIntAmount) {
  // calculate  payable amount
  double payableAmount = acctInfo.getLocalAvailableBalance() +
   acctInfo.getTdAmountPayable() - penalInterestAmount;
  if (!isRecurring) {
   payableAmount += acctInfo.getCashInterest() +
    totalInterest + acctInfo.getInterestPayableLocal() + holidayIntAmount;
  }
  // The same sum is worked out again in fillClosingInfo as amountToPay. Keep the two formulas
  // equal.
  double amountToPay = totalInterest + acctInfo.getInterestPayableLocal() +
                       acctInfo.getCashInterest() + holidayIntAmount;
  // Recurring with penal above total interest: the ledger balance replaces the base, so the penal
  // and TD payable terms drop out. With ledger 12000 and an amount to pay of 200, the result is
  // 12200.
  if (isRecurring && (penalInterestAmount > totalInterest)) {
   payableAmount = acctInfo.getLocalLedgerBalance();
  }
  if (isRecurring) {
   payableAmount += amountToPay;
  }
  return payableAmount;
 }

 /**
  *
  * @param acctInfo CustomerAccount
  * @param amountToConsider double
  * @return double
  */
 private double calculateTdsAmount(CustomerAccount acctInfo,
                                   double amountToConsider) throws RemoteException {
  // calculate the TDS
  double TDSAmount = 0.0;
  Scheme scheme = AppParams.getImplementedScheme(acctInfo.getBank(),
   acctInfo.getBranch(), acctInfo.getModule(), acctInfo.getScheme());
  boolean isRecurring = scheme.isRecurringDeposit();
  Date branchCurrDate = AppParams.getBranchParam(acctInfo.getBank(), acctInfo.
   getBranch()).getCurrentDay();
  // With TDS applicable, only non-recurring accounts with a positive amount are taxed, so
  // recurring accounts get 0. Without it, the existing TDS receivable is returned whatever the
  // amount.
  if (scheme.isTdsApplicable()) {
   if (!isRecurring && amountToConsider > 0) {
    TDSAmount = fetchTdsAmount(acctInfo,
                               amountToConsider, branchCurrDate, true);
   }
  } else {
   TDSAmount = acctInfo.getTdsReceivable();
  }
  return TDSAmount;
 }

 private double calculateTotalInterest(CustomerAccount acctInfo,
                                       boolean isRecurring) throws
  RemoteException
 {
  // calculate the interest amount
  double amount = 0.0;
  BranchParam branchParam = AppParams.getBranchParam(acctInfo.getBank(),
   acctInfo.getBranch());
  // Non-recurring interest is the closure value minus the principal.
  if (!isRecurring) {
   amount = calculateClosureAmountOrZero(acctInfo) - acctInfo.
    getPrincipleAmountLocal();
  } else {
   amount = calculateClosingInterest(acctInfo, false, false);
  }

  // round off the interest as per branch settings
  if (amount != 0.0) {
   amount = getAccountMgr().interestRoundingAmount(branchParam.
    getRoundOffLocalCurrencyFlag(),
    branchParam.getRoundOffLocalCurrencyFactor(), amount);
  }
  return amount;
 }

 /**
  *
  * @param acctInfo CustomerAccount
  * @return double
  */
 private double calculateRecurringInterest(CustomerAccount acctInfo) throws
  RemoteException {
  int i, j;
  int noComp = 0;
  double principal = 0.0;
  double currIntAmt = 0.0;

  String bank = acctInfo.getBank();
  String branch = acctInfo.getBranch();
  long acctIsn = acctInfo.getAcctIsn();

  Scheme scheme = AppParams.getImplementedScheme(acctInfo.getBank(),
   acctInfo.getBranch(), acctInfo.getModule(), acctInfo.getScheme());
  String interestCompoundingBasis = scheme.getInterestCompoundingBasis();
  AccountProduct[] acctProd = null;
  String productCode = "";
  // The product code depends on whether the installments times the rounds cover the ledger
  // balance.
  if (acctInfo.getInstallmentAmountLocal() * acctInfo.getRoundsOfInstallments()
      >= acctInfo.getLocalLedgerBalance()) {
   productCode = AccountProduct.RD_NORMAL;
  } else {
   productCode = "013";
  }
  acctProd = getAccountMgr().getProductSummery(bank, branch, productCode,
                                               acctIsn, false);
  // No product rows means no recurring interest; 0.0 is returned.
  if (acctProd == null || acctProd.length < 1) {
   return currIntAmt;
  }

  // Keys other than M, Q, H and Y give zero, so the loop adds nothing and the result stays 0.0.
  noComp = getCompoundingMonths(interestCompoundingBasis);

  if (noComp == 0) {
   principal = 0.0;
  }

  for (i = 0; i < acctProd.length; i++) {
   if (noComp > 0) {
    for (j = 1; j <= noComp; j++) {
     principal = principal + currIntAmt + acctProd[i].getProductAmount();
    }

    // Each product adds its amount, plus the previous interest, to a running principal once per
    // compounding month, then interest is principal × rate / 1200, the annual percentage spread
    // over twelve months. With rate 12, noComp 1 and two products of 1000: principal 1000 gives
    // 10, then 1000 + 10 + 1000 = 2010 gives 20.1, which is returned.
    currIntAmt = (principal * acctInfo.getInterestRate() /
                  1200.0);
   }
  }

  return currIntAmt;
 }

 /**
  * Maps the compounding key to months per period: M 1, Q 3, H 6, Y 12. Anything else gives 0. A
  * null key throws NullPointerException.
  */
 private int getCompoundingMonths(String intCompKey) {
  int noCompound = 0;
  if (intCompKey.equals("M")) {
   noCompound = 1;
  } else if (intCompKey.equals("Q")) {
   noCompound = 3;
  } else if (intCompKey.equals("H")) {
   noCompound = 6;
  } else if (intCompKey.equals("Y")) {
   noCompound = 12;
  }

  return noCompound;
 }

 /**
  *
  * @param acctInfo AccountKey
  * @throws RemoteException
  * @return double
  */
 private double sumInterestDiaries(AccountKey acctInfo) throws RemoteException {
  double amt = 0.0;
  TDInterestDiary[] interestDetails = fetchInterestDiaries(acctInfo.getBank(),
   acctInfo.getBranch(), acctInfo.getAcctISN(),
   false);
  // A null or empty result sums to 0.0.
  if (interestDetails != null && interestDetails.length >= 1) {
   for (int i = 0; i < interestDetails.length; i++) {
    amt += interestDetails[i].getInterestAmount();
   }
  }
  return amt;
 }

 /**
  *
  * @param bank String
  * @param branch String
  * @param acctIsn long
  * @param postedFlag boolean
  * @throws RemoteException
  * @return TDInterestDiary[]
  */
 private TDInterestDiary[] fetchInterestDiaries(String bank, String branch,
  long acctIsn, boolean postedFlag) throws RemoteException {
  // Only diary rows whose posted flag matches postedFlag are returned. SQL errors are rethrown
  // naming TDINTRSTDIARY.
  TDInterestDiary[] interestDetails = null;
  QueryByExample qbe = null;
  qbe = new QueryByExample();
  TDInterestDiary tifpo = (TDInterestDiary) qbe.makeExamplePO(tdInterestDiaryClass ==
   null ? (tdInterestDiaryClass = loadClassByName("dm.persist.accounts.TDInterestDiary")) : tdInterestDiaryClass);
  tifpo.setBank(bank);
  tifpo.setBranch(branch);
  tifpo.setAcctIsn(acctIsn);
  tifpo.forceUpdate("postedFlag");
  tifpo.setPostedFlag(postedFlag);
  try {
   interestDetails = (TDInterestDiary[]) getDataMgr().getPOList(qbe);
  }

  catch (SQLException sqle) {
   Object[] obj = {
    "TDINTRSTDIARY"
   };
   // Every table fetch in this class wraps SQLException in DMEjbException with the table name as
   // argument.
   throw new DMEjbException(new ExCode("error.fetch.table", obj), sqle);
  }

  return interestDetails;
 }

 /**
  *
  * @param acctclose AccountClosingInfo
  * @param acctInfo CustomerAccount
  * @throws RemoteException
  * @return AccountClosingInfo
  */
 private AccountClosingInfo populateClosingInfo(AccountClosingInfo acctclose,
                                                CustomerAccount acctInfo) throws
  RemoteException
 {
  AccountKey acctdetails = acctInfo.getAcctKey();
  String bank = acctdetails.getBank();
  String branch = acctdetails.getBranch();
  // fetch branch param info to get the current date
  BranchParam branchInfo = AppParams.getBranchParam(bank, branch);
  Date currDate = branchInfo.getCurrentDay();
  // Checks run in this order: status, transfer closure, activation, pending balances, maturity,
  // lien. The first failure aborts the rest.
  checkNotInoperative(acctInfo.getAcctStatus());
  validateNotClosedWithTransfer(acctInfo);
  // check account is activated
  WarningInfo warnInfo = getMainMgr().validateAccount(acctdetails, "");

  checkNoPendingBalances(acctInfo);
  // check for maturity date
  if (isOnOrAfter(acctInfo.getMaturityDate(), currDate)) {
   // The message argument is module/scheme/account number, with the number trimmed.
   Object[] obj = { new StringBuffer().append(acctdetails.getModule()).append("/").append(acctdetails.
    getScheme()).append("/").append(acctdetails.getAcctNo().trim()).toString()};
   throw new DMEjbException(new ExCode("account.is.matured", obj));
  }
  // check account is marked for lien
  ensureNoLien(acctdetails.getBank(), acctdetails.getAcctISN(),
               "L");
  acctclose.setCustAccount(acctInfo);
  acctclose.setAcctKey(acctdetails);
  acctclose = setGLAccountKeys(acctclose);
  // The warning may be null, in which case it is stored as null without a name.
  if (warnInfo != null) {
   warnInfo.setName(acctInfo.getNameShort());
  }
  acctclose.setWarnInfo(warnInfo);
  return acctclose;
 }

 /**
  *
  * @param bank String
  * @param acctIsn long
  * @param lienType String
  * @throws RemoteException
  * @return boolean
  */
 private boolean ensureNoLien(String bank,
                              long acctIsn, String lienType) throws
  RemoteException {
  // Returns true or throws; false is never returned.
  Lien[] lienDetails = fetchLiens(bank, acctIsn, lienType);
  if (lienDetails != null && lienDetails.length >= 1) {
   // error if exist a lien for account
   throw new DMEjbException(new ExCode("account.is.marked.lien"));
  }
  return true;
 }

 /**
  *
  * @param bank String
  * @param acctIsn long
  * @param lienType String
  * @throws RemoteException
  * @return Lien[]
  */
 private Lien[] fetchLiens(String bank,
                           long acctIsn, String lienType) throws RemoteException {
  Lien[] lienDetails = null;
  QueryByExample qbe = null;
  qbe = new QueryByExample();
  Lien lienpo = (Lien) qbe.makeExamplePO(lienClass ==
                                         null ?
                                         (lienClass =
                                          loadClassByName(
                                           "dm.persist.accounts.Lien")) :
                                         lienClass);
  lienpo.setBank(bank);
  lienpo.setAcctIsn(acctIsn);
  lienpo.setStatus(lienType);
  try {
   lienDetails = (Lien[]) getDataMgr().getPOList(qbe);
  }

  catch (SQLException sqle) {
   Object[] obj = { "LIENREGISTER" };
   throw new DMEjbException(new ExCode("error.fetch.table", obj), sqle);
  }
  return lienDetails;
 }

 /**
  *
  * @param acctInfo CustomerAccount
  * @return double
  */
 private double calculatePenalInterest(CustomerAccount acctInfo) {
  double tempAmount = 0.0;
  try {
   tempAmount = calculateSlabInterest(acctInfo, Product.RD_PENAL);
  } catch (Exception e) {
  }
  return tempAmount;
 }

 /**
  *
  * @param acctInfo CustomerAccount
  * @param productCode String
  * @return double
  */
 private double calculateSlabInterest(CustomerAccount acctInfo,
                                      String productCode) throws
  RemoteException
 {
  double intAmount = 0.0;
  AccountKey acctdetails = acctInfo.getAcctKey();

  // Bank comes from the account, while branch, module, scheme and ISN come from its key.
  String bank = acctInfo.getBank();
  String branch = acctdetails.getBranch();
  String schemeModule = acctdetails.getModule();
  String scheme = acctdetails.getScheme();
  long acctIsn = acctdetails.getAcctISN();
  // get the scheme product link for the product

  SchemeProductLink spLink = getMainMgr().
   fetchSchemeProductLink(bank,
                          branch, schemeModule, scheme, productCode);
  // get the product details for payment
  AccountProduct acctProduct = fetchAccountProduct(bank, branch,
   acctIsn, spLink.getLastAppliedDate(), productCode);
  // With no product row for the last applied date, the slab interest is worked out on a principal
  // of 1.0.
  double principlAmount = (acctProduct == null) ? 1.0 : acctProduct.
                          getProductAmount();
  // now calcualte the interest amount
  intAmount = getAccountMgr().calculateSlabWiseInterest(acctInfo, spLink,
   principlAmount, spLink.getInterestCode());

  return intAmount;
 }

 /**
  *
  * @param bank String
  * @param branch String
  * @param acctIsn long
  * @param lastAppDate Date
  * @param productCode String
  * @throws RemoteException
  * @return AccountProduct
  */
 private AccountProduct fetchAccountProduct(String bank, String branch,
  long acctIsn, Date lastAppDate, String productCode) throws RemoteException {
  AccountProduct acctProd = null;
  QueryByExample qbe = null;
  qbe = new QueryByExample();
  AccountProduct myPO = (AccountProduct) qbe.makeExamplePO(
   accountProductClass == null ?
   (accountProductClass = loadClassByName(
    "dm.persist.accounts.AccountProduct")) : accountProductClass);
  myPO.setBank(bank);
  myPO.setBranch(branch);
  myPO.setAcctIsn(acctIsn);
  myPO.setProductCode(productCode);
  myPO.setProductDate(lastAppDate);
  qbe.addRestriction("ProductDate", RestrictionConstants.GTE);
  // Only the product date and amount columns are read into the returned object.
  qbe.setSelectFields(new String[] {
                      myPO.getDbColumnFor("ProductDate"),
                      myPO.getDbColumnFor("ProductAmount")});
  try {
   acctProd = (AccountProduct) getDataMgr().getPO(qbe);
  }

  catch (SQLException sqle) {
   Object[] obj = { "PRODUCTS" };
   throw new DMEjbException(new ExCode("error.fetch.table", obj), sqle);
  }
  return acctProd;
 }

 /**
  * Returns the transfer out charge options of the account's scheme,
  * or null when none are defined. Each option's GL account must exist.
  * @param acctKey AccountKey
  * @throws RemoteException
  * @return ServiceChargesInfo
  */
 public ServiceChargesInfo getChargesAppliedForXfrOut(AccountKey acctKey) throws
  RemoteException
 {
  String chargeOption = "XFROUT";
  ChargeOption[] chargeOptions = null;
  ServiceChargesInfo serviceChDet = null;
  chargeOptions = fetchChargeOptions(acctKey, chargeOption);
  if (chargeOptions != null && chargeOptions.length >= 1) {
   serviceChDet = new ServiceChargesInfo();
   // Every option's GL account is checked before any is attached. The first missing one aborts,
   // and nothing is returned.
   for (int idx = 0; idx < chargeOptions.length; idx++) {
    if (getAccountMgr().fetchGLAccount(chargeOptions[idx].
     getBank(), chargeOptions[idx].getBranch(), chargeOptions[idx].
     getGlAcctModule(), chargeOptions[idx].getGlAcctScheme(),
     chargeOptions[idx].getGlAcctNo()) == null) {
     Object[] obj={" ","GENERALLEDGER"};
     throw new DMEjbException(new ExCode("gl.acct.not.defined.properly",obj));
    }
   }
   // Null is returned when the scheme has no XFROUT options.
   serviceChDet.setChargeOptions(chargeOptions);

  }
  return serviceChDet;
 }

 /**
  *
  * @param acctKey AccountKey
  * @param serviceCode String
  * @throws RemoteException
  * @return ChargeOption[]
  */
 private ChargeOption[] fetchChargeOptions(AccountKey acctKey,
                                           String serviceCode) throws
  RemoteException {
  ChargeOption[] chargeOptions = null;
  QueryByExample qbe = null;
  qbe = new QueryByExample();
  ChargeOption chOption = (ChargeOption) qbe.makeExamplePO(chargeOptionClass == null ?
   (chargeOptionClass = loadClassByName("dm.persist.accounts.ChargeOption")) : chargeOptionClass);
  chOption.setBank(acctKey.getBank());
  chOption.setBranch(acctKey.getBranch());
  chOption.setModule(acctKey.getModule());
  chOption.setScheme(acctKey.getScheme());
  chOption.setOptions(serviceCode);

  try {
   chargeOptions = (ChargeOption[]) getDataMgr().getPOList(qbe);
  }

  catch (SQLException sqle) {
   Object[] obj = { "CHARGEOPTIONS" };
   throw new DMEjbException(new ExCode("error.fetch.table", obj), sqle);
  }
  return chargeOptions;

 }

 /**
  *
  * @param acctclose AccountClosingInfo
  * @throws RemoteException
  * @return AccountClosingInfo
  */
 private AccountClosingInfo setGLAccountKeys(AccountClosingInfo acctclose) throws
  RemoteException {

  AccountKey acctdetails = acctclose.getAcctKey();
  String bank = acctdetails.getBank();
  String branch = acctdetails.getBranch();
  BranchParam branchInfo = AppParams.getBranchParam(bank, branch);
  Scheme scheme = AppParams.getImplementedScheme(bank, branch,
   acctdetails.getModule(), acctdetails.getScheme());
  long glAcctIsn = 0;
  // check the interest provision gl account defined or not
  AccountKey glAcctKey = new AccountKey(bank, branch,
                                        scheme.getInterestProvisionModule(),
                                        scheme.getInterestProvisionScheme(),
                                        scheme.getInterestProvisionAcctNo());
  // The provision, interest and head office GL heads must all exist, checked in that order. The
  // first missing head raises its own error code.
  glAcctIsn = fetchGlAcctIsn(glAcctKey, "int.provision.gl.head.not.exist.in.gl");
  glAcctKey.setAcctISN(glAcctIsn);
  acctclose.setInterestProvisionGLAcctKey(glAcctKey);
  // check the interest gl account defined or not
  glAcctKey = new AccountKey(bank, branch, scheme.getInterestAcctModule(),
                             scheme.getInterestAcctScheme(),
                             scheme.getInterestAcctNo());
  glAcctIsn = fetchGlAcctIsn(glAcctKey, "int.gl.head.not.exist.in.gl");
  glAcctKey.setAcctISN(glAcctIsn);
  acctclose.setInterestGLAcctKey(glAcctKey);

  // check the head office gl account defined or not
  glAcctKey = new AccountKey(bank, branch,
                             branchInfo.getHeadOfficeAcctModule(),
                             branchInfo.getHeadOfficeAcctScheme(),
                             branchInfo.getHeadOfficeAcctNo());
  glAcctIsn = fetchGlAcctIsn(glAcctKey, "tds.payable.gl.head.in.branch.param.not.exist.in.gl");
  glAcctKey.setAcctISN(glAcctIsn);
  acctclose.setHOGLAcctKey(glAcctKey);
  return acctclose;
 }

 /**
  * individual transfer out
  * @param acctclose AccountClosingInfo
  * @param voucherInformation Voucher[]
  * @return AccountClosingInfo
  */
 public AccountClosingInfo doTDAccountTransferOut(AccountClosingInfo acctclose,
  Voucher[] voucherInformation) throws RemoteException {

  AccountKey acctdetails = acctclose.getCustAccount().getAcctKey();

  // set all vouchers to acctclose
  if (voucherInformation != null) {
   acctclose = addVoucherInfo(acctclose, voucherInformation, false);
  }

  // insert into transfer history
  recordTransferHistory(acctclose);
  // set account status to closed
  markAccountClosed(acctdetails, acctclose.getBranchCurrDate());
  // The voucher header is written with transaction type O, then the type is set to C for the later
  // steps.
  acctclose.setTxnType("O");
  insertVoucherHeader(acctclose, acctclose.getTotalInterest(),
                      acctclose.getAmountToPay());
  acctclose.setTxnType("C");
  ReconInfo reconInfo = acctclose.getReconcillationDetails();
  // Recon rows are inserted only when recon info and its branch recon list are both present.
  if (reconInfo != null && reconInfo.getBranchRecons() != null) {
   getTxnMgr().insertBranchReconDetails(reconInfo, acctclose.
                                        getTransferBatchNo(), 0, "", 0);
  }
  // update closure as interbranch
  updateAccountClosureType(acctdetails, "C");

  // get the realization for TD account transfer
  return getVouchersOfCashAndTransfer(acctclose);
 }

 /**
  *
  * @param acctInfo AccountClosingInfo
  * @throws RemoteException
  */
 private void recordTransferHistory(AccountClosingInfo acctInfo) throws
  RemoteException {
  AccountKey acctdetails = acctInfo.getCustAccount().getAcctKey();
  // The history date is the branch's current day from the branch parameters, not the date carried
  // in the key.
  Date branchCurrDate = AppParams.getBranchParam(acctdetails.getBank(),
   acctdetails.getBranch()).getCurrentDay();
  // add history to banktransferhistory table
  TransferHistory acctBHist = new TransferHistory();
  acctBHist.setTransferIndicator("O");
  acctBHist.setTransactionDate(branchCurrDate);
  acctBHist.setBank(acctdetails.getBank());
  acctBHist.setBranch(acctdetails.getBranch());
  acctBHist.setModule(acctdetails.getModule());
  acctBHist.setScheme(acctdetails.getScheme());
  acctBHist.setAcctNo(acctdetails.getAcctNo());
  acctBHist.setAcctIsn(acctdetails.getAcctISN());
  acctBHist.setInterestAccrued(acctInfo.getTotalInterest());
  acctBHist.setLastInterestPaidDate(acctInfo.getCustAccount().
                                    getInterestPayChargedDate());
  acctBHist.setAdviceAmount(acctInfo.getAdviceAmount());
  acctBHist.setOtherBranch(acctInfo.getTransferBranch());
  acctBHist.setUserId(acctInfo.getUserCode());
  acctBHist.setTransferReason(acctInfo.getReason());
  getTxnMgr().addTransferHistory(acctBHist);
 }

 /**
  * Any exception, including RemoteException, yields 0.0 instead of propagating.
  */
 private double calculateClosureAmountOrZero(CustomerAccount acctInfo) {
  double amount = 0.0;
  try {
   amount = computePrematureClosure(acctInfo, true, true);
  }

  catch (Exception e) {
   amount = 0.0;
  }
  return amount;
 }

 /**
  * method to compute premature closure for recurring
  * @param acctInfo CustomerAccount
  * @param display boolean
  * @param compPenal boolean
  * @return double
  */
 private double computePrematureClosure(CustomerAccount acctInfo,
                                        boolean display, boolean compPenal) throws
  RemoteException
 {
  double amount = 0.0;
  double intrestRate = 0.0;
  AccountKey acctKey = acctInfo.getAcctKey();
  Date acctOpnDate = resolveOpenDate(acctInfo);
  Scheme scheme = AppParams.getImplementedScheme(acctKey.getBank(), acctKey.
   getBranch(), acctKey.getModule(), acctKey.getScheme());
  Date branchCurrDate = acctKey.getBranchCurrDate();
  int days = daysBetween(branchCurrDate, acctOpnDate);
  int period = 0;
  // The period is always passed in days.
  String unitOfPeriod = "D";

  CustomerAccount rateAccount = resolveInterestRate(acctInfo, compPenal);
  period = rateAccount.getPeriod();
  // The penal rate is used only when the scheme asks for penal interest on closure, and a negative
  // result is clamped to zero.
  if (scheme.isPenalInterestOnClosure()) {
   intrestRate = calculatePenalInterest(rateAccount, branchCurrDate);
  }
  if (intrestRate < 0) {
   intrestRate = 0;
  }
  // In display mode the account's own rate overrides any penal rate worked out above.
  if (display) {
   intrestRate = acctInfo.getInterestRate();
  }
  TDPrematureClosureInfo td = new TDPrematureClosureInfo();
  td.setPremature(compPenal);
  td.setUnitOfPeriod(unitOfPeriod);
  td.setPeriod(period);

  amount = computeMaturityValue(td, acctInfo,
                                scheme.getPrematureClosureCompoundOrSimple(),
                                intrestRate);
  // Display mode returns only interest not yet payable or paid. A maturity value of 10800, with
  // 100 payable and 200 paid, gives 10500.
  if (display) {
   amount -= (acctInfo.getInterestPayableLocal() +
              acctInfo.getInterestPaidLocal());
  }
  return amount;
 }

 /**
  *
  * @param transferDet TransferDetail
  * @return int
  */
 private int updateTransferDetail(TransferDetail transferDet) throws
  RemoteException {
  int count = 0;
  QueryByExample qbe = null;
  qbe = new QueryByExample();
  TransferDetail transferDetpo = null;
  TransferDetail transferDetSetpo = null;
  transferDetpo = (TransferDetail) qbe.makeExamplePO(transferDetailClass ==
   null ?
   (transferDetailClass = loadClassByName("dm.persist.trans.TransferDetail")) : transferDetailClass);
  transferDetpo.setBank(transferDet.getBank());
  transferDetpo.setBranch(transferDet.getBranch());
  transferDetpo.setBatchNo(transferDet.getBatchNo());
  transferDetpo.setBatchCreateDate(transferDet.getBatchCreateDate());
  qbe.addRestriction("RemoteBranch",
                     RestrictionConstants.IS_NULL_CONDITION);

  // The matched transfer rows get this branch as remote branch plus the given remote transaction
  // id. The count of updated rows is returned.
  transferDetSetpo = new TransferDetail();
  transferDetSetpo.initPrimitivesAsNull();
  transferDetSetpo.setRemoteBranch(transferDet.getBranch());
  transferDetSetpo.setRemoteTransactionId(transferDet.
                                          getRemoteTransactionId());
  try {
   count = getDataMgr().updatePO(transferDetSetpo, qbe);
  }
  catch (SQLException sqle) {
   Object[] obj = { "TRANSFERDETAIL" };
   throw new DMEjbException(new ExCode("error.upd.table", obj), sqle);
  }
  return count;
 }

	public static Class ccodProductsClass;
	
    private void updateVoucherTransfer(Voucher voucher, long Serialno) throws RemoteException {
        TransferDetail transDetail = toTransferDetail(voucher);
        transDetail.setSerialNo(Serialno);
        updateTransferDetail(transDetail);
        TransferHeader trsnHeader = new TransferHeader();
        trsnHeader.initPrimitivesAsNull();
        trsnHeader.setBank(transDetail.getBank());
        trsnHeader.setBranch(transDetail.getBranch());
        trsnHeader.setBatchNo(transDetail.getBatchNo());
        trsnHeader.setBatchCreateDate(transDetail.getBatchCreateDate());
        trsnHeader.setRemoteBranch(transDetail.getRemoteBranch());
        trsnHeader.setRemoteTransactionId(transDetail.getRemoteTransactionId());
        getTransferMgr().updateTransferHeader(trsnHeader,true);
        insertRemoteTxnLink(transDetail);
    }
    private TransferDetail toTransferDetail(Voucher voucher) {
        TransferDetail transDetail = new TransferDetail();
        long batchNo = Long.parseLong(voucher.getBatchNo());
        transDetail.setBank(voucher.getBankCode());
        transDetail.setBranch(voucher.getBranchCode());
        transDetail.setBatchNo(batchNo);
        transDetail.setBatchCreateDate(voucher.getBranchCurrDate());
        transDetail.setRemoteTransactionId(voucher.getRemoteTxnId());
        transDetail.setRemoteBranch(voucher.getRemoteBranch());
        transDetail.setOperatorId(voucher.getOperatorId());
        transDetail.setSerialNo(voucher.getSerialNo());
        return transDetail;
    }

    private int insertRemoteTxnLink(TransferDetail transDetail) throws RemoteException {
        RemoteTxnLink remoteTxnLink = new RemoteTxnLink();
        remoteTxnLink.setBank(transDetail.getBank());
        remoteTxnLink.setTransactionDate(transDetail.getBatchCreateDate());
        remoteTxnLink.setTransferBranch(transDetail.getBranch());
        remoteTxnLink.setSourceBatchNo(transDetail.getBatchNo());
        remoteTxnLink.setTransferBatchNo(transDetail.getBatchNo());
        remoteTxnLink.setRemoteTransactionId(transDetail.getRemoteTransactionId());
        remoteTxnLink.setTransactionNature("TR");
        remoteTxnLink.setParticulars("BY IBR TRANSFER");
        remoteTxnLink.setStatus("E");
        remoteTxnLink.setUserId(transDetail.getOperatorId());
        remoteTxnLink.setBranch(transDetail.getRemoteBranch());
        remoteTxnLink.setSourcebranch(transDetail.getBranch());
        remoteTxnLink.setDestinationBranch(transDetail.getRemoteBranch());
        remoteTxnLink.setSerialNo(transDetail.getSerialNo());

        try {
            return getDataMgr().insertPO(remoteTxnLink);
        } catch (SQLException sqle) {
            Object[] args = new Object[] { "REMOTETXNLINK" };
            throw new DMEjbException(new ExCode("error.ins.table", args), sqle);
        }
    }

    private void authoriseRemoteTransfer(AccountClosingInfo closingInfo, int auth) throws RemoteException {
        AccountKey key = closingInfo.getAcctKey();
        String bankCode = key.getBank();
		String branchCode = key.getBranch();
		String authInd = "A";		//default is for authorising
		if (auth == 11) 
			authInd = "R";				//for reversal
		
		String userCode = closingInfo.getOfficerId();
		long batchNo = closingInfo.getTransferBatchNo();
		boolean isRemoteBankOperatnAllowed = closingInfo.isOperateOtherBranches();
		BankParam bankParam = AppParams.getBankParam(bankCode);
		long remoteAcctIsn = bankParam.getRemoteTxnGlAcctIsn();
		String remoteModule = bankParam.getRemoteTxnGlModule();
		String remoteScheme = bankParam.getRemoteTxnGlScheme();
		String remoteAcctNo = bankParam.getRemoteTxnGlAcctNo();
		TransferInfo tInfo = new TransferInfo();
		tInfo.setBankCode(bankCode);
		tInfo.setBranchCode(branchCode);
		tInfo.setUserCode(userCode);
		tInfo.setBatchNo(batchNo);
		tInfo.setOprtOnOtherBranch(isRemoteBankOperatnAllowed);
		tInfo.setRemoteGlAcctISN(remoteAcctIsn);
		tInfo.setRemoteGlModule(remoteModule);
		tInfo.setRemoteGlScheme(remoteScheme);
		tInfo.setRemoteGlAcctNo(remoteAcctNo);
		
		getTransferMgr().authoriseRemoteTxn(tInfo, authInd, userCode);
	}

    private static IRemitMgr getRemitMgr() throws RemoteException {
        IRemitMgrHome iRemitMgrHome = null;
        EJBHomeCache ejbHomeCache = null;

        try {
            ejbHomeCache = new EJBHomeCache();
            iRemitMgrHome = (IRemitMgrHome) ejbHomeCache.getHome("dm.bean.remit.IRemitMgrHome","IRemitMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);

            return iRemitMgrHome.create();
        } catch (CreateException ce) {
            throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
        }
    }

    private IDailyMgr getDailyMgr() throws RemoteException {
        IDailyMgrHome iDailyMgrHome = null;
        EJBHomeCache ejbHomeCache = null;
        try {
            ejbHomeCache = new EJBHomeCache();
            iDailyMgrHome = (IDailyMgrHome) ejbHomeCache.getHome("dm.bean.daily.IDailyMgrHome","IDailyMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
            return iDailyMgrHome.create();
        } catch (CreateException ce) {
            throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
        }
    }

    private ICustMgr getCustMgr() throws RemoteException {
        ICustMgrHome iCustHome = null;
        EJBHomeCache ejbHomeCache = null;
        ejbHomeCache = new EJBHomeCache();
        iCustHome = (ICustMgrHome)ejbHomeCache.getHome("dm.bean.cust.ICustMgrHome","ICustMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
        try {
            return iCustHome.create();
        } catch (CreateException ce) {
            throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
        }
    }

    private IAccountMgr getAccountMgr() throws RemoteException {
        IAccountMgrHome accountMgrHome = null;
        EJBHomeCache ejbHomeCache = null;
        ejbHomeCache = new EJBHomeCache();
        accountMgrHome = (IAccountMgrHome) ejbHomeCache.getHome("dm.bean.accounts.IAccountMgrHome","IAccountMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
        try {
            return accountMgrHome.create();
        } catch (CreateException ce) {
            throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
        }
    }

    private IInstrumentMgr getInstrumentMgr() throws RemoteException {
        IInstrumentMgrHome instHome = null;
        EJBHomeCache ejbHomeCache = null;
        ejbHomeCache = new EJBHomeCache();
        instHome = (IInstrumentMgrHome)ejbHomeCache.getHome("dm.bean.trans.IInstrumentMgrHome","IInstrumentMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
        try {
            return instHome.create();
        } catch (CreateException ce) {
            throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
        }
    }

    private ISearchMgr getSearchMgr() throws RemoteException {
        ISearchMgrHome searchHome = null;
        EJBHomeCache ejbHomeCache = null;
        ejbHomeCache = new EJBHomeCache();
        searchHome = (ISearchMgrHome)ejbHomeCache.getHome("dm.bean.common.ISearchMgrHome","ISearchMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
        try {
            return searchHome.create();
        } catch (CreateException ce) {
            throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
        }
    }

    private IPygmyMgr getPygmyMgr() throws RemoteException {
        IPygmyMgrHome pygmyMgrHome = null;
        EJBHomeCache ejbHomeCache = null;
        ejbHomeCache = new EJBHomeCache();
        pygmyMgrHome = (IPygmyMgrHome)ejbHomeCache.getHome("dm.bean.dailydep.IPygmyMgrHome","IPygmyMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
        try {
            return pygmyMgrHome.create();
        } catch (CreateException ce) {
            throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
        }
    }

    private IClearingMgr getClearingMgr() throws RemoteException {
        IClearingMgrHome clearingHome = null;
        EJBHomeCache ejbHomeCache = null;
        ejbHomeCache = new EJBHomeCache();
        clearingHome = (IClearingMgrHome)ejbHomeCache.getHome("dm.bean.trans.IClearingMgrHome","IClearingMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
        try {
            return clearingHome.create();
        } catch (CreateException ce) {
            throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
        }
    }

    private ITxnMgr getTxnMgr() throws RemoteException {
        ITxnMgrHome txnMgrHome = null;
        EJBHomeCache ejbHomeCache = null;
        ejbHomeCache = new EJBHomeCache();
        txnMgrHome = (ITxnMgrHome)ejbHomeCache.getHome("dm.bean.trans.ITxnMgrHome","ITxnMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
        try {
            return txnMgrHome.create();
        } catch (CreateException ce) {
            throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
        }
    }

    private ICashMgr getCashMgr() throws RemoteException {
        ICashMgrHome cashMgrHome = null;
        EJBHomeCache ejbHomeCache = null;
        ejbHomeCache = new EJBHomeCache();
        cashMgrHome = (ICashMgrHome)ejbHomeCache .getHome("dm.bean.trans.ICashMgrHome","ICashMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
        try {
            return cashMgrHome.create();
        } catch (CreateException ce) {
            throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
        }
    }

    private ITransferMgr getTransferMgr() throws RemoteException {
        ITransferMgrHome transMgrHome = null;
        EJBHomeCache ejbHomeCache = null;
        ejbHomeCache = new EJBHomeCache();
        transMgrHome = (ITransferMgrHome)ejbHomeCache .getHome("dm.bean.trans.ITransferMgrHome","ITransferMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
        try {
            return transMgrHome.create();
        } catch (CreateException ce) {
            throw new DMRuntimeException(new ExCode("remote.call.failed"));
        }
    }

    private ILoanMgr getLoanMgr() throws RemoteException {
        ILoanMgrHome loanMgrHome = null;
        EJBHomeCache ejbHomeCache = null;
        ejbHomeCache = new EJBHomeCache();
        loanMgrHome = (ILoanMgrHome)ejbHomeCache .getHome("dm.bean.loans.ILoanMgrHome","ILoanMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
        try {
            return loanMgrHome.create();
        } catch (CreateException ce) {
            throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
        }
    }

    /** Removes the CCODPRODUCTS entry of the given account for the given product date.
     */
	public void rejectProducts(AccountKey acctKey, Date docDate) throws RemoteException {
		
		QueryByExample queryByExample =  new QueryByExample(); 
		new ccodProducts();
		ccodProducts ccodproducts = (ccodProducts)queryByExample.makeExamplePO(ccodProducts.class);
		ccodproducts.setBank(acctKey.getBank());
		ccodproducts.setBranch(acctKey.getBranch());
		ccodproducts.setModule(acctKey.getModule());
		ccodproducts.setScheme(acctKey.getScheme());
		ccodproducts.setAcctNo(acctKey.getAcctNo());
		ccodproducts.setProductDate(docDate);
		try{
			getDataMgr().deletePO(queryByExample);
			}
		catch (SQLException sqle) {
		Object[] args = { "CCODPRODUCTS" }; 
		throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
		}
}

 /**
     * fetchs the VH for Closing Details
     * @param bank, branch, acctIsn, transtype
     * @return VoucherHeader 
     */
    public VoucherHeader fetchVoucherHdr(String bank, String branch,long acctIsn,int transtype) throws RemoteException {
        QueryByExample queryByExample = new QueryByExample();
        VoucherHeader vHdr =  (VoucherHeader) queryByExample.makeExamplePO(VoucherHeader.class);
        String tranType = ""+transtype;
		vHdr.setBank(bank);
		vHdr.setBranch(branch);
		vHdr.setAcctIsn(acctIsn);
		vHdr.setTransactionType(tranType);

        try {
            return (VoucherHeader) getDataMgr().getPO(queryByExample);
        } catch (SQLException sqle) {
            Object[] args = { "VOUCHERHEADER" };
            throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
        }
    }

    public void authOrRejectTDPrematAccountOrRenAcct(AccountClosingInfo accountClosingInfo, String authStatus, String remarks) throws RemoteException {

        TDAccount tdAccount = (TDAccount)accountClosingInfo.getCustAccount();
		AccountKey acctKey = tdAccount.getAcctKey();
   		String bank = acctKey.getBank();
   		String branch = acctKey.getBranch();
   		long lngCustISN = accountClosingInfo.getCustIsn();
   		String prevStatus = accountClosingInfo.getPrevAcctStatus();
        Date docDate = acctKey.getBranchCurrDate();
        long lngAccIsn = accountClosingInfo.getAccountIsn();
        int transtype = 63;
        VoucherHeader vhdr = fetchVoucherHdr(bank,branch,lngAccIsn,transtype);

		String userCode = acctKey.getUserCode();

		AccountClosingInfo acctClosingInfo = new AccountClosingInfo();
		acctClosingInfo.setAcctKey(acctKey);
		acctClosingInfo.setBranchCurrDate(docDate);
		acctClosingInfo.setTransferBatchNo(accountClosingInfo.getTransferBatchNo());
		acctClosingInfo.setCashBatchNo(accountClosingInfo.getCashBatchNo());

        /** Lock the closing batch before authorising */
        lockClosingBatch(acctClosingInfo);

        if (accountClosingInfo.isCustClose())
        	callAuthCustAcClose (acctKey,userCode,prevStatus,docDate,lngCustISN,authStatus);
		else
        	callAuthTDPrematureClose (bank,branch,userCode,acctKey.getAcctISN(),authStatus);

		long transferBatchNo = accountClosingInfo.getTransferBatchNo();

		if ("A".equals(authStatus)) {
 			postClosingEntries(tdAccount,vhdr,transtype,transferBatchNo);
 		} else {
 			rejectCashEntries(tdAccount,transferBatchNo,accountClosingInfo.getCashBatchNo());
 		}
    }

    /** 
     * @param accountClosingInfo, tempXfrTxn
     * @return                    
     */
    public AccountClosingInfo insertTransferDetail(AccountClosingInfo accountClosingInfo, TempXfrTxn tempXfrTxn) throws RemoteException {

		CustomerAccount account = accountClosingInfo.getCustAccount();
 		TempXfrTxn xferTxn = tempXfrTxn;
 		tempXfrTxn = applyInstrumentType(xferTxn,account.getBank(),account.getCurrencyCode());
	
		EJBHomeCache ejbCache = new EJBHomeCache();
		TransferDetail tranDetail = null;
		long serialNo=0;
		System.out.println("addTransferDetail in"+accountClosingInfo);
		accountClosingInfo.getTempXfrTxns();	
		String transType = "T";
 		String txnStatus = "E";
		accountClosingInfo.setTransactionType(transType);
		accountClosingInfo.setTransactionStatus(txnStatus);
		String strBank = tempXfrTxn.getTransferBank();
		String strBranch = tempXfrTxn.getTransferBranch();
		String strModule = tempXfrTxn.getTransferModule();
		String strScheme = tempXfrTxn.getTransferScheme();
		String strAcctNo = tempXfrTxn.getTransferAcctNo();
		
		long lngBatchNo = new Long(accountClosingInfo.getTransferBatchNo());
		Date docDate = accountClosingInfo.getBranchCurrDate();
 		String currency = accountClosingInfo.getAcctCurrencyCode();
 		long lngInstrno = new Long(tempXfrTxn.getInstrumentNo());		
 		Date instdate = tempXfrTxn.getInstrumentDate();		
 		String strTranType =  accountClosingInfo.getTransactionType();				
		String strTranStatus = accountClosingInfo.getTransactionStatus();
		String userCode = accountClosingInfo.getUserCode();
		double dblAmount = new Double(tempXfrTxn.getTransferAmount());
		double dblExchangRate = new Double(tempXfrTxn.getExchangeRate());
		double dblLocalCurrencyEq = dblExchangRate * dblAmount;
		accountClosingInfo.setLocalCurrencyEquivalent(dblLocalCurrencyEq);
		dblLocalCurrencyEq = new Double(accountClosingInfo.getLocalCurrencyEquivalent());
		String strtranInd = tempXfrTxn.getTransferInd();
		long lngAcctIsn  = 0;
		long lngMaxSerialNo = -1;
		
		try {
			if(strtranInd!= null && strtranInd.equalsIgnoreCase("TRCR"))
				serialNo = getTransferMgr().fetchLastSrlNoFromTransDetail(strBank,strBranch,lngBatchNo,strtranInd)+1+1;
			else
				serialNo = getTransferMgr().fetchLastSrlNoFromTransDetail(strBank,strBranch,lngBatchNo,strtranInd)+1+1;
			System.out.println("getserialNo in***"+serialNo);
		}catch(Exception e) {}
 		
 		lngAcctIsn = (new Long(tempXfrTxn.getTransferAcctIsn())).longValue();
 		System.out.println("***********strTranInd in***"+strtranInd);
 		if(strtranInd.equalsIgnoreCase("TRCR"))
 			accountClosingInfo.setParticulars("By Closing");
		else 
			accountClosingInfo.setParticulars("To Closing");		
		String strPartls = accountClosingInfo.getParticulars();
		System.out.println("***********strPartls in***"+strPartls);
		String strRemoteBranch = strBranch;
		String strRemoteBatchNo = "";
		String strReversal = "N";
		String strRemarks ="";
		Date valueDate = docDate;
		TransferDetail transDetail = new TransferDetail();
 		if(lngInstrno != 0){
			System.out.println("-----23------------------------------");
 			//Save Instrument Number & Date for non zero instrument Number.
 			//Else save only null values.
 			transDetail.setBatchNo(lngBatchNo);
			transDetail.setSerialNo(serialNo);
			transDetail.setBatchCreateDate(docDate);
			transDetail.setEnteredTime(DateUtil.getTimestamp(docDate));
			transDetail.setBank(strBank);
			transDetail.setBranch(strBranch);
			transDetail.setModule(strModule);
			transDetail.setScheme(strScheme);
			transDetail.setAcctNo(strAcctNo);
			transDetail.setAcctIsn(lngAcctIsn);
			transDetail.setCurrencyCode(currency);
			transDetail.setTransactionAmount(dblAmount);
			transDetail.setExchangeRate(dblExchangRate);
			transDetail.setLocalCurrencyEquivalent(dblLocalCurrencyEq);
			transDetail.setInstrumentNo(lngInstrno);
			transDetail.setInstrumentDate(instdate);
			transDetail.setTransactionIndicator(strtranInd);  
 			transDetail.setParticulars(strPartls);
			transDetail.setTransactionStatus(strTranStatus);
			transDetail.setTransactionType(strTranType);
 			transDetail.forceUpdate("isExceptionalTransaction");	
 			transDetail.setOperatorId(userCode);
			transDetail.setIsReversal(strReversal.equalsIgnoreCase("Y")?true:false);
			transDetail.forceUpdate("isReversal");
			transDetail.setValueDatingDate(valueDate);
			
			System.out.println("******* lngInstrno!=0     **************");
		 }
		else {					//handle instrument no. = 0
		
			transDetail.setBatchNo(lngBatchNo);
			transDetail.setSerialNo(serialNo);
			transDetail.setBatchCreateDate(docDate);
			transDetail.setEnteredTime(DateUtil.getTimestamp(docDate));
			transDetail.setBank(strBank);
			transDetail.setBranch(strBranch);
			transDetail.setModule(strModule);
			transDetail.setScheme(strScheme);
			transDetail.setAcctNo(strAcctNo);
			transDetail.setAcctIsn(lngAcctIsn);
			transDetail.setCurrencyCode(currency);
			transDetail.setTransactionAmount(dblAmount);
			transDetail.setExchangeRate(dblExchangRate);
			transDetail.setLocalCurrencyEquivalent(dblLocalCurrencyEq);
			transDetail.setTransactionIndicator(strtranInd); //transfer txn indicator  
 			transDetail.setParticulars(strPartls);			
			transDetail.setTransactionStatus(strTranStatus);
			transDetail.setTransactionType(strTranType);
 			transDetail.forceUpdate("isExceptionalTransaction");	
 			transDetail.setOperatorId(userCode);
			transDetail.setIsReversal(strReversal.equalsIgnoreCase("Y")?true:false);
			transDetail.forceUpdate("isReversal");
			transDetail.setValueDatingDate(valueDate);
		}
			 	
			 	try{
				 	getDataMgr().insertPO(transDetail);
			 	}
			 	catch (SQLException sqle) {
				 	Object[] args = { "TRANSFERDETAIL" };
				 	throw new DMEjbException(new ExCode("error.ins.table", args), sqle);
			 	}
			 	return getVouchersOfCashAndTransfer(accountClosingInfo);
	}
	
	public String getDescription(String bank, String branch,
			String module, String scheme, String acctno) throws Exception,
			RemoteException {

		String acctdesc   ="";
		String query1 = "select namelong from ACCOUNTMASTER where "+
									  "bank='"+escapeSqlLiteral(bank)+"' and branch='"+escapeSqlLiteral(branch)+"' and "+
									  "module='"+escapeSqlLiteral(module)+"' and scheme='"+escapeSqlLiteral(scheme)+"' and "+
									  "accountno='"+escapeSqlLiteral(acctno)+"'";
		String query2 = "select DESCRIPTION from GENERALLEDGER where "+
									  "bank='"+escapeSqlLiteral(bank)+"' and branch='"+escapeSqlLiteral(branch)+"' and "+
									  "module='"+escapeSqlLiteral(module)+"' and scheme='"+escapeSqlLiteral(scheme)+"' and "+
									  "accountno='"+escapeSqlLiteral(acctno)+"'";
										 
		RowSet rs = null;								 
		try {
			rs= getDataMgr().getRowSet(query1,null);
			if (rs!=null && rs.first()) 
			     acctdesc= rs.getString("namelong");
			else {
				rs= getDataMgr().getRowSet(query2,null);
				if (rs!=null && rs.first()) 
				     acctdesc= rs.getString("DESCRIPTION");
			}
			
			return acctdesc;
		}catch (Exception sqle) {
			throw new Exception("Exception while getting Description for the account.");
		} 								 


 	}

	/** Doubles single quotes so a value can sit inside a quoted SQL literal; null stays "null". */
	private static String escapeSqlLiteral(String value) {
		if (value == null)
			return "null";
		return value.replace("'", "''");
	}

/*
 * Account-closing helper that builds the closing queries and reads or writes the customer close
 * register, transfer headers and voucher data through the DMBean data manager.
 */
    public static Class custCloseRgstrClass;
    public static Class TransferHeaderClass;
    public static Class tdTlAccloseDtlsClass;
    public static Class tempXfrTxnClass;

    /**
     * Recomputes the header totals for one transfer batch from its TRANSFERDETAIL rows and returns
     * closingInfo as it was passed in.
     */
    public AccountClosingInfo updateTransferHeader(AccountClosingInfo closingInfo, TempXfrTxn txn)
            throws RemoteException
    {
        System.out.println("*********INSIDE -***updateAccount******** ");
        EJBHomeCache cache = new EJBHomeCache();

        String closedBank = txn.getClosedBank();
        String closedBranch = txn.getClosedBranch();
        long transferBatchNo = (new Long(closingInfo.getTransferBatchNo())).longValue();
        String sBatchCreateDate = closingInfo.getBatchCreatedDate();

        // There are two bank, branch and date triples: the first fills the detail subquery, the
        // second the outer WHERE. The batch number is embedded as a literal in both places.
        Object[] objectArray = {
            closedBank, closedBranch, sBatchCreateDate, closedBank, closedBranch, sBatchCreateDate
        };

        StringBuffer stringbuffer = new StringBuffer();
        // The two SET columns pair by position with the subquery's select list. Reordering either
        // side moves the totals between columns.
        stringbuffer.append("UPDATE TRANSFERHEADER A SET (A.TOTALDEBITAMOUNT, A.TOTALCREDITAMOUNT) ");
        stringbuffer.append("=(SELECT MAX(CRAMT) TOTCRAMT ,MAX(DRAMT) TOTDRAMT FROM");
        // The inner query sums TXNAMOUNT per TXNINDICATOR. DECODE keeps that sum only on rows
        // whose indicator, read from the third character on and trimmed, is CR (or DR); other rows
        // give null. The outer MAX then folds these into one row per batch, so each total is the
        // largest per-indicator sum with that suffix. With no detail rows the subquery is empty
        // and both header totals become null.
        stringbuffer.append("(SELECT BANK,BRANCH,BATCHCREATEDATE,BATCHNO,DECODE(TRIM(SUBSTR(TXNINDICATOR,3)),");
        stringbuffer.append("'CR',NVL(SUM(TXNAMOUNT),0)) CRAMT,  DECODE(TRIM(SUBSTR(TXNINDICATOR,3)),'DR',NVL(SUM(");
        stringbuffer.append("TXNAMOUNT),0)) DRAMT  FROM TRANSFERDETAIL A WHERE A.BANK=?");
        stringbuffer.append(" AND A.BRANCH=?");
        stringbuffer.append(" AND A.BATCHNO=");
        stringbuffer.append(transferBatchNo);
        stringbuffer.append(" AND A.BATCHCREATEDATE=?");
        stringbuffer.append(" GROUP BY BANK,BRANCH,BATCHCREATEDATE,BATCHNO,TXNINDICATOR)");
        stringbuffer.append(" GROUP BY BANK,BRANCH,BATCHCREATEDATE,BATCHNO)");
        stringbuffer.append(" WHERE A.BANK=?");
        stringbuffer.append(" AND A.BRANCH=?");
        stringbuffer.append(" AND A.BATCHNO=");
        stringbuffer.append(transferBatchNo);
        stringbuffer.append(" AND A.BATCHCREATEDATE=?");
        String s = stringbuffer.toString();

        try
        {
            getDataMgr().updateRecord(s, objectArray);
        } catch(SQLException e)
        {
            // the failure is ignored and the info is returned unchanged
            e.getMessage();
        }
        return closingInfo;

    }

    public CustAcctInfo[] getModSchAcctNum(String customerId, String sysDateStr, String accountStatus, AccountKey accountKey, long batchNo)
            throws RemoteException
    {
        CustAcctInfo customerAcctInfoArray[] = null;
        String sQry = null;
        // The result is discarded, so this call counts only for what it checks or throws before
        // the query runs.
        getCustMgr().getActiveCustomer(accountKey.getBank(), customerId);
        sQry = buildModSchAcctQuery(sysDateStr, accountKey, customerId, accountStatus, batchNo);
        // The order matches the placeholders in buildModSchAcctQuery: bank, branch, customer id,
        // status, then the closing date.
        Object[] qryParams = {
            accountKey.getBank(), accountKey.getBranch(), customerId, accountStatus, sysDateStr
        };
        RowSet rs = null;
        try
        {
            rs = getDataMgr().getRowSet(sQry, qryParams);
            // An empty result is raised as "no account for the customer" rather than returned as
            // an empty array.
            if(rs == null || !rs.first())
            {
                Object args[] = {
                    customerId
                };
                throw new DMEjbException(new ExCode("no.rec.for.acct.found.for.entered.custid", args));
            }
            customerAcctInfoArray = buildAccountInfos(rs, accountKey);
        } catch(SQLException sqlexception)
        {
            Object args[] = {
                "ACCOUNTMASTER"
            };
            throw new DMEjbException(new ExCode("error.fetch.table", args));
        }
        return customerAcctInfoArray;

    }

    public CustAcctInfo[] getAuthModSchAcctNum(String customerId, String sysDateStr, String accountStatus, AccountKey accountKey, long batchNo)
            throws RemoteException
    {
        CustAcctInfo customerAcctInfoArray[] = null;
        String sQry = null;

        getCustMgr().getActiveCustomer(accountKey.getBank(), customerId);
        sQry = buildAuthModSchAcctQuery(sysDateStr, accountKey, customerId, accountStatus, batchNo);
        // There is no branch here, matching the four placeholders of buildAuthModSchAcctQuery.
        Object[] qryParams = {
            accountKey.getBank(), customerId, accountStatus, sysDateStr
        };
        RowSet rs = null;
        try
        {
            rs = getDataMgr().getRowSet(sQry, qryParams);
            if(rs == null || !rs.first())
            {
                Object args[] = {
                    customerId
                };
                throw new DMEjbException(new ExCode("no.rec.for.acct.found.for.entered.custid", args));
            }
            customerAcctInfoArray = buildAccountInfos(rs, accountKey);
        } catch(SQLException e)
        {
            Object args[] = {
                "ACCOUNTMASTER"
            };
            throw new DMEjbException(new ExCode("error.fetch.table", args));
        }
        return customerAcctInfoArray;

    }

    /**
     * Maps each row to a CustAcctInfo, keeping the query's ACCOUNTNO order, and closes the RowSet
     * once every row is read.
     */
    private CustAcctInfo[] buildAccountInfos(RowSet rs, AccountKey accountKey)
            throws SQLException
    {
        CustAcctInfo ci[] = null;
        int index = 0;
        // The RowSet must be scrollable. last() and getRow() give the row count that sizes the
        // array, then beforeFirst() rewinds so next() visits every row.
        rs.last();
        ci = new CustAcctInfo[rs.getRow()];
        rs.beforeFirst();
        while(rs.next())
        {
            AccountKey accountKeyinfo = new AccountKey();
            ci[index] = new CustAcctInfo();
            // The select list has no bank column, so every entry takes the caller's bank.
            accountKeyinfo.setBank(accountKey.getBank());
            accountKeyinfo.setBranch(rs.getString("BRANCH"));
            accountKeyinfo.setModule(rs.getString("MODULE"));
            accountKeyinfo.setScheme(rs.getString("SCHEME"));
            accountKeyinfo.setAcctNo(rs.getString("ACCOUNTNO"));
            accountKeyinfo.setAcctISN(rs.getLong("ACCOUNTISN"));
            ci[index].setAcctKey(accountKeyinfo);
            ci[index].setAccountStatus(rs.getString("ACCOUNTSTATUS"));
            ci[index].setModuleDesc(rs.getString("DESCRIPTION"));
            ci[index].setSchemeDesc(rs.getString("NAME"));
            ci[index].setAccountDesc(rs.getString("NAMELONG"));
            ci[index].setProductType(rs.getString("PRODUCTTYPE"));
            ci[index].setMaturitydate(rs.getDate("MATURITYDATE"));
            ci[index].setCustIsn(rs.getLong("CUSTOMERISN"));
            index++;

        }
        rs.close();
        return ci;

    }

    private String buildModSchAcctQuery(String sysDateStr, AccountKey accountKey, String customerId, String accountStatus, long batchNo)
    {
        StringBuffer stringbuffer;
        String sQry = null;
        String sBank = accountKey.getBank();
        String sBranch = accountKey.getBranch();
        stringbuffer = new StringBuffer();

        stringbuffer.append("SELECT DISTINCT A.BRANCH ,A.ACCOUNTNO,A.MODULE,A.SCHEME,M.DESCRIPTION,M.PRODUCTTYPE, S.NAME,A.NAMELONG ,A.ACCOUNTSTATUS ,A.ACCOUNTISN,A.MATURITYDATE ,A.PRCSSDFRMTRTY,A.CUSTOMERISN FROM ACCOUNTMASTER A,MODULETYPES M,SCHEMEDEFINITIONS S,TRANSFERDETAIL T ");

        stringbuffer.append(" WHERE A.BANK=?");
        stringbuffer.append(" AND A.BRANCH=?");
        stringbuffer.append(" AND A.CUSTOMERID=?");
        stringbuffer.append(" AND ");
        stringbuffer.append("A.BANK=M.BANK AND A.MODULE=M.MODULE AND A.BANK=S.BANK ");
        stringbuffer.append("AND  A.MODULE=S.MODULE AND A.SCHEME=S.SCHEME ");
        // The outer joins keep accounts that have no transfer detail. The batch filter applies
        // only to the closed branch of the OR, so accounts in the requested status appear whatever
        // their transfer rows. Closed accounts appear only when closed on sysDateStr within
        // batchNo. DISTINCT collapses the repeats produced when an account has several detail
        // rows.
        stringbuffer.append(" AND a.bank = T.bank(+) ");
        stringbuffer.append(" AND a.branch = T.branch(+) ");
        stringbuffer.append(" AND a.ACCOUNTISN = T.ACCOUNTISN(+) ");
        stringbuffer.append("AND (A.ACCOUNTSTATUS = ?");
        stringbuffer.append(" OR (A.ACCOUNTSTATUS = 'C' AND A.CLOSINGDATE = ?");
        stringbuffer.append(" AND T.BATCHNO = ");
        stringbuffer.append(batchNo);
        stringbuffer.append(" )) ORDER BY A.ACCOUNTNO");
        sQry = stringbuffer.toString();
        return sQry;

    }

    private String buildAuthModSchAcctQuery(String sysDateStr, AccountKey accountKey, String customerId, String accountStatus, long batchNo)
    {
        StringBuffer stringbuffer;

        String sQry = null;

        String sBank = accountKey.getBank();
        String sBranch = accountKey.getBranch();
        stringbuffer = new StringBuffer();

        stringbuffer.append("SELECT DISTINCT A.BRANCH ,A.ACCOUNTNO,A.MODULE,A.SCHEME,M.DESCRIPTION,M.PRODUCTTYPE, S.NAME,A.NAMELONG ,A.ACCOUNTSTATUS ,A.ACCOUNTISN,A.MATURITYDATE ,A.PRCSSDFRMTRTY,A.CUSTOMERISN FROM ACCOUNTMASTER A,MODULETYPES M,SCHEMEDEFINITIONS S,TRANSFERDETAIL T ");

        stringbuffer.append(" WHERE A.BANK=?");
        stringbuffer.append(" AND A.CUSTOMERID=?");
        stringbuffer.append(" AND ");
        stringbuffer.append("A.BANK=M.BANK AND A.MODULE=M.MODULE AND A.BANK=S.BANK ");
        stringbuffer.append(" AND A.MODULE=S.MODULE AND A.SCHEME=S.SCHEME ");
        // This is an inner join on ACCOUNTISN alone with no branch filter. Only accounts with at
        // least one detail row appear, and they can come from any branch of the bank.
        stringbuffer.append(" AND A.ACCOUNTISN=T.ACCOUNTISN ");
        stringbuffer.append("AND (A.ACCOUNTSTATUS = ?");
        stringbuffer.append(" OR (A.ACCOUNTSTATUS = 'C' AND A.CLOSINGDATE = ?");
        stringbuffer.append(" AND T.BATCHNO = ");
        stringbuffer.append(batchNo);
        stringbuffer.append(" )) ORDER BY A.ACCOUNTNO");
        sQry = stringbuffer.toString();
        return sQry;

    }

    public long createTransferHeader(String s, AccountKey accountKey)
            throws RemoteException, Exception
    {
        DataCtlrHome dataCtlrHome = null;
        EJBHomeCache cache = null;
        long useDocIsn = 0L;
        long tempIsn = 0L;
        String bank = accountKey.getBank();
        String branch = accountKey.getBranch();
        try
        {
            cache = new EJBHomeCache();
            dataCtlrHome = (DataCtlrHome)cache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            // This only draws the next number from DataCtlr for this bank and branch. No header
            // row is written here.
            useDocIsn = dataCtlrHome.create().getNextNo("B", bank, branch);
        } finally
        {
            cache = null;
            dataCtlrHome = null;
        }
        return useDocIsn ;

    }

    /**
     * Returns null when no account matches bank, branch, module, scheme and account number.
     */
    public String getCustomerId(AccountKey accountKey)
            throws RemoteException, Exception
    {
        QueryByExample queryByExample = null;
        DDAccount ddAccount = null;
        queryByExample = new QueryByExample();
        // The class object is loaded on first use and kept in the static field for later calls.
        ddAccount = (DDAccount)queryByExample.makeExamplePO(DDAccountClass != null ? DDAccountClass : (DDAccountClass = loadClassByName("dm.persist.accounts.DDAccount")));
        String custId = null;
        ddAccount.setBank(accountKey.getBank());
        ddAccount.setBranch(accountKey.getBranch());
        ddAccount.setModule(accountKey.getModule());
        ddAccount.setScheme(accountKey.getScheme());
        ddAccount.setAcctNo(accountKey.getAcctNo());
        try
        {
            ddAccount = (DDAccount)getDataMgr().getPO(queryByExample);
            if(ddAccount != null)
            {
                custId = ddAccount.getCustId();
                System.out.println((new StringBuffer("CUSTOMERId :")).append(custId).toString());
            }
        } catch(SQLException e)
        {
            Object args[] = {
                "ACCOUNTMASTER"
            };
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
        return custId;
    }
    /**
     * Returns 0 when no account in the bank and branch carries this customer id.
     */
    private long findCustIsnByCustId(AccountKey key, String s)
    throws RemoteException, Exception
{
  QueryByExample querybyexample = null;
  DDAccount ddAccount = null;
  querybyexample = new QueryByExample();
  ddAccount = (DDAccount)querybyexample.makeExamplePO(DDAccountClass != null ? DDAccountClass : (DDAccountClass = loadClassByName("dm.persist.accounts.DDAccount")));
  long customerISN = 0;
  ddAccount.setBank(key.getBank());
  ddAccount.setBranch(key.getBranch());
  ddAccount.setCustId(s);
  try
  {
	  ddAccount = (DDAccount)getDataMgr().getPO(querybyexample);
      if(ddAccount != null)
      {
          customerISN = ddAccount.getCustIsn();
          System.out.println((new StringBuffer("CUSTOMERISN :")).append(customerISN).toString());
      }
  } catch(SQLException e)
  {
      Object args[] = {
          "ACCOUNTMASTER"
      };
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
  }
  return customerISN;
}
    public void insertDetail(AccountKey accountKey,long xfrBatchNo, long batchNo,String sCustomerId, Date closingDate)
            throws RemoteException, Exception
    {
        long customerIsn = 0;
         // A customer id with no account in this bank and branch yields 0, and the register row is
         // then written with customer ISN 0.
         customerIsn = findCustIsnByCustId(accountKey, sCustomerId);
        CustCloseRgstr custCloseRgstr = null;
        custCloseRgstr = new  CustCloseRgstr();
        custCloseRgstr.setBank(accountKey.getBank());
        custCloseRgstr.setBranch(accountKey.getBranch());
        custCloseRgstr.setCashbatch(batchNo);
        custCloseRgstr.setXfrbatch(xfrBatchNo);
        custCloseRgstr.setCustIsn(customerIsn);
        custCloseRgstr.setClosingDate(closingDate);
             
            try {
            	  getDataMgr().insertPO(custCloseRgstr);
            	}
            	catch(SQLException e) {
            	  Object argsArray[] = {"CUSTCLOSERGSTR"};
            	  throw new DMEjbException(new ExCode("error.fetch.table", argsArray), e);
            	}
    }
    
    /**
     * Looks up the close register by bank, branch, closing date and customer ISN.
     */
    public CustCloseRgstr getDetail(AccountKey accountKey,long xfrBatchNo, long batchNo,Date closingDate, long cusIsn)
            throws RemoteException, Exception
    {
        QueryByExample queryByExample = null;
        CustCloseRgstr custCloseRgstr = null;
        queryByExample = new QueryByExample();
        custCloseRgstr = (CustCloseRgstr)queryByExample.makeExamplePO
					(custCloseRgstrClass != null ? custCloseRgstrClass : (custCloseRgstrClass = loadClassByName("dm.persist.accounts.CustCloseRgstr")));
        custCloseRgstr.setBank(accountKey.getBank());
        custCloseRgstr.setBranch(accountKey.getBranch());
        custCloseRgstr.setClosingDate(closingDate);
        custCloseRgstr.setCustIsn(cusIsn);
        try
        {
            custCloseRgstr = (CustCloseRgstr)getDataMgr().getPO(queryByExample);
            // A register row for this customer and closing date that is tied to another transfer
            // batch is rejected with the pending-authorization error. A row with the same batch is
            // returned, and null is returned when none exists.
            if(custCloseRgstr != null && custCloseRgstr.getXfrbatch() != xfrBatchNo)
            {
                Object args[] = {
                    "ACCOUNTMASTER"
                };
                throw new DMEjbException(new ExCode("customerisn.pending.for.authorization", args));
            }
        } catch(SQLException e)
        {
            Object args[] = {
                "ACCOUNTMASTER"
            };
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
        return custCloseRgstr;
    }
    /**
     * Returns 0 when no register row exists for the transfer batch.
     */
    private long findCustIsnByXfrBatch(AccountKey key, long s)
    throws RemoteException, Exception
{
  QueryByExample querybyexample = null;
  CustCloseRgstr custCloseRgstr = null;
  querybyexample = new QueryByExample();
  custCloseRgstr = (CustCloseRgstr)querybyexample.makeExamplePO(custCloseRgstrClass != null ? custCloseRgstrClass : (custCloseRgstrClass = loadClassByName("dm.persist.accounts.CustCloseRgstr")));
  long customerISN = 0;
  custCloseRgstr.setBank(key.getBank());
  custCloseRgstr.setBranch(key.getBranch());
  custCloseRgstr.setXfrbatch(s);
  try
  {
	  custCloseRgstr = (CustCloseRgstr)getDataMgr().getPO(querybyexample);
      if(custCloseRgstr != null)
      {
    	  customerISN = custCloseRgstr.getCustIsn();
          System.out.println((new StringBuffer("CUSTOMERISN :")).append(customerISN).toString());
      }
  } catch(SQLException e)
  {
      Object args[] = {
          "CUSTCLOSERGSTR"
      };
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
  }
  return customerISN;
}
/**
 * Returns null when no account in the bank and branch has this customer ISN.
 */
private String findCustIdByCustIsn(AccountKey key, long s)
throws RemoteException, Exception
{
  QueryByExample querybyexample = null;
  DDAccount ddAccount = null;
  querybyexample = new QueryByExample();
  ddAccount = (DDAccount)querybyexample.makeExamplePO(DDAccountClass != null ? DDAccountClass : (DDAccountClass = loadClassByName("dm.persist.accounts.DDAccount")));
  String customerId = null;
  ddAccount.setBank(key.getBank());
  ddAccount.setBranch(key.getBranch());
  ddAccount.setCustIsn(s);
  try
  {
	  ddAccount = (DDAccount)getDataMgr().getPO(querybyexample);
      if(ddAccount != null)
      {
    	  customerId = ddAccount.getCustId();
          System.out.println((new StringBuffer("CUSTOMERID :")).append(customerId).toString());
      }
  } catch(SQLException e)
  {
      Object args[] = {
          "ACCOUNTMASTER"
      };
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
  }
  return customerId;
}
    /**
     * Returns an empty string, not null, when no voucher header matches the account and transfer
     * batch.
     */
    public String getTxnType(AccountKey accountKey,long s)
            throws RemoteException, Exception
    {
        QueryByExample queryByExample = null;
        VoucherHeader voucherHeader = null;
        queryByExample = new QueryByExample();
        voucherHeader = (VoucherHeader)queryByExample.makeExamplePO
        				   (voucherHeaderClass != null ? voucherHeaderClass : (voucherHeaderClass = loadClassByName("dm.persist.trans.VoucherHeader")));
        String TxnType = "";
        voucherHeader.setBank(accountKey.getBank());
        voucherHeader.setBranch(accountKey.getBranch());
        voucherHeader.setModule(accountKey.getModule());
        voucherHeader.setScheme(accountKey.getScheme());
        voucherHeader.setAcctNo(accountKey.getAcctNo());
        voucherHeader.setTransferBatchNo(s);
        try
        {
        	voucherHeader = (VoucherHeader)getDataMgr().getPO(queryByExample);
            if(voucherHeader != null)
            {
            	TxnType = voucherHeader.getTransactionType();
                System.out.println((new StringBuffer("TXNTYPE :")).append(TxnType).toString());
            }
        } catch(SQLException e)
        {
            Object args[] = {
                "VOUCHERHEADER"
            };
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
        return TxnType;
    }

    public CustAcctInfo getAmount(AccountKey accountKey,long s)
            throws RemoteException, Exception
    {
        QueryByExample queryByExample = null;
        TransferHeader transferHeader = null;
        queryByExample = new QueryByExample();
        transferHeader = (TransferHeader)queryByExample.makeExamplePO(TransferHeaderClass != null ? TransferHeaderClass : (TransferHeaderClass = loadClassByName("dm.persist.trans.TransferHeader")));
        long customerIsn = 0;
        String custId="";
       
        transferHeader.setBank(accountKey.getBank());
        transferHeader.setBranch(accountKey.getBranch());
        transferHeader.setBatchNo(s);
        CustAcctInfo custAcctInfo = new CustAcctInfo();
        // Three separate queries run in turn: the register gives the customer ISN for the batch,
        // that ISN gives the customer id, then the voucher gives the transaction type.
        customerIsn = findCustIsnByXfrBatch(accountKey, s);
        custId = findCustIdByCustIsn(accountKey, customerIsn);
        String TxnType = getTxnType(accountKey,s);
        // The customer fields are filled only when all three lookups succeed. getTxnType gives ""
        // rather than null for a missing voucher, so a missing voucher alone does not block this.
        if(customerIsn != 0 && custId != null &&  TxnType != null){
        	custAcctInfo.setCustId(custId);
        	custAcctInfo.setCustIsn(customerIsn);
        	custAcctInfo.setTxnType(TxnType);
        }
        try
        {
            transferHeader = (TransferHeader)getDataMgr().getPO(queryByExample);
        } catch(SQLException e)
        {
            Object args[] = {
                "TRANSFERHEADER"
            };
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
        // Without a transfer header the totals and key stay unset, but the returned object is
        // never null. The key set here is a new empty AccountKey, not the caller's.
        if(transferHeader != null)
        {
        	custAcctInfo.setAcctKey(new AccountKey());
	        custAcctInfo.setTotalcreditamount(transferHeader.getTotalCreditAmount());
	    	custAcctInfo.setTotaldebitamount(transferHeader.getTotalDebitAmount());
        }
        return custAcctInfo;
    }
    /**
     * Removes every register row for the transfer batch in this bank and branch.
     */
    public void deleteBatchNo(AccountKey accountKey,long xfrBatchNo)
            throws RemoteException, Exception
    {
        QueryByExample queryByExample = null;
        CustCloseRgstr custCloseRgstr = null;
        queryByExample = new QueryByExample();
        custCloseRgstr = (CustCloseRgstr)queryByExample.makeExamplePO
		(custCloseRgstrClass != null ? custCloseRgstrClass : (custCloseRgstrClass = loadClassByName("dm.persist.accounts.CustCloseRgstr")));
        custCloseRgstr.setBank(accountKey.getBank());
        custCloseRgstr.setBranch(accountKey.getBranch());
        custCloseRgstr.setXfrbatch(xfrBatchNo);
        try
        {
			  getDataMgr().deletePO(queryByExample);
			}
			catch(SQLException e) {
			  Object argsArray[] = {"CUSTCLOSERGSTR"};
			  throw new DMEjbException(new ExCode("error.fetch.table", argsArray), e);
			}
    }
    
    public SPInfo callAuthCustAcClose(AccountKey accountKey,String AuthCustISN, String rowStatus, Date sysDate, long logManager, String sInitiateBatch)
            throws RemoteException
    {
        SPInfo sp = null;
        Object[] objectArray = {
            accountKey.getBank(), accountKey.getBranch(), sysDate, sInitiateBatch, AuthCustISN, new Long(logManager), rowStatus 
        };
        int inArray[] = {
            Types.INTEGER, Types.VARCHAR
        };
        try
        {        	
                // Seven values bind to a nine-placeholder call. The values must stay in the
                // procedure's parameter order, and inArray is passed to callProcedure as given.
                sp = getDataMgr().callProcedure("{call DMSP_AUTHCUSTACCLOSE (?,?,?,?,?,?,?,?,?)}", objectArray, inArray);
               
        } catch (SQLException sqlexception) {
            // If callProcedure throws, sp keeps its initial null, so this message is always the
            // exception's own.
            Object args[] = {
                    sp != null ? sp.getDisplayMessage() : sqlexception.getMessage()
                };
                throw new DMEjbException(new ExCode("proc.failed.with.reason", args), sqlexception);
        } catch (Exception exception) {
            Object args[] = {
                    exception.getMessage()
                };
                throw new DMEjbException(new ExCode("proc.failed.with.reason", args), exception);
        }
        return sp;
    }
    
    public RowSet getMaxMonthDays(Date fromDate, Date toDate)
            throws RemoteException
    {

        int mnthDiff = 0 ;
        int dytDiff = 0;
        RowSet rs = null;
        // The order follows the placeholders: toDate for the day difference, then fromDate three
        // times, then toDate as the upper bound.
        Object[] objectArray = {toDate, fromDate, fromDate, fromDate, toDate };
        // Lists the month anniversaries of fromDate, from fromDate up to toDate. ROWNUM grows only
        // on accepted rows, so the first anniversary past toDate ends the series, and the row
        // count of TAB caps it. NDIFFOFMONTHS is that count minus one. NDIFFOFDAYS is the days
        // from the last anniversary to toDate. Example: 15 Jan to 20 Mar gives 15 Jan, 15 Feb and
        // 15 Mar, so 2 months and 5 days. When fromDate is after toDate nothing matches, months is
        // 0 and days is null.
        String query = " SELECT CASE WHEN COUNT (*) >= 1 THEN COUNT (*) - 1 " +
                       "ELSE COUNT (*)"+
                       "END NDIFFOFMONTHS"+
                  ", ABS (TO_DATE (?) - MAX (MAX_DATE)) NDIFFOFDAYS "+
                  "FROM (SELECT ADD_MONTHS (TO_DATE (?), ROWNUM - 1) MAX_DATE "+
                   "FROM TAB  "+
                   "WHERE ADD_MONTHS (TO_DATE (?), ROWNUM - 1) BETWEEN "+
                   "TO_DATE (?) AND TO_DATE (?)) ";
       	try {
      		  rs = getDataMgr().getRowSet(query,objectArray);
      		}
      		catch(SQLException e) {
      		  Object argsArray[] = {"ACCOUNTMASTER"};
      		  throw new DMEjbException(new ExCode("error.fetch.table", argsArray), e);
      		}
        return rs;
    }


	/**
	 * Returns all closing detail rows for the batch and transaction date.
	 */
	public TdTlAccloseDtls[] getTdTlRecoveryDetails(
		String pBankId,
		String pBranchId,
		long pBatchNo,
		Date pTxnDate)
		throws RemoteException {
		QueryByExample queryByExample = null;
		TdTlAccloseDtls accCloseDtlsObj = null;
		queryByExample = new QueryByExample();
		accCloseDtlsObj = (TdTlAccloseDtls)queryByExample.makeExamplePO
						   (tdTlAccloseDtlsClass != null ? tdTlAccloseDtlsClass : (tdTlAccloseDtlsClass = loadClassByName("dm.persist.accounts.TdTlAccloseDtls")));

		accCloseDtlsObj.setBank(pBankId);
		accCloseDtlsObj.setBranch(pBranchId);
		accCloseDtlsObj.setBatchNo(pBatchNo);
		accCloseDtlsObj.setTransactionDate(pTxnDate);
		try {
			return (TdTlAccloseDtls[])getDataMgr().getPOList(queryByExample);
		} catch (SQLException e) {
			Object args[] = { "TDTLACCLOSEDTLS" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
	}
	
	public void updateCharges(AccountKey accKey) throws RemoteException {

		Object[] qryParam = {
			accKey.getBank(),
			accKey.getBranch(),
			new Long(accKey.getAcctISN())};
		int totRows = 0;

		try {

			// Moves ACTUALPRODAMT into PRODUCTAMOUNT and zeroes it for that product code. The
			// non-zero filter skips rows already moved, so running it again changes nothing.
			String sQry =
				" UPDATE PRODUCTS SET PRODUCTAMOUNT=ACTUALPRODAMT, ACTUALPRODAMT=0 "
					+ "WHERE BANK= ? AND BRANCH= ? AND ACCOUNTISN= ? "
					+ "AND PRODUCTCODE='018' AND ACTUALPRODAMT<>0 ";
			getDataMgr().updateRecord(sQry, qryParam);
		} catch (SQLException e) {
			Object argsArray[] = { "PRODUCTS" };
			throw new DMEjbException(new ExCode("error.fetch.table", argsArray), e);
		}
	}

	/**
	 * Returns all temporary transfer transactions recorded against the closed account's bank,
	 * branch and ISN.
	 */
	public TempXfrTxn[] getTempTxnDtls(AccountKey accKey) throws RemoteException {
		QueryByExample queryByExample = null;
		TempXfrTxn txnObj = null;
		queryByExample = new QueryByExample();
		txnObj = (TempXfrTxn)queryByExample.makeExamplePO(tempXfrTxnClass != null ? tempXfrTxnClass : (tempXfrTxnClass = loadClassByName("dm.persist.trans.TempXfrTxn")));
		txnObj.setClosedBank(accKey.getBank());
		txnObj.setClosedBranch(accKey.getBranch());
		txnObj.setClosedAcctIsn(accKey.getAcctISN());
		try {
			return (TempXfrTxn[])getDataMgr().getPOList(queryByExample);
		} catch (SQLException e) {
			Object args[] = { "TEMPXFRTXN" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
	}

	
	public static Class ArrearsCalcHistoryClass;
	public static Class TDRecptInventoryClass;
	
	public SPInfo getBifergateAmount(AccountKey key,String pBranchName,double pAmount,String pApplyDate,Date pUpTo)throws RemoteException{
		SPInfo spi = null;
		Object[] inParams = new Object[]{key.getBank(),key.getBranch(),key.getModule(),key.getScheme(),key.getAcctNo(),pBranchName,new Double(pAmount),pApplyDate,pUpTo};
		int[] argTypes = new int[]{Types.DOUBLE,Types.DOUBLE,Types.DOUBLE,Types.DOUBLE,Types.INTEGER,Types.VARCHAR};
		try{
			// The 15 placeholders are the 9 inputs of inParams in order, followed by 6 trailing
			// values whose types argTypes gives (9 + 6 = 15). Adding an input means changing both
			// the array and the call string.
			spi = getDataMgr().callProcedure("{call DMSP_BIFINTCRASONWHEN(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}", inParams, argTypes);			
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("proc.failed.with.reason", new Object[]{e.getMessage()}), e);
		}		
		return spi;
	}

	public void deleteInterestonProducts(String bank,String branch,
			String module,String scheme, long acctIsn)
			throws RemoteException {
		Object qryParams[] = new Object[]{bank, branch,module,scheme,new Long(acctIsn)};
		// Only interest rows for product codes 014, 015 and 016 of this account are removed. Other
		// products of the account stay.
		String deleteInterestonProduct = " DELETE FROM INTERESTONPRODUCTS" +
		" WHERE BANK= ? AND BRANCH= ? AND MODULE= ?" +
		" AND SCHEME= ? AND ACCOUNTISN= ? AND PRODUCTCODE IN ('014', '015', '016') ";
		try{
			getDataMgr().deleteRecord(deleteInterestonProduct,qryParams);
		} catch(SQLException e) {
		throw new dm.common.DMEjbException(new ExCode(
					"error.fetch.table", new Object[]{"INTERESTONPRODUCTS"}), e);
		}
				
	}

	/**
	 * The example object ddTrans holds the fields the account row is matched on. custAcctType,
	 * built for the module's product type, holds the value written, here the receipt number.
	 */
	public void updateAccountMaster(AccountKey key, long receiptNo,String officerId) throws RemoteException, Exception{
		QueryByExample qbe = new QueryByExample();
		DDAccount ddTrans = (DDAccount)qbe.makeExamplePO((DDAccountClass == null) ? DDAccountClass = loadClassByName(DDAccount.class.getName()) : DDAccountClass);
		AccountFactory poFactory = new AccountFactory();
		qbe.setPOFactory(poFactory);
		Date tdLastRenewDate = null;
		Date tdMaturityDate = null;
		Date todaysDate = null;
		ddTrans.setBank(key.getBank());
		ddTrans.setBranch(key.getBranch());
		ddTrans.setModule(key.getModule());
		ddTrans.setScheme(key.getScheme());
		ddTrans.setAcctNo(key.getAcctNo());			
		ddTrans.setAcctIsn(key.getAcctISN());
		CustomerAccount custAcctType = (CustomerAccount)poFactory.makeInstance(AppParams.getModule(key.getBank(), key.getModule()).getProductType());
        custAcctType.initPrimitivesAsNull();
        custAcctType.setTdReceiptNo(receiptNo);
        TDRecptInventory recptInv=findReceiptInventory(key,receiptNo);
        // The receipt officer update is skipped silently when no inventory row or instrument code
        // is found. The account master update below runs either way.
        if(recptInv!=null){
        	String instrumentCode=findInstrumentCode(key,recptInv.getSeries());
        	if(instrumentCode!=null)
        		updateReceiptOfficer(key,receiptNo, officerId, instrumentCode);
        }
        try{
            getDataMgr().updatePO(custAcctType, qbe);   
        }catch(SQLException e) {
            throw new DMEjbException(new ExCode("error.updating.accountmaster"), e);
        }
	}
	/**
	 * Matches on the full account key plus the receipt number. The caller treats a null result as
	 * no inventory row.
	 */
	private TDRecptInventory findReceiptInventory(AccountKey key,long receiptNo) throws RemoteException, Exception{
		QueryByExample qbe = new QueryByExample();
		TDRecptInventory recptInventory = (TDRecptInventory)qbe.makeExamplePO((TDRecptInventoryClass == null) ? TDRecptInventoryClass = loadClassByName("dm.persist.remit.TDRecptInventory") : TDRecptInventoryClass);
		recptInventory.setBank(key.getBank());
		recptInventory.setBranch(key.getBranch());
		recptInventory.setModule(key.getModule());
		recptInventory.setScheme(key.getScheme());
		recptInventory.setAcctNo(key.getAcctNo());			
		recptInventory.setAcctIsn(key.getAcctISN());
		recptInventory.setReceiptNo(receiptNo);
		try{
			return (TDRecptInventory) getDataMgr().getPO(qbe);
	        } catch(SQLException e) {
	        	throw new dm.common.DMEjbException(new ExCode(
						"error.fetch.table", new Object[]{"TDRECPTINVENTORY"}), e);

	        }
	}
	/**
	 * Marks the account's receipt as status "A" and records the officer and instrument code. The
	 * row is matched on the full account key plus the receipt number.
	 */
	private void updateReceiptOfficer(AccountKey key,long receiptNo,String officerId,String instrumentCode) throws RemoteException, Exception{
		QueryByExample qbe = new QueryByExample();
		TDRecptInventory recptInventory = (TDRecptInventory)qbe.makeExamplePO((TDRecptInventoryClass == null) ? TDRecptInventoryClass = loadClassByName("dm.persist.remit.TDRecptInventory") : TDRecptInventoryClass);
		TDRecptInventory recptInvent = new TDRecptInventory();
		recptInvent.initPrimitivesAsNull();
		recptInvent.setReceiptStatus("A");
		recptInvent.setOfficerId(officerId);
		recptInvent.setInstrumentCode(instrumentCode);
		recptInventory.setBank(key.getBank());
		recptInventory.setBranch(key.getBranch());
		recptInventory.setModule(key.getModule());
		recptInventory.setScheme(key.getScheme());
		recptInventory.setAcctNo(key.getAcctNo());			
		recptInventory.setAcctIsn(key.getAcctISN());
		recptInventory.setReceiptNo(receiptNo);

        try{
            getDataMgr().updatePO(recptInvent, qbe);   
        } catch(SQLException e) {
        	throw new dm.common.DMEjbException(new ExCode(
					"error.upd.table", new Object[]{"TDRECPTINVENTORY"}), e);

        }
	}
	/**
	 * Creates the initial inventory row for a receipt: empty status, series "REC", instrument code
	 * "0", no dates. act is stored as the operator id.
	 */
	public void insertTDRecptInventory(AccountKey key,long receiptNo,String act)throws RemoteException, Exception{
		TDRecptInventory recptInventory = new TDRecptInventory();
		recptInventory.setBank(key.getBank());
		recptInventory.setBranch(key.getBranch());
		recptInventory.setModule(key.getModule());
		recptInventory.setScheme(key.getScheme());
		recptInventory.setAcctNo(key.getAcctNo());			
		recptInventory.setAcctIsn(key.getAcctISN());
		recptInventory.setReceiptNo(receiptNo);
		recptInventory.setReceiptStatus("");
		recptInventory.setDateOfIssue(null);
		recptInventory.setDateOfPrint(null);
		recptInventory.setDateOfLost(null);
		recptInventory.setOperatorId(act);
		recptInventory.setOfficerId("");
		recptInventory.setPrintId("");
		recptInventory.setInstrumentCode("0");
		recptInventory.setSeries("REC");
		recptInventory.setReason("");
		recptInventory.setDuplicateOfRecpt(0L);
		try{
			getDataMgr().insertPO(recptInventory);    
		} catch(SQLException e) {
        	throw new dm.common.DMEjbException(new ExCode(
					"error.ins.table", new Object[]{"TDRECPTINVENTORY"}), e);

        }								
			
	}
	/**
	 * The receipt series is matched against the instrument type's SHORTDESCRIPTION. A row inserted
	 * by insertTDRecptInventory therefore looks up the description "REC". Branch is not part of
	 * the match. Only the first row returned is used, and null means no match.
	 */
	private String findInstrumentCode(AccountKey key,String series) throws RemoteException, Exception{
		String instCode=null;
		RowSet rset=null;
   		Object[] queryParams = new Object[]{key.getBank(),key.getModule(),key.getScheme(),series};
   		String selectQuery = "SELECT I.INSTRUMENTCODE"+
		" FROM TDRECEIPTINSTRLNK T,INSTRUMENTTYPES I " +
		" WHERE T.BANK= ? AND T.MODULE= ? AND  T.SCHEME= ?" +
		" AND I.SHORTDESCRIPTION= ? AND  T.BANK = I.BANK AND T.INSTRUMENTCODE=I.INSTRUMENTCODE ";
      	try{
			 rset = getDataMgr().getRowSet(selectQuery, queryParams);			   	

			 if(rset != null && rset.next()){
				instCode=rset.getString("INSTRUMENTCODE");		
			} 
        	}catch(SQLException e) {
				throw new dm.common.DMEjbException(new ExCode(
						"error.fetch.table", new Object[]{"INSTRUMENTTYPES"}), e);
        	}
        	return instCode;
	}

	public void updateTdRewTransferDetail(AccountClosingInfo accClosingInfo,TempXfrTxn tempXfrTxn,Date date) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		TransferDetail tfrDtlKey = (TransferDetail)qbe.makeExamplePO((transferDetailClass == null) ?
		transferDetailClass = loadClassByName(TransferDetail.class.getName()) : transferDetailClass);
		TransferDetail detailTran = new TransferDetail();
		detailTran.initPrimitivesAsNull();
		detailTran.setRemoteBranch(accClosingInfo.getRemoteBranch());
		detailTran.setRemoteTransactionId(accClosingInfo.getRemoteTxnId());
		long batchNo=new Long(accClosingInfo.getTransferBatchNo()).longValue();
		tfrDtlKey.setBank(accClosingInfo.getBankCode());
		tfrDtlKey.setBranch(accClosingInfo.getBranchCode());
		tfrDtlKey.setBatchNo(batchNo);
		tfrDtlKey.setBatchCreateDate(date);
		// The account ISN narrows the match only when it is positive. With zero or a negative ISN,
		// every detail row of the batch and date is updated.
		if(accClosingInfo.getAccountIsn()>0){
			tfrDtlKey.setAcctIsn(accClosingInfo.getAccountIsn());
		}
		// The transfer header and the vouchers for the batch are updated before the detail rows.
		// If the detail update fails, those two updates have already been issued.
		updateTransferHeaderRemoteTxn(accClosingInfo,tempXfrTxn,date);
		updateVoucherRenewal(accClosingInfo,tempXfrTxn,date);
		try{
			getDataMgr().updatePO(detailTran, qbe);	
		} catch(SQLException e) {
			throw new dm.common.DMEjbException(new ExCode(
					"error.upd.table", new Object[]{"TRANSFERDETAIL"}), e);

		}
	}
	/**
	 * The header is matched on bank, branch, batch number and date only, so every header of that
	 * batch and date takes the remote branch and transaction id.
	 */
	private void updateTransferHeaderRemoteTxn(AccountClosingInfo accClosingInfo,TempXfrTxn tempXfrTxn,Date date)throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		TransferHeader tfrDtlKey = (TransferHeader)qbe.makeExamplePO((TransferHeaderClass == null) ?
		TransferHeaderClass = loadClassByName(TransferHeader.class.getName()) : TransferHeaderClass);
		TransferHeader detailTran = new TransferHeader();
		detailTran.initPrimitivesAsNull();
		detailTran.setRemoteBranch(accClosingInfo.getRemoteBranch());
		detailTran.setRemoteTransactionId(accClosingInfo.getRemoteTxnId());
		long batchNo=new Long(accClosingInfo.getTransferBatchNo()).longValue();
		tfrDtlKey.setBank(accClosingInfo.getBankCode());
		tfrDtlKey.setBranch(accClosingInfo.getBranchCode());
		tfrDtlKey.setBatchNo(batchNo);
		tfrDtlKey.setBatchCreateDate(date);
		try{
			getDataMgr().updatePO(detailTran, qbe);	
		} catch(SQLException e) {
			throw new dm.common.DMEjbException(new ExCode(
					"error.upd.table", new Object[]{"TRANSFERHEADER"}), e);

		}
	}

	/**
	 * A null or empty array returns before any update. Each entry updates the detail row of its
	 * own account, with its own transfer branch but the shared remote transaction id.
	 */
	public void updateRemoteBranch(AccountClosingInfo accClosingInfo,TempXfrTxn[] tempXfrTxn,Date date) throws RemoteException {
		long transferBatchNo=new Long(accClosingInfo.getTransferBatchNo()).longValue();
		if(tempXfrTxn == null || tempXfrTxn.length <= 0)
			return;
		for(int i=0;i<tempXfrTxn.length;i++){
			QueryByExample qbe = new QueryByExample();
			TransferDetail tfrDtlKey = (TransferDetail)qbe.makeExamplePO((transferDetailClass == null) ?
			transferDetailClass = loadClassByName(TransferDetail.class.getName()) : transferDetailClass);
			TransferDetail detailTran = new TransferDetail();
			detailTran.initPrimitivesAsNull();
			detailTran.setRemoteBranch(tempXfrTxn[i].getTransferBranch());
			detailTran.setRemoteTransactionId(accClosingInfo.getRemoteTxnId());
			tfrDtlKey.setBank(accClosingInfo.getBankCode());
			tfrDtlKey.setBranch(accClosingInfo.getBranchCode());
			tfrDtlKey.setBatchNo(transferBatchNo);
			tfrDtlKey.setBatchCreateDate(date);
			tfrDtlKey.setModule(tempXfrTxn[i].getTransferModule());
			tfrDtlKey.setScheme(tempXfrTxn[i].getTransferScheme());
			tfrDtlKey.setAcctNo(tempXfrTxn[i].getTransferAcctNo());
			tfrDtlKey.setAcctIsn(tempXfrTxn[i].getTransferAcctIsn());
			// A failure stops the loop. Rows of earlier entries have already been updated.
			try{
				getDataMgr().updatePO(detailTran, qbe);	

			} catch(SQLException e) {
				throw new dm.common.DMEjbException(new ExCode(
						"error.upd.table", new Object[]{"TRANSFERDETAIL"}), e);

			}
		}
		
	}

	/**
	 * Points the batch's transfer header and its voucher at the closed branch, and at the remote
	 * transaction id of the first detail row. The voucher is matched on bank, branch, batch number
	 * and effective date.
	 */
	public void updateVoucherHdr(AccountClosingInfo accClosingInfo,TempXfrTxn tempXfrTxn, Date date) throws RemoteException{
		QueryByExample qbe = new QueryByExample();
		VoucherHeader  voucherKey = (VoucherHeader)qbe.makeExamplePO((voucherHeaderClass == null) ? voucherHeaderClass = loadClassByName(VoucherHeader.class.getName()) : voucherHeaderClass);
		VoucherHeader voucher = new VoucherHeader();
		voucher.initPrimitivesAsNull();
		TransferDetail  tfrDtl[] = fetchTransferDetails(accClosingInfo,tempXfrTxn,date);
		if(tfrDtl != null && tfrDtl.length >0){
			updateTransHeader(accClosingInfo,tempXfrTxn,date,tfrDtl);
		}
		
		// With no detail rows, nothing is set on the value object, but the voucher update below is
		// still issued. The remote transaction id comes from the first detail row only. tempXfrTxn
		// must be non-null whenever rows exist.
		if(tfrDtl !=null && tfrDtl.length>0){
			voucher.setRemoteBranch(tempXfrTxn.getClosedBranch());
			voucher.setRemoteTransactionId(tfrDtl[0].getRemoteTransactionId());
		}
		long transferBatchNo=new Long(accClosingInfo.getTransferBatchNo()).longValue();
		voucherKey.setBank(accClosingInfo.getBankCode());
		voucherKey.setBranch(accClosingInfo.getBranchCode());
		voucherKey.setTransferBatchNo(transferBatchNo);
		voucherKey.setEffectiveDate(date);
		try{
			getDataMgr().updatePO(voucher, qbe);	
		} catch(SQLException e) {
			throw new dm.common.DMEjbException(new ExCode(
					"error.upd.table", new Object[]{"VOUCHERHEADER"}), e);

		}
	}

	/**
	 * Returns every detail row of the batch on the given date. The caller treats null and an empty
	 * array alike.
	 */
	private TransferDetail[] fetchTransferDetails(AccountClosingInfo accClosingInfo,TempXfrTxn tempXfrTxn, Date date) throws RemoteException{
	
		QueryByExample qbe = new QueryByExample();
		TransferDetail trnsDtl = (TransferDetail)qbe.makeExamplePO((transferDetailClass == null) ?
		transferDetailClass = loadClassByName(TransferDetail.class.getName()) : transferDetailClass);
		TransferDetail tfrDtl[] = null;
		long transferBatchNo=new Long(accClosingInfo.getTransferBatchNo()).longValue();
		trnsDtl.setBank(accClosingInfo.getBankCode());
		trnsDtl.setBranch(accClosingInfo.getBranchCode());
		trnsDtl.setBatchNo(transferBatchNo);
		trnsDtl.setBatchCreateDate(date);

		try{
			tfrDtl   = (TransferDetail[])getDataMgr().getPOList(qbe);		
		} catch(SQLException e) {
			throw new dm.common.DMEjbException(new ExCode(
					"error.upd.table", new Object[]{"VOUCHERHEADER"}), e);

		}
		return tfrDtl;
	}

	/**
	 * tfrDtl supplies the remote transaction id. With a null or empty array, the update is still
	 * issued with no values set.
	 */
	public void updateTransHeader(AccountClosingInfo accClosingInfo,TempXfrTxn tempXfrTxn,Date date,TransferDetail[] tfrDtl) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		TransferHeader tfrDtlKey = (TransferHeader)qbe.makeExamplePO((TransferHeaderClass == null) ?
		TransferHeaderClass = loadClassByName(TransferHeader.class.getName()) : TransferHeaderClass);
		TransferHeader detailTran = new TransferHeader();
		detailTran.initPrimitivesAsNull();
		if(tfrDtl !=null && tfrDtl.length>0){
			detailTran.setRemoteBranch(tempXfrTxn.getClosedBranch());
			detailTran.setRemoteTransactionId(tfrDtl[0].getRemoteTransactionId());
		}
		long batchNo=new Long(accClosingInfo.getTransferBatchNo()).longValue();
		tfrDtlKey.setBank(accClosingInfo.getBankCode());
		tfrDtlKey.setBranch(accClosingInfo.getBranchCode());
		tfrDtlKey.setBatchNo(batchNo);
		tfrDtlKey.setBatchCreateDate(date);
		try{
			getDataMgr().updatePO(detailTran, qbe);	
		} catch(SQLException e) {
			throw new dm.common.DMEjbException(new ExCode(
					"error.upd.table", new Object[]{"VOUCHERHEADER"}), e);

		}
	}

	/**
	 * Unlike updateVoucherHdr, the match has no effective date. Every voucher with this bank,
	 * branch and transfer batch number is updated, whatever its date.
	 */
	private void updateVoucherRenewal(AccountClosingInfo accClosingInfo,TempXfrTxn tempXfrTxn, Date date) throws RemoteException{
		QueryByExample qbe = new QueryByExample();
		VoucherHeader  voucherKey = (VoucherHeader)qbe.makeExamplePO((voucherHeaderClass == null) ? voucherHeaderClass = loadClassByName(VoucherHeader.class.getName()) : voucherHeaderClass);
		VoucherHeader voucher = new VoucherHeader();
		voucher.initPrimitivesAsNull();
		voucher.setRenewalBranch(accClosingInfo.getRenewalBranch());
		voucher.setRemoteBranch(accClosingInfo.getRemoteBranch());
		voucher.setRemoteTransactionId(accClosingInfo.getRemoteTxnId());
		long transferBatchNo=new Long(accClosingInfo.getTransferBatchNo()).longValue();
		voucherKey.setBank(accClosingInfo.getBankCode());
		voucherKey.setBranch(accClosingInfo.getBranchCode());
		voucherKey.setTransferBatchNo(transferBatchNo);
		try{
			getDataMgr().updatePO(voucher, qbe);	
		} catch(SQLException e) {
			throw new dm.common.DMEjbException(new ExCode(
					"error.upd.table", new Object[]{"VOUCHERHEADER"}), e);

		}
	}

	public void updateRenTransferDtls(AccountKey key,AccountClosingInfo accClosingInfo, Date date,long txnTranAcctIsn)throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		TransferDetail tfrDtlKey = (TransferDetail)qbe.makeExamplePO((transferDetailClass == null) ?
		transferDetailClass = loadClassByName(TransferDetail.class.getName()) : transferDetailClass);
		TransferDetail detailTran = new TransferDetail();
		detailTran.initPrimitivesAsNull();
		detailTran.setRemoteBranch(key.getBranch());
		detailTran.setRemoteTransactionId(accClosingInfo.getRemoteTxnId());
		tfrDtlKey.setBank(accClosingInfo.getBankCode());
		tfrDtlKey.setBranch(accClosingInfo.getBranchCode());
		// txnTranAcctIsn is used as the batch number of the match, not as an account ISN. The
		// account ISN comes from key.
		tfrDtlKey.setBatchNo(txnTranAcctIsn);
		tfrDtlKey.setBatchCreateDate(date);
		tfrDtlKey.setModule(key.getModule());
		tfrDtlKey.setScheme(key.getScheme());
		tfrDtlKey.setAcctNo(key.getAcctNo());
		tfrDtlKey.setAcctIsn(key.getAcctISN());
		try{
			getDataMgr().updatePO(detailTran, qbe);	
		} catch(SQLException e) {
			throw new dm.common.DMEjbException(new ExCode(
					"error.upd.table", new Object[]{"TRANSFERDETAIL"}), e);

		}
	}

	/**
	 * Does nothing when the account has no arrears history row.
	 */
	public void selectAndUpdateArrearsCalHist(String custBank,String custBranch,String accountModule,String accountScheme,String acctNo,String operation) throws RemoteException{
		ArrearsCalcHistory arrHist=null;
   		arrHist=fetchArrearsHistory(custBank,custBranch,accountModule,accountScheme,acctNo);
		if(arrHist!=null)
			updateArrearsStatus(arrHist,operation);

	}

	private ArrearsCalcHistory fetchArrearsHistory(String custBank,String custBranch,String accountModule,String accountScheme,String acctNo)throws RemoteException {
		Object[] qryParams = new Object[] {custBank,custBranch,accountModule,accountScheme,acctNo};
		ArrearsCalcHistory arrearsCalHistory = null;
		QueryByExample qbe= new QueryByExample();
		ArrearsCalcHistory arrearCalcHist=(ArrearsCalcHistory)qbe.makeExamplePO((ArrearsCalcHistoryClass == null) ?
				ArrearsCalcHistoryClass = loadClassByName(ArrearsCalcHistory.class.getName()) : ArrearsCalcHistoryClass);
		arrearCalcHist.setBank(custBank);
		arrearCalcHist.setBranch(custBranch);
		arrearCalcHist.setModule(accountModule);
		arrearCalcHist.setScheme(accountScheme);
		arrearCalcHist.setAcctNo(acctNo);
		RowSet rset= null;
		try{
			
			arrearsCalHistory=(ArrearsCalcHistory) getDataMgr().getPO(qbe);
			
		}catch(SQLException e) {
			throw new dm.common.DMEjbException(new ExCode(
					"error.fetch.table", new Object[]{"ARREARSCALCHIST"}), e);

		}
		return arrearsCalHistory;
	}

	// Moves the history rows still in status "E" to "A" or "R"
	private void updateArrearsStatus(ArrearsCalcHistory arrearHist,String statusFlag)throws RemoteException {

		QueryByExample qbe = new QueryByExample();
		ArrearsCalcHistory arrearHistKey = (ArrearsCalcHistory)qbe.makeExamplePO((ArrearsCalcHistoryClass == null) ?
				ArrearsCalcHistoryClass = loadClassByName(ArrearsCalcHistory.class.getName()) : ArrearsCalcHistoryClass);
		ArrearsCalcHistory arrearHist__ = new ArrearsCalcHistory();
		arrearHist__.initPrimitivesAsNull();
		// The comparison ignores case, so "a" sets "A". Null, empty or any other flag leaves the
		// status unset, yet the update below is still issued.
		if(statusFlag != null && !statusFlag.equalsIgnoreCase("") && statusFlag.equalsIgnoreCase("A"))
			arrearHist__.setTransactionStatus("A");
		else if(statusFlag != null && !statusFlag.equalsIgnoreCase("") && statusFlag.equalsIgnoreCase("R"))
			arrearHist__.setTransactionStatus("R");
		arrearHistKey.setBank(arrearHist.getBank());
		arrearHistKey.setBranch(arrearHist.getBranch());
		arrearHistKey.setModule(arrearHist.getModule());
		arrearHistKey.setScheme(arrearHist.getScheme());
		arrearHistKey.setAcctNo(arrearHist.getAcctNo());
		// The match uses only the account fields and status "E". It covers every such row of the
		// account, not just the row fetched by the caller.
		arrearHistKey.setTransactionStatus("E");
		try{
				getDataMgr().updatePO(arrearHist__, qbe);
		}catch(SQLException e) {
			throw new dm.common.DMEjbException(new ExCode(
					"error.upd.table", new Object[]{"ARREARSCALCHIST"}), e);

		}
	}

	/**
	 * Writes an "AWC" voucher under the fixed customer id "IPCTOPIC" for the given cash batch and
	 * date.
	 */
	private void insertAwcVoucher(String custBank,String custBranch,String userId,long cashBatchNo,Date newCashDate) throws RemoteException {
		VoucherHeader voucherHeader1 = new VoucherHeader();
		voucherHeader1.setBank(custBank);
		voucherHeader1.setBranch(custBranch);
		voucherHeader1.setCustId("IPCTOPIC");
		voucherHeader1.setUserId(userId);
		voucherHeader1.setTransactionType("AWC");
		voucherHeader1.setCashBatchNo(cashBatchNo);
		voucherHeader1.setEffectiveDate(newCashDate);
		try {		
			getDataMgr().insertPO(voucherHeader1);			
		} catch(SQLException e) {
			throw new dm.common.DMEjbException(new ExCode(
					"error.ins.table", new Object[]{"VOUCHERHEADER"}), e);

		}	
	}
	/**
	 * Rows come newest first by applied date. A null list raises no.record.in.interest.history.
	 * This is not caught by the SQLException handler below.
	 */
	public InterestHistory[] fetchInterestHistory(String custBank,
			String custBranch, String accountModule, String accountScheme,
			String acctNo)throws RemoteException{
		QueryByExample qbe = new QueryByExample();
		InterestHistory interestHistory = (InterestHistory)qbe.makeExamplePO((AccountClosingEJBHelper.interestHistoryClass == null) ?
		AccountClosingEJBHelper.interestHistoryClass = loadClassByName(InterestHistory.class.getName()) : AccountClosingEJBHelper.interestHistoryClass);
		interestHistory.setBank(custBank);
		interestHistory.setBranch(custBranch);
		interestHistory.setModule(accountModule);
		interestHistory.setScheme(accountScheme);
		interestHistory.setAcctNo(acctNo);
		String[] orderby = new String[]{"APPLIEDDATE DESC"};		
		qbe.setOrderByFields(orderby);

		InterestHistory[] intHist = null;
		try {		
			intHist=(InterestHistory[])getDataMgr().getPOList(qbe);
			if(intHist==null)
				throw new DMEjbException(new ExCode("no.record.in.interest.history"));
		} catch(SQLException e) {
			throw new dm.common.DMEjbException(new ExCode(
					"error.fetch.table", new Object[]{"INTERESTHISTORY"}), e);

		}
		return intHist;
	}
	public double calculateEarlyCloserCharges(AccountKey key,Date closureDate)throws RemoteException{
		double serviceChargeIfAny=0;
		String chargeType="C";
		double preClousreInterestRate=0;
		Date workingDate=AppParams.getBranchParam(key.getBank(),key.getBranch()).getCurrentDay();
		Scheme scheme=AppParams.getImplementedScheme(key.getBank(),key.getBranch(),key.getModule(),key.getScheme());

		// A charge applies only when the days between the working date and the closure date fall
		// short of the scheme's minimum open days. Otherwise the method returns 0.
		if(DateUtil.diffDays(workingDate,closureDate)<scheme.getMinAcctOpenDays()){
			double months=DateUtil.diffMonths(workingDate,closureDate);
			// a part month of up to 31 days is charged as one month
			if(months==0){
				double day=DateUtil.diffDays(workingDate,closureDate);
				if(day!=0){
					if(day<=31){
						months=1;
					}
				}
			}
			String interestCode=fetchPreClosureCode(key.getBank());
			Object[] preClourseParams = new Object[]{key.getBank(),key.getBranch(),key.getModule(),key.getScheme(),
					interestCode,new Double(months),workingDate,chargeType};
       		// The 11 placeholders are the 8 inputs in preClourseParams followed by the 3 values
       		// typed here (8 + 3 = 11). Only the first of these is read back.
       		int[] argsType = new int[]{Types.DOUBLE,Types.INTEGER,Types.VARCHAR};
			try{
				getDataMgr();
				SPInfo spi = getDataMgr().callProcedure("{call DMSP_CALSERVICECHARGES(?,?,?,?,?,?,?,?,?,?,?)}", preClourseParams,
							argsType);
				// The first trailing value may arrive as BigDecimal or Double. Any other type, or
				// no values at all, leaves the charge at 0.
				Object[] retVals = spi.getOutParamVals();
				if(retVals!=null){
					if(retVals[0] instanceof BigDecimal){

						preClousreInterestRate=((BigDecimal)(retVals[0])).doubleValue();

					}
					else if(retVals[0] instanceof Double){
						preClousreInterestRate=((Double)(retVals[0])).doubleValue();
					}
				}
							
			}catch(SQLException e) {

						throw new DMEjbException(new ExCode("proc.call.exception"), e);
			}
			// The returned charge is the procedure's first trailing value as it comes back, with
			// no further arithmetic. For example, 20 days short of the minimum gives months = 1,
			// which is passed to the procedure.
			serviceChargeIfAny=preClousreInterestRate;

		}
		return serviceChargeIfAny;
	}


    public static Class fixedCodeLookupClass;

    public static Class exceptionalTxnsClass;

    public static Class coreBatchTransactionClass;
   

    private String fetchPreClosureCode(String bank) throws RemoteException {
        QueryByExample queryExample = new QueryByExample();
        FixedCodeLookup fixedCodeLookup = null;
        // The fields set on the example object become the lookup criteria for getPO.
        fixedCodeLookup = (FixedCodeLookup) queryExample.makeExamplePO(( (fixedCodeLookupClass == null) ? ( fixedCodeLookupClass = loadClassByName("dm.persist.common.FixedCodeLookup")) : fixedCodeLookupClass));
        fixedCodeLookup.setBank(bank);
        fixedCodeLookup.setLookUpIdentifier("SBPRECLOSER");
        
        try {    	
        	fixedCodeLookup = (FixedCodeLookup) getDataMgr().getPO(queryExample);

            // A missing lookup row is an error, so callers always get a main code.
            if (fixedCodeLookup == null) {
                throw new DMEjbException(new ExCode("no.record.in.interest.history"));
            }

        } catch (SQLException sqlEx) {
            Object[] dynMessageArgs = {"FIXEDCODESLOOKUP"};
            throw new DMEjbException(new ExCode("error.fetch.table",
                    dynMessageArgs), sqlEx);
        }
       
        return fixedCodeLookup.getMainCode();

    }

    private double fetchExceptionalTxnAmount(long acctISN, Date effectiveDate, String userBank, String userBranch) throws RemoteException{
    	ExceptionalTxns exceptionalTxns = null;
    	QueryByExample queryExample = new QueryByExample();
    	double transactionAmount = 0.0d;
    	exceptionalTxns = (ExceptionalTxns) queryExample.makeExamplePO(((exceptionalTxnsClass == null)?(exceptionalTxnsClass = loadClassByName("dm.persist.trans.ExceptionalTxns")):exceptionalTxnsClass));
    	exceptionalTxns.setBank(userBank);
    	exceptionalTxns.setBranch(userBranch);
    	// The transaction number is matched against the account ISN passed in.
    	exceptionalTxns.setTransactionNo(acctISN);
    	exceptionalTxns.setTransactionDate(effectiveDate);
    	
    	
    	try{
    		exceptionalTxns = (ExceptionalTxns)getDataMgr().getPO(queryExample);
    		
    	}catch (SQLException sqlEx) {
            Object[] dynMessageArgs = {"EXCEPTIONALTXNS"};
            throw new DMEjbException(new ExCode("error.fetch.table",
                    dynMessageArgs), sqlEx);
        }
    	// When no matching row exists, 0 is returned rather than an error.
    	if( exceptionalTxns != null){
    		transactionAmount = exceptionalTxns.getTransactionAmount();
    	}
    	return transactionAmount;
    }
    private void insertChangesTxnEntries(AccountClosingInfo accountClosingInfo, ChangesTxn changesTxn[]) throws RemoteException{
    	double changesAmount = 0.0d;
    	long voucherNo = 0;
    	String debitCode = "CHGREC";
    	AccountKey acctKey = accountClosingInfo.getCustAccount().getAcctKey();
    	// The user code and branch date are set on the key before it is passed to the remittance
    	// calls.
    	acctKey.setUserCode(accountClosingInfo.getUserCode());
    	// A positive cash batch number takes precedence. Otherwise the transfer batch number is
    	// used, even when it is 0.
    	if(accountClosingInfo.getCashBatchNo() > 0l){
    		voucherNo = accountClosingInfo.getCashBatchNo();
    	}else{
    		voucherNo = accountClosingInfo.getTransferBatchNo();
    	}
    	if ((changesTxn != null) && (changesTxn.length > 0)) {
			for (int i = 0; i < changesTxn.length; i++) {
				 // Only the unpaid part of each charge is posted. For example, modified 150 and
				 // transacted 100 posts 50, while a zero or negative difference posts nothing.
				 changesAmount = changesTxn[i].getModifiedAmount() - changesTxn[i].getTransactedAmount();
				 if(changesAmount > 0.0d){
					 try{
						 acctKey.setBranchCurrDate(accountClosingInfo.getBranchCurrDate());
						 getRemitMgr().insertIntoIncomeseepage(acctKey, changesAmount, changesTxn[i].getChargeCode(),  voucherNo);
					 }catch(Exception ex){
						 Object[] dynMessageArgs = {"INCOMESEEPAGE"};
			             throw new DMEjbException(new ExCode("error.ins.table", dynMessageArgs), ex);
					 }					
				 }
			}
		}
    	// The total charge is posted once as a "CHGREC" debit, separate from the per-charge income
    	// rows above.
    	if(accountClosingInfo.getChangesTxnCharges() > 0.0d){
    		try{
    			getRemitMgr().insertIntoExceptionalTxns(acctKey, voucherNo, debitCode, accountClosingInfo.getChangesTxnCharges());
    		}catch(Exception ex){
    			 Object[] dynMessageArgs = {"EXCEPTIONALTXNS"};
	             throw new DMEjbException(new ExCode("error.ins.table", dynMessageArgs), ex);
    		}
    	}
    	
    }
    
    /**
     * The fetchSumOfLcyEquivalentAmount method fetches Sum of LcyEquivalentAmount from CASHTXNBATCHLINE
     * against all account numbers of a particular customer
     * @param accountClosingInfo AccountClosingInfo
     * @param acctKey AccountKey
     * @return customerAllAcctAmount double
     */
    public double fetchSumOfLcyEquivalentAmount(AccountClosingInfo accountClosingInfo, AccountKey acctKey) throws RemoteException {
        double customerAllAcctAmount = 0.0d;
        CustomerAccount tdAccountMaster[] = null;
        AccountKey customerAcctKey = new AccountKey();
        customerAcctKey.setBranchCurrDate(accountClosingInfo.getBranchCurrDate());
        // Only accounts of this customer in the bank and branch of acctKey are summed. The same
        // key object is reused: the date is set once, and bank, branch and ISN are overwritten on
        // each pass.
        tdAccountMaster = fetchTdAccounts(accountClosingInfo, acctKey);
        if ((tdAccountMaster != null) && (tdAccountMaster.length > 0)) {
            for (int i = 0; i < tdAccountMaster.length; i++) {
                customerAcctKey.setBank(tdAccountMaster[i].getBank());
                customerAcctKey.setBranch(tdAccountMaster[i].getBranch());
                customerAcctKey.setAcctISN(tdAccountMaster[i].getAcctIsn());
                customerAllAcctAmount += fetchCashTxnLcyTotal(customerAcctKey);
            }
        }
        return customerAllAcctAmount;
    }

    /**
     * The fetchTdAccounts method fetches all TD Accounts of a particular customer
     * @param accountClosingInfo AccountClosingInfo
     * @param acctKey AccountKey
     * @return the customer's TD accounts CustomerAccount[]
     */
    private CustomerAccount[] fetchTdAccounts(AccountClosingInfo accountClosingInfo, AccountKey acctKey) throws RemoteException {
        IDataMgr custDataMgr = getDataMgr();
        QueryByExample qMasterBranch = new QueryByExample();
        CustomerAccount[] tdAccount = null;
        TDAccount tdAccountMaster = null;
        // All TD account rows matching the bank, branch and customer ISN are returned, and may be
        // null.
        tdAccountMaster = (TDAccount) qMasterBranch.makeExamplePO(( (tdAccountClass == null) ? ( tdAccountClass = loadClassByName("dm.persist.accounts.TDAccount")) : tdAccountClass));
        tdAccountMaster.setBank(acctKey.getBank());
        tdAccountMaster.setBranch(acctKey.getBranch());
        tdAccountMaster.setCustIsn(accountClosingInfo.getCustAccount().getCustIsn());
        try {
            tdAccount = (CustomerAccount[]) custDataMgr.getPOList(qMasterBranch);
        } catch (SQLException sqlEx) {
            Object[] dynMessageArgs = {"ACCOUNTMASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table",dynMessageArgs), sqlEx);
        }
        return tdAccount;
    }

    /**
     * The fetchCashTxnLcyTotal method retrives sum LCyEquivalent from CashTxnBatchLine table
     * against a customer's one account
     * @param acctKey AccountKey
     * @return sumLcyEquivalent amount double
     */
    private double fetchCashTxnLcyTotal(AccountKey acctKey) throws RemoteException {
        long acctNo = acctKey.getAcctISN();
        double sumLcyEquivalent = 0.0d;
        try {
            Object args[] = {acctKey.getBank(), acctKey.getBranch(), new Long(acctNo),acctKey.getBranchCurrDate()};
            // Sums cash-debit ('CSDR') lines for one account on the branch current date, leaving
            // out status 'R'. SUM over no rows yields SQL NULL, which getDouble reads as 0.
            RowSet rowSet = getDataMgr().getRowSet("SELECT SUM(LCYEQUIVALENT)AS LCYEQUIVALENT FROM CASHTXNBATCHLINE WHERE BANK = ? "
                    + "AND BRANCH = ? AND ACCOUNTISN = ? AND TXNDATE = ? AND TXNINDICATOR='CSDR' AND TXNSTATUS<>'R'",args);
            if (rowSet != null && rowSet.first()) {
                sumLcyEquivalent = rowSet.getDouble("LCYEQUIVALENT");
                rowSet.close();
            }
        } catch (SQLException sqlEx) {
            Object[] dynMessageArgs = {"CASHTXNBATCHLINE"};
            throw new DMEjbException(new ExCode("error.fetch.table",
                    dynMessageArgs), sqlEx);
        }
        return sumLcyEquivalent;
    }

    /**
     * The validateCashPayable method validates Cash amount with Max Cash Payble amount
     * @param tdPrematureClosureInfo TDPrematureClosureInfo
     * @param accountClosingInfo AccountClosingInfo
     * @param acctKey AccountKey
     * @throws RemoteException
     */
    private void validateCashPayable(TDPrematureClosureInfo tdPrematureClosureInfo,
                                     AccountClosingInfo accountClosingInfo,
                                     AccountKey acctKey) throws RemoteException {

        BranchParam branchParam = AppParams.getBranchParam(acctKey.getBank(),
                acctKey.getBranch());

        // The single-payment check applies only when the mode of payment is "C". For example, with
        // a limit of 20000, a transfer of 25000 in cash is rejected here.
        if (tdPrematureClosureInfo.getModeOfPayment().equalsIgnoreCase("C")) {
            if (tdPrematureClosureInfo.getTransferAmt() >
                branchParam.getMaxCashPayable()) {

                throw new DMEjbException(new ExCode("cash.amount.should.not.exceed.max.cash.payable.amount"));
            }
        }

        // The customer-wide check runs for every mode of payment. It adds today's cash debits on
        // all of the customer's TD accounts to this transfer. For example, 15000 already paid plus
        // 6000 gives 21000, which exceeds a 20000 limit.
        double customerAllAcctAmount = fetchSumOfLcyEquivalentAmount(accountClosingInfo, acctKey);
        double amount = customerAllAcctAmount + tdPrematureClosureInfo.getTransferAmt();
        if (amount > branchParam.getMaxCashPayable()) {
            throw new DMEjbException(new ExCode("cash.amount.should.not.exceed.max.cash.payable.amount.for.customer"));
        }
    }

  
    public double getRebateAmount(AccountClosingInfo accountClosingInfo) throws RemoteException {
        AccountKey acctKey = accountClosingInfo.getAcctKey();
        boolean isRebateApplicableForScheme = AppParams.getImplementedScheme(acctKey.getBank(), acctKey.getBranch(), acctKey.getModule(), acctKey
                .getScheme()).isRebateApplicable();
        double rebateAmount = 0.0d;
        int batchNo = 0;
        if (isRebateApplicableForScheme) {
            CustomerAccount custAcct = accountClosingInfo.getCustAccount();
            Object inParams[] = {acctKey.getBank(), acctKey.getBranch(),
                    acctKey.getModule(), acctKey.getScheme(),
                    acctKey.getAcctNo(), custAcct.getOpenDate(),
                    accountClosingInfo.getBranchCurrDate(),
                    accountClosingInfo.getBranchCurrDate(),
                    accountClosingInfo.getUserCode(),
                    new Long(accountClosingInfo.getTransferBatchNo())};
            int outParams[] = {Types.DOUBLE, Types.INTEGER };
            SPInfo spInfoRetObject = null;
            try {
                // Ten inputs and two outputs fill the twelve placeholders. The branch current date
                // is passed twice, and the transfer batch number is the last input.
                spInfoRetObject = getDataMgr().callProcedure("{call DMSP_REBATE_CALCULATION (?,?,?,?,?,?,?,?,?,?,?,?)}", inParams, outParams);
                Object retVal[] = spInfoRetObject.getOutParamVals();
                // The driver may return the DOUBLE output as BigDecimal or Double, so both are
                // accepted. Any other type, or a null, leaves the rebate at 0.
                if ((retVal.length == 2) && (retVal[0] != null)) {
                    if (retVal[0] instanceof java.math.BigDecimal) {
                        rebateAmount = ((java.math.BigDecimal) retVal[0]).doubleValue();
                    } else if (retVal[0] instanceof Double) {
                        rebateAmount = ((Double) retVal[0]).doubleValue();
                    }
                }
                if ((retVal.length == 2) && (retVal[1] != null)) {
                    if (retVal[1] instanceof BigDecimal) {
                        batchNo = ((BigDecimal) retVal[1]).intValue();
                    } else if (retVal[1] instanceof Integer) {
                        batchNo = ((Integer) retVal[1]).intValue();
                    }
                }
                // The batch number from the procedure always replaces the transfer batch number on
                // the closing info, and becomes 0 when none came back. When the scheme has no
                // rebate, the method returns 0 and the batch number is left alone.
                accountClosingInfo.setTransferBatchNo(batchNo);
            } catch (SQLException sqlEx) {
                throw new DMEjbException(new ExCode("proc.call.exception"),sqlEx);
            }
        }
        return rebateAmount;
    }

    
    private double sumInactiveChangesAmount(String bankCode, String branchCode, String moduleCode, String schemeCode, String acctNo) throws RemoteException {
        ChangesTxn changesTxn[] = null;
        QueryByExample query = new QueryByExample();
        double changesAmount = 0.0d;
        double inactiveChanAmt = 0.0d;
        ChangesTxn exampleTxn = (ChangesTxn) query.makeExamplePO(( (changesTxnClass == null) ? ( changesTxnClass = loadClassByName("dm.persist.accounts.ChangesTxn")):changesTxnClass));
        exampleTxn.setBank(bankCode);
        exampleTxn.setBranch(branchCode);
        exampleTxn.setModule(moduleCode);
        exampleTxn.setScheme(schemeCode);
        exampleTxn.setAcctNo(acctNo);
        query.addRestriction("Options", RestrictionConstants.IS_NOT_NULL_CONDITION);
        try {
            changesTxn = (ChangesTxn[]) getDataMgr().getPOList(query);
        } catch (SQLException sqlEx) {
            Object[] msgParams = {"CHANGESTXN"};
            throw new DMEjbException(new ExCode("error.fetch.table", msgParams), sqlEx);
        }
        if ((changesTxn != null) && (changesTxn.length > 0)) {
            for (int i = 0; i < changesTxn.length; i++) {
                // The query does not filter on status, so the "I" status and non-null options are
                // checked here. Only positive differences are summed. For example, differences of
                // 40, -10 and 25 give 65.
                if (changesTxn[i].getStatus().equalsIgnoreCase("I") && (changesTxn[i].getOptions() != null)) {
                    changesAmount = changesTxn[i].getModifiedAmount() - changesTxn[i].getTransactedAmount();
                    if (changesAmount > 0.0d) {
                        inactiveChanAmt += changesAmount;
                    }
                }
            }
        }
        return inactiveChanAmt;
    }

    /**
     * The fetchCommissionAmount method invokes the procedure DMSP_AGENTCOMMISSIONCAL and fetches the commission amount
     * @param acctKey AccountKey
     * @param chargeCode String
     * @param txnAmount double
     * @param branchDate Date
     * @return commission double
     */
    public double fetchCommissionAmount(AccountKey acctKey, String chargeCode, double txnAmount, Date branchDate) throws RemoteException {
        SPInfo SPInfoRetObject = null;
        Object inParam[] = {acctKey.getBank(), acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme(), acctKey.getAcctNo(), chargeCode, (new Double(txnAmount)), branchDate};
        int outParam[] = {Types.DOUBLE, Types.INTEGER, Types.VARCHAR };

        try {
            // Eight inputs and three outputs fill the eleven placeholders. Only the first output,
            // the commission, is read.
            SPInfoRetObject = getDataMgr().callProcedure("{ call DMSP_AGENTCOMMISSIONCAL(?,?,?,?,?,?,?,?,?,?,?)}", inParam, outParam);
        } catch (SQLException sqlEx) {
            Object[] msg = {SPInfoRetObject.getDisplayMessage()};
            throw new DMEjbException(new ExCode("proc.failed.with.reason", msg));
        }

        Object[] commRetObject = SPInfoRetObject.getOutParamVals();

        double commission = 0.0d;
        if (commRetObject[0] != null) {
            if (commRetObject[0] instanceof java.math.BigDecimal) {
                commission = ((java.math.BigDecimal) commRetObject[0]).doubleValue();
            } else if (commRetObject[0] instanceof Double) {
                commission = ((Double) commRetObject[0]).doubleValue();
            }
        }

        return commission;
    }

    private ChangesTxn[] fetchInactiveChangesTxns(String bankCode, String branchCode, String moduleCode, String schemeCode, String acctNo) throws RemoteException {
        ChangesTxn changesTxn[] = null;
    	QueryByExample query = new QueryByExample();
        ChangesTxn exampleTxn = (ChangesTxn) query.makeExamplePO(( (changesTxnClass == null) ? ( changesTxnClass = loadClassByName("dm.persist.accounts.ChangesTxn")):changesTxnClass));
        exampleTxn.setBank(bankCode);
        exampleTxn.setBranch(branchCode);
        exampleTxn.setModule(moduleCode);
        exampleTxn.setScheme(schemeCode);
        exampleTxn.setAcctNo(acctNo);
        // Unlike sumInactiveChangesAmount, the status "I" filter is part of the query itself.
        exampleTxn.setStatus("I");
        query.addRestriction("Options", RestrictionConstants.IS_NOT_NULL_CONDITION);
        try {
            changesTxn = (ChangesTxn[]) getDataMgr().getPOList(query);
        } catch (SQLException sqlEx) {
            Object[] msgParams = {"CHANGESTXN"};
            throw new DMEjbException(new ExCode("error.fetch.table", msgParams), sqlEx);
        }
        return changesTxn;
    }
    /**
     * The fetchStationaryCharges method fetches stationary charges and returns the charge amount
     * @param acctKey AccountKey
     * @param number_of_cheque double
     * @param branchDate Date
     * @return stationaryCharges double
     */
    public double fetchStationaryCharges(AccountKey acctKey,double number_of_cheque, Date branchDate) throws RemoteException {
        SPInfo SPInfoRetObject = null;
        Object inParam[] = {acctKey.getBank(),  acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme(),
                           acctKey.getAcctNo(), new Double(number_of_cheque), branchDate};
        int outParam[] = {Types.DOUBLE,Types.INTEGER, Types.VARCHAR };

        try {
            // Seven inputs and three outputs fill the ten placeholders. The cheque count is passed
            // as a Double.
            SPInfoRetObject = getDataMgr().callProcedure("{ call DMSP_STATIONARYCHARGESCAL(?,?,?,?,?,?,?,?,?,?)}", inParam, outParam);
        } catch (SQLException sqlEx) {
            throw   new DMEjbException(new ExCode("proc.failed.with.reason"));
        }

        double chargeAmount = 0.0d;
        // When no result object comes back, the charge stays 0.
        if(SPInfoRetObject != null){
        	Object[] commRetObject = SPInfoRetObject.getOutParamVals();
        	if (commRetObject[0] != null) {
        		if (commRetObject[0] instanceof java.math.BigDecimal) {
        			chargeAmount = ((java.math.BigDecimal) commRetObject[0]).doubleValue();
        		} else if (commRetObject[0] instanceof Double) {
        			chargeAmount = ((Double) commRetObject[0]).doubleValue();
        		}
        	}
        }
        
        return chargeAmount;
    }
    public String fetchProductCode(String bankCode, String branchCode, String moduleCode,String schemeCode) throws RemoteException{
    	 QueryByExample queryExample = new QueryByExample();
    	 SchemeProductLink schemeProductLink = null;
		 schemeProductLink = (SchemeProductLink) queryExample.makeExamplePO(((schemeProductLinkClass==null)?(schemeProductLinkClass = loadClassByName("dm.persist.common.SchemeProductLink")):schemeProductLinkClass));
		 schemeProductLink.setBank(bankCode);
		 schemeProductLink.setBranch(branchCode);
		 schemeProductLink.setModule(moduleCode);
		 schemeProductLink.setScheme(schemeCode);
		 try {    						
			 schemeProductLink = (SchemeProductLink) getDataMgr().getPO(queryExample);
		 } catch (SQLException sqlEx) {
            Object[] dynMessageArgs = {"SCHEMEPRODUCTLINK"};
            throw new DMEjbException(new ExCode("error.fetch.table", dynMessageArgs), sqlEx);
         }
		
		 // Throws when there is no link row or its product code is null.
		 if (schemeProductLink != null && schemeProductLink.getProductCode() != null && schemeProductLink.getProductCode().trim().length() >= 0) {
	    	return schemeProductLink.getProductCode();
		 } else {
			 Object[] dynMessageArgs = {moduleCode,schemeCode};
		     throw new DMEjbException(new ExCode("product.info.not.available.for.module.scheme", dynMessageArgs));
		 }
    }
    
    /**
	 * Validates the customer's cash amount for the day against the branch's max cash payable.
	 * values : Account Key (Bank, Branch, Module)
	 */
	public void validateCashAmount(Hashtable values, String customerId, double txnAmount)throws RemoteException{
    	String bank = (String) values.get("Bank");
        String branch = (String) values.get("Branch");
        String module = (String) values.get("Module");
        double cashAmount = 0.0d;
        double maxPayableAmt=0.0d;
        cashAmount = sumCashTxnsForCustomer(bank, branch, customerId);
        BranchParam branchParam = AppParams.getBranchParam(bank, branch);
        maxPayableAmt=branchParam.getMaxCashPayable();
        checkCashLimit(cashAmount,txnAmount,maxPayableAmt);        
    }
	
	
	private double sumCashTxnsForCustomer(String bank, String branch, String customerId) throws RemoteException{
		double cashAmount =0.0d;
		RowSet rowSet = null;
		// Parameters follow placeholder order. The outer filter uses bank and branch, the
		// indicator and the excluded status. The sub-select uses bank, branch, customer id and
		// product type 'TD'.
		Object objDMParams[] = {bank, branch, "CSDR", "R", bank, branch, customerId, "TD"};
        try{
			// The sum covers every matching line on the customer's TD-type accounts in this bank
			// and branch, with no transaction-date condition.
			rowSet=  getDataMgr().getRowSet(" SELECT SUM (LCYEQUIVALENT) LCYEQUIVALENT FROM CASHTXNBATCHLINE"
					+ " WHERE BANK = ? and BRANCH = ? AND TXNINDICATOR = ? and TXNSTATUS <> ? AND ACCOUNTISN IN"
					+ " (SELECT ACCOUNTISN FROM ACCOUNTMASTER A ,MODULETYPES M WHERE A.BANK = ? AND A.BRANCH =? AND A.CUSTOMERID = ? AND A.MODULE=M.MODULE AND M.PRODUCTTYPE = ?)", objDMParams);
			rowSet.last();
            rowSet.beforeFirst();
            // The aggregate returns a single row, so the loop reads just that one value. A NULL
            // sum reads as 0.
            while(rowSet.next()){
            	cashAmount = rowSet.getDouble("LCYEQUIVALENT");
            }
        } catch (SQLException sqlEx) {
            Object[] dynMessageArgs = {"CASHTXNBATCHLINE"};
            throw new DMEjbException(new ExCode("error.fetch.table", dynMessageArgs), sqlEx);
        }
		return cashAmount;
	}
	
	private void checkCashLimit(double cashAmountofCustomer, double thisCashAmount, double maxPayableAmt) throws RemoteException{
		// A total equal to the limit passes. For example, 15000 + 5000 against 20000 is allowed,
		// while 15000 + 5001 is rejected.
		if (cashAmountofCustomer + thisCashAmount > maxPayableAmt) {
			throw new DMEjbException(new ExCode("cash.amount.should.not.exceed.max.cash.payable.amount.for.customer"));
		}
	}
	
	public void isPygmyAgentsCollForProcess(String collBank, String collBranch, String collModule, String collScheme, String collAcctNo, Date currentDate) throws RemoteException{
		RowSet rowSet;
		int count = 0;
		try {
				Object args[] = {collBank, collBranch, collModule, collScheme, collAcctNo, currentDate};
				rowSet = getDataMgr().getRowSet("SELECT COUNT (*) AS COUNT_ROWS FROM ACCTWISECOLLDETAILS A,ACCOUNTMASTER B "
						+ "WHERE A.BANK = ? AND A.BRANCH = ? AND A.COLLMODULE = ? AND "
						+ "A.COLLSCHEME = ? AND A.COLLACCOUNTNO = ? AND A.ENTEREDDATE = ? AND "
						+ "A.PROCESSED= 'N' AND B.ACCOUNTISN=A.COLLACCOUNTISN", args);
				// The count query always returns one row. Any unprocessed ('N') collection entered
				// on the given date for this collection account makes the method throw. Otherwise
				// it returns normally.
				rowSet.beforeFirst();
				while(rowSet.next()){
					count = rowSet.getInt("COUNT_ROWS");
				}
				rowSet.close();
		 } catch (SQLException sqlException){
			 Object[] dynMessageArgs = {"ACCTWISECOLLDETAILS"};
	         throw new DMEjbException(new ExCode("error.fetch.table", dynMessageArgs));
		 }
		 if(count > 0){
			 throw new DMEjbException(new ExCode("pigmy.coll.for.this.acct.is.yet.not.processed"));
		 }
	}
	
	public CoreBatchTransaction getCoreBatchTransaction(AccountKey acctKey,Date effectiveDate) throws RemoteException{
		CoreBatchTransaction coreBatchTransaction = null;
		QueryByExample queryExample = new QueryByExample();
		coreBatchTransaction =(CoreBatchTransaction) queryExample.makeExamplePO(((coreBatchTransactionClass == null)?(coreBatchTransactionClass = loadClassByName("dm.persist.trans.CoreBatchTransaction")):coreBatchTransactionClass));
		coreBatchTransaction.setOrgTxnDate(effectiveDate);
		// Only transactions in status "P" for this account and original date match. Returns null
		// when none exists.
		coreBatchTransaction.setStatus("P");
		coreBatchTransaction.setResBank(acctKey.getBank());
		coreBatchTransaction.setResBranch(acctKey.getBranch());
		coreBatchTransaction.setResModule(acctKey.getModule());
		coreBatchTransaction.setResScheme(acctKey.getScheme());
		coreBatchTransaction.setResAccountNo(acctKey.getAcctNo());
		try{
			coreBatchTransaction = (CoreBatchTransaction) getDataMgr().getPO(queryExample);
		}catch(SQLException sqlException){
			Object[] msgParams = {"COREBATCHTXN"};
			throw new DMEjbException(new ExCode("error.fetch.table", msgParams), sqlException);
		}		
		return coreBatchTransaction;
	}
	
    public int[] calculateHoliday(String userBank, String userBranch, Date enddate, Date startdate) throws RemoteException{
        RowSet rowSet = null;
        int [] intRetHolidanDate = new int[2];
        try{
            // Arguments follow placeholder order: three start dates for the first-day case and day
            // offset, then bank, branch, start and end for the holiday count, then bank, branch,
            // start and end again for the day count. The method takes the end date before the
            // start date.
            Object args[] = { startdate,startdate,startdate, userBank, userBranch, startdate, enddate, userBank, userBranch, startdate, enddate};
            // TOTALHOLIDAY counts flagged dates ('B' or 'W' in either DATEFLAG or TDHOLIDAY) whose
            // nearest earlier flagged date is exactly one day before. The start date is compared
            // with the day before it. Only rows whose running number equals their day offset from
            // the start date are kept, which is an unbroken run of flagged days from the start
            // date. TOTALDAYS counts calendar rows from start to end, both ends included.
            rowSet = getDataMgr().getRowSet("SELECT "
            + "(SELECT SUM (CASE WHEN (PROCDT-NEWDT)=1 AND (DATEFLAG IN ('B','W') OR TDHOLIDAY IN ('B','W')) THEN 1 ELSE 0 END ) "
            + "FROM (SELECT ROWNUM SRNO ,DATEFLAG,TDHOLIDAY,PROCDT,CASE WHEN PROCDT= ? THEN ? -1 ELSE  NEWDT END NEWDT, ((PROCDT- ? )+1) DATESRNO "
            + "FROM (SELECT C.DATEFLAG,TDHOLIDAY, C.PROCESSDATE PROCDT, "
            + "(SELECT MAX(X.PROCESSDATE)  PROCESSDATE FROM CALENDER X WHERE X.BANK = C.BANK AND X.BRANCH = C.BRANCH AND (X.DATEFLAG IN ('B','W') OR X.TDHOLIDAY IN ('B','W')) AND X.PROCESSDATE < C.PROCESSDATE) NEWDT "
            + "FROM CALENDER C WHERE BANK = ? AND BRANCH = ? AND PROCESSDATE BETWEEN ? AND ? ) WHERE DATEFLAG NOT IN 'N' OR TDHOLIDAY NOT IN 'N') WHERE SRNO=DATESRNO ) TOTALHOLIDAY,"
            + "(SELECT COUNT (1) ROWNO FROM CALENDER WHERE BANK = ? AND BRANCH = ? AND PROCESSDATE BETWEEN ? AND ? ) TOTALDAYS FROM DUAL",args);
            // The result is {holidays, totalDays}. It stays {0, 0} when the query returns no row.
            if ((rowSet != null) && (rowSet.first())){
                intRetHolidanDate[0] = rowSet.getInt("TOTALHOLIDAY");
                intRetHolidanDate[1] = rowSet.getInt("TOTALDAYS");
            }
            rowSet.close();
            return intRetHolidanDate;
        }catch (SQLException sqlException){
            Object []objParams = {"CALENDER"};
            throw new DMEjbException(new ExCode("error.fetch.table",objParams),sqlException);
        }
    }
    
    private int insertCcOdTransferFromTempXfrTxn(AccountClosingInfo accountClosingInfo) throws RemoteException {
		int retValue = 0;
		AccountKey acctKey = accountClosingInfo.getAcctKey();
		CcOdTransferCa ccOdTransferCa;
		Voucher[] voucher;
		long batchNo = 0l;
		ccOdTransferCa = new CcOdTransferCa();
		VoucherInfo voucherInfo = new VoucherInfo();
		voucher = accountClosingInfo.getVoucherInfo().getVouchers();

		// The batch number comes from the first voucher, trimmed and parsed as a long. It stays 0
		// when the voucher array is null.
		if (voucher != null) {
			batchNo = Long.parseLong(voucher[0].getBatchNo().trim());
		}

		ccOdTransferCa.setBank(acctKey.getBank());
		ccOdTransferCa.setCcbranch(acctKey.getBranch());
		ccOdTransferCa.setCcodmodule(acctKey.getModule());
		ccOdTransferCa.setCcodscheme(acctKey.getScheme());
		ccOdTransferCa.setCcodaccountno(acctKey.getAcctNo());
		ccOdTransferCa.setCcaccountisn(acctKey.getAcctISN());

		// The contra account details all come from the temporary transfer transaction on the
		// closing info.
		ccOdTransferCa.setContraAssetBranch(accountClosingInfo
				.getTempXfrTxn().getTransferBranch());
		ccOdTransferCa.setContraAssetModule(accountClosingInfo
				.getTempXfrTxn().getTransferModule());
		ccOdTransferCa.setContraAssetScheme(accountClosingInfo.getTempXfrTxn()
				.getTransferScheme());
		ccOdTransferCa.setCaaccnumber(accountClosingInfo.getTempXfrTxn()
				.getTransferAcctNo());
		ccOdTransferCa.setCaaccountisn(accountClosingInfo.getTempXfrTxn()
				.getTransferAcctIsn());

		ccOdTransferCa.setTrfdate(accountClosingInfo.getBranchCurrDate());
		
		// Batch no taken from the first voucher
		ccOdTransferCa.setBatchNo(batchNo);
		// The transfer amount is the closing's payable amount, and the transfer date is the branch
		// current date.
		ccOdTransferCa.setTrfamount(accountClosingInfo.getPayableAmount());
		try {
			retValue = getDataMgr().insertPO(ccOdTransferCa);
		} catch (SQLException sqlEx) {
			Object[] args = { "VOUCHERHEADER" };
			throw new DMEjbException(new ExCode("error.ins.table", args),
					sqlEx);
		}
		return retValue;
	}


    // Lazily loaded persistence classes, used as query-by-example templates.
    public static Class examplePoClass;
    public static Class lookupPoClass;
    public static Class targetPoClass;
    public static Class queryPoClass;
    public static Class persistPoClass;
    public static Class deathMarkDetailsClass;
    public static Class ccOdTransferCaClass;

    /**
     * Returns the sum of the interest amounts not yet charged for the account.
     */
    public double fetchUnchargedInterestAmount(AccountKey key) throws RemoteException {

        String INTERESTHISTORY = "INTERESTHISTORY";
        Object[] tableNames = {INTERESTHISTORY};

        RowSet rs = null;
        double interestAmount = 0;

        // SUM returns one row, which is NULL when no uncharged row matches. getDouble then gives
        // 0, so the method returns 0 rather than failing.
        String query = "SELECT SUM (INTERESTAMOUNT) AS INTERESTAMOUNT " +
                       "FROM INTERESTHISTORY " +
                       "WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? AND ACCOUNTISN = ? " +
                       "AND CHARGED = 'N'";

        Object[] params = {key.getBank(), key.getBranch(), key.getModule(),
                           key.getScheme(), key.getAcctNo(), new Long(key.getAcctISN())
        };

        try {
            rs = getDataMgr().getRowSet(query, params);
            rs.last();

            rs.beforeFirst();
            // Only one aggregate row exists, so the loop reads it at most once.
            while (rs.next()) {
                interestAmount = rs.getDouble("INTERESTAMOUNT");
            }

            return interestAmount;
        }
        catch (SQLException e) {
            throw new DMEjbException( new ExCode("error.fetch.table", tableNames), e);
        }
    }

    /**
     * Returns the first live deposit account of the nominee of a customer whose
     * death mark has status "R", or null.
     */
    public CustomerAccount fetchDeathMarkDetails(String bank, String custId, long custIsn, long nomineeIsn) throws RemoteException {

        CustomerAccount deathMarkDetails = null;
        DeathMarkDetails deathMarkDetail = null;
        CustomerAccount[] customerAccounts = null;

        deathMarkDetail = fetchDeathMarkDetail(bank, custId, custIsn);

        // Only a death mark with status "R" (any case) leads to the nominee's accounts. A missing
        // mark or any other status returns null.
        if (deathMarkDetail == null || deathMarkDetail.getStatus() == null || !deathMarkDetail.getStatus().equalsIgnoreCase("R")) {
            return deathMarkDetails;
        }
        Nominee[] nominees = getAccountMgr().fetchNomineeList(bank, nomineeIsn);

        if (nominees == null) {
            return deathMarkDetails;
        }

        // Only the first nominee is used.
        ArrayList customerAccountslist = findCustomerDepositAccounts(bank, nominees[0].getNomineeCustId());

        if (customerAccountslist != null && customerAccountslist.size() > 0) {
            customerAccounts = (CustomerAccount[]) customerAccountslist.toArray(new CustomerAccount[0]);
        }

        // Finding no deposit account at all is an error, but finding accounts with none live
        // returns null.
        if (customerAccounts == null) {
            throw new DMEjbException(new ExCode("Customer.is.not.having.live.accounts"));
        }

        // The first account in query order with status "L" is returned.
        for (int i = 0; i < customerAccounts.length ; i++){
            if(customerAccounts[i].getAcctStatus().equalsIgnoreCase("L") ){
                return customerAccounts[i];
            }
        }
        return deathMarkDetails;
    }

    public DeathMarkDetails fetchDeathMarkDetail(String bank, String custId, long custIsn) throws RemoteException {

        QueryByExample queryObj = new QueryByExample();
        DeathMarkDetails deathMarkDetailPO = null;

        // The class is loaded on first use and cached in a static field. Concurrent first calls
        // may both load it, but they store the same Class object.
        if (deathMarkDetailsClass == null) {
            deathMarkDetailsClass = loadClassByName("dm.persist.cust.DeathMarkDetails");
        }
        // The example PO carries only the fields set below, which act as the match criteria.
        deathMarkDetailPO = (DeathMarkDetails) queryObj.makeExamplePO(deathMarkDetailsClass);

        deathMarkDetailPO.setBank(bank);
        deathMarkDetailPO.setCustId(custId);
        deathMarkDetailPO.setCustIsn(custIsn);

        try {
            return (DeathMarkDetails) getDataMgr().getPO(queryObj);

        } catch (SQLException e) {
            Object[] tableNames = {"DEATHMARKDETAILS"};
            throw new DMEjbException(new ExCode("error.fetch.table", tableNames), e);
        }
    }

    private ArrayList findCustomerDepositAccounts(String bank, String customerID) throws RemoteException {

        ArrayList accounts = new ArrayList();

        try {

            String query ="" +
                        " SELECT * FROM ACCOUNTMASTER " +
                        "WHERE BANK= ? AND  CUSTOMERID = ? "+
                        " AND (ACCOUNTSTATUS IS NULL OR ACCOUNTSTATUS = 'L' OR ACCOUNTSTATUS = 'P' OR ACCOUNTSTATUS = 'I'  OR ACCOUNTSTATUS = 'D')" +
                        " AND MODULE IN (SELECT MODULE FROM MODULETYPES WHERE PRODUCTTYPE = 'DD')";

            Object[] params = {bank, customerID};
            RowSet rs = getDataMgr().getRowSet(query, params);

            return accounts = toAccountList(rs);
        }
        catch (SQLException e) {
            Object[] tableNames = {"ACCOUNTMASTER"};
            throw new DMEjbException( new ExCode("error.fetch.table", tableNames), e);
        }
    }

    private ArrayList toAccountList(RowSet rs) {
        int cnt = 0;
        ArrayList result = new ArrayList();
        AccountFactory acctFactory = new AccountFactory();

        try {

            rs.beforeFirst();
            while (rs.next()) {
                result.add((CustomerAccount) acctFactory.makeInstance(rs));
                cnt++;
            }

            // The rowset is closed here, so callers must not read it again.
            rs.close();
            return result;
        }

        catch (SQLException e) {
            Object[] tableNames = {"ACCOUNTMASTER"};
            throw new DMEjbException( new ExCode("error.fetch.table", tableNames), e);
        }
    }

    private void updateCloseRegister(AccountClosingInfo accountDetails, String user, double comm, double intAmt, double calcInt) throws RemoteException {
        CustomerAccount myCustomerAccount = accountDetails.getCustAccount();
        AccountKey acctKey = myCustomerAccount.getAcctKey();

        BranchParam myBranchParam = AppParams.getBranchParam(acctKey.getBank(), acctKey.getBranch());
        Date currDate = myBranchParam.getCurrentDay();
        AcCloseRegister acCloseRegisterPO = null;
        AcCloseRegister accloserPo = new AcCloseRegister();
        // Primitive fields start marked as null, so only the values set below are written.
        accloserPo.initPrimitivesAsNull();
        accloserPo.setClosingDate(currDate);
        accloserPo.setReason(accountDetails.getReason());
        accloserPo.setPrevStatus(myCustomerAccount.getAcctStatus());
        accloserPo.setUserId(user);
        accloserPo.setCommissionAmount(comm);
        accloserPo.setInterestPaid(intAmt);
        accloserPo.setCalcultdint(calcInt);
        accloserPo.setCashBatchNo(accountDetails.getCashBatchNo());
        accloserPo.setXfrBatchno(accountDetails.getTransferBatchNo());

        QueryByExample queryObj = new QueryByExample();
        if (acCloseRegisterClass == null) {
            acCloseRegisterClass = loadClassByName("dm.persist.accounts.AcCloseRegister");
        }
        // The example matches on the account ISN alone, so every register row for that ISN is
        // updated.
        acCloseRegisterPO = (AcCloseRegister) queryObj.makeExamplePO(acCloseRegisterClass);
        acCloseRegisterPO.setAcctIsn(acctKey.getAcctISN());

        try {
            getDataMgr().updatePO(accloserPo, queryObj);
            return;
        }
        catch (SQLException e) {
            Object[] tableNames = {"ACCLOSERGSTR"};
            throw new DMEjbException( new ExCode("error.ins.table", tableNames), e);
        }
    }

    private AcCloseRegister fetchCloseRegister(long acctISN) throws RemoteException {

        QueryByExample queryObj = new QueryByExample();
        AcCloseRegister acCloseRegisterPO = null;

        if (acCloseRegisterClass == null) {
            acCloseRegisterClass = loadClassByName("dm.persist.accounts.AcCloseRegister");
        }
        acCloseRegisterPO = (AcCloseRegister) queryObj.makeExamplePO(acCloseRegisterClass);

        acCloseRegisterPO.setAcctIsn(acctISN);

        try {
            // The register row is looked up by account ISN alone.
            return (AcCloseRegister) getDataMgr().getPO(queryObj);
        }
        catch (SQLException e) {
            Object[] tableNames = {"ACCLOSERGSTR"};
            throw new DMEjbException( new ExCode("error.fetch.table", tableNames), e);
        }
    }

    private CcOdTransferCa fetchCcOdTransferCa(long ccaccountisn) throws RemoteException {
        QueryByExample queryObj = new QueryByExample();
        CcOdTransferCa ccOdTransferCaPO = null;
        if (ccOdTransferCaClass == null) {
            ccOdTransferCaClass = loadClassByName("dm.persist.accounts.CcOdTransferCa");
        }
        ccOdTransferCaPO = (CcOdTransferCa) queryObj.makeExamplePO(ccOdTransferCaClass);
        ccOdTransferCaPO.setCcaccountisn(ccaccountisn);
        try {
            // The row is looked up by the CC account ISN alone.
            return (CcOdTransferCa) getDataMgr().getPO(queryObj);
        }
        catch (SQLException e) {
            Object[] tableNames = {"CCODTRFCA"};
            throw new DMEjbException( new ExCode("error.fetch.table", tableNames), e);
        }
    }

    private void updateCcOdTransferCa(AccountClosingInfo myAccountClosing) throws RemoteException {

        AccountKey accountKey = myAccountClosing.getAcctKey();

        CcOdTransferCa ccOdTransferCaPo = new CcOdTransferCa();
        VoucherInfo voucherDetails = new VoucherInfo();
        voucherDetails = myAccountClosing.getVoucherInfo();
        Voucher[] vouchers = voucherDetails.getVouchers();
        // The batch number is taken from the first voucher, trimmed and parsed. It stays 0 when
        // there are no vouchers, and a non-numeric batch number throws NumberFormatException.
        long bathNo = 0L;
        if(vouchers!= null)
            bathNo = Long.parseLong(vouchers[0].getBatchNo().trim());

        ccOdTransferCaPo.initPrimitivesAsNull();
        ccOdTransferCaPo.setBank(accountKey.getBank());
        ccOdTransferCaPo.setCcbranch(accountKey.getBranch());
        ccOdTransferCaPo.setCcodmodule(accountKey.getModule());
        ccOdTransferCaPo.setCcodscheme(accountKey.getScheme());
        ccOdTransferCaPo.setCcodaccountno(accountKey.getAcctNo());
        // The contra account fields come from the CC renewal history, which must be present.
        ccOdTransferCaPo.setContraAssetBranch(myAccountClosing.getCcRenewalHistory().getBranch());
        ccOdTransferCaPo.setContraAssetModule(myAccountClosing.getCcRenewalHistory().getPrevModule());
        ccOdTransferCaPo.setContraAssetScheme(myAccountClosing.getCcRenewalHistory().getPrevScheme());
        ccOdTransferCaPo.setCaaccnumber(myAccountClosing.getCcRenewalHistory().getPrevAcctNo());
        ccOdTransferCaPo.setCaaccountisn(myAccountClosing.getCcRenewalHistory().getPrevAcctIsn());
        ccOdTransferCaPo.setTrfdate(myAccountClosing.getBranchCurrDate());
        ccOdTransferCaPo.setBatchNo(bathNo);
        ccOdTransferCaPo.setTrfamount(myAccountClosing.getPayableAmount());

        QueryByExample queryObj = new QueryByExample();
        if (ccOdTransferCaClass == null) {
            ccOdTransferCaClass = loadClassByName("dm.persist.accounts.CcOdTransferCa");
        }
        // The row to update is selected by the CC account's ISN.
        CcOdTransferCa examplePO = (CcOdTransferCa) queryObj.makeExamplePO(ccOdTransferCaClass);
        examplePO.setCcaccountisn(accountKey.getAcctISN());

        try {
            getDataMgr().updatePO(ccOdTransferCaPo, queryObj);
            return;
        }
        catch (SQLException e) {
            Object[] tableNames = {"CCODTRFCA"};
            throw new DMEjbException( new ExCode("error.ins.table", tableNames), e);
        }
    }

    public DeafAccountMaster[] fetchDeafMasterDetails(DeafAccountMaster job) throws RemoteException {

        DeafAccountMaster[] masterDetail = null;
        // The remote-branch check runs before any lookup, so a rejected branch fails before either
        // query.
        new AccountOtherTransHelper().isCheckRemoteBranch(job.getBank(), job.getBranch(), job.getLoginBranch());

        if ((job.getScheme() != null && !job.getScheme().equalsIgnoreCase("")) &&
            (job.getModule() != null && !job.getModule().equalsIgnoreCase(""))) {
            // Descriptions are filled only when both scheme and module are given. Module and
            // scheme are left as "ALL" in the query otherwise.
            job = enrichDeafMasterDetails(job);
        }
        masterDetail = fetchDeafAccounts(job);
        int recordCount = countDeafAccounts(job);
        // fetchDeafAccounts throws when no row is found, so index 0 always exists here. The total
        // count is carried on the first element only.
        masterDetail[0].setRecordCount(recordCount);
        return masterDetail;
    }

    private DeafAccountMaster enrichDeafMasterDetails(DeafAccountMaster job) throws RemoteException {

        if (job.getBranch() != null && !job.getBranch().equalsIgnoreCase("")) {
            job.setBranchDesc(AppParams.getBranchParam(job.getBank(), job.getBranch()).getBranchName());
        }

        if (job.getModule() != null && !job.getModule().equalsIgnoreCase("")) {
            Module myModule = AppParams.getModule(job.getBank(), job.getModule());
            if (myModule != null) {
                job.setModuleDesc(myModule.getDesc());
            }

            // Modules of product type "OT" are rejected even after their description has been set.
            if (myModule != null && myModule.getProductType().equalsIgnoreCase("OT")) {
                throw new DMEjbException(new ExCode("ot.type.module.not.allowed"));
            }
        }
        if ((job.getScheme() != null && !job.getScheme().equalsIgnoreCase("")) &&
            (job.getModule() != null && !job.getModule().equalsIgnoreCase("")) && !job.getLoginBranch().equalsIgnoreCase("")) {

            // Scheme details are looked up for the login branch, not for the job's branch.
            Scheme mySchemeDetails = AppParams.getImplementedScheme(job.getBank(), job.getLoginBranch(),
                                                                    job.getModule(), job.getScheme());
            if (mySchemeDetails != null) {
                job.setSchemeDesc(mySchemeDetails.getName());
            }
        }
        return job;
    }

    private DeafAccountMaster[] fetchDeafAccounts(DeafAccountMaster job) throws RemoteException {
        DeafAccountMaster[] deafMaster = null;
        Object[] parameters = buildSchemeQueryParams(job);

        Object[] tableNames = {"DEAFACCOUNTMASTER"};
        RowSet rs = null;

        // The page query keeps accounts whose ledger balance plus TD payable amount is positive,
        // whose reference date (maturity date for TD, last transaction date otherwise) is on or
        // before ADD_MONTHS of the current date, and which have a mapping row in UNCLAIMEDSCHMAP.
        // Its placeholders must stay in the order built by buildSchemeQueryParams.
        String query =" " +
                    "SELECT   S.MODULE, S.SCHEME, U.NEWMODULE, U.NEWSCHEME, U.OLDMODULE, U.OLDSCHEME, "+
                    "A.NAMELONG, A.LOCALLEDGERBALANCE, A.ACCOUNTNO, A.BRANCH, A.ACCOUNTISN, A.LASTTXNDATE "+
                    "FROM SCHEMEDEFINITIONS S, MODULETYPES M, UNCLAIMEDSCHMAP U, ACCOUNTMASTER A "+
                    "WHERE A.BANK = M.BANK AND A.MODULE = M.MODULE AND " +
                    "NVL (A.LOCALLEDGERBALANCE, 0) + NVL (A.TDAMOUNTPAYABLE, 0) > 0 AND " +
                    "CASE WHEN M.PRODUCTTYPE = 'TD' THEN A.MATURITYDATE ELSE A.LASTTXNDATE " +
                    "END <= ADD_MONTHS (?, -?) " +
                    "AND M.PRODUCTTYPE IN ('TD', 'DD', 'DL', 'OD') AND " +
                    "A.SCHEME = DECODE (?, 'ALL', A.SCHEME, ?) " +
                    "AND A.MODULE = DECODE (?, 'ALL', A.MODULE, ?) " +
                    "AND A.BRANCH = ? AND A.BANK = ? AND A.ACCOUNTSTATUS <> 'C' " +
                    "AND A.BANK = U.BANK AND A.BRANCH = U.BRANCH AND A.MODULE = U.OLDMODULE AND " +
                    "A.SCHEME = U.OLDSCHEME AND A.BANK = S.BANK AND A.BRANCH = S.BRANCH AND " +
                    "A.MODULE = S.MODULE AND A.SCHEME = S.SCHEME AND S.BANK = U.BANK AND S.BRANCH = U.BRANCH " +
                    "AND S.MODULE = U.OLDMODULE AND S.SCHEME = U.OLDSCHEME ORDER BY A.MODULE, A.SCHEME";
        try {

            // Only the rows between the job's display start and end are fetched. No row at all is
            // reported as an error rather than as an empty array.
            rs = getDataMgr().getRowsInRange(query, parameters, job.getDisplayStart(), job.getDisplayEnd());
            if (rs != null && rs.next()) {
                deafMaster = toDeafAccountMasters(rs, job);
            }
            else {
                throw new DMEjbException(new ExCode("no.records.found.for.entered.scheme"));
            }
        }
        catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.fetch.table", tableNames));

        }
        return deafMaster;
    }

    private int countDeafAccounts(DeafAccountMaster job) throws RemoteException {
        int rowsReturned = 0;
        Object[] parameters = buildSchemeQueryParams(job);
        RowSet rs = null;
        Object[] tableNames = {"DEAFACCOUNTMASTER"};

        // The balance filter here uses LOCALLEDGERBALANCE alone, not the sum with TDAMOUNTPAYABLE
        // that the page query uses. This count covers all matching rows, not just the displayed
        // page.
        String query =
                    "SELECT COUNT (*) ROW_COUNT FROM SCHEMEDEFINITIONS S, MODULETYPES M, UNCLAIMEDSCHMAP U, " +
                    "ACCOUNTMASTER A WHERE A.BANK = M.BANK AND A.MODULE = M.MODULE AND A.LOCALLEDGERBALANCE > 0 " +
                    "AND CASE WHEN M.PRODUCTTYPE = 'TD' THEN A.MATURITYDATE " +
                    "ELSE A.LASTTXNDATE END <= ADD_MONTHS (?, -?) AND M.PRODUCTTYPE IN ('TD', 'DD', 'DL', 'OD') AND " +
                    "A.SCHEME = DECODE (?, 'ALL', A.SCHEME, ?) AND A.MODULE = DECODE (?, 'ALL', A.MODULE, ?) " +
                    "AND A.BRANCH = ? AND A.BANK = ? AND A.ACCOUNTSTATUS <> 'C' AND A.BANK = U.BANK AND " +
                    "A.BRANCH = U.BRANCH AND A.MODULE = U.OLDMODULE AND A.SCHEME = U.OLDSCHEME AND " +
                    "A.BANK = S.BANK AND A.BRANCH = S.BRANCH AND A.MODULE = S.MODULE AND " +
                    "A.SCHEME = S.SCHEME AND S.BANK = U.BANK AND S.BRANCH = U.BRANCH AND " +
                    "S.MODULE = U.OLDMODULE AND S.SCHEME = U.OLDSCHEME";
        try {

            rs = getDataMgr().getRowSet(query, parameters);
            // COUNT always returns a row, so the else branch is reached only when no rowset is
            // returned.
            if (rs != null && rs.next()) {
                if (rs != null) {
                    rowsReturned = rs.getInt("ROW_COUNT");
                }
            }
            else {
                throw new DMEjbException(new ExCode("no.recs.in.table", tableNames));
            }
        }
        catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.fetch.table", tableNames));
        }
        return rowsReturned;
    }

    private DeafAccountMaster[] toDeafAccountMasters(RowSet rs, DeafAccountMaster job) throws SQLException {

        int rows = countRows(rs);
        DeafAccountMaster[] masterDetail = null;
        // The caller's rs.next() has already moved the cursor and countRows leaves it on the last
        // row, so it must be reset here before reading.
        rs.beforeFirst();

        masterDetail = new DeafAccountMaster[rows];
        int i = 0;
        while (rs.next()) {
            masterDetail[i] = new DeafAccountMaster(rs);
            masterDetail[i].setBank(job.getBank());
            masterDetail[i].setBranch(job.getBranch());
            masterDetail[i].setModule(rs.getString("MODULE"));
            masterDetail[i].setScheme(rs.getString("SCHEME"));
            masterDetail[i].setNewModule(rs.getString("NEWMODULE"));
            masterDetail[i].setNewScheme(rs.getString("NEWSCHEME"));
            masterDetail[i].setName(rs.getString("NAMELONG"));
            masterDetail[i].setLocalLedgerBalance(rs.getDouble("LOCALLEDGERBALANCE"));
            masterDetail[i].setAcctNo(rs.getString("ACCOUNTNO"));
            masterDetail[i].setBranch(rs.getString("BRANCH"));
            masterDetail[i].setAcctIsn(rs.getLong("ACCOUNTISN"));
            masterDetail[i].setOldModule(rs.getString("OLDMODULE"));
            masterDetail[i].setOldScheme(rs.getString("OLDSCHEME"));
            masterDetail[i].setLastTransactionDate(rs.getDate("LASTTXNDATE"));
            i++;
        }
        rs.close();

        return masterDetail;
    }

    private int countRows(RowSet rs) throws SQLException {
        int rowCount;

        rs.beforeFirst();
        rs.last();
        // After last(), getRow() is the number of rows in this rowset (the current page only); it
        // is 0 for an empty rowset.
        rowCount = rs.getRow();

        return rowCount;
    }

    private Object[] buildSchemeQueryParams(DeafAccountMaster job) throws RemoteException {
        String scheme = job.getScheme();
        String branch = job.getBranch();
        String module = job.getModule();

        if (job.getModule() == null || job.getModule().equalsIgnoreCase("")) {
            module = "ALL";
        }

        if (job.getScheme() == null || job.getScheme().equalsIgnoreCase("")) {
            scheme = "ALL";
        }

        // 120 is the number of months without activity checked by the query
        Object[] params = {job.getCurrentDate(), 120, scheme, scheme,
                           module, module, branch, job.getBank()
        };
        return params;
    }

    private void updateEstimatedInterest(String bank, String branch, String module,
                                         long acctISN, long nextRollOverAcctISN,
                                         String scheme) throws RemoteException {

        BranchParam myBranchParam = AppParams.getBranchParam(bank, branch);
        // The year passed to the function is that of the branch's year begin date, not of the
        // current day.
        int year = DateUtil.getYear(myBranchParam.getYearBeginDate());
        Date currentDate = myBranchParam.getCurrentDay();

        Object[] params = {bank, branch, module,
                           new Long(acctISN), scheme, new Long(nextRollOverAcctISN),
                           new Integer(year), currentDate
        };

        // No OUT positions are requested; only the function's DOUBLE return value is expected.
        int[] outputPositions = new int[0];
        int expectedResultType = Types.DOUBLE;

        try {
            getDataMgr().callFunction("{? = call DMSF_UPDATEESTIMATEDINTEREST(?,?,?,?,?,?,?,?)}",
                                      params, expectedResultType, outputPositions);
        }
        catch (SQLException e) {
            throw new DMEjbException(new ExCode("failed.to.calculate.servicecharges"), e);
        }
    }

    public SPInfo callProcSbCaIntPostNulli(DeafAccountMaster dad) throws RemoteException {

        // IN parameters
        Object[] params = {
            dad.getBank(),
            dad.getBranch(),
            dad.getModule(),
            dad.getScheme(),
            dad.getCurrentDate()
        };
        // OUT parameter types
        int[] expectedResultTypes = new int[2];
        expectedResultTypes[0] = Types.INTEGER;
        expectedResultTypes[1] = Types.VARCHAR;

        SPInfo dbInfoDAD = null;

        try {
            dbInfoDAD = getDataMgr().callProcedure( "{CALL DMSP_DEAFACCOUNTPROCESS(?,?,?,?,?,?,?)}",
                                     params, expectedResultTypes);

        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("remote.call.failed"), e);
        }

        return dbInfoDAD;
    }

    public double calculateInterestOnTDS(Hashtable hashTable) throws RemoteException {

        String strCallFuncExcessInAmt = "{? = call DMSF_GETEXCESSINTAMOUNT(?,?,?,?,?,?,?,?,?)}"; // function returning the excess interest amount
        SPInfo accountDetails = null;
        double dbExcessInAmt = 0.0;

        String strBank = (String) hashTable.get("Bank");
        String strBranch = (String) hashTable.get("Branch");
        // The "AccountISN", "InterestRate" and "lngRoundOffLcyFactor" keys must be present with
        // Long, Double and Long values. A missing key fails on unboxing, and a wrong type throws
        // ClassCastException.
        long lngAccountISN = ((Long) hashTable.get("AccountISN")).longValue();
        Date dtOpenDate = (Date) hashTable.get("OpenDate");
        Date dtMatDate = (Date) hashTable.get("MatDate");
        double dbInterestRate = ((Double) hashTable.get("InterestRate")).doubleValue();
        String strAccClosureFlag = (String) hashTable.get("AccClosure");
        String strInstlRoundFlag = (String) hashTable.get("InstlMntRndFlag");
        long lngRoundOffLCYFactor = ((Long) hashTable.get("lngRoundOffLcyFactor")).longValue();

        // package the parameters for the function call
        Object[] params = {strBank,
                           strBranch,
                           new Long(lngAccountISN),
                           dtOpenDate,
                           dtMatDate,
                           new Double(dbInterestRate),
                           strAccClosureFlag,
                           strInstlRoundFlag,
                           new Long(lngRoundOffLCYFactor)
        };

        int[] outputPositions = new int[0];
        int expectedResultType = Types.DOUBLE;

        try {

            accountDetails = getDataMgr().callFunction(strCallFuncExcessInAmt, params, expectedResultType, outputPositions);
            // A null result leaves the excess amount at 0.0.
            if (accountDetails != null) {
                dbExcessInAmt = accountDetails.getDouble();
            }

        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("failed.to.calculate.interest"), e);
        }

        return dbExcessInAmt;
    }

    public double calculateHolidayIntAmount(AccountKey acctKey,
                                            Date OpenDate,
                                            Date currDate) throws RemoteException {

        Scheme scheme = AppParams.getImplementedScheme(acctKey.getBank(),
                acctKey.getBranch(),
                acctKey.getModule(),
                acctKey.getScheme());

        CustomerAccount myCustomerAccount = getAccountMgr().getCustomerAccount(acctKey, true);

        // The window starts the day before opening because countProcessDates excludes both ends.
        // With an open date of the 10th and a current date of the 15th, only the 10th to the 14th
        // can be counted, at most 5 days.
        Date prevDay = DateUtil.addDate(OpenDate, -1);

        double holidayIntAmt = 0.0;
        int actualLicenceRbiRate = 0;

        // only auto-renewed accounts of schemes that allow auto renewal
        if((scheme.getAutoRenewalLimit()) > 0 && (myCustomerAccount.getAutoRenewalCount()) > 0) {

            // The holiday amount is computed only when countCalendarDates returns zero for flag
            // "N" over the same range. Otherwise the result stays 0.0.
            if(countCalendarDates(acctKey.getBank(),
                                  acctKey.getBranch(),
                                  "N",
                                  prevDay,
                                  currDate) == 0) {

                // number of calendar days between the two dates whose flag is not "N"
                int holidayIntDaysCount = countProcessDates(acctKey.getBank(),
                                                            acctKey.getBranch(),
                                                            "N",
                                                            prevDay,
                                                            currDate);
                // The day count is passed as the last argument of DMSF_GETHOLIDAYINTAMOUNT.
                actualLicenceRbiRate = holidayIntDaysCount;

                Object[] params =
                    {acctKey.getBank(),
                        acctKey.getBranch(),
                        acctKey.getModule(),
                        acctKey.getScheme(),
                        acctKey.getAcctNo(),
                        new Integer(actualLicenceRbiRate)};

                int[] outputPositions = new int[0];
                int expectedResultType = Types.DOUBLE;

                try {
                    SPInfo spInfo = getDataMgr().callFunction("{? = call DMSF_GETHOLIDAYINTAMOUNT(?,?,?,?,?,?)}",
                            params,
                            expectedResultType,
                            outputPositions);

                    // A null result leaves the holiday amount at 0.0.
                    if (spInfo != null) {
                        holidayIntAmt = spInfo.getDouble();
                    }
                }
                catch (SQLException e) {
                    throw new DMEjbException( new ExCode("failed.to.calculate.interest"), e);
                }
            }
        }

        return holidayIntAmt;
    }

    private int countProcessDates(String bank, String branch, String dateFlag,
                                  Date fromDate, Date currDate) throws RemoteException {
        int count = 0;

        // Both date bounds are strict, and COUNT always yields one row, so an empty rowset is the
        // only case that leaves count at 0.
        String query = "SELECT COUNT(1) FROM CALENDER WHERE BANK = ? AND BRANCH = ?"
                       + " AND  DATEFLAG <> ? AND PROCESSDATE > ? AND PROCESSDATE < ?";

        Object[] params = {
            bank, branch, dateFlag, fromDate, currDate};

        try {
            RowSet rs = getDataMgr().getRowSet(query, params);
            if (null != rs && rs.first()) {
                rs.first();
                count = rs.getInt(1);
            }

        } catch (SQLException e) {
            Object[] tableNames = { "CALENDER"};
            throw new DMEjbException(new ExCode("error.fetch.table", tableNames), e);
        }
        return count;

    }

    /**
     * @param className
     * @return a <code>Class</code> instance for the name
     */
    public static Class loadClassByName(String className) {

        try {
            return Class.forName(className);

        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
