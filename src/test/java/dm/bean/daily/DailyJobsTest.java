package dm.bean.daily;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.persist.common.BranchParam;
import dm.persist.daily.BranchDayEndInfo;
import dm.persist.daily.Calendar;
import dm.persist.daily.DayEndInfo;

import java.sql.Date;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs E1 (holiday calendar) and E2 (day end, refused by the licence check) through IDailyMgr; bank 'J6'. */
class DailyJobsTest {

	static IDailyMgr daily;

	@BeforeAll
	static void setUp() throws Exception {
		daily = TestServer.lookup("IDailyMgr");
		TestServer.sql("DELETE FROM CALENDER WHERE BANK = 'J6'");
	}

	static Calendar day(String date, String flag) {
		Calendar c = new Calendar();
		c.setBank("J6");
		c.setBranch("J6");
		c.setProcessDate(Date.valueOf(date));
		c.setDateFlag(flag);
		return c;
	}

	@Test
	void e1HolidayCalendarMaintained() throws Exception {
		daily.insertCalendarBatch(new Calendar[] { day("2026-12-24", "N"), day("2026-12-25", "B"), day("2026-12-26", "W"),
				day("2026-12-27", "W"), day("2026-12-28", "N") });
		assertTrue(daily.isHoliday("J6", "J6", Date.valueOf("2026-12-25")));
		assertTrue(daily.isHoliday("J6", "J6", Date.valueOf("2026-12-26")));
		assertFalse(daily.isHoliday("J6", "J6", Date.valueOf("2026-12-24")));
		assertEquals(Date.valueOf("2026-12-28"), daily.getNextWorkingDate(Date.valueOf("2026-12-24"), "J6", "J6"));

		assertEquals(2, daily.deleteCalendarsInRange("J6", "J6", Date.valueOf("2026-12-25"), Date.valueOf("2026-12-26")));
		assertFalse(daily.isHoliday("J6", "J6", Date.valueOf("2026-12-25")));
		assertTrue(daily.isHoliday("J6", "J6", Date.valueOf("2026-12-27")));
	}

	@Test
	void e2DayEndRefusedByTheLicenceCheck() throws Exception {
		BranchParam branch = new BranchParam();
		branch.setBank("J6");
		branch.setBranch("J6");
		branch.setBranchName("MAIN");
		DayEndInfo dayEnd = new DayEndInfo();
		dayEnd.setBankName("JOB BANK");
		BranchDayEndInfo result = daily.doBranchDayEnd(dayEnd, branch);
		assertFalse(result.hasDayEndSucceeded());
		assertEquals("You are not authorized to use this application.", result.getException());
	}
}
