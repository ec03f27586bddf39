/*
 * Drives the cash controllers on the deployed test server. Each test seeds tables with
 * TestServer.sql, calls a looked-up controller and reads rows back through one, comparing them
 * with concatenated strings. Tests that start with cashBank rebuild bank C2 first, so their order
 * does not matter. The rest use banks of their own: Q8, XF2, Z1 and MS4. The static cash
 * controller is looked up once in setUp and shared by every test. Expected strings depend on
 * amounts coming back with six decimals and on the ORDER BY inside each GROUP_CONCAT.
 */
package dm.ejb.trans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.TokenCtlr;
import dm.ejb.utils.DHash;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Cash jobs through the deployed controllers; bank 'Q8'. */
class CashJobsTest {

	/**
	 * Set once by setUp and shared by all tests. It holds no per-test state, so tests can call it
	 * in any order.
	 */
	static CashCtlr cash;

	/**
	 * Runs once before all tests, so the Q8 rows it writes are shared. The token test that closes
	 * token 7 for TELLER1 leaves that change in place.
	 */
	@BeforeAll
	static void setUp() throws Exception {
		// Deletes come before the inserts so a rerun starts from the same three Q8 token rows.
		// Token 7 is issued to TELLER1 and to TELLER2, and token 8 to TELLER1, all with status I.
		TestServer.sql("DELETE FROM BANKPARAMETERS WHERE BANK = 'Q8'", "DELETE FROM USERWISETOKENS WHERE BANK = 'Q8'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, TOKENREQUIRED) VALUES ('Q8', 'CASH BANK', 'Y')",
				"INSERT INTO USERWISETOKENS (BANK, BRANCH, MODULE, TOKENNO, CASHIERID, TOKENSTATUS) VALUES"
						+ " ('Q8', 'Q8', 'ALL', 7, 'TELLER1', 'I'), ('Q8', 'Q8', 'ALL', 7, 'TELLER2', 'I'), ('Q8', 'Q8', 'ALL', 8, 'TELLER1', 'I')");
		// The lookup follows the inserts, so the bank parameters are already in place before any
		// controller call.
		cash = TestServer.lookup("CashCtlr");
	}

	/**
	 * Deposit checks take the transaction amount first and the denomination total second. An equal
	 * total answers confirm, a larger one answers refund and a smaller one throws.
	 */
	@Test
	void depositDenominationsConfirmedRefundedOrShortAndExcessMatchedToTheCent() throws Exception {
		// 1000 against 1000 is an exact match.
		assertEquals("confirm", cash.checkDepositTotalAmount(1000, 1000));
		// The denominations exceed the amount by 200, so the excess is to be refunded.
		assertEquals("refund", cash.checkDepositTotalAmount(1000, 1200));
		// 900 of denominations cannot cover 1000, so the call throws. The test also pins the exact
		// message text.
		assertEquals("Transaction Amount Exceeds Entered Denom Total", assertThrows(Exception.class, () -> cash.checkDepositTotalAmount(1000, 900)).getMessage());
		// The two parts add up to the excess: 100.5 + 49.75 = 150.25. Both are exact binary
		// fractions, so the sum compares equal.
		assertTrue(cash.checkDepositExcAmt(100.5, 49.75, 150.25));
		// 100.5 + 49.5 = 150.0, which is a quarter short of 150.25, so the match fails.
		assertEquals("Denom Not Matching With Excess Amount", assertThrows(Exception.class, () -> cash.checkDepositExcAmt(100.5, 49.5, 150.25)).getMessage());
	}

	/**
	 * Payment checks reverse the deposit rule. Paying less than the denominations handed over
	 * answers denom, and paying more throws.
	 */
	@Test
	void paymentDenominationsAndRefundOfExcess() throws Exception {
		// 500 against 500 is confirmed.
		assertEquals("confirm", cash.checkPayTotalAmount(500, 500));
		// 400 paid out of 500 counted leaves 100 over, and the answer is denom.
		assertEquals("denom", cash.checkPayTotalAmount(400, 500));
		// 600 paid out of only 500 counted is refused. The test checks only that an exception is
		// thrown.
		assertThrows(Exception.class, () -> cash.checkPayTotalAmount(600, 500));
		// This passes because it does not throw: 80.25 + 20.25 = 100.5 exactly.
		cash.checkPayExcessAmount(80.25, 20.25, 100.5);
		// 80 + 20.25 = 100.25, which misses 100.5, so the refund check fails with this message.
		assertEquals("refund not matching with excess amount", assertThrows(Exception.class, () -> cash.checkPayExcessAmount(80, 20.25, 100.5)).getMessage());
	}

	@Test
	void tokenSurrenderedClosesOnlyThatTellersToken() throws Exception {
		// TokenCtlr is looked up here rather than in setUp, because only this test and the next
		// one use it.
		TokenCtlr tokens = TestServer.lookup("TokenCtlr");
		// Hashtable refuses null keys and values, so every key the token controller reads must be
		// put explicitly.
		Hashtable<String, String> teller = new Hashtable<>();
		teller.put("Bank", "Q8");
		teller.put("Branch", "Q8");
		teller.put("UserCode", "TELLER1");
		// Closes token 7 for TELLER1 only. The false flag is passed as the test has it.
		assertTrue(tokens.updateTokenForTokenEntry(7L, teller, false));
		// GROUP_CONCAT ordered by token number and cashier turns all Q8 token rows into one string
		// in a fixed order.
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr"))
				.getRowSet("SELECT GROUP_CONCAT(CONCAT(TOKENNO, CASHIERID, TOKENSTATUS) ORDER BY TOKENNO, CASHIERID SEPARATOR ' ') FROM USERWISETOKENS WHERE BANK = 'Q8'");
		rs.next();
		assertEquals("7TELLER1C 7TELLER2I 8TELLER1I", rs.getString(1));
	}

