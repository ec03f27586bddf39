package unnamed;

import static unnamed.ReportTags.columnNamesClose;
import static unnamed.ReportTags.columnNamesOpen;
import static unnamed.ReportTags.detailClose;
import static unnamed.ReportTags.detailOpen;
import static unnamed.ReportTags.footerPreClose;
import static unnamed.ReportTags.footerPreOpen;
import static unnamed.ReportTags.grantTotalClose;
import static unnamed.ReportTags.grantTotalOpen;
import static unnamed.ReportTags.headerPreClose;
import static unnamed.ReportTags.headerPreOpen;
import static unnamed.ReportTags.pageClose;
import static unnamed.ReportTags.pageOpen;
import static unnamed.ReportTags.reportClose;
import static unnamed.ReportTags.reportOpen;
import static unnamed.ReportTags.rowClose;
import static unnamed.ReportTags.rowOpen;
import static unnamed.ReportTags.tableCellWithWidth;
import static unnamed.ReportTags.xmlProlog;
import static unnamed.ReportPrinter2.NEWLINE;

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

import javax.sql.RowSet;

public class SubReportWriter extends AbstractReportLayout {
	public String dateFormat = "";

	public ArrayList groupColumns = new ArrayList();

	public int decimalPlaces = 0;

	public long pageRowCount = 0;

	public long pageNumber5 = 1;

	public long groupSubTotal = 0;

	public boolean groupBreakPending = false;

	public ArrayList previousGroupKey = null;

	public ArrayList currentGroupKey = new ArrayList();

	public boolean pageStarted = false;

	public boolean groupChanged = false;

	public void printReportBody(RowSet ads, RowSet mainRS, RowSet groupRS, ReportParamInfo paramInfo)
	{
		long grandTotal5 = 0;
		StringBuffer sb = new StringBuffer();
		// create printwriter
		PrintWriter pw = openXmlWriter(paramInfo);

		// extract group columns from ReportSql

		String[] groupColArr = paramInfo.getReportSql().getReportGroupBy().split("#")[0].split(",");
		for (int i = 0; i < groupColArr.length; i++)
			groupColumns.add(groupColArr[i].toUpperCase());

		try {
			if (mainRS != null && groupRS != null
					&& (mainRS.first() || groupRS.first())) {
				separatorFlag = paramInfo.getReportSql().getReportUsingGrid();
				this.setupColumns(mainRS.getMetaData(), groupRS.getMetaData(),
						paramInfo, groupColumns);
				// First we need to go to last row to get total rows
				// That will be used to decide the page count of this report

				mainRS.last();
				groupRS.last();
				int subRepRowCount = mainRS.getRow();
				this.computePageCount(mainRS.getRow());

				mainRS.beforeFirst();
				groupRS.beforeFirst();

				
				String date3 = DateUtil.formatDate(paramInfo
						.getBranchCurrDate(), paramInfo.getDateFormat());

				sb.append(xmlProlog("SubReportS.xsl"));
				sb.append(reportOpen);
				String userHeader = buildUserHeader(paramInfo
						.getReportParameters().getReportHeader1(), paramInfo
						.getReportParameters().getReportHeader2(), paramInfo
						.getReportParameters().getReportHeader3(), paramInfo
						.getUserCode(), date3);
				this.footer = formatFooterLines((paramInfo.getReportSql()
						.getReportPageFooter1()), (paramInfo.getReportSql()
						.getReportPageFooter2()), (paramInfo.getReportSql()
						.getReportPageFooter3()));

				this.dateFormat = paramInfo.getDateFormat();
				this.decimalPlaces = paramInfo.getDecimalPlaces();

				boolean gross5 = paramInfo.getReportSql().isReportGrandTotal();
				boolean groupTotal5 = false;
				// check group subtotal flag
				if ((paramInfo.getReportSql().getReportPrintTotal() != null
						&& paramInfo.getReportSql().getReportPrintTotal().equalsIgnoreCase("Y")
						&& !paramInfo.getReportSql().getReportPrintTotal().equalsIgnoreCase("") ? true : false))
					groupTotal5 = true;

				boolean hasSummaryParameter = false;
				// exract total column flag from report sql
				if ((paramInfo.getReportSql().getReportSummaryParameter() != null && !paramInfo
						.getReportSql().getReportSummaryParameter().trim()
						.equals("")))
					hasSummaryParameter = true;
												
				this.addSummaryColumns(paramInfo.getReportSql()
						.getReportSummaryParameter(), gross5, groupTotal5);				
				
				this.setCopyCount(this.lineWidth + this.totalWidth);

				mainRS.beforeFirst();
				groupRS.beforeFirst();
				while (groupRS.next()) {
					if (!mainRS.isAfterLast())
						mainRS.next();
					if (this.pageRowCount == 0 && !pageStarted) {
						sb.append(pageOpen);
						sb.append(headerPreOpen);
						sb.append(userHeader);
						
						
						sb.append(this.buildPageInfo(pageNumber5));

						sb.append(buildHeaderBlock(paramInfo.getReportSql()
								.getReportTitle(), paramInfo.getReportSql()
								.getReportTitle1(), paramInfo.getReportSql()
								.getReportInpParameter(), paramInfo
								.getInParamsValues()));

						sb.append(headerPreClose);
						sb.append(this.buildReportHeader(paramInfo,
								this.groupColumns));
						sb.append(detailOpen);
					}
					
					
					HashSet headSet = new HashSet(this.headers2);
					Set set1 = new HashSet(this.columnNames);
					set1.retainAll(headSet);
					if (previousGroupKey == null)
						previousGroupKey = extractGroupKey(groupRS, set1);
					String getDetail = buildDetailRows(groupRS, mainRS,
							groupTotal5, paramInfo, subRepRowCount);

					if (pageRowCount == 0)
						sb.append(new StringBuffer().append(rowOpen).append(getDetail)
								.append(rowClose).toString());
					else
						sb.append(new StringBuffer().append(rowOpen).append(
								getDetail).append(rowClose).append(NEWLINE)
								.toString());
					
					
					pw.print(sb.toString());
					sb.delete(0,sb.length());
					grandTotal5++;

					// Check for force cancel
					if (isCancelled()) {
						logDebug("SubReports forcefully cancel");
						break;
					}
				}
				logDebug("SubReports Complete");
				mainRS.close();
				groupRS.close();
				sb.append(detailClose);

				if (grandTotal5 > 0 && gross5) {
					this.rollPageTotals();
					sb.append(this.buildGrossTotalRow(grandTotal5,decimalPlaces));
				}
				if (grandTotal5 > 0)
					sb.append(new StringBuffer().append(footerPreOpen).append(
							this.footer).append(footerPreClose).toString());
				sb.append(pageClose);
				sb.append(reportClose);
				pw.print(sb.toString());
			} else {
				pw.print(xmlProlog("SubReportS.xsl"));
				pw.print(this.buildStyleHeader());
				return;
			}
		} catch (SQLException sqlEx) {
			throwSqlError(sqlEx);
		} finally {
			pw.close();
			this.groupColumns = null;
			this.dateFormat = null;
			this.previousGroupKey = null;
			this.currentGroupKey = null;
		}
	}

