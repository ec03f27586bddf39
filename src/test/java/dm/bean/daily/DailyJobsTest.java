/*
 * Exercises the daily module and a few other controllers' jobs against the deployed server.
 * Covered are the holiday calendar, branch and core day begin, a day end refused by the licence
 * check, and the day-end steps replayed one by one as DataCtlr procedure templates. Also covered
 * are RD penal interest, a transfer voucher line, an outward clearing change, inter-office
 * interest, minimum balance and service charges, and a forced day end. Each test seeds its own
 * bank code and reads results back through one(). step packs alternating type and value arguments
 * into two Vectors, and branchDayEnd chains those steps in order for one branch.
 */
package dm.bean.daily;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.common.DMEjbException;
import dm.ejb.common.DataCtlr;
import dm.persist.common.BranchParam;
import dm.persist.daily.BranchDayEndInfo;
import dm.persist.daily.Calendar;
import dm.persist.daily.ConCheckErrLog;
import dm.persist.daily.DayBeginInfo;
import dm.persist.daily.DayEndInfo;

import java.sql.Date;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** The holiday calendar, the branch day begin and the day end (refused by the licence check; its steps) through IDailyMgr; banks 'J6', 'F1', 'DE';
 * and the jobs of single query texts (RD penal interest, a transfer voucher line, an outward instrument modified). */
class DailyJobsTest {

	/**
	 * Looked up once in setUp and shared by every test.
	 */
	static IDailyMgr daily;

	@BeforeAll
	static void setUp() throws Exception {
		daily = TestServer.lookup("IDailyMgr");
		// holidayCalendarMaintained inserts J6 rows without deleting first, so this delete is what
		// lets it run again.
		TestServer.sql("DELETE FROM CALENDER WHERE BANK = 'J6'");
	}

	/**
	 * One J6 calendar row; the flag is stored as given (N, B or W in the tests).
	 */
	static Calendar day(String date, String flag) {
		Calendar c = new Calendar();
		c.setBank("J6");
		c.setBranch("J6");
		c.setProcessDate(Date.valueOf(date));
		c.setDateFlag(flag);
		return c;
	}

	@Test
	void holidayCalendarMaintained() throws Exception {
		// Five consecutive days flagged N, B, W, W, N.
		daily.insertCalendarBatch(new Calendar[] { day("2026-12-24", "N"), day("2026-12-25", "B"), day("2026-12-26", "W"),
				day("2026-12-27", "W"), day("2026-12-28", "N") });
		// B and W days count as holidays and an N day does not. From the first N day, the next
		// working date skips the B day and both W days to reach the last N day.
		assertTrue(daily.isHoliday("J6", "J6", Date.valueOf("2026-12-25")));
		assertTrue(daily.isHoliday("J6", "J6", Date.valueOf("2026-12-26")));
		assertFalse(daily.isHoliday("J6", "J6", Date.valueOf("2026-12-24")));
		assertEquals(Date.valueOf("2026-12-28"), daily.getNextWorkingDate(Date.valueOf("2026-12-24"), "J6", "J6"));

		// The range covers the B day and the first W day, and the call returns the number of rows
		// removed, 2. A day without a row is no longer a holiday, while the W day outside the
		// range still is.
		assertEquals(2, daily.deleteCalendarsInRange("J6", "J6", Date.valueOf("2026-12-25"), Date.valueOf("2026-12-26")));
		assertFalse(daily.isHoliday("J6", "J6", Date.valueOf("2026-12-25")));
		assertTrue(daily.isHoliday("J6", "J6", Date.valueOf("2026-12-27")));
	}

	@Test
	void dayEndRefusedByTheLicenceCheck() throws Exception {
		BranchParam branch = new BranchParam();
		branch.setBank("J6");
		branch.setBranch("J6");
		branch.setBranchName("MAIN");
		DayEndInfo dayEnd = new DayEndInfo();
		dayEnd.setBankName("JOB BANK");
		// The licence refusal comes back inside the result, with hasDayEndSucceeded false and the
		// message text, instead of being thrown.
		BranchDayEndInfo result = daily.doBranchDayEnd(dayEnd, branch);
		assertFalse(result.hasDayEndSucceeded());
		assertEquals("You are not authorized to use this application.", result.getException());
	}

	/**
	 * Unlike the cust test's helper, this falls back to the message when no DMEjbException is in
	 * the chain, so plain server errors also yield text.
	 */
	static String refusal(Executable call) {
		Throwable t = assertThrows(Exception.class, call);
		while (!(t instanceof DMEjbException) && t.getCause() != null)
			t = t.getCause();
		return t instanceof DMEjbException ? ((DMEjbException) t).getCode() : t.getMessage();
	}