	/** A token issued to one teller does not validate for another teller of the branch; bank 'XF2'. */
	@Test
	void tokenValidatesOnlyForTheTellerItIsIssuedTo() throws Exception {
		// Seeds a separate bank XF2 so this test does not disturb the Q8 token rows. The bank
		// requires tokens, and token 9 is issued to TELLER1 under module SB.
		TestServer.sql("DELETE FROM BANKPARAMETERS WHERE BANK = 'XF2'", "DELETE FROM USERWISETOKENS WHERE BANK = 'XF2'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, TOKENREQUIRED) VALUES ('XF2', 'TOKEN BANK', 'Y')",
				"INSERT INTO USERWISETOKENS (BANK, BRANCH, MODULE, TOKENNO, CASHIERID, TOKENSTATUS) VALUES ('XF2', 'XF2', 'SB', 9, 'TELLER1', 'I')");
		// The teller map here also carries Module, matching the SB module of the seeded token.
		TokenCtlr tokens = TestServer.lookup("TokenCtlr");
		Hashtable<String, String> teller = new Hashtable<>();
		teller.put("Bank", "XF2");
		teller.put("Branch", "XF2");
		teller.put("Module", "SB");
		teller.put("UserCode", "TELLER2");
		// TELLER2 shares branch and module with the seeded row but is not its cashier, so
		// validating token 9 throws.
		assertThrows(Exception.class, () -> tokens.getUserTokenInfoForValToken(9, teller, true));
		teller.put("UserCode", "TELLER1");
		// The same map, with only the user code switched to the token's own cashier, now
		// validates.
		assertTrue(tokens.getUserTokenInfoForValToken(9, teller, true));
	}

	/**
	 * The business day used by every C2 call, and matching the DATE literals in the seeding SQL.
	 */
	static final Date DAY = Date.valueOf("2026-12-17");

