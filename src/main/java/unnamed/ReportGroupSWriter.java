/*
 * Writes a grouped report as tagged text to a PrintWriter, reading rows from a RowSet in
 * printReport. Each page opens with headers and the current group's key values. Detail rows leave
 * out the group-key cells. A change of key values or a full page adds subtotal rows from a
 * GroupSummary, which reads this writer's column lists, widths, formats and flags. previousKeys
 * holds the last seen group values and also tells the width and header code how many leading
 * columns are group columns, so it must be loaded before setup.
 */
package unnamed;

import dm.common.DateUtil;
import dm.persist.reports.ReportFormatGen;
import dm.persist.reports.ReportParamInfo;

import java.io.PrintWriter;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.sql.RowSet;

public class ReportGroupSWriter extends ReportTextBase
{

	/**
	 * Group-by column names, split on commas from the report's group-by text.
	 */
	public String[] groupColumns = {""};
    public ArrayList currentKeys = new ArrayList(); //as in current row
    /**
     * Null until loadGroupColumns reads the first row. Its size is also taken as the number of
     * leading group columns.
     */
    public ArrayList previousKeys = null;           //from last row (just processed)
    /**
     * True when the next detail row must be preceded by column headers. It is set after a group
     * change or page break and cleared after every detail row.
     */
    public boolean headerPending = true;
    public int decimalPlaces = 0;
    /**
     * Rows on the current page, with the header counted as one. Zero means the next row starts a
     * new page.
     */
    public long groupRowCount = 0;
    /**
     * Starts at 1, goes up at each page break and is passed to buildPageInfo.
     */
    public long groupNumber = 0;
    /**
     * Set when buildGroupSummary has already printed the summary for a key change it saw ahead, so
     * the next buildGroupRow and the end of printReport do not print it again.
     */
    public boolean groupBreakPending = false;
    public HashMap rowState = new HashMap();
    public final String GRAND_TOTAL_LABEL = "GrantTotal";
    /**
     * Combined-title row markup, one cell per line, which buildLeftHeader splits into rowCells.
     */
    public String rowHtml = "";

