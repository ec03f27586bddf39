/*
 * Writes a tabular report from a RowSet as an XML document for reportOutRun.xsl, paging the rows
 * and adding page subtotals and a grand total. printReport drives everything: it streams each row
 * through buildGroupHeader, formatRow and buildSubtotal, and flushes the buffer after every row.
 * The page size comes from column 1 of the first row. formatRow feeds the per-page accumulators,
 * and rollUpSubtotals folds them into the grand maps at each subtotal. parseSummaryParameter must
 * run before the loop, because it creates the accumulator keys that accumulateColumn and the total
 * builders look up.
 */
package unnamed;

import dm.common.DateUtil;
import dm.common.TextUtil;
import dm.persist.reports.ReportParamInfo;

import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.sql.RowSet;

/**
 * XML counterpart of TabularReportWriter (report type "O"): the same rows, page subtotals and
 * grand total, for reportOutRun.xsl.
 */
public class ReportOutRun extends ReportTextBase {

	/**
	 * Per-page counts and sums keyed by the upper-cased column name taken from the summary
	 * parameter; each subtotal folds them into grandCounts or grandSums and resets them to zero.
	 */
	private HashMap countAccums = new HashMap();
	private HashMap sumAccums = new HashMap();
	/**
	 * Report-wide counts; parseSummaryParameter replaces this map, so after a run it holds only
	 * that run's COUNT keys.
	 */
	public HashMap grandCounts = new HashMap();
	/**
	 * Page size read once from column 1 of the first row by buildGroupHeader; it stays 0 until the
	 * first page header is built.
	 */
	private int totalRows = 0;

	private int decimalPlaces = 0;
	/**
	 * Rows on the current page plus one for the page header; 0 means the next row opens a new
	 * page.
	 */
	private long groupRowCount = 0;
	/**
	 * Page number given to buildPageInfo; starts at 1 and is incremented at every page end.
	 */
	private long groupNumber = 0;
	/**
	 * Data rows counted by formatRow since the last subtotal; it decides whether a subtotal is
	 * written at a page break or after the loop.
	 */
	private int linesOnPage;

