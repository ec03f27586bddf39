package dm.ejb.loans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;

import java.sql.Date;
import java.util.Hashtable;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Job L5 (drawing power) through the deployed DrawingPowerCtlr; bank 'DW', customer ISN 7701. */
class DrawingPowerJobsTest {

	static final Date DAY = Date.valueOf("2026-12-17");

	@BeforeEach
	void setUp() throws Exception {
		TestServer.sql("DELETE FROM MANUALSUBMHEADER WHERE BANK = 'DW'", "DELETE FROM MANUALSUBMDETAILS WHERE BANK = 'DW'");
	}

	static String one(String sql) throws Exception {
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	static Hashtable<String, Object> entry(boolean headerThere, String limit, String subLimit, String newLimit, String newSubLimit) {
		DHash param = new DHash();
		param.putBoolean("blnMnulSubMHdrDet", headerThere);
		param.putLong("lngCustomerISN", 7701);
		param.putString("strCustID", "C7701");
		param.putString("strMasterBranch", "DW");
		param.putDate("dtRecordedDate", DAY);
		param.putString("strUserId", "CLERK");
		param.putString("strBank", "DW");
		param.putString("strBranch", "DW");
		param.putDate("dtCurrentDate", DAY);
		Hashtable<String, Object> h = new Hashtable<>();
		h.put("dhParam", param);
		h.put("strLimitCode", limit);
		h.put("strSubLimitCode", subLimit);
		h.put("strnewLimitCode", newLimit);
		h.put("strnewSubLimitCode", newSubLimit);
		return h;
	}

	@Test
	void l5DrawingPowerEntryMovesTheLimitAndSubLimitCodes() throws Exception {
		TestServer.sql("INSERT INTO MANUALSUBMHEADER (BANK, BRANCH, CUSTOMERID, CUSTOMERISN, RECORDEDDATE, USERID) VALUES ('DW', 'DW', 'C7701', 7701, DATE '2026-12-17', 'CLERK')",
				"INSERT INTO MANUALSUBMDETAILS (BANK, BRANCH, CUSTOMERID, CUSTOMERISN, RECORDEDDATE, LIMITCODE, SUBLIMITCODE) VALUES ('DW', 'DW', 'C7701', 7701, DATE '2026-12-17', 'CC', 'STK')");
		DrawingPowerCtlr dp = TestServer.lookup("DrawingPowerCtlr");
		assertTrue(dp.doDrawingPwrEnt(entry(true, "CC", "STK", "OD", "BKD")));
		assertEquals("1 OD BKD", one("SELECT CONCAT(COUNT(*), ' ', MAX(LIMITCODE), ' ', MAX(SUBLIMITCODE)) FROM MANUALSUBMDETAILS WHERE BANK = 'DW'"));
	}

	@Test
	void l5FirstEntryOfTheDayWritesTheHeaderAndTheNewCodesWhereNoneWereGiven() throws Exception {
		DrawingPowerCtlr dp = TestServer.lookup("DrawingPowerCtlr");
		assertTrue(dp.doDrawingPwrEnt(entry(false, "", "", "OD", "BKD")));
		assertEquals("CLERK", one("SELECT USERID FROM MANUALSUBMHEADER WHERE BANK = 'DW' AND CUSTOMERISN = 7701 AND RECORDEDDATE = DATE '2026-12-17'"));
		assertEquals("OD BKD", one("SELECT CONCAT(LIMITCODE, ' ', SUBLIMITCODE) FROM MANUALSUBMDETAILS WHERE BANK = 'DW' AND CUSTOMERISN = 7701"));
	}
}
