/*
 * Drives the master maintenance controller on a running test server with XML requests, then checks
 * its replies and the rows it leaves in the database. Each test first deletes, and where needed
 * seeds, the rows of its own bank code through TestServer.sql, so rows left by an earlier run
 * cannot change the outcome. The request helper wraps ROW elements in the DATAMATE and
 * MASTERMAINTENANCE envelope for one transaction. getParameters reads a master and setParameters
 * writes one. The helper named one reads results back as a single value through DataCtlr.
 */
package dm.ejb.mmaint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.ejb.common.DataCtlr;

import java.util.Collections;
import java.util.HashMap;

import javax.sql.RowSet;

import org.junit.jupiter.api.Test;

/** Master screens through the deployed master maintenance controller; bank 'H2'. */
class MasterMaintJobsTest {

	/**
	 * Seeds one panel row for bank and branch H2, then reads the panel. The request's KEYS="NEW"
	 * row carries only BANK, BRANCH and DBA, yet the reply must still list the seeded row's number
	 * and name inside ADVOCATEPANELRS.
	 */
	@Test
	void advocatePanelMasterOpensWithTheBranchsRows() throws Exception {
		// The delete runs before the insert, so the seeded row is the only panel row bank H2 has
		// when the read runs.
		TestServer.sql("DELETE FROM ADVOCATEPANEL WHERE BANK = 'H2'",
				"INSERT INTO ADVOCATEPANEL (BANK, BRANCH, ADVOCATENO, ADVOCATENAME) VALUES ('H2', 'H2', 'A7', 'R MEHTA')");
		String request = "<DATAMATE xmlns=\"http://www.vendor.example\"><MASTERMAINTENANCE Transaction=\"ADVOCATEPANEL\">"
				+ "<ADVOCATEPANELRQ><ROW KEYS=\"NEW\"><BANK>H2</BANK><BRANCH>H2</BRANCH><DBA>DBA</DBA></ROW></ADVOCATEPANELRQ>"
				+ "</MASTERMAINTENANCE></DATAMATE>";
		// TestServer.lookup is used without a cast where its result is assigned to a typed
		// variable. Here the result is used inline, so the cast gives the call its type.
		String reply = ((MasterMaintCtlr) TestServer.lookup("MasterMaintCtlr")).getParameters(request);
		// The second argument to assertTrue is the failure message, so a mismatch prints the whole
		// reply for diagnosis.
		assertTrue(reply.contains("<MASTERMAINTENANCE Transaction=\"ADVOCATEPANEL\"><ADVOCATEPANELRS><ROW><BANK>H2</BANK>"), reply);
		assertTrue(reply.contains("<ADVOCATENO>A7</ADVOCATENO><ADVOCATENAME>R MEHTA</ADVOCATENAME>"), reply);
	}

	/**
	 * The transaction name appears twice: as the Transaction attribute and as the element that
	 * wraps the rows, named with an RQ suffix. For example, request("X", "<ROW/>") yields a
	 * MASTERMAINTENANCE element with Transaction="X" that contains <XRQ><ROW/></XRQ>, all inside
	 * the DATAMATE element. rows is inserted unchanged, so it must already be well-formed XML.
	 */
	static String request(String transaction, String rows) {
		return "<DATAMATE xmlns=\"http://www.vendor.example\"><MASTERMAINTENANCE Transaction=\"" + transaction + "\"><" + transaction + "RQ>" + rows + "</" + transaction
				+ "RQ></MASTERMAINTENANCE></DATAMATE>";
	}

