/*
 * Drives the outward clearing, inward clearing and service-branch controllers on the test server
 * and checks the results with SQL. The @BeforeAll step seeds bank Q9 rows that several tests read
 * or change: schedules, inward batch headers in states T, U and A, branch master flags and an
 * instrument type. The later tests each delete and seed their own bank code. Helpers shape the
 * controllers' inputs: instrument and batch build the outward entry and authorisation hashes for
 * bank D1, inward builds the positional vector of the inward posting calls, inwardBatch seeds a
 * three-cheque inward batch, and inwardEntry builds an inward entry for V3. Outward cheques go
 * through entry, batch authorisation, posting of a tallied schedule, return and regularisation;
 * inward cheques go through entry, posting and then authorisation.
 */
package dm.ejb.trans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.common.DMEjbException;
import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Outward, inward and service-branch clearing through the deployed controllers; bank 'Q9', instrument code 'QCH9'. */
class ClearingJobsTest {

	/**
	 * Controllers looked up once in setUp and shared by the tests.
	 */
	static OutClearCtlr outward;
	static InwardClearingCtlr inward;

	@BeforeAll
	static void setUp() throws Exception {
		// Inward headers 1, 2 and 3 of the day are in states T, U and A. Branch Q9 is flagged as a
		// service branch, Q8 as at par, and Q7 as neither. QCH9 has stale period 6. Schedule 12
		// has a null last batch for LOCAL and 4 for HIGH.
		TestServer.sql("DELETE FROM INSTRUMENTTYPES WHERE INSTRUMENTCODE = 'QCH9'", "DELETE FROM OWSCHEDULES WHERE BANK = 'Q9'", "DELETE FROM INWARDBATCHHEADER WHERE BANK = 'Q9'",
				"INSERT INTO INWARDBATCHHEADER (BANK, BRANCH, CLEARINGTYPE, BATCHNO, BATCHDATE, STATUS) VALUES ('Q9', 'Q9', 'LOCAL', 1, DATE '2026-12-17', 'T'),"
						+ " ('Q9', 'Q9', 'LOCAL', 2, DATE '2026-12-17', 'U'), ('Q9', 'Q9', 'LOCAL', 3, DATE '2026-12-17', 'A')",
				"DELETE FROM BRANCHMASTER WHERE BANK = 'Q9'", "INSERT INTO BRANCHMASTER (BANK, BRANCH, BRANCHNAME, SERVICEBRANCH, REMITTANCEATPAR)"
						+ " VALUES ('Q9', 'Q9', 'SERVICE', 'Y', NULL), ('Q9', 'Q8', 'AT PAR', 'N', 'Y'), ('Q9', 'Q7', 'MEMBER', 'N', NULL)",
				"INSERT INTO INSTRUMENTTYPES (BANK, INSTRUMENTCODE, SHORTDESCRIPTION, STALEPERIOD) VALUES ('Q9', 'QCH9', 'CH', 6)",
				"INSERT INTO OWSCHEDULES (BANK, BRANCH, CLEARINGTYPE, SCHEDULENO, LASTBATCHNO) VALUES ('Q9', 'Q9', 'LOCAL', 12, NULL), ('Q9', 'Q9', 'HIGH', 12, 4)");
		outward = TestServer.lookup("OutClearCtlr");
		inward = TestServer.lookup("InwardClearingCtlr");
	}

	@Test
	void instrumentDatedWithinItsStalePeriodBeforeTheSchedule() throws Exception {
		Date schedule = Date.valueOf("2026-12-17");
		// An instrument a week older than the schedule is accepted and the call returns 6. One
		// dated a day after the schedule is refused as post dated, and one about half a year older
		// is refused as stale.
		assertEquals(6, outward.getInstrumentDate(schedule, Date.valueOf("2026-12-10"), "QCH9"));
		assertEquals("instrument is post dated", assertThrows(Exception.class, () -> outward.getInstrumentDate(schedule, Date.valueOf("2026-12-18"), "QCH9")).getMessage());
		assertEquals("Instrument is Stale", assertThrows(Exception.class, () -> outward.getInstrumentDate(schedule, Date.valueOf("2026-06-16"), "QCH9")).getMessage());
	}

	@Test
	void newBatchOfAScheduleTakesItsNextBatchNumber() throws Exception {
		// LOCAL starts with a null last batch and reaches 2 after two calls, so the null counts as
		// 0; HIGH goes from 4 to 5.
		outward.updateOwSch("Q9", "Q9", "LOCAL", 12);
		outward.updateOwSch("Q9", "Q9", "LOCAL", 12);
		outward.updateOwSch("Q9", "Q9", "HIGH", 12);
		// GROUP_CONCAT orders by clearing type, so HIGH comes before LOCAL.
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr"))
				.getRowSet("SELECT GROUP_CONCAT(CONCAT(CLEARINGTYPE, LASTBATCHNO) ORDER BY CLEARINGTYPE SEPARATOR ' ') FROM OWSCHEDULES WHERE BANK = 'Q9'");
		rs.next();
		assertEquals("HIGH5 LOCAL2", rs.getString(1));
		// Schedule 13 has no row, and the call throws rather than creating one.
		assertThrows(Exception.class, () -> outward.updateOwSch("Q9", "Q9", "LOCAL", 13));
	}

	@Test
	void secondInwardBatchOfADayOnlyWhereMultipleSchedulesAreAllowed() throws Exception {
		// No header exists on the earlier day, so the check returns an empty message.
		assertEquals("", inward.valBatchExists("LOCAL", "N", "Q9", "Q9", Date.valueOf("2026-12-16")));
		// With the flag Y and batches already on that day, the check returns this message instead
		// of throwing.
		assertEquals("Batch already Created for this Clearing Type", inward.valBatchExists("LOCAL", "Y", "Q9", "Q9", Date.valueOf("2026-12-17")));
		// With the flag N, the same day makes the check throw.
		assertThrows(Exception.class, () -> inward.valBatchExists("LOCAL", "N", "Q9", "Q9", Date.valueOf("2026-12-17")));
	}

	@Test
	void batchTalliesWhenInstrumentsPlusReceivableLessPayableMakeTheHouseAmount() throws Exception {
		// Instruments 1000 plus receivable 200 less payable 150 equals the house amount 1050.
		assertEquals(true, inward.checkAmount(1000, 200, 150, 1050));
		// amounts with paise tally too
		assertEquals(true, inward.checkAmount(100.10, 200.20, 0, 300.30));
		// 1000 + 200 - 150 is 1050, not 1350, so the check throws.
		assertThrows(Exception.class, () -> inward.checkAmount(1000, 200, 150, 1350));
	}

	@Test
	void serviceBranchOrAtParBranchMayReturnOnlyATalliedUnauthorisedBatch() throws Exception {
		ServiceBranchCtlr service = TestServer.lookup("ServiceBranchCtlr");
		// Q9 carries the service-branch flag and Q8 the at-par flag, so both answer true; Q7 has
		// neither.
		assertEquals("true true false", service.isServiceBranch("Q9", "Q9") + " " + service.isServiceBranch("Q9", "Q8") + " " + service.isServiceBranch("Q9", "Q7"));
		Date day = Date.valueOf("2026-12-17");
		// Batch 1 is in status T.
		assertEquals(true, service.isBatchTalliedOrAuthorised("Q9", "Q9", "LOCAL", 1, day));
		for (long batch : new long[] { 2, 3 }) {
			// The refusal may arrive wrapped, so the cause chain is walked down to the
			// DMEjbException that carries the code. Batch 2 (U) gives the not-tallied code and
			// batch 3 (A) the authorised one.
			Throwable t = assertThrows(Exception.class, () -> service.isBatchTalliedOrAuthorised("Q9", "Q9", "LOCAL", batch, day));
			while (!(t instanceof DMEjbException) && t.getCause() != null)
				t = t.getCause();
			assertEquals(batch == 2 ? "batch.is.not.tallied" : "batch.is.authorized", ((DMEjbException) t).getCode());
		}
	}

	/**
	 * Joins column 1 of each row with single spaces; no rows gives an empty string.
	 */
	static String rows(String sql) throws Exception {
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet(sql);
		StringBuilder b = new StringBuilder();
		while (rs.next())
			b.append(b.length() == 0 ? "" : " ").append(rs.getString(1));
		return b.toString();
	}

	/**
	 * Outward instrument for bank D1, clearing type LC and schedule 5. batchNo goes in as
	 * lngLastBtchNo, so each call places its cheque in the named batch.
	 */
	static DHash instrument(long batchNo, long instrumentNo, double amount) {
		DHash h = new DHash();
		h.putString("strBank", "D1");
		h.putString("strBranch", "D1");
		h.putString("strClearingType", "LC");
		h.putLong("lngScheduleNo", 5);
		h.putLong("lngLastBtchNo", batchNo);
		h.putDate("dtSchDate", Date.valueOf("2026-12-17"));
		h.putString("strInstrCode", "CH");
		h.putLong("lngInstrNo", instrumentNo);
		h.putLong("lngClrgSrlNo", 0);
		h.putString("strSeries", "DA");
		h.putDate("dtInstrDate", Date.valueOf("2026-12-15"));
		h.putString("strInstrBank", "OTHER BANK");
		h.putString("strInstrBranch", "MAIN");
		h.putString("strDrawersName", "DRAWER");
		h.putString("strPayeeName", "PAYEE");
		h.putDouble("dblInstrAmt", amount);
		h.putString("strOperatorid", "CLERK");
		h.putString("strIBCSrlNo", "");
		h.putInt("TransCode", 10);
		return h;
	}

