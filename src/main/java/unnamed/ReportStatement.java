/*
 * Renders a scrollable RowSet as an XML report, splitting rows into pages and into groups keyed by
 * the configured group-by columns. printReport drives the work: it parses the group columns and
 * calls initialize for the column layout. It counts rows by jumping to the last one, then walks
 * the rows, building page headers with buildTableStart and row cells with formatRow. At each group
 * change it adds a closing balance, a subtotal and a footer. Paging and grouping state lives in
 * fields the helpers share: rowsOnPage, pageNumber2, rowCount, previousGroupValues, and the
 * inherited pageSums, grandSums and rowNo. All output collects in one StringBuffer and is printed
 * once at the end.
 */
package unnamed;

import dm.common.DateUtil;
import dm.common.TextUtil;
import dm.persist.reports.ReportFormatGen;
import dm.persist.reports.ReportParamInfo;

import java.io.PrintWriter;
import java.sql.Date;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.sql.RowSet;

public class ReportStatement extends ReportTextBase {
    /**
     * Decimal places for float and double cells and for subtotal and balance amounts, copied from
     * the report parameters in printReport.
     */
    public int decimalPlaces = 0;
    /**
     * Rows formatted on the current page; zero tells printReport to open a new page header before
     * the next row, and both formatRow (at pageSize) and a group change reset it.
     */
    public long rowsOnPage = 0L;
    /**
     * Page number within the current group, shown in each page header; formatRow increments it
     * when a page fills and replacePageNumbers sets it back to 1.
     */
    public long pageNumber2 = 1L;
    /**
     * Rows since the last count subtotal; buildSubtotalRow adds it into rowNo and zeroes it, but
     * only when a count column exists, otherwise it keeps growing across groups.
     */
    public long rowCount;
    /**
     * True when column formats come from ReportFormatGen entries; it switches the column offset
     * used by formatRow and by the total and balance builders.
     */
    public boolean usesFormatGen = false;
    /**
     * Uppercased, trimmed group-by names; initialize reads this field through computeColumnWidths,
     * so printReport must set it first.
     */
    public ArrayList<String> groupByColumns = null;
    public ArrayList<String> rowValues = new ArrayList<String>();
    /**
     * Group values of the group now being printed; its size equals the number of group columns and
     * serves as the column offset elsewhere.
     */
    public ArrayList<String> previousGroupValues = new ArrayList<String>();

