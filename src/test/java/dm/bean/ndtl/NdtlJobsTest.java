package dm.bean.ndtl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dm.TestServer;
import dm.common.DMEjbException;

import java.sql.Date;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** Job N1 (NDTL return) through the deployed manager; bank 'Q2'. */
class NdtlJobsTest {

	@BeforeEach
	void setUp() throws Exception {
		TestServer.sql("DELETE FROM BANKPARAMETERS WHERE BANK = 'Q2'", "DELETE FROM CALENDER_P WHERE BANK = 'Q2'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, DATEFORMAT) VALUES ('Q2', 'NDTL BANK', 'DD/MM/YYYY')",
				"INSERT INTO CALENDER_P (BANK, BRANCH, PROCESSDATE, SPECIALSTATUS) VALUES ('Q2', 'Q2', DATE '2026-12-04', 'R'),"
						+ " ('Q2', 'Q2', DATE '2026-12-18', 'R'), ('Q2', 'Q2', DATE '2027-01-01', 'R'), ('Q2', 'Q2', DATE '2027-01-15', 'R'),"
						+ " ('Q2', 'QX', DATE '2026-12-04', 'R'), ('Q2', 'QX', DATE '2026-12-18', 'R'), ('Q2', 'QX', DATE '2027-01-01', 'R')");
	}

	static String refusal(Executable call) {
		Throwable t = assertThrows(Exception.class, call);
		while (!(t instanceof DMEjbException) && t.getCause() != null)
			t = t.getCause();
		return ((DMEjbException) t).getCode();
	}

	@Test
	void n1ReportingFridayNeedsMarkedDatesAroundThePeriodAndThreeLaterFridays() throws Exception {
		INdtlMgr ndtl = TestServer.lookup("INdtlMgr");
		Date rpt = Date.valueOf("2026-12-04"), from = Date.valueOf("2026-12-05"), to = Date.valueOf("2026-12-18");
		ndtl.getReportingFridayDate("Q2", "Q2", rpt, from, to);
		assertEquals("reporting.fridy.not.set", refusal(() -> ndtl.getReportingFridayDate("Q2", "Q2", Date.valueOf("2026-12-11"), from, to)));
		assertEquals("reporting.fridy.for.rpt.from.date.not.set",
				refusal(() -> ndtl.getReportingFridayDate("Q2", "Q2", rpt, Date.valueOf("2026-12-04"), to)));
		assertEquals("reporting.fridy.for.rpt.to.date.not.set",
				refusal(() -> ndtl.getReportingFridayDate("Q2", "Q2", rpt, from, Date.valueOf("2026-12-17"))));
		assertEquals("next.reporting.fridy.not.set", refusal(() -> ndtl.getReportingFridayDate("Q2", "QX", rpt, from, to)));
	}
}