    /**
     * Length of the group columns' header text from computeHeaderOffset, used to split rowBuffer
     * into left and right parts.
     */
    private int keyLength;
    private String rowBuffer;
    /**
     * Both header caches are filled on first success and reused. An empty string counts as not
     * built.
     */
    private String cachedLeftHeader;
    private String cachedRightHeader;
    /**
     * buildLeftHeader sets to null the cells it uses, so buildRightHeader, which runs after it,
     * takes only the rest.
     */
    private String rowCells[] = null;

/*--------------------------------------------------------------------------*/
    public void printReport(RowSet crs, ReportParamInfo reportParam)
    {
        // The writer is opened first so an empty result still gets the prolog and style header.
        PrintWriter reportWriter = openXmlWriter(reportParam);

        StringBuffer sb = new StringBuffer();

        try  {

            // first() also moves to row 1, whose group values loadGroupColumns reads below.
            if (crs == null ||
                    crs.first() == false)  {

                reportWriter.print(ReportTags.xmlProlog("reportGroupS.xsl"));
                reportWriter.print(buildStyleHeader());
                reportWriter.close();
                return;
            }

            //set Group By columns
            groupColumns = reportParam.getReportSql().getReportGroupBy().split(",");

            //init previous row
            loadGroupColumns(crs);

            //init formatting
            setup(crs.getMetaData(), reportParam.getReportFormatGen(), reportParam);

            //Header
            sb.append(ReportTags.xmlProlog("reportGroupS.xsl"));
            sb.append(ReportTags.reportOpen);

            String rptHdr = reportParam.getReportSql().getReportHeader();
            sb.append(writer.formatText(rptHdr) + ReportPrinter2.NEWLINE);

            // Goes to the last row to get the row count for paging, then back before the first row
            // so the loop's first next() reads row 1 again.
            crs.last();
            computePageCount(crs.getRow());
            crs.beforeFirst();

            groupNumber = 1;
            long prevPageRecCount = 0;
            // This local shadows the field, so paging decisions use this.groupRowCount explicitly.
            long groupRowCount = 0;
            this.decimalPlaces = reportParam.getDecimalPlaces();
            setCopyCount(lineWidth);

            GroupSummary grpSummary = new GroupSummary(this, reportParam.getReportSql().getReportGroupBy(),reportParam.getReportSql().getReportSummaryParameter());

            while (crs.next())  {

                // A zero count marks a new page, so the page and column headers come first.
                if (this.groupRowCount == 0)
                   	sb.append(buildDataRow(reportParam, crs));

            	String dtlRow = buildGroupRow(crs, grpSummary, reportParam.getDateFormat());
           
            	sb.append(dtlRow + ReportPrinter2.NEWLINE);
           
            	this.groupRowCount++;
            	groupRowCount++;

                //page break
                if (this.pageSize < this.groupRowCount || crs.isLast()) {

                	sb.append(buildGroupSummary(crs, grpSummary));

                	groupNumber++;
                	prevPageRecCount += groupRowCount;
                	this.groupRowCount = 0;
                	groupRowCount = 0;
                	this.headerPending = true;

                    //not the last record
                    if (!crs.isLast()) {
                    	sb.append(buildDashLine() + ReportPrinter2.NEWLINE);

                    	sb.append(ReportTags.detailClose);
                    	sb.append(ReportTags.footerPreOpen);
                    	sb.append(footer);
                    	sb.append(ReportTags.footerPreClose);
                    	sb.append(ReportTags.pageClose);
                    }
                } //end page break
                
                // Output is flushed after each row, so the buffer holds one row's markup at a
                // time.
                reportWriter.print(sb.toString());
                sb.delete(0,sb.length()); //clear buffer
                
                //forcefully cancel report thread
                if (isCancelled()) {
                	this.logDebug("ReportGroupS forcefully cancel");

                	break;
                }
            }//end while

            sb.append(ReportTags.detailClose);
            this.logDebug("ReportGroupS Complete");

            crs.close();

            // Unless a look-ahead break is still flagged, the outermost group's summary prints
            // totals for every level and rolls them into the grand total.
            if (groupBreakPending == false)  {
                String sKey1 = (grpSummary.groupKeys.size() == 0) ? "" : (String) grpSummary.groupKeys.get(1);
                sb.append(grpSummary.buildSummary(sKey1));
            }

            // grandTotalFor runs before the printTotal check because it may set printTotal to
            // true. The extra separator is written only when printTotal is still false.
            if (this.printGrandTotal)  {
            	String grandTotal = GroupSummary.grandTotalFor(grpSummary ,reportParam.getDecimalPlaces());
                if (this.printTotal == false)
                {
                    sb.append(ReportPrinter2.NEWLINE + ReportPrinter2.NEWLINE +
                    	separatorFor(this,this.lineWidth) + ReportPrinter2.NEWLINE);
                }
                sb.append(grandTotal);
            }
            sb.append(ReportTags.footerPreOpen);
            // footer here is still the inherited page-footer field, because the local footer is
            // declared on the next line.
            sb.append(ReportPrinter2.NEWLINE + footer);

            //Footer
            String footer = reportParam.getReportSql().getReportFooter();
            sb.append(this.pager.formatText(footer) + ReportPrinter2.NEWLINE);
            
            sb.append(ReportTags.footerPreClose);
            sb.append(ReportTags.pageClose);
            sb.append(ReportTags.reportClose);

            reportWriter.print(sb.toString());
            reportWriter.close();
            System.gc();

        }
        catch(SQLException e) {
            // On an SQL error the writer and rowset are closed, a failure while closing is
            // ignored, and the first error goes to throwSqlError.
            reportWriter.close();
            try {
                if (crs != null) crs.close();
            } catch (SQLException closeError) { }
            throwSqlError(e);
        }
    }

