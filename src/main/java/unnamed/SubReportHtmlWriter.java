/*
 * Writes a report as XML markup: a prolog naming a stylesheet, then pages of rows built from two
 * scrollable row sets. The first row set gives the main rows and the second gives summary rows,
 * and they are paired by equal group-key values. printReportBody reads each main row in turn and
 * passes it to buildDetailRows, which consumes the matching summary rows and emits table cells.
 * Along the way it adds column values into HashMaps of running sums and counts, keyed by
 * upper-case column name. The total-row builders print those maps, roll them into grand-total maps
 * and reset them. Several steps depend on order: parseSummaryParameter must create the map keys
 * before any row is read, groupByColumns must be set before any group key is extracted, and
 * appendPageBreak reopens page markup whenever rowsOnPage reaches pageSize.
 */
package unnamed;

import static unnamed.ReportPrinter2.NEWLINE;

import dm.common.DateUtil;
import dm.common.TextUtil;
import dm.persist.reports.ReportParamInfo;

import java.io.PrintWriter;
import java.sql.Date;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.sql.RowSet;

public class SubReportHtmlWriter extends AbstractReportLayout{

    /**
     * Current page number: set to 1 before the first page, raised by one on each break in
     * appendPageBreak, and printed by buildPageInfo.
     */
    public long                 pageNumber4          = 0;
    /**
     * Rows written since the last page break, counting main and summary rows. appendPageBreak
     * compares it with pageSize and sets it back to zero.
     */
    public long                 rowsOnPage           = 0;
    /**
     * Decimal places used by the total rows. buildDetailRows and buildDataCells read their own
     * copy from the parameters instead.
     */
    public int                  decimalPlaces        = 0;
    /**
     * Group-by column names as typed, split on '#' and ','. They are not trimmed here, so "A, B"
     * keeps " B". extractGroupKeys trims and upper-cases each name before using it as a column
     * label.
     */
    public ArrayList            groupByColumns       = null;
    /**
     * Group-key values of the group now being printed. It stays null until the first main row
     * seeds it, so that the first row never counts as a group change.
     */
    public ArrayList            previousGroupKeys    = null;
    /**
     * Keys of the current main row. buildDetailCells also checks cell values against it.
     */
    public ArrayList            currentGroupKeys     = new ArrayList();
    /**
     * Keys of the summary row that is to be paired next. It is seeded from the first summary row
     * and updated each time buildDetailRows reads a summary row.
     */
    public ArrayList            summaryValues        = new ArrayList();
    /**
     * Page-level sums and counts for main columns. An entry exists only for a column that the
     * summary parameter names, because accumulateSummary skips any key that is absent. Sums hold
     * Double values and counts hold Long values.
     */
    public HashMap              countPageTotals      = new HashMap();
    public HashMap              sumPageTotals        = new HashMap();
    /**
     * Grand totals for main columns. buildPageTotalRow adds each page value here before it zeroes
     * the page entry.
     */
    public HashMap              countGrandTotals     = new HashMap();
    public HashMap              sumGrandTotals       = new HashMap();
    /**
     * Group-level and group-grand totals for summary columns. They work like the page and grand
     * maps, but are keyed by summary column names from headers2.
     */
    public HashMap              countGroupTotals     = new HashMap();
    public HashMap              sumGroupTotals       = new HashMap();
    public HashMap              countGroupGrandTotals = new HashMap();
    public HashMap              sumGroupGrandTotals   = new HashMap();
    /**
     * Never filled: passed as the count map so that accumulateGroupSummary adds a sum to the sums
     * only.
     */
    private static final HashMap NO_COUNTS           = new HashMap();
    /**
     * Incremented once for each summary row that buildDetailCells writes. buildGroupGrandTotalRow
     * prints it as the grand count for count columns.
     */
    public int                  groupRowCount        = 0;
    public String               reportDate           = "";


