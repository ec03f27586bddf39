package unnamed;

import dm.bean.cache.AppParams;
import dm.common.DMObject;
import dm.common.DMRuntimeException;
import dm.common.DateUtil;
import dm.common.Env;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.persist.reports.ReportCombineTitle;
import dm.persist.reports.ReportFormatGen;
import dm.persist.reports.ReportParamInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class ReportTextBase 
    extends DMObject
    implements ReportPrinter2
{
	
	public ArrayList headers; 
	public  ArrayList alignments; 
	public  ArrayList widths; 
	public  ArrayList formats; 
	public  ArrayList columnNames; 
	public  ArrayList leftMargins; 
	public  ArrayList rightMargins;
    public  ArrayList countColumns; 
	private int copyCount;
	private ReportParamInfo reportInfo;
	public int lineWidth;  /*** sum(colWidth) + leftmargins + rightmargins
                             * + separators
                             */
	public int pageSize; 			/*** # of rows per page */
	public int pageCount; 			/*** # of pages  */
	public long rowNo; 				/*** # of numberline */
	public int maxLines; 			
	public String separatorFlag; 		/*** whether to show separator or not */
	public HashMap pageSums;
	public HashMap grandSums;
	public  String header; 
	public  String title; 
	public  String footer; 
	public  String renderedReport; 
	public  boolean printGrandTotal; 
	public  boolean printTotal; 
	public  boolean hasSummary; 
	public  ReportFormatHandler writer; 
	public  ReportContextHandler pager; 
	public  ReportCombineTitle[] combineTitles; 
	public int pageNumber;
	
        
    /** When set to <code>true</code> report generation has been cancelled. */
    public boolean cancelled = false;

	public ReportTextBase()
	{
		alignments = new ArrayList();
		widths = new ArrayList();
		headers = new ArrayList();
		formats = new ArrayList();
        columnNames = new ArrayList();

        leftMargins = new ArrayList();
        rightMargins = new ArrayList();
		countColumns = new ArrayList();
		pageSize = 10;
	}
    /**
     * Prepares the column layout, header and footer from the result metadata
     * and the report parameters.
     * @param md
     * @throws SQLException
     */
	
	public void setup(ResultSetMetaData md, ReportFormatGen[] reportArrObjs, ReportParamInfo paramInfo)
		throws SQLException
	{
		int colCount = md.getColumnCount();
		// 0. collect column names
		collectColumnNames(md);

		// 1. setPageSize
		setPerPageRecords(paramInfo);

		// 2.get the grand total and subtotal
		printGrandTotal = paramInfo.getReportSql().isReportGrandTotal();
		printTotal = hasPrintTotal(paramInfo);
		hasSummary = hasSummaryParam(paramInfo);
 
		// separatorFlag must be set before the column setup below, because each column adds one
		// separator character to lineWidth when the flag is on.
		separatorFlag = paramInfo.getReportSql().getReportUsingGrid();
		// The configured layout is used only when it has exactly one entry per result column.
		// Otherwise the layout is derived from the metadata.
		if (reportArrObjs != null && colCount == reportArrObjs.length)
		{
			// addFormatColumns fills up all the infrastructure.
			addFormatColumns(reportArrObjs);
		}
		else
		{
			// addDefaultColumns fills up all the infrastructure.
			addDefaultColumns(md);
		}

		// 3. build header
		header = buildHeader(paramInfo);

		// 4. build footer
		footer = buildPageFooter(paramInfo);

		setWriter(new HashNewlineConverter());
		setPager(new HashNewlineFormatter());
		combineTitles = paramInfo.getReportCombineTitle();
	}
	/**
     * Collects the for later use the names of the columns as they appear in the <code>ResultSet</code>.
     * @param md - <code>ResultSetMetaData</code> containing source column names.
     */
	public void collectColumnNames(ResultSetMetaData md)
			throws SQLException {
        int colCount = md.getColumnCount();
        for (int i = 1; i <= colCount; i++) {
            // Names are upper-cased so they match the upper-cased keys of pageSums and grandSums.
            String columnName = md.getColumnName(i).toUpperCase();
            columnNames.add(columnName);
        }
    }
	/**
     * Accumulates all SUM() and COUNT() "agregates" into fields to be used later on.
     * <code>summaryParam</code> follows the format [SUM(<COLUMN_NAME>)][#[SUM(<COLUMN_NAME>)]...]
     * @param summaryParam the string representing the columns and operations to include
     */
    public void addSummaryColumns(String summaryParam, boolean hasSummaryParam, boolean printTotal)
    {
        // assuming summarparam of form SUM(col1)#COUNT(col2)#..
        if (!hasSummaryParam && !printTotal) {
            return;
        }
        if (summaryParam == null || summaryParam.trim().length() == 0) {
            return;
        }

        // The sum maps are created only when "sum" appears somewhere in the parameter, in any
        // case. Each call replaces them, which resets all running sums.
        if (summaryParam.toLowerCase().indexOf("sum") > -1) {
            grandSums = new HashMap();
            pageSums = new HashMap();
        }

        // Items may be separated by '#' here and by ',' in parseSummaryItem.
        if (summaryParam.indexOf("#") > -1) {
            String[] params = summaryParam.split("#");
            for (int i = 0; i < params.length; i++) {
                parseSummaryItem(params[i]);
            }
        } else {
            parseSummaryItem(summaryParam);
        }
    }
    /**
     * Adds one summary/aggregate(sum or count) operation/item info to the fields for later use
     * @param paramItem one item from the <code>summaryParam</code> referred to in <code>addSummaryColumns</code>
     */
    private void parseSummaryItem(String paramItem) {
        String[] ops = paramItem.split(",");
        for (int i = 0; i < ops.length; i++) {
            String op = ops[i].trim();
            if (op.toLowerCase().startsWith("count")) {
                // Expects the form name(column) and strips the prefix, the '(' and the last
                // character. For example, "count(acct_no)" gives "ACCT_NO". A bare "count" or
                // "sum" throws StringIndexOutOfBoundsException.
                String aggrColumn = op.substring("count".length() + 1, op.length()
                        - 1);
                countColumns.add(aggrColumn.toUpperCase());
            } else if (op.toLowerCase().startsWith("sum")) {
                String aggrColumn = op.substring("sum".length() + 1, op.length()
                        - 1);
                pageSums.put(aggrColumn.toUpperCase(), new Double(0.0));
                grandSums.put(aggrColumn.toUpperCase(), new Double(0.0));
            }
        }
    }
    
    /**
     * Moves each page sum into its grand sum and zeroes the page sum. Call it once per page so the
     * grand totals include that page. Keys are matched against the upper-cased column names.
     */
    public void rollPageTotals(){
		for( int i=0 ; i<this.columnNames.size(); i++){
			String colName=(String)this.columnNames.get(i);
			if( this.pageSums!=null && this.pageSums.containsKey(colName) ){
				double pageVal = ((Double)pageSums.get(colName)).doubleValue();
				double grandVal = ((Double)grandSums.get(colName)).doubleValue();
				
				pageSums.put(colName, new Double(0.0));
				grandSums.put(colName, new Double(pageVal+grandVal) );
			}
		}
	}
	
	public void setPerPageRecords(ReportParamInfo paramInfo) {
        int gridRecPerPage = paramInfo.getReportParameters().getReportPerPageRecord();
        int reportRecPerPage = paramInfo.getReportSql().getReportPerPageRecord();

        // The report-level setting wins over the grid setting. When neither is positive, the
        // constructor default of 10 stays.
        if (reportRecPerPage > 0) {
            pageSize = reportRecPerPage;
        } else if (gridRecPerPage > 0) {
            pageSize = gridRecPerPage;
        }
    }
	public void addFormatColumns(ReportFormatGen[] params)
	{
		if (params == null)
			return;

		for (int i = 0; i < params.length; i++)
		{
			//Create a default header as an empty array of size zero
			String[] headerArr = new String[0];
			if(params[i].getReportColumnName() != null && params[i].getReportColumnName().length() != 0)
				headerArr = localizeAll(params[i].getReportColumnName().split("#"));
			
			if( maxLines < headerArr.length )
				maxLines = headerArr.length;
			
			// Headers here are String[], while addDefaultColumns stores plain Strings.
			// renderReport handles both forms.
			headers.add(headerArr);
			alignments.add(params[i].getReportColumnAlign());
			widths.add(new Integer(params[i].getReportColumnTextSize()));
			lineWidth += params[i].getReportColumnTextSize();
			formats.add(params[i].getReportColumnFormat());

			int lm = params[i].getReportLeftMargin();
			int rm = params[i].getReportRightMargin();
			leftMargins.add(new Integer(lm));
			rightMargins.add(new Integer(rm));
			// Each column adds its width plus both margins, plus 1 when the separator is on. For
			// example, three columns of width 10 with margins of 1 and the separator on give 3 *
			// 13 = 39.
			lineWidth = (lm + lineWidth) + rm;

			if (isFlagOn(separatorFlag))
			{
				lineWidth = lineWidth + 1;
			}
		}
	}

	public void addDefaultColumns(ResultSetMetaData md) throws SQLException
	{
		int defMargin = 1;
		int colCount = md.getColumnCount();
		for (int i = 1; i <= colCount; i++)
		{
			String colname = localizeLabel(md.getColumnName(i).toUpperCase());
			
			headers.add(colname);

			int width = md.getColumnDisplaySize(i);
			String format = "varchar";
			String align = "left";
			String lcColName = colname.trim().toLowerCase();
			// The first matching keyword wins. A column whose name contains both "name" and "date"
			// is treated as text.
			if (lcColName.indexOf("name") > -1 
				|| lcColName.indexOf("description") > -1
				|| lcColName.indexOf("particular") > -1 )
			{
				width = 20;
				format = "varchar";
				align = "left";
			}
			else if (lcColName.indexOf("date") > -1)
			{
				width = 12;
				format = "date";
				align = "left";
			}
			else
				if (lcColName.indexOf("amt") > -1 
					|| lcColName.indexOf("amount") > -1 
					|| lcColName.indexOf("bal") > -1
					|| lcColName.indexOf("balance") > -1 )

			{
				width = 12;
				format = "float";
				align = "right";
			}
			else
				if (lcColName.indexOf("bal") > -1 
					|| lcColName.indexOf("balance") > -1 )
			{
				width = 12;
				format = "float";
				align = "right";
			}

			// Pick the larger of the two.
			if (width < lcColName.length())
				width = lcColName.length();
			alignments.add(align);
			widths.add(new Integer(width));
			formats.add(format);
			leftMargins.add(new Integer(defMargin));
			rightMargins.add(new Integer(defMargin));
			lineWidth = (defMargin + lineWidth) + width + defMargin;

			if (isFlagOn(separatorFlag))
			{
				lineWidth = lineWidth + 1;
			}
		}
	}

	public void computePageCount(int recCount)
	{
		int tmp = 0;
		// This is ceiling division, with at least one page even for zero records. For example, 25
		// records at 10 per page gives 2 pages with a remainder of 5, so 3 pages.
		if (recCount > pageSize)
		{
			tmp = (recCount % pageSize);
			pageCount = recCount / pageSize;
		}
		else
		{
			pageCount = 1;
		}
		if (tmp > 0)
			pageCount++;
	}

	public String buildHeader(ReportParamInfo reportInfo)
	{
		String retStr = "";
		if (reportInfo != null)
		{
			String retDate = DateUtil.formatDate(reportInfo.getBranchCurrDate(),
									reportInfo.getDateFormat());
			retStr = formatHeaderLine(reportInfo.getReportParameters().getReportHeader1(),
					reportInfo.getReportParameters().getReportHeader2(),
					reportInfo.getReportParameters().getReportHeader3(),
					reportInfo.getUserCode(),
					retDate);
		}

		return retStr;
	}

	/**
	 * This method calls the following underlying formatting to create the 2/3
	 * line header, all of it placed in a StringBuffer. Finally the entire
	 * Stringbuffer is converted into a String and returned to the calling
	 * function.
	 * @param str1 Column 1 String which can be null or empty
	 * @param str2 Column 2 String which can be null or empty
	 * @param str3 Column 3 String
	 * @param userId The userID will be formatted and appended to Column3
	 * @param str3Date The date in String format, it will be formatted and
	 *        appended to Column3
	 * @return formated Header
	 */
	private String formatHeaderLine(String str1, String str2, String str3, String userId, String str3Date)
	{
		StringBuffer linebuf = new StringBuffer();
		String line1 ="";
		String line2 ="";
		String line3 = userId;
		
		line1 = padToWidth(str1, lineWidth);
		line2 = padToWidth(str2, lineWidth);
		line3 = TextUtil.getLocalizedLabel("userid") + " :"+ line3;

		if(str3!=null){
			String str1str2 = Env.getLocale().toString();
			boolean bnkLang = AppParams.getBankParam(Env.getBank().toString())
			.isI18N();
			// The date is appended when the bank is internationalised and the locale is not en_US,
			// or when the third header text mentions "date".
			if ( bnkLang && str1str2 != null && !str1str2.equalsIgnoreCase("en_US"))
			{			
				str3 = str3 + str3Date; // from Bank Param flag	
			}else{
				if (str3.trim().toLowerCase().indexOf("date") > -1)
				{
					str3 = str3 +  str3Date;
				}
			}
		}else{
			str3 = "";
		}

		// When the line is too long, blankSize goes negative and buildSpaces yields a single
		// space.
		int blankSize = lineWidth - (str3.length() + line3.length());				
	
		line3 = str3 + buildSpaces(blankSize) + line3;

		linebuf.append(line1 + NEWLINE + line2 + NEWLINE + NEWLINE + line3 + NEWLINE );
		
		return linebuf.toString();
	}
	
	/**
	 * The argument is the current page number. It is shown against the total as, for example,
	 * "page :2 / 5".
	 */
	public String buildPageInfo(long pageCount)
	{
		StringBuffer retStr = new StringBuffer();
		String pageStr = TextUtil.getLocalizedLabel("page") + " :"+ pageCount + " / " + this.pageCount;
		String timeStr = TextUtil.getLocalizedLabel("time") + " :";
		Date currDate = DateUtil.getSysDate();
		String formattedDate = DateUtil.formatDate(currDate, " hh:mm:ss aaa");
		String secondLine = timeStr + formattedDate;
		int blankSize = this.lineWidth - (pageStr.length() + secondLine.length());

		if( blankSize > 0 ){
			secondLine = secondLine + buildSpaces(blankSize) + pageStr;
			retStr.append(secondLine + NEWLINE + NEWLINE);
		}
		else{
            secondLine = secondLine + pageStr;
            retStr.append(secondLine + NEWLINE + NEWLINE);
		}
		
		return retStr.toString();
	}
	private String formatCurrentDateLine(String baseStr, String appendStr)
	{
		StringBuffer retBuffer = new StringBuffer();
		final String s = "#";
		final String token = "currentdate";
		String[] vals = baseStr.split(s) ;
		// Substitution happens only when the title has a '#' part. The "currentdate" part becomes
		// a space plus the date, and the other parts are joined without their '#'.
		if( vals.length > 1 ){
			for( int i=0 ; i < vals.length ; i++){
				String value = vals[i];
				if( value.trim().equalsIgnoreCase(token) )
					retBuffer.append(" "+appendStr);
				else
					retBuffer.append(value);
			}
		} else
				retBuffer.append(baseStr);

		return padToWidth(retBuffer.toString(), lineWidth) + NEWLINE;
	}
	public String buildTitle(ReportParamInfo reportInfo)
	{
		return buildTitleText(reportInfo, lineWidth);
	}
	/**
	 * Returns a per fixed width(i.e. total report width) formatted title block
	 * by substituting params/values. The block is cached after the first call.
	 * 
	 * @param params ReportParamInfo
	 * @param rptWidth int
	 * @return String
	 */
	public String buildTitleText(ReportParamInfo params, int rptWidth)
	{
		String titleStr = "";
		if (title != null)
		{
			titleStr = title;
		}
		else
		{
			String s3 = buildTitleLine(params, rptWidth);
			String s4 = buildInParamLine(params, rptWidth);
			// The title is cached, so rptWidth and params are ignored on later calls.
			title = titleStr = s3 + s4 + NEWLINE;
		}
		return titleStr;
	}

	private String buildTitleLine(ReportParamInfo params, int rptWidth)
	{
		return formatTitleLine(params.getReportSql().getReportTitle(), 
						   params.getDateFormat(), 
						   params.getDayEndBeginFlag(),
						   params.getNextWorkingDate(),
						   DateUtil.formatDate(params.getBranchCurrDate(),
						   params.getDateFormat()), 
						   rptWidth);
	}
	/**
	 * Returns the title line padded to the report width. A <code>currentdate</code>
	 * token is replaced by the next working date when the day end begin flag is "B",
	 * otherwise by the current date; without the token only the part before the
	 * first '#' is kept.
	 * @param titlestr original title in report <code>String </code>
	 * @param dateFormatStr date format from report parameter info <code>String </code>
	 * @param runTimeFlagStr runtime flag value <code>String </code>
	 * @param nextWorkingDate next working date <code>Date </code>
	 * @param dateStr current date formatted with the date format <code>String </code>
	 * @param rptWidth report width
	 * @return formatted title line <code>String </code>
	 */
	private String formatTitleLine(String titlestr, String dateFormatStr, String runTimeFlagStr, Date nextWorkingDate, String dateStr,
								   int rptWidth)
	{
		StringBuffer titlebuf = new StringBuffer();
		final String token = "currentdate";
		int bufIndex = 0;

		if (titlestr != null)
		{
			titlebuf.append(titlestr.toLowerCase());

			bufIndex = titlebuf.indexOf(token);
			if (bufIndex > -1)
			{
				// day end begin flag "B": replace current date by next working date.
				if (runTimeFlagStr != null && runTimeFlagStr.equalsIgnoreCase("B"))
				{
					String temp = DateUtil.formatDate(nextWorkingDate, dateFormatStr);
					titlestr = titlestr.replaceAll("#", " ");
					titlebuf.delete(0, titlebuf.length());
					titlebuf.append(titlestr);
					// The index was found in the lower-cased copy but is applied to the original
					// title after each '#' is swapped for a space. Both swaps keep the length, so
					// the offsets still line up.
					titlebuf.replace(bufIndex, (bufIndex + token.length()), temp);
		
				}
				else
				{
					return formatCurrentDateLine(titlestr, dateStr);
				}
			}
			else
			{
				// removing the '#' which is unnecessary.
				titlebuf.delete(0, titlebuf.length());
				// Without the token, only the text before the first '#' is kept.
				titlebuf.append(titlestr.split("#")[0]);
			}
		}
		
		return padToWidth(titlebuf.toString(), rptWidth) + NEWLINE;

	}
	protected String buildInParamLine(ReportParamInfo params, int rptWidth)
	{
		return formatInParams(params.getReportSql().getReportTitle1(), params.getInParamsValues(), params.getReportSql()
												   .getReportInpParameter(), rptWidth);

	}
	/**
	 * Takes a multi line (seperated by #) string.
	 * Each tag (seperated by ,) found in a phrase is replaced with the
	 * matching paramValue and parentheses are blanked out. Only the last
	 * line is returned.
	 * @param pattern String
	 * @param paramValues String[]
	 * @param tags String
	 * @param rptWidth int
	 * @return String
	 */
	private String formatInParams(String pattern,
								  String[] paramValues,
								  String tags,
								  int rptWidth)
	{
		if(pattern == null || pattern.equals("") || paramValues==null )
			return "";
		String tempLine = "";
		final String lineSeperator = "#";
		final String paramSeperator = ",";
		// paramValues is indexed by tag position, so it needs at least as many entries as there
		// are tags. The tags string must not be null once pattern and paramValues are present.
		String tagsArr[] = tags.split(",");
		String lines[] = pattern.split(lineSeperator);
		for (int i = 0; i < lines.length; i++)
		{
			tempLine = "";
			String phrases[] = lines[i].split(paramSeperator);
			for (int j = 0; j < phrases.length; j++)
			{
				for (int k = 0; k < tagsArr.length; k++)
				{
					String lcphrase = phrases[j].toLowerCase();
					String lctagsArr = tagsArr[k].toLowerCase();
					// Tags match as substrings, and the first tag in the list wins. The order in
					// the tag list matters when one tag is contained in another. Only the first
					// occurrence in the phrase is replaced.
					if (lcphrase.indexOf(lctagsArr) > -1)
					{
						StringBuffer buffer = new StringBuffer(phrases[j]);
						int indexEq = lcphrase.indexOf(lctagsArr); //from the first
						phrases[j] = buffer.replace(indexEq, indexEq + lctagsArr.length(),
							paramValues[k]).toString();
						break;
					}
				}
				phrases[j] = phrases[j].replace('(', ' ');
				phrases[j] = phrases[j].replace(')', ' ');
						
				// Phrases are joined without their commas. For example, "From (fromdt), To (todt)"
				// with tags "fromdt,todt" and values A and B gives "From  A  To  B ".
				tempLine += phrases[j];
			}
			// The pattern is reassigned on every pass, so only the last '#' line survives.
			pattern = padToWidth(tempLine, rptWidth) + NEWLINE;
		}
		return pattern;
	}

	/**
	 * Renders the column header block as table cell markup along with the
	 * text. The result is cached after the first call.
	 * @return markup string
	 */	 
	public String renderReport()
	{
		// The result is cached. Column changes made after the first call do not show unless
		// renderedReport is cleared.
		if (renderedReport != null)
			return renderedReport;
		
		StringBuffer sb = new StringBuffer();
		sb.append(ReportTags.columnNamesOpen);

		// print the header section
		if (combineTitles != null)
		{
			
			sb.append(buildHeaderSection());
			sb.append(buildDashes(lineWidth) + NEWLINE);
		}
		else
		{
			sb.append(repeatChar(lineWidth, '=') + NEWLINE);
		}
        // With default columns, maxLines stays 0. The cells are then appended straight to the
        // buffer and no header rows are built.
        String[] row = new String[maxLines];
		for(int line=0; line<row.length; line++){
			row[line]="";
		}

		for (int j = 0; j < headers.size(); j++)
		{
			String align="";
			int width = 0;
			width = ((Integer) widths.get(j)).intValue();
			align = (String) alignments.get(j);

			if( headers.get(j) instanceof String[]){
				String[] headerArr=(String[])headers.get(j);
				for(int line=0; line<row.length; line++){
					String str="";

					if( headerArr.length>=line+1 && headerArr[line]!=null && !headerArr[line].equals("") ){
						str   = formatCellValue(headerArr[line], width, align, false, separatorFlag);
					}else{
						str = formatCellValue("", width, align, false, separatorFlag);
					}
					str = wrapRow( j, str );
					String s  = ReportTags.tableCellWithWidth(percent(width,lineWidth),align) + str + "</td>";
					row[line]= row[line]+s;
				}
			}else{
				String header = formatCellValue((String) headers.get(j), width, align, false, separatorFlag);
				header = wrapRow( j, ReportTags.tableCellWithWidth(percent(width,lineWidth),align) + header + "</td>");

				sb.append(header);
			}
		}
		if(row!=null && row.length>0){
			for(int i=0;i<row.length; i++){
				sb.append(ReportTags.rowOpen+row[i]+ ReportTags.rowClose+NEWLINE);
			}
		} else
			sb.append(NEWLINE);

		sb.append(repeatChar(lineWidth, '=') + NEWLINE);
		sb.append(ReportTags.columnNamesClose);
		renderedReport = sb.toString();
		return renderedReport;
	}
    /**
     * Aligns text accordingly to the specified <code>align</code> parameter
     * @param text
     * @param width
     * @param align
     * @return the truncated or padded text
     */
    public String alignText(String text, int width, String align)
    {
        // truncate long strings
        String retStr = "";

        // Longer text is cut to the width whatever the alignment. Right alignment pads on the
        // left, and an unknown alignment centres.
        if (text.length() > width)
        {
            return text.substring(0, width);
        }
        // Pad according to alignment
        else if (align.trim().equalsIgnoreCase("right"))
            retStr = TextUtil.leftPad(text, ' ', width);
        else if (align.trim().equalsIgnoreCase("left"))
            retStr = TextUtil.rightPad(text, ' ', width);
        else retStr = TextUtil.midPad(text, ' ', width);

        return retStr;
    }
    public String formatCell(String val, int width, String alignStr, boolean withzero)
    {
        //if val is null/0(string) flush it
        
        String formattedStr ="";
        // By operator precedence, null is always blanked. "0" and "0.00" are blanked only when
        // withzero is false. Other zero spellings such as "0.000" are kept.
        if( val==null || (val.equalsIgnoreCase("0.00") || val.equalsIgnoreCase("0")) && !withzero)
            val="";

        formattedStr = alignText(val,width,alignStr);
        return formattedStr;
    }
    /**
     * Hook for for subclasses which involves a extra configuration value which might influence
     * cell content formating.
     * @param cellData the cell data to format
     * @param width     the columns associated width
     * @param alignStr  the column alignment
     * @param withzero  whether zero entries are kept instead of blanked out
     * @param configValue an extra value to configure formatting by
     * @return the formatted cell
     */
    public String formatCellValue(String cellData, int width, String alignStr, boolean withzero, String configValue){
        return formatCell(cellData, width, alignStr, withzero);
    }
    
    public String wrapRow(int colIndex, String str){
        return padLine(getLeftMargin(colIndex), 
                str, getRightMargin(colIndex), separatorFlag);
    }
    /**
     * This method is used for creating cells in the reports rows.
     * @param leftMargin
     * @param srcRow
     * @param rightMargin
     * @param separator
     * @return the cell surrounded by the margin spaces
     */

	public String padLine(int leftMargin, String srcRow, int rightMargin, String separator){
		String str = srcRow;
		
		// Only the first '&' is escaped here. escapeAmpersands escapes all of them.
		int index = str.indexOf("&");
		if (index != -1)
		{
			str = insertAmpersandFix(new StringBuffer(str), index).toString();
		}

		StringBuffer s = new StringBuffer();
		
		s.append( buildSpaces(leftMargin) + str + buildSpaces(rightMargin) );

		return s.toString();
	}

	public StringBuffer escapeAmpersands(StringBuffer str){
		int index = str.indexOf("&");
		while (index != -1)
        {
			insertAmpersandFix(str, index);
			// The search resumes past the inserted "amp;", which holds no '&'. Text that is
			// already escaped is escaped again.
			index = str.indexOf("&", index + 3);
		}
		return str;
	}
	
	public String escapeAmpersands(String str){
		int index = str.indexOf("&");
		if (index != -1){
			str = escapeAmpersands(new StringBuffer(str)).toString();
		}
		return str;
	}
	
	private StringBuffer insertAmpersandFix(StringBuffer str, int index){
		str = str.insert(index+1, "amp;");
		return str;
	}
	
    public int getLeftMargin(int ind)
    {
        return ((Integer) leftMargins.get(ind)).intValue();
    }
    public int getRightMargin(int ind)
    {
        return ((Integer) rightMargins.get(ind)).intValue();
    }
    public String buildDashLine()
    {
        StringBuffer buff = new StringBuffer();
        for (int i = 0; i < lineWidth; i++)
            buff.append("-");

        return buff.toString();
    }

    public int intAt(ArrayList ar, int index)
    {
        return ((Integer) ar.get(index)).intValue();
    }
    public String buildOptionalUnderline(String underlineFlag, int lineWidth)
    {
        StringBuffer buf = new StringBuffer();
        // Only "B" draws the underline. "Y" turns the separator on but draws no underline.
        if (underlineFlag != null && underlineFlag.equalsIgnoreCase("B"))
        {
            buf.append(buildDashes(lineWidth) + NEWLINE);
        }
        return buf.toString();
    }
	/**
	 * Build the dotted lines and returns them as a
	 * <CODE>String</CODE>.
	 * 
	 * @param width Integer indicating the needed width of the line.
	 * @return <CODE>String</CODE>, consisting of dashes.
	 */

	public String buildDashes(int width)
	{
		StringBuffer sbuf = new StringBuffer();
		for (int j = 0; j < width; j++)
			sbuf.append("-");

		return sbuf.toString();

	}
    /**
     * builds a character-padded string
     * @param lineSize
     * @param repeatChar
     * @return a character-padded string
     */
    public String repeatChar(int lineSize, char repeatChar)
    {
        StringBuffer sbuf = new StringBuffer();
        for (int j = 0; j < lineSize; j++)
            sbuf.append(repeatChar);

        return sbuf.toString();

    }
	
	//builds
	public String buildPageFooter(ReportParamInfo reportParamInfo)
	{
   		String footer = "";
		if (reportParamInfo != null)
		{
			footer = formatFooterLines( reportParamInfo.getReportSql().getReportPageFooter1(),
										reportParamInfo.getReportSql().getReportPageFooter2(),
										reportParamInfo.getReportSql().getReportPageFooter3() );
		}
		return footer;
	}
 
	public String formatFooterLines(String leftFooter, String center,String rightFooter){ 

		StringBuffer retStr = new StringBuffer();
		
		final String separator = "  ";
		int bufLen = 0;
		String footLine1  = separator;
		
		if( leftFooter!=null && !leftFooter.trim().equals("") ){ 
			footLine1  = footLine1 + leftFooter; 
			retStr.append(footLine1);
		} 
		if( center != null && !center.trim().equals("") ){ 
			// The gap is sized so the centre text ends near lineWidth. When the line is already
			// too wide, a single space is used.
			bufLen = lineWidth - (footLine1.length() + center.length());
			retStr.append(buildSpaces(bufLen) + center);
		} 

		if( rightFooter!=null && !rightFooter.trim().equals("") ){ 
			// Each '~' in the right footer starts a new line, indented like the left footer.
			if( rightFooter.indexOf("~") != -1){ 
				String[] rightLine = rightFooter.split("~");
				for( int i=0; i<rightLine.length; i++)
					retStr.append(NEWLINE + separator + rightLine[i]);			
			} else {
				retStr.append(NEWLINE + separator + rightFooter);
			}		
		}

		retStr.append(NEWLINE);
		return retStr.toString();
	} 

	/**
	 * Print a report which is setup by setup(). Any Exceptions which happen
	 * during this method are not processed here!
	 * @param rs ResultSet to be printed
	 * @param reportParamInfo
	 */
	public abstract void printReport(RowSet rs, ReportParamInfo reportParamInfo);
	

	public String buildSpaces(int count){
		StringBuffer space = new StringBuffer();
		// A negative count still gives one space, so the two parts never run together. Zero gives
		// an empty string.
		if(count<0)
			return " ";
		for(int x=0; x<count; x++){		
			space.append(" ");
		}
		return space.toString();
	}

	public PrintWriter openXmlWriter(ReportParamInfo reportParamInfo) 
			throws DMRuntimeException {
		
		// Report info is stored first because isCancelled and digit grouping read it. The writer
		// is not closed here, so the caller owns it.
		setReportInfo(reportParamInfo);
		String servPath = reportParamInfo.getServerPath();
		
		// The output file is the server path with ".xml" appended, written as UTF-8.
		File xmlFile = new File(servPath + ".xml");

		try
        {
            return new PrintWriter(
                new OutputStreamWriter(
                    new FileOutputStream(xmlFile), "UTF-8"));
		}
		catch (IOException e)
		{
			throw new DMRuntimeException(new ExCode("file.not.found"),e);
		}
	}
	
	public String formatAmount(double amt,int decimalPlaces){ 
		String valStr;

		double d = amt;
 		if( amt<0 )
			d=Math.abs(amt);

  		// The sign is removed before rounding and shown as a " Dr." suffix instead. For example,
  		// -1234.5 with 2 places gives "1234.50 Dr." before grouping. Zero is never grouped.
  		valStr = ( new BigDecimal(Double.toString(d)) ).setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP).toString();
		if(amt!=0)
			valStr=groupDigits(valStr);
 		if( amt<0 )
			valStr = valStr + " Dr.";

	 
		return valStr;
	}
	/**
	 * Splits off the last three integer digits and groups the rest by the bank's group size. For
	 * example, "1234567.50" with a group size of 2 gives part1 "1234" and part2 "567", which
	 * becomes "12,34,567.50". Requires setReportInfo to have been called first.
	 */
	private String groupDigits(String valStr){
		String resultStr = null;	
		String grpStr = null;
 		
		grpStr=AppParams.getBankParam(getReportInfo().getBankCode()).getDigitFormat();

		if( grpStr!=null && !grpStr.equalsIgnoreCase("N")){

		 	String[] pts = valStr.split("\\.");

			String fPre = pts[0];

			String fPost = "";
			if(pts.length > 1)
				fPost = "."+pts[1];

			if( fPre.length() > 3){

			
				int splitSize  = fetchCurrencyDigitFormat(grpStr);

				int len = fPre.length()-3;
				String part1 = fPre.substring(0,len);
				String part2 = fPre.substring(len, fPre.length());

				DecimalFormat mdf = (DecimalFormat)NumberFormat.getNumberInstance();
				mdf.setGroupingSize(splitSize);
				DecimalFormatSymbols dfs = mdf.getDecimalFormatSymbols();
				dfs.setGroupingSeparator(',');
				mdf.setDecimalFormatSymbols(dfs);
				String tPre = mdf.format(new BigDecimal(part1));
				resultStr = tPre+","+part2+fPost;
			}
			else
				resultStr = valStr;
 		}
		else
			resultStr = valStr;
		return resultStr;
	}
	public String formatLongAmount(long l){
		// The sign is shown as a " Dr." suffix, as in formatAmount, but without rounding or
		// grouping.
		if( l<0 ){	
			long l1 = Math.abs(l);
			String st = "";
			st = st + l1;
			st = st + " Dr.";
			return st;
		} else
			return "" + l;
	}
	
	private String padToWidth(String buffer, int width)
	{
		String sb;
		String s = buffer;
		if( s==null )
			s="";
		
		if(width > s.length()){		
			// Shorter text is centred. Longer text is cut to the width, and null counts as empty.
			sb = TextUtil.midPad(s, ' ', width);
		} 
		else{
			sb = s.substring(0, width);
		}
		return sb;
	}
	
	public boolean isSeparatorOn(){
		return isFlagOn(separatorFlag);
	}
	
	private boolean isFlagOn(String flagVal)
	{
		// "Y" and "B" both count as on, in any case.
		if (flagVal != null && (flagVal.equalsIgnoreCase("Y") || flagVal.equalsIgnoreCase("B")))
		{
			return true;
		}
		return false;
	}
	
     public boolean hasPrintTotal(ReportParamInfo paramInfo) {
        boolean retVal = false;
        if (paramInfo != null
                && paramInfo.getReportSql().getReportPrintTotal() != null
                && paramInfo.getReportSql().getReportPrintTotal().trim().equalsIgnoreCase(
                        "Y"))

            retVal = true;
        return retVal;
    }

    public boolean hasSummaryParam(ReportParamInfo paramInfo) {
        boolean retVal = false;
        if (paramInfo != null
                && paramInfo.getReportSql().getReportSummaryParameter() != null
                && !paramInfo.getReportSql().getReportSummaryParameter().trim().equals(
                        ""))
            retVal = true;
        return retVal;
    }

	public void setWriter(ReportFormatHandler writer) {
		this.writer = writer;
	}
	public void setPager(ReportContextHandler pager) {
		this.pager = pager;
	}
	public String buildHeaderSection() {
		
		StringBuffer headerSection=new StringBuffer();
		headerSection.append(repeatChar(lineWidth, '=') + NEWLINE);
		if( combineTitles != null && combineTitles.length > 0 ){

			headerSection= headerSection.append(ReportTags.rowOpen);
			headerSection.append(buildCombineTitles());
			headerSection.append(ReportTags.rowClose);
			
		}
		headerSection.append(NEWLINE);
		
		return headerSection.toString();
	}
	public int computeWidth(ArrayList resultsInts, final String[] colSerialNo){
		int fixWidth = 0;
		for (int e = 0; e < colSerialNo.length; e++)
		{
			int index = 0;
			try
			{
				{
					// Serial numbers are 1-based. A non-numeric entry makes the whole width 0, and
					// indexes beyond the list are skipped.
					index = Integer.parseInt(colSerialNo[e].trim()) - 1;
				}
			}
			catch (NumberFormatException ne)
			{
				return 0;
			}

			if (resultsInts.size() > index)
			{
				fixWidth = fixWidth + getLeftMargin(index)
						   + ((Integer) resultsInts.get(index)).intValue() + getRightMargin(index);
				
				// A separator is counted between the listed columns but not after the last one.
				if (isSeparatorOn() && e + 1 != colSerialNo.length)
				{
					fixWidth++;
				}
			}
		}
		return fixWidth;
	}
	public void setRowLimit(int pageNumber){
		this.pageNumber = pageNumber; 
	}
	
	public void setCopyCount(int copyCount){
		this.copyCount=copyCount;
	}
	
	/**
	 * Classes wishing to have a logger should return its required category
	 * index.
	 */
	public int loggerCategoryRequired(){
		return LOGGER_CAT_EXCEP;
	}
	/**
	 * <b>TextPrint</b> methods with common Sql Exception handling.
	 * @param se SqlException
	 */
	public void throwSqlError(SQLException se){
		// This always throws, so callers can treat it as ending the current path.
		throw new DMRuntimeException("SQLException <br>" + se.getMessage());
	}
	/**
     * @return the reportInfo
     */
    public ReportParamInfo getReportInfo() {
        return reportInfo;
    }
    /**
     * @param reportInfo the reportInfo to set
     */
    public void setReportInfo(ReportParamInfo reportInfo) {
        this.reportInfo = reportInfo;
    }
    /**
     * Method enabling cancellation of report generation.
     * @return true if flag is set in ReportParamInfo, otherwise false.
     */
    public boolean isCancelled() {
        ReportParamInfo info = getReportInfo();
        // Once set, the cancelled flag stays true even if the parameter flag is cleared later.
        // Report info must have been set first.
        if (info.isReportCancel()) {
            this.cancelled = true;
        }
        return this.cancelled;
    }
    public String buildCombineTitles() {

    	StringBuffer titleStr = new StringBuffer();
		for( int i=0; combineTitles.length>0 && i<combineTitles.length; i++ ){
			
			// Each combined title spans as many cells as it lists comma-separated serial numbers.
			titleStr.append(ReportTags.spanCellOpen(combineTitles[i].getReportComSerialNo().split(",").length));
			titleStr.append(combineTitles[i].getTitle());
			titleStr.append("</td>");
			titleStr.append(NEWLINE);
		}
		
		return titleStr.toString();
	}
	
	public double parseDoubleOrZero(String value){
		
		// Null and empty values become 0. Any other non-numeric text throws NumberFormatException.
		if(value==null || value.equals("")) value = String.valueOf("0");
		
		return Double.parseDouble(value);
	}
	
	public int percent(int a, int b){
		// The division is done in integers before widening, so the percentage is truncated. For
		// example, 13 of 40 gives 32.
		double c = (a*100)/b;
		return (int)c;
	}

	/**
	 * @return {@link String} that has the style headers for printing the report
	 */
	public String buildStyleHeader() {

		StringBuffer styleHeader = new StringBuffer();

		styleHeader.append(ReportTags.reportOpen);

		styleHeader.append(ReportTags.pageOpen);
		styleHeader.append(ReportTags.noRecordOpen);
		styleHeader.append(ReportTags.noRecordClose);
		styleHeader.append(ReportTags.pageClose);

		styleHeader.append(ReportTags.reportClose);
		return styleHeader.toString();
	}
	
	public String[] localizeAll(String[] headerArr){
		String str1 = Env.getLocale().toString();
		boolean bnkLang = AppParams
								.getBankParam(Env.getBank().toString())
								.isI18N();
		
		if ( bnkLang && str1 != null && !str1.equalsIgnoreCase("en_US"))
		{
			for (int j = 0; j < headerArr.length; j++)
			{
				 // The array is changed in place. Each label key is trimmed, spaces become dots
				 // and the key is lower-cased, so "Account Name" looks up "account.name".
				 headerArr[j] = TextUtil.getLocalizedLabel(headerArr[j].trim().replaceAll(" ",".").toLowerCase());
			}
		}
		return headerArr;
	}
	
	public String localizeLabel(String colname){
		
		String str1 = Env.getLocale().toString();
		boolean bnkLang = AppParams
								.getBankParam(Env.getBank().toString())
								.isI18N();
		
		if ( bnkLang && str1 != null && !str1.equalsIgnoreCase("en_US"))
		{
			// Localized only under the same bank and locale rule as the header. Otherwise the
			// upper-cased name is kept.
			colname = TextUtil.getLocalizedLabel(colname.trim().replaceAll(" ",".").toLowerCase());
		}
		
		return colname;
	}

}
