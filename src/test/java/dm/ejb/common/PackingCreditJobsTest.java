package dm.ejb.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dm.TestServer;
import dm.ejb.utils.DHash;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Packing credit serial numbers (CommonPCCtlr, texts 8004-8006); bank 'B1'. */
class PackingCreditJobsTest {

	static DataCtlr data;

	static CommonPCCtlr pc;

	@BeforeEach
	void setUp() throws Exception {
		data = TestServer.lookup("DataCtlr");
		pc = TestServer.lookup("CommonPCCtlr");
		TestServer.sql("DELETE FROM PCSCHEMEPARA WHERE BANK = 'B1'", "DELETE FROM PCPARAMETER WHERE BANK = 'B1'",
				"INSERT INTO PCSCHEMEPARA (BANK, BRANCH, PCRSCHEME, DESCRIPTION, IMPLEMENTED, LASTSRLNO, PREFIX, SUFFIX, SERIALNOREQD, SUFFIXREQD, PREFIXREQD)"
						+ " VALUES ('B1', 'B1', 'PCS', 'PACKING CREDIT', 'Y', 41, 'PC', '/26', 'Y', 'Y', 'Y')",
				"INSERT INTO PCSCHEMEPARA (BANK, BRANCH, PCRSCHEME, DESCRIPTION, IMPLEMENTED, LASTSRLNO, PREFIX, SUFFIX, SERIALNOREQD, SUFFIXREQD, PREFIXREQD)"
						+ " VALUES ('B1', 'B1', 'PCB', 'BRANCH SERIAL', 'Y', 0, ' ', ' ', 'N', 'N', 'N')",
				"INSERT INTO PCPARAMETER (BANK, BRANCH, LASTSRLNO, PREFIX, SUFFIX) VALUES ('B1', 'B1', 7, 'BR', '/B')");
	}

	static DHash scheme(String code) {
		DHash d = new DHash();
		d.putString("strBank", "B1");
		d.putString("strBranch", "B1");
		d.putString("strPCrScheme", code);
		return d;
	}

	static long lastSerial(String sql) throws Exception {
		RowSet rs = data.getRowSet(sql);
		rs.next();
		return rs.getLong(1);
	}

	@Test
	void nextSerialOfASchemeIsItsLastPlusOneAndIsStored() throws Exception {
		assertEquals(42, pc.getNextPCSrlNo(scheme("PCS")));
		assertEquals(42, lastSerial("SELECT LASTSRLNO FROM PCSCHEMEPARA WHERE BANK = 'B1' AND PCRSCHEME = 'PCS'"));
	}

	@Test
	void updateAdvancesTheSchemeSerialOrElseTheBranchSerial() throws Exception {
		assertEquals(1, pc.updateNextPCsrlNo(scheme("PCS")));
		assertEquals(1, pc.updateNextPCsrlNo(scheme("PCB")));
		assertEquals(42, lastSerial("SELECT LASTSRLNO FROM PCSCHEMEPARA WHERE BANK = 'B1' AND PCRSCHEME = 'PCS'"));
		assertEquals(0, lastSerial("SELECT LASTSRLNO FROM PCSCHEMEPARA WHERE BANK = 'B1' AND PCRSCHEME = 'PCB'"));
		assertEquals(8, lastSerial("SELECT LASTSRLNO FROM PCPARAMETER WHERE BANK = 'B1' AND BRANCH = 'B1'"));
	}
}
