/*
 * Tests the report manager: defining report SQL, run parameters and column formats, then running
 * reports as text with an HTML view written beside it as ".xml", or as PDF. It also covers
 * cancelling a user's run, writing a query to a spreadsheet and reading notice data for an
 * account. runReport seeds a bank and one report and returns both output texts. runInfo builds a
 * run from the parameters the manager fetches and then overrides the dates, output path and file
 * type. Env.setBank is called before each run to the bank being reported on.
 */
package dm.bean.reports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.common.DMEjbException;
import dm.common.Env;
import dm.ejb.common.DataCtlr;
import dm.persist.reports.ReportParamInfo;
import dm.persist.reports.ReportSql;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Report definitions and report runs through the deployed manager; bank 'Q3'. */
class ReportJobsTest {

	@BeforeEach
	void setUp() throws Exception {
		// Only Q3 definitions are cleared here; the tests using other banks clear their own rows
		// first.
		TestServer.sql("DELETE FROM REPSQL WHERE REPBANK = 'Q3'");
	}

	/**
	 * Every definition uses the name QDAYBOOK at bank Q3, so only the title differs between calls.
	 */
	static ReportSql report(String title) {
		ReportSql sql = new ReportSql();
		sql.setReportBank("Q3");
		sql.setReportBranch("Q3");
		sql.setReportName("QDAYBOOK");
		sql.setReportSqlText("SELECT 1 FROM DUAL");
		sql.setReportTitle(title);
		return sql;
	}

	@Test
	void reportSqlDefinedOnceUnderItsNameThenAmended() throws Exception {
		IReportMgr reports = TestServer.lookup("IReportMgr");
		reports.insertRecordsIntoRepSQL(report("DAY BOOK"), true);
		// The same name is refused even with a different title; the update then changes the title
		// in place, as the fetch shows.
		Throwable t = assertThrows(Exception.class, () -> reports.insertRecordsIntoRepSQL(report("AGAIN"), true));
		while (!(t instanceof DMEjbException) && t.getCause() != null)
			t = t.getCause();
		assertEquals("report.name.must.be.unique", ((DMEjbException) t).getCode());
		reports.updateRecordsIntoRepSQL(report("DAILY BOOK"), true);
		assertEquals("DAILY BOOK", reports.fetchRepSQLParameters("Q3", "QDAYBOOK").getReportTitle());
	}

	@Test
	void reportDefinedThroughTheManagerRunsWithItsParametersAndColumns() throws Exception {
		// GA has branch GB EAST and branch GA WEST. The report orders by BRANCH, so WEST must
		// print before EAST, which is the reverse of name order.
		TestServer.sql("DELETE FROM REPSQL WHERE REPBANK = 'GA'", "DELETE FROM REPFORMATGEN WHERE REPBANK = 'GA'", "DELETE FROM REPPARAMETERS WHERE REPBANK = 'GA'",
				"DELETE FROM BANKPARAMETERS WHERE BANK = 'GA'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'GA'", "DELETE FROM BRANCHMASTER WHERE BANK = 'GA'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, DATEFORMAT, DISPDTFRMT) VALUES ('GA', 'DEFINED BANK', 'dd-MMM-yyyy', 'dd/MM/yyyy')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY) VALUES ('GA', 'GA', DATE '2026-12-17')",
				"INSERT INTO BRANCHMASTER (BANK, BRANCH, BRANCHNAME) VALUES ('GA', 'GB', 'EAST'), ('GA', 'GA', 'WEST')");
		IReportMgr reports = TestServer.lookup("IReportMgr");
		ReportSql sql = new ReportSql();
		sql.setReportBank("GA");
		sql.setReportBranch("GA");
		sql.setReportName("GBRANCHES");
		sql.setReportSqlText("SELECT BRANCH, BRANCHNAME FROM BRANCHMASTER WHERE BANK = ?");
		sql.setReportOrderBy("BRANCH");
		sql.setReportTitle("BRANCHES DEFINED");
		sql.setReportInpParameter("datFromDate,datToDate");
		sql.setReportType("N");
		sql.setUsingparameter("strBank");
		sql.setIsReportHeaderOnEveryPage(true);
		reports.insertRecordsIntoRepSQL(sql, true);
		dm.persist.reports.ReportParameters param = new dm.persist.reports.ReportParameters();
		param.setReportBank("GA");
		param.setReportBranch("GA");
		param.setReportType("n");
		param.setReportPerPageRecord(50);
		param.setReportNumYears(1);
		reports.insertRepParameters(param, true);
		String[] cols = { "branch", "branchname" };
		// Defines two columns in order, with widths 10 and 20 and serial numbers 1 and 2; the
		// count of 2 shows that both were stored.
		for (int i = 0; i < cols.length; i++) {
			dm.persist.reports.ReportFormatGen col = new dm.persist.reports.ReportFormatGen();
			col.setReportBank("GA");
			col.setReportBranch("GA");
			col.setReportName("GBRANCHES");
			col.setReportColumnName(cols[i]);
			col.setReportColumnAlign("L");
			col.setReportColumnTextSize(10 + 10 * i);
			col.setReportColumnSerialNo(i + 1);
			reports.insertRepFormatGen(col, true);
		}
		assertEquals(2, reports.fetchCountRepFormatGen("GA", "GBRANCHES"));
		Env.setBank("GA");
		File file = new File(Files.createTempDirectory("report").toFile(), "defined");
		reports.generateReport(runInfo(reports, "GA", "GBRANCHES", file, 1));
		String text = read(file);
		assertTrue(text.contains("BRANCHES DEFINED") && text.indexOf("WEST") < text.indexOf("EAST"), text);
	}

