package unnamed;

import dm.common.DateUtil;
import dm.common.TextUtil;
import dm.persist.reports.ReportParamInfo;

import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.sql.RowSet;

/**
 * Writes a paged text report whose rows are grouped by the configured columns. It adds per-group
 * totals and optional grand totals for SUM and COUNT columns.
 */
public class ReportGenerator extends AbstractTextReport {
	/**
	 * The column names which constitute the group.
	 */
	public String[] groupByColumns = { "" };
	/**
	 * ArrayList which holds the column values for the specified group.
	 */
	public ArrayList currentGroupValues = new ArrayList();
	/**
	 * ArrayList which holds the previous column values.
	 */
	public ArrayList previousGroupValues = null;
	/**
	 * variable which specifies if we have a pending group break to perform.
	 * Initialized to true to ensure the first row of data gets printed.
	 */
	public boolean pendingGroupBreak = true;
	/**
	 * Hashmap which contains the count totals. The map keys contain the column
	 * names.
	 */
	public HashMap groupCounts = new HashMap();
	public HashMap groupSums = new HashMap();
	/**
	 * The number of decimal places all the amounts in this report show.
	 */
	public int decimalPlaces = 0;
	/**
	 * Variable which holds the number of rows in this group.
	 */
	public long rowsInGroup = 0;
	/**
	 * Variable which holds a count of all the groups in the report.
	 */
	public long groupCount = 0;
	/**
	 * Indicates whether or not the built group breaks have been skipped. Used
	 * in cases where we move to the next page and the group break has already
	 * been constructed.
	 */
	public boolean skipGroupBreak = false;

	public boolean suppressTotals = false;

	/**
	 * This is null until parseSummaryParameter runs. Its keys are upper-case column names, as in
	 * groupCounts.
	 */
	public HashMap groupCountTotals;

