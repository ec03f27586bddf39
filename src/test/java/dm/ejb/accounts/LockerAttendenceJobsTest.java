package dm.ejb.accounts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dm.TestServer;
import dm.ejb.common.DataCtlr;

import java.sql.Date;
import java.util.Hashtable;

import javax.sql.RowSet;

import org.junit.jupiter.api.Test;

/** Job X2 (locker access register) through the deployed controller; bank 'QE'. */
class LockerAttendenceJobsTest {

	@Test
	void x2VisitRecordedOnArrivalAndClosedOnceOnLeaving() throws Exception {
		TestServer.sql("DELETE FROM LCKATNDNCRGSTR WHERE BANK = 'QE'");
		LockerAttendenceCtlr register = TestServer.lookup("LockerAttendenceCtlr");
		Hashtable<String, Object> visit = new Hashtable<>();
		visit.put("Bank", "QE");
		visit.put("Branch", "QE");
		visit.put("ArrivalDate", "17-Dec-2026");
		visit.put("ArrivalTime", "10:30 AM");
		visit.put("LockerType", "S");
		visit.put("LockerNo", 12L);
		visit.put("LockerHireDate", Date.valueOf("2025-04-01"));
		visit.put("PrimaryName", "HOLDER");
		visit.put("OfficerIdArrival", "OFFICER1");
		visit.put("Password", "KEY");
		assertEquals(1, register.createLckAtndncRgstr(visit));
		assertEquals(1, register.upadteLckAtndncRgstr("QE", "QE", "OFFICER2", "S", 12, "17-Dec-2026", "11:05 AM"));
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet("SELECT CONCAT(ARRIVALTIME, ' ', LEAVINGTIME, ' ', OFFICERIDLEAVING) FROM LCKATNDNCRGSTR WHERE BANK = 'QE'");
		rs.next();
		assertEquals("2026-12-17 10:30:00 2026-12-17 11:05:00 OFFICER2", rs.getString(1));
		assertThrows(Exception.class, () -> register.upadteLckAtndncRgstr("QE", "QE", "OFFICER2", "S", 12, "17-Dec-2026", "11:10 AM"));
	}
}
