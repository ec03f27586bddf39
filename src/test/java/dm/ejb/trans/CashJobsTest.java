package dm.ejb.trans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.TokenCtlr;

import java.util.Hashtable;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs H1, H2, H4 (cash) through the deployed controllers; bank 'Q8'. */
class CashJobsTest {

	static CashCtlr cash;

	@BeforeAll
	static void setUp() throws Exception {
		TestServer.sql("DELETE FROM BANKPARAMETERS WHERE BANK = 'Q8'", "DELETE FROM USERWISETOKENS WHERE BANK = 'Q8'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, TOKENREQUIRED) VALUES ('Q8', 'CASH BANK', 'Y')",
				"INSERT INTO USERWISETOKENS (BANK, BRANCH, MODULE, TOKENNO, CASHIERID, TOKENSTATUS) VALUES"
						+ " ('Q8', 'Q8', 'ALL', 7, 'TELLER1', 'I'), ('Q8', 'Q8', 'ALL', 7, 'TELLER2', 'I'), ('Q8', 'Q8', 'ALL', 8, 'TELLER1', 'I')");
		cash = TestServer.lookup("CashCtlr");
	}

	@Test
	void h1DepositDenominationsConfirmedRefundedOrShortAndExcessMatchedToTheCent() throws Exception {
		assertEquals("confirm", cash.checkDepositTotalAmount(1000, 1000));
		assertEquals("refund", cash.checkDepositTotalAmount(1000, 1200));
		assertEquals("Transaction Amount Exceeds Entered Denom Total", assertThrows(Exception.class, () -> cash.checkDepositTotalAmount(1000, 900)).getMessage());
		assertTrue(cash.checkDepositExcAmt(100.5, 49.75, 150.25));
		assertEquals("Denom Not Matching With Excess Amount", assertThrows(Exception.class, () -> cash.checkDepositExcAmt(100.5, 49.5, 150.25)).getMessage());
	}

	@Test
	void h2PaymentDenominationsAndRefundOfExcess() throws Exception {
		assertEquals("confirm", cash.checkPayTotalAmount(500, 500));
		assertEquals("denom", cash.checkPayTotalAmount(400, 500));
		assertThrows(Exception.class, () -> cash.checkPayTotalAmount(600, 500));
		cash.checkPayExcessAmount(80.25, 20.25, 100.5);
		assertEquals("refund not matching with excess amount", assertThrows(Exception.class, () -> cash.checkPayExcessAmount(80, 20.25, 100.5)).getMessage());
	}

	@Test
	void h4TokenSurrenderedClosesOnlyThatTellersToken() throws Exception {
		TokenCtlr tokens = TestServer.lookup("TokenCtlr");
		Hashtable<String, String> teller = new Hashtable<>();
		teller.put("Bank", "Q8");
		teller.put("Branch", "Q8");
		teller.put("UserCode", "TELLER1");
		assertTrue(tokens.updateTokenForTokenEntry(7L, teller, false));
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr"))
				.getRowSet("SELECT GROUP_CONCAT(CONCAT(TOKENNO, CASHIERID, TOKENSTATUS) ORDER BY TOKENNO, CASHIERID SEPARATOR ' ') FROM USERWISETOKENS WHERE BANK = 'Q8'");
		rs.next();
		assertEquals("7TELLER1C 7TELLER2I 8TELLER1I", rs.getString(1));
	}
}
