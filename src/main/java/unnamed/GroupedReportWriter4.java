/*
 * Renders a row set as a grouped report: page headers, a key row at the start of each group,
 * detail rows, and subtotal rows from GroupTotaler when the group keys change, then final
 * subtotals, the grand total and the footer. printReport drives the row loop. buildDataRow and
 * groupBreakSummary share groupKeys, keyChanged and firstRowOfGroup, so that a break found at a
 * page end is not printed again on the next row. Page output is cached, and its "page N / total"
 * lines are rewritten with the number of pages actually written before anything is printed.
 */
package unnamed;

import dm.common.DateUtil;
import dm.common.TextUtil;
import dm.persist.reports.ReportParamInfo;

import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.RowSet;

public class GroupedReportWriter4 extends ReportTextBase {

	public String[] groupByColumns = {""};
	public ArrayList currentKeys = new ArrayList();
	/**
	 * Stays null until the first row is read; it then holds the key values of the current group.
	 */
	public ArrayList groupKeys = null;
	public boolean firstRowOfGroup = true;
	public int decimalPlaces = 0;
	public long rowsOnPage = 0;
	public long pageNumber7 = 0;
	public boolean keyChanged = false;	//true if row key has changed but totals have not been printed
	public HashMap attributeMap = new HashMap();

	public final String grandTotalKey = "GrantTotal";

	public void printReport(RowSet rs, ReportParamInfo rqi){
		PrintWriter pw = openXmlWriter(rqi);

		try{
			StringBuffer buf = new StringBuffer();
			StringBuffer cache = new StringBuffer();

			// With no rows, only a prolog naming a different stylesheet and the style header are
			// written; the finally block still closes the writer.
			if(rs == null || !rs.first()){
				pw.print(ReportTags.xmlProlog("reportGroupS.xsl"));
				pw.print(buildStyleHeader());
				return;
			}
			buf.append(ReportTags.xmlProlog("reportGroup.xsl"));
			buf.append(ReportTags.reportOpen);

			setup(rs.getMetaData(), rqi.getReportFormatGen(), rqi);

			String rptHeader = (rqi.getReportSql()).getReportHeader();
			buf.append(writer.formatText(rptHeader) + ReportPrinter.NEWLINE);

			// Jumps to the last row to count rows for computePageCount, then rewinds to before the
			// first row so that rs.next() in the loop starts at row one.
			rs.last();
			computePageCount(rs.getRow());
			rs.beforeFirst();
			pageNumber7 = 1;
			long totalRows2 = 0;
			long rowsOnPage2= 0;
			long rowsOnPage3=0;

			// Only commas split these keys, while GroupTotaler also splits the same string on '#'.
			groupByColumns = rqi.getReportSql().getReportGroupBy().split(",");
			String groupByColumn =  rqi.getReportSql().getReportGroupBy();
			this.decimalPlaces = rqi.getDecimalPlaces();
			String summaryColumn;

			if (rqi.getReportSql().getReportSummaryParameter() == null || rqi.getReportSql().getReportSummaryParameter().trim().equals(""))
				summaryColumn = null;
			else
				summaryColumn = rqi.getReportSql().getReportSummaryParameter();

			GroupTotaler totaler = new GroupTotaler(this, groupByColumn, rqi.getReportSql().getReportSummaryParameter());
			setCopyCount(lineWidth);

			while(rs.next()){
				// rowsOnPage of 0 marks the start of a page: the page header is written, and the
				// group keys are read from the first row only once.
				if(rowsOnPage == 0){
					if(groupKeys == null)
						loadGroupKeys(rs);

					buf.append(ReportTags.pageOpen);
					buf.append(ReportTags.headerPreOpen);

					buf.append(header);
					buf.append(buildPageInfo(pageNumber7));
					buf.append(buildTitle(rqi));

					buf.append(ReportTags.headerPreClose);
					buf.append(renderReport());

					rowsOnPage++;
					buf.append(ReportTags.detailOpen);
				}

				String row = buildDataRow(rs, rqi.getDateFormat(), totaler);
				String[] rows = row.split(ReportPrinter.NEWLINE);

				if (rowsOnPage == 1 && rows.length > 0) rowsOnPage = rows.length;
				// A row whose trimmed text starts with a rule of '=' characters also counts its
				// extra lines.
				if (row.trim().startsWith("=========")) rowsOnPage += rows.length - 1;

				buf.append(row + ReportPrinter.NEWLINE);
				rowsOnPage ++;
				rowsOnPage2++;

				// At a page end or on the last row, groupBreakSummary looks at the next row so
				// that the subtotals are printed on this page.
				if(pageSize < rowsOnPage || rs.isLast()){
					buf.append(groupBreakSummary(rs, totaler));

					pageNumber7++;
					totalRows2 += rowsOnPage2;
					rowsOnPage =0;
					rowsOnPage2 = 0;
					firstRowOfGroup = true;

					// Pages other than the last close with footer and page tags here; the last
					// page's footer is written after the totals.
					if (!rs.isLast()){
						buf.append(buildDashLine() + ReportPrinter.NEWLINE);
						buf.append(ReportTags.detailClose);

						buf.append(ReportTags.footerPreOpen);
						buf.append(footer);
						buf.append(ReportTags.footerPreClose);

						buf.append(ReportTags.pageClose);

					}	// if !rs.isLast()
					else buf.append(ReportTags.detailClose);
				}	// if page full or last row

				// Each row's output moves into cache, and buf is emptied for the next row.
				cache.append(buf.toString());
				buf.delete(0, buf.length());

				if(isCancelled()){
					logDebug("ReportGroup forcefully cancel");
					// Closes the detail section only when a page is open, then leaves the loop;
					// the totals and footer are still written below.
					if(rowsOnPage != 0)
						cache.append(ReportTags.detailClose);
					break;
				}
			}	// while
			// pageNumber7 is one past the last completed page. Example: after three full pages it
			// is 4 with rowsOnPage 0, giving 3.
			rowsOnPage3 = (rowsOnPage == 0) ? pageNumber7 - 1 : pageNumber7;

			// Matches page info lines such as "<page label> : 2 / <pageCount>" followed by CRLF;
			// the localized label is used as regex text.
			Pattern pageStartPattern = Pattern.compile(
					TextUtil.getLocalizedLabel("page") + " :"
					+ "\\s\\d+\\s/\\s" + pageCount + "\\r\\n");
			Matcher pageNoCheckerMatcher = pageStartPattern.matcher(cache);
			StringBuffer pageNoBufQueue = new StringBuffer();
			String pageNumberLine;
			String lastPagNoReplaceString;
			while(pageNoCheckerMatcher.find()){
				pageNumberLine = pageNoCheckerMatcher.group();
				// Keeps the text up to the last occurrence of pageCount and puts the real count
				// after it, so "... : 2 / 5" becomes "... : 2 / 4" when four pages were written.
				lastPagNoReplaceString = pageNumberLine.substring(0, pageNumberLine.lastIndexOf(pageCount+""));
				lastPagNoReplaceString = lastPagNoReplaceString + rowsOnPage3 + ReportPrinter.NEWLINE;
				pageNoCheckerMatcher.appendReplacement(pageNoBufQueue, lastPagNoReplaceString);
			}
			String pageInfoBuf = pageNoCheckerMatcher.appendTail(pageNoBufQueue).toString();

			pw.print(pageInfoBuf);
			logDebug("ReportGroup Complete");
			rs.close();

			// Skipped when a break was just printed at a page end. Otherwise subtotals run from
			// level 1, so every level is printed and rolled into the grand total.
			if (!keyChanged) {
				//final totals for each group
				String firstGroupLevel;
				if(totaler.groupLevels.size() > 0){
					firstGroupLevel = (String)totaler.groupLevels.get(1);
				}
				else
					firstGroupLevel = "";

				buf.append(totaler.buildSubtotals(firstGroupLevel));
				String[] rows = buf.toString().split(ReportPrinter.NEWLINE);
				rowsOnPage += rows.length - 1;
			}

			//final totals for grand total
			if(printGrandTotal)
				buf.append(GroupTotaler.grandTotalRow(totaler, rqi.getDecimalPlaces()));

			buf.append(ReportTags.footerPreOpen);
			buf.append(ReportPrinter.NEWLINE + footer);

			String rptFooter = rqi.getReportSql().getReportFooter();
			buf.append(pager.formatText(rptFooter) + ReportPrinter.NEWLINE);

			buf.append(ReportTags.footerPreClose);
			buf.append(ReportTags.pageClose);

			buf.append(ReportTags.reportClose);

			pw.print(buf.toString());

			System.gc();
		}
		catch(SQLException ex){	throwSqlError(ex);	}
		finally{ pw.close(); }
	}

