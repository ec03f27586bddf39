/*
 * Exercises the customer module's jobs end to end. Each test seeds or clears rows under its own
 * bank code through TestServer.sql, calls a deployed bean looked up by name, and then reads the
 * effect back with single-value queries. setUp runs once: it clears and seeds bank J2 and stores
 * ICustMgr and DataCtlr in static fields that every test shares. refusal unwraps a thrown chain
 * down to its DMEjbException code, one returns the first column of the first row, and the
 * remaining static helpers build the request objects that several tests reuse.
 */
package dm.bean.cust;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dm.TestServer;
import dm.common.DMEjbException;
import dm.ejb.common.DataCtlr;
import dm.persist.cust.CreateCustomerInfo;
import dm.persist.cust.Customer;
import dm.persist.accounts.CustomerAccount;
import dm.persist.cust.CustomerInfo;
import dm.persist.cust.CustomerTDS;
import dm.persist.cust.Signature;
import dm.persist.cust.SignatureInfo;
import dm.persist.accounts.AccountForTDS;

import java.sql.Date;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** Jobs of the customer module through the deployed ICustMgr; bank 'J2'. */
class CustJobsTest {

	static ICustMgr cust;
	/**
	 * Used by one() for read-back queries and directly by customerIdRangeExhausted.
	 */
	static DataCtlr data;

	@BeforeAll
	static void setUp() throws Exception {
		cust = TestServer.lookup("ICustMgr");
		data = TestServer.lookup("DataCtlr");
		// Deletes come before inserts so a rerun does not collide with earlier rows. Branch J2 has
		// NEXTCUSTID 41 below ENDCUSTID 43, so it can still issue an id; contrast branch J3, added
		// later with next and end both 43, which is refused.
		TestServer.sql("DELETE FROM BANKPARAMETERS WHERE BANK = 'J2'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'J2'",
				"DELETE FROM CUSTOMER WHERE BANK = 'J2'", "DELETE FROM CUSTOMERNEW WHERE BANK = 'J2'",
				"DELETE FROM DEATHMARKDETAILS WHERE BANK = 'J2'", "DELETE FROM FRAUDLIST WHERE CUSTOMERID LIKE 'J2%'",
				"DELETE FROM JOINTHOLDERS WHERE BANK = 'J2'", "DELETE FROM SIGNATUREMASTER WHERE BANK = 'J2'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, PREFIX, SUFFIX) VALUES ('J2', 'JOB BANK', 'J2', ' ')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, NEXTCUSTID, ENDCUSTID, NEXTISN, ENDISN)"
						+ " VALUES ('J2', 'J2', 'MAIN', DATE '2026-12-17', 41, 43, 500, 9999)");
	}

	/**
	 * assertThrows accepts any exception type because the bean may wrap its refusal. The loop
	 * walks getCause until it reaches a DMEjbException or the chain ends. If none is found, the
	 * cast below throws ClassCastException and the test errors instead of returning a code.
	 */
	static String refusal(Executable call) {
		Throwable t = assertThrows(Exception.class, call);
		while (!(t instanceof DMEjbException) && t.getCause() != null)
			t = t.getCause();
		return ((DMEjbException) t).getCode();
	}

	static String one(String sql) throws Exception {
		RowSet rs = data.getRowSet(sql);
		// Returns null when the query yields no row; COUNT queries come back as strings such as
		// "1" or "0".
		return rs.next() ? rs.getString(1) : null;
	}

	/**
	 * Builds an unauthorised (status U) corporate-type (C) customer of bank J2 whose master branch
	 * and CreateCustomerInfo branch are the same. customerIdRangeExhausted shows that this branch
	 * selects the BRANCHPARAMETERS id range used. The returned value is the new customer id.
	 */
	static String create(String branch, String name) throws Exception {
		Customer customer = new Customer();
		customer.setBank("J2");
		customer.setMasterBranch(branch);
		customer.setCustType("C");
		customer.setName(name);
		customer.setStatus("U");
		CreateCustomerInfo info = new CreateCustomerInfo();
		info.setCustomer(customer);
		info.setBranch(branch);
		return cust.createCustomer(info);
	}

	@Test
	void customerCreatedWithNextIdThenAuthorised() throws Exception {
		String id = create("J2", "ACME TRADERS");
		// The new id is expected to be 16 characters long and to start with J2.
		assertEquals(16, id.length());
		assertEquals("J2", id.substring(0, 2));
		assertEquals("ACME TRADERS", one("SELECT NAME FROM CUSTOMER WHERE BANK = 'J2' AND CUSTOMERID = '" + id + "'"));
		// Creation writes both the CUSTOMER row and exactly one CUSTOMERNEW row for the id.
		assertEquals("1", one("SELECT COUNT(*) FROM CUSTOMERNEW WHERE BANK = 'J2' AND CUSTOMERID = '" + id + "'"));

		// Authorisation is expected to set STATUS to A and AUTHORISERID to the user passed as the
		// third argument.
		cust.authorizeCustomer("J2", id, "AUTH1");
		assertEquals("A AUTH1", one("SELECT CONCAT(STATUS, ' ', AUTHORISERID) FROM CUSTOMER WHERE BANK = 'J2' AND CUSTOMERID = '" + id + "'"));
	}

