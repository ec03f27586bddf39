/*
 * Renders a text report from two row sets into a PrintWriter. buildReport lays out the columns of
 * both sets from their metadata and format entries. It then streams the primary rows page by page,
 * an optional grand total, and the secondary rows with their own heading and paging. A second
 * grand total follows, then the footer and a form feed. The row and total builders share the
 * inherited page sums (sumCurrentValues), the running sums (sumTotalValues) and reportBuffer,
 * which both row loops print and empty after every row. setupColumns must run before anything that
 * reads the column lists or the '#'-to-line-break handlers it installs, and the primary loop must
 * finish before the secondary one, since both write through the same buffer and writer.
 */
package unnamed;

import dm.common.DateUtil;
import dm.common.TextUtil;
import dm.persist.reports.ReportFormatGen;
import dm.persist.reports.ReportParamInfo;

import java.io.PrintWriter;
import java.sql.Date;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.sql.RowSet;

public class ReportTextWriter extends ReportTableBuilder {

	/**
	 * Opened by createWriter at the start of buildReport; both row loops print into it directly,
	 * and buildReport closes it at the end.
	 */
	public PrintWriter printWriter = null;

	/**
	 * Pending text that the row loops print and empty after each row, so text appended between
	 * loops (report header, gross totals) comes out with the next printed row or at the final
	 * print in buildReport.
	 */
	public StringBuffer reportBuffer = null;

	/**
	 * Pattern handed to DateUtil.formatDate for 'date' columns; buildReport sets it from the
	 * report parameters before any row is formatted.
	 */
	public String dateFormat = null;
	
	/**
	 * rs supplies the primary table and rs2 the secondary table; both must be scrollable, because
	 * the code jumps to last() to count rows and back with beforeFirst().
	 */
	public void buildReport(RowSet rs, RowSet rs2, RowSet rs3,
			ReportParamInfo reportParams) {
		printWriter = createWriter(reportParams);

		// A per-page count of zero or less in the parameters leaves the inherited recordsPerPage
		// unchanged.
		if (reportParams.getReportParameters().getReportPerPageRecord() > 0) {
			this.recordsPerPage = reportParams
					.getReportParameters().getReportPerPageRecord();
		}
		// Group-by names arrive as '#'-separated groups of comma-separated names and are flattened
		// into one list, e.g. "a,b#c" gives [a, b, c].
		ArrayList groupBys = new ArrayList();
		String gb = reportParams.getReportSql().getReportGroupBy();
		String[] groupBysArrays = gb.split("#");
		for (int k = 0; k < groupBysArrays.length; k++) {
			String[] temp = groupBysArrays[k].split(",");
			for (int j = 0; j < temp.length; j++) {
				groupBys.add(temp[j]);
			}
		}
		// gridFlag goes to every formatCellByGrid call, and the value "B" also draws a dashed rule
		// between rows on the same page.
		gridFlag = reportParams.getReportSql().getReportUsingGrid();
		try {
			ResultSetMetaData rm = rs.getMetaData();
			ResultSetMetaData rm2 = rs2.getMetaData();
			// Must come before everything below, because it fills the column lists and installs
			// the handlers that format the header and footer.
			setupColumns(rm, rm2, reportParams.getReportFormatGen(), groupBys);

			// first() both tests for a row and moves onto it; with no primary rows only "No
			// Records" is printed, and the sets are closed only when the report is not viewed as
			// HTML.
			if (rs == null || (!rs.first())) {
				printWriter.print("No Records");
				if (!reportParams.isViewReportInHTML()) {
					rs.close();
					rs2.close();
				}
				return;
			}

			setRecordsPerPage(reportParams);
			// Moving to the last row makes getRow() return the row count, e.g. 120 primary and 30
			// secondary rows give recordCount 120 and a page count computed from 150.
			rs.last();
			rs2.last();
			long recordCount = rs.getRow();
			computePageCount(rs.getRow() + rs2.getRow());
			// The print offset is derived from the wider of the two table widths.
			int maxLW = (lineWidth > lineWidth2) ? lineWidth : lineWidth2;
			setPrintOffset(maxLW);
			rs.beforeFirst();
			reportBuffer = new StringBuffer();
			String str3 = reportParams.getReportSql().getReportHeader();
			// The configured header passes through formatHandler, which turns each '#' into a line
			// break; it waits in the buffer and is printed with the first primary row.
			reportBuffer.append(formatHandler.formatText(str3)
					+ ReportPrinter2.NEWLINE);

			// Page header and footer are built once here and reused on every page of both tables.
			headerText = buildHeader(reportParams);
			footerText = buildPageFooter(reportParams);
			int total_decimal_digits = reportParams.getDecimalPlaces();
			boolean grossTotalFlag = reportParams.getReportSql()
					.isReportGrandTotal();
			// With printTotalFlag, rows add into per-page sums and each page ends with a total
			// row; without it, summed values go straight into the grand totals.
			this.printTotalFlag = isPrintTotal(reportParams);
			this.summaryFlag = hasSummary(reportParams);

			// Must run before the row loops, because formatRow and formatSecondaryRow only add to
			// sum keys that already exist.
			collectSumColumns(reportParams.getReportSql()
					.getReportSummaryParameter(), grossTotalFlag, printTotalFlag);
			this.dateFormat = reportParams.getDateFormat();

			printPrimaryRows(rs, reportParams, groupBys);
			// *** Close primary result set here, if not in html-viewer-mode
			if (!reportParams.isViewReportInHTML()) {
				rs.close();
			}

			//print grosstotal of primary rows
			if (grossTotalFlag) {
				// recordCount, the primary row count, fills the count columns of this row; the
				// text stays in the buffer until the first secondary row is printed, or until the
				// final print if rs2 has no rows.
				String grossTotalStr = formatGrossTotal(recordCount,
						total_decimal_digits);
				reportBuffer.append(grossTotalStr);
			}

			// *** Reset cursor and then print secondary rows
			rs2.beforeFirst();
			this.printSecondaryRows(rs2, reportParams);
			// *** Close secondary result set here, if not in html-viewer-mode
			if (!reportParams.isViewReportInHTML()) {
				rs2.close();
			}
			//print grosstotal of secondary rows
			if (grossTotalFlag) {
				// This gross row also receives recordCount, the primary row count.
				String grossTotalStr = formatSecondaryGrossTotal(recordCount,
						total_decimal_digits);
				reportBuffer.append(grossTotalStr);
			}
			reportBuffer.append(footerText);
			// The footer text passes through contextHandler, which also turns '#' into line
			// breaks, and a form feed ends the report.
			String str = reportParams.getReportSql()
					.getReportFooter();
			reportBuffer.append(contextHandler.formatText(str)
					+ ReportPrinter2.NEWLINE);
			reportBuffer.append('\f');

			// Prints whatever the loops left in the buffer, such as the gross total and footer;
			// the finally block closes the writer again, which a PrintWriter treats as a no-op.
			printWriter.print(reportBuffer.toString());
			printWriter.close();

		} catch (SQLException ex) {
			// SQL errors go to the inherited handler instead of propagating, and the writer is
			// still closed afterwards.
			handleSqlException(ex);
		} finally {
			printWriter.close();
		}

	}

