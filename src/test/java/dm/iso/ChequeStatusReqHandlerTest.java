/*
 * Seeds one account with two cheque leaves in branch Q001 and starts a local ejbd daemon, then
 * points the shared initial-context provider URL at it so the handler reaches the beans over the
 * network. A recorded 1200 request is replayed through FinMsgHandler.processRequest. The reply
 * must be 1210 with action code 000 and the leaf's status letter in field 125. Changing field 62
 * to the other leaf's number must change that letter. The previous provider URL is restored and
 * the daemon stopped even when an assertion fails.
 */
package dm.iso;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dm.TestServer;
import dm.common.Env;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Properties;

import javax.naming.Context;

import org.apache.openejb.server.ServiceDaemon;
import org.apache.openejb.server.ServicePool;
import org.apache.openejb.server.ejbd.EjbServer;
import org.jpos.iso.ISOMsg;
import org.jpos.iso.packager.ISO93APackager;
import org.junit.jupiter.api.Test;

/** ISO cheque status (1200, processing code 99) against the deployed beans, reached over ejbd as the daemon reaches them; bank 01 (iso.properties), branch 'Q001'. */
class ChequeStatusReqHandlerTest
{
	@Test
	void statusLettersOfAPaidAndOfAStoppedLeafAnswered() throws Exception
	{
		// The deletes run first so the test can be rerun: rows from earlier runs in this bank,
		// module and branch are cleared before leaf 401 is inserted with status P and leaf 402
		// with status S, both on the same account.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = '01' AND MODULE = 'CQ'", "DELETE FROM ACCOUNTMASTER WHERE BANK = '01' AND BRANCH = 'Q001'",
				"DELETE FROM CHQLEAFDETAILS WHERE BANK = '01' AND BRANCH = 'Q001'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('01', 'CQ', 'SAVINGS', 'DD')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL)"
						+ " VALUES ('01', 'Q001', 'CQ', '001', '0000000001', 823031, 'INR', 5000, 5000)",
				"INSERT INTO CHQLEAFDETAILS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CHEQUENO, CHEQUESTATUS, OFFICERID, INSTRUMENTCODE, SERIES) VALUES"
						+ " ('01', 'Q001', 'CQ', '001', '0000000001', 823031, 401, 'P', 'OFFICER', 'CH', 'QA'),"
						+ " ('01', 'Q001', 'CQ', '001', '0000000001', 823031, 402, 'S', 'OFFICER', 'CH', 'QA')");
		TestServer.context();
		// Port 0 lets the system choose a free port, which getPort reports once the daemon has
		// started; the EjbServer is wrapped in a pool of 4.
		ServiceDaemon ejbd = new ServiceDaemon(new ServicePool(new EjbServer(), 4), 0, "127.0.0.1");
		ejbd.init(new Properties());
		ejbd.start();
		// Map.put returns the previous provider URL, which is kept so the finally block can
		// restore it for other code sharing the same environment.
		Object url = Env.getInitialContextEnv().put(Context.PROVIDER_URL, "ejbd://127.0.0.1:" + ejbd.getPort());
		try
		{
			ISO93APackager packager = new ISO93APackager();
			byte[] file = Files.readAllBytes(Paths.get("src/test/resources/iso/cheque-status-1200.txt"));
			ISOMsg request = new ISOMsg();
			request.setPackager(packager);
			// The first 4 bytes of the recorded file are a length header, as on the wire, so only
			// the bytes after them are unpacked as the ISO 93 message.
			request.unpack(Arrays.copyOfRange(file, 4, file.length));
			ISOMsg response = FinMsgHandler.processRequest(request);
			assertEquals("1210", response.getValue(0));
			assertEquals("000", response.getValue(39));
			assertEquals("P", response.getValue(125));
			// The same request object is sent again with only the cheque number in field 62
			// changed, so the status letter P or S comes from the leaf that number names.
			request.set(62, "402");
			assertEquals("S", FinMsgHandler.processRequest(request).getValue(125));
		}
		finally
		{
			Env.getInitialContextEnv().put(Context.PROVIDER_URL, url);
			ejbd.stop();
		}
	}
}
