/*
 * Feeds in-memory CachedRowSets through the writers returned by ReportFactory and
 * HTMLReportFactory and checks the files they leave in a JUnit temp directory. The text, PDF or
 * XML output is checked by substring or by regex on text with its whitespace collapsed. Bank 01's
 * parameters are planted in AppParams' static cache once before all tests. Each test then builds a
 * fresh ReportParamInfo through info and calls generate, which runs the text writer and then the
 * XML writer on the same rowsets. The row helpers fix the sample balances, so the expected totals
 * follow from them: 1500.50 + 200.00 + 75.25 = 1775.75.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.pdf.PdfReader;

import dm.bean.cache.AppParams;
import dm.bean.reports.HTMLReportFactory;
import dm.bean.reports.ReportFactory;
import dm.common.Env;
import dm.persist.common.BankParam;
import dm.persist.reports.ReportCombineTitle;
import dm.persist.reports.ReportFormatGen;
import dm.persist.reports.ReportParamInfo;
import dm.persist.reports.ReportParameters;
import dm.persist.reports.ReportSql;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Date;
import java.sql.Types;
import java.util.HashMap;

import javax.sql.RowSet;
import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetMetaDataImpl;
import javax.sql.rowset.RowSetProvider;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

/**
 * Runs each writer family through its factories as ReportMgrEJB.printReport does: the text (or
 * PDF) writer at the server path, then the XML writer at serverPath + ".xml", and reads both back.
 */
class ReportWritersTest {

	/**
	 * JUnit injects a fresh directory for each test; info writes each report type to
	 * report-<type>.txt inside it, so a second run of the same type within one test overwrites the
	 * first.
	 */
	@TempDir
	Path dir;

	@BeforeAll
	@SuppressWarnings("unchecked")
	static void bankParams() throws Exception {
		// The bank parameters normally come from the main manager bean; put them in its cache.
		Env.setBank("01");
		// The cached entry has digit format N and the current time as its last read time.
		BankParam bank = new BankParam();
		bank.setDigitFormat("N");
		bank.setLastReadTime(System.currentTimeMillis());
		// The private static bankParams map is reached by reflection and the entry is stored under
		// bkParam plus the bank code set through Env.setBank.
		Field cache = AppParams.class.getDeclaredField("bankParams");
		cache.setAccessible(true);
		((HashMap) cache.get(null)).put("bkParam01", bank);
	}

	@Test
	void normalReportAsTextXmlAndPdf() throws Exception {
		ReportParamInfo info = info("N", "");
		// Three accounts at 2 per page give two pages, which the XML shows as two page elements.
		String text = generate("N", info, accounts(), null, null);
		assertTrue(text.contains("ALICE") && text.contains("CAROL"), text);
		assertTrue(text.contains("Total"), text);
		Document xml = readXml(info);
		assertEquals(2, xml.getElementsByTagName("page").getLength());
		assertTrue(xml.getDocumentElement().getTextContent().contains("BOB"));

		// File type 7 makes the writer produce a PDF at the server path; generate also passes the
		// type to setRowLimit. The PDF must have two pages and the user code as its Author.
		info.setReportFileType(7);
		generate("N", info, accounts(), null, null);
		PdfReader pdf = new PdfReader(info.getServerPath());
		assertEquals(2, pdf.getNumberOfPages());
		assertEquals("USER1", pdf.getInfo().get("Author"));
	}

	@Test
	void groupReportsAsTextAndXml() throws Exception {
		ReportParamInfo info = info("G", "BRANCH");
		String text = generate("G", info, accounts(), null, null);
		assertTrue(text.contains("ALICE") && text.contains("Grand Total"), text);
		assertTrue(xmlText(info).contains("CAROL"));

		// "O": the first column carries the rows per page.
		info = info("O", "");
		// Type O goes through the G writer with no grouping; its page size comes from the first
		// column, 2 here.
		text = generate("G", info, accounts(), null, null);
		assertTrue(text.contains("BOB") && text.contains("Grand Total"), text);
		Document xml = readXml(info);
		assertEquals(2, xml.getElementsByTagName("page").getLength());
		assertEquals(1, xml.getElementsByTagName("TableGrantTotal").getLength());
	}

	@Test
	void subReportsAsTextAndXml() throws Exception {
		ReportParamInfo info = info("S", "BRANCH");
		// For sub-reports the second rowset, branch cities, is the header and the third is the
		// footer.
		String text = generate("S", info, accounts(), branches(), accounts());
		assertTrue(text.contains("ALICE") && text.contains("LEEDS"), text);
		assertTrue(xmlText(info).contains("BATH"));

		// "D": the balance row comes before the gross total.
		info = info("D", "");
		// For type D the summary totals credit and debit amounts.
		info.getReportSql().setReportSummaryParameter("SUM(CRAMT),SUM(DRAMT)");
		text = generate("S", info, dEntries(), dBalance(), null);
		// 600.00 is the 500.00 deposit plus the 100.00 opening credit from the balance row.
		assertTrue(text.contains("OPENING") && text.contains("600.00"), text);
		Document xml = readXml(info);
		assertTrue(xml.getDocumentElement().getTextContent().contains("OPENING"));
		assertTrue(xml.getElementsByTagName("TableGrantTotal").item(0).getTextContent().contains("600.00"));
	}

