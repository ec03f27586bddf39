/*
 * Writes two records through DMExcelSheet.WriteExcelSheet into a temporary folder and reads the
 * .xls file back with POI's HSSF classes. It checks the file name, the header row taken from the
 * record keys and the cell texts of both records.
 */
package dm.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.io.File;
import java.nio.file.Path;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The spreadsheet of ReportMgrEJB.xlsDownload: one sheet, a header row of column names, then one
 * row per record, read back with POI.
 */
class DMExcelSheetTest {

	/**
	 * JUnit creates this folder for the test and removes it afterwards, so the written sheet
	 * leaves nothing behind.
	 */
	@TempDir
	Path dir;

	@Test
	void writesSheetThatPoiReadsBack() throws Exception {
		List rows = new ArrayList();
		rows.add(row("1001", Integer.valueOf(3), Date.valueOf("2026-12-17")));
		rows.add(row("1002", Integer.valueOf(5), Date.valueOf("2026-01-02")));
		HashMap content = new HashMap();
		content.put("FILENAME", "Account List");
		content.put("SHEETNAME", "Accounts");
		// REALPATH ends in a separator; the returned path is opened directly, so the file must
		// land inside this temporary folder.
		content.put("REALPATH", dir.toString() + File.separator);
		content.put("USERID", "USER1");
		content.put("DATEFORMAT", "dd/MM/yyyy");

		String path = DMExcelSheet.WriteExcelSheet(rows, content);

		// The name begins with FILENAME upper-cased, its space turned into an underscore, then
		// USERID and another underscore; whatever follows is not checked.
		assertTrue(new File(path).getName().startsWith("ACCOUNT_LIST_USER1_"), path);
		try (FileInputStream in = new FileInputStream(path)) {
			HSSFSheet sheet = new HSSFWorkbook(in).getSheet("Accounts");
			assertEquals("ACCOUNTNO", sheet.getRow(0).getCell(0).getStringCellValue());
			assertEquals("OPENED", sheet.getRow(0).getCell(2).getStringCellValue());
			// Row 0 is the header, so the second record sits in row 2.
			assertEquals("1002", sheet.getRow(2).getCell(0).getStringCellValue());
			// Every cell is read as a string: the Integer 5 comes back as '5' and the date as text
			// in the DATEFORMAT pattern, day first.
			assertEquals("5", sheet.getRow(2).getCell(1).getStringCellValue());
			assertEquals("17/12/2026", sheet.getRow(1).getCell(2).getStringCellValue());
		}
	}

	/**
	 * A LinkedHashMap keeps the put order, so ACCOUNTNO, COUNT and OPENED land in columns 0, 1 and
	 * 2; a plain HashMap gives no defined column order.
	 */
	private static LinkedHashMap row(String accountNo, Integer count, Date opened) {
		LinkedHashMap row = new LinkedHashMap();
		row.put("ACCOUNTNO", accountNo);
		row.put("COUNT", count);
		row.put("OPENED", opened);
		return row;
	}
}
