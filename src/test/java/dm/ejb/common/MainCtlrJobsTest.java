/*
 * Integration tests that look up beans through TestServer and check what each one returns against
 * a shared database. Bank 'JM' rows are seeded once before all tests. Other tests seed banks 'H3'
 * and 'X3' inside the test itself, deleting before inserting. Tests keep no in-memory state
 * between them; the only thing they share is the database. The TD payment test builds on the cash
 * batch that setUp inserted.
 */
package dm.ejb.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.bean.common.IMainMgr;
import dm.bean.daily.IDailyMgr;
import dm.ejb.accounts.TermLoanCtlr;
import dm.ejb.loans.DrawingPowerCtlr;
import dm.ejb.utils.DHash;
import dm.persist.accounts.AccountKey;
import dm.persist.daily.DayBeginInfo;

import java.util.ArrayList;
import java.util.Hashtable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs that run through the MainCtlr bean, from the controllers and managers that create it; bank 'JM'. */
class MainCtlrJobsTest {

	/**
	 * Runs once for the whole class. Each DELETE comes before its INSERT, so a rerun against the
	 * same database starts from the same rows instead of adding copies.
	 */
	@BeforeAll
	static void setUp() throws Exception {
		// The rows the tests need are these. Account 7302 is an active LN/TL account with no
		// customer. Account 7301 is SB with NOOFUPDATES 4. Cash batch 55 has one line for 7301 and
		// one GL line for 9301, which has no ACCOUNTMASTER row. JMDBA and JMGONE are both DBAs,
		// but only JMDBA is active.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'JM'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'JM'",
				"DELETE FROM USERMASTER WHERE USERCODE IN ('JMDBA', 'JMGONE')", "DELETE FROM CASHTXNBATCHLINE WHERE BANK = 'JM'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'JM'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'JM'",
				"DELETE FROM BRANCHPARAMETERS WHERE BANK = 'JM'", "INSERT INTO BANKPARAMETERS (BANK) VALUES ('JM')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY) VALUES ('JM', 'B1', DATE '2026-01-05')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS) VALUES ('JM', 'B1', 'LN', 'TL', '2', 7302, 'A')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('JM', 'LN', 'TERM LOANS', 'TL')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, SCHEMETYPE)"
						+ " VALUES ('JM', 'B1', 'LN', 'TL', 'TL SCHEME', 'Y', 'R')",
				"INSERT INTO USERMASTER (USERCODE, ACTIVE, ISDBA, ISSUPERDBA) VALUES ('JMDBA', 'A', 'Y', 'N')",
				"INSERT INTO USERMASTER (USERCODE, ACTIVE, ISDBA, ISSUPERDBA) VALUES ('JMGONE', 'I', 'Y', 'N')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, NOOFUPDATES) VALUES ('JM', 'B1', 'SB', 'SB', '1', 7301, 4)",
				"INSERT INTO CASHTXNBATCHLINE (BANK, BRANCH, BATCHNO, SERIALNO, TXNDATE, ACCOUNTISN, MODULE)"
						+ " VALUES ('JM', 'B1', 55, 1, DATE '2026-01-05', 7301, 'SB')",
				"INSERT INTO CASHTXNBATCHLINE (BANK, BRANCH, BATCHNO, SERIALNO, TXNDATE, ACCOUNTISN, MODULE)"
						+ " VALUES ('JM', 'B1', 55, 2, DATE '2026-01-05', 9301, 'GL')");
	}

	@Test
	void loanSchemeValidationReadsModuleAndScheme() throws Exception {
		TermLoanCtlr termLoan = TestServer.lookup("TermLoanCtlr");
		// The expected descriptions are MODULETYPES.DESCRIPTION and SCHEMEDEFINITIONS.NAME as
		// seeded in setUp, returned under the keys moddesc and schdesc.
		DHash dh = termLoan.schVal("JM", "B1", "LN", "TL");
		assertEquals("TERM LOANS", dh.getString("moddesc"));
		assertEquals("TL SCHEME", dh.getString("schdesc"));
	}

	@Test
	void moduleAndSchemeInfoAndUnknownModule() throws Exception {
		DrawingPowerCtlr drawingPower = TestServer.lookup("DrawingPowerCtlr");
		// getModuleInfo takes the module before the bank, the reverse of getSchemeInfo's
		// bank-first order. ProductType is the seeded PRODUCTTYPE 'TL'.
		assertEquals("TL", drawingPower.getModuleInfo("LN", "JM").get("ProductType"));
		Hashtable scheme = drawingPower.getSchemeInfo("JM", "B1", "LN", "TL");
		assertEquals("R", scheme.get("SchemeType"));
		assertEquals("Y", scheme.get("Implemented"));
		// An unknown module gives null rather than an exception.
		assertNull(drawingPower.getModuleInfo("XX", "JM"));
	}

	@Test
	void accountValidationRefusesAnAccountWithoutCustomer() throws Exception {
		IMainMgr main = TestServer.lookup("IMainMgr");
		AccountKey key = new AccountKey("JM", "B1", "LN", "TL", "2");
		key.setAcctISN(7302);
		// String.valueOf keeps a null exception message from turning the check into a
		// NullPointerException. The assertion then fails and reports the message instead.
		Exception e = assertThrows(Exception.class, () -> main.validateAccount(key, "JMDBA"));
		assertTrue(String.valueOf(e.getMessage()).contains("No records in the Customer table"), e.getMessage());
	}

	@Test
	void dayBeginAcceptsOnlyAnActiveDba() throws Exception {
		IDailyMgr daily = TestServer.lookup("IDailyMgr");
		DayBeginInfo dayInfo = new DayBeginInfo();
		dayInfo.setUserCode("JMDBA");
		// JMDBA and JMGONE differ only in ACTIVE ('A' against 'I'), so the pair isolates the
		// active flag as the reason for rejection.
		assertTrue(daily.isValidUser(dayInfo));
		dayInfo.setUserCode("JMGONE");
		assertFalse(daily.isValidUser(dayInfo));
	}

	@Test
	void rowsToLockAreTheBatchCustomerAccounts() throws Exception {
		MainCtlr mainCtlr = TestServer.lookup("MainCtlr");
		DHash details = new DHash();
		details.putString("strBank", "JM");
		details.putString("strBranch", "B1");
		details.putLong("CshBtchNo", 55);
		details.putDate("dtCurrentDate", java.sql.Date.valueOf("2026-01-05"));
		details.putString("strLockHandleID", "JMH");
		// Element 0 maps account ISN strings to update counts, and element 1 maps the same keys to
		// the type name "long". Batch 55 has two lines, but only 7301 appears, with its
		// NOOFUPDATES 4. The GL line for 9301 is not among the rows to lock.
		ArrayList rows = mainCtlr.getToBeLockedRows(details);
		DHash accounts = (DHash) rows.get(0);
		assertEquals(1, accounts.size());
		assertEquals(4L, accounts.getLong("7301"));
		assertEquals("long", ((DHash) rows.get(1)).getString("7301"));
	}

	@Test
	void tdPaymentRecordsTheBatchTheDepositWasPaidThrough() throws Exception {
		// Transfer batch 77 serial 1 has two rows. The one for 7301 is dated on JM's current day,
		// 2026-01-05. The one for 9301 is dated a year earlier. Only 7301 has a TD payment row to
		// update.
		TestServer.sql("DELETE FROM TDPAYMENTDETAILS WHERE BANK = 'JM'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'JM'",
				"INSERT INTO TDPAYMENTDETAILS (BANK, BRANCH, ACCOUNTISN) VALUES ('JM', 'B1', 7301)",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, ACCOUNTISN) VALUES"
						+ " ('JM', 'B1', 77, 1, DATE '2025-01-05', 9301), ('JM', 'B1', 77, 1, DATE '2026-01-05', 7301)");
		MainCtlr mainCtlr = TestServer.lookup("MainCtlr");
		// Batch 55 serial 1 is setUp's cash line for 7301. "CASH" fills CASHBATCHNO and "TRANSFER"
		// fills XFRBATCHNO on the same payment row, so both numbers are read back together.
		mainCtlr.updateTDPayment("JM", "B1", 55, 1, "CASH");
		mainCtlr.updateTDPayment("JM", "B1", 77, 1, "TRANSFER");
		DataCtlr data = TestServer.lookup("DataCtlr");
		javax.sql.RowSet rs = data.getRowSet("SELECT CASHBATCHNO, XFRBATCHNO FROM TDPAYMENTDETAILS WHERE BANK = 'JM' AND ACCOUNTISN = 7301");
		assertTrue(rs.next());
		assertEquals(55L, rs.getLong(1));
		assertEquals(77L, rs.getLong(2));
	}

	@Test
	void glEntriesOfALineAreRecordedAndReplacedOnModify() throws Exception {
		// BRANCHRECON is cleared so that the final assertFalse can show the modify replaced the
		// inserted row rather than adding a second one. CURRENTDAY 2026-12-17 is the ENTEREDDATE
		// expected below.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'H3'", "DELETE FROM BRANCHRECON WHERE BANK = 'H3'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY) VALUES ('H3', 'H3', DATE '2026-12-17')");
		DHash header = new DHash();
		header.putString("Bank", "H3");
		header.putString("Branch", "H3");
		header.putString("TxnType", "T");
		header.putLong("BatchNo", 31);
		header.putLong("IwTxnNo", 2);
		header.putString("Status", "E");
		header.putString("action", "I");
		DHash entry = new DHash();
		entry.putString("Module", "GL");
		entry.putString("Scheme", "IBR");
		entry.putString("AccountNo", "0000000009");
		entry.putString("TransferType", "I");
		entry.putLong("AdviceNo", 12);
		entry.putDouble("TransactionAmount", 250);
		entry.putString("TransactionDrCr", "D");
		MainCtlr mainCtlr = TestServer.lookup("MainCtlr");
		// Each call gets a fresh list holding the same entry DHash. The second call, with action M
		// and amount 300, therefore sees the changed amount.
		mainCtlr.insertGLRec(new ArrayList(java.util.Collections.singletonList(entry)), header);
		header.putString("action", "M");
		entry.putDouble("TransactionAmount", 300);
		mainCtlr.insertGLRec(new ArrayList(java.util.Collections.singletonList(entry)), header);
		DataCtlr data = TestServer.lookup("DataCtlr");
		javax.sql.RowSet rs = data.getRowSet("SELECT TXNTYPE, BATCHNO, IWTXNNO, SERIALNO, STATUS, ENTEREDDATE, TXNMODULE, TXNACCOUNTNO,"
				+ " ADVICENO, TXNAMOUNT, TXNDRCR FROM BRANCHRECON WHERE BANK = 'H3' AND BRANCH = 'H3'");
		assertTrue(rs.next());
		// All columns except the amount are compared as one string. Column 10, the amount, is a
		// double and is checked separately with a tolerance. The expected row carries IWTXNNO 2
		// and SERIALNO 2.
		assertEquals("T 31 2 2 E 2026-12-17 GL 0000000009 12 D", rs.getString(1) + " " + rs.getLong(2) + " " + rs.getLong(3) + " "
				+ rs.getLong(4) + " " + rs.getString(5) + " " + rs.getDate(6) + " " + rs.getString(7) + " " + rs.getString(8) + " "
				+ rs.getLong(9) + " " + rs.getString(11));
		assertEquals(300, rs.getDouble(10), 0.001);
		assertFalse(rs.next());
	}

	@Test
	void outwardClearingBranchDetailsWithTheBanksShortName() throws Exception {
		TestServer.sql("DELETE FROM BANKMASTER WHERE BANK = 'X3'", "DELETE FROM BRANCHMASTER WHERE BANK = 'X3'",
				"INSERT INTO BANKMASTER (BANK, BANKNAME, BANKSHORTNAME) VALUES ('X3', 'X3 BANK', 'XB')",
				"INSERT INTO BRANCHMASTER (BANK, BRANCH, BRANCHNAME, CITY) VALUES ('X3', 'X301', 'X3 MAIN', 'PUNE')");
		dm.ejb.trans.OutClearCtlr outClear = TestServer.lookup("OutClearCtlr");
		// The branch fields come from BRANCHMASTER and the short name from BANKMASTER, returned
		// under the mixed-case key Bankshortname. A branch with no row, X399, throws.
		Hashtable branch = outClear.getBranchMstrDet("X3", "X301");
		assertEquals("X3 MAIN PUNE XB", branch.get("BRANCHNAME") + " " + branch.get("CITY") + " " + branch.get("Bankshortname"));
		assertThrows(Exception.class, () -> outClear.getBranchMstrDet("X3", "X399"));
	}
}
