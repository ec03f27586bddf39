/*
 * Lays out database query results as a fixed-width text report, with subclasses supplying
 * printReport to write the rows. initFromResultSet reads the result-set metadata and the report
 * parameters, fills parallel per-column lists (titles, aligns, sizes, formats, margins) and adds
 * up lineWidth, and then builds the page header and footer text to that width. The title block and
 * the column-heading block are built on first request and cached in cachedTitle and cachedHeader,
 * so the column layout must be complete before either is asked for. Helper methods pad cells,
 * format amounts, track running sums, open the output writer and handle cancellation through the
 * stored ReportParamInfo.
 */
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

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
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

public abstract  class AbstractTextReport extends DMObject implements ReportPrinter2 {


    /**
     * These lists are parallel and indexed by column position. Each setColumnsFrom method appends
     * to them, so running either method twice would double the columns.
     */
    public ArrayList columnTitles;
    public ArrayList columnAligns;
    public ArrayList columnSizes;
    public ArrayList columnFormats;
    public ArrayList columnNames;
    public ArrayList leftMargins;
    public ArrayList rightMargins;
    public ArrayList countColumns;
    /**
     * Maps keyed by upper-case column name. They stay null until collectSumColumns sees "sum" in
     * its spec, and accumulateSums skips them while null.
     */
    public HashMap sumCurrentValues;
    public HashMap sumTotalValues;

    /**
     * The character width of one report line: each column's size plus its left and right margins,
     * plus one for each column when the grid flag is on. Header, title, footer and rule lines are
     * all padded or truncated to this width.
     */
    public int lineWidth;
    public int recordsPerPage;
    public int pageCount;
    public long lastUpdateTime;
    /**
     * The largest number of '#'-separated title lines found across all columns; it sets how many
     * heading rows buildReportBody emits.
     */
    public int titleLineCount;
    public String gridFlag;
    public String headerText;
    public String footerText;
    /**
     * Filled on first use by getTitle2 and by buildReportBody, then returned as is on later calls,
     * even if lineWidth or the params change.
     */
    public String cachedTitle;
    public String cachedHeader;
    public boolean grandTotalFlag;
    public boolean printTotalFlag;
    public boolean summaryFlag;
    public ReportFormatHandler formatHandler;
    public ReportContextHandler contextHandler;
    public ReportCombineTitle combineTitles[];
    /**
     * createWriter checks this value; 7 selects the PDF writer.
     */
    public int outputType;
    private int printOffset;
    private ReportParamInfo params;


    /**
     * Once set, this flag is only cleared through setCancelled(false); checkCancelled and
     * cancelIfMatches only ever set it.
     */
    public boolean cancelled = false;

    /**
     * The sum maps are not created here, so they remain null until collectSumColumns creates them.
     * recordsPerPage starts at 10 and stays there unless the report setup supplies a positive
     * value.
     */
    public AbstractTextReport() {

        columnAligns = new ArrayList();
        columnSizes = new ArrayList();
        columnTitles = new ArrayList();
        columnFormats = new ArrayList();
        columnNames = new ArrayList();
        leftMargins = new ArrayList();
        rightMargins = new ArrayList();
        countColumns = new ArrayList();
        recordsPerPage = 10;

    }

    /**
     * Columns come from reportFormats only when it has exactly one entry per result-set column;
     * otherwise sizes and aligns are guessed from the metadata. Header and footer are built after
     * the columns so that they use the final lineWidth. Sum columns are not set up here, so
     * collectSumColumns must be called separately.
     */
    public void initFromResultSet(ResultSetMetaData metaData, ReportFormatGen reportFormats[], ReportParamInfo params) throws SQLException {

        int columnCount = metaData.getColumnCount();

        collectColumnNames(metaData);
        setRecordsPerPage(params);
        grandTotalFlag = params.getReportSql().isReportGrandTotal();
        printTotalFlag = isPrintTotal(params);
        summaryFlag = hasSummary(params);

        gridFlag = params.getReportSql().getReportUsingGrid();

        if (reportFormats != null && columnCount == reportFormats.length) {
            setColumnsFromGens(reportFormats);
        } else {
            setColumnsFromMetaData(metaData);
        }

        headerText = buildHeader(params);
        footerText = buildPageFooter(params);
        setFormatHandler(new HashNewlineConverter());
        setContextHandler(new HashNewlineFormatter());

        combineTitles = params.getReportCombineTitle();

    }

    /**
     * Appends each column name upper-cased, in result-set order (1-based JDBC indexes), so that
     * names line up with the sum-map keys.
     */
    public void collectColumnNames(ResultSetMetaData metaData) throws SQLException {

        int columnCount = metaData.getColumnCount();

        for (int i = 1; i <= columnCount; i++) {
            String name = metaData.getColumnName(i).toUpperCase();
            columnNames.add(name);
        }

    }

    /**
     * Does nothing unless summary or print-total is on and the spec is non-blank. The sum maps are
     * created only when "sum" occurs anywhere in the spec, ignoring case. A spec such as
     * "sum(AMT),count(ID)#sum(BAL)" is split on '#' into "sum(AMT),count(ID)" and "sum(BAL)", and
     * each part is parsed in turn.
     */
    public void collectSumColumns(String sumPrintFlags, boolean summaryFlag, boolean printTotalFlag) {

        if (!(summaryFlag || printTotalFlag)) {
            return;
        }

        if (sumPrintFlags == null || sumPrintFlags.trim().length() == 0) {
            return;
        }

        if (sumPrintFlags.toLowerCase().indexOf("sum") > -1 ) {
            sumTotalValues = new HashMap();
            sumCurrentValues = new HashMap();
        }

        if (sumPrintFlags.indexOf("#") > -1 ) {

            String[] split  = sumPrintFlags.split("#");

            for (int i =0; i < split.length; i++) {
                parseAggregateSpec(split[i]);
            }

        } else {
            parseAggregateSpec(sumPrintFlags);
        }

    }

