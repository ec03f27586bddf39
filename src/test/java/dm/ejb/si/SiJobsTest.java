package dm.ejb.si;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.bean.si.ISiMgr;
import dm.ejb.common.DataCtlr;
import dm.persist.si.SIDetail;
import dm.persist.si.SIHeader;
import dm.persist.si.SIMaintenanceInfo;

import java.sql.Date;
import java.util.List;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Standing instructions through the deployed controllers and manager; banks 'Y3', 'G1', 'W7'. */
class SiJobsTest {

	@BeforeEach
	void setUp() throws Exception {
		TestServer.sql("DELETE FROM SIHEADER WHERE DRBANK = 'Y3'", "DELETE FROM SIDETAIL WHERE DRBANK = 'Y3'", "DELETE FROM SIREVOKED WHERE DRBANK = 'Y3'",
				"DELETE FROM BRANCHPARAMETERS WHERE BANK = 'Y3'", "DELETE FROM CALENDER WHERE BANK = 'Y3'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY, PRCESSHOLIDAYSI) VALUES ('Y3', 'Y3', DATE '2026-12-17', 'N')",
				"INSERT INTO SIHEADER (SINO, DRBANK, DRBRANCH, DRACCOUNTISN, OFFICERID, REVOKESTATUS, EXPIRYDATE) VALUES (1, 'Y3', 'Y3', 3901, 'OFFICER', NULL, DATE '2027-12-31'),"
						+ " (2, 'Y3', 'Y3', 3902, NULL, NULL, DATE '2027-12-31'), (3, 'Y3', 'Y3', 3903, 'OFFICER', 'Y', DATE '2027-12-31'),"
						+ " (4, 'Y3', 'Y3', 3904, 'OFFICER', 'N', DATE '2027-12-31'), (5, 'Y3', 'Y3', 3905, 'OFFICER', 'N', DATE '2026-12-16')",
				"INSERT INTO SIDETAIL (SINO, SERIALNO, DRBANK, DRBRANCH, NEXTDUEDATE) VALUES (1, 1, 'Y3', 'Y3', DATE '2026-12-17'),"
						+ " (2, 1, 'Y3', 'Y3', DATE '2026-12-01'), (3, 1, 'Y3', 'Y3', DATE '2026-12-01'),"
						+ " (4, 1, 'Y3', 'Y3', DATE '2026-12-18'), (5, 1, 'Y3', 'Y3', DATE '2026-12-01')");
	}

