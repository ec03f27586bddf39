package dm.bean.reports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dm.TestServer;
import dm.common.DMEjbException;
import dm.ejb.common.DataCtlr;
import dm.persist.reports.ReportParamInfo;
import dm.persist.reports.ReportSql;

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

/** Jobs Z1, Z2 (report definitions, report runs) through the deployed manager; bank 'Q3'. */
class ReportJobsTest {

	@BeforeEach
	void setUp() throws Exception {
		TestServer.sql("DELETE FROM REPSQL WHERE REPBANK = 'Q3'");
	}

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
	void z1ReportSqlDefinedOnceUnderItsNameThenAmended() throws Exception {
		IReportMgr reports = TestServer.lookup("IReportMgr");
		reports.insertRecordsIntoRepSQL(report("DAY BOOK"), true);
		Throwable t = assertThrows(Exception.class, () -> reports.insertRecordsIntoRepSQL(report("AGAIN"), true));
		while (!(t instanceof DMEjbException) && t.getCause() != null)
			t = t.getCause();
		assertEquals("report.name.must.be.unique", ((DMEjbException) t).getCode());
		reports.updateRecordsIntoRepSQL(report("DAILY BOOK"), true);
		assertEquals("DAILY BOOK", reports.fetchRepSQLParameters("Q3", "QDAYBOOK").getReportTitle());
	}

	@Test
	void z2CancelMarksTheUsersRunOfThatReportToday() throws Exception {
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
	void spreadsheetOfAReportQueryIsWrittenWithItsColumnsAndRows() throws Exception {
		TestServer.sql("DELETE FROM REPSQL WHERE REPBANK = 'H5'",
				"INSERT INTO REPSQL (REPBANK, REPBRANCH, REPNAME, REPTITLE) VALUES ('H5', 'H5', 'HDAYBOOK', 'DAY BOOK'),"
						+ " ('H5', 'H5', 'HCASH', 'CASH BOOK')");
		Path dir = Files.createTempDirectory("xls");
		HashMap content = new HashMap();
		content.put("FILENAME", "report list");
		content.put("SHEETNAME", "REPORTS");
		content.put("REALPATH", dir + "/");
		content.put("USERID", "H5USR");
		String file = ((IReportMgr) TestServer.lookup("IReportMgr")).xlsDownload(new Object[] {"H5"},
				"SELECT REPNAME, REPTITLE FROM REPSQL WHERE REPBANK = ? ORDER BY REPNAME", content);
		try (FileInputStream in = new FileInputStream(file)) {
			HSSFSheet sheet = new HSSFWorkbook(in).getSheet("REPORTS");
			assertEquals("REPNAME", sheet.getRow(0).getCell(0).getStringCellValue());
			assertEquals("CASH BOOK", sheet.getRow(1).getCell(1).getStringCellValue());
			assertEquals("HDAYBOOK", sheet.getRow(2).getCell(0).getStringCellValue());
		}
	}
}
