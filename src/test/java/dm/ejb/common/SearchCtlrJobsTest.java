/*
 * Seeds bank 'JS' with one closed term-deposit account (status 'C'), its scheme's GL heads and a
 * branch row, then calls four deployed controllers from TestServer.lookup and checks what their
 * searches return or refuse. setUp runs once for the class, so the UPDATE in the GL-head test
 * stays in place for any test run after it.
 */
package dm.ejb.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dm.TestServer;
import dm.common.DMEjbException;
import dm.ejb.accounts.TDModifyCtlr;
import dm.ejb.cust.DeathCtlr;
import dm.ejb.trans.ChequeBookCtlr;
import dm.ejb.utils.DHash;

import java.util.ArrayList;
import java.util.Hashtable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Lookups of the search bean (SearchCtlr) through the controllers that call it; bank 'JS'. */
class SearchCtlrJobsTest {

	@BeforeAll
	static void setUp() throws Exception {
		// Each table's 'JS' rows are deleted before the inserts, so a rerun starts from the same
		// rows. The branch's TDS recoverable head ISN 9999 matches none of the GL rows 8001 to
		// 8003, and the GL-head test depends on that.
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'JS'", "DELETE FROM GENERALLEDGER WHERE BANK = 'JS'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'JS'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'JS'",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, ACCOUNTSTATUS, CURRENCYCODE,"
						+ " LOCALLEDGERBALANCE, INSTLMNTAMTLCL, PRNCPLAMTLOCAL) VALUES ('JS', 'B1', 'TD', 'FD', '101', 7101, 'JSCUST', 'C', 'INR', 500, 0, 500)",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, TDSRECOVGLISN, TDSRECOVGLMODULE, TDSRECOVGLSCHEME, TDSRECOVGLACCTNO)"
						+ " VALUES ('JS', 'B1', 'MAIN', 9999, 'GL', 'TDS', '3')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, INTPRVNMODULE, INTPRVNSCHEME, INTPRVNACCOUNTNO, INTACMODULE, INTACSCHEME,"
						+ " INTACCOUNTNO) VALUES ('JS', 'B1', 'TD', 'FD', 'GL', 'PRV', '1', 'GL', 'INT', '2')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN) VALUES ('JS', 'B1', 'GL', 'PRV', '1', 8001)",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN) VALUES ('JS', 'B1', 'GL', 'INT', '2', 8002)",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN) VALUES ('JS', 'B1', 'GL', 'TDS', '3', 8003)");
	}

	@Test
	void customerDeathListsTheCustomersAccounts() throws Exception {
		DeathCtlr death = TestServer.lookup("DeathCtlr");
		ArrayList accounts = death.getAccountDetails("JS", "JSCUST");
		// Element 4 of the returned list keys account numbers, and element 5 keys account ISNs, by
		// a 1-based suffix, so the single seeded account is entry 1 and its ISN comes back as a
		// Long.
		assertEquals("101", ((Hashtable) accounts.get(4)).get("AccountNo1"));
		assertEquals(7101L, ((Hashtable) accounts.get(5)).get("AccountISN1"));
	}

	@Test
	void chequeBookAccountLookupReturnsTheAccountIsn() throws Exception {
		ChequeBookCtlr chequeBook = TestServer.lookup("ChequeBookCtlr");
		Hashtable account = new Hashtable();
		account.put("Bank", "JS");
		account.put("Branch", "B1");
		account.put("Module", "TD");
		account.put("Scheme", "FD");
		account.put("AccountNo", "101");
		assertEquals(7101L, chequeBook.getAccountDetails(account).get("NewAccountISN"));
	}

	@Test
	void tdModificationRefusesAClosedAccount() throws Exception {
		TDModifyCtlr tdModify = TestServer.lookup("TDModifyCtlr");
		// The seeded account has status 'C', which is why the refusal code expected below is
		// 'closed.acct'.
		Throwable t = assertThrows(Exception.class, () -> tdModify.getTdPayAccVal("JS", "B1", "TD", "FD", "101", "INR"));
		// The bean's exception may arrive wrapped, so the cause chain is walked to the first
		// DMEjbException. If there is none, the cast below fails and the test errors.
		while (!(t instanceof DMEjbException) && t.getCause() != null)
			t = t.getCause();
		assertEquals("closed.acct", ((DMEjbException) t).getCode());
	}

	@Test
	void glHeadValidationNeedsTheHeadsAndTheirIsn() throws Exception {
		ValidatorCtlr validator = TestServer.lookup("ValidatorCtlr");
		DHash dh = new DHash();
		dh.putString("Bank", "JS");
		dh.putString("Branch", "B1");
		dh.putString("Module", "TD");
		dh.putString("Scheme", "FD");
		dh.putString("ValidateFrom", "Modify");
		dh.putString("TDSApplicable", "N");
		validator.validateGLHead(dh);
		// Once an amount is set, the branch's TDS recoverable head must resolve, and ISN 9999
		// matches no seeded GL row, so the call must throw.
		dh.putDouble("dblTDSRecoverable", 10);
		Exception e = assertThrows(Exception.class, () -> validator.validateGLHead(dh));
		// String.valueOf turns a null message into "null", so the check fails and shows the
		// message instead of throwing.
		assertEquals(true, String.valueOf(e.getMessage()).contains("TDS Recoverable GL Head"), e.getMessage());
		// 8003 is the seeded 'TDS' GL row, so the same input now validates.
		TestServer.sql("UPDATE BRANCHPARAMETERS SET TDSRECOVGLISN = 8003 WHERE BANK = 'JS'");
		validator.validateGLHead(dh);
	}
}
