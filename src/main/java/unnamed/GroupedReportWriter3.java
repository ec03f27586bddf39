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
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.RowSet;

/**
* The ReportGroupS class encapsulates the logic to handle reports with Group
* By clause in th SQL.
*/
public class GroupedReportWriter3 extends AbstractTextReport {

   /** Column names to group by as they appear in the SQL */
   public String[] groupByColumns = {""};

   /** Unique key to identify group values */
   public ArrayList currentGroupKeys = new ArrayList();

   /** Key for the last values of a group */
   public ArrayList lastGroupKeys = null;

   /** Flag to indicate if next record is a start of a new group */
   public boolean headerPending = true;

   /** Total # of decimal places */
   public int decimalPlaces = 0;

   /** Keeps of how many lines have been written for group.
    *  To keep report from overflowing
    */
   public long linesOnPage = 0;

   /** Group count according to group by records */
   public long groupCount = 0;

   /** flag to indicate if group has changed */
   public boolean groupChanged = false;

   public HashMap valueCache = new HashMap();

   /** special group name for grand total */
   public final String grandTotalLabel = "GrantTotal";

   /** combined title header text */
   public String titleLine = "";

   /**
   * Writes the grouped report for the given record set.
   * @param rs a RowSet onto the report recordset
   */
   public void printReport(RowSet rs, ReportParamInfo parm) {
     // get only the print writer in this case
     PrintWriter out = createWriter(parm);

     // buffer to convert logical line to physical line, on behalf of the ResultSetMetaData
     StringBuffer buf = new StringBuffer();

     // report buffer to cache entire report lines, in case of needing
     // a web viewable report
     StringBuffer reportBuf = new StringBuffer();

     try {
       // first() both tests for an empty set and puts the cursor on row one, so that loadGroupKeys
       // can read the opening group values. A null or empty set takes the "No Records" branch.
       if (rs != null && rs.first() ) {
         // (1) Get the fields which make up the group

         groupByColumns = parm.getReportSql().getReportGroupBy().split(",");

         // capture the group key values of the first record
         loadGroupKeys(rs);

         // (2) set date and amount format
         initFromResultSet(
           rs.getMetaData(),
           parm.getReportFormatGen(),
           parm);

         String contHeader =
           parm.getReportSql().getReportHeader();

         // The report header is written once into the first buffer, ahead of the first page
         // header.
         buf.append(
           formatHandler.formatText( contHeader )
           + NEWLINE
         );

         // prepare information on number of lines need to render report
         rs.last();
         // of record with the total number of pages
         computePageCount(rs.getRow());
         // last() was only used to count rows for computePageCount. Rewinding before the first row
         // lets the rs.next() loop below start at row one again.
         rs.beforeFirst();

         // (4) Use different counter for group.
         groupCount = 1;
         // total number of records processed
         long totalRecords = 0;
         // ... for group key comparison
         long groupNo = 0;
         // After each page break this is set to groupCount - 1, the number of pages written so
         // far. It replaces the estimated total in the "Page : n / total" lines.
         long lastGroupNo = 0;

         decimalPlaces = parm.getDecimalPlaces();
         // set print offset attribute
         setPrintOffset(lineWidth);

         // (5) set up totals tracker
         //
         GroupTotalsTracker totals = new GroupTotalsTracker(
           this,
           parm.getReportSql().getReportGroupBy(),
           parm.getReportSql().getReportSummaryParameter() );
         // (7) Process each record
         while (rs.next()) {
           // Begin creating the record text

           if (linesOnPage == 0) {
             // (7A) Start group
             buf.append(formatDetailRow(parm, rs));
           }

           // (7B) Get the field values of the record
           String lineText = formatRecord(rs, totals,  parm.getDateFormat() );


           String lines [] = lineText.split(NEWLINE);

           if (linesOnPage == 0 && lines.length > 0)
             // at this point, lineText.length - 1 is assumed to be the
             // number of lines that this record takes up to print on a
             // fixed-length character line printer
             linesOnPage = lines.length;

           // (7C) Capture the multi-line part
           // because a line that begins with '===' signifies that the record
           // spills over to the following line(s).
           if (lineText.trim().startsWith("=========") ) {
             // A record whose text starts with the "=" rule carries subtotal lines from
             // formatRecord. Step 7F adds one line, so only the extra lines are added here: 4
             // physical lines add 3 here and 1 below.
             linesOnPage = linesOnPage + lines.length - 1;

           }

           // (7E) Add separator line and multiline part
           buf.append(lineText + NEWLINE);

           // (7F) Increase line counter
           linesOnPage++;

           // (7H) Increase group key
           groupNo++;

           // (7I) After linesOnPage at per record, print footer
           if (recordsPerPage < linesOnPage
             || rs.isLast()
           ) {
             // (7I1) Compute sub-totals

             buf.append(
               detectGroupChange(rs, totals)
               );
             // groupCount is the page number that buildPageLine prints on the next page header.
             groupCount ++;
             lastGroupNo = groupCount - 1;
             totalRecords += groupNo;
             groupNo = 0;
             // (7I2) Page counter
             linesOnPage = 0;

             // (7I3) Group header
             headerPending = true;
             // (7I4) Page footer
             if (!rs.isLast()) {
               buf.append(buildDashLine() + NEWLINE);
               // The form feed ends the page. It is written only when more rows follow, because
               // the last page is closed after the totals.
               buf.append(footerText + '\f');
             }
           }
           
           // Each row's text moves into reportBuf and buf is cleared. So buf is empty again when
           // the totals and footer are built after the loop.
           reportBuf.append(buf.toString());
           buf.delete(0,buf.length());
           
           // On cancel the loop stops, but the rows already buffered still get their page numbers
           // fixed and are printed.
           if (this.checkCancelled()) {
           	logDebug("ReportGroupS forcefully cancel");
           	break;
           }
         }

         // (8) Replace the page and group number
         // matches lines such as "Page : 1 / 14\r\n"
         Pattern p = Pattern.compile("" + TextUtil.getLocalizedLabel("page")
           + " :" + "\\s\\d+\\s/\\s" + pageCount + "\\r\\n");

         // For example, "Page : 3 / 14" followed by \r\n becomes "Page : 3 / 9" plus NEWLINE when
         // 9 pages were written. Only lines that carry the estimated pageCount match.
         Matcher m = p.matcher(reportBuf);

         StringBuffer sb = new StringBuffer();
         while (m.find()) {
           String thestring = m.group();
           // appendReplacement copies the text between matches. appendTail below copies what
           // follows the last match.
           m.appendReplacement(
             sb, thestring.substring(0, thestring.lastIndexOf("" + pageCount))
                 + lastGroupNo + NEWLINE);
         }

         out.print(m.appendTail(sb).toString());

         logDebug("ReportGroupS Complete");

         // the caller issue a dm.close if not requiring to view this report's web page
         if (!parm.isViewReportInHTML()) rs.close();

         // (9) Totalling the last group
         //
         if (!groupChanged) {
           // groupName is the column 1 name
           String firstColumnName = "";
           // Index 0 of groupNames holds the grand total entry, so index 1 is the outermost
           // group-by column.
           if (totals.groupNames.size() > 0)
             firstColumnName = (String)totals.groupNames.get(1);
           // selectively print the totals in group order
           buf.append(totals.buildGroupTotals(firstColumnName));
           // include total lines for this page counter
           String lns [] = buf.toString().split(NEWLINE);
           linesOnPage = linesOnPage + lns.length;
         }
         if (grandTotalFlag) {
           String str = GroupTotalsTracker.grandTotalText(totals, parm.getDecimalPlaces());

           // This reads the flag after grandTotalText ran, which sets it to true when there are
           // two or more group levels. So the extra spacing and rule appear only when no subtotals
           // were printed.
           if (!printTotalFlag) {
             buf.append(
                  NEWLINE + NEWLINE
               + separatorLine(lineWidth)
               + NEWLINE
             );
           }

           buf.append(str);
         }

         buf.append(NEWLINE + footerText);

         // any report footer text
         String contFooter =
                parm.getReportSql().getReportFooter();

         buf.append(contextHandler.formatText(contFooter) + NEWLINE);
         // This form feed ends the last page.
         buf.append('\f');

         // print whatever remains in the buffer
         out.print(buf.toString());
         out.close();
         System.gc();

       } else {
         // no records in result set
        out.print("No Records");
        out.close();
       }
     } catch (SQLException se) {
       out.close();
       handleSqlException(se);
     }
   }

