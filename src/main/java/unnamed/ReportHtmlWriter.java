/*
 * Writes a two-section report as tagged output with HTML-style table cells, after an XML prolog
 * that names an XSL stylesheet. printReportBody finds the group-by columns and builds the column
 * layout with initColumns. That layout is a set of index-aligned lists for the header section,
 * measured by lineWidth, and another set for the detail section, measured by totalWidth. It then
 * writes the header row set with writeVerticalRows and the third row set with writeHorizontalRows.
 * Both split rows into pages of pageSize, keeping page sums in pageSums and grand sums in
 * grandSums. Text gathers in sb and is flushed to pw2 after each row; buildTable hands the detail
 * part of the combined titles to buildSecondHeaderRow through sb2.
 */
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

public class ReportHtmlWriter extends AbstractReportLayout 
{

	/**
	 * Output for the current run: opened at the start of printReportBody, printed to directly by
	 * the row writers, and set back to null in its finally block.
	 */
	public PrintWriter pw2 = null;
	/**
	 * Pending text; each row writer prints it to pw2 and empties it after every row, so it holds
	 * only the markup written since the last flush.
	 */
	public StringBuffer sb = null;
	/**
	 * Carries the detail-section part of the combined-title row from buildTable to
	 * buildSecondHeaderRow; unlike sb it is not cleared when a run ends.
	 */
	public StringBuffer sb2 = null;	

	/**
	 * Prints the report: the header section followed by the detail section.
	 */
	public void printReportBody(
		RowSet rs,
		RowSet headerRs,
		RowSet footerRs,
		ReportParamInfo paramInfo)
	{
		// Opened before the try so the catch can reach it; the early return, the normal end and
		// the SQL error path each close it.
		pw2 = openXmlWriter(paramInfo);

		try
		{
			// With header or footer missing, or both empty, only the prolog and the style header
			// are written, under a different stylesheet.
			if (headerRs == null || footerRs == null || (!headerRs.first() && !footerRs.first()))
			{
				pw2.print(ReportTags.xmlProlog("reportOutRun.xsl"));
				pw2.print(buildStyleHeader());
				pw2.close();
				return;
			}

			// Group-by names are left out of both sections' column lists, and the row builders use
			// them to skip the grouped values in each row.
			ArrayList excluded = getGroupByColumns(paramInfo);

			// The row writers compare this flag with "B" to draw a '-' rule between rows, so it
			// must be set before any row is written.
			separatorFlag = paramInfo.getReportSql().getReportUsingGrid();

			// header metadata
			ResultSetMetaData headerMeta = headerRs.getMetaData();

			// data rows metadata
			ResultSetMetaData dataMeta = footerRs.getMetaData();

			// initialize columns
			ReportFormatGen[] reportFormat = paramInfo.getReportFormatGen();
			// Fills the per-column lists, lineWidth and totalWidth that every later builder reads,
			// so it must run before setCopyCount and the row writers.
			initColumns(headerMeta, dataMeta, reportFormat, excluded);

			// GET LINES PER PAGE
			setPerPageRecords(paramInfo);

			// count records
			rs.last(); // get all the records to count
			// After last(), getRow() is the row count; the header count sets the page count and is
			// read again below for the first gross row.
			headerRs.last();
			footerRs.last();
			computePageCount(headerRs.getRow());
			// rs is only positioned and later closed here; both sections are read from headerRs
			// and footerRs.
			rs.beforeFirst();

			sb = new StringBuffer();

			// Uses the wider of the two sections, e.g. lineWidth 80 and totalWidth 120 give 120.
			setCopyCount((lineWidth > totalWidth) ? lineWidth : totalWidth);

			// The prolog and report header stay in sb until the next flush by a row writer.
			sb.append(ReportTags.xmlProlog("subReportV.xsl"));
			sb.append(ReportTags.reportOpen);

			String reportHeader = paramInfo.getReportSql().getReportHeader();
			sb.append(writer.formatText(reportHeader) + ReportPrinter2.NEWLINE);

			header = buildHeader(paramInfo);
			footer = buildPageFooter(paramInfo);
			decimalPlaces = paramInfo.getDecimalPlaces();
			dateFormat = paramInfo.getDateFormat();
			printGrandTotal = paramInfo.getReportSql().isReportGrandTotal();
			// Both counts are read here because the cursors are still on their last rows; after
			// beforeFirst below, getRow() would return 0.
			long rowCounter = headerRs.getRow();
			long detailRowCount = footerRs.getRow();
			printTotal = hasPrintTotal(paramInfo);
			hasSummary = hasSummaryParam(paramInfo);

			this.addSummaryColumns(paramInfo.getReportSql().getReportSummaryParameter(), printGrandTotal, printTotal);

			// Rewinds all three cursors after the counting pass so each writer starts before the
			// first row.
			headerRs.beforeFirst();
			rs.beforeFirst();
			footerRs.beforeFirst();

			// parse title
			String[] titles = paramInfo.getReportSql().getReportTitle().split("#");

			// REPORT HEADER
			headerRs.beforeFirst();
			// Writes the first section and closes headerRs; its last page block is left open and
			// is closed by the pageClose after the footer below.
			writeVerticalRows(headerRs, paramInfo);
			
			// WRITE GRAND TOTAL
			if (printGrandTotal)	{
				sb.append(ReportTags.grantTotalOpen);
				sb.append(ReportTags.rowOpen);
				// The header row count fills the count columns of this gross row.
				String row=buildGrossRow(rowCounter, decimalPlaces);
				sb.append(row);
				sb.append(ReportTags.rowClose);
				sb.append(ReportTags.grantTotalClose);
			}

			// The detail section opens inside the header section's still-open page block.
			sb.append(ReportTags.subReportOpen);
			// REPORT DETAIL
			writeHorizontalRows( footerRs, paramInfo, titles.length > 1 ? titles[1] : "");
			
			// WRITE GRAND TOTAL
			if (printGrandTotal)	{
				sb.append(ReportTags.grantTotalOpen);
				sb.append(ReportTags.rowOpen);
				// The detail row count fills the count columns of this second gross row.
				String row=buildSecondGrossRow(detailRowCount, decimalPlaces);
				sb.append(row);
				sb.append(ReportTags.rowClose);
				sb.append(ReportTags.grantTotalClose);
			}
			sb.append(ReportTags.subReportClose);
			
			// REPORT FOOTER
			sb.append(ReportTags.footerPreOpen);
			sb.append(footer);
			String reportFooter =
				paramInfo.getReportSql().getReportFooter();
			// The footer text goes through the pager formatter and the report header through
			// writer, both set in initColumns.
			sb.append(pager.formatText(reportFooter) + ReportPrinter2.NEWLINE);
			sb.append(ReportTags.footerPreClose);
			sb.append(ReportTags.pageClose);
			sb.append(ReportTags.reportClose);

			pw2.print(sb.toString());
			pw2.close();
			// headerRs and footerRs are closed by their row writers, so only rs is closed here.
			rs.close();
		}
		catch (java.sql.SQLException sql)
		{
			// The writer is closed before the error is passed on, so a failed run does not leave
			// the output open.
			pw2.close();
			try
			{
				if (rs != null)
					rs.close();
			}
			catch (SQLException e)
			{
			}
			// Passes the error on after cleanup; the finally block still runs afterwards.
			throwSqlError(sql);
		}
		finally
		{
			// Per-run state is cleared even after an SQL error; separatorFlag must be set again before
			// the next run, since the row writers call methods on it.
			pw2 = null;
			sb = null;
			separatorFlag = null;
			dateFormat = null;
		}

	}

