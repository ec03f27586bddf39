package unnamed;

import static unnamed.ReportPrinter2.NEWLINE;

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

public class ReportWriter extends AbstractTextReport
{

   public int decimalPlaces = 0;
   public long groupRowCount = 0;
   public long pageNumber = 1;
   public long lineCount;
   public boolean useReportFormats = false;
   public boolean pageBreakPending = false;
   public java.util.ArrayList groupByColumns = null;
   public java.util.ArrayList currentGroupValues = new java.util.ArrayList();
   public java.util.ArrayList previousGroupValues = new java.util.ArrayList();
   public void printReport(RowSet rowSet, ReportParamInfo paramInfo)
   {
      PrintWriter printWriter = this.createWriter(paramInfo);
      StringBuffer reportBuffer = new StringBuffer();
      try
      {
         if (rowSet == null || !rowSet.first())
         {
            printWriter.print("No Records");
            return;
         }
         groupByColumns = splitGroupByColumns(
               paramInfo.getReportSql().getReportGroupBy().split(","));
         initialize(rowSet.getMetaData(), paramInfo, groupByColumns);
         rowSet.last();
         computePageCount(rowSet.getRow());
         rowSet.beforeFirst();
         decimalPlaces =
               paramInfo.getDecimalPlaces();
         if (paramInfo.getReportSql().getReportSummaryParameter() != null
               && !paramInfo.getReportSql().getReportSummaryParameter().trim().equals(""))
         {
            this.collectSumColumns(
                  paramInfo.getReportSql().getReportSummaryParameter(),
                  this.grandTotalFlag, true);
         }
         String pageLine = buildTitle(paramInfo);
         setPrintOffset(lineWidth);
         while (rowSet.next())
         {
            if (groupRowCount == 0)
            {
               if (!pageBreakPending)
               {
                  setPreviousGroupValues(rowSet);
               }
               currentGroupValues = extractGroupValues(rowSet);
               if (previousGroupValues.equals(currentGroupValues))
               {
                  reportBuffer.append(buildGroupHeader(rowSet, paramInfo,
                        headerText, pageLine));
               }
            }
            currentGroupValues = this.extractGroupValues(rowSet);
            if (!previousGroupValues.equals(currentGroupValues))
            {
               groupRowCount = 0;
               reportBuffer.append(buildUnderline(gridFlag, lineWidth));
               reportBuffer.append(buildClosingBalance(rowSet, paramInfo.getReportName(), lineWidth));
               String totalLine =
                     buildTotalLine(lineCount, decimalPlaces);
               if (this.printTotalFlag)
               {
                  reportBuffer.append(totalLine);
               }
               if (!this.printTotalFlag)
               {
                  reportBuffer.append(this.buildDashes(lineWidth));
               }
               replacePageNumbers(reportBuffer);
               String nullStr = "";
               printWriter.print(nullStr);
               reportBuffer.delete(0, nullStr.length());
               reportBuffer.append(NEWLINE + NEWLINE + footerText + NEWLINE + '\u000c');
               reportBuffer.append(buildGroupHeader(rowSet, paramInfo,
                     headerText, pageLine));
               reportBuffer.append(buildUnderline(gridFlag, lineWidth));
               previousGroupValues = currentGroupValues;
            }
            else
            {
               reportBuffer.append(buildUnderline(gridFlag, lineWidth));
            }

            String tableRowStr = formatRow(rowSet, true, summaryFlag,
                  paramInfo.getDateFormat());
            reportBuffer.append(tableRowStr + NEWLINE);
            lineCount++;
            if (this.checkCancelled())
            {
               this.logDebug("ReportStatement forcefully cancel");
               break;
            }
         }
         this.logDebug("ReportStatement Complete");
         replacePageNumbers(reportBuffer);
         reportBuffer.append(buildUnderline(gridFlag, lineWidth));
         reportBuffer.append(buildClosingBalance(rowSet, paramInfo.getReportName(), lineWidth));
         if(!paramInfo.isViewReportInHTML())
            rowSet.close();
         String totalLine = buildTotalLine(lineCount, decimalPlaces);
         if (this.printTotalFlag)
         {
            reportBuffer.append(totalLine);                                                                                          
         }
         if (this.grandTotalFlag)
         {
            reportBuffer.append(buildGrandTotalLine(lastUpdateTime, paramInfo.getDecimalPlaces()));
         }
         else if (!this.printTotalFlag)
         {

            reportBuffer.append(buildDashes(lineWidth));
         }
         reportBuffer.append(NEWLINE + NEWLINE
               + footerText);
         String reportFooter = paramInfo.getReportSql().getReportFooter();
         reportBuffer.append(this.contextHandler.formatText(reportFooter) + NEWLINE);
         reportBuffer.append('\u000c');
         //Write complete buffer contents to writer.
         printWriter.print(reportBuffer.toString());
         System.gc();
      }
      catch(SQLException sqleExp)
      {
         this.handleSqlException(sqleExp);
      }
      finally
      {
         printWriter.close();
      }
   }
   // Replaces every "#" placeholder with the current page number, then resets it.
   private void replacePageNumbers(StringBuffer reportBuffer)
   {
      int offset = 0;
      while ((offset = reportBuffer.indexOf("#")) != -1)
      {
         reportBuffer.deleteCharAt(offset);
         reportBuffer.insert(offset, pageNumber);
      }
      pageNumber = 1;
   }
   private String formatRow(RowSet rowsetData, boolean accumulate, boolean withSummary,
         String dateFormat)
         throws SQLException
   {
      StringBuffer frmtRowBuffer = new StringBuffer();
      int startPos = previousGroupValues.size();
      if (!useReportFormats)
         startPos = 0;
      for (int i = startPos; i < this.columnNames.size(); i++)
      {
         String tempStr = rowsetData.getString(i+1);
         if (previousGroupValues.contains(tempStr) && i < previousGroupValues.size())
         {
            continue;
         }
         if (accumulate && withSummary && sumCurrentValues != null)
         {
            String columnName = (String) this.columnNames.get(i);
            if (tempStr != null && !tempStr.equals("") && sumCurrentValues.containsKey(columnName.toUpperCase()))
            {
               double value = Double.parseDouble(tempStr);
               value += ((Double) sumCurrentValues.get(columnName)).doubleValue();
               sumCurrentValues.put(columnName, new Double(value));
            }
         }
         String type = (String) columnFormats.get(i - startPos);
         if (type.trim().equalsIgnoreCase("float") || type.trim().equalsIgnoreCase("double"))
         {
            if(tempStr != null && tempStr.trim().length() > 0)
               tempStr = formatAmount(Double.parseDouble(tempStr), decimalPlaces);
         }
         else if (type.trim().equalsIgnoreCase("date"))
         {
           tempStr = DateUtil.formatDate(rowsetData.getDate(i+1), dateFormat);
         }
         frmtRowBuffer.append(formatCell(tempStr, i - startPos));
         Thread.yield();
      }
      java.util.ArrayList newGroupValues = new java.util.ArrayList();
      if(rowsetData.next())
         newGroupValues = extractGroupValues(rowsetData);
      rowsetData.previous();
      groupRowCount++;
      // Page is full and the next row stays in the same group: start a new page.
      if(recordsPerPage <= groupRowCount && currentGroupValues.equals(newGroupValues))
      {
         groupRowCount = 0;
         pageBreakPending = true;
         pageNumber++;
         frmtRowBuffer.append(NEWLINE + buildDashLine() + NEWLINE + '\u000c');
      }
      Thread.yield();
      return frmtRowBuffer.toString();
   }
   private String buildGroupHeader(RowSet rowSet, ReportParamInfo paramInfo,
         String pageHeader, String pageLine)
         throws SQLException
   {
      StringBuffer grpHdrBuffer = new StringBuffer();
      grpHdrBuffer.append(pageHeader);
      grpHdrBuffer.append(buildPageLine(pageNumber));
      grpHdrBuffer.append(pageLine);
      grpHdrBuffer.append(buildGroupByHeader(rowSet, paramInfo));
      grpHdrBuffer.append(buildReportBody());
      grpHdrBuffer.append(buildOpeningBalance(rowSet, paramInfo.getReportName()));
      return grpHdrBuffer.toString();
   }
   private java.util.ArrayList extractGroupValues(RowSet rowsetData)
         throws SQLException
   {
      java.util.ArrayList groupValues = new java.util.ArrayList();
      for (int i = 0; i < groupByColumns.size(); i++)
      {
         String groupColumn =
               ((String) groupByColumns.get(i)).toUpperCase().trim();
         if (rowsetData.getString(groupColumn) != null)
         {
            groupColumn = rowsetData.getString(groupColumn);
         }
         groupValues.add(groupColumn);
      }
      return groupValues;
   }
   private String buildGroupByHeader(RowSet rowsetData, ReportParamInfo paramInfo)
         throws SQLException
   {
      StringBuffer grpBuffer = new StringBuffer();
      int isStmt=0;

      if (paramInfo.getReportName().trim().indexOf("STMT") >= 0)
         isStmt=1;

      grpBuffer.append(" ");
      String[] groupParams = paramInfo.getReportSql().getReportGroupBy().split("#");

      int totCl=1;      
      for (int i = 0; i < groupParams.length; i++)
      {
         String[] columnNames = groupParams[i].split(",");

         if(isStmt  == 1 )
            if(i > 0)
                grpBuffer.append(" ");

         for (int j = 0; j < columnNames.length; j++)
         {
            String tempStr = rowsetData.getString(totCl++);
            grpBuffer.append("  " + (tempStr == null ? "" : tempStr.trim()));

            if(isStmt  == 0 )
               grpBuffer.append(NEWLINE);
         }


         if(isStmt  == 1 )
             grpBuffer.append(NEWLINE);

      }

      
      return grpBuffer.toString();
   }
  private String buildTotalLine(long count, int decimalPlaces)
   {
      StringBuffer strTotalBuffer = new StringBuffer();
      strTotalBuffer.append(this.repeatChar(this.lineWidth, '=') + NEWLINE);
      ArrayList distinctNames = new ArrayList(this.columnNames);
      distinctNames.removeAll(groupByColumns);
      int startPos = previousGroupValues.size();
      if (useReportFormats)
         startPos = 0;
      for (int i = 0; i < distinctNames.size(); i++)
      {
         String tempStr = "";
         if (i == 0)
         {
            tempStr = TextUtil.getLocalizedLabel("total") + " :";
         }
         String columnName = (String) distinctNames.get(i);
         double value=0.0;
         if (sumCurrentValues != null && sumCurrentValues.containsKey(columnName))
         {
            if(((String)this.columnFormats.get(i + startPos)).equalsIgnoreCase("integer"))
            {
               long longValue=((Double) sumCurrentValues.get(columnName)).longValue();
               value=(double)longValue;
               tempStr = "" + longValue;
            }
            else
            {
               value= ((Double) sumCurrentValues.get(columnName)).doubleValue();
               tempStr += formatAmount(value, decimalPlaces);
            }
            this.accumulateTotal(columnName, value);
            sumCurrentValues.put(columnName, new Double(0.0));
         }
         else if (countColumns.contains(columnName))
         {
            tempStr += count;
            lastUpdateTime += count;
            lineCount=0;
         }
         strTotalBuffer.append(formatCell(tempStr, i + startPos));
      }
           strTotalBuffer.append(NEWLINE+this.repeatChar(this.lineWidth, '=') + NEWLINE);
      return strTotalBuffer.toString();
   }
     private String buildGrandTotalLine(long count, int decimalPlaces)
   {
      StringBuffer strTotalBuffer = new StringBuffer();
      if (!this.printTotalFlag)
      {
         strTotalBuffer.append(this.repeatChar(this.lineWidth, '=') + NEWLINE);
      }
      ArrayList distinctNames = new ArrayList(this.columnNames);
      distinctNames.removeAll(groupByColumns);
      int startPos = previousGroupValues.size();
      if (useReportFormats)
         startPos = 0;

      for (int i = 0; i < distinctNames.size(); i++)
      {
         String tempStr = "";
         if (i == 0)
         {
            tempStr = TextUtil.getLocalizedLabel("grand.total");
         }
         String columnName = (String) distinctNames.get(i);
         double value = 0.0;
         if (sumTotalValues != null && sumTotalValues.containsKey(columnName))
         {

            if(((String)this.columnFormats.get(i + startPos)).equalsIgnoreCase("integer"))
            {
               long longValue=((Double) sumTotalValues.get(columnName)).longValue();
               tempStr = "" + longValue;
            }
            else
            {
               value = ((Double) sumTotalValues.get(columnName)).doubleValue();
               tempStr += formatAmount(value, decimalPlaces);
            }
         }
         else if (countColumns.contains(columnName))
         {
            tempStr += count;
         }
         strTotalBuffer.append(formatCell(tempStr, i + startPos));
      }
      strTotalBuffer.append(NEWLINE+this.repeatChar(this.lineWidth, '=') + NEWLINE);
      return strTotalBuffer.toString();
   }
  private String formatCell(String str, int columnIndex)
   {
      StringBuffer formatedStr = new StringBuffer();
      formatedStr.append(buildColumnCell(
            columnIndex, formatCellByGrid(str,
            ((Integer) columnSizes.get(columnIndex)).intValue(),
            (String) columnAligns.get(columnIndex), false, gridFlag)));
      return formatedStr.toString();
   }
   private void setPreviousGroupValues(RowSet rowsetData)
         throws SQLException
   {
      previousGroupValues = new java.util.ArrayList();
      for (int i = 0; i < groupByColumns.size(); i++)
      {
         String groupColumn = ((String) groupByColumns.get(i)).trim();
         if (rowsetData.getString(groupColumn) != null)
         {
            groupColumn = rowsetData.getString(groupColumn);
         }
         previousGroupValues.add(groupColumn);
      }
   }
   private java.util.ArrayList splitGroupByColumns(String[] groupParams)
   {
      java.util.ArrayList distinctNames = new java.util.ArrayList();
      for (int i = 0; i < groupParams.length; i++)
      {
         StringTokenizer st = new StringTokenizer(
               groupParams[i].toUpperCase(), "#");
         while (st.hasMoreElements())
         {
            String columnName = ((String) st.nextElement()).trim();
            distinctNames.add(columnName);
         }
      }
      return distinctNames;
   }
   public void initialize(ResultSetMetaData rsMetaData,
         ReportParamInfo paramInfo, java.util.ArrayList groupByColumns)
         throws SQLException
   {
      ReportFormatGen[] formatSet = paramInfo.getReportFormatGen();
      int metaColumnCount = rsMetaData.getColumnCount();
      this.collectColumnNames(rsMetaData);
      this.setRecordsPerPage(paramInfo);
      this.grandTotalFlag = paramInfo.getReportSql().isReportGrandTotal();
      this.printTotalFlag = this.isPrintTotal(paramInfo);
      this.summaryFlag = this.hasSummary(paramInfo);
      this.gridFlag = paramInfo.getReportSql().getReportUsingGrid();
      if (formatSet != null
            && (metaColumnCount == formatSet.length || metaColumnCount
            - groupByColumns.size() == formatSet.length))
      {
         setColumnsFromGens(formatSet);
         this.useReportFormats = true;
      }
      else
      {
         setColumnsFromMetaData(rsMetaData);
         this.computeColumnWidths(rsMetaData);
      }
      this.headerText = buildHeader(paramInfo);
      this.footerText = buildPageFooter(paramInfo);
      this.setFormatHandler(new HashNewlineConverter());
      this.setContextHandler(new HashNewlineFormatter());
      this.combineTitles = paramInfo.getReportCombineTitle();
   }
   public void computeColumnWidths(ResultSetMetaData rsMetaData)throws SQLException
   {
      lineWidth = 0;
      int sep = 1;
      int columnCount = rsMetaData.getColumnCount();
      for (int idx = 1; idx <= columnCount; idx++)
      {
         String columnName = rsMetaData.getColumnName(idx).toUpperCase();
         if (!groupByColumns.contains(columnName))
         {
            int size = rsMetaData.getColumnDisplaySize(idx);
            String temp = columnName.trim().toLowerCase();
            if (temp.indexOf("name") > -1 || temp.indexOf("description") > -1
                  || temp.indexOf("particular") > -1)
            {
               size = 20;
            }
            else if (temp.indexOf("date") > -1)
            {
               size = 12;
            }
            else if (temp.indexOf("amt") > -1 || temp.indexOf("amount") > -1
                  || temp.indexOf("bal") > -1 || temp.indexOf("balance") > -1)
            {
               size = 12;
            }
            else if (temp.indexOf("bal") > -1 || temp.indexOf("balance") > -1)
            {
               size = 12;
            }
            if (size < temp.length())
            {
               size = temp.length();
            }
            lineWidth += sep + size + sep;
            if (isGridEnabled())
            {
               lineWidth++;
            }
         }
      }
   }
   public String buildReportBody()
   {
      if (cachedHeader != null)
      {
         return cachedHeader;
      }
      StringBuffer header = new StringBuffer();
      if (this.combineTitles != null)
      {
         header.append(buildTopRule());
         header.append(this.buildDashes(lineWidth) + NEWLINE);
      }
      else
      {
         header.append(this.repeatChar(lineWidth, '=') + NEWLINE);
      }
      String[] headerLines = new String[titleLineCount];
      for (int i = 0; i < headerLines.length; i++)
      {
         headerLines[i] = "";
      }
      for (int idx = 0; idx < this.columnTitles.size(); idx++)
      {
         String temp = "";
         int columnSize = ((Integer) columnSizes.get(idx)).intValue();
         String columnAlign = (String) columnAligns.get(idx);
         if (columnTitles.get(idx) instanceof String[])
         {
            String[] titles = (String[]) columnTitles.get(idx);
            for (int bIdx = 0; bIdx < titleLineCount; bIdx++)
            {
               if (titles.length >= bIdx + 1 && titles[bIdx] != null
                     && !titles[bIdx].equals(""))
               {
                  temp = formatCellByGrid(titles[bIdx], columnSize, columnAlign,
                        false, this.gridFlag);
               }
               else
               {
                  temp = formatCellByGrid("", columnSize, columnAlign,
                        false, this.gridFlag);
               }

               temp = buildColumnCell(idx, temp);
               headerLines[bIdx] += temp;
            }
         }
         else
         {
            temp = (String) columnTitles.get(idx);
            if (!groupByColumns.contains(temp))
            {
               header.append(buildColumnCell(idx, formatCellByGrid(temp,
                     columnSize, columnAlign, false, this.gridFlag)));
            }
         }
      }
      if (headerLines != null && headerLines.length > 0)
      {
         for (int i = 0; i < headerLines.length; i++)
         {
            header.append(headerLines[i] + NEWLINE);
         }
      }
      else
      {
         header.append(NEWLINE);
      }
      header.append(this.repeatChar(lineWidth, '=') + NEWLINE);
      cachedHeader = header.toString();
      return cachedHeader;
   }
   private String buildOpeningBalance(RowSet rsRows, String rptName)
         throws SQLException
   {
      StringBuffer header = new StringBuffer();
      if(rptName.trim().indexOf("STMT") >= 0)
      {
         String temp1 = "";
         int lSpace=0;
         int startPos = previousGroupValues.size();
         if (useReportFormats)
             startPos = 0;
         String temp=formatCell("Opening Bal:",(0 + startPos));
         lSpace=lineWidth-temp.length();
         header.append(temp);
         double drt = rsRows.getDouble("DRAMT");
         double crt = rsRows.getDouble("CRAMT");
         double bal = rsRows.getDouble("BALANCE")+drt-crt;
         temp1 = formatAmount(bal, decimalPlaces);

         // Balance goes into the last non-grouped column.
         int idx = columnNames.size()-groupByColumns.size()-1;
         
         String temp2;
         int columnSize = ((Integer)columnSizes.get(idx+startPos)).intValue();
         String columnAlign = (String) columnAligns.get(idx+startPos);
         temp1 = padCell(temp1, columnSize, columnAlign);
         temp2 = buildColumnCell(idx+startPos, temp1);
         header.append(spaces(lSpace-temp2.length()));
         header.append(temp2+NEWLINE);
      }
      return header.toString();
   }
   private String buildClosingBalance(RowSet rsRows, String rptName, int width)
         throws SQLException
   {
      StringBuffer header = new StringBuffer();
      if(rptName.trim().indexOf("STMT") >= 0)
      {
         String temp1 = "";
         int lSpace=0;

         int startPos = previousGroupValues.size();
         if (useReportFormats)
             startPos = 0;

         String temp=formatCell("Closing Bal:",(0 + startPos));
         lSpace=width-temp.length();

         header.append(temp);
         rsRows.previous();
         double bal = rsRows.getDouble("BALANCE");
         rsRows.next();

         temp1 = formatAmount(bal, decimalPlaces);

         int idx = columnNames.size()-groupByColumns.size()-1;

         String temp2;
         int columnSize = ((Integer)columnSizes.get(idx+startPos)).intValue();
         String columnAlign = (String) columnAligns.get(idx+startPos);
         temp1 = padCell(temp1, columnSize, columnAlign);
         temp2 = buildColumnCell(idx+startPos, temp1);
         header.append(spaces(lSpace-temp2.length()));
         header.append(temp2+NEWLINE);
      }
      return header.toString();
   }
   private void accumulateTotal(String column, double value)
   {
      if (sumTotalValues != null && sumTotalValues.containsKey(column))
      {
         double tempValue = ((Double) sumTotalValues.get(column)).doubleValue();
         sumTotalValues.put(column, new Double(tempValue + value));
      }
   }
   public String buildPageLine(long pageNumber)
   {
      StringBuffer pageHeader = new StringBuffer();
      String pageStr = TextUtil.getLocalizedLabel("page") + " :" + pageNumber
            + " / " + "#";
      String timeStr = TextUtil.getLocalizedLabel("time") + " :";
      Date sysDate = DateUtil.getSysDate();
      timeStr += DateUtil.formatDate(sysDate, " hh:mm:ss aaa");
      int spaceCount = lineWidth - (pageStr.length() + timeStr.length());
      if (spaceCount>0)
      {
         pageHeader.append(timeStr+ spaces(spaceCount)+pageStr+NEWLINE);
      }
      else
      {
         pageHeader.append(timeStr + pageStr+NEWLINE);
      }
      return pageHeader.toString();
   }
}