	@Test
	void cancelNeedsTheKeyOfThisReportRun() {
		ReportParamInfo info = info("N", "");
		// This report's handle ends in the branch date; the first handle carries the day before,
		// so checkCancelled stays false.
		AbstractTextReport rp = (AbstractTextReport) ReportFactory.makeInstance("N", "N");
		rp.setParams(info);
		// LOCKTABLE handle: REP + bank + branch + report name + user + branch date (yyyyMMdd)
		rp.cancelIfMatches("01", "001", "REP01001ACCLISTUSER120261216", "USER1");
		assertFalse(rp.checkCancelled());
		// The second handle and user differ from the report's only in case, and they cancel it, so
		// the match ignores case.
		rp.cancelIfMatches("01", "001", "rep01001acclistuser120261217", "user1");
		assertTrue(rp.checkCancelled());
	}

	/** The steps of ReportMgrEJB.printReport, with viewReportInHTML on; returns the text output. */
	private static String generate(String key, ReportParamInfo info, RowSet rows, RowSet header, RowSet footer) throws Exception {
		// generate passes the report file type to setRowLimit, and for the PDF type the text read
		// back at the end is the PDF's bytes, which that caller does not inspect.
		ReportPrinter2 rp = ReportFactory.makeInstance(key, info.getReportSql().getReportType());
		rp.setRowLimit(info.getReportFileType());
		// Key S writers take the header and footer rowsets through buildReport; every other key
		// prints the main rows alone.
		if (key.equals("S"))
			((ReportTableBuilder) rp).buildReport(rows, header, footer, info);
		else
			rp.printReport(rows, info);
		// The second writer writes the XML at the server path plus .xml, after the text or PDF
		// file exists.
		ReportPrinter2 rp1 = HTMLReportFactory.makeInstance(key, info.getReportSql().getReportType());
		if (key.equals("S"))
			((AbstractReportLayout) rp1).printReportBody(rows, header, footer, info);
		else
			rp1.printReport(rows, info);
		return readText(info.getServerPath());
	}

