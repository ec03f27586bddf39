/*
 * Reseeds branch F001 with branch parameters, a serial-number row, a module, a scheme and two
 * accounts holding 50000 and 1000. It then serves the beans through a local ejbd daemon and
 * replays a recorded 1200 fund-transfer request through FinMsgHandler. The reply is packed and
 * unpacked again and checked for message type, action code, field 11 and the balance block in
 * field 48. A second transfer of 2500 must succeed and a third of 37501 must be refused. A final
 * query shows both balances moved by the accepted transfers and left untouched by the refused one.
 */
package dm.iso;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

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

/** ISO fund transfer (1200, processing code 40) against the deployed beans, reached over ejbd as the daemon reaches them; bank 01 (iso.properties), branch 'F001'. */
class FundTransferHandlerTest
{
	@Test
	void transfersAreAnsweredWith1210AndMoveBothBalancesOneBeyondTheBalanceRefused() throws Exception
	{
		// Only branch F001 rows are deleted and re-inserted; the bank-level BANKPARAMETERS and
		// CURRENCIES rows are added conditionally through NOT EXISTS, and the UPDATE fills a
		// missing base currency, so an existing bank row is never overwritten.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = '01' AND BRANCH = 'F001'", "DELETE FROM MODULETYPES WHERE BANK = '01' AND MODULE = 'FT'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = '01' AND BRANCH = 'F001'", "DELETE FROM TRANSFERTRANSACTIONS WHERE BANK = '01' AND BRANCH = 'F001'",
				"DELETE FROM TRANSACTIONS WHERE BANK = '01' AND BRANCH = 'F001'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = '01' AND BRANCH = 'F001'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = '01' AND BRANCH = 'F001'",
				// bank 01 is shared by every ISO test: its rows are added when missing, never replaced
				"INSERT INTO BANKPARAMETERS (BANK, BASECURRENCY) SELECT '01', 'INR' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM BANKPARAMETERS WHERE BANK = '01')",
				"UPDATE BANKPARAMETERS SET BASECURRENCY = 'INR' WHERE BANK = '01' AND BASECURRENCY IS NULL",
				"INSERT INTO CURRENCIES (BANK, CURRENCYCODE, DECIMALPLACES) SELECT '01', 'INR', 2 FROM DUAL"
						+ " WHERE NOT EXISTS (SELECT 1 FROM CURRENCIES WHERE BANK = '01' AND CURRENCYCODE = 'INR')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY, BASECURRENCY) VALUES ('01', 'F001', DATE '2026-12-17', 'INR')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('01', 'F001', 'B', 60)",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('01', 'FT', 'SAVINGS', 'DD')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, TODALLOWED) VALUES ('01', 'F001', 'FT', '001', 'SB', 'Y', 'N')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, FREEZECODE, CURRENCYCODE, OPENDATE,"
						+ " LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES ('01', 'F001', 'FT', '001', '0000000001', 823011, 'L', 'N', 'INR', DATE '2026-01-02', 50000, 50000),"
						+ " ('01', 'F001', 'FT', '001', '0000000002', 823012, 'L', 'N', 'INR', DATE '2026-01-02', 1000, 1000)");
		TestServer.context();
		// Port 0 picks any free port, and the provider URL below is built from getPort after
		// start, so the daemon must be started before the URL is set.
		ServiceDaemon ejbd = new ServiceDaemon(new ServicePool(new EjbServer(), 4), 0, "127.0.0.1");
		ejbd.init(new Properties());
		ejbd.start();
		// The previous URL returned by put is restored in finally, so later code using the shared
		// environment does not keep pointing at a stopped daemon.
		Object url = Env.getInitialContextEnv().put(Context.PROVIDER_URL, "ejbd://127.0.0.1:" + ejbd.getPort());
		try
		{
			ISO93APackager packager = new ISO93APackager();
			byte[] file = Files.readAllBytes(Paths.get("src/test/resources/iso/fund-transfer-1200.txt"));
			ISOMsg request = new ISOMsg();
			request.setPackager(packager);
			// The recorded file carries a 4-byte length header before the packed message, so
			// unpacking starts after it.
			request.unpack(Arrays.copyOfRange(file, 4, file.length));
			// the reply as the switch reads it: packed and unpacked again
			ISOMsg response = FinMsgHandler.processRequest(request);
			// The handler's response needs a packager before pack can serialise it; unpacking into
			// a new message checks that every field survives the ISO 93 encoding as the switch
			// would see it.
			response.setPackager(packager);
			ISOMsg reply = new ISOMsg();
			reply.setPackager(packager);
			reply.unpack(response.pack());
			assertEquals("1210", reply.getValue(0));
			assertEquals("000", reply.getValue(39));
			assertEquals("000004", reply.getValue(11));
			// The expected field 48 is one fixed-width block repeated twice; 40000 is the source
			// balance after the recorded transfer, so that transfer moved 10000 out of 50000.
			String balances = "+         40000.0+         40000.0+             0.0356              ";
			assertEquals(balances + balances, reply.getValue(48));
			assertFalse(reply.hasField(102));

			// Field 4 holds the amount as 12 zero-padded digits; 2500 takes the source from 40000
			// to 37500 and the destination from 11000 to 13500.
			request.set(4, "000000002500");
			assertEquals("000", FinMsgHandler.processRequest(request).getValue(39));
			// more than the 37500 left
			request.set(4, "000000037501");
			// Action code 116 is the refusal expected for an amount one above the remaining 37500;
			// the balance check below shows this request moved nothing.
			assertEquals("116", FinMsgHandler.processRequest(request).getValue(39));

			// GROUP_CONCAT ordered by ACCOUNTISN folds both accounts into one string, so one
			// comparison checks ledger and available balances together: 50000 - 10000 - 2500 =
			// 37500 and 1000 + 10000 + 2500 = 13500.
			RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet("SELECT GROUP_CONCAT(CONCAT(ACCOUNTISN, ' ', LOCALLEDGERBALANCE, ' ', LKLAVAILBAL)"
					+ " ORDER BY ACCOUNTISN SEPARATOR ', ') FROM ACCOUNTMASTER WHERE BANK = '01' AND BRANCH = 'F001'");
			rs.next();
			assertEquals("823011 37500.000000 37500.000000, 823012 13500.000000 13500.000000", rs.getString(1));
		}
		finally
		{
			// Runs even when an assertion fails, so the shared provider URL and the daemon port
			// never outlive the test.
			Env.getInitialContextEnv().put(Context.PROVIDER_URL, url);
			ejbd.stop();
		}
	}
}
