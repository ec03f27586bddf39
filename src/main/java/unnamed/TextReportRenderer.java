/*
 * Renders a two-section plain-text report from two detail row sets into a PrintWriter, with page
 * headers, multi-line column titles, page breaks, optional totals and a closing footer.
 * buildReport drives the run. setupColumns fills the inherited column lists and line widths.
 * printSubReport then lays out the first set with buildColumnHeader and formatRow, and
 * printSecondSection lays out the second with buildSecondColumnHeader and formatSecondRow. Both
 * sections share the output buffer, the page counter, the sum maps and the combined-title line
 * that buildCombinedTitleHeader leaves for the second header. Rows are flushed to the writer as
 * they are formatted, and several fields are cleared when buildReport ends.
 */
package unnamed;

import static unnamed.ReportPrinter2.NEWLINE;

import dm.common.DateUtil;
import dm.common.TextUtil;
import dm.persist.reports.ReportFormatGen;
import dm.persist.reports.ReportParamInfo;

import java.io.PrintWriter;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.sql.RowSet;

/**
 * Keeps two parallel sets of inherited layout lists. The first set (columnTitles, columnSizes,
 * columnAligns, columnFormats, margins, lineWidth) serves the first detail set. The second set
 * (headerTexts, textSizes, alignments, formats, margins2, lineWidth2) serves the second.
 */
public class TextReportRenderer extends ReportTableBuilder {
    /**
     * Pattern passed to DateUtil.formatDate for date-format cells. It is set from the report
     * parameters and reset to null after each run.
     */
    public String dateFormat = "";
    /**
     * Shared by both sections and never reset here, so the second section's page numbers continue
     * from the first. It is incremented at every page break.
     */
    public long pageNumber = 1;
    public int decimalPlaces = 0;
    /**
     * Created at the start of buildReport and nulled in its finally block, so the section methods
     * are only valid during a buildReport call.
     */
    public PrintWriter writer = null;
    /**
     * Scratch buffer that the section methods print to the writer and empty after each row. Text
     * appended outside the row loops waits until buildReport's final print.
     */
    public StringBuffer output = null;
    /**
     * Holds the second-section part of the combined title line. buildCombinedTitleHeader fills it
     * and buildSecondColumnHeader reads it, so the first section's header must be built first.
     */
    public StringBuffer combinedHeader = null;

    public void buildReport(RowSet primaryRowSet, RowSet firstDetailRowSet, RowSet secondDetailRowSet, ReportParamInfo reportParams) {
        this.writer = createWriter(reportParams);
        try {
            // the report body is built only when both detail sets are present and at least one has a
            // row; otherwise just "No Records" is written
            if (firstDetailRowSet == null || secondDetailRowSet == null || (!firstDetailRowSet.first() && !secondDetailRowSet.first())) {
                this.writer.print("No Records");
                this.writer.close();
                return;
            }
            ArrayList groupByColumns = this.getGroupByColumns(reportParams);
            // gridFlag must be non-null for the rest of the run, because the row loops call
            // equalsIgnoreCase on it.
            this.gridFlag = reportParams.getReportSql().getReportUsingGrid();
            this.setupColumns(firstDetailRowSet.getMetaData(), secondDetailRowSet.getMetaData(), reportParams.getReportFormatGen(), groupByColumns);
            this.setRecordsPerPage(reportParams);
            // primaryRowSet must be non-null even though it is only repositioned and closed here.
            primaryRowSet.last();
            firstDetailRowSet.last();
            secondDetailRowSet.last();
            // After last(), getRow() is the first detail set's row count, so the page count
            // reflects only the first section.
            this.computePageCount(firstDetailRowSet.getRow());
            primaryRowSet.beforeFirst();
            this.output = new StringBuffer();
            // The print offset uses the wider of the two sections so that both fit on the same
            // page layout.
            int printWidth = this.lineWidth;
            if (this.lineWidth < this.lineWidth2) {
                printWidth = this.lineWidth2;
            }
            this.setPrintOffset(printWidth);
            String title = reportParams.getReportSql().getReportHeader();
            // formatHandler is installed by setupColumns, so this line must stay after the
            // setupColumns call.
            this.output.append(new StringBuffer().append(this.formatHandler.formatText(title)).append(NEWLINE).toString());
            this.headerText = this.buildHeader(reportParams);
            this.footerText = this.buildPageFooter(reportParams);
            this.decimalPlaces = reportParams.getDecimalPlaces();
            this.dateFormat = reportParams.getDateFormat();
            this.grandTotalFlag = reportParams.getReportSql().isReportGrandTotal();
            long grandTotal = 0L;
            this.printTotalFlag = this.isPrintTotal(reportParams);
            this.summaryFlag = this.hasSummary(reportParams);
            this.collectSumColumns(reportParams.getReportSql().getReportSummaryParameter(), this.grandTotalFlag, this.printTotalFlag);
            firstDetailRowSet.beforeFirst();
            primaryRowSet.beforeFirst();
            secondDetailRowSet.beforeFirst();
            // Only titles[1] is used, as the second section's heading, so the report title must
            // contain at least one "#".
            String[] titles = reportParams.getReportSql().getReportTitle().split("#");
            firstDetailRowSet.beforeFirst();
            this.printSubReport(firstDetailRowSet, reportParams);
            String totalLine;
            if (this.grandTotalFlag) {
                // The first-section gross row is appended to output and printed with the rest of
                // the tail at the end.
                totalLine = this.buildGrossRow(grandTotal, this.decimalPlaces);
                this.output.append(totalLine);
            }
            this.printSecondSection(secondDetailRowSet, reportParams, titles[1]);
            if (this.grandTotalFlag) {
                totalLine = this.buildSecondGrossRow(grandTotal, this.decimalPlaces);
                this.output.append(totalLine);
            }
            // The footer for the final page is written here, because the section loops add footers
            // only at breaks that are not on the last row.
            this.output.append(this.footerText);
            title = reportParams.getReportSql().getReportFooter();
            this.output.append(new StringBuffer().append(this.contextHandler.formatText(title)).append(NEWLINE).toString());
            // The form feed closes the last page, matching the "\f" the loops add after each
            // mid-report footer.
            this.output.append('\f');
            this.writer.print(this.output.toString());
            this.writer.close();
            // Only primaryRowSet is closed here; each detail set is closed by its own section
            // method unless the report is viewed as HTML.
            primaryRowSet.close();
            return;
        } catch (SQLException e) {
            this.handleSqlException(e);
        } finally {
            // Clearing these fields in finally also runs after an SQLException, so a later call
            // must rebuild the writer, the buffer and the grid flag.
            this.writer = null;
            this.output = null;
            this.gridFlag = null;
            this.dateFormat = null;
        }
    }

