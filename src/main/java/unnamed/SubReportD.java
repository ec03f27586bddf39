/*
 * Writes a paged tabular text report from one row set, then closes it with a report total, one
 * balance row read from a second row set, and a gross total. buildReport keeps its page counters
 * in locals. For each row it adds a page header at page start, formats the row with formatRow, and
 * ends the page after recordsPerPage rows or on the final row. Running sums flow from formatRow
 * through sumCurrentValues into formatTotal. formatBalanceRow then adjusts sumTotalValues before
 * formatGrossTotal prints them, and the writer is closed in finally on every path.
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
 * Report type with a balance row before the gross total.
 * Include formatting: decimal places and print total/gross total.
 * 
 *
 */
public class SubReportD extends ReportTableBuilder
{
  //==========================================================================
  // CLASS CONSTRUCTORS
  //==========================================================================
  public SubReportD()
  {
  	super();
  }

  //==========================================================================
  // INSTANCE METHODS : PUBLIC
  //==========================================================================
  public void buildReport(RowSet printRs, RowSet balRs, RowSet openBalRs, ReportParamInfo reportParams)
  {
    // The counters are locals, so each buildReport call starts at page 1 with zero counts. balRs
    // supplies the balance row and may be null.
    long pageRowCount = 0;
    long pageNo = 1;

    long totalRowCount = 0;
    long groupRowCount = 0;

    StringBuffer buff = new StringBuffer();
  	PrintWriter reportWriter = super.createWriter(reportParams);

    try
    {
      if ((printRs!=null)&&(printRs.first()))
      {
        // Column titles, names, formats, sizes and alignments used by every later step come from
        // this call.
        super.initFromResultSet(printRs.getMetaData(), reportParams.getReportFormatGen(), reportParams);

        // add report header
        String reportHeader = reportParams.getReportSql().getReportHeader();
        buff.append(formatHandler.formatText(reportHeader)+NEWLINE);

        // compute the no. of pages to print
        printRs.last();
        // After last() the row number equals the row count, which sizes the page count before the
        // cursor is rewound.
        int rowCount = printRs.getRow(); // get total row count
        super.computePageCount(rowCount);

        String summaryParam = reportParams.getReportSql().getReportSummaryParameter();
        super.collectSumColumns(summaryParam, super.grandTotalFlag, super.printTotalFlag);

        // move cursor back to 1st record
        printRs.beforeFirst();

        // set the print offset from the line width
        super.setPrintOffset(super.lineWidth);

        // loop through each record
        while (printRs.next())
        { //**** Start While Loop Here ****
          // Are we at the start of a new page?
          if ( pageRowCount == 0 )
          {
            // print page header
            buff.append(this.buildPageHeader(reportParams, pageNo));
          }

          // print each record data
          String dataRow = this.formatRow(printRs, reportParams, super.printTotalFlag, super.summaryFlag);
          buff.append(dataRow+NEWLINE);

          pageRowCount++;
          groupRowCount++;

          // Mid-page rows get an underline from buildUnderline. A page closes after recordsPerPage
          // rows or on the final row, so with recordsPerPage 20 and 45 rows the pages end after
          // rows 20, 40 and 45.
          if (this.recordsPerPage>pageRowCount && !printRs.isLast() && !printRs.isAfterLast())
          {
            buff.append(super.buildUnderline(super.gridFlag, super.lineWidth));
          }
          else
          {
            pageNo++;
          	totalRowCount = totalRowCount + groupRowCount;
          	pageRowCount = 0;
          	groupRowCount = 0;

          	// Non-final pages close with dashes, the footer and a form feed, and no per-page total
          	// is printed. The final page's closing lines are added after the loop.
          	if (!printRs.isLast())
          	{
          		buff.append(buildDashes(this.lineWidth)+NEWLINE);
          		buff.append(footerText+'\f');
          	}
          }

          // output the buffered text
          reportWriter.print(buff.toString());

          // Clearing the buffer keeps this row's text from being printed again on the next pass.
          buff.delete(0, buff.length());

          // forcefully cancel report generation
          if (super.checkCancelled())
          {
          	logDebug("SubReportD forcefully cancel");
            // After a break the total, balance and footer below are still written, covering only
            // rows printed so far.
            break;
          }
        } //**** End While Loop Here ****
        logDebug("SubReportD Complete");

        // close RowSet
        if (!reportParams.isViewReportInHTML())
        {
          printRs.close();
        }

        // Rows since the last page break are still in groupRowCount.
        long rowsWritten = totalRowCount + groupRowCount;

        // formatTotal prints nothing unless printTotalFlag is set. It is also where current sums
        // are rolled into the grand totals, once per report.
        buff.append(this.formatTotal(rowsWritten, reportParams.getDecimalPlaces()));

        // display balance row
        buff.append(this.formatGrossTotal(balRs, rowsWritten, reportParams.getDecimalPlaces()));

        // add report footer
        buff.append(footerText);

        String reportFooter = reportParams.getReportSql().getReportFooter();
        buff.append(contextHandler.formatText(reportFooter)+NEWLINE);

        // The form feed ends the last page; the loop adds one only to non-final pages.
        buff.append('\f'); // add form feed on last page

        // dumps all output
        reportWriter.print(buff.toString());
      } //  if ((printRs!=null)&&(printRs.first()))
      else
      {
        // On this path too the writer is closed by the finally block.
        reportWriter.print("No Records");
      }
    } //  try
    catch (SQLException sqe) { this.handleSqlException(sqe); }
    finally { reportWriter.close(); }
  }

