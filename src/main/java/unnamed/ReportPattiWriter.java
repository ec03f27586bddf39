/*
 * Turns a RowSet into a paged XML report whose prolog points at reportPatti.xsl, writing each page
 * as a header block, detail rows, a total row and a footer. A page ends when its row count passes
 * pageSize or when the group-by key values change between rows. printReport drives the loop,
 * buildGroupEnd peeks one row ahead at each page end, and buildDetailRow checks for key changes
 * mid-page; the shared flags groupBreakSkipped and rowHeaderPending keep the two checks from
 * closing the same page twice. Sums and counts named in the summary parameter build up per group,
 * are printed and reset in each total row, and are rolled into grand totals.
 */
package unnamed;

import dm.common.DateUtil;
import dm.common.TextUtil;
import dm.persist.reports.ReportParamInfo;

import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.sql.RowSet;

public class ReportPattiWriter extends ReportTextBase {
  /**
   * Replaced in printReport by the comma-split group-by string; readGroupKeys trims and
   * upper-cases each entry before using it as a column label.
   */
  public String[] groupByColumns = { "" };
  public ArrayList currentKeys = new ArrayList();
  /**
   * Stays null until the first group header reads the first row's keys; after that it holds the
   * keys of the last detail row.
   */
  public ArrayList previousKeys = null;
  /**
   * When set, the next detail row is preceded by a line holding only the key-column cells; it is
   * set at start, after each page end and after a mid-page key change, and cleared after every
   * row.
   */
  public boolean rowHeaderPending = true;

  /**
   * Per-group totals keyed by the upper-cased column names from the summary parameter;
   * buildSummaryRow prints them and then resets them to zero.
   */
  public HashMap countTotals = new HashMap();
  public HashMap sumTotals = new HashMap();
  public int decimalPlaces = 0;

  /**
   * Rows on the current page; buildGroupHeader also adds one, so with pageSize 3 the counter goes
   * 1 (header), 2, 3, 4 and the page ends after three detail rows.
   */
  public long rowsInGroup = 0;
  public long pageNumber3 = 0;

  /**
   * Set by buildGroupEnd when it has already written the total row and page break for a key change
   * found at a page end, so printReport and the next buildDetailRow do not add another.
   */
  public boolean groupBreakSkipped = false;
  public boolean summaryOnly = false;

  /**
   * Created only by parseSummaryParameter, together with grandSums and with the same keys as the
   * per-group maps.
   */
  public HashMap grandCountTotals;

  public ReportPattiWriter() {
    super();
  }