	@Test
	void customerIdRangeExhausted() throws Exception {
		// A second branch, J3, whose NEXTCUSTID already equals ENDCUSTID, so it has no id left to
		// give.
		TestServer.sql("INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, NEXTCUSTID, ENDCUSTID, NEXTISN, ENDISN)"
				+ " VALUES ('J2', 'J3', 'FULL', DATE '2026-12-17', 43, 43, 500, 9999)");
		// refusal's cause-walking recovers the code cust.id.over from the checkNextCustID call.
		assertEquals("cust.id.over", refusal(() -> data.checkNextCustID("J2", "J3")));
		assertThrows(Exception.class, () -> create("J3", "LATE COMER"));
		// The count is over CUSTOMER rows with that name in every bank, so a failed create must
		// leave no row behind anywhere.
		assertEquals("0", one("SELECT COUNT(*) FROM CUSTOMER WHERE NAME = 'LATE COMER'"));
	}

	@Test
	void deathMarkedCustomerIsDeletedThenRevoked() throws Exception {
		// J2DEAD is active and is named as a joint holder of account ISN 9. That JOINTHOLDERS row
		// is what causes the first death mark to be refused.
		TestServer.sql("INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS) VALUES ('J2', 'J2DEAD', 801, 'LATE SMITH', 'A')",
				"INSERT INTO JOINTHOLDERS (BANK, BRANCH, JOINTHLDRCUSTID, ACCOUNTISN) VALUES ('J2', 'J2', 'J2DEAD', 9)");
		Customer customer = cust.getCustomer("J2", "J2DEAD");
		CustomerInfo info = new CustomerInfo();
		info.setBankCode("J2");
		info.setBranchCode("J2");
		info.setUserCode("OFFICER");
		info.setCustomerID("J2DEAD");
		// The same Customer object stays inside info, so the status change made on it before the
		// revoke travels with info.
		info.setCustomer(customer);
		info.setDateOfDeath(Date.valueOf("2026-12-01"));
		info.setFreezeReason("DECEASED");
		assertEquals("no.joint.holders.selected", refusal(() -> cust.performDeathMarkCustomer(info)));

		// Once the joint-holder row is gone, the same info is accepted. STATUS becomes D, and
		// DEATHMARKDETAILS records the name and the freeze reason as the reason of death.
		TestServer.sql("DELETE FROM JOINTHOLDERS WHERE BANK = 'J2'");
		cust.performDeathMarkCustomer(info);
		assertEquals("D", one("SELECT STATUS FROM CUSTOMER WHERE BANK = 'J2' AND CUSTOMERID = 'J2DEAD'"));
		assertEquals("LATE SMITH DECEASED", one("SELECT CONCAT(NAMEOFDECEASED, ' ', REASONOFDEATH) FROM DEATHMARKDETAILS WHERE CUSTOMERID = 'J2DEAD'"));

		// The revoke needs the branch date and an accounts array, empty here. It is expected to
		// put CUSTOMER back to A and to mark the death-mark row R.
		customer.setStatus("A");
		info.setBranchCurrDate(Date.valueOf("2026-12-17"));
		info.setCustomerAccts(new CustomerAccount[0]);
		cust.revokeCustomerDetail(info);
		assertEquals("A", one("SELECT STATUS FROM CUSTOMER WHERE BANK = 'J2' AND CUSTOMERID = 'J2DEAD'"));
		assertEquals("R", one("SELECT STATUS FROM DEATHMARKDETAILS WHERE CUSTOMERID = 'J2DEAD'"));
	}

	@Test
	void signaturesOfAnAccountAuthorised() throws Exception {
		// Account 902 has two U rows and one A row already authorised by EARLIER; account 903 has
		// one U row.
		TestServer.sql("INSERT INTO SIGNATUREMASTER (BANK, BRANCH, ACCOUNTISN, SIGNSRLNO, SIGNATURESTATUS, OPERATORID, AUTHORISEID) VALUES"
				+ " ('J2', 'J2', 902, 1, 'U', 'MAKER', NULL), ('J2', 'J2', 902, 2, 'U', 'MAKER', NULL), ('J2', 'J2', 903, 1, 'U', 'MAKER', NULL),"
				+ " ('J2', 'J2', 902, 3, 'A', 'MAKER', 'EARLIER')");
		// authSignPhoto is expected to touch only the U rows of the given account. Both are
		// authorised by CHECKER (a count of 2), 903 stays U, and row 3 keeps its earlier
		// authoriser.
		cust.authSignPhoto("CHECKER", 902);
		assertEquals("2", one("SELECT COUNT(*) FROM SIGNATUREMASTER WHERE ACCOUNTISN = 902 AND SIGNATURESTATUS = 'A' AND AUTHORISEID = 'CHECKER'"));
		assertEquals("U", one("SELECT SIGNATURESTATUS FROM SIGNATUREMASTER WHERE ACCOUNTISN = 903"));
		assertEquals("EARLIER", one("SELECT AUTHORISEID FROM SIGNATUREMASTER WHERE ACCOUNTISN = 902 AND SIGNSRLNO = 3"));
	}