    /**
     * Flattens the group-by spec, where "#" separates groups and "," separates columns, into one
     * ordered list without trimming. For example, "A,B#C" gives [A, B, C]. An empty spec gives
     * [""], which the row formatters skip by its zero length. Duplicates are kept.
     */
    private ArrayList getGroupByColumns(ReportParamInfo reportParams) {
        ArrayList groupByColumns = new ArrayList();
        String[] groupBy = reportParams.getReportSql().getReportGroupBy().split("#");
        for (int i = 0; i < groupBy.length; ++i) {
            String[] columns = groupBy[i].split(",");
            for (int j = 0; j < columns.length; ++j) {
                groupByColumns.add(columns[j]);
            }
        }
        return groupByColumns;
    }

    /**
     * Builds the first section's gross line from sumTotalValues. Summed columns show the running
     * total, count columns show grandTotal, and column 0 always carries the localized "gross :"
     * label. The line ends with a border of "=" sized to lineWidth.
     */
    private String buildGrossRow(long grandTotal, int decimalPlaces) {
        StringBuffer row = new StringBuffer();
        String border = new StringBuffer().append(NEWLINE).append(repeatChar(this.lineWidth, '=')).append(NEWLINE).toString();
        for (int i = 0; i < this.columnNames.size(); ++i) {
            String value = "";
            String colName = (String) this.columnNames.get(i);
            if (this.sumTotalValues != null && this.sumTotalValues.containsKey(colName)) {
                if (((String) this.columnFormats.get(i)).equalsIgnoreCase("integer")) {
                    // Integer-format sums are cut to a long with longValue, so 12.7 prints as 12.
                    // Other formats go through formatAmount with the requested decimal places.
                    value = new StringBuffer().append("").append(formatLong(((Double) this.sumTotalValues.get(colName)).longValue())).toString();
                } else {
                    value = this.formatAmount(((Double) this.sumTotalValues.get(colName)).doubleValue(), decimalPlaces);
                }
            } else if (this.countColumns.contains(colName)) {
                value = new StringBuffer().append(value).append(grandTotal).toString();
            }
            if (i == 0) {
                value = new StringBuffer().append(TextUtil.getLocalizedLabel("gross")).append(" :").toString();
            }
            String text = this.formatCellByGrid(value, ((Integer) this.columnSizes.get(i)).intValue(), (String) this.columnAligns.get(i), false, this.gridFlag);
            row.append(this.buildColumnCell(i, text));
        }
        row.append(border);
        return row.toString();
    }

    /**
     * Second-section version of buildGrossRow. It reads columnNames2, formats, textSizes and
     * alignments, pads cells with padCell, and sizes its border by lineWidth2.
     */
    private String buildSecondGrossRow(long grandTotal, int decimalPlaces) {
        StringBuffer row = new StringBuffer();
        String border = new StringBuffer().append(NEWLINE).append(repeatChar(this.lineWidth2, '=')).append(NEWLINE).toString();
        for (int i = 0; i < this.columnNames2.size(); ++i) {
            String value = "";
            String colName = (String) this.columnNames2.get(i);
            if (this.sumTotalValues != null && this.sumTotalValues.containsKey(colName)) {
                if (((String) this.formats.get(i)).equalsIgnoreCase("integer")) {
                    value = new StringBuffer().append("").append(formatLong(((Double) this.sumTotalValues.get(colName)).longValue())).toString();
                } else {
                    value = this.formatAmount(((Double) this.sumTotalValues.get(colName)).doubleValue(), decimalPlaces);
                }
            } else if (this.countColumns.contains(colName)) {
                value = new StringBuffer().append(value).append(grandTotal).toString();
            }
            if (i == 0) {
                value = new StringBuffer().append(TextUtil.getLocalizedLabel("gross")).append(" :").toString();
            }
            String text = this.formatCellByGrid(value, ((Integer) this.textSizes.get(i)).intValue(), (String) this.alignments.get(i), false, this.gridFlag);
            row.append(this.padCell(i, text));
        }
        row.append(border);
        return row.toString();
    }