    /** page header and column headers at the start of each page */
    private String buildDataRow(ReportParamInfo reportParam, RowSet crs) throws SQLException
	{
    	// Builds the page opening: header, page info and title, then the group columns' headers
    	// and key values, then the other columns' headers between '=' lines. The detail section is
    	// left open.
    	StringBuffer  sb = new StringBuffer();
    	
    	sb.append(ReportTags.pageOpen);
    	sb.append(ReportTags.headerPreOpen);
	    sb.append(this.header);
		
		if (this.combineTitles != null) this.rowHtml = buildCombineTitles();
		
		sb.append(buildPageInfo(this.groupNumber));
		sb.append(buildTitle(reportParam));
		
		//Header Xml
		sb.append(ReportTags.headerPreClose);

        // renderReport gives the non-group headers. The length of their first line, markup
        // included, sets the width of the '=' lines.
        String row = renderReport();
		// Computed here, before buildColumnHeaders, because its left header needs keyLength.
		this.keyLength = computeHeaderOffset();
		
		int separatorLength = row.indexOf(ReportPrinter2.NEWLINE);
				
		// rowBuffer must exist before the left and right header builders slice it.
		if (rowBuffer == null || rowBuffer.length() == 0)
			rowBuffer = buildTitleRow();
		
		//column header
		sb.append(buildColumnHeaders());
		//subtotal row
		sb.append(buildSubtotalRow(crs));
		
		sb.append(ReportTags.columnNamesOpen);
		
		// With combined titles, the remaining title cells take the place of the '=' line.
		if (this.rowHtml != null && this.rowHtml.length() > 0)
			sb.append(buildRightHeader());
		else
			sb.append(this.repeatChar(separatorLength, '=') + ReportPrinter2.NEWLINE);
				
		//column detail row
		sb.append(ReportTags.rowOpen);
		sb.append(row);
		sb.append(ReportTags.rowClose); //end column detail row
		
		sb.append(ReportTags.columnNamesClose);
		sb.append(this.repeatChar(separatorLength, '=') + ReportPrinter2.NEWLINE);
		// The header counts as one row, so the page-size check includes it and buildGroupRow can
		// tell a page's first row.
		this.groupRowCount++;
		
		sb.append(ReportTags.detailOpen);
		
		return sb.toString();
	}
    
    private String buildLeftHeader()
	{
    	// Returns the combined-title cells whose text appears in the left, group-column part of
    	// rowBuffer, and caches that result. Any exception returns "" with nothing cached, so a
    	// later call tries again.
    	StringBuffer  sb = new StringBuffer();

    	// rowCells is split afresh on every call, even when the cache is used.
    	this.rowCells = this.rowHtml.split(ReportPrinter2.NEWLINE);
    		
    	if (this.cachedLeftHeader == null || this.cachedLeftHeader.length() == 0)
    	{
	    	if (	this.rowBuffer.trim().length() > 0 && 
	    			this.rowBuffer.length() > this.keyLength) 
	    	{
				try
				{
					String leftBuffer = this.rowBuffer.substring(0, this.keyLength);
			    	sb.append(ReportTags.columnNamesOpen);
			    		    	
			    	// width adds up how many columns each combined title spans, and the walk stops
			    	// once it passes maxLines. Cell i is taken to match combineTitles[i].
			    	for (int i=0, width=0; i < this.rowCells.length && width <= this.maxLines; i++)
			    	{
						// A cell's title is the text between its first '>' and its last "</td>".
						// The cell is taken if that text occurs in the left part.
						if (leftBuffer.indexOf(this.rowCells[i].
								subSequence(
										this.rowCells[i].indexOf(">")+1, 
										this.rowCells[i].lastIndexOf("</td>")).toString()) > -1)
						{
							sb.append(this.rowCells[i]);
							this.rowCells[i] = null;
						}
			    			
						width+=this.combineTitles[i].getReportComSerialNo().split(",").length; 
			    	}
			    	
			    	sb.append(ReportTags.columnNamesClose);
				} catch (Exception e){ return ""; }
	    		
				this.cachedLeftHeader = sb.toString();
	    	}
    	}

    	else
			sb.append(this.cachedLeftHeader);
    	
    	return sb.toString();
	}
    
    private String buildRightHeader()
    {
    	// Wraps in one row the title cells left by buildLeftHeader whose text occurs in the right
    	// part of rowBuffer. It returns "" when rowCells is not set or an exception occurs, and
    	// caches only a built result.
    	StringBuffer  sb = new StringBuffer();
    	
    	if (this.cachedRightHeader == null || this.cachedRightHeader.length() == 0)
    	{
			if (this.rowBuffer.length() > 0 && 
					this.rowBuffer.length() > this.keyLength &&
						this.rowCells != null) 
			{
				try
				{
				// The right part starts two characters before keyLength, so it overlaps the
				// boundary.
				String rightHeader = this.rowBuffer.substring(this.keyLength-2);

				sb.append(ReportTags.rowOpen);

				for (int i=0; rightHeader.trim().length() > 0 && i < this.rowCells.length; i++)
				{
					if (this.rowCells[i] != null)
					{
						String currentHeader = this.rowCells[i].
								subSequence(
										this.rowCells[i].indexOf(">")+1, 
										this.rowCells[i].lastIndexOf("</td>")).toString();
						
						if (rightHeader.indexOf(currentHeader) > -1)
							sb.append(this.rowCells[i]);
					}
				}
				
				sb.append(ReportTags.rowClose);
				this.cachedRightHeader = sb.toString();
				
				} catch (Exception e){ return ""; }
			}
    	}
    	else
			sb.append(this.cachedRightHeader);

    	return sb.toString();
    }

