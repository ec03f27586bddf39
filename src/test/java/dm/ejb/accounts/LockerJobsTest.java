package dm.ejb.accounts;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dm.TestServer;
import dm.bean.cust.ICustMgr;
import dm.ejb.common.DataCtlr;
import dm.persist.cust.LockerHire;
import dm.persist.cust.LockerHireInfo;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Hashtable;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job X1 (lockers) through the deployed controller and customer manager; bank 'Y4'. */
class LockerJobsTest {

	static DataCtlr data;

	@BeforeAll
	static void setUp() throws Exception {
		data = TestServer.lookup("DataCtlr");
		TestServer.sql("DELETE FROM LOCKERKEYREGISTER WHERE BANK = 'Y4'", "DELETE FROM LOCKERNMBRMASTER WHERE BANK = 'Y4'",
				"DELETE FROM LOCKERKEYHISTORY WHERE BANK = 'Y4'", "DELETE FROM LCKHIREREGISTER WHERE BANK = 'Y4'",
				"INSERT INTO LOCKERKEYREGISTER (BANK, BRANCH, LOCKERTYPE, LOCKERNO, KEYNO, KEYSTATUS) VALUES ('Y4', 'Y4', 'S', 7, 'K7', 'L')",
				"INSERT INTO LOCKERNMBRMASTER (BANK, BRANCH, LOCKERTYPE, LOCKERNO, KEYNO, LOCKERSTATUS) VALUES ('Y4', 'Y4', 'S', 7, 'K7', 'L'),"
						+ " ('Y4', 'Y4', 'M', 9, 'K9', 'A')");
	}

	static String one(String sql) throws Exception {
		RowSet rs = data.getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	@Test
	void x1LostKeyReplacedFromPoolAndLogged() throws Exception {
		LockerHireCtlr hire = TestServer.lookup("LockerHireCtlr");
		Hashtable<String, Object> swap = new Hashtable<>();
		swap.put("Bank", "Y4");
		swap.put("Branch", "Y4");
		swap.put("ToLockerType", "S");
		swap.put("ToLockerNo", 7);
		swap.put("ToKeyNo", "K7");
		swap.put("FromKeyNo", "P1");
		swap.put("OperatorId", "OFFICER");
		swap.put("currentDate", "2026-12-17");
		assertEquals(true, hire.swapKeyFromPool(swap));
		assertEquals("P1 A", one("SELECT CONCAT(KEYNO, ' ', KEYSTATUS) FROM LOCKERKEYREGISTER WHERE BANK = 'Y4' AND LOCKERNO = 7"));
		assertEquals("P1 A", one("SELECT CONCAT(KEYNO, ' ', LOCKERSTATUS) FROM LOCKERNMBRMASTER WHERE BANK = 'Y4' AND LOCKERNO = 7"));
		assertEquals("K7 OFFICER", one("SELECT CONCAT(KEYNO, ' ', OFFICERID) FROM LOCKERKEYHISTORY WHERE BANK = 'Y4' AND LOCKERNO = 7"));
	}

	@Test
	void x1LockerHiredMarksItRented() throws Exception {
		LockerHire hire = new LockerHire();
		hire.setBank("Y4");
		hire.setBranch("Y4");
		hire.setLockerType("M");
		hire.setLockerNo(9);
		hire.setKeyNo("K9");
		hire.setPrimaryName("HIRER");
		hire.setCustId("Y4C1");
		hire.setCustIsn(41);
		hire.setDateOfHire(Date.valueOf("2026-12-17"));
		hire.setTimeOfHire(Timestamp.valueOf("2026-12-17 10:30:00"));
		hire.setLockerStatus("U");
		hire.setOperatorId("CLERK");
		LockerHireInfo info = new LockerHireInfo();
		info.setLockerHire(hire);
		((ICustMgr) TestServer.lookup("ICustMgr")).hireLocker(info);
		assertEquals("HIRER U N", one("SELECT CONCAT(PRIMARYNAME, ' ', LOCKERSTATUS, ' ', JOINTOPERATORS) FROM LCKHIREREGISTER WHERE BANK = 'Y4' AND LOCKERNO = 9"));
		assertEquals("R 2026-12-17", one("SELECT CONCAT(LOCKERSTATUS, ' ', TO_CHAR(DATEOFHIRE, 'YYYY-MM-DD')) FROM LOCKERNMBRMASTER WHERE BANK = 'Y4' AND LOCKERNO = 9"));
	}
}
