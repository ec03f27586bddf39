/*
 * Exercises the wire manager and the wire controller against the live database for the
 * regulatory-return wire tables. These hold wire master entries, GL and account links with their
 * scan rows, templates, adjustments, main-template lines and TD classify periods. Each test uses
 * its own bank code, deletes its rows first, and reads results back through DataCtlr row sets
 * built with CONCAT. Duplicate adds are expected to fail. Where a DMEjbException code is checked,
 * the test walks the cause chain, because the exception may arrive wrapped in another.
 */
package dm.bean.wires;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.common.DMEjbException;
import dm.ejb.common.DataCtlr;
import dm.persist.wires.WireMaster;

import javax.sql.RowSet;

import org.junit.jupiter.api.Test;

/** Wires of the regulatory returns through the deployed manager; banks 'QD', 'GE'. */
class WireJobsTest {

	/**
	 * Builds a wire master entry for QD, template T77 and code W1, with lower or mixed case values
	 * so the stored upper-casing can be seen. Only the description varies, so two calls produce
	 * the same key.
	 */
	static WireMaster wire(String description) {
		WireMaster wire = new WireMaster();
		wire.setBank("QD");
		wire.setBranch("QD");
		wire.setTemplateId("T77");
		wire.setWireCode("W1");
		wire.setGeneralLedgerType("L");
		wire.setDescription(description);
		wire.setAggregrateWires("n");
		wire.setTypeOfBalance("cr");
		return wire;
	}

	@Test
	void wireCodeOfATemplateStoredUpperCasedOnce() throws Exception {
		TestServer.sql("DELETE FROM WIRESMASTER WHERE BANK = 'QD'");
		IWireMgr wires = TestServer.lookup("IWireMgr");
		wires.insertIntoWireMaster(wire("deposits of banks"));
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr"))
				.getRowSet("SELECT CONCAT(GLTYPE, ' ', DESCRIPTION, ' ', AGGREGRATEWIRES, ' ', TYPEOFBALANCE) FROM WIRESMASTER WHERE BANK = 'QD'");
		rs.next();
		// The description and the n and cr flags come back upper-cased.
		assertEquals("L DEPOSITS OF BANKS N CR", rs.getString(1));
		// A second insert with the same template and wire code fails, even though the description
		// differs.
		Throwable t = assertThrows(Exception.class, () -> wires.insertIntoWireMaster(wire("again")));
		// Follows the causes until a DMEjbException or the end of the chain. If none is found, the
		// cast below fails and the test errors.
		while (!(t instanceof DMEjbException) && t.getCause() != null)
			t = t.getCause();
		assertEquals("entered.record.already.exist", ((DMEjbException) t).getCode());
	}