	public String buildHeaderBlock(String header1, String header2,
			String header3, String[] values)
	{
		String str = padToWidth(header1,this.lineWidth + this.totalWidth) + NEWLINE; // center.
		String dummyString = "";
		String str1 = "";
		if (header2 != null && !header2.equals("") && values != null) {
			String[] keys = header3.split(",");
			ArrayList a = new ArrayList();
			String[] str1Arr = header2.split("#");
			for (int i = 0; i < str1Arr.length; i++) {
				str1 = "";
				String[] str2Arr = str1Arr[i].split(",");
				// for each word of the line
				for (int j = 0; j < str2Arr.length; j++) {
					dummyString = "";
					for (int k = 0; k < keys.length; k++) {
						if (str2Arr[j].indexOf(keys[k]) > -1) {
							str2Arr[j] = str2Arr[j].replace(keys[k], values[k]);
							break;
						}
					}
					// replace '(' and ')'
					dummyString = str2Arr[j].replace('(', ' ');
					dummyString = dummyString.replace(')', ' ');
					str1 = new StringBuffer().append(str1).append(dummyString).toString();
				}
				a.add(new StringBuffer().append(padToWidth(str1,this.lineWidth + this.totalWidth)).append(NEWLINE).toString());
			}
			for (int i = 0; i < a.size(); i++)
				str = new StringBuffer().append(str).append((String) a.get(i)).toString();
			return new StringBuffer().append(str).append(NEWLINE).toString();
		} else
			return str;
	} // buildHeader