	/** Bank 'C2', branch 'C2': two savings accounts, the ATM GL head, the branch's sequences. */
	static void cashBank() throws Exception {
		// The deletes clear every C2 table the cash, transfer and lock paths write, and the lock
		// rows of accounts 9201 and 9202, before reseeding. The B, C and T sequences restart at 0,
		// so the first batch numbered from them is 1. Account 9201 starts at 1000 and 9202 at 50,
		// with no shadow amounts and no updates.
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'C2'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'C2'",
				"DELETE FROM BRANCHPARAMETERS WHERE BANK = 'C2'", "DELETE FROM CASHTXNBATCHHDR WHERE BANK = 'C2'",
				"DELETE FROM CASHTXNBATCHLINE WHERE BANK = 'C2'", "DELETE FROM TRANSACTIONS WHERE BANK = 'C2'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'C2'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'C2'",
				"DELETE FROM LOCKROWS WHERE ACCOUNTISN IN (9201, 9202)", "DELETE FROM LOCKTABLE WHERE BANK = 'C2'",
				"DELETE FROM MODULETYPES WHERE BANK = 'C2'", "INSERT INTO MODULETYPES (BANK, MODULE, PRODUCTTYPE) VALUES ('C2', 'SB', 'DD'), ('C2', 'GL', 'OT')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY, ATMGLISN, ATMGLMODULE, ATMGLSCHEME, ATMGLACCOUNTNO)"
						+ " VALUES ('C2', 'C2', 'MAIN', DATE '2026-12-17', 'INR', 9209, 'GL', '001', 'ATM')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('C2', 'C2', 'B', 0), ('C2', 'C2', 'C', 0), ('C2', 'C2', 'T', 0)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL,"
						+ " LOCALFLOAT, SHADOWBALCREDIT, SHADOWBALDEBIT, ACCOUNTSTATUS, FREEZECODE, NOOFUPDATES) VALUES"
						+ " ('C2', 'C2', 'SB', '001', '0000000001', 9201, 'INR', 1000, 1000, 0, 0, 0, 'L', 'N', 0),"
						+ " ('C2', 'C2', 'SB', '001', '0000000002', 9202, 'INR', 50, 50, 0, 0, 0, 'L', 'N', 0)");
	}

	/**
	 * Runs a query and returns the first column of its first row as a string, or null when there
	 * is no row. Every assertion in this class reads its result through it.
	 */
	static String one(String sql) throws Exception {
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	/**
	 * Builds the parameter map for a cash deposit into a C2 savings account. The amount, its
	 * equivalents and the credit total all equal the amount, and every exchange rate is 1. A rupee
	 * deposit therefore needs no conversion unless a test changes strAccCurCode afterwards.
	 */
	static DHash deposit(String accountNo, long isn, double amount) {
		DHash p = new DHash();
		for (String[] kv : new String[][] { { "strBank", "C2" }, { "strBranch", "C2" }, { "strOtherBranch", "C2" }, { "strModule", "SB" },
				{ "strScheme", "001" }, { "strAcctNo", accountNo }, { "strBaseCurr", "INR" }, { "strCurrencyCode", "INR" },
				{ "strAccCurCode", "INR" }, { "strUserID", "TELLER" }, { "strParticulars", "BY CASH" }, { "strDenomReq", "N" },
				{ "strPrefix", "CS" }, { "strPanGIRno", "" }, { "strCustomerId", "" }, { "strProductType", "SB" }, { "strException", "" },
				{ "strRemoteTxnId", "" }, { "strInUpdt", "I" } })
			p.putString(kv[0], kv[1]);
		// Typed puts are used so the controller gets a long, doubles and ints rather than boxed
		// values of the wrong type.
		p.putLong("lngAcctISN", isn);
		p.putDouble("dblTransAmt", amount);
		p.putDouble("dblEquiAmount", amount);
		p.putDouble("dbAccountEqui", amount);
		p.putDouble("dblTtlCrAmt", amount);
		for (String k : new String[] { "dblExRate", "dblNotRate", "dblAcctExRate", "dblAcctNRate", "dblTransExRate", "dblTransNRate" })
			p.putDouble(k, 1);
		// The cross rate is 0 while all other rates are 1. The test passes it as given.
		p.putDouble("dblCrossExRate", 0);
		// Only a credit total is set for a deposit, so the debit total is zero.
		p.putDouble("dblTtlDrAmt", 0);
		p.putInt("intExptnlCntr", 0);
		p.putInt("intCnt", 0);
		p.putLong("lngSrlNo", 0);
		p.putLong("lngXfrSrNo", 0);
		// Put untyped because it carries a java.sql.Date.
		p.put("dtCurrentDay", DAY);
		return p;
	}

	/**
	 * Entering a deposit only raises the shadow credit. Authorisation then moves it into the
	 * ledger and available balances and clears the shadow.
	 */
	@Test
	void cashDepositEnteredOnTheShadowBalanceThenAuthorisedIntoTheBalance() throws Exception {
		cashBank();
		// The two empty maps and two zeros are the other arguments of the entry call, left empty
		// for a plain deposit.
		DHash entered = cash.addCashDepositNewTransNew(deposit("0000000001", 9201, 500), new DHash(), new DHash(), 0, 0);
		long batch = entered.getLong("lngBatchNo");
		// The B sequence was reset to 0 by cashBank, so the first batch is 1.
		assertEquals(1, batch);
		// The shadow credit holds the 500, while the ledger still shows the opening 1000.
		assertEquals("500.000000 1000.000000", one("SELECT CONCAT(SHADOWBALCREDIT, ' ', LOCALLEDGERBALANCE) FROM ACCOUNTMASTER WHERE ACCOUNTISN = 9201"));
		// The batch line is entered with status E for the full 500.
		assertEquals("CSCR 500.000000 E", one("SELECT CONCAT(TXNINDICATOR, ' ', TXNAMOUNT, ' ', TXNSTATUS) FROM CASHTXNBATCHLINE WHERE BANK = 'C2' AND BATCHNO = 1"));

		// getToBeLockedRows lists the rows to lock for batch 1 on the business day. Its two
		// elements are passed as the authorisation list and its types.
		MainCtlr main = TestServer.lookup("MainCtlr");
		DHash lockOn = new DHash();
		lockOn.putString("strBank", "C2");
		lockOn.putString("strBranch", "C2");
		lockOn.putLong("CshBtchNo", batch);
		lockOn.put("dtCurrentDate", DAY);
		ArrayList<?> rows = main.getToBeLockedRows(lockOn);
		DHash remote = new DHash();
		remote.put("dhAllAuthList", rows.get(0));
		remote.put("dhAllAuthListTypes", rows.get(1));
		remote.putString("strLockHandleID", "CSC2C21");
		remote.putString("strAuthExCode", "");
		remote.putString("strProductType", "SB");
		remote.putString("strMultiBranch", "N");
		// Nine type names paired by position with the nine values below, so a change to one vector
		// must be mirrored in the other.
		Vector<String> types = new Vector<>(Arrays.asList("String", "String", "Date", "String", "String", "long", "String", "String", "long"));
		Vector<Object> values = new Vector<>(Arrays.asList("C2", "C2", DAY, "A", "OFFICER", batch, "C", "", 0L));
		// Posts the deposit. The ledger goes from 1000 + 500 = 1500, the available balance
		// follows, and the shadow credit falls back to 0.
		cash.doCashDepositAuthorisationNew(types, values, remote);
		assertEquals("1500.000000 1500.000000 0.000000", one("SELECT CONCAT(LOCALLEDGERBALANCE, ' ', LKLAVAILBAL, ' ', SHADOWBALCREDIT) FROM ACCOUNTMASTER WHERE ACCOUNTISN = 9201"));
		// The transaction row records the running balance after posting: 1500.
		assertEquals("CSCR 500.000000 1500.000000 A", one("SELECT CONCAT(TXNINDICATOR, ' ', TXNAMOUNT, ' ', BALANCE, ' ', TXNSTATUS) FROM TRANSACTIONS WHERE BANK = 'C2' AND ACCOUNTISN = 9201"));
		assertEquals("A", one("SELECT TXNSTATUS FROM CASHTXNBATCHHDR WHERE BANK = 'C2' AND BATCHNO = 1"));
		// the batch is posted once: authorising it again (accounts locked afresh) is refused and moves nothing
		rows = main.getToBeLockedRows(lockOn);
		remote.put("dhAllAuthList", rows.get(0));
		// The header is already A, so the second authorisation throws, and its message must
		// mention that.
		assertTrue(assertThrows(Exception.class, () -> cash.doCashDepositAuthorisationNew(types, values, remote)).getMessage().contains("already processed"));
		// The balance is still 1500, so the refused call posted nothing.
		assertEquals("1500.000000", one("SELECT LOCALLEDGERBALANCE FROM ACCOUNTMASTER WHERE ACCOUNTISN = 9201"));
	}

	/** Rupees deposited into a dollar account: the transfer legs through the nostro and the mirror heads keep particulars with apostrophes as typed. */
	@Test
	void cashDepositIntoADollarAccountPostsItsTransferLegsWithTheParticularsAsTyped() throws Exception {
		// Starts from the plain C2 seed and then adds a nostro account for scheme 001 and mirror
		// heads for USD and INR.
		cashBank();
		TestServer.sql("DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'C2'", "DELETE FROM CURRENCYWISEGL WHERE BANK = 'C2'",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NOSTROACCTISN, NOSTROACCTMODULE, NOSTROACCTSCHEME, NOSTROACCTNO)"
						+ " VALUES ('C2', 'C2', 'SB', '001', 9205, 'GL', 'NOS', 'NOSTRO')",
				"INSERT INTO CURRENCYWISEGL (BANK, BRANCH, CURRENCYCODE, MIRRORMODULE, MIRRORSCHEME, MIRRORACCOUNTNO, MIRRORGLISN)"
						+ " VALUES ('C2', 'C2', 'USD', 'GL', 'MIR', 'USDMIRROR', 9206), ('C2', 'C2', 'INR', 'GL', 'MIR', 'INRMIRROR', 9207)");
		DHash deposit = deposit("0000000001", 9201, 500);
		// Only the account's currency becomes USD. The transaction stays in INR with rate 1, which
		// makes the deposit cross-currency.
		deposit.putString("strAccCurCode", "USD");
		// Two apostrophes in the particulars show that they survive the SQL the transfer legs are
		// written with.
		deposit.putString("strParticulars", "D'SOUZA'S RENT");
		cash.addCashDepositNewTransNew(deposit, new DHash(), new DHash(), 0, 0);
		// Four legs in serial order: credit to the account 9201, debit and credit on nostro 9205,
		// and debit on the USD mirror 9206. Each carries the particulars unchanged.
		assertEquals("1 TRCR 9201 D'SOUZA'S RENT, 2 TRDR 9205 D'SOUZA'S RENT, 3 TRCR 9205 D'SOUZA'S RENT, 4 TRDR 9206 D'SOUZA'S RENT",
				one("SELECT GROUP_CONCAT(CONCAT_WS(' ', SERIALNO, TXNINDICATOR, ACCOUNTISN, PARTICULARS) ORDER BY SERIALNO SEPARATOR ', ')"
				+ " FROM TRANSFERDETAIL WHERE BANK = 'C2'"));
	}

	/** Serial, indicator, account, amount and operator of each row of bank C2's transfer batch 6 of 17 December 2026. */
	static String legsOfTransferBatch6() throws Exception {
		// ROUND drops the six decimals, so 500.000000 compares as 500. Only batch 6 on the
		// business day is read.
		return one("SELECT GROUP_CONCAT(CONCAT_WS(' ', SERIALNO, TXNINDICATOR, ACCOUNTISN, ROUND(TXNAMOUNT), OPERATORID) ORDER BY SERIALNO SEPARATOR ', ')"
				+ " FROM TRANSFERDETAIL WHERE BANK = 'C2' AND BATCHNO = 6 AND BATCHCREATEDATE = DATE '2026-12-17'");
	}

	/** A cash deposit line in rupees for a dollar account (Complex2) posts its mirror and nostro legs in the line's transfer batch. */
	@Test
	void cashLineForADollarAccountPostsItsMirrorAndNostroLegsInItsTransferBatch() throws Exception {
		// Both tests on the dollar line start from the same seed and the same line, so they differ
		// only in the controller method they call.
		cashBank();
		// Adds the nostro 9205 and the USD and INR mirrors to the general ledger that the complex
		// path posts through.
		complex2Heads();
		((dm.ejb.common.BtchHdrCtlr) TestServer.lookup("BtchHdrCtlr")).addCshTransBtchLnNew(complex2Line(), "Complex2", true, "USD", "INR", "INR", 9205);
		// Serials 2 to 5 each move 500, entered by TELLER. Nostro 9205 appears twice, once
		// credited and once debited, around the mirror debit on 9206 and the account credit on
		// 9201.
		assertEquals("2 TRCR 9205 500 TELLER, 3 TRDR 9206 500 TELLER, 4 TRCR 9201 500 TELLER, 5 TRDR 9205 500 TELLER",
				legsOfTransferBatch6());
	}

	/** The same line through the older addCshTransBtchLn posts its mirror and nostro legs in the line's transfer batch, each leg its own serial. */
	@Test
	void cashLineForADollarAccountPostedTheOlderWayPostsItsLegsInItsTransferBatch() throws Exception {
		// Same seed and line as the test above, so the two methods can be held to one expected
		// result.
		cashBank();
		// The older method needs the same nostro and mirror heads as the newer one.
		complex2Heads();
		((dm.ejb.common.BtchHdrCtlr) TestServer.lookup("BtchHdrCtlr")).addCshTransBtchLn(complex2Line(), "Complex2", true, "USD", "INR", "INR", 9205);
		// Identical expectation to the newer method, down to the serials 2 to 5.
		assertEquals("2 TRCR 9205 500 TELLER, 3 TRDR 9206 500 TELLER, 4 TRCR 9201 500 TELLER, 5 TRDR 9205 500 TELLER",
				legsOfTransferBatch6());
	}

	/** A transfer line for account 9201 that names the remote branch C3 links its batch to C3, header and line alike. */
	@Test
	void transferLineForAnotherBranchLinksItsBatchToThatBranch() throws Exception {
		// Only the C2 seed is needed, but bank parameters and scheme rows are rewritten below.
		cashBank();
		// the bank's row as tokenPaymentEnteredWithItsExtraCode has it, since the server keeps the one it read first
		TestServer.sql("DELETE FROM REMOTETXNLINK WHERE BANK = 'C2'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'C2'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'C2'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, TOKENREQUIRED) VALUES ('C2', 'CASH BANK 2', 'N')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NOSTROACCTISN, IMPLEMENTED) VALUES ('C2', 'C2', 'SB', '001', 0, 'Y')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('C2', 'C2', 'O', 0)",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE) VALUES ('C2', 'C2', 5, DATE '2026-12-17')");
		// Reuses the dollar line as a plain rupee transfer (Normal, no complex legs), adding only
		// the remote branch.
		Hashtable<String, Object> line = complex2Line();
		// The remote branch must appear on both the transfer header and the detail row.
		line.put("RemoteBranch", "C3");
		((dm.ejb.common.BtchHdrCtlr) TestServer.lookup("BtchHdrCtlr")).addCshTransBtchLnNew(line, "Normal", false, "INR", "INR", "INR", 0);
		// Joins header and detail of batch 5. The remote branch and remote id must match on both
		// sides of the bar.
		assertEquals("C3 C21 | C3 C21", one("SELECT CONCAT_WS(' ', H.REMOTEBRANCH, H.REMOTETXNID, '|', D.REMOTEBRANCH, D.REMOTETXNID) FROM TRANSFERHEADER H, TRANSFERDETAIL D"
				+ " WHERE H.BANK = 'C2' AND D.BANK = 'C2' AND H.BATCHNO = 5 AND D.BATCHNO = 5"));
	}

	/** Bank 'C2': the nostro head (9205) and the dollar and rupee mirror heads (9206, 9207). */
	static void complex2Heads() throws Exception {
		// The mirrors are keyed by currency, and the three general ledger heads carry the numbers
		// the line's legs post to.
		TestServer.sql("DELETE FROM CURRENCYWISEGL WHERE BANK = 'C2'", "DELETE FROM GENERALLEDGER WHERE BANK = 'C2'",
				"INSERT INTO CURRENCYWISEGL (BANK, BRANCH, CURRENCYCODE, MIRRORGLISN) VALUES ('C2', 'C2', 'USD', 9206), ('C2', 'C2', 'INR', 9207)",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE) VALUES ('C2', 'C2', 'GL', 'NOS', 'NOSTRO', 9205, 'USD'),"
						+ " ('C2', 'C2', 'GL', 'MIR', 'USDMIRROR', 9206, 'USD'), ('C2', 'C2', 'GL', 'MIR', 'INRMIRROR', 9207, 'INR')");
	}

	/** A cash deposit line of 500 rupees for the dollar account 9201 of bank 'C2', cash batch 5, transfer batch 6. */
	static Hashtable<String, Object> complex2Line() {
		// A Hashtable, so every value put here must be non-null.
		Hashtable<String, Object> line = new Hashtable<>();
		// Account fields of the line: C2 savings account 0000000001 under scheme 001, a rupee cash
		// credit entered by TELLER with status E.
		for (String[] kv : new String[][] { { "strAccBank", "C2" }, { "strAccBranch", "C2" }, { "strAccModule", "SB" }, { "strAccScheme", "001" },
				{ "strAccAcctNo", "0000000001" }, { "strCurrCode", "INR" }, { "strInstrType", "CS" }, { "strTxnIndicator", "CSCR" }, { "strTranInd", "CSCR" },
				{ "strPartls", "BY CASH" }, { "strTranStatus", "E" }, { "strExTran", "N" }, { "strUserID", "TELLER" }, { "strOffrID", "" }, { "strTxnType", "S" },
				{ "strPrntBank", "C2" }, { "strPrntBranch", "C2" } })
			line.put(kv[0], kv[1]);
		// ISN and batch numbers go in as longs and serials as ints, matching how the callers read
		// them.
		line.put("lngAccAcctISN", 9201L);
		line.put("lngBatchNo", 5L);
		// Cash batch 5 and transfer batch 6 differ. The legs are read back from batch 6.
		line.put("lngTrfrBatchNo", 6L);
		line.put("lngInstrNo", 0L);
		line.put("dtCurrentDay", DAY);
		line.put("dtChqDate", DAY);
		// Transaction amount and its local equivalent are both 500, which is consistent with the
		// rates of 1 below.
		for (String k : new String[] { "dblTxnAmt", "dblLCYEqv" })
			line.put(k, 500.0);
		line.put("dblExRate", 1.0);
		line.put("dblNotnlRate", 1.0);
		// Serial 1 with credit serial 0 and debit serial 1. The posted legs are numbered 2 to 5 in
		// the tests above.
		line.put("intSrNo", 1);
		line.put("intCRSrNo", 0);
		line.put("intDRSrNo", 1);
		return line;
	}

	/**
	 * The cashier enters and posts in one call because 400 is within the cashier's INR limit of
	 * 5000.
	 */
	@Test
	void cashPaymentPostedByTheCashierWithinTheLimitAndTakenFromTheBalance() throws Exception {
		cashBank();
		// Cheque AB 101 starts issued (I) on 9201. Scheme 001 is defined without a nostro, and
		// C2TELLER may pay up to 5000 in INR.
		TestServer.sql("DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'C2'", "DELETE FROM USERCURRENCY WHERE USERCODE = 'C2TELLER'",
				"DELETE FROM CHQLEAFDETAILS WHERE BANK = 'C2'",
				"INSERT INTO CHQLEAFDETAILS (BANK, BRANCH, ACCOUNTISN, SERIES, CHEQUENO, CHEQUESTATUS) VALUES ('C2', 'C2', 9201, 'AB', 101, 'I')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NOSTROACCTISN) VALUES ('C2', 'C2', 'SB', '001', 0)",
				"INSERT INTO USERCURRENCY (USERCODE, CURRENCYCODE, CURRENCYLIMIT) VALUES ('C2TELLER', 'INR', 5000)");
		// An empty map handed to the call as its other-branch argument.
		DHash noOtherBranch = new DHash();
		// Pays 400 against cheque AB 101, with rates of 1 so all four amounts equal 400.
		DHash paid = cash.addModNewPayTrans("C2", "C2", "SB", "001", "0000000001", 9201, 400, "INR", new ArrayList<>(), new ArrayList<>(),
				new ArrayList<>(), new Hashtable<>(), new Hashtable<>(), new Hashtable<>(), new Hashtable<>(), "INR", 400, 400, 400, 1, 1, "C2TELLER",
				DAY, "AB", 101, DAY, "CHQ", "SELF", "DD", "", 0, "N", noOtherBranch, "", "", "CS", new ArrayList<>());
		// 1000 - 400 = 600 in both ledger and available balance, since the payment is posted
		// straight away.
		assertEquals("600.000000 600.000000", one("SELECT CONCAT(LOCALLEDGERBALANCE, ' ', LKLAVAILBAL) FROM ACCOUNTMASTER WHERE ACCOUNTISN = 9201"));
		assertEquals("CSDR 400.000000 D", one("SELECT CONCAT(TXNINDICATOR, ' ', TXNAMOUNT, ' ', TXNSTATUS) FROM TRANSACTIONS WHERE BANK = 'C2' AND ACCOUNTISN = 9201"));
		// The header records status D with C2TELLER as its authoriser.
		assertEquals("D C2TELLER", one("SELECT CONCAT(TXNSTATUS, ' ', AUTHORISERID) FROM CASHTXNBATCHHDR WHERE BANK = 'C2'"));
		assertEquals("P", one("SELECT CHEQUESTATUS FROM CHQLEAFDETAILS WHERE BANK = 'C2' AND CHEQUENO = 101"));
		// an account that is not in the account master is refused
		assertThrows(Exception.class, () -> cash.addModNewPayTrans("C2", "C2", "SB", "001", "0000000009", 9209, 10, "INR", new ArrayList<>(),
				new ArrayList<>(), new ArrayList<>(), new Hashtable<>(), new Hashtable<>(), new Hashtable<>(), new Hashtable<>(), "INR", 10, 10, 10, 1, 1,
				"C2TELLER", DAY, "", 0, DAY, "WS", "SELF", "DD", "", 0, "N", noOtherBranch, "", "", "CS", new ArrayList<>()));
	}

	@Test
	void cashPaymentBySlipWithoutAChequePostedFromTwoAccounts() throws Exception {
		// The same setup as the cheque payment but without a cheque leaf, since these payments go
		// by slip.
		cashBank();
		// Only scheme 001 is defined, which the refused call below relies on.
		TestServer.sql("DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'C2'", "DELETE FROM USERCURRENCY WHERE USERCODE = 'C2TELLER'",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NOSTROACCTISN) VALUES ('C2', 'C2', 'SB', '001', 0)",
				"INSERT INTO USERCURRENCY (USERCODE, CURRENCYCODE, CURRENCYLIMIT) VALUES ('C2TELLER', 'INR', 5000)");
		// Each row gives account number, ISN and amount, cast back to the call's parameter types.
		// Both accounts are paid through the same call.
		for (Object[] a : new Object[][] { { "0000000001", 9201L, 300.0 }, { "0000000002", 9202L, 20.0 } })
			cash.addModNewPayTrans("C2", "C2", "SB", "001", (String) a[0], (Long) a[1], (Double) a[2], "INR", new ArrayList<>(), new ArrayList<>(),
					new ArrayList<>(), new Hashtable<>(), new Hashtable<>(), new Hashtable<>(), new Hashtable<>(), "INR", (Double) a[2], (Double) a[2],
					(Double) a[2], 1, 1, "C2TELLER", DAY, "", 0, DAY, "WS", "SELF", "DD", "", 0, "N", new DHash(), "", "", "CS", new ArrayList<>());
		// 1000 - 300 = 700 and 50 - 20 = 30, listed in ISN order.
		assertEquals("700.000000 30.000000", one("SELECT GROUP_CONCAT(LOCALLEDGERBALANCE ORDER BY ACCOUNTISN SEPARATOR ' ') FROM ACCOUNTMASTER WHERE BANK = 'C2'"));
		// Each transaction row carries the balance after its own debit.
		assertEquals("9201 CSDR 300.000000 700.000000 9202 CSDR 20.000000 30.000000", one("SELECT GROUP_CONCAT(CONCAT_WS(' ', ACCOUNTISN, TXNINDICATOR,"
				+ " TXNAMOUNT, BALANCE) ORDER BY ACCOUNTISN SEPARATOR ' ') FROM TRANSACTIONS WHERE BANK = 'C2'"));
		// a scheme the branch has not defined is refused and takes nothing
		assertTrue(assertThrows(Exception.class, () -> cash.addModNewPayTrans("C2", "C2", "SB", "002", "0000000002", 9202, 10, "INR", new ArrayList<>(),
				new ArrayList<>(), new ArrayList<>(), new Hashtable<>(), new Hashtable<>(), new Hashtable<>(), new Hashtable<>(), "INR", 10, 10, 10, 1, 1,
				"C2TELLER", DAY, "", 0, DAY, "WS", "SELF", "DD", "", 0, "N", new DHash(), "", "", "CS", new ArrayList<>())).getMessage().contains("Schemedefintions"));
		// 9202 still holds 30, so the refused scheme 002 payment took nothing.
		assertEquals("30.000000", one("SELECT LOCALLEDGERBALANCE FROM ACCOUNTMASTER WHERE ACCOUNTISN = 9202"));
	}

	@Test
	void cashForRemittancesAuthorisedIntoTheInstrumentHeadsOnce() throws Exception {
		// The seed is extended below with a GL head for instruments and two entered remittance
		// batches.
		cashBank();
		// Head 9203 starts at 0. Batches 11 and 12 of type R carry 500 and 250, each as a header
		// with one line on 9203.
		TestServer.sql("INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL)"
						+ " VALUES ('C2', 'C2', 'GL', 'DD', 'DDPAY', 9203, 'INR', 0, 0)",
				"INSERT INTO CASHTXNBATCHHDR (BANK, BRANCH, BATCHNO, TXNDATE, TXNAMOUNT, LCYEQUIVALENT, TXNINDICATOR, TXNSTATUS, TXNTYPE, OPERATORID)"
						+ " VALUES ('C2', 'C2', 11, DATE '2026-12-17', 500, 500, 'CSCR', 'E', 'R', 'TELLER'), ('C2', 'C2', 12, DATE '2026-12-17', 250, 250, 'CSCR', 'E', 'R', 'TELLER')",
				"INSERT INTO CASHTXNBATCHLINE (BANK, BRANCH, BATCHNO, SERIALNO, TXNDATE, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, TXNAMOUNT,"
						+ " LCYEQUIVALENT, INSTRUMENTTYPE, TXNINDICATOR, PARTICULARS, TXNSTATUS, TXNTYPE, OPERATORID) VALUES"
						+ " ('C2', 'C2', 11, 1, DATE '2026-12-17', 'GL', 'DD', 'DDPAY', 9203, 'INR', 500, 500, 'DD', 'CSCR', 'DD ISSUE', 'E', 'R', 'TELLER'),"
						+ " ('C2', 'C2', 12, 1, DATE '2026-12-17', 'GL', 'DD', 'DDPAY', 9203, 'INR', 250, 250, 'DD', 'CSCR', 'DD ISSUE', 'E', 'R', 'TELLER')");
		// The same nine-position type list as the deposit authorisation. Here the seventh value is
		// R instead of C.
		Vector<String> types = new Vector<>(Arrays.asList("String", "String", "Date", "String", "String", "long", "String", "String", "long"));
		// Authorises both batches in turn, each with its own values vector.
		for (long batch : new long[] { 11, 12 })
			cash.CashDepRemittanceAuthorisation(types, new Vector<Object>(Arrays.asList("C2", "C2", DAY, "A", "OFFICER", batch, "R", "", 0L)));
		// 0 + 500 + 250 = 750 on the instrument head.
		assertEquals("750.000000", one("SELECT LOCALLEDGERBALANCE FROM ACCOUNTMASTER WHERE ACCOUNTISN = 9203"));
		// Each header is A and paired with its transaction row on 9203, so each batch posted
		// exactly once.
		assertEquals("11 A 500.000000, 12 A 250.000000", one("SELECT GROUP_CONCAT(CONCAT_WS(' ', H.BATCHNO, H.TXNSTATUS, T.TXNAMOUNT) ORDER BY H.BATCHNO SEPARATOR ', ')"
				+ " FROM CASHTXNBATCHHDR H, TRANSACTIONS T WHERE H.BANK = 'C2' AND T.BANK = 'C2' AND T.BATCHNO = H.BATCHNO AND T.ACCOUNTISN = 9203"));
		// a batch already authorised is refused and posts nothing again
		assertTrue(assertThrows(Exception.class, () -> cash.CashDepRemittanceAuthorisation(types,
				new Vector<Object>(Arrays.asList("C2", "C2", DAY, "A", "OFFICER", 11L, "R", "", 0L)))).getMessage().contains("already processed"));
		// The head still holds 750 after the refused second authorisation.
		assertEquals("750.000000", one("SELECT LOCALLEDGERBALANCE FROM ACCOUNTMASTER WHERE ACCOUNTISN = 9203"));
	}

	/** A cash remittance's instrument particulars modified to a name with an apostrophe are stored as typed. */
	@Test
	void cashRemittanceParticularsModifiedToANameWithAnApostrophe() throws Exception {
		// Needs only the C2 seed plus one remittance line. The charge link table is cleared so no
		// leftover charge rows are read.
		cashBank();
		TestServer.sql("DELETE FROM INSTRCHRGTXNLNK WHERE BANK = 'C2'",
				"INSERT INTO CASHTXNBATCHLINE (BANK, BRANCH, BATCHNO, SERIALNO, TXNDATE, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, TXNAMOUNT,"
						+ " LCYEQUIVALENT, INSTRUMENTTYPE, TXNINDICATOR, PARTICULARS, TXNSTATUS, TXNTYPE, OPERATORID) VALUES"
						+ " ('C2', 'C2', 11, 1, DATE '2026-12-17', 'GL', 'DD', 'DDPAY', 9203, 'INR', 500, 500, 'DD', 'CSCR', 'DD ISSUE', 'E', 'R', 'TELLER')");
		// One instrument of the remittance, keyed by name. Its serial 1 and head 9203 match the
		// seeded line.
		java.util.HashMap<String, Object> instrument = new java.util.HashMap<>();
		// The new particulars contain an apostrophe.
		for (String[] kv : new String[][] { { "strInstrBank", "C2" }, { "strInstrBranch", "C2" }, { "strInstrModule", "GL" }, { "strInstrScheme", "DD" },
				{ "strInstrAccountNo", "DDPAY" }, { "strInstrumentCurrCode", "INR" }, { "strInstrParticulars", "DD TO D'SOUZA" }, { "strInstrumentCode", "DD" } })
			instrument.put(kv[0], kv[1]);
		instrument.put("lngSerialNo", 1L);
		instrument.put("lngInstrmntGLiSN", 9203L);
		for (String k : new String[] { "dblInstrTransAmt", "dblLCYEqui" })
			instrument.put(k, 500.0);
		instrument.put("dblExchRate", 1.0);
		instrument.put("dblNotRate", 1.0);
		// A positional list of 25 entries, so the order must match what modifyCashRemittance
		// reads. The batch number appears both as the string 11 and as the long 11, and a rowset
		// of batch 11's lines is included.
		ArrayList<Object> general = new ArrayList<>(Arrays.asList("C2", "C2", "11", "INR", "TELLER", "N", 1.0, DAY, null, null, null, null, null, null, null,
				500.0, 0.0, 0.0, 11L, ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet("SELECT * FROM CASHTXNBATCHLINE WHERE BANK = 'C2' AND BATCHNO = 11"),
				0.0, 0.0, "N", 0.0, 0.0));
		// The instruments are wrapped twice: a list holding a list of instrument maps.
		cash.modifyCashRemittance(new ArrayList<Object>(Arrays.asList(new ArrayList<Object>(Arrays.asList(instrument)))), general);
		// The particulars are stored with the apostrophe intact, and the amount stays 500.
		assertEquals("DD TO D'SOUZA 500.000000", one("SELECT CONCAT(PARTICULARS, ' ', TXNAMOUNT) FROM CASHTXNBATCHLINE WHERE BANK = 'C2' AND BATCHNO = 11"));
	}

	@Test
	void cashDepositDeletedBeforeAuthorisationLeavesNoShadow() throws Exception {
		// The deposit on 9202 is entered but never authorised, so only its shadow credit and batch
		// rows exist when it is deleted.
		cashBank();
		long batch = cash.addCashDepositNewTransNew(deposit("0000000002", 9202, 200), new DHash(), new DHash(), 0, 0).getLong("lngBatchNo");
		// The delete call takes lower-case keys, unlike the entry map. Serial 1 and type D select
		// the line to remove.
		DHash line = new DHash();
		line.putString("bank", "C2");
		line.putString("branch", "C2");
		line.putString("module", "SB");
		line.putString("scheme", "001");
		line.putString("accno", "0000000002");
		line.putDouble("transAmt", 200);
		line.putLong("lngBatchNo", batch);
		line.putInt("SerialNo", 1);
		line.putString("strTransType", "D");
		cash.doCashDeleteAction(line);
		// The line of that batch is gone.
		assertEquals("0", one("SELECT COUNT(*) FROM CASHTXNBATCHLINE WHERE BANK = 'C2' AND BATCHNO = " + batch));
		// The shadow credit returns from 200 to 0, and the ledger balance of 50 was never touched.
		assertEquals("0.000000 50.000000", one("SELECT CONCAT(SHADOWBALCREDIT, ' ', LOCALLEDGERBALANCE) FROM ACCOUNTMASTER WHERE ACCOUNTISN = 9202"));
		// The header row stays, but its amount is brought down to 0.
		assertEquals("0.000000", one("SELECT TXNAMOUNT FROM CASHTXNBATCHHDR WHERE BANK = 'C2' AND BATCHNO = " + batch));
	}

	@Test
	void atmWithdrawalAndKioskDepositPostedAgainstTheAtmHead() throws Exception {
		// cashBank also seeds the ATM GL head on the branch parameters, which the ATM calls post
		// against.
		cashBank();
		// W withdraws 300 from 9201, answering success code 000.
		Hashtable<?, ?> out = cash.atmCashWithdraw("C2", "C2", "SB", "001", "0000000001", 300, "INR", "ATM1", "W");
		assertEquals("000", out.get("SUCCESSCODE"));
		// 1000 - 300 = 700 in the ledger balance of the returned map.
		assertEquals(700.0, out.get("LEDGERBAL"));
		// The same account with D takes in 100, raising the available balance from 700 to 800.
		out = cash.atmCashWithdraw("C2", "C2", "SB", "001", "0000000001", 100, "INR", "ATM1", "D");
		assertEquals(800.0, out.get("AVAILBAL"));
		// Sorted by indicator, so the credit of 100 (balance 800) comes before the debit of 300
		// (balance 700).
		assertEquals("TRCR 100.000000 800.000000 TRDR 300.000000 700.000000", one("SELECT GROUP_CONCAT(CONCAT(TXNINDICATOR, ' ', TXNAMOUNT, ' ', BALANCE)"
				+ " ORDER BY TXNINDICATOR SEPARATOR ' ') FROM TRANSACTIONS WHERE BANK = 'C2' AND ACCOUNTISN = 9201"));
		// Account 0000000009 is not in the master, and the call returns error code 114 instead of
		// throwing.
		assertEquals("114", cash.atmCashWithdraw("C2", "C2", "SB", "001", "0000000009", 100, "INR", "ATM1", "W").get("ERRORCODE"));
		// Account 9202 holds only 50 against the 100 asked. The call must answer with error code
		// 907.
		assertEquals("907", cash.atmCashWithdraw("C2", "C2", "SB", "001", "0000000002", 100, "INR", "ATM1", "W").get("ERRORCODE"));
	}

	@Test
	void coreCashDepositRecordedUnderItsUuidAndPutOnTheShadowBalance() throws Exception {
		// Bank Z1 is independent of C2. Its C sequence starts at 40 and its T sequence at 70, so
		// the next numbers are 41 and 71.
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'Z1'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'Z1'", "DELETE FROM TRANSACTIONS WHERE BANK = 'Z1'",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('Z1', 'Z1', 'C', 40), ('Z1', 'Z1', 'T', 70)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LOCALLEDGERBALANCE, SHADOWBALCREDIT)"
						+ " VALUES ('Z1', 'Z1', 'SB', '001', '0000000001', 630001, 'INR', 100, 0)");
		// A minimal Hashtable of six string fields plus amount, equivalent and day.
		Hashtable<String, Object> h = new Hashtable<String, Object>();
		for (String[] kv : new String[][] { { "strBank", "Z1" }, { "strBranch", "Z1" }, { "strModule", "SB" }, { "strScheme", "001" },
				{ "strAcctNo", "0000000001" }, { "strCurrencyCode", "INR" } })
			h.put(kv[0], kv[1]);
		h.put("dblTransAmt", 250.0);
		h.put("dblEquiAmount", 250.0);
		// The day goes in as a plain java.util.Date built from the same instant as DAY.
		h.put("dtCurrentDay", new java.util.Date(DAY.getTime()));
		ArrayList<?> out = ((dm.ejb.common.BtchHdrCtlr) TestServer.lookup("BtchHdrCtlr")).addCashDepositCoreTrans(h);
		// Element 1 is the C number, 40 + 1 = 41. It is read through Number so either Integer or
		// Long passes.
		assertEquals(41L, ((Number) out.get(1)).longValue());
		// Element 0 is the UUID that locates the transaction row. That row holds T number 71, the
		// amount 250 and status A.
		assertEquals("71 SB 0000000001 250.000000 INR 2026-12-17 A", one("SELECT CONCAT_WS(' ', TXNNO, MODULE, ACCOUNTNO, TXNAMOUNT, CURRENCYCODE,"
				+ " TO_CHAR(ENTEREDDATE, 'YYYY-MM-DD'), TXNSTATUS) FROM TRANSACTIONS WHERE BANK = 'Z1' AND UUID = '" + out.get(0) + "'"));
		// The same map is reused with only the amount changed for a second deposit.
		h.put("dblTransAmt", 50.0);
		// The C sequence moves on to 42.
		assertEquals(42L, ((Number) ((dm.ejb.common.BtchHdrCtlr) TestServer.lookup("BtchHdrCtlr")).addCashDepositCoreTrans(h).get(1)).longValue());
		// The T sequence gives 72 to the second deposit, so the two rows have no gap.
		assertEquals("71 72", one("SELECT GROUP_CONCAT(TXNNO ORDER BY TXNNO SEPARATOR ' ') FROM TRANSACTIONS WHERE BANK = 'Z1'"));
		// The shadow credit totals 0 + 250 + 50 = 300 across both calls.
		assertEquals("300.000000", one("SELECT SHADOWBALCREDIT FROM ACCOUNTMASTER WHERE ACCOUNTISN = 630001"));
	}

	/** A cash payment against a token entered with an extra code: the batch line carries it (9795), the amount awaits on the shadow debit. */
	@Test
	void tokenPaymentEnteredWithItsExtraCode() throws Exception {
		// The bank is rewritten below as one that does not require tokens.
		cashBank();
		// Scheme 001 is defined without a nostro, as in the slip payments.
		TestServer.sql("DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'C2'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'C2'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, TOKENREQUIRED) VALUES ('C2', 'CASH BANK 2', 'N')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NOSTROACCTISN) VALUES ('C2', 'C2', 'SB', '001', 0)");
		// Enters a 200 payment on token 5 from account 9201, with extra code X9.
		DHash entered = cash.addNewTokenIssueTransaction("C2", "C2", "C2", "SB", "001", "0000000001", 9201, 5, 200, "INR", "INR", "SB", 1, 1, DAY, "", 0, DAY,
				"WS", "BY TOKEN", "C2TELLER", 200, 0, "", 0, "", "CT", "", "X9", "INR", new ArrayList<Object>());
		// The batch line carries the debit of 200, remote branch C2 and extra code X9.
		assertEquals("CSDR 200.000000 C2 X9", one("SELECT CONCAT_WS(' ', TXNINDICATOR, TXNAMOUNT, REMOTEBRANCH, EXTRACODE) FROM CASHTXNBATCHLINE"
				+ " WHERE BANK = 'C2' AND BATCHNO = " + entered.getLong("lngBatchNo")));
		// The 200 waits on the shadow debit, and the ledger still shows 1000, since the payment is
		// only entered.
		assertEquals("200.000000 1000.000000", one("SELECT CONCAT(SHADOWBALDEBIT, ' ', LOCALLEDGERBALANCE) FROM ACCOUNTMASTER WHERE ACCOUNTISN = 9201"));
	}

	/** A pygmy collection uploaded from the agent's file: the upload line and the account-wise collection (CashCtlr.UploadTextFilePigMy, mode 0); bank 'MS4'. */
	@Test
	void pygmyCollectionUploadedAsUploadLineAndAccountCollection() throws Exception {
		// Only the upload and collection tables of MS4 are cleared. The call writes one row into
		// each.
		TestServer.sql("DELETE FROM UPLOADDETAIL WHERE BANK = 'MS4'", "DELETE FROM ACCTWISECOLLDETAILS WHERE BANK = 'MS4'");
		// A local lookup that shadows the static field. Both name the same deployed controller.
		CashCtlr cash = TestServer.lookup("CashCtlr");
		// The day is passed as two strings in different formats, and both rows must end up on that
		// same day.
		cash.UploadTextFilePigMy("MS4", "MS4", "2026/12/17", "PG", "PG1", "4401", 250, 4401, 1, "AGENT7", 944401, "7", "101", 0, "CLERK", "1", "AGENT7", 0, "N",
				"17-Dec-2026");
		// The upload line keeps scheme PG1, account 4401, ISN 944401, batch 4401, serial 1 and 250
		// as a credit entered by SYS. The collection row keeps agent 7, receipt 101, the same ISN
		// and amount, and N for processed.
		assertEquals("PG1 4401 944401 4401 1 2026-12-17 250 CSCR SYS | 7 2026-12-17 944401 250 101 2026-12-17 N", one("SELECT CONCAT_WS(' ', U.SCHEME, U.ACCOUNTNO,"
				+ " U.ACCOUNTISN, U.BATCHNO, U.SERIALNO, TO_CHAR(U.BATCHDATE, 'YYYY-MM-DD'), ROUND(U.AMOUNT), U.TXNINDICATOR, U.ENTEREDBY, '|', C.AGENTCODE,"
				+ " TO_CHAR(C.COLLECTIONDATE, 'YYYY-MM-DD'), C.COLLACCOUNTISN, ROUND(C.COLLECTIONAMT), C.RECEIPTNO, TO_CHAR(C.ENTEREDDATE, 'YYYY-MM-DD'), C.PROCESSED)"
				+ " FROM UPLOADDETAIL U, ACCTWISECOLLDETAILS C WHERE U.BANK = 'MS4' AND C.BANK = 'MS4'"));
	}
}