    public String buildTitleRow()
	{
		// Builds plain text with one entry per combined title: a centred title over the summed
		// width of the columns it spans, or blank space one column wide for a single column.
		// Returns "" when there are no titles or a single-column number is not an integer.
		StringBuffer sb = new StringBuffer();
		
    	if (this.combineTitles != null && this.combineTitles.length > 0)
    	{
    		for (int i=0; i < this.combineTitles.length; i++)
    		{
		    	String []comSlNo = this.combineTitles[i].getReportComSerialNo().split(",");   
		    	String align =  "mid";
		    			    	
		    	if (comSlNo.length > 1)
		    	{
		    		int width = computeWidth(this.widths, comSlNo);
					sb.append(alignText(this.combineTitles[i].getTitle(), width, align));
		            
					if (this.isSeparatorOn())
						sb.append("");
		    	}
		    	else //one header
		    	{
		    		int colNum;
		    		int headerWidth;
		    		String header = "";
		    			    		
		    		try
					{
		    			colNum = Integer.parseInt(comSlNo[0].trim());
		    		} catch (NumberFormatException e){return "";}
		    		
		    		// Serial numbers are 1-based, so column 3 reads widths index 2. An index past
		    		// the widths list leaves the header empty.
		    		headerWidth = colNum-1;
		    		header = (this.widths.size() > headerWidth)? this.buildSpaces((Integer)this.widths.get(headerWidth)) : header;
		    		
					sb.append(this.wrapRow(headerWidth, header));
		    	}
	    		
    		} //end for
    	}
    		    	
		return sb.toString();
	} //end buildTitleRow

    
    private int computeRowWidth(
            ResultSetMetaData rsmeta,
            ReportFormatGen[] fmt) throws SQLException
    {
        // Returns the text width of the non-group columns, since the group values appear in the
        // group header instead.
        int width = 0;
        int cols = rsmeta.getColumnCount();
        int startColumn = 1;
        int columnTextSize = 0;

        // With one format entry per result column, each column adds its left margin, text size and
        // right margin, plus one when the grid separator is on.
        if (fmt != null && cols == fmt.length)  {

			if (fmt != null)  {
			    for (int x = this.previousKeys.size(); x < fmt.length; x++)  {
			    	columnTextSize = fmt[x].getReportColumnTextSize();
			        width = width +  fmt[x].getReportLeftMargin() +
			                columnTextSize + fmt[x].getReportRightMargin();
			        
			        if (this.isSeparatorOn()) width++;
			    }
			}
            else
                width = this.lineWidth;
        }
        else  { //based on jdbc
        	// Otherwise the width comes from the JDBC display sizes, with one space of padding on
        	// each side.
        	int leftPad = 1;
        	int rightPad = 1;
            
        	startColumn = previousKeys.size() + 1;
        	
            for (int x = startColumn; x <= cols; x++)  {
            	
                String colName = rsmeta.getColumnName(x).toUpperCase();
                int displaySize = rsmeta.getColumnDisplaySize(x);
                String lowerColName = colName.trim().toLowerCase();
                
                // Name-like columns are fixed at 20, and date, amount or balance columns at 12,
                // but no column is narrower than its name. Example: TXN_DATE gives 12, plus 2
                // padding makes 14, or 15 with the separator on.
                if (lowerColName.indexOf("name") > -1 ||
                    lowerColName.indexOf("description") > -1 ||
                    lowerColName.indexOf("particular") > -1)
                    displaySize = 20;
                else if (lowerColName.indexOf("date") > -1)
                	displaySize = 12;
                else if (lowerColName.indexOf("amt") > -1 ||
                        lowerColName.indexOf("amount") > -1 ||
                        lowerColName.indexOf("bal") > -1 ||
                        lowerColName.indexOf("balance") > -1)
                    displaySize = 12;
                else if (lowerColName.indexOf("bal") > -1 ||
                    lowerColName.indexOf("balance") > -1)
                    displaySize = 12;

                if (displaySize < lowerColName.length())
                    displaySize = lowerColName.length();

                width = width + leftPad + displaySize + rightPad;
                
                if (this.isSeparatorOn()) width++;
            } //end for
        } //end else

        return width;
    }