   /**
   * Writes the first page portion of the report
   */
   private String formatDetailRow(ReportParamInfo parm, RowSet rs)
                              throws SQLException {

     StringBuffer buf = new StringBuffer();
     // (1) Page header
     buf.append(headerText);
     if (combineTitles != null && isCombineTitleSequential( combineTitles )) {
       // archive the combined title content for use
       // later in ReportBody
       titleLine = buildCombineTitles();
     }

     // (2) Line containing page number
     buf.append(buildPageLine(groupCount));

     // (3) Lines containing user information
     buf.append(buildTitle(parm));


     // (4) Separator
     String buildTitle = buildGroupHeader();

     // (5) Insert the column header information
     String buildGroup = buildReportBody();
     // These are the widths of the first physical line of each header, used as separator lengths.
     int titleIndex = buildTitle.indexOf(NEWLINE);
     int groupIndex = buildGroup.indexOf(NEWLINE);

     // (6) Group key values, then separator to set off column header
     buf.append(formatGroupKeys(rs));

     if (titleLine.length() > titleIndex) {

       buf.append(
               NEWLINE
              + repeatChar(titleLine.length() - 2 - titleIndex, '=')
              +  NEWLINE
            );

       buf.append(titleLine.substring(buildTitle.length() - 2));

       buf.append(
             repeatChar(groupIndex, '-') + NEWLINE
            );
     } else {
        buf.append(
           repeatChar(groupIndex, '=') + NEWLINE
          );

     }
     // (7) lay out body of report
     buf.append(buildGroup);

     // (8) draw bottom separator line
     buf.append(
                repeatChar(groupIndex, '=') + NEWLINE
     );
     // The page header counts as one line. Leaving linesOnPage at 1 also stops formatRecord from
     // repeating the group header for the page's first record, which it does only when linesOnPage
     // > 1.
     linesOnPage++;

     return buf.toString();
  }