    /**
     * Prints the report
     */
    public void printReportBody( RowSet reportData , RowSet reportData1 ,
            RowSet reportData2 , ReportParamInfo paramInfo ){

        // Every path below closes this writer. Both error paths first print whatever is still in
        // the buffer.
        PrintWriter pw = openXmlWriter( paramInfo );
        StringBuffer sb = new StringBuffer();
        int rowCount;
        try{
            // Both row sets are required. Without them only the prolog and the style header are
            // written, in the else branch.
            if ( reportData != null && reportData1 != null ){
                this.separatorFlag = paramInfo.getReportSql().getReportUsingGrid();
                this.combineTitles = paramInfo.getReportCombineTitle();
            
                // For example, a group-by setting of "BR,CCY#ACC" yields the list ["BR", "CCY",
                // "ACC"].
                this.groupByColumns = splitGroupBy( (paramInfo.getReportSql()
                        .getReportGroupBy()).split( "#" ) );
                setupColumns( reportData.getMetaData() , reportData1.getMetaData() ,
                        paramInfo , groupByColumns );

                this.decimalPlaces = paramInfo.getDecimalPlaces();

                // Moving to the last row and reading its number gives the row count, so the row
                // set must be scrollable. beforeFirst then rewinds it, so the first next() in the
                // loop lands on row 1.
                reportData.last();

                rowCount = reportData.getRow();
                computePageCount( rowCount );

                reportData.beforeFirst();
                // The cursor stays on the last summary row, so getRow here returns the number of
                // summary rows. That value decides whether summary pairing happens at all.
                reportData1.last();// moves cursor to last record

                int summaryRecordCount = reportData1.getRow();
                this.pageNumber4 = 1;
                this.reportDate = DateUtil.formatDate( paramInfo
                        .getBranchCurrDate() , paramInfo.getDateFormat() );

                // lineWidth is widened by totalWidth only while the header and footer are built,
                // so that they span both column sets. It is restored straight after, because
                // elsewhere lineWidth alone is the width of the main columns, as in percent(w,
                // lineWidth).
                lineWidth += totalWidth;
                
                header = buildHeader( paramInfo );

                footer = buildPageFooter( paramInfo );

                lineWidth -= totalWidth;
                sb.append( ReportTags.xmlProlog( "subReportH.xsl" ) );
                sb.append( ReportTags.reportOpen );
                
                String reportHeader = paramInfo.getReportSql().getReportHeader();
                // The report header text is written once, before the first page opens.
                sb.append( writer.formatText( reportHeader ) + NEWLINE );

                boolean reportGrandTotal = paramInfo.getReportSql()
                        .isReportGrandTotal();
                printTotal = hasPrintTotal( paramInfo );
                hasSummary = hasSummaryParam( paramInfo );

                // Replaces columnNames with the upper-case column names of the main row set.
                // buildDataCells and buildValueCells loop over that list.
                collectColumnNames( reportData.getMetaData() );

                // build the summary parameters strings for page and grand
                // totals
                if ( paramInfo.getReportSql().getReportSummaryParameter() != null
                        && !paramInfo.getReportSql()
                                .getReportSummaryParameter().trim().equals( "" ) )
                    parseSummaryParameter( paramInfo.getReportSql()
                            .getReportSummaryParameter() );

                sb.append( ReportTags.pageOpen );
                sb.append( ReportTags.headerPreOpen );
                sb.append( header );
                sb.append( buildPageInfo( pageNumber4 ) );
                sb.append( buildTitleText( paramInfo , lineWidth
                        + totalWidth ) );
                sb.append( ReportTags.headerPreClose );
                // Column headings for the first page. appendPageBreak emits the same block again
                // on each later page.
                sb.append( renderReport( ) );
                sb.append( ReportTags.detailOpen );
                
                setCopyCount( lineWidth + totalWidth );

                System.out.println("===Row Count in reportData1==="+reportData1.getRow());

                // The cursor is still on the last summary row, so a row number of 0 means the
                // summary set is empty. Otherwise the first summary row's keys seed summaryValues,
                // and beforeFirst lets buildDetailRows reach that row with next().
                if (reportData1.getRow() != 0){
                    reportData1.first();
                    summaryValues = snapshotGroupKeys( reportData1 );
                    reportData1.beforeFirst();
                }
                    
                while ( reportData.next() ){

                    // Seeding from the first main row makes that row compare equal to itself, so
                    // no totals row appears before any data.
                    if ( previousGroupKeys == null )
                        previousGroupKeys = snapshotGroupKeys( reportData );
                
                    // Writes the main row together with every summary row that matches it. The
                    // summary cursor is left just before the first summary row not yet consumed.
                    sb.append( buildDetailRows( reportData , reportData1 , paramInfo ,
                            summaryRecordCount ) );
                    sb.append( NEWLINE
                        + buildOptionalUnderline( separatorFlag , lineWidth
                                + totalWidth ) );

                    // Checked after each main-row block. buildDetailRows also checks between
                    // summary rows, so a page can end partway through a group.
                    appendPageBreak( sb );

                    // The buffer is written and cleared on every row, so memory does not grow with
                    // the row count.
                    pw.print( sb.toString() );
                    sb.delete( 0 , sb.length() );

                    // Rows already printed stay in the output. After the loop the closing tags and
                    // totals are still appended.
                    if ( isCancelled() ){
                        logDebug( "SubReportH forcefully cancel" );
                        break;
                    }
                }

                logDebug( "SubReportH Complete" );
                sb.append( ReportTags.detailClose );

                // This prints totals for the last group only, because buildDetailRows prints a
                // group's totals only when the next group starts. With no summary rows,
                // buildPageTotalRow is still called for its side effect: it moves page sums into
                // the grand totals and zeroes them. Its output is thrown away.
                if ( summaryRecordCount != 0 ){
                    sb.append( ReportTags.totalOpen );
                    sb.append( ReportTags.rowOpen );
                    sb.append( buildPageTotalRow( reportData ) );
                    sb.append( buildGroupTotalRow() );
                    sb.append( ReportTags.rowClose );
                    sb.append( ReportTags.totalClose );
                }
                
                else
                    buildPageTotalRow( reportData );
                // When printTotal is false the total builders return an empty string, so a plain
                // '=' line takes their place.
                if ( !printTotal )
                    sb.append( buildSeparatorLine() + NEWLINE );

                // buildGrandTotalRow reads only the metadata of reportData, for column names. The
                // values come from the grand-total maps.
                if ( reportGrandTotal ){
                    sb.append( ReportTags.totalOpen );
                    sb.append( ReportTags.rowOpen );
                    sb.append( buildGrandTotalRow( reportData ) );
                    sb.append( buildGroupGrandTotalRow() );
                    sb.append( ReportTags.rowClose );
                    sb.append( ReportTags.totalClose );
                }

                
                sb.append( ReportTags.footerPreOpen );
                sb.append( footer );
                
                String reportFooter = paramInfo.getReportSql().getReportFooter();
                // The report footer text is written once, after the last page's footer.
                sb.append( pager.formatText( reportFooter ) + NEWLINE );

                sb.append( ReportTags.footerPreClose );
                sb.append( ReportTags.pageClose );
                sb.append( ReportTags.reportClose );
            }
            else{
                pw.print( ReportTags.xmlProlog( "subReportH.xsl" ) );
                pw.print( buildStyleHeader() );
                pw.close();
                return;
            }
            pw.print( sb.toString() );
            pw.close();

        }
        catch ( SQLException sqlEx ){
            pw.print( sb.toString() );
            pw.close();
            throwSqlError( sqlEx );
        }
        catch ( RuntimeException rtEx ){
            pw.print( sb.toString() );
            pw.close();
            throw rtEx;
        }
    }