	/**
	 * Batch authorisation input for D1 schedule 5 with strTrans "Authorise"; tests change
	 * strTrans, bank and schedule for their other cases.
	 */
	static DHash batch(long batchNo) {
		DHash h = new DHash();
		h.putString("strClearingType", "LC");
		h.putLong("lngScheduleNo", 5);
		h.putString("strBank", "D1");
		h.putString("strBranch", "D1");
		h.putLong("lngBatchNo", batchNo);
		h.putString("strOfficerID", "OFFICER");
		h.putString("strTrans", "Authorise");
		h.putString("strMachineID", "T1");
		h.putDate("dtCurrentDay", Date.valueOf("2026-12-17"));
		return h;
	}

	@Test
	void outwardChequesEnteredAuthorisedPostedToTheAccountsAndOneReturned() throws Exception {
		// Seeds D1: sequence B at 100 and T at 500; clearing type LC with its clearing house and
		// suspense heads; a return charge of 25 for rejection code D1FUNDS; open schedule 5 with
		// last batch 2 and clearing serial 0; and accounts 91011 and 91012 with ledgers 1000 and
		// 2000.
		TestServer.sql("DELETE FROM OWINSTRUMENTS WHERE BANK = 'D1'", "DELETE FROM OWPAYINSLIPS WHERE BANK = 'D1'", "DELETE FROM OWSCHEDULES WHERE BANK = 'D1'",
				"DELETE FROM OWREJECTIONS WHERE BANK = 'D1'", "DELETE FROM CLEARINGTYPECODES WHERE BANK = 'D1'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'D1'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'D1'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'D1'", "DELETE FROM TRANSACTIONS WHERE BANK = 'D1'",
				"DELETE FROM SEQUENCENUMBERS WHERE BANK = 'D1'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'D1'", "DELETE FROM MODULETYPES WHERE BANK = 'D1'",
				"DELETE FROM CHARGEOPTIONS WHERE BANK = 'D1'", "DELETE FROM REJECTIONCODES WHERE BANK = 'D1'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY) VALUES ('D1', 'D1', DATE '2026-12-17')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('D1', 'D1', 'B', 100), ('D1', 'D1', 'T', 500)",
				"INSERT INTO MODULETYPES (BANK, MODULE, PRODUCTTYPE) VALUES ('D1', 'SB', 'DD')",
				"INSERT INTO CLEARINGTYPECODES (BANK, BRANCH, CLEARINGTYPE, XFRTXN, CLRNGHOUSEISN, CHHBANK, CHHBRANCH, CHHMODULE, CHHSCHEME, CHHACCOUNTNO,"
						+ " SUSPENSEHEADISN, SUSMODULE, SUSSCHEME, SUSACCOUNTNO) VALUES ('D1', 'D1', 'LC', 'N', 91900, 'D1', 'D1', 'GL', '001', 'CLEARING HOUSE', 91902, 'GL', '001', 'SUSPENSE')",
				"INSERT INTO CHARGEOPTIONS (BANK, BRANCH, MODULE, SCHEME, CHARGECODE, OPTIONS, GLACCOUNTISN, GLACCOUNTMODULE, GLACCOUNTSCHEME, GLACCOUNTNO)"
						+ " VALUES ('D1', 'D1', 'GL', '001', 'RET', 'CHQ RETURN', 91901, 'GL', '001', 'RETURN CHARGES')",
				"INSERT INTO REJECTIONCODES (BANK, INWARDOUTWARD, REJECTIONCODE, REJECTIONREASON, RETURNCHARGES) VALUES ('D1', 'O', 'D1FUNDS', 'FUNDS INSUFFICIENT', 25)",
				"INSERT INTO OWSCHEDULES (BANK, BRANCH, CLEARINGTYPE, SCHEDULEDATE, SCHEDULENO, SCHEDULESTATUS, LASTBATCHNO, CLEARINGSRLNO)"
						+ " VALUES ('D1', 'D1', 'LC', DATE '2026-12-17', 5, 'O', 2, 0)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL)"
						+ " VALUES ('D1', 'D1', 'SB', '001', '0000000011', 91011, 'INR', 1000, 1000), ('D1', 'D1', 'SB', '001', '0000000012', 91012, 'INR', 2000, 2000)");
		Date day = Date.valueOf("2026-12-17");
		// Cheque 111 for 300 goes in batch 1 and cheque 222 for 450 in batch 2.
		outward.addNewTrans(instrument(1, 111, 300));
		outward.addNewTrans(instrument(2, 222, 450));
		// Each pay-in slip ties a batch to the account to credit: batch 1 to 91011 and batch 2 to
		// 91012.
		outward.addPayInSlipTrans(300, 300, day, "LC", 5, 1, "D1", "D1", "SB", "001", "0000000011", 91011, "CLERK", null);
		outward.addPayInSlipTrans(450, 450, day, "LC", 5, 2, "D1", "D1", "SB", "001", "0000000012", 91012, "CLERK", null);
		// Clearing serial numbers follow entry order from the seeded 0, and the entries stay in E.
		assertEquals("1:111:E 2:222:E", rows("SELECT CONCAT(CLEARINGSRLNO, ':', INSTRUMENTNO, ':', OWCLNGSTATUS) FROM OWINSTRUMENTS WHERE BANK = 'D1' ORDER BY 1"));

		outward.updateTrans(batch(1), false);
		outward.updateTrans(batch(2), false);
		// The schedule's last batch is 2 and batch 3 holds no instrument, so its authorisation is
		// refused.
		assertTrue(assertThrows(Exception.class, () -> outward.updateTrans(batch(3), false)).getMessage().contains("No entered instrument in batch 3"));
		assertEquals("A A", rows("SELECT OWCLNGSTATUS FROM OWPAYINSLIPS WHERE BANK = 'D1' ORDER BY BATCHNO"));

		// Tallying is set by SQL, because posting refuses a schedule that is not tallied, as the
		// last assertion shows.
		TestServer.sql("UPDATE OWSCHEDULES SET SCHEDULESTATUS = 'T', TALLIEDBY = 'OFFICER' WHERE BANK = 'D1'");
		outward.callDmspPosting(new ArrayList<Object>(Arrays.asList("D1", "D1", "LC", Long.valueOf(5), day, "P")));
		String balances = "SELECT CONCAT(LOCALLEDGERBALANCE, '/', LOCALFLOAT) FROM ACCOUNTMASTER WHERE BANK = 'D1' ORDER BY ACCOUNTISN";
		// Posting leaves the ledgers unchanged and raises each account's float by its cheque: 300
		// and 450.
		assertEquals("1000.000000/300.000000 2000.000000/450.000000", rows(balances));
		// The clearing house is debited and suspense credited with the total, 300 + 450 = 750.
		assertEquals("CLEARING HOUSE:TRDR:750.000000 SUSPENSE:TRCR:750.000000",
				rows("SELECT CONCAT(ACCOUNTNO, ':', TXNINDICATOR, ':', TXNAMOUNT) FROM TRANSACTIONS WHERE BANK = 'D1' ORDER BY TXNNO"));

		// Returns cheque 222 of batch 2 for 450 under D1FUNDS, with a charge of 25.
		outward.updateBounceTxn(day, "LC", 5, "D1", "D1", 2, "SB", "001", "0000000012", 91012, 25, "CH", 222, Date.valueOf("2026-12-15"), "OTHER BANK", "MAIN", 450,
				"D1FUNDS", "OFFICER", "INR", true, "N");
		assertEquals("B", rows("SELECT OWCLNGSTATUS FROM OWINSTRUMENTS WHERE BANK = 'D1' AND INSTRUMENTNO = 222"));
		assertEquals("222", rows("SELECT INSTRUMENTNO FROM OWREJECTIONS WHERE BANK = 'D1'"));
		// Account 91012 loses its 450 float and pays the charge: ledger 2000 - 25 = 1975.
		assertEquals("1000.000000/300.000000 1975.000000/0.000000", rows(balances));

		// Regularising moves the remaining float into the ledger, so 91011 goes to 1000 + 300 =
		// 1300.
		outward.callDmspRegularise(new ArrayList<Object>(Arrays.asList("D1", "D1", "LC", Long.valueOf(5), day, "R", day)));
		assertEquals("1300.000000/0.000000 1975.000000/0.000000", rows(balances));
		// After regularisation the schedule no longer counts as tallied, so a second posting is
		// refused.
		assertTrue(assertThrows(Exception.class, () -> outward.callDmspPosting(new ArrayList<Object>(Arrays.asList("D1", "D1", "LC", Long.valueOf(5), day, "P"))))
				.getMessage().contains("is not tallied for posting"));
	}

	/**
	 * Positional input of the inward posting calls. Index 5 holds the batch number "7" and index 6
	 * the transaction number. House bank and branch, when given, are appended after the sixteen
	 * fixed values.
	 */
	static Vector<Object> inward(String bank, String branch, String action, String user, Object txnNo, String... house) {
		Vector<Object> v = new Vector<Object>(Arrays.asList(bank, branch, Date.valueOf("2026-12-17"), action, user, "7", txnNo, "IC", "", "0", "", "0", "0", "", "", ""));
		v.addAll(Arrays.asList((Object[]) house));
		return v;
	}