	/**
	 * Writes the grouped report for the given rows.
	 */
	public void printReport(RowSet rSet, ReportParamInfo reportParamInfo) {
		PrintWriter pWriter = createWriter(reportParamInfo);
		try {
			// If first() returns false there are no rows, and only "No Records" is written.
			if (rSet != null && rSet.first()) {
				StringBuffer buffer = new StringBuffer();
				initFromResultSet(rSet.getMetaData(), reportParamInfo
						.getReportFormatGen(), reportParamInfo);
				String headerTemp = reportParamInfo.getReportSql()
						.getReportHeader();
				buffer.append(formatHandler.formatText(headerTemp)
						+ ReportPrinter2.NEWLINE);
				// Moves to the last row only to learn the row count, then rewinds so that next()
				// starts on the first row. The rowset must therefore be scrollable.
				rSet.last();
				computePageCount(rSet.getRow());
				rSet.beforeFirst();
				groupCount = 1;
				long totalRowCount = 0;
				long groupRowCount = 0;
				// Example: "REGION, CITY" gives "REGION" and "CITY", each name trimmed once here.
				groupByColumns = reportParamInfo.getReportSql().getReportGroupBy()
						.split(",");
				for (int i = 0; i < groupByColumns.length; i++) {
					groupByColumns[i] = groupByColumns[i].trim();
				}
				decimalPlaces = reportParamInfo.getDecimalPlaces();
				// The summary maps are filled only when the summary parameter is not blank.
				if (!(reportParamInfo.getReportSql().getReportSummaryParameter() == null || reportParamInfo
						.getReportSql().getReportSummaryParameter().trim()
						.equals(""))) {
					parseSummaryParameter(reportParamInfo.getReportSql()
							.getReportSummaryParameter());
				}

				setPrintOffset(lineWidth);
				while (rSet.next()) {
					// A rowsInGroup of 0 marks the start of a page, so a header is written first.
					if (rowsInGroup == 0) {
						buffer.append(buildGroupHeader(rSet, reportParamInfo));
					}
					String rowData = buildRow(rSet, reportParamInfo);
					buffer.append(rowData + ReportPrinter2.NEWLINE);
					rowsInGroup++;
					groupRowCount++;
					// The header takes one slot, so a page holds recordsPerPage rows. With 3, the
					// header makes rowsInGroup 1, and the third row makes it 4, which ends the
					// page.
					if (recordsPerPage < rowsInGroup || rSet.isLast() ) {
						// Looks at the next row. If that row starts a new group, the page is
						// closed here and skipGroupBreak is set.
						buffer.append(checkGroupBreak(rSet));
						groupCount++;
						totalRowCount += groupRowCount;
						rowsInGroup = 0;
						groupRowCount = 0;
						pendingGroupBreak = true;
						// No page-break line is written after the last row, or when
						// checkGroupBreak has already closed the page.
						if (!(rSet.isLast() || skipGroupBreak)) {
							buffer.append(buildDashLine() + ReportPrinter2.NEWLINE);
							buffer.append(footerText + '\f');
						}
					} 
					
					// Output is flushed after every row, so the buffer never holds more than one
					// row's text.
					pWriter.print(buffer.toString());
					buffer.delete(0, buffer.length());
					
					// Cancellation is checked once per row. The totals and footer below are still
					// written after a cancel.
					if (checkCancelled()){
						logDebug("ReportPatti forcefully cancel");
						break;
					}
				}
				
				logDebug("ReportPatti Complete");
				
				// The rowset is left open when the report is viewed in HTML.
				if (!reportParamInfo.isViewReportInHTML()){
					rSet.close();
				}

				// When skipGroupBreak is still set, checkGroupBreak has already written this
				// group's totals.
				if (!skipGroupBreak) {
					buffer.append(buildGroupTotals(decimalPlaces));
				}

				// Folds the remaining group values into the report totals. parseSummaryParameter
				// gives each pair of maps the same keys, so every lookup finds a value. Where
				// buildGroupTotals already folded a column, it reset that value to zero, so
				// nothing is added twice.
				if (pendingGroupBreak) {
					Iterator iter;
					String key;
					Double theSumTotal;
					Double tempSum;
					double resultSum;
					Long longVal;
					Long lTotal;
					long newVal;
					iter = groupSums.keySet().iterator();
					while (iter.hasNext()) {
						key = (String) iter.next();
						tempSum = (Double) groupSums.get(key);
						theSumTotal = (Double) sumTotalValues.get(key);
						resultSum = tempSum.doubleValue()
								+ theSumTotal.doubleValue();
						sumTotalValues.put(key, new Double(resultSum));
					}

					iter = groupCounts.keySet().iterator();
					while (iter.hasNext()) {
						key = (String) iter.next();
						longVal = (Long) groupCounts.get(key);
						lTotal = (Long) groupCountTotals.get(key);
						newVal = longVal.longValue() + lTotal.longValue();
						groupCountTotals.put(key, new Long(newVal));
					}
				}
				if (grandTotalFlag) {
					buffer.append(buildGrandTotals(reportParamInfo
							.getDecimalPlaces()));
				}
				buffer.append(footerText);
				String footerTemp = reportParamInfo.getReportSql()
						.getReportFooter();
				buffer.append(contextHandler.formatText(footerTemp)
						+ ReportPrinter2.NEWLINE);
				buffer.append('\f');
				pWriter.print(buffer.toString());
				pWriter.close();

				System.gc();
			} else {
				pWriter.print("No Records");
				pWriter.close();
			}
		} catch (SQLException sqlException) {
			pWriter.close();
			try {
				if (rSet != null && !reportParamInfo.isViewReportInHTML()) {
					rSet.close();
				}
			} catch (SQLException closeException) {
				// the original exception is handled below
			}
			handleSqlException(sqlException);
		}

	}

	/**
	 * This method is responsible for constructing the group header that appears
	 * for each group in the report. On the first record the previous group
	 * values are initialized here, since they need data from the
	 * <code>RowSet</code>.
	 * 
	 * @param rs
	 *            RowSet of the query
	 * @return String containing the constructed group header
	 * @throws SQLException
	 */
	private String buildGroupHeader(RowSet rs, ReportParamInfo reportParamInfo)
			throws SQLException {
		StringBuffer groupHeader = new StringBuffer();
		String pageLine = null;
		if (previousGroupValues == null) {
			// this is the first iteration build previous group
			initPreviousGroup(rs);
		}

		groupHeader.append(headerText);
		// groupCount serves as the page number.
		pageLine = buildPageLine(groupCount);
		groupHeader.append(pageLine);
		groupHeader.append(buildTitle(reportParamInfo));
		groupHeader.append(buildReportBody());

		// The header takes one of the page's slots; see the page check in printReport.
		rowsInGroup++;
		return groupHeader.toString();
	}

	/**
	 * Looks at the next record and compares its group values with the previous
	 * group values. If they are not the same, the group totals and footer are
	 * built. The cursor is moved back afterwards.
	 */
	private String checkGroupBreak(RowSet rs) throws SQLException {
		StringBuffer groupBreakBuffer = new StringBuffer();
		ArrayList tempList = new ArrayList();
		// Moves one row ahead. The previous() below moves back, so the caller's next() reads this
		// row again. After the last row, next() lands past the end and previous() returns to the
		// last row.
		rs.next();
		if (!rs.isAfterLast()) {
			tempList = readGroupValues(rs);
			if (!previousGroupValues.equals(tempList)) {
				// Tells buildRow and printReport that this group change and page end have already
				// been written.
				skipGroupBreak = true;
				groupBreakBuffer.append(buildGroupTotals(decimalPlaces));
				groupBreakBuffer.append(ReportPrinter2.NEWLINE + footerText + '\f');
			}
		}
		rs.previous();
		return groupBreakBuffer.toString();
	}