    private String buildGroupSummary(RowSet crs, GroupSummary grpSummary) throws SQLException
    {
    	// Looks one row ahead. If that row's group values differ, it prints the summary for the
    	// first changed level, records the new values and flags the break as handled.
    	StringBuffer sb = new StringBuffer();
        ArrayList  curruntKeys = new ArrayList();

        // next() followed by previous() leaves the cursor on the current row. On the last row,
        // next() moves past the end, nothing is printed, and previous() returns to the last row.
        crs.next();
        if (crs.isAfterLast() == false) {
        	curruntKeys = readGroupKeys(crs);
            if (previousKeys.equals(curruntKeys) == false) {
            	this.groupBreakPending = true;
            	sb.append(grpSummary.buildSummary(grpSummary.findChangedKey(previousKeys, curruntKeys)));
            	previousKeys = curruntKeys;
            }
        }
        crs.previous();

        return sb.toString();
    }

    /** detail row */
    private String buildGroupRow(RowSet crs, GroupSummary summaryTotals, String dateFormat) throws SQLException
    {
        StringBuffer  sb = new StringBuffer();

        if (previousKeys != null){
            currentKeys = readGroupKeys(crs);
            
            // A change the look-ahead has not handled closes the detail section, prints the
            // changed level's summary and starts a new page. Otherwise any pending look-ahead flag
            // is cleared.
            if (previousKeys.equals(currentKeys) == false && this.groupBreakPending == false)  {

                // changed group
                String summaryKey = summaryTotals.findChangedKey(previousKeys, currentKeys);

                sb.append(ReportTags.detailClose);
                sb.append(summaryTotals.buildSummary(summaryKey));
                // end page
                sb.append(ReportTags.pageClose);
                sb.append(ReportTags.pageOpen);

                previousKeys = currentKeys;
                this.headerPending = true;
            }
            else
                this.groupBreakPending = false;
        }

        // Requiring a count above 1 skips a page's first row, where buildDataRow already wrote
        // these headers.
        if (this.headerPending && this.groupRowCount > 1)  {
        	
			//column header
			sb.append(this.buildColumnHeaders());
			//subtotal row
			sb.append(this.buildSubtotalRow(crs));
			
        	String rowInfo = renderReport();
			int separatorLength = rowInfo.indexOf(ReportPrinter2.NEWLINE);
			
			sb.append(this.repeatChar(separatorLength, '=') + ReportPrinter2.NEWLINE);
                                    	
			sb.append(ReportTags.columnNamesOpen);
			sb.append(this.buildRightHeader());
			sb.append(ReportTags.rowOpen);
            sb.append(rowInfo);

            sb.append(ReportTags.rowClose);
			sb.append(ReportTags.columnNamesClose);
			sb.append(ReportTags.detailOpen);
			sb.append(this.repeatChar(separatorLength, '=') + ReportPrinter2.NEWLINE);
        }
        else if(!this.headerPending)
        	sb.append(buildOptionalUnderline(this.separatorFlag,this.lineWidth));

        sb.append(ReportTags.rowOpen);
        
        /* grouping key values are not repeated in detail rows */
        
        for(int i = 0; i < this.headers.size(); i++) {
            String colVal = crs.getString(i + 1);
            int width  = ((Integer) this.widths.get(i)).intValue();
            String align = (String) this.alignments.get(i);
     
            // A cell is written only when its value is not among the group values, or when the
            // column lies past the group columns. Skipped cells are not totalled. Example: with
            // group values [North, A], a North value in column 0 is left out.
            if (this.previousKeys.contains(colVal) == false ||
                i >= this.currentKeys.size()){

            	// The raw database string is totalled before display formatting, so SUM parses the
            	// value as read.
            	summaryTotals.addToLastGroup((String) this.columnNames.get(i), colVal);
                String fmter = (String) this.formats.get(i);
                
                if (fmter.trim().equalsIgnoreCase("date"))
                    colVal = DateUtil.formatDate(crs.getDate(i + 1), dateFormat);
                else if (fmter.trim().equalsIgnoreCase("float") ||
                    fmter.trim().equalsIgnoreCase("double") ) {
                    colVal = formatAmount(crs.getDouble(i + 1), this. decimalPlaces);
                }

                int percentWidth = percent(width, this.lineWidth);
                sb.append(ReportTags.tableCellWithWidth(percentWidth, align) +  buildGroupRowCell(colVal, i ) + "</td>");
            
                Thread.yield();
            }
        } //end for

        sb.append(ReportTags.rowClose); //close column detail row
        
        this.headerPending = false;

        return sb.toString();
    } //END BUILDGROUPROW
    