	@Test
	void cancelMarksTheUsersRunOfThatReportToday() throws Exception {
		// Two lock rows of the same user and report differ only in their date ending, 20261217 and
		// 20261216. The branch date is 2026-12-17 and the name is given in lower case. Ordered by
		// handle, "RR RS" shows that only today's row changed to RS.
		TestServer.sql("DELETE FROM LOCKTABLE WHERE BANK = 'Q3'", "INSERT INTO LOCKTABLE (BANK, BRANCH, TRANSTYPE, HANDLEID) VALUES"
				+ " ('Q3', 'Q3', 'RR', 'REPQ3Q3QDAYBOOKCLERK20261217'), ('Q3', 'Q3', 'RR', 'REPQ3Q3QDAYBOOKCLERK20261216')");
		ReportParamInfo run = new ReportParamInfo();
		run.setBankCode("Q3");
		run.setBranchCode("Q3");
		run.setReportName("qdaybook");
		run.setUserCode("CLERK");
		run.setBranchCurrDate(Date.valueOf("2026-12-17"));
		((IReportMgr) TestServer.lookup("IReportMgr")).cancelReport(run);
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet("SELECT GROUP_CONCAT(TRANSTYPE ORDER BY HANDLEID SEPARATOR ' ') FROM LOCKTABLE WHERE BANK = 'Q3'");
		rs.next();
		assertEquals("RR RS", rs.getString(1));
	}

	@Test
	void normalReportRunsItsSqlAsTextHtmlAndPdfAndRefusesAReversedDateRange() throws Exception {
		TestServer.sql("DELETE FROM REPSQL WHERE REPBANK = 'D3'", "DELETE FROM REPFORMATGEN WHERE REPBANK = 'D3'", "DELETE FROM REPPARAMETERS WHERE REPBANK = 'D3'",
				"DELETE FROM BANKPARAMETERS WHERE BANK = 'D3'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'D3'", "DELETE FROM BRANCHMASTER WHERE BANK = 'D3'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, DATEFORMAT, DISPDTFRMT) VALUES ('D3', 'REPORT BANK', 'dd-MMM-yyyy', 'dd/MM/yyyy')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY) VALUES ('D3', 'D3', DATE '2026-12-17')",
				"INSERT INTO BRANCHMASTER (BANK, BRANCH, BRANCHNAME) VALUES ('D3', 'D4', 'NORTH'), ('D3', 'D3', 'SOUTH')",
				"INSERT INTO REPSQL (REPBANK, REPBRANCH, REPNAME, REPSQLTEXT, REPORDERBY, REPTITLE, REPINPPARAM, REPTYPE, USINGPARAMETER, REPHDNEVRYPG) VALUES ('D3', 'D3', 'DBRANCHES',"
						+ " 'SELECT BRANCH, BRANCHNAME FROM BRANCHMASTER WHERE BANK = ?', 'BRANCH', 'BRANCH LIST', 'datFromDate,datToDate', 'N', 'strBank', 'Y')",
				"INSERT INTO REPFORMATGEN (REPBANK, REPBRANCH, REPNAME, REPCOLNAME, REPCOLALIGN, REPCOLTXTSIZE, REPCOLSRNO, REPLEFTMARGIN, REPRIGHTMARGIN)"
						+ " VALUES ('D3', 'D3', 'DBRANCHES', 'BRANCH', 'L', 10, 1, 0, 0), ('D3', 'D3', 'DBRANCHES', 'BRANCHNAME', 'L', 20, 2, 0, 0)",
				"INSERT INTO REPPARAMETERS (REPBANK, REPBRANCH, REPTYPE, REPPERPAGEREC, REPNOOFYRS) VALUES ('D3', 'D3', 'N', 50, 1)");
		IReportMgr reports = TestServer.lookup("IReportMgr");
		Env.setBank("D3"); // as the login of the bank's user leaves it
		File dir = Files.createTempDirectory("report").toFile();
		// File type 1 writes text plus the HTML view and type 7 writes a PDF. Type 0 is given
		// 17/12/2026 to 01/12/2026, a reversed range, and must be refused, so its file is never
		// checked.
		for (int fileType : new int[] { 1, 7, 0 }) {
			ReportParamInfo run = runInfo(reports, "D3", "DBRANCHES", new File(dir, "branches" + fileType), fileType);
			run.setViewReportInHTML(fileType == 1);
			if (fileType == 0) {
				run.setInParamsValues(new String[] { "17/12/2026", "01/12/2026" });
				Throwable t = assertThrows(Exception.class, () -> reports.generateReport(run));
				while (!(t instanceof DMEjbException) && t.getCause() != null)
					t = t.getCause();
				assertEquals("fromdate.should.be.greater.than.current.date", ((DMEjbException) t).getCode());
			} else
				reports.generateReport(run);
		}
		// D3 SOUTH sorts before D4 NORTH by branch code, the report's order.
		String text = read(new File(dir, "branches1"));
		assertTrue(text.contains("BRANCH LIST") && text.indexOf("SOUTH") < text.indexOf("NORTH"), text);
		String html = read(new File(dir, "branches1.xml"));
		assertTrue(html.indexOf("SOUTH") > 0 && html.indexOf("SOUTH") < html.indexOf("NORTH"), html);
		// The file must begin with the PDF signature "%PDF".
		assertTrue(read(new File(dir, "branches7")).startsWith("%PDF"));
	}