	/**
	 * reads data from the rowset, formats and outputs data to the report writer
	 * @param resSet RowSet
	 * @param reportParamInfo report parameters
	 */
	public void printReport(RowSet resSet, ReportParamInfo reportParamInfo) {
		PrintWriter out = openXmlWriter(reportParamInfo);
		try {
			// An empty or missing rowset still produces the XML prolog and style header, but no
			// report tags.
			if (resSet == null || !resSet.first()) {
				out.print(ReportTags.xmlProlog("reportOutRun.xsl"));
				out.print(buildStyleHeader());
				return;
			}

			StringBuffer reportBuff = new StringBuffer();
			setup(resSet.getMetaData(), reportParamInfo.getReportFormatGen(), reportParamInfo);
			reportBuff.append(ReportTags.xmlProlog("reportOutRun.xsl"));
			reportBuff.append(ReportTags.reportOpen);
			String alignHeader = reportParamInfo.getReportSql().getReportHeader();
			reportBuff.append(writer.formatText(alignHeader) + NEWLINE);

			// getRow on the last row gives computePageCount the row count, and beforeFirst rewinds
			// so the first next() lands on row one; the pageSize read here is replaced by
			// buildGroupHeader.
			resSet.last();
			this.pageSize = countRows(resSet);
			computePageCount(resSet.getRow());
			resSet.beforeFirst();

			this.groupNumber = 1;
			this.decimalPlaces = reportParamInfo.getDecimalPlaces();
			// With a blank or null summary parameter the accumulator maps stay empty, so no column
			// is summed or counted.
			if (reportParamInfo.getReportSql().getReportSummaryParameter() != null && !reportParamInfo.getReportSql().getReportSummaryParameter().trim().equals(""))
				parseSummaryParameter(reportParamInfo.getReportSql().getReportSummaryParameter());

			setCopyCount(this.lineWidth);
			while (resSet.next()) {

				if (this.groupRowCount == 0)
					reportBuff.append(buildGroupHeader(resSet, reportParamInfo));

				reportBuff.append(ReportTags.rowOpen + formatRow(resSet, reportParamInfo.getDateFormat()) + ReportTags.rowClose + NEWLINE);
				this.groupRowCount++;

				// Header plus rows are counted, so with pageSize 3 the count reaches 4 on the
				// third row, the test 3 >= 4 fails and the page ends after exactly three rows.
				if (this.pageSize >= this.groupRowCount && !resSet.isLast() && !resSet.isAfterLast()) {
					reportBuff.append(buildOptionalUnderline(this.separatorFlag, this.lineWidth));
				} else {
					// end of page: subtotal, then footer unless it is the last row
					this.groupNumber++;
					this.groupRowCount = 0;
					reportBuff.append(ReportTags.detailClose);
					// A full page has linesOnPage equal to totalRows and is subtotalled here; a
					// shorter last page is left for the subtotal after the loop.
					if (linesOnPage >= totalRows) {
						reportBuff.append(buildSubtotal(decimalPlaces));
						linesOnPage = 0;
					}
					// The last row's page stays open so the totals and report footer can be
					// appended after the loop.
					if (!resSet.isLast()) {
						if (!printTotal) reportBuff.append(buildDashLine() + NEWLINE);
						reportBuff.append(ReportTags.footerPreOpen + footer + ReportTags.footerPreClose);
						reportBuff.append(ReportTags.pageClose);
					}
				}

				// Printing and clearing the buffer after each row keeps only one row's fragment in
				// memory, and a cancel stops with all earlier output already written.
				out.print(reportBuff.toString());
				reportBuff.delete(0, reportBuff.length());

				if (isCancelled()) {
					logDebug("ReportOutRun forcefully cancel");
					break;
				}
			}
			logDebug("ReportOutRun Complete");

			// A cancel leaves the page's rows open, or stops right after a page was closed.
			if (this.groupRowCount > 0)
				reportBuff.append(ReportTags.detailClose);
			else if (!resSet.isLast() && !resSet.isAfterLast())
				reportBuff.append(ReportTags.pageOpen);

			// do the totals
			if (!printTotal && !printGrandTotal) reportBuff.append(buildDashLine() + NEWLINE);
			// Subtotals the rows of a final short page or a cancelled page, which the loop did not
			// subtotal.
			if (linesOnPage > 0) reportBuff.append(buildSubtotal(decimalPlaces));
			if (printGrandTotal) reportBuff.append(buildGrandTotal(reportParamInfo.getDecimalPlaces()));

			reportBuff.append(ReportTags.footerPreOpen);
			reportBuff.append(footer);
			String alignFooter = reportParamInfo.getReportSql().getReportFooter();
			reportBuff.append(pager.formatText(alignFooter) + NEWLINE);
			reportBuff.append(ReportTags.footerPreClose);
			reportBuff.append(ReportTags.pageClose);
			reportBuff.append(ReportTags.reportClose);
			out.print(reportBuff.toString());
		}
		catch (SQLException exc) {
			throwSqlError(exc);
		}
		finally {
			// The writer is closed on every path, including the empty report and a SQL error.
			out.close();
		}
	}

	private String buildGroupHeader(RowSet rs, ReportParamInfo reportParamInfo) throws SQLException {
		StringBuffer groupHeader = new StringBuffer();
		// The page size is the first column of the first page's first row, as in
		// TabularReportWriter.
		if (totalRows == 0) totalRows = countRows(rs);
		// Every later page reuses totalRows, so the page size stays at the first row's value.
		pageSize = totalRows;

		groupHeader.append(ReportTags.pageOpen);
		groupHeader.append(ReportTags.headerPreOpen);
		groupHeader.append(header);
		groupHeader.append(buildPageInfo(groupNumber));
		groupHeader.append(buildTitle(reportParamInfo));
		groupHeader.append(ReportTags.headerPreClose);
		groupHeader.append(renderReport());
		groupHeader.append(ReportTags.detailOpen);
		// Counting the header makes the page end at exactly pageSize rows.
		groupRowCount++;

		return groupHeader.toString();
	}

