/*
 * Runs the pygmy daily-deposit operations of the deployed IPygmyMgr against the database and reads
 * their effects back through DataCtlr: receipt books, agents' daily collections, agent commission,
 * moving an account to another agent, and the pygmy parameter. Before calling the manager, each
 * test deletes and reinserts the rows of its own bank codes through TestServer.sql. Each test then
 * calls one manager operation and checks the result with SQL rather than relying only on the
 * returned objects. A refusal is checked by following the exception's cause chain to a
 * DMEjbException and comparing its message code.
 */
package dm.bean.dailydep;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dm.TestServer;
import dm.common.DMEjbException;
import dm.ejb.common.DataCtlr;
import dm.persist.dailydep.AgentWiseCollectionHist;
import dm.persist.dailydep.AgentWiseCommHist;
import dm.persist.dailydep.Agentwise;
import dm.persist.dailydep.ReceiptInventory;

import java.sql.Date;
import java.util.Arrays;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Pygmy receipt books and agent collections through the deployed manager; banks 'Q5', 'F3', 'FC', 'GC', books 880001-880009, 760001. */
class PygmyJobsTest {

	/**
	 * Runs before every test, so the receipt-book test always starts with no 'Q5' books and none
	 * numbered 880001 to 880009; the other tests clear their own banks inline.
	 */
	@BeforeEach
	void setUp() throws Exception {
		TestServer.sql("DELETE FROM RECIEPTINVENTORY WHERE BANK = 'Q5' OR BOOKNO BETWEEN 880001 AND 880009");
	}

	/**
	 * Builds a 'Q5' book whose receipts run from bookNo*100+1 to bookNo*100+50, so book 880001
	 * covers 88000101 to 88000150; books with different numbers get ranges that never overlap, so
	 * the only clash in the test below is the repeated book 880002 with its identical range.
	 */
	static ReceiptInventory book(int bookNo) {
		ReceiptInventory book = new ReceiptInventory();
		book.setBank("Q5");
		book.setBranch("Q5");
		book.setBookNo(bookNo);
		book.setReceiptFrom(bookNo * 100L + 1);
		book.setRecieptTo(bookNo * 100L + 50);
		return book;
	}

	/**
	 * Saves two books, then a batch that repeats 880002 beside a new 880003, which must be
	 * refused. Saving 880003 alone afterwards succeeds, and the bank ends with exactly three rows,
	 * which shows the refused batch stored neither of its books.
	 */
	@Test
	void receiptBooksTakenIntoStockUnlessTheRangeHoldsOneAlready() throws Exception {
		IPygmyMgr pygmy = TestServer.lookup("IPygmyMgr");
		pygmy.saveReceiptInventory(new ReceiptInventory[] { book(880001), book(880002) });
		Throwable t = assertThrows(Exception.class, () -> pygmy.saveReceiptInventory(new ReceiptInventory[] { book(880002), book(880003) }));
		// Follows getCause from the thrown exception until it reaches a DMEjbException or the end
		// of the chain; if the chain holds no DMEjbException, the cast below throws
		// ClassCastException and the test fails.
		while (!(t instanceof DMEjbException) && t.getCause() != null)
			t = t.getCause();
		assertEquals("duplicate.records.found", ((DMEjbException) t).getCode());
		pygmy.saveReceiptInventory(new ReceiptInventory[] { book(880003) });
		// Counts the table directly through DataCtlr instead of trusting the manager's return, so
		// the check sees what the three calls left behind.
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet("SELECT COUNT(*) FROM RECIEPTINVENTORY WHERE BANK = 'Q5'");
		rs.next();
		assertEquals(3, rs.getInt(1));
	}

