package unnamed;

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
 * Report layout which writes a subreport in two sections using subReportNS.xsl.
 */
public class SubReportWriter2 extends AbstractReportLayout{
	public PrintWriter out = null;
	public StringBuffer htmlBuffer = null;
	public String dateFormat = null;
/**
 * Outputs the report body to the writer opened for reportParamInfo.
 * Rows of rowsDetail are written in the first section, rows of rowsGroup in the second.
 * Page totals and report grand totals are displayed if the corresponding
 * settings in reportParamInfo are set.
 *
 * @param rowsDetail RowSet containing the rows of the first section
 * @param rowsGroup RowSet containing the rows of the second section
 * @param rowsGrand RowSet not used by this layout
 * @param rpi ReportParamInfo object containing report parameters
 */
	public void printReportBody(
		RowSet rowsDetail,
		RowSet rowsGroup,
		RowSet rowsGrand,
		ReportParamInfo rpi)
	{
		out = openXmlWriter(rpi);
		// A per-page setting of zero or less keeps the current pageSize.
		if(rpi.getReportParameters().getReportPerPageRecord() > 0) {
			this.pageSize = rpi.getReportParameters().getReportPerPageRecord();
		}

		// prepare groupByFields
		String[] groupByStr = rpi.getReportSql().getReportGroupBy().split("#");
		ArrayList groupByFields = new ArrayList();

		for(int i=0;i<groupByStr.length;i++){
			String[] tempGroup = groupByStr[i].split(",");
			for(int j=0;j<tempGroup.length;j++){
				groupByFields.add(tempGroup[j]);
			}
		}
		// prepare separatorFlag for cell display
		separatorFlag = rpi.getReportSql().getReportUsingGrid();
		try {
			prepareColumns(
					rowsDetail.getMetaData(),
					rowsGroup.getMetaData(),
					rpi.getReportFormatGen(),
					groupByFields);

			// With no rows in the first section, the file holds only the prolog and the style
			// header, and nothing of the second section is written.
			if (rowsDetail==null || !rowsDetail.first()) {
				out.print(ReportTags.xmlProlog("subReportNS.xsl"));
				out.print(buildStyleHeader());
				return;
			}
			setPerPageRecords(rpi);
			// Moving to the last row makes getRow() return the row count. rownum keeps the
			// first-section count for the gross-total count columns, because rowsDetail is closed
			// before those rows are built. The page count covers both sections, so 12 detail rows
			// and 5 group rows give computePageCount(17).
			rowsDetail.last(); //Jump to last record
			rowsGroup.last();
			long rownum = rowsDetail.getRow(); //Get last record
			computePageCount(rowsDetail.getRow() + rowsGroup.getRow());

			//preset header width to detail line width if it is lesser
			setCopyCount(lineWidth > totalWidth ? lineWidth : totalWidth);
			rowsDetail.beforeFirst();

			htmlBuffer = new StringBuffer();

			htmlBuffer.append(ReportTags.xmlProlog("subReportNS.xsl"));
			htmlBuffer.append(ReportTags.reportOpen);
			//write the header line of this report
			String rptHdr =
				rpi.getReportSql().getReportHeader();
			htmlBuffer.append(writer.formatText(rptHdr)+ReportPrinter2.NEWLINE);
			//write the header line of each page
			header = buildHeader(rpi);
			footer = buildPageFooter(rpi);

			int decimalPlaces = rpi.getDecimalPlaces();
			boolean reportGrandTotal =
				rpi.getReportSql().isReportGrandTotal();

			//write summary rows in first section of the report file first printTotal value will be used in next two functions
			printTotal = hasPrintTotal(rpi);
			hasSummary = hasSummaryParam(rpi);
			addSummaryColumns(rpi.getReportSql().getReportSummaryParameter(), reportGrandTotal, printTotal);
			// formatRow and formatDetailRow read dateFormat, printTotal and hasSummary from
			// fields, so all three must be set before the rows are written.
			dateFormat = rpi.getDateFormat();
			writeSummaryRows(
				rowsDetail,
				rpi, groupByFields);
			rowsDetail.close();

			//write report grand total row if necessary
			if (reportGrandTotal) {
				String row = buildGrossTotalRow(rownum, decimalPlaces);
				htmlBuffer.append(row);
			}
			// writeSummaryRows leaves its last page open, so this tag closes it after the optional
			// gross total row.
			htmlBuffer.append(ReportTags.pageClose);

			//prepare to write detail in second section of the report file
			rowsGroup.beforeFirst();

		   	// Rows are flushed to out one at a time together with everything already queued in
		   	// htmlBuffer, so the gross total and page close above are written ahead of the first
		   	// detail row.
		   	writeDetailRows(rowsGroup, rpi);
		   	rowsGroup.close();

		   	//write report grand total row if necessary
		   	if (reportGrandTotal) {
			 	String row = buildGrossTotalDetailRow(rownum, decimalPlaces);
			 	htmlBuffer.append(row);
		   	}
		   	htmlBuffer.append(footer);
		   	//write the footer line of this report
		   	String rptFtr = rpi.getReportSql().getReportFooter();
		   	htmlBuffer.append(
			   	pager.formatText(rptFtr)+ReportPrinter2.NEWLINE);

			// This closes the last page of the second section, which writeDetailRows leaves open.
			htmlBuffer.append(ReportTags.summaryPageClose);
			htmlBuffer.append(ReportTags.reportClose);

			// all data has been collected, start output using out.print()
			out.print(htmlBuffer.toString());

		}
		catch (java.sql.SQLException sqle) {
			throwSqlError(sqle);
		}
		finally {
			out.close();
		}
	}
/**
 * Writes the rows of the second report section from resultSet to current output file,
 * showing page totals when appropriate.
 * The following report parameters are extracted from rpi:
 * report title, reportGrandTotal and decimalPlaces.
 *
 * @param resultSet RowSet containing the rows of the second section
 * @param rpi ReportParamInfo object containing report parameters
 */
private void writeDetailRows(RowSet resultSet, ReportParamInfo rpi)
	throws SQLException
{
	long rownumOnPage = 0;
	long rownumOnReport = 1;
	long countInGroup = 0;
	long countInPage = 0;

    // Second-section rules use totalWidth, while the first section's rules use lineWidth.
    String line = repeatChar(totalWidth, '=') + ReportPrinter2.NEWLINE;
    String dashLine = repeatChar(totalWidth, '-') + ReportPrinter2.NEWLINE;

    //to be used in formatDetailRow()
	int decimalPlaces = rpi.getDecimalPlaces();
	boolean reportGrandTotal = rpi.getReportSql().isReportGrandTotal();

    while (resultSet.next()) {
		// begin a new group in a page
	   	if (rownumOnPage == 0) {
			htmlBuffer.append(ReportTags.summaryPageOpen);
		   	htmlBuffer.append(ReportTags.headerPreOpen);
	   		//write the last part of the report title as top title of the group
	   		String reportTitle = rpi.getReportSql().getReportTitle();
	   		// Only the text after the last '#' is used, and only when the title contains one.
	   		// "Sales#Detail" gives "Detail", while "Sales" gives a blank line.
	   		String[] titles = reportTitle.split("#");
			if (titles.length > 1 && titles[titles.length-1] != null) {
		   		htmlBuffer.append(
					ReportPrinter2.NEWLINE +
					ReportPrinter2.NEWLINE +
					padTitle(titles[titles.length - 1], totalWidth));
		   	} else {
			   	//write line break to simulate top title of the group
			   	htmlBuffer.append(ReportPrinter2.NEWLINE);
		   	}
			htmlBuffer.append(ReportTags.headerPreClose);
			//write the header line of this report
			htmlBuffer.append(ReportPrinter2.NEWLINE + buildDetailHeader(rpi));

			htmlBuffer.append(ReportTags.detailOpen);
 		}
		//write a detail row
		String row = formatDetailRow(resultSet, decimalPlaces, printTotal, hasSummary, reportGrandTotal);
		++ rownumOnPage;
		countInGroup++;
		htmlBuffer.append(ReportTags.rowOpen + row + ReportTags.rowClose + ReportPrinter2.NEWLINE);
		// close a page
		if(pageSize <= rownumOnPage || resultSet.isLast() || resultSet.isAfterLast()) {
			rownumOnReport++;
			countInPage += countInGroup;
			rownumOnPage = 0;
			htmlBuffer.append(ReportTags.detailClose);
			//display page total if necessary
			if (printTotal) {
				// countInGroup is the number of rows on this page, and it fills the count columns.
				String grandRow = buildTotalRow(countInGroup, decimalPlaces, headers2, widths2, alignments2);
				htmlBuffer.append(grandRow);

				// prepare it if we have more totals to show
				rollOverGroupTotals();
			}
			else {
				//write final double line
				htmlBuffer.append(line);
			}
			countInGroup = 0;
			// The footer and page close are written only between pages; the last page is closed by
			// printReportBody.
			if (! resultSet.isLast()) {
				htmlBuffer.append(ReportTags.footerPreOpen);
				htmlBuffer.append(footer);
				htmlBuffer.append(ReportTags.footerPreClose);
				htmlBuffer.append(ReportTags.summaryPageClose);
			}
		} else {
			// Grid flag B draws a dash line between rows, never after the last row of a page.
			if (separatorFlag.equalsIgnoreCase("B")) {
		   		htmlBuffer.append(dashLine);
			}
		}

		// all data has been collected until rows limit, start output using out.print()
		out.print(htmlBuffer.toString());
		htmlBuffer.delete(0, htmlBuffer.length());
		// Cancelling stops reading further rows. Rows already flushed stay in the file, and the
		// caller still appends the totals and closes the report.
		if (isCancelled()) {
			logDebug("SubReportNS forcefully cancel");
			break;
		}
	}
	logDebug("SubReportNS Complete");
}
/**
 * Writes the rows of the first report section from resultSet to current output file,
 * showing page totals when appropriate.
 * The following report parameters are extracted from rpi:
 * reportGrandTotal and decimalPlaces.
 *
 * @param resultSet RowSet containing the rows of the first section
 * @param rpi ReportParamInfo object containing report parameters
 * @param groupedFields names of the group-by fields
 */
private void writeSummaryRows(RowSet resultSet, ReportParamInfo rpi, ArrayList groupedFields)
	throws SQLException
{

	long rownumOnPage = 0;
	long rownumOnReport = 1;
	long countInGroup = 0;
	long countInPage = 0;

    String line = repeatChar(lineWidth, '=') + ReportPrinter2.NEWLINE;
    String dashLine = repeatChar(lineWidth, '-') + ReportPrinter2.NEWLINE;

    //to be used in formatRow()
	int decimalPlaces = rpi.getDecimalPlaces();
	boolean reportGrandTotal = rpi.getReportSql().isReportGrandTotal();

	//print first double line if no data exist (no need if rpi contains data)
	resultSet.last();
	if (resultSet.getRow()==0) htmlBuffer.append(ReportPrinter2.NEWLINE + line);
	resultSet.beforeFirst();

	while (resultSet.next()) {

		// just started in a new 'page'
	   	if (rownumOnPage == 0) {
			// write the header line of this page
			htmlBuffer.append(ReportTags.pageOpen);
			htmlBuffer.append(ReportTags.headerPreOpen);
			htmlBuffer.append(header);
			// rownumOnReport starts at 1 and grows by one for each closed page, so here it is the
			// page number.
			String pageLine = buildPageInfo(rownumOnReport);
			htmlBuffer.append(pageLine);
			String inParamLine = buildInParamLine(rpi, lineWidth);
			htmlBuffer.append(inParamLine);

			htmlBuffer.append(ReportTags.headerPreClose);
			//write the column name line
			htmlBuffer.append(buildHeaderRow(rpi,groupedFields));
			htmlBuffer.append(ReportTags.detailOpen);
 		}
		String row = formatRow(resultSet, decimalPlaces, printTotal, hasSummary, reportGrandTotal);
		htmlBuffer.append(ReportTags.rowOpen + row + ReportTags.rowClose + ReportPrinter2.NEWLINE);

		++ rownumOnPage;
		countInGroup++;

		// close a page
		if(pageSize <= rownumOnPage || resultSet.isLast() || resultSet.isAfterLast()) {
			rownumOnReport++;
			countInPage += countInGroup;
			rownumOnPage = 0;
			htmlBuffer.append(ReportTags.detailClose);
			//display page total if necessary
			if (printTotal) {
				String grandRow = buildTotalRow(countInGroup, decimalPlaces, columnNames, widths, alignments);
				htmlBuffer.append(grandRow);
				// prepare it if we have more totals to show
				rollPageTotals();
			}
			else {
				//write final double line
				htmlBuffer.append(line);
			}
			countInGroup = 0;
			if (! resultSet.isLast()) {
				htmlBuffer.append(ReportTags.footerPreOpen);
				htmlBuffer.append(footer);
				htmlBuffer.append(ReportTags.footerPreClose);
				htmlBuffer.append(ReportTags.pageClose);
			}
		} else {
			if (separatorFlag.equalsIgnoreCase("B")) {
		   		htmlBuffer.append(dashLine);
			}
		}

		// all data has been collected until rows limit, start output using out.print()
		out.print(htmlBuffer.toString());
		htmlBuffer.delete(0, htmlBuffer.length());
	}
}

private String formatRow(RowSet resultSet, int decimalPlaces, boolean printTotal, boolean hasSummary, boolean reportGrandTotal)
	throws SQLException
{
	StringBuffer rowBuf = new StringBuffer();
	String contents = "";
	int width = 0;
	String align = "";
	String format="";
	int idx = 1;
	// idx runs one ahead of i because JDBC columns are 1-based. Headers are matched to result
	// columns by position.
	for (int i=0;i<headers.size();i++) {
		// get the column value
		contents = resultSet.getString(idx);
		
		// With page totals on, values are added to pageSums. With them off, values go straight to
		// grandSums below. The two branches never both apply to the same value.
		if (printTotal && hasSummary && pageSums != null) {
			String hdgData = (String) columnNames.get(i);
			if (pageSums.containsKey(hdgData)) {
				double valBuf = parseDoubleOrZero(contents); //parse to Double
				double addVal = ((Double) pageSums.get(hdgData)).doubleValue(); //perform sum
				pageSums.put(hdgData, new Double(valBuf + addVal)); //set back to pageSums
			}
		}
		if (!printTotal && reportGrandTotal && hasSummary && grandSums != null) {
			String hdgData = (String) columnNames.get(i);
			if (grandSums.containsKey(hdgData)) {
				double valBuf = parseDoubleOrZero(contents); //parse to Double
				double addVal = ((Double) grandSums.get(hdgData)).doubleValue(); //perform sum
				grandSums.put(hdgData, new Double(valBuf + addVal)); //set back to grandSums
			}
		}
		width = ((Integer) widths.get(i)).intValue();
		align = (String)alignments.get(i);
		// format of column, for formatting number purpose (decimal)
		format = (String)formats.get(i);
		// Blank or null values skip number and date formatting. Non-numeric text in a float or
		// double column makes Double.parseDouble throw NumberFormatException.
		if(contents != null && contents.trim().length() > 0) {
			if (format.equalsIgnoreCase("float") || format.equalsIgnoreCase("double")) {
				contents = formatAmount(Double.parseDouble(contents), decimalPlaces);
			}
		}
		if(contents != null && contents.trim().length() > 0) {
			// Date columns are read again with getDate so that dateFormat is applied to the date
			// value rather than its string form.
			if (format.equalsIgnoreCase("date")) {
				contents = DateUtil.formatDate(resultSet.getDate(idx), dateFormat);
			}
		}

		//display cell content according to REPORT_USING_GRID value
		contents = formatCellValue(contents, width, align, false, separatorFlag);
		int cellPercentage = percent(width, lineWidth);
		String cellHTML =
			ReportTags.tableCellWithWidth(cellPercentage, align) + contents + "</td>";
		rowBuf.append(wrapRow(i,cellHTML));
		++idx;
	}
	return rowBuf.toString();
}
private String formatDetailRow(RowSet resultSet, int decimalPlaces, boolean printTotal, boolean hasSummary, boolean reportGrandTotal)
	throws SQLException
{
	int idx = 1;
	String contents = "";
	String format = "";
	int width = 0;
	String align = "";
	StringBuffer rowBuf = new StringBuffer();
	// headers2 leaves out the group-by columns, and so does columnNames3 unless the formats
	// cover every column of both sets.
	boolean byName = columnNames3.size() == headers2.size();
	// widths2, alignments2, formats2 and headers2 are read at the same index, so each needs at
	// least as many entries as columnNames3.
	for (int i=0; i<columnNames3.size(); i++) {
		if (byName)
			idx = resultSet.findColumn((String) headers2.get(i));
		// get the column value
		contents = resultSet.getString(idx);
		if (printTotal && hasSummary && pageSums != null) {
			String hdgData = (String) headers2.get(i);
			if (pageSums.containsKey(hdgData)) {
				double valBuf = parseDoubleOrZero(contents); //parse to Double
				double addVal = ((Double) pageSums.get(hdgData)).doubleValue(); //perform sum
				pageSums.put(hdgData, new Double(valBuf + addVal)); //set back to pageSums
			}
		}
		else if (!printTotal && reportGrandTotal && hasSummary && grandSums != null) {
			String hdgData = (String) headers2.get(i);
			if (grandSums.containsKey(hdgData)) {
				double valBuf = parseDoubleOrZero(contents); //parse to Double
				double addVal = ((Double) grandSums.get(hdgData)).doubleValue(); //perform sum
				grandSums.put(hdgData, new Double(valBuf + addVal)); //set back to grandSums
			}
		}

	   //get the column width and justification from detail line parameters
		width =	((Integer) widths2.get(i)).intValue();
		align = (String) alignments2.get(i);
		format = (String)formats2.get(i);

		// display the formatted amount
		if(contents != null && contents.trim().length() > 0) {
			if (format.equalsIgnoreCase("float") || format.equalsIgnoreCase("double")) {
				contents = formatAmount(Double.parseDouble(contents), decimalPlaces);
			}
		}
		if(contents != null && contents.trim().length() > 0) {
			if (format.equalsIgnoreCase("date")) {
				contents = DateUtil.formatDate(resultSet.getDate(idx), dateFormat);
			}
		}

		//display cell content according to REPORT_USING_GRID value
		contents = formatCellValue(contents, width, align, false, separatorFlag);
		// Second-section cells are sized as a share of totalWidth, while first-section cells use
		// lineWidth.
		int cellPercentage = percent(width, totalWidth);
		String cellHTML =
			ReportTags.tableCellWithWidth(cellPercentage, align) + contents + "</td>";
		rowBuf.append(cellHtml(i,cellHTML));
		++idx;
	}
	return rowBuf.toString();
}
/**
* Build a horizontally aligned page total line to be displayed in current output file.
* <code>countColumns</code> describe which columns contain counts.
*
* @param grandCount long value shown in count columns
* @param decimalPlaces int integer of decimalPlaces to be formatted
* @param hdgCol column names of the section
* @param wdt column widths of the section
* @param aln column alignments of the section
* @return String horizontally aligned total line as an output for current page
*/
private String buildTotalRow(long grandCount,
								int decimalPlaces,
								ArrayList hdgCol,
								ArrayList wdt,
								ArrayList aln
								)
{
	StringBuffer lineBuf = new StringBuffer();
	String contents = "";
	// The opening total tag goes straight into htmlBuffer, not into the returned text, so the
	// caller must append the result to htmlBuffer before anything else is added there.
	htmlBuffer.append(ReportTags.totalOpen);
	String line =  ReportPrinter2.NEWLINE + repeatChar(lineWidth, '=') + ReportPrinter2.NEWLINE;
	// ArrayList.equals compares the lists element by element. The second-section layout is chosen
	// whenever hdgCol holds the same names as headers2, not only when it is the same list.
	boolean secondSection = hdgCol.equals(headers2);
	if (secondSection) {
		line =  ReportPrinter2.NEWLINE + repeatChar(totalWidth, '=') + ReportPrinter2.NEWLINE;
	}
	lineBuf.append(line);
	lineBuf.append(ReportTags.rowOpen);

	for (int i=0;i<hdgCol.size();i++) {
		contents = "";
		String hdgData = (String) hdgCol.get(i);
		//get column format value(decimal, integer, etc)
		if (this.pageSums!=null && pageSums.containsKey(hdgData)) {
			// Integer sums are truncated by longValue, so 12.9 shows as 12.
			if (((String)(secondSection ? formats2 : formats).get(i)).equalsIgnoreCase("integer")) {
				//truncate integer sums to whole numbers
				contents += formatAmount(((Double) pageSums.get(hdgData)).longValue(), decimalPlaces);
			} else {
				//format decimal sums to Double value
				contents += formatAmount(((Double) pageSums.get(hdgData)).doubleValue(), decimalPlaces);
			}
		} else
		// count columns display as count i.e. no cents
		if (countColumns.contains(hdgData)) {
			contents +=	grandCount;
		}
		if(i==0){
			// The label is put in front of whatever the first column holds; a count of 7 shows as
			// the label followed by " :7".
			contents = TextUtil.getLocalizedLabel("total") + " :" + contents; //total :
		}
		int width =((Integer) wdt.get(i)).intValue();
		String align = ((String) aln.get(i));

		contents = formatCellValue(contents, width, align, false, separatorFlag);
		int cellPercentage = percent(width, secondSection ? totalWidth : lineWidth);
		String cellHTML =
			ReportTags.tableCellWithWidth(cellPercentage, align) + contents + "</td>";
		if (secondSection){
			lineBuf.append(cellHtml(i,cellHTML));
		}
		else{
			lineBuf.append(wrapRow(i,cellHTML));
		}
	}

	lineBuf.append(ReportTags.rowClose);
	lineBuf.append(line);
	lineBuf.append(ReportTags.totalClose);
	return lineBuf.toString();
}



/**
 * Formats the grand total row at the 1st section of report
 */
 private String buildGrossTotalRow(long grossCount, int decimalPlaces) {

	StringBuffer lineBuf = new StringBuffer();
	String line = ReportPrinter2.NEWLINE + repeatChar(lineWidth, '=') + ReportPrinter2.NEWLINE;
	String contents = "";
	lineBuf.append(ReportTags.totalOpen);
	lineBuf.append(ReportTags.rowOpen);
	for (int i=0;i<columnNames.size();i++) {
		contents = "";
		String hdgData = (String) columnNames.get(i);
		if (this.grandSums!=null && grandSums.containsKey(hdgData)) {
			if (((String)formats.get(i)).equalsIgnoreCase("integer")) {
				//format integer sums to Long value
				contents += formatLongAmount(((Double) grandSums.get(hdgData)).longValue());
			} else {
				//format decimal sums to Double value
				contents += formatAmount(((Double) grandSums.get(hdgData)).doubleValue(), decimalPlaces);
			}
		} else
		// count column display as count i.e. no cents
		if (countColumns.contains(hdgData)) {
			contents +=	grossCount;
		}
		if(i==0){
			contents = TextUtil.getLocalizedLabel("gross") + " :" + contents; //gross :
		}
		int width =((Integer) widths.get(i)).intValue();
		String align = ((String) alignments.get(i));

		contents = formatCellValue(contents, width, align, false, separatorFlag);
		int cellPercentage = percent(width, lineWidth);
		String headerCellHTML =
			ReportTags.tableCellWithWidth(cellPercentage, align) + contents + "</td>";
		lineBuf.append(wrapRow(i,headerCellHTML));
	}
	lineBuf.append(ReportTags.rowClose);
	lineBuf.append(line);
	lineBuf.append(ReportTags.totalClose);
	return lineBuf.toString();

}
/**
 * Formats the grand total row at the 2nd section of report
 */
 private String buildGrossTotalDetailRow(long grossCount, int decimalPlaces) {

	StringBuffer lineBuf = new StringBuffer();
	// The opening total tag goes straight into htmlBuffer, not into the returned text, so the
	// caller must append the result to htmlBuffer before anything else is added there.
	htmlBuffer.append(ReportTags.totalOpen);
	String line =  ReportPrinter2.NEWLINE + repeatChar(totalWidth, '=') + ReportPrinter2.NEWLINE;
	String contents = "";
	lineBuf.append(ReportTags.rowOpen);
	for (int i=0;i<headers2.size();i++) {
		contents = "";
		String hdgData = (String) headers2.get(i);
		if (this.grandSums!=null && grandSums.containsKey(hdgData)) {
			if (((String)formats2.get(i)).equalsIgnoreCase("integer")) {
				//format integer sums to Long value
				contents += formatLongAmount(((Double) grandSums.get(hdgData)).longValue());
			} else {
				//format decimal sums to Double value
				contents += formatAmount(((Double) grandSums.get(hdgData)).doubleValue(), decimalPlaces);
			}
		} else
		// count column display as count i.e. no cents
		if (countColumns.contains(hdgData)) {
			contents +=	grossCount;
		}
		if(i==0){
			// Here the first column shows only the label and drops any sum or count it would hold.
			contents = TextUtil.getLocalizedLabel("gross") + " :" ; //gross
		}
		int width =((Integer) widths2.get(i)).intValue();
		String align = ((String) alignments2.get(i));

		contents = formatCellValue(contents, width, align, false, separatorFlag);
		int cellPercentage = percent(width, totalWidth);
		String headerCellHTML =
			ReportTags.tableCellWithWidth(cellPercentage, align) + contents + "</td>";
		lineBuf.append(cellHtml(i,headerCellHTML));
	}
	lineBuf.append(ReportTags.rowClose);
	lineBuf.append(line);
	lineBuf.append(ReportTags.totalClose);
	return lineBuf.toString();

}

private String buildHeaderRow(ReportParamInfo rpi,ArrayList groupedFields){
	StringBuffer lineBuf = new StringBuffer();
	lineBuf.append(ReportTags.columnNamesOpen);
	String line = repeatChar(lineWidth, '=') + ReportPrinter2.NEWLINE;
	// combineTitles is kept in a field because buildTable reads it.
	combineTitles = rpi.getReportCombineTitle();

	if (combineTitles!=null){
		//write the first section of column header if there is
		lineBuf.append(buildTable(groupedFields,false));
		lineBuf.append(buildDashes(lineWidth) + ReportPrinter2.NEWLINE);
	} else {
		lineBuf.append(line);
	}	

	lineBuf.append(ReportTags.rowOpen);
	String contents = "";
	// There is one string per header line. A column name "Net#Amount" makes two lines, and the
	// longest configured name sets the count.
	String[] singleContents = new String[countColumnLines(rpi)];
	for (int i=0; i<singleContents.length; i++) singleContents[i] = "";
	int width=0;
	String align = "";
	for (int i=0;i<headers.size();i++) {
		contents = "";
		width =((Integer) widths.get(i)).intValue();
		// perform padding to left, right or both to this column
		align = ((String) alignments.get(i));
		//check number of column contents and compare with max no of lines
		if(headers.get(i) instanceof String[]){
			String[] cellContent = (String[]) headers.get(i);
			for (int j=0; j<singleContents.length; j++){
				String headerCellHTML = "";
				if (cellContent.length >= j+1 && cellContent[j] != null && !cellContent[j].equals("")){
					contents = cellContent[j];
					contents = formatCellValue(contents, width, align, false, separatorFlag);
					headerCellHTML = wrapRow(j, contents);
				}else{
					contents = "";
					contents = formatCellValue(contents, width, align, false, separatorFlag);
					headerCellHTML = wrapRow(j, contents);
				}
				int cellPercentage = percent(width, lineWidth);
				headerCellHTML =
					ReportTags.tableCellWithWidth(cellPercentage, align) + headerCellHTML + "</td>";
				singleContents[j] += headerCellHTML;
			}
		}else{
			//display cell content according to REPORT_USING_GRID value
			contents = formatCellValue((String) headers.get(i), width, align, false, separatorFlag);
			int cellPercentage = percent(width, lineWidth);
			String headerCellHTML =
				ReportTags.tableCellWithWidth(cellPercentage, align) + contents + "</td>";
			lineBuf.append(wrapRow(i,headerCellHTML));
		}
	}
	if(singleContents!=null && singleContents.length>0){
		for (int i=0; i<singleContents.length; i++){
			lineBuf.append(singleContents[i] + ReportPrinter2.NEWLINE);
		}
	}else{
		lineBuf.append(ReportPrinter2.NEWLINE);
	}
	lineBuf.append(ReportTags.rowClose);
	lineBuf.append(line);
	lineBuf.append(ReportTags.columnNamesClose);

	return lineBuf.toString();
}


private int countColumnLines(ReportParamInfo rpi){
	int colLines = 0;
	ReportFormatGen[] rfa = rpi.getReportFormatGen();
	for(int i=0; rfa != null && i<rfa.length; i++){
		String[] tempStr = new String[0];
		// Null or empty configured names count as zero lines, so the result is 0 when no name is
		// set.
		if(rfa[i].getReportColumnName()!=null && !rfa[i].getReportColumnName().equalsIgnoreCase("")){
			tempStr = rfa[i].getReportColumnName().split("#");
		}
		if(colLines<tempStr.length) colLines = tempStr.length;
	}
	return colLines;
}


/**
 * Builds the column header lines of the second report section.
 *
 * @param rpi ReportParamInfo object containing report parameters
 * @return String containing the formatted column header for current output file
 */
public String buildDetailHeader(ReportParamInfo rpi) {
	StringBuffer lineBuf = new StringBuffer();
	lineBuf.append(ReportTags.columnNamesOpen);
	String line = repeatChar(totalWidth, '=') + ReportPrinter2.NEWLINE;
	lineBuf.append(line);
	lineBuf.append(ReportTags.rowOpen);
	int width=0;
	String align = "";
	String contents = "";
	String[] singleContents = new String[countColumnLines(rpi)];
	for (int i=0; i<singleContents.length; i++) singleContents[i] = "";
	for (int i=0; i<columnNames3.size(); i++) {
		contents = "";
		width =	((Integer) widths2.get(i)).intValue();
		// perform padding to left, right or both to this column
		align =	(String) alignments2.get(i);
		//multi-line column names are collected line by line
		if(columnNames3.get(i) instanceof String[]){
			String[] cellContent = (String[]) columnNames3.get(i);
			for (int j=0; j<singleContents.length; j++){
				String headerCellHTML = "";
				if (cellContent.length >= j+1 && cellContent[j] != null && !cellContent[j].equals("")){
					contents = cellContent[j];
					contents = formatCellValue(contents, width, align, false, separatorFlag);
					headerCellHTML = cellHtml(j, contents);
				}else{
					contents = "";
					contents = formatCellValue(contents, width, align, false, separatorFlag);
					headerCellHTML = cellHtml(j, contents);
				}
				singleContents[j] += headerCellHTML;
			}
		}else{
			//display cell content according to REPORT_USING_GRID value
			contents = formatCellValue(
						(String) columnNames3.get(i),
						width, align, false, separatorFlag);
			int cellPercentage = percent(width, totalWidth);
			String headerCellHTML =
				ReportTags.tableCellWithWidth(cellPercentage, align) + contents + "</td>";
			lineBuf.append(cellHtml(i,headerCellHTML));
		}
	}
	if(singleContents!=null && singleContents.length>0){
		for (int i=0; i<singleContents.length; i++){
			lineBuf.append(singleContents[i] + ReportPrinter2.NEWLINE);
		}
	}else{
		lineBuf.append(ReportPrinter2.NEWLINE);
	}
	lineBuf.append(ReportTags.rowClose);
	lineBuf.append(line);
	lineBuf.append(ReportTags.columnNamesClose);
	return lineBuf.toString();
}

private String padTitle(String title, int padLen) {
	// Shorter titles are centred to padLen; longer ones are cut to it, so padLen 10 turns
	// "Quarterly Summary" into "Quarterly ".
	if (padLen > title.length()) {
		return TextUtil.midPad(title, ' ', padLen);
	} else {
		return title.substring(0, padLen);
	}
}


public void rollOverGroupTotals() {
	for (int i=0;i<headers2.size();i++) {
		String hdgData = (String) headers2.get(i);
		if (pageSums != null && pageSums.containsKey(hdgData)) {
			double valBuf = ((Double) pageSums.get(hdgData)).doubleValue();
			// grandSums must already hold every key found in pageSums. After the move the page sum
			// restarts at 0; for example, a page sum of 30.5 and a grand sum of 100 give a grand
			// sum of 130.5.
			double addVal = ((Double) grandSums.get(hdgData)).doubleValue();
			pageSums.put(hdgData, new Double(0));
			grandSums.put(hdgData, new Double(valBuf + addVal));
		}
	}
}

public void prepareColumns(
	ResultSetMetaData rsmd1,
	ResultSetMetaData rsmd2,
	ReportFormatGen[] formatGen,
	ArrayList groupedFields) throws SQLException
{
	ResultSetMetaData rsmdHeaderData = rsmd1;
	ResultSetMetaData rsmdDetailData = rsmd2;
	int lengthHeaderData = rsmdHeaderData.getColumnCount();
	int lengthDetailData = rsmdDetailData.getColumnCount();
	//collect column names
	collectColumnNames(rsmdHeaderData);
	constructHeaders(rsmdDetailData, groupedFields);
	setWriter(new HashNewlineConverter());
	setPager(new HashNewlineFormatter());
	// If the configuration covers both row sets, it is used for all columns. If it covers only the
	// first row set, detail columns come from metadata; otherwise defaults come from metadata.
	// With 3 and 4 columns, a formatGen of length 7 takes the first branch and length 3 the
	// second.
	if (formatGen != null &&
		lengthDetailData + lengthHeaderData == formatGen.length) {
		constructFormat(formatGen, lengthHeaderData);
	}
	else if ((formatGen != null) &&
		(lengthHeaderData == formatGen.length)) {
		constructFormat(formatGen, lengthHeaderData);
		constructFormat(rsmdDetailData, groupedFields);
	}
	else {
		addDefaultColumns(rsmdHeaderData);
		constructFormat(rsmdDetailData, groupedFields);
	}
}

public String buildTable(ArrayList groupedFields, boolean countHeader){
	StringBuffer headerLine = new StringBuffer();

	if (countHeader){
		// A rule spanning both sections is as wide as their two widths added together.
		headerLine.append(repeatChar(lineWidth + totalWidth, '=') + ReportPrinter2.NEWLINE);
	}else{
		headerLine.append(repeatChar(lineWidth, '=') + ReportPrinter2.NEWLINE);
	}
	ArrayList widthsArray = new ArrayList();
	ArrayList leftMarginArray = new ArrayList();
	ArrayList rightMarginArray = new ArrayList();
	for(int i=0; i<columnNames.size();i++){
		// Grouped fields get zero width and zero margins, so they add nothing to a combined
		// title's span.
		if(groupedFields.contains((String) columnNames.get(i))){
			widthsArray.add(new Integer(0));
			leftMarginArray.add(new Integer(0));
			rightMarginArray.add(new Integer(0));
		}else{
			widthsArray.add((Integer) widths.get(i));
			leftMarginArray.add((Integer)leftMargins.get(i));
			rightMarginArray.add((Integer)rightMargins.get(i));
		}
	}
	// This is the number of first-section columns; serial numbers below are compared with it to
	// find where that section's titles end.
	int headerDetLeMa = widthsArray.size();
	
	if(countHeader){
		for(int i=0; i<headers2.size();i++){
			if(groupedFields.contains((String) headers2.get(i))){
				widthsArray.add(new Integer(0));
				leftMarginArray.add(new Integer(0));
				rightMarginArray.add(new Integer(0));
			}else{
				widthsArray.add((Integer) widths2.get(i));
				leftMarginArray.add((Integer)leftMargins3.get(i));
				rightMarginArray.add((Integer)rightMargins3.get(i));
			}

		}
	}

	// The text up to a title that ends the first section, once such a title is found.
	String savedLine = null;
	for (int j=0;j<combineTitles.length;j++){
		String[] comSerialNoArray = (combineTitles[j].getReportComSerialNo()).split(",");
		if (comSerialNoArray.length>1){
			//section with one-or-many columns-combine-into-single-title
			int comWidth = spanWidth(widthsArray,leftMarginArray,rightMarginArray,comSerialNoArray);
			headerLine.append(alignText(combineTitles[j].getTitle(),comWidth,"mid"));
			if(isSeparatorOn()) headerLine.append("|");
			// Serial numbers are 1-based column positions. A title ending at the last
			// first-section column completes that section, so the text built so far moves to
			// savedLine and headerLine restarts for the second section. For example, with 3
			// first-section columns a title on "2,3" ends here. A non-numeric last serial makes
			// parseInt throw NumberFormatException.
			if(Integer.parseInt(comSerialNoArray[comSerialNoArray.length-1].trim())==headerDetLeMa){
				//header section is finished here, assign headerLine to savedLine, reinitialize headerLine.
				savedLine = headerLine.toString();
				headerLine.delete(0, headerLine.length());
			}
		}else{
			//section of single column excluding first part of detail line
			String singleSpace = "";
			int colNum = 0;
			try{
					colNum = Integer.parseInt(comSerialNoArray[0].trim());
			}catch(NumberFormatException e){
				// A non-numeric single serial number ends the whole table with an empty string.
				return "";
			}
			colNum = colNum-1;
			if(widthsArray.size()>colNum) singleSpace = buildSpaces((Integer)widthsArray.get(colNum));
			headerLine.append(widthsArray.size()>colNum ? padLine(intAt(leftMarginArray,colNum), singleSpace, intAt(rightMarginArray,colNum), separatorFlag) : padLine(0, singleSpace, 0, separatorFlag));
		}
	}
	// The text moved into savedLine, or else the whole line built here, is returned.
	if (savedLine == null) savedLine = headerLine.toString();
	return savedLine + ReportPrinter2.NEWLINE;
}

}