	static String one(String sql) throws Exception {
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	@Test
	void authorisationIsGivenOnlyOnce() throws Exception {
		SIAuthoriseCtlr auth = TestServer.lookup("SIAuthoriseCtlr");
		assertEquals(true, auth.updateAuthDetails("CHECKER", 2, "Y3", "Y3"));
		assertEquals("CHECKER", one("SELECT OFFICERID FROM SIHEADER WHERE DRBANK = 'Y3' AND SINO = 2"));
		assertThrows(Exception.class, () -> auth.updateAuthDetails("OTHER", 2, "Y3", "Y3"));
	}

	@Test
	void runPicksAuthorisedLiveDueInstructionsAndTomorrowsBeforeAHoliday() throws Exception {
		SIExecuteCtlr exec = TestServer.lookup("SIExecuteCtlr");
		Date today = Date.valueOf("2026-12-17");
		assertEquals(List.of(1L), exec.getSIsForExecution(today, "Y3", "Y3"));
		TestServer.sql("UPDATE BRANCHPARAMETERS SET PRCESSHOLIDAYSI = 'Y' WHERE BANK = 'Y3'",
				"INSERT INTO CALENDER (BANK, BRANCH, PROCESSDATE, DATEFLAG) VALUES ('Y3', 'Y3', DATE '2026-12-18', 'B')");
		assertEquals(List.of(1L, 4L), exec.getSIsForExecution(today, "Y3", "Y3").stream().sorted().toList());
	}

	@Test
	void partialRevokeKeepsHeaderFullRevokeRecordsIt() throws Exception {
		SIHeader header = new SIHeader();
		header.setDebitBank("Y3");
		header.setDebitBranch("Y3");
		header.setSiNo(4);
		header.setDebitAcctIsn(3904);
		header.setRevokeReason("ACCOUNT CLOSED");
		SIDetail detail = new SIDetail();
		detail.setDebitBank("Y3");
		detail.setDebitBranch("Y3");
		detail.setSiNo(4);
		detail.setSerialNo(1);
		detail.setIAction(3);
		SIMaintenanceInfo revoke = new SIMaintenanceInfo();
		revoke.setSiHeader(header);
		revoke.setSiDetails(new SIDetail[] { detail });
		revoke.setPartialRevoke(true);
		ISiMgr si = TestServer.lookup("ISiMgr");
		si.doSIRevoke(revoke, Date.valueOf("2026-12-17"), "CLERK");
		assertEquals("Y ACCOUNT CLOSED N 0", one("SELECT CONCAT(D.REVOKESTATUS, ' ', D.REVOKEREASON, ' ', H.REVOKESTATUS, ' ',"
				+ " (SELECT COUNT(*) FROM SIREVOKED WHERE DRBANK = 'Y3')) FROM SIDETAIL D JOIN SIHEADER H ON H.SINO = D.SINO AND H.DRBANK = D.DRBANK WHERE D.DRBANK = 'Y3' AND D.SINO = 4"));
		revoke.setPartialRevoke(false);
		si.doSIRevoke(revoke, Date.valueOf("2026-12-17"), "CLERK");
		assertEquals("Y CLERK", one("SELECT CONCAT(H.REVOKESTATUS, ' ', R.USERID) FROM SIHEADER H JOIN SIREVOKED R ON R.SINO = H.SINO AND R.DRBANK = H.DRBANK WHERE H.DRBANK = 'Y3' AND H.SINO = 4"));
	}

	/** Updating an SI keeps each modified detail's own particulars; bank 'XB1'. */
	@Test
	void updatedDetailKeepsItsParticulars() throws Exception {
		TestServer.sql("DELETE FROM SIHEADER WHERE DRBANK = 'XB1'", "DELETE FROM SIDETAIL WHERE DRBANK = 'XB1'",
				"INSERT INTO SIHEADER (SINO, DRBANK, DRBRANCH, DRACCOUNTISN, EXPIRYDATE) VALUES (1, 'XB1', 'XB1', 3911, DATE '2027-12-31')",
				"INSERT INTO SIDETAIL (SINO, SERIALNO, DRBANK, DRBRANCH, PARTICULARS, SITYPE, SIAMOUNTFIXED) VALUES (1, 1, 'XB1', 'XB1', 'RENT', 'F', 500)");
		SIHeader header = new SIHeader();
		header.setDebitBank("XB1");
		header.setDebitBranch("XB1");
		header.setSiNo(1);
		header.setDebitAcctIsn(3911);
		header.setStartDate(Date.valueOf("2026-12-17"));
		header.setExpiryDate(Date.valueOf("2027-12-31"));
		SIDetail detail = fixedTo(3912, 700);
		detail.setDebitBank("XB1");
		detail.setDebitBranch("XB1");
		detail.setSiNo(1);
		detail.setSerialNo(1);
		detail.setIAction(2);
		SIMaintenanceInfo update = new SIMaintenanceInfo();
		update.setAction(2);
		update.setSiHeader(header);
		update.setSiDetails(new SIDetail[] { detail });
		ISiMgr si = TestServer.lookup("ISiMgr");
		assertEquals(1, si.doSIMaintenance(update, "PC1"));
		assertEquals("RENT 700", one("SELECT CONCAT(PARTICULARS, ' ', ROUND(SIAMOUNTFIXED)) FROM SIDETAIL WHERE DRBANK = 'XB1' AND SINO = 1"));
	}

	static SIDetail fixedTo(long creditIsn, double amount) {
		SIDetail detail = new SIDetail();
		detail.setCreditBank("G1");
		detail.setCreditBranch("G1");
		detail.setCreditModule("SB");
		detail.setCreditScheme("SB1");
		detail.setCreditAcctNo(String.valueOf(creditIsn));
		detail.setCreditAcctIsn(creditIsn);
		detail.setSiType("F");
		detail.setSiAmountFixed(amount);
		detail.setParticulars("RENT");
		detail.setIAction(1);
		return detail;
	}

	@Test
	void instructionSetUpAuthorisedOnceAndExecutedOnItsDueDate() throws Exception {
		TestServer.sql("DELETE FROM SIHEADER WHERE DRBANK = 'G1'", "DELETE FROM SIDETAIL WHERE DRBANK = 'G1'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'G1'",
				"DELETE FROM SEQUENCENUMBERS WHERE BANK = 'G1'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'G1'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'G1'",
				"DELETE FROM TRANSFERDETAIL WHERE BANK = 'G1'", "DELETE FROM TRANSACTIONS WHERE BANK = 'G1'", "DELETE FROM GLOBALCHARGES WHERE BANK = 'G1'",
				"INSERT INTO GLOBALCHARGES (BANK, BRANCH, CHARGECODE, CHARGEAMOUNT, EFFECTIVEDATE, GLACCOUNTISN, GLACCOUNTMODULE, GLACCOUNTSCHEME, GLACCOUNTNO)"
						+ " VALUES ('G1', 'G1', 'SIC', 25, DATE '2026-01-01', 17104, 'GL', 'CHG', '17104')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY, BASECURRENCY) VALUES ('G1', 'G1', DATE '2026-12-17', 'INR')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('G1', 'G1', 'S', 40), ('G1', 'G1', 'B', 700), ('G1', 'G1', 'T', 9000)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('G1', 'G1', 'SB', 'SB1', '17101', 17101, 'INR', 10000, 10000), ('G1', 'G1', 'SB', 'SB1', '17102', 17102, 'INR', 0, 0),"
						+ " ('G1', 'G1', 'SB', 'SB1', '17103', 17103, 'INR', 0, 0), ('G1', 'G1', 'GL', 'CHG', '17104', 17104, 'INR', 0, 0)");
		SIHeader header = new SIHeader();
		header.setDebitBank("G1");
		header.setDebitBranch("G1");
		header.setDebitModule("SB");
		header.setDebitScheme("SB1");
		header.setDebitAcctNo("17101");
		header.setDebitAcctIsn(17101);
		header.setSiFreq("M");
		header.setStartDate(Date.valueOf("2026-12-17"));
		header.setExpiryDate(Date.valueOf("2027-12-31"));
		header.setOperatorId("CLERK");
		header.setChargeCode("SIC");
		header.setSiCharges(25);
		SIMaintenanceInfo setUp = new SIMaintenanceInfo();
		setUp.setAction(1);
		setUp.setSiHeader(header);
		setUp.setSiDetails(new SIDetail[] { fixedTo(17102, 1500), fixedTo(17103, 20000) });
		ISiMgr si = TestServer.lookup("ISiMgr");
		long siNo = si.doSIMaintenance(setUp, "PC1");
		assertEquals(41, siNo);
		SIMaintenanceInfo auth = new SIMaintenanceInfo();
		auth.setBankCode("G1");
		auth.setBranchCode("G1");
		auth.setBranchCurrDate(Date.valueOf("2026-12-17"));
		auth.setUserCode("OFFICER");
		auth.setSiNo(siNo);
		si.callProcedureForAuthSIEntry(auth, "PC2");
		assertTrue(assertThrows(Exception.class, () -> si.callProcedureForAuthSIEntry(auth, "PC2")).getMessage().contains("already authorised"));
		assertEquals("1 SI executed, 1 skipped", si.doSiExecute("G1", "G1", Date.valueOf("2026-12-17"), "SYSTEM"));
		assertEquals("8475 1500 0 25", one("SELECT GROUP_CONCAT(ROUND(LOCALLEDGERBALANCE) ORDER BY ACCOUNTISN SEPARATOR ' ') FROM ACCOUNTMASTER WHERE BANK = 'G1'"));
		assertEquals("1 2027-01-17 1, 2 2026-12-17 0", one("SELECT GROUP_CONCAT(CONCAT(SERIALNO, ' ', TO_CHAR(NEXTDUEDATE, 'YYYY-MM-DD'), ' ', NVL(NOOFEXECUTIONS, 0))"
				+ " ORDER BY SERIALNO SEPARATOR ', ') FROM SIDETAIL WHERE DRBANK = 'G1'"));
		assertEquals("TRDR 17101 1500, TRCR 17102 1500, TRDR 17101 25, TRCR 17104 25", one("SELECT GROUP_CONCAT(CONCAT(TXNINDICATOR, ' ', ACCOUNTISN, ' ', ROUND(TXNAMOUNT)) ORDER BY TXNNO SEPARATOR ', ')"
				+ " FROM TRANSACTIONS WHERE BANK = 'G1'"));
	}

	/**
	 * Two SIs naming hired lockers pay a year's rent (RENTPAIDTILL, LOCKERRENTHISTORY, LOCKERRENTTXN), the rented one's (LOCKERNMBRMASTER 'R') to the rent
	 * advance account of LCKSYSTMPARAMETER, and one naming a locker not hired is skipped; bank 'W7'.
	 */
	@Test
	void lockerRentPaidByInstructionsAndALockerNotHiredSkipped() throws Exception {
		TestServer.sql("DELETE FROM SIHEADER WHERE DRBANK = 'W7'", "DELETE FROM SIDETAIL WHERE DRBANK = 'W7'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'W7'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'W7'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'W7'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'W7'",
				"DELETE FROM TRANSACTIONS WHERE BANK = 'W7'", "DELETE FROM LCKHIREREGISTER WHERE BANK = 'W7'", "DELETE FROM LOCKERRENTHISTORY WHERE BANK = 'W7'",
				"DELETE FROM LOCKERRENTTXN WHERE BANK = 'W7'", "DELETE FROM LOCKERNMBRMASTER WHERE BANK = 'W7'", "DELETE FROM LCKSYSTMPARAMETER WHERE BANK = 'W7'",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('W7', 'W7', 'B', 700)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('W7', 'W7', 'SB', 'SB1', '717701', 717701, 'INR', 5000, 5000), ('W7', 'W7', 'GL', 'RNT', '717702', 717702, 'INR', 0, 0),"
						+ " ('W7', 'W7', 'GL', 'RAD', '717703', 717703, 'INR', 0, 0)",
				"INSERT INTO LOCKERNMBRMASTER (BANK, BRANCH, LOCKERTYPE, LOCKERNO, LOCKERSTATUS) VALUES ('W7', 'W7', 'M', 71, 'R'), ('W7', 'W7', 'M', 72, 'A')",
				"INSERT INTO LCKSYSTMPARAMETER (BANK, BRANCH, RENTADVMODULE, RENTADVSCHEME, RENTADVACCOUNTNO, RENTADVACCTISN) VALUES ('W7', 'W7', 'GL', 'RAD', '717703', 717703)",
				"INSERT INTO LCKHIREREGISTER (BANK, BRANCH, LOCKERTYPE, LOCKERNO, DATEOFHIRE, RENTPAIDTILL, LOCKERSTATUS) VALUES"
						+ " ('W7', 'W7', 'M', 71, DATE '2025-12-17', DATE '2026-12-16', 'A'), ('W7', 'W7', 'M', 72, DATE '2026-01-10', NULL, 'A')",
				"INSERT INTO SIHEADER (SINO, DRBANK, DRBRANCH, DRMODULE, DRSCHEME, DRACCOUNTNO, DRACCOUNTISN, SIFREQUENCY, OFFICERID, EXPIRYDATE) VALUES"
						+ " (71, 'W7', 'W7', 'SB', 'SB1', '717701', 717701, 'Y', 'OFFICER', DATE '2030-12-31'), (72, 'W7', 'W7', 'SB', 'SB1', '717701', 717701, 'Y', 'OFFICER', DATE '2030-12-31'),"
						+ " (73, 'W7', 'W7', 'SB', 'SB1', '717701', 717701, 'Y', 'OFFICER', DATE '2030-12-31')",
				"INSERT INTO SIDETAIL (SINO, SERIALNO, DRBANK, DRBRANCH, CRBANK, CRBRANCH, CRMODULE, CRSCHEME, CRACCOUNTNO, CRACCOUNTISN, LOCKERTYPE, LOCKERNO, SITYPE,"
						+ " SIAMOUNTFIXED, NEXTDUEDATE, PARTICULARS) VALUES (71, 1, 'W7', 'W7', 'W7', 'W7', 'GL', 'RNT', '717702', 717702, 'M', 71, 'F', 1200, DATE '2026-12-17', 'RENT'),"
						+ " (72, 1, 'W7', 'W7', 'W7', 'W7', 'GL', 'RNT', '717702', 717702, 'M', 72, 'F', 1000, DATE '2026-12-17', 'RENT'),"
						+ " (73, 1, 'W7', 'W7', 'W7', 'W7', 'GL', 'RNT', '717702', 717702, 'M', 73, 'F', 900, DATE '2026-12-17', 'RENT')");
		ISiMgr si = TestServer.lookup("ISiMgr");
		assertEquals("2 SI executed, 1 skipped", si.doSiExecute("W7", "W7", Date.valueOf("2026-12-17"), "SYSTEM"));
		assertEquals("2800 1000 1200", one("SELECT GROUP_CONCAT(ROUND(LOCALLEDGERBALANCE) ORDER BY ACCOUNTISN SEPARATOR ' ') FROM ACCOUNTMASTER WHERE BANK = 'W7'"));
		assertEquals("71 2027-12-16 2026-12-17 1200, 72 2027-01-09 2026-01-10 1000", one("SELECT GROUP_CONCAT(CONCAT(R.LOCKERNO, ' ', TO_CHAR(R.RENTPAIDTILL, 'YYYY-MM-DD'), ' ',"
				+ " TO_CHAR(H.PERIODFROM, 'YYYY-MM-DD'), ' ', ROUND(H.RENTPAID)) ORDER BY R.LOCKERNO SEPARATOR ', ') FROM LCKHIREREGISTER R JOIN LOCKERRENTHISTORY H"
				+ " ON H.BANK = R.BANK AND H.LOCKERNO = R.LOCKERNO AND H.PERIODTO = R.RENTPAIDTILL WHERE R.BANK = 'W7'"));
		assertEquals("71 701 1200 A 717703, 72 702 1000 A 717702", one("SELECT GROUP_CONCAT(CONCAT_WS(' ', T.LOCKERNO, T.BATCHNO, ROUND(T.TXNAMOUNT), T.TRANSACTIONSTATUS,"
				+ " X.ACCOUNTISN) ORDER BY T.LOCKERNO SEPARATOR ', ') FROM LOCKERRENTTXN T JOIN TRANSACTIONS X ON X.BANK = T.BANK AND X.TXNNO = T.TXNNO AND X.TXNINDICATOR = 'TRCR'"
				+ " WHERE T.BANK = 'W7'"));
	}

	@Test
	void runOfTheDayPostsTwoInstructionsAndRecordsThoseBeyondTheClearedBalanceOrTheLedger() throws Exception {
		TestServer.sql("DELETE FROM SIHEADER WHERE DRBANK = 'U3'", "DELETE FROM SIDETAIL WHERE DRBANK = 'U3'", "DELETE FROM SISTATUS WHERE DRBANK = 'U3'",
				"DELETE FROM BANKPARAMETERS WHERE BANK = 'U3'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'U3'", "DELETE FROM MODULETYPES WHERE BANK = 'U3'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'U3'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'U3'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'U3'",
				"DELETE FROM CUSTOMER WHERE BANK = 'U3'", "INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS) VALUES ('U3', 'U3C1', 3630, 'U3 HOLDER', 'A')",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'U3'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'U3'", "DELETE FROM TRANSACTIONS WHERE BANK = 'U3'",
				"INSERT INTO BANKPARAMETERS (BANK) VALUES ('U3')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY, BASECURRENCY, PRCESSHOLIDAYSI) VALUES ('U3', 'U3', DATE '2026-12-17', 'INR', 'N')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('U3', 'SB', 'SAVINGS', 'DD')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, SCHEMETYPE, TODALLOWED) VALUES ('U3', 'U3', 'SB', 'SB1', 'SB', 'Y', 'R', 'Y')",
				"DELETE FROM ACMISCODES WHERE BANK = 'U3'", "DELETE FROM FIXEDCODESLOOKUP WHERE BANK = 'U3'",
				"INSERT INTO FIXEDCODESLOOKUP (BANK, MAINCODE, SUBCODE, LOOKUPIDENTIFIER) VALUES ('U3', 'TOD', '1', 'TODCHARGESAPPL')",
				"INSERT INTO ACMISCODES (BANK, BRANCH, ACCOUNTISN, MAINCODE, SUBCODE) VALUES ('U3', 'U3', 3635, 'TOD', '1')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('U3', 'U3', 'B', 300), ('U3', 'U3', 'T', 3000)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, FREEZECODE, CURRENCYCODE, OPENDATE,"
						+ " LOCALLEDGERBALANCE, LKLAVAILBAL, CUSTOMERID) VALUES ('U3', 'U3', 'SB', 'SB1', '31', 3631, 'L', 'N', 'INR', DATE '2026-01-02', 5000, 5000, 'U3C1'),"
						+ " ('U3', 'U3', 'SB', 'SB1', '32', 3632, 'L', 'N', 'INR', DATE '2026-01-02', 800, 800, 'U3C1'),"
						+ " ('U3', 'U3', 'SB', 'SB1', '33', 3633, 'L', 'N', 'INR', DATE '2026-01-02', 1000, 100, 'U3C1'),"
						+ " ('U3', 'U3', 'SB', 'SB1', '34', 3634, 'L', 'N', 'INR', DATE '2026-01-02', 0, 0, 'U3C1'),"
						+ " ('U3', 'U3', 'SB', 'SB1', '35', 3635, 'L', 'N', 'INR', DATE '2026-01-02', 200, 200, 'U3C1')",
				"INSERT INTO SIHEADER (SINO, DRBANK, DRBRANCH, DRMODULE, DRSCHEME, DRACCOUNTNO, DRACCOUNTISN, SIFREQUENCY, STARTDATE, EXPIRYDATE, OFFICERID,"
						+ " AUTHORISATIONREQD, ALLOWIFDEBIT, GRACEPERIOD, NOOFDAYSFORTRIAL, SICHARGES, CHARGECODE, PARTICULARS) VALUES"
						+ " (1, 'U3', 'U3', 'SB', 'SB1', '31', 3631, 'M', DATE '2026-12-17', DATE '2027-12-31', 'OFFICER', 'N', 'N', 'N', 0, 0, ' ', 'RENT'),"
						+ " (2, 'U3', 'U3', 'SB', 'SB1', '32', 3632, 'M', DATE '2026-12-17', DATE '2027-12-31', 'OFFICER', 'N', 'N', 'N', 0, 0, ' ', 'FEES'),"
						+ " (3, 'U3', 'U3', 'SB', 'SB1', '33', 3633, 'M', DATE '2026-12-17', DATE '2027-12-31', 'OFFICER', 'N', 'N', 'N', 0, 0, ' ', 'LOAN'),"
						+ " (4, 'U3', 'U3', 'SB', 'SB1', '35', 3635, 'M', DATE '2026-12-17', DATE '2027-12-31', 'OFFICER', 'N', 'N', 'N', 0, 0, ' ', 'DUES')",
				"INSERT INTO SIDETAIL (SINO, SERIALNO, DRBANK, DRBRANCH, CRBANK, CRBRANCH, CRMODULE, CRSCHEME, CRACCOUNTNO, CRACCOUNTISN, SITYPE, SIAMOUNTFIXED,"
						+ " MAXIMUMAMOUNT, NEXTDUEDATE, NOOFEXECUTIONS, PARTICULARS, LOCKERTYPE, INSTRUMENTCODE, CURRENCYCODE) VALUES"
						+ " (1, 1, 'U3', 'U3', 'U3', 'U3', 'SB', 'SB1', '34', 3634, 'F', 1500, 1500, DATE '2026-12-17', 0, 'RENT', ' ', ' ', 'INR'),"
						+ " (2, 1, 'U3', 'U3', 'U3', 'U3', 'SB', 'SB1', '34', 3634, 'F', 300, 300, DATE '2026-12-17', 0, 'FEES', ' ', ' ', 'INR'),"
						+ " (3, 1, 'U3', 'U3', 'U3', 'U3', 'SB', 'SB1', '34', 3634, 'F', 900, 900, DATE '2026-12-17', 0, 'LOAN', ' ', ' ', 'INR'),"
						+ " (4, 1, 'U3', 'U3', 'U3', 'U3', 'SB', 'SB1', '34', 3634, 'F', 700, 700, DATE '2026-12-17', 0, 'DUES', ' ', ' ', 'INR')");
		SIExecuteCtlr exec = TestServer.lookup("SIExecuteCtlr");
		exec.siexecute(new java.util.ArrayList<Object>(List.of("SYSTEM", "U3", "U3", Date.valueOf("2026-12-17"), "0", Boolean.FALSE)));
		assertEquals("3500 500 1000 1800 200", one("SELECT GROUP_CONCAT(ROUND(LOCALLEDGERBALANCE) ORDER BY ACCOUNTISN SEPARATOR ' ') FROM ACCOUNTMASTER WHERE BANK = 'U3'"));
		assertEquals("TRCR 3634 1500, TRDR 3631 1500, TRCR 3634 300, TRDR 3632 300", one("SELECT GROUP_CONCAT(CONCAT_WS(' ', TXNINDICATOR, ACCOUNTISN,"
				+ " ROUND(TXNAMOUNT)) ORDER BY TXNNO SEPARATOR ', ') FROM TRANSACTIONS WHERE BANK = 'U3'"));
		// a monthly instruction due in December is next due in January of the next year
		assertEquals("1 1 2026-12-17 2027-01-17, 2 1 2026-12-17 2027-01-17, 3 0 2026-12-17, 4 0 2026-12-17", one("SELECT GROUP_CONCAT(CONCAT_WS(' ', SINO, NVL(NOOFEXECUTIONS, 0),"
				+ " TO_CHAR(LASTEXECUTEDDATE, 'YYYY-MM-DD'), TO_CHAR(NEXTDUEDATE, 'YYYY-MM-DD')) ORDER BY SINO SEPARATOR ', ') FROM SIDETAIL WHERE DRBANK = 'U3'"));
		// the third is beyond its cleared balance, the fourth (a TOD account) beyond its ledger: the amount check's exception is the
		// reason, nothing of theirs moves and the run stands
		assertEquals("1 E, 2 E, 3 N AMOUNT EXCEEDS CLEAR BALANCE, 4 N INSUFFICIANT BALANCE IN ACCOUNT", one("SELECT GROUP_CONCAT(CONCAT_WS(' ', SINO, ACTION, TRIM(REASON)) ORDER BY SINO SEPARATOR ', ')"
				+ " FROM SISTATUS WHERE DRBANK = 'U3'"));
	}

	/** Two instructions whose header names a charge code, one with no SI charge, run through SIExecuteCtlr; bank 'Z8'. */
	@Test
	void runPostsInstructionsNamingAChargeCodeWithTheirSICharge() throws Exception {
		TestServer.sql("DELETE FROM SIHEADER WHERE DRBANK = 'Z8'", "DELETE FROM SIDETAIL WHERE DRBANK = 'Z8'", "DELETE FROM SISTATUS WHERE DRBANK = 'Z8'",
				"DELETE FROM BANKPARAMETERS WHERE BANK = 'Z8'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'Z8'", "DELETE FROM MODULETYPES WHERE BANK = 'Z8'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'Z8'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'Z8'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'Z8'",
				"DELETE FROM CUSTOMER WHERE BANK = 'Z8'", "DELETE FROM GLOBALCHARGES WHERE BANK = 'Z8'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'Z8'",
				"DELETE FROM TRANSFERDETAIL WHERE BANK = 'Z8'", "DELETE FROM TRANSACTIONS WHERE BANK = 'Z8'",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS) VALUES ('Z8', 'Z8C1', 8830, 'Z8 HOLDER', 'A')",
				"INSERT INTO BANKPARAMETERS (BANK) VALUES ('Z8')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY, BASECURRENCY, PRCESSHOLIDAYSI) VALUES ('Z8', 'Z8', DATE '2026-12-17', 'INR', 'N')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('Z8', 'SB', 'SAVINGS', 'DD'), ('Z8', 'GL', 'GL', 'OT')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, SCHEMETYPE) VALUES ('Z8', 'Z8', 'SB', 'SB1', 'SB', 'Y', 'R'),"
						+ " ('Z8', 'Z8', 'GL', 'CHG', 'CHARGES', 'Y', 'R')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('Z8', 'Z8', 'B', 300), ('Z8', 'Z8', 'T', 3000)",
				"INSERT INTO GLOBALCHARGES (BANK, BRANCH, CHARGECODE, CHARGEAMOUNT, EFFECTIVEDATE, GLACCOUNTISN, GLACCOUNTMODULE, GLACCOUNTSCHEME, GLACCOUNTNO)"
						+ " VALUES ('Z8', 'Z8', 'SIC', 25, DATE '2026-01-01', 8839, 'GL', 'CHG', '39')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, FREEZECODE, CURRENCYCODE, OPENDATE,"
						+ " LOCALLEDGERBALANCE, LKLAVAILBAL, CUSTOMERID) VALUES ('Z8', 'Z8', 'SB', 'SB1', '31', 8831, 'L', 'N', 'INR', DATE '2026-01-02', 5000, 5000, 'Z8C1'),"
						+ " ('Z8', 'Z8', 'SB', 'SB1', '32', 8832, 'L', 'N', 'INR', DATE '2026-01-02', 800, 800, 'Z8C1'),"
						+ " ('Z8', 'Z8', 'SB', 'SB1', '34', 8834, 'L', 'N', 'INR', DATE '2026-01-02', 0, 0, 'Z8C1')",
				"INSERT INTO SIHEADER (SINO, DRBANK, DRBRANCH, DRMODULE, DRSCHEME, DRACCOUNTNO, DRACCOUNTISN, SIFREQUENCY, STARTDATE, EXPIRYDATE, OFFICERID,"
						+ " AUTHORISATIONREQD, ALLOWIFDEBIT, GRACEPERIOD, NOOFDAYSFORTRIAL, SICHARGES, CHARGECODE, PARTICULARS) VALUES"
						+ " (1, 'Z8', 'Z8', 'SB', 'SB1', '31', 8831, 'M', DATE '2026-12-17', DATE '2027-12-31', 'OFFICER', 'N', 'N', 'N', 0, 0, 'SIC', 'RENT'),"
						+ " (2, 'Z8', 'Z8', 'SB', 'SB1', '32', 8832, 'M', DATE '2026-12-17', DATE '2027-12-31', 'OFFICER', 'N', 'N', 'N', 0, 25, 'SIC', 'FEES')",
				"INSERT INTO SIDETAIL (SINO, SERIALNO, DRBANK, DRBRANCH, CRBANK, CRBRANCH, CRMODULE, CRSCHEME, CRACCOUNTNO, CRACCOUNTISN, SITYPE, SIAMOUNTFIXED,"
						+ " MAXIMUMAMOUNT, NEXTDUEDATE, NOOFEXECUTIONS, PARTICULARS, LOCKERTYPE, INSTRUMENTCODE, CURRENCYCODE) VALUES"
						+ " (1, 1, 'Z8', 'Z8', 'Z8', 'Z8', 'SB', 'SB1', '34', 8834, 'F', 1500, 1500, DATE '2026-12-17', 0, 'RENT', ' ', ' ', 'INR'),"
						+ " (2, 1, 'Z8', 'Z8', 'Z8', 'Z8', 'SB', 'SB1', '34', 8834, 'F', 300, 300, DATE '2026-12-17', 0, 'FEES', ' ', ' ', 'INR')");
		SIExecuteCtlr exec = TestServer.lookup("SIExecuteCtlr");
		exec.siexecute(new java.util.ArrayList<Object>(List.of("SYSTEM", "Z8", "Z8", Date.valueOf("2026-12-17"), "0", Boolean.FALSE)));
		assertEquals("3500 475 1800", one("SELECT GROUP_CONCAT(ROUND(LOCALLEDGERBALANCE) ORDER BY ACCOUNTISN SEPARATOR ' ') FROM ACCOUNTMASTER WHERE BANK = 'Z8'"));
		assertEquals("1 E, 2 E", one("SELECT GROUP_CONCAT(CONCAT_WS(' ', SINO, ACTION, TRIM(REASON)) ORDER BY SINO SEPARATOR ', ') FROM SISTATUS WHERE DRBANK = 'Z8'"));
		assertEquals("TRCR 8834 1500, TRDR 8831 1500, TRCR 8834 300, TRDR 8832 300, TRCR 8839 25, TRDR 8832 25", one("SELECT GROUP_CONCAT(CONCAT_WS(' ',"
				+ " TXNINDICATOR, ACCOUNTISN, ROUND(TXNAMOUNT)) ORDER BY TXNNO SEPARATOR ', ') FROM TRANSACTIONS WHERE BANK = 'Z8'"));
	}

