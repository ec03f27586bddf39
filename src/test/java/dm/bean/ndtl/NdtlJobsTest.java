/*
 * Tests the NDTL manager: checks of reporting Fridays against the calendar, and building the
 * CRR/SLR header and detail rows. setUp seeds bank Q2 with 'R'-marked dates two weeks apart, from
 * 2026-12-04 to 2027-01-15 for branch Q2 and only to 2027-01-01 for branch QX.
 * getReportingFridayDate checks that the reporting date and the period around it are marked and
 * that three marked dates follow. getCRRSLRCalculation sums the liability balances of that day
 * into the stored figures and can be run again for the same Friday.
 */
package dm.bean.ndtl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dm.TestServer;
import dm.common.DMEjbException;
import dm.ejb.common.DataCtlr;

import java.sql.Date;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** The NDTL return through the deployed manager; banks 'Q2', 'F4'. */
class NdtlJobsTest {

	@BeforeEach
	void setUp() throws Exception {
		TestServer.sql("DELETE FROM BANKPARAMETERS WHERE BANK = 'Q2'", "DELETE FROM CALENDER_P WHERE BANK = 'Q2'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, DATEFORMAT) VALUES ('Q2', 'NDTL BANK', 'DD/MM/YYYY')",
				"INSERT INTO CALENDER_P (BANK, BRANCH, PROCESSDATE, SPECIALSTATUS) VALUES ('Q2', 'Q2', DATE '2026-12-04', 'R'),"
						+ " ('Q2', 'Q2', DATE '2026-12-18', 'R'), ('Q2', 'Q2', DATE '2027-01-01', 'R'), ('Q2', 'Q2', DATE '2027-01-15', 'R'),"
						+ " ('Q2', 'QX', DATE '2026-12-04', 'R'), ('Q2', 'QX', DATE '2026-12-18', 'R'), ('Q2', 'QX', DATE '2027-01-01', 'R')");
	}

	/**
	 * Asserts a throw and returns the code of the first DMEjbException found down the cause chain;
	 * the test fails if none is there.
	 */
	static String refusal(Executable call) {
		Throwable t = assertThrows(Exception.class, call);
		while (!(t instanceof DMEjbException) && t.getCause() != null)
			t = t.getCause();
		return ((DMEjbException) t).getCode();
	}

	@Test
	void reportingFridayNeedsMarkedDatesAroundThePeriodAndThreeLaterFridays() throws Exception {
		INdtlMgr ndtl = TestServer.lookup("INdtlMgr");
		// The accepted case reports on 12-04 for the period 12-05 to 12-18; each later call
		// changes one value. 12-11 is not marked, a from date of 12-04 is refused, and 12-17 is
		// not marked. Branch QX lacks 2027-01-15, so only two marked dates follow 12-04.
		Date rpt = Date.valueOf("2026-12-04"), from = Date.valueOf("2026-12-05"), to = Date.valueOf("2026-12-18");
		ndtl.getReportingFridayDate("Q2", "Q2", rpt, from, to);
		assertEquals("reporting.fridy.not.set", refusal(() -> ndtl.getReportingFridayDate("Q2", "Q2", Date.valueOf("2026-12-11"), from, to)));
		assertEquals("reporting.fridy.for.rpt.from.date.not.set",
				refusal(() -> ndtl.getReportingFridayDate("Q2", "Q2", rpt, Date.valueOf("2026-12-04"), to)));
		assertEquals("reporting.fridy.for.rpt.to.date.not.set",
				refusal(() -> ndtl.getReportingFridayDate("Q2", "Q2", rpt, from, Date.valueOf("2026-12-17"))));
		assertEquals("next.reporting.fridy.not.set", refusal(() -> ndtl.getReportingFridayDate("Q2", "QX", rpt, from, to)));
	}

