/*
 * Checks account lookups of IAccountMgr, and one ISiMgr inquiry, against rows seeded once for bank
 * 'J8'. A savings module of product type DD is answered from ACCOUNTMASTER, and a ledger module of
 * type OT from GENERALLEDGER. The code helper turns an expected failure into the error code of the
 * first DMEjbException in its cause chain, so tests can assert on codes even when the server wraps
 * them.
 */
package dm.bean.accounts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.bean.si.ISiMgr;
import dm.common.DMEjbException;
import dm.persist.accounts.AccountBase;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.GeneralLedger;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** Account inquiry and balances through the deployed IAccountMgr; bank 'J8'. */
class AccountInquiryJobsTest {

	static IAccountMgr accounts;

	@BeforeAll
	static void setUp() throws Exception {
		accounts = TestServer.lookup("IAccountMgr");
		// Clears every 'J8' table first, so reruns start from the same rows: account 801 with
		// status L, 802 with status C, one ledger head, and one ECS mandate on 801.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'J8'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'J8'",
				"DELETE FROM GENERALLEDGER WHERE BANK = 'J8'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'J8'", "DELETE FROM ECSMANDATE WHERE BANK = 'J8'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('J8', 'SB', 'SAVINGS', 'DD'), ('J8', 'GL', 'LEDGER', 'OT')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, NAMELONG, ACCOUNTSTATUS, LOCALLEDGERBALANCE, LKLAVAILBAL)"
						+ " VALUES ('J8', 'J8', 'SB', 'SB1', '801', 801, 'C801', 'ASHA RAO', 'L', 1500, 1200), ('J8', 'J8', 'SB', 'SB1', '802', 802, 'C801', 'ASHA RAO', 'C', 0, 0)",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, DATEFORMAT, ACCNOPADING, TTLLENOFACNO) VALUES ('J8', 'JOB BANK', 'DD/MM/YYYY', 'Z', 6)",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, DESCRIPTION) VALUES ('J8', 'J8', 'GL', 'GL1', '9001', 8901, 'CASH')",
				"INSERT INTO ECSMANDATE (ECSREFNO, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, STATUS) VALUES ('ECS8', 'J8', 'J8', 'SB', 'SB1', '801', 801, 'A')");
	}

	/**
	 * Walks getCause until it reaches a DMEjbException. If the chain ends without one, the cast
	 * fails and so does the test.
	 */
	static String code(Executable call) {
		Throwable t = assertThrows(Exception.class, call);
		while (!(t instanceof DMEjbException) && t.getCause() != null)
			t = t.getCause();
		return ((DMEjbException) t).getCode();
	}

	/** What the ISO balance inquiry reads: the account of its product type, balances and key. */
	@Test
	void balanceInquiryReadsTheAccountMaster() throws Exception {
		CustomerAccount acct = accounts.getCustomerAccount(new AccountKey("J8", "J8", "SB", "SB1", "801"), true);
		assertTrue(acct instanceof DDAccount);
		assertEquals(1500, acct.getLocalLedgerBalance());
		assertEquals(1200, acct.getLocalAvailableBalance());
		assertEquals(801, acct.getAcctKey().getAcctISN());
		// Bank parameters set a total account-number length of 6, so '801' comes back as '000801',
		// filled with zeros on the left.
		assertEquals("000801", accounts.padAccountNo(acct.getAcctKey()));
		// Account 809 was never seeded, so the lookup fails with invalid.acct.no.
		assertEquals("invalid.acct.no", code(() -> accounts.getCustomerAccount(new AccountKey("J8", "J8", "SB", "SB1", "809"), true)));
	}

	/** Ledger modules (product type OT) are answered from GENERALLEDGER, the others from ACCOUNTMASTER. */
	@Test
	void accountOfALedgerModuleIsTheGeneralLedgerHead() throws Exception {
		AccountBase gl = accounts.getAccount(new AccountKey("J8", "J8", "GL", "GL1", "9001"), true, false);
		assertTrue(gl instanceof GeneralLedger);
		assertEquals("CASH", gl.getNameLong());
		assertEquals(8901, gl.getAcctKey().getAcctISN());
		assertEquals("gl.not.found", code(() -> accounts.getGLAcctDetails(new AccountKey("J8", "J8", "GL", "GL1", "9009"))));
		// Customer C801 owns both 801 and 802. The filter 'Live' keeps only 801, while an empty
		// filter returns both.
		assertEquals(1, accounts.getCustAccounts("J8", "", "C801", "Live").size());
		assertEquals(2, accounts.getCustAccounts("J8", "", "C801", "").size());
	}

	/** The ECS mandate inquiry names the account holder through IAccountMgr.getAccountName. */
	@Test
	void ecsMandateCarriesTheHolderNameOfItsAccount() throws Exception {
		ISiMgr si = TestServer.lookup("ISiMgr");
		// The mandate insert gives no name, so the expected name comes from the mandate's account
		// 801.
		assertEquals("ASHA RAO", si.fetchECSMandate("J8", "J8", "ECS8").getAcctHolderName());
	}
}
