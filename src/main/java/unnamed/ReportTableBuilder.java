/*
 * Lays out columns for a two-part text report: a summary section kept in the inherited lists and
 * lineWidth, and a main section kept in this class's parallel lists and lineWidth2. setupColumns
 * collects upper-cased column names, then takes widths, formats and margins either from the
 * supplied format descriptors, when their count fits, or from result-set metadata. buildHeader
 * then uses those widths to draw a ruled line and a row of combined titles, each spanning the
 * summed widths of the columns it lists. The width totals only ever grow, so a builder should be
 * set up once.
 */
package unnamed;

import dm.persist.reports.ReportFormatGen;
import dm.persist.reports.ReportParamInfo;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.sql.RowSet;

public abstract class ReportTableBuilder extends AbstractTextReport  {

	/**
	 * headerTexts, alignments, textSizes, formats and both margin lists are parallel lists with
	 * one entry per main-section column, in the same order.
	 */
	public ArrayList headerTexts =new  ArrayList();
	public ArrayList alignments =new  ArrayList();
	public ArrayList textSizes =new  ArrayList();
	public ArrayList formats =new  ArrayList();
	public ArrayList columnNames2 =new  ArrayList();
	public ArrayList leftMargins2 =new  ArrayList();
	public ArrayList rightMargins2 =new  ArrayList();
	
	/**
	 * Accumulated character width of the main section; it starts at 0 and each laid-out column
	 * adds to it.
	 */
	public int lineWidth2;

	public void printReport(RowSet rowset,
			ReportParamInfo paramInfo) {

	}

	public abstract void buildReport(RowSet rowset, RowSet summary,
			RowSet totals, ReportParamInfo paramInfo);
	
	/**
	 * Column names must be collected before the layout step, because buildHeader later matches
	 * excluded names against columnNames2 by position.
	 */
	public void setupColumns(ResultSetMetaData sumMeta,
			ResultSetMetaData mainMeta, ReportParamInfo paramInfo, ArrayList excludeCols) throws SQLException{
		int sumcolCount=sumMeta.getColumnCount();
		int maincolCount=mainMeta.getColumnCount();
		ReportFormatGen[] formats=paramInfo.getReportFormatGen();
		
		collectColumnNames(sumMeta);
		collectColumnNames(mainMeta,excludeCols);
		
		setRecordsPerPage(paramInfo);
		setFormatHandler(new HashNewlineConverter());
		setContextHandler(new HashNewlineFormatter());
		
		// Descriptors are used only when their count equals summary columns plus non-excluded main
		// columns; for example 3 summary, 5 main and 1 excluded need exactly 7. excludeCols must
		// be non-null here because size() is called on it.
		if (formats!=null&&(sumcolCount+maincolCount-excludeCols.size())==formats.length){
			addFormatColumns(formats,sumcolCount);
		}else{
			setColumnsFromMetaData(sumMeta);
			computeColumnLayout(mainMeta,excludeCols);
		}
		
		
	}
	/**
	 * Names are upper-cased before the exclusion check, so entries in excludeCols only match if
	 * they are upper case too.
	 */
	public void collectColumnNames(ResultSetMetaData mainMeta,ArrayList excludeCols) throws SQLException{
		int maincolCount=mainMeta.getColumnCount();
		String name=null;
		for(int i=1;i<=maincolCount;i++){
			name = mainMeta.getColumnName(i).toUpperCase();
			
			if (excludeCols==null){
				columnNames2.add(name);
			}else if (!excludeCols.contains(name)){
				columnNames2.add(name);
			}
		}
	}
	/**
	 * Each non-excluded column gets a localized header, then size, format and alignment guessed
	 * from keywords in that header, then fixed one-character margins.
	 */
	public void computeColumnLayout(ResultSetMetaData metadata,ArrayList excludeCols) throws SQLException {
		String columnText;
		String[] columnTitle ;
		int columnSize;
		String columnFormat;
		String columnAlign,lowerCaseToken="";
		int defaultMargin = 1;
		int leftMargin,rightMargin;
		
		int colCount = metadata.getColumnCount();
		for (int i = 1; i <= colCount; i++) {
			columnText = "";
		
			//to translate values and enter 1D array
			columnTitle=localizeLabels(new String[]{metadata.getColumnName(i)});
			
			columnText = columnTitle[0];
			// Exclusion is tested on the raw upper-cased column name, not the localized header
			// text.
			if (excludeCols!=null){
				if(excludeCols.contains(metadata.getColumnName(i).toUpperCase())){
					continue;
				}
			}
			headerTexts.add(columnText);
			columnSize = metadata.getColumnDisplaySize(i);
			columnFormat="varchar";
			columnAlign="left";
			
			//derive size, format and alignment from the column name
			lowerCaseToken=columnText.trim().toLowerCase();
			// The first keyword that matches wins; a header "opening balance" contains "bal", so
			// it becomes 12 wide, float and right-aligned.
			if (lowerCaseToken.indexOf("name")>-1||lowerCaseToken.indexOf("description")>-1||lowerCaseToken.indexOf("particular")>-1){
				columnSize=20;
				columnFormat="varchar";
				columnAlign="left";
			}else  if (lowerCaseToken.indexOf("date")>-1){
				columnSize=12;
				columnFormat="date";
				columnAlign="left";
			}else  if (lowerCaseToken.indexOf("amt")>-1||lowerCaseToken.indexOf("amount")>-1||lowerCaseToken.indexOf("bal")>-1||lowerCaseToken.indexOf("balance")>-1){
				columnSize=12;
				columnFormat="float";
				columnAlign="right";
			}else  if (lowerCaseToken.indexOf("bal")>-1||lowerCaseToken.indexOf("balance")>-1){
				columnSize=12;
				columnFormat="float";
				columnAlign="right";
			}	
			
			// The width never drops below the header length; "transaction date" gets 12 from the
			// date rule, then is widened to its 16 characters.
			if (columnSize < lowerCaseToken.length()) {
				columnSize=lowerCaseToken.length();
			}
			alignments.add(columnAlign);
			textSizes.add(new Integer(columnSize));
			formats.add(columnFormat);
			
			
			//to accommodate values between columns
			leftMargin=defaultMargin;
			rightMargin=defaultMargin;
			
			leftMargins2.add(new Integer(leftMargin));
			rightMargins2.add(new Integer(rightMargin));
			// A column of width 12 with margins of 1 adds 14 to lineWidth2, or 15 when the grid
			// adds a separator.
			lineWidth2 = leftMargin + lineWidth2 + columnSize + rightMargin;
			//one extra character for the column separator
			if (isGridEnabled()) {
				lineWidth2++;
			}
		}
	}



