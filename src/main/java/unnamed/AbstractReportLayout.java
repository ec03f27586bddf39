package unnamed;

import dm.persist.reports.ReportFormatGen;
import dm.persist.reports.ReportParamInfo;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.sql.RowSet;

/**
 * Abstract layout builder that mirrors {@link ReportTextBase} but
 * derives the column metadata from the JDBC result set metadata when
 * report formats are unavailable.
 */
public abstract class AbstractReportLayout extends ReportTextBase {
    /**
     * Parallel lists for the second set of columns: index i in columnNames3, alignments2, widths2,
     * formats2, leftMargins3 and rightMargins3 all describe the same column. headers2 is filled
     * separately by constructHeaders.
     */
    public ArrayList columnNames3 = new ArrayList();
    public ArrayList alignments2 = new ArrayList();
    public ArrayList widths2 = new ArrayList();
    public ArrayList formats2 = new ArrayList();
    public ArrayList headers2 = new ArrayList();
    public ArrayList leftMargins3 = new ArrayList();
    public ArrayList rightMargins3 = new ArrayList();

    /**
     * Sum over second-set columns of left margin + width + right margin, plus one per column when
     * isSeparatorOn() holds. It only ever grows here and is never reset.
     */
    public int totalWidth;

    public void printReport(RowSet body, ReportParamInfo params) {
    }

    /**
     * Builds the rendered layout body.
     *
     * @param body rows being rendered
     * @param params report parameters
     */
    public abstract void printReportBody(RowSet body, RowSet header, RowSet footer, ReportParamInfo params);

    /**
     * Initializes the column metadata used by the layout renderer.
     *
     * @param bodyData body result set metadata
     * @param headerData header result set metadata
     * @param params report parameters
     * @param skipColumns columns to omit
     * @throws SQLException if a metadata access fails
     */
    public void setupColumns(ResultSetMetaData bodyData, ResultSetMetaData headerData,
                             ReportParamInfo params, ArrayList skipColumns) throws SQLException {
        // Explicit formats are used only when there is exactly one per kept column. For example, 5
        // body columns plus 3 header columns with 1 skipped need 7 formats. skipColumns must not
        // be null here because its size is read.
        int count = bodyData.getColumnCount();
        int hcount = headerData.getColumnCount();
        ReportFormatGen[] rsFormatGen = params.getReportFormatGen();
        collectColumnNames(bodyData);
        // Header titles are collected before the formats, whichever branch runs below.
        constructHeaders(headerData, skipColumns);
        setPerPageRecords(params);
        setWriter(new HashNewlineConverter());
        setPager(new HashNewlineFormatter());
        if (rsFormatGen != null && ((count + hcount) - skipColumns.size()) == rsFormatGen.length) {
            // In the explicit branch, the first count formats go to the body lists and the rest go
            // to the second set, so the formats must list body columns first.
            constructFormat(rsFormatGen, count);
        } else {
            addDefaultColumns(bodyData);
            constructFormat(headerData, skipColumns);
        }
    }

    /**
     * Adds logical header titles from the metadata and skips any columns
     * excluded from the report.
     *
     * @param headerData header result set metadata
     * @param skipColumns columns to omit
     * @throws SQLException if a metadata read fails
     */
    public void constructHeaders(ResultSetMetaData headerData, ArrayList skipColumns) throws SQLException {
        // Labels are upper-cased before the skip check, so entries in skipColumns must be
        // upper-case to match.
        int count = headerData.getColumnCount();
        for (int i = 0; i<count; i++) {
            String label = headerData.getColumnName(i+1).toUpperCase();
            if (skipColumns != null && skipColumns.contains(label)) {
                continue;
            }
            headers2.add(label);
        }
    }
    /**
     * Derives formatting hints for each report column when explicit metadata
     * is not available.
     *
     * @param bodyData result set metadata
     * @param skipColumns columns to omit
     * @throws SQLException if metadata access fails
     */
    public void constructFormat(ResultSetMetaData bodyData, ArrayList skipColumns) throws SQLException {
        // Every derived column gets a margin of one space on each side.
        int leftMargin = 1;
        int count = bodyData.getColumnCount();
        for (int i = 0; i<count; i++) {
            String label = bodyData.getColumnName(i+1).toUpperCase();
            if (skipColumns != null && skipColumns.contains(label)) {
                continue;
            }
            // The skip check uses the raw upper-cased name and runs before escapeAmpersands.
            label = escapeAmpersands(label);
            columnNames3.add(label);

            int size = bodyData.getColumnDisplaySize(i+1);
            String format  = "varchar";
            String align   = "left";

            // Matching is done on the lower-cased label, and the first matching rule wins. A label
            // containing both "name" and "date" is therefore sized as a 20-wide text column.
            label = label.trim().toLowerCase();
            if (label.indexOf("name") > -1 || label.indexOf("description") > -1 || label.indexOf("particular") > -1) {
                size   = 20;
                format = "varchar";
                align  = "left";
            } else if (label.indexOf("date") > -1) {
                size   = 12;
                format = "date";
                align = "left";
            } else if ((label.indexOf("amt") > -1) || (label.indexOf("amount") > -1)) {
                size = 12;
                format = "float";
                align = "right";
            } else if ((label.indexOf("bal") > -1) || (label.indexOf("balance") > -1)) {
                size = 12;
                format  = "float";
                align = "right";
            }

            // A column is never narrower than its trimmed label. For example, "transaction_date"
            // has 16 characters, so its width becomes 16 rather than 12.
            if (size < label.length()) {
                size = label.length();
            }

            alignments2.add(align);
            widths2.add(new Integer(size));
            formats2.add(format);
            // the same margin of one on either side
            leftMargins3.add(new Integer(leftMargin));
            rightMargins3.add(new Integer(leftMargin));

            // With a width of 20 this adds 1 + 20 + 1 = 22, or 23 when isSeparatorOn() adds
            // a character for the "|" separator.
            totalWidth = totalWidth + leftMargin + size + leftMargin;

            if (isSeparatorOn()) {
                 totalWidth++;
            }
        }
    }

