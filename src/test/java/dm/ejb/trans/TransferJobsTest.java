package dm.ejb.trans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dm.TestServer;
import dm.bean.trans.ITxnMgr;
import dm.common.DMEjbException;
import dm.persist.trans.BranchRecon;
import dm.ejb.common.DataCtlr;

import java.sql.Date;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs T1, T2 (transfer vouchers, inter-branch entries) through the deployed beans; banks 'QA', 'QB' (login) and 'QC' (remote). */
class TransferJobsTest {

	@BeforeEach
	void setUp() throws Exception {
		TestServer.sql("DELETE FROM TRANSFERHEADER WHERE BANK = 'QA'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'QA'",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE) VALUES ('QA', 'QA', 41, DATE '2026-12-17'), ('QA', 'QA', 42, DATE '2026-12-17')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE) VALUES ('QA', 'QA', 41, 1, DATE '2026-12-17'),"
						+ " ('QA', 'QA', 41, 2, DATE '2026-12-17'), ('QA', 'QA', 42, 1, DATE '2026-12-17')");
	}

	@Test
	void t1UntalliedBatchDeletedWithItsLinesLeavingOtherBatches() throws Exception {
		DeleteUntalliedTransferCtlr delete = TestServer.lookup("DeleteUntalliedTransferCtlr");
		Date day = Date.valueOf("2026-12-17");
		assertEquals(true, delete.deleteDetails("QA", "QA", 41, day, true));
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet("SELECT CONCAT((SELECT GROUP_CONCAT(BATCHNO) FROM TRANSFERHEADER WHERE BANK = 'QA'),"
				+ " ' ', (SELECT GROUP_CONCAT(CONCAT(BATCHNO, '/', SERIALNO)) FROM TRANSFERDETAIL WHERE BANK = 'QA')) FROM DUAL");
		rs.next();
		assertEquals("42 42/1", rs.getString(1));
		assertThrows(Exception.class, () -> delete.deleteDetails("QA", "QA", 41, day, false));
	}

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
	void t2RemoteEntryFiledUnderItsAdviceNumberOncePerYear() throws Exception {
		TestServer.sql("DELETE FROM BRANCHRECON WHERE BANK = 'QC'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'QB'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, YEARBEGINDATE) VALUES ('QB', 'QB', 'MAIN', DATE '2026-12-17', DATE '2026-04-01')");
		ITxnMgr txn = TestServer.lookup("ITxnMgr");
		txn.createBranchRecon(remoteEntry(501), "QB", "QB");
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet("SELECT CONCAT(BATCHNO, '/', SERIALNO, '/', IWTXNNO) FROM BRANCHRECON WHERE BANK = 'QC'");
		rs.next();
		assertEquals("501/1/1", rs.getString(1));
		Throwable t = assertThrows(Exception.class, () -> txn.createBranchRecon(remoteEntry(501), "QB", "QB"));
		while (!(t instanceof DMEjbException) && t.getCause() != null)
			t = t.getCause();
		assertEquals("record.already.exist.for.advice.no", ((DMEjbException) t).getCode());
	}
}