	/**
	 * Flattens the group-by setting, with '#' between groups and ',' within one: "A,B#C" gives [A,
	 * B, C]. Entries are kept as written, and an empty setting yields a single empty string, which
	 * the data-row builders ignore.
	 */
	private ArrayList getGroupByColumns(ReportParamInfo paramInfo)
	{
		ArrayList excluded = new ArrayList();
		String[] groupColumnTemp =
			paramInfo.getReportSql().getReportGroupBy().split("#");
		for (int rg = 0; rg < groupColumnTemp.length; rg++)
		{
			String[] temp = groupColumnTemp[rg].split(",");
			for(int i=0; i<temp.length; i++)
			{
				excluded.add(temp[i]);
			}
		}
		return excluded;
	}

	/**
	 * Builds the header section's gross row. Each column shows its grand sum if grandSums holds
	 * the column name, else rowCounter if it is a count column, else nothing. The first cell is
	 * always the localized "gross" label, and the row ends with an '=' rule of lineWidth.
	 * Integer-format columns drop the fraction through longValue, so 12.9 shows as 12.
	 */
	private String buildGrossRow(long rowCounter, int decimalPlaces){
		StringBuffer fb = new StringBuffer();
		String line =
			ReportPrinter2.NEWLINE
				+ repeatChar(lineWidth, '=')
				+ ReportPrinter2.NEWLINE;

		// CELL
		for (int k = 0; k < columnNames.size(); k++)
		{

			String temp = "";
			String key = (String) columnNames.get(k);

			if (grandSums != null && grandSums.containsKey(key))
			{
				if (((String) formats.get(k)).equalsIgnoreCase("integer"))
				{
					long wholeNum = ((Double) grandSums.get(key)).longValue();
					temp += formatLongAmount(wholeNum);
				}
				else
					temp += formatAmount(((Double) grandSums.get(key)).doubleValue(), decimalPlaces);
			}
			else if (countColumns.contains(key))
			{
				temp += rowCounter;
			}

			if (k == 0)
			{
				temp = TextUtil.getLocalizedLabel("gross") + " :";
			}
			int leftMargin = 0;
			// widths, alignments and formats are read by the same index as columnNames, so these
			// lists must stay aligned one to one.
			int columnWidth = ((Integer) widths.get(k)).intValue();
			String alignment = (String) alignments.get(k);

			String column =
				formatCellValue(
					temp,
					columnWidth,
					alignment,
					false,
					separatorFlag);
			// The cell's width is given as the column's share of lineWidth, as computed by
			// percent.
			leftMargin = percent(columnWidth, lineWidth);

			fb.append(
				ReportTags.tableCellWithWidth(leftMargin, alignment)
					+ wrapRow(k, column)
					+ "</td>");
		}
		fb.append(line);
		return fb.toString();

	};
	
	/**
	 * Same as buildGrossRow but for the detail section: keys come from headers2 with formats2,
	 * widths2 and alignments2, cells go through cellHtml, and the closing rule is totalWidth long.
	 */
	private String buildSecondGrossRow(long rowCounter, int decimalPlaces){
		StringBuffer fb = new StringBuffer();
		String line =
			ReportPrinter2.NEWLINE
				+ repeatChar(totalWidth, '=')
				+ ReportPrinter2.NEWLINE;

		// CELL
		for (int k = 0; k < headers2.size(); k++)
		{

			String temp = "";
			String key = (String) headers2.get(k);

			if (grandSums != null && grandSums.containsKey(key))
			{
				if (((String) formats2.get(k)).equalsIgnoreCase("integer"))
				{
					long wholeNum = ((Double) grandSums.get(key)).longValue();
					temp += formatLongAmount(wholeNum);
				}
				else
					temp += formatAmount(((Double) grandSums.get(key)).doubleValue(), decimalPlaces);
			}
			else if (countColumns.contains(key))
			{
				temp += rowCounter;
			}

			if (k == 0)
			{
				temp = TextUtil.getLocalizedLabel("gross") + " :";
			}
			int leftMargin = 0;
			int columnWidth = ((Integer) widths2.get(k)).intValue();
			String alignment = (String) alignments2.get(k);

			String column =
				formatCellValue(
					temp,
					columnWidth,
					alignment,
					false,
					separatorFlag);
			leftMargin = percent(columnWidth, lineWidth);

			fb.append(
				ReportTags.tableCellWithWidth(leftMargin, alignment)
					+ cellHtml(k, column)
					+ "</td>");
		}
		fb.append(line);
		return fb.toString();

	}

