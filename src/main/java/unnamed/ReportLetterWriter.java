/*
 * Prints one letter per result-set row: a title with its date token filled in, the row's selected
 * columns each on its own line, a dashed rule, and a footer that ends in a form feed. printReport
 * drives the flow. It sizes the letter from column metadata, rewinds the cursor, then builds,
 * prints and clears one buffer per row, checking for cancellation after each letter. buildRowLine
 * sends values that contain caret markers to the amount formatters, which write amounts as
 * figures, words or both. Other values go to formatTextColumn. computeColumnWidth also stores a
 * print offset on the report, which has to happen before the first print for writers that size
 * their page from it.
 */
package unnamed;

import dm.common.DateUtil;
import dm.common.TextUtil;
import dm.common.Utils;
import dm.persist.reports.ReportParamInfo;

import java.io.PrintWriter;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.sql.RowSet;

public class ReportLetterWriter extends AbstractTextReport {

	public void printReport(RowSet rsReport, ReportParamInfo paramInfo) {
		// initializing report output stream
		PrintWriter report = createWriter(paramInfo);
		// Reused for every row and emptied after each print, so each letter is printed as a single
		// string.
		StringBuffer sbLetter = new StringBuffer();

		try {
			if (rsReport != null) {
				ResultSetMetaData rsmd = rsReport.getMetaData();
				initFromResultSet(rsmd, paramInfo.getReportFormatGen(), paramInfo);

				// first() both tests for at least one row and moves the cursor, which is why
				// beforeFirst is called before the row loop.
				if (!rsReport.first()) {
					report.print("No Record");
					report.close();
				} else {
					String currDate = DateUtil.formatDate(paramInfo.getBranchCurrDate(), paramInfo.getDateFormat());
					String rHeader1 = paramInfo.getReportParameters().getReportHeader1();
					String rHeader2 = paramInfo.getReportParameters().getReportHeader2();
					String rHeader3 = paramInfo.getReportParameters().getReportHeader3();
					String pageCurDate = currDate;

					String headerPart = matchesCancelKey(rHeader1, rHeader2, rHeader3, pageCurDate);

					String rFooter1 = paramInfo.getReportSql().getReportPageFooter1();
					String rFooter2 = paramInfo.getReportSql().getReportPageFooter2();
					String rFooter3 = paramInfo.getReportSql().getReportPageFooter3();
					// Built once and reused for every letter. Its trailing form feed lets a writer
					// that breaks pages on form feeds start each letter on a new page.
					String pageFooter = formatFooter(rFooter1, rFooter2, rFooter3);

					// Runs before any row is printed, so the print offset it sets is in place when
					// the writer first outputs text.
					int columnWidth = computeColumnWidth(rsReport, paramInfo); // Report
																				// Information
																				// for
																				// letter
																				// width.
					rsReport.beforeFirst(); // resetting cursor

					while (rsReport.next()) {
						String timeStamp = getTimeStamp();

						String pageCurrDate = currDate;
						// For automatic reports run at day-end begin (flag "B"), the title shows
						// the next working date instead of the branch's current date.
						if (paramInfo.isAutoReports() && paramInfo.getDayEndBeginFlag() != null) {
							if (paramInfo.getDayEndBeginFlag().equalsIgnoreCase("B"))
								pageCurrDate = DateUtil.formatDate(paramInfo.getNextWorkingDate(),
										paramInfo.getDateFormat());
						}

						String tempTitle = replaceDateToken(paramInfo.getReportSql().getReportTitle(), pageCurrDate);

						// With a width of 40, a 12-character title is padded on both sides to 40
						// characters, and a 50-character title is cut to its first 40.
						if (tempTitle.length() < columnWidth)
							tempTitle = TextUtil.midPad(tempTitle, ' ', columnWidth);
						else
							tempTitle = tempTitle.substring(0, columnWidth);

						sbLetter.append(ReportPrinter2.NEWLINE + tempTitle + ReportPrinter2.NEWLINE);

						String rowLine = buildRowLine(paramInfo, rsReport, columnWidth);
						sbLetter.append(rowLine + ReportPrinter2.NEWLINE);

						// The rule is two characters wider than the column width.
						sbLetter.append(buildDashes(columnWidth + 2));
						sbLetter.append(ReportPrinter2.NEWLINE + pageFooter);
						sbLetter.append(ReportPrinter2.NEWLINE + ReportPrinter2.NEWLINE);

						report.print(sbLetter.toString());
						sbLetter.delete(0, sbLetter.length());

						// Cancellation is checked only after a letter is printed, so a cancelled
						// run never leaves a half-written letter.
						if (checkCancelled()) {
							logDebug("ReportLetter forcefully cancel");
							break;
						}
					}

					logDebug("ReportLetter Complete");
					report.close();

					// When the report is viewed as HTML the rowset stays open, presumably for
					// reuse, and is not closed here.
					if (!paramInfo.isViewReportInHTML())
						rsReport.close();
				}
			} else {
				report.print("No Record");
				report.close();
			}
		} catch (SQLException sqle) {
			// The writer is closed before the SQL error is handled, so output produced so far is
			// flushed.
			report.close();
			handleSqlException(sqle);
		}
	}

