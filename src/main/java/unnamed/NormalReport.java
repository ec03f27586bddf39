/*
 * Renders the rows of a RowSet as XML report markup for the "reportNormal.xsl" stylesheet and
 * writes it through the PrintWriter from openXmlWriter. printReport sets up the column lists from
 * the metadata and format definitions. It then either dumps every row as plain text through
 * writeRows, or walks the rows building a page header, formatted cells and a page-break block for
 * each row. The four counters below are shared between printReport and pageBreak, and formatRow
 * adds summary columns into the inherited pageSums as rows pass. The counters are never reset
 * between calls, so an instance suits one report run.
 */
package unnamed;

import dm.common.DateUtil;
import dm.common.TextUtil;
import dm.persist.reports.ReportFormatGen;
import dm.persist.reports.ReportParamInfo;

import java.io.PrintWriter;
import java.sql.SQLException;

import javax.sql.RowSet;

/**
 * Normal-Report related Functionalities
 *
 *
 */
public class NormalReport extends ReportTextBase {
    /**
     * Page number handed to pageHeader; it starts at 1 and pageBreak adds one each time a page
     * ends.
     */
    public long pageNumber6 = 1;
    /**
     * Running sum of groupRowCount taken at each page break; grossTotalRow receives it as the row
     * count for count columns.
     */
    public long pageTotal   = 0;
    /**
     * Rows on the current page; printReport increments it and pageBreak sets it back to 0, and a
     * value of 0 makes the next row open a new page header.
     */
    public long pageRowCount = 0;
    /**
     * Rows since the last page break; totalRow shows it in count columns, and pageBreak resets it
     * after the total is written.
     */
    public long groupRowCount = 0;

    public NormalReport() {
    }

    /**
     * Prints the report if data is available otherwise prints empty result.
     *
     * @param rs
     *            Contains Report Data
     */
    public void printReport(RowSet rs, ReportParamInfo params) {

        String str = "";
        StringBuffer xml = new StringBuffer();
        // The writer is closed in the finally block on every path, including the early return
        // below.
        PrintWriter out = openXmlWriter(params);

        try {


            // rs.first() is false for an empty result, which sends control to the else branch that
            // prints only the prolog and style header.
            if (rs != null && rs.first()) {
                ReportFormatGen[] rsFormatGen = params.getReportFormatGen();
                setup(rs.getMetaData(), rsFormatGen, params);
                xml.append(ReportTags.xmlProlog("reportNormal.xsl"));
                xml.append(ReportTags.reportOpen);

                // add report header
                str = params.getReportSql().getReportHeader();
                xml.append(writer.formatText(str)).append(ReportPrinter2.NEWLINE);

                // After moving to the last row, getRow() gives that row's number, which equals the
                // row count; computePageCount receives it.
                rs.last();
                computePageCount(rs.getRow());
                addSummaryColumns(params.getReportSql().getReportSummaryParameter(), printGrandTotal, printTotal);

                // When the header is not repeated per page, writeRows prints every row and closes
                // both rs and out; the finally block still runs after this return.
                if (!params.getReportSql().isReportHeaderOnEveryPage()) {
                    writeRows(rs, out, printGrandTotal, hasSummary);
                    return;
                }

                // The cursor sits on the last row after the count, so it is rewound to let next()
                // start from the first row.
                rs.beforeFirst();

                setCopyCount(lineWidth);

                while (rs.next()) {

                    if (pageRowCount == 0) {
                        xml.append(pageHeader(params, pageNumber6));
                    }

                    // hasSummary is passed as formatRow's isPrintGrandTotal flag, so summary
                    // columns are summed into pageSums only when summaries exist.
                    str = formatRow(rs, hasSummary, params.getDateFormat(), params.getDecimalPlaces());
                    xml.append(ReportTags.rowOpen).append(str).append(ReportTags.rowClose).append(ReportPrinter2.NEWLINE);

                    pageRowCount++;
                    groupRowCount++;

                    // pageBreak may reset pageRowCount and groupRowCount, so the increments must
                    // come first; the buffer is then printed and emptied so it holds one row's
                    // markup at a time.
                    xml.append(pageBreak(rs, params, pageRowCount, groupRowCount, printTotal));
                    out.print(xml.toString());
                    xml.delete(0, xml.length());

                    // Cancellation is checked only after a row is printed; breaking out still
                    // reaches the grand total and footer below, so the markup is closed.
                    if (isCancelled()) {
                        logDebug("ReportNormal forcefully cancel");
                        break;
                    }
                }
                logDebug("ReportNormal Complete");

                rs.close();

                // Print Gross Total.
                if (printGrandTotal) {
                    xml.append(grossTotalRow(pageTotal, params.getDecimalPlaces()));
                }

                // pageBreak omits the footer and page close on the last row, so they are appended
                // here once for the final page.
                xml.append(ReportTags.footerPreOpen);
                xml.append(footer);

                str = params.getReportSql().getReportFooter();
                xml.append(pager.formatText(str)).append(ReportPrinter2.NEWLINE);
                xml.append(ReportTags.footerPreClose);
                xml.append(ReportTags.pageClose);

                xml.append(ReportTags.reportClose);
                out.print(xml.toString());
            } else {
                // An empty result still produces a document with the prolog and style header, but
                // no report body.
                out.print(ReportTags.xmlProlog("reportNormal.xsl"));
                out.print(buildStyleHeader());
            }
        } catch (SQLException e) {
            throwSqlError(e);
        } finally {
            out.close();
            closeRowSetQuietly(rs);
        }
    }