  public void printReport(RowSet resultData, ReportParamInfo params) {
    PrintWriter wtr = openXmlWriter(params);
    try {
      // An empty or missing row set yields only the prolog and style header, with no report
      // element.
      if (resultData == null || !resultData.first()) {
        wtr.print(ReportTags.xmlProlog("reportPatti.xsl"));
        wtr.print(buildStyleHeader());
        return;
      }

      StringBuffer buffLine = new StringBuffer();
      setup(resultData.getMetaData(), params.getReportFormatGen(), params);

      buffLine.append(ReportTags.xmlProlog("reportPatti.xsl"));
      buffLine.append(ReportTags.reportOpen);

      String reportHeader = params.getReportSql().getReportHeader();
      buffLine.append(pager.formatText(reportHeader) + ReportPrinter2.NEWLINE);

      // Moving to the last row gives the row count for computePageCount; beforeFirst then rewinds
      // so the first next() lands on row one.
      resultData.last();
      computePageCount(resultData.getRow());      
      resultData.beforeFirst();
      pageNumber3 = 1;
      long rowsTotal = 0;
      long rowsThisGroup = 0;

      groupByColumns = params.getReportSql().getReportGroupBy().split(",");
      decimalPlaces = params.getDecimalPlaces();

      // With a blank summary parameter the sum and count maps stay empty and total rows show only
      // key names and spaces.
      if (params.getReportSql().getReportSummaryParameter() != null &&
          !params.getReportSql().getReportSummaryParameter().trim().equals(""))
        parseSummaryParameter(params.getReportSql().getReportSummaryParameter());

      setCopyCount(lineWidth);
      buffLine.append(ReportTags.pageOpen);
      while (resultData.next()) {
        // A zero count marks the first row of a page, so a header is written before it.
        if (rowsInGroup == 0) {
          // build header
          buffLine.append(buildGroupHeader(resultData, params));
        }

        // build detail section
        buffLine.append(buildDetailRow(resultData, params));

        rowsInGroup++;
        rowsThisGroup++;

        // The last row always ends a page so its group gets a footer and total handling.
        if (pageSize < rowsInGroup ||
            resultData.isLast()) {
          
        	buffLine.append(buildDashLine() + ReportPrinter2.NEWLINE);
          // build Group footer
          buffLine.append(buildGroupEnd(resultData));

          // increment page number
          pageNumber3++;
          rowsTotal += rowsThisGroup;

          // reset flags
          rowsInGroup = 0;
          rowsThisGroup = 0;
          rowHeaderPending = true;
          
          // On a mid-report page end without a key change, the detail section and page are closed
          // here and a new page opened; when buildGroupEnd found a key change it has already done
          // this.
          if (!resultData.isLast() && !groupBreakSkipped) {
        	  buffLine.append(buildDashLine() + ReportPrinter2.NEWLINE);
              buffLine.append(ReportTags.detailClose);              
              buffLine.append(ReportTags.footerPreOpen);
              buffLine.append(footer);
              buffLine.append(ReportTags.footerPreClose);
              buffLine.append(ReportTags.pageClose);
              buffLine.append(ReportTags.pageOpen);
          }         

        }
        // Output is flushed after every row and the buffer cleared, so only one row's markup is
        // held in memory.
        wtr.print(buffLine.toString());
        buffLine.delete(0, buffLine.length());
        // Cancellation is checked once per row; after a break the closing total, footer and report
        // tags are still written.
        if (isCancelled()) {
          logDebug("ReportPatti forcefully cancel");
          break;
        }
      }

      logDebug("ReportPatti Complete");

      // close result set
      resultData.close();

      // write summary row
      if (!groupBreakSkipped)
        buffLine.append(buildSummaryRow(decimalPlaces));

      // Folds what is left in the per-group maps into the grand totals; each key lookup relies on
      // parseSummaryParameter having put the same keys into both map pairs.
      if (rowHeaderPending) {
        double prev, curr;
        long lprev, lcurr;
        for (Iterator i = sumTotals.keySet().iterator(); i.hasNext(); ) {
          String key = (String) i.next();
          curr = ((Double) sumTotals.get(key)).doubleValue();
          prev = ((Double) grandSums.get(key)).doubleValue();
          grandSums.put(key, new Double(curr + prev));
        }

        for (Iterator i = countTotals.keySet().iterator(); i.hasNext(); ) {
          String key = (String) i.next();
          lcurr = ((Long) countTotals.get(key)).longValue();
          lprev = ((Long) grandCountTotals.get(key)).longValue();
          grandCountTotals.put(key, new Long(lcurr + lprev));
        }
      }

      // The grand total row is wrapped in its own total and row tags after the last group's total
      // row.
      if (printGrandTotal) {
        buffLine.append(ReportTags.grantTotalOpen);
        buffLine.append(ReportTags.rowOpen);
        buffLine.append(buildGrandTotalRow(params.getDecimalPlaces()));
        buffLine.append(ReportTags.rowClose);
        buffLine.append(ReportTags.grantTotalClose);
      }

      // print reportFooter
      buffLine.append(ReportTags.footerPreOpen);
      buffLine.append(footer);
      String reportFooter = params.getReportSql().getReportFooter();
      buffLine.append(pager.formatText(reportFooter) + ReportPrinter2.NEWLINE);
      buffLine.append(ReportTags.footerPreClose);

      buffLine.append(ReportTags.pageClose);
      buffLine.append(ReportTags.reportClose);

      
      wtr.print(buffLine.toString());
      System.gc();
    }
    catch (SQLException e) {
      throwSqlError(e);
    }
    finally {
      // The writer and the row set are closed on every path, including after an SQLException; a
      // failed row set close is only logged.
      wtr.close();
      if (resultData != null) {
        try {
          resultData.close();
        }
        catch (SQLException e) {
          logDebug("ReportPatti result set close failed");
        }
      }
    }
  }

