package dm.bean.trans;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dm.TestServer;
import dm.persist.accounts.AccountKey;
import dm.persist.trans.ChqBookRequest;
import dm.ejb.common.DataCtlr;
import dm.persist.trans.InventoryLot;

import java.sql.Date;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs Q1-Q3 (cheque books and stationery) through the deployed manager; bank 'Q6'. */
class InstrumentJobsTest {

	@BeforeEach
	void setUp() throws Exception {
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'Q6'", "DELETE FROM INVENTORYLOTWISE WHERE BANK = 'Q6'",
				"DELETE FROM INVENTORYBOOKWISE WHERE BANK = 'Q6'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY) VALUES ('Q6', 'Q6', 'MAIN', DATE '2026-12-17')");
	}

	static String one(String sql) throws Exception {
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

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
	void q3LotReceivedAsEnteredAndSplitIntoBooksOfItsLeavesOrSingleLeaves() throws Exception {
		IInstrumentMgr instruments = TestServer.lookup("IInstrumentMgr");
		instruments.addInventory(lot("CHQ", "CH", 1, 100, 25));
		instruments.addInventory(lot("DD", "DD", 501, 503, 25));
		assertEquals("E 2026-12-17 00:00:00 2", one("SELECT CONCAT(MIN(INVENTORYSTATUS), ' ', MIN(LOTENTEREDDATE), ' ', COUNT(*)) FROM INVENTORYLOTWISE WHERE BANK = 'Q6'"));
		assertEquals("1-25 26-50 51-75 76-100", one("SELECT GROUP_CONCAT(CONCAT(STARTNO, '-', ENDNO) ORDER BY STARTNO SEPARATOR ' ') FROM INVENTORYBOOKWISE"
				+ " WHERE BANK = 'Q6' AND INSTRUMENTTYPE = 'CHQ' AND BOOKSTATUS = 'A'"));
		assertEquals("501-501 502-502 503-503", one("SELECT GROUP_CONCAT(CONCAT(STARTNO, '-', ENDNO) ORDER BY STARTNO SEPARATOR ' ') FROM INVENTORYBOOKWISE"
				+ " WHERE BANK = 'Q6' AND INSTRUMENTTYPE = 'DD'"));
	}

	@Test
	void q2StopPaymentsAwaitingAuthorisationAreThoseOfTheAccountWithoutAnOfficer() throws Exception {
		TestServer.sql("DELETE FROM STOPPAYMENTRGSTR WHERE BANK = 'Q6'",
				"INSERT INTO STOPPAYMENTRGSTR (BANK, BRANCH, ACCOUNTISN, CHEQUENO, STOPOFFICER) VALUES ('Q6', 'Q6', 61, 101, NULL), ('Q6', 'Q6', 61, 102, NULL),"
						+ " ('Q6', 'Q6', 61, 103, 'OFFICER'), ('Q6', 'Q6', 62, 201, NULL)");
		AccountKey account = new AccountKey();
		account.setBank("Q6");
		account.setBranch("Q6");
		account.setAcctISN(61);
		assertEquals(2, ((IInstrumentMgr) TestServer.lookup("IInstrumentMgr")).countChqsForStopPaymentAuth(account));
	}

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
	void q1RejectedRequisitionReturnsItsBookToStockAuthorisedOneKeepsItIssued() throws Exception {
		TestServer.sql("DELETE FROM CHQBOOKREQUEST WHERE BANK = 'Q6'",
				"INSERT INTO CHQBOOKREQUEST (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, REQUESTNO, INSTRUMENTCODE, SERIES, SERIALNOFROM, SERIALNOTO, BOOKSTATUS) VALUES"
						+ " ('Q6', 'Q6', 'SB', 'SB1', '101', 5, 'CHQ', 'QA', 1, 25, 'E'), ('Q6', 'Q6', 'SB', 'SB1', '101', 6, 'CHQ', 'QA', 26, 50, 'E')",
				"INSERT INTO INVENTORYBOOKWISE (BANK, BRANCH, INSTRUMENTTYPE, SERIES, STARTNO, ENDNO, BOOKSTATUS) VALUES"
						+ " ('Q6', 'Q6', 'CHQ', 'QA', 1, 25, 'I'), ('Q6', 'Q6', 'CHQ', 'QA', 26, 50, 'I')");
		IInstrumentMgr instruments = TestServer.lookup("IInstrumentMgr");
		instruments.authRejectChqBookRequest(request(5, 1, 25, "A"));
		instruments.authRejectChqBookRequest(request(6, 26, 50, "R"));
		assertEquals("5A 6R", one("SELECT GROUP_CONCAT(CONCAT(REQUESTNO, BOOKSTATUS) ORDER BY REQUESTNO SEPARATOR ' ') FROM CHQBOOKREQUEST WHERE BANK = 'Q6'"));
		assertEquals("1I 26A", one("SELECT GROUP_CONCAT(CONCAT(STARTNO, BOOKSTATUS) ORDER BY STARTNO SEPARATOR ' ') FROM INVENTORYBOOKWISE WHERE BANK = 'Q6'"));
	}
}
