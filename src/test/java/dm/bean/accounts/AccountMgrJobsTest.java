/*
 * Drives IAccountMgr and other deployed beans (DataCtlr, CalculateCtlr, ITermDepositMgr, ISiMgr,
 * ICustMgr) through freezes, balances, account opening, closings, interest and charge jobs,
 * registrations and inquiries. Each test seeds its own bank code with delete-then-insert SQL,
 * either inline or through a setUpBank helper that it calls afresh, so tests do not depend on each
 * other's leftovers. After the bean call, the test reads results with one: the first column of a
 * query run through DataCtlr, usually a CONCAT or GROUP_CONCAT of several columns compared as one
 * string. The 'J7' rows are the exception. They are seeded once in @BeforeAll and shared by the
 * freeze and float tests, which change different columns.
 */
package dm.bean.accounts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.CalculateCtlr;
import dm.persist.accounts.AccountClosingInfo;
import dm.persist.accounts.AccountProduct;
import dm.persist.accounts.MobileRegistrationInfo;
import dm.persist.accounts.ProductInfo;
import dm.persist.accounts.Registration;
import dm.persist.common.AtmAccountMaster;
import dm.persist.common.AuditTrail;
import dm.persist.common.SchemeCharge;
import dm.persist.common.SchemeChargeInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.SolvencyCharges;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TermDepositInfo;
import dm.persist.trans.Voucher;

import java.sql.Date;
import java.util.ArrayList;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Freezes and balances through the deployed IAccountMgr; bank 'J7'. */
class AccountMgrJobsTest {

	/**
	 * Bean proxies obtained once per class through TestServer.lookup, which calls create on the
	 * home it finds by name.
	 */
	static IAccountMgr accounts;
	static DataCtlr data;