    /**
     * Writes the first detail set page by page. The first page's header is emitted before the
     * loop. Each row is formatted and flushed at once. A page closes after recordsPerPage rows or
     * at the last row. The last row also gets the total row or a closing border. Cancellation is
     * checked after every row.
     */
    private void printSubReport(RowSet detailRowSet, ReportParamInfo reportParams) throws SQLException {
        boolean columnHeaderPrinted = false;
        long recordCount = 0L;
        long pageRecords = 0L;
        long grandTotal = 0L;
        String columnData = "";
        String topBorder = new StringBuffer().append(repeatChar(this.lineWidth, '=')).append(NEWLINE).toString();
        ArrayList groupByColumns = this.getGroupByColumns(reportParams);
        // The header is printed up front and columnHeaderPrinted is set, so the first loop pass
        // does not print it again.
        if (detailRowSet != null) {
            String header = this.buildPageHeader(this.headerText, reportParams);
            this.output.append(header);
            this.output.append(new StringBuffer().append(NEWLINE).append(this.buildColumnHeader(reportParams)).toString());
            columnHeaderPrinted = true;
        }

        detailRowSet.last();
        // An empty set still gets a "=" border under the column header, so that section looks
        // closed.
        if (detailRowSet.getRow() == 0) {
            this.output.append(new StringBuffer().append(NEWLINE).append(topBorder).toString());
        }
        detailRowSet.beforeFirst();
        while (detailRowSet.next()) {
            String dataLine;
            // recordCount is 0 and columnHeaderPrinted is false only after a page break, so each
            // later page starts with a fresh page header and column header.
            if (recordCount == 0L && !columnHeaderPrinted) {
                dataLine = this.buildPageHeader(this.headerText, reportParams);
                this.output.append(dataLine);
                this.output.append(new StringBuffer().append(NEWLINE).append(this.buildColumnHeader(reportParams)).toString());
            }
            dataLine = this.formatRow(detailRowSet, this.decimalPlaces, this.printTotalFlag, this.summaryFlag, groupByColumns);
            this.output.append(new StringBuffer().append(dataLine).append(NEWLINE).toString());
            ++recordCount;
            ++pageRecords;
            // With recordsPerPage 50 and 120 rows, breaks happen after rows 50 and 100 (count
            // reached) and after row 120 (last row).
            if (this.recordsPerPage <= recordCount || detailRowSet.isLast() || detailRowSet.isAfterLast()) {
                ++this.pageNumber;
                grandTotal += pageRecords;
                recordCount = 0L;
                columnHeaderPrinted = false;
                String totalLine;
                // A mid-report break closes the page with a plain border. The last row instead
                // gets the total row when totals are on.
                if (!detailRowSet.isLast() && !detailRowSet.isAfterLast()) {
                    this.output.append(topBorder);
                } else {
                    if (this.printTotalFlag) {
                        // pageRecords is reset only here, at the last row, so it holds the whole
                        // section's row count (120 in the example above), not one page's count.
                        totalLine = this.buildGrandTotalRow(pageRecords, this.decimalPlaces);
                        this.output.append(totalLine);
                        // accumulateSums is called right after the total row, which has already
                        // read the current sums.
                        this.accumulateSums();
                    } else {
                        this.output.append(topBorder);
                    }
                    pageRecords = 0L;
                }

                // Footer and form feed are added only for breaks before the last row. The final
                // footer comes from buildReport.
                if (!detailRowSet.isLast()) {
                    this.output.append(new StringBuffer().append(this.footerText).append('\f').toString());
                }
            }
            else if (this.gridFlag.equalsIgnoreCase("B")) {
                String txt = new StringBuffer().append(repeatChar(this.lineWidth, '-')).append(NEWLINE).toString();
                this.output.append(txt);
            }

            // Flushing after every row keeps the buffer to one row's text. The buffer is then
            // emptied for the next row.
            this.writer.print(this.output.toString());
            this.output.delete(0, this.output.length());
            // On cancellation the loop stops after the current row is written, and the rest of the
            // run continues normally.
            if (this.checkCancelled()) {
                this.logDebug("SubReportV forcefully cancel");
                break;
            }
        }

        this.logDebug("SubReportV Complete");
        // The row set stays open for HTML viewing, presumably for later reuse.
        if (!reportParams.isViewReportInHTML()) {
            detailRowSet.close();
        }
    }

    /**
     * Writes the second detail set under its section title, using the second layout lists. It
     * follows printSubReport's paging, with one difference: a mid-report break adds no border. It
     * handles an empty set after the loop, using the row count taken up front.
     */
    private void printSecondSection(RowSet detailRowSet, ReportParamInfo reportParams, String sectionTitle) throws SQLException {
        boolean columnHeaderPrinted = false;
        long recordCount = 0L;
        long pageRecords = 0L;
        long grandTotal = 0L;
        String topBorder = new StringBuffer().append(repeatChar(this.lineWidth2, '=')).append(NEWLINE).toString();
        ArrayList groupByColumns = this.getGroupByColumns(reportParams);
        if (detailRowSet != null) {
            // The section title is centred or cut to the first section's lineWidth. The heading is
            // flushed at once, before any row is read.
            this.output.append(new StringBuffer().append(NEWLINE).append(NEWLINE).append(this.fitToWidth(sectionTitle, this.lineWidth)).toString());
            this.output.append(new StringBuffer().append(NEWLINE).append(this.buildSecondColumnHeader(reportParams)).toString());
            this.writer.print(this.output.toString());
            this.output.delete(0, this.output.length());
            columnHeaderPrinted = true;
        }

        detailRowSet.last();
        // The row count is captured before iterating, because the cursor ends after the last row
        // and cannot report it afterward.
        int rowCount = detailRowSet.getRow();
        detailRowSet.beforeFirst();
        while (detailRowSet.next()) {
            String dataLine;
            if (recordCount == 0L && !columnHeaderPrinted) {
                this.output.append(new StringBuffer().append(NEWLINE).append(NEWLINE).append(this.fitToWidth(sectionTitle, this.lineWidth)).toString());
                this.output.append(new StringBuffer().append(NEWLINE).append(this.buildSecondColumnHeader(reportParams)).toString());
            }
            dataLine = this.formatSecondRow(detailRowSet, this.decimalPlaces, this.printTotalFlag, this.summaryFlag, groupByColumns);
            this.output.append(new StringBuffer().append(dataLine).append(NEWLINE).toString());
            ++recordCount;
            ++pageRecords;
            if (this.recordsPerPage <= recordCount || detailRowSet.isLast() || detailRowSet.isAfterLast()) {
                ++this.pageNumber;
                grandTotal += pageRecords;
                recordCount = 0L;
                columnHeaderPrinted = false;
                // Only the last row adds a total row or border. A page filled by count goes
                // straight to the footer.
                if (detailRowSet.isLast() || detailRowSet.isAfterLast()) {
                    String totalLine;
                    if (this.printTotalFlag) {
                        totalLine = this.buildSecondGrandTotalRow(pageRecords, this.decimalPlaces);
                        this.output.append(totalLine);
                        this.accumulateSums();
                    } else {
                        this.output.append(topBorder);
                    }
                    pageRecords = 0L;
                }
                if (!detailRowSet.isLast()) {
                    this.output.append(new StringBuffer().append(this.footerText).append('\f').toString());
                }
            }
            else if (this.gridFlag.equalsIgnoreCase("B")) {
                String txt = new StringBuffer().append(repeatChar(this.lineWidth2, '-')).append(NEWLINE).toString();
                this.output.append(txt);
            }
            this.writer.print(this.output.toString());
            this.output.delete(0, this.output.length());
        }

        // For an empty set the zero-count total row stays in output and is printed by
        // buildReport's final print. Without totals, the border is written to the writer directly.
        if (rowCount == 0) {
            if (this.printTotalFlag) {
                String totalLine = this.buildSecondGrandTotalRow(pageRecords, this.decimalPlaces);
                this.output.append(totalLine);
            } else {
                this.writer.print(new StringBuffer().append(NEWLINE).append(topBorder).toString());
            }
        }
        if (!reportParams.isViewReportInHTML()) {
            detailRowSet.close();
        }
    }

