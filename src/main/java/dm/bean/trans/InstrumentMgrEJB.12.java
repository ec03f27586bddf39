package dm.bean.trans;

import dm.bean.accounts.AccountOtherTransHelper;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.common.NavigationInfo;
import dm.persist.common.Scheme;
import dm.persist.trans.ChequeBookDetailInfo;
import dm.persist.trans.ChequeBookIssue;
import dm.persist.trans.ChequeLeaf;
import dm.persist.trans.ChqBookRequest;
import dm.persist.trans.ChqStopRevokeHeader;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

/**
 * Each static Class field starts null and is filled by loadClass on first use, then reused by
 * every later call in this bean.
 */
public class InstrumentMgrEJB extends DMBean {
	public static Class inventoryBookClass;
	public static Class chequeLeafClass;
	public static Class lostInventoryClass;
	public static Class chequeBookIssueClass;
	public static Class inventoryLotClass;
	public static Class instrumentTypeClass;
	public static Class accountMgrHomeClass;
	public static Class chqStopRevokeHeaderClass;
	public static Class chqBookRequestClass;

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

			if (isEmptyResult(rs))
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
			if (isEmptyResult(rs))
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
			if (isEmptyResult(rs)) // no stop/revoke record exists then return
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
			if (isEmptyResult(rs))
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
			issueChequeBookFromRequest2(failedChqBookRequests[i]);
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
	private void issueChequeBookFromRequest2(ChqBookRequest request) throws RemoteException {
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
				issueChequeBookFromRequest2(updatedRequest);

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

		if (fetchInstrumentTypeByCode(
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
}
