/*
 * Writes a paged, grouped text report from two row sets: a main row set of detail rows, and a
 * second row set whose rows share the same group key and are printed beside the first main row of
 * their group. buildReport makes one pass over the main rows. For each row, buildDetailRow
 * compares the row's group key with the previous key, emits subtotal rows when it changes, and
 * then prints the main row and any matching second-rowset rows. Running sums and counts live in
 * shared maps keyed by upper-case column name; they are filled per row, rolled into grand totals
 * and reset at each subtotal. Page breaks are checked against rowsOnPage as lines are printed, and
 * the buffer is written out and cleared after every main row.
 */
package unnamed;

import dm.common.DateUtil;
import dm.common.TextUtil;
import dm.persist.reports.ReportParamInfo;

import java.io.PrintWriter;
import java.sql.Date;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.sql.RowSet;

public class GroupedReportWriter2 extends ReportTableBuilder {
    /**
     * Current page number: set to 1 by buildReport and raised by pageBreakIfNeeded at each break.
     */
    public long pageNumber = 0;
    /**
     * Lines printed since the last page break; once it reaches recordsPerPage, pageBreakIfNeeded
     * starts a new page and sets it back to 0.
     */
    public long rowsOnPage = 0;
    public int decimalPlaces = 0;
    /**
     * Flat list of group-by column names from splitGroupBy. The names are not trimmed here;
     * readGroupKeys trims and upper-cases each one when it reads a row.
     */
    public ArrayList groupByColumns = null;
    /**
     * Stays null until the first main row is read, so that row seeds it and does not itself
     * trigger a subtotal.
     */
    public ArrayList previousGroupKey = null;
    public ArrayList currentGroupKey = new ArrayList();
    /**
     * Group key of the second-rowset row just after that rowset's cursor, that is, the next row
     * waiting to be matched against a main row.
     */
    public ArrayList summaryKey = new ArrayList();
    /**
     * group* maps hold running values for main-rowset columns within one group and are zeroed by
     * buildSubtotalRow; grand* maps collect those values across all groups.
     */
    public HashMap groupCounts = new HashMap();
    public HashMap groupSums = new HashMap();
    public HashMap grandCounts = new HashMap();
    public HashMap grandSums = new HashMap();
    /**
     * row* maps hold running values for second-rowset columns within one group and are zeroed by
     * buildRowTotalRow; total* maps collect them across all groups.
     */
    public HashMap rowCounts = new HashMap();
    public HashMap rowSums = new HashMap();
    public HashMap totalCounts = new HashMap();
    public HashMap totalSums = new HashMap();
    // Never filled: passed as the count map so that accumulateTotals adds a sum to the sums only.
    private static final HashMap NO_COUNTS = new HashMap();
    /**
     * Number of second-rowset value rows printed; buildGrandTotalFooter shows it for counted
     * columns.
     */
    public int rowCount = 0;
    public String reportDate = "";

    public GroupedReportWriter2() {
    }