    /**
     * A null rowset is a no-op, so this can run in finally whatever state the report reached.
     */
    private void closeRowSetQuietly(RowSet rs) {
        if (rs != null) {
            try {
                rs.close();
            } catch (SQLException ignored) {
                // a failed close must not hide the report's own outcome or error
            }
        }
    }

    /**
     * Prints all rows as plain lines without page layout
     *
     * @param rs
     *            Contains Record Data
     * @param out
     *            PrintWriter Object
     */
    private void writeRows(RowSet rs, PrintWriter out, boolean isPrintGrandTotal, boolean hasSummary) throws SQLException {
        // Column i is read from JDBC index count = i + 1, so the headers list must follow the
        // result set's column order; cells are joined with no separator.
        int count;
        String str;
        StringBuffer line = null;

        rs.beforeFirst();
        while (rs.next()) {
            line = new StringBuffer();
            count = 1;
            for (int i = 0; i < headers.size(); i++) {
                str = rs.getString(count);
                // A summary column's null or empty value counts as 0; a non-numeric value makes
                // Double.parseDouble throw NumberFormatException. For example, a stored sum of
                // 10.0 plus a value "5.5" stores 15.5.
                if (isPrintGrandTotal && hasSummary && pageSums != null) {
                    String cname = (String)columnNames.get(i);
                    if (pageSums.containsKey(cname)) {
                        if (str == null || str.equals("")) {
                            str = String.valueOf(0);
                        }
                        double d = Double.parseDouble(str);
                        Double t = (Double)pageSums.get(cname);
                        d = d + t.doubleValue();
                        pageSums.put(cname, new Double(d));
                    }
                }
                line.append(str);
                count++;
            }
            out.print(line.toString() + ReportPrinter2.NEWLINE);

        }

        rs.close();
        out.close();
    }

    /**
     * To Return Page Header String
     *
     * @param params
     *            contains all Report Parameters
     * @param lPageNo
     *            current page number
     * @return the page header markup
     */
    private String pageHeader(ReportParamInfo params, long lPageNo) {
        // Opens a page, fills the header block with the header text, page info and title, adds the
        // renderReport output, and opens the detail section that pageBreak later closes.
        StringBuffer pageHeader = new StringBuffer();
        pageHeader.append(ReportTags.pageOpen);

        pageHeader.append(ReportTags.headerPreOpen);

        pageHeader.append(header);
        pageHeader.append(buildPageInfo(lPageNo));

        pageHeader.append(buildTitle(params));

        pageHeader.append(ReportTags.headerPreClose);

        pageHeader.append(renderReport());

        pageHeader.append(ReportTags.detailOpen);

        return pageHeader.toString();
    }