	private String buildDetailRows(RowSet groupRS, RowSet dataRS,
			boolean groupTotal5, ReportParamInfo paramInfo, int subRepRowCount)
			throws SQLException
	{
		StringBuffer sb = new StringBuffer();

		// **** to find columns in result set that are part of group columns
		// intersection of group column and result set columns
		HashSet headSet = new HashSet(this.headers2);
		Set set1 = new HashSet(this.columnNames);
		set1.retainAll(headSet);
		String line1 = (new StringBuffer().append(repeatChar(
				this.lineWidth + this.totalWidth, '=')).append(NEWLINE))
				.toString();

		this.currentGroupKey = extractGroupKey(groupRS, set1);
		this.pageStarted = false;
		this.groupChanged = false;

		if (subRepRowCount != 0 && !groupRS.isAfterLast()) {
			// Group has changed
			if (!previousGroupKey.equals(currentGroupKey)) {

				previousGroupKey = currentGroupKey;
				this.groupChanged = true;
				String strTot = buildTotalRow(this.groupSubTotal,decimalPlaces);
				if (groupTotal5) {
					if (this.groupSubTotal > 0)
						sb.append(new StringBuffer().append(strTot).append(NEWLINE)
								.append(line1).toString());
					rollPageTotals();
					this.groupSubTotal = 0;
				} else {
					if (isSeparatorOn())
						sb.append(line1);
				}
			}
			this.groupSubTotal++;

			ArrayList tempList = dataRS.isAfterLast() ? null : extractGroupKey(dataRS, set1);

			if (tempList != null && currentGroupKey.containsAll(tempList)) {
				this.groupChanged = false;
				String firstGrpValues = buildRowCells(groupRS); 
				// Print first group row
				sb.append(firstGrpValues);
				sb.append(buildDetailCells(dataRS)); // Print first data row

				this.pageRowCount++;
				if (!dataRS.isLast() || groupRS.isLast()) {
					if (this.pageRowCount >= this.pageSize || dataRS.isLast())
						this.groupChanged = true;
					
					sb.append(buildPageBreak(dataRS, groupTotal5, line1));
				} else
					sb.append(buildPageBreak(groupRS, groupTotal5, line1));
				if (pageRowCount == 0) {
					pageStarted = true;
					if (!dataRS.isLast() || !groupRS.isLast())
						sb.append(buildPageHeader(paramInfo));
				}
				// now print subsequent rows
				if (dataRS.next()) {
					tempList = extractGroupKey(dataRS, set1);
					while (currentGroupKey.containsAll(tempList)) {
						// If new page has started, avoid extra blank line
						if (!pageStarted)
							sb.append(NEWLINE);
						pageStarted = false;
						sb.append(buildSpaces(firstGrpValues.length()));
						sb.append(buildDetailCells(dataRS));
						this.pageRowCount++;

						if (this.pageRowCount >= this.pageSize)
							this.groupChanged = true;
						if (!dataRS.isAfterLast()) {
							if (dataRS.isLast())
								this.groupChanged = true;
						}
						sb.append(buildPageBreak(dataRS, groupTotal5, line1));

						if (pageRowCount == 0 && !pageStarted) {
							if (!dataRS.isLast())
								sb.append(buildPageHeader(paramInfo));
							pageStarted = true;
						}
						if (dataRS.isAfterLast())
							dataRS.previous();

						else {
							if (dataRS.isLast()) {
								this.groupChanged = false;
								break;
							} else
								dataRS.next();
						}

						tempList = extractGroupKey(dataRS, set1);
					}
					groupChanged = false;
					dataRS.previous();
				}
				if (groupRS.isLast() && pageRowCount > 0) {
					this.groupChanged = this.groupSubTotal > 0;
					sb.append(buildPageBreak(groupRS, groupTotal5, line1));
				}

			} else {
				sb.append(buildRowCells(groupRS));
				sb.append(buildSpaces(this.lineWidth));
				this.pageRowCount++;
				this.groupChanged = this.groupChanged || groupRS.isLast();
				sb.append(buildPageBreak(groupRS, groupTotal5, line1));

				if (pageRowCount == 0 && !pageStarted) {
					if (!groupRS.isLast())
						sb.append(buildPageHeader(paramInfo));
					pageStarted = true;
				}
				dataRS.previous();
				this.groupChanged = false;
			}
		} else
			// no matching data row: print the group row on its own
			sb.append(NEWLINE + buildRowCells(groupRS)
					+ buildSpaces(this.totalWidth));
		return sb.toString();
	}

	// takes care of print total at page break
	private String buildPageBreak(RowSet rs, boolean groupTotal5, String line1) throws SQLException
	{
		StringBuffer sb = new StringBuffer();
		// If this is the last row of page
		if (this.pageRowCount >= this.pageSize || rs.isAfterLast()
				|| rs.isLast()) {
			String strTot = buildTotalRow(this.groupSubTotal,
					decimalPlaces);
			if (groupTotal5 && this.groupChanged) {
				sb.append(new StringBuffer().append(NEWLINE).append(strTot)
						.append(NEWLINE).append(line1).toString());
				// Reset group subtotal
				this.rollPageTotals();
				this.groupSubTotal = 0;
			} else {
				if (isSeparatorOn())
					sb
							.append(new StringBuffer().append(NEWLINE).append(
									line1).toString());
			}
			this.pageRowCount = 0;
			this.pageNumber5++;

			// The page ends inside the caller's row: close it here, buildPageHeader opens the next.
			if (!rs.isLast())
				sb.append(new StringBuffer().append(rowClose).append(detailClose).append(footerPreOpen).append(this.footer)
						.append(footerPreClose).append(pageClose).toString());
		}
		return sb.toString();
	}

	private String buildPageHeader(ReportParamInfo paramInfo)
	{
		StringBuffer sb = new StringBuffer();
		String date3 = DateUtil.formatDate(paramInfo
				.getBranchCurrDate(), this.dateFormat);
		String userHeader = buildUserHeader(paramInfo.getReportParameters()
				.getReportHeader1(), paramInfo.getReportParameters()
				.getReportHeader2(), paramInfo.getReportParameters()
				.getReportHeader3(), paramInfo.getUserCode(), date3);

		sb.append(pageOpen);
		sb.append(headerPreOpen);

		sb.append(userHeader);
		sb.append(this.buildPageInfo(pageNumber5));
		sb.append(buildHeaderBlock(paramInfo.getReportSql().getReportTitle(),
				paramInfo.getReportSql().getReportTitle1(), paramInfo
						.getReportSql().getReportInpParameter(), paramInfo
						.getInParamsValues()));
		sb.append(headerPreClose);
		sb.append(this.buildReportHeader(paramInfo, this.groupColumns));
		sb.append(detailOpen);
		sb.append(rowOpen);

		return sb.toString();
	}

	private ArrayList extractGroupKey(RowSet rs, Set set1) throws SQLException
	{
		ArrayList al = new ArrayList();
		int colCount = rs.getMetaData().getColumnCount();
		String colName;
		for (int i = 0; i < colCount; i++) {
			colName = rs.getMetaData().getColumnName(i + 1);
			if (set1.contains(colName))
				al.add(rs.getString(colName));
		}
		return al;
	}