    /**
     * Uses explicit report format definitions when available.
     *
     * @param rsFormatGen generated format definitions
     * @param bodyCount number of body columns
     */
    public void constructFormat(ReportFormatGen rsFormatGen[], int bodyCount) {
        // Entries below bodyCount fill the inherited body lists and lineWidth. Later entries fill
        // the second-set lists and totalWidth. Each column adds its text size plus both margins,
        // plus one when isSeparatorOn() holds.
        for (int i = 0; i<rsFormatGen.length; i++) {
            if (bodyCount > i) {
                String label = rsFormatGen[i].getReportColumnName();
                // Body labels go to headers, not columnNames.
                headers.add(escapeAmpersands(label));
                alignments.add(rsFormatGen[i].getReportColumnAlign());
                widths.add(new Integer(rsFormatGen[i].getReportColumnTextSize()));
                lineWidth = lineWidth + rsFormatGen[i].getReportColumnTextSize();
                formats.add(rsFormatGen[i].getReportColumnFormat());
                int leftMargin   = rsFormatGen[i].getReportLeftMargin();
                int rightMargins = rsFormatGen[i].getReportRightMargin();
                leftMargins.add(new Integer(leftMargin));
                this.rightMargins.add(new Integer(rightMargins));
                lineWidth = lineWidth + leftMargin + rightMargins;
                if (isSeparatorOn()) {
                    lineWidth++;
                }
            } else {
                String label = rsFormatGen[i].getReportColumnName();
                columnNames3.add(escapeAmpersands(label));
                alignments2.add(rsFormatGen[i].getReportColumnAlign());
                widths2.add(new Integer(rsFormatGen[i].getReportColumnTextSize()));
                totalWidth = totalWidth + rsFormatGen[i].getReportColumnTextSize();
                formats2.add(rsFormatGen[i].getReportColumnFormat());
                int leftMargin   = rsFormatGen[i].getReportLeftMargin();
                int rightMargins = rsFormatGen[i].getReportRightMargin();
                leftMargins3.add(new Integer(leftMargin));
                rightMargins3.add(new Integer(rightMargins));
                totalWidth = totalWidth + leftMargin + rightMargins;
                if (isSeparatorOn()) {
                    totalWidth++;
                }
            }
        }
    }