    /**
     * Requires a scrollable row set, since it jumps to the last row, rewinds to before-first and
     * steps back for closing balances. SQL errors go to throwSqlError, and the writer and row set
     * are closed on every path.
     */
    public void printReport(RowSet rowSet,
        ReportParamInfo info) {
        PrintWriter writer = openXmlWriter(info);
        StringBuffer buffer = new StringBuffer();

        try {
            // A null or empty row set still produces a document holding only the prolog and the
            // style header; the finally block then closes the writer.
            if ((rowSet == null) || (!rowSet.first())) {
                writer.print(ReportTags.xmlProlog("reportStatement.xsl"));
                writer.print(buildStyleHeader());

                return;
            }

            String title;
            buffer.append(ReportTags.xmlProlog("reportStatement.xsl"));
            buffer.append(ReportTags.reportOpen);

            // Splitting on "," and then "#" makes both act as separators, e.g. "branch#acct, code"
            // gives BRANCH, ACCT, CODE.
            this.groupByColumns = parseGroupColumns(info.getReportSql()
                                                        .getReportGroupBy()
                                                        .split(","));
            initialize(rowSet.getMetaData(), info,
                this.groupByColumns);
            // The row number of the last row is the total row count for computePageCount;
            // beforeFirst then rewinds so the loop starts at row 1.
            rowSet.last();
            computePageCount(rowSet.getRow());
            rowSet.beforeFirst();
            this.decimalPlaces = info.getDecimalPlaces();

            // A null or blank summary parameter registers no summary columns, so no page or grand
            // sums are kept.
            if ((info.getReportSql()
                         .getReportSummaryParameter() != null) &&
                    !info.getReportSql()
                             .getReportSummaryParameter().trim()
                             .equals("")) {
                addSummaryColumns(info.getReportSql()
                                      .getReportSummaryParameter(),
                    this.printGrandTotal, true);
            }

            title = buildTitle(info);
            setCopyCount(this.lineWidth);

            while (rowSet.next()) {
                String line;
                // On the very first row the group baseline is recorded before the header is built,
                // so row 1 is not taken as a group change.
                if (this.rowsOnPage == 0L) {
                    if (rowSet.getRow() == 1) {
                        captureGroupValues(rowSet);
                    }
                    buffer.append(buildTableStart(rowSet,
                            info, this.header, title));
                }

                this.rowValues = readGroupValues(rowSet);

                // A change in the group columns closes the current group and starts a new page
                if (!this.previousGroupValues.equals(this.rowValues)) {
                    // equals compares in order, so previous values [A, B] and current values
                    // [B, A] count as a change.
                    String pending;
                    this.rowsOnPage = 0L;
                    buffer.append(buildOptionalUnderline(this.separatorFlag,
                            this.lineWidth));
                    buffer.append(buildClosingBalance(rowSet,
                            info.getReportName(), this.lineWidth));
                    buffer.append(ReportTags.detailClose);
                    // buildSubtotalRow runs even when the total is not printed, because it also
                    // moves page sums into grand sums, resets them and rolls rowCount into rowNo.
                    line = buildSubtotalRow(this.rowCount, this.decimalPlaces);

                    if (this.printTotal) {
                        buffer.append(line);
                    }

                    if (!this.printTotal) {
                        buffer.append(buildDashes(this.lineWidth));
                    }

                    // Fills the finished group's "#" placeholders with its page count and restarts
                    // page numbering for the next group.
                    replacePageNumbers(buffer);
                    pending = new String("");
                    writer.print(pending);
                    buffer.delete(0, pending.length());
                    buffer.append(new StringBuffer().append(ReportPrinter2.NEWLINE)
                                                    .append(ReportPrinter2.NEWLINE)
                                                    .toString());
                    buffer.append(new StringBuffer().append(ReportTags.footerPreOpen)
                                                    .append(this.footer)
                                                    .append(ReportTags.footerPreClose)
                                                    .append(ReportPrinter2.NEWLINE)
                                                    .toString());
                    buffer.append(ReportTags.pageClose);
                    // The cursor is on the first row of the new group, so the new header's group
                    // labels and opening balance come from that group.
                    buffer.append(buildTableStart(rowSet,
                            info, this.header, title));
                    buffer.append(buildOptionalUnderline(this.separatorFlag,
                            this.lineWidth));
                    // The new values become the baseline for detecting the next change.
                    this.previousGroupValues = this.rowValues;
                } else {
                    buffer.append(buildOptionalUnderline(this.separatorFlag,
                            this.lineWidth));
                }

                // Besides the cells, formatRow advances the page count and, when summaries are on,
                // adds this row to the page sums.
                line = formatRow(rowSet, true, this.hasSummary,
                        info.getDateFormat());

                String rowText = line;
                line = new StringBuffer().append(ReportTags.rowOpen)
                                         .append(line).append(ReportTags.rowClose)
                                         .toString();

                if ((this.rowCount != 0L) &&
                        ((this.rowCount % (this.pageSize - 1)) == 0L)) {
                    line = new StringBuffer().append(ReportTags.rowOpen)
                                             .append(rowText).append(ReportTags.rowClose)
                                             .toString();
                }

                buffer.append(new StringBuffer().append(line)
                                                .append(ReportPrinter2.NEWLINE)
                                                .toString());
                this.rowCount += 1L;

                // The cancel flag is checked after each finished row, so a cancel stops between
                // rows and the code below still closes the last group with totals and footer.
                if (isCancelled()) {
                    logDebug("ReportStatement forcefully cancel");
                    rowSet.next();

                    break;
                }
            }

            buffer.append(ReportTags.detailClose);
            logDebug("ReportStatement Complete");
            // The closing balance is built after the loop, when the cursor sits past the last row,
            // so its previous() reaches the final row. After a cancel, the cursor is first moved one
            // row on, so previous() reaches the last processed row.
            replacePageNumbers(buffer);
            buffer.append(buildOptionalUnderline(this.separatorFlag,
                    this.lineWidth));
            buffer.append(buildClosingBalance(rowSet,
                    info.getReportName(), this.lineWidth));
            // The row set is closed once the closing balance has been read; the finally block
            // closes it again and only logs a failure.
            rowSet.close();
            // Must come before buildGrandTotalRow, because it adds the last group's page sums to
            // grandSums and its row count to rowNo.
            String subtotal = buildSubtotalRow(this.rowCount, this.decimalPlaces);

            if (this.printTotal) {
                buffer.append(ReportTags.totalOpen);
                buffer.append(ReportTags.rowOpen);
                buffer.append(subtotal);
                buffer.append(ReportTags.rowClose);
                buffer.append(ReportTags.totalClose);
            }

            if (this.printGrandTotal) {
                // rowNo holds the counts rolled up by every subtotal, so with a count column it is
                // the report-wide row count.
                String grandTotal = buildGrandTotalRow(this.rowNo,
                        info.getDecimalPlaces());
                buffer.append(ReportTags.totalOpen);
                buffer.append(ReportTags.rowOpen);
                buffer.append(grandTotal);
                buffer.append(ReportTags.rowClose);
                buffer.append(ReportTags.totalClose);
            } else if (!this.printTotal) {
                // With neither subtotal nor grand total printed, a dash line ends the detail
                // section.
                buffer.append(buildDashes(this.lineWidth));
            }

            buffer.append(ReportTags.footerPreOpen);
            buffer.append(new StringBuffer().append(ReportPrinter2.NEWLINE)
                                            .append(ReportPrinter2.NEWLINE)
                                            .append(this.footer)
                                            .toString());

            // The report footer text goes through the pager set in initialize before it is
            // appended.
            String reportFooter = info.getReportSql().getReportFooter();
            buffer.append(new StringBuffer().append(pager.formatText(
                        reportFooter)).append(ReportPrinter2.NEWLINE).toString());

            buffer.append(ReportTags.footerPreClose);
            buffer.append(ReportTags.pageClose);
            buffer.append(ReportTags.reportClose);
            // This is the only write of report content, so the whole report is held in memory
            // until here.
            writer.print(buffer.toString());
            System.gc();
            return;
        } catch (SQLException e) {
            throwSqlError(e);
        } finally {
            writer.close();

            try {
                if (rowSet != null) {
                    rowSet.close();
                }
            } catch (SQLException e) {
                logDebug("ReportStatement row set close failed");
            }
        }
    }

