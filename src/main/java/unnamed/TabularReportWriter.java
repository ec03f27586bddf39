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
 * Writes a tabular text report with optional subtotals and grand totals.
 */

public class TabularReportWriter extends AbstractTextReport{

	private HashMap countAccums = new HashMap();
	private HashMap sumAccums = new HashMap();
	public HashMap grandCounts;
	private int totalRows = 0;

	private int decimalPlaces = 0;
	private long groupRowCount = 0;
	private long groupNumber = 0;
        private int linesOnPage;
	/**
	 * reads data from the rowset, formats and outputs data to the report writer
	 * @param resSet RowSet
	 * @param reportParamInfo report parameters
	 */

	public void printReport (RowSet resSet,ReportParamInfo reportParamInfo){
		PrintWriter out = createWriter(reportParamInfo);
		try{
			if (resSet == null || !resSet.first()){
				out.print("No Records");
				return;
			}

			StringBuffer reportBuff = new StringBuffer();
			initFromResultSet(resSet.getMetaData(), reportParamInfo.getReportFormatGen(),reportParamInfo);
			// do the report header
			String alignHeader = reportParamInfo.getReportSql().getReportHeader();
			reportBuff.append(formatHandler.formatText(alignHeader)+ReportPrinter2.NEWLINE);
			// compute the number of pages in the report
			resSet.last();
			// At the last row, getRow gives the total row count used for the page count.
			this.recordsPerPage = countRows(resSet);
	    this.computePageCount(resSet.getRow());

			// reset iterator to beginning
			resSet.beforeFirst();

			this.groupNumber = 1;
			long runningTotal = 0;
			long tempRunningTotal = 0;
			this.decimalPlaces = reportParamInfo.getDecimalPlaces();
			if(reportParamInfo.getReportSql().getReportSummaryParameter() != null && !reportParamInfo.getReportSql().getReportSummaryParameter().trim().equals(""))
				parseSummaryParameter(reportParamInfo.getReportSql().getReportSummaryParameter());

			this.setPrintOffset(this.lineWidth);
			while (resSet.next()){

				if (this.groupRowCount == 0)
					reportBuff.append(this.buildGroupHeader(resSet,reportParamInfo));

				String lineOfText = formatRow(resSet, reportParamInfo.getDateFormat());
				reportBuff.append(lineOfText+ReportPrinter2.NEWLINE);

 		        // The subtotal check runs before the underline or page break, so the subtotal
 		        // stays on the page it sums. linesOnPage and groupRowCount both reach totalRows on
 		        // the same row, so subtotals fall once per page.
 		        if (linesOnPage >= totalRows){
					reportBuff.append(buildSubtotal(decimalPlaces));
                                        linesOnPage = 0;
			      }
				this.groupRowCount++;
				tempRunningTotal ++;
				// A group also ends on the last row, whatever its count, so the final page is
				// always closed here.
				if (this.recordsPerPage >= this.groupRowCount && !resSet.isLast() && !resSet.isAfterLast()){
					reportBuff.append(this.buildUnderline(this.gridFlag,this.lineWidth));
				}
				else{
					// end of group, reset counter
					this.groupNumber++;
					this.groupRowCount = 0;
					runningTotal = runningTotal + tempRunningTotal;
					tempRunningTotal = 0;

					// do end of group operations
					// on the last row, skip the page break
					if(!resSet.isLast()){
						if( !printTotalFlag )reportBuff.append(buildDashLine()+ReportPrinter2.NEWLINE);
						// Form feed (ASCII 12) ends the page. It is left off after the last row
						// because the closing footer and form feed follow the totals.
						reportBuff.append(footerText + ((char)12));
					}
				}

				// print all the lines out
				out.print(reportBuff.toString());
				reportBuff.delete(0, reportBuff.length());

				 // A cancel still falls through to the totals and footer below, so those totals
				 // cover only the rows already printed.
				 if (checkCancelled()){
					logDebug("ReportOutRun forcefully cancel");
					break;
				}
			}
			logDebug("ReportOutRun Complete");

			if( reportParamInfo.isViewReportInHTML()==false)resSet.close();
			// do the totals
			if( !printTotalFlag && !grandTotalFlag)reportBuff.append(buildDashLine()+ReportPrinter2.NEWLINE);
			// Prints the subtotal for a partly filled last page. A full last page was already
			// subtotalled inside the loop.
			if(linesOnPage > 0) reportBuff.append(buildSubtotal(decimalPlaces));
			if(grandTotalFlag) reportBuff.append(buildGrandTotal(reportParamInfo.getDecimalPlaces()));

                        // do the footer
		    reportBuff.append(footerText);
			String alignFooter = reportParamInfo.getReportSql().getReportFooter();
			reportBuff.append(contextHandler.formatText(alignFooter)+ReportPrinter2.NEWLINE);
            // Ascii 12 formfeed
        	reportBuff.append((char)12);
			out.print(reportBuff.toString());

		}
		catch(SQLException exc){
			handleSqlException(exc);
		}
		finally{
			out.close();
		}
	}

