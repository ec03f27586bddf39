/*
 * Writes report type D as an XML document for subReportD.xsl: paged data rows, a total row, a
 * balance row read from a second RowSet, a gross total, and the footer. printReportBody walks the
 * rows, uses buildPageHeader to open each page and formatRow to add each row's sums to pageSums,
 * and closes each page with dashes and the footer. After the loop, formatTotal writes page sums
 * and row counts. formatGrossTotal first writes the balance row, which adds the balance amounts
 * into grandSums, and then prints grandSums. Because of this order, the gross total includes the
 * balance.
 */
package unnamed;

import dm.common.DateUtil;
import dm.common.NumberUtil;
import dm.common.TextUtil;
import dm.persist.reports.ReportParamInfo;

import java.io.PrintWriter;
import java.sql.SQLException;

import javax.sql.RowSet;

/**
 * XML counterpart of SubReportD (report type "D"): the rows, then the total, a balance row before
 * the gross total, and the footer, for subReportD.xsl.
 */
public class SubReportD2 extends AbstractReportLayout
{
  public SubReportD2()
  {
    super();
  }

  public void printReportBody(RowSet printRs, RowSet balRs, RowSet openBalRs, ReportParamInfo reportParams)
  {
    // pageRowCount and groupRowCount are incremented and reset together; totalRowCount collects
    // the rows of finished pages for the count columns in the totals.
    long pageRowCount = 0;
    long pageNo = 1;

    long totalRowCount = 0;
    long groupRowCount = 0;

    StringBuffer buff = new StringBuffer();
    PrintWriter reportWriter = openXmlWriter(reportParams);

    try
    {
      // Anything other than a non-null rowset with a first row takes the else branch, which writes
      // only the prolog and style header.
      if ((printRs != null) && (printRs.first()))
      {
        setup(printRs.getMetaData(), reportParams.getReportFormatGen(), reportParams);
        buff.append(ReportTags.xmlProlog("subReportD.xsl"));
        buff.append(ReportTags.reportOpen);

        // add report header
        String reportHeader = reportParams.getReportSql().getReportHeader();
        buff.append(writer.formatText(reportHeader) + NEWLINE);

        // compute the no. of pages to print
        printRs.last();
        // getRow on the last row is the number of rows, from which computePageCount derives the
        // page count.
        computePageCount(printRs.getRow());

        String summaryParam = reportParams.getReportSql().getReportSummaryParameter();
        // Runs before the first row is read, ahead of formatRow, which reads pageSums and
        // hasSummary.
        addSummaryColumns(summaryParam, printGrandTotal, printTotal);

        // Rewinds so the first next() lands on row one after the jump to the last row.
        printRs.beforeFirst();
        setCopyCount(lineWidth);

        while (printRs.next())
        {
          if (pageRowCount == 0)
          {
            buff.append(buildPageHeader(reportParams, pageNo));
          }

          String dataRow = formatRow(printRs, reportParams, printTotal, hasSummary);
          buff.append(ReportTags.rowOpen + dataRow + ReportTags.rowClose + NEWLINE);

          pageRowCount++;
          groupRowCount++;

          // A page ends at pageSize rows or at the last row, as in SubReportD.
          if (pageSize > pageRowCount && !printRs.isLast() && !printRs.isAfterLast())
          {
            buff.append(buildOptionalUnderline(separatorFlag, lineWidth));
          }
          else
          {
            // With pageSize 3, rows 1 and 2 pass the test (3 > 1, 3 > 2) and row 3 ends the page;
            // the last row ends the page whatever the count.
            pageNo++;
            totalRowCount = totalRowCount + groupRowCount;
            pageRowCount = 0;
            groupRowCount = 0;
            buff.append(ReportTags.detailClose);

            // The last page is closed after the totals below.
            if (!printRs.isLast())
            {
              // Only pages before the last get dashes, a footer and a page close here.
              buff.append(buildDashes(lineWidth) + NEWLINE);
              buff.append(ReportTags.footerPreOpen + footer + ReportTags.footerPreClose);
              buff.append(ReportTags.pageClose);
            }
          }

          // Flushing after every row means a cancel stops with all earlier pages already written.
          reportWriter.print(buff.toString());
          buff.delete(0, buff.length());

          if (isCancelled())
          {
            logDebug("SubReportD forcefully cancel");
            break;
          }
        }
        logDebug("SubReportD Complete");

        // A cancel leaves the page's rows open, or stops right after a page was closed.
        if (pageRowCount > 0)
          buff.append(ReportTags.detailClose);
        else if (!printRs.isLast() && !printRs.isAfterLast())
          buff.append(ReportTags.pageOpen);

        // Rows since the last page break are still in groupRowCount.
        long rowsWritten = totalRowCount + groupRowCount;
        // Count columns show this whole-report count, not a per-page count: 25 rows over three
        // pages shows 25.
        buff.append(formatTotal(rowsWritten, reportParams.getDecimalPlaces()));

        // display balance row
        buff.append(formatGrossTotal(balRs, rowsWritten, reportParams.getDecimalPlaces()));

        buff.append(ReportTags.footerPreOpen);
        buff.append(footer);
        String reportFooter = reportParams.getReportSql().getReportFooter();
        buff.append(pager.formatText(reportFooter) + NEWLINE);
        buff.append(ReportTags.footerPreClose);
        // Closes the page that the loop left open for the totals.
        buff.append(ReportTags.pageClose);
        buff.append(ReportTags.reportClose);

        reportWriter.print(buff.toString());
      }
      else
      {
        // An empty report still gets a document head so the stylesheet can load.
        reportWriter.print(ReportTags.xmlProlog("subReportD.xsl"));
        reportWriter.print(buildStyleHeader());
      }
    }
    catch (SQLException sqe) { throwSqlError(sqe); }
    finally { reportWriter.close(); }
  }

