/*
 * Drives the accounts module's server components, each looked up by name through TestServer,
 * against a database seeded with literal SQL, then reads the effect back as one string through the
 * one helper and DataCtlr. Each test works in its own bank code and deletes that bank's rows
 * before inserting, so tests can be rerun and don't depend on each other's order; setUp seeds bank
 * J3 once, and the E2 tests each call setUpBankE2 first. Queries pack several columns into one
 * string with CONCAT and ROUND so a single assertEquals covers a row. Builders such as openAuth,
 * freezeEntries, transferIn, deposit and savingsFor assemble the maps and beans the controllers
 * take.
 */
package dm.ejb.accounts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.bean.accounts.IAccountMgr;
import dm.common.DMEjbException;
import dm.ejb.cust.AddModCustIdCtlr;
import dm.persist.accounts.AccountFreezeInfo;
import dm.persist.accounts.AccountInfo;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.FreezeRegister;
import dm.bean.mmaint.IMMaintMgr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MaturityCtlr;
import dm.ejb.common.MemoCtlr;
import dm.ejb.trans.GetCrAccTransferCtlr;
import dm.ejb.utils.DHash;

import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** Jobs of the accounts module through the deployed controllers; bank 'J3'. */
class AccountsJobsTest {

	/**
	 * Shared row reader set once in setUp; one and the tests that build a RowSet go through it, so
	 * setUp has to run before them.
	 */
	static DataCtlr data;