	private String buildGroupHeader(RowSet rs, ReportParamInfo reportParamInfo)throws SQLException{

		StringBuffer groupHeader = new StringBuffer();
        // The page size is read from the first column of the first group's first row and kept
        // after that. A value of 0 leaves totalRows at 0, so it is read again at the next group
        // header.
        if(totalRows == 0)totalRows = this.countRows(rs);
        recordsPerPage = totalRows;

		// do the column header
        groupHeader.append( headerText);
        groupHeader.append(buildPageLine(groupNumber));
        groupHeader.append( buildTitle(reportParamInfo));
        groupHeader.append( buildReportBody());
		// This extra increment makes the group-end test below come out at exactly recordsPerPage
		// rows. With recordsPerPage 3, groupRowCount reads 2, 3 and 4 after the first three rows,
		// so the group ends on the third.
		groupRowCount++;

		return groupHeader.toString();
	}

	private String formatRow(RowSet rs, String dateFormat)throws SQLException{
		StringBuffer strBuff = new StringBuffer();
                linesOnPage++;

		for (int i = 0; i < columnTitles.size(); i++){
			String text = rs.getString(i+1);
			accumulateColumn(text,i);
			int size = ((Integer)columnSizes.get(i)).intValue();
			String justification = (String)columnAligns.get(i);
			String format = (String)columnFormats.get(i);
			if (format.trim().equalsIgnoreCase("date"))
				text = DateUtil.formatDate(rs.getDate(i + 1), dateFormat);
			else if ( format.trim().equalsIgnoreCase("float") || format.trim().equalsIgnoreCase("double")){
				text=formatAmount(parseDoubleOrZero(text) , this.decimalPlaces);
			}
			// blank out the first column
			if(i==0) text =spaces(size);
			text = this.formatCellByGrid(text,size,justification,false,this.gridFlag);
			strBuff.append(buildColumnCell(i,text));
			Thread.yield();
		}

		return strBuff.toString();
	}