	@Test
	void stockedReceiptBookMarkedLostOnce() throws Exception {
		// Seeds one 'GC' book in status 'A' with receipts 76000101 to 76000150; the object built
		// below repeats the same key values so the manager can find that row.
		TestServer.sql("DELETE FROM RECIEPTINVENTORY WHERE BANK = 'GC'",
				"INSERT INTO RECIEPTINVENTORY (BANK, BRANCH, BOOKNO, RECEIPTPERBOOK, RECEIPTFROM, RECIEPTTO, RECEIPTSTATUS)"
						+ " VALUES ('GC', 'GC', 760001, 50, 76000101, 76000150, 'A')");
		ReceiptInventory book = new ReceiptInventory();
		book.setBank("GC");
		book.setBranch("GC");
		book.setBookNo(760001);
		book.setReceiptPerBook(50);
		book.setReceiptFrom(76000101);
		book.setRecieptTo(76000150);
		IPygmyMgr pygmy = TestServer.lookup("IPygmyMgr");
		pygmy.markLostRecieptInventory(book);
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet("SELECT RECEIPTSTATUS FROM RECIEPTINVENTORY WHERE BANK = 'GC'");
		rs.next();
		assertEquals("L", rs.getString(1));
		// The book is now 'L', so marking it a second time is refused as unavailable or already
		// lost.
		Throwable t = assertThrows(Exception.class, () -> pygmy.markLostRecieptInventory(book));
		while (!(t instanceof DMEjbException) && t.getCause() != null)
			t = t.getCause();
		assertEquals("this.book.no.is.not.available.or.already.marked.as.lost", ((DMEjbException) t).getCode());
	}