	/**
	 * Seeds an inward batch: headers 7 (T) and 8 (U) at the house branch, and two accounts at the
	 * member branch. Their ISNs are "92", then the bank's second character, then "21" or "22", so
	 * D2 gives 92221 and 92222. There are three entered cheques: 501 for 100 and 503 for 999 on
	 * account 21, and 502 for 200 on account 22, with 503 pending. Each account's shadow debit
	 * equals its cheques: 100 + 999 = 1099, and 200.
	 */
	static void inwardBatch(String bank, String house, String member) throws Exception {
		TestServer.sql("DELETE FROM INWARDBATCHHEADER WHERE BANK = '" + bank + "'", "DELETE FROM INWARDBATCHDETAIL WHERE BANK = '" + bank + "'",
				"DELETE FROM CLEARINGTYPECODES WHERE BANK = '" + bank + "'", "DELETE FROM ACCOUNTMASTER WHERE BANK = '" + bank + "'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = '" + bank + "'", "DELETE FROM TRANSFERDETAIL WHERE BANK = '" + bank + "'", "DELETE FROM TRANSACTIONS WHERE BANK = '" + bank + "'",
				"DELETE FROM SEQUENCENUMBERS WHERE BANK = '" + bank + "'",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('" + bank + "', '" + house + "', 'B', 10), ('" + bank + "', '" + house + "', 'T', 50)",
				"INSERT INTO CLEARINGTYPECODES (BANK, BRANCH, CLEARINGTYPE, CLRNGHOUSEISN, CHHMODULE, CHHSCHEME, CHHACCOUNTNO) VALUES ('" + bank + "', '" + house
						+ "', 'IC', 92900, 'GL', '001', 'CLEARING HOUSE')",
				"INSERT INTO INWARDBATCHHEADER (BANK, BRANCH, CLEARINGTYPE, BATCHNO, BATCHDATE, STATUS) VALUES ('" + bank + "', '" + house + "', 'IC', 7, DATE '2026-12-17', 'T'),"
						+ " ('" + bank + "', '" + house + "', 'IC', 8, DATE '2026-12-17', 'U')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, LOCALLEDGERBALANCE, LKLAVAILBAL, SHADOWBALDEBIT) VALUES ('" + bank + "', '"
						+ member + "', 'SB', '001', '0000000021', 92" + bank.charAt(1) + "21, 1000, 1000, 1099), ('" + bank + "', '" + member + "', 'SB', '001', '0000000022', 92"
						+ bank.charAt(1) + "22, 1000, 1000, 200)",
				"INSERT INTO INWARDBATCHDETAIL (BANK, BRANCH, CLEARINGTYPE, BATCHNO, BATCHDATE, INWARDTXNNO, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, INSTRUMENTNO,"
						+ " INSTRUMENTAMOUNT, STATUS, PENDING, SRVCBRNCHPENDING) VALUES ('" + bank + "', '" + member + "', 'IC', 7, DATE '2026-12-17', 1, 'SB', '001', '0000000021', 92"
						+ bank.charAt(1) + "21, 501, 100, 'E', 'N', 'Y'), ('" + bank + "', '" + member + "', 'IC', 7, DATE '2026-12-17', 2, 'SB', '001', '0000000022', 92" + bank.charAt(1)
						+ "22, 502, 200, 'E', 'N', 'Y'), ('" + bank + "', '" + member + "', 'IC', 7, DATE '2026-12-17', 3, 'SB', '001', '0000000021', 92" + bank.charAt(1)
						+ "21, 503, 999, 'E', 'Y', 'Y')");
	}

	@Test
	void inwardChequesPostedThenAuthorisedToTheDraweeAccounts() throws Exception {
		inwardBatch("D2", "D2", "D2");
		// Authorising before any posting finds no posted instrument.
		assertTrue(assertThrows(Exception.class, () -> inward.doInwardClearingAuthorisation(inward("D2", "D2", "A", "OFFICER", "0"))).getMessage()
				.contains("No posted inward instrument in batch 7"));
		inward.doInwardPosting(inward("D2", "D2", "A", "CLERK", "0", "D2", "D2"));
		String balances = "SELECT CONCAT(LOCALLEDGERBALANCE, '/', SHADOWBALDEBIT) FROM ACCOUNTMASTER WHERE BANK = 'D2' ORDER BY ACCOUNTISN";
		// Posting changes no balance.
		assertEquals("1000.000000/1099.000000 1000.000000/200.000000", rows(balances));
		// Cheques 501 and 502 become P, while pending 503 stays E.
		assertEquals("P P E", rows("SELECT STATUS FROM INWARDBATCHDETAIL WHERE BANK = 'D2' ORDER BY INWARDTXNNO"));
		inward.doInwardClearingAuthorisation(inward("D2", "D2", "A", "OFFICER", "0"));
		// Authorisation takes each posted cheque off both ledger and shadow debit: 1000 - 100 =
		// 900 and 1099 - 100 = 999; 1000 - 200 = 800 and 200 - 200 = 0.
		assertEquals("900.000000/999.000000 800.000000/0.000000", rows(balances));
		assertEquals("A", rows("SELECT STATUS FROM INWARDBATCHHEADER WHERE BANK = 'D2' AND BATCHNO = 7"));
	}

	@Test
	void inwardEntryWithoutTransactionCodeReadAtTheServiceBranch() throws Exception {
		TestServer.sql("DELETE FROM INWARDBATCHDETAIL WHERE BANK = 'V6'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'V6'", "DELETE FROM INSTRUMENTTYPES WHERE BANK = 'V6'",
				"DELETE FROM MODULETYPES WHERE BANK = 'V6'", "DELETE FROM BRANCHMASTER WHERE BANK = 'V6'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'V6'",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('V6', 'V6', 'I', 40)",
				"INSERT INTO INSTRUMENTTYPES (BANK, INSTRUMENTCODE, SHORTDESCRIPTION, CURRENCYCODE) VALUES ('V6', 'VCH6', 'CH', 'INR')",
				"INSERT INTO MODULETYPES (BANK, MODULE, PRODUCTTYPE) VALUES ('V6', 'SB', 'DD')",
				"INSERT INTO BRANCHMASTER (BANK, BRANCH, BRANCHNAME, SERVICEBRANCH) VALUES ('V6', 'V6', 'SERVICE', 'Y')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, SHADOWBALDEBIT) VALUES ('V6', 'V6', 'SB', '001', '0000000061', 96061, 0)");
		// No TransCode key is put, unlike in inwardEntry.
		DHash entry = new DHash();
		for (String[] kv : new String[][] { { "strBank", "V6" }, { "strBranch", "V6" }, { "loginBranch", "V6" }, { "strClearingType", "IC" }, { "strTransModule", "SB" },
				{ "strTransScheme", "001" }, { "strTransAccountNo", "0000000061" }, { "strInstrumentType", "CH" }, { "strSeries", "VS" }, { "strParticulars", "CHEQUE" },
				{ "strUserId", "CLERK" }, { "strProdType", "DD" }, { "strBaseCurrency", "INR" }, { "BankName", "OTHER BANK" }, { "BranchName", "MAIN" }, { "strNewStatus", "E" } })
			entry.putString(kv[0], kv[1]);
		entry.putLong("lngBatchNo", 4);
		entry.putDate("dtBatchDate", Date.valueOf("2026-12-17"));
		entry.putLong("lngTransAccountISN", 96061);
		entry.putLong("lngIntrumentNo", 661);
		entry.putDate("dtInstrumentDate", Date.valueOf("2026-12-15"));
		entry.putDouble("dblInstrumentAmount", 250);
		// The input is a list of the entry hash, an empty hash and an empty list; the call returns
		// the new inward transaction number.
		assertEquals(41, inward.newInwEntry(new ArrayList<Object>(Arrays.asList(entry, new DHash(), new ArrayList<Object>()))));
		// The row has no transaction code, and the account's shadow debit rose by the 250 amount.
		assertEquals("NULL 250.000000", rows("SELECT CONCAT(NVL2(TRANSCODE, 'CODED', 'NULL'), ' ', SHADOWBALDEBIT) FROM INWARDBATCHDETAIL I, ACCOUNTMASTER A"
				+ " WHERE I.BANK = 'V6' AND A.ACCOUNTISN = I.ACCOUNTISN"));
		// columns the entry (text 9661) leaves empty and the reader takes as they are
		TestServer.sql("UPDATE INWARDBATCHDETAIL SET EXCEPTIONCODE = '0', REJECTIONCODE = '0', ENTEREDTIME = DATE '2026-12-17', OFFICERID = 'OFFICER' WHERE BANK = 'V6'");
		ServiceBranchCtlr service = TestServer.lookup("ServiceBranchCtlr");
		Hashtable<?, ?> row = (Hashtable<?, ?>) service.getInwrdDetails("V6", "V6", "IC", 4, Date.valueOf("2026-12-17")).get(0);
		// The reader returns the number as 41.0 and the missing transaction code as 0.
		assertEquals("41.0 0000000061 661 0", row.get("INWARDTXNNO") + " " + row.get("ACCOUNTNO") + " " + row.get("INSTRUMENTNO") + " " + row.get("TRANSCODE"));
	}