	/**
	 * Each column is accumulated from its raw text before any date or amount formatting; float and
	 * double text goes through parseDoubleOrZero before formatAmount.
	 */
	private String formatRow(RowSet rs, String dateFormat) throws SQLException {
		StringBuffer strBuff = new StringBuffer();
		// Counts this data row toward the next subtotal decision in printReport.
		linesOnPage++;

		for (int i = 0; i < headers.size(); i++) {
			String text = rs.getString(i + 1);
			accumulateColumn(text, i);
			int size = ((Integer) widths.get(i)).intValue();
			String format = (String) formats.get(i);
			if (format.trim().equalsIgnoreCase("date"))
				text = DateUtil.formatDate(rs.getDate(i + 1), dateFormat);
			else if (format.trim().equalsIgnoreCase("float") || format.trim().equalsIgnoreCase("double"))
				text = formatAmount(parseDoubleOrZero(text), this.decimalPlaces);
			// blank out the first column
			if (i == 0) text = buildSpaces(size);
			strBuff.append(buildCell(text, i));
		}

		return strBuff.toString();
	}

	/**
	 * The cell width is the column width as a percentage of lineWidth; the text is aligned through
	 * formatCellValue and then passed through wrapRow.
	 */
	private String buildCell(String text, int i) {
		int size = ((Integer) widths.get(i)).intValue();
		String justification = (String) alignments.get(i);
		return ReportTags.tableCellWithWidth(percent(size, lineWidth), justification)
				+ wrapRow(i, formatCellValue(text, size, justification, false, separatorFlag)) + "</td>";
	}

	/**
	 * The page subtotal row; with totals not printed the subtotals are only folded into the grand
	 * totals.
	 */
	private String buildSubtotal(int decimalPlaces) {
		StringBuffer subTotalBuff = new StringBuffer();

		if (printTotal) {
			subTotalBuff.append(repeatChar(this.lineWidth, '=') + NEWLINE);
			subTotalBuff.append(ReportTags.totalOpen);
			subTotalBuff.append(ReportTags.rowOpen);
			for (int i = 0; i < columnNames.size(); i++) {
				String text = "";
				String columnTitle = (String) columnNames.get(i);
				// Column 0 holds the total label.
				if (i == 0) columnTitle = " ";
				// A sum takes priority over a count for the same key; integer-format sums are cast
				// to long, so 12.7 prints as 12; other columns get spaces as long as their title.
				if (sumAccums.containsKey(columnTitle)) {
					double doubleAccum = ((Double) sumAccums.get(columnTitle)).doubleValue();
					if (((String) formats.get(i)).equalsIgnoreCase("integer"))
						text = formatLongAmount((long) doubleAccum);
					else
						text = formatAmount(doubleAccum, decimalPlaces);
				} else if (countAccums.containsKey(columnTitle)) {
					text = "" + ((Long) countAccums.get(columnTitle)).longValue();
				} else
					text = buildSpaces(columnTitle.length());

				if (i == 0)
					text = TextUtil.getLocalizedLabel("total") + ": " + text;
				subTotalBuff.append(buildCell(text, i));
			}
			subTotalBuff.append(ReportTags.rowClose);
			subTotalBuff.append(ReportTags.totalClose);
			subTotalBuff.append(NEWLINE + repeatChar(this.lineWidth, '=') + NEWLINE);
		}
		// Runs even when no total row is printed, so page sums always reach the grand totals and
		// the next page starts from zero.
		rollUpSubtotals();

		return subTotalBuff.toString();
	}

	/**
	 * Returns the first column of the current row as an int, or 0 when there is no rowset
	 */
	private int countRows(RowSet rs) throws SQLException {
		int i = 0;
		if (rs != null)
			i = rs.getInt(1);
		return i;
	}