	private String buildRow(RowSet rs, ReportParamInfo reportParamInfo) throws SQLException {

		StringBuffer rowBuffer = new StringBuffer();

		String rowValue = null;
		String dateFormat = reportParamInfo.getDateFormat();

		// buildGroupHeader always runs before the first row and sets previousGroupValues, so the
		// loops below can use it.
		if (previousGroupValues != null) {
			currentGroupValues = readGroupValues(rs);
			// A group change already written by checkGroupBreak is not written again. In every
			// case other than a new group, skipGroupBreak is cleared here.
			if (!previousGroupValues.equals(currentGroupValues)
					&& !skipGroupBreak) {
				pendingGroupBreak = true;
				rowBuffer.append(buildGroupTotals(decimalPlaces));
				rowBuffer.append(buildGroupBreak(reportParamInfo));
			} else {
				skipGroupBreak = false;
			}
			previousGroupValues = currentGroupValues;
		}
		// On a new group, a heading line lists only those cells whose text matches a current group
		// value.
		if (pendingGroupBreak) {
			for (int n = 0; n < columnTitles.size(); n++) {
				rowValue = rs.getString(n + 1);
				if (previousGroupValues.contains(rowValue)) {
					String killsP = (String) columnFormats.get(n);
					if (killsP.trim().equalsIgnoreCase("date")) {
						rowValue = DateUtil.formatDate(rs.getDate(n + 1),
								dateFormat);
					} else if (killsP.trim().equalsIgnoreCase("float") || killsP.trim().equalsIgnoreCase("double")) {
						rowValue = formatAmount(rs.getDouble(n + 1),
								decimalPlaces);
					}
					rowBuffer.append(formatCell(rowValue, n));
				}
			}
			rowBuffer.append(ReportPrinter2.NEWLINE
					+ buildUnderline(gridFlag, lineWidth));
		} else {
			rowBuffer
					.append(buildUnderline(gridFlag, lineWidth));
		}

		int rsIndex = 1;

		String columnCell = null;
		for (int i = 0; i < columnTitles.size(); i++) {
			rowValue = rs.getString(rsIndex);
			// A cell is blanked when its text equals any current group value, whatever its column.
			// The blank covers both margins and the width, plus one when isGridEnabled() is
			// true.
			if (previousGroupValues.contains(rowValue)) {
				// group values are blanked out
				int fieldLength = ((Integer) columnSizes.get(i)).intValue();
				int totalFieldLen = getColumnLeftMargin(i)
						+ fieldLength + getColumnRightMargin(i);
				if (isGridEnabled()) {
					totalFieldLen++;
				}
				columnCell = spaces(totalFieldLen);
				rowBuffer.append(columnCell);
			} else {
				// Summaries use the raw text, before any date or amount formatting.
				accumulateSummaries(rowValue, i);
				String fieldType = (String) columnFormats.get(i);

				if (fieldType.trim().equalsIgnoreCase("date")) {
					rowValue = DateUtil
							.formatDate(rs.getDate(i + 1), dateFormat);
				} else if (fieldType.trim().equalsIgnoreCase("float") || fieldType.trim().equalsIgnoreCase("double")) {
					rowValue = formatAmount(rs.getDouble(i + 1),
							decimalPlaces);
				}
				rowBuffer.append(formatCell(rowValue, i));
			}
			rsIndex++;
			// Gives other threads a turn after each cell.
			Thread.currentThread().yield();
		}

		// So the group heading line is written only on the first row after a change.
		pendingGroupBreak = false;
		return rowBuffer.toString();
	}

	/**
	 * There has been a page group break. Construct the group break headers.
	 * 
	 * @param reportParamInfo
	 * @return
	 */
	private String buildGroupBreak(ReportParamInfo reportParamInfo) {
		StringBuffer groupBreakBuffer = new StringBuffer();
		String pageLine = buildPageLine(groupCount);
		String pageTitle = buildTitle(reportParamInfo);
		groupBreakBuffer.append(footerText + ReportPrinter2.NEWLINE);
		groupBreakBuffer.append(headerText);
		groupBreakBuffer.append(pageLine);
		groupBreakBuffer.append(pageTitle);
		groupBreakBuffer.append(buildReportBody());
		return groupBreakBuffer.toString();
	}

