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

	@Test
	void agentEnteredWithItsAccountsAndAppointmentDate() throws Exception {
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
		RowSet rs = data.getRowSet("SELECT AGENTNAME, TERMINATED, TO_CHAR(APPOINTMENTDATE, 'YYYY-MM-DD'), SAVINGACCTISN, TDACCTISN,"
				+ " NVL2(TERMINATIONDATE, 'DATED', 'NULL') FROM AGENTSMASTER WHERE BANK = 'A1' AND AGENTCODE = '7'");
		rs.next();
		assertEquals("MOHAN N 2026-12-17 1207 1208 NULL", rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3) + " "
				+ rs.getLong(4) + " " + rs.getLong(5) + " " + rs.getString(6));
		assertEquals("7", one(data, "SELECT LASTAGENTCODE FROM PYGMYPARAMETER WHERE BANK = 'A1'"));
	}

	static String one(DataCtlr data, String sql) throws Exception {
		RowSet rs = data.getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}
}