    /**
     * Each comma-separated piece that starts with "count" or "sum" (ignoring case) keeps the text
     * between the character right after the keyword and the last character. "count(ID)" gives "ID"
     * and "sum(AMT)" gives "AMT". Any other piece is ignored. Sum columns start at 0.0 in both the
     * current and total maps.
     */
    private void parseAggregateSpec(String sumPrintFlags) {

        String split[] = sumPrintFlags.split(",");

        for (int i = 0; i < split.length; i++) {

            String sub = split[i].trim();

            if (sub.toLowerCase().startsWith("count")) {

                String column = sub.substring("count".length() + 1, sub.length() - 1);
                countColumns.add(column.toUpperCase());

            } else if (sub.toLowerCase().startsWith("sum")) {

                String column = sub.substring("sum".length() + 1, sub.length() - 1);
                sumCurrentValues.put(column.toUpperCase(), new Double(0));
                sumTotalValues.put(column.toUpperCase(), new Double(0));

            }

        }
    }

    /**
     * Ends a group: for each summed column, the current value is added into the total and then
     * reset. For example, current 150 and total 300 become current 0 and total 450. Columns are
     * visited in columnNames order, and only those present in sumCurrentValues are touched.
     */
    public void accumulateSums() {

        for (int i = 0; i < columnNames.size(); i++) {

            String column = (String) columnNames.get(i);

            if (sumCurrentValues != null && sumCurrentValues.containsKey(column)) {

                double cur = ((Double) sumCurrentValues.get(column)).doubleValue();
                double total = ((Double) sumTotalValues.get(column)).doubleValue();

                sumCurrentValues.put(column, new Double(0));
                sumTotalValues.put(column, new Double(cur + total));

            }

        }
    }

    /**
     * The report-SQL value wins over the report-parameter value, and only a positive value is
     * used. If neither is positive, the previous value is kept (10 from the constructor).
     */
    public void setRecordsPerPage(ReportParamInfo params) {

        int branchParamPageRec = params.getReportParameters().getReportPerPageRecord();
        int reportSqlPageRec = params.getReportSql().getReportPerPageRecord();

        if (reportSqlPageRec > 0) {
            recordsPerPage = reportSqlPageRec;
        } else if (branchParamPageRec > 0) {
            recordsPerPage = branchParamPageRec;
        }

    }

    /**
     * A column name such as "Opening#Balance" gives a two-line title. Width per column is size
     * plus both margins, plus one when the grid is on. For example, size 10 with margins 1 and 1
     * under a grid adds 13 to lineWidth.
     */
    public void setColumnsFromGens(ReportFormatGen[] gens) {

        if (gens == null) {
            return;
        }

        for (int i = 0; i < gens.length; i++) {

            String[] titleLines = {};

            if (gens[i].getReportColumnName() != null && gens[i].getReportColumnName().length() != 0) {
                // Titles are stored as String[] here, and buildReportBody relies on that to lay
                // them out over several heading rows.
                titleLines = localizeLabels(gens[i].getReportColumnName().split("#"));

            }

            if (this.titleLineCount < titleLines.length) {
                this.titleLineCount = titleLines.length;
            }

            columnTitles.add(titleLines);

            columnAligns.add(gens[i].getReportColumnAlign());
            columnSizes.add(new Integer(gens[i].getReportColumnTextSize()));
            lineWidth += gens[i].getReportColumnTextSize();
            columnFormats.add(gens[i].getReportColumnFormat());
            int leftMargin = gens[i].getReportLeftMargin();
            int rightMargin = gens[i].getReportRightMargin();
            leftMargins.add(new Integer(leftMargin));
            rightMargins.add(new Integer(rightMargin));
            lineWidth = lineWidth + leftMargin + rightMargin;

            if (isFlagOn(this.gridFlag)) {
                lineWidth++;
            }
        }
    }