    /* ----------------------< LEFT/RIGHT HEADER BUFFERS >----------------- */
    public String renderReport() {
    	// Returns header cells for the non-group columns. Single-string headers go on the first
    	// line. Each of the maxLines lines adds one cell per multi-line header, and every line
    	// ends in NEWLINE.
    	StringBuffer sb = new StringBuffer();
    	int leftPad = 0;
        int rightPad = 0;
        int width = 0;

        String groups[] = new String[maxLines];
        for (int i = 0; i < groups.length; i++)
        	groups[i] = "";

        for (int x = previousKeys.size(); x < this.headers.size(); x++)  {

        	String lbuf  = "";
        	int colW  = ((Integer) this.widths.get(x)).intValue();
        	width = width + colW;
        	
        	String align = (String) this.alignments.get(x);

        	if(this.headers.get(x) instanceof String[]) {

        		String[] vals = (String[]) this.headers.get(x);

        		// Lines past the end of a header's array, and null or empty entries, become blank
        		// cells, so every line keeps the same columns.
        		for(int k=0; k < maxLines; k++) {
        			if(vals.length >= k+1 && vals[k] != null && !vals[k].equals(""))
        				lbuf = formatCellValue(vals[k], colW, align, false, this.separatorFlag);
        			else
        				lbuf = formatCellValue("", colW, align, false, this.separatorFlag);

        			leftPad = this.getLeftMargin(x);
        			rightPad = this.getRightMargin(x);
        			lbuf = padLine(leftPad, lbuf, rightPad, this.separatorFlag);

        			width = width + leftPad + rightPad;
        			if(this.isSeparatorOn()) width = width + 1;

        			int percentWidth = percent(colW, this.lineWidth);
        			lbuf = ReportTags.tableCellWithWidth(percentWidth, align) + lbuf + "</td>";
        			groups[k] += lbuf;
        		}
        	}
        	else {

        		lbuf = formatCellValue(
        				(String) this.headers.get(x),
        				colW, align, false, this.separatorFlag);
        		
        		leftPad = this.getLeftMargin(x);
        		rightPad = this.getRightMargin(x);
        		width = width + leftPad + rightPad;
        		
        		if(this.isSeparatorOn()) width = width + 1;

        		int percentWidth = percent(colW, this.lineWidth);
        		lbuf = ReportTags.tableCellWithWidth(percentWidth, align) + padLine(leftPad, lbuf, rightPad, this.separatorFlag) + "</td>";
        		sb.append(lbuf);
        	}
        }

        // If maxLines is zero, only a NEWLINE follows the single-line cells.
        if (groups != null && groups.length > 0) {
        	for (int el = 0; el < groups.length; el++)
        		sb.append(groups[el] + ReportPrinter2.NEWLINE);
        }
        else
        	sb.append(ReportPrinter2.NEWLINE);

        return sb.toString();
	}

