/*
 * Drives the locker attendance controller end to end through the test server, covering three jobs:
 * the access register, rent receipts paid in cash, and the rent-expiry check on access. Every test
 * first clears and seeds its own bank's rows with raw SQL. It then calls the controller and reads
 * the outcome back through DataCtlr as one concatenated string. Because every test uses a
 * different bank code, their rows never meet and the tests can run in any order.
 */
package dm.ejb.accounts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;

import java.sql.Date;
import java.util.Hashtable;

import javax.sql.RowSet;

import org.junit.jupiter.api.Test;

/** The locker access register and rent receipt through the deployed controller; banks 'QE', 'W6'. */
class LockerAttendenceJobsTest {

	/**
	 * Opens a visit and closes it once with the leaving officer and time, then expects a second
	 * close of the same visit to fail.
	 */
	@Test
	void visitRecordedOnArrivalAndClosedOnceOnLeaving() throws Exception {
		// Clearing bank 'QE' first ensures that create affects exactly one row and that the
		// single-row read further down sees only this run's visit.
		TestServer.sql("DELETE FROM LCKATNDNCRGSTR WHERE BANK = 'QE'");
		LockerAttendenceCtlr register = TestServer.lookup("LockerAttendenceCtlr");
		Hashtable<String, Object> visit = new Hashtable<>();
		visit.put("Bank", "QE");
		visit.put("Branch", "QE");
		// Date and time go in as text ("17-Dec-2026", "10:30 AM"); the final assertion expects
		// them stored as the timestamp 2026-12-17 10:30:00, so the controller parses both.
		visit.put("ArrivalDate", "17-Dec-2026");
		visit.put("ArrivalTime", "10:30 AM");
		visit.put("LockerType", "S");
		visit.put("LockerNo", 12L);
		visit.put("LockerHireDate", Date.valueOf("2025-04-01"));
		visit.put("PrimaryName", "HOLDER");
		visit.put("OfficerIdArrival", "OFFICER1");
		visit.put("Password", "KEY");
		// createLckAtndncRgstr returns the number of rows written, one for one visit.
		assertEquals(1, register.createLckAtndncRgstr(visit));
		// Arguments are bank, branch, leaving officer, locker type, locker number, arrival date
		// and leaving time; the count returned is the number of rows updated.
		assertEquals(1, register.upadteLckAtndncRgstr("QE", "QE", "OFFICER2", "S", 12, "17-Dec-2026", "11:05 AM"));
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet("SELECT CONCAT(ARRIVALTIME, ' ', LEAVINGTIME, ' ', OFFICERIDLEAVING) FROM LCKATNDNCRGSTR WHERE BANK = 'QE'");
		rs.next();
		// Arrival and leaving become full timestamps on the same day, 10:30 AM giving 10:30:00 and
		// 11:05 AM giving 11:05:00, followed by the leaving officer.
		assertEquals("2026-12-17 10:30:00 2026-12-17 11:05:00 OFFICER2", rs.getString(1));
		// The visit already has a leaving time, so a second close at 11:10 AM must throw rather
		// than overwrite it.
		assertThrows(Exception.class, () -> register.upadteLckAtndncRgstr("QE", "QE", "OFFICER2", "S", 12, "17-Dec-2026", "11:10 AM"));
	}