    /**
     * Returns the largest number of "#"-separated parts in any format column name, which sets the
     * number of header lines. For example, "Net#Amount" counts as 2. It returns 0 when there are
     * no format entries or all names are empty.
     */
    private int getMaxNameParts(ReportParamInfo reportParams) {
        int maxParts = 0;
        ReportFormatGen[] reportFormat = reportParams.getReportFormatGen();
        String[] columnParts;
        if (reportFormat != null) {
            for (int i = 0; i < reportFormat.length; ++i) {
                columnParts = new String[0];
                if (reportFormat[i].getReportColumnName() != null && !reportFormat[i].getReportColumnName().equalsIgnoreCase("")) {
                    columnParts = reportFormat[i].getReportColumnName().split("#");
                }
                if (maxParts < columnParts.length) {
                    maxParts = columnParts.length;
                }
            }
        }
        return maxParts;
    }

    /**
     * Builds the first section's column header. When combine titles exist, the top is the combined
     * title line plus dashes; otherwise it is a "=" border. Titles split into String[] parts are
     * stacked over maxParts lines. For example, parts {"Net","Amount"} and {"Date"} give
     * "Net|Date" on line one and "Amount|blank" on line two. The header always ends with a "="
     * border.
     */
    public String buildColumnHeader(ReportParamInfo reportParams) {
        StringBuffer header = new StringBuffer();
        int maxParts = this.getMaxNameParts(reportParams);
        String border = new StringBuffer().append(repeatChar(this.lineWidth, '=')).append(NEWLINE).toString();
        this.combineTitles = reportParams.getReportCombineTitle();
        ArrayList groupByColumns = this.getGroupByColumns(reportParams);
        reportParams.getReportFormatGen();
        if (this.combineTitles != null) {
            // This call also sets combinedHeader to the second-section part of the combined line,
            // which buildSecondColumnHeader prints later.
            header.append(this.buildCombinedTitleHeader(groupByColumns, false));
            header.append(new StringBuffer().append(this.buildDashes(this.lineWidth)).append(NEWLINE).toString());
        } else {
            header.append(border);
        }
        String[] headerLines = new String[maxParts];
        int i;
        for (i = 0; i < headerLines.length; ++i) {
            headerLines[i] = "";
        }
        // Each missing or empty part is padded to the column width, so every header line keeps the
        // same column positions.
        for (i = 0; i < this.columnTitles.size(); ++i) {
            String text = "";
            int width = (Integer) this.columnSizes.get(i);
            String align = (String) this.columnAligns.get(i);
            if (this.columnTitles.get(i) instanceof String[]) {
                String[] colParts = (String[]) this.columnTitles.get(i);
                for (int j = 0; j < maxParts; ++j) {
                    String headerPart;
                    if (colParts.length >= j + 1 && colParts[j] != null && !colParts[j].equals("")) {
                        headerPart = this.formatCellByGrid(colParts[j], width, align, false, this.gridFlag);
                    } else {
                        headerPart = this.formatCellByGrid("", width, align, false, this.gridFlag);
                    }
                    String partText = this.buildColumnCell(i, headerPart);
                    headerLines[j] = new StringBuffer().append(headerLines[j]).append(partText).toString();
                }
            } else {
                // Plain String titles come from collectDefaultColumns and are appended straight
                // into header on one line, ahead of the stacked lines.
                String singleText = this.formatCellByGrid((String) this.columnTitles.get(i), width, align, false, this.gridFlag);
                header.append(this.buildColumnCell(i, singleText));
            }
        }

        // With maxParts 0 no stacked lines exist, so a single newline ends the row of plain
        // titles.
        if (headerLines != null && headerLines.length > 0) {
            for (i = 0; i < headerLines.length; ++i) {
                header.append(new StringBuffer().append(headerLines[i]).append(NEWLINE).toString());
            }
        } else {
            header.append(NEWLINE);
        }
        header.append(border);
        return header.toString();
    }