	/**
	 * Writes the rows of the secondary result set page by page.
	 */
	private void printSecondaryRows(RowSet rs2, ReportParamInfo reportParams)
			throws SQLException {
		String rowString;

		// rowCounter counts rows on the current page and returns to 0 at each page break, which
		// makes the next row start a new heading.
		long rowCounter = 0;
		long pageCounter = 1;
		long groupTotalRows = 0;
		long totalRows = 0;
		String lineL2 = repeatChar(lineWidth2, '=') + ReportPrinter2.NEWLINE;
		String hr = repeatChar(lineWidth2, '-') + ReportPrinter2.NEWLINE;

		int totalDecimlaDigits = reportParams.getDecimalPlaces();
		boolean grossTotalFlag = reportParams.getReportSql()
				.isReportGrandTotal();

		while (rs2.next()) {
			if (rowCounter == 0) {
				// Only when the report title has more than one '#'-separated part is its last part
				// printed above the secondary table, fitted to its width, e.g. "Sales#Returns"
				// prints "Returns".
				String[] temp = reportParams.getReportSql()
						.getReportTitle().split("#");
				if (temp.length > 1 && temp[temp.length - 1] != null)
					reportBuffer.append(ReportPrinter2.NEWLINE
							+ ReportPrinter2.NEWLINE
							+ padOrTruncate(temp[temp.length - 1], lineWidth2));
				else {
					reportBuffer.append(ReportPrinter2.NEWLINE);
				}
				reportBuffer.append(ReportPrinter2.NEWLINE
						+ buildSecondaryHeader(reportParams));

			}
			rowString = formatSecondaryRow(rs2, totalDecimlaDigits, printTotalFlag,
					summaryFlag, grossTotalFlag);

			rowCounter++;
			groupTotalRows++;
			reportBuffer.append(rowString + ReportPrinter2.NEWLINE);
			// A page ends when it holds recordsPerPage rows or the set has no more rows; with 50
			// per page, the 50th row makes 50 > 50 false and breaks the page.
			if (!(recordsPerPage > rowCounter) || rs2.isLast()
					|| rs2.isAfterLast()) {
				pageCounter++;
				totalRows = totalRows + groupTotalRows;
				rowCounter = 0;
				// formatTotalRow must read the page sums before accumulateGroupTotals folds them
				// into the running totals and resets them to 0; in the other order, summed columns
				// would print zeros.
				if (printTotalFlag) {
					rowString = formatTotalRow(groupTotalRows,
							totalDecimlaDigits, this.columnNames2, this.textSizes, this.alignments);
					reportBuffer.append(rowString);
					accumulateGroupTotals();
				}
				else
					reportBuffer.append(lineL2);
				groupTotalRows = 0;

				// The last page gets no footer or form feed here, because buildReport appends the
				// final footer and form feed.
				if (!rs2.isLast()) {
					reportBuffer.append(footerText + '\f');
				}
			} else if (gridFlag.equalsIgnoreCase("B"))
				reportBuffer.append(hr);

			//*** Use print writer
			printWriter.print(reportBuffer.toString());
			// Emptying after every row keeps the buffer down to one row plus its headings and
			// totals.
			reportBuffer.delete(0, reportBuffer.length());

			//Check cancel in every loop
			if (checkCancelled()) {
				logDebug("SubReportNS forcefully cancel");
				// Leaving early skips the remaining rows, but buildReport still appends the
				// secondary gross total and the footer.
				break;
			}
		}

		logDebug("SubReportNS Complete");
	}

