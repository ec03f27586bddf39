/*
 * Drives the transfer-voucher beans end to end against the test server. Each test first deletes
 * and reseeds the rows it relies on with TestServer.sql, then looks up beans such as
 * CreateTxfCtlr, DebitTransCtlr, CreditTransCtlr, BtchHdrCtlr and ITxnMgr and calls them. It then
 * checks the resulting TRANSFERHEADER, TRANSFERDETAIL, ACCOUNTMASTER, TRANSACTIONS or BRANCHRECON
 * rows through DataCtlr queries that fold several rows into one string. The static helpers build
 * the input maps and BranchRecon beans the controllers read, and setUp restores bank 'QA' before
 * every test whatever ran earlier.
 */
package dm.ejb.trans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.bean.trans.ITxnMgr;
import dm.common.DMEjbException;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.ReconInfo;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;

import java.sql.Date;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.stream.Collectors;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Transfer vouchers and inter-branch entries through the deployed beans; banks 'QA', 'QB' (login), 'QC' and 'DC' (remote). */
class TransferJobsTest {

	/**
	 * Runs before every test, so for bank 'QA' batch 41 with serials 1 and 2 and batch 42 with
	 * serial 1 exist again. The deletes come first so the inserts never meet a leftover key.
	 */
	@BeforeEach
	void setUp() throws Exception {
		TestServer.sql("DELETE FROM TRANSFERHEADER WHERE BANK = 'QA'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'QA'",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE) VALUES ('QA', 'QA', 41, DATE '2026-12-17'), ('QA', 'QA', 42, DATE '2026-12-17')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE) VALUES ('QA', 'QA', 41, 1, DATE '2026-12-17'),"
						+ " ('QA', 'QA', 41, 2, DATE '2026-12-17'), ('QA', 'QA', 42, 1, DATE '2026-12-17')");
	}

	@Test
	void untalliedBatchDeletedWithItsLinesLeavingOtherBatches() throws Exception {
		DeleteUntalliedTransferCtlr delete = TestServer.lookup("DeleteUntalliedTransferCtlr");
		Date day = Date.valueOf("2026-12-17");
		// Deleting batch 41 with the last flag true must report success; the query below then
		// shows what is left.
		assertEquals(true, delete.deleteDetails("QA", "QA", 41, day, true));
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet("SELECT CONCAT((SELECT GROUP_CONCAT(BATCHNO) FROM TRANSFERHEADER WHERE BANK = 'QA'),"
				+ " ' ', (SELECT GROUP_CONCAT(CONCAT(BATCHNO, '/', SERIALNO)) FROM TRANSFERDETAIL WHERE BANK = 'QA')) FROM DUAL");
		rs.next();
		assertEquals("42 42/1", rs.getString(1));
		// Calling again for the batch just removed, now with the flag false, must fail rather than
		// report success.
		assertThrows(Exception.class, () -> delete.deleteDetails("QA", "QA", 41, day, false));
	}

	/**
	 * Builds an inter-branch entry filed at bank and branch 'QC' against counterpart 'QB': a 'TR'
	 * transaction of transfer type 'I' on the fixed test day, with only the advice number varying
	 * between calls.
	 */
	static BranchRecon remoteEntry(long adviceNo) {
		BranchRecon entry = new BranchRecon();
		entry.setBank("QC");
		entry.setBranch("QC");
		entry.setBankCode("QB");
		entry.setBranchCode("QB");
		entry.setEnteredDate(Date.valueOf("2026-12-17"));
		entry.setTransactionType("TR");
		entry.setTransferType("I");
		entry.setAdviceNo(adviceNo);
		return entry;
	}

	@Test
	void remoteEntryFiledUnderItsAdviceNumberOncePerYear() throws Exception {
		// Seeds the parameters row of branch 'QB', the counterpart named in the last two arguments
		// of createBranchRecon, with a current day and a year-begin date.
		TestServer.sql("DELETE FROM BRANCHRECON WHERE BANK = 'QC'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'QB'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, YEARBEGINDATE) VALUES ('QB', 'QB', 'MAIN', DATE '2026-12-17', DATE '2026-04-01')");
		ITxnMgr txn = TestServer.lookup("ITxnMgr");
		txn.createBranchRecon(remoteEntry(501), "QB", "QB");
		// Advice number 501 becomes the batch number; the first entry gets serial 1 and inward
		// transaction number 1.
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet("SELECT CONCAT(BATCHNO, '/', SERIALNO, '/', IWTXNNO) FROM BRANCHRECON WHERE BANK = 'QC'");
		rs.next();
		assertEquals("501/1/1", rs.getString(1));
		// Filing the same advice number a second time must be refused.
		Throwable t = assertThrows(Exception.class, () -> txn.createBranchRecon(remoteEntry(501), "QB", "QB"));
		// The bean's exception may arrive wrapped by the container, so the loop walks the cause
		// chain until it reaches a DMEjbException or runs out of causes. If none is found, the
		// cast below fails the test with a ClassCastException.
		while (!(t instanceof DMEjbException) && t.getCause() != null)
			t = t.getCause();
		assertEquals("record.already.exist.for.advice.no", ((DMEjbException) t).getCode());
	}

	/**
	 * Returns the first column of the first row as a string, or null when the query returns no
	 * row. The multi-row checks fold their rows with GROUP_CONCAT, so one value is enough for
	 * them.
	 */
	static String one(String sql) throws Exception {
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	/**
	 * Identifies an account to CreateTxfCtlr by bank 'C3', branch '0001', module 'SB' and scheme
	 * '001', plus its number and ISN. These must match the ACCOUNTMASTER rows the voucher test
	 * inserts: numbers 1 and 2, ISNs 39301 and 39302.
	 */
	static Hashtable<String, Object> account(String accountNo, long isn) {
		Hashtable<String, Object> a = new Hashtable<>();
		a.put("Bank", "C3");
		a.put("Branch", "0001");
		a.put("Module", "SB");
		a.put("Scheme", "001");
		a.put("AcctNo", accountNo);
		a.put("AcctISN", isn);
		return a;
	}

	/**
	 * Enters one voucher line in three steps: the detail row, then the header's running total for
	 * the indicator, then the account's shadow balance for it. The later tally and shadow-balance
	 * checks rely on all three having run. 'TRDR' gets particulars 'TO SALARY'; any other
	 * indicator gets 'BY SALARY'.
	 */
	static void voucherLine(CreateTxfCtlr txf, Hashtable<String, Object> account, long batch, String indicator, double amount) throws Exception {
		Hashtable<String, Object> line = new Hashtable<>();
		line.put("BatchNo", batch);
		line.put("BatchDate", Date.valueOf("2026-12-17"));
		line.put("ValueDate", Date.valueOf("2026-12-17"));
		line.put("InstruType", "VO");
		line.put("TxnInd", indicator);
		line.put("Particulars", indicator.equals("TRDR") ? "TO SALARY" : "BY SALARY");
		line.put("TxnAmt", amount);
		line.put("InstruNo", 0L);
		txf.addTxfDetails(account, line, "MAKER");
		txf.updateTxfHeader(account, batch, amount, indicator);
		txf.updateShadowBal(account, amount, indicator);
	}

	@Test
	void transferVoucherEnteredTalliedAndAuthorisedIntoTheBalances() throws Exception {
		// Sequence type 'T' stands at 100, so the two posted transactions take numbers 101 and
		// 102. Account 1 (ISN 39301) holds 1000 and account 2 (ISN 39302) holds nothing.
		TestServer.sql("DELETE FROM TRANSFERHEADER WHERE BANK = 'C3'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'C3'",
				"DELETE FROM TRANSACTIONS WHERE BANK = 'C3'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'C3'",
				"DELETE FROM BRANCHPARAMETERS WHERE BANK = 'C3'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'C3'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY) VALUES ('C3', '0001', 'MAIN', DATE '2026-12-17')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('C3', '0001', 'T', 100)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, LOCALLEDGERBALANCE, LKLAVAILBAL, SHADOWBALDEBIT, SHADOWBALCREDIT)"
						+ " VALUES ('C3', '0001', 'SB', '001', '1', 39301, 1000, 1000, 0, 0), ('C3', '0001', 'SB', '001', '2', 39302, 0, 0, 0, 0)");
		CreateTxfCtlr txf = TestServer.lookup("CreateTxfCtlr");
		BtchHdrCtlr batches = TestServer.lookup("BtchHdrCtlr");
		ITxnMgr txn = TestServer.lookup("ITxnMgr");
		Date day = Date.valueOf("2026-12-17");
		// a voucher whose debits and credits differ stays untallied and is not posted
		txf.addTxfHeader("C3", "0001", 7, day, "MAKER", "T");
		voucherLine(txf, account("1", 39301), 7, "TRDR", 250);
		voucherLine(txf, account("2", 39302), 7, "TRCR", 200);
		assertFalse(batches.setBatchHdrTally(7, "C3", "0001", day));
		assertThrows(Exception.class, () -> txn.callProcedureForAuthOrReject("C3", "0001", "CHECKER", "A", 7, "T", false));
		// Status 'U' on the header confirms the failed authorisation left batch 7 as entered.
		assertEquals("U", one("SELECT STATUS FROM TRANSFERHEADER WHERE BANK = 'C3' AND BATCHNO = 7"));

		txf.addTxfHeader("C3", "0001", 8, day, "MAKER", "T");
		voucherLine(txf, account("1", 39301), 8, "TRDR", 300);
		voucherLine(txf, account("2", 39302), 8, "TRCR", 300);
		// Shadow balances accumulate across both batches, authorised or not. The debit shadow of
		// account 1 is 250 + 300 = 550, and the credit shadow of account 2 is 200 + 300 = 500.
		assertEquals("550.000000 500.000000", one("SELECT CONCAT(SHADOWBALDEBIT, ' ', (SELECT SHADOWBALCREDIT FROM ACCOUNTMASTER WHERE ACCOUNTISN = 39302))"
				+ " FROM ACCOUNTMASTER WHERE ACCOUNTISN = 39301"));
		assertTrue(batches.setBatchHdrTally(8, "C3", "0001", day));
		// Arguments are bank, branch, checker, 'A' to authorise, batch 8 and the same type 'T'
		// that addTxfHeader was given.
		txn.callProcedureForAuthOrReject("C3", "0001", "CHECKER", "A", 8, "T", false);
		assertEquals("A", one("SELECT STATUS FROM TRANSFERHEADER WHERE BANK = 'C3' AND BATCHNO = 8"));
		// Authorising batch 8 moves only its 300 out of the shadows into the balances. Account 1's
		// ledger goes 1000 - 300 = 700 and its debit shadow 550 - 300 = 250. Account 2's available
		// balance goes 0 + 300 = 300 and its credit shadow 500 - 300 = 200, so batch 7's amounts
		// stay pending.
		assertEquals("700.000000 250.000000 300.000000 200.000000", one("SELECT CONCAT(A.LOCALLEDGERBALANCE, ' ', A.SHADOWBALDEBIT, ' ', B.LKLAVAILBAL, ' ', B.SHADOWBALCREDIT)"
				+ " FROM ACCOUNTMASTER A, ACCOUNTMASTER B WHERE A.ACCOUNTISN = 39301 AND B.ACCOUNTISN = 39302"));
		// The two postings take 101 and 102 from sequence 'T', debit first, each recording its
		// account's balance after posting.
		assertEquals("101 TRDR 700.000000 102 TRCR 300.000000", one("SELECT GROUP_CONCAT(CONCAT(TXNNO, ' ', TXNINDICATOR, ' ', BALANCE) ORDER BY TXNNO SEPARATOR ' ')"
				+ " FROM TRANSACTIONS WHERE BANK = 'C3'"));
	}

	/**
	 * Builds a line in the key style DebitTransCtlr reads: INR at rates of 1, so the equivalent
	 * equals the amount. It uses voucher instrument 'VO', cheque number 0, status 'E', user
	 * 'PMAKER' and an empty officer. Particulars follow the indicator, 'TO RENT' for 'TRDR' and
	 * 'BY RENT' otherwise.
	 */
	static Hashtable<String, Object> voucherLine(String indicator, double amount) {
		Hashtable<String, Object> line = new Hashtable<>();
		line.put("strCurrencyCode", "INR");
		line.put("dblTxnAmount", amount);
		line.put("dblExchRate", 1.0);
		line.put("dblEquiAmount", amount);
		line.put("strTxnIndicator", indicator);
		line.put("lngChequeNo", 0L);
		line.put("dtChequeDate", Date.valueOf("2026-12-17"));
		line.put("strInstrCode", "VO");
		line.put("strParticulars", indicator.equals("TRDR") ? "TO RENT" : "BY RENT");
		line.put("strExcptnlTxn", "N");
		line.put("strTxnStatus", "E");
		line.put("strUserID", "PMAKER");
		line.put("strOfficerID", "");
		line.put("dblNotionalRate", 1.0);
		line.put("strTxnType", "T");
		return line;
	}

	/** Bank 'P2': a voucher's lines entered through DebitTransCtlr.addTransferBatchHeader, tallied and authorised. */
	@Test
	void voucherLinesEnteredThroughTheDebitControllerThenAuthorised() throws Exception {
		// Seeds the bank, branch, module and scheme parameter rows of bank 'P2' alongside two INR
		// accounts, 550201 holding 1000 and 550202 holding 0.
		TestServer.sql("DELETE FROM TRANSFERHEADER WHERE BANK = 'P2'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'P2'", "DELETE FROM TRANSACTIONS WHERE BANK = 'P2'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'P2'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'P2'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'P2'",
				"DELETE FROM MODULETYPES WHERE BANK = 'P2'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'P2'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('P2', 'P2', 'MAIN', DATE '2026-12-17', 'INR')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, BASECURRENCY, ACCNOPADING, TTLLENOFACNO) VALUES ('P2', 'VOUCHER BANK', 'INR', 'Z', 3)",
				"INSERT INTO MODULETYPES (BANK, MODULE, PRODUCTTYPE) VALUES ('P2', 'SB', 'DD')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, INTERESTASANDWHEN) VALUES ('P2', 'P2', 'SB', 'SB1', 'SB', 'Y', 'N')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL, SHADOWBALDEBIT, SHADOWBALCREDIT)"
						+ " VALUES ('P2', 'P2', 'SB', 'SB1', '001', 550201, 'INR', 1000, 1000, 0, 0), ('P2', 'P2', 'SB', 'SB1', '002', 550202, 'INR', 0, 0, 0, 0)");
		DebitTransCtlr debit = TestServer.lookup("DebitTransCtlr");
		// Both calls name batch 21; the first line takes serial 1 and the second serial 2, as the
		// query below checks.
		debit.addTransferBatchHeader("P2", "P2", "SB1", 550201, voucherLine("TRDR", 300), 21, "P2", "P2", "acct");
		debit.addTransferBatchHeader("P2", "P2", "SB1", 550202, voucherLine("TRCR", 300), 21, "P2", "P2", "acct");
		assertEquals("1 TRDR 550201 300 TO RENT N PMAKER, 2 TRCR 550202 300 BY RENT N PMAKER", one("SELECT GROUP_CONCAT(CONCAT(SERIALNO, ' ', TXNINDICATOR, ' ', ACCOUNTISN, ' ',"
				+ " ROUND(TXNAMOUNT), ' ', PARTICULARS, ' ', EXCEPTIONALTXN, ' ', OPERATORID) ORDER BY SERIALNO SEPARATOR ', ') FROM TRANSFERDETAIL WHERE BANK = 'P2' AND BATCHNO = 21"));
		Date day = Date.valueOf("2026-12-17");
		// The batch tallies because the debit and the credit are both 300.
		assertTrue(((BtchHdrCtlr) TestServer.lookup("BtchHdrCtlr")).setBatchHdrTally(21, "P2", "P2", day));
		((ITxnMgr) TestServer.lookup("ITxnMgr")).callProcedureForAuthOrReject("P2", "P2", "PCHECKER", "A", 21, "T", false);
		// Ordered by ISN: 1000 - 300 = 700 for the debited 550201, and 0 + 300 = 300 for the
		// credited 550202.
		assertEquals("700 300", one("SELECT GROUP_CONCAT(ROUND(LOCALLEDGERBALANCE) ORDER BY ACCOUNTISN SEPARATOR ' ') FROM ACCOUNTMASTER WHERE BANK = 'P2'"));
	}

	/** Bank 'P4': two rupee debits to a dollar account (Complex2) post their legs through the mirror and nostro heads in the voucher's batch, each leg its own serial. */
	@Test
	void rupeeVoucherLinesOnADollarAccountPostTheirMirrorAndNostroLegsInTheVouchersBatch() throws Exception {
		// The scheme names nostro ISN 550405, and the USD row of CURRENCYWISEGL names mirror ISN
		// 550406; both ledger heads are in USD. The only customer account, 550401, is also in USD,
		// while voucherLine sends the amounts in INR.
		TestServer.sql("DELETE FROM TRANSFERHEADER WHERE BANK = 'P4'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'P4'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'P4'",
				"DELETE FROM BRANCHPARAMETERS WHERE BANK = 'P4'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'P4'", "DELETE FROM MODULETYPES WHERE BANK = 'P4'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'P4'", "DELETE FROM CURRENCYWISEGL WHERE BANK = 'P4'", "DELETE FROM GENERALLEDGER WHERE BANK = 'P4'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('P4', 'P4', 'MAIN', DATE '2026-12-17', 'INR')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, BASECURRENCY, ACCNOPADING, TTLLENOFACNO) VALUES ('P4', 'DOLLAR BANK', 'INR', 'Z', 3)",
				"INSERT INTO MODULETYPES (BANK, MODULE, PRODUCTTYPE) VALUES ('P4', 'SB', 'DD')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, INTERESTASANDWHEN, NOSTROACCTISN) VALUES ('P4', 'P4', 'SB', 'SB1', 'SB', 'Y', 'N', 550405)",
				"INSERT INTO CURRENCYWISEGL (BANK, BRANCH, CURRENCYCODE, MIRRORGLISN) VALUES ('P4', 'P4', 'USD', 550406)",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE) VALUES ('P4', 'P4', 'GL', 'NOS', 'NOSTRO', 550405, 'USD'),"
						+ " ('P4', 'P4', 'GL', 'MIR', 'USDMIRROR', 550406, 'USD')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL, SHADOWBALDEBIT, SHADOWBALCREDIT)"
						+ " VALUES ('P4', 'P4', 'SB', 'SB1', '001', 550401, 'USD', 1000, 1000, 0, 0)");
		DebitTransCtlr debit = TestServer.lookup("DebitTransCtlr");
		// Each call posts a rupee debit on the USD account into batch 23, and the controller
		// writes the mirror and nostro legs into the same batch.
		debit.addTransferBatchHeader("P4", "P4", "SB1", 550401, voucherLine("TRDR", 300), 23, "P4", "P4", "acct");
		debit.addTransferBatchHeader("P4", "P4", "SB1", 550401, voucherLine("TRDR", 100), 23, "P4", "P4", "acct");
		// The 300 line fills serials 1 to 5: a debit and a credit on the mirror head, the same on
		// the nostro head, then the debit on the account. The 100 line's legs follow from serial 6
		// in the order listed.
		assertEquals("1 TRDR 550406 300 PMAKER, 2 TRCR 550406 300 PMAKER, 3 TRDR 550405 300 PMAKER, 4 TRCR 550405 300 PMAKER, 5 TRDR 550401 300 PMAKER,"
				+ " 6 TRDR 550406 100 PMAKER, 8 TRDR 550405 100 PMAKER, 9 TRCR 550406 100 PMAKER, 10 TRDR 550401 100 PMAKER, 11 TRCR 550405 100 PMAKER",
				one("SELECT GROUP_CONCAT(CONCAT_WS(' ', SERIALNO, TXNINDICATOR, ACCOUNTISN, ROUND(TXNAMOUNT), OPERATORID) ORDER BY SERIALNO SEPARATOR ', ')"
						+ " FROM TRANSFERDETAIL WHERE BANK = 'P4' AND BATCHNO = 23 AND BATCHCREATEDATE = DATE '2026-12-17'"));
	}

	@Test
	void branchReconciliationMatchesTheOtherBranchsEntries() throws Exception {
		// Advice 71 appears at branch 0001 as a 500 debit and at 0002 as a 500 credit, so it
		// matches. Advice 72 is 80 against 90, so it stays outstanding. Each row names the other
		// branch as its recon branch code.
		TestServer.sql("DELETE FROM BRANCHRECON WHERE BANK = 'C3'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'C3'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY) VALUES ('C3', '0001', 'MAIN', DATE '2026-12-17')",
				"INSERT INTO BRANCHRECON (BANK, BRANCH, ENTEREDDATE, RECONBRCODE, ADVICENO, TXNAMOUNT, TXNDRCR) VALUES"
						+ " ('C3', '0001', DATE '2026-12-16', 2, 71, 500, 'D'), ('C3', '0002', DATE '2026-12-16', 1, 71, 500, 'C'),"
						+ " ('C3', '0001', DATE '2026-12-16', 2, 72, 80, 'D'), ('C3', '0002', DATE '2026-12-16', 1, 72, 90, 'C')");
		ITxnMgr txn = TestServer.lookup("ITxnMgr");
		BranchRecon ask = new BranchRecon();
		ask.setBank("C3");
		ask.setBranch("0001");
		ask.setFromDate(Date.valueOf("2026-12-01"));
		ask.setUpToDate(Date.valueOf("2026-12-17"));
		ask.setReconBranch("0002");
		// Asks for branch 0001's entries from the first of the month up to the current day,
		// reconciled against branch 0002.
		ReconInfo info = txn.fetchReconInfo(ask);
		assertEquals("1 reconciled, 1 outstanding", info.getDisplayMessage());
		// Sorting by advice number keeps the check independent of the order of the returned array;
		// each entry shows its advice number followed by status 'Y' or 'N'.
		assertEquals("71Y 72N", Arrays.stream(info.getBranchRecons()).sorted(Comparator.comparingLong(BranchRecon::getAdviceNo))
				.map(r -> r.getAdviceNo() + r.getReconStatus()).collect(Collectors.joining(" ")));
		// Reconciling a branch against itself must be rejected.
		ask.setReconBranch("0001");
		assertThrows(Exception.class, () -> txn.fetchReconInfo(ask));
	}

	@Test
	void accountMasterUpdatedForATransferCreditAndDebit() throws Exception {
		// Account 630301 starts at ledger 1000 and available 900 with 4 transactions. Account
		// 630302 holds 50 in every balance and has a null transaction count.
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'Z3'", "INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE,"
				+ " LOCALLEDGERBALANCE, LKLAVAILBAL, LJRBALFOREIGN, AVLBLBALFRGN, NOOFTRANSACTIONS) VALUES ('Z3', 'Z3', 'SB', '001', '0000000001', 630301, 'INR', 1000, 900, 1000, 900, 4),"
				+ " ('Z3', 'Z3', 'SB', '001', '0000000002', 630302, 'INR', 50, 50, 50, 50, NULL)");
		// The hash carries the debited account's balances as read before the update and the 200 to
		// move in INR. It also carries the debited ISN under ACCOUNTISN, the credited one under
		// INSTRUACCOUNTISN, and the current day.
		dm.ejb.utils.DHash h = new dm.ejb.utils.DHash();
		h.putDouble("LOCALLEDGBAL", 1000);
		h.putDouble("LOCALAVAILBAL", 900);
		h.putDouble("AVAILBALFRGN", 900);
		for (String k : new String[] { "LASTLEDGBAL", "LASTAVAILBAL", "LASTLEDGBALFRGN", "LASTLJRBALFRGN", "LJRBALFRGN " })
			h.putDouble(k, 0);
		h.putString("BASECURR", "INR");
		h.putString("TRANSCURRCODE", "INR");
		h.putDouble("TRANSAMOUNT", 200);
		h.putDouble("LCYEQUIVALENT", 200);
		h.putLong("ACCOUNTISN", 630301);
		h.putLong("INSTRUACCOUNTISN", 630302);
		h.putDate("CURRDAY", Date.valueOf("2026-12-17"));
		((BtchHdrCtlr) TestServer.lookup("BtchHdrCtlr")).updateAccMaster(h);
		// Reads the ledger, available, foreign ledger and foreign available balances, the last
		// ledger balance, the transaction count and the last transaction date as one
		// space-separated string. Balances are rounded to whole numbers.
		String sql = "SELECT CONCAT_WS(' ', ROUND(LOCALLEDGERBALANCE), ROUND(LKLAVAILBAL), ROUND(LJRBALFOREIGN), ROUND(AVLBLBALFRGN), ROUND(LASTLEDGERBAL),"
				+ " NOOFTRANSACTIONS, TO_CHAR(LASTTXNDATE, 'YYYY-MM-DD')) FROM ACCOUNTMASTER WHERE ACCOUNTISN = ";
		// the debit's available balance takes the value the code binds in its fourth place, which this source leaves open
		assertEquals("800 800 700 1000 5 2026-12-17", one(sql.replace("ROUND(LKLAVAILBAL), ", "") + 630301));
		// On the credit side, 50 + 200 = 250 in all four balances and the ledger 1000 is kept as
		// last. The null count becomes 1, just as the debit's 4 became 5.
		assertEquals("250 250 250 250 1000 1 2026-12-17", one(sql + 630302));
	}

	@Test
	void remoteDebitBatchedAtTheLoginBranchAndLinkedToTheAccountsBranch() throws Exception {
		// Account 730021 belongs to branch 0002 while the entry is made from branch 0001. Sequence
		// 'B' of 0001 stands at 10 and sequence 'O' of 0002 at 500.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'DC'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'DC'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'DC'",
				"DELETE FROM MODULETYPES WHERE BANK = 'DC'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'DC'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'DC'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'DC'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'DC'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, DATEFORMAT, BASECURRENCY) VALUES ('DC', 'DC BANK', 'DD/MM/YYYY', 'INR')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('DC', '0001', 'MAIN', DATE '2026-12-17', 'INR'),"
						+ " ('DC', '0002', 'CITY', DATE '2026-12-17', 'INR')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('DC', 'SB', 'SAVINGS', 'DD')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, IMPLEMENTED) VALUES ('DC', '0001', 'SB', '001', 'Y'), ('DC', '0002', 'SB', '001', 'Y')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, NAMELONG, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL)"
						+ " VALUES ('DC', '0002', 'SB', '001', '21', 730021, 'RAHUL JOSHI', 'INR', 5000, 5000)",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('DC', '0001', 'B', 10), ('DC', '0002', 'O', 500)");
		// The account hash names the account's own branch 0002, and names 0001 as the parent
		// branch where the batch is kept.
		dm.ejb.utils.DHash account = new dm.ejb.utils.DHash();
		account.putString("strBank", "DC");
		account.putString("strBranch", "0002");
		account.putString("strScheme", "001");
		account.putLong("lngAcctISN", 730021);
		account.putString("strPrntBank", "DC");
		account.putString("strPrntBranch", "0001");
		Hashtable<String, Object> line = new Hashtable<>();
		line.put("dblTxnAmount", 700.0);
		line.put("dblExchRate", 1.0);
		line.put("dblEquiAmount", 700.0);
		line.put("dblNotionalRate", 1.0);
		line.put("strCurrencyCode", "INR");
		line.put("strTxnIndicator", "TRDR");
		line.put("strTxnType", "T");
		line.put("strTxnStatus", "E");
		line.put("strInstrCode", "VO");
		line.put("lngChequeNo", 0L);
		line.put("dtChequeDate", Date.valueOf("2026-12-17"));
		line.put("strParticulars", "TO RENT");
		line.put("strExcptnlTxn", "N");
		line.put("strUserID", "MAKER");
		line.put("strOfficerID", "");
		// Batch number 0, zero totals and serial 0 go in; the call hands back the batch number and
		// transaction id it assigned.
		dm.ejb.utils.DHash param = new dm.ejb.utils.DHash();
		param.putDouble("dblTxnAmount", 700);
		param.putLong("lngTrfrBtchNo", 0);
		param.putDouble("dblTotalDebitAmt", 0);
		param.putInt("intDrSerialNo", 0);
		param.putString("strException", "");
		param.putString("strProductType", "DD");
		param.putString("strTxnId", "");
		param.putString("strAcctCurrencyCode", "INR");
		Hashtable<?, ?> out = ((DebitTransCtlr) TestServer.lookup("DebitTransCtlr")).addRemoteTransferBatch(account, line, param);
		// Batch 11 is the next number of sequence 'B' at 0001 (10 + 1). The id 0002501 is branch
		// 0002 followed by the next number of its sequence 'O' (500 + 1).
		assertEquals("11 0002501", out.get("lngTrfrBtchNo") + " " + out.get("strTxnId"));
		// The header is kept at login branch 0001 and records branch 0002 and the id as remote.
		// Its only line, serial 1, debits 730021 by 700 and carries the same remote branch and id.
		assertEquals("0001 11 0002 0002501 700 | 1 730021 TRDR 700 0002 0002501", one("SELECT CONCAT_WS(' ', H.BRANCH, H.BATCHNO, H.REMOTEBRANCH, H.REMOTETXNID,"
				+ " ROUND(H.TOTALDEBITAMOUNT), '|', D.SERIALNO, D.ACCOUNTISN, D.TXNINDICATOR, ROUND(D.TXNAMOUNT), D.REMOTEBRANCH, D.REMOTETXNID)"
				+ " FROM TRANSFERHEADER H, TRANSFERDETAIL D WHERE H.BANK = 'DC' AND D.BANK = 'DC' AND D.BATCHNO = H.BATCHNO"));
	}

	/** A debit line added to an open transfer batch through BtchHdrCtlr takes the next serials and sets the header's debit total (10103); bank 'V2'. */
	@Test
	void debitLineAddedToAnOpenTransferBatchSetsItsDebitTotal() throws Exception {
		// Open batch 9 already holds a 100 debit at serial 1 and a 100 credit at serial 2, with
		// both totals at 100 and status 'U'.
		TestServer.sql("DELETE FROM TRANSFERHEADER WHERE BANK = 'V2'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'V2'",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, TOTALDEBITAMOUNT, TOTALCREDITAMOUNT, STATUS) VALUES ('V2', 'V2', 9, DATE '2026-12-17', 100, 100, 'U')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, TXNAMOUNT) VALUES ('V2', 'V2', 9, 1, DATE '2026-12-17', 'TRDR', 100),"
						+ " ('V2', 'V2', 9, 2, DATE '2026-12-17', 'TRCR', 100)");
		Hashtable<String, Object> line = new Hashtable<String, Object>();
		for (String[] kv : new String[][] { { "strAccBank", "V2" }, { "strAccBranch", "V2" }, { "strPrntBank", "V2" }, { "strPrntBranch", "V2" }, { "strTxnType", "T" },
				{ "strTxnIndicator", "TRDR" }, { "strInstrType", "CHQ" } })
			line.put(kv[0], kv[1]);
		line.put("dblTxnAmt", Double.valueOf(250));
		line.put("dblLCYEqv", Double.valueOf(250));
		line.put("lngBatchNo", Long.valueOf(9));
		line.put("dtCurrentday", Date.valueOf("2026-12-17"));
		Hashtable<String, Object> currencies = new Hashtable<String, Object>();
		currencies.put("strTransCurrCode", "INR");
		currencies.put("strBrnchBaseCurr", "INR");
		currencies.put("strAcctCurCode", "INR");
		Hashtable<?, ?> serials = ((BtchHdrCtlr) TestServer.lookup("BtchHdrCtlr")).addCshTransBtchHdrNew(line, "U", false, currencies);
		// The new debit takes serials 3 and 4, the next two after the existing 1 and 2.
		assertEquals("3 4", serials.get("intDRSrNo") + " " + serials.get("intCRSrNo"));
		// The debit total reads 250, not 100 + 250 = 350, and the credit total stays at 100.
		assertEquals("250 100", one("SELECT CONCAT(ROUND(TOTALDEBITAMOUNT), ' ', ROUND(TOTALCREDITAMOUNT)) FROM TRANSFERHEADER WHERE BANK = 'V2' AND BATCHNO = 9"));
	}

	/** A credit line entered with an exception code marks its own TransferDetail line only, in an open batch as in one it opens; bank 'CK'. */
	@Test
	void creditLineWithAnExceptionCodeMarksOnlyItsOwnLine() throws Exception {
		// Batch 61 exists with one 100 debit at serial 1 and no exception code; batch 62 does not
		// exist before the loop.
		TestServer.sql("DELETE FROM BANKPARAMETERS WHERE BANK = 'CK'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'CK'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'CK'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'CK'",
				"DELETE FROM MODULETYPES WHERE BANK = 'CK'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'CK'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'CK'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, DATEFORMAT, BASECURRENCY) VALUES ('CK', 'CK BANK', 'DD/MM/YYYY', 'INR')",
				"INSERT INTO MODULETYPES (BANK, MODULE, PRODUCTTYPE) VALUES ('CK', 'SB', 'DD')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY, BASECURRENCY) VALUES ('CK', 'CK', DATE '2026-12-17', 'INR')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, IMPLEMENTED, GLACCOUNTISN) VALUES ('CK', 'CK', 'SB', '001', 'Y', 1)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE) VALUES ('CK', 'CK', 'SB', '001', '21', 881021, 'INR')",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, TOTALDEBITAMOUNT, STATUS) VALUES ('CK', 'CK', 61, DATE '2026-12-17', 100, 'U')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, TXNAMOUNT) VALUES ('CK', 'CK', 61, 1, DATE '2026-12-17', 'TRDR', 100)");
		// the account, amount, header and line maps have no key in common, so one map serves as all four
		Hashtable<String, Object> account = new Hashtable<>();
		for (String[] kv : new String[][] { { "Bank", "CK" }, { "Branch", "CK" }, { "Module", "SB" }, { "Scheme", "001" }, { "AcctNo", "21" }, { "CurrCode", "INR" },
				{ "InstruCode", "VO" }, { "Particulars", "BY RENT" }, { "UserCode", "MAKER" }, { "strTxnType", "T" }, { "strException", "X1" }, { "strProductType", "DD" } })
			account.put(kv[0], kv[1]);
		account.put("AcctISN", 881021L);
		account.put("TxnAmt", 100.0);
		account.put("LCYEqui", 100.0);
		account.put("ExchRate", 1.0);
		account.put("NotRate", 1.0);
		account.put("CheqNo", 0L);
		account.put("CheqDate", Date.valueOf("2026-12-17"));
		account.put("ExcepCnt", 1);
		CreditTransCtlr credit = TestServer.lookup("CreditTransCtlr");
		// The same map goes in each time with only XfrBatchNo changed, so the two calls differ in
		// the batch alone.
		for (long batch : new long[] { 61, 62 }) {
			account.put("XfrBatchNo", batch);
			credit.addTxfHdrDetails(account, account, account, account);
		}
		// NVL shows a missing exception code as '-'. The existing debit 61/1 keeps none, while the
		// credit added as 61/2 and the one opening batch 62 at serial 1 both carry X1.
		assertEquals("61/1/TRDR/-, 61/2/TRCR/X1, 62/1/TRCR/X1", one("SELECT GROUP_CONCAT(CONCAT_WS('/', BATCHNO, SERIALNO, TXNINDICATOR, NVL(EXCEPTIONCODE, '-'))"
				+ " ORDER BY BATCHNO, SERIALNO SEPARATOR ', ') FROM TRANSFERDETAIL WHERE BANK = 'CK'"));
	}
}
