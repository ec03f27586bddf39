/*
 * Writes a paged plain-text report in which each row of a primary row set is printed beside the
 * rows of a second report row set that share its values in the columns both sets name. buildReport
 * sets up column lists and line widths through setupColumns, then walks the primary rows and asks
 * formatDetailRows for each row's text. formatDetailRows moves the report cursor forward and back,
 * keeps group and page counts in the instance fields, and calls formatPageEnd, which writes
 * subtotals, footers and form feeds. Running sums sit in sumCurrentValues and accumulateSums folds
 * them into sumTotalValues whenever a subtotal closes, feeding the gross total line. Page and
 * column headers come from formatReportHeader, buildPageLine, buildSubTitle and
 * formatColumnHeaders.
 */
package unnamed;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.common.Env;
import dm.common.TextUtil;
import dm.persist.reports.ReportFormatGen;
import dm.persist.reports.ReportParamInfo;

import java.io.PrintWriter;
import java.sql.Date;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;

import javax.sql.RowSet;

/**
 * Column lists, widths and sums come from ReportTableBuilder; the fields below carry paging and
 * grouping state between calls to formatDetailRows and formatPageEnd.
 */
public class ReportPrinter extends ReportTableBuilder {
	/**
	 * Copied from the report parameters before the row loop; formatNewPageHeader formats the
	 * branch date with it on every page after the first.
	 */
	public String dateFormat = "";
	/**
	 * Holds upper-cased names; a column whose upper-cased name is listed is left out of detail
	 * rows, total lines and line width.
	 */
	public ArrayList groupByColumns = new ArrayList(); // use to store column name of group by
	public int decimalPlaces = 0;
	/**
	 * Rows written on the current page; formatPageEnd resets it to 0, and callers read that 0 as
	 * "a page just ended".
	 */
	public long pageRowCount = 0;
	/**
	 * Shown in each page line; starts at 1 and grows by one at every page end.
	 */
	public long pageNumber = 1;
	/**
	 * Primary rows since the last subtotal, shown in count columns of the subtotal line and reset
	 * to 0 after each subtotal.
	 */
	public long groupRowCount = 0;
	public boolean grandTotal = false;
	/**
	 * Key of the group being printed; null until the first primary row, when buildReport seeds it
	 * so that row is not taken as a group change.
	 */
	public ArrayList previousGroupKey = null;
	public ArrayList currentGroupKey = new ArrayList();
	/**
	 * True once formatDetailRows has closed a page and written the next page header itself, so
	 * buildReport skips its own header and the next continuation row skips its leading newline.
	 */
	public boolean pageBreakPending = false;
	/**
	 * Tells formatPageEnd to write a subtotal; set when the group changes, a page fills or the
	 * report rows run out, and cleared where a row goes on in the same group.
	 */
	public boolean groupBreakPending = false;