	public String formatFooter(String rFooter1, String rFooter2, String rFooter3) {
		StringBuffer sbPageFooter = new StringBuffer();

		String spaces = "  ";
		String tempSpace = "";
		int tempInt = 0;

		// Footer1 takes priority; footer2 is used only when footer1 is null or blank.
		if ((rFooter1 != null) && (!rFooter1.trim().equals(""))) {
			sbPageFooter.append(spaces + rFooter1);
		} else if ((rFooter2 != null) && (!rFooter2.trim().equals(""))) {
			// Footer2 is right-aligned to lineWidth. With lineWidth 80 and "Manager" (7
			// characters), 80 - (2 + 7) = 71 filler spaces.
			tempInt = lineWidth - (spaces.length() + rFooter2.length());
			tempSpace = spaces(tempInt);
			sbPageFooter.append(spaces + tempSpace + rFooter2);
		}

		if ((rFooter3 != null) && (!rFooter3.trim().equals(""))) {
			// Each "~"-separated part of footer3 goes on its own line, indented by two spaces.
			String lineParts[] = rFooter3.split("~");
			for (int i = 0; i < lineParts.length; i++) {
				sbPageFooter.append(ReportPrinter2.NEWLINE + spaces + lineParts[i]);
			}
		}

		sbPageFooter.append(ReportPrinter2.NEWLINE + "\f");

		return sbPageFooter.toString();
	}

	public String matchesCancelKey(String rHeader1, String rHeader2, String rHeader3, String currDate) {
		StringBuffer buffer = new StringBuffer();

		String tempCurrDate;
		// If header3 already mentions "date" in any case, it serves as the date label. Otherwise a
		// localized "current.date" label followed by "  : " is used.
		if ((rHeader3 != null) && (rHeader3.trim().toLowerCase().indexOf("date") > -1))
			tempCurrDate = rHeader3 + currDate;
		else
			tempCurrDate = TextUtil.getLocalizedLabel("current.date") + "  : " + currDate;

		// Produces header1 followed by ".,", then header2 and the date line, each on its own line.
		buffer.append(rHeader1 + ".," + ReportPrinter2.NEWLINE + rHeader2 + ReportPrinter2.NEWLINE + tempCurrDate);
		return buffer.toString();
	}

	public String getTimeStamp() {
		StringBuffer buffer = new StringBuffer();

		String tempTimeStamp = TextUtil.getLocalizedLabel("time") + "  : ";

		Date date = new Date();
		// The pattern has a leading space, so the result reads like the "time" label, then "  : ",
		// then " 14:05:09 PM".
		SimpleDateFormat sdf = new SimpleDateFormat(" HH:mm:ss aaa");
		tempTimeStamp += sdf.format(date);

		buffer.append(tempTimeStamp + ReportPrinter2.NEWLINE);
		return buffer.toString();
	}