	/**
	 * The first sumcolCount descriptors fill the summary lists and lineWidth, and the rest fill
	 * the main lists and lineWidth2; with sumcolCount 2 and 5 descriptors, indices 0–1 go to the
	 * summary and 2–4 go to the main section.
	 */
	public void addFormatColumns(ReportFormatGen[] formats,
			int sumcolCount) {
		String[] columnTitle;
		int formatlen=formats.length;
		int leftMargin,rightMargin;
		String colAlign;
		
		for(int idx=0;idx<formatlen;idx++){
			if (sumcolCount>idx){
				columnTitle=localizeLabels(new String[]{formats[idx].getReportColumnName()});
				if (titleLineCount < columnTitle.length) {
					titleLineCount = columnTitle.length;
				}
				columnTitles.add(columnTitle);
				columnAligns.add(formats[idx].getReportColumnAlign());
				columnSizes.add(new Integer(formats[idx].getReportColumnTextSize()));
				lineWidth = lineWidth + formats[idx].getReportColumnTextSize();
				columnFormats.add(formats[idx].getReportColumnFormat());
				
				//to accommodate values between columns
				leftMargin=formats[idx].getReportLeftMargin(); 
				rightMargin=formats[idx].getReportRightMargin();
				leftMargins.add(new Integer(leftMargin));
				rightMargins.add(new Integer(rightMargin));
				
				lineWidth = leftMargin + lineWidth + rightMargin;
				//one extra character for the column separator
				if (isGridEnabled()) {
					lineWidth++;
				}
			
			}else{
				columnTitle=localizeLabels(new String[]{formats[idx].getReportColumnName()});
				if (titleLineCount < columnTitle.length) {
					titleLineCount = columnTitle.length;
				}
				headerTexts.add(columnTitle);
				colAlign=formats[idx].getReportColumnAlign();
				alignments.add(colAlign);
				textSizes.add(new Integer(formats[idx].getReportColumnTextSize()));
				lineWidth2 = lineWidth2 + formats[idx].getReportColumnTextSize();
				// this.formats names the field; the bare name formats is the descriptor array
				// parameter.
				this.formats.add(formats[idx].getReportColumnFormat());
				
				//to accommodate values between columns
				leftMargin=formats[idx].getReportLeftMargin(); 
				rightMargin=formats[idx].getReportRightMargin();
				leftMargins2.add(new Integer(leftMargin));
				rightMargins2.add(new Integer(rightMargin));
				
				lineWidth2 = leftMargin + lineWidth2 + rightMargin;
				//one extra character for the column separator
				if (isGridEnabled()) {
					lineWidth2++;
				}
				
			}
		}
		
		
	}
	
	
	/**
	 * When columnsLoaded is true, main-section columns are counted in both the rule width and the
	 * width lists; otherwise only the summary section is.
	 */
	public String buildHeader(ArrayList excludeCols,boolean columnsLoaded) {
		StringBuffer headerRow = new StringBuffer();
		String columnTitle;
		int sumwidth;
		int columnWidth;
			if (columnsLoaded){
				headerRow.append(repeatChar(lineWidth+lineWidth2, '=') + ReportPrinter2.NEWLINE);
			}else{
				headerRow.append(repeatChar(lineWidth, '=') + ReportPrinter2.NEWLINE);
			}			
				
			// These lists hold summary columns first and then main columns, so position n matches
			// the 1-based column number n+1 used in the combined-title serial numbers. Excluded
			// columns get 0 so later positions don't shift.
			ArrayList colwidth=new ArrayList();
			ArrayList leftMargin=new ArrayList();
			ArrayList rightMargin=new ArrayList();
			
			for(int i=0;i<columnNames.size();i++){
				if (excludeCols.contains((String)columnNames.get(i))){
						colwidth.add(new Integer(0));
						leftMargin.add(new Integer(0));
						rightMargin.add(new Integer(0));
				}else{
					colwidth.add(columnSizes.get(i));
					leftMargin.add(leftMargins.get(i));
					rightMargin.add(rightMargins.get(i));
				}
			}
		
			if (columnsLoaded){
				for(int i=0;i<columnNames2.size();i++){
					if (excludeCols.contains((String)columnNames2.get(i))){
							colwidth.add(new Integer(0));
							leftMargin.add(new Integer(0));
							rightMargin.add(new Integer(0));
					}else{
						colwidth.add(textSizes.get(i));
						leftMargin.add(leftMargins2.get(i));
						rightMargin.add(rightMargins2.get(i));
					}
				}
			}
			int n=-1;
			// Each combined title lists comma-separated 1-based column numbers. Several numbers
			// produce a title centred across their summed width. A single number produces a blank
			// cell as wide as that one column, with its margins.
			for (int i = 0; i < combineTitles.length; i++) {
				int idx=-1;
				String colserialNos=combineTitles[i].getReportComSerialNo();
				String[] args=colserialNos.split(",");
				if (args.length>1){
					columnWidth =sumColumnWidths(colwidth,leftMargin,rightMargin,args);
											
					columnTitle = padCell(combineTitles[i].getTitle(), columnWidth, "mid");
					headerRow.append(columnTitle);
					if (isGridEnabled()) {
						headerRow.append("|");
					}
				}else{
					columnTitle="";
					try{
					idx=Integer.parseInt(args[0].trim());
					}catch(NumberFormatException e){
						// A single non-numeric serial number abandons the whole header and returns
						// an empty string.
						return "";
					}
					n=idx-1;
					// When the column number is beyond the list, columnTitle stays empty and only
					// the margins are written.
					if (colwidth.size()>n){
						sumwidth=((Integer)colwidth.get(n)).intValue();
						columnWidth=sumwidth;
						columnTitle=spaces(columnWidth);
					}
					headerRow.append(wrapColumn(getIntAt(leftMargin,n),columnTitle,getIntAt(rightMargin,n),gridFlag));
				}
			}
			
			headerRow.append(ReportPrinter2.NEWLINE);
		return headerRow.toString();
	}
	/**
	 * Adds margin+width+margin for each listed column, plus one separator between columns when the
	 * grid is on. No separator is added after the last, since the caller appends "|". With columns
	 * of widths 10 and 12 and margins of 1, the result is 12+14+1 = 27. Numbers beyond the list
	 * are skipped, and any non-numeric entry returns 0.
	 */
	public int sumColumnWidths(ArrayList colwidth,ArrayList leftMargins ,ArrayList rightMargins ,String[] idxArgs){
		int columnWidth=0;
		int idx=0;
		int n=0;
		int sumlength=0;
		int count=0;
		for(int i=0;i<idxArgs.length;i++){
			idx=0;
			try{
				idx=Integer.parseInt(idxArgs[i].trim());
			}catch(NumberFormatException e){
				return 0;
			}
			n=idx-1;

			if (colwidth.size()>n){
				columnWidth=((Integer)colwidth.get(n)).intValue();
				
				sumlength=getIntAt(leftMargins,n)+columnWidth+getIntAt(rightMargins,n);
				count=count+sumlength;
				if(isGridEnabled()&&(i+1)!=idxArgs.length){
					count++;
				}
			}
		}
		return count;
	}
	/**
	 * Takes margins by 0-based index from the main-section lists only.
	 */
	public String padCell(int i, String columnText) {
		int leftMargin;
		int rightMargin;
		leftMargin=getLeftMargin(i);
		rightMargin=getRightMargin(i);
		return joinWithMargins(leftMargin, columnText,rightMargin);
	}
	/**
	 * With margins of 1, "abc" becomes " abc ", followed by "|" when the grid is on.
	 */
	public String joinWithMargins(int leftMrgn,String text, int rightMrgn) {
		StringBuffer extend=new StringBuffer();
		extend=extend.append(spaces(leftMrgn));
		extend=extend.append(text);
		extend=extend.append(spaces(rightMrgn));
		
		if (isGridEnabled()){
			extend=extend.append("|");
		}
		return extend.toString();
	}
	/**
	 * The index is 0-based into leftMargins2, so it must be below the number of main-section
	 * columns laid out.
	 */
	public int getLeftMargin(int i){
		
			return ((Integer)leftMargins2.get(i)).intValue();
	}
	public int getRightMargin(int i){
			return ((Integer)rightMargins2.get(i)).intValue();
	}
}
