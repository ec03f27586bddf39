/*
 * Drives term-deposit operations end to end through beans looked up from a running test server.
 * Fixture rows are seeded with raw SQL, and results are read back as single strings through one.
 * Most groups of tests use their own bank code, so each DELETE-then-INSERT fixture resets only
 * that bank's rows. The 'J4' rows are seeded once in setUp and then shared and changed by several
 * tests, while the other setUp helpers run at the start of each test that uses them. Expected
 * amounts are mostly simple interest, principal x rate x days / 36500, traced in the comments
 * beside each assertion.
 */
package dm.bean.accounts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.ejb.accounts.TDPartWithdrawalCtlr;
import dm.ejb.accounts.TdCdChangeCtlr;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;
import dm.persist.accounts.AccountClosingInfo;
import dm.persist.accounts.AccountProduct;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.Lien;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.SaviFixClosureInfo;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TdReceiptInfo;
import dm.persist.common.SaviFixSubAcct;
import dm.persist.accounts.TDPrematureClosureInfo;
import dm.persist.trans.VoucherHeader;
import dm.persist.trans.Voucher;
import dm.persist.accounts.TDInterestSIInfo;
import dm.persist.accounts.TermDepositInfo;
import dm.persist.common.AuditTrail;
import dm.persist.remit.TdRecptInstrLnk;

import java.sql.Date;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Term deposit jobs through the deployed beans; bank 'J4', TD accounts 401.. in module FD. */
class TermDepositJobsTest {

	/**
	 * Manager looked up once in setUp and reused by the tests that call term-deposit manager
	 * methods; other controllers are looked up inside the tests that need them.
	 */
	static ITermDepositMgr td;
	/**
	 * Used only by one, to run the read-back queries against the same server the beans write to.
	 */
	static DataCtlr data;