    public void buildReport(RowSet rowset, RowSet grouprowset1, RowSet grouprowset2,
                   ReportParamInfo reportparaminfo) {
        PrintWriter printwriter = createWriter(reportparaminfo);
        StringBuffer stringbuffer = new StringBuffer();
        try {
            // When either rowset is null the writer gets only the text "No Records".
            if ((rowset != null) && (grouprowset1 != null)) {
                gridFlag = reportparaminfo.getReportSql().
                                getReportUsingGrid();
                combineTitles = reportparaminfo.getReportCombineTitle();
                // For example, a group-by setting of "BRANCH,REGION#TYPE" gives the list [BRANCH,
                // REGION, TYPE].
                groupByColumns =
                        splitGroupBy(reportparaminfo.getReportSql().getReportGroupBy().
                          split("#"));
                setupColumns(rowset.getMetaData(), grouprowset1.getMetaData(),
                              reportparaminfo, groupByColumns);
                decimalPlaces = reportparaminfo.getDecimalPlaces();
                // Moving to the last row makes getRow return the row count, and beforeFirst then
                // puts the cursor back so the main loop's first next() lands on row one.
                rowset.last();
                computePageCount(rowset.getRow());
                rowset.beforeFirst();
                grouprowset1.last();
                // j is the second rowset's row count, or 0 when it is empty. Its cursor stays on
                // the last row until it is repositioned below.
                int j = grouprowset1.getRow();
                pageNumber = 1;
                reportDate = DateUtil.formatDate(reportparaminfo.
                        getBranchCurrDate(),
                        reportparaminfo.getDateFormat());

                // Header and footer are built over the combined width of the main and
                // second-rowset columns. The width is narrowed again afterwards because
                // buildReportBody and percentage work from lineWidth alone.
                lineWidth = lineWidth + lineWidth2;
                headerText = buildHeader(reportparaminfo);

                footerText = buildPageFooter(reportparaminfo);
                lineWidth = lineWidth - lineWidth2;

                String s2 = reportparaminfo.getReportSql().getReportHeader();
                stringbuffer.append(formatHandler.formatText(s2) + ReportPrinter2.NEWLINE);

                boolean flag2 = reportparaminfo.getReportSql().
                                isReportGrandTotal();
                printTotalFlag = isPrintTotal(reportparaminfo);
                summaryFlag = hasSummary(reportparaminfo);

                // Replaces columnNames with the upper-case metadata names in column order.
                // buildGroupHeaderRow pairs each name with column index j+1, so the two must stay
                // in the same order.
                collectColumnNames(rowset.getMetaData());

                // A null or blank summary parameter leaves every accumulator map empty, so no
                // column is summed or counted and the totals rows show only the label and padding.
                if ((reportparaminfo.getReportSql().
                      getReportSummaryParameter() == null) ||
                    (reportparaminfo.getReportSql().
                     getReportSummaryParameter().trim().equals(""))) {

                } else {
                    parseSummaryParameter(reportparaminfo.getReportSql().
                                          getReportSummaryParameter());
                }

                stringbuffer.append(headerText);
                stringbuffer.append(buildPageLine(pageNumber));
                stringbuffer.append(getTitle2(reportparaminfo,
                        lineWidth + lineWidth2));
                stringbuffer.append(buildReportBody());
                setPrintOffset(lineWidth + lineWidth2);
                System.out.println("===Row Count in reportData1===" +
                                   grouprowset1.getRow());
                // After last(), getRow is 0 only for an empty rowset. The first row's key seeds
                // summaryKey, and beforeFirst makes the first next() in buildDetailRow land on
                // that same row.
                if (grouprowset1.getRow() != 0) {
                    grouprowset1.first();
                    summaryKey = readGroupKey(grouprowset1);
                    grouprowset1.beforeFirst();
                }

                while (rowset.next()) {
                    // The first main row's key seeds previousGroupKey, so the first group does not
                    // open with an empty subtotal.
                    if (previousGroupKey == null) {
                        previousGroupKey = readGroupKey(rowset);
                    }
                    stringbuffer.append(buildDetailRow(rowset, grouprowset1,
                            reportparaminfo,
                            j));
                    stringbuffer.append(ReportPrinter2.NEWLINE +
                                        buildUnderline(gridFlag,
                            lineWidth + lineWidth2));
                    // The buffer is written to the writer and cleared after each main row, so
                    // memory holds at most one row's output.
                    pageBreakIfNeeded(stringbuffer);
                    printwriter.print(stringbuffer.toString());
                    stringbuffer.delete(0, stringbuffer.length());
                    // Breaking on cancel still falls through to the closing subtotals, grand
                    // totals and footer below.
                    boolean flag1 = checkCancelled();
                    if (flag1) {
                        logDebug("SubReportH forcefully cancel");
                        break;

                    }

                }

                logDebug("SubReportH Complete");
                // Subtotals are emitted only when the key changes, so the last group's subtotal
                // must be added here. With an empty second rowset no subtotal row is printed, but
                // the group sums are still rolled into the grand totals.
                if (j != 0) {
                    stringbuffer.append(buildSubtotalRow(rowset));
                    stringbuffer.append(buildRowTotalRow());

                } else {
                    buildSubtotalRow(rowset);
                }
                // With totals printing off, the subtotal builders return empty strings, so this
                // single separator closes the body.
                if (printTotalFlag == false) {
                    stringbuffer.append(separatorLine() + ReportPrinter2.NEWLINE);
                }
                // The grand-total footer for second-rowset columns is appended even when the
                // second rowset is empty.
                if (flag2) {
                    stringbuffer.append(buildGrandTotalRow(rowset));
                    stringbuffer.append(buildGrandTotalFooter());
                }

                stringbuffer.append(footerText);
                String s3 = reportparaminfo.getReportSql().getReportFooter();
                stringbuffer.append(contextHandler.formatText(s3) +
                                    ReportPrinter2.NEWLINE);
                // The form feed ends the last page, as pageBreakIfNeeded does between pages.
                stringbuffer.append('\f');
                printwriter.print(stringbuffer.toString());
                return;

            } else {
                printwriter.print("No Records");

            }
        } catch (SQLException sqlexception) {
            // Output built so far is flushed before the exception is handled; the finally block
            // closes the writer.
            printwriter.print(stringbuffer.toString());
            handleSqlException(sqlexception);
        } finally {
            // Also runs after the return above, so the writer is closed on every path.
            printwriter.close();
        }

    }