	/**
	 * Three instructions due in one run through SIExecuteCtlr, the second beyond the ledger of a scheme allowing no TOD: its refusal is recorded
	 * against it alone (N with the reason) and the other two (one with its SI charge, one a rented locker's quarterly rent, for the years its rate
	 * gives, falling due again three months on) post; bank 'R7'.
	 */
	@Test
	void runRecordsAnInstructionRefusedTheTODAndPostsTheOthers() throws Exception {
		TestServer.sql("DELETE FROM SIHEADER WHERE DRBANK = 'R7'", "DELETE FROM SIDETAIL WHERE DRBANK = 'R7'", "DELETE FROM SISTATUS WHERE DRBANK = 'R7'",
				"DELETE FROM BANKPARAMETERS WHERE BANK = 'R7'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'R7'", "DELETE FROM MODULETYPES WHERE BANK = 'R7'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'R7'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'R7'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'R7'",
				"DELETE FROM CUSTOMER WHERE BANK = 'R7'", "DELETE FROM GLOBALCHARGES WHERE BANK = 'R7'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'R7'",
				"DELETE FROM TRANSFERDETAIL WHERE BANK = 'R7'", "DELETE FROM TRANSACTIONS WHERE BANK = 'R7'", "DELETE FROM LCKHIREREGISTER WHERE BANK = 'R7'",
				"DELETE FROM LOCKERRENTHISTORY WHERE BANK = 'R7'", "DELETE FROM LOCKERRENTTXN WHERE BANK = 'R7'", "DELETE FROM LOCKERNMBRMASTER WHERE BANK = 'R7'", "DELETE FROM LCKSYSTMPARAMETER WHERE BANK = 'R7'",
				"DELETE FROM LOCKERRATESMASTER WHERE BANK = 'R7'", "INSERT INTO LOCKERRATESMASTER (BANK, LOCKERTYPE, EFFECTIVEDATE, ANNUALRENT, ANNUALRENTSTAFF, NOOFYEARS)"
						+ " VALUES ('R7', 'M', DATE '2026-01-01', 1500, 1200, 1), ('R7', 'M', DATE '2026-01-01', 2800, 2200, 2)",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS) VALUES ('R7', 'R7C1', 87000, 'R7 HOLDER', 'A')",
				"INSERT INTO BANKPARAMETERS (BANK) VALUES ('R7')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY, BASECURRENCY, PRCESSHOLIDAYSI) VALUES ('R7', 'R7', DATE '2026-12-17', 'INR', 'N')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('R7', 'SB', 'SAVINGS', 'DD'), ('R7', 'GL', 'GL', 'OT')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, SCHEMETYPE, TODALLOWED) VALUES ('R7', 'R7', 'SB', 'SB1', 'SB', 'Y', 'R', 'N'),"
						+ " ('R7', 'R7', 'GL', 'CHG', 'CHARGES', 'Y', 'R', 'N'), ('R7', 'R7', 'GL', 'RAD', 'RENT ADVANCE', 'Y', 'R', 'N')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('R7', 'R7', 'B', 300), ('R7', 'R7', 'T', 3000)",
				"INSERT INTO GLOBALCHARGES (BANK, BRANCH, CHARGECODE, CHARGEAMOUNT, EFFECTIVEDATE, GLACCOUNTISN, GLACCOUNTMODULE, GLACCOUNTSCHEME, GLACCOUNTNO)"
						+ " VALUES ('R7', 'R7', 'SIC', 25, DATE '2026-01-01', 87009, 'GL', 'CHG', '87009')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, FREEZECODE, CURRENCYCODE, OPENDATE,"
						+ " LOCALLEDGERBALANCE, LKLAVAILBAL, CUSTOMERID) VALUES ('R7', 'R7', 'SB', 'SB1', '87001', 87001, 'L', 'N', 'INR', DATE '2026-01-02', 50000, 50000, 'R7C1'),"
						+ " ('R7', 'R7', 'SB', 'SB1', '87002', 87002, 'L', 'N', 'INR', DATE '2026-01-02', 600, 600, 'R7C1'),"
						+ " ('R7', 'R7', 'SB', 'SB1', '87003', 87003, 'L', 'N', 'INR', DATE '2026-01-02', 0, 0, 'R7C1')",
				"INSERT INTO LOCKERNMBRMASTER (BANK, BRANCH, LOCKERTYPE, LOCKERNO, LOCKERSTATUS) VALUES ('R7', 'R7', 'M', 87, 'R')",
				"INSERT INTO LCKSYSTMPARAMETER (BANK, BRANCH, RENTADVMODULE, RENTADVSCHEME, RENTADVACCOUNTNO, RENTADVACCTISN) VALUES ('R7', 'R7', 'GL', 'RAD', '87007', 87007)",
				"INSERT INTO LCKHIREREGISTER (BANK, BRANCH, LOCKERTYPE, LOCKERNO, DATEOFHIRE, RENTPAIDTILL, LOCKERSTATUS, STAFFCONCESSION) VALUES"
						+ " ('R7', 'R7', 'M', 87, DATE '2025-12-17', DATE '2026-12-16', 'A', 'N')",
				"INSERT INTO SIHEADER (SINO, DRBANK, DRBRANCH, DRMODULE, DRSCHEME, DRACCOUNTNO, DRACCOUNTISN, SIFREQUENCY, STARTDATE, EXPIRYDATE, OFFICERID,"
						+ " AUTHORISATIONREQD, ALLOWIFDEBIT, GRACEPERIOD, NOOFDAYSFORTRIAL, SICHARGES, CHARGECODE, PARTICULARS) VALUES"
						+ " (1, 'R7', 'R7', 'SB', 'SB1', '87001', 87001, 'M', DATE '2026-12-17', DATE '2027-12-31', 'OFFICER', 'N', 'N', 'N', 0, 25, 'SIC', 'FEES'),"
						+ " (2, 'R7', 'R7', 'SB', 'SB1', '87002', 87002, 'M', DATE '2026-12-17', DATE '2027-12-31', 'OFFICER', 'N', 'N', 'N', 0, 0, ' ', 'DUES'),"
						+ " (3, 'R7', 'R7', 'SB', 'SB1', '87001', 87001, 'Q', DATE '2026-12-17', DATE '2030-12-31', 'OFFICER', 'N', 'N', 'N', 0, 0, ' ', 'RENT')",
				"INSERT INTO SIDETAIL (SINO, SERIALNO, DRBANK, DRBRANCH, CRBANK, CRBRANCH, CRMODULE, CRSCHEME, CRACCOUNTNO, CRACCOUNTISN, SITYPE, SIAMOUNTFIXED,"
						+ " MAXIMUMAMOUNT, NEXTDUEDATE, NOOFEXECUTIONS, PARTICULARS, LOCKERTYPE, LOCKERNO, INSTRUMENTCODE, CURRENCYCODE) VALUES"
						+ " (1, 1, 'R7', 'R7', 'R7', 'R7', 'SB', 'SB1', '87003', 87003, 'F', 2500, 2500, DATE '2026-12-17', 0, 'FEES', ' ', NULL, ' ', 'INR'),"
						+ " (2, 1, 'R7', 'R7', 'R7', 'R7', 'SB', 'SB1', '87003', 87003, 'F', 1000, 1000, DATE '2026-12-17', 0, 'DUES', ' ', NULL, ' ', 'INR'),"
						+ " (3, 1, 'R7', 'R7', 'R7', 'R7', 'GL', 'RAD', '87007', 87007, 'F', 1500, 1500, DATE '2026-12-17', 0, 'RENT', 'M', 87, ' ', 'INR')");
		SIExecuteCtlr exec = TestServer.lookup("SIExecuteCtlr");
		exec.siexecute(new java.util.ArrayList<Object>(List.of("SYSTEM", "R7", "R7", Date.valueOf("2026-12-17"), "0", Boolean.FALSE)));
		assertEquals("45975 600 2500", one("SELECT GROUP_CONCAT(ROUND(LOCALLEDGERBALANCE) ORDER BY ACCOUNTISN SEPARATOR ' ') FROM ACCOUNTMASTER WHERE BANK = 'R7'"));
		assertEquals("TRCR 87003 2500, TRDR 87001 2500, TRCR 87009 25, TRDR 87001 25, TRCR 87007 1500, TRDR 87001 1500", one("SELECT GROUP_CONCAT(CONCAT_WS(' ',"
				+ " TXNINDICATOR, ACCOUNTISN, ROUND(TXNAMOUNT)) ORDER BY TXNNO SEPARATOR ', ') FROM TRANSACTIONS WHERE BANK = 'R7'"));
		assertEquals("1 E, 2 N TEMPORARY OVERDRAFT IS NOT ALLOWED FOR THIS S, 3 E", one("SELECT GROUP_CONCAT(CONCAT_WS(' ', SINO, ACTION, TRIM(REASON))"
				+ " ORDER BY SINO SEPARATOR ', ') FROM SISTATUS WHERE DRBANK = 'R7'"));
		// the rent pays the years LOCKERRATESMASTER gives for 1500 (one)
		assertEquals("87 2026-12-18 2027-12-18 1500", one("SELECT CONCAT_WS(' ', LOCKERNO, TO_CHAR(PERIODFROM, 'YYYY-MM-DD'), TO_CHAR(PERIODTO, 'YYYY-MM-DD'),"
				+ " ROUND(RENTPAID)) FROM LOCKERRENTHISTORY WHERE BANK = 'R7'"));
		// the quarterly rent instruction falls due again three months on
		assertEquals("1 2027-03-17", one("SELECT CONCAT_WS(' ', NOOFEXECUTIONS, TO_CHAR(NEXTDUEDATE, 'YYYY-MM-DD')) FROM SIDETAIL WHERE DRBANK = 'R7' AND SINO = 3"));
	}

	/** The rent-paid-till date of a hired locker, as SIExecuteCtlr reads it for a locker rent instruction; bank 'MS1'. */
	@Test
	void lockerRentPaidTillDateOfAHiredLocker() throws Exception {
		TestServer.sql("DELETE FROM LCKHIREREGISTER WHERE BANK = 'MS1'",
				"INSERT INTO LCKHIREREGISTER (BANK, BRANCH, LOCKERTYPE, LOCKERNO, DATEOFHIRE, RENTPAIDTILL, LOCKERSTATUS) VALUES"
						+ " ('MS1', 'MS1', 'M', 11, DATE '2025-12-17', DATE '2026-12-16', 'A'), ('MS1', 'MS1', 'M', 12, DATE '2026-01-10', DATE '2027-01-09', 'A')");
		SIExecuteCtlr exec = TestServer.lookup("SIExecuteCtlr");
		assertEquals(Date.valueOf("2027-01-09"), exec.getLockerRentDate("MS1", "MS1", "M", 12));
	}

	/** A rejected instruction's header and lines deleted while it awaits authorisation; bank 'CO4'. */
	@Test
	void rejectedInstructionDeletedWithItsLines() throws Exception {
		TestServer.sql("DELETE FROM SIHEADER WHERE DRBANK = 'CO4'", "DELETE FROM SIDETAIL WHERE DRBANK = 'CO4'",
				"INSERT INTO SIHEADER (SINO, DRBANK, DRBRANCH) VALUES (7, 'CO4', 'CO4')",
				"INSERT INTO SIDETAIL (SINO, SERIALNO, DRBANK, DRBRANCH) VALUES (7, 1, 'CO4', 'CO4'), (7, 2, 'CO4', 'CO4')");
		SIAuthoriseCtlr auth = TestServer.lookup("SIAuthoriseCtlr");
		assertEquals(true, auth.deleteRejectHeader(7, "CO4", "CO4"));
		assertEquals(true, auth.deleteRejectDetails(7, "CO4", "CO4"));
		assertEquals("0 0", one("SELECT CONCAT((SELECT COUNT(*) FROM SIHEADER WHERE DRBANK = 'CO4'), ' ', COUNT(*)) FROM SIDETAIL WHERE DRBANK = 'CO4'"));
	}

	/** An instruction awaiting authorisation shows its debit account's local available balance, not its foreign ledger balance; bank 'SJ4'. */
	@Test
	void instructionForAuthorisationShowsTheDebitAccountsAvailableBalance() throws Exception {
		TestServer.sql("DELETE FROM SIHEADER WHERE DRBANK = 'SJ4'", "DELETE FROM SIDETAIL WHERE DRBANK = 'SJ4'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'SJ4'",
				"DELETE FROM MODULETYPES WHERE BANK = 'SJ4'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'SJ4'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY, BASECURRENCY) VALUES ('SJ4', 'SJ4', DATE '2026-12-17', 'INR')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('SJ4', 'SB', 'SAVINGS', 'DD')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, NAMELONG, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('SJ4', 'SJ4', 'SB', 'SB1', '4401', 4401, 'SJ4 PAYER', 'INR', 5000, 4200), ('SJ4', 'SJ4', 'SB', 'SB1', '4402', 4402, 'SJ4 PAYEE', 'INR', 0, 0)",
				"INSERT INTO SIHEADER (SINO, DRBANK, DRBRANCH, DRMODULE, DRSCHEME, DRACCOUNTNO, DRACCOUNTISN, OPERATORID) VALUES (44, 'SJ4', 'SJ4', 'SB', 'SB1', '4401', 4401, 'CLERK')",
				"INSERT INTO SIDETAIL (SINO, SERIALNO, DRBANK, DRBRANCH, CRBANK, CRBRANCH, CRMODULE, CRSCHEME, CRACCOUNTNO, CRACCOUNTISN) VALUES (44, 1, 'SJ4', 'SJ4', 'SJ4', 'SJ4', 'SB', 'SB1', '4402', 4402)");
		SIMaintenanceInfo info = new SIMaintenanceInfo();
		info.setBankCode("SJ4");
		info.setBranchCode("SJ4");
		info.setSiNo(44);
		info.setUserCode("OFFICER");
		info = ((ISiMgr) TestServer.lookup("ISiMgr")).fetchSIHeaderDetails(info);
		assertEquals("5000.0 4200.0", info.getDebitLocalLedgerBalance() + " " + info.getDebitLocalAvailableBalance());
	}
}