	/**
	 * Writes the whole report to the writer from createWriter. rsPrimaryKey drives the loop with
	 * one pass per primary row, and rsReport is moved in step so that report rows of the same
	 * group print beside it. When both row sets are empty nothing is printed, but the writer is
	 * still closed.
	 */
	public void buildReport(RowSet rsGroupBy, RowSet rsReport,
			RowSet rsPrimaryKey, ReportParamInfo reportParamInfo) {

		// Ends up as the row count of rsReport; formatDetailRows takes 0 as "no report rows" and
		// prints primary rows alone.
		int primaryKey = 0;
		long grandTotalCount = 0;
		boolean enableFlag = false;
		StringBuffer buffer = new StringBuffer();

		// Closed in the finally block on every path, including an SQL failure.
		PrintWriter pw = createWriter(reportParamInfo);

		// Only text before the first '#' names group-by columns: "BRANCH,ACCT#X" gives BRANCH and
		// ACCT. This runs outside the try, so the group-by text must be non-null; an empty string
		// adds one empty name.
		String groupByStrings = reportParamInfo.getReportSql()
				.getReportGroupBy().split("#")[0];

		String groupByColumn[] = groupByStrings.split(",");
		for (int i = 0; i < groupByColumn.length; i++) {
			groupByColumns.add(groupByColumn[i].toUpperCase());
		}

		try {
			// Goes on when either row set has a row; first() moves the cursors, so both are
			// rewound with beforeFirst before the loop.
			if (rsReport != null && rsPrimaryKey != null
					&& (rsReport.first() || rsPrimaryKey.first())) {
				gridFlag = reportParamInfo.getReportSql().getReportUsingGrid();
				// Must run first: it fills the column lists and lineWidth and lineWidth2, which
				// setPrintOffset and every format call read.
				setupColumns(rsReport.getMetaData(), rsPrimaryKey.getMetaData(),
						reportParamInfo, groupByColumns);
				// last() then getRow() yields the row count: 25 report rows give 25, and an empty
				// set gives 0.
				rsReport.last();
				rsPrimaryKey.last();
				primaryKey = rsReport.getRow();
				computePageCount(rsReport.getRow());
				rsReport.beforeFirst();
				rsPrimaryKey.beforeFirst();

				String date = DateUtil.formatDate(reportParamInfo
						.getBranchCurrDate(), reportParamInfo.getDateFormat());
				// The first page header is built here; formatNewPageHeader rebuilds it for later
				// pages with the current page number.
				String reportHeader = formatReportHeader(reportParamInfo
						.getReportParameters().getReportHeader1(),
						reportParamInfo.getReportParameters().getReportHeader2(),
						reportParamInfo.getReportParameters().getReportHeader3(),
						reportParamInfo.getUserCode(), date);
				footerText = formatFooter(reportParamInfo.getReportSql()
						.getReportPageFooter1(), reportParamInfo
						.getReportSql().getReportPageFooter2(),
						reportParamInfo.getReportSql().getReportPageFooter3());

				dateFormat = reportParamInfo.getDateFormat();
				decimalPlaces = reportParamInfo.getDecimalPlaces();
				boolean reportGrandTotal = reportParamInfo.getReportSql().isReportGrandTotal();
				boolean totalFlag = false;
				// Subtotals print only when the print-total setting is non-null and equals "Y" in
				// any letter case; otherwise totalFlag stays false.
				if (reportParamInfo.getReportSql().getReportPrintTotal() != null
						&& reportParamInfo.getReportSql().getReportPrintTotal()
								.equalsIgnoreCase("Y")
						&& !reportParamInfo.getReportSql()
								.getReportPrintTotal()
								.equalsIgnoreCase("")) {
					totalFlag = true;
				}
				String details;

				if (reportParamInfo.getReportSql()
						.getReportSummaryParameter() != null
						&& !(reportParamInfo.getReportSql()
								.getReportSummaryParameter().trim()
								.equals(""))) {
					enableFlag = true;
				}
				collectSumColumns(reportParamInfo.getReportSql()
						.getReportSummaryParameter(), reportGrandTotal, totalFlag);
				// Width of one printed line: the primary area plus the report area, both computed
				// by setupColumns.
				setPrintOffset(lineWidth + lineWidth2);

				rsReport.beforeFirst();
				rsPrimaryKey.beforeFirst();

				// The primary cursor moves once per pass; rsReport moves once here and may then
				// move further, or step back, inside formatDetailRows so it sits on the right row
				// for the next primary row.
				while (rsPrimaryKey.next()) {
					// Once rsReport is past its end it is not moved here; formatDetailRows steps
					// it back, so it returns to the same place on each pass.
					if (!rsReport.isAfterLast()) {
						rsReport.next();
					}
					// A header opens the first page and each page formatPageEnd closed, unless
					// formatDetailRows already wrote that page's header.
					if (pageRowCount == 0 && !pageBreakPending) {
						buffer.append(reportHeader);
						buffer.append(buildPageLine(pageNumber));
						buffer.append(buildSubTitle(reportParamInfo
								.getReportSql().getReportTitle(),
								reportParamInfo.getReportSql()
										.getReportTitle1(), reportParamInfo
										.getReportSql()
										.getReportInpParameter(),
								reportParamInfo.getInParamsValues()));
						buffer.append(formatColumnHeaders(reportParamInfo,
								groupByColumns));
					}
					// The group key columns are the names in both column lists: primary A,B,C and
					// report B,C,D give a key built from B and C.
					HashSet set = new HashSet(columnNames2);

					Set inter = new HashSet(columnNames);

					inter.retainAll(set);

					// Seeding from the first primary row means that row does not count as a change
					// of group.
					if (previousGroupKey == null) {
						previousGroupKey = extractGroupKey(rsPrimaryKey, inter);
					}
					details = formatDetailRows(rsPrimaryKey, rsReport,
							totalFlag, reportParamInfo, primaryKey);
					// After a page end no newline is added; otherwise one ends the row.
					if (pageRowCount == 0) {
						buffer.append(details);
					} else {
						buffer.append(details + ReportPrinter2.NEWLINE);
					}

					// Each primary row's text goes to the writer at once and the buffer is cleared
					// for the next pass.
					pw.print(buffer.toString());
					buffer.delete(0, buffer.length());

					// Counts the rows written; the grand total and footer are written only if
					// there is at least one.
					grandTotalCount++;

					// Checked after each row, so a cancel keeps what was written; the grand total
					// and footer below still follow.
					if (checkCancelled()) {
						logDebug("SubReports forcefully cancel");
						break;
					}
				}

				logDebug("SubReports Complete");

				// The row sets stay open when the report is viewed as HTML.
				if (!reportParamInfo.isViewReportInHTML()) {
					rsReport.close();
					rsPrimaryKey.close();
				}

				// accumulateSums first folds the last group's running sums into the totals that
				// formatGrossTotalLine reads; grandTotalCount fills the count columns.
				if (grandTotalCount > 0 && reportGrandTotal) {
					accumulateSums();
					buffer.append(formatGrossTotalLine(grandTotalCount,
							decimalPlaces));
				}

				// The closing footer is written here because formatPageEnd leaves it out on the
				// last row.
				if (grandTotalCount > 0) {
					buffer.append(footerText);
				}

				pw.print(buffer.toString());

			}

		} catch (SQLException sqle) {
			handleSqlException(sqle);
		} finally{
			if (pw != null) {
				pw.close();
			}
			// These fields are nulled after every run, so an instance serves one buildReport call;
			// a second call fails at groupByColumns.add.
			groupByColumns = null;
			dateFormat = null;
			previousGroupKey = null; 
			currentGroupKey = null;
		}

	}

	/**
	 * Builds the title block: the report title as one full-width line, then, when reportTitle1 and
	 * InpValue are given, one line per '#' part of reportTitle1 with input values put in, and a
	 * blank line. In that case Inpfield must be non-null and InpValue needs an entry at every
	 * index of its names.
	 */
	public String buildSubTitle(String reportTitle, String reportTitle1,
			String Inpfield, String[] InpValue) {
		String subTitle = padOrTruncate(reportTitle, lineWidth + lineWidth2)
				+ ReportPrinter2.NEWLINE;

		if (!(reportTitle1 == null || reportTitle1.equals("") || InpValue == null)) {
			String[] inputName = Inpfield.split(",");
			ArrayList subTitles = new ArrayList();
			// Example: Inpfield "BR,CCY", InpValue {"10","USD"} and reportTitle1 "Branch
			// (BR),Currency (CCY)" give the line "Branch  10 Currency  USD ": each comma piece
			// gets the value of the first name it contains, parentheses become spaces, and pieces
			// join with no comma.
			String[] splitSubTitle = reportTitle1.split("#");
			for (int i = 0; i < splitSubTitle.length; i++) {
				String subTitleForea = "";
				String[] eachSubTitles = splitSubTitle[i].split(",");
				for (int j = 0; j < eachSubTitles.length; j++) {
					String lineBuffer1 = "";
					for (int k = 0; k < inputName.length; k++) {
						if (eachSubTitles[j].indexOf(inputName[k]) > -1) {
							// replaceAll treats the input name as a regular expression; the
							// value is inserted literally.
							eachSubTitles[j] = eachSubTitles[j].replaceAll(
									inputName[k], Matcher.quoteReplacement(InpValue[k]));
							// Only the first input name found in a piece is replaced.
							break;
						}
					}
					eachSubTitles[j] = eachSubTitles[j].replace('(', ' ');
					eachSubTitles[j] = eachSubTitles[j].replace(')', ' ');
					subTitleForea = subTitleForea + eachSubTitles[j];
				}
				// Each '#' part becomes its own line, padded or cut to the full line width.
				subTitles.add(padOrTruncate(subTitleForea, lineWidth
						+ lineWidth2)
						+ ReportPrinter2.NEWLINE);
			}
			for (int i = 0; i < subTitles.size(); i++) {
				subTitle = subTitle + (String) subTitles.get(i);
			}
			subTitle = subTitle + ReportPrinter2.NEWLINE;
		}
		return subTitle;
	}
	
	