  ////////////////////////////////////////////////////////////////////////////

  /**
   * Build group header
   */
  private String buildGroupHeader(RowSet resultData,
                                  ReportParamInfo params) throws SQLException {
    StringBuffer buffer = new StringBuffer();

    // On the very first header the cursor is on the first row, so its key values become the
    // starting previousKeys.
    if (previousKeys == null) {
      // initialize in the very first iteration
      initGroupKeys(resultData);
    }

    // build header section; this section is common
    buffer.append(ReportTags.headerPreOpen);
    buffer.append(header);
    buffer.append(buildPageInfo(pageNumber3));
    buffer.append(buildTitle(params));
    buffer.append(ReportTags.headerPreClose);
    buffer.append(renderReport());
    // The header counts as one row toward the pageSize limit checked in printReport.
    rowsInGroup++;

    buffer.append(ReportTags.detailOpen);

    return buffer.toString();
  }

  /**
   * Build group break
   */
  private String buildGroupEnd(RowSet resultData) throws SQLException {
    StringBuffer buffer = new StringBuffer();
    ArrayList nextKeys = new ArrayList();

    // read next value
    resultData.next();

    if (resultData.isAfterLast()) {
      // no next row to compare with
    }

    else {
      // not last record
      nextKeys = readGroupKeys(resultData);

      // group keys have changed, print group footer
      if (!previousKeys.equals(nextKeys)) {
        groupBreakSkipped = true;

        // summary row
        buffer.append(buildSummaryRow(decimalPlaces));

        buffer.append(ReportTags.footerPreOpen);
        buffer.append(ReportPrinter2.NEWLINE + footer);
        buffer.append(ReportTags.footerPreClose);
        buffer.append(ReportTags.pageClose);
        buffer.append(ReportTags.pageOpen);
      }
    }

    // Steps back to the current row so the loop's next call reads the peeked row again; after the
    // end it returns to the last row.
    resultData.previous();
    return buffer.toString();
  }