    /**
     * i is the row count of the second rowset. With i of 0, or the main cursor past its end, the
     * main row is printed alone.
     */
    private String buildDetailRow(RowSet rowset, RowSet grouprowset,
                                  ReportParamInfo reportparaminfo, int i) throws SQLException {
        StringBuffer stringbuffer = new StringBuffer();

        String s = reportparaminfo.getDateFormat();
        int j = reportparaminfo.getDecimalPlaces();
        // Both rowsets must be sorted in the same group-key order. Second-rowset rows are consumed
        // only when their key equals the current main row's key.
        if ((i != 0) && (!rowset.isAfterLast())) {
            currentGroupKey = readGroupKeys(rowset);
            // This is an ordered equality test. A change is seen whenever any key value differs
            // at its position. For example, [A,B] against [B,A] counts as a change.
            if (!previousGroupKey.equals(currentGroupKey)) {
                // The subtotal is built before this row's values are accumulated by
                // buildGroupHeaderRow, so it covers only the group that just ended.
                previousGroupKey = currentGroupKey;
                stringbuffer.append(buildSubtotalRow(rowset));
                stringbuffer.append(buildRowTotalRow());
            }
            // Trace with main keys A, A, B and second keys A, A, B. Row 1 (A) matches summaryKey
            // A, prints both second A rows, stops on B and steps back. Row 2 (A) no longer
            // matches, so it prints alone. Row 3 (B) gives the A subtotal, then matches B.
            if (!grouprowset.isAfterLast() && currentGroupKey.equals(summaryKey)) {
                // The cursor sits just before the row whose key is in summaryKey, so this next()
                // lands on the matching row.
                grouprowset.next();
                stringbuffer.append(ReportPrinter2.NEWLINE);
                stringbuffer.append(buildGroupHeaderRow(rowset,
                        reportparaminfo));
                stringbuffer.append(buildValuesRow(grouprowset, s, j));
                rowsOnPage = rowsOnPage + 1;
                pageBreakIfNeeded(stringbuffer);
                summaryKey = readGroupKeys(grouprowset);
                while (grouprowset.next()) {
                    summaryKey = readGroupKeys(grouprowset);
                    boolean flag1 = currentGroupKey.equals(summaryKey);
                    if (flag1 == false) {
                        // Stepping back leaves the cursor just before the non-matching row, and
                        // its key stays in summaryKey for a later main row.
                        grouprowset.previous();
                        return stringbuffer.toString();

                    } else {
                        rowsOnPage = rowsOnPage + 1;
                        pageBreakIfNeeded(stringbuffer);
                        // Further value rows of the same group are indented by the main columns'
                        // width so they line up under the first one.
                        stringbuffer.append(ReportPrinter2.NEWLINE + spaces(lineWidth));
                        stringbuffer.append(buildValuesRow(grouprowset,
                                s, j));

                    }
                }
                return stringbuffer.toString();
            } else {
                // A main row with no matching second-rowset row gets blank padding across the
                // second-rowset area.
                stringbuffer.append(ReportPrinter2.NEWLINE);
                stringbuffer.append(buildGroupHeaderRow(rowset, reportparaminfo));
                stringbuffer.append(spaces(lineWidth2) + ReportPrinter2.NEWLINE);
                rowsOnPage = rowsOnPage + 1;

            }

        } else {
            // Reached when the second rowset is empty. Each main row is printed with padding and
            // no second-rowset values.
            stringbuffer.append(ReportPrinter2.NEWLINE);
            rowsOnPage = rowsOnPage + 1;
            stringbuffer.append(buildGroupHeaderRow(rowset, reportparaminfo));
            stringbuffer.append(spaces(lineWidth2));

        }

        return stringbuffer.toString();

    }