    /**
     * Formats a ResultSet Row and returns formatted row
     *
     * @param rs
     *            Contains Row
     * @param isPrintGrandTotal
     *            whether summary columns are added to the page sums
     * @param dateFormat
     *            format for date columns
     * @return the formatted row cells
     */
    private String formatRow(RowSet rs, boolean isPrintGrandTotal, String dateFormat, int decimalPlaces) throws SQLException {
        String value;
        int width;
        StringBuffer line = new StringBuffer();

        // position is the 1-based JDBC column index, kept one ahead of the list index i.
        int position = 1;
        for (int i = 0; i < headers.size(); i++) {
            value = rs.getString(position);
            // Sums use the raw string before any date or number formatting; null or empty counts
            // as 0 as in writeRows.
            if (isPrintGrandTotal && pageSums != null) {
                String cname = (String)columnNames.get(i);
                if (pageSums.containsKey(cname)) {
                    if (value == null || value.equals("")) {
                        value = String.valueOf(0);
                    }
                    double d = Double.parseDouble(value);
                    Double t = (Double)pageSums.get(cname);
                    d = d + t.doubleValue();
                    pageSums.put(cname, new Double(d));
                }
            }
            String format    = (String) formats.get(i);
            width     = ((Integer) widths.get(i)).intValue();
            String align     = (String) alignments.get(i);

           // Date and float/double columns are re-read as typed values and formatted; every other
           // format keeps the string from getString.
           if (format.trim().equalsIgnoreCase("date")) {
                value = DateUtil.formatDate(rs.getDate(position), dateFormat);
            } else if (format.trim().equalsIgnoreCase("float") || format.trim().equalsIgnoreCase("double")) {
                value = formatAmount(rs.getDouble(position), decimalPlaces);
            }

            String s = wrapRow(i, formatCellValue(value, width, align, false, separatorFlag));

            // The cell width attribute is this column's share of lineWidth as computed by percent.
            int wd   = percent(width, lineWidth);

            line.append(ReportTags.tableCellWithWidth(wd, align));

            line.append(s);
            line.append("</td>");
            position++;
        }
        return line.toString();
    }

    /**
	 * Checks for page break and returns it if page breaks
	 *
	 *
	 */
    private String pageBreak(RowSet rs, ReportParamInfo params, long pageRowCount, long groupRowCount, boolean isPrintTotal) throws SQLException {
        StringBuffer str = new StringBuffer();

        // No break while the page has room and more rows follow; for example, with pageSize 50 and
        // pageRowCount 10 on a middle row, only a dash line is added, and only when separatorFlag
        // is "B".
        if (pageSize > pageRowCount && !rs.isLast() && !rs.isAfterLast()) {
            if (separatorFlag != null && separatorFlag.equalsIgnoreCase("B")) {
                str.append(buildDashLine()).append(ReportPrinter2.NEWLINE);
            }
        } else {
            // A break happens when the page is full or the current row is the last one.
            pageNumber6++;
            pageTotal = pageTotal + groupRowCount;

            this.pageRowCount = 0;

            str.append(ReportTags.detailClose);

            // Without page totals, the last row gets no dash line when a grand total follows,
            // because grossTotalRow starts with its own line of '='.
            if (isPrintTotal) {
                str.append(totalRow(groupRowCount, params.getDecimalPlaces()));
            } else {
                if (rs.isLast()) {
                    if (!printGrandTotal) {
                        str.append(buildDashLine()).append(ReportPrinter2.NEWLINE);
                    }
                } else {
                    str.append(buildDashLine()).append(ReportPrinter2.NEWLINE);
                }
            }
            
            // rollPageTotals runs before groupRowCount is cleared, and only after totalRow has
            // read the page sums.
            rollPageTotals();
            this.groupRowCount = 0;
            // On the last row the footer and page close are left to printReport, which adds the
            // grand total first.
            if (!rs.isLast()) {
                str.append(ReportTags.footerPreOpen);
                str.append(footer);

                str.append(ReportTags.footerPreClose);
                str.append(ReportTags.pageClose);
            }
        }
        return str.toString();
    }