	/**
	 * Method for building the totals lines to be displayed in columns. gets the accumulation data from the rowset header data
	 * and builds and equal number of columnns.
	 * @param decimalPlaces how many decimal places to floats and doubles
	 *
	 */
	private String buildSubtotal(int decimalPlaces){

            StringBuffer subTotalBuff = new StringBuffer();

            if(printTotalFlag){
				subTotalBuff.append(repeatChar(this.lineWidth,'=')+ReportPrinter2.NEWLINE);
	            for (int i = 0;i<columnNames.size();i++){
					String text=""; 
                    String columnTitle = (String)columnNames.get(i);
					// Column 0 is looked up under " " instead of its name, so that cell holds the
					// total label rather than a value.
					if( i==0)columnTitle =" ";
					double doubleAccum=0D;
					if (sumAccums != null && sumAccums.containsKey(columnTitle))
					{
						if( ((String)this.columnFormats.get(i)).equalsIgnoreCase("integer")){
							doubleAccum = ((Double)sumAccums.get(columnTitle)).doubleValue();
							// Integer columns are summed as doubles and cut toward zero for
							// display: 12.9 prints as 12.
							long intVal = new Double(doubleAccum).longValue();
							text = text + formatLong(intVal);
						}else{
							doubleAccum = ((Double)sumAccums.get(columnTitle)).doubleValue();
							text=formatAmount(doubleAccum, decimalPlaces);
						}
                        // update grand total values
						double total = ((Double)sumTotalValues.get(columnTitle)).doubleValue();
						sumTotalValues.put(columnTitle, new Double(total+doubleAccum));
						// reset accumulation values
						sumAccums.put(columnTitle, new Double(0D));
					}			
					else if (countAccums != null && countAccums.containsKey(columnTitle))
					{
						long intVal = ((Long)countAccums.get(columnTitle)).longValue();
						long tot = ((Long)this.grandCounts.get(columnTitle)).longValue();
						grandCounts.put(columnTitle,new Long(tot+intVal));
						countAccums.put(columnTitle, new Long(0L));
						text = "" + intVal;
					}
		            // count columns are not formatted like numbers, they are simple numbers.
					else
						text = spaces(columnTitle.length());

                    // prepend the total label to the first column
					if( i == 0 ){
                        String l =TextUtil.getLocalizedLabel("total");
						text =l+": " + text;
					}
                    subTotalBuff.append(buildColumnCell(i,formatCellByGrid(text,((Integer)columnSizes.get(i)).intValue(), (String)columnAligns.get(i),false,gridFlag)));

				}
				subTotalBuff.append(ReportPrinter2.NEWLINE + repeatChar(this.lineWidth,'=')+ReportPrinter2.NEWLINE);
			}
			else{
				// With totals not printed, the subtotals are still folded into the grand totals,
				// so the grand total covers every row.
				rollUpSubtotals();
			}

		return subTotalBuff.toString();
	}

	/***
	 * Returns the first column of the current row as an int, or 0 when there is no rowset
	 *
	 */
	private int countRows(RowSet rs) throws SQLException
	{
		int i = 0;
		if ( rs != null )
			{
			i = rs.getInt(1);
			}

		return i;
	}

	/**
	 * Method for building the totals lines to be displayed in columns. gets the accumulation data from the rowset header data
	 * and builds and equal number of columnns.
	 * @param decimalPlaces how many decimal places to floats and doubles
	 *
	 */
	private String buildGrandTotal(int decimalPlaces){
		StringBuffer grandTotalBuff = new StringBuffer();
			if(!printTotalFlag) grandTotalBuff.append(repeatChar(this.lineWidth,'=')+ReportPrinter2.NEWLINE);
            for (int i = 0;i<columnNames.size();i++){
				String text = "";
				String columnTitle = (String)columnNames.get(i);
			    if( i==0)columnTitle =" ";
				if (sumTotalValues != null && sumTotalValues.containsKey(columnTitle))
				{
					if(((String)this.columnFormats.get(i)).equalsIgnoreCase("integer")){
						long intVal = new Double(((Double)sumTotalValues.get(columnTitle)).doubleValue()).longValue();
						text = formatLong(intVal);
					}else{
						double doubleAccum = 0.0;
						doubleAccum = ((Double)sumTotalValues.get(columnTitle)).doubleValue();
						text=formatAmount(doubleAccum, decimalPlaces);
					}
				}
				else if (grandCounts.containsKey(columnTitle))
					text = ((Long)grandCounts.get(columnTitle)).toString();

                // add a label to the first column for grand totals
				if( i == 0 ){
                    String l =TextUtil.getLocalizedLabel("grand.total");
					text =l+": " + text;
				}
                grandTotalBuff.append(buildColumnCell(i,formatCellByGrid(text,((Integer)columnSizes.get(i)).intValue(), (String)columnAligns.get(i),false,gridFlag)));
 		}
		grandTotalBuff.append(ReportPrinter2.NEWLINE+repeatChar(this.lineWidth,'=')+ReportPrinter2.NEWLINE);

		return grandTotalBuff.toString();
	}