    // Replaces every "#" placeholder with the current page counter
    private void replacePageNumbers(StringBuffer sib) {
        int i = 0;

        // Each pass replaces the first remaining "#", and the loop ends when none is left.
        // Example: a group whose headers read "1 / #" and "2 / #" while pageNumber2 is 2 becomes
        // "1 / 2" and "2 / 2".
        while ((i = sib.indexOf("#")) != -1) {
            sib.deleteCharAt(i);
            sib.insert(i, this.pageNumber2);
        }

        // Reset so the next group's pages count from 1 again.
        this.pageNumber2 = 1L;
    }

    /**
     * Values are added to page sums only when accumulate and summarize are both true and pageSums
     * exists.
     */
    private String formatRow(RowSet rowSet, boolean accumulate,
        boolean summarize, String dateFormat)
        throws SQLException {
        StringBuffer buffer = new StringBuffer();

        // With ReportFormatGen formats the leading group columns are skipped, and format index j -
        // i maps the first shown column to 0; with 2 group columns, result columns 3 to 6 use
        // formats 0 to 3.
        int i = this.previousGroupValues.size();
        i = this.usesFormatGen ? i : 0;

        for (int j = i; j < this.columnNames.size(); j++) {
            String value = rowSet.getString(j + 1);

            // A column is shown if it lies past the group columns or if its value is not among the
            // current group values, so group columns normally drop out of the row.
            if ((!this.previousGroupValues.contains(value)) ||
                    (j >= this.previousGroupValues.size())) {
                String column;

                // Null and blank values add nothing; a summary column's value is added to its
                // running page total, e.g. 150.5 on a total of 200 gives 350.5.
                if (accumulate && summarize && (this.pageSums != null)) {
                    column = (String) this.columnNames.get(j);

                    if ((value != null) && !value.equals("") &&
                            this.pageSums.containsKey(column.toUpperCase())) {
                        double total = Double.parseDouble(value) +
                            ((Double) this.pageSums.get(column)).doubleValue();
                        this.pageSums.put(column, new Double(total));
                    }
                }

                column = (String) this.formats.get(j - i);

                // Float and double cells are reformatted to decimalPlaces, date cells are read
                // again as dates and printed in dateFormat, and other formats keep the raw string.
                if (column.trim().equalsIgnoreCase("float") ||
                        column.trim().equalsIgnoreCase("double")) {
                    if ((value != null) && (value.trim().length() > 0)) {
                        value = formatAmount(Double.parseDouble(value),
                                this.decimalPlaces);
                    }
                } else if (column.trim().equalsIgnoreCase("date")) {
                    value = DateUtil.formatDate(rowSet.getDate(j + 1),
                            dateFormat);
                }

                String cell = buildCell(value, j - i);
                buffer.append(cell);
                Thread.yield();
            }
        }

        this.rowsOnPage += 1L;

        // When the page fills, e.g. on the 40th row with pageSize 40, this row also closes the
        // detail and the page, and the page number advances. rowsOnPage returns to 0, so
        // printReport opens a new header before the next row.
        if (this.pageSize <= this.rowsOnPage) {
            this.rowsOnPage = 0L;
            this.pageNumber2 += 1L;
            buffer.append(ReportTags.rowClose);
            buffer.append(ReportTags.detailClose);
            buffer.append(ReportTags.pageClose);
            buffer.append(ReportTags.rowOpen);
            buffer.append(new StringBuffer().append(ReportPrinter2.NEWLINE)
                                            .append(buildDashLine())
                                            .append(ReportPrinter2.NEWLINE).toString());
        }

        Thread.yield();

        return buffer.toString();
    }