  /**
  *  Can't assume a 0 to 80 displacement, so compute the beginning position of
  *  each column
  */
  private int computeLineWidth(ResultSetMetaData rsmd,
                               ReportFormatGen[] gen) throws SQLException {
    int totalWidth = 0;
    // The group key columns come first in the select and are left out of the width.
    int colCount = rsmd.getColumnCount();
    // avoid messing up the index
    if (gen == null
       || colCount != gen.length) {

       // (1) Don't worry about the ResultSetMetaData, just add a fixed amount
       // to each column with based on startWidth
       int startWidth = 1;

       // JDBC columns are 1-based, so with 2 group keys and 6 columns this measures columns 3 to
       // 6.
       for (int i = lastGroupKeys.size() + 1; i <= colCount; i++){

         // (2) Compute base on display size, and then set to default size
         // for column name, amt/amount, bal/balance and date
         // with left and right margins
         String colName = rsmd.getColumnName(i).toUpperCase();
         int dSize = rsmd.getColumnDisplaySize(i);

         String tmpName = colName.trim().toLowerCase();
         // The checks run in order, so a name containing both "name" and "date" gets 20, not 12.
         if (// first if to set to 20
             tmpName.indexOf("name") > -1
             || tmpName.indexOf("description") > -1
             || tmpName.indexOf("particular") > -1
            ) {
            dSize = 20;
         } else if (tmpName.indexOf("date") > -1) {
            dSize = 12;
         } else if (// second if to set to 12
             tmpName.indexOf("amt") > -1
             || tmpName.indexOf("amount") > -1) {
           dSize = 12;
         } else if (tmpName.indexOf("bal") > -1
           || tmpName.indexOf("balance") > -1) {
             dSize = 12;
          }

         // (2A) If column display size is less than the column name,
         // use column name size
         if (dSize < tmpName.length()) dSize = tmpName.length();


         // Each column adds one space on each side. A 12-wide column adds 14, or
         // "transaction_date" adds 18, because the name length (16) beats 12.
         totalWidth += startWidth
                       + dSize
                       + startWidth ;

          if (isGridEnabled()) {
             totalWidth++;
           }
       }
    } else {
      // (3) Use the column size and margins from the gen object
      if (gen == null) return lineWidth;
      // This is the zero-based counterpart of the loop above and also skips the group key columns.
      for (int i = lastGroupKeys.size(); i < gen.length; i++) {
        totalWidth += gen[i].getReportColumnTextSize();
        totalWidth = totalWidth
                   + gen[i].getReportLeftMargin()
                   + gen[i].getReportRightMargin();
        if (isGridEnabled()) {
           totalWidth++;
         }
      }
    }

    return totalWidth;

  }