	/* Builds subtotaling rows, if grouping has changed. "key changed" controlled by parent method */
	private String groupBreakSummary(RowSet rs, GroupTotaler totaler) throws SQLException{
		// Peeks at the next row, then steps back so that the caller's rs.next() lands on that same
		// row again.
		StringBuffer br = new StringBuffer();
		ArrayList keysSaved = new ArrayList();

		rs.next();
		// On the last row, next() moves past the end and nothing is printed.
		if(!rs.isAfterLast()){
			keysSaved = readGroupKeys(rs);
			if(!groupKeys.equals(keysSaved)){
				// Marks the break as printed, and groupKeys is updated so buildDataRow sees equal
				// keys and clears the flag.
				keyChanged = true;
				br.append(totaler.buildSubtotals(totaler.findChangedLevel(groupKeys, keysSaved)));
				groupKeys = keysSaved;
			}
		}
		rs.previous();

		return br.toString();
	}

	private String buildDataRow(RowSet rs, String dateFormat, GroupTotaler totaler)  throws SQLException {
		StringBuffer buf = new StringBuffer();

		if(groupKeys != null ){
			currentKeys = readGroupKeys(rs);

			// A change already printed by groupBreakSummary is skipped here; the detail section is
			// closed around the subtotal rows and then reopened with the "@@@@" marker.
			if(!groupKeys.equals(currentKeys) && !keyChanged){
				String changedLevel = totaler.findChangedLevel(groupKeys, currentKeys);
				buf.append(ReportTags.detailClose);
				buf.append(totaler.buildSubtotals(changedLevel));
				buf.append(ReportTags.detailOpen + "@@@@");

				groupKeys = currentKeys;
				firstRowOfGroup = true;
			}
			else keyChanged = false;	// overcome detail close
		}

		buf.append(ReportTags.rowOpen);

		if(firstRowOfGroup){
			// The group header row fills only cells whose value appears among the current key
			// values, formatted by column type; every other cell is left blank.
			for(int i=0; i < headers.size(); i++){
				String formattedValue = rs.getString(i+1);
				if(groupKeys.contains(formattedValue)){
					String format = (String)formats.get(i);
					if(format.trim().equalsIgnoreCase("date"))
						formattedValue = DateUtil.formatDate(rs.getDate(i+1), dateFormat);
					else if(format.trim().equalsIgnoreCase("float") || format.trim().equalsIgnoreCase("double"))
						formattedValue = formatAmount(rs.getDouble(i+1), decimalPlaces);

					buf.append(buildCell(formattedValue, i));
				}
				else buf.append(buildCell("", i));	//pad columns for partial rows
			}

			buf.append(ReportTags.rowClose);

			buf.append(ReportPrinter.NEWLINE + buildOptionalUnderline(separatorFlag, lineWidth));
			// Opens a second row so that the detail values below follow the header cells.
			buf.append(ReportTags.rowOpen);	//create 2nd row for space padding
		}
		else buf.append(buildOptionalUnderline(separatorFlag, lineWidth));

		for(int i=0; i < headers.size(); i++){
			String colValue = rs.getString(i+1);
			// Matching is by value: a cell whose text equals a current key value counts as a key
			// cell, unless its index is beyond the number of keys. Only the remaining cells are
			// totaled, using the raw column text rather than the formatted text.
			if(!groupKeys.contains(colValue) || !(i < currentKeys.size())){
				String format = (String)formats.get(i);
				String formattedValue = colValue;
				totaler.addValue((String)columnNames.get(i), colValue);

				if(format.trim().equalsIgnoreCase("date"))
					formattedValue = DateUtil.formatDate(rs.getDate(i+1), dateFormat);
				else if(format.trim().equalsIgnoreCase("float") || format.trim().equalsIgnoreCase("double"))
					formattedValue = formatAmount(rs.getDouble(i+1), decimalPlaces);

				buf.append(buildCell(formattedValue, i));
				Thread.yield();
			}
			else{
				// A key cell is replaced by an empty cell padded to the column width plus margins,
				// with one more space when separators are on.
				int alignment = ((Integer)widths.get(i)).intValue();	//	cell width
				buf.append(buildSpaces(getLeftMargin(i)));
				int trailingMargin = alignment + getRightMargin(i);

				if(isSeparatorOn())
					trailingMargin++;

				buf.append(ReportTags.tableCellWithWidth(percent(alignment, lineWidth), "left")
						+ buildSpaces(trailingMargin) + "</td>");
			}
		}

		buf.append(ReportTags.rowClose);
		firstRowOfGroup = false;

		return buf.toString();
	}