    /** if width is not already computed */
	public int computeHeaderOffset()
	{
		if (this.keyLength > 0) return this.keyLength;
		
        // Lays out the group columns' headers as plain text the way renderReport does, without
        // cell markup.
        StringBuffer sb = new StringBuffer();
    	int leftPad = 0;
        int rightPad = 0;
        int width = 0;

        String groups[] = new String[maxLines];
        for (int i = 0; i < groups.length; i++)
        	groups[i] = "";

        for (int x = 0; x < this.previousKeys.size(); x++)  {

        	String lbuf  = "";
        	int colW  = ((Integer) this.widths.get(x)).intValue();
        	width = width + colW;
        	
        	String align = (String) this.alignments.get(x);

        	if(this.headers.get(x) instanceof String[]) {

        		String[] vals = (String[]) this.headers.get(x);

        		for(int k=0; k < maxLines; k++) {
        			if(vals.length >= k+1 && vals[k] != null && !vals[k].equals(""))
        				lbuf = formatCellValue(vals[k], colW, align, false, this.separatorFlag);
        			else
        				lbuf = formatCellValue("", colW, align, false, this.separatorFlag);

        			leftPad = this.getLeftMargin(x);
        			rightPad = this.getRightMargin(x);
        			lbuf = padLine(leftPad, lbuf, rightPad, this.separatorFlag);

        			width = width + leftPad + rightPad;
        			if(this.isSeparatorOn()) width = width + 1;

        			groups[k] += lbuf;
        		}
        	}
        	else {

        		lbuf = formatCellValue(
        				(String) this.headers.get(x),
        				colW, align, false, this.separatorFlag);
        		
        		leftPad = this.getLeftMargin(x);
        		rightPad = this.getRightMargin(x);
        		width = width + leftPad + rightPad;
        		
        		if(this.isSeparatorOn()) width = width + 1;

        		lbuf = padLine(leftPad, lbuf, rightPad, this.separatorFlag); 
        		sb.append(lbuf);
        	}
        }

        if (groups != null && groups.length > 0) {
        	for (int el = 0; el < groups.length; el++)
        		sb.append(groups[el] + ReportPrinter2.NEWLINE);
        }
        else
        	sb.append(ReportPrinter2.NEWLINE);
        
        // The offset is the position of the last NEWLINE, which is the text's length without its
        // final line break.
        this.keyLength = sb.toString().lastIndexOf(ReportPrinter2.NEWLINE);
		return this.keyLength;
	}
    
    
    public String buildColumnHeaders() {
    	// Builds the group-column header: the left combined-title cells, then the group columns'
    	// header cells, laid out as in renderReport.
    	StringBuffer sb = new StringBuffer();
    	int leftPad = 0;
        int rightPad = 0;
        int width = 0;

        String groups[] = new String[maxLines];
        for (int i = 0; i < groups.length; i++)
        	groups[i] = "";
        
    	sb.append(ReportTags.groupHeaderOpen);
        // This call also refreshes rowCells before buildRightHeader reads it.
        sb.append(this.buildLeftHeader());
        sb.append(ReportTags.columnNamesOpen);

        for (int x = 0; x < this.previousKeys.size(); x++)  {

        	String lbuf  = "";
        	int colW  = ((Integer) this.widths.get(x)).intValue();
        	width = width + colW;
        	
        	String align = (String) this.alignments.get(x);

        	if(this.headers.get(x) instanceof String[]) {

        		String[] vals = (String[]) this.headers.get(x);

        		for(int k=0; k < maxLines; k++) {
        			if(vals.length >= k+1 && vals[k] != null && !vals[k].equals(""))
        				lbuf = formatCellValue(vals[k], colW, align, false, this.separatorFlag);
        			else
        				lbuf = formatCellValue("", colW, align, false, this.separatorFlag);

        			leftPad = this.getLeftMargin(x);
        			rightPad = this.getRightMargin(x);
        			lbuf = padLine(leftPad, lbuf, rightPad, this.separatorFlag);

        			width = width + leftPad + rightPad;
        			if(this.isSeparatorOn()) width = width + 1;

        			int percentWidth = percent(colW, this.lineWidth);
        			lbuf = ReportTags.tableCellWithWidth(percentWidth, align) + lbuf + "</td>";
        			groups[k] += lbuf;
        		}
        	}
        	else {

        		lbuf = formatCellValue(
        				(String) this.headers.get(x),
        				colW, align, false, this.separatorFlag);
        		
        		leftPad = this.getLeftMargin(x);
        		rightPad = this.getRightMargin(x);
        		width = width + leftPad + rightPad;
        		
        		if(this.isSeparatorOn()) width = width + 1;

        		int percentWidth = percent(colW, this.lineWidth);
        		lbuf = ReportTags.tableCellWithWidth(percentWidth, align) + padLine(leftPad, lbuf, rightPad, this.separatorFlag) + "</td>";
        		sb.append(lbuf);
        	}
        	
        }

        if (groups != null && groups.length > 0) {
        	for (int el = 0; el < groups.length; el++)
        		sb.append(groups[el] + ReportPrinter2.NEWLINE);
        } else
        	sb.append(ReportPrinter2.NEWLINE);

    	sb.append(ReportTags.columnNamesClose);
		return sb.toString();
	}    

    
    /** SUBTOTAL ROW */
    private String buildSubtotalRow(RowSet crs) throws SQLException {
        // Writes the current row's group values as cells, taking each column whose value occurs in
        // previousKeys. '=' lines as wide as those cells go above and below.
        StringBuffer  sb = new StringBuffer();
    	int width = 0;
        
        sb.append(ReportTags.groupDetailsOpen);

        for (int x = 0; x < this.headers.size(); x++)  {

        	String colVal = crs.getString(x + 1);
    			     
            if (this.previousKeys.contains(colVal)){

	            int cw  = ((Integer) this.widths.get(x)).intValue();
	            width = width + this.getLeftMargin(x) + cw + this.getRightMargin(x);
	            
	            if(this.isSeparatorOn()) width++;
	            
	            // Float group values are parsed by parseDoubleOrZero and shown with the report's
	            // decimal places.
	            if(this.formats.get(x).equals("float")) {
	            	double val = this.parseDoubleOrZero(colVal);
	            	colVal  = this.formatAmount(val, this.decimalPlaces);
	        	}

                int percentWidth = percent(cw, this.lineWidth);
                String align = (String) this.alignments.get(x);
                sb.append(ReportTags.tableCellWithWidth(percentWidth, align) + buildGroupRowCell(colVal, x ) + "</td>");
        	}
        } //end for

        sb.append(ReportTags.groupDetailsClose);
        sb.append(ReportTags.groupHeaderClose);
        
        //header/footer for subtotal
        sb.insert(0, this.repeatChar(width, '=') + ReportPrinter2.NEWLINE);
        sb.append(ReportPrinter2.NEWLINE + this.repeatChar(width, '=') + ReportPrinter2.NEWLINE);
        return sb.toString();
    }

/*---------------------------------------------------------------------------*/
    private void loadGroupColumns(RowSet crs) throws SQLException  {

        this.previousKeys = readGroupKeys(crs);
    } //end load group

