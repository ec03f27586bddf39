/*
 * Renders each row of a RowSet as a letter inside an XML report stream styled by reportLetter.xsl.
 * printReport derives one common width from the column metadata, then writes each row's dated and
 * centred title, its printable columns, a dash rule and the footer. Output is flushed one row at a
 * time. Column text can embed caret-delimited amounts, which formatAmountField rewrites as
 * decimals or as amounts in words; other text goes through formatCell. The headers and alignments
 * lists are used here without being declared, so they come from ReportTextBase, presumably filled
 * by setup.
 */
package unnamed;

import dm.common.DateUtil;
import dm.common.TextUtil;
import dm.common.Utils;
import dm.persist.reports.ReportParamInfo;

import java.io.PrintWriter;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.sql.RowSet;

public class LetterReportWriter extends ReportTextBase {

	public LetterReportWriter(){

	}

	public void printReport(RowSet rs, ReportParamInfo paramInfo) {
		PrintWriter os = openXmlWriter(paramInfo);
		StringBuffer buffer = new StringBuffer();
		try {
			// rs.first() doubles as the emptiness test; a null or empty RowSet takes the else
			// branch and produces a report containing only "No Records".
			if (rs != null && rs.first()) {
				setup(rs.getMetaData(), paramInfo.getReportFormatGen(),
						paramInfo);
				buffer.append(ReportTags.xmlProlog("reportLetter.xsl"));
				buffer.append(ReportTags.reportOpen);

				String currentDate = DateUtil.formatDate(paramInfo
						.getBranchCurrDate(), paramInfo
						.getDateFormat());

				buildPageHeader(paramInfo
						.getReportParameters().getReportHeader1(),
						paramInfo.getReportParameters().getReportHeader2(),
						paramInfo.getReportParameters().getReportHeader3(),
						currentDate);

				String pageFooter = formatFooterLines(paramInfo
						.getReportSql().getReportPageFooter1(), paramInfo
						.getReportSql().getReportPageFooter2(), paramInfo
						.getReportSql().getReportPageFooter3());

				

				// rs.first() moved the cursor onto row 1, so beforeFirst is needed for the while
				// loop's first next() to land on row 1 rather than skip it.
				int columnSize = computeColumnWidth(rs, paramInfo);

				rs.beforeFirst();
				String sLetterReportTitle = "";

				while (rs.next()) {               
					currentTimeStamp();
					String sLedgerReportTitle = currentDate;					  
					
					// For automatic reports whose day-end flag is "B", the title carries the next
					// working date instead of the branch's current date.
					if (paramInfo.isAutoReports() && paramInfo.getDayEndBeginFlag() != null
							&& paramInfo.getDayEndBeginFlag().equalsIgnoreCase("B")) {
						sLedgerReportTitle = DateUtil.formatDate(paramInfo.getNextWorkingDate(),
								paramInfo.getDateFormat());															 
					}
					sLetterReportTitle = replaceCurrentDate(paramInfo
							.getReportSql().getReportTitle(),	sLedgerReportTitle);
					
					
					// Titles are centred when shorter than the width and cut to the width
					// otherwise; for example, a width of 30 and a 40-character title keeps only
					// the first 30 characters.
					if (sLetterReportTitle.length() < columnSize) {
						sLetterReportTitle = TextUtil
								.midPad(sLetterReportTitle, ' ', columnSize);
					} else {
						sLetterReportTitle = sLetterReportTitle.substring(0,
								columnSize);
					}

					
					buffer.append(ReportPrinter2.NEWLINE + sLetterReportTitle
							+ ReportPrinter2.NEWLINE);
					String line = buildRowLine(paramInfo, rs, columnSize );
					buffer.append(line + ReportPrinter2.NEWLINE);

					// The rule is two characters wider than the column width.
					String sFooterDashes = buildDashes(columnSize + 2);
					buffer.append(sFooterDashes);

					buffer.append(ReportPrinter2.NEWLINE + pageFooter);

					buffer.append(ReportPrinter2.NEWLINE
							+ ReportPrinter2.NEWLINE);

					escapeAmpersands(buffer);

					// The buffer is written out and cleared after every row, so memory holds a
					// single letter at a time.
					os.print(buffer.toString());
					buffer.delete(0, buffer.length());
					// Cancellation is checked only after a row is flushed; the break still reaches
					// the reportClose below, so the XML stays closed.
					if(isCancelled()) {
						logDebug("ReportLetter forcefully cancel");
						break;
					}
				}
				logDebug("ReportLetter Complete");
				os.print(ReportTags.reportClose);
				os.close();
				rs.close();
			} else {
				os.print(ReportTags.xmlProlog("reportLetter.xsl"));
				os.print(ReportTags.reportOpen);
				os.print("No Records");
				os.print(ReportTags.reportClose);
				os.close();
			}
		} catch (SQLException e) {
			// The writer and the RowSet are both closed before throwSqlError, and a failure while
			// closing the RowSet is ignored so the original error is the one reported.
			os.close();
			try {
				rs.close();
			} catch (SQLException ignored) {
			}
			throwSqlError(e);
		}

	}

