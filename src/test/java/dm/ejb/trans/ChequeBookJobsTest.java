/*
 * Runs the cheque-book and stop-payment workflows of the deployed cheque controller against the
 * test server and checks their effect with SQL. Each test first deletes and seeds the rows of its
 * own bank code, so tests share no data and can run in any order or be rerun. A test calls an
 * entry step and asserts the entered state, then calls the matching authorisation step with an
 * officer and asserts the authorised state. The controller is looked up once before all tests.
 * rows turns a one-column query into a space-joined string, and account builds the key set the
 * controller reads for an account.
 */
package dm.ejb.trans;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dm.TestServer;
import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;

import java.sql.Date;
import java.util.Hashtable;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Cheque books and stop payment through the deployed ChequeBookCtlr; banks 'V4', 'V7'-'V9', 'J9'. */
class ChequeBookJobsTest {

	/**
	 * Business day passed to the controller as the current date; the SQL checks expect the dates
	 * written on rows to equal it.
	 */
	static final Date DAY = Date.valueOf("2026-12-17");
	static ChequeBookCtlr cheques;

	@BeforeAll
	static void boot() throws Exception {
		// A single lookup serves every test; the tests hold no other shared state.
		cheques = TestServer.lookup("ChequeBookCtlr");
	}

	/**
	 * Joins column 1 of each row with single spaces, so "401:I 402:I" means two rows and an empty
	 * string means none. A null column appends the text "null", and an empty first value leaves
	 * the second row without a leading space.
	 */
	static String rows(String sql) throws Exception {
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet(sql);
		StringBuilder b = new StringBuilder();
		while (rs.next())
			b.append(b.length() == 0 ? "" : " ").append(rs.getString(1));
		return b.toString();
	}

	/**
	 * Branch is set equal to the bank, and AcctNo is five zeros put before the ISN, so 94001 gives
	 * "0000094001" and 990901 gives "00000990901", the numbers the seeded rows of these tests use.
	 */
	static Hashtable<String, Object> account(String bank, long isn) {
		Hashtable<String, Object> h = new Hashtable<String, Object>();
		h.put("Bank", bank);
		h.put("Branch", bank);
		h.put("Module", "SB");
		h.put("Scheme", "001");
		h.put("AcctNo", "00000" + isn);
		h.put("AcctISN", Long.valueOf(isn));
		h.put("CurrDate", DAY);
		return h;
	}

