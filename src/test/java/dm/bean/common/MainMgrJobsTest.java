package dm.bean.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import dm.TestServer;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.WarningInfo;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Amount validation of a withdrawal through the deployed main manager; bank 'H1'. */
class MainMgrJobsTest {

	@BeforeAll
	static void setUp() throws Exception {
		TestServer.sql("DELETE FROM BANKPARAMETERS WHERE BANK = 'H1'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'H1'",
				"DELETE FROM MODULETYPES WHERE BANK = 'H1'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'H1'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'H1'",
				"INSERT INTO BANKPARAMETERS (BANK) VALUES ('H1')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY, BASECURRENCY) VALUES ('H1', 'H1', DATE '2026-12-17', 'INR')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('H1', 'SB', 'SAVINGS', 'DD')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED) VALUES ('H1', 'H1', 'SB', '001', 'SB', 'Y')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, FREEZECODE, CURRENCYCODE,"
						+ " OPENDATE, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES ('H1', 'H1', 'SB', '001', '0000000001', 8101, 'L', 'N', 'INR',"
						+ " DATE '2026-01-02', 1000, 1000)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, FREEZECODE, CURRENCYCODE,"
						+ " OPENDATE, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES ('H1', 'H1', 'SB', '001', '0000000002', 8102, 'L', 'N',"
						+ " 'INR', DATE '2026-01-02', 1000, 600)");
	}

	static AccountKey account(int no) {
		AccountKey key = new AccountKey();
		key.setBank("H1");
		key.setBranch("H1");
		key.setModule("SB");
		key.setScheme("001");
		key.setAcctNo("000000000" + no);
		key.setAcctISN(8100 + no);
		return key;
	}

	@Test
	void coveredWithdrawalPassesAndOneBeyondTheClearedBalanceGetsItsExceptionCode() throws Exception {
		IMainMgr main = TestServer.lookup("IMainMgr");
		assertNull(main.validateAmount(account(1), 700, "", "W"));
		WarningInfo uncleared = main.validateAmount(account(2), 800, "", "W");
		assertEquals("004", uncleared.getExceptionCodes());
		assertEquals("0000000002", uncleared.getAcctNo());
	}
}
