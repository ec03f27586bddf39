package dm.bean.trans;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import dm.TestServer;
import dm.persist.accounts.AccountKey;
import dm.persist.trans.TxnHistory;

import java.sql.Date;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job T4 (transaction history) through the deployed manager; bank 'Q4'. */
class TxnJobsTest {

	static ITxnMgr txn;

	@BeforeAll
	static void setUp() throws Exception {
		TestServer.sql("DELETE FROM TXNHISTORY WHERE BANK = 'Q4'",
				"INSERT INTO TXNHISTORY (TXNNO, ENTEREDDATE, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, TXNINDICATOR) VALUES"
						+ " (1, DATE '2026-11-30', 'Q4', 'Q4', 'SB', 'SB1', '101', 'CSDR'), (2, DATE '2026-12-01', 'Q4', 'Q4', 'SB', 'SB1', '101', 'CSDR'),"
						+ " (3, DATE '2026-12-10', 'Q4', 'Q4', 'SB', 'SB1', '101', 'TRCR'), (4, DATE '2026-12-15', 'Q4', 'Q4', 'SB', 'SB1', '101', 'CSCR'),"
						+ " (5, DATE '2026-12-15', 'Q4', 'Q4', 'SB', 'SB1', '102', 'CSDR'), (6, DATE '2026-12-16', 'Q4', 'Q4', 'SB', 'SB1', '101', 'CSDR')");
		txn = TestServer.lookup("ITxnMgr");
	}

	@Test
	void t4HistoryOfTheAccountWithinDatesByIndicatorPattern() throws Exception {
		AccountKey account = new AccountKey();
		account.setBank("Q4");
		account.setBranch("Q4");
		account.setModule("SB");
		account.setScheme("SB1");
		account.setAcctNo("101");
		TxnHistory[] rows = txn.fetchTxnHistory(account, Date.valueOf("2026-12-01"), Date.valueOf("2026-12-15"), "CS%");
		assertArrayEquals(new long[] { 2, 4 }, Arrays.stream(rows).mapToLong(TxnHistory::getTransactionNo).sorted().toArray());
	}
}
