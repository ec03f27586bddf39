/*
 * Seeds branch S001 with one account, three cheque leaves numbered 301 to 303 in status I, and the
 * module, instrument type and branch parameters the handler reads. It serves the beans through a
 * local ejbd daemon and replays a recorded 1200 stop-payment request, then resends it for leaf 302
 * and for an unknown leaf 399. It then reads the leaf, stop header and stop register tables
 * through DataCtlr and the rows helper. Two leaves must be stopped, each with one unauthorised
 * stop entered by the terminal's user, and the unknown leaf must be refused with action code 913.
 */
package dm.iso;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dm.TestServer;
import dm.common.Env;
import dm.ejb.common.DataCtlr;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Properties;

import javax.naming.Context;
import javax.sql.RowSet;

import org.apache.openejb.server.ServiceDaemon;
import org.apache.openejb.server.ServicePool;
import org.apache.openejb.server.ejbd.EjbServer;
import org.jpos.iso.ISOMsg;
import org.jpos.iso.packager.ISO93APackager;
import org.junit.jupiter.api.Test;

/** ISO stop payment (1200, processing code 51) against the deployed beans, reached over ejbd as the daemon reaches them; bank 01 (iso.properties), branch 'S001'. */
class StopPaymentReqHandlerTest
{
	@Test
	void twoChequesStoppedAwaitingAnOfficerAnUnknownOneRefused() throws Exception
	{
		// Clears every S001 table the stop writes to, including CHQSTPRVKHDR and STOPPAYMENTRGSTR,
		// so the counts below see only this run's stops; instrument code SP links the leaves to
		// the inserted instrument type.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = '01' AND BRANCH = 'S001'", "DELETE FROM MODULETYPES WHERE BANK = '01' AND MODULE = 'SP'",
				"DELETE FROM INSTRUMENTTYPES WHERE BANK = '01' AND INSTRUMENTCODE = 'SP'", "DELETE FROM ACCOUNTMASTER WHERE BANK = '01' AND BRANCH = 'S001'",
				"DELETE FROM CHQLEAFDETAILS WHERE BANK = '01' AND BRANCH = 'S001'", "DELETE FROM CHQSTPRVKHDR WHERE BANK = '01' AND BRANCH = 'S001'",
				"DELETE FROM STOPPAYMENTRGSTR WHERE BANK = '01' AND BRANCH = 'S001'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY, BASECURRENCY) VALUES ('01', 'S001', DATE '2026-12-17', 'INR')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('01', 'SP', 'SAVINGS', 'DD')",
				"INSERT INTO INSTRUMENTTYPES (BANK, INSTRUMENTCODE, SHORTDESCRIPTION, DESCRIPTION) VALUES ('01', 'SP', 'CH', 'CHEQUE')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL)"
						+ " VALUES ('01', 'S001', 'SP', '001', '0000000001', 823021, 'INR', 5000, 5000)",
				"INSERT INTO CHQLEAFDETAILS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CHEQUENO, CHEQUESTATUS, OFFICERID, INSTRUMENTCODE, SERIES) VALUES"
						+ " ('01', 'S001', 'SP', '001', '0000000001', 823021, 301, 'I', 'OFFICER', 'SP', 'SA'),"
						+ " ('01', 'S001', 'SP', '001', '0000000001', 823021, 302, 'I', 'OFFICER', 'SP', 'SA'),"
						+ " ('01', 'S001', 'SP', '001', '0000000001', 823021, 303, 'I', 'OFFICER', 'SP', 'SA')");
		TestServer.context();
		// Port 0 picks a free port, which getPort supplies for the provider URL once the daemon
		// has started.
		ServiceDaemon ejbd = new ServiceDaemon(new ServicePool(new EjbServer(), 4), 0, "127.0.0.1");
		ejbd.init(new Properties());
		ejbd.start();
		// The previous provider URL returned by put is kept and restored in finally.
		Object url = Env.getInitialContextEnv().put(Context.PROVIDER_URL, "ejbd://127.0.0.1:" + ejbd.getPort());
		try
		{
			ISO93APackager packager = new ISO93APackager();
			byte[] file = Files.readAllBytes(Paths.get("src/test/resources/iso/stop-payment-1200.txt"));
			ISOMsg request = new ISOMsg();
			request.setPackager(packager);
			// The first 4 bytes of the recorded file are its length header and are skipped before
			// unpacking.
			request.unpack(Arrays.copyOfRange(file, 4, file.length));
			ISOMsg response = FinMsgHandler.processRequest(request);
			assertEquals("1210", response.getValue(0));
			assertEquals("000", response.getValue(39));
			// Only the cheque number in field 62 changes, so the second stop uses the same account
			// and terminal as the first.
			request.set(62, "302");
			assertEquals("000", FinMsgHandler.processRequest(request).getValue(39));
			// no leaf 399 on the account
			request.set(62, "399");
			assertEquals("913", FinMsgHandler.processRequest(request).getValue(39));

			DataCtlr data = TestServer.lookup("DataCtlr");
			// Leaf 303 is never requested and must keep status I, which shows each request stops
			// only the leaf it names.
			assertEquals("301:S 302:S 303:I", rows(data, "SELECT CONCAT(CHEQUENO, ':', CHEQUESTATUS) FROM CHQLEAFDETAILS WHERE BANK = '01' AND BRANCH = 'S001' ORDER BY CHEQUENO"));
			// each stop entered by the terminal's user and not yet authorised
			assertEquals("301:E:USER1 302:E:USER1", rows(data, "SELECT CONCAT(CHEQUESTARTNO, ':', STATUS, ':', OPERATORID, NVL(OFFICERID, '')) FROM CHQSTPRVKHDR"
					+ " WHERE BANK = '01' AND BRANCH = 'S001' ORDER BY CHEQUESTARTNO"));
			// Same NVL pattern on STOPOFFICER: each register row carries the entering user and no
			// stop officer.
			assertEquals("301:USER1 302:USER1", rows(data, "SELECT CONCAT(CHEQUENO, ':', STOPUSER, NVL(STOPOFFICER, '')) FROM STOPPAYMENTRGSTR"
					+ " WHERE BANK = '01' AND BRANCH = 'S001' ORDER BY CHEQUENO"));
		}
		finally
		{
			Env.getInitialContextEnv().put(Context.PROVIDER_URL, url);
			ejbd.stop();
		}
	}

	/**
	 * Joins the first column of every row with single spaces and returns an empty string when
	 * there are no rows; because the separator depends on the builder's length, an empty first
	 * value adds no space before the next.
	 */
	static String rows(DataCtlr data, String sql) throws Exception
	{
		RowSet rs = data.getRowSet(sql);
		StringBuilder b = new StringBuilder();
		while (rs.next())
			b.append(b.length() == 0 ? "" : " ").append(rs.getString(1));
		return b.toString();
	}
}