  /**
   * Process a row of result set
   */
  private String buildDetailRow(RowSet resultData,
                                ReportParamInfo params) throws
      SQLException {
    StringBuffer buffer = new StringBuffer();
    String dateFormat = params.getDateFormat();

    // determine if we need to print header
    if (previousKeys != null) {

      // set current keys for checking
      currentKeys = readGroupKeys(resultData);

      // group keys changed: close the group and start a new page
      if (!previousKeys.equals(currentKeys) &&
          !groupBreakSkipped) {
        rowHeaderPending = true;

        // summary row
        buffer.append(buildSummaryRow(decimalPlaces));
        buffer.append(buildGroupBreak(params));
      }

      else {
        groupBreakSkipped = false;
      }
      // Kept for the next row's comparison and for choosing which cells below are blanked.
      previousKeys = currentKeys;
    }

    // build detail row header if necessary
    buffer.append(ReportTags.rowOpen);
    if (rowHeaderPending) {
      for (int i = 0; i < headers.size(); i++) {
        String colValue = resultData.getString(i + 1);

        // A column counts as a key column when its text equals any current key value, so columns
        // are picked by value, not by name; with key "NORTH" only cells reading NORTH appear on
        // this line.
        if (previousKeys.contains(colValue)) {

          String format = (String) formats.get(i);
          if (format.trim().equalsIgnoreCase("date")) {
            colValue = DateUtil.formatDate(resultData.getDate(i + 1),
                                           dateFormat);
          }
          else if (format.trim().equalsIgnoreCase("float") ||
                   format.trim().equalsIgnoreCase("double")) {
            colValue = formatAmount(resultData.getDouble(i + 1),
                                 decimalPlaces);
          }

          buffer.append(buildCell(colValue, i));
        }
      }
      buffer.append(ReportPrinter2.NEWLINE +
                    buildOptionalUnderline(separatorFlag, lineWidth));
    }
    else {
      buffer.append(buildOptionalUnderline(separatorFlag, lineWidth));
    }

    // printing detail row
    int j = 1;
    for (int i = 0; i < headers.size(); i++, j++) {
      String colValue = resultData.getString(j);

      // Key-column cells in detail rows are replaced by spaces as wide as the cell plus its
      // margins, so the other columns stay aligned.
      if (previousKeys.contains(colValue)) {

        // print blanks
        int cellWidth = ( (Integer) widths.get(i)).intValue() +
            getLeftMargin(i) +
            getRightMargin(i);

        // The blank cell is one column wider when isSeparatorOn() returns true.
        if (isSeparatorOn())        	
          cellWidth++;

        buffer.append(buildSpaces(cellWidth));
      }

      else {
        // Totals are fed the raw database text before date or number formatting is applied.
        accumulateSummary(colValue, i);

        // format dates
        String format = (String) formats.get(i);
        // Columns marked date or float/double are reformatted; index i + 1 here is the same column
        // as j.
        if (format.trim().equalsIgnoreCase("date")) {
          colValue = DateUtil.formatDate(resultData.getDate(i + 1),
                                         dateFormat);
        }
        else if (format.trim().equalsIgnoreCase("float") ||
                 format.trim().equalsIgnoreCase("double")) {
          colValue = formatAmount(resultData.getDouble(i + 1),
                               decimalPlaces);
        }

        buffer.append(buildCell(colValue, i));
      }

      Thread.yield();
    }

    buffer.append(ReportTags.rowClose);
    // Only the first row after a header or break carries the key line.
    rowHeaderPending = false;

    return buffer.toString();
  }

  ///////////////////////////////////////////////////////////////////////////

  /**
   * Build group break
   */
  private String buildGroupBreak(ReportParamInfo params) {
    StringBuffer buffer = new StringBuffer();
    // The page number is not advanced here, so the new header shows the current pageNumber3.
    String pageInfo = buildPageInfo(pageNumber3);
    String title = buildTitle(params);

    // build footer section for current page
    buffer.append(ReportTags.footerPreOpen);
    buffer.append(footer + ReportPrinter2.NEWLINE);
    buffer.append(ReportTags.footerPreClose);
    buffer.append(ReportTags.pageClose);
    buffer.append(ReportTags.pageOpen);

    // build header section for next page
    buffer.append(ReportTags.headerPreOpen);
    buffer.append(header);
    buffer.append(pageInfo);
    buffer.append(title);
    buffer.append(ReportTags.headerPreClose);
    buffer.append(renderReport());
    buffer.append(ReportTags.detailOpen);
    return buffer.toString();
  }

