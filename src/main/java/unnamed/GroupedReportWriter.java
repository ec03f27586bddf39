/*
 * Writes a paged plain-text report from a RowSet, grouping consecutive rows by the group-by
 * columns and inserting subtotal blocks when their values change. printReport reads the rows once,
 * building each page in pageBuffer and moving it into reportBuffer. It then rewrites every page
 * line's estimated page count with the real last page before printing, and adds closing totals and
 * the footer. buildDetailLine and checkGroupBreak compare previousGroupValues with values from
 * readGroupValues and hand totals to TotalsTracker. The shared subtotalPrinted flag stops a
 * subtotal already emitted at a page end from printing again on the next row.
 */
package unnamed;

import dm.common.DateUtil;
import dm.common.TextUtil;
import dm.persist.reports.ReportParamInfo;

import java.io.PrintWriter;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.RowSet;

public class GroupedReportWriter extends AbstractTextReport
{
    /**
     * Starts as one empty name; printReport replaces it by splitting the group-by parameter on
     * commas.
     */
    public String[] groupByColumns;
    public ArrayList currentGroupValues;
    /**
     * Stays null until the first row is read; printReport uses null to mean group values are not
     * yet set.
     */
    public ArrayList previousGroupValues;
    /**
     * True at start, after each page end and after each group change, so the next detail line
     * begins with a row of group values.
     */
    public boolean printGroupHeader;
    public int decimalPlaces;
    /**
     * Zero means the next row must start a new page with headers.
     */
    public long lineCount;
    public long pageNumber;
    public boolean subtotalPrinted;
    public HashMap groupTotals;
    /**
     * Same key TotalsTracker puts first in its level list as the grand-total level.
     */
    public final String grandTotalKey = "GrantTotal";
    
    public GroupedReportWriter()
    {
        groupByColumns = new String[] {
            ""
        };
        currentGroupValues = new ArrayList();
        previousGroupValues = null;
        printGroupHeader = true;
        decimalPlaces = 0;
        lineCount = 0L;
        pageNumber = 0L;
        subtotalPrinted = false;
        groupTotals = new HashMap();
    }