	// This function only writes the values of the current rows to the current
	// page
	private String buildRowCells(RowSet rs) throws SQLException
	{
		StringBuffer sb = new StringBuffer();
		int i = 0;
		String key;
		for (i = 0; i < this.columnNames.size(); i++) {
			key = ((String) this.columnNames.get(i));
			String data = rs.getString(key);

			// Non-displayable grouping columns
			if (!this.groupColumns.contains(key.toUpperCase())) {
				if (this.pageSums != null && this.pageSums.containsKey(key)) {
					double total = parseDoubleOrZero(data)
							+ ((Double) this.pageSums.get(key)).doubleValue();
					this.pageSums.put(key, new Double(total));
				}
				int wd = ((Integer) this.widths.get(i)).intValue();
				String align = (String) this.alignments.get(i);
				if (((String) this.formats.get(i)).equalsIgnoreCase("float"))
					data = formatAmount(parseDoubleOrZero(data), decimalPlaces);
				if (((String) this.formats.get(i)).equalsIgnoreCase("date"))
				{
					Date d = rs.getDate(key);
					// Formats to dd-MMM-yyyy
					SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
					data = (d == null) ? "" : df.format(d);
				}
				String cellContent = formatCellValue(data, wd, align,
						false, separatorFlag);
				int wd1 = percent(wd,this.lineWidth + this.totalWidth);
				sb.append(wrapRow(i, new StringBuffer().append(
						tableCellWithWidth(wd1, align))
					.append(cellContent).append("</td>").toString()));
			}
		}
		return sb.toString();
	}

	// This function writes a total row to the page.
	private String buildTotalRow(long grandTotal5, int decimalPlaces)
	{
		StringBuffer sb = new StringBuffer();

		// line above total row
		String line1 = (new StringBuffer().append(repeatChar(
				this.lineWidth + this.totalWidth, '=')).append(NEWLINE))
				.toString();
		sb.append(line1);

		String key = "";
		String data;
		int sumCount5 = 0;
		for (int i = 0; i < this.columnNames.size(); i++) {
			data = "";
			key = (String) this.columnNames.get(i);
			if (!this.groupColumns.contains(key.toUpperCase())) {
				if (sumCount5 == 0)
					data = new StringBuffer().append(
							TextUtil.getLocalizedLabel("total")).append(" :")
							.toString();
				if (this.pageSums != null && this.pageSums.containsKey(key)) {
					if (((String) this.formats.get(i))
							.equalsIgnoreCase("integer")) {
						long longTotal5 = ((Double) this.pageSums.get(key))
								.longValue();
						data = new StringBuffer().append(data).append(
								formatLongAmount(longTotal5)).toString();
					} else {
						double total = ((Double) this.pageSums.get(key))
								.doubleValue();

						data = new StringBuffer().append(data).append(
								formatAmount(total,decimalPlaces))
								.toString();
					}
				} else if (this.countColumns.contains(key))
					data = new StringBuffer().append(data).append(grandTotal5)
							.toString();
				int wd = ((Integer) this.widths.get(i)).intValue();
				String align = (String) this.alignments.get(i);
				String cellContent = formatCellValue(data, wd, align, false,
						separatorFlag);
				int wd1 = percent(wd,this.lineWidth + this.totalWidth);
				sb.append(wrapRow(i, new StringBuffer().append(
						tableCellWithWidth(wd1, align)).append(
						cellContent).append("</td>").toString()));
				sumCount5++;
			}
		}
		sumCount5 = 0;

		for (int i = 0; i < this.headers2.size(); i++) {
			data = "";
			key = (String) this.headers2.get(i);
			if (!this.groupColumns.contains(key.toUpperCase())) {
				if (sumCount5 == 0)
					data = new StringBuffer().append(
							TextUtil.getLocalizedLabel("total")).append(
							" :").toString();
				if (this.pageSums != null && this.pageSums.containsKey(key)) {
					if (((String) this.formats2.get(i))
							.equalsIgnoreCase("integer")) {
						long longTotal5 = ((Double) this.pageSums.get(key))
								.longValue();
						data = new StringBuffer().append(data).append(formatLongAmount(longTotal5))
								.toString();
					} else {
						double total = ((Double) this.pageSums.get(key))
								.doubleValue();

						data = new StringBuffer().append(data).append(formatAmount(total,decimalPlaces)).toString();
					}
				} else if (this.countColumns.contains(key))
					data = new StringBuffer().append(data).append(grandTotal5)
							.toString();
				int wd = ((Integer) this.widths2.get(i)).intValue();
				String align = (String) this.alignments2.get(i);
				String cellContent = formatCellValue(data, wd, align, false,
						separatorFlag);
				int wd1 = percent(wd,this.lineWidth + this.totalWidth);
				sb.append(cellHtml(i, new StringBuffer().append(
						tableCellWithWidth(wd1, align)).append(
						cellContent).append("</td>").toString()));
				sumCount5++;
			}
		}

		return sb.toString();
	}