	/**
	 * Without printTotal no '=' line comes before this row, so one is added here; columns with no
	 * grand entry stay empty apart from column 0's label.
	 */
	private String buildGrandTotal(int decimalPlaces) {
		StringBuffer grandTotalBuff = new StringBuffer();
		if (!printTotal) grandTotalBuff.append(repeatChar(this.lineWidth, '=') + NEWLINE);
		grandTotalBuff.append(ReportTags.grantTotalOpen);
		grandTotalBuff.append(ReportTags.rowOpen);
		for (int i = 0; i < columnNames.size(); i++) {
			String text = "";
			String columnTitle = (String) columnNames.get(i);
			if (i == 0) columnTitle = " ";
			if (grandSums != null && grandSums.containsKey(columnTitle)) {
				double doubleAccum = ((Double) grandSums.get(columnTitle)).doubleValue();
				if (((String) formats.get(i)).equalsIgnoreCase("integer"))
					text = formatLongAmount((long) doubleAccum);
				else
					text = formatAmount(doubleAccum, decimalPlaces);
			} else if (grandCounts.containsKey(columnTitle))
				text = ((Long) grandCounts.get(columnTitle)).toString();

			if (i == 0)
				text = TextUtil.getLocalizedLabel("grand.total") + ": " + text;
			grandTotalBuff.append(buildCell(text, i));
		}
		grandTotalBuff.append(ReportTags.rowClose);
		grandTotalBuff.append(ReportTags.grantTotalClose);
		grandTotalBuff.append(NEWLINE + repeatChar(this.lineWidth, '=') + NEWLINE);

		return grandTotalBuff.toString();
	}

	/**
	 * adds the subtotals of every column into the totals and zeroes the subtotals afterwards.
	 */
	private void rollUpSubtotals() {
		for (int i = 0; i < columnNames.size(); i++) {
			String key = (String) columnNames.get(i);
			if (sumAccums.containsKey(key)) {
				// grandSums and grandCounts always hold these keys, because parseSummaryParameter
				// adds each key to the page map and the grand map together.
				double total = ((Double) grandSums.get(key)).doubleValue();
				grandSums.put(key, new Double(total + ((Double) sumAccums.get(key)).doubleValue()));
				sumAccums.put(key, new Double(0D));
			} else if (countAccums.containsKey(key)) {
				long tot = ((Long) grandCounts.get(key)).longValue();
				grandCounts.put(key, new Long(tot + ((Long) countAccums.get(key)).longValue()));
				countAccums.put(key, new Long(0L));
			}
		}
	}

	/**
	 * Tokens are comma separated, trimmed and upper-cased, and tokens starting with neither COUNT
	 * nor SUM are ignored; a token shorter than its function name plus the parentheses makes
	 * substring throw StringIndexOutOfBoundsException.
	 */
	private void parseSummaryParameter(String reportParameter) {
		this.grandCounts = new HashMap();
		this.grandSums = new HashMap();

		// "COUNT(ID)" gives the key "ID" and "SUM(AMOUNT)" the key "AMOUNT".
		StringTokenizer st = new StringTokenizer(reportParameter, ",", false);
		while (st.hasMoreTokens()) {
			String currentAg = st.nextToken().trim().toUpperCase();
			if (currentAg.startsWith("COUNT")) {
				String key = currentAg.substring(6, currentAg.length() - 1);
				countAccums.put(key, new Long(0L));
				grandCounts.put(key, new Long(0L));
			} else if (currentAg.startsWith("SUM")) {
				String key = currentAg.substring(4, currentAg.length() - 1);
				sumAccums.put(key, new Double(0.0D));
				grandSums.put(key, new Double(0.0D));
			}
		}
	}

	/**
	 * Keys are upper case, so only columns whose names in columnNames are upper case match; a
	 * non-blank value in a SUM column that is not a number makes Double.parseDouble throw
	 * NumberFormatException.
	 */
	private void accumulateColumn(String columnValue, int col) {
		String field = (String) columnNames.get(col);
		// Blank values are skipped, so a COUNT column counts non-blank cells only.
		if (columnValue == null || columnValue.trim().equals(""))
			return;
		if (sumAccums.containsKey(field))
			sumAccums.put(field, new Double(((Double) sumAccums.get(field)).doubleValue() + Double.parseDouble(columnValue)));
		if (countAccums.containsKey(field))
			countAccums.put(field, new Long(((Long) countAccums.get(field)).longValue() + 1));
	}
}