	@Test
	void spreadsheetOfAReportQueryIsWrittenWithItsColumnsAndRows() throws Exception {
		TestServer.sql("DELETE FROM REPSQL WHERE REPBANK = 'H5'",
				"INSERT INTO REPSQL (REPBANK, REPBRANCH, REPNAME, REPTITLE) VALUES ('H5', 'H5', 'HDAYBOOK', 'DAY BOOK'),"
						+ " ('H5', 'H5', 'HCASH', 'CASH BOOK')");
		Path dir = Files.createTempDirectory("xls");
		// The four keys name the file, the sheet, the directory to write in and the user; the call
		// returns the path of the file it wrote.
		HashMap content = new HashMap();
		content.put("FILENAME", "report list");
		content.put("SHEETNAME", "REPORTS");
		content.put("REALPATH", dir + "/");
		content.put("USERID", "H5USR");
		String file = ((IReportMgr) TestServer.lookup("IReportMgr")).xlsDownload(new Object[] {"H5"},
				"SELECT REPNAME, REPTITLE FROM REPSQL WHERE REPBANK = ? ORDER BY REPNAME", content);
		try (FileInputStream in = new FileInputStream(file)) {
			HSSFSheet sheet = new HSSFWorkbook(in).getSheet("REPORTS");
			// Row 0 holds the column labels. The data rows are ordered by REPNAME, so HCASH (CASH
			// BOOK) comes before HDAYBOOK.
			assertEquals("REPNAME", sheet.getRow(0).getCell(0).getStringCellValue());
			assertEquals("CASH BOOK", sheet.getRow(1).getCell(1).getStringCellValue());
			assertEquals("HDAYBOOK", sheet.getRow(2).getCell(0).getStringCellValue());
		}
	}

	@Test
	void spreadsheetThatCannotBeWrittenIsRefusedWithoutAPath() throws Exception {
		TestServer.sql("DELETE FROM REPSQL WHERE REPBANK = 'H5'", "INSERT INTO REPSQL (REPBANK, REPBRANCH, REPNAME, REPTITLE) VALUES ('H5', 'H5', 'HDAYBOOK', 'DAY BOOK')");
		HashMap content = new HashMap();
		content.put("FILENAME", "report list");
		content.put("SHEETNAME", "REPORTS");
		// The "missing" subdirectory is never created, so the write fails and the call must throw
		// instead of returning a path.
		content.put("REALPATH", Files.createTempDirectory("xls") + "/missing/");
		content.put("USERID", "H5USR");
		assertThrows(Exception.class, () -> ((IReportMgr) TestServer.lookup("IReportMgr")).xlsDownload(new Object[] {"H5"},
				"SELECT REPNAME, REPTITLE FROM REPSQL WHERE REPBANK = ?", content));
	}

