/*
 * Tests cheque books and stationery through the instrument manager and InventoryCtlr, each on its
 * own bank. Q6 covers lot entry, stop payment counts and requisitions; D7 covers cheque book
 * authorisation, the personalised book feed and stop payment authorisation. FA covers lost,
 * revoked and deleted stock, and FJ covers travellers cheques. setUp runs before every test but
 * resets only Q6's branch, lot and book rows, so the other tests clear and seed their own tables
 * first. The helpers one and rows read the results back through DataCtlr, and the assertions
 * compare them as strings.
 */
package dm.bean.trans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.DDAccount;
import dm.persist.trans.ChequeBookDetailInfo;
import dm.persist.trans.ChequeBookIssue;
import dm.persist.trans.ChqStopRevokeHeader;
import dm.persist.trans.ChqBookRequest;
import dm.ejb.common.DataCtlr;
import dm.ejb.remit.InventoryCtlr;
import dm.ejb.utils.DHash;
import dm.persist.trans.InventoryLot;
import dm.persist.remit.DeletedInventory;
import dm.persist.remit.LostInventory;

import java.sql.Date;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Cheque books and stationery through the deployed manager; bank 'Q6'. */
class InstrumentJobsTest {

	/**
	 * Runs before each test, so lots and books from one Q6 test never reach the next. The other Q6
	 * tables are reset inside the tests that use them.
	 */
	@BeforeEach
	void setUp() throws Exception {
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'Q6'", "DELETE FROM INVENTORYLOTWISE WHERE BANK = 'Q6'",
				"DELETE FROM INVENTORYBOOKWISE WHERE BANK = 'Q6'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY) VALUES ('Q6', 'Q6', 'MAIN', DATE '2026-12-17')");
	}

	/**
	 * Returns the first column of the first row, or null when there are no rows.
	 */
	static String one(String sql) throws Exception {
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	/**
	 * The lot date is fixed at 2026-12-16, one day before the branch day, so the stored entered
	 * date can be told apart from it.
	 */
	static InventoryLot lot(String type, String shortDesc, long start, long end, int leaves) {
		InventoryLot lot = new InventoryLot();
		lot.setBank("Q6");
		lot.setBranch("Q6");
		lot.setInstrumentType(type);
		lot.setShortDesc(shortDesc);
		lot.setLotDate(Date.valueOf("2026-12-16"));
		lot.setSeries("QA");
		lot.setStartNo(start);
		lot.setEndNo(end);
		lot.setNumLeaves(leaves);
		return lot;
	}

	@Test
	void lotReceivedAsEnteredAndSplitIntoBooksOfItsLeavesOrSingleLeaves() throws Exception {
		IInstrumentMgr instruments = TestServer.lookup("IInstrumentMgr");
		// Leaves 1 to 100 in books of 25 give four books: 1-25, 26-50, 51-75 and 76-100.
		instruments.addInventory(lot("CHQ", "CH", 1, 100, 25));
		// The expected books show this DD lot stored as one book per leaf (501, 502, 503) even
		// though 25 leaves are passed.
		instruments.addInventory(lot("DD", "DD", 501, 503, 25));
		// Both lots are stored with status E and with the branch day 2026-12-17 as entered date,
		// not their lot date.
		assertEquals("E 2026-12-17 00:00:00 2", one("SELECT CONCAT(MIN(INVENTORYSTATUS), ' ', MIN(LOTENTEREDDATE), ' ', COUNT(*)) FROM INVENTORYLOTWISE WHERE BANK = 'Q6'"));
		assertEquals("1-25 26-50 51-75 76-100", one("SELECT GROUP_CONCAT(CONCAT(STARTNO, '-', ENDNO) ORDER BY STARTNO SEPARATOR ' ') FROM INVENTORYBOOKWISE"
				+ " WHERE BANK = 'Q6' AND INSTRUMENTTYPE = 'CHQ' AND BOOKSTATUS = 'A'"));
		assertEquals("501-501 502-502 503-503", one("SELECT GROUP_CONCAT(CONCAT(STARTNO, '-', ENDNO) ORDER BY STARTNO SEPARATOR ' ') FROM INVENTORYBOOKWISE"
				+ " WHERE BANK = 'Q6' AND INSTRUMENTTYPE = 'DD'"));
	}

	@Test
	void stopPaymentsAwaitingAuthorisationAreThoseOfTheAccountWithoutAnOfficer() throws Exception {
		// Account 61 has cheques 101 and 102 with no officer and 103 with one. Account 62's cheque
		// 201 must not be counted, so the count is 2.
		TestServer.sql("DELETE FROM STOPPAYMENTRGSTR WHERE BANK = 'Q6'",
				"INSERT INTO STOPPAYMENTRGSTR (BANK, BRANCH, ACCOUNTISN, CHEQUENO, STOPOFFICER) VALUES ('Q6', 'Q6', 61, 101, NULL), ('Q6', 'Q6', 61, 102, NULL),"
						+ " ('Q6', 'Q6', 61, 103, 'OFFICER'), ('Q6', 'Q6', 62, 201, NULL)");
		AccountKey account = new AccountKey();
		account.setBank("Q6");
		account.setBranch("Q6");
		account.setAcctISN(61);
		assertEquals(2, ((IInstrumentMgr) TestServer.lookup("IInstrumentMgr")).countChqsForStopPaymentAuth(account));
	}

	/**
	 * Builds a requisition for account 101 in series QA. The range and status vary so that one
	 * request can be authorised and another rejected.
	 */
	static ChqBookRequest request(long requestNo, long from, long to, String status) {
		ChqBookRequest request = new ChqBookRequest();
		request.setBank("Q6");
		request.setBranch("Q6");
		request.setModule("SB");
		request.setScheme("SB1");
		request.setAcctNo("101");
		request.setRequestNo(requestNo);
		request.setInstrumentCode("CHQ");
		request.setSeries("QA");
		request.setSerialNoFrom(from);
		request.setSerialNoTo(to);
		request.setBookStatus(status);
		return request;
	}

	@Test
	void rejectedRequisitionReturnsItsBookToStockAuthorisedOneKeepsItIssued() throws Exception {
		// Both requests start in status E, and their books 1-25 and 26-50 are already issued ('I')
		// in the inventory.
		TestServer.sql("DELETE FROM CHQBOOKREQUEST WHERE BANK = 'Q6'",
				"INSERT INTO CHQBOOKREQUEST (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, REQUESTNO, INSTRUMENTCODE, SERIES, SERIALNOFROM, SERIALNOTO, BOOKSTATUS) VALUES"
						+ " ('Q6', 'Q6', 'SB', 'SB1', '101', 5, 'CHQ', 'QA', 1, 25, 'E'), ('Q6', 'Q6', 'SB', 'SB1', '101', 6, 'CHQ', 'QA', 26, 50, 'E')",
				"INSERT INTO INVENTORYBOOKWISE (BANK, BRANCH, INSTRUMENTTYPE, SERIES, STARTNO, ENDNO, BOOKSTATUS) VALUES"
						+ " ('Q6', 'Q6', 'CHQ', 'QA', 1, 25, 'I'), ('Q6', 'Q6', 'CHQ', 'QA', 26, 50, 'I')");
		IInstrumentMgr instruments = TestServer.lookup("IInstrumentMgr");
		// Request 5 is authorised and its book 1-25 stays 'I'. Request 6 is rejected and its book
		// 26-50 goes back to available stock ('A').
		instruments.authRejectChqBookRequest(request(5, 1, 25, "A"));
		instruments.authRejectChqBookRequest(request(6, 26, 50, "R"));
		assertEquals("5A 6R", one("SELECT GROUP_CONCAT(CONCAT(REQUESTNO, BOOKSTATUS) ORDER BY REQUESTNO SEPARATOR ' ') FROM CHQBOOKREQUEST WHERE BANK = 'Q6'"));
		assertEquals("1I 26A", one("SELECT GROUP_CONCAT(CONCAT(STARTNO, BOOKSTATUS) ORDER BY STARTNO SEPARATOR ' ') FROM INVENTORYBOOKWISE WHERE BANK = 'Q6'"));
	}

	/**
	 * Joins the first column of every row with single spaces, in query order. It returns an empty
	 * string when there are no rows.
	 */
	static String rows(String sql) throws Exception {
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet(sql);
		StringBuilder b = new StringBuilder();
		while (rs.next())
			b.append(b.length() == 0 ? "" : " ").append(rs.getString(1));
		return b.toString();
	}

	/**
	 * Resets every D7 table these tests touch and seeds the T sequence at 700, the branch day and
	 * INR. It also adds two accounts: 97071 with 500 ledger, 500 available and a 20 shadow debit,
	 * and 97072 with 500, 500 and 0. Each D7 test calls this first because setUp does not touch
	 * D7.
	 */
	static void chequeBank() throws Exception {
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'D7'", "DELETE FROM CURRENCIES WHERE BANK = 'D7'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'D7'",
				"DELETE FROM CHQBOOKISSUE WHERE BANK = 'D7'", "DELETE FROM CHQLEAFDETAILS WHERE BANK = 'D7'", "DELETE FROM CHQBOOKREQUEST WHERE BANK = 'D7'",
				"DELETE FROM TMPPERCHQREQ WHERE BRACHID = 'D7'", "DELETE FROM CHQSTPRVKHDR WHERE BANK = 'D7'", "DELETE FROM STOPPAYMENTRGSTR WHERE BANK = 'D7'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'D7'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'D7'", "DELETE FROM TRANSACTIONS WHERE BANK = 'D7'",
				"DELETE FROM SEQUENCENUMBERS WHERE BANK = 'D7'",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('D7', 'D7', 'T', 700)",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('D7', 'D7', 'MAIN', DATE '2026-12-17', 'INR')",
				"INSERT INTO CURRENCIES (BANK, CURRENCYCODE) VALUES ('D7', 'INR')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL, SHADOWBALDEBIT)"
						+ " VALUES ('D7', 'D7', 'SB', '001', '0000000071', 97071, 'INR', 500, 500, 20), ('D7', 'D7', 'SB', '001', '0000000072', 97072, 'INR', 500, 500, 0)");
	}

	/**
	 * A cheque book is identified here only by account ISN, serial range and instrument code CH.
	 */
	static ChequeBookIssue book(long acctIsn, long from, long to) {
		ChequeBookIssue b = new ChequeBookIssue();
		b.setBank("D7");
		b.setBranch("D7");
		b.setAcctIsn(acctIsn);
		b.setSerialNoFrom(from);
		b.setSerialNoTo(to);
		b.setInstrumentCode("CH");
		return b;
	}

	@Test
	void chequeBooksAuthorisedWithTheirChargePosted() throws Exception {
		chequeBank();
		// Book 101-110 carries a charge of 20 through transfer batch 77, which debits account
		// 97071 and credits a GL charges account. Book 201-210 has no charge and batch 0.
		TestServer.sql("INSERT INTO CHQBOOKISSUE (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, SERIES, SERIALNOFROM, SERIALNOTO, ISSUEDATE, BOOKSTATUS, INSTRUMENTCODE,"
				+ " CHARGEAMOUNT, XFRBATCHNO) VALUES ('D7', 'D7', 'SB', '001', '0000000071', 97071, 'DA', 101, 110, DATE '2026-12-17', 'E', 'CH', 20, 77),"
				+ " ('D7', 'D7', 'SB', '001', '0000000072', 97072, 'DA', 201, 210, DATE '2026-12-17', 'E', 'CH', 0, 0)",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, STATUS) VALUES ('D7', 'D7', 77, DATE '2026-12-17', 'E')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, TXNAMOUNT, TXNSTATUS)"
						+ " VALUES ('D7', 'D7', 77, 1, DATE '2026-12-17', 'TRDR', 'SB', '001', '0000000071', 97071, 20, 'E'),"
						+ " ('D7', 'D7', 77, 2, DATE '2026-12-17', 'TRCR', 'GL', '001', 'CHEQUE BOOK CHARGES', 97900, 20, 'E')");
		IInstrumentMgr instruments = TestServer.lookup("IInstrumentMgr");
		ChequeBookIssue[] books = { book(97071, 101, 110), book(97072, 201, 210) };
		// The retry below passes only "1" and its error names book 201-210, so each string picks
		// an entry of books by index.
		instruments.authoriseChequebookIssueDetails(books, "OFFICER", "D7", "D7", new String[] { "0", "1" });
		assertEquals("A:OFFICER A:OFFICER", rows("SELECT CONCAT(BOOKSTATUS, ':', OFFICERID) FROM CHQBOOKISSUE WHERE BANK = 'D7' ORDER BY SERIALNOFROM"));
		// 97071 falls from 500 to 480 as the 20 charge posts, and its 20 shadow debit clears to 0.
		// 97072 has no charge and stays at 500 and 0.
		assertEquals("480.000000/0.000000 500.000000/0.000000", rows("SELECT CONCAT(LOCALLEDGERBALANCE, '/', SHADOWBALDEBIT) FROM ACCOUNTMASTER WHERE BANK = 'D7' ORDER BY ACCOUNTISN"));
		// Book 201-210 is now 'A', so authorising it again fails because nothing is pending.
		assertTrue(assertThrows(Exception.class, () -> instruments.authoriseChequebookIssueDetails(books, "OFFICER", "D7", "D7", new String[] { "1" })).getMessage()
				.contains("No cheque book 201-210 pending authorisation"));
	}

	@Test
	void personalisedBooksOfTheFeedIssuedAgainstTheirRequests() throws Exception {
		chequeBank();
		// Both requests are in status E. The feed asks for 2 books of 10 leaves from 1001 for
		// request 31 and 1 book of 25 from 2001 for request 32.
		TestServer.sql("INSERT INTO CHQBOOKREQUEST (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, REQUESTNO, SENDDATE, BOOKSTATUS, INSTRUMENTCODE, OPERATORID)"
				+ " VALUES ('D7', 'D7', 'SB', '001', '0000000071', 97071, 31, DATE '2026-12-16', 'E', 'CH', 'CLERK'),"
				+ " ('D7', 'D7', 'SB', '001', '0000000072', 97072, 32, DATE '2026-12-16', 'E', 'CH', 'CLERK')",
				"INSERT INTO TMPPERCHQREQ (BRACHID, REQUESTNO, DATAGENDATE, RECSERIALNO, BOOKSIZE, NOOFBOOKS, CHQFROM, CHQSERIES) VALUES"
						+ " ('D7', 31, DATE '2026-12-16', 1, 10, 2, 1001, 'PA'), ('D7', 32, DATE '2026-12-16', 2, 25, 1, 2001, 'PA')");
		IInstrumentMgr instruments = TestServer.lookup("IInstrumentMgr");
		instruments.callProcForChqRequest("D7", "D7", Date.valueOf("2026-12-17"), "E");
		// Each request gets one issue row spanning books × size leaves: 1001 + 2 × 10 − 1 = 1020,
		// and 2001 + 25 − 1 = 2025.
		assertEquals("1001-1020:E 2001-2025:E", rows("SELECT CONCAT(SERIALNOFROM, '-', SERIALNOTO, ':', BOOKSTATUS) FROM CHQBOOKISSUE WHERE BANK = 'D7' ORDER BY SERIALNOFROM"));
		// Every leaf is written as issued, which gives 20 leaves for 97071 and 25 for 97072.
		assertEquals("97071:20 97072:25", rows("SELECT CONCAT(ACCOUNTISN, ':', COUNT(*)) FROM CHQLEAFDETAILS WHERE BANK = 'D7' AND CHEQUESTATUS = 'I' GROUP BY ACCOUNTISN ORDER BY ACCOUNTISN"));
		assertEquals("I I", rows("SELECT BOOKSTATUS FROM CHQBOOKREQUEST WHERE BANK = 'D7' ORDER BY REQUESTNO"));
		// A second run finds nothing left to issue and fails, so the feed can be processed only
		// once.
		assertTrue(assertThrows(Exception.class, () -> instruments.callProcForChqRequest("D7", "D7", Date.valueOf("2026-12-17"), "E")).getMessage()
				.contains("No pending cheque book request in the feed"));
	}

	@Test
	void stopPaymentOfTwoChequesAuthorised() throws Exception {
		chequeBank();
		// Leaf 302 is issued, while 303 and 304 are stopped under header 303-304 in status E.
		// Their register rows have no officer yet.
		TestServer.sql("INSERT INTO CHQLEAFDETAILS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CHEQUENO, CHEQUESTATUS, INSTRUMENTCODE, SERIES) VALUES"
				+ " ('D7', 'D7', 'SB', '001', '0000000071', 97071, 302, 'I', 'CH', 'DA'), ('D7', 'D7', 'SB', '001', '0000000071', 97071, 303, 'S', 'CH', 'DA'),"
				+ " ('D7', 'D7', 'SB', '001', '0000000071', 97071, 304, 'S', 'CH', 'DA')",
				"INSERT INTO CHQSTPRVKHDR (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CHEQUESTARTNO, CHEQUEENDNO, STATUS, ACTION, ACTIONDATE, ACTIONTIME, XFRBATCHNO)"
						+ " VALUES ('D7', 'D7', 'SB', '001', '0000000071', 97071, 303, 304, 'E', 'S', DATE '2026-12-17', NOW(), 0)",
				"INSERT INTO STOPPAYMENTRGSTR (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CHEQUENO, STOPPAYMENTDATE, STOPPAYMENTTIME, STOPUSER) VALUES"
						+ " ('D7', 'D7', 'SB', '001', '0000000071', 97071, 303, DATE '2026-12-17', NOW(), 'CLERK'),"
						+ " ('D7', 'D7', 'SB', '001', '0000000071', 97071, 304, DATE '2026-12-17', NOW(), 'CLERK')");
		DDAccount account = new DDAccount();
		AccountKey key = new AccountKey("D7", "D7", "SB", "001", "0000000071");
		key.setAcctISN(97071);
		account.setAcctKey(key);
		ChqStopRevokeHeader header = new ChqStopRevokeHeader();
		header.setChequeStartNo(303);
		header.setChequeEndNo(304);
		ChequeBookDetailInfo info = new ChequeBookDetailInfo();
		info.setCustAcct(account);
		info.setChqStopRevokeHeader(header);
		info.setBranchCurrDate(Date.valueOf("2026-12-17"));
		info.setUserCode("OFFICER");
		IInstrumentMgr instruments = TestServer.lookup("IInstrumentMgr");
		// Action "A" authorises the header range, and the call returns the text SUCCESS.
		assertEquals("SUCCESS", instruments.doChqStopPaymentAuth(info, "A", 0, 0));
		assertEquals("A:OFFICER", rows("SELECT CONCAT(STATUS, ':', OFFICERID) FROM CHQSTPRVKHDR WHERE BANK = 'D7'"));
		// Every cheque in the header range gets the authorising officer in the register.
		assertEquals("303:OFFICER 304:OFFICER", rows("SELECT CONCAT(CHEQUENO, ':', STOPOFFICER) FROM STOPPAYMENTRGSTR WHERE BANK = 'D7' ORDER BY CHEQUENO"));
		// Once authorised, nothing is pending, and the refusal names 303, the first cheque of the
		// range.
		assertTrue(assertThrows(Exception.class, () -> instruments.doChqStopPaymentAuth(info, "A", 0, 0)).getMessage().contains("No stop payment of cheque 303 pending"));
	}

	@Test
	void bookMarkedLostAndRevokedBackToStockThenTheLotDeletedWithAllItsBooks() throws Exception {
		// Seeds bank FA with inventory-tracked type CHQ and one authorised lot 1-50 split into two
		// available books, 1-25 and 26-50, in series FS.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'FA'", "DELETE FROM INVENTORYLOTWISE WHERE BANK = 'FA'",
				"DELETE FROM INVENTORYBOOKWISE WHERE BANK = 'FA'", "DELETE FROM LOSTINVENTORY WHERE BANK = 'FA'", "DELETE FROM DLTDINSTINVNTRY WHERE BANK = 'FA'",
				"DELETE FROM INSTRUMENTTYPES WHERE BANK = 'FA'",
				"INSERT INTO INSTRUMENTTYPES (BANK, INSTRUMENTCODE, SHORTDESCRIPTION, DESCRIPTION, INSTRUMENTINVENTORY) VALUES ('FA', 'CHQ', 'CH', 'CHEQUE', 'Y')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY) VALUES ('FA', 'FA', 'MAIN', DATE '2026-12-17')",
				"INSERT INTO INVENTORYLOTWISE (BANK, BRANCH, INSTRUMENTTYPE, LOTDATE, SERIES, STARTNO, ENDNO, NOOFBOOKS, NOOFLEAVES, LOTENTEREDDATE, INVENTORYSTATUS,"
						+ " OPERATORID, OFFICERID) VALUES ('FA', 'FA', 'CHQ', DATE '2026-12-16', 'FS', 1, 50, 2, 25, DATE '2026-12-16', 'A', 'CLERK', 'OFFICER')",
				"INSERT INTO INVENTORYBOOKWISE (BANK, BRANCH, INSTRUMENTTYPE, SERIES, STARTNO, ENDNO, BOOKSTATUS, OFFICERID) VALUES"
						+ " ('FA', 'FA', 'CHQ', 'FS', 1, 25, 'A', 'OFFICER'), ('FA', 'FA', 'CHQ', 'FS', 26, 50, 'A', 'OFFICER')");
		IInstrumentMgr instruments = TestServer.lookup("IInstrumentMgr");
		LostInventory lost = new LostInventory();
		lost.setBank("FA");
		lost.setBranch("FA");
		lost.setInstrumentType("CHQ");
		lost.setShortDesc("CH");
		lost.setInstrumentSeries("FS");
		lost.setInstrumentStartNo(26);
		lost.setInstrumentendno(50);
		lost.setLostDate(Date.valueOf("2026-12-17"));
		lost.setLostOperatorId("CLERK");
		// The lost mark is validated, saved and then authorised with the officer set in between.
		// The join below then shows book 26-50 in status L.
		instruments.validateMarkLostInventory(lost);
		instruments.saveMarkLostInventory(lost);
		lost.setLostOfficerId("OFFICER");
		instruments.authoriseLostInventory(lost);
		assertEquals("26-50:OFFICER L", one("SELECT CONCAT(L.INSTRUMENTSTARTNO, '-', L.INSTRUMENTENDNO, ':', L.LOSTOFFICERID, ' ', B.BOOKSTATUS) FROM LOSTINVENTORY L"
				+ " JOIN INVENTORYBOOKWISE B ON B.BANK = L.BANK AND B.STARTNO = L.INSTRUMENTSTARTNO WHERE L.BANK = 'FA'"));
		// The range is set again before revoking, so the revoke targets book 26-50.
		lost.setInstrumentStartNo(26);
		lost.setInstrumentendno(50);
		lost.setRevokeDate(Date.valueOf("2026-12-17"));
		lost.setRevokeUserId("CLERK");
		// The revoke is entered and then authorised. Afterwards book 26-50 is available again and
		// the lost row is gone.
		instruments.revokeLostInventory(lost);
		instruments.authorizeRevokeLostInventory(lost, "OFFICER");
		assertEquals("1-25:A 26-50:A", rows("SELECT CONCAT(STARTNO, '-', ENDNO, ':', BOOKSTATUS) FROM INVENTORYBOOKWISE WHERE BANK = 'FA' ORDER BY STARTNO"));
		assertEquals("0", one("SELECT COUNT(*) FROM LOSTINVENTORY WHERE BANK = 'FA'"));
		DeletedInventory deleted = new DeletedInventory();
		deleted.setBank("FA");
		deleted.setBranch("FA");
		deleted.setInstrumentType("CHQ");
		deleted.setSeries("FS");
		deleted.setStartNo(1);
		deleted.setEndNo(50);
		deleted.setLotDeletedBy("CLERK");
		deleted.setLotDeletedDate(Date.valueOf("2026-12-17"));
		// The deletion is recorded for the whole range 1-50 and then fetched back as one entry per
		// book. Every entry is marked selected before authorisation.
		instruments.validateAndAddDLTDInstrInventory(deleted);
		DeletedInventory[] books = instruments.getDeletedInventoryBookWise(deleted, Date.valueOf("2026-12-17"));
		for (DeletedInventory book : books)
			book.setIsBookSelected(true);
		instruments.authorizeDeleteInventory(books, "OFFICER");
		// After authorisation, no lot or book rows remain for FA, and two deleted-inventory rows,
		// one per book, carry the approving officer.
		assertEquals("0 0 2", one("SELECT CONCAT((SELECT COUNT(*) FROM INVENTORYLOTWISE WHERE BANK = 'FA'), ' ', (SELECT COUNT(*) FROM INVENTORYBOOKWISE WHERE BANK = 'FA'),"
				+ " ' ', COUNT(*)) FROM DLTDINSTINVNTRY WHERE BANK = 'FA' AND LOTDLTAUTHBY = 'OFFICER'"));
	}

	@Test
	void travellersChequeStockEnteredThroughInventoryCtlrAndAuthorisedLeafByLeaf() throws Exception {
		// Seeds bank FJ's branch with base currency INR and empties its travellers cheque header
		// and inventory.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'FJ'", "DELETE FROM TCGCHEADER WHERE BANK = 'FJ'", "DELETE FROM TCGCINVENTORY WHERE BANK = 'FJ'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('FJ', 'FJ', 'MAIN', DATE '2026-12-17', 'INR')");
		// InventoryCtlr takes its input as a DHash of named values rather than typed beans.
		InventoryCtlr inventory = TestServer.lookup("InventoryCtlr");
		DHash stock = new DHash();
		stock.putString("strBank", "FJ");
		stock.putString("strBranch", "FJ");
		stock.putString("strInstrumentCode", "TC");
		stock.putDouble("dblDenomValue", 100);
		stock.putString("strAgentCode", "AMX");
		stock.putString("strCurrencyCode", "USD");
		stock.putDouble("dblExchRate", 83.5);
		// The series is entered here as "fa" and authorised below as "FA", and the test expects
		// the authorisation to find this stock.
		stock.putString("strSeries", "fa");
		stock.putLong("lngStartNo", 750001);
		stock.putLong("lngEndNo", 750003);
		// Entry takes its date as dd-MMM-yyyy text, while authorisation takes a java.sql.Date.
		stock.putString("strEntDate", "17-Dec-2026");
		stock.putString("strUserID", "CLERK");
		assertTrue(inventory.updateTCGC(stock));
		DHash auth = new DHash();
		auth.putString("strPassContra", "N");
		auth.putString("strAction", "A");
		auth.putString("strBank", "FJ");
		auth.putString("strBranch", "FJ");
		auth.putString("strCurrencyCode", "USD");
		auth.putDate("dtCurrentDate", Date.valueOf("2026-12-17"));
		auth.putString("strInstrumentCode", "TC");
		auth.putString("strAgentCode", "AMX");
		// 300 is the three leaves 750001 to 750003 at a denomination of 100 each.
		auth.putDouble("dblTransAmount", 300);
		auth.putString("strSeries", "FA");
		auth.putString("strStartNo", "750001");
		auth.putString("strEndNo", "750003");
		auth.putDouble("dblExRate", 83.5);
		auth.putString("strUserId", "OFFICER");
		inventory.doTCGCInventoryAuth(auth);
		// The header becomes 'A' with the officer recorded, and 3 leaves are available.
		assertEquals("A:OFFICER:3", one("SELECT CONCAT(STATUS, ':', OFFICERID, ':', AVAILABLEQTY) FROM TCGCHEADER WHERE BANK = 'FJ'"));
		// Every leaf in the range is authorised on its own.
		assertEquals("750001:A 750002:A 750003:A", rows("SELECT CONCAT(INSTRUMENTNO, ':', INSTRUMENTSTATUS) FROM TCGCINVENTORY WHERE BANK = 'FJ' ORDER BY INSTRUMENTNO"));
	}
}