  /**
  * Detects if the current row in the resultset is a start of a new group.
  * The Group ID builds ID from user specified group by columns
  */
  private String detectGroupChange(RowSet rs,
                                   GroupTotalsTracker totals)
                                   throws SQLException {

    StringBuffer sb = new StringBuffer();
    ArrayList nextGroup = new ArrayList();

    // Peeks at the next row to see whether the group ends here. The previous() below restores the
    // cursor, or the main loop's next() would skip a row.
    rs.next();

    // On the last row next() moves past the end, so no subtotals are built here. The final group's
    // totals are added after the loop.
    if (!rs.isAfterLast()){
      nextGroup = readGroupKeys(rs);
      if (!lastGroupKeys.equals(nextGroup)) {
        // This tells formatRecord that subtotals for this change are already printed. Since
        // lastGroupKeys is replaced below, the next record finds no change and clears the flag.
        groupChanged = true;
        // get the the column name of the summary level
        // where the group has changed,
        // then use this as range of summary lines to render
        String modifySummary =
               totals.findChangedGroup(lastGroupKeys, nextGroup);
        // reset the group keys to be this latest group
        lastGroupKeys = nextGroup;

        sb.append(
           totals.buildGroupTotals(modifySummary)
        );
      }

    }
    rs.previous();

    return sb.toString();
  }