	/**
	 * Returns the text for one primary row and the report rows of its group that follow. The first
	 * matching report row shares the primary row's line; later ones go on their own lines,
	 * indented by the primary row's width. It updates the page and group counts and the two flags
	 * as it goes.
	 */
	private String formatDetailRows(RowSet rsPrimaryKey, RowSet rsReport,
			boolean totalFlag, ReportParamInfo reportParamInfo, int primaryKey)
			throws SQLException {
		StringBuffer buffer = new StringBuffer();
		HashSet set = new HashSet(columnNames2);
		Set inter = new HashSet(columnNames);
		inter.retainAll(set);
		String separator = repeatChar(lineWidth + lineWidth2, '=')
				+ ReportPrinter2.NEWLINE;

		String line;
		currentGroupKey = extractGroupKey(rsPrimaryKey, inter);

		// Both flags start cleared for each primary row and are set again below only where this
		// row needs them.
		pageBreakPending = false;

		groupBreakPending = false;

		// Rows are matched only while rsPrimaryKey has a current row and rsReport had rows at the
		// start. Otherwise the primary row is printed alone after a blank line.
		if (primaryKey != 0 && (!rsPrimaryKey.isAfterLast())) {
			// A changed group key closes the previous group. When totals are on, its subtotal is
			// written unless a page end already wrote it, and its sums are always folded into the
			// grand totals.
			if (previousGroupKey.equals(currentGroupKey)) {
			} else {
				previousGroupKey = currentGroupKey;
				groupBreakPending = true;
				// Built before accumulateSums, which zeroes the running sums this line reads.
				String totalLine = formatSubtotalLine(groupRowCount,
						decimalPlaces);
				if (totalFlag) {
					if (groupRowCount > 0) {
						buffer.append(totalLine + ReportPrinter2.NEWLINE
								+ separator);
					}
					accumulateSums();
					groupRowCount = 0;
				} else if (isGridEnabled()) {
					buffer.append(separator);
				}
			}
			// Counts this primary row for the group; count columns of the subtotal show it.
			groupRowCount = groupRowCount + 1;

			// The current report row matches when its key values all occur in this group's key.
			if (!rsReport.isAfterLast() && currentGroupKey.containsAll(extractGroupKey(rsReport, inter))) {
				groupBreakPending = false;
				line = formatRow(rsPrimaryKey);
				buffer.append(line);
				buffer.append(formatSecondaryRow(rsReport));
				pageRowCount = pageRowCount + 1;

				// While more report rows remain, or this is the last primary row, the page end is
				// judged on rsReport; when report rows ran out but primary rows remain it is
				// judged on rsPrimaryKey, so the page does not close merely because rsReport is on
				// its last row.
				if (!rsReport.isLast() || rsPrimaryKey.isLast()) {
					// A full page or the end of the report rows asks formatPageEnd for a subtotal.
					if (pageRowCount >= recordsPerPage || rsReport.isLast()) {
						groupBreakPending = true;
					}
					buffer.append(formatPageEnd(rsReport, totalFlag, separator));
				} else {
					buffer.append(formatPageEnd(rsPrimaryKey, totalFlag, separator));
				}

				// pageRowCount is 0 only when formatPageEnd has just closed the page.
				if (pageRowCount == 0) {
					pageBreakPending = true;
					// The next page header is written unless both row sets are on their last rows.
					if (!rsReport.isLast() || !rsPrimaryKey.isLast()) {
						buffer.append(formatNewPageHeader(reportParamInfo));
					}
				}

				// next() returns false on the last report row, leaving rsReport past its end; the
				// next primary row then finds no match and prints alone.
				if (rsReport.next()) {
					// further report rows of the same group are printed below the first one
					while (currentGroupKey.containsAll(extractGroupKey(
							rsReport, inter))) {

						// No blank line right after a new page header.
						if (!pageBreakPending) {
							buffer.append(ReportPrinter2.NEWLINE);
						}
						pageBreakPending = false;

						// Blanks as wide as the primary row's text line the report cells up under
						// those of the first row.
						buffer.append(spaces(line.length()));
						buffer.append(formatSecondaryRow(rsReport));
						pageRowCount = pageRowCount + 1;

						// A page that fills mid-group closes with a subtotal, which resets the
						// group's count and sums, so a group split over pages gets one subtotal
						// per page.
						if (pageRowCount >= recordsPerPage) {
							groupBreakPending = true;
						}

						if (!rsReport.isAfterLast() && (rsReport.isLast())) {
							groupBreakPending = true;
						}

						buffer.append(formatPageEnd(rsReport, totalFlag,
								separator));

						// Only when formatPageEnd has just closed the page; no header follows the
						// last report row.
						if (pageRowCount == 0 && !pageBreakPending) {
							if (!rsReport.isLast()) {
								buffer.append(formatNewPageHeader(reportParamInfo));
							}
							pageBreakPending = true;
						}

						if (rsReport.isAfterLast()) {
							rsReport.previous();
						} else if (rsReport.isLast()) {
							groupBreakPending = false;
							break;
						} else {
							// Moves to the next candidate; the while condition repeats the key
							// match on it.
							rsReport.next();
						}

					}
					groupBreakPending = false;
					// A mismatch left rsReport on the first row outside the group; stepping back
					// lets buildReport's next() return to it for the next primary row.
					rsReport.previous();
				}
				// The last primary row forces a last page end so the final subtotal is written,
				// but only if rows were counted since the previous one; rsPrimaryKey is on its
				// last row, so no footer or form feed is added.
				if (rsPrimaryKey.isLast() && pageRowCount > 0) {
					groupBreakPending = groupRowCount > 0;
					buffer.append(formatPageEnd(rsPrimaryKey, totalFlag, separator));
				}

			} else {

				// No matching report row: the primary row prints alone, and a last primary row
				// still closes the group.
				buffer.append(formatRow(rsPrimaryKey));
				buffer.append(spaces(lineWidth));
				pageRowCount = pageRowCount + 1;
				groupBreakPending = groupBreakPending || rsPrimaryKey.isLast();
				buffer.append(formatPageEnd(rsPrimaryKey, totalFlag, separator));
				if (pageRowCount == 0 && !pageBreakPending) {
					if (!rsPrimaryKey.isLast()) {
						buffer.append(formatNewPageHeader(reportParamInfo));
					}
					pageBreakPending = true;
				}
				// Undoes the next() made in buildReport, so the unmatched report row, or the
				// position past the end, is met again by the next primary row.
				rsReport.previous();
				groupBreakPending = false;
			}

		} else {
			buffer.append(ReportPrinter2.NEWLINE);
			line = formatRow(rsPrimaryKey);
			buffer.append(line);
			buffer.append(spaces(lineWidth2));
		}

		return buffer.toString();
	}