    /**
     * Reads the current row for the group labels and the opening balance, so the cursor must be on
     * a valid row; the column headings come from the cached output of renderReport.
     */
    private String buildTableStart(RowSet rowSet,
        ReportParamInfo info, String headerText,
        String title)
        throws SQLException {
        StringBuffer buffer = new StringBuffer();

        buffer.append(ReportTags.pageOpen);
        buffer.append(ReportTags.headerPreOpen);
        buffer.append(headerText);
        buffer.append(buildPageInfo(this.pageNumber2));
        buffer.append(title);
        buffer.append(buildGroupLabels(rowSet,
                info));
        buffer.append(ReportTags.headerPreClose);
        buffer.append(renderReport());
        buffer.append(ReportTags.detailOpen);
        buffer.append(buildOpeningBalance(rowSet,
                info.getReportName()));

        return buffer.toString();
    }

    /**
     * Reads the current row's value for each group column in order. A null value is stored as the
     * column name itself, so two rows whose group value is null still count as the same group.
     */
    private ArrayList<String> readGroupValues(RowSet rowSet)
        throws SQLException {
        ArrayList<String> values = new ArrayList<String>();

        for (int i = 0; i < this.groupByColumns.size(); i++) {
            String column = this.groupByColumns.get(i).toUpperCase()
                                .trim();

            if (rowSet.getString(column) != null) {
                column = rowSet.getString(column);
            }

            values.add(column);
        }

        return values;
    }

    /**
     * Reads group values from the first result columns, one per name across all "#"-separated
     * groups, so "A,B#C" reads columns 1, 2 and 3. Names containing STMT put each group's values
     * on one line, with an extra space before every group after the first. Other reports put each
     * value on its own line.
     */
    private String buildGroupLabels(RowSet rowSet,
        ReportParamInfo info)
        throws SQLException {
        StringBuffer buffer = new StringBuffer();
        boolean isStatement = false;

        if (info.getReportName().trim().indexOf("STMT") >= 0) {
            isStatement = true;
        }

        buffer.append(" ");

        String[] groups = info.getReportSql()
                              .getReportGroupBy()
                              .split("#");
        int j = 1;

        for (int i = 0; i < groups.length; i++) {
            String[] columns = groups[i].split(",");

            if (isStatement && (i > 0)) {
                buffer.append(" ");
            }

            for (int k = 0; k < columns.length; k++) {
                String value = rowSet.getString(j++);
                buffer.append(new StringBuffer().append("  ")
                                                .append((value == null) ? "" : value.trim())
                                                .toString());

                if (!isStatement) {
                    buffer.append(ReportPrinter2.NEWLINE);
                }
            }

            if (isStatement) {
                buffer.append(ReportPrinter2.NEWLINE);
            }
        }

        return buffer.toString();
    }