  /**
   * Unlike ReportOutRun, the header adds nothing to the row counters, so the page length depends
   * only on the data rows.
   */
  private String buildPageHeader(ReportParamInfo reportParams, long pageNo)
  {
    StringBuffer buff = new StringBuffer();

    buff.append(ReportTags.pageOpen);
    buff.append(ReportTags.headerPreOpen);
    buff.append(header);
    buff.append(buildPageInfo(pageNo));
    buff.append(buildTitle(reportParams));
    buff.append(ReportTags.headerPreClose);
    buff.append(renderReport());
    buff.append(ReportTags.detailOpen);
    return buff.toString();
  }

  /**
   * colPos indexes the header, width and format lists from 0, while sqlPos reads the matching
   * 1-based rowset column.
   */
  private String formatRow(RowSet printRs, ReportParamInfo reportParams, boolean printTotal, boolean hasSummary)
    throws SQLException
  {
    StringBuffer buff = new StringBuffer();

    for (int colPos = 0, sqlPos = 1; colPos < headers.size(); sqlPos++, colPos++)
    {
      String fmtData = printRs.getString(sqlPos);

      // Page sums take the raw text, before formatting.
      if (printTotal && hasSummary && pageSums != null)
      {
        String colName = (String) columnNames.get(colPos);
        if (pageSums.containsKey(colName))
        {
          // For example, a page sum of 10.5 and a cell text of "4" store 14.5 under the column
          // name.
          double sumValue = parseDoubleOrZero(fmtData) + ((Double) pageSums.get(colName)).doubleValue();
          pageSums.put(colName, new Double(sumValue));
        }
      }

      String columnFormat = (String) formats.get(colPos);

      if (columnFormat.trim().equalsIgnoreCase("date"))
      {
        fmtData = DateUtil.formatDate(printRs.getDate(sqlPos), reportParams.getDateFormat());
      }
      else if (columnFormat.trim().equalsIgnoreCase("float") || columnFormat.trim().equalsIgnoreCase("double"))
      {
        fmtData = formatAmount(parseDoubleOrZero(fmtData), reportParams.getDecimalPlaces());
      }

      buff.append(formatCell(fmtData, colPos));
    }

    return buff.toString();
  }

  /**
   * Returns an empty string when printTotal is off, and rollPageTotals then does not run.
   */
  private String formatTotal(long totalRows, int decimalPlaces)
  {
    StringBuffer buff = new StringBuffer();

    if (printTotal)
    {
      buff.append(repeatChar(lineWidth, '=') + NEWLINE);
      buff.append(ReportTags.totalOpen);
      buff.append(ReportTags.rowOpen);

      for (int col = 0; col < columnNames.size(); col++)
      {
        String totalData = "";
        String colName = (String) columnNames.get(col);

        if (pageSums != null && pageSums.containsKey(colName))
        {
          // Integer-format sums are cast to long, so 7.9 prints as 7; other sums go through
          // NumberUtil.formatAmount with the bank code from getReportInfo.
          if (((String) formats.get(col)).equalsIgnoreCase("integer"))
            totalData = totalData + ((Double) pageSums.get(colName)).longValue();
          else
            totalData = totalData + NumberUtil.formatAmount(((Double) pageSums.get(colName)).doubleValue(),
              decimalPlaces, getReportInfo().getBankCode());
        }
        else if (countColumns.contains(colName))
        {
          totalData = totalData + totalRows;
        }

        buff.append(formatCell(totalData, col));
      }

      buff.append(ReportTags.rowClose);
      buff.append(ReportTags.totalClose);
      buff.append(NEWLINE + repeatChar(lineWidth, '=') + NEWLINE);

      // Called once, after the total row has read pageSums.
      rollPageTotals();
    }
    return buff.toString();
  }