	/**
	 * Returns the first column of the first row as a string, or null when the query yields no
	 * rows. The queries in these tests use CONCAT or GROUP_CONCAT so that one string carries every
	 * value checked.
	 */
	static String one(String sql) throws Exception {
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	/**
	 * Identifying fields of one term-deposit rate slab. The same text goes into the insert, into
	 * the NEW row of the modify and into its KEYS="OLD" row, so the modify names exactly the slab
	 * the insert created.
	 */
	static final String TD_RATE = "<MODULE>FD</MODULE><INTERESTCATEGORY>GEN</INTERESTCATEGORY><EFFECTIVEDATE>01-12-2026</EFFECTIVEDATE><FROMAMOUNT>0</FROMAMOUNT>"
			+ "<DAYSFROM>0</DAYSFROM><DAYSTO>365</DAYSTO><MONTHSFROM>0</MONTHSFROM><MONTHSTO>12</MONTHSTO>";

	/** Bank 'FD': a term-deposit interest-rate slab added through the master screen, then its rate modified. */
	@Test
	void interestRateSlabAddedThenItsRateModified() throws Exception {
		TestServer.sql("DELETE FROM TDINTERESTRATES WHERE BANK = 'FD'");
		MasterMaintCtlr masters = TestServer.lookup("MasterMaintCtlr");
		String head = "<ROW KEYS=\"NEW\"><BANK>FD</BANK><BRANCH>FD</BRANCH><DBA>DBA</DBA>";
		// For this master, a successful insert or modify answers with an empty string. The modify
		// sends the new rate in the NEW row and the slab's identifying fields in the OLD row.
		assertEquals("", masters.setParameters(request("TDINTERESTRATES", head + "<OPERATION>INSERT</OPERATION>" + TD_RATE + "<INTERESTRATE>6.5</INTERESTRATE></ROW>")));
		assertEquals("", masters.setParameters(request("TDINTERESTRATES", head + "<OPERATION>MODIFY</OPERATION>" + TD_RATE + "<INTERESTRATE>7.25</INTERESTRATE></ROW>"
				+ "<ROW KEYS=\"OLD\"><BANK>FD</BANK>" + TD_RATE + "</ROW>")));
		// DATE() and ROUND(..., 2) normalise the stored values. The day-first EFFECTIVEDATE text
		// must come back as the matching year-first date, and the rate must read 7.25 rather than
		// 6.5, which shows the modify reached the inserted row.
		assertEquals("FD GEN 2026-12-01 365 7.25", one("SELECT CONCAT(MODULE, ' ', INTERESTCATEGORY, ' ', DATE(EFFECTIVEDATE), ' ', DAYSTO, ' ', ROUND(INTERESTRATE, 2))"
				+ " FROM TDINTERESTRATES WHERE BANK = 'FD'"));
	}

	/** Bank 'FD': a GL head added through the master screen takes the branch's next ISN; modifying it closes it to direct transactions. */
	@Test
	void generalLedgerHeadAddedWithTheBranchsNextIsnThenModified() throws Exception {
		// The branch row carries NEXTISN 750500, the number the new GL head is expected to
		// receive.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'FD'", "DELETE FROM GENERALLEDGER WHERE BANK = 'FD'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, NEXTISN) VALUES ('FD', 'FD', 'MAIN', DATE '2026-12-17', 750500)");
		MasterMaintCtlr masters = TestServer.lookup("MasterMaintCtlr");
		String head = "<ROW KEYS=\"NEW\"><BANK>FD</BANK><BRANCH>FD</BRANCH><DBA>DBA</DBA>";
		String ledger = "<MODULE>GL</MODULE><SCHEME>STL</SCHEME><ACCOUNTNO>750501</ACCOUNTNO><GLTYPE>L</GLTYPE><OPENINGBALANCE>0</OPENINGBALANCE><DAILYPRODUCTS>N</DAILYPRODUCTS>"
				+ "<CURRENCYCODE>INR</CURRENCYCODE><TYPEOFBALANCE>C</TYPEOFBALANCE><LEDGERCONTRAHEAD>N</LEDGERCONTRAHEAD><CALCBALANCE>N</CALCBALANCE>";
		// Unlike the rate slab, a successful GL insert answers with a reply containing
		// INSERTSUCCESS rather than an empty string.
		String reply = masters.setParameters(request("GENERALLEDGER", head + "<OPERATION>INSERT</OPERATION>" + ledger
				+ "<DESCRIPTION>STALE DRAFTS</DESCRIPTION><TXNALLOWED>Y</TXNALLOWED></ROW>"));
		assertTrue(reply.contains("INSERTSUCCESS"), reply);
		// The join checks both sides of the numbering: the head took ISN 750500, and the branch
		// counter moved on by one to 750501.
		assertEquals("750500 STALE DRAFTS Y 750501", one("SELECT CONCAT(G.ACCOUNTISN, ' ', G.DESCRIPTION, ' ', G.TXNALLOWED, ' ', P.NEXTISN) FROM GENERALLEDGER G"
				+ " JOIN BRANCHPARAMETERS P ON P.BANK = G.BANK AND P.BRANCH = G.BRANCH WHERE G.BANK = 'FD'"));
		// The modify names the head by ACCOUNTISN 750500. Afterwards the ISN is unchanged, while
		// DESCRIPTION and TXNALLOWED (now N) take the new values.
		assertEquals("", masters.setParameters(request("GENERALLEDGER", head + "<OPERATION>MODIFY</OPERATION>" + ledger
				+ "<ACCOUNTISN>750500</ACCOUNTISN><DESCRIPTION>STALE DRAFTS PAYABLE</DESCRIPTION><TXNALLOWED>N</TXNALLOWED></ROW>")));
		assertEquals("750500 STALE DRAFTS PAYABLE N", one("SELECT CONCAT(ACCOUNTISN, ' ', DESCRIPTION, ' ', TXNALLOWED) FROM GENERALLEDGER WHERE BANK = 'FD'"));
	}

	/** Bank 'XG3': modifying a GL head changes only the head of its scheme, not one of the same number in another scheme. */
	@Test
	void generalLedgerHeadModifiedOnlyInItsScheme() throws Exception {
		// Two heads share account number 750501 but differ in scheme (STL and SUS) and in ISN.
		TestServer.sql("DELETE FROM GENERALLEDGER WHERE BANK = 'XG3'",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, DESCRIPTION, TXNALLOWED) VALUES"
						+ " ('XG3', 'XG3', 'GL', 'STL', '750501', 720921, 'STALE DRAFTS', 'Y'), ('XG3', 'XG3', 'GL', 'SUS', '750501', 720922, 'SUSPENSE', 'Y')");
		String ledger = "<MODULE>GL</MODULE><SCHEME>STL</SCHEME><ACCOUNTNO>750501</ACCOUNTNO><GLTYPE>L</GLTYPE><OPENINGBALANCE>0</OPENINGBALANCE><DAILYPRODUCTS>N</DAILYPRODUCTS>"
				+ "<CURRENCYCODE>INR</CURRENCYCODE><TYPEOFBALANCE>C</TYPEOFBALANCE><LEDGERCONTRAHEAD>N</LEDGERCONTRAHEAD><CALCBALANCE>N</CALCBALANCE>";
		// The modify carries scheme STL and ISN 720921, so only that head should change.
		assertEquals("", ((MasterMaintCtlr) TestServer.lookup("MasterMaintCtlr")).setParameters(request("GENERALLEDGER",
				"<ROW KEYS=\"NEW\"><BANK>XG3</BANK><BRANCH>XG3</BRANCH><DBA>DBA</DBA><OPERATION>MODIFY</OPERATION>" + ledger
						+ "<ACCOUNTISN>720921</ACCOUNTISN><DESCRIPTION>STALE DRAFTS PAYABLE</DESCRIPTION><TXNALLOWED>N</TXNALLOWED></ROW>")));
		// GROUP_CONCAT ordered by scheme yields one string for both rows. SUS must keep its
		// description SUSPENSE and TXNALLOWED Y.
		assertEquals("STL STALE DRAFTS PAYABLE N, SUS SUSPENSE Y", one("SELECT GROUP_CONCAT(CONCAT(SCHEME, ' ', DESCRIPTION, ' ', TXNALLOWED) ORDER BY SCHEME SEPARATOR ', ')"
				+ " FROM GENERALLEDGER WHERE BANK = 'XG3'"));
	}

