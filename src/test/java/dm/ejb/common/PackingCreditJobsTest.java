/*
 * Integration tests for packing credit: serial numbers through CommonPCCtlr, and disbursement,
 * forced liquidation and penal products through PCDisbCtlr. Results are checked by reading tables
 * back through DataCtlr. Each test works in its own bank and deletes its rows before inserting
 * them. The static helpers lastSerial and one use the data field that setUp assigns, so they work
 * only after setUp has run. Authorisation needs the entry step first, and a repeated authorisation
 * finds nothing left to post.
 */
package dm.ejb.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import dm.TestServer;
import dm.ejb.bills.BillCtlr;
import dm.ejb.utils.DHash;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Packing credit serial numbers (CommonPCCtlr, texts 8004-8006); bank 'B1'. */
class PackingCreditJobsTest {

	/**
	 * Assigned in setUp before every test and used by the static query helpers.
	 */
	static DataCtlr data;

	/**
	 * Assigned in setUp alongside data.
	 */
	static CommonPCCtlr pc;

	/**
	 * Runs before every test, so each serial test starts from the same values: LASTSRLNO 41 for
	 * scheme PCS, 0 for PCB, and 7 in the branch's PCPARAMETER row. PCS has SERIALNOREQD 'Y'; PCB
	 * has 'N' and blank prefix and suffix, and it is the scheme the tests expect to use the branch
	 * serial.
	 */
	@BeforeEach
	void setUp() throws Exception {
		data = TestServer.lookup("DataCtlr");
		pc = TestServer.lookup("CommonPCCtlr");
		TestServer.sql("DELETE FROM PCSCHEMEPARA WHERE BANK = 'B1'", "DELETE FROM PCPARAMETER WHERE BANK = 'B1'",
				"INSERT INTO PCSCHEMEPARA (BANK, BRANCH, PCRSCHEME, DESCRIPTION, IMPLEMENTED, LASTSRLNO, PREFIX, SUFFIX, SERIALNOREQD, SUFFIXREQD, PREFIXREQD)"
						+ " VALUES ('B1', 'B1', 'PCS', 'PACKING CREDIT', 'Y', 41, 'PC', '/26', 'Y', 'Y', 'Y')",
				"INSERT INTO PCSCHEMEPARA (BANK, BRANCH, PCRSCHEME, DESCRIPTION, IMPLEMENTED, LASTSRLNO, PREFIX, SUFFIX, SERIALNOREQD, SUFFIXREQD, PREFIXREQD)"
						+ " VALUES ('B1', 'B1', 'PCB', 'BRANCH SERIAL', 'Y', 0, ' ', ' ', 'N', 'N', 'N')",
				"INSERT INTO PCPARAMETER (BANK, BRANCH, LASTSRLNO, PREFIX, SUFFIX) VALUES ('B1', 'B1', 7, 'BR', '/B')");
	}

	/**
	 * Builds the bank, branch and scheme key that both getNextPCSrlNo and updateNextPCsrlNo read,
	 * always for bank and branch 'B1'.
	 */
	static DHash scheme(String code) {
		DHash d = new DHash();
		d.putString("strBank", "B1");
		d.putString("strBranch", "B1");
		d.putString("strPCrScheme", code);
		return d;
	}

	/**
	 * Reads the first column of the first row. The result of next() is ignored, so a query with no
	 * rows fails at getLong rather than returning a value.
	 */
	static long lastSerial(String sql) throws Exception {
		RowSet rs = data.getRowSet(sql);
		rs.next();
		return rs.getLong(1);
	}

	@Test
	void nextSerialOfASchemeIsItsLastPlusOneAndIsStored() throws Exception {
		// 41 + 1 = 42 is both returned and written back to the scheme row.
		assertEquals(42, pc.getNextPCSrlNo(scheme("PCS")));
		assertEquals(42, lastSerial("SELECT LASTSRLNO FROM PCSCHEMEPARA WHERE BANK = 'B1' AND PCRSCHEME = 'PCS'"));
	}