  private String buildSummaryRow(int decimalPlaces) {
    StringBuffer buffer = new StringBuffer();
    // The detail section is closed and the total block opened whether or not totals are printed.
    buffer.append(ReportTags.detailClose);
    buffer.append(ReportTags.totalOpen);
    buffer.append(ReportTags.rowOpen);

    if (printTotal) {
      // top border
      buffer.append(repeatChar(lineWidth, '=') + ReportPrinter2.NEWLINE);

      // Each column shows its sum, else its count, else its own name if it is a group-by column,
      // else spaces of the name's length.
      for (int i = 0; i < columnNames.size(); i++) {
        String summField = "";
        String colName = (String) columnNames.get(i);
        double d = 0.0;

        if (sumTotals != null && sumTotals.containsKey(colName)) {
          d = ( (Double) sumTotals.get(colName)).doubleValue();
          // format number
          summField = formatAmount(d, decimalPlaces);

          String type = (String) formats.get(i);
          // Integer columns drop the fraction by truncation, so a sum of 12.7 prints as 12.
          if (type.equalsIgnoreCase("integer")) {
            long l = ( (Double) sumTotals.get(colName)).longValue();
            summField = "" + l;
          }

          // update grand summary
          addToTotals(colName, d);

          // reset summary
          sumTotals.put(colName, new Double(0));
        }

        else if (countTotals != null && countTotals.containsKey(colName)) {
          summField = ( (Long) countTotals.get(colName)).toString();

          // update grand summary
          addToTotals(colName, ( (Long) countTotals.get(colName)).longValue());

          // reset summary
          countTotals.put(colName, new Long(0));
        }

        else if (java.util.Arrays.asList(groupByColumns).contains(colName)) {
          summField = colName;
        }

        else {
          // just print space
          summField = buildSpaces(colName.length());
        }

        // The first cell carries the localized "total" label before its value.
        if (i == 0) {
          String localizedString = TextUtil.getLocalizedLabel("total");
          summField = localizedString + ": " + summField;
        }

        buffer.append(buildCell(summField, i));
      }

      // bottom border
      buffer.append(ReportPrinter2.NEWLINE + repeatChar(lineWidth, '=') +
                    ReportPrinter2.NEWLINE);
    }
    else if (summaryOnly) {
      // In summary-only mode the dash line is left out when a grand total row follows.
      if (!printGrandTotal) {
        buffer.append(buildDashes(lineWidth) + ReportPrinter2.NEWLINE);
      }
    }
    else {
      buffer.append(buildDashes(lineWidth) + ReportPrinter2.NEWLINE);
    }

    buffer.append(ReportTags.rowClose);
    buffer.append(ReportTags.totalClose);
    return buffer.toString();
  }

  private void initGroupKeys(RowSet rs) throws SQLException {
    previousKeys = readGroupKeys(rs);
  }

  private ArrayList readGroupKeys(RowSet rs) throws SQLException {
    ArrayList list = new ArrayList();
    for (int i = 0; i < groupByColumns.length; i++) {
      // Each trimmed, upper-cased entry is used as a column label on the current row.
      String key = groupByColumns[i].toUpperCase().trim();

      // A null column value leaves the column name itself as the key.
      if (rs.getString(key) != null) {
        key = rs.getString(key);
      }
      // Keys are kept in group-by order, so list equality compares them position by position.
      list.add(key);
    }
    return list;
  }

  private String buildGrandTotalRow(int decimalPlaces) {
    StringBuffer buffer = new StringBuffer();
    // top border
    if (!printTotal)
      buffer.append(repeatChar(lineWidth, '=') + ReportPrinter2.NEWLINE);

    for (int i = 0; i < columnNames.size(); i++) {

      String summField = "";

      String colName = (String) columnNames.get(i);
      double d = 0;

      if (grandSums != null && grandSums.containsKey(colName)) {

        String type = (String) formats.get(i);
        // Integer columns show the truncated grand sum; others use formatAmount with the given
        // decimal places.
        if (type.equalsIgnoreCase("integer")) {
          long l = ( (Double) grandSums.get(colName)).longValue();
          summField = "" + l;
        }
        else {
          d = ( (Double) grandSums.get(colName)).doubleValue();
          summField = formatAmount(d, decimalPlaces);
        }
      }

      // check for count totals
      else if (grandCountTotals != null && grandCountTotals.containsKey(colName)) {
        summField = ( (Long) grandCountTotals.get(colName)).toString();
      }

      else if (java.util.Arrays.asList(groupByColumns).contains(colName)) {
        summField = colName;
      }

      else {
        // just print space
        summField = buildSpaces(colName.length());
      }

      // The first cell carries the localized "grand.total" label.
      if (i == 0) {
        String localizedString = TextUtil.getLocalizedLabel("grand.total");
        summField = localizedString + ": " + summField;
      }

      buffer.append(buildCell(summField, i));
    }

    // bottom border
    buffer.append(ReportPrinter2.NEWLINE + repeatChar(lineWidth, '=') +
                  ReportPrinter2.NEWLINE);

    return buffer.toString();
  }