	/**
	 * Writes the header section's rows in pages of pageSize rows. Each page opens with
	 * buildSubReportStart and the column header, and every page but the last ends with the footer
	 * and pageClose. Example: pageSize 2 and 5 rows break after rows 2 and 4. groupRowCounter is
	 * reset only at the last row, so the final total row counts all 5.
	 */
	private void writeVerticalRows(
		RowSet detail,
		ReportParamInfo paramInfo)
		throws java.sql.SQLException
	{
		// header already written
		boolean alreadyPrinted = false;

		//# of rows per page
		long rowCounter = 0;
		//# of rows per group
		long groupRowCounter = 0; 
		long totalRowCounter = 0;
		//line total
		String total = "";
		String line =
			repeatChar(lineWidth, '=')
				+ ReportPrinter2.NEWLINE;

		ArrayList excluded = getGroupByColumns(paramInfo);

		// The first page is opened before the loop; alreadyPrinted keeps the loop from opening it
		// a second time.
		if (detail != null)
		{
			String subReports = buildSubReportStart(header, paramInfo);
			sb.append(subReports);
			sb.append(ReportPrinter2.NEWLINE + buildHeaderRow(paramInfo));
			sb.append(ReportTags.detailOpen);
			alreadyPrinted = true;
		}
		// On the last row getRow() is the row count, and 0 means the set is empty.
		detail.last();
		int headerLevel = detail.getRow();

		// nothing to print
		if (headerLevel == 0)
		{
			// With no rows the detail block is closed at once, since the loop below never runs.
			sb.append(ReportPrinter2.NEWLINE + line + ReportTags.detailClose);
		}

		detail.beforeFirst();
		while (detail.next())
		{
			// Opens a new page after each page break, once rowCounter has been reset to 0.
			if (rowCounter == 0 && alreadyPrinted == false)
			{
				String subReports = buildSubReportStart(header, paramInfo);
				sb.append(subReports);
				sb.append(ReportPrinter2.NEWLINE + buildHeaderRow(paramInfo));
				sb.append(ReportTags.detailOpen);
			}

			// Each data row also adds to pageSums when totals and summaries are on.
			total = buildDataRow(detail, decimalPlaces, printTotal, hasSummary, excluded);
			sb.append(
				ReportTags.rowOpen
					+ total
					+ ReportTags.rowClose
					+ ReportPrinter2.NEWLINE);

			rowCounter++;
			groupRowCounter++;

			// A group ends after pageSize rows or at the last row. Between groups it closes
			// with an '=' rule; at the last row it closes with the total row or a rule.
			if (pageSize <= rowCounter
				|| detail.isLast() || detail.isAfterLast())
			{
				// TOTAL_PRINT
				groupCount++;
				totalRowCounter += groupRowCounter;
				rowCounter = 0;
				// Clearing this makes the next row open a new page.
				alreadyPrinted = false;
				if (!detail.isLast() && !detail.isAfterLast())
				{
					sb.append(line);
				}
				else
				{
					if (printTotal)
					{
						// buildTotalRow also closes the detail block. The total is built from
						// pageSums before rollPageTotals is called.
						total = buildTotalRow(groupRowCounter, decimalPlaces);
						sb.append(total);
						rollPageTotals();
					}
					else
					{
						sb.append(line + ReportTags.detailClose);
					}
					groupRowCounter = 0;
				}
				if (!detail.isLast())
				{
					// Every group except the last ends with the page footer and closes its page.
					sb.append(ReportTags.detailClose + ReportTags.footerPreOpen + footer + ReportTags.footerPreClose + ReportTags.pageClose);
				}
			}
			else
			{
				// Needs separatorFlag set; "B" draws a '-' rule between rows inside a page.
				if (separatorFlag.equalsIgnoreCase("B"))
				{
					sb.append(repeatChar(lineWidth, '-') + ReportPrinter2.NEWLINE);
				}
			}

			// Each row is flushed and sb emptied, so output does not build up in memory across the
			// section.
			pw2.print(sb.toString());
			sb.delete(0, sb.length());

			// Checked after the flush, so rows already written stay in the output when the loop
			// stops.
			if (isCancelled())
			{
				logDebug("SubReportV forcefully cancel");
				break;
			}
		}
		logDebug("SubReportV Complete");
		// printReportBody does not close headerRs itself, so it is closed here.
		detail.close();
	}

	/**
	 * Writes the detail section the same way as writeVerticalRows, using the detail-section lists,
	 * buildSecondHeaderRow and buildSecondDataRow. Each page is wrapped in subReportOpen and
	 * subReportClose as well as pageOpen and pageClose. A page break adds no '=' rule, and there
	 * is no cancellation check. The title is padded or cut to lineWidth.
	 */
	private void writeHorizontalRows(
		RowSet detail,
		ReportParamInfo paramInfo, String title)
		throws java.sql.SQLException
	{
		// header already written
		boolean alreadyPrinted = false;

		//# of rows per page
		long rowCounter = 0;
		//# of rows per group
		long groupRowCounter = 0; 
		long totalRowCounter = 0;
		//line total
		String total = "";
		String line =
			repeatChar(totalWidth, '=')
				+ ReportPrinter2.NEWLINE;

		ArrayList excluded = getGroupByColumns(paramInfo);

		// The first page's title and column header are printed right away, together with anything
		// still pending in sb.
		if (detail != null)
		{

			sb.append(ReportTags.headerPreOpen);
			sb.append(ReportPrinter2.NEWLINE + ReportPrinter2.NEWLINE + padOrTrim(title, lineWidth));
			sb.append(ReportTags.headerPreClose);
			sb.append(ReportPrinter2.NEWLINE + buildSecondHeaderRow(paramInfo));
			sb.append(ReportTags.detailOpen);
			pw2.print(sb.toString());
			sb.delete(0, sb.length());
			alreadyPrinted = true;
		}
		detail.last();
		int headerLevel = detail.getRow();
		detail.beforeFirst();

		while (detail.next())
		{
			if (rowCounter == 0 && alreadyPrinted == false)
			{
				// Later pages reopen both the page and the sub-report block that the page break
				// below closed.
				sb.append(ReportTags.pageOpen + ReportTags.subReportOpen);
				sb.append(ReportPrinter2.NEWLINE + ReportPrinter2.NEWLINE+padOrTrim(title, lineWidth));
				sb.append(ReportPrinter2.NEWLINE + buildSecondHeaderRow(paramInfo));
				sb.append(ReportTags.detailOpen);
			}

			total = buildSecondDataRow(detail, decimalPlaces, printTotal, hasSummary, excluded);
			sb.append(ReportTags.rowOpen
					+ total
					+ ReportTags.rowClose
					+ ReportPrinter2.NEWLINE);

			rowCounter++;
			groupRowCounter++;

			if (pageSize <= rowCounter
				|| detail.isLast() || detail.isAfterLast())
			{
				// TOTAL_PRINT
				groupCount++;
				totalRowCounter += groupRowCounter;
				rowCounter = 0;
				alreadyPrinted = false;
				if (detail.isLast() || detail.isAfterLast())
				{
					if (printTotal)
					{
						total = buildSecondTotalRow(groupRowCounter, decimalPlaces);
						sb.append(total);
						rollPageTotals();
					}
					else
					{
						sb.append(line + ReportTags.detailClose);
					}
					groupRowCounter = 0;
				}
				if (!detail.isLast())
				{
					// Closes the sub-report block too; on the last page it stays open for the
					// subReportClose in printReportBody.
					sb.append(ReportTags.detailClose + ReportTags.footerPreOpen + footer + ReportTags.footerPreClose + ReportTags.subReportClose + ReportTags.pageClose);
				}
			}
			else
			{
				if (separatorFlag.equalsIgnoreCase("B"))
				{
					sb.append(repeatChar(totalWidth, '-') + ReportPrinter2.NEWLINE);
				}
			}

			pw2.print(sb.toString());
			sb.delete(0, sb.length());
		}

		// no detail rows
		if (headerLevel == 0)
		{
			// With no rows and totals on, a total row with a count of 0 is left in sb for
			// printReportBody to print; without totals the closing rule goes straight to pw2.
			if (printTotal)
			{
				total = buildSecondTotalRow(groupRowCounter, decimalPlaces);
				sb.append(total);
			}
			else
			{
				pw2.print(ReportPrinter2.NEWLINE + line + ReportTags.detailClose);
			}
		}
		detail.close();
	}