	private static Document readXml(ReportParamInfo info) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(info.getServerPath() + ".xml"));
	}

	private static String readText(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Holds what every test shares: 2 rows per page, a SUM(BALANCE),COUNT(NAME) summary, grand and
	 * per-group totals on, and #currentdate in the title replaced with the branch date in
	 * dd/MM/yyyy form.
	 */
	private ReportParamInfo info(String type, String groupBy) {
		ReportSql sql = new ReportSql();
		sql.setReportType(type);
		sql.setReportTitle("Account List on #currentdate");
		sql.setReportHeader("BANK REPORT");
		sql.setReportFooter("END OF REPORT");
		sql.setReportGroupBy(groupBy);
		sql.setReportSummaryParameter("SUM(BALANCE),COUNT(NAME)");
		sql.setReportPrintTotal("Y");
		sql.setIsReportGrandTotal(true);
		sql.setReportUsingGrid("N");
		sql.setReportPerPageRecord(2);
		sql.setIsReportHeaderOnEveryPage(true);
		ReportParameters params = new ReportParameters();
		params.setReportHeader1("TEST BANK");
		params.setReportHeader2("MAIN BRANCH");
		params.setReportHeader3("Date : ");
		ReportParamInfo info = new ReportParamInfo();
		info.setBankCode("01");
		info.setBranchCode("001");
		info.setUserCode("USER1");
		info.setBranchCurrDate(Date.valueOf("2026-12-17"));
		info.setDateFormat("dd/MM/yyyy");
		info.setDecimalPlaces(2);
		info.setReportName("ACCLIST");
		info.setReportSql(sql);
		info.setReportParameters(params);
		// No REPFORMATGEN rows: the column layout comes from the row metadata.
		info.setReportFormatGen(new ReportFormatGen[0]);
		// Named by type, so each report type run in a test gets its own file under the temp
		// directory.
		info.setServerPath(dir.resolve("report-" + type + ".txt").toString());
		info.setViewReportInHTML(true);
		return info;
	}

	/** Three accounts in two branches; the first column doubles as the page size of type "O". */
	private static RowSet accounts() throws Exception {
		// North holds 1500.50 + 200.00 = 1700.50 and south 75.25, for 1775.75 overall.
		return rows(new String[] {"ROWSPERPAGE", "BRANCH", "NAME", "BALANCE"},
				new int[] {Types.INTEGER, Types.VARCHAR, Types.VARCHAR, Types.NUMERIC},
				new Object[] {2, "NORTH", "ALICE", new BigDecimal("1500.50")},
				new Object[] {2, "NORTH", "BOB", new BigDecimal("200.00")},
				new Object[] {2, "SOUTH", "CAROL", new BigDecimal("75.25")});
	}

	/** Two entries of the "D" sub-report: a deposit of 500.00 and a cheque of 120.00. */
	private static RowSet dEntries() throws Exception {
		return rows(new String[] {"DESCRIPTION", "CRAMT", "DRAMT"},
				new int[] {Types.VARCHAR, Types.NUMERIC, Types.NUMERIC},
				new Object[] {"DEPOSIT", new BigDecimal("500.00"), new BigDecimal("0.00")},
				new Object[] {"CHEQUE", new BigDecimal("0.00"), new BigDecimal("120.00")});
	}

	/** The balance row of the "D" sub-report: an opening credit of 100.00. */
	private static RowSet dBalance() throws Exception {
		return rows(new String[] {"CRAMT", "DESCRIPTION", "DRAMT"},
				new int[] {Types.NUMERIC, Types.VARCHAR, Types.NUMERIC},
				new Object[] {new BigDecimal("100.00"), "OPENING", new BigDecimal("0.00")});
	}

	private static RowSet branches() throws Exception {
		return branchCities("NORTH", "LEEDS", "SOUTH", "BATH");
	}

	/** BRANCH, CITY rows of the given branch and city pairs. */
	private static RowSet branchCities(String... branchesAndCities) throws Exception {
		// Integer division drops an unpaired trailing argument, so each row takes one branch and
		// its city.
		Object[][] data = new Object[branchesAndCities.length / 2][];
		for (int i = 0; i < data.length; i++)
			data[i] = new Object[] {branchesAndCities[2 * i], branchesAndCities[2 * i + 1]};
		return rows(new String[] {"BRANCH", "CITY"}, new int[] {Types.VARCHAR, Types.VARCHAR}, data);
	}

	/**
	 * Every column gets the same name and label, its type and a display size of 10, since the
	 * writers lay out columns from the metadata.
	 */
	private static RowSet rows(String[] names, int[] types, Object[]... data) throws Exception {
		RowSetMetaDataImpl md = new RowSetMetaDataImpl();
		md.setColumnCount(names.length);
		for (int i = 0; i < names.length; i++) {
			md.setColumnName(i + 1, names[i]);
			md.setColumnLabel(i + 1, names[i]);
			md.setColumnType(i + 1, types[i]);
			md.setColumnDisplaySize(i + 1, 10);
		}
		CachedRowSet rs = RowSetProvider.newFactory().createCachedRowSet();
		rs.setMetaData(md);
		for (Object[] row : data) {
			// An inserted row follows the current one, so go to the last row first.
			rs.last();
			rs.moveToInsertRow();
			for (int i = 0; i < row.length; i++)
				rs.updateObject(i + 1, row[i]);
			rs.insertRow();
			rs.moveToCurrentRow();
		}
		// beforeFirst leaves the cursor before the first row, so a reader's first next() lands on
		// it.
		rs.beforeFirst();
		return rs;
	}

	@Test
	void rowsWithANullAmountOrDateStillPrintWithTheGrandTotalAndTheOtherDate() throws Exception {
		ReportParamInfo info = info("O", "");
		// The second account has a null balance and must still be printed, along with the grand
		// total.
		String text = generate("G", info, rows(new String[] {"ROWSPERPAGE", "BRANCH", "NAME", "BALANCE"},
				new int[] {Types.INTEGER, Types.VARCHAR, Types.VARCHAR, Types.NUMERIC},
				new Object[] {2, "NORTH", "ALICE", new BigDecimal("1500.50")}, new Object[] {2, "NORTH", "BOB", null}), null, null);
		assertTrue(text.contains("BOB") && text.contains("Grand Total"), text);

		info = info("S", "BRANCH");
		// A null date in the first row must not stop the XML from showing the second row's date in
		// day, month name and year form.
		RowSet opened = rows(new String[] {"BRANCH", "NAME", "OPENDATE"}, new int[] {Types.VARCHAR, Types.VARCHAR, Types.DATE},
				new Object[] {"NORTH", "ALICE", null}, new Object[] {"SOUTH", "BOB", Date.valueOf("2026-01-02")});
		generate("S", info, opened, branches(), opened);
		String xml = xmlText(info);
		assertTrue(xml.contains("ALICE") && xml.contains("02-Jan-2026"), xml);
	}

	@Test
	void subReportDGrossTotalCountsTheRows() throws Exception {
		ReportParamInfo info = info("D", "");
		// COUNT(DRAMT) counts both entries, so the gross total reads 600.00 and then 2.
		info.getReportSql().setReportSummaryParameter("SUM(CRAMT),COUNT(DRAMT)");
		String text = generate("S", info, dEntries(), dBalance(), null).replaceAll("\\s+", " ");
		assertTrue(text.contains("Gross Total : 600.00 2 "), text);
		String gross = readXml(info).getElementsByTagName("TableGrantTotal").item(0).getTextContent().replaceAll("\\s+", " ");
		assertTrue(gross.contains("600.00 2 "), gross);
	}

	@Test
	void subReportHTotalsEachGroupAndTheReport() throws Exception {
		// Summary rows (group column not first, one amount NULL) for the first group only.
		ReportParamInfo info = info("H", "BRANCH");
		// The hash splits the summary into the main rows' SUM(BALANCE),COUNT(NAME) and the summary
		// rows' SUM(AMT); the null AMT is passed over and north shows 1700.50 and 5.00.
		info.getReportSql().setReportSummaryParameter("SUM(BALANCE),COUNT(NAME)#SUM(AMT)");
		generate("S", info, accounts(), rows(new String[] {"AMT", "BRANCH"}, new int[] {Types.NUMERIC, Types.VARCHAR},
				new Object[] {null, "NORTH"}, new Object[] {new BigDecimal("5.00"), "NORTH"}), null);
		String north = readXml(info).getElementsByTagName("TableTotal").item(0).getTextContent();
		assertTrue(north.contains("1700.50") && north.contains("5.00"), north);

		// No summary rows: the grand total still adds up the main rows.
		info = info("H", "BRANCH");
		// An empty summary rowset with the same columns: the first TableTotal still carries the
		// grand total of 1775.75.
		generate("S", info, accounts(), rows(new String[] {"AMT", "BRANCH"}, new int[] {Types.NUMERIC, Types.VARCHAR}), null);
		String grand = readXml(info).getElementsByTagName("TableTotal").item(0).getTextContent();
		assertTrue(grand.contains("1775.75"), grand);
	}

	@Test
	void normalReportWithoutHeader3RoundsHalfCentsUp() throws Exception {
		ReportParamInfo info = info("N", "");
		info.getReportParameters().setReportHeader3(null);
		// 1.005 rounded to the two decimal places set in info must print as 1.01, so halves round
		// up.
		String text = generate("N", info, rows(new String[] {"NAME", "BALANCE"}, new int[] {Types.VARCHAR, Types.NUMERIC},
				new Object[] {"ALICE", new BigDecimal("1.005")}), null, null);
		assertTrue(text.contains("ALICE") && text.contains("1.01"), text);
		assertTrue(xmlText(info).contains("1.01"));
	}

	@Test
	void normalReportTitleKeepsEveryInputParameterLine() throws Exception {
		ReportParamInfo info = info("N", "");
		// The hash splits the title into two lines, and each bracketed name is replaced by the
		// value at the same position in the input parameter list: BRN by 001 and CCY by USD.
		info.getReportSql().setReportTitle1("Branch : (BRN)#Currency : (CCY)");
		info.getReportSql().setReportInpParameter("BRN,CCY");
		info.setInParamsValues(new String[] {"001", "USD"});
		String text = generate("N", info, accounts(), null, null);
		assertTrue(text.contains("Branch :  001") && text.contains("Currency :  USD"), text);
	}

	@Test
	void statementReportPrintsRowsWithEmptyCells() throws Exception {
		ReportParamInfo info = info("ST", "BRANCH");
		// With HTML view off only the text file is checked; the second and third rows have null
		// cells.
		info.setViewReportInHTML(false);
		ReportFactory.makeInstance("N", "ST").printReport(rows(new String[] {"BRANCH", "NAME", "BALANCE"},
				new int[] {Types.VARCHAR, Types.VARCHAR, Types.NUMERIC},
				new Object[] {"NORTH", "ALICE", new BigDecimal("10.00")},
				new Object[] {"NORTH", null, null},
				new Object[] {null, "BOB", new BigDecimal("5.00")}), info);
		String text = readText(info.getServerPath());
		assertTrue(text.contains("ALICE") && text.contains("BOB") && text.contains("END OF REPORT"), text);
	}

	@Test
	void subReportNsTitlesItsFirstPageAndPrintsWiderSecondRows() throws Exception {
		ReportParamInfo info = info("NS", "BRANCH");
		ReportCombineTitle holder = new ReportCombineTitle();
		// The serial list 1,3 names the columns the HOLDER title is combined over.
		holder.setReportComSerialNo("1,3");
		holder.setTitle("HOLDER");
		info.setReportCombineTitle(new ReportCombineTitle[] {holder});
		RowSet offices = rows(new String[] {"code", "city", "state", "zip", "balance", "branch"},
				new int[] {Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.NUMERIC, Types.VARCHAR},
				new Object[] {"N1", "LEEDS", "YORKS", "LS1", new BigDecimal("30.00"), "NORTH"});
		String text = generate("S", info, accounts(), offices, accounts());
		// The combined title must come before the first account row and the branch city must
		// appear.
		assertTrue(text.indexOf("HOLDER") < text.indexOf("ALICE") && text.contains("LEEDS"), text);
	}

	@Test
	void subReportSTitledOnEveryColumnStillWritesItsSecondRowsToTheXml() throws Exception {
		ReportParamInfo info = info("S", "BRANCH");
		// One combined title per column, with serial numbers 1 to 5.
		ReportCombineTitle[] titles = new ReportCombineTitle[5];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = new ReportCombineTitle();
			titles[i].setReportComSerialNo(String.valueOf(i + 1));
		}
		info.setReportCombineTitle(titles);
		generate("S", info, accounts(), branches(), accounts());
		assertTrue(xmlText(info).contains("BATH"));
	}

	@Test
	void groupReportsSkipANullCellAndReadASpacedSummaryList() throws Exception {
		// The summary list has a space after its comma; the null name is not counted, so the grand
		// total shows 2 and 1775.75. The label may be cut to Grand T, and the P type writes no XML
		// this test reads.
		for (String type : new String[] {"G", "GS", "P"}) {
			ReportParamInfo info = info(type, "BRANCH");
			info.getReportSql().setReportSummaryParameter("SUM(BALANCE), COUNT(NAME)");
			String text = generate("G", info, accountRows("BRANCH", "NORTH", "ALICE", "NORTH", null, "SOUTH", "CAROL"), null, null);
			assertTrue(text.matches("(?s).*Grand T\\w* +2 +1775\\.75.*"), text);
			if (!type.equals("P"))
				assertXmlMatches(info, ".*Grand T\\w* 2 1775\\.75.*");
		}
	}

	@Test
	void groupSummaryWithTotalsOffAndAShortGroupColumnStillHasItsGrandTotal() throws Exception {
		// With a two-letter group column and totals off, the grand total row is still printed, its
		// label cut to Grand T, with 3 and 1775.75.
		ReportParamInfo info = info("GS", "BR");
		info.getReportSql().setReportPrintTotal("N");
		String text = generate("G", info, accountRows("BR", "NORTH", "ALICE", "NORTH", "BOB", "SOUTH", "CAROL"), null, null);
		assertTrue(text.matches("(?s).*Grand T +3 +1775\\.75.*"), text);
		assertXmlMatches(info, ".*Grand T 3 1775\\.75.*");
	}

	@Test
	void groupsGetOneSubtotalEachAfterAPageEndBreakAndWithNullKeysUnderALowerCaseName() throws Exception {
		// At 2 per page north fills page 1 and south's three rows run over the page end; exactly
		// two subtotals must appear, so the page break adds none.
		for (String type : new String[] {"G", "GS", "P"}) {
			ReportParamInfo info = info(type, "BRANCH");
			String text = generate("G", info, accountRows("BRANCH", "NORTH", "ALICE", "NORTH", "BOB", "SOUTH", "CAROL", "SOUTH", "DAVE", "SOUTH", "ERIN"), null, null);
			Document xml = type.equals("P") ? null : readXml(info);
			assertTwoSubtotals(text, xml);
			if (type.equals("GS"))
				assertTrue(xml.getElementsByTagName("page").item(1).getTextContent().contains("SOUTH"));
			// The group name is lower case while the column is BRANCH; the two null keys form one
			// group and south another, again two subtotals.
			info = info(type, "branch");
			info.getReportSql().setReportPerPageRecord(10);
			text = generate("G", info, accountRows("BRANCH", null, "ALICE", null, "BOB", "SOUTH", "CAROL"), null, null);
			assertTwoSubtotals(text, type.equals("P") ? null : readXml(info));
		}
	}

	/** Asserts the text, and the XML unless it is null, hold two subtotals ("Total: " or "Tot-"). */
	private static void assertTwoSubtotals(String text, Document xml) {
		// Splitting on either subtotal label and subtracting one gives the number of labels found.
		assertEquals(2, text.split("Total: |Tot-").length - 1, text);
		if (xml != null) {
			String xmlText = xmlText(xml);
			assertEquals(2, xmlText.split("Total: |Tot-").length - 1, xmlText);
		}
	}

	@Test
	void subReportHReadsDatesByNameAndTotalsAColumnBothSummedAndCounted() throws Exception {
		ReportParamInfo info = info("H", "BRANCH");
		// BALANCE is both summed and counted, and so is AMT; the grand total row must show 1775.75
		// and 30.75, which is 10.50 + 20.25.
		info.getReportSql().setReportSummaryParameter("SUM(BALANCE),COUNT(BALANCE)#SUM(AMT),COUNT(AMT)");
		RowSet entries = rows(new String[] {"BRANCH", "TXNDATE", "AMT"}, new int[] {Types.VARCHAR, Types.DATE, Types.NUMERIC},
				new Object[] {"NORTH", Date.valueOf("2026-12-01"), new BigDecimal("10.50")},
				new Object[] {"SOUTH", Date.valueOf("2026-12-02"), new BigDecimal("20.25")});
		((ReportTableBuilder) ReportFactory.makeInstance("S", "H")).buildReport(accountRows("BRANCH", "NORTH", "ALICE", "NORTH", "BOB", "SOUTH", "CAROL"), entries, null, info);
		String text = readText(info.getServerPath());
		assertTrue(text.contains("01/12/2026") && text.matches("(?s).*Grand T[^\\n]*1775\\.75[^\\n]*30\\.75.*"), text);
	}

	/** key, NAME, BALANCE account rows of the given key and name pairs; the balances are 1500.50, 200.00, 75.25, 8 and 16 in turn. */
	private static RowSet accountRows(String key, String... keysAndNames) throws Exception {
		// The balance table has five entries, so at most five name pairs can be given.
		Object[][] data = new Object[keysAndNames.length / 2][];
		for (int i = 0; i < data.length; i++)
			data[i] = new Object[] {keysAndNames[2 * i], keysAndNames[2 * i + 1], new BigDecimal(new String[] {"1500.50", "200.00", "75.25", "8", "16"}[i])};
		return rows(new String[] {key, "NAME", "BALANCE"}, new int[] {Types.VARCHAR, Types.VARCHAR, Types.NUMERIC}, data);
	}

	private static String xmlText(ReportParamInfo info) throws Exception {
		return xmlText(readXml(info));
	}

	private static String xmlText(Document xml) {
		return xml.getDocumentElement().getTextContent().replaceAll("\\s+", " ");
	}

	/** Parses the XML once and asserts its text matches re, showing the text if not. */
	private static void assertXmlMatches(ReportParamInfo info, String re) throws Exception {
		String xml = xmlText(info);
		assertTrue(xml.matches(re), xml);
	}

	@Test
	void subReportSWithoutFormatsOrHeader3CountsItsRowsAndTotalsAGroupAfterTheLastBranchRow() throws Exception {
		ReportParamInfo info = info("S", "BRANCH");
		// Null formats and no third header line; at 10 per page only north has a branch row, and
		// the expected totals are 2 and 1700.50 for north and 3 and 1775.75 gross.
		info.setReportFormatGen(null);
		info.getReportParameters().setReportHeader3(null);
		info.getReportSql().setReportPerPageRecord(10);
		RowSet north = branchCities("NORTH", "LEEDS");
		String text = generate("S", info, accounts(), north, accounts()).replaceAll("\\s+", " ");
		assertTrue(text.contains("Total : 2 1700.50") && text.contains("Gross Total 3 1775.75"), text);
	}

	@Test
	void normalReportWithoutPageHeadersLeavesItsRowsToTheXml() throws Exception {
		ReportParamInfo info = info("N", "");
		info.getReportSql().setIsReportHeaderOnEveryPage(false);
		generate("N", info, accounts(), null, null);
		assertTrue(readText(info.getServerPath() + ".xml").contains("CAROL"));
	}

	@Test
	void statementReportBreaksGroupWhenTwoKeyColumnsSwapValues() throws Exception {
		// The group key spans two columns whose values swap between the two rows, so two totals
		// are expected.
		ReportParamInfo info = info("ST", "BRANCH,PRODUCT");
		info.setViewReportInHTML(false);
		ReportFactory.makeInstance("N", "ST").printReport(rows(new String[] {"BRANCH", "PRODUCT", "NAME", "BALANCE"},
				new int[] {Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.NUMERIC},
				new Object[] {"01", "02", "ALICE", new BigDecimal("10.00")}, new Object[] {"02", "01", "BOB", new BigDecimal("5.00")}), info);
		String text = readText(info.getServerPath());
		assertEquals(2, text.split("Total :").length - 1, text);
	}

	@Test
	void subReportTextWritersTakeNullFormatsAMissingFooterAndSingleOrSpacedTitles() throws Exception {
		ReportParamInfo info = info("NS", "BRANCH");
		info.setReportFormatGen(null);
		assertTrue(generate("S", info, accounts(), branches(), accounts()).contains("ALICE"));
		// Type V with a null footer is expected to write exactly No Records.
		assertEquals("No Records", generate("S", info("V", "BRANCH"), accounts(), branches(), null));
		// "V" without grouping; "5" is the first second-section column of "NS".
		for (String serials : new String[] {"V2", "V1, 3", "NS5"}) {
			String type = serials.startsWith("V") ? "V" : "NS";
			info = info(type, type.equals("V") ? "" : "BRANCH");
			ReportCombineTitle title = new ReportCombineTitle();
			title.setReportComSerialNo(serials.substring(type.length()));
			title.setTitle("HOLDER");
			info.setReportCombineTitle(new ReportCombineTitle[] {title});
			if (type.equals("NS")) {
				generate("S", info, accounts(), branches(), accounts());
				assertTrue(xmlText(info).contains("ALICE"));
			}
			((ReportTableBuilder) ReportFactory.makeInstance("S", type)).buildReport(accounts(), branches(), accounts(), info);
			String text = readText(info.getServerPath());
			assertTrue(text.contains("ALICE"), text);
		}
	}

	@Test
	void pattiReportXmlParsesWithARowPerDetailLine() throws Exception {
		// Page size 2 also breaks inside the second group; 10 breaks only where the branch changes.
		for (int perPage : new int[] {2, 10}) {
			ReportParamInfo info = info("P", "BRANCH");
			info.getReportSql().setReportPerPageRecord(perPage);
			generate("G", info, accountRows("BRANCH", "NORTH", "ALICE", "NORTH", "BOB", "SOUTH", "CAROL", "SOUTH", "DAVE", "SOUTH", "ERIN"), null, null);
			Document xml = readXml(info);
			assertEquals(2, xml.getElementsByTagName("TableTotal").getLength());
			assertEquals(8, xml.getElementsByTagName("row").getLength());
		}
	}

	@Test
	void subReportTitlesWithSpacedPositionsAndSpacedSummaryListsInNsHAndO() throws Exception {
		ReportCombineTitle span = new ReportCombineTitle();
		// A space after the comma; the second title below uses 3 with a trailing space.
		span.setReportComSerialNo("1, 2");
		span.setTitle("HOLDER");
		ReportParamInfo info = info("NS", "BRANCH");
		info.setReportCombineTitle(new ReportCombineTitle[] {span});
		generate("S", info, accounts(), branches(), accounts());
		assertTrue(readXml(info).getElementsByTagName("page").item(0).getTextContent().contains("HOLDER"));

		ReportCombineTitle blank = new ReportCombineTitle();
		blank.setReportComSerialNo("3 ");
		info = info("H", "BRANCH");
		info.setReportCombineTitle(new ReportCombineTitle[] {span, blank});
		// Summary list with spaces, where COUNT(NAME) and COUNT(BALANCE) both count the three
		// accounts.
		info.getReportSql().setReportSummaryParameter("SUM(BALANCE), COUNT(NAME), COUNT(BALANCE)");
		generate("S", info, accounts(), branches(), null);
		assertXmlMatches(info, ".*HOLDER.*Grand Total 3 1775\\.75.*");

		info = info("O", "");
		info.getReportSql().setReportSummaryParameter("SUM(BALANCE), COUNT(NAME)");
		String text = generate("G", info, accounts(), null, null);
		assertTrue(text.matches("(?s).*Grand Total +3 +1775\\.75.*"), text);
	}

	@Test
	void subReportsBreakGroupsAfterTheLastSecondRowAndCountTheGrossRows() throws Exception {
		ReportParamInfo info = info("H", "BRANCH");
		info.getReportSql().setReportPerPageRecord(10);
		// Only north has a branch row, so the north total of 2 and 1700.50 must come before the
		// south account.
		String text = generate("S", info, accounts(), branchCities("NORTH", "LEEDS"), null);
		assertTrue(text.matches("(?s).*Total: +2 +1700\\.50.*CAROL.*"), text);

		info = info("S", "BRANCH");
		info.getReportSql().setReportPerPageRecord(10);
		generate("S", info, accounts(), branchCities("NORTH", "LEEDS"), accounts());
		assertXmlMatches(info, ".*Total : 2 1700\\.50.*Gross Total 3 1775\\.75.*");
	}

	@Test
	void subReportSCountsEachGroupsRowsInItsSubtotal() throws Exception {
		ReportParamInfo info = info("S", "BRANCH");
		// North has three accounts at 2 per page, so its subtotal of 3 and 1708.50 comes after a
		// page end; 1708.50 + 75.25 = 1783.75.
		RowSet accounts = rows(new String[] {"ROWSPERPAGE", "BRANCH", "NAME", "BALANCE"},
				new int[] {Types.INTEGER, Types.VARCHAR, Types.VARCHAR, Types.NUMERIC},
				new Object[] {2, "NORTH", "ALICE", new BigDecimal("1500.50")}, new Object[] {2, "NORTH", "BOB", new BigDecimal("200.00")},
				new Object[] {2, "NORTH", "DAVE", new BigDecimal("8.00")}, new Object[] {2, "SOUTH", "CAROL", new BigDecimal("75.25")});
		RowSet north = branchCities("NORTH", "LEEDS");
		// The north group runs over a page end that prints no subtotal.
		String text = generate("S", info, accounts, north, accounts).replaceAll("\\s+", " ");
		assertTrue(text.matches(".*Total : 3 1708\\.50.*Total : 1 75\\.25.*Gross Total 4 1783\\.75.*"), text);
		assertXmlMatches(info, ".*Total : 3 1708\\.50.*Total : 1 75\\.25.*Gross Total 4 1783\\.75.*");
	}

	@Test
	void subReportVXmlParsesAfterPageBreaksInBothSectionsWithAndWithoutTotals() throws Exception {
		for (String printTotal : new String[] {"Y", "N"}) {
			ReportParamInfo info = info("V", "");
			// One row per page forces breaks in both sections, and the XML must still parse with
			// totals printed or not.
			info.getReportSql().setReportPerPageRecord(1);
			info.getReportSql().setReportPrintTotal(printTotal);
			generate("S", info, accounts(), branches(), accounts());
			assertXmlMatches(info, ".*LEEDS.*BATH.*ALICE.*BOB.*CAROL.*");
		}
	}

	@Test
	void subReportNsTextReadsSecondRowsPastALeadingGroupColumn() throws Exception {
		String text = generate("S", info("NS", "BRANCH"), accounts(), branches(), accounts());
		assertTrue(text.matches("(?s).*LEEDS.*BATH.*"), text);
	}

	@Test
	void subReportNsXmlReadsSecondRowsPastAMiddleGroupColumn() throws Exception {
		ReportParamInfo info = info("NS", "BRANCH");
		info.getReportSql().setReportSummaryParameter("SUM(AMT)");
		// The second rows carry the group column in second place; 10.5 and 2 are shown as 10.50
		// and 2.00, totalling 12.50.
		RowSet second = rows(new String[] {"NAME", "BRANCH", "CITY", "AMT"}, new int[] {Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.NUMERIC},
				new Object[] {"DAVE", "NORTH", "LEEDS", new BigDecimal("10.5")}, new Object[] {"ERIN", "SOUTH", "BATH", new BigDecimal("2")});
		generate("S", info, accounts(), second, accounts());
		String xml = xmlText(info);
		assertTrue(xml.matches(".*DAVE LEEDS 10\\.50 ERIN BATH 2\\.00 .*Total : 12\\.50.*"), xml);
	}

	@Test
	void subReportSTotalsTheLastGroupAndAGroupEndingAtAPageEnd() throws Exception {
		// 10 per page: the last account meets the last branch row; 2 per page: NORTH ends with a page.
		for (int perPage : new int[] {10, 2}) {
			ReportParamInfo info = info("S", "BRANCH");
			info.getReportSql().setReportPerPageRecord(perPage);
			// At 10 per page both branch rows are given; at 2 per page only north has one, and its
			// group ends with the page.
			RowSet second = perPage == 10 ? branches() : branchCities("NORTH", "LEEDS");
			String text = generate("S", info, accounts(), second, accounts()).replaceAll("\\s+", " ");
			String totals = ".*Total : 2 1700\\.50.*Total : 1 75\\.25.*Gross Total 3 1775\\.75.*";
			assertTrue(text.matches(totals), text);
			assertXmlMatches(info, totals);
		}
		// CAROL has no branch row and follows BOB in SOUTH: SOUTH is still totalled.
		ReportParamInfo info = info("S", "BRANCH");
		// North holds 1500.50; south holds 200.00 + 75.25 = 275.25.
		RowSet south = accountRows("BRANCH", "NORTH", "ALICE", "SOUTH", "BOB", "SOUTH", "CAROL");
		String text = generate("S", info, south, branches(), south).replaceAll("\\s+", " ");
		String totals = ".*Total : ?1 1500\\.50.*Total : ?2 275\\.25.*Gross Total :? ?3 1775\\.75.*";
		assertTrue(text.matches(totals), text);
		assertXmlMatches(info, totals);
		// BOB uses the last branch row and fills the page: CAROL starts page 2.
		String paged = ".*BOB 200\\.00 BATH .*Page :2 .*CAROL.*";
		assertTrue(text.matches(paged), text);
		assertXmlMatches(info, paged);
		// BOB, the last account, meets SOUTH with WEST left over: SOUTH is still totalled.
		info = info("S", "BRANCH");
		info.getReportSql().setReportPerPageRecord(10);
		// Only two accounts, while the branch rows add a third branch with no accounts.
		south = accountRows("BRANCH", "NORTH", "ALICE", "SOUTH", "BOB");
		RowSet west = branchCities("NORTH", "LEEDS", "SOUTH", "BATH", "WEST", "WELLS");
		text = generate("S", info, south, west, south).replaceAll("\\s+", " ");
		totals = ".*Total : ?1 1500\\.50.*Total : ?1 200\\.00.*Gross Total :? ?2 1700\\.50.*";
		assertTrue(text.matches(totals), text);
		assertXmlMatches(info, totals);
	}

	/** A letter is as wide as its widest column, here its last one, so its title is printed whole. */
	@Test
	void letterTitleFitsTheWidthOfItsLastColumn() throws Exception {
		ReportParamInfo info = info("L1", "");
		info.setViewReportInHTML(false);
		// The last column's name is longer than any value, which makes it the widest column.
		ReportFactory.makeInstance("N", "L1").printReport(rows(new String[] {"BRANCH", "CUSTOMERNAMEASINTHEPASSBOOK"},
				new int[] {Types.VARCHAR, Types.VARCHAR}, new Object[] {"NORTH", "ALICE"}), info);
		String text = readText(info.getServerPath());
		assertTrue(text.contains("Account List on 17/12/2026"), text);
	}
}