	public String formatFooterLines(String footerLine1, String footerLine2,
			String footerLine3) {
		StringBuffer footer = new StringBuffer();
		String margin = "  ";
		if (footerLine1 != null && !footerLine1.trim().equals("")) {
			footer.append(margin + footerLine1);

		} else if (footerLine2 != null && !footerLine2.trim().equals("")) {
			int space = lineWidth
					- ((margin).length() + footerLine2.length());
			String sp = buildSpaces(space);
			footer.append(margin + sp + footerLine2);
		}
		if (footerLine3 != null && !footerLine3.trim().equals("")) {
			String[] lines = footerLine3.split("~");
			for (int i = 0; i < lines.length; i++) {
				footer.append(ReportPrinter2.NEWLINE + "  " + lines[i]);
			}

		}
		footer.append(ReportPrinter2.NEWLINE);
		return footer.toString();

	}
	
	/**
	 * The date line reuses hdr3 as its label when hdr3 contains "date" in any case, and otherwise
	 * falls back to "Current Date  : "; a null hdr3 takes the fallback.
	 */
	public String buildPageHeader(String hdr1, String hdr2, String hdr3, String currentDate) {

		StringBuffer hdrBlock = new StringBuffer();

		String bDate = "";
		
		if ( (hdr3 != null)  &&   ( ( hdr3.trim().toLowerCase().indexOf("date") ) > -1    ) ) 
			bDate = hdr3 + currentDate;
		else
		   bDate = "Current Date  : " +  currentDate;

		hdrBlock.append(hdr1 + "." + "," + ReportPrinter2.NEWLINE + hdr2
				+ ReportPrinter2.NEWLINE + bDate);

		return hdrBlock.toString();
	}