	@Test
	void agentsForProcessingAreTheUnprocessedOnesWithTheirAccountWiseTotal() throws Exception {
		// Seeds four agent-wise rows: A1 (500, unprocessed, Dec 17) with account rows of 200 and
		// 250, A2 already processed, A3 unprocessed but without account rows, and A4 unprocessed
		// on Dec 16. Only A1 qualifies for Dec 17, with an account-wise total of 200 + 250 = 450,
		// and it is listed even though that total falls short of the 500 it collected.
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

	/**
	 * Returns column 1 of the first row as text, or null when the query yields no row; later rows
	 * are ignored, so callers aggregate or concatenate in SQL.
	 */
	static String one(String sql) throws Exception {
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	@Test
	void collectionOfABalancedAgentPostedToItsAccounts() throws Exception {
		// Bank 'F3' setup: agent FA1 collected 500, spread as 300 to account 9631 and 200 to 9632,
		// which balances; FA2 collected 100 but only 80 is spread to accounts. The pygmy parameter
		// and its ledger row name GL account 9630 as the pygmy collection head.
		TestServer.sql("DELETE FROM AGENTWISECOLLDETAILS WHERE BANK = 'F3'", "DELETE FROM ACCTWISECOLLDETAILS WHERE BANK = 'F3'",
				"DELETE FROM AGENTWISECOLLHIST WHERE BANK = 'F3'", "DELETE FROM PYGMYPARAMETER WHERE BANK = 'F3'",
				"DELETE FROM GENERALLEDGER WHERE BANK = 'F3'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'F3'",
				"DELETE FROM BRANCHPARAMETERS WHERE BANK = 'F3'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'F3'",
				"DELETE FROM TRANSFERDETAIL WHERE BANK = 'F3'", "DELETE FROM TRANSACTIONS WHERE BANK = 'F3'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BASECURRENCY, CURRENTDAY) VALUES ('F3', 'F3', 'INR', DATE '2026-12-17')",
				"INSERT INTO PYGMYPARAMETER (BANK, BRANCH, PYGMYGLMODULE, PYGMYSCHEME, PYGMYACCOUNTNO, PYGMYACCOUNTISN) VALUES ('F3', 'F3', 'GL', 'PG1', 'PYGMYCOLL', 9630)",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, GLTYPE, CURRENCYCODE) VALUES ('F3', 'F3', 'GL', 'PG1', 'PYGMYCOLL', 9630, 'L', 'INR')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('F3', 'F3', 'PG', 'PG1', '31', 9631, 100, 100), ('F3', 'F3', 'PG', 'PG1', '32', 9632, 0, 0)",
				"INSERT INTO AGENTWISECOLLDETAILS (BANK, BRANCH, AGENTCODE, COLLECTIONAMT, ENTEREDDATE, PROCESSED, ENTRYUSER) VALUES"
						+ " ('F3', 'F3', 'FA1', 500, DATE '2026-12-17', 'N', 'CLERK'), ('F3', 'F3', 'FA2', 100, DATE '2026-12-17', 'N', 'CLERK')",
				"INSERT INTO ACCTWISECOLLDETAILS (BANK, BRANCH, AGENTCODE, COLLECTIONDATE, COLLACCOUNTISN, COLLECTIONAMT, ENTEREDDATE) VALUES"
						+ " ('F3', 'F3', 'FA1', DATE '2026-12-17', 9631, 300, DATE '2026-12-17'), ('F3', 'F3', 'FA1', DATE '2026-12-17', 9632, 200, DATE '2026-12-17'),"
						+ " ('F3', 'F3', 'FA2', DATE '2026-12-17', 9631, 80, DATE '2026-12-17')");
		IPygmyMgr pygmy = TestServer.lookup("IPygmyMgr");
		Agentwise day = new Agentwise();
		day.setBank("F3");
		day.setBranch("F3");
		day.setEnteredDate(Date.valueOf("2026-12-17"));
		Agentwise[] agents = pygmy.fetchPygmyAgentsForProcess(day);
		// Each fetched agent is stamped with the processing day and the officer's user code before
		// the array goes back to processPygmyAgents.
		for (Agentwise a : agents) {
			a.setEnteredDate(day.getEnteredDate());
			a.setUserCode("FOFFICER");
		}
		// Only FA1 comes back processed. Its postings raise 9631 from 100 to 400 and 9632 from 0
		// to 200, and the bank's transaction rows number three, with credits totalling the 500
		// collected.
		AgentWiseCollectionHist[] done = pygmy.processPygmyAgents(agents, "A");
		assertEquals(1, done.length);
		assertEquals("FA1", done[0].getAgentCode());
		assertEquals("400 200", one("SELECT CONCAT(ROUND(A.LOCALLEDGERBALANCE), ' ', ROUND(B.LOCALLEDGERBALANCE)) FROM ACCOUNTMASTER A, ACCOUNTMASTER B WHERE A.ACCOUNTISN = 9631 AND B.ACCOUNTISN = 9632"));
		assertEquals("3 500", one("SELECT CONCAT(COUNT(*), ' ', ROUND(SUM(CASE WHEN TXNINDICATOR = 'TRCR' THEN TXNAMOUNT ELSE 0 END))) FROM TRANSACTIONS WHERE BANK = 'F3'"));
		// the agent whose account-wise total falls short of its collection is left unprocessed
		assertEquals("N Y", one("SELECT CONCAT(MIN(PROCESSED), ' ', MAX(PROCESSED)) FROM AGENTWISECOLLDETAILS WHERE BANK = 'F3'"));
		assertEquals("N", one("SELECT PROCESSED FROM AGENTWISECOLLDETAILS WHERE BANK = 'F3' AND AGENTCODE = 'FA2'"));
	}

	/**
	 * Builds a December commission request for 'FC'; only collections processed between Dec 1 and
	 * Dec 31 fall inside it, which the test below relies on.
	 */
	static AgentWiseCommHist commission(String agent) {
		AgentWiseCommHist hist = new AgentWiseCommHist();
		hist.setBank("FC");
		hist.setBranch("FC");
		hist.setAgentCode(agent);
		hist.setFromDate(Date.valueOf("2026-12-01"));
		hist.setToDate(Date.valueOf("2026-12-31"));
		hist.setEnteredDate(Date.valueOf("2026-12-31"));
		hist.setEntryUser("FOFFICER");
		return hist;
	}

	@Test
	void agentCommissionOnProcessedCollectionsLessTds() throws Exception {
		// Agent FA7 earns 3% commission with 10% TDS. Three unapplied collections are seeded: 300
		// on Dec 10 and 200 on Dec 17 inside the period, and 900 on Nov 30 outside it.
		TestServer.sql("DELETE FROM AGENTSMASTER WHERE BANK = 'FC'", "DELETE FROM AGENTWISECOLLHIST WHERE BANK = 'FC'", "DELETE FROM AGENTWISECOMMHIST WHERE BANK = 'FC'",
				"DELETE FROM PYGMYPARAMETER WHERE BANK = 'FC'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'FC'", "DELETE FROM GENERALLEDGER WHERE BANK = 'FC'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'FC'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'FC'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'FC'",
				"DELETE FROM TRANSACTIONS WHERE BANK = 'FC'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BASECURRENCY, CURRENTDAY, TDSPAYGLISN) VALUES ('FC', 'FC', 'INR', DATE '2026-12-31', 9735)",
				"INSERT INTO PYGMYPARAMETER (BANK, BRANCH, COMMACCOUNTISN) VALUES ('FC', 'FC', 9734)",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, GLTYPE) VALUES ('FC', 'FC', 'GL', 'GL1', 'COMM', 9734, 'E'), ('FC', 'FC', 'GL', 'GL1', 'TDS', 9735, 'L')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES ('FC', 'FC', 'SB', 'SB1', '733', 9733, 0, 0)",
				"INSERT INTO AGENTSMASTER (BANK, BRANCH, AGENTCODE, AGENTNAME, SAVINGACCTISN, COMMISSIONINPERC, TDSRATE) VALUES ('FC', 'FC', 'FA7', 'MOHAN', 9733, 3, 10)",
				"INSERT INTO AGENTWISECOLLHIST (BANK, BRANCH, AGENTCODE, COLLECTIONAMT, ENTEREDDATE, PROCESSDATE, COMMAPPLY) VALUES"
						+ " ('FC', 'FC', 'FA7', 300, DATE '2026-12-10', DATE '2026-12-10', 'N'), ('FC', 'FC', 'FA7', 200, DATE '2026-12-17', DATE '2026-12-17', 'N'),"
						+ " ('FC', 'FC', 'FA7', 900, DATE '2026-11-30', DATE '2026-11-30', 'N')");
		IPygmyMgr pygmy = TestServer.lookup("IPygmyMgr");
		AgentWiseCommHist[] done = pygmy.saveAgentCommission(commission("FA7"), false);
		// Commission is 3% of 300 + 200 = 500, which is 15; TDS at 10% is 1.50, so savings account
		// 9733 receives 13.50 and the history row records the 1.50 deducted. The November 900 row
		// keeps COMMAPPLY 'N', and a second request for the same agent and period is refused.
		assertEquals(15, done[0].getCommission(), 0.005);
		assertEquals("13.50 1.50", one("SELECT CONCAT(ROUND(A.LOCALLEDGERBALANCE, 2), ' ', ROUND(H.TDSDEDAMT, 2)) FROM ACCOUNTMASTER A, AGENTWISECOMMHIST H WHERE A.ACCOUNTISN = 9733 AND H.BANK = 'FC'"));
		assertEquals("N 900", one("SELECT CONCAT(COMMAPPLY, ' ', ROUND(COLLECTIONAMT)) FROM AGENTWISECOLLHIST WHERE BANK = 'FC' AND NVL(COMMAPPLY, 'N') = 'N'"));
		Throwable t = assertThrows(Exception.class, () -> pygmy.saveAgentCommission(commission("FA7"), false));
		while (!(t instanceof DMEjbException) && t.getCause() != null)
			t = t.getCause();
		assertEquals("commission.already.calculated.for.the.agent", ((DMEjbException) t).getCode());
	}