  private void parseSummaryParameter(String nativeSql) {
    String col = "";
    grandSums = new HashMap();
    grandCountTotals = new HashMap();

    // Tokens are comma-separated; tokens starting with neither COUNT nor SUM are ignored.
    StringTokenizer tokenizer = new StringTokenizer(nativeSql, ",", false);
    while (tokenizer.hasMoreTokens()) {
      col = tokenizer.nextToken().trim().toUpperCase();
      if (col.startsWith("COUNT")) {
        // The column name is cut out between the parentheses: "COUNT(ID)" becomes ID and, further
        // down, "SUM(AMOUNT)" becomes AMOUNT.
        countTotals.put(col.substring(6, col.length() - 1).toUpperCase(),
                        new Long(0));
        grandCountTotals.put(col.substring(6, col.length() - 1).toUpperCase(),
                             new Long(0));
      }
      else if (col.startsWith("SUM")) {
        sumTotals.put(col.substring(4, col.length() - 1).toUpperCase(),
                      new Double(0));
        grandSums.put(col.substring(4, col.length() - 1).toUpperCase(),
                      new Double(0));
      }
    }
  }

  private void accumulateSummary(String value, int colIndex) {
    // Null or blank values add nothing; other values are parsed as doubles, so non-numeric text
    // throws NumberFormatException.
    if (sumTotals.containsKey( (String) columnNames.get(colIndex)) &&
        value != null && !value.trim().equals("")) {
      String key = (String) columnNames.get(colIndex);
      double d = Double.parseDouble(value) +
          ( (Double) sumTotals.get(key)).doubleValue();
      sumTotals.put(key, new Double(d));
    }
    // Counts grow by one per non-blank value, so values "5", "" and "7" give a sum of 12 and a
    // count of 2.
    if (countTotals.containsKey( (String) columnNames.get(colIndex)) &&
        value != null && !value.trim().equals("")) {
      String key = (String) columnNames.get(colIndex);
      long l = ( (Long) countTotals.get(key)).longValue() + 1;
      countTotals.put(key, new Long(l));
    }
  }

  private void addToTotals(String name, double summ) {
    double prev;
    long lprev;

    // add to sum totals
    if (grandSums != null && grandSums.containsKey(name)) {
      prev = ( (Double) grandSums.get(name)).doubleValue();
      grandSums.put(name, new Double(prev + summ));
    }

    // add to count totals
    if (grandCountTotals != null && grandCountTotals.containsKey(name)) {
      lprev = ( (Long) grandCountTotals.get(name)).longValue();
      grandCountTotals.put(name, new Long(lprev + (long) summ));
    }
  }

  /**
   * Builds a table cell
   *
   * @param value String
   * @param index int
   * @return String
   */
  private String buildCell(String value, int index) {
    StringBuffer buffer = new StringBuffer();

    // The cell's character width and alignment come from the per-column lists at the same index as
    // the column.
    int width = ( (Integer) widths.get(index)).intValue();
    String alignment = (String) alignments.get(index);

    String formatValue = formatCellValue(value, width, alignment, false,
                                         separatorFlag);

    // The width attribute is the cell's share of the whole line width, computed by percent.
    int dataLength = percent(width, lineWidth);
    buffer.append(ReportTags.tableCellWithWidth(dataLength, alignment));
    buffer.append(wrapRow(index, formatValue) + "</td>");

    return buffer.toString();
  }

}