	@Test
	void nextSerialOfASchemeWithoutItsOwnIsTheBranchSerialAndIsStored() throws Exception {
		// PCB advances the branch serial, 7 to 8 and then 8 to 9, so each call stores its step.
		// The scheme's own LASTSRLNO stays 0.
		assertEquals(8, pc.getNextPCSrlNo(scheme("PCB")));
		assertEquals(9, pc.getNextPCSrlNo(scheme("PCB")));
		assertEquals(0, lastSerial("SELECT LASTSRLNO FROM PCSCHEMEPARA WHERE BANK = 'B1' AND PCRSCHEME = 'PCB'"));
	}

	@Test
	void updateAdvancesTheSchemeSerialOrElseTheBranchSerial() throws Exception {
		// Each update returns 1. PCS moves its own serial from 41 to 42. PCB leaves its scheme row
		// at 0 and moves the branch serial from 7 to 8.
		assertEquals(1, pc.updateNextPCsrlNo(scheme("PCS")));
		assertEquals(1, pc.updateNextPCsrlNo(scheme("PCB")));
		assertEquals(42, lastSerial("SELECT LASTSRLNO FROM PCSCHEMEPARA WHERE BANK = 'B1' AND PCRSCHEME = 'PCS'"));
		assertEquals(0, lastSerial("SELECT LASTSRLNO FROM PCSCHEMEPARA WHERE BANK = 'B1' AND PCRSCHEME = 'PCB'"));
		assertEquals(8, lastSerial("SELECT LASTSRLNO FROM PCPARAMETER WHERE BANK = 'B1' AND BRANCH = 'B1'"));
	}