    /**
     * Fallback layout when no matching format rows exist. Titles are stored as plain Strings, so
     * titleLineCount stays at 0 and buildReportBody prints them on a single row. Every column gets
     * margins of 1 and 1.
     */
    public void setColumnsFromMetaData(ResultSetMetaData metaData) throws SQLException {


        int leftPadding = 1;
        int rightPadding = 1;

        int columnCount = metaData.getColumnCount();

        for (int i = 1; i <= columnCount; i++) {

            String columnTitle = localizeLabel(metaData.getColumnName(i).toUpperCase());
            columnTitles.add(columnTitle);

            int columnSize = metaData.getColumnDisplaySize(i);
            String columnFormat = "varchar";
            String columnAlign = "left";


            // The keyword checks below run on the localized, trimmed, lower-cased title, and the
            // first match wins. For example, "ACCOUNT_NAME" becomes 20 wide and left-aligned,
            // "LAST_UPDATE" contains "date" and becomes a 12-wide date column, and "CLOSING_BAL"
            // becomes a 12-wide right-aligned float column. Other names keep the display size from
            // the database.
            columnTitle = columnTitle.trim().toLowerCase();

            if (columnTitle.indexOf("name") > -1 || columnTitle.indexOf("description") > -1 || columnTitle.indexOf("particular") > -1) {
                columnSize = 20;
                columnFormat = "varchar";
                columnAlign = "left";
            } else if (columnTitle.indexOf("date") > -1) {
                columnSize = 12;
                columnFormat = "date";
                columnAlign = "left";
            } else if (columnTitle.indexOf("amt") > -1 || columnTitle.indexOf("amount") > -1 || columnTitle.indexOf("bal") > -1 || columnTitle.indexOf("balance") > -1) {
                columnSize = 12;
                columnFormat = "float";
                columnAlign = "right";
            } else if (columnTitle.indexOf("bal") > -1 || columnTitle.indexOf("balance") > -1) {
                columnSize = 12;
                columnFormat = "float";
                columnAlign = "right";
            }


            // A column is never narrower than its title, so the heading is not cut by padCell.
            if (columnSize < columnTitle.length()) {
                columnSize = columnTitle.length();
            }

            columnAligns.add(columnAlign);
            columnSizes.add(new Integer(columnSize));
            columnFormats.add(columnFormat);

            leftMargins.add(new Integer(leftPadding));
            rightMargins.add(new Integer(rightPadding));

            lineWidth = lineWidth + leftPadding + columnSize + rightPadding;

            if (isFlagOn(this.gridFlag)) {
                lineWidth++;
            }

        }
    }

    /**
     * Ceiling division, except that any count up to one page (including 0) gives 1. With 10 per
     * page, 25 records give 2 full pages plus a remainder of 5, so 3 pages, while exactly 20 give
     * 2.
     */
    public void computePageCount(int recCount) {

        int rec = 0;

        if (recCount > recordsPerPage) {
            rec = recCount % recordsPerPage;
            pageCount = recCount / recordsPerPage;
        } else {
            pageCount = 1;
        }

        if (rec > 0) {
            pageCount = pageCount + 1;
        }

    }

    /**
     * Returns an empty string when params is null. The branch's current date is formatted with the
     * report's date format for use on the third header line.
     */
    public String buildHeader(ReportParamInfo params) {

        String headerText = "";

        if (params != null) {
            String currDate = DateUtil.formatDate(params.getBranchCurrDate(), params.getDateFormat());

            headerText = formatHeaderLine(params.getReportParameters().getReportHeader1(),
                    params.getReportParameters().getReportHeader2(),
                    params.getReportParameters().getReportHeader3(),
                    params.getUserCode(),
                    currDate);
        }
        return headerText;
    }

    private String formatHeaderLine(String header1, String header2, String header3, String userId, String currentDate) {

        StringBuffer headerText = new StringBuffer();
        String line1 = padOrTruncate(header1, lineWidth);
        String line2 = padOrTruncate(header2, lineWidth);
        String userLine = new StringBuffer().append(TextUtil.getLocalizedLabel("userid")).append(" : ").append(userId).toString();

        if (header3 != null) {
            String reportLocale = Env.getLocale().toString();
            if (AppParams.getBankParam(Env.getBank().toString()).isI18N() && reportLocale != null && !reportLocale.equalsIgnoreCase("en_US")) {
                header3 = new StringBuffer().append(header3).append(currentDate).toString();
            } else {
                if (header3.trim().toLowerCase().indexOf("date") > -1) {
                    header3 = new StringBuffer().append(header3).append(currentDate).toString();
                }
            }
        } else {
            header3 = "";
        }

        int len = lineWidth - (header3.length() + userLine.length());

        String line3 = new StringBuffer().append(header3).append(spaces(len)).append(userLine).toString();

        headerText.append(new StringBuffer().append(line1).append(ReportPrinter2.NEWLINE).append(line2).append(ReportPrinter2.NEWLINE).append(ReportPrinter2.NEWLINE).append(line3).append(ReportPrinter2.NEWLINE).toString());

        return headerText.toString();

    }

    /**
     * Builds "time : <clock>" on the left and "page : n / pageCount" on the right, followed by a
     * blank line. pageCount must already be set by computePageCount. When the two parts fill or
     * exceed lineWidth (len of 0 or less), they are joined with no gap.
     */
    public String buildPageLine(long pageNo) {

        StringBuffer text = new StringBuffer();

        String pageNoLabel = new StringBuffer().append(TextUtil.getLocalizedLabel("page")).append(" : ").append(pageNo).append(" / ").append(pageCount).toString();
        String timeLabel = new StringBuffer().append(TextUtil.getLocalizedLabel("time")).append(" : ").toString();
        Date date = DateUtil.getSysDate();
        String timeText = new StringBuffer().append(timeLabel).append(DateUtil.formatDate(date, " hh:mm:ss aaa")).toString();

        int len = lineWidth - (pageNoLabel.length() + timeText.length());

        if (len > 0) {
            text.append(new StringBuffer().append(timeText).append(spaces(len)).append(pageNoLabel).append(ReportPrinter2.NEWLINE).append(ReportPrinter2.NEWLINE).toString());
        } else {
            text.append(new StringBuffer().append(timeText).append(pageNoLabel).append(ReportPrinter2.NEWLINE).append(ReportPrinter2.NEWLINE).toString());
        }

        return text.toString();

    }

