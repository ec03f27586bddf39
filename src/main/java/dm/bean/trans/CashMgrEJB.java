/*
 * Keeps a teller's cash work in the database: cash batch headers and lines, the notes by
 * denomination that each batch takes in or pays out, the teller's running currency totals, token
 * checks and status, and an ATM cash withdrawal. Every table access goes through the data manager
 * from getDataMgr(). Each SQLException is rethrown as a DMEjbException whose ExCode names the
 * table involved. Several methods take the date from the branch's current day in AppParams instead
 * of from the caller, so they only reach rows of that day. The ATM withdrawal reads the account
 * that populateAccountDetails stores in the CashInfo, so the account is loaded first and posted
 * afterwards through the remote MainCtlr and CashCtlr beans.
 */
package dm.bean.trans;

import dm.bean.accounts.AccountFactory;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.trans.CashCtlr;
import dm.ejb.trans.CashCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.FingerInfo;
import dm.persist.accounts.InterestHistory;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.Module;
import dm.persist.common.RangeConstraints;
import dm.persist.common.SPInfo;
import dm.persist.common.SchemeChargeInfo;
import dm.persist.common.User;
import dm.persist.cust.Customer;
import dm.persist.remit.InstrumentChargeTxnLink;
import dm.persist.remit.InstrumentType;
import dm.persist.trans.AccountTxnCharges;
import dm.persist.trans.ArrearsCalcHistory;
import dm.persist.trans.AsAndWhenInfo;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.CashAuthInfo;
import dm.persist.trans.CashDepositInfo;
import dm.persist.trans.CashHandlingCharges;
import dm.persist.trans.CashInfo;
import dm.persist.trans.CashTxnBatchHdr;
import dm.persist.trans.CashTxnBatchLine;
import dm.persist.trans.CashTxnDenom;
import dm.persist.trans.CashierInfo;
import dm.persist.trans.DenomInfo;
import dm.persist.trans.Finger;
import dm.persist.trans.InterestOnProducts;
import dm.persist.trans.ReconInfo;
import dm.persist.trans.ShareParam;
import dm.persist.trans.Token;
import dm.persist.trans.UserCurrency;
import dm.persist.trans.UserDenom;
import dm.persist.trans.UserWiseToken;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherHeader;
import dm.persist.trans.VoucherInfo;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;

import javax.sql.RowSet;

/**
 * Bean implementation for Enterprise Bean: CashMgr
 */
public class CashMgrEJB extends DMBean {

