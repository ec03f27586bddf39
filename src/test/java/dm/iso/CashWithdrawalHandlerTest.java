/*
 * Runs an ISO 8583 cash withdrawal through FinMsgHandler, with a real ejbd listener in front of
 * the test server's beans, then checks the response codes and the debited balance. The first test
 * seeds branch 'H001' of bank 01 with a savings account and the ATM ledger account the branch
 * parameters name. It then points the shared initial-context settings at the listener and restores
 * them when done. A second test covers the 16-character amount formatting of
 * CashWithdrawalHandler.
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

/** ISO cash withdrawal (1200, processing code 17) against the deployed beans, reached over ejbd as the daemon reaches them; bank 01 (iso.properties), branch 'H001'. */
class CashWithdrawalHandlerTest
{
	@Test
	void withdrawalIsAnsweredWith1210AndDebitsTheAccount() throws Exception
	{
		// Account 8301 starts at 100000. Account 8302 is the ATM ledger head that BRANCHPARAMETERS
		// names by ISN, module, scheme and number.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = '01' AND BRANCH = 'H001'", "DELETE FROM MODULETYPES WHERE BANK = '01' AND MODULE IN ('HB', 'HG')",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = '01' AND BRANCH = 'H001'", "DELETE FROM TRANSFERHEADER WHERE BANK = '01' AND BRANCH = 'H001'",
				"DELETE FROM TRANSFERDETAIL WHERE BANK = '01' AND BRANCH = 'H001'", "DELETE FROM TRANSACTIONS WHERE BANK = '01' AND BRANCH = 'H001'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = '01' AND BRANCH = 'H001'", "DELETE FROM ACCOUNTMASTER WHERE BANK = '01' AND BRANCH = 'H001'",
				// bank 01 is shared by every ISO test: its rows are added when missing, never replaced
				"INSERT INTO BANKPARAMETERS (BANK, BASECURRENCY) SELECT '01', 'INR' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM BANKPARAMETERS WHERE BANK = '01')",
				"UPDATE BANKPARAMETERS SET BASECURRENCY = 'INR' WHERE BANK = '01' AND BASECURRENCY IS NULL",
				"INSERT INTO CURRENCIES (BANK, CURRENCYCODE, DECIMALPLACES) SELECT '01', 'INR', 2 FROM DUAL"
						+ " WHERE NOT EXISTS (SELECT 1 FROM CURRENCIES WHERE BANK = '01' AND CURRENCYCODE = 'INR')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY, BASECURRENCY, ATMGLISN, ATMGLMODULE, ATMGLSCHEME, ATMGLACCOUNTNO)"
						+ " VALUES ('01', 'H001', DATE '2026-12-17', 'INR', 8302, 'HG', 'ATM', '0000000002')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('01', 'H001', 'B', 40)",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('01', 'HB', 'SAVINGS', 'DD'), ('01', 'HG', 'LEDGER', 'OT')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED) VALUES ('01', 'H001', 'HB', '001', 'SB', 'Y')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, FREEZECODE, CURRENCYCODE, OPENDATE,"
						+ " LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES ('01', 'H001', 'HB', '001', '0000000001', 8301, 'L', 'N', 'INR', DATE '2026-01-02', 100000, 100000)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, FREEZECODE, CURRENCYCODE, OPENDATE,"
						+ " LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES ('01', 'H001', 'HG', 'ATM', '0000000002', 8302, 'L', 'N', 'INR', DATE '2026-01-02', 0, 0)");
		TestServer.context();
		// Port 0 lets the system pick a free port, read back with getPort; the pool serves up to 4
		// requests at once.
		ServiceDaemon ejbd = new ServiceDaemon(new ServicePool(new EjbServer(), 4), 0, "127.0.0.1");
		ejbd.init(new Properties());
		ejbd.start();
		// put returns the previous provider URL, which the finally block writes back so later
		// lookups go where they went before.
		Object url = Env.getInitialContextEnv().put(Context.PROVIDER_URL, "ejbd://127.0.0.1:" + ejbd.getPort());
		try
		{
			ISO93APackager packager = new ISO93APackager();
			byte[] file = Files.readAllBytes(Paths.get("src/test/resources/iso/cash-withdrawal-1200.txt"));
			ISOMsg request = new ISOMsg();
			request.setPackager(packager);
			// The message is unpacked with the ISO 1993 packager from the file's bytes after its
			// first four.
			request.unpack(Arrays.copyOfRange(file, 4, file.length));
			ISOMsg response = FinMsgHandler.processRequest(request);
			assertEquals("1210", response.getValue(0));
			assertEquals("000", response.getValue(39));
			RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet("SELECT LOCALLEDGERBALANCE FROM ACCOUNTMASTER WHERE ACCOUNTISN = 8301");
			rs.next();
			// 100000 less the 25000 withdrawn leaves 75000.
			assertEquals(75000, rs.getDouble(1), 0.001);
		}
		finally
		{
			Env.getInitialContextEnv().put(Context.PROVIDER_URL, url);
			ejbd.stop();
		}
	}

	/** Field 48's balance of ten million or more, or with binary residue, still fits its 16 characters. */
	@Test
	void largeOrResidueBalanceIsWrittenOutIn16Characters()
	{
		// 20000000 - 25000 = 19975000 comes out as its eight digits with no decimals, padded on
		// the left to 16. 100.1 - 50.2 is just under 49.9 in binary and comes out as 49.90.
		assertEquals("        19975000", CashWithdrawalHandler.formatAmount(20000000 - 25000.0));
		assertEquals("           49.90", CashWithdrawalHandler.formatAmount(100.1 - 50.2));
	}
}