    /**
     * Besides building the framed subtotal row for the non-group columns, it resets the per-group
     * sums and counts, which is why callers run it at every group end.
     */
    private String buildSubtotalRow(long count, int decimals) {
        StringBuffer buffer = new StringBuffer();

        buffer.append(new StringBuffer().append(repeatChar(this.lineWidth,
                    '=')).append(ReportPrinter2.NEWLINE).toString());

        ArrayList columns = new ArrayList(this.columnNames);
        columns.removeAll(this.groupByColumns);

        // k counts only non-group columns, so it is already the format and width index when
        // formats came from ReportFormatGen, and is shifted by the group count otherwise; with 2
        // group columns and default formats, the first non-group column uses index 2.
        int i = this.previousGroupValues.size();
        i = this.usesFormatGen ? 0 : i;

        for (int k = 0; k < columns.size(); k++) {
            String text = "";

            // The "Total :" label leads the first column's text.
            if (k == 0) {
                text = new StringBuffer().append(TextUtil.getLocalizedLabel(
                            "total")).append(" :").toString();
            }

            String column = (String) columns.get(k);
            double d = 0.0D;

            if ((this.pageSums != null) && this.pageSums.containsKey(column)) {
                // An integer-format sum is truncated by longValue, and the truncated value is what
                // goes into the grand total, so 12.9 shows and carries as 12.
                if (((String) this.formats.get(k + i)).equalsIgnoreCase(
                            "integer")) {
                    long l = ((Double) this.pageSums.get(column)).longValue();
                    d = l;
                    text = new StringBuffer().append(text).append(l).toString();
                } else {
                    d = ((Double) this.pageSums.get(column)).doubleValue();
                    text = new StringBuffer().append(text)
                                             .append(formatAmount(d, decimals))
                                             .toString();
                }

                addGrandTotal(column, d);
                this.pageSums.put(column, new Double(0.0D));
            } else if (this.countColumns.contains(column)) {
                // A count column shows the group's row count; the same count is added to rowNo and
                // rowCount restarts from zero.
                text = new StringBuffer().append(text).append(count)
                                         .toString();
                this.rowNo += count;
                this.rowCount = 0L;
            }

            String cell = buildCell(text, k + i);
            buffer.append(cell);
        }

        buffer.append(new StringBuffer().append(ReportPrinter2.NEWLINE)
                                        .append(repeatChar(
                    this.lineWidth, '=')).append(ReportPrinter2.NEWLINE)
                                        .toString());

        return buffer.toString();
    }

    /**
     * Uses grandSums for summary columns and the rolled-up count passed in for count columns, with
     * the same index offset rule as buildSubtotalRow.
     */
    private String buildGrandTotalRow(long count, int decimals) {
        StringBuffer buffer = new StringBuffer();

        // A printed subtotal already ends with a rule of equals signs, so the opening rule is
        // added only when no subtotal was printed.
        if (!this.printTotal) {
            buffer.append(new StringBuffer().append(repeatChar(this.lineWidth,
                        '=')).append(ReportPrinter2.NEWLINE).toString());
        }

        ArrayList columns = new ArrayList(this.columnNames);
        columns.removeAll(this.groupByColumns);

        int i = this.previousGroupValues.size();
        i = this.usesFormatGen ? 0 : i;

        for (int k = 0; k < columns.size(); k++) {
            String text = "";

            if (k == 0) {
                text = TextUtil.getLocalizedLabel("grand.total");
            }

            String column = (String) columns.get(k);
            double d = 0.0D;

            if ((this.grandSums != null) && this.grandSums.containsKey(column)) {
                if (((String) this.formats.get(k + i)).equalsIgnoreCase(
                            "integer")) {
                    long l = ((Double) this.grandSums.get(column)).longValue();
                    text = new StringBuffer().append(text).append(l).toString();
                } else {
                    d = ((Double) this.grandSums.get(column)).doubleValue();
                    text = new StringBuffer().append(text)
                                             .append(formatAmount(d, decimals))
                                             .toString();
                }
            } else if (this.countColumns.contains(column)) {
                text = new StringBuffer().append(text).append(count)
                                         .toString();
            }

            String cell = buildCell(text, k + i);
            buffer.append(cell);
        }

        buffer.append(new StringBuffer().append(ReportPrinter2.NEWLINE)
                                        .append(repeatChar(
                    this.lineWidth, '=')).append(ReportPrinter2.NEWLINE)
                                        .toString());

        return buffer.toString();
    }

