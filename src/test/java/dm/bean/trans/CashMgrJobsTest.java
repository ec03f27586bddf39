/*
 * Runs the cash manager against rows for bank and branch QH. The seed data is account 101 (ISN
 * 301) with status 'L' and 1000 available, two charges, active token 55, and teller QHUSR holding
 * ten 500 and ten 100 INR notes with 6000 closing cash. setUp runs once per class, so all tests
 * share these rows and some change them. The tests cover a batch header and line round trip, token
 * checks, paying out and rejecting denominations, the freeze limit and the outstanding charge
 * total.
 */
package dm.bean.trans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.ejb.common.DataCtlr;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.trans.CashInfo;
import dm.persist.trans.CashTxnBatchHdr;
import dm.persist.trans.CashTxnBatchLine;
import dm.persist.trans.DenomInfo;
import dm.persist.trans.UserDenom;

import java.sql.Date;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Cash jobs and the cash checks of a partly frozen account and of loan/bill charges through the deployed cash manager; bank and branch 'QH', teller 'QHUSR'. */
class CashMgrJobsTest {

	/**
	 * Matches the CURRENTDAY seeded for branch QH, so batch rows written with this date are found
	 * again under the same date.
	 */
	static final Date DAY = Date.valueOf("2026-12-17");
	static ICashMgr cash;
	static DataCtlr data;