	/**
	 * Ends a page when it holds recordsPerPage rows or the row set is on or past its last row. It
	 * resets the page counter and advances pageNumber. Footer and form feed are written
	 * only when more rows follow; buildReport appends the final footer itself.
	 */
	private String formatPageEnd(RowSet rsPrimaryKey, boolean totalFlag,
			String separator) throws SQLException {
		StringBuffer buffer = new StringBuffer();
		if ((pageRowCount >= recordsPerPage || rsPrimaryKey.isAfterLast() || rsPrimaryKey
				.isLast())) {
			// Built before accumulateSums, which clears the running sums this line reads.
			String totalLine = formatSubtotalLine(groupRowCount,
					decimalPlaces);
			if (totalFlag && groupBreakPending) {
				buffer
						.append(ReportPrinter2.NEWLINE + totalLine
								+ ReportPrinter2.NEWLINE + separator);
				accumulateSums();
				groupRowCount = 0;
			} else if (isGridEnabled()) {

				buffer.append(ReportPrinter2.NEWLINE + separator);
			}

			pageRowCount = 0;
			pageNumber = pageNumber + 1;

			if (!rsPrimaryKey.isLast()) {
				buffer.append(footerText + '\f');
			}

		}
		return buffer.toString();
	}

	/**
	 * Builds the same header block buildReport writes on the first page, with the current
	 * pageNumber, for pages opened inside formatDetailRows; dateFormat holds the format
	 * buildReport copied from the same parameters.
	 */
	private String formatNewPageHeader(ReportParamInfo reportParamInfo) {
		StringBuffer buffer = new StringBuffer();

		String date = DateUtil.formatDate(reportParamInfo.getBranchCurrDate(),
				dateFormat);
		String reportHeader = formatReportHeader(
				reportParamInfo.getReportParameters().getReportHeader1(),
				reportParamInfo.getReportParameters().getReportHeader2(),
				reportParamInfo.getReportParameters().getReportHeader3(),
				reportParamInfo.getUserCode(), date);

		buffer.append(reportHeader);
		buffer.append(buildPageLine(pageNumber));
		buffer.append(buildSubTitle(reportParamInfo.getReportSql()
				.getReportTitle(), reportParamInfo.getReportSql()
				.getReportTitle1(), reportParamInfo.getReportSql()
				.getReportInpParameter(), reportParamInfo.getInParamsValues()));
		buffer.append(formatColumnHeaders(reportParamInfo, groupByColumns));
		return buffer.toString();

	}

	/**
	 * Collects, in row set column order, the string values of the columns named in set3. Names are
	 * compared exactly as the metadata returns them. Keys of the two row sets are matched with
	 * containsAll, so order and duplicates don't count: ["A","B"] matches ["B","A"], and an empty
	 * key matches every row.
	 */
	private ArrayList extractGroupKey(final RowSet rsPrimaryKey, final Set set3)
			throws SQLException {
		final ArrayList al = new ArrayList();
		String columnName;
		final int count = rsPrimaryKey.getMetaData().getColumnCount();
		for (int columnIndex = 0; columnIndex < count; columnIndex++) {
			columnName = rsPrimaryKey.getMetaData().getColumnName(
					columnIndex + 1);
			if (set3.contains(columnName)) {
				al.add(rsPrimaryKey.getString(columnName));
			}
		}
		return al;
	}

	/**
	 * Formats the non-group columns of the current primary row; columnNames, columnSizes,
	 * columnAligns and columnFormats are read at the same index, so these lists must stay
	 * parallel.
	 */
	private String formatRow(final RowSet pkRowSet) throws SQLException {

		StringBuffer buffer = new StringBuffer();
		String value;
		int width;
		String align;
		String columnName;

		for (int i = 0; i < columnNames.size(); i++) {

			columnName = (String) columnNames.get(i);
			value = pkRowSet.getString(columnName);

			if (!(groupByColumns.contains(columnName.toUpperCase()))) {

				// The raw string is added to the column's running sum before any formatting;
				// group-by columns are never summed.
				if (sumCurrentValues != null
						&& sumCurrentValues.containsKey(columnName)) {
					double dValue = parseDoubleOrZero(value)
							+ ((Double) sumCurrentValues.get(columnName))
									.doubleValue();

					sumCurrentValues.put(columnName, new Double(dValue));
				}

				width = ((Integer) columnSizes.get(i)).intValue();
				align = (String) columnAligns.get(i);

				// Format names match in any letter case; float values print through formatAmount
				// with decimalPlaces places.
				if (((String) columnFormats.get(i)).equalsIgnoreCase("float")) {
					double doubleValue = parseDoubleOrZero(value);
					value = formatAmount(doubleValue, decimalPlaces);
				}

				if (((String) columnFormats.get(i)).equalsIgnoreCase("date")) {

					// Read again as a date and printed as dd-MMM-yyyy; a null date keeps the
					// getString value.
					java.sql.Date mydate = pkRowSet.getDate(columnName);

					if (mydate != null) {
						value = new SimpleDateFormat("dd-MMM-yyyy").format(mydate);
					}
				}

				buffer.append(buildColumnCell(i, formatCellByGrid(value, width,
						align, false,gridFlag)));
			}
		}
		return buffer.toString();
	}