  //==========================================================================
  // INSTANCE METHODS : PRIVATE
  //==========================================================================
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
   * Sums are added only when both printTotalFlag and summaryFlag are set. They are taken from the
   * raw string through parseDoubleOrZero, before any reformatting.
   */
  private String formatRow(RowSet printRs, ReportParamInfo reportParams, boolean printTotalFlag, boolean summaryFlag)
  	throws SQLException
  {
    StringBuffer buff = new StringBuffer();

    for (int colPos=0, sqlPos=1; colPos<this.columnTitles.size(); sqlPos++,colPos++)
    {
      String fmtData = printRs.getString(sqlPos);

      if(printTotalFlag && summaryFlag && this.sumCurrentValues!=null)
      {
        String colName = (String) this.columnNames.get(colPos);
        if(this.sumCurrentValues.containsKey(colName))
        {
          double currValue = parseDoubleOrZero(fmtData);
          double colValue = ((Double) this.sumCurrentValues.get(colName)).doubleValue();
          double sumValue = currValue + colValue;

          this.sumCurrentValues.put(colName, new Double(sumValue));
        }
      }

      // format dates and decimal places for the specific column
      String columnFormat = (String) this.columnFormats.get(colPos);

      if (columnFormat.trim().equalsIgnoreCase("date"))
      {
        java.util.Date dateStr = printRs.getDate(sqlPos);
        fmtData = DateUtil.formatDate(dateStr, reportParams.getDateFormat());
      }
      else if (columnFormat.trim().equalsIgnoreCase("float") ||
        columnFormat.trim().equalsIgnoreCase("double"))
      {
       	// Float and double columns are reformatted from the string text rather than reread with
       	// getDouble.
       	double dblValue = parseDoubleOrZero(fmtData);
        fmtData = formatAmount(dblValue,reportParams.getDecimalPlaces());
      }

      // formatCell pads and aligns the value to the column's size and alignment.
      buff.append(formatCell(fmtData, colPos));
    }

    return buff.toString();
  }

  /**
   * Builds a single report-wide total row, only when printTotalFlag is set, and column 0 gets no
   * label. Count columns receive the rowsWritten value passed in.
   */
  private String formatTotal(long totalRows, int decimalPlaces)
  {
  	StringBuffer buff = new StringBuffer();

    if (printTotalFlag)
    {
      buff.append(repeatChar(lineWidth,'=')+NEWLINE);

      for (int col=0; col<this.columnNames.size(); col++)
      {
        String totalData = "";
				if (col == 0) totalData = "";

        String colName = (String)this.columnNames.get(col);
				double gtotal = 0.0;
        if (this.sumCurrentValues != null && this.sumCurrentValues.containsKey(colName))
        {
          String fmt = (String) this.columnFormats.get(col);

          if ( fmt.equalsIgnoreCase("integer") )
          {
            long sum = ((Double)(this.sumCurrentValues.get(colName))).longValue();
            totalData = totalData + sum;
          }
          else
          {
            double sum = ((Double)(this.sumCurrentValues.get(colName))).doubleValue();
            // Non-integer sums go through NumberUtil.formatAmount with the bank code from the
            // parameters, whereas data rows use formatAmount.
            totalData = totalData + NumberUtil.formatAmount(sum,
              decimalPlaces, super.getParams().getBankCode());
          }
				}
        else if (this.countColumns.contains(colName))
        {
          totalData = totalData + totalRows;
        }

    	  buff.append(this.formatCell(totalData, col));
      }

      buff.append(NEWLINE+repeatChar(this.lineWidth,'=')+NEWLINE);

      // This is the only call to accumulateSums, made once after the loop, so sumTotalValues takes
      // in the current sums only when printTotalFlag is set.
      super.accumulateSums();
  	}
    return buff.toString();
  }

