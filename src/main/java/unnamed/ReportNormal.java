/*
 * Writes a tabular text report from a scrollable row set to the writer returned by createWriter.
 * The output is either plain concatenated rows or paged output with page headers, per-page totals
 * and a closing gross total. printReport counts the rows, picks a path from the
 * header-on-every-page setting, and on the paged path calls buildPageHeader, formatRow and
 * pageBreak for each row. The four public counters carry page state between printReport and
 * pageBreak. The base-class maps sumCurrentValues and sumTotalValues carry running sums from
 * formatRow into formatTotal and formatGrossTotal.
 */
package unnamed;

import dm.common.DateUtil;
import dm.common.TextUtil;
import dm.persist.reports.ReportParamInfo;

import java.io.PrintWriter;
import java.sql.SQLException;

import javax.sql.RowSet;

/**
 * Normal report format
 * Includes tablular style report with optional header and footer.
 *
 */
public class ReportNormal extends AbstractTextReport
{
	/**
	 * Page number shown in the next page header. It starts at 1 and pageBreak advances it at each
	 * page end. printReport never resets these counters, so they start from the constructor values
	 * only on an instance's first report.
	 */
	public long pageNumber;
	/**
	 * Rows on completed pages, added by pageBreak at each break; formatGrossTotal shows it in
	 * count columns.
	 */
	public long totalRowCount;
	/**
	 * Rows already written on the current page; zero means the next row must be preceded by a page
	 * header.
	 */
	public long pageRowCount;
	/**
	 * Rows since the last total. pageBreak resets it together with pageRowCount, so it equals the
	 * rows on the current page and feeds the count columns of the page total.
	 */
	public long groupRowCount;

  public ReportNormal()
  {
  	super();

    this.pageNumber = 1;
    this.totalRowCount = 0;
    this.pageRowCount = 0;
    this.groupRowCount = 0;
  }

  /**
   * The row set must be scrollable, because first, last, getRow and beforeFirst are all used. A
   * null or empty set prints "No Records". A SQLException closes the writer and is passed to
   * handleSqlException.
   */
  public void printReport(RowSet printRs, ReportParamInfo reportParams)
  {
  	StringBuffer buff = new StringBuffer();
  	PrintWriter reportWriter = super.createWriter(reportParams);

    try
    {
      if ((printRs!=null) && (printRs.first()))
      {
        // Column titles, names, formats, sizes and alignments used by every later step come from
        // this call, so it must run before any formatting.
        super.initFromResultSet(printRs.getMetaData(), reportParams.getReportFormatGen(), reportParams);

        // add report header
        String reportHeader = reportParams.getReportSql().getReportHeader();
        buff.append(formatHandler.formatText(reportHeader)+NEWLINE);

        // compute the no. of pages to print
        printRs.last();
        // After last() the row number equals the row count, so 120 rows gives 120, which sizes the
        // page count.
        int rowCount = printRs.getRow(); // get total row count
        super.computePageCount(rowCount);

        String summaryParam = reportParams.getReportSql().getReportSummaryParameter();
        super.collectSumColumns(summaryParam, super.grandTotalFlag, super.printTotalFlag);

        // When the header is not repeated on every page, rows go out through printRows, which
        // closes the writer, and outside HTML view the row set. No page header, totals or
        // footer follow.
        if (!reportParams.getReportSql().isReportHeaderOnEveryPage())
        {
	        // The buffered report header is written first because printRows writes rows straight
	        // to the writer and then closes it.
	        reportWriter.print(buff.toString());
	        this.printRows(printRs, reportWriter, super.grandTotalFlag, super.summaryFlag, reportParams.getDecimalPlaces());
	        return;
        }

        // move cursor back to 1st record
        printRs.beforeFirst();

        // set the print offset from the line width
        super.setPrintOffset(super.lineWidth);

        // loop through each record
        while (printRs.next())
        { //**** Start While Loop Here ****
          // Are we at the start of a new page?
          if ( this.pageRowCount == 0 )
          {
            // print page header
            buff.append(this.buildPageHeader(reportParams, this.pageNumber));
          }

          // print each record data
          String dataRow = this.formatRow(printRs, super.summaryFlag, reportParams.getDateFormat(), reportParams.getDecimalPlaces());
          buff.append(dataRow+NEWLINE);

          this.pageRowCount += 1;
          this.groupRowCount += 1;

          // check if need print total and page break
          buff.append(pageBreak(printRs, reportParams, this.pageRowCount, this.groupRowCount, super.printTotalFlag));

          // output the buffered text
          reportWriter.print(buff.toString());

          // Clearing the buffer keeps this row's text from being printed again on the next pass.
          buff.delete(0, buff.length());

          // forcefully cancel report generation
          if (super.checkCancelled())
          {
            logDebug("ReportNormal forcefully cancel");
            // After a break the gross total and footer below are still appended, built only from
            // rows printed so far.
            break;
          }
        } //**** End While Loop Here ****
        logDebug("ReportNormal Complete");

        // close RowSet
        if (!reportParams.isViewReportInHTML())
        {
          printRs.close();
        }

        // display gross total columns, if applicable
        if (super.grandTotalFlag)
        {
          // On a full run the final row always closes a page in pageBreak, so totalRowCount here
          // equals the row count.
          buff.append(this.formatGrossTotal(this.totalRowCount, reportParams.getDecimalPlaces()));
        }

        // add report footer
        buff.append(footerText);

        String reportFooter = reportParams.getReportSql().getReportFooter();
        buff.append(contextHandler.formatText(reportFooter)+NEWLINE);

        // The form feed ends the last page; pageBreak adds one only to non-final pages.
        buff.append('\f'); // add form feed on last page

        // dumps all output
        reportWriter.print(buff.toString());
        reportWriter.close();
      } //  if ((printRs!=null)&&(printRs.first()))
      else
      {
        reportWriter.print("No Records");
        reportWriter.close();
      }
    } //  try
    catch (SQLException sqe) { reportWriter.close(); this.handleSqlException(sqe); }
  }