	// get max headerLevel
	private int countHeaderLevels(ReportParamInfo paramInfo)
	{
		// Header levels are the '#' parts of a format's column name, so "Net#Amount" has 2. The
		// result is the largest count over all formats, and 0 with no formats or only blank names.
		int maxHeaderLevel = 0;
		int levelTester = 0;
		ReportFormatGen[] tempRepFormat =
			paramInfo.getReportFormatGen();
		if (tempRepFormat != null)
		{

			for (int g = 0; g < tempRepFormat.length; g++)
			{

				String[] temp = new String[0];
				if (tempRepFormat[g].getReportColumnName() != null
					&& !tempRepFormat[g].getReportColumnName().equalsIgnoreCase(""))
				{
					temp =
						tempRepFormat[g].getReportColumnName().split("#");
				}

				levelTester = temp.length;
				if (maxHeaderLevel < levelTester)
					maxHeaderLevel = levelTester;
			}

		}

		return maxHeaderLevel;

	}

	/**
	 * Builds the header section's column-name block. Names split by '#' are laid out level by
	 * level, each cell padded to its column width: headers ["Net","Amount"] and ["Date"] give a
	 * first row Net | Date and a second row Amount | blank. Plain String headers, as added by
	 * addColumns2, go straight into the block instead of into a level row.
	 */
	public String buildHeaderRow(ReportParamInfo paramInfo)
	{
		StringBuffer fb = new StringBuffer();
		int maxHeaderLevel = countHeaderLevels(paramInfo);
		String line =
			repeatChar(lineWidth, '=')
				+ ReportPrinter2.NEWLINE;

		fb.append(ReportTags.columnNamesOpen);
		// Combined titles, if any, are drawn above the names by buildTable, which also leaves the
		// detail-section part in sb2.
		this.combineTitles = paramInfo.getReportCombineTitle();
		ArrayList excluded = getGroupByColumns(paramInfo);
		paramInfo.getReportFormatGen();

		if (this.combineTitles != null)
		{
			fb.append(this.buildTable(excluded, false));
			fb.append(buildDashes(lineWidth) + ReportPrinter2.NEWLINE);
		}
		else
		{
			fb.append(line);
		}

		// One string per level, each started as "" so that += does not begin the text with "null".
		String temp2[] = new String[maxHeaderLevel];
		String temp = "";
		for (int z = 0; z < temp2.length; z++)
		{
			temp2[z] = "";
		}

		for (int i = 0; i < headers.size(); i++)
		{
			temp = "";
			int columnWidth = ((Integer) widths.get(i)).intValue();
			String alignment = (String) alignments.get(i);

			// LOOP per LEVEL
			if (headers.get(i) instanceof String[])
			{

				String[] tmp = (String[]) headers.get(i);

				for (int s = 0; s < maxHeaderLevel; s++)
				{
					String column;

					// A header with fewer levels than the maximum gets blank cells on the missing
					// levels, which keeps the columns lined up.
					if (tmp.length >= (s + 1)
						&& tmp[s] != null
						&& !tmp[s].equals(""))
					{

						column =
							formatCellValue(
								tmp[s],
								columnWidth,
								alignment,
								false,
								separatorFlag);
					}
					else
					{

						column =
							formatCellValue(
								"",
								columnWidth,
								alignment,
								false,
								separatorFlag);
					}

					String temp4 = wrapRow(i, column);

					int leftMargin =
						percent(columnWidth, lineWidth);
					String temp3 =
						ReportTags.tableCellWithWidth(leftMargin, alignment) + temp4 + "</td>";

					// append to this level
					temp2[s] += temp3;
				}

			}
			else
			{
				String column =
					formatCellValue(
						(String) headers.get(i),
						columnWidth,
						alignment,
						false,
						separatorFlag);
				int leftMargin = percent(columnWidth, lineWidth);
				fb.append(
					wrapRow(
						i,
						ReportTags.tableCellWithWidth(leftMargin, alignment)
							+ column
							+ "</td>"));
			}
		}

		// With no levels, a newline stands in for the name rows.
		if (temp2 != null && temp2.length > 0)
		{
			for (int z = 0; z < temp2.length; z++)
			{
				fb.append(
					ReportTags.rowOpen
						+ temp2[z]
						+ ReportTags.rowClose
						+ ReportPrinter2.NEWLINE);
			}
		}
		else
		{
			fb.append(ReportPrinter2.NEWLINE);
		}

		fb.append(line);
		fb.append(ReportTags.columnNamesClose);
		return fb.toString();
	}

