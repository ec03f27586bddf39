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

/** Job T1 (transfer batch kept for the other managers) through the deployed manager; bank 'Q7'. */
class TransferMgrJobsTest {

	static final Date DAY = Date.valueOf("2026-12-16");

	@Test
	void t1TransferBatchWrittenReadTotalledAndDeleted() throws Exception {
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
		mgr.addVouchersInTransferDetail(new TransferDetail[] { line(2, "TRCR", 300), line(1, "TRDR", 300) });

		assertTrue(mgr.doesBatchExistInTransferHeader("Q7", "Q7", 5, DAY));
		assertArrayEquals(new long[] { 1, 2 },
				Arrays.stream(mgr.getTransferBatchLines("Q7", "Q7", 5, DAY)).mapToLong(TransferDetail::getSerialNo).toArray());
		assertEquals(2, mgr.fetchLastSrlNoFromTransDetail("Q7", "Q7", 5, DAY));
		assertEquals(1, mgr.fetchLastSrlNoFromTransDetail("Q7", "Q7", 5, "TRDR"));
		AccountKey account = new AccountKey();
		account.setBank("Q7");
		account.setBranch("Q7");
		account.setAcctISN(77);
		assertEquals(300.0, mgr.fetchTotalCrOrDrAmtOfCust(account, 5, DAY, "TRCR"));

		TransferHeader change = new TransferHeader();
		change.initPrimitivesAsNull();
		change.setBank("Q7");
		change.setBranch("Q7");
		change.setBatchNo(5);
		change.setBatchCreateDate(DAY);
		change.setTotalCreditAmount(300);
		mgr.updateTransferHeader(change, true);
		TransferHeader stored = mgr.fetchTransferHeader("Q7", "Q7", 5, DAY);
		assertEquals(300.0, stored.getTotalCreditAmount());
		assertEquals("E", stored.getStatus());

		mgr.deleteTransferDetail("Q7", "Q7", 5);
		mgr.deleteTransferHeader("Q7", "Q7", 5);
		assertNull(mgr.getTransferBatchLines("Q7", "Q7", 5, DAY));
		assertFalse(mgr.doesBatchExistInTransferHeader("Q7", "Q7", 5, DAY));
	}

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
}