	@Test
	void serviceBranchPostsEachMemberBranchChequeInItsOwnBatch() throws Exception {
		// House branch D5, with the cheques at member branch D6.
		inwardBatch("D5", "D5", "D6");
		ServiceBranchCtlr service = TestServer.lookup("ServiceBranchCtlr");
		DataCtlr data = TestServer.lookup("DataCtlr");
		// Each detail row is posted on its own, with its transaction number in the vector and
		// member branch D6 as branch.
		for (long txn : new long[] { 1, 2 }) {
			RowSet detail = data.getRowSet("SELECT * FROM INWARDBATCHDETAIL WHERE BANK = 'D5' AND INWARDTXNNO = " + txn);
			detail.next();
			service.doPosting(inward("D5", "D6", "A", "CLERK", Long.valueOf(txn), "D5", "D5"), detail);
		}
		// The posted rows lose their service-branch pending flag; pending cheque 503 is untouched.
		assertEquals("1:P:N 2:P:N 3:E:Y", rows("SELECT CONCAT(INWARDTXNNO, ':', STATUS, ':', SRVCBRNCHPENDING) FROM INWARDBATCHDETAIL WHERE BANK = 'D5' ORDER BY INWARDTXNNO"));
		// Each posting writes one debit to its drawee account.
		assertEquals("TRDR:0000000021 TRDR:0000000022",
				rows("SELECT CONCAT(TXNINDICATOR, ':', ACCOUNTNO) FROM TRANSFERDETAIL WHERE BANK = 'D5' ORDER BY SERIALNO"));
		Vector<Object> untallied = inward("D5", "D6", "A", "CLERK", Long.valueOf(1), "D5", "D5");
		// Index 5 is the batch number, and batch 8 was seeded untallied.
		untallied.set(5, "8");
		assertTrue(assertThrows(Exception.class, () -> service.doInwardPosting(untallied)).getMessage().contains("Inward batch 8 is not tallied"));
	}