    /**
     * Splits on '#', replaces every token that reads "currentdate" (trimmed, ignoring case) with a
     * space plus the date, and drops the '#' marks. For example, "Balance as on#CurrentDate" gives
     * "Balance as on <date>". A title with no '#' is kept unchanged, keyword included.
     */
    private String formatSingleTitle(String line, String date) {

        StringBuffer title = new StringBuffer();
        String tokens[] = line.split("#");

        if (tokens.length > 1) {
            for (int j = 0; j < tokens.length; j++) {
                if (tokens[j].trim().equalsIgnoreCase("currentdate")) {
                    title.append(new StringBuffer().append(" ").append(date).toString());
                } else {
                    title.append(tokens[j]);
                }
            }

        } else {
            title.append(line);
        }

        return new StringBuffer().append(padOrTruncate(title.toString(), lineWidth)).append(ReportPrinter2.NEWLINE).toString();
    }

    public String buildTitle(ReportParamInfo params) {
        return getTitle2(params, lineWidth);
    }

    /**
     * The lineWidth argument shadows the field but is only used on the first call, because later
     * calls return cachedTitle. Result: the title line, then zero or more parameter lines, then a
     * blank line.
     */
    public String getTitle2(ReportParamInfo params, int lineWidth) {

        String title = "";

        if (cachedTitle != null) {
            title = cachedTitle;
        } else {

            String titleLine = buildTitleText(params, lineWidth);
            String inParamLine = buildInParamsLine(params, lineWidth);

            cachedTitle = new StringBuffer().append(titleLine).append(inParamLine).append(ReportPrinter2.NEWLINE).toString();

            title = cachedTitle;

        }

        return title;
    }

    private String buildTitleText(ReportParamInfo params, int lineWidth) {

        return formatTitleLine(params.getReportSql().getReportTitle(),
                params.getDateFormat(), params.getDayEndBeginFlag(), params.getNextWorkingDate(),
                DateUtil.formatDate(params.getBranchCurrDate(), params.getDateFormat()), lineWidth);
    }

    /**
     * The keyword is found in a lower-cased copy, so "CurrentDate" matches too. With day-end flag
     * "B", '#' becomes a space and the keyword is replaced by the next working date, in place at
     * the index found. With any other flag, the current-date form in formatSingleTitle is used. A
     * title without the keyword keeps only its text before the first '#', and a null title gives a
     * blank padded line.
     */
    private String formatTitleLine(String title, String datePattern, String dayEndBeginFlag, Date nextWorkingDate, String formattedCurrentDate, int lineWidth) {

        StringBuffer titleBuf = new StringBuffer();

        String key = "currentdate";

        if (title != null) {

            titleBuf.append(title.toLowerCase());
            int index = titleBuf.indexOf(key);

            if (index > -1) {

                if (dayEndBeginFlag != null && dayEndBeginFlag.equalsIgnoreCase("B")) {

                    String dateText = DateUtil.formatDate(nextWorkingDate, datePattern);
                    // Replacing '#' with ' ' keeps the string length, so the index found in the
                    // lower-cased copy still points at the keyword in this line.
                    String line = title.replaceAll("#", " ");

                    titleBuf.delete(0, titleBuf.length());
                    titleBuf.append(line);
                    titleBuf.replace(index, index + key.length(), dateText);

                } else {
                    return formatSingleTitle(title, formattedCurrentDate);
                }

            } else {
                titleBuf.delete(0, titleBuf.length());
                titleBuf.append(title.split("#")[0]);
            }
        }

        return new StringBuffer().append(padOrTruncate(titleBuf.toString(), lineWidth)).append(ReportPrinter2.NEWLINE).toString();

    }

    private String buildInParamsLine(ReportParamInfo params, int lineWidth) {

        return substituteParams(params.getReportSql().getReportTitle1(),
                params.getInParamsValues(),
                params.getReportSql().getReportInpParameter(), lineWidth);

    }

    /**
     * Each '#' segment is split on ','. In each piece, the first field name from paramFields found
     * in it (ignoring case) is replaced by the value at the same index in params, and parentheses
     * become spaces. For example, fields "BR,CCY" with values "001","USD" turn "Branch (BR)" into
     * "Branch  001 ". params needs an entry for every field name. Each segment gives one padded
     * line, and the lines are returned in order.
     */
    private String substituteParams(String text, String[] params, String paramFields, int lineWidth) {


        if (text == null || text.equals("") || params == null) {
            return "";
        }

        String paramValues[] = paramFields.split(",");
        String tokens[] = text.split("#");
        text = "";


        for (int i = 0; i < tokens.length; i++) {

            String line = "";
            String[] values = tokens[i].split(",");

            for (int j = 0; j < values.length; j++) {

                String val = "";

                for (int k = 0; k < paramValues.length; k++) {

                    // Only the first field name found in a piece is replaced, and the match
                    // ignores case while the text around it keeps its own case.
                    if (values[j].toLowerCase().indexOf(paramValues[k].toLowerCase()) > -1) {
                        StringBuffer buf = new StringBuffer(values[j]);
                        int ind = values[j].toLowerCase().indexOf(paramValues[k].toLowerCase());
                        values[j] = buf.replace(ind, ind + paramValues[k].length(), params[k]).toString();
                        break;
                    }
                }

                values[j] = values[j].replace('(', ' ');
                values[j] = values[j].replace(')', ' ');

                line = new StringBuffer().append(line).append(values[j]).toString();
            }

            text = new StringBuffer().append(text).append(padOrTruncate(line, lineWidth)).append(ReportPrinter2.NEWLINE).toString();
        }

        return text;

    }