	/**
	 * Produces the localized "time" label, " :", and a 12-hour-marked clock such as " 14:05:09
	 * PM", followed by NEWLINE.
	 */
	public String currentTimeStamp() {
		StringBuffer buffer = new StringBuffer();
		String time = TextUtil.getLocalizedLabel("time") + " :";

		Date currentDate = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat(" HH:mm:ss aaa");
		String currentTime_1 = formatter.format(currentDate);
		String resultString = time + currentTime_1;
		buffer.append(resultString + ReportPrinter2.NEWLINE);
		return buffer.toString();

	}
	
	
	/**
	 * i indexes the headers and alignments lists, while j is the 1-based RowSet column. Only
	 * String headers starting with "L" are printed. For a String[] header, every name not starting
	 * with "L" advances both i and j by one before the column is read.
	 */
	private String buildRowLine(ReportParamInfo paramInfo,
			RowSet rs, int maxLength) throws SQLException {
		StringBuffer stringbuffer = new StringBuffer();

		
		for (int i = 0, j = 1; i < headers.size(); i++, j++) {
			String value;
			if (headers.get(i) instanceof String[]) {
				String[] columnNames = (String[]) headers.get(i);
				int k = 0;
				for (int inc = 0; inc < columnNames.length; k++, inc++) {
					if (!columnNames[k].startsWith("L")) {
						j++;
						i++;
					}

				}

			}

			else {
				// a skipped column still advances the column index through the loop update
				if (!((String) headers.get(i)).startsWith("L")) {
					continue;
				}
			}
			value = rs.getString(j);
			if (value == null)
				value = "";
			String align = (String) alignments.get(i);
			logDebug(value);
			if (!value.equals("")) {
				value = value.trim();
				if (value.indexOf("&nbsp;") >= 0) {
					value = replaceNbsp(value);
				}

				// Centre padding applies only to values no longer than maxLength; a longer value
				// is kept at its full length.
				if (value.length() <= maxLength) {
					if (align.equalsIgnoreCase("Center")) {
						value = TextUtil.midPad(value, ' ', maxLength);
					}
				}
			}
			
			if (!value.equals("")) {
				
				char[] chars1 = new char[value.length()];
				char[] chars = value.toCharArray();

				// A one- or two-character value starting with a digit may be a line-feed count
				// rather than text; padWithSpaces decides.
				if(  value.length() <=  2   &&  (   Character.isDigit(     chars[0] ) ) )
				{
				 value = padWithSpaces(value,chars);						
				}
				
				int[] idxArray = new int[value.length()];
				int[] tildeIdxArray = new int[value.length()];
				int j1 = 0;
				int check = 0;
				int k1 = 0;
				int l1 = 0;
				int lastIdx = 0;
				// Records the position of every "^" in order; lastIdx ends as the count of carets,
				// and any caret at all routes the value to formatAmountField.
				for (int i1 = 0; i1 < value.length(); i1++) {
					int n = value.indexOf('^', i1);
					if (n != -1) {
						idxArray[lastIdx++] = n;
						check = 1;
						i1 = n;
					}
				}

				for (int o = 0; o < value.length(); o++) {
					int i2 = value.indexOf('~', o);
					if (i2 != -1) {
						tildeIdxArray[j1++] = i2;
						o = i2;
					}
				}                  
				
				if (check != 0) {
					value = formatAmountField(lastIdx, idxArray, value,
							align );
				} else {
					value = formatCell(paramInfo, rs, align, value);
				}

			}
			stringbuffer.append(value);

		}

		return stringbuffer.toString();
	}

	private String replaceNbsp(String value) {
		return value.replaceAll("&nbsp;", " ");
	}

	
	/**
	 * A value made only of digits becomes that many NEWLINEs (for example "3" gives three line
	 * breaks and no text); any other value is returned unchanged.
	 */
	private String padWithSpaces(String value, char[] chars) {
		
     StringBuffer buff = new StringBuffer();
     boolean allDigits = true;
     for(int n = 0;n<chars.length;n++)
     {
      if(! (Character.isDigit(chars[n])))
      {
       allDigits = false;
       break;
      }
     }      
     if(allDigits == true)
     {
      int val = new Integer(value).intValue();
      for(int k=0;k<val;k++)
      {
       buff.append(ReportPrinter2.NEWLINE);      
      }
     }
	 else
	 {
	  buff.append(value);      	 
	 }
     return buff.toString();	
	}

	/**
	 * Expects text^^^amount^^^rest. A "-" right after the third caret marks a negative amount. The
	 * three characters after the fourth caret are skipped. An empty amount is spelled as zero
	 * rupees. For "Pay^^^500^^^ now" this gives "Pay Rs. (<words>)  now".
	 */
	private String formatAmountInWords(String value, String align,
			int[] idxArray, int j1) {
		String i2 = "";
		String k1 = "(";
		String l1 = "";
		StringBuffer amtField = new StringBuffer();

		String h = value.substring(0, idxArray[j1]);
		String k = "";
		if (value.charAt(idxArray[j1 + 2] + 1) == '-') {

			k = value.substring(idxArray[j1 + 2] + 2, idxArray[j1 + 3]);
			k1 = "-";
		} else {			
			k = value.substring(idxArray[j1 + 2] + 1, idxArray[j1 + 3]);
		}

		String l = value.substring(idxArray[j1 + 3] + 3, value.length());
		
		if(!k.trim().equals("")){
			
		    k1 = k1.concat(Utils.amountConvertToWords(k));
		}
		
		if (k1.trim().equals("") || k1.trim().equals("("))
			k1 = k1.concat("Zero Rupees And Zero Paise");
			
		k1 = k1.concat(")");

		if (align.equalsIgnoreCase("p")) {

			amtField.append(ReportPrinter2.NEWLINE + "              " + h
					+ " Rs. " + k1 + " " + l);

		} else {

			amtField.append(ReportPrinter2.NEWLINE + h + " Rs. " + k1 + " " + l);

		}
		return amtField.toString();
	}