	/** Writes the rows of the primary result set page by page. */
	private void printPrimaryRows(RowSet rs, ReportParamInfo reportParams,
			ArrayList groupBys) throws SQLException {
		String rowString;
		long rowCounter = 0;
		long pageCounter = 1;
		long groupTotalRows = 0;
		long totalRows = 0;
		String lineL1 = repeatChar(lineWidth, '=') + ReportPrinter2.NEWLINE;
		String hr = (repeatChar(lineWidth, '-')) + ReportPrinter2.NEWLINE;

		int totalDecimlaDigits = reportParams.getDecimalPlaces();
		boolean grossTotalFlag = reportParams.getReportSql()
				.isReportGrandTotal();

		//Output blank line if no recored found.
		rs.last();
		int rowSize = rs.getRow();
		if (rowSize == 0)
			reportBuffer.append(ReportPrinter2.NEWLINE + lineL1);

		// The rewind is needed because last() moved the cursor and the loop reads rows with
		// next().
		rs.beforeFirst();
		while (rs.next()) {

			// Each page opens with the page header, a page line numbered by pageCounter, the
			// second title and the column header.
			if (rowCounter == 0) {

				reportBuffer.append(headerText);
				String pagestr = buildPageLine(pageCounter);
				reportBuffer.append(pagestr);
				String tmpStr = getTitle2(reportParams, lineWidth);
				reportBuffer.append(tmpStr);

				reportBuffer.append(buildColumnHeader(reportParams, groupBys));

			}
			rowString = formatRow(rs, totalDecimlaDigits, printTotalFlag,
					summaryFlag, grossTotalFlag);

			reportBuffer.append(rowString + ReportPrinter2.NEWLINE);

			rowCounter++;
			groupTotalRows++;
			// Same page-break rule as the secondary loop: a full page or the last row.
			if (!(recordsPerPage > rowCounter) || rs.isLast()
					|| rs.isAfterLast()) {
				pageCounter++;
				totalRows = totalRows + groupTotalRows;
				rowCounter = 0;
				// The page total row is built from the page sums before accumulateSums runs, the
				// same order as in the secondary loop.
				if (printTotalFlag) {
					reportBuffer.append(formatTotalRow(groupTotalRows,
							totalDecimlaDigits, this.columnNames, this
									.columnSizes, this.columnAligns));
					accumulateSums();
				} else
					reportBuffer.append(lineL1);
				groupTotalRows = 0;

				if (!rs.isLast()) {
					reportBuffer.append(footerText + '\f');
				}
			} else if (gridFlag.equalsIgnoreCase("B"))
				reportBuffer.append(hr);

			//*** Use print writer
			printWriter.print(reportBuffer.toString());
			reportBuffer.delete(0, reportBuffer.length());
		}
	}