    /**
     * Builds the column-heading block once and then returns the cache. With sequential combine
     * titles it starts with an '=' rule, the group-title row and a dash rule; otherwise it starts
     * with a single '=' rule. It always ends with an '=' rule.
     */
    public String buildReportBody() {

        if (cachedHeader != null) {
            return cachedHeader;
        }

        StringBuffer header = new StringBuffer();

        if (this.combineTitles != null && isCombineTitleSequential(this.combineTitles)) {
            header.append(buildTopRule());
            header.append(new StringBuffer().append(buildDashes(lineWidth)).append(ReportPrinter2.NEWLINE).toString());
        } else {
            header.append(new StringBuffer().append(repeatChar(lineWidth, '=')).append(ReportPrinter2.NEWLINE).toString());
        }

        // One string per heading row. Columns are processed left to right, and each adds its cell
        // to every row, so the rows grow in step.
        String[] headLines = new String[this.titleLineCount];

        for (int i = 0; i < headLines.length; i++) {
            headLines[i] = "";
        }

        for (int i = 0; i < columnTitles.size(); i++) {

            String cellText = "";
            String columnLine = "";
            int columnSize = ((Integer) columnSizes.get(i)).intValue();
            String columnAlign = (String) columnAligns.get(i);

            if (columnTitles.get(i) instanceof String[]) {

                String[] titleLines = (String[]) columnTitles.get(i);

                for (int j = 0; j < this.titleLineCount; j++) {

                    // Columns with fewer title lines than titleLineCount get blank cells of full
                    // width on the missing rows, which keeps later columns aligned.
                    if ((titleLines.length < j + 1 || titleLines[j] == null || titleLines[j].equals(""))) {
                        cellText = formatCellByGrid("", columnSize, columnAlign, false, this.gridFlag);
                    } else {
                        cellText = formatCellByGrid(titleLines[j], columnSize, columnAlign, false, this.gridFlag);
                    }
                    columnLine = buildColumnCell(i, cellText);
                    headLines[j] = new StringBuffer().append(headLines[j]).append(columnLine).toString();

                }

            } else {
                // Single-string titles (metadata layout) go straight into the header on one row.
                // headLines is then empty, so only a newline follows.
                header.append(buildColumnCell(i, formatCellByGrid((String) columnTitles.get(i), columnSize, columnAlign, false, this.gridFlag)));
            }

        }

        if (headLines != null && headLines.length > 0) {

            for (int i = 0; i < headLines.length; i++) {
                header.append(new StringBuffer().append(headLines[i]).append(ReportPrinter2.NEWLINE).toString());
            }

        } else {
            header.append(ReportPrinter2.NEWLINE);
        }

        header.append(new StringBuffer().append(repeatChar(lineWidth, '=')).append(ReportPrinter2.NEWLINE).toString());
        cachedHeader = header.toString();
        return cachedHeader;

    }

    /**
     * Truncation takes priority over alignment. "right" pads on the left, "left" pads on the
     * right, and any other value centers with midPad.
     */
    public String padCell(String text, int len, String align) {


        String temp;
        if (text.length() > len) {
            temp = text.substring(0, len);
        } else if (align.trim().equalsIgnoreCase("right")) {
            temp = TextUtil.leftPad(text, ' ', len);
        } else if (align.trim().equalsIgnoreCase("left")) {
            temp = TextUtil.rightPad(text, ' ', len);
        } else {
            temp = TextUtil.midPad(text, ' ', len);
        }

        return temp;

    }

    /**
     * A null value always prints as blank. "0" and "0.00" also print blank unless zeroSince is
     * true; other zero forms such as "0.000" are printed as given.
     */
    public String formatCell(String value, int len, String align, boolean zeroSince) {


        if (value == null || (value.equalsIgnoreCase("0.00") || value.equalsIgnoreCase("0")) && !zeroSince) {
            value = "";
        }

        return padCell(value, len, align);

    }

    public String formatCellByGrid(String value, int len, String align, boolean zeroSince, String gridFlag) {

        return formatCell(value, len, align, zeroSince);
    }

    public String buildColumnCell(int index, String value) {

        return wrapColumn(getColumnLeftMargin(index), value, getColumnRightMargin(index), this.gridFlag);

    }

    /**
     * Cell width is leftMargin + value + rightMargin, plus one for the '|' when the grid is on,
     * which matches how lineWidth was counted. A negative margin yields one space from spaces().
     */
    public String wrapColumn(int leftMargin, String value, int rightMargin, String gridFlag) {

        StringBuffer buf = new StringBuffer();
        buf.append(spaces(leftMargin));
        buf.append(value);
        buf.append(spaces(rightMargin));

        if (isFlagOn(gridFlag)) {
            buf.append("|");
        }

        return buf.toString();
    }

    public int getColumnLeftMargin(int index) {
        return ((Integer) leftMargins.get(index)).intValue();
    }

    public int getColumnRightMargin(int index) {
        return ((Integer) rightMargins.get(index)).intValue();
    }

    public String buildDashLine() {

        StringBuffer dashLine = new StringBuffer();

        for (int i = 0; i < lineWidth; i++) {
            dashLine.append("-");
        }

        return dashLine.toString();
    }

    public int getIntAt(ArrayList list, int index) {
        return ((Integer) list.get(index)).intValue();
    }