	/**
	 * Only titles starting with "L" produce output. Each printed value starts on a new line, so
	 * the row becomes a vertical block of fields.
	 */
	private String buildRowLine(ReportParamInfo paramInfo, RowSet rs, int colWidth) throws SQLException {
		StringBuffer buffer = new StringBuffer();

		// A 1-based result-set index that moves together with the title index i, so a skipped
		// title also skips its column.
		int column = 1;

		for (int i = 0; i < columnTitles.size(); i++) {
			// A String[] entry advances both column and i once for each sub-title not starting
			// with "L". The column reached is then printed.
			if (columnTitles.get(i) instanceof String[]) {
				String temp[] = (String[]) columnTitles.get(i);
				for (int j = 0; j < temp.length; j++) {
					if (!temp[j].startsWith("L")) {
						column++;
						i++;
					}
				}
			} else if (!((String) columnTitles.get(i)).startsWith("L")) {
				// Skips a non-"L" title without printing it, keeping the column index aligned with
				// the titles.
				column++;
				continue;
			}

			String tempColumnValue = rs.getString(column);
			if (tempColumnValue == null)
				tempColumnValue = "";
			// The alignment is read with the same index i as the title, so columnAligns must be at
			// least as long as the titles reached.
			String tempAlign = (String) columnAligns.get(i);

			logDebug(tempColumnValue);

			if (!tempColumnValue.equals("")) {
				tempColumnValue = tempColumnValue.trim();

				if (tempColumnValue.indexOf("&nbsp;") >= 0)
					tempColumnValue = parseAggregateSpec(tempColumnValue);

				// Only the value "Center" pads here, and only when the value fits. Longer values
				// are left as they are.
				if (tempColumnValue.length() <= colWidth) { // prepend space
					// characters to the
					// text above
					if (tempAlign.equalsIgnoreCase("Center")) {
						tempColumnValue = TextUtil.midPad(tempColumnValue, ' ', colWidth);
					}
				}
			}

			if (!tempColumnValue.equals("")) {
				char[] arrDigit = new char[tempColumnValue.length()];
				char[] arrColChar = tempColumnValue.toCharArray();
				// One- or two-character values starting with a digit may stand for a count of
				// blank lines. See expandSpaces.
				if (tempColumnValue.length() <= 2 && Character.isDigit(arrColChar[0]))
					tempColumnValue = expandSpaces(tempColumnValue, arrColChar);

				boolean isWordAmountExists = false;
				int carretPositions[] = new int[tempColumnValue.length()];
				int tildePositions[] = new int[tempColumnValue.length()];

				int tildeCount = 0, carretCount = 0;
				int count1 = 0, count2 = 0;

				// Setting k to the match lets the loop increment move past it, so each caret is
				// recorded once, in increasing order.
				for (int k = 0; k < tempColumnValue.length(); k++) {
					int tempInt = tempColumnValue.indexOf('^', k);
					if (tempInt != -1) {
						carretPositions[carretCount++] = tempInt;

						k = tempInt;
						isWordAmountExists = true;
					}
				}

				for (int k = 0; k < tempColumnValue.length(); k++) {
					int tempInt = tempColumnValue.indexOf('~', k);
					if (tempInt != -1) {
						tildePositions[tildeCount++] = tempInt;

						k = tempInt;
					}
				}

				// Any caret sends the value to the amount formatters. Values without carets get
				// plain text layout.
				if (isWordAmountExists)
					tempColumnValue = formatAmountColumns(carretCount, carretPositions, tempColumnValue, tempAlign);
				else
					tempColumnValue = formatTextColumn(paramInfo, rs, tempAlign, tempColumnValue);
			}

			buffer.append(tempColumnValue);
			column++;
		}

		return buffer.toString();
	}

	private String parseAggregateSpec(String tempColumnValue) {
		String tempString = "";
		tempString = tempColumnValue.replaceAll("&nbsp;", " ");
		return tempString;
	}

	/**
	 * A value made only of digits becomes that many line breaks, so "3" becomes three NEWLINEs. A
	 * value like "2a" is returned unchanged.
	 */
	private String expandSpaces(String tempColumnValue, char[] arrColChar) {
		StringBuffer buffer = new StringBuffer();
		boolean isDigitOfSpaces = true;

		for (int i = 0; i < arrColChar.length; i++) {
			if (!Character.isDigit(arrColChar[i])) {
				isDigitOfSpaces = false;
				break;
			}
		}

		if (isDigitOfSpaces == true) {
			int noOfLines = new Integer(tempColumnValue).intValue();

			for (int i = 0; i < noOfLines; i++) {
				buffer.append(ReportPrinter2.NEWLINE);
			}
		} else
			buffer.append(tempColumnValue);

		return buffer.toString();
	}