	/**
	 * Each entry of columnTitles maps to the JDBC column at the same position; a value is summed
	 * first, then reformatted by its type, then padded to the column width.
	 */
	private String formatRow(RowSet rs, int total_decimal_digits,
			boolean groupFlag, boolean hasSummary, boolean grossFlag)
			throws SQLException {
		StringBuffer line = new StringBuffer();
		// jdbc column starts at 1
		int rsColumn = 1;
		String cellContents;
		for (int j = 0; j < columnTitles.size(); j++) {
			cellContents = rs.getString(rsColumn);

			// With page totals, numeric values add into sumCurrentValues, and only for columns
			// already keyed there.
			if (groupFlag && hasSummary && (sumCurrentValues != null)) {
				String key = (String) columnNames.get(j);
				if (sumCurrentValues.containsKey(key)) {
					double amount = parseDoubleOrZero(cellContents);
					amount = amount + ((Double) sumCurrentValues.get(key)).doubleValue();
					sumCurrentValues.put(key, new Double(amount));
				}
			}
			
			// Without page totals but with a grand total, values go straight into sumTotalValues;
			// the groupFlag test keeps a value from being added to both maps.
			if (!groupFlag && grossFlag && hasSummary && (sumTotalValues != null)) {
				String key = (String) columnNames.get(j);
				if (sumTotalValues.containsKey(key)) {
					double amount = parseDoubleOrZero(cellContents);
					amount = amount + ((Double) sumTotalValues.get(key)).doubleValue();
					sumTotalValues.put(key, new Double(amount));
				}
			}

			int columnWidth = ((Integer) columnSizes.get(j)).intValue();

			String cellFormat = (String) columnAligns.get(j);

			String n = (String) columnFormats.get(j);
			// Blank or null cells skip number formatting; otherwise, e.g., "3.14159" is parsed and
			// passed to formatAmount with the report's decimal places.
			if (cellContents != null && cellContents.trim().length() > 0
					&& (n.equalsIgnoreCase("float") || n.equalsIgnoreCase("double"))) {

				double amount = 0;
				amount = Double.parseDouble(cellContents);
				cellContents = formatAmount(amount, total_decimal_digits);
			}
			if (cellContents != null && cellContents.trim().length() > 0
					&& n.equalsIgnoreCase("date")) {
				// Date cells are read again with getDate, so they print in dateFormat rather than
				// in the driver's string form.
				Date parsedDate = rs.getDate(rsColumn);
				cellContents = DateUtil.formatDate(parsedDate,
						this.dateFormat);
			}

			cellContents = formatCellByGrid(cellContents, columnWidth,
					cellFormat, false, gridFlag);

			line.append(buildColumnCell(j, cellContents));
			rsColumn++;
		}
		return line.toString();
	}

	private String formatSecondaryRow(RowSet rs, int total_decimal_digits,
			boolean groupFlag, boolean hasSummary, boolean grossFlag)
			throws SQLException {
		int rsColumn = 1;
		StringBuffer line = new StringBuffer();
		// columnNames2 leaves out the group-by columns, and so does the layout unless the formats
		// cover every column of both sets.
		boolean byName = headerTexts.size() == columnNames2.size();
		// When byName holds, each cell is fetched by column name and the rsColumn increment is
		// overwritten on the next pass; otherwise cells are read by position from 1 upward.
		for (int j = 0; j < headerTexts.size(); j++) {
			if (byName)
				rsColumn = rs.findColumn((String) columnNames2.get(j));
			String cellValue = rs.getString(rsColumn);

			// Unlike formatRow, the two sum branches are joined by else, with the same effect,
			// since groupFlag decides between them.
			if (groupFlag && hasSummary && (sumCurrentValues != null)) {
				String key = (String) columnNames2.get(j);
				if (sumCurrentValues.containsKey(key)) {
					double amount = parseDoubleOrZero(cellValue);
					amount = amount + ((Double) sumCurrentValues.get(key)).doubleValue();
					sumCurrentValues.put(key, new Double(amount));
				}
			}
			else if( !groupFlag && grossFlag && hasSummary && (sumTotalValues != null)){
				String key = (String) columnNames2.get(j);
				if (sumTotalValues.containsKey(key)) {
					double amount = parseDoubleOrZero(cellValue);
					amount = amount + ((Double) sumTotalValues.get(key)).doubleValue();
					sumTotalValues.put(key, new Double(amount));
				}	
			}

			int columnWidth = ((Integer) textSizes.get(j)).intValue();

			String cellFormat = (String) alignments.get(j);
			//scale numeric

			String n = (String) formats.get(j);
			if (cellValue != null
					&& cellValue.trim().length() > 0
					&& (n.equalsIgnoreCase("float") || n
							.equalsIgnoreCase("double"))) {

				double amount = 0;
				amount = Double.parseDouble(cellValue);
				cellValue = formatAmount(amount, total_decimal_digits);
			}

			if (cellValue != null && cellValue.trim().length() > 0
					&& n.equalsIgnoreCase("date")) {
				Date parsedDate = rs.getDate(rsColumn);

				cellValue = DateUtil.formatDate(parsedDate,
						this.dateFormat);
			}

			cellValue = formatCellByGrid(cellValue, columnWidth, cellFormat,
					false, gridFlag);
			line.append(padCell(j, cellValue));
			rsColumn++;
		}
		return line.toString();
	}

