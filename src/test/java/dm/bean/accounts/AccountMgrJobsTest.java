package dm.bean.accounts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.ejb.common.DataCtlr;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.SolvencyCharges;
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

	// Issue 15 jobs on bank 'E4'.

	static void setUpBankE4() throws Exception {
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'E4'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'E4'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'E4'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'E4'", "DELETE FROM CUSTOMER WHERE BANK = 'E4'", "DELETE FROM GENERALLEDGER WHERE BANK = 'E4'",
				"DELETE FROM SOLVENCYCHARGES WHERE BANK = 'E4'", "DELETE FROM SOLVENCY WHERE BANK = 'E4'", "DELETE FROM FIXEDCODESLOOKUP WHERE BANK = 'E4'",
				"DELETE FROM SEQUENCENUMBERS WHERE BANK = 'E4'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'E4'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'E4'",
				"DELETE FROM TRANSACTIONS WHERE BANK = 'E4'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('E4', 'SB', 'SAVINGS', 'DD'), ('E4', 'GL', 'LEDGER', 'OT')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, PREFIX, SUFFIX) VALUES ('E4', 'E4 BANK', 'E4', ' ')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY, CREATEAUTHSAME) VALUES ('E4', 'E4', 'MAIN', DATE '2026-12-17', 'INR', 'Y')",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS) VALUES ('E4', 'E4C1', 1801, 'E4 HOLDER', 'A'), ('E4', 'E4C2', 1802, 'E4 OTHER', 'A')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, CUSTOMERISN, NAMELONG, ACCOUNTSTATUS, FREEZECODE,"
						+ " LOCALLEDGERBALANCE, LKLAVAILBAL, CURRENCYCODE) VALUES ('E4', 'E4', 'SB', 'SB1', '1801', 1801, 'E4C1', 1801, 'E4 HOLDER', 'L', 'N', 10000, 10000, 'INR'),"
						+ " ('E4', 'E4', 'SB', 'SB1', '1802', 1802, 'E4C2', 1802, 'E4 OTHER', 'L', 'T', 10000, 10000, 'INR')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, DESCRIPTION, CURRENCYCODE) VALUES ('E4', 'E4', 'GL', 'INC', '1890', 1890, 'SOLVENCY CHARGES', 'INR')",
				"INSERT INTO FIXEDCODESLOOKUP (BANK, MAINCODE, LOOKUPIDENTIFIER) VALUES ('E4', 'SOL', 'SOLVANCY CHARGES')",
				"INSERT INTO SOLVENCYCHARGES (BANK, BRANCH, CHARGECODE, EFFECTIVEDATE, FROMAMOUNT, TOAMOUNT, FIXPERC, CHARGEAMOUNT, MINCHARGEAMT, MAXCHARGEAMT,"
						+ " CHARGEMODULE, CHARGESCHEME, CHARGEACCOUNTNO, CHARGEACCOUNTISN) VALUES ('E4', 'E4', 'SOL', DATE '2026-01-01', 0, 1000000, 'P', 0.5, 100, 1000, 'GL', 'INC', '1890', 1890)",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('E4', 'E4', 'B', 1800)");
	}

	static AccountKey keyE4(String acctNo) {
		AccountKey key = new AccountKey();
		key.setBank("E4");
		key.setBranch("E4");
		key.setModule("SB");
		key.setScheme("SB1");
		key.setAcctNo(acctNo);
		key.setUserCode("CLERK");
		return key;
	}

	@Test
	void a9SolvencyCertificateIssuedAndChargeDebited() throws Exception {
		setUpBankE4();
		SolvencyCharges charges = accounts.validateAcctForSolvencyEntry(keyE4("1801"), "E4C1", 50000);
		assertEquals(250.0, charges.getChargeAmount());
		accounts.issueSolvencyCertificate(charges, 250, " ", "OFFICER");
		assertEquals("50000 250 9750", one("SELECT CONCAT(ROUND(S.SOLVANCYAMOUNT), ' ', ROUND(S.ACTUAL_CHARGES), ' ', ROUND(A.LOCALLEDGERBALANCE)) FROM SOLVENCY S, ACCOUNTMASTER A"
				+ " WHERE A.ACCOUNTISN = S.ACCOUNTISN AND S.BANK = 'E4'"));
		SolvencyCharges frozen = accounts.validateAcctForSolvencyEntry(keyE4("1802"), "E4C2", 20000);
		String refused = assertThrows(Exception.class, () -> accounts.issueSolvencyCertificate(frozen, 100, " ", "OFFICER")).getMessage();
		assertTrue(refused.contains("ACCOUNT IS TOTALLY FROZEN"), refused);
	}
}