  /**
  * Format the record.
  */
  private String formatRecord(RowSet rs, GroupTotalsTracker totals,
                              String dateFormat)
                              throws SQLException {
    StringBuffer sb = new StringBuffer();
    String val;
    String colDatatype;
    if (lastGroupKeys != null) {
      // Check if the group ID not the same
      currentGroupKeys = readGroupKeys(rs);

      // Subtotals go in front of the record's own text. Their first line is the "=" rule, which
      // printReport detects to count the extra lines.
      if (!lastGroupKeys.equals(currentGroupKeys) &&
          !groupChanged) {

        // insert subtotals
        sb.append(totals.buildGroupTotals
            (totals.findChangedGroup(lastGroupKeys, currentGroupKeys))
        );
        lastGroupKeys = currentGroupKeys;
        headerPending = true;
      } else {
        // The flag set by detectGroupChange lasts for one record only.
        groupChanged = false;
      }
    }
    //  - this level, accumulate the values
    //  - if previous level, also print a subtotal line
    if (headerPending && linesOnPage > 1) {
      String groupHeader = buildGroupHeader();

      // A group header is repeated only for a new group inside a page. The page's first record
      // already has the keys in formatDetailRow.
      sb.append(formatGroupKeys(rs));

      groupHeader = buildReportBody();
      // Both rules match the width of the first column-header line.
      sb.append(
        repeatChar(groupHeader.indexOf(NEWLINE), '=')
        + NEWLINE
        + groupHeader
        + repeatChar(groupHeader.indexOf(NEWLINE), '=')
        + NEWLINE
        );    /*  Group Format */
    } else if (!headerPending) {
      // Records within the same group are separated by an underline.
      sb.append(
          buildUnderline(gridFlag, lineWidth)
      );
    }
    // process the column
    for (int i = 0; i < columnTitles.size(); i++) {
      // A leading column is printed only when its value is not one of the current group key
      // values. Columns at or past the group-key count always print.
      val = rs.getString(i+1);
      // do not repeat columns in group keys
      if (!lastGroupKeys.contains(val)
        || i >= currentGroupKeys.size() ) {
        // Totals receive the raw string before date or amount formatting, so the tracker parses
        // the database value. Detail values go only to the deepest level and are rolled upward
        // later.
        totals.addToLastGroup((String)columnNames.get(i), val);
        // convert date to user format
        colDatatype = ((String)columnFormats.get(i));
        if (colDatatype.trim().equalsIgnoreCase("date")) {
          val = DateUtil.formatDate(rs.getDate(i+1), dateFormat);
        } else if (colDatatype.trim().equalsIgnoreCase("float")
               || colDatatype.trim().equalsIgnoreCase("double")) {
             val = formatAmount( rs.getDouble(i+1), decimalPlaces );
        }

        sb.append(
          padCell(val, i)
        );
        Thread.yield();
      }
    }

    // set flag value to false
    headerPending = false;
    return sb.toString();
  }


  /**
  * Builds the column header
  */
  public String buildReportBody() {
    StringBuffer sb = new StringBuffer();

    // keep track of line width cumulatively
    int totalWidth = 0;

    String rep = "";
    String[] outters = new String[titleLineCount];
    for (int i = 0; i < outters.length; i++) {
      outters[i] = "";
    }

    // The body header covers only the non-key columns. buildGroupHeader covers the key columns
    // from index 0.
    for (int i = lastGroupKeys.size(); i < columnTitles.size(); i++) {
      rep = "";

      int width = ((Integer)columnSizes.get(i)).intValue();
      totalWidth += width;
      String align = (String)columnAligns.get(i);
      if (columnTitles.get(i) instanceof String[] ) {
        // multiple titles
        String[] description = (String[])columnTitles.get(i);
        // append the values
        for (int row = 0; row < titleLineCount; row++) {
          // Missing or empty title rows get a blank cell, so every header line keeps the same
          // column widths.
          if (description.length < (row + 1)
              || description[row] == null
              || description[row].equals("") ) {
              rep = formatCellByGrid("", width, align, false, gridFlag);
          } else {
              rep = formatCellByGrid(description[row], width, align, false, gridFlag);
          }
          // wrap in white space
          int leftMargin = getColumnLeftMargin(i);
          int rightMargin = getColumnRightMargin(i);

          rep = wrapColumn(leftMargin, rep, rightMargin, gridFlag);

          totalWidth = totalWidth + leftMargin + rightMargin;

          if (isGridEnabled()) {
           totalWidth++;
          };

          outters[row] = new StringBuffer().append(outters[row]).append(rep).toString();
        }
      } else {
        // single title line
        rep = formatCellByGrid((String)columnTitles.get(i), width, align, false, gridFlag);

        // wrap in white space
         int leftMargin = getColumnLeftMargin(i);
         int rightMargin = getColumnRightMargin(i);

         totalWidth = totalWidth + leftMargin + rightMargin;

         if (isGridEnabled()) {
           totalWidth++;
         };

        sb.append(
          wrapColumn(leftMargin, rep, rightMargin, gridFlag)
        );
      }

    }
    // now append all of the outters
    if (outters != null && outters.length > 0) {
     // Every title line ends with NEWLINE, so indexOf(NEWLINE) on the result gives the width of
     // the first line.
     for (int args = 0; args < outters.length; args ++)
        sb.append(new StringBuffer().append(outters[args]).append(NEWLINE).toString());

    } else {
      // With titleLineCount 0 the single-title cells form one line.
      sb.append(NEWLINE);
    }

    return sb.toString();
  }