    /**
     * Builds the markup for one main row. Cursor rule: on entry reportData1 sits just before the
     * next summary row not yet consumed, and summaryValues holds that row's keys. Summary rows are
     * consumed strictly in order. When the next one's keys differ from the main row's keys, none
     * is consumed and the main row gets blank summary cells. Both row sets must therefore be
     * sorted by the same group columns.
     */
    private String buildDetailRows( RowSet reportData , RowSet reportData1 ,
            ReportParamInfo paramInfo , int summaryRecordCount )
            throws SQLException{
        StringBuffer sb = new StringBuffer();
        String dateFormat = paramInfo.getDateFormat();
        int decimalPlaces = paramInfo.getDecimalPlaces();

        // No summary rows: the main row gets blank summary cells.
        if ( summaryRecordCount == 0 || reportData.isAfterLast() ){
            sb.append( NEWLINE );
            rowsOnPage++;
            sb.append( ReportTags.rowOpen );
            sb.append( buildDataCells( reportData , paramInfo ) );
            sb.append( buildLabelCells() );
            
            sb.append( ReportTags.rowClose );
            return sb.toString();
        }

        // A change of key compared with previousGroupKeys marks the end of a group. For example,
        // main keys going from ["A"] to ["B"] close the detail block before the first "B" row.
        currentGroupKeys = extractGroupKeys( reportData );

        // group changed: close the detail block and print its totals
        if ( !previousGroupKeys.equals( currentGroupKeys ) ){
            previousGroupKeys = currentGroupKeys;
            sb.append( ReportTags.detailClose );

            sb.append( ReportTags.totalOpen );
            sb.append( ReportTags.rowOpen );
            sb.append( buildPageTotalRow( reportData ) );
            sb.append( buildGroupTotalRow() );
            sb.append( ReportTags.rowClose );
            sb.append( ReportTags.totalClose );
            sb.append( ReportTags.detailOpen );
        }
        
        // Pairing happens only when the upcoming summary row carries the same keys as this main
        // row.
        if ( !reportData1.isAfterLast() && currentGroupKeys.equals( summaryValues ) ){
            // Moves onto the first matching summary row. Its cells share a line with the main
            // row's cells.
            reportData1.next();
            
            sb.append( NEWLINE );
                
            sb.append( ReportTags.rowOpen );
            sb.append( buildDataCells( reportData , paramInfo ) );
            sb.append( buildDetailCells( reportData1 , dateFormat , decimalPlaces ) );
            sb.append( ReportTags.rowClose );
            rowsOnPage++;
            appendPageBreak(sb);
            summaryValues = extractGroupKeys( reportData1 );
            // Each further summary row with the same keys gets its own line, with blank main
            // cells. For example, summary keys A, A, B against main row A give two lines. The row
            // with key B is then read, found not to match, and stepped back over.
            while ( reportData1.next() ){
                summaryValues = extractGroupKeys( reportData1 );
                if ( !currentGroupKeys.equals( summaryValues ) ){
                    // Stepping back leaves the cursor just before the row that did not match, so a
                    // later main row can consume it. summaryValues keeps that row's keys for the
                    // check above.
                    reportData1.previous();
                    return sb.toString();
                }

                // The page-break check runs before this row is written, so a break can fall
                // between two summary rows of the same group.
                rowsOnPage++;
                appendPageBreak(sb);
                sb.append( ReportTags.rowOpen );
                sb.append( buildValueCells( ) );
                sb.append( buildDetailCells( reportData1 , dateFormat , decimalPlaces ) );
                sb.append( ReportTags.rowClose );
            }
            // Summary rows ran out; the cursor is now after the last row, so later calls write
            // blank summary cells.
            return sb.toString();
        }

        // No summary row matches this main row, so its summary columns get blank cells.
        sb.append( NEWLINE );
        sb.append( ReportTags.rowOpen );
        sb.append( buildDataCells( reportData , paramInfo ) );
        sb.append( buildLabelCells() );
        sb.append( ReportTags.rowClose );
        rowsOnPage++;
        
        return sb.toString();
    }

    /**
     * Emits one blank cell per main column, each width given as a percentage of lineWidth. This
     * keeps a continuation summary row aligned under the summary headers.
     */
    private String buildValueCells(){
        StringBuffer sb = new StringBuffer();
        int w;

        for ( int i = 0 ; i < columnNames.size() ; i++ ){
            w = ( (Integer) widths.get( i ) ).intValue();
            w = percent( w , lineWidth );
            sb.append( ReportTags.tableCellWithWidth( w , "left" ) + " "
                    + "</td>" );
        }
        return sb.toString();
    }
    
    /**
     * Emits one blank cell per summary column, each width given as a percentage of the full width,
     * lineWidth plus totalWidth.
     */
    private String buildLabelCells(){
        StringBuffer sb = new StringBuffer();
        int w;

        for ( int i = 0 ; i < headers2.size() ; i++ ){
            w = ( (Integer) widths2.get( i ) ).intValue();
            w = percent( w , lineWidth + totalWidth );
            sb.append( ReportTags.tableCellWithWidth( w , "right" ) + " "
                        + "</td>" );
        }
        return sb.toString();
    }
    