	@Test
	void generalLedgerLinkedToAWireOnce() throws Exception {
		// Seeds GL account DEPBANKS with ISN 760101. The link below gives only module, scheme and
		// account number.
		TestServer.sql("DELETE FROM WIRESFORGL WHERE BANK = 'GE'", "DELETE FROM AUDITTRAIL WHERE BANK = 'GE'", "DELETE FROM GENERALLEDGER WHERE BANK = 'GE'",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, DESCRIPTION, GLTYPE, CURRENCYCODE) VALUES"
						+ " ('GE', 'GE', 'GL', 'GL1', 'DEPBANKS', 760101, 'DEPOSITS OF BANKS', 'L', 'INR')");
		dm.persist.wires.WiresForGL link = new dm.persist.wires.WiresForGL();
		link.setBank("GE");
		link.setBranch("GE");
		link.setTemplateId("T77");
		link.setWireCode("W1");
		link.setGlModule("GL");
		link.setGlScheme("GL1");
		link.setGlAcctNo("DEPBANKS");
		link.setSchemeWiseGrouping("NA");
		dm.persist.common.AuditTrail trail = new dm.persist.common.AuditTrail();
		trail.setBank("GE");
		trail.setBranch("GE");
		trail.setOperatorId("MAKER");
		IWireMgr wires = TestServer.lookup("IWireMgr");
		// The read-back shows GLACCOUNTISN filled in as 760101, taken from the seeded GL row.
		wires.addWiresForGL(link, trail);
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr"))
				.getRowSet("SELECT CONCAT(WIRECODE, ' ', GLACCOUNTNO, ' ', GLACCOUNTISN) FROM WIRESFORGL WHERE BANK = 'GE'");
		rs.next();
		assertEquals("W1 DEPBANKS 760101", rs.getString(1));
		// Adding the same link again is refused with the code wireforgl.already.exists.
		Throwable t = assertThrows(Exception.class, () -> wires.addWiresForGL(link, trail));
		while (!(t instanceof DMEjbException) && t.getCause() != null)
			t = t.getCause();
		assertEquals("wireforgl.already.exists", ((DMEjbException) t).getCode());
	}

	@Test
	void scanRowsOfAGlLinkSavedWithTheLink() throws Exception {
		// No GL row is seeded for JD, so the link carries its ISN 790301 directly.
		TestServer.sql("DELETE FROM WIRESFORGL WHERE BANK = 'JD'", "DELETE FROM WIRESSCANNING WHERE BANK = 'JD'");
		dm.persist.wires.WiresForGL link = new dm.persist.wires.WiresForGL();
		link.setBank("JD");
		link.setBranch("JD");
		link.setTemplateId("T77");
		link.setWireCode("W1");
		link.setGlModule("GL");
		link.setGlScheme("GL1");
		link.setGlAcctNo("DEPBANKS");
		link.setGlAcctIsn(790301);
		link.setSchemeWiseGrouping("NA");
		dm.persist.wires.WiresScan scan = new dm.persist.wires.WiresScan();
		scan.setBank("JD");
		scan.setBranch("JD");
		scan.setTemplateId("T77");
		scan.setWireCode("W1");
		scan.setModule("SB");
		scan.setScheme("SB1");
		scan.setGlAcctIsn(790301);
		// Stored as Y in NEWACCOPENED, as the read-back checks.
		scan.setIsNewAcctOpened(true);
		scan.setForLastNumDays(30);
		scan.setSectorCode("AGR");
		dm.persist.wires.WireInfo info = new dm.persist.wires.WireInfo();
		info.setWireForGL(link);
		info.setWiresScan(new dm.persist.wires.WiresScan[] { scan });
		IWireMgr wires = TestServer.lookup("IWireMgr");
		// The call with 1 writes both the link and its scan row. The later call with 3 on the same
		// info removes both.
		wires.saveWireScanDetails(info, 1);
		DataCtlr data = TestServer.lookup("DataCtlr");
		RowSet rs = data.getRowSet("SELECT CONCAT(GLACCOUNTNO, ' ', GLACCOUNTISN) FROM WIRESFORGL WHERE BANK = 'JD'");
		rs.next();
		assertEquals("DEPBANKS 790301", rs.getString(1));
		rs = data.getRowSet("SELECT CONCAT(MODULE, ' ', SCHEME, ' ', NEWACCOPENED, ' ', FORLASTNOOFDAYS, ' ', SECTORCODE) FROM WIRESSCANNING WHERE BANK = 'JD' AND GLACCOUNTISN = 790301");
		rs.next();
		assertEquals("SB SB1 Y 30 AGR", rs.getString(1));
		wires.saveWireScanDetails(info, 3);
		// Adds the two counts, so zero means both tables are empty for JD.
		rs = data.getRowSet("SELECT (SELECT COUNT(*) FROM WIRESFORGL WHERE BANK = 'JD') + (SELECT COUNT(*) FROM WIRESSCANNING WHERE BANK = 'JD') FROM DUAL");
		rs.next();
		assertEquals(0, rs.getInt(1));
	}

	/**
	 * Builds an account link for JE, template T77, wire W2 and account 790401. Only the
	 * scheme-wise grouping varies.
	 */
	static dm.persist.wires.WiresForAc acLink(String grouping) {
		dm.persist.wires.WiresForAc link = new dm.persist.wires.WiresForAc();
		link.setBank("JE");
		link.setBranch("JE");
		link.setTemplateId("T77");
		link.setWireCode("W2");
		link.setAcmodule("SB");
		link.setAcscheme("SB1");
		link.setAcctNo("790401");
		link.setAcctIsn(790401);
		link.setSchemeWiseGrouping(grouping);
		return link;
	}

	/**
	 * Builds a scan row tied to account ISN 790401 through setGlAcctIsn. Only the sector code
	 * varies.
	 */
	static dm.persist.wires.WiresScan acScan(String sector) {
		dm.persist.wires.WiresScan scan = new dm.persist.wires.WiresScan();
		scan.setBank("JE");
		scan.setBranch("JE");
		scan.setTemplateId("T77");
		scan.setWireCode("W2");
		scan.setModule("SB");
		scan.setScheme("SB1");
		scan.setGlAcctIsn(790401);
		scan.setSectorCode(sector);
		return scan;
	}

	@Test
	void scanRowsOfAnAccountLinkSavedThenReplacedOnModify() throws Exception {
		TestServer.sql("DELETE FROM WIRESFORAC WHERE BANK = 'JE'", "DELETE FROM WIRESSCANNING WHERE BANK = 'JE'");
		dm.persist.wires.WireInfo info = new dm.persist.wires.WireInfo();
		info.setWireForAc(acLink("NA"));
		info.setWiresScan(new dm.persist.wires.WiresScan[] { acScan("AGR") });
		IWireMgr wires = TestServer.lookup("IWireMgr");
		// Writes the NA link and one AGR scan row.
		wires.saveAcWireScanDetails(info, 1);
		info = new dm.persist.wires.WireInfo();
		info.setWireForAc(acLink("NA"));
		// The second save carries the single NA link, an array of SW and NA links, and an MSE scan
		// row. After the call with 2, only the SW link and the MSE scan remain.
		info.setWiresForAc(new dm.persist.wires.WiresForAc[] { acLink("SW"), acLink("NA") });
		info.setWiresScan(new dm.persist.wires.WiresScan[] { acScan("MSE") });
		wires.saveAcWireScanDetails(info, 2);
		DataCtlr data = TestServer.lookup("DataCtlr");
		RowSet rs = data.getRowSet("SELECT GROUP_CONCAT(CONCAT(ACCOUNTNO, ' ', SCHEMEWISEGRPING)) FROM WIRESFORAC WHERE BANK = 'JE'");
		rs.next();
		assertEquals("790401 SW", rs.getString(1));
		rs = data.getRowSet("SELECT GROUP_CONCAT(SECTORCODE) FROM WIRESSCANNING WHERE BANK = 'JE' AND GLACCOUNTISN = 790401");
		rs.next();
		// AGR is gone, so the scan rows were replaced, not added to.
		assertEquals("MSE", rs.getString(1));
	}

	@Test
	void templateAddedOnceAndAnAggregateWireAdjustedByALiabilityWire() throws Exception {
		TestServer.sql("DELETE FROM TEMPLATEMASTER WHERE BANK = 'JF'", "DELETE FROM WIRESMASTER WHERE BANK = 'JF'",
				"DELETE FROM WIRESFORADJUSTMENT WHERE BANK = 'JF'", "DELETE FROM AUDITTRAIL WHERE BANK = 'JF'");
		dm.persist.wires.Template template = new dm.persist.wires.Template();
		template.setBank("JF");
		template.setBranch("JF");
		template.setTemplateId("T78");
		template.setDesc("FORM A RETURN");
		template.setTemplateType("F");
		dm.persist.common.AuditTrail trail = new dm.persist.common.AuditTrail();
		trail.setBank("JF");
		trail.setBranch("JF");
		trail.setOperatorId("MAKER");
		IWireMgr wires = TestServer.lookup("IWireMgr");
		wires.addTemplate(template, trail);
		// Adding the same template a second time fails.
		assertThrows(Exception.class, () -> wires.addTemplate(template, trail));
		// Seeds two wires for template T78: A1 with AGGREGRATEWIRES Y and L1 with AGGREGRATEWIRES
		// N.
		TestServer.sql("INSERT INTO WIRESMASTER (BANK, BRANCH, TEMPLATEID, WIRECODE, GLTYPE, DESCRIPTION, AGGREGRATEWIRES, TYPEOFBALANCE) VALUES"
				+ " ('JF', 'JF', 'T78', 'A1', 'A', 'ADVANCES', 'Y', 'DR'), ('JF', 'JF', 'T78', 'L1', 'A', 'OVERDRAWN DEPOSITS', 'N', 'DR')");
		dm.persist.wires.WiresForAdjustment adj = new dm.persist.wires.WiresForAdjustment();
		adj.setBank("JF");
		adj.setBranch("JF");
		adj.setTemplateId("T78");
		adj.setWireCodeForAsset("A1");
		adj.setWireCodeForLiable("L1");
		wires.addWiresForAdjustment(adj, trail);
		DataCtlr data = TestServer.lookup("DataCtlr");
		// Joins on template id so one row checks both the template description and the adjustment
		// pair.
		RowSet rs = data.getRowSet("SELECT CONCAT(t.DESCRIPTION, ' ', a.WIRECODEFORASSET, ' ', a.WIRECODEFORLIAB) FROM TEMPLATEMASTER t, WIRESFORADJUSTMENT a"
				+ " WHERE t.BANK = 'JF' AND a.BANK = 'JF' AND a.TEMPLATEID = t.TEMPLATEID");
		rs.next();
		assertEquals("FORM A RETURN A1 L1", rs.getString(1));
		// Linking A1 to L1 again is refused with the code checked below.
		Throwable t = assertThrows(Exception.class, () -> wires.addWiresForAdjustment(adj, trail));
		while (!(t instanceof DMEjbException) && t.getCause() != null)
			t = t.getCause();
		assertEquals("wire.code.already.linked.by.another.wire.code", ((DMEjbException) t).getCode());
	}

	@Test
	void scanGroupingOptionListsTheSubCodesOfItsMisCode() throws Exception {
		// The lookup maps the identifier WIRESECTOR to main code SECTOR. Two sub codes sit under
		// SECTOR and one under CATEGORY, which must not appear.
		TestServer.sql("DELETE FROM FIXEDCODESLOOKUP WHERE BANK = 'JG'", "DELETE FROM MISSUBCODES WHERE BANK = 'JG'",
				"INSERT INTO FIXEDCODESLOOKUP (BANK, MAINCODE, SUBCODE, LOOKUPIDENTIFIER) VALUES ('JG', 'SECTOR', 'ALL', 'WIRESECTOR')",
				"INSERT INTO MISSUBCODES (BANK, MISCODE, SUBCODE, DESCRIPTION) VALUES ('JG', 'SECTOR', 'IND', 'INDUSTRY'), ('JG', 'SECTOR', 'AGR', 'AGRICULTURE'),"
						+ " ('JG', 'CATEGORY', 'GEN', 'GENERAL')");
		// getCodes returns a list holding the sub code row set at index 0 and the main code at
		// index 1.
		java.util.ArrayList<?> codes = ((dm.ejb.common.WireCtlr) TestServer.lookup("WireCtlr")).getCodes("JG", "WIRESECTOR");
		assertEquals("SECTOR", codes.get(1));
		RowSet rs = (RowSet) codes.get(0);
		// Rewinds the row set so the loop starts at the first row, whatever position it came back
		// at.
		rs.beforeFirst();
		StringBuilder subCodes = new StringBuilder();
		while (rs.next())
			subCodes.append(rs.getString("SUBCODE")).append(' ');
		// AGR comes before IND, and GEN is absent.
		assertEquals("AGR IND ", subCodes.toString());
	}

	@Test
	void scanRowReadAndMovedToAnotherSchemeThroughTheController() throws Exception {
		// Seeds one scan row for JH: SB/SB1, sector AGR, PA, 0 days.
		TestServer.sql("DELETE FROM WIRESSCANNING WHERE BANK = 'JH'",
				"INSERT INTO WIRESSCANNING (BANK, BRANCH, TEMPLATEID, WIRECODE, MODULE, SCHEME, GLACCOUNTISN, NEWACCOPENED, FORLASTNOOFDAYS, PANPA, PROCESSFORMATDEP, SECTORCODE)"
						+ " VALUES ('JH', 'JH', 'T77', 'W1', 'SB', 'SB1', 790501, 'N', 0, 'PA', 'N', 'AGR')");
		dm.ejb.common.WireCtlr ctlr = TestServer.lookup("WireCtlr");
		dm.ejb.utils.DHash read = new dm.ejb.utils.DHash();
		read.putString("strBank", "JH");
		read.putString("strBranch", "JH");
		read.putString("TemplateID", "T77");
		read.putString("wireCode", "W1");
		read.putString("Code", "SECTOR");
		// With Code set to SECTOR, the returned row's cdVal holds this row's SECTORCODE value,
		// AGR.
		read.putLong("Glisn", 790501);
		java.util.ArrayList<?> rows = ctlr.getWireScan(read);
		assertEquals(1, rows.size());
		dm.ejb.utils.DHash row = (dm.ejb.utils.DHash) rows.get(0);
		assertEquals("SB SB1 AGR", row.getString("mod") + " " + row.getString("sch") + " " + row.getString("cdVal"));
		// Module and Scheme identify the existing row, Modulenew and Schemenew give its
		// replacement, and Days is passed as the text "30".
		dm.ejb.utils.DHash upd = new dm.ejb.utils.DHash();
		upd.putString("strBank", "JH");
		upd.putString("strBranch", "JH");
		upd.putString("TemplateID", "T77");
		upd.putString("wireCode", "W1");
		upd.putString("Module", "SB");
		upd.putString("Scheme", "SB1");
		upd.putString("Modulenew", "CA");
		upd.putString("Schemenew", "CA1");
		upd.putString("Newacc", "Y");
		upd.putString("Npa", "NP");
		upd.putString("Days", "30");
		ctlr.updateWireScan(upd);
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr"))
				.getRowSet("SELECT CONCAT(MODULE, ' ', SCHEME, ' ', NEWACCOPENED, ' ', PANPA, ' ', FORLASTNOOFDAYS) FROM WIRESSCANNING WHERE BANK = 'JH'");
		rs.next();
		// The row now reads CA/CA1 with new-account Y, NP and 30 days.
		assertEquals("CA CA1 Y NP 30", rs.getString(1));
	}

	/**
	 * Builds one adjustment map for JI template T79 with an asset code, a liability code and a
	 * summation flag.
	 */
	static dm.ejb.utils.DHash adjust(String asset, String liab, String sum) {
		dm.ejb.utils.DHash row = new dm.ejb.utils.DHash();
		row.putString("strBank", "JI");
		row.putString("strBranch", "JI");
		row.putString("strTempId", "T79");
		row.putString("asset", asset);
		row.putString("liab", liab);
		row.putString("sum", sum);
		return row;
	}

	@Test
	void adjustmentsOfATemplateReplacedAndReadBackThroughTheController() throws Exception {
		// Seeds an A9/L9 adjustment that the controller call should replace.
		TestServer.sql("DELETE FROM WIRESFORADJUSTMENT WHERE BANK = 'JI'",
				"INSERT INTO WIRESFORADJUSTMENT (BANK, BRANCH, TEMPLATEID, WIRECODEFORASSET, WIRECODEFORLIAB, SUMMATION) VALUES ('JI', 'JI', 'T79', 'A9', 'L9', 'N')");
		dm.ejb.common.WireCtlr ctlr = TestServer.lookup("WireCtlr");
		java.util.ArrayList<Object> rows = new java.util.ArrayList<>();
		rows.add(adjust("A1", "L1", "Y"));
		rows.add(adjust("A1", "L2", "N"));
		// After the call, only the two new rows remain, and they come back in insertion order. One
		// asset may pair with two liabilities.
		ctlr.addAdjustWire(rows, "T79", "JI", "JI");
		dm.ejb.utils.DHash read = new dm.ejb.utils.DHash();
		read.putString("strBank", "JI");
		read.putString("strBranch", "JI");
		read.putString("TemplateID", "T79");
		StringBuilder got = new StringBuilder();
		for (Object o : ctlr.getAdjustWire(read)) {
			dm.ejb.utils.DHash row = (dm.ejb.utils.DHash) o;
			got.append(row.getString("asset")).append(' ').append(row.getString("liab")).append(' ').append(row.getString("sum")).append(';');
		}
		assertEquals("A1 L1 Y;A1 L2 N;", got.toString());
	}

	@Test
	void mainTemplateLineAddedOnceThroughTheController() throws Exception {
		TestServer.sql("DELETE FROM WIREMAINTEMPLATE WHERE BANK = 'JJ'");
		dm.ejb.utils.DHash line = new dm.ejb.utils.DHash();
		line.putString("strBank", "JJ");
		line.putString("strBranch", "JJ");
		line.putString("strTemplateID", "T80");
		// The line number goes in as an int, even though its key begins with str.
		line.putInt("strLineNumber", 1);
		line.putString("strWireCodeLiab", "L1");
		line.putString("strLiabDesc", "DEPOSITS");
		line.putString("strInnerOuter", "I");
		line.putString("strWireCodeAss", "A1");
		line.putString("strAssDesc", "ADVANCES");
		line.putString("strInnerOuterAsset", "O");
		dm.ejb.common.WireCtlr ctlr = TestServer.lookup("WireCtlr");
		ctlr.insertWireMainTemplate(line);
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet(
				"SELECT CONCAT(LINENUMBER, ' ', WIRECODELIAB, ' ', DESCRIPTIONLIAB, ' ', WIRECODEASST, ' ', DESCRIPTIONASST, ' ', INNEROUTER, INNOUTERASST) FROM WIREMAINTEMPLATE WHERE BANK = 'JJ'");
		rs.next();
		assertEquals("1 L1 DEPOSITS A1 ADVANCES IO", rs.getString(1));
		// Inserting the same line again fails with a message containing "Already Exists".
		assertTrue(assertThrows(Exception.class, () -> ctlr.insertWireMainTemplate(line)).getMessage().contains("Already Exists"));
	}

	@Test
	void glLinkWithItsScanRowsAddedThroughTheController() throws Exception {
		TestServer.sql("DELETE FROM WIRESFORGL WHERE BANK = 'JK'", "DELETE FROM WIRESSCANNING WHERE BANK = 'JK'");
		// The scan map uses lower-case keys and ties the row to GL ISN 790601.
		dm.ejb.utils.DHash scan = new dm.ejb.utils.DHash();
		scan.putString("TemplateID", "T77");
		scan.putString("wireCode", "W3");
		scan.putString("cdVal", "IND");
		scan.putString("mod", "CA");
		scan.putString("sch", "CA1");
		scan.putString("newacc", "N");
		scan.putString("npa", "PA");
		scan.putLong("days", 0);
		scan.putString("mat", "N");
		scan.putLong("glisn", 790601);
		java.util.ArrayList<Object> scans = new java.util.ArrayList<>();
		scans.add(scan);
		dm.ejb.utils.DHash link = new dm.ejb.utils.DHash();
		link.putString("strBank", "JK");
		link.putString("strBranch", "JK");
		link.putString("strTemplateID", "T77");
		link.putString("strWireCode", "W3");
		link.putString("strGLMod", "GL");
		link.putString("strGLScm", "GL1");
		link.putString("strGLacno", "CURRDEP");
		link.putString("strScmWise", "SC");
		link.putString("strAdjWire", "N");
		link.putLong("lngGlisn", 790601);
		link.put("Scan", scans);
		// Oldisn is given the same value as lngGlisn.
		link.putLong("Oldisn", 790601);
		// Names the column that receives the scan's cdVal. The read-back finds IND in SECTORCODE.
		link.putString("strScCd", "SECTORCODE");
		((dm.ejb.common.WireCtlr) TestServer.lookup("WireCtlr")).insWireFrGl(link);
		DataCtlr data = TestServer.lookup("DataCtlr");
		RowSet rs = data.getRowSet("SELECT CONCAT(WIRECODE, ' ', GLACCOUNTNO, ' ', GLACCOUNTISN) FROM WIRESFORGL WHERE BANK = 'JK'");
		rs.next();
		assertEquals("W3 CURRDEP 790601", rs.getString(1));
		rs = data.getRowSet("SELECT CONCAT(TEMPLATEID, ' ', WIRECODE, ' ', MODULE, ' ', SCHEME, ' ', SECTORCODE) FROM WIRESSCANNING WHERE BANK = 'JK' AND GLACCOUNTISN = 790601");
		rs.next();
		// The scan row takes its template and wire code from the scan map, and its module, scheme
		// and sector from cdVal, mod and sch.
		assertEquals("T77 W3 CA CA1 IND", rs.getString(1));
	}

	/** An existing wire code of a template passes the check; bank 'XB3'. */
	@Test
	void existingWireCodeOfATemplateAccepted() throws Exception {
		// Seeds only the key columns of one wire.
		TestServer.sql("DELETE FROM WIRESMASTER WHERE BANK = 'XB3'",
				"INSERT INTO WIRESMASTER (BANK, BRANCH, TEMPLATEID, WIRECODE) VALUES ('XB3', 'XB3', 'T77', 'W1')");
		IWireMgr wires = TestServer.lookup("IWireMgr");
		// The test passes as long as no exception is thrown. The return value is not checked.
		wires.getWireCodeDetails("XB3", "XB3", "T77", "W1");
	}

	/**
	 * Builds a TD classify row for XB4, T77, W1 with unit D, starting after from and running up to
	 * upto.
	 */
	static dm.persist.wires.WiresTdClassify classify(int from, int upto) {
		dm.persist.wires.WiresTdClassify row = new dm.persist.wires.WiresTdClassify();
		row.setBank("XB4");
		row.setBranch("XB4");
		row.setTemplateId("T77");
		row.setWireCode("W1");
		row.setUop("D");
		row.setPeriodGreater(from);
		row.setPeriodUpto(upto);
		return row;
	}

	/** A TD classify period widened in place, and a new range enclosing it refused; bank 'XB4'. */
	@Test
	void classifyPeriodWidenedAndAnEnclosingRangeRefused() throws Exception {
		TestServer.sql("DELETE FROM WIRESTDCLASSIFY WHERE BANK = 'XB4'", "DELETE FROM AUDITTRAIL WHERE BANK = 'XB4'");
		dm.persist.common.AuditTrail trail = new dm.persist.common.AuditTrail();
		trail.setBank("XB4");
		trail.setBranch("XB4");
		trail.setOperatorId("MAKER");
		IWireMgr wires = TestServer.lookup("IWireMgr");
		wires.addWiresTdClassify(classify(10, 20), trail);
		// The first array holds the new period 10 to 30, and the second holds the old 10 to 20 it
		// replaces. The stored row then reads 10 30.
		wires.updateWiresTdClassifyBatch(new dm.persist.wires.WiresTdClassify[] { classify(10, 30) },
				new dm.persist.wires.WiresTdClassify[] { classify(10, 20) }, trail);
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr"))
				.getRowSet("SELECT CONCAT(PERIODGREATER, ' ', PERIODUPTO) FROM WIRESTDCLASSIFY WHERE BANK = 'XB4'");
		rs.next();
		assertEquals("10 30", rs.getString(1));
		// Adding 5 to 40, which encloses the stored 10 to 30, is refused.
		assertThrows(Exception.class, () -> wires.addWiresTdClassify(classify(5, 40), trail));
	}
}