	/**
	 * Handles "^^^amount^". The pre-increment of carCount makes carCount + 1 and carCount + 2
	 * address the third and fourth carets. Only the amount in words is printed, after " Rs. ", not
	 * the figure.
	 */
	private String formatWordsAmountLeft(String tempColumnValue, String tempAlign, int carretPositions[], int carCount) {
		String tempAmount = "", tempAmtInWords = "(", amountToRightOfWords = "";
		StringBuffer buffer = new StringBuffer();

		String beforeAmt = tempColumnValue.substring(0, carretPositions[carCount++]);
		char isNegativeAmt = tempColumnValue.charAt(carretPositions[carCount + 1] + 1);
		// A minus right after the third caret is left out of the amount and added before the words
		// instead.
		if (isNegativeAmt == '-') {
			tempAmount = tempColumnValue.substring(carretPositions[carCount + 1] + 2, carretPositions[carCount + 2]);
			tempAmtInWords = tempAmtInWords.concat("-");
		} else {
			tempAmount = tempColumnValue.substring(carretPositions[carCount + 1] + 1, carretPositions[carCount + 2]);
		}
		// The trailing text starts three characters past the fourth caret.
		amountToRightOfWords = tempColumnValue.substring(carretPositions[carCount + 2] + 3, tempColumnValue.length());

		if (!tempAmount.trim().equals(""))
			tempAmtInWords = tempAmtInWords.concat(Utils.amountConvertToWords(tempAmount));

		// A blank amount leaves only "(", which this check turns into "(Zero Rupees And Zero
		// Paise".
		if (tempAmtInWords.trim().equals("") || tempAmtInWords.trim().equals("("))
			tempAmtInWords = tempAmtInWords.concat("Zero Rupees And Zero Paise");

		tempAmtInWords = tempAmtInWords.concat(")");

		// Alignment "p" indents the whole line by 14 spaces, the same indent formatTextColumn
		// uses.
		if (tempAlign.equalsIgnoreCase("p")) {
			buffer.append(ReportPrinter2.NEWLINE + "              " + beforeAmt + " Rs. " + tempAmtInWords + " "
					+ amountToRightOfWords);
		} else
			buffer.append(ReportPrinter2.NEWLINE + beforeAmt + " Rs. " + tempAmtInWords + " " + amountToRightOfWords);

		return buffer.toString();
	}

	/**
	 * Handles "^^amount^" and prints both the figure and the words. For "Sum ^^250^ x", the carets
	 * are at 4, 5 and 9, giving "Sum ", the amount "250", and the trailing text "x" taken from two
	 * characters past the closing caret.
	 */
	private String formatWordsAmountRight(String tempColumnValue, String tempAlign, int carretPositions[], int carCount) {
		String tempAmount = "", tempAmtInWords = "";
		StringBuffer buffer = new StringBuffer();

		String beforeAmt = tempColumnValue.substring(0, carretPositions[carCount++]);

		tempAmtInWords = "(";
		char isNegativeAmt = tempColumnValue.charAt(carretPositions[carCount] + 1);
		if (isNegativeAmt == '-') {
			tempAmount = tempColumnValue.substring(carretPositions[carCount] + 2, carretPositions[carCount + 1]);
			// A negative amount shows as "( -" before the words, and the minus is left out of the
			// printed figure.
			tempAmtInWords = tempAmtInWords + " -";
		} else
			tempAmount = tempColumnValue.substring(carretPositions[carCount] + 1, carretPositions[carCount + 1]);

		String amountToRightOfWords = " ";
		amountToRightOfWords = tempColumnValue.substring(carretPositions[carCount + 1] + 2, tempColumnValue.length());

		if (!tempAmount.trim().equals(""))
			tempAmtInWords = tempAmtInWords.concat(Utils.amountConvertToWords(tempAmount));

		if (tempAmtInWords.trim().equals("") || tempAmtInWords.trim().equals("("))
			tempAmtInWords = tempAmtInWords.concat("Zero Rupees And Zero Paise");

		tempAmtInWords = tempAmtInWords.concat(")");

		if (tempAlign.equalsIgnoreCase("p"))
			buffer.append(ReportPrinter2.NEWLINE + "              " + beforeAmt + " Rs. " + tempAmount + " Rs. " + tempAmtInWords
					+ " " + amountToRightOfWords);
		else
			buffer.append(ReportPrinter2.NEWLINE + beforeAmt + " Rs. " + tempAmount + " Rs. " + tempAmtInWords + " " + amountToRightOfWords);

		return buffer.toString();
	}