    /**
     * Reads each summary column by the name stored in headers2. The raw string goes into the group
     * totals before any formatting, so a sum column must hold text that Double.parseDouble
     * accepts.
     */
    private String buildDetailCells( RowSet rowSet ,
            String dateFormat , int decimalPlaces ) throws SQLException{
        StringBuffer sb = new StringBuffer();
        int w;
        String cell;
        String columnSummary;
        String formatterType;

        for ( int i = 0 ; i < headers2.size() ; i++ ){
            columnSummary = (String)headers2.get( i );
            cell = rowSet.getString( columnSummary );
            accumulateSummary( sumGroupTotals , countGroupTotals , columnSummary , cell );
            
            // A cell whose value equals any current group-key value is left out entirely, with no
            // cell tag written for it.
            if (currentGroupKeys.contains(cell))
                continue;
            
            formatterType = (String) formats2.get( i );
            // Dates and float or double values are read again in their typed form and formatted.
            // Every other type keeps the raw string.
            if ( formatterType.trim().equalsIgnoreCase( "date" ) ){
                cell = DateUtil.formatDate( rowSet.getDate( columnSummary ) , dateFormat );
            }
            else if ( formatterType.trim().equalsIgnoreCase( "float" )
                    || formatterType.trim().equalsIgnoreCase( "double" ) ){
                cell = formatAmount( rowSet.getDouble( columnSummary ) ,
                        decimalPlaces );
            }

            cell = buildGroupCell( cell , i );
            w = ( (Integer) widths2.get( i ) ).intValue();
            w = percent( w , lineWidth + totalWidth );
            sb.append( ReportTags.tableCellWithWidth( w , (String) alignments2.get( i ) )
                    + cell + "</td>" );
        }
        // Counted once per summary row written, whatever its cells contain.
        groupRowCount++;
        return sb.toString();
    }
    
    /**
     * Formats one main-row value by its 1-based column index. Date and float or double types are
     * converted, and any other type is returned as the raw string.
     */
    private String formatColumnValue( RowSet rowSet , String formatterType , int column ,
            String dateFormat , int decimalPlaces ) throws SQLException{
        StringBuffer sb = new StringBuffer();

        if ( formatterType.trim().equalsIgnoreCase( "date" ) ){
            sb.append( DateUtil
                    .formatDate( rowSet.getDate( column ) , dateFormat ) );
        }
        else if ( formatterType.trim().equalsIgnoreCase( "float" )
                || formatterType.trim().equalsIgnoreCase( "double" ) ){
            sb.append( formatAmount( rowSet.getDouble( column ) , decimalPlaces ) );
        }
        else sb.append( rowSet.getString( column ) );
        return sb.toString();
    }

    /**
     * Main cells are read by index i + 1 and keyed by the upper-case name in columnNames. Both
     * lists must therefore follow the row set's column order. The unformatted value feeds the page
     * totals.
     */
    private String buildDataCells( RowSet rowSet , ReportParamInfo paramInfo )
            throws SQLException{

        StringBuffer sb = new StringBuffer();
        int w;
        String cell;
        String columnSummary;
        String dateFormat = paramInfo.getDateFormat();
        int decimalPlaces = paramInfo.getDecimalPlaces();

        for ( int i = 0 ; i < columnNames.size() ; i++ ){
            cell = rowSet.getString( i + 1 );
            columnSummary = (String)columnNames.get( i );
            // Only columns named in the page summary parameter are counted or summed, because
            // accumulateSummary ignores any other key.
            accumulateSummary( sumPageTotals , countPageTotals , columnSummary , cell );
            cell = buildMainCell( formatColumnValue( rowSet , (String) formats
                    .get( i ) , i + 1 , dateFormat , decimalPlaces ) , i );
            w = ( (Integer) widths.get( i ) ).intValue();
            w = percent( w , lineWidth );
            sb.append( ReportTags.tableCellWithWidth( w , (String) alignments.get( i ) ) + cell
                    + "</td>" );
            Thread.yield();
        }
        
        return sb.toString();
    }

    /**
     * Builds the totals row for the main columns from the page maps. The maps are matched by
     * metadata column name and are laid out by the same index j as formats and widths.
     */
    private String buildPageTotalRow( RowSet reportData ) throws SQLException{
        StringBuffer buffer = new StringBuffer();
        int w;
        String value = "";
        String cell;
        String label;
        String totalColumn;
        ResultSetMetaData rsmd = reportData.getMetaData();
        int columnCount = reportData.getMetaData().getColumnCount();

        buffer.append( NEWLINE + buildSeparatorLine() + NEWLINE );
        for ( int j = 0 ; j < columnCount ; j++ ){
            totalColumn = rsmd.getColumnName( j + 1 ).toUpperCase();
            // For a sum column, "integer" format cuts the total down to a whole number. For
            // example, 12.7 is shown as 12, and 12.0 is what goes into the grand total.
            if ( sumPageTotals != null && sumPageTotals.containsKey( totalColumn ) ){
                double sum = 0;
                if ( ( (String) formats.get( j ) ).equalsIgnoreCase( "integer" ) ){
                    sum = ( (Double) ( sumPageTotals.get( totalColumn ) ) )
                            .longValue();
                    value = formatLongAmount( (long) sum );
                }
                else{
                    sum = ( (Double) ( sumPageTotals.get( totalColumn ) ) )
                            .doubleValue();
                    value = formatAmount( sum , decimalPlaces );
                }

                // The shown value is added into sumGrandTotals, with NO_COUNTS standing in for the
                // count map. The page sum then goes back to 0 for the next block.
                accumulateGroupSummary( sumGrandTotals , NO_COUNTS , totalColumn , new Double(sum).toString() );
                sumPageTotals.put( totalColumn , new Double( 0 ) );
            }
            else if ( countPageTotals != null
                    && countPageTotals.containsKey( totalColumn ) ){
                value = ( (Long) ( countPageTotals.get( totalColumn ) ) )
                        .toString();
                long sum = ( (Long) ( countPageTotals.get( totalColumn ) ) )
                        .longValue();
                // The count is passed as text. accumulateGroupSummary parses it and adds it to
                // countGrandTotals, for example a page count of 3 added to a grand count of 5
                // gives 8. The page count is then set back to 0.
                accumulateGroupSummary( sumGrandTotals , countGrandTotals , totalColumn , new Long(sum).toString() );
                countPageTotals.put( totalColumn , new Long( 0 ) );
            }
            else{
                // A column with no total gets spaces equal to its width, keeping later cells in
                // place.
                value = buildSpaces( (Integer) widths.get( j ) );
            }

            // The first cell carries the localized "total" label in front of its value, as in
            // "Total: 12".
            if ( j == 0 ){
                label = TextUtil.getLocalizedLabel( "total" );
                value = label + ": " + value;
            }
            
            cell = buildMainCell( value , j );

            w = percent( ( (Integer) widths.get( j ) ).intValue() , lineWidth );
            buffer.append( ReportTags.tableCellWithWidth( w ,
                    (String) alignments.get( j ) ) + cell + "</td>" );
        }

        // The roll-up and reset above happen even when printTotal is false. Only the markup is
        // dropped.
        if ( !printTotal ) return "";
        
        return buffer.toString();

    }