	@Test
	void noticeOfAnAccountIsReadBackAndAnUnknownAccountHasNone() throws Exception {
		TestServer.sql("DELETE FROM BANKPARAMETERS WHERE BANK = 'W0'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'W0'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, DATEFORMAT) VALUES ('W0', 'NOTICE BANK', 'dd-MMM-yyyy')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, NAMELONG, LOCALLEDGERBALANCE)"
						+ " VALUES ('W0', 'W0', 'SB', 'SBW', '610001', 610001, 'W HOLDER', 320)");
		IReportMgr reports = TestServer.lookup("IReportMgr");
		// Account 610001 has balance 320 and the notice amount is 500. COL8 is the branch date in
		// the bank's dd-MMM-yyyy format. Account 619999 is not on file and is refused with
		// no.record.found.
		dm.persist.accounts.AccountKey key = new dm.persist.accounts.AccountKey("W0", "W0", "SB", "SBW", "610001");
		key.setBranchCurrDate(Date.valueOf("2026-12-17"));
		RowSet rs = reports.fetchNoticeData(key, 500, "NOTICE");
		assertEquals("610001", rs.getString("COL4"));
		assertEquals("W HOLDER", rs.getString("COL5"));
		assertEquals(320, rs.getDouble("COL6"));
		assertEquals(500, rs.getDouble("COL7"));
		assertEquals("17-Dec-2026", rs.getString("COL8"));
		Throwable t = assertThrows(Exception.class,
				() -> reports.fetchNoticeData(new dm.persist.accounts.AccountKey("W0", "W0", "SB", "SBW", "619999"), 500, "REGISTERED"));
		while (!(t instanceof DMEjbException) && t.getCause() != null)
			t = t.getCause();
		assertEquals("no.record.found", ((DMEjbException) t).getCode());
	}

	/** Runs report RRUN of type t over bank b's branch rows as text with its HTML view; gives both files' text. */
	static String[] runReport(String b, String t, String sql, String columns, String values, String rows) throws Exception {
		// The arguments are pasted into the SQL text, so quoted values must be written as SQL
		// literals, and columns and values each start with a comma.
		TestServer.sql("DELETE FROM REPSQL WHERE REPBANK = '" + b + "'", "DELETE FROM REPPARAMETERS WHERE REPBANK = '" + b + "'",
				"DELETE FROM BANKPARAMETERS WHERE BANK = '" + b + "'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = '" + b + "'", "DELETE FROM BRANCHMASTER WHERE BANK = '" + b + "'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, DATEFORMAT, DISPDTFRMT) VALUES ('" + b + "', 'RUN BANK', 'dd-MMM-yyyy', 'dd/MM/yyyy')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY) VALUES ('" + b + "', '" + b + "', DATE '2026-12-17')",
				"INSERT INTO BRANCHMASTER (BANK, BRANCH, BRANCHNAME, MICRCHARGES) VALUES " + rows,
				"INSERT INTO REPSQL (REPBANK, REPBRANCH, REPNAME, REPSQLTEXT, REPORDERBY, REPINPPARAM, USINGPARAMETER, REPTYPE" + columns + ") VALUES ('" + b + "', '" + b
						+ "', 'RRUN', '" + sql + " FROM BRANCHMASTER WHERE BANK = ?', 'BRANCH', 'datFromDate,datToDate', 'strBank', '" + t + "'" + values + ")",
				"INSERT INTO REPPARAMETERS (REPBANK, REPBRANCH, REPTYPE, REPPERPAGEREC, REPNOOFYRS) VALUES ('" + b + "', '" + b + "', '" + t + "', 50, 1)");
		IReportMgr reports = TestServer.lookup("IReportMgr");
		Env.setBank(b);
		File file = new File(Files.createTempDirectory("report").toFile(), "run");
		// File type 1 with the HTML view writes the text to file and the view to the same path
		// plus ".xml"; both are read back in that order.
		ReportParamInfo run = runInfo(reports, b, "RRUN", file, 1);
		run.setViewReportInHTML(true);
		reports.generateReport(run);
		return new String[] { read(file), read(new File(file.getPath() + ".xml")) };
	}