	// Builds the group total row for the given columns.
	private String formatTotalRow(long rows, int total_decimal_digits,
			ArrayList columnNames, ArrayList columnWidth, ArrayList columnFormat) {
		StringBuffer retBuffer = new StringBuffer();
		String tmpStr = "";
		String lineL1 = ReportPrinter2.NEWLINE + repeatChar(lineWidth, '=') + ReportPrinter2.NEWLINE;
		// The row counts as secondary when the names list equals columnNames2 by content; that
		// picks the wider rule, the format list and padCell instead of buildColumnCell.
		boolean secondary = columnNames.equals(this.columnNames2);
		if (secondary)
			lineL1 = ReportPrinter2.NEWLINE + repeatChar(lineWidth2, '=') + ReportPrinter2.NEWLINE;
		retBuffer.append(lineL1);

		for (int j = 0; j < columnNames.size(); j++) {
			tmpStr = "";
			String columnName = (String) columnNames.get(j);

			if ((sumCurrentValues != null)
					&& (sumCurrentValues.containsKey(columnName))) {
				String n = (String) (secondary ? formats : columnFormats).get(j);
				// Integer columns drop the fraction with longValue before formatting, e.g. 12.9
				// becomes 12.
				if (n.equalsIgnoreCase("integer"))
					tmpStr = formatAmount(((Double) sumCurrentValues.get(columnName))
									.longValue(), total_decimal_digits);
				else
					tmpStr = formatAmount(((Double) sumCurrentValues.get(columnName))
									.doubleValue(), total_decimal_digits);
			} else {
				// Columns in countColumns that are not summed show the row count, e.g. 50 after a
				// full page of 50 rows.
				if (countColumns.contains(columnName)) {
					tmpStr = tmpStr + rows;
				}
			}
			// The first cell carries the localized label in front of its value, e.g. a count of 50
			// gives the label followed by " :50".
			if (j == 0) {
				tmpStr = TextUtil.getLocalizedLabel("total") + " :" + tmpStr;
			}

			tmpStr = formatCellByGrid(tmpStr, ((Integer) columnWidth.get(j))
							.intValue(), (String) columnFormat.get(j), false,
					gridFlag);
			if (secondary)
				retBuffer.append(padCell(j, tmpStr));
			else
				retBuffer.append(buildColumnCell(j, tmpStr));
		}
		retBuffer.append(lineL1);

		return retBuffer.toString();
	}

	// Builds the grand total row of the primary table.
	private String formatGrossTotal(long rows, int total_decimal_digits) {
		// Reads sumTotalValues, the sums over all rows, and formats integer columns with
		// formatLong instead of formatAmount.
		StringBuffer retBuffer = new StringBuffer();
		String tmpStr = "";
		// Only a closing rule is drawn; unlike formatTotalRow, no rule goes above the row.
		String lineL1 = ReportPrinter2.NEWLINE + repeatChar(lineWidth, '=') + ReportPrinter2.NEWLINE;

		for (int j = 0; j < columnNames.size(); j++) {
			tmpStr = "";
			String columnName = (String) columnNames.get(j);

			if ((sumTotalValues != null)
					&& (sumTotalValues.containsKey(columnName))) {
				String n = (String) columnFormats.get(j);
				if (n.equalsIgnoreCase("integer"))
					tmpStr = formatLong(((Double) sumTotalValues.get(columnName))
									.longValue());
				else
					tmpStr = formatAmount(((Double) sumTotalValues.get(columnName))
									.doubleValue(), total_decimal_digits);

			} else {
				if (countColumns.contains(columnName)) {
					tmpStr = tmpStr + rows;
				}
			}
			if (j == 0) {
				tmpStr = TextUtil.getLocalizedLabel("gross") + " :" + tmpStr;
			}

			tmpStr = formatCellByGrid(tmpStr, ((Integer) columnSizes.get(j))
							.intValue(), (String) columnAligns.get(j), false,
					gridFlag);
			retBuffer.append(buildColumnCell(j, tmpStr));
		}
		retBuffer.append(lineL1);

		return retBuffer.toString();
	}