    private String buildValuesRow(RowSet set, String dateFormat, int decimalPlaces)
            throws SQLException {
        StringBuffer stringbuffer = new StringBuffer();
        for (int l = 0; l < columnNames2.size(); l++) {
            String s2 = (String) columnNames2.get(l);
            String s3 = set.getString(s2);
            // Values are accumulated before the key test below, so a cell that is skipped still
            // counts toward the row sums and counts.
            accumulate(rowSums, rowCounts, s2, s3);
            // A cell whose text equals any value in the current group key is left out entirely
            // rather than blanked. For example, with key [EAST], a column holding "EAST" adds no
            // cell, whether or not it is a key column.
            if (currentGroupKey.contains(s3)) {

            } else {
                String s1 = (String) formats.get(l);
                if (s1.trim().equalsIgnoreCase("date")) {
                    s3 = DateUtil.formatDate(set.getDate(s2), dateFormat);

                } else if ((s1.trim().equalsIgnoreCase("float")) ||
                           (s1.trim().equalsIgnoreCase("double"))) {
                    // Date, float and double values are read by column name, like the raw value
                    // above.
                    s3 = formatAmount(set.getDouble(s2),
                                      decimalPlaces);

                }
                stringbuffer.append(alignFooterCell(s3, l));

            }

        }

        // Counts each value row printed. buildGrandTotalFooter shows this number for counted
        // columns.
        rowCount++;
        return stringbuffer.toString();
    }

    /**
     * Reads by 1-based column index. Formats other than date, float and double are output as the
     * raw string.
     */
    private String formatValue(RowSet set, String s,
                                int i, String dateFormat, int decimalPlaces)
            throws SQLException {
        StringBuffer stringbuffer = new StringBuffer();
        if (s.trim().equalsIgnoreCase("date")) {
            stringbuffer.append(DateUtil.formatDate(set.getDate(i), dateFormat));

        } else if (s.trim().equalsIgnoreCase("float") ||
                   (s.trim().equalsIgnoreCase("double"))) {
            stringbuffer.append(formatAmount(set.getDouble(i), decimalPlaces));

        } else {
            stringbuffer.append(set.getString(i));

        }
        return stringbuffer.toString();
    }

    private String buildGroupHeaderRow(RowSet rowset, ReportParamInfo reportparaminfo)
            throws SQLException {
        StringBuffer stringbuffer = new StringBuffer();
        String s = reportparaminfo.getDateFormat();
        int i = reportparaminfo.getDecimalPlaces();
        for (int j = 0; j < columnNames.size(); j++) {
            String s1 = rowset.getString(j + 1);
            String s2 = (String) columnNames.get(j);
            // The raw string, not the formatted one, is summed or counted, so decimal formatting
            // has no effect on totals.
            accumulate(groupSums, groupCounts, s2, s1);
            stringbuffer.append(alignCell(formatValue(rowset,
                    (String) columnFormats.get(j),
                    j + 1, s, i), j));
            Thread.yield();
        }

        return stringbuffer.toString();
    }