  /**
  * Builds the column header of the group key columns
  */
  public String buildGroupHeader() {
    StringBuffer sb = new StringBuffer();

    // keep track of line width cumulatively
    int totalWidth = 0;

    String rep = "";
    String[] outters = new String[titleLineCount];
    for (int i = 0; i < outters.length; i++) {
      outters[i] = "";
    }

    // This mirrors buildReportBody for the group key columns, which are indexes 0 to the key count
    // minus 1.
    for (int i = 0; i < lastGroupKeys.size(); i++) {
      rep = "";

      int width = ((Integer)columnSizes.get(i)).intValue();
      totalWidth += width;
      String align = (String)columnAligns.get(i);
      if (columnTitles.get(i) instanceof String[] ) {
        // multiple titles
        String[] description = (String[])columnTitles.get(i);
        // append the values
        for (int row = 0; row < titleLineCount; row++) {
          if (description.length < (row + 1)
              || description[row] == null
              || description[row].equals("") ) {
              rep = formatCellByGrid("", width, align, false, gridFlag);
          } else {
            rep = formatCellByGrid(description[row], width, align, false, gridFlag);
          }
          // wrap in white space
          int leftMargin = getColumnLeftMargin(i);
          int rightMargin = getColumnRightMargin(i);

          rep = wrapColumn(leftMargin, rep, rightMargin, gridFlag);

          totalWidth = totalWidth + leftMargin + rightMargin;

          if (isGridEnabled()) {
           totalWidth++;
          };

          outters[row] = new StringBuffer().append(outters[row]).append(rep).toString();
        }
      } else {
        // single title line
        rep = formatCellByGrid((String)columnTitles.get(i), width, align, false, gridFlag);

        // wrap in white space
         int leftMargin = getColumnLeftMargin(i);
         int rightMargin = getColumnRightMargin(i);

         totalWidth = totalWidth + leftMargin + rightMargin;

         if (isGridEnabled()) {
           totalWidth++;
         };

        sb.append(
          wrapColumn(leftMargin, rep, rightMargin, gridFlag)
        );
      }

    }
    // now append all of the outters
    if (outters != null && outters.length > 0) {
     for (int args = 0; args < outters.length; args ++)
        sb.append( new StringBuffer().append( outters[args] ).append( NEWLINE ).toString() );

    } else {
      sb.append(NEWLINE);
    }

    return sb.toString();
  }


  /**
  * Format the group keys to appear on the first line of a group report.
  */
  private String formatGroupKeys(RowSet rs) throws SQLException {
    StringBuffer sb = new StringBuffer();

    // keep track of line width cumulatively
    int totalWidth = 0;
    // go through the columns, get values
    // matched against group keys captured previously

    for (int i = 0; i < columnTitles.size(); i++) {
      String val = rs.getString(i+1);
      // Key columns are found by value, not by position: any column whose value equals a current
      // key value is printed.
      if (lastGroupKeys.contains(val)) {
        // same record pointer, so take care of the character width
        int width = ((Integer)columnSizes.get(i)).intValue();
         totalWidth = totalWidth
                     + getColumnLeftMargin(i)
                     + width
                     + getColumnRightMargin(i);

        if (isGridEnabled()) totalWidth++;

        String tmpformat = (String)columnFormats.get(i);

        // Only a format of exactly "float" is reformatted here.
        if (tmpformat.equals("float"))
          val = formatAmount(parseDoubleOrZero(val), decimalPlaces);

        sb.append(
           padCell(val, i)
        );

      }
    }
    // The group keys always take one line.
    sb.append(NEWLINE);
    return sb.toString();
  }


