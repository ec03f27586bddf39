/*
 * Drives the deployed customer controllers (creation, death marking, deletion, joint-holder and
 * partner search, and the AddModCustIdCtlr save methods) against the database, then reads the
 * results back as text through DataCtlr. Each test clears and seeds rows under its own bank code,
 * so tests do not read each other's rows. Static helpers build the DHash inputs the save methods
 * read, and one() turns a single-value query into a string for assertEquals. setUp must run before
 * one() is used, because one() needs the DataCtlr it looks up.
 */
package dm.ejb.cust;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Customer creation through the deployed CustCtlr, its dates given as Oracle's date text; bank 'A1'. Death marking,
 * deletion and the joint-holder search through their controllers; banks 'AA', 'AB', 'AD' (and 'AO', 'AW'). */
class CustCtlrJobsTest {

	/**
	 * Looked up once in setUp and shared by the tests that need it; other tests look up their
	 * controllers themselves.
	 */
	static CustCtlr cust;
	static DataCtlr data;

	@BeforeAll
	static void setUp() throws Exception {
		cust = TestServer.lookup("CustCtlr");
		data = TestServer.lookup("DataCtlr");
		// Only bank 'A1' is cleared here; the other tests clear their own banks before seeding.
		TestServer.sql("DELETE FROM CUSTOMER WHERE BANK = 'A1'");
	}

	/**
	 * Returns column 1 of the first row as a string, or null when there are no rows. Any further
	 * rows are ignored, so queries that could match several rows aggregate them or sort them
	 * first.
	 */
	static String one(String sql) throws Exception {
		RowSet rs = data.getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	@Test
	void customerCreatedKeepsItsDates() throws Exception {
		Hashtable<String, Object> parameter = new Hashtable<>();
		parameter.put("Bank", "A1");
		parameter.put("Branch", "A1");
		parameter.put("UserCode", "CLERK");
		parameter.put("CustID", "A1CUST1");
		parameter.put("CustISN", 1201L);
		// The branch's current day is given as text; the assertions below expect both DATECREATED
		// and TIMECREATED to read back as this day.
		parameter.put("BranchCurrentDay", "17-Dec-2026");
		Hashtable<String, Object> customer = new Hashtable<>();
		customer.put("Agent", "N");
		customer.put("CustType", "I");
		customer.put("CustName", "ASHA RAO");
		customer.put("Vip", "N");
		customer.put("DateOfBirth", "05-MAR-1980");
		customer.put("Mstatus", "M");
		// Month names are given in mixed case, with a two-digit year here. The expected 2005-02-10
		// shows '05' read as 2005.
		customer.put("MarriageAniversary", "10-feb-05");
		customer.put("NoOfDependent", 2);
		customer.put("Occupation", "TEACHER");
		customer.put("MotherName", "LATA");
		customer.put("SpouseName", "RAVI");
		customer.put("EmployedWith", "G");
		customer.put("NameOfEmployer", "SCHOOL");
		customer.put("EmployerDet", "TOWN");
		customer.put("ProfessionCode", "01");
		customer.put("BusinessType", "S");
		customer.put("IncomeSlabMax", 500000.0);
		cust.addNewCustomer(parameter, customer);

		assertEquals("2026-12-17 1980-03-05 2005-02-10 2026-12-17", one("SELECT TO_CHAR(DATECREATED, 'YYYY-MM-DD') || ' ' || TO_CHAR(DATEOFBIRTH, 'YYYY-MM-DD')"
				+ " || ' ' || TO_CHAR(MARRIAGEANIVERSARY, 'YYYY-MM-DD') || ' ' || TO_CHAR(TIMECREATED, 'YYYY-MM-DD')"
				+ " FROM CUSTOMER WHERE BANK = 'A1' AND CUSTOMERID = 'A1CUST1'"));
		// Compares DATE columns with text literals, so the database must convert 'DD-MON-YYYY'
		// text, in any case, to dates.
		assertEquals("ASHA RAO", one("SELECT NAME FROM CUSTOMER WHERE BANK = 'A1' AND DATECREATED = '17-DEC-2026' AND DATEOFBIRTH < '1-Jan-1981'"));
	}

	@Test
	void accountHolderDeathMarkedWithTheAccountFrozenAndMemoed() throws Exception {
		// Seeds one active customer with one SB account, after clearing every table that death
		// marking writes to.
		TestServer.sql("DELETE FROM CUSTOMER WHERE BANK = 'AA'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'AA'",
				"DELETE FROM DEATHMARKDETAILS WHERE BANK = 'AA'", "DELETE FROM FREEZEREGISTER WHERE BANK = 'AA'", "DELETE FROM ACCOUNTMEMO WHERE BANK = 'AA'",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS) VALUES ('AA', 'AADEAD', 700901, 'LATE KUMAR', 'A')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, CUSTOMERISN, ACCOUNTSTATUS, CURRENCYCODE,"
						+ " LOCALLEDGERBALANCE) VALUES ('AA', 'AA', 'SB', 'SB', '700001', 700001, 'AADEAD', 700901, 'A', 'INR', 500)");
		DHash death = new DHash();
		// From is 'Account' here; the customer-level test further down passes 'Customer' with
		// per-account maps instead of the single account keys below.
		death.putString("From", "Account");
		death.putString("strBankDeath", "AA");
		death.putString("strBranchDeath", "AA");
		death.putString("strUserCodeDeath", "OFFICER");
		death.putSQLDate("strCurrentDtDeath", Date.valueOf("2026-12-17"));
		death.putString("strCustId", "AADEAD");
		death.putLong("lngCustomerISN", 700901);
		death.putString("strNameofDcd", "LATE KUMAR");
		death.put("deathDate", Date.valueOf("2026-12-01"));
		death.putString("strReason", "DECEASED");
		death.putString("strModule", "SB");
		death.putString("strScheme", "SB");
		death.putString("strAccountNo", "700001");
		death.putLong("lngAccountISN", 700001);
		death.putString("strMemo", "HOLDER DECEASED");
		death.putString("Locker", "NO");
		death.putString("strLocker", "");
		((DeathCtlr) TestServer.lookup("DeathCtlr")).deathMarkCustomer(death);

		// Death marking is expected to touch five tables: customer status 'D', a death row with
		// name and date, freeze code 'T' on the account, a freeze register row, and the memo.
		assertEquals("D", one("SELECT STATUS FROM CUSTOMER WHERE BANK = 'AA' AND CUSTOMERID = 'AADEAD'"));
		assertEquals("LATE KUMAR 2026-12-01", one("SELECT CONCAT(NAMEOFDECEASED, ' ', TO_CHAR(DATEOFDEATH, 'YYYY-MM-DD')) FROM DEATHMARKDETAILS WHERE BANK = 'AA'"));
		assertEquals("T", one("SELECT FREEZECODE FROM ACCOUNTMASTER WHERE ACCOUNTISN = 700001"));
		assertEquals("F T DECEASED", one("SELECT CONCAT(ACTION, ' ', FREEZETYPE, ' ', REASON) FROM FREEZEREGISTER WHERE BANK = 'AA'"));
		assertEquals("HOLDER DECEASED", one("SELECT MEMO FROM ACCOUNTMEMO WHERE ACCOUNTISN = 700001"));
	}

