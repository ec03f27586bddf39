package dm.bean.trans;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.common.Module;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.InventoryBook;
import dm.persist.remit.LostInventory;
import dm.persist.remit.OutRemRegister;
import dm.persist.trans.CashTxnBatchLine;
import dm.persist.trans.ChequeBookDetailInfo;
import dm.persist.trans.ChequeBookIssue;
import dm.persist.trans.ChequeLeaf;
import dm.persist.trans.InwardReturn;
import dm.persist.trans.TransferDetail;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Calendar;
import javax.sql.RowSet;
import dm.common.DateUtil;
import dm.common.NumberUtil;
import dm.common.TextUtil;
import dm.persist.accounts.ChequeBookControl;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.BranchParam;
import dm.persist.common.ExchangeRate;
import dm.persist.common.Scheme;
import dm.persist.trans.ChequeBookInfo;
import dm.persist.trans.TransferHeader;
import dm.bean.utils.WhereCondition;
import dm.persist.cust.Customer;
import dm.persist.remit.DeletedInventory;
import dm.persist.accounts.AcctOperationMode;
import dm.persist.accounts.GeneralLedger;
import dm.persist.common.FixedCodeLookup;
import dm.persist.common.GlobalCharge;
import dm.persist.common.SPInfo;
import dm.persist.trans.ChqStopRevokeHeader;
import java.util.ArrayList;
import dm.persist.accounts.ChangesTxn;
import dm.persist.accounts.ChequeChangeHist;
import java.sql.Types;
import dm.persist.trans.StopPaymentReg;
import dm.persist.common.RangeConstraints;
import dm.persist.trans.InventoryLot;
import dm.persist.remit.LostInventoryInfo;
import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.cust.ICustMgr;
import dm.bean.cust.ICustMgrHome;
import dm.bean.remit.IRemitMgr;
import dm.bean.remit.IRemitMgrHome;
import dm.common.DMException;
import dm.common.DMRuntimeException;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.Currency;
import dm.persist.common.SchemeCharge;
import dm.persist.trans.ChqBookRequest;
import javax.ejb.CreateException;
import dm.bean.accounts.AccountOtherTransHelper;
import dm.persist.common.NavigationInfo;
import dm.persist.common.AuditTrail;
import dm.persist.common.BranchMaster;
import dm.persist.common.IBRMaster;
import dm.persist.trans.InwardClearingRegError;
import dm.persist.trans.TempPersonalChequeRequest;

/**
 * Instrument inventory and cheque-leaf operations. These cover marking inventory books lost,
 * validating a cheque for use in a transaction, and summarising cheque books and leaves per
 * account.
 */
public class InstrumentMgrEJB extends DMBean {

	/**
	 * method to validate lost inventory before marking it lost
	 * @param lostInventory LostInventory
	 * @exception RemoteException
	 *              DMEjbException
	 */
	public void validateMarkLostInventory(LostInventory lostInventory)
			throws RemoteException {
		// validate start no
		validateStartNo(lostInventory.getInstrumentStartNo(), lostInventory
				.getShortDesc());
		// validate instrument is enable
		isValidInstrumentCode(lostInventory.getBank(), lostInventory
				.getInstrumentType(), lostInventory.getShortDesc());
		// validate inventory book
		validateInventoryBook(lostInventory.getBank(), lostInventory
				.getBranch(), lostInventory.getInstrumentType(), lostInventory
				.getInstrumentSeries());
		// validate lost inventory book
		validateLostInventoryBook(lostInventory);
		// validate pending lost inventory
		validateNoPendingLostInventory(lostInventory);
		// check the range against issued cheque books
		ChequeBookIssue chequeBookIssue = new ChequeBookIssue();
		// The lost range is passed in the same cheque-book-issue shape that saveMarkLostInventory
		// builds for the status update.
		chequeBookIssue.setBank(lostInventory.getBank());
		chequeBookIssue.setBranch(lostInventory.getBranch());
		chequeBookIssue.setInstrumentCode(lostInventory.getInstrumentType());
		chequeBookIssue.setSeries(lostInventory.getInstrumentSeries());
		chequeBookIssue.setSerialNoFrom(lostInventory.getInstrumentStartNo());
		chequeBookIssue.setSerialNoTo(lostInventory.getInstrumentendno());
		checkNotMarkedForDelete(chequeBookIssue);
	}

	/**
	 * method to mark lost inventory
	 * @param lostInventory LostInventory
	 * @exception RemoteException
	 *              DMEjbException
	 */
	public void saveMarkLostInventory(LostInventory lostInventory)
			throws RemoteException {
		ChequeBookIssue chequeBookIssue = new ChequeBookIssue();
		chequeBookIssue.setBank(lostInventory.getBank());
		chequeBookIssue.setBranch(lostInventory.getBranch());
		chequeBookIssue.setInstrumentCode(lostInventory.getInstrumentType());
		chequeBookIssue.setSeries(lostInventory.getInstrumentSeries());
		chequeBookIssue.setSerialNoFrom(lostInventory.getInstrumentStartNo());
		chequeBookIssue.setSerialNoTo(lostInventory.getInstrumentendno());
		// Status must be set to "L" before the fetch below, because that fetch with markLost true
		// matches only books with status "L".
		updateInventoryBookStatus(chequeBookIssue, "L");
		InventoryBook[] inventoryBooks = fetchInventoryBooksForLost(
				lostInventory, true);
		// The same lostInventory object is overwritten and inserted once per book, so one lost
		// range spanning several books becomes one row per book, and afterwards the caller's
		// object holds the last book's numbers.
		for (int i = 0; inventoryBooks != null && i < inventoryBooks.length; i++) {
			lostInventory.setInstrumentendno(inventoryBooks[i].getEndNo());
			lostInventory.setInstrumentStartNo(inventoryBooks[i].getStartNo());
			insertLostInventory(lostInventory);
		}
	}
	/**
	 * method to validate inventory book
	 * @param lostInventory LostInventory
	 * @exception RemoteException
	 *              DMEjbException
	 */
	private void validateLostInventoryBook(LostInventory lostInventory)
			throws RemoteException {
		QueryByExample queryEx = new QueryByExample();
		InventoryBook bookWisePO = (InventoryBook) queryEx
				.makeExamplePO(InventoryBook.class);
		bookWisePO.setBank(lostInventory.getBank());
		bookWisePO.setBranch(lostInventory.getBranch());
		bookWisePO.setInstrumentType(lostInventory.getInstrumentType());
		bookWisePO.setSeries(lostInventory.getInstrumentSeries());
		bookWisePO.setStartNo(lostInventory.getInstrumentStartNo());
		// Only EndNo is read back, since that is all the check below needs.
		queryEx.setSelectFields(new String[] { bookWisePO
				.getDbColumnFor("EndNo") });
		InventoryBook result = fetchInventoryBookByExample(queryEx);
		// No book starting exactly at the start number means the range does not begin on a book
		// boundary.
		if (result == null) {
			throw new DMEjbException(new ExCode("invalid.start.no"));
		}
		// The end number must equal the end of the book that begins at the start number. For a
		// book 101 to 150, marking 101 to 150 passes, but 101 to 140 fails.
		if (result.getEndNo() != lostInventory.getInstrumentendno()) {
			throw new DMEjbException(new ExCode("invalid.end.no"));
		}
	}

	/**
	 * fetch inventory book for given query parameters
	 * @param queryEx QueryByExample
	 * @return InventoryBook
	 */
	private InventoryBook fetchInventoryBookByExample(QueryByExample queryEx)
			throws RemoteException {
		InventoryBook bookWisePO = null;
		try {
			// No matching row yields null. An SQL failure is reported as no.recs.in.table for
			// INVENTORYBOOKWISE.
			bookWisePO = (InventoryBook) getDataMgr().getPO(queryEx);
		} catch (SQLException sqle) {
			Object[] args = { "INVENTORYBOOKWISE" };
			throw new DMEjbException(new ExCode("no.recs.in.table", args), sqle);
		}
		return bookWisePO;
	}

	/**
	 * method to validate inventory books for marking lost
	 * @param lostInventory LostInventory
	 * @exception RemoteException
	 *              DMEjbException
	 */
	private boolean validateNoPendingLostInventory(LostInventory lostInventory)
			throws RemoteException {
		InventoryBook[] inventoryBooks = null;
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT * FROM");
		sb.append(" INVENTORYBOOKWISE");
		sb.append(" WHERE");
		sb.append(" BANK=?");
		sb.append(" AND BRANCH=?");
		sb.append(" AND INSTRUMENTTYPE=?");
		sb.append(" AND OFFICERID IS NOT NULL");
		sb.append(" AND BOOKSTATUS IN('L','I')");
		sb.append(" AND SERIES = ?");
		sb.append(" AND (");
		sb.append("STARTNO  BETWEEN ? AND ?");
		// The end number must not exceed the highest ENDNO in INVENTORYLOTWISE for the same
		// series, bank, branch and instrument type, so a range running past every received lot
		// returns no books here.
		sb.append(") AND ? <= (SELECT MAX(ENDNO) FROM INVENTORYLOTWISE");
		sb.append(" WHERE");
		sb.append(" SERIES=?");
		sb.append(" AND BANK=?");
		sb.append(" AND BRANCH=?");
		sb.append(" AND INSTRUMENTTYPE=?");
		sb.append(" )");
		String sqlStatement = sb.toString();
		// The order must match the placeholders: bank, branch, type and series for the outer
		// filter, start and end for BETWEEN, end again for the lot bound, then series, bank,
		// branch and type, in that order, for the subquery.
		Object[] args = { lostInventory.getBank(), lostInventory.getBranch(),
				lostInventory.getInstrumentType(),
				lostInventory.getInstrumentSeries(),
				new Long(lostInventory.getInstrumentStartNo()),
				new Long(lostInventory.getInstrumentendno()),
				new Long(lostInventory.getInstrumentendno()),
				lostInventory.getInstrumentSeries(), lostInventory.getBank(),
				lostInventory.getBranch(), lostInventory.getInstrumentType() };
		inventoryBooks = fetchBooksBySql(sqlStatement,args);
		// The query already requires OFFICERID to be non-null, so any book found fails as issued
		// ('I'), lost ('L') or, when the officer id is only blanks, pending authorisation.
		for (int i = 0; inventoryBooks != null && i < inventoryBooks.length; i++) {
			validateBookNotIssued(inventoryBooks[i].getOfficerId(),inventoryBooks[i].getBookStatus());
		}
		// A second lookup with markLost false finds books in the range under the OfficerId
		// restriction; any match is reported as pending authorisation.
		inventoryBooks = fetchInventoryBooksForLost(lostInventory,false);
		if (inventoryBooks != null) {
			if (inventoryBooks.length > 0) {
				throw new DMEjbException(new ExCode("instrument.details.pending.for.authorisation"));
			}
		}
		// Always true when it returns; every failure is thrown.
		return true;
	}

	/**
	 * method to validate book not issued
	 * @param officerId String
	 * @param bookStatus String
	 */
	private void validateBookNotIssued(String officerId, String bookStatus) {
		if (officerId != null && !officerId.trim().equals("")) {
			if (bookStatus.equalsIgnoreCase("I")) {
				throw new DMEjbException(
						new ExCode("instrument.details.already.issued"));
			}
			if (bookStatus.equalsIgnoreCase("L")) {
				throw new DMEjbException(
						new ExCode("instrument.details.already.marked.lost"));
			}
		} else {
			throw new DMEjbException(
					new ExCode("instrument.details.pending.for.authorisation"));
		}
	}

	/**
	 * method to fetch inventory books for mark lost
	 * @param lostInventory LostInventory
	 * @param markLost boolean
	 * @return InventoryBook[]
	 */
	private InventoryBook[] fetchInventoryBooksForLost(
			LostInventory lostInventory, boolean markLost)
			throws RemoteException {
		// check given start no, end no, instrument in Inventory book
		QueryByExample queryEx = new QueryByExample();
		InventoryBook inventoryBookPO = (InventoryBook) queryEx
				.makeExamplePO(InventoryBook.class);
		inventoryBookPO.setBank(lostInventory.getBank());
		inventoryBookPO.setBranch(lostInventory.getBranch());
		inventoryBookPO.setInstrumentType(lostInventory.getInstrumentType());
		inventoryBookPO.setSeries(lostInventory.getInstrumentSeries());
		inventoryBookPO.setStartNo(lostInventory.getInstrumentStartNo());
		queryEx.addRestriction("StartNo", 9);
		inventoryBookPO.setEndNo(lostInventory.getInstrumentendno());
		queryEx.addRestriction("EndNo", 8);
		// With markLost true, only books already in status "L" are returned. Otherwise the status
		// is not filtered and the OfficerId restriction applies instead.
		if (markLost) {
			inventoryBookPO.setBookStatus("L");
		} else {
			queryEx.addRestriction("OfficerId", 10);
		}
		InventoryBook[] inventoryBooks = null;
		try {
			inventoryBooks = (InventoryBook[]) getDataMgr().getPOList(queryEx);
		} catch (SQLException sqle) {
			Object[] args = { "INVENTORYBOOKWISE" };
			throw new DMEjbException(
					new ExCode("no.recs.in.table", args), sqle);
		}
		return inventoryBooks;
	}

	/**
	 * insert the lost inventory
	 * @param lostInventory LostInventory
	 */
	private void insertLostInventory(LostInventory lostInventory)
			throws RemoteException {
		try {
			getDataMgr().insertPO(lostInventory);
		} catch (SQLException sqle) {
			Object[] args = { "LOSTINVENTORY" };
			throw new DMEjbException(new ExCode("error.ins.table", args), sqle);
		}
	}

	/**
	 * method to get cheque book issued and details(account wise)
	 * @param acctKey AccountKey
	 * @param statusChangeDate Date
	 * @return ChequeBookDetailInfo
	 * @exception RemoteException
	 *              DMEjbException
	 */
	public ChequeBookDetailInfo getChequeBookSummery(AccountKey acctKey,
			Date statusChangeDate)
			throws RemoteException {
		ChequeBookDetailInfo chequeBookDetailInfo = new ChequeBookDetailInfo();
		chequeBookDetailInfo.setAccountKey(acctKey);
		long acctIsn = acctKey.getAcctISN();
		chequeBookDetailInfo.setChequeStatusDate(statusChangeDate);
		ChequeBookIssue[] chequeBookIssue = fetchChequeBookIssues(chequeBookDetailInfo);
		// Only a null array is rejected here; an empty array passes. Both the issues and the
		// leaves are checked before the stop/revoke headers and the counts are fetched.
		if (chequeBookIssue == null) {
			Object[] args = { "CHQBOOKISSUE" };
			throw new DMEjbException(new ExCode("no.recs.in.table", args));
		}
		ChequeLeaf[] chequeLeaf = fetchChequeLeaves(chequeBookDetailInfo);
		if(chequeLeaf == null) {
			Object[] args = { "CHQLEAFDETAILS" };
			throw new DMEjbException(new ExCode("no.recs.in.table", args));
		}
		chequeBookDetailInfo.setChqStopRevokeHdr(fetchStopRevokeHeaders(chequeBookDetailInfo));
		chequeBookDetailInfo.setChequeLeafDetails(chequeLeaf);
		chequeBookDetailInfo.setChequeBooks(chequeBookIssue);
		fetchChequeBookCounts(chequeBookDetailInfo);
		// The counts are filled into chequeBookDetailInfo in place, after the leaf and book arrays
		// have been set.
		fetchReturnedChequeCounts(chequeBookDetailInfo, statusChangeDate);
		return chequeBookDetailInfo;
	}

	/**
	 * fetch chequeleaf list
	 * @param acctIsn long
	 * @param statusChangeDate Date
	 * @return ChequeLeaf[]
	 */
	public ChequeLeaf[] fetchChequeLeafList(long acctIsn, Date statusChangeDate) throws RemoteException {
		ChequeLeaf[] chequeLeaf = null;
		QueryByExample queryEx = new QueryByExample();
		ChequeLeaf po = (ChequeLeaf) queryEx.makeExamplePO(ChequeLeaf.class);
		po.setAcctIsn(acctIsn);
		po.setChequeStatusDate(statusChangeDate);
		queryEx.addRestriction("ChequeStatusDate", 8);
		try {
			chequeLeaf = (ChequeLeaf[]) getDataMgr().getPOList(queryEx);
		} catch (SQLException sqle) {
			Object[] args = { "CHQLEAFDETAILS" };
			throw new DMEjbException(new ExCode("error.fetch.table", args));
		}
		return chequeLeaf;
	}

	/**
	 * method to count cheques returned in inward clearing
	 * @param acctIsn long
	 * @param statusChangeDate Date
	 * @return int
	 */
	public int countChqsReturnedInIWClg(long acctIsn, Date statusChangeDate)
			throws RemoteException {
		int totalLeaf = 0;
		QueryByExample queryEx = new QueryByExample();
		InwardReturn ir = (InwardReturn) queryEx
				.makeExamplePO(InwardReturn.class);
		ir.setAcctIsn(acctIsn);
		ir.setBatchDate(statusChangeDate);
		queryEx.addRestriction("BatchDate", 8);
		try {
			// Counts inward-return rows for the account on the given batch date under the
			// BatchDate restriction.
			totalLeaf = getDataMgr().getCountRows(queryEx);
		} catch (SQLException sqle) {
			Object[] args = { "INWARDRETURN" };
			throw new DMEjbException(new ExCode("error.fetch.table", args));
		}
		return totalLeaf;
	}

	/**
	 * method to fetch total cheque books issued
	 * @param accountKey AccountKey
	 * @return int
	 */
	public int countChequeBooksIssued(AccountKey accountKey) throws RemoteException {
		ChequeBookIssue chequeBookIssue = null;
		QueryByExample queryEx = new QueryByExample();
		ChequeBookIssue po = (ChequeBookIssue) queryEx
				.makeExamplePO(ChequeBookIssue.class);
		po.setBank(accountKey.getBank());
		po.setBranch(accountKey.getBranch());
		po.setModule(accountKey.getModule());
		po.setScheme(accountKey.getScheme());
		po.setAcctNo(accountKey.getAcctNo());
		po.setBookStatus("A");
		// The alias matches the column name so the sum is mapped into NumChequeBooks. Only books
		// with status "A" are counted. No row gives 0.
		queryEx.setSelectFields(new String[] { "SUM(NOOFCHEQBOOKS) AS NOOFCHEQBOOKS" });
		try {
			chequeBookIssue = (ChequeBookIssue) getDataMgr().getPO(queryEx);
		} catch (SQLException sqle) {
			Object[] args = { "CHQBOOKISSUE" };
			throw new DMEjbException(new ExCode("error.fetch.table", args));
		}
		int total = 0;
		if (chequeBookIssue != null) {
			total = chequeBookIssue.getNumChequeBooks();
		}
		return total;
	}

	/**
	 * method to count the cheque status
	 * @param chequeBookDetailInfo ChequeBookDetailInfo
	 */
	public void countAllTypeChequeStatus(ChequeBookDetailInfo chequeBookDetailInfo)
			throws RemoteException {
		AccountKey accountKey = chequeBookDetailInfo.getAccountKey();
		// COUNT skips the NULL that a CASE without ELSE yields, so each column counts only its own
		// status in a single pass. An aggregate without GROUP BY returns one row even for an
		// account with no leaves, with all counts zero.
		String sql = "SELECT" + " COUNT(CASE WHEN CHEQUESTATUS=? THEN CHEQUENO END) TOTCHQSISSUED,"
				+ " COUNT(CASE WHEN CHEQUESTATUS=? THEN CHEQUENO END) TOTCHQSPAID,"
				+ " COUNT(CASE WHEN CHEQUESTATUS=? THEN CHEQUENO END) TOTCHQSSTOPPED,"
				+ " COUNT(CASE WHEN CHEQUESTATUS=? THEN CHEQUENO END) TOTCHQSSURRENDER,"
				+ " COUNT(CASE WHEN CHEQUESTATUS=? THEN CHEQUENO END) TOTCHQSLOST"
				+ " FROM CHQLEAFDETAILS WHERE BANK=? AND BRANCH=? AND MODULE=? AND SCHEME=? AND ACCOUNTNO=?";
		// The first five values feed the five CASE columns in select order, and the last five feed
		// the WHERE clause. Reordering either list swaps the totals.
		Object args[] = { "I", "P", "S", "U", "L", accountKey.getBank(),
				accountKey.getBranch(), accountKey.getModule(),
				accountKey.getScheme(), accountKey.getAcctNo() };
		try {
			RowSet rs = getDataMgr().getRowSet(sql, args);
			if (!isRowSetEmpty(rs)) {
				chequeBookDetailInfo.setTotChqsIssued(rs.getInt("TOTCHQSISSUED"));
				chequeBookDetailInfo.setTotChqsLost(rs.getInt("TOTCHQSLOST"));
				chequeBookDetailInfo.setTotChqsPaid(rs.getInt("TOTCHQSPAID"));
				chequeBookDetailInfo.setTotChqsStopped(rs.getInt("TOTCHQSSTOPPED"));
				chequeBookDetailInfo.setTotChqsSurrender(rs.getInt("TOTCHQSSURRENDER"));
			}
			rs.close();
		} catch (SQLException sqle) {
			Object[] args1 = { "CHQLEAFDETAILS" };
			throw new DMEjbException(new ExCode("error.fetch.table", args1));
		}
		return;
	}

	/**
	 * method to check row set is empty
	 * @param rowSet RowSet
	 * @return boolean
	 */
	private boolean isRowSetEmpty(RowSet rowSet) {
		boolean isRowSetEmpty = false;
		try {
			// first() also positions the cursor on the single row, which the getInt calls in the
			// caller rely on. A null row set counts as empty.
			if (rowSet == null || !rowSet.first()) {
				isRowSetEmpty = true;
			}
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table"), sqle);
		}
		return isRowSetEmpty;
	}

	/**
	 * validate given cheque leaf for use in a transaction
	 * @param chequeLeaf ChequeLeaf
	 * @param txnType String
	 * @exception RemoteException
	 *              DMEjbException
	 */
	public void validateChequeDetails(ChequeLeaf chequeLeaf, String txnType) throws RemoteException {
		String bankCode = chequeLeaf.getBank();
		// Dates are compared against the branch's current business day from AppParams, not the
		// system clock. The caller's ChequeStatusDate is taken as the cheque date.
		Date currentBizDate = AppParams.getBranchParam(bankCode, chequeLeaf.getBranch()).getCurrentDay();
		Date chequeDate = chequeLeaf.getChequeStatusDate();
		String instrumentCode = validateChequeLeafForUse(chequeLeaf, currentBizDate, txnType);
		checkChequeNotStale(bankCode, instrumentCode, currentBizDate,chequeDate);
	}

	/**
	 * method to check cheque issued to account and its status
	 * @param chequeLeaf ChequeLeaf
	 * @param currentBizDate Date
	 * @param txnType String
	 * @return String
	 */
	private String validateChequeLeafForUse(ChequeLeaf chequeLeaf, Date currentBizDate,
			String txnType) throws RemoteException {
		long acctISN = chequeLeaf.getAcctIsn();
		long chequeNo = chequeLeaf.getChequeNo();
		String series = chequeLeaf.getSeries();
		Date chequeDate = chequeLeaf.getChequeStatusDate();
		// The leaf is fetched first, so a cheque not issued to the account fails with that error
		// before the postdated check.
		ChequeLeaf chequeLeafDetails = getChequeLeaf(acctISN, chequeNo, series);
		if (chequeDate.after(currentBizDate)) {
			throw new DMEjbException(new ExCode("cheque.postdated"));
		}
		// When getActionPerformed() returns 2, the status and duplicate-entry checks are skipped;
		// existence, postdating and staleness are still enforced.
		if (chequeLeaf.getActionPerformed() != 2) {
			validateChequeStatus(chequeLeafDetails, null);
			validateNotInEntries(acctISN, txnType, chequeNo, currentBizDate);
		}
		// The instrument code comes from the stored leaf, not from the caller's object, and
		// decides which stale period applies.
		return chequeLeafDetails.getInstrumentCode();
	}

	/**
	 * method to check cheque is not entered in transfer or cash entries
	 * @param acctISN long
	 * @param txnType String
	 * @param chequeNo long
	 * @param currentBizDate Date
	 */
	private void validateNotInEntries(long acctISN, String txnType, long chequeNo,Date currentBizDate)
			throws RemoteException {
		// A blank or null transaction type skips the duplicate-entry checks entirely.
		if (txnType == null || txnType.trim().equals("")) {
			return;
		}
		// XFR_ENTRY checks both transfer and cash entries for the day. CASH_AUTH checks transfer
		// entries only. Any other type checks nothing.
		if (txnType.equalsIgnoreCase("XFR_ENTRY")) {
			checkNotInTransferEntry(acctISN, currentBizDate, chequeNo);
			checkNotInCashEntry(acctISN, currentBizDate, chequeNo);
		} else if (txnType.equalsIgnoreCase("XFR_ENTRY")) {
			checkNotInCashEntry(acctISN, currentBizDate, chequeNo);
		} else if (txnType.equalsIgnoreCase("CASH_AUTH")) {
			checkNotInTransferEntry(acctISN, currentBizDate, chequeNo);
		}
	}

	/**
	 * method to check cheque in stale or not
	 * @param bankCode String
	 * @param instrumentCode String
	 * @param currentBizDate Date
	 * @param chequeDate Date
	 */
	private void checkChequeNotStale(String bankCode, String instrumentCode, Date currentBizDate, Date chequeDate)
			throws RemoteException {
		// The stale period comes from the instrument type of the stored leaf. An unknown type
		// throws no.instr.details before any date comparison.
		InstrumentType instrType = fetchInstrumentType(bankCode, instrumentCode, "CH");
		isInstrStale(chequeDate, currentBizDate, instrType.getStalePeriod());
	}

	/**
	 * method to check cheque status
	 * @param chequeDetails ChequeLeaf
	 * @param chequeDate Date
	 */
	private void validateChequeStatus(ChequeLeaf chequeDetails, Date chequeDate) {
		String chequeStatus = chequeDetails.getChequeStatus();
		Date currentBizDate = AppParams.getBranchParam(chequeDetails.getBank(), chequeDetails.getBranch()).getCurrentDay();
		ExCode ec = null;
		if (chequeStatus.equalsIgnoreCase("P")) {
			ec = new ExCode("cheque.already.paid");
		}
		if (chequeStatus.equalsIgnoreCase("S")) {
			ec = new ExCode("cheque.marked.for.stop.payment");
		}
		if (chequeStatus.equalsIgnoreCase("U")) {
			ec = new ExCode("cheque.surrendered.cancel");
		}
		if (chequeStatus.equalsIgnoreCase("L")) {
			ec = new ExCode("cheque.marked.as.lost");
		}
		// Callers in this class pass null for chequeDate, which skips this check. The postdated
		// test is done in validateChequeLeafForUse instead.
		if (chequeDate != null && chequeDate.after(currentBizDate)) {
			ec = new ExCode("cheque.postdated");
		}
		String authOfficerId = chequeDetails.getOfficerId();
		// The checks below run in order and each overwrites ec, so only the last match is thrown:
		// pending-authorisation issue wins over postdated, which wins over lost, surrendered,
		// stopped and paid.
		if (chequeStatus.equalsIgnoreCase("I")&&authOfficerId.trim().equals("")) {
			ec = new ExCode("cheque.issued.pending.for.auth");
		}

		if (ec != null) {
			throw new DMEjbException(ec);
		}
	}

	/**
	 * method to check the cheque not entered in transfer entry
	 * @param acctISN long
	 * @param currentBizDate Date
	 * @param chequeNo long
	 */
	private void checkNotInTransferEntry(long acctISN, Date currentBizDate,
			long chequeNo) throws RemoteException {
		QueryByExample queryEx = new QueryByExample();
		TransferDetail tfrEntryPO = (TransferDetail) queryEx.makeExamplePO(TransferDetail.class);
		tfrEntryPO.setAcctIsn(acctISN);
		// A match on account, today's batch date, instrument number and status "E" means the
		// cheque is already in a transfer entry, and any count above zero rejects it.
		tfrEntryPO.setBatchCreateDate(currentBizDate);
		tfrEntryPO.setInstrumentNo(chequeNo);
		tfrEntryPO.setTransactionStatus("E");
		int countRows = 0;
		try {
			countRows = getDataMgr().getCountRows(queryEx);
		} catch (SQLException sqle) {
			Object[] args = { "TRANSFERDETAIL" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
		}
		if (countRows > 0) {
			throw new DMEjbException(new ExCode("cheque.entered.in.tfr.entry"));
		}
	}

	/**
	 * method to check the cheque not entered in cash transaction entry
	 * @param acctISN long
	 * @param currentBizDate Date
	 * @param chequeNo long
	 */
	private void checkNotInCashEntry(long acctISN, Date currentBizDate,
			long chequeNo) throws RemoteException {
		QueryByExample queryEx = new QueryByExample();
		CashTxnBatchLine po = (CashTxnBatchLine) queryEx.makeExamplePO(CashTxnBatchLine.class);
		po.setAcctIsn(acctISN);
		// The same rule applies to cash lines: account, today's transaction date, cheque number
		// and status "E".
		po.setTransactionDate(currentBizDate);
		po.setChequeNo(chequeNo);
		po.setTransactionStatus("E");
		int countRows = 0;
		try {
			countRows = getDataMgr().getCountRows(queryEx);
		} catch (SQLException sqle) {
			Object[] args = { "CASHTXNBATCHLINE" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
		}
		if (countRows > 0) {
			throw new DMEjbException(new ExCode("cheque.entered.in.cash.entry"));
		}
	}

	/**
	 * get cheque leaf details
	 * @param acctISN long
	 * @param chequeNo long
	 * @param series String
	 * @return ChequeLeaf
	 * @exception RemoteException
	 *              DMEjbException
	 */
	public ChequeLeaf getChequeLeaf(long acctISN, long chequeNo, String series)
			throws RemoteException {
		ExCode ec = new ExCode("cheque.no.not.issued.to.acct",new Object[] { Long.toString(chequeNo) });
		QueryByExample queryEx = new QueryByExample();
		ChequeLeaf chequeLeaf = (ChequeLeaf) queryEx.makeExamplePO(ChequeLeaf.class);
		chequeLeaf.setChequeNo(chequeNo);
		chequeLeaf.setAcctIsn(acctISN);
		// With a blank series the leaf is matched on account and cheque number alone, and the
		// error omits the series. With a series, both the match and the message include it.
		if (series != null && !series.trim().equals("")) {
			chequeLeaf.setSeries(series);
			ec = new ExCode("cheque.no.not.issued.to.acct.with.series",new Object[] { Long.toString(chequeNo), series });
		}

		ChequeLeaf chequeLeafDetails = null;
		try {
			chequeLeafDetails = (ChequeLeaf) getDataMgr().getPO(queryEx);
		} catch (SQLException sqle) {
			Object[] args = { "CHQLEAFDETAILS" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
		}
		// No match means the cheque was not issued to this account; callers get an exception and
		// never a null.
		if (chequeLeafDetails == null) {
			throw new DMEjbException(ec);
		}
		return chequeLeafDetails;
	}

	/**
	 * @param bankCode String
	 * @param instrumentCode String
	 * @param instrType String
	 * @return InstrumentType
	 * @exception RemoteException
	 *              DMEjbException
	 */
	private InstrumentType fetchInstrumentType(String bankCode,
			String instrumentCode, String instrType) throws RemoteException {
		InstrumentType instrTypePO = null;
		QueryByExample queryEx = new QueryByExample();
		InstrumentType po = (InstrumentType) queryEx
				.makeExamplePO(InstrumentType.class);
		// Only these columns are populated on the result. StalePeriod must stay in the list for
		// checkChequeNotStale.
		queryEx.setSelectFields(new String[] {
				po.getDbColumnFor("InstrumentCode"),
				po.getDbColumnFor("ShortDesc"), po.getDbColumnFor("Desc"),
				po.getDbColumnFor("StalePeriod"),
				po.getDbColumnFor("isInstrumentInventory"),
				po.getDbColumnFor("CurrencyCode") });
		po.setBank(bankCode);
		po.setInstrumentCode(instrumentCode);
		// A blank instrType leaves ShortDesc unfiltered. checkChequeNotStale passes "CH".
		if (instrType != null && !instrType.trim().equals("")) {
			po.setShortDesc(instrType);
		}
		try {
			instrTypePO = (InstrumentType) getDataMgr().getPO(queryEx);
		} catch (SQLException sqle) {
			Object[] args = { "INSTRUMENTTYPES" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
		}
		if (instrTypePO == null) {
			throw new DMEjbException(new ExCode("no.instr.details",
					new Object[] { instrumentCode }));
		}
		return instrTypePO;
	}

	/**
	 * method to check the instrument dated within stale period and stale period
	 * @param instrumentDate Date
	 * @param currentBizDate Date
	 * @param stalePeriodMonths long (stale period can be in months only)
	 * @return boolean
	 * @exception DMEjbException
	 */
	public boolean isInstrStale(Date instrumentDate, Date currentBizDate,long stalePeriodMonths)
			throws RemoteException, DMEjbException {
		// The long is narrowed to int. The period is counted in months only.
		int stalePeriod = new Long(stalePeriodMonths).intValue();
		// For example, business day 15 March with a 3-month stale period gives a cutoff of 15
		// December. A cheque dated 14 December is stale, and one dated 15 December is not.
		// Calendar clamps the day, so 31 May minus 3 months gives the last day of February.
		Calendar cal = Calendar.getInstance();
		cal.setTime(currentBizDate);
		cal.add(Calendar.MONTH, -stalePeriod);
		if (instrumentDate.before(cal.getTime())) {
			throw new DMEjbException(new ExCode("instrument.is.stale"));
		}
		return true;
	}

	/**
	 * fetches account opening balance and instrument issue amount
	 * @param accountKey AccountKey
	 * @return double[]
	 * @exception RemoteException
	 */
	public double[] fetchOpeningBalanceAndInstrumentAmount(AccountKey accountKey)
			throws RemoteException {
		String bankCode = accountKey.getBank();
		String module = accountKey.getModule();
		Module mod = AppParams.getModule(bankCode, module);
		// Modules whose product type matches 0 under compareProductType are rejected before any
		// account lookup.
		if (Module.compareProductType(mod.getProductType(), 0)) {
			throw new DMEjbException(new ExCode("ot.type.module.not.allowed"));
		}
		// validate scheme or schemecode
		String branchCode = accountKey.getBranch();
		String scheme = accountKey.getScheme();
		AppParams.getImplementedScheme(bankCode, branchCode, module, scheme);
		CustomerAccount customerAccount = getAccountMgr().getCustomerAccount(accountKey, true);
		// Index 0 holds the day-open available balance, and index 1 holds today's issued
		// instrument amount.
		double[] balanceAmt = new double[2];
		double openingAmount = customerAccount.getDayOpenAvailableBalance();
		double issuedAmount = fetchOutRemAmount(customerAccount.getAcctKey());
		balanceAmt[0] = openingAmount;
		balanceAmt[1] = issuedAmount;
		return balanceAmt;
	}

	/**
	 * fetches account wise total instrument amount issued on the current day
	 * @param accountKey AccountKey
	 * @return double
	 * @exception RemoteException
	 */
	private double fetchOutRemAmount(AccountKey accountKey)
			throws RemoteException {
		OutRemRegister outRemRegisterPO = null;
		Date currentBizDate = AppParams.getBranchParam(accountKey.getBank(),
				accountKey.getBranch()).getCurrentDay();
		// The alias maps the sum onto InstrumentAmount. Only instruments issued on the branch's
		// current business day are summed.
		String[] selectFields = { "SUM(INSTRUMENTAMT) AS INSTRUMENTAMT" };
		QueryByExample queryEx = new QueryByExample();
		queryEx.setSelectFields(selectFields);
		OutRemRegister po = (OutRemRegister) queryEx
				.makeExamplePO(OutRemRegister.class);
		po.setBank(accountKey.getBank());
		po.setBranch(accountKey.getBranchCode());
		po.setModule(accountKey.getModule());
		po.setScheme(accountKey.getScheme());
		po.setAcctNo(accountKey.getAcctNo());
		po.setDateOfIssue(currentBizDate);
		try {
			outRemRegisterPO = (OutRemRegister) getDataMgr().getPO(queryEx);
		} catch (SQLException sqle) {
			Object[] args = { "OUTREMREGISTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
		}
		// No matching row gives 0, widened to double.
		if (outRemRegisterPO == null) {
			return 0L;
		}
		return outRemRegisterPO.getInstrumentAmount();
	}

	/**
	 * method to get cheque leaf details
	 * @param bank String
	 * @param branch String
	 * @param chequeStatus String
	 * @param acctIsn long
	 * @return ChequeLeaf[]
	 */
	public ChequeLeaf[] fetchChequeLeafList(String bank, String branch,String chequeStatus, long acctIsn) throws RemoteException {
		ChequeLeaf[] chequeLeaf = null;
		QueryByExample queryEx = new QueryByExample();
		ChequeLeaf chequeLeafPO = (ChequeLeaf) queryEx.makeExamplePO(ChequeLeaf.class);
		chequeLeafPO.setBank(bank);
		chequeLeafPO.setBranch(branch);
		chequeLeafPO.setAcctIsn(acctIsn);
		chequeLeafPO.setChequeStatus(chequeStatus);
		try {
			chequeLeaf = (ChequeLeaf[]) getDataMgr().getPOList(queryEx);
		} catch (SQLException sqle) {
			Object[] args = { "CHQLEAFDETAILS" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
		}
		return chequeLeaf;
	}

	/**
	 * calculate unused leaf charge
	 *
	 * @param accountKey
	 *            AccountKey
	 * @param series
	 *            String
	 * @param startNo
	 *            long
	 * @param chequeLeaf
	 *            total number of unused leaves
	 * @return double
	 */
	public double calculateUnusedLeafCharge(AccountKey accountKey,String series, long startNo, int chequeLeaf) throws RemoteException {
		int leavesPerBook = fetchLeavesPerBook(accountKey, series, startNo);
		double charges = fetchChargePerBook(accountKey, leavesPerBook);
		// For example, a charge of 50 per book with 25 leaves per book gives 2 per leaf, so 10
		// unused leaves cost 20.
		double leafCharge = charges / leavesPerBook;
		return (chequeLeaf * leafCharge);
	}

    /** cached classes */
    /**
     * Class caches, filled on first use by the lazy ternaries at each call site.
     */
    /**
     * Each of these fields caches a persistent class once it has been loaded by name; every method
     * reads the field first and loads and stores the class only while it is still null.
     */
    // Lazily loaded persistence classes used to build query examples.
    /**
     * Each class is loaded on first use and then kept for all instances, since these fields are
     * static.
     */
// Persistent-object classes, loaded lazily by name through loadClass.
    /**
     * Persistent classes are loaded on first use through loadClass and cached in these fields. The
     * lazy assignment is not synchronized, so two threads may both load a class; both get the same
     * Class object.
     */
    public static Class inventoryBookClass;

    public static Class chequeLeafClass;

    public static Class cachedPoClass;

    public static Class chequeBookIssueClass;

    public static Class cachedExampleClass;

    public static Class chequeBookControlClass;

    /**
     * Returns the LeavesPerBook of the issue row for this bank, branch and series whose serial
     * range is restricted against chqNo at both ends. Returns 0 when no row matches.
     */
    private int fetchLeavesPerBook(final AccountKey acctKey,
            final String series, final long chqNo) throws RemoteException {
        int leavesPerBook = 0;
        ChequeBookIssue chqIssue = null;
        final QueryByExample queryByExample = new QueryByExample();

        // The Class is loaded on first use and kept in the static field for later calls. Every
        // example-based query in this bean follows the same pattern.
        chqIssue = (ChequeBookIssue) queryByExample
                .makeExamplePO(chequeBookIssueClass == null ? (chequeBookIssueClass = loadClass("dm.persist.trans.ChequeBookIssue"))
                        : chequeBookIssueClass);
        chqIssue.setBank(acctKey.getBank());
        chqIssue.setBranch(acctKey.getBranch());
        chqIssue.setSeries(series);
        chqIssue.setSerialNoFrom(chqNo);
        chqIssue.setSerialNoTo(chqNo);
        queryByExample.addRestriction("SerialNoFrom", 8);
        queryByExample.addRestriction("SerialNoTo", 9);
        // Only LeavesPerBook is selected, so other fields of the returned row are not filled.
        queryByExample.setSelectFields(new String[] { "LeavesPerBook" });

        try {
            chqIssue = (ChequeBookIssue) getDataMgr().getPO(queryByExample);
        } catch (final SQLException ex) {
            final Object[] params = { "CHQBOOKISSUE" };
            throw new DMEjbException(new ExCode("error.fetch.table", params),
                    ex);
        }
        if (chqIssue != null) {
            leavesPerBook = chqIssue.getLeavesPerBook();
        }
        return (leavesPerBook);
    }

    /**
     * Looks up the ChargedPerBook configured for this bank, branch, module, scheme and book size.
     * Returns 0 when no control row matches, so a missing configuration gives a zero charge rather
     * than an error.
     */
    private double fetchChargePerBook(final AccountKey acctKey,
            final int leavesPerBook) throws RemoteException {
        double chargePerBook = 0;
        ChequeBookControl chqIssueCtrl = null;
        final QueryByExample queryByExample = new QueryByExample();

        chqIssueCtrl = (ChequeBookControl) queryByExample
                .makeExamplePO(chequeBookControlClass == null ? (chequeBookControlClass = loadClass("dm.persist.accounts.ChequeBookControl"))
                        : chequeBookControlClass);

        chqIssueCtrl.setBank(acctKey.getBank());
        chqIssueCtrl.setBranch(acctKey.getBranch());
        chqIssueCtrl.setModule(acctKey.getModule());
        chqIssueCtrl.setScheme(acctKey.getScheme());
        chqIssueCtrl.setLeavesPerBook(leavesPerBook);

        queryByExample.setSelectFields(new String[] { chqIssueCtrl
                .getDbColumnFor("ChargedPerBook") });

        try {
            chqIssueCtrl = (ChequeBookControl) getDataMgr().getPO(
                    queryByExample);
        } catch (final SQLException ex) {
            final Object[] params = { "CHEQUEBOOKCONTROL" };
            throw new DMEjbException(new ExCode("error.fetch.table", params),
                    ex);
        }
        if (chqIssueCtrl != null) {
            chargePerBook = chqIssueCtrl.getChargedPerBook();
        }

        return chargePerBook;
    }

    /**
     * Counts issue rows for the account on the given issue date, with the extra OfficerId
     * restriction applied. Returns 0 when nothing matches.
     */
    public int countPendingIssuedChqsForAcct(final long acctIsn, final Date date)
            throws RemoteException {
        int rowcount = 0;

        final QueryByExample queryByExample = new QueryByExample();
        ChequeBookIssue chequeBook = null;
        chequeBook = (ChequeBookIssue) queryByExample
                .makeExamplePO(chequeBookIssueClass == null ? (chequeBookIssueClass = loadClass("dm.persist.trans.ChequeBookIssue"))
                        : chequeBookIssueClass);
        chequeBook.setAcctIsn(acctIsn);
        chequeBook.setIssuedDate(date);
        queryByExample.addRestriction("OfficerId", 10);
        try {
            rowcount = getDataMgr().getCountRows(queryByExample);
        } catch (final SQLException ex) {
            final Object[] params = { "CHQBOOKISSUE" };
            throw new DMEjbException(new ExCode("error.fetch.table", params),
                    ex);
        }

        return rowcount;
    }

    /**
     * Returns the distinct series of books for the account, filtered on bank from str1 and book
     * status from str2. Returns null, not an empty array, when the list call returns null.
     */
    public String[] getChequeSeries(final String str1, final String str2,
            final long accId) throws RemoteException {

        final QueryByExample queryByExample = new QueryByExample();
        ChequeBookIssue chequeBookIssue = null;
        chequeBookIssue = (ChequeBookIssue) queryByExample
                .makeExamplePO(chequeBookIssueClass == null ? (chequeBookIssueClass = loadClass("dm.persist.trans.ChequeBookIssue"))
                        : chequeBookIssueClass);
        String[] series = null;
        // DISTINCT is passed through as the select expression, so each returned row carries only
        // its series.
        queryByExample
                .setSelectFields(new String[] { "DISTINCT(SERIES)" });
        chequeBookIssue.setBank(str1);
        chequeBookIssue.setAcctIsn(accId);
        chequeBookIssue.setBookStatus(str2);

        ChequeBookIssue[] chqBooks = null;

        try {
            chqBooks = (ChequeBookIssue[]) getDataMgr().getPOList(
                    queryByExample);
        } catch (final SQLException ex) {
            final Object[] params = { "CHQBOOKISSUE" };
            throw new DMEjbException(new ExCode("error.fetch.table", params),
                    ex);
        }
        if (chqBooks != null) {
            series = new String[chqBooks.length];
            for (int i = 0; i < chqBooks.length; i++) {
                series[i] = chqBooks[i].getSeries();
            }
        }
        return series;
    }

    /**
     * Returns true or throws. There is no false result.
     */
    public boolean fetchChequeStatus(final ChequeBookInfo chequeBookInfo)
            throws RemoteException {
        final String bank = chequeBookInfo.getAcctKey().getBank();
        final String branch = chequeBookInfo.getAcctKey().getBranch();
        final BranchParam branchParam = AppParams.getBranchParam(bank, branch);
        final Date currDate = branchParam.getCurrentDay();
        // only cheque instruments are accepted here
        if (!chequeBookInfo.getInstrumentType().equalsIgnoreCase("C")) {
            throw new DMEjbException(new ExCode(
                    "cheque.is.other.than.instrument.cheque"));
        }
        final ChequeLeaf chqLeaf = getChequeLeaf(chequeBookInfo.getAcctKey()
                .getAcctISN(), chequeBookInfo.getChequeNo(), chequeBookInfo
                .getChequeSeries());
        // A modify transaction skips the leaf date check and the remote check. The instrument date
        // check below still runs for every transaction.
        if (!chequeBookInfo.getTxnIdentifier().equalsIgnoreCase("modify")) {
            validateChequeStatus(chqLeaf, chequeBookInfo.getInstrumentDate());
            if (chequeBookInfo.isRemoteTxnAllow()) {
                validateNotInEntries(chqLeaf.getAcctIsn(), chequeBookInfo
                        .getTxnName(), chequeBookInfo.getChequeNo(), currDate);
            }
        }
        // This runs against the branch's current day, so a leaf can pass the leaf date check and
        // still be rejected here.
        checkChequeNotStale(chqLeaf.getBank(), chqLeaf.getInstrumentCode(), currDate,
                chequeBookInfo.getInstrumentDate());
        return true;
    }

    /**
     * Builds the screen data for a new issue. The module check runs first, so products it rejects
     * fail before any account lookup.
     */
    public ChequeBookDetailInfo getInfoForChequeBookIssue(final AccountKey aKey)
            throws RemoteException {
        final String bank = aKey.getBank();
        final String branch = aKey.getBranch();
        final BranchParam bParam = AppParams.getBranchParam(bank, branch);
        checkModuleAllowed(bank, aKey.getModule());
        final Scheme scheme = AppParams.getImplementedScheme(bank, branch,
                aKey.getModule(), aKey.getScheme());
        final ChequeBookDetailInfo chqBookDtlInfo = new ChequeBookDetailInfo();

        chqBookDtlInfo.setNumFreeChequesPerYear(scheme
                .getNumFreeChequesPerYear());
        chqBookDtlInfo.setBranchCurrDate(bParam.getCurrentDay());

        final CustomerAccount acct = getAccountMgr().getCustomerAccount(aKey,
                true);
        acct.setWarningInfo(getAccountWarnings(acct, scheme));

        chqBookDtlInfo.setCustAcct(acct);

        chqBookDtlInfo.setNumOfLeavesThisYear(getIssuedSerialCount(acct
                .getAcctIsn(), bParam.getYearBeginDate(), bParam
                .getYearEndDate()));
        chqBookDtlInfo.setSubCodeDesc(getModeOfOperation(acct.getBank(), acct
                .getAcctIsn()));

        checkNotIlliterate(acct.getBank(), acct.getAcctIsn());

        // Existing issued leaves do not stop the issue. They only put a localized message on the
        // result for the caller to show.
        if (countIssuedLeaves(acct.getBank(), acct.getAcctIsn()) > 0) {
            final String msg = TextUtil
                    .getLocalizedMessage("issued.cheques.already.exist.use.cheque.book.issue.option");
            chqBookDtlInfo.setMessage(msg);
        }
        return chqBookDtlInfo;
    }

    /**
     * fetches the cheque leaves of an account
     */
    public ChequeLeaf[] fetchChequeLeafDetails(final String bank,
            final long isn, final String params) throws RemoteException {
        ChequeLeaf[] chqLeafDetails = null;
        final QueryByExample queryByExample = new QueryByExample();
        ChequeLeaf chequeLeaf = null;
        chequeLeaf = (ChequeLeaf) queryByExample
                .makeExamplePO(chequeLeafClass == null ? (chequeLeafClass = loadClass("dm.persist.trans.ChequeLeaf"))
                        : chequeLeafClass);
        chequeLeaf.setBank(bank);
        chequeLeaf.setAcctIsn(isn);
        chequeLeaf.setChequeStatus("I");
        if (params != null && params.trim().equalsIgnoreCase("NOTISSUED")) {
            queryByExample.addRestriction("ChequeStatus", 3);
        }

        queryByExample.setSelectFields(new String[] {
                chequeLeaf.getDbColumnFor("ChequeNo"),
                chequeLeaf.getDbColumnFor("ChequeStatus"),
                chequeLeaf.getDbColumnFor("ChequeStatusDate"),
                chequeLeaf.getDbColumnFor("Series") });
        try {
            chqLeafDetails = (ChequeLeaf[]) getDataMgr().getPOList(
                    queryByExample);
        } catch (final SQLException ex) {
            // The name params1 avoids hiding the method parameter params.
            final Object[] params1 = { "CHQLEAFDETAILS" };
            throw new DMEjbException(new ExCode("error.fetch.table", params1));
        }

        return (chqLeafDetails);
    }

    /**
     * fetches book details
     */
    public ChequeBookDetailInfo fetchChequeBookDetails(
            final ChequeBookDetailInfo chequeBookDetailInfo)
            throws RemoteException {

        final AccountKey accountKey = chequeBookDetailInfo.getCustAcct()
                .getAcctKey();

        final String bank = accountKey.getBank();
        ChequeBookIssue newChequeBookIssue = chequeBookDetailInfo
                .getChequeBookIssue();
        // Account fields are copied from the account key onto the issue so later checks and
        // inserts use the account shown to the user.
        newChequeBookIssue.setModule(accountKey.getModule());
        newChequeBookIssue.setScheme(accountKey.getScheme());
        newChequeBookIssue.setAcctNo(accountKey.getAcctNo());
        newChequeBookIssue.setAcctIsn(accountKey.getAcctISN());
        final boolean isSingleLeaf = chequeBookDetailInfo.isSingleLeaf();
        validateInventoryForIssue(bank, newChequeBookIssue, isSingleLeaf);
        newChequeBookIssue = computeSerialNoTo(newChequeBookIssue,
                chequeBookDetailInfo.isSingleLeaf());
        chequeBookDetailInfo.setChequeBookIssue(newChequeBookIssue);
        checkInventoryForIssue(bank, newChequeBookIssue, isSingleLeaf);

        if (isSingleLeaf) {
            checkChequeNotIssued(newChequeBookIssue);
        }

        validateChequeBookIssue(newChequeBookIssue);
        final WarningInfo warnInfo = buildIssueWarnings(newChequeBookIssue, isSingleLeaf,
                chequeBookDetailInfo.isMultipleCheques(), chequeBookDetailInfo
                        .getCustAcct()
                        .getCurrencyCode());
        chequeBookDetailInfo.setWarnInfo(warnInfo);

        return calculateChequeBookCharges(chequeBookDetailInfo);
    }

    /**
     * Charges are posted before the issue row is inserted. A batch number is only drawn when the
     * charge amount is positive, so a free issue leaves TransferBatchNo at 0.
     */
    public ChequeBookDetailInfo issueChequeBook(
            final ChequeBookDetailInfo chequeBookDetailInfo)
            throws RemoteException {

        final AccountKey accountKey = chequeBookDetailInfo.getCustAcct()
                .getAcctKey();
        final String bank = accountKey.getBank();
        final String branch = accountKey.getBranch();
        long batchNo = 0L;
        if (chequeBookDetailInfo.getChequeBookIssue().getChargeAmount() > 0) {
            batchNo = getMainMgr().getNextSequenceNumber(
                    "B", bank, branch);
            chequeBookDetailInfo.getChequeBookIssue().setTransferBatchNo(
                    batchNo);
            applyChequeBookCharges(chequeBookDetailInfo);
        }
        // the cheque leaves are created only when the book issue row was inserted
        final int num = insertChequeBookIssue(chequeBookDetailInfo
                .getChequeBookIssue(), chequeBookDetailInfo.getUserCode(),
                chequeBookDetailInfo.getBranchCurrDate(), "E");
        if (num > 0) {
            // update the status in InventoryBook
            if (fetchInstrumentType(bank,
                    chequeBookDetailInfo.getChequeBookIssue().getInstrumentCode(), "CH")
                    .isInstrumentInventory()
                    && chequeBookDetailInfo.isMultipleCheques()
                    && !chequeBookDetailInfo.isSingleLeaf()) {

                updateInventoryBookStatus(chequeBookDetailInfo
                        .getChequeBookIssue(), "I");
            }

            // The book row is stored with status E and its leaves with status I.
            insertChequeLeaves(chequeBookDetailInfo.getChequeBookIssue(),
                    chequeBookDetailInfo.getUserCode(), chequeBookDetailInfo
                            .getBranchCurrDate(), "I",
                    chequeBookDetailInfo.isSingleLeaf());
        }
        return chequeBookDetailInfo;
    }

    /**
     * Rejects modules whose product type compares equal to 0. Every other module returns true.
     */
    private boolean checkModuleAllowed(final String bankCode,
            final String moduleCode) {
        final Module module = AppParams.getModule(bankCode, moduleCode);
        if (!Module.compareProductType(module.getProductType(), 0)) {
            return true;
        } else
            throw new DMEjbException(new ExCode(
                    "ot.type.module.not.allowed"));
    }

    /**
     * Writes the two vouchers, then the batch header, and then debits the account's shadow balance
     * by the charge with indicator TRDR.
     */
    private void applyChequeBookCharges(
            final ChequeBookDetailInfo chequeBookDetailInfo)
            throws RemoteException {
        addChargeVouchers(chequeBookDetailInfo);
        addChargeTransferHeader(chequeBookDetailInfo);
        final AccountKey accountKey = chequeBookDetailInfo.getCustAcct()
                .getAcctKey();
        Module module = null;
        String productType = null;
        module = AppParams
                .getModule(accountKey.getBank(), accountKey.getModule());
        productType = module.getProductType();
        getAccountMgr()
                .updateAccountShadowBalance(accountKey.getAcctISN(),
                        "TRDR", productType,
                        chequeBookDetailInfo.getChequeBookIssue()
                                .getChargeAmount());
    }

    /**
     * Add the transactions in TransferDetail table for cheque book issue
     * charges
     * 
     * @param chequeBookDetailInfo
     * @throws RemoteException
     */
    private void addChargeVouchers(
            final ChequeBookDetailInfo chequeBookDetailInfo)
            throws RemoteException {

        // Exactly two lines per batch: serial 1 is the customer debit and serial 2 is the charge
        // credit. Both carry the same absolute charge amount, so the batch balances in transaction
        // currency.
        final TransferDetail[] transferDetails = new TransferDetail[2];
        transferDetails[0] = buildDebitTransferDetail(chequeBookDetailInfo);
        transferDetails[1] = buildCreditTransferDetail(chequeBookDetailInfo);

        final AccountKey acctKey = chequeBookDetailInfo.getCustAcct()
                .getAcctKey();

        final Date batchCreateDate = chequeBookDetailInfo.getBranchCurrDate();
        final long batchNo = chequeBookDetailInfo.getChequeBookIssue()
                .getTransferBatchNo();

        for (int i = 0; i < 2; i++) {
            transferDetails[i].setBank(acctKey.getBank());
            // The batch belongs to the operating branch, and RemoteBranch keeps the account's own
            // branch.
            transferDetails[i].setBranch(chequeBookDetailInfo.getBranchCode());
            transferDetails[i].setRemoteBranch(acctKey.getBranch());
            transferDetails[i].setSerialNo(i + 1);
            transferDetails[i].setBatchNo(batchNo);
            transferDetails[i].setBatchCreateDate(batchCreateDate);
            transferDetails[i].setValueDatingDate(batchCreateDate);
            transferDetails[i].setEnteredTime(DateUtil
                    .getTimestamp(batchCreateDate));
            transferDetails[i]
                    .setTransactionStatus("E");
            transferDetails[i]
                    .setTransactionType("CHI");
            transferDetails[i].forceUpdate("isReversal");
            transferDetails[i].setIsReversal(false);
            transferDetails[i].setTransactionAmount(Math
                    .abs(chequeBookDetailInfo.getChequeBookIssue()
                            .getChargeAmount()));
            transferDetails[i].setOperatorId(chequeBookDetailInfo.getUserCode());

        }

        getTransferMgr().addVouchersInTransferDetail(transferDetails);
    }

    /**
     * set the values for debit part of charge
     * 
     * @param chequeBookDetailInfo
     * @throws RemoteException
     */
    private TransferDetail buildDebitTransferDetail(
            final ChequeBookDetailInfo chequeBookDetailInfo)
            throws RemoteException {
        // Debits the customer account in its own currency. The rate converts the account currency
        // to the branch base currency on the branch's current day.
        final CustomerAccount acct = chequeBookDetailInfo.getCustAcct();

        final String bank = acct.getBank();
        final String branch = acct.getBranch();
        final String baseCurrency = AppParams.getBranchParam(bank, branch)
                .getBaseCurrency();

        double exchangeRate = fetchExchangeRate(bank, branch, acct
                .getCurrencyCode(), baseCurrency);

        // A positive rate on the detail info replaces the fetched rate. The same override is
        // applied to the credit leg and to the header.
        if (chequeBookDetailInfo.getExchangeRate() > 0) {
            exchangeRate = chequeBookDetailInfo.getExchangeRate();
        }

        boolean isExceptionalTransaction = false;
        String exceptionCodes = "";
        final WarningInfo warning = chequeBookDetailInfo.getWarnInfo();
        // Exception codes that are null, empty or only blanks leave the transaction
        // non-exceptional.
        if (warning != null) {
            if (warning.getExceptionCodes() != null
                    && !warning.getExceptionCodes().trim().equals("")) {
                isExceptionalTransaction = true;
                exceptionCodes = warning.getExceptionCodes();
            }
        }

        final TransferDetail transferDetail = new TransferDetail();

        transferDetail.setTransactionIndicator("TRDR");
        transferDetail.setModule(acct.getModule());
        transferDetail.setScheme(acct.getScheme());
        transferDetail.setAcctNo(acct.getAcctNo());
        transferDetail.setAcctIsn(acct.getAcctIsn());
        transferDetail.setCurrencyCode(acct.getCurrencyCode());
        transferDetail
                .forceUpdate("isExceptionalTransaction");
        transferDetail.setIsExceptionalTransaction(isExceptionalTransaction);
        transferDetail.setExceptionCode(exceptionCodes);
        transferDetail.setParticulars("To ChequeBook Issue Charges");

        transferDetail.setExchangeRate(Math.abs(exchangeRate));
        // The local equivalent is |charge × rate|. For example, a charge of 50 at rate 1.2 gives
        // 60.
        transferDetail.setLocalCurrencyEquivalent(Math
                .abs(chequeBookDetailInfo.getChequeBookIssue()
                        .getChargeAmount()
                        * exchangeRate));

        return transferDetail;
    }

    /**
     * set the values for credit part of charge
     * 
     * @param chequeBookDetailInfo
     * @throws RemoteException
     */
    private TransferDetail buildCreditTransferDetail(
            final ChequeBookDetailInfo chequeBookDetailInfo)
            throws RemoteException {
        final ChequeBookControl chequeBookControl = findChequeBookControl(chequeBookDetailInfo
                .getChequeBookIssue());

        // No control row means no GL to credit, so the issue with charges is refused.
        if (chequeBookControl == null) {
            final Object[] params = { "CHEQUEBOOKCONTROL" };
            throw new DMEjbException(new ExCode("no.cheque.leaves", params));
        }

        final String bank = chequeBookDetailInfo.getCustAcct().getBank();
        final String branch = chequeBookDetailInfo.getCustAcct().getBranch();

        final String baseCurrency = AppParams.getBranchParam(bank, branch)
                .getBaseCurrency();
        final String glCurrencyCode = getAccountMgr()
                .fetchGLCurrencyCode(bank, branch,
                        chequeBookControl
                                .getChequeBookChargeGeneralLadgerIsn());

        double exchangeRate = fetchExchangeRate(bank, branch, glCurrencyCode,
                baseCurrency);

        if (chequeBookDetailInfo.getExchangeRate() > 0) {
            exchangeRate = chequeBookDetailInfo.getExchangeRate();
        }

        final TransferDetail transferDetail = new TransferDetail();

        transferDetail.setTransactionIndicator("TRCR");
        transferDetail.setModule(chequeBookControl
                .getChequeBookChargeGeneralLadgerModulel());
        transferDetail.setScheme(chequeBookControl
                .getChequeBookChargeGeneralLadgerScheme());
        transferDetail.setAcctNo(chequeBookControl
                .getChequeBookChargeGeneralLadgerAcctNo());
        transferDetail.setAcctIsn(chequeBookControl
                .getChequeBookChargeGeneralLadgerIsn());
        transferDetail.setCurrencyCode(glCurrencyCode);
        transferDetail.forceUpdate("isExceptionalTransaction");
        transferDetail.setIsExceptionalTransaction(false);
        transferDetail.setExceptionCode("");
        transferDetail.setParticulars("By ChequeBook Issue Charges");
        transferDetail.setExchangeRate(Math.abs(exchangeRate));
        transferDetail.setLocalCurrencyEquivalent(Math
                .abs(chequeBookDetailInfo.getChequeBookIssue()
                        .getChargeAmount()
                        * exchangeRate));

        return transferDetail;
    }

    /**
     * Adds Cheque transfer header for charges
     * 
     * @param chequeBookDetailInfo
     * @throws RemoteException
     */
    private void addChargeTransferHeader(
            final ChequeBookDetailInfo chequeBookDetailInfo)
            throws RemoteException {

        final String bank = chequeBookDetailInfo.getCustAcct().getBank();
        final String branch = chequeBookDetailInfo.getCustAcct().getBranch();
        final String baseCurrency = AppParams.getBranchParam(bank, branch)
                .getBaseCurrency();
        // The rate is asked for base to base currency. It is still overridden by a positive rate
        // on the detail info.
        double exchangeRate = fetchExchangeRate(bank, branch, baseCurrency,
                baseCurrency);
        if (chequeBookDetailInfo.getExchangeRate() > 0) {
            exchangeRate = chequeBookDetailInfo.getExchangeRate();
        }
        final TransferHeader transferHeader = new TransferHeader();
        transferHeader.setBank(chequeBookDetailInfo.getCustAcct().getBank());
        transferHeader.setBranch(chequeBookDetailInfo.getBranchCode());
        transferHeader.setRemoteBranch(chequeBookDetailInfo.getCustAcct()
                .getBranch());
        transferHeader.setBatchNo(chequeBookDetailInfo.getChequeBookIssue()
                .getTransferBatchNo());

        transferHeader.setBatchCreateDate(chequeBookDetailInfo
                .getBranchCurrDate());
        transferHeader.setBatchCreateTime(DateUtil
                .getTimestamp(chequeBookDetailInfo.getBranchCurrDate()));
        transferHeader.setStatus("E");
        transferHeader.setTransactionType("CHI");
        transferHeader.setInstrumentCurrency(baseCurrency);
        transferHeader.setOperatorId(chequeBookDetailInfo.getUserCode());
        transferHeader.setTotalCreditAmount(Math.abs(chequeBookDetailInfo
                .getChequeBookIssue().getChargeAmount()
                * exchangeRate));
        transferHeader.setTotalDebitAmount(Math.abs(chequeBookDetailInfo
                .getChequeBookIssue().getChargeAmount()
                * exchangeRate));

        getTransferMgr().addTransferHeader(transferHeader);

    }

    /**
     * Looks up the actual (A) rate of type CNB for the branch's current day.
     */
    private double fetchExchangeRate(final String bank, final String branch,
            final String fromCurrency, final String toCurrency)
            throws RemoteException {
        final Date currDate = AppParams.getBranchParam(bank, branch)
                .getCurrentDay();
        final ExchangeRate exchangeRate = new ExchangeRate();
        exchangeRate.setBank(bank);
        exchangeRate.setRateDate(currDate);
        exchangeRate.setFromCurrency(fromCurrency);
        exchangeRate.setToCurrencyCode(toCurrency);
        exchangeRate.setRateType("CNB");
        exchangeRate.setActualNotional("A");
        final double rate = getMainMgr().getExchangeRate(exchangeRate,
                branch);
        return rate;
    }

    /**
     * Stamps operator, issue date and status onto the caller's issue object before inserting it.
     * Returns the insert count that decides whether leaves are created.
     */
    private int insertChequeBookIssue(
            final ChequeBookIssue newChequeBookIssue, final String officerId,
            final Date date, final String bookStatus) throws RemoteException {

        int rowsInserted = 0;
        newChequeBookIssue.setOperatorId(officerId);
        newChequeBookIssue.setIssuedDate(date);
        newChequeBookIssue.setBookStatus(bookStatus);

        try {
            rowsInserted = getDataMgr().insertPO(newChequeBookIssue);
        } catch (final SQLException ex) {
            final Object[] params = { "CHQBOOKISSUE" };
            throw new DMEjbException(new ExCode("error.ins.table", params), ex);
        }

        return (rowsInserted);

    }

    /**
     * Updates the status of inventory books of this bank, branch, instrument and series whose
     * start and end numbers are restricted against the issued serial range.
     */
    private int updateInventoryBookStatus(
            final ChequeBookIssue newChequeBookIssue, final String status)
            throws RemoteException {

        int updatedRows = 0;
        final QueryByExample queryByExample = new QueryByExample();
        InventoryBook inventoryBook = null;
        inventoryBook = (InventoryBook) queryByExample
                .makeExamplePO(inventoryBookClass == null ? (inventoryBookClass = loadClass("dm.persist.remit.InventoryBook"))
                        : inventoryBookClass);
        inventoryBook.setBank(newChequeBookIssue.getBank());
        inventoryBook.setBranch(newChequeBookIssue.getBranch());
        inventoryBook
                .setInstrumentType(newChequeBookIssue.getInstrumentCode());
        inventoryBook.setSeries(newChequeBookIssue.getSeries());
        inventoryBook.setStartNo(newChequeBookIssue.getSerialNoFrom());
        queryByExample.addRestriction("StartNo", 9);
        inventoryBook.setEndNo(newChequeBookIssue.getSerialNoTo());
        queryByExample.addRestriction("EndNo", 8);

        final InventoryBook ibook = new InventoryBook();
        ibook.initPrimitivesAsNull();

        ibook.setBookStatus(status);
        try {
            updatedRows = getDataMgr().updatePO(ibook, queryByExample);
        } catch (final SQLException ex) {
            final Object[] params = { "INVENTORYBOOKWISE" };
            throw new DMEjbException(new ExCode("error.upd.table", params), ex);
        }

        return (updatedRows);
    }

    /**
     * A single leaf creates one row. Otherwise books × leaves per book rows are created, numbered
     * consecutively from SerialNoFrom. This matches the range computeSerialNoTo sets: from 1001
     * with 2 books of 25 leaves gives 1001 to 1050.
     */
    private void insertChequeLeaves(
            final ChequeBookIssue newChequeBookIssue, final String officerId,
            final Date date, final String chequeStatus, final boolean isSingleLeaf)
            throws RemoteException {
        int i = 1;
        if (!isSingleLeaf) {
            i = newChequeBookIssue.getNumChequeBooks()
                    * newChequeBookIssue.getLeavesPerBook();
        }
        // A negative product makes this array allocation throw NegativeArraySizeException.
        ChequeLeaf chqLeaves[] = new ChequeLeaf[i];
        long chequeNo = newChequeBookIssue.getSerialNoFrom();
        for (i = 0; i < chqLeaves.length; i++) {

            chqLeaves[i] = new ChequeLeaf();
            chqLeaves[i].setBank(newChequeBookIssue.getBank());
            chqLeaves[i].setBranch(newChequeBookIssue.getBranch());
            chqLeaves[i].setModule(newChequeBookIssue.getModule());
            chqLeaves[i].setScheme(newChequeBookIssue.getScheme());
            chqLeaves[i].setAcctNo(newChequeBookIssue.getAcctNo());
            chqLeaves[i].setAcctIsn((long) newChequeBookIssue.getAcctIsn());
            chqLeaves[i].setChequeNo(chequeNo + i);
            chqLeaves[i].setChequeStatus(chequeStatus);
            chqLeaves[i].setChequeStatusDate(date);
            chqLeaves[i].setInstrumentCode(newChequeBookIssue
                    .getInstrumentCode());
            chqLeaves[i].setOperatorId(officerId);
            chqLeaves[i].setSeries(newChequeBookIssue.getSeries());
        }
        try {
            // All leaves go in one batch insert.
            getDataMgr().insertPOBatch(chqLeaves);
        } catch (final SQLException ex) {
            final Object[] params = { "CHQLEAFDETAILS" };
            throw new DMEjbException(new ExCode("error.ins.table", params), ex);
        }
    }

    /**
     * The charge is rounded in place first when the branch requires local-currency rounding. The
     * warnings are therefore computed on the amount that will be posted.
     */
    public ChequeBookDetailInfo getAmountWarningsExceptionCode(
            final ChequeBookDetailInfo chequeBookDetailInfo)
            throws RemoteException {

        final CustomerAccount custAcct = chequeBookDetailInfo.getCustAcct();
        final AccountKey acctKey = custAcct.getAcctKey();
        final BranchParam branchParam = AppParams.getBranchParam(acctKey
                .getBank(), acctKey.getBranch());
        if (branchParam.needRoundOffLocalCurrency()) {
            final double roundOffAmount = NumberUtil.getRoundOffAmount(
                    branchParam.getRoundOffLocalCurrencyFactor(), branchParam
                            .getRoundOffLocalCurrencyFlag(), chequeBookDetailInfo
                            .getChequeBookIssue().getChargeAmount());
            chequeBookDetailInfo.getChequeBookIssue().setChargeAmount(
                    roundOffAmount);
        }
        WarningInfo wInfo = null;

        wInfo = validateAmountWithWarning(acctKey, chequeBookDetailInfo
                .getChequeBookIssue().getChargeAmount(),
                chequeBookDetailInfo.getUserCode());
        // Account identity is copied onto the warning only when one was returned. Otherwise null
        // is stored on the detail info.
        if (wInfo != null) {
            wInfo.setModule(custAcct.getModule());
            wInfo.setScheme(custAcct.getScheme());
            wInfo.setAcctNo(custAcct.getAcctNo());
            wInfo.setName(custAcct.getNameLong());
        }

        chequeBookDetailInfo.setWarnInfo(wInfo);

        return chequeBookDetailInfo;
    }

    /**
     * Start number and book size rules apply only to inventory-tracked instruments issued as
     * books. Single leaves skip them. Returns true or throws.
     */
    private boolean validateInventoryForIssue(final String bank,
            final ChequeBookIssue chequeBookIssue, final boolean isSingleLeaf)
            throws RemoteException {
        if (fetchInstrumentType(bank, chequeBookIssue
                .getInstrumentCode(), null).isInstrumentInventory()) {

            if (!isSingleLeaf) {
                validateStartNo(chequeBookIssue.getSerialNoFrom(), "CH");
                validateNumberOfLeaves(chequeBookIssue.getLeavesPerBook());
            }
        }
        return true;
    }

    /**
     * This method computes SerialNoTo of the cheque book issue depending on
     * leavesPerBook and NumChequeBooks
     */
    private ChequeBookIssue computeSerialNoTo(
            final ChequeBookIssue newChequeBookIssue,
            final boolean isSingleLeaf) {
        final int leavesPerBook = newChequeBookIssue.getLeavesPerBook();
        final long serialNoFrom = newChequeBookIssue.getSerialNoFrom();
        long serialNoTo = newChequeBookIssue.getSerialNoTo();
        final int numchequeBooks = newChequeBookIssue.getNumChequeBooks();
        if (!isSingleLeaf) {
            serialNoTo = serialNoFrom + (leavesPerBook) * (numchequeBooks) - 1;
        }
        newChequeBookIssue.setSerialNoTo(serialNoTo);
        return newChequeBookIssue;
    }

    /**
     * For CH, the start number must end in 1 or 6. For example, 1001 and 1006 pass and 1005 fails.
     * A null toCheck or any other value skips the check.
     */
    private boolean validateStartNo(final long chequeNo, final String toCheck) {
        final long remain = ((chequeNo - 6) % 10);
        final long remain2 = ((chequeNo - 1) % 10);
        if (toCheck != null) {
            if (toCheck.trim().equalsIgnoreCase("CH")) {
                if (((remain != 0) && (remain2 != 0))) {
                    throw new DMEjbException(
                            new ExCode("invalid.start.no"));
                }
            }
        }
        return true;
    }

    private boolean validateNumberOfLeaves(final int numOfLeaves) {
        // Allowed book sizes are 0, 1 or any multiple of 5. A size of 0 would already pass the
        // multiple of 5 test.
        if ((numOfLeaves == 0) || (numOfLeaves == 1) || (numOfLeaves % 5 == 0)) {

        } else {
            throw new DMEjbException(new ExCode(
                    "invalid.number.of.leaves"));
        }
        return true;
    }

/*
 * This is the Session Bean class for the Instrument Operations
 * Instrument Issue maintenance
 *
 */
    private boolean checkInventoryForIssue(String bank, ChequeBookIssue chequeBookIssue, boolean chequeBook) throws RemoteException {
        int leavesPerBook = chequeBookIssue.getLeavesPerBook();
        long serialNoFrom = chequeBookIssue.getSerialNoFrom();
        long serialNoTo = chequeBookIssue.getSerialNoTo();

        long startNo = serialNoFrom;
        long endNo = serialNoTo;

        if (chequeBook) {
            // Rounds a partial book out to whole-book bounds, so books are taken to start at
            // k*leavesPerBook+1. Example: 25 leaves, serialNoFrom 53 gives extra 3, startNo 51,
            // endNo 2*25+25 = 75. A leavesPerBook of 0 makes the modulo throw ArithmeticException.
            long extraLeaves = startNo % leavesPerBook;

            // A start that is an exact multiple of leavesPerBook is left as entered, and so is
            // serialNoTo.
            if (extraLeaves != 0) {
                startNo = startNo - extraLeaves + 1;
                endNo = (serialNoFrom / leavesPerBook) * leavesPerBook + leavesPerBook;
            }
        }

        InstrumentType dmInstType = fetchInstrumentType(bank, chequeBookIssue.getInstrumentCode(), null);

        // if cheques are inventory controlled
        if (dmInstType.isInstrumentInventory()) {
            if (chequeBook) {
                // For a cheque book only the rounded starting number goes to the authorisation
                // check; the range is not checked here.
                isInventoryAuthorized(chequeBookIssue.getBank(),
                        chequeBookIssue.getBranch(),
                        chequeBookIssue.getInstrumentCode(),
                        chequeBookIssue.getSeries(),
                        startNo);
            } else {
                checkInventoryAvailable(chequeBookIssue, startNo, endNo);
            }
        } else {
            // else cheques are not inventory controlled, but cheque number ranges are unique
            checkNoDuplicateChequeNumbers(chequeBookIssue, startNo, endNo);
        }

        // Returns true on every path that completes; a failed check surfaces as a DMEjbException.
        return true;
    }

    /**
     * Passes only if the first row's span exactly equals the requested span and that row carries
     * an officer ID. Example: books 51-75 and 76-100 for range 51-100 give (100-51)-(100-51) = 0.
     */
    private boolean checkInventoryAvailable(ChequeBookIssue chequeBookIssue, long startNo, long endNo) throws RemoteException {
        try {
            RowSet resultSet = queryInventoryBookRowSet(chequeBookIssue, startNo, endNo);

            // No rows means no active book covers the range.
            if (resultSet == null || resultSet.first() == false) {
                // cheque numbers not in same book
                throw new DMEjbException(new ExCode("inventory.not.available"));
            }

            // A non-zero difference means the matching books do not exactly cover startNo to
            // endNo.
            long diff = resultSet.getLong(1);

            if (diff != 0) {
                // cheque numbers not in same book
                throw new DMEjbException(new ExCode("inventory.not.available"));
            }

            String authBy = resultSet.getString(2);

            // A null or blank OFFICERID is taken as not yet authorised.
            if (authBy == null || authBy.trim().length() <= 0) {
                // book starting numbers not authorized
                throw new DMEjbException(new ExCode("inventory.not.authorized"));
            }

            resultSet.close();
        } catch (SQLException e) {
            Object[] args = {"INVENTORYBOOKWISE"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }

        return true;
    }

    /**
     * Builds the query with every value written into the SQL text, so no bind parameters are
     * passed.
     */
    private RowSet queryInventoryBookRowSet(ChequeBookIssue chequeBookIssue, long startNo, long endNo) throws RemoteException {
        // quotes in the values are doubled so they stay inside the SQL literals
        WhereCondition whereCond = new WhereCondition("BANK", "'" + String.valueOf(chequeBookIssue.getBank()).replaceAll("'", "''") + "'");
        whereCond.addAndClause("BRANCH", "'" + String.valueOf(chequeBookIssue.getBranch()).replaceAll("'", "''") + "'");
        whereCond.addAndClause("INSTRUMENTTYPE", "'" + String.valueOf(chequeBookIssue.getInstrumentCode()).replaceAll("'", "''") + "'");
        whereCond.addAndClause("SERIES", "'" + String.valueOf(chequeBookIssue.getSeries()).replaceAll("'", "''") + "'");
        whereCond.addAndClause("BOOKSTATUS", "'A'");
        // The numbers are longs, so they go in unquoted.
        whereCond.addAndClause("STARTNO", 9, startNo + "");

        whereCond.addAndClause("ENDNO", 8, endNo + "");

        // Column 1 is the span difference checked by checkInventoryAvailable and column 2 is the
        // officer ID, one row per OFFICERID.
        String query = "SELECT (MAX(ENDNO)-MIN(STARTNO))-(" + endNo + " - " + startNo + "), "
                + "OFFICERID" + " FROM " + "INVENTORYBOOKWISE"
                + " " + whereCond.toString() + " GROUP BY " + "OFFICERID";

        // Null because every value is already inlined in the query text.
        Object[] queryPrmtrs = null;

        try {
            return getDataMgr().getRowSet(query, queryPrmtrs);
        } catch (SQLException e) {
            Object[] args = {"INVENTORYBOOKWISE"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
    }

    /**
     * Any existing leaf in the same bank, branch, instrument and series within the range is a
     * clash, whatever its status.
     */
    private boolean checkNoDuplicateChequeNumbers(ChequeBookIssue chequeBookIssue, long startNo, long endNo) throws RemoteException {
        ChequeLeaf chequeLeaf = findChequeLeaf(chequeBookIssue, startNo, endNo);

        if (chequeLeaf != null) {
            throw new DMEjbException(new ExCode("similar.cheque.numbers.already.exists"));
        }

        return true;
    }

    private boolean checkChequeNotIssued(ChequeBookIssue chequeBookIssue) throws RemoteException {
        // for charges, only one cheque issued
        ChequeLeaf chequeLeaf = findChequeLeaf(chequeBookIssue, chequeBookIssue.getSerialNoFrom(), 0);

        // Only status "I" (trimmed, any case) counts as issued; a leaf with another or null status
        // passes.
        if (chequeLeaf != null && chequeLeaf.getChequeStatus() != null && chequeLeaf.getChequeStatus().trim().equalsIgnoreCase("I")) {
            String chequeNo = String.valueOf(chequeBookIssue.getSerialNoFrom());

            Object[] args = {chequeNo};
            throw new DMEjbException(new ExCode("cheque.number.already.issued.to.another.account", args));
        }

        return true;
    }

    /**
     * Fails if even one leaf exists between serialNoFrom and serialNoTo for this bank, branch,
     * instrument and series.
     */
    private boolean checkChequeRangeUnissued(ChequeBookIssue chequeBookIssue) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        // The Class is loaded on first use and kept in a static field shared by all instances.
        ChequeLeaf chequeLeaf = (ChequeLeaf) qbe.makeExamplePO(chequeLeafClass == null ? chequeLeafClass = loadClass("dm.persist.trans.ChequeLeaf") : chequeLeafClass);

        // populate cheque leaf object
        chequeLeaf.setBank(chequeBookIssue.getBank());
        chequeLeaf.setBranch(chequeBookIssue.getBranch());
        chequeLeaf.setInstrumentCode(chequeBookIssue.getInstrumentCode());
        chequeLeaf.setSeries(chequeBookIssue.getSeries());
        chequeLeaf.setChequeNo(chequeBookIssue.getSerialNoFrom());

        qbe.addRestriction("ChequeNo", 13, new Object[] {new Long(chequeBookIssue.getSerialNoFrom()), new Long(chequeBookIssue.getSerialNoTo())});

        // The -1 is never seen; it is overwritten or the catch throws.
        int recordCount = -1;

        try {
            recordCount = getDataMgr().getCountRows(qbe);
        } catch (SQLException e) {
            Object[] args = {"CHQLEAFDETAILS"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }

        if (recordCount > 0) {
            throw new DMEjbException(new ExCode("cheque.numbers.already.issued"));
        }

        return true;
    }

    /**
     * Callers treat a null result as no matching leaf.
     */
    private ChequeLeaf findChequeLeaf(ChequeBookIssue chequeBookIssue, long startNo, long endNo) throws RemoteException {
        ChequeLeaf chequeLeaf = new ChequeLeaf();

        QueryByExample qbe = new QueryByExample();
        chequeLeaf = (ChequeLeaf) qbe.makeExamplePO(chequeLeafClass == null ? chequeLeafClass = loadClass("dm.persist.trans.ChequeLeaf") : chequeLeafClass);

        // populate cheque leaf object
        chequeLeaf.setBank(chequeBookIssue.getBank());
        chequeLeaf.setBranch(chequeBookIssue.getBranch());

        // instrument code may be null; only search on it when present
        if (chequeBookIssue.getInstrumentCode() != null) {
            chequeLeaf.setInstrumentCode(chequeBookIssue.getInstrumentCode());
        }

        chequeLeaf.setSeries(chequeBookIssue.getSeries());
        chequeLeaf.setChequeNo(startNo);

        // Only a positive endNo adds the range; otherwise the example's cheque number alone is
        // searched.
        if (endNo > 0) {
            qbe.addRestriction("ChequeNo", 13, new Object[] {new Long(startNo), new Long(endNo)});
        }

        try {
            return (ChequeLeaf) getDataMgr().getPO(qbe);
        } catch (SQLException e) {
            Object[] args = {"CHQLEAFDETAILS"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
    }

    private WarningInfo buildIssueWarnings(ChequeBookIssue chequeBookIssue, boolean validateOnly, boolean chqBookIssue, String currencyCode) throws RemoteException {
        String bank = chequeBookIssue.getBank();
        String branch = chequeBookIssue.getBranch();
        String instrumentCode = chequeBookIssue.getInstrumentCode();

        // The instrument type is fetched even when chqBookIssue is false.
        InstrumentType dmInstType = fetchInstrumentType(bank, instrumentCode, "CH");

        if (chqBookIssue == false) {
            // Callers must handle null here, which stands for no warnings because this is not a
            // book issue.
            return null;
        }

        WarningInfo warnings = new WarningInfo();

        // if cheques are inventory controlled
        if (dmInstType.isInstrumentInventory()) {
            checkInventoryBookExists(bank, branch, instrumentCode);

            // check if instrument is marked for delete
            checkNotMarkedForDelete(chequeBookIssue);

            // validate issue details
            checkIssueDetails(chequeBookIssue, validateOnly);

            // check book status
            if (validateOnly == false) {
                // Book status is checked only on the final pass, not on validation.
                checkBookStatus(chequeBookIssue);
            }
        } else {
            // warn : instrument not inventory maintained
            warnings.addWarnings(TextUtil.getLocalizedMessage("instrument.inventory.not.maintained"));
        }

        // The currency check applies to both inventory and non-inventory instruments.
        checkCurrency(currencyCode, dmInstType.getCurrencyCode());

        // Counts this account's leaves in status "I", the status checkChequeNotIssued reports as
        // issued, and reports them as unused cheques.
        int numUnusedCheques = countChequeLeaves(bank, (long)chequeBookIssue.getAcctIsn(), "I");

        if (numUnusedCheques > 0) {
            // warn : some cheques unused for the customer
            Object[] args = {new Integer(numUnusedCheques)};
            warnings.addWarnings(TextUtil.getLocalizedMessage(new ExCode("note.unused.cheques", args)));
        }

        return warnings;
    }

    /**
     * At least one inventory book must exist for the bank, branch and instrument, in any series.
     */
    private boolean checkInventoryBookExists(String bank, String branch, String instrumentCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();

        InventoryBook inventoryBook = (InventoryBook) qbe.makeExamplePO(inventoryBookClass == null ? inventoryBookClass = loadClass("dm.persist.remit.InventoryBook") : inventoryBookClass);
        inventoryBook.setBank(bank);
        inventoryBook.setBranch(branch);
        inventoryBook.setInstrumentType(instrumentCode);

        int totalRecords = 0;

        // The same table-name argument serves both the fetch error and the empty-table error.
        Object[] args = {"INVENTORYBOOKWISE"};

        try {
            totalRecords = getDataMgr().getCountRows(qbe);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }

        if (totalRecords == 0) {
            throw new DMEjbException(new ExCode("no.recs.in.table", args));
        }

        return true;
    }

    /**
     * Fails only if a deleted-inventory row in the range has no deletion authoriser; an authorised
     * deletion passes.
     */
    private boolean checkNotMarkedForDelete(ChequeBookIssue chequeBookIssue) throws RemoteException {
        QueryByExample qbe = new QueryByExample();

        DeletedInventory deletedInventory = null;
        deletedInventory = (DeletedInventory) qbe.makeExamplePO(deletedInventoryClass == null ? deletedInventoryClass = loadClass("dm.persist.remit.DeletedInventory") : deletedInventoryClass);

        // populate deleted inventory object
        deletedInventory.setBank(chequeBookIssue.getBank());
        deletedInventory.setBranch(chequeBookIssue.getBranch());
        deletedInventory.setInstrumentType(chequeBookIssue.getInstrumentCode());
        deletedInventory.setSeries(chequeBookIssue.getSeries());
        deletedInventory.setStartNo(chequeBookIssue.getSerialNoFrom());

        qbe.addRestriction("StartNo", 13, new Object[] {new Long(chequeBookIssue.getSerialNoFrom()), new Long(chequeBookIssue.getSerialNoTo())});

        // Only the authoriser column is needed for the decision below.
        String[] selectFields = {deletedInventory.getDbColumnFor("LotDeletedAuthorityBy")};
        qbe.setSelectFields(selectFields);

        try {
            deletedInventory = (DeletedInventory) getDataMgr().getPO(qbe);
        } catch (SQLException e) {
            Object[] args = {"DLTDINSTINVNTRY"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }

        // No deleted-inventory row in the range means nothing is pending deletion.
        if (deletedInventory == null) {
            return true;
        }

        boolean lotDeletePending = (deletedInventory.getLotDeletedAuthorityBy()== null) || (deletedInventory.getLotDeletedAuthorityBy().trim().equals(""));
        if (lotDeletePending) {
            throw new DMEjbException(new ExCode("inventory.already.marked.for.delete"));
        }

        return true;
    }

    private boolean checkIssueDetails(ChequeBookIssue chequeBookIssue, boolean validateOnly) throws RemoteException {
        checkLeavesPerBookExists(chequeBookIssue); // check leaves per book exists for the bank and branch

        // Validation checks only that the leaf count exists; the final pass also ties it to the
        // starting number and series.
        if (validateOnly == false) {
            // check leaves per book matches the serialNoFrom/To
            checkLeavesPerBookMatch(chequeBookIssue);

            checkSeriesExists(chequeBookIssue);   // check series was found
        }

        return true;
    }

    /**
     * The entered leaf count must equal the size (ENDNO-STARTNO+1) of some book in this bank,
     * branch and series. Example: a book 51-75 has 25 leaves.
     */
    private boolean checkLeavesPerBookExists(ChequeBookIssue chequeBookIssue) throws RemoteException {
        Object[] queryPrmtrs = {chequeBookIssue.getBank(),
                                chequeBookIssue.getBranch(),
                                chequeBookIssue.getSeries(),
                                new Integer(chequeBookIssue.getLeavesPerBook())};

        int leavesPerBook = 0;

        try {
            RowSet resultSet = getDataMgr().getRowSet("SELECT NOOFLEAVES FROM (SELECT DISTINCT (ENDNO-STARTNO+1) AS NOOFLEAVES FROM INVENTORYBOOKWISE WHERE BANK=? AND BRANCH=? AND SERIES=?) INVENTORYBOOK WHERE NOOFLEAVES = ?", queryPrmtrs);

            if (resultSet == null || resultSet.first() == false) {
                throw new DMEjbException(new ExCode("no.chequebook.found.for.entered.number.of.leaves"));
            }

            leavesPerBook = resultSet.getInt("NOOFLEAVES");

            resultSet.close();  // close result set
        } catch (SQLException e) {
            Object[] args = {"INVENTORYBOOKWISE"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }

        // JDBC getInt gives 0 for SQL NULL, so a null size also fails here.
        if (leavesPerBook == 0) {
            throw new DMEjbException(new ExCode("no.chequebook.found.for.entered.number.of.leaves"));
        }

        return true;
    }

    /**
     * The book starting exactly at serialNoFrom must have the entered size. Example: serialNoFrom
     * 51 with 25 leaves needs book 51-75.
     */
    private boolean checkLeavesPerBookMatch(ChequeBookIssue chequeBookIssue) throws RemoteException {
        Object[] queryPrmtrs = {chequeBookIssue.getBank(),
                                chequeBookIssue.getBranch(),
                                chequeBookIssue.getSeries(),
                                new Long(chequeBookIssue.getSerialNoFrom()),
                                new Integer(chequeBookIssue.getLeavesPerBook())};

        try {
            RowSet resultSet = getDataMgr().getRowSet("SELECT LEAVESPERBOOK FROM (SELECT (ENDNO-STARTNO+1) AS LEAVESPERBOOK FROM INVENTORYBOOKWISE WHERE BANK=? AND BRANCH=? AND SERIES=? AND STARTNO=?) INVENTORYBOOK WHERE LEAVESPERBOOK = ?", queryPrmtrs);

            if (resultSet == null || resultSet.first() == false) {
                throw new DMEjbException(new ExCode("entered.leaves.per.book.not.matching.with.selected.leaves"));
            }

            resultSet.close();
        } catch (SQLException e) {
            Object[] args = {"INVENTORYBOOKWISE"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }

        return true;
    }

    private boolean checkSeriesExists(ChequeBookIssue chequeBookIssue) throws RemoteException {
        int seriesCount = countInventoryBooks(chequeBookIssue);

        if (seriesCount == 0) {
            Object[] args = {chequeBookIssue.getSeries()};
            throw new DMEjbException(new ExCode("no.record.for.entered.series", args));
        }

        return true;
    }

    /**
     * Counts books whose start lies in the entered range, with EndNo compared against the
     * series-wide maximum.
     */
    private int countInventoryBooks(ChequeBookIssue chequeBookIssue) throws RemoteException {
        long maxEndNo = findMaxEndNo(chequeBookIssue);

        QueryByExample qbe = new QueryByExample();
        InventoryBook inventoryBook = (InventoryBook) qbe.makeExamplePO(inventoryBookClass == null ? inventoryBookClass = loadClass("dm.persist.remit.InventoryBook") : inventoryBookClass);

        inventoryBook.setBank(chequeBookIssue.getBank());
        inventoryBook.setBranch(chequeBookIssue.getBranch());
        inventoryBook.setInstrumentType(chequeBookIssue.getInstrumentCode());
        inventoryBook.setSeries(chequeBookIssue.getSeries());
        inventoryBook.setStartNo(chequeBookIssue.getSerialNoFrom());

        qbe.addRestriction("StartNo", 13, new Object[] {new Long(chequeBookIssue.getSerialNoFrom()), new Long(chequeBookIssue.getSerialNoTo())});

        // The EndNo example value is the maximum from findMaxEndNo, not the entered serialNoTo.
        inventoryBook.setEndNo(maxEndNo);
        qbe.addRestriction("EndNo", 8);

        try {
            return getDataMgr().getCountRows(qbe);
        } catch (SQLException e) {
            Object[] args = {"INVENTORYBOOKWISE"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
    }

    /**
     * Returns 0 when no row is returned.
     */
    private long findMaxEndNo(ChequeBookIssue chequeBookIssue) throws RemoteException {
        long maxEndNo = 0L;

        InventoryBook inventoryBook = null;
        QueryByExample qbe = new QueryByExample();

        inventoryBook = (InventoryBook) qbe.makeExamplePO(inventoryBookClass == null ? inventoryBookClass = loadClass("dm.persist.remit.InventoryBook") : inventoryBookClass);

        // populate inventory book object
        inventoryBook.setBank(chequeBookIssue.getBank());
        inventoryBook.setBranch(chequeBookIssue.getBranch());
        inventoryBook.setSeries(chequeBookIssue.getSeries());
        inventoryBook.setInstrumentType(chequeBookIssue.getInstrumentCode());

        // The alias ENDNO lets the aggregate fill the EndNo field of the returned object.
        String[] inventorySelectFldList = {"MAX(ENDNO) ENDNO"};
        qbe.setSelectFields(inventorySelectFldList);

        try {
            inventoryBook = (InventoryBook) getDataMgr().getPO(qbe);
        } catch (SQLException e) {
            Object[] args = {"INVENTORYBOOKWISE"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }

        if (inventoryBook != null) {
            maxEndNo = inventoryBook.getEndNo();
        }

        return maxEndNo;
    }

    /**
     * A null status or null officer ID passes. Only a present status other than "A", or a present
     * but blank officer ID, fails.
     */
    private boolean checkBookStatus(ChequeBookIssue chequeBookIssue) throws RemoteException {
        InventoryBook[] inventoryBooks = findInventoryBooks(chequeBookIssue);

        if (inventoryBooks != null && inventoryBooks.length > 0) {
            for (int i = 0; i < inventoryBooks.length; i++) {
                if (inventoryBooks[i].getBookStatus() != null && inventoryBooks[i].getBookStatus().trim().equalsIgnoreCase("A") == false) {
                    throw new DMEjbException(new ExCode("entered.instrument.numbers.not.available.for.issue"));
                }

                if (inventoryBooks[i].getOfficerId() != null && inventoryBooks[i].getOfficerId().trim().equalsIgnoreCase("")) {
                    throw new DMEjbException(new ExCode("inventory.pending.for.authorisation"));
                }
            }
        }

        return true;
    }

    /**
     * Same criteria as countInventoryBooks, but it returns the books with only status and officer
     * ID filled.
     */
    private InventoryBook[] findInventoryBooks(ChequeBookIssue chequeBookIssue) throws RemoteException {
        long maxEndNo = findMaxEndNo(chequeBookIssue);

        InventoryBook inventoryBook = null;

        QueryByExample qbe = new QueryByExample();

        inventoryBook = (InventoryBook) qbe.makeExamplePO(inventoryBookClass == null ? inventoryBookClass = loadClass("dm.persist.remit.InventoryBook") : inventoryBookClass);

        // populate inventory book object
        inventoryBook.setBank(chequeBookIssue.getBank());
        inventoryBook.setBranch(chequeBookIssue.getBranch());
        inventoryBook.setInstrumentType(chequeBookIssue.getInstrumentCode());
        inventoryBook.setSeries(chequeBookIssue.getSeries());
        inventoryBook.setStartNo(chequeBookIssue.getSerialNoFrom());

        qbe.addRestriction("StartNo", 13, new Object[] {new Long(chequeBookIssue.getSerialNoFrom()), new Long(chequeBookIssue.getSerialNoTo())});

        inventoryBook.setEndNo(maxEndNo);
        qbe.addRestriction("EndNo", 8);

        String[] inventorySelectFldList = {inventoryBook.getDbColumnFor("BookStatus"), inventoryBook.getDbColumnFor("OfficerId")};
        qbe.setSelectFields(inventorySelectFldList);

        InventoryBook[] inventoryBooks = null;

        try {
            inventoryBooks = (InventoryBook[]) getDataMgr().getPOList(qbe);
        } catch (SQLException e) {
            Object[] args = {"INVENTORYBOOKWISE"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }

        return inventoryBooks;
    }

    /**
     * A null account currency skips the check. A null instrument currency fails against any
     * non-null account currency, because equalsIgnoreCase(null) is false. Only the account side is
     * trimmed.
     */
    private boolean checkCurrency(String acctCurrencyCode, String instCurrencyCode) {
        if (acctCurrencyCode != null && acctCurrencyCode.trim().equalsIgnoreCase(instCurrencyCode) == false) {
            throw new DMEjbException(new ExCode("entered.instrument.currency.is.other.than.account.currency"));
        }

        return true;
    }

    private int countChequeLeaves(String bank, long acctIsn, String chequeStatus) throws RemoteException {
        int numChequeLeaves = 0;

        QueryByExample qbe = new QueryByExample();

        ChequeLeaf chequeLeaf = (ChequeLeaf) qbe.makeExamplePO(chequeLeafClass == null ? chequeLeafClass = loadClass("dm.persist.trans.ChequeLeaf") : chequeLeafClass);

        // populate cheque leaf object
        chequeLeaf.setBank(bank);
        chequeLeaf.setAcctIsn(acctIsn);
        chequeLeaf.setChequeStatus(chequeStatus);

        try {
            numChequeLeaves = getDataMgr().getCountRows(qbe);
        } catch (SQLException e) {
            Object[] args = {"CHQLEAFDETAILS"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }

        return numChequeLeaves;
    }

    // miscellaneous utility functions

    public boolean fetchIsVip(String customerId) throws RemoteException {
        Customer customer = new Customer();
        int recordCount = 0;
        QueryByExample qbe = new QueryByExample();

        customer = (Customer) qbe.makeExamplePO(customerClass == null ? customerClass = loadClass("dm.persist.cust.Customer") : customerClass);
        customer.setCustId(customerId);

        try {
            customer = (Customer) getDataMgr().getPO(qbe);
        } catch (Exception e) {
            Object[] args = {"CUSTOMER"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }

        return customer.isVip();
    }

    // cheque book charge functions

    /**
     * Calculates the cheque book charges.
     *
     * @param chequeBookDetailInfo : ChequeBookDetailInfo object having data about the selected account and cheque book issue input
     *
     * @return ChequeBookDetailInfo : ChequeBookDetailInfo object having the computed charges
     *
     * @exception RemoteException : thrown by EJB container
     * @exception DMEjbException : thrown by product business logic layer
     */
    private ChequeBookDetailInfo calculateChequeBookCharges(ChequeBookDetailInfo chequeBookDetailInfo) throws RemoteException {
        ChequeBookIssue chequeBookIssue = chequeBookDetailInfo.getChequeBookIssue();

        long numExemptedBooks = 0;

        long numExemptedLeaves = chequeBookDetailInfo.getNumFreeChequesPerYear();
        long numIssuedLeavesThisYear = chequeBookDetailInfo.getNumOfLeavesThisYear();

        if (numExemptedLeaves > numIssuedLeavesThisYear) {
            numExemptedBooks = (numExemptedLeaves - numIssuedLeavesThisYear) / chequeBookIssue.getLeavesPerBook();
        }

        long numChargeableBooks = 0;

        // When the exempt books cover the request, the charge count stays 0 rather than going
        // negative.
        if (numExemptedBooks < chequeBookIssue.getNumChequeBooks()) {
            numChargeableBooks = chequeBookIssue.getNumChequeBooks() - numExemptedBooks;
        }

        boolean isVip = fetchIsVip(chequeBookDetailInfo.getCustAcct().getCustId());

        double chequeBookCharges = computeChequeBookCharge(chequeBookIssue, chequeBookDetailInfo.isChequeOtherFinance(), isVip);
        chequeBookDetailInfo.setChequeBookCharges(chequeBookCharges); // set per book rate in fee
        double chargeAmount = chequeBookCharges * numChargeableBooks;
        // Default charges keep the computed amount even when the charge is later zeroed.
        chequeBookIssue.setDefaultCharges(chargeAmount);

        boolean isChqBkChrgsApplicable = isChequeBookChargeApplicable(chequeBookDetailInfo.getCustAcct().getBank(), chequeBookDetailInfo.getCustAcct().getAcctIsn());
        chequeBookDetailInfo.setIsChequeBookChargesApp(isChqBkChrgsApplicable);

        // A true result from isChequeBookChargeApplicable zeroes the charge and records a waiver
        // reason.
        if (isChqBkChrgsApplicable) {
            chargeAmount = 0.0;
            chequeBookIssue.setWaiverReason(TextUtil.getLocalizedMessage("chequebook.charges.not.applicable.for.account"));
        }

        chequeBookIssue.setChargeAmount(chargeAmount);

        chequeBookDetailInfo.setChequeBookIssue(chequeBookIssue);

        return chequeBookDetailInfo;
    }

    private double computeChequeBookCharge(ChequeBookIssue chequeBookIssue, boolean chequeOtherFinance, boolean isVIP) throws RemoteException {
        double computedCharge = 0.0;

        // perform validation checks
        checkNoOverlappingIssue(chequeBookIssue);

        // check number of leaves per book is within defined limits
        checkLeavesPerBookLimit(chequeBookIssue);

        boolean chqVIP = isVIP;

        ChequeBookControl chequeBookControl = findChequeBookControl(chequeBookIssue);

        // uses VIP charges, finance charges or charge per book accordingly
        if (chequeBookControl == null) {
            throw new DMEjbException(new ExCode("requested.cheque.leaves.not.available"));
        } else {

            if (chequeOtherFinance) {
                chequeBookControl.getFinchqchgs();
            }

            if (chqVIP && chequeBookControl.getVipchqchgs() > 0) {
                computedCharge = chequeBookControl.getVipchqchgs();
            } else {
                computedCharge = chequeBookControl.getChargedPerBook();
            }

            // This chain overrides the default above wherever one of its cases matches.
            if (chqVIP && chequeBookControl.getVipchqchgs() > 0 && !chequeOtherFinance) {
                computedCharge = chequeBookControl.getVipchqchgs();
            } else if (chqVIP && chequeBookControl.getVipchqchgs() > 0 && chequeOtherFinance) {
                computedCharge = chequeBookControl.getFinchqchgs();
            } else if (chqVIP && chequeBookControl.getVipchqchgs() == 0 && !chequeOtherFinance) {
                computedCharge = chequeBookControl.getVipchqchgs();
            } else if (!chqVIP && chequeBookControl.getVipchqchgs() > 0 && chequeOtherFinance) {
                computedCharge = chequeBookControl.getFinchqchgs();
            } else if (!chqVIP && chequeBookControl.getVipchqchgs() > 0 && !chequeOtherFinance) {
                computedCharge = chequeBookControl.getChargedPerBook();
            }

        }

        return computedCharge;
    }

    /**
     * Two closed ranges overlap when the existing start lies in the new range or the new start
     * lies in the existing range. Example: existing 51-75 against new 60-90 matches by the second
     * test, and against new 40-55 by the first. Only this account's issues are checked.
     */
    private boolean checkNoOverlappingIssue(ChequeBookIssue chequeBookIssue) throws RemoteException {
        Object[] queryPrmtrs = {chequeBookIssue.getBank(),
                                chequeBookIssue.getBranch(),
                                new Long((long) chequeBookIssue.getAcctIsn()),
                                new Long(chequeBookIssue.getSerialNoFrom()),
                                new Long(chequeBookIssue.getSerialNoTo()),
                                new Long(chequeBookIssue.getSerialNoFrom())};

        try {
            RowSet resultSet = getDataMgr().getRowSet("SELECT * FROM CHQBOOKISSUE WHERE BANK=? AND BRANCH=? AND ACCOUNTISN=? AND (SERIALNOFROM BETWEEN ? AND ? OR ? BETWEEN SERIALNOFROM  AND SERIALNOTO)", queryPrmtrs);

            if (resultSet != null && resultSet.first()) {
                resultSet.close(); // close result set
                throw new DMEjbException(new ExCode("similar.cheque.numbers.already.exists"));
            }

            resultSet.close(); // close result set
        } catch (SQLException e) {
            Object[] args = {"CHQBOOKISSUE"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }

        return true;
    }

    /**
     * The entered leaf count may equal the configured maximum but not exceed it.
     */
    private boolean checkLeavesPerBookLimit(ChequeBookIssue chequeBookIssue) throws RemoteException {
        int maxLeavesPerBook = findMaxLeavesPerBook(chequeBookIssue);

        if (maxLeavesPerBook < chequeBookIssue.getLeavesPerBook()) {
            throw new DMEjbException(new ExCode("number.of.leaves.per.book.exceeds"));
        }

        return true;
    }

    /**
     * Takes the largest leaf count over all control rows for this bank, branch, module, scheme and
     * instrument.
     */
    private int findMaxLeavesPerBook(ChequeBookIssue chequeBookIssue) throws RemoteException {
        ChequeBookControl chequeBookControl = null;

        // build QBE criteria
        QueryByExample qbe = new QueryByExample();

        chequeBookControl = (ChequeBookControl) qbe.makeExamplePO(chequeBookControlClass == null ? chequeBookControlClass = loadClass("dm.persist.accounts.ChequeBookControl") : chequeBookControlClass);
        chequeBookControl.setBank(chequeBookIssue.getBank());
        chequeBookControl.setBranch(chequeBookIssue.getBranch());
        chequeBookControl.setModule(chequeBookIssue.getModule());
        chequeBookControl.setScheme(chequeBookIssue.getScheme());
        chequeBookControl.setInstrumentType(chequeBookIssue.getInstrumentCode());

        // The alias lets the aggregate fill the LeavesPerBook field of the returned object.
        String[] fieldsToSelect = {"MAX(LEAVESPERBOOK) LEAVESPERBOOK "};
        qbe.setSelectFields(fieldsToSelect);

        try {
            chequeBookControl = (ChequeBookControl) getDataMgr().getPO(qbe);
        } catch (SQLException e) {
            Object[] args = {"CHEQUEBOOKCONTROL"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }

        if (chequeBookControl == null) {
            throw new DMEjbException(new ExCode("no.cheque.leaves"));
        }

        return chequeBookControl.getLeavesPerBook();
    }
    public static Class lostInventoryClass;
    public static Class inventoryLotClass;
    public static Class chqBookRequestClass;
    public static Class instrumentTypeClass;
    public static Class chequeBookDetailInfoClass;
    public static Class deletedInventoryClass;
    public static Class customerClass;

	// Class objects cached for building example POs
	public static Class persistClass;
	public static Class examplePOClass;

    /**
     * Finds the control row matching the issue's bank, branch, module, scheme, instrument code and
     * leaves per book.
     */
    private ChequeBookControl findChequeBookControl(ChequeBookIssue chequeBookIssue) throws RemoteException
	{
		ChequeBookControl chequeBookControl = null;
		QueryByExample queryByExample = new QueryByExample();
		// The class is loaded once and held in a static field shared by every instance.
		if(chequeBookControlClass == null)
		{
			chequeBookControlClass = loadClass("dm.persist.accounts.ChequeBookControl");
		}
		chequeBookControl = (ChequeBookControl) queryByExample.makeExamplePO(chequeBookControlClass);
		chequeBookControl.setBank(chequeBookIssue.getBank());
		chequeBookControl.setBranch(chequeBookIssue.getBranch());
		chequeBookControl.setModule(chequeBookIssue.getModule());
		chequeBookControl.setScheme(chequeBookIssue.getScheme());
		chequeBookControl.setInstrumentType(chequeBookIssue.getInstrumentCode());		
		chequeBookControl.setLeavesPerBook(chequeBookIssue.getLeavesPerBook());
		
		try
		{
			chequeBookControl = (ChequeBookControl) getDataMgr().getPO(queryByExample);
		}
		catch(SQLException e)
		{
			Object[] args = {"CHEQUEBOOKCONTROL"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		return chequeBookControl;
		
	}
	
	private void checkNotIlliterate(String bank, long acctISN) throws RemoteException
	{
		// isMisCodeAbsent returns false when the account carries the ILLITERATE MIS code, so issue
		// is refused only when that code is present.
		if(!isMisCodeAbsent(bank, "ILLITERATE", acctISN))	
			throw new DMEjbException(new ExCode("cheque.book.issue.not.allowed.for.illiterate.accout.holders"));
	}
	
	private boolean isChequeBookChargeApplicable(String bank, long acctISN) throws RemoteException
    {
    	// Charges apply only when the account does not carry the CHEQUEBOOKCHARGESAPPL MIS code.
    	return isMisCodeAbsent(bank, "CHEQUEBOOKCHARGESAPPL", acctISN);
    }
 
	private boolean isMisCodeAbsent(String bank, String lookupIdentifier, long acctISN) throws RemoteException
	{
		FixedCodeLookup fixedCodeLookup = getCustMgr().fetchFixedCodeLookup(bank, lookupIdentifier);
		String subCode = "";		
		// A blank or whitespace sub code is passed to the lookup as "".
		if(fixedCodeLookup.getSubCode() != null &&  !fixedCodeLookup.getSubCode().trim().equals(""))
			subCode = fixedCodeLookup.getSubCode();
		if(getAccountMgr().fetchAcctMisCode(bank, acctISN, fixedCodeLookup.getMainCode(), subCode) != null)
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
    /**  Collects the account validation warnings together with the
     * cheque book warnings for the given account and scheme.
     * @param customerAccount
     * @param scheme
     * @return dm.persist.accounts.WarningInfo, or null when there are no warnings
     * @throws RemoteException
     */    
    private WarningInfo getAccountWarnings(CustomerAccount customerAccount, Scheme scheme) throws RemoteException
    {        
		
		// This throws when the scheme does not allow cheque books, before any account validation
		// is done.
		String[] chqbkWarnings = getChequeBookWarnings(customerAccount, scheme, AppParams.getModule(customerAccount.getBank(),customerAccount.getModule()).getProductType());
		WarningInfo warnInfo= validateAccountWarnings(customerAccount);
		// When validation gives no warnings but cheque book warnings exist, a new WarningInfo is
		// built from the account's identity. Null is returned only when both sources are empty.
		if(warnInfo == null && chqbkWarnings != null )
		{
			warnInfo = new WarningInfo();
			warnInfo.setModule(customerAccount.getModule());
			warnInfo.setScheme(customerAccount.getScheme());
			warnInfo.setAcctNo(customerAccount.getAcctNo());
			warnInfo.setName(customerAccount.getNameLong());			
		}
		if(chqbkWarnings != null)
		warnInfo.addWarnings(chqbkWarnings);
		return warnInfo;
    }
    
    private String[] getChequeBookWarnings(CustomerAccount customerAccount, Scheme scheme, String productCode) throws RemoteException
	{
		ArrayList warnings = new ArrayList();
		if(!scheme.allowChequeBook())
		{
			Object[] args = {scheme.getName()};
			throw new DMEjbException(new ExCode("cheque.book.not.allowed.for.entered.scheme", args));
		}
		// The minimum balance warning is skipped for product type 2. The debit balance warning
		// applies only to product type 1 schemes that allow TOD.
		if(isBelowChequeBookMinBalance(customerAccount) && !Module.compareProductType(productCode, 2))
			warnings.add(TextUtil.getLocalizedMessage("no.cash.deposited.or.account.not.maintaining.minimum.balance"));
		if(scheme.allowTod() && customerAccount.getLocalLedgerBalance() < 0  && Module.compareProductType(productCode, 1))
			warnings.add((TextUtil.getLocalizedMessage("balance.in.debit")));
		if(customerAccount.getNumChequeBooks() == 0)
			warnings.add(TextUtil.getLocalizedMessage("first.cheque.book.to.account"));
		// Callers test for null, not for an empty array.
		if(warnings.size() > 0)
			return (String[])(warnings.toArray(new String[0]));
		else
			return null;
		
	}
    
	private boolean isBelowChequeBookMinBalance(CustomerAccount customerAccount) throws RemoteException
	{
		boolean found= false;
		Object[] values = {customerAccount.getBank(), customerAccount.getBranch(), customerAccount.getModule(), customerAccount.getScheme(), customerAccount.getAcctNo()};
		RowSet chqbkMinBalRS = null;
		String chqbkMinBalSQL= "SELECT A.SCHEME,A.ACCOUNTNO" +
						" FROM ACCOUNTMASTER A, SCHEMEDEFINITIONS S"+
						" WHERE S.BANK=A.BANK AND S.BRANCH=A.BRANCH AND S.MODULE=A.MODULE AND S.SCHEME=A.SCHEME"+
						" AND (A.LOCALLEDGERBALANCE IS NULL OR A.LKLAVAILBAL IS NULL OR A.LOCALLEDGERBALANCE < S.MINBALWITHCHQBK OR A.LKLAVAILBAL < S.MINBALWITHCHQBK)" +
						" AND A.BANK=? AND A.BRANCH=? AND A.MODULE=? AND A.SCHEME=? AND A.ACCOUNTNO=?";					
		try
		{
			chqbkMinBalRS = getDataMgr().getRowSet(chqbkMinBalSQL, values);
			if ((chqbkMinBalRS != null) && chqbkMinBalRS.first())
			{
				found= true;
			}
			chqbkMinBalRS.close();			
		}
		catch(java.sql.SQLException e)
		{
			throw new DMEjbException(new ExCode("error.fetch.batch.details"), e);
		}
		return found;
	}
	
    private WarningInfo validateAccountWarnings(CustomerAccount customerAccount) throws RemoteException
    {
    	AccountKey acctKey = customerAccount.getAcctKey();
		WarningInfo warningInfo = getMainMgr().validateAccount(acctKey, "");
		
		if(warningInfo != null)
			warningInfo.setName(customerAccount.getNameLong());
		return warningInfo;
    }
	
    private long getIssuedSerialCount(long acctISN, Date fromDate, Date toDate) throws RemoteException
	{
    	long serialCount = 0;
    	QueryByExample queryByExample = new QueryByExample();
    	ChequeBookIssue chequeBookIssue = new ChequeBookIssue();
    	Object[] args = {"CHQBOOKISSUE"};
    	if(chequeBookIssueClass == null)
    	{
    		chequeBookIssueClass = loadClass("dm.persist.trans.ChequeBookIssue");
    	}
    	chequeBookIssue = (ChequeBookIssue) queryByExample.makeExamplePO(chequeBookIssueClass);
    	chequeBookIssue.setAcctIsn(acctISN);
    	chequeBookIssue.setIssuedDate(fromDate);
    	queryByExample.addRestriction("IssuedDate", 13, new Object[] {fromDate, toDate});
    	// The sum is aliased as SERIALNOTO so it lands in the SerialNoTo property of the returned
    	// object. Books 1-25 and 26-50 give 25 + 25 = 50.
    	queryByExample.setSelectFields(new String[] {" SUM(SERIALNOTO - SERIALNOFROM + 1) SERIALNOTO "});
    	try
    	{
            chequeBookIssue = (ChequeBookIssue)getDataMgr().getPO(queryByExample);
    	}
    	catch(SQLException e)
    	{
    		throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    	}
    	if(chequeBookIssue == null)
    	{
    		throw new DMEjbException(new ExCode("no.recs.in.table", args));
    	}
        // This holds the summed leaf count, not a serial number.
        serialCount=chequeBookIssue.getSerialNoTo();
        return serialCount;
	}
	
	public String getModeOfOperation(String bank, long acctISN) throws RemoteException
	{
		String description = "";
		String modeOfOperationColumn = new AcctOperationMode().getDbColumnFor("ModeOfOperation");
		try
		{
			Object[] values = {bank, modeOfOperationColumn, new Long(acctISN)};
			RowSet modeOfOperationRS = getDataMgr().getRowSet("SELECT A.DESCRIPTION FROM MISSUBCODES A,FIXEDCODESLOOKUP B, ACMISCODES C WHERE A.BANK =? AND A.BANK = B.BANK AND B.BANK = C.BANK AND B.LOOKUPIDENTIFIER = ? AND C.MAINCODE = B.MAINCODE AND A.SUBCODE = C.SUBCODE AND A.MISCODE = B.MAINCODE AND C.ACCOUNTISN = ?", values);
			// A missing row is reported as an invalid MIS sub code; when several rows match, only
			// the first description is used.
			if(modeOfOperationRS == null || !modeOfOperationRS.first())
			{
				throw new DMEjbException(new ExCode("not.valid.mis.sub.code"));
			}
			description = modeOfOperationRS.getString("DESCRIPTION");
			modeOfOperationRS.close();
		}
		catch(SQLException e)
		{
			throw new DMEjbException(new ExCode("error.fetch.acct.mode.op"), e);
		}
		return description;
	}
	
	private int countIssuedLeaves(String bank, long acctISN) throws RemoteException
	{
		QueryByExample queryByExample = new QueryByExample();
		ChequeLeaf chequeLeaf;
		int countLeaves = 0;
		if(chequeLeafClass == null)
		{
			chequeLeafClass = loadClass("dm.persist.trans.ChequeLeaf");
		}
		chequeLeaf = (ChequeLeaf) queryByExample.makeExamplePO(chequeLeafClass);
		chequeLeaf.setBank(bank);
		chequeLeaf.setAcctIsn(acctISN);
		// Only leaves in status "I" are counted.
		chequeLeaf.setChequeStatus("I");
		try
		{
			countLeaves = getDataMgr().getCountRows(queryByExample);
		}
		catch(SQLException e)
		{
			Object[] args = {"CHQLEAFDETAILS"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		return countLeaves;
	}
	public ChequeBookDetailInfo getChequeBooksForAuthorisation(ChequeBookDetailInfo chequeBookDetailInfo) throws RemoteException
	{
		chequeBookDetailInfo.setSubCodeDesc(getModeOfOperation(chequeBookDetailInfo.getCustAcct().getBank(), chequeBookDetailInfo.getCustAcct().getAcctIsn()));
		ChequeBookIssue[] chequeBookIssues = fetchChequeBookIssues(chequeBookDetailInfo.getCustAcct().getBank(), chequeBookDetailInfo.getCustAcct().getBranch(), 
			chequeBookDetailInfo.getCustAcct().getAcctIsn(), "E");
        // Only books in status "E" are offered; null means none are pending.
        if (chequeBookIssues == null ) {
            throw new DMEjbException(new ExCode("no.chequebook.pending.for.authorisation"));
        }
		chequeBookDetailInfo.setChequeBooks(chequeBookIssues);		
		return chequeBookDetailInfo;
	}
		
	public String getInstrumentCodeDesc(String bank, String instrumentCode) throws RemoteException
	{
		String description= "";
		// An unknown instrument code yields an empty description, not an error.
		InstrumentType instrumentType = fetchInstrumentType(bank, instrumentCode, (String) null);
		if (instrumentType!= null)
		{
			description =instrumentType.getDesc();	
		}
		return description;		
	}
	
	public SPInfo callProcedureForChequeBookIssueAuth(ChequeBookIssue chequeBookIssue, String operatorID, String terminalID, double exchangeRate) throws RemoteException
	{
		String singleMultiple = chequeBookIssue.getSingleMultiple();
		// A blank or missing single/multiple flag is sent as "S".
		if(singleMultiple == null || singleMultiple.trim().length() == 0)
		{
			singleMultiple = "S";
		}
		BranchParam branchParam = AppParams.getBranchParam(chequeBookIssue.getBank(), chequeBookIssue.getBranch());
		Date currentDay = branchParam.getCurrentDay();
		// The charge goes to the procedure already converted by the exchange rate: a charge of 20
		// at rate 1.5 is sent as 30.
		Object[] values = {chequeBookIssue.getBank(), chequeBookIssue.getBranch(), currentDay, operatorID, new Long((long) chequeBookIssue.getAcctIsn()), terminalID, chequeBookIssue.getInstrumentCode(),
							new Long(chequeBookIssue.getSerialNoFrom()), new Long(chequeBookIssue.getSerialNoTo()), new Double(exchangeRate), new Double(chequeBookIssue.getChargeAmount() * exchangeRate), 
							singleMultiple}; 
		int[] outParamTypes={Types.INTEGER, Types.VARCHAR};
		SPInfo spInfo =null;
		try
		{
			// The 14 placeholders are filled by the 12 input values plus the two output parameters typed
			// in outParamTypes. Adding or reordering a value means changing all three together.
			spInfo = getDataMgr().callProcedure("call DMSP_CHQBOOKISSUEAUTHORISE(?,?,?,?,?,?,?,?,?,?,?,?,?,?)", values, outParamTypes);
			System.out.println("out params are       " +spInfo.getOutParamVals()[0]);
			System.out.println("out params are       " + spInfo.getOutParamVals()[1]);
			System.out.println("getReturnCode are       " + spInfo.getReturnCode());
		}
		catch(SQLException e)
		{
			Object[] args = {"DMSP_CHQBOOKISSUEAUTHORISE"};
			throw new DMEjbException(new ExCode("proc.call.exception", args), e);	
		}
		
		return spInfo;
	}

	private ChequeBookIssue[] fetchChequeBookIssues(String bank, String branch, long acctISN, String bookStatus) throws RemoteException
	{
		ChequeBookIssue[] chqBooks = null;
		QueryByExample queryByExample = new QueryByExample();
		ChequeBookIssue chqBkTemplate= null;
		if(chequeBookIssueClass == null)
		{
			chequeBookIssueClass = loadClass("dm.persist.trans.ChequeBookIssue");
		}
		chqBkTemplate = (ChequeBookIssue) queryByExample.makeExamplePO(chequeBookIssueClass);
		
		
		// Books come back in ascending serial order, by start number and then end number.
		queryByExample.setOrderByFields(new String[] {chqBkTemplate.getDbColumnFor("SerialNoFrom")+ ", " + chqBkTemplate.getDbColumnFor("SerialNoTo")});
		chqBkTemplate.setBank(bank);
		chqBkTemplate.setBranch(branch);
		chqBkTemplate.setAcctIsn(acctISN);
		chqBkTemplate.setBookStatus(bookStatus);
		try
		{
			chqBooks = (ChequeBookIssue[]) getDataMgr().getPOList(queryByExample);
		}
		catch (SQLException e)
		{
			Object[] args = { "CHQBOOKISSUE" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
			
		return chqBooks;
	}
	
	public ChequeBookDetailInfo getChargeGLInformation(ChequeBookDetailInfo chequeBookDetailInfo) throws RemoteException
	{
		AccountKey acctKey = chequeBookDetailInfo.getCustAcct().getAcctKey();
		String	bank = acctKey.getBank();
		String	branch = acctKey.getBranch(); 		
		
		ChqStopRevokeHeader chqStopRevokeHeader = chequeBookDetailInfo.getChqStopRevokeHeader();
		chqStopRevokeHeader.setBank(bank);
		chqStopRevokeHeader.setBranch(branch);
		chqStopRevokeHeader.setModule(acctKey.getModule());
		chqStopRevokeHeader.setScheme(acctKey.getScheme());
		chqStopRevokeHeader.setAcctNo(acctKey.getAcctNo());
		chqStopRevokeHeader.setAcctIsn(acctKey.getAcctISN());		
		chequeBookDetailInfo.setInstrumentCodeDesc(getInstrumentCodeDesc(bank, chqStopRevokeHeader.getInstrumentCode()));		 		
		// This throws on an invalid range before any charge is computed or set on the header.
		validateChequeSeries(chqStopRevokeHeader.getInstrumentCode(),chqStopRevokeHeader.getSeries(), chequeBookDetailInfo.getCustAcct().getAcctIsn(), chqStopRevokeHeader.getChequeStartNo(),chqStopRevokeHeader.getChequeEndNo() );
		// Charges are calculated only when a charge code is entered.
		if(chqStopRevokeHeader.getChargeCode() != null && chqStopRevokeHeader.getChargeCode().trim().length() > 0)
		{
 		    GlobalCharge globalCharge=fetchRequiredGlobalCharge(bank, branch, chqStopRevokeHeader.getChargeCode());		
    		// Arguments go in the parameter order end, then start, which
    		// calculateStopPaymentCharge expects.
    		chqStopRevokeHeader.setDefaultCharges( calculateStopPaymentCharge(chequeBookDetailInfo.getStopPaymentCharges(), chqStopRevokeHeader.getChequeEndNo(), chqStopRevokeHeader.getChequeStartNo(), globalCharge.getChargeAmount()));		
		    chequeBookDetailInfo.setChqStopRevokeHeader(chqStopRevokeHeader);
	    	globalCharge = fillGlobalChargeDetails(globalCharge);
			globalCharge.setChargeCodeDesc(getMainMgr().fetchChargeCodeDesc(bank, acctKey.getBranch() ,globalCharge.getChargeCode() ));
		    chequeBookDetailInfo.setGlobalCharge(globalCharge);
		}
		return chequeBookDetailInfo;
	}
	
	public ChequeBookDetailInfo stopPaymentInstruction(ChequeBookDetailInfo chequeBookDetailInfo) throws RemoteException
	{
		ChqStopRevokeHeader chqStopRevokeHeader = chequeBookDetailInfo.getChqStopRevokeHeader();		
		// Vouchers and a new transfer batch number are produced only for positive action charges.
		if(chqStopRevokeHeader.getActionCharges() > 0)
		{
			// This rounds the action charge in place, so the vouchers post the rounded amount.
			chequeBookDetailInfo = applyActionCharges(chequeBookDetailInfo);
			long transferBatchNo= getMainMgr().getNextSequenceNumber("B",chequeBookDetailInfo.getCustAcct().getBank() ,chequeBookDetailInfo.getCustAcct().getBranch());
			chequeBookDetailInfo.getChqStopRevokeHeader().setTransferBatchNo(transferBatchNo);
			chequeBookDetailInfo.setParticulars(TextUtil.getLocalizedLabel("stop.payment.charges"));
            chequeBookDetailInfo.setTransactionType("CHS");
			postChargeVouchers(chequeBookDetailInfo);			
		}

		chargeStopPayRecovery(chequeBookDetailInfo);
		insertStopPaymentRegs(chequeBookDetailInfo.getCustAcct().getAcctKey(), chqStopRevokeHeader, chequeBookDetailInfo.getUserCode(), chequeBookDetailInfo.getBranchCurrDate());
		// The action must be "S" before buildTransferHeader receives this header.
		chqStopRevokeHeader.setAction("S");
		insertRevokeHeader(chqStopRevokeHeader, chequeBookDetailInfo.getBranchCode(), chequeBookDetailInfo.getUserCode(), chequeBookDetailInfo.getBranchCurrDate());
        // Leaves are marked "S" last, after the registers and the transfer header are written.
        updateChequeLeafStatusInRange(chqStopRevokeHeader.getChequeStartNo(), chqStopRevokeHeader.getChequeEndNo(), chqStopRevokeHeader.getAcctIsn(), "S");
        return chequeBookDetailInfo;
	}
	
	private double calculateStopPaymentCharge(long chequeBookCharges, long chequeEndNo, long chequeStartNo, double chargeAmount)
	{
	    if(chequeBookCharges > 0 )
	    {
		    // The leaf count is inclusive, so leaves 101 to 105 give 5; a per-leaf charge of 10
		    // makes 50. A positive cheque book charge always takes precedence over the global
		    // charge amount. The end number must not be below the start, or the result is zero or
		    // negative.
		    return (chequeBookCharges * (chequeEndNo - chequeStartNo + 1));
	    }
		else
		{
			return (chargeAmount * (chequeEndNo - chequeStartNo + 1));
		}		
	}
	
	private GlobalCharge fillGlobalChargeDetails(GlobalCharge globalCharges) throws RemoteException
	{
		AccountKey acctKey;
		Module module;
		Scheme scheme;
		GeneralLedger genLedger;
		
		// The key is built from the charge's GL account fields, so the descriptions below belong
		// to the GL account, not the customer account.
		acctKey = new AccountKey(globalCharges.getBank(), globalCharges.getBranch(), globalCharges.getGlAcctModule(), globalCharges.getGlAcctScheme(), globalCharges.getGlAcctNo());  
		module = AppParams.getModule(acctKey.getBank(), acctKey.getModule());
		scheme = AppParams.getImplementedScheme(acctKey.getBank(), acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme());		
		genLedger = getAccountMgr().getGLAcctDetails(acctKey);
		
		globalCharges.setGlModuleDesc(module.getDesc());
		globalCharges.setGlSchemeDesc(scheme.getName());		
		globalCharges.setGlAcctName(genLedger.getDesc());
		return globalCharges;
	}
	private boolean validateChequeSeries(String instrCode, String series, long acctIsn, long chqNoFrom, long chqNoTo) throws RemoteException
	{
		
		// The range passes only when at least one leaf of this series and account lies between the
		// start and end numbers and the end number is not above the highest cheque number held for
		// the account in any series. A count of 0 rejects the whole range before the per-leaf
		// checks run.
		if(!(getTotalRecords("SELECT COUNT(1) TOTALRECORDS FROM CHQLEAFDETAILS WHERE SERIES= ? AND ACCOUNTISN = ? AND CHEQUENO BETWEEN ? AND ? AND ? <= (SELECT MAX(CHEQUENO) FROM CHQLEAFDETAILS WHERE ACCOUNTISN = ?) ", new Object[] {series, new Long(acctIsn) ,new Long(chqNoFrom),new Long(chqNoTo), new Long(chqNoTo), new Long(acctIsn) }) == 0))
		{
			validateChequeStatusIssued(series, acctIsn, chqNoFrom, chqNoTo);
			validateNoPendingAuthorisation(series, acctIsn, chqNoFrom, chqNoTo);
			validateInstrumentCode(instrCode, series, acctIsn, chqNoFrom, chqNoTo);
		}
		else
		{
			throw new DMEjbException(new ExCode("entered.cheques.series.not.belongs.to.entered.account"));
		}
		return true;
	}
	
	private boolean validateChequeStatusIssued(String series, long acctIsn, long chqNoFrom, long chqNoTo) throws RemoteException
	{
		
		
		// Any leaf in the range whose status is not "I" rejects the whole range.
		if((getTotalRecords("SELECT COUNT(1) TOTALRECORDS FROM CHQLEAFDETAILS WHERE SERIES= ? AND ACCOUNTISN = ? AND CHEQUENO BETWEEN ? AND ? AND ? <= (SELECT MAX(CHEQUENO) FROM CHQLEAFDETAILS WHERE ACCOUNTISN = ?) AND CHEQUESTATUS <> ? ", new Object[] {series, new Long(acctIsn), new Long(chqNoFrom),new Long(chqNoTo), new Long(chqNoTo), new Long(acctIsn), "I" }))> 0 )
		{
			throw new DMEjbException(new ExCode("status.of.entered.cheque.is.other.than.issued"));
		}
		else
		{
			return true;
		}
	}
	
	private boolean validateNoPendingAuthorisation(String series, long acctIsn, long chqNoFrom, long chqNoTo) throws RemoteException
	{
		
		// A leaf with no officer ID is treated as pending authorisation and rejects the range.
		if((getTotalRecords("SELECT COUNT(1) TOTALRECORDS FROM CHQLEAFDETAILS WHERE SERIES= ? AND ACCOUNTISN = ? AND CHEQUENO BETWEEN ? AND ? AND ? <= (SELECT MAX(CHEQUENO) FROM CHQLEAFDETAILS WHERE ACCOUNTISN = ?) AND OFFICERID IS NULL ", new Object[] {series, new Long(acctIsn), new Long(chqNoFrom),new Long(chqNoTo), new Long(chqNoTo), new Long(acctIsn) }))> 0 )
		{
			throw new DMEjbException(new ExCode("entered.cheque.pending.for.authorisation"));
		}
		else				
		{
			return true;
		}
	}

	private boolean validateInstrumentCode(String instrCode, String series, long acctIsn, long chqNoFrom, long chqNoTo) throws RemoteException
	{
		
		// Every leaf in the range must carry the entered instrument code.
		if((getTotalRecords("SELECT COUNT(1) TOTALRECORDS FROM CHQLEAFDETAILS WHERE SERIES= ? AND ACCOUNTISN = ? AND CHEQUENO BETWEEN ? AND ? AND ? <= (SELECT MAX(CHEQUENO) FROM CHQLEAFDETAILS WHERE ACCOUNTISN = ?) AND INSTRUMENTCODE <> ? ", new Object[] {series, new Long(acctIsn), new Long(chqNoFrom),new Long(chqNoTo), new Long(chqNoTo), new Long(acctIsn), instrCode }))> 0 )
		{
			throw new DMEjbException(new ExCode("entered.instrument.code.not.matching.with.cheque.instrument.code"));
		}
		else
		{
			return true;
		}
	}	
	
    
	private GlobalCharge fetchRequiredGlobalCharge(String bank, String branch, String chargeCode) throws RemoteException
	{
		GlobalCharge globalCharge = getMainMgr().fetchGlobalCharge(bank, branch, chargeCode );
		// A missing charge code raises an error rather than returning null.
		if(globalCharge == null)
		{
			Object [] values =  {"GLOBALCHARGES"};		
			throw new DMEjbException(new ExCode("no.recs.in.table",values));
		}
		return globalCharge;
	}
	
	private long getTotalRecords(String sql, Object[] values) throws RemoteException
	{
		RowSet totalRecordsRS = null;
		long totalRecords = 0;
		try
		{
			totalRecordsRS = getDataMgr().getRowSet(sql, values);
			totalRecordsRS.first();
			// Every query passed here must alias its count as TOTALRECORDS.
			totalRecords= totalRecordsRS.getLong("TOTALRECORDS");
			totalRecordsRS.close();
		}
		catch(java.sql.SQLException e)
		{	
			Object[] args = {"CHQLEAFDETAILS"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		return totalRecords;
	}
	
	private ChequeBookDetailInfo applyActionCharges(ChequeBookDetailInfo chequeBookDetailInfo) throws RemoteException
	{
		WarningInfo warnInfo =null;
		CustomerAccount custAcct = chequeBookDetailInfo.getCustAcct();
		AccountKey acctKey = custAcct.getAcctKey();
		BranchParam branchParam =AppParams.getBranchParam(acctKey.getBank(), acctKey.getBranch());
		String baseCurrency = branchParam.getBaseCurrency();
		double exchangeRate = fetchExchangeRate(acctKey.getBank(), acctKey.getBranch(), custAcct.getCurrencyCode(), baseCurrency);
		// A positive rate supplied by the caller overrides the fetched rate.
		if(chequeBookDetailInfo.getExchangeRate() > 0)
		{
			exchangeRate = chequeBookDetailInfo.getExchangeRate();
		}

		if(branchParam.needRoundOffLocalCurrency())
		{
            // Rounding happens before validateAmount, so the amount validated equals the amount
            // later posted.
            double roundOffAmount = NumberUtil.getRoundOffAmount(branchParam.getRoundOffLocalCurrencyFactor(), branchParam.getRoundOffLocalCurrencyFlag(), chequeBookDetailInfo.getChqStopRevokeHeader().getActionCharges());
            chequeBookDetailInfo.getChqStopRevokeHeader().setActionCharges(roundOffAmount);
		}
		// The local equivalent is charge times rate, e.g. 12.5 × 80 = 1000.
		warnInfo = getMainMgr().validateAmount(acctKey, chequeBookDetailInfo.getChqStopRevokeHeader().getActionCharges(), chequeBookDetailInfo.getUserCode(), "W", (chequeBookDetailInfo.getChqStopRevokeHeader().getActionCharges() * exchangeRate));
		if(warnInfo!= null)
		{
			warnInfo.setModule(custAcct.getModule());
			warnInfo.setScheme(custAcct.getScheme());
			warnInfo.setAcctNo(custAcct.getAcctNo());
			warnInfo.setName(custAcct.getNameLong());
		}
		chequeBookDetailInfo.setWarnInfo(warnInfo);
		return chequeBookDetailInfo;
	}

/*
 * Session bean for cheque instruments: it validates and records surrender or cancellation of
 * cheque ranges, posts their charges, and changes cheque leaf status. The static fields hold
 * classes loaded for query examples.
 */
    public static Class cachedClassE;
    public static Class cachedClassI;
    public static Class chqStopRevokeHeaderClass;

    /**
     * Posts two vouchers for the same absolute action charges. Index 0 debits the customer account
     * ("TRDR") and index 1 credits the charge GL ("TRCR"). It reads the global charge, warning,
     * batch number, particulars and transaction type from info, so these must be set first. The
     * details are added before the header.
     */
    private void postChargeVouchers(dm.persist.trans.ChequeBookDetailInfo info)
            throws java.rmi.RemoteException {
        dm.persist.trans.TransferDetail details[] =
                new dm.persist.trans.TransferDetail[2];
        details[0] = buildCustomerChargeDetail(info);
        details[1] = buildGlChargeDetail(info);

        String bank = info.getCustAcct().getBank();
        String branch = info.getCustAcct().getBranch();
        java.sql.Date branchCurrDate = info.getBranchCurrDate();
        String transactionType = info.getTransactionType();
        long transferBatchNo = info.getChqStopRevokeHeader().getTransferBatchNo();
        String currencyCode = fetchInstrumentType(info.getCustAcct().getBank(),
                info.getChqStopRevokeHeader().getInstrumentCode(),
                (String) null).getCurrencyCode();
        for (int i = 0; i < 2; i++) {
            details[i].setBank(bank);
            details[i].setBranch(branch);
            details[i].setBatchNo(transferBatchNo);
            details[i].setBatchCreateDate(branchCurrDate);
            details[i].setValueDatingDate(branchCurrDate);
            details[i].setTransactionStatus("E");
            details[i].setTransactionType(transactionType);
            details[i].setIsReversal(false);
            details[i].setTransactionAmount(
                    Math.abs(info.getChqStopRevokeHeader().getActionCharges()));
            details[i].setOperatorId(info.getUserCode());
            details[i].setInstrumentCurrency(currencyCode);
        }
        getTransferMgr().addTransferVouchersInTransferDetail(details);
        dm.persist.trans.TransferHeader header =
                buildTransferHeader(bank, branch, info.getUserCode(),currencyCode,info.getChqStopRevokeHeader());
        // Replaces the "T" set in buildTransferHeader. The details keep the transaction type from
        // info.
        header.setTransactionType("CHS");
        header.setBatchCreateDate(branchCurrDate);
        getTransferMgr().addTransferVoucherInTransferHeader(header);
    }

    private dm.persist.trans.TransferDetail buildCustomerChargeDetail(
            dm.persist.trans.ChequeBookDetailInfo info) throws java.rmi.RemoteException {
        dm.persist.accounts.CustomerAccount custAcct = info.getCustAcct();
        String bank = custAcct.getBank();
        String branch = custAcct.getBranch();
        String baseCurrency = dm.bean.cache.AppParams.getBranchParam(
                bank, branch).getBaseCurrency();
        double rate = fetchExchangeRate(bank, branch,
                custAcct.getCurrencyCode(), baseCurrency);
        // A positive rate on info overrides the fetched rate. A zero or negative rate keeps the
        // fetched one. With charges 50 and rate 2, the local equivalent is 100.
        rate = (info.getExchangeRate() > 0) ? info.getExchangeRate() : rate;
        dm.persist.accounts.WarningInfo warningInfo = custAcct.getWarningInfo();
        dm.persist.accounts.WarningInfo warnInfo = info.getWarnInfo();
        boolean hasException = false;
        // The debit is exceptional when either the account's own warning or the one built by
        // applyChargeWarning holds non-blank exception codes. Null or blank codes on both leave it
        // false.
        if ((warningInfo != null
                && warningInfo.getExceptionCodes() != null
                && !warningInfo.getExceptionCodes().trim().equals(""))
                || (warnInfo != null
                && warnInfo.getExceptionCodes() != null
                && !warnInfo.getExceptionCodes().trim().equals(""))) {
            hasException = true;
        }
        dm.persist.trans.TransferDetail detail =
                new dm.persist.trans.TransferDetail();
        detail.setTransactionIndicator("TRDR");
        detail.setModule(custAcct.getModule());
        detail.setScheme(custAcct.getScheme());
        detail.setAcctNo(custAcct.getAcctNo());
        detail.setAcctIsn(custAcct.getAcctIsn());
        detail.setCurrencyCode(custAcct.getCurrencyCode());
        detail.setIsExceptionalTransaction(hasException);
        detail.setParticulars("TO " + info.getParticulars());
        detail.setExchangeRate(Math.abs(rate));
        detail.setLocalCurrencyEquivalent(
                Math.abs(info.getChqStopRevokeHeader().getActionCharges() * rate));
        return detail;
    }

    private dm.persist.trans.TransferDetail buildGlChargeDetail(
            dm.persist.trans.ChequeBookDetailInfo info) throws java.rmi.RemoteException {
        dm.persist.common.GlobalCharge globalCharge = info.getGlobalCharge();
        String bank = info.getCustAcct().getBank();
        String branch = info.getCustAcct().getBranch();
        String baseCurrency = dm.bean.cache.AppParams.getBranchParam(
                bank, branch).getBaseCurrency();
        String currencyCode = getAccountMgr().fetchGLCurrencyCode(
                bank, branch, globalCharge.getGlAcctIsn());
        double rate = fetchExchangeRate(bank, branch,
                currencyCode, baseCurrency);
        // Uses the same override rule as the customer debit: a positive rate on info wins over the
        // rate fetched for the GL currency.
        rate = (info.getExchangeRate() > 0) ? info.getExchangeRate() : rate;
        dm.persist.trans.TransferDetail detail =
                new dm.persist.trans.TransferDetail();
        detail.setTransactionIndicator("TRCR");
        detail.setModule(globalCharge.getGlAcctModule());
        detail.setScheme(globalCharge.getGlAcctScheme());
        detail.setAcctNo(globalCharge.getGlAcctNo());
        detail.setAcctIsn(globalCharge.getGlAcctIsn());
        detail.setCurrencyCode(currencyCode);
        // The GL side is never flagged exceptional.
        detail.setIsExceptionalTransaction(false);
        detail.setParticulars("BY " + info.getParticulars());
        detail.setExchangeRate(Math.abs(rate));
        detail.setLocalCurrencyEquivalent(
                Math.abs(info.getChqStopRevokeHeader().getActionCharges() * rate));
        return detail;
    }

    private dm.persist.trans.TransferHeader buildTransferHeader(String bank,
            String branch,
            String operatorId,
            String instrumentCurrency,
            dm.persist.trans.ChqStopRevokeHeader header) {
        // The parameter named header is the revoke header, and header1 is the new transfer header.
        // The amount is the action charges as stored.
        dm.persist.trans.TransferHeader header1 =
                new dm.persist.trans.TransferHeader();
        header1.setBatchNo(header.getTransferBatchNo());
        header1.setBank(bank);
        header1.setBranch(branch);
        header1.setTransactionAmount(header.getActionCharges());
        header1.setStatus("E");
        header1.setOperatorId(operatorId);
        header1.setTransactionType("T");
        header1.setInstrumentCurrency(instrumentCurrency);
        return header1;
    }

    private int[] insertStopPaymentRegs(dm.persist.accounts.AccountKey key,
            dm.persist.trans.ChqStopRevokeHeader header,
            String stopUser,
            java.sql.Date currDate) throws java.rmi.RemoteException {
        // Uses the same inclusive count as for cheque leaves. There is one register row per cheque
        // number from start to end, all sharing the header's date, series, amount, payee and
        // particulars.
        int totChqs = new Long(header.getChequeEndNo() - header.getChequeStartNo() + 1).intValue();
        dm.persist.trans.StopPaymentReg[] stopPayments =
                new dm.persist.trans.StopPaymentReg[totChqs];
        for (int i = 0; i < totChqs; i++) {
            stopPayments[i] = new dm.persist.trans.StopPaymentReg();
            stopPayments[i].setBank(key.getBank());
            stopPayments[i].setBranch(key.getBranch());
            stopPayments[i].setModule(key.getModule());
            stopPayments[i].setScheme(key.getScheme());
            stopPayments[i].setAcctNo(key.getAcctNo());
            stopPayments[i].setAcctIsn(key.getAcctISN());
            stopPayments[i].setChequeNo(header.getChequeStartNo() + i);
            stopPayments[i].setStopPaymentDate(currDate);
            stopPayments[i].setStopPaymentTime(
                    dm.common.DateUtil.getTimestamp(currDate));
            stopPayments[i].setStopUser(stopUser);
            stopPayments[i].setSeries(header.getSeries());
            stopPayments[i].setChequeDate(header.getChequeDate());
            stopPayments[i].setAmount(header.getAmount());
            stopPayments[i].setPayeeName(header.getPayeeName());
            stopPayments[i].setParticulars(header.getParticulars());
        }
        int stopPayi[] = null;
        try {
            stopPayi = getDataMgr().insertPOBatch(stopPayments);
        } catch (java.sql.SQLException e) {
            // A SQL failure is wrapped in DMEjbException naming the table, with the SQLException
            // kept as the cause.
            Object[] args = {"STOPPAYMENTRGSTR"};
            ExCode exCode = new ExCode("error.ins.table", args);
            throw new DMEjbException(exCode, e);
        }
        return stopPayi;
    }

    private void insertRevokeHeader(dm.persist.trans.ChqStopRevokeHeader revokeHeader,
            String recordedBranch,
            String operatorId,
            java.sql.Date currDate)
            throws java.rmi.RemoteException {
        // Overwrites action date and time, recorded branch, operator and status on the caller's
        // header before the insert. The caller's object keeps these values.
        revokeHeader.setActionDate(currDate);
        revokeHeader.setActionTime(dm.common.DateUtil.getTimestamp(currDate));
        revokeHeader.setRecordedBranch(recordedBranch);
        revokeHeader.setOperatorId(operatorId);
        revokeHeader.setStatus("E");
        try {
            getDataMgr().insertPO(revokeHeader);
        } catch (java.sql.SQLException e) {
            Object[] args = {"CHQSTPRVKHDR"};
            ExCode exCode = new ExCode("error.ins.table", args);
            throw new DMEjbException(exCode,e);
        }
    }

    /**
     * This method sets the status of every cheque leaf in the given range.
     */
    private int[] updateChequeLeafStatusInRange(long chequeStartNo,
            long chequeEndNo,
            long acctIsn,
            String cStatus) throws java.rmi.RemoteException {
        // Gives the number of leaves in the inclusive range: 101 to 105 gives 5, and an end one
        // below the start gives an empty batch. An end further below the start makes the size
        // negative, and creating the array throws NegativeArraySizeException.
        int totalLeaves = new Long(chequeEndNo - chequeStartNo + 1).intValue();
        dm.persist.trans.ChequeLeaf updObjs[] =
                new dm.persist.trans.ChequeLeaf[totalLeaves];
        QueryByExample exampleCols[] =
                new QueryByExample[totalLeaves];
        dm.persist.trans.ChequeLeaf example[] =
                new dm.persist.trans.ChequeLeaf[totalLeaves];
        for (int i = 0; i < totalLeaves; i++) {
            exampleCols[i] = new QueryByExample();
            // Builds one example per leaf, matched on account ISN and cheque number. Each is
            // paired by index with an update object that is given only the new status.
            example[i] =
                    (dm.persist.trans.ChequeLeaf)
                    exampleCols[i].makeExamplePO(
                    (chequeLeafClass == null)
                    ? (chequeLeafClass = loadClass("dm.persist.trans.ChequeLeaf"))
                    : chequeLeafClass);
            example[i].setAcctIsn(acctIsn);
            example[i].setChequeNo(chequeStartNo + i);
            updObjs[i] = new dm.persist.trans.ChequeLeaf();
            updObjs[i].initPrimitivesAsNull();
            updObjs[i].setChequeStatus(cStatus);
        }
        int[] updatedRecs = null;
        try {
            updatedRecs = getDataMgr().updatePOBatch(updObjs, exampleCols);
        } catch (java.sql.SQLException e) {
            Object[] args = {"CHQLEAFDETAILS"};
            ExCode exCode = new ExCode("error.upd.table", args);
            throw new DMEjbException(exCode,e);
        }
        return updatedRecs;
    }

    public dm.persist.trans.ChequeBookDetailInfo validateInstruAndCalculateCharges(
            dm.persist.trans.ChequeBookDetailInfo chequeBookDetailInfo)
            throws java.rmi.RemoteException {
        // Validation runs first, so a currency mismatch or an already marked range throws before
        // any charge is computed.
        chequeBookDetailInfo = calculateCharges(
                validateChequeBookDetail(chequeBookDetailInfo));
        return chequeBookDetailInfo;
    }

    /**
     * This method records the surrender or cancellation of a cheque range,
     * posting the charges, if any, and updating the cheque leaves.
     */
    public dm.persist.trans.ChequeBookDetailInfo surrenderCheque(
            dm.persist.trans.ChequeBookDetailInfo chequeBookDetailInfo)
            throws java.rmi.RemoteException {
        dm.persist.accounts.AccountKey accountKey =
                chequeBookDetailInfo.getCustAcct().getAcctKey();
        dm.persist.trans.ChqStopRevokeHeader revokeHeader =
                chequeBookDetailInfo.getChqStopRevokeHeader();
        // The warning is built before posting because buildCustomerChargeDetail reads it to flag
        // the debit as exceptional. applyChargeWarning may also round the action charges and write
        // them back, so the next check and the posted amounts see the rounded value.
        if (revokeHeader.getActionCharges() > 0) {
            chequeBookDetailInfo = applyChargeWarning(chequeBookDetailInfo);
        }
        if (revokeHeader.getActionCharges() > 0) {
            // The batch number, particulars and transaction type are set before posting because
            // postChargeVouchers copies them into every voucher.
            revokeHeader.setTransferBatchNo(
                    getMainMgr().getNextSequenceNumber(
                    "B", accountKey.getBank(), accountKey.getBranch()));
            chequeBookDetailInfo.setParticulars(
                    dm.common.TextUtil.getLocalizedLabel("surrender.charges"));
            chequeBookDetailInfo.setTransactionType("CHU");
            postChargeVouchers(chequeBookDetailInfo);
        }
        revokeHeader.setParticulars(
                dm.common.TextUtil.getLocalizedLabel("unsurrender"));
        // The particulars label is the same for both actions. Only the action code tells cancel
        // ("C") from unsurrender ("U").
        if (chequeBookDetailInfo.isChequeCancle()) {
            revokeHeader.setAction("C");
        } else {
            revokeHeader.setAction("U");
        }
        revokeHeader.setActionDate(chequeBookDetailInfo.getBranchCurrDate());
        revokeHeader.setPayeeName(
                chequeBookDetailInfo.getCustAcct().getNameShort());
        insertRevokeHeader(revokeHeader, chequeBookDetailInfo.getBranchCode(),
                chequeBookDetailInfo.getUserCode(), chequeBookDetailInfo.getBranchCurrDate());
        // Leaves are set to "U" whether the action is "C" or "U".
        updateChequeLeafStatusInRange(revokeHeader.getChequeStartNo(),
                revokeHeader.getChequeEndNo(), revokeHeader.getAcctIsn(), "U");
        // Zero here means no leaf of the book outside the handled range is still in status "I", so
        // the account's cheque book count is updated.
        if (chequeBookDetailInfo.getTotChqsIssued() == 0) {
            getAccountMgr().updateNoOfChequeBooksOfAccounts(accountKey,
                    chequeBookDetailInfo.getCustAcct().getNumChequeBooks());
        }
        return chequeBookDetailInfo;
    }

    /**
     * This method checks that the instrument currency matches the account currency
     * and that the cheques are not already marked, then counts the issued cheques
     * and validates the cheque series.
     */
    private dm.persist.trans.ChequeBookDetailInfo validateChequeBookDetail(
            dm.persist.trans.ChequeBookDetailInfo chequeBookDetailInfo)
            throws java.rmi.RemoteException {
        dm.persist.accounts.AccountKey accountKey =
                chequeBookDetailInfo.getCustAcct().getAcctKey();
        dm.persist.accounts.CustomerAccount customerAccount =
                chequeBookDetailInfo.getCustAcct();
        dm.persist.trans.ChqStopRevokeHeader revokeHeader =
                chequeBookDetailInfo.getChqStopRevokeHeader();
        dm.persist.remit.InstrumentType instrumentType =
            fetchInstrumentType(customerAccount.getBank(),
                revokeHeader.getInstrumentCode(), (String) null);
        // With no instrument type, the currency check and description are skipped. A type without
        // a currency matches any account, and the comparison ignores case.
        if (instrumentType != null) {
            if (instrumentType.getCurrencyCode() != null
                    && !instrumentType.getCurrencyCode().equalsIgnoreCase(
                    customerAccount.getCurrencyCode())) {
                throw new DMEjbException(
                        new ExCode("inst.curr.not.same.as.acct.curr"));
            }
            chequeBookDetailInfo.setInstrumentCodeDesc(
                    instrumentType.getDesc());
        }
        // Throws if a record for the range already exists on this date. The returned true is not
        // used.
        checkNotAlreadyMarked(revokeHeader, accountKey, chequeBookDetailInfo.getBranchCurrDate());
        revokeHeader.setModule(accountKey.getModule());
        revokeHeader.setScheme(accountKey.getScheme());
        revokeHeader.setAcctNo(accountKey.getAcctNo());
        chequeBookDetailInfo.setTotChqsIssued(
                countChequesInBook(revokeHeader));
        validateChequeSeries(revokeHeader.getInstrumentCode(),
                revokeHeader.getSeries(), customerAccount.getAcctIsn(),
                revokeHeader.getChequeStartNo(),
                revokeHeader.getChequeEndNo());
        return chequeBookDetailInfo;
    }

    /**
     * This method calculates the charge on cheque surrender.
     */
    private dm.persist.trans.ChequeBookDetailInfo calculateCharges(
            dm.persist.trans.ChequeBookDetailInfo chequeBookDetailInfo)
            throws java.rmi.RemoteException {
        dm.persist.accounts.AccountKey accountKey =
                    chequeBookDetailInfo.getCustAcct().getAcctKey();
        dm.persist.trans.ChqStopRevokeHeader revokeHeader =
                chequeBookDetailInfo.getChqStopRevokeHeader();
        if (revokeHeader.getChargeCode() != null
            && revokeHeader.getChargeCode().trim().length() > 0) {
            dm.persist.common.GlobalCharge globalCharge =
                    loadChargeWithGlDetails(accountKey.getBank(),
                    accountKey.getBranch(),
                    revokeHeader.getChargeCode());
            // The default charge is the per-cheque charge times the count: 10 each for 3 cheques
            // gives 30. With a null or blank charge code nothing is set, and the global charge on
            // info stays as it was.
            revokeHeader.setDefaultCharges(globalCharge.getChargeAmount()
                    * revokeHeader.getNoOfChequesToBeSurrendered());
            chequeBookDetailInfo.setChqStopRevokeHeader(revokeHeader);
            chequeBookDetailInfo.setGlobalCharge(globalCharge);
        }
        return chequeBookDetailInfo;
    }

    /**
     * This method fetches from the ChqStopRevokeHeader table.
     */
    private dm.persist.trans.ChqStopRevokeHeader fetchRevokeHeader(
            dm.persist.accounts.AccountKey accountKey, long chequeStartNo, long chequeEndNo,
            java.sql.Date transDate) throws java.rmi.RemoteException {
        Object[] args = null;
        QueryByExample exampleCols =
                new QueryByExample();
        dm.persist.trans.ChqStopRevokeHeader recs =
            (dm.persist.trans.ChqStopRevokeHeader)
                exampleCols.makeExamplePO(
                (chqStopRevokeHeaderClass == null) ?
                (chqStopRevokeHeaderClass = loadClass(
                "dm.persist.trans.ChqStopRevokeHeader")) :
                chqStopRevokeHeaderClass);
        recs.setBank(accountKey.getBank());
        recs.setBranch(accountKey.getBranch());
        recs.setAcctIsn(accountKey.getAcctISN());
        recs.setChequeStartNo(chequeStartNo);
        recs.setChequeEndNo(chequeEndNo);
        recs.setAction("'U','C'");
        exampleCols.addRestriction("Action", 0);
        recs.setActionDate(transDate);
        // Only the action column is selected. That is the only value checkNotAlreadyMarked reads.
        exampleCols.setSelectFields(new String[]{recs.getDbColumnFor("Action")});
        try {
            recs = (dm.persist.trans.ChqStopRevokeHeader) getDataMgr().getPO(exampleCols);
        } catch (java.sql.SQLException e) {
            Object[] args1 = {"CHQSTPRVKHDR"};
            ExCode exCode = new ExCode("error.fetch.table", args1);
            throw new DMEjbException(exCode, e);
        }
        return recs;
    }

    /**
     * check if any of the requested cheques have already been marked for unsurrender/cancel
     */
    private boolean checkNotAlreadyMarked(dm.persist.trans.ChqStopRevokeHeader recs,
            dm.persist.accounts.AccountKey accountKey, java.sql.Date transDate)
            throws java.rmi.RemoteException {
        // Reassigning the parameter leaves the caller's header untouched. Any non-blank action
        // throws: "U" and "C" have their own messages, and anything else reports the cheque as
        // authorised. No record, or a blank action, passes.
        recs = fetchRevokeHeader(accountKey, recs.getChequeStartNo(), recs.getChequeEndNo(), transDate );
        if (recs != null && recs.getAction()!= null && recs.getAction().trim().length() > 0) {
            if (recs.getAction().equalsIgnoreCase("U"))
                throw new DMEjbException( new ExCode("cheque.is.already.marked.for.surrender"));
            else if (recs.getAction().equalsIgnoreCase("C"))
                throw new DMEjbException( new ExCode("cheque.is.already.marked.for.cancel"));
            else
                throw new DMEjbException( new ExCode("cheque.is.already.authorised"));
        }
        return true;
    }
    private dm.persist.common.GlobalCharge loadChargeWithGlDetails(String bank,
            final String branch,
            final String chargeCode) throws java.rmi.RemoteException {
        // Module and scheme are looked up by the charge's own bank and branch, not by the
        // arguments. getGlAccountName throws when the GL does not allow direct transactions, so
        // such a charge cannot be loaded.
        dm.persist.common.GlobalCharge globalCharge =
                fetchRequiredGlobalCharge(bank, branch, chargeCode);
        globalCharge.setChargeCodeDesc(
                getMainMgr().fetchChargeCodeDesc(
                bank, branch, globalCharge.getChargeCode()));

        dm.persist.common.Module module =
                dm.bean.cache.AppParams.getModule(globalCharge.getBank(),
                                globalCharge.getGlAcctModule());
        dm.persist.common.Scheme scheme =
                dm.bean.cache.AppParams.getImplementedScheme(
                            globalCharge.getBank(), globalCharge.getBranch(),
                            globalCharge.getGlAcctModule(),
                            globalCharge.getGlAcctScheme());
        globalCharge.setGlModuleDesc(module.getDesc());
        globalCharge.setGlSchemeDesc(scheme.getName());
        globalCharge.setGlAcctName(getGlAccountName(
                globalCharge.getBank(), globalCharge.getBranch(),
                globalCharge.getGlAcctModule(),
                globalCharge.getGlAcctScheme(),
                globalCharge.getGlAcctNo()));
        return globalCharge;
    }

    private String getGlAccountName(String bank,
            String branch,
            String module,
            String scheme,
            String glAcctNo) throws java.rmi.RemoteException {
        dm.persist.accounts.AccountKey key =
                new dm.persist.accounts.AccountKey(
                bank, branch, module, scheme, glAcctNo);
        dm.persist.accounts.GeneralLedger ledger =
                getAccountMgr().getGLAcctDetails(key);
        if (!ledger.isTransactionAllowed()) {
            throw new DMEjbException(new ExCode("no.direct.txn.on.gl"));
        }
        return ledger.getDesc();
    }
    /**
     * Counts leaves with status "I" that lie in the inventory book holding the requested range but
     * outside that range. With a book of 1 to 50 and a request for 11 to 20, leaves 1 to 10 and 21
     * to 50 are counted. The count becomes TotChqsIssued. Throws when no inventory book matches
     * the range.
     */
    private int countChequesInBook(dm.persist.trans.ChqStopRevokeHeader revokeHeader)
            throws java.rmi.RemoteException {
        dm.persist.remit.InventoryBook inventoryBook =
                fetchInventoryBook(revokeHeader.getSeries(),
                revokeHeader.getInstrumentCode(),
                revokeHeader.getChequeStartNo(),
                revokeHeader.getChequeEndNo());
        return countMatchingLeaves(revokeHeader,
                inventoryBook.getStartNo(), inventoryBook.getEndNo(), "I");
    }

    private dm.persist.trans.ChequeBookDetailInfo applyChargeWarning(
            dm.persist.trans.ChequeBookDetailInfo chequeBookDetailInfo)
            throws java.rmi.RemoteException {
        dm.persist.accounts.CustomerAccount customerAccount =
                    chequeBookDetailInfo.getCustAcct();
        dm.persist.accounts.AccountKey accountKey =
                    customerAccount.getAcctKey();
        dm.persist.trans.ChqStopRevokeHeader revokeHeader =
                    chequeBookDetailInfo.getChqStopRevokeHeader();
        dm.persist.common.BranchParam branchParam =
                dm.bean.cache.AppParams.getBranchParam(
                accountKey.getBank(), accountKey.getBranch());
        double exchangeRate = chequeBookDetailInfo.getExchangeRate();
        // Only an exact zero triggers the lookup. A negative rate on info is used as given.
        if (exchangeRate == 0) {
            exchangeRate = fetchExchangeRate(accountKey.getBank(), accountKey.getBranch(),
                    customerAccount.getCurrencyCode(), branchParam.getBaseCurrency());
        }
        // Without rounding, charges of 25 at rate 1.5 give a local charge of 37.5. When the rate
        // is positive and the branch asks for rounding, the charges are rounded first and stored
        // back in the header. The local amount is then rounded from the rounded charges times the
        // rate.
        double localCharge = revokeHeader.getActionCharges() * exchangeRate;
        if (exchangeRate > 0 && branchParam.needRoundOffLocalCurrency()) {
            revokeHeader.setActionCharges(dm.common.NumberUtil.getRoundOffAmount(
                    branchParam.getRoundOffLocalCurrencyFactor(),
                    branchParam.getRoundOffLocalCurrencyFlag(),
                    revokeHeader.getActionCharges()));
            localCharge = dm.common.NumberUtil.getRoundOffAmount(
                    branchParam.getRoundOffLocalCurrencyFactor(),
                    branchParam.getRoundOffLocalCurrencyFlag(),
                    revokeHeader.getActionCharges() * exchangeRate);
        }
        chequeBookDetailInfo.setWarnInfo(
            validateChargeAmount(accountKey, revokeHeader.getActionCharges(), chequeBookDetailInfo.getUserCode(),
            localCharge, customerAccount.getNameLong()));
        return chequeBookDetailInfo;
    }

    private dm.persist.accounts.WarningInfo validateChargeAmount(
            final dm.persist.accounts.AccountKey accountKey, final double amount,
            String userCode, double localAmount, String nameLong)
            throws java.rmi.RemoteException {
        // Returns null when validateAmount gives no warning. Only a non-null warning gets the
        // account and name filled in.
        dm.persist.accounts.WarningInfo warningInfo =
                getMainMgr().validateAmount(accountKey,
                amount, userCode, "W", localAmount);
        if (warningInfo != null) {
            warningInfo.setModule(accountKey.getModule());
            warningInfo.setScheme(accountKey.getScheme());
            warningInfo.setAcctNo(accountKey.getAcctNo());
            warningInfo.setName(nameLong);
        }
        return warningInfo;
    }

    /**
     * This method fetches the inventory book whose range holds the given cheque numbers.
     */
    private dm.persist.remit.InventoryBook fetchInventoryBook(
            String series, String instrumentType,
            long startNo, long endNo) throws java.rmi.RemoteException {
        Object[] args = {"INVENTORYBOOKWISE"};
        dm.persist.remit.InventoryBook inventoryBook =
                new dm.persist.remit.InventoryBook();
        QueryByExample exampleCols =
                new QueryByExample();
        dm.persist.remit.InventoryBook example =
                (dm.persist.remit.InventoryBook)
                exampleCols.makeExamplePO(
                inventoryBookClass == null
                ? (inventoryBookClass = loadClass(
                "dm.persist.remit.InventoryBook"))
                : inventoryBookClass );
        example.setSeries(series);
        example.setInstrumentType(instrumentType);
        example.setStartNo(startNo);
        example.setEndNo(endNo);
        exampleCols.addRestriction("StartNo", 8);
        exampleCols.addRestriction("EndNo", 9);
        exampleCols.setSelectFields(
                new String[]{
                    example.getDbColumnFor("StartNo"),
                    example.getDbColumnFor("EndNo")
                });
        try {
            inventoryBook = (dm.persist.remit.InventoryBook) getDataMgr().getPO(exampleCols);
        } catch (java.sql.SQLException e) {
            throw new DMEjbException(
                    new ExCode("error.fetch.table", args), e);
        }
        // No matching book is an error, not an empty result. The same args name the table for both
        // error codes.
        if (inventoryBook == null) {
            throw new DMEjbException(
                    new ExCode("no.recs.in.table", args));
        }
        return inventoryBook;
    }

    private int countMatchingLeaves(
            dm.persist.trans.ChqStopRevokeHeader revokeHeader,
            long intStartNo, long intEndNo, String pChqStatus)
            throws java.rmi.RemoteException {
        javax.sql.RowSet rowSet = null;
        int intReturn = 0;
        Object[] args = {
            revokeHeader.getSeries(), new Long(revokeHeader.getAcctIsn()),
            revokeHeader.getInstrumentCode(),
            pChqStatus, new Long(revokeHeader.getChequeStartNo()),
            new Long(revokeHeader.getChequeEndNo()), new Long(intStartNo),
            new Long(intEndNo)
        };
        try {
            // The eight placeholders bind in the order of args: series, account ISN, instrument
            // code, status, then the requested start and end, then the book start and end.
            String sql = "SELECT COUNT(1) TOTALRECORDS FROM CHQLEAFDETAILS "
                    + "WHERE SERIES=? AND ACCOUNTISN=? AND INSTRUMENTCODE=? "
                    + "AND CHEQUESTATUS=? AND CHEQUENO NOT IN (SELECT CHEQUENO "
                    + "FROM CHQLEAFDETAILS WHERE CHEQUENO BETWEEN ? AND ?) "
                    + "AND CHEQUENO IN (SELECT CHEQUENO FROM CHQLEAFDETAILS "
                    + "WHERE CHEQUENO BETWEEN ? AND ?)";
            rowSet = getDataMgr().getRowSet(sql, args);
            // COUNT gives one row. If the row set is null or has no first row, the count stays 0.
            if (rowSet != null && rowSet.first()) {
                intReturn = rowSet.getInt("TOTALRECORDS");
            }
            rowSet.close();
            rowSet = null;
        } catch (java.sql.SQLException e) {
            Object args1[] = {"CHQLEAFDETAILS"};
            throw new dm.common.DMEjbException(
                    new dm.common.ExCode("error.fetch.table", args1), e);
        }
        return intReturn;
    }

    public dm.persist.remit.InstrumentType[] fetchInstrumentTypeList(
            String bank, String currencyCode,
            boolean isOutwardRemitAllowed, boolean isTransferCreditAllowed)
            throws java.rmi.RemoteException {
        QueryByExample exampleCols = null;
        dm.persist.remit.InstrumentType[] instrumentTypes = null;
        exampleCols = new QueryByExample();
        dm.persist.remit.InstrumentType example =
                (dm.persist.remit.InstrumentType)
                exampleCols.makeExamplePO(
                instrumentTypeClass == null
                ? (instrumentTypeClass = loadClass(
                "dm.persist.remit.InstrumentType"))
                : instrumentTypeClass);
        example.setBank(bank);
        example.forceUpdate("isOutwardRemitAllowed");
        example.setIsOutwardRemitAllowed(isOutwardRemitAllowed);
        example.forceUpdate("isTransferCreditAllowed");
        example.setIsTransferCreditAllowed(isTransferCreditAllowed);
        example.setCurrencyCode(currencyCode);
        try {
            instrumentTypes = (dm.persist.remit.InstrumentType[])
                    getDataMgr().getPOList(exampleCols);
        } catch (java.sql.SQLException e) {
            Object args[] = {"INSTRUMENTTYPES"};
            dm.common.ExCode exCode =
                    new dm.common.ExCode("error.fetch.table", args);
            throw new dm.common.DMEjbException(exCode, e);
        }
        return instrumentTypes;
    }

    public int modifyChequeStatusOfLeaf(dm.persist.accounts.AccountKey accountKey, String statusFrom,
            String statusTo, java.sql.Date statusDate, long chequeNo) throws java.rmi.RemoteException {
        int totUpdated = 0;
        QueryByExample exampleCols = new QueryByExample();
        dm.persist.trans.ChequeLeaf rec = (dm.persist.trans.ChequeLeaf) exampleCols.makeExamplePO(
                (chequeLeafClass == null) ? (chequeLeafClass = loadClass("dm.persist.trans.ChequeLeaf"))
                        : chequeLeafClass);
        rec.setBank(accountKey.getBank());
        rec.setBranch(accountKey.getBranch());
        rec.setAcctIsn(accountKey.getAcctISN());
        rec.setChequeStatus(statusFrom);
        // A cheque number of zero or less leaves the number out of the example, so every leaf of
        // the account in statusFrom moves to statusTo. Returns the number of rows updated.
        if (chequeNo > 0) {
            exampleCols.addRestriction("ChequeNo", 3);
            rec.setChequeNo(chequeNo);
        }
        dm.persist.trans.ChequeLeaf recUp = new dm.persist.trans.ChequeLeaf();
        recUp.initPrimitivesAsNull();
        recUp.setChequeStatus(statusTo);
        recUp.setChequeStatusDate(statusDate);
        try {
            totUpdated = getDataMgr().updatePO(recUp, exampleCols);
        } catch (java.sql.SQLException e) {
            Object args[] = { "CHQLEAFDETAILS" };
            dm.common.ExCode exCode = new dm.common.ExCode("error.upd.table", args);
            throw new dm.common.DMEjbException(exCode, e);
        }
        return totUpdated;
    }

    public static Class extraPersistClass;
    public static Class sparePersistClass;
    public static Class chequeChangeHistClass;

    /**
     * Updates the status and status date of a cheque leaf.
     * 
     * @param acctIsn
     * @param chequeStatus
     * @param chqStatusDate
     * @param chequeNumber
     * @return int
     * @throws RemoteException
     */
    public int modifyChequeStatusOfLeaf(long acctIsn,
                                        String chequeStatus,
                                        Date chqStatusDate,
                                        long chequeNumber)
        throws RemoteException {
        // Matches the leaf by account ISN and cheque number only and writes just the status and
        // its date. Returns the number of rows changed, which is 0 when no leaf matches.
        int updatedCount = 0;
        QueryByExample qbe = new QueryByExample();
        dm.persist.trans.ChequeLeaf chqLeaf = null;
        Class pClass = chequeLeafClass;
        if (pClass == null) {
            pClass = loadClass("dm.persist.trans.ChequeLeaf");
            chequeLeafClass = pClass;
        }
        chqLeaf = (dm.persist.trans.ChequeLeaf) qbe.makeExamplePO(pClass);
        chqLeaf.setAcctIsn(acctIsn);
        chqLeaf.setChequeNo(chequeNumber);
        dm.persist.trans.ChequeLeaf updates = new dm.persist.trans.ChequeLeaf();
        // Primitives start out unset so that only the status and date set below are written, not
        // default zero values over the rest of the row.
        updates.initPrimitivesAsNull();
        updates.setChequeStatus(chequeStatus);
        updates.setChequeStatusDate(chqStatusDate);
        try {
            updatedCount = getDataMgr().updatePO(updates, qbe);
        } catch (SQLException e) {
            Object[] args = {"CHQLEAFDETAILS"};
            throw new DMEjbException(new ExCode("error.upd.table", args), e);
        }
        return updatedCount;
    }

    /**
     * This method fetches the Instrument Type Details for the given instrument
     * code, currency code and whether re-mit and transfer allowed.
     * 
     * @param bank
     * @param instCode
     * @param currCode
     * @param isRemitAllowed
     * @param isTransCreditAllowed
     * @return InstrumentType
     * @throws RemoteException
     */
    public InstrumentType fetchInstrumentType(String bank,
                                              String instCode,
                                              String currCode,
                                              boolean isRemitAllowed,
                                              boolean isTransCreditAllowed)
        throws RemoteException {
        // Looks up the instrument type by bank, instrument code, currency and both permission
        // flags, and returns whatever getPO yields for that example.
        InstrumentType instType = null;
        QueryByExample qbe = new QueryByExample();
        Class insTypClass = instrumentTypeClass;
        if (insTypClass == null) {
            insTypClass = loadClass("dm.persist.remit.InstrumentType");
            instrumentTypeClass = insTypClass;
        }
        InstrumentType pto =
            (InstrumentType) qbe.makeExamplePO(insTypClass);
        pto.setBank(bank);
        pto.setInstrumentCode(instCode);
        // Each boolean column is flagged through forceUpdate before its setter so that the flag
        // value is used as a criterion alongside the string fields.
        pto.forceUpdate(pto.getDbColumnFor("isOutwardRemitAllowed"));
        pto.setIsOutwardRemitAllowed(isRemitAllowed);
        pto.forceUpdate(pto.getDbColumnFor("isTransferCreditAllowed"));
        pto.setIsTransferCreditAllowed(isTransCreditAllowed);
        pto.setCurrencyCode(currCode);
        try {
            instType = (InstrumentType) getDataMgr().getPO(qbe);
        } catch (SQLException e) {
            Object[] objTab = { "INSTRUMENTTYPES" };
            throw new DMEjbException(
                new ExCode("error.fetch.table", objTab),
                e);
        }
        return instType;
    }

    /**
     * This method does the get count of cheque transactions satisfying the
     * search criteria.
     * 
     * @param acctKey
     * @param status
     * @param chqAction
     * @param branchDate
     * @return
     * @throws RemoteException
     */
    public int countChequeTxn(AccountKey acctKey,
                                      String status,
                                      String chqAction,
                                      Date branchDate)
        throws RemoteException {
        // Counts stop/revoke headers matching bank, branch, account, status, action and action
        // date exactly. validateAcctForStopPaymentAuth calls this with status "E" and action "S".
        QueryByExample qbe = new QueryByExample();
        int totalCount = 0;
        ChqStopRevokeHeader chqStopRevokeHeaderPto = null;
        Class pClass = chqStopRevokeHeaderClass;
        if (pClass == null) {
            pClass = loadClass("dm.persist.trans.ChqStopRevokeHeader");
            chqStopRevokeHeaderClass = pClass;
        }
        chqStopRevokeHeaderPto =
            (ChqStopRevokeHeader) qbe.makeExamplePO(pClass);
        chqStopRevokeHeaderPto.setBank(acctKey.getBank());
        chqStopRevokeHeaderPto.setBranch(acctKey.getBranch());
        chqStopRevokeHeaderPto.setAcctIsn(acctKey.getAcctISN());
        chqStopRevokeHeaderPto.setStatus(status);
        chqStopRevokeHeaderPto.setAction(chqAction);
        chqStopRevokeHeaderPto.setActionDate(branchDate);
        try {
            totalCount = getDataMgr().getCountRows(qbe);
        } catch (SQLException e) {
            Object args[] = { "CHQSTPRVKHDR" };
            throw new DMEjbException(
                new ExCode("error.fetch.table", args),
                e);
        }
        return totalCount;
    }

    /**
     * This method fetches the cheque stop revoke header record for the given
     * reference and action, and the charge GL account details.
     * 
     * @param chequeBookDetailInfo
     * @return ChequeBookDetailInfo
     * @throws RemoteException
     */
    public ChequeBookDetailInfo getChqAndGLAcctDetails(ChequeBookDetailInfo chequeBookDetailInfo)
        throws RemoteException {
        // Replaces the header in the info object with the stored one and adds the charge GL
        // details and the non-recoverable charge amount. Fails with no.recs.in.table when no
        // stored header matches.
        ChangesTxn changesTxn = null;
        ChqStopRevokeHeader chqStopRevokeHeader =
            chequeBookDetailInfo.getChqStopRevokeHeader();
        // The stored header is keyed by branch, account ISN, starting cheque number, action and
        // action date; bank is not part of the key.
        ChqStopRevokeHeader fetchedChqStopRevokeHeader =
            fetchChqStopRevokeHeader(
                chqStopRevokeHeader.getBranch(),
                chequeBookDetailInfo.getAccountKey().getAcctISN(),
                chqStopRevokeHeader.getChequeStartNo(),
                chqStopRevokeHeader.getAction(),
                chqStopRevokeHeader.getActionDate());
        if (fetchedChqStopRevokeHeader == null) {
            Object args[] = { "CHQSTPRVKHDR" };
            throw new DMEjbException(new ExCode("no.recs.in.table", args));
        }
        chequeBookDetailInfo.setChqStopRevokeHeader(
            fetchedChqStopRevokeHeader);
        // Charge and GL details are loaded only for a non-blank charge code. A null or all-blank
        // code leaves the global charge untouched.
        if (fetchedChqStopRevokeHeader.getChargeCode() != null
            && fetchedChqStopRevokeHeader.getChargeCode().trim().length() > 0) {
            chequeBookDetailInfo.setGlobalCharge(
                loadChargeWithGlDetails(
                    fetchedChqStopRevokeHeader.getBank(),
                    fetchedChqStopRevokeHeader.getBranch(),
                    fetchedChqStopRevokeHeader.getChargeCode()));
        }
        // Runs whether or not a charge code is present. It uses the customer account key, while
        // the header lookup above uses getAccountKey().
        changesTxn =
            findStopPayChangesTxn(
                chequeBookDetailInfo.getCustAcct().getAcctKey(),
                fetchedChqStopRevokeHeader.getChargeCode());
        if (changesTxn != null) {
            // The non-recoverable part is the modified amount less the amount actually transacted;
            // for example, modified 150.00 and transacted 100.00 give 50.00.
            chequeBookDetailInfo.setNonRecoverCharges(
                changesTxn.getModifiedAmount()
                    - changesTxn.getTransactedAmount());
        }
        return chequeBookDetailInfo;
    }

    /**
     * This method calls DMSP_CHQSURRENDERAUTHORISE.
     * 
     * @param chequeBookDetailInfo
     * @param userID
     * @param amount
     * @param remFcyAmount
     * @throws RemoteException
     */
    public String doChqSurrenderAuth(ChequeBookDetailInfo chequeBookDetailInfo,
                                    String userID,
                                    double amount,
                                    double remFcyAmount)
        throws RemoteException {

        // The ten input values are passed positionally and their order must match the procedure's
        // parameter list. The SQL has twelve placeholders: ten inputs followed by the two outputs.
        String sql = null;
        Object[] objInParams = {
            chequeBookDetailInfo.getAccountKey().getBank(),
            chequeBookDetailInfo.getAccountKey().getBranch(),
            chequeBookDetailInfo.getAccountKey().getBranchCurrDate(),
            chequeBookDetailInfo.getAccountKey().getUserCode(),
            new Long(chequeBookDetailInfo.getAccountKey().getAcctISN()),
            userID,
            new Long(chequeBookDetailInfo.getChqStopRevokeHeader().getChequeStartNo()),
            new Long(chequeBookDetailInfo.getChqStopRevokeHeader().getChequeEndNo()),
            new Double(
                amount),
            new Double(
                remFcyAmount)
            };
        // Outputs are an INTEGER and a VARCHAR; the caller receives only the display message.
        int[] objOutParams = { Types.INTEGER, Types.VARCHAR };
        SPInfo spInfo;
        try {
            sql =
                "call DMSP_CHQSURRENDERAUTHORISE"
                    + "("
                    + "?,?,?,?,?,?,?,?,?,?,?,?"
                    + ")";
            spInfo =
                getDataMgr().callProcedure(
                    sql,
                    objInParams,
                    objOutParams);
        } catch (SQLException sqlEx) {
            Object[] args = { "DMSP_CHQSURRENDERAUTHORISE" };
            throw new DMEjbException(
                new ExCode("proc.call.exception", args),
                sqlEx);

        }
        return spInfo.getDisplayMessage();
    }
    
    /**
     * This method fetches the cheque stop revoke header record for the given
     * reference.
     * 
     * @param branch
     * @param acctisn
     * @param chequeno
     * @param action
     * @param chqhdrrefdate
     * @return ChqStopRevokeHeader
     * @throws RemoteException
     */
    private ChqStopRevokeHeader fetchChqStopRevokeHeader(String branch,
                                                    long acctisn,
                                                    long chequeno,
                                                    String action,
                                                    Date chqhdrrefdate)
        throws RemoteException {

        // Returns null when nothing matches; getChqAndGLAcctDetails turns that into a
        // no.recs.in.table error.
        QueryByExample qbe = null;
        ChqStopRevokeHeader chqStopRevokeHeader = null;
        ChqStopRevokeHeader chqStopRevokeHeaderPto = null;
        Class pClass = chqStopRevokeHeaderClass;

        if (pClass == null) {
            pClass = loadClass("dm.persist.trans.ChqStopRevokeHeader");
            chqStopRevokeHeaderClass = pClass;
        }

        qbe = new QueryByExample();
        chqStopRevokeHeaderPto =
            (ChqStopRevokeHeader) qbe.makeExamplePO(pClass);
        chqStopRevokeHeaderPto.setBranch(branch);
        chqStopRevokeHeaderPto.setAcctIsn(acctisn);
        chqStopRevokeHeaderPto.setChequeStartNo(chequeno);
        chqStopRevokeHeaderPto.setAction(action);
        chqStopRevokeHeaderPto.setActionDate(chqhdrrefdate);

        try {
            chqStopRevokeHeader =
                (ChqStopRevokeHeader) getDataMgr().getPO(qbe);
        } catch (SQLException e) {
            Object args[] = { "CHQSTPRVKHDR" };
            throw new DMEjbException(
                new ExCode("error.fetch.table", args),
                e);
        }

        return chqStopRevokeHeader;
    }


    /**
     * This method does the COUNT(*) of cheques corresponding to the deposit
     * account isn
     * 
     * @param bankId
     * @param branchID
     * @param chequeStatus
     * @param acctisn
     * @return int
     * @throws RemoteException
     */
    public int countChequesForAccount(String bankId,
                                      String branchID,
                                      String chequeStatus,
                                      long acctisn)
        throws RemoteException {
        // Counts leaves of one account in the given bank and branch that carry exactly the given
        // status.
        int chequesCount = 0;
        QueryByExample qbe = null;
        ChequeLeaf chqLeafPto = null;
        Class pClass = chequeLeafClass;

        if (pClass == null) {
            pClass = loadClass("dm.persist.trans.ChequeLeaf");
            chequeLeafClass = pClass;
        }

        qbe = new QueryByExample();
        chqLeafPto = (ChequeLeaf) qbe.makeExamplePO(pClass);
        chqLeafPto.setBank(bankId);
        chqLeafPto.setBranch(branchID);
        chqLeafPto.setAcctIsn(acctisn);
        chqLeafPto.setChequeStatus(chequeStatus);

        try {
            chequesCount = getDataMgr().getCountRows(qbe);
        } catch (SQLException e) {
            Object[] objTab = { "CHQLEAFDETAILS" };
            throw new DMEjbException(
                new ExCode("error.fetch.table", objTab),
                e);
        }
        return chequesCount;
    }

    /**
     * This method fetches the list of cheques for the selected account (isn).
     * 
     * @param acctKey
     * @param status
     * @param pageStartIndex
     * @param numberOfRecords
     * @return ChequeLeaf[]
     * @throws RemoteException
     */
    public ChequeLeaf[] fetchChequeLeafList(AccountKey acctKey,
                                            String status,
                                            int pageStartIndex,
                                            int numberOfRecords)
        throws RemoteException {

        // Returns one page of the account's leaves with the given status. The start index and page
        // size are passed through to getRowsInRange unchanged.
        QueryByExample qbe = null;
        ChequeLeaf[] chequeLeaf = null;
        ChequeLeaf chequeLeafPto = null;
        Class chequeLeafClz = chequeLeafClass;

        if (chequeLeafClz == null) {
            chequeLeafClz = loadClass("dm.persist.trans.ChequeLeaf");
            chequeLeafClass = chequeLeafClz;
        }
        qbe = new QueryByExample();
        chequeLeafPto = (ChequeLeaf) qbe.makeExamplePO(chequeLeafClz);
        chequeLeafPto.setBank(acctKey.getBank());
        chequeLeafPto.setBranch(acctKey.getBranch());
        chequeLeafPto.setAcctIsn(acctKey.getAcctISN());
        chequeLeafPto.setChequeStatus(status);

        try {
            chequeLeaf =
                (ChequeLeaf[]) getDataMgr().getRowsInRange(
                    qbe,
                    pageStartIndex,
                    numberOfRecords);
        } catch (SQLException e) {
            Object[] objTab = { "CHQLEAFDETAILS" };
            throw new DMEjbException(
                new ExCode("error.fetch.table", objTab),
                e);
        }
        return chequeLeaf;
    }

    public ChequeBookIssue fetchChequeBookIssue(ChequeBookIssue chequeBookIssue)
        throws RemoteException {
        // Order matters: the instrument code is validated first, then the series is checked in
        // both the issue and inventory tables, and only then is the book range resolved. The
        // description is attached to the stored record, not to the argument.
        ChequeBookIssue fetchedCbi = null;
        isValidInstrumentCode(
            chequeBookIssue.getBank(),
            chequeBookIssue.getInstrumentCode(),
            (String) null);
        String instCodeDesc =
            getInstrumentCodeDesc(
                chequeBookIssue.getBank(),
                chequeBookIssue.getInstrumentCode());
        validateChequeBookIssue(chequeBookIssue);
        fetchedCbi = resolveChequeBookIssue(chequeBookIssue);
        fetchedCbi.setInstCodeDesc(instCodeDesc);
        return fetchedCbi;
    }

    private boolean validateChequeBookIssue(ChequeBookIssue chequeBookIssue)
        throws RemoteException {
        // Returns true or throws; it never returns false. Both failures use invalid.series, and
        // the table name in the arguments shows which check failed.
        int count = 0;
        String bank = chequeBookIssue.getBank();
        String branch = chequeBookIssue.getBranch();
        String instrumentCode = chequeBookIssue.getInstrumentCode();
        String series = chequeBookIssue.getSeries();

        count =
            countChequeBookIssues(bank, branch, instrumentCode, series);
        if (count == 0) {
            Object[] objTab = { "CHQBOOKISSUE" };
            throw new DMEjbException(new ExCode("invalid.series", objTab));
        }
        count =
            countInventoryBookSeries(
                bank,
                branch,
                instrumentCode,
                series);
        if (count == 0) {
            Object[] objTab = { "INVENTORYBOOKWISE" };
            throw new DMEjbException(new ExCode("invalid.series", objTab));
        }
        return true;
    }

    private int countInventoryBookSeries(String bank,
                                         String branch,
                                         String instType,
                                         String series)
        throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        InventoryBook invBook = null;
        Class pClass = inventoryBookClass;
        int count = 0;

        if (pClass == null) {
            pClass = loadClass("dm.persist.remit.InventoryBook");
            inventoryBookClass = pClass;
        }

        invBook = (InventoryBook) qbe.makeExamplePO(pClass);
        invBook.setBank(bank);
        invBook.setBranch(branch);
        invBook.setInstrumentType(instType);
        invBook.setSeries(series);

        // Selecting DISTINCT(SERIES) makes the count refer to distinct series values rather than
        // to inventory rows.
        String[] selectDistinctSeries = { "DISTINCT(SERIES)" };
        qbe.setSelectFields(selectDistinctSeries);
        try {
            count = getDataMgr().getCountRows(qbe);
        } catch (SQLException sqle) {
            Object[] objTab = { "INVENTORYBOOKWISE" };
            throw new DMEjbException(
                new ExCode("no.recs.in.table", objTab),
                sqle);
        }
        return count;
    }

    private int countChequeBookIssues(String bankId,
                                      String branchId,
                                      String instType,
                                      String series)
        throws RemoteException {
        QueryByExample qbe = null;
        ChequeBookIssue chequeBookIssue = null;
        Class pClass = chequeBookIssueClass;
        int count = 0;
        if (pClass == null) {
            pClass = loadClass("dm.persist.trans.ChequeBookIssue");
            chequeBookIssueClass = pClass;
        }
        qbe = new QueryByExample();
        chequeBookIssue = (ChequeBookIssue) qbe.makeExamplePO(pClass);
        chequeBookIssue.setBank(bankId);
        chequeBookIssue.setBranch(branchId);
        chequeBookIssue.setInstrumentCode(instType);
        chequeBookIssue.setSeries(series);
        try {
            count = getDataMgr().getCountRows(qbe);
        } catch (SQLException sqle) {
            Object[] objTab = { "CHQBOOKISSUE" };
            throw new DMEjbException(
                new ExCode("error.fetch.table", objTab),
                sqle);
        }
        return count;
    }

    private ChequeBookIssue resolveChequeBookIssue(ChequeBookIssue chequeBookIssue)
        throws RemoteException {
        // A serialNoTo of 0 is treated as not given and is replaced by the end number of the book
        // that starts at serialNoFrom. This changes the caller's object.
        ChequeBookIssue fetchedCbi = null;
        if (chequeBookIssue.getSerialNoTo() == 0) {
            long serialNoTo =
                fetchSerialNoTo(
                    chequeBookIssue.getBank(),
                    chequeBookIssue.getBranch(),
                    chequeBookIssue.getInstrumentCode(),
                    chequeBookIssue.getSeries(),
                    chequeBookIssue.getSerialNoFrom());
            chequeBookIssue.setSerialNoTo(serialNoTo);
            if (chequeBookIssue == null) {
                Object[] objTab = { "CHQBOOKISSUE" };
                throw new DMEjbException(new ExCode("no.recs.in.table", objTab));
            }
        }
        fetchedCbi = findChequeBookIssueByRange(chequeBookIssue);
        if (fetchedCbi == null) {
            Object[] objTab = { "CHQBOOKISSUE" };
            throw new DMEjbException(new ExCode("no.recs.in.table", objTab));
        }
        // A null book status is accepted; any other status except "A" (in any case) is reported as
        // pending authorisation.
        if (fetchedCbi.getBookStatus() != null
            && !fetchedCbi.getBookStatus().equalsIgnoreCase("A"))
            throw new DMEjbException(new ExCode(
                "cheque.no.for.enterd.series.pending.for.authorization"));
        return fetchedCbi;
    }

    private ChequeBookIssue findChequeBookIssueByRange(ChequeBookIssue chequeBookIssue)
        throws RemoteException {
        ChequeBookIssue fetchedCbi = null;
        QueryByExample qbe = null;
        ChequeBookIssue chequeBookIssuePTO = null;
        Class pClass;
        Object values[];

        // Throws before any query here if the range holds leaves in a status other than "I" or if
        // no matching authorised book exists.
        chequeBookIssue = validateChequeSerialRange(chequeBookIssue);
        long highestSerialNo = findMaxEndNo(chequeBookIssue);
        qbe = new QueryByExample();
        pClass = chequeBookIssueClass;
        if (pClass == null) {
            pClass = loadClass("dm.persist.trans.ChequeBookIssue");
            chequeBookIssueClass = pClass;
        }
        chequeBookIssuePTO = (ChequeBookIssue) qbe.makeExamplePO(pClass);
        long serNoFrom = chequeBookIssue.getSerialNoFrom();
        long serNoTo = chequeBookIssue.getSerialNoTo();
        String bank = chequeBookIssue.getBank();
        String branch = chequeBookIssue.getBranch();
        String series = chequeBookIssue.getSeries();
        chequeBookIssuePTO.setBank(bank);
        chequeBookIssuePTO.setBranch(branch);
        chequeBookIssuePTO.setSeries(series);
        chequeBookIssuePTO.setSerialNoFrom(serNoFrom);
        values =
            new Object[] { new Long(chequeBookIssue.getSerialNoFrom()),
                new Long(serNoTo) };
        // restriction type 13: serial number from lies within the given range
        qbe.addRestriction(
            "SerialNoFrom",
            13,
            values);
        // The example carries the highest end number from findMaxEndNo, which restriction type 8
        // applies to SerialNoTo.
        chequeBookIssuePTO.setSerialNoTo(highestSerialNo);
        qbe.addRestriction("SerialNoTo", 8);
        try {
            fetchedCbi = (ChequeBookIssue) getDataMgr().getPO(qbe);
        } catch (SQLException e) {
            Object[] objTab = { "CHQBOOKISSUE" };
            throw new DMEjbException(
                new ExCode("error.fetch.table", objTab),
                e);
        }
        // A matching book is rejected if a transfer of it is still pending; see
        // countPendingTransfers.
        checkChequeBookNotTransferred(fetchedCbi);
        return fetchedCbi;
    }

    private ChequeBookIssue validateChequeSerialRange(ChequeBookIssue chequeBookIssue)
        throws RemoteException {
        // Rejects the range when any leaf of the book's account, with the same series and
        // instrument code and a number from serialNoFrom to serialNoTo inclusive, has a status
        // other than "I". For example, range 1001–1025 with leaf 1010 in status "P" fails with
        // cheques.other.than.issued.
        long serialNoFrom = chequeBookIssue.getSerialNoFrom();
        long serialNoTo = chequeBookIssue.getSerialNoTo();
        Object[] objTab = { new Long(serialNoFrom), new Long(serialNoTo), "CHQLEAFDETAILS" };
        throwIfRowsFound(
            "SELECT CHEQUENO FROM CHQLEAFDETAILS "
                + " WHERE ACCOUNTISN = ? AND CHEQUESTATUS <> ? AND SERIES= ? "
                + "AND INSTRUMENTCODE= ?  AND CHEQUENO BETWEEN ?  AND ? ORDER BY CHEQUENO",
            new Object[] {
                new Long(
                    new Double(
                        chequeBookIssue.getAcctIsn()).longValue()),
                "I",
                chequeBookIssue.getSeries(),
                chequeBookIssue.getInstrumentCode(),
                new Long(
                    serialNoFrom),
                new Long(
                    serialNoTo)
            },
            "cheques.other.than.issued",
            objTab);
        // At least one book with exactly this range must pass the checks in
        // countValidChequeBookIssues, or the start number is reported as invalid.
        if (countValidChequeBookIssues(chequeBookIssue) == 0) {
            throw new DMEjbException(new ExCode("invalid.serial.no.from"));
        }
        return chequeBookIssue;
    }

    private long fetchSerialNoTo(String bank,
                                 String branch,
                                 String instrumentCode,
                                 String series,
                                 long serialNoFrom)
        throws RemoteException {
        // Only the SerialNoTo column is selected. Finding no book for the start number raises
        // entered.chq.number.do.not.exist.
        QueryByExample qbe = new QueryByExample();
        ChequeBookIssue chequeBookIssue = null;
        Class pChequeBookIssueClass = chequeBookIssueClass;
        if (pChequeBookIssueClass == null) {
            pChequeBookIssueClass = loadClass("dm.persist.trans.ChequeBookIssue");
            chequeBookIssueClass = pChequeBookIssueClass;
        }
        chequeBookIssue =
            (ChequeBookIssue) qbe.makeExamplePO(pChequeBookIssueClass);
        Object[] objTab = { "CHQBOOKISSUE" };
        chequeBookIssue.setBank(bank);
        chequeBookIssue.setBranch(branch);
        chequeBookIssue.setInstrumentCode(instrumentCode);
        chequeBookIssue.setSeries(series);
        chequeBookIssue.setSerialNoFrom(serialNoFrom);
        String[] selectFields = {
            chequeBookIssue.getDbColumnFor("SerialNoTo")
        };
        qbe.setSelectFields(selectFields);
        try {
            chequeBookIssue =
                (ChequeBookIssue) (getDataMgr().getPO(qbe));
        } catch (SQLException sqle) {
            throw new DMEjbException(
                new ExCode("error.fetch.table", objTab),
                sqle);
        }
        if (chequeBookIssue == null) {
            throw new DMEjbException(
                new ExCode("entered.chq.number.do.not.exist", objTab));
        }
        return chequeBookIssue.getSerialNoTo();
    }

    private int countValidChequeBookIssues(ChequeBookIssue chequeBookIssue)
        throws RemoteException {
        // Counts books with exactly this bank, branch, series, instrument code and range whose
        // status is 'A' or 'K' and whose officer ID is set. A book is left out if its own account
        // holds any leaf in the range with a status other than 'I'.
        RowSet rs = null;
        int count = 0;
        Object[] params =
            { chequeBookIssue.getBank(), chequeBookIssue.getBranch(),
                chequeBookIssue.getSeries(),
                chequeBookIssue.getInstrumentCode(),
                new Long(
                    chequeBookIssue.getSerialNoFrom()),
                new Long(
                    chequeBookIssue.getSerialNoTo())};
        try {
            rs =
                getDataMgr().getRowSet(
                    "SELECT COUNT(1) TOTALCOUNT FROM CHQBOOKISSUE CB"
                        + " WHERE CB.BANK=?  AND CB.BRANCH=? AND CB.SERIES=? AND INSTRUMENTCODE=? AND CB.SERIALNOFROM=? AND CB.SERIALNOTO=?"
                        + " AND  CB.BOOKSTATUS IN ('A', 'K') AND CB.OFFICERID IS NOT NULL AND "
                        + " NOT EXISTS (SELECT ACCOUNTISN FROM CHQLEAFDETAILS CL "
                        + "WHERE CB.BANK=CL.BANK AND CB.BRANCH=CL.BRANCH AND CB.ACCOUNTISN=CL.ACCOUNTISN "
                        + "AND CHEQUESTATUS<>'I' AND CHEQUENO BETWEEN CB.SERIALNOFROM AND CB.SERIALNOTO)",
                    params);
            // COUNT(1) always yields exactly one row, so the first row holds the total, which may
            // be 0.
            rs.first();
            count = rs.getInt("TOTALCOUNT");
            rs.close();
            rs = null;
        } catch (SQLException sqle) {
            Object[] objTab = { "CHQBOOKISSUE" };
            throw new DMEjbException(
                new ExCode("error.fetch.table", objTab),
                sqle);
        }
        return count;
    }

    private void checkChequeBookNotTransferred(ChequeBookIssue chequeBookIssue)
        throws RemoteException {
        int count = 0;
        count = countPendingTransfers(chequeBookIssue);
        if (count > 0)
            throw new DMEjbException(new ExCode(
                "cheque.book.is.already.transfered.to.some.other.account.pending.for.authorisation"));
    }

    private int countPendingTransfers(ChequeBookIssue chequeBookIssue)
        throws RemoteException {
        // Transfer status "E" is the value insertChequeChangeHist writes. Once
        // changeAcctOfChqSeries has recorded a transfer for a book, fetching that book fails until
        // the history row leaves status "E".
        QueryByExample qbe = new QueryByExample();
        ChequeChangeHist chequeChangeHist = null;
        Class pClass = chequeChangeHistClass;
        int count = 0;
        if (pClass == null) {
            pClass = loadClass("dm.persist.accounts.ChequeChangeHist");
            chequeChangeHistClass = pClass;
        }
        chequeChangeHist =
            (ChequeChangeHist) qbe.makeExamplePO(pClass);
        chequeChangeHist.setChequeNoFrom(chequeBookIssue.getSerialNoFrom());
        chequeChangeHist.setChequeNoTo(chequeBookIssue.getSerialNoTo());
        chequeChangeHist.setBankFrom(chequeBookIssue.getBank());
        chequeChangeHist.setBranchFrom(chequeBookIssue.getBranch());
        chequeChangeHist.setChequeSeries(chequeBookIssue.getSeries());
        chequeChangeHist.setTransferStatus("E");
        try {
            count = getDataMgr().getCountRows(qbe);
        } catch (SQLException sqle) {
            Object[] objTab = { "CHQCHANGEHISTORY" };
            throw new DMEjbException(
                new ExCode("no.recs.in.table", objTab),
                sqle);
        }
        return count;
    }

    private void insertChequeChangeHist(ChequeBookIssue chequeBookIssue,
                                        AccountKey acctKey,
                                        Date branchDate,
                                        String operatorId)
        throws RemoteException {
        // The "from" side is taken from the book and the "to" side from the target account key.
        // The change time is derived from the branch date, not from the clock.
        ChequeChangeHist chequeChangeHist = new ChequeChangeHist();
        chequeChangeHist.setBankFrom(chequeBookIssue.getBank());
        chequeChangeHist.setBranchFrom(chequeBookIssue.getBranch());
        chequeChangeHist.setModuleFrom(chequeBookIssue.getModule());
        chequeChangeHist.setSchemeFrom(chequeBookIssue.getScheme());
        chequeChangeHist.setAcctNoFrom(chequeBookIssue.getAcctNo());
        chequeChangeHist.setAcctIsnFrom((long) chequeBookIssue.getAcctIsn());
        chequeChangeHist.setBankTo(acctKey.getBank());
        chequeChangeHist.setBranchTo(acctKey.getBranch());
        chequeChangeHist.setModuleTo(acctKey.getModule());
        chequeChangeHist.setSchemeTo(acctKey.getScheme());
        chequeChangeHist.setAcctNoTo(acctKey.getAcctNo());
        chequeChangeHist.setAcctIsnTo(acctKey.getAcctISN());
        chequeChangeHist.setChequeSeries(chequeBookIssue.getSeries());
        chequeChangeHist.setChequeNoFrom(chequeBookIssue.getSerialNoFrom());
        chequeChangeHist.setChequeNoTo(chequeBookIssue.getSerialNoTo());
        chequeChangeHist.setChangeDate(branchDate);
        chequeChangeHist.setChangeTime(DateUtil.getTimestamp(branchDate));
        chequeChangeHist.setOperatorId(operatorId);
        chequeChangeHist.setTransferStatus("E");
        try {
            getDataMgr().insertPO(chequeChangeHist);
        } catch (SQLException sqle) {
            Object[] objTab = { "CHQCHANGEHISTORY" };
            throw new DMEjbException(
                new ExCode("error.ins.table", objTab),
                sqle);
        }
    }

    public void changeAcctOfChqSeries(ChequeBookIssue chequeBookIssue,
                                      AccountKey acctKey,
                                      Date branchdate,
                                      String operatorId)
        throws RemoteException {
        long totalAcct = 0;
        // Counts leaves of the target account in the same series and range. The condition on
        // serialNoTo holds only when the range end does not exceed the account's highest cheque
        // number. When the account has no leaves, MAX is NULL, the comparison is never true, and
        // the count is 0.
        totalAcct =
            getTotalRecords(
                "SELECT COUNT(1) TOTALRECORDS FROM CHQLEAFDETAILS "
                    + "WHERE SERIES= ? AND ACCOUNTISN = ? AND "
                    + "CHEQUENO BETWEEN ? AND ? AND ? <= (SELECT MAX(CHEQUENO) FROM CHQLEAFDETAILS "
                    + "WHERE ACCOUNTISN = ?) ",
                new Object[] {
                    chequeBookIssue.getSeries(),
                    new Long(
                        new Double(
                            acctKey.getAcctISN()).longValue()),
                    new Long(
                        chequeBookIssue.getSerialNoFrom()),
                    new Long(
                        chequeBookIssue.getSerialNoTo()),
                    new Long(
                        chequeBookIssue.getSerialNoTo()),
                    new Long(
                        new Double(
                            acctKey.getAcctISN()).longValue()) });

        // Any existing leaf in that range on the target account blocks the transfer. For example,
        // with range 1001–1025 and an existing leaf 1010, the count is 1 and the call is rejected.
        if (totalAcct > 0)
            throw new DMEjbException(
                new ExCode("cheque.with.same.no.already.exist.for.this.account"));

        // Only a pending history row with status "E" is written here; no leaf rows are changed by
        // this method.
        insertChequeChangeHist(
            chequeBookIssue,
            acctKey,
            branchdate,
            operatorId);

    }

    public void updateChequeLeafStatus(long acctIsn, long chequeNo)
        throws RemoteException {

        // Sets one leaf, found by account ISN and cheque number, to status "P"; the number of rows
        // changed is not reported.
        QueryByExample qbe = new QueryByExample();
        ChequeLeaf pto = null;
        ChequeLeaf updates = null;
        Class cl = chequeLeafClass;

        if (cl == null) {
            cl = loadClass("dm.persist.trans.ChequeLeaf");
            chequeLeafClass = cl;
        }
        pto = (ChequeLeaf) qbe.makeExamplePO(cl);
        pto.setAcctIsn(acctIsn);
        pto.setChequeNo(chequeNo);

        updates = new ChequeLeaf();
        updates.initPrimitivesAsNull();
        updates.setChequeStatus("P");
        try {
            getDataMgr().updatePO(updates, qbe);
        } catch (SQLException ex) {
            Object[] obj = { "CHQLEAFDETAILS" };
            throw new DMEjbException(
                new ExCode("error.upd.table", obj),
                ex);
        }
    }
    
    public boolean validateAcctForStopPaymentAuth(AccountKey acctKey, Date branchDate) throws RemoteException {
        // Validates the account before counting. Passes only if at least one header with status
        // "E" and action "S" exists for the account on the branch date; otherwise it throws.
        int totalRecords = 0;
        checkStopPaymentAuthPending(acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme(), acctKey.getAcctISN(),
            branchDate);
        totalRecords = countChequeTxn(acctKey, "E", "S", branchDate);
        if (totalRecords == 0)
            throw new DMEjbException(new ExCode("no.cheque.stop.payment.auth.pending.for.this.acct"));
        return true;
    }
    
    public String doChqStopPaymentAuth(ChequeBookDetailInfo chequeBookDetailInfo, String authID, double amount,
            double remAmt) throws RemoteException {
        AccountKey acctKey = null;
        String strInstrumentCode = null;
        ChqStopRevokeHeader chqStopRevokeHeader = null;
        Object[] objInParams = null;
        int[] objOutParams = null;
        SPInfo spInfo = null;

        acctKey = chequeBookDetailInfo.getCustAcct().getAcctKey();
        chqStopRevokeHeader = chequeBookDetailInfo.getChqStopRevokeHeader();
        // The instrument code passed to the procedure is taken from the leaf at the header's
        // starting cheque number.
        strInstrumentCode =
                getLeafInstrumentCode(acctKey.getBank(), acctKey.getBranch(), acctKey.getAcctISN(), chqStopRevokeHeader
                      .getChequeStartNo());
        // authID must not be null, since equalsIgnoreCase is called on it. For "R" in any case,
        // the pending changes transaction for the header's transfer batch is deleted before the
        // procedure runs, as a separate call.
        if (authID.equalsIgnoreCase("R"))
            getRemitMgr().deleteChangesTxn(acctKey.getBank(), acctKey.getBranch(), chqStopRevokeHeader.getTransferBatchNo(),
                chequeBookDetailInfo.getBranchCurrDate());
        objInParams = new Object[] { acctKey.getBank(), acctKey.getBranch(), chequeBookDetailInfo.getBranchCurrDate(),
                                     chequeBookDetailInfo.getUserCode(), new Long(acctKey.getAcctISN()), authID,
                                     strInstrumentCode, new Long(chqStopRevokeHeader.getChequeStartNo()),
                                     new Long(chqStopRevokeHeader.getChequeEndNo()), new Double(amount), new Double(remAmt) };
        // Eleven inputs plus these two outputs fill the thirteen placeholders, so the input order
        // must match the procedure's parameter list.
        objOutParams = new int[] { Types.INTEGER, Types.VARCHAR };
        try {
            String sql = "call DMSP_AUTHSTOPPYMTINSTRUNCTION(?,?,?,?,?,?,?,?,?,?,?,?,?)";

            spInfo = getDataMgr().callProcedure(sql, objInParams, objOutParams);

        } catch (SQLException sqlEx) {
            Object[] args = { "DMSP_AUTHSTOPPYMTINSTRUNCTION" };
            throw new DMEjbException(new ExCode("proc.call.exception", args), sqlEx);
        }
        return spInfo.getDisplayMessage();
    }

	/**
	 * Returns true when at least one register entry matches, including the StopOfficer
	 * restriction. Throws when none match.
	 */
	private boolean checkStopPaymentAuthPending(
		String branch, 
		String module, 
		String scheme, 
		long acctIsn, 
		Date stopPaymentDate
	    ) throws RemoteException 
	{
		QueryByExample qbe = new QueryByExample();
        StopPaymentReg stopPaymentReg = (StopPaymentReg) qbe.makeExamplePO(StopPaymentReg.class);
        
        stopPaymentReg.setBranch(branch);
        stopPaymentReg.setModule(module);
        stopPaymentReg.setScheme(scheme);
        stopPaymentReg.setAcctIsn(acctIsn);
        stopPaymentReg.setStopPaymentDate(stopPaymentDate);
        qbe.addRestriction("StopOfficer", 10);

        try 
        {
            int rowsCount = getDataMgr().getCountRows(qbe);
            if(rowsCount == 0)
              throw new DMEjbException( new ExCode("no.cheque.stop.payment.auth.pending.for.this.acct"));
            
            return true;
        } 
        catch(SQLException sqlEx) 
        {
            Object[] args = { "STOPPAYMENTRGSTR" }; 
            throw new DMEjbException( new ExCode("error.fetch.table", args), sqlEx );
        }
        
	}


	 
	private String getLeafInstrumentCode(	
						String bank, 
						String branch, 
						long acctIsn, 
						long chequeNo	
					 ) throws RemoteException
	{
		ChequeLeaf chequeLeafDetails = findChequeLeaf(bank, branch, acctIsn, chequeNo);
		// A missing leaf is reported as no.recs.in.table.
		if (chequeLeafDetails == null)
		{
			Object[] args = { "CHQLEAFDETAILS"};
			throw new DMEjbException( new ExCode("no.recs.in.table", args));
		}
		
		return chequeLeafDetails.getInstrumentCode();
	}
	private ChequeLeaf findChequeLeaf(	
						String bank, 
						String branch, 
						long acctIsn, 
						long chequeNo
					 ) throws RemoteException 
	{
		ChequeLeaf chequeLeafDetails=null;

        QueryByExample qbe = new QueryByExample();
         

        ChequeLeaf chequeLeaf = (ChequeLeaf) qbe.makeExamplePO(ChequeLeaf.class);
        chequeLeaf.setBank(bank);
        chequeLeaf.setBranch(branch);                               
        chequeLeaf.setAcctIsn(acctIsn);                               
        chequeLeaf.setChequeNo(chequeNo);                               
        // Only the instrument code column is requested.
        String fieldNames[] = new String[] { chequeLeaf.getDbColumnFor("InstrumentCode") };
        qbe.setSelectFields(fieldNames);
        try 
        {
        	chequeLeafDetails = (ChequeLeaf) getDataMgr().getPO(qbe);
        } 
        catch(SQLException sqlEx) 
        {
            Object[] args = { "CHQLEAFDETAILS" }; 
            throw new DMEjbException( new ExCode("error.fetch.table", args), sqlEx );

        }
        return chequeLeafDetails;
    }


   
   /**
    * Counts the bank's instrument types posted to this GL. Returns 0 when there are none.
    */
   public int countInstrumentForGL
           (
               String            bank,
               long              instrumentGlIsn
           ) throws java.rmi.RemoteException
   {
       int count=0;

       QueryByExample qbe = new QueryByExample();
       InstrumentType instrumentType = (InstrumentType) qbe.makeExamplePO(InstrumentType.class);
       instrumentType.setBank(bank);
       instrumentType.setInstrumentGlIsn(instrumentGlIsn);
       
       try 
       {
           count = getDataMgr().getCountRows(qbe);
       } 
       catch(SQLException sqlEx) 
       {
           Object[] args = { "INSTRUMENTTYPES" }; 
           throw new DMEjbException( new ExCode("error.fetch.table", args), sqlEx);
       }
       return count;
   }
	
	 
	public ChequeChangeHist checkChqNoForOldAndNewAcct (
							ChequeChangeHist chequeChangeHist
						) 	throws RemoteException
	{
		// This sets the transfer status on the caller's object, so the lookup below only finds
		// change records with status "E".
		chequeChangeHist.setTransferStatus("E");
		ChequeChangeHist chequeChangeHistDetails = findPendingChequeChangeHist(chequeChangeHist.getAcctIsnTo(),
													chequeChangeHist.getChangeDate(),
													chequeChangeHist.getTransferStatus(),
													chequeChangeHist.getChequeNoFrom(),
													chequeChangeHist.getChequeNoTo()
												);
		if (chequeChangeHistDetails == null)
		{
			Object[] args = { "CHQCHANGEHISTORY"};
			throw new DMEjbException( new ExCode("no.chq.change.pending.for.entered.account", args));
		}

		
		// The old account fields are copied onto the found record before the leaf checks, because
		// those checks read the old account ISN from it.
		CustomerAccount custAcctDetails = getOldAcctCustomerAccount(chequeChangeHistDetails);
		chequeChangeHistDetails.setAcctIsnFrom(custAcctDetails.getAcctIsn());
		chequeChangeHistDetails.setAccountNameFrom(custAcctDetails.getNameLong());
		chequeChangeHistDetails.setAcctMemo(custAcctDetails.getAcctMemo());
		// The old account must hold leaves in the range and the new account must hold none. Either
		// failure throws.
		int countOldChqNos = validateOldAcctChequeNos(chequeChangeHistDetails);
		int countNewChqNos = validateNewAcctChequeNos(chequeChangeHistDetails);
		return chequeChangeHistDetails;
	}

	private int validateNewAcctChequeNos(	
						ChequeChangeHist chequeChangeHistDetails
						)		throws RemoteException
	{
		int count = 0;
		count = countChequeLeaves(chequeChangeHistDetails.getBankTo(),
									chequeChangeHistDetails.getBranchTo(),
									chequeChangeHistDetails.getAcctIsnTo(),
									chequeChangeHistDetails.getChequeNoFrom(),
						 			chequeChangeHistDetails.getChequeNoTo()
								);
		// Any leaf of the new account already in the range blocks the change.
		if (count > 0)
			throw new DMEjbException( new ExCode("same.cheque.no.cannot.exist.for.new.account"));
		else
		{
		count = 0;
		
		}
		return count;	
	}
		
	private int validateOldAcctChequeNos(	
						ChequeChangeHist chequeChangeHistDetails
					)	 throws RemoteException
	{
		int count = 0;
		count = countChequeLeaves(chequeChangeHistDetails.getBankFrom(),
										chequeChangeHistDetails.getBranchFrom(),
										chequeChangeHistDetails.getAcctIsnFrom(),
										chequeChangeHistDetails.getChequeNoFrom(),
										chequeChangeHistDetails.getChequeNoTo()
									);
		// The old account must have at least one leaf in the range.
		if (count == 0)
		{
			Object[] args = { "CHQLEAFDETAILS" };
			throw new DMEjbException( new ExCode("no.recs.in.table", args));
		}
		else
		{
			return count;
		}
	}
	
	
	private CustomerAccount getOldAcctCustomerAccount	(
									ChequeChangeHist chequeChangeHistDetails
								) throws RemoteException
	{
		AccountKey accountKey = new AccountKey();
		// Before the account is read, accounts of module type 0 are rejected and the scheme must
		// allow cheque books.
		if(AppParams.getModule(chequeChangeHistDetails.getBankFrom(),
									chequeChangeHistDetails.getModuleFrom()).matchModuleType(0))
			throw new DMEjbException( new ExCode("ot.type.module.not.allowed"));
		if(!AppParams.getImplementedScheme(
													chequeChangeHistDetails.getBankFrom(),
													chequeChangeHistDetails.getBranchFrom(),
													chequeChangeHistDetails.getModuleFrom(),
													chequeChangeHistDetails.getSchemeFrom()
												  ).allowChequeBook())
			throw new DMEjbException( new ExCode("cheque.not.allowed.for.scheme"));
		
		accountKey.setBank(chequeChangeHistDetails.getBankFrom());
		accountKey.setBranch(chequeChangeHistDetails.getBranchFrom());
		accountKey.setModule(chequeChangeHistDetails.getModuleFrom());
		accountKey.setScheme(chequeChangeHistDetails.getSchemeFrom());
		accountKey.setAcctNo(chequeChangeHistDetails.getAcctNoFrom());
		return getAccountMgr().getCustomerAccount(accountKey, true);
	}

	private ChequeChangeHist findPendingChequeChangeHist(	
						long acctIsnTo,
						Date changeDate,						                            
						String transferStatus,	                            
						long chequeNoFrom,	
						long chequeNoTo)
					 throws RemoteException
	{
		ChequeChangeHist chequeChangeHistDetails;

        QueryByExample qbe = new QueryByExample();
		
		
        ChequeChangeHist chequeChangeHist = (ChequeChangeHist) qbe.makeExamplePO(ChequeChangeHist.class);
        chequeChangeHist.setAcctIsnTo(acctIsnTo);
        chequeChangeHist.setChangeDate(changeDate);                               
        chequeChangeHist.setTransferStatus(transferStatus);                               
        chequeChangeHist.setChequeNoFrom(chequeNoFrom);
        chequeChangeHist.setChequeNoTo(chequeNoTo);                               
		chequeChangeHistDetails = null;
        try 
        {
            chequeChangeHistDetails = (ChequeChangeHist) getDataMgr().getPO(qbe);
        } 
        catch(SQLException sqlEx) 
        {
            Object[] args = { "CHQCHANGEHISTORY" };
            throw new DMEjbException( new ExCode("error.fetch.table", args), sqlEx );

        }
        return chequeChangeHistDetails;
    }

    private int countChequeLeaves (
								String bank,
								String branch,
								long acctIsn,	
								long chequeNoFrom,	
								long chequeNoTo)		 throws RemoteException
	{
		int count = 0;
        QueryByExample qbe = new QueryByExample();
		
        ChequeLeaf chequeLeafSearch = (ChequeLeaf) qbe.makeExamplePO(ChequeLeaf.class);
        chequeLeafSearch.setBank(bank);
        chequeLeafSearch.setBranch(branch);                               
        chequeLeafSearch.setAcctIsn(acctIsn);                               
        chequeLeafSearch.setChequeNo(chequeNoFrom);
        Object[] params = new Object[2];
        params[0] = Long.toString(chequeNoFrom);
        params[1] = Long.toString(chequeNoTo);
        // The from and to numbers are passed as strings with restriction code 13.
        qbe.addRestriction("ChequeNo", 13, params);
        try 
        {
            count = getDataMgr().getCountRows(qbe);
        } 
        catch(SQLException sqlEx) 
        {
            Object[] args = { "CHQLEAFDETAILS" };
            throw new DMEjbException( new ExCode("no.recs.in.table", args), sqlEx );

        }
        return count;
	}
		
	public String authOrRejectChangeAcctForChq(
		ChequeChangeHist chequeChangeHist,
		String officerId,
		String userCode
		              	) 	throws RemoteException
	{
		SPInfo spinfo = null;
		Date today = AppParams.getBranchParam(chequeChangeHist.getBankTo(), chequeChangeHist.getBranchTo()).getCurrentDay();

		Object [] args = { 	chequeChangeHist.getBankFrom(), 
							chequeChangeHist.getBranchFrom(),
							today, userCode, officerId,
							new Long(chequeChangeHist.getAcctIsnFrom()),
							chequeChangeHist.getChequeSeries(),
							new Long(chequeChangeHist.getChequeNoFrom()),
							new Long(chequeChangeHist.getChequeNoTo())	 };
		int [] argTypes = { Types.INTEGER, Types.VARCHAR };
		try 
		{
			// The nine input values and the two output types fill the eleven placeholders.
			spinfo = getDataMgr().callProcedure("call DMSP_CHQCHANGEACCTAUTHORISE(?,?,?,?,?,?,?,?,?,?,?)", args, argTypes);
		}
		catch (SQLException e) 
		{
			Object[] msgargs = { e.getMessage() };
			throw new DMEjbException(new ExCode("proc.failed.with.reason",msgargs), e);
		}
		return spinfo.getDisplayMessage();
	}
    
	public ChequeBookDetailInfo getChequeAndChargeGLInfo ( ChequeBookDetailInfo cbkDetailInfo ) throws RemoteException 
    {
          
      final AccountKey					acctKey           		= cbkDetailInfo.getCustAcct().getAcctKey() ;
      final String						bank              		= acctKey.getBank() ;
      final String						branch            		= acctKey.getBranch() ;
      final ChqStopRevokeHeader			chqStopRevokeHeader 	= cbkDetailInfo.getChqStopRevokeHeader() ;
      final long						cheqeFrom         		= chqStopRevokeHeader.getChequeStartNo() ;
      final long						cheqeUpto         		= chqStopRevokeHeader.getChequeEndNo();
      final String						series            		= chqStopRevokeHeader.getSeries();
      final String						instCode          		= chqStopRevokeHeader.getInstrumentCode();
      
      // The account key is copied into the header before any lookup, so later steps see the
      // account the detail belongs to.
      chqStopRevokeHeader.setBank(bank);
      chqStopRevokeHeader.setBranch(branch);              
      chqStopRevokeHeader.setModule(acctKey.getModule());
      chqStopRevokeHeader.setScheme(acctKey.getScheme());
      chqStopRevokeHeader.setAcctNo(acctKey.getAcctNo());
      chqStopRevokeHeader.setAcctIsn(acctKey.getAcctISN());
      
      String instCodeDesc = getInstrumentCodeDesc(bank,chqStopRevokeHeader.getInstrumentCode());     
      cbkDetailInfo.setInstrumentCodeDesc(instCodeDesc);
            
      // The leaves are checked to exist before the range is checked against the stop register.
      this.verifyChequesExist(cbkDetailInfo);     

      checkChequeRangeForRevoke (acctKey.getAcctISN(), cheqeFrom, cheqeUpto ,series , instCode);
        
      
     String chargeCode = chqStopRevokeHeader.getChargeCode();
     // A null or blank charge code means no charge, and the default charges are left untouched.
     if(chargeCode != null && chargeCode.trim().length() > 0)
     {
      GlobalCharge gcd = loadChargeWithGlDetails(bank,branch,chargeCode) ;
      cbkDetailInfo.setGlobalCharge(gcd);
      double chargeAmount = gcd.getChargeAmount();
      // The default charge is the per-leaf charge times the number of leaves in the inclusive
      // range. For example, cheques 100 to 104 at 5.0 each give 5 leaves and 25.0.
      chqStopRevokeHeader.setDefaultCharges(chargeAmount * (cheqeUpto-cheqeFrom+1));
     }
     cbkDetailInfo.setChqStopRevokeHeader(chqStopRevokeHeader);
     
 	  return cbkDetailInfo;
     
    }    
  
    public ChequeBookDetailInfo revokeStopPaymentInstruction( 
                        ChequeBookDetailInfo			cbkInfo
                    ) throws RemoteException
    {
        ChqStopRevokeHeader chqStopRevokeHeader = cbkInfo.getChqStopRevokeHeader();
       
        Date currentDate = cbkInfo.getBranchCurrDate();
        String userCode  = cbkInfo.getUserCode();
        
        long transferBatchNo = 0;
        
        // Charges are applied and posted only when action charges are positive. Otherwise the
        // batch number stays 0 and is not set on the header.
        if(chqStopRevokeHeader.getActionCharges() > 0)
        {
          cbkInfo = applyActionCharges(cbkInfo);              
         // The batch number is drawn after the charges are applied and is set on the header, so
         // the header inserted below carries it.
         transferBatchNo = getMainMgr().getNextSequenceNumber("B",
                                               cbkInfo.getCustAcct().getBank(),
                                               cbkInfo.getCustAcct().getBranch() );
        cbkInfo.getChqStopRevokeHeader().setTransferBatchNo(transferBatchNo);
        cbkInfo.setParticulars(TextUtil.getLocalizedLabel("revoke.stop.payment.charges"));
        cbkInfo.setTransactionType("CHR");
          postChargeVouchers(cbkInfo);
        }
        
        // The register update and the header insert run whether or not charges were posted.
        updateStopPaymentRevoke(cbkInfo.getRevokeReason(),currentDate,userCode,chqStopRevokeHeader);
          
        // The header is inserted with action "R", which is the action getPendingTransferBatchNo
        // looks headers up by.
        chqStopRevokeHeader.setAction("R");
        insertRevokeHeader(chqStopRevokeHeader ,cbkInfo.getBranchCode(),userCode,currentDate);
        
       return cbkInfo;   
    }

	

   /**
    * Runs three checks in this order and throws on the first one that finds rows. Returns true
    * only when none of them finds any. The cheque range is inclusive at both ends.
    */
   private  boolean checkChequeRangeForRevoke(
  	  long               	 acctIsn,
      long                   chqFrmNo,
      long                   chqToNo,
      String                 series,
      String 				 instCode
  	) throws RemoteException
   {
        Object [] args = { new Long(chqFrmNo), new Long(chqToNo), "CHQLEAFDETAILS" };
        Object [] qryParams = { new Long(acctIsn),"S",series,instCode, new Long(chqFrmNo), new Long(chqToNo) };
       	 // First check: every leaf of this series and instrument code in the range must have
       	 // status "S". Any leaf this query returns is not in the stopped list.
       	 String query = 
      	  	   				"SELECT CHEQUENO " +
      	  	   				"FROM CHQLEAFDETAILS  WHERE " + 
      	  	   				"ACCOUNTISN = ? AND " +
      	  	   				"CHEQUESTATUS <> ? AND " +
      	  		   			"SERIES= ? AND " +
                            "INSTRUMENTCODE= ?  " +
      	  		   			"AND CHEQUENO BETWEEN ?  AND ? " +
      	  		   			"ORDER BY CHEQUENO";
        throwIfRowsFound(query, qryParams, "cheques.not.in.stopped.list", args);
       	
       	       	
       	Object [] args1 =  { new Long(chqFrmNo),
       						   new Long(chqToNo),
       						   "STOPPAYMENTRGSTR"  };
       	Object [] qryParams1 = { new Long(acctIsn),new Long(chqFrmNo),new Long(chqToNo),series};
       	// Second check: a register entry with neither a stop officer nor a revoke officer is a
       	// stop that has not been authorised, so it cannot be revoked yet.
       	String query1 = "SELECT CHEQUENO  FROM STOPPAYMENTRGSTR  WHERE ACCOUNTISN = ? AND " +
       				   "CHEQUENO BETWEEN ? AND ?  " + 
					   "AND SERIES = ? " +
       				   "AND REVOKEOFFICER IS NULL AND STOPOFFICER IS NULL";
        throwIfRowsFound(query1, qryParams1, "cheques.stopped.but.not.authorised", args1);
        		
            Object [] args2 =  { new Long(chqFrmNo),
         						   new Long(chqToNo),
         						   "STOPPAYMENTRGSTR"  };
         	Object [] qryParams2 = { new Long(acctIsn),new Long(chqFrmNo),new Long(chqToNo),series };
                // Third check: a revoke user without a revoke officer means a revoke is already
                // waiting for authorisation for that cheque.
                String query2 = "SELECT CHEQUENO " +
                		         "FROM STOPPAYMENTRGSTR  WHERE " +
                		         "ACCOUNTISN = ? AND " +
                		         "CHEQUENO BETWEEN ? AND ? " +
                		         "AND SERIES=?  " +
                		         "AND REVOKEOFFICER IS NULL " +
                		         "AND REVOKEUSER IS NOT NULL"; 
        throwIfRowsFound(query2, qryParams2, "cheques.marked.for.revoke", args2);
       	return true;
   }
   
   // Throws errKey with the cheque range and the cheque numbers the query returns, if it returns any.
   private boolean throwIfRowsFound(String query,Object [] qryParams,String errKey, Object [] args ) throws RemoteException
   {
       try
       {
       	RowSet rs = getDataMgr().getRowSet(query,qryParams);
          if(rs != null)
          {
           // first() only tests whether there is any row. beforeFirst() then rewinds, so the loop
           // below also reads the first row.
           if(rs.first())
           {
         	 StringBuffer sb = new StringBuffer();
         	 rs.beforeFirst();                	 
         	 while(rs.next()) {
               	    // The separator is left off after the last row, so three cheques read "101
               	    // ,102 ,103".
               	    if(rs.isLast())
               		 sb.append(rs.getLong("CHEQUENO"));
               		else
               		 sb.append(rs.getLong("CHEQUENO")).append(" ,");
         	 }
         	 
         	 
          // The message carries the cheque range from args[0] and args[1]. args[2] is only used as
          // the table name when the query fails.
          Object []strs = { args[0].toString(),args[1].toString(),sb.toString()};
          throw new DMEjbException( new ExCode(errKey,strs) );
         	}
          }
          rs.close();   				   										
       }
       catch(SQLException sqlEx)
        {
          Object[] tableArgs = { args[2] };
          throw new DMEjbException( new ExCode("error.fetch.table", tableArgs), sqlEx);
        }
        return true;
   } 

   
   private int updateStopPaymentRevoke(
      String                  revokeReason,
      java.sql.Date           currentDate,
      String                  userCode,
      ChqStopRevokeHeader     chqStopRevokeHeader
    ) throws RemoteException
   {      
      final long	cheqeFrom = chqStopRevokeHeader.getChequeStartNo();
      final long	cheqeUpto = chqStopRevokeHeader.getChequeEndNo();
      final long	acctIsn   = chqStopRevokeHeader.getAcctIsn() ;

      StopPaymentReg  stopPaymentReg = new StopPaymentReg();

      QueryByExample qbe = new QueryByExample();
      // Rows are matched by account ISN and by the cheque number range taken from the header's
      // start and end numbers.
      StopPaymentReg stopPaymentRegExp = (StopPaymentReg)qbe.makeExamplePO( StopPaymentReg.class );

      stopPaymentRegExp.setAcctIsn(acctIsn);
     
      stopPaymentRegExp.setChequeNo(cheqeFrom);
      Object [] args = new Object[2];
      args[0] = new Long(cheqeFrom);
      args[1] = new Long(cheqeUpto);
      qbe.addRestriction("ChequeNo", 13,args);   
      // Primitive fields start as null, so the update object carries only the revoke fields set
      // below.
      stopPaymentReg.initPrimitivesAsNull();
        stopPaymentReg.setRevokeDate(currentDate);
        stopPaymentReg.setRevokeReason(revokeReason);
        stopPaymentReg.setRevokeTime(DateUtil.getTimestamp(currentDate));
        stopPaymentReg.setRevokeUser(userCode);
          
      int result = 0;
      try
      {   
         result = getDataMgr().updatePO(stopPaymentReg,qbe);
      }
      catch ( SQLException sqlEx )
      {
         Object[] strArr = { "STOPPAYMENTRGSTR" }; 
         throw new DMEjbException( new ExCode( "error.upd.table", strArr ), sqlEx ); 	
      }     
       
       // Returns the count given back by updatePO.
       return result;
            
    }

   public void isAcctPendingForRevokeStopPmtInstructionAuth(
        AccountKey              acctKey,
      java.sql.Date           currentDate
    ) throws RemoteException
   {
       int rsCount = 0;
       Object[] args = { "STOPPAYMENTRGSTR" };
       
       Object [] qryParams = { acctKey.getBank(),acctKey.getBranch(),acctKey.getModule(),
       							 acctKey.getScheme(),currentDate,acctKey.getAcctNo()};
     	try
       		 {
       			// Counts register rows for this account whose stop is authorised and whose revoke
       			// was requested on currentDate but is not yet authorised. A count of zero means
       			// there is nothing to authorise, and the method throws. Otherwise it returns
       			// normally.
       			String query  = 
							"SELECT COUNT(1) TOTALCOUNT  " + 
							 "FROM STOPPAYMENTRGSTR X, ACCOUNTMASTER Y  " +
							  "WHERE  X.ACCOUNTISN=Y.ACCOUNTISN  " + 
					  		 "AND X.STOPOFFICER IS NOT NULL " + 
					  		 "AND X.REVOKEOFFICER IS NULL  " + 
					  		 "AND X.REVOKEUSER IS  NOT NULL " + 
			  		         "AND X.BANK = ? " + 
			  		         "AND X.BRANCH = ? " +
			  		         "AND X.MODULE = ?  " +
			  		         "AND X.SCHEME = ? " +
			  		         "AND X.REVOKEDATE = ? " + 
			  		         "AND X.ACCOUNTNO = ? ";
			  		 		  		 
				   RowSet rs =  getDataMgr().getRowSet(query,qryParams);
				   rs.first();
				   
				   if(rs.getInt("TOTALCOUNT") == 0) {
	                  	throw new DMEjbException( new ExCode( "acct.not.present.for.revoke.stop.payment.inst.auth"));
				   }
				   rs.close();
				   	 				   
       	
       		 }
            catch ( SQLException sqlEx )
            { 
               throw new DMEjbException( new ExCode( "error.fetch.table", args ), sqlEx ); 
            }
        
    }
   
   private int  countPendingStopRevokeHeaders(
      String                  bank,
      String 				  branch,
      long                    acctIsn,
      long                    chequeFrom,
      String			      action
    ) throws RemoteException
   {
       int count = 0;
       QueryByExample qbe = new QueryByExample();

       ChqStopRevokeHeader chqStopRevokeHeader = (ChqStopRevokeHeader) qbe.makeExamplePO( ChqStopRevokeHeader.class );
       chqStopRevokeHeader.setBank(bank);
       chqStopRevokeHeader.setBranch(branch);
       chqStopRevokeHeader.setAcctIsn(acctIsn);
       chqStopRevokeHeader.setChequeStartNo(chequeFrom);
       chqStopRevokeHeader.setAction(action);
	   // Counts headers for the start cheque only, with the given action and the OfficerId
	   // restriction.
	   qbe.addRestriction("OfficerId", 10);
       try 
       {
           count = getDataMgr().getCountRows(qbe);
       } 
       catch(SQLException sqlEx) 
       {
           Object[] args = { "CHQSTPRVKHDR" }; 
           throw new DMEjbException( new ExCode("error.fetch.table", args), sqlEx);
       }
       return count;
    }
   
	private void validatePendingChequeForAuth(ChequeBookDetailInfo cbdInfo, String rejectRemarks ) throws RemoteException
	{
		int	pendingChqCount = 0 ;
		ChqStopRevokeHeader chqStopRevokeHeader 	= cbdInfo.getChqStopRevokeHeader() ;
		AccountKey			acctKey					= cbdInfo.getAccountKey() ;
		long chequeStartNo    = chqStopRevokeHeader.getChequeStartNo();

		long chequeEndNo	  = chqStopRevokeHeader.getChequeEndNo();
		String chequeSeries	  = chqStopRevokeHeader.getSeries() ;
		pendingChqCount	= countPendingStopRevokeHeaders( chqStopRevokeHeader.getBank(), 
														chqStopRevokeHeader.getBranch(), 
														cbdInfo.getAccountKey().getAcctISN(), 
														chequeStartNo, 
														rejectRemarks ) ;
		 // No matching header for the start cheque means it is not pending.
		 if(pendingChqCount == 0 )
		 	throw new DMEjbException( new ExCode("chqNo.not.pending.for.auth.enter.correct.chequeNo") ) ;
	
		 // After that, every leaf in the range must have status "S" in this series.
		 validateChequeLeavesExist(acctKey,chequeStartNo,chequeEndNo,chequeSeries,"S");	
	}

    private void validateChequeLeavesExist(AccountKey acctKey,long chequeStartNo,long chequeEndNo,String Series,String chqStatus) throws RemoteException {
     ChequeLeaf chequeLeaves[] = null;
     
     QueryByExample qbe = new QueryByExample();
        ChequeLeaf   chequeLeaf = (ChequeLeaf) qbe.makeExamplePO(ChequeLeaf.class);

        chequeLeaf.setBank(acctKey.getBank());
        chequeLeaf.setBranch(acctKey.getBranch());
        chequeLeaf.setAcctIsn(acctKey.getAcctISN());
        chequeLeaf.setSeries(Series);
        chequeLeaf.setChequeNo(chequeStartNo);
        
           Object [] args = new Object[2];
           args[0] = Long.toString(chequeStartNo);
           args[1] = Long.toString(chequeEndNo);
           qbe.addRestriction("ChequeNo", 13,args);
       chequeLeaf.setChequeStatus(chqStatus);
       Object[] strArr = {"CHQLEAFDETAILS"};
       Object[] strArr1 = {new Long(chequeStartNo),new Long(chequeEndNo),strArr};
        try {  	 
            chequeLeaves = (ChequeLeaf[]) getDataMgr().getPOList(qbe);                                                         
                
                // A null list means no leaves matched.
                if( chequeLeaves == null) throw new DMEjbException(new ExCode("no.details.for.chq.no",strArr1));               
        }
        catch( SQLException sqlEx ) {   		
            Object[] sqlArr = { "CHQLEAFDETAILS" };   		
            throw new DMEjbException( new ExCode( "error.fetch.table", sqlArr ), sqlEx ); 	
        }
        
    }
 
   public String authOrRejectRevokeStopPmtInstruction( 
				               		ChequeBookDetailInfo       cbkDetailInfo,
				               		String                     userCode,
				               		double chargeAmount,
									double tax,
									String action) 
                                        throws RemoteException
    {
       // Validation runs first, so nothing is read for the procedure unless a matching pending
       // header and stopped leaves exist.
       validatePendingChequeForAuth(cbkDetailInfo,action);
       
       SPInfo   loSP = null;
       final AccountKey		acctKey          = cbkDetailInfo.getCustAcct().getAcctKey() ;
       final ChqStopRevokeHeader         chqStopRevokeHeader     = cbkDetailInfo.getChqStopRevokeHeader() ;
       // The instrument code is taken from the leaf of the first cheque in the range only.
       final String serIesCode = getLeafInstrumentCode(acctKey.getBank (),acctKey.getBranch(),acctKey.getAcctISN(),chqStopRevokeHeader.getChequeStartNo() );
       Object [] stpArgs = { 
							   acctKey.getBank(),
							   acctKey.getBranch(),
							   cbkDetailInfo.getBranchCurrDate(),
							   cbkDetailInfo.getUserCode(),
							   new Long(acctKey.getAcctISN()),
							   userCode,
							   serIesCode,
	   						   new Long(chqStopRevokeHeader.getChequeStartNo()),
							   new Long(chqStopRevokeHeader.getChequeEndNo()),
							   new Double(chargeAmount),
							   new Double(tax)
			             };
       
       int [] stpArgTypes={Types.INTEGER,Types.VARCHAR} ;
       
       try	
       {
           // The eleven input values and the two output types fill the thirteen placeholders.
           String query = "{call DMSP_AUTHRESPPYMTINSTRUNCTION(?,?,?,?,?,?,?,?,?,?,?,?,?)}" ;
           loSP = getDataMgr().callProcedure(query,  stpArgs,  stpArgTypes  );
       }
      catch(SQLException sqlEx) 
         {
             Object[] args = { "DMSP_REVOKE_STOP_PAYMENT_INST_AUTH" }; 
             throw new DMEjbException( new ExCode("proc.call.exception", args), sqlEx);
         }
         
        return loSP.getDisplayMessage();     
         
    }

      private long getPendingTransferBatchNo(AccountKey acctKey,String status,String action,java.sql.Date actionDate) throws RemoteException
    {
        QueryByExample qbe = new QueryByExample();
        ChqStopRevokeHeader chqStopRevokeHeader = (ChqStopRevokeHeader) qbe.makeExamplePO(ChqStopRevokeHeader.class);
        chqStopRevokeHeader.setBank(acctKey.getBank());
        chqStopRevokeHeader.setBranch(acctKey.getBranch());
        chqStopRevokeHeader.setAcctIsn(acctKey.getAcctISN());
        chqStopRevokeHeader.setStatus(status);
        chqStopRevokeHeader.setAction(action);
         chqStopRevokeHeader.setActionDate(actionDate);
      	// Only the transfer batch number column is requested.
      	String fieldNames[] = new String[] { chqStopRevokeHeader.getDbColumnFor("TransferBatchNo") };
        qbe.setSelectFields(fieldNames);
        
      	try 
        {
             chqStopRevokeHeader = (ChqStopRevokeHeader) getDataMgr().getPO(qbe);
            
        } 
        catch(SQLException sqlEx) 
        {
            Object[] args = { "CHQSTPRVKHDR" }; 
            throw new DMEjbException( new ExCode("error.fetch.table", args), sqlEx );
        }
        
 
        // No header means no revoke is pending for that account and date.
        if(chqStopRevokeHeader == null) {
           	throw new DMEjbException( new ExCode("no.acct.pending.for.revoke.stop.payment.inst.auth"));	

        }
             
    return  chqStopRevokeHeader.getTransferBatchNo();
    }

      public ChequeBookDetailInfo doValidationForChargeCode(ChequeBookDetailInfo cbkDetailInfo,java.sql.Date actionDate) throws RemoteException {

               long batchNo=0;
        
        final AccountKey accountKey = cbkDetailInfo.getAccountKey();
        String chargeCode=cbkDetailInfo.getChqStopRevokeHeader().getChargeCode();
        
        if (chargeCode != null && chargeCode.trim().length() > 0) {
         GlobalCharge gcd = loadChargeWithGlDetails(accountKey.getBank(),accountKey.getBranch(),cbkDetailInfo.getChqStopRevokeHeader().getChargeCode());
         cbkDetailInfo.setGlobalCharge(gcd);
         
          // Looks up the batch number of the header with status "E" and action "R" for the action
          // date, and throws if there is none. This only happens when a charge code is given.
          batchNo = getPendingTransferBatchNo(accountKey,"E","R",actionDate);
         cbkDetailInfo.getChqStopRevokeHeader().setTransferBatchNo(batchNo);
        } 
         
          return cbkDetailInfo;
         
    }  

/*
 * Enterprise bean for cheque leaves, stop payments, instrument types and instrument inventory
 * (lots, books and deleted-inventory rows). Every SQLException is rethrown as a DMEjbException
 * naming the table involved.
 */
    public static Class otherPersistClass;
    public static Class stopPaymentRegClass;

    public void updateChequeLeafStatus(long acctIsn, long chqStartNo, String series,
            String chqStatus) throws java.rmi.RemoteException
    {
        QueryByExample qbe = new QueryByExample();
        // The class is loaded on first use and cached in the static field, so later calls reuse
        // it.
        ChequeLeaf example = (ChequeLeaf) qbe.makeExamplePO((chequeLeafClass != null) ? chequeLeafClass
                        : (chequeLeafClass = loadClass("dm.persist.trans.ChequeLeaf")));
        example.setChequeNo(chqStartNo);
        example.setAcctIsn(acctIsn);
        // A null or blank series is left out of the example, so every series matches the account
        // and cheque number.
        if ((series != null) && !series.trim().equals(""))
        {
            example.setSeries(series);
        }
        // Only the status is set here; which rows change is decided by the example, not by this
        // object.
        ChequeLeaf dataPO = new ChequeLeaf();
        // Primitive fields are put in their null state so that only the status is given a value
        // here.
        dataPO.initPrimitivesAsNull();
        dataPO.setChequeStatus(chqStatus);
        try
        {
            getDataMgr().updatePO(dataPO, qbe);
        }
        catch (SQLException sqle)
        {
            throw new DMEjbException(new ExCode("error.upd.table", new Object[] {
                    "CHQLEAFDETAILS"
                }), sqle);
        }
    }

    private int countLeavesInChequeRange(ChequeBookDetailInfo chqBookDetails)
            throws java.rmi.RemoteException
    {
        int noOfLeaves = 0;
        ChqStopRevokeHeader chqStopHdr = chqBookDetails.getChqStopRevokeHeader();
        long startChqNo = chqStopHdr.getChequeStartNo();
        long endChqNo = chqStopHdr.getChequeEndNo();
        QueryByExample qbe = new QueryByExample();
        // The example fixes account, instrument code, series and start number. The range
        // restriction then adds the start and end numbers, passed as strings.
        ChequeLeaf example = (ChequeLeaf) qbe.makeExamplePO((chequeLeafClass != null) ? chequeLeafClass
                        : (chequeLeafClass = loadClass("dm.persist.trans.ChequeLeaf")));
        example.setAcctIsn(chqBookDetails.getCustAcct().getAcctKey().getAcctISN());
        example.setInstrumentCode(chqBookDetails.getChqStopRevokeHeader().getInstrumentCode());
        example.setSeries(chqBookDetails.getChqStopRevokeHeader().getSeries());
        example.setChequeNo(startChqNo);
        qbe.addRestriction("ChequeNo", 13, new Object[] {
                    Long.toString(startChqNo), Long.toString(endChqNo)
                });
        try
        {
            noOfLeaves = getDataMgr().getCountRows(qbe);
        }
        catch (SQLException sqle)
        {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[] {
                        "CHQLEAFDETAILS"
                    }), sqle);
        }
        return noOfLeaves;
    }

    /**
     * Never returns false: zero leaves in the range raises an error instead.
     */
    private boolean verifyChequesExist(ChequeBookDetailInfo chqBookDetails)
            throws java.rmi.RemoteException
    {
        int noOfLeaves = countLeavesInChequeRange(chqBookDetails);
        if (noOfLeaves == 0)
        {
            throw new DMEjbException(new ExCode(
                    "no.chq.found.for.enterd.acctNo.and.series"));
        }
        return true;
    }

    /**
     * Counts cheque change requests for this account, as either source or target, that are not yet
     * authorised. Returns 0 when the query gives no row.
     */
    public int countPendingChqChangeAcctForAuth(AccountKey acctKey)
            throws java.rmi.RemoteException
    {
        int noOfPendingChqRequests = 0;
        // The brackets of the WHERE clause are opened inside the column names "(BANKFROM" and
        // "(BANKTO" and closed inside the account number values. Any edit must keep them paired.
        WhereCondition wc = new WhereCondition("XFRSTATUS", 3, "'A'");
        // Quotes inside the key values are doubled so they stay SQL literals
        wc.addAndClause("(BANKFROM",
                new StringBuffer().append("'").append(String.valueOf(acctKey.getBank()).replace("'", "''")).append("'").toString());
        wc.addAndClause("BRANCHFROM",
                new StringBuffer().append("'").append(String.valueOf(acctKey.getBranch()).replace("'", "''")).append("'").toString());
        wc.addAndClause("MODULEFROM",
                new StringBuffer().append("'").append(String.valueOf(acctKey.getModule()).replace("'", "''")).append("'").toString());
        wc.addAndClause("SCHEMEFROM",
                new StringBuffer().append("'").append(String.valueOf(acctKey.getScheme()).replace("'", "''")).append("'").toString());
        wc.addAndClause("ACCOUNTNOFROM",
                new StringBuffer().append("'").append(String.valueOf(acctKey.getAcctNo()).replace("'", "''")).append("')").toString());
        // This OR joins to everything before it, so SQL precedence governs how the status, the
        // source key, the target key and the officer condition group together.
        wc.addOrClause("(BANKTO",
                new StringBuffer().append("'").append(String.valueOf(acctKey.getBank()).replace("'", "''")).append("'").toString());
        wc.addAndClause("BRANCHTO",
                new StringBuffer().append("'").append(String.valueOf(acctKey.getBranch()).replace("'", "''")).append("'").toString());
        wc.addAndClause("MODULETO",
                new StringBuffer().append("'").append(String.valueOf(acctKey.getModule()).replace("'", "''")).append("'").toString());
        wc.addAndClause("SCHEMETO",
                new StringBuffer().append("'").append(String.valueOf(acctKey.getScheme()).replace("'", "''")).append("'").toString());
        wc.addAndClause("ACCOUNTNOTO",
                new StringBuffer().append("'").append(String.valueOf(acctKey.getAcctNo()).replace("'", "''")).append("')").toString());
        wc.addAndClause("OFFICERID", 10, "");
        String whereClause = wc.toString();

        String sqlString = new StringBuffer().append("SELECT COUNT(1) FROM CHQCHANGEHISTORY ")
                .append(whereClause).toString();
        RowSet rs = null;
        try
        {
            rs = getDataMgr().getRowSet(sqlString, null);
            if ((rs != null) && rs.first())
            {
                noOfPendingChqRequests = rs.getInt(1);
                // The rowset is closed only when a row was read.
                rs.close();
            }
        }
        catch (SQLException sqle)
        {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[] {
                        "CHQCHANGEHISTORY"
                    }), sqle);
        }
        return noOfPendingChqRequests;
    }

    /**
     * Counts stop-payment entries for the bank, branch and account, with a restriction on
     * StopOfficer.
     */
    public int countChqsForStopPaymentAuth(AccountKey acctKey)
            throws java.rmi.RemoteException
    {
        int noOfPendingStopChqs = 0;
        QueryByExample qbe = new QueryByExample();
        StopPaymentReg example = (StopPaymentReg) qbe.makeExamplePO((stopPaymentRegClass != null)
                        ? stopPaymentRegClass
                        : (stopPaymentRegClass = loadClass("dm.persist.trans.StopPaymentReg")));
        example.setBank(acctKey.getBank());
        example.setBranch(acctKey.getBranch());
        example.setAcctIsn(acctKey.getAcctISN());
        qbe.addRestriction("StopOfficer", 10);
        try
        {
            noOfPendingStopChqs = getDataMgr().getCountRows(qbe);
        }
        catch (SQLException sqle)
        {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[] {
                        "STOPPAYMENTRGSTR"
                    }), sqle);
        }
        return noOfPendingStopChqs;
    }

    public RangeConstraints[] fetchInstrumentCodes(String bankCode,
            boolean drawSlipInventory, boolean denomRequired) throws RemoteException
    {
        String query = null;
        RowSet jdbcRowSet = null;
        // The flags become 'Y' or 'N' to match the INSTRUMENTINVENTORY and DENOMREQUIRED columns.
        String drawSlipRequired = "N";
        String denomReq = "N";
        if (drawSlipInventory)
        {
            drawSlipRequired = "Y";
        }
        if (denomRequired)
        {
            denomReq = "Y";
        }
        // The three placeholders are bank, inventory flag and denomination flag, in that order.
        query = "SELECT DISTINCT A.LONGDESC, B.SHORTDESCRIPTION SHORTDESC FROM RANGECONSTRAINTS A,INSTRUMENTTYPES B WHERE A.TABLENAME='INSTRUMENTTYPES' AND A.COLUMNNAME='SHORTDESCRIPTION'  AND B.BANK=? AND B.INSTRUMENTINVENTORY = ? AND B.SHORTDESCRIPTION=A.SHORTDESC AND B.DENOMREQUIRED= ?";

        Object[] paramValues = {bankCode, drawSlipRequired, denomReq};
        try
        {
            jdbcRowSet = getDataMgr().getRowSet(query, paramValues);
            // Never returns null or an empty array: when no rows match, toRangeConstraints throws.
            return toRangeConstraints(jdbcRowSet);
        }
        catch (SQLException e)
        {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[] {
                        "INSTRUMENTTYPES"
                    }));
        }
    }

    /**
     * Needs a scrollable rowset, because it uses last() and getRow() to size the array. Throws
     * when the set is null or empty.
     */
    private RangeConstraints[] toRangeConstraints(RowSet jdbcRowSet)
            throws SQLException
    {
        RangeConstraints[] rConstraint = null;
        int i = 0;
        if (jdbcRowSet != null && jdbcRowSet.first())
        {
            jdbcRowSet.last();
            // The row number at the last row is the row count; for 3 rows the array has length 3.
            rConstraint = new RangeConstraints[jdbcRowSet.getRow()];
            // This rewinds so that the first next() lands on row one.
            jdbcRowSet.beforeFirst();
            while (jdbcRowSet.next())
            {
                rConstraint[i] = new RangeConstraints(jdbcRowSet);
                i++;
            }
            jdbcRowSet.close();
            return rConstraint;
        }
        else
        {
            throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] {
                        "INSTRUMENTTYPES"
                    }));
        }
    }

    private void insertInventoryLot(InventoryLot lot) throws RemoteException
    {
        try
        {
            // isMicrInstrument is forced before the insert, as it also is for deleted-inventory
            // rows.
            lot.forceUpdate("isMicrInstrument");
            getDataMgr().insertPO(lot);
        }
        catch (SQLException ex)
        {
            throw new DMEjbException(new ExCode("error.ins.table", new Object[] {
                        "INVENTORYLOTWISE"
                    }), ex);
        }
    }

    /**
     * Never returns false: an unknown code raises "invalid.instrument.code". The drawSlipInventory
     * argument is matched against the short description.
     */
    public boolean isValidInstrumentCode(String bankId,
            String instrumentCode, String drawSlipInventory) throws RemoteException
    {
        int countRows = 0;
        QueryByExample qbe = new QueryByExample();
        InstrumentType example = (InstrumentType) qbe.makeExamplePO((instrumentTypeClass != null)
                        ? instrumentTypeClass
                        : (instrumentTypeClass = loadClass("dm.persist.remit.InstrumentType")));
        example.setBank(bankId);
        example.setShortDesc(drawSlipInventory);
        example.setInstrumentCode(instrumentCode);
        try
        {
            countRows = getDataMgr().getCountRows(qbe);
        }
        catch (SQLException sqle)
        {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[] {
                        "INSTRUMENTTYPES"
                    }),
                    sqle);
        }
        if (countRows == 0)
        {
            throw new DMEjbException(new ExCode("invalid.instrument.code",
                    new Object[] {
                        instrumentCode
                    }));
        }
        return true;
    }

    /**
     * Succeeds only if a matching series exists and carries a non-blank officer id. Otherwise it
     * throws.
     */
    private boolean validateInventoryBook(String bankId, String branchId,
            String instrumentType, String series)
            throws java.rmi.RemoteException
    {
        InventoryBook inventoryBook = null;
        QueryByExample qbe = new QueryByExample();
        InventoryBook example = (InventoryBook) qbe.makeExamplePO((inventoryBookClass != null)
                        ? inventoryBookClass
                        : (inventoryBookClass = loadClass("dm.persist.remit.InventoryBook")));
        example.setBank(bankId);
        example.setBranch(branchId);
        example.setInstrumentType(instrumentType);
        example.setSeries(series);

        qbe.addRestriction("OfficerId", 11);
        // Only the series and officer id are selected, so only those fields are filled in on the
        // returned book.
        qbe.setSelectFields(new String[] {
                "DISTINCT(SERIES), OFFICERID"
            });
        try
        {
            inventoryBook = (InventoryBook) getDataMgr().getPO(qbe);
        }
        catch (SQLException sqle)
        {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[] {
                        "INVENTORYBOOKWISE"
                    }),
                    sqle);
        }
        if (inventoryBook == null)
        {
            throw new DMEjbException(new ExCode("invalid.series"));
        }
        checkSeriesAuthorised(inventoryBook.getOfficerId(), series);
        return true;
    }

    private boolean checkSeriesAuthorised(String OfficerId, String series)
    {
        if (OfficerId == null || OfficerId.trim().equals(""))
        {
            throw new DMEjbException(new ExCode(
                    "instrument.series.is.not.authorized", new Object[] {
                        series
                    }));
        }
        return true;
    }

    /**
     * The order is: check the instrument code, then check that the series exists and is
     * authorised, then list the lots. The instrument type is passed as the instrument code.
     */
    public InventoryLot[] getInventoryLotWise(DeletedInventory data)
            throws RemoteException
    {
        isValidInstrumentCode(data.getBank(), data.getInstrumentType(), data.getShortDesc());
        validateInventoryBook(data.getBank(), data.getBranch(), data.getInstrumentType(),
                data.getSeries());
        return findDeletableInventoryLots(data);
    }

    /**
     * The checks run while data still holds the lot's own start and end numbers.
     * insertDeletedInventoryBooks then overwrites both per book, so afterwards data holds the last
     * book's range.
     */
    public void validateAndAddDLTDInstrInventory(DeletedInventory data)
            throws java.rmi.RemoteException
    {
        verifyLotNotAuthorised(data);
        verifyNoPendingDeletion(data);
        InventoryLot lot = findInventoryLot(data);
        InventoryBook[] bookList = findInventoryBooks(data);
        data.setLotDeletedTime(DateUtil.getTimestamp(data.getLotDeletedDate()));
        data.setLotDate(lot.getLotDate());
        data.setLotEnteredDate(lot.getLotEnteredDate());
        data.setLotEnteredTime(DateUtil.getTimestamp(lot.getLotEnteredTime()));
        data.setLotAuthorisedBy(lot.getOfficerId());
        // Each deleted-inventory row covers a single book.
        data.setNumBooks(1);
        insertDeletedInventoryBooks(data, bookList);
    }

    /**
     * Matches the lot on an exact start and end number, not on a range that contains them.
     */
    private InventoryLot findInventoryLot(DeletedInventory data)
            throws java.rmi.RemoteException
    {
        InventoryLot example = null;
        InventoryLot dataPO = null;
        QueryByExample qbe = new QueryByExample();
        example = (InventoryLot) qbe.makeExamplePO((inventoryLotClass != null)
                        ? inventoryLotClass
                        : (inventoryLotClass = loadClass("dm.persist.trans.InventoryLot")));
        example.setBank(data.getBank());
        example.setBranch(data.getBranch());
        example.setInstrumentType(data.getInstrumentType());
        example.setSeries(data.getSeries());
        example.setStartNo(data.getStartNo());
        example.setEndNo(data.getEndNo());
        try
        {
            dataPO = (InventoryLot) getDataMgr().getPO(qbe);
        }
        catch (SQLException sqle)
        {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[] {
                        "INVENTORYLOTWISE"
                    }),
                    sqle);
        }
        if (dataPO == null)
        {
            throw new DMEjbException(new ExCode(
                    "entered.instrument.details.does.not.exist.please.enter.correct.instrument.details"));
        }
        return dataPO;
    }

    private InventoryBook[] findInventoryBooks(DeletedInventory data)
            throws java.rmi.RemoteException
    {
        InventoryBook dataPO[] = null;
        QueryByExample qbe = new QueryByExample();
        InventoryBook example = (InventoryBook) qbe.makeExamplePO((inventoryBookClass != null)
                        ? inventoryBookClass
                        : (inventoryBookClass = loadClass("dm.persist.remit.InventoryBook")));
        Object[] parDetails = {
            "INVENTORYBOOKWISE"
        };
        example.setBank(data.getBank());
        example.setBranch(data.getBranch());
        example.setInstrumentType(data.getInstrumentType());
        example.setSeries(data.getSeries());
        example.setStartNo(data.getStartNo());
        // The start and end numbers get restrictions 9 and 8, and only books with status 'A' are
        // returned.
        qbe.addRestriction("StartNo", 9);
        example.setEndNo(data.getEndNo());
        qbe.addRestriction("EndNo", 8);
        example.setBookStatus("A");
        try
        {
            dataPO = (InventoryBook[]) getDataMgr().getPOList(qbe);
        }
        catch (SQLException sqle)
        {
            throw new DMEjbException(new ExCode("error.fetch.table", parDetails),
                    sqle);
        }
        // Only null raises an error. An empty array passes through, and then no deleted-inventory
        // row is inserted.
        if (dataPO == null)
        {
            throw new DMEjbException(new ExCode("no.recs.in.table", parDetails));
        }
        return dataPO;
    }

    private InventoryLot[] findDeletableInventoryLots(DeletedInventory data)
            throws java.rmi.RemoteException
    {
        RowSet dataPO = null;
        InventoryLot[] lotList = null;
        Object[] paramValues = {
            data.getBank(), data.getBranch(), data.getInstrumentType(),
            data.getSeries()
        };
        try
        {

            // A lot is listed when its status is 'A', no unauthorised deletion (LOTDLTAUTHBY null)
            // lies within its range, and at least one book within it still has status 'A'.
            // INST_ISSUED_LOST is 'Y' when any book in the range has another status. Rows are
            // ordered by start number.
            dataPO = getDataMgr().getRowSet("SELECT  "
                    + " I.*, (CASE WHEN ("
                    + "(SELECT COUNT (1) AS COUNT_ROWS FROM INVENTORYBOOKWISE WHERE BANK = I.BANK "
                    + "AND BRANCH = I.BRANCH AND INSTRUMENTTYPE = I.INSTRUMENTTYPE AND SERIES ="
                    + " I.SERIES AND STARTNO >= I.STARTNO AND ENDNO <= I.ENDNO AND BOOKSTATUS <> 'A'"
                    + ") > 0 ) THEN 'Y' ELSE 'N' END ) INST_ISSUED_LOST"
                    + " FROM INVENTORYLOTWISE I "
                    + "WHERE I.BANK = ? "
                    + "AND I.BRANCH = ? "
                    + "AND I.INSTRUMENTTYPE = ? "
                    + "AND I.SERIES = ? "
                    + "AND I.INVENTORYSTATUS = 'A' "
                    + "AND (SELECT COUNT (1) AS COUNTROWS FROM DLTDINSTINVNTRY D "
                    + "WHERE D.BANK = I.BANK "
                    + "AND D.BRANCH = I.BRANCH "
                    + "AND D.INSTRUMENTTYPE = I.INSTRUMENTTYPE "
                    + "AND D.SERIES = I.SERIES "
                    + "AND D.STARTNO BETWEEN I.STARTNO AND I.ENDNO "
                    + "AND D.ENDNO BETWEEN I.STARTNO AND I.ENDNO "
                    + "AND D.LOTDLTAUTHBY IS NULL) = 0 "
                    + "AND (SELECT COUNT (1) AS COUNTROWS FROM INVENTORYBOOKWISE B "
                    + "WHERE B.BANK = I.BANK "
                    + "AND B.BRANCH = I.BRANCH "
                    + "AND B.INSTRUMENTTYPE = I.INSTRUMENTTYPE "
                    + "AND B.SERIES = I.SERIES "
                    + "AND B.STARTNO BETWEEN I.STARTNO AND I.ENDNO "
                    + "AND B.ENDNO BETWEEN I.STARTNO AND I.ENDNO "
                    + "AND B.BOOKSTATUS = 'A') > 0 " + "ORDER BY I.STARTNO", paramValues);

            if ((dataPO != null) && dataPO.first())
            {
                lotList = populateInventoryLots(dataPO);
            }
            else
            {
                // An empty result is reported as an error, never as an empty array.
                throw new DMEjbException(new ExCode(
                        "no.inventory.lot.available.for.delete.for.enterd.instrument.details.or.may.be.unauthorised"));
            }
        }
        catch (SQLException sqle)
        {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[] {
                        "INVENTORYLOTWISE"
                    }),
                    sqle);
        }
        return lotList;
    }

    private InventoryLot[] populateInventoryLots(RowSet dataPO)
    {
        InventoryLot[] inventoryList = null;
        int recCount = 0;
        try
        {
            dataPO.beforeFirst();
            dataPO.last();
            // The array is sized from the last row number, so the rowset must be scrollable; for 4
            // lots the length is 4.
            inventoryList = new InventoryLot[dataPO.getRow()];
            recCount = 0;
            dataPO.beforeFirst();
            while (dataPO.next())
            {
                inventoryList[recCount] = new InventoryLot(dataPO);
                // The CASE expression always yields 'Y' or 'N', so this value is not null here.
                if (dataPO.getString("INST_ISSUED_LOST").equalsIgnoreCase("Y"))
                {
                    inventoryList[recCount].setInstrumentIssuedLost(true);
                }
                recCount++;
            }
            dataPO.close();
        }
        catch (SQLException sqle)
        {
            throw new DMEjbException(new ExCode("populate.rowset.failed"), sqle);
        }
        return inventoryList;
    }

    private boolean verifyLotNotAuthorised(DeletedInventory data)
            throws java.rmi.RemoteException
    {
        if (countLotAuthorisations(data) > 0)
        {
            throw new DMEjbException(new ExCode(
                    "entered.inventory.lot.already.authorized"));
        }
        return true;
    }

    /**
     * Counts lots with exactly this start and end and status 'A' that are not yet fully issued or
     * lost, where the issued or lost books plus the authorised deletions dated on the deletion
     * date make up NOOFBOOKS. For example, with NOOFBOOKS 10, 4 books not 'A' and 6 authorised
     * deletions on that date: 4 != 10 and 4 + 6 = 10, so the lot is counted.
     */
    private int countLotAuthorisations(DeletedInventory data)
            throws java.rmi.RemoteException
    {
        int countRows = 0;
        RowSet dataPO = null;
        // The order must match the placeholders. The seventh value, the deletion date, belongs to
        // the DLTDINSTINVNTRY subquery.
        Object[] paramValues = {
            data.getBank(), data.getBranch(), data.getInstrumentType(),
            data.getSeries(), new Long(data.getStartNo()), new Long(data.getEndNo()),
            data.getLotDeletedDate()
        };
        try
        {
            dataPO = getDataMgr().getRowSet("SELECT "
                    + "COUNT (1) AS COUNTROWS FROM INVENTORYLOTWISE I "
                    + "WHERE I.BANK = ? AND I.BRANCH = ?  AND I.INSTRUMENTTYPE = ? "
                    + "AND I.SERIES = ? AND I.STARTNO = ? AND I.ENDNO = ? "
                    + "AND I.INVENTORYSTATUS = 'A' "
                    + "AND (SELECT COUNT (1) AS COUNTROWS  FROM INVENTORYBOOKWISE B "
                    + "WHERE B.BANK = I.BANK "
                    + "AND B.BRANCH = I.BRANCH "
                    + "AND B.INSTRUMENTTYPE = I.INSTRUMENTTYPE "
                    + "AND  B.SERIES = I.SERIES "
                    + "AND B.STARTNO BETWEEN I.STARTNO AND I.ENDNO "
                    + "AND B.ENDNO BETWEEN I.STARTNO AND I.ENDNO "
                    + "AND B.BOOKSTATUS != 'A') "
                    + "!= I.NOOFBOOKS  AND ( "
                    + " (SELECT COUNT (1) AS COUNTROWS "
                    + "FROM INVENTORYBOOKWISE B "
                    + "WHERE B.BANK = I.BANK "
                    + "AND B.BRANCH = I.BRANCH "
                    + " AND B.INSTRUMENTTYPE = I.INSTRUMENTTYPE "
                    + "AND B.SERIES = I.SERIES "
                    + "AND B.STARTNO BETWEEN I.STARTNO AND I.ENDNO "
                    + " AND B.ENDNO BETWEEN I.STARTNO AND I.ENDNO "
                    + "AND B.BOOKSTATUS != 'A') + "
                    + "(SELECT COUNT (1) AS COUNTROWS "
                    + "FROM DLTDINSTINVNTRY D "
                    + " WHERE D.BANK = I.BANK "
                    + "AND D.BRANCH = I.BRANCH "
                    + "AND D.INSTRUMENTTYPE = I.INSTRUMENTTYPE "
                    + "AND D.SERIES = I.SERIES "
                    + "AND D.LOTDELETEDDATE = ? "
                    + " AND D.STARTNO BETWEEN I.STARTNO AND I.ENDNO "
                    + "AND D.ENDNO BETWEEN I.STARTNO AND I.ENDNO "
                    + "AND D.LOTDLTAUTHBY IS NOT NULL) "
                    + ") = I.NOOFBOOKS", paramValues);
            // COUNT always returns one row, so the else branch is reached only for a null rowset.
            if ((dataPO != null) && dataPO.first())
            {
                dataPO.first();
                countRows = dataPO.getInt("COUNTROWS");
                dataPO.close();
            }
            else
            {
                throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] {
                            "INVENTORYLOTWISE"
                        }));
            }
        }
        catch (SQLException sqle)
        {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[] {
                        "INVENTORYLOTWISE"
                    }),
                    sqle);
        }
        return countRows;
    }

    /**
     * Rejects the request when a deleted-inventory row already exists within the start and end
     * range for the same deletion date, under the LotDeletedAuthorityBy restriction.
     */
    private boolean verifyNoPendingDeletion(DeletedInventory data)
            throws java.rmi.RemoteException
    {
        int countRows = 0;
        QueryByExample qbe = new QueryByExample();
        DeletedInventory example = (DeletedInventory) qbe.makeExamplePO((deletedInventoryClass != null)
                        ? deletedInventoryClass
                        : (deletedInventoryClass = loadClass("dm.persist.remit.DeletedInventory")));
        example.setBank(data.getBank());
        example.setBranch(data.getBranch());
        example.setInstrumentType(data.getInstrumentType());
        example.setSeries(data.getSeries());
        example.setStartNo(data.getStartNo());
        qbe.addRestriction("StartNo", 9);
        example.setEndNo(data.getEndNo());
        qbe.addRestriction("EndNo", 8);
        example.setLotDeletedDate(data.getLotDeletedDate());
        qbe.addRestriction("LotDeletedAuthorityBy", 10);
        try
        {
            countRows = getDataMgr().getCountRows(qbe);
        }
        catch (SQLException sqle)
        {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[] {
                        "DLTDINSTINVNTRY"
                    }),
                    sqle);
        }
        if (countRows > 0)
        {
            throw new DMEjbException(new ExCode(
                    "entered.inventory.lot.pending.for.authorization"));
        }
        return true;
    }

    /**
     * Inserts one row per book by reusing the same data object and changing only its start and end
     * numbers before each insert.
     */
    private void insertDeletedInventoryBooks(DeletedInventory data, InventoryBook[] bookList)
            throws java.rmi.RemoteException
    {
        if (bookList != null && bookList.length > 0)
        {
            for (int i = 0; i < bookList.length; i++)
            {
                data.forceUpdate("isMicrInstrument");
                data.setStartNo(bookList[i].getStartNo());
                data.setEndNo(bookList[i].getEndNo());
                try
                {
                    getDataMgr().insertPO(data);
                }
                catch (SQLException sqle)
                {
                    throw new DMEjbException(new ExCode("error.ins.table", new Object[] {
                                "DLTDINSTINVNTRY"
                            }), sqle);
                }
            }
        }
    }

    public void addInventory(InventoryLot data) throws RemoteException {
        // The entered date and time are both taken from the branch's current business day.
        data.setLotEnteredDate(AppParams.getBranchParam(data.getBank(), data.getBranch()).getCurrentDay());
        data.setLotEnteredTime(DateUtil.getTimestamp(AppParams.getBranchParam(data.getBank(), data.getBranch())
                .getCurrentDay()));
        data.setInventoryStatus("E");
        // The lot is inserted before the leaf count is changed, so the stored lot keeps the
        // caller's count.
        insertInventoryLot(data);
        // The short description must not be null. For anything other than "CH", the books are
        // created with one leaf each.
        if (!data.getShortDesc().equalsIgnoreCase("CH")) {
            data.setNumLeaves(1);
        }
        splitInventoryBooks(buildBookFromLot(data), data.getNumLeaves());
    }

    public InventoryLot[] fetchInventoryLot(String bank, String branch, String instrumentType, String inventoryStatus, String shortDesc) throws RemoteException{
        
        // shortDesc is used only in this check and plays no part in the lot query below.
        isValidInstrumentCode(bank,instrumentType,shortDesc);
        
        Object conditions[] = null;
        QueryByExample expr = new QueryByExample();
        if(inventoryLotClass==null)inventoryLotClass = loadClass("dm.persist.trans.InventoryLot");
        InventoryLot aInventory = (InventoryLot) expr.makeExamplePO(inventoryLotClass);
        aInventory.setBank(bank);
        aInventory.setBranch(branch);
        aInventory.setInstrumentType(instrumentType);
        aInventory.setInventoryStatus(inventoryStatus);
        InventoryLot inventoryLot [] = null;
        try{
        	inventoryLot = (InventoryLot[]) getDataMgr().getPOList(expr);
        	
        }catch(SQLException e){
            Object obj[] = {"INVENTORYBOOKWISE"};
            throw new DMEjbException(new ExCode("error.fetch.table",obj),e);
        }
        // A null list is reported to the user as the code not being pending for authorisation.
        if(inventoryLot == null){
            throw new DMEjbException(new ExCode("entered.instrument.code.not.pending.for.authorisation"));
        }
         return inventoryLot;
    }
        
    public InventoryBook[] fetchInventoryBookWise(InventoryLot aInventory) throws RemoteException{
        Object conditions[] = null;
        QueryByExample expr = new QueryByExample();
        if(inventoryBookClass==null)inventoryBookClass = loadClass("dm.persist.remit.InventoryBook");
        InventoryBook aInventoryBook = (InventoryBook) expr.makeExamplePO(inventoryBookClass);
        aInventoryBook.setBank(aInventory.getBank());
        aInventoryBook.setBranch(aInventory.getBranch());
        aInventoryBook.setInstrumentType(aInventory.getInstrumentType());
        aInventoryBook.setSeries(aInventory.getSeries());
        aInventoryBook.setLotEnteredDate(aInventory.getLotEnteredDate());
        // OfficerId is left unset but forced into the example, so the restriction added for it
        // takes part in the match.
        aInventoryBook.forceUpdate(new InventoryBook().getDbColumnFor("OfficerId"));
        expr.addRestriction("OfficerId", 10);
        aInventoryBook.setStartNo(aInventory.getStartNo());
        expr.addRestriction("StartNo", 9);
        aInventoryBook.setEndNo(aInventory.getEndNo());
        expr.addRestriction("EndNo", 8);
        InventoryBook inventoryBook [] = null;
        try{
        inventoryBook = (InventoryBook[]) getDataMgr().getPOList(expr);
        }catch(SQLException e){
            Object obj[] = {"INVENTORYBOOKWISE"};
            throw new DMEjbException(new ExCode("error.fetch.table",obj),e);
        }
        // A null result raises the same error as for lots, so callers never receive null.
        if(inventoryBook == null){
            throw new DMEjbException(new ExCode("entered.instrument.code.not.pending.for.authorisation"));
        }
         return inventoryBook;
    
    }
        
    public void authorizeInventory(InventoryLot aInventory, String officerId) throws RemoteException{
        // The lot must still be pending before the creator check. The lot row is updated before
        // its books, and a failure in the book update raises after the lot has been changed.
        validateLotPending(aInventory);
        checkCreatorAuthoriser(aInventory.getBank(), aInventory.getBranch(), "same.user.cannot.auth.for.start.no.end.no", aInventory.getOperatorId(), officerId);
        updateInventoryLotOfficer(aInventory, officerId);
        updateInventoryBookOfficer(aInventory, officerId);
              
    }
    
    // Rejects the action when the creator is also the authoriser and the branch does not allow that
    private void checkCreatorAuthoriser(String bank, String branch, String msg, String createdBy, String officerId) {
        if (!AppParams.getBranchParam(bank,  branch).areCreatorAuthoriserSame()) {
            // The comparison ignores case. A null creator fails here with a NullPointerException.
            if (createdBy.equalsIgnoreCase(officerId)) {
                Object obj[] = {officerId};
                throw new DMEjbException(new ExCode(msg, obj));
          }
        }
    }
    public void rejectInventory(InventoryLot aInventory) throws RemoteException{
        
        // The lot is removed before its books. Only a lot with status E is deleted, and only books
        // with status A in the lot's start and end numbers.
        validateLotPending(aInventory);
           
        deleteInventoryLot(aInventory);
        
        removeInventoryBooks(aInventory);
        
    }
    
    private void removeInventoryBooks(InventoryLot aInventory)throws RemoteException{
        QueryByExample expr = new QueryByExample();
        if(inventoryBookClass==null)inventoryBookClass = loadClass("dm.persist.remit.InventoryBook");
        InventoryBook aInventoryBook = (InventoryBook) expr.makeExamplePO(inventoryBookClass);
        aInventoryBook.setBank(aInventory.getBank());
        aInventoryBook.setBranch(aInventory.getBranch());
        aInventoryBook.setInstrumentType(aInventory.getInstrumentType());
        aInventoryBook.setSeries(aInventory.getSeries());
        aInventoryBook.setBookStatus("A");
        aInventoryBook.forceUpdate(new InventoryBook().getDbColumnFor("OfficerId"));
        expr.addRestriction("OfficerId", 10);
        aInventoryBook.setStartNo(aInventory.getStartNo());
        expr.addRestriction("StartNo", 9);
        aInventoryBook.setEndNo(aInventory.getEndNo());
        expr.addRestriction("EndNo", 8);
        Object obj[] = {"INVENTORYBOOKWISE"};
        try{
        
            getDataMgr().deletePO(expr);
           
        }catch(SQLException e){
            throw new DMEjbException(new ExCode("error.fetch.table",obj),e);
        }
    }
    
    private void  deleteInventoryLot(InventoryLot aInventory)throws RemoteException{
        
        QueryByExample expr = new QueryByExample();
        if(inventoryLotClass==null)inventoryLotClass = loadClass("dm.persist.trans.InventoryLot");
        InventoryLot aInventoryLot = (InventoryLot) expr.makeExamplePO(inventoryLotClass);
        aInventoryLot.setBank(aInventory.getBank());
        aInventoryLot.setBranch(aInventory.getBranch());
        aInventoryLot.setInstrumentType(aInventory.getInstrumentType());
        aInventoryLot.setSeries(aInventory.getSeries());
        aInventoryLot.setStartNo(aInventory.getStartNo());
        aInventoryLot.setEndNo(aInventory.getEndNo());
        // Limits deletion to a lot still in status E, so an authorised lot with the same range is
        // not removed.
        aInventoryLot.setInventoryStatus("E");
        aInventoryLot.forceUpdate(new InventoryLot().getDbColumnFor("OfficerId"));
        expr.addRestriction("OfficerId", 10);
        
        try{
            getDataMgr().deletePO(expr);
            
        }catch(SQLException e){
            Object obj[] = {"INVENTORYLOTWISE"};
            throw new DMEjbException(new ExCode("error.del.table",obj),e);           
        }
        
    }
    
    private void updateInventoryLotOfficer(InventoryLot aInventoryLot, String officerId)throws RemoteException{
        QueryByExample expr = new QueryByExample();
        if(inventoryLotClass==null)inventoryLotClass = loadClass("dm.persist.trans.InventoryLot");
        InventoryLot aInventory = (InventoryLot) expr.makeExamplePO(inventoryLotClass);
        aInventory.setBank(aInventoryLot.getBank());
        aInventory.setBranch(aInventoryLot.getBranch());
        aInventory.setInstrumentType(aInventoryLot.getInstrumentType());
        aInventory.setSeries(aInventoryLot.getSeries());
        aInventory.setStartNo(aInventoryLot.getStartNo());
        aInventory.setEndNo(aInventoryLot.getEndNo());
        aInventory.forceUpdate(new InventoryLot().getDbColumnFor("OfficerId"));
        expr.addRestriction("OfficerId", 10);
        // A fresh object carries the values to set: the authorising officer, with the lot status
        // moved to A. The key fields are taken from the example built above.
        InventoryLot aInventoryU = new InventoryLot();
        aInventoryU.initPrimitivesAsNull();
        aInventoryU.setOfficerId(officerId);
        aInventoryU.setInventoryStatus("A");
        
        try{
            
            getDataMgr().updatePO(aInventoryU,expr);
        }catch(SQLException e){
            Object obj[] = {"INVENTORYLOTWISE"};
            throw new DMEjbException(new ExCode("error.upd.table",obj),e);           
        }
    }
    
    private void updateInventoryBookOfficer(InventoryLot aInventory, String officerId)throws RemoteException{
        QueryByExample expr = new QueryByExample();
        if(inventoryBookClass==null)inventoryBookClass = loadClass("dm.persist.remit.InventoryBook");
        InventoryBook aInventoryBook = (InventoryBook) expr.makeExamplePO(inventoryBookClass);
        aInventoryBook.setBank(aInventory.getBank());
        aInventoryBook.setBranch(aInventory.getBranch());
        aInventoryBook.setInstrumentType(aInventory.getInstrumentType());
        aInventoryBook.setSeries(aInventory.getSeries());
        // Only books still in status A within the lot's series and numbers receive the officer.
        // Their book status is left as it is.
        aInventoryBook.setBookStatus("A");
        aInventoryBook.forceUpdate(new InventoryBook().getDbColumnFor("OfficerId"));
        expr.addRestriction("OfficerId", 10);
        aInventoryBook.setStartNo(aInventory.getStartNo());
        expr.addRestriction("StartNo", 9);
        aInventoryBook.setEndNo(aInventory.getEndNo());
        expr.addRestriction("EndNo", 8);
        
        // Only the officer is set as an update value. Primitive fields are initialised as null
        // before that.
        InventoryBook aInventoryUpdate = new InventoryBook();
        aInventoryUpdate.initPrimitivesAsNull();
        aInventoryUpdate.setOfficerId(officerId);        
        Object obj[] = {"INVENTORYBOOKWISE"};
        try{
            getDataMgr().updatePO(aInventoryUpdate,expr);
        }catch(SQLException e){
            throw new DMEjbException(new ExCode("error.upd.table",obj),e);
        }
    }
    
    private void splitInventoryBooks(InventoryBook aInventoryBook, int numLeaves)throws RemoteException{
        long startNo =  aInventoryBook.getStartNo();
        long endNo =  aInventoryBook.getEndNo();
        long bookEndNo =  aInventoryBook.getEndNo();
        // Only whole books are created: the array holds (endNo - startNo + 1) / numLeaves entries,
        // using integer division. For 1..100 with 25 leaves that gives 4 books: 1-25, 26-50, 51-75
        // and 76-100. For 1..110 the loop runs a fifth time (101-125), but that book has no slot,
        // so leaves 101-110 get no book. A numLeaves of zero fails here with an
        // ArithmeticException. If numLeaves exceeds the range, the array is empty and an empty
        // batch is inserted.
        InventoryBook newBooks[] =  new InventoryBook[(int)((endNo - startNo + 1) /numLeaves)];
        int i = 0;
        // A do-while always runs once. It stops as soon as a book's end reaches or passes endNo,
        // so the start and end numbers of the book are fixed by numLeaves and not clipped to
        // endNo.
        do{
            bookEndNo = startNo + numLeaves - 1;
                if(newBooks!= null && i < newBooks.length){
                    newBooks[i] = new InventoryBook();
                    // Start and end numbers are not copied, so each new book gets its own range
                    // below.
                    copyBookFields(aInventoryBook, newBooks[i]);
                    // The MICR flag is forced into the insert for every new book.
                    newBooks[i].forceUpdate("isMicrInstrument");

                    newBooks[i].setStartNo(startNo);
                    newBooks[i].setEndNo(bookEndNo);
                }
            startNo = bookEndNo + 1;
            i = i + 1;
        }while( bookEndNo < endNo);
        
        Object obj[] = {"INVENTORYLOTWISE"};
        try{
            getDataMgr().insertPOBatch(newBooks);
        }catch(SQLException e){
            throw new DMEjbException(new ExCode("error.ins.table",obj),e);
        }
    }
    
   
    
    /**
     * Copies every book field except the start and end numbers.
     */
    private void copyBookFields(InventoryBook source, InventoryBook destination){
        destination.setBank(source.getBank());
        destination.setBranch(source.getBranch());
        destination.setInstrumentType(source.getInstrumentType());
        destination.setLotDate(source.getLotDate());
        destination.setIsMicrInstrument(source.isMicrInstrument());
        destination.setBookStatus(source.getBookStatus());
        destination.setSeries(source.getSeries());
        destination.setRate(source.getRate());
        destination.setLotEnteredDate(source.getLotEnteredDate());
        destination.setLotEnteredTime(source.getLotEnteredTime());
        destination.setOperatorId(source.getOperatorId());
    }
    
    private InventoryBook buildBookFromLot(InventoryLot aInventory){
        InventoryBook aInventoryBook = new InventoryBook();
        aInventoryBook.setBank(aInventory.getBank());
        aInventoryBook.setBranch(aInventory.getBranch());
        aInventoryBook.setInstrumentType(aInventory.getInstrumentType());
        aInventoryBook.setLotDate(aInventory.getLotDate());
        aInventoryBook.setIsMicrInstrument(aInventory.isMicrInstrument());
        // The new book is always given status A, whatever the lot's status is.
        aInventoryBook.setBookStatus("A");
        aInventoryBook.setSeries(aInventory.getSeries());
        aInventoryBook.setRate(aInventory.getRate());
        aInventoryBook.setStartNo(aInventory.getStartNo());
        aInventoryBook.setEndNo(aInventory.getEndNo());
        aInventoryBook.setLotEnteredDate(aInventory.getLotEnteredDate());
        aInventoryBook.setLotEnteredTime(aInventory.getLotEnteredTime());
        aInventoryBook.setOperatorId(aInventory.getOperatorId());
        return aInventoryBook;
    }
    
    public String validateInventory(InventoryLot aInventory)throws RemoteException{
        // Validating the instrument type         
        InstrumentType anInstrumentType = this.fetchInstrumentTypeOrNull(aInventory.getBank(),aInventory.getInstrumentType(), aInventory.getShortDesc());
        // The instrument type is checked first, so a bad code is reported before any date or
        // overlap error. The description is returned only when all checks pass.
        if(anInstrumentType == null){
            Object obj[] = {aInventory.getInstrumentType()};
            throw new DMEjbException(new ExCode("invalid.instrument.code",obj));
        }else if(!anInstrumentType.isInstrumentInventory()){
            Object obj[] = {aInventory.getInstrumentType()};
            throw new DMEjbException(new ExCode("instrument.inventory.not.allowed",obj));            
        }
        
        // Validating lot date
        validateLotDate(aInventory.getBank(), aInventory.getBranch(), aInventory.getLotDate());
        // A null short description fails here with a NullPointerException. The match ignores case
        // and surrounding spaces.
        if(aInventory.getShortDesc().trim().equalsIgnoreCase("CH")){
            validateNumberOfLeaves(aInventory.getNumLeaves());            
        }
            // This runs for every instrument type, not only CH. Only the leaf count check is
            // limited to CH.
            validateStartNoMultiple(aInventory.getStartNo(), aInventory.getNumLeaves());        
        
        // Validating overlap with existing lots for the same instrument type
        checkLotOverlap(aInventory);
        
        // Validating the books coming in for a inventory lot
        checkBookOverlap(aInventory);
        
        return anInstrumentType.getDesc();
    }
    
    private InstrumentType fetchInstrumentTypeOrNull(String bank, String instrumentType, String shortDesc)throws RemoteException{
        Object conditions[] = null;
        QueryByExample expr = new QueryByExample();
        if(instrumentTypeClass==null)instrumentTypeClass = loadClass("dm.persist.remit.InstrumentType");
        InstrumentType aInstrumentType = (InstrumentType) expr.makeExamplePO(instrumentTypeClass);
        aInstrumentType.setBank(bank);
        aInstrumentType.setInstrumentCode(instrumentType);
        aInstrumentType.setShortDesc(shortDesc);
        InstrumentType instrumentTypeO = null;
        try{
            // A missing row returns null, which validateInventory reports as an invalid code.
            instrumentTypeO = (InstrumentType) getDataMgr().getPO(expr);
            
        }catch(SQLException e){
            Object obj[] = {"INSTRUMENTTYPES"};
            throw new DMEjbException(new ExCode("error.fetch.table",obj));
        }
        return instrumentTypeO;
    }
    
    private boolean validateLotDate(String bank, String branch, Date lotDate)throws DMEjbException{
        Date currentdate = AppParams.getBranchParam(bank, branch).getCurrentDay();
        // A null lot date is accepted. A lot dated on the branch's current day passes, because
        // only a later date is rejected.
        if(lotDate != null && lotDate.after(currentdate)){
            throw new DMEjbException(new ExCode("lot.date.cannot.be.greater.than.currentdate"));
        }
        return true;
    }
    
     private boolean checkLotOverlap(InventoryLot aInventory) throws RemoteException{
       Object  conditions[] = { aInventory.getBank(), aInventory.getBranch(), aInventory.getInstrumentType(),aInventory.getSeries(),
					new Long(aInventory.getStartNo()),   new Long(aInventory.getEndNo()), 
                                        new Long(aInventory.getStartNo()),   new Long(aInventory.getEndNo())};
        // The parameters bind in order: bank, branch, type, series, then start and end twice. The
        // first clause catches existing lots lying wholly inside the new range. The second catches
        // lots containing either end of the new range. Together they catch every overlap. For
        // example, an existing 101-200 is caught by a new 150-250 via its start, and an existing
        // 120-130 is caught by a new 100-200 via the first clause.
        String selectClause = "SELECT INVENTORYSTATUS FROM INVENTORYLOTWISE WHERE BANK=?  AND BRANCH=? AND INSTRUMENTTYPE=? AND " +
                                  "SERIES=? AND ((STARTNO >= ? AND ENDNO <= ? ) OR  (? BETWEEN STARTNO AND ENDNO OR ? BETWEEN STARTNO AND ENDNO))";
                              
        InventoryLot [] aInventoryLots = null;
        aInventoryLots = fetchLotsBySql(selectClause, conditions);
        // Any overlapping lot with a status blocks the new lot. Status A and R have their own
        // messages, and every other status is reported as pending. Rows with a null status are
        // passed over.
        for(int i = 0; aInventoryLots!= null && i < aInventoryLots.length ;i++){
           String status = aInventoryLots[i].getInventoryStatus();
           if(status!= null){
               if(status.equalsIgnoreCase("A"))
                   throw new DMEjbException(new ExCode("instrument.details.already.authorised"));
               else if(status.equalsIgnoreCase("R"))throw new DMEjbException(new ExCode("instrument.details.already.rejected"));
               else throw new DMEjbException(new ExCode("instrument.details.pending.for.authorisation"));
           }
        }
        return true;
 
    }
     
     private InventoryLot[] fetchLotsBySql(String sql, Object[] conditions)throws RemoteException{
         Object obj[] = {"INVENTORYLOTWISE"};
         RowSet  rowset = null; 
         InventoryLot [] aInventoryLots = null;
         try{     
             rowset = getDataMgr().getRowSet(sql,conditions);
             aInventoryLots = toLotArray(rowset);
             
         }catch(SQLException e){
             // The SQLException is not kept as the cause here, so only the table name reaches the
             // caller.
             throw new DMEjbException(new ExCode("error.fetch.table",obj));
         }
         return aInventoryLots;
     }
     
     private InventoryLot [] toLotArray(RowSet aRowset)throws SQLException{
         InventoryLot [] aInventoryLots = null;
         int i = 0;
         if(aRowset != null){
             // The row count is taken by jumping to the last row, so the rowset must be
             // scrollable. An empty rowset gives an empty array, while a null rowset gives null.
             // beforeFirst rewinds the cursor so the loop reads from the first row.
             aRowset.last();               
             aInventoryLots = new InventoryLot[aRowset.getRow()];
             aRowset.beforeFirst();
             while(aRowset.next()){
                 aInventoryLots[i] = new InventoryLot(aRowset);               
                 i += 1;
             }       
             aRowset.close();
         } 
         return aInventoryLots;
     }
     
     private boolean checkBookOverlap(InventoryLot aInventory)throws RemoteException{
       Object  conditions[] = { aInventory.getBank(), aInventory.getBranch(), aInventory.getInstrumentType(),aInventory.getSeries(),
                                new Long(aInventory.getStartNo()),   new Long(aInventory.getEndNo()), 
                                new Long(aInventory.getStartNo()),   new Long(aInventory.getEndNo())};
        String selectClause = "SELECT BOOKSTATUS FROM INVENTORYBOOKWISE WHERE BANK=?  AND BRANCH=? AND INSTRUMENTTYPE=? AND " +
                "SERIES=? AND ((STARTNO >= ? AND ENDNO <= ? ) OR  (? BETWEEN STARTNO AND ENDNO OR ? BETWEEN STARTNO AND ENDNO))";
        
        
        
        InventoryBook [] aInventoryBooks = null;
        
        aInventoryBooks = fetchBooksBySql(selectClause, conditions);
        for(int i = 0; aInventoryBooks != null && i < aInventoryBooks.length; i += 1){
            String status = aInventoryBooks[i].getBookStatus();
            if(status != null){              
                if(status.equalsIgnoreCase("A"))
                    throw new DMEjbException(new ExCode("instrument.details.pending.authorisation.or.already.authorised"));
                else if(status.equalsIgnoreCase("I"))
                    throw new DMEjbException(new ExCode("instrument.details.already.issued"));
                else if(status.equalsIgnoreCase("L"))
                    throw new DMEjbException(new ExCode("instrument.details.already.marked.lost"));
            }
        }
        
        return true;
    }
    
     private InventoryBook[] fetchBooksBySql(String sql, Object[] conditions)throws RemoteException{
         Object obj[] = {"INVENTORYBOOKWISE"};
         InventoryBook [] aInventoryBooks = null;
         RowSet aRowSet = null;
         try{
             aRowSet = getDataMgr().getRowSet(sql,conditions);
             aInventoryBooks = toBookArray(aRowSet);
         
         }catch(SQLException e){
             throw new DMEjbException(new ExCode("error.fetch.table",obj));
         }
         return aInventoryBooks;
     }
     
     
     private InventoryBook [] toBookArray(RowSet aRowset)throws SQLException{
         InventoryBook [] aInventoryBooks = null;
         
         int i = 0;
         if(aRowset != null){
             // Same counting as for lots: the rowset must be scrollable, an empty rowset yields an
             // empty array, and null yields null. The rowset is closed only after all rows have
             // been read.
             aRowset.last();               
             aInventoryBooks = new InventoryBook[aRowset.getRow()];
             aRowset.beforeFirst();
             while(aRowset.next()){
                 aInventoryBooks[i] = new InventoryBook(aRowset);               
                 i += 1;
             }
             aRowset.close();
         }         
         return aInventoryBooks;
     }
     
    
    
    public DeletedInventory [] getDeletedInventoryBookWise(DeletedInventory aDeletedInventory,Date deletedDate)throws RemoteException{
        // Validating the instrument type         
        String instrumentType = aDeletedInventory.getInstrumentType();
        isValidInstrumentCode(aDeletedInventory.getBank(),instrumentType,aDeletedInventory.getShortDesc());
                
        validateInventoryBook(aDeletedInventory.getBank(), aDeletedInventory.getBranch(), aDeletedInventory.getInstrumentType(), aDeletedInventory.getSeries());
        
        DeletedInventory apdtCI[] = fetchDeletedInventories(aDeletedInventory, deletedDate);
        return apdtCI;
    }
    
    private DeletedInventory [] fetchDeletedInventories(DeletedInventory aDeletedInventory,Date deletedDate)throws RemoteException{
        Object conditions[] = null;
        QueryByExample expr = new QueryByExample();
        if(deletedInventoryClass==null)deletedInventoryClass = loadClass("dm.persist.remit.DeletedInventory");
        DeletedInventory aDI = (DeletedInventory) expr.makeExamplePO(deletedInventoryClass);
        aDI.setBank(aDeletedInventory.getBank());
        aDI.setBranch(aDeletedInventory.getBranch());
        aDI.setInstrumentType(aDeletedInventory.getInstrumentType());
        aDI.setSeries(aDeletedInventory.getSeries());
        aDI.setLotDeletedDate(deletedDate);
        // The deletions are restricted on who authorised them. The book range is not part of this
        // match, so every deleted book in the series on that date is listed.
        expr.addRestriction("LotDeletedAuthorityBy", 10);
        DeletedInventory [] aDeletedInventory1 = null;
        try{
            aDeletedInventory1 = (DeletedInventory[]) getDataMgr().getPOList(expr);
         }catch(SQLException e){
            Object obj[] = {"DLTDINSTINVNTRY"};
            throw new DMEjbException(new ExCode("error.fetch.table",obj),e);
        }
        // A null list becomes a user error instead of being returned.
        if(aDeletedInventory1 == null)
            throw new DMEjbException(new ExCode("no.inventory.lot.available.to.delete.for.entered.instrument.information"));
        return aDeletedInventory1;
    }
    
    // Authorises the selected deleted books, then removes the lots whose books are all deleted
    public void authorizeDeleteInventory(DeletedInventory [] aDeletedInventory,String authorizedBy)throws RemoteException{
        
        if(aDeletedInventory != null && aDeletedInventory.length > 0) {
            // All selected entries are checked before any change is made, so one entry by the same
            // user aborts the whole batch with nothing deleted.
            checkNotSameAuthoriser(aDeletedInventory,authorizedBy,"same.user.cannot.auth.for.start.no.end.no");
        
            for(int i = 0;i<aDeletedInventory.length; i++) {
                // Unselected entries are skipped here and in the same-user check. For each
                // selected entry the book row is removed before its deletion is marked as
                // authorised.
                if (aDeletedInventory[i].isBookSelected()) {
                    deleteInventoryBooks(aDeletedInventory[i]);
                    authoriseDeletedInventory(aDeletedInventory[i], authorizedBy);
                }
            }
            // This must run after the loop. A lot only qualifies once its deleted books carry
            // LOTDLTAUTHBY, and authoriseDeletedInventory is what sets it. The bank, branch, type
            // and series come from the first entry only, so every entry is expected to share them.
            InventoryLot [] fullyDeletedLots = fetchFullyDeletedLots(aDeletedInventory[0]);
            deleteInventoryLots(fullyDeletedLots);
        }
    }
    
    private void checkNotSameAuthoriser(DeletedInventory [] aDeletedInventory,String officerId, String msg) {
        if (!AppParams.getBranchParam(aDeletedInventory[0].getBank(),  aDeletedInventory[0].getBranch()).areCreatorAuthoriserSame())  {
            for(int i = 0; i < aDeletedInventory.length; i =i +1){   
                if(aDeletedInventory[i].isBookSelected()){
                    // Only selected entries are compared. The message receives the officer and
                    // that entry's start and end numbers.
                    if(aDeletedInventory[i].getLotDeletedBy().equalsIgnoreCase(officerId)){
                        String  startnum = String.valueOf(aDeletedInventory[i].getStartNo()).toString();
                        String endn = String.valueOf(aDeletedInventory[i].getEndNo()).toString();
                        Object obj[] = {officerId, startnum, endn };
                        throw new DMEjbException(new ExCode(msg, obj));                       
                    }
                }
            }
        }
    }
    
    private void deleteInventoryBooks(DeletedInventory aDeletedInventory)throws RemoteException{
        QueryByExample expr = new QueryByExample();
        if(inventoryBookClass==null)inventoryBookClass = loadClass("dm.persist.remit.InventoryBook");
        InventoryBook aInventoryBook = (InventoryBook) expr.makeExamplePO(inventoryBookClass);
        aInventoryBook.setBank(aDeletedInventory.getBank());
        aInventoryBook.setBranch(aDeletedInventory.getBranch());
        aInventoryBook.setInstrumentType(aDeletedInventory.getInstrumentType());
        aInventoryBook.setSeries(aDeletedInventory.getSeries());
        // The book is matched on its exact start and end numbers, so a book split differently is
        // not removed.
        aInventoryBook.setStartNo(aDeletedInventory.getStartNo());
        aInventoryBook.setEndNo(aDeletedInventory.getEndNo());
        try{    
             getDataMgr().deletePO(expr);
             
        }catch(SQLException e){
            Object obj[] = {"INVENTORYBOOKWISE"};
            throw new DMEjbException(new ExCode("error.del.table",obj),e);
        }       
    }
    
    private void authoriseDeletedInventory(DeletedInventory aDeletedInventory, String officerId)throws RemoteException{
        QueryByExample expr = new QueryByExample();
        if(deletedInventoryClass==null)deletedInventoryClass = loadClass("dm.persist.remit.DeletedInventory");
        DeletedInventory aDI = (DeletedInventory) expr.makeExamplePO(deletedInventoryClass);
        aDI.setBank(aDeletedInventory.getBank());
        aDI.setBranch(aDeletedInventory.getBranch());
        aDI.setInstrumentType(aDeletedInventory.getInstrumentType());
        aDI.setSeries(aDeletedInventory.getSeries());
        aDI.setStartNo(aDeletedInventory.getStartNo());
        aDI.setEndNo(aDeletedInventory.getEndNo());
        aDI.setLotDeletedDate(aDeletedInventory.getLotDeletedDate());
        
        // The match key above is copied out first because this same caller-supplied object is
        // reset here and then reused as the update values. Moving the key copy after this call
        // would build the key from the reset object.
        aDeletedInventory.initPrimitivesAsNull();
        aDeletedInventory.setLotDeletedAuthorityBy(officerId);
        
        try{    
            getDataMgr().updatePO(aDeletedInventory,expr);
             
        }catch(SQLException e){
            Object obj[] = {"DLTDINSTINVNTRY"};
            throw new DMEjbException(new ExCode("error.upd.table",obj),e);
        }
    }
    
    private void deleteDeletedInventory(DeletedInventory aDeletedInventory)throws RemoteException{
        
        QueryByExample expr = new QueryByExample();
        if(deletedInventoryClass==null)deletedInventoryClass = loadClass("dm.persist.remit.DeletedInventory");
        DeletedInventory aDI = (DeletedInventory) expr.makeExamplePO(deletedInventoryClass);
        aDI.setBank(aDeletedInventory.getBank());
        aDI.setBranch(aDeletedInventory.getBranch());
        aDI.setInstrumentType(aDeletedInventory.getInstrumentType());
        aDI.setSeries(aDeletedInventory.getSeries());
        aDI.setStartNo(aDeletedInventory.getStartNo());
        aDI.setEndNo(aDeletedInventory.getEndNo());
        aDI.setLotDeletedDate(aDeletedInventory.getLotDeletedDate());
        try{        
             getDataMgr().deletePO(expr);
             
        }catch(SQLException e){
            Object obj[] = {"DLTDINSTINVNTRY"};
            throw new DMEjbException(new ExCode("error.del.table",obj),e);
        }
    }        
    // Lots whose number of books equals the count of authorised deleted books in their range
    private InventoryLot[] fetchFullyDeletedLots(DeletedInventory aDeletedInventory)throws RemoteException{
        // NOOFBOOKS is compared with the count of authorised deleted-book rows lying wholly inside
        // the lot's range. A lot is returned only when every one of its books has an authorised
        // deletion.
        String query = "SELECT *  FROM INVENTORYLOTWISE I " +
                                "WHERE I.BANK = ?"+                                
                                " AND I.BRANCH = ?" +
                                " AND I.INSTRUMENTTYPE = ?" +
                                " AND I.SERIES = ? "+                                
                                " AND I.NOOFBOOKS = (SELECT COUNT (1) AS COUNT_ROWS" +
                                                        " FROM DLTDINSTINVNTRY D " +
                                                        "WHERE D.BANK = I.BANK" +
                                                        " AND D.BRANCH = I.BRANCH " +
                                                        " AND D.INSTRUMENTTYPE = I.INSTRUMENTTYPE "+
                                                        " AND D.SERIES = I.SERIES"+            
                                                        " AND D.STARTNO BETWEEN I.STARTNO AND I.ENDNO" +
                                                        " AND D.ENDNO BETWEEN I.STARTNO AND I.ENDNO"+
                                                        " AND D.LOTDLTAUTHBY IS NOT NULL)" ;
        InventoryLot[]  fullyDeletedInventoryLots = null;
        Object  conditions[] = { aDeletedInventory.getBank(), aDeletedInventory.getBranch(), aDeletedInventory.getInstrumentType(),
                                    aDeletedInventory.getSeries()};
        RowSet rowSet = null;
        try{
            rowSet = getDataMgr().getRowSet(query,conditions);
   
            // Returns null, not an empty array, when no lot qualifies.
            if(rowSet != null && rowSet.first()){
                fullyDeletedInventoryLots = toInventoryLots(rowSet);
            }
        }catch(SQLException e){
            Object obj[] = {"INVENTORYLOTWISE"};
            throw new DMEjbException(new ExCode("error.fetch.table",obj),e);            
        }
        return fullyDeletedInventoryLots;
    }

  public static Class cachedRecordClass;
  public static Class cachedEntityClass;
  public static Class cachedModelClass;

  private InventoryLot[] toInventoryLots(RowSet rowset)
  {
    RowSet objects = null;

    try
    {
      rowset.last();
      InventoryLot[] lots = new InventoryLot[rowset.getRow()];
      int iCount = 0;
      rowset.beforeFirst();
      for (; rowset.next();)
      {
        lots[iCount] = new InventoryLot(rowset);
        iCount++;
      }
      rowset.close();
      return lots;
    }
    catch (SQLException exception)
    {
      throw new DMEjbException(new ExCode("populate.rowset.failed"),
        exception);
    }
  }

  private void deleteInventoryLots(InventoryLot[] lots)
    throws RemoteException
  {
    if (lots != null)
      for (int iCount = 0; iCount < lots.length; iCount++)
      {
        QueryByExample example = new QueryByExample();
        InventoryLot lotPO = (InventoryLot)example.makeExamplePO(inventoryLotClass != null ? inventoryLotClass : (inventoryLotClass = loadClass("dm.persist.trans.InventoryLot")));
        lotPO.setBank(lots[iCount].getBank());
        lotPO.setBranch(lots[iCount].getBranch());
        lotPO.setInstrumentType(lots[iCount].getInstrumentType());
        lotPO.setSeries(lots[iCount].getSeries());
        lotPO.setStartNo(lots[iCount].getStartNo());
        lotPO.setEndNo(lots[iCount].getEndNo());
        try
        {
          getDataMgr().deletePO(example);
        }
        catch (SQLException exception)
        {
          Object args[] =
          {
            "INVENTORYLOTWISE"
          };
          throw new DMEjbException(new ExCode("error.del.table", args),
            exception);
        }
      }

  }

  public void rejectDeleteInventory(DeletedInventory[] deletedInventories, String officerID)
    throws RemoteException
  {
    if ((deletedInventories != null) && (deletedInventories.length > 0))
    {
      checkNotSameAuthoriser(deletedInventories, officerID,
        "same.user.cannot.reject.for.start.no.end.no");
      for (int i = 0; i < deletedInventories.length; i++)
      {
        if (deletedInventories[i].isBookSelected())
          deleteDeletedInventory(deletedInventories[i]);
      }
    }

  }

  private boolean validateStartNoMultiple(long startNo, int leavesPerBook)
  {
	    if((startNo - 1) % leavesPerBook != 0)
    		throw new DMEjbException(new ExCode("start.no.should.be.multiple.of.leaves.per.book"));
    return true;
  }

  public LostInventoryInfo getLostInventories(LostInventory lostInventory)
    throws RemoteException
  {
    RowSet rowset = null;
    LostInventory lostInventories[] = null;
    InstrumentType instrType = fetchInstrumentType(lostInventory.getBank(),
      lostInventory.getInstrumentType(), lostInventory.getShortDesc());
    validateInventoryBook(lostInventory.getBank(), lostInventory.getBranch(),
      lostInventory.getInstrumentType(), lostInventory.getInstrumentSeries());
    String instrumentCodeDesc = instrType.getDesc();
    lostInventories = findLostInventories(lostInventory);
    if (lostInventories == null)
      throw new DMEjbException(
        new ExCode(
        "no.lost.inventory.found.for.entered.instrument.and.series.or.pending.for.auth"));
    LostInventoryInfo lostInventoryInfo = new LostInventoryInfo();
    lostInventoryInfo.setLostInventories(lostInventories);
    lostInventoryInfo.setInstrumentCodeDesc(instrumentCodeDesc);
    return lostInventoryInfo;
  }

  private LostInventory[] findLostInventories(LostInventory lostInventory)
    throws RemoteException
  {
    RowSet rowset = null;
    QueryByExample example = new QueryByExample();
    LostInventory lostInventoryPO = (LostInventory)example.makeExamplePO(lostInventoryClass != null ? lostInventoryClass : (lostInventoryClass = loadClass("dm.persist.remit.LostInventory")));
    lostInventoryPO.setBank(lostInventory.getBank());
    lostInventoryPO.setBranch(lostInventory.getBranch());
    lostInventoryPO.setInstrumentType(lostInventory.getInstrumentType());
    lostInventoryPO.setInstrumentSeries(lostInventory.getInstrumentSeries());
    example.addRestriction("RevokeUserId", 10);
    example.addRestriction("LostOfficerId", 11);
    try
    {
      return (LostInventory[]) getDataMgr().getPOList(example);
    }
    catch (SQLException exception)
    {
      Object args[] =
      {
        "LOSTINVENTORY"
      };
      throw new DMEjbException(
        new ExCode("no.recs.in.table", args),
        exception);
    }
  }

  public void revokeLostInventory(LostInventory lostInventory)
    throws RemoteException
  {
    QueryByExample example = new QueryByExample();
    LostInventory lostInventoryPO = (LostInventory)example.makeExamplePO(lostInventoryClass != null ? lostInventoryClass : (lostInventoryClass = loadClass("dm.persist.remit.LostInventory")));
    lostInventoryPO.setBank(lostInventory.getBank());
    lostInventoryPO.setBranch(lostInventory.getBranch());
    lostInventoryPO.setInstrumentType(lostInventory.getInstrumentType());
    lostInventoryPO.setInstrumentSeries(lostInventory.getInstrumentSeries());
    lostInventoryPO.setInstrumentStartNo(lostInventory.getInstrumentStartNo());
    lostInventory.initPrimitivesAsNull();
    try
    {
      getDataMgr().updatePO(lostInventory, example);
    }
    catch (SQLException exception)
    {
      Object args[] =
      {
        "LOSTINVENTORY"
      };
      throw new DMEjbException(new ExCode("error.upd.table", args),
        exception);
    }
  }

  public LostInventoryInfo getRevokeLostInventories(LostInventory lostInventory)
    throws RemoteException
  {
    RowSet rowset = null;
    LostInventory lostInventories[] = null;
    String bank = lostInventory.getBank();
    String branch = lostInventory.getBranch();
    String instrType = lostInventory.getInstrumentType();
    InstrumentType intType = fetchInstrumentType(bank, instrType,
      lostInventory.getShortDesc());
    validateInventoryBook(bank, branch, instrType,
      lostInventory.getInstrumentSeries());
    lostInventories = findRevokedLostInventories(lostInventory);
    if (lostInventories == null)
      throw new DMEjbException(
        new ExCode(
        "no.lost.inventory.found.for.entered.instrument.and.series.or.pending.for.auth"));
    LostInventoryInfo lostInventoryInfo = new LostInventoryInfo();
    lostInventoryInfo.setInstrumentCodeDesc(intType.getDesc());
    lostInventoryInfo.setLostInventories(lostInventories);
    return lostInventoryInfo;
  }

  public void authorizeRevokeLostInventory(LostInventory inventory,
    String revokeAuthId)
    throws RemoteException
  {
    String bank = inventory.getBank();
    String branch = inventory.getBranch();
    checkCreatorAuthoriser(bank, branch, "same.user.cannot.authorise",
      inventory.getRevokeUserId(), revokeAuthId);
    validateLostInventoryRevoked(inventory);
    InventoryBook inventoryBook = new InventoryBook();
    inventoryBook.setBank(bank);
    inventoryBook.setBranch(branch);
    inventoryBook.setInstrumentType(inventory.getInstrumentType());
    inventoryBook.setSeries(inventory.getInstrumentSeries());
    inventoryBook.setStartNo(inventory.getInstrumentStartNo());
    inventoryBook.setEndNo(inventory.getInstrumentendno());
    inventoryBook.setBookStatus("A");
    updateInventoryBookWise(inventoryBook);
    deleteLostInventory(inventory);
  }

  public void rejectRevokeLostInventory(LostInventory lostInventoryrel,
    String revokeRejectId)
    throws RemoteException
  {
    String bank = lostInventoryrel.getBank();
    String branch = lostInventoryrel.getBranch();
    checkCreatorAuthoriser(bank, branch, "same.user.cannot.reject",
      lostInventoryrel.getRevokeUserId(), revokeRejectId);
    validateLostInventoryRevoked(lostInventoryrel);
    InventoryBook inventoryBook = new InventoryBook();
    inventoryBook.setBank(bank);
    inventoryBook.setBranch(branch);
    inventoryBook.setInstrumentType(lostInventoryrel.getInstrumentType());
    inventoryBook.setSeries(lostInventoryrel.getInstrumentSeries());
    inventoryBook.setStartNo(lostInventoryrel.getInstrumentStartNo());
    inventoryBook.setEndNo(lostInventoryrel.getInstrumentendno());
    inventoryBook.setBookStatus("L");
    updateInventoryBookWise(inventoryBook);
    clearLostInventoryRevoke(lostInventoryrel);
  }

  private LostInventory[] findRevokedLostInventories(LostInventory lostInventory)
    throws RemoteException
  {
    RowSet rowset = null;
    QueryByExample example = new QueryByExample();
    LostInventory lostInventoryPO = (LostInventory) example.makeExamplePO(
      lostInventoryClass != null ? lostInventoryClass :
      (lostInventoryClass = loadClass("dm.persist.remit.LostInventory")));
    lostInventoryPO.setBank(lostInventory.getBank());
    lostInventoryPO.setBranch(lostInventory.getBranch());
    lostInventoryPO.setInstrumentType(lostInventory.getInstrumentType());
    lostInventoryPO.setInstrumentSeries(lostInventory.getInstrumentSeries());
    lostInventoryPO.setRevokeDate(lostInventory.getRevokeDate());
    example.addRestriction("LostOfficerId", 11);
    example.addRestriction("RevokeUserId", 11);
    example.addRestriction("RevokeAuthorityId", 10);
    LostInventory lostInventories[] = null;
    try
    {
      lostInventories = (LostInventory[]) getDataMgr().getPOList(example);
    }
    catch (SQLException exception)
    {
      Object args[] =
      {
        "LOSTINVENTORY"
      };
      throw new DMEjbException(new ExCode("error.fetch.table", args),
        exception);
    }
    return lostInventories;
  }

  public void updateInventoryBookWise(InventoryBook inventoryBook)
    throws RemoteException
  {
    QueryByExample example = new QueryByExample();
    InventoryBook inventoryBookPO = (InventoryBook)example.makeExamplePO(inventoryBookClass != null ? inventoryBookClass : (inventoryBookClass = loadClass("dm.persist.remit.InventoryBook")));
    inventoryBookPO.setBank(inventoryBook.getBank());
    inventoryBookPO.setBranch(inventoryBook.getBranch());
    inventoryBookPO.setInstrumentType(inventoryBook.getInstrumentType());
    inventoryBookPO.setSeries(inventoryBook.getSeries());
    inventoryBookPO.setStartNo(inventoryBook.getStartNo());
    inventoryBookPO.setEndNo(inventoryBook.getEndNo());
    inventoryBook.initPrimitivesAsNull();
    try
    {
      getDataMgr().updatePO(inventoryBook, example);
    }
    catch (SQLException exception)
    {
      Object args[] =
      {
        "INVENTORYBOOKWISE"
      };
      throw new DMEjbException(new ExCode("error.upd.table", args),
        exception);
    }
  }

  private void clearLostInventoryRevoke(LostInventory lostInventory)
    throws RemoteException
  {
    QueryByExample example = new QueryByExample();
    LostInventory lostInventoryPO = (LostInventory)example.makeExamplePO(lostInventoryClass != null ? lostInventoryClass : (lostInventoryClass = loadClass("dm.persist.remit.LostInventory")));
    lostInventoryPO.setBank(lostInventory.getBank());
    lostInventoryPO.setBranch(lostInventory.getBranch());
    lostInventoryPO.setInstrumentType(lostInventory.getInstrumentType());
    lostInventoryPO.setInstrumentSeries(lostInventory.getInstrumentSeries());
    lostInventoryPO.setInstrumentStartNo(lostInventory.getInstrumentStartNo());
    lostInventoryPO.setInstrumentendno(lostInventory.getInstrumentendno());
    lostInventoryPO.setRevokeUserId(null);
    lostInventory.setRevokeDate(null);
    lostInventory.setRevokeReason(null);
    lostInventory.setRevokeUserId(null);
    lostInventory.setRecordedAtBranch(null);
    String fields[] =
    {
      "RevokeDate", "RevokeReason", "RevokeUserId", "RecordedAtBranch"
    };
    try
    {
      getDataMgr().updatePO(lostInventory, example, fields);
    }
    catch (SQLException exception)
    {
      Object args[] =
      {
        "LOSTINVENTORY"
      };
      throw new DMEjbException(new ExCode("error.upd.table", args),
        exception);
    }
  }

  private void deleteLostInventory(LostInventory lostInventory)
    throws RemoteException
  {
    QueryByExample example = new QueryByExample();
    LostInventory lostInventoryPO = (LostInventory)example.makeExamplePO(lostInventoryClass != null ? lostInventoryClass : (lostInventoryClass = loadClass("dm.persist.remit.LostInventory")));
    lostInventoryPO.setBank(lostInventory.getBank());
    lostInventoryPO.setBranch(lostInventory.getBranch());
    lostInventoryPO.setInstrumentType(lostInventory.getInstrumentType());
    lostInventoryPO.setInstrumentSeries(lostInventory.getInstrumentSeries());
    lostInventoryPO.setInstrumentStartNo(lostInventory.getInstrumentStartNo());
    lostInventoryPO.setInstrumentendno(lostInventory.getInstrumentendno());
    try
    {
      getDataMgr().deletePO(example);
    }
    catch (SQLException exception)
    {
      Object args[] =
      {
        "LOSTINVENTORY"
      };
      throw new DMEjbException(new ExCode("error.upd.table", args),
        exception);
    }
  }

  public LostInventoryInfo getLostInventoriesToAuth(LostInventory lostInventory)
    throws RemoteException
  {
    RowSet rowset = null;
    LostInventory lostInventories[] = null;
    isValidInstrumentCode(lostInventory.getBank(),
      lostInventory.getInstrumentType(), lostInventory.getShortDesc());
    String instrumentCodeDesc = getInstrumentCodeDesc(lostInventory.getBank(),
      lostInventory.getInstrumentType());
    validateInventoryBook(lostInventory.getBank(), lostInventory.getBranch(),
      lostInventory.getInstrumentType(), lostInventory.getInstrumentSeries());
    lostInventories = findLostInventoriesToAuth(lostInventory);
    if (lostInventories == null)
      throw new DMEjbException(
        new ExCode(
        "entered.inventory.details.not.in.lost.inventory.or.inventory.already.revoked"));
    LostInventoryInfo lostInventoryInfo = new LostInventoryInfo();
    lostInventoryInfo.setInstrumentCodeDesc(instrumentCodeDesc);
    lostInventoryInfo.setLostInventories(lostInventories);
    return lostInventoryInfo;
  }

  private LostInventory[] findLostInventoriesToAuth(LostInventory lostInventory)
    throws RemoteException
  {
    RowSet rowset = null;
    QueryByExample example = new QueryByExample();
    LostInventory lostInventoryPO = (LostInventory)example.makeExamplePO(lostInventoryClass != null ? lostInventoryClass : (lostInventoryClass = loadClass("dm.persist.remit.LostInventory")));
    lostInventoryPO.setBank(lostInventory.getBank());
    lostInventoryPO.setBranch(lostInventory.getBranch());
    lostInventoryPO.setInstrumentType(lostInventory.getInstrumentType());
    lostInventoryPO.setInstrumentSeries(lostInventory.getInstrumentSeries());
    lostInventoryPO.setLostDate(lostInventory.getLostDate());
    example.addRestriction("LostOfficerId", 10);
    example.addRestriction("RevokeUserId", 10);
    example.addRestriction("RevokeAuthorityId", 10);
    try
    {
      return (LostInventory[]) getDataMgr().getPOList(example);
    }
    catch (SQLException exception)
    {
      Object args[] =
      {
        "LOSTINVENTORY"
      };
      throw new DMEjbException(new ExCode("error.fetch.table", args),
        exception);
    }
  }

  public void authoriseLostInventory(LostInventory lostInventory)
    throws RemoteException
  {
    checkCreatorAuthoriser(lostInventory.getBank(), lostInventory.getBranch(),
      "same.user.cannot.authorise", lostInventory.getLostOperatorId(),
      lostInventory.getLostOfficerId());
    validateLostInventoryPending(lostInventory);
    updateLostInventory(lostInventory);
  }

  private int updateLostInventory(LostInventory lostInventory)
    throws RemoteException
  {
    int iCount = 0;
    String authID = lostInventory.getLostOfficerId();
    QueryByExample example = new QueryByExample();
    LostInventory lostInventoryPO = (LostInventory)example.makeExamplePO(lostInventoryClass != null ? lostInventoryClass : (lostInventoryClass = loadClass("dm.persist.remit.LostInventory")));
    lostInventoryPO.setBank(lostInventory.getBank());
    lostInventoryPO.setBranch(lostInventory.getBranch());
    lostInventoryPO.setInstrumentType(lostInventory.getInstrumentType());
    lostInventoryPO.setInstrumentSeries(lostInventory.getInstrumentSeries());
    lostInventoryPO.setInstrumentStartNo(lostInventory.getInstrumentStartNo());
    lostInventory.initPrimitivesAsNull();
    lostInventory.setLostOfficerId(authID);
    try
    {
      iCount += getDataMgr().updatePO(lostInventory, example);
    }
    catch (SQLException exception)
    {
      Object args[] =
      {
        "LOSTINVENTORY"
      };
      throw new DMEjbException(new ExCode("error.upd.table", args),
        exception);
    }
    return iCount;
  }

  public void rejectLostInventory(LostInventory lostInventory)
    throws RemoteException
  {
    checkCreatorAuthoriser(lostInventory.getBank(), lostInventory.getBranch(),
      "same.user.cannot.reject", lostInventory.getLostOperatorId(),
      lostInventory.getLostOfficerId());
    validateLostInventoryPending(lostInventory);
    ChequeBookIssue chequeBookIssue = new ChequeBookIssue();
    chequeBookIssue.setBank(lostInventory.getBank());
    chequeBookIssue.setBranch(lostInventory.getBranch());
    chequeBookIssue.setInstrumentCode(lostInventory.getInstrumentType());
    chequeBookIssue.setSeries(lostInventory.getInstrumentSeries());
    chequeBookIssue.setSerialNoFrom(lostInventory.getInstrumentStartNo());
    chequeBookIssue.setSerialNoTo(lostInventory.getInstrumentendno());
    int iCount = updateInventoryBookStatus(chequeBookIssue, "A");
    if (iCount < 1)
      return;
    int index = deleteLostInventoryRecords(lostInventory);
  }

  private int deleteLostInventoryRecords(LostInventory lostInventory)
    throws RemoteException
  {
    int iCount = 0;
    QueryByExample example = new QueryByExample();
    LostInventory lostInventoryPO = (LostInventory)example.makeExamplePO(lostInventoryClass != null ? lostInventoryClass : (lostInventoryClass = loadClass("dm.persist.remit.LostInventory")));
    lostInventoryPO.setBank(lostInventory.getBank());
    lostInventoryPO.setBranch(lostInventory.getBranch());
    lostInventoryPO.setInstrumentType(lostInventory.getInstrumentType());
    lostInventoryPO.setInstrumentSeries(lostInventory.getInstrumentSeries());
    lostInventoryPO.setInstrumentStartNo(lostInventory.getInstrumentStartNo());
    lostInventoryPO.setInstrumentendno(lostInventory.getInstrumentendno());
    example.addRestriction("LostOfficerId", 10);
    try
    {
      return getDataMgr().deletePO(example);
    }
    catch (SQLException exception)
    {
      Object args[] =
      {
        "LOSTINVENTORY"
      };
      throw new DMEjbException(new ExCode("error.del.table", args),
        exception);
    }
  }

  private int countChequeBookIssues(String bank, String bookStatus,
    String series, long acctISN)
    throws RemoteException
  {
    QueryByExample example = new QueryByExample();
    ChequeBookIssue chequeBookIssue = (ChequeBookIssue)example.makeExamplePO(chequeBookIssueClass != null ? chequeBookIssueClass : (chequeBookIssueClass = loadClass("dm.persist.trans.ChequeBookIssue")));
    chequeBookIssue.setBank(bank);
    chequeBookIssue.setAcctIsn(acctISN);
    chequeBookIssue.setBookStatus(bookStatus);
    chequeBookIssue.setSeries(series);
    int iCount = 0;
    try
    {
      iCount = getDataMgr().getCountRows(example);
    }
    catch (SQLException exception)
    {
      Object args[] =
      {
        "CHQBOOKISSUE"
      };
      throw new DMEjbException(new ExCode("error.fetch.table", args),
        exception);
    }
    if (iCount == 0)
      throw new DMEjbException(new ExCode("invalid.series"));
    return iCount;
  }

  public String validateChequeDetails(AccountKey accountKey, String series,
    Date tranDate, long chequeNo)
    throws RemoteException
  {
    Date currentDay =
      (AppParams.getBranchParam(accountKey.getBank(),
      accountKey.getBranch())).getCurrentDay();
    int iCount = countChequeBookIssues(accountKey.getBank(), "A", series,
      accountKey.getAcctISN());
    ChequeLeaf chequeLeaf = getChequeLeaf(accountKey.getAcctISN(), chequeNo,
      series);
    if (chequeLeaf.getChequeStatus() == null)
      ;
    else if (chequeLeaf.getChequeStatus().equalsIgnoreCase("I"))
    {
      ;
    }
    else
      throw new DMEjbException(
        new ExCode("cheque.may.be.paid.lost.stopped.surrendered"));
    InstrumentType instrType = fetchInstrumentType(accountKey.getBank(),
      chequeLeaf.getInstrumentCode(), null);
    isInstrStale(tranDate, currentDay, instrType.getStalePeriod());
    return chequeLeaf.getInstrumentCode();
  }

  public InstrumentType fetchInstrumentType(String bank, String shortDesc)
    throws RemoteException
  {
    RowSet rowset = null;
    InstrumentType instrType = null;
    QueryByExample example = new QueryByExample();
    instrType = (InstrumentType)example.makeExamplePO(instrumentTypeClass != null ? instrumentTypeClass : (instrumentTypeClass = loadClass("dm.persist.remit.InstrumentType")));
    example.setOrderByFields(new String[]
       {
         instrType.getDbColumnFor("InstrumentCode")});
    instrType.setBank(bank);
    instrType.setShortDesc(shortDesc);
    try
      {
        instrType = (InstrumentType) getDataMgr().getPO(example);
      }
    catch (SQLException exception)
      {
        Object args[] =
        {
          "INSTRUMENTTYPES"}
        ;
        throw new DMEjbException(new ExCode("error.fetch.table", args),
          exception);
      }
      return instrType;
  }

  public int updateChequeStatus(ChequeLeaf chequeLeaf, String chequeStatus,
    Date date, String operatorId)
    throws RemoteException
  {
    int iCount = 0;
    QueryByExample example = new QueryByExample();
    ChequeLeaf chequeLeafPO = (ChequeLeaf) example.makeExamplePO
        (chequeLeafClass != null ? chequeLeafClass
         : (chequeLeafClass = loadClass("dm.persist.trans.ChequeLeaf")));
    chequeLeafPO.setBank(chequeLeaf.getBank());
    chequeLeafPO.setBranch(chequeLeaf.getBranch());
    chequeLeafPO.setChequeNo(chequeLeaf.getChequeNo());
    chequeLeafPO.setSeries(chequeLeaf.getSeries());
    ChequeLeaf chqLeaf = new ChequeLeaf();
    chqLeaf.initPrimitivesAsNull();
    chqLeaf.setChequeStatus(chequeStatus);
    chqLeaf.setChequeStatusDate(date);
    chqLeaf.setOperatorId(operatorId);
    try
    {
      iCount += getDataMgr().updatePO(chqLeaf, example);
    }
    catch (SQLException exception)
    {
      Object args[] =
      {
        "CHQLEAFDETAILS"}
      ;
      throw new DMEjbException(new ExCode("error.upd.table", args),
        exception);
    }
      return iCount;
  }

  public InstrumentType validateInstrumentType(String bank,
    String instrumentCode, String currencyCode, boolean isOutwardRemitAllowed,
    boolean isDenomRequired)
    throws RemoteException
  {
    InstrumentType instrumentType = null;
    QueryByExample example = new QueryByExample();
    instrumentType = (InstrumentType)example.makeExamplePO(instrumentTypeClass != null ? instrumentTypeClass : (instrumentTypeClass = loadClass("dm.persist.remit.InstrumentType")));
    instrumentType.setBank(bank);
    instrumentType.setInstrumentCode(instrumentCode);
    instrumentType.setIsOutwardRemitAllowed(isOutwardRemitAllowed);
    instrumentType.forceUpdate("isOutwardRemitAllowed");
    instrumentType.setIsDenomRequired(isDenomRequired);
    instrumentType.forceUpdate("isDenomRequired");
    instrumentType.setCurrencyCode(currencyCode);
    RowSet rowset = null;
    try
    {
      instrumentType =
        (InstrumentType) getDataMgr().getPO(example);
    }
    catch (SQLException exception)
    {
      Object args[] =
      {
        "INSTRUMENTTYPES"}
      ;
      throw new DMEjbException(new ExCode("error.fetch.table", args),
        exception);
    }
    return instrumentType;
  }

  public ChequeLeaf validateInstrument(String bank, String branch,
    long instrumentNo, String instrumentSeries)
    throws RemoteException
  {
    ChequeBookIssue chequeBookIssue = new ChequeBookIssue();
    chequeBookIssue.setBank(bank);
    chequeBookIssue.setBranch(branch);
    chequeBookIssue.setSeries(instrumentSeries);
    chequeBookIssue.setInstrumentCode(null);
    return findChequeLeaf(chequeBookIssue, instrumentNo, 0L);
  }

  public boolean isWithdrawalSlipNoExists(String bank, String branch,
    String instrumentType, String instrumentSeries, long leafNo)
    throws RemoteException
  {
    RowSet rowset = null;
    QueryByExample exampleInBk = new QueryByExample();
    InventoryBook inventoryBook = (InventoryBook)exampleInBk.makeExamplePO(inventoryBookClass != null ? inventoryBookClass : (inventoryBookClass = loadClass("dm.persist.remit.InventoryBook")));
    inventoryBook.setBank(bank);
    inventoryBook.setBranch(branch);
    inventoryBook.setInstrumentType(instrumentType);
    inventoryBook.setSeries(instrumentSeries);
    inventoryBook.setStartNo(leafNo);
    inventoryBook.setEndNo(leafNo);

    try
    {
      inventoryBook = (InventoryBook) getDataMgr().getPO(exampleInBk);
    }
    catch (SQLException exception)
    {
      Object args[] =
      {
        "INVENTORYBOOKWISE"
      };
      throw new DMEjbException(new ExCode("error.fetch.table", args),
        exception);
    }
    if (inventoryBook == null)
      throw new DMEjbException(
        new ExCode("withdrawal.slip.not.found.in.inventory"));
    else if (inventoryBook.getBookStatus().equals("P"))
      throw new DMEjbException(new ExCode("withdrawal.slip.already.paid"));
    else if (inventoryBook.getBookStatus().equals("L"))
      throw new DMEjbException(new ExCode("withdrawal.slip.is.marked.as.lost"));
    else if ( (inventoryBook.getBookStatus().equals("A")) &&
             ( (inventoryBook.getOfficerId() == null) ||
              (inventoryBook.getOfficerId().trim().equals("")))
             )
      throw new DMEjbException(
        new ExCode("withdrawal.slip.is.pending.for.authorisation"));
    else
      return true;

  }

  private boolean isInventoryAuthorized(String bank, String branch, String instrumentType, String series, long startNo) throws RemoteException {
      String officerId = fetchOfficerId(bank, branch, instrumentType, series, startNo);
      if (officerId == null || officerId.trim().equals(""))
          throw new DMEjbException(new ExCode("inventory.not.authorized"));
      else return true;
  }

public static Class secondCachedClass;
public static Class fifthCachedClass;
public static Class sixthCachedClass;
public static Class ninthCachedClass;
public static Class currencyClass;

/**
 * Returns the officer of the active ("A") book whose STARTNO..ENDNO range holds inventoryNo. GROUP
 * BY collapses several matching books with the same officer, and only the first row's officer is
 * used. With no match it throws inventory.not.available, so the "" default is never returned.
 */
private String fetchOfficerId(String bank, String branch, String instrumentType, String series, long inventoryNo)
		throws RemoteException {
	String officerId = "";

	try {
		Object aobjRes[] = { bank, branch, instrumentType, series, "A", new Long(inventoryNo) };
		RowSet rowSetRes = getDataMgr()
				.getRowSet(
						"SELECT OFFICERID FROM INVENTORYBOOKWISE WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTTYPE = ? AND SERIES = ? AND BOOKSTATUS = ? AND ? BETWEEN STARTNO AND ENDNO GROUP BY OFFICERID",
								aobjRes);
		if (rowSetRes != null && rowSetRes.first())
			officerId = rowSetRes.getString("OFFICERID");
		else
			throw new DMEjbException(new ExCode("inventory.not.available"));
		rowSetRes.close();
	} catch (SQLException e) {
		throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "INVENTORYBOOKWISE" }));
	}
	return officerId;
}

/**
 * Passes only while the lot is still pending. A missing row counts as already rejected, and status
 * "A" (trimmed, any case) counts as already authorised.
 */
private void validateLotPending(InventoryLot ixLot) throws RemoteException {
	InventoryLot invLot = findInventoryLot(ixLot);
	if (invLot == null)
		throw new DMEjbException(new ExCode("instrument.details.already.rejected"));
	if (invLot.getInventoryStatus().trim().equalsIgnoreCase("A"))
		throw new DMEjbException(new ExCode("instrument.details.already.authorised"));
	else
		return;
}

/**
 * The lookup key is bank, branch, type, series and the exact start and end numbers. A range that
 * only overlaps does not match.
 */
private InventoryLot findInventoryLot(InventoryLot ixLot) throws RemoteException {
	InventoryLot ixLot2 = null;
	QueryByExample qbe2 = new QueryByExample();
	if (inventoryLotClass == null)
		inventoryLotClass = loadClass("dm.persist.trans.InventoryLot");
	ixLot2 = (InventoryLot) qbe2.makeExamplePO(inventoryLotClass);
	ixLot2.setBank(ixLot.getBank());
	ixLot2.setBranch(ixLot.getBranch());
	ixLot2.setInstrumentType(ixLot.getInstrumentType());
	ixLot2.setSeries(ixLot.getSeries());
	ixLot2.setStartNo(ixLot.getStartNo());
	ixLot2.setEndNo(ixLot.getEndNo());
	try {
		ixLot2 = (InventoryLot) getDataMgr().getPO(qbe2);
		return ixLot2;
	} catch (SQLException e2) {
		throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "INVENTORYLOTWISE" }), e2);
	}
}

/**
 * A non-blank lost officer id marks the record as authorised. A missing record counts as rejected.
 */
private void validateLostInventoryPending(LostInventory xLostInventory) throws RemoteException {
	LostInventory lostInv = findLostInventory(xLostInventory);
	if (lostInv == null)
		throw new DMEjbException(new ExCode("instrument.details.already.rejected"));
	if ((lostInv.getLostOfficerId() != null) && lostInv.getLostOfficerId().trim().length() > 0)
		throw new DMEjbException(new ExCode("instrument.details.already.authorised"));
	else
		return;
}

private LostInventory findLostInventory(LostInventory xLostInventory) throws RemoteException {
	LostInventory lostInv = null;
	QueryByExample qbe = new QueryByExample();
	if (lostInventoryClass == null)
		lostInventoryClass = loadClass("dm.persist.remit.LostInventory");
	lostInv = (LostInventory) qbe.makeExamplePO(lostInventoryClass);
	lostInv.setBank(xLostInventory.getBank());
	lostInv.setBranch(xLostInventory.getBranch());
	lostInv.setInstrumentType(xLostInventory.getInstrumentType());
	lostInv.setInstrumentSeries(xLostInventory.getInstrumentSeries());
	lostInv.setInstrumentStartNo(xLostInventory.getInstrumentStartNo());
	lostInv.setInstrumentendno(xLostInventory.getInstrumentendno());
	try {
		lostInv = (LostInventory) getDataMgr().getPO(qbe);
		return lostInv;
	} catch (SQLException e) {
		throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "LOSTINVENTORY" }), e);
	}
}

/**
 * Passes only when a revoke user id is set. A missing record is reported as already authorised,
 * and an unset revoke user as already rejected.
 */
private void validateLostInventoryRevoked(LostInventory xLostInventory) throws RemoteException {
	LostInventory lostInv = findLostInventory(xLostInventory);
	if (lostInv == null)
		throw new DMEjbException(new ExCode("instrument.details.already.authorised"));
	if ((lostInv.getRevokeUserId() != null) && lostInv.getRevokeUserId().trim().length() > 0)
		return;
	else
		throw new DMEjbException(new ExCode("instrument.details.already.rejected"));
}

private WarningInfo validateAmountWithWarning(AccountKey accountKey, double amount, String code) throws RemoteException {
	WarningInfo warningInfo = null;
	try {

		warningInfo = getMainMgr().validateAmount(accountKey, amount,
				code, "W");
	} catch (Exception e) {
		String errMsg = "Temporary OverDraft is Not allowed For This Scheme";

		// The cause's message is preferred, because the exception seen here may wrap the one that
		// carries the text.
		String cause = e.getCause() != null ? e.getCause().getMessage() : e.getMessage();
		// A missing message or the temporary overdraft message is tolerated
		if ((cause != null) && !cause.equals(errMsg))
			throw new DMEjbException(e);
	}
	return warningInfo;
}

/**
 * Looks up the home and creates a new ITransferMgr bean on every call. A create failure surfaces
 * as an unchecked DMRuntimeException.
 */
private ITransferMgr getTransferMgr() throws RemoteException {
	try {
		ITransferMgrHome itransfermgrhome = (ITransferMgrHome) new EJBHomeCache().getHome(
				"dm.bean.trans.ITransferMgrHome", "ITransferMgr", DMServers.SERVERIP, DMServers.PORTNO,
				DMServers.SERVERNAME);
		return itransfermgrhome.create();
	} catch (CreateException _ee) {
		throw new DMRuntimeException(new ExCode("remote.call.failed"));
	}
}

/**
 * Unlike the other lookups, a create failure here is thrown as DMEjbException.
 */
private ICustMgr getCustMgr() throws RemoteException {
	ICustMgr icustmgr = null;
	try {

		EJBHomeCache ejbhomecacherem = new EJBHomeCache();
		ICustMgrHome icustmgrhome = (ICustMgrHome) ejbhomecacherem.getHome("dm.bean.cust.ICustMgrHome", "ICustMgr",
				DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		icustmgr = icustmgrhome.create();
	} catch (CreateException _ee) {
		throw new DMEjbException(new ExCode("home.create.failed"));
	}
	return icustmgr;
}

private IAccountMgr getAccountMgr() throws RemoteException {
	IAccountMgr iaccountmgr = null;
	try {
		EJBHomeCache ejbhomeccherem = new EJBHomeCache();
		IAccountMgrHome iaccountmgrhome = (IAccountMgrHome) ejbhomeccherem.getHome(
				"dm.bean.accounts.IAccountMgrHome", "IAccountMgr", DMServers.SERVERIP, DMServers.PORTNO,
				DMServers.SERVERNAME);
		iaccountmgr = iaccountmgrhome.create();
	} catch (CreateException _ee) {
		throw new DMRuntimeException(new ExCode("no.main.ctrl"));
	}
	return iaccountmgr;
}

public String getInstrumentShortDescription(String bank, String instrumentCode) throws RemoteException {
	InstrumentType instrument = fetchInstrumentType(bank, instrumentCode, (String) null);
	if (instrument != null) {
		return instrument.getShortDesc();
	}
	return null;
}

public InstrumentType[] fetchInstrumentTypes(String bankCode) throws RemoteException {
	RowSet rowSet = null;
	InstrumentType[] instrumentTypes = null;
	InstrumentType instrumentType = new InstrumentType();
	// DISTINCT covers all four selected columns, so one short description can appear once per
	// INSTRBRANCH/INSTRBANK pair.
	Object[] params = { bankCode, "INSTRUMENTTYPES", instrumentType.getDbColumnFor("ShortDesc"), "CH", "REC" };
	try {
		rowSet = getDataMgr()
				.getRowSet(
						"SELECT DISTINCT A.SHORTDESC SHORTDESCRIPTION, A.LONGDESC  DESCRIPTION,B.INSTRBRANCH, B.INSTRBANK FROM RANGECONSTRAINTS A,INSTRUMENTTYPES B WHERE B.BANK = ? AND A.TABLENAME = ? AND A.COLUMNNAME = ? AND A.SHORTDESC NOT IN(?,?) AND A.SHORTDESC = B.SHORTDESCRIPTION ",
								params);
		// An empty result is an error, so callers never get an empty array.
		if ((rowSet == null) || !rowSet.first())
			throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] { "INSTRUMENTTYPES" }));
		// The counting pass needs a scrollable RowSet: last() gives the row count, and
		// beforeFirst() rewinds so the loop starts at row one.
		if ((rowSet != null) && rowSet.first()) {
			rowSet.last();
			int count = rowSet.getRow();
			rowSet.beforeFirst();
			instrumentTypes = new InstrumentType[count];
			int i = 0;
			while (rowSet.next()) {
				instrumentTypes[i] = new InstrumentType(rowSet);
				instrumentTypes[i].setShortDesc(rowSet.getString("SHORTDESCRIPTION"));
				instrumentTypes[i].setDesc(rowSet.getString("DESCRIPTION"));
				i++;
			}
			rowSet.close();
		}
	} catch (SQLException e) {
		throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "INSTRUMENTTYPES" }), e);
	}
	return instrumentTypes;
}

public RangeConstraints[] fetchInstrumentTypes(String bankcode, boolean isOwRemit, String tableIn) throws RemoteException {

	RowSet rowSet = null;
	String allowOwRemit = "Y";
	String tableAndCol[] = tableIn.split("\\|");
	if (isOwRemit) {
		allowOwRemit = "Y";
	}
	// The two parts of tableIn fill the NOT IN list of short descriptions, since the query fixes
	// the table and column names itself. For example, "CH|REC" excludes those two codes. tableIn
	// must hold at least one "|", or tableAndCol[1] does not exist.
	Object[] params = { bankcode, tableAndCol[0], tableAndCol[1], allowOwRemit };
	RangeConstraints[] rangeConstraints = null;
	try {
		rowSet = getDataMgr()
				.getRowSet(
						"SELECT DISTINCT A.SHORTDESC, A.LONGDESC FROM RANGECONSTRAINTS  A, "
								+
								"INSTRUMENTTYPES B WHERE B.BANK = ? AND A.TABLENAME = 'INSTRUMENTTYPES' AND A.COLUMNNAME = 'SHORTDESCRIPTION' AND A.SHORTDESC NOT IN(?,?)"
								+ "  AND A.SHORTDESC = B.SHORTDESCRIPTION AND OWREMITALLOWED= ?", params);
		rangeConstraints = toRangeConstraints(rowSet);
	} catch (SQLException e) {
		throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "INSTRUMENTTYPES" }));
	}
	return rangeConstraints;

}

public ChequeBookIssue[] fetchFromChequeBookIssue(String bankCode, String branchCode) throws RemoteException
{
    ChequeBookIssue chequebookissue[] = null;
    QueryByExample querybyexample = new QueryByExample();
    if(chequeBookIssueClass == null)
        chequeBookIssueClass = loadClass("dm.persist.trans.ChequeBookIssue");
    ChequeBookIssue chequebookissue1 = (ChequeBookIssue)querybyexample.makeExamplePO(chequeBookIssueClass);
    // Only books in status "E" for the given bank and branch are listed.
    chequebookissue1.setBookStatus("E");
    chequebookissue1.setBank(bankCode);
    chequebookissue1.setBranch(branchCode);
    try
    {
        chequebookissue = (ChequeBookIssue[])getDataMgr().getPOList(querybyexample);
    }
    catch(SQLException e)
    {
        throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {
            "CHQBOOKISSUE"
        }));
    }
    return chequebookissue;
}

public double getExchangeRate(ChequeBookIssue chequebookissue, String acctAcyCurCode)
    throws DMEjbException, RemoteException
{
    double d = 0.0D;
    BranchParam brnparam = AppParams.getBranchParam(chequebookissue.getBank(), chequebookissue.getBranch());
    // With local-currency round-off and a transfer batch on the issue, the rate is taken from the
    // first transfer detail of that batch instead of the day's rate.
    if(brnparam.needRoundOffLocalCurrency() && chequebookissue.getTransferBatchNo() != 0L)
    {
        ITransferMgr itransfermgr = getTransferMgr();
        TransferDetail transferdetail[] = itransfermgr.fetchTransferDetails(chequebookissue.getBank(), (long) chequebookissue.getAcctIsn(), chequebookissue.getTransferBatchNo());
        if(transferdetail == null || transferdetail[0] == null)
            throw new DMEjbException(new ExCode("no.recs.found.for.batch.no", new Object[] {
                String.valueOf(chequebookissue.getTransferBatchNo())
            }));
        d = transferdetail[0].getExchangeRate();
    } else
    {
        // Otherwise the rate converts the account currency to the branch base currency, dated by
        // the branch current day.
        String s = brnparam.getBaseCurrency();
        d = fetchCurrentExchangeRate(chequebookissue.getBank(), chequebookissue.getBranch(), acctAcyCurCode, s);
    }
    return d;
}

private double fetchCurrentExchangeRate(String bankCode, String branch, String fromCurrency, String toCurrency)
    throws RemoteException
{
    Date currentDate = AppParams.getBranchParam(bankCode, branch).getCurrentDay();
    ExchangeRate exchangerate = new ExchangeRate();
    exchangerate.setBank(bankCode);
    exchangerate.setRateDate(currentDate);
    exchangerate.setFromCurrency(fromCurrency);
    exchangerate.setToCurrencyCode(toCurrency);
    // Rate type "CNB" with actual/notional "A" selects which rate row is averaged.
    exchangerate.setRateType("CNB");
    exchangerate.setActualNotional("A");
    return getMainMgr().getExchangeRate(exchangerate, branch);
}

private Currency fetchBankCurrency(String bankCode)
    throws RemoteException
{
    Currency cr = null;
    QueryByExample qb = new QueryByExample();
    if(currencyClass == null)
        currencyClass = loadClass("dm.persist.common.Currency");
    cr = (Currency)qb.makeExamplePO(currencyClass);
    cr.setBank(bankCode);
    try
    {
        cr = (Currency)getDataMgr().getPO(qb);
        return cr;
    }
    catch(SQLException e)
    {
        throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {
            "CURRENCIES"
        }));
    }
}

public ArrayList authoriseChequebookIssueDetails(ChequeBookIssue chequebookissue[], String authId, String branchCode, String bank, String selectedIndex[])
    throws RemoteException, DMEjbException
{
    Class cachedClass = null;
    ArrayList errors = new ArrayList();
    try
    {
        // One currency code, looked up by bank alone, is used as the account currency for every
        // selected issue.
        String acctAcyCurCode = fetchBankCurrency(bank).getCurrencyCode();
        double rate = 0.0D;
        // Each entry of selectedIndex is a string index into chequebookissue. A non-numeric or
        // out-of-range entry fails the whole call.
        for(int i = 0; i < selectedIndex.length; i++)
        {
            ChequeBookIssue chqBookIssue = chequebookissue[Integer.parseInt(selectedIndex[i])];
            rate = getExchangeRate(chqBookIssue, acctAcyCurCode);
            chqBookIssue.setSingleMultiple("M");
            SPInfo retMsg = callProcedureForChequeBookIssueAuth(chqBookIssue, authId, branchCode, rate);
            // Messages are collected only when the procedure returns code 0.
            if(Integer.parseInt(retMsg.getReturnCode()) == 0)
                errors.add(retMsg.getDisplayMessage());
        }

    }
    catch(Exception e)
    {
        throw new DMEjbException(e);
    }
    return errors;
}

public InstrumentType[] getInstrumentTypes(String bank)
    throws RemoteException
{
    Class cachedClass = null;
    InstrumentType insttypes[] = null;
    QueryByExample qbe = new QueryByExample();
    if(instrumentTypeClass == null)
        instrumentTypeClass = loadClass("dm.persist.remit.InstrumentType");
    InstrumentType instruType = (InstrumentType)qbe.makeExamplePO(instrumentTypeClass);
    // "DISTINCT " prefixes the first select field, so the whole row of code, short and long
    // description is made distinct.
    qbe.setSelectFields(new String[] {
        "DISTINCT " + instruType.getDbColumnFor("InstrumentCode"), instruType.getDbColumnFor("ShortDesc"), instruType.getDbColumnFor("Desc")
    });
    instruType.setBank(bank);
    try
    {
        insttypes = (InstrumentType[])getDataMgr().getPOList(qbe);
    }
    catch(SQLException e)
    {
        throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {
            "INSTRUMENTTYPES"
        }), e);
    }
    return insttypes;
}

private IRemitMgr getRemitMgr()
    throws RemoteException
{
    IRemitMgr iremitmgr = null;
    try
    {
        EJBHomeCache ejbhomecacherem = new EJBHomeCache();
        IRemitMgrHome iremitmgrhome = (IRemitMgrHome)ejbhomecacherem.getHome("dm.bean.remit.IRemitMgrHome", "IRemitMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
        iremitmgr = iremitmgrhome.create();
    }
    catch(CreateException _ee)
    {
        throw new DMRuntimeException(new ExCode("home.create.failed"));
    }
    return iremitmgr;
}

private void chargeStopPayRecovery(ChequeBookDetailInfo chequebookdetailinfo)
    throws RemoteException
{
    AccountKey acctKey = chequebookdetailinfo.getCustAcct().getAcctKey();
    // The user code overrides the key's only when present. The key object from the account is
    // changed in place.
    if(chequebookdetailinfo.getUserCode() != null)
        acctKey.setUserCode(chequebookdetailinfo.getUserCode());
    acctKey.setBranchCurrDate(chequebookdetailinfo.getBranchCurrDate());
    ChqStopRevokeHeader chqStopRevHeader = chequebookdetailinfo.getChqStopRevokeHeader();
    String chargeCode = chqStopRevHeader.getChargeCode();
    boolean filter = false;
    SchemeCharge scheme_charge = getRemitMgr().fetchSchemeCharge(acctKey.getBank(), acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme(), chargeCode);
    if(scheme_charge != null)
        filter = scheme_charge.appForRec();
    // A scheme charge marked as applicable for recovery skips this path. Without a scheme charge
    // row, the difference is still considered.
    if(!filter)
    {
        double defCharge = chqStopRevHeader.getDefaultCharges();
        double charge = chqStopRevHeader.getActionCharges();
        boolean recLater = chequebookdetailinfo.isRecoverLater();
        String typeOfCharge = "";
        typeOfCharge = chequebookdetailinfo.getRecoverCharges();
        long batchNo = chqStopRevHeader.getTransferBatchNo();
        // Only a positive difference is recovered later. For example, a default of 100 and an
        // action charge of 60 leave 40 to record against STOPPAY.
        double diffCharge = defCharge - charge;
        if(defCharge > charge)
        {
            try
            {
                // The row is written only for recovery type "M" or "A" and only when recovery is
                // deferred. Any failure inside this try, including a null recovery type, is
                // reported as an insert error on CHANGESTXN.
                if(typeOfCharge.equalsIgnoreCase("M") || typeOfCharge.equalsIgnoreCase("A"))
                    if(recLater)
                        getRemitMgr().insertIntoChangestxn(acctKey, batchNo, chargeCode, diffCharge, "STOPPAY");
            }
            catch(Exception e)
            {
                throw new DMEjbException(new ExCode("error.ins.table", new Object[] {
                    "CHANGESTXN"
                }), e);
            }
        }
    }
}

public long insertChqRequisition(ChequeBookDetailInfo chequebookdetailinfo)
    throws RemoteException
{
    // Built before the sequence number is taken, so its failures consume no number.
    ChequeBookIssue chequeBookIssue = buildChequeBookIssue(chequebookdetailinfo);
    ChqBookRequest chqBookRequest = chequebookdetailinfo.getChqBookRequest();
    // The number comes from the "Q" sequence for this bank and branch and is taken before the
    // insert, so a failed insert still uses one up.
    long lngTrnSeqNum = getMainMgr().getNextSequenceNumber("Q", chqBookRequest.getBank(), chqBookRequest.getBranch());
    chqBookRequest.setRequestNo(lngTrnSeqNum);
    chqBookRequest.forceUpdate("isAtPar");
    try
    {
    getDataMgr().insertPO(chqBookRequest);
    }
    catch(SQLException sqle)
    {
    	Object[] objs ={"CHQBOOKREQUEST"};
    	throw new DMEjbException(new ExCode("error.ins.table",objs),sqle);
    }
    // Reached only after a successful insert. The inventory book is then marked "I".
    updateInventoryBookStatus(chequeBookIssue, "I");
    return lngTrnSeqNum;
}

public ChqBookRequest[] fetchChqBookRequest(AccountKey acctKey, String requestNo, String branchCode)
    throws RemoteException, DMException
{
    // Account and branch checks run before any request rows are read.
    CustomerAccount custAcct = validateChequeBookAccount(acctKey);
    validateChqRequestBranch(acctKey, requestNo, branchCode);
    ChqBookRequest chqBookRequest[] = null;
    Object obj[] = {
        "CHQBOOKREQUEST"
    };
    QueryByExample qbe = new QueryByExample();
    if(chqBookRequestClass == null)
        chqBookRequestClass = loadClass("dm.persist.trans.ChqBookRequest");
    ChqBookRequest chqBkRequest = (ChqBookRequest)qbe.makeExamplePO(chqBookRequestClass);
    chqBkRequest.setBank(custAcct.getBank());
    chqBkRequest.setBranch(custAcct.getBranch());
    chqBkRequest.setModule(custAcct.getModule());
    chqBkRequest.setScheme(custAcct.getScheme());
    chqBkRequest.setAcctNo(custAcct.getAcctNo());
    chqBkRequest.setBookStatus("E");
    // A null or blank requestNo returns every pending ("E") request of the account, ordered by
    // request number. A non-numeric value throws NumberFormatException.
    if(requestNo != null && !requestNo.equalsIgnoreCase(""))
        chqBkRequest.setRequestNo(Long.parseLong(requestNo));
    qbe.setOrderByFields(new String[] {
        chqBkRequest.getDbColumnFor("RequestNo")
    });
    try
    {
    chqBookRequest = (ChqBookRequest[])getDataMgr().getPOList(qbe);
    }
    catch(SQLException jdbce)
    {
    	throw new DMEjbException(new ExCode("error.fetch.table", obj));
    }
    if(chqBookRequest == null)
        throw new DMEjbException(new ExCode("no.record.found.in.table", obj));
    return chqBookRequest;
}
public void authorRejectChqBookRequest(ChqBookRequest chqBookRequest) throws RemoteException
{
    QueryByExample qbe = new QueryByExample();
    if(chqBookRequestClass == null)
        chqBookRequestClass = loadClass("dm.persist.trans.ChqBookRequest");
    ChqBookRequest chqBkRequest = (ChqBookRequest)qbe.makeExamplePO(chqBookRequestClass);
    // These fields form the key of the row to update. The other values of chqBookRequest are what
    // get written.
    chqBkRequest.setBank(chqBookRequest.getBank());
    chqBkRequest.setBranch(chqBookRequest.getBranch());
    chqBkRequest.setModule(chqBookRequest.getModule());
    chqBkRequest.setScheme(chqBookRequest.getScheme());
    chqBkRequest.setAcctNo(chqBookRequest.getAcctNo());
    chqBkRequest.setRequestNo(chqBookRequest.getRequestNo());
    try
    {
        getDataMgr().updatePO(chqBookRequest, qbe);
    }
    catch(SQLException sqle)
    {
        throw new DMEjbException(new ExCode("error.upd.table", new Object[] {
            "CHQBOOKREQUEST"
        }), sqle);
    }
}

private CustomerAccount validateChequeBookAccount(AccountKey acctKey)
    throws RemoteException, DMException
{
    CustomerAccount custAcct = null;
    Scheme scheme = null;
    String bank = acctKey.getBank();
    String branch = acctKey.getBranch();
    BranchParam brnparam = AppParams.getBranchParam(bank, branch);
    // Configuration checks on module type and scheme come before the remote account fetch.
    if(AppParams.getModule(bank, acctKey.getModule()).matchModuleType(0))
        throw new DMException(new ExCode("ot.type.module.not.allowed"));
    scheme = AppParams.getImplementedScheme(bank, branch, acctKey.getModule(), acctKey.getScheme());
    if(!scheme.allowChequeBook())
    {
        Object object[] = {
            scheme.getName()
        };
        throw new DMException(new ExCode("cheque.book.not.allowed.for.entered.scheme", object));
    }
    custAcct = getAccountMgr().getCustomerAccount(acctKey, true);
    String acctStatus = custAcct.getAcctStatus();
    // An inoperative account is refused even when its scheme allows cheque books.
    if(acctStatus.equalsIgnoreCase("I"))
        throw new DMEjbException(new ExCode("inoperative.acct"));
    ChqBookRequest chqbookrequest = new ChqBookRequest();
    getMainMgr().validateAccount(custAcct.getAcctKey(), "");
    return custAcct;
}

private void validateInstrumentCodeExists(String bank, String instrType)
    throws RemoteException
{
    QueryByExample queryByExample = new QueryByExample();
    if(instrumentTypeClass == null)
        instrumentTypeClass = loadClass("dm.persist.remit.InstrumentType");
    InstrumentType instrumenttype = (InstrumentType)queryByExample.makeExamplePO(instrumentTypeClass);
    int cnt = 0;
    instrumenttype.setBank(bank);
    instrumenttype.setInstrumentCode(instrType);
    try
    {
        cnt = getDataMgr().getCountRows(queryByExample);
    }
    catch(SQLException e)
    {
        throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {
            "INSTRUMENTTYPES"
        }), e);
    }
    // Zero rows for the bank and code means the instrument type is unknown, and the code is named
    // in the error.
    if(cnt == 0)
    {
        Object obj[] = {
            instrType
        };
        throw new DMEjbException(new ExCode("no.instr.details", obj));
    } else
    {
        return;
    }
}

private void validateRequestLeavesPerBook(ChqBookRequest chqReq)
    throws RemoteException
{
    // A transient issue is built only to check that the request's leaves-per-book exists for this
    // series.
    ChequeBookIssue chequeBookIssue = new ChequeBookIssue();
    chequeBookIssue.setBank(chqReq.getBank());
    chequeBookIssue.setBranch(chqReq.getBranch());
    chequeBookIssue.setSeries(chqReq.getSeries());
    chequeBookIssue.setLeavesPerBook(chqReq.getLeavesPerBook());
    checkLeavesPerBookExists(chequeBookIssue);
}

private void validateInventoryAvailable(ChqBookRequest chqReq)
    throws RemoteException
{
    QueryByExample queryByExample = new QueryByExample();
    if(inventoryBookClass == null)
        inventoryBookClass = loadClass("dm.persist.remit.InventoryBook");
    InventoryBook chkBook = (InventoryBook)queryByExample.makeExamplePO(inventoryBookClass);
    int cnt = 0;
    chkBook.setBank(chqReq.getBank());
    chkBook.setBranch(chqReq.getBranch());
    chkBook.setInstrumentType(chqReq.getInstrumentCode());
    chkBook.setSeries(chqReq.getSeries());
    chkBook.setBookStatus("A");
    // Besides the active ("A") status, the count also carries restriction 11 on OfficerId.
    queryByExample.addRestriction("OfficerId", 11);
    try
    {
        cnt = getDataMgr().getCountRows(queryByExample);
    }
    catch(SQLException e)
    {
        throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {
            "INVENTORYBOOKWISE"
        }), e);
    }
    // A count of zero means no usable book for this instrument code and series.
    if(cnt == 0)
        throw new DMEjbException(new ExCode("inventory.not.available"));
    else
    	return;
}

/*
 * Each static Class field starts null and is filled by loadClass on first use, then reused by
 * every later call in this bean.
 */
	public static Class accountMgrHomeClass;

	public void isAcctInoperative(String acctStatus) throws RemoteException {
		// Any case of "I" throws. A null status throws NullPointerException.
		if (acctStatus.equalsIgnoreCase("I")) {
			throw new DMEjbException(new ExCode("inoperative.acct"));
		}
	}

	// Fills the leaf status totals of each active cheque book, in serial number order.
	private void fetchChequeBookCounts(ChequeBookDetailInfo modInfo) throws RemoteException {
		AccountKey acctKey = modInfo.getAccountKey();

		ChequeBookIssue[] chqIssueArr = modInfo.getChequeBooks();
		int chqSerialNo = 0;
		try {
			// Placeholder order: the status date is bound twice, first for A.CHEQUESTATUSDATE and
			// then for B.ISSUEDATE, and "A" is the book status. Reordering the query means
			// reordering this array.
			Object[] objParams = {
				acctKey.getBank(),
				acctKey.getBranch(),
				acctKey.getModule(),
				acctKey.getScheme(),
				acctKey.getAcctNo(),
				new Long(acctKey.getAcctISN()),
				modInfo.getChequeStatusDate(),
				modInfo.getChequeStatusDate(),
				"A" };

			// A leaf with status U counts as surrendered only when exactly one 'U' header and no
			// 'C' header cover its number. It counts as cancelled when that is reversed (no 'U',
			// one 'C'), or when its status is C. For example, a U leaf covered by one 'U' header
			// and one 'C' header falls into neither total.
			RowSet rs =
				getDataMgr().getRowSet(
					"SELECT   COUNT (CASE WHEN CHEQUESTATUS = 'I' THEN CHEQUENO END)  TOTCHQSISSUED, "
						+ "COUNT (CASE WHEN CHEQUESTATUS = 'P' THEN CHEQUENO END) TOTCHQSPAID, "
						+ "COUNT (CASE WHEN CHEQUESTATUS = 'S'  THEN CHEQUENO END) TOTCHQSSTOPPED, "
						+ "COUNT (CASE WHEN (CHEQUESTATUS = 'U' AND CHQSSURRENDERSTAT=1 AND CHQSCANCELLSTAT=0)  "
						+ "THEN 'U' END) TOTCHQSSURRENDER, COUNT (CASE WHEN CHEQUESTATUS = 'L' THEN CHEQUENO END) TOTCHQSLOST, "
						+ "COUNT (CASE WHEN  ((CHEQUESTATUS = 'U' AND CHQSSURRENDERSTAT=0 AND CHQSCANCELLSTAT=1) OR CHEQUESTATUS = 'C') THEN 'C' END) TOTCHQSCANCELLED,  SERIES,SERIALNOFROM,SERIALNOTO "
						+ "FROM (SELECT A.*,B.SERIALNOFROM,B.SERIALNOTO,"
						+ "(SELECT COUNT (*) FROM CHQSTPRVKHDR C WHERE C.ACCOUNTISN=  A.ACCOUNTISN"
						+ " AND A.CHEQUENO  BETWEEN C.CHEQUESTARTNO AND C.CHEQUEENDNO AND C.ACTION = 'U')"
						+ " CHQSSURRENDERSTAT, "
						+ "(SELECT COUNT (*) FROM CHQSTPRVKHDR C  WHERE C.ACCOUNTISN = A.ACCOUNTISN AND A.CHEQUENO  BETWEEN C.CHEQUESTARTNO AND C.CHEQUEENDNO"
						+ " AND C.ACTION = 'C') CHQSCANCELLSTAT "
						+ "FROM CHQLEAFDETAILS A,"
						+ "  CHQBOOKISSUE B"
						+ " WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? AND A.SCHEME = ?"
						+ " AND A.ACCOUNTNO = ? AND A.ACCOUNTISN = ? AND A.CHEQUESTATUSDATE <=? "
						+ " AND B.ISSUEDATE <= ? AND B.BOOKSTATUS=?"
						+ " AND A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.MODULE = B.MODULE AND A.SCHEME = B.SCHEME"
						+ " AND A.ACCOUNTNO = B.ACCOUNTNO "
						+ " AND A.CHEQUENO BETWEEN B.SERIALNOFROM AND B.SERIALNOTO"
						+ " AND A.CHEQUESTATUS IN ('I', 'P', 'S','L','C','U')) GROUP BY SERIES,SERIALNOFROM,SERIALNOTO ORDER BY SERIALNOFROM, SERIALNOTO",
				objParams);

			if (isRowSetEmpty(rs))
				return;
			// Moving the cursor to the end and back leaves it before the first row, so the loop
			// below reads every row from the start.
			rs.last();
			rs.beforeFirst();
			while (rs.next()) {
				// Rows are written by position: the i-th group goes to the i-th cheque book.
				// getChequeBooks() must list the active books in the same SERIALNOFROM, SERIALNOTO
				// order as this query (fetchChequeBookIssues uses that order) and hold at least as
				// many entries as there are groups, or indexing runs past the array.
				chqIssueArr[chqSerialNo].setTotChqsIssued(rs.getInt("TOTCHQSISSUED"));

				chqIssueArr[chqSerialNo].setTotChqsLost(rs.getInt("TOTCHQSLOST"));
				chqIssueArr[chqSerialNo].setTotChqsPaid(rs.getInt("TOTCHQSPAID"));
				chqIssueArr[chqSerialNo].setTotChqsStopped(rs.getInt("TOTCHQSSTOPPED"));
				chqIssueArr[chqSerialNo].setTotChqsSurrender(rs.getInt("TOTCHQSSURRENDER"));
				chqIssueArr[chqSerialNo].setTotChqsCancelled(rs.getInt("TOTCHQSCANCELLED"));
				chqSerialNo++;
			}
			rs.close();

			modInfo.setChequeBooks(chqIssueArr);

		} catch (SQLException sqe) {
			Object[] errParams = { "CHQLEAFDETAILS" };
			throw new DMEjbException(new ExCode("error.fetch.table", errParams));
		}
	}

	/* Counts the returned instruments of each active cheque book
	 * from the inward return table.
	 */
	private void fetchReturnedChequeCounts(ChequeBookDetailInfo modInfo, java.sql.Date transDate) throws RemoteException {
		AccountKey acctKey = modInfo.getAccountKey();

		ChequeBookIssue[] chqIssueArr = modInfo.getChequeBooks();
		int chqSerialNo = 0;
		// The last two placeholders are C.BATCHDATE and A.ISSUEDATE, in that order, and both take
		// transDate.
		Object[] objParams =
			{ acctKey.getBank(),
				acctKey.getBranch(),
				acctKey.getModule(),
				acctKey.getScheme(),
				new Long(acctKey.getAcctISN()),
				"A",
				transDate,
				transDate };
		// The join to INWARDRETURN is on account only, so every active book gets a group once the
		// account has any inward return up to transDate. The CASE counts only instrument numbers
		// inside that book's serial range, so a book can report 0.
		String strSql =
			"SELECT   COUNT (CASE WHEN C.INSTRUMENTNO BETWEEN A.SERIALNOFROM AND A.SERIALNOTO THEN C.INSTRUMENTNO  END) TOTCHQSRETURNED, "
				+ "A.SERIES , A.SERIALNOFROM , A.SERIALNOTO FROM CHQBOOKISSUE A, INWARDRETURN C WHERE A.BANK = ? AND A.BRANCH = ? AND "
				+ "A.MODULE = ? AND A.SCHEME = ? AND A.ACCOUNTISN = ? AND A.BOOKSTATUS=? AND C.BATCHDATE <= ? AND A.ISSUEDATE<=? AND A.BANK = C.BANK"
				+ " AND A.BRANCH = C.BRANCH AND A.MODULE = C.MODULE AND A.SCHEME = C.SCHEME AND A.ACCOUNTNO = C.ACCOUNTNO"
				+ " GROUP BY A.SERIES, A.SERIALNOFROM, A.SERIALNOTO ORDER BY  A.SERIALNOFROM, A.SERIALNOTO";
		RowSet rs = null;
		try {
			rs = getDataMgr().getRowSet(strSql, objParams);
			if (isRowSetEmpty(rs))
				return;
			rs.last();
			rs.beforeFirst();
			while (rs.next()) {
				// Same positional rule as fetchChequeBookCounts: the books array must follow
				// SERIALNOFROM, SERIALNOTO order.
				chqIssueArr[chqSerialNo].setTotChqsReturned(rs.getInt("TOTCHQSRETURNED"));
				chqSerialNo++;
			}
			rs.close();
			modInfo.setChequeBooks(chqIssueArr);

		} catch (SQLException sqe) {
			Object[] errParams = { "INWARDRETURN" };
			throw new DMEjbException(new ExCode("error.fetch.table", errParams));
		}
	}

	public ChqStopRevokeHeader[] fetchChqStpRevokeHdrForSurrenderCancel(
		String bankCode,
		long accountId,
		String chqStatus,
		Date chqStatusDate)
		throws RemoteException {
		RowSet rs = null;
		QueryByExample queryByExample = new QueryByExample();
		ChqStopRevokeHeader chqStopRevokeHeaderSearch =
			(ChqStopRevokeHeader) queryByExample.makeExamplePO(
				chqStopRevokeHeaderClass == null
					? (chqStopRevokeHeaderClass = loadClass("dm.persist.trans.ChqStopRevokeHeader"))
					: chqStopRevokeHeaderClass);

		chqStopRevokeHeaderSearch.setBranch(bankCode);
		chqStopRevokeHeaderSearch.setAcctIsn(accountId);
		chqStopRevokeHeaderSearch.setStatus(chqStatus);
		// The action example holds both codes as a quoted list, so one query returns headers of
		// either action.
		chqStopRevokeHeaderSearch.setAction("'U','C'");
		queryByExample.addRestriction("Action", 0);
		chqStopRevokeHeaderSearch.setActionDate(chqStatusDate);
		try {
			return (ChqStopRevokeHeader[]) getDataMgr().getPOList(queryByExample);
		} catch (SQLException sqe) {
			Object[] errParams = { "CHQSTPRVKHDR" };
			throw new DMEjbException(new ExCode("error.fetch.table", errParams), sqe);
		}

	}

	private ChqStopRevokeHeader[] fetchStopRevokeHeaders(ChequeBookDetailInfo modInfo) throws RemoteException {
		ChqStopRevokeHeader[] chqStpRevokHdrArr = null;
		AccountKey acctKey = modInfo.getAccountKey();
		RowSet rs = null;
		int chqStpRvokHdrNo = 0;
		try {
			Object[] objParams = {
				acctKey.getBank(),
				acctKey.getBranch(),
				acctKey.getModule(),
				acctKey.getScheme(),
				new Long(acctKey.getAcctISN()),
				modInfo.getChequeStatusDate(),
				modInfo.getChequeStatusDate(),
				"A",
				"C" };

			// Only action C headers are read. A header is tied to an active book by its start
			// number alone, so its end number may lie past that book's SERIALNOTO.
			rs =
				getDataMgr().getRowSet(
					"SELECT  A.ACTION , A.CHEQUESTARTNO, A.CHEQUEENDNO, A.ACTIONDATE " +
					" FROM CHQSTPRVKHDR A" +
					", CHQBOOKISSUE B" +
					" WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? AND A.SCHEME = ?"
						+ " AND A.ACCOUNTISN = ? AND A.ACTIONDATE <= ?"
						+ " AND B.ISSUEDATE <= ?"
						+ " AND B.BOOKSTATUS = ? AND A.ACTION=?"
						+ " AND A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.MODULE = B.MODULE AND A.SCHEME = B.SCHEME"
						+ " AND A.ACCOUNTISN = B.ACCOUNTISN"
						+ " AND A.CHEQUESTARTNO BETWEEN B.SERIALNOFROM AND B.SERIALNOTO"
						+ " ORDER BY B.SERIALNOFROM, B.SERIALNOTO",
					objParams);
			// Callers get null, not an empty array, when no header matches.
			if (isRowSetEmpty(rs)) // no stop/revoke record exists then return
				return null;
			// getRow() on the last row gives the row count, which sizes the array before the
			// cursor goes back to the start.
			rs.last();
			chqStpRevokHdrArr = new ChqStopRevokeHeader[rs.getRow()];
			rs.beforeFirst();
			while (rs.next()) {
				chqStpRevokHdrArr[chqStpRvokHdrNo] = new ChqStopRevokeHeader();
				chqStpRevokHdrArr[chqStpRvokHdrNo].setAction(rs.getString("ACTION"));
				chqStpRevokHdrArr[chqStpRvokHdrNo].setChequeStartNo(rs.getLong("CHEQUESTARTNO"));
				chqStpRevokHdrArr[chqStpRvokHdrNo].setChequeEndNo(rs.getLong("CHEQUEENDNO"));
				chqStpRevokHdrArr[chqStpRvokHdrNo].setActionDate(rs.getDate("ACTIONDATE"));
				chqStpRvokHdrNo++;
			}
			rs.close();

		} catch (SQLException sqe) {
			Object[] errParams = { "CHQSTPRVKHDR" };
			throw new DMEjbException(new ExCode("error.fetch.table", errParams), sqe);
		}
		return chqStpRevokHdrArr;
	}

	private ChequeLeaf[] fetchChequeLeaves(ChequeBookDetailInfo modInfo) throws RemoteException {
		AccountKey acctKey = modInfo.getAccountKey();
		RowSet rs = null;
		int chqSerialNo = 0;
		ChequeLeaf[] chqLeaves = null;

		try {
			Object[] objParams = {
				acctKey.getBank(),
				acctKey.getBranch(),
				acctKey.getModule(),
				acctKey.getScheme(),
				new Long(acctKey.getAcctISN()),
				modInfo.getChequeStatusDate(),
				modInfo.getChequeStatusDate(),
				"A" };

			rs =
				getDataMgr().getRowSet(
					"SELECT A.CHEQUESTATUSDATE , A.SERIES, A.CHEQUENO , A.CHEQUESTATUS FROM CHQLEAFDETAILS A,"
						+ " CHQBOOKISSUE B"
						+ " WHERE A.BANK=? AND A.BRANCH=? AND A.MODULE=? AND A.SCHEME=?"
						+ " AND A.ACCOUNTISN = ? AND A.CHEQUESTATUSDATE <= ? AND B.ISSUEDATE <=? AND B.BOOKSTATUS = ? "
						+ " AND A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.MODULE = B.MODULE AND A.SCHEME = B.SCHEME"
						+ " AND A.ACCOUNTISN = B.ACCOUNTISN"
						+ " AND A.CHEQUENO BETWEEN B.SERIALNOFROM AND B.SERIALNOTO"
						+ " ORDER BY A.CHEQUENO ",
					objParams);

			// Returns null when no leaf matches, so callers must check for null before reading the
			// array.
			if (isRowSetEmpty(rs))
				return null;
			rs.last();
			chqLeaves = new ChequeLeaf[rs.getRow()];
			rs.beforeFirst();
			while (rs.next()) {
				chqLeaves[chqSerialNo] = new ChequeLeaf();
				chqLeaves[chqSerialNo].setChequeStatusDate(rs.getDate("CHEQUESTATUSDATE"));
				chqLeaves[chqSerialNo].setSeries(rs.getString("SERIES"));
				chqLeaves[chqSerialNo].setChequeNo(rs.getLong("CHEQUENO"));
				chqLeaves[chqSerialNo].setChequeStatus(rs.getString("CHEQUESTATUS"));
				chqSerialNo++;
			}
			rs.close();
		} catch (SQLException sqe) {
			Object[] errParams = { "CHQLEAFDETAILS" };
			throw new DMEjbException(new ExCode("error.fetch.table", errParams), sqe);
		}
		return chqLeaves;
	}

	private ChequeBookIssue[] fetchChequeBookIssues(ChequeBookDetailInfo modInfo) throws RemoteException {
		ChequeBookIssue[] chqBookIssueArr = null;
		AccountKey acctKey = modInfo.getAccountKey();

		QueryByExample queryByExample = new QueryByExample();
		ChequeBookIssue chequeBookIssueSearch =
			(ChequeBookIssue) queryByExample.makeExamplePO(
				chequeBookIssueClass == null
					? (chequeBookIssueClass = loadClass("dm.persist.trans.ChequeBookIssue"))
					: chequeBookIssueClass);
		// This order matches the GROUP BY ... ORDER BY of the count queries. The count methods
		// depend on it to write totals into the right books.
		queryByExample.setOrderByFields(
			new String[] {
				chequeBookIssueSearch.getDbColumnFor("SerialNoFrom")
					+ ", "
					+ chequeBookIssueSearch.getDbColumnFor("SerialNoTo")});
		chequeBookIssueSearch.setBank(acctKey.getBank());
		chequeBookIssueSearch.setBranch(acctKey.getBranch());
		chequeBookIssueSearch.setAcctIsn(acctKey.getAcctISN());
		chequeBookIssueSearch.setBookStatus("A");
		chequeBookIssueSearch.setIssuedDate(modInfo.getChequeStatusDate());
		queryByExample.addRestriction("IssuedDate", 8);

		try {
			return (ChequeBookIssue[]) getDataMgr().getPOList(queryByExample);
		} catch (SQLException sqe) {
			Object[] errParams = { "CHQBOOKISSUE" };
			throw new DMEjbException(new ExCode("error.fetch.table", errParams), sqe);
		}

	}

	public NavigationInfo fetchPendingRecords(
		NavigationInfo navigationInfo,
		Date startDate,
		Date endDate,
		boolean dateSpecified)
		throws RemoteException {
		// Count and page must use the same filters (bank, optional branch, status S, optional date
		// range), or the record count will not match what paging shows.
		navigationInfo.setRecordCount(
			countPendingRequests(navigationInfo.getBank(), navigationInfo.getBranch(), startDate, endDate, dateSpecified));

		ChqBookRequest[] chqBookRequestArr =
			loadPendingRequests(navigationInfo, startDate, endDate, dateSpecified);

		// Only a null page raises the error. An empty array is stored as is.
		if (chqBookRequestArr == null) {
			Object[] errParams = { "CHQBOOKREQUEST" };
			throw new DMEjbException(new ExCode("no.recs.in.table", errParams));
		}

		navigationInfo.setDmPersistArray(chqBookRequestArr);
		return navigationInfo;
	}

	private ChqBookRequest[] loadPendingRequests(
		NavigationInfo navigationInfo,
		Date startDate,
		Date endDate,
		boolean dateSpecified)
		throws RemoteException {
		ChqBookRequest[] chqBookRequestArr = null;
		QueryByExample queryByExample = new QueryByExample();
		ChqBookRequest chqBookRequestSearch =
			(ChqBookRequest) queryByExample.makeExamplePO(
				chqBookRequestClass == null
					? (chqBookRequestClass = loadClass("dm.persist.trans.ChqBookRequest"))
					: chqBookRequestClass);

		chqBookRequestSearch.setBank(navigationInfo.getBank());

		
		// A blank or null branch leaves branch unset, so requests from every branch of the bank
		// match.
		if(navigationInfo.getBranch()!=null && navigationInfo.getBranch().trim().length()>0){
		chqBookRequestSearch.setBranch(navigationInfo.getBranch());
		}
			
		chqBookRequestSearch.setBookStatus("S");
		
		// Both dates must be given when dateSpecified is true. startDate is also set as the
		// example value, and the pair is passed with the restriction.
		if (dateSpecified) {
			Date[] dateBetween = new Date[] { startDate, endDate };
			chqBookRequestSearch.setIssuedDate(startDate);
			queryByExample.addRestriction("IssuedDate", 13, dateBetween);

		}

		try {
			chqBookRequestArr =
				(ChqBookRequest[]) getDataMgr().getRowsInRange(
					queryByExample,
					navigationInfo.getStartIndex(),
					navigationInfo.getEndIndex());
		} catch (SQLException sqe) {
			Object[] errParams = { "CHQBOOKREQUEST" };
			throw new DMEjbException(new ExCode("error.fetch.table", errParams));
		}
		return chqBookRequestArr;
	}

	private int countPendingRequests(
		String bankCode,
		String branch,
		Date startDate,
		Date endDate,
		boolean dateSpecified)
		throws RemoteException {
		QueryByExample queryByExample = new QueryByExample();
		ChqBookRequest chqBookRequestSearch =
			(ChqBookRequest) queryByExample.makeExamplePO(
				chqBookRequestClass == null
					? (chqBookRequestClass = loadClass("dm.persist.trans.ChqBookRequest"))
					: chqBookRequestClass);

		chqBookRequestSearch.setBank(bankCode);
		if(branch!=null && branch.trim().length()>0){
		chqBookRequestSearch.setBranch(branch);
		}
	
		chqBookRequestSearch.setBookStatus("S");
		if (dateSpecified) {
			Date[] dateBetween = new Date[] { startDate, endDate };
			chqBookRequestSearch.setIssuedDate(startDate);
			queryByExample.addRestriction("IssuedDate", 13, dateBetween);

		}

		try {
			return getDataMgr().getCountRows(queryByExample);
		} catch (SQLException sqe) {
			Object[] errParams = { "CHQBOOKREQUEST" };
			throw new DMEjbException(new ExCode("error.fetch.table", errParams), sqe);
		}
	}

	/**
	 * For each request, it is marked F and then its serial range goes back to status A in
	 * inventory. An empty array does nothing. A null array throws NullPointerException.
	 */
	public void updatePendingRecords(ChqBookRequest[] failedChqBookRequests) throws RemoteException {
		for (int i = 0; i < failedChqBookRequests.length; i++) {
			markRequestFailed(failedChqBookRequests[i]);
			reactivateRequestInventory(failedChqBookRequests[i]);
		}
	}

	/**
	 * Only the request key, status F, process date and failure reason are set on the record sent
	 * for update.
	 */
	private void markRequestFailed(ChqBookRequest failedChqBookRequest) throws RemoteException {
		ChqBookRequest chqBookRequest = new ChqBookRequest();
		chqBookRequest.initPrimitivesAsNull();
		chqBookRequest.setBank(failedChqBookRequest.getBank());
		chqBookRequest.setBranch(failedChqBookRequest.getBranch());
		chqBookRequest.setModule(failedChqBookRequest.getModule());
		chqBookRequest.setScheme(failedChqBookRequest.getScheme());
		chqBookRequest.setAcctNo(failedChqBookRequest.getAcctNo());
		chqBookRequest.setRequestNo(failedChqBookRequest.getRequestNo());
		chqBookRequest.setBookStatus("F");
		chqBookRequest.setProcessDate(failedChqBookRequest.getProcessDate());
		chqBookRequest.setFailureReason(failedChqBookRequest.getFailureReason());
		authorRejectChqBookRequest(chqBookRequest);
	}

	/**
	 * The issue built here carries only bank, branch, instrument code, series and serial range.
	 * That is all the inventory status update receives.
	 */
	private void reactivateRequestInventory(ChqBookRequest request) throws RemoteException {
		ChequeBookIssue chequeBookIssue = new ChequeBookIssue();

		chequeBookIssue.setBank(request.getBank());
		chequeBookIssue.setBranch(request.getBranch());
		chequeBookIssue.setInstrumentCode(request.getInstrumentCode());
		chequeBookIssue.setSeries(request.getSeries());
		chequeBookIssue.setSerialNoFrom(request.getSerialNoFrom());
		chequeBookIssue.setSerialNoTo(request.getSerialNoTo());
		updateInventoryBookStatus(chequeBookIssue, "A");

	}

	/**
	 * Checks the login branch when cheques are issued centrally, and that the
	 * cheque request number, if given, exists for the account.
	 */
	private void validateChqRequestBranch(AccountKey acctKey, String chqReqNo, String branchCode) throws RemoteException {
		// The remote branch check runs only when the bank issues cheques centrally. The request
		// number check below runs either way.
		if (AppParams.getBankParam(acctKey.getBank()).isCentralChequeIssue())
			new AccountOtherTransHelper().isCheckRemoteBranch(
				acctKey.getBank(),
				acctKey.getBranch(),
				branchCode);

		// A null or empty request number skips the existence check.
		if (chqReqNo == null || chqReqNo.equalsIgnoreCase(""))
			return;
		ensureRequestValid(acctKey, chqReqNo);

	}

	private void ensureRequestValid(AccountKey acctKey, String chqReqNo) throws RemoteException {

		ChqBookRequest chbookRequest = findChqBookRequest(acctKey, chqReqNo);

		if (chbookRequest == null) {
			// A missing request gets the same error whether the number is wrong or the request is
			// held elsewhere; the lookup cannot tell these apart.
			throw new DMEjbException(new ExCode("request.number.is.invalid.or.in.process"));
		}
	}

	private ChqBookRequest findChqBookRequest(AccountKey acctKey, String chqReqNo) throws RemoteException {
		QueryByExample queryByExample = new QueryByExample();
		ChqBookRequest chbookRequest =
			((ChqBookRequest) queryByExample.makeExamplePO(
				chqBookRequestClass == null
					? (chqBookRequestClass = loadClass("dm.persist.trans.ChqBookRequest"))
					: chqBookRequestClass));
		chbookRequest.setBank(acctKey.getBank());
		chbookRequest.setBranch(acctKey.getBranch());
		chbookRequest.setModule(acctKey.getModule());
		chbookRequest.setScheme(acctKey.getScheme());
		chbookRequest.setAcctNo(acctKey.getAcctNo());
		// chqReqNo must be numeric. Otherwise NumberFormatException propagates instead of a
		// DMEjbException.
		chbookRequest.setRequestNo(Long.parseLong(chqReqNo));
		try {
			return (ChqBookRequest) getDataMgr().getPO(queryByExample);
		} catch (SQLException sqe) {
			Object[] errParams = { "CHQBOOKREQUEST" };
			throw new DMEjbException(new ExCode("error.fetch.table", errParams), sqe);
		}

	}

	public void authRejectChqBookRequest(ChqBookRequest updatedRequest) throws RemoteException {
		QueryByExample queryByExample = new QueryByExample();
		ChqBookRequest entryExample =
			((ChqBookRequest) queryByExample.makeExamplePO(
				chqBookRequestClass == null
					? (chqBookRequestClass = loadClass("dm.persist.trans.ChqBookRequest"))
					: chqBookRequestClass));

		// The update is matched on the full request key: bank, branch, module, scheme, account and
		// request number.
		entryExample.setBank(updatedRequest.getBank());
		entryExample.setBranch(updatedRequest.getBranch());
		entryExample.setModule(updatedRequest.getModule());
		entryExample.setScheme(updatedRequest.getScheme());
		entryExample.setAcctNo(updatedRequest.getAcctNo());
		entryExample.setRequestNo(updatedRequest.getRequestNo());
		try {
			getDataMgr().updatePO(updatedRequest, queryByExample);
			// Unless the request is now in status "A", its inventory book goes back to active
			if (!updatedRequest.getBookStatus().equalsIgnoreCase("A"))
				reactivateRequestInventory(updatedRequest);

		} catch (SQLException sqe) {
			Object[] errParams = { "CHQBOOKREQUEST" };
			throw new DMEjbException(new ExCode("error.upd.table", errParams), sqe);
		}

	}

	/**
	 * Cheque requisition details for an account, with the old request when a request number is given.
	 */
	public ChequeBookDetailInfo getDetailsForChequeBookRequisition(ChequeBookDetailInfo chequeBookDetailInfo)
		throws RemoteException {
		AccountOtherTransHelper acctOtTrHlp = new AccountOtherTransHelper();
		// The branch check runs before any lookup, so a rejected login branch stops the call
		// before the request is read.
		acctOtTrHlp.isCheckRemoteBranch(
			chequeBookDetailInfo.getAccountKey().getBank(),
			chequeBookDetailInfo.getAccountKey().getBranch(),
			chequeBookDetailInfo.getLoginBranch());
		ChqBookRequest chqBookRequest = null;

		Scheme scheme = AppParams.getImplementedScheme(
			chequeBookDetailInfo.getAccountKey().getBank(),
			chequeBookDetailInfo.getAccountKey().getBranch(),
			chequeBookDetailInfo.getAccountKey().getModule(),
			chequeBookDetailInfo.getAccountKey().getScheme());

		// The request is looked up with the key returned by getCustomerAccount, not the key the
		// caller passed in.
		if (!(chequeBookDetailInfo.getRequestNo() == null || chequeBookDetailInfo.getRequestNo().equalsIgnoreCase("")))
			chqBookRequest =
				getChqBookRequestOrFail(
					getAccountMgr().getCustomerAccount(chequeBookDetailInfo.getAccountKey(), true).getAcctKey(),
					chequeBookDetailInfo.getRequestNo());

		ChequeBookDetailInfo modInfo = getInfoForChequeBookIssue(chequeBookDetailInfo.getAccountKey());

		modInfo.setOldChqBookRequest(chqBookRequest);

		// checkNoPendingChequeBookIssue runs only for schemes with a positive number of free
		// cheques per year.
		if (scheme.getNumFreeChequesPerYear() + "" != null && scheme.getNumFreeChequesPerYear() > 0)
			modInfo = checkNoPendingChequeBookIssue(modInfo);

		return modInfo;
	}

	private ChqBookRequest getChqBookRequestOrFail(AccountKey accountKey, String requestNo) throws RemoteException {
		ChqBookRequest chqBookRequest = findChqBookRequest(accountKey, requestNo);

		if (chqBookRequest == null) {
			throw new DMEjbException(new ExCode("request.number.is.invalid.or.in.process"));
		}

		return chqBookRequest;
	}

	/**
	 * Updates the cheque requisition, and swaps the inventory book statuses when the
	 * requisition is linked with a physical cheque book.
	 */
	public void updateChqRequisition(ChequeBookDetailInfo cheqBookDetailInfo) throws RemoteException {
		cheqBookDetailInfo.getCheqBookRequest();
		ChqBookRequest chqBookRequest = cheqBookDetailInfo.getChqBookRequest();
		ChqBookRequest chqBookOldRequest = cheqBookDetailInfo.getOldChqBookRequest();

		// Bank and branch always come from the stored request, whatever the edited request
		// carries.
		chqBookRequest.setBank(chqBookOldRequest.getBank());
		chqBookRequest.setBranch(chqBookOldRequest.getBranch());
		cheqBookDetailInfo.setChqBookRequest(chqBookRequest);
		ChequeBookIssue chequeBookIssue = buildChequeBookIssue(cheqBookDetailInfo);

		if (fetchInstrumentType(
				chqBookOldRequest.getBank(),
				cheqBookDetailInfo.getChequeBookIssue().getInstrumentCode(),
				"CH").isInstrumentInventory()) {
			// Statuses change only for inventory-tracked instrument types with multiple cheques
			// and not a single leaf. The old book is released to A before the new one is marked I.
			if (cheqBookDetailInfo.isMultipleCheques() && !cheqBookDetailInfo.isSingleLeaf()) {
				updateInventoryBookStatus(chqBookOldRequest, "A");
				updateInventoryBookStatus(chequeBookIssue, "I");
			}
		}
		// The request update and audit trail are written whether or not inventory statuses
		// changed.
		updateChqBookRequestWithAudit(
			chqBookRequest,
			chqBookOldRequest,
			cheqBookDetailInfo.getAuditTrail());

	}

    public static Class branchMasterClass;
    public static Class changesTxnClass;
    public static Class ibrMasterClass;

    /**
     * Builds the issue record for the customer account. Account fields come from the customer's
     * account key; range, book and instrument fields come from the request.
     */
    private ChequeBookIssue buildChequeBookIssue(ChequeBookDetailInfo pChequeBookDetailInfo) throws RemoteException{
        ChqBookRequest chqBookRequest = pChequeBookDetailInfo.getChqBookRequest();
        validateInstrumentCodeExists(chqBookRequest.getBank(),chqBookRequest.getInstrumentCode());
        validateInventoryAvailable(chqBookRequest);
        validateRequestLeavesPerBook(chqBookRequest);
        AccountKey custAcctKey =  pChequeBookDetailInfo.getCustAcct().getAcctKey();
        String acctBank = custAcctKey.getBank();
        ChequeBookIssue chequeBookIssue = new ChequeBookIssue();
        chequeBookIssue.setModule(custAcctKey.getModule());
        chequeBookIssue.setScheme(custAcctKey.getScheme());
        chequeBookIssue.setAcctNo(custAcctKey.getAcctNo());
        chequeBookIssue.setAcctIsn(custAcctKey.getAcctISN());
        chequeBookIssue.setSerialNoFrom(chqBookRequest.getSerialNoFrom());
        chequeBookIssue.setSerialNoTo(chqBookRequest.getSerialNoTo());
        chequeBookIssue.setLeavesPerBook(chqBookRequest.getLeavesPerBook());
        chequeBookIssue.setNumChequeBooks(chqBookRequest.getNumChequeBooks());
        chequeBookIssue.setInstrumentCode(chqBookRequest.getInstrumentCode());
        chequeBookIssue.setBank(chqBookRequest.getBank());
        chequeBookIssue.setBranch(chqBookRequest.getBranch());
        chequeBookIssue.setSeries(chqBookRequest.getSeries());
        boolean issueSingleLeaf =  pChequeBookDetailInfo.isSingleLeaf();
        // A starting serial number of 0 skips every serial-range check and returns the issue with
        // the request's range as is.
        if(chqBookRequest.getSerialNoFrom()!= 0){
            // Inventory validations
            validateInventoryForIssue(acctBank,chequeBookIssue,issueSingleLeaf);
            // computeSerialNoTo may return a different object, so the reassigned one is what is
            // stored on the detail info and checked below.
            chequeBookIssue = computeSerialNoTo(chequeBookIssue, issueSingleLeaf);
            int requestNo =0;
            if (pChequeBookDetailInfo.getRequestNo() != null
                && !pChequeBookDetailInfo.getRequestNo().equalsIgnoreCase("")){
                requestNo = Integer.parseInt(pChequeBookDetailInfo.getRequestNo());
                // Set before countChqBookRequests so the count matches on this number. A
                // non-numeric value throws NumberFormatException, while null or empty keeps the
                // request's own number.
                chqBookRequest.setRequestNo(requestNo);
            }
            pChequeBookDetailInfo.setChequeBookIssue(chequeBookIssue);
            // Inventory is checked here only when no request with this bank, branch, request
            // number, series and serial range is recorded yet; an existing request skips
            // checkInventoryForIssue.
            if (countChqBookRequests(chqBookRequest) == 0){
                checkInventoryForIssue(acctBank,chequeBookIssue,pChequeBookDetailInfo.isSingleLeaf());
            }
            // Other validations
            if (issueSingleLeaf) {
                // A single leaf also needs the individual cheque to be unissued; the range check
                // below applies in both cases.
                checkChequeNotIssued(chequeBookIssue);
            }
            checkChequeRangeUnissued(chequeBookIssue);
        }
        return chequeBookIssue;
    }

    private void updateChqBookRequestWithAudit(ChqBookRequest dbChequeBookRequest, ChqBookRequest oldChequeBookRequest, AuditTrail pAuditTrail) throws RemoteException{
        QueryByExample queryByExample = new QueryByExample();
        ChqBookRequest chqBookRequestExample =
            (ChqBookRequest)queryByExample.makeExamplePO(chqBookRequestClass == null ? chqBookRequestClass = loadClass("dm.persist.trans.ChqBookRequest"):chqBookRequestClass);
        chqBookRequestExample.setBank(oldChequeBookRequest.getBank());
        chqBookRequestExample.setBranch(oldChequeBookRequest.getBranch());
        // Rows are matched by the old request's bank, branch and request number, and this update
        // does not change those key fields.
        chqBookRequestExample.setRequestNo(oldChequeBookRequest.getRequestNo());
        ChqBookRequest chqBookRequestToUpdate = new ChqBookRequest();
        // Fields not set below stay out of the update. forceUpdate keeps the two boolean flags in
        // the update whatever their value.
        chqBookRequestToUpdate.initPrimitivesAsNull();
        chqBookRequestToUpdate.setIssuedDate(dbChequeBookRequest.getIssuedDate());
        chqBookRequestToUpdate.setOperatorId(dbChequeBookRequest.getOperatorId());
        chqBookRequestToUpdate.setInstrumentCode(dbChequeBookRequest.getInstrumentCode());
        chqBookRequestToUpdate.setSeries(dbChequeBookRequest.getSeries());
        chqBookRequestToUpdate.setNumChequeBooks(dbChequeBookRequest.getNumChequeBooks());
        chqBookRequestToUpdate.setLeavesPerBook(dbChequeBookRequest.getLeavesPerBook());
        chqBookRequestToUpdate.setSerialNoFrom(dbChequeBookRequest.getSerialNoFrom());
        chqBookRequestToUpdate.setSerialNoTo(dbChequeBookRequest.getSerialNoTo());
        chqBookRequestToUpdate.setIsAtPar(dbChequeBookRequest.isAtPar());
        chqBookRequestToUpdate.forceUpdate("isAtPar");
        chqBookRequestToUpdate.setChargeCode(dbChequeBookRequest.getChargeCode());
        chqBookRequestToUpdate.setIsRecoverLater(dbChequeBookRequest.isRecoverLater());
        chqBookRequestToUpdate.forceUpdate("isRecoverLater");
        chqBookRequestToUpdate.setActualCharges(dbChequeBookRequest.getActualCharges());
        chqBookRequestToUpdate.setCalcCharges(dbChequeBookRequest.getCalcCharges());
        try{
            getDataMgr().updatePO(chqBookRequestToUpdate, queryByExample);
        }catch(SQLException sqlException){
            throw new DMEjbException(new ExCode("error.upd.table",new Object[]{"CHQBOOKREQUEST"}),
                sqlException);
        }// end try..catch
        // Add column wise audit trails for the changed fields
        getMainMgr().insertColumnWiseAuditTrailsForUpdate(
            chqBookRequestToUpdate,
            oldChequeBookRequest,
            pAuditTrail);
    }// end method updateChqBookRequestWithAudit

    private void updateInventoryBookStatus(ChqBookRequest pChqBookRequest,String inventoryBookStatus) throws RemoteException{
        QueryByExample queryByExample = new QueryByExample();
        InventoryBook inventoryBookExample =
            (InventoryBook)queryByExample.makeExamplePO(inventoryBookClass == null ? inventoryBookClass = loadClass("dm.persist.remit.InventoryBook"):inventoryBookClass);
        inventoryBookExample.setBank(pChqBookRequest.getBank());
        inventoryBookExample.setBranch(pChqBookRequest.getBranch());
        // The request's instrument code is matched against the inventory's instrument type.
        inventoryBookExample.setInstrumentType(pChqBookRequest.getInstrumentCode());
        inventoryBookExample.setSeries(pChqBookRequest.getSeries());
        inventoryBookExample.setStartNo(pChqBookRequest.getSerialNoFrom());
        // StartNo and EndNo are matched with restriction codes 9 and 8; the other fields are
        // matched exactly.
        queryByExample.addRestriction("StartNo",9);
        inventoryBookExample.setEndNo(pChqBookRequest.getSerialNoTo());
        queryByExample.addRestriction("EndNo",8);
        InventoryBook inventoryBookToUpdate = new InventoryBook();
        inventoryBookToUpdate.initPrimitivesAsNull();
        inventoryBookToUpdate.setBookStatus(inventoryBookStatus);
        try{
            getDataMgr().updatePO(inventoryBookToUpdate, queryByExample);
        }catch(SQLException sqlException){
            throw new DMEjbException(new ExCode("error.upd.table",new Object[]{"INVENTORYBOOKWISE"}),
                sqlException);
        }// end try..catch
    }// end method updateInventoryBookStatus

    public void deleteChqRequisition(ChqBookRequest pChqBookRequest, AuditTrail pAuditTrail) throws RemoteException{
        // The inventory range of the request is set back to status A before the request row is
        // deleted.
        updateInventoryBookStatus(pChqBookRequest,"A");
        QueryByExample queryByExample = new QueryByExample();
        ChqBookRequest chqBookRequestExample =
            (ChqBookRequest)queryByExample.makeExamplePO(chqBookRequestClass == null ? chqBookRequestClass = loadClass("dm.persist.trans.ChqBookRequest"):chqBookRequestClass);
        chqBookRequestExample.setBank(pChqBookRequest.getBank());
        chqBookRequestExample.setBranch(pChqBookRequest.getBranch());
        chqBookRequestExample.setRequestNo(pChqBookRequest.getRequestNo());
        try{
            getDataMgr().deletePO(queryByExample);
        }catch(SQLException sqlException){
            throw new DMEjbException(new ExCode("error.del.table",new Object[]{"CHQBOOKREQUEST"}),
                sqlException);
        }// end try catch
        // Insert Audit Trails for columns lost during delete of the record.
        auditChqBookRequestChanges(pChqBookRequest,pAuditTrail);
    }// end method deleteChqRequisition

    private void auditChqBookRequestChanges(ChqBookRequest pChqBookRequest, AuditTrail pAuditTrail) throws RemoteException{
        pAuditTrail.setColumnName(pChqBookRequest.getDbColumnFor("Bank"));
        pAuditTrail.setOldValue(pChqBookRequest.getBank());
        pAuditTrail.setColumnName(pChqBookRequest.getDbColumnFor("Branch"));
        pAuditTrail.setOldValue(pChqBookRequest.getBranch());
        pAuditTrail.setColumnName(pChqBookRequest.getDbColumnFor("RequestNo"));
        pAuditTrail.setOldValue(String.valueOf(pChqBookRequest.getRequestNo()));
        logAuditTrail(pAuditTrail);
    }// end auditChqBookRequestChanges

    /**
     * Wraps a RemoteException from the audit insert in DMEjbException, so callers need no handling
     * of their own.
     */
    private void logAuditTrail(AuditTrail pAuditTrail) {
        try{
            getMainMgr().insertAuditTrail(pAuditTrail);
        }catch(RemoteException remoteException){
            throw new DMEjbException(
                new ExCode("error.ins.table",new Object[]{"AUDITTRAIL"}),
                remoteException);
        }// end try..catch
    }// end logAuditTrail

    /**
     * Counts requests with the same bank, branch, request number, series and serial range.
     */
    private int countChqBookRequests(ChqBookRequest pChqBookRequest) throws RemoteException{
        int numChqBookRequests = 0;
        QueryByExample queryByExample = new QueryByExample();
        ChqBookRequest chqBookRequestExample =
            (ChqBookRequest)queryByExample.makeExamplePO(chqBookRequestClass == null ? chqBookRequestClass = loadClass("dm.persist.trans.ChqBookRequest"):chqBookRequestClass);
        chqBookRequestExample.setBank(pChqBookRequest.getBank());
        chqBookRequestExample.setBranch(pChqBookRequest.getBranch());
        chqBookRequestExample.setRequestNo(pChqBookRequest.getRequestNo());
        chqBookRequestExample.setSeries(pChqBookRequest.getSeries());
        chqBookRequestExample.setSerialNoFrom(pChqBookRequest.getSerialNoFrom());
        chqBookRequestExample.setSerialNoTo(pChqBookRequest.getSerialNoTo());
        try{
            numChqBookRequests = getDataMgr().getCountRows(queryByExample);
        }catch(SQLException sqlException){
            throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"CHQBOOKREQUEST"}),
                sqlException);
        }// end try..catch
        return numChqBookRequests;
    }// end method countChqBookRequests

    // Methods added for chequeBook Request feed
    public int uploadChequeRequest(TempPersonalChequeRequest [] tempPersonalChequeRequest,String bank,String houseBranch,Date clgDate) throws RemoteException {
        int errorRecordsCount =0;
        // Earlier errors for this bank, branch and day are removed first, so the count taken after
        // processing reflects this run.
        deleteChequeRegErrors(bank,houseBranch,clgDate);

        // Clears the entire temp table, not only this bank and branch, and does so before
        // validation, so a batch with errors leaves the table empty.
        deleteTempChequeRequests();

        for(int i=0;i<tempPersonalChequeRequest.length;i++){
            String processedBranch = processTempChequeRequest(tempPersonalChequeRequest[i],bank, houseBranch, clgDate);
            // Error rows written during processing still carry the incoming branch; only the rows
            // inserted below get the branch resolved from the branch master.
            tempPersonalChequeRequest[i].setBrachId(processedBranch);
        }
        // Counts all CU errors for the day, which after the earlier delete are this run's errors.
        errorRecordsCount = countChequeRegErrors(bank, houseBranch, clgDate);

        // All-or-nothing: rows reach TMPPERCHQREQ only when the whole batch produced no error
        // rows, so one bad record keeps every record out. The returned count tells the caller
        // which case happened, with 0 meaning the batch was inserted.
        if(errorRecordsCount == 0){
            for(int i=0;i < tempPersonalChequeRequest.length;i++){
                insertTempChequeRequest(tempPersonalChequeRequest[i]);
            }
        }
        return errorRecordsCount;
    }// end method uploadChequeRequest

    private void deleteChequeRegErrors(String draweeBank ,String draweebranch,Date enteredTime) throws RemoteException{
        Object[] args = {draweeBank ,draweebranch,enteredTime};
        try{
            getDataMgr().deleteRecord(
                "DELETE FROM IWCLGREGERROR WHERE DRAWEEBANK = ? AND DRAWEEBRANCH = ? AND TRUNC(ENTEREDTIME) = ? AND MICRCODE = 'CU'",args);
        }catch(SQLException sqlException){
            throw new DMEjbException(new ExCode("error.del.table",new Object[]{"IWCLGREGERROR"}),
                sqlException);
        }// end try..catch
    }// end method deleteChequeRegErrors

    private String processTempChequeRequest(TempPersonalChequeRequest tempPersonalChequeRequest,String drawee, String draweeBranch, Date enteredClgDate) throws RemoteException{
        int count = 0;
        String message ="";
        String requestedBranch = tempPersonalChequeRequest.getBrachId();
        tempPersonalChequeRequest.setBrachId(requestedBranch);
        Date clgDate = tempPersonalChequeRequest.getDataGenDate();
        long serialNo = tempPersonalChequeRequest.getRequestNo();
        String branchId = resolveBranchId(drawee,requestedBranch,tempPersonalChequeRequest.getIssueBranch());
        // A record is an error when no request exists for the resolved branch, with its data
        // generation date as send date and its request number.
        if (countChqBookRequestsByBranch(branchId,clgDate,serialNo) == 0){
            message = buildRequestMismatchMessage(branchId, clgDate, serialNo);
                insertChequeRegError(tempPersonalChequeRequest, message,drawee,draweeBranch,enteredClgDate);
        }
        return branchId;
    }// end method processTempChequeRequest

    private void deleteTempChequeRequests() throws RemoteException{
        // TMPPERCHQREQ
        Object[] args = {};
        try{
            getDataMgr().deleteRecord(
                "DELETE FROM TMPPERCHQREQ",args);
        }catch(SQLException sqlException){
            throw new DMEjbException(new ExCode("error.del.table",new Object[]{"TMPPERCHQREQ"}),
                sqlException);
        }// end try..catch
    }// end method deleteTempChequeRequests

    private String buildRequestMismatchMessage(String branchId,
        Date clgDate,
        long serialNo) throws RemoteException{
        int branchDateSerialNoMatch = 0;
        int branchSerialNoMatch =0;
        int branchDateMatch = 0;
        int branchMatch = 0;
        int dateMatch =0;
        int serialNoMatch = 0;
        String reqBranch = null;
        Date reqClgDate = null;
        long reqSerialNo = 0;
        String message = "";
        // The req* values stay null or 0 throughout, and a 0 serial number leaves the request
        // number out of the query. Each hit below overwrites message, so the last matching check
        // wins and a serial-number-only mismatch takes precedence over all others.
        branchDateSerialNoMatch = countChqBookRequestsByBranch(reqBranch,reqClgDate,serialNo);
        if (branchDateSerialNoMatch >0){
            message = TextUtil.getLocalizedMessage(new ExCode("branch.not.match"))+
             TextUtil.getLocalizedMessage(new ExCode("data.generation.date.not.match"));
        }
        branchSerialNoMatch = countChqBookRequestsByBranch(reqBranch,clgDate,reqSerialNo);
        if (branchSerialNoMatch >0){
            message = TextUtil.getLocalizedMessage(new ExCode("branch.not.match"))+
             TextUtil.getLocalizedMessage(new ExCode("serial.number.not.match"));
        }
        branchDateMatch = countChqBookRequestsByBranch(branchId,reqClgDate,reqSerialNo);
        if (branchDateMatch >0){
            message = TextUtil.getLocalizedMessage(new ExCode("data.generation.date.not.match"))+
            TextUtil.getLocalizedMessage(new ExCode("serial.number.not.match"));
        }
        branchMatch = countChqBookRequestsByBranch(reqBranch,clgDate,serialNo);
        if (branchMatch >0){
            message = TextUtil.getLocalizedMessage(new ExCode("branch.not.match"));
        }
        dateMatch = countChqBookRequestsByBranch(branchId,reqClgDate,serialNo);
        if (dateMatch >0){
            message = TextUtil.getLocalizedMessage(new ExCode("data.generation.date.not.match"));
        }
        serialNoMatch = countChqBookRequestsByBranch(branchId,clgDate,reqSerialNo);
        if (serialNoMatch >0){
            message = TextUtil.getLocalizedMessage(new ExCode("serial.number.not.match"));
        }
        // No combination matched, so all three reasons are reported together.
        if (branchMatch == 0&&dateMatch==0&&serialNoMatch==0 && branchDateSerialNoMatch ==0 && branchSerialNoMatch ==0 &&
        branchDateMatch ==0){
            message = TextUtil.getLocalizedMessage(new ExCode("branch.not.match"))+
            TextUtil.getLocalizedMessage(new ExCode("data.generation.date.not.match"))+
            TextUtil.getLocalizedMessage(new ExCode("serial.number.not.match"));
        }
        return message;
    }// end method buildRequestMismatchMessage

    private void insertChequeRegError(TempPersonalChequeRequest tempPersonalChequeRequest,String message, String drawee, String draweeBranch, Date enteredClgDate) throws RemoteException{
        // The reason is cut to at most 45 characters; the three-part message from
        // buildRequestMismatchMessage may be longer.
        if (message.length()>45)
            message = message.substring(0,45);
        InwardClearingRegError inwardClearingRegError = new InwardClearingRegError();
        inwardClearingRegError.setDraweeBank(drawee);
        inwardClearingRegError.setDraweeBranch(draweeBranch);
        inwardClearingRegError.setProcessedBranch(tempPersonalChequeRequest.getBrachId());
        // Stored as a timestamp of the clearing date given to the upload, which the
        // TRUNC(ENTEREDTIME) filters compare against.
        inwardClearingRegError.setEnteredTime(DateUtil.getTimestamp(enteredClgDate));
        inwardClearingRegError.setClearingDate(tempPersonalChequeRequest.getDataGenDate());
        inwardClearingRegError.setModule(null);
        inwardClearingRegError.setScheme(null);
        inwardClearingRegError.setAcctNo(tempPersonalChequeRequest.getCustMicrCode());
        inwardClearingRegError.setItemSequenceNo(tempPersonalChequeRequest.getRequestNo());
        inwardClearingRegError.setSeries(tempPersonalChequeRequest.getChqSeries());
        inwardClearingRegError.setBatchNo(tempPersonalChequeRequest.getBookSize());
        // These narrowing casts keep only the low 32 bits, so long values outside the int range
        // wrap around.
        inwardClearingRegError.setDecimalNo((int)tempPersonalChequeRequest.getNoOfBooks());
        inwardClearingRegError.setInstrumentNo((int)tempPersonalChequeRequest.getChqFrom());
        inwardClearingRegError.setTxnCode((int)tempPersonalChequeRequest.getRecSerialNo());
        inwardClearingRegError.setPendingReason(message);
        // CU is the marker that deleteChequeRegErrors and countChequeRegErrors filter on.
        inwardClearingRegError.setMicrCode("CU");
        try{
            getDataMgr().insertPO(inwardClearingRegError);
        }catch(SQLException sqlException){
            throw new DMEjbException(new ExCode("error.ins.table",new Object[]{"IWCLGREGERROR"}),
                sqlException);
        }// end try ..catch
    }// end method insertChequeRegError

    private int countChequeRegErrors(String draweeBank ,String draweebranch,Date enteredTime) throws RemoteException{
        Object[] args = {draweeBank ,draweebranch,enteredTime};
        int numChequeReqErrors = 0;
        try{
            numChequeReqErrors  =
                getDataMgr().getCountRows("IWCLGREGERROR",
                                          "DRAWEEBANK = ? AND DRAWEEBRANCH = ? AND TRUNC(ENTEREDTIME) = ? AND MICRCODE = 'CU'",args);
        }catch(SQLException sqlException){
            throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"IWCLGREGERROR"}),
                sqlException);
        }// end try..catch
        return numChequeReqErrors;
    }// end method countChequeRegErrors

    private int countChqBookRequestsByBranch(String branchId,Date clgDate, long serialNo) throws RemoteException{
        int numChqBookRequest = 0;
        QueryByExample queryByExample = new QueryByExample();
        ChqBookRequest chqBookRequestExample =
            (ChqBookRequest)queryByExample.makeExamplePO(chqBookRequestClass == null ? chqBookRequestClass = loadClass("dm.persist.trans.ChqBookRequest"):chqBookRequestClass);
        chqBookRequestExample.setBranch(branchId);
        chqBookRequestExample.setSendDate(clgDate);
        // A zero or negative request number is not used as a criterion, so only branch and send
        // date are matched.
        if (serialNo > 0 )
            chqBookRequestExample.setRequestNo(serialNo);
        try{
            numChqBookRequest = getDataMgr().getCountRows(queryByExample);
        }catch(SQLException sqlException){
            throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"CHQBOOKREQUEST"}),
                sqlException);
        }// end try..catch
        return numChqBookRequest;
    }// end method countChqBookRequestsByBranch

    private void insertTempChequeRequest(TempPersonalChequeRequest tempPersonalChequeRequest) throws RemoteException{
        try{
            getDataMgr().insertPO(tempPersonalChequeRequest);
        }catch(SQLException sqlException){
            throw new DMEjbException(new ExCode("error.ins.table",new Object[]{"TMPPERCHQREQ"}),
                sqlException);
        }// end try..catch
    }// end method insertTempChequeRequest



    public String callProcForChqRequest(String bank,String houseBranch,Date txnDate,String chequeRequest) throws RemoteException{
        // Procedure Parameters
        int[] outParam = {Types.INTEGER, Types.VARCHAR};
        new SPInfo();
        Object[] inParam = {bank,houseBranch,txnDate,chequeRequest};
        try
        {
            // Four in and two out parameters fill the six placeholders, with outParam ordered
            // INTEGER then VARCHAR. The out values are not read, and the same success message is
            // returned whenever the call does not throw.
            getDataMgr().callProcedure("{call DMSP_PERCHQBOOKISSUEAUTH(?,?,?,?,?,?)}",
                                inParam,outParam);
        }
        catch (SQLException sqlException)
                {
                    throw new DMEjbException(new ExCode("proc.call.exception",
                                                     new Object[] {
                                                     "DMSP_PERCHQBOOKISSUEAUTH"}),
                                          sqlException);
                }

           return  TextUtil.getLocalizedMessage(new ExCode("file.processing.done.successfully"));
    }

    private String resolveBranchId(String drawee, String requestedBranch, String issueBranch) throws RemoteException{
        String newBranch = "";
        // Takes characters 2 to 5 of the issue branch, e.g. "XX1234YY" gives "1234". A value
        // shorter than six characters throws StringIndexOutOfBoundsException, and null throws
        // NullPointerException.
        String issueBranchCode = issueBranch.substring(2,6);
        // The requested branch is passed as the MICR code. When no branch master matches, the
        // requested branch is used unchanged.
        BranchMaster branchMaster = findBranchMaster(drawee,requestedBranch,issueBranchCode);
        if(branchMaster != null){
            newBranch = branchMaster.getBranch();
        }else{
            newBranch = requestedBranch;
        }
        return newBranch;
    }// end method resolveBranchId

    private BranchMaster findBranchMaster(String drawee, String micrCode, String branch) throws RemoteException{
        QueryByExample queryByExample = new QueryByExample();
        BranchMaster branchMasterExample =
            (BranchMaster)queryByExample.makeExamplePO(branchMasterClass == null ? branchMasterClass = loadClass("dm.persist.common.BranchMaster"):branchMasterClass);
        queryByExample.setSelectFields(new String[]{branchMasterExample.getDbColumnFor("Branch")});
        branchMasterExample.setBank(drawee);
        branchMasterExample.setMicrCode(micrCode);
        branchMasterExample.setBranch(branch);
        BranchMaster branchMasterInfo= null;
        try{
            // resolveBranchId treats a null result here as no branch master match.
            branchMasterInfo = (BranchMaster)getDataMgr().getPO(queryByExample);
        }catch(SQLException sqlException){
            throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"BRANCHMASTER"}),
                sqlException);
        }// end try .. catch
        return branchMasterInfo;
    }// end method findBranchMaster

    private ChangesTxn findStopPayChangesTxn(AccountKey pAcctKey,String accountChargeCode) throws RemoteException{
        ChangesTxn changesTxnInfo = null;
        QueryByExample queryByExample = new QueryByExample();
        ChangesTxn changesTxnExample =
            (ChangesTxn)queryByExample.makeExamplePO(changesTxnClass == null ? changesTxnClass = loadClass("dm.persist.accounts.ChangesTxn"):changesTxnClass);
        changesTxnExample.setBank(pAcctKey.getBank());
        changesTxnExample.setBranch(pAcctKey.getBranch());
        changesTxnExample.setModule(pAcctKey.getModule());
        changesTxnExample.setScheme(pAcctKey.getScheme());
        changesTxnExample.setAcctNo(pAcctKey.getAcctNo());
        changesTxnExample.setOptions("STOPPAY");
        changesTxnExample.setChargeCode(accountChargeCode);
        changesTxnExample.setStatus("I");
        try{
            changesTxnInfo  = (ChangesTxn)getDataMgr().getPO(queryByExample);
        }catch (SQLException secqlException) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                                 new Object[] {
                                                 "CHANGESTXN"}),
                                      secqlException);
        }// end try .. catch
        return changesTxnInfo;
    }// end method findStopPayChangesTxn

    public void validateRegionCode(String bank, String regionCode) throws RemoteException{
        QueryByExample queryByExample = new QueryByExample();
        IBRMaster ibrMasterExample =
            (IBRMaster)queryByExample.makeExamplePO(ibrMasterClass == null ? ibrMasterClass = loadClass("dm.persist.common.IBRMaster"):ibrMasterClass);
        ibrMasterExample.setBank(bank);
        ibrMasterExample.setRegionCode(regionCode);
        IBRMaster ibrMasterInfo = null;
        Object[] params = {"IBRMASTER"};
        try{
            ibrMasterInfo = (IBRMaster)getDataMgr().getPO(queryByExample);
            // A missing region is reported as no.recs.in.table. This exception is not an
            // SQLException, so it passes the catch below unchanged.
            if(ibrMasterInfo == null){
                throw new DMEjbException(new ExCode("no.recs.in.table",params));
            }
        }catch(SQLException sqlException){
            throw new DMEjbException(new ExCode("error.fetch.table",params), sqlException);
        }// end try .. catch
    }// end method validateRegionCode

    // This Method is to Load All the details on the basis of request number
    public String loadDetailsOnRequestNo(String requestNo) throws RemoteException{
        String details = null;
        RowSet rs = null;
        // A non-numeric or null request number throws NumberFormatException before the query runs.
        Object[] args = {new Long(requestNo)};
        try{
            rs = getDataMgr().getRowSet(
                    "SELECT DISTINCT c.bank, c.branch, c.module, c.scheme, c.accountno,"+
                    "\tm.description, s.NAME, a.namelong"+
                    " FROM chqbookrequest c, moduletypes m, schemedefinitions s, accountmaster a"+
                    "\tWHERE c.requestno =? AND c.bank = a.bank AND c.branch = a.branch"+
                    "\tAND c.module = a.module AND c.scheme = a.scheme AND c.accountno = a.accountno"+
                    "\tAND m.bank = c.bank AND m.module =c.module AND s.bank = c.bank AND s.branch = c.branch"+
                    "\tAND s.module = c.module AND s.scheme =c.scheme", args);
            if (!isRowSetEmpty(rs)) {
                            rs.last();
                            rs.beforeFirst();
                            // Each row overwrites details, so only the last row is returned, as
                            // bank#branch#module#scheme#accountno#description#name#namelong. With
                            // no rows the result is null.
                            while (rs.next()) {
                                details =
                                        rs.getString("bank") + "#" +
                                        rs.getString("branch")+"#"+
                                        rs.getString("module")+"#"+
                                        rs.getString("scheme")+"#"+
                                        rs.getString("accountno")+"#"+
                                        rs.getString("description")+"#"+
                                        rs.getString("name")+"#"+
                                        rs.getString("namelong");
                            }
                            rs.close();

            }
        }catch(SQLException sqlException){
            throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"CHQBOOKREQUEST"}),
                sqlException);
        }
        return details;
    }// end method loadDetailsOnRequestNo

    /**
     * Make sure that no pending chequebook issue record exists for the account for which chequebook is requested
     */

     private ChequeBookDetailInfo checkNoPendingChequeBookIssue(
         ChequeBookDetailInfo pChequeBookDetailInfo) throws RemoteException {

         QueryByExample queryByExample = new QueryByExample();
         ChequeBookIssue chequeBookExample =
             (ChequeBookIssue) queryByExample.makeExamplePO(chequeBookIssueClass==null ?
             chequeBookIssueClass=loadClass("dm.persist.trans.ChequeBookIssue"):chequeBookIssueClass);
             chequeBookExample.setBranch(pChequeBookDetailInfo.getCustAcct().getBranch());
             chequeBookExample.setModule(pChequeBookDetailInfo.getCustAcct().getModule());
             chequeBookExample.setScheme(pChequeBookDetailInfo.getCustAcct().getScheme());
             chequeBookExample.setAcctNo(pChequeBookDetailInfo.getCustAcct().getAcctNo());
             chequeBookExample.setAcctIsn(pChequeBookDetailInfo.getCustAcct().getAcctIsn());
             chequeBookExample.setBookStatus("E");
         int rowCount=0;
         try {
             rowCount = getDataMgr().getCountRows(queryByExample);
         } catch (SQLException ex) {
                 throw new DMEjbException(
                         new ExCode("error.fetch.table",
                                               new Object[] { "LIENREGISTER" }), ex);
         }
         // Any issue in status E for this account blocks the new request; otherwise the info is
         // returned unchanged.
         if (rowCount > 0) {
                 throw new DMEjbException(new ExCode("record.pending.for.auth"));
         }
     return pChequeBookDetailInfo;
     }

     /**
      * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so it can be
      * called inside the field-caching expressions without a try.
      */
     public static Class loadClass(String pClassName){
         try{
             return Class.forName(pClassName);
         }catch(ClassNotFoundException classNotFoundException){
             throw new NoClassDefFoundError(classNotFoundException.getMessage());
         }
     }
}
