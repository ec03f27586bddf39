package dm.bean.dailydep;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dm.TestServer;
import dm.common.DMEjbException;
import dm.ejb.common.DataCtlr;
import dm.persist.dailydep.Agentwise;
import dm.persist.dailydep.ReceiptInventory;

import java.sql.Date;
import java.util.Arrays;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs P1, P2 (pygmy receipt books, agent collections) through the deployed manager; bank 'Q5', books 880001-880009. */
class PygmyJobsTest {

	@BeforeEach
	void setUp() throws Exception {
		TestServer.sql("DELETE FROM RECIEPTINVENTORY WHERE BANK = 'Q5' OR BOOKNO BETWEEN 880001 AND 880009");
	}

	static ReceiptInventory book(int bookNo) {
		ReceiptInventory book = new ReceiptInventory();
		book.setBank("Q5");
		book.setBranch("Q5");
		book.setBookNo(bookNo);
		book.setReceiptFrom(bookNo * 100L + 1);
		book.setRecieptTo(bookNo * 100L + 50);
		return book;
	}

	@Test
	void p1ReceiptBooksTakenIntoStockUnlessTheRangeHoldsOneAlready() throws Exception {
		IPygmyMgr pygmy = TestServer.lookup("IPygmyMgr");
		pygmy.saveReceiptInventory(new ReceiptInventory[] { book(880001), book(880002) });
		Throwable t = assertThrows(Exception.class, () -> pygmy.saveReceiptInventory(new ReceiptInventory[] { book(880002), book(880003) }));
		while (!(t instanceof DMEjbException) && t.getCause() != null)
			t = t.getCause();
		assertEquals("duplicate.records.found", ((DMEjbException) t).getCode());
		pygmy.saveReceiptInventory(new ReceiptInventory[] { book(880003) });
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet("SELECT COUNT(*) FROM RECIEPTINVENTORY WHERE BANK = 'Q5'");
		rs.next();
		assertEquals(3, rs.getInt(1));
	}

	@Test
	void p2AgentsForProcessingAreTheUnprocessedOnesWithTheirAccountWiseTotal() throws Exception {
		TestServer.sql("DELETE FROM AGENTWISECOLLDETAILS WHERE BANK = 'Q5'", "DELETE FROM ACCTWISECOLLDETAILS WHERE BANK = 'Q5'",
				"INSERT INTO AGENTWISECOLLDETAILS (BANK, BRANCH, AGENTCODE, COLLECTIONAMT, ENTEREDDATE, PROCESSED) VALUES ('Q5', 'Q5', 'A1', 500, DATE '2026-12-17', 'N'),"
						+ " ('Q5', 'Q5', 'A2', 100, DATE '2026-12-17', 'Y'), ('Q5', 'Q5', 'A3', 70, DATE '2026-12-17', 'N'), ('Q5', 'Q5', 'A4', 90, DATE '2026-12-16', 'N')",
				"INSERT INTO ACCTWISECOLLDETAILS (BANK, BRANCH, AGENTCODE, COLLECTIONDATE, COLLACCOUNTISN, COLLECTIONAMT, ENTEREDDATE) VALUES"
						+ " ('Q5', 'Q5', 'A1', DATE '2026-12-17', 1, 200, DATE '2026-12-17'), ('Q5', 'Q5', 'A1', DATE '2026-12-17', 2, 250, DATE '2026-12-17'),"
						+ " ('Q5', 'Q5', 'A2', DATE '2026-12-17', 3, 100, DATE '2026-12-17'), ('Q5', 'Q5', 'A4', DATE '2026-12-16', 4, 90, DATE '2026-12-16')");
		Agentwise day = new Agentwise();
		day.setBank("Q5");
		day.setBranch("Q5");
		day.setEnteredDate(Date.valueOf("2026-12-17"));
		Agentwise[] agents = ((IPygmyMgr) TestServer.lookup("IPygmyMgr")).fetchPygmyAgentsForProcess(day);
		assertEquals("[A1 450.0]", Arrays.toString(Arrays.stream(agents).map(a -> a.getAgentCode() + " " + a.getAcctWiseCollAmt()).toArray()));
	}
}