    /**
     * Builds the second section's column header from headerTexts, textSizes and alignments with
     * padCell. Unlike the first header, it starts with the "=" border and only shows the combined
     * title line if buildCombinedTitleHeader has already saved one.
     */
    public String buildSecondColumnHeader(ReportParamInfo reportParams) {
        StringBuffer header = new StringBuffer();
        int maxParts = this.getMaxNameParts(reportParams);
        String border = new StringBuffer().append(repeatChar(this.lineWidth2, '=')).append(NEWLINE).toString();
        header.append(border);
        String[] headerLines = new String[maxParts];
        this.combineTitles = reportParams.getReportCombineTitle();
        // combinedHeader is set only by buildCombinedTitleHeader, through buildColumnHeader. When
        // the saved part is empty, this prints a blank line before the dashes.
        if (this.combineTitles != null && this.combinedHeader != null) {
            header.append(new StringBuffer().append(this.combinedHeader.toString()).append(NEWLINE).toString());
            header.append(new StringBuffer().append(repeatChar(this.lineWidth2, '-')).append(NEWLINE).toString());
        }
        int i;
        for (i = 0; i < headerLines.length; ++i) {
            headerLines[i] = "";
        }
        for (i = 0; i < this.headerTexts.size(); ++i) {
            String text = "";
            int width = (Integer) this.textSizes.get(i);
            String align = (String) this.alignments.get(i);
            if (this.headerTexts.get(i) instanceof String[]) {
                String[] colParts = (String[]) this.headerTexts.get(i);
                for (int j = 0; j < maxParts; ++j) {
                    String headerPart;
                    if (colParts.length >= j + 1 && colParts[j] != null && !colParts[j].equals("")) {
                        headerPart = this.formatCellByGrid(colParts[j], width, align, false, this.gridFlag);
                    } else {
                        headerPart = this.formatCellByGrid("", width, align, false, this.gridFlag);
                    }
                    String partText = this.padCell(i, headerPart);
                    headerLines[j] = new StringBuffer().append(headerLines[j]).append(partText).toString();
                }
            } else {
                String singleText = this.formatCellByGrid((String) this.headerTexts.get(i), width, align, false, this.gridFlag);
                header.append(this.padCell(i, singleText));
            }
        }
        if (headerLines != null && headerLines.length > 0) {
            for (i = 0; i < headerLines.length; ++i) {
                header.append(new StringBuffer().append(headerLines[i]).append(NEWLINE).toString());
            }
        } else {
            header.append(NEWLINE);
        }
        header.append(border);
        return header.toString();
    }

    /**
     * Builds the end-of-section total line from sumCurrentValues, with "=" borders above and
     * below. Count columns show recordCount, and column 0 is replaced by the localized "total :"
     * label.
     */
    private String buildGrandTotalRow(long recordCount, int decimalPlaces) {
        StringBuffer totalRow = new StringBuffer();
        String border = new StringBuffer().append(NEWLINE).append(repeatChar(this.lineWidth, '=')).append(NEWLINE).toString();
        totalRow.append(border);
        for (int i = 0; i < this.columnNames.size(); ++i) {
            String value = "";
            String colName = (String) this.columnNames.get(i);
            if (this.sumCurrentValues != null && this.sumCurrentValues.containsKey(colName)) {
                if (((String) this.columnFormats.get(i)).equalsIgnoreCase("integer")) {
                    value = new StringBuffer().append(value).append(formatLong(((Double) this.sumCurrentValues.get(colName)).longValue())).toString();
                } else {
                    value = this.formatAmount(((Double) this.sumCurrentValues.get(colName)).doubleValue(), decimalPlaces);
                }
            }
            else if (this.countColumns.contains(colName)) {
                value = new StringBuffer().append(value).append(recordCount).toString();
            }

            if (i == 0) {
                value = new StringBuffer().append(TextUtil.getLocalizedLabel("total")).append(" :").toString();
            }
            String text = this.formatCellByGrid(value, ((Integer) this.columnSizes.get(i)).intValue(), (String) this.columnAligns.get(i), false, this.gridFlag);
            totalRow.append(this.buildColumnCell(i, text));
        }
        totalRow.append(border);
        return totalRow.toString();
    }

    /**
     * Second-section version of buildGrandTotalRow. It reads columnNames2, formats, textSizes and
     * alignments, and sizes its borders by lineWidth2.
     */
    private String buildSecondGrandTotalRow(long recordCount, int decimalPlaces) {
        StringBuffer totalRow = new StringBuffer();
        String border = new StringBuffer().append(NEWLINE).append(repeatChar(this.lineWidth2, '=')).append(NEWLINE).toString();
        totalRow.append(border);
        for (int i = 0; i < this.columnNames2.size(); ++i) {
            String value = "";
            String colName = (String) this.columnNames2.get(i);
            if (this.sumCurrentValues != null && this.sumCurrentValues.containsKey(colName)) {
                if (((String) this.formats.get(i)).equalsIgnoreCase("integer")) {
                    value = new StringBuffer().append(value).append(formatLong(((Double) this.sumCurrentValues.get(colName)).longValue())).toString();
                } else {
                    value = this.formatAmount(((Double) this.sumCurrentValues.get(colName)).doubleValue(), decimalPlaces);
                }
            } else if (this.countColumns.contains(colName)) {
                value = new StringBuffer().append(value).append(recordCount).toString();
            }

            if (i == 0) {
                value = new StringBuffer().append(TextUtil.getLocalizedLabel("total")).append(" :").toString();
            }

            String text = this.formatCellByGrid(value, ((Integer) this.textSizes.get(i)).intValue(), (String) this.alignments.get(i), false, this.gridFlag);
            totalRow.append(this.padCell(i, text));
        }
        totalRow.append(border);
        return totalRow.toString();
    }

