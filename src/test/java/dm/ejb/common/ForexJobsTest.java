package dm.ejb.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dm.TestServer;
import dm.ejb.utils.DHash;

import org.junit.jupiter.api.Test;

/** Job B3 (forex: forward contract cancellation) through the deployed controller. */
class ForexJobsTest {

	@Test
	void b3CancelledContractGainOrLossIsTheAmountTimesTheRateDifference() throws Exception {
		FCCtlr forex = TestServer.lookup("FCCtlr");
		DHash loss = forex.calculateLoss(1000, 83.25, 82);
		assertEquals("Loss 1250.0", loss.getString("Flag") + " " + loss.getDouble("LossOnCancel"));
		DHash gain = forex.calculateGain(1000, 82, 83.5);
		assertEquals("Gain 1500.0", gain.getString("Flag") + " " + gain.getDouble("GainOnCancel"));
	}

	/** Export LC advice amendment authorised with its charge batch (DMSP_AUTHAMENDEXPORTLCADV); bank 'M4'. */
	@Test
	void exportLcAmendmentAuthorisedOnceWithItsCharges() throws Exception {
		TestServer.sql("DELETE FROM LCORDRECDRGSTR WHERE BANK = 'M4'", "DELETE FROM LCRECDAMENDDET WHERE BANK = 'M4'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'M4'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'M4'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'M4'", "DELETE FROM TRANSACTIONS WHERE BANK = 'M4'",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('M4', 'M4', 'CA', 'CA1', '1', 530401, 'L', 1000, 1000), ('M4', 'M4', 'OT', 'COM', '2', 530402, 'L', 0, 0)",
				"INSERT INTO LCORDRECDRGSTR (BANK, BRANCH, LCNO, LCORDRECNO, STATUS) VALUES ('M4', 'M4', 'LC54', 5401, 'A')",
				"INSERT INTO LCRECDAMENDDET (BANK, BRANCH, LCRECDSRLNO, AMENDNO, AMENDMENTDATE, LCNEWAMOUNT, PMTBATCHNO, USERID) VALUES"
						+ " ('M4', 'M4', '5401', 1, DATE '2026-12-17', 90000, 95, 'MCLERK')",
				"CALL DMSP_ADDTRFLINE('M4', 'M4', 95, DATE '2026-12-17', 'TRDR', NULL, NULL, NULL, 530401, 250, 'LC AMEND CHARGES', 'MCLERK')",
				"CALL DMSP_ADDTRFLINE('M4', 'M4', 95, DATE '2026-12-17', 'TRCR', NULL, NULL, NULL, 530402, 250, 'LC AMEND CHARGES', 'MCLERK')",
				"CALL DMSP_ADDTRFHEADER('M4', 'M4', 95, DATE '2026-12-17', 'MCLERK')");
		FCCtlr forex = TestServer.lookup("FCCtlr");
		DHash args = new DHash();
		args.putString("strBank", "M4");
		args.putString("strBranch", "M4");
		args.putDate("dtCurrentDate", java.sql.Date.valueOf("2026-12-17"));
		args.putString("strAction", "A");
		args.putString("strUserId", "MOFFICER");
		args.putString("strLCrecdSrlNo", "5401");
		args.putString("strAmendmentNo", "1");
		args.putString("strExceptionCodes", "");
		java.util.ArrayList lock = new java.util.ArrayList();
		lock.add(new DHash());
		lock.add(new DHash());
		lock.add(new java.util.Vector(java.util.Arrays.asList("M4LOCK", "lockrows")));
		lock.add(new java.util.Vector(java.util.Arrays.asList("String", "String")));
		assertEquals("SUCCESS", forex.authAmendExportLCAdv(args, lock).get("Msg"));
		javax.sql.RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet("SELECT CONCAT(ROUND(A.LOCALLEDGERBALANCE), ' ', R.AUTHORISEDBY)"
				+ " FROM ACCOUNTMASTER A, LCORDRECDRGSTR R WHERE A.ACCOUNTISN = 530401 AND R.BANK = 'M4'");
		rs.next();
		assertEquals("750 MOFFICER", rs.getString(1));
		Exception again = org.junit.jupiter.api.Assertions.assertThrows(Exception.class, () -> forex.authAmendExportLCAdv(args, lock));
		org.junit.jupiter.api.Assertions.assertTrue(String.valueOf(again.getMessage()).contains("DOES NOT AWAIT AUTHORISATION")
				|| String.valueOf(again.getMessage()).contains("does not await authorisation"), again.getMessage());
	}
}