    /**
     * Returns a dash line of the given length plus a newline only when the flag is "B" (ignoring
     * case); otherwise it returns an empty string.
     */
    public String buildUnderline(String line, int len) {

        StringBuffer dashLine = new StringBuffer();

        if (line != null && line.equalsIgnoreCase("B")) {
            dashLine.append(new StringBuffer().append(buildDashes(len)).append(ReportPrinter2.NEWLINE).toString());
        }

        return dashLine.toString();
    }

    public String buildDashes(int len) {

        StringBuffer dashLine = new StringBuffer();

        for (int i = 0; i < len; i++) {
            dashLine.append("-");
        }

        return dashLine.toString();

    }

    public String repeatChar(int len, char ch) {

        StringBuffer temp = new StringBuffer();

        for (int i = 0; i < len; i++) {
            temp.append(ch);
        }

        return temp.toString();

    }

    public String buildPageFooter(ReportParamInfo params) {

        String footerText = "";

        if (params != null) {
            footerText = formatFooter(params.getReportSql().getReportPageFooter1(),
                    params.getReportSql().getReportPageFooter2(),
                    params.getReportSql().getReportPageFooter3());
        }

        return footerText;

    }

    /**
     * The prefix starts as two spaces and grows with footer1. footer2 is pushed right so that it
     * ends at lineWidth: with lineWidth 80, footer1 "Checked by" (prefix length 12) and footer2
     * "Approved by" (11), 57 spaces go between them. Each '~' part of footer3 goes on its own
     * line, indented by two spaces.
     */
    public String formatFooter(String footer1, String footer2, String footer3) {

        StringBuffer footer = new StringBuffer();
        String prefix = "  ";

        if (footer1 != null && !footer1.trim().equals("")) {
            prefix = new StringBuffer().append(prefix).append(footer1).toString();
            footer.append(prefix);
        }

        if (footer2 != null && !footer2.trim().equals("")) {
            int len = lineWidth - (prefix.length() + footer2.length());
            footer.append(new StringBuffer().append(spaces(len)).append(footer2).toString());
        }

        if (footer3 != null && !footer3.trim().equals("")) {

            String[]  lines = footer3.split("~");
            for (int i =0; i < lines.length; i++) {
                footer.append(new StringBuffer().append(ReportPrinter2.NEWLINE).append("  ").append(lines[i]).toString());
            }
        }

        footer.append(ReportPrinter2.NEWLINE);
        return footer.toString();

    }

    public abstract void printReport(RowSet rowSet, ReportParamInfo params);


    /**
     * A negative length gives one space rather than none, so adjacent texts that overflow the
     * width stay separated. Zero gives an empty string.
     */
    public String spaces(int len) {

        StringBuffer spaces = new StringBuffer();

        if (len < 0) {
            return " ";
        } else {
            for (int i = 0; i < len; i++) {
                spaces.append(" ");
            }
        }

        return spaces.toString();
    }

    /**
     * Stores params first, because formatDigits and the cancel checks read them back through
     * getParams. Output type 7 wraps a FileWriter (platform default encoding) in PdfPrintWriter;
     * any other type writes UTF-8. An IOException becomes a DMRuntimeException coded
     * "file.not.found". The caller must close the writer.
     */
    public PrintWriter createWriter(ReportParamInfo params) throws DMRuntimeException {

        PrintWriter out = null;
        setParams(params);

        String path = params.getServerPath();
        File file = new File(path);

        PrintWriter writer = null;

        try {

            if (this.outputType == 7) {
                FileWriter fos=new FileWriter(file);
                BufferedWriter bout = new BufferedWriter(fos);
                writer = new PdfPrintWriter(bout, this, params);
            } else {
                writer = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
            }

        } catch (IOException e) {
            throw new DMRuntimeException(new ExCode("file.not.found"), e);
        }

        return writer;
    }


    /**
     * Rounds the absolute value half-up through its decimal string form and marks negatives with "
     * Dr.". For example, -1234567.555 at scale 2 gives "1234567.56", which is then grouped and
     * suffixed. Zero skips grouping.
     */
    public String formatAmount(double amount, int scaleDigit) {

        String amtText = null;
        BigDecimal bdValue = null;
        String formattedBalance = null;
        bdValue = new BigDecimal(Double.toString(Math.abs(amount)));
        amtText = bdValue.setScale(scaleDigit, BigDecimal.ROUND_HALF_UP).toString();
        if (amount != 0.0)
            formattedBalance = formatDigits(amtText);
        else
            formattedBalance = amtText;

        if (amount < 0)
            formattedBalance = formattedBalance + " Dr.";

        return formattedBalance;

    }

