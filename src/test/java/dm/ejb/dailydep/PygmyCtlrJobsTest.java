/*
 * Runs the deployed PygmyCtlr with inputs built by hand and checks what it wrote by reading the
 * tables through DataCtlr.getRowSet. Each test first clears and seeds its own bank code or slab
 * years with TestServer.sql, so no test relies on rows left by another. The helper one returns the
 * first column of the first row, or null when the query finds nothing.
 */
package dm.ejb.dailydep;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dm.TestServer;
import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;

import java.sql.Date;

import javax.sql.RowSet;

import org.junit.jupiter.api.Test;

/** Pygmy agent entry through the deployed PygmyCtlr (date text, column TERMINATED, no termination date: NULL); bank 'A1'. */
class PygmyCtlrJobsTest {

	/**
	 * PYGMYPARAMETER is seeded with LASTAGENTCODE '0', so the last assertion shows that
	 * insertAgentDetails moved it to the entered agent code '7'.
	 */
	@Test
	void agentEnteredWithItsAccountsAndAppointmentDate() throws Exception {
		// Both tables are cleared for bank A1 first, so a rerun starts with no agent '7' left over
		// from a previous run.
		TestServer.sql("DELETE FROM AGENTSMASTER WHERE BANK = 'A1'", "DELETE FROM PYGMYPARAMETER WHERE BANK = 'A1'",
				"INSERT INTO PYGMYPARAMETER (BANK, BRANCH, LASTAGENTCODE) VALUES ('A1', 'A1', '0')");
		PygmyCtlr pygmy = TestServer.lookup("PygmyCtlr");
		DHash agent = new DHash();
		agent.putString("strBank", "A1");
		agent.putString("strBranch", "A1");
		agent.putString("strAgentCode", "7");
		agent.putString("strAgentName", "MOHAN");
		agent.putString("strCustomerId", "A1CUST7");
		agent.putString("strModule", "SB");
		agent.putString("strScheme", "SB1");
		// The savings ISN 1207 and the "...1" account ISN 1208 are the values the check later
		// expects in SAVINGACCTISN and TDACCTISN.
		agent.putString("strAccountNo", "1207");
		agent.putLong("lngAccountISN", 1207);
		agent.putString("strAcctModule1", "TD");
		agent.putString("strAcctScheme1", "TD1");
		agent.putString("strAcctAccountNo1", "1208");
		agent.putLong("lngAcctISN1", 1208);
		agent.putDouble("dblCommision", 2.5);
		agent.putString("strUserCode", "CLERK");
		agent.putLong("lngAgentIsn", 1209);
		agent.putString("strTerminated", "N");
		agent.putDate("dtAppntDate", Date.valueOf("2026-12-17"));
		agent.putString("strDepositBranch", "A1");
		agent.putString("strSavingBranch", "A1");
		pygmy.insertAgentDetails(agent);

		DataCtlr data = TestServer.lookup("DataCtlr");
		// NVL2 turns the termination date into the text 'DATED' or 'NULL', so the test can assert
		// that no termination date was written without reading a nullable date column.
		RowSet rs = data.getRowSet("SELECT AGENTNAME, TERMINATED, TO_CHAR(APPOINTMENTDATE, 'YYYY-MM-DD'), SAVINGACCTISN, TDACCTISN,"
				+ " NVL2(TERMINATIONDATE, 'DATED', 'NULL') FROM AGENTSMASTER WHERE BANK = 'A1' AND AGENTCODE = '7'");
		rs.next();
		// All six columns are joined into one string, so a single failure message shows every
		// value at once; the ISNs are read with getLong so they print without decimals.
		assertEquals("MOHAN N 2026-12-17 1207 1208 NULL", rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3) + " "
				+ rs.getLong(4) + " " + rs.getLong(5) + " " + rs.getString(6));
		assertEquals("7", one(data, "SELECT LASTAGENTCODE FROM PYGMYPARAMETER WHERE BANK = 'A1'"));
	}

	/** A lien on a pygmy account for an account of another branch: the pygmy account's branch and the lien account's branch each in its own column; banks 'XF4'. */
	@Test
	void lienRegisteredWithEachAccountsOwnBranch() throws Exception {
		// Only the pygmy account 561401 at branch XF4 is seeded; the lien account 561402 at XF5
		// exists only in the input map.
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'XF4'", "DELETE FROM LIENREGISTER WHERE BANK = 'XF4'",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN) VALUES ('XF4', 'XF4', 'PG', 'PG1', '41', 561401)");
		PygmyCtlr pygmy = TestServer.lookup("PygmyCtlr");
		DHash lien = new DHash();
		lien.putString("AddModify", "Add");
		lien.putDouble("dblLienAmount", 400);
		lien.putDouble("LienAmount", 0);
		lien.putLong("lngAcctISN", 561401);
		lien.putString("strBank", "XF4");
		lien.putString("strBranch", "XF4");
		lien.putString("strModule", "PG");
		lien.putString("strScheme", "PG1");
		lien.putString("strAccountNo", "41");
		// Keys without the "str" prefix describe the lien account (branch XF5, module TL), while
		// the prefixed keys describe the pygmy account.
		lien.putString("Branch", "XF5");
		lien.putString("Module", "TL");
		lien.putString("Scheme", "TL1");
		lien.putString("AccountNo", "42");
		lien.putLong("AccountISN", 561402);
		lien.putString("strUserID", "CLERK");
		lien.putString("strOfficerID", "OFFICER");
		lien.putDate("dtCurrDate", Date.valueOf("2026-12-17"));
		pygmy.addPygmyLienDetails(lien);

		DataCtlr data = TestServer.lookup("DataCtlr");
		assertEquals("XF4 PG 561401 XF5 TL 561402", one(data, "SELECT CONCAT(BRANCH, ' ', MODULE, ' ', ACCOUNTISN, ' ', LIENBRANCH, ' ', LIENMODULE, ' ', LIENACCOUNTISN)"
				+ " FROM LIENREGISTER WHERE BANK = 'XF4'"));
	}

	/** Recovery in the order charges, interest, principal leaves each of them reduced by what the recovery covers. */
	@Test
	void recoveryInChargesInterestPrincipalOrderReducesEach() throws Exception {
		PygmyCtlr pygmy = TestServer.lookup("PygmyCtlr");
		// The expected values fit 100 as the recovery against principal 500, interest 30 and
		// charges 20: charges take 20, interest takes 30, and the remaining 50 reduces principal
		// from 500 to 450.
		java.util.Hashtable<?, ?> left = pygmy.calRecoveryPrinCorInt("CIP", 100, 500, 30, 20);
		assertEquals("450.0 0.0 0.0", left.get("PrnRecover") + " " + left.get("IntRecover") + " " + left.get("ChargeRecover"));
	}

	/**
	 * A fresh row set is fetched on every call, so each call reads its own query from the first
	 * row.
	 */
	static String one(DataCtlr data, String sql) throws Exception {
		RowSet rs = data.getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	/** A profession tax slab deleted through PygmyCtlr.DeleteSlabRecord, the other slab of the years kept; years 2091-2092. */
	@Test
	void professionTaxSlabDeleted() throws Exception {
		TestServer.sql("DELETE FROM PROFTXNSLABS WHERE FROMYEAR = 2091",
				"INSERT INTO PROFTXNSLABS (FROMYEAR, TOYEAR, STARTSLAB, ENDSLAB, AMOUNT, PROFSTDDEDUCTION) VALUES (2091, 2092, 0, 10000, 0, 'N'), (2091, 2092, 10001, 20000, 150, 'N')");
		PygmyCtlr pygmy = TestServer.lookup("PygmyCtlr");
		// All six slab values are passed to pick the slab to remove; the call must return true.
		assertEquals(true, pygmy.DeleteSlabRecord(2091, 2092, 10001, 20000, 150, "N"));
		// GROUP_CONCAT over the slabs still present for 2091 must give only '0-10000', which shows
		// the 10001-20000 slab was removed and its sibling kept.
		assertEquals("0-10000", one(TestServer.lookup("DataCtlr"), "SELECT GROUP_CONCAT(CONCAT(STARTSLAB, '-', ENDSLAB)) FROM PROFTXNSLABS WHERE FROMYEAR = 2091"));
	}

	/** An agent authorised once: authAgent records the officer, the agent leaves the list awaiting authorisation; bank 'CO1'. */
	@Test
	void agentAuthorisedOnceByItsOfficer() throws Exception {
		// Both agents are inserted without an OFFICERID, so at the start each of them is awaiting
		// authorisation.
		TestServer.sql("DELETE FROM AGENTSMASTER WHERE BANK = 'CO1'",
				"INSERT INTO AGENTSMASTER (BANK, BRANCH, AGENTCODE, AGENTNAME) VALUES ('CO1', 'CO1', '31', 'RAVI'), ('CO1', 'CO1', '32', 'SITA')");
		PygmyCtlr pygmy = TestServer.lookup("PygmyCtlr");
		assertEquals(1, pygmy.authAgent("CO1", "CO1", "31", "OFFCR"));
		DataCtlr data = TestServer.lookup("DataCtlr");
		assertEquals("OFFCR", one(data, "SELECT OFFICERID FROM AGENTSMASTER WHERE BANK = 'CO1' AND AGENTCODE = '31'"));
		// After agent '31' has been authorised, only '32' should still be listed for bank and
		// branch CO1.
		RowSet rs = pygmy.popAgentCode("CO1", "CO1");
		rs.next();
		// Java evaluates the concatenation from left to right, so getString reads row '32' before
		// rs.next() runs, and 'false' proves there is no second row.
		assertEquals("32 false", rs.getString("AGENTCODE") + " " + rs.next());
	}
}