	/**
	 * Detail-section counterpart of buildHeaderRow, over columnNames3 with widths2, alignments2
	 * and cellHtml. Here the '=' rule comes before columnNamesOpen. The combined titles are taken
	 * from sb2 as the latest buildTable call left it, not from a new buildTable call.
	 */
	public String buildSecondHeaderRow(ReportParamInfo paramInfo)
	{

		StringBuffer fb = new StringBuffer();
		int maxHeaderLevel = countHeaderLevels(paramInfo);
		String line =
			repeatChar(totalWidth, '=')
				+ ReportPrinter2.NEWLINE;
		fb.append(line);
		fb.append(ReportTags.columnNamesOpen);
		String temp2[] = new String[maxHeaderLevel];
		this.combineTitles = paramInfo.getReportCombineTitle();
		// sb2 is filled by buildTable, which buildHeaderRow calls; without that earlier call no
		// combined-title line is added.
		if (this.combineTitles != null && this.sb2 != null)
		{
			fb.append(sb2.toString() + ReportPrinter2.NEWLINE);
			fb.append(repeatChar(totalWidth, '-') + ReportPrinter2.NEWLINE);
		}

		for (int z = 0; z < temp2.length; z++)
		{
			temp2[z] = "";
		}

		for (int j = 0; j < columnNames3.size(); j++)
		{
			// LOOP Per Header Level
			String temp = "";
			int columnWidth = ((Integer) widths2.get(j)).intValue();
			String alignment = (String) this.alignments2.get(j);

			if (columnNames3.get(j) instanceof String[])
			{

				String[] tmp = (String[]) columnNames3.get(j);
				for (int s = 0; s < maxHeaderLevel; s++)
				{

					String column;

					if (tmp.length >= (s + 1)
						&& tmp[s] != null
						&& !tmp[s].equals(""))
					{

						column =
							formatCellValue(
								tmp[s],
								columnWidth,
								alignment,
								false,
								separatorFlag);
					}
					else
					{

						column =
							formatCellValue(
								"",
								columnWidth,
								alignment,
								false,
								separatorFlag);
					}

					String temp4 = cellHtml(j, column);

					int leftMargin =
						percent(columnWidth, lineWidth);
					String temp3 =
						ReportTags.tableCellWithWidth(leftMargin, alignment) + temp4 + "</td>";

					// append to this level
					temp2[s] += temp3;
				}
			}
			else
			{

				String column =
					formatCellValue(
						(String) columnNames3.get(j),
						columnWidth,
						alignment,
						false,
						separatorFlag);

				int leftMargin = percent(columnWidth, lineWidth);
				fb.append(
					cellHtml(j, ReportTags.tableCellWithWidth(leftMargin, alignment) + column + "</td>"));
			}
		}

		if (temp2 != null && temp2.length > 0)
		{
			for (int z = 0; z < temp2.length; z++)
			{
				fb.append(
					ReportTags.rowOpen
						+ temp2[z]
						+ ReportTags.rowClose
						+ ReportPrinter2.NEWLINE);
			}
		}
		else
		{
			fb.append(ReportPrinter2.NEWLINE);
		}

		fb.append(line);
		fb.append(ReportTags.columnNamesClose);
		return fb.toString();

	}

	/**
	 * Builds the header section's total row from pageSums, closing the detail block first. Each
	 * column shows its page sum if pageSums holds the column name, else rowCounter for a count
	 * column, else nothing. The first cell is always the localized "total" label, so a sum on the
	 * first column is not shown.
	 */
	private String buildTotalRow(long rowCounter, int decimalPlaces)
	{

		StringBuffer fb = new StringBuffer();
		String line =
			ReportPrinter2.NEWLINE
				+ repeatChar(lineWidth, '=')
				+ ReportPrinter2.NEWLINE;

		fb.append(line);
		fb.append(ReportTags.detailClose);
		// The detail section ends before the total row.
		fb.append(ReportTags.totalOpen);
		fb.append(ReportTags.rowOpen);

		// CELL
		for (int k = 0; k < columnNames.size(); k++)
		{

			String temp = "";
			String key = (String) columnNames.get(k);

			if (pageSums != null && pageSums.containsKey(key))
			{
				if (((String) formats.get(k)).equalsIgnoreCase("integer"))
				{
					long wholeNum = ((Double) pageSums.get(key)).longValue();
					temp += formatLongAmount(wholeNum);
				}
				else
					temp += formatAmount(((Double) pageSums.get(key)).doubleValue(), decimalPlaces);
			}
			else if (countColumns.contains(key))
			{
				temp += rowCounter;
			}

			if (k == 0)
			{
				temp = TextUtil.getLocalizedLabel("total") + " :";
			}
			int columnWidth = ((Integer) widths.get(k)).intValue();
			int leftMargin = percent(columnWidth, lineWidth);
			String alignment = (String) alignments.get(k);
			String column =
				formatCellValue(
					temp,
					columnWidth,
					alignment,
					false,
					separatorFlag);

			fb.append(
				ReportTags.tableCellWithWidth(leftMargin, alignment)
					+ wrapRow(k, column)
					+ "</td>");
		}
		fb.append(line);
		fb.append(ReportTags.rowClose);
		fb.append(ReportTags.totalClose);
		return fb.toString();

	}

	/**
	 * Detail-section version of buildTotalRow, keyed by headers2 and using formats2, widths2,
	 * alignments2, cellHtml and a totalWidth rule.
	 */
	private String buildSecondTotalRow(long rowCounter, int decimalPlaces)
	{

		StringBuffer fb = new StringBuffer();
		String line =
			ReportPrinter2.NEWLINE
				+ repeatChar(totalWidth, '=')
				+ ReportPrinter2.NEWLINE;

		fb.append(line);
		fb.append(ReportTags.detailClose);
		fb.append(ReportTags.totalOpen);
		fb.append(ReportTags.rowOpen);

		for (int k = 0; k < headers2.size(); k++)
		{

			String temp = "";
			String key = (String) headers2.get(k);

			if (pageSums != null && pageSums.containsKey(key))
			{
				if (((String) formats2.get(k)).equalsIgnoreCase("integer"))
				{
					long wholeNum = ((Double) pageSums.get(key)).longValue();
					temp += formatLongAmount(wholeNum);
				}
				else
					temp += formatAmount(((Double) pageSums.get(key)).doubleValue(), decimalPlaces);
			}
			else if (countColumns.contains(key))
			{
				temp += rowCounter;
			}

			if (k == 0)
			{
				temp = TextUtil.getLocalizedLabel("total") + " :";
			}

			int columnWidth = ((Integer) this.widths2.get(k)).intValue();
			String alignment = (String) this.alignments2.get(k);
			int leftMargin = percent(columnWidth, lineWidth);
			String column =
				formatCellValue(
					temp,
					columnWidth,
					alignment,
					false,
					separatorFlag);

			fb.append(
				ReportTags.tableCellWithWidth(leftMargin, alignment)
					+ cellHtml(k, column)
					+ "</td>");
		}

		fb.append(line);
		fb.append(ReportTags.rowClose);
		fb.append(ReportTags.totalClose);

		return fb.toString();
	}