  /**
   * Unpaged output: each column is written as its raw getString text, with no padding, alignment,
   * or date or amount formatting. Sum columns still accumulate when grandTotalFlag and summaryFlag
   * are both set, although no total is printed on this path.
   */
  private void printRows(RowSet printRs, PrintWriter reportWriter,
  		boolean grandTotalFlag, boolean summaryFlag, int decimalPlaces) throws SQLException
  {
    // move cursor back to 1st record
    printRs.beforeFirst();

    // loop through each record
    while (printRs.next())
    {
      StringBuffer buff = new StringBuffer();

      // sqlPos is the 1-based JDBC column index and col is the 0-based index into the column
      // lists, so sqlPos always equals col + 1.
      for (int sqlPos=1,col=0; col<this.columnTitles.size(); sqlPos++,col++)
      {
        String fmtData = printRs.getString(sqlPos);

        if(grandTotalFlag && summaryFlag && this.sumCurrentValues!=null)
        {
          String colName = (String) this.columnNames.get(col);
          if(this.sumCurrentValues.containsKey(colName))
          {
            // In a sum column, a null or empty value counts as 0 and is printed as "0". Other
            // non-numeric text makes parseDouble throw NumberFormatException.
            fmtData = (fmtData==null || fmtData.equals("")) ? String.valueOf(0) : fmtData;
            double currValue = Double.parseDouble(fmtData);
            double columnValue = ((Double) this.sumCurrentValues.get(colName)).doubleValue();
            double sumValue = currValue + columnValue;
            this.sumCurrentValues.put(colName, new Double(sumValue));
          }
        }

        buff.append(fmtData);
      }

      reportWriter.print(buff.toString()+NEWLINE);
    }
    if (!super.getParams().isViewReportInHTML())
    {
      printRs.close();
    }

    // dumps all output
    reportWriter.close();
  }

  /**
   * Page header order is headerText, the page number line, the title, then the column body from
   * buildReportBody.
   */
  private String buildPageHeader(ReportParamInfo reportParams, long pageNo)
  {
    StringBuffer buff = new StringBuffer();

    buff.append(this.headerText);
    buff.append(this.buildPageLine(pageNo));
    buff.append(this.buildTitle(reportParams));
    buff.append(this.buildReportBody());
    return buff.toString();
  }