    /**
     * Does for summary columns what buildPageTotalRow does for main columns. Totals come from the
     * group maps and roll into the group-grand maps, and the width of each column is a percentage
     * of the full width.
     */
    private String buildGroupTotalRow(){
        StringBuffer buffer = new StringBuffer();
        int w;
        String value = "";
        String cell;
        String label;
        String totalColumn;

        for ( int j = 0 ; j < headers2.size() ; j++ ){
            totalColumn = (String)headers2.get( j );
            if ( sumGroupTotals != null && sumGroupTotals.containsKey( totalColumn ) ){
                double sum = 0;
                if ( ( (String) formats2.get( j ) ).equalsIgnoreCase( "integer" ) ){
                    sum = ( (Double) ( sumGroupTotals.get( totalColumn ) ) )
                            .longValue();
                    value = formatLongAmount( (long) sum );
                }
                else{
                    sum = ( (Double) ( sumGroupTotals.get( totalColumn ) ) )
                            .doubleValue();
                    value = formatAmount( sum , decimalPlaces );
                }

                accumulateGroupSummary( sumGroupGrandTotals , NO_COUNTS , totalColumn , new Double(sum).toString() );
                sumGroupTotals.put( totalColumn , new Double( 0 ) );
            }
            else if ( countGroupTotals != null
                    && countGroupTotals.containsKey( totalColumn ) ){
                value = ( (Long) ( countGroupTotals.get( totalColumn ) ) )
                        .toString();
                long sum = ( (Long) ( countGroupTotals.get( totalColumn ) ) )
                        .longValue();
                accumulateGroupSummary( sumGroupGrandTotals , countGroupGrandTotals , totalColumn , new Long(sum).toString() );
                countGroupTotals.put( totalColumn , new Long( 0 ) );
            }
            else{
                value = buildSpaces( (Integer) widths2.get( j ) );
            }

            if ( j == 0 ){
                label = TextUtil.getLocalizedLabel( "total" );
                value = label + ": " + value;
            }

            cell = buildGroupCell( value , j );

            w = percent( ( (Integer) widths2.get( j ) ).intValue() , lineWidth + totalWidth );
            buffer.append( ReportTags.tableCellWithWidth( w ,
                    (String) alignments2.get( j ) ) + cell + "</td>" );
        }
        
        buffer.append( NEWLINE + buildSeparatorLine() + NEWLINE );
        if ( !printTotal ) return "";

        return buffer.toString();
    }

    /**
     * Returns one key per group column. The trimmed, upper-case name is used as the column label.
     * When the row's value is null, that name itself stands in as the key, so a null BR becomes
     * "BR".
     */
    private ArrayList extractGroupKeys( RowSet rowSet ) throws SQLException{
        ArrayList result = new ArrayList();
        String key;

        for ( int i = 0 ; i < groupByColumns.size() ; i++ ){
            key = ( (String)groupByColumns.get( i ) ).toUpperCase().trim();
            if ( rowSet.getString( key ) != null )
                key = rowSet.getString( key );
            result.add( key );
        }
        return result;
    }

    /**
     * Fills the groupByColumns field and also returns the same list, which printReportBody assigns
     * to the field again.
     */
    private ArrayList splitGroupBy( String[] groupBy ){
        groupByColumns = new ArrayList();
        String[] strGroups = null;

        for ( int i = 0 ; i < groupBy.length ; i++ ){
            strGroups = groupBy[i].split( "," );
            for ( int j = 0 ; j < strGroups.length ; j++ )
                groupByColumns.add( strGroups[j] );
        }
        return groupByColumns;
    }

    /**
     * Uses the same key rule as extractGroupKeys. printReportBody uses it to take the first keys
     * from each row set.
     */
    private ArrayList snapshotGroupKeys( RowSet reportData1 )
            throws SQLException{
        ArrayList result = new ArrayList();
        String key;

        for ( int i = 0 ; i < groupByColumns.size() ; i++ ){
            key = ( (String)groupByColumns.get( i ) ).toUpperCase().trim();
            if ( reportData1.getString( key ) != null )
                key = reportData1.getString( key );
            result.add( key );
        }

        return result;
    }