	/**
	 * Builds one header-section row's cells from the current row of rs, reading result columns by
	 * position. merge holds this row's group-by values. A column whose upper-cased text is among
	 * them is skipped without a cell. When a kept column follows a skip, i goes back to 0 so the
	 * kept columns line up with the per-column lists, and no later column in the row is skipped.
	 */
	private String buildDataRow(
		RowSet rs,
		int decimalPlaces,
		boolean isTotal,
		boolean hasSummary,
		ArrayList excluded)
		throws java.sql.SQLException
	{

		StringBuffer fb = new StringBuffer();
		// record is the 1-based result column, i the layout index, and iterator the number of
		// cells written so far.
		int record = 1;
		int iterator = 0;
		boolean repeat = false;
		boolean isUnique = false;
		ArrayList merge = new ArrayList();
		for (int a = 0; a < excluded.size(); a++)
		{
			// Empty names, such as the one from an empty group-by setting, are ignored.
			if (((String) excluded.get(a)).length() > 0)
				merge.add(rs.getString((String) excluded.get(a)));
		}

		for (int i = 0; i < headers.size(); i++)
		{
			String temp = "";
			// check if unique
			String tempString = rs.getString(record);
			if (tempString != null && merge.contains(tempString.toUpperCase()) && isUnique == false)
			{
				record++;
				repeat = true;
			}
			else
			{
				if (repeat == true)
				{

					// Example: result columns BRANCH, A, B, with BRANCH grouped and holding
					// "NORTH". At i=0 NORTH is skipped and record becomes 2; at i=1 A is kept and
					// i resets to 0, so A fills cell 0 and B fills cell 1.
					i = 0;
					repeat = false;
					isUnique = true;
				}

				// The sum is added before the value is formatted below, so the text as fetched is
				// what gets parsed; the key is taken from columnNames by iterator.
				if (isTotal && hasSummary && pageSums != null)
				{
					String key = (String) columnNames.get(iterator);
					if (pageSums.containsKey(key))
					{
						double _refamt = parseDoubleOrZero(tempString);
						_refamt += ((Double) pageSums.get(key)).doubleValue();
						pageSums.put(key, new Double(_refamt));
					}
				}

				int columnWidth = ((Integer) widths.get(i)).intValue();
				String alignment = (String) alignments.get(i);
				String format = (String) formats.get(i);
				// Date columns are read again with getDate and written in dateFormat; a null value
				// skips both conversions.
				if (tempString != null && format.equalsIgnoreCase("date"))
					tempString = DateUtil.formatDate(rs.getDate(record), dateFormat);

				// Float and double columns are parsed and written with decimalPlaces places; empty
				// text is left as it is.
				if (tempString != null
					&& tempString.length() > 0
					&& (format.equalsIgnoreCase("float") || format.equalsIgnoreCase("double")))
					tempString = formatAmount(Double.parseDouble(tempString), decimalPlaces);

				String column =
					formatCellValue(
						tempString,
						columnWidth,
						alignment,
						false,
						separatorFlag);

				int leftMargin = percent(columnWidth, lineWidth);
				fb.append(
					ReportTags.tableCellWithWidth(leftMargin, alignment)
						+ wrapRow(i, column)
						+ "</td>");
				record++;
				iterator++;
			}
		}

		return fb.toString();

	}

	/**
	 * Detail-section version of buildDataRow over columnNames3, with keys from headers2. Besides
	 * pageSums, it adds each value to grandSums when grand totals and summaries are both on.
	 */
	private String buildSecondDataRow(
		RowSet rs,
		int decimalPlaces,
		boolean isTotal,
		boolean hasSummary,
		ArrayList excluded)
		throws java.sql.SQLException
	{
		StringBuffer fb = new StringBuffer();
		int record = 1;
		int iterator = 0;
		boolean repeat = false;
		boolean isUnique = false;
		ArrayList merge = new ArrayList();
		for (int a = 0; a < excluded.size(); a++)
		{
			if (((String) excluded.get(a)).length() > 0)
				merge.add(rs.getString((String) excluded.get(a)));
		}

		for (int i = 0; i < columnNames3.size(); i++)
		{

			String temp = "";
			// check if unique
			String tempString = rs.getString(record);

			if (tempString != null && merge.contains(tempString.toUpperCase()) && isUnique == false)
			{
				record++;
				repeat = true;
			}
			else
			{
				if (repeat == true)
				{

					i = 0;
					repeat = false;
					isUnique = true;
				}

				if (isTotal && hasSummary && pageSums != null)
				{
					String key = (String) headers2.get(iterator);
					if (pageSums.containsKey(key))
					{
						double _refamt = parseDoubleOrZero(tempString);
						_refamt += ((Double) pageSums.get(key)).doubleValue();

						pageSums.put(key, new Double(_refamt));
					}
				}

				// Unlike buildDataRow, the value is also added to the grand sums here, keyed by
				// the layout index i.
				if (printGrandTotal && hasSummary && grandSums != null)
				{
					String key = (String) headers2.get(i);
					if (grandSums.containsKey(key))
					{
						double _refamt = this.parseDoubleOrZero(tempString);
						_refamt += ((Double) grandSums.get(key)).doubleValue();

						grandSums.put(key, new Double(_refamt));
					}
				}

				int columnWidth = ((Integer) widths2.get(i)).intValue();
				String alignment = (String) alignments2.get(i);
				String format = (String) formats2.get(i);
				if (tempString != null && format.equalsIgnoreCase("date"))
					tempString = DateUtil.formatDate(rs.getDate(record), dateFormat);

				if (tempString != null
					&& tempString.length() > 0
					&& (format.equalsIgnoreCase("float") || format.equalsIgnoreCase("double")))
					tempString = formatAmount(Double.parseDouble(tempString), decimalPlaces);

				String column =
					formatCellValue(tempString, columnWidth, alignment, false, separatorFlag);

				int leftMargin = percent(columnWidth, lineWidth);
				fb.append(
					ReportTags.tableCellWithWidth(leftMargin, alignment)
						+ cellHtml(i, column)
						+ "</td>");
				record++;
				iterator++;
			}
		}

		return fb.toString();

	}

	/**
	 * Shorter text is padded to length with TextUtil.midPad; longer text is cut, so length 5 with
	 * "Detailed" gives "Detai".
	 */
	private String padOrTrim(String field, int length)
	{
		String padField = "";
		if (length > field.length())
			padField = TextUtil.midPad(field, ' ', length);
		else
			padField = field.substring(0, length);

		return padField;
	}