	/**
	 * Runs once before all tests, and the 'J4' rows it seeds are not reset between tests, so the
	 * J4 tests see each other's writes. Account 401 ends up with the receipt change, the shadow
	 * balances, an audit row and the liens of different tests. Each J4 assertion therefore reads
	 * columns or rows that only its own test touches.
	 */
	@BeforeAll
	static void setUp() throws Exception {
		td = TestServer.lookup("ITermDepositMgr");
		data = TestServer.lookup("DataCtlr");
		// Deletes come before inserts so a rerun on the same database starts from the same rows.
		// CUSTOMERISN 41 and 42 match what account(isn) derives from 401 and 402. The receipt link
		// starts at last 1001 and current 1002, the numbers the receipt-change test moves on from.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'J4'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'J4'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'J4'", "DELETE FROM LIENREGISTER WHERE BANK = 'J4'",
				"DELETE FROM TDRECEIPTINSTRLNK WHERE BANK = 'J4'", "DELETE FROM UNUSABLEINSTRHIST WHERE BANK = 'J4'",
				"DELETE FROM AUDITTRAIL WHERE BANK = 'J4'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('J4', 'FD', 'FIXED DEPOSITS', 'TD')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY) VALUES ('J4', 'J4', 'MAIN', DATE '2026-12-17')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, ACCOUNTSTATUS, TDRECEIPTNO,"
						+ " RENEWALTYPE, INTERESTRATE, LOCALLEDGERBALANCE) VALUES"
						+ " ('J4', 'J4', 'FD', 'FD1', '401', 401, 41, 'L', 1001, 'N', 6.5, 50000),"
						+ " ('J4', 'J4', 'FD', 'FD1', '402', 402, 42, 'L', 1002, 'N', 6.5, 80000)",
				"INSERT INTO TDRECEIPTINSTRLNK (BANK, BRANCH, MODULE, SCHEME, INSTRUMENTCODE, LASTINSTRNO, CURRENTINSTRNO, SERIES)"
						+ " VALUES ('J4', 'J4', 'FD', 'FD1', 'TDR', 1001, 1002, 'A')");
	}

	/**
	 * Returns column 1 of the first row as a string, or null when the query returns no row; later
	 * rows are ignored. That is why the checks that span several rows fold them into one value
	 * with GROUP_CONCAT, CONCAT or COUNT inside the SQL.
	 */
	static String one(String sql) throws Exception {
		RowSet rs = data.getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	/**
	 * Builds the J4 account value handed to the beans; only identity fields are set, so amounts
	 * and dates come from the seeded rows.
	 */
	static TDAccount account(long isn) {
		TDAccount acct = new TDAccount();
		acct.setBank("J4");
		acct.setBranch("J4");
		acct.setModule("FD");
		acct.setScheme("FD1");
		acct.setAcctNo(String.valueOf(isn));
		acct.setAcctIsn(isn);
		// isn - 360 maps 401 to 41 and 402 to 42, the CUSTOMERISN values inserted in setUp.
		acct.setCustIsn(isn - 360);
		return acct;
	}

	/**
	 * Replaces receipt 1001 of account 401 by 1002 with reason TORN, with no inventory flag set.
	 * The expected results are that the account shows 1002, the link moves from 1001/1002 to
	 * 1002/1003, and 1001 is recorded as unusable with its reason and account.
	 */
	@Test
	void receiptNumberChangedAndOldLeafRecordedUnusable() throws Exception {
		AccountKey key = new AccountKey();
		key.setBank("J4");
		key.setBranch("J4");
		key.setModule("FD");
		key.setAcctISN(401);
		// The link names code, series and the current instrument number 1002, which is also the
		// new receipt number set below.
		TdRecptInstrLnk link = new TdRecptInstrLnk();
		link.setBank("J4");
		link.setBranch("J4");
		link.setModule("FD");
		link.setScheme("FD1");
		link.setInstrumentCode("TDR");
		link.setSeries("A");
		link.setCurrentInstrumentNo(1002);
		TermDepositInfo info = new TermDepositInfo();
		info.setAccountKey(key);
		info.setTdAcct(account(401));
		info.setTdReceiptInstrumentLnk(link);
		info.setOldReceiptNo(1001);
		info.setNewReceiptNo(1002);
		info.setReason("TORN");
		info.setEffectiveDate(Date.valueOf("2026-12-17"));
		td.acctReceiptNoChange(info);

		assertEquals("1002", one("SELECT TDRECEIPTNO FROM ACCOUNTMASTER WHERE ACCOUNTISN = 401"));
		// The link's last number becomes the receipt just used, and its current number advances by
		// one, 1002 to 1003.
		assertEquals("1002 1003", one("SELECT CONCAT(LASTINSTRNO, ' ', CURRENTINSTRNO) FROM TDRECEIPTINSTRLNK WHERE BANK = 'J4'"));
		// The unusable-history row carries the old receipt, not the new one, together with the
		// reason and the account ISN.
		assertEquals("1001 TORN 401", one("SELECT CONCAT(INSTRUMENTNO, ' ', REASON, ' ', ACCOUNTISN) FROM UNUSABLEINSTRHIST WHERE BANK = 'J4'"));
	}

	/** Receipt change on an inventory instrument: the new receipt's book is marked issued, not the link's old current number; bank 'XA4'. */
	@Test
	void receiptChangedOnAnInventoryInstrumentIssuesTheNewReceiptsBook() throws Exception {
		// Uses its own bank 'XA4' so the inventory books cannot mix with the J4 link. Book 1001
		// starts issued ('I'), and books 1002 and 1005 start 'U'. The link's current number is
		// 1002, while the new receipt is 1005; keeping them apart is what lets the assertion show
		// which book gets issued.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'XA4'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'XA4'", "DELETE FROM TDRECEIPTINSTRLNK WHERE BANK = 'XA4'",
				"DELETE FROM UNUSABLEINSTRHIST WHERE BANK = 'XA4'", "DELETE FROM INVENTORYBOOKWISE WHERE BANK = 'XA4'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('XA4', 'FD', 'FIXED DEPOSITS', 'TD')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, ACCOUNTSTATUS, TDRECEIPTNO) VALUES"
						+ " ('XA4', 'XA4', 'FD', 'FD1', '441', 441, 44, 'L', 1001)",
				"INSERT INTO TDRECEIPTINSTRLNK (BANK, BRANCH, MODULE, SCHEME, INSTRUMENTCODE, LASTINSTRNO, CURRENTINSTRNO, SERIES)"
						+ " VALUES ('XA4', 'XA4', 'FD', 'FD1', 'TDR', 1001, 1002, 'A')",
				"INSERT INTO INVENTORYBOOKWISE (BANK, BRANCH, INSTRUMENTTYPE, SERIES, STARTNO, BOOKSTATUS) VALUES"
						+ " ('XA4', 'XA4', 'TDR', 'A', 1001, 'I'), ('XA4', 'XA4', 'TDR', 'A', 1002, 'U'), ('XA4', 'XA4', 'TDR', 'A', 1005, 'U')");
		AccountKey key = new AccountKey();
		key.setBank("XA4");
		key.setBranch("XA4");
		key.setModule("FD");
		key.setAcctISN(441);
		TdRecptInstrLnk link = new TdRecptInstrLnk();
		link.setBank("XA4");
		link.setBranch("XA4");
		link.setModule("FD");
		link.setScheme("FD1");
		link.setInstrumentCode("TDR");
		link.setSeries("A");
		link.setCurrentInstrumentNo(1002);
		TermDepositInfo info = new TermDepositInfo();
		info.setAccountKey(key);
		// account(441) gives the J4 bank and branch, so both are overwritten with XA4 before the
		// value is used.
		TDAccount acct = account(441);
		acct.setBank("XA4");
		acct.setBranch("XA4");
		info.setTdAcct(acct);
		info.setTdReceiptInstrumentLnk(link);
		// Flags the receipt as an inventory instrument with change type 'C', the path whose book
		// updates the assertion checks.
		info.setIsInstrumentInventory(true);
		info.setChangeReceipt("C");
		info.setOldReceiptNo(1001);
		info.setNewReceiptNo(1005);
		info.setReason("TORN");
		info.setEffectiveDate(Date.valueOf("2026-12-17"));
		td.acctReceiptNoChange(info);

		assertEquals("1001 C, 1002 U, 1005 I", one("SELECT GROUP_CONCAT(CONCAT(STARTNO, ' ', BOOKSTATUS) ORDER BY STARTNO SEPARATOR ', ') FROM INVENTORYBOOKWISE WHERE BANK = 'XA4'"));
	}

	/**
	 * Changes the renewal type of account 402 from 'N' to 'P' and expects exactly one audit row
	 * holding old value, new value and column name. UPPER lets the column name match whatever case
	 * it was stored in.
	 */
	@Test
	void renewalTypeChangedWithAuditTrail() throws Exception {
		TDInterestSIInfo info = new TDInterestSIInfo();
		TDAccount acct = account(402);
		// 'N' is also the seeded RENEWALTYPE of 402 and shows up as the audit row's old value.
		acct.setRenewalType("N");
		info.setTdAccount(acct);
		AuditTrail trail = new AuditTrail();
		trail.setBank("J4");
		trail.setBranch("J4");
		trail.setOperatorId("CLERK");
		td.saveRenewalModification(info, trail, "P");

		assertEquals("P", one("SELECT RENEWALTYPE FROM ACCOUNTMASTER WHERE ACCOUNTISN = 402"));
		assertEquals("N P RENEWALTYPE", one("SELECT CONCAT(OLDVALUE, ' ', NEWVALUE, ' ', UPPER(COLUMNNAME)) FROM AUDITTRAIL WHERE BANK = 'J4' AND ACCOUNTISN = 402"));
		// The second call passes 'N', the same renewal type the account value carries. The count
		// staying at 1 shows that this call adds no audit row.
		td.saveRenewalModification(info, trail, "N");
		assertEquals("1", one("SELECT COUNT(*) FROM AUDITTRAIL WHERE BANK = 'J4' AND ACCOUNTISN = 402"));
	}

	/**
	 * Two TRDR calls and one TRCR call of 1500 on account 401 are expected to total 3000 shadow
	 * debit and 1500 shadow credit. ROUND drops decimals so the string compare does not depend on
	 * how the amounts are stored.
	 */
	@Test
	void partWithdrawalHeldAsShadowDebit() throws Exception {
		TDPartWithdrawalCtlr withdrawal = TestServer.lookup("TDPartWithdrawalCtlr");
		DHash txn = new DHash();
		txn.putString("strBank", "J4");
		txn.putString("strBranch", "J4");
		txn.putString("strModule", "FD");
		txn.putString("strScheme", "FD1");
		txn.putString("strAccountNo", "401");
		txn.putDouble("dblTransAmt", 1500);
		txn.putString("strIndicator", "TRDR");
		withdrawal.UpdateAcctMaster(txn);
		withdrawal.UpdateAcctMaster(txn);
		// The same DHash is reused, and only the indicator changes, so the credit carries the same
		// 1500.
		txn.putString("strIndicator", "TRCR");
		withdrawal.UpdateAcctMaster(txn);
		assertEquals("3000 1500", one("SELECT CONCAT(ROUND(SHADOWBALDEBIT), ' ', ROUND(SHADOWBALCREDIT)) FROM ACCOUNTMASTER WHERE ACCOUNTISN = 401"));
	}

	/**
	 * Sets account 402's rate to 7.25 and its maturity amount to 86000. ROUND to 2 places keeps
	 * 7.25 readable in the concatenated result.
	 */
	@Test
	void interestRateChangedOnTheDeposit() throws Exception {
		TdCdChangeCtlr change = TestServer.lookup("TdCdChangeCtlr");
		change.updateAccForInerestRate("J4", 402, 7.25, 86000);
		assertEquals("7.25 86000", one("SELECT CONCAT(ROUND(INTERESTRATE, 2), ' ', ROUND(MATAMTPYBLELOCAL)) FROM ACCOUNTMASTER WHERE ACCOUNTISN = 402"));
		// ISN 499 has no account row, and the call is expected to throw for it.
		assertThrows(Exception.class, () -> change.updateAccForInerestRate("J4", 499, 7.25, 86000));
	}

	/**
	 * Writes an audit row directly through the change controller with values containing an
	 * apostrophe. The expected row shows them stored whole and upper-cased, and the date string
	 * 17-Dec-2026 stored as the date 2026-12-17.
	 */
	@Test
	void auditTrailOfANameWithAnApostrophe() throws Exception {
		TdCdChangeCtlr change = TestServer.lookup("TdCdChangeCtlr");
		DHash audit = new DHash();
		audit.putString("strBank", "J4");
		audit.putString("strBranch", "J4");
		audit.putString("strModule", "FD");
		audit.putString("strScheme", "FD1");
		audit.putString("strAccountNo", "401");
		audit.putLong("lngAccountISN", 401);
		audit.putLong("lngCustomerISN", 41);
		audit.putString("strUserId", "CLERK");
		audit.putString("strTableName", "ACCOUNTMASTER");
		audit.putString("strCOLUMNNAME", "NAMELONG");
		// The keys mix cases (strCOLUMNNAME, oldValue, NewValue). The expected audit row shows the
		// values were read under exactly these names, so renaming a key breaks the test.
		audit.putString("oldValue", "D'Souza");
		audit.putString("NewValue", "D'Costa");
		audit.putString("strCurday", "17-Dec-2026");
		change.insertAuditTrail(audit);
		// The query is on account 401, while the renewal test counts rows of 402, so the two J4
		// audit checks do not see each other's rows.
		assertEquals("D'SOUZA D'COSTA CLERK 2026-12-17", one("SELECT CONCAT_WS(' ', OLDVALUE, NEWVALUE, OPERATORID, TO_CHAR(APPLICATIONDATE, 'YYYY-MM-DD'))"
				+ " FROM AUDITTRAIL WHERE BANK = 'J4' AND ACCOUNTISN = 401"));
	}

	/**
	 * Builds an unauthorised lien ('U') of the given amount on deposit 401 in favour of lien
	 * account LN9 / ISN 9, dated on the branch date. Callers pass different times, so liens saved
	 * together differ in their timestamp as well as their amount.
	 */
	static Lien lien(double amount, String time) {
		Lien lien = new Lien();
		lien.setBank("J4");
		lien.setBranch("J4");
		lien.setModule("FD");
		lien.setScheme("FD1");
		lien.setAcctNo("401");
		lien.setAcctIsn(401);
		lien.setLienAcctNo("LN9");
		lien.setLienAcctIsn(9);
		lien.setLienAmount(amount);
		lien.setStatus("U");
		lien.setLienDate(Date.valueOf("2026-12-17"));
		lien.setLienTime(java.sql.Timestamp.valueOf("2026-12-17 " + time));
		return lien;
	}

	/**
	 * Saves two liens in one call and then one more. The register holds two rows after the first
	 * call. The account ends with LIENED 'Y' and LIENAMOUNT 1000 + 2500 + 500 = 4000, so a later
	 * call adds to the amount instead of replacing it.
	 */
	@Test
	void liensMarkedAndAddedToTheDepositsLienAmount() throws Exception {
		td.saveLienDetails(new Lien[] { lien(1000, "10:00:00"), lien(2500, "10:00:01") });
		assertEquals("2", one("SELECT COUNT(*) FROM LIENREGISTER WHERE ACCOUNTISN = 401"));
		td.saveLienDetails(new Lien[] { lien(500, "11:00:00") });
		assertEquals("Y 4000", one("SELECT CONCAT(LIENED, ' ', ROUND(LIENAMOUNT)) FROM ACCOUNTMASTER WHERE ACCOUNTISN = 401"));
	}

	// Jobs on bank 'E3'.

	static void setUpBankE3() throws Exception {
		// Called at the start of each E3 test, so both start from the same two deposits. 1701 has
		// payment mode 'Q' for one year and 1702 has mode 'O' for six months. Scheme FD9 exists
		// with IMPLEMENTED 'N', which the next-due test uses for its failing call.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'E3'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'E3'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'E3'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'E3'",
				"DELETE FROM TDINTRSTDIARY WHERE BANK = 'E3'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('E3', 'FD', 'FIXED DEPOSITS', 'TD')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY) VALUES ('E3', 'E3', 'MAIN', DATE '2026-12-17')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, TDSAPPLICABLE, INTPOSTINGFREQ) VALUES"
						+ " ('E3', 'E3', 'FD', 'FD1', 'FIXED', 'Y', 'N', 'Q'), ('E3', 'E3', 'FD', 'FD9', 'OLD', 'N', 'N', 'Q')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, OPENDATE, MATURITYDATE, TDPAYMENTMODE,"
						+ " PRNCPLAMTLOCAL, INTERESTRATE) VALUES"
						+ " ('E3', 'E3', 'FD', 'FD1', '1701', 1701, 'L', DATE '2026-12-17', DATE '2027-12-17', 'Q', 100000, 7),"
						+ " ('E3', 'E3', 'FD', 'FD1', '1702', 1702, 'L', DATE '2026-12-17', DATE '2027-06-17', 'O', 50000, 6)");
	}

	/**
	 * Builds an E3 deposit value with the given payment mode and dates. The rate is fixed at 7
	 * whatever the stored rate; 1702's expected diary at 6% shows the stored rate is the one used
	 * for it.
	 */
	static TDAccount tdE3(long isn, String payMode, String open, String maturity) {
		TDAccount acct = new TDAccount();
		acct.setBank("E3");
		acct.setBranch("E3");
		acct.setModule("FD");
		acct.setScheme("FD1");
		acct.setAcctNo(String.valueOf(isn));
		acct.setAcctIsn(isn);
		acct.setTdPaymentMode(payMode);
		acct.setOpenDate(Date.valueOf(open));
		acct.setMaturityDate(Date.valueOf(maturity));
		acct.setInterestRate(7);
		return acct;
	}

	/**
	 * Seeds a posted row (2027-03-17, 'Y') and an unposted one (2027-01-01, 'N') for 1701 before
	 * building the diaries. The expected list keeps the posted row unchanged and has no 2027-01-01
	 * row, so rebuilding keeps posted dues and replaces unposted ones.
	 */
	@Test
	void interestDiaryWrittenPerDueKeepingPostedRows() throws Exception {
		setUpBankE3();
		TestServer.sql("INSERT INTO TDINTRSTDIARY (DUEDATEOFINTEREST, BANK, BRANCH, ACCOUNTISN, INTERESTDAYS, INTERESTAMOUNT, POSTEDFLAG) VALUES"
				+ " (DATE '2027-03-17', 'E3', 'E3', 1701, 90, 1726.03, 'Y'), (DATE '2027-01-01', 'E3', 'E3', 1701, 15, 1, 'N')");
		IAccountMgr accounts = TestServer.lookup("IAccountMgr");
		accounts.getTdIntDiaryCreation(tdE3(1701, "Q", "2026-12-17", "2027-12-17"));
		accounts.getTdIntDiaryCreation(tdE3(1702, "O", "2026-12-17", "2027-06-17"));
		// Quarterly dues of 100000 at 7% give 100000 x 7 x 92 / 36500 = 1764.38 for the 92-day
		// quarters and 1745.21 for the 91-day one. The 90-day row is the seeded posted one, left
		// as it was.
		assertEquals("2027-03-17 90 1726.03 Y,2027-06-17 92 1764.38 N,2027-09-17 92 1764.38 N,2027-12-17 91 1745.21 N",
				one("SELECT GROUP_CONCAT(CONCAT(TO_CHAR(DUEDATEOFINTEREST, 'YYYY-MM-DD'), ' ', INTERESTDAYS, ' ', ROUND(INTERESTAMOUNT, 2), ' ', POSTEDFLAG)"
						+ " ORDER BY DUEDATEOFINTEREST) FROM TDINTRSTDIARY WHERE BANK = 'E3' AND ACCOUNTISN = 1701"));
		// 1702 gets a single due at maturity: 182 days from 17 Dec 2026 to 17 Jun 2027, and 50000
		// x 6 x 182 / 36500 = 1495.89. This uses the stored rate 6, not the 7 that tdE3 sets.
		assertEquals("2027-06-17 182 1495.89", one("SELECT CONCAT(TO_CHAR(DUEDATEOFINTEREST, 'YYYY-MM-DD'), ' ', INTERESTDAYS, ' ', ROUND(INTERESTAMOUNT, 2))"
				+ " FROM TDINTRSTDIARY WHERE BANK = 'E3' AND ACCOUNTISN = 1702"));
	}

	/**
	 * Both deposits opened 10 Jan 2026. As on 17 Dec 2026, the quarterly one's dues fall on 10
	 * Apr, 10 Jul and 10 Oct, then 10 Jan 2027, the first date after the as-on date. The 'O'
	 * deposit's next due is its maturity, 10 Jun 2027.
	 */
	@Test
	void nextDueDateByPaymentMode() throws Exception {
		setUpBankE3();
		td.changeAsOnDate(tdE3(1701, "Q", "2026-01-10", "2027-06-10"), Date.valueOf("2026-12-17"), 7, 0);
		td.changeAsOnDate(tdE3(1702, "O", "2026-01-10", "2027-06-10"), Date.valueOf("2026-12-17"), 7, 0);
		assertEquals("2027-01-10 2027-06-10", one("SELECT GROUP_CONCAT(TO_CHAR(TDNEXTDUE, 'YYYY-MM-DD') ORDER BY ACCOUNTISN SEPARATOR ' ') FROM ACCOUNTMASTER WHERE BANK = 'E3'"));
		// Same account 1702, now under FD9, which is not implemented. The call is expected to
		// throw and leave 1702's next due as the earlier call set it.
		TDAccount old = tdE3(1702, "Q", "2026-01-10", "2027-06-10");
		old.setScheme("FD9");
		assertThrows(Exception.class, () -> td.changeAsOnDate(old, Date.valueOf("2026-12-17"), 7, 0));
		assertEquals("2027-06-10", one("SELECT TO_CHAR(TDNEXTDUE, 'YYYY-MM-DD') FROM ACCOUNTMASTER WHERE BANK = 'E3' AND ACCOUNTISN = 1702"));
	}

	/**
	 * Deposits 2201 and 2202 are already in status 'C' and carry balances for the
	 * premature-closure test. 2203 and 2204 are live for part withdrawals, and savings 2299 starts
	 * at zero to receive payouts. Locks are cleared by a HANDLEID pattern because the handles used
	 * here, such as E8PW2203, contain 'E8'.
	 */
	static void setUpBankE8() throws Exception {
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'E8'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'E8'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'E8'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'E8'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'E8'", "DELETE FROM VOUCHERHEADER WHERE BANK = 'E8'",
				"DELETE FROM ACCLOSERGSTR WHERE BANK = 'E8'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'E8'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'E8'",
				"DELETE FROM TRANSACTIONS WHERE BANK = 'E8'", "DELETE FROM LOCKROWS WHERE HANDLEID LIKE '%E8%'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('E8', 'FD', 'FIXED DEPOSITS', 'TD'), ('E8', 'SB', 'SAVINGS', 'DD')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, PREFIX, SUFFIX) VALUES ('E8', 'E8 BANK', 'E8', ' ')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('E8', 'E8', 'MAIN', DATE '2026-12-17', 'INR')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, TDSAPPLICABLE) VALUES ('E8', 'E8', 'FD', 'FD1', 'FIXED', 'Y', 'Y')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, PRNCPLAMTLOCAL, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('E8', 'E8', 'FD', 'FD1', '2201', 2201, 'C', 50000, 50000, 50000), ('E8', 'E8', 'FD', 'FD1', '2202', 2202, 'C', 30000, 30000, 30000),"
						+ " ('E8', 'E8', 'FD', 'FD1', '2203', 2203, 'L', 80000, 80000, 80000), ('E8', 'E8', 'FD', 'FD1', '2204', 2204, 'L', 60000, 60000, 60000),"
						+ " ('E8', 'E8', 'SB', 'SB1', '2299', 2299, 'L', 0, 0, 0)");
	}

	/** A pending voucher of the TD, its transfer batch moving the amount from the TD to the savings account. */
	static void voucher(long isn, String type, double amount) throws Exception {
		// The account ISN is reused as the voucher's XFRBATCHNO and as the batch number, so
		// prematureClosure can name the batch by the ISN alone. The batch has status 'E' and two
		// lines of the same amount: a TRDR on the deposit and a TRCR on savings 2299. Amounts are
		// concatenated into the SQL as Java doubles, for example 50000.0.
		TestServer.sql("INSERT INTO VOUCHERHEADER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, TXNTYPE, PAYABLEAMT, XFRBATCHNO, USERID, EFFECTIVEDATE)"
				+ " VALUES ('E8', 'E8', 'FD', 'FD1', '" + isn + "', " + isn + ", '" + type + "', " + amount + ", " + isn + ", 'CLERK', DATE '2026-12-17')",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, STATUS) VALUES ('E8', 'E8', " + isn + ", DATE '2026-12-17', 'E')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, SERIALNO, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, TXNAMOUNT, LCYEQUIVALENT, TXNINDICATOR, PARTICULARS) VALUES"
						+ " ('E8', 'E8', " + isn + ", DATE '2026-12-17', 1, 'FD', 'FD1', '" + isn + "', " + isn + ", " + amount + ", " + amount + ", 'TRDR', 'TD PAYOUT'),"
						+ " ('E8', 'E8', " + isn + ", DATE '2026-12-17', 2, 'SB', 'SB1', '2299', 2299, " + amount + ", " + amount + ", 'TRCR', 'TD PAYOUT')");
	}

	/**
	 * Builds the request an officer authorises. The key carries the ISN, the branch date and the
	 * user OFFICER. The voucher header carries only the transfer batch number, equal to the ISN as
	 * voucher() seeds it.
	 */
	static TDPrematureClosureInfo prematureClosure(long isn) {
		AccountKey key = new AccountKey("E8", "E8", "FD", "FD1", String.valueOf(isn));
		key.setAcctISN(isn);
		key.setBranchCurrDate(Date.valueOf("2026-12-17"));
		key.setUserCode("OFFICER");
		TDAccount acct = new TDAccount();
		acct.setAcctKey(key);
		VoucherHeader header = new VoucherHeader();
		header.setTransferBatchNo(isn);
		TDPrematureClosureInfo info = new TDPrematureClosureInfo();
		info.setCustAcct(acct);
		info.setVoucherHeader(header);
		return info;
	}

	/**
	 * Authorising both closures posts their batches. Each deposit ends in status C with balance 0,
	 * 2203 is untouched at 80000, and savings 2299 receives 50000 + 30000 = 80000.
	 */
	@Test
	void prematureClosuresAuthorisedWithTheirPayoutPosted() throws Exception {
		setUpBankE8();
		voucher(2201, "P", 50000);
		voucher(2202, "P", 30000);
		IAccountMgr accounts = TestServer.lookup("IAccountMgr");
		accounts.authOrRejectTDPrematAcctOrRenAcct(prematureClosure(2201), "A", 0);
		accounts.authOrRejectTDPrematAcctOrRenAcct(prematureClosure(2202), "A", 0);
		assertEquals("C 0,C 0,L 80000", one("SELECT GROUP_CONCAT(CONCAT(ACCOUNTSTATUS, ' ', ROUND(LOCALLEDGERBALANCE)) ORDER BY ACCOUNTISN) FROM ACCOUNTMASTER"
				+ " WHERE BANK = 'E8' AND MODULE = 'FD' AND ACCOUNTISN < 2204"));
		// The join on bank alone pairs account 2299 with every E8 voucher. The balance is the same
		// on each joined row, and MIN reduces the vouchers' officer IDs to the one expected,
		// OFFICER.
		assertEquals("80000 OFFICER", one("SELECT CONCAT(ROUND(A.LOCALLEDGERBALANCE), ' ', MIN(V.OFFICERID)) FROM ACCOUNTMASTER A, VOUCHERHEADER V WHERE V.BANK = A.BANK AND A.ACCOUNTISN = 2299"));
		// 2203 is live but has no voucher, so the refusal's message is expected to contain NO
		// VOUCHER TO AUTHORISE; the message is also passed as the failure text.
		String refused = assertThrows(Exception.class, () -> accounts.authOrRejectTDPrematAcctOrRenAcct(prematureClosure(2203), "A", 0)).getMessage();
		assertTrue(refused.contains("NO VOUCHER TO AUTHORISE"), refused);
	}

	/**
	 * Builds the DHash the part-withdrawal authorisation reads: empty auth lists, a lock handle
	 * named after the account, and action 'A' by OFFICER on the E8 branch date. The account ISN is
	 * put as a string, not a long.
	 */
	static DHash partWithdrawalAuth(long isn) {
		DHash auth = new DHash();
		auth.put("dhAllAuthList", new DHash());
		auth.put("dhAllAuthListTypes", new DHash());
		auth.putString("strLockHandleID", "E8PW" + isn);
		auth.putString("strAuthExCode", "");
		auth.putDate("strCurrDt", Date.valueOf("2026-12-17"));
		auth.putString("strBank", "E8");
		auth.putString("strBranch", "E8");
		auth.putString("strAction", "A");
		auth.putString("strUserId", "OFFICER");
		auth.putString("lngAccountISN", String.valueOf(isn));
		return auth;
	}

	/**
	 * Withdraws 20000 from 2203 and 10000 from 2204, and both the ledger balance and the principal
	 * drop: 80000 to 60000 and 60000 to 50000. The first call is expected to return the string
	 * "0".
	 */
	@Test
	void partWithdrawalsAuthorisedAndPrincipalReduced() throws Exception {
		setUpBankE8();
		voucher(2203, "A", 20000);
		voucher(2204, "A", 10000);
		TDPartWithdrawalCtlr withdrawal = TestServer.lookup("TDPartWithdrawalCtlr");
		assertEquals("0", withdrawal.authTDPartWithdrawal(partWithdrawalAuth(2203)));
		withdrawal.authTDPartWithdrawal(partWithdrawalAuth(2204));
		assertEquals("60000 60000,50000 50000", one("SELECT GROUP_CONCAT(CONCAT(ROUND(LOCALLEDGERBALANCE), ' ', ROUND(PRNCPLAMTLOCAL)) ORDER BY ACCOUNTISN)"
				+ " FROM ACCOUNTMASTER WHERE BANK = 'E8' AND ACCOUNTISN IN (2203, 2204)"));
		// Once its voucher is authorised, 2203 has none pending, and a second authorisation is
		// expected to throw with NO VOUCHER TO AUTHORISE.
		assertTrue(assertThrows(Exception.class, () -> withdrawal.authTDPartWithdrawal(partWithdrawalAuth(2203))).getMessage().contains("NO VOUCHER TO AUTHORISE"));
	}

	@Test
	void flexiUnitsClosedWithTheirInterestThenAuthorised() throws Exception {
		// Flexi deposit 2310 holds three units of 10000 opened on 20 Jun 2026, and savings 2301
		// points to it through BASEACCOUNTISN. The rate table gives 4% up to 90 days and 6% from
		// 91 to 364 days. PREMATUREPENAL takes 1% off from 0 to 364 days, with PENALINTAPPL 'Y'.
		// Sequence type 'B' starts at 2300.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'E9'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'E9'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'E9'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'E9'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'E9'", "DELETE FROM GENERALLEDGER WHERE BANK = 'E9'",
				"DELETE FROM SAVIFIXSUBAC WHERE BANK = 'E9'", "DELETE FROM SAVIFIXUNITPARA WHERE BANK = 'E9'", "DELETE FROM TDINTERESTRATES WHERE BANK = 'E9'",
				"DELETE FROM PREMATUREPENAL WHERE BANK = 'E9'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'E9'", "DELETE FROM VOUCHERHEADER WHERE BANK = 'E9'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'E9'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'E9'", "DELETE FROM TRANSACTIONS WHERE BANK = 'E9'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('E9', 'FD', 'FIXED DEPOSITS', 'TD'), ('E9', 'SB', 'SAVINGS', 'DD')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, PREFIX, SUFFIX) VALUES ('E9', 'E9 BANK', 'E9', ' ')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('E9', 'E9', 'MAIN', DATE '2026-12-17', 'INR')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, INTACMODULE, INTACSCHEME, INTACCOUNTNO)"
						+ " VALUES ('E9', 'E9', 'FD', 'FD1', 'FLEXI', 'Y', 'GL', 'INT', '2390')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, DESCRIPTION) VALUES ('E9', 'E9', 'GL', 'INT', '2390', 2390, 'TD INTEREST PAID')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, CATEGORY, BASEACCOUNTISN, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('E9', 'E9', 'SB', 'SB1', '2301', 2301, 'L', NULL, 2310, 0, 0), ('E9', 'E9', 'FD', 'FD1', '2310', 2310, 'L', 'GEN', NULL, 30000, 30000)",
				"INSERT INTO SAVIFIXSUBAC (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, UNITNO, UNITOPENDATE, UNITMATURITYDT, UNITAMT, UNITSTATUS) VALUES"
						+ " ('E9', 'E9', 'FD', 'FD1', '2310', 2310, 1, DATE '2026-06-20', DATE '2027-06-20', 10000, 'O'),"
						+ " ('E9', 'E9', 'FD', 'FD1', '2310', 2310, 2, DATE '2026-06-20', DATE '2027-06-20', 10000, 'O'),"
						+ " ('E9', 'E9', 'FD', 'FD1', '2310', 2310, 3, DATE '2026-06-20', DATE '2027-06-20', 10000, 'O')",
				"INSERT INTO SAVIFIXUNITPARA (BANK, BRANCH, MODULE, SCHEME, PENALINTAPPL) VALUES ('E9', 'E9', 'FD', 'FD1', 'Y')",
				"INSERT INTO TDINTERESTRATES (BANK, INTERESTCATEGORY, EFFECTIVEDATE, FROMAMOUNT, DAYSFROM, DAYSTO, INTERESTRATE) VALUES"
						+ " ('E9', 'GEN', DATE '2026-01-01', 0, 0, 90, 4), ('E9', 'GEN', DATE '2026-01-01', 0, 91, 364, 6)",
				"INSERT INTO PREMATUREPENAL (BANK, BRANCH, EFFECTIVEDATE, DAYSFROM, DAYSTO, AMOUNTFROM, INTERESTRATE) VALUES ('E9', 'E9', DATE '2026-01-01', 0, 364, 0, 1)",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('E9', 'E9', 'B', 2300)");
		// Unit values carry only their numbers 1 to 3; the closure call picks them by array
		// position, not by number.
		SaviFixSubAcct[] units = new SaviFixSubAcct[3];
		for (int i = 0; i < units.length; i++) {
			units[i] = new SaviFixSubAcct();
			units[i].setUnitNo(i + 1);
		}
		DDAccount savings = new DDAccount();
		savings.setBank("E9");
		savings.setBranch("E9");
		savings.setAcctIsn(2301);
		savings.setBaseAcctIsn(2310);
		SaviFixClosureInfo info = new SaviFixClosureInfo();
		info.setBankCode("E9");
		info.setBranchCode("E9");
		info.setBaseCurrency("INR");
		info.setBranchCurrDate(Date.valueOf("2026-12-17"));
		info.setUserCode("CLERK");
		info.setCustomerAccount(savings);
		info.setSaviFixSubAcctList(units);
		// Positions "0" and "1" select units 1 and 2, and unit 3 stays open. From 20 Jun to 17 Dec
		// 2026 is 10 + 31 + 31 + 30 + 31 + 30 + 17 = 180 days, inside the 91-364 slab at 6%.
		td.closeSaviFixAcctUnits(info, new String[] { "0", "1" }, false);
		// 180 days at 6% less the 1% penal rate: 10000 x 5 x 180 / 36500 a unit
		assertEquals("C 246.58,C 246.58,- 0.00", one("SELECT GROUP_CONCAT(CONCAT(NVL(TAGSTATUS, '-'), ' ', ROUND(NVL(UNITWITHINTAMT, 0), 2)) ORDER BY UNITNO) FROM SAVIFIXSUBAC WHERE BANK = 'E9'"));

		// Authorisation is done by OFFICER, a different user from the CLERK who closed the units;
		// the same info object is reused.
		info.setUserCode("OFFICER");
		td.modifySaviFixAcctClosureStatus(info, "A");
		// Ordered by ISN, savings 2301 gets 2 x (10000 + 246.58) = 20493.16, shown as 20493. The
		// flexi deposit 2310 falls from 30000 to 10000, the one unit still open.
		assertEquals("20493 10000", one("SELECT GROUP_CONCAT(ROUND(LOCALLEDGERBALANCE) ORDER BY ACCOUNTISN SEPARATOR ' ') FROM ACCOUNTMASTER WHERE BANK = 'E9'"));
		assertEquals("C C O", one("SELECT GROUP_CONCAT(UNITSTATUS ORDER BY UNITNO SEPARATOR ' ') FROM SAVIFIXSUBAC WHERE BANK = 'E9'"));
		// Units 1 and 2 are now closed and 3 stays O. A second authorisation finds nothing pending
		// and is expected to throw.
		assertThrows(Exception.class, () -> td.modifySaviFixAcctClosureStatus(info, "A"));
	}

	/**
	 * Asks CalculateCtlr for the tax on one interest amount of an E8 account, as a closure ('C')
	 * with strUpdateTDS 'N'. The open date 1 Jan 2026 and the current date 17 Dec 2026 are fixed.
	 */
	static double tds(CalculateCtlr calculate, long isn, double interest) throws Exception {
		DHash details = new DHash();
		details.putString("strBank", "E8");
		details.putString("strBranch", "E8");
		details.putLong("lngAccountISN", isn);
		details.putDate("dtCurrDate", Date.valueOf("2026-12-17"));
		details.putDate("dtOpenDate", Date.valueOf("2026-01-01"));
		details.putDouble("dblInterestAmount", interest);
		details.putString("strAccClosure", "C");
		details.putString("strUpdateTDS", "N");
		return calculate.calTDSAmount(details);
	}

	/**
	 * Each customer has 38000 of interest already paid and payable against a 40000 threshold in
	 * category IND, at rate 10% or WOPANTDSRATE 20%.
	 */
	@Test
	void tdsOnInterestByCategoryThresholdAndPan() throws Exception {
		setUpBankE8();
		// setUpBankE8 runs first. These updates give every E8 account the customer ID 'E8C' plus
		// its account number and a customer ISN equal to its account ISN, which the CUSTOMER and
		// CUSTIDFORTDS rows below rely on.
		TestServer.sql("DELETE FROM CUSTOMER WHERE BANK = 'E8'", "DELETE FROM CUSTIDFORTDS WHERE BANK = 'E8'", "DELETE FROM TDSRATEMASTER WHERE BANK = 'E8'",
				"UPDATE BRANCHPARAMETERS SET YEARBEGINDATE = DATE '2026-04-01' WHERE BANK = 'E8'",
				"UPDATE ACCOUNTMASTER SET CUSTOMERID = CONCAT('E8C', ACCOUNTNO), CUSTOMERISN = ACCOUNTISN WHERE BANK = 'E8'",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS, PANGIRNO) VALUES ('E8', 'E8C2201', 2201, 'WITH PAN', 'A', 'ABCDE1234F'),"
						+ " ('E8', 'E8C2202', 2202, 'NO PAN', 'A', NULL), ('E8', 'E8C2203', 2203, 'EXEMPT', 'A', 'ABCDE1234G')",
				"INSERT INTO CUSTIDFORTDS (BANK, CUSTOMERID, CUSTOMERISN, FINANCIALYEAR, TDSCATEGORY, TAXEXEMPTED, CUSTINTPDANDPYBL) VALUES"
						+ " ('E8', 'E8C2201', 2201, 2026, 'IND', 'N', 38000), ('E8', 'E8C2202', 2202, 2026, 'IND', 'N', 38000), ('E8', 'E8C2203', 2203, 2026, 'IND', 'Y', 38000)",
				"INSERT INTO TDSRATEMASTER (BANK, TDSCATEGORY, EFFECTIVEDATE, TDSRATE, THRESHOLDLMT, WOPANTDSRATE) VALUES ('E8', 'IND', DATE '2026-04-01', 10, 40000, 20)");
		CalculateCtlr calculate = TestServer.lookup("CalculateCtlr");
		// 38000 + 5000 = 43000 passes the threshold, so 2201, which has a PANGIRNO value, pays 10%
		// of 5000 = 500.
		assertEquals(500.0, tds(calculate, 2201, 5000));
		// 2202 has a NULL PANGIRNO and is charged the WOPANTDSRATE of 20%: 1000.
		assertEquals(1000.0, tds(calculate, 2202, 5000));
		// 38000 + 1500 = 39500 stays under 40000, so no tax.
		assertEquals(0.0, tds(calculate, 2201, 1500));
		// 2203 is TAXEXEMPTED 'Y', so no tax even above the threshold.
		assertEquals(0.0, tds(calculate, 2203, 5000));
	}

	// Jobs on bank 'K1', TD accounts 51xxxx.

	static void setUpBankK1() throws Exception {
		// Customer K1C1 has two deposits. 510001 is quarterly, opened on the branch date, with an
		// existing lien of 3000 and receipt 7002. 510002 has payment mode 'O', opened 1 Oct 2026,
		// with receipt 7003. The financial year runs from 1 Apr 2026 to 31 Mar 2027, the span the
		// estimated-interest test measures to.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'K1'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'K1'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'K1'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'K1'",
				"DELETE FROM LIENREGISTER WHERE BANK = 'K1'", "DELETE FROM UNUSABLEINSTRHIST WHERE BANK = 'K1'",
				"DELETE FROM CUSTIDFORTDS WHERE BANK = 'K1'", "DELETE FROM CUSTOMERACSFORTDS WHERE BANK = 'K1'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('K1', 'FD', 'FIXED DEPOSITS', 'TD')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, YEARBEGINDATE, YEARENDDATE)"
						+ " VALUES ('K1', 'K1', 'MAIN', DATE '2026-12-17', DATE '2026-04-01', DATE '2027-03-31')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, TDSAPPLICABLE, INTPOSTINGFREQ) VALUES"
						+ " ('K1', 'K1', 'FD', 'FD1', 'FIXED', 'Y', 'Y', 'Q')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, CUSTOMERISN, ACCOUNTSTATUS, OPENDATE,"
						+ " MATURITYDATE, TDPAYMENTMODE, PRNCPLAMTLOCAL, INTERESTRATE, TDRECEIPTNO, LIENED, LIENAMOUNT) VALUES"
						+ " ('K1', 'K1', 'FD', 'FD1', '510001', 510001, 'K1C1', 5101, 'L', DATE '2026-12-17', DATE '2027-12-17', 'Q', 100000, 7, 7002, 'Y', 3000),"
						+ " ('K1', 'K1', 'FD', 'FD1', '510002', 510002, 'K1C1', 5101, 'L', DATE '2026-10-01', DATE '2027-04-01', 'O', 50000, 6, 7003, 'N', 0)");
	}

	/**
	 * K1 deposit value carrying the acting user; the OFFICER stamped on the lien rows comes from
	 * this user.
	 */
	static TDAccount tdK1(long isn, String user) {
		TDAccount acct = new TDAccount();
		acct.setBank("K1");
		acct.setBranch("K1");
		acct.setModule("FD");
		acct.setScheme("FD1");
		acct.setAcctNo(String.valueOf(isn));
		acct.setAcctIsn(isn);
		acct.setUserId(user);
		return acct;
	}

	/**
	 * Seeds two liens awaiting authorisation: status 'L' with only a LIENUSERID. One authorisation
	 * by OFFICER stamps the officer and the remark on both rows.
	 */
	@Test
	void lienAuthorisedThenItsRevokeAuthorised() throws Exception {
		setUpBankK1();
		TestServer.sql("INSERT INTO LIENREGISTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, LIENACCOUNTISN, LIENAMOUNT, STATUS, LIENDATE, LIENUSERID, SRLNO) VALUES"
				+ " ('K1', 'K1', 'FD', 'FD1', '510001', 510001, 519001, 1000, 'L', DATE '2026-12-17', 'CLERK', 1),"
				+ " ('K1', 'K1', 'FD', 'FD1', '510001', 510001, 519002, 2000, 'L', DATE '2026-12-17', 'CLERK', 2)");
		assertEquals("SUCCESS", td.lienAuthorisation(tdK1(510001, "OFFICER"), "LOAN SECURITY", Date.valueOf("2026-12-17")));
		assertEquals("OFFICER LOAN SECURITY,OFFICER LOAN SECURITY", one("SELECT GROUP_CONCAT(CONCAT(LIENOFFICERID, ' ', LIENREMARKS) ORDER BY SRLNO) FROM LIENREGISTER WHERE BANK = 'K1'"));
		// With both liens authorised, nothing is pending, and a second authorisation is expected
		// to throw.
		assertThrows(Exception.class, () -> td.lienAuthorisation(tdK1(510001, "OFFICER"), "AGAIN", Date.valueOf("2026-12-17")));

		// Stands in for the clerk's revoke request on lien 2 by setting its revoke user and date.
		// The officer then authorises it by selecting position "0" of the lien array.
		TestServer.sql("UPDATE LIENREGISTER SET REVOKEUSERID = 'CLERK', REVOKEDATE = DATE '2026-12-17' WHERE BANK = 'K1' AND SRLNO = 2");
		Lien revoked = new Lien();
		revoked.setLienAcctIsn(519002);
		revoked.setLienAmount(2000);
		td.lienRevokeAuthorisation(tdK1(510001, "OFFICER"), "LOAN CLOSED", new Lien[] { revoked }, new String[] { "0" });
		// Lien 2 becomes R with officer and reason, and lien 1 stays L; CONCAT_WS skips lien 1's
		// NULL revoke columns, so it shows as just L.
		assertEquals("L,R OFFICER LOAN CLOSED", one("SELECT GROUP_CONCAT(CONCAT_WS(' ', STATUS, REVOKEOFFICERID, REVOKEREASON) ORDER BY SRLNO) FROM LIENREGISTER WHERE BANK = 'K1'"));
		// The account keeps LIENED 'Y' with 3000 - 2000 = 1000, since one lien still stands.
		assertEquals("Y 1000", one("SELECT CONCAT(LIENED, ' ', ROUND(LIENAMOUNT)) FROM ACCOUNTMASTER WHERE ACCOUNTISN = 510001"));
		// Revoking again finds no pending request and is expected to throw.
		assertThrows(Exception.class, () -> td.lienRevokeAuthorisation(tdK1(510001, "OFFICER"), "AGAIN", new Lien[] { revoked }, new String[] { "0" }));
	}

	/**
	 * Builds an authorisation request for K1 account isn with the new receipt number and
	 * instrument code TDR. No old number is set; the old numbers are the ones the test seeds in
	 * UNUSABLEINSTRHIST.
	 */
	static TermDepositInfo receiptChange(long isn, long newNo) {
		AccountKey key = new AccountKey("K1", "K1", "FD", "FD1", String.valueOf(isn));
		key.setAcctISN(isn);
		TdRecptInstrLnk link = new TdRecptInstrLnk();
		link.setInstrumentCode("TDR");
		TermDepositInfo info = new TermDepositInfo();
		info.setAccountKey(key);
		info.setTdReceiptInstrumentLnk(link);
		info.setNewReceiptNo(newNo);
		info.setBranchCurrDate(Date.valueOf("2026-12-17"));
		info.setUserCode("OFFICER");
		return info;
	}

	/**
	 * 510001's history row holds 7001, and 510002's holds 7000.
	 */
	@Test
	void receiptNumberChangesAuthorisedOrRejected() throws Exception {
		setUpBankK1();
		TestServer.sql("INSERT INTO UNUSABLEINSTRHIST (BANK, BRANCH, INSTRUMENTCODE, INSTRUMENTNO, REASON, ACTIONDATE, USERID, ACCOUNTISN) VALUES"
				+ " ('K1', 'K1', 'TDR', 7001, 'TORN', DATE '2026-12-17', 'CLERK', 510001), ('K1', 'K1', 'TDR', 7000, 'LOST', DATE '2026-12-17', 'CLERK', 510002)");
		td.authTDReceiptNoChange(receiptChange(510001, 7002), "A");
		td.authTDReceiptNoChange(receiptChange(510002, 7003), "R");
		// Authorising 510001 keeps receipt 7002. Rejecting 510002 puts back 7000, the number in
		// its history row, in place of 7003.
		assertEquals("7002,7000", one("SELECT GROUP_CONCAT(TDRECEIPTNO ORDER BY ACCOUNTISN) FROM ACCOUNTMASTER WHERE BANK = 'K1'"));
		// Only 7001 remains, stamped with OFFICER; the rejected change's history row 7000 is gone.
		assertEquals("7001 OFFICER", one("SELECT GROUP_CONCAT(CONCAT(INSTRUMENTNO, ' ', OFFICERID)) FROM UNUSABLEINSTRHIST WHERE BANK = 'K1'"));
		// 510001 has nothing pending any more, so a second authorisation is expected to throw.
		assertThrows(Exception.class, () -> td.authTDReceiptNoChange(receiptChange(510001, 7002), "A"));
	}

	@Test
	void asOnDateChangeSetsTheEstimatedInterestForTds() throws Exception {
		// Customer K1C1's total estimate starts at 0, although 510002 already has an estimate of
		// 1500.
		setUpBankK1();
		TestServer.sql("INSERT INTO CUSTIDFORTDS (BANK, CUSTOMERID, CUSTOMERISN, FINANCIALYEAR, TDSCATEGORY, TAXEXEMPTED, CUSTESTIMTDINTRST) VALUES"
				+ " ('K1', 'K1C1', 5101, 2026, 'IND', 'N', 0)",
				"INSERT INTO CUSTOMERACSFORTDS (BANK, BRANCH, CUSTOMERID, ACCOUNTISN, CUSTOMERISN, FINANCIALYEAR, ESTIMATEDINTEREST) VALUES"
				+ " ('K1', 'K1', 'K1C1', 510002, 5101, 2026, 1500)");
		TDAccount acct = tdK1(510001, "CLERK");
		acct.setTdPaymentMode("Q");
		acct.setOpenDate(Date.valueOf("2026-12-17"));
		acct.setMaturityDate(Date.valueOf("2027-12-17"));
		acct.setInterestRate(7);
		acct.setUnitOfPeriod("M");
		acct.setPeriod(12);
		td.changeAsOnDate(acct, Date.valueOf("2026-12-17"), 7, 0);
		// The second identical call checks that 510001's estimate is set, not added to: the result
		// is one value of 2013.70, not 4027.40.
		td.changeAsOnDate(acct, Date.valueOf("2026-12-17"), 7, 0);
		// 100000 x 7 x 105 days (17 Dec to 31 Mar) / 36500
		assertEquals("2013.70,1500.00", one("SELECT GROUP_CONCAT(ROUND(ESTIMATEDINTEREST, 2) ORDER BY ACCOUNTISN) FROM CUSTOMERACSFORTDS WHERE BANK = 'K1'"));
		// The customer's total is the sum over its accounts: 2013.70 + 1500 = 3513.70.
		assertEquals("3513.70", one("SELECT ROUND(CUSTESTIMTDINTRST, 2) FROM CUSTIDFORTDS WHERE BANK = 'K1'"));
	}

	/**
	 * Builds one paid-interest record of K3 deposit 513001 for a payment date, holding the tax
	 * deducted and the amount it is changed to.
	 */
	static dm.persist.accounts.TDInterestPayHist tdsPaid(String payDate, double tds, double modified) {
		dm.persist.accounts.TDInterestPayHist paid = new dm.persist.accounts.TDInterestPayHist();
		paid.setBank("K3");
		paid.setBranch("K3");
		paid.setModule("FD");
		paid.setScheme("FD1");
		paid.setAcctNo("513001");
		paid.setInterestPaymentDate(Date.valueOf(payDate));
		paid.setTdsAmount(tds);
		paid.setModifiedTDSAmount(modified);
		paid.setUserCode("OFFICER");
		paid.setCurrentDate(Date.valueOf("2026-12-17"));
		return paid;
	}

	/**
	 * The history row of 30 Sep 2026 shows 500 deducted from 5000 interest that was credited to
	 * savings 513002. Reducing the tax to 200 is expected to credit the 300 difference to 513002.
	 * The history row, the customer's yearly total and the account's yearly total are all expected
	 * to become 200.
	 */
	@Test
	void tdsRecoveredReversedToTheInterestAccount() throws Exception {
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'K3'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'K3'",
				"DELETE FROM GENERALLEDGER WHERE BANK = 'K3'", "DELETE FROM TDINTPAYHIST WHERE BANK = 'K3'",
				"DELETE FROM CUSTIDFORTDS WHERE BANK = 'K3'", "DELETE FROM CUSTOMERACSFORTDS WHERE BANK = 'K3'",
				"DELETE FROM SEQUENCENUMBERS WHERE BANK = 'K3'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'K3'",
				"DELETE FROM TRANSFERDETAIL WHERE BANK = 'K3'", "DELETE FROM TRANSACTIONS WHERE BANK = 'K3'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY, YEARBEGINDATE, TDSPAYGLISN)"
						+ " VALUES ('K3', 'K3', 'MAIN', DATE '2026-12-17', 'INR', DATE '2026-04-01', 513900)",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, DESCRIPTION) VALUES ('K3', 'K3', 'GL', 'TDS', '513900', 513900, 'TDS PAYABLE')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, ACCOUNTSTATUS, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('K3', 'K3', 'FD', 'FD1', '513001', 513001, 5131, 'L', 'INR', 100000, 100000), ('K3', 'K3', 'SB', 'SB1', '513002', 513002, 5131, 'L', 'INR', 0, 0)",
				"INSERT INTO TDINTPAYHIST (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, INTPAYMENTDT, INTAMOUNT, INTCRACCTISN, TDSAMOUNT)"
						+ " VALUES ('K3', 'K3', 'FD', 'FD1', '513001', 513001, 5131, DATE '2026-09-30', 5000, 513002, 500)",
				"INSERT INTO CUSTIDFORTDS (BANK, CUSTOMERID, CUSTOMERISN, FINANCIALYEAR, CUSTTDSDEDUCTED) VALUES ('K3', 'K3C1', 5131, 2026, 500)",
				"INSERT INTO CUSTOMERACSFORTDS (BANK, BRANCH, CUSTOMERID, ACCOUNTISN, CUSTOMERISN, FINANCIALYEAR, TDSDEDUCTED) VALUES ('K3', 'K3', 'K3C1', 513001, 5131, 2026, 500)",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('K3', 'K3', 'B', 513100)");
		td.doTDSRecoveredReversal(new dm.persist.accounts.TDInterestPayHist[] { tdsPaid("2026-09-30", 500, 200) });
		assertEquals("300", one("SELECT ROUND(LOCALLEDGERBALANCE) FROM ACCOUNTMASTER WHERE ACCOUNTISN = 513002"));
		assertEquals("200 200 200", one("SELECT CONCAT(ROUND(H.TDSAMOUNT), ' ', ROUND(C.CUSTTDSDEDUCTED), ' ', ROUND(A.TDSDEDUCTED)) FROM TDINTPAYHIST H, CUSTIDFORTDS C, CUSTOMERACSFORTDS A"
				+ " WHERE H.BANK = 'K3' AND C.BANK = 'K3' AND A.BANK = 'K3'"));
		// 31 Oct 2026 matches no history row, and the call is expected to throw.
		assertThrows(Exception.class, () -> td.doTDSRecoveredReversal(new dm.persist.accounts.TDInterestPayHist[] { tdsPaid("2026-10-31", 500, 200) }));
	}

	/**
	 * K4 request for a 12-month deposit in category GEN with compounding basis 'Q'. The successful
	 * calls set either the interest wanted or the deposit amount, leaving the other 0.
	 */
	static dm.persist.accounts.TDCalculatorInfo calculator(String payMode, double interestWanted, double deposit) {
		dm.persist.accounts.TDCalculatorInfo info = new dm.persist.accounts.TDCalculatorInfo();
		info.setBank("K4");
		info.setBranch("K4");
		info.setModule("fd");
		info.setInterestCategory("GEN");
		info.setUnitOFPeriod("M");
		info.setPeriod(12);
		info.setCurrentDate(Date.valueOf("2026-12-17"));
		info.setDiscountApplicable("N");
		info.setInterestPayMode(payMode);
		info.setTotalInterestRequired(interestWanted);
		info.setDepositAmountRequired(deposit);
		info.setInterestCompoundingBasis("Q");
		return info;
	}

	/**
	 * The single rate row gives 8% for 1 to 24 months and 0 to 730 days, so a 12-month deposit
	 * falls in it.
	 */
	@Test
	void calculatorGivesInterestForADepositOrTheDepositForAnInterest() throws Exception {
		TestServer.sql("DELETE FROM TDINTERESTRATES WHERE BANK = 'K4'",
				"INSERT INTO TDINTERESTRATES (BANK, INTERESTCATEGORY, EFFECTIVEDATE, FROMAMOUNT, MONTHSFROM, MONTHSTO, DAYSFROM, DAYSTO, INTERESTRATE)"
						+ " VALUES ('K4', 'GEN', DATE '2026-01-01', 0, 1, 24, 0, 730, 8)");
		// paid out quarterly: simple interest; on maturity: compounded quarterly, 100000 x 1.02^4
		Object[] paidOut = td.fetchInterestORDepositDetails(calculator("Q", 0, 100000)).getOutParamVals();
		// Out values 0, 1 and 2 are interest, deposit and total. With quarterly payout the
		// interest is simple: 100000 x 8 x 12 / 1200 = 8000, and the total is 108000.
		assertEquals("8000.0 100000.0 108000.0", ((Number) paidOut[0]).doubleValue() + " " + ((Number) paidOut[1]).doubleValue() + " " + ((Number) paidOut[2]).doubleValue());
		// Reverse case: asking for 8243.22 of interest, 108243.22 - 100000 when compounded
		// quarterly, gives back a deposit within 0.1 of 100000.
		Object[] cumulative = td.fetchInterestORDepositDetails(calculator("O", 8243.22, 0)).getOutParamVals();
		assertEquals(100000.0, ((Number) cumulative[1]).doubleValue(), 0.1);
		// With neither interest nor deposit given, the call is expected to throw.
		assertThrows(Exception.class, () -> td.fetchInterestORDepositDetails(calculator("O", 0, 0)));
	}

	/**
	 * Inputs for calculateInterestOnTDS, keyed by the names the bean reads. The dates are fixed
	 * from 1 Oct to 17 Dec 2026, 30 + 30 + 17 = 77 days. lngRoundOffLcyFactor 1 rounds to whole
	 * units, as 632.88 becoming 633 shows.
	 */
	static java.util.Hashtable<String, Object> excessQuery(long isn, double rate) {
		java.util.Hashtable<String, Object> query = new java.util.Hashtable<>();
		query.put("Bank", "K1");
		query.put("Branch", "K1");
		query.put("AccountISN", Long.valueOf(isn));
		query.put("OpenDate", Date.valueOf("2026-10-01"));
		query.put("MatDate", Date.valueOf("2026-12-17"));
		query.put("InterestRate", Double.valueOf(rate));
		query.put("AccClosure", "C");
		query.put("InstlMntRndFlag", "N");
		query.put("lngRoundOffLcyFactor", Long.valueOf(1));
		return query;
	}

	@Test
	void excessInterestOfADepositForTdsRecovery() throws Exception {
		setUpBankK1();
		// Gives both K1 deposits 1000 of interest already paid; the result is that 1000 less the
		// interest due, and never below 0.
		TestServer.sql("UPDATE ACCOUNTMASTER SET INTPAIDLOCAL = 1000 WHERE BANK = 'K1'");
		IAccountMgr accounts = TestServer.lookup("IAccountMgr");
		// 50000 x 6 x 77 days / 36500 = 632.88, rounded to 633, against 1000 given
		assertEquals(367.0, accounts.calculateInterestOnTDS(excessQuery(510002, 6)));
		// 100000 x 7 x 77 / 36500 = 1476.71 is more than the 1000 given, so there is no excess.
		assertEquals(0.0, accounts.calculateInterestOnTDS(excessQuery(510001, 7)));
	}

	/**
	 * Deposit 515001 matures on the branch date, with quarterly payment and interest last paid on
	 * 17 Sep 2026 (1764.38). The closing interest covers only the span since that payment.
	 */
	@Test
	void maturedDepositClosingInfoCarriesItsInterestSinceTheLastPayment() throws Exception {
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'K5'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'K5'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'K5'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'K5'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'K5'", "DELETE FROM CUSTOMER WHERE BANK = 'K5'",
				"DELETE FROM GENERALLEDGER WHERE BANK = 'K5'", "DELETE FROM CALENDER WHERE BANK = 'K5'",
				"INSERT INTO CALENDER (BANK, BRANCH, PROCESSDATE, DATEFLAG) VALUES ('K5', 'K5', DATE '2026-12-17', 'N')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, DESCRIPTION) VALUES"
						+ " ('K5', 'K5', 'GL', 'PRV', '515901', 515901, 'TD INTEREST PROVISION'), ('K5', 'K5', 'GL', 'INT', '515902', 515902, 'TD INTEREST PAID'),"
						+ " ('K5', 'K5', 'GL', 'MAT', '515903', 515903, 'MATURED DEPOSITS')",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS) VALUES ('K5', 'K5C1', 5151, 'K5 DEPOSITOR', 'A')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('K5', 'FD', 'FIXED DEPOSITS', 'TD')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, PREFIX, SUFFIX) VALUES ('K5', 'K5 BANK', 'K5', ' ')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY, YEARBEGINDATE, YEARENDDATE)"
						+ " VALUES ('K5', 'K5', 'MAIN', DATE '2026-12-17', 'INR', DATE '2026-04-01', DATE '2027-03-31')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, XFRMATINTRSTONCLS, DPSTORINSTLMNTFRQ, INTCMPNDNGBASIS, DAYSINYEAR,"
						+ " INTPRVNMODULE, INTPRVNSCHEME, INTPRVNACCOUNTNO, INTACMODULE, INTACSCHEME, INTACCOUNTNO, MATDEPMODULE, MATDEPSCHEME, MATDEPACCOUNTNO)"
						+ " VALUES ('K5', 'K5', 'FD', 'FD1', 'FIXED', 'Y', 'Y', 'I', 'N', 365, 'GL', 'PRV', '515901', 'GL', 'INT', '515902', 'GL', 'MAT', '515903')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, CUSTOMERISN, NAMELONG, ACCOUNTSTATUS, OPENDATE, MATURITYDATE,"
						+ " TDPAYMENTMODE, PRNCPLAMTLOCAL, INTERESTRATE, INTPAIDLOCAL, INTPAYCHARGEDDATE, LOCALLEDGERBALANCE, LKLAVAILBAL, CURRENCYCODE, UNITOFPERIOD, PERIOD,"
						+ " FREEZECODE, CLOSINGDATE, LASTTXNDATE, PRCSSDFRMTRTY) VALUES"
						+ " ('K5', 'K5', 'FD', 'FD1', '515001', 515001, 'K5C1', 5151, 'K5 DEPOSITOR', 'L', DATE '2026-06-17', DATE '2026-12-17', 'Q', 100000, 7, 1764.38,"
						+ " DATE '2026-09-17', 100000, 100000, 'INR', 'M', 6, 'N', DATE '2026-06-17', DATE '2026-09-17', 'N')");
		IAccountMgr accounts = TestServer.lookup("IAccountMgr");
		AccountClosingInfo info = accounts.getTDAccountClosingInfo(new AccountKey("K5", "K5", "FD", "FD1", "515001"), " ", 0);
		// 100000 x 7 x 91 days (17 Sep to 17 Dec) / 36500
		assertEquals(1745.21, info.getTDInterestAmt(), 0.001);
		// The closing info read the pending outward slips; the customer's cash paid out today is then summed over its TD accounts.
		TestServer.sql("DELETE FROM CASHTXNBATCHLINE WHERE BANK = 'K5'", "INSERT INTO CASHTXNBATCHLINE (BANK, BRANCH, BATCHNO, SERIALNO, TXNDATE, ACCOUNTISN,"
				+ " LCYEQUIVALENT, TXNINDICATOR, TXNSTATUS) VALUES ('K5', 'K5', 5151, 1, DATE '2026-12-17', 515001, 2500, 'CSDR', 'A')");
		// The cash line is a CSDR of 2500 on 515001 with status 'A', dated the branch date.
		// Setting that date on info selects the day whose lines are summed, expected to be 2500.
		info.setBranchCurrDate(Date.valueOf("2026-12-17"));
		assertEquals(2500.0, accounts.fetchSumOfLcyEquivalentAmount(info, new AccountKey("K5", "K5", "FD", "FD1", "515001")), 0.001);
	}

	/**
	 * Customer K6C1 has two recurring deposits of six 1000 instalments. 516001 is under
	 * implemented scheme RD1, and 516002 under RD0, which has IMPLEMENTED 'N'. Only 516002 gets
	 * monthly credits, on the 17th from June to November, mixing CSCR and TRCR. SCHEMEPRODUCTLINK
	 * ties product code '017' to module RD, scheme RD1.
	 */
	static void setUpBankK6() throws Exception {
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'K6'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'K6'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'K6'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'K6'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'K6'", "DELETE FROM CUSTOMER WHERE BANK = 'K6'",
				"DELETE FROM GENERALLEDGER WHERE BANK = 'K6'", "DELETE FROM CALENDER WHERE BANK = 'K6'", "DELETE FROM PRODUCTS WHERE BANK = 'K6'",
				"DELETE FROM TRANSACTIONS WHERE BANK = 'K6'", "DELETE FROM SCHEMEPRODUCTLINK WHERE BANK = 'K6'", "DELETE FROM INTERESTONPRODUCTS WHERE BANK = 'K6'",
				"DELETE FROM PRODUCTMASTER WHERE BANK = 'K6'", "INSERT INTO PRODUCTMASTER (BANK, PRODUCTCODE, DESCRIPTION) VALUES ('K6', '017', 'RD PRODUCT')",
				"INSERT INTO SCHEMEPRODUCTLINK (BANK, BRANCH, MODULE, SCHEME, PRODUCTCODE, INTERESTCODE, GLHEADISN, ACCOUNTNO, DRCRFLAG, GLBANK, GLBRANCH, GLMODULE, GLSCHEME)"
						+ " VALUES ('K6', 'K6', 'RD', 'RD1', '017', 'RDI', 516902, '516902', 'C', 'K6', 'K6', 'GL', 'INT')",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS) VALUES ('K6', 'K6C1', 5161, 'K6 SAVER', 'A')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('K6', 'RD', 'RECURRING DEPOSITS', 'TD')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, PREFIX, SUFFIX) VALUES ('K6', 'K6 BANK', 'K6', ' ')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY, YEARBEGINDATE, YEARENDDATE)"
						+ " VALUES ('K6', 'K6', 'MAIN', DATE '2026-12-17', 'INR', DATE '2026-04-01', DATE '2027-03-31')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, DESCRIPTION) VALUES"
						+ " ('K6', 'K6', 'GL', 'PRV', '516901', 516901, 'RD INTEREST PROVISION'), ('K6', 'K6', 'GL', 'INT', '516902', 516902, 'RD INTEREST PAID'),"
						+ " ('K6', 'K6', 'GL', 'MAT', '516903', 516903, 'MATURED DEPOSITS')",
				"INSERT INTO CALENDER (BANK, BRANCH, PROCESSDATE, DATEFLAG) VALUES ('K6', 'K6', DATE '2026-12-17', 'N')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, XFRMATINTRSTONCLS, DPSTORINSTLMNTFRQ, INTCMPNDNGBASIS, DAYSINYEAR,"
						+ " INTPRVNMODULE, INTPRVNSCHEME, INTPRVNACCOUNTNO, INTACMODULE, INTACSCHEME, INTACCOUNTNO, MATDEPMODULE, MATDEPSCHEME, MATDEPACCOUNTNO)"
						+ " VALUES ('K6', 'K6', 'RD', 'RD1', 'RECURRING', 'Y', 'Y', 'M', 'N', 365, 'GL', 'PRV', '516901', 'GL', 'INT', '516902', 'GL', 'MAT', '516903'),"
						+ " ('K6', 'K6', 'RD', 'RD0', 'RECURRING NEW', 'N', 'Y', 'M', 'N', 365, 'GL', 'PRV', '516901', 'GL', 'INT', '516902', 'GL', 'MAT', '516903')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, CUSTOMERISN, NAMELONG, ACCOUNTSTATUS, OPENDATE, MATURITYDATE,"
						+ " PRNCPLAMTLOCAL, INTERESTRATE, LOCALLEDGERBALANCE, LKLAVAILBAL, CURRENCYCODE, UNITOFPERIOD, PERIOD, FREEZECODE, CLOSINGDATE, LASTTXNDATE,"
						+ " PRCSSDFRMTRTY, INSTLMNTAMTLCL, RDNOFINSTLMNTS) VALUES"
						+ " ('K6', 'K6', 'RD', 'RD1', '516001', 516001, 'K6C1', 5161, 'K6 SAVER', 'L', DATE '2026-06-17', DATE '2026-12-17', 1000, 7, 6000, 6000, 'INR',"
						+ " 'M', 6, 'N', DATE '2026-06-17', DATE '2026-11-17', 'N', 1000, 6),"
						+ " ('K6', 'K6', 'RD', 'RD0', '516002', 516002, 'K6C1', 5161, 'K6 SAVER', 'L', DATE '2026-06-17', DATE '2026-12-17', 1000, 7, 6000, 6000, 'INR',"
						+ " 'M', 6, 'N', DATE '2026-06-17', DATE '2026-11-17', 'N', 1000, 6)",
				"INSERT INTO TRANSACTIONS (TXNNO, ENTEREDDATE, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, TXNAMOUNT, LCYEQUIVALENT, TXNINDICATOR, TXNSTATUS) VALUES"
						+ " (516101, DATE '2026-06-17', 'K6', 'K6', 'RD', 'RD0', '516002', 516002, 1000, 1000, 'CSCR', 'A'),"
						+ " (516102, DATE '2026-07-17', 'K6', 'K6', 'RD', 'RD0', '516002', 516002, 1000, 1000, 'CSCR', 'A'),"
						+ " (516103, DATE '2026-08-17', 'K6', 'K6', 'RD', 'RD0', '516002', 516002, 1000, 1000, 'TRCR', 'A'),"
						+ " (516104, DATE '2026-09-17', 'K6', 'K6', 'RD', 'RD0', '516002', 516002, 1000, 1000, 'CSCR', 'A'),"
						+ " (516105, DATE '2026-10-17', 'K6', 'K6', 'RD', 'RD0', '516002', 516002, 1000, 1000, 'CSCR', 'A'),"
						+ " (516106, DATE '2026-11-17', 'K6', 'K6', 'RD', 'RD0', '516002', 516002, 1000, 1000, 'CSCR', 'A')");
	}

	/**
	 * Products for 516002 up to 17 Dec 2026 are the running balance after each monthly credit:
	 * 1000, 2000, and so on up to 6000. The TRCR of August counts like the cash credits.
	 */
	@Test
	void recurringDepositMonthlyProductsCreated() throws Exception {
		setUpBankK6();
		IAccountMgr accounts = TestServer.lookup("IAccountMgr");
		AccountProduct product = new AccountProduct();
		product.setBank("K6");
		product.setBranch("K6");
		product.setModule("RD");
		product.setScheme("RD0");
		product.setAcctNo("516002");
		product.setProductDate(Date.valueOf("2026-12-17"));
		accounts.createProductForRD(product, "CLERK");
		assertEquals("1000 2000 3000 4000 5000 6000", one("SELECT GROUP_CONCAT(ROUND(PRODUCTAMOUNT) ORDER BY PRODUCTDATE SEPARATOR ' ') FROM PRODUCTS WHERE BANK = 'K6' AND PRODUCTCODE = '017'"));
		// The products already exist for that date, so creating them again is expected to throw.
		assertThrows(Exception.class, () -> accounts.createProductForRD(product, "CLERK"));
	}

	@Test
	void recurringDepositInterestOnItsMonthlyProductsWhenClosed() throws Exception {
		setUpBankK6();
		// Three unposted products for 516001: 10000 on 30 Sep, 11000 on 30 Nov and 7000 on 31 Dec.
		// Only 21000 is expected to count, so the 7000 dated after the branch date of 17 Dec is
		// left out.
		TestServer.sql("INSERT INTO PRODUCTS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, PRODUCTCODE, PRODUCTDATE, PRODUCTAMOUNT, INTERESTPOSTED) VALUES"
				+ " ('K6', 'K6', 'RD', 'RD1', '516001', 516001, '017', DATE '2026-09-30', 10000, 'N'), ('K6', 'K6', 'RD', 'RD1', '516001', 516001, '017', DATE '2026-11-30', 11000, 'N'),"
				+ " ('K6', 'K6', 'RD', 'RD1', '516001', 516001, '017', DATE '2026-12-31', 7000, 'N')");
		IAccountMgr accounts = TestServer.lookup("IAccountMgr");
		AccountClosingInfo info = accounts.getTDAccountClosingInfo(new AccountKey("K6", "K6", "RD", "RD1", "516001"), " ", 0);
		// monthly products 21000 at 7% a month each: 21000 x 7 / 1200
		assertEquals(122.5, info.getTDInterestAmt(), 0.001);
	}

	/**
	 * Deposit 511001 was opened 1 Dec and never provided. 511002 was last provided on 30 Nov and
	 * has 1000 already payable. 511003 is closed.
	 */
	@Test
	void interestProvidedOnTheSchemesDepositsAndPosted() throws Exception {
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'KA'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'KA'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'KA'",
				"DELETE FROM GENERALLEDGER WHERE BANK = 'KA'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'KA'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'KA'",
				"DELETE FROM TRANSFERDETAIL WHERE BANK = 'KA'", "DELETE FROM TRANSACTIONS WHERE BANK = 'KA'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('KA', 'KA', 'MAIN', DATE '2026-12-17', 'INR')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, INTCMPNDNGBASIS, INTACMODULE, INTACSCHEME, INTACCOUNTNO,"
						+ " INTPRVNMODULE, INTPRVNSCHEME, INTPRVNACCOUNTNO) VALUES ('KA', 'KA', 'FD', 'FD1', 'FIXED', 'Y', 'N', 'GL', 'INT', '511091', 'GL', 'PRV', '511092')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, DESCRIPTION, CURRENCYCODE) VALUES"
						+ " ('KA', 'KA', 'GL', 'INT', '511091', 511091, 'TD INTEREST PAID', 'INR'), ('KA', 'KA', 'GL', 'PRV', '511092', 511092, 'TD INTEREST PROVISION', 'INR')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('KA', 'KA', 'B', 511100)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, OPENDATE, MATURITYDATE, LASTINTPROVDATE,"
						+ " PRNCPLAMTLOCAL, INTERESTRATE, INTPAYABLELOCAL) VALUES"
						+ " ('KA', 'KA', 'FD', 'FD1', '511001', 511001, 'L', DATE '2026-12-01', DATE '2027-12-01', NULL, 100000, 7.3, 0),"
						+ " ('KA', 'KA', 'FD', 'FD1', '511002', 511002, 'L', DATE '2026-01-01', DATE '2027-01-01', DATE '2026-11-30', 50000, 7.3, 1000),"
						+ " ('KA', 'KA', 'FD', 'FD1', '511003', 511003, 'C', DATE '2026-01-01', DATE '2027-01-01', NULL, 90000, 7.3, 0)");
		dm.persist.accounts.TDProvisionInfo info = new dm.persist.accounts.TDProvisionInfo();
		info.setAccountKey(new AccountKey("KA", "KA", "FD", "FD1", ""));
		info.setAsOnDate(Date.valueOf("2026-12-17"));
		info.setSavingFixedType("N");
		info.setUserCode("OFFICER");
		// As on 17 Dec, there are 16 days from 1 Dec and 17 days from 30 Nov. 511002 goes to 1000
		// + 170 = 1170, and the closed deposit stays at 0 with no provision date.
		td.callTdProvisionProcedure(info);
		// 100000 x 7.3 x 16 / 36500 = 320 and 50000 x 7.3 x 17 / 36500 = 170
		assertEquals("320 2026-12-17,1170 2026-12-17,0 -", one("SELECT GROUP_CONCAT(CONCAT(ROUND(INTPAYABLELOCAL), ' ', NVL(TO_CHAR(LASTINTPROVDATE, 'YYYY-MM-DD'), '-'))"
				+ " ORDER BY ACCOUNTISN) FROM ACCOUNTMASTER WHERE BANK = 'KA'"));
		// One pair of postings for the scheme's total 320 + 170 = 490. Ordered by ISN, the debit
		// falls on 511091 and the credit on 511092.
		assertEquals("490 TRDR,490 TRCR", one("SELECT GROUP_CONCAT(CONCAT(ROUND(TXNAMOUNT), ' ', TXNINDICATOR) ORDER BY ACCOUNTISN) FROM TRANSACTIONS WHERE BANK = 'KA'"));
		td.callTdProvisionProcedure(info);
		// The count staying at 2 shows that a repeat run on the same as-on date posts nothing
		// further.
		assertEquals("2", one("SELECT COUNT(*) FROM TRANSACTIONS WHERE BANK = 'KA'"));
	}

	@Test
	void interestPaymentMarkedByTransferThenAuthorised() throws Exception {
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'KB'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'KB'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'KB'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'KB'", "DELETE FROM GENERALLEDGER WHERE BANK = 'KB'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'KB'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'KB'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'KB'", "DELETE FROM TRANSACTIONS WHERE BANK = 'KB'",
				"DELETE FROM VOUCHERHEADER WHERE BANK = 'KB'", "DELETE FROM TDCSHINTPAIDHIST WHERE BANK = 'KB'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('KB', 'FD', 'FIXED DEPOSITS', 'TD'), ('KB', 'SB', 'SAVINGS', 'DD')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('KB', 'KB', 'MAIN', DATE '2026-12-17', 'INR')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, INTPRVNMODULE, INTPRVNSCHEME, INTPRVNACCOUNTNO)"
						+ " VALUES ('KB', 'KB', 'FD', 'FD1', 'FIXED', 'Y', 'GL', 'PRV', '512092')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, DESCRIPTION, CURRENCYCODE) VALUES ('KB', 'KB', 'GL', 'PRV', '512092', 512092, 'TD INTEREST PROVISION', 'INR')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('KB', 'KB', 'B', 512100)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, ACCOUNTSTATUS, CURRENCYCODE, PRNCPLAMTLOCAL, INTPAYABLELOCAL,"
						+ " INTPAIDLOCAL, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES ('KB', 'KB', 'FD', 'FD1', '512001', 512001, 'KBC1', 'L', 'INR', 100000, 1500, 0, 100000, 100000),"
						+ " ('KB', 'KB', 'SB', 'SB1', '512002', 512002, 'KBC1', 'L', 'INR', 0, 0, 0, 0, 0)");
		// The deposit and savings values carry only module, scheme and account number; bank,
		// branch and txn type 'T' sit on info.
		TDAccount deposit = new TDAccount();
		deposit.setModule("FD");
		deposit.setScheme("FD1");
		deposit.setAcctNo("512001");
		DDAccount savings = new DDAccount();
		savings.setModule("SB");
		savings.setScheme("SB1");
		savings.setAcctNo("512002");
		TermDepositInfo info = new TermDepositInfo();
		info.setBankCode("KB");
		info.setBranchCode("KB");
		info.setTxnType("T");
		info.setCustAccount(savings);
		info.setTdCustAcct(deposit);
		info.setTdInterestAmt(1500);
		info.setUserCode("CLERK");
		// The batch number is expected to be LASTSRLNO 512100 of sequence type 'B' plus one.
		long batch = td.markTDSimpleInterestPayment(info);
		assertEquals(512101, batch);

		VoucherHeader header = new VoucherHeader();
		header.setBank("KB");
		header.setBranch("KB");
		header.setAcctIsn(512001);
		header.setPaymentMode("T");
		header.setTransferBatchNo(batch);
		// The officer authorises by batch number and deposit ISN with payment mode 'T'. Interest
		// paid goes to 1500 and payable to 0, and savings 512002 receives 1500.
		td.authRejectTDIntPayMark(header, "A", "OFFICER");
		assertEquals("1500 0 1500", one("SELECT CONCAT(ROUND(T.INTPAIDLOCAL), ' ', ROUND(T.INTPAYABLELOCAL), ' ', ROUND(S.LOCALLEDGERBALANCE)) FROM ACCOUNTMASTER T, ACCOUNTMASTER S"
				+ " WHERE T.ACCOUNTISN = 512001 AND S.ACCOUNTISN = 512002"));
		deposit.setAcctNo("512999");
		// Account number 512999 has no row, and marking a payment on it is expected to throw.
		assertThrows(Exception.class, () -> td.markTDSimpleInterestPayment(info));
	}

	@Test
	void eTdsFileListsTheBranchsDeductionsOfTheYear() throws Exception {
		// Customer WC1 has two deduction rows: account 612002 in financial year 2026 and 612003 in
		// 2025. The file for 17 Dec 2026 is expected to hold one line, for 612002, leaving the
		// 2025 row out.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'W2'", "DELETE FROM CUSTOMERACSFORTDS WHERE BANK = 'W2'",
				"DELETE FROM CUSTOMER WHERE BANK = 'W2'", "DELETE FROM CUSTIDFORTDS WHERE BANK = 'W2'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY, YEARBEGINDATE) VALUES ('W2', 'W2', DATE '2026-12-17', DATE '2026-04-01')",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERISN, CUSTOMERID, NAME, PANGIRNO) VALUES ('W2', 612001, 'WC1', 'W DEPOSITOR', 'ABCDE1234F')",
				"INSERT INTO CUSTIDFORTDS (BANK, CUSTOMERID, CUSTOMERISN, FINANCIALYEAR, TDSCATEGORY) VALUES ('W2', 'WC1', 612001, 2026, 'IND')",
				"INSERT INTO CUSTOMERACSFORTDS (BANK, BRANCH, CUSTOMERID, ACCOUNTISN, CUSTOMERISN, FINANCIALYEAR, TDSDEDUCTED, TDSRECOVERABLE,"
						+ " DATEOFENTRY, MODULE, SCHEME, ACCOUNTNO, INTPAID, INTPAYABLE) VALUES"
						+ " ('W2', 'W2', 'WC1', 612002, 612001, 2026, 150, 0, DATE '2026-10-01', 'TD', 'TDW', '612002', 1500, 0),"
						+ " ('W2', 'W2', 'WC1', 612003, 612001, 2025, 90, 0, DATE '2025-10-01', 'TD', 'TDW', '612003', 900, 0)");
		// The download writes to this temporary path, which is then read back whole.
		java.io.File file = java.io.File.createTempFile("etds", ".txt");
		((dm.ejb.accounts.TDCommonCtlr) TestServer.lookup("TDCommonCtlr")).download(Date.valueOf("2026-12-17"), "W2", "W2", file.getPath());
		java.util.List<String> lines = java.nio.file.Files.readAllLines(file.toPath());
		assertEquals(1, lines.size(), lines.toString());
		// The line has pipe-separated fields starting with serial 1, and the line is matched by
		// prefix. Amounts are right-aligned to 12 characters with two decimals, and the entry date
		// is written day/month/year.
		assertTrue(lines.get(0).startsWith("1|ABCDE1234F|WC1|W DEPOSITOR|IND|TD|TDW|612002|W2|2026|     1500.00|01/10/2026|      150.00|"), lines.get(0));
	}

	// Deposits of bank 'BA', accounts 710xxx.

	static void setUpBankBA() throws Exception {
		// Scheme FD1 has SPRTRCPTTYPES 'N', and the receipt link is stored under scheme 'ALL' with
		// current number 7105 in series Q, inside the available book 7100-7199. Deposit 710001 has
		// an OFFICERID and 710002 has NULL; both start with receipt 0.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'BA'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'BA'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'BA'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'BA'", "DELETE FROM INSTRUMENTTYPES WHERE BANK = 'BA'", "DELETE FROM INVENTORYBOOKWISE WHERE BANK = 'BA'",
				"DELETE FROM TDRECEIPTINSTRLNK WHERE BANK = 'BA'", "DELETE FROM TDRECPTINVENTORY WHERE BANK = 'BA'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('BA', 'FD', 'FIXED DEPOSITS', 'TD')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('BA', 'BA', 'MAIN', DATE '2026-12-17', 'INR')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, SPRTRCPTTYPES) VALUES ('BA', 'BA', 'FD', 'FD1', 'FIXED', 'Y', 'N')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, NAMELONG, ACCOUNTSTATUS, OPENDATE, MATURITYDATE, PRNCPLAMTLOCAL,"
						+ " INTERESTRATE, LOCALLEDGERBALANCE, CURRENCYCODE, OFFICERID, TDRECEIPTNO) VALUES"
						+ " ('BA', 'BA', 'FD', 'FD1', '710001', 710001, 7101, 'BA SAVER', 'L', DATE '2026-06-17', DATE '2027-06-17', 50000, 7, 50000, 'INR', 'OFFICER', 0),"
						+ " ('BA', 'BA', 'FD', 'FD1', '710002', 710002, 7101, 'BA SAVER', 'L', DATE '2026-06-17', DATE '2027-06-17', 50000, 7, 50000, 'INR', NULL, 0)",
				"INSERT INTO INSTRUMENTTYPES (BANK, INSTRUMENTCODE, DESCRIPTION, INSTRUMENTINVENTORY, CURRENCYCODE) VALUES ('BA', 'TDR', 'TD RECEIPT', 'Y', 'INR')",
				"INSERT INTO INVENTORYBOOKWISE (BANK, BRANCH, INSTRUMENTTYPE, SERIES, STARTNO, ENDNO, BOOKSTATUS) VALUES ('BA', 'BA', 'TDR', 'Q', 7100, 7199, 'A')",
				"INSERT INTO TDRECEIPTINSTRLNK (BANK, BRANCH, MODULE, SCHEME, INSTRUMENTCODE, LASTINSTRNO, CURRENTINSTRNO, SERIES) VALUES ('BA', 'BA', 'FD', 'ALL', 'TDR', 7104, 7105, 'Q')");
	}

	/** The TD receipt of the deposit as the user has it on 17 December 2026, from the inventory or not. */
	static TdReceiptInfo receiptOf(IAccountMgr accounts, AccountKey key, boolean fromInventory, String user) throws Exception {
		// Reads the TDR receipt info and then stamps the acting user and the branch date on it,
		// for the issue and authorise calls that take it.
		TdReceiptInfo receipt = accounts.getTDReceiptInfo(key, "TDR", fromInventory);
		receipt.setUserCode(user);
		receipt.setBranchCurrDate(Date.valueOf("2026-12-17"));
		return receipt;
	}

	/**
	 * Issuing a NEW receipt gives 710001 the link's current number 7105 and moves the link to
	 * 7105/7106. It also adds an inventory row with status E in series Q.
	 */
	@Test
	void receiptIssuedToTheDepositThenAuthorised() throws Exception {
		setUpBankBA();
		IAccountMgr accounts = TestServer.lookup("IAccountMgr");
		AccountKey key = new AccountKey("BA", "BA", "FD", "FD1", "710001");
		key.setAcctISN(710001);
		TdReceiptInfo receipt = receiptOf(accounts, key, true, "CLERK");
		accounts.issueTDReceipt(receipt, "NEW");
		assertEquals("7105 7105 7106 E Q", one("SELECT CONCAT(A.TDRECEIPTNO, ' ', L.LASTINSTRNO, ' ', L.CURRENTINSTRNO, ' ', R.RECEIPTSTATUS, ' ', R.SERIES)"
				+ " FROM ACCOUNTMASTER A, TDRECEIPTINSTRLNK L, TDRECPTINVENTORY R WHERE A.ACCOUNTISN = 710001 AND L.BANK = 'BA' AND R.ACCOUNTISN = 710001"));
		TdReceiptInfo issued = receiptOf(accounts, key, true, "OFFICER");
		// Authorisation by OFFICER reads the issued receipt back and turns it from E to I.
		accounts.authorizeTDReceipt(issued);
		assertEquals("7105 I OFFICER", one("SELECT CONCAT(RECEIPTNO, ' ', RECEIPTSTATUS, ' ', OFFICERID) FROM TDRECPTINVENTORY WHERE ACCOUNTISN = 710001"));
		// an account not yet authorised gets no receipt
		assertThrows(Exception.class, () -> accounts.getTDReceiptInfo(new AccountKey("BA", "BA", "FD", "FD1", "710002"), "TDR", true));
	}

	@Test
	void duplicateReceiptAuthorisedCancelsTheReceiptItReplaces() throws Exception {
		setUpBankBA();
		// Account 710001 already holds 7102, itself a duplicate of 7101, which has status D.
		TestServer.sql("UPDATE ACCOUNTMASTER SET TDRECEIPTNO = 7102 WHERE BANK = 'BA' AND ACCOUNTISN = 710001",
				"INSERT INTO TDRECPTINVENTORY (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, RECEIPTNO, RECEIPTSTATUS, INSTRUMENTCODE, SERIES, DUPLICATEOFRCPT) VALUES"
						+ " ('BA', 'BA', 'FD', 'FD1', '710001', 710001, 7101, 'D', 'TDR', 'Q', NULL), ('BA', 'BA', 'FD', 'FD1', '710001', 710001, 7102, 'I', 'TDR', 'Q', 7101)");
		IAccountMgr accounts = TestServer.lookup("IAccountMgr");
		AccountKey key = new AccountKey("BA", "BA", "FD", "FD1", "710001");
		key.setAcctISN(710001);
		// The clerk reads with fromInventory false and issues for reason LOST; the officer then
		// reads with true and authorises. The new receipt 7105 is expected to name 7102 as the
		// receipt it duplicates.
		TdReceiptInfo receipt = receiptOf(accounts, key, false, "CLERK");
		accounts.issueTDReceipt(receipt, "LOST");
		TdReceiptInfo issued = receiptOf(accounts, key, true, "OFFICER");
		accounts.authorizeTDReceipt(issued);
		// 7102 is cancelled with the reason and still names 7101, the receipt it replaced in its turn
		assertEquals("7102 D LOST 7101,7105 I 7102", one("SELECT GROUP_CONCAT(CONCAT_WS(' ', RECEIPTNO, RECEIPTSTATUS, REASON, DUPLICATEOFRCPT) ORDER BY RECEIPTNO)"
				+ " FROM TDRECPTINVENTORY WHERE ACCOUNTISN = 710001 AND RECEIPTNO > 7101"));
	}

	@Test
	void authorisedLienRevokedByTheClerkThenByTheOfficer() throws Exception {
		setUpBankBA();
		// Both liens are already authorised (LIENOFFICERID set), and the account's total is 3000.
		TestServer.sql("DELETE FROM LIENREGISTER WHERE BANK = 'BA'", "UPDATE ACCOUNTMASTER SET LIENED = 'Y', LIENAMOUNT = 3000 WHERE BANK = 'BA' AND ACCOUNTISN = 710001",
				"INSERT INTO LIENREGISTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, LIENACCOUNTISN, LIENAMOUNT, STATUS, LIENDATE, LIENUSERID, LIENOFFICERID, SRLNO) VALUES"
						+ " ('BA', 'BA', 'FD', 'FD1', '710001', 710001, 710091, 1000, 'L', DATE '2026-12-01', 'CLERK', 'OFFICER', 1),"
						+ " ('BA', 'BA', 'FD', 'FD1', '710001', 710001, 710092, 2000, 'L', DATE '2026-12-01', 'CLERK', 'OFFICER', 2)");
		Lien lien = new Lien();
		lien.setBank("BA");
		lien.setBranch("BA");
		lien.setLienAcctIsn(710092);
		lien.setLienAmount(2000);
		lien.setRevokeReason("LOAN CLOSED");
		// The clerk's revoke is expected to return 1 and stamp the user, the branch date and the
		// reason on lien 2.
		assertEquals(1, td.revokeAuthorizedLienMarking(lien, 710001, "CLERK"));
		assertEquals("CLERK 2026-12-17 LOAN CLOSED", one("SELECT CONCAT_WS(' ', REVOKEUSERID, TO_CHAR(REVOKEDATE, 'YYYY-MM-DD'), REVOKEREASON) FROM LIENREGISTER WHERE BANK = 'BA' AND SRLNO = 2"));
		TDAccount acct = new TDAccount();
		acct.setBank("BA");
		acct.setBranch("BA");
		acct.setModule("FD");
		acct.setScheme("FD1");
		acct.setAcctNo("710001");
		acct.setAcctIsn(710001);
		acct.setUserId("OFFICER");
		// The officer's authorisation makes lien 2 R and lowers the total to 3000 - 2000 = 1000,
		// with lien 1 still standing.
		td.lienRevokeAuthorisation(acct, "LOAN CLOSED", new Lien[] { lien }, new String[] { "0" });
		assertEquals("L,R", one("SELECT GROUP_CONCAT(STATUS ORDER BY SRLNO) FROM LIENREGISTER WHERE BANK = 'BA'"));
		assertEquals("Y 1000", one("SELECT CONCAT(LIENED, ' ', ROUND(LIENAMOUNT)) FROM ACCOUNTMASTER WHERE ACCOUNTISN = 710001"));
		// Lien 2 is already revoked, so a further clerk revoke returns 0 instead of throwing.
		assertEquals(0, td.revokeAuthorizedLienMarking(lien, 710001, "CLERK"));
	}

	/**
	 * Wraps one BB transfer line at exchange rate 1, so the local equivalent equals the amount;
	 * the account number is the ISN as text.
	 */
	static Voucher closingLine(String module, String scheme, long isn, double amount, String indicator) {
		dm.persist.trans.TransferDetail line = new dm.persist.trans.TransferDetail();
		line.setBank("BB");
		line.setBranch("BB");
		line.setModule(module);
		line.setScheme(scheme);
		line.setAcctNo(String.valueOf(isn));
		line.setAcctIsn(isn);
		line.setTransactionAmount(amount);
		line.setLocalCurrencyEquivalent(amount);
		line.setExchangeRate(1);
		line.setCurrencyCode("INR");
		line.setTransactionIndicator(indicator);
		line.setParticulars("TD 710101 MATURED");
		return new Voucher(line);
	}

	/**
	 * Deposit 710101 holds 100000 at 7% and matures on the branch date after 183 days (17 Jun to
	 * 17 Dec 2026), with MATAMTPYBLELOCAL 103509.59. Savings 710102 starts at 0.
	 */
	@Test
	void maturedDepositClosedToSavingsThenAuthorisedAndPosted() throws Exception {
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'BB'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'BB'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'BB'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'BB'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'BB'", "DELETE FROM CUSTOMER WHERE BANK = 'BB'",
				"DELETE FROM GENERALLEDGER WHERE BANK = 'BB'", "DELETE FROM CALENDER WHERE BANK = 'BB'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'BB'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'BB'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'BB'", "DELETE FROM TRANSACTIONS WHERE BANK = 'BB'",
				"DELETE FROM ACCLOSERGSTR WHERE BANK = 'BB'", "DELETE FROM VOUCHERHEADER WHERE BANK = 'BB'", "DELETE FROM LOCKROWS WHERE HANDLEID LIKE '%BBBB%'",
				"DELETE FROM EXCEPTIONALTXNS WHERE BANK = 'BB'",
				"INSERT INTO CALENDER (BANK, BRANCH, PROCESSDATE, DATEFLAG) VALUES ('BB', 'BB', DATE '2026-12-17', 'N')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, DESCRIPTION, CURRENCYCODE) VALUES"
						+ " ('BB', 'BB', 'GL', 'PRV', '710901', 710901, 'TD INTEREST PROVISION', 'INR'), ('BB', 'BB', 'GL', 'INT', '710902', 710902, 'TD INTEREST PAID', 'INR'),"
						+ " ('BB', 'BB', 'GL', 'MAT', '710903', 710903, 'MATURED DEPOSITS', 'INR')",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS) VALUES ('BB', 'BBC1', 7101, 'BB DEPOSITOR', 'A')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('BB', 'FD', 'FIXED DEPOSITS', 'TD'), ('BB', 'SB', 'SAVINGS', 'DD'), ('BB', 'GL', 'LEDGER', 'OT')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, PREFIX, SUFFIX, TOKENREQUIRED) VALUES ('BB', 'BB BANK', 'BB', ' ', 'N')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY, YEARBEGINDATE, YEARENDDATE)"
						+ " VALUES ('BB', 'BB', 'MAIN', DATE '2026-12-17', 'INR', DATE '2026-04-01', DATE '2027-03-31')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('BB', 'BB', 'B', 710200)",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, XFRMATINTRSTONCLS, DPSTORINSTLMNTFRQ, INTCMPNDNGBASIS, DAYSINYEAR,"
						+ " INTPRVNMODULE, INTPRVNSCHEME, INTPRVNACCOUNTNO, INTACMODULE, INTACSCHEME, INTACCOUNTNO, MATDEPMODULE, MATDEPSCHEME, MATDEPACCOUNTNO, CLOSEAUTHREQD)"
						+ " VALUES ('BB', 'BB', 'FD', 'FD1', 'FIXED', 'Y', 'Y', 'I', 'N', 365, 'GL', 'PRV', '710901', 'GL', 'INT', '710902', 'GL', 'MAT', '710903', 'Y')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, CUSTOMERISN, NAMELONG, ACCOUNTSTATUS, OPENDATE, MATURITYDATE,"
						+ " TDPAYMENTMODE, PRNCPLAMTLOCAL, INTERESTRATE, INTPAIDLOCAL, INTPAYCHARGEDDATE, LOCALLEDGERBALANCE, LKLAVAILBAL, CURRENCYCODE, UNITOFPERIOD, PERIOD,"
						+ " FREEZECODE, CLOSINGDATE, LASTTXNDATE, PRCSSDFRMTRTY, MATAMTPYBLELOCAL) VALUES"
						+ " ('BB', 'BB', 'FD', 'FD1', '710101', 710101, 'BBC1', 7101, 'BB DEPOSITOR', 'L', DATE '2026-06-17', DATE '2026-12-17', 'O', 100000, 7, 0,"
						+ " DATE '2026-06-17', 100000, 100000, 'INR', 'M', 6, 'N', DATE '2026-06-17', DATE '2026-06-17', 'N', 103509.59),"
						+ " ('BB', 'BB', 'SB', 'SB1', '710102', 710102, 'BBC1', 7101, 'BB DEPOSITOR', 'L', DATE '2026-01-01', NULL,"
						+ " NULL, 0, 0, 0, NULL, 0, 0, 'INR', NULL, 0, 'N', NULL, NULL, 'N', 0)");
		IAccountMgr accounts = TestServer.lookup("IAccountMgr");
		AccountKey key = new AccountKey("BB", "BB", "FD", "FD1", "710101");
		AccountClosingInfo info = accounts.getTDAccountClosingInfo(key, " ", 0);
		info.setUserCode("CLERK");
		info.setAcctCurrencyCode("INR");
		info.setTxnType("C");
		// 100000 x 7 x 183 days / 36500
		assertEquals(3509.59, info.getTDInterestAmt(), 0.001);
		// The three lines balance: the debits of 100000 on the deposit and 3509.59 on interest GL
		// 710902 equal the 103509.59 credited to savings.
		double payable = 100000 + info.getTDInterestAmt();
		info = accounts.doTDAccountClosing(info, null, new Voucher[] { closingLine("FD", "FD1", 710101, 100000, "TRDR"),
				closingLine("GL", "INT", 710902, info.getTDInterestAmt(), "TRDR"), closingLine("SB", "SB1", 710102, payable, "TRCR") });
		// A positive batch number shows a transfer batch was created. The authorisation info is
		// read back by key and scheme, not carried over from info.
		assertTrue(info.getTransferBatchNo() > 0);

		AccountClosingInfo auth = accounts.getTDAccountClosingAuthInfo(key, "FD1", " ");
		auth.setOfficerId("OFFICER");
		accounts.authOrRejectTDClosingAccount(auth, 10);
		// After authorisation the deposit is C with a 0 balance and officer OFFICER. The savings
		// account holds 103509.59 with no officer, shown as '-' through NVL.
		assertEquals("C 0.00 OFFICER,L 103509.59 -", one("SELECT GROUP_CONCAT(CONCAT_WS(' ', ACCOUNTSTATUS, ROUND(LOCALLEDGERBALANCE, 2), NVL(OFFICERID, '-')) ORDER BY ACCOUNTISN)"
				+ " FROM ACCOUNTMASTER WHERE BANK = 'BB'"));
		// The closing is already authorised, so authorising it again is expected to throw.
		assertThrows(Exception.class, () -> accounts.authOrRejectTDClosingAccount(auth, 10));
	}

	/** Closing figures of single deposits of a scheme without an instalment frequency (DMSP_RDINTAMT): one at maturity, one before it at the
	 *  rate of the run, and one closed before the scheme's minimum days gets no interest but the warning; bank 'X6'. */
	@Test
	void closureInterestOfSingleDepositsAtMaturityAndBeforeIt() throws Exception {
		// The rate table gives 6% for 0-364 days and 7% for 365-3650 days, and MINACOPENDAYS is
		// 15. 616001 matures on the branch date after 365 days, 616002 is 183 days into a year,
		// and 616003 is 7 days old.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'X6'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'X6'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'X6'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'X6'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'X6'", "DELETE FROM CUSTOMER WHERE BANK = 'X6'",
				"DELETE FROM GENERALLEDGER WHERE BANK = 'X6'", "DELETE FROM CALENDER WHERE BANK = 'X6'", "DELETE FROM TDINTERESTRATES WHERE BANK = 'X6'",
				"INSERT INTO TDINTERESTRATES (BANK, INTERESTCATEGORY, EFFECTIVEDATE, FROMAMOUNT, MONTHSFROM, MONTHSTO, DAYSFROM, DAYSTO, INTERESTRATE)"
						+ " VALUES ('X6', 'GEN', DATE '2020-01-01', 0, 0, 11, 0, 364, 6), ('X6', 'GEN', DATE '2020-01-01', 0, 12, 120, 365, 3650, 7)",
				"INSERT INTO CALENDER (BANK, BRANCH, PROCESSDATE, DATEFLAG) VALUES ('X6', 'X6', DATE '2026-12-17', 'N')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, DESCRIPTION) VALUES"
						+ " ('X6', 'X6', 'GL', 'PRV', '616901', 616901, 'TD INTEREST PROVISION'), ('X6', 'X6', 'GL', 'INT', '616902', 616902, 'TD INTEREST PAID'),"
						+ " ('X6', 'X6', 'GL', 'MAT', '616903', 616903, 'MATURED DEPOSITS')",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS) VALUES ('X6', 'X6C1', 6161, 'X6 DEPOSITOR', 'A')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('X6', 'FD', 'FIXED DEPOSITS', 'TD')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, PREFIX, SUFFIX) VALUES ('X6', 'X6 BANK', 'X6', ' ')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY, YEARBEGINDATE, YEARENDDATE)"
						+ " VALUES ('X6', 'X6', 'MAIN', DATE '2026-12-17', 'INR', DATE '2026-04-01', DATE '2027-03-31')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, XFRMATINTRSTONCLS, DPSTORINSTLMNTFRQ, INTCMPNDNGBASIS, DAYSINYEAR,"
						+ " MINACOPENDAYS, INTPRVNMODULE, INTPRVNSCHEME, INTPRVNACCOUNTNO, INTACMODULE, INTACSCHEME, INTACCOUNTNO, MATDEPMODULE, MATDEPSCHEME, MATDEPACCOUNTNO)"
						+ " VALUES ('X6', 'X6', 'FD', 'FD1', 'FIXED', 'Y', 'Y', NULL, 'N', 365, 15, 'GL', 'PRV', '616901', 'GL', 'INT', '616902', 'GL', 'MAT', '616903')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, CUSTOMERISN, NAMELONG, ACCOUNTSTATUS, OPENDATE, MATURITYDATE,"
						+ " TDPAYMENTMODE, PRNCPLAMTLOCAL, INTERESTRATE, INTPAIDLOCAL, LOCALLEDGERBALANCE, LKLAVAILBAL, CURRENCYCODE, UNITOFPERIOD, PERIOD,"
						+ " FREEZECODE, CLOSINGDATE, LASTTXNDATE, PRCSSDFRMTRTY, MATAMTPYBLELOCAL, CATEGORY) VALUES"
						+ " ('X6', 'X6', 'FD', 'FD1', '616001', 616001, 'X6C1', 6161, 'X6 DEPOSITOR', 'L', DATE '2025-12-17', DATE '2026-12-17', 'O', 10000, 7, 0,"
						+ " 10000, 10000, 'INR', 'M', 12, 'N', DATE '2025-12-17', DATE '2025-12-17', 'N', 10700, 'GEN'),"
						+ " ('X6', 'X6', 'FD', 'FD1', '616002', 616002, 'X6C1', 6161, 'X6 DEPOSITOR', 'L', DATE '2026-06-17', DATE '2027-06-17', 'O', 20000, 7, 0,"
						+ " 20000, 20000, 'INR', 'M', 12, 'N', DATE '2026-06-17', DATE '2026-06-17', 'N', 21400, 'GEN'),"
						+ " ('X6', 'X6', 'FD', 'FD1', '616003', 616003, 'X6C1', 6161, 'X6 DEPOSITOR', 'L', DATE '2026-12-10', DATE '2027-12-10', 'O', 5000, 7, 0,"
						+ " 5000, 5000, 'INR', 'M', 12, 'N', DATE '2026-12-10', DATE '2026-12-10', 'N', 5350, 'GEN')");
		IAccountMgr accounts = TestServer.lookup("IAccountMgr");
		StringBuilder figures = new StringBuilder();
		for (long isn = 616001; isn <= 616003; isn++) {
			AccountKey key = new AccountKey("X6", "X6", "FD", "FD1", String.valueOf(isn));
			key.setAcctISN(isn);
			key.setBranchCurrDate(Date.valueOf("2026-12-17"));
			// The account is fetched by key and given the key back, so the branch date set above
			// travels with it.
			dm.persist.accounts.CustomerAccount acct = accounts.fetchCustomerAccount(key);
			acct.setAcctKey(key);
			// The second argument is true for 616002 and 616003, the two closed before maturity,
			// and false for 616001.
			TDPrematureClosureInfo info = accounts.fetchAcctDetailsForTDPrematureClosure(acct, isn != 616001);
			// Each deposit appends rate, interest and payable amount, then its warning texts
			// joined by spaces, then a comma and a space.
			figures.append(info.getInterestRate()).append(' ').append(info.getTotalIntAmt()).append(' ').append(info.getPayableAmount());
			for (dm.persist.accounts.WarningInfo warning : info.getWarningInfos())
				figures.append(' ').append(String.join(" ", warning.getWarnings()));
			figures.append(", ");
		}
		// 10000 x 7 x 365 days / 36500 at maturity; 20000 x 6 (the rate of 183 days) x 183 / 36500 before it; the third 7 days old
		assertEquals("7.0 700.0 10700.0, 6.0 601.64 20601.64, 0.0 0.0 5000.0 Acct closed before min no of days Applicable interest rate is zero, ", figures.toString());
	}

	@Test
	void partWithdrawalTdsIsThisInterestsAtTheCurrentRate() throws Exception {
		// Two rate rows for category IND: 20% from 1 Apr 2025 and 10% from 1 Apr 2026. On 17 Dec
		// 2026 the later row applies, so 1000 of interest gives 100. The 300 already recoverable
		// for the customer and the account does not change the result.
		TestServer.sql("DELETE FROM BANKPARAMETERS WHERE BANK = 'XD2'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'XD2'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'XD2'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'XD2'", "DELETE FROM CUSTIDFORTDS WHERE BANK = 'XD2'", "DELETE FROM CUSTOMERACSFORTDS WHERE BANK = 'XD2'",
				"DELETE FROM TDSRATEMASTER WHERE BANK = 'XD2'",
				"INSERT INTO BANKPARAMETERS (BANK, TDSEFFECTIVEDATE, TDSONPROJECTIONS) VALUES ('XD2', DATE '2020-04-01', 'N')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY, YEARBEGINDATE) VALUES ('XD2', 'XD2', DATE '2026-12-17', DATE '2026-04-01')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, TDSAPPLICABLE) VALUES ('XD2', 'XD2', 'FD', 'FD1', 'Y')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, OPENDATE) VALUES ('XD2', 'XD2', 'FD', 'FD1', '920001', 920001, 9201, DATE '2026-06-01')",
				"INSERT INTO CUSTIDFORTDS (BANK, BRANCH, CUSTOMERID, CUSTOMERISN, FINANCIALYEAR, TDSCATEGORY, TAXEXEMPTED, INTEXCDSTHRSHLD, CUSTINTPDANDPYBL, CUSTTDSDEDUCTED, CUSTTDSRCVRBL)"
						+ " VALUES ('XD2', 'XD2', 'XD2C1', 9201, 2026, 'IND', 'N', 'N', 0, 0, 300)",
				"INSERT INTO CUSTOMERACSFORTDS (BANK, BRANCH, CUSTOMERID, ACCOUNTISN, CUSTOMERISN, FINANCIALYEAR, TDSDEDUCTED, TDSRECOVERABLE, INTPAID)"
						+ " VALUES ('XD2', 'XD2', 'XD2C1', 920001, 9201, 2026, 0, 300, 0)",
				"INSERT INTO TDSRATEMASTER (BANK, TDSCATEGORY, EFFECTIVEDATE, TDSRATE, THRESHOLDLMT) VALUES ('XD2', 'IND', DATE '2025-04-01', 20, 500),"
						+ " ('XD2', 'IND', DATE '2026-04-01', 10, 500)");
		DHash tds = new DHash();
		tds.putString("strBank", "XD2");
		tds.putString("strBranch", "XD2");
		tds.putString("strModule", "FD");
		tds.putString("strScheme", "FD1");
		tds.putString("strAccountNo", "920001");
		tds.putLong("lngAccountISN", 920001);
		tds.putDate("dtCurrentDate", Date.valueOf("2026-12-17"));
		tds.putDouble("dblInterestAmount", 1000);
		tds.putString("strStatus", "online");
		assertEquals(100.0, ((TDPartWithdrawalCtlr) TestServer.lookup("TDPartWithdrawalCtlr")).getTDSAmount(tds));
	}
}