  /**
   * Reads the current balance row: column 1 for the cramt column, column 3 for dramt, and column 2
   * for the DESCRIPTION text. sumTotalValues must be non-null, because get is called on it without
   * a check.
   */
  private String formatBalanceRow(RowSet rs, int decimalPlaces) throws SQLException
  {
    StringBuffer buff = new StringBuffer();

    if (!this.printTotalFlag)
    {
      buff.append(repeatChar(this.lineWidth, '=')+NEWLINE);
    }

    for (int col=0; col<this.columnNames.size(); col++)
    {
      String colName = (String) this.columnNames.get(col);
      String totalData = "";
      int colSize = ((Integer) this.columnSizes.get(col)).intValue();

      if(this.sumTotalValues.get(colName) != null)
      {
      	double gtotal = 0.0;

      	// If the cramt total is 1500.0 and balance column 1 holds 200, the cell shows 200
      	// formatted and the total becomes 1700, which the gross total row then shows.
      	if(colName.equalsIgnoreCase("cramt"))
      	{
      		totalData = formatAmount(parseDoubleOrZero(rs.getString(1)), decimalPlaces);
          double rsTotal = ((Double) this.sumTotalValues.get(colName)).doubleValue();
          rsTotal = rsTotal + rs.getDouble(1);
          this.sumTotalValues.put(colName, new Double(rsTotal));
      	}
      	else if(colName.equalsIgnoreCase("dramt"))
      	{
          double rsTotal = ((Double) this.sumTotalValues.get(colName)).doubleValue();
          rsTotal = rsTotal + rs.getDouble(3);
          this.sumTotalValues.put(colName, new Double(rsTotal));
      		totalData = formatAmount(parseDoubleOrZero(rs.getString(3)), decimalPlaces);
      	}
      	else
      	{
          // Other sum columns are blanked and removed from sumTotalValues, so the gross total row
          // shows no figure for them unless they are count columns.
          totalData = spaces(colSize);

          if(this.sumTotalValues.containsKey(colName))
            this.sumTotalValues.remove(colName);
      	}
      }

      // Matched case-insensitively; the description text replaces any value set above for that
      // column.
      if(colName.equalsIgnoreCase("DESCRIPTION"))
        totalData = rs.getString(2);

      buff.append(this.formatCell(totalData, col));
    }

    buff.append(NEWLINE+repeatChar(this.lineWidth,'=')+NEWLINE);
		return buff.toString();
  }

  private String formatGrossTotal(RowSet rs, long totalRows, int decimalPlaces)
    	throws SQLException
  {
    StringBuffer buff = new StringBuffer();

    // Runs only with a balance row set and the grand total flag. rs.next() is called once, so at
    // most one balance row is printed, and none if the set has no further row.
    if (rs!=null && this.grandTotalFlag)
    {
        if (rs.next())
        {
          buff.append(this.formatBalanceRow(rs, decimalPlaces));
        }

        for (int col=0 ; col<this.columnNames.size(); col++)
        {
          String totalData = "";
  				if (col == 0) totalData = TextUtil.getLocalizedLabel("gross.total")+" :";

          String colName = (String)this.columnNames.get(col);
  				double gtotal = 0.0;
          if (this.sumTotalValues != null && this.sumTotalValues.containsKey(colName))
          {
            String formatCode = (String) this.columnFormats.get(col);

            if ( formatCode.equalsIgnoreCase("integer") )
            {
              long sum = ((Double) this.sumTotalValues.get(colName)).longValue();
              // For an integer column the sum replaces the text built so far, so at column 0 the
              // label is not shown; non-integer sums are appended after it.
              totalData = ""+sum;
            }
            else
            {
              double sum = ((Double) this.sumTotalValues.get(colName)).doubleValue();
              totalData = totalData + NumberUtil.formatAmount(sum,
                decimalPlaces, super.getParams().getBankCode());
            }
				  }
          else if (this.countColumns.contains(colName))
          {
            totalData = totalData + totalRows;
          }

        	buff.append(this.formatCell(totalData, col));
        }
        // The closing '=' line has no trailing newline, so footerText follows on the same line.
        buff.append(NEWLINE+repeatChar(this.lineWidth,'='));
    }
    else
    {
      // Without a grand total, a dash line closes the data only when no total row already did.
      if (!this.printTotalFlag)
      {
    		buff.append(NEWLINE+buildDashes(this.lineWidth));
      }
    }

    return buff.toString();
  }

  /**
   * The false argument formats every cell this way, including cells of total and balance rows, as
   * an ordinary data cell.
   */
  private String formatCell(String fmtData, int col)
  {
    StringBuffer buff = new StringBuffer();

    int colSize = ((Integer) this.columnSizes.get(col)).intValue();
    String colAlign = (String) this.columnAligns.get(col);

    buff.append(this.buildColumnCell(col, formatCellByGrid(fmtData, colSize, colAlign, false, super.gridFlag)));

    return buff.toString();
  }
}