    /**
     * For each main column, shows the group's sum or count, adds it to the grand maps and resets
     * it to zero. A column listed under both SUM and COUNT takes the sum branch only.
     */
    private String buildSubtotalRow(RowSet set) throws SQLException {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append(ReportPrinter2.NEWLINE + separatorLine() +
                            ReportPrinter2.NEWLINE);
        ResultSetMetaData resultsetmetadata = set.getMetaData();
        int j = set.getMetaData().getColumnCount();
        String s = "";
        for (int k = 0; k < j; k++) {
            String s1 = resultsetmetadata.getColumnName(k + 1).toUpperCase();
            if ((groupSums != null) && (groupSums.containsKey(s1))) {
                double d = 0;
                // Integer columns truncate the group sum, and the truncated value is what goes
                // into the grand total. For example, groups summing to 1.6 and 2.6 show 1 and 2,
                // and the grand total is 3.
                if (((String) columnFormats.get(k)).equalsIgnoreCase("integer")) {
                    d = ((Double) groupSums.get(s1)).longValue();
                    s = formatLong((long) d);

                } else {
                    d = ((Double) groupSums.get(s1)).doubleValue();
                    s = formatAmount(d, decimalPlaces);

                }
                // A sum string such as "12.0" must not reach Long.parseLong in accumulateTotals,
                // which would reject it if the column were also counted.
                accumulateTotals(grandSums, NO_COUNTS, s1, new Double(d).toString());
                groupSums.put(s1, new Double(0));

            } else if ((groupCounts != null) && (groupCounts.containsKey(s1))) {
                s = ((Long) groupCounts.get(s1)).toString();
                long l = ((Long) groupCounts.get(s1)).longValue();
                // Adds the group's count value itself to the grand count, so a group count of 4
                // raises the grand count by 4.
                accumulateTotals(grandSums, grandCounts, s1, new Long(l).toString());
                groupCounts.put(s1, new Long(0));

            } else {
                s = spaces(((Integer) columnSizes.get(k)).intValue());

            }
            // The first column's cell is prefixed with the localized "total" label and ": ".
            if (k == 0) {
                String s2 = TextUtil.getLocalizedLabel("total");
                s = s2 + ": " + s;

            }
            stringbuffer.append(alignCell(s, k));

        }
        // When totals printing is off, nothing is returned, but the grand totals are still updated
        // and the group maps reset.
        return (printTotalFlag == false ? "" : stringbuffer.toString());
    }

    /**
     * Works like buildSubtotalRow for the second-rowset columns: it moves row sums and counts into
     * the total maps, resets them, and lays out cells with the second-rowset widths.
     */
    private String buildRowTotalRow() {
        StringBuffer stringbuffer = new StringBuffer();
        String s = "";
        for (int i = 0; i < columnNames2.size(); i++) {
            String s1 = (String) columnNames2.get(i);
            if ((rowSums != null) && (rowSums.containsKey(s1))) {
                double d = 0;
                if (((String) formats.get(i)).equalsIgnoreCase("integer")) {
                    d = ((Double) rowSums.get(s1)).longValue();
                    s = formatLong((long) d);

                } else {
                    d = ((Double) rowSums.get(s1)).doubleValue();
                    s = formatAmount(d, decimalPlaces);

                }
                accumulateTotals(totalSums, NO_COUNTS, s1, new Double(d).toString());
                rowSums.put(s1, new Double(0));

            } else if ((rowCounts != null) && (rowCounts.containsKey(s1))) {
                s = ((Long) rowCounts.get(s1)).toString();
                long l = ((Long) rowCounts.get(s1)).longValue();
                accumulateTotals(totalSums, totalCounts, s1, new Long(l).toString());
                rowCounts.put(s1, new Long(0));

            } else {
                s = spaces(((Integer) columnSizes.get(i)).intValue());

            }
            if (i == 0) {
                String s2 = TextUtil.getLocalizedLabel("total");
                s = s2 + ": " + s;

            }
            stringbuffer.append(alignFooterCell(s, i));

        }

        stringbuffer.append(ReportPrinter2.NEWLINE + separatorLine() +
                            ReportPrinter2.NEWLINE);
        return (printTotalFlag == false ? "" : stringbuffer.toString());
    }

    /**
     * A null column value is replaced by the column name itself. For example, a null REGION adds
     * "REGION" to the key. Key order follows groupByColumns, so lists compare position by
     * position.
     */
    private ArrayList readGroupKeys(RowSet rowset) throws SQLException {
        ArrayList arraylist = new ArrayList();
        for (int i = 0; i < groupByColumns.size(); i++) {
            String s = (String) groupByColumns.get(i);
            s = s.toUpperCase();
            s = s.trim();
            if (rowset.getString(s) != null) {
                s = rowset.getString(s);

            }
            arraylist.add(s);

        }
        return arraylist;
    }

    // Splits "#"-separated groups of comma-separated column names into one list
    private ArrayList splitGroupBy(String as[]) {
        // Also assigns the groupByColumns field, as well as returning the list.
        groupByColumns = new ArrayList();
        for (int i = 0; i < as.length; i++) {
            String as1[] = as[i].split(",");
            for (int j = 0; j < as1.length; j++) {
                groupByColumns.add(as1[j]);

            }

        }
        return groupByColumns;
    }