    /**
     * Returns the text unchanged when the bank's digit format is null or "N". Otherwise the last
     * three integer digits stay as one group, and the digits before them are grouped by the size
     * returned by fetchCurrencyDigitFormat, using ','. With size 2, "1234567.56" splits into
     * "1234" and "567", giving "12,34,567.56". Requires params to have been set.
     */
    private String formatDigits(String amtText) {

        String text = "";
        DecimalFormat numFormat = null;
        String preText = null;
        String postText = null;
        String fancyDigitFormat = AppParams.getBankParam(getParams().getBankCode()).getDigitFormat();
        if (fancyDigitFormat == null || fancyDigitFormat.equalsIgnoreCase("N"))
            return amtText;

        String[] split = amtText.split("\\.");
        preText = split[0];
        postText = "";

        if (split.length > 1)
            postText = new StringBuffer().append(".").append(split[1]).toString();

        if (preText.length() > 3) {

            int digitFormat = this.fetchCurrencyDigitFormat(fancyDigitFormat);

            int lastInd = preText.length() - 3;

            String leftAmt = preText.substring(0, lastInd);
            String rightAmt = preText.substring(lastInd, preText.length());

            numFormat = (DecimalFormat) NumberFormat.getNumberInstance();
            numFormat.setGroupingSize(digitFormat);
            DecimalFormatSymbols ds = numFormat.getDecimalFormatSymbols();
            ds.setGroupingSeparator(',');
            numFormat.setDecimalFormatSymbols(ds);

            leftAmt = numFormat.format(new BigDecimal(leftAmt));

            text = new StringBuffer().append(leftAmt).append(",").append(rightAmt).append(postText).toString();

        } else {
            text = amtText;
        }
        return text;
    }


    /**
     * Negative values print as their magnitude followed by " Dr.", matching the form used by
     * formatAmount.
     */
    public String formatLong(long value) {

        String text = null;

        if (value < 0) {
            value = Math.abs(value);
            text = new StringBuffer().append("").append(value).toString();
            text = new StringBuffer().append(text).append(" Dr.").toString();
        } else {
            text = new StringBuffer().append("").append(value).toString();
        }

        return text;

    }

    /**
     * Text shorter than len is centered with midPad. Text of length len or more is cut to len
     * characters. A null line is treated as empty.
     */
    private String padOrTruncate(String line, int len) {

        if (line == null) {
            line = "";
        }

        String text;

        if (len > line.length()) {
            text = TextUtil.midPad(line, ' ', len);
        } else {
            text = line.substring(0, len);
        }

        return text;
    }

    public boolean isGridEnabled() {
        return isFlagOn(this.gridFlag);
    }

    /**
     * Both "Y" and "B" (ignoring case) count as on.
     */
    private boolean isFlagOn(String flag) {

        if (flag != null && (flag.equalsIgnoreCase("Y") || flag.equalsIgnoreCase("B"))) {
            return true;
        }

        return false;
    }

    /**
     * True only when the report SQL's print-total setting is "Y" after trimming (ignoring case).
     */
    public boolean isPrintTotal(ReportParamInfo params) {

        boolean printTotal = false;

        if (params != null && params.getReportSql().getReportPrintTotal() != null && params.getReportSql().getReportPrintTotal().trim().equalsIgnoreCase("Y")) {
            printTotal = true;
        }

        return printTotal;
    }

    /**
     * True when the report SQL has a non-blank summary parameter.
     */
    public boolean hasSummary(ReportParamInfo params) {

        boolean has = false;

        if (params != null && params.getReportSql().getReportSummaryParameter() != null && !params.getReportSql().getReportSummaryParameter().trim().equals("")) {
            has = true;
        }

        return has;
    }

    public void setFormatHandler(ReportFormatHandler handler) {
        formatHandler = handler;

    }

    public void setContextHandler(ReportContextHandler handler) {
        contextHandler = handler;

    }

    public String buildTopRule() {

        StringBuffer topRule = new StringBuffer();
        topRule.append(new StringBuffer().append(repeatChar(lineWidth, '=')).append(ReportPrinter2.NEWLINE).toString());
        topRule.append(buildCombineTitles());

        return topRule.toString();

    }

    /**
     * Gathers every serial number from all combine titles in order. It returns true only when
     * these are exactly 1, 2, … n for the n columns. For example, "1,2" and "3" over three columns
     * pass, but "1,3" and "2" fail. It also fails when every column name appears among the title
     * entries, or when any entry is non-numeric or otherwise throws.
     */
    public boolean isCombineTitleSequential(ReportCombineTitle[] titles) {

        ArrayList values = new ArrayList();

        String[] split = null;

        try{

            for (int i = 0; i < titles.length; i++) {

                split = titles[i].getReportComSerialNo().split(",");

                for (int j = 0; j < split.length; j++) {
                    values.add(new Integer(split[j].trim()));
                }

            }

            if (columnTitles.containsAll(columnNames)) {
                return false;
            }

            if (columnTitles.size() != values.size()) {
                return false;
            }

            for (int i = 0; i < columnTitles.size(); i++) {
                if (i + 1 != ((Integer) values.get(i)).intValue()) {
                    return false;
                }
            }

        }catch(Exception ex) {
            return false;
        }

        return true;
    }

    /**
     * Width spanned by a group of 1-based column numbers: each column's margins plus its size,
     * plus one '|' between columns when the grid is on, but not after the last one. With sizes 10
     * and 12, margins 1 and 1, and the grid on, "1,2" gives 12 + 1 + 14 = 27. A non-numeric entry
     * gives 0, and numbers beyond the list are skipped.
     */
    public int computeOffset(ArrayList sizes, String[] split) {

        int offset = 0;
        int colNumber = 0;

        for (int i = 0; i < split.length; i++) {

            colNumber = 0;

            try {
                colNumber = Integer.parseInt(split[i].trim());
            } catch (NumberFormatException ex) {
                return 0;
            }

            colNumber = colNumber - 1;

            if (sizes.size() > colNumber) {
                offset = offset + getColumnLeftMargin(colNumber) + getIntAt(sizes, colNumber) + getColumnRightMargin(colNumber);

                if (isGridEnabled() && i + 1 != split.length) {
                    offset++;
                }
            }
        }

        return offset;
    }