    /**
     * Computes Total and Returns String
     */
    private String totalRow(long groupRowCount, int decimalPlaces) {
        // The first cell starts with the localized "total" label. Columns found in pageSums show
        // their sum, truncated to a long when their format is "integer" and otherwise formatted
        // with decimalPlaces. Count columns show groupRowCount, and all other cells are blank.
        StringBuffer totalStr = new StringBuffer();

        totalStr.append(repeatChar(lineWidth, '='));
        totalStr.append(ReportPrinter2.NEWLINE);
        totalStr.append(ReportTags.totalOpen);
        totalStr.append(ReportTags.rowOpen);

        for (int i = 0; i < columnNames.size(); i++) {
            String value = "";
            if (i == 0) {
                value = TextUtil.getLocalizedLabel("total") + " :";
            }

            String cname = (String)columnNames.get(i);
            if ((pageSums != null) && pageSums.containsKey(cname)) {
                Double total = null;

                String fmt = (String)formats.get(i);

                if (fmt.equalsIgnoreCase("integer")) {
                    total = (Double)pageSums.get(cname);
                    long ltotal = total.longValue();
                    value = value + formatLongAmount(ltotal);
                } else {
                    total = (Double)pageSums.get(cname);
                    double dtotal = total.doubleValue();
                    value = value + formatAmount(dtotal, decimalPlaces);
                }
            } else {
                if (countColumns.contains(cname)) {
                    value = value + groupRowCount;
                }
            }

            int width    = ((Integer) widths.get(i)).intValue();
            String align     = (String) alignments.get(i);

            String s = wrapRow(i, formatCellValue(value, width, align, true, separatorFlag));

            int wd   = percent(width, lineWidth);
            totalStr.append(ReportTags.tableCellWithWidth(wd, align));
            totalStr.append(s);
            totalStr.append("</td>");
        }
        totalStr.append(ReportTags.rowClose);
        totalStr.append(ReportTags.totalClose);

        totalStr.append(ReportPrinter2.NEWLINE);
        totalStr.append(repeatChar(lineWidth, '='));
        totalStr.append(ReportPrinter2.NEWLINE);

        return totalStr.toString();
    }

    /**
     * Same layout as totalRow, but with the localized "gross.total" label and grandSums. Count
     * columns show the row count passed in, and "integer" sums are written as the raw long value
     * without formatLongAmount.
     */
    private String grossTotalRow(long totalRowCount, int decimalPlaces) {
        StringBuffer totalStr = new StringBuffer();

        totalStr.append(repeatChar(lineWidth, '='));
        totalStr.append(ReportPrinter2.NEWLINE);
        totalStr.append(ReportTags.totalOpen);
        totalStr.append(ReportTags.rowOpen);

        for (int i = 0; i < columnNames.size(); i++) {
            String value = "";
            if (i == 0) {
                value = TextUtil.getLocalizedLabel("gross.total") + " :";
            }

            String cname = (String)columnNames.get(i);
            double dtotal = 0;
            if ((grandSums != null) && grandSums.containsKey(cname)) {
                String fmt = (String)formats.get(i);

                if (fmt.equalsIgnoreCase("integer")) {
                    Double ltotal = (Double)grandSums.get(cname);
                    value = value + ltotal.longValue();
                } else {
                    Double dlTotal = (Double)grandSums.get(cname);
                    value = value + formatAmount(dlTotal.doubleValue(), decimalPlaces);
                }
            } else {
                if (countColumns.contains(cname)) {
                    value = value + totalRowCount;
                }
            }

            int width    = ((Integer) widths.get(i)).intValue();
            String align     = (String) alignments.get(i);

            String s = wrapRow(i, formatCellValue(value, width, align, true, separatorFlag));

            int wd   = percent(width, lineWidth);
            totalStr.append(ReportTags.tableCellWithWidth(wd, align));
            totalStr.append(s);
            totalStr.append("</td>");
        }
        totalStr.append(ReportTags.rowClose);
        totalStr.append(ReportTags.totalClose);

        totalStr.append(ReportPrinter2.NEWLINE);
        totalStr.append(repeatChar(lineWidth, '='));
        totalStr.append(ReportPrinter2.NEWLINE);

        return totalStr.toString();
    }
}
