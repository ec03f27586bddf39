package dm.ejb.mmaint;

import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;

import org.junit.jupiter.api.Test;

/** Master screens through the deployed master maintenance controller; bank 'H2'. */
class MasterMaintJobsTest {

	@Test
	void advocatePanelMasterOpensWithTheBranchsRows() throws Exception {
		TestServer.sql("DELETE FROM ADVOCATEPANEL WHERE BANK = 'H2'",
				"INSERT INTO ADVOCATEPANEL (BANK, BRANCH, ADVOCATENO, ADVOCATENAME) VALUES ('H2', 'H2', 'A7', 'R MEHTA')");
		String request = "<DATAMATE xmlns=\"http://www.vendor.example\"><MASTERMAINTENANCE Transaction=\"ADVOCATEPANEL\">"
				+ "<ADVOCATEPANELRQ><ROW KEYS=\"NEW\"><BANK>H2</BANK><BRANCH>H2</BRANCH><DBA>DBA</DBA></ROW></ADVOCATEPANELRQ>"
				+ "</MASTERMAINTENANCE></DATAMATE>";
		String reply = ((MasterMaintCtlr) TestServer.lookup("MasterMaintCtlr")).getParameters(request);
		assertTrue(reply.contains("<MASTERMAINTENANCE Transaction=\"ADVOCATEPANEL\"><ADVOCATEPANELRS><ROW><BANK>H2</BANK>"), reply);
		assertTrue(reply.contains("<ADVOCATENO>A7</ADVOCATENO><ADVOCATENAME>R MEHTA</ADVOCATENAME>"), reply);
	}
}