    /**
     * The text before the first '#' lists summaries for main columns, which fill the page and
     * grand maps. The text after it lists summaries for summary columns, which fill the group and
     * group-grand maps. Any further segments are ignored. For example,
     * "SUM(AMT),COUNT(ID)#SUM(QTY)" sets up AMT and ID for pages and QTY for groups.
     * StringTokenizer skips empty tokens, so "#SUM(QTY)" is read as a page summary.
     */
    private void parseSummaryParameter( String summaryParameter ){

        StringTokenizer strTokenizer = new StringTokenizer( summaryParameter ,
                "#" , false );
        if ( strTokenizer.hasMoreTokens() ){
            String strPageSummary = strTokenizer.nextToken();

            StringTokenizer strPageTokenizer = new StringTokenizer(
                    strPageSummary , "," , false );

            initSummaryMaps( strPageTokenizer , countPageTotals ,
                    countGrandTotals , sumPageTotals , sumGrandTotals );
        }

        if ( strTokenizer.hasMoreTokens() ){
            String strGroupSummary = strTokenizer.nextToken();

            StringTokenizer strGroupTokenizer = new StringTokenizer(
                    strGroupSummary , "," , false );

            initSummaryMaps( strGroupTokenizer , countGroupTotals ,
                    countGroupGrandTotals , sumGroupTotals , sumGroupGrandTotals );
        }
    }


    /**
     * Each token is trimmed and upper-cased. The offsets strip the prefix and the closing
     * parenthesis: "COUNT(ID)" gives "ID" (6 to length - 1), "SUM(AMT)" gives "AMT" (4 to
     * length - 1). A bare "SUM" or "COUNT" makes substring throw.
     */
    private void initSummaryMaps( StringTokenizer strTokenizer ,
            HashMap countTotals , HashMap countGrandTotals , HashMap sumTotals ,
            HashMap sumGrandTotals ){
        String strTmpSummary;
        while ( strTokenizer.hasMoreTokens() ){
            strTmpSummary = strTokenizer.nextToken();
            strTmpSummary = strTmpSummary.trim().toUpperCase();
            // COUNT is tested first. A token that starts with neither word is skipped.
            if ( strTmpSummary.startsWith( "COUNT" ) ){
                countTotals.put( strTmpSummary.substring( 6 ,
                        strTmpSummary.length() - 1 ).toUpperCase() , new Long( 0 ) );
                countGrandTotals.put( strTmpSummary.substring( 6 ,
                        strTmpSummary.length() - 1 ).toUpperCase() , new Long( 0 ) );

            }
            else if ( strTmpSummary.startsWith( "SUM" ) ){
                sumTotals.put( strTmpSummary.substring( 4 ,
                        strTmpSummary.length() - 1 ).toUpperCase() , new Double( 0 ) );
                sumGrandTotals.put( strTmpSummary.substring( 4 ,
                        strTmpSummary.length() - 1 ).toUpperCase() , new Double( 0 ) );
            }
        }
    }


    /**
     * Adds one raw cell into whichever maps already hold the column. A sum adds the parsed number,
     * and a count adds one for each non-blank cell. For example, cells "10", "" and "2.5" give a
     * sum of 12.5 and a count of 2. Null and blank cells change nothing.
     */
    private void accumulateSummary( HashMap sumTotals , HashMap countTotals ,
            String columnName , String cell ){

        if ( sumTotals.containsKey( columnName ) ){
            if ( cell != null && !cell.trim().equals( "" ) ){
                double dblCurrentTotal = ( (Double) sumTotals.get( columnName ) )
                        .doubleValue();
                dblCurrentTotal += Double.parseDouble( cell );
                sumTotals.put( columnName , new Double( dblCurrentTotal ) );
            }
        }
        if ( countTotals.containsKey( columnName ) ){
            if ( cell != null && !cell.trim().equals( "" ) ){
                long lngCurrentCount = ( (Long) countTotals.get( columnName ) )
                        .longValue();
                lngCurrentCount = lngCurrentCount + 1;
                countTotals.put( columnName , new Long( lngCurrentCount ) );
            }
        }

    }

    /**
     * Used to roll totals up a level. Unlike accumulateSummary, the count map gets the parsed
     * number added rather than one, so a cell of "3" raises the count by 3. The cell must not be
     * null.
     */
    private void accumulateGroupSummary( HashMap sumGroupGrandTotals , HashMap countGroupGrandTotals ,
            String columnName , String cell ){
        
        if ( sumGroupGrandTotals.containsKey( columnName ) ){
            if ( !cell.trim().equals( "" ) ){
                double dblCurrentTotal = ( (Double) sumGroupGrandTotals.get( columnName ) )
                        .doubleValue();
                dblCurrentTotal += Double.parseDouble( cell );
                sumGroupGrandTotals.put( columnName , new Double( dblCurrentTotal ) );
            }
        }
        if ( countGroupGrandTotals.containsKey( columnName ) ){
            if ( !cell.trim().equals( "" ) ){
                long lngCurrentCount = ( (Long) countGroupGrandTotals.get( columnName ) )
                        .longValue();
                long lngIncreasedCount = Long.parseLong( cell );
                lngCurrentCount = lngIncreasedCount + lngCurrentCount;
                countGroupGrandTotals.put( columnName , new Long( lngCurrentCount ) );
            }
        }
    }

    /**
     * Prints the grand totals for the main columns as they stand and does not reset them. The
     * first cell is labelled with the localized "grand.total".
     */
    private String buildGrandTotalRow( RowSet summaryData )
            throws SQLException{
        StringBuffer buffer = new StringBuffer();
        int w;
        String value = "";
        String cell;
        String label;
        String totalColumn;
        ResultSetMetaData rsmd2 = summaryData.getMetaData();
        int columnCount = summaryData.getMetaData().getColumnCount();

        for ( int j = 0 ; j < columnCount ; j++ )
        {
            double sum = 0;
            totalColumn = rsmd2.getColumnName( j + 1 ).toUpperCase();
            if ( sumGrandTotals.containsKey( totalColumn ) ){
                if ( ( (String) formats.get( j ) ).equalsIgnoreCase( "integer" ) ){
                    sum = ( (Double) ( sumGrandTotals.get( totalColumn ) ) )
                        .longValue();
                    value = formatLongAmount( (long) sum );
                }
                else{
                    sum = ( (Double) ( sumGrandTotals.get( totalColumn ) ) )
                        .doubleValue();
                    value = formatAmount( sum , decimalPlaces );
                }
            }
            else if ( countGrandTotals.containsKey( totalColumn ) ){
                value = ( (Long) ( countGrandTotals.get( totalColumn ) ) )
                    .toString();
            }
            else{
                value = buildSpaces( (Integer) widths.get( j ) );
            }

            if ( j == 0 ){
                label = TextUtil.getLocalizedLabel( "grand.total" );
                value = label + ": " + value;
            }

            cell = buildMainCell( value , j );

            w = percent( ( (Integer) widths.get( j ) ).intValue() , lineWidth );
            buffer.append( ReportTags.tableCellWithWidth( w ,
                    (String) alignments.get( j ) ) + cell + "</td>" );
        }

        return buffer.toString();

    }