	/**
	 * Opens a page and its header block, holding the report header text, the page info for the
	 * current groupCount and the title text built for lineWidth.
	 */
	private String buildSubReportStart(
		String header,
		ReportParamInfo paramInfo)
	{
		StringBuffer fb = new StringBuffer();
		fb.append(ReportTags.pageOpen);
		fb.append(ReportTags.headerPreOpen);
		fb.append(header);
		fb.append(buildPageInfo(groupCount));
		fb.append(buildTitleText(paramInfo, lineWidth));
		fb.append(ReportTags.headerPreClose);
		return fb.toString();
	}

	/**
	 * Page number passed to buildPageInfo; it starts at 1 and is incremented at each page break in
	 * both row writers.
	 */
	public long groupCount = 1;
	/**
	 * Set from paramInfo by printReportBody before any row is built.
	 */
	public int decimalPlaces = 0;
	/**
	 * Date pattern for date columns; printReportBody sets it from paramInfo and its finally block
	 * sets it to null.
	 */
	public String dateFormat = "";

	/**
	 * Adds the column layouts from the report format; the first headerLength
	 * formats belong to the header section, the rest to the detail section.
	 */
	public void addColumnFormats(
		java.sql.ResultSetMetaData rsMeta,
		ReportFormatGen[] reportFormat,
		int headerLength,
		ArrayList excluded)
		throws SQLException
	{
		// headerColumn and dataColumn are the 1-based result columns matched to format f, and a
		// group-by column uses up its format without adding a layout. Each kept format adds its
		// left margin, text size and right margin to lineWidth or totalWidth, plus 1 when
		// isSeparatorOn is true: margins 1 and 2 with size 10 add 13, or 14 with the separator.
		int headerColumn = 1;
		int dataColumn = 1;
		boolean dataSkipped = false;

		for (int f = 0; f < reportFormat.length; f++)
		{
			if (headerLength > f)
			{
				// skip group by columns
				if (headerColumn <= rsMeta.getColumnCount()
					&& excluded.contains(rsMeta.getColumnName(headerColumn).toUpperCase()))
				{
					headerColumn++;
					continue;
				}

				String[] names = new String[0];
				if (reportFormat[f].getReportColumnName() != null
					&& !reportFormat[f].getReportColumnName().equalsIgnoreCase(""))
				{
					names = reportFormat[f].getReportColumnName().split("#");
				}
				int leftMargin = reportFormat[f].getReportLeftMargin();
				int rightMargin = reportFormat[f].getReportRightMargin();
				leftMargins.add(new Integer(leftMargin));
				rightMargins.add(new Integer(rightMargin));
				// Names are stored as String[] split on '#', which the header builders lay out as
				// levels; a blank name gives an empty array.
				headers.add(names);
				alignments.add(reportFormat[f].getReportColumnAlign());
				widths.add(new Integer(reportFormat[f].getReportColumnTextSize()));
				lineWidth = lineWidth + leftMargin + reportFormat[f].getReportColumnTextSize() + rightMargin;
				formats.add(reportFormat[f].getReportColumnFormat());
				if (isSeparatorOn())
					lineWidth++;
			}
			else
			{
				// skip group by columns
				if (dataColumn <= rsMeta.getColumnCount()
					&& excluded.contains(rsMeta.getColumnName(dataColumn).toUpperCase()))
				{
					dataColumn++;
					dataSkipped = true;
					continue;
				}

				String[] names = new String[0];
				if (reportFormat[f].getReportColumnName() != null
					&& !reportFormat[f].getReportColumnName().equalsIgnoreCase(""))
				{
					names = reportFormat[f].getReportColumnName().split("#");
				}
				int leftMargin = reportFormat[f].getReportLeftMargin();
				int rightMargin = reportFormat[f].getReportRightMargin();
				this.leftMargins3.add(new Integer(leftMargin));
				rightMargins3.add(new Integer(rightMargin));
				columnNames3.add(names);
				alignments2.add(reportFormat[f].getReportColumnAlign());
				widths2.add(new Integer(reportFormat[f].getReportColumnTextSize()));
				totalWidth = totalWidth + leftMargin + reportFormat[f].getReportColumnTextSize() + rightMargin;
				formats2.add(reportFormat[f].getReportColumnFormat());
				if (isSeparatorOn())
					totalWidth++;
			}
			// headerColumn advances on every kept format, while dataColumn advances here only
			// after a data column has been skipped.
			headerColumn++;
			if (dataSkipped)
				dataColumn++;
		}
	}

	public void initColumns(
		java.sql.ResultSetMetaData headerMeta,
		java.sql.ResultSetMetaData dataMeta,
		ReportFormatGen[] reportFormat,
		ArrayList excluded)
		throws java.sql.SQLException
	{
		int headerLength = headerMeta.getColumnCount();
		int dataLength = dataMeta.getColumnCount();
		addColumns(headerMeta, excluded);
		constructHeaders(dataMeta, excluded);

		// The writer and pager formatters for the report header and footer text are set here, so
		// initColumns must run before those are used.
		this.setWriter(new HashNewlineConverter());
		this.setPager(new HashNewlineFormatter());
		// The counts include group-by columns, so the formats must cover the full column set: 3
		// header and 4 data columns need exactly 7 formats. Any other count, or no formats, falls
		// back to layouts derived from the metadata.
		if (reportFormat != null && (headerLength + dataLength == reportFormat.length))
		{
			addColumnFormats(headerMeta, reportFormat, headerLength, excluded);
		}
		else
		{
			addColumns2(headerMeta, excluded);
			constructFormat(dataMeta, excluded);
		}

	}

	public void addColumns(java.sql.ResultSetMetaData rsMeta, ArrayList excluded)
		throws java.sql.SQLException
	{
		int cnt = rsMeta.getColumnCount();
		String field = "";

		for (int i = 1; i <= cnt; i++)
		{
			// Names are compared upper-cased, so a group-by entry matches only when it is written
			// in upper case.
			field = rsMeta.getColumnName(i).toUpperCase();
			if (excluded == null || !excluded.contains(field))
			{
				columnNames.add(field);
			}
		}

	}