	/**
	 * The first non-group column of each area carries the "total" label. Summed columns show the
	 * group sum, cut to a whole number for "integer" format. Other columns in countColumns show
	 * rowCount.
	 */
	private String formatSubtotalLine(final long rowCount, final int decimalLen) {
		StringBuffer buffer = new StringBuffer();
		String colValue;
		double colValueNo;
		long colValueNoInt;
		int dataCount = 0;
		String separator = repeatChar(lineWidth + lineWidth2, '=')
				+ ReportPrinter2.NEWLINE;
		// The line opens with a full-width separator; callers add the lines that follow.
		buffer.append(separator);
		for (int i = 0; i < columnNames.size(); i++) {
			colValue = "";
			final String columnName = (String) columnNames.get(i);

			if (!(groupByColumns.contains(columnName.toUpperCase()))) {

				if (dataCount == 0) {
					colValue = TextUtil.getLocalizedLabel("total") + " :";
				}
				if (sumCurrentValues != null
						&& sumCurrentValues.containsKey(columnName)) {
					// Integer columns cut the double sum toward zero through longValue, so 12.9
					// prints as 12.
					if (((String) columnFormats.get(i)).equalsIgnoreCase("integer")) {
						colValueNoInt = ((Double) sumCurrentValues.get(columnName)).longValue();
						colValue = colValue + formatLong(colValueNoInt);
					} else {
						colValueNo = ((Double) sumCurrentValues.get(columnName)).doubleValue();
						colValue = colValue + formatAmount(colValueNo, decimalLen);
					}
				} else if (countColumns.contains(columnName)) {
					colValue = colValue + rowCount;
				}

				buffer.append(buildColumnCell(i, formatCellByGrid(colValue, ((Integer) columnSizes.get(i)).intValue(),
						(String) columnAligns.get(i), false,gridFlag)));
				dataCount = dataCount + 1;
			}

		}

		// The report area repeats the same steps with the report column lists and gets its own
		// label in its first non-group column.
		final int secondaryColumnNamesSize = columnNames2.size();
		int dataCount2 = 0;
		for (int i = 0; i < secondaryColumnNamesSize; i++) {
			colValue = "";
			final String columnName = (String) columnNames2.get(i);
			if (!(groupByColumns.contains(columnName.toUpperCase()))) {

				if (dataCount2 == 0) {
					colValue = TextUtil.getLocalizedLabel("total") + " :";
				}
				if (sumCurrentValues != null
						&& sumCurrentValues.containsKey(columnName)) {
					if (((String) formats.get(i)).equalsIgnoreCase("integer")) {
						colValueNoInt = ((Double) sumCurrentValues.get(columnName)).longValue();
						colValue = colValue + formatLong(colValueNoInt);
					} else {
						colValueNo = ((Double) sumCurrentValues.get(columnName)).doubleValue();
						colValue = colValue + formatAmount(colValueNo, decimalLen);
					}
				} else if (countColumns.contains(columnName)) {
					colValue = colValue + rowCount;
				}
				buffer.append(padCell(i, 
						formatCellByGrid(colValue, ((Integer) textSizes.get(i)).intValue(), (String) alignments.get(i),false,gridFlag)));
				dataCount2 = dataCount2 + 1;
			}
		}

		return buffer.toString();
	}

	/**
	 * Same layout as formatSubtotalLine but reads sumTotalValues and uses the gross.total label;
	 * rowCount is the number of primary rows printed, and a separator comes before and after.
	 */
	private String formatGrossTotalLine(long rowCount, final int decimalLen) {
		StringBuffer buffer = new StringBuffer();
		String colValue;
		double colValueNo;
		long colValueNoInt;
		int i;
		int dataCount = 0;
		String separator = repeatChar(lineWidth + lineWidth2, '=')
				+ ReportPrinter2.NEWLINE;

		buffer.append(ReportPrinter2.NEWLINE + separator);
		i = 0;
		while (i < columnNames.size()) {
			colValue = "";
			final String columnName = (String) columnNames.get(i);

			if (!(groupByColumns.contains(columnName.toUpperCase()))) {

				if (dataCount == 0) {
					colValue = TextUtil.getLocalizedLabel("gross.total")
							+ " :";
				}

				if (sumTotalValues != null
						&& sumTotalValues.containsKey(columnName)) {
					if (((String) columnFormats.get(i)).equalsIgnoreCase("integer")) {
						colValueNoInt = ((Double) sumTotalValues.get(columnName)).longValue();
						colValue = colValue + formatLong(colValueNoInt);
					} else {
						colValueNo = ((Double) sumTotalValues.get(columnName)).doubleValue();
						colValue = colValue + formatAmount(colValueNo, decimalLen);
					}
				} else if (countColumns.contains(columnName)) {
					colValue = colValue + rowCount;
				}

				buffer.append(buildColumnCell(i,
						formatCellByGrid(colValue,
								((Integer) columnSizes.get(i)).intValue(),
								(String) columnAligns.get(i), false,gridFlag)));
				dataCount = dataCount + 1;
			}
			i = i + 1;
		}

		final int secondaryColumnNamesSize = columnNames2.size();
		int dataCount2 = 0;
		for (i = 0; i < secondaryColumnNamesSize; i++) {
			colValue = "";
			final String columnName = (String) columnNames2.get(i);
			if (!(groupByColumns.contains(columnName.toUpperCase()))) {

				if (dataCount2 == 0) {
					colValue = TextUtil.getLocalizedLabel("gross.total")
							+ " :";
				}
				if (sumTotalValues != null
						&& sumTotalValues.containsKey(columnName)) {
					if (((String) formats.get(i)).equalsIgnoreCase("integer")) {
						colValueNoInt = ((Double) sumTotalValues.get(columnName))
								.longValue();
						colValue = colValue + formatLong(colValueNoInt);
					} else {
						colValueNo = ((Double) sumTotalValues.get(columnName))
								.doubleValue();
						colValue = colValue + formatAmount(colValueNo, decimalLen);
					}
				} else if (countColumns.contains(columnName)) {
					colValue = colValue + rowCount;
				}

				buffer.append(padCell(i, formatCellByGrid(colValue,
						((Integer) textSizes.get(i)).intValue(), (String) alignments.get(i),
						false,gridFlag)));
				dataCount2 += 1;
			}
		}

		buffer.append(ReportPrinter2.NEWLINE + separator);
		return buffer.toString();
	}

	/**
	 * A shorter cell goes through TextUtil.midPad with spaces; an equal or longer one is cut to
	 * width characters, so "ABCDEF" at width 4 becomes "ABCD". cell must be non-null.
	 */
	private String padOrTruncate(String cell, final int width) {
		if (width > cell.length()) {
			cell = TextUtil.midPad(cell, ' ', width);
		} else {
			cell = cell.substring(0, width);
		}
		return cell;
	}