	/** Bank 'MA1': an advocate whose name has an apostrophe is added to the panel and renamed; renaming one not on the panel is refused. */
	@Test
	void advocateNamedWithAnApostropheAddedAndRenamed() throws Exception {
		TestServer.sql("DELETE FROM ADVOCATEPANEL WHERE BANK = 'MA1'");
		MasterMaintCtlr masters = TestServer.lookup("MasterMaintCtlr");
		String head = "<ROW KEYS=\"NEW\"><BANK>MA1</BANK><BRANCH>MA1</BRANCH><DBA>DBA</DBA>";
		// The name contains apostrophes, which would close a quoted SQL literal if spliced in
		// unescaped. The test checks that such a name goes in and comes back unchanged.
		String reply = masters.setParameters(request("ADVOCATEPANEL", head + "<OPERATION>INSERT</OPERATION><ADVOCATENO>A1</ADVOCATENO><ADVOCATENAME>R O'BRIEN</ADVOCATENAME></ROW>"));
		assertTrue(reply.contains("INSERTSUCCESS"), reply);
		// This master answers a successful modify with an empty string, even though its insert
		// answered with INSERTSUCCESS.
		assertEquals("", masters.setParameters(request("ADVOCATEPANEL", head + "<OPERATION>MODIFY</OPERATION><ADVOCATENO>A1</ADVOCATENO><ADVOCATENAME>R O'BRIEN D'SOUZA</ADVOCATENAME></ROW>")));
		// The stored name must equal the modified one character for character, both apostrophes
		// included.
		assertEquals("R O'BRIEN D'SOUZA", one("SELECT ADVOCATENAME FROM ADVOCATEPANEL WHERE BANK = 'MA1'"));
		// Advocate A2 was never added, so there is no row to modify.
		reply = masters.setParameters(request("ADVOCATEPANEL", head + "<OPERATION>MODIFY</OPERATION><ADVOCATENO>A2</ADVOCATENO><ADVOCATENAME>S RAO</ADVOCATENAME></ROW>"));
		// A modify that matches no row must be answered with UPDATEFAIL inside an EXCEPTION
		// element rather than with an empty reply.
		assertTrue(reply.contains("<EXCEPTION>UPDATEFAIL</EXCEPTION>"), reply);
	}