    /**
     * Formats one first-section row. It reads the row's group-by values by name, skips leading
     * cells that match them, and places the remaining cells in the layout slots. Current sums are
     * updated when totals and summary are both on. Dates and float/double amounts are reformatted
     * before padding.
     */
    private String formatRow(RowSet detailRowSet, int decimalPlaces, boolean printTotal, boolean summary, ArrayList groupByColumns) throws SQLException {
        StringBuffer row = new StringBuffer();
        int columnIndex = 1;
        int amountIndex = 0;
        int format = 0;
        int nameIndex = 0;
        ArrayList groupByValues = new ArrayList();
        // Empty group-by names, such as the "" from an empty spec, are skipped so getString is
        // never asked for a blank column name.
        for (int i = 0; i < groupByColumns.size(); ++i) {
            if (((String) groupByColumns.get(i)).length() > 0)
                groupByValues.add(detailRowSet.getString((String) groupByColumns.get(i)));
        }

        for (int i = 0; i < this.columnTitles.size(); ++i) {
            String value = "";
            value = detailRowSet.getString(columnIndex);
            // leading group-by values are skipped; the layout index restarts after them
            if (value != null && groupByValues.contains(value.toUpperCase()) && nameIndex == 0) {
                ++columnIndex;
                format = 1;
            }
            else {
                // Worked example: group value "EAST" and row [EAST, Alice, 100]. At i=0 the cell
                // EAST is skipped and columnIndex becomes 2. At i=1, format is 1, so i resets to 0
                // and Alice fills slot 0. At i=1, 100 fills slot 1. nameIndex=1 stops any later
                // skipping.
                if (format == 1) {
                    i = 0;
                    format = 0;
                    nameIndex = 1;
                }

                // amountIndex counts only rendered cells and is never reset, so it lines up with
                // columnNames, which excludes group-by columns.
                if (printTotal && summary && this.sumCurrentValues != null) {
                    String colName = (String) this.columnNames.get(amountIndex);
                    if (this.sumCurrentValues.containsKey(colName)) {
                        // parseDoubleOrZero is applied to the raw text before any date or amount
                        // reformatting below.
                        double amount = this.parseDoubleOrZero(value) + (Double) this.sumCurrentValues.get(colName);
                        this.sumCurrentValues.put(colName, new Double(amount));
                    }
                }
                int width = (Integer) this.columnSizes.get(i);
                String align = (String) this.columnAligns.get(i);
                String fmt = (String) this.columnFormats.get(i);
                // Date cells are re-read with getDate at the same column index and formatted with
                // dateFormat. A null cell is left as null.
                if (value != null && fmt.equalsIgnoreCase("date")) {
                    value = DateUtil.formatDate(detailRowSet.getDate(columnIndex), this.dateFormat);
                }
                // Empty float/double cells are skipped. Non-numeric text here makes
                // Double.parseDouble throw NumberFormatException.
                if (value != null && value.length() > 0 && (fmt.equalsIgnoreCase("float") || fmt.equalsIgnoreCase("double"))) {
                    value = this.formatAmount(Double.parseDouble(value), decimalPlaces);
                }
                String text = this.formatCellByGrid(value, width, align, false, this.gridFlag);
                row.append(this.buildColumnCell(i, text));
                ++columnIndex;
                ++amountIndex;
            }
        }
        return row.toString();
    }

    /**
     * Second-section version of formatRow, using the second layout lists and padCell. It also adds
     * each cell to the grand-total map when grandTotalFlag and totalOverall are both set.
     */
    private String formatSecondRow(RowSet detailRowSet, int decimalPlaces, boolean totalCurrent, boolean totalOverall, ArrayList groupByColumns) throws SQLException {
        StringBuffer row = new StringBuffer();
        int columnIndex = 1;
        int sumIndex = 0;
        int format = 0;
        int nameIndex = 0;
        ArrayList groupByValues = new ArrayList();
        for (int i = 0; i < groupByColumns.size(); ++i) {
            if (((String) groupByColumns.get(i)).length() > 0)
                groupByValues.add(detailRowSet.getString((String) groupByColumns.get(i)));
        }
        for (int i = 0; i < this.headerTexts.size(); ++i) {
            String value = "";
            value = detailRowSet.getString(columnIndex);
            // leading group-by values are skipped; the layout index restarts after them
            if (value != null && groupByValues.contains(value.toUpperCase()) && nameIndex == 0) {
                ++columnIndex;
                format = 1;
            }
            else {
                if (format == 1) {
                    i = 0;
                    format = 0;
                    nameIndex = 1;
                }
                if (totalCurrent && totalOverall && this.sumCurrentValues != null) {
                    String colName = (String) this.columnNames2.get(sumIndex);
                    if (this.sumCurrentValues.containsKey(colName)) {
                        double amount = this.parseDoubleOrZero(value) + (Double) this.sumCurrentValues.get(colName);
                        this.sumCurrentValues.put(colName, new Double(amount));
                    }
                }
                // The index i here always equals sumIndex, because i is reset to 0 at the first
                // rendered cell, when sumIndex is still 0.
                if (this.grandTotalFlag && totalOverall && this.sumTotalValues != null) {
                    String colName = (String) this.columnNames2.get(i);
                    if (this.sumTotalValues.containsKey(colName)) {
                        double amount = this.parseDoubleOrZero(value) + (Double) this.sumTotalValues.get(colName);
                        this.sumTotalValues.put(colName, new Double(amount));
                    }
                }
                int width = (Integer) this.textSizes.get(i);
                String align = (String) this.alignments.get(i);
                String fmt = (String) this.formats.get(i);
                if (value != null && fmt.equalsIgnoreCase("date")) {
                    value = DateUtil.formatDate(detailRowSet.getDate(columnIndex), this.dateFormat);
                }
                if (value != null && value.length() > 0 && (fmt.equalsIgnoreCase("float") || fmt.equalsIgnoreCase("double"))) {
                    value = this.formatAmount(Double.parseDouble(value), decimalPlaces);
                }
                String text = this.formatCellByGrid(value, width, align, false, this.gridFlag);
                row.append(this.padCell(i, text));
                ++columnIndex;
                ++sumIndex;
            }
        }
        return row.toString();
    }

    /**
     * Centres text with spaces when it is shorter than width, and otherwise cuts it to width. For
     * example, "Sales" in 11 gets spaces on both sides. A text exactly width long is returned
     * whole.
     */
    private String fitToWidth(String text, int width) {
        String result;
        if (width > text.length()) {
            result = TextUtil.midPad(text, ' ', width);
        } else {
            result = text.substring(0, width);
        }
        return result;
    }

    /**
     * The page line uses the current pageNumber, so this must be called before the break that
     * increments it.
     */
    private String buildPageHeader(String headerText, ReportParamInfo reportParams) {
        StringBuffer pageHeader = new StringBuffer();
        pageHeader.append(headerText);
        pageHeader.append(this.buildPageLine(this.pageNumber));
        pageHeader.append(this.getTitle2(reportParams, this.lineWidth));
        return pageHeader.toString();
    }

