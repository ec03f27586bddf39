/*
 * Exercises the deployed IMainMgr through TestServer against seeded tables. Each test writes its
 * bank's rows with SQL, calls one manager method, and checks the returned value or the exception
 * message, reading log tables back through one. setUp seeds bank H1's parameters, module, scheme
 * and two savings accounts once for the class; later tests delete and reinsert their own modules,
 * banks or rows, so they do not depend on order. Export descriptions are written as XML strings,
 * parsed by export and handed to the manager's export methods, several of which also write file
 * log rows that the tests count.
 */
package dm.bean.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.MakerCheckerInfo;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Amount validation of a withdrawal through the deployed main manager; bank 'H1'. */
class MainMgrJobsTest {

	@BeforeAll
	static void setUp() throws Exception {
		// Both savings accounts have a ledger balance of 1000, but the second has only 600 in
		// LKLAVAILBAL, which the withdrawal test relies on.
		TestServer.sql("DELETE FROM BANKPARAMETERS WHERE BANK = 'H1'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'H1'",
				"DELETE FROM MODULETYPES WHERE BANK = 'H1'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'H1'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'H1'",
				"INSERT INTO BANKPARAMETERS (BANK) VALUES ('H1')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY, BASECURRENCY) VALUES ('H1', 'H1', DATE '2026-12-17', 'INR')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('H1', 'SB', 'SAVINGS', 'DD')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED) VALUES ('H1', 'H1', 'SB', '001', 'SB', 'Y')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, FREEZECODE, CURRENCYCODE,"
						+ " OPENDATE, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES ('H1', 'H1', 'SB', '001', '0000000001', 8101, 'L', 'N', 'INR',"
						+ " DATE '2026-01-02', 1000, 1000)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, FREEZECODE, CURRENCYCODE,"
						+ " OPENDATE, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES ('H1', 'H1', 'SB', '001', '0000000002', 8102, 'L', 'N',"
						+ " 'INR', DATE '2026-01-02', 1000, 600)");
	}

	static AccountKey account(int no) {
		AccountKey key = new AccountKey();
		key.setBank("H1");
		key.setBranch("H1");
		key.setModule("SB");
		key.setScheme("001");
		// The number is padded with nine zeros, so only single digits give the ten-character
		// account numbers seeded above: 1 gives 0000000001 with ISN 8101.
		key.setAcctNo("000000000" + no);
		key.setAcctISN(8100 + no);
		return key;
	}

	@Test
	void coveredWithdrawalPassesAndOneBeyondTheClearedBalanceGetsItsExceptionCode() throws Exception {
		IMainMgr main = TestServer.lookup("IMainMgr");
		// 700 against 1000 available gives no warning (null); 800 against the second account's 600
		// is beyond it and comes back as a warning rather than an exception.
		assertNull(main.validateAmount(account(1), 700, "", "W"));
		WarningInfo uncleared = main.validateAmount(account(2), 800, "", "W");
		assertEquals("004", uncleared.getExceptionCodes());
		assertEquals("0000000002", uncleared.getAcctNo());
	}

	/** Maker-checker of a lost instrument (74): the user who entered the stop may not authorise it, another may; bank 'XA3'. */
	@Test
	void lostInstrumentStopIsNotAuthorisedByTheUserWhoEnteredIt() throws Exception {
		// The stop row is entered by CLERK, the same user that the first authorisation attempt
		// names.
		TestServer.sql("DELETE FROM LOSTINSTRUMENTS WHERE BANK = 'XA3'",
				"INSERT INTO LOSTINSTRUMENTS (BANK, BRANCH, BANKFROM, BRANCHFROM, INSTRUMENTCODE, INSTRUMENTSERIES, INSTRUMENTNO, INSTRUMENTSTATUS, ENTEREDDATE, USERID)"
						+ " VALUES ('XA3', 'XA3', 'XA3', 'XA3', 'DD', 'A', 101, 'S', DATE '2026-12-17', 'CLERK')");
		MakerCheckerInfo info = new MakerCheckerInfo();
		info.setBankCode("XA3");
		info.setBranchCode("XA3");
		info.setInstrumentCode("DD");
		info.setInstrumentSeries("A");
		info.setInstrumentSatus("S");
		info.setEnteredDate(java.sql.Date.valueOf("2026-12-17"));
		info.setUserCode("CLERK");
		IMainMgr main = TestServer.lookup("IMainMgr");
		// The message must name the user who both entered and tried to authorise the stop.
		assertTrue(assertThrows(Exception.class, () -> main.validateMakerChecker(false, 74, info)).getMessage().contains("Same user cannot authorise: CLERK"));
		info.setUserCode("OFFICER");
		// Once a different user authorises, the call must complete without throwing.
		main.validateMakerChecker(false, 74, info);
	}