    public void printReport(RowSet rowSet, ReportParamInfo paramInfo)
    {
        PrintWriter writer = createWriter(paramInfo);
        StringBuffer pageBuffer = new StringBuffer();
        StringBuffer reportBuffer = new StringBuffer();
        int rowCount = 0;
        long totalRecords = 0L;
        long pageRecords = 0L;
        try
        {
            // first() is false for an empty result, which takes the "No Records" branch.
            if(rowSet != null && rowSet.first())
            {
                ResultSetMetaData metaData = rowSet.getMetaData();
                initFromResultSet(metaData, paramInfo.getReportFormatGen(), paramInfo);
                String reportHeader = paramInfo.getReportSql().getReportHeader();
                pageBuffer.append((new StringBuffer()).append(formatHandler.formatText(reportHeader)).append(ReportPrinter2.NEWLINE).toString());
                // Moving to the last row gives the row count for the page estimate; beforeFirst()
                // then lets the loop's first next() land on row one.
                rowSet.last();
                rowCount = rowSet.getRow();
                computePageCount(rowCount);
                rowSet.beforeFirst();
                pageNumber = 1L;
                totalRecords = 0L;
                pageRecords = 0L;
                long lastPage = 0L;
                // Split on commas only, whereas TotalsTracker also splits on '#'.
                groupByColumns = paramInfo.getReportSql().getReportGroupBy().split(",");
                decimalPlaces = paramInfo.getDecimalPlaces();
                if(paramInfo.getReportSql().getReportSummaryParameter() == null || paramInfo.getReportSql().getReportSummaryParameter().trim().equals(""));
                TotalsTracker tracker = new TotalsTracker(this, paramInfo.getReportSql().getReportGroupBy(), paramInfo.getReportSql().getReportSummaryParameter());
                setPrintOffset(lineWidth);
                
                while(rowSet.next()) 
                {
                    if(lineCount == 0L)
                    {
                        // Seeding from the first row means that row's group values match and no
                        // subtotal leads it.
                        if(previousGroupValues == null)
                            initGroupValues(rowSet);
                        pageBuffer.append(headerText);
                        pageBuffer.append(buildPageLine(pageNumber));
                        pageBuffer.append(buildTitle(paramInfo));
                        pageBuffer.append(buildReportBody());
                        lineCount++;
                    }
                    String detailLine = buildDetailLine(rowSet, paramInfo.getDateFormat(), tracker);
                    String detailLines[] = detailLine.split(ReportPrinter2.NEWLINE);
                    // When a page header has just been written, lineCount is 1 and becomes the
                    // detail's line count: a group-header row, underline and detail row give 3,
                    // then 4 after the increment below.
                    if(lineCount == 1L && detailLines.length > 0)
                        lineCount = detailLines.length;
                    // buildSubtotal output begins with a newline and a row of '=', so trim()
                    // exposes the '=' when a subtotal leads this detail, and its extra lines are
                    // counted.
                    if(detailLine.trim().startsWith("========="))
                        lineCount = (lineCount + (long)detailLines.length) - 1L;
                    pageBuffer.append((new StringBuffer()).append(detailLine).append(ReportPrinter2.NEWLINE).toString());
                    lineCount++;
                    pageRecords++;
                    // A page ends once the lines written exceed recordsPerPage, or at the last
                    // row.
                    if(recordsPerPage < lineCount || rowSet.isLast())
                    {
                        // Looks one row ahead so a group that changes across the page end is
                        // subtotalled on this page.
                        pageBuffer.append(checkGroupBreak(rowSet, tracker));
                        pageNumber++;
                        totalRecords += pageRecords;
                        // Records the page just finished; after the loop it is the real total used
                        // in the page lines.
                        lastPage = pageNumber - 1L;
                        lineCount = 0L;
                        pageRecords = 0L;
                        printGroupHeader = true;
                        // The last page gets no dash line, footer or form feed here; the closing
                        // block below adds the footer.
                        if(!rowSet.isLast())
                        {
                            pageBuffer.append((new StringBuffer()).append(buildDashLine()).append(ReportPrinter2.NEWLINE).toString());
                            pageBuffer.append((new StringBuffer()).append(footerText).append('\f').append(ReportPrinter2.NEWLINE).toString());
                        }
                    }
                    reportBuffer.append(pageBuffer.toString());
                    pageBuffer.delete(0, pageBuffer.length());
                    // A cancel stops the loop, but the pages built so far are still written.
                    if(checkCancelled())
                    {
                        logDebug("ReportGroup forcefully cancel");
                        break;
                    }
                }
                // replace the estimated page count in every page line with the real last page
                Pattern pattern = Pattern.compile((new StringBuffer()).append(TextUtil.getLocalizedLabel("page")).append(" :").append("\\s\\d+\\s/\\s").append(pageCount).append("\\r\\n").toString());
                Matcher matcher = pattern.matcher(reportBuffer);
                StringBuffer replaced = new StringBuffer();
                do
                {
                    if(!matcher.find())
                        break;
                    String match = matcher.group();
                    // Cuts the match before the last occurrence of the estimated count and appends
                    // lastPage: with pageCount 10 and lastPage 7, "Page : 3 / 10" followed by CRLF
                    // becomes "Page : 3 / 7" followed by NEWLINE.
                    matcher.appendReplacement(replaced, (new StringBuffer()).append(match.substring(0, match.lastIndexOf((new StringBuffer()).append("").append(pageCount).toString()))).append(lastPage).append(ReportPrinter2.NEWLINE).toString());
                } while(true);
                replaced = matcher.appendTail(replaced);
                writer.print(replaced.toString());
                logDebug("ReportGroup Complete");
                if(!paramInfo.isViewReportInHTML())
                    rowSet.close();
                // If the final page end emitted no subtotal, subtotals roll up to the outermost
                // group level, groupLevels index 1, just after the grand total.
                if(!subtotalPrinted)
                {
                    String breakLevel = "";
                    if(tracker.groupLevels.size() > 0)
                        breakLevel = (String)tracker.groupLevels.get(1);
                    pageBuffer.append(tracker.buildSubtotal(breakLevel));
                    String totalLines[] = pageBuffer.toString().split(ReportPrinter2.NEWLINE);
                    lineCount = (lineCount + (long)totalLines.length) - 1L;
                }
                if(grandTotalFlag)
                    pageBuffer.append(TotalsTracker.grandTotalOf(tracker, paramInfo.getDecimalPlaces()));
                pageBuffer.append((new StringBuffer()).append(ReportPrinter2.NEWLINE).append(footerText).toString());
                String reportFooter = paramInfo.getReportSql().getReportFooter();
                pageBuffer.append((new StringBuffer()).append(contextHandler.formatText(reportFooter)).append(ReportPrinter2.NEWLINE).toString());
                pageBuffer.append('\f');
                writer.print(pageBuffer.toString());
                writer.close();
                System.gc();
            } else
            {
                writer.print("No Records");
                writer.close();
            }
        }
        catch(SQLException e)
        {
            writer.close();
            handleSqlException(e);
        }
    }

    /**
     * Peeks at the next row: if its group values differ from previousGroupValues, emits the
     * subtotal for the outermost changed level and sets subtotalPrinted so buildDetailLine skips
     * it on that row.
     */
    private String checkGroupBreak(RowSet rowSet, TotalsTracker tracker)
        throws SQLException
    {
        StringBuffer out = new StringBuffer();
        ArrayList unused = new ArrayList();
        rowSet.next();
        if(!rowSet.isAfterLast())
        {
            ArrayList nextValues = readGroupValues(rowSet);
            if(!previousGroupValues.equals(nextValues))
            {
                subtotalPrinted = true;
                out.append(tracker.buildSubtotal(tracker.findChangedLevel(previousGroupValues, nextValues)));
            }
        }
        // Steps back so the loop's next() reads the peeked row; after the last row this returns to
        // the last row.
        rowSet.previous();
        return out.toString();
    }