	/**
	 * This method constructs the group total and returns it as a String that
	 * can be inserted into the output StringBuffer
	 * 
	 * @param decimalPlace
	 * @return
	 */
	private String buildGroupTotals(int decimalPlace) {
		StringBuffer totalRowBuffer = new StringBuffer();
		// Columns are tried in order: sum, then count, then a group column's name, else blanks.
		// Each sum or count is added to the report totals and then reset to zero for the next
		// group. Without printTotalFlag only a dashed line is written, and suppressTotals drops it
		// when grand totals follow.
		if (printTotalFlag) {
			totalRowBuffer.append(repeatChar(lineWidth, '=') + ReportPrinter2.NEWLINE); // separator
			String footerTotal = "";
			String headerTotal = "";
			String totalField = "";
			double totalFieldValue = 0;
			for (int i = 0; i < columnNames.size(); i++) {
				headerTotal = "";
				footerTotal = "";

				String kills = (String) columnNames.get(i);
				if (groupSums != null && groupSums.containsKey(kills)) {
					totalFieldValue = ((Double) groupSums.get(kills))
							.doubleValue();
					footerTotal = formatAmount(totalFieldValue, decimalPlace);
					String type = (String) this.columnFormats.get(i);
					// Integer columns show the sum truncated, so 12.9 prints as 12.
					if (type.equalsIgnoreCase("integer")) {
						long integerVal = ((Double) groupSums.get(kills))
								.longValue();
						footerTotal = "" + integerVal;
					}

					// update the global report totals-summary
					addToSummaries(kills, totalFieldValue);
					groupSums.put(kills, new Double(0));

				} else {
					if (groupCounts != null && groupCounts.containsKey(kills)) {
						totalFieldValue = (double) ((Long) groupCounts
								.get(kills)).longValue();
						footerTotal = ((Long) groupCounts.get(kills)).toString();

						// update the global report totals-summary
						addToSummaries(kills, totalFieldValue);
						groupCounts.put(kills, new Long(0));
					} else {
						if (Arrays.asList(groupByColumns).contains(kills)) {
							footerTotal = kills;
						} else {
							footerTotal = spaces(kills.length());
						}
					}
				}
				if (i == 0) {
					String totalLabel = TextUtil.getLocalizedLabel("total");
					footerTotal = totalLabel + ": " + footerTotal;
				}
				totalRowBuffer.append(formatCell(footerTotal, i));
			}
			totalRowBuffer.append(ReportPrinter2.NEWLINE
					+ repeatChar(lineWidth, '=') + ReportPrinter2.NEWLINE);
		} else if (this.suppressTotals) {
			if (!grandTotalFlag) {
				totalRowBuffer
						.append(buildDashes(lineWidth) + ReportPrinter2.NEWLINE);// dashes
			}
		} else {
			totalRowBuffer.append(buildDashes(lineWidth) + ReportPrinter2.NEWLINE);// dashes
		}
		return totalRowBuffer.toString();
	}

	/**
	 * If previousGroup==null this is the first iteration. Initialize the
	 * previous group values from the RowSet.
	 * 
	 * @param rs
	 *            RowSet containing the SQL query results
	 * @throws SQLException
	 */
	private void initPreviousGroup(RowSet rs) throws SQLException {
		previousGroupValues = readGroupValues(rs);
	}

	/**
	 * @param rs
	 *            RowSet containing the SQL query results
	 * @return ArrayList containing the group values from the current row
	 * @throws SQLException
	 */
	private ArrayList readGroupValues(RowSet rs) throws SQLException {
		ArrayList tempListValues = new ArrayList();

		for (int i = 0; i < groupByColumns.length; i++) {
			// fetch the field value from the record set
			String key = groupByColumns[i].toUpperCase();
			// A null value puts the column name itself in its place.
			if (rs.getString(key) != null) {
				key = rs.getString(key);
			}
			tempListValues.add(key);

		}
		return tempListValues;
	}