	@Test
	void inwardPaymentAuthorisedAtTheServiceBranchPostsItsBatch() throws Exception {
		// Z2 has entered draft 3001, whose payment batch 61 exists as an entered transfer batch
		// debiting a GL head 500 and crediting account 630201 with 500.
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'Z2'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'Z2'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'Z2'",
				"DELETE FROM TRANSFERDETAIL WHERE BANK = 'Z2'", "DELETE FROM TRANSACTIONS WHERE BANK = 'Z2'", "DELETE FROM INREMREGISTER WHERE BANK = 'Z2'",
				"DELETE FROM LOCKROWS WHERE HANDLEID = 'Z2LOCK'",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('Z2', 'Z2', 'T', 700)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL)"
						+ " VALUES ('Z2', 'Z2', 'SB', '001', '0000000001', 630201, 'INR', 0, 0)",
				"INSERT INTO INREMREGISTER (BANK, BRANCH, INSTRUMENTCODE, REGISTERSRNO, INSTRUMENTNO, INSTRUMENTSERIES, INSTRUMENTAMT, INSTRUMENTSTATUS, PMTBATCHNO, MODEOFPMT)"
						+ " VALUES ('Z2', 'Z2', 'DD', 'ZI1', 3001, 'ZB', 500, 'E', 61, 'T')",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, STATUS) VALUES ('Z2', 'Z2', 61, DATE '2026-12-17', 'E')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, MODULE, ACCOUNTISN, TXNAMOUNT, TXNSTATUS) VALUES"
						+ " ('Z2', 'Z2', 61, 1, DATE '2026-12-17', 'TRDR', 'GL', 630202, 500, 'E'), ('Z2', 'Z2', 61, 2, DATE '2026-12-17', 'TRCR', 'SB', 630201, 500, 'E')");
		DHash d = new DHash();
		for (String[] kv : new String[][] { { "strBank", "Z2" }, { "strBranch", "Z2" }, { "strAction", "A" }, { "strUserId", "OFFICER" }, { "strInstrCode", "DD" },
				{ "strInstrSeries", "ZB" }, { "strRegSrlNo", "ZI1" }, { "strRejectionCode", "" }, { "strExceptionCode", "" }, { "strShortDesc", "DD" },
				{ "strRejBank", "" }, { "strRejBranch", "" } })
			d.putString(kv[0], kv[1]);
		d.putDate("currDate", Date.valueOf("2026-12-17"));
		d.putLong("lngInstrNo", 3001);
		// Lock argument: two empty hashes, the handle id with a table name, and an empty vector.
		ArrayList<Object> lock = new ArrayList<Object>(Arrays.asList(new DHash(), new DHash(), new Vector<Object>(Arrays.asList("Z2LOCK", "ACCOUNTMASTER")), new Vector<Object>()));
		((ServiceBranchCtlr) TestServer.lookup("ServiceBranchCtlr")).authInwardPaymentEntry(d, lock);
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet("SELECT CONCAT(I.INSTRUMENTSTATUS, ' ', I.OFFICERID, ' ', H.STATUS, ' ', A.LOCALLEDGERBALANCE)"
				+ " FROM INREMREGISTER I, TRANSFERHEADER H, ACCOUNTMASTER A WHERE I.BANK = 'Z2' AND H.BANK = 'Z2' AND A.ACCOUNTISN = 630201");
		rs.next();
		// Authorising pays the draft (P, with the officer), authorises batch 61 and credits 0 +
		// 500 to the account.
		assertEquals("P OFFICER A 500.000000", rs.getString(1));
	}

	/** A schedule whose batch holds two cheques authorised in one call (9106 runs per instrument row); a schedule
	 *  without instruments refused; bank 'V2'. */
	@Test
	void outwardScheduleWithABatchOfTwoChequesAuthorised() throws Exception {
		// V2 schedule 5 has one batch holding two entered cheques and one pay-in slip.
		TestServer.sql("DELETE FROM OWINSTRUMENTS WHERE BANK = 'V2'", "DELETE FROM OWPAYINSLIPS WHERE BANK = 'V2'",
				"INSERT INTO OWINSTRUMENTS (BANK, BRANCH, CLEARINGTYPE, SCHEDULEDATE, SCHEDULENO, BATCHNO, CLEARINGSRLNO, INSTRUMENTNO, INSTRUMENTAMOUNT, OWCLNGSTATUS)"
						+ " VALUES ('V2', 'V2', 'LC', DATE '2026-12-17', 5, 1, 1, 111, 300, 'E'), ('V2', 'V2', 'LC', DATE '2026-12-17', 5, 1, 2, 112, 200, 'E')",
				"INSERT INTO OWPAYINSLIPS (BANK, BRANCH, CLEARINGTYPE, SCHEDULEDATE, SCHEDULENO, BATCHNO, ACCOUNTISN, PAYINSLIPAMOUNT, OWCLNGSTATUS)"
						+ " VALUES ('V2', 'V2', 'LC', DATE '2026-12-17', 5, 1, 92011, 500, 'E')");
		// Starts from the D1 batch hash and points it at V2 and the schedule date.
		DHash schedule = batch(0);
		schedule.putString("strBank", "V2");
		schedule.putString("strBranch", "V2");
		schedule.putDate("dtSchDate", Date.valueOf("2026-12-17"));
		assertTrue(outward.outwardBatchAuth(schedule));
		// Both cheques get A with the authoriser, and the slip goes to A as well.
		assertEquals("A:OFFICER A:OFFICER A", rows("SELECT CONCAT(OWCLNGSTATUS, ':', AUTHORISERID) FROM OWINSTRUMENTS WHERE BANK = 'V2'"
				+ " UNION ALL SELECT OWCLNGSTATUS FROM OWPAYINSLIPS WHERE BANK = 'V2'"));
		// Schedule 6 has no rows for V2.
		schedule.putLong("lngScheduleNo", 6);
		assertTrue(assertThrows(Exception.class, () -> outward.outwardBatchAuth(schedule)).getMessage().contains("No Batches present"));
	}

	/** A schedule whose batch holds two cheques rejected in one call (outwardBatchAuth, 9106 per instrument row: the second call finds the
	 *  batch gone), its rows deleted; a reject of a schedule whose batch is authorised refused; bank 'Z5'. */
	@Test
	void outwardScheduleWithABatchOfTwoChequesRejected() throws Exception {
		// Z5 schedule 5 holds two entered cheques and a slip; schedule 6 holds one cheque already
		// authorised.
		TestServer.sql("DELETE FROM OWINSTRUMENTS WHERE BANK = 'Z5'", "DELETE FROM OWPAYINSLIPS WHERE BANK = 'Z5'",
				"INSERT INTO OWINSTRUMENTS (BANK, BRANCH, CLEARINGTYPE, SCHEDULEDATE, SCHEDULENO, BATCHNO, CLEARINGSRLNO, INSTRUMENTNO, INSTRUMENTAMOUNT, OWCLNGSTATUS)"
						+ " VALUES ('Z5', 'Z5', 'LC', DATE '2026-12-17', 5, 1, 1, 111, 300, 'E'), ('Z5', 'Z5', 'LC', DATE '2026-12-17', 5, 1, 2, 112, 200, 'E'),"
						+ " ('Z5', 'Z5', 'LC', DATE '2026-12-17', 6, 1, 1, 113, 400, 'A')",
				"INSERT INTO OWPAYINSLIPS (BANK, BRANCH, CLEARINGTYPE, SCHEDULEDATE, SCHEDULENO, BATCHNO, ACCOUNTISN, PAYINSLIPAMOUNT, OWCLNGSTATUS)"
						+ " VALUES ('Z5', 'Z5', 'LC', DATE '2026-12-17', 5, 1, 92511, 500, 'E')");
		DHash schedule = batch(0);
		schedule.putString("strBank", "Z5");
		schedule.putString("strBranch", "Z5");
		schedule.putString("strTrans", "Reject");
		schedule.putDate("dtSchDate", Date.valueOf("2026-12-17"));
		// Rejecting schedule 5 removes its cheques and its slip.
		assertTrue(outward.outwardBatchAuth(schedule));
		// Only schedule 6's cheque remains, and OWPAYINSLIPS has no row left for Z5.
		assertEquals("6:113:A", rows("SELECT CONCAT(SCHEDULENO, ':', INSTRUMENTNO, ':', OWCLNGSTATUS) FROM OWINSTRUMENTS WHERE BANK = 'Z5'"
				+ " UNION ALL SELECT SCHEDULENO FROM OWPAYINSLIPS WHERE BANK = 'Z5'"));
		schedule.putLong("lngScheduleNo", 6);
		// Schedule 6's only batch is authorised, so the reject finds no entered instrument.
		assertTrue(assertThrows(Exception.class, () -> outward.outwardBatchAuth(schedule)).getMessage().contains("No entered instrument in batch 1 of schedule 6"));
	}

	/**
	 * Entry for bank V3 batch 4, with TransCode "10" given as a string.
	 */
	static DHash inwardEntry(String account, long isn, long chequeNo, double amount) {
		DHash h = new DHash();
		for (String key : new String[] { "strBank", "strBranch", "loginBranch" })
			h.putString(key, "V3");
		h.putString("strClearingType", "IC");
		h.putLong("lngBatchNo", 4);
		h.putDate("dtBatchDate", Date.valueOf("2026-12-17"));
		h.putString("strTransModule", "SB");
		h.putString("strTransScheme", "001");
		h.putString("strTransAccountNo", account);
		h.putLong("lngTransAccountISN", isn);
		h.putString("strInstrumentType", "CH");
		h.putLong("lngIntrumentNo", chequeNo);
		h.putString("strSeries", "VA");
		h.putDate("dtInstrumentDate", Date.valueOf("2026-12-15"));
		h.putDouble("dblInstrumentAmount", amount);
		h.putString("strParticulars", "INWARD");
		h.putString("strUserId", "CLERK");
		h.putString("strProdType", "DD");
		h.putString("strBaseCurrency", "INR");
		h.putString("BankName", "OTHER BANK");
		h.putString("BranchName", "MAIN");
		h.putString("TransCode", "10");
		h.putString("strNewStatus", "E");
		return h;
	}

	/** Two inward cheques entered (newInwEntry, 9661) are read back at the service branch (getInwrdDetails, which takes
	 *  their exception, rejection and officer columns and entry time); a batch without entries is refused; bank 'V3'. */
	@Test
	void freshlyEnteredInwardBatchReadAtTheServiceBranch() throws Exception {
		TestServer.sql("DELETE FROM INWARDBATCHDETAIL WHERE BANK = 'V3'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'V3'", "DELETE FROM INSTRUMENTTYPES WHERE BANK = 'V3'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'V3'", "DELETE FROM MODULETYPES WHERE BANK = 'V3'", "DELETE FROM BRANCHMASTER WHERE BANK = 'V3'",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('V3', 'V3', 'I', 30)",
				"INSERT INTO INSTRUMENTTYPES (BANK, INSTRUMENTCODE, SHORTDESCRIPTION, CURRENCYCODE) VALUES ('V3', 'VCH', 'CH', 'INR')",
				"INSERT INTO MODULETYPES (BANK, MODULE, PRODUCTTYPE) VALUES ('V3', 'SB', 'DD')",
				"INSERT INTO BRANCHMASTER (BANK, BRANCH, BRANCHNAME, SERVICEBRANCH) VALUES ('V3', 'V3', 'SERVICE', 'Y')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, LOCALLEDGERBALANCE, SHADOWBALDEBIT)"
						+ " VALUES ('V3', 'V3', 'SB', '001', '0000000031', 93031, 1000, 0), ('V3', 'V3', 'SB', '001', '0000000032', 93032, 1000, 0)");
		inward.newInwEntry(new ArrayList<Object>(Arrays.asList(inwardEntry("0000000031", 93031, 301, 100), new DHash())));
		inward.newInwEntry(new ArrayList<Object>(Arrays.asList(inwardEntry("0000000032", 93032, 302, 250), new DHash())));
		ServiceBranchCtlr service = TestServer.lookup("ServiceBranchCtlr");
		StringBuilder read = new StringBuilder();
		for (Object row : service.getInwrdDetails("V3", "V3", "IC", 4, Date.valueOf("2026-12-17"))) {
			java.util.Hashtable<?, ?> h = (java.util.Hashtable<?, ?>) row;
			read.append(h.get("INSTRUMENTNO")).append(':').append(h.get("STATUS")).append(':').append(h.get("OFFICERID")).append(':')
					.append(h.get("ENTEREDTIME") != null).append(' ');
		}
		// An unset officer is read back as a single space, and the entry time is filled in at
		// entry.
		assertEquals("301:E: :true 302:E: :true ", read.toString());
		// Each entry raised its account's shadow debit by its amount: 100 and 250.
		assertEquals("100.000000 250.000000", rows("SELECT SHADOWBALDEBIT FROM ACCOUNTMASTER WHERE BANK = 'V3' ORDER BY ACCOUNTISN"));
		// Batch 5 has no entries.
		assertTrue(assertThrows(Exception.class, () -> service.getInwrdDetails("V3", "V3", "IC", 5, Date.valueOf("2026-12-17"))).getMessage()
				.contains("No Record found for the Batch"));
	}

	/** Inward tally (inwardTally): the clearing house amount posted, the batch's difference with a bank recorded (10221); bank 'W3'. */
	@Test
	void inwardBatchTalliedWithItsDifference() throws Exception {
		// W3 batch 2 is untallied, the T sequence is at 30, and W3 is not a service branch.
		TestServer.sql("DELETE FROM INWARDBATCHHEADER WHERE BANK = 'W3'", "DELETE FROM INWARDDIFFERENCE WHERE BANK = 'W3'", "DELETE FROM TRANSACTIONS WHERE BANK = 'W3'",
				"DELETE FROM SEQUENCENUMBERS WHERE BANK = 'W3'", "INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('W3', 'W3', 'T', 30)",
				"INSERT INTO INWARDBATCHHEADER (BANK, BRANCH, CLEARINGTYPE, BATCHNO, BATCHDATE, STATUS) VALUES ('W3', 'W3', 'IC', 2, DATE '2026-12-17', 'U')",
				"DELETE FROM BRANCHMASTER WHERE BANK = 'W3'", "INSERT INTO BRANCHMASTER (BANK, BRANCH, BRANCHNAME, SERVICEBRANCH) VALUES ('W3', 'W3', 'MAIN', 'N')");
		Date day = Date.valueOf("2026-12-17");
		java.util.Hashtable<String, Object> codes = new java.util.Hashtable<String, Object>();
		// Each of the three prefixes gets module GL, scheme 001 and account "<prefix> HEAD"; their
		// ISNs are added next.
		for (String prefix : new String[] { "CHH", "RDI", "PDI" }) {
			codes.put(prefix + "Module", "GL");
			codes.put(prefix + "Scheme", "001");
			codes.put(prefix + "AccountNo", prefix + " HEAD");
		}
		codes.put("ClrngHouseISN", Long.valueOf(93301));
		codes.put("RcvblDiffInISN", Long.valueOf(93302));
		codes.put("PayableDiffInISN", Long.valueOf(93303));
		DHash batch = new DHash();
		batch.putString("strClearingType", "IC");
		batch.putLong("lngBatchNumber", 2);
		batch.put("htblClrngType", codes);
		// House amount 1000 against instruments 950 and nothing payable leaves a gap of 1000 - 950
		// = 50, which matches the 50 receivable and the difference row below.
		batch.putDouble("dblCLGHouseAmount", 1000);
		batch.putDouble("dblPRAmount", 0);
		batch.putDouble("dblInstrmntTtl", 950);
		batch.putString("strTransferTxn", "N");
		// One difference row naming the other bank, with amount 50, marked R.
		java.util.Hashtable<String, Object> difference = new java.util.Hashtable<String, Object>();
		difference.put("Bank", "W3");
		difference.put("Branch", "W3");
		difference.put("ClearingType", "IC");
		difference.put("BatchNo", Long.valueOf(2));
		difference.put("BatchDate", day);
		difference.put("EntrdBank", "OTHER BANK");
		difference.put("EntrdBranch", "MAIN");
		difference.put("Amount", Double.valueOf(50));
		difference.put("Remark", "SHORT");
		difference.put("PayableReceivable", "R");
		DHash tally = new DHash();
		tally.put("dHash", batch);
		tally.putString("strBank", "W3");
		tally.putString("strBranch", "W3");
		tally.putDate("dtCurrentDate", day);
		tally.putString("strBaseCurrency", "INR");
		tally.putString("strUserId", "CLERK");
		tally.putDouble("dblPayableAmt", 0);
		tally.putDouble("dblRvrsbleAmt", 50);
		tally.put("alstInwBatDiff", new ArrayList<Object>(Arrays.asList(difference)));
		inward.inwardTally(tally);
		assertEquals("OTHER BANK:MAIN:50:SHORT:R", rows("SELECT CONCAT(DIFFBANK, ':', DIFFBRANCH, ':', ROUND(AMOUNT), ':', REMARKS, ':', PAYABLERECEIVABLE)"
				+ " FROM INWARDDIFFERENCE WHERE BANK = 'W3' AND BATCHNO = 2"));
		// Tallying moves the header from U to T.
		assertEquals("T", rows("SELECT STATUS FROM INWARDBATCHHEADER WHERE BANK = 'W3'"));
	}

	/** Inward posting of the instruments not marked pending (doPostInwNotMrkedPend with the batch's rows, 10210 then 9197): cheques 501 and
	 *  502 posted into the batch's transfer batch, 503, marked pending by the client, left entered and pending; bank 'Z4'. */
	@Test
	void inwardInstrumentsNotMarkedPendingPostedAndThePendingOneLeft() throws Exception {
		// inwardBatch gives Z4 accounts 92421 and 92422, the ISNs the leaves below use.
		inwardBatch("Z4", "Z4", "Z4");
		// Seeds what posting checks for each cheque: issued leaves 501-503 of instrument ZCH4, an
		// active customer on both accounts with ledger 5000, bank and branch parameters, module
		// and scheme rows, and all detail rows reset to not pending with an instrument date.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'Z4'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'Z4'", "DELETE FROM LOCKROWS WHERE HANDLEID = 'Z4LOCK'",
				"DELETE FROM BANKPARAMETERS WHERE BANK = 'Z4'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'Z4'", "DELETE FROM CUSTOMER WHERE BANK = 'Z4'",
				"DELETE FROM CHQLEAFDETAILS WHERE BANK = 'Z4'", "DELETE FROM INSTRUMENTTYPES WHERE BANK = 'Z4'",
				"INSERT INTO INSTRUMENTTYPES (BANK, INSTRUMENTCODE, SHORTDESCRIPTION, STALEPERIOD) VALUES ('Z4', 'ZCH4', 'CH', 6)",
				"INSERT INTO CHQLEAFDETAILS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CHEQUENO, CHEQUESTATUS, CHEQUESTATUSDATE, OFFICERID, INSTRUMENTCODE) VALUES"
						+ " ('Z4', 'Z4', 'SB', '001', '0000000021', 92421, 501, 'I', DATE '2026-12-01', 'OFFICER', 'ZCH4'),"
						+ " ('Z4', 'Z4', 'SB', '001', '0000000022', 92422, 502, 'I', DATE '2026-12-01', 'OFFICER', 'ZCH4'),"
						+ " ('Z4', 'Z4', 'SB', '001', '0000000021', 92421, 503, 'I', DATE '2026-12-01', 'OFFICER', 'ZCH4')",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, STATUS) VALUES ('Z4', 'Z4C', 'A')",
				"UPDATE ACCOUNTMASTER SET CUSTOMERID = 'Z4C', CURRENCYCODE = 'INR', ACCOUNTSTATUS = 'L', FREEZECODE = 'N', OPENDATE = DATE '2020-01-01', LOCALLEDGERBALANCE = 5000"
						+ " WHERE BANK = 'Z4'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, BASECURRENCY) VALUES ('Z4', 'Z BANK', 'INR')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('Z4', 'Z4', 'MAIN', DATE '2026-12-17', 'INR')",
				"INSERT INTO MODULETYPES (BANK, MODULE, PRODUCTTYPE) VALUES ('Z4', 'SB', 'DD')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME) VALUES ('Z4', 'Z4', 'SB', '001')",
				"UPDATE INWARDBATCHDETAIL SET INSTRUMENTDATE = DATE '2026-12-15', PENDING = 'N' WHERE BANK = 'Z4'");
		DHash post = new DHash();
		for (String[] kv : new String[][] { { "strBank", "Z4" }, { "strBranch", "Z4" }, { "strUserId", "CLERK" }, { "strXfrTxn", "N" }, { "strClearingType", "IC" },
				{ "strBaseCurrency", "INR" }, { "handleIDForDBLock", "Z4LOCK" } })
			post.putString(kv[0], kv[1]);
		post.putDate("dtCurrentDate", Date.valueOf("2026-12-17"));
		post.putLong("lngBatchNumber", 7);
		// Transfer batch 0 is given, and the posting uses batch 11, one past the B sequence seeded
		// at 10.
		post.putLong("lngTranferBatch", 0);
		// Client pending flags follow row order, so the third row, cheque 503, is the one marked
		// pending.
		post.put("vecPending", new Vector<Object>(Arrays.asList("N", "N", "Y")));
		post.put("dhAllAuthList", new DHash());
		post.put("dhAllAuthListTypes", new DHash());
		inward.doPostInwNotMrkedPend(post, ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet("SELECT * FROM INWARDBATCHDETAIL WHERE BANK = 'Z4' ORDER BY INWARDTXNNO"));
		// 503 is left entered, with PENDING set to Y from the client flag.
		assertEquals("501:P:N 502:P:N 503:E:Y", rows("SELECT CONCAT(INSTRUMENTNO, ':', STATUS, ':', PENDING) FROM INWARDBATCHDETAIL WHERE BANK = 'Z4' ORDER BY INWARDTXNNO"));
		// Both posted cheques are debited in transfer batch 11: 100 and 200.
		assertEquals("11:TRDR:0000000021:100 11:TRDR:0000000022:200", rows("SELECT CONCAT(BATCHNO, ':', TXNINDICATOR, ':', ACCOUNTNO, ':', ROUND(TXNAMOUNT))"
				+ " FROM TRANSFERDETAIL WHERE BANK = 'Z4' ORDER BY SERIALNO"));
	}

	/** An entered inward cheque removed from its batch (deleteInwardBatchDetail, 10181), the other kept; bank 'W7'. */
	@Test
	void enteredInwardChequeDeleted() throws Exception {
		// Batch 7 holds transactions 1, 2 and 3.
		inwardBatch("W7", "W7", "W7");
		inward.deleteInwardBatchDetail("W7", "W7", "IC", 7, 2, Date.valueOf("2026-12-17"));
		assertEquals("1 3", rows("SELECT INWARDTXNNO FROM INWARDBATCHDETAIL WHERE BANK = 'W7' ORDER BY INWARDTXNNO"));
		// Transaction 2 is gone, so deleting it again throws.
		assertThrows(Exception.class, () -> inward.deleteInwardBatchDetail("W7", "W7", "IC", 7, 2, Date.valueOf("2026-12-17")));
	}

	/** An inward draft's payment rejected (inwardPmtRejection): its batch line and inward register entry go, the draft is issued again,
	 *  and both removals are audited (10188); bank 'W8'. */
	@Test
	void inwardDraftPaymentRejectedWithItsAudit() throws Exception {
		// W8 holds one entered draft 801 in inward batch 3, its inward register entry, and the
		// outward register row showing it paid.
		TestServer.sql("DELETE FROM INWARDBATCHDETAIL WHERE BANK = 'W8'", "DELETE FROM INREMREGISTER WHERE BANK = 'W8'", "DELETE FROM OUTREMREGISTER WHERE BANK = 'W8'",
				"DELETE FROM AUDITTRAIL WHERE BANK = 'W8'",
				"INSERT INTO INWARDBATCHDETAIL (BANK, BRANCH, CLEARINGTYPE, BATCHNO, BATCHDATE, INWARDTXNNO, INSTRUMENTTYPE, INSTRUMENTNO, STATUS)"
						+ " VALUES ('W8', 'W8', 'IC', 3, DATE '2026-12-17', 1, 'DD', 801, 'E')",
				"INSERT INTO INREMREGISTER (BANK, BRANCH, INSTRUMENTCODE, REGISTERSRNO, INSTRUMENTNO, INSTRUMENTSERIES, INSTRUMENTSTATUS) VALUES ('W8', 'W8', 'DD', 'WR1', 801, 'WA', 'E')",
				"INSERT INTO OUTREMREGISTER (BANK, BRANCH, INSTRUMENTCODE, INSTRUMENTSERIES, INSTRUMENTNO, REGISTERSRNO, DRAWBRANCH, INSTRUMENTSTATUS, PAIDDATE)"
						+ " VALUES ('W8', 'W8', 'DD', 'WA', 801, 'WR1', 'W8X', 'P', DATE '2026-12-17')");
		// Positional list: bank, branch, instrument code, series, number as a string, register
		// serial, clearing type, batch, officer and day.
		inward.inwardPmtRejection(new ArrayList<Object>(Arrays.asList("W8", "W8", "DD", "WA", "801", "WR1", "IC", Long.valueOf(3), "OFFICER", Date.valueOf("2026-12-17"))));
		// Both rows are gone, and the outward register entry goes back to I.
		assertEquals("0 0 I", rows("SELECT CONCAT((SELECT COUNT(*) FROM INWARDBATCHDETAIL WHERE BANK = 'W8'), ' ', (SELECT COUNT(*) FROM INREMREGISTER WHERE BANK = 'W8'),"
				+ " ' ', (SELECT INSTRUMENTSTATUS FROM OUTREMREGISTER WHERE BANK = 'W8'))"));
		// The register deletion is audited first and the batch line second. Each old value lists
		// its key columns joined by commas, the new value is DELETED and the indicator is D.
		assertEquals("1:INREMREGISTER:W8,W8,DD,801,WR1,WA:DELETED:OFFICER:D 2:INWARDBATCHDETAIL:W8,W8,IC,3:DELETED:OFFICER:D", rows("SELECT CONCAT(SERIALNO, ':',"
				+ " TABLENAME, ':', OLDVALUE, ':', NEWVALUE, ':', AUTHORISERID, ':', CHANGEINDICATOR) FROM AUDITTRAIL WHERE BANK = 'W8' ORDER BY SERIALNO"));
	}

	/** The client's steps of an inward debit (InwardClearingCtlr): the account debited off its shadow debit (updateAccountmaster, 158), a
	 *  transfer batch's debit and credit lines summed (getSumDrCrAmt, 306) and the sums written to its header (updateTransHeader, 307);
	 *  bank 'W9'. */
	@Test
	void inwardDebitPostedAndItsBatchTotalled() throws Exception {
		// W9 account with ledger 1000 and shadow debit 300; transfer batch 5 with debits of 300
		// and 200 and a credit of 500.
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'W9'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'W9'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'W9'",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, LOCALLEDGERBALANCE, LKLAVAILBAL, SHADOWBALDEBIT)"
						+ " VALUES ('W9', 'W9', 'SB', '001', '0000000091', 92991, 1000, 1000, 300)",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, STATUS) VALUES ('W9', 'W9', 5, DATE '2026-12-17', 'E')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, TXNAMOUNT) VALUES ('W9', 'W9', 5, 1, DATE '2026-12-17', 'TRDR', 300),"
						+ " ('W9', 'W9', 5, 2, DATE '2026-12-17', 'TRDR', 200), ('W9', 'W9', 5, 3, DATE '2026-12-17', 'TRCR', 500)");
		DHash debit = new DHash();
		debit.putDouble("dblInstrumentAmount", 300);
		debit.putDate("dtCurrentDay", Date.valueOf("2026-12-17"));
		debit.putLong("lngAccountISN", 92991);
		// Takes 300 off ledger and available balance and clears the same amount from shadow debit,
		// giving 700, 700 and 0, and stamps the last transaction date.
		inward.updateAccountmaster(debit);
		assertEquals("700.000000/700.000000/0.000000/2026-12-17", rows("SELECT CONCAT(LOCALLEDGERBALANCE, '/', LKLAVAILBAL, '/', SHADOWBALDEBIT, '/',"
				+ " TO_CHAR(LASTTXNDATE, 'YYYY-MM-DD')) FROM ACCOUNTMASTER WHERE BANK = 'W9'"));
		DHash batch = new DHash();
		batch.putString("strBank", "W9");
		batch.putString("strBranch", "W9");
		batch.putLong("lngBatchNo", 5);
		// The batch date is passed as text.
		batch.putString("strBatchDate", "17-Dec-2026");
		// The same hash is reused with the indicator switched between the two sums: debits 300 +
		// 200 = 500, credits 500.
		batch.putString("strTxnIndicator", "TRDR");
		batch.putDouble("dblTotalDrAmt", inward.getSumDrCrAmt(batch));
		batch.putString("strTxnIndicator", "TRCR");
		batch.putDouble("dblTotalCrAmt", inward.getSumDrCrAmt(batch));
		inward.updateTransHeader(batch);
		// Both header totals now read 500.
		assertEquals("500.000000/500.000000", rows("SELECT CONCAT(TOTALDEBITAMOUNT, '/', TOTALCREDITAMOUNT) FROM TRANSFERHEADER WHERE BANK = 'W9'"));
	}

	/** An inward cheque's return: the charge of its rejection code (getRejectionCodes, 6084, with setRejectionCharges), the charge code of
	 *  the scheme's return option (getChargeOptions, 6085) and the outward clearing type it is returned in (checkOWClrStatus, 9382); bank 'X4'. */
	@Test
	void returnChargeOfARejectionCodeInAnOutwardClearingType() throws Exception {
		// X4 inward rejection code FUNDS has return charge 50, bounds 10 and 200 and minimum
		// instrument amount 100. SB 001 has charge code RET for option CHEQUE RETURN, and LC has
		// an open schedule.
		TestServer.sql("DELETE FROM REJECTIONCODES WHERE BANK = 'X4'", "DELETE FROM CHARGEOPTIONS WHERE BANK = 'X4'", "DELETE FROM OWSCHEDULES WHERE BANK = 'X4'",
				"INSERT INTO REJECTIONCODES (BANK, INWARDOUTWARD, REJECTIONCODE, REJECTIONREASON, MININSTRUMENTAMT, MINIMUMCHARGES, MAXIMUMCHARGES, RETURNCHARGES, CHARGETYPE)"
						+ " VALUES ('X4', 'I', 'FUNDS', 'FUNDS INSUFFICIENT', 100, 10, 200, 50, 'F')",
				"INSERT INTO CHARGEOPTIONS (BANK, BRANCH, MODULE, SCHEME, CHARGECODE, OPTIONS) VALUES ('X4', 'X4', 'SB', '001', 'RET', 'CHEQUE RETURN')",
				"INSERT INTO OWSCHEDULES (BANK, BRANCH, CLEARINGTYPE, SCHEDULEDATE, SCHEDULENO, SCHEDULESTATUS) VALUES ('X4', 'X4', 'LC', DATE '2026-12-17', 1, 'O')");
		// A 1000 instrument is above the minimum amount and 50 lies within 10 to 200, and the
		// charge comes out as the return charge 50.
		assertEquals(50.0, inward.setRejectionCharges(inward.getRejectionCodes("X4", "FUNDS", "I"), 1000, 1, false));
		RowSet option = inward.getChargeOptions("X4", "X4", "SB", "001", "CHEQUE RETURN");
		// Rewinds the row set before reading its first row.
		option.beforeFirst();
		option.next();
		assertEquals("RET", option.getString("CHARGECODE"));
		// LC has an open schedule, so no exception; HIGH has no schedule, so that call throws.
		inward.checkOWClrStatus("X4", "X4", "LC");
		assertThrows(Exception.class, () -> inward.checkOWClrStatus("X4", "X4", "HIGH"));
	}

	/** The service branch posts an unchanged, unpending member-branch cheque and holds a GL head's pending (10206-10208); bank 'S4'. */
	@Test
	void instrumentsNotMarkedPendingPostedAndAGlHeadHeldPending() throws Exception {
		// S4 batch 7 is tallied at house S4 and holds two cheques of member branch S6: 411 for 300
		// on SB account 764101 and 412 for 70 on GL account 764102. Both are not pending and have
		// matching branch and service-branch counters; module GL has product type OT.
		TestServer.sql("DELETE FROM INWARDBATCHHEADER WHERE BANK = 'S4'", "DELETE FROM INWARDBATCHDETAIL WHERE BANK = 'S4'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'S4'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'S4'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'S4'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'S4'",
				"DELETE FROM MODULETYPES WHERE BANK = 'S4'", "INSERT INTO MODULETYPES (BANK, MODULE, PRODUCTTYPE) VALUES ('S4', 'SB', 'DD'), ('S4', 'GL', 'OT')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('S4', 'S4', 'B', 30)",
				"INSERT INTO INWARDBATCHHEADER (BANK, BRANCH, CLEARINGTYPE, BATCHNO, BATCHDATE, STATUS) VALUES ('S4', 'S4', 'IC', 7, DATE '2026-12-17', 'T')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, LOCALLEDGERBALANCE, NOOFUPDATES) VALUES"
						+ " ('S4', 'S6', 'SB', '001', '0000000041', 764101, 1000, 2), ('S4', 'S6', 'GL', '001', '0000000042', 764102, 0, 0)",
				"INSERT INTO INWARDBATCHDETAIL (BANK, BRANCH, CLEARINGTYPE, BATCHNO, BATCHDATE, INWARDTXNNO, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, INSTRUMENTNO,"
						+ " INSTRUMENTDATE, INSTRUMENTAMOUNT, STATUS, PENDING, SRVCBRNCHPENDING, BRANCHCOUNTER, SBCOUNTER) VALUES"
						+ " ('S4', 'S6', 'IC', 7, DATE '2026-12-17', 1, 'SB', '001', '0000000041', 764101, 411, DATE '2026-12-16', 300, 'E', 'N', 'N', 2, 2),"
						+ " ('S4', 'S6', 'IC', 7, DATE '2026-12-17', 2, 'GL', '001', '0000000042', 764102, 412, DATE '2026-12-16', 70, 'E', 'N', 'N', 1, 1)");
		DHash in = new DHash();
		in.putDate("dtCurrentDate", Date.valueOf("2026-12-17"));
		in.putString("strBank", "S4");
		in.putString("strBranch", "S4");
		in.putString("strUserId", "S4CLERK");
		in.putLong("lngBatchNumber", 7);
		in.putString("strClearingType", "IC");
		((ServiceBranchCtlr) TestServer.lookup("ServiceBranchCtlr")).doPostInwNotMrkedPend(in,
				((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet("SELECT * FROM INWARDBATCHDETAIL WHERE BANK = 'S4' ORDER BY INWARDTXNNO"));
		// The SB cheque is posted, while the GL one stays entered and is marked pending.
		assertEquals("1:P:N 2:E:Y", rows("SELECT CONCAT(INWARDTXNNO, ':', STATUS, ':', PENDING) FROM INWARDBATCHDETAIL WHERE BANK = 'S4' ORDER BY INWARDTXNNO"));
		// Only the SB cheque's debit of 300 is written.
		assertEquals("TRDR:0000000041:300.000000", rows("SELECT CONCAT(TXNINDICATOR, ':', ACCOUNTNO, ':', TXNAMOUNT) FROM TRANSFERDETAIL WHERE BANK = 'S4'"));
	}

	/** Instruments marked pending or not with the passing user and the account's update count, a change audited (10331, 10332), then
	 * marked at both branches with the ignore flag, a pending one exceptional with code 012 (10333, 10334); bank 'S5'. */
	@Test
	void pendingMarksSetAuditedAndIgnoredAtBothBranches() throws Exception {
		// S5 account 764201 has update count 4; row 1 carries exception code 009 and row 2 none.
		TestServer.sql("DELETE FROM INWARDBATCHDETAIL WHERE BANK = 'S5'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'S5'", "DELETE FROM AUDITTRAIL WHERE BANK = 'S5'",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, NOOFUPDATES) VALUES ('S5', 'S5', 'SB', '001', '0000000051', 764201, 4)",
				"INSERT INTO INWARDBATCHDETAIL (BANK, BRANCH, CLEARINGTYPE, BATCHNO, BATCHDATE, INWARDTXNNO, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, INSTRUMENTAMOUNT,"
						+ " STATUS, PENDING, SRVCBRNCHPENDING, EXCEPTIONCODE) VALUES ('S5', 'S5', 'IC', 3, DATE '2026-12-17', 1, 'SB', '001', '0000000051', 764201, 10, 'E', 'N', 'N', '009'),"
						+ " ('S5', 'S5', 'IC', 3, DATE '2026-12-17', 2, 'SB', '001', '0000000051', 764201, 20, 'E', 'N', 'N', NULL)");
		ServiceBranchCtlr service = TestServer.lookup("ServiceBranchCtlr");
		DataCtlr data = TestServer.lookup("DataCtlr");
		String detail = "SELECT * FROM INWARDBATCHDETAIL WHERE BANK = 'S5' ORDER BY INWARDTXNNO";
		java.util.Hashtable<String, String> user = new java.util.Hashtable<String, String>();
		user.put("User", "S5USER");
		user.put("MachineID", "S5PC");
		// First call: flags Y and N in row order, with the ignore flag false.
		service.markPending(data.getRowSet(detail), new Vector<Object>(Arrays.asList("Y", "N")), false, user);
		// Both rows record the passing user and copy the account's update count 4 as their
		// counter.
		assertEquals("1:Y:S5USER:4 2:N:S5USER:4", rows("SELECT CONCAT(INWARDTXNNO, ':', PENDING, ':', SBPASSINGUSER, ':', SBCOUNTER) FROM INWARDBATCHDETAIL"
				+ " WHERE BANK = 'S5' ORDER BY INWARDTXNNO"));
		// Only row 1 changes its flag, from N to Y, so there is one audit row, marked M, with the
		// user and machine.
		assertEquals("INWARDBATCHDETAIL PENDING N Y S5USER S5PC M", rows("SELECT CONCAT_WS(' ', TABLENAME, COLUMNNAME, OLDVALUE, NEWVALUE, OPERATORID, MACHINEID,"
				+ " CHANGEINDICATOR) FROM AUDITTRAIL WHERE BANK = 'S5'"));
		// Second call swaps the flags, with the ignore flag true.
		service.markPending(data.getRowSet(detail), new Vector<Object>(Arrays.asList("N", "Y")), true, user);
		// Row 1 is cleared at both branches and keeps 009; row 2 is pending at both, exceptional,
		// with code 012.
		assertEquals("1:N:N:N:009 2:Y:Y:Y:012", rows("SELECT CONCAT_WS(':', INWARDTXNNO, PENDING, SRVCBRNCHPENDING, NVL(EXCEPTIONALINWARD, 'N'), EXCEPTIONCODE)"
				+ " FROM INWARDBATCHDETAIL WHERE BANK = 'S5' ORDER BY INWARDTXNNO"));
	}

	/** Inward posting (doPostInwNotMrkedPend) with cheque 502 beyond the ledger of a scheme allowing no TOD: the TOD check's refusal leaves it
	 *  pending and cheques 501 and 503 are posted into the batch's transfer batch; bank 'R8'. */
	@Test
	void inwardInstrumentRefusedByTheTODCheckLeftPendingAndTheOthersPosted() throws Exception {
		// inwardBatch gives R8 accounts 92821 and 92822.
		inwardBatch("R8", "R8", "R8");
		// Account 22 gets ledger and available balance of 150, below cheque 502's 200, and the
		// scheme allows no TOD; account 21 has 5000.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'R8'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'R8'", "DELETE FROM LOCKROWS WHERE HANDLEID = 'R8LOCK'",
				"DELETE FROM BANKPARAMETERS WHERE BANK = 'R8'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'R8'", "DELETE FROM CUSTOMER WHERE BANK = 'R8'",
				"DELETE FROM CHQLEAFDETAILS WHERE BANK = 'R8'", "DELETE FROM INSTRUMENTTYPES WHERE BANK = 'R8'",
				"INSERT INTO INSTRUMENTTYPES (BANK, INSTRUMENTCODE, SHORTDESCRIPTION, STALEPERIOD) VALUES ('R8', 'RCH8', 'CH', 6)",
				"INSERT INTO CHQLEAFDETAILS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CHEQUENO, CHEQUESTATUS, CHEQUESTATUSDATE, OFFICERID, INSTRUMENTCODE) VALUES"
						+ " ('R8', 'R8', 'SB', '001', '0000000021', 92821, 501, 'I', DATE '2026-12-01', 'OFFICER', 'RCH8'),"
						+ " ('R8', 'R8', 'SB', '001', '0000000022', 92822, 502, 'I', DATE '2026-12-01', 'OFFICER', 'RCH8'),"
						+ " ('R8', 'R8', 'SB', '001', '0000000021', 92821, 503, 'I', DATE '2026-12-01', 'OFFICER', 'RCH8')",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, STATUS) VALUES ('R8', 'R8C', 'A')",
				"UPDATE ACCOUNTMASTER SET CUSTOMERID = 'R8C', CURRENCYCODE = 'INR', ACCOUNTSTATUS = 'L', FREEZECODE = 'N', OPENDATE = DATE '2020-01-01',"
						+ " LOCALLEDGERBALANCE = DECODE(ACCOUNTNO, '0000000022', 150, 5000), LKLAVAILBAL = DECODE(ACCOUNTNO, '0000000022', 150, 5000) WHERE BANK = 'R8'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, BASECURRENCY) VALUES ('R8', 'R BANK', 'INR')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('R8', 'R8', 'MAIN', DATE '2026-12-17', 'INR')",
				"INSERT INTO MODULETYPES (BANK, MODULE, PRODUCTTYPE) VALUES ('R8', 'SB', 'DD')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, TODALLOWED) VALUES ('R8', 'R8', 'SB', '001', 'N')",
				"UPDATE INWARDBATCHDETAIL SET INSTRUMENTDATE = DATE '2026-12-15', PENDING = 'N' WHERE BANK = 'R8'");
		DHash post = new DHash();
		for (String[] kv : new String[][] { { "strBank", "R8" }, { "strBranch", "R8" }, { "strUserId", "CLERK" }, { "strXfrTxn", "N" }, { "strClearingType", "IC" },
				{ "strBaseCurrency", "INR" }, { "handleIDForDBLock", "R8LOCK" } })
			post.putString(kv[0], kv[1]);
		post.putDate("dtCurrentDate", Date.valueOf("2026-12-17"));
		post.putLong("lngBatchNumber", 7);
		post.putLong("lngTranferBatch", 0);
		// The client marks no row as pending.
		post.put("vecPending", new Vector<Object>(Arrays.asList("N", "N", "N")));
		post.put("dhAllAuthList", new DHash());
		post.put("dhAllAuthListTypes", new DHash());
		inward.doPostInwNotMrkedPend(post, ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet("SELECT * FROM INWARDBATCHDETAIL WHERE BANK = 'R8' ORDER BY INWARDTXNNO"));
		// Only 502 is left entered and pending.
		assertEquals("501:P:N 502:E:Y 503:P:N", rows("SELECT CONCAT(INSTRUMENTNO, ':', STATUS, ':', PENDING) FROM INWARDBATCHDETAIL WHERE BANK = 'R8' ORDER BY INWARDTXNNO"));
		// Batch 11 debits account 21 with 100 and 999, for cheques 501 and 503.
		assertEquals("11:TRDR:0000000021:100 11:TRDR:0000000021:999", rows("SELECT CONCAT(BATCHNO, ':', TXNINDICATOR, ':', ACCOUNTNO, ':', ROUND(TXNAMOUNT))"
				+ " FROM TRANSFERDETAIL WHERE BANK = 'R8' ORDER BY SERIALNO"));
	}

	/** The instruments of an outward clearing schedule with the presenting branch's MICR city code (OutClearCtlr.outWardClearingScheduleNoDetails); bank 'MS5'. */
	@Test
	void outwardScheduleInstrumentsCarryTheBranchMicrCityCode() throws Exception {
		// MS5 schedule 31 has one cheque, and the clearing branch master holds the branch's MICR
		// city code 560.
		TestServer.sql("DELETE FROM OWSCHEDULES WHERE BANK = 'MS5'", "DELETE FROM OWINSTRUMENTS WHERE BANK = 'MS5'", "DELETE FROM CLEARINGBRMASTER WHERE BANK = 'MS5'",
				"INSERT INTO OWSCHEDULES (BANK, BRANCH, CLEARINGTYPE, SCHEDULEDATE, SCHEDULENO, SCHEDULESTATUS) VALUES ('MS5', 'MS5', '01', DATE '2026-12-17', 31, 'C')",
				"INSERT INTO OWINSTRUMENTS (BANK, BRANCH, CLEARINGTYPE, SCHEDULEDATE, SCHEDULENO, BATCHNO, CLEARINGSRLNO, INSTRUMENTNO, INSTRUMENTBANK, INSTRUMENTBRANCH,"
						+ " INSTRUMENTAMOUNT) VALUES ('MS5', 'MS5', '01', DATE '2026-12-17', 31, 1, 1, 550031, 'SBI', 'MAIN', 4000)",
				"INSERT INTO CLEARINGBRMASTER (BANK, BRANCH, MICRCITYCODE) VALUES ('MS5', 'MS5', '560')");
		RowSet rs = outward.outWardClearingScheduleNoDetails("MS5", "MS5", 31);
		assertTrue(rs.next());
		// Each row carries the instrument columns together with the presenting branch's city code.
		assertEquals("SBI MAIN 550031 4000 560", rs.getString("INSTRUMENTBANK") + " " + rs.getString("INSTRUMENTBRANCH") + " " + rs.getLong("INSTRUMENTNO") + " "
				+ Math.round(rs.getDouble("INSTRUMENTAMOUNT")) + " " + rs.getString("MICRCITYCODE"));
	}
}
