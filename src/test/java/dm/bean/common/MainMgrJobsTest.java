package dm.bean.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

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

	@Test
	void termLoanAccountIsValidatedAndATotallyFrozenOneRefused() throws Exception {
		TestServer.sql("DELETE FROM CUSTOMER WHERE BANK = 'H1'", "DELETE FROM MODULETYPES WHERE BANK = 'H1' AND MODULE = 'TL'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'H1' AND MODULE = 'TL'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'H1' AND MODULE = 'TL'",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS) VALUES ('H1', 'H1C1', 8110, 'H1 BORROWER', 'A')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('H1', 'TL', 'TERM LOANS', 'TL')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED) VALUES ('H1', 'H1', 'TL', 'TL1', 'TL', 'Y')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, ACCOUNTSTATUS, FREEZECODE, CURRENCYCODE, OPENDATE,"
						+ " CLOSINGDATE) VALUES ('H1', 'H1', 'TL', 'TL1', '0000000011', 8111, 'H1C1', 'L', 'N', 'INR', DATE '2026-01-02', DATE '2099-12-31'),"
						+ " ('H1', 'H1', 'TL', 'TL1', '0000000012', 8112, 'H1C1', 'L', 'T', 'INR', DATE '2026-01-02', DATE '2099-12-31')");
		IMainMgr main = TestServer.lookup("IMainMgr");
		AccountKey loan = new AccountKey("H1", "H1", "TL", "TL1", "0000000011");
		loan.setAcctISN(8111);
		WarningInfo fine = main.validateTermLoanAccount(loan, "W", false);
		assertTrue(fine == null || !fine.hasExceptions());
		AccountKey frozen = new AccountKey("H1", "H1", "TL", "TL1", "0000000012");
		frozen.setAcctISN(8112);
		Exception refused = assertThrows(Exception.class, () -> main.validateTermLoanAccount(frozen, "W", false));
		assertTrue(String.valueOf(refused.getMessage()).toLowerCase().contains("freez"), refused.getMessage());
	}
}