	/**
	 * Writes the column title block: a combined-title header and dashes when combineTitles is set,
	 * or else a separator, then the titles and a closing separator. Plain string titles go onto
	 * one line; String[] titles spread over maxHeaderLine lines, one part per line, with blanks
	 * where a column has fewer parts.
	 */
	public String formatColumnHeaders(ReportParamInfo reportParamInfo,
			ArrayList groupByColumns) {
		StringBuffer buffer = new StringBuffer();

		int maxHeaderLine = countHeaderLines(reportParamInfo);
		String separator = repeatChar(lineWidth + lineWidth2, '=')
				+ ReportPrinter2.NEWLINE;

		// combineTitles is taken from the parameters on each call.
		this.combineTitles = reportParamInfo.getReportCombineTitle();

		if (this.combineTitles != null) {
			buffer.append(buildHeader(groupByColumns, true));
			buffer.append(buildDashes(lineWidth + lineWidth2)
					+ ReportPrinter2.NEWLINE);
		} else {
			buffer.append(separator);
		}

		// one accumulated line per header row of multi-line column titles
		final String[] data = new String[maxHeaderLine];
		for (int i = 0; i < data.length; i++) {
			data[i] = "";
		}

		String line;
		String value;
		int width;
		String align;

		for (int i = 0; i < columnTitles.size(); i++) {
			value = "";
			width = ((Integer) columnSizes.get(i)).intValue();
			align = (String) columnAligns.get(i);

			if (columnTitles.get(i) instanceof String[]) {
				final String[] cellValue = (String[]) columnTitles.get(i);
				for (int k = 0; k < maxHeaderLine; k++) {
					if (cellValue.length >= (k + 1) && cellValue[k] != null
							&& (!cellValue[k].equals(""))) {
						value = formatCellByGrid(cellValue[k], width, align,
								false,gridFlag);
					} else {
						value = formatCellByGrid("", width, align, false,gridFlag);
					}

					line = buildColumnCell(i, value);
					data[k] = data[k] + line;
				}
			} else {
				String columnName = (String) columnNames.get(i);
				if (!(this.groupByColumns.contains(columnName.toUpperCase()))) {
					String currValue = (String) columnTitles.get(i);
					currValue = formatCellByGrid(currValue, width, align,
							false,gridFlag);
					currValue = buildColumnCell(i, currValue);
					buffer.append(currValue);
				}
			}
		}
		for (int i = 0; i < headerTexts.size(); i++) {
			value = "";
			width = ((Integer) textSizes.get(i)).intValue();
			align = (String) alignments.get(i);

			if (headerTexts.get(i) instanceof String[]) {
				final String[] cellValue = (String[]) this.headerTexts.get(i);
				for (int k = 0; k < maxHeaderLine; k++) {
					if (cellValue.length >= (k + 1) && cellValue[k] != null
							&& (!cellValue[k].equals(""))) {
						value = formatCellByGrid(cellValue[k], width, align,
								false,gridFlag);
					} else {
						value = formatCellByGrid("", width, align, false,gridFlag);
					}

					line = padCell(i, value);
					data[k] = data[k] + line;
				}
			} else {
				String columnName = (String) columnNames2.get(i);
				if (!(this.groupByColumns.contains(columnName.toUpperCase()))) {
					String currValue = (String) headerTexts.get(i);
					currValue = formatCellByGrid(currValue, width, align, false,gridFlag);
					currValue = padCell(i, currValue);
					buffer.append(currValue);
				}
			}
		}

		// The header lines follow the plain titles, so the first one shares their line; with
		// maxHeaderLine 0 a single newline ends that line.
		if (data != null && data.length > 0) {
			for (int i = 0; i < data.length; i++) {
				buffer.append(data[i] + ReportPrinter2.NEWLINE);
			}
		} else {
			buffer.append(ReportPrinter2.NEWLINE);
		}

		buffer.append(separator);
		return buffer.toString();
	}

	/**
	 * Moves each running sum in sumCurrentValues into sumTotalValues and resets it to 0, primary
	 * columns first. sumTotalValues must hold a Double for every summed name. A name in both lists
	 * is visited twice, and the second visit adds the 0 left by the first.
	 */
	public void accumulateSums() {
		final int primaryColumnCount = columnNames.size();
		for (int index = 0; index < primaryColumnCount; index++) {
			final String key = (String) columnNames.get(index);
			if (sumCurrentValues != null
					&& sumCurrentValues.containsKey(key)) {
				final double dCurrentValue = ((Double) sumCurrentValues
						.get(key)).doubleValue();
				final double dTotalValue = ((Double) sumTotalValues.get(key))
						.doubleValue();
				sumCurrentValues.put(key, new Double(0));
				sumTotalValues.put(key, new Double(dCurrentValue
						+ dTotalValue));
			}
		}
		final int secondaryColumnCount = columnNames2.size();
		for (int index = 0; index < secondaryColumnCount; index++) {
			final String key = (String) columnNames2.get(index);
			if (sumCurrentValues != null
					&& sumCurrentValues.containsKey(key)) {
				final double dCurrentValue = ((Double) sumCurrentValues
						.get(key)).doubleValue();
				final double dTotalValue = ((Double) sumTotalValues.get(key))
						.doubleValue();
				sumCurrentValues.put(key, new Double(0));
				sumTotalValues.put(key, new Double(dCurrentValue
						+ dTotalValue));
			}
		}
	}

	/**
	 * The date is appended when
	 * the bank has I18N on and the locale is not en_US, or when the header mentions "date".
	 * Padding right-aligns the user id: with width 80, header 30 and user text 15, 35 spaces go
	 * between.
	 */
	public String formatReportHeader(String reportHeader1,
			String reportHeader2, String reportHeader3, String userCode,
			String date) {
		StringBuffer buffer = new StringBuffer();
		String lineBuffer1;
		String lineBuffer2;
		int total;
		String userBuffer;
		lineBuffer1 = padOrTruncate(reportHeader1, lineWidth + lineWidth2);
		lineBuffer2 = padOrTruncate(reportHeader2, lineWidth + lineWidth2);
		userBuffer = TextUtil.getLocalizedLabel("userid")
				+ " :" + userCode;
		// A null third header line becomes empty and never gets the date.
		if (reportHeader3 != null) {
			final String langParam = Env.getLocale().toString();

			if ((AppParams.getBankParam(Env.getBank().toString()).isI18N() == true)
					&& (langParam != null) && (!"en_US".equalsIgnoreCase(langParam))) {
				reportHeader3 += date;
			} else if (reportHeader3.trim().toLowerCase().indexOf("date") > -1) {
				reportHeader3 += date;				
			}
		} else {
			reportHeader3 = "";
		}

		total = lineWidth + lineWidth2
				- (reportHeader3.length() + userBuffer.length());
		reportHeader3 = reportHeader3 + spaces(total) + userBuffer;
		buffer.append(lineBuffer1 + ReportPrinter2.NEWLINE + lineBuffer2
				+ ReportPrinter2.NEWLINE + ReportPrinter2.NEWLINE
				+ reportHeader3 + ReportPrinter2.NEWLINE);

		return buffer.toString();
	}