	@Test
	void crrSlrFiguresOfAReportingFridayTakeTheLiabilitiesOfThatDay() throws Exception {
		// Of the liability heads, SB 9641 has 500000 on 12-01 and 700000 on 12-03, and TD 9642 has
		// 300000 on 12-04 and 999999 on 12-07. Cash 9643 is an asset. The expected NDTL of 1000000
		// is 700000 + 300000: the latest balance on or before the Friday for each liability, with
		// later balances and assets left out.
		TestServer.sql("DELETE FROM BANKPARAMETERS WHERE BANK = 'F4'", "DELETE FROM CALENDER_P WHERE BANK = 'F4'",
				"DELETE FROM GENERALLEDGER WHERE BANK = 'F4'", "DELETE FROM GLACCOUNTBALANCE WHERE BANK = 'F4'", "DELETE FROM CRRSLR_HEADER WHERE BANK = 'F4'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, DATEFORMAT) VALUES ('F4', 'NDTL BANK', 'DD/MM/YYYY')",
				"INSERT INTO CALENDER_P (BANK, BRANCH, PROCESSDATE, SPECIALSTATUS) VALUES ('F4', 'F4', DATE '2026-12-04', 'R'),"
						+ " ('F4', 'F4', DATE '2026-12-18', 'R'), ('F4', 'F4', DATE '2027-01-01', 'R'), ('F4', 'F4', DATE '2027-01-15', 'R')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, GLTYPE) VALUES ('F4', 'F4', 'GL', 'SB', 'SBDEP', 9641, 'L'),"
						+ " ('F4', 'F4', 'GL', 'TD', 'TDDEP', 9642, 'L'), ('F4', 'F4', 'GL', 'CA', 'CASH', 9643, 'A')",
				"INSERT INTO GLACCOUNTBALANCE (BANK, BRANCH, ACCOUNTISN, GLDATE, CLOSINGBALANCE) VALUES ('F4', 'F4', 9641, DATE '2026-12-01', 500000),"
						+ " ('F4', 'F4', 9641, DATE '2026-12-03', 700000), ('F4', 'F4', 9642, DATE '2026-12-04', 300000), ('F4', 'F4', 9643, DATE '2026-12-04', 400000),"
						+ " ('F4', 'F4', 9642, DATE '2026-12-07', 999999)");
		INdtlMgr ndtl = TestServer.lookup("INdtlMgr");
		Date rpt = Date.valueOf("2026-12-04"), from = Date.valueOf("2026-12-05"), to = Date.valueOf("2026-12-18");
		ndtl.getReportingFridayDate("F4", "F4", rpt, from, to);
		ndtl.getCRRSLRCalculation("F4", "F4", rpt, from, to);
		// The calculation runs twice for the same Friday, and the count of 1 shows that the second
		// run replaces the first run's rows instead of adding to them.
		ndtl.getCRRSLRCalculation("F4", "F4", rpt, from, to);
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet("SELECT COUNT(*), MAX(H.NDTL), MAX(TO_CHAR(H.PERIODTO, 'YYYY-MM-DD')), MAX(D.AMOUNT)"
				+ " FROM CRRSLR_HEADER H, CRRSLR_DETAILS D WHERE H.BANK = 'F4' AND D.BANK = 'F4' AND D.FRIDAY_DATE = H.FRIDAY_DATE");
		rs.next();
		assertEquals(1, rs.getInt(1));
		assertEquals(1000000, rs.getDouble(2), 0.005);
		assertEquals("2026-12-18", rs.getString(3));
		assertEquals(1000000, rs.getDouble(4), 0.005);
		// Running the calculation does not make the unmarked 12-11 acceptable afterwards.
		assertEquals("reporting.fridy.not.set", refusal(() -> ndtl.getReportingFridayDate("F4", "F4", Date.valueOf("2026-12-11"), from, to)));
	}

	/** Bank 'F6': the figures rebuilt for branch F6 leave those of branch F7 for the same Friday. */
	@Test
	void crrSlrRebuiltForOneBranchLeavesAnotherBranchAlone() throws Exception {
		// Branch F7's figures for 2026-11-20 are seeded before branch F6's run. Both tables then
		// list F6 and F7, so the run wrote F6's rows and left F7's in place.
		TestServer.sql("DELETE FROM CRRSLR_HEADER WHERE BANK = 'F6'", "DELETE FROM CRRSLR_DETAILS WHERE BANK = 'F6'",
				"INSERT INTO CRRSLR_HEADER (BANK, BRANCH, FRIDAY_DATE, ASON_DATE, NDTL) VALUES ('F6', 'F7', DATE '2026-11-20', DATE '2026-11-20', 250000)",
				"INSERT INTO CRRSLR_DETAILS (BANK, BRANCH, FRIDAY_DATE, ITEMCODE, AMOUNT) VALUES ('F6', 'F7', DATE '2026-11-20', 'O001', 250000)");
		((INdtlMgr) TestServer.lookup("INdtlMgr")).getCRRSLRCalculation("F6", "F6", Date.valueOf("2026-11-20"), Date.valueOf("2026-11-21"), Date.valueOf("2026-12-04"));
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet("SELECT (SELECT GROUP_CONCAT(BRANCH ORDER BY BRANCH) FROM CRRSLR_HEADER WHERE BANK = 'F6'),"
				+ " (SELECT GROUP_CONCAT(BRANCH ORDER BY BRANCH) FROM CRRSLR_DETAILS WHERE BANK = 'F6') FROM DUAL");
		rs.next();
		assertEquals("F6,F7", rs.getString(1));
		assertEquals("F6,F7", rs.getString(2));
	}
}