	/** Bank 'MA2': a row of the panel's reply renamed in its XML; old values that match no row (A2) change nothing. */
	@Test
	void advocatePanelReplyRowRenamedOnlyWhereItsOldValuesMatch() throws Exception {
		TestServer.sql("DELETE FROM ADVOCATEPANEL WHERE BANK = 'MA2'",
				"INSERT INTO ADVOCATEPANEL (BANK, BRANCH, ADVOCATENO, ADVOCATENAME) VALUES ('MA2', 'MA2', 'A1', 'R MEHTA')");
		// The getParameters reply is parsed into the XMLProcessor. The two updateData calls then
		// edit that parsed document, not the database.
		XMLProcessor xml = new XMLProcessor();
		xml.setParseDoc(((MasterMaintCtlr) TestServer.lookup("MasterMaintCtlr")).getParameters(request("ADVOCATEPANEL",
				"<ROW KEYS=\"NEW\"><BANK>MA2</BANK><BRANCH>MA2</BRANCH><DBA>DBA</DBA></ROW>")));
		// Both updateData calls share this map holding the new ADVOCATENAME; only the map of old
		// values differs between them.
		HashMap name = new HashMap(Collections.singletonMap("ADVOCATENAME", "R O'BRIEN"));
		// No row in the reply has advocate number A2, so the document must keep the seeded name.
		xml.updateData(name, new HashMap(Collections.singletonMap("ADVOCATENO", "A2")), "ADVOCATEPANEL");
		assertTrue(xml.getStringXML(xml.docParseData).contains("<ADVOCATENAME>R MEHTA</ADVOCATENAME>"));
		// A1 is the seeded row's number, so this time its name in the document is replaced.
		xml.updateData(name, new HashMap(Collections.singletonMap("ADVOCATENO", "A1")), "ADVOCATEPANEL");
		assertTrue(xml.getStringXML(xml.docParseData).contains("<ADVOCATENAME>R O'BRIEN</ADVOCATENAME>"));
	}

	/** Bank 'MT1': a term-deposit rate slab whose rate is mistyped (6,5) is answered with an error, not as saved. */
	@Test
	void interestRateSlabWithAMistypedRateAnsweredWithAnError() throws Exception {
		// The rate uses a comma where a decimal point is expected, so it does not parse as a
		// number.
		String reply = ((MasterMaintCtlr) TestServer.lookup("MasterMaintCtlr")).setParameters(request("TDINTERESTRATES",
				"<ROW KEYS=\"NEW\"><BANK>MT1</BANK><BRANCH>MT1</BRANCH><DBA>DBA</DBA><OPERATION>INSERT</OPERATION>" + TD_RATE + "<INTERESTRATE>6,5</INTERESTRATE></ROW>"));
		// The reply must contain an EXCEPTION element instead of the empty string that a
		// successful insert of this master returns.
		assertTrue(reply.contains("<EXCEPTION>"), reply);
	}

