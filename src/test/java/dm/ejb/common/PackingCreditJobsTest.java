package dm.ejb.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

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

	/** Disbursement of a packing credit entered, then authorised (DMSP_AUTHPCDISBURSEMENT, h17b); bank 'M2'. */
	@Test
	void disbursementEnteredThenAuthorisedOnce() throws Exception {
		TestServer.sql("DELETE FROM PCREGISTER WHERE BANK = 'M2'", "DELETE FROM PCDISBURSEHIST WHERE BANK = 'M2'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'M2'",
				"DELETE FROM SEQUENCENUMBERS WHERE BANK = 'M2'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'M2'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'M2'",
				"DELETE FROM TRANSACTIONS WHERE BANK = 'M2'", "DELETE FROM MODULETYPES WHERE BANK = 'M2'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('M2', 'PC', 'PACKING CREDIT', 'TL'), ('M2', 'SB', 'SAVINGS', 'DD')",
				"INSERT INTO PCREGISTER (BANK, BRANCH, PCSCHEME, PCSRLNO, STATUS, CURRENCYCODE, TOTALDISBAMT, TOTALLIQUIAMT) VALUES ('M2', 'M2', 'PCS', 5301, 'A', 'INR', 0, 0)",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('M2', 'M2', 'B', 80)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, LOCALLEDGERBALANCE, LKLAVAILBAL, CURRENCYCODE) VALUES"
						+ " ('M2', 'M2', 'PC', 'PCS', '1', 530201, 'L', 0, 0, 'INR'), ('M2', 'M2', 'SB', 'SB1', '2', 530202, 'L', 100, 100, 'INR')");
		PCDisbCtlr disb = TestServer.lookup("PCDisbCtlr");
		DHash req = new DHash();
		req.putString("strBank", "M2");
		req.putString("strBranch", "M2");
		req.putString("strPCSchema", "PCS");
		req.putString("strPCScheme", "PCS");
		req.putString("strSeqType", "B");
		req.putDate("dtEnteredDate", java.sql.Date.valueOf("2026-12-17"));
		req.putString("strUserID", "MCLERK");
		req.putString("strStatus", "E");
		req.putLong("lngPCSrlNo", 5301);
		req.putString("dblAmount", "5000");
		DHash gl = new DHash();
		gl.putDouble("dblDisbursedAmount", 5000);
		gl.putString("strCurrencyCode", "INR");
		gl.putDouble("dblExchangeRate", 1);
		gl.putDouble("dblLCYequivalent", 5000);
		gl.putDate("dtLiquiDate", java.sql.Date.valueOf("2027-03-17"));
		gl.putString("strModule", "PC");
		gl.putString("strScheme", "PCS");
		gl.putString("strAccountNo", "1");
		gl.putLong("lngAccountISN", 530201);
		gl.putString("strBaseModule", "SB");
		gl.putString("strBaseScheme", "SB1");
		gl.putString("strBaseAccountNo", "2");
		gl.putLong("lngBaseAccountISN", 530202);
		DHash entered = disb.createDisbTransaction(req, gl);
		assertEquals(81, entered.getLong("lngXfrBatchNo"));
		DHash auth = new DHash();
		auth.putString("strBank", "M2");
		auth.putString("strBranch", "M2");
		auth.putDate("dtBatchDate", java.sql.Date.valueOf("2026-12-17"));
		auth.putString("strAction", "A");
		auth.putString("strUserId", "MOFFICER");
		auth.putString("strPCScheme", "PCS");
		auth.putString("strPCSrlno", "5301");
		auth.putLong("lngDisbSrlNo", entered.getLong("lngNextDisbSrlNo"));
		assertEquals("SUCCESS", disb.authPCDisbursement(auth).get("Msg"));
		assertEquals("-5000 5100 A 5000", one("SELECT CONCAT(ROUND(P.LOCALLEDGERBALANCE), ' ', ROUND(S.LOCALLEDGERBALANCE), ' ', H.STATUS, ' ', ROUND(R.TOTALDISBAMT))"
				+ " FROM ACCOUNTMASTER P, ACCOUNTMASTER S, PCDISBURSEHIST H, PCREGISTER R WHERE P.ACCOUNTISN = 530201 AND S.ACCOUNTISN = 530202"
				+ " AND H.BANK = 'M2' AND R.BANK = 'M2'"));
		assertNull(disb.authPCDisbursement(auth));
	}

	/** Forced liquidation of a packing credit authorised with its transfer batch (DMSP_AUTHPCFORCELIQUID, h17b); bank 'M3'. */
	@Test
	void forcedLiquidationAuthorisedOnce() throws Exception {
		TestServer.sql("DELETE FROM PCREGISTER WHERE BANK = 'M3'", "DELETE FROM PCLIQUIDATIONHIST WHERE BANK = 'M3'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'M3'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'M3'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'M3'", "DELETE FROM TRANSACTIONS WHERE BANK = 'M3'",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('M3', 'M3', 'PC', 'PCS', '1', 530301, 'L', -5000, -5000), ('M3', 'M3', 'SB', 'SB1', '2', 530302, 'L', 9000, 9000)",
				"INSERT INTO PCREGISTER (BANK, BRANCH, PCSCHEME, PCSRLNO, STATUS, TOTALDISBAMT, TOTALLIQUIAMT) VALUES ('M3', 'M3', 'PCS', 5302, 'L', 5000, 0)",
				"INSERT INTO PCLIQUIDATIONHIST (BANK, BRANCH, PCSCHEME, PCSRLNO, LIQUIDATE, LIQUITYPE, LIQUIAMT, XFRBATCHNO, USERID) VALUES"
						+ " ('M3', 'M3', 'PCS', 5302, DATE '2026-12-17', 'F', 5000, 91, 'MCLERK')",
				"CALL DMSP_ADDTRFLINE('M3', 'M3', 91, DATE '2026-12-17', 'TRDR', NULL, NULL, NULL, 530302, 5000, 'TO PC FORCED LIQUIDATION', 'MCLERK')",
				"CALL DMSP_ADDTRFLINE('M3', 'M3', 91, DATE '2026-12-17', 'TRCR', NULL, NULL, NULL, 530301, 5000, 'BY PC FORCED LIQUIDATION', 'MCLERK')",
				"CALL DMSP_ADDTRFHEADER('M3', 'M3', 91, DATE '2026-12-17', 'MCLERK')");
		PCDisbCtlr disb = TestServer.lookup("PCDisbCtlr");
		DHash auth = new DHash();
		auth.putString("strBank", "M3");
		auth.putString("strBranch", "M3");
		auth.putDate("dtBatchDate", java.sql.Date.valueOf("2026-12-17"));
		auth.putString("strAction", "A");
		auth.putString("strUserId", "MOFFICER");
		auth.putString("strPCScheme", "PCS");
		auth.putString("strPCSrNo", "5302");
		assertEquals("SUCCESS", disb.authPcForceLiquid(auth).get("Msg"));
		assertEquals("0 4000", one("SELECT CONCAT(ROUND(P.LOCALLEDGERBALANCE), ' ', ROUND(S.LOCALLEDGERBALANCE)) FROM ACCOUNTMASTER P, ACCOUNTMASTER S"
				+ " WHERE P.ACCOUNTISN = 530301 AND S.ACCOUNTISN = 530302"));
		Exception again = org.junit.jupiter.api.Assertions.assertThrows(Exception.class, () -> disb.authPcForceLiquid(auth));
		org.junit.jupiter.api.Assertions.assertTrue(String.valueOf(again.getMessage()).toUpperCase().contains("NO FORCED LIQUIDATION"), again.getMessage());
	}

	static String one(String sql) throws Exception {
		RowSet rs = data.getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}
}