	// This function writes the gross total row to the page.
	private String buildGrossTotalRow(long grandTotal5, int decimalPlaces)
	{
		StringBuffer sb = new StringBuffer();

		// line above total row
		String line1 = (new StringBuffer().append(repeatChar(
				this.lineWidth + this.totalWidth, '=')).append(NEWLINE))
				.toString();
		sb.append(new StringBuffer().append(NEWLINE).append(line1).toString());
		sb.append(grantTotalOpen);
		sb.append(rowOpen);

		String key;
		String data;
		int sumCount5 = 0;
		for (int i = 0; i < this.columnNames.size(); i++) {
			data = "";
			key = (String) this.columnNames.get(i);
			if (!this.groupColumns.contains(key.toUpperCase())) {
				if (sumCount5 == 0)
					data = new StringBuffer().append(
							TextUtil.getLocalizedLabel("gross.total")).append(
							" :").toString();
				if (this.grandSums != null && this.grandSums.containsKey(key)) {
					if (((String) this.formats.get(i))
							.equalsIgnoreCase("integer")) {
						long longTotal5 = ((Double) this.grandSums.get(key))
								.longValue();
						data = new StringBuffer().append(data).append(formatLongAmount(longTotal5))
								.toString();
					} else {
						double total = ((Double) this.grandSums.get(key))
								.doubleValue();

						data = new StringBuffer().append(data).append(formatAmount(total,decimalPlaces)).toString();
					}
				} else if (this.countColumns.contains(key))
					data = new StringBuffer().append(data).append(grandTotal5).toString();
				int wd = ((Integer) this.widths.get(i)).intValue();
				String align = (String) this.alignments.get(i);
				String cellContent = formatCellValue(data, wd, align, false, separatorFlag);
				int wd1 = percent(wd, this.lineWidth + this.totalWidth);
				sb.append(wrapRow(i, new StringBuffer().append(
						tableCellWithWidth(wd1, align)).append(
						cellContent).append("</td>").toString()));
				sumCount5++;
			}
		}
		sumCount5 = 0;
		for (int i = 0; i < this.headers2.size(); i++) {
			data = "";
			key = (String) this.headers2.get(i);
			if (!this.groupColumns.contains(key.toUpperCase())) {
				if (sumCount5 == 0)
					data = new StringBuffer().append(TextUtil.getLocalizedLabel(
							"gross.total")).append(" :").toString();
				if (this.grandSums != null && this.grandSums.containsKey(key)) {
					if (((String) this.formats2.get(i))
							.equalsIgnoreCase("integer")) {
						long longTotal5 = ((Double) this.grandSums.get(key))
								.longValue();
						data = new StringBuffer().append(data).append(formatLongAmount(longTotal5))
								.toString();
					} else {
						double total = ((Double) this.grandSums.get(key))
								.doubleValue();

						data = new StringBuffer().append(data).append(
								formatAmount(total,decimalPlaces))
								.toString();
					}
				} else if (this.countColumns.contains(key))
					data = new StringBuffer().append(data).append(grandTotal5)
							.toString();
				int wd = ((Integer) this.widths2.get(i)).intValue();
				String align = (String) this.alignments2.get(i);
				String cellContent = formatCellValue(data, wd, align, false,
						separatorFlag);
				int wd1 = percent(wd,this.lineWidth + this.totalWidth);
				sb.append(cellHtml(i, new StringBuffer().append(
						tableCellWithWidth(wd1, align))
						.append(cellContent).append("</td>").toString()));
				sumCount5++;
			}
		}

		sb.append(new StringBuffer().append(NEWLINE).append(line1).toString());
		sb.append(rowClose);
		sb.append(grantTotalClose);
		return sb.toString();
	}

	private String padToWidth(String str, int wd)
	{
		return (wd > str.length()) ? TextUtil.midPad(str,' ', wd) : str.substring(0, wd);
	}

