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
			lostInventory.setInstrumentendno(((InventoryBook) inventoryBooks[i]).getEndNo());
			lostInventory.setInstrumentStartNo(((InventoryBook) inventoryBooks[i]).getStartNo());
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
		inventoryBooks = fetchInventoryBooksByQuery(sqlStatement,args);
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
		queryEx.addRestriction("InstrumentStartNo", 9);
		inventoryBookPO.setEndNo(lostInventory.getInstrumentendno());
		queryEx.addRestriction("Instrumentendno", 8);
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
}