	/** A book of three leaves issued without charges (10149, 10150), then authorised (DMSP_CHQBOOKISSUEAUTHORISE). */
	@Test
	void chequeBookIssuedWithItsLeavesThenAuthorised() throws Exception {
		// Clears the book, leaf and lock rows that earlier runs left for V4, so afterwards exactly
		// one book and three leaves exist.
		TestServer.sql("DELETE FROM CHQBOOKISSUE WHERE BANK = 'V4'", "DELETE FROM CHQLEAFDETAILS WHERE BANK = 'V4'", "DELETE FROM LOCKROWS WHERE HANDLEID = 'V4LOCK'");
		// chkBookIssueTxn takes a DHash, so the account Hashtable is copied into one entry by
		// entry.
		DHash book = new DHash();
		for (java.util.Map.Entry<String, Object> e : account("V4", 94001).entrySet())
			book.put(e.getKey(), e.getValue());
		book.putString("strSingleLeaf", "");
		// The range 401 to 403 spans 3 serials, which equals LeavesPerBk 3 times NoOfBooks 1.
		DHash series = new DHash();
		series.putString("Series", "VA");
		series.putString("InstruCode", "CHQ");
		series.putLong("StartNo", 401);
		series.putLong("EndNo", 403);
		series.putInt("LeavesPerBk", 3);
		series.putInt("NoOfBooks", 1);
		series.putDouble("Charges", 0);
		series.putString("InstruInvent", "N");
		// The test takes a return value of 0 as success.
		assertEquals(0, cheques.chkBookIssueTxn(book, series, "CLERK", false));
		// The book stays in status E, with the clerk as operator, until an officer authorises it.
		assertEquals("E CLERK 401-403 1X3", rows("SELECT CONCAT(BOOKSTATUS, ' ', OPERATORID, ' ', SERIALNOFROM, '-', SERIALNOTO, ' ', NOOFCHEQBOOKS, 'x', LEAVESPERBOOK)"
				+ " FROM CHQBOOKISSUE WHERE BANK = 'V4'"));
		// Issuing writes one leaf row for each serial in the range, each in status I.
		assertEquals("401:I 402:I 403:I", rows("SELECT CONCAT(CHEQUENO, ':', CHEQUESTATUS) FROM CHQLEAFDETAILS WHERE BANK = 'V4' AND SERIES = 'VA' ORDER BY CHEQUENO"));
		// The empty authorisation lists and the lock handle cleared at the start go with the
		// authorisation call; the serial range names the book issued above.
		DHash auth = new DHash();
		auth.put("dhAllAuthList", new DHash());
		auth.put("dhAllAuthListTypes", new DHash());
		auth.putString("strLockHandleID", "V4LOCK");
		auth.putString("strAuthExCode", "");
		auth.putString("strBank", "V4");
		auth.putString("strBranch", "V4");
		auth.putString("strCurrDate", "17-Dec-2026");
		auth.putString("strUserID", "OFFICER");
		auth.putLong("lngAccountISN", 94001);
		auth.putString("strAction", "A");
		auth.putString("strInstType", "CHQ");
		auth.putLong("lngSerialNoFrom", 401);
		auth.putLong("lngSerialNoTo", 403);
		auth.putDouble("dblExchangeRate", 1);
		auth.putDouble("dblLCYequivalent", 0);
		cheques.chqIssueAuth(auth);
		// Authorisation moves the same row to A and records the authorising user as officer.
		assertEquals("A OFFICER", rows("SELECT CONCAT(BOOKSTATUS, ' ', OFFICERID) FROM CHQBOOKISSUE WHERE BANK = 'V4'"));
	}

	/** A revocation entered as an instruction (addRevokehdr, 10245) with the register rows revoked (setRevoke, 10278), then listed as
	 *  awaiting its officer (getRevokeCheques). */
	@Test
	void revocationEnteredAwaitsItsOfficer() throws Exception {
		// Seeds two cheques already stopped, 501 and 502, so revoking that range has register rows
		// to act on.
		TestServer.sql("DELETE FROM STOPPAYMENTRGSTR WHERE BANK = 'V7'", "DELETE FROM CHQSTPRVKHDR WHERE BANK = 'V7'",
				"INSERT INTO STOPPAYMENTRGSTR (BANK, BRANCH, MODULE, SCHEME, ACCOUNTISN, CHEQUENO, STOPPAYMENTDATE, STOPPAYMENTTIME, STOPUSER, STOPOFFICER) VALUES"
						+ " ('V7', 'V7', 'SB', '001', 97001, 501, DATE '2026-12-16', DATE '2026-12-16', 'CLERK', 'OFFICER'),"
						+ " ('V7', 'V7', 'SB', '001', 97001, 502, DATE '2026-12-16', DATE '2026-12-16', 'CLERK', 'OFFICER')");
		// One table feeds both addRevokehdr and setRevoke; its serial range 501-502 covers the
		// seeded rows.
		Hashtable<String, Object> revoke = new Hashtable<String, Object>();
		revoke.put("strBank", "V7");
		revoke.put("strBranch", "V7");
		revoke.put("strModule", "SB");
		revoke.put("strScheme", "001");
		revoke.put("strAccountNo", "0000097001");
		revoke.put("lngAccountISN", Long.valueOf(97001));
		revoke.put("lngSerialNoFrom", Long.valueOf(501));
		revoke.put("lngSerialNoTo", Long.valueOf(502));
		revoke.put("dtChequeDate", Date.valueOf("2026-12-01"));
		revoke.put("dblAmount", Double.valueOf(750));
		revoke.put("strParentBranch", "V7");
		revoke.put("strParticulars", "FOUND");
		revoke.put("strPayeeName", "PAYEE");
		revoke.put("dblChargeAmount", Double.valueOf(0));
		revoke.put("strChargeCode", "RVK");
		revoke.put("strLoggedUserId", "CLERK");
		revoke.put("strStatus", "E");
		revoke.put("strAction", "R");
		revoke.put("Currentdate", DAY);
		revoke.put("strReason", "FOUND");
		revoke.put("strUserId", "CLERK");
		// 1 is the single header row inserted.
		assertEquals(1, cheques.addRevokehdr(revoke));
		// 2 matches the two register rows in the range 501-502.
		assertEquals(2, cheques.setRevoke(revoke));
		// The header keeps status E and action R, and the amount 750 is read back rounded.
		assertEquals("E:R:501-502:750", rows("SELECT CONCAT(STATUS, ':', ACTION, ':', CHEQUESTARTNO, '-', CHEQUEENDNO, ':', ROUND(AMOUNT)) FROM CHQSTPRVKHDR"
				+ " WHERE BANK = 'V7' AND ACTION = 'R'"));
		// Both revoked cheques are listed with the clerk as revoking user, still waiting for an
		// officer.
		RowSet pending = cheques.getRevokeCheques(97001, "SB", "001", DAY);
		StringBuilder b = new StringBuilder();
		// Each cheque appends a trailing space, so the expected string ends with one.
		while (pending.next())
			b.append(pending.getLong("CHEQUENO")).append(':').append(pending.getString("REVOKEUSER")).append(' ');
		assertEquals("501:CLERK 502:CLERK ", b.toString());
	}