	/**
	 * CLERK's run of report name at bank and its branch of the same code on 17-Dec-2026, over 01/12/2026 to 17/12/2026,
	 * with the stored parameters the manager fetches for it; written to file as fileType.
	 */
	static ReportParamInfo runInfo(IReportMgr reports, String bank, String name, File file, int fileType) throws Exception {
		ReportParamInfo run = new ReportParamInfo();
		run.setBankCode(bank);
		run.setBranchCode(bank);
		run.setReportName(name);
		run.setUserCode("CLERK");
		run.setBranchCurrDate(Date.valueOf("2026-12-17"));
		// The run is replaced by the manager's filled copy, so the input dates, date format, path
		// and file type are set after this call and are not overwritten by it.
		run = reports.fetchReportsParameters(run);
		run.setInParamsValues(new String[] { "01/12/2026", "17/12/2026" });
		run.setDateFormat("dd-MMM-yyyy");
		run.setServerPath(file.getPath());
		run.setReportFileType(fileType);
		return run;
	}

	static String read(File file) throws Exception {
		// Decodes the bytes with the platform's default charset.
		return new String(Files.readAllBytes(file.toPath()));
	}

	@Test
	void lettersOfABranchWithoutNameKeepTheirTitleAndAnEscapedFooter() throws Exception {
		// Branch RC has a NULL name and no footer of its own. The title still prints in both
		// outputs, and the "&" in the footer appears as "&amp;" in the HTML.
		String[] out = runReport("RB", "L1", "SELECT BRANCHNAME AS LNAME", ", REPTITLE, REPPAGEFOOTER1", ", 'BRANCH LETTER', 'TERMS & CONDITIONS'",
				"('RB', 'RB', 'SOUTH', NULL), ('RB', 'RC', NULL, NULL)");
		assertTrue(out[0].contains("BRANCH LETTER") && out[0].contains("SOUTH"), out[0]);
		assertTrue(out[1].contains("BRANCH LETTER") && out[1].contains("TERMS &amp; CONDITIONS"), out[1]);
	}

	@Test
	void reportHeaderIsWrittenWhenItIsNotRepeatedOnEveryPage() throws Exception {
		// REPHDNEVRYPG is 'N', and the header text must still appear once in the text output.
		String[] out = runReport("RC", "N", "SELECT BRANCH, BRANCHNAME", ", REPTITLE, REPHEADER, REPHDNEVRYPG", ", 'BRANCH LIST', 'ONCE ONLY HEADER', 'N'",
				"('RC', 'RC', 'SOUTH', NULL)");
		assertTrue(out[0].contains("ONCE ONLY HEADER") && out[0].contains("SOUTH"), out[0]);
	}

	@Test
	void statementSumsItsGroupsOverABranchWithoutCharges() throws Exception {
		// Grouped by name, SOUTH sums 12.5 and NULL to 12.5, shown as 13, and EAST is 7. The grand
		// total of 19.5 is shown as 20, so totals print rounded to whole numbers.
		String[] out = runReport("RD", "ST", "SELECT BRANCHNAME, BRANCH, MICRCHARGES", ", REPTITLE, REPGROUPBY, REPSUMMARYPAR, REPPRINTTOTAL, REPGRANDTOTAL, RECORDSPERPAGE",
				", 'CHARGES', 'BRANCHNAME', 'SUM(MICRCHARGES)', 'Y', 'Y', 2", "('RD', 'RD', 'SOUTH', 12.5), ('RD', 'RE', 'SOUTH', NULL), ('RD', 'RF', 'EAST', 7)");
		assertTrue(out[1].contains("> 13 ") && out[1].contains("> 7 ") && out[1].contains("> 20 "), out[1]);
	}

	@Test
	void pattiCountsAndSumsEachGroupOnceAcrossAPageEnd() throws Exception {
		// Two rows per page makes each group fill exactly one page. SOUTH sums to 12.5 (13) with
		// count 2, EAST to 8, and the grand total is 20.5 (21). Splitting on "<TableTotal>" gives
		// three parts, so exactly two total tags are written.
		String[] out = runReport("RG", "P", "SELECT BRANCHNAME, BRANCH, MICRCHARGES", ", REPTITLE, REPGROUPBY, REPSUMMARYPAR, REPPRINTTOTAL, REPGRANDTOTAL, RECORDSPERPAGE",
				", 'CHARGES', 'BRANCHNAME', 'SUM(MICRCHARGES), COUNT(BRANCH)', 'Y', 'Y', 2",
				"('RG', 'RD', 'SOUTH', 12.5), ('RG', 'RE', 'SOUTH', NULL), ('RG', 'RF', 'EAST', 7), ('RG', 'RH', 'EAST', 1)");
		assertEquals(3, out[1].split("<TableTotal>").length, out[1]);
		assertTrue(out[1].contains("> 2 ") && out[1].contains("> 13 ") && out[1].contains("> 21 "), out[1]);
	}
}
