/*
 * Drives the transaction manager against the live database for four features: history filtered by
 * dates and an indicator pattern, authorisation of a transfer transaction into both account
 * balances, authorisation of a transfer batch followed by reads of the mini statement and amount
 * summary, and reconciliation against one other branch. setUp runs once per class. It seeds bank
 * Q4's history and stores the ITxnMgr lookup in the static txn, which every test uses. The other
 * tests delete and seed their own bank's rows before they call the manager.
 */
package dm.bean.trans;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dm.TestServer;
import dm.persist.accounts.AccountKey;
import dm.ejb.common.DataCtlr;
import dm.persist.trans.TransferTransactions;
import dm.persist.trans.TxnHistory;

import java.sql.Date;
import java.util.Arrays;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Transfer transactions, transaction history and statements through the deployed managers; banks 'C4', 'Q4', 'DA'. */
class TxnJobsTest {

	/**
	 * Set once by setUp before any test runs and shared by all tests in this class.
	 */
	static ITxnMgr txn;

	@BeforeAll
	static void setUp() throws Exception {
		// Six history rows: account 101 has transactions 1, 2, 3, 4 and 6, and account 102 has
		// transaction 5.
		TestServer.sql("DELETE FROM TXNHISTORY WHERE BANK = 'Q4'",
				"INSERT INTO TXNHISTORY (TXNNO, ENTEREDDATE, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, TXNINDICATOR) VALUES"
						+ " (1, DATE '2026-11-30', 'Q4', 'Q4', 'SB', 'SB1', '101', 'CSDR'), (2, DATE '2026-12-01', 'Q4', 'Q4', 'SB', 'SB1', '101', 'CSDR'),"
						+ " (3, DATE '2026-12-10', 'Q4', 'Q4', 'SB', 'SB1', '101', 'TRCR'), (4, DATE '2026-12-15', 'Q4', 'Q4', 'SB', 'SB1', '101', 'CSCR'),"
						+ " (5, DATE '2026-12-15', 'Q4', 'Q4', 'SB', 'SB1', '102', 'CSDR'), (6, DATE '2026-12-16', 'Q4', 'Q4', 'SB', 'SB1', '101', 'CSDR')");
		txn = TestServer.lookup("ITxnMgr");
	}

	@Test
	void historyOfTheAccountWithinDatesByIndicatorPattern() throws Exception {
		AccountKey account = new AccountKey();
		account.setBank("Q4");
		account.setBranch("Q4");
		account.setModule("SB");
		account.setScheme("SB1");
		account.setAcctNo("101");
		// Of account 101's rows, 1 falls before the start date and 6 after the end date, and 3 is
		// TRCR, which the pattern CS% does not match. Row 5 belongs to account 102. That leaves 2
		// and 4, which lie on the two bounds, so both bounds are inclusive. The numbers are
		// sorted, so the manager's row order does not matter.
		TxnHistory[] rows = txn.fetchTxnHistory(account, Date.valueOf("2026-12-01"), Date.valueOf("2026-12-15"), "CS%");
		assertArrayEquals(new long[] { 2, 4 }, Arrays.stream(rows).mapToLong(TxnHistory::getTransactionNo).sorted().toArray());
	}

	@Test
	void transferTransactionAuthorisedIntoBothAccountsOnce() throws Exception {
		// Seeds account 9401 holding 900, account 9402 holding 100, and one entered transfer of
		// 250 from 9401 to 9402 made by operator MAKER.
		TestServer.sql("DELETE FROM TRANSFERTRANSACTIONS WHERE BANK = 'C4'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'C4'",
				"DELETE FROM TRANSACTIONS WHERE BANK = 'C4'",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('C4', 'C4', 'SB', '001', '1', 9401, 900, 900), ('C4', 'C4', 'SB', '001', '2', 9402, 100, 100)",
				"INSERT INTO TRANSFERTRANSACTIONS (BANK, BRANCH, BATCHNO, BATCHDATE, DRACCOUNTISN, CRACCOUNTISN, TXNAMOUNT, TXNSTATUS, OPERATORID)"
						+ " VALUES ('C4', 'C4', 3, DATE '2026-12-17', 9401, 9402, 250, 'E', 'MAKER')");
		TransferTransactions batch = new TransferTransactions();
		batch.setBank("C4");
		batch.setBranch("C4");
		batch.setBatchNo(3);
		batch.setBatchDate(Date.valueOf("2026-12-17"));
		// This operator id is the one expected back in the transfer's OFFICERID column.
		batch.setOperatorId("CHECKER");
		txn.transferTransactionAuthReject(batch, "A");
		DataCtlr data = TestServer.lookup("DataCtlr");
		RowSet rs = data.getRowSet("SELECT GROUP_CONCAT(CONCAT(ACCOUNTISN, ' ', LOCALLEDGERBALANCE) ORDER BY ACCOUNTISN SEPARATOR ' ') FROM ACCOUNTMASTER WHERE BANK = 'C4'");
		rs.next();
		// Expected balances: 900 − 250 = 650 on the debit account and 100 + 250 = 350 on the
		// credit account.
		assertEquals("9401 650.000000 9402 350.000000", rs.getString(1));
		rs = data.getRowSet("SELECT CONCAT(T.TXNSTATUS, ' ', T.OFFICERID, ' ', (SELECT COUNT(*) FROM TRANSACTIONS WHERE BANK = 'C4')) FROM TRANSFERTRANSACTIONS T WHERE T.BANK = 'C4'");
		rs.next();
		// Status A, the authorising operator, and two TRANSACTIONS rows, one for each leg.
		assertEquals("A CHECKER 2", rs.getString(1));
		// an authorised batch is not posted again
		assertThrows(Exception.class, () -> txn.transferTransactionAuthReject(batch, "A"));
	}

