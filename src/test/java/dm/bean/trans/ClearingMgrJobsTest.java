/*
 * Runs the bill manager's outward clearing look-ups for bank and branch S7. The seed data is
 * clearing type LC (LOCAL) and two LC schedules dated 2026-12-16: number 5 with status 'O' and
 * number 6 with status 'P'. One test takes a realisation header through the schedule check and the
 * other sends an unknown clearing type through the bill purchase look-up.
 */
package dm.bean.trans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.bean.bills.IBillMgr;
import dm.persist.bills.OBCInfo;
import dm.persist.bills.RealisationBatchHeader;
import dm.persist.trans.OWInstrument;

import java.sql.Date;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Outward clearing look-ups that the bills realisation job takes through the clearing manager; bank and branch 'S7'. */
class ClearingMgrJobsTest {

	@BeforeAll
	static void setUp() throws Exception {
		TestServer.sql("DELETE FROM CLEARINGTYPECODES WHERE BANK = 'S7'", "DELETE FROM OWSCHEDULES WHERE BANK = 'S7'",
				"INSERT INTO CLEARINGTYPECODES (BANK, BRANCH, CLEARINGTYPE, DESCRIPTION) VALUES ('S7', 'S7', 'LC', 'LOCAL')",
				"INSERT INTO OWSCHEDULES (BANK, BRANCH, CLEARINGTYPE, SCHEDULEDATE, SCHEDULENO, SCHEDULESTATUS, LASTBATCHNO, CLEARINGSRLNO)"
						+ " VALUES ('S7', 'S7', 'LC', DATE '2026-12-16', 5, 'O', 3, 9), ('S7', 'S7', 'LC', DATE '2026-12-16', 6, 'P', 1, 1)");
	}

	/**
	 * Sets the schedule date to 2026-12-17, one day after the stored date, so the test can show
	 * the look-up replacing it with the schedule's own date.
	 */
	static RealisationBatchHeader header(long scheduleNo) {
		RealisationBatchHeader h = new RealisationBatchHeader();
		h.setBank("S7");
		h.setBranch("S7");
		h.setClearingType("LC");
		h.setClgScheduleNo(scheduleNo);
		h.setClgScheduleDate(Date.valueOf("2026-12-17"));
		return h;
	}

	@Test
	void billRealisationTakesClearingTypeAndOpenScheduleDate() throws Exception {
		IBillMgr bills = TestServer.lookup("IBillMgr");
		// Schedule 5 has status 'O', so it passes, and the header gets the LC description filled
		// in.
		RealisationBatchHeader h = bills.fetchClearingRealisaton(header(5));
		assertEquals("LOCAL", h.getClearingTypeCode().getDesc());
		assertEquals(Date.valueOf("2026-12-16"), h.getClgScheduleDate());
		// Schedule 6 has status 'P', so it is refused as not open.
		assertTrue(assertThrows(Exception.class, () -> bills.fetchClearingRealisaton(header(6))).getMessage()
				.contains("Schedule is other than open"));
	}

	@Test
	void billPurchaseRefusesAClearingTypeTheBankHasNot() throws Exception {
		IBillMgr bills = TestServer.lookup("IBillMgr");
		OWInstrument ow = new OWInstrument();
		ow.setBank("S7");
		ow.setBranch("S7");
		// ZZ is not among S7's clearing types, and the refusal names the code.
		ow.setClearingType("ZZ");
		OBCInfo obc = new OBCInfo();
		obc.setOWInstrument(ow);
		assertTrue(assertThrows(Exception.class, () -> bills.getClearingDetail(obc)).getMessage().contains("Invalid clearing type: ZZ"));
	}
}