	/** Locker rent received in cash for two hired lockers (LOCKERRENTTXN with the locker's branch and the remark), a locker not hired refused; bank 'W6'. */
	@Test
	void rentReceivedInCashForTwoLockersAndANotHiredOneRefused() throws Exception {
		// Seeds branch day 2026-12-17, the 'C' sequence at 600, zero closing cash for the cashier,
		// and hired lockers 61 and 62 paid till 2026-12-16; locker 63 gets no hire row.
		TestServer.sql("DELETE FROM LCKHIREREGISTER WHERE BANK = 'W6'", "DELETE FROM LOCKERRENTTXN WHERE BANK = 'W6'", "DELETE FROM LOCKERRENTHISTORY WHERE BANK = 'W6'",
				"DELETE FROM CASHTXNBATCHHDR WHERE BANK = 'W6'", "DELETE FROM CASHTXNBATCHLINE WHERE BANK = 'W6'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'W6'",
				"DELETE FROM BRANCHPARAMETERS WHERE BANK = 'W6'", "DELETE FROM USERCURRENCY WHERE USERCODE = 'W6CASH'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY, BASECURRENCY) VALUES ('W6', 'W6', DATE '2026-12-17', 'INR')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('W6', 'W6', 'C', 600)",
				"INSERT INTO USERCURRENCY (USERCODE, CURRENCYCODE, CLOSINGCASH) VALUES ('W6CASH', 'INR', 0)",
				"INSERT INTO LCKHIREREGISTER (BANK, BRANCH, LOCKERTYPE, LOCKERNO, DATEOFHIRE, RENTPAIDTILL, LOCKERSTATUS) VALUES"
						+ " ('W6', 'W6', 'M', 61, DATE '2025-12-17', DATE '2026-12-16', 'A'), ('W6', 'W6', 'M', 62, DATE '2025-12-17', DATE '2026-12-16', 'A')");
		LockerAttendenceCtlr rent = TestServer.lookup("LockerAttendenceCtlr");
		// Lockers 61 to 63 get identical receipts apart from number and remark, so only the
		// missing hire row can make 63 differ.
		for (long locker = 61; locker <= 63; locker++) {
			DHash receipt = new DHash();
			receipt.putString("strBank", "W6");
			receipt.putString("strBranch", "W6");
			receipt.putString("strUserCode", "W6CASH");
			receipt.putString("strMode", "C");
			receipt.putString("strLockerType", "M");
			receipt.putLong("lngLockerNo", locker);
			// One year at an annual rent of 1200 with no penal amount, so rent, transaction and
			// total amounts all equal 1200.
			receipt.putInt("intNoOfYrs", 1);
			receipt.putDate("dtCurrentDate", Date.valueOf("2026-12-17"));
			receipt.putDate("DateOfHire", Date.valueOf("2025-12-17"));
			Hashtable<String, Object> hire = new Hashtable<>();
			hire.put("DateOfHire", Date.valueOf("2025-12-17"));
			// The hire date is passed twice: once as a top-level date and once inside the nested
			// table under "hRSLockerDet".
			receipt.put("hRSLockerDet", hire);
			receipt.putDouble("lckrAmt", 1200);
			receipt.putDouble("txnamt", 1200);
			receipt.putDouble("dblTotalRentPayable", 1200);
			receipt.putDouble("dAnnualRent", 1200);
			receipt.putDouble("intRent", 1200);
			receipt.putDouble("dblEqui", 1200);
			receipt.putDouble("dblExchRate", 1);
			receipt.putDouble("intPanlAmt", 0);
			receipt.putString("strCurrencyCode", "INR");
			receipt.putString("strRefund", "N");
			receipt.putString("strDenomRqrd", "N");
			receipt.putString("strCshMdlimplmntd", "N");
			receipt.putString("RentAdvModule", "GL");
			receipt.putString("RentAdvScheme", "RNT");
			receipt.putString("RentAdvAcctNo", "6601");
			receipt.putLong("RENTADVACCTISN", 6601);
			receipt.putLong("PENALINTACCTISN", 6602);
			receipt.putString("remark", "RENT " + locker);
			// Lockers 61 and 62 must post normally; locker 63 has no hire register row and must be
			// refused with an exception.
			if (locker < 63)
				rent.addLockRentRecTrans(receipt);
			else
				assertThrows(Exception.class, () -> rent.addLockRentRecTrans(receipt));
		}
		// The join pairs each rent transaction with its hire row so one string shows the batch,
		// rounded amount, locker branch, remark and the new paid-till date.
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet("SELECT GROUP_CONCAT(CONCAT(T.LOCKERNO, ' ', T.BATCHNO, ' ', ROUND(T.TXNAMOUNT), ' ', T.LOCKERBRANCH, ' ', T.REMARKS, ' ',"
				+ " TO_CHAR(R.RENTPAIDTILL, 'YYYY-MM-DD')) ORDER BY T.LOCKERNO SEPARATOR ', ') FROM LOCKERRENTTXN T JOIN LCKHIREREGISTER R ON R.BANK = T.BANK AND R.LOCKERNO = T.LOCKERNO"
				+ " WHERE T.BANK = 'W6'");
		rs.next();
		// Batches 601 and 602 follow the seeded 600 in receipt order, and paid-till moves one year
		// from 2026-12-16 to 2027-12-16; locker 63 leaves no transaction row.
		assertEquals("61 601 1200 W6 RENT 61 2027-12-16, 62 602 1200 W6 RENT 62 2027-12-16", rs.getString(1));
	}