	@Test
	void accountMovedToAnotherAgentWithTransferAndAuditRecorded() throws Exception {
		// Seeds a pygmy module typed 'TD' and account 790101 served by agent A1; the TDAccount and
		// AuditTrail built below carry the same keys and the operator recorded with the change.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'JB'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'JB'",
				"DELETE FROM AGNTROTHAG WHERE BANK = 'JB'", "DELETE FROM AUDITTRAIL WHERE BANK = 'JB'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('JB', 'PG', 'PYGMY', 'TD')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, CURRENCYCODE, AGENTCODE)"
						+ " VALUES ('JB', 'JB', 'PG', 'PG1', '790101', 790101, 'JBC1', 'INR', 'A1')");
		dm.persist.accounts.TDAccount account = new dm.persist.accounts.TDAccount();
		account.setBank("JB");
		account.setBranch("JB");
		account.setModule("PG");
		account.setScheme("PG1");
		account.setAcctNo("790101");
		account.setAcctIsn(790101);
		account.setCustId("JBC1");
		account.setAgentCode("A1");
		dm.persist.common.AuditTrail trail = new dm.persist.common.AuditTrail();
		trail.setBank("JB");
		trail.setBranch("JB");
		trail.setOperatorId("OFFICER");
		Agentwise agent = new Agentwise();
		agent.setAgentCode("A2");
		IPygmyMgr pygmy = TestServer.lookup("IPygmyMgr");
		// Moves the account to agent A2 with reason code R1 and its text. The checks read the
		// account master, the agent-transfer row (old agent, new agent, reason code, reason text)
		// and the AGENTCODE audit row.
		pygmy.saveAcctAgent(account, "R1", "AGENT LEFT", trail, agent);
		DataCtlr data = TestServer.lookup("DataCtlr");
		RowSet rs = data.getRowSet("SELECT AGENTCODE FROM ACCOUNTMASTER WHERE BANK = 'JB'");
		rs.next();
		assertEquals("A2", rs.getString(1));
		rs = data.getRowSet("SELECT CONCAT(OLDAGNTCOD, ' ', NEWAGNTCOD, ' ', RESONCOD, ' ', TRFREASON) FROM AGNTROTHAG WHERE BANK = 'JB'");
		rs.next();
		assertEquals("A1 A2 R1 AGENT LEFT", rs.getString(1));
		rs = data.getRowSet("SELECT CONCAT(OLDVALUE, ' ', NEWVALUE) FROM AUDITTRAIL WHERE BANK = 'JB' AND COLUMNNAME = 'AGENTCODE'");
		rs.next();
		assertEquals("A1 A2", rs.getString(1));
	}

	/** The same account number moved before in another branch does not stop this branch's transfer record; bank 'XB5'. */
	@Test
	void accountMovedWhileItsNumberHasATransferInAnotherBranch() throws Exception {
		// Seeds an earlier AGNTROTHAG row for the same account number '790501' but under branch
		// 'XB6' and ISN 790601. The assertion then reads only branch 'XB5' to find the new A1 to
		// A2 record.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'XB5'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'XB5'",
				"DELETE FROM AGNTROTHAG WHERE BANK = 'XB5'", "DELETE FROM AUDITTRAIL WHERE BANK = 'XB5'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('XB5', 'PG', 'PYGMY', 'TD')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, CURRENCYCODE, AGENTCODE)"
						+ " VALUES ('XB5', 'XB5', 'PG', 'PG1', '790501', 790501, 'XB5C1', 'INR', 'A1')",
				"INSERT INTO AGNTROTHAG (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, OLDAGNTCOD, NEWAGNTCOD)"
						+ " VALUES ('XB5', 'XB6', 'PG', 'PG1', '790501', 790601, 'B1', 'B2')");
		dm.persist.accounts.TDAccount account = new dm.persist.accounts.TDAccount();
		account.setBank("XB5");
		account.setBranch("XB5");
		account.setModule("PG");
		account.setScheme("PG1");
		account.setAcctNo("790501");
		account.setAcctIsn(790501);
		account.setCustId("XB5C1");
		account.setAgentCode("A1");
		dm.persist.common.AuditTrail trail = new dm.persist.common.AuditTrail();
		trail.setBank("XB5");
		trail.setBranch("XB5");
		trail.setOperatorId("OFFICER");
		Agentwise agent = new Agentwise();
		agent.setAgentCode("A2");
		IPygmyMgr pygmy = TestServer.lookup("IPygmyMgr");
		pygmy.saveAcctAgent(account, "R1", "AGENT LEFT", trail, agent);
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr"))
				.getRowSet("SELECT CONCAT(OLDAGNTCOD, ' ', NEWAGNTCOD) FROM AGNTROTHAG WHERE BANK = 'XB5' AND BRANCH = 'XB5'");
		rs.next();
		assertEquals("A1 A2", rs.getString(1));
	}

	@Test
	void pygmyParameterSavedWithItsLedgersResolved() throws Exception {
		// Seeds seven GL heads under scheme 'PG' with ISNs 790201 to 790207. The parameter below
		// names each head by module, scheme and account number, and saving resolves them to those
		// ISNs.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'JC'", "DELETE FROM GENERALLEDGER WHERE BANK = 'JC'", "DELETE FROM PYGMYPARAMETER WHERE BANK = 'JC'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('JC', 'GL', 'GENERAL LEDGER', 'OT')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, DESCRIPTION, CURRENCYCODE) VALUES"
						+ " ('JC', 'JC', 'GL', 'PG', 'ST', 790201, 'STATIONERY', 'INR'), ('JC', 'JC', 'GL', 'PG', 'OC', 790202, 'OTHER CHARGES', 'INR'),"
						+ " ('JC', 'JC', 'GL', 'PG', 'IP', 790203, 'INTEREST PAYABLE', 'INR'), ('JC', 'JC', 'GL', 'PG', 'CM', 790204, 'COMMISSION', 'INR'),"
						+ " ('JC', 'JC', 'GL', 'PG', 'PY', 790205, 'PYGMY', 'INR'), ('JC', 'JC', 'GL', 'PG', 'TD', 790206, 'TDS', 'INR'),"
						+ " ('JC', 'JC', 'GL', 'PG', 'SX', 790207, 'SERVICE TAX', 'INR')");
		dm.persist.dailydep.PygmyParameter pp = new dm.persist.dailydep.PygmyParameter();
		pp.setBank("JC");
		pp.setBranch("JC");
		pp.setInterestApplyEvery(3);
		pp.setLastInterestApply(Date.valueOf("2026-09-30"));
		pp.setNextInterestApply(Date.valueOf("2026-12-31"));
		pp.setStationaryGlModule("GL");
		pp.setStationaryGlScheme("PG");
		pp.setStationaryGlAcctNo("ST");
		pp.setOtherChargeGeneralModule("GL");
		pp.setOtherChargeGeneralScheme("PG");
		pp.setOtherChargeGeneralAcctNo("OC");
		pp.setInterestPayModule("GL");
		pp.setInterestPayScheme("PG");
		pp.setInterestPayAcctNo("IP");
		pp.setCommissionModule("GL");
		pp.setCommissionScheme("PG");
		pp.setCommissionAcctNo("CM");
		pp.setPygmyGlModule("GL");
		pp.setPygmyScheme("PG");
		pp.setPygmyAcctNo("PY");
		pp.setTdsModule("GL");
		pp.setTdsScheme("PG");
		pp.setTdsAcctNo("TD");
		pp.setServiceTaxModule("GL");
		pp.setServiceTaxScheme("PG");
		pp.setServiceTaxAcctNo("SX");
		pp.setAgentContributionToCommission(2.5);
		IPygmyMgr pygmy = TestServer.lookup("IPygmyMgr");
		pygmy.savePygmyParameter(pp);
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet("SELECT CONCAT(STATGLACCTISN, ' ', OTHERCHRGGLACCTISN, ' ', ACCOUNTISN, ' ', COMMACCOUNTISN, ' ', PYGMYACCOUNTISN, ' ', INTAPPLYEVERY)"
				+ " FROM PYGMYPARAMETER WHERE BANK = 'JC'");
		rs.next();
		// The stored ISNs follow stationery, other charges, interest payable, commission and
		// pygmy, 790201 to 790205, and the apply interval of 3 is kept.
		assertEquals("790201 790202 790203 790204 790205 3", rs.getString(1));
		// Moves the next apply date to 2026-10-31, one month after the last apply rather than the
		// three months set, and expects the save to be refused with the code below.
		pp.setNextInterestApply(Date.valueOf("2026-10-31"));
		Throwable t = assertThrows(Exception.class, () -> pygmy.savePygmyParameter(pp));
		while (!(t instanceof DMEjbException) && t.getCause() != null)
			t = t.getCause();
		assertEquals("next.int.should.be.greater.than.last.int", ((DMEjbException) t).getCode());
	}
}