	/**
	 * Builds the time-and-page line: clock time on the left, "page :N / pageCount" on the right,
	 * spaced to the full width, then a blank line. With width 80, a 20-character time part and a
	 * 12-character page part leave 48 spaces; with no room the parts are joined directly.
	 */
	public String buildPageLine(long pageNumber) {
		StringBuffer buffer = new StringBuffer();
		String pageLine = "";
		String timeLine = "";
		pageLine = TextUtil.getLocalizedLabel("page")
			+ " :" + pageNumber
			+ " / " + pageCount;
		timeLine = TextUtil.getLocalizedLabel("time")
				+ " :";

		java.util.Date today = new java.util.Date();
		// hh with aaa gives a 12-hour clock with an AM/PM marker; the time is taken each time a
		// header is built.
		SimpleDateFormat timeFormat = new SimpleDateFormat(" hh:mm:ss aaa");
		timeLine = timeLine + timeFormat.format(today);
		
		int diff = lineWidth + lineWidth2 - (pageLine.length() + timeLine.length());
		if (diff > 0) {
			buffer.append(timeLine + spaces(diff) + pageLine
					+ ReportPrinter2.NEWLINE + ReportPrinter2.NEWLINE);
		} else {
			buffer.append(timeLine + pageLine + ReportPrinter2.NEWLINE
					+ ReportPrinter2.NEWLINE);
		}
		return buffer.toString();
	}

	/**
	 * Same steps as formatRow for the current report row, using the report column lists. Values
	 * are read by position i + 1, so columnNames2 must follow the row set's column order, as
	 * collectSecondaryColumns builds it; dates are read again by name.
	 */
	private String formatSecondaryRow(final RowSet pkRowSet)
			throws SQLException {
		StringBuffer buffer = new StringBuffer();
		String columnValue;
		String align;
		int intWidth;
		String columnName;

		for (int i = 0; i < columnNames2.size(); i++) {
			columnValue = pkRowSet.getString(i + 1);
			columnName = (String) columnNames2.get(i);
			if (!(groupByColumns.contains(columnName.toUpperCase()))) {

				if (sumCurrentValues != null
						&& sumCurrentValues.containsKey(columnName)) {
					double dValue = parseDoubleOrZero(columnValue)
							+ ((Double) sumCurrentValues.get(columnName))
									.doubleValue();

					sumCurrentValues.put(columnName, new Double(dValue));
				}
				intWidth = ((Integer) textSizes.get(i)).intValue();
				align = (String) alignments.get(i);

				if (((String) formats.get(i)).equalsIgnoreCase("float")) {
					double doubleValue = parseDoubleOrZero(columnValue);
					columnValue = formatAmount(doubleValue, decimalPlaces);
				}

				if (((String) formats.get(i)).equalsIgnoreCase("date")) {

					java.sql.Date date = pkRowSet.getDate(columnName);
					if (date != null) {
						columnValue = new SimpleDateFormat("dd-MMM-yyyy")
								.format(date);
					}
				}

				buffer.append(padCell(i, formatCellByGrid(columnValue, intWidth,
						align, false,gridFlag)));
				Thread.yield();
			}
		}
		return buffer.toString();
	}

	/**
	 * Returns the largest number of '#' parts in any format column name, or 0 when there are no
	 * entries or names. "Account#Number" counts 2; split drops trailing empty parts, so "Account#"
	 * counts 1.
	 */
	private int countHeaderLines(ReportParamInfo reportParametersInp) {
		int headers = 0;

		String[] splitRptColName = new String[0];
		ReportFormatGen[] reportFormGenInp = reportParametersInp
				.getReportFormatGen();

		for (int j = 0; reportFormGenInp != null && j < reportFormGenInp.length; j++) {
			splitRptColName = new String[0];
			if (!(reportFormGenInp[j].getReportColumnName() == null)
					&& !(reportFormGenInp[j].getReportColumnName()
							.equalsIgnoreCase(""))) {
				splitRptColName = reportFormGenInp[j].getReportColumnName()
						.split("#");
			}
			if ((headers < splitRptColName.length)) {
				headers = splitRptColName.length;
			}
		}
		return headers;
	}

	/**
	 * metaData1 describes the report row set and metaData2 the primary one, as buildReport passes
	 * them. Names are collected before the layout methods run, because those test names by index
	 * against groupByColumns.
	 */
	public void setupColumns(ResultSetMetaData metaData1,
			ResultSetMetaData metaData2, ReportParamInfo reportParameters, ArrayList groupByCol)
			throws SQLException {

		final int metaColumnCount1 = metaData1.getColumnCount();
		final int metaColumnCount2 = metaData2.getColumnCount();
		final ReportFormatGen[] reportFormGenInp = reportParameters
				.getReportFormatGen();

		collectColumnNames(metaData2);

		collectSecondaryColumns(metaData1);

		setRecordsPerPage(reportParameters);

		setFormatHandler(new HashNewlineConverter());
		setContextHandler(new HashNewlineFormatter());


		final int tmpColumnCount = metaColumnCount1 + metaColumnCount2;
		// group by columns appear in both row sets
		int tmpColumnCount2 = (tmpColumnCount) - (groupByCol.size()*2);
		// Example: 5 primary and 4 report columns with one group-by column accept 9 or 7 format
		// entries; any other count, or none, falls back to layouts derived from the metadata.
		if (reportFormGenInp != null
				&& (tmpColumnCount2 == reportFormGenInp.length || (tmpColumnCount == reportFormGenInp.length))) {
			addFormatColumns(reportFormGenInp, metaColumnCount2);
		} else {
			setColumnsFromMetaData(metaData2);
			defineSecondaryColumns(metaData1);
		}
	}

	/**
	 * Appends upper-cased names in column order without clearing columnNames2, so a second call
	 * would list each name twice.
	 */
	public void collectSecondaryColumns(final ResultSetMetaData metaData)
			throws SQLException {
		String name;
		final int iColumnCount = metaData.getColumnCount();
		for (int i = 1; i <= iColumnCount; i++) {
			name = metaData.getColumnName(i).toUpperCase();
			columnNames2.add(name);
		}
	}