    /**
     * Builds the separator line and a single table row of combined titles
     * using already-finalized column metadata.
     *
     * @param skipColumns column names to omit
     * @param isHeader {@code true} to also include the second set of columns
     * @return the rendered row markup
     */
    public String buildTable(ArrayList skipColumns, boolean isHeader) {
        int pos;
        StringBuffer tableData = new StringBuffer();
        // A header table spans both column sets, so its rule covers lineWidth + totalWidth.
        if (isHeader) {
            tableData.append(repeatChar(lineWidth + totalWidth, '='));
            tableData.append(ReportPrinter2.NEWLINE);
        } else {
            tableData.append(repeatChar(lineWidth, '='));
            tableData.append(ReportPrinter2.NEWLINE);
        }

        // Width and margin lists are indexed by column position. Skipped columns get zero entries
        // instead of being dropped, so later serial numbers keep their positions. Body columns
        // come first, and the second set is appended only for header tables.
        ArrayList wdt = new ArrayList();
        ArrayList lm  = new ArrayList();
        ArrayList rim = new ArrayList();

        tableData.append(ReportTags.rowOpen);
        for (int i = 0; i < columnNames.size(); i++) {
             if (skipColumns.contains((String)columnNames.get(i)))  {
                 wdt.add(new Integer(0));
                 lm.add(new Integer(0));
                 rim.add(new Integer(0));
                 continue;
             }
             wdt.add(widths.get(i));
             lm.add(leftMargins.get(i));
             rim.add(rightMargins.get(i));
        }

        if (isHeader) {
            // headers2 index i is paired with widths2 and the margin lists at i, so these lists
            // must line up.
            for (int i = 0; i<headers2.size(); i++)  {
                if (skipColumns.contains((String)headers2.get(i))) {
                    wdt.add(new Integer(0));
                    lm.add(new Integer(0));
                    rim.add(new Integer(0));
                    continue;
                }
                wdt.add(widths2.get(i));
                lm.add(leftMargins3.get(i));
                rim.add(rightMargins3.get(i));
            }
        }

        for (int i = 0; i < combineTitles.length; i++) {
             // Serial numbers are 1-based and comma-separated. For example, "3,4" makes one cell
             // spanning two columns.
             String[] comlist = combineTitles[i].getReportComSerialNo().split(",");

             if (comlist.length > 1) {
                 int w = spanWidth(wdt, lm, rim, comlist);
                 String title = combineTitles[i].getTitle();
                 title = alignText(title, w, "mid");
                 tableData.append(ReportTags.spanCellOpen(comlist.length));
                 tableData.append(title);
                 tableData.append("</td>");
                 if (isSeparatorOn()) {
                     tableData.append("|");
                 }
            } else {
                 String title = "";
                 int cno = 0;
                 try {
                     // A non-numeric single serial number abandons the whole table and returns an
                     // empty string.
                     cno = Integer.parseInt(comlist[0].trim());
                 } catch (NumberFormatException ne) {
                     return "";
                 }
                 pos  = cno - 1;
                 // Falls back to pos when the position lies beyond the known columns. In that case
                 // the title stays empty.
                 int spaceWidth = pos;

                 if (wdt.size() > pos) {
                     spaceWidth = ((Integer) wdt.get(pos)).intValue();
                     // A single-column entry writes blank padding the width of its column, not the
                     // title text.
                     title = buildSpaces(spaceWidth);
                 }

                 int leftMargin = intAt(lm, pos);
                 int rightMargin = intAt(rim, pos);
                 int lwd = lineWidth;
                 // Cell width is expressed relative to lineWidth, even for header tables.
                 int cwidth = percent(spaceWidth, lwd);
                 String paragraph = (String)(pos < columnNames.size() ? alignments.get(pos) : alignments2.get(pos - columnNames.size()));

                 tableData.append(ReportTags.tableCellWithWidth(cwidth, paragraph));
                 tableData.append(padLine(leftMargin, title, rightMargin, separatorFlag));
                 tableData.append("</td>");
            }
        }

        tableData.append(ReportPrinter2.NEWLINE);

        tableData.append(ReportTags.rowClose);

        return tableData.toString();
    }

    /**
     * Width of spanned title
     * 
     * @param delimit  Serial Nos. of the spanned columns
     * @return the total width of the spanned columns, or 0 if a serial no. is not a number
     */
    public int spanWidth(ArrayList wdt, ArrayList lm, ArrayList rim, String delimit[]) {
           // Adds left margin + width + right margin for each listed column. For example, widths
           // 10 and 12 with margins of 1 give 12 + 14 = 26, or 27 with the separator added between
           // them. Positions beyond wdt add nothing. Any non-numeric entry returns 0.
           int pos  = 0;
           int cno  = 0;
           int w = 0;

           for (int i = 0; i < delimit.length; i++) {
                try {
                    // Entries are trimmed, so "2, 3" is accepted here.
                    cno = Integer.parseInt(delimit[i].trim());
                } catch (NumberFormatException ne) {
                    return 0;
                }
                pos  = cno - 1;
                if (wdt.size() > pos) {
                    w = w + intAt(lm, pos) + ((Integer) wdt.get(pos)).intValue() + intAt(rim, pos);
                    if (isSeparatorOn()) {
                        if ((i+1) != delimit.length) {
                             w++;
                        }
                    }
                }
           }
           return w;
    }

    public String cellHtml(int serialNo, String title) {
        // serialNo is used directly as a 0-based index into the second-set margin lists.
        return wrapText(getLeftMargin2(serialNo), title, getRightMargin2(serialNo));
    }

    /**
     * Surrounds text with left and right margin padding.
     *
     * @param leftMargin number of spaces before the text
     * @param title text to pad
     * @param rightMargin number of spaces after the text
     * @return the padded text
     */
    public String wrapText(int leftMargin, String title, int rightMargin) {
        // title must not be null. Ampersands are escaped before the margins are added, so the
        // padding lengths are unaffected.
        if (title.indexOf("&") != -1)
            title = escapeAmpersands(title);
        StringBuffer text = new StringBuffer();
        text.append(buildSpaces(leftMargin));
        text.append(title);
        text.append(buildSpaces(rightMargin));
        return text.toString();
    }

    /**
     * Left margin of a column of the second set.
     *
     * @param pos column index
     * @return the left margin
     */
    public int getLeftMargin2(int pos) {
        return ((Integer)(leftMargins3.get(pos))).intValue();
    }

    /**
     * Right margin of a column of the second set.
     *
     * @param pos column index
     * @return the right margin
     */
    public int getRightMargin2(int pos) {
        return ((Integer)(rightMargins3.get(pos))).intValue();
    }
}