    private ArrayList readGroupKeys(RowSet curRs) throws SQLException  {

        // Returns the row's value for each group column, with names upper-cased and trimmed. A
        // null value is replaced by the column name, so rows with null in that column compare
        // equal.
        ArrayList keys = new ArrayList();
        for (int x = 0; x < this.groupColumns.length; x++) {
        	String groupBy = this.groupColumns[x].toUpperCase().trim();
            if (curRs.getString(groupBy) != null)
            	groupBy = curRs.getString(groupBy);
            
            keys.add(groupBy);
        }

        return keys;
    }

    /** Set up RS parameters */
/*--------------------------------------------------------------------------*/
    public void setup(
            ResultSetMetaData rsmeta,
            ReportFormatGen[] fmt,
            ReportParamInfo reportParam) throws SQLException
    {

    	int cols = rsmeta.getColumnCount();
    	collectColumnNames(rsmeta);
    	setPerPageRecords(reportParam);
    	printGrandTotal  = reportParam.getReportSql().isReportGrandTotal();
		printTotal = hasPrintTotal(reportParam);
    	hasSummary = hasSummaryParam(reportParam);
		separatorFlag = reportParam.getReportSql().getReportUsingGrid();
        // Report formats are used only when there is one per result column. Otherwise the columns
        // come from JDBC metadata.
        if (fmt != null && cols == fmt.length)  {
        	addFormatColumns(fmt);
        }
        else  {  //based on jdbc
    	    addDefaultColumns(rsmeta);
        }

        // Relies on previousKeys being loaded already, since the width skips the group columns.
        this.lineWidth = computeRowWidth(rsmeta, fmt);
        this.header = buildHeader(reportParam);
        this.footer = buildPageFooter(reportParam);
        setWriter(new HashNewlineConverter());
        setPager(new HashNewlineFormatter());
        
        this.combineTitles = reportParam.getReportCombineTitle();
    }

    /** formats one cell value */
/*--------------------------------------------------------------------------*/
    private String buildGroupRowCell(String value, int columnNo) {

        // Pads and aligns the value to the column's width and alignment, then passes it through
        // wrapRow for that column.
        StringBuffer outBuf = new StringBuffer();
        
        String line = formatCellValue(value,
                ((Integer) this.widths.get(columnNo)).intValue(),
                (String) this.alignments.get(columnNo), false, this.separatorFlag);

        outBuf.append(wrapRow(columnNo, line));

        return outBuf.toString();
    }

/*--------------------------------------------------------------------------*/
    private String buildSeparator(int width)  {
        return this.repeatChar(width, '=');
    }

	/**
	 * Static accessors through which GroupSummary reaches the private cell and separator
	 * formatters.
	 */
	public static String formatCellFor(ReportGroupSWriter r, String value, int columnNo)
	{
		return r.buildGroupRowCell(value, columnNo);
	}

	public static String separatorFor(ReportGroupSWriter r, int width)
	{
		return r.buildSeparator(width);
	}
}
