/*
 * Checks jobs of the common module against deployed beans obtained through TestServer. Each test
 * seeds its own rows with raw SQL, calls one or more beans, and reads the outcome back through the
 * shared DataCtlr. setUp runs once and prepares bank J1 with two branches, a restricted password
 * and one user. The password is stored in the form that hash produces, so stored values can be
 * compared with it. The tests share that user row, and two of them change it: one changes its
 * password and logs it out, the other moves it to branch J2.
 */
package dm.ejb.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.bean.common.IMainMgr;
import dm.bean.mmaint.IMMaintMgr;
import dm.common.DMEjbException;
import dm.common.DMException;
import dm.ejb.accounts.AccValCtlr;
import dm.ejb.utils.LockAttrib;
import dm.ejb.utils.LockHandleCtlr;
import dm.persist.admin.LockRows;
import dm.persist.accounts.AccountKey;
import dm.persist.common.AuditTrail;
import dm.persist.common.ExchangeRate;
import dm.persist.common.LockInfo;
import dm.persist.common.User;

import java.security.MessageDigest;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** Jobs of the common module through the deployed beans; bank 'J1'. */
class CommonJobsTest {

	static DataCtlr data;

	/**
	 * Rebuilds the stored password form: the MD5 digest of the text's platform-default bytes, then
	 * the SHA-1 of that 16-byte digest, Base64-encoded. The 20-byte SHA-1 result always encodes to
	 * 28 characters, the last being '=' padding.
	 */
	static String hash(String password) throws Exception {
		return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(MessageDigest.getInstance("MD5").digest(password.getBytes())));
	}

	/**
	 * Runs once before all tests, so the J1 rows it seeds are shared by them. Deletes come before
	 * inserts so that a rerun against the same database starts from the same state.
	 */
	@BeforeAll
	static void setUp() throws Exception {
		data = TestServer.lookup("DataCtlr");
		// Bank J1 asks for at least 2 letters and 2 digits in a password. Branch J2 exists so the
		// user can be moved there later. The user starts with LOGGEDINSTATUS 'L', so the change
		// logOut makes is visible.
		TestServer.sql("DELETE FROM USERMASTER WHERE PARENTBANK = 'J1'", "DELETE FROM USERBRHIST WHERE BANK = 'J1'",
				"DELETE FROM BRANCHPARAMETERS WHERE BANK = 'J1'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'J1'",
				"DELETE FROM PSWDRESTRICTIONS WHERE USERCODE = 'J1USER'", "DELETE FROM AUDITTRAIL WHERE BANK = 'J1'",
				"DELETE FROM LOCKTABLE WHERE BANK = 'J1'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'J1'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, MINCHARSINPSWD, MINNUMSINPSWD) VALUES ('J1', 'JOB BANK', 2, 2)",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY) VALUES ('J1', 'J1', 'MAIN', SYSDATE)",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY) VALUES ('J1', 'J2', 'CITY', SYSDATE)",
				"INSERT INTO PSWDRESTRICTIONS (USERCODE, NOTALLOWEDPSWD) VALUES ('J1USER', 'bank123')",
				"INSERT INTO USERMASTER (USERCODE, PASSWORD, NAMELONG, PARENTBANK, PARENTBRANCH, GROUPCODE, ACTIVE, ISDBA, ISSUPERDBA, LOGGEDINSTATUS)"
						+ " VALUES ('J1USER', '" + hash("secret") + "', 'JOB USER', 'J1', 'J1', 'G1', 'A', 'N', 'N', 'L')");
	}

	/** The message key of the DMEjbException a bean call ends in (the container wraps it in a RemoteException). */
	static String refusal(Executable call) {
		// Any Exception satisfies assertThrows, since a bean's refusal can arrive wrapped. The
		// loop then walks the cause chain to the first DMEjbException.
		Throwable t = assertThrows(Exception.class, call);
		// If no DMEjbException is found, t ends at the innermost cause, and the cast below throws
		// ClassCastException, so the test errors instead of passing.
		while (!(t instanceof DMEjbException) && t.getCause() != null)
			t = t.getCause();
		return ((DMEjbException) t).getCode();
	}

	/**
	 * Returns the first column of the first row as text, or null when the query returns no rows.
	 * Later rows are ignored, which the ORDER BY queries below rely on to pick their top row.
	 */
	static String one(String sql) throws Exception {
		RowSet rs = data.getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	@Test
	void passwordChangeAndLogOut() throws Exception {
		MenuSysCtlr menu = TestServer.lookup("MenuSysCtlr");
		Date today = new Date(System.currentTimeMillis());
		// Each refusal is checked by message text. None of them may change the stored password,
		// since the accepted change below still gives the seeded old password.
		Exception wrongOld = assertThrows(Exception.class, () -> menu.changePassword("J1USER", "guess", "abc12", today));
		assertTrue(wrongOld.getMessage().contains("does not match"));
		// 'BANK123' differs from the restricted 'bank123' only in case and is still expected to be
		// refused.
		Exception restricted = assertThrows(Exception.class, () -> menu.changePassword("J1USER", "secret", "BANK123", today));
		assertTrue(restricted.getMessage().contains("Not Allowed"));
		// 'abcd1' has four letters but one digit, where the bank asks for two.
		Exception fewDigits = assertThrows(Exception.class, () -> menu.changePassword("J1USER", "secret", "abcd1", today));
		assertTrue(fewDigits.getMessage().contains("2 Numeral"));

		// 'abc12' meets both minimums, with three letters and two digits.
		menu.changePassword("J1USER", "secret", "abc12", today);
		// The stored hash is expected in upper case, so hash's Base64 text is upper-cased before
		// the comparison.
		assertEquals(hash("abc12").toUpperCase(), one("SELECT PASSWORD FROM USERMASTER WHERE USERCODE = 'J1USER'"));
		menu.logOut("J1USER");
		assertEquals("N", one("SELECT LOGGEDINSTATUS FROM USERMASTER WHERE USERCODE = 'J1USER'"));
	}

	@Test
	void userMovedToAnotherBranchAndGroupWithHistory() throws Exception {
		IMMaintMgr mmaint = TestServer.lookup("IMMaintMgr");
		// Bank J9 does not hold the user, so the refusal's message key is dug out of the wrapped
		// exception.
		assertEquals("user.not.present.in.bank", refusal(() -> mmaint.validateUserCode("J9", "J1USER")));
		// For the right bank the user comes back with the parent branch seeded by setUp.
		assertEquals("J1", mmaint.validateUserCode("J1", "J1USER").getUser().getParentBranch());

		User user = new User();
		user.setUserCode("J1USER");
		user.setParentBranch("J2");
		user.setGroupCode("G2");
		user.setNatureOfUser("D");
		AuditTrail trail = new AuditTrail();
		trail.setBank("J1");
		trail.setBranch("J1");
		trail.setOperatorId("ADMIN");
		// The user is sent with a new branch, a new group and nature of user 'D'. The audit trail
		// names the bank, the branch and the operator.
		mmaint.updateUserMaster(user, trail);

		// The expected 'Y' for ISDBA, where setUp stored 'N', comes from this update. Branch and
		// group are taken from the User sent.
		assertEquals("J2 G2 Y", one("SELECT CONCAT(PARENTBRANCH, ' ', GROUPCODE, ' ', ISDBA) FROM USERMASTER WHERE USERCODE = 'J1USER'"));
		// The move from J1 to J2 is expected to leave a history row holding both the old and the
		// new branch.
		assertEquals("J1 J2", one("SELECT CONCAT(OLDPARENTBRANCH, ' ', NEWPARENTBRANCH) FROM USERBRHIST WHERE USERCODE = 'J1USER'"));
		// J7 was never inserted into BRANCHPARAMETERS, so the same update is expected to be
		// refused. The trail object is reused unchanged.
		user.setParentBranch("J7");
		assertEquals("invalid.branch", refusal(() -> mmaint.updateUserMaster(user, trail)));
	}

	@Test
	void auditTrailRowsTakeTheNextSerialOfTheirBranch() throws Exception {
		IMainMgr main = TestServer.lookup("IMainMgr");
		// Two audit rows for the same bank and branch, told apart only by OLDVALUE. Each insert is
		// expected to report one row written.
		for (String value : new String[] { "OLD", "NEW" }) {
			AuditTrail trail = new AuditTrail();
			trail.setBank("J1");
			trail.setBranch("J1");
			trail.setModule("SB");
			trail.setOldValue(value);
			trail.setOperatorId("ADMIN");
			assertEquals(1, main.insertAuditTrail(trail));
		}
		// The two serials differ by exactly one, so each insert took the next serial of its
		// branch. For example, if the first got 17, the second got 18. The difference comes back
		// as text because one returns strings.
		assertEquals("1", one("SELECT MAX(SERIALNO) - MIN(SERIALNO) FROM AUDITTRAIL WHERE BANK = 'J1' AND OLDVALUE IN ('OLD', 'NEW')"));
		// The row with the bank's highest serial is expected to be the one inserted last.
		assertEquals("NEW", one("SELECT OLDVALUE FROM AUDITTRAIL WHERE BANK = 'J1' ORDER BY SERIALNO DESC"));
	}

	/**
	 * Builds a lock request on handle J1-ACCT-1. Bank, branch, transaction type and handle are the
	 * same for every caller, so only the user varies.
	 */
	static LockAttrib lock(String user) {
		LockAttrib attrib = new LockAttrib();
		attrib.strBank = "J1";
		attrib.strBranch = "J1";
		attrib.strUser = user;
		attrib.strTransactionType = "CASH";
		attrib.strHandleID = "J1-ACCT-1";
		return attrib;
	}

	@Test
	void lockIsHeldUntilItsOwnerReleasesIt() throws Exception {
		// Two separate lookups act as two lock holders on the same handle.
		LockHandleCtlr first = TestServer.lookup("LockHandleCtlr");
		LockHandleCtlr second = TestServer.lookup("LockHandleCtlr");
		assertTrue(first.obtainLock(lock("TELLER1")));
		// The first holder locks the same handle again with the user code in lower case and is
		// still accepted. Case is not expected to matter for the owner.
		assertTrue(first.obtainLock(lock("teller1")));
		// While the first holder keeps the handle, the second is refused with a message key. This
		// exception is caught directly as a DMException, with no unwrapping.
		DMException held = assertThrows(DMException.class, () -> second.obtainLock(lock("TELLER2")));
		assertEquals("obtain.lock.failed.1param", held.getCode());
		// A release by the holder that never got the lock must leave the owner's LOCKTABLE row in
		// place.
		second.releaseLock();
		assertEquals("TELLER1", one("SELECT USERCODE FROM LOCKTABLE WHERE HANDLEID = 'J1-ACCT-1'"));

		// After the owner releases, no row remains (one gives null), and the second holder can
		// then take the handle.
		first.releaseLock();
		assertEquals(null, one("SELECT USERCODE FROM LOCKTABLE WHERE HANDLEID = 'J1-ACCT-1'"));
		assertTrue(second.obtainLock(lock("TELLER2")));
		second.releaseLock();
	}

	@Test
	void accountStatusValidation() throws Exception {
		// Account 101 has status 'D' and account 102 has status 'L'. setUp already cleared J1's
		// accounts, so these ISNs are free.
		TestServer.sql("INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, CLOSINGDATE) VALUES"
				+ " ('J1', 'J1', 'SB', 'SB', '101', 101, 'D', DATE '2026-01-31'), ('J1', 'J1', 'SB', 'SB', '102', 102, 'L', DATE '2026-01-31')");
		AccValCtlr accVal = TestServer.lookup("AccValCtlr");
		// chkAccStatus is given the account row itself as a RowSet read through DataCtlr, not an
		// account key. Status 'D' is expected to be refused as dormant, while 102 passes with
		// true.
		assertEquals("dormant.acct", refusal(() -> accVal.chkAccStatus(data.getRowSet("SELECT * FROM ACCOUNTMASTER WHERE BANK = 'J1' AND ACCOUNTISN = 101"))));
		assertTrue(accVal.chkAccStatus(data.getRowSet("SELECT * FROM ACCOUNTMASTER WHERE BANK = 'J1' AND ACCOUNTISN = 102")));
	}

	/** A group added on a menu gets every entry of it, then its rights set entry by entry; bank 'A1', menu 'A1MENU'. */
	@Test
	void groupAddedWithMenuRights() throws Exception {
		// Menu A1MENU has one top entry, 101 (parent 0, MENUENTRY 'Y'), with two children under
		// it, 102 and 103.
		TestServer.sql("DELETE FROM MENUSTRUCTURE WHERE MENUCODE = 'A1MENU'", "DELETE FROM GROUPMASTER WHERE BANK = 'A1'",
				"DELETE FROM USRGRPPERMISSIONS WHERE BANK = 'A1'",
				"INSERT INTO MENUSTRUCTURE (MENUCODE, PARENTENTRY, DISPLAYORDER, CHILDENTRY, MENUENTRY) VALUES ('A1MENU', 0, 1, 101, 'Y'),"
						+ " ('A1MENU', 101, 1, 102, 'N'), ('A1MENU', 101, 2, 103, 'N')");
		MenuSysCtlr menu = TestServer.lookup("MenuSysCtlr");
		// Adding the group is expected to set its default menu and grant all three entries of that
		// menu, hence the count of 3 with OPTIONALLOWED 'Y'.
		menu.addGroup("A1", "A1TELLER", "TELLERS", "A1MENU");
		assertEquals("A1MENU", one("SELECT DEFAULTMENUCODE FROM GROUPMASTER WHERE BANK = 'A1' AND GROUPCODE = 'A1TELLER'"));
		assertEquals("3", one("SELECT COUNT(*) FROM USRGRPPERMISSIONS WHERE BANK = 'A1' AND USRGRPCODE = 'A1TELLER' AND OPTIONALLOWED = 'Y'"));

		// setUserPermissions gets a list built in this order: the entries being set, the subset of
		// them to allow, then a table naming operator, bank and group under fixed keys.
		Vector<Long> entries = new Vector<>();
		entries.add(102L);
		entries.add(103L);
		Vector<Long> selected = new Vector<>();
		selected.add(102L);
		Hashtable<String, String> group = new Hashtable<>();
		group.put("strUserCode", "ADMIN");
		group.put("Bank", "A1");
		group.put("UserGroupCode", "A1TELLER");
		ArrayList<Object> permissions = new ArrayList<>();
		permissions.add(entries);
		permissions.add(selected);
		permissions.add(group);
		menu.setUserPermissions(permissions);
		// Only 103, listed but not selected, turns to 'N'. 102 stays allowed, and 101 was not
		// listed, so it keeps the 'Y' from addGroup. GROUP_CONCAT folds all the rows into one
		// string so that one can read them.
		assertEquals("101Y 102Y 103N", one("SELECT GROUP_CONCAT(CONCAT(ENTRYNO, OPTIONALLOWED) ORDER BY ENTRYNO SEPARATOR ' ') FROM USRGRPPERMISSIONS"
				+ " WHERE BANK = 'A1' AND USRGRPCODE = 'A1TELLER'"));
	}

	@Test
	void nextNumberReservedFromTheBranchSequence() throws Exception {
		// Sequence B of branch C1 is seeded at 41 and sequence T at 7.
		TestServer.sql("DELETE FROM SEQUENCENUMBERS WHERE BANK = 'C1'",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('C1', 'C1', 'B', 41), ('C1', 'C1', 'T', 7)");
		// Each call returns the last number plus one and stores it: B gives 42 and then 43, while
		// T gives 8 on its own count. Type Z has no row and is expected to throw, leaving B stored
		// at 43.
		assertEquals(42, data.getNextNo("B", "C1", "C1"));
		assertEquals(43, data.getNextNo("B", "C1", "C1"));
		assertEquals(8, data.getNextNo("T", "C1", "C1"));
		assertThrows(Exception.class, () -> data.getNextNo("Z", "C1", "C1"));
		assertEquals("43", one("SELECT LASTSRLNO FROM SEQUENCENUMBERS WHERE BANK = 'C1' AND SEQUENCETYPE = 'B'"));
	}

	/**
	 * One account entry of a database lock: its ISN and the update count the caller read it with.
	 */
	static LockRows lockRow(long isn, long numUpdates) {
		LockRows row = new LockRows();
		row.setAcctIsn(isn);
		row.setNumUpdates(numUpdates);
		return row;
	}

	/**
	 * A batch-prefixed lock request for bank and branch C1. buildHandleID derives the handle from
	 * these fields, and the test relies on keys '1' and '2' giving different handles.
	 */
	static LockInfo lockInfo(String keys) {
		LockInfo info = new LockInfo();
		info.setBankCode("C1");
		info.setBranchCode("C1");
		info.setPrefix(LockInfo.PREFIX_BATCH);
		info.setKeys(keys);
		return info;
	}

	@Test
	void databaseLockTakesTheAccountsAsReadAndRefusesAStaleRead() throws Exception {
		// Accounts 9101 and 9102 are seeded with update counts 3 and 5. LOCKROWS left from earlier
		// runs under handles beginning CSC1C1 are cleared.
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'C1'", "DELETE FROM LOCKROWS WHERE HANDLEID LIKE 'CSC1C1%'",
				"DELETE FROM BRANCHPARAMETERS WHERE BANK = 'C1'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY) VALUES ('C1', 'C1', 'MAIN', DATE '2026-12-17')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, NOOFUPDATES) VALUES"
						+ " ('C1', 'C1', 'SB', '001', '1', 9101, 3), ('C1', 'C1', 'SB', '001', '2', 9102, 5)");
		IMainMgr main = TestServer.lookup("IMainMgr");
		LockInfo first = lockInfo("1");
		String handle = first.buildHandleID();
		// Each row carries the count the account was seeded with, that is, a fresh read.
		LockRows[] rows = { lockRow(9101, 3), lockRow(9102, 5) };
		for (LockRows row : rows)
			row.setHandleId(handle);
		// A successful lock is expected to raise each account's count by one, 3 to 4 and 5 to 6.
		// The same new counts are recorded in LOCKROWS under the handle.
		main.obtainDataBaseLock(first, rows);
		assertEquals("4 6", one("SELECT GROUP_CONCAT(NOOFUPDATES ORDER BY ACCOUNTISN SEPARATOR ' ') FROM ACCOUNTMASTER WHERE BANK = 'C1'"));
		assertEquals("4 6", one("SELECT GROUP_CONCAT(NOOFUPDATES ORDER BY ACCOUNTISN SEPARATOR ' ') FROM LOCKROWS WHERE HANDLEID = '" + handle + "'"));

		LockInfo second = lockInfo("2");
		// Account 9101 is presented with count 3, but it now holds 4, so this is a stale read.
		LockRows stale = lockRow(9101, 3);
		stale.setHandleId(second.buildHandleID());
		// The refused lock must leave no LOCKROWS under its handle and the account counts still at
		// 4 and 6, so nothing of the failed attempt is kept.
		assertThrows(Exception.class, () -> main.obtainDataBaseLock(second, new LockRows[] { stale }));
		assertEquals("0", one("SELECT COUNT(*) FROM LOCKROWS WHERE HANDLEID = '" + stale.getHandleId() + "'"));
		assertEquals("4 6", one("SELECT GROUP_CONCAT(NOOFUPDATES ORDER BY ACCOUNTISN SEPARATOR ' ') FROM ACCOUNTMASTER WHERE BANK = 'C1'"));
	}

	/**
	 * A rate request for bank C1 with rate type TT and ACTUALNOTIONAL 'A' fixed, so only the
	 * currency pair and the day vary.
	 */
	static ExchangeRate rate(String from, String to, String day) {
		ExchangeRate rate = new ExchangeRate();
		rate.setBank("C1");
		rate.setFromCurrency(from);
		rate.setToCurrencyCode(to);
		rate.setRateDate(Date.valueOf(day));
		rate.setRateType("TT");
		rate.setActualNotional("A");
		return rate;
	}

	@Test
	void exchangeRateOfTheDayAndCashTaxAboveItsThreshold() throws Exception {
		// USD to INR has three rates: one well before the branch's current day, one two days
		// before it and one after it. Account 9101 gets constitution IND through ACMISCODES.
		TestServer.sql("DELETE FROM EXCHANGERATES WHERE BANK = 'C1'", "DELETE FROM BCTTMASTER WHERE BANK = 'C1'", "DELETE FROM ACMISCODES WHERE BANK = 'C1'",
				"DELETE FROM BRANCHPARAMETERS WHERE BANK = 'C1'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY) VALUES ('C1', 'C1', 'MAIN', DATE '2026-12-17')",
				"INSERT INTO EXCHANGERATES (BANK, FROMCURRENCY, TOCURRENCYCODE, RATEDATE, RATE, ACTUALNOTIONAL, RATETYPE) VALUES"
						+ " ('C1', 'USD', 'INR', DATE '2026-12-01', 82, 'A', 'TT'), ('C1', 'USD', 'INR', DATE '2026-12-15', 83.5, 'A', 'TT'),"
						+ " ('C1', 'USD', 'INR', DATE '2026-12-20', 90, 'A', 'TT')",
				"INSERT INTO ACMISCODES (BANK, BRANCH, ACCOUNTISN, MAINCODE, SUBCODE) VALUES ('C1', 'C1', 9101, 'CONST', 'IND')",
				"INSERT INTO BCTTMASTER (BANK, BRANCH, EFFECTIVEDATE, CONSTITUTIONCODE, BCTTAMOUNT, BCTTPERCENT) VALUES ('C1', 'C1', DATE '2026-04-01', 'IND', 50000, 0.1)");
		IMainMgr main = TestServer.lookup("IMainMgr");
		// The expected 83.5 is the latest rate set on or before the day asked. The earlier 82 and
		// the later 90 are passed over.
		assertEquals(83.5, main.getExchangeRate(rate("USD", "INR", "2026-12-17"), "C1"));
		// INR to USD has no row of its own, and the reciprocal of 83.5 is expected: (1/83.5) * 167
		// = 2, compared with a tolerance for floating-point error.
		assertEquals(2.0, main.getExchangeRate(rate("INR", "USD", "2026-12-17"), "C1") * 167, 1e-9);
		// EUR to INR is stored in neither direction and is expected to throw.
		assertThrows(Exception.class, () -> main.getExchangeRate(rate("EUR", "INR", "2026-12-17"), "C1"));
		AccountKey account = new AccountKey();
		account.setBank("C1");
		account.setBranch("C1");
		account.setAcctISN(9101);
		// The BCTT row for IND sets a threshold of 50000 at 0.1 per cent. 60000 is above it and
		// gives 60, which is 0.1 per cent of the whole 60000, not the 10 that the 10000 above the
		// threshold would give. 40000 is below it and gives 0.
		assertEquals(60.0, main.getBcttAmt(account, 0, true, false, 60000));
		assertEquals(0.0, main.getBcttAmt(account, 0, true, false, 40000));
	}

	@Test
	void newUserAwaitsAuthorisationThenIsAuthorised() throws Exception {
		// Bank AF has USERMAKERCHECKER 'Y', and its branch and the group AFCLERKS are seeded for
		// the new user.
		TestServer.sql("DELETE FROM USERMASTER WHERE PARENTBANK = 'AF'", "DELETE FROM HISTUSERMASTER WHERE PARENTBANK = 'AF'",
				"DELETE FROM BANKPARAMETERS WHERE BANK = 'AF'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'AF'", "DELETE FROM GROUPMASTER WHERE BANK = 'AF'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, USERMAKERCHECKER, NOOFPASSWATTEMPTS, PASSWORDVALIDITY) VALUES ('AF', 'USER BANK', 'Y', 3, 30)",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, PREVIOUSDAY, BASECURRENCY)"
						+ " VALUES ('AF', 'AF', 'MAIN', DATE '2026-12-17', DATE '2026-12-16', 'INR')",
				"INSERT INTO GROUPMASTER (BANK, GROUPCODE, GROUPDESCRIPTION) VALUES ('AF', 'AFCLERKS', 'CLERKS')");
		MenuSysCtlr menu = TestServer.lookup("MenuSysCtlr");
		Date day = Date.valueOf("2026-12-17");
		// The arguments are positional, and many of them are flags. The password argument is
		// expected to be stored in hash's upper-cased form.
		menu.addNewUser("AFUSER1", "pass12", "RAVI KUMAR", "RAVI", "AF", "AF", "AFCLERKS", "N", "Y", "N", "N", "N", 5000, "N", "N",
				"ADMIN", "10.0.0.1", day, "N", "N", "N", "10.0.0.1", "10.0.0.9", "Y", "N", "en");
		// Before authorisation the user is expected with LOGGEDINSTATUS 'E', the requested group
		// and the hashed password. A history row records the maker as operator.
		assertEquals("E AFCLERKS " + hash("pass12").toUpperCase(), one("SELECT CONCAT(LOGGEDINSTATUS, ' ', GROUPCODE, ' ', PASSWORD) FROM USERMASTER WHERE USERCODE = 'AFUSER1'"));
		assertEquals("E ADMIN", one("SELECT CONCAT(LOGGEDINSTATUS, ' ', OPERATORID) FROM HISTUSERMASTER WHERE USERCODE = 'AFUSER1'"));

		// Authorisation by a second operator is expected to change the status from 'E' to 'N' and
		// store that operator as OFFICERID.
		menu.authAddNewUser("AFUSER1", "RAVI KUMAR", "RAVI", "R", "AF", "AF", "AFCLERKS", 5000, "N", "N", "Y", "N", day, "N", "A", "N", "N", "N", "Y",
				"AF", "E", "CHECKER");
		assertEquals("N CHECKER", one("SELECT CONCAT(LOGGEDINSTATUS, ' ', OFFICERID) FROM USERMASTER WHERE USERCODE = 'AFUSER1'"));
	}

	/**
	 * Renders each image row as serial, signature and photo, turning the byte arrays back into
	 * text with the platform charset. Rows are joined with no separator, so an empty string means
	 * no rows were returned.
	 */
	static String images(HashMap<String, Object> key) throws Exception {
		StringBuilder b = new StringBuilder();
		for (Object row : data.getMultiImage(key)) {
			HashMap<?, ?> m = (HashMap<?, ?>) row;
			b.append(m.get("strSrlNo")).append(' ').append(new String((byte[]) m.get("blobSign"))).append(' ').append(new String((byte[]) m.get("blobPhoto")));
		}
		return b.toString();
	}

	@Test
	void signatureAndPhotoStoredThenTheSignatureChangedWithTheOldOneInHistory() throws Exception {
		// Master and history rows of bank U8 are both cleared, so the history check at the end
		// sees only this test's row.
		TestServer.sql("DELETE FROM SIGNATUREMASTER WHERE BANK = 'U8'", "DELETE FROM SIGNATUREHIST WHERE BANK = 'U8'");
		java.util.Date day = Date.valueOf("2026-12-17");
		// The upload map uses one set of key names (bankCode, lngAcctISN, dtCurrentDate), and the
		// read map below uses another (strBank, strModule, strTransactionName).
		HashMap<String, Object> upload = new HashMap<String, Object>();
		for (String[] kv : new String[][] { { "bankCode", "U8" }, { "branchCode", "U8" }, { "strAcctModule", "SB" }, { "strAcctScheme", "001" },
				{ "strAcctAccountNo", "0000000081" }, { "strUserId", "CLERK" } })
			upload.put(kv[0], kv[1]);
		upload.put("lngAcctISN", Long.valueOf(98081));
		upload.put("dtCurrentDate", day);
		// The photo bytes come before the signature bytes in the arguments. This first upload is
		// expected to get serial 1.
		data.uploadPhotoSign(upload, "PHOTO-1".getBytes(), "SIGN-1".getBytes());
		HashMap<String, Object> key = new HashMap<String, Object>();
		for (String[] kv : new String[][] { { "strBank", "U8" }, { "strBranch", "U8" }, { "strModule", "SB" }, { "strScheme", "001" },
				{ "strAccountNo", "0000000081" }, { "strTransactionName", "Authorise" } })
			key.put(kv[0], kv[1]);
		assertEquals("1 SIGN-1 PHOTO-1", images(key));
		// Once an authoriser id is set directly in the table, the Authorise read is expected to
		// return no rows.
		TestServer.sql("UPDATE SIGNATUREMASTER SET AUTHORISEID = 'OFFICER' WHERE BANK = 'U8'");
		assertEquals("", images(key));

		// The change map copies the read keys and adds the account ISN, the user, the image being
		// changed and the serial.
		HashMap<String, Object> change = new HashMap<String, Object>(key);
		change.put("lngAccountISN", Long.valueOf(98081));
		change.put("strUserCode", "CLERK");
		change.put("strClicked", "Signature");
		change.put("dtCurrentDate", day);
		change.put("strSrlNo", "2");
		// Serial 2 has no master row, so the change is refused with a message key.
		assertEquals("no.signmast", refusal(() -> data.modifySignPhoto(change, "SIGN-2".getBytes())));
		change.put("strSrlNo", "1");
		// Changing serial 1 replaces only the signature. The Authorise read returns the row again,
		// with the new signature and the old photo.
		data.modifySignPhoto(change, "SIGN-2".getBytes());
		assertEquals("1 SIGN-2 PHOTO-1", images(key));
		// The signature that was replaced is expected in SIGNATUREHIST under the same serial.
		assertEquals("SIGN-1", one("SELECT CAST(SIGNATURE AS CHAR) FROM SIGNATUREHIST WHERE BANK = 'U8' AND SIGNSRLNO = 1"));
	}

	/** A numbered report query binds its values by the types given first, as getRowSet does; bank 'XR1'. */
	@Test
	void reportQueryBindsItsValuesByTheirTypes() throws Exception {
		// One cashier of bank XR1. Report query 9176 is expected to find it when given the bank
		// twice, as two String values.
		TestServer.sql("DELETE FROM USERMASTER WHERE PARENTBANK = 'XR1'",
				"INSERT INTO USERMASTER (USERCODE, PARENTBANK, PARENTBRANCH, CASHIER) VALUES ('XR1CASH', 'XR1', 'XR1', 'Y')");
		// types and values are parallel lists: element i of types tells how value i is bound.
		Vector<String> types = new Vector<String>(java.util.Arrays.asList("String", "String"));
		Vector<Object> values = new Vector<Object>(java.util.Arrays.asList("XR1", "XR1"));
		RowSet rs = data.getReportRowSet(9176, types, values);
		assertTrue(rs.next());
		assertEquals("XR1CASH", rs.getString("USERCODE"));
	}

	/** A bound value holding a dollar sign or backslash is read back as given (only the traced text is built from it). */
	@Test
	void boundValueWithDollarSignIsQueried() throws Exception {
		Vector<String> types = new Vector<String>();
		types.add("String");
		Vector<Object> values = new Vector<Object>();
		// The text holds a dollar sign and one backslash, written doubled in Java source. Both
		// must come back unchanged from SELECT ? FROM DUAL.
		values.add("US$ 5 \\ CASH");
		RowSet rs = data.getRowSet("SELECT ? FROM DUAL", types, values);
		rs.next();
		assertEquals("US$ 5 \\ CASH", rs.getString(1));
	}

	/** The TDS rate of a category is the one last made effective on or before the day, not the oldest; bank 'XE3'. */
	@Test
	void tdsRateIsTheLatestEffective() throws Exception {
		// Three GEN rates take effect in successive years: two before the day asked and one after
		// it. 20, the latest on or before the day, is expected rather than 10.
		TestServer.sql("DELETE FROM TDSRATEMASTER WHERE BANK = 'XE3'",
				"INSERT INTO TDSRATEMASTER (BANK, TDSCATEGORY, EFFECTIVEDATE, TDSRATE) VALUES ('XE3', 'GEN', DATE '2024-04-01', 10), ('XE3', 'GEN', DATE '2026-04-01', 20),"
						+ " ('XE3', 'GEN', DATE '2027-04-01', 30)");
		dm.ejb.utils.DHash details = new dm.ejb.utils.DHash();
		details.putString("strBank", "XE3");
		details.putString("strCategory", "GEN");
		details.putDate("dtCurrentDate", Date.valueOf("2026-12-17"));
		RowSet rates = ((CalculateCtlr) TestServer.lookup("CalculateCtlr")).getTDSrateMaster(details);
		// Only the top row of the returned set is read, with the rate column taken by the label
		// 'TDSrate'.
		rates.first();
		assertEquals(20.0, rates.getDouble("TDSrate"));
	}

	/** A memo appended to an account's memo is stored after the old text alone; bank 'XF3'. */
	@Test
	void memoAppendedAfterTheStoredMemoText() throws Exception {
		// The account already has the memo 'PAN DUE' with event number 1.
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'XF3'", "DELETE FROM ACCOUNTMEMO WHERE BANK = 'XF3'",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN) VALUES ('XF3', 'XF3', 'SB', 'SB1', '31', 561301, 561300)",
				"INSERT INTO ACCOUNTMEMO (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, MEMO, CUSTOMERISN, EVENTNO) VALUES ('XF3', 'XF3', 'SB', 'SB1', '31', 561301, 'PAN DUE', 561300, 1)");
		MemoCtlr memo = TestServer.lookup("MemoCtlr");
		assertTrue(memo.overUpdateMemo("XF3", "XF3", "SB", "SB1", "31", 561301, 561300, "KYC DUE", "CLERK", false));
		// The expected text has one comma and no added spaces between the old and the new memo.
		assertEquals("PAN DUE,KYC DUE", one("SELECT MEMO FROM ACCOUNTMEMO WHERE ACCOUNTISN = 561301"));
	}

	/** A warehouse inspection of an account through ChargesCtlr: its first stock line opens the inspection with that line's value,
	 * a second adds to it, a line modified replaces its value in the total; lines and inspection read back; bank 'WH1'. */
	@Test
	void warehouseInspectionSavedModifiedAndReadBack() throws Exception {
		TestServer.sql("DELETE FROM WAREHOUSEINSPDTL WHERE BANK = 'WH1'", "DELETE FROM WAREHOUSESTKMAST WHERE BANK = 'WH1'");
		// The inspection head: account, inspection date as dd-MMM-yyyy text, godown, remarks and
		// the inspecting user.
		dm.ejb.utils.DHash head = new dm.ejb.utils.DHash();
		for (String[] kv : new String[][] { { "strBank", "WH1" }, { "strBranch", "WH1" }, { "strModule", "CC" }, { "strScheme", "CC1" }, { "strAccountNo", "71" },
				{ "strIDate", "17-Dec-2026" }, { "godownloc", "DOCK 4" }, { "remarks", "STOCK SEEN" }, { "user", "WH1OFF" } })
			head.putString(kv[0], kv[1]);
		head.putLong("lngAccountISN", 871201);
		head.putBoolean("blnNew", true);
		ChargesCtlr charges = TestServer.lookup("ChargesCtlr");
		// With blnNew true, the RICE line worth 100 opens the inspection at a total of 100. blnNew
		// is then set false, so the SUGAR line worth 40 adds to it, giving 140.
		charges.addWareHouseDtls(stockLine("RICE", "BAG", 100), head);
		head.putBoolean("blnNew", false);
		charges.addWareHouseDtls(stockLine("SUGAR", "BAG", 40), head);
		dm.ejb.utils.DHash keys = new dm.ejb.utils.DHash();
		keys.putLong("lngAccountISN", 871201);
		keys.putString("strIDate", "17-Dec-2026");
		// Arguments are the new line, the old line, then the keys. SUGAR going from 40 to 60 makes
		// the total 140 - 40 + 60 = 160.
		charges.modifyWareHouseInspDtl(stockLine("SUGAR", "BAG", 60), stockLine("SUGAR", "BAG", 40), keys);
		RowSet lines = charges.getWareHouseDtls(871201, "17-Dec-2026");
		int n = 0;
		while (lines.next())
			n++;
		// Two lines are expected, so the modify changed the SUGAR line in place rather than adding
		// a third.
		assertEquals(2, n);
		RowSet inspection = charges.getWareHouseMstr(871201, "17-Dec-2026");
		inspection.next();
		// The head's user is expected back as OFFICERID on the inspection master row.
		assertEquals("DOCK 4 WH1OFF", inspection.getString("GODOWNLOCATION") + " " + inspection.getString("OFFICERID"));
		assertEquals(160.0, inspection.getDouble("TOTALSTOCKVALUE"), 0.001);
	}

	/** A stock line added to an account's inspection of 17 December adds to that inspection's total alone, not to the one of 10 December; bank 'WH2'. */
	@Test
	void stockLineAddedToOneOfTheAccountsTwoInspections() throws Exception {
		// Two inspections of one account, each totalling 100, differ only in their date.
		TestServer.sql("DELETE FROM WAREHOUSEINSPDTL WHERE BANK = 'WH2'", "DELETE FROM WAREHOUSESTKMAST WHERE BANK = 'WH2'",
				"INSERT INTO WAREHOUSESTKMAST (BANK, ACCOUNTISN, INSPECTIONDATE, TOTALSTOCKVALUE) VALUES ('WH2', 871202, DATE '2026-12-10', 100), ('WH2', 871202, DATE '2026-12-17', 100)");
		dm.ejb.utils.DHash head = new dm.ejb.utils.DHash();
		for (String[] kv : new String[][] { { "strBank", "WH2" }, { "strBranch", "WH2" }, { "strModule", "CC" }, { "strScheme", "CC1" }, { "strAccountNo", "72" },
				{ "strIDate", "17-Dec-2026" } })
			head.putString(kv[0], kv[1]);
		head.putLong("lngAccountISN", 871202);
		head.putBoolean("blnNew", false);
		((ChargesCtlr) TestServer.lookup("ChargesCtlr")).addWareHouseDtls(stockLine("RICE", "BAG", 40), head);
		// Only the inspection whose date matches strIDate gets the 40, giving 100 and 140 in date
		// order. ROUND keeps decimals out of the text.
		assertEquals("100 140", one("SELECT GROUP_CONCAT(ROUND(TOTALSTOCKVALUE) ORDER BY INSPECTIONDATE SEPARATOR ' ') FROM WAREHOUSESTKMAST WHERE BANK = 'WH2'"));
	}

	/** A stock line modified to another inspector and stock code is stored with them; bank 'WH3'. */
	@Test
	void stockLineModifiedToAnotherInspectorAndStockCode() throws Exception {
		TestServer.sql("DELETE FROM WAREHOUSEINSPDTL WHERE BANK = 'WH3'", "DELETE FROM WAREHOUSESTKMAST WHERE BANK = 'WH3'",
				"INSERT INTO WAREHOUSESTKMAST (BANK, ACCOUNTISN, INSPECTIONDATE, TOTALSTOCKVALUE) VALUES ('WH3', 871203, DATE '2026-12-17', 40)",
				"INSERT INTO WAREHOUSEINSPDTL (BANK, ACCOUNTISN, INSPECTIONDATE, INSPECTOR, STOCKCODE, UNIT, CURRENTVALUE) VALUES ('WH3', 871203, DATE '2026-12-17', 'WH1INSP', 'SUGAR', 'BAG', 40)");
		dm.ejb.utils.DHash keys = new dm.ejb.utils.DHash();
		keys.putLong("lngAccountISN", 871203);
		keys.putString("strIDate", "17-Dec-2026");
		// The new line changes both the stock code and the inspector. The old line passed second
		// repeats the stored SUGAR line.
		dm.ejb.utils.DHash changed = stockLine("JAGGERY", "BAG", 40);
		changed.putString("inspector", "WH3INSP");
		((ChargesCtlr) TestServer.lookup("ChargesCtlr")).modifyWareHouseInspDtl(changed, stockLine("SUGAR", "BAG", 40), keys);
		assertEquals("WH3INSP JAGGERY", one("SELECT CONCAT_WS(' ', INSPECTOR, STOCKCODE) FROM WAREHOUSEINSPDTL WHERE BANK = 'WH3'"));
	}

	/**
	 * Every quantity and the rate per unit are set to 1, and the description is built from the
	 * code. Only code, unit and current value vary, and the current values are what the inspection
	 * totals above add up: 100 + 40 = 140.
	 */
	static dm.ejb.utils.DHash stockLine(String code, String unit, double value) {
		dm.ejb.utils.DHash line = new dm.ejb.utils.DHash();
		for (String[] kv : new String[][] { { "inspector", "WH1INSP" }, { "stockcode", code }, { "stockcategory", "GRAIN" }, { "stockdescription", code + " STOCK" },
				{ "unit", unit }, { "remarks", "" } })
			line.putString(kv[0], kv[1]);
		for (String k : new String[] { "opngstock", "noofrcpts", "noofissues", "clsngstock", "rateperunit" })
			line.putDouble(k, 1);
		line.putDouble("currentvalue", value);
		return line;
	}

	/** A tiered remittance charge through ChargesCtlr: 1 per cent of the amount within its slab, with the charge code's GL head; a
	 *  second calculation gives its own charge, not added to the first; bank 'CH1'. */
	@Test
	void tieredChargeOfEachCalculationStandsAlone() throws Exception {
		// One slab of 100000 at rate 1 for instrument DD. Charge code COM maps to GL account
		// 881101, which is seeded as a ledger row.
		TestServer.sql("DELETE FROM REMCHARGES WHERE BANK = 'CH1'", "DELETE FROM GLOBALCHARGES WHERE BANK = 'CH1'", "DELETE FROM GENERALLEDGER WHERE BANK = 'CH1'",
				"INSERT INTO REMCHARGES (BANK, BRANCH, INSTRUMENTCODE, EFFECTIVEDATE, SLABAMOUNT, CHARGECODE, RATE) VALUES ('CH1', 'CH1', 'DD', DATE '2026-01-01', 100000, 'COM', 1)",
				"INSERT INTO GLOBALCHARGES (BANK, BRANCH, CHARGECODE, EFFECTIVEDATE, GLACCOUNTISN) VALUES ('CH1', 'CH1', 'COM', DATE '2026-01-01', 881101)",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN) VALUES ('CH1', 'CH1', 'GL', 'COM', '11', 881101)");
		ChargesCtlr charges = TestServer.lookup("ChargesCtlr");
		// 'T' asks for a tiered charge, and 1000 within the slab gives 10. The GL account comes
		// back as a Long under 'AccountISN'.
		Hashtable first = charges.getChargesDetails("CH1", "CH1", "DD", "COM", "T", Date.valueOf("2026-12-17"), 1000);
		assertEquals(10.0, first.get("Charges"));
		assertEquals(881101L, first.get("AccountISN"));
		// 2500 gives 25, one per cent of its own amount, where carrying over the first charge
		// would have given 35.
		assertEquals(25.0, charges.getChargesDetails("CH1", "CH1", "DD", "COM", "T", Date.valueOf("2026-12-17"), 2500).get("Charges"));
	}

	/** A tiered remittance charge of one transaction type takes that type's latest slabs, though another type's slabs are later; bank 'CH2'. */
	@Test
	void tieredChargeOfATransactionTypeTakesItsOwnLatestSlabs() throws Exception {
		TestServer.sql("DELETE FROM REMCHARGES WHERE BANK = 'CH2'", "DELETE FROM GLOBALCHARGES WHERE BANK = 'CH2'", "DELETE FROM GENERALLEDGER WHERE BANK = 'CH2'",
				"INSERT INTO REMCHARGES (BANK, BRANCH, INSTRUMENTCODE, EFFECTIVEDATE, SLABAMOUNT, CHARGECODE, RATE, TXNTYPE) VALUES ('CH2', 'CH2', 'DD', DATE '2026-01-01', 100000, 'COM', 1, 'I')",
				"INSERT INTO REMCHARGES (BANK, BRANCH, INSTRUMENTCODE, EFFECTIVEDATE, SLABAMOUNT, CHARGECODE, RATE, TXNTYPE) VALUES ('CH2', 'CH2', 'DD', DATE '2026-06-01', 100000, 'COM', 2, 'C')",
				"INSERT INTO GLOBALCHARGES (BANK, BRANCH, CHARGECODE, EFFECTIVEDATE, GLACCOUNTISN) VALUES ('CH2', 'CH2', 'COM', DATE '2026-01-01', 881201)",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN) VALUES ('CH2', 'CH2', 'GL', 'COM', '11', 881201)");
		ChargesCtlr charges = TestServer.lookup("ChargesCtlr");
		assertEquals(10.0, charges.getNewChargesDetails("CH2", "CH2", "DD", "COM", "T", Date.valueOf("2026-12-17"), 1000, "I").get("Charges"));
	}

	/** A foreign currency charge through ChargesCtlr, slabs 1000 at 1 and 5000 at 2 per cent: 3000 tiered is 1 per cent of the first
	 *  1000 and 2 per cent of the next 2000, 3000 banded is 2 per cent of the whole, the rate of the slab it falls in; bank 'FC1'. */
	@Test
	void foreignCurrencyChargeTieredBySlabsAndBandedByItsSlab() throws Exception {
		TestServer.sql("DELETE FROM FCCHARGECALC WHERE BANK = 'FC1'",
				"INSERT INTO FCCHARGECALC (BANK, BRANCH, CONTRACTTYPE, CHARGECODE, EFFECTIVEDATE, SLABAMOUNT, COMMISSION) VALUES ('FC1', 'FC1', 'S', 'COM', DATE '2026-01-01', 5000, 2)",
				"INSERT INTO FCCHARGECALC (BANK, BRANCH, CONTRACTTYPE, CHARGECODE, EFFECTIVEDATE, SLABAMOUNT, COMMISSION) VALUES ('FC1', 'FC1', 'S', 'COM', DATE '2026-01-01', 1000, 1)");
		ChargesCtlr charges = TestServer.lookup("ChargesCtlr");
		dm.ejb.utils.DHash request = new dm.ejb.utils.DHash();
		// The bean reads the key 'strTiredOrBanded' as spelled here. Switching it to 'B' later
		// reuses every other field of the same request.
		for (String[] kv : new String[][] { { "strBank", "FC1" }, { "strBranch", "FC1" }, { "strContractType", "S" }, { "strChargeCode", "COM" }, { "strTiredOrBanded", "T" } })
			request.putString(kv[0], kv[1]);
		request.putDouble("dblAmount", 3000);
		request.putDate("dtEffective", Date.valueOf("2026-12-17"));
		// 10 + 40 = 50 from the two tiers.
		assertEquals(50.0, charges.getFCChargesDetails(request).get("Charges"));
		request.putString("strTiredOrBanded", "B");
		// 3000 * 2 / 100 = 60.
		assertEquals(60.0, charges.getFCChargesDetails(request).get("Charges"));
	}

	/** A module-wise account number: the module's last number plus one, after its prefix, padded to the bank's length, and kept as the last; bank 'CO3'. */
	@Test
	void nextAccountNumberOfAModuleTakenFromItsLastNumber() throws Exception {
		// Module SB of bank CO3 has prefix 'S' and last number 41, and the bank's total
		// account-number length is 6.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'CO3'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'CO3'",
				"INSERT INTO MODULETYPES (BANK, MODULE, NEWACPREFIX, LASTACCOUNTNO) VALUES ('CO3', 'SB', 'S', 41)",
				"INSERT INTO BANKPARAMETERS (BANK, TTLLENOFACNO) VALUES ('CO3', 6)");
		// 41 + 1 = 42, zero-padded after the one-letter prefix to six characters in all.
		assertEquals("S00042", data.getNextAccNoFromModule("CO3", "SB"));
		// The stored last number becomes 42, kept without the prefix or the padding.
		assertEquals("42", one("SELECT LASTACCOUNTNO FROM MODULETYPES WHERE BANK = 'CO3'"));
	}
}