	// Builds the grand total row of the secondary table.
	private String formatSecondaryGrossTotal(long rows, int total_decimal_digits) {
		StringBuffer retBuffer = new StringBuffer();
		String tmpStr = "";
		String lineL2 = ReportPrinter2.NEWLINE + repeatChar(lineWidth2, '=')
				+ ReportPrinter2.NEWLINE;

		for (int j = 0; j < columnNames2.size(); j++) {
			tmpStr = "";
			String columnName = (String) columnNames2.get(j);

			if ((sumTotalValues != null) && (sumTotalValues.containsKey(columnName))) {
				String n = (String) formats.get(j);
				if (n.equalsIgnoreCase("integer"))
					tmpStr = formatLong(((Double) sumTotalValues.get(columnName))
									.longValue());
				else
					tmpStr = formatAmount(((Double) sumTotalValues.get(columnName))
									.doubleValue(), total_decimal_digits);

			} else {
				if (countColumns.contains(columnName)) {
					tmpStr = tmpStr + rows;
				}
			}
			if (j == 0) {
				// The first cell shows only the label; any sum or row count computed for that
				// column is replaced.
				tmpStr = TextUtil.getLocalizedLabel("gross") + " :";

			}
			tmpStr = formatCellByGrid(tmpStr, ((Integer) textSizes.get(j))
							.intValue(), (String) alignments.get(j), false,
					gridFlag);
			retBuffer.append(padCell(j, tmpStr));
		}
		retBuffer.append(lineL2);

		return retBuffer.toString();
	}

	// Builds the column header block of the primary table.
	private String buildColumnHeader(ReportParamInfo listener, ArrayList groupBys) {
		StringBuffer retBuffer = new StringBuffer();
		String lineL1 = (repeatChar(lineWidth, '=')) + ReportPrinter2.NEWLINE;

		// Stored on the instance because buildCombinedTitle reads combineTitles from there.
		this.combineTitles = listener.getReportCombineTitle();
		if (this.combineTitles != null) {
			retBuffer.append(buildCombinedTitle(groupBys, false));
			retBuffer.append(buildDashes(lineWidth) + ReportPrinter2.NEWLINE);
		} else {
			retBuffer.append(lineL1);
		}
		// nestedTag is the deepest '#' split among the format columns; an array title adds one
		// cell to each of that many lines, blank where the array is shorter or the entry is null
		// or empty.
		int nestedTag = countColumnLevels(listener);
		String[] sArray = new String[nestedTag];
		for (int i = 0; i < sArray.length; i++)
			sArray[i] = "";
		// Plain string titles go straight into the buffer, so they appear ahead of the first level
		// line on the same text line.
		for (int i = 0; i < columnTitles.size(); i++) {
			//header
			String tmpStrm = "";
			int columnWidth = ((Integer) columnSizes.get(i)).intValue();
			String cellFormat = (String) columnAligns.get(i);
			if (columnTitles.get(i) instanceof String[]) {
				String[] temp = (String[]) columnTitles.get(i);
				for (int j = 0; j < nestedTag; j++) {

					if ((temp.length >= (j + 1)) && (temp[j] != null)
							&& (!temp[j].equals(""))) {
						tmpStrm = buildColumnCell(i, formatCellByGrid(temp[j],
								columnWidth, cellFormat, false, gridFlag));
					} else
						tmpStrm = buildColumnCell(i, formatCellByGrid("",
								columnWidth, cellFormat, false, gridFlag));

					sArray[j] = sArray[j] + tmpStrm;
				}
			} else
				retBuffer.append(buildColumnCell(i, formatCellByGrid(
						(String) columnTitles.get(i), columnWidth, cellFormat,
						false, gridFlag)));
		}
		// With no levels (nestedTag 0), the header is just the plain titles ended by one line
		// break.
		if (sArray != null && sArray.length > 0)
			for (int i = 0; i < sArray.length; i++)
				retBuffer.append(sArray[i] + ReportPrinter2.NEWLINE);
		else
			retBuffer.append(ReportPrinter2.NEWLINE);

		retBuffer.append(lineL1);
		return retBuffer.toString();
	}