	/**
	 * Expects text^^amount^^rest and prints the amount both as figures and in words. For
	 * "Fee^^250^^ due", with carets at 3, 4, 8 and 9, it gives "Fee Rs. 250 Rs. (<words>)  due".
	 */
	private String formatAmountWithRupees(String value, String align,
			int[] idxArray, int j1) {
		String i2 = "";

		StringBuffer amtField = new StringBuffer();

		String prefix = value.substring(0, idxArray[j1]);
		String amtValue = "";
		String amtInWords = "(";
		if (value.charAt(idxArray[j1 + 1] + 1) == '-') {

			amtValue = value.substring(idxArray[j1 + 1] + 2,
					idxArray[j1 + 2]);
			amtInWords = amtInWords + " -";
		} else {

			amtValue = value.substring(idxArray[j1 + 1] + 1, idxArray[j1 + 2]);
		}
		String spaceSingle = " ";
		String suffix = value.substring(idxArray[j1 + 2] + 2,
				value.length());
		
		if(!amtValue.trim().equals("")){
			  amtInWords = amtInWords.concat(Utils
						.amountConvertToWords(amtValue));				
			}	
		if (amtInWords.trim().equals("") || amtInWords.trim().equals("("))
			amtInWords = amtInWords.concat("Zero Rupees And Zero Paise");

		amtInWords = amtInWords.concat(")");

		if (align.equalsIgnoreCase("p")) {

			amtField.append(ReportPrinter2.NEWLINE + "              " + prefix
					+ " Rs. " + amtValue + " Rs. " + amtInWords + " "
					+ suffix);

		} else {

			amtField.append(ReportPrinter2.NEWLINE + prefix + " Rs. "
					+ amtValue + " Rs. " + amtInWords + " " + suffix);

		}
		return amtField.toString();
	}

	/**
	 * Expects text^amount^rest and forces two decimals when the amount has none or one: "12" gives
	 * "12.00", "12.5" gives "12.50", and "12.75" stays as it is.
	 */
	private String formatDecimalAmount(String value, String align,
			int[] idxArray, int j1) {
		String i2 = "";
		StringBuffer amtField = new StringBuffer();
		String amount = value.substring(idxArray[j1] + 1, idxArray[j1 + 1]);
		String prefix = value.substring(0, idxArray[j1]);
		String spaceSingle = " ";
		String suffix = value
				.substring(idxArray[j1 + 1] + 1, value.length());
		String a = "";
		int h2 = amount.indexOf(46);
		if (h2 >= 0) {
			a = amount.substring(h2 + 1);
			int sa_leng = a.length();
			if (sa_leng == 1) {
				a = amount;
				amount = amount + "0";
			}
		} else {
			amount = amount + ".00";
		}

		if (align.equalsIgnoreCase("p")) {

			amtField.append(ReportPrinter2.NEWLINE + "              " + prefix
					+ " " + amount + " " + suffix);

		} else {

			amtField.append(ReportPrinter2.NEWLINE + prefix + " " + amount
					+ " " + suffix);

		}
		return amtField.toString();
	}

	/**
	 * The caret positions are walked in pairs. A lone caret returns the value unchanged. Three
	 * adjacent carets select the words form, two adjacent carets the rupees form, and anything
	 * else the decimal form. The decimal branch does not break, so a later pair overwrites it:
	 * with "a^1^b^2^c", the second pair wins, and the prefix it keeps is "a^1^b", raw.
	 */
	private String formatAmountField(int lastIdx, int[] idxArray,
			String value, String align) {
		String i2 = "(";

		for (int j1 = 0; j1 < lastIdx; j1++, j1++) {

			if (lastIdx < j1 + 2) {
				if (j1 == 0) {
					i2 = value;
				}
				break;
			}
			if (lastIdx >= j1 + 4 && (idxArray[j1 + 1] == idxArray[j1 + 2] - 1)
					&& idxArray[j1] == idxArray[j1 + 1] - 1) {
				i2 = formatAmountInWords( value,
						align, idxArray, j1);

				j1++;
				j1++;
				j1++;
				break;
			}
			if (lastIdx >= j1 + 3 && idxArray[j1] == idxArray[j1 + 1] - 1) {
				i2 = formatAmountWithRupees( value, align,
						idxArray, j1);
				j1++;
				j1++;

				break;
			}
			i2 = formatDecimalAmount( value, align, idxArray, j1);

		}

		return i2;
	}