	@BeforeAll
	static void setUp() throws Exception {
		accounts = TestServer.lookup("IAccountMgr");
		data = TestServer.lookup("DataCtlr");
		// Accounts 701 and 702 start unfrozen, with a zero freeze amount and zero shadow balances.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'J7'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'J7'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('J7', 'SB', 'SAVINGS', 'DD')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, FREEZECODE, FREEZEAMOUNT, SHADOWBALCREDIT, SHADOWBALDEBIT)"
						+ " VALUES ('J7', 'J7', 'SB', 'SB1', '701', 701, 'L', 'N', 0, 0, 0), ('J7', 'J7', 'SB', 'SB1', '702', 702, 'L', 'N', 0, 0, 0)");
	}

	/**
	 * Returns null when the query yields no row, so an assertEquals against a string then fails
	 * and shows null as the actual value.
	 */
	static String one(String sql) throws Exception {
		RowSet rs = data.getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	@Test
	void partialFreezeKeepsItsAmountUntilChanged() throws Exception {
		// Only bank, branch, module and ISN are set, so the account is addressed by ISN 701 and
		// has no account number.
		DDAccount acct = new DDAccount();
		acct.setBank("J7");
		acct.setBranch("J7");
		acct.setModule("SB");
		acct.setAcctIsn(701);
		accounts.freezeAcct(acct, "P", 500);
		assertEquals("P 500", one("SELECT CONCAT(FREEZECODE, ' ', ROUND(FREEZEAMOUNT)) FROM ACCOUNTMASTER WHERE ACCOUNTISN = 701"));
		// The expected row shows the code changed to T while the amount stays at the earlier 500
		// rather than 900.
		accounts.freezeAcct(acct, "T", 900);
		assertEquals("T 500", one("SELECT CONCAT(FREEZECODE, ' ', ROUND(FREEZEAMOUNT)) FROM ACCOUNTMASTER WHERE ACCOUNTISN = 701"));
		// Account 702 shares bank, branch and module with 701, so its unchanged code shows the
		// freeze was limited to ISN 701.
		assertEquals("N", one("SELECT FREEZECODE FROM ACCOUNTMASTER WHERE ACCOUNTISN = 702"));
	}

	@Test
	void floatsAndShadowBalancesAccumulate() throws Exception {
		accounts.updateAccountFloat("J7", "J7", "SB", 702, 1200);
		// Floats add up: 1200 + 300 = 1500, and the same sum is expected in both the outstation
		// float and the total float.
		accounts.updateAccountFloat("J7", "J7", "SB", 702, 300);
		assertEquals("1500 1500", one("SELECT CONCAT(ROUND(OUTSTATIONFLOAT), ' ', ROUND(TOTALFLOAT)) FROM ACCOUNTMASTER WHERE ACCOUNTISN = 702"));
		accounts.updateAccountShadowBalance(702, "TRCR", "DD", 250);
		accounts.updateAccountShadowBalance(702, "TRCR", "DD", 250);
		// Two TRCR postings of 250 give 500 in the credit shadow balance, and the CSDR posting of
		// 100 goes to the debit one.
		accounts.updateAccountShadowBalance(702, "CSDR", "DD", 100);
		assertEquals("500 100", one("SELECT CONCAT(ROUND(SHADOWBALCREDIT), ' ', ROUND(SHADOWBALDEBIT)) FROM ACCOUNTMASTER WHERE ACCOUNTISN = 702"));
	}

	@Test
	void tdOpenedUnderTheBranchsNextNumberAndIsn() throws Exception {
		// The branch hands out ISNs from 9500 up to 9999, and the scheme's last account number is
		// 40. The opening is therefore expected to take ISN 9500 and account number 41.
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
		// The key carries an empty account number; the opening supplies both the number and the
		// ISN.
		info.setAccountKey(new AccountKey("JN", "JN", "FD", "FD1", ""));
		info.setCustAccount(acct);
		info.setUserCode("JNUSER");
		AccountKey key = ((ITermDepositMgr) TestServer.lookup("ITermDepositMgr")).openTDAccount(info);
		assertEquals(9500, key.getAcctISN());
		// Bank 'JN' has exactly one row in each table, so the unjoined query yields a single row.
		// It expects the scheme counter to move from 40 to 41 and the branch's next ISN from 9500
		// to 9501.
		assertEquals("41 9501", one("SELECT CONCAT(S.LASTACCOUNTNO, ' ', B.NEXTISN) FROM SCHEMEDEFINITIONS S, BRANCHPARAMETERS B"
				+ " WHERE S.BANK = 'JN' AND B.BANK = 'JN'"));
		// The number stored with ISN 9500 must equal the one returned in the key.
		assertEquals(key.getAcctNo(), one("SELECT ACCOUNTNO FROM ACCOUNTMASTER WHERE ACCOUNTISN = 9500"));
	}

	// Jobs on bank 'E4'.

	static void setUpBankE4() throws Exception {
		// Seeds two savings accounts of 10000: 1801 with freeze code N and 1802 with code T. It
		// also seeds ledger head 1890 as the charge account, a 0.5 percent slab under code SOL
		// bounded by 100 and 1000, and a type B sequence starting after 1800.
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

	/**
	 * No ISN is set, so only the number identifies the account; every call is made as user CLERK.
	 */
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
	void solvencyCertificateIssuedAndChargeDebited() throws Exception {
		setUpBankE4();
		// 50000 x 0.5% = 250, which lies inside the slab's bounds of 100 and 1000, so neither
		// bound changes it.
		SolvencyCharges charges = accounts.validateAcctForSolvencyEntry(keyE4("1801"), "E4C1", 50000);
		assertEquals(250.0, charges.getChargeAmount());
		accounts.issueSolvencyCertificate(charges, 250, " ", "OFFICER");
		// The certificate row keeps the certified 50000 and the 250 charged, and 1801's ledger
		// balance drops to 10000 - 250 = 9750.
		assertEquals("50000 250 9750", one("SELECT CONCAT(ROUND(S.SOLVANCYAMOUNT), ' ', ROUND(S.ACTUAL_CHARGES), ' ', ROUND(A.LOCALLEDGERBALANCE)) FROM SOLVENCY S, ACCOUNTMASTER A"
				+ " WHERE A.ACCOUNTISN = S.ACCOUNTISN AND S.BANK = 'E4'"));
		// Validation still succeeds for the frozen 1802: 20000 x 0.5% = 100, exactly the minimum.
		// The refusal comes only when the certificate is issued.
		SolvencyCharges frozen = accounts.validateAcctForSolvencyEntry(keyE4("1802"), "E4C2", 20000);
		String refused = assertThrows(Exception.class, () -> accounts.issueSolvencyCertificate(frozen, 100, " ", "OFFICER")).getMessage();
		assertTrue(refused.contains("ACCOUNT IS TOTALLY FROZEN"), refused);
	}

	static void setUpBankE5() throws Exception {
		// Seeds a live savings account 1901 holding 10000, and three products: one already posted
		// and two unposted. Interest rates are 3.5 and then 4, by effective date, with interest
		// credited to ledger head 1990. The closing register and transfer batch are not seeded
		// here; the test writes them after reading the closing info.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'E5'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'E5'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'E5'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'E5'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'E5'", "DELETE FROM GENERALLEDGER WHERE BANK = 'E5'",
				"DELETE FROM PRODUCTMASTER WHERE BANK = 'E5'", "DELETE FROM SCHEMEPRODUCTLINK WHERE BANK = 'E5'", "DELETE FROM SCHDEFINTRATES WHERE BANK = 'E5'",
				"DELETE FROM PRODUCTS WHERE BANK = 'E5'", "DELETE FROM INTERESTONPRODUCTS WHERE BANK = 'E5'", "DELETE FROM ACCLOSERGSTR WHERE BANK = 'E5'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'E5'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'E5'", "DELETE FROM TRANSACTIONS WHERE BANK = 'E5'",
				"DELETE FROM LOCKROWS WHERE HANDLEID LIKE '%E5%'", "DELETE FROM CUSTOMER WHERE BANK = 'E5'",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS) VALUES ('E5', 'E5C1', 1901, 'E5 SAVER', 'A')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('E5', 'SB', 'SAVINGS', 'DD'), ('E5', 'GL', 'LEDGER', 'OT')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, PREFIX, SUFFIX) VALUES ('E5', 'E5 BANK', 'E5', ' ')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY, CREATEAUTHSAME) VALUES ('E5', 'E5', 'MAIN', DATE '2026-12-17', 'INR', 'Y')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED) VALUES ('E5', 'E5', 'SB', 'SB1', 'SAVINGS', 'Y')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, CUSTOMERISN, NAMELONG, ACCOUNTSTATUS, OPENDATE,"
						+ " CLOSINGDATE, LASTTXNDATE, FREEZECODE, LOCALLEDGERBALANCE, LKLAVAILBAL, CURRENCYCODE)"
						+ " VALUES ('E5', 'E5', 'SB', 'SB1', '1901', 1901, 'E5C1', 1901, 'E5 SAVER', 'L', DATE '2026-06-01', DATE '2026-06-01', DATE '2026-06-01', 'N', 10000, 10000, 'INR')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, DESCRIPTION, CURRENCYCODE) VALUES ('E5', 'E5', 'GL', 'EXP', '1990', 1990, 'SB INTEREST PAID', 'INR')",
				"INSERT INTO PRODUCTMASTER (BANK, PRODUCTCODE, DESCRIPTION) VALUES ('E5', 'SBP', 'SB CREDIT PRODUCT')",
				"INSERT INTO SCHEMEPRODUCTLINK (BANK, BRANCH, MODULE, SCHEME, PRODUCTCODE, INTERESTCODE, GLHEADISN, ACCOUNTNO, DRCRFLAG, MAXINTEREST,"
						+ " GLBANK, GLBRANCH, GLMODULE, GLSCHEME) VALUES ('E5', 'E5', 'SB', 'SB1', 'SBP', 'SBI', 1990, '1990', 'C', 100000, 'E5', 'E5', 'GL', 'EXP')",
				"INSERT INTO SCHDEFINTRATES (BANK, BRANCH, MODULE, SCHEME, INTCODE, EFFECTIVEDATE, DIFFERENTIAL, SLABAMOUNT) VALUES"
						+ " ('E5', 'E5', 'SB', 'SB1', 'SBI', DATE '2025-01-01', 3.5, 0), ('E5', 'E5', 'SB', 'SB1', 'SBI', DATE '2026-01-01', 4, 0)",
				"INSERT INTO PRODUCTS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, PRODUCTCODE, PRODUCTDATE, PRODUCTAMOUNT, INTERESTPOSTED) VALUES"
						+ " ('E5', 'E5', 'SB', 'SB1', '1901', 1901, 'SBP', DATE '2026-09-30', 900000, 'Y'),"
						+ " ('E5', 'E5', 'SB', 'SB1', '1901', 1901, 'SBP', DATE '2026-10-31', 310000, 'N'),"
						+ " ('E5', 'E5', 'SB', 'SB1', '1901', 1901, 'SBP', DATE '2026-11-30', 300000, 'N')");
	}

	@Test
	void savingsAccountClosedWithItsInterestThenAuthorised() throws Exception {
		setUpBankE5();
		AccountKey key = new AccountKey("E5", "E5", "SB", "SB1", "1901");
		// The interest the test expects leaves out the posted 900000 product and the older 3.5
		// rate.
		AccountClosingInfo info = accounts.getDDAccountClosingInfo(key, " ");
		// products 310000 + 300000 and 16 days of 10000 after the last one, at 4%: 770000 x 4 / 36500
		assertEquals(84.38, info.getProductInfo().getTotalIntAmount()[0], 0.001);

		// Stages the closing in SQL: a register row with the interest paid, a batch header 1901
		// with status E, and two lines. The lines credit the 84.38 interest and debit 10084.38, so
		// the balance goes 10000 + 84.38 - 10084.38 = 0.
		TestServer.sql("INSERT INTO ACCLOSERGSTR (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, CLOSINGDATE, PREVIOUSSTATUS, USERID, INTERESTPAID, XFRBATCHNO)"
				+ " VALUES ('E5', 'E5', 'SB', 'SB1', '1901', 1901, 1901, DATE '2026-12-17', 'L', 'CLERK', 84.38, 1901)",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, STATUS) VALUES ('E5', 'E5', 1901, DATE '2026-12-17', 'E')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, SERIALNO, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, TXNAMOUNT, LCYEQUIVALENT, TXNINDICATOR, PARTICULARS) VALUES"
						+ " ('E5', 'E5', 1901, DATE '2026-12-17', 1, 'SB', 'SB1', '1901', 1901, 84.38, 84.38, 'TRCR', 'INTEREST ON CLOSING'),"
						+ " ('E5', 'E5', 1901, DATE '2026-12-17', 2, 'SB', 'SB1', '1901', 1901, 10084.38, 10084.38, 'TRDR', 'CLOSING PAYOUT')");
		// These values match the register and batch staged above, which is how the authorisation
		// finds them.
		info.setOfficerId("OFFICER");
		info.setPrevAcctStatus("L");
		info.setCustIsn(1901);
		info.setTransferBatchNo(1901);
		accounts.authOrRejectDDClosingAccount(info, 10);
		// Expects status C, a zero balance, and the officer written into the register row.
		assertEquals("C 0 OFFICER", one("SELECT CONCAT(A.ACCOUNTSTATUS, ' ', ROUND(A.LOCALLEDGERBALANCE), ' ', R.OFFICERID) FROM ACCOUNTMASTER A, ACCLOSERGSTR R"
				+ " WHERE R.ACCOUNTISN = A.ACCOUNTISN AND A.ACCOUNTISN = 1901"));
		// After authorisation no unposted product is left for the bank.
		assertEquals("0", one("SELECT COUNT(*) FROM PRODUCTS WHERE BANK = 'E5' AND INTERESTPOSTED = 'N'"));
		// A second authorisation of the same closing is expected to fail.
		assertThrows(Exception.class, () -> accounts.authOrRejectDDClosingAccount(info, 10));
	}

	/**
	 * In this data the account numbers double as ISNs, so the key's ISN is parsed from the number.
	 * Each closing names its own transfer batch.
	 */
	static AccountClosingInfo loanClosing(String acctNo, long batchNo) {
		AccountKey key = new AccountKey("E6", "E6", "DL", "DL1", acctNo);
		key.setAcctISN(Long.parseLong(acctNo));
		AccountClosingInfo info = new AccountClosingInfo();
		info.setAcctKey(key);
		info.setOfficerId("OFFICER");
		info.setPrevAcctStatus("L");
		info.setTransferBatchNo(batchNo);
		return info;
	}

	@Test
	void loanAccountsClosedWithTheirRepaymentPosted() throws Exception {
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'E6'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'E6'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'E6'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'E6'", "DELETE FROM ACCLOSERGSTR WHERE BANK = 'E6'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'E6'",
				"DELETE FROM TRANSFERDETAIL WHERE BANK = 'E6'", "DELETE FROM TRANSACTIONS WHERE BANK = 'E6'", "DELETE FROM LOCKROWS WHERE HANDLEID LIKE '%E6%'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('E6', 'DL', 'DEMAND LOANS', 'DL')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, PREFIX, SUFFIX) VALUES ('E6', 'E6 BANK', 'E6', ' ')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('E6', 'E6', 'MAIN', DATE '2026-12-17', 'INR')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('E6', 'E6', 'DL', 'DL1', '2001', 2001, 'L', -5000, -5000), ('E6', 'E6', 'DL', 'DL1', '2002', 2002, 'L', -3000, -3000)",
				"INSERT INTO ACCLOSERGSTR (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CLOSINGDATE, PREVIOUSSTATUS, USERID, XFRBATCHNO) VALUES"
						+ " ('E6', 'E6', 'DL', 'DL1', '2001', 2001, DATE '2026-12-17', 'L', 'CLERK', 2001), ('E6', 'E6', 'DL', 'DL1', '2002', 2002, DATE '2026-12-17', 'L', 'CLERK', 2002)",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, STATUS) VALUES ('E6', 'E6', 2001, DATE '2026-12-17', 'E'), ('E6', 'E6', 2002, DATE '2026-12-17', 'E')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, SERIALNO, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, TXNAMOUNT, LCYEQUIVALENT, TXNINDICATOR, PARTICULARS) VALUES"
						+ " ('E6', 'E6', 2001, DATE '2026-12-17', 1, 'DL', 'DL1', '2001', 2001, 5000, 5000, 'TRCR', 'LOAN CLOSED'),"
						+ " ('E6', 'E6', 2002, DATE '2026-12-17', 1, 'DL', 'DL1', '2002', 2002, 3000, 3000, 'TRCR', 'LOAN CLOSED')");
		// The loans start at -5000 and -3000, and their batches credit 5000 and 3000, so both
		// balances reach 0.
		accounts.authOrRejectDLBLClosingAccount(loanClosing("2001", 2001), 10);
		accounts.authOrRejectDLBLClosingAccount(loanClosing("2002", 2002), 10);
		assertEquals("C 0,C 0", one("SELECT GROUP_CONCAT(CONCAT(ACCOUNTSTATUS, ' ', ROUND(LOCALLEDGERBALANCE)) ORDER BY ACCOUNTISN) FROM ACCOUNTMASTER WHERE BANK = 'E6'"));
		// Each register row gets the authorising officer.
		assertEquals("2", one("SELECT COUNT(*) FROM ACCLOSERGSTR WHERE BANK = 'E6' AND OFFICERID = 'OFFICER'"));
		String refused = assertThrows(Exception.class, () -> accounts.authOrRejectDLBLClosingAccount(loanClosing("2001", 2001), 10)).getMessage();
		// Once 2001 is authorised, a repeat call is refused with a message that no closing is left
		// to authorise.
		assertTrue(refused.contains("NO CLOSING TO AUTHORISE"), refused);
	}

	@Test
	void termLoanClosedWithItsSchemeChargesRecorded() throws Exception {
		// No charge or voucher rows exist beforehand, so the single rows read afterwards come from
		// this closing.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'T4'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'T4'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'T4'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'T4'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'T4'", "DELETE FROM ACCTCLOSINGCHRGS WHERE BANK = 'T4'",
				"DELETE FROM ACCLOSERGSTR WHERE BANK = 'T4'", "DELETE FROM VOUCHERHEADER WHERE BANK = 'T4'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('T4', 'TL', 'TERM LOANS', 'TL')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, TOKENREQUIRED) VALUES ('T4', 'T4 BANK', 'N')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('T4', 'T4', 'MAIN', DATE '2026-12-17', 'INR')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, CLOSEAUTHREQD) VALUES ('T4', 'T4', 'TL', 'TL1', 'TERM LOAN', 'Y', 'Y')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS) VALUES ('T4', 'T4', 'TL', 'TL1', '514001', 514001, 'L')");
		AccountKey key = new AccountKey("T4", "T4", "TL", "TL1", "514001");
		key.setAcctISN(514001);
		DDAccount loan = new DDAccount();
		loan.setAcctKey(key);
		loan.setAcctStatus("L");
		SchemeCharge charge = new SchemeCharge();
		charge.setDesc("PRECLOSURE CHARGES");
		charge.setChargeCode("PCL");
		charge.setChargeAmount(250);
		charge.setActualAmt(200);
		// One preclosure charge, calculated at 250 and charged at 200; the charge info carries the
		// total actual charge of 200 and the waiver reason.
		SchemeChargeInfo charges = new SchemeChargeInfo();
		charges.setSchemeCharges(new SchemeCharge[] { charge });
		charges.setTotActualCharge(200);
		charges.setWaiverReason("PART WAIVED");
		AccountClosingInfo info = new AccountClosingInfo();
		info.setAcctKey(key);
		info.setCustAccount(loan);
		info.setUserCode("CLERK");
		info.setBranchCurrDate(Date.valueOf("2026-12-17"));
		info.setSchemeChargeInfo(charges);
		// No vouchers are passed, so the expectations below rest on the closing info alone.
		accounts.doTLAccountClosing(info, null, new Voucher[0]);
		// CONCAT_WS joins the charge row's description, code, calculated 250, charged 200 and
		// waiver reason with spaces.
		assertEquals("PRECLOSURE CHARGES PCL 250 200 PART WAIVED", one("SELECT CONCAT_WS(' ', CHARGEDESC, CHARGECODE, ROUND(CALCULATEDAMOUNT), ROUND(CHARGESAMOUNT), WAIVERREASON)"
				+ " FROM ACCTCLOSINGCHRGS WHERE BANK = 'T4'"));
		// The account ends with status C, and the closing's voucher header carries the 200
		// actually charged as penal charges.
		assertEquals("C 200", one("SELECT CONCAT(A.ACCOUNTSTATUS, ' ', ROUND(V.PENALCHRGS)) FROM ACCOUNTMASTER A, VOUCHERHEADER V WHERE V.ACCOUNTISN = A.ACCOUNTISN AND A.BANK = 'T4'"));
	}

	static void setUpBankE7() throws Exception {
		// Seeds three savings accounts of one customer, holding 10000, 5000 and 7000. It adds an
		// interest product SBP credited at 4% to head 2190, due on the current day, and a charge
		// product 010 debited to head 2191 at 50 per unit. Accounts 2101 and 2102 hold unposted
		// SBP products and 010 products of 1 and 2 units; 2103's only product is already posted.
		// Each E7 test calls this again, because they change balances and products.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'E7'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'E7'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'E7'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'E7'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'E7'", "DELETE FROM CUSTOMER WHERE BANK = 'E7'",
				"DELETE FROM GENERALLEDGER WHERE BANK = 'E7'", "DELETE FROM PRODUCTMASTER WHERE BANK = 'E7'", "DELETE FROM SCHEMEPRODUCTLINK WHERE BANK = 'E7'",
				"DELETE FROM SCHDEFINTRATES WHERE BANK = 'E7'", "DELETE FROM PRODUCTS WHERE BANK = 'E7'", "DELETE FROM INTERESTONPRODUCTS WHERE BANK = 'E7'",
				"DELETE FROM INTERESTHISTORY WHERE BANK = 'E7'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'E7'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'E7'",
				"DELETE FROM TRANSFERDETAIL WHERE BANK = 'E7'", "DELETE FROM TRANSACTIONS WHERE BANK = 'E7'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('E7', 'SB', 'SAVINGS', 'DD'), ('E7', 'GL', 'LEDGER', 'OT')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, PREFIX, SUFFIX) VALUES ('E7', 'E7 BANK', 'E7', ' ')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY, CREATEAUTHSAME) VALUES ('E7', 'E7', 'MAIN', DATE '2026-12-31', 'INR', 'Y')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED) VALUES ('E7', 'E7', 'SB', 'SB1', 'SAVINGS', 'Y')",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS) VALUES ('E7', 'E7C1', 2101, 'E7 SAVER', 'A')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, CUSTOMERISN, ACCOUNTSTATUS, FREEZECODE, CLOSINGDATE,"
						+ " LOCALLEDGERBALANCE, LKLAVAILBAL, CURRENCYCODE) VALUES ('E7', 'E7', 'SB', 'SB1', '2101', 2101, 'E7C1', 2101, 'L', 'N', DATE '2026-01-01', 10000, 10000, 'INR'),"
						+ " ('E7', 'E7', 'SB', 'SB1', '2102', 2102, 'E7C1', 2101, 'L', 'N', DATE '2026-01-01', 5000, 5000, 'INR'),"
						+ " ('E7', 'E7', 'SB', 'SB1', '2103', 2103, 'E7C1', 2101, 'L', 'N', DATE '2026-01-01', 7000, 7000, 'INR')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, DESCRIPTION, CURRENCYCODE) VALUES"
						+ " ('E7', 'E7', 'GL', 'EXP', '2190', 2190, 'SB INTEREST PAID', 'INR'), ('E7', 'E7', 'GL', 'INC', '2191', 2191, 'MIN BALANCE CHARGES', 'INR')",
				"INSERT INTO PRODUCTMASTER (BANK, PRODUCTCODE, DESCRIPTION) VALUES ('E7', 'SBP', 'SB CREDIT PRODUCT'), ('E7', '010', 'MINIMUM BALANCE')",
				"INSERT INTO SCHEMEPRODUCTLINK (BANK, BRANCH, MODULE, SCHEME, PRODUCTCODE, INTERESTCODE, GLHEADISN, ACCOUNTNO, DRCRFLAG, FREQUENCY, NEXTAPPLNDATE, MAXINTEREST,"
						+ " GLBANK, GLBRANCH, GLMODULE, GLSCHEME) VALUES ('E7', 'E7', 'SB', 'SB1', 'SBP', 'SBI', 2190, '2190', 'C', 'H', DATE '2026-12-31', 100000, 'E7', 'E7', 'GL', 'EXP'),"
						+ " ('E7', 'E7', 'SB', 'SB1', '010', 'MBC', 2191, '2191', 'D', 'M', NULL, 100000, 'E7', 'E7', 'GL', 'INC')",
				"INSERT INTO SCHDEFINTRATES (BANK, BRANCH, MODULE, SCHEME, INTCODE, EFFECTIVEDATE, DIFFERENTIAL, SLABAMOUNT, RATESPER, MULTIPLEFACTOR) VALUES"
						+ " ('E7', 'E7', 'SB', 'SB1', 'SBI', DATE '2026-01-01', 4, 0, 0, 0), ('E7', 'E7', 'SB', 'SB1', 'MBC', DATE '2026-01-01', 0, 0, 50, 1)",
				"INSERT INTO PRODUCTS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, PRODUCTCODE, PRODUCTDATE, PRODUCTAMOUNT, INTERESTPOSTED) VALUES"
						+ " ('E7', 'E7', 'SB', 'SB1', '2101', 2101, 'SBP', DATE '2026-12-30', 3650000, 'N'), ('E7', 'E7', 'SB', 'SB1', '2102', 2102, 'SBP', DATE '2026-12-30', 1825000, 'N'),"
						+ " ('E7', 'E7', 'SB', 'SB1', '2103', 2103, 'SBP', DATE '2026-12-30', 2555000, 'Y'),"
						+ " ('E7', 'E7', 'SB', 'SB1', '2101', 2101, '010', DATE '2026-12-30', 1, 'N'), ('E7', 'E7', 'SB', 'SB1', '2102', 2102, '010', DATE '2026-12-30', 2, 'N')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('E7', 'E7', 'B', 2100)");
	}

	@Test
	void interestPostedToSavingsAccountsOnTheirUnpostedProducts() throws Exception {
		setUpBankE7();
		// CalculateCtlr runs the interest over every account of scheme SB1 at once rather than for
		// one account.
		CalculateCtlr calculate = TestServer.lookup("CalculateCtlr");
		calculate.getIntOnProd("E7", "E7", "SB", "SB1");
		// 3650000 x 4 / 36500 and 1825000 x 4 / 36500; 2103's products were posted before
		assertEquals("10400 5200 7000", one("SELECT GROUP_CONCAT(ROUND(LOCALLEDGERBALANCE) ORDER BY ACCOUNTISN SEPARATOR ' ') FROM ACCOUNTMASTER WHERE BANK = 'E7'"));
		// Two charged history rows, of 400 and 200, make 600; account 2103 gets none.
		assertEquals("2 600", one("SELECT CONCAT(COUNT(*), ' ', ROUND(SUM(INTERESTAMOUNT))) FROM INTERESTHISTORY WHERE BANK = 'E7' AND CHARGED = 'Y'"));
		// The product link records this run on the current day, and its next application moves six
		// months on.
		assertEquals("2026-12-31 2027-06-30", one("SELECT CONCAT(TO_CHAR(LASTAPPLIEDDATE, 'YYYY-MM-DD'), ' ', TO_CHAR(NEXTAPPLNDATE, 'YYYY-MM-DD')) FROM SCHEMEPRODUCTLINK"
				+ " WHERE BANK = 'E7' AND PRODUCTCODE = 'SBP'"));
	}

	@Test
	void minimumBalanceChargesAppliedToSavingsAccounts() throws Exception {
		setUpBankE7();
		AccountProduct product = new AccountProduct();
		product.setBank("E7");
		product.setBranch("E7");
		product.setModule("SB");
		product.setScheme("SB1");
		ProductInfo info = new ProductInfo();
		info.setAccountProduct(product);
		info.setUserCode("OFFICER");
		info.setBranchCurrDate(Date.valueOf("2026-12-31"));
		info.setBaseCurrency("INR");
		// Returns the number of the transfer batch it created; the two dates bound the charging
		// period.
		long batchNo = accounts.getProducts(info, Date.valueOf("2026-12-01"), Date.valueOf("2026-12-31"), "Y");
		// one and two months short of the minimum at 50 each; 2103 has no charge product
		assertEquals("9950 4900 7000", one("SELECT GROUP_CONCAT(ROUND(LOCALLEDGERBALANCE) ORDER BY ACCOUNTISN SEPARATOR ' ') FROM ACCOUNTMASTER WHERE BANK = 'E7'"));
		// The batch is expected with status A, unlike the status E of the batches staged by the
		// closing tests.
		assertEquals("A", one("SELECT STATUS FROM TRANSFERHEADER WHERE BANK = 'E7' AND BATCHNO = " + batchNo));
		// Both charged 010 products are marked posted.
		assertEquals("0", one("SELECT COUNT(*) FROM PRODUCTS WHERE BANK = 'E7' AND PRODUCTCODE = '010' AND INTERESTPOSTED = 'N'"));
	}

	/**
	 * Each call registers one mobile number as the primary account for customer E7C1, with CLERK
	 * as operator.
	 */
	static void register(String acctNo, long mobile) throws Exception {
		DDAccount acct = new DDAccount();
		acct.setBank("E7");
		acct.setBranch("E7");
		acct.setModule("SB");
		acct.setScheme("SB1");
		acct.setAcctNo(acctNo);
		acct.setCustId("E7C1");
		Registration registration = new Registration();
		registration.setMobileNumber(mobile);
		registration.setIsPrimaryAccount("Y");
		ArrayList<Registration> list = new ArrayList<>();
		list.add(registration);
		MobileRegistrationInfo info = new MobileRegistrationInfo();
		info.setCustAccount(acct);
		info.setRegistrations(list);
		AuditTrail trail = new AuditTrail();
		trail.setBank("E7");
		trail.setBranch("E7");
		trail.setOperatorId("CLERK");
		accounts.saveRegistration(info, trail);
	}

	@Test
	void smsRegistrationKeepsOnePrimaryAccountPerMobile() throws Exception {
		setUpBankE7();
		// The setup deletes E7's sequence rows, so the type K counter used here can be inserted
		// without a clash.
		TestServer.sql("DELETE FROM REGISTRATION WHERE BRANCH = 'E7'", "INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('E7', 'E7', 'K', 2150)");
		register("2101", 9000002101L);
		register("2102", 9000002101L);
		// The same number is registered for 2101 and then for 2102, both as primary. The later one
		// keeps Y, the earlier drops to N, and both stay in status E.
		assertEquals("2101 N E,2102 Y E", one("SELECT GROUP_CONCAT(CONCAT(ACCOUNTNUMBER, ' ', ISPRIMARYACCOUNT, ' ', REGISTATUS) ORDER BY REGISTRATION_ISN)"
				+ " FROM REGISTRATION WHERE BRANCH = 'E7'"));
	}

	/**
	 * The scheme is the module plus '1', which matches the SB1 and FD1 rows seeded.
	 */
	static AtmAccountMaster atmRequest(String module, String acctNo) {
		AtmAccountMaster atm = new AtmAccountMaster();
		atm.setBankCode("E7");
		atm.setBranchCode("E7");
		atm.setModule(module);
		atm.setScheme(module + "1");
		atm.setAccountNo(acctNo);
		atm.setUserCode("CLERK");
		atm.setCardRequestDate(Date.valueOf("2026-12-31"));
		return atm;
	}

	@Test
	void atmCardRequestedForSavingsAccountsOnly() throws Exception {
		setUpBankE7();
		// Adds a term deposit module and a live FD account 2109 beside the savings accounts of the
		// E7 setup.
		TestServer.sql("DELETE FROM ATMACCOUNTMASTER WHERE BANKCODE = 'E7'", "DELETE FROM ATMACCOUNTMASTERHIST WHERE BANKCODE = 'E7'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('E7', 'FD', 'FIXED DEPOSITS', 'TD')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, ACCOUNTSTATUS, FREEZECODE) VALUES ('E7', 'E7', 'FD', 'FD1', '2109', 2109, 'E7C1', 'L', 'N')");
		accounts.insertATMAccountMaster(atmRequest("SB", "2101"));
		accounts.insertATMAccountMaster(atmRequest("SB", "2102"));
		assertEquals("2", one("SELECT COUNT(*) FROM ATMACCOUNTMASTER WHERE BANKCODE = 'E7'"));
		// The check leaves out the first letter of the message, so it matches whichever case that
		// letter takes.
		assertTrue(assertThrows(Exception.class, () -> accounts.insertATMAccountMaster(atmRequest("FD", "2109"))).getMessage().contains("nly dd dl modules"));
	}

	@Test
	void customersOverdueOverItsLoanAccounts() throws Exception {
		// Customer 5171 owns loans 517001 and 517002, and 517003 belongs to 5172. Schedule rows
		// carry pending amounts of 1500 and 1500 on 517001, 700 on 517002 and 900 on 517003.
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'K7'", "DELETE FROM REPAYMENTSCHDACHIST WHERE BANK = 'K7'",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, ACCOUNTSTATUS) VALUES"
						+ " ('K7', 'K7', 'TL', 'TL1', '517001', 517001, 5171, 'L'), ('K7', 'K7', 'TL', 'TL1', '517002', 517002, 5171, 'L'),"
						+ " ('K7', 'K7', 'TL', 'TL1', '517003', 517003, 5172, 'L')",
				"INSERT INTO REPAYMENTSCHDACHIST (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, REPAYMENTDATE, RECOVERPENDINGAMT, SRNO) VALUES"
						+ " ('K7', 'K7', 'TL', 'TL1', '517001', 517001, DATE '2026-11-30', 1500, 1), ('K7', 'K7', 'TL', 'TL1', '517001', 517001, DATE '2026-12-31', 1500, 2),"
						+ " ('K7', 'K7', 'TL', 'TL1', '517002', 517002, DATE '2026-10-31', 700, 1), ('K7', 'K7', 'TL', 'TL1', '517003', 517003, DATE '2026-10-31', 900, 1)");
		// As of the date given, 517001's first 1500 and 517002's 700 are due, making 2200. The
		// second 1500 falls later, and 517003 belongs to another customer.
		assertEquals(2200.0, accounts.getTotalOverDueAmt("K7", "K7", 5171, Date.valueOf("2026-12-17")));
		// A customer with no accounts yields 0 rather than an error.
		assertEquals(0.0, accounts.getTotalOverDueAmt("K7", "K7", 5173, Date.valueOf("2026-12-17")));
	}

	@Test
	void holidayInterestOfARenewedDeposit() throws Exception {
		// Seeds one live deposit with 100000 payable at 7%, an auto-renew count of 1 against a
		// limit of 3, and a calendar of four holiday days followed by a working day.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'K8'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'K8'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'K8'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'K8'", "DELETE FROM CALENDER WHERE BANK = 'K8'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('K8', 'FD', 'FIXED DEPOSITS', 'TD')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY) VALUES ('K8', 'K8', 'MAIN', DATE '2026-12-17')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, AUTORENEWALLIMIT) VALUES ('K8', 'K8', 'FD', 'FD1', 'FIXED', 'Y', 3)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, INTERESTRATE, TDAMOUNTPAYABLE, LOCALLEDGERBALANCE, AUTORENEWCOUNT)"
						+ " VALUES ('K8', 'K8', 'FD', 'FD1', '518001', 518001, 'L', 7, 100000, 0, 1)",
				"INSERT INTO CALENDER (BANK, BRANCH, PROCESSDATE, DATEFLAG) VALUES ('K8', 'K8', DATE '2026-12-12', 'H'), ('K8', 'K8', DATE '2026-12-13', 'H'),"
						+ " ('K8', 'K8', DATE '2026-12-14', 'H'), ('K8', 'K8', DATE '2026-12-15', 'H'), ('K8', 'K8', DATE '2026-12-16', 'N')");
		AccountKey key = new AccountKey("K8", "K8", "FD", "FD1", "518001");
		// the two holidays strictly between 12 and 15 December: 100000 x 7 x 2 / 36500
		assertEquals(38.36, accounts.calculateHolidayIntAmount(key, Date.valueOf("2026-12-13"), Date.valueOf("2026-12-15")), 0.001);
	}

	static void setUpBankK9() throws Exception {
		// Seeds a pygmy scheme without rebate and a term loan scheme with rebate, with one account
		// in each. The pygmy scheme gets three charge codes: AGC at 2% bounded by 5 and 400, PCC
		// at 25 per 10 units, and CHQ at 2 per 1000 with a minimum of 10.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'K9'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'K9'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'K9'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'K9'", "DELETE FROM SCHEMECHARGES WHERE BANK = 'K9'", "DELETE FROM REBATEDETAILS WHERE BANK = 'K9'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('K9', 'PG', 'PYGMY', 'TD'), ('K9', 'TL', 'TERM LOANS', 'TL')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY) VALUES ('K9', 'K9', 'MAIN', DATE '2026-12-17')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, REBATEAPPLICABLE) VALUES"
						+ " ('K9', 'K9', 'PG', 'PG1', 'PYGMY', 'Y', 'N'), ('K9', 'K9', 'TL', 'TL1', 'TERM LOAN', 'Y', 'Y')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, OPENDATE) VALUES"
						+ " ('K9', 'K9', 'PG', 'PG1', '519001', 519001, 'L', DATE '2025-01-10'), ('K9', 'K9', 'TL', 'TL1', '519002', 519002, 'L', DATE '2025-01-10')",
				"INSERT INTO SCHEMECHARGES (BANK, BRANCH, MODULE, SCHEME, CHARGECODE, EFFECTIVEDATE, SLABAMOUNT, CHARGERATE, MINIMUMCHARGE, MAXIMUMCHARGE) VALUES"
						+ " ('K9', 'K9', 'PG', 'PG1', 'AGC', DATE '2026-01-01', 0, 2, 5, 400)",
				"INSERT INTO SCHEMECHARGES (BANK, BRANCH, MODULE, SCHEME, CHARGECODE, EFFECTIVEDATE, MULTIPLEOF, PERMULTIPLECHARGES, MINIMUMCHARGE, MAXIMUMCHARGE) VALUES"
						+ " ('K9', 'K9', 'PG', 'PG1', 'PCC', DATE '2026-01-01', 10, 25, 0, 0), ('K9', 'K9', 'PG', 'PG1', 'CHQ', DATE '2026-01-01', 1000, 2, 10, 0)");
	}

	@Test
	void agentCommissionByTheSchemesChargeWithinItsLimits() throws Exception {
		setUpBankK9();
		AccountKey key = new AccountKey("K9", "K9", "PG", "PG1", "519001");
		Date day = Date.valueOf("2026-12-17");
		// 8000 x 2% = 160, inside the bounds.
		assertEquals(160.0, accounts.fetchCommissionAmount(key, "AGC", 8000, day));
		// 100 x 2% = 2, which is raised to the minimum of 5.
		assertEquals(5.0, accounts.fetchCommissionAmount(key, "AGC", 100, day));
		// 40000 x 2% = 800, which is cut to the maximum of 400.
		assertEquals(400.0, accounts.fetchCommissionAmount(key, "AGC", 40000, day));
		// An unknown charge code gives 0 instead of failing.
		assertEquals(0.0, accounts.fetchCommissionAmount(key, "XXX", 8000, day));
	}

	@Test
	void loanRebateAppliedOnClosingForYearsWithoutOverdue() throws Exception {
		setUpBankK9();
		// Two rebate years. The first has no overdue instalments and 12000 of annual interest at a
		// 25% rebate rate; the second has one overdue instalment of 2500.
		TestServer.sql("INSERT INTO REBATEDETAILS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, YEARBEGINDATE, YEARENDDATE, QTRPROCESSDATE, TOTALANNUALINT,"
				+ " NOOFINSTLOVERDUE, OVERDUEAMT, REBATEAPPLIED, REBATERATE) VALUES"
				+ " ('K9', 'K9', 'TL', 'TL1', '519002', 519002, DATE '2025-04-01', DATE '2026-03-31', DATE '2026-03-31', 12000, 0, 0, 'N', 25),"
				+ " ('K9', 'K9', 'TL', 'TL1', '519002', 519002, DATE '2026-04-01', DATE '2027-03-31', DATE '2026-09-30', 8000, 1, 2500, 'N', 25)");
		AccountKey key = new AccountKey("K9", "K9", "TL", "TL1", "519002");
		DDAccount loan = new DDAccount();
		loan.setOpenDate(Date.valueOf("2025-01-10"));
		AccountClosingInfo info = new AccountClosingInfo();
		info.setAcctKey(key);
		info.setCustAccount(loan);
		info.setBranchCurrDate(Date.valueOf("2026-12-17"));
		info.setUserCode("OFFICER");
		info.setTransferBatchNo(519500);
		// Only the first year qualifies: 12000 x 25% = 3000.
		assertEquals(3000.0, accounts.getRebateAmount(info));
		// That year is marked applied, with 3000 and the closing's batch 519500; the overdue year
		// stays N.
		assertEquals("Y 3000.00 519500,N", one("SELECT GROUP_CONCAT(CONCAT_WS(' ', REBATEAPPLIED, ROUND(REBATEAMOUNT, 2), BATCHNO) ORDER BY YEARBEGINDATE) FROM REBATEDETAILS WHERE BANK = 'K9'"));
		// A second call finds the qualifying year already applied and returns 0.
		assertEquals(0.0, accounts.getRebateAmount(info));
	}

	@Test
	void chargesOfAChargeCodeAndOfAChequeRequisition() throws Exception {
		setUpBankK9();
		AccountKey key = new AccountKey("K9", "K9", "PG", "PG1", "519001");
		Date day = Date.valueOf("2026-12-17");
		// 2 for each 1000 started of 7500, at least 10; 25 for each 10 leaves started of 25
		assertEquals(16.0, accounts.fetchMaxChargesAmount(key, "CHQ", day, 7500, 0, 0));
		// 900 starts one thousand, so the charge is 2 x 1 = 2, which is raised to the minimum of
		// 10.
		assertEquals(10.0, accounts.fetchMaxChargesAmount(key, "CHQ", day, 900, 0, 0));
		// 25 leaves start three lots of 10, so the charge is 3 x 25 = 75.
		assertEquals(75.0, accounts.fetchMaxChargesAmount(key, "PCC", day, 0, 20000, 25));
		// Account 519999 was not seeded, so pricing fails.
		assertThrows(Exception.class, () -> accounts.fetchMaxChargesAmount(new AccountKey("K9", "K9", "PG", "PG1", "519999"), "CHQ", day, 7500, 0, 0));
	}

	@Test
	void insurancePoliciesRenewedByStandingInstruction() throws Exception {
		// Seeds two policies on savings accounts with automatic standing instructions: the first
		// is due on or before the run date, the second after it. The insurer's premium of 20 goes
		// to its current account 513209, which starts at 0.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'KC'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'KC'", "DELETE FROM PMJB_POLICYDETAILS WHERE BANK = 'KC'",
				"DELETE FROM PMJB_INSCOMPANY WHERE BANK = 'KC'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'KC'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'KC'",
				"DELETE FROM TRANSFERDETAIL WHERE BANK = 'KC'", "DELETE FROM TRANSACTIONS WHERE BANK = 'KC'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('KC', 'KC', 'MAIN', DATE '2026-12-17', 'INR')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('KC', 'KC', 'B', 513300)",
				"INSERT INTO PMJB_INSCOMPANY (INSCOID, INSTYPE, INSCONAME, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, TOTALAMT) VALUES ('KCINS', 'PMSBY', 'KC INSURER', 'KC', 'KC', 'CA', 'CA1', '513209', 20)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('KC', 'KC', 'SB', 'SB1', '513201', 513201, 'L', 'INR', 1000, 1000), ('KC', 'KC', 'SB', 'SB1', '513202', 513202, 'L', 'INR', 1000, 1000),"
						+ " ('KC', 'KC', 'CA', 'CA1', '513209', 513209, 'L', 'INR', 0, 0)",
				"INSERT INTO PMJB_POLICYDETAILS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, POLICYREFNO, INSCOID, INSTYPE, NOMINEEID, TRANSREFNO, AUTOSI, SIDATE, STATUS) VALUES"
						+ " ('KC', 'KC', 'SB', 'SB1', '513201', 'KC513201', 'KCINS', 'PMSBY', '513211', 513221, 'Y', DATE '2026-12-01', 'A'),"
						+ " ('KC', 'KC', 'SB', 'SB1', '513202', 'KC513202', 'KCINS', 'PMSBY', '513212', 513222, 'Y', DATE '2027-01-01', 'A')");
		dm.bean.si.ISiMgr si = TestServer.lookup("ISiMgr");
		// Only the due policy is renewed.
		assertEquals("1 POLICIES RENEWED", si.doPmsbyPmjbySISxecution("KC", "KC", Date.valueOf("2026-12-17")));
		// 513201 pays 20 and drops from 1000 to 980, 513202 is untouched, and 513209 receives 20.
		assertEquals("980 1000 20", one("SELECT GROUP_CONCAT(ROUND(LOCALLEDGERBALANCE) ORDER BY ACCOUNTISN SEPARATOR ' ') FROM ACCOUNTMASTER WHERE BANK = 'KC'"));
		// The renewed policy's date moves a year on and records 20 paid. The other keeps its date
		// and no amount, which COALESCE shows as '-'.
		assertEquals("2027-12-01 20,2027-01-01 -", one("SELECT GROUP_CONCAT(CONCAT(TO_CHAR(SIDATE, 'YYYY-MM-DD'), ' ', COALESCE(CAST(ROUND(AMOUNTPAID) AS CHAR), '-')) ORDER BY TRANSREFNO)"
				+ " FROM PMJB_POLICYDETAILS WHERE BANK = 'KC'"));
		// The renewed policy is no longer due on the same run date, so a rerun renews nothing.
		assertEquals("0 POLICIES RENEWED", si.doPmsbyPmjbySISxecution("KC", "KC", Date.valueOf("2026-12-17")));
	}

	@Test
	void accountOfAModuleIsFoundByItsIsnAsLedgerHeadOrCustomerAccount() throws Exception {
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'H6'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'H6'",
				"DELETE FROM GENERALLEDGER WHERE BANK = 'H6'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('H6', 'SB', 'SAVINGS', 'DD'), ('H6', 'GL', 'LEDGER', 'OT')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN) VALUES ('H6', 'H6', 'SB', 'SB1', '0000000061', 8601)",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, DESCRIPTION) VALUES ('H6', 'H6', 'GL', 'LN', '0000000062', 8602, 'LIEN HEAD')");
		// Looked up by bank, module and ISN only; the SB module answers from ACCOUNTMASTER, with
		// scheme and number filled in.
		AccountKey customer = accounts.getAccount("H6", "SB", 8601).getAcctKey();
		assertEquals("SB1 0000000061 8601", customer.getScheme() + " " + customer.getAcctNo() + " " + customer.getAcctISN());
		// The GL module, of product type OT, answers with a GeneralLedger that carries the head's
		// description.
		assertEquals("LIEN HEAD", ((dm.persist.accounts.GeneralLedger) accounts.getAccount("H6", "GL", 8602)).getDesc());
	}

	@Test
	void loanAccountRateIsTheSlabOfItsSanctionedAmountOnTheDate() throws Exception {
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'H7'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'H7'",
				"DELETE FROM SCHDEFINTRATES WHERE BANK = 'H7'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY, BASECURRENCY) VALUES ('H7', 'H7', DATE '2026-12-17', 'INR')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN) VALUES ('H7', 'H7', 'TL', 'TL1', '0000000071', 8701)",
				"INSERT INTO SCHDEFINTRATES (BANK, BRANCH, MODULE, SCHEME, INTCODE, EFFECTIVEDATE, SLABAMOUNT, RATESPER) VALUES"
						+ " ('H7', 'H7', 'TL', 'TL1', '014', DATE '2026-01-01', 100000, 10), ('H7', 'H7', 'TL', 'TL1', '014', DATE '2026-01-01', 500000, 12)");
		// Slab rows under code 014 give 10 up to 100000 and 12 up to 500000. Only the ledger
		// balance set on the loan differs between the two calls.
		AccountKey key = new AccountKey("H7", "H7", "TL", "TL1", "0000000071");
		key.setAcctISN(8701);
		DDAccount loan = new DDAccount();
		loan.setLocalLedgerBalance(300000);
		// 300000 exceeds the 100000 slab but lies within the 500000 one, so the rate is 12.
		assertEquals(12.0, accounts.getInterestRateOfAccount(key, loan, java.sql.Date.valueOf("2026-12-17")), 0.001);
		loan.setLocalLedgerBalance(80000);
		// 80000 lies within the 100000 slab, so the rate is 10.
		assertEquals(10.0, accounts.getInterestRateOfAccount(key, loan, java.sql.Date.valueOf("2026-12-17")), 0.001);
	}

	@Test
	void otherAccountsOfTheCustomerWithTheirProductTypes() throws Exception {
		// Customer 560100 holds savings account 0000000001 at branch R101 and term loan 0000000002
		// at R102; account 0000000003 belongs to another customer.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'R1'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'R1'",
				"INSERT INTO MODULETYPES (BANK, MODULE, PRODUCTTYPE) VALUES ('R1', 'SB', 'DD'), ('R1', 'TL', 'TL')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, NAMELONG, LOCALLEDGERBALANCE, ACCOUNTSTATUS) VALUES"
						+ " ('R1', 'R101', 'SB', 'SB1', '0000000001', 560101, 560100, 'RAO', 1200, 'L'),"
						+ " ('R1', 'R102', 'TL', 'AGR', '0000000002', 560102, 560100, 'RAO', -50000, 'L'),"
						+ " ('R1', 'R101', 'SB', 'SB1', '0000000003', 560103, 560199, 'OTHER', 10, 'L')");
		RowSet rs = accounts.getOtherCustAccount("R1", "R101", "SB", "SB1", "0000000001");
		// The cursor is rewound first, so reading starts at the first row wherever the returned
		// rowset was left.
		rs.beforeFirst();
		assertTrue(rs.next());
		// Only the customer's other account comes back, from another branch, with its branch,
		// module, number and product type.
		assertEquals("R102 TL 0000000002 TL", rs.getString("COL1") + " " + rs.getString("COL2") + " " + rs.getString("COL4") + " " + rs.getString("COL6"));
		assertEquals(-50000.0, rs.getDouble("COL7"));
		assertFalse(rs.next());
	}

	@Test
	void accountsAwaitingModificationAuthorisationOfACustomer() throws Exception {
		// Both accounts of X1C1 are in status M, each with a MODI voucher. The voucher for 621 has
		// no officer yet, while the one for 622 names an officer.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'X1'", "DELETE FROM CUSTOMER WHERE BANK = 'X1'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'X1'", "DELETE FROM VOUCHERHEADER WHERE BANK = 'X1'",
				"INSERT INTO MODULETYPES (BANK, MODULE, PRODUCTTYPE) VALUES ('X1', 'SB', 'DD')",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS) VALUES ('X1', 'X1C1', 620100, 'X1 HOLDER', 'A')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, ACCOUNTSTATUS) VALUES"
						+ " ('X1', 'X1', 'SB', 'SB1', '621', 620101, 'X1C1', 'M'), ('X1', 'X1', 'SB', 'SB1', '622', 620102, 'X1C1', 'M')",
				"INSERT INTO VOUCHERHEADER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, TXNTYPE, EFFECTIVEDATE, USERID, OFFICERID) VALUES"
						+ " ('X1', 'X1', 'SB', 'SB1', '621', 620101, 'MODI', DATE '2026-12-17', 'MAKER', NULL),"
						+ " ('X1', 'X1', 'SB', 'SB1', '622', 620102, 'MODI', DATE '2026-12-17', 'MAKER', 'CHECKER')");
		dm.bean.cust.ICustMgr cust = TestServer.lookup("ICustMgr");
		dm.persist.accounts.CustomerAccount[] pending = cust.getActiveCustomerForAccModAuth("X1", "X1", "X1C1", Date.valueOf("2026-12-17"), "SB", "SB1").getCustAccounts();
		// Only ISN 620101, whose modification has no officer, is pending.
		assertEquals(1, pending.length);
		assertEquals(620101, pending[0].getAcctIsn());
	}

	@Test
	void depositOfASchemeThatCalculatesItsRateGetsRateAndMaturityValue() throws Exception {
		// One rate slab for category GEN, from amount 0, covering 1 to 24 months and 0 to 730 days
		// at 8%.
		TestServer.sql("DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'X2'", "DELETE FROM TDINTERESTRATES WHERE BANK = 'X2'",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, DPSTORINSTLMNTFRQ, INTCMPNDNGBASIS, DAYSINYEAR, INTRNDOFFFLAG, INTRNDOFFFCTR)"
						+ " VALUES ('X2', 'X2', 'FD', 'FD1', 'FIXED', 'Y', 'I', 'Q', 365, 'N', 1)",
				"INSERT INTO TDINTERESTRATES (BANK, INTERESTCATEGORY, EFFECTIVEDATE, FROMAMOUNT, MONTHSFROM, MONTHSTO, DAYSFROM, DAYSTO, INTERESTRATE)"
						+ " VALUES ('X2', 'GEN', DATE '2026-01-01', 0, 1, 24, 0, 730, 8)");
		TDAccount acct = new TDAccount();
		acct.setBank("X2");
		acct.setBranch("X2");
		acct.setModule("FD");
		acct.setScheme("FD1");
		acct.setCategory("GEN");
		acct.setUnitOfPeriod("M");
		acct.setPeriod(12);
		acct.setOpenDate(Date.valueOf("2026-01-01"));
		acct.setMaturityDate(Date.valueOf("2027-01-01"));
		// A 12-month deposit of 100000, opened on the slab's effective date, falls inside the
		// slab.
		acct.setPrincipleAmountLocal(100000);
		TermDepositInfo info = new TermDepositInfo();
		info.setCustAccount(acct);
		dm.persist.common.Scheme scheme = new dm.persist.common.Scheme();
		scheme.setCalculateInterestRate(true);
		scheme.setInterestCompoundingBasis("Q");
		scheme.setInterestRoundOffFlag("N");
		scheme.setInterestRoundingFactor(1);
		// The returned info carries the rate and maturity value, so it replaces the local one.
		info = accounts.getIntRatesAndMatValueForTDAcct(info, scheme);
		// 8% from the slab; compounded quarterly for a year: 100000 x 1.02^4, rounded as the scheme says
		assertEquals(8.0, info.getCustAccount().getInterestRate(), 0.001);
		assertEquals(108243.0, info.getMaturityValue(), 0.001);
	}

	@Test
	void stationeryChargesArePricedByTheSchemesChargeAndRefuseAnUnknownAccount() throws Exception {
		// Seeds one account with a balance of 900 and a charge code at 5 per 10 units, with a
		// minimum of 8.
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'W5'", "DELETE FROM SCHEMECHARGES WHERE BANK = 'W5'",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, LOCALLEDGERBALANCE) VALUES ('W5', 'W5', 'SB', 'SBW', '615001', 615001, 900)",
				"INSERT INTO SCHEMECHARGES (BANK, BRANCH, MODULE, SCHEME, CHARGECODE, MULTIPLEOF, PERMULTIPLECHARGES, MINIMUMCHARGE, EFFECTIVEDATE)"
						+ " VALUES ('W5', 'W5', 'SB', 'SBW', 'STATIONARYCHARGES', 10, 5, 8, DATE '2026-01-01')");
		Date day = Date.valueOf("2026-12-17");
		// 25 units start three lots of 10, so the charge is 3 x 5 = 15.
		assertEquals(15, accounts.fetchStationaryCharges(new AccountKey("W5", "W5", "SB", "SBW", "615001"), 25, day));
		// 5 units start one lot, giving 5, which is raised to the minimum of 8.
		assertEquals(8, accounts.fetchStationaryCharges(new AccountKey("W5", "W5", "SB", "SBW", "615001"), 5, day));
		// Account 615999 was not seeded, so pricing fails.
		assertThrows(Exception.class, () -> accounts.fetchStationaryCharges(new AccountKey("W5", "W5", "SB", "SBW", "615999"), 25, day));
	}

	/** Whole months between two dates (IAccountMgr.getMaxMonthDays, month anniversaries counted over TAB's rows; its NDIFFOFDAYS,
	 * a date less a date, MariaDB does not read as days). */
	@Test
	void wholeMonthsBetweenTwoDates() throws Exception {
		// Seven years and two whole months give 86 months, with 5 days left past the last month
		// anniversary.
		RowSet rs = accounts.getMaxMonthDays(Date.valueOf("2020-01-15"), Date.valueOf("2027-03-20"));
		assertTrue(rs.next());
		assertEquals(86, rs.getInt("NDIFFOFMONTHS"));
		assertEquals(5, rs.getInt("NDIFFOFDAYS"));
	}
}