	public void addColumns2(
		java.sql.ResultSetMetaData rsMeta,
		ArrayList excluded)
		throws java.sql.SQLException
	{

		// Each kept column gets a margin of 1 on each side.
		int leftMargin = 1;
		int cnt = rsMeta.getColumnCount();
		String field = "";
		String bahedField = "";
		int a = 0;

		for (a = 1; a <= cnt; a++)
		{
			field = rsMeta.getColumnName(a).toUpperCase();

			if (excluded == null || !excluded.contains(field))
			{
				bahedField = localizeLabel(field);

				headers.add(bahedField);

				int colSize = rsMeta.getColumnDisplaySize(a);

				String type = "varchar";
				String alignment = "left";
				// Type, width and alignment are guessed from the lower-cased localized label, not
				// the column name. The checks run in order, so a label containing both "name" and
				// "date" is treated as text.
				String fieldMod = bahedField.trim().toLowerCase();

				if (fieldMod.indexOf("name") > -1
					|| fieldMod.indexOf("description") > -1
					|| fieldMod.indexOf("particular") > -1)
				{

					colSize = 20;
					type = "varchar";
					alignment = "left";

				}
				else if (fieldMod.indexOf("date") > -1)
				{

					colSize = 12;
					type = "date";
					alignment = "left";

				}
				else if (
					fieldMod.indexOf("amt") > -1
						|| fieldMod.indexOf("amount") > -1
						|| fieldMod.indexOf("bal") > -1
						|| fieldMod.indexOf("balance") > -1)
				{

					colSize = 12;
					type = "float";
					alignment = "right";
				}

				// A column is never narrower than its label: "Opening Balance" matches "bal" and
				// gets 12, is then widened to 15, and adds 17 to lineWidth, or 18 with the
				// separator.
				if (colSize < fieldMod.length())
				{
					colSize = fieldMod.length();
				}

				leftMargins.add(new Integer(leftMargin));
				rightMargins.add(new Integer(leftMargin));
				alignments.add(alignment);
				widths.add(new Integer(colSize));
				formats.add(type);

				lineWidth += leftMargin + colSize + leftMargin;
				if (isSeparatorOn())
					lineWidth += 1;
			}
		}
	}

	/**
	 * Builds the combined-title row over both sections, returns the header-section part and leaves
	 * the detail-section part in sb2. Title serial numbers are 1-based positions in one list. It
	 * holds numrec zero-width placeholders, the header widths, numrec more placeholders, then the
	 * detail widths. numrec is the size of totalColOnly, and columns named in totalColOnly are
	 * left out.
	 */
	public String buildTable(ArrayList totalColOnly, boolean inclusive)
	{
		StringBuffer fb = new StringBuffer();
		String line = "";

		if (inclusive)
		{
			line = repeatChar(lineWidth + totalWidth, '=') + ReportPrinter2.NEWLINE;
		}
		else
		{
			line = repeatChar(lineWidth, '=') + ReportPrinter2.NEWLINE;
		}
		fb.append(line);

		ArrayList tempWid = new ArrayList();
		ArrayList tempLeftM = new ArrayList();
		ArrayList tempRightM = new ArrayList();

		int numrec = totalColOnly.size();
		// dummy fill nums
		for (int a = 0; a < numrec; a++)
		{
			tempWid.add(new Integer(0));
			tempLeftM.add(new Integer(0));
			tempRightM.add(new Integer(0));
		}

		int noColDash = 0;
		for (int i = 0; i < columnNames.size(); i++)
		{

			if (!totalColOnly.contains(
				(String) columnNames.get(i)))
			{
				tempWid.add(this.widths.get(i));
				tempLeftM.add(this.leftMargins.get(i));
				tempRightM.add(
					this.rightMargins.get(i));

			}
		}

		// noColDash is the position of the last header column: with one group-by entry and header
		// columns A and B the list starts [0, A, B, 0, ...], giving 3.
		noColDash = tempWid.size();
		for (int a = 0; a < numrec; a++)
		{
			tempWid.add(new Integer(0));
			tempLeftM.add(new Integer(0));
			tempRightM.add(new Integer(0));
		}

		for (int i = 0; i < this.headers2.size(); i++)
		{

			if (!totalColOnly.contains(
				(String) headers2.get(i)))
			{
				tempWid.add(this.widths2.get(i));
				tempLeftM.add(this.leftMargins3.get(i));
				tempRightM.add(this.rightMargins3.get(i));
			}
		}

		fb.append(ReportTags.rowOpen);
		for (int i = 0; i < this.combineTitles.length; i++)
		{

			// split the list
			String[] size =
				this.combineTitles[i]
					.getReportComSerialNo()
					.split(",");

			// several serial numbers: the title spans several columns
			if (size.length > 1)
			{

				// spanWidth receives the whole serial list to size the merged cell.
				int tempTot =
					spanWidth(
						tempWid,
						tempLeftM,
						tempRightM,
						size);

				fb.append(ReportTags.spanCellOpen(size.length));
				fb.append(
					alignText(
						this.combineTitles[i].getTitle(),
						tempTot,
						"mid"));
				fb.append("</td>");

				if (this.isSeparatorOn())
					fb.append("|");

				// the span ends at the last column of the first section
				if (Integer.parseInt(size[size.length - 1].trim()) == noColDash)
				{
					// Everything built so far, including the opening rule, becomes the
					// header-section part, and fb starts over for the detail part.
					sb2 = new StringBuffer(fb.toString());
					fb.delete(0, fb.length());
				}

			}
			else
			{
				String column = "";
				int width = 0;
				try
				{
					// A serial that is not a number ends the method with an empty string and
					// leaves sb2 unchanged.
					width = Integer.parseInt(size[0].trim());
				}
				catch (NumberFormatException e)
				{
					return "";
				}

				int w = width - 1;
				int leftM = 0;
				int rightM = 0;

				// A serial past the end of the list gives an empty cell with zero margins.
				if (tempWid.size() > w)
				{
					Integer ww = (Integer) tempWid.get(w);
					String aa = buildSpaces(ww);

					column = aa;
					// Margins are looked up by the same serial position as the width.
					leftM = intAt(tempLeftM, w);
					rightM = intAt(tempRightM, w);
				}

				fb.append(padLine(leftM, column, rightM, separatorFlag));
			}

		}

		fb.append(ReportTags.rowClose);
		// sb2 is set by the split above or by an earlier call, and starts empty otherwise. The
		// first-section text is returned and sb2 keeps the detail-section part for
		// buildSecondHeaderRow.
		if (sb2 == null)
			sb2 = new StringBuffer();
		sb2.append(ReportPrinter2.NEWLINE);
		String temp = sb2.toString();
		sb2 = fb;
		return temp;
	}
}