	/**
	 * Handles "^amount^". For "Total ^1500^ due", the amount "1500" is printed as "1500.00"
	 * between "Total " and " due".
	 */
	private String formatNumericAmount(String tempColumnValue, String tempAlign, int carretPositions[], int carCount) {
		String tempAmount = "";
		StringBuffer buffer = new StringBuffer();

		tempAmount = tempColumnValue.substring(carretPositions[carCount] + 1, carretPositions[++carCount]);
		String beforeAmt = tempColumnValue.substring(0, carretPositions[--carCount]);
		String amountToRightOfWords = " ";
		amountToRightOfWords = tempColumnValue.substring(carretPositions[carCount + 1] + 1, tempColumnValue.length());

		int pos = -1;
		pos = tempAmount.indexOf('.');
		// Pads to two decimals: "12.5" becomes "12.50", and "1500" becomes "1500.00". Longer
		// fractions are kept as they are.
		if (pos >= 0) {
			if (tempAmount.substring(pos + 1).length() == 1)
				tempAmount += "0";
		} else
			tempAmount += ".00";

		if (tempAlign.equalsIgnoreCase("p"))
			buffer.append(ReportPrinter2.NEWLINE + "              " + beforeAmt + " " + tempAmount + " " + amountToRightOfWords);
		else
			buffer.append(ReportPrinter2.NEWLINE + beforeAmt + " " + tempAmount + " " + amountToRightOfWords);

		return buffer.toString();
	}

	/**
	 * Walks the caret positions in pairs and picks a formatter by how many carets are adjacent.
	 * Cases 1 and 2 stop the loop. Case 3 repeats for each later pair and rebuilds from the full
	 * value, so the last pair handled decides the result.
	 */
	private String formatAmountColumns(int caretCount, int carretPositions[], String tempColumnValue, String tempAlign) {
		String tempString = "(";

		for (int index = 0; index < caretCount; index++, index++) {
			// A single caret, with no pair to close it, returns the value unchanged.
			if (caretCount < index + 2) {
				if (index == 0)
					tempString = tempColumnValue;
				break;
			}
			// case 1 : Caret Position, Words and Amount exists
			if ((caretCount >= (index + 4))
					&& (carretPositions[index + 1] == (carretPositions[index + 2] - 1) && carretPositions[index] == (carretPositions[index + 1] - 1))) {
				// Three adjacent carets and at least four in total: the amount is printed in words
				// only.
				tempString = formatWordsAmountLeft(tempColumnValue, tempAlign, carretPositions, index);
				index++;
				index++;
				index++;
				break;
			} // end of case 1

			// case 2 : Caret Position and Words
			if ((caretCount >= index + 3) && carretPositions[index] == (carretPositions[index + 1] - 1)) {
				// Two adjacent carets and at least three in total: the figure is printed followed
				// by the words.
				tempString = formatWordsAmountRight(tempColumnValue, tempAlign, carretPositions, index);
				index++;
				index++;
				break;
			} // end of case 2

			// A plain caret pair: the figure is printed with two decimals.
			tempString = formatNumericAmount(tempColumnValue, tempAlign, carretPositions, index);
			// end of case 3
		}
		tempColumnValue = tempString;
		return tempColumnValue;
	}