    /**
     * Builds the key the same way as readGroupKeys. buildReport uses it to seed summaryKey and
     * previousGroupKey.
     */
    private ArrayList readGroupKey(RowSet rowset) throws SQLException {
        ArrayList arraylist = new ArrayList();
        for (int i = 0; i < groupByColumns.size(); i++) {
            String s = (String) groupByColumns.get(i);
            s = s.toUpperCase();
            s = s.trim();
            if (rowset.getString(s) != null) {
                s = rowset.getString(s);

            }
            arraylist.add(s);

        }
        return arraylist;
    }

    /**
     * The first "#" segment feeds the main-rowset group and grand maps, the second feeds the
     * second-rowset row and total maps, and any further segments are ignored. Example:
     * "SUM(AMT),COUNT(ID)#SUM(QTY)".
     */
    private void parseSummaryParameter(String s) {
        StringTokenizer stringtokenizer = new StringTokenizer(s, "#", false);
        if (stringtokenizer.hasMoreTokens()) {
            String s1 = stringtokenizer.nextToken();
            StringTokenizer stringtokenizer1 = new StringTokenizer(s1, ",", false);
            initAccumulators(stringtokenizer1, groupCounts,
                             grandCounts, groupSums, grandSums);

        }
        if (stringtokenizer.hasMoreTokens()) {
            String s2 = stringtokenizer.nextToken();
            StringTokenizer stringtokenizer2 = new StringTokenizer(s2, ",", false);
            initAccumulators(stringtokenizer2, rowCounts,
                             totalCounts, rowSums, totalSums);

        }

    }

    private void initAccumulators(StringTokenizer stringtokenizer,
                                  HashMap hashmap, HashMap hashmap1,
                                  HashMap hashmap2, HashMap hashmap3) {
        while (stringtokenizer.hasMoreTokens()) {
            // Presence of a key in these maps is what marks a column as summed or counted.
            String s = stringtokenizer.nextToken().trim().toUpperCase();
            if (s.startsWith("COUNT")) {
                // Expects the exact form NAME(COL). For example, "COUNT(ID)" gives substring(6,
                // 8), which is "ID", and "SUM(AMT)" gives substring(4, 7), which is "AMT". Tokens
                // starting with neither prefix are skipped.
                hashmap.put(s.substring(6, s.length() - 1).toUpperCase(), new Long(0));
                hashmap1.put(s.substring(6, s.length() - 1).toUpperCase(), new Long(0));

            } else if (s.startsWith("SUM")) {
                hashmap2.put(s.substring(4, s.length() - 1).toUpperCase(), new Double(0));
                hashmap3.put(s.substring(4, s.length() - 1).toUpperCase(), new Double(0));

            }

        }

    }

    // Adds the value to the sum and increments the count by one
    private void accumulate(HashMap hashmap, HashMap hashmap1, String s, String s1) {
        // Null and blank values are neither summed nor counted. A non-numeric
        // value in a summed column throws NumberFormatException, which the SQLException handler
        // does not catch.
        if ((hashmap.containsKey(s)) && (s1 != null) && (!s1.trim().equals(""))) {
            // For example, a stored sum of 10.5 and the value "2" give 12.5.
            double d = Double.parseDouble(s1) + ((Double) hashmap.get(s)).doubleValue();
            hashmap.put(s, new Double(d));

        }
        if ((hashmap1.containsKey(s)) && (s1 != null) && (!s1.trim().equals(""))) {
            long l = ((Long) hashmap1.get(s)).longValue();
            l += 1;
            hashmap1.put(s, new Long(l));

        }

    }

    // Adds the value to the sum and adds the value itself to the count
    private void accumulateTotals(HashMap hashmap, HashMap hashmap1,
                                  String s, String s1) {
        if ((hashmap.containsKey(s)) && (!s1.trim().equals(""))) {
            double d = Double.parseDouble(s1) + ((Double) hashmap.get(s)).doubleValue();
            hashmap.put(s, new Double(d));

        }
        if ((hashmap1.containsKey(s)) && (!s1.trim().equals(""))) {
            long l = ((Long) hashmap1.get(s)).longValue();
            // The string is parsed as a whole number and added, not counted as one occurrence.
            long l1 = Long.parseLong(s1);
            l1 += l;
            hashmap1.put(s, new Long(l1));

        }

    }