    /**
     * Prints the grand totals for the summary columns. A count column shows groupRowCount, the
     * number of summary rows written, rather than its map entry. This row is returned even when
     * printTotal is false.
     */
    private String buildGroupGrandTotalRow()
    {
        StringBuffer buffer = new StringBuffer();
        int w;
        String value = "";
        String cell;
        String label;
        String totalColumn;

        for ( int j = 0 ; j < headers2.size() ; j++ )
        {
            double sum = 0;
            totalColumn = (String)headers2.get( j );
            if ( sumGroupGrandTotals.containsKey( totalColumn ) ){
                if ( ( (String) formats2.get( j ) ).equalsIgnoreCase( "integer" ) ){
                    sum = ( (Double) ( sumGroupGrandTotals.get( totalColumn ) ) )
                        .longValue();
                    value = formatLongAmount( (long) sum );
                }
                else{
                    sum = ( (Double) ( sumGroupGrandTotals.get( totalColumn ) ) )
                        .doubleValue();
                    value = formatAmount( sum , decimalPlaces );
                }
            }
            else if ( countGroupGrandTotals.containsKey( totalColumn ) ){
                value = groupRowCount + "";
            }
            else{
                value = buildSpaces( (Integer) widths2.get( j ) );
            }

            if ( j == 0 ){
                label = TextUtil.getLocalizedLabel( "grand.total" );
                value = label + ": " + value;
            }

            cell = buildGroupCell( value , j );

            w = percent( ( (Integer) widths2.get( j ) ).intValue() , lineWidth + totalWidth );
            buffer.append( ReportTags.tableCellWithWidth( w ,
                    (String) alignments2.get( j ) ) + cell + "</td>" );
        }

        buffer.append( NEWLINE + buildSeparatorLine() + NEWLINE );

        return buffer.toString();

    }

    /**
     * Records main column names in upper case, so they match keys that initSummaryMaps
     * upper-cased.
     */
    public void collectColumnNames( ResultSetMetaData metaData )
    throws SQLException
    {
        columnNames = new ArrayList();
        int columnCount = metaData.getColumnCount();
        String name;
        for ( int c = 1 ; c <= columnCount ; c++ ){
            name = metaData.getColumnName( c ).toUpperCase();
            columnNames.add( name );
        }

    }
    
    /**
     * Builds the column-heading block. When combined titles exist it starts with a group header
     * row and a dash line, and otherwise with a '=' line. Main headings come next, then summary
     * headings. Each width is formatted in characters first and then turned into a percentage of
     * its own total width.
     */
    public String renderReport( )
    {
        StringBuffer sb = new StringBuffer();
        
        sb.append( ReportTags.columnNamesOpen );
        
        if (combineTitles != null){
            sb.append( buildGroupHeader( groupByColumns ) );
            sb.append( buildDashes( lineWidth + totalWidth ) + NEWLINE );
        }else{
            sb.append( NEWLINE + buildSeparatorLine() + NEWLINE );
        }
        
        sb.append( ReportTags.rowOpen );
        
        int w;
        String align;
        String cell;
        
        for ( int i = 0 ; i < headers.size() ; i++ )
        {
            w = ( (Integer) widths.get( i ) ).intValue();
            align = (String) alignments.get( i );
            cell = formatCellValue( (String) headers.get( i ) , w , align , false ,
                    separatorFlag );
            cell = wrapRow( i , cell );
            w = percent( w , lineWidth );
            sb.append( wrapRow( i , ReportTags.tableCellWithWidth( w , align ) + cell
                    + "</td>" ) );
        }

        for ( int i = 0 ; i < columnNames3.size() ; i++ ){
            w = ( (Integer)widths2.get( i ) ).intValue();
            align = (String) alignments2.get(i);
            cell = formatCellValue( (String) columnNames3.get( i ) , w , 
                align , false , separatorFlag);
            cell = wrapRow(i, cell);
            w = percent( w, lineWidth + totalWidth);
            sb.append(cellHtml(i,ReportTags.tableCellWithWidth(w, align) + cell +
                "</td>"));
        }
        
        sb.append( ReportTags.rowClose + NEWLINE );
        
        sb.append( NEWLINE + buildSeparatorLine() );
        
        sb.append( ReportTags.columnNamesClose );
        return sb.toString();
        
    }
    
    /**
     * Builds a line with the time on the left and "page n / pageCount" on the right, padded to the
     * full width. For example, at width 80 with parts of 18 and 12 characters, 50 spaces go
     * between them. If the parts do not fit, they are joined with no gap. The parameter hides the
     * field of the same name.
     */
    public String buildPageInfo( long pageNumber4 )
    {
        StringBuffer sb = new StringBuffer();
        String s2 = TextUtil.getLocalizedLabel( "page" ) + " :"
        + pageNumber4 + " / " + pageCount;

        String s3 = TextUtil.getLocalizedLabel( "time" ) + " :";
        Date sysDate = DateUtil.getSysDate();
        s3 += DateUtil.formatDate( sysDate , " hh:mm:ss aaa" );
        int x = lineWidth + totalWidth - ( s2.length() + s3.length() );
        if ( x > 0 ){
            sb.append( s3 + buildSpaces( x ) + s2 + NEWLINE + NEWLINE );
        }
        else sb.append( s3 + s2 + NEWLINE + NEWLINE );

        return sb.toString();
    }
    