	@BeforeAll
	static void setUp() throws Exception {
		data = TestServer.lookup("DataCtlr");
		// Deletes come before inserts so a rerun starts from the same rows; the two live accounts,
		// 3301 with customer 77 and 3302, are the memo target and the closing transfer's source
		// and destination below.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'J3'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'J3'",
				"DELETE FROM ACCOUNTSNEW WHERE BANK = 'J3'", "DELETE FROM ACCOUNTMEMO WHERE BANK = 'J3'",
				"DELETE FROM TEMPXFRTXN WHERE CLOSEDBANK = 'J3'", "DELETE FROM TDINTERESTRATES WHERE BANK = 'J3'",
				"DELETE FROM APYPRANMASTER WHERE BANK = 'J3'", "DELETE FROM INTERESTHISTORY WHERE BANK = 'J3'", "DELETE FROM TRANSFERHISTORY WHERE BANK = 'J3'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY) VALUES ('J3', 'J3', 'MAIN', DATE '2026-12-17')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, ACCOUNTSTATUS) VALUES"
						+ " ('J3', 'J3', 'SB', 'SB', '3301', 3301, 77, 'L'), ('J3', 'J3', 'CA', 'CA', '3302', 3302, 78, 'L')");
	}

	/**
	 * Returns the first column of the first row as text, or null when the query finds nothing;
	 * counts come back as strings such as '0', and rounded sums as text without decimals.
	 */
	static String one(String sql) throws Exception {
		RowSet rs = data.getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	@Test
	void newAccountAwaitsDetailsAndAuthorisation() throws Exception {
		AcctOpenCtlr open = TestServer.lookup("AcctOpenCtlr");
		Hashtable<String, Object> acct = new Hashtable<>();
		acct.put("strBank", "J3");
		acct.put("strBranch", "J3");
		acct.put("strModule", "SB");
		acct.put("strScheme", "SB");
		acct.put("strAccountNo", "3303");
		// A name containing an apostrophe checks that quoting carries it into ACCOUNTNAME intact.
		acct.put("strNameCust", "O'NEIL");
		acct.put("lngAccountISN", 3303L);
		acct.put("strCustId", "J3C1");
		acct.put("lngCustISN", 79L);
		acct.put("dtCurday", Date.valueOf("2026-12-17"));
		open.insertAccountNew(acct);
		// The new account is expected with its details marked entered (Y) and still unauthorised
		// (N).
		assertEquals("O'NEIL Y N", one("SELECT CONCAT(ACCOUNTNAME, ' ', DETAILSENTERED, ' ', AUTHORISED) FROM ACCOUNTSNEW WHERE ACCOUNTISN = 3303"));
	}

	@Test
	void memoWrittenThenAppended() throws Exception {
		MemoCtlr memo = TestServer.lookup("MemoCtlr");
		// Customer ISN 0 is passed, yet the row is expected to hold 77, the customer of account
		// 3301 seeded in setUp.
		memo.insertMemo("J3", "J3", "SB", "SB", "3301", 3301, 0, "PAN PENDING", "CLERK", "OFFICER");
		assertEquals("PAN PENDING 77", one("SELECT CONCAT(MEMO, ' ', CUSTOMERISN) FROM ACCOUNTMEMO WHERE ACCOUNTISN = 3301"));
		// The new text comes before the existing one in the arguments; the stored memo is the old
		// text, a comma, then the new.
		memo.appendMemo("J3", "J3", "SB", "SB", "3301", 3301, 77, "KYC DUE", "PAN PENDING", "CLERK", "OFFICER");
		assertEquals("PAN PENDING,KYC DUE", one("SELECT MEMO FROM ACCOUNTMEMO WHERE ACCOUNTISN = 3301"));
	}

	@Test
	void closingProceedsQueuedForTransferThenDiscarded() throws Exception {
		GetCrAccTransferCtlr credit = TestServer.lookup("GetCrAccTransferCtlr");
		Hashtable<String, Object> to = new Hashtable<>();
		to.put("Bank", "J3");
		to.put("Branch", "J3");
		to.put("Module", "CA");
		to.put("Scheme", "CA");
		to.put("AcctNo", "3302");
		to.put("AcctISN", 3302L);
		to.put("TxnAmt", 2500.0);
		to.put("Particulars", "CLOSURE OF 3301");
		to.put("CurrencyCode", "INR");
		to.put("ExchangeRate", 1.0);
		// The closing account is handed over as a RowSet from ACCOUNTMASTER and the credit side as
		// a map; the queued row is keyed by the closed account's ISN.
		credit.addNewClosingTempForCraditAcTransfer(data.getRowSet("SELECT * FROM ACCOUNTMASTER WHERE BANK = 'J3' AND ACCOUNTISN = 3301"), to);
		// ROUND strips the amount's decimals so the concatenation reads 2500, and TRCR is the
		// indicator expected on the queued row.
		assertEquals("3302 2500 TRCR", one("SELECT CONCAT(TRANSFERACCOUNTISN, ' ', ROUND(TRANSAMT), ' ', TRANSIND) FROM TEMPXFRTXN WHERE CLOSEDACISN = 3301"));

		DeleteClosingCtlr delete = TestServer.lookup("DeleteClosingCtlr");
		// Removal is by bank, branch and closed account ISN; the count of 0 confirms the queued
		// row is gone.
		delete.deleteClosingTemp("J3", "J3", 3301);
		assertEquals("0", one("SELECT COUNT(*) FROM TEMPXFRTXN WHERE CLOSEDACISN = 3301"));
	}

	@Test
	void closingInterestChargedOnceAndRecorded() throws Exception {
		// An uncharged (N) row of 120 already exists for the account, so the call meets both an
		// earlier row and a new amount.
		TestServer.sql("INSERT INTO INTERESTHISTORY (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, INTERESTCODE, INTERESTAMOUNT, CHARGED)"
				+ " VALUES ('J3', 'J3', 'TL', 'TL1', '3304', 3304, 'P1', 120, 'N')");
		TLAccountClosingCtlr closing = TestServer.lookup("TLAccountClosingCtlr");
		// DHash typed puts carry the posting: product P1, the day as ISO text and 75.5 of
		// interest.
		DHash interest = new DHash();
		interest.putString("strBank", "J3");
		interest.putString("strBranch", "J3");
		interest.putString("Module", "TL");
		interest.putString("Scheme", "TL1");
		interest.putString("AccountNo", "3304");
		interest.putLong("AccountISN", 3304);
		interest.putString("strprodcode", "P1");
		interest.putString("strcurrdate", "2026-12-17");
		interest.putDouble("intamt", 75.5);
		closing.insertupdateInterestHistory(interest);
		// Two rows remain; MIN(CHARGED) is 'Y' only if no row is still 'N', so the earlier row is
		// marked too, and 120 plus 75.5 gives 195.5.
		assertEquals("2 Y 195.5", one("SELECT CONCAT(COUNT(*), ' ', MIN(CHARGED), ' ', ROUND(SUM(INTERESTAMOUNT), 1)) FROM INTERESTHISTORY WHERE BANK = 'J3' AND ACCOUNTISN = 3304"));
	}

	@Test
	void transferOutRecordedAndSourceAccountClosed() throws Exception {
		TestServer.sql("INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS) VALUES ('J3', 'J3', 'TL', 'TL1', '3305', 3305, 'L')");
		TLTransferOutCtlr transferOut = TestServer.lookup("TLTransferOutCtlr");
		// Of the two amounts passed, the second, 48000, is the one expected as the advice amount,
		// and J9 as the other branch.
		transferOut.addNewTransferAcc("J3", "J3", Date.valueOf("2026-11-30"), "TL", "TL1", "3305", 3305, 310.0, 48000.0, "J9", "CLERK");
		assertEquals("O J9 48000", one("SELECT CONCAT(XFRINDICATOR, ' ', OTHERBRANCH, ' ', ROUND(ADVICEAMOUNT)) FROM TRANSFERHISTORY WHERE BANK = 'J3' AND ACCOUNTISN = 3305"));
		// Closing is a separate call after the history is written; it leaves status C on the
		// source account.
		transferOut.updateAccountMaster("J3", "J3", 3305);
		assertEquals("C", one("SELECT ACCOUNTSTATUS FROM ACCOUNTMASTER WHERE BANK = 'J3' AND ACCOUNTISN = 3305"));
	}

	@Test
	void depositRateIsTheLatestInForceForThePeriod() throws Exception {
		// Three rows share the 1 to 12 month and 0 to 364 day band with different effective dates;
		// a fourth covers 13 to 24 months and 365 to 999 days.
		TestServer.sql("INSERT INTO TDINTERESTRATES (BANK, INTERESTCATEGORY, EFFECTIVEDATE, FROMAMOUNT, DAYSFROM, DAYSTO, MONTHSFROM, MONTHSTO, INTERESTRATE) VALUES"
				+ " ('J3', 'GEN', DATE '2026-01-01', 0, 0, 364, 1, 12, 6.5), ('J3', 'GEN', DATE '2026-06-01', 0, 0, 364, 1, 12, 7),"
				+ " ('J3', 'GEN', DATE '2027-01-01', 0, 0, 364, 1, 12, 9),"
				+ " ('J3', 'GEN', DATE '2026-06-01', 0, 365, 999, 13, 24, 7.5)");
		MaturityCtlr maturity = TestServer.lookup("MaturityCtlr");
		Date open = Date.valueOf("2026-12-17");
		// Twelve months falls in the first band; of its rows, the mid-year one is the latest in
		// force on the opening day, so 7.0, while the row taking effect the next year is ignored.
		assertEquals(7.0, maturity.getInterestInfo("J3", "", "M", 12, open, Date.valueOf("2027-12-17"), 50000, "GEN"));
		// 400 days in unit D lands in the 365 to 999 day band, giving 7.5.
		assertEquals(7.5, maturity.getInterestInfo("J3", "", "D", 400, open, Date.valueOf("2028-01-21"), 50000, "GEN"));
		// Opened before the mid-year row took effect, so only the January row is in force: 6.5.
		assertEquals(6.5, maturity.getInterestInfo("J3", "", "M", 6, Date.valueOf("2026-03-01"), Date.valueOf("2026-09-01"), 50000, "GEN"));
	}

	@Test
	void categoryRateByDays() throws Exception {
		// The two bands share day 364, and both rows set a FROMAMOUNT of 100000.
		TestServer.sql("INSERT INTO TDINTERESTRATES (BANK, INTERESTCATEGORY, EFFECTIVEDATE, FROMAMOUNT, DAYSFROM, DAYSTO, INTERESTRATE) VALUES"
				+ " ('J3', 'J3STAFF', DATE '2026-01-01', 100000, 0, 364, 7), ('J3', 'J3STAFF', DATE '2026-01-01', 100000, 364, 999, 8)");
		MaturityCtlr maturity = TestServer.lookup("MaturityCtlr");
		// This overload takes no bank; 400 days matches only the upper band, and the 50000 amount,
		// below FROMAMOUNT, is still expected to find a rate.
		assertEquals(8.0, maturity.getInterestInfo("D", 400, Date.valueOf("2026-12-17"), Date.valueOf("2028-01-21"), 50000, "J3STAFF"));
		// At exactly 364 days, which both bands include, the lower band's 7.0 is expected.
		assertEquals(7.0, maturity.getInterestInfo("D", 364, Date.valueOf("2026-12-17"), Date.valueOf("2027-12-16"), 50000, "J3STAFF"));
	}

	@Test
	void pensionAccountNumberAllocatedThenReleased() throws Exception {
		TestServer.sql("INSERT INTO APYPRANMASTER (BANK, PRANNUMBER, STATUS) VALUES ('J3', 'J3PRAN01', 'F')");
		IMMaintMgr mmaint = TestServer.lookup("IMMaintMgr");
		// Moving to A stamps the allocation date passed in.
		mmaint.updatePranStatus("J3PRAN01", "A", Date.valueOf("2026-12-17"), false);
		assertEquals("A 2026-12-17", one("SELECT CONCAT(STATUS, ' ', TO_CHAR(ALLOCATIONDATE, 'YYYY-MM-DD')) FROM APYPRANMASTER WHERE PRANNUMBER = 'J3PRAN01'"));
		// With the last flag true the number moves to E and is expected to lose its allocation
		// date.
		mmaint.updatePranStatus("J3PRAN01", "E", Date.valueOf("2026-12-18"), true);
		// NVL supplies an empty string when the date is null, so the bare 'E' expected here means
		// the allocation date was cleared.
		assertEquals("E", one("SELECT CONCAT(STATUS, NVL(ALLOCATIONDATE, '')) FROM APYPRANMASTER WHERE PRANNUMBER = 'J3PRAN01'"));
	}

	// Jobs on bank 'E2'.

	static void setUpBankE2() throws Exception {
		// Called at the start of each E2 test rather than once, so rows left by another E2 test
		// are cleared before seeding; only the branch row is inserted here.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'E2'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'E2'",
				"DELETE FROM ACCOUNTSNEW WHERE BANK = 'E2'", "DELETE FROM ACCOUNTSCANCELLED WHERE BANK = 'E2'",
				"DELETE FROM FREEZEREGISTER WHERE BANK = 'E2'", "DELETE FROM TRANSFERHISTORY WHERE BANK = 'E2'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'E2'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'E2'", "DELETE FROM TRANSACTIONS WHERE BANK = 'E2'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, CREATEAUTHSAME) VALUES ('E2', 'E2', 'MAIN', DATE '2026-12-17', 'N')");
	}

	/** The message of the refusal, through the beans' wrapping (a nested bean's refusal reaches the client in the message only). */
	static String refusal(Executable call) {
		// Any exception type is accepted; the loop then walks the cause chain to the first
		// DMEjbException, or stops at the innermost cause when there is none, and returns that
		// message.
		Throwable t = assertThrows(Exception.class, call);
		while (!(t instanceof DMEjbException) && t.getCause() != null)
			t = t.getCause();
		return t.getMessage();
	}

	/**
	 * Action A authorises and C cancels; the cancel reason is only expected to show up for the
	 * cancelled account.
	 */
	static HashMap<String, Object> openAuth(long isn, String action) {
		HashMap<String, Object> auth = new HashMap<>();
		auth.put("bankCode", "E2");
		auth.put("branchCode", "E2");
		auth.put("userCode", "OFFICER");
		auth.put("currentDate", Date.valueOf("2026-12-17"));
		auth.put("AccountISN", isn);
		auth.put("action1", action);
		auth.put("cancelreason", "NO KYC");
		return auth;
	}

	@Test
	void accountOpeningAuthorisedOrCancelled() throws Exception {
		setUpBankE2();
		// Both pending accounts were created by CLERK, so OFFICER authorises as a different user.
		TestServer.sql("INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, USERID) VALUES"
				+ " ('E2', 'E2', 'SB', 'SB', '1601', 1601, 'CLERK'), ('E2', 'E2', 'SB', 'SB', '1602', 1602, 'CLERK')",
				"INSERT INTO ACCOUNTSNEW (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, AUTHORISED) VALUES"
						+ " ('E2', 'E2', 'SB', 'SB', '1601', 1601, 'N'), ('E2', 'E2', 'SB', 'SB', '1602', 1602, 'N')");
		AddModCustIdCtlr ctlr = TestServer.lookup("AddModCustIdCtlr");
		// The empty list is the first argument in each call; the outcome depends on action1 in the
		// map.
		ctlr.accountOpenAuth(new ArrayList<Long>(), openAuth(1601L, "A"));
		ctlr.accountOpenAuth(new ArrayList<Long>(), openAuth(1602L, "C"));
		// The authorised account is expected live (L), stamped with OFFICER, and flagged Y in
		// ACCOUNTSNEW.
		assertEquals("L OFFICER Y", one("SELECT CONCAT(A.ACCOUNTSTATUS, ' ', A.OFFICERID, ' ', N.AUTHORISED) FROM ACCOUNTMASTER A, ACCOUNTSNEW N WHERE N.ACCOUNTISN = A.ACCOUNTISN AND A.ACCOUNTISN = 1601"));
		// The cancelled account is expected with status C and a row in ACCOUNTSCANCELLED carrying
		// the reason.
		assertEquals("C NO KYC", one("SELECT CONCAT(A.ACCOUNTSTATUS, ' ', C.CANCELREASON) FROM ACCOUNTMASTER A, ACCOUNTSCANCELLED C WHERE C.ACCOUNTISN = A.ACCOUNTISN AND A.ACCOUNTISN = 1602"));
		// ISN 1699 was never seeded, so the refusal text names the missing account.
		assertTrue(refusal(() -> ctlr.accountOpenAuth(new ArrayList<Long>(), openAuth(1699L, "A"))).contains("ACCOUNT NOT FOUND"));
	}

	/**
	 * One register entry per ISN, all in SB; the account number is the ISN as text and the
	 * customer id 'E2C' plus the ISN, matching the CUSTOMERID of the seeded register rows; the
	 * user set here is the authoriser.
	 */
	static AccountFreezeInfo freezeEntries(String user, long... isns) {
		FreezeRegister[] registers = new FreezeRegister[isns.length];
		for (int i = 0; i < isns.length; i++) {
			registers[i] = new FreezeRegister();
			registers[i].setBank("E2");
			registers[i].setBranch("E2");
			registers[i].setModule("SB");
			registers[i].setScheme("SB");
			registers[i].setAcctNo(String.valueOf(isns[i]));
			registers[i].setAcctIsn(isns[i]);
			registers[i].setCustId("E2C" + isns[i]);
			registers[i].setCustomerIsn(isns[i]);
		}
		AccountFreezeInfo info = new AccountFreezeInfo();
		info.setBankCode("E2");
		info.setBranchCode("E2");
		info.setUserCode(user);
		info.setFreezeAccounts(registers);
		return info;
	}

	@Test
	void freezeAuthorisedThenRevoked() throws Exception {
		setUpBankE2();
		// Two freezes (action F) entered by MAKER await authorisation.
		TestServer.sql("INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, FREEZECODE) VALUES"
				+ " ('E2', 'E2', 'SB', 'SB', '1611', 1611, 'T'), ('E2', 'E2', 'SB', 'SB', '1612', 1612, 'T')",
				"INSERT INTO FREEZEREGISTER (BANK, BRANCH, ACCOUNTISN, CUSTOMERID, ACTION, FREEZETYPE, TXNDATE, TIME, OPERATORID) VALUES"
						+ " ('E2', 'E2', 1611, 'E2C1611', 'F', 'T', DATE '2026-12-17', NOW(), 'MAKER'), ('E2', 'E2', 1612, 'E2C1612', 'F', 'T', DATE '2026-12-17', NOW(), 'MAKER')");
		IAccountMgr accounts = TestServer.lookup("IAccountMgr");
		// The maker authorising their own entry is refused, and the message names that user.
		assertTrue(refusal(() -> accounts.authorizeFreezeRevoke(freezeEntries("MAKER", 1611), "MAKER", true)).contains("Same user cannot authorise: MAKER"));
		// true selects the freeze entries; CHECKER authorises both in one call, which stamps
		// OFFICERID on both F rows.
		accounts.authorizeFreezeRevoke(freezeEntries("CHECKER", 1611, 1612), "CHECKER", true);
		assertEquals("2", one("SELECT COUNT(*) FROM FREEZEREGISTER WHERE BANK = 'E2' AND ACTION = 'F' AND OFFICERID = 'CHECKER'"));

		// Revocations (action R) are then entered by the maker, so they are pending while the F
		// rows are already authorised.
		TestServer.sql("INSERT INTO FREEZEREGISTER (BANK, BRANCH, ACCOUNTISN, CUSTOMERID, ACTION, FREEZETYPE, TXNDATE, TIME, OPERATORID) VALUES"
				+ " ('E2', 'E2', 1611, 'E2C1611', 'R', 'N', DATE '2026-12-17', NOW(), 'MAKER'), ('E2', 'E2', 1612, 'E2C1612', 'R', 'N', DATE '2026-12-17', NOW(), 'MAKER')");
		// false selects revocations; afterwards both accounts' FREEZECODE is expected to be N and
		// no register row, freeze or revoke, to lack an officer.
		accounts.authorizeFreezeRevoke(freezeEntries("CHECKER", 1611, 1612), "CHECKER", false);
		// Ordering by ISN makes the joined codes come out in a fixed order.
		assertEquals("N N", one("SELECT GROUP_CONCAT(FREEZECODE ORDER BY ACCOUNTISN SEPARATOR ' ') FROM ACCOUNTMASTER WHERE BANK = 'E2'"));
		assertEquals("0", one("SELECT COUNT(*) FROM FREEZEREGISTER WHERE BANK = 'E2' AND OFFICERID IS NULL"));
	}

	/**
	 * The TD/TL flag repeats the module, the scheme is the module plus '1', and the date is
	 * day-month-year text; batch 0 is passed where the account has no transfer batch.
	 */
	static DHash transferIn(String module, String acctNo, long batchNo) {
		DHash in = new DHash();
		in.putString("strBank", "E2");
		in.putString("strBranch", "E2");
		in.putString("strCurrDt", "17-Dec-2026");
		in.putString("strAction", "A");
		in.putString("strUserId", "OFFICER");
		in.putString("strModule", module);
		in.putString("strScheme", module + "1");
		in.putString("strAccountNo", acctNo);
		in.putString("strTDTLFlag", module);
		in.putLong("lngBatchNo", batchNo);
		return in;
	}

	@Test
	void transferInAuthorisedWithItsBalancePosted() throws Exception {
		setUpBankE2();
		// 1621 (TD) has a history row and an entered batch with one credit line of 25000; 1622
		// (TL) has a history row only; 1623 has neither.
		TestServer.sql("INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
				+ " ('E2', 'E2', 'TD', 'TD1', '1621', 1621, 0, 0), ('E2', 'E2', 'TL', 'TL1', '1622', 1622, 0, 0), ('E2', 'E2', 'TD', 'TD1', '1623', 1623, 0, 0)",
				"INSERT INTO TRANSFERHISTORY (XFRINDICATOR, TRANSACTIONDATE, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ADVICEAMOUNT, OTHERBRANCH, USERID) VALUES"
						+ " ('I', DATE '2026-12-17', 'E2', 'E2', 'TD', 'TD1', '1621', 1621, 25000, 'E9', 'CLERK'),"
						+ " ('I', DATE '2026-12-17', 'E2', 'E2', 'TL', 'TL1', '1622', 1622, 40000, 'E9', 'CLERK')",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, STATUS, TOTALCREDITAMOUNT) VALUES ('E2', 'E2', 1621, DATE '2026-12-17', 'E', 25000)",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, SERIALNO, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, TXNAMOUNT, LCYEQUIVALENT, TXNINDICATOR, PARTICULARS)"
						+ " VALUES ('E2', 'E2', 1621, DATE '2026-12-17', 1, 'TD', 'TD1', '1621', 1621, 25000, 25000, 'TRCR', 'TRANSFER IN')");
		TransferInCtlr ctlr = TestServer.lookup("TransferInCtlr");
		// The TD account is authorised with its batch number, the TL account with batch 0.
		ctlr.authTransferIn(transferIn("TD", "1621", 1621));
		ctlr.authTransferIn(transferIn("TL", "1622", 0));
		// The TD account is expected live with the 25000 of its batch line in its ledger balance;
		// the TL account's balance isn't checked.
		assertEquals("L OFFICER 25000", one("SELECT CONCAT(A.ACCOUNTSTATUS, ' ', H.OFFICERID, ' ', ROUND(A.LOCALLEDGERBALANCE)) FROM ACCOUNTMASTER A, TRANSFERHISTORY H"
				+ " WHERE H.ACCOUNTISN = A.ACCOUNTISN AND A.ACCOUNTISN = 1621"));
		assertEquals("L OFFICER", one("SELECT CONCAT(A.ACCOUNTSTATUS, ' ', H.OFFICERID) FROM ACCOUNTMASTER A, TRANSFERHISTORY H WHERE H.ACCOUNTISN = A.ACCOUNTISN AND A.ACCOUNTISN = 1622"));
		// The batch header is expected to move from E to A with the authorisation.
		assertEquals("A", one("SELECT STATUS FROM TRANSFERHEADER WHERE BANK = 'E2' AND BATCHNO = 1621"));
		// 1623 has no transfer history row, and the refusal is expected to say the authorisation
		// failed.
		assertTrue(refusal(() -> ctlr.authTransferIn(transferIn("TD", "1623", 0))).contains("TransferIn Authorisation Failed"));
	}

	/**
	 * Builds the map the maturity calculation reads: opening at the start of the year, a 365-day
	 * year, and the given frequency, compounding code, period unit and length, maturity date, rate
	 * and local principal.
	 */
	static Hashtable<String, Object> deposit(String frequency, String compounding, String unit, int period, String maturity, double rate, double amount) {
		Hashtable<String, Object> td = new Hashtable<>();
		td.put("strDpstOrInstlmntFrq", frequency);
		td.put("strIntCmpndngBasis", compounding);
		td.put("strLstQtrDorMplusD", "D");
		td.put("intDaysInYear", 365);
		td.put("strUnitOfPeriod", unit);
		td.put("intPeriod", period);
		td.put("dtOpenDate", Date.valueOf("2026-01-01"));
		td.put("dtMaturityDate", Date.valueOf(maturity));
		td.put("dblTDIntRate", rate);
		td.put("strDefaultCurrencyId", "INR");
		td.put("strBaseCurrency", "INR");
		td.put("dblPrncplAmtLocal", amount);
		td.put("strSchmRndFlag", "N");
		td.put("lngSchmRndFctr", 1L);
		return td;
	}

	@Test
	void maturityValueCompoundedOrSimple() throws Exception {
		MaturityCtlr maturity = TestServer.lookup("MaturityCtlr");
		// quarterly: 100000 x 1.02^4; simple: 50000 x (1 + 7 x 91 / 36500), rounded to the rupee
		assertEquals(108243.0, maturity.calMaturityValue(deposit("", "Q", "M", 12, "2027-01-01", 8, 100000)));
		// 7 x 91 / 36500 of 50000 is 872.60, giving 50872.60 and, rounded, 50873; 91 days is the
		// span from the opening day to the maturity date given.
		assertEquals(50873.0, maturity.calMaturityValue(deposit("", "N", "D", 91, "2026-04-02", 7, 50000)));
	}

	/** A renewed deposit's old account closed (texts 10240, 10252); bank 'V0'. */
	@Test
	void renewalClosesTheOldDepositWithItsRates() throws Exception {
		// One live fixed deposit, 601 with ISN 600001, is the deposit being renewed; the closing
		// register rows for V0 are cleared first.
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'V0'", "DELETE FROM ACCLOSERGSTR WHERE BANK = 'V0'",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, ACCOUNTSTATUS)"
						+ " VALUES ('V0', 'V0', 'FD', 'FD1', '601', 600001, 60001, 'L')");
		TDAccountRenewalCtlr renewal = TestServer.lookup("TDAccountRenewalCtlr");
		Hashtable<String, Object> closing = new Hashtable<>();
		// The map carries the account key, customer ISN, the day, the reason and the status before
		// closing, the clerk and three rates.
		closing.put("strBank", "V0");
		closing.put("strBranch", "V0");
		closing.put("strModule", "FD");
		closing.put("strScheme", "FD1");
		closing.put("strAccountNo", "601");
		closing.put("lngAccountISN", 600001L);
		closing.put("lngCustomerISN", 60001L);
		closing.put("dtCurrentDay", Date.valueOf("2026-12-17"));
		closing.put("strReasonForClosure", "RENEWAL");
		closing.put("strAccountStatus", "L");
		closing.put("strLoginID", "VCLERK");
		closing.put("dblCalculatedAddIntRate", 0.5);
		closing.put("dblActualAddIntRate", 0.25);
		closing.put("dblAppIntRateWithPenal", 5.75);
		// Both calls are expected to return 1: one row written to the closing register and one
		// account closed.
		assertEquals(1, renewal.addNewClosedAccount(closing));
		assertEquals(1, renewal.closeAccount("V0", "V0", Date.valueOf("2026-12-17"), 600001L));
		// The calculated additional rate is expected in CALCULTDINT, the actual one in TDINTRATE
		// and the rate with penalty in PENALINTRATE, with the status before closing kept as L.
		assertEquals("RENEWAL L 0.50 0.25 5.75", one("SELECT CONCAT(REASON, ' ', PREVIOUSSTATUS, ' ', ROUND(CALCULTDINT, 2), ' ', ROUND(TDINTRATE, 2), ' ', ROUND(PENALINTRATE, 2))"
				+ " FROM ACCLOSERGSTR WHERE BANK = 'V0' AND ACCOUNTISN = 600001"));
		// Status C and a closing date equal to the day passed to closeAccount are expected.
		assertEquals("C 2026-12-17", one("SELECT CONCAT(ACCOUNTSTATUS, ' ', TO_CHAR(CLOSINGDATE, 'YYYY-MM-DD')) FROM ACCOUNTMASTER WHERE ACCOUNTISN = 600001"));
	}

	@Test
	void nomineeChangeAuditedThenTheModificationAuthorised() throws Exception {
		// The account is seeded with ACINMDFCTN Y, a pending modification entered by CLERK, and an
		// earlier officer OLD.
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'AE'", "DELETE FROM AUDITTRAIL WHERE BANK = 'AE'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'AE'",
				"DELETE FROM BRANCHPARAMETERS WHERE BANK = 'AE'", "DELETE FROM MODULETYPES WHERE BANK = 'AE'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME) VALUES ('AE', 'MOD BANK')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY) VALUES ('AE', 'AE', 'MAIN', DATE '2026-12-17')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('AE', 'SB', 'SAVINGS', 'DD')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, CUSTOMERISN, ACCOUNTSTATUS, CURRENCYCODE,"
						+ " ACINMDFCTN, OFFICERID, USERID) VALUES ('AE', 'AE', 'SB', 'SB', '700006', 700006, 'AECUST', 700906, 'A', 'INR', 'Y', 'OLD', 'CLERK')");
		Hashtable<String, Object> account = new Hashtable<>();
		account.put("Bank", "AE");
		account.put("Branch", "AE");
		account.put("Module", "SB");
		account.put("Scheme", "SB");
		account.put("AccountNo", "700006");
		account.put("AccountISN", 700006L);
		account.put("CustomerISN", 700906L);
		account.put("UserID", "CLERK");
		Hashtable<String, Object> before = new Hashtable<>();
		before.put("TableName", "Nominees");
		before.put("NomineeSerial", 1);
		before.put("Relation", "SON");
		before.put("Minor", "Y");
		before.put("NominationRegNo", 11L);
		before.put("DateRegistration", Date.valueOf("2020-01-01"));
		// The after map copies the before map and changes only the relation, so exactly one column
		// differs.
		Hashtable<String, Object> after = new Hashtable<>(before);
		after.put("Relation", "WIFE");
		((AccountModificationCtlr) TestServer.lookup("AccountModificationCtlr")).addAddress(account, before, after);
		// The audit row is expected with the table name upper-cased, the changed column, old and
		// new values, and a SYSTEMDATE matching the machine's date when the test runs, not the
		// branch's current day.
		assertEquals("NOMINEES RELATION SON WIFE " + new Date(System.currentTimeMillis()),
				one("SELECT CONCAT(TABLENAME, ' ', COLUMNNAME, ' ', OLDVALUE, ' ', NEWVALUE, ' ', TO_CHAR(SYSTEMDATE, 'YYYY-MM-DD')) FROM AUDITTRAIL WHERE BANK = 'AE'"));

		AccountInfo info = new AccountInfo();
		info.setBank("AE");
		info.setBranch("AE");
		// CHECKER differs from CLERK, the entering user set on the modified account.
		info.setUserCode("CHECKER");
		info.setBranchCurrDate(Date.valueOf("2026-12-17"));
		DDAccount modified = new DDAccount();
		modified.setBank("AE");
		modified.setBranch("AE");
		modified.setModule("SB");
		modified.setScheme("SB");
		modified.setAcctNo("700006");
		modified.setAcctIsn(700006);
		modified.setUserId("CLERK");
		((IAccountMgr) TestServer.lookup("IAccountMgr")).accModifymultipleAuthOrReject(info, new CustomerAccount[] {modified}, 10);
		// Authorisation is expected to turn the pending flag to N and record CHECKER as officer.
		assertEquals("N CHECKER", one("SELECT CONCAT(ACINMDFCTN, ' ', OFFICERID) FROM ACCOUNTMASTER WHERE ACCOUNTISN = 700006"));
	}

	@Test
	void accountValidatedForModificationAndAFrozenOneRefused() throws Exception {
		// Two live accounts of one customer differ only in FREEZECODE: N for 700061 and T for
		// 700062.
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'AQ'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'AQ'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'AQ'",
				"DELETE FROM MODULETYPES WHERE BANK = 'AQ'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'AQ'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME) VALUES ('AQ', 'VAL BANK')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY) VALUES ('AQ', 'AQ', 'MAIN', DATE '2026-12-17')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('AQ', 'SB', 'SAVINGS', 'DD')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED) VALUES ('AQ', 'AQ', 'SB', 'SB', 'SAVINGS GENERAL', 'Y')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, CUSTOMERISN, ACCOUNTSTATUS, CURRENCYCODE, FREEZECODE,"
						+ " OPENDATE, CLOSINGDATE, MATURITYDATE) VALUES ('AQ', 'AQ', 'SB', 'SB', '700061', 700061, 'AQCUST', 700961, 'L', 'INR', 'N',"
						+ " DATE '2020-01-01', DATE '2030-01-01', DATE '2030-01-01'), ('AQ', 'AQ', 'SB', 'SB', '700062', 700062, 'AQCUST', 700961, 'L', 'INR', 'T',"
						+ " DATE '2020-01-01', DATE '2030-01-01', DATE '2030-01-01')");
		AccountModificationCtlr modification = TestServer.lookup("AccountModificationCtlr");
		Hashtable<String, Object> account = new Hashtable<>();
		account.put("Bank", "AQ");
		account.put("Branch", "AQ");
		account.put("Module", "SB");
		account.put("Scheme", "SB");
		account.put("AccountNo", "700061");
		account.put("AccountISN", 700061L);
		// For the unfrozen account the result prints as a three-element list: two empty maps and
		// 0.
		assertEquals("[{}, {}, 0]", modification.accountValidate(account, "CLERK").toString());
		account.put("AccountNo", "700062");
		account.put("AccountISN", 700062L);
		// The message of the exception thrown straight out of accountValidate is expected to
		// contain the refusal text for the T-frozen account.
		assertTrue(assertThrows(Exception.class, () -> modification.accountValidate(account, "CLERK")).getMessage().contains("Totally freeze acct"));
	}

	/**
	 * Hashtable rejects null values, so the optional fields are filled with empty strings; the
	 * customer's id also serves as its names, and strAuthReq N asks for no authorisation.
	 */
	static Hashtable<String, Object> savingsFor(String custId, long custIsn) {
		Hashtable<String, Object> p = new Hashtable<>();
		for (String k : new String[] { "strModeOfOperation", "strNameShort", "strOfficerId", "strNominee", "strJointHld", "strCategory", "strSweepOutFcl",
				"strSeqType", "StatFreq", "strAgentCode" })
			p.put(k, "");
		p.put("strBank", "U5");
		p.put("strBranch", "U5");
		p.put("strModule", "SB");
		p.put("strScheme", "SB1");
		p.put("blnIsLookupOthers", Boolean.FALSE);
		p.put("dtCurday", Date.valueOf("2026-12-17"));
		p.put("strAuthReq", "N");
		p.put("strDefCurrID", "INR");
		p.put("strCustIdCust", custId);
		p.put("strNameLong", custId);
		p.put("strCustName", custId);
		p.put("lngCustISN", custIsn);
		p.put("strUserId", "U5CLERK");
		return p;
	}

	@Test
	void accountsOpenedHereAreValidatedAndADormantOneRefused() throws Exception {
		// The branch hands out ISNs from 5501 to 5599 and the scheme's last account number starts
		// at 0; two active customers are seeded for the two openings.
		TestServer.sql("DELETE FROM BANKPARAMETERS WHERE BANK = 'U5'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'U5'", "DELETE FROM MODULETYPES WHERE BANK = 'U5'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'U5'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'U5'", "DELETE FROM ACCOUNTSNEW WHERE BANK = 'U5'",
				"DELETE FROM CUSTOMER WHERE BANK = 'U5'", "INSERT INTO BANKPARAMETERS (BANK, TTLLENOFACNO) VALUES ('U5', 6)",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY, BASECURRENCY, ACCNODEPDON, NEXTISN, ENDISN) VALUES ('U5', 'U5', DATE '2026-12-17', 'INR', 'SCH', 5501, 5599)",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('U5', 'SB', 'SAVINGS', 'DD')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, LASTACCOUNTNO) VALUES ('U5', 'U5', 'SB', 'SB1', 'SAVINGS', 'Y', 0)",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS) VALUES ('U5', 'U5C1', 5591, 'U5C1', 'A'), ('U5', 'U5C2', 5592, 'U5C2', 'A')");
		AcctOpenCtlr open = TestServer.lookup("AcctOpenCtlr");
		// Blank introducer fields and introducer ISN 0 make an opening with no introducer.
		Hashtable<String, Object> noIntroducer = new Hashtable<>();
		for (String k : new String[] { "IntroducerBank", "IntroducerBranch", "IntroducerModule", "IntroducerScheme", "IntroducerAcNo", "IntroducerCustID", "IntroducerName" })
			noIntroducer.put(k, "");
		noIntroducer.put("IntroducerISN", 0L);
		dm.bean.common.IMainMgr main = TestServer.lookup("IMainMgr");
		java.util.List<dm.persist.accounts.AccountKey> keys = new ArrayList<>();
		for (int c = 1; c <= 2; c++) {
			// Each opening returns the new account number and ISN in its result map, from which
			// the key for validation is built.
			Hashtable<?, ?> opened = open.getDDAccOpening(savingsFor("U5C" + c, 5590 + c), noIntroducer, false, new Hashtable<>());
			dm.persist.accounts.AccountKey key = new dm.persist.accounts.AccountKey("U5", "U5", "SB", "SB1", (String) opened.get("strNextAccNo"));
			key.setAcctISN((Long) opened.get("lngBPNextISN"));
			keys.add(key);
			dm.persist.accounts.WarningInfo warnings = main.validateAccount(key, "U5CLERK");
			// Validation may return null or a WarningInfo; either passes as long as it holds no
			// exceptions.
			assertTrue(warnings == null || !warnings.hasExceptions());
		}
		// Successive openings take ISNs 5501 and 5502 and, with no authorisation required, are
		// expected live at once.
		assertEquals("5501 L 5502 L", one("SELECT GROUP_CONCAT(CONCAT(ACCOUNTISN, ' ', ACCOUNTSTATUS) ORDER BY ACCOUNTISN SEPARATOR ' ') FROM ACCOUNTMASTER WHERE BANK = 'U5'"));
		// the client's entry point ValidatorCtlr.valAccountStatus takes the account row as it is (no CLOSINGDATE)
		dm.ejb.common.ValidatorCtlr validator = TestServer.lookup("ValidatorCtlr");
		assertTrue(validator.valAccountStatus(data.getRowSet("SELECT * FROM ACCOUNTMASTER WHERE ACCOUNTISN = 5501"), null, true));
		// Marking 5502 dormant directly in the table makes both entry points refuse it.
		TestServer.sql("UPDATE ACCOUNTMASTER SET ACCOUNTSTATUS = 'D' WHERE ACCOUNTISN = 5502");
		// The message is lower-cased so 'dormant' matches whatever case the text uses.
		assertTrue(refusal(() -> main.validateAccount(keys.get(1), "U5CLERK")).toLowerCase().contains("dormant"));
		assertTrue(refusal(() -> validator.valAccountStatus(data.getRowSet("SELECT * FROM ACCOUNTMASTER WHERE ACCOUNTISN = 5502"), null, false)).toLowerCase().contains("dormant"));
	}

	/** A pygmy account closed by transfer at another branch through DDAccountClosingCtlr: the closing's transfer batch gets its remote link
	 * (10483) and the account is closed; bank 'V3'. */
	@Test
	void pygmyAccountClosedByTransferAtAnotherBranchLinksItsBatch() throws Exception {
		// Serial counters B at 20 and O at 300 feed the numbers expected below; one live pygmy
		// account holds 5000.
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'V3'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'V3'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'V3'",
				"DELETE FROM BANKPARAMETERS WHERE BANK = 'V3'", "DELETE FROM MODULETYPES WHERE BANK = 'V3'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'V3'",
				"DELETE FROM REMOTETXNLINK WHERE BANK = 'V3'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'V3'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'V3'",
				"DELETE FROM ACCLOSERGSTR WHERE BANK = 'V3'", "DELETE FROM VOUCHERHEADER WHERE BANK = 'V3'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, BASECURRENCY, TOKENREQUIRED) VALUES ('V3', 'PYGMY BANK', 'INR', 'N')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('V3', 'V3', 'MAIN', DATE '2026-12-17', 'INR')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('V3', 'PG', 'PYGMY', 'TD')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, IMPLEMENTED, DEFAULTCURRENCYID) VALUES ('V3', 'V3', 'PG', '001', 'Y', 'INR')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('V3', 'V3', 'B', 20), ('V3', 'V3', 'O', 300)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, ACCOUNTSTATUS, LOCALLEDGERBALANCE, LKLAVAILBAL)"
						+ " VALUES ('V3', 'V3', 'PG', '001', '0000000031', 764501, 'INR', 'L', 5000, 5000)");
		Hashtable<String, Object> account = new Hashtable<String, Object>();
		// pygmyClosing and OtherBranch V4 mark a closing at another branch; every value here is a
		// string except the ISN.
		for (String[] kv : new String[][] { { "Bank", "V3" }, { "Branch", "V3" }, { "Module", "PG" }, { "Scheme", "001" }, { "AccountNo", "0000000031" },
				{ "UserCode", "V3CLERK" }, { "pygmyClosing", "TRUE" }, { "OtherBranch", "V4" } })
			account.put(kv[0], kv[1]);
		account.put("AccountISN", Long.valueOf(764501));
		Hashtable<String, Object> close = new Hashtable<String, Object>();
		// Transfer mode with no interest check: each amount in the list below is 0, leaving the
		// payable and ledger balance of 5000 and the exchange rate of 1.
		for (String[] kv : new String[][] { { "strMode", "transfer" }, { "strCurrCode", "INR" }, { "strCheckInterest", "N" }, { "WaiverReason", "" },
				{ "preMatureClosure", "N" }, { "processForMat", "N" }, { "strCustId", "V31" }, { "strReason", "CLOSED" }, { "strCloseAuthReqd", "Y" } })
			close.put(kv[0], kv[1]);
		for (String k : new String[] { "InterestPaid", "CommissionAmt", "tdAmountPayable", "dblInterestPayable", "dblTotalCreditAmount", "dblTotalDebitAmount",
				"dblTotalCharges", "InterestAmount" })
			close.put(k, Double.valueOf(0));
		close.put("PayableAmount", Double.valueOf(5000));
		close.put("dblLocalLedgerBalance", Double.valueOf(5000));
		close.put("dblExRate", Double.valueOf(1));
		close.put("CustomerISN", Long.valueOf(7645));
		close.put("dtCurrentDate", Date.valueOf("2026-12-17"));
		// The controller takes its inputs by position: account map, two lists, the closing map,
		// another list, a map and two DHash objects, in that order.
		ArrayList<Object> in = new ArrayList<Object>(java.util.Arrays.asList(account, new ArrayList<Object>(), new ArrayList<Object>(), close,
				new ArrayList<Object>(), new HashMap<Object, Object>(), new DHash(), new DHash()));
		Hashtable<?, ?> out = ((DDAccountClosingCtlr) TestServer.lookup("DDAccountClosingCtlr")).addTransactionPygmy(in);
		// 21 is one past the B serial of 20.
		assertEquals("21", String.valueOf(out.get("lngTrans")));
		// The link is expected from source V3 to destination V4 with batch 21 on both sides; the
		// remote id V3301 is the branch followed by 301, one past the O serial of 300.
		assertEquals("V3 V3 V4 21 21 V3301 TR E V3CLERK", one("SELECT CONCAT_WS(' ', SOURCEBRANCH, TRANSBRANCH, DESTBRANCH, SOURCEBATCHNO, TRANSBATCHNO, REMOTETXNID,"
				+ " TXNNATURE, STATUS, USERID) FROM REMOTETXNLINK WHERE BANK = 'V3'"));
		// The account itself is expected closed as well.
		assertEquals("C", one("SELECT ACCOUNTSTATUS FROM ACCOUNTMASTER WHERE ACCOUNTISN = 764501"));
	}

	/** A tiered charge through AccountChargesCtlr on the products recorded since it was last applied: the slab below the amount at its own
	 * fractional rate plus the latest base rate, the covering slab by its multiples, the rates of other schemes left out; bank 'XC3'. */
	@Test
	void tieredChargeOnTheProductsSinceLastApplied() throws Exception {
		// Two products since the last applied date add up to 3000; scheme XS has a 1000 slab with
		// differential 1.5 and a 5000 slab, scheme XO's row belongs to another scheme, and base
		// rate XB has two rows, 1 and then 0.5.
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'XC3'", "DELETE FROM SCHEMEPRODUCTLINK WHERE BANK = 'XC3'", "DELETE FROM PRODUCTS WHERE BANK = 'XC3'",
				"DELETE FROM SCHDEFINTRATES WHERE BANK = 'XC3'", "DELETE FROM BASEINTERESTRATES WHERE BANK = 'XC3'",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS) VALUES ('XC3', 'XC3', 'SB', 'XS', '3901', 3901, 'L')",
				"INSERT INTO SCHEMEPRODUCTLINK (BANK, BRANCH, MODULE, SCHEME, PRODUCTCODE, INTERESTCODE, GLHEADISN, ACCOUNTNO, LASTAPPLIEDDATE, DRCRFLAG,"
						+ " TIEREDORBANDED, INTROUNDINGFLAG) VALUES ('XC3', 'XC3', 'SB', 'XS', 'XCH', 'XI', 39, '3901', DATE '2026-12-01', 'D', 'T', 'N')",
				"INSERT INTO PRODUCTS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, PRODUCTCODE, PRODUCTDATE, PRODUCTAMOUNT) VALUES"
						+ " ('XC3', 'XC3', 'SB', 'XS', '3901', 3901, 'XCH', DATE '2026-12-05', 2000), ('XC3', 'XC3', 'SB', 'XS', '3901', 3901, 'XCH', DATE '2026-12-10', 1000)",
				"INSERT INTO SCHDEFINTRATES (BANK, BRANCH, MODULE, SCHEME, CATEGORY, INTCODE, EFFECTIVEDATE, BASECODE, DIFFERENTIAL, SLABAMOUNT, MULTIPLEFACTOR, RATESPER) VALUES"
						+ " ('XC3', 'XC3', 'SB', 'XS', 'GEN', 'XI', DATE '2026-01-01', 'XB', 1.5, 1000, 1000, 5),"
						+ " ('XC3', 'XC3', 'SB', 'XS', 'GEN', 'XI', DATE '2026-01-01', 'XB', 0, 5000, 1000, 5),"
						+ " ('XC3', 'XC3', 'SB', 'XO', 'GEN', 'XI', DATE '2026-01-01', 'XB', 9, 500, 100, 50)",
				"INSERT INTO BASEINTERESTRATES (BANK, RATECODE, EFFECTIVEDATE, RATE) VALUES ('XC3', 'XB', DATE '2020-01-01', 1), ('XC3', 'XB', DATE '2025-01-01', 0.5)");
		Hashtable<String, Object> account = new Hashtable<String, Object>();
		for (String[] kv : new String[][] { { "Bank", "XC3" }, { "Branch", "XC3" }, { "Module", "SB" }, { "Scheme", "XS" }, { "AccountNo", "3901" },
				{ "Category", "GEN" }, { "SingleMultiple", "Multiple" }, { "ChargeCode", "XCH" }, { "ProductType", "SB" } })
			account.put(kv[0], kv[1]);
		// The account map names charge code XCH, whose product rows were seeded, and category GEN,
		// used in the rate rows.
		account.put("BranchParaDate", Date.valueOf("2026-12-17"));
		Hashtable<?, ?> charge = ((AccountChargesCtlr) TestServer.lookup("AccountChargesCtlr")).getChargeAmount(account);
		// 1000 at 1.5 + 0.5 = 2 % gives 20; the remaining 2000 in multiples of 1000 at 5 each gives 10
		assertEquals(30.0, ((Double) charge.get("Charges")).doubleValue(), 0.001);
	}

	/** A customer's freeze through FreezeCtlr with a locker entry: the locker's hire row takes the status and its history row the locker type;
	 * bank 'XC4'. */
	@Test
	void customerFreezeWithLockerMarksTheLocker() throws Exception {
		// Locker 49 is hired and active (A); memo rows for ISN 4901 are removed as well.
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'XC4'", "DELETE FROM LCKHIREREGISTER WHERE BANK = 'XC4'", "DELETE FROM LCKSTATUSHIST WHERE BANK = 'XC4'",
				"DELETE FROM ACCOUNTMEMO WHERE ACCOUNTISN = 4901",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, ACCOUNTSTATUS) VALUES ('XC4', 'XC4', 'SB', 'SB', '4901', 4901, 49, 'L')",
				"INSERT INTO LCKHIREREGISTER (BANK, BRANCH, LOCKERTYPE, LOCKERNO, DATEOFHIRE, LOCKERSTATUS) VALUES ('XC4', 'XC4', 'M', 49, DATE '2025-12-17', 'A')");
		DHash freeze = new DHash();
		freeze.putString("strBank", "XC4");
		freeze.putString("strBranch", "XC4");
		freeze.putString("strUser", "XC4CLERK");
		freeze.putDate("dtCurrentDate", Date.valueOf("2026-12-17"));
		freeze.putString("strFreezeType", "T");
		freeze.putString("strReason", "COURT ORDER");
		freeze.putString("strMemo", "FROZEN");
		freeze.putString("strAction", "F");
		freeze.putBoolean("blnA", false);
		DHash locker = new DHash();
		for (String[] kv : new String[][] { { "strLckBank", "XC4" }, { "strLckBranch", "XC4" }, { "strAccBank", "XC4" }, { "strAccBranch", "XC4" },
				{ "strLockerType", "M" }, { "strLockerSt", "F" }, { "strModule", "SB" }, { "strScheme", "SB" }, { "strAccNo", "4901" } })
			locker.putString(kv[0], kv[1]);
		locker.putInt("intLockerNo", 49);
		locker.putLong("lngAccountISN", 4901);
		locker.putLong("lngCustomerISN", 49);
		locker.putDouble("dblAmount", 0);
		FreezeCtlr ctlr = TestServer.lookup("FreezeCtlr");
		// The first four lists are empty; only the fifth, the locker list, carries an entry.
		ctlr.freezeAccountCust(freeze, new ArrayList<Object>(), new ArrayList<Object>(), new ArrayList<Object>(), new ArrayList<Object>(java.util.Arrays.asList(locker)));
		// The hire row takes its status from the entry, A to F.
		assertEquals("F", one("SELECT LOCKERSTATUS FROM LCKHIREREGISTER WHERE BANK = 'XC4' AND LOCKERNO = 49"));
		// A status history row is expected with the locker type M and action L.
		assertEquals("M L", one("SELECT CONCAT(LOCKERTYPE, ' ', ACTION) FROM LCKSTATUSHIST WHERE BANK = 'XC4'"));
	}

	/** A savings-fixed deposit account opened through AcctOpenCtlr.insSaviFix: its rows are written and its number and ISN handed back though it
	 * has no MIS codes yet; bank 'XC5'. */
	@Test
	void saviFixAccountOpenedWithoutMisCodes() throws Exception {
		// ISNs start at 5901, and the single active customer XC5C1 has ISN 5951 and name 'XC5
		// HOLDER'.
		TestServer.sql("DELETE FROM BANKPARAMETERS WHERE BANK = 'XC5'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'XC5'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'XC5'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'XC5'", "DELETE FROM ACCOUNTSNEW WHERE BANK = 'XC5'", "DELETE FROM CUSTOMER WHERE BANK = 'XC5'",
				"INSERT INTO BANKPARAMETERS (BANK, TTLLENOFACNO) VALUES ('XC5', 6)",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY, BASECURRENCY, ACCNODEPDON, NEXTISN, ENDISN) VALUES ('XC5', 'XC5', DATE '2026-12-17', 'INR', 'SCH', 5901, 5999)",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, LASTACCOUNTNO) VALUES ('XC5', 'XC5', 'FD', 'SF1', 'SAVIFIX', 'Y', 0)",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS) VALUES ('XC5', 'XC5C1', 5951, 'XC5 HOLDER', 'A')");
		Hashtable<String, Object> deposit = new Hashtable<String, Object>();
		for (String[] kv : new String[][] { { "strBank", "XC5" }, { "strBranch", "XC5" }, { "strModuleSF", "FD" }, { "strSchemeSF", "SF1" }, { "strNominee", "N" },
				{ "strJointHld", "N" }, { "strUserId", "XC5CLERK" }, { "strTDpayMode", "C" }, { "strTDapplDisc", "N" }, { "strSendRemndr", "N" },
				{ "strCategory", "GEN" }, { "strCustId", "XC5C1" }, { "strUnitPeriod", "M" }, { "strBankBP", "XC5" }, { "strBranchBP", "XC5" } })
			deposit.put(kv[0], kv[1]);
		deposit.put("intTDexemptRen", Integer.valueOf(0));
		deposit.put("dblInterestRate", Double.valueOf(6.5));
		deposit.put("intPeriod", Long.valueOf(12));
		deposit.put("dtCurrentDay", Date.valueOf("2026-12-17"));
		// The result is a list; its element 3 is the map holding the ISN handed out.
		ArrayList<?> opened = ((AcctOpenCtlr) TestServer.lookup("AcctOpenCtlr")).insSaviFix(deposit);
		assertEquals("5901", String.valueOf(((Hashtable<?, ?>) opened.get(3)).get("lngBPNextISN")));
		// The account row is expected to take the customer's name and ISN from the CUSTOMER row,
		// though the deposit map passes only the customer id.
		assertEquals("XC5 HOLDER 5951", one("SELECT CONCAT(NAMELONG, ' ', CUSTOMERISN) FROM ACCOUNTMASTER WHERE BANK = 'XC5' AND ACCOUNTISN = 5901"));
	}

	@Test
	void pendingInterestOfATermLoanReadsItsArrears() throws Exception {
		// Arrears for the loan: normal interest 100, overdue 20, penal 5 and principal 1000; the
		// loan itself carries a debit balance of 5000 at 12 percent.
		TestServer.sql("DELETE FROM TERMLOANSDATA WHERE BANK = 'XD3'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'XD3'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'XD3'",
				"INSERT INTO TERMLOANSDATA (BANK, BRANCH, ACCOUNTISN, ARREARSNORMALINT, ARREARSODINT, ARREARSPNLINT, ARREARSPRINC) VALUES ('XD3', 'XD3', 930001, 100, 20, 5, 1000)",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, SPRTINTRSTSCHEME) VALUES ('XD3', 'XD3', 'TL', 'TL1', 'Y')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, INTERESTRATE, LOCALLEDGERBALANCE) VALUES ('XD3', 'XD3', 'TL', 'TL1', '930001', 930001, 12, -5000)");
		Hashtable<String, Object> acct = new Hashtable<>();
		acct.put("Bank", "XD3");
		acct.put("Branch", "XD3");
		acct.put("Module", "TL");
		acct.put("Scheme", "TL1");
		acct.put("AccountNo", "930001");
		acct.put("AccountISN", Long.valueOf(930001));
		Hashtable<?, ?> pending = ((TLAccountClosingCtlr) TestServer.lookup("TLAccountClosingCtlr")).getPending(0, 0, acct);
		// The four arrears columns come back under the map's keys as doubles, hence 100.0 and the
		// rest.
		assertEquals("100.0 20.0 5.0 1000.0", pending.get("NormalInterest") + " " + pending.get("OverDueInterest") + " " + pending.get("PenalInterest") + " " + pending.get("ArrearsPrinc"));
	}

	@Test
	void prematureClosureCashPayoutLineInItsCashBatch() throws Exception {
		// Beyond the key columns only the scheme's GL account ISN is seeded; the cash batch tables
		// for XD4 are cleared.
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'XD4'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'XD4'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'XD4'",
				"DELETE FROM CASHTXNBATCHHDR WHERE BANK = 'XD4'", "DELETE FROM CASHTXNBATCHLINE WHERE BANK = 'XD4'",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, ACCOUNTSTATUS) VALUES ('XD4', 'XD4', 'FD', 'FD1', '940001', 940001, 'INR', 'L')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY, BASECURRENCY) VALUES ('XD4', 'XD4', DATE '2026-12-17', 'INR')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, GLACCOUNTISN) VALUES ('XD4', 'XD4', 'FD', 'FD1', 940900)");
		Hashtable<String, Object> acct = new Hashtable<>();
		acct.put("Bank", "XD4");
		acct.put("Branch", "XD4");
		acct.put("Module", "FD");
		acct.put("Scheme", "FD1");
		acct.put("AccountNo", "940001");
		acct.put("AccountISN", Long.valueOf(940001));
		Hashtable<String, Object> rows = new Hashtable<>();
		rows.put("Account", data.getRowSet("SELECT * FROM ACCOUNTMASTER WHERE BANK = 'XD4'"));
		rows.put("BranchParameters", data.getRowSet("SELECT * FROM BRANCHPARAMETERS WHERE BANK = 'XD4'"));
		RowSet scheme = data.getRowSet("SELECT * FROM SCHEMEDEFINITIONS WHERE BANK = 'XD4'");
		// The scheme RowSet is moved onto its row before it is handed over, while the account and
		// branch RowSets are passed unpositioned.
		scheme.next();
		rows.put("SchemeDefinitions", scheme);
		Hashtable<String, Object> txn = new Hashtable<>();
		txn.put("TransBatchNo", Long.valueOf(501));
		txn.put("BatchNo", Long.valueOf(601));
		txn.put("PayableAmount", Double.valueOf(2500));
		txn.put("InstrumentCode", "CSH");
		txn.put("TokenNo", Integer.valueOf(7));
		((TDPreMatureClosureCtlr) TestServer.lookup("TDPreMatureClosureCtlr")).generateCashFirst(acct, rows, txn, "CLERK");
		// Header and line are both expected under BatchNo 601, not TransBatchNo 501, with the line
		// carrying the payable 2500.
		assertEquals("601 601 2500", one("SELECT CONCAT(H.BATCHNO, ' ', L.BATCHNO, ' ', ROUND(L.TXNAMOUNT)) FROM CASHTXNBATCHHDR H, CASHTXNBATCHLINE L WHERE H.BANK = 'XD4' AND L.BANK = 'XD4'"));
	}

	/** A term deposit transferred in (query 4011) is stored under its own ISN, whatever its account number; bank 'XE1'. */
	@Test
	void transferredInDepositStoredUnderItsIsn() throws Exception {
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'XE1'");
		Hashtable<String, Object> td = new Hashtable<String, Object>();
		for (String[] kv : new String[][] { { "Bank", "XE1" }, { "Branch", "XE1" }, { "Module", "TD" }, { "Scheme", "TD1" }, { "AccountNo", "TD0001" },
				{ "NameLong", "ASHA RAO" }, { "NameShort", "ASHA" }, { "CustomerId", "XE1C1" }, { "Nominee", "N" }, { "JointHolders", "N" },
				{ "OpenDate", "17-Dec-2026" }, { "UnitOfPeriod", "M" }, { "MaturityDate", "17-Dec-2027" }, { "TDpaymentMode", "M" }, { "BaseModule", "SB" },
				{ "BaseScheme", "SB1" }, { "BaseAccountNo", "SB0001" }, { "UserId", "CLERK" }, { "ApplyInterest", "Y" }, { "IntPayChargedDate", "17-Dec-2026" },
				{ "TDapplyDiscnt", "N" }, { "CurrencyCode", "INR" }, { "IntroducerBranch", "XE1" }, { "IntroducerModule", "SB" }, { "IntroducerScheme", "SB1" },
				{ "IntroducerAcNo", "SB0002" }, { "IntroducerName", "RAVI" }, { "Category", "GEN" } })
			td.put(kv[0], kv[1]);
		// Every numeric field starts at 0; the principal is then set to 10000.
		for (String k : new String[] { "LocalLedgerBalance", "InterestRate", "PrncplAmtLcl", "IntPayableLocal", "IntPaidLocal", "MatAmtPybleLocal",
				"InstlmntAmtLcl", "IntAccrdNotRecvrd", "ExchangeRate", "PrncplAmtForgn" })
			td.put(k, Double.valueOf(0));
		td.put("PrncplAmtLcl", Double.valueOf(10000));
		td.put("AccountISN", Long.valueOf(950101));
		td.put("CustomerISN", Long.valueOf(9501));
		td.put("IntroducerISN", Long.valueOf(9502));
		td.put("Period", Integer.valueOf(12));
		((TransferInCtlr) TestServer.lookup("TransferInCtlr")).insertAccountMasterForTD(td);
		// Found by account number, the row is expected under the ISNs passed in, 950101 and 9501.
		assertEquals("950101 9501 10000", one("SELECT CONCAT_WS(' ', ACCOUNTISN, CUSTOMERISN, ROUND(PRNCPLAMTLOCAL)) FROM ACCOUNTMASTER WHERE BANK = 'XE1' AND ACCOUNTNO = 'TD0001'"));
	}

	/** The interest voucher of a deposit (addRecVoucherHeader) is written with its account number; bank 'XE2'. */
	@Test
	void depositInterestVoucherHeaderWritten() throws Exception {
		TestServer.sql("DELETE FROM VOUCHERHEADER WHERE BANK = 'XE2'");
		Hashtable<String, Object> voucher = new Hashtable<String, Object>();
		// Keys are upper-case column-style names, and the amounts go in as Longs.
		for (String[] kv : new String[][] { { "BANK", "XE2" }, { "BRANCH", "XE2" }, { "MODULE", "TD" }, { "SCHEME", "TD1" }, { "ACCOUNTNO", "TD0002" },
				{ "CUSTOMERID", "XE2C1" }, { "USERID", "CLERK" }, { "PAYMENTMODE", "T" } })
			voucher.put(kv[0], kv[1]);
		voucher.put("ACCOUNTISN", Long.valueOf(950201));
		voucher.put("INTERESTPAYABLE", Long.valueOf(1200));
		voucher.put("TDSAMOUNT", Long.valueOf(120));
		voucher.put("PAYABLEAMOUNT", Long.valueOf(1080));
		voucher.put("BATCHNO", Long.valueOf(0));
		voucher.put("XFRBATCHNO", Long.valueOf(77));
		((TdIntCtlr) TestServer.lookup("TdIntCtlr")).addRecVoucherHeader(voucher);
		// Keys and columns differ in places: TDSAMOUNT lands in TDSAMT, PAYABLEAMOUNT in
		// PAYABLEAMT and PAYMENTMODE in TXNTYPE; 1200 less 120 of TDS is 1080 payable.
		assertEquals("TD0002 950201 1200 120 1080 T 77", one("SELECT CONCAT_WS(' ', ACCOUNTNO, ACCOUNTISN, ROUND(INTERESTPAYABLE), ROUND(TDSAMT), ROUND(PAYABLEAMT),"
				+ " TXNTYPE, XFRBATCHNO) FROM VOUCHERHEADER WHERE BANK = 'XE2'"));
	}

	/** The lines of a transfer batch of the day (query 341) through TdIntCtlr.getTransDetails in transfer mode; bank 'TQ4'. */
	@Test
	void transferBatchLinesOfTheDayFoundByTheirBatch() throws Exception {
		// One credit line of 900 in batch 41, created on the current day.
		TestServer.sql("DELETE FROM TRANSFERDETAIL WHERE BANK = 'TQ4'",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, LCYEQUIVALENT) VALUES ('TQ4', 'TQ4', 41, 1, DATE '2026-12-17', 'TRCR', 900)");
		DHash batch = new DHash();
		batch.putString("strBank", "TQ4");
		batch.putString("strBranch", "TQ4");
		batch.putDate("strCurrentDate", Date.valueOf("2026-12-17"));
		batch.putLong("lngBatchNo", 41);
		batch.putString("strMode", "T");
		// getTransDetails returns a list whose element 1 holds the batch lines; mode T selects the
		// transfer batch.
		RowSet lines = (RowSet) ((TdIntCtlr) TestServer.lookup("TdIntCtlr")).getTransDetails(batch).get(1);
		lines.next();
		// getDouble gives 900.0, so the expected text carries the decimal.
		assertEquals("TRCR 900.0", lines.getString("TXNINDICATOR") + " " + lines.getDouble("LCYEQUIVALENT"));
	}

	/** A customer's MIS code stored once by AcctOpenCtlr.insCustMisCd; the second call finds it instead of inserting it again; bank 'XM1'. */
	@Test
	void customerMisCodeStoredOnceThenFound() throws Exception {
		TestServer.sql("DELETE FROM CUSTOMERMISCODES WHERE BANK = 'XM1'");
		AcctOpenCtlr ctlr = TestServer.lookup("AcctOpenCtlr");
		// false on the first call, when the code is stored; true on the second, when it is found.
		assertEquals(false, ctlr.insCustMisCd("XM1", "OCC", "SAL", 0, "XM1C1", 961001));
		assertEquals(true, ctlr.insCustMisCd("XM1", "OCC", "SAL", 0, "XM1C1", 961001));
		// Only one row exists after both calls.
		assertEquals("1", one("SELECT COUNT(*) FROM CUSTOMERMISCODES WHERE BANK = 'XM1'"));
	}

	/** A loan account transferred in (query 4004) is stored under its ISN and its customer's; bank 'XE7'. */
	@Test
	void transferredInLoanStoredUnderItsIsn() throws Exception {
		// Only the scheme definition is seeded, with SPRTINTRSTSCHEME N; the loan row itself comes
		// from the call.
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'XE7'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'XE7'",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, SPRTINTRSTSCHEME) VALUES ('XE7', 'XE7', 'TL', 'TL1', 'N')");
		Hashtable<String, Object> loan = new Hashtable<String, Object>();
		for (String[] kv : new String[][] { { "strBank", "XE7" }, { "strBranch", "XE7" }, { "strModule", "TL" }, { "strScheme", "TL1" }, { "strAccountNo", "TL0001" },
				{ "strCustomerName", "ASHA RAO" }, { "strCustId", "XE7C1" }, { "strNomineeReq", "N" }, { "strJointHolderReq", "N" }, { "strUserId", "CLERK" },
				{ "strRepaymentMode", "M" } })
			loan.put(kv[0], kv[1]);
		for (String k : new String[] { "dtCurrentDate", "dtSanctionDate", "dtDueDate" })
			loan.put(k, Date.valueOf("2026-12-17"));
		loan.put("lngCustomerISN", Long.valueOf(9531));
		loan.put("lngAccountISN", Long.valueOf(953101));
		loan.put("lngInterestAcISN", Long.valueOf(953102));
		loan.put("intLoanPeriod", Integer.valueOf(12));
		loan.put("intMoratoriumPeriod", Integer.valueOf(0));
		loan.put("dblSanctionedAmount", Double.valueOf(50000));
		assertTrue(((TransferInCtlr) TestServer.lookup("TransferInCtlr")).insertAccountMaster(loan));
		// The sanctioned amount is expected in LIMITSANCTIONED, with the account and customer ISNs
		// as passed.
		assertEquals("953101 9531 50000", one("SELECT CONCAT_WS(' ', ACCOUNTISN, CUSTOMERISN, ROUND(LIMITSANCTIONED)) FROM ACCOUNTMASTER WHERE BANK = 'XE7' AND ACCOUNTNO = 'TL0001'"));
	}

	/** A customer's running account for TD interest through TDCommonCtlr: recorded, found by the customer, moved to another account
	 * and read back; bank 'TR1'. */
	@Test
	void tdRunningAccountRecordedThenMoved() throws Exception {
		TestServer.sql("DELETE FROM TDRUNNINGAC WHERE BANK = 'TR1'");
		TDCommonCtlr td = TestServer.lookup("TDCommonCtlr");
		// Customer 871300's running account starts as 871301 in SB.
		td.addRunAcRecord(871300, 871301, "TR1", "TR1", "SB", "SB1", "8713");
		assertEquals(871301, td.getRunAcISNFromCustISN(871300));
		// Modifying for the same customer replaces the account ISN, module, scheme and number.
		td.modRunAcRecord(871300, 871302, "TR1", "TR1", "CA", "CA1", "8714");
		Hashtable<?, ?> runAc = td.getRunAcDetail(871300);
		// The detail map is read by customer ISN and holds only the modified values.
		assertEquals("871302 CA CA1 8714", runAc.get("AccountISN") + " " + runAc.get("Module") + " " + runAc.get("Scheme") + " " + runAc.get("AccountNo"));
	}

	/** A renewal's cash payout within the branch's maximum cash payable passes TDCommonCtlr.checkCashLimitForTDRenewal; bank 'TQ5'. */
	@Test
	void renewalCashWithinTheBranchLimitPasses() throws Exception {
		// The branch's maximum cash payable is 50000.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'TQ5'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, MAXCASHPAYABLE) VALUES ('TQ5', 'TQ5', 'MAIN', DATE '2026-12-17', 50000)");
		DHash renewal = new DHash();
		renewal.putLong("lngAccountISN", 871801);
		renewal.putLong("CustomerISN", 871800);
		((TDCommonCtlr) TestServer.lookup("TDCommonCtlr")).checkCashLimitForTDRenewal(renewal, "TQ5", "TQ5", Date.valueOf("2026-12-17"), 1000);
	}

	/** A deposit's base account and payment mode set by TDCommonCtlr.updateAccountMasterforBaseAcct; bank 'TQ6'. */
	@Test
	void depositBaseAccountAndPaymentModeSet() throws Exception {
		// The main deposit 871901 starts with no base account.
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'TQ6'",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, ACCOUNTSTATUS) VALUES ('TQ6', 'TQ6', 'TD', 'TD1', '8719', 871901, 871900, 'L')");
		DHash base = new DHash();
		for (String[] kv : new String[][] { { "strSIBranch", "TQ6" }, { "strSIModule", "SB" }, { "strSIScheme", "SB1" }, { "strSIAccountNo", "8720" }, { "strIntPayRepayAM", "M" } })
			base.putString(kv[0], kv[1]);
		base.putLong("lngSIAccountISN", 872001);
		base.putLong("lngMainAccountISN", 871901);
		((TDCommonCtlr) TestServer.lookup("TDCommonCtlr")).updateAccountMasterforBaseAcct(base);
		// The SI fields become the BASE columns of the main account, and the mode M its
		// TDPAYMENTMODE.
		assertEquals("SB SB1 8720 872001 M", one("SELECT CONCAT_WS(' ', BASEMODULE, BASESCHEME, BASEACCOUNTNO, BASEACCOUNTISN, TDPAYMENTMODE) FROM ACCOUNTMASTER WHERE ACCOUNTISN = 871901"));
	}

	/** A term deposit's closing interest recorded in its interest history through TDAccountClosingCtlr.insertHistory: interest, TDS and
	 * the payable amount on the day; bank 'TY1'. */
	@Test
	void tdClosingInterestGoesToTheInterestHistory() throws Exception {
		TestServer.sql("DELETE FROM TDINTERESTHISTORY WHERE BANK = 'TY1'");
		DHash closing = new DHash();
		for (String[] kv : new String[][] { { "strBank", "TY1" }, { "strBranch", "TY1" }, { "strModule", "TD" }, { "strScheme", "TD1" }, { "strAccountNo", "8715" } })
			closing.putString(kv[0], kv[1]);
		closing.putLong("lngAccountISN", 871501);
		closing.putDate("dtCurrentDate", Date.valueOf("2026-12-17"));
		closing.putDouble("dblInterest", 500);
		closing.putDouble("dblTDSamt", 50);
		// 450 is the 500 of interest less the 50 of TDS.
		closing.putDouble("dblPayableAmt", 450);
		((TDAccountClosingCtlr) TestServer.lookup("TDAccountClosingCtlr")).insertHistory(closing);
		RowSet history = data.getRowSet("SELECT * FROM TDINTERESTHISTORY WHERE BANK = 'TY1' AND ACCOUNTISN = 871501");
		history.next();
		// The payable 450 is expected in INTERESTPROVISION; java.sql.Date prints year-month-day,
		// matching the expected text.
		assertEquals("2026-12-17 500.0 50.0 450.0", history.getDate("INTERESTPAYDATE") + " " + history.getDouble("INTERESTAMOUNT") + " " + history.getDouble("TDSAMOUNT")
				+ " " + history.getDouble("INTERESTPROVISION"));
	}

	/** An interest recovery account's closing through DDAccountClosingCtlr: the closure entered by actualAdditionIntRec is read back by
	 * getAcCloseIntRecDetails and takes its officer from updateAccIntRecCloseDetails; bank 'TZ1'. */
	@Test
	void interestRecoveryClosureReadBackAndStampedByItsOfficer() throws Exception {
		// Loan account 8716 is live; closing register and voucher rows for TZ1 are cleared.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'TZ1'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'TZ1'", "DELETE FROM ACCLOSERGSTR WHERE BANK = 'TZ1'",
				"DELETE FROM VOUCHERHEADER WHERE BANK = 'TZ1'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY) VALUES ('TZ1', 'TZ1', 'MAIN', DATE '2026-12-17')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, ACCOUNTSTATUS) VALUES ('TZ1', 'TZ1', 'TL', 'TL1', '8716', 871601, 871600, 'L')");
		// Four maps: the account key, the customer, the reason with the clerk, and the payment
		// details of a transfer in batch 16 with 30 of interest.
		Hashtable<String, Object> account = new Hashtable<>(), customer = new Hashtable<>(), reason = new Hashtable<>(), txn = new Hashtable<>();
		for (String[] kv : new String[][] { { "Bank", "TZ1" }, { "Branch", "TZ1" }, { "Module", "TL" }, { "Scheme", "TL1" }, { "AccountNo", "8716" } })
			account.put(kv[0], kv[1]);
		account.put("AccountISN", 871601L);
		customer.put("CustomerID", "TZ1C");
		customer.put("CustomerISN", 871600L);
		reason.put("Reason", "REPAID");
		reason.put("UserID", "TZ1CLERK");
		txn.put("CashBatchNo", 0L);
		txn.put("TransBatchNo", 16L);
		txn.put("PaymentMode", "T");
		txn.put("InterestAmount", 30.0);
		txn.put("PenalInterest", 0.0);
		txn.put("PayableAmount", 0.0);
		DDAccountClosingCtlr closing = TestServer.lookup("DDAccountClosingCtlr");
		closing.actualAdditionIntRec(account, customer, reason, txn);
		RowSet closure = closing.getAcCloseIntRecDetails("TZ1", "TZ1", 871601);
		closure.next();
		// The register row read back holds the reason and the status the account had before
		// closing, L.
		assertEquals("REPAID L", closure.getString("REASON") + " " + closure.getString("PREVIOUSSTATUS"));
		// Stamping names the officer for the ISN, and the register row then carries TZ1OFF.
		closing.updateAccIntRecCloseDetails("TZ1", "TZ1OFF", 871601);
		assertEquals("TZ1OFF", one("SELECT OFFICERID FROM ACCLOSERGSTR WHERE BANK = 'TZ1' AND ACCOUNTISN = 871601"));
	}

	/** A pygmy deposit's interest rate through TDAccountClosingCtlr.calcInterestForPygmy (9500): the scheme's rate for the period in days in
	 * force on the day; bank 'PY8'. */
	@Test
	void pygmyInterestRateForThePeriodOnTheDay() throws Exception {
		// Two day bands for PG1: 5.5 up to 364 days and 6.25 from 365 to 999.
		TestServer.sql("DELETE FROM TDINTERESTRATES WHERE BANK = 'PY8'",
				"INSERT INTO TDINTERESTRATES (BANK, INTERESTCATEGORY, EFFECTIVEDATE, FROMAMOUNT, DAYSFROM, DAYSTO, INTERESTRATE) VALUES"
						+ " ('PY8', 'PG1', DATE '2026-01-01', 0, 0, 364, 5.5), ('PY8', 'PG1', DATE '2026-01-01', 0, 365, 999, 6.25)");
		DHash dh = new DHash();
		for (String[] kv : new String[][] { { "strBank", "PY8" }, { "strBranch", "PY8" }, { "strModule", "PG" }, { "strScheme", "PG1" },
				{ "strEffectiveDate", "17-Dec-2026" }, { "Premature", "N" } })
			dh.putString(kv[0], kv[1]);
		dh.putInt("intPeriod", 400);
		dh.putDouble("dblAmount", 12000);
		dh.putInt("intPrematurePeriod", 0);
		// The scheme code PG1 is matched against INTERESTCATEGORY, and 400 days falls in the upper
		// band, so 6.25.
		assertEquals(6.25, ((TDAccountClosingCtlr) TestServer.lookup("TDAccountClosingCtlr")).calcInterestForPygmy(dh));
	}

	/** A suit filed on a term loan through TermLoanCtlr.addSuitfiledDetails, suit code Y: the suit is recorded under the clerk and the loan's
	 * base account moved to the scheme's legal module and scheme; bank 'SF6'. */
	@Test
	void suitFiledRecordedByTheClerkAndLoanMovedToTheLegalScheme() throws Exception {
		// Loan 601 has base account 602 in SB; the scheme maps TL1 to legal module LG and scheme
		// LG1; one advocate is on the panel.
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'SF6'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'SF6'", "DELETE FROM ADVOCATEPANEL WHERE BANK = 'SF6'",
				"DELETE FROM SUITFILEDDETAILS WHERE BANK = 'SF6'", "INSERT INTO ADVOCATEPANEL (BANK, BRANCH, ADVOCATENO, ADVOCATENAME) VALUES ('SF6', 'SF6', 'A1', 'R RAO')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, LEGALMODULE, LEGALSCHEME) VALUES ('SF6', 'SF6', 'TL', 'TL1', 'LG', 'LG1')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, BASEMODULE, BASESCHEME, BASEACCOUNTNO) VALUES"
						+ " ('SF6', 'SF6', 'TL', 'TL1', '601', 601, 'SB', 'SB1', '602'), ('SF6', 'SF6', 'SB', 'SB1', '602', 602, NULL, NULL, NULL)");
		Hashtable<String, Object> acct = new Hashtable<>();
		for (String[] kv : new String[][] { { "ParentBank", "SF6" }, { "ParentBranch", "SF6" }, { "Bank", "SF6" }, { "Branch", "SF6" }, { "Module", "TL" },
				{ "Scheme", "TL1" }, { "AcctNo", "601" }, { "NameLong", "A BORROWER" }, { "NameShort", "BORROWER" }, { "CustomerID", "C601" }, { "UserId", "CLERK" }, { "OfficerId", "OFF" } })
			acct.put(kv[0], kv[1]);
		acct.put("AcctISN", 601L);
		acct.put("lngCustISN", 6601L);
		acct.put("CurrentDate", Date.valueOf("2026-12-17"));
		Hashtable<String, Object> suit = new Hashtable<>();
		for (String[] kv : new String[][] { { "SuitNo", "OS12" }, { "CourtName", "CIVIL COURT" }, { "Address1", "MAIN ROAD" }, { "Address2", "" }, { "Address3", "" },
				{ "City", "PUNE" }, { "Pin", "411001" }, { "BankLawyer", "R RAO" }, { "Jurisdiction", "PUNE" }, { "Remarks", "RECOVERY" } })
			suit.put(kv[0], kv[1]);
		suit.put("SuitDate", Date.valueOf("2026-12-10"));
		suit.put("SuitAmount", 90000.0);
		suit.put("HearingDate", Date.valueOf("2027-01-20"));
		// Suit code Y is the last argument, and the call is expected to report success with true.
		assertTrue(((TermLoanCtlr) TestServer.lookup("TermLoanCtlr")).addSuitfiledDetails(acct, suit, "CLERK", "Y"));
		// The suit row is expected under the clerk, and the loan's BASEMODULE and BASESCHEME
		// replaced by LG and LG1.
		assertEquals("CLERK LG LG1", one("SELECT CONCAT(S.OPERATORID, ' ', A.BASEMODULE, ' ', A.BASESCHEME) FROM SUITFILEDDETAILS S, ACCOUNTMASTER A"
				+ " WHERE S.BANK = 'SF6' AND S.SUITNO = 'OS12' AND A.BANK = 'SF6' AND A.ACCOUNTISN = 601"));
	}

	/** A term loan transferred out through TLTransferOutCtlr.doTLTransferOut with 120 of interest debited to it: the transfer history and the
	 * voucher header record that interest; bank 'TO6'. */
	@Test
	void termLoanTransferOutRecordsTheInterestPosted() throws Exception {
		// Term loan 661 carries a debit balance of 5000 and ledger account 669 receives the
		// interest; the B serial starts at 60.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'TO6'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'TO6'", "DELETE FROM GENERALLEDGER WHERE BANK = 'TO6'",
				"DELETE FROM SEQUENCENUMBERS WHERE BANK = 'TO6'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'TO6'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'TO6'",
				"DELETE FROM TRANSFERHISTORY WHERE BANK = 'TO6'", "DELETE FROM VOUCHERHEADER WHERE BANK = 'TO6'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'TO6'",
				"DELETE FROM MODULETYPES WHERE BANK = 'TO6'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'TO6'", "INSERT INTO BANKPARAMETERS (BANK, BANKNAME) VALUES ('TO6', 'TO6 BANK')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('TO6', 'TL', 'TERM LOANS', 'TL'), ('TO6', 'GL', 'LEDGER', 'OT')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED) VALUES ('TO6', 'TO6', 'TL', 'TL1', 'TERM LOAN', 'Y'), ('TO6', 'TO6', 'GL', 'GL1', 'INTEREST', 'Y')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('TO6', 'TO6', 'MAIN', DATE '2026-12-17', 'INR')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('TO6', 'TO6', 'B', 60)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, LOCALLEDGERBALANCE, CURRENCYCODE) VALUES"
						+ " ('TO6', 'TO6', 'TL', 'TL1', '661', 661, 'L', -5000, 'INR'), ('TO6', 'TO6', 'GL', 'GL1', '669', 669, 'L', 0, 'INR')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN) VALUES ('TO6', 'TO6', 'GL', 'GL1', '669', 669)");
		DHash out = new DHash();
		for (String[] kv : new String[][] { { "strUserId", "CLERK" }, { "strBank", "TO6" }, { "strBranch", "TO6" }, { "strXfrBranch", "TO9" }, { "Module", "TL" },
				{ "Scheme", "TL1" }, { "AccountNo", "661" }, { "strCustId", "C661" }, { "strCurrCode", "INR" }, { "strBaseCurrency", "INR" }, { "strCheckInterest", "true" },
				{ "strUnch", "false" } })
			out.putString(kv[0], kv[1]);
		out.putLong("AccountISN", 661);
		out.putLong("CustomerISN", 6610);
		out.putDouble("dblExRate", 1);
		out.putDouble("dblPayableAmount", 0);
		out.putDouble("dblTotalCreditAmount", 0);
		out.putDouble("dblTotalDebitAmount", 0);
		out.putDate("dtCurrentDate", Date.valueOf("2026-12-17"));
		// One interest entry: 120 debited, with ledger account 669 on the GL side.
		Hashtable<String, Object> interest = new Hashtable<>();
		interest.put("strProductCodeProd", "P1");
		interest.put("lngIntGLISN", 669L);
		interest.put("strIntGLModule", "GL");
		interest.put("strIntGLScheme", "GL1");
		interest.put("strIntGLAccountNo", "669");
		interest.put("strDebitCredit", "D");
		interest.put("dblTotalInterestAmount", 120.0);
		out.put("alstReturn", new ArrayList<>(java.util.Arrays.asList(interest)));
		out.put("alstUncharge", new ArrayList<>());
		// Only the two balance columns are selected for the account RowSet.
		out.put("rsAcct", data.getRowSet("SELECT LOCALLEDGERBALANCE, LJRBALFOREIGN FROM ACCOUNTMASTER WHERE BANK = 'TO6' AND ACCOUNTISN = 661"));
		// A constant SELECT supplies SPRTINTRSTSCHEME as N without reading a scheme row.
		out.put("rsSch", data.getRowSet("SELECT 'N' SPRTINTRSTSCHEME FROM DUAL"));
		((TLTransferOutCtlr) TestServer.lookup("TLTransferOutCtlr")).doTLTransferOut(out);
		// Both the transfer history and the voucher header are expected to hold the 120 of
		// interest.
		assertEquals("120 120", one("SELECT CONCAT(ROUND(H.INTERESTACCRUED), ' ', ROUND(V.INTERESTAMOUNT)) FROM TRANSFERHISTORY H, VOUCHERHEADER V"
				+ " WHERE H.BANK = 'TO6' AND H.ACCOUNTISN = 661 AND V.BANK = 'TO6' AND V.ACCOUNTISN = 661"));
	}
}