	/** Bank 'MP1': a premature-penalty slab set by months only is deleted by a request that carries no days range. */
	@Test
	void prematurePenaltySlabWithoutADaysRangeDeleted() throws Exception {
		// The seeded slab sets only a month range, from 0 to 12; its day columns are left unset.
		TestServer.sql("DELETE FROM PREMATUREPENAL WHERE BANK = 'MP1'",
				"INSERT INTO PREMATUREPENAL (BANK, BRANCH, MODULE, MONTHSFROM, MONTHSTO, INTERESTRATE) VALUES ('MP1', 'MP1', 'TD', 0, 12, 1)");
		// The delete request carries module, month range and rate, but no DAYSFROM or DAYSTO.
		String reply = ((MasterMaintCtlr) TestServer.lookup("MasterMaintCtlr")).setParameters(request("PREMATUREPENAL",
				"<ROW KEYS=\"NEW\"><BANK>MP1</BANK><BRANCH>MP1</BRANCH><DBA>DBA</DBA><OPERATION>DELETE</OPERATION><MODULE>TD</MODULE>"
						+ "<MONTHSFROM>0</MONTHSFROM><MONTHSTO>12</MONTHSTO><INTERESTRATE>1</INTERESTRATE></ROW>"));
		assertTrue(reply.contains("DELETESUCCESS"), reply);
		// The count of 0 shows the month-only slab was actually removed, not merely answered with
		// success.
		assertEquals("0", one("SELECT COUNT(*) FROM PREMATUREPENAL WHERE BANK = 'MP1'"));
	}

	/** Bank 'MQ': a head-office modifiable column of a master set through the master-access screen, modified, then read back by it. */
	@Test
	void masterAccessColumnsSetThenReadBack() throws Exception {
		// Bank MQ gets a branch row with a current day, and any MASTERACCESS rows left by an
		// earlier run are cleared.
		TestServer.sql("DELETE FROM MASTERACCESS WHERE BANK = 'MQ'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'MQ'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY) VALUES ('MQ', 'MQ', DATE '2026-12-17')");
		MasterMaintCtlr masters = TestServer.lookup("MasterMaintCtlr");
		// The shared ROW names the target master REMCHARGES in TABLENAME, together with the user
		// and machine. Each request appends its own COLUMNNAME and HOMODIFIABLE.
		String row = "<ROW KEYS=\"NEW\"><BANK>MQ</BANK><BRANCH>MQ</BRANCH><DBA>DBA</DBA><TABLE>MASTERACCESS</TABLE><TABLENAME>REMCHARGES</TABLENAME><USERID>MAKER</USERID><MACHINE>M1</MACHINE>";
		String insert = request("MASTERACCESS", row + "<COLUMNNAME>COMMISSION</COLUMNNAME><HOMODIFIABLE>Y</HOMODIFIABLE></ROW>");
		// For this master the operation is not a ROW element. replace adds an OPERATION attribute
		// to the MASTERMAINTENANCE element, directly after its Transaction attribute.
		assertEquals("", masters.setParameters(insert.replace("=\"MASTERACCESS\"", "=\"MASTERACCESS\" OPERATION=\"INSERT\"")));
		String modify = request("MASTERACCESS", row + "<COLUMNNAME>COMMISSION</COLUMNNAME><HOMODIFIABLE>N</HOMODIFIABLE></ROW>");
		assertEquals("", masters.setParameters(modify.replace("=\"MASTERACCESS\"", "=\"MASTERACCESS\" OPERATION=\"MODIFY\"")));
		// The read carries only the shared ROW fields. The reply must show column COMMISSION with
		// HOMODIFIABLE N, the modified value, after an OPERATION="MODIFY" attribute.
		String reply = masters.getParameters(request("MASTERACCESS", row + "</ROW>"));
		assertTrue(reply.contains("OPERATION=\"MODIFY\"><MASTERACCESSRS><ROW><COLUMNNAME>COMMISSION</COLUMNNAME><HOMODIFIABLE>N</HOMODIFIABLE></ROW>"), reply);
	}
}
