package dm.bean.accounts;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dm.TestServer;
import dm.ejb.common.DataCtlr;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TermDepositInfo;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs A3 (freeze) and A9 (balances) through the deployed IAccountMgr; bank 'J7'. */
class AccountMgrJobsTest {

	static IAccountMgr accounts;
	static DataCtlr data;

	@BeforeAll
	static void setUp() throws Exception {
		accounts = TestServer.lookup("IAccountMgr");
		data = TestServer.lookup("DataCtlr");
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'J7'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'J7'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('J7', 'SB', 'SAVINGS', 'DD')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, FREEZECODE, FREEZEAMOUNT, SHADOWBALCREDIT, SHADOWBALDEBIT)"
						+ " VALUES ('J7', 'J7', 'SB', 'SB1', '701', 701, 'L', 'N', 0, 0, 0), ('J7', 'J7', 'SB', 'SB1', '702', 702, 'L', 'N', 0, 0, 0)");
	}

	static String one(String sql) throws Exception {
		RowSet rs = data.getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	@Test
	void a3PartialFreezeKeepsItsAmountUntilChanged() throws Exception {
		DDAccount acct = new DDAccount();
		acct.setBank("J7");
		acct.setBranch("J7");
		acct.setModule("SB");
		acct.setAcctIsn(701);
		accounts.freezeAcct(acct, "P", 500);
		assertEquals("P 500", one("SELECT CONCAT(FREEZECODE, ' ', ROUND(FREEZEAMOUNT)) FROM ACCOUNTMASTER WHERE ACCOUNTISN = 701"));
		accounts.freezeAcct(acct, "T", 900);
		assertEquals("T 500", one("SELECT CONCAT(FREEZECODE, ' ', ROUND(FREEZEAMOUNT)) FROM ACCOUNTMASTER WHERE ACCOUNTISN = 701"));
		assertEquals("N", one("SELECT FREEZECODE FROM ACCOUNTMASTER WHERE ACCOUNTISN = 702"));
	}

	@Test
	void a9FloatsAndShadowBalancesAccumulate() throws Exception {
		accounts.updateAccountFloat("J7", "J7", "SB", 702, 1200);
		accounts.updateAccountFloat("J7", "J7", "SB", 702, 300);
		assertEquals("1500 1500", one("SELECT CONCAT(ROUND(OUTSTATIONFLOAT), ' ', ROUND(TOTALFLOAT)) FROM ACCOUNTMASTER WHERE ACCOUNTISN = 702"));
		accounts.updateAccountShadowBalance(702, "TRCR", "DD", 250);
		accounts.updateAccountShadowBalance(702, "TRCR", "DD", 250);
		accounts.updateAccountShadowBalance(702, "CSDR", "DD", 100);
		assertEquals("500 100", one("SELECT CONCAT(ROUND(SHADOWBALCREDIT), ' ', ROUND(SHADOWBALDEBIT)) FROM ACCOUNTMASTER WHERE ACCOUNTISN = 702"));
	}

	@Test
	void tdOpenedUnderTheBranchsNextNumberAndIsn() throws Exception {
		TestServer.sql("DELETE FROM BANKPARAMETERS WHERE BANK = 'JN'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'JN'",
				"DELETE FROM MODULETYPES WHERE BANK = 'JN'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'JN'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'JN'", "DELETE FROM TDINTRSTSIDETAIL WHERE BANK = 'JN'",
				"INSERT INTO BANKPARAMETERS (BANK, TTLLENOFACNO) VALUES ('JN', 6)",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY, ACCNODEPDON, NEXTISN, ENDISN)"
						+ " VALUES ('JN', 'JN', DATE '2026-12-17', 'SCH', 9500, 9999)",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('JN', 'FD', 'FIXED DEPOSITS', 'TD')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, INTCMPNDNGBASIS, LASTACCOUNTNO)"
						+ " VALUES ('JN', 'JN', 'FD', 'FD1', 'FD SCHEME', 'Y', 'N', 40)");
		TDAccount acct = new TDAccount();
		acct.setBank("JN");
		acct.setBranch("JN");
		acct.setModule("FD");
		acct.setScheme("FD1");
		TermDepositInfo info = new TermDepositInfo();
		info.setAccountKey(new AccountKey("JN", "JN", "FD", "FD1", ""));
		info.setCustAccount(acct);
		info.setUserCode("JNUSER");
		AccountKey key = ((ITermDepositMgr) TestServer.lookup("ITermDepositMgr")).openTDAccount(info);
		assertEquals(9500, key.getAcctISN());
		assertEquals("41 9501", one("SELECT CONCAT(S.LASTACCOUNTNO, ' ', B.NEXTISN) FROM SCHEMEDEFINITIONS S, BRANCHPARAMETERS B"
				+ " WHERE S.BANK = 'JN' AND B.BANK = 'JN'"));
		assertEquals(key.getAcctNo(), one("SELECT ACCOUNTNO FROM ACCOUNTMASTER WHERE ACCOUNTISN = 9500"));
	}

	@Test
	void accountOfAModuleIsFoundByItsIsnAsLedgerHeadOrCustomerAccount() throws Exception {
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'H6'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'H6'",
				"DELETE FROM GENERALLEDGER WHERE BANK = 'H6'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('H6', 'SB', 'SAVINGS', 'DD'), ('H6', 'GL', 'LEDGER', 'OT')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN) VALUES ('H6', 'H6', 'SB', 'SB1', '0000000061', 8601)",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, DESCRIPTION) VALUES ('H6', 'H6', 'GL', 'LN', '0000000062', 8602, 'LIEN HEAD')");
		AccountKey customer = accounts.getAccount("H6", "SB", 8601).getAcctKey();
		assertEquals("SB1 0000000061 8601", customer.getScheme() + " " + customer.getAcctNo() + " " + customer.getAcctISN());
		assertEquals("LIEN HEAD", ((dm.persist.accounts.GeneralLedger) accounts.getAccount("H6", "GL", 8602)).getDesc());
	}
}