    /**
     * column indexes widths and alignments directly, so callers pass it already adjusted for the
     * group offset; the cell width is given as a percentage of lineWidth.
     */
    private String buildCell(String value, int column) {
        StringBuffer buffer = new StringBuffer();
        int width = ((Integer) this.widths.get(column)).intValue();

        String alignment = (String) this.alignments.get(column);

        String text = wrapRow(column,
                formatCellValue(value, width, alignment, false, this.separatorFlag));
        buffer.append(ReportTags.tableCellWithWidth(percent(width,
                this.lineWidth), alignment));
        buffer.append(new StringBuffer().append(text).append("</td>")
                                        .toString());

        return buffer.toString();
    }

    /**
     * Sets the baseline from the current row, using the same null rule as readGroupValues;
     * printReport calls it only for row 1.
     */
    private void captureGroupValues(RowSet rowSet)
        throws SQLException {
        this.previousGroupValues = new ArrayList<String>();

        for (int i = 0; i < this.groupByColumns.size(); i++) {
            String value = this.groupByColumns.get(i).trim();

            if (rowSet.getString(value) != null) {
                value = rowSet.getString(value);
            }

            this.previousGroupValues.add(value);
        }
    }

    /**
     * StringTokenizer skips empty pieces, so an empty group-by string yields an empty list, but a
     * blank piece such as " " adds an empty name.
     */
    private ArrayList<String> parseGroupColumns(String[] groups) {
        ArrayList columns = new ArrayList<String>();

        for (int i = 0; i < groups.length; i++) {
            StringTokenizer tokenizer = new StringTokenizer(groups[i].toUpperCase(),
                    "#");

            while (tokenizer.hasMoreElements()) {
                columns.add(((String) tokenizer.nextElement()).trim());
            }
        }

        return columns;
    }

    public void initialize(ResultSetMetaData metaData,
        ReportParamInfo info,
        ArrayList<String> groupColumns)
        throws SQLException {
        ReportFormatGen[] formatGens = info.getReportFormatGen();
        int columnCount = 0;
        columnCount = metaData.getColumnCount();

        collectColumnNames(metaData);
        setPerPageRecords(info);
        this.printGrandTotal = info.getReportSql()
                                   .isReportGrandTotal();
        this.printTotal = hasPrintTotal(info);
        this.hasSummary = hasSummaryParam(info);
        this.separatorFlag = info.getReportSql()
                                 .getReportUsingGrid();

        // ReportFormatGen entries are used only when their count equals all result columns or the
        // columns left after removing group columns. With 8 columns and 2 group columns, that
        // means 8 or 6; any other count falls back to columns and widths taken from the metadata.
        if ((formatGens == null) ||
                ((columnCount != formatGens.length) &&
                    ((columnCount - groupColumns.size()) != formatGens.length))) {
            addDefaultColumns(metaData);
            computeColumnWidths(metaData);
        } else {
            addFormatColumns(formatGens);
            this.usesFormatGen = true;
        }

        this.header = buildHeader(info);
        this.footer = buildPageFooter(info);

        // The pager set here is the one printReport uses to format the report footer.
        setWriter(new HashNewlineConverter());
        setPager(new HashNewlineFormatter());

        // renderReport reads combineTitles when it first builds the heading block, which happens
        // later, at the first page header.
        this.combineTitles = info.getReportCombineTitle();
    }

    /**
     * lineWidth is the sum, over non-group columns, of the width plus 2, with 1 more each time
     * isSeparatorOn returns true. The name tests are substring checks and the first match
     * wins. For example, "party_name" gets 20 and "amount" gets 12, giving 22 + 14 = 36.
     */
    public void computeColumnWidths(ResultSetMetaData metaData)
        throws SQLException {
        this.lineWidth = 0;

        int i = 1;
        int columnCount = metaData.getColumnCount();

        for (int k = 1; k <= columnCount; k++) {
            int width = 0;
            String columnName = metaData.getColumnName(k).toUpperCase();

            if (!this.groupByColumns.contains(columnName)) {
                width = metaData.getColumnDisplaySize(k);
                String name = columnName.trim().toLowerCase();

                if ((name.indexOf("name") > -1) ||
                        (name.indexOf("description") > -1) ||
                        (name.indexOf("particular") > -1)) {
                    width = 20;
                } else if (name.indexOf("date") > -1) {
                    width = 12;
                } else if ((name.indexOf("amt") > -1) ||
                        (name.indexOf("amount") > -1) ||
                        (name.indexOf("bal") > -1) ||
                        (name.indexOf("balance") > -1)) {
                    width = 12;
                } else if ((name.indexOf("bal") > -1) ||
                        (name.indexOf("balance") > -1)) {
                    width = 12;
                }

                // A column is never narrower than its name, e.g. a 25-character name widens a
                // width of 20 to 25.
                if (width < name.length()) {
                    width = name.length();
                }

                this.lineWidth = (i + this.lineWidth + width + i);

                if (isSeparatorOn()) {
                    this.lineWidth += 1;
                }
            }
        }
    }