	/**
	 * Derives title, width, alignment and format for each primary column from its name, tested in
	 * this order: "name", "description" or "particular" give a 20-wide left text column; "date" a
	 * 12-wide date column; "amt", "amount" or "bal" a 12-wide right-aligned float column. The
	 * first match wins, so BAL_DATE becomes a date column.
	 */
	public void setColumnsFromMetaData(final ResultSetMetaData metaData)
	throws SQLException {
		String columnName; 
		int width;
		String align;
		String format;
		String lowercase;
		final int columnCount = metaData.getColumnCount();
		final int margin = 1;
		for (int i = 1; i <= columnCount; i++) {
			columnName = metaData.getColumnName(i).toUpperCase();
			columnTitles.add(columnName);
			width = metaData.getColumnDisplaySize(i);

			format = "varchar";
			align = "left";
			lowercase = columnName.trim().toLowerCase();
			if ((lowercase.indexOf("name") > -1)
					|| (lowercase.indexOf("description") > -1)
					|| (lowercase.indexOf("particular") > -1)) {
				width = 20;
				format = "varchar";
				align = "left";
			} else if (lowercase.indexOf("date") > -1) {
				width = 12;
				format = "date";
				align = "left";
			} else if ((lowercase.indexOf("amt") > -1)
					|| (lowercase.indexOf("amount") > -1)
					|| (lowercase.indexOf("bal") > -1)
					|| (lowercase.indexOf("balance") > -1)) {
				width = 12;
				format = "float";
				align = "right";
			} else if ((lowercase.indexOf("bal") > -1)
					|| (lowercase.indexOf("balance") > -1)) {
				width = 12;
				format = "float";
				align = "right";
			}
			// Width never drops below the name's length: TRANSACTION_DATE_VALUE gets 22, not 12.
			if (width < lowercase.length()) {
				width = lowercase.length();
			}

			columnAligns.add(align);
			columnFormats.add(format);
			columnSizes.add(new Integer(width));
			leftMargins.add(new Integer(margin));
			rightMargins.add(new Integer(margin));

			// columnNames is read at i - 1, so it must follow this metadata's order. Group-by
			// columns keep their list entries but add no width; others add both margins and the
			// width, plus one with a grid: width 12 adds 14, or 15 with a grid.
			if (!groupByColumns.contains(((String) columnNames.get(i-1))
					.toUpperCase())) {
				lineWidth = lineWidth + margin + width + margin;
				if (isGridEnabled()) {

					lineWidth = lineWidth + 1;
				}
			}

		}
	}

	/**
	 * Same rules as setColumnsFromMetaData for the report row set, filling headerTexts, textSizes,
	 * formats, alignments, the second margin lists and lineWidth2.
	 */
	public void defineSecondaryColumns(final ResultSetMetaData metaData)
	throws SQLException {
		String name;
		final int secondaryColumnNamesSize = metaData.getColumnCount();
		int width;
		String align;
		String format;
		String lowercase;
		final int margin = 1;
		for (int i = 1; i <= secondaryColumnNamesSize; i++) {
			name = metaData.getColumnName(i).toUpperCase();
			headerTexts.add(name);

			width = metaData.getColumnDisplaySize(i);

			format = "varchar";
			align = "left";
			lowercase = name.trim().toLowerCase();
			if ((lowercase.indexOf("name") > -1)
					|| (lowercase.indexOf("description") > -1)
					|| (lowercase.indexOf("particular") > -1)) {
				width = 20;
				format = "varchar";
				align = "left";
			} else if (lowercase.indexOf("date") > -1) {
				width = 12;
				format = "date";
				align = "left";
			} else if ((lowercase.indexOf("amt") > -1)
					|| (lowercase.indexOf("amount") > -1)
					|| (lowercase.indexOf("bal") > -1)
					|| (lowercase.indexOf("balance") > -1)) {
				width = 12;
				format = "float";
				align = "right";
			} else if ((lowercase.indexOf("bal") > -1)
					|| (lowercase.indexOf("balance") > -1)) {
				width = 12;
				format = "float";
				align = "right";
			}
			if (width < lowercase.length()) {
				width = lowercase.length();
			}
			alignments.add(align);
			textSizes.add(new Integer(width));
			formats.add(format);
			leftMargins2.add(new Integer(margin));
			rightMargins2.add(new Integer(margin));
			if (!groupByColumns.contains(((String) columnNames2.get(i-1))
					.toUpperCase())) {
				lineWidth2 = lineWidth2 + margin + width + margin;
				if (isGridEnabled()) {

					lineWidth2 += 1;
				}
			}
		}
	}

	/**
	 * Copies format entries into the column lists: the first metaColumnCount2 entries describe
	 * primary columns and the rest report columns. Group-by columns still get list entries but add
	 * no width.
	 */
	public void addFormatColumns(final ReportFormatGen[] reportFormGenInp,
			final int metaColumnCount2) {
		int currentMetaColumnCounter = 0;
		int secondaryColumnCounter = 0;

		for (int k = 0; k < reportFormGenInp.length; k++) {

			if (metaColumnCount2 > k) {				
				columnTitles.add(reportFormGenInp[k]
						.getReportColumnName());
				columnAligns.add(reportFormGenInp[k]
						.getReportColumnAlign());
				columnSizes.add(new Integer(reportFormGenInp[k]
						.getReportColumnTextSize()));
				columnFormats.add(reportFormGenInp[k]
						.getReportColumnFormat());

				int padLeft = reportFormGenInp[k].getReportLeftMargin();
				int padRight = reportFormGenInp[k].getReportRightMargin();
				leftMargins.add(new Integer(padLeft));
				rightMargins.add(new Integer(padRight));
				// The counter grows in both branches, so it equals k here; the test only decides
				// whether the width counts.
				if (groupByColumns.contains(((String) columnNames.get(currentMetaColumnCounter)).toUpperCase())) {
					currentMetaColumnCounter=currentMetaColumnCounter+1;
				} else {									
					// Example: margins 1 and 1 with text size 10 widen the line by 12, or by 13
					// when isGridEnabled() is true.
					lineWidth = lineWidth + padLeft + reportFormGenInp[k]
							.getReportColumnTextSize()
							+ padRight;
					if (isGridEnabled()) {

						lineWidth = lineWidth + 1;
					}
					currentMetaColumnCounter=currentMetaColumnCounter+1;
				}
			} else {
				headerTexts.add(reportFormGenInp[k]
						.getReportColumnName());
				alignments.add(reportFormGenInp[k]
						.getReportColumnAlign());
				textSizes.add(new Integer(reportFormGenInp[k]
						.getReportColumnTextSize()));
				formats.add(reportFormGenInp[k]
						.getReportColumnFormat());

				int padLeft = reportFormGenInp[k].getReportLeftMargin();
				int padRight = reportFormGenInp[k]
						.getReportRightMargin();
				leftMargins2.add(new Integer(padLeft));
				rightMargins2.add(new Integer(padRight));
				// Likewise this counter equals k minus metaColumnCount2.
				if (groupByColumns.contains(((String) columnNames2.get(secondaryColumnCounter)).toUpperCase())) {
					secondaryColumnCounter=secondaryColumnCounter+1;
				} else {					
					lineWidth2 = lineWidth2 + padLeft + reportFormGenInp[k]
							.getReportColumnTextSize()
							+ padRight;

					if (isGridEnabled()) {

						lineWidth2 = lineWidth2 + 1;
					}

					secondaryColumnCounter=secondaryColumnCounter+1;
				}

			}
		}

	}

}