	/** A surrender of cheques 601-610 entered (addSurrenderDetails, 10247), then authorised (DMSP_CHQSURRENDERAUTHORISE). */
	@Test
	void surrenderEnteredThenAuthorised() throws Exception {
		// Removes old headers for V8 and the lock handle the authorisation uses.
		TestServer.sql("DELETE FROM CHQSTPRVKHDR WHERE BANK = 'V8'", "DELETE FROM LOCKROWS WHERE HANDLEID = 'V8LOCK'");
		// Cheques 601 to 610, ten leaves, surrendered with no charge.
		Hashtable<String, Object> leaves = new Hashtable<String, Object>();
		leaves.put("StartNo", Long.valueOf(601));
		leaves.put("EndNo", Long.valueOf(610));
		leaves.put("Charges", Double.valueOf(0));
		cheques.addSurrenderDetails(account("V8", 98001), leaves, "CLERK");
		// Entry writes one header in status E with action U, the clerk and the business day.
		assertEquals("E:U:CLERK:2026-12-17", rows("SELECT CONCAT(STATUS, ':', ACTION, ':', OPERATORID, ':', TO_CHAR(ACTIONDATE, 'YYYY-MM-DD')) FROM CHQSTPRVKHDR"
				+ " WHERE BANK = 'V8'"));
		// Lock and authorisation-list holder passed as the third argument.
		DHash lock = new DHash();
		lock.put("dhAllAuthList", new DHash());
		lock.put("dhAllAuthListTypes", new DHash());
		lock.putString("strLockHandleID", "V8LOCK");
		lock.putString("strAuthExCode", "");
		// The two vectors are read position by position: ten type names against ten values. "long"
		// pairs with "98001", and the two "long" entries after "A" pair with 601 and 610. Numbers
		// go as strings beside their type names.
		cheques.ChqSurrAuthReject(new java.util.Vector<Object>(java.util.Arrays.asList("String", "String", "Date", "String", "long", "String", "long", "long",
				"double", "double")), new java.util.Vector<Object>(java.util.Arrays.asList("V8", "V8", DAY, "OFFICER", "98001", "A", "601", "610", "0", "0")), lock);
		// After the call the header is A with the officer recorded.
		assertEquals("A:OFFICER", rows("SELECT CONCAT(STATUS, ':', OFFICERID) FROM CHQSTPRVKHDR WHERE BANK = 'V8'"));
	}