	private void loadGroupKeys(RowSet rs) throws SQLException{
		groupKeys = readGroupKeys(rs);
	}

	private ArrayList readGroupKeys(RowSet rs) throws SQLException{
		ArrayList chkKeys = new ArrayList();
		for(int i=0; i < groupByColumns.length; i++){
			// Names are upper-cased and trimmed before lookup. A null value stores the column name
			// itself as the key.
			String colName = (groupByColumns[i]).toUpperCase().trim();

			if(rs.getString(colName) != null)
				colName = rs.getString(colName);	//null column leads crash

			chkKeys.add(colName);
		}

		return chkKeys;
	}

	/**
	 * Width comes from widths and justification from alignments, both by column index. The
	 * cell is sized as that width's percentage of lineWidth.
	 */
	private String buildCell(String colValue, int i){
		StringBuffer buf = new StringBuffer();
		int alignment = ((Integer)widths.get(i)).intValue();	//	cell width . wrapped value length
		String format = (String)alignments.get(i);
		colValue = formatCellValue(colValue, alignment, format, false, separatorFlag);

		buf.append(ReportTags.tableCellWithWidth(percent(alignment, lineWidth), format)
				+ wrapRow(i, colValue) + "</td>");

		return buf.toString();
	}

	private String buildRule(int lineWidth){
		StringBuffer buf = new StringBuffer();
		// The rule starts on a new line and is lineWidth '=' characters long.
		buf.append(ReportPrinter.NEWLINE + repeatChar(lineWidth, '='));

		return buf.toString();
	}

	/**
	 * Static entry points used by GroupTotaler to render rules and cells.
	 */
	public static String writeRule(GroupedReportWriter4 reportGroup, int lineWidth){
		return reportGroup.buildRule(lineWidth);
	}

	public static String writeCell(GroupedReportWriter4 reportGroup, String colValue, int i){
		return reportGroup.buildCell(colValue, i);
	}
}	// class
