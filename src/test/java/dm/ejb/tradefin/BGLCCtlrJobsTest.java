package dm.ejb.tradefin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import dm.TestServer;
import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;

import java.sql.Date;

import javax.sql.RowSet;

import org.junit.jupiter.api.Test;

/** The ECGC premium posting FCCtlr hands to BGLCCtlr.createTransactionCD; bank and branch 'S9', GL module of type OT. */
class BGLCCtlrJobsTest {

	static DHash entry(String entryType, String ind, double amount) {
		DHash d = new DHash();
		d.putString("strBank", "S9");
		d.putString("strBranch", "S9");
		d.putString("strModule", "S9GL");
		d.putString("strScheme", "PREM");
		d.putString("strAccountNo", "1");
		d.putLong("lngAccountISN", 9901);
		d.putString("strBaseCurrency", "INR");
		d.putDouble("dblAmount", amount);
		d.putString("strUserId", "S9USR");
		d.putLong("lngBatchNo", 77);
		d.putDate("dtCurrentDate", Date.valueOf("2026-12-17"));
		d.putDouble("dblExchangeRate", 1);
		d.putString("strTransStatus", "E");
		d.putString("strExceptionalTxn", "F");
		d.putString("strEntryType", entryType);
		d.putString("strTxnType", "PC");
		d.putString("strParticulars", "By ECGC Prem");
		d.putString("strInd", ind);
		d.putString("strInstrumentType", " ");
		return d;
	}

	@Test
	void ecgcPremiumEntriesTakeNextSerialsAndTotalTheBatchHeader() throws Exception {
		TestServer.sql("DELETE FROM TRANSFERDETAIL WHERE BANK = 'S9'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'S9'",
				"DELETE FROM MODULETYPES WHERE BANK = 'S9'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('S9', 'S9GL', 'GL', 'OT')");
		assertNotNull(TestServer.lookup("FCCtlr"));
		BGLCCtlr bglc = TestServer.lookup("BGLCCtlr");
		bglc.createTransactionCD(entry("C", "TRCR", 200));
		bglc.createTransactionCD(entry("D", "TRDR", 50));
		DataCtlr data = TestServer.lookup("DataCtlr");
		RowSet rs = data.getRowSet("SELECT SERIALNO, TXNINDICATOR FROM TRANSFERDETAIL WHERE BANK = 'S9' ORDER BY SERIALNO");
		rs.next();
		assertEquals("1 TRCR", rs.getInt(1) + " " + rs.getString(2));
		rs.next();
		assertEquals("2 TRDR", rs.getInt(1) + " " + rs.getString(2));
		rs = data.getRowSet("SELECT TOTALCREDITAMOUNT, TOTALDEBITAMOUNT, LASTSRLNODEBIT FROM TRANSFERHEADER WHERE BANK = 'S9'");
		rs.next();
		assertEquals("200.0 50.0 2", rs.getDouble(1) + " " + rs.getDouble(2) + " " + rs.getInt(3));
	}
}