	private String buildGrandTotals(int decimalPlace) {
		StringBuffer totalRowBuffer = new StringBuffer();
		// Without printTotalFlag no '=' line comes before this row, so one is added here.
		if (!printTotalFlag) {
			totalRowBuffer.append(repeatChar(lineWidth, '=') + ReportPrinter2.NEWLINE);
		}
		String footerTotal = null;
		for (int i = 0; i < columnNames.size(); i++) {
			footerTotal = "";
			String kills = (String) columnNames.get(i);
			double totalFieldValue = 0;

			if (sumTotalValues != null && sumTotalValues.containsKey(kills)) {
				String type = (String) this.columnFormats.get(i);
				// Integer columns are truncated here, the same as in the group totals.
				if (type.equalsIgnoreCase("integer")) {
					long integerVal = ((Double) sumTotalValues.get(kills))
							.longValue();
					footerTotal = "" + integerVal;
				} else {
					footerTotal = formatAmount(
							((Double) sumTotalValues.get(kills)).doubleValue(),
							decimalPlace);
				}
			} else {
				if (groupCountTotals != null && groupCountTotals.containsKey(kills)) {
					footerTotal = ((Long) groupCountTotals.get(kills))
							.toString();
				} else {
					if (Arrays.asList(groupByColumns).contains(kills)) {
						footerTotal = kills;
					} else {
						footerTotal = spaces(kills.length());
					}
				}
			}
			if (i == 0) {
				String totalLabel = TextUtil.getLocalizedLabel("grand.total");
				footerTotal = totalLabel + ": " + footerTotal;
			}
			totalRowBuffer.append(formatCell(footerTotal, i));
		}
		totalRowBuffer.append(ReportPrinter2.NEWLINE + repeatChar(lineWidth, '=')
				+ ReportPrinter2.NEWLINE);
		return totalRowBuffer.toString();
	}

	/**
	 * This method determines the summary parameters specified for this report.
	 * 
	 * @param rawParameter
	 */
	private void parseSummaryParameter(String rawParameter) {
		String tempString = "";
		// Each call replaces the report-total maps but only adds to groupSums and groupCounts.
		sumTotalValues = new HashMap();
		groupCountTotals = new HashMap();

		StringTokenizer tokenizer = new StringTokenizer(rawParameter, ",",
				false);
		while (tokenizer.hasMoreTokens()) {
			// Tokens are trimmed and upper-cased, so " sum(b)" becomes "SUM(B)".
			tempString = tokenizer.nextToken().trim().toUpperCase();
			if (tempString.startsWith("COUNT")) {
				// Strips "COUNT(" and the last character, so "count(qty)" becomes "QTY".
				groupCounts.put(
						tempString.substring(6, tempString.length() - 1)
								.toUpperCase(), new Long(0));
				groupCountTotals.put(tempString.substring(6,
						tempString.length() - 1).toUpperCase(), new Long(0));
			} else if (tempString.startsWith("SUM")) {
				// Strips "SUM(" and the last character, so "sum(amount)" becomes "AMOUNT".
				groupSums.put(tempString.substring(4, tempString.length() - 1)
						.toUpperCase(), new Double(0));
				sumTotalValues.put(tempString.substring(4,
						tempString.length() - 1).toUpperCase(), new Double(0));
			}
		}
	}

	/**
	 * This method updates the sums and counts of the current group.
	 */
	private void accumulateSummaries(String record, int columnNum) {
		// Blank cells are skipped. A non-blank sum cell must parse as a double, or a
		// NumberFormatException is thrown. Counts tally non-blank cells, not rows.
		if (record == null) {
			return;
		}
		if (groupSums.containsKey((String) columnNames.get(columnNum))
				&& !record.trim().equals("")) {
			String key = (String) columnNames.get(columnNum);
			Double oldSumValue = (Double) groupSums.get(key);
			double temp = Double.parseDouble(record);
			double newSumValue = oldSumValue.doubleValue() + temp;
			groupSums.put(key, new Double(newSumValue));
		}
		if (groupCounts.containsKey((String) columnNames.get(columnNum))
				&& !record.trim().equals("")) {
			String key = (String) columnNames.get(columnNum);
			long temp = ((Long) groupCounts.get(key)).longValue();
			temp++;
			groupCounts.put(key, new Long(temp));
		}
	}

	private void addToSummaries(String field, double fieldValue) {
		if (sumTotalValues != null
				&& sumTotalValues.containsKey(field)) {
			double temp = ((Double) sumTotalValues.get(field)).doubleValue();
			sumTotalValues.put(field, new Double(temp + fieldValue));
		}
		if (groupCountTotals != null && groupCountTotals.containsKey(field)) {
			long temp = ((Long) groupCountTotals.get(field)).longValue();
			// Counts arrive as doubles and are cast back to long here.
			temp += (long) fieldValue;
			groupCountTotals.put(field, new Long(temp));
		}
	}

	private String formatCell(String entry, int i) {
		StringBuffer formatBuffer = new StringBuffer();
		formatBuffer.append(buildColumnCell(i,
				formatCellByGrid(entry, ((Integer) columnSizes.get(i))
						.intValue(), (String) columnFormats.get(i),
						false, gridFlag)));
		return formatBuffer.toString();
	}
}