	/**
	 * Builds report header with column headers and total.
	 */
	public String buildReportHeader(ReportParamInfo param, ArrayList groupBy)
	{
		StringBuffer sb = new StringBuffer();
		sb.append(columnNamesOpen);

		String cellContent = "";
		String[] repeatArr = null;
		String align = "", CombineRepeatArr = "", data6 = "'";
		int wd = 0, wd1 = 0;

		int maxColumnParts = maxColumnNameParts(param);

		// dashed lines to embed between column name and combined title line
		String tempLine1 = (new StringBuffer().append(repeatChar(
				this.lineWidth + this.totalWidth, '=')).append(NEWLINE))
				.toString();

		this.combineTitles = param.getReportCombineTitle();

		if (combineTitles != null) {
			// to convert combine title into an array
			sb.append(this.buildTable(groupBy, true));
			sb.append(new StringBuffer().append(
					buildDashes(this.lineWidth + this.totalWidth)).append(NEWLINE).toString());	
		} else
			sb.append(tempLine1);

		// Array of Strings used to append corresponding column name parts as a
		// group to generate additional row
		repeatArr = new String[maxColumnParts];

		// Initialize array
		for (int n = 0; n < repeatArr.length; n++)
			repeatArr[n] = "";

		sb.append(rowOpen);
		// add data to the respective column
		for (int a = 0; a < this.headers.size(); a++) {

			cellContent = "";
			wd = ((Integer) this.widths.get(a)).intValue();
			align = (String) this.alignments.get(a);

			if (this.headers.get(a) instanceof String[]) {
				String[] colNameParts = (String[]) this.headers.get(a);
				for (int i = 0; i < maxColumnParts; i++) {
					if (colNameParts.length >= i + 1
							&& colNameParts[i] != null
							&& !colNameParts[i].equals(""))
						cellContent = formatCellValue(colNameParts[i], wd,
								align , false, separatorFlag);
					else
						cellContent = formatCellValue("", wd, align,
								false, separatorFlag);

					wd1 = percent(wd,this.lineWidth + this.totalWidth);
					CombineRepeatArr = wrapRow(a, new StringBuffer().append(
							tableCellWithWidth(wd1, align)).append(
							cellContent).append("</td>").toString());
					repeatArr[i] = new StringBuffer().append(repeatArr[i]).append(CombineRepeatArr).toString();
				}
			} else {
				String key = (String) this.columnNames.get(a);
				if (!this.groupColumns.contains(key.toUpperCase())) {
					cellContent = formatCellValue(
							(String) this.headers.get(a), wd, align, 
							false, separatorFlag);
					wd1 = percent(wd,
							this.lineWidth + this.totalWidth);
					sb.append(wrapRow(a, new StringBuffer().append(
							tableCellWithWidth(wd1, align)).append(
							cellContent).append("</td>").toString()));
				}
			}
		}

		for (int a = 0; a < this.columnNames3.size(); a++) {

			cellContent = "";
			wd = ((Integer) this.widths2.get(a)).intValue();
			align = (String) this.alignments2.get(a);
			if (this.columnNames3.get(a) instanceof String[]) {
				String[] colNameParts = (String[]) this.columnNames3.get(a);
				for (int i = 0; i < maxColumnParts; i++) {
					if (colNameParts.length >= i + 1
							&& colNameParts[i] != null
							&& !colNameParts[i].equals(""))
						cellContent = formatCellValue(colNameParts[i], wd,
								align, false, separatorFlag);
					else
						cellContent = formatCellValue("", wd, align, 
								false, separatorFlag);

					data6 = cellHtml(a, cellContent);
					wd1 = percent(wd,
							this.lineWidth + this.totalWidth);
					CombineRepeatArr = new StringBuffer().append(tableCellWithWidth(wd1, align)).append(
									data6).append("</td>").toString();
					repeatArr[i] = new StringBuffer().append(repeatArr[i]).append(CombineRepeatArr).toString();
				}
			} else {
				String key = (String) this.headers2.get(a);
				if (!this.groupColumns.contains(key.toUpperCase())) {
					cellContent = formatCellValue(
							(String) this.columnNames3.get(a), wd, align,
							false, separatorFlag);
					wd1 = percent(wd,
							this.lineWidth + this.totalWidth);
					sb.append(cellHtml(a, new StringBuffer().append(tableCellWithWidth(wd1, align)).append(
							cellContent).append("</td>").toString()));
				}
			}
		}
		sb.append(rowClose);

		if (repeatArr != null && repeatArr.length > 0)
			for (int p = 0; p < repeatArr.length; p++)
				sb.append(new StringBuffer().append(rowOpen).append(
						repeatArr[p]).append(rowClose).append(NEWLINE).toString());

		else
			sb.append(NEWLINE);

		sb.append(tempLine1);
		sb.append(columnNamesClose);

		return sb.toString();
	}

	/**
	 * Commits a page total to the grand total.
	 */
	public void rollPageTotals()
	{
		for(int z=0;z<this.columnNames.size();z++)
		{
			String key =(String)this.columnNames.get(z);
			if(this.pageSums != null && this.pageSums.containsKey(key))
			{
				double pageValue = ((Double)this.pageSums.get(key)).doubleValue();
				double grandValue = ((Double)this.grandSums.get(key)).doubleValue();
				this.pageSums.put(key, new Double(0.0));
				this.grandSums.put(key, new Double(pageValue + grandValue));
			}
		}
		for(int z=0;z<this.headers2.size();z++)
		{
			String key =(String)this.headers2.get(z);
			if(this.pageSums != null && this.pageSums.containsKey(key))
			{
				double pageValue = ((Double)this.pageSums.get(key)).doubleValue();
				double grandValue = ((Double)this.grandSums.get(key)).doubleValue();
				this.pageSums.put(key, new Double(0.0));
				this.grandSums.put(key, new Double(pageValue + grandValue));
			}
		}
	}

	// Builds the user report header
	public String buildUserHeader(String header1, String header2, String header3, String userCode, String dateString)
	{
		StringBuffer sb = new StringBuffer();
		String str = padToWidth(header1, this.lineWidth + this.totalWidth); 

		String dummy = padToWidth(header2, this.lineWidth + this.totalWidth); 
		String str1 = new StringBuffer().append(TextUtil.getLocalizedLabel("userid")).append(" :").append(userCode).toString();

		// The date is appended for an I18N bank with a non en_US locale,
		// otherwise only when header3 mentions a date.
		if (header3 != null) {
			String loc = Env.getLocale().toString();

			if (AppParams.getBankParam(Env.getBank().toString()).isI18N() && loc != null
					&& !loc.equalsIgnoreCase("en_US"))
				header3 = header3 + dateString;
			else if (header3.trim().toLowerCase().indexOf("date") > -1)
				header3 = header3 + dateString;
		} else
			header3 = "";
		int nspaces = (this.lineWidth + this.totalWidth)
		- (header3.length() + str1.length());
		header3 = header3 + buildSpaces(nspaces)	+ str1;
		sb.append(new StringBuffer().append(str).append(NEWLINE).append(dummy).append(NEWLINE)
				.append(NEWLINE).append((header3)).append(NEWLINE).toString());
						
		return sb.toString();
	};

