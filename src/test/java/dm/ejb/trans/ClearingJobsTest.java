package dm.ejb.trans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dm.TestServer;
import dm.common.DMEjbException;
import dm.ejb.common.DataCtlr;

import java.sql.Date;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs G1-G3 (outward, inward and service-branch clearing) through the deployed controllers; bank 'Q9', instrument code 'QCH9'. */
class ClearingJobsTest {

	static OutClearCtlr outward;
	static InwardClearingCtlr inward;

	@BeforeAll
	static void setUp() throws Exception {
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
	void g1InstrumentDatedWithinItsStalePeriodBeforeTheSchedule() throws Exception {
		Date schedule = Date.valueOf("2026-12-17");
		assertEquals(6, outward.getInstrumentDate(schedule, Date.valueOf("2026-12-10"), "QCH9"));
		assertEquals("instrument is post dated", assertThrows(Exception.class, () -> outward.getInstrumentDate(schedule, Date.valueOf("2026-12-18"), "QCH9")).getMessage());
		assertEquals("Instrument is Stale", assertThrows(Exception.class, () -> outward.getInstrumentDate(schedule, Date.valueOf("2026-06-16"), "QCH9")).getMessage());
	}

	@Test
	void g1NewBatchOfAScheduleTakesItsNextBatchNumber() throws Exception {
		outward.updateOwSch("Q9", "Q9", "LOCAL", 12);
		outward.updateOwSch("Q9", "Q9", "LOCAL", 12);
		outward.updateOwSch("Q9", "Q9", "HIGH", 12);
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr"))
				.getRowSet("SELECT GROUP_CONCAT(CONCAT(CLEARINGTYPE, LASTBATCHNO) ORDER BY CLEARINGTYPE SEPARATOR ' ') FROM OWSCHEDULES WHERE BANK = 'Q9'");
		rs.next();
		assertEquals("HIGH5 LOCAL2", rs.getString(1));
		assertThrows(Exception.class, () -> outward.updateOwSch("Q9", "Q9", "LOCAL", 13));
	}

	@Test
	void g2SecondInwardBatchOfADayOnlyWhereMultipleSchedulesAreAllowed() throws Exception {
		assertEquals("", inward.valBatchExists("LOCAL", "N", "Q9", "Q9", Date.valueOf("2026-12-16")));
		assertEquals("Batch already Created for this Clearing Type", inward.valBatchExists("LOCAL", "Y", "Q9", "Q9", Date.valueOf("2026-12-17")));
		assertThrows(Exception.class, () -> inward.valBatchExists("LOCAL", "N", "Q9", "Q9", Date.valueOf("2026-12-17")));
	}

	@Test
	void g2BatchTalliesWhenInstrumentsPlusReceivableLessPayableMakeTheHouseAmount() throws Exception {
		assertEquals(true, inward.checkAmount(1000, 200, 150, 1050));
		assertThrows(Exception.class, () -> inward.checkAmount(1000, 200, 150, 1350));
	}

	@Test
	void g3ServiceBranchOrAtParBranchMayReturnOnlyATalliedUnauthorisedBatch() throws Exception {
		ServiceBranchCtlr service = TestServer.lookup("ServiceBranchCtlr");
		assertEquals("true true false", service.isServiceBranch("Q9", "Q9") + " " + service.isServiceBranch("Q9", "Q8") + " " + service.isServiceBranch("Q9", "Q7"));
		Date day = Date.valueOf("2026-12-17");
		assertEquals(true, service.isBatchTalliedOrAuthorised("Q9", "Q9", "LOCAL", 1, day));
		for (long batch : new long[] { 2, 3 }) {
			Throwable t = assertThrows(Exception.class, () -> service.isBatchTalliedOrAuthorised("Q9", "Q9", "LOCAL", batch, day));
			while (!(t instanceof DMEjbException) && t.getCause() != null)
				t = t.getCause();
			assertEquals(batch == 2 ? "batch.is.not.tallied" : "batch.is.authorized", ((DMEjbException) t).getCode());
		}
	}
}
