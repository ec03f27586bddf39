/*
 * Runs the deployed transfer manager against the live database through TestServer, using bank Q7
 * for one test and bank H4 for the other. The first test writes a batch header and two detail
 * lines, then reads, counts, totals and updates them, and finally deletes them. The second test
 * seeds a remote batch with raw SQL, authorises it, and reads the result back through DataCtlr.
 * Each test first deletes its own bank's rows, so a rerun starts from the same state.
 */
package dm.bean.trans;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.persist.accounts.AccountKey;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;

import java.sql.Date;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** The transfer batch kept for the other managers, through the deployed manager; bank 'Q7'. */
class TransferMgrJobsTest {

	/**
	 * Every header, detail line and lookup in the first test uses this batch create date, and most
	 * lookups key on it with bank, branch and batch number.
	 */
	static final Date DAY = Date.valueOf("2026-12-16");

	@Test
	void transferBatchWrittenReadTotalledAndDeleted() throws Exception {
		// Clears rows left by an earlier or failed run, so the header and lines can be added again
		// under the same key.
		TestServer.sql("DELETE FROM TRANSFERDETAIL WHERE BANK = 'Q7'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'Q7'");
		ITransferMgr mgr = TestServer.lookup("ITransferMgr");
		TransferHeader header = new TransferHeader();
		header.initPrimitivesAsNull();
		header.setBank("Q7");
		header.setBranch("Q7");
		header.setBatchNo(5);
		header.setBatchCreateDate(DAY);
		header.setStatus("E");
		mgr.addTransferHeader(header);
		// The lines are passed out of serial order, 2 then 1, and the next assertions expect them
		// read back as 1, 2.
		mgr.addVouchersInTransferDetail(new TransferDetail[] { line(2, "TRCR", 300), line(1, "TRDR", 300) });

		assertTrue(mgr.doesBatchExistInTransferHeader("Q7", "Q7", 5, DAY));
		assertArrayEquals(new long[] { 1, 2 },
				Arrays.stream(mgr.getTransferBatchLines("Q7", "Q7", 5, DAY)).mapToLong(TransferDetail::getSerialNo).toArray());
		// The last serial number for the date overload is 2, the highest of 1 and 2. The indicator
		// overload returns 1 because only serial 1 carries TRDR.
		assertEquals(2, mgr.fetchLastSrlNoFromTransDetail("Q7", "Q7", 5, DAY));
		assertEquals(1, mgr.fetchLastSrlNoFromTransDetail("Q7", "Q7", 5, "TRDR"));
		AccountKey account = new AccountKey();
		account.setBank("Q7");
		account.setBranch("Q7");
		account.setAcctISN(77);
		// Only serial 2 is a TRCR line for account ISN 77, so the total is its 300.
		assertEquals(300.0, mgr.fetchTotalCrOrDrAmtOfCust(account, 5, DAY, "TRCR"));

		TransferHeader change = new TransferHeader();
		change.initPrimitivesAsNull();
		change.setBank("Q7");
		change.setBranch("Q7");
		change.setBatchNo(5);
		change.setBatchCreateDate(DAY);
		change.setTotalCreditAmount(300);
		// The bean sets only the key and the credit total, and the stored status stays E, as the
		// next assertions check.
		mgr.updateTransferHeader(change, true);
		TransferHeader stored = mgr.fetchTransferHeader("Q7", "Q7", 5, DAY);
		assertEquals(300.0, stored.getTotalCreditAmount());
		assertEquals("E", stored.getStatus());

		mgr.deleteTransferDetail("Q7", "Q7", 5);
		mgr.deleteTransferHeader("Q7", "Q7", 5);
		// After the deletes, the line lookup gives null rather than an empty array.
		assertNull(mgr.getTransferBatchLines("Q7", "Q7", 5, DAY));
		assertFalse(mgr.doesBatchExistInTransferHeader("Q7", "Q7", 5, DAY));
	}

	/**
	 * Builds a detail line of batch 5 for bank Q7 on DAY, posted to account ISN 77. Only the
	 * serial number, indicator and amount vary between calls.
	 */
	private static TransferDetail line(long serialNo, String indicator, double amount) {
		TransferDetail detail = new TransferDetail();
		detail.initPrimitivesAsNull();
		detail.setBank("Q7");
		detail.setBranch("Q7");
		detail.setBatchNo(5);
		detail.setSerialNo(serialNo);
		detail.setBatchCreateDate(DAY);
		detail.setTransactionIndicator(indicator);
		detail.setAcctIsn(77);
		detail.setTransactionAmount(amount);
		return detail;
	}

	@Test
	void remoteTransferBatchIsAuthorisedOnTheBranchDay() throws Exception {
		// The branch's current day equals the batch date. Account 8401 holds 1000, and GL account
		// 8402 holds 0. Entered batch 6 has a TRDR line of 200 on 8401 and a TRCR line of 200 on
		// 8402.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'H4'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'H4'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'H4'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'H4'",
				"DELETE FROM TRANSACTIONS WHERE BANK = 'H4'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY) VALUES ('H4', 'H4', DATE '2026-12-17')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, LOCALLEDGERBALANCE, LKLAVAILBAL)"
						+ " VALUES ('H4', 'H4', 'SB', '001', '1', 8401, 1000, 1000), ('H4', 'H4', 'GL', 'RMT', '2', 8402, 0, 0)",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, STATUS) VALUES ('H4', 'H4', 6, DATE '2026-12-17', 'E')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN,"
						+ " TXNAMOUNT, TXNINDICATOR, TXNSTATUS) VALUES ('H4', 'H4', 6, 1, DATE '2026-12-17', 'SB', '001', '1', 8401, 200, 'TRDR', 'E'),"
						+ " ('H4', 'H4', 6, 2, DATE '2026-12-17', 'GL', 'RMT', '2', 8402, 200, 'TRCR', 'E')");
		dm.persist.trans.TransferInfo batch = new dm.persist.trans.TransferInfo();
		batch.setBankCode("H4");
		batch.setBranchCode("H4");
		batch.setBatchNo(6);
		((ITransferMgr) TestServer.lookup("ITransferMgr")).authoriseRemoteTxn(batch, "A", "H4USR");
		// The query has no join condition, but H4 has one header and ISN 8401 picks one account,
		// so it yields one row. That row should show status A and a balance of 1000 − 200 = 800.
		javax.sql.RowSet rs = ((dm.ejb.common.DataCtlr) TestServer.lookup("DataCtlr")).getRowSet(
				"SELECT H.STATUS, A.LOCALLEDGERBALANCE FROM TRANSFERHEADER H, ACCOUNTMASTER A WHERE H.BANK = 'H4' AND A.ACCOUNTISN = 8401");
		assertTrue(rs.next());
		assertEquals("A", rs.getString(1));
		assertEquals(800, rs.getDouble(2), 0.001);
	}
}