    /**
     * Only stores outputType, which createWriter reads.
     */
    public void setRowLimit(int outputType) {
        this.outputType = outputType;
    }

    public String getCachedTitle() {

        String title = "";
        if (cachedTitle == null) {
            title = "";
        } else {
            title = cachedTitle;
        }

        return title;
    }

    /**
     * One row of group titles. A multi-column group is centered over the width from computeOffset
     * and closed with '|' under the grid. A single column gets a blank cell of its own width, so
     * the row keeps the same widths as the data rows. A non-numeric single entry makes the whole
     * row an empty string, with no newline.
     */
    public String buildCombineTitles() {

        StringBuffer titles = new StringBuffer();

        String[] split = null;
        int colNumber = 0;
        String colTextLen = "";

        for (int i = 0; i < combineTitles.length; i++) {

            split = combineTitles[i].getReportComSerialNo().split(",");

            if (split.length > 1) {

                int offset = computeOffset(columnSizes, split);
                titles.append(padCell(combineTitles[i].getTitle(), offset, "mid"));

                if (isGridEnabled()) {
                    titles.append("|");
                }

            } else {

                colNumber = 0;
                colTextLen = "";

                try {
                    colNumber = Integer.parseInt(split[0].trim());
                } catch (NumberFormatException ex) {
                    return "";
                }

                colNumber = colNumber - 1;

                if (columnSizes.size() > colNumber) {
                    colTextLen = spaces(((Integer) columnSizes.get(colNumber)).intValue());
                }

                titles.append(buildColumnCell(colNumber, colTextLen));
            }
        }

        titles.append(ReportPrinter2.NEWLINE);
        return titles.toString();

    }

    /**
     * Null or empty text counts as 0. Other text that is not a number makes Double.parseDouble
     * throw NumberFormatException.
     */
    public double parseDoubleOrZero(String amt) {

        if (amt == null || amt.equals("")) {
            amt = String.valueOf(0);
        }

        return Double.parseDouble(amt);
    }

    /**
     * Changes the array in place and returns it. Labels are localized only when the bank is
     * internationalized and the locale is not en_US. The lookup key is trimmed, lower-cased text
     * with spaces turned into dots, so "Account No" looks up "account.no".
     */
    public String[] localizeLabels(String[] tokens) {

        String reportLocale = Env.getLocale().toString();

        if (AppParams.getBankParam(Env.getBank().toString()).isI18N() && reportLocale != null && !reportLocale.equalsIgnoreCase("en_US")) {

            for(int i=0; i < tokens.length; i++) {
                String key =  tokens[i].trim().replaceAll(" ", ".");
                tokens[i] = TextUtil.getLocalizedLabel(key.toLowerCase());
            }
        }

        return tokens;

    }
    
    public String localizeLabel(String token) {

        String reportLocale = Env.getLocale().toString();
        if (AppParams.getBankParam(Env.getBank().toString()).isI18N() && reportLocale != null && !reportLocale.equalsIgnoreCase("en_US")) {
            token = TextUtil.getLocalizedLabel(token.trim().replaceAll(" ", ".").toLowerCase());

        }

        return token;

    }

    /**
     * Always throws, so callers never continue past it. The SQL message is prefixed with an HTML
     * line break for display.
     */
    public void handleSqlException(SQLException ex) {
     throw new DMRuntimeException(new StringBuffer().append("SQLException <br>").append(ex.getMessage()).toString());
    }


    public ReportParamInfo getParams() {
        return params;
    }

    public void setParams(ReportParamInfo params) {
        this.params = params;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * Reads the cancel request from params each time. Once it sees a request, the flag stays true.
     * params must be set first.
     */
    public boolean checkCancelled() {

        if(params.isReportCancel())
            this.cancelled = true;

        return this.cancelled;
    }

    public void cancelIfMatches(String bankCode, String branchCode, String cancelkey, String userCode) {

        if(matchesCancelKey(bankCode, branchCode, cancelkey, userCode))
            setCancelled(true);
    }

    /**
     * All four values must match, ignoring case. The date slices take year, month and day from a
     * yyyy-MM-dd string form of the branch date.
     */
    private boolean matchesCancelKey(String bankCode, String branchCode, String cancelkey, String userCode) {

        String branchDate = params.getBranchCurrDate().toString();
        String bank_Code = params.getBankCode();
        String branch_code = params.getBranchCode();
        String user_code = params.getUserCode();
        // expected key: REP + bank + branch + report name + user + branch date as yyyyMMdd
        String expectedKey = new StringBuffer().append("REP").append(bank_Code).append(branch_code).append(params.getReportName().toUpperCase()).append(user_code).append(branchDate.substring(0, 4)).append(branchDate.substring(5, 7)).append(branchDate.substring(8, 10)).toString();

        if (!(bankCode.equalsIgnoreCase(bank_Code) && branchCode.equalsIgnoreCase(branch_code) && cancelkey.equalsIgnoreCase(expectedKey) && userCode.equalsIgnoreCase(user_code))) {
            return false;
        }

        return true;
    }

    public int loggerCategoryRequired() {

        return LOGGER_CAT_EXCEP;
    }

    public int getPrintOffset() {
        return printOffset;
    }

    public void setPrintOffset(int printOffset) {
        this.printOffset = printOffset;
    }

}