	@BeforeAll
	static void setUp() throws Exception {
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'QH'", "DELETE FROM MODULETYPES WHERE BANK = 'QH'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'QH'", "DELETE FROM CHANGESTXN WHERE BANK = 'QH'", "DELETE FROM TOKENS WHERE BANK = 'QH'",
				"DELETE FROM USERWISETOKENS WHERE BANK = 'QH'", "DELETE FROM CASHTXNDENOM WHERE BANK = 'QH'",
				"DELETE FROM CASHTXNBATCHHDR WHERE BANK = 'QH'", "DELETE FROM CASHTXNBATCHLINE WHERE BANK = 'QH'",
				"DELETE FROM USERDENOM WHERE USERCODE = 'QHUSR'", "DELETE FROM USERCURRENCY WHERE USERCODE = 'QHUSR'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY) VALUES ('QH', 'QH', 'MAIN', DATE '2026-12-17')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('QH', 'SB', 'SAVINGS', 'DD')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, LKLAVAILBAL)"
						+ " VALUES ('QH', 'QH', 'SB', 'SB1', '101', 301, 'L', 1000)",
				"INSERT INTO CHANGESTXN (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CHARGECODE, ENTEREDDATE, ENTEREDAMOUNT,"
						+ " TRANSACTEDAMT, STATUS) VALUES ('QH', 'QH', 'SB', 'SB1', '101', 301, 'C1', DATE '2026-12-01', 50, 10, 'I'),"
						+ " ('QH', 'QH', 'SB', 'SB1', '101', 301, 'C2', DATE '2026-12-01', 30, 0, 'A')",
				"INSERT INTO TOKENS (BANK, BRANCH, MODULE, TOKENNO, TOKENSTATUS) VALUES ('QH', 'QH', 'ALL', 55, 'A')",
				"INSERT INTO USERDENOM (USERCODE, CURRENCYCODE, DENOMINATIONCODE, DENOMINATIONQTY, VALUE) VALUES"
						+ " ('QHUSR', 'INR', '500', 10, 500), ('QHUSR', 'INR', '100', 10, 100)",
				"INSERT INTO USERCURRENCY (USERCODE, CURRENCYCODE, OPENINGCASH, TOTALWITHDRAWALS, TOTALDEPOSITS, CLOSINGCASH)"
						+ " VALUES ('QHUSR', 'INR', 6000, 0, 0, 6000)");
		cash = TestServer.lookup("ICashMgr");
		data = TestServer.lookup("DataCtlr");
	}

	/**
	 * Returns the first column of the first row as a string, or null when the query returns no
	 * rows. The tests use it to read single values the manager has written.
	 */
	static String one(String sql) throws Exception {
		RowSet rs = data.getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	@Test
	void cashBatchIsRecordedTotalledAndRejected() throws Exception {
		CashTxnBatchHdr hdr = new CashTxnBatchHdr();
		hdr.setBank("QH");
		hdr.setBranch("QH");
		hdr.setBatchNo(7);
		hdr.setTransactionDate(DAY);
		hdr.setTransactionAmount(100);
		hdr.setLocalCurrencyEquivalent(100);
		hdr.setTransactionStatus("E");
		cash.addCashTxnBatchHeader(hdr);
		CashTxnBatchLine line = new CashTxnBatchLine();
		line.setBank("QH");
		line.setBranch("QH");
		line.setBatchNo(7);
		line.setTransactionDate(DAY);
		// setUp leaves no lines for QH, and the check below expects a last serial of 1 after this
		// single insert. So the serial before it reads as 0 and this line gets 1.
		line.setSerialNo(cash.fetchLastSrlNoFromCashTxnBatchLine("QH", "QH", DAY, 7) + 1);
		line.setAcctIsn(301);
		line.setTransactionStatus("E");
		cash.addCashTxnBatchLine(line);
		// The header was added with amount 100, and the fetch below expects 150, which is the
		// stored 100 plus the 50 passed here.
		cash.updateCashTxnBatchHeader(hdr, 50, 75, true);
		// Rejecting batch 7 also marks its line, since the line for ISN 301 reads back as 'R'.
		cash.updateCashTxnStatus("QH", "QH", 7, "R");

		assertEquals(1, cash.countBatchNoInCashBatchHdr("QH", "QH", DAY, 7));
		assertEquals(150, cash.fetchCashBatchHeader("QH", "QH", 7, DAY).getTransactionAmount());
		assertEquals("R", cash.fetchCashTxnBatchLine("QH", "QH", 7, 301).getTransactionStatus());
		assertEquals(1, cash.fetchLastSrlNoFromCashTxnBatchLine("QH", "QH", DAY, 7));
	}

	@Test
	void tokenForPaymentMustExistAndNotBeInCirculation() throws Exception {
		AccountKey key = new AccountKey();
		key.setBank("QH");
		key.setBranch("QH");
		key.setModule("ALL");
		// Token 56 was never seeded, so the check fails with "Token does not exist".
		assertTrue(assertThrows(Exception.class, () -> cash.validateTokenForWithdrawal(key, 56)).getMessage()
				.contains("Token does not exist"));
		cash.validateTokenForWithdrawal(key, 55);
		// After the manager reports one row set to 'C' for QHUSR, the same token 55 that just
		// passed is refused as in circulation.
		assertEquals(1, cash.updateTokenStatusOfUserWiseToken(key, 55, "QHUSR", "C"));
		assertTrue(assertThrows(Exception.class, () -> cash.validateTokenForWithdrawal(key, 55)).getMessage()
				.contains("Token in circulation"));
	}

	@Test
	void paymentDenominationsLeaveTheTellerAndRejectionPutsThemBack() throws Exception {
		DenomInfo denoms = new DenomInfo();
		denoms.setBankCode("QH");
		denoms.setBranchCode("QH");
		denoms.setBranchCurrDate(DAY);
		denoms.setUserCode("QHUSR");
		denoms.setCurrencyCode("INR");
		denoms.setTransactionType(DenomInfo.TXN_TYPE_WITHDRAW);
		UserDenom paid = new UserDenom();
		paid.setDenominationCode("500");
		// Two 500 notes go out and one 100 note comes back as a refund, so the quantities become
		// 10 − 2 = 8 and 10 + 1 = 11.
		paid.setEnteredDenomination(2);
		UserDenom refund = new UserDenom();
		refund.setDenominationCode("100");
		refund.setRefundDenomination(1);
		denoms.setUserDenom(new UserDenom[] { paid, refund });
		// 9 is the reference that the rejection below uses to find these denomination rows.
		cash.saveDenom(denoms, 9);
		// The net payout is 2 × 500 − 1 × 100 = 900, so closing cash drops from 6000 to 5100.
		cash.updateUserCurrency("QHUSR", "INR", 900, 0, ICashMgr.TXN_TYPE_WITHDRAW);

		assertEquals("8", one("SELECT DENOMINATIONQTY FROM USERDENOM WHERE USERCODE = 'QHUSR' AND DENOMINATIONCODE = '500'"));
		assertEquals("11", one("SELECT DENOMINATIONQTY FROM USERDENOM WHERE USERCODE = 'QHUSR' AND DENOMINATIONCODE = '100'"));
		assertEquals(5100, Double.parseDouble(one("SELECT CLOSINGCASH FROM USERCURRENCY WHERE USERCODE = 'QHUSR'")));

		// Rejecting reference 9 reverses both movements back to 10 notes each and deletes the
		// CASHTXNDENOM rows that saveDenom wrote.
		cash.rejectDenomEntry("QH", "QH", "INR", 9, ICashMgr.TXN_TYPE_WITHDRAW);
		assertEquals("10", one("SELECT DENOMINATIONQTY FROM USERDENOM WHERE USERCODE = 'QHUSR' AND DENOMINATIONCODE = '500'"));
		assertEquals("10", one("SELECT DENOMINATIONQTY FROM USERDENOM WHERE USERCODE = 'QHUSR' AND DENOMINATIONCODE = '100'"));
		assertEquals("0", one("SELECT COUNT(*) FROM CASHTXNDENOM WHERE BANK = 'QH'"));
	}

	@Test
	void partiallyFrozenAccountCanUseOnlyTheBalanceAboveTheFreeze() throws Exception {
		AccountKey key = new AccountKey();
		key.setBank("QH");
		key.setBranch("QH");
		key.setModule("SB");
		key.setScheme("SB1");
		key.setAcctNo("101");
		CashInfo info = new CashInfo();
		info.setAccountKey(key);
		// The account is found from the key alone, and its ISN 301 comes from the seeded
		// ACCOUNTMASTER row.
		CustomerAccount acct = cash.populateAccountDetails(info).getCustAccount();
		assertEquals(301, acct.getAcctIsn());
		// With 1000 available, 900 passes together with the 100 passed alongside it, while 901 is
		// refused. So the limit is the balance less that 100: 1000 − 100 = 900.
		cash.validateFreezeAmt("QH", 900, 100, acct, null);
		assertThrows(Exception.class, () -> cash.validateFreezeAmt("QH", 901, 100, acct, null));
	}

	@Test
	void chargesStillToRecoverLeaveOutAuthorisedOnes() throws Exception {
		// C1 was entered at 50 with 10 already transacted, leaving 40 to recover. C2 has status
		// 'A' and is left out, so the total is 40 rather than 70.
		assertEquals(40, cash.getChangesTxnDetail("QH", "QH", "SB", "SB1", "101"));
	}
}