	// Returns the largest number of '#'-separated header levels over all columns.
	private int countColumnLevels(ReportParamInfo listener) {
		// Null or empty names count as 0 levels, and split drops trailing empties, so "A#B#"
		// counts 2.
		int max = 0;
		ReportFormatGen[] R = listener.getReportFormatGen();
		for (int i = 0; R != null && i < R.length; i++) {
			String[] temp = new String[0];
			if (R[i].getReportColumnName() != null
					&& !R[i].getReportColumnName().equalsIgnoreCase(""))
				temp = R[i].getReportColumnName().split("#");

			if (max < temp.length)
				max = temp.length;

		}
		return max;
	}

	// Builds the column header block of the secondary table.
	public String buildSecondaryHeader(ReportParamInfo listener) {
		// Same layout as buildColumnHeader, but with the secondary lists, padCell and no combined
		// title line.
		StringBuffer retBuffer = new StringBuffer();
		String lineL2 = (repeatChar(lineWidth2, '=')) + ReportPrinter2.NEWLINE;

		retBuffer.append(lineL2);

		// Levels are counted over all the format columns, so this header gets as many level lines
		// as the deepest title among them.
		int nestedTag = countColumnLevels(listener);
		String[] sArray = new String[nestedTag];
		for (int i = 0; i < sArray.length; i++)
			sArray[i] = "";
		for (int i = 0; i < headerTexts.size(); i++) {
			//header
			String tmpStrm;
			int columnWidth = ((Integer) textSizes.get(i)).intValue();
			String cellFormat = (String) alignments.get(i);

			if (headerTexts.get(i) instanceof String[]) {
				String[] temp = (String[]) headerTexts.get(i);
				for (int j = 0; j < nestedTag; j++) {
					if ((temp.length >= (j + 1)) && (temp[j] != null)
							&& (!temp[j].equals(""))) {
						tmpStrm = padCell(i, formatCellByGrid(temp[j],
								columnWidth, cellFormat, false, gridFlag));
					} else
						tmpStrm = padCell(i, formatCellByGrid("", columnWidth,
								cellFormat, false, gridFlag));
					sArray[j] = sArray[j] + tmpStrm;
				}
			} else
				retBuffer.append(padCell(i, formatCellByGrid(
						(String) headerTexts.get(i), columnWidth, cellFormat,
						false, gridFlag)));

		}
		if (sArray != null && sArray.length > 0)
			for (int i = 0; i < sArray.length; i++)
				retBuffer.append(sArray[i] + ReportPrinter2.NEWLINE);
		else
			retBuffer.append(ReportPrinter2.NEWLINE);
		retBuffer.append(lineL2);
		return retBuffer.toString();
	}

	private String padOrTruncate(String text, int displaySize) {
		String tmpStr = "";
		// Shorter text is padded with spaces by TextUtil.midPad to displaySize; longer text is
		// cut, e.g. "Quarterly Returns" at width 9 gives "Quarterly".
		if (displaySize > text.length())
			tmpStr = TextUtil.midPad(text, ' ', displaySize);
		else
			tmpStr = text.substring(0, displaySize);
		return tmpStr;
	}

	public void accumulateGroupTotals() {
		// For each secondary column with a page sum, adds it to the running total and resets the
		// page sum to 0, e.g. a page sum of 120.5 and a total of 300 give 420.5; sumTotalValues
		// must already hold the same key.
		for (int i = 0; i < columnNames2.size(); i++) {
			String n = (String) columnNames2.get(i);
			if ((sumCurrentValues != null) && (sumCurrentValues.containsKey(n))) {
				double d2 = ((Double) sumCurrentValues.get(n)).doubleValue();
				double d3 = ((Double) sumTotalValues.get(n)).doubleValue();
				sumCurrentValues.put(n, new Double(0));
				sumTotalValues.put(n, new Double(d2 + d3));
			}
		}
	}