	@Test
	void termLoanAccountIsValidatedAndATotallyFrozenOneRefused() throws Exception {
		// The two loan accounts differ only in number, ISN and freeze code: N for the first and T
		// for the second.
		TestServer.sql("DELETE FROM CUSTOMER WHERE BANK = 'H1'", "DELETE FROM MODULETYPES WHERE BANK = 'H1' AND MODULE = 'TL'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'H1' AND MODULE = 'TL'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'H1' AND MODULE = 'TL'",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS) VALUES ('H1', 'H1C1', 8110, 'H1 BORROWER', 'A')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('H1', 'TL', 'TERM LOANS', 'TL')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED) VALUES ('H1', 'H1', 'TL', 'TL1', 'TL', 'Y')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, ACCOUNTSTATUS, FREEZECODE, CURRENCYCODE, OPENDATE,"
						+ " CLOSINGDATE) VALUES ('H1', 'H1', 'TL', 'TL1', '0000000011', 8111, 'H1C1', 'L', 'N', 'INR', DATE '2026-01-02', DATE '2099-12-31'),"
						+ " ('H1', 'H1', 'TL', 'TL1', '0000000012', 8112, 'H1C1', 'L', 'T', 'INR', DATE '2026-01-02', DATE '2099-12-31')");
		IMainMgr main = TestServer.lookup("IMainMgr");
		AccountKey loan = new AccountKey("H1", "H1", "TL", "TL1", "0000000011");
		loan.setAcctISN(8111);
		WarningInfo fine = main.validateTermLoanAccount(loan, "W", false);
		// Either a null result or a warning without exceptions counts as a pass.
		assertTrue(fine == null || !fine.hasExceptions());
		AccountKey frozen = new AccountKey("H1", "H1", "TL", "TL1", "0000000012");
		frozen.setAcctISN(8112);
		Exception refused = assertThrows(Exception.class, () -> main.validateTermLoanAccount(frozen, "W", false));
		// Matching "freez" in lower case accepts any wording built on that stem, and
		// String.valueOf keeps a null message from throwing here.
		assertTrue(String.valueOf(refused.getMessage()).toLowerCase().contains("freez"), refused.getMessage());
	}

	static String one(String sql) throws Exception {
		javax.sql.RowSet rs = ((dm.ejb.common.DataCtlr) TestServer.lookup("DataCtlr")).getRowSet(sql);
		// Returns the first column of the first row, or null when the query has no rows.
		return rs.next() ? rs.getString(1) : null;
	}

	static dm.persist.utils.Export export(String procedure, String table, String where) throws Exception {
		// The where clause compares the given field with the highest PROCESSNO in a log table:
		// APBSFILELOG for tables whose name starts with ADHAR, otherwise NACHFILELOG. For example,
		// ADHARDETAILS compares with (SELECT MAX(PROCESSNO) FROM APBSFILELOG).
		String xml = "<Export name=\"X\"><SelectList><SelectItem>" + table + ".*</SelectItem></SelectList><SelectFrom><Table>" + table
				+ "</Table></SelectFrom><WhereCondition><Clause><Field>" + where + "</Field><CompareHow>=</CompareHow><CompareWith>"
				+ "(SELECT MAX(PROCESSNO) FROM " + (table.startsWith("ADHAR") ? "APBSFILELOG" : "NACHFILELOG") + ")</CompareWith></Clause>"
				+ "</WhereCondition><Procedure name=\"" + procedure + "\"/></Export>";
		return export(xml);
	}

	static dm.persist.utils.Export export(String xml) throws Exception {
		// Parses the XML with JDOM's SAXBuilder and builds the Export from its root element.
		return new dm.persist.utils.Export(new org.jdom.input.SAXBuilder().build(new java.io.StringReader(xml)).getRootElement());
	}

	@Test
	void nachInputFileCarriesTheWaitingDebitsOnceAndIsLogged() throws Exception {
		// Three waiting debits, two for user U56 and one for U57, so a download for U56 should
		// carry two.
		TestServer.sql("DELETE FROM NACHUSERBENEFTXN WHERE BANK = 'R2'", "DELETE FROM NACHFILELOG WHERE BANK = 'R2'",
				"DELETE FROM BRANCHMASTER WHERE BANK = 'R2'",
				"INSERT INTO BRANCHMASTER (BANK, BRANCH, IFSC) VALUES ('R2', 'R201', 'RBNK0000201')",
				"INSERT INTO NACHUSERBENEFTXN (BANK, BRANCH, UMRN, USERNO, SRNO, MANDATEAMOUNT) VALUES"
						+ " ('R2', 'R201', 'UMRN1', 'U56', 1, 100), ('R2', 'R201', 'UMRN2', 'U56', 2, 250), ('R2', 'R201', 'UMRN3', 'U57', 3, 9)");
		IMainMgr main = TestServer.lookup("IMainMgr");
		// Parameter order as the manager expects: bank, branch, date, then O, ACH, the user
		// number, and the operator id by which the file name is fetched later.
		Object[] params = { "R2", "R201", java.sql.Date.valueOf("2026-12-17"), "O", "ACH", "U56", "R2USER" };
		java.util.ArrayList items = main.getExportResultItemsForNach(export("DMSP_NACHINPFILEDOWNRBINPCI", "NACHUSERBENEFTXN", "PROCESSNO"), params);
		assertEquals(2, items.size());
		String file = main.fetchProcedureGeneratedFileName("R2USER");
		// The entry date appears in the name as day, month and four-digit year run together,
		// followed by a process number and INP.
		assertTrue(file.matches("ACH-DR-RBNK-U56-17122026-\\d+-INP"), file);
		// Splitting on '-' puts the process number at index 5; it must match the highest process
		// number stamped on the user's transactions.
		assertEquals(file.split("-")[5], one("SELECT MAX(PROCESSNO) FROM NACHUSERBENEFTXN WHERE BANK = 'R2' AND USERNO = 'U56'"));
		// A single log row for the file, recording 2 records and status S.
		assertEquals("2 S", one("SELECT CONCAT(RECORDCOUNT, ' ', PROCESSSTATUS) FROM NACHFILELOG WHERE BANK = 'R2'"));

		// A second download for the same user is refused and writes no second log row, so the same
		// debits are not offered twice.
		Exception again = assertThrows(Exception.class,
				() -> main.getExportResultItemsForNach(export("DMSP_NACHINPFILEDOWNRBINPCI", "NACHUSERBENEFTXN", "PROCESSNO"), params));
		assertTrue(String.valueOf(again.getMessage()).contains("NO NACH TRANSACTIONS TO DOWNLOAD"), again.getMessage());
		assertEquals("1", one("SELECT COUNT(*) FROM NACHFILELOG WHERE BANK = 'R2'"));
	}

	@Test
	void aadhaarMapperAndDbtlResponseFilesAreLogged() throws Exception {
		// Bank R3 gets two Aadhaar rows waiting with status I. It also gets a logged input file
		// with process number 956301 and one account record for that process, which the response
		// download uses.
		TestServer.sql("DELETE FROM ADHARDETAILS WHERE BANK = 'R3'", "DELETE FROM APBSFILELOG WHERE BANK = 'R3'",
				"DELETE FROM NACHFILELOG WHERE BANK = 'R3'", "DELETE FROM NACHACCOUNTMASTER WHERE BANK = 'R3'",
				"DELETE FROM BRANCHMASTER WHERE BANK = 'R3'",
				"INSERT INTO BRANCHMASTER (BANK, BRANCH, IFSC, APBSUSERCODE) VALUES ('R3', 'R301', 'RBNK0000301', 'APB9')",
				"INSERT INTO ADHARDETAILS (BANK, BRANCH, SRNO, ACCOUNTISN, ADHARCARDNO, STATUS) VALUES"
						+ " ('R3', 'R301', 1, 560301, 111122223333, 'I'), ('R3', 'R301', 2, 560302, 444455556666, 'I')",
				"INSERT INTO NACHFILELOG (BANK, BRANCH, PROCESSNO, PROCESSTYPE, PROCESSDATE, PROCESSINDICATOR, FILENAME)"
						+ " VALUES ('R3', 'R301', 956301, 'A', DATE '2026-12-16', 'U', 'ACH-CR-NPCI-X-16122026-956301-INP')",
				"INSERT INTO NACHACCOUNTMASTER (RECORDSEQNO, BANK, PROCESSNO, FILETYPE, REFERENCENO) VALUES (1, 'R3', 956301, 'A', 'R3REF1')");
		IMainMgr main = TestServer.lookup("IMainMgr");
		// The mapper download takes bank, branch, date, APBS, a zero process number and the
		// operator id, and both waiting rows are expected.
		Object[] abps = { "R3", "R301", java.sql.Date.valueOf("2026-12-17"), "APBS", Long.valueOf(0), "R3USER" };
		assertEquals(2, main.getExportResultItemsForAbps(export("DMSP_ADHARMAPDOWNLOAD", "ADHARDETAILS", "PROCESSNO"), abps).size());
		assertTrue(one("SELECT FILENAME FROM APBSFILELOG WHERE BANK = 'R3'").matches("MAP-RBNK-APB9-17122026-\\d+-INP"));

		// The response download names process 956301, the one seeded in NACHFILELOG; the seventh
		// parameter is passed as null.
		Object[] response = { "R3", "R301", java.sql.Date.valueOf("2026-12-17"), "R", Long.valueOf(956301), "A", null, "DBTL", "R3USER" };
		main.getResultItemsForInputDownload(export("DMSP_DBTLFILEDOWNLOAD", "NACHFILELOG", "PROCESSNO"), response);
		// The response is logged as a new row tied back through RETURNPROCESSNO, with the input's
		// file name and INP swapped for RES.
		assertEquals("ACH-CR-NPCI-X-16122026-956301-RES", one("SELECT FILENAME FROM NACHFILELOG WHERE BANK = 'R3' AND RETURNPROCESSNO = 956301"));
		// Process 956399 was never logged, so this download is refused with PROCESS NOT FOUND.
		Object[] unknown = { "R3", "R301", java.sql.Date.valueOf("2026-12-17"), "R", Long.valueOf(956399), "A", null, "DBTL", "R3USER" };
		Exception refused = assertThrows(Exception.class,
				() -> main.getResultItemsForInputDownload(export("DMSP_DBTLFILEDOWNLOAD", "NACHFILELOG", "PROCESSNO"), unknown));
		assertTrue(String.valueOf(refused.getMessage()).contains("PROCESS NOT FOUND"), refused.getMessage());
		// Two rows remain, the seeded input and the one response, so the refused call added none.
		assertEquals("2", one("SELECT COUNT(*) FROM NACHFILELOG WHERE BANK = 'R3'"));
	}

	/** The days between two dates across a month end. */
	@Test
	void daysBetweenTwoDatesAcrossAMonthEnd() throws Exception {
		// The later date is passed first. February 2027 has 28 days, so the 25th to the 28th is 3
		// days, and going on to the 2nd of March adds 2, giving 5.
		assertEquals(5, ((IMainMgr) TestServer.lookup("IMainMgr")).fetchDateDifference(java.sql.Date.valueOf("2027-03-02"), java.sql.Date.valueOf("2027-02-25")));
	}

	/** Freeze batches are numbered one after another. */
	@Test
	void freezeBatchesNumberedOneAfterAnother() throws Exception {
		IMainMgr main = TestServer.lookup("IMainMgr");
		long first = main.getNextFreezeBatchNo();
		// This holds only if nothing else takes a number between the two calls.
		assertEquals(first + 1, main.getNextFreezeBatchNo());
	}

	/** An export's centre-padded item and its literal footer field with a datatype. */
	@Test
	void exportCentresPaddedItemAndKeepsLiteralSummaryText() throws Exception {
		// Centring 'AB' in a width of 6 with '*' leaves 4 pad characters, 2 on each side, giving
		// **AB**. The summary field with fieldId -1 carries literal text.
		String xml = "<Export name='C'><SelectList><SelectItem>'AB'<Padding type='center' width='6' char='*'/></SelectItem></SelectList>"
				+ "<SelectFrom><Table>DUAL</Table></SelectFrom><WhereCondition/><HeaderFooter><Summary>"
				+ "<SummaryField fieldId='-1' datatype='String'>Total</SummaryField></Summary></HeaderFooter></Export>";
		java.util.ArrayList items = ((IMainMgr) TestServer.lookup("IMainMgr")).getExportResultItems(export(xml));
		assertEquals("**AB**", ((dm.persist.utils.ExportResultItem) items.get(0)).getResultItem().get(0));
		// The second item is a list whose first element is an array of summary fields, hence the
		// nested casts.
		assertEquals("Total", ((dm.persist.utils.ExportSummaryField[]) ((java.util.ArrayList) items.get(1)).get(0))[0].getValue());
	}

	/** A dollar term deposit in a rupee branch: its deposit is held to the dollar principal less the dollar balance. */
	@Test
	void dollarTermDepositTakesDepositsUpToItsDollarPrincipal() throws Exception {
		// The dollar account has a foreign principal of 1000 and a foreign ledger balance of 400,
		// which leaves 600 to deposit.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'H1' AND MODULE = 'TD'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'H1' AND MODULE = 'TD'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'H1' AND MODULE = 'TD'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('H1', 'TD', 'TERM DEPOSITS', 'TD')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, DPSTORINSTLMNTFRQ, MULTIPLESOFAMT)"
						+ " VALUES ('H1', 'H1', 'TD', 'TD1', 'TD', 'Y', 'M', 100)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, FREEZECODE, CURRENCYCODE, OPENDATE,"
						+ " PRNCPLAMTLOCAL, LOCALLEDGERBALANCE, LKLAVAILBAL, PRNCPLAMTFORGN, LJRBALFOREIGN, AVLBLBALFRGN) VALUES ('H1', 'H1', 'TD', 'TD1',"
						+ " '0000000021', 8121, 'L', 'N', 'USD', DATE '2026-01-02', 80000, 32000, 32000, 1000, 400, 400)");
		IMainMgr main = TestServer.lookup("IMainMgr");
		AccountKey deposit = new AccountKey("H1", "H1", "TD", "TD1", "0000000021");
		deposit.setAcctISN(8121);
		// 600 equals the foreign principal less the foreign balance and passes; 700 goes beyond it
		// and is refused.
		assertNull(main.validateAmount(deposit, 600, "", "D"));
		Exception refused = assertThrows(Exception.class, () -> main.validateAmount(deposit, 700, "", "D"));
		assertTrue(String.valueOf(refused.getMessage()).contains("Transaction Amount exceeds Installment Amount Of Deposit"), refused.getMessage());
	}
}
