/*
 * Exercises locker hire, key swap and key loss, surrender, joint operators, hire authorisation and
 * rent authorisation through the deployed controllers and managers. Setup runs once before all
 * tests and stores DataCtlr in a static field, which one() uses to read a single value back. It
 * also seeds bank 'Y4', which two tests share on different lockers (7 and 9), so they do not
 * depend on each other's order. The other tests clear and seed their own bank first. Every test
 * asserts on concatenated column values read straight from the tables.
 */
package dm.ejb.accounts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.bean.cust.ICustMgr;
import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;
import dm.persist.cust.LockerHire;
import dm.persist.cust.LockerHireInfo;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Hashtable;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Lockers through the deployed controllers and customer manager; banks 'Y4', 'G2', 'GD', 'GF'. */
class LockerJobsTest {

	/**
	 * Set once in setUp before any test runs; one() depends on it.
	 */
	static DataCtlr data;

	/**
	 * Seeds 'Y4' locker 7 with key K7 in status 'L' for the key swap, and locker 9 with key K9 in
	 * status 'A' for the hire; clearing LCKHIREREGISTER lets locker 9 be hired afresh.
	 */
	@BeforeAll
	static void setUp() throws Exception {
		data = TestServer.lookup("DataCtlr");
		TestServer.sql("DELETE FROM LOCKERKEYREGISTER WHERE BANK = 'Y4'", "DELETE FROM LOCKERNMBRMASTER WHERE BANK = 'Y4'",
				"DELETE FROM LOCKERKEYHISTORY WHERE BANK = 'Y4'", "DELETE FROM LCKHIREREGISTER WHERE BANK = 'Y4'",
				"INSERT INTO LOCKERKEYREGISTER (BANK, BRANCH, LOCKERTYPE, LOCKERNO, KEYNO, KEYSTATUS) VALUES ('Y4', 'Y4', 'S', 7, 'K7', 'L')",
				"INSERT INTO LOCKERNMBRMASTER (BANK, BRANCH, LOCKERTYPE, LOCKERNO, KEYNO, LOCKERSTATUS) VALUES ('Y4', 'Y4', 'S', 7, 'K7', 'L'),"
						+ " ('Y4', 'Y4', 'M', 9, 'K9', 'A')");
	}