  /**
   * Reads the current row of the balance rowset: the credit and debit amounts are added into
   * grandSums so the gross total includes them, e.g. a cramt sum of 500 and a balance credit of
   * 120 give 620.
   */
  private String formatBalanceRow(RowSet rs, int decimalPlaces) throws SQLException
  {
    StringBuffer buff = new StringBuffer();

    // With printTotal on, formatTotal has already ended with an '=' line.
    if (!printTotal)
    {
      buff.append(repeatChar(lineWidth, '=') + NEWLINE);
    }
    buff.append(ReportTags.totalOpen);
    buff.append(ReportTags.rowOpen);

    for (int col = 0; col < columnNames.size(); col++)
    {
      String colName = (String) columnNames.get(col);
      String totalData = "";
      int colSize = ((Integer) widths.get(col)).intValue();

      if (grandSums != null && grandSums.get(colName) != null)
      {
        // In the balance row set, column 1 is credit, 2 is description and 3 is debit.
        if (colName.equalsIgnoreCase("cramt"))
        {
          totalData = formatAmount(parseDoubleOrZero(rs.getString(1)), decimalPlaces);
          grandSums.put(colName, new Double(((Double) grandSums.get(colName)).doubleValue() + rs.getDouble(1)));
        }
        else if (colName.equalsIgnoreCase("dramt"))
        {
          grandSums.put(colName, new Double(((Double) grandSums.get(colName)).doubleValue() + rs.getDouble(3)));
          totalData = formatAmount(parseDoubleOrZero(rs.getString(3)), decimalPlaces);
        }
        else
        {
          // Any other summed column is blanked and removed from grandSums, so the gross total
          // shows no sum for it and uses its row count or leaves it empty.
          totalData = buildSpaces(colSize);
          grandSums.remove(colName);
        }
      }

      // The description comes from column 2 whether or not the column is summed.
      if (colName.equalsIgnoreCase("DESCRIPTION"))
        totalData = rs.getString(2);

      buff.append(formatCell(totalData, col));
    }

    buff.append(ReportTags.rowClose);
    buff.append(ReportTags.totalClose);
    buff.append(NEWLINE + repeatChar(lineWidth, '=') + NEWLINE);
    return buff.toString();
  }

  /**
   * Prints nothing but optional dashes unless a balance rowset exists and printGrandTotal is set.
   */
  private String formatGrossTotal(RowSet rs, long totalRows, int decimalPlaces)
    throws SQLException
  {
    StringBuffer buff = new StringBuffer();

    if (rs != null && printGrandTotal)
    {
      // The text writer has already read these rows when both outputs are made, so the balance
      // row is taken from the first row rather than the next one.
      if (rs.first())
      {
        // Must run before the loop below, because it changes grandSums, which the gross total
        // prints.
        buff.append(formatBalanceRow(rs, decimalPlaces));
      }

      buff.append(ReportTags.grantTotalOpen);
      buff.append(ReportTags.rowOpen);
      for (int col = 0; col < columnNames.size(); col++)
      {
        String totalData = "";
        if (col == 0) totalData = TextUtil.getLocalizedLabel("gross.total") + " :";

        String colName = (String) columnNames.get(col);
        if (grandSums != null && grandSums.containsKey(colName))
        {
          // An integer-format column prints its value alone, replacing any text set before; other
          // columns append the amount after the column 0 label.
          if (((String) formats.get(col)).equalsIgnoreCase("integer"))
            totalData = "" + ((Double) grandSums.get(colName)).longValue();
          else
            totalData = totalData + NumberUtil.formatAmount(((Double) grandSums.get(colName)).doubleValue(),
              decimalPlaces, getReportInfo().getBankCode());
        }
        else if (countColumns.contains(colName))
        {
          totalData = totalData + totalRows;
        }

        buff.append(formatCell(totalData, col));
      }
      buff.append(ReportTags.rowClose);
      buff.append(ReportTags.grantTotalClose);
      buff.append(NEWLINE + repeatChar(lineWidth, '='));
    }
    else
    {
      // Without any totals, dashes are the only closing line before the footer.
      if (!printTotal)
      {
        buff.append(NEWLINE + buildDashes(lineWidth));
      }
    }

    return buff.toString();
  }

  /**
   * The width is the column width as a percentage of lineWidth; the text is aligned through
   * formatCellValue and passed through wrapRow.
   */
  private String formatCell(String fmtData, int col)
  {
    int colSize = ((Integer) widths.get(col)).intValue();
    String colAlign = (String) alignments.get(col);

    return ReportTags.tableCellWithWidth(percent(colSize, lineWidth), colAlign)
      + wrapRow(col, formatCellValue(fmtData, colSize, colAlign, false, separatorFlag)) + "</td>";
  }
}