	/** A cash rent receipt with penal interest: the batch header carries the whole amount received (rent and penal); bank 'XC1'. */
	@Test
	void cashRentReceiptHeaderCarriesTheAmountReceived() throws Exception {
		// Same seeding as the 'W6' test with the 'C' sequence at 700 and a single hired locker 71
		// paid till 2026-12-16.
		TestServer.sql("DELETE FROM LCKHIREREGISTER WHERE BANK = 'XC1'", "DELETE FROM LOCKERRENTTXN WHERE BANK = 'XC1'", "DELETE FROM LOCKERRENTHISTORY WHERE BANK = 'XC1'",
				"DELETE FROM CASHTXNBATCHHDR WHERE BANK = 'XC1'", "DELETE FROM CASHTXNBATCHLINE WHERE BANK = 'XC1'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'XC1'",
				"DELETE FROM BRANCHPARAMETERS WHERE BANK = 'XC1'", "DELETE FROM USERCURRENCY WHERE USERCODE = 'XC1CASH'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY, BASECURRENCY) VALUES ('XC1', 'XC1', DATE '2026-12-17', 'INR')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('XC1', 'XC1', 'C', 700)",
				"INSERT INTO USERCURRENCY (USERCODE, CURRENCYCODE, CLOSINGCASH) VALUES ('XC1CASH', 'INR', 0)",
				"INSERT INTO LCKHIREREGISTER (BANK, BRANCH, LOCKERTYPE, LOCKERNO, DATEOFHIRE, RENTPAIDTILL, LOCKERSTATUS) VALUES"
						+ " ('XC1', 'XC1', 'M', 71, DATE '2025-12-17', DATE '2026-12-16', 'A')");
		LockerAttendenceCtlr rent = TestServer.lookup("LockerAttendenceCtlr");
		DHash receipt = new DHash();
		receipt.putString("strBank", "XC1");
		receipt.putString("strBranch", "XC1");
		receipt.putString("strUserCode", "XC1CASH");
		receipt.putString("strMode", "C");
		receipt.putString("strLockerType", "M");
		receipt.putLong("lngLockerNo", 71);
		receipt.putInt("intNoOfYrs", 1);
		receipt.putDate("dtCurrentDate", Date.valueOf("2026-12-17"));
		receipt.putDate("DateOfHire", Date.valueOf("2025-12-17"));
		Hashtable<String, Object> hire = new Hashtable<>();
		hire.put("DateOfHire", Date.valueOf("2025-12-17"));
		receipt.put("hRSLockerDet", hire);
		// The amount received is 1300, the annual rent of 1200 plus the penal amount of 100 set
		// below.
		receipt.putDouble("lckrAmt", 1300);
		receipt.putDouble("txnamt", 1300);
		receipt.putDouble("dblTotalRentPayable", 1300);
		receipt.putDouble("dAnnualRent", 1200);
		receipt.putDouble("intRent", 1200);
		receipt.putDouble("dblEqui", 1300);
		receipt.putDouble("dblExchRate", 1);
		receipt.putDouble("intPanlAmt", 100);
		receipt.putString("strCurrencyCode", "INR");
		receipt.putString("strRefund", "N");
		receipt.putString("strDenomRqrd", "N");
		receipt.putString("strCshMdlimplmntd", "N");
		receipt.putString("RentAdvModule", "GL");
		receipt.putString("RentAdvScheme", "RNT");
		receipt.putString("RentAdvAcctNo", "7101");
		receipt.putLong("RENTADVACCTISN", 7101);
		// Unlike the 'W6' receipts, this one names a full penal interest account, because a penal
		// amount is actually charged here.
		receipt.putString("PenalIntModule", "GL");
		receipt.putString("PenalIntScheme", "PNL");
		receipt.putString("PenalIntAcctNo", "7102");
		receipt.putLong("PENALINTACCTISN", 7102);
		receipt.putString("remark", "RENT 71");
		rent.addLockRentRecTrans(receipt);
		// Compares the batch header amount with the sum of all lines in the same batch.
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet("SELECT CONCAT(ROUND(H.TXNAMOUNT), ' ', (SELECT ROUND(SUM(L.TXNAMOUNT)) FROM CASHTXNBATCHLINE L"
				+ " WHERE L.BANK = H.BANK AND L.BATCHNO = H.BATCHNO)) FROM CASHTXNBATCHHDR H WHERE H.BANK = 'XC1'");
		rs.next();
		// Both 1300: the header carries rent plus penal, and the lines add up to the same figure.
		assertEquals("1300 1300", rs.getString(1));
	}

	/** A locker whose rent was paid only till a past date is refused on access; bank 'XC2'. */
	@Test
	void lockerWithExpiredRentRefused() throws Exception {
		// Locker 72's rent was paid only till 2019-01-01, so any later branch day finds it
		// expired.
		TestServer.sql("DELETE FROM LCKHIREREGISTER WHERE BANK = 'XC2'",
				"INSERT INTO LCKHIREREGISTER (BANK, BRANCH, LOCKERTYPE, LOCKERNO, DATEOFHIRE, TIMEOFHIRE, RENTPAIDTILL, LOCKERSTATUS) VALUES"
						+ " ('XC2', 'XC2', 'M', 72, DATE '2018-01-01', TIMESTAMP '2018-01-01 10:00:00', DATE '2019-01-01', 'A')");
		LockerAttendenceCtlr register = TestServer.lookup("LockerAttendenceCtlr");
		// The lookup must throw, and the message must mention "Rent Expired"; String.valueOf turns
		// a null message into "null" so the check fails instead of throwing.
		Exception refused = assertThrows(Exception.class, () -> register.getLckHireRegisterDetails("XC2", "XC2", "M", 72));
		assertTrue(String.valueOf(refused.getMessage()).contains("Rent Expired"), refused.getMessage());
	}
}