	@Test
	void postedBatchReadBackInMiniStatementAndAmountSummary() throws Exception {
		// Seeds the DA branch with a current day equal to the batch date. Account 730001 holds
		// 1000 and account 730002 holds 0. Entered batch 6 has a TRDR line and a TRCR line of 200
		// each, with the same particulars.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'DA'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'DA'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'DA'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'DA'",
				"DELETE FROM TRANSACTIONS WHERE BANK = 'DA'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY) VALUES ('DA', 'DA', DATE '2026-12-17')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, NAMELONG, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('DA', 'DA', 'SB', '001', '1', 730001, 'ASHA RAO', 1000, 1000), ('DA', 'DA', 'SB', '001', '2', 730002, 'VIJAY DESAI', 0, 0)",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, STATUS) VALUES ('DA', 'DA', 6, DATE '2026-12-17', 'E')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, TXNAMOUNT,"
						+ " TXNINDICATOR, TXNSTATUS, PARTICULARS) VALUES ('DA', 'DA', 6, 1, DATE '2026-12-17', 'SB', '001', '1', 730001, 200, 'TRDR', 'E', 'RENT DEC'),"
						+ " ('DA', 'DA', 6, 2, DATE '2026-12-17', 'SB', '001', '2', 730002, 200, 'TRCR', 'E', 'RENT DEC')");
		// Authorises batch 6 of DA, so the statement and summary reads below find posted rows.
		txn.callProcedureForAuthOrReject("DA", "DA", "DAUSR", "A", 6, "T", false);

		// the mini statement: the account's latest rows with their running balance
		TxnHistory[] mini = ((dm.bean.common.IMainMgr) TestServer.lookup("IMainMgr")).fetchTxnHistForStmtOfAcct(730001, "");
		// Account 730001 has only the one debit, so a single row comes back. Its balance is 1000 −
		// 200 = 800.
		assertEquals(1, mini.length);
		assertEquals("RENT DEC 200.0 800.0", mini[0].getParticulars() + " " + mini[0].getDebitAmt() + " " + mini[0].getBalance());
		// the amount-range summary of the branch's transfer rows, each with its holder's name
		dm.persist.trans.Transaction range = new dm.persist.trans.Transaction();
		// Asks for the branch's T rows with indicator CR and amounts from 100 to 500 over the
		// batch day.
		range.setBank("DA");
		range.setBranch("DA");
		range.setTransactionType("T");
		range.setTransactionIndicator("CR");
		range.setFromAmount(100);
		range.setToAmount(500);
		dm.persist.trans.Transaction[] rows = txn.fetchSummaryForTxnAmount(range, Date.valueOf("2026-12-17"), Date.valueOf("2026-12-17"));
		// Only the 200 credit to account 730002 matches, because the debit leg fails the CR
		// indicator. The row carries that account holder's name.
		assertEquals(1, rows.length);
		assertEquals("VIJAY DESAI 200.0", rows[0].getAcctName() + " " + rows[0].getBalance());
	}

	/** Reconciliation against one other branch lists only that branch's entries, not another recon branch's of the day; bank 'TR6'. */
	@Test
	void reconAgainstOneBranchListsOnlyThatBranchsEntries() throws Exception {
		// Branch 0001 reconciles with 0002 through account 6602 and with 0003 through account
		// 6603. Each has one entry: advice 61 from branch 2, with no recon date, and advice 62
		// from branch 3, with a recon date. The branch codes are stored as the numbers 2 and 3.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'TR6'", "DELETE FROM RECONGLPARAMETER WHERE BANK = 'TR6'", "DELETE FROM BRANCHRECON WHERE BANK = 'TR6'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY) VALUES ('TR6', '0001', DATE '2026-12-17')",
				"INSERT INTO RECONGLPARAMETER (BANK, BRANCH, RECONBRANCH, RECONACCOUNTISN) VALUES ('TR6', '0001', '0002', 6602), ('TR6', '0001', '0003', 6603)",
				"INSERT INTO BRANCHRECON (BANK, BRANCH, ENTEREDDATE, RECONBRCODE, TXNACCOUNTISN, TXNDRCR, TXNAMOUNT, ADVICENO, RECONDATE) VALUES"
						+ " ('TR6', '0001', DATE '2026-12-16', 2, 6602, 'D', 500, 61, NULL), ('TR6', '0001', DATE '2026-12-16', 3, 6603, 'D', 700, 62, DATE '2026-12-17')");
		dm.persist.trans.BranchRecon recon = new dm.persist.trans.BranchRecon();
		recon.setBank("TR6");
		recon.setBranch("0001");
		recon.setReconBranch("0002");
		recon.setFromDate(Date.valueOf("2026-12-01"));
		recon.setUpToDate(Date.valueOf("2026-12-17"));
		// The request names branch 0002 and a date span covering both entries, and only advice 61
		// is expected.
		dm.persist.trans.BranchRecon[] rows = txn.fetchReconInfo(recon).getBranchRecons();
		assertArrayEquals(new long[] { 61 }, Arrays.stream(rows).mapToLong(dm.persist.trans.BranchRecon::getAdviceNo).toArray());
	}
}