	public void setupColumns(ResultSetMetaData rm, ResultSetMetaData rm2,
			ReportFormatGen[] formatGen, ArrayList groupBys)
			throws SQLException {
		int numColumns = rm.getColumnCount();
		int numColumns2 = rm2.getColumnCount();
		collectColumnNames(rm);
		collectColumnNames(rm2, groupBys);
		// Both handlers turn each '#' into a line break; buildReport uses formatHandler for the
		// report header and contextHandler for the footer.
		setFormatHandler(new HashNewlineConverter());
		setContextHandler(new HashNewlineFormatter());

		// The count of format entries picks the layout: with 5 primary and 3 secondary columns, 8
		// entries configure both tables, 5 configure only the primary table and leave the
		// secondary one to its metadata, and any other count uses metadata for both.
		if ((formatGen != null) && (numColumns + numColumns2 == formatGen.length)) {
			addFormatColumns(formatGen, numColumns);
		} else if ((formatGen != null) && (numColumns == formatGen.length)) {
			addFormatColumns(formatGen, numColumns);
			computeColumnLayout(rm2, groupBys);
		} else {
			setColumnsFromMetaData(rm);
			computeColumnLayout(rm2, groupBys);
		}
	}

	/**
	 * isRelation widens the top rule over both tables and adds the secondary columns as positions
	 * after the primary ones.
	 */
	public String buildCombinedTitle(ArrayList groupBy, boolean isRelation) {
		StringBuffer retBuffer = new StringBuffer();
		if (isRelation) {
			retBuffer.append(repeatChar((lineWidth + lineWidth2), '=')
					+ ReportPrinter2.NEWLINE);
		} else
			retBuffer.append(repeatChar(lineWidth, '=') + ReportPrinter2.NEWLINE);

		ArrayList tmpSize = new ArrayList();
		ArrayList tmpOption = new ArrayList();
		ArrayList tmpFlag = new ArrayList();

		// Group-by columns get zero width and zero margins, so a span over them adds nothing to
		// its width.
		for (int i = 0; i < columnNames.size(); i++) {
			
			if(groupBy.contains((String)columnNames.get(i))){
				tmpSize.add(new Integer(0)); 
				tmpOption.add(new Integer(0));
				tmpFlag.add(new Integer(0));
				}
			else{	 
			 tmpSize.add(columnSizes.get(i));
			 tmpOption.add(leftMargins.get(i));
			 tmpFlag.add(rightMargins.get(i));
			}	 
		}

		// _size is the number of primary positions; a span whose last position equals it ends at
		// the last primary column.
		int _size = tmpSize.size();
		// saved the position of a index for a relation report.
		

		if (isRelation) {
			for (int i = 0; i < columnNames2.size(); i++) {
				
				if(groupBy.contains((String)columnNames2.get(i))){
					tmpSize.add(new Integer(0)); 
					tmpOption.add(new Integer(0));
					tmpFlag.add(new Integer(0));
					}
				else{	 
				 tmpSize.add(textSizes.get(i));
				 tmpOption.add(leftMargins2.get(i));
				 tmpFlag.add(rightMargins2.get(i));
				}	 
				
			}
		}

		// The text up to a span that closes the primary part, once such a span is found.
		String savedLine = null;
		for (int i = 0; i < combineTitles.length; i++) {
			// Each title lists 1-based positions separated by commas; "2,3" spans columns 2 and 3
			// with the title laid out by padCell's "mid" option, while a single position such as
			// "4" prints a blank cell of column 4's width.
			String[] temp = combineTitles[i].getReportComSerialNo()
					.split(",");
			if (temp.length > 1) {
				
				int tmpLWidth = sumColumnWidths(tmpSize, tmpOption,
						tmpFlag, temp);
				retBuffer.append(padCell(combineTitles[i].getTitle(),
						tmpLWidth, "mid"));
				
				if (isGridEnabled())
					retBuffer.append("|");
				
				// Stashes the line so far and empties the buffer, e.g. with 5 primary columns a
				// span "4,5" triggers this.
				if (Integer.parseInt(temp[temp.length - 1].trim()) == _size) {
					savedLine = retBuffer.toString();
					retBuffer.delete(0, retBuffer.length());
				}
			} else {
				String tmpStr = "";
				int index;
				try {
					index = Integer.parseInt(temp[0].trim()) - 1;
				} catch (NumberFormatException e1) {
					// A non-numeric single position abandons the whole title line.
					return "";
				}

				// An index beyond the collected positions yields an empty cell wrapped with zero
				// margins.
				if (tmpSize.size() > index)
					tmpStr = spaces((Integer) tmpSize.get(index));

				retBuffer.append(tmpSize.size() > index ? wrapColumn(getIntAt(tmpOption, index), tmpStr, getIntAt(tmpFlag, index), gridFlag) : wrapColumn(0, tmpStr, 0, gridFlag));
			}
		}

		// This call returns the text stashed when a span ended at the last primary column, or else
		// the whole line built here.
		if (savedLine == null)
			savedLine = retBuffer.toString();

		return savedLine + ReportPrinter2.NEWLINE;
	}
}