    /**
     * Builds the column-heading block once and caches it in renderedReport, so every later page
     * gets the same text even if widths or titles change afterwards.
     */
    public String renderReport() {
        if (this.renderedReport != null) {
            return this.renderedReport;
        }

        StringBuffer buffer = new StringBuffer();
        buffer.append(ReportTags.columnNamesOpen);
        buffer.append(ReportTags.rowOpen);

        if (this.combineTitles != null) {
            buffer.append(buildCombineTitles());
            buffer.append(new StringBuffer().append(buildDashes(this.lineWidth))
                                            .append(ReportPrinter2.NEWLINE).toString());
        } else {
            buffer.append(new StringBuffer().append(repeatChar(this.lineWidth,
                        '=')).append(ReportPrinter2.NEWLINE).toString());
        }

        // One accumulated line per heading row up to maxLines; String[] headings spread their
        // parts across these lines and pad missing parts with blank cells so that columns stay
        // aligned.
        String[] lines = new String[this.maxLines];
        int i;
        int k;

        for (i = 0; i < lines.length; i++) {
            lines[i] = "";
        }

        for (i = 0; i < this.headers.size(); i++) {
            String text = "";
            int width = ((Integer) this.widths.get(i)).intValue();
            String alignment = (String) this.alignments.get(i);

            if ((this.headers.get(i) instanceof String[])) {
                String[] parts = (String[]) this.headers.get(i);

                for (int m = 0; m < this.maxLines; m++) {
                    if ((parts.length >= (m + 1)) &&
                            (parts[m] != null) &&
                            !parts[m].equals("")) {
                        text = parts[m];
                        text = formatCellValue(text, width, alignment, false,
                                this.separatorFlag);
                    } else {
                        text = formatCellValue("", width, alignment, false,
                                this.separatorFlag);
                    }

                    k = percent(width, this.lineWidth);
                    String wrapped = wrapRow(i, text);

                    String cell = new StringBuffer().append(ReportTags.tableCellWithWidth(k,
                                alignment)).append(wrapped).append("</td>").toString();
                    lines[m] = new StringBuffer().append(lines[m])
                                                 .append(cell).toString();
                }
            } else {
                // Single-line headings are appended straight to the buffer, before the multi-line
                // rows, and a heading equal to a group column name is left out.
                text = (String) this.headers.get(i);

                if (!this.groupByColumns.contains(text)) {
                    text = formatCellValue(text, width, alignment, false,
                            this.separatorFlag);
                    k = percent(width, this.lineWidth);
                    String wrapped = wrapRow(i, text);
                    buffer.append(new StringBuffer().append(ReportTags.tableCellWithWidth(k,
                                alignment)).append(wrapped).append("</td>").toString());
                }
            }
        }

        if ((lines != null) && (lines.length > 0)) {
            for (i = 0; i < lines.length; i++)
                buffer.append(new StringBuffer().append(lines[i])
                                                .append(ReportPrinter2.NEWLINE)
                                                .toString());
        } else {
            buffer.append(ReportPrinter2.NEWLINE);
        }

        buffer.append(ReportTags.rowClose);
        buffer.append(ReportTags.columnNamesClose);
        buffer.append(new StringBuffer().append(repeatChar(this.lineWidth,
                    '=')).append(ReportPrinter2.NEWLINE).toString());

        this.renderedReport = buffer.toString();

        return this.renderedReport;
    }