    /**
     * Maps the format entries onto the two sections. Entries before firstColumnCount belong to the
     * first section; the rest belong to the second. Each kept entry adds its "#"-split title,
     * align, size, format and margins to its section's lists. It also widens the section by left
     * margin + size + right margin, plus 1 when the grid is on. For example, 1 + 10 + 1 with grid
     * gives 13.
     */
    public void addFormatColumns(ResultSetMetaData firstMeta, ReportFormatGen[] formatGens, int firstColumnCount, ArrayList groupByColumns) throws SQLException {
        int firstIndex = 1;
        int secondIndex = 1;
        boolean firstUsed = false;
        boolean primaryIgnored = false;
        boolean secondaryIgnored = false;
        for (int i = 0; i < formatGens.length; ++i) {
            String colName;
            String[] nameParts;
            int leftMargin;
            int rightMargin;
            if (firstColumnCount > i) {
                if (firstIndex <= firstMeta.getColumnCount()) {
                    colName = firstMeta.getColumnName(firstIndex);
                    // When the metadata column at firstIndex is a group-by column, this format
                    // entry is dropped. continue skips the shared increments at the bottom, which
                    // is why firstIndex is advanced here.
                    if (groupByColumns.contains(colName.toUpperCase())) {
                        ++firstIndex;
                        continue;
                    }
                }

                nameParts = new String[0];
                if (formatGens[i].getReportColumnName() != null && !formatGens[i].getReportColumnName().equalsIgnoreCase("")) {
                    nameParts = formatGens[i].getReportColumnName().split("#");
                }
                leftMargin = formatGens[i].getReportLeftMargin();
                rightMargin = formatGens[i].getReportRightMargin();
                this.leftMargins.add(new Integer(leftMargin));
                this.rightMargins.add(new Integer(rightMargin));
                this.columnTitles.add(nameParts);
                this.columnAligns.add(formatGens[i].getReportColumnAlign());
                this.columnSizes.add(new Integer(formatGens[i].getReportColumnTextSize()));
                this.lineWidth = this.lineWidth + leftMargin + formatGens[i].getReportColumnTextSize() + rightMargin;
                this.columnFormats.add(formatGens[i].getReportColumnFormat());
                if (this.isGridEnabled()) {
                    ++this.lineWidth;
                }
            }
            else {
                // Once a group-by column is skipped here, firstUsed stays true, so secondIndex
                // also advances with every later entry.
                if (secondIndex <= firstMeta.getColumnCount()) {
                    colName = firstMeta.getColumnName(secondIndex);
                    if (groupByColumns.contains(colName.toUpperCase())) {
                        ++secondIndex;
                        firstUsed = true;
                        continue;
                    }
                }
                nameParts = new String[0];
                if (formatGens[i].getReportColumnName() != null && !formatGens[i].getReportColumnName().equalsIgnoreCase("")) {
                    nameParts = formatGens[i].getReportColumnName().split("#");
                }
                leftMargin = formatGens[i].getReportLeftMargin();
                rightMargin = formatGens[i].getReportRightMargin();
                this.leftMargins2.add(new Integer(leftMargin));
                this.rightMargins2.add(new Integer(rightMargin));
                this.headerTexts.add(nameParts);
                this.alignments.add(formatGens[i].getReportColumnAlign());
                this.textSizes.add(new Integer(formatGens[i].getReportColumnTextSize()));
                this.lineWidth2 = this.lineWidth2 + leftMargin + formatGens[i].getReportColumnTextSize() + rightMargin;
                this.formats.add(formatGens[i].getReportColumnFormat());
                if (this.isGridEnabled()) {
                    ++this.lineWidth2;
                }
            }

            ++firstIndex;
            if (firstUsed == true) {
                ++secondIndex;
            }
        }
    }

    /**
     * Collects both sections' column names, installs the title and footer text handlers used by
     * buildReport, then builds the layout. Format entries are used only when they cover exactly
     * every column of both sets: 4 + 3 columns need 7 entries. Otherwise defaults are derived from
     * the metadata.
     */
    public void setupColumns(ResultSetMetaData firstMeta, ResultSetMetaData secondMeta, ReportFormatGen[] formatGens, ArrayList groupByColumns) throws SQLException {
        int firstColumnCount = firstMeta.getColumnCount();
        int secondColumnCount = secondMeta.getColumnCount();
        this.collectFirstColumnNames(firstMeta, groupByColumns);
        this.collectColumnNames(secondMeta, groupByColumns);
        this.setFormatHandler(new HashNewlineConverter());
        this.setContextHandler(new HashNewlineFormatter());
        if (formatGens != null && firstColumnCount + secondColumnCount == formatGens.length) {
            this.addFormatColumns(firstMeta, formatGens, firstColumnCount, groupByColumns);
        }
        else {
            this.collectDefaultColumns(firstMeta, groupByColumns);
            this.computeColumnLayout(secondMeta, groupByColumns);
        }

    }

    /**
     * Stores uppercased column names, leaving out group-by columns. The group-by list must
     * therefore hold uppercase names to match. A null list keeps every column.
     */
    public void collectFirstColumnNames(ResultSetMetaData firstMeta, ArrayList groupByColumns) throws SQLException {
        int columnCount = firstMeta.getColumnCount();
        for (int i = 1; i <= columnCount; ++i) {
            String columnName = firstMeta.getColumnName(i).toUpperCase();
            if (groupByColumns == null || !groupByColumns.contains(columnName)) {
                this.columnNames.add(columnName);
            }
        }
    }