    /**
     * Returns one detail row, led by any pending subtotal and, when printGroupHeader is set, a row
     * of group values with an underline.
     */
    private String buildDetailLine(RowSet rowSet, String dateFormat, TotalsTracker tracker)
        throws SQLException
    {
        StringBuffer out = new StringBuffer();
        if(previousGroupValues != null)
        {
            currentGroupValues = readGroupValues(rowSet);
            if(!previousGroupValues.equals(currentGroupValues))
            {
                if(!subtotalPrinted)
                    out.append(tracker.buildSubtotal(tracker.findChangedLevel(previousGroupValues, currentGroupValues)));
                previousGroupValues = currentGroupValues;
                printGroupHeader = true;
            }
            // Cleared after every row, so a page-end subtotal suppresses only the next row's
            // subtotal.
            subtotalPrinted = false;
        }
        if(printGroupHeader)
        {
            for(int col = 0; col < columnTitles.size(); col++)
            {
                String value = rowSet.getString(col + 1);
                // A column counts as a group column when its text equals any current group value;
                // the match is by value, not by column name.
                if(previousGroupValues.contains(value))
                {
                    String format = (String)columnFormats.get(col);
                    if(format.trim().equalsIgnoreCase("date"))
                        value = DateUtil.formatDate(rowSet.getDate(col + 1), dateFormat);
                    else
                    if(format.trim().equalsIgnoreCase("float") || format.trim().equalsIgnoreCase("double"))
                        value = formatAmount(rowSet.getDouble(col + 1), decimalPlaces);
                    out.append(formatCell(value, col));
                }
            }

            out.append((new StringBuffer()).append(ReportPrinter2.NEWLINE).append(buildUnderline(gridFlag, lineWidth)).toString());
        } else
        {
            out.append(buildUnderline(gridFlag, lineWidth));
        }
        // Every column prints, with group cells blanked to keep the columns aligned.
        for(int col = 0; col < columnTitles.size(); col++)
        {
            String value = rowSet.getString(col + 1);
            // Cells holding a group value print as blanks spanning the column width and margins,
            // one wider when isGridEnabled() is true.
            if(previousGroupValues.contains(value) && col < currentGroupValues.size())
            {
                // group columns are left blank on detail lines
                int width = ((Integer)columnSizes.get(col)).intValue();
                out.append(spaces(getColumnLeftMargin(col)));
                int padding = (width + getColumnRightMargin(col)) - 0;
                if(isGridEnabled())
                    padding++;
                out.append(spaces(padding));
            } else
            {
                // The raw string goes to the tracker before formatting; the tracker only adds
                // columns named in the summary parameter.
                tracker.accumulateTotal((String)columnNames.get(col), value);
                String format = (String)columnFormats.get(col);
                if(format.trim().equalsIgnoreCase("date"))
                    value = DateUtil.formatDate(rowSet.getDate(col + 1), dateFormat);
                else
                if(format.trim().equalsIgnoreCase("float") || format.trim().equalsIgnoreCase("double"))
                    value = formatAmount(rowSet.getDouble(col + 1), decimalPlaces);
                out.append(formatCell(value, col));
                Thread.yield();
            }
        }

        // Prevents the group-value row from repeating until the next page or group change.
        printGroupHeader = false;
        return out.toString();
    }

    private void initGroupValues(RowSet rowSet)
        throws SQLException
    {
        previousGroupValues = readGroupValues(rowSet);
    }

    /**
     * Builds one entry per group column from the current row; a null value leaves the upper-cased
     * column name itself, so a null region column yields "REGION".
     */
    private ArrayList readGroupValues(RowSet rowSet)
        throws SQLException
    {
        ArrayList values = new ArrayList();
        for(int idx = 0; idx < groupByColumns.length; idx++)
        {
            String column = groupByColumns[idx].toUpperCase().trim();
            if(rowSet.getString(column) != null)
                column = rowSet.getString(column);
            values.add(column);
        }

        return values;
    }

    /**
     * Pads the value to the column's width and alignment, then wraps it in the column's cell
     * layout.
     */
    private String formatCell(String value, int column)
    {
        StringBuffer out = new StringBuffer();
        String cell = formatCellByGrid(value, ((Integer)columnSizes.get(column)).intValue(), (String)columnAligns.get(column), false, gridFlag);
        out.append(buildColumnCell(column, cell));
        return out.toString();
    }

    /**
     * The leading newline puts the row of '=' on its own line.
     */
    private String equalsLine(int width)
    {
        return (new StringBuffer()).append(ReportPrinter2.NEWLINE).append(repeatChar(width, '=')).toString();
    }

    // lets TotalsTracker reach the private line formatting
    public static String equalsLineOf(GroupedReportWriter report, int width)
    {
        return report.equalsLine(width);
    }

    // lets TotalsTracker reach the private cell formatting
    public static String formatCellOf(GroupedReportWriter report, String value, int column)
    {
        return report.formatCell(value, column);
    }
}