    /**
     * Fits a value to a main column's character width and alignment, using index into widths and
     * alignments.
     */
    private String buildMainCell( String cell , int index )
    {
        StringBuffer sb = new StringBuffer();
        sb.append( wrapRow( index , formatCellValue( cell ,
                ( (Integer) widths.get( index ) ).intValue() , (String) alignments
                .get( index ) , false , separatorFlag ) ) );

        return sb.toString();
    }

    /**
     * Fits a value the same way using the summary column lists widths2 and alignments2.
     */
    private String buildGroupCell( String cell , int index )
    {
        StringBuffer sb = new StringBuffer();
        sb.append( cellHtml( index , formatCellValue( cell ,
                ( (Integer) widths2.get( index ) ).intValue() , (String) alignments2
                .get( index ) , false , separatorFlag ) ) );

        return sb.toString();
    }

    /**
     * A run of '=' as wide as both column sets together.
     */
    private String buildSeparatorLine()
    {
        return repeatChar( lineWidth + totalWidth , '=' );
    }

    /**
     * Builds the combined-title row. Positions in each title's serial-number list are 1-based and
     * refer to a combined list: every main column first, then every summary column not in the
     * group-by list. For example, with 3 main columns, "4" means the first summary column that is
     * kept. The names are compared exactly as typed, without trimming.
     */
    public String buildGroupHeader( ArrayList groupColumname )
    {
        StringBuffer sb = new StringBuffer();
        sb.append( repeatChar( lineWidth + totalWidth , '=' ) + NEWLINE );
        sb.append( ReportTags.rowOpen );
        ArrayList wOfUsedHeaders = new ArrayList();
        ArrayList leftMarginsOfUsedHeaders = new ArrayList();
        ArrayList rightMarginsOfUsedHeaders = new ArrayList();
        int w;
        String name;
        String cell;

        for ( int i = 0 ; i < columnNames.size() ; i++ ){
            wOfUsedHeaders.add( widths.get( i ) );
            leftMarginsOfUsedHeaders.add( leftMargins.get( i ) );
            rightMarginsOfUsedHeaders.add( rightMargins.get( i ) );
        }

        // group-by columns are left out of the combined title layout
        for ( int i = 0 ; i < headers2.size() ; i++ ){
           name = (String)headers2.get( i );

            if ( !groupColumname.contains(name) ){
                wOfUsedHeaders.add( widths2.get(i) );
                leftMarginsOfUsedHeaders.add( leftMargins3.get(i) );
                rightMarginsOfUsedHeaders.add( rightMargins3.get(i) );
            }
        }
        
        for ( int i = 0 ; i < combineTitles.length ; i++ )
        {
            String[] strColSerialNo = combineTitles[i].getReportComSerialNo().split( "," );
            // A title covering several columns becomes one spanning cell. spanWidth gives its
            // width, and the title is centred in it, so "2,3" spans two columns.
            if ( strColSerialNo.length > 1 )
            {
                w = spanWidth( wOfUsedHeaders , leftMarginsOfUsedHeaders , 
                                     rightMarginsOfUsedHeaders , strColSerialNo );

                cell = escapeAmpersands( combineTitles[i].getTitle() );
                sb.append( ReportTags.spanCellOpen( strColSerialNo.length ) );

                sb.append( alignText( cell , w , "mid" ) ) ;
                sb.append( "</td>" );
            }
            else{
                // A title covering a single column gets a blank cell of that column's width and
                // margins.
                name = "";
                int intColSerialNo;
                try{
                    intColSerialNo = Integer.parseInt( strColSerialNo[0].trim() );
                }
                catch ( NumberFormatException ne ){
                    // A single serial number that is not numeric makes the whole group header come
                    // back empty, dropping any cells already built.
                    return "";
                }
                
                int columnIndex = intColSerialNo - 1;
                
                if ( wOfUsedHeaders.size() > columnIndex ){
                    name = buildSpaces( (Integer) wOfUsedHeaders.get( columnIndex ) );
                }

                int leftMargin = intAt( leftMarginsOfUsedHeaders , columnIndex );
                int rightMargin = intAt( rightMarginsOfUsedHeaders , columnIndex );
                sb.append( padLine( leftMargin , name , rightMargin , separatorFlag ) );
            }
        }

        sb.append( ReportTags.rowClose + NEWLINE );
        return sb.toString();
    }


    /**
     * Starts a new page once rowsOnPage reaches pageSize. With pageSize 20, the check after the
     * 20th row closes the detail block and the page, and raises the page number. It then reopens
     * the page with the stored header, page info, title and column headings, and finally reopens
     * the detail block. Callers may be partway through a group, so its rows continue on the next
     * page.
     */
    private void appendPageBreak( StringBuffer sb )
    {
        if ( pageSize <= rowsOnPage )
        {
            sb.append( ReportTags.detailClose );
            sb.append( ReportTags.pageClose );
            sb.append( NEWLINE + buildSeparatorLine() + NEWLINE );
            rowsOnPage = 0;
            pageNumber4++;
            sb.append( ReportTags.pageOpen );
            sb.append( ReportTags.headerPreOpen );
            sb.append( NEWLINE );
            sb.append( header );
            sb.append( buildPageInfo( pageNumber4 ) );
            sb.append( title );
            sb.append( ReportTags.headerPreClose );
            sb.append( renderReport( ) );
            sb.append( ReportTags.detailOpen );
        }

    }
    
}