    /**
     * Reads the grand maps without resetting them. Integer columns show the grand sum truncated
     * toward zero.
     */
    private String buildGrandTotalRow(RowSet rowset) throws SQLException {
        StringBuffer stringbuffer = new StringBuffer();
        ResultSetMetaData resultsetmetadata = rowset.getMetaData();
        int i = rowset.getMetaData().getColumnCount();
        String s = "";
        for (int j = 0; j < i; j++) {
            String s1 = resultsetmetadata.getColumnName(j + 1).toUpperCase();
            double d = 0;
            if (grandSums.containsKey(s1)) {
                if (((String) columnFormats.get(j)).equalsIgnoreCase("integer")) {
                    s = formatLong(((Double) grandSums.get(s1)).longValue());

                } else {
                    s = formatAmount(((Double) grandSums.get(s1)).doubleValue(),
                            decimalPlaces);

                }

            } else if (grandCounts.containsKey(s1)) {
                s = ((Long) grandCounts.get(s1)).toString();

            } else {
                s = spaces(((Integer) columnSizes.get(j)).intValue());

            }
            if (j == 0) {
                String s2 = TextUtil.getLocalizedLabel("grand.total");
                s = s2 + ": " + s;

            }
            stringbuffer.append(alignCell(s, j));

        }

        return stringbuffer.toString();
    }

    private String buildGrandTotalFooter() {
        StringBuffer stringbuffer = new StringBuffer();
        String s = "";
        for (int j = 0; j < columnNames2.size(); j++) {
            String s1 = (String) columnNames2.get(j);
            double d = 0;
            if (totalSums.containsKey(s1)) {
                if (((String) formats.get(j)).equalsIgnoreCase("integer")) {
                    s = formatLong(((Double) totalSums.get(s1)).longValue());

                } else {
                    s = formatAmount(((Double) totalSums.get(s1)).doubleValue(),
                            decimalPlaces);

                }

            } else if (totalCounts.containsKey(s1)) {
                // Shows rowCount, the number of value rows printed, instead of the value held in
                // totalCounts.
                s = "" + rowCount;

            } else {
                s = spaces(((Integer) columnSizes.get(j)).intValue());

            }
            if (j == 0) {
                String s2 = TextUtil.getLocalizedLabel("grand.total");
                s = s2 + ": " + s;

            }
            stringbuffer.append(alignFooterCell(s, j));

        }

        stringbuffer.append(ReportPrinter2.NEWLINE + separatorLine() +
                            ReportPrinter2.NEWLINE);
        return stringbuffer.toString();
    }

    // Collects the upper-case column names of the result set
    public void collectColumnNames(ResultSetMetaData resultsetmetadata) throws
                                                                               SQLException {
        columnNames = new ArrayList();
        int i = resultsetmetadata.getColumnCount();
        for (int j = 1; j <= i; j++) {
            String s = resultsetmetadata.getColumnName(j).toUpperCase();
            columnNames.add(s);

        }
    }

    public String buildReportBody() {
        // Built once and cached, so that each page break repeats the same column-header block.
        if (cachedHeader != null) {
            return cachedHeader;

        }
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append(ReportTags.columnNamesOpen);
        if (combineTitles != null) {
            stringbuffer.append(buildCombineTitles());
            stringbuffer.append(buildDashes(lineWidth) + ReportPrinter2.NEWLINE);

        } else {
            stringbuffer.append(repeatChar(lineWidth, '=') + ReportPrinter2.NEWLINE);

        }
        // One buffer per title line. A String[] title spreads across titleLineCount lines, and
        // missing or empty entries become blank cells so every line has a cell for every column.
        String as[] = new String[titleLineCount];
        for (int i = 0; i < as.length; i++) {
            as[i] = "";

        }
        for (int j = 0; j < columnTitles.size(); j++) {
            String s = "";
            int k = ((Integer) columnSizes.get(j)).intValue();
            String s1 = (String) columnAligns.get(j);
            if (columnTitles.get(j) instanceof String[]) {
                String as1[] = (String[]) columnTitles.get(j);
                for (int l = 0; l < titleLineCount; l++) {
                    if ((as1.length < l + 1) || (as1[l] == null) ||
                        (as1[l].equals(""))) {
                        s = "";
                        s = formatCellByGrid(s, k, s1, false,
                                             gridFlag);

                    } else {
                        s = as1[l];
                        s = formatCellByGrid(s, k, s1, false,
                                             gridFlag);

                    }
                    String s2 = buildColumnCell(j, s);
                    // Integer percentage of lineWidth. For example, a column of 20 in a width of
                    // 120 gives 16.
                    int i1 = percentage(k, lineWidth);
                    String s3 = ReportTags.tableCellWithWidth(i1, s1) +
                                s2 + "</td>";
                    as[l] = as[l] + s3;

                }
            } else {
                s = (String) columnTitles.get(j);
                s = formatCellByGrid(s, k, s1, false,
                                     gridFlag);

                int l1 = percentage(k, lineWidth);
                String s4 = buildColumnCell(j,
                                     ReportTags.tableCellWithWidth(l1, s1) +
                                     s + "</td>");
                stringbuffer.append(s4);

            }

        }
        // as is never null here. With titleLineCount of 0 only a newline is written.
        if ((as == null) || (as.length <= 0)) {
            stringbuffer.append(ReportPrinter2.NEWLINE);

        } else {
            for (int k1 = 0; k1 < as.length; k1++) {
                stringbuffer.append(ReportTags.rowOpen + as[k1] +
                                    ReportTags.rowClose + ReportPrinter2.NEWLINE);

            }
        }
        stringbuffer.append(repeatChar(lineWidth, '=') +
                            ReportPrinter2.NEWLINE);
        stringbuffer.append(ReportTags.columnNamesClose);
        cachedHeader = stringbuffer.toString();
        return cachedHeader;
    }