	private String formatCell( ReportParamInfo paramInfo,
			RowSet rs, String align, String value) throws SQLException {

		int len = 0;
		StringBuffer amtField = new StringBuffer();
		// With "p" alignment the value is indented by fourteen spaces on a new line. When the
		// format entries match the column count, an extra blank line is added first.
		if (align.equalsIgnoreCase("p")) {

			if (paramInfo.getReportFormatGen() != null) {
				if (paramInfo.getReportFormatGen().length == rs
						.getMetaData().getColumnCount()) {
					amtField.append(ReportPrinter2.NEWLINE);
					for (; len > 0; len--) {
						amtField.append(" ");
					}

				}
			}

			amtField.append(ReportPrinter2.NEWLINE + "              "
					+ value);
		} else {
			if (paramInfo.getReportFormatGen() != null) {

				if (paramInfo.getReportFormatGen().length == rs
						.getMetaData().getColumnCount()) {

					amtField.append(ReportPrinter2.NEWLINE + value);
				} else {
					// The trim here also strips any padding added earlier by Center alignment.
					amtField.append(ReportPrinter2.NEWLINE
							+ value.trim());
				}

			} else {
				amtField.append(ReportPrinter2.NEWLINE + value.trim());

			}
		}
		
		return amtField.toString();
	}

	/**
	 * Splits on "#" and replaces each segment that reads "currentdate" (any case) with the date
	 * plus three spaces. "Letter#CurrentDate" becomes "Letter" followed by the date; a title with
	 * no "#" is returned as is.
	 */
	public String replaceCurrentDate(String title,String currentDate) {
		
		StringBuffer titleBlock = new StringBuffer();
		String[] lines = title.split("#");
		if (lines.length > 1) {
			for (int i = 0; i < lines.length; i++) {

				if (lines[i].trim().equalsIgnoreCase("currentdate")) {

					titleBlock.append(currentDate + "   ");

				} else {

					titleBlock.append(lines[i]);
				}

			}
		} else {

			titleBlock.append(title);
		}
		return titleBlock.toString();
	}
	
	private int computeColumnWidth(RowSet rs, ReportParamInfo paramInfo)
			throws SQLException {
		int i = 0;
		int maxSize = 0;
		int j = 1;
		int a = rs.getMetaData().getColumnCount();
		int b = 0;
		
		if (paramInfo.getReportFormatGen() != null) {
			b = paramInfo.getReportFormatGen().length;
		}
		// Format entry j-1 is paired with metadata column j, for j from 1 to count. The
		// width is the widest single column, not the sum. With no columns it is 0.
		if (b == a) {

			for (; j <= b; j++) {
				
				int size = paramInfo.getReportFormatGen()[j - 1]
						.getReportColumnTextSize();
				
				String name = paramInfo.getReportFormatGen()[j - 1]
						.getReportColumnName();
				// A text size of zero in the format falls back to the column's display size,
				// widened to the column name's length if that is longer.
				if (size == 0) {
					size = rs.getMetaData().getColumnDisplaySize(j);
					if (size < name.length()) {
						size = name.length();
						
					}
				}
				
				i = i + size;
				if (maxSize < size) {
					maxSize = size;
										

				}
			}
		} else {

			for (; j <= a; j++) {
				String name1 = rs.getMetaData().getColumnName(j);
				int size1 = rs.getMetaData().getColumnDisplaySize(j);
				
				if (size1 < name1.length()) {
					size1 = name1.length();
				}

				i = i + size1;
				if (maxSize < size1) {
					maxSize = size1;

				}
			}
		}
		int columnSize = maxSize;
		// The copy count set on the base class is the chosen width plus 100.
		setCopyCount(columnSize + 100);
		return columnSize;
	}
	
}