	/**
	 * Returns the first column of the first row, or null when the query finds nothing, so a
	 * missing row shows up as an assertion mismatch.
	 */
	static String one(String sql) throws Exception {
		RowSet rs = data.getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	/**
	 * Replaces locker 7's key K7 with the pool key P1 and checks both registers and the key
	 * history.
	 */
	@Test
	void lostKeyReplacedFromPoolAndLogged() throws Exception {
		LockerHireCtlr hire = TestServer.lookup("LockerHireCtlr");
		Hashtable<String, Object> swap = new Hashtable<>();
		swap.put("Bank", "Y4");
		swap.put("Branch", "Y4");
		swap.put("ToLockerType", "S");
		swap.put("ToLockerNo", 7);
		swap.put("ToKeyNo", "K7");
		swap.put("FromKeyNo", "P1");
		swap.put("OperatorId", "OFFICER");
		// Unlike the other jobs, which take java.sql.Date, this one receives the current date as a
		// plain "yyyy-MM-dd" string.
		swap.put("currentDate", "2026-12-17");
		// swapKeyFromPool reports success with true.
		assertEquals(true, hire.swapKeyFromPool(swap));
		// The key register now holds P1, and the seeded status 'L' has become 'A'.
		assertEquals("P1 A", one("SELECT CONCAT(KEYNO, ' ', KEYSTATUS) FROM LOCKERKEYREGISTER WHERE BANK = 'Y4' AND LOCKERNO = 7"));
		// The number master matches: P1 with locker status 'A'.
		assertEquals("P1 A", one("SELECT CONCAT(KEYNO, ' ', LOCKERSTATUS) FROM LOCKERNMBRMASTER WHERE BANK = 'Y4' AND LOCKERNO = 7"));
		// The history keeps the replaced key K7 together with the officer who made the swap.
		assertEquals("K7 OFFICER", one("SELECT CONCAT(KEYNO, ' ', OFFICERID) FROM LOCKERKEYHISTORY WHERE BANK = 'Y4' AND LOCKERNO = 7"));
	}

	@Test
	void lockerHiredMarksItRented() throws Exception {
		// The bean carries status 'U', which the hire register keeps as given.
		LockerHire hire = new LockerHire();
		hire.setBank("Y4");
		hire.setBranch("Y4");
		hire.setLockerType("M");
		hire.setLockerNo(9);
		hire.setKeyNo("K9");
		hire.setPrimaryName("HIRER");
		hire.setCustId("Y4C1");
		hire.setCustIsn(41);
		hire.setDateOfHire(Date.valueOf("2026-12-17"));
		hire.setTimeOfHire(Timestamp.valueOf("2026-12-17 10:30:00"));
		hire.setLockerStatus("U");
		hire.setOperatorId("CLERK");
		LockerHireInfo info = new LockerHireInfo();
		info.setLockerHire(hire);
		((ICustMgr) TestServer.lookup("ICustMgr")).hireLocker(info);
		// JOINTOPERATORS reads 'N' even though the bean never set it, and the status stays 'U' as
		// supplied.
		assertEquals("HIRER U N", one("SELECT CONCAT(PRIMARYNAME, ' ', LOCKERSTATUS, ' ', JOINTOPERATORS) FROM LCKHIREREGISTER WHERE BANK = 'Y4' AND LOCKERNO = 9"));
		// Hiring flips the number master for locker 9 from 'A' to 'R' and stamps it with the hire
		// date.
		assertEquals("R 2026-12-17", one("SELECT CONCAT(LOCKERSTATUS, ' ', TO_CHAR(DATEOFHIRE, 'YYYY-MM-DD')) FROM LOCKERNMBRMASTER WHERE BANK = 'Y4' AND LOCKERNO = 9"));
	}

	/**
	 * Surrenders rented locker 11, whose key K11 is in status 'C' and whose hire row is in status
	 * 'A'.
	 */
	@Test
	void surrenderClosesTheHireAndFreesTheLockerAndItsKey() throws Exception {
		TestServer.sql("DELETE FROM LOCKERKEYREGISTER WHERE BANK = 'GD'", "DELETE FROM LOCKERNMBRMASTER WHERE BANK = 'GD'",
				"DELETE FROM LCKHIREREGISTER WHERE BANK = 'GD'",
				"INSERT INTO LOCKERKEYREGISTER (BANK, BRANCH, LOCKERTYPE, LOCKERNO, KEYNO, KEYSTATUS) VALUES ('GD', 'GD', 'M', 11, 'K11', 'C')",
				"INSERT INTO LOCKERNMBRMASTER (BANK, BRANCH, LOCKERTYPE, LOCKERNO, KEYNO, LOCKERSTATUS) VALUES ('GD', 'GD', 'M', 11, 'K11', 'R')",
				"INSERT INTO LCKHIREREGISTER (BANK, BRANCH, LOCKERTYPE, LOCKERNO, KEYNO, PRIMARYNAME, CUSTOMERID, CUSTOMERISN, DATEOFHIRE, LOCKERSTATUS)"
						+ " VALUES ('GD', 'GD', 'M', 11, 'K11', 'HIRER', 'GDC1', 760011, DATE '2026-01-05', 'A')");
		// Only the identifying fields, customer ISN, a date and the operator are set; the
		// assertion below shows the date becomes the surrender date.
		LockerHire hire = new LockerHire();
		hire.setBank("GD");
		hire.setBranch("GD");
		hire.setLockerType("M");
		hire.setLockerNo(11);
		hire.setCustIsn(760011);
		hire.setDateOfHire(Date.valueOf("2026-12-17"));
		hire.setOperatorId("OFFICER");
		((ICustMgr) TestServer.lookup("ICustMgr")).performLockerSurrender(hire);
		// The hire row becomes 'S', with surrender date 2026-12-17 taken from setDateOfHire and
		// the operator recorded as surrender officer.
		assertEquals("S 2026-12-17 OFFICER", one("SELECT CONCAT(LOCKERSTATUS, ' ', TO_CHAR(DATEOFSURRENDER, 'YYYY-MM-DD'), ' ', SURRENDEROFFICERID) FROM LCKHIREREGISTER WHERE BANK = 'GD'"));
		// The number master moves from 'R' to 'S'.
		assertEquals("S", one("SELECT LOCKERSTATUS FROM LOCKERNMBRMASTER WHERE BANK = 'GD'"));
		// The key goes from 'C' back to 'A', available again.
		assertEquals("A", one("SELECT KEYSTATUS FROM LOCKERKEYREGISTER WHERE BANK = 'GD'"));
	}

	@Test
	void lockerHiredWithItsJointOperator() throws Exception {
		TestServer.sql("DELETE FROM LOCKERNMBRMASTER WHERE BANK = 'GF'", "DELETE FROM LCKHIREREGISTER WHERE BANK = 'GF'",
				"DELETE FROM LCKJOINTOPERATOR WHERE BANK = 'GF'",
				"INSERT INTO LOCKERNMBRMASTER (BANK, BRANCH, LOCKERTYPE, LOCKERNO, KEYNO, LOCKERSTATUS) VALUES ('GF', 'GF', 'M', 12, 'K12', 'A')");
		// The hire is passed as a table keyed by field name; DebitAccountISN 0 means no debit
		// account is given.
		Hashtable<String, Object> hire = new Hashtable<>();
		hire.put("Bank", "GF");
		hire.put("Branch", "GF");
		hire.put("LockerType", "M");
		hire.put("LockerNo", 12);
		hire.put("KeyNo", "K12");
		hire.put("PrimaryName", "FIRST HIRER");
		hire.put("CustomerID", "GFC1");
		hire.put("CustomerISN", 760012L);
		hire.put("DebitAccountISN", 0L);
		// 'Y' goes with a list holding one DHash per joint holder.
		hire.put("JointOperators", "Y");
		hire.put("LockerStatus", "U");
		hire.put("OperatorId", "CLERK");
		hire.put("BranchCurrentDay", Date.valueOf("2026-12-17"));
		hire.put("strDateFlag", "Y");
		// Each joint holder entry supplies customer ID, ISN and name under the keys
		// "strCustomerID", "lngCustISN" and "strCustomerName".
		DHash joint = new DHash();
		joint.put("strCustomerID", "GFC2");
		joint.put("lngCustISN", 760013L);
		joint.put("strCustomerName", "SECOND HOLDER");
		java.util.ArrayList<Object> joints = new java.util.ArrayList<>();
		joints.add(joint);
		((LockerHireCtlr) TestServer.lookup("LockerHireCtlr")).hireLockerWithJointHolder(hire, joints);
		// The primary hirer lands in the hire register.
		assertEquals("FIRST HIRER", one("SELECT PRIMARYNAME FROM LCKHIREREGISTER WHERE BANK = 'GF' AND LOCKERNO = 12"));
		// The joint holder gets its own row carrying the locker's type and number, the holder name
		// and the holder customer ID.
		assertEquals("M 12 SECOND HOLDER GFC2", one("SELECT CONCAT(LOCKERTYPE, ' ', LOCKERNO, ' ', JOINTHOLDERNAME, ' ', HOLDERCUSTID) FROM LCKJOINTOPERATOR WHERE BANK = 'GF'"));
	}

	/**
	 * Builds a 'G2' hire bean in status 'U' for the given locker and key. The same customer is
	 * used throughout, so a mismatched key can be passed to authorisation.
	 */
	static LockerHire hire(int lockerNo, String keyNo) {
		LockerHire hire = new LockerHire();
		hire.setBank("G2");
		hire.setBranch("G2");
		hire.setLockerType("M");
		hire.setLockerNo(lockerNo);
		hire.setKeyNo(keyNo);
		hire.setPrimaryName("HIRER " + lockerNo);
		hire.setCustId("G2C1");
		hire.setCustIsn(17200);
		hire.setDateOfHire(Date.valueOf("2026-12-17"));
		hire.setTimeOfHire(Timestamp.valueOf("2026-12-17 10:30:00"));
		hire.setLockerStatus("U");
		hire.setOperatorId("CLERK");
		return hire;
	}

	/**
	 * Phase one authorises one hire and rejects another. Phase two authorises a transfer rent
	 * receipt for the authorised locker and checks the posting.
	 */
	@Test
	void hireAuthorisedWithItsKeyAndItsRentReceiptAuthorisedAndPosted() throws Exception {
		// Seeds lockers 21 and 22 as available, branch day 2026-12-17 and the 'T' sequence at
		// 9200, and clears every table the rent posting touches.
		TestServer.sql("DELETE FROM LOCKERNMBRMASTER WHERE BANK = 'G2'", "DELETE FROM LCKHIREREGISTER WHERE BANK = 'G2'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'G2'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'G2'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'G2'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'G2'",
				"DELETE FROM TRANSACTIONS WHERE BANK = 'G2'", "DELETE FROM LOCKERRENTTXN WHERE BANK = 'G2'", "DELETE FROM LOCKERRENTHISTORY WHERE BANK = 'G2'",
				"DELETE FROM SEQUENCENUMBERS WHERE BANK = 'G2'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY, BASECURRENCY) VALUES ('G2', 'G2', DATE '2026-12-17', 'INR')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('G2', 'G2', 'T', 9200)",
				"INSERT INTO LOCKERNMBRMASTER (BANK, BRANCH, LOCKERTYPE, LOCKERNO, KEYNO, LOCKERSTATUS) VALUES ('G2', 'G2', 'M', 21, 'K21', 'A'), ('G2', 'G2', 'M', 22, 'K22', 'A')");
		ICustMgr cust = TestServer.lookup("ICustMgr");
		// Both lockers are hired first so that there is something to authorise or reject.
		for (LockerHire hire : new LockerHire[] { hire(21, "K21"), hire(22, "K22") }) {
			LockerHireInfo info = new LockerHireInfo();
			info.setLockerHire(hire);
			cust.hireLocker(info);
		}
		// Locker 21 holds key K21, so an authorisation naming K22 must fail with a message
		// containing "not the key".
		assertTrue(assertThrows(Exception.class, () -> cust.authOrRejectLockerHire(hire(21, "K22"), "A", "CHECKED")).getMessage().contains("not the key"));
		// Authorises locker 21 with its real key, giving action 'A' and a remark.
		cust.authOrRejectLockerHire(hire(21, "K21"), "A", "CHECKED");
		// Action 'R' rejects the hire of locker 22.
		cust.authOrRejectLockerHire(hire(22, "K22"), "R", "NO PAPERS");
		// Only locker 21 remains in the hire register, now 'A'; the rejected hire of 22 leaves no
		// row.
		assertEquals("21 A", one("SELECT GROUP_CONCAT(CONCAT(LOCKERNO, ' ', LOCKERSTATUS)) FROM LCKHIREREGISTER WHERE BANK = 'G2'"));
		// In the number master, 21 is rented ('R') and 22 is back to available ('A').
		assertEquals("21 R, 22 A", one("SELECT GROUP_CONCAT(CONCAT(LOCKERNO, ' ', LOCKERSTATUS) ORDER BY LOCKERNO SEPARATOR ', ') FROM LOCKERNMBRMASTER WHERE BANK = 'G2'"));

		// Sets up a pending transfer batch 801: 1200 debited from savings account 17201 (balance
		// 5000) and 1200 credited to rent ledger 17202 (balance 0), together with the matching
		// rent transaction and history rows for locker 21.
		TestServer.sql("UPDATE LCKHIREREGISTER SET RENTPAIDTILL = DATE '2026-12-16' WHERE BANK = 'G2'",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('G2', 'G2', 'SB', 'SB1', '17201', 17201, 'INR', 5000, 5000), ('G2', 'G2', 'GL', 'RNT', '17202', 17202, 'INR', 0, 0)",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, TOTALDEBITAMOUNT, TOTALCREDITAMOUNT, STATUS) VALUES ('G2', 'G2', 801, DATE '2026-12-17', 1200, 1200, 'E')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, TXNAMOUNT, TXNSTATUS) VALUES"
						+ " ('G2', 'G2', 801, 1, DATE '2026-12-17', 'TRDR', 'SB', 'SB1', '17201', 17201, 1200, 'E'), ('G2', 'G2', 801, 2, DATE '2026-12-17', 'TRCR', 'GL', 'RNT', '17202', 17202, 1200, 'E')",
				"INSERT INTO LOCKERRENTTXN (BANK, BRANCH, BATCHNO, SERIALNO, TXNAMOUNT, LOCKERTYPE, LOCKERNO, PAYMENTMODE, NOOFYEARS) VALUES ('G2', 'G2', 801, 1, 1200, 'M', 21, 'T', 1)",
				"INSERT INTO LOCKERRENTHISTORY (BANK, BRANCH, LOCKERTYPE, LOCKERNO, PERIODFROM, PERIODTO, RENTPAID) VALUES ('G2', 'G2', 'M', 21, DATE '2026-12-17', DATE '2027-12-16', 1200)");
		DHash rent = new DHash();
		rent.putString("strLockHandleID", "G2RENT");
		// An empty exception code and empty authorisation lists mean no exceptions are raised for
		// overriding.
		rent.putString("strAuthExCode", "");
		rent.put("dhAllAuthListVal", new DHash());
		rent.put("dhAllAuthListTypes", new DHash());
		rent.putDate("dtCurrentDate", Date.valueOf("2026-12-17"));
		rent.putDate("dtRentPaidTill", Date.valueOf("2026-12-16"));
		rent.putLong("lngBatchNo", 801);
		rent.putLong("lngLockerNo", 21);
		rent.putInt("intNoOfYears", 1);
		rent.putString("strBank", "G2");
		rent.putString("strBranch", "G2");
		rent.putString("strAction", "A");
		rent.putString("strUserId", "OFFICER");
		rent.putString("strModeOfPayment", "T");
		rent.putString("strLockerType", "M");
		LockerAttendenceCtlr rentCtlr = TestServer.lookup("LockerAttendenceCtlr");
		// Authorising batch 801 must extend the rent period, post the transfer and stamp the
		// authoriser.
		rentCtlr.authLockerRent(rent);
		// Paid-till moves one year from 2026-12-16 to 2027-12-16.
		assertEquals("2027-12-16", one("SELECT TO_CHAR(RENTPAIDTILL, 'YYYY-MM-DD') FROM LCKHIREREGISTER WHERE BANK = 'G2' AND LOCKERNO = 21"));
		// Ordered by ISN: 17201 drops 5000 − 1200 = 3800 and 17202 rises 0 + 1200 = 1200.
		assertEquals("3800 1200", one("SELECT GROUP_CONCAT(ROUND(LOCALLEDGERBALANCE) ORDER BY ACCOUNTISN SEPARATOR ' ') FROM ACCOUNTMASTER WHERE BANK = 'G2'"));
		// The authoriser is recorded on both the rent transaction and the rent history row.
		assertEquals("OFFICER OFFICER", one("SELECT CONCAT(T.AUTHORISERID, ' ', H.AUTHORISERID) FROM LOCKERRENTTXN T, LOCKERRENTHISTORY H WHERE T.BANK = 'G2' AND H.BANK = 'G2'"));
		// Authorising the same batch again must fail, so a receipt cannot be posted twice.
		assertThrows(Exception.class, () -> rentCtlr.authLockerRent(rent));
	}

	/**
	 * Records a lost key K31 on hired locker 31 with replacement N31, then checks every register
	 * and the loss history.
	 */
	@Test
	void lostKeyOfHiredLockerLoggedAndNewKeyRecorded() throws Exception {
		TestServer.sql("DELETE FROM LOCKERKEYREGISTER WHERE BANK = 'JA'", "DELETE FROM LOCKERNMBRMASTER WHERE BANK = 'JA'",
				"DELETE FROM LCKHIREREGISTER WHERE BANK = 'JA'", "DELETE FROM LCKKEYLOSBROKEHIST WHERE BANK = 'JA'",
				"INSERT INTO LOCKERKEYREGISTER (BANK, BRANCH, LOCKERTYPE, LOCKERNO, KEYNO, KEYSTATUS) VALUES ('JA', 'JA', 'M', 31, 'K31', 'C')",
				"INSERT INTO LOCKERNMBRMASTER (BANK, BRANCH, LOCKERTYPE, LOCKERNO, KEYNO, LOCKERSTATUS) VALUES ('JA', 'JA', 'M', 31, 'K31', 'R')",
				"INSERT INTO LCKHIREREGISTER (BANK, BRANCH, LOCKERTYPE, LOCKERNO, KEYNO, PRIMARYNAME, CUSTOMERID, CUSTOMERISN, DATEOFHIRE, LOCKERSTATUS)"
						+ " VALUES ('JA', 'JA', 'M', 31, 'K31', 'HIRER', 'JAC1', 790031, DATE '2026-01-05', 'A')");
		// Only the status is set at first; the identifying fields are added further down, for the
		// lost-or-broken lookup.
		dm.persist.cust.LockerNumber locker = new dm.persist.cust.LockerNumber();
		locker.setLockerStatus("R");
		dm.persist.cust.LockerKeyLostBrokenHistory lost = new dm.persist.cust.LockerKeyLostBrokenHistory();
		lost.setBank("JA");
		lost.setBranch("JA");
		lost.setLockerType("M");
		lost.setLockerNo(31);
		lost.setLockerStatus("R");
		lost.setKeyNo("K31");
		// The key-changed flag with new key N31 means the loss also swaps the key everywhere, with
		// event 'L' marking a loss.
		lost.setIsKeyChanged(true);
		lost.setNewKeyNo("N31");
		lost.setEvent("L");
		lost.setEventDate(Date.valueOf("2026-12-17"));
		lost.setEntryDate(Date.valueOf("2026-12-17"));
		lost.setRemarks("KEY LOST BY HIRER");
		lost.setUserId("OFFICER");
		LockerHireInfo info = new LockerHireInfo();
		info.setLockerNumber(locker);
		info.setLockerKeyLostBrokenHist(lost);
		ICustMgr cust = TestServer.lookup("ICustMgr");
		cust.saveLockerKeyLostBrokenHistDtls(info);
		// The key register, number master and hire register all now carry N31.
		assertEquals("N31 N31 N31", one("SELECT CONCAT(r.KEYNO, ' ', n.KEYNO, ' ', h.KEYNO) FROM LOCKERKEYREGISTER r, LOCKERNMBRMASTER n, LCKHIREREGISTER h"
				+ " WHERE r.BANK = 'JA' AND n.BANK = 'JA' AND h.BANK = 'JA'"));
		// The history row keeps both the old key K31 and the new key N31, the event and the user.
		assertEquals("K31 N31 L OFFICER", one("SELECT CONCAT(KEYNO, ' ', NEWKEYNO, ' ', EVENT, ' ', USERID) FROM LCKKEYLOSBROKEHIST WHERE BANK = 'JA'"));
		// Saving the same loss a second time is expected to throw.
		assertThrows(Exception.class, () -> cust.saveLockerKeyLostBrokenHistDtls(info));
		// isLockerKeyLostBroken finds the locker by bank, branch, type and number, so those fields
		// are filled in now.
		locker.setBank("JA");
		locker.setBranch("JA");
		locker.setLockerType("M");
		locker.setLockerNo(31);
		assertTrue(((dm.bean.mmaint.IMMaintMgr) TestServer.lookup("IMMaintMgr")).isLockerKeyLostBroken(locker));
	}

	@Test
	void hireWithoutJointOperatorsRejected() throws Exception {
		TestServer.sql("DELETE FROM LCKHIREREGISTER WHERE BANK = 'XD1'", "DELETE FROM LCKJOINTOPERATOR WHERE BANK = 'XD1'",
				"INSERT INTO LCKHIREREGISTER (BANK, BRANCH, LOCKERTYPE, LOCKERNO, KEYNO, PRIMARYNAME, CUSTOMERID, CUSTOMERISN, DATEOFHIRE, LOCKERSTATUS, JOINTOPERATORS)"
						+ " VALUES ('XD1', 'XD1', 'M', 41, 'K41', 'HIRER', 'XD1C1', 910041, DATE '2026-12-17', 'U', 'N')");
		// The arguments go in as type, number, bank and branch; the method returns true.
		assertTrue(((LockerHireCtlr) TestServer.lookup("LockerHireCtlr")).rejectLockerHire("M", 41, "XD1", "XD1"));
		// Rejection deletes the pending hire row outright.
		assertEquals("0", one("SELECT COUNT(*) FROM LCKHIREREGISTER WHERE BANK = 'XD1'"));
	}

	/** A hire awaiting authorisation is listed until acceptLockerHire records its authoriser; bank 'CO2'. */
	@Test
	void hireAuthorisedLeavesTheListAwaitingAuthorisation() throws Exception {
		// The hire sits in status 'H', awaiting authorisation.
		TestServer.sql("DELETE FROM LCKHIREREGISTER WHERE BANK = 'CO2'",
				"INSERT INTO LCKHIREREGISTER (BANK, BRANCH, LOCKERTYPE, LOCKERNO, KEYNO, PRIMARYNAME, CUSTOMERID, CUSTOMERISN, DATEOFHIRE, LOCKERSTATUS)"
						+ " VALUES ('CO2', 'CO2', 'M', 43, 'K43', 'HIRER', 'CO2C1', 910043, DATE '2026-12-17', 'H')");
		LockerHireCtlr hire = TestServer.lookup("LockerHireCtlr");
		// The pending list starts with bank, branch, type, number and primary name of the waiting
		// hire.
		assertEquals("[CO2, CO2, M, 43, HIRER]", hire.getUnauthorisedLockerDet("CO2", "CO2").subList(0, 5).toString());
		Hashtable<String, Object> h = new Hashtable<>();
		h.put("LockerType", "M");
		h.put("LockerNo", 43);
		h.put("Bank", "CO2");
		h.put("Branch", "CO2");
		h.put("DebitModule", "SB");
		h.put("DebitScheme", "SB1");
		h.put("DebitAccountNo", "43");
		h.put("LockerAgreement", "Y");
		h.put("RentPaidTill", Date.valueOf("2027-12-16"));
		h.put("ModeOfOperation", "S");
		h.put("Category", "G");
		h.put("JointOperators", "N");
		h.put("Remarks", "-");
		h.put("LockerStatus", "H");
		// AuthoriserID is the field the test later reads back to confirm the acceptance.
		h.put("AuthoriserID", "OFFCR");
		h.put("CustomerID", "CO2C1");
		h.put("CustomerISN", 910043L);
		h.put("JointHolderName", "-");
		h.put("HolderCustID", "-");
		h.put("HolderISN", 0L);
		// acceptLockerHire reports success with true.
		assertTrue(hire.acceptLockerHire(h));
		// The authoriser 'OFFCR' is now stored on the hire row.
		assertEquals("OFFCR", one("SELECT AUTHORISERID FROM LCKHIREREGISTER WHERE BANK = 'CO2'"));
		// With no hire left pending for the branch, the pending-list call throws instead of
		// returning an empty list.
		assertThrows(Exception.class, () -> hire.getUnauthorisedLockerDet("CO2", "CO2"));
	}
}
