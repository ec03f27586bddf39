package dm.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Date;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Class for writing data to an Excel sheet.
 */
public class DMExcelSheet {

   /**
    * Writes a list of row maps (column name to value) to an Excel file and returns the file's
    * path, or null if the list is empty.
    */
   public static String WriteExcelSheet(List list, HashMap criteria) throws IOException {
        // start excel sheet creation
        if (list == null || list.size() <= 0) {
            // A null or empty list writes no file.
            return null;
        }

        String outFile = "workbook.xls";
        String sheetName = "Test";
        String path = "";
        String dateFormat = criteria != null ? (String) criteria.get("DATEFORMAT") : null;
        if (criteria != null) {
            String fileName = (String) criteria.get("FILENAME");
            sheetName = (String) criteria.get("SHEETNAME");
            // REALPATH is joined straight onto the file name, so it must end with its own
            // separator.
            path = (String) criteria.get("REALPATH");
            String userID = (String) criteria.get("USERID");
            // FILENAME must be present when criteria is given. Spaces become underscores and the
            // name is upper-cased, e.g. "My Report" gives "MY_REPORT_<USERID>_<timestamp>.xls".
            outFile = fileName.replaceAll(" ", "_").toUpperCase()+"_"+userID+"_"+buildTimestamp()+".xls";
        }

        HSSFWorkbook wb = new HSSFWorkbook();
        HSSFSheet s = wb.createSheet(sheetName);
        HSSFCellStyle cs = wb.createCellStyle();
        HSSFFont f = wb.createFont();
        f.setFontHeightInPoints((short) 12);
        f.setFontName("Times New Roman");
        cs.setFont(f);
        HashMap mapRecord;

        int colCount = 0;
        int col = 0;
        // populate the sheet
        for (int i = 1; i <= list.size(); i++) {
            // Rows must be LinkedHashMaps so that column order follows insertion order; any other
            // map type fails this cast.
            mapRecord = (LinkedHashMap)list.get(i-1);
            // Data starts at row 1 because row 0 holds the headers.
            HSSFRow r = s.createRow(i);
            Iterator colIter = mapRecord.keySet().iterator();
            col = 0;
            colCount = 0;
            HSSFRow r2 = null;
            // Headers come only from the first record. Later records are written by position, so
            // they need the same keys in the same order.
            if (i == 1) {
                // the header row is created once so earlier column names are kept
                r2 = s.createRow(0);
            }
            while (colIter.hasNext()) {
                HSSFCell c = r.createCell((short) col);
                c.setCellStyle(cs);
                String keyColName = (String)colIter.next();
                if (i == 1) {
                    // do this for the first iteration only build the first row of cells with the
                    // column names
                    HSSFCell c2 = r2.createCell((short) colCount++);
                    c2.setCellStyle(cs);
                    c2.setCellValue(keyColName);
                }
                col++;
                Object value = mapRecord.get(keyColName);
                // ignore null values
                if (value instanceof String) {
                    c.setCellValue(value.toString());
                } else if (value instanceof Integer) {
                    c.setCellValue(value.toString());
                } else if (value instanceof Date) {
                    c.setCellValue(DateUtil.formatDate(DateUtil.parseSqlDate((Date)value),dateFormat));
                } else if (value != null) {
                    c.setCellValue(value.toString());
                }
            }
        }
        // write the cache data to the file
        try {
            // A failed write is printed and thrown to the caller, so no path of a missing or
            // partial file is returned.
            FileOutputStream fileOut = new FileOutputStream(new File(path + outFile));
            try {
                wb.write(fileOut);
            } finally {
                fileOut.close();
            }
        }
        catch (Exception e) { e.printStackTrace(); throw e;}

        return path + outFile;
    }

   /**
    * The parts are appended without zero padding, so the length varies. MONTH is zero-based and
    * HOUR uses a 12-hour clock.
    */
   private static String buildTimestamp() {
       GregorianCalendar gc = new GregorianCalendar();
       String day = gc.get(Calendar.DATE) + "";
       String month = gc.get(Calendar.MONTH) + "";
       String year = gc.get(Calendar.YEAR) + "";
       String second = gc.get(Calendar.SECOND) + "";
       String minute = gc.get(Calendar.MINUTE) + "";
       String hour = gc.get(Calendar.HOUR) + "";
       StringBuffer sb = new StringBuffer();
       sb.append(year.trim());
       sb.append(month.trim());
       sb.append(day.trim());
       sb.append(hour.trim());
       sb.append(minute.trim());
       sb.append(second.trim());
       return sb.toString();
   }

}