	/** Cheques 701-710 of series VC moved to another account: the change entered (createChqChangeHistory, 10244), then authorised
	 *  (performChqChngAuth, DMSP_CHQCHANGEACCTAUTHORISE) moving the leaves. */
	@Test
	void changeOfAccountOfASeriesEnteredThenAuthorised() throws Exception {
		// Seeds leaves 701 and 702 of series VC on the source account 0000099001; the book rows
		// for V9 are cleared.
		TestServer.sql("DELETE FROM CHQCHANGEHISTORY WHERE BANKFROM = 'V9'", "DELETE FROM CHQLEAFDETAILS WHERE BANK = 'V9'", "DELETE FROM CHQBOOKISSUE WHERE BANK = 'V9'",
				"INSERT INTO CHQLEAFDETAILS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CHEQUENO, CHEQUESTATUS, SERIES) VALUES"
						+ " ('V9', 'V9', 'SB', '001', '0000099001', 99001, 701, 'I', 'VC'), ('V9', 'V9', 'SB', '001', '0000099001', 99001, 702, 'I', 'VC')");
		Hashtable<String, Object> change = new Hashtable<String, Object>();
		// String keys of the source and target accounts; the target differs in module, scheme and
		// number.
		String[][] keys = { { "BankFrom", "V9" }, { "BranchFrom", "V9" }, { "ModuleFrom", "SB" }, { "SchemeFrom", "001" }, { "AccountNoFrom", "0000099001" },
				{ "BankTo", "V9" }, { "BranchTo", "V9" }, { "ModuleTo", "CA" }, { "SchemeTo", "002" }, { "AccountNoTo", "0000099002" },
				{ "ChequeSeries", "VC" }, { "OperatorId", "CLERK" } };
		for (String[] kv : keys)
			change.put(kv[0], kv[1]);
		// ISNs go in as Long and the cheque range as Integer.
		change.put("AccountISNfrom", Long.valueOf(99001));
		change.put("AccountISNto", Long.valueOf(99002));
		change.put("ChequeNoFrom", Integer.valueOf(701));
		change.put("ChequeNoTo", Integer.valueOf(702));
		change.put("Currentdate", DAY);
		// 1 is the history row written.
		assertEquals(1, cheques.createChqChangeHistory(change));
		// The authorisation names the source account ISN, the series and the int range 701-702
		// given at entry.
		DHash auth = new DHash();
		auth.putString("strBank", "V9");
		auth.putString("strBranch", "V9");
		auth.putString("strDate", "17-Dec-2026");
		auth.putString("strAction", "A");
		auth.putString("strUserID", "OFFICER");
		auth.putLong("lngAccountISN", 99001);
		auth.putString("strSeries", "VC");
		auth.putInt("intSerialNoFrom", 701);
		auth.putInt("intSerialNoTo", 702);
		cheques.performChqChngAuth(auth);
		// Both leaves now carry the target account number.
		assertEquals("701:0000099002 702:0000099002", rows("SELECT CONCAT(CHEQUENO, ':', ACCOUNTNO) FROM CHQLEAFDETAILS WHERE BANK = 'V9' ORDER BY CHEQUENO"));
		// The history row is authorised, with the officer and with the business day as change
		// date.
		assertEquals("A:OFFICER:2026-12-17", rows("SELECT CONCAT(XFRSTATUS, ':', OFFICERID, ':', TO_CHAR(CHANGEDATE, 'YYYY-MM-DD')) FROM CHQCHANGEHISTORY WHERE BANKFROM = 'V9'"));
	}