	/**
	* adds the subtotals of every column into the totals
	* and zeroes the subtotals afterwards.
	*/
	private void rollUpSubtotals(){

		for (int i=0;i<columnNames.size();i++)
	        rollUpColumn((String)columnNames.get(i),sumAccums,countAccums,sumTotalValues,grandCounts);

	}

	/**
	* Handle getting the appropriate total or sub-total
	* The total is determined by the key for each variable in the group
	* @param key key for the total to be summed up
	*/
	private void rollUpColumn(String key,HashMap m1, HashMap m2,HashMap m3,HashMap m4){
		double value = 0.0;
		long intVal = 0;;
		// if is sum
		if(m1!= null && m1.containsKey(key))
		{
			value = ((Double)m1.get(key)).doubleValue();
			double total = ((Double)m3.get(key)).doubleValue();
			m3.put(key, new Double(total+value));
			m1.put(key,new Double(0D));
		}
		// if is count
		else if(m2!=null && m2.containsKey(key))
		{
			intVal = ((Long)m2.get(key)).longValue();
			long tot = ((Long)m4.get(key)).longValue();
			m4.put(key,new Long(tot+intVal));
			m2.put(key, new Long(0L));

		}

	}

	private void parseSummaryParameter( String reportParameter){
		String currentAggregate = "";
		// reset the grand count and grand values
		this.grandCounts = new HashMap();
		this.sumTotalValues = new HashMap();

		// A token that does not start with COUNT or SUM is skipped.
		StringTokenizer st = new StringTokenizer(reportParameter,",",	false);

		while(st.hasMoreTokens()){
			String currentAg = st.nextToken().trim().toUpperCase();
			if(currentAg.startsWith("COUNT") ){
				// Strips the "COUNT(" prefix and the closing parenthesis. "COUNT(ID)" gives the
				// key "ID", and "SUM(AMOUNT)" below gives "AMOUNT". Keys are upper-cased, so a
				// column accumulates only if its name in columnNames matches in upper case.
				countAccums.put(currentAg.substring(6,currentAg.length()-1).toUpperCase(),new Long(0L));
				this.grandCounts.put(currentAg.substring(6,currentAg.length()-1).toUpperCase(),new Long(0L));

			}else if(currentAg.startsWith("SUM") ){
				sumAccums.put(currentAg.substring(4,currentAg.length()-1).toUpperCase(),new Double(0.0D));
				this.sumTotalValues.put(currentAg.substring(4,currentAg.length()-1).toUpperCase(),new Double(0.0D));
			}
		}

	}

	private void accumulateColumn(String columnValue, int col){
		// Blank values are skipped, so a COUNT column counts non-blank cells only. Accumulation
		// uses the raw text, before any date or number formatting.
		if (sumAccums.containsKey((String)columnNames.get(col)) && columnValue != null && !columnValue.trim().equals("")){
		     String sumField = (String)columnNames.get(col);
			 // A non-numeric value here throws NumberFormatException, which printReport does not
			 // catch.
			 double currentValue = Double.parseDouble(columnValue);
			 double oldValue = ((Double)sumAccums.get(sumField)).doubleValue();
			 double newValue = oldValue + currentValue;
			 sumAccums.put(sumField, new Double(newValue));
		}
		if(countAccums.containsKey((String)columnNames.get(col)) && columnValue != null && !columnValue.trim().equals("")){
		    String countField = 	(String)columnNames.get(col);
			long intVal = ((Long)countAccums.get(countField)).longValue();
			intVal++;
			countAccums.put(countField, new Long(intVal));
		}
	}


}