	private String formatTextColumn(ReportParamInfo paramInfo, RowSet rs, String align, String tempColumnValue)
			throws SQLException {
		StringBuffer buffer = new StringBuffer();

		// Alignment "p" always prints the value indented by 14 spaces on a new line. When the
		// report format matches the result set, an extra blank line comes first.
		if (align.equalsIgnoreCase("p")) {
			if ((paramInfo.getReportFormatGen() != null)
					&& (paramInfo.getReportFormatGen().length == rs.getMetaData().getColumnCount())) {
				buffer.append(ReportPrinter2.NEWLINE);
				for (int index = 0; index > 0; index--)
					buffer.append(" ");
			}
			buffer.append(ReportPrinter2.NEWLINE + "              " + tempColumnValue);
		} else {
			// When the report format matches the result set column for column, padding added by
			// centering is kept. Otherwise the value is trimmed.
			if ((paramInfo.getReportFormatGen() != null)
					&& (paramInfo.getReportFormatGen().length == rs.getMetaData().getColumnCount())) {
				buffer.append(ReportPrinter2.NEWLINE + tempColumnValue);
			} else
				buffer.append(ReportPrinter2.NEWLINE + tempColumnValue.trim());
		}
		return buffer.toString();
	}

	public String replaceDateToken(String tempTitle, String currDate) {
		StringBuffer buffer = new StringBuffer();

		// For "Letter #currentdate# ref", the pieces are "Letter ", "currentdate" and " ref". The
		// result is "Letter ", then the date, three spaces, and " ref". Every "#" is dropped, and
		// a title without "#" is returned unchanged.
		String[] splitTitle = tempTitle.split("#");
		if (splitTitle.length > 1) {
			for (int i = 0; i < splitTitle.length; i++) {
				if (splitTitle[i].trim().equalsIgnoreCase("currentdate")) {
					buffer.append(currDate + "   ");
				} else
					buffer.append(splitTitle[i]);
			}
		} else
			buffer.append(tempTitle);
		return buffer.toString();
	}

	/*
	 * COMPUTATION FOR Width
	 */
	private int computeColumnWidth(RowSet rs, ReportParamInfo paramInfo) throws SQLException {
		// Returns the widest single column, not the sum. The report format's sizes are used when
		// it defines exactly as many columns as the result set; otherwise the metadata display
		// sizes are used. A width of zero, or a display size shorter than the column name, is
		// raised to the name's length.
		int width = 0;

		int widCtr = 0; // width counter
		int widMax = 0; // width maximum

		int ctr = 1;
		int maxCtr = rs.getMetaData().getColumnCount(); // loop maximum
		int gmaxCtr = 0; // GetformatMaximum

		if (paramInfo.getReportFormatGen() != null)
			gmaxCtr = paramInfo.getReportFormatGen().length;

		// When the format is null, gmaxCtr stays 0, so only a result set with no columns takes
		// this branch, and the width is then 0.
		if (gmaxCtr == maxCtr) {
			// gmaxCtr = Number of Report Columns defined in the report format
			for (ctr = 0; ctr < gmaxCtr; ctr++) {
				// get Width defined in the report format
				int tWidth = paramInfo.getReportFormatGen()[ctr].getReportColumnTextSize();
				String colName = paramInfo.getReportFormatGen()[ctr].getReportColumnName();

				// if Width is ZERO 0 Defined by user
				if (tWidth == 0) {
					// set default resultset metadat width from query
					// instead of 0
					tWidth = rs.getMetaData().getColumnDisplaySize(ctr + 1);
					// if resultset metadata width is smaller than
					// report column name , set as default report
					// column name
					if (tWidth < colName.length())
						tWidth = colName.length();
				}

				widCtr += tWidth;

				if (widMax < tWidth)
					widMax = tWidth;
			}
		} else {
			// gmaxCtr = Number of Columns Defined in Result Set
			while (ctr <= maxCtr) {
				// get Width Defined from result set metadata
				String colName = rs.getMetaData().getColumnName(ctr);
				int tWidth = rs.getMetaData().getColumnDisplaySize(ctr);

				// if resultset metadata width is smaller than report
				// column name , set as default report column name
				if (tWidth < colName.length())
					tWidth = colName.length();

				widCtr += tWidth;
				ctr++;

				if (widMax < tWidth)
					widMax = tWidth;
			}
		}

		// For column widths 10, 40 and 25 the width is 40, and the print offset becomes 40 + 100 =
		// 140.
		width = widMax;

		// dummy divider plus to enable pdf to consider last character
		setPrintOffset(width + 100);
		return width;
	}
}