	/**
	 * Cash batch header of a bank, branch, batch number and batch date, or null when there is none.
	 */
	public CashTxnBatchHdr fetchCashBatchHeader(String bank, String branch, long batchNo, Date batchDt)
			throws RemoteException {
		// The example object made by the query carries the values to match on. The four setters
		// below fill in the header's full key: bank, branch, batch number and transaction date.
		QueryByExample query = new QueryByExample();
		CashTxnBatchHdr example = (CashTxnBatchHdr) query.makeExamplePO(CashTxnBatchHdr.class);
		example.setBank(bank);
		example.setBranch(branch);
		example.setBatchNo(batchNo);
		example.setTransactionDate(batchDt);
		try {
			// A failure is rethrown with "error.fetch.table" and the table name, with the
			// SQLException kept as the cause.
			return (CashTxnBatchHdr) getDataMgr().getPO(query);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"CASHTXNBATCHHDR"}), sqle);
		}
	}

	/**
	 * Takes the same arguments in the same order as fetchCashBatchHeader and returns its result
	 * unchanged, including null when there is no header.
	 */
	public CashTxnBatchHdr getCashBatchHeader(String bank, String branch, long batchNo, Date batchDt)
			throws RemoteException {
		return fetchCashBatchHeader(bank, branch, batchNo, batchDt);
	}

	/**
	 * Unlike getCashBatchHeader, the date comes before the batch number here. The argument array
	 * still puts the batch number third, to match the SQL. The result is 0 when no header of that
	 * bank and branch has this number on that date.
	 */
	public int countBatchNoInCashBatchHdr(String bank, String branch, Date batchDt, long batchNo)
			throws RemoteException {
		try {
			return getDataMgr().getCountRows("CASHTXNBATCHHDR",
					"BANK = ? AND BRANCH = ? AND BATCHNO = ? AND TXNDATE = ?",
					new Object[] {bank, branch, new Long(batchNo), batchDt});
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"CASHTXNBATCHHDR"}), sqle);
		}
	}

	/**
	 * Returns whatever insertPO reports. A failed insert is rethrown as "error.ins.table" for
	 * CASHTXNBATCHHDR.
	 */
	public int addCashTxnBatchHeader(CashTxnBatchHdr cashTxnBatchHdr) throws RemoteException {
		try {
			return getDataMgr().insertPO(cashTxnBatchHdr);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.ins.table", new Object[] {"CASHTXNBATCHHDR"}), sqle);
		}
	}

	/**
	 * Adds the voucher's amounts to the totals of the existing header of the same bank, branch,
	 * batch number and batch date.
	 */
	public int updateCashTxnBatchHeader(CashTxnBatchHdr hdr, double localAmount, double totalBatchAmount,
			boolean isBatchFlush) throws RemoteException {
		// localAmount is added to TXNAMOUNT and totalBatchAmount to LCYEQUIVALENT. NVL counts a
		// NULL total as 0, so the first voucher of a batch starts the total instead of leaving it
		// NULL. For example, TXNAMOUNT NULL plus 500 gives 500, and a later 250 makes it 750. The
		// result is the updated-row count, 0 when no header has the key of hdr.
		return update("UPDATE CASHTXNBATCHHDR SET TXNAMOUNT = NVL(TXNAMOUNT, 0) + ?, LCYEQUIVALENT = NVL(LCYEQUIVALENT, 0) + ?"
				+ " WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND TXNDATE = ?",
				new Object[] {new Double(localAmount), new Double(totalBatchAmount), hdr.getBank(), hdr.getBranch(),
						new Long(hdr.getBatchNo()), hdr.getTransactionDate()}, "CASHTXNBATCHHDR");
	}

	/**
	 * Only the header's TXNINDICATOR changes; the batch's lines are left as they are. The header
	 * is found by the four key values read from hdr.
	 */
	public int updateTxnIndicatoreInCashBatchHdr(CashTxnBatchHdr hdr, String txnIndicator) throws RemoteException {
		return update("UPDATE CASHTXNBATCHHDR SET TXNINDICATOR = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND TXNDATE = ?",
				new Object[] {txnIndicator, hdr.getBank(), hdr.getBranch(), new Long(hdr.getBatchNo()),
						hdr.getTransactionDate()}, "CASHTXNBATCHHDR");
	}

	/**
	 * Sets the status of the cash batch (header and lines) of the branch's current day.
	 */
	public void updateCashTxnStatus(String bank, String branch, long batchNo, String status) throws RemoteException {
		// Both statements share one argument array. The date is the branch's current day, not one
		// from the caller, so a batch of an earlier day is never touched here.
		Object[] args = {status, bank, branch, new Long(batchNo), currentDay(bank, branch)};
		// The header is updated first, then every line of the same batch gets the same status. A
		// failure of either statement names its own table in the error.
		update("UPDATE CASHTXNBATCHHDR SET TXNSTATUS = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND TXNDATE = ?",
				args, "CASHTXNBATCHHDR");
		update("UPDATE CASHTXNBATCHLINE SET TXNSTATUS = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND TXNDATE = ?",
				args, "CASHTXNBATCHLINE");
	}

	/**
	 * Inserts one line. A failure is rethrown as "error.ins.table" for CASHTXNBATCHLINE.
	 */
	public int addCashTxnBatchLine(CashTxnBatchLine cashTxnBatchLine) throws RemoteException {
		try {
			return getDataMgr().insertPO(cashTxnBatchLine);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.ins.table", new Object[] {"CASHTXNBATCHLINE"}), sqle);
		}
	}

	/**
	 * All lines go to insertPOBatch in a single call, and its int array is returned as is. Any
	 * failure of the batch is reported against CASHTXNBATCHLINE.
	 */
	public int[] addVouchersInCashTxnBatchLine(CashTxnBatchLine[] cashTxnBatchLines) throws RemoteException {
		try {
			return getDataMgr().insertPOBatch(cashTxnBatchLines);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.ins.table", new Object[] {"CASHTXNBATCHLINE"}), sqle);
		}
	}

	/**
	 * Highest serial number in the batch, 0 for an empty batch.
	 */
	public long fetchLastSrlNoFromCashTxnBatchLine(String bank, String branch, Date batchDt, long batchNo)
			throws RemoteException {
		// MAX over no rows yields NULL, and NVL turns that into 0. An aggregate without GROUP BY
		// always returns one row. For example, serials 1, 2 and 5 give 5, and an empty batch gives
		// 0.
		try {
			RowSet rs = getDataMgr().getRowSet("SELECT NVL(MAX(SERIALNO), 0) SERIALNO FROM CASHTXNBATCHLINE"
					+ " WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND TXNDATE = ?",
					new Object[] {bank, branch, new Long(batchNo), batchDt});
			// The fallback of 0 only applies if the row set has no row at all. Column 1 is the
			// aliased SERIALNO.
			return rs.next() ? rs.getLong(1) : 0;
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"CASHTXNBATCHLINE"}), sqle);
		}
	}

	/**
	 * Lines of a cash batch in serial order, null when the batch has none.
	 */
	public CashTxnBatchLine[] fetchCashBatchLineList(String bank, String branch, Date batchDt, long batchNo)
			throws RemoteException {
		// An account ISN of 0 means no account filter, and null select fields mean every column in
		// SERIALNO order. Note the date comes before the batch number in this signature.
		return fetchLines(bank, branch, batchNo, batchDt, 0, null, null);
	}

	/**
	 * Same query as fetchCashBatchLineList with the same argument order: all lines of the batch in
	 * SERIALNO order.
	 */
	public CashTxnBatchLine[] fetchCashBatchLine(String bank, String branch, Date batchDt, long batchNo)
			throws RemoteException {
		return fetchLines(bank, branch, batchNo, batchDt, 0, null, null);
	}

	public CashTxnBatchLine[] getCashBatchLines(String bank, String branch, long batchNo, Date batchDt)
			throws RemoteException {
		// Same query again, but this signature takes the batch number before the date.
		return fetchLines(bank, branch, batchNo, batchDt, 0, null, null);
	}

	/**
	 * Lines of a cash batch with only the given columns fetched.
	 */
	public CashTxnBatchLine[] getCashBatchLines(String bank, String branch, long batchNo, Date batchDt,
			String[] selectFields) throws RemoteException {
		// Because a field list is given, fetchLines asks for no SERIALNO ordering. The lines come
		// back in whatever order the database returns them.
		return fetchLines(bank, branch, batchNo, batchDt, 0, null, selectFields);
	}

	/**
	 * Lines with the given transaction number and status, null when there are none.
	 */
	public CashTxnBatchLine[] fetchCashTxnBatchLine(String bank, String branch, long txnNo, String status)
			throws RemoteException {
		// Only bank, branch, transaction number and status are matched. Batch number and date are
		// left unset, so lines of different batches and days can all be returned.
		QueryByExample query = new QueryByExample();
		CashTxnBatchLine example = (CashTxnBatchLine) query.makeExamplePO(CashTxnBatchLine.class);
		example.setBank(bank);
		example.setBranch(branch);
		example.setTransactionNo(txnNo);
		example.setTransactionStatus(status);
		// getLines is the single place that maps a fetch failure to the CASHTXNBATCHLINE error.
		return getLines(query);
	}

	/**
	 * The line of an account in a cash batch of the branch's current day, or null.
	 */
	public CashTxnBatchLine fetchCashTxnBatchLine(String bank, String branch, long batchNo, long acctIsn)
			throws RemoteException {
		// The date is the branch's current day. If acctIsn is 0, the account filter is dropped and
		// the batch's first line is returned, whatever its account.
		CashTxnBatchLine[] lines = fetchLines(bank, branch, batchNo, currentDay(bank, branch), acctIsn, null, null);
		// With no select fields the lines are ordered by SERIALNO. When several lines of the
		// account are in the batch, the one with the lowest serial is returned.
		return lines == null ? null : lines[0];
	}

	/**
	 * Shared lookup behind the batch-line fetches. It fills the example with the batch key,
	 * optionally narrows it to one account, then either restricts the columns or orders by serial.
	 */
	private CashTxnBatchLine[] fetchLines(String bank, String branch, long batchNo, Date batchDt, long acctIsn,
			String status, String[] selectFields) throws RemoteException {
		QueryByExample query = new QueryByExample();
		CashTxnBatchLine example = (CashTxnBatchLine) query.makeExamplePO(CashTxnBatchLine.class);
		example.setBank(bank);
		example.setBranch(branch);
		example.setBatchNo(batchNo);
		example.setTransactionDate(batchDt);
		// 0 works as "no account", because an ISN of 0 never gets set on the example.
		if (acctIsn != 0)
			example.setAcctIsn(acctIsn);
		// Column selection and ordering exclude each other here: a field list means no ORDER BY
		// SERIALNO is requested.
		if (selectFields != null)
			query.setSelectFields(selectFields);
		else
			query.setOrderByFields(new String[] {"SERIALNO"});
		return getLines(query);
	}

	/**
	 * Casts the data manager's list result to a line array and passes it to the caller unchanged.
	 */
	private CashTxnBatchLine[] getLines(QueryByExample query) throws RemoteException {
		try {
			return (CashTxnBatchLine[]) getDataMgr().getPOList(query);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"CASHTXNBATCHLINE"}), sqle);
		}
	}

	/**
	 * Saves the entered and refunded denominations of a cash batch and moves them in the teller's
	 * denominations: entered notes come in on a deposit and go out on a withdrawal, refunds the
	 * other way.
	 */
	public void saveDenom(DenomInfo denomInfo, long batchNo) throws RemoteException {
		// A DenomInfo without denomination rows saves nothing and leaves the teller's counts as
		// they were.
		UserDenom[] denoms = denomInfo.getUserDenom();
		if (denoms == null)
			return;
		String bank = denomInfo.getBankCode();
		String branch = denomInfo.getBranchCode();
		// The branch date carried in the info wins; the branch's current day from AppParams is
		// used only when it is null.
		Date txnDate = denomInfo.getBranchCurrDate() != null ? denomInfo.getBranchCurrDate() : currentDay(bank, branch);
		// Any transaction type other than the deposit constant is handled as a withdrawal. For a
		// deposit, entered notes are ACCEPT and refunds are PAY; for a withdrawal, entered notes
		// are PAY and refunds are ACCEPT.
		boolean deposit = denomInfo.getTransactionType() == DenomInfo.TXN_TYPE_DEPOSIT;
		String inType = deposit ? CashTxnDenom.PROP_TXN_TYPE_ACCEPT : CashTxnDenom.PROP_TXN_TYPE_PAY;
		String outType = deposit ? CashTxnDenom.PROP_TXN_TYPE_PAY : CashTxnDenom.PROP_TXN_TYPE_ACCEPT;
		for (int i = 0; i < denoms.length; i++) {
			// A row's own user and currency override the ones on the DenomInfo, so one call can
			// save rows for several tellers or currencies.
			String userCode = denoms[i].getUserCode() != null ? denoms[i].getUserCode() : denomInfo.getUserCode();
			String currency = denoms[i].getCurrencyCode() != null ? denoms[i].getCurrencyCode() : denomInfo.getCurrencyCode();
			// Two rows may be written per denomination: the entered count with inType and the
			// refunded count with outType. For example, a deposit of 10 notes with 2 refunded
			// writes ACCEPT 10 and PAY 2, and the teller's count rises by 8.
			saveDenomRow(bank, branch, batchNo, txnDate, currency, denoms[i].getDenominationCode(),
					denoms[i].getEnteredDenomination(), inType, userCode);
			saveDenomRow(bank, branch, batchNo, txnDate, currency, denoms[i].getDenominationCode(),
					denoms[i].getRefundDenomination(), outType, userCode);
		}
	}

	/**
	 * Writes one CASHTXNDENOM row and then moves the same quantity in the teller's USERDENOM
	 * count.
	 */
	private void saveDenomRow(String bank, String branch, long batchNo, Date txnDate, String currency,
			String denomCode, long quantity, String cashType, String userCode) throws RemoteException {
		// A zero or negative quantity writes no row and moves nothing, so a denomination without
		// refunds adds only one row.
		if (quantity <= 0)
			return;
		CashTxnDenom denom = new CashTxnDenom();
		denom.setBank(bank);
		denom.setBranch(branch);
		denom.setBatchNo(batchNo);
		denom.setTransactionDate(txnDate);
		denom.setCurrencyCode(currency);
		denom.setDenominationCode(denomCode);
		denom.setQuantity(quantity);
		denom.setCashType(cashType);
		denom.setCashierId(userCode);
		try {
			// The insert comes before the count change. If the insert fails, the exception leaves
			// before USERDENOM is touched.
			getDataMgr().insertPO(denom);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.ins.table", new Object[] {"CASHTXNDENOM"}), sqle);
		}
		// ACCEPT adds the quantity to the teller's count, and any other cash type subtracts it.
		// For example, PAY with 5 gives -5.
		moveUserDenom(userCode, currency, denomCode,
				CashTxnDenom.PROP_TXN_TYPE_ACCEPT.equals(cashType) ? quantity : -quantity);
	}

	/**
	 * Adds a signed quantity to one teller's count of one denomination in one currency.
	 */
	private void moveUserDenom(String userCode, String currency, String denomCode, long quantity)
			throws RemoteException {
		// NVL treats a NULL count as 0. When no row matches the teller, currency and denomination,
		// nothing changes and no error is raised, since the returned count is not looked at.
		update("UPDATE USERDENOM SET DENOMINATIONQTY = NVL(DENOMINATIONQTY, 0) + ? WHERE USERCODE = ? AND CURRENCYCODE = ? AND DENOMINATIONCODE = ?",
				new Object[] {new Long(quantity), userCode, currency, denomCode}, "USERDENOM");
	}

	/**
	 * Takes back the denominations saved for a cash batch of the branch's current day: the
	 * teller's denominations are restored and the batch's denomination rows removed.
	 */
	public void rejectDenomEntry(String bank, String branch, String currency, long batchNo, int txnType)
			throws RemoteException {
		// Only the branch's current day is searched, so denominations of a batch from an earlier
		// day are not found.
		Date txnDate = currentDay(bank, branch);
		// Rows are matched on bank, branch, batch, date and currency only. Every cashier's rows
		// and both cash types of that batch are reversed together.
		QueryByExample query = new QueryByExample();
		CashTxnDenom example = (CashTxnDenom) query.makeExamplePO(CashTxnDenom.class);
		example.setBank(bank);
		example.setBranch(branch);
		example.setBatchNo(batchNo);
		example.setTransactionDate(txnDate);
		example.setCurrencyCode(currency);
		CashTxnDenom[] denoms;
		try {
			denoms = (CashTxnDenom[]) getDataMgr().getPOList(query);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"CASHTXNDENOM"}), sqle);
		}
		// With no saved rows, the method returns before the delete, so nothing is changed.
		if (denoms == null)
			return;
		for (int i = 0; i < denoms.length; i++) {
			// This reverses saveDenomRow: an ACCEPT row is subtracted from its cashier's count,
			// and any other row is added back. For example, ACCEPT 10 and PAY 2 move the count by
			// -10 and +2, undoing the net +8.
			moveUserDenom(denoms[i].getCashierId(), currency, denoms[i].getDenominationCode(),
					CashTxnDenom.PROP_TXN_TYPE_ACCEPT.equals(denoms[i].getCashType())
							? -denoms[i].getQuantity() : denoms[i].getQuantity());
		}
		// The delete uses the same five values as the query, so it removes the rows whose
		// quantities were just reversed.
		try {
			getDataMgr().deleteRecord("DELETE FROM CASHTXNDENOM WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND TXNDATE = ? AND CURRENCYCODE = ?",
					new Object[] {bank, branch, new Long(batchNo), txnDate, currency});
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.del.table", new Object[] {"CASHTXNDENOM"}), sqle);
		}
	}

	/**
	 * Adds a cash amount to the teller's currency totals: a deposit to the deposits, a withdrawal
	 * to the withdrawals, and either to the closing cash.
	 */
	public void updateUserCurrency(String userCode, String currency, double amount, double maxClosingBal,
			int txnType) throws RemoteException {
		// Any txnType other than the deposit constant takes the withdrawal branch. For example,
		// with CLOSINGCASH at 1000, a deposit of 200 gives 1200 and adds 200 to TOTALDEPOSITS. A
		// withdrawal of 300 from there gives 900 and adds 300 to TOTALWITHDRAWALS.
		if (txnType == ICashMgr.TXN_TYPE_DEPOSIT)
			update("UPDATE USERCURRENCY SET TOTALDEPOSITS = NVL(TOTALDEPOSITS, 0) + ?, CLOSINGCASH = NVL(CLOSINGCASH, 0) + ? WHERE USERCODE = ? AND CURRENCYCODE = ?",
					new Object[] {new Double(amount), new Double(amount), userCode, currency}, "USERCURRENCY");
		else
			update("UPDATE USERCURRENCY SET TOTALWITHDRAWALS = NVL(TOTALWITHDRAWALS, 0) + ?, CLOSINGCASH = NVL(CLOSINGCASH, 0) - ? WHERE USERCODE = ? AND CURRENCYCODE = ?",
					new Object[] {new Double(amount), new Double(amount), userCode, currency}, "USERCURRENCY");
	}

	/**
	 * The token of the bank, branch and module (the key's), or null when it does not exist.
	 */
	public Token isValidToken(AccountKey key, long tokenNo) throws RemoteException {
		// Only the key's bank, branch and module are used; its scheme and account number play no
		// part in the token match.
		QueryByExample query = new QueryByExample();
		Token example = (Token) query.makeExamplePO(Token.class);
		example.setBank(key.getBank());
		example.setBranch(key.getBranch());
		example.setModule(key.getModule());
		example.setTokenNo(tokenNo);
		try {
			// Returns null when TOKENS has no such token for that bank, branch and module.
			return (Token) getDataMgr().getPO(query);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"TOKENS"}), sqle);
		}
	}

	/**
	 * The token as held by tellers, or null when no teller holds it.
	 */
	public UserWiseToken validateToken(AccountKey key, long tokenNo) throws RemoteException {
		// Same match as isValidToken, made against USERWISETOKENS, the table that holds the
		// token's cashier and status.
		QueryByExample query = new QueryByExample();
		UserWiseToken example = (UserWiseToken) query.makeExamplePO(UserWiseToken.class);
		example.setBank(key.getBank());
		example.setBranch(key.getBranch());
		example.setModule(key.getModule());
		example.setTokenNo(tokenNo);
		try {
			return (UserWiseToken) getDataMgr().getPO(query);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"USERWISETOKENS"}), sqle);
		}
	}

	/**
	 * A token given for a cash payment must exist and must not be in circulation already.
	 */
	public void validateTokenForWithdrawal(AccountKey key, long tokenNo) throws RemoteException {
		// The token number, as text, is the message argument of both errors.
		Object[] args = {String.valueOf(tokenNo)};
		// The existence check comes first, so an unknown token reports "token.does.not.exist" and
		// never reaches the circulation check.
		if (isValidToken(key, tokenNo) == null)
			throw new DMEjbException(new ExCode("token.does.not.exist", args));
		UserWiseToken uwToken = validateToken(key, tokenNo);
		// Status "C" in either case means in circulation. A token with no teller row, or with any
		// other status, passes. Calling equalsIgnoreCase on the literal also copes with a NULL
		// status.
		if (uwToken != null && "C".equalsIgnoreCase(uwToken.getTokenStatus()))
			throw new DMEjbException(new ExCode("token.in.circulation", args));
	}

	/**
	 * Puts the token in the given status with the given teller; the teller's row is added when the
	 * token has none yet.
	 */
	public int updateTokenStatusOfUserWiseToken(AccountKey key, long tokenNo, String userCode, String status)
			throws RemoteException {
		// The update replaces both the status and the cashier of an existing row, so a token
		// issued to one teller moves to userCode.
		int rows = update("UPDATE USERWISETOKENS SET TOKENSTATUS = ?, CASHIERID = ? WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND TOKENNO = ?",
				new Object[] {status, userCode, key.getBank(), key.getBranch(), key.getModule(), new Long(tokenNo)},
				"USERWISETOKENS");
		// A positive count means the row existed, and that count is returned without inserting.
		if (rows > 0)
			return rows;
		// The new row carries the same key values as the update's WHERE clause, so a later call
		// for this token finds and updates it.
		UserWiseToken token = new UserWiseToken();
		token.setBank(key.getBank());
		token.setBranch(key.getBranch());
		token.setModule(key.getModule());
		token.setTokenNo(tokenNo);
		token.setCashierId(userCode);
		token.setTokenStatus(status);
		try {
			// On insert, the method returns insertPO's result instead of the update count of 0.
			return getDataMgr().insertPO(token);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.ins.table", new Object[] {"USERWISETOKENS"}), sqle);
		}
	}

	/**
	 * Charges entered on the account that are still to be recovered (entered less transacted
	 * amount of its charges not in status A, as LoanMgr's getChargesTxns lists them).
	 */
	public double getChangesTxnDetail(String bank, String branch, String module, String scheme, String acctNo)
			throws RemoteException {
		try {
			// NVL applies to each column before subtracting, so a NULL amount counts as 0. For
			// example, rows (500, 200) and (100, NULL) sum to 400. Rows whose STATUS is NULL drop
			// out too, because NULL <> 'A' is not true in SQL.
			RowSet rs = getDataMgr().getRowSet("SELECT SUM(NVL(ENTEREDAMOUNT, 0) - NVL(TRANSACTEDAMT, 0)) FROM CHANGESTXN"
					+ " WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? AND STATUS <> 'A'",
					new Object[] {bank, branch, module, scheme, acctNo});
			// SUM over no matching rows is SQL NULL, and getDouble reads that as 0, so an account
			// without such charges gives 0.
			return rs.next() ? rs.getDouble(1) : 0;
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"CHANGESTXN"}), sqle);
		}
	}

	/**
	 * On a partially frozen account only the balance above the frozen amount can be used.
	 */
	public void validateFreezeAmt(String bank, double amount, double freezeAmount, CustomerAccount acct,
			Module module) throws RemoteException {
		// The frozen part is taken off the available balance before the comparison, and an amount
		// equal to what is left is allowed. For example, with 10000 available and 4000 frozen,
		// 6000 passes and 6000.01 is refused.
		if (acct.getLocalAvailableBalance() - freezeAmount < amount)
			throw new DMEjbException(new ExCode("acct.partially.freeze.insufficient.bal"));
	}

	/**
	 * Loads the account of the cash entry's account key into the entry.
	 */
	public CashInfo populateAccountDetails(CashInfo cashInfo) throws RemoteException {
		AccountKey key = cashInfo.getAccountKey();
		QueryByExample query = new QueryByExample();
		// the account class built for the row depends on its product type
		query.setPOFactory(new AccountFactory());
		CustomerAccount example = (CustomerAccount) query.makeExamplePO(DDAccount.class);
		// The five key fields of the entry's AccountKey select the account row; the key's ISN, if
		// it has one, is not part of the match.
		example.setBank(key.getBank());
		example.setBranch(key.getBranch());
		example.setModule(key.getModule());
		example.setScheme(key.getScheme());
		example.setAcctNo(key.getAcctNo());
		CustomerAccount acct;
		try {
			acct = (CustomerAccount) getDataMgr().getPO(query);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"ACCOUNTMASTER"}), sqle);
		}
		// A missing account raises "no.recs.in.table" for ACCOUNTMASTER instead of returning the
		// entry without an account.
		if (acct == null)
			throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] {"ACCOUNTMASTER"}));
		// callers read the account's key (with its ISN) through getAcctKey()
		AccountKey acctKey = new AccountKey(key.getBank(), key.getBranch(), key.getModule(), key.getScheme(), key.getAcctNo());
		// The ISN comes from the loaded account row, so the key set on the account carries it even
		// when the caller's key had none.
		acctKey.setAcctISN(acct.getAcctIsn());
		acct.setAcctKey(acctKey);
		// The same CashInfo object is changed and returned, so the caller's reference sees the
		// account too.
		cashInfo.setCustAccount(acct);
		return cashInfo;
	}

	/**
	 * ATM withdrawal of the entry's amount from its account: the cash controller's ATM posting
	 * (account debited, the branch's ATM GL account credited, narration "By Debit For" the
	 * entry's officer). A refusal of the controller (ERRORCODE) is thrown.
	 */
	public CashInfo doWithdrawalForATM(CashInfo cashInfo) throws RemoteException {
		// The account is read from the entry as populateAccountDetails stores it. If it is null,
		// its first use falls inside the try below and surfaces as the "remote.call.failed" error.
		CustomerAccount acct = cashInfo.getCustAccount();
		Hashtable result;
		try {
			// the branch's CurrentDay, ATMGLISN, ATMGLMODULE, ATMGLSCHEME, ATMGLACCOUNTNO, BASECURRENCY
			MainCtlr mainCtlr = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
			// The copy lets the transaction keys be added to a map of their own, on top of the
			// branch's ATM parameters.
			HashMap txn = new HashMap(mainCtlr.getAtmBranchParameterInfo(acct.getBank(), acct.getBranch()));
			txn.put("Txn", "W");
			txn.put("BANK", acct.getBank());
			txn.put("BRANCH", acct.getBranch());
			txn.put("MODULE", acct.getModule());
			txn.put("SCHEME", acct.getScheme());
			txn.put("ACCOUNTNO", acct.getAcctNo());
			txn.put("ACCOUNTISN", new Long(acct.getAcctIsn()));
			// The amount is the entry's total, and the currency is the branch's BASECURRENCY from
			// the parameter map, not a currency read from the account.
			txn.put("dblAmt", new Double(cashInfo.getTotalTransactionAmt()));
			txn.put("TransCurr", txn.get("BASECURRENCY"));
			txn.put("AtmCode", cashInfo.getOfficerId());
			// The debit product type comes from the account's module, and the credit product type
			// from the module of the branch's ATM GL account. Both are looked up in AppParams for
			// the account's bank.
			txn.put("DebitProductType", AppParams.getModule(acct.getBank(), acct.getModule()).getProductType());
			txn.put("CreditProductType", AppParams.getModule(acct.getBank(), (String) txn.get("ATMGLMODULE")).getProductType());
			// Homes come from EJBHomeCache, and a new MainCtlr and CashCtlr are created on every
			// call.
			CashCtlr cashCtlr = ((CashCtlrHome) EJBHomeCache.getHome("CashCtlr")).create();
			result = cashCtlr.atmCashWithdraw(txn);
		} catch (Exception e) {
			throw new DMEjbException(new ExCode("remote.call.failed", new Object[] {"CashCtlr", "atmCashWithdraw"}), e);
		}
		// Only the presence of the SUCCESSCODE key counts as success; no value in the result is
		// read.
		if (!result.containsKey("SUCCESSCODE"))
			throw new DMEjbException(new ExCode("transaction.failed.error"));
		// The entry is returned as it came in; nothing from the controller's result is copied into
		// it.
		return cashInfo;
	}

	/**
	 * Branch business date used by updateCashTxnStatus, by the account form of
	 * fetchCashTxnBatchLine, by rejectDenomEntry, and by saveDenom when the info carries no date.
	 */
	private Date currentDay(String bank, String branch) throws RemoteException {
		return AppParams.getBranchParam(bank, branch).getCurrentDay();
	}

	/**
	 * Runs one UPDATE and returns the row count from updateRecord. The table name is used only in
	 * the "error.upd.table" message.
	 */
	private int update(String sql, Object[] args, String table) throws RemoteException {
		try {
			return getDataMgr().updateRecord(sql, args);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.upd.table", new Object[] {table}), sqle);
		}
	}

	// ---- members no caller in the tree uses ----

	public void matchCurrencyAndUserDenom(String branchCode,String userCode,String currencyCode) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.matchCurrencyAndUserDenom"}));
	}

	public double getUserClosingCash(String branchCode,String userCode) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.getUserClosingCash"}));
	}

	public void createUserCurrency(String branchCode,String userCode) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.createUserCurrency"}));
	}

	public CashInfo populateBatchDetails(CashInfo cashinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.populateBatchDetails"}));
	}

	public String validateLedgerContraBalance(AccountKey glAccountKey,double contraBalance) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.validateLedgerContraBalance"}));
	}

	public CashInfo validateAmountForDeposit(CashInfo cashinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.validateAmountForDeposit"}));
	}

	public CashInfo doDeposit(CashInfo cashinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.doDeposit"}));
	}

	public CashInfo updateCashDepositTxns(CashInfo cashinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.updateCashDepositTxns"}));
	}

	public UserDenom[] poppulateDenomDetails(String branchCode,String userCode,long batchNo,String txnDate,String currencyCode) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.poppulateDenomDetails"}));
	}

	public void updateUserDenom(UserDenom[] userdenomArr,int txnType) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.updateUserDenom"}));
	}

	public CashTxnBatchLine[] fetchCashTxnBatchLineDetails(String userCode,long batchNo,Date batchDate) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.fetchCashTxnBatchLineDetails"}));
	}

	public void issueTokensToUser(Token tokenPO) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.issueTokensToUser"}));
	}

	public boolean validateTokens(String branchCode,String userCode,String txnDate) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.validateTokens"}));
	}

	public DenomInfo getDenom(String branchCode,String userCode,String currencyCode,String txnDate) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.getDenom"}));
	}

	public void updateDenom(String branchCode,double remoteAmt,String txnDate,UserDenom[] userDenomArr,boolean flag) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.updateDenom"}));
	}

	public CashInfo getBatchDetails(String moduleId,String userCode,long batchNo,long serialNo,String txnDate) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.getBatchDetails"}));
	}

	public void updateDisbursement(CashInfo cashinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.updateDisbursement"}));
	}

	public DenomInfo createNewCashOutCustomer(DenomInfo denominfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.createNewCashOutCustomer"}));
	}

	public void revertCashDepositEntries(String branchCode,String userCode,long batchNo,Date txnDate) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.revertCashDepositEntries"}));
	}

	public boolean isUserExistsInUserCurrency(String branchCode,String userCode) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.isUserExistsInUserCurrency"}));
	}


	public CashInfo doWithdrawal(CashInfo cashinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.doWithdrawal"}));
	}

	public void surrenderTokens(Token tokenPO,UserWiseToken userWiseTokenPO) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.surrenderTokens"}));
	}

	public CashInfo populateAccountDetailsForWithdrawal(CashInfo cashinfo,User user) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.populateAccountDetailsForWithdrawal"}));
	}

	public void saveWithdrawalData(CashInfo cashinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.saveWithdrawalData"}));
	}

	public CashInfo populateWithdrawalBatchDetails(CashInfo cashinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.populateWithdrawalBatchDetails"}));
	}

	public void revertCashWithdrawalEntries(String moduleId,String txnDate,long batchNo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.revertCashWithdrawalEntries"}));
	}

	public CashInfo getDetailsForWithdrawal(CashInfo cashinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.getDetailsForWithdrawal"}));
	}

	public CashInfo doWithdrawalModification(CashInfo cashinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.doWithdrawalModification"}));
	}

	public CashierInfo getVaultUser(CashierInfo cashierinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.getVaultUser"}));
	}

	public CashierInfo getUserCurrency(CashierInfo cashierinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.getUserCurrency"}));
	}

	public boolean validateTxnAmt(String moduleId,String branchcode,Date txndate,String txnCurrency,double amount,double customerId) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.validateTxnAmt"}));
	}

	public CashierInfo getCashierProcessDetails(CashierInfo cashierinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.getCashierProcessDetails"}));
	}

	public double getBcttAmt(AccountKey accountKey,boolean flag,boolean flag2,double customerId) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.getBcttAmt"}));
	}

	public InterestOnProducts[] getMinInterestRecoveryAmount(AccountKey acctKey,Date txndate) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.getMinInterestRecoveryAmount"}));
	}

	public CashierInfo getCashInUserDetails(String moduleid,String txndate,String userCode,long batchcode) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.getCashInUserDetails"}));
	}

	public CashierInfo doCashInProcessDetails(CashierInfo cashinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.doCashInProcessDetails"}));
	}

	public void arePendingEntriesExists(String cashInBranchCode,String cashInUserCode,String cashInTxnDt) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.arePendingEntriesExists"}));
	}

	public void authorizeWithdrawalTxn(CashInfo cashinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.authorizeWithdrawalTxn"}));
	}

	public CashAuthInfo fetchBatchInfoForDepositPaymentAuth(CashAuthInfo cashauthinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.fetchBatchInfoForDepositPaymentAuth"}));
	}

	public DenomInfo getDenom(String moduleId,String cashoutTxndate,String cashoutusercode) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.getDenom"}));
	}

	public Voucher[] fetchOIRVouchers(String moduleId,String voucherDt,long batchcode,String userCode,int txnType) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.fetchOIRVouchers"}));
	}

	public long doAuthoriseCashTxn(CashAuthInfo cashauthinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.doAuthoriseCashTxn"}));
	}

	public boolean validateTokenNo(String branchCode, String batchDt, long tokenNo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.validateTokenNo"}));
	}

	public void deleteTxnFromBatch(CashAuthInfo cashauthinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.deleteTxnFromBatch"}));
	}

	public AsAndWhenInfo doAsAndWhenTransaction(AsAndWhenInfo asandwheninfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.doAsAndWhenTransaction"}));
	}

	public VoucherInfo[] getMultipleVoucherDetails(String branchcode,String batchDt,long[] batchNo,Date voucherNo,VoucherInfo[] voucherinfoArr) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.getMultipleVoucherDetails"}));
	}

	public void doCashDepositAuthorisation(CashInfo cashinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.doCashDepositAuthorisation"}));
	}

	public int checkTODForCash(String moduleId,String batchDate,Date serialNo,long batchNo,String userCode) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.checkTODForCash"}));
	}

	public SPInfo checkUserLimits(String modId,String branchCode,Date batchDate,long batchNo,String userCode, long srlNo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.checkUserLimits"}));
	}

	public CashierInfo fetchInstrumentDetails(CashierInfo cashierinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.fetchInstrumentDetails"}));
	}

	public CashierInfo fetchBatchDetailsForCashRemitEntry(CashierInfo cashierinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.fetchBatchDetailsForCashRemitEntry"}));
	}

	public CashierInfo fetchChargesDetails(CashierInfo cashierinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.fetchChargesDetails"}));
	}

	public CashierInfo saveCashRemittanceDetails(CashierInfo cashierinfo,CashierInfo cashierinfo2) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.saveCashRemittanceDetails"}));
	}

	public CashierInfo fetchBatchDetailsForCashRemitModification(CashierInfo cashierinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.fetchBatchDetailsForCashRemitModification"}));
	}

	public CashierInfo modifyCashRemittanceDetails(CashierInfo cashierinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.modifyCashRemittanceDetails"}));
	}

	public double fetchTotalActualChargeAmount(CashierInfo cashierinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.fetchTotalActualChargeAmount"}));
	}

	public CashierInfo createInstrumentDetails(CashierInfo cashierinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.createInstrumentDetails"}));
	}

	public void insertFingerPrints(Finger[] fingerArr) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.insertFingerPrints"}));
	}

	public void updateFingerPrints(Finger fingerPo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.updateFingerPrints"}));
	}

	public void deleteFingerPrints(FingerInfo fingerinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.deleteFingerPrints"}));
	}

	public Finger[] fetchFingers(String possoId,String customerName,long serialNo,String batchType) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.fetchFingers"}));
	}

	public Finger[] fetchFingersForScanning(String branchCode,String batchDt,long batchNo,String regNo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.fetchFingersForScanning"}));
	}

	public CashTxnBatchLine[] fetchCashDepRemittanceDetails(String branchCode,String batchDt,long batchNo,Date serialNo,String txnType) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.fetchCashDepRemittanceDetails"}));
	}

	public InstrumentChargeTxnLink[] fetchCashRemitChargesDetails(String regType,String userName,long instrumentNo,String currencyType) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.fetchCashRemitChargesDetails"}));
	}

	public InstrumentChargeTxnLink[] cashRemitAuthReject(int intType,String regNo,Date totalAmt,CashTxnBatchLine cashtxnbatchlinePo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.cashRemitAuthReject"}));
	}

	public void doCashRevarsal(CashTxnBatchHdr cashtxnbatchhdrPo,String batchDt,String serialNo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.doCashRevarsal"}));
	}

	public CashierInfo fetchBatchDetails(CashierInfo cashierinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.fetchBatchDetails"}));
	}

	public CashAuthInfo getCashAsAndWhenAuth(String branchCode,String batchCode,long batchno,Date txnDt,String txnForm) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.getCashAsAndWhenAuth"}));
	}

	public void authOrRejectCashAsAndWhen(ArrearsCalcHistory[] calcHistArr,String userCode,String branchCode,int authIndicator) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.authOrRejectCashAsAndWhen"}));
	}

	public ArrearsCalcHistory fetchArrearsCalcHistory(String branchCode,String batchDate,long batchNo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.fetchArrearsCalcHistory"}));
	}

	public ArrearsCalcHistory fetchArrearsCalcHistory(AccountKey pMKey,long srlNo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.fetchArrearsCalcHistory"}));
	}

	public AccountTxnCharges[] fetchAccountTxnCharges(AccountKey accountKey,long inMemSerialNo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.fetchAccountTxnCharges"}));
	}

	public AsAndWhenInfo populateAsAndWhenAcctDetails(AsAndWhenInfo asandwheninfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.populateAsAndWhenAcctDetails"}));
	}

	public AsAndWhenInfo doCashCrAsAndWhen(AsAndWhenInfo asandwheninfo,SchemeChargeInfo SchemeChargeInfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.doCashCrAsAndWhen"}));
	}

	public AsAndWhenInfo fetchCashBatchDetails(AsAndWhenInfo asandwheninfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.fetchCashBatchDetails"}));
	}

	public AsAndWhenInfo deleteCashAsAndWhenCr(AsAndWhenInfo asandwheninfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.deleteCashAsAndWhenCr"}));
	}

	public boolean isPenalAlreadyEntered(String branchcode,String txndate,long acctno) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.isPenalAlreadyEntered"}));
	}

	public CashDepositInfo getDenomEntryBatchDetails(CashDepositInfo cashdepositinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.getDenomEntryBatchDetails"}));
	}

	public void validateTxnAllowedForTeller(String moduleId,String batchDate,User UserPO) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.validateTxnAllowedForTeller"}));
	}

	public CashInfo doWithdrawalForLease(CashInfo cashinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.doWithdrawalForLease"}));
	}

	public void insertCashTxnDenom(CashInfo cashinfo,String batchdate,String moduleId) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.insertCashTxnDenom"}));
	}

	public double getCurrencyLimit(String branchcode,String currencyPO) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.getCurrencyLimit"}));
	}

	public void insertReconDetails(ReconInfo reconinfo,String moduleId,double ledgerBalance,long serialNo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.insertReconDetails"}));
	}

	public BranchRecon[] fetchReconDetails(String branchCode,String batchCode,long batchNo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.fetchReconDetails"}));
	}

	public void insertCashHandlingCharges(CashHandlingCharges CashHandlingCharges) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.insertCashHandlingCharges"}));
	}

	public void updateCashHandlingCharges(CashHandlingCharges CashHandlingCharges) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.updateCashHandlingCharges"}));
	}

	public void deleteCashHandlingCharges(CashHandlingCharges CashHandlingCharges) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.deleteCashHandlingCharges"}));
	}

	public CashHandlingCharges[] fetchCashHandlingCharges(String moduleId,String currencyCode,String productCode) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.fetchCashHandlingCharges"}));
	}

	public RangeConstraints[] fetchProductType() throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.fetchProductType"}));
	}

	public boolean enableInsuranceDetails(AccountKey acctKey) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.enableInsuranceDetails"}));
	}

	public void checkUserDenom(String moduleId,String txnDate,String userCode) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.checkUserDenom"}));
	}

	public UserCurrency getUserCurrency(String str) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.getUserCurrency"}));
	}

	public double populateTransactionInfo(AccountKey accountKey,Date txnDt,String txnCurrCode) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.populateTransactionInfo"}));
	}

	public boolean getRecordExistsReconGLParameter(String moduleId,String branchCode,String txnCurrCode,String txnForm) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.getRecordExistsReconGLParameter"}));
	}

	public boolean isMinorAccount(CustomerAccount acctPO) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.isMinorAccount"}));
	}

	public InstrumentType getInstrumentType(String instType,String branchCode) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.getInstrumentType"}));
	}

	public VoucherHeader[] getVoucherHeader(String branchCode,String voucherCode,long voucherNo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.getVoucherHeader"}));
	}

	public void updateVoucherHeader(CashierInfo chequeinfo,CashTxnBatchLine cashtxnbatchlinePo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.updateVoucherHeader"}));
	}

	public InstrumentChargeTxnLink[] fetchInstrumentChargeTxnLink(String regtypeNo,String regNo,long instrumentNo,String currencyType) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.fetchInstrumentChargeTxnLink"}));
	}

	public WarningInfo getWarningForAcctDrawingPower(CustomerAccount acctPO,WarningInfo wInfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.getWarningForAcctDrawingPower"}));
	}

	public CashTxnDenom[] getCashtxndenom(String moduleId,String userCode,long batchNo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.getCashtxndenom"}));
	}

	public String doCashDeposit(AccountKey accountkey,String txnDate,double amt,String currencyCode) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.doCashDeposit"}));
	}

	public String doChequeDeposit(AccountKey accountkey,String txnDate,long chequeNo,String chequeSeries,java.util.Date instDate,double amt) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.doChequeDeposit"}));
	}

	public ShareParam fetchShareParamFile(Date serialNo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.fetchShareParamFile"}));
	}

	public void checkSignature(String signForTxnDt,String signForTxn,String userCode,String signatureType,String signCtg,long signBatchNo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.checkSignature"}));
	}

	public SPInfo calculateSchOverDue(String branchCode,String schCode,long serialno,Date schApplDt) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.calculateSchOverDue"}));
	}

	public InterestHistory[] getInterestHistory(AccountKey accountKeyPO,Date lastTransactionDate) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.getInterestHistory"}));
	}

	public double getTotalChangesTxnCharges(ArrearsCalcHistory arrCalcHisPO) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.getTotalChangesTxnCharges"}));
	}

	public CashInfo reverseKioskCashTransaction(CashInfo cashinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.reverseKioskCashTransaction"}));
	}

	public void updateDisbursementForKiosk(CashInfo cashinfo) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.updateDisbursementForKiosk"}));
	}

	public CashInfo getBatchDetailsForKiosk(CashTxnBatchHdr cashtxnbatchhdr) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.getBatchDetailsForKiosk"}));
	}

	public void updateCashDepositForKiosk(CashInfo cashinfo,String userCode) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.updateCashDepositForKiosk"}));
	}

	public Customer fetchCustomer(AccountKey acctKey) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.fetchCustomer"}));
	}

	public void checkKccTxnAllow(String branchCode,String txnDt,String currencyCode) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.checkKccTxnAllow"}));
	}

	public boolean checkKccTxnAllow(String branchCode,String txnDt,String currencyCode,boolean isCashTxn) throws RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ICashMgr.checkKccTxnAllow"}));
	}

}