	/** Disbursement of a packing credit entered, then authorised (DMSP_AUTHPCDISBURSEMENT); bank 'M2'. */
	@Test
	void disbursementEnteredThenAuthorisedOnce() throws Exception {
		// Sequence type 'B' starts at 80, so the transfer batch created should be 81. The PC
		// account starts at 0, the SB account at 100, and the register totals at 0.
		TestServer.sql("DELETE FROM PCREGISTER WHERE BANK = 'M2'", "DELETE FROM PCDISBURSEHIST WHERE BANK = 'M2'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'M2'",
				"DELETE FROM SEQUENCENUMBERS WHERE BANK = 'M2'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'M2'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'M2'",
				"DELETE FROM TRANSACTIONS WHERE BANK = 'M2'", "DELETE FROM MODULETYPES WHERE BANK = 'M2'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('M2', 'PC', 'PACKING CREDIT', 'TL'), ('M2', 'SB', 'SAVINGS', 'DD')",
				"INSERT INTO PCREGISTER (BANK, BRANCH, PCSCHEME, PCSRLNO, STATUS, CURRENCYCODE, TOTALDISBAMT, TOTALLIQUIAMT) VALUES ('M2', 'M2', 'PCS', 5301, 'A', 'INR', 0, 0)",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('M2', 'M2', 'B', 80)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, LOCALLEDGERBALANCE, LKLAVAILBAL, CURRENCYCODE) VALUES"
						+ " ('M2', 'M2', 'PC', 'PCS', '1', 530201, 'L', 0, 0, 'INR'), ('M2', 'M2', 'SB', 'SB1', '2', 530202, 'L', 100, 100, 'INR')");
		PCDisbCtlr disb = TestServer.lookup("PCDisbCtlr");
		DHash req = new DHash();
		req.putString("strBank", "M2");
		req.putString("strBranch", "M2");
		req.putString("strPCSchema", "PCS");
		req.putString("strPCScheme", "PCS");
		req.putString("strSeqType", "B");
		req.putDate("dtEnteredDate", java.sql.Date.valueOf("2026-12-17"));
		req.putString("strUserID", "MCLERK");
		req.putString("strStatus", "E");
		req.putLong("lngPCSrlNo", 5301);
		// The request carries the amount as a string under dblAmount; the gl map carries it as
		// doubles.
		req.putString("dblAmount", "5000");
		DHash gl = new DHash();
		gl.putDouble("dblDisbursedAmount", 5000);
		gl.putString("strCurrencyCode", "INR");
		gl.putDouble("dblExchangeRate", 1);
		gl.putDouble("dblLCYequivalent", 5000);
		gl.putDate("dtLiquiDate", java.sql.Date.valueOf("2027-03-17"));
		gl.putString("strModule", "PC");
		gl.putString("strScheme", "PCS");
		gl.putString("strAccountNo", "1");
		gl.putLong("lngAccountISN", 530201);
		gl.putString("strBaseModule", "SB");
		gl.putString("strBaseScheme", "SB1");
		gl.putString("strBaseAccountNo", "2");
		gl.putLong("lngBaseAccountISN", 530202);
		// The result gives the batch number 81 (80 + 1) and the disbursement serial that
		// authorisation needs.
		DHash entered = disb.createDisbTransaction(req, gl);
		assertEquals(81, entered.getLong("lngXfrBatchNo"));
		DHash auth = new DHash();
		auth.putString("strBank", "M2");
		auth.putString("strBranch", "M2");
		auth.putDate("dtBatchDate", java.sql.Date.valueOf("2026-12-17"));
		auth.putString("strAction", "A");
		auth.putString("strUserId", "MOFFICER");
		auth.putString("strPCScheme", "PCS");
		auth.putString("strPCSrlno", "5301");
		// The serial returned by the entry step selects which disbursement to authorise.
		auth.putLong("lngDisbSrlNo", entered.getLong("lngNextDisbSrlNo"));
		assertEquals("SUCCESS", disb.authPCDisbursement(auth).get("Msg"));
		// Worked numbers: PC goes 0 − 5000 = −5000, SB goes 100 + 5000 = 5100, the history status
		// becomes A, and TOTALDISBAMT goes 0 + 5000. Each aliased table is cut to one row by its
		// filter, so the join yields a single row.
		assertEquals("-5000 5100 A 5000", one("SELECT CONCAT(ROUND(P.LOCALLEDGERBALANCE), ' ', ROUND(S.LOCALLEDGERBALANCE), ' ', H.STATUS, ' ', ROUND(R.TOTALDISBAMT))"
				+ " FROM ACCOUNTMASTER P, ACCOUNTMASTER S, PCDISBURSEHIST H, PCREGISTER R WHERE P.ACCOUNTISN = 530201 AND S.ACCOUNTISN = 530202"
				+ " AND H.BANK = 'M2' AND R.BANK = 'M2'"));
		// Authorising the same disbursement again returns null rather than posting a second time.
		assertNull(disb.authPCDisbursement(auth));
	}

	/** Forced liquidation of a packing credit entered (interest and liquidation into one batch, penal products), then authorised once; bank 'P1'. */
	@Test
	void forcedLiquidationEnteredThenAuthorisedOnce() throws Exception {
		// Seeded state: the PC account is already at −5000 from one authorised disbursement of
		// 5000, made on 2026-12-14, three days before the liquidation day. SB holds 9000, GL INT
		// holds 0, and the batch sequence is at 90.
		TestServer.sql("DELETE FROM PCREGISTER WHERE BANK = 'P1'", "DELETE FROM PCDISBURSEHIST WHERE BANK = 'P1'", "DELETE FROM PCLIQUIDATIONHIST WHERE BANK = 'P1'",
				"DELETE FROM PCRPRODUCTS WHERE BANK = 'P1'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'P1'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'P1'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'P1'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'P1'", "DELETE FROM TRANSACTIONS WHERE BANK = 'P1'",
				"DELETE FROM MODULETYPES WHERE BANK = 'P1'",
				"INSERT INTO MODULETYPES (BANK, MODULE, PRODUCTTYPE) VALUES ('P1', 'PC', 'TL'), ('P1', 'SB', 'DD'), ('P1', 'GL', 'OT')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('P1', 'P1', 'B', 90)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, LOCALLEDGERBALANCE, LKLAVAILBAL, CURRENCYCODE) VALUES"
						+ " ('P1', 'P1', 'PC', 'PCS', '1', 550101, 'L', -5000, -5000, 'INR'), ('P1', 'P1', 'SB', 'SB1', '2', 550102, 'L', 9000, 9000, 'INR'),"
						+ " ('P1', 'P1', 'GL', 'INT', '3', 550103, 'L', 0, 0, 'INR')",
				"INSERT INTO PCREGISTER (BANK, BRANCH, PCSCHEME, PCSRLNO, STATUS, TOTALDISBAMT, TOTALLIQUIAMT) VALUES ('P1', 'P1', 'PCS', 5511, 'A', 5000, 0)",
				"INSERT INTO PCDISBURSEHIST (BANK, BRANCH, PCSCHEME, PCSRLNO, DISBSRLNO, DISBDATE, DISBAMOUNT, STATUS) VALUES ('P1', 'P1', 'PCS', 5511, 1, DATE '2026-12-14', 5000, 'A')");
		PCDisbCtlr disb = TestServer.lookup("PCDisbCtlr");
		java.sql.Date day = java.sql.Date.valueOf("2026-12-17");
		DHash entry = new DHash();
		entry.putString("strBank", "P1");
		entry.putString("strBranch", "P1");
		entry.putString("strPCScheme", "PCS");
		entry.putString("strPCSrlNo", "5511");
		entry.putString("strStatus", "A");
		entry.putString("strUserId", "PCLERK");
		entry.putString("strBillChequeType", "PC");
		entry.putString("strBillScheme", "PCS");
		entry.putString("strBaseCurrency", "INR");
		entry.putDouble("dblActAmount", 5000);
		entry.putDouble("dblTotalLiquiAmt", 5000);
		entry.putDate("EnteredDate", day);
		entry.putDate("dtCurrentDay", day);
		entry.putDate("dtBatchDate", day);
		entry.putDate("dtRecDate", day);
		entry.putString("strCustomerModule", "PC");
		entry.putString("strCustomerScheme", "PCS");
		entry.putString("strCustomerAccountNo", "1");
		entry.putLong("lngCustomerAcctISN", 550101);
		entry.putString("strCreditModule", "GL");
		entry.putString("strCreditScheme", "INT");
		entry.putString("strCreditAccounNo", "3");
		entry.putLong("lngCreditAccountISN", 550103);
		entry.putString("strBaseModule", "SB");
		entry.putString("strBaseScheme", "SB1");
		entry.putString("strBaseAccountNo", "2");
		entry.putLong("lngBaseAcctISN", 550102);
		entry.putLong("lngAccountISN", 550102);
		entry.putDouble("dblTotalIntAmt1", 100);
		entry.putDouble("dblTotalIntAmt2", 0);
		entry.putDouble("dblForseLqAmount", 5000);
		entry.putString("strReason", "OVERDUE");
		// Returns batch 91 (90 + 1). Interest and liquidation go into this one batch.
		assertEquals(91, disb.createPCForceLiquidation(entry));
		// Expected results: the register status becomes L, and the liquidation row has type F,
		// amount 5000 and batch 91. There are also three penal products of 5000 each, 3 × 5000 =
		// 15000, for the days between the disbursement on 2026-12-14 and the liquidation day.
		assertEquals("L 2026-12-17 F 5000 91 | 3 15000", one("SELECT CONCAT(R.STATUS, ' ', TO_CHAR(D.LIQUIDATIONDATE, 'YYYY-MM-DD'), ' ', L.LIQUITYPE, ' ', ROUND(L.LIQUIAMT), ' ', L.XFRBATCHNO,"
				+ " ' | ', (SELECT CONCAT(COUNT(*), ' ', ROUND(SUM(PRODUCTAMOUNT))) FROM PCRPRODUCTS WHERE BANK = 'P1' AND PCSRLNO = 5511))"
				+ " FROM PCREGISTER R, PCDISBURSEHIST D, PCLIQUIDATIONHIST L WHERE R.BANK = 'P1' AND D.BANK = 'P1' AND L.BANK = 'P1' AND L.PCSCHEME = 'PCS' AND L.PCSRLNO = 5511"));
		DHash auth = new DHash();
		auth.putString("strBank", "P1");
		auth.putString("strBranch", "P1");
		auth.putDate("dtBatchDate", day);
		auth.putString("strAction", "A");
		auth.putString("strUserId", "POFFICER");
		auth.putString("strPCScheme", "PCS");
		auth.putString("strPCSrNo", "5511");
		// Accounts are ordered by ISN. PC goes −5000 + 5000 = 0. SB goes 9000 − 5000 − 100 = 3900,
		// paying the liquidation and the interest 100 + 0. GL INT is credited with 100.
		assertEquals("SUCCESS", disb.authPcForceLiquid(auth).get("Msg"));
		assertEquals("0 3900 100", one("SELECT GROUP_CONCAT(ROUND(LOCALLEDGERBALANCE) ORDER BY ACCOUNTISN SEPARATOR ' ') FROM ACCOUNTMASTER WHERE BANK = 'P1'"));
		// Unlike the disbursement case, a second authorisation here throws. Its message contains
		// "no forced liquidation" in some letter case.
		Exception again = org.junit.jupiter.api.Assertions.assertThrows(Exception.class, () -> disb.authPcForceLiquid(auth));
		org.junit.jupiter.api.Assertions.assertTrue(String.valueOf(again.getMessage()).toUpperCase().contains("NO FORCED LIQUIDATION"), again.getMessage());
	}

	/**
	 * Returns the first column of the first row, or null when the query returns no rows.
	 */
	static String one(String sql) throws Exception {
		RowSet rs = data.getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	/** Two disbursements of one packing credit take serials 1 and 2 (text 8047) and each batch is posted on its authorisation; bank 'M7'. */
	@Test
	void disbursementsOfOnePackingCreditNumberedAndEachAuthorised() throws Exception {
		// The sequence starts at 70, so the two entries get batches 71 and 72. Both accounts start
		// at 0.
		TestServer.sql("DELETE FROM PCREGISTER WHERE BANK = 'M7'", "DELETE FROM PCDISBURSEHIST WHERE BANK = 'M7'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'M7'",
				"DELETE FROM SEQUENCENUMBERS WHERE BANK = 'M7'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'M7'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'M7'",
				"DELETE FROM TRANSACTIONS WHERE BANK = 'M7'", "DELETE FROM MODULETYPES WHERE BANK = 'M7'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('M7', 'PC', 'PACKING CREDIT', 'TL'), ('M7', 'SB', 'SAVINGS', 'DD')",
				"INSERT INTO PCREGISTER (BANK, BRANCH, PCSCHEME, PCSRLNO, STATUS, CURRENCYCODE, TOTALDISBAMT, TOTALLIQUIAMT) VALUES ('M7', 'M7', 'PCS', 5701, 'A', 'INR', 0, 0)",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('M7', 'M7', 'B', 70)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, LOCALLEDGERBALANCE, LKLAVAILBAL, CURRENCYCODE) VALUES"
						+ " ('M7', 'M7', 'PC', 'PCS', '1', 570201, 'L', 0, 0, 'INR'), ('M7', 'M7', 'SB', 'SB1', '2', 570202, 'L', 0, 0, 'INR')");
		PCDisbCtlr disb = TestServer.lookup("PCDisbCtlr");
		// Built once for both authorisations; only lngDisbSrlNo changes between them.
		DHash auth = new DHash();
		auth.putString("strBank", "M7");
		auth.putString("strBranch", "M7");
		auth.putDate("dtBatchDate", java.sql.Date.valueOf("2026-12-17"));
		auth.putString("strAction", "A");
		auth.putString("strUserId", "MOFFICER");
		auth.putString("strPCScheme", "PCS");
		auth.putString("strPCSrlno", "5701");
		// Both disbursements are entered before either is authorised, so both are pending at the
		// same time.
		for (double amount : new double[] { 3000, 2000 }) {
			DHash req = new DHash();
			req.putString("strBank", "M7");
			req.putString("strBranch", "M7");
			req.putString("strPCSchema", "PCS");
			req.putString("strPCScheme", "PCS");
			req.putString("strSeqType", "B");
			req.putDate("dtEnteredDate", java.sql.Date.valueOf("2026-12-17"));
			req.putString("strUserID", "MCLERK");
			req.putString("strStatus", "E");
			req.putLong("lngPCSrlNo", 5701);
			// String.valueOf of a double keeps the fraction, so this sends "3000.0" and "2000.0".
			req.putString("dblAmount", String.valueOf(amount));
			DHash gl = new DHash();
			gl.putDouble("dblDisbursedAmount", amount);
			gl.putString("strCurrencyCode", "INR");
			gl.putDouble("dblExchangeRate", 1);
			gl.putDouble("dblLCYequivalent", amount);
			gl.putDate("dtLiquiDate", java.sql.Date.valueOf("2027-03-17"));
			gl.putString("strModule", "PC");
			gl.putString("strScheme", "PCS");
			gl.putString("strAccountNo", "1");
			gl.putLong("lngAccountISN", 570201);
			gl.putString("strBaseModule", "SB");
			gl.putString("strBaseScheme", "SB1");
			gl.putString("strBaseAccountNo", "2");
			gl.putLong("lngBaseAccountISN", 570202);
			disb.createDisbTransaction(req, gl);
		}
		// Serials follow entry order, each with its own batch: 1 in batch 71 for 3000, and 2 in
		// batch 72 for 2000.
		assertEquals("1 71 3000, 2 72 2000", one("SELECT GROUP_CONCAT(CONCAT(DISBSRLNO, ' ', XFRBATCHNO, ' ', ROUND(DISBAMOUNT)) ORDER BY DISBSRLNO SEPARATOR ', ')"
				+ " FROM PCDISBURSEHIST WHERE BANK = 'M7'"));
		// Authorises serial 1, then serial 2; each call posts only its own batch.
		for (long serial = 1; serial <= 2; serial++) {
			auth.putLong("lngDisbSrlNo", serial);
			assertEquals("SUCCESS", disb.authPCDisbursement(auth).get("Msg"));
		}
		// PC goes 0 − 3000 − 2000 = −5000, SB goes 0 + 5000 = 5000, and both history rows become
		// A.
		assertEquals("-5000 5000 AA", one("SELECT CONCAT(ROUND(P.LOCALLEDGERBALANCE), ' ', ROUND(S.LOCALLEDGERBALANCE), ' ',"
				+ " (SELECT GROUP_CONCAT(STATUS SEPARATOR '') FROM PCDISBURSEHIST WHERE BANK = 'M7')) FROM ACCOUNTMASTER P, ACCOUNTMASTER S WHERE P.ACCOUNTISN = 570201 AND S.ACCOUNTISN = 570202"));
		// lngDisbSrlNo is still 2 from the loop, so this re-authorises the second disbursement and
		// gets null.
		assertNull(disb.authPCDisbursement(auth));
	}

	/** Penal products of a packing credit disbursed on two days: the days between the disbursements get their products too, and BillCtlr.getPCProduct reads them back for the days asked; bank 'XF1'. */
	@Test
	void penalProductsCoverTheDaysBetweenTwoDisbursements() throws Exception {
		// Two authorised disbursements: 1000 on 2026-12-10 and 500 on 2026-12-14. No register or
		// account rows are seeded for this bank.
		TestServer.sql("DELETE FROM PCDISBURSEHIST WHERE BANK = 'XF1'", "DELETE FROM PCRPRODUCTS WHERE BANK = 'XF1'",
				"INSERT INTO PCDISBURSEHIST (BANK, BRANCH, PCSCHEME, PCSRLNO, DISBSRLNO, DISBDATE, DISBAMOUNT, STATUS) VALUES"
						+ " ('XF1', 'XF1', 'PCS', 5611, 1, DATE '2026-12-10', 1000, 'A'), ('XF1', 'XF1', 'PCS', 5611, 2, DATE '2026-12-14', 500, 'A')");
		PCDisbCtlr disb = TestServer.lookup("PCDisbCtlr");
		DHash pc = new DHash();
		pc.putString("strBank", "XF1");
		pc.putString("strBranch", "XF1");
		pc.putString("strPCScheme", "PCS");
		pc.putString("strPCSrlNo", "5611");
		pc.putString("strStatus", "A");
		pc.putDouble("dblTotalLiquiAmt", 1000);
		pc.putDate("EnteredDate", java.sql.Date.valueOf("2026-12-17"));
		pc.putDate("dtCurrentDay", java.sql.Date.valueOf("2026-12-17"));
		pc.putString("strModule", "PC");
		pc.putString("strScheme", "PCS");
		pc.putString("strAccountNo", "1");
		pc.putLong("lngAccountISN", 561101);
		// The product count and sum below follow from one daily row per day carrying the amount
		// disbursed so far.
		disb.createPCPenProd(pc);
		// Worked numbers: 10 to 13 December are four days at 1000, giving 4000. 14 to 16 December
		// are three days at 1000 + 500 = 1500, giving 4500. That is 7 rows totalling 8500,
		// starting 2026-12-10.
		assertEquals("7 8500 2026-12-10", one("SELECT CONCAT(COUNT(*), ' ', ROUND(SUM(PRODUCTAMOUNT)), ' ', TO_CHAR(MIN(PRODUCTDATE), 'YYYY-MM-DD')) FROM PCRPRODUCTS WHERE BANK = 'XF1'"));
		DHash ask = new DHash();
		ask.putString("Bank", "XF1");
		ask.putString("Branch", "XF1");
		ask.putString("Module", "PC");
		ask.putString("Scheme", "PCS");
		ask.putString("AccountNo", "1");
		ask.putLong("AccountISN", 561101);
		ask.putString("PCsrlNo", "5611");
		ask.putString("ProductCode", "021");
		ask.putString("ForcedLiqui", "F");
		ask.putString("ForcedLiquiPC", "T");
		ask.putDate("FromDate", java.sql.Date.valueOf("2026-12-12"));
		ask.putDate("TillDate", java.sql.Date.valueOf("2026-12-14"));
		ask.putDate("CurrentDay", java.sql.Date.valueOf("2026-12-17"));
		// The read-back covers FromDate to TillDate inclusive. 12 and 13 December carry 1000; 14
		// December carries 1500 once the second disbursement is counted.
		RowSet products = ((BillCtlr) TestServer.lookup("BillCtlr")).getPCProduct(ask);
		StringBuilder read = new StringBuilder();
		// Amounts are rounded to whole numbers so the expected string does not depend on how the
		// doubles print.
		while (products.next())
			read.append(products.getDate("PRODUCTDATE")).append(' ').append(Math.round(products.getDouble("PRODUCTAMOUNT"))).append(", ");
		assertEquals("2026-12-12 1000, 2026-12-13 1000, 2026-12-14 1500, ", read.toString());
	}
}