	/** Cheques 901-902 stopped with a charge of 25 (addStpPayDetails), the stop authorised (authStpPayDetails, 10243), then revoked
	 *  (addRvkStpPayDetails) and the revocation authorised (authRvkStpPayDetails, 10248): each charge batch (lines of 10093) posted. */
	@Test
	void stopWithAChargeAuthorisedThenRevokedAndTheRevocationAuthorised() throws Exception {
		// Seeds everything the charge postings read for J9: the branch day; the batch and
		// transaction sequences (B at 98800, T at 98900); customer account 990901; the scheme GL
		// heads; the cheque-book control row naming charge GL 990902 with 10 leaves per book; that
		// GL account; and leaves 901-902 issued in series JA.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'J9'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'J9'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'J9'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'J9'", "DELETE FROM CHEQUEBOOKCONTROL WHERE BANK = 'J9'", "DELETE FROM GENERALLEDGER WHERE BANK = 'J9'",
				"DELETE FROM CHQLEAFDETAILS WHERE BANK = 'J9'", "DELETE FROM STOPPAYMENTRGSTR WHERE BANK = 'J9'", "DELETE FROM CHQSTPRVKHDR WHERE BANK = 'J9'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'J9'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'J9'", "DELETE FROM TRANSACTIONS WHERE BANK = 'J9'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('J9', 'J9', 'MAIN', DATE '2026-12-17', 'INR')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('J9', 'J9', 'B', 98800), ('J9', 'J9', 'T', 98900)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL)"
						+ " VALUES ('J9', 'J9', 'SB', '001', '00000990901', 990901, 'INR', 1000, 1000)",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, GLACCOUNTISN) VALUES ('J9', 'J9', 'SB', '001', 990903), ('J9', 'J9', 'GL', 'CHG', 990904)",
				"INSERT INTO CHEQUEBOOKCONTROL (BANK, BRANCH, MODULE, SCHEME, INSTRTYPE, LEAVESPERBOOK, CHBKCHRGGLISN) VALUES ('J9', 'J9', 'SB', '001', 'CHQ', 10, 990902)",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN) VALUES ('J9', 'J9', 'GL', 'CHG', '990902', 990902)",
				"INSERT INTO CHQLEAFDETAILS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CHEQUENO, CHEQUESTATUS, SERIES) VALUES"
						+ " ('J9', 'J9', 'SB', '001', '00000990901', 990901, 901, 'I', 'JA'), ('J9', 'J9', 'SB', '001', '00000990901', 990901, 902, 'I', 'JA')");
		// One leaves table serves all four calls: range 901-902, charge 25 under code STP, cheque
		// details for the stop, and RvkReason for the revocation.
		Hashtable<String, Object> leaves = new Hashtable<String, Object>();
		leaves.put("StartNo", Long.valueOf(901));
		leaves.put("EndNo", Long.valueOf(902));
		leaves.put("Charges", Double.valueOf(25));
		leaves.put("ChargeCode", "STP");
		leaves.put("CheqAmt", Double.valueOf(500));
		leaves.put("CheqDate", Date.valueOf("2026-12-10"));
		leaves.put("PayeeName", "PAYEE");
		leaves.put("Particulars", "LOST");
		leaves.put("Series", "JA");
		leaves.put("RvkReason", "FOUND");
		// The two entry calls also get the precomputed charge of 25.
		Hashtable<String, Object> acct = account("J9", 990901);
		acct.put("dblCalculatedCharges", Double.valueOf(25));
		assertEquals(true, cheques.addStpPayDetails(acct, leaves, "CLERK"));
		// Authorisation reuses the leaves table and adds the instrument code and leaves per book
		// that match the seeded control row.
		Hashtable<String, Object> auth = new Hashtable<String, Object>(leaves);
		auth.put("InstruCode", "CHQ");
		auth.put("LeavesPerBk", Integer.valueOf(10));
		// At exchange rate 1, the local equivalent of the 25 charge is 25.
		Hashtable<String, Object> rates = new Hashtable<String, Object>();
		rates.put("ExchRate", Double.valueOf(1));
		rates.put("LCYEqui", Double.valueOf(25));
		rates.put("NotRate", Double.valueOf(1));
		// Each authorisation call takes a fresh account table without the charge key, plus 0 and
		// the clerk and officer ids.
		assertEquals(true, cheques.authStpPayDetails(account("J9", 990901), auth, rates, 0, "CLERK", "OFFICER"));
		// The stop marks each leaf S and writes the officer on its register row.
		assertEquals("901:S:OFFICER 902:S:OFFICER", rows("SELECT CONCAT(L.CHEQUENO, ':', L.CHEQUESTATUS, ':', R.STOPOFFICER) FROM CHQLEAFDETAILS L JOIN STOPPAYMENTRGSTR R"
				+ " ON R.BANK = L.BANK AND R.CHEQUENO = L.CHEQUENO WHERE L.BANK = 'J9' ORDER BY L.CHEQUENO"));
		// Revocation entry reuses the same account and leaves tables.
		assertEquals(true, cheques.addRvkStpPayDetails(acct, leaves, "CLERK"));
		assertEquals(true, cheques.authRvkStpPayDetails(account("J9", 990901), auth, rates, 0, "CLERK", "OFFICER"));
		assertEquals("901:I:OFFICER 902:I:OFFICER", rows("SELECT CONCAT(L.CHEQUENO, ':', L.CHEQUESTATUS, ':', R.REVOKEOFFICER) FROM CHQLEAFDETAILS L JOIN STOPPAYMENTRGSTR R"
				+ " ON R.BANK = L.BANK AND R.CHEQUENO = L.CHEQUENO WHERE L.BANK = 'J9' ORDER BY L.CHEQUENO"));
		// Each authorisation posts its charge in its own transfer batch, numbered from the B
		// sequence: 98800 + 1 and 98800 + 2, both authorised.
		assertEquals("98801:A 98802:A", rows("SELECT CONCAT(BATCHNO, ':', STATUS) FROM TRANSFERHEADER WHERE BANK = 'J9' ORDER BY BATCHNO"));
		// Each batch debits 25 to the customer ISN 990901 and credits 25 to the charge GL 990902,
		// in transaction-number order.
		assertEquals("990901:TRDR:25 990902:TRCR:25 990901:TRDR:25 990902:TRCR:25", rows("SELECT CONCAT(ACCOUNTISN, ':', TXNINDICATOR, ':', ROUND(TXNAMOUNT))"
				+ " FROM TRANSACTIONS WHERE BANK = 'J9' ORDER BY TXNNO"));
		// Once both are authorised, no stop or revocation header row remains for J9.
		assertEquals("", rows("SELECT STATUS FROM CHQSTPRVKHDR WHERE BANK = 'J9'"));
	}

	/** A range of leaves marked unused with the day, the others kept; account ISN 990451 (bank 'CO5'). */
	@Test
	void leavesMarkedUnusedWithTheDay() throws Exception {
		// Three issued leaves with no status date.
		TestServer.sql("DELETE FROM CHQLEAFDETAILS WHERE BANK = 'CO5'",
				"INSERT INTO CHQLEAFDETAILS (BANK, BRANCH, ACCOUNTISN, CHEQUENO, CHEQUESTATUS) VALUES ('CO5', 'CO5', 990451, 101, 'I'),"
						+ " ('CO5', 'CO5', 990451, 102, 'I'), ('CO5', 'CO5', 990451, 103, 'I')");
		// The range 101-102 is inclusive, so 2 rows change.
		assertEquals(2, cheques.updateChqLeaf(990451, 101, 102, DAY));
		assertEquals("101 U 2026-12-17 102 U 2026-12-17 103 I -", rows("SELECT CONCAT_WS(' ', CHEQUENO, CHEQUESTATUS,"
				+ " NVL(TO_CHAR(CHEQUESTATUSDATE, 'YYYY-MM-DD'), '-')) FROM CHQLEAFDETAILS WHERE BANK = 'CO5' ORDER BY CHEQUENO"));
	}

	/** The book a leaf belongs to gives its leaves per book and instrument code; bank 'CO7'. */
	@Test
	void leafsBookGivesItsLeavesPerBookAndInstrument() throws Exception {
		// One book covering serials 201 to 225 with 25 leaves.
		TestServer.sql("DELETE FROM CHQBOOKISSUE WHERE BANK = 'CO7'",
				"INSERT INTO CHQBOOKISSUE (BANK, BRANCH, ACCOUNTISN, SERIES, SERIALNOFROM, SERIALNOTO, LEAVESPERBOOK, INSTRUMENTCODE) VALUES ('CO7', 'CO7', 990471, 'A', 201, 225, 25, 'CHQ')");
		// Leaf 210 lies inside 201-225, so the lookup finds that book.
		dm.ejb.utils.DHash book = cheques.getChqLeafs(990471, 201, 225, 210);
		assertEquals("25 CHQ", book.getInt("intLeafPerBook") + " " + book.getString("strInstrumentCode"));
	}
}