	@Test
	void inquiryRefusesUnknownFraudAndDeletedCustomers() throws Exception {
		// J2FRAUD appears in FRAUDLIST by both name and id; J2GONE has STATUS D.
		TestServer.sql("INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS) VALUES ('J2', 'J2FRAUD', 802, 'CON MAN', 'A'),"
				+ " ('J2', 'J2GONE', 803, 'GONE AWAY', 'D')", "INSERT INTO FRAUDLIST (FRAUDNAME, CUSTOMERID) VALUES ('CON MAN', 'J2FRAUD')");
		// getCustomer still returns a customer in D status, whereas getActiveCustomer refuses the
		// unknown, the fraud-listed and the dead customer, each with its own code.
		assertEquals("GONE AWAY", cust.getCustomer("J2", "J2GONE").getName());
		assertEquals("no.cust.details.use.cust.entry", refusal(() -> cust.getActiveCustomer("J2", "J2", "J2NONE")));
		assertEquals("name.exist.in.fraud.list", refusal(() -> cust.getActiveCustomer("J2", "J2", "J2FRAUD")));
		assertEquals("cust.is.dead", refusal(() -> cust.getActiveCustomer("J2", "J2", "J2GONE")));
	}

	@Test
	void shareHolderNumberLinkedToTheCustomerBeforeTheActiveCheck() throws Exception {
		// The share member row starts without a customer id.
		TestServer.sql("DELETE FROM SHARE_MEMBER_MASTER WHERE SHARE_MEMBER_NUMBER = 'J2M1'",
				"INSERT INTO SHARE_MEMBER_MASTER (SHARE_MEMBER_NUMBER, NAME) VALUES ('J2M1', 'SHARE HOLDER')",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS) VALUES ('J2', 'J2SHARE', 804, 'SHARE HOLDER', 'A')");
		// checkActiveCustomer with a member number is expected both to return the customer and to
		// write its id into the SHARE_MEMBER_MASTER row of that number.
		assertEquals("J2SHARE", cust.checkActiveCustomer("J2", "J2SHARE", "J2M1").getCustId());
		assertEquals("J2SHARE", one("SELECT CUSTOMERID FROM SHARE_MEMBER_MASTER WHERE SHARE_MEMBER_NUMBER = 'J2M1'"));
	}

	/** updateCustomerMinimumDetails: a changed PAN saved and audited with the stored PAN as old value, the given as new. */
	@Test
	void panChangedAuditedFromStoredToGiven() throws Exception {
		// The stored PAN is OLDPAN1; the request carries only the bank, the id and NEWPAN2, so the
		// old value in the audit row has to come from the stored row.
		TestServer.sql("DELETE FROM AUDITTRAIL WHERE BANK = 'J2' AND CUSTOMERISN = 806",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS, MASTERBRANCH, PANGIRNO) VALUES ('J2', 'J2PAN', 806, 'PAN HOLDER', 'A', 'J2', 'OLDPAN1')");
		Customer customer = new Customer();
		customer.setBank("J2");
		customer.setCustId("J2PAN");
		customer.setPanGirNo("NEWPAN2");
		dm.persist.accounts.AccountDetailsInfo info = minimumDetails(customer);
		// A fresh, empty AuditTrail is handed in, and the expected audit row has COLUMNNAME
		// PanGirNo.
		cust.updateCustomerMinimumDetails(info, new dm.persist.common.AuditTrail());
		assertEquals("NEWPAN2", one("SELECT PANGIRNO FROM CUSTOMER WHERE BANK = 'J2' AND CUSTOMERID = 'J2PAN'"));
		assertEquals("OLDPAN1 NEWPAN2", one("SELECT CONCAT(OLDVALUE, ' ', NEWVALUE) FROM AUDITTRAIL WHERE BANK = 'J2' AND CUSTOMERISN = 806 AND COLUMNNAME = 'PanGirNo'"));
	}

	/** The minimum details of an existing customer of bank J2, as the clerk CLERK modifies them. */
	static dm.persist.accounts.AccountDetailsInfo minimumDetails(Customer customer) {
		// Every caller sets the Customer on it first. The share holding is an empty object rather
		// than null, and alreadyExist is true, so these are modifications of an existing customer.
		dm.persist.accounts.AccountDetailsInfo info = new dm.persist.accounts.AccountDetailsInfo();
		info.setCustomer(customer);
		info.setAlreadyExist(true);
		info.setCustShareHolding(new dm.persist.cust.CustShareHolding());
		info.setBankCode("J2");
		info.setBranchCode("J2");
		info.setUserCode("CLERK");
		info.setBranchCurrDate(Date.valueOf("2026-12-17"));
		return info;
	}

	/**
	 * Builds a PH contact; the action flag is passed through unchanged, with 0 and 2 being the
	 * values oneOfTwoContactsChanged uses.
	 */
	static dm.persist.cust.Contact contact(int srlNo, String no, int flag) {
		dm.persist.cust.Contact c = new dm.persist.cust.Contact();
		c.setContactCode("PH");
		c.setContactSerialNo(srlNo);
		c.setContactNo(no);
		c.setActionFlag(flag);
		return c;
	}