	@Test
	void customerDeletedBecomesUnusableWithItsAuditRow() throws Exception {
		// One multi-row INSERT seeds an active customer and one already marked dead ('D').
		TestServer.sql("DELETE FROM CUSTOMER WHERE BANK = 'AB'", "DELETE FROM AUDITTRAIL WHERE BANK = 'AB'",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS, MASTERBRANCH) VALUES ('AB', 'ABGONE', 700902, 'GONE', 'A', 'AB'),"
						+ " ('AB', 'ABDEAD', 700904, 'LATE', 'D', 'AB')");
		DelModCustIDCtlr delete = TestServer.lookup("DelModCustIDCtlr");
		assertEquals("A", delete.getCustomerStatus("AB", "ABGONE"));
		// A death-marked customer is refused with a message naming that state, instead of a status
		// being returned.
		assertTrue(assertThrows(Exception.class, () -> delete.getCustomerStatus("AB", "ABDEAD")).getMessage().contains("already Death Marked"));
		delete.delCustomer("AB", "AB", "ABGONE", "OFFICER", "A");
		assertEquals("U", one("SELECT STATUS FROM CUSTOMER WHERE CUSTOMERID = 'ABGONE'"));
		// The deletion is audited as the STATUS column moving from 'A' to 'U', with the given user
		// as authoriser.
		assertEquals("STATUS A U OFFICER", one("SELECT CONCAT(COLUMNNAME, ' ', OLDVALUE, ' ', NEWVALUE, ' ', AUTHORISERID) FROM AUDITTRAIL WHERE BANK = 'AB'"));
	}

	@Test
	void jointHoldersAndPartnersOfAnAccountWithTheirCustomers() throws Exception {
		// The same customer is seeded as joint holder of SB account 700004 and as partner ('P',
		// designation 'MD') of CA account 700005.
		TestServer.sql("DELETE FROM CUSTOMER WHERE BANK = 'AD'", "DELETE FROM JOINTHOLDERS WHERE BANK = 'AD'", "DELETE FROM PARTNERSOFFICIALS WHERE BANK = 'AD'",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS) VALUES ('AD', 'ADJOINT', 700903, 'MEERA JOSHI', 'A')",
				"INSERT INTO JOINTHOLDERS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, JOINTHOLDERSRLNO, JOINTHLDRCUSTID, JOINTHLDRCUSTISN)"
						+ " VALUES ('AD', 'AD', 'SB', 'SB', '700004', 700004, 1, 'ADJOINT', 700903)",
				"INSERT INTO PARTNERSOFFICIALS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, PARTNERCUSTID, PARTNERISN, NAME, DESIGNATION, RPRSNTVTYPE)"
						+ " VALUES ('AD', 'AD', 'CA', 'CA', '700005', 700005, 'ADJOINT', 1, 'MEERA JOSHI', 'MD', 'P')");
		SearchJtHldPntOffCtlr search = TestServer.lookup("SearchJtHldPntOffCtlr");
		Hashtable<String, Object> account = new Hashtable<>();
		account.put("Bank", "AD");
		account.put("Branch", "AD");
		account.put("Module", "SB");
		account.put("Scheme", "SB");
		account.put("AccountNo", "700004");
		// Each joint holder comes back as a [customer id, name] list, compared here through
		// toString.
		assertEquals("[[ADJOINT, MEERA JOSHI]]", search.getJointHolders(account).toString());
		// Element 5 of the detail list keys the holder's account ISNs by a 1-based suffix, as in
		// DeathCtlr.getAccountDetails.
		assertEquals(700004L, ((Hashtable) search.getJointHolderDetails("ADJOINT", "AD").get(5)).get("AccountISN1"));
		// The same map is reused: bank and branch stay, and only module, scheme and account switch
		// to the partner's CA account.
		account.put("Module", "CA");
		account.put("Scheme", "CA");
		account.put("AccountNo", "700005");
		assertEquals("[[ADJOINT, MEERA JOSHI, MD, P]]", search.getParthers(account).toString());
		// A partner id with no PARTNERSOFFICIALS row must make the call throw.
		assertThrows(Exception.class, () -> search.getPartnerOfficialDetails("NOBODY", "AD"));
	}

	@Test
	void customerDeathMarkedFreezesEachOfItsAccounts() throws Exception {
		// Seeds one customer owning two accounts, SB 700051 and CA 700052.
		TestServer.sql("DELETE FROM CUSTOMER WHERE BANK = 'AO'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'AO'", "DELETE FROM DEATHMARKDETAILS WHERE BANK = 'AO'",
				"DELETE FROM FREEZEREGISTER WHERE BANK = 'AO'", "DELETE FROM ACCOUNTMEMO WHERE BANK = 'AO'",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS) VALUES ('AO', 'AODEAD', 700951, 'LATE RAO', 'A')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, CUSTOMERISN, ACCOUNTSTATUS, CURRENCYCODE) VALUES"
						+ " ('AO', 'AO', 'SB', 'SB', '700051', 700051, 'AODEAD', 700951, 'A', 'INR'), ('AO', 'AO', 'CA', 'CA', '700052', 700052, 'AODEAD', 700951, 'A', 'INR')");
		DeathCtlr death = TestServer.lookup("DeathCtlr");
		ArrayList accounts = death.getAccountDetails("AO", "AODEAD");
		// Element 5 is copied into a new Hashtable, so the CustomerISN keys added next do not
		// change the map held in the returned list. Suffixes 1 and 2 match the two accounts
		// listed.
		Hashtable<String, Object> isns = new Hashtable<>((Hashtable) accounts.get(5));
		isns.put("CustomerISN1", 700951L);
		isns.put("CustomerISN2", 700951L);
		DHash customer = new DHash();
		customer.putString("From", "Customer");
		customer.putString("strBankDeath", "AO");
		customer.putString("strBranchDeath", "AO");
		customer.putString("strUserCodeDeath", "OFFICER");
		customer.putSQLDate("strCurrentDtDeath", Date.valueOf("2026-12-17"));
		customer.putString("strCustId", "AODEAD");
		customer.putLong("lngCustomerISN", 700951);
		customer.putString("strNameofDcd", "LATE RAO");
		customer.putString("strReason", "DECEASED");
		customer.putString("strMemo", "DECEASED");
		customer.putString("Locker", "NO");
		customer.putString("strLocker", "");
		// Gives, separated by '|', the suffixes 1 and 2 used by the keys of the four maps below;
		// the assertions expect both accounts frozen.
		customer.putString("strQuery", "1|2");
		customer.put("htblModule", accounts.get(2));
		customer.put("htblScheme", accounts.get(3));
		customer.put("htblAcctNo", accounts.get(4));
		customer.put("htblAcctISN", isns);
		death.deathMarkCustomer(customer);

		assertEquals("D", one("SELECT STATUS FROM CUSTOMER WHERE BANK = 'AO'"));
		// MIN and MAX check both account numbers without depending on the order the accounts were
		// returned in.
		assertEquals("700051 700052", one("SELECT MIN(ACCOUNTNO) || ' ' || MAX(ACCOUNTNO) FROM FREEZEREGISTER WHERE BANK = 'AO'"));
		assertEquals("2", one("SELECT COUNT(*) FROM ACCOUNTMASTER WHERE BANK = 'AO' AND FREEZECODE = 'T'"));
	}

	@Test
	void accountsDeathMarkedByNumberAreFrozenAndEachFreezeRecorded() throws Exception {
		// Only accounts are seeded for 'AW'; no CUSTOMER row exists for AWDEAD.
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'AW'", "DELETE FROM FREEZEREGISTER WHERE BANK = 'AW'",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, CUSTOMERISN, ACCOUNTSTATUS, CURRENCYCODE) VALUES"
						+ " ('AW', 'AW', 'SB', 'SB', '700071', 700071, 'AWDEAD', 700971, 'A', 'INR'), ('AW', 'AW', 'CA', 'CA', '700072', 700072, 'AWDEAD', 700971, 'A', 'INR')");
		// Reasons are keyed by account number, one for each entry in the vector below.
		Hashtable<String, String> reasons = new Hashtable<>();
		reasons.put("700071", "DECEASED");
		reasons.put("700072", "DECEASED");
		Vector<String> accounts = new Vector<>(List.of("700071", "700072"));
		((DeathCtlr) TestServer.lookup("DeathCtlr")).performDeathMarking(accounts, reasons, new Vector<>(), "OFFICER", "AW", "AW", "AW");

		assertEquals("2", one("SELECT COUNT(*) FROM ACCOUNTMASTER WHERE BANK = 'AW' AND FREEZECODE = 'T'"));
		// one() returns only the first row, so ORDER BY ACCOUNTNO makes this the 700071 row.
		assertEquals("700071 F T DECEASED OFFICER", one("SELECT ACCOUNTNO || ' ' || ACTION || ' ' || FREEZETYPE || ' ' || REASON || ' ' || OPERATORID"
				+ " FROM FREEZEREGISTER WHERE BANK = 'AW' ORDER BY ACCOUNTNO"));
		// Exactly one freeze register row per account is expected.
		assertEquals("2", one("SELECT COUNT(*) FROM FREEZEREGISTER WHERE BANK = 'AW'"));
	}

	/** The account header AddModCustIdCtlr's insert...Details methods read: bank, branch, module, scheme, account. */
	static DHash accountHeader(String bank, long accountIsn) {
		// Branch is set equal to bank, and the account number is the ISN as text. dtCurrentDate is
		// the date the joint-holder test expects as DATEOFENTRY.
		DHash account = new DHash();
		account.putString("strBank", bank);
		account.putString("strBranch", bank);
		account.putString("strModule", "SB");
		account.putString("strScheme", "SB");
		account.putString("strAccountNo", String.valueOf(accountIsn));
		account.putLong("lngAccountISN", accountIsn);
		account.putString("strCustomerId", bank + "HOLDER");
		account.putString("strUserCode", "CLERK");
		account.putDate("dtCurrentDate", Date.valueOf("2026-12-17"));
		return account;
	}

	/**
	 * Every nominee built here shares the same guardian, ISN 710990 born 2012-04-09, and only
	 * name, minor flag and ISN differ.
	 */
	static DHash nominee(String name, String minor, long custIsn) {
		DHash nominee = new DHash();
		nominee.putString("strNomTitle", "MS");
		nominee.putString("strCustomerName", name);
		nominee.putString("strCustId", "XN" + custIsn);
		nominee.putLong("lngCustISN", custIsn);
		nominee.putString("strNomRelation", "DAUGHTER");
		nominee.putString("strNomMinor", minor);
		nominee.putString("strNomRegistrationNo", "REG" + custIsn);
		nominee.putInt("intGuardDOBDay", 0);
		nominee.putString("strRelationWithMinor", "MOTHER");
		nominee.putString("strGuardCustomerName", "SITA RAO");
		nominee.putString("strGuardCustId", "XN710990");
		nominee.putLong("lngGuardCustISN", 710990);
		nominee.putDate("dtRegDate", Date.valueOf("2026-12-01"));
		nominee.putDate("dtGuardDOB", Date.valueOf("2012-04-09"));
		return nominee;
	}

	/** AddModCustIdCtlr.insertNomineeDetails: the account's nominees saved to NOMINEESMST, numbered, a second call
	 * replacing the first set; bank 'XN'. */
	@Test
	void nomineesOfAnAccountSavedReplacingTheEarlierSet() throws Exception {
		TestServer.sql("DELETE FROM NOMINEESMST WHERE BANK = 'XN'");
		AddModCustIdCtlr ctlr = TestServer.lookup("AddModCustIdCtlr");
		ArrayList<DHash> nominees = new ArrayList<>();
		nominees.add(nominee("ASHA RAO", "N", 710901));
		nominees.add(nominee("USHA RAO", "Y", 710902));
		// The controller reports success with true; the empty list is passed as its third
		// argument.
		assertTrue(ctlr.insertNomineeDetails(accountHeader("XN", 710001), nominees, new ArrayList()));
		String rows = "SELECT GROUP_CONCAT(NOMINEESERIAL || ' ' || NOMINEENAME || ' ' || NOMINEECUSTISN || ' ' || MINOR || ' '"
				+ " || TO_CHAR(DATEREGISTRATION, 'YYYY-MM-DD') || ' ' || TO_CHAR(NOMINEEDOB, 'YYYY-MM-DD') ORDER BY NOMINEESERIAL SEPARATOR ', ')"
				+ " FROM NOMINEESMST WHERE BANK = 'XN' AND ACCOUNTISN = 710001";
		// Serials follow list order. The minor nominee (USHA, 'Y') is expected stored with the
		// guardian's ISN 710990, not its own 710902, and NOMINEEDOB holds the guardian's
		// 2012-04-09 for both rows.
		assertEquals("1 ASHA RAO 710901 N 2026-12-01 2012-04-09, 2 USHA RAO 710990 Y 2026-12-01 2012-04-09", one(rows));
		nominees.remove(0);
		// After dropping ASHA, the second call must leave only USHA, renumbered 1: the earlier set
		// is replaced, not added to.
		assertTrue(ctlr.insertNomineeDetails(accountHeader("XN", 710001), nominees, new ArrayList()));
		assertEquals("1 USHA RAO 710990 Y 2026-12-01 2012-04-09", one(rows));
	}

	/** AddModCustIdCtlr.insertNominee: a nominee whose name has an apostrophe added to NOMINEES (A), numbered, then
	 * modified (M) in place; bank 'XN'. */
	@Test
	void nomineeWithAnApostropheInTheNameAddedThenModified() throws Exception {
		TestServer.sql("DELETE FROM NOMINEES WHERE BANK = 'XN'");
		AddModCustIdCtlr ctlr = TestServer.lookup("AddModCustIdCtlr");
		DHash nominee = accountHeader("XN", 710003);
		// strTemp 'A' adds the nominee; later the same DHash is resent with 'M' to modify it.
		nominee.putString("strTemp", "A");
		nominee.putString("strNmCustId", "XN710903");
		nominee.putLong("strNmCustISN", 710903);
		nominee.putString("strTitle", "MR");
		nominee.putString("strNmName", "ANIL D'SOUZA");
		nominee.putString("strRelation", "SON");
		nominee.putString("strMinor", "N");
		nominee.putString("strNmregNo", "REG710903");
		// Dates are given here as text, unlike the DHash dates used by insertNomineeDetails.
		nominee.putString("dtReg", "01-Dec-2026");
		nominee.putString("dtDob", "09-Apr-2000");
		nominee.putString("strGrdTitle", " ");
		nominee.putString("strGrdName", " ");
		nominee.putString("strRlnWithMinor", " ");
		nominee.putString("strGuardian", "0");
		ctlr.insertNominee(nominee);
		String rows = "SELECT GROUP_CONCAT(NOMINEESERIAL || ' ' || TITLE || ' ' || NOMINEENAME || ' ' || RELATION || ' ' || NOMINEECUSTISN || ' '"
				+ " || TO_CHAR(DATEREGISTRATION, 'YYYY-MM-DD') || ' ' || TO_CHAR(NOMINEEDOB, 'YYYY-MM-DD') SEPARATOR ', ')"
				+ " FROM NOMINEES WHERE BANK = 'XN' AND ACCOUNTISN = 710003";
		// The apostrophe is expected back unchanged, and this first nominee of the account is
		// numbered 1.
		assertEquals("1 MR ANIL D'SOUZA SON 710903 2026-12-01 2000-04-09", one(rows));
		nominee.putString("strTemp", "M");
		// Serial 1 picks the row written by the add. The modify call gives the customer ISN as
		// text, where the add gave a long.
		nominee.putLong("lngSrlNo", 1);
		nominee.putString("strNmCustISN", "710903");
		nominee.putString("strTitle", "MS");
		nominee.putString("strNmName", "ANITA D'SOUZA");
		nominee.putString("strRelation", "DAUGHTER");
		ctlr.insertNominee(nominee);
		// Still one row with serial 1 and unchanged dates, so the modify updated the row in place.
		assertEquals("1 MS ANITA D'SOUZA DAUGHTER 710903 2026-12-01 2000-04-09", one(rows));
	}

	static DHash jointHolder(long custIsn, String minor, long guardianIsn, String extAccountNo) {
		DHash holder = new DHash();
		holder.putString("strCustomerName", "JOSHI " + custIsn);
		holder.putString("strCustomerID", "XJ" + custIsn);
		holder.putLong("lngCustISN", custIsn);
		holder.putString("strOperateFlag", "J");
		holder.putString("strSigCaptured", "N");
		holder.putString("strNomMinor", minor);
		holder.putString("strRelationWithMinor", "FATHER");
		holder.putString("strGuardCustomerName", "RAM JOSHI");
		holder.putLong("lngGuardCustISN", guardianIsn);
		holder.putDate("dtGuardDOB", Date.valueOf("2014-06-20"));
		holder.putString("strExtModule", "SB");
		holder.putString("strExtScheme", "SB");
		holder.putString("strExtAccountNo", extAccountNo);
		return holder;
	}

	/** AddModCustIdCtlr.insertJointHolderDetails: the account's joint holders saved to JOINTHOLDERSMST, numbered, with
	 * the guardian of a minor and the holder's own account; bank 'XJ'. */
	@Test
	void jointHoldersOfAnAccountSavedWithTheirGuardianAndAccount() throws Exception {
		TestServer.sql("DELETE FROM JOINTHOLDERSMST WHERE BANK = 'XJ'");
		AddModCustIdCtlr ctlr = TestServer.lookup("AddModCustIdCtlr");
		ArrayList<DHash> holders = new ArrayList<>();
		// The first holder is an adult with guardian ISN 0 and the text "null" as its own account
		// number; the second is a minor with guardian 711990 and account 711002.
		holders.add(jointHolder(711901, "N", 0, "null"));
		holders.add(jointHolder(711902, "Y", 711990, "711002"));
		assertTrue(ctlr.insertJointHolderDetails(accountHeader("XJ", 711001), holders, new ArrayList()));
		// Expected: serials follow list order and DATEOFENTRY is the header's date. The minor's
		// birth date is printed only for MINOR 'Y'. Guardian ISN 0 reads back as NULL ('-'), and
		// the "null" account number is stored as a blank, shown as "[ ]".
		assertEquals("1 XJ711901 J 2026-12-17 N - [ ], 2 XJ711902 J 2026-12-17 Y 2014-06-20 711990 [711002]", one("SELECT GROUP_CONCAT(JOINTHOLDERSRLNO"
				+ " || ' ' || JOINTHLDRCUSTID || ' ' || OPERATEFLAG || ' ' || TO_CHAR(DATEOFENTRY, 'YYYY-MM-DD') || ' ' || MINOR || ' '"
				+ " || DECODE(MINOR, 'Y', TO_CHAR(MINORDOB, 'YYYY-MM-DD') || ' ', '') || NVL(CAST(GUARDIANISN AS CHAR), '-') || ' [' || JONACCOUNTNO || ']'"
				+ " ORDER BY JOINTHOLDERSRLNO SEPARATOR ', ') FROM JOINTHOLDERSMST WHERE BANK = 'XJ' AND ACCOUNTISN = 711001"));
	}

	/** AddModCustIdCtlr.insertGuarantorDetails: the account's guarantors saved to GUARANTORSMST with their income,
	 * shares and dates, a second call replacing the first set; bank 'XG'. */
	@Test
	void guarantorsOfAnAccountSavedReplacingTheEarlierSet() throws Exception {
		TestServer.sql("DELETE FROM GUARANTORSMST WHERE BANK = 'XG'");
		AddModCustIdCtlr ctlr = TestServer.lookup("AddModCustIdCtlr");
		DHash guarantor = new DHash();
		guarantor.putString("strCustomerName", "VIJAY NAIR");
		guarantor.putString("strCustomerID", "XG712901");
		guarantor.putLong("lngCustISN", 712901);
		guarantor.putString("strExtModule", "null");
		guarantor.putString("strEmployeeName", "STEEL WORKS");
		guarantor.putDouble("dblSalaryIncome", 45000);
		guarantor.putDouble("dblNetWorth", 900000);
		// Given with surrounding spaces; the expected row has "A" between single spaces, so the
		// value is saved trimmed.
		guarantor.putString("strShareHolderType", " A ");
		guarantor.putString("strShareHolderNo", "SH7");
		guarantor.putInt("intNoOfShare", 25);
		guarantor.putDate("dtAFMYear", Date.valueOf("2020-03-31"));
		guarantor.putDate("dtBirthDate", Date.valueOf("1975-08-15"));
		ArrayList<DHash> guarantors = new ArrayList<>();
		guarantors.add(guarantor);
		guarantors.add((DHash) guarantor.clone());
		// The second guarantor differs only in ISN 712902. Every other column matches, so MAX over
		// the joined text gives the same string for either row.
		guarantors.get(1).putLong("lngCustISN", 712902);
		assertTrue(ctlr.insertGuarantorDetails(accountHeader("XG", 712001), guarantors, new ArrayList()));
		// ROUND turns the double salary and net worth into whole numbers, so 45000.0 compares as
		// 45000.
		String rows = "SELECT COUNT(*) || ' ' || MIN(GUARANTORISN) || ' ' || MAX(GUARANTORNAME || ' ' || CUSTOMERID || ' ' || EMPLOYERNAME || ' '"
				+ " || ROUND(SALARY) || ' ' || ROUND(NETWORTH) || ' ' || SHAREHOLDERTYPE || ' ' || SHAREHOLDERNO || ' ' || NOOFSHARES || ' '"
				+ " || TO_CHAR(DATEOFBIRTH, 'YYYY-MM-DD') || ' ' || TO_CHAR(AFMDATE, 'YYYY-MM-DD')) FROM GUARANTORSMST WHERE BANK = 'XG' AND ACCOUNTISN = 712001";
		// Count 2 and lowest ISN 712901 show both guarantors were saved.
		assertEquals("2 712901 VIJAY NAIR XG712901 STEEL WORKS 45000 900000 A SH7 25 1975-08-15 2020-03-31", one(rows));
		guarantors.remove(0);
		assertTrue(ctlr.insertGuarantorDetails(accountHeader("XG", 712001), guarantors, new ArrayList()));
		// After the second call only 712902 remains, so the earlier set was replaced.
		assertEquals("1 712902 VIJAY NAIR XG712901 STEEL WORKS 45000 900000 A SH7 25 1975-08-15 2020-03-31", one(rows));
	}

	/** AddModCustIdCtlr.insertGuardianDetails: a minor account's guardian saved to ACMINORSMST, the minor's birth date
	 * kept for a natural guardian (N), the court order date for a legal one (L), a second call replacing the first;
	 * bank 'XM'. */
	@Test
	void guardianOfAMinorAccountSavedThenReplaced() throws Exception {
		TestServer.sql("DELETE FROM ACMINORSMST WHERE BANK = 'XM'");
		AddModCustIdCtlr ctlr = TestServer.lookup("AddModCustIdCtlr");
		DHash guardian = new DHash();
		guardian.putString("strCustomerID", "XM713901");
		guardian.putLong("lngCustISN", 713901);
		guardian.putString("strCustomerName", "LATA IYER");
		guardian.putString("strExtAccountNo", "713002");
		guardian.putString("strNatureOfGuardian", "N");
		guardian.putString("strSourceOfFund", "SALARY");
		guardian.putString("strRelationship", "MOTHER");
		guardian.putString("strTitle", "MRS");
		guardian.putString("strReference", "REF1");
		guardian.putDate("dtCourtOrderDate", Date.valueOf("2025-01-10"));
		guardian.putDate("dtDOB", Date.valueOf("2015-09-05"));
		ArrayList<DHash> guardians = new ArrayList<>();
		guardians.add(guardian);
		assertTrue(ctlr.insertGuardianDetails(accountHeader("XM", 713001), guardians, new ArrayList()));
		String rows = "SELECT GROUP_CONCAT(NATUREOFGUARDIAN || ' ' || GUARDIANTITLE || ' ' || GUARDIANNAME || ' ' || GUARDIANISN || ' ' || RELATION"
				+ " || ' ' || NVL(TO_CHAR(DATEOFBIRTH, 'YYYY-MM-DD'), '-') || ' ' || NVL(TO_CHAR(COURTORDERDT, 'YYYY-MM-DD'), '-') || ' ' || ACMACCOUNTNO)"
				+ " FROM ACMINORSMST WHERE BANK = 'XM' AND ACCOUNTISN = 713001";
		// For a natural guardian ('N') the minor's birth date is kept and the court order date
		// left empty, though both were given. ACMACCOUNTNO holds strExtAccountNo.
		assertEquals("N MRS LATA IYER 713901 MOTHER 2015-09-05 - 713002", one(rows));
		// The DHash is already in the list, so changing it here changes what the second call
		// saves.
		guardian.putString("strNatureOfGuardian", "L");
		assertTrue(ctlr.insertGuardianDetails(accountHeader("XM", 713001), guardians, new ArrayList()));
		// For a legal guardian ('L') the birth date becomes empty and the court order date is
		// kept, in the same single row.
		assertEquals("L MRS LATA IYER 713901 MOTHER - 2025-01-10 713002", one(rows));
	}

	static DHash partner(long custIsn, String designation, java.util.Date dob) {
		DHash partner = new DHash();
		partner.putString("strCustomerID", "XP" + custIsn);
		partner.putLong("lngCustISN", custIsn);
		partner.putString("strCustomerName", "PARTNER " + custIsn);
		partner.putString("strType", "P");
		partner.putString("strDesignation", designation);
		partner.putString("strOperator", "Y");
		partner.putString("strSigncap", "N");
		partner.putDate("dtDOB", dob);
		// Net worth is put under the key intWorth, as a double; the assertion rounds it back to
		// 250000.
		partner.putDouble("intWorth", 250000);
		return partner;
	}

	/** AddModCustIdCtlr.insertPartnerOfficialDetails: a firm account's partners saved to PARTNERSOFFICIALSMST, numbered,
	 * a birth date left empty when the screen's "no date" is given; bank 'XP'. */
	@Test
	void partnersOfAFirmAccountSavedNumbered() throws Exception {
		TestServer.sql("DELETE FROM PARTNERSOFFICIALSMST WHERE BANK = 'XP'");
		AddModCustIdCtlr ctlr = TestServer.lookup("AddModCustIdCtlr");
		ArrayList<DHash> partners = new ArrayList<>();
		partners.add(partner(714901, "MD", Date.valueOf("1970-02-14")));
		// The deprecated constructor adds 1900 to its year argument, so this asks for year 0,
		// month 0, day 0. The expected '-' shows this birth date saved as NULL.
		partners.add(partner(714902, "CFO", new java.util.Date(-1900, 0, 0)));
		assertTrue(ctlr.insertPartnerOfficialDetails(accountHeader("XP", 714001), partners, new ArrayList()));
		// Serials follow list order, and only the second partner's birth date is empty.
		assertEquals("1 PARTNER 714901 XP714901 MD P Y 1970-02-14 250000, 2 PARTNER 714902 XP714902 CFO P Y - 250000", one("SELECT GROUP_CONCAT(SERIALNO"
				+ " || ' ' || NAME || ' ' || PARTNERCUSTID || ' ' || DESIGNATION || ' ' || RPRSNTVTYPE || ' ' || OPERATOR || ' '"
				+ " || NVL(TO_CHAR(DATEOFBIRTH, 'YYYY-MM-DD'), '-') || ' ' || ROUND(NETWORTH) ORDER BY SERIALNO SEPARATOR ', ')"
				+ " FROM PARTNERSOFFICIALSMST WHERE BANK = 'XP' AND ACCOUNTISN = 714001"));
	}

	/** AddModCustIdCtlr.insertPartnerOfficialDetails: a partner whose name has an apostrophe saved as given; bank 'XP'. */
	@Test
	void partnerWithAnApostropheInTheNameSaved() throws Exception {
		// Only account 714002 is cleared, so the rows the previous test saved under 714001 stay
		// untouched.
		TestServer.sql("DELETE FROM PARTNERSOFFICIALSMST WHERE BANK = 'XP' AND ACCOUNTISN = 714002");
		AddModCustIdCtlr ctlr = TestServer.lookup("AddModCustIdCtlr");
		ArrayList<DHash> partners = new ArrayList<>();
		partners.add(partner(714903, "MD", Date.valueOf("1970-02-14")));
		partners.get(0).putString("strCustomerName", "ANIL D'SOUZA");
		assertTrue(ctlr.insertPartnerOfficialDetails(accountHeader("XP", 714002), partners, new ArrayList()));
		// The name is expected back with its apostrophe; the account has one row, so one() reads
		// all of it.
		assertEquals("1 ANIL D'SOUZA MD", one("SELECT SERIALNO || ' ' || NAME || ' ' || DESIGNATION FROM PARTNERSOFFICIALSMST"
				+ " WHERE BANK = 'XP' AND ACCOUNTISN = 714002"));
	}

	/** AddModCustIdCtlr.getPersonalInfo: the customer's personal details read from its row; bank 'CP7'. */
	@Test
	void personalDetailsOfACustomerRead() throws Exception {
		TestServer.sql("DELETE FROM CUSTOMER WHERE BANK = 'CP7'",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, CUSTOMERISN, NAME, STATUS, OCCUPATION, PANGIRNO) VALUES ('CP7', 'CP7C1', 990471, 'MEENA RAO', 'A', 'TEACHER', 'ABCPR1234K')");
		// Arguments are customer id, bank, then ISN. The result maps column OCCUPATION to key
		// Occupation and PANGIRNO to key PanNo.
		Hashtable<?, ?> details = ((AddModCustIdCtlr) TestServer.lookup("AddModCustIdCtlr")).getPersonalInfo("CP7C1", "CP7", 990471);
		assertEquals("TEACHER ABCPR1234K", details.get("Occupation") + " " + details.get("PanNo"));
	}

	/** AddModCustIdCtlr.addContactsDet (Map form): a customer's contact added, numbered after the one it has, and audited; bank 'CP8'. */
	@Test
	void contactOfACustomerAddedNumberedAndAudited() throws Exception {
		// The customer already has contact serial 1 under code 'PH'.
		TestServer.sql("DELETE FROM CONTACTS WHERE BANK = 'CP8'", "DELETE FROM AUDITTRAIL WHERE BANK = 'CP8'",
				"INSERT INTO CONTACTS (ISN, CONTACTCODE, CONTACTSRLNO, CONTACTNO, BANK, BRANCH, CUSTOMERID) VALUES (990481, 'PH', 1, '020111', 'CP8', 'CP8', 'CP8C1')");
		java.util.HashMap<String, Object> contact = new java.util.HashMap<>();
		contact.put("ContactCode", "MO");
		contact.put("ContactNo", "9800012345");
		contact.put("AppliedDate", "17-Dec-2026");
		java.util.HashMap<String, Object> session = new java.util.HashMap<>();
		session.put("ParentBank", "CP8");
		session.put("ParentBranch", "CP8");
		session.put("UserCode", "CLERK");
		session.put("CustID", "CP8C1");
		session.put("ISN", 990481L);
		// The session's ISN 990481 matches the existing contact row, and the date is given as
		// text.
		assertTrue(((AddModCustIdCtlr) TestServer.lookup("AddModCustIdCtlr")).addContactsDet(contact, session));
		// The new 'MO' contact gets serial 2 although it is the first 'MO' contact. Numbering runs
		// on from the customer's existing contacts, across codes.
		assertEquals("2 9800012345", one("SELECT CONTACTSRLNO || ' ' || CONTACTNO FROM CONTACTS WHERE BANK = 'CP8' AND CONTACTCODE = 'MO'"));
		// The audit row names table 'Contacts' and carries the new serial 2.
		assertEquals("1", one("SELECT COUNT(*) FROM AUDITTRAIL WHERE BANK = 'CP8' AND TABLENAME = 'Contacts' AND SERIALNO = 2"));
	}

	/** AddModCustIdCtlr.addPartnerOfficial: a firm account's partner added, numbered 1, and true returned; bank 'CP9'. */
	@Test
	void partnerOfficialAddedReportsSuccess() throws Exception {
		TestServer.sql("DELETE FROM PARTNERSOFFICIALS WHERE BANK = 'CP9'");
		Hashtable<String, Object> partner = new Hashtable<>();
		partner.put("AccountNumber", "990491");
		partner.put("AccountISN", 990491L);
		partner.put("RType", "P");
		partner.put("Designation", "PARTNER");
		partner.put("Name", "RAVI SHAH");
		partner.put("OperateFlag", "Y");
		partner.put("SignatureCaptured", "N");
		// The birth date is given as ISO text, and the net worth as an Integer.
		partner.put("strDateOfBirth", "1970-01-15");
		partner.put("PartnerISN", 990492L);
		partner.put("Networth", 500000);
		partner.put("PartnerCustID", "CP9C2");
		Hashtable<String, Object> user = new Hashtable<>();
		user.put("ParentBank", "CP9");
		user.put("ParentBranch", "CP9");
		user.put("Module", "CA");
		user.put("Scheme", "CA1");
		user.put("UserCode", "CLERK");
		assertTrue(((AddModCustIdCtlr) TestServer.lookup("AddModCustIdCtlr")).addPartnerOfficial(partner, user));
		// No partner exists for this account, so the new one is numbered 1.
		assertEquals("1 RAVI SHAH", one("SELECT SERIALNO || ' ' || NAME FROM PARTNERSOFFICIALS WHERE BANK = 'CP9' AND ACCOUNTISN = 990491"));
	}

	/** A customer's loan from another bank modified: its period changed in CUSTLOANAVAILED, the change in the audit trail; bank 'CO6'. */
	@Test
	void loanAvailedElsewhereModifiedAndAudited() throws Exception {
		TestServer.sql("DELETE FROM CUSTLOANAVAILED WHERE BANK = 'CO6'", "DELETE FROM AUDITTRAIL WHERE BANK = 'CO6'",
				"INSERT INTO CUSTLOANAVAILED (BANK, CUSTOMERISN, LOANBANK, LOANBRANCH, LOANCODE, LOANPERIODMONTHS, LOANEXPIRYYEAR)"
						+ " VALUES ('CO6', 990461, 'SBI', 'MAIN', 'HL', 12, 2030)");
		Hashtable<String, Object> old = new Hashtable<>();
		old.put("LoanCode", "HL");
		old.put("LoanBank", "SBI");
		old.put("LoanBranch", "MAIN");
		old.put("LoanPeriodMonths", 12);
		old.put("LoanExpiryYear", 2030);
		// The copy differs from the old values only in LoanPeriodMonths, 12 to 24.
		Hashtable<String, Object> changed = new Hashtable<>(old);
		changed.put("LoanPeriodMonths", 24);
		Hashtable<String, Object> session = new Hashtable<>();
		session.put("ParentBank", "CO6");
		session.put("ParentBranch", "CO6");
		session.put("UserCode", "CLERK");
		session.put("CustID", "CO6C1");
		session.put("ISN", 990461L);
		session.put("ApplicationDate", "17-Dec-2026");
		AddModCustIdCtlr cust = TestServer.lookup("AddModCustIdCtlr");
		// Both the old and the changed values are passed, together with the session's bank,
		// customer ISN and date.
		assertTrue(cust.modifyCustomerLoanAvailed(old, changed, session));
		assertEquals("24", one("SELECT LOANPERIODMONTHS FROM CUSTLOANAVAILED WHERE BANK = 'CO6'"));
		// Exactly one audit row for table 'CustomerLoanAvailed' is expected from this change.
		assertEquals("1", one("SELECT COUNT(*) FROM AUDITTRAIL WHERE BANK = 'CO6' AND TABLENAME = 'CustomerLoanAvailed'"));
	}
}