    /**
     * Only for report names containing STMT. The last non-group column shows the balance before
     * the current row, BALANCE + DRAMT − CRAMT, e.g. 500 + 100 − 30 gives 570. These three columns
     * must exist in the row set, and SQL NULL reads as 0 through JDBC getDouble.
     */
    private String buildOpeningBalance(RowSet rowSet, String reportName)
        throws SQLException {
        StringBuffer buffer = new StringBuffer();

        if (reportName.trim().indexOf("STMT") >= 0) {
            buffer.append(ReportTags.rowOpen);

            int i = this.previousGroupValues.size();
            i = this.usesFormatGen ? 0 : i;

            String label = buildCell("Opening Bal:", 0 + i);
            buffer.append(label);

            int remaining = this.lineWidth - label.length();

            double debit = rowSet.getDouble("DRAMT");
            double credit = rowSet.getDouble("CRAMT");
            double balance = rowSet.getDouble("BALANCE");
            double opening = balance + debit - credit;
            String amount = formatAmount(opening, this.decimalPlaces);

            // Index of the last non-group column, e.g. 8 columns with 2 group columns gives 5,
            // then shifted by the same offset rule as buildSubtotalRow.
            int column = this.columnNames.size() - this.groupByColumns.size() - 1;
            String cell = alignText(amount,
                    ((Integer) this.widths.get(column + i)).intValue(),
                    (String) this.alignments.get(column + i));
            cell = wrapRow(column + i, cell);

            int padding = remaining - cell.length();
            buffer.append("<td>");
            buffer.append(buildSpaces(padding));
            buffer.append("</td>");
            buffer.append(new StringBuffer().append(cell)
                                            .append(ReportPrinter2.NEWLINE)
                                            .toString());

            buffer.append(ReportTags.rowClose);
        }

        return buffer.toString();
    }

    /**
     * Only for STMT reports; aligns the BALANCE of the row before the cursor under the last
     * non-group column, after the "Closing Bal:" label.
     */
    private String buildClosingBalance(RowSet rowSet, String reportName,
        int width)
        throws SQLException {
        StringBuffer buffer = new StringBuffer();

        if (reportName.trim().indexOf("STMT") >= 0) {
            int i = this.previousGroupValues.size();
            i = this.usesFormatGen ? 0 : i;

            String label = buildCell("Closing Bal:", 0 + i);
            buffer.append(label);

            int remaining = width - label.length();

            // The balance is read from the last row of the group
            rowSet.previous();

            double balance = rowSet.getDouble("BALANCE");
            // Moving forward again restores the cursor, so the caller keeps the row it was on and
            // the loop's next call to next() does not repeat a row.
            rowSet.next();

            String amount = formatAmount(balance, this.decimalPlaces);
            int column = this.columnNames.size() - this.groupByColumns.size() - 1;
            String cell = alignText(amount,
                    ((Integer) this.widths.get(column + i)).intValue(),
                    (String) this.alignments.get(column + i));
            cell = wrapRow(column + i, cell);
            buffer.append(buildSpaces(remaining - cell.length()));
            buffer.append(new StringBuffer().append(cell)
                                            .append(ReportPrinter2.NEWLINE)
                                            .toString());
        }

        return buffer.toString();
    }

    /**
     * Only columns already present in grandSums accumulate; amounts for any other column are
     * dropped.
     */
    private void addGrandTotal(String column, double amount) {
        if ((this.grandSums != null) && this.grandSums.containsKey(column)) {
            double current = ((Double) this.grandSums.get(column)).doubleValue();
            this.grandSums.put(column, new Double(current + amount));
        }
    }

    /**
     * Puts the time on the left and "page :N / #" on the right, padded to lineWidth;
     * replacePageNumbers later fills in the "#". With lineWidth 80 and texts of 20 and 12
     * characters, 48 spaces go between them. If the texts don't fit, they are joined with no gap.
     */
    public String buildPageInfo(long page) {
        StringBuffer buffer = new StringBuffer();
        String pageText = new StringBuffer().append(TextUtil.getLocalizedLabel("page")).append(" :")
                                            .append(page).append(" / ")
                                            .append("#").toString();
        String timeText = new StringBuffer().append(TextUtil.getLocalizedLabel("time")).append(" :")
                                            .toString();
        Date sysDate = DateUtil.getSysDate();
        timeText = new StringBuffer().append(timeText)
                                     .append(DateUtil.formatDate(sysDate,
                    " hh:mm:ss aaa")).toString();

        int i = this.lineWidth - (pageText.length() + timeText.length());

        if (i > 0) {
            buffer.append(new StringBuffer().append(timeText)
                                            .append(buildSpaces(i))
                                            .append(pageText)
                                            .append(ReportPrinter2.NEWLINE)
                                            .toString());
        } else {
            buffer.append(new StringBuffer().append(timeText).append(pageText)
                                            .append(ReportPrinter2.NEWLINE)
                                            .toString());
        }

        return buffer.toString();
    }
}