	/** updateCustomerMinimumDetails: one of two contacts changed, the other row kept, one audit row. */
	@Test
	void oneOfTwoContactsChanged() throws Exception {
		// CONTACTS starts with serial 1 as 111 and serial 2 as 222 under ISN 807.
		TestServer.sql("DELETE FROM AUDITTRAIL WHERE BANK = 'J2' AND CUSTOMERISN = 807", "DELETE FROM CONTACTS WHERE BANK = 'J2'",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS, MASTERBRANCH, PANGIRNO) VALUES ('J2', 'J2CON', 807, 'TWO PHONES', 'A', 'J2', 'PAN807')",
				"INSERT INTO CONTACTS (ISN, CONTACTCODE, CONTACTSRLNO, CONTACTNO, BANK, BRANCH, CUSTOMERID) VALUES (807, 'PH', 1, '111', 'J2', 'J2', 'J2CON'),"
						+ " (807, 'PH', 2, '222', 'J2', 'J2', 'J2CON')");
		Customer customer = new Customer();
		customer.setBank("J2");
		customer.setCustId("J2CON");
		customer.setCustIsn(807);
		customer.setPanGirNo("PAN807");
		dm.persist.accounts.AccountDetailsInfo info = minimumDetails(customer);
		// The new contacts are paired by serial with the old ones. Serial 1 is unchanged with flag
		// 0, and serial 2 goes from 222 to 333 with flag 2.
		info.setContact(contact(1, "111", 0));
		info.setContact(contact(2, "333", 2));
		info.setOldContact(contact(1, "111", 0));
		info.setOldContact(contact(2, "222", 0));
		cust.updateCustomerMinimumDetails(info, new dm.persist.common.AuditTrail());
		// Serial 1 is expected to be kept as it was and serial 2 rewritten to 333, leaving exactly
		// one ContactNo audit row.
		assertEquals("1 111 2 333", one("SELECT GROUP_CONCAT(CONTACTSRLNO, ' ', CONTACTNO ORDER BY CONTACTSRLNO SEPARATOR ' ') FROM CONTACTS WHERE BANK = 'J2'"));
		assertEquals("1", one("SELECT COUNT(*) FROM AUDITTRAIL WHERE BANK = 'J2' AND CUSTOMERISN = 807 AND COLUMNNAME = 'ContactNo'"));
	}

	/**
	 * E1 is not cleared in setUp, so each E1 test calls this first. That way the E1 tests do not
	 * depend on the order they run in. The bank is seeded with BANKWISETDS Y.
	 */
	static void setUpBankE1() throws Exception {
		TestServer.sql("DELETE FROM BANKPARAMETERS WHERE BANK = 'E1'", "DELETE FROM CUSTOMER WHERE BANK = 'E1'",
				"DELETE FROM CUSTIDFORTDS WHERE BANK = 'E1'", "DELETE FROM CUSTOMERACSFORTDS WHERE BANK = 'E1'",
				"DELETE FROM CUSTEXEMPTIONHIST WHERE BANK = 'E1'", "DELETE FROM SIGNATUREMASTER WHERE BANK = 'E1'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, PREFIX, SUFFIX, BANKWISETDS) VALUES ('E1', 'E BANK', 'E1', ' ', 'Y')");
	}

	@Test
	void nameCheckFindsExistingCustomers() throws Exception {
		setUpBankE1();
		TestServer.sql("INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS) VALUES ('E1', 'E1C1', 1501, 'E1 RAMA TRADERS', 'A'),"
				+ " ('E1', 'E1C2', 1502, 'E1 SITA STORES', 'A')");
		// Mixed case is entered while the stored name is upper case, and the call is still
		// expected to report true. An unknown name gives false; the call takes only the name.
		assertEquals(true, cust.doesEnteredCustomerExist("E1 Rama Traders"));
		assertEquals(true, cust.doesEnteredCustomerExist("E1 SITA STORES"));
		assertEquals(false, cust.doesEnteredCustomerExist("E1 NOBODY"));
	}

	/**
	 * Builds a TD account of customer E1T (ISN 1503) whose account number is its ISN as text, for
	 * example 1511 gives "1511".
	 */
	static AccountForTDS tdsAccount(long isn, double interest, double tds) {
		AccountForTDS a = new AccountForTDS();
		a.setBank("E1");
		a.setBranch("E1");
		a.setCustId("E1T");
		a.setCustIsn(1503);
		a.setAcctIsn(isn);
		a.setFinancialYear(2026);
		a.setEstimatedInterest(interest);
		a.setTdsDeducted(tds);
		a.setModule("TD");
		a.setScheme("TD1");
		a.setAcctNo(String.valueOf(isn));
		return a;
	}

	@Test
	void customerTdsTotalledFromItsAccounts() throws Exception {
		setUpBankE1();
		// The stored account rows carry interest of 100 and 200, which the assertion below shows
		// are not what the totals are taken from.
		TestServer.sql("INSERT INTO CUSTIDFORTDS (BANK, BRANCH, CUSTOMERID, CUSTOMERISN, FINANCIALYEAR, TDSCATEGORY, TAXEXEMPTED, INTEXCDSTHRSHLD)"
				+ " VALUES ('E1', NULL, 'E1T', 1503, 2026, 'GEN', 'N', 'N')",
				"INSERT INTO CUSTOMERACSFORTDS (BANK, BRANCH, CUSTOMERID, CUSTOMERISN, ACCOUNTISN, FINANCIALYEAR, ESTIMATEDINTEREST, TDSDEDUCTED) VALUES"
						+ " ('E1', 'E1', 'E1T', 1503, 1511, 2026, 100, 0), ('E1', 'E1', 'E1T', 1503, 1512, 2026, 200, 0)");
		CustomerTDS tds = new CustomerTDS();
		tds.setBank("E1");
		tds.setCustId("E1T");
		tds.setCustIsn(1503);
		tds.setFinancialYear(2026);
		tds.setTdsCategory("GEN");
		tds.setUserId("CLERK");
		tds.setCurrentDate(Date.valueOf("2026-12-17"));
		// The totals come from the accounts handed in: interest 6000 + 4500.5 = 10500.50 and TDS
		// 600 + 450 = 1050.00, both written to the CUSTIDFORTDS row.
		tds.setAcctForTDS(new AccountForTDS[] { tdsAccount(1511, 6000, 600), tdsAccount(1512, 4500.5, 450) });
		// The same CustomerTDS object is passed as both arguments.
		cust.updateAccountsForTDS(tds, tds);
		assertEquals("10500.50 1050.00", one("SELECT CONCAT(ROUND(CUSTESTIMTDINTRST, 2), ' ', ROUND(CUSTTDSDEDUCTED, 2)) FROM CUSTIDFORTDS WHERE BANK = 'E1' AND CUSTOMERISN = 1503"));

		// E1NONE has no rows in the account-wise TDS table, so the second call is refused with
		// no.acctwise.details.
		tds.setCustId("E1NONE");
		assertEquals("no.acctwise.details", refusal(() -> cust.updateAccountsForTDS(tds, tds)));
	}

	/** The signatures of one account, as the signature screens hand them in. */
	static SignatureInfo signaturesOf(long acctIsn) {
		// DDAccount serves as the concrete CustomerAccount, and only its ISN is set.
		CustomerAccount account = new dm.persist.accounts.DDAccount();
		account.setAcctIsn(acctIsn);
		Signature signature = new Signature();
		signature.setCustomerAccounts(new CustomerAccount[] { account });
		SignatureInfo info = new SignatureInfo();
		info.setSignature(signature);
		return info;
	}

	@Test
	void signatureRejectedAwaitingOnesOnly() throws Exception {
		setUpBankE1();
		// Account 1521 has two rows in S status and one in A.
		TestServer.sql("INSERT INTO SIGNATUREMASTER (BANK, BRANCH, ACCOUNTISN, SIGNSRLNO, SIGNATURESTATUS, OPERATORID) VALUES"
				+ " ('E1', 'E1', 1521, 1, 'S', 'MAKER'), ('E1', 'E1', 1521, 2, 'S', 'MAKER'), ('E1', 'E1', 1521, 3, 'A', 'MAKER')");
		SignatureInfo info = signaturesOf(1521);
		// Only the two S rows are rejected and returned. They become R, while the A row keeps its
		// status.
		assertEquals(2, cust.rejectSignatureForCust("E1", "E1", info, Date.valueOf("2026-12-17")).getSignatureArray().length);
		assertEquals("R R A", one("SELECT GROUP_CONCAT(SIGNATURESTATUS ORDER BY SIGNSRLNO SEPARATOR ' ') FROM SIGNATUREMASTER WHERE ACCOUNTISN = 1521"));
	}

	@Test
	void signaturesAwaitingAuthorisationAuthorisedByTheUser() throws Exception {
		setUpBankE1();
		TestServer.sql("INSERT INTO SIGNATUREMASTER (BANK, BRANCH, ACCOUNTISN, SIGNSRLNO, SIGNATURESTATUS, OPERATORID) VALUES"
				+ " ('E1', 'E1', 1522, 1, 'S', 'MAKER'), ('E1', 'E1', 1522, 2, 'S', 'MAKER')");
		SignatureInfo info = signaturesOf(1522);
		info.setUserCode("CHECKER2");
		// The user code on info becomes AUTHORISEID, and both S rows of 1522 turn to A.
		assertEquals(2, cust.authSignPhotoCust("E1", info).getSignatureArray().length);
		assertEquals("A CHECKER2 A CHECKER2", one("SELECT GROUP_CONCAT(SIGNATURESTATUS, ' ', AUTHORISEID ORDER BY SIGNSRLNO SEPARATOR ' ') FROM SIGNATUREMASTER WHERE ACCOUNTISN = 1522"));
	}

	/** CustCtlr.rejectCustomer: the customer back to "U", the branch's new customer rows gone; bank 'N2'. */
	@Test
	void customerRejectedBackToUnauthorised() throws Exception {
		// The N2 customer starts authorised (A) and has a CUSTOMERNEW row for branch N2.
		TestServer.sql("DELETE FROM CUSTOMER WHERE BANK = 'N2'", "DELETE FROM CUSTOMERNEW WHERE BANK = 'N2'",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, NAME, AUTHORISED, AUTHORISERID) VALUES ('N2', 'N2C1', 'REJECTED ONE', 'A', 'AUTH1')",
				"INSERT INTO CUSTOMERNEW (BANK, BRANCH, CUSTOMERID, CUSTOMERISN) VALUES ('N2', 'N2', 'N2C1', 540201)");
		dm.ejb.cust.CustCtlr ctlr = TestServer.lookup("CustCtlr");
		// rejectCustomer returns true, resets AUTHORISED to U and removes every N2 row from
		// CUSTOMERNEW.
		assertEquals(true, ctlr.rejectCustomer("N2", "N2", "N2C1"));
		assertEquals("U", one("SELECT AUTHORISED FROM CUSTOMER WHERE BANK = 'N2' AND CUSTOMERID = 'N2C1'"));
		assertEquals("0", one("SELECT COUNT(*) FROM CUSTOMERNEW WHERE BANK = 'N2'"));
	}

	/** AddModCustIdCtlr share holding added and changed (forms with the share amount, 10169 and 10166); bank 'N3'. */
	@Test
	void shareHoldingAddedAndChangedWithItsAmount() throws Exception {
		TestServer.sql("DELETE FROM CUSTSHAREHOLDING WHERE BANK = 'N3'", "DELETE FROM AUDITTRAIL WHERE BANK = 'N3'");
		dm.ejb.cust.AddModCustIdCtlr ctlr = TestServer.lookup("AddModCustIdCtlr");
		// The controller reads its keys by these exact map names; ISN is a Long and the
		// application date is passed as dd-MMM-yyyy text.
		java.util.Map<String, Object> keys = new java.util.HashMap<>();
		keys.put("ParentBank", "N3");
		keys.put("ParentBranch", "N3");
		keys.put("UserCode", "CLERK");
		keys.put("CustID", "N3C1");
		keys.put("ISN", Long.valueOf(540301));
		keys.put("ApplicationDate", "17-Dec-2026");
		java.util.Map<String, Object> share = new java.util.HashMap<>();
		share.put("ShareHolderType", "A");
		share.put("ShareHolderNo", "SH1");
		share.put("AppliedDate", "01-Dec-2026");
		share.put("NoOfShares", Integer.valueOf(10));
		share.put("ShareAmount", Double.valueOf(1000));
		assertEquals(true, ctlr.addCustomerShareHolding(share, keys));
		String row = "SELECT CONCAT(SHAREHOLDERNO, ' ', NOOFSHARES, ' ', ROUND(SHAREAMOUNT)) FROM CUSTSHAREHOLDING WHERE BANK = 'N3' AND CUSTOMERISN = 540301";
		assertEquals("SH1 10 1000", one(row));
		// Copying share leaves the original map holding the old values, which
		// modifyCustomerShareHolding takes as its first argument, while the copy carries 15 shares
		// and 1500.
		java.util.Map<String, Object> changed = new java.util.HashMap<>(share);
		changed.put("NoOfShares", Integer.valueOf(15));
		changed.put("ShareAmount", Double.valueOf(1500));
		assertEquals(true, ctlr.modifyCustomerShareHolding(share, changed, keys));
		assertEquals("SH1 15 1500", one(row));
	}

	/** AddModCustIdCtlr: the insurance policy on a customer's security entered; bank 'CI'. */
	@Test
	void insurancePolicyEnteredForTheCustomersSecurity() throws Exception {
		TestServer.sql("DELETE FROM INSURANCE WHERE BANK = 'CI'");
		// The DHash keys are mixed case, as in Policydate and Expirydate, and are passed exactly
		// as written. The premium is a Double.
		dm.ejb.utils.DHash policy = new dm.ejb.utils.DHash();
		policy.put("CustomerISN", Long.valueOf(540421));
		policy.put("Bank", "CI");
		policy.put("CustomerID", "CIC1");
		policy.put("SecurityCode", "HYP");
		policy.put("PolicyNo", "FIRE-9");
		policy.put("Policydate", Date.valueOf("2026-12-01"));
		policy.put("Expirydate", Date.valueOf("2027-11-30"));
		policy.put("PremiumAmt", Double.valueOf(1250));
		policy.put("PremiumDet", "STOCK IN GODOWN");
		policy.put("Assign", "Y");
		assertEquals(true, ((dm.ejb.cust.AddModCustIdCtlr) TestServer.lookup("AddModCustIdCtlr")).addInsurance(policy));
		// The stored row is expected to keep the security code, both dates, the premium 1250 and
		// the Y of Assign.
		assertEquals("HYP 2026-12-01 2027-11-30 1250 Y", one("SELECT SECURITYCODE || ' ' || TO_CHAR(POLICYDATE, 'YYYY-MM-DD') || ' ' || TO_CHAR(EXPIRYDATE, 'YYYY-MM-DD') || ' '"
				+ " || ROUND(PREMIUMAMOUNT) || ' ' || ASSIGNTOBANK FROM INSURANCE WHERE BANK = 'CI' AND CUSTOMERISN = 540421 AND POLICYNO = 'FIRE-9'"));
	}

	/**
	 * Builds a K2 FD account from the customer ISN: for ISN 1 the account number is "511", the
	 * account ISN is 510001 and the customer id is K2C1. The strCatogory key is passed as spelled.
	 */
	static dm.ejb.utils.DHash tdsDetails(long custIsn, double holiday, double newInt, String consAddInt) {
		dm.ejb.utils.DHash details = new dm.ejb.utils.DHash();
		details.putString("strBank", "K2");
		details.putString("strBranch", "K2");
		details.putString("strModule", "FD");
		details.putString("strScheme", "FD1");
		details.putString("strAcctNo", "51" + custIsn);
		details.put("lngAccountISN", new Long(510000 + custIsn));
		details.putString("strCustId", "K2C" + custIsn);
		details.put("lngCustIsn", new Long(custIsn));
		details.putString("strCatogory", "GEN");
		details.put("dblHolidayAmt", new Double(holiday));
		details.put("dblNewIntAmt", new Double(newInt));
		details.put("intFinancialYear", new Integer(2026));
		details.putDate("dtCurrDate", Date.valueOf("2026-12-17"));
		details.put("consAddIntForTds", consAddInt);
		details.put("orgCustIdForTds", "N");
		return details;
	}

	@Test
	void customerMarkedWhenInterestPassesTheTdsThreshold() throws Exception {
		// Three IND customers each have 38000 already paid and payable against a 40000 limit on
		// the IND rate row. Customer 3 is tax exempted (Y).
		TestServer.sql("DELETE FROM CUSTIDFORTDS WHERE BANK = 'K2'", "DELETE FROM TDSRATEMASTER WHERE BANK = 'K2'",
				"INSERT INTO CUSTIDFORTDS (BANK, CUSTOMERID, CUSTOMERISN, FINANCIALYEAR, TDSCATEGORY, TAXEXEMPTED, INTEXCDSTHRSHLD, CUSTINTPDANDPYBL) VALUES"
						+ " ('K2', 'K2C1', 1, 2026, 'IND', 'N', 'N', 38000), ('K2', 'K2C2', 2, 2026, 'IND', 'N', 'N', 38000),"
						+ " ('K2', 'K2C3', 3, 2026, 'IND', 'Y', 'N', 38000)",
				"INSERT INTO TDSRATEMASTER (BANK, TDSCATEGORY, EFFECTIVEDATE, TDSRATE, THRESHOLDLMT, WOPANTDSRATE) VALUES ('K2', 'IND', DATE '2026-04-01', 10, 40000, 20)");
		dm.ejb.common.CalculateCtlr calculate = TestServer.lookup("CalculateCtlr");
		// For customer 1 with consAddInt Y, 38000 + 1500 + 1000 = 40500 passes 40000. The call
		// returns 1.0 and marks INTEXCDSTHRSHLD Y.
		assertEquals(1.0, calculate.updateCustIdForTds(tdsDetails(1, 1500, 1000, "Y")));
		// Same amounts with consAddInt N, and customer 3 (exempted), are each expected to return
		// 0.0 and stay N.
		assertEquals(0.0, calculate.updateCustIdForTds(tdsDetails(2, 1500, 1000, "N")));
		assertEquals(0.0, calculate.updateCustIdForTds(tdsDetails(3, 1500, 1000, "Y")));
		assertEquals("Y N N", one("SELECT GROUP_CONCAT(INTEXCDSTHRSHLD ORDER BY CUSTOMERISN SEPARATOR ' ') FROM CUSTIDFORTDS WHERE BANK = 'K2'"));
	}

	@Test
	void loanAccountsOfCustomerWithOverdueThenInstalments() throws Exception {
		// Module TL has product type TL and SB has DD. The customer holds a TL loan at -9000 and
		// an SB account at 700, and the loan's schedule has pending amounts of 500 and 250 before
		// the day and 1000 after it.
		TestServer.sql("DELETE FROM BANKPARAMETERS WHERE BANK = 'R0'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'R0'",
				"DELETE FROM CUSTOMER WHERE BANK = 'R0'", "DELETE FROM MODULETYPES WHERE BANK = 'R0'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'R0'", "DELETE FROM REPAYMENTSCHDACHIST WHERE BANK = 'R0'",
				"DELETE FROM LOANINSTALLMENTS WHERE BANK = 'R0'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, DATEFORMAT) VALUES ('R0', 'R BANK', 'dd/MM/yyyy')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY) VALUES ('R0', 'R001', DATE '2026-12-17')",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME) VALUES ('R0', 'R0C1', 560001, 'FARMER ONE')",
				"INSERT INTO MODULETYPES (BANK, MODULE, PRODUCTTYPE) VALUES ('R0', 'TL', 'TL'), ('R0', 'SB', 'DD')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, LOCALLEDGERBALANCE) VALUES"
						+ " ('R0', 'R001', 'TL', 'AGR', '0000000001', 560011, 560001, -9000), ('R0', 'R001', 'SB', 'SB1', '0000000002', 560012, 560001, 700)",
				"INSERT INTO REPAYMENTSCHDACHIST (BANK, BRANCH, ACCOUNTISN, REPAYMENTDATE, RECOVERPENDINGAMT) VALUES"
						+ " ('R0', 'R001', 560011, DATE '2026-10-01', 500), ('R0', 'R001', 560011, DATE '2026-11-01', 250),"
						+ " ('R0', 'R001', 560011, DATE '2027-01-01', 1000)",
				"INSERT INTO LOANINSTALLMENTS (BANK, BRANCH, ACCOUNTISN, INSTSRNO, INSTDATE, INSTAMT, INSTCREDIT, INSTBALANCE) VALUES"
						+ " ('R0', 'R001', 560011, 1, DATE '2026-11-01', 1000, 750, 250), ('R0', 'R001', 560011, 2, DATE '2027-01-01', 1000, 0, 1000),"
						+ " ('R0', 'R001', 560011, 3, DATE '2027-02-01', 1000, 0, 1000)");

		// Only the TL account is expected back. Its overdue amount is 500 + 250 = 750, taken from
		// the schedule rows due before the day, and its overdue date is that of the earliest of
		// them.
		CustomerAccount[] loans = cust.fetchLoanInfoOfCustAccts("R0", "R0C1", Date.valueOf("2026-12-17")).getCustAccounts();
		assertEquals(1, loans.length);
		assertEquals("TL 0000000001 560011", loans[0].getModule() + " " + loans[0].getAcctNo() + " " + loans[0].getAcctIsn());
		assertEquals(-9000.0, loans[0].getLocalLedgerBalance());
		assertEquals(750.0, loans[0].getOverdueAmount());
		assertEquals(Date.valueOf("2026-10-01"), loans[0].getOverdueDate());

		// The third argument is the customer ISN 560001, not the account ISN.
		dm.persist.loans.LoanInstallments[] inst = cust.fetchLoanInstallmentInfo("R0", "R001", 560001);
		assertEquals(3, inst.length);
		assertEquals(Date.valueOf("2026-11-01"), inst[0].getInstdate());
		// The instalment due before the day shows its 250 balance as pending. The first one after
		// the day counts as current (1000), and the later one as future (1000).
		assertEquals("250.0 0.0 0.0 | 0.0 1000.0 0.0 | 0.0 0.0 1000.0",
				inst[0].getPendingInstBal() + " " + inst[0].getCurrInstBal() + " " + inst[0].getFutureInstBal() + " | "
						+ inst[1].getPendingInstBal() + " " + inst[1].getCurrInstBal() + " " + inst[1].getFutureInstBal() + " | "
						+ inst[2].getPendingInstBal() + " " + inst[2].getCurrInstBal() + " " + inst[2].getFutureInstBal());
	}

	@Test
	void deathMarkInquiryByAccountGivesItsCustomerAndMemo() throws Exception {
		// The account key is all the inquiry gets. Customer, scheme name, memo and address are
		// found from that account's row.
		TestServer.sql("DELETE FROM CUSTOMER WHERE BANK = 'AM'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'AM'", "DELETE FROM ADDRESSES WHERE BANK = 'AM'",
				"DELETE FROM BRANCHPARAMETERS WHERE BANK = 'AM'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'AM'", "DELETE FROM MODULETYPES WHERE BANK = 'AM'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'AM'", "DELETE FROM ACCOUNTMEMO WHERE BANK = 'AM'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME) VALUES ('AM', 'INQ BANK')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY) VALUES ('AM', 'AM', 'MAIN', DATE '2026-12-17')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('AM', 'SB', 'SAVINGS', 'DD')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED) VALUES ('AM', 'AM', 'SB', 'SB', 'SAVINGS GENERAL', 'Y')",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS, MASTERBRANCH, ADDRESSFORCORR) VALUES ('AM', 'AMCUST', 700931, 'SUNIL RAO', 'A', 'AM', 1)",
				"INSERT INTO ADDRESSES (BANK, BRANCH, ISN, SRLNO, ADDRESSTYPE, CITY) VALUES ('AM', 'AM', 700931, 1, 'R', 'PUNE')",
				"INSERT INTO ACCOUNTMEMO (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, MEMO, UPDATEDBY, EVENTNO)"
						+ " VALUES ('AM', 'AM', 'SB', 'SB', '700031', 700031, 'KYC DONE:2026', 'M', 0)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, CUSTOMERISN, ACCOUNTSTATUS, CURRENCYCODE,"
						+ " FREEZECODE, NAMELONG) VALUES ('AM', 'AM', 'SB', 'SB', '700031', 700031, 'AMCUST', 700931, 'A', 'INR', 'N', 'SUNIL RAO')");
		CustomerInfo info = new CustomerInfo();
		info.setBankCode("AM");
		info.setBranchCode("AM");
		info.setAcctKey(new dm.persist.accounts.AccountKey("AM", "AM", "SB", "SB", "700031"));
		info = cust.getCustomerDetails(info);
		// The memo is expected back cut at its colon, and the city comes from the ADDRESSES row
		// whose SRLNO equals the customer's ADDRESSFORCORR (1).
		assertEquals("AMCUST SAVINGS GENERAL KYC DONE PUNE 1", info.getCustomerID() + " " + info.getSchemeName() + " " + info.getOldMemo() + " "
				+ info.getAddress().getCity() + " " + info.getCustomerAccts().length);
	}
}