    /**
     * Builds default first-section layout from metadata, skipping group-by columns. Widths start
     * from the display size, with 1-space margins on each side.
     */
    public void collectDefaultColumns(ResultSetMetaData firstMeta, ArrayList groupByColumns) throws SQLException {
        int margin = 1;
        int columnCount = firstMeta.getColumnCount();
        for (int i = 1; i <= columnCount; ++i) {
            String columnName = firstMeta.getColumnName(i).toUpperCase();
            if (groupByColumns == null || !groupByColumns.contains(columnName)) {
                String localizedName = localizeLabel(columnName);
                this.columnTitles.add(localizedName);
                int width = firstMeta.getColumnDisplaySize(i);
                String format = "varchar";
                String align = "left";
                String lowerName = localizedName.trim().toLowerCase();
                // Checks run in order and the first match wins. Name, description or particular
                // gives width 20, left. Date gives 12 in date format. Amt, amount or bal gives 12
                // in float, right-aligned. So "Due Date" becomes a 12-wide date column.
                if (lowerName.indexOf("name") > -1 || lowerName.indexOf("description") > -1 || lowerName.indexOf("particular") > -1) {
                    width = 20;
                    format = "varchar";
                    align = "left";
                }
                else if (lowerName.indexOf("date") > -1) {
                    width = 12;
                    format = "date";
                    align = "left";
                }
                else if (lowerName.indexOf("amt") > -1 || lowerName.indexOf("amount") > -1 || lowerName.indexOf("bal") > -1 || lowerName.indexOf("balance") > -1) {
                    width = 12;
                    format = "float";
                    align = "right";
                }

                // A column is never narrower than its label. "Opening Balance" matches the amount
                // rule but its 15-character label raises the width from 12 to 15.
                if (width < lowerName.length()) {
                    width = lowerName.length();
                }

                this.leftMargins.add(new Integer(margin));
                this.rightMargins.add(new Integer(margin));
                this.columnAligns.add(align);
                this.columnSizes.add(new Integer(width));
                this.columnFormats.add(format);
                // Each column adds width + 2 margins to lineWidth, plus 1 for the grid separator
                // when the grid is enabled.
                this.lineWidth = this.lineWidth + margin + width + margin;
                if (this.isGridEnabled()) {
                    ++this.lineWidth;
                }
            }
        }
    }

    /**
     * Builds the combined title line over both sections. A "=" line comes first, sized by
     * lineWidth alone or by both widths when withGroup is set. It returns the first section's part
     * and leaves the second section's part in combinedHeader for buildSecondColumnHeader. It
     * returns "" as soon as a single-column serial number is not an integer.
     */
    public String buildCombinedTitleHeader(ArrayList groupByColumns, boolean withGroup) {
        StringBuffer header = new StringBuffer();
        if (withGroup) {
            header.append(new StringBuffer().append(repeatChar(this.lineWidth + this.lineWidth2, '=')).append(NEWLINE).toString());
        }
        else {
            header.append(new StringBuffer().append(repeatChar(this.lineWidth, '=')).append(NEWLINE).toString());
        }
        ArrayList columnSizes = new ArrayList();
        ArrayList leftMargins = new ArrayList();
        ArrayList rightMargins = new ArrayList();
        // Zero-width entries stand in for the group-by columns in front of each section's real
        // columns. This keeps the combine serial numbers counting positions across the whole
        // merged list.
        for (int i = 0; i < groupByColumns.size(); ++i) {
            columnSizes.add(new Integer(0));
            leftMargins.add(new Integer(0));
            rightMargins.add(new Integer(0));
        }

        for (int i = 0; i < this.columnNames.size(); ++i) {
            if (!groupByColumns.contains((String) this.columnNames.get(i))) {
                columnSizes.add(this.columnSizes.get(i));
                leftMargins.add(this.leftMargins.get(i));
                rightMargins.add(this.rightMargins.get(i));
            }
        }
        // firstSectionWidthCount is the merged-list position of the first section's last column. A
        // span ending there marks where the line is split between the two sections.
        int firstSectionWidthCount = columnSizes.size();
        for (int i = 0; i < groupByColumns.size(); ++i) {
            columnSizes.add(new Integer(0));
            leftMargins.add(new Integer(0));
            rightMargins.add(new Integer(0));
        }

        for (int i = 0; i < this.columnNames2.size(); ++i) {
            if (!groupByColumns.contains((String) this.columnNames2.get(i))) {
                columnSizes.add(this.textSizes.get(i));
                leftMargins.add(this.leftMargins2.get(i));
                rightMargins.add(this.rightMargins2.get(i));
            }
        }

        boolean lineSaved = false;
        // A serial list with several numbers becomes one centred title spanning the summed widths
        // of those columns. A single number becomes a blank cell of that one column's width and
        // margins.
        for (int i = 0; i < this.combineTitles.length; ++i) {
            String[] combine = this.combineTitles[i].getReportComSerialNo().split(",");
            if (combine.length > 1) {
                int spanWidth = this.sumColumnWidths(columnSizes, leftMargins, rightMargins, combine);
                String cellText = this.padCell(this.combineTitles[i].getTitle(), spanWidth, "mid");
                header.append(cellText);
                if (this.isGridEnabled()) {
                    header.append("|");
                }
                // The text built so far, including the leading "=" line, is saved as the
                // first-section result and the buffer restarts for the second section.
                if (Integer.parseInt(combine[combine.length - 1].trim()) == firstSectionWidthCount) {
                    this.combinedHeader = new StringBuffer(header.toString());
                    header.delete(0, header.length());
                    lineSaved = true;
                }
            }
            else {
                String text = "";
                int width = 0;
                try {
                    // Serial numbers are 1-based, so 3 refers to list index 2.
                    width = Integer.parseInt(combine[0].trim()) - 1;
                }
                catch (NumberFormatException e) {
                    return "";
                }

                if (columnSizes.size() > width) {
                    text = this.spaces((Integer) columnSizes.get(width));
                }

                // An index past the end of the merged list still emits a zero-margin empty cell,
                // so the line keeps one cell per combine entry.
                header.append(columnSizes.size() > width ? this.wrapColumn(this.getIntAt(leftMargins, width), text, this.getIntAt(rightMargins, width), this.gridFlag) : this.wrapColumn(0, text, 0, this.gridFlag));
            }
        }

        // without a span ending at firstSectionWidthCount the whole line is this call's result
        if (!lineSaved) {
            this.combinedHeader = new StringBuffer(header.toString());
            header.delete(0, header.length());
        }
        // The swap below returns the saved first part with a newline and leaves the leftover
        // buffer in combinedHeader. When no split happened the buffer was cleared above, so that
        // leftover is empty.
        this.combinedHeader.append(NEWLINE);
        String combinedText = this.combinedHeader.toString();
        this.combinedHeader = header;
        return combinedText;
    }
}