  /**
   * Builds one padded row. Sums are taken from the raw string before any reformatting, so date or
   * amount columns are summed from their database text.
   */
  private String formatRow(RowSet printRs, boolean summaryFlag, String dateFormat, int decimalPlaces)
  	throws SQLException
  {
    StringBuffer buff = new StringBuffer();

    for (int sqlPos=1,col=0; col<this.columnTitles.size(); sqlPos++,col++)
    {
      String fmtData = printRs.getString(sqlPos);

      if(summaryFlag && this.sumCurrentValues!=null)
      {
        String colName = (String) this.columnNames.get(col);
        if(this.sumCurrentValues.containsKey(colName))
        {
          fmtData = (fmtData==null || fmtData.equals("")) ? String.valueOf(0) : fmtData;
          double currValue = Double.parseDouble(fmtData);
          double columnValue = ((Double) this.sumCurrentValues.get(colName)).doubleValue();
          double sumValue = currValue + columnValue;
          this.sumCurrentValues.put(colName, new Double(sumValue));
        }
      }

      // format dates and decimal places for the specific column
      String columnFormat = (String) this.columnFormats.get(col);
      int colSize = ((Integer) this.columnSizes.get(col)).intValue();
      String colAlign = (String) this.columnAligns.get(col);

      // Formats are compared trimmed and case-insensitively. Any format other than date, float or
      // double keeps the getString text.
      if (columnFormat.trim().equalsIgnoreCase("date"))
      {
        java.util.Date dateStr = printRs.getDate(sqlPos);
        fmtData = DateUtil.formatDate(dateStr, dateFormat);
      }
      else if (columnFormat.trim().equalsIgnoreCase("float") ||
        columnFormat.trim().equalsIgnoreCase("double"))
      {
       	// Float and double columns are reread with getDouble, so a SQL NULL becomes 0.0 and prints
       	// as a zero amount.
       	double dblValue = printRs.getDouble(sqlPos);
        fmtData = formatAmount(dblValue, decimalPlaces);
      }

      // The false argument marks an ordinary data cell; the total rows pass true.
      buff.append(this.buildColumnCell(col, formatCellByGrid(fmtData, colSize, colAlign, false, super.gridFlag)));
    }

    return buff.toString();
  }

  /**
   * Runs after each row is counted. The first branch covers a row in the middle of a page, where
   * only grid style B adds a dash line. Otherwise the page ends, either because recordsPerPage
   * rows are done or because this is the final row.
   */
  private String pageBreak(RowSet printRs, ReportParamInfo reportParams, long rowCount, long groupCount, boolean printTotalFlag) throws SQLException
  {
  	StringBuffer buff = new StringBuffer();

    if (this.recordsPerPage>rowCount && !printRs.isLast() && !printRs.isAfterLast())
    {
      if (this.gridFlag!=null && this.gridFlag.equalsIgnoreCase("B"))
      {
      	buff.append(buildDashLine()+NEWLINE);
      }
    }
    else
    {
			// With recordsPerPage 50 and 120 rows, breaks fall after rows 50, 100 and 120.
			// totalRowCount becomes 50, 100, then 120, and pageNumber reaches 4.
			this.pageNumber++;
			this.totalRowCount = this.totalRowCount + groupCount;
			this.pageRowCount = 0;
			long totalRows = 0;

      // With page totals on, the total replaces the dash line. Without them, the final row gets no
      // dash line when a gross total follows, since formatGrossTotal then opens with its own '='
      // line.
      if (printTotalFlag)
      {
        buff.append(this.formatTotal(groupCount,reportParams.getDecimalPlaces()));
      }
      else
      {
        if (printRs.isLast())
        {
          if (!super.grandTotalFlag)
          {
          	buff.append(buildDashLine()+NEWLINE);
          }
        }
        else
        {
        	buff.append(buildDashLine()+NEWLINE);
        }
      }

      // Called at every page end, whether or not a page total was printed, so each page's sums
      // reach the grand totals.
      super.accumulateSums();
			this.groupRowCount = 0; // reset

			// Only non-final pages get the footer and form feed here; printReport adds the closing
			// footer after the gross total.
			if (!printRs.isLast())
      {
				buff.append(footerText+'\f');
      }
		}
    return buff.toString();
  }