	static String one(String sql) throws Exception {
		// Looks up DataCtlr on every call, so it is usable from static helpers without a stored
		// field.
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	/**
	 * Builds a fresh request each time, so each call reads the branch state as it is after earlier
	 * calls.
	 */
	static DayBeginInfo dayBegin() throws Exception {
		DayBeginInfo info = new DayBeginInfo();
		info.setBankCode("F1");
		info.setUserBranch("F1");
		info.setUserCode("FDBA");
		return daily.getBranchInfoForDayBegin(info);
	}

	@Test
	void branchDayBeginMovesTheBranchToTheNextWorkingDay() throws Exception {
		// The branch has ended its day (DAYENDCOMPLETED Y) but not begun the next. The calendar
		// has two W days after its next day. FCLERK is disabled (N), and the CASH ledger opens at
		// 1500.
		TestServer.sql("DELETE FROM CALENDER WHERE BANK = 'F1'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'F1'",
				"DELETE FROM USERMASTER WHERE PARENTBANK = 'F1'", "DELETE FROM GENERALLEDGER WHERE BANK = 'F1'",
				"DELETE FROM GLACCOUNTBALANCE WHERE BANK = 'F1'",
				"INSERT INTO CALENDER (BANK, BRANCH, PROCESSDATE, DATEFLAG, SPECIALSTATUS) VALUES ('F1', 'F1', DATE '2026-12-17', 'N', 'N'),"
						+ " ('F1', 'F1', DATE '2026-12-18', 'N', 'N'), ('F1', 'F1', DATE '2026-12-19', 'W', 'N'), ('F1', 'F1', DATE '2026-12-20', 'W', 'N'),"
						+ " ('F1', 'F1', DATE '2026-12-21', 'N', 'N')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, PREVIOUSDAY, CURRENTDAY, NEXTDAY, YEARBEGINDATE, YEARENDDATE,"
						+ " DAYENDCOMPLETED, DAYBEGINCOMPLETED, DAYBEGINSTARTED, BASECURRENCY) VALUES ('F1', 'F1', 'MAIN', DATE '2026-12-17', DATE '2026-12-17',"
						+ " DATE '2026-12-18', DATE '2026-04-01', DATE '2027-03-31', 'Y', 'N', 'N', 'INR')",
				"INSERT INTO USERMASTER (USERCODE, PARENTBANK, PARENTBRANCH, ACTIVE, ISDBA, ISSUPERDBA, ENABLEDNOTENABLED) VALUES"
						+ " ('FDBA', 'F1', 'F1', 'A', 'Y', 'N', 'E'), ('FCLERK', 'F1', 'F1', 'A', 'N', 'N', 'N')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, GLTYPE, OPENINGBALANCE, CURRENCYCODE) VALUES"
						+ " ('F1', 'F1', 'GL', 'GL1', 'CASH', 9601, 'A', 1500, 'INR')");
		DayBeginInfo info = dayBegin();
		// The next working date is expected to equal the branch's NEXTDAY.
		assertEquals(Date.valueOf("2026-12-18"), info.getNextWorkingDate());
		daily.doBranchDayBegin(info);
		// After the begin, CURRENTDAY moves to the old NEXTDAY and NEXTDAY moves past the two W
		// days to the following N day. The flags read begin Y and end N, the clerk is enabled, and
		// the CASH balance row for the previous day carries the 1500 opening.
		assertEquals("2026-12-18 2026-12-21 Y N", one("SELECT CONCAT(TO_CHAR(CURRENTDAY, 'YYYY-MM-DD'), ' ', TO_CHAR(NEXTDAY, 'YYYY-MM-DD'), ' ', DAYBEGINCOMPLETED, ' ', DAYENDCOMPLETED) FROM BRANCHPARAMETERS WHERE BANK = 'F1'"));
		assertEquals("E", one("SELECT ENABLEDNOTENABLED FROM USERMASTER WHERE USERCODE = 'FCLERK'"));
		assertEquals("1500", one("SELECT ROUND(OPENINGBALANCE) FROM GLACCOUNTBALANCE WHERE BANK = 'F1' AND GLDATE = DATE '2026-12-17'"));

		// A repeat begin is refused with day.begin.executed. With both flags N, the refusal is
		// day.end.not.executed instead, so the day-end flag is what decides it.
		assertEquals("day.begin.executed", refusal(() -> daily.doBranchDayBegin(dayBegin())));
		TestServer.sql("UPDATE BRANCHPARAMETERS SET DAYBEGINCOMPLETED = 'N', DAYENDCOMPLETED = 'N' WHERE BANK = 'F1'");
		assertEquals("day.end.not.executed", refusal(() -> daily.doBranchDayBegin(dayBegin())));
	}

	@Test
	void coreDayBeginMovesTheBranchToTheNextWorkingDay() throws Exception {
		// Same calendar and branch shape as F1 under GB, plus a BANKPARAMETERS row and no ledger
		// rows.
		TestServer.sql("DELETE FROM CALENDER WHERE BANK = 'GB'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'GB'",
				"DELETE FROM USERMASTER WHERE PARENTBANK = 'GB'", "DELETE FROM GENERALLEDGER WHERE BANK = 'GB'",
				"DELETE FROM GLACCOUNTBALANCE WHERE BANK = 'GB'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'GB'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME) VALUES ('GB', 'CORE BANK')",
				"INSERT INTO CALENDER (BANK, BRANCH, PROCESSDATE, DATEFLAG, SPECIALSTATUS) VALUES ('GB', 'GB', DATE '2026-12-17', 'N', 'N'),"
						+ " ('GB', 'GB', DATE '2026-12-18', 'N', 'N'), ('GB', 'GB', DATE '2026-12-19', 'W', 'N'), ('GB', 'GB', DATE '2026-12-20', 'W', 'N'),"
						+ " ('GB', 'GB', DATE '2026-12-21', 'N', 'N')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, PREVIOUSDAY, CURRENTDAY, NEXTDAY, YEARBEGINDATE, YEARENDDATE,"
						+ " DAYENDCOMPLETED, DAYBEGINCOMPLETED, DAYBEGINSTARTED, BASECURRENCY) VALUES ('GB', 'GB', 'MAIN', DATE '2026-12-17', DATE '2026-12-17',"
						+ " DATE '2026-12-18', DATE '2026-04-01', DATE '2027-03-31', 'Y', 'N', 'N', 'INR')",
				"INSERT INTO USERMASTER (USERCODE, PARENTBANK, PARENTBRANCH, ACTIVE, ISDBA, ISSUPERDBA, ENABLEDNOTENABLED) VALUES"
						+ " ('GBDBA', 'GB', 'GB', 'A', 'Y', 'N', 'E'), ('GBCLERK', 'GB', 'GB', 'A', 'N', 'N', 'N')");
		DayBeginInfo info = new DayBeginInfo();
		info.setBankCode("GB");
		info.setUserBranch("GB");
		info.setUserCode("GBDBA");
		info = daily.getBranchInfoForDayBegin(info);
		// The core flag is set on the object returned by getBranchInfoForDayBegin, which is the
		// one passed on to doCoreDayBegin.
		info.setCoreDayBegin(true);
		daily.doCoreDayBegin(info);
		assertEquals("2026-12-18 2026-12-21", one("SELECT CONCAT(TO_CHAR(CURRENTDAY, 'YYYY-MM-DD'), ' ', TO_CHAR(NEXTDAY, 'YYYY-MM-DD')) FROM BRANCHPARAMETERS WHERE BANK = 'GB'"));
		assertEquals("E", one("SELECT ENABLEDNOTENABLED FROM USERMASTER WHERE USERCODE = 'GBCLERK'"));
	}

	/**
	 * The business day used by the later tests and by every step call.
	 */
	static final Date DAY = Date.valueOf("2026-12-17");

	/**
	 * Arguments alternate type name and value, so an odd count throws
	 * ArrayIndexOutOfBoundsException at i + 1.
	 */
	static Hashtable step(DataCtlr data, int template, Object... typesAndValues) throws Exception {
		Vector types = new Vector(), values = new Vector();
		for (int i = 0; i < typesAndValues.length; i += 2) {
			types.add(typesAndValues[i]);
			values.add(typesAndValues[i + 1]);
		}
		// Templates 9076 to 9078 go through callProcedureOutForJta and all others through
		// callProcedureForJta. Both return a Hashtable that tests read by Status, Msg or Code.
		return template >= 9076 && template <= 9078 ? data.callProcedureOutForJta(template, types, values) : data.callProcedureForJta(template, types, values);
	}

	@Test
	void preDayEndChecksAndTheDayEndSteps() throws Exception {
		// The SB account ISN 9652 has transactions of +500 and -200 ending at 1300, which matches
		// its ledger of 1300. Account 9653 ends at 100 against a ledger of 150. The SUNDRY ledger
		// head opens at 1000 with one 400 debit, and transfer batch 1 is still E.
		TestServer.sql("DELETE FROM TRANSFERHEADER WHERE BANK = 'F5'", "DELETE FROM TRANSACTIONS WHERE BANK = 'F5'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'F5'", "DELETE FROM GENERALLEDGER WHERE BANK = 'F5'", "DELETE FROM GLACCOUNTBALANCE WHERE BANK = 'F5'",
				"DELETE FROM CONCHECKERRLOG WHERE BANK = 'F5'", "DELETE FROM PRODUCTS WHERE BANK = 'F5'", "DELETE FROM SCHEMEPRODUCTLINK WHERE BANK = 'F5'",
				"DELETE FROM MODULETYPES WHERE BANK = 'F5'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'F5'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('F5', 'SB', 'SAVINGS', 'DD')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, DEFAULTCURRENCYID, IMPLEMENTED) VALUES ('F5', 'F5', 'SB', 'SB1', 'INR', 'Y')",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, STATUS) VALUES ('F5', 'F5', 1, DATE '2026-12-17', 'E')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, GLTYPE, OPENINGBALANCE, CURRENCYCODE) VALUES ('F5', 'F5', 'GL', 'GL1', 'SUNDRY', 9651, 'L', 1000, 'INR')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, NAMELONG, ACCOUNTSTATUS, LOCALLEDGERBALANCE) VALUES"
						+ " ('F5', 'F5', 'SB', 'SB1', '52', 9652, 'RAVI', 'L', 1300), ('F5', 'F5', 'SB', 'SB1', '53', 9653, 'LATA', 'L', 150)",
				"INSERT INTO SCHEMEPRODUCTLINK (BANK, BRANCH, MODULE, SCHEME, PRODUCTCODE) VALUES ('F5', 'F5', 'SB', 'SB1', 'SBI')",
				"INSERT INTO TRANSACTIONS (TXNNO, BANK, BRANCH, ENTEREDDATE, ACCOUNTISN, TXNINDICATOR, TXNAMOUNT, LCYEQUIVALENT, BALANCE) VALUES"
						+ " (1, 'F5', 'F5', DATE '2026-12-17', 9652, 'TRCR', 500, 500, 1500), (2, 'F5', 'F5', DATE '2026-12-17', 9652, 'TRDR', 200, 200, 1300),"
						+ " (3, 'F5', 'F5', DATE '2026-12-17', 9653, 'TRCR', 100, 100, 100), (4, 'F5', 'F5', DATE '2026-12-17', 9651, 'TRDR', 400, 400, NULL)");
		DataCtlr data = TestServer.lookup("DataCtlr");
		Object[] day = { "String", "F5", "String", "F5", "Date", DAY, "String", "FDBA" };
		// While the batch is E, template 9076 reports the count of unauthorised batches. After it
		// is set to A, Status is N and Msg is PROCEDURE COMPLETED.
		assertEquals("1 BATCH(ES) OF THE DAY NOT AUTHORISED", step(data, 9076, day).get("Status"));
		TestServer.sql("UPDATE TRANSFERHEADER SET STATUS = 'A' WHERE BANK = 'F5'");
		Hashtable checks = step(data, 9076, day);
		assertEquals("N PROCEDURE COMPLETED", checks.get("Status") + " " + checks.get("Msg"));

		// Only account 53 (ISN 9653), whose ledger of 150 differs from its last balance of 100, is
		// listed. Setting the ledger to 100 leaves nothing to report, and the call then refuses
		// with no.inconsistency.found.
		ConCheckErrLog[] inconsistent = daily.getAcctConsStatus("F5", "F5", DAY, "FDBA");
		assertEquals("[LATA]", Arrays.toString(Arrays.stream(inconsistent).map(c -> c.getAcctHolderName()).toArray()));
		TestServer.sql("UPDATE ACCOUNTMASTER SET LOCALLEDGERBALANCE = 100 WHERE ACCOUNTISN = 9653");
		assertEquals("no.inconsistency.found", refusal(() -> daily.getAcctConsStatus("F5", "F5", DAY, "FDBA")));

		// the day-end steps in their order, each with the parameters DailyMgrEJB binds
		assertEquals("0", step(data, 9079, "String", "F5", "String", "F5", "String", "INR", "Date", DAY, "Date", Date.valueOf("2026-04-01"), "Date", Date.valueOf("2027-03-31")).get("Code"));
		assertEquals("0", step(data, 9080, "String", "F5", "String", "F5", "String", "FDBA").get("Code"));
		// 9081 runs twice, first with B and later with A, with 9093 between them.
		assertEquals("0", step(data, 9081, "String", "F5", "String", "F5", "Date", DAY, "String", "B").get("Code"));
		assertEquals("0", step(data, 9093, "String", "F5", "String", "F5", "Date", DAY, "String", "INR").get("Code"));
		assertEquals("0", step(data, 9081, "String", "F5", "String", "F5", "Date", DAY, "String", "A").get("Code"));
		assertEquals("0", step(data, 9094, "String", "F5", "String", "F5", "Date", DAY, "String", "INR", "String", "A", "String", "E").get("Code"));
		assertEquals("0", step(data, 9083, "String", "F5", "String", "F5", "String", "FDBA").get("Code"));
		assertEquals("0", step(data, 9084, "String", "F5", "String", "F5", "Date", DAY).get("Code"));
		assertEquals("0", step(data, 9085, "String", "F5", "String", "F5", "Date", DAY, "String", "E").get("Code"));
		assertEquals("0", step(data, 9086, "String", "F5", "String", "F5", "String", "INR", "Date", DAY).get("Code"));
		// The day's products are 1300 for ISN 9652 and 100 for ISN 9653, which are their ledger
		// balances once corrected.
		assertEquals("1300 100", one("SELECT CONCAT(ROUND(MAX(PRODUCTAMOUNT)), ' ', ROUND(MIN(PRODUCTAMOUNT))) FROM PRODUCTS WHERE BANK = 'F5' AND PRODUCTDATE = DATE '2026-12-17'"));
		// The account number ALL covers the scheme. ISN 9652 is expected to have 17 product rows:
		// the lowest is 1000, which is 1300 less the day's 500 credit plus its 200 debit, and the
		// highest is 1300.
		daily.createNewSBProdForMonth(new dm.persist.accounts.AccountKey("F5", "F5", "SB", "SB1", "ALL"), DAY);
		assertEquals("17 1000 1300", one("SELECT CONCAT(COUNT(*), ' ', ROUND(MIN(PRODUCTAMOUNT)), ' ', ROUND(MAX(PRODUCTAMOUNT))) FROM PRODUCTS WHERE ACCOUNTISN = 9652"));
		// The liability head's balance row reads opening 1000, debit 400 and closing 1000 − 400 =
		// 600. The GENERALLEDGER opening then moves to that 600.
		assertEquals("1000 400 600 600", one("SELECT CONCAT(ROUND(B.OPENINGBALANCE), ' ', ROUND(B.TRDR), ' ', ROUND(B.CLOSINGBALANCE), ' ', ROUND(G.OPENINGBALANCE))"
				+ " FROM GLACCOUNTBALANCE B, GENERALLEDGER G WHERE B.BANK = 'F5' AND B.GLDATE = DATE '2026-12-17' AND G.BANK = 'F5' AND G.ACCOUNTISN = B.ACCOUNTISN"));
	}

	/**
	 * Raw Vector of the values in order, the form that DataCtlr's template calls take.
	 */
	static Vector vector(Object... values) {
		return new Vector(Arrays.asList(values));
	}

	/** doBranchDayEnd's steps past its licence check for one branch, in its order, with the values DailyMgrEJB binds: its refusal, or null once done. */
	static String branchDayEnd(DataCtlr data, BranchParam branch, String user) throws Exception {
		// Bank, branch, currency and day all come from the BranchParam the caller passes in, so
		// each branch runs on its own current day.
		String bank = branch.getBank(), code = branch.getBranch(), currency = branch.getBaseCurrency();
		Date day = branch.getCurrentDay();
		RowSet loggedIn = data.getRowSet(10048, vector("String", "String", "String"), vector(bank, code, user));
		// If template 10048's first column is Y for this bank, branch and user, the branch is
		// refused before any step runs.
		if (loggedIn.next() && "Y".equals(loggedIn.getString(1)))
			return "users logged in";
		assertEquals("0", step(data, 9075, "String", bank, "String", code, "String", "N").get("Code"));
		Hashtable checks = step(data, 9076, "String", bank, "String", code, "Date", day, "String", user);
		// A pre-check status other than N refuses the branch only when its pre-day-end check is
		// required, as PREDYENDCHKREQD Y does in the DE test.
		if (!"N".equals(checks.get("Status")) && branch.isPreDayEndChkReqd())
			return (String) checks.get("Status");
		assertEquals("N", step(data, 9077, "String", bank, "String", code, "Date", day, "String", user).get("Status"));
		assertEquals("N", step(data, 9078, "String", bank, "String", code, "Date", day, "String", user).get("Status"));
		// Flags are set first and the day end is marked started before the eleven procedures run.
		// Any step code other than 0 fails the test, with the template number in the message.
		data.updateRecord(9694, vector("String", "String", "String", "String"), vector("N", "Y", bank, code));
		daily.updateDayEndStarted(bank, code, true);
		for (Object[] procedure : new Object[][] { { 9079, "String", bank, "String", code, "String", currency, "Date", day, "Date", branch.getYearBeginDate(), "Date", branch.getYearEndDate() },
				{ 9080, "String", bank, "String", code, "String", user }, { 9081, "String", bank, "String", code, "Date", day, "String", "B" },
				{ 9093, "String", bank, "String", code, "Date", day, "String", currency }, { 9081, "String", bank, "String", code, "Date", day, "String", "A" },
				{ 9094, "String", bank, "String", code, "Date", day, "String", currency, "String", "A", "String", "E" },
				{ 9082, "String", bank, "String", code, "Date", day, "String", "A", "String", currency, "String", "E" }, { 9083, "String", bank, "String", code, "String", user },
				{ 9084, "String", bank, "String", code, "Date", day }, { 9085, "String", bank, "String", code, "Date", day, "String", "E" },
				{ 9086, "String", bank, "String", code, "String", currency, "Date", day } })
			assertEquals("0", step(data, (Integer) procedure[0], Arrays.copyOfRange(procedure, 1, procedure.length)).get("Code"), "step " + procedure[0]);
		// Template 10045 must change exactly one BRANCHPARAMETERS row; a count other than 1 fails
		// here, before the final flag update.
		assertEquals(1, data.updateRecord(10045, vector("String", "String", "String", "Date", "String", "String", "Date"), vector("Y", "N", "N", day, bank, code, day)));
		data.updateRecord(9695, vector("String", "String", "String", "String", "String"), vector("Y", "N", "N", bank, code));
		return null;
	}

	/** Core day end of bank 'DE' by the super DBA of its data centre DE1: DE1 and DE2 are done, DE3 with a transfer batch awaiting authorisation is refused. */
	@Test
	void coreDayEndDoneForTwoBranchesAndRefusedForOneWithAnUnauthorisedBatch() throws Exception {
		// Three networked branches, DE1 being the data centre, each have a calendar built by
		// crossing the three branch codes with four days, one of which is W. All are ready for day
		// end with the pre-check required, and only DE3 has an unentered batch (status E).
		TestServer.sql("DELETE FROM CALENDER WHERE BANK = 'DE'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'DE'", "DELETE FROM USERMASTER WHERE PARENTBANK = 'DE'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'DE'",
				"INSERT INTO CALENDER (BANK, BRANCH, PROCESSDATE, DATEFLAG, SPECIALSTATUS) SELECT 'DE', B.BRANCH, D.DAY, D.FLAG, 'N' FROM"
						+ " (SELECT 'DE1' BRANCH UNION SELECT 'DE2' UNION SELECT 'DE3') B, (SELECT DATE '2026-12-16' DAY, 'N' FLAG UNION SELECT DATE '2026-12-17', 'N'"
						+ " UNION SELECT DATE '2026-12-18', 'W' UNION SELECT DATE '2026-12-19', 'N') D",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, PREVIOUSDAY, CURRENTDAY, NEXTDAY, YEARBEGINDATE, YEARENDDATE, DAYENDCOMPLETED, DAYBEGINCOMPLETED,"
						+ " DAYENDSTARTED, BASECURRENCY, NETWORKED, ISDATACENTRE, READYFORDAYEND, COREDAYENDFAILED, PREDYENDCHKREQD) VALUES"
						+ " ('DE', 'DE1', 'CENTRE', DATE '2026-12-16', DATE '2026-12-17', DATE '2026-12-19', DATE '2026-04-01', DATE '2027-03-31', 'N', 'Y', 'N', 'INR', 'Y', 'Y', 'Y', 'N', 'Y'),"
						+ " ('DE', 'DE2', 'TOWN', DATE '2026-12-16', DATE '2026-12-17', DATE '2026-12-19', DATE '2026-04-01', DATE '2027-03-31', 'N', 'Y', 'N', 'INR', 'Y', 'N', 'Y', 'N', 'Y'),"
						+ " ('DE', 'DE3', 'PORT', DATE '2026-12-16', DATE '2026-12-17', DATE '2026-12-19', DATE '2026-04-01', DATE '2027-03-31', 'N', 'Y', 'N', 'INR', 'Y', 'N', 'Y', 'N', 'Y')",
				"INSERT INTO USERMASTER (USERCODE, PARENTBANK, PARENTBRANCH, ACTIVE, ISDBA, ISSUPERDBA, LOGGEDINSTATUS) VALUES ('DESUPER', 'DE', 'DE1', 'A', 'Y', 'Y', 'L')",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, STATUS) VALUES ('DE', 'DE3', 1, DATE '2026-12-17', 'E')");
		DayEndInfo info = new DayEndInfo();
		info.setBankCode("DE");
		info.setUserBranch("DE1");
		info.setUserCode("DESUPER");
		info.setBranchCurrDate(DAY);
		info.setCoreDayEnd(true);
		// The core checks pass for the super DBA. Each branch returned by getBranchParams then
		// runs branchDayEnd, and a refused branch is reported to dayEndFailed and collected.
		assertFalse(daily.warnDayEnd(info).isWarnDayEnd());
		assertTrue(daily.doCoreDayEndChecks(info));
		DataCtlr data = TestServer.lookup("DataCtlr");
		java.util.List<String> refused = new java.util.ArrayList<String>();
		for (Object branch : daily.getBranchParams(info)) {
			String refusal = branchDayEnd(data, (BranchParam) branch, "DESUPER");
			if (refusal != null) {
				daily.dayEndFailed(new BranchDayEndInfo((BranchParam) branch));
				refused.add(((BranchParam) branch).getBranch() + ": " + refusal);
			}
		}
		// Only DE3 is refused, and its refusal is the status text of the pre-check.
		assertEquals("[DE3: 1 BATCH(ES) OF THE DAY NOT AUTHORISED]", refused.toString());
		// DE1 and DE2 have PREVIOUSDAY moved up to the ended day, end Y, begin N, started N, ready
		// for begin Y, ready for end N and no failure. DE3 keeps its old PREVIOUSDAY, stays begun
		// and ready for day end, and is marked with COREDAYENDFAILED Y.
		assertEquals("DE1 2026-12-17 2026-12-17 Y N N Y N N, DE2 2026-12-17 2026-12-17 Y N N Y N N, DE3 2026-12-16 2026-12-17 N Y N N Y Y",
				one("SELECT GROUP_CONCAT(CONCAT(BRANCH, ' ', TO_CHAR(PREVIOUSDAY, 'YYYY-MM-DD'), ' ', TO_CHAR(CURRENTDAY, 'YYYY-MM-DD'), ' ', DAYENDCOMPLETED, ' ', DAYBEGINCOMPLETED, ' ',"
						+ " DAYENDSTARTED, ' ', NVL(READYFORDAYBEGIN, 'N'), ' ', READYFORDAYEND, ' ', COREDAYENDFAILED) ORDER BY BRANCH SEPARATOR ', ') FROM BRANCHPARAMETERS WHERE BANK = 'DE'"));
		// the next day begin of each branch done moves it to the next working day after the day ended
		for (String code : new String[] { "DE1", "DE2" }) {
			DayBeginInfo next = new DayBeginInfo();
			next.setBankCode("DE");
			next.setUserBranch(code);
			next.setUserCode("DESUPER");
			daily.doBranchDayBegin(daily.getBranchInfoForDayBegin(next));
		}
		// DE1 and DE2 move past the W day to the next N day. DE3, whose day end failed, is still
		// on the day it could not end.
		assertEquals("DE1 2026-12-19 Y, DE2 2026-12-19 Y, DE3 2026-12-17 Y", one("SELECT GROUP_CONCAT(CONCAT(BRANCH, ' ', TO_CHAR(CURRENTDAY, 'YYYY-MM-DD'), ' ', DAYBEGINCOMPLETED)"
				+ " ORDER BY BRANCH SEPARATOR ', ') FROM BRANCHPARAMETERS WHERE BANK = 'DE'"));
	}

	/** A recurring deposit's penal interest before its closure (DDAccountClosingCtlr.getRDPenalCharges): its unposted penal products (018) up to the day at the scheme's rate; bank 'Y7'. */
	@Test
	void rdPenalInterestOnTheUnpostedPenalProductsUpToTheDay() throws Exception {
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'Y7'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'Y7'", "DELETE FROM PRODUCTMASTER WHERE BANK = 'Y7'",
				"DELETE FROM SCHEMEPRODUCTLINK WHERE BANK = 'Y7'", "DELETE FROM SCHDEFINTRATES WHERE BANK = 'Y7'", "DELETE FROM PRODUCTS WHERE BANK = 'Y7'",
				"DELETE FROM INTERESTONPRODUCTS WHERE BANK = 'Y7'",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, LOCALLEDGERBALANCE) VALUES ('Y7', 'Y7', 'RD', 'RD1', '71', 7701, 'L', 12000)",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, INTRNDOFFFLAG) VALUES ('Y7', 'Y7', 'RD', 'RD1', 'N')",
				"INSERT INTO PRODUCTMASTER (BANK, PRODUCTCODE, DESCRIPTION) VALUES ('Y7', '018', 'RD PENAL')",
				"INSERT INTO SCHEMEPRODUCTLINK (BANK, BRANCH, MODULE, SCHEME, PRODUCTCODE, INTERESTCODE, DRCRFLAG, LASTAPPLIEDDATE, MAXINTEREST, GLHEADISN, GLMODULE,"
						+ " GLSCHEME, ACCOUNTNO) VALUES ('Y7', 'Y7', 'RD', 'RD1', '018', 'RDP', 'D', DATE '2026-06-30', 100000, 7709, 'GL', 'PEN', '79')",
				"INSERT INTO SCHDEFINTRATES (BANK, BRANCH, MODULE, SCHEME, INTCODE, EFFECTIVEDATE, DIFFERENTIAL, SLABAMOUNT, RATESPER, MULTIPLEFACTOR)"
						+ " VALUES ('Y7', 'Y7', 'RD', 'RD1', 'RDP', DATE '2026-01-01', 2, 0, 0, 0)",
				"INSERT INTO PRODUCTS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, PRODUCTCODE, PRODUCTDATE, PRODUCTAMOUNT, INTERESTPOSTED) VALUES"
						+ " ('Y7', 'Y7', 'RD', 'RD1', '71', 7701, '018', DATE '2026-12-16', 3650000, 'N'), ('Y7', 'Y7', 'RD', 'RD1', '71', 7701, '018', DATE '2026-12-18', 1825000, 'N')");
		// The rate 2 is the DIFFERENTIAL of interest code RDP, which is linked to product 018 of
		// scheme RD1. The current day goes in both as text and as a Date.
		Hashtable rd = new Hashtable();
		rd.put("Bank", "Y7");
		rd.put("Branch", "Y7");
		rd.put("Module", "RD");
		rd.put("Scheme", "RD1");
		rd.put("AccountISN", Long.valueOf(7701));
		rd.put("strBeforeAfter", "A");
		rd.put("strIntApplyWhen", "E");
		rd.put("strCurrentDate", "17-Dec-2026");
		rd.put("CurrentDate", DAY);
		rd.put("lngMonthsUpto", Long.valueOf(6));
		rd.put("inpDaysUpto", Long.valueOf(0));
		// 3650000 x 2 / 36500; the product after the day is not counted
		assertEquals("200.0", ((dm.ejb.accounts.DDAccountClosingCtlr) TestServer.lookup("DDAccountClosingCtlr")).getRDPenalCharges(rd).get("Status"));
	}

	/** A credit line added to a transfer voucher batch (BtchHdrCtlr.addCshTransBtchHdrNew, update mode): the header's credit total, the line's serial after the batch's last; bank 'Y8'. */
	@Test
	void creditLineAddedToATransferVoucherBatch() throws Exception {
		TestServer.sql("DELETE FROM TRANSFERHEADER WHERE BANK = 'Y8'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'Y8'",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, TOTALDEBITAMOUNT, TOTALCREDITAMOUNT, STATUS) VALUES ('Y8', 'Y8', 8801, DATE '2026-12-17', 250, 0, 'E')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, TXNAMOUNT) VALUES ('Y8', 'Y8', 8801, 1, DATE '2026-12-17', 'TRDR', 250)");
		// Batch 8801 has one 250 debit at serial 1, with header totals of 250 debit and 0 credit.
		Hashtable line = new Hashtable(), currencies = new Hashtable();
		line.put("strAccBank", "Y8");
		line.put("strAccBranch", "Y8");
		line.put("strPrntBank", "Y8");
		line.put("strPrntBranch", "Y8");
		line.put("lngBatchNo", Long.valueOf(8801));
		line.put("dtCurrentday", DAY);
		line.put("strTxnType", "T");
		line.put("strTxnIndicator", "TRCR");
		line.put("strInstrType", "V");
		line.put("dblTxnAmt", Double.valueOf(250));
		line.put("dblLCYEqv", Double.valueOf(250));
		currencies.put("strTransCurrCode", "INR");
		currencies.put("strBrnchBaseCurr", "INR");
		currencies.put("strAcctCurCode", "INR");
		// In update mode U, the returned serials are 2 and 3, both after the batch's last serial
		// 1. The header's credit total becomes 250, equal to the debit.
		Hashtable serials = ((dm.ejb.common.BtchHdrCtlr) TestServer.lookup("BtchHdrCtlr")).addCshTransBtchHdrNew(line, "U", false, currencies);
		assertEquals("2 3", serials.get("intDRSrNo") + " " + serials.get("intCRSrNo"));
		assertEquals("250 250", one("SELECT CONCAT(ROUND(TOTALDEBITAMOUNT), ' ', ROUND(TOTALCREDITAMOUNT)) FROM TRANSFERHEADER WHERE BANK = 'Y8'"));
	}

	/** An outward clearing instrument modified (OutClearCtlr.updateInstrModify): its cheque, drawer, payee and amount in its schedule and batch; bank 'V7'. */
	@Test
	void outwardClearingInstrumentModified() throws Exception {
		TestServer.sql("DELETE FROM OWINSTRUMENTS WHERE BANK = 'V7'",
				"INSERT INTO OWINSTRUMENTS (BANK, BRANCH, CLEARINGTYPE, SCHEDULEDATE, SCHEDULENO, BATCHNO, CLEARINGSRLNO, INSTRUMENTTYPE, INSTRUMENTNO, INSTRUMENTDATE,"
						+ " DRAWERNAME, PAYEENAME, INSTRUMENTAMOUNT, OWCLNGSTATUS) VALUES ('V7', 'V7', 'LC', DATE '2026-12-17', 3, 7, 1, 'CHQ', 100201, DATE '2026-12-15', 'RAVI', 'LATA', 900, 'E'),"
						+ " ('V7', 'V7', 'LC', DATE '2026-12-17', 3, 7, 2, 'CHQ', 100202, DATE '2026-12-15', 'RAVI', 'LATA', 400, 'E')");
		// Schedule 3, batch 7 and serial 1 pick out a single instrument row, whose type, number,
		// date, bank, drawer, payee and amount are replaced.
		dm.ejb.utils.DHash instrument = new dm.ejb.utils.DHash();
		instrument.putString("strBank", "V7");
		instrument.putString("strBranch", "V7");
		instrument.putString("strClrgType", "LC");
		instrument.putLong("lngSchNo", 3);
		instrument.putLong("lngBatchNo", 7);
		instrument.putLong("lngClrgSrlNo", 1);
		instrument.putString("strInstrCode", "DD");
		instrument.putLong("lngInstrNo", 500311);
		instrument.putDate("dtInstrDate", Date.valueOf("2026-12-16"));
		instrument.putString("strInstrBank", "SBI");
		instrument.putString("strInstrBranch", "FORT");
		instrument.putString("strDrawer", "RAVI KUMAR");
		instrument.putString("strPayee", "LATA");
		instrument.putDouble("dblInstrAmt", 950);
		assertTrue(((dm.ejb.trans.OutClearCtlr) TestServer.lookup("OutClearCtlr")).updateInstrModify(instrument));
		// Serial 2 is left as it was, and its empty instrument bank shows as '-'.
		assertEquals("DD 500311 2026-12-16 SBI RAVI KUMAR 950, CHQ 100202 2026-12-15 - RAVI 400", one("SELECT GROUP_CONCAT(CONCAT(INSTRUMENTTYPE, ' ', INSTRUMENTNO, ' ',"
				+ " TO_CHAR(INSTRUMENTDATE, 'YYYY-MM-DD'), ' ', NVL(INSTRUMENTBANK, '-'), ' ', DRAWERNAME, ' ', ROUND(INSTRUMENTAMOUNT)) ORDER BY CLEARINGSRLNO SEPARATOR ', ')"
				+ " FROM OWINSTRUMENTS WHERE BANK = 'V7'"));
	}

	/** Inter-office interest on a head's day balances at the rates given; bank 'L2', head 520201. */
	@Test
	void interOfficeInterestOnTheHeadsDayBalances() throws Exception {
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'L2'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'L2'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'L2'",
				"DELETE FROM GENERALLEDGER WHERE BANK = 'L2'", "DELETE FROM GLACCOUNTBALANCE WHERE BANK = 'L2'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('L2', 'IO', 'INTER OFFICE', 'OT')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, DATEFORMAT) VALUES ('L2', 'IO BANK', 'DD/MM/YYYY')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, IMPLEMENTED, DEFAULTCURRENCYID) VALUES ('L2', 'L2', 'IO', 'HO', 'Y', 'INR')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, GLTYPE) VALUES ('L2', 'L2', 'IO', 'HO', '1', 520201, 'INR', 'L')",
				"INSERT INTO GLACCOUNTBALANCE (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, GLDATE, OPENINGBALANCE, CLOSINGBALANCE) VALUES"
						+ " ('L2', 'L2', 'IO', 'HO', '1', 520201, DATE '2026-11-01', 0, 365000), ('L2', 'L2', 'IO', 'HO', '1', 520201, DATE '2026-11-11', 365000, -73000)");
		dm.persist.accounts.GLAccountBalance head = new dm.persist.accounts.GLAccountBalance();
		head.setBank("L2");
		head.setBranch("L2");
		// Module and scheme are passed in lower case while the rows are upper case, and the head
		// is still expected to be found.
		head.setModule("io");
		head.setScheme("ho");
		head.setAcctNo("1");
		head.setInterestRateRecv(10);
		head.setInterestRatePayable(5);
		head.setFromDate(Date.valueOf("2026-11-01"));
		head.setToDate(Date.valueOf("2026-11-30"));
		// Payable 500 is 365000 × 5% over its 10 days / 36500, and receivable 400 is 73000 × 10%
		// over its 20 days / 36500. A range with no balance rows is refused.
		dm.persist.accounts.GLAccountBalance interest = daily.doInterOfficeInterestCalc(head);
		assertEquals(500, interest.getInterestRatePayable(), 0.005);
		assertEquals(400, interest.getInterestRateRecv(), 0.005);
		head.setFromDate(Date.valueOf("2026-10-01"));
		head.setToDate(Date.valueOf("2026-10-31"));
		assertEquals("no.record.in.glaccountbalance.for.entered.dates", refusal(() -> daily.doInterOfficeInterestCalc(head)));
	}

	/** Minimum balance charges of a charge type posted onto the accounts below their scheme's minimum; bank 'L5', accounts 5205xx. */
	@Test
	void minimumBalanceChargesPosted() throws Exception {
		// The scheme minimum is 1000 with a cheque book (charge 50) and 500 without (charge 20).
		// Account 51 has a book and 800, account 52 has none and 800, and account 53 has none and
		// 300.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'L5'", "DELETE FROM SCHARGEMASTER WHERE BANK = 'L5'", "DELETE FROM SCHARGESSCHEMELNK WHERE BANK = 'L5'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'L5'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'L5'", "DELETE FROM GENERALLEDGER WHERE BANK = 'L5'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'L5'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'L5'", "DELETE FROM TRANSACTIONS WHERE BANK = 'L5'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BASECURRENCY, CURRENTDAY) VALUES ('L5', 'L5', 'INR', DATE '2026-12-17')",
				"INSERT INTO SCHARGEMASTER (BANK, BRANCH, SCHARGECODE, SCHARGETYPECODE) VALUES ('L5', 'L5', 'MB', 'MIN')",
				"INSERT INTO SCHARGESSCHEMELNK (BANK, BRANCH, MODULE, SCHEME, SCHARGECODE, SCHARGEPOSTACCTISN) VALUES ('L5', 'L5', 'SB', 'SB1', 'MB', 520509)",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, MINBALAPPLICABLE, MINBALWITHCHQBK, MINBALWOCHQBK, MINBALCHQCHRGS, MINBALWOCHQCHRGS)"
						+ " VALUES ('L5', 'L5', 'SB', 'SB1', 'Y', 1000, 500, 50, 20)",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, GLTYPE) VALUES ('L5', 'L5', 'GL', 'GL1', 'SCHG', 520509, 'INR', 'I')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, NOOFCHEQUEBOOKS, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('L5', 'L5', 'SB', 'SB1', '51', 520501, 'L', 1, 800, 800), ('L5', 'L5', 'SB', 'SB1', '52', 520502, 'L', 0, 800, 800),"
						+ " ('L5', 'L5', 'SB', 'SB1', '53', 520503, 'L', 0, 300, 300)");
		// Accounts 51 and 53 are charged: 800 − 50 = 750 and 300 − 20 = 280. Account 52 is above
		// its 500 minimum and keeps 800, and the batch header ends in status A.
		assertEquals("2 ACCOUNTS CHARGED IN BATCH 1", daily.applyMinBalCharges("L5", "L5", "LOFFICER", "L5", Date.valueOf("2026-12-17"), "MIN", "Y").getDisplayMessage());
		assertEquals("750 800 280 A", one("SELECT CONCAT(ROUND(A.LOCALLEDGERBALANCE), ' ', ROUND(B.LOCALLEDGERBALANCE), ' ', ROUND(C.LOCALLEDGERBALANCE), ' ', H.STATUS)"
				+ " FROM ACCOUNTMASTER A, ACCOUNTMASTER B, ACCOUNTMASTER C, TRANSFERHEADER H WHERE A.ACCOUNTISN = 520501 AND B.ACCOUNTISN = 520502 AND C.ACCOUNTISN = 520503 AND H.BANK = 'L5'"));
		// An unknown charge type is refused, and the message names the type.
		assertTrue(assertThrows(Exception.class, () -> daily.applyMinBalCharges("L5", "L5", "LOFFICER", "L5", Date.valueOf("2026-12-17"), "XX", "Y")).getMessage()
				.contains("NO SERVICE CHARGE OF TYPE XX"));
	}

	/** Half-year service charges: applied as the accounts' outstanding charges, then the defaulters' recovered; bank 'L6', accounts 5206xx. */
	@Test
	void serviceChargesAppliedThenRecovered() throws Exception {
		// Charge type HY has a fixed 25 (FX on SB1) and a slab charge (SL on CC1) at 1% from 0 and
		// 0.5% from 10000, each with a minimum of 10. Account 520601 already has an outstanding FX
		// charge of 40 in status I.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'L6'", "DELETE FROM SCHARGEMASTER WHERE BANK = 'L6'", "DELETE FROM SCHARGESSCHEMELNK WHERE BANK = 'L6'",
				"DELETE FROM SCHARGECALC WHERE BANK = 'L6'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'L6'", "DELETE FROM GENERALLEDGER WHERE BANK = 'L6'",
				"DELETE FROM CHANGESTXN WHERE BANK = 'L6'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'L6'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'L6'",
				"DELETE FROM TRANSACTIONS WHERE BANK = 'L6'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BASECURRENCY, CURRENTDAY) VALUES ('L6', 'L6', 'INR', DATE '2026-12-31')",
				"INSERT INTO SCHARGEMASTER (BANK, BRANCH, SCHARGECODE, SCHARGETYPECODE, FIXEDCHARGEAMT) VALUES ('L6', 'L6', 'FX', 'HY', 25), ('L6', 'L6', 'SL', 'HY', NULL)",
				"INSERT INTO SCHARGESSCHEMELNK (BANK, BRANCH, MODULE, SCHEME, SCHARGECODE, SCHARGEPOSTACCTISN) VALUES ('L6', 'L6', 'SB', 'SB1', 'FX', 520609),"
						+ " ('L6', 'L6', 'CC', 'CC1', 'SL', 520609)",
				"INSERT INTO SCHARGECALC (BANK, BRANCH, MODULE, SCHEME, SCHARGECODE, SLABAMOUNT, CHARGERATE, MINIMUMCHARGES) VALUES ('L6', 'L6', 'CC', 'CC1', 'SL', 0, 1, 10),"
						+ " ('L6', 'L6', 'CC', 'CC1', 'SL', 10000, 0.5, 10)",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, GLTYPE) VALUES ('L6', 'L6', 'GL', 'GL1', 'SCHG', 520609, 'INR', 'I')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('L6', 'L6', 'SB', 'SB1', '61', 520601, 'L', 1000, 1000), ('L6', 'L6', 'CC', 'CC1', '62', 520602, 'L', -20000, -20000),"
						+ " ('L6', 'L6', 'CC', 'CC1', '63', 520603, 'L', -500, -500)",
				"INSERT INTO CHANGESTXN (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CHARGECODE, ENTEREDDATE, ENTEREDAMOUNT, MODIFIEDAMT, TRANSACTEDAMT, STATUS)"
						+ " VALUES ('L6', 'L6', 'SB', 'SB1', '61', 520601, 'FX', DATE '2026-06-30', 40, 40, 0, 'I')");
		dm.persist.daily.HalfYearEndInfo run = new dm.persist.daily.HalfYearEndInfo();
		run.setBankCode("L6");
		run.setBranchCode("L6");
		run.setUserCode("LOFFICER");
		run.setChargesDate(Date.valueOf("2026-12-31"));
		run.setChargeTypeCode("HY");
		assertEquals("3 CHARGES APPLIED, 0 RECOVERED", daily.serviceChargesForCommitment(run));
		// The charges are 25 fixed, 0.5% of 20000 = 100, and 1% of 500 = 5, which is raised to the
		// minimum 10.
		assertEquals("25 100 10", one("SELECT CONCAT(ROUND(MAX(CASE WHEN ACCOUNTISN = 520601 THEN MODIFIEDAMT END)), ' ', ROUND(MAX(CASE WHEN ACCOUNTISN = 520602 THEN MODIFIEDAMT END)), ' ',"
				+ " ROUND(MAX(CASE WHEN ACCOUNTISN = 520603 THEN MODIFIEDAMT END))) FROM CHANGESTXN WHERE BANK = 'L6' AND ENTEREDDATE = DATE '2026-12-31'"));
		run.setIsAuthorise(true);
		// With authorise set, the earlier 40 is recovered, giving 1000 − 40 = 960, and its row
		// becomes A. The three new charges stay I.
		assertEquals("0 CHARGES APPLIED, 1 RECOVERED", daily.serviceChargesForCommitment(run));
		assertEquals("960 A 3", one("SELECT CONCAT(ROUND(A.LOCALLEDGERBALANCE), ' ', T.STATUS, ' ', (SELECT COUNT(*) FROM CHANGESTXN WHERE BANK = 'L6' AND STATUS = 'I'))"
				+ " FROM ACCOUNTMASTER A, CHANGESTXN T WHERE A.ACCOUNTISN = 520601 AND T.ACCOUNTISN = 520601 AND T.ENTEREDDATE = DATE '2026-06-30'"));
		run.setChargeTypeCode("QQ");
		assertEquals("entered.charge.code.does.not.exists", refusal(() -> daily.serviceChargesForCommitment(run)));
	}

	/** A forced day end of a branch whose account-wise consistency check failed: its flags (10038) and its row in the consistency forced log (10039); bank 'R6'. */
	@Test
	void forcedDayEndFlagsTheBranchAndLogsIt() throws Exception {
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'R6'", "DELETE FROM CONSISTENCYFORCEDLOG WHERE BANK = 'R6'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, PREVIOUSDAY, CURRENTDAY, NEXTDAY, YEARBEGINDATE, YEARENDDATE, DAYENDCOMPLETED, DAYBEGINCOMPLETED,"
						+ " BASECURRENCY) VALUES ('R6', 'R6', 'MAIN', DATE '2026-12-16', DATE '2026-12-17', DATE '2026-12-18', DATE '2026-04-01', DATE '2027-03-31', 'N', 'Y', 'INR')");
		// the ledger-wise check succeeded (Y), the account-wise one did not (N)
		assertTrue(daily.forcedDayEnd("R6", "R6", DAY, "R6DBA", "Y", "N"));
		assertEquals("Y Y N", one("SELECT CONCAT(DISABLEDRECORD, ' ', LEDGERCONSISTENCYCHECK, ' ', ACCOUNTCONSISTENCYCHECK) FROM BRANCHPARAMETERS WHERE BANK = 'R6'"));
		assertEquals("R6 2026-12-17 N Y N R6DBA", one("SELECT CONCAT(BRANCH, ' ', TO_CHAR(PROCESSDATE, 'YYYY-MM-DD'), ' ', STATUS, ' ', ACCOUNTCHECKFORCED, ' ', LEDGERCHECKFORCED,"
				+ " ' ', USERCODE) FROM CONSISTENCYFORCEDLOG WHERE BANK = 'R6'"));
	}
}