  /**
  * Get a list of values for the group
  * used for comparing the previous record's valu
  */
  private void loadGroupKeys(RowSet rs) throws SQLException {
    lastGroupKeys = readGroupKeys(rs);
  }


  /**
  * Get a list of values for the group
  * used for comparing the previous record's valu
  */
  private ArrayList readGroupKeys(RowSet rs) throws SQLException {
    ArrayList keys = new ArrayList();
    for (int i = 0; i < groupByColumns.length; i ++) {
      // Names are trimmed, so "A, B" works. A null value leaves the column name itself as the key.
      String tmp = groupByColumns[i].toUpperCase().trim();
      // use string for any datatype
      if (rs.getString(tmp) != null)
        tmp = rs.getString(tmp);
      // add to the list of keys
      keys.add(tmp);

    }

    return keys;
  }

  /**
  * Initialize the column fields
  */
  public void initFromResultSet(ResultSetMetaData rsmd,
                                ReportFormatGen[] gen,
                                ReportParamInfo parm) throws SQLException  {
    // lastGroupKeys must already be loaded, because computeLineWidth skips the group key columns
    // by that count.
    int colCount = rsmd.getColumnCount();


    // get the column names to pinpoint at run time which column
    // has just changed its value
    collectColumnNames(rsmd);

    setRecordsPerPage(parm);
    grandTotalFlag = parm.getReportSql().isReportGrandTotal();
    printTotalFlag = isPrintTotal(parm);
    summaryFlag = hasSummary(parm);
    gridFlag = parm.getReportSql().getReportUsingGrid();

    // Check if the metadata information from the saved .rt2 file is
    // the same as that from the ResultSet, if so, use it,
    // otherwise, the .rt2 file is out of sync with the SQL,
    // then the column heading names would not match the recordset.
    // In that case, use the ResultSetMetaData and layout using character width
    if (gen == null
      || colCount != gen.length ){
      // A saved layout whose column count differs from the result set is ignored, and widths come
      // from the metadata instead.
      setColumnsFromMetaData(rsmd);

    } else {
      setColumnsFromGens(gen);

    }

    // set the maximum line width
    lineWidth = computeLineWidth(rsmd, gen);

    // generate the standard header
    headerText = buildHeader(parm);

    // generate the standard page number, username and date information
    footerText = buildPageFooter(parm);

    // hook up the formatters
    setFormatHandler(new HashNewlineConverter());
    setContextHandler(new HashNewlineFormatter());

    // formatDetailRow reads this when it builds each page header.
    combineTitles = parm.getReportCombineTitle();
  }


  /**
  * Formats a value into the cell of the given column
  */
  private String padCell(String vis, int index) {
    StringBuffer buf = new StringBuffer();
    buf.append(
      buildColumnCell(index,
        formatCellByGrid( vis, ((Integer)columnSizes.get(index)).intValue(),
                   (String)columnAligns.get(index), false, gridFlag)
      )
    );
    return buf.toString();
  }


  /**
  * Separator maker
  */
  private String separatorLine(int len) {
    return repeatChar(len, '=');
  }

  /**
  * Separator maker, with line width calcualted between groups of columns
  */
  public static String lineOf(GroupedReportWriter3 toolbox, int len) {
    // These static helpers give GroupTotalsTracker access to the private padding and separator
    // methods.
    return toolbox.separatorLine(len);
  }

  public static String cellOf(GroupedReportWriter3 toolbox,
     String vis, int index) {
    return toolbox.padCell(vis, index);
  }

}