  /**
   * Builds a page total row framed by '=' lines. Column 0 starts with the localized total label,
   * and any value for that column follows the label in the same cell. Sum columns show
   * sumCurrentValues, count columns show the page row count, and other columns stay blank.
   */
  private String formatTotal(long totalRows, int decimalPlaces)
  {
  	StringBuffer buff = new StringBuffer();

    buff.append(repeatChar(this.lineWidth,'=')+NEWLINE);

    for (int colPos=0; colPos<this.columnNames.size(); colPos++)
    {
      String totalData = "";
			if (colPos==0) totalData = TextUtil.getLocalizedLabel("total")+" :";

      String colName = (String)this.columnNames.get(colPos);
      if (this.sumCurrentValues != null && this.sumCurrentValues.containsKey(colName))
      {
        String fmt = (String) this.columnFormats.get(colPos);
        if ( fmt.equalsIgnoreCase("integer") )
        {
          // Integer columns drop the fraction through longValue, so 12.7 shows as 12.
          long sum = ((Double)(this.sumCurrentValues.get(colName))).longValue();
          totalData = totalData + this.formatLong(sum);
        }
        else
        {
          double sum = ((Double)(this.sumCurrentValues.get(colName))).doubleValue();
          totalData = totalData + this.formatAmount(sum, decimalPlaces);
        }
			}
      else if (this.countColumns.contains(colName))
      {
        totalData = totalData + totalRows;
      }
      int colSize = ((Integer) this.columnSizes.get(colPos)).intValue();
			String colAlign = (String) this.columnAligns.get(colPos);

    	buff.append(this.buildColumnCell(colPos, formatCellByGrid(totalData, colSize, colAlign, true, super.gridFlag)));
    }
    buff.append(NEWLINE+repeatChar(this.lineWidth,'=')+NEWLINE);
		return buff.toString();
  }

  /**
   * Builds the grand total row from sumTotalValues and totalRowCount. The leading '=' line is
   * skipped when page totals are on, because formatTotal already ended the last page with one.
   */
  private String formatGrossTotal(long totalRows, int decimalPlaces)
  {
  	StringBuffer buff = new StringBuffer();

    if (!super.printTotalFlag)
    {
      buff.append(repeatChar(this.lineWidth,'=')+NEWLINE);
    }

    for (int colPos=0; colPos<this.columnNames.size(); colPos++)
    {
      String totalData = "";
			if (colPos == 0) totalData = TextUtil.getLocalizedLabel("gross.total")+" :";

      String colName = (String)this.columnNames.get(colPos);
			double gtotal = 0.0;
      if (this.sumTotalValues != null && this.sumTotalValues.containsKey(colName))
      {
        String fmt = (String) this.columnFormats.get(colPos);
        if ( fmt.equalsIgnoreCase("integer") )
        {
          long sum = ((Double) this.sumTotalValues.get(colName)).longValue();
          // Integer gross sums are appended as plain digits rather than through formatLong as in
          // the page total.
          totalData = totalData + sum;
        }
        else
        {
          double sum = ((Double) this.sumTotalValues.get(colName)).doubleValue();
          totalData = totalData + this.formatAmount(sum, decimalPlaces);
        }
			}
      else if (this.countColumns.contains(colName))
      {
        totalData = totalData + totalRows;
      }

      int colSize = ((Integer) this.columnSizes.get(colPos)).intValue();
			String colAlign = (String) this.columnAligns.get(colPos);

      buff.append(this.buildColumnCell(colPos, formatCellByGrid(totalData, colSize, colAlign, true, super.gridFlag)));
    }

    buff.append(NEWLINE+repeatChar(this.lineWidth,'=')+NEWLINE);
		return buff.toString();
  }
}