    public String buildPageLine(long l) {
        StringBuffer stringbuffer = new StringBuffer();
        String s = TextUtil.getLocalizedLabel("page") + " :" + l + " / " +
                   pageCount;
        String s1 = TextUtil.getLocalizedLabel("time") + " :";
        Date date = DateUtil.getSysDate();
        s1 = s1 + DateUtil.formatDate(date, " hh:mm:ss aaa");
        // The time is placed at the left and the page number at the right. For example, with a
        // width of 100, an 18-character time and a 12-character page text, 70 spaces go between
        // them. If the two do not fit, they are joined with no gap.
        int i = (lineWidth + lineWidth2) - (s.length() + s1.length());

        if (i > 0) {
            stringbuffer.append(s1 + spaces(i) + s +
                                ReportPrinter2.NEWLINE + ReportPrinter2.NEWLINE);

        } else {
            stringbuffer.append(s1 + s + ReportPrinter2.NEWLINE +
                                ReportPrinter2.NEWLINE);

        }
        return stringbuffer.toString();
    }

    /**
     * Main-rowset cells take their width and alignment from columnSizes and columnAligns at the
     * same index.
     */
    private String alignCell(String s, int i) {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append(buildColumnCell(i, formatCellByGrid(s,
                ((Integer) columnSizes.
                 get(i)).intValue(), (String) columnAligns.get(i), false,
                gridFlag)));

        return stringbuffer.toString();
    }

    /**
     * Second-rowset cells use textSizes and alignments rather than the main columnSizes and
     * columnAligns.
     */
    private String alignFooterCell(String s, int i) {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append(padCell(i, formatCellByGrid(s,
                ((Integer) textSizes.get(i)).intValue(), (String) alignments.get(i),
                false, gridFlag)));

        return stringbuffer.toString();
    }

    /**
     * Spans both the main and the second-rowset columns.
     */
    private String separatorLine() {
        return repeatChar(lineWidth + lineWidth2, '=');
    }

    private void pageBreakIfNeeded(StringBuffer stringbuffer) {
        // Closes the page with a separator and a form feed, then repeats the header, page line,
        // cachedTitle and column header on the new page.
        if (recordsPerPage <= rowsOnPage) {
            stringbuffer.append(ReportPrinter2.NEWLINE + separatorLine() +
                                ReportPrinter2.NEWLINE);
            rowsOnPage = 0;
            pageNumber += 1;
            stringbuffer.append('\f');
            stringbuffer.append(ReportPrinter2.NEWLINE);
            stringbuffer.append(headerText);
            stringbuffer.append(buildPageLine(pageNumber));
            stringbuffer.append(cachedTitle);
            stringbuffer.append(buildReportBody());

        }

    }

    /**
     * Integer division truncates. j must be nonzero, or an ArithmeticException is thrown.
     */
    public int percentage(int i, int j) {
        return (i * 100) / j;
    }
}