	// The local time is printed on left and the page information on the right.
	public String buildPageInfo(long pageNumber)
	{
		int nspaces = 0;
		StringBuffer sb = new StringBuffer();
		String str1 = new StringBuffer().append(TextUtil.getLocalizedLabel("page")).append(" :").append(pageNumber)
				.append(" / ").append(this.pageCount).toString();
		String str2 = (new StringBuffer().append(TextUtil.getLocalizedLabel(
				"time")).append(" :")).toString();
		java.util.Date currentTime = new java.util.Date();
		SimpleDateFormat df = new SimpleDateFormat(" hh:mm:ss aaa");
		str2 = new StringBuffer().append(str2).append(df.format(currentTime)).toString();

		nspaces = (this.lineWidth + this.totalWidth)
				- (str1.length() + str2.length());
		if(nspaces > 0)
			sb.append(new StringBuffer().append(str2).append(
					buildSpaces(nspaces)).append(str1).append(NEWLINE).append(NEWLINE).toString());
		else
			sb.append(new StringBuffer().append(str2)
					.append(str1).append(NEWLINE).append(NEWLINE).toString());

		return sb.toString();
	}

	private String buildDetailCells(RowSet rs) throws SQLException
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < this.headers2.size(); i++) {
			String data = rs.getString(i + 1);
			String key = (String) headers2.get(i);
			// Non-displayable grouping columns
			if (!this.groupColumns.contains(key.toUpperCase())) {
				if (this.pageSums != null && this.pageSums.containsKey(key)) {
					double total = parseDoubleOrZero(data)
							+ ((Double) this.pageSums.get(key)).doubleValue();
					this.pageSums.put(key, new Double(total));
				}
				int wd = ((Integer) this.widths2.get(i)).intValue();
				String align = (String) this.alignments2.get(i);
				if (((String) this.formats2.get(i)).equalsIgnoreCase("float"))
					data = formatAmount(parseDoubleOrZero(data),
							decimalPlaces);
				if (((String) this.formats2.get(i)).equalsIgnoreCase("date"))
				{
					Date d = rs.getDate(key);
					// Formats to dd-MMM-yyyy
					SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
					data = (d == null) ? "" : df.format(d);
				}
				String cellContent = formatCellValue(data, wd, align, false, separatorFlag);
				int wd1 = percent(wd, this.lineWidth + this.totalWidth);
				sb.append(cellHtml(i, new StringBuffer().append(
						tableCellWithWidth(wd1, align))
					.append(cellContent).append("</td>").toString()));
				Thread.yield(); 
			}
		} // for columns
		return sb.toString();
	}

	private int maxColumnNameParts(ReportParamInfo paramInfo)
	{
		int maxColumnParts = 0;
		String[] names = null;
		ReportFormatGen[] formatAray = paramInfo.getReportFormatGen();
		for (int ii = 0; formatAray != null && ii < formatAray.length; ii++) {
			names = new String[0];

			if (formatAray[ii].getReportColumnName() != null
					&& (!formatAray[ii].getReportColumnName().equalsIgnoreCase(""))) {
				names = formatAray[ii].getReportColumnName().split("#");

			}

			if (maxColumnParts < names.length)
				maxColumnParts = names.length;
		}

		return maxColumnParts;
	}

	public void setupColumns(ResultSetMetaData sourceMeta, ResultSetMetaData groupMeta, ReportParamInfo paramInfo, ArrayList groupList) throws SQLException
	{
		int totalColumns = sourceMeta.getColumnCount();
		int totalColumns1 = groupMeta.getColumnCount();
		ReportFormatGen[] formatAray = paramInfo.getReportFormatGen();
		this.collectColumnNames(groupMeta);

		this.addHeaderColumns(sourceMeta); // get columns from this source
		this.setPerPageRecords(paramInfo);
		this.setWriter(new HashNewlineConverter());
		this.setPager(new HashNewlineFormatter());
		// to check wether dummy group columns are present
		if (formatAray == null
				|| ((totalColumns + totalColumns1)
					- (groupList.size() * 2) != formatAray.length && (totalColumns + totalColumns1) != formatAray.length))
			{
			this.addDefaultColumns(groupMeta);
			this.addTotalColumns(sourceMeta);}
		else
			this.addConfiguredColumns(formatAray, totalColumns1);
	}

	// just adds the column header names.
	public void addHeaderColumns(ResultSetMetaData sourceMeta) throws SQLException
	{
		int totalCols = sourceMeta.getColumnCount();
		for (int i = 1; i <= totalCols; i++) {
			String key = sourceMeta.getColumnName(i);
			key = key.toUpperCase();
			this.headers2.add(key);
		}
	}

	/**
	 * Adds column definitions by using the data to make educated guesses.
	 */
	public void addDefaultColumns(ResultSetMetaData sourceMeta) throws SQLException
	{
		int left = 1, cols = sourceMeta.getColumnCount();
		for (int i = 1; i <= cols; i++) {
			String key = sourceMeta.getColumnName(i).toUpperCase();
			this.headers.add(key);
			int width = sourceMeta.getColumnDisplaySize(i);
			String format = "varchar";
			String alignment = "left";
			String lower = key.trim().toLowerCase();
			if (lower.indexOf("name") > -1 || lower.indexOf("description") > -1
					|| lower.indexOf("particular")>-1) {
				width = 20;
				format = "varchar";
				alignment = "left";
			} else if (lower.indexOf("date") > -1) {
				width = 12;
				format = "date";
				alignment = "left";
			} else if (lower.indexOf("amt") > -1 || lower.indexOf("amount") > -1
					|| lower.indexOf("bal") > -1
					|| lower.indexOf("balance") > -1) {
				width = 12;
				format = "float";
				alignment = "right";
			} else if (lower.indexOf("bal") > -1
					|| lower.indexOf("balance") > -1) {
				width = 12;
				format = "float";
				alignment = "right";
			}
			if(width < lower.length()) {
				width = lower.length();
			}
			this.alignments.add(alignment);
			this.formats.add(format);
			this.widths.add(new Integer(width));
			this.leftMargins.add(new Integer(left));
			this.rightMargins.add(new Integer(left));
			if (!this.groupColumns.contains(((String) this.columnNames.get(i-1)).toUpperCase())) {
				this.lineWidth += left + width + left;
				if (isSeparatorOn())
					this.lineWidth++;
			}
		}		
	}

	// It adds the totals columns representing this source from defult columns
	public void addTotalColumns(ResultSetMetaData sourceMeta) throws SQLException
	{
		int index = 1;
		int totalColumns = sourceMeta.getColumnCount();
		for (int i = 1; i <= totalColumns; i++) {
			String key = sourceMeta.getColumnName(i).toUpperCase();
			this.columnNames3.add(key);
			int width = sourceMeta.getColumnDisplaySize(i);
			String format = "varchar";
			String alignment = "left";
			String lower = key.trim().toLowerCase();
			if (lower.indexOf("name") > -1 || lower.indexOf("description") > -1
					|| lower.indexOf("particular")>-1) {
				width = 20;
				format = "varchar";
				alignment = "left";
			}
			else if (lower.indexOf("date") > -1) {
				width = 12;
				format = "date";
				alignment = "left";
			} else if (lower.indexOf("amt") > -1 || lower.indexOf("amount") > -1
					|| lower.indexOf("bal") > -1
					|| lower.indexOf("balance") > -1) {
				width = 12;
				format = "float";
				alignment = "right";
			} else if (lower.indexOf("bal") > -1
					|| lower.indexOf("balance") > -1) {
				width = 12;
				format = "float";
				alignment = "right";
			}

			if (width < lower.length())
				width = lower.length();

			this.alignments2.add(alignment);
			this.widths2.add(new Integer(width));
			this.formats2.add(format);
			this.leftMargins3.add(new Integer(index));
			this.rightMargins3.add(new Integer(index));
			if (!this.groupColumns.contains(((String) this.headers2.get(i-1)).toUpperCase()))
			{
				this.totalWidth += index + width + index;
				if (isSeparatorOn())
					this.totalWidth++;
			}
		}
	}

	/**
	 * Adds column definitions from the configured report formats: the first
	 * topdat entries describe the first column set, the rest the second one.
	 */
	public void addConfiguredColumns(ReportFormatGen[] formats, int topdat)
	{
		int leftCount=0,totalCount=0;
		for (int i = 0; i < formats.length; i++) {			
			if (topdat > i) {
				this.headers.add(formats[i].getReportColumnName());
				this.alignments.add(formats[i].getReportColumnAlign());
				this.widths.add(new Integer(formats[i].getReportColumnTextSize()));
				this.formats.add(formats[i].getReportColumnFormat());

				int lmargin = formats[i].getReportLeftMargin();
				int rmargin = formats[i].getReportRightMargin();

				this.leftMargins.add(new Integer(lmargin));
				this.rightMargins.add(new Integer(rmargin));

				// group columns do not add to the line width
				if (this.groupColumns.contains(((String) this.columnNames.get(leftCount)).toUpperCase()))
				{
					leftCount++;
				}
				else {
					this.lineWidth += lmargin + formats[i].getReportColumnTextSize() +	rmargin;
					if (isSeparatorOn())
						this.lineWidth++;
					leftCount ++;
				}
			} else {
				this.columnNames3.add(formats[i].getReportColumnName());
				this.alignments2.add(formats[i].getReportColumnAlign());
				this.widths2.add(new Integer(formats[i].getReportColumnTextSize()));
				this.formats2.add(formats[i].getReportColumnFormat());

				int lmargin = formats[i].getReportLeftMargin();
				int rmargin = formats[i].getReportRightMargin();

				this.leftMargins3.add(new Integer(lmargin));
				this.rightMargins3.add(new Integer(rmargin));

				// group columns do not add to the line width
				if (this.groupColumns.contains(((String) this.headers2.get(totalCount)).toUpperCase()))
				{
					totalCount++;
				}
				else {
					this.totalWidth += lmargin + formats[i].getReportColumnTextSize() + rmargin;
					if (isSeparatorOn())
						this.totalWidth++;
					totalCount ++;
				}
			}
		}
	}
}
