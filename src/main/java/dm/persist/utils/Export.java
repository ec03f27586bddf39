/*
 * Builds a SQL export query and its print layout from one JDOM descriptor element. The constructor
 * reads the descriptor's attributes and child elements into select items, tables, where clauses,
 * header and footer summary fields, file-name rules, page setup and an optional stored procedure.
 * It also gathers the UIElement objects created for select items, clauses and procedure parameters
 * into one shared list. getQuery assembles the SELECT, FROM and WHERE text, wrapping each select
 * expression in SQL functions chosen per item and per dialect, and it refills the positional
 * parameter list that getParams returns; getProcedure does the same for a procedure call. Set the
 * dialect and date format before building either statement, and read getParams only after one of
 * them has run. Result rows are later laid out by line number through getResult and padded through
 * setSelectItemPadding and setExportSummaryField.
 */
package dm.persist.utils;

import dm.bean.utils.WhereCondition;
import dm.common.DMException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.common.DMInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.ejb.EJBException;

import org.jdom.Element;

/**
 * The structure (.xml) of the objects which make up this bean is
 * adopted from the SQL SELECT statement and some of its usual extensions.
 */
public class Export extends DMInfo {

    // data read from the descriptor objects
    private boolean line = false;
    /**
     * Table texts from the SelectFrom element, in document order, joined with commas by buildFrom.
     */
    private ArrayList tables;
    /**
     * ExportClause objects from the WhereCondition element; buildWhere makes the first the base
     * condition and joins the rest with AND or OR.
     */
    private ArrayList clauses;
    /**
     * One SelectItem per SelectItem element, in document order; buildLineMap and
     * setSelectItemPadding rely on index i here matching column i of a result row.
     */
    private ArrayList selectItems;
    /**
     * Filled by the constructor in the order select items, clauses, procedure parameters;
     * setUIElementForJoin replaces the whole list.
     */
    private ArrayList uiElements; // all UIElement objects for this query
    /**
     * Each entry is an ExportSummaryField array built from one Summary element under HeaderFooter;
     * stays null when that element is absent.
     */
    private ArrayList summaryFields;
    private boolean headerFooter;
    private boolean hasHeader;
    private boolean hasFooter;
    /**
     * Built from the SummaryField children of Header and Footer; null when the matching element is
     * missing.
     */
    private ExportSummaryField[] header, footer;
    /**
     * Filled only through setUIElement; the constructor never sets it, so it is null until a
     * caller does.
     */
    private UIElement[] uiElementArray; //all UIElement for Display
    private FileName[] fileNames;
    /**
     * Page setup numbers from PageSetup; each stays 0 when its attribute or the whole element is
     * absent.
     */
    private int noOfLinePerPage, noOfCharPerLine, noOfMiddleLines, startLine;
    /**
     * True exactly when the descriptor carries a joinType attribute, whatever its value.
     */
    private boolean join;
    private String joinType, titleKey, exportName, mode, format;
    /**
     * Chooses the MySQL spellings in the select list (CASE, SUBSTRING, CHAR_LENGTH, a user
     * variable for row numbers) and backslash escaping in quoted literals.
     */
    private boolean saveOnClient, isMySql;
    /**
     * Positional bind values, recreated by buildWhere or by collectProcedureParams; null until one
     * of them runs, so getParams needs getQuery or getProcedure first.
     */
    private ArrayList params;
    /**
     * Pattern handed to DateUtil.parseSqlDate; buildWhere sets it to dd-MMM-yyyy when still null,
     * and that value then stays for later calls.
     */
    private String dateFormat;
    private boolean hasProcedure;
    private boolean hasFileExtension;
    private ProcedureParam[] procedureParams;
    private String procedureName;
    /**
     * Starts true and is cleared only when the Procedure element has needDisplay set to no.
     */
    private boolean needDisplay = true;
    private FileExtension fileExtension;
    private String linkedFile;
    private boolean jointHolder;

    /**
     * The WhereCondition element is required; without it the constructor fails when reading its
     * Clause children.
     */
    private Element whereElement;

    /**
     * Counts select items that have no concat attribute, because SelectItem.setConcat increments
     * it for each of them.
     */
    private int numSelectColumns;

    private String ifscReqd;
    private String fromApbsReturn;
    private String ecsReturnType;

    /**
     * Returns the list object itself, so a caller's changes to it show up here.
     */
    public ArrayList getTotalUIElements() {

        return uiElements;
    }

    /**
     * Reading order matters: select items must exist before collectSelectUIElements runs, clauses
     * before collectClauseUIElements, and readProcedure appends its elements last. SelectList,
     * SelectFrom and WhereCondition are required children; a DMException from a clause with an
     * unknown CompareWith type stops construction.
     */
    public Export(Element element)
            throws DMException {
        // collect uiElements in a list so that it can be collectively converted to array
        uiElements = new ArrayList();

        if (element.getAttribute("mode") != null)
            mode = element.getAttributeValue("mode");

        if (element.getAttribute("titleKey") != null)
            titleKey = element.getAttributeValue("titleKey");

        if (element.getAttribute("name") != null)
            exportName = element.getAttributeValue("name");

        if (element.getAttribute("format") != null)
            format = element.getAttributeValue("format");

        if (element.getAttribute("isIfscReqd") != null)
            ifscReqd = element.getAttributeValue("isIfscReqd");

        if (element.getAttribute("fromApbsReturn") != null)
            fromApbsReturn = element.getAttributeValue("fromApbsReturn");

        // The join flag follows the presence of the attribute alone; an empty joinType still sets
        // it.
        if (element.getAttribute("joinType") != null) {
            joinType = element.getAttributeValue("joinType");
            join = true;
        }

        if (element.getAttribute("onClient") != null) {
            // Only Y, after trimming and ignoring case, gives true; any other value gives false.
            saveOnClient = element.getAttributeValue("onClient").trim().equalsIgnoreCase("Y");
        }

        if (element.getAttribute("isJointHolder") != null) {
            jointHolder = element.getAttributeValue("isJointHolder").trim().equalsIgnoreCase("Y");
        }

        if (element.getAttribute("linkedFile") != null)
            linkedFile = element.getAttributeValue("linkedFile");

        if (element.getAttribute("ecsReturnType") != null)
            ecsReturnType = element.getAttributeValue("ecsReturnType");

        // Collecting here, right after reading, puts select item elements at the front of
        // uiElements.
        readSelectItems(element.getChild("SelectList"));
        collectSelectUIElements();

        readTables(element.getChild("SelectFrom"));

        whereElement = element.getChild("WhereCondition");
        // Each Clause child becomes an ExportClause, whose constructor may already create a
        // UIElement for the clause.
        clauses = buildClauses(whereElement.getChildren("Clause"));
        collectClauseUIElements();

        // Both flags depend only on the element being present; a Header with no SummaryField
        // children gives an empty array, not null.
        if (element.getChild("Header") != null) {
            hasHeader = true;
            readHeader(element.getChild("Header").
                       getChildren("SummaryField"));
        }
        if (element.getChild("Footer") != null) {
            hasFooter = true;
            readFooter(element.getChild("Footer").
                       getChildren("SummaryField"));
        }
        if (element.getChild("FileName") != null) {
            Element child = element.getChild("FileName");
            // The FileExtension constructor checks isExtension again and sets hasFileExtension on
            // this object.
            if (child.getAttribute("isExtension") != null && child.getAttributeValue("isExtension").equalsIgnoreCase("Y")) {
                fileExtension = new FileExtension(child);
            }
            // A FileName element without DependsOn children leaves fileNames null.
            readFileNames(child.getChildren("DependsOn"));
        }

        // PageSetup and Procedure are optional; both readers return at once on a null element.
        readPageSetup(element.getChild("PageSetup"));
        readProcedure(element.getChild("Procedure"));
        if (element.getChild("HeaderFooter") != null) {
            headerFooter = true;
            readSummaries(element.getChild("HeaderFooter"));
        }
    }

    /**
     * Y in any case turns MySQL output on; null or any other text turns it off. Call this before
     * getQuery, since the flag is read while the text is built.
     */
    public void setIsMySql(String str) {
        if (str != null && str.equalsIgnoreCase("Y"))
            isMySql = true;
        else
            isMySql = false;
    }

    /**
     * Used by getProcedure and getQuery for parsing date values; a null here lets buildWhere fall
     * back to its default.
     */
    public void setDateFormat(String str) {
        dateFormat = str;
    }

    /**
     * Swaps in the caller's list as is; later additions by this object go into that list.
     */
    public void setUIElementForJoin(ArrayList elements) {

        uiElements = elements;

    }

    public UIElement[] getUIElements() {
        return uiElementArray;

    }

    /**
     * Copies the list into a new array in the same order; each element must be a UIElement or the
     * cast fails.
     */
    public void setUIElement(ArrayList elements) {
        uiElementArray = new UIElement[elements.size()];

        for (int i = 0; i < elements.size(); i++) {

            uiElementArray[i] = (UIElement)elements.get(i);

        }

    }

    public boolean hasJointHolder() {
        return jointHolder;
    }

    public boolean isSaveOnClient() {
        return saveOnClient;
    }

    public String getFormat() {
        return format;
    }

    public String getMode() {
        return mode;
    }

    public boolean hasHeader() {
        return hasHeader;
    }

    public boolean hasFooter() {
        return hasFooter;
    }

    public ExportSummaryField[] getHeader() {
        return header;
    }

    public void setHeader(ExportSummaryField[] field) {

        header = field;

    }

    public ExportSummaryField[] getFooter() {
        return footer;
    }

    public void setFooter(ExportSummaryField[] field) {

        footer = field;

    }

    public FileName[] getFileName() {
        return fileNames;
    }

    public int getNoOfLinePerPage() {
        return noOfLinePerPage;
    }

    public int getNoOfCharPerLine() {
        return noOfCharPerLine;
    }

    public int getNoOfMiddleLines() {
        return noOfMiddleLines;
    }

    public int getStartLine() {
        return startLine;
    }

    public String getJoinType() {

        return joinType;
    }

    public boolean isJoin() {
        return join;
    }

    public String getTitleKey() {
        return titleKey;
    }

    public String getExportName() {
        return exportName;
    }

    public ArrayList getSummaryFields() {

        return summaryFields;
    }

    public void setSummaryFields(ArrayList field) {
        summaryFields = field;

    }

    public boolean hasHeaderFooter() {
        return headerFooter;
    }

    public boolean isLine() {

        return line;
    }

    /**
     * Used to obtain the query parameters in sequence for setting
     * in the query statement.
     * @return Object[]
     * */

    public Object[] getParams() {
        // Returns a new array of the values collected by the last buildWhere or
        // collectProcedureParams call, in placeholder order.
        return params.toArray();
    }

    public FileExtension getFileExtension() {
        return fileExtension;
    }

    /**
     *
     * @return String
     */
    public String getQuery() {
        // The three parts are appended in this order; for example two plain items A and B over
        // table T give SELECT A, B FROM T followed by the where text. Building the where part also
        // resets params.
        StringBuffer query = new StringBuffer();

        query.append("SELECT ");

        query.append(buildSelectList());

        query.append(buildFrom());
        query.append(buildWhere());
        return query.toString();
    }

    public int getNumSelectColumns() {
        return numSelectColumns;
    }

    /**
     * Only the first ExportResultItem is laid out; an empty result gives an empty map.
     */
    public HashMap getResult(ArrayList result) {
        ArrayList res = new ArrayList();
        HashMap map = new HashMap();
        if (result.size() > 0) {
            res = ( (ExportResultItem)result.get(0)).getResultItem();
            map = buildLineMap(res);
        }

        return map;
    }

    public ArrayList getSpacings() {

        // One Integer per select item in order: the Line spacing attribute, 2 when Line has none,
        // 0 when the item has no Line element.
        ArrayList objList = new ArrayList();
        for (int i = 0; i < selectItems.size(); i++) {
            SelectItem selectItem = (SelectItem)selectItems.get(i);
            objList.add(new Integer(selectItem.getSpacing()));

        }
        return objList;
    }

    /**
     * Pads every field of every array in place, stores each array back at its index, and returns
     * the same list object.
     */
    public ArrayList setExportSummaryField(ArrayList values) {

        for (int i = 0; i < values.size(); i++) {
            ExportSummaryField[] summaryFields = (ExportSummaryField[])values.get(i);

            for (int j = 0; j < summaryFields.length; j++) {
                summaryFields[j].setValue(formatSummaryField(summaryFields[j]));
            }
            values.set(i, summaryFields);
        }
        return values;
    }

    /**
     * Returns its argument unchanged; no padding is applied on this path.
     */
    public ExportSummaryField[] setExportSummaryField(ExportSummaryField[] value) {

        return value;
    }

    /**
     * values is read in parallel with selectItems, so it must not hold more entries than there are
     * select items. Only String values with a padWidth are checked, and only those shorter than
     * the width after trimming are replaced. For example width 5, type left, char 0 and value "
     * 42" trim to 42 and become 00042.
     */
    public ArrayList setSelectItemPadding(ArrayList values) {
        for (int i = 0; i < values.size(); i++) {
            Object obj = values.get(i);
            SelectItem selectItem = (SelectItem)selectItems.get(i);
            if (obj instanceof String) {
                String s = ( (String)values.get(i)).trim();
                if (selectItem.padWidth != null) {
                    // A Padding element without a width leaves padWidth empty, and parseInt then
                    // throws NumberFormatException.
                    int width = Integer.parseInt(selectItem.padWidth);

                    if (s != null && s.length() < width) {
                        values.set(i, padItemValue(s, selectItem));
                    }
                }
            }

        }
        return values;
    }

    public boolean hasProcedure() {
        return hasProcedure;
    }

    public boolean hasFileExtension() {
        return hasFileExtension;
    }

    public boolean isNeedDisplay() {
        return needDisplay;
    }

    public String getProcedure() {
        // Builds a JDBC call escape with one placeholder per parameter; a procedure named P with
        // three parameters gives {call P(?,?,?)}, and with none gives {call P()}.
        StringBuffer query = new StringBuffer();
        query.append("{call ");
        String procedureWithPara = new StringBuffer().append(procedureName).
                append("(").toString();

        query.append(procedureWithPara);

        if (procedureParams.length > 0) {
            for (int i = 0; i < procedureParams.length; i++) {
                query.append("?");
                if (i < procedureParams.length - 1)
                    query.append(",");
            }
        }
        query.append(")}");
        // Rebuilds params from the procedure parameters, replacing any values left by an earlier
        // getQuery.
        collectProcedureParams();
        return query.toString();

    }

    /**
     * Fills params in procedure parameter order; a parameter without a UIElement contributes no
     * value.
     */
    private void collectProcedureParams() {

        if (procedureParams == null)
            return;
        params = new ArrayList();

        for (int i = 0; i < procedureParams.length; i++) {

            if (procedureParams[i].hasUIElement()) {

                UIElement element = procedureParams[i].getUIElement();

                // Types other than String are bound as is, except Date, which is parsed with
                // dateFormat. With type String or no type, a session key containing DATE in any
                // case is parsed as a date, and any other value is bound upper-cased.
                if ( (element.getDataType() != null)
                    && !element.getDataType().equalsIgnoreCase("String")) {

                    if (element.getDataType().equalsIgnoreCase("Date")) {
                        params.add(DateUtil.parseSqlDate(element.
                                getValue(), dateFormat));
                    } else
                        params.add(element.getValue());
                } else {

                    if (element.getSessionKey() != null
                        && element.getSessionKey().toUpperCase().indexOf(
                            "DATE") > -1)
                        params.add(DateUtil.parseSqlDate(element.
                                getValue(), dateFormat));
                    else
                        params.add(element.getValue().toUpperCase());
                }

            }

        }

    }

    /**
     * A null value falls back to the default value; a value already at or above the padding width
     * comes back unchanged. Otherwise the pad char is added one at a time, in front for type left
     * and behind for any other type. For example width 6, type left, char * and value 12 give
     * ****12.
     */
    private String formatSummaryField(ExportSummaryField field) {

        String value = field.getValue();
        if (value == null) {
            value = field.getDefaultValue();
        }
        if (value.length() >= field.getPaddingWidth()) {
            return value;
        }
        if (field.getPaddingWidth() > 0) {
            int tempWidth = field.getPaddingWidth() - value.length();
            for (int revI = 0; revI < tempWidth; revI++) {
                if (field.getPadType().trim().equalsIgnoreCase("left")) {
                    value = new StringBuffer().append(field.getPadChar()).
                            append(value).toString();

                } else {
                    value = new StringBuffer().append(value).
                            append(field.getPadChar()).toString();
                }

            }
        }

        return value;

    }

    /**
     * Same one-character-at-a-time padding as formatSummaryField, but for a select item; a width
     * of 0 or less, or a value already long enough, leaves it unchanged.
     */
    private String padItemValue(String value, SelectItem selectItem) {
        int w = Integer.parseInt(selectItem.padWidth);

        if (w > 0) {
            int tempWidth = w - value.length();

            for (int revI = 0; revI < tempWidth; revI++) {

                if (selectItem.padType.trim().equalsIgnoreCase("left")) {
                    value = new StringBuffer().append(selectItem.padChar).
                            append(value).toString();
                } else {
                    value = new StringBuffer().append(value).
                            append(selectItem.padChar).toString();
                }

            }
        }

        return value;
    }

    private HashMap buildLineMap(ArrayList input) {
        HashMap map = new HashMap();
        ArrayList linList = new ArrayList();
        SelectItem selectItem;
        String reval = "";
        if (input.size() > 0 && selectItems.size() > 0) {

            selectItem = (SelectItem)selectItems.get(0);
            int lineNo = selectItem.getLineNo();

            String firstValue = "";
            if (input.get(0) != null) {
                firstValue = (String)input.get(0);
            }

            reval = new StringBuffer().append(spaces(selectItem.getStartCol())).
                    append(firstValue).toString();

            linList.add(reval);

            for (int i = 1; i < input.size(); i++) {
                selectItem = (SelectItem)selectItems.get(i);
                if (lineNo == selectItem.getLineNo()) {
                    reval = "";
                    if (input.get(i) != null) {
                        reval = (String)input.get(i);

                    }

                    reval = new StringBuffer().append(spaces(selectItem.getStartCol())).
                            append(reval).toString();

                    linList.add(reval);
                } else {
                    map.put(new Integer(lineNo), linList);
                    linList = new ArrayList();

                    reval = "";
                    if (input.get(i) != null) {
                        reval = (String)input.get(i);
                    }

                    reval = new StringBuffer().append(spaces(selectItem.getStartCol())).
                            append(reval).toString();

                    linList.add(reval);
                }
                lineNo = selectItem.getLineNo();
            }
            map.put(new Integer(lineNo), linList);

        }
        return map;
    }

    /**
     * Returns sp spaces; zero or a negative count gives an empty string.
     */
    private String spaces(int sp) {
        String reval = "";

        for (int i = 0; i < sp; i++) {
            reval = new StringBuffer().append(reval).append(" ").toString();
        }
        return reval;
    }

    /**
     * This method is called from the getQuery() method. It builds the
     * select list.
     *
     * @return String
     */
    private String buildSelectList() {
        // Each item is wrapped in a fixed order: default, trim, rownum, round, replace, padding,
        // substring, then display format. So expression AMT with Trim Y and precision 2 becomes
        // ROUND(TRIM(AMT),2). The delimiter before an item is nothing for the first item, || for
        // concat true, + for concat plus, and a comma otherwise.
        SelectItem item;
        String result = "";
        int numberOfColumns = selectItems.size();

        String temp, delim = "", query;
        for (int i = 0; i < numberOfColumns; i++) {

            temp = "";
            delim = ", ";
            item = (SelectItem)selectItems.get(i);
            temp = item.expression.trim();
            // The user value stands in for the expression only when the trimmed expression text is
            // empty.
            if (temp != null && temp.equalsIgnoreCase("")) {
                temp = applyUIValue(temp, item);
            }
            if (i == 0) {
                delim = "";
            } else if (item.concat.equalsIgnoreCase("true")) {
                delim = " || ";
            } else if (item.concat.equalsIgnoreCase("plus")) {
                delim = " + ";
            }

            query = applyDefault(item, temp);
            query = applyTrim(item, query);
            query = applyRownum(item, query);
            query = applyRound(item, query);
            query = applyReplace(item, query);
            query = applyPadding(item, query);
            query = applySubstring(item, query);
            // applyDefault has already wrapped an item with a typed default in TO_CHAR.
            if (!hasTypedDefault(item)) {
                query = applyToChar(item, query);
            }

            result = new StringBuffer().append(result).append(delim).
                    append(query.trim()).toString();

        }
        return result;
    }

    /**
     * Acts only with a non-empty default. With a data type the value is first formatted through
     * applyToChar and then tested for NULL, using CASE for MySQL or DECODE with the default
     * quoted. Without a data type it becomes NVL with the quoted default, for example BAL with
     * default 0 gives NVL(BAL, '0').
     */
    private String applyDefault(SelectItem si, String input) {
        if ( (si.defaultValue != null) && !si.defaultValue.equals("")) {
            if ( (si.dataType != null) && !si.dataType.equals("")) {
                input = applyToChar(si, input);
                if (isMySql) {

                    input = new StringBuffer().append("CASE ").append(input).
                            append(" WHEN NULL THEN ").append(si.defaultValue).
                            append(" ELSE ").append(input).append(" END ").
                            toString();

                } else {
                    input = new StringBuffer().append(" DECODE(").append(input).
                            append(", ").append("NULL, ").append("'").
                            append(si.defaultValue).append("'").append(", ").
                            append(input).append(")").toString();

                }
            } else {
                input = new StringBuffer().append(" NVL(").append(input).
                        append(", ").append("'").append(si.defaultValue).
                        append("'").append(")").toString();

            }
        }

        return input;

    }

    /**
     * True when the item has both a default value and a data type, the case in which applyDefault
     * applies the display format itself.
     */
    private boolean hasTypedDefault(SelectItem si) {
        return (si.defaultValue != null) && !si.defaultValue.equals("")
                && (si.dataType != null) && !si.dataType.equals("");
    }

    /**
     * Acts only when numChars is set; with a start, B with start 1 and 10 characters gives
     * SUBSTR(B, 1, 10), and without a start the function gets two arguments. MySQL spells it
     * SUBSTRING.
     */
    private String applySubstring(SelectItem si, String input) {

        if ( (si.numChars != null) && !si.numChars.equals("")) {
            String sk = " SUBSTR(";
            if (isMySql) {
                sk = " SUBSTRING(";
            }
            if ( (si.start != null) && !si.start.equals("")) {
                input = new StringBuffer().append(sk).append(input).
                        append(", ").append(si.start).append(", ").
                        append(si.numChars).append(")").toString();

            } else {
                input = new StringBuffer().append(sk).append(input).
                        append(", ").append(si.numChars).append(")").toString();
            }

        }

        return input;
    }

    /**
     * With an empty expression the row number replaces the item outright. Otherwise the expression
     * is used as an offset; in the non-MySQL form expression 100 gives (100-1) + ROWNUM, so the
     * first row shows 100, the next 101.
     */
    private String applyRownum(SelectItem si, String input) {
        if (si.rownum) {
            if (isMySql) {
                if (si.expression == null || si.expression.equals("")) {
                    input = " @ROWNUM:=@ROWNUM +1 ";
                } else {
                    input = new StringBuffer().append("(").append(input).
                            append(" ) + @ROWNUM:=@ROWNUM +1").toString();
                }

            } else {
                if (si.expression == null || si.expression.equals("")) {
                    input = " ROWNUM ";
                } else {
                    input = new StringBuffer().append("(").append(input).
                            append("-1) + ROWNUM").toString();
                }
            }
        }
        return input;
    }

    /**
     * precision is 0 when no Round element was read, so 0 means no rounding and ROUND(x,0) cannot
     * be produced.
     */
    private String applyRound(SelectItem si, String input) {

        if (si.getPrecision() != 0) {

            input = new StringBuffer().append("ROUND(").append(input).
                    append(",").append(si.getPrecision()).append(")").
                    toString();

        }
        return input;
    }

    /**
     * Wraps the value in REPLACE with both texts placed inside single quotes; when withWhat is
     * null, every occurrence of what is replaced with an empty string.
     */
    private String applyReplace(SelectItem si, String input) {
        if ((si.getWhat() != null && !si.getWhat().trim().equals(""))) {
            if ( (si.getWithWhat() != null && !si.getWhat().trim().equals(""))) {

                input = new StringBuffer().append("REPLACE(").append(input).
                        append(",'").append(si.getWhat()).append("','").
                        append(si.getWithWhat()).append("')").toString();

            } else {
                input = new StringBuffer().append("REPLACE(").append(input).
                        append(",'").append(si.getWhat()).
                        append("','')").toString();
            }
        }
        return input;
    }

    /**
     * The Trim flag comes from a Trim element whose text is Y.
     */
    private String applyTrim(SelectItem item, String input) {

        if (item.trim) {

            input = new StringBuffer().append("TRIM(").append(input).
                    append(")").toString();

        }

        return input;
    }

    /**
     * Type left gives LPAD and type center nests both pads; any other non-empty type gives RPAD.
     * For center, width 10 and a 4-character value first left-pad to FLOOR((10+4)/2) = 7 and then
     * right-pad to 10, so 3 pad chars go on each side.
     */
    private String applyPadding(SelectItem si, String input) {
        if ( (si.padType != null) && !si.padType.equals("")) {
            if (si.padType.equalsIgnoreCase("left")) {

                input = new StringBuffer().append(" LPAD(").append(input).
                        append(", ").append(si.padWidth).append(", ").append(
                                "'").
                        append(si.padChar).append("'").append(")").toString();

            } else if (si.padType.equalsIgnoreCase("center")) {

                // The inner length function takes the unpadded value, so the expression text
                // appears twice in the centered form.
                String len = isMySql ? "CHAR_LENGTH(" : "LENGTH(";
                input = new StringBuffer().append("RPAD(LPAD(").append(input).
                        append(",FLOOR((").append(si.padWidth).append("+").
                        append(len).append(input).append("))/2),'").
                        append(si.padChar).append("'),").append(si.padWidth).
                        append(",'").append(si.padChar).append("')").toString();

            } else {

                input = new StringBuffer().append(" RPAD(").append(input).
                        append(", ").append(si.padWidth).append(", ").append(
                                "'").
                        append(si.padChar).append("'").append(")").toString();

            }
        }
        return input;
    }

    /**
     * Acts only with a non-empty display format; buildSelectList skips this call for items whose
     * typed default already applied it.
     */
    private String applyToChar(SelectItem si, String input) {
        if ( (si.displayFormat != null) && !si.displayFormat.equals("")) {
            input = new StringBuffer().append(" TO_CHAR( ").append(input).
                    append(", ").append("'").append(si.displayFormat).append("'").
                    append(")").toString();

        }
        return input;
    }

    /**
     * This method is called from the getQuery method. It builds the
     * FROM part of the query.
     *
     * @return String
     */
    private String buildFrom() {
        // Joins tables with commas after FROM; tables A and B give FROM A, B, and no tables leave
        // just FROM.
        String reval = " FROM ";
        int size = tables.size();
        for (int i = 0; i < size; i++) {
            if (i == size - 1) {
                reval = new StringBuffer().append(reval).append(tables.get(i)).
                        toString();

            } else {
                reval = new StringBuffer().append(reval).append(tables.get(i)).
                        append(", ").toString();

            }
        }
        return reval;
    }

    /**
     * This method is called from the getQuery() method. It builds the
     * where condition and collects the query parameters.
     *
     * @return String
     */
    private String buildWhere() {

        // This default is written into the field, so later procedure calls parse dates with it
        // too.
        if (dateFormat == null)
            dateFormat = "dd-MMM-yyyy";

        WhereCondition woc = null;
        int size = clauses.size();
        String reval = "";
        String qMark = "?";
        // Resetting here keeps repeated getQuery calls from piling up bind values.
        params = new ArrayList();
        for (int i = 0; i < size; i++) {
            ExportClause element = (ExportClause)clauses.get(i);
            String field = element.field;
            String compWithHow = element.compareHow;
            String compWith = "";

            if (element.hasUIElement()) {
                UIElement ui = element.getUIElement();

                if ( (ui.getDataType() != null)
                    && !ui.getDataType().equalsIgnoreCase("String")) {

                    if (ui.getDataType().equalsIgnoreCase("Date")) {
                        if ( (ui.getFormat() != null)
                            && !ui.getFormat().trim().equals("")) {

                            String format = ui.getFormat();
                            // Each run of one or more question marks in the element's format
                            // becomes a single placeholder, and the raw value is bound once per
                            // run without date parsing. For example a format holding one ? gives
                            // one placeholder and one bound value.
                            Pattern p = Pattern.compile("(\\?+)");
                            Matcher matcher = p.matcher(format);
                            StringBuffer result = new StringBuffer();

                            while (matcher.find()) {
                                matcher.appendReplacement(result, qMark);
                                params.add(ui.getValue());
                            }
                            matcher.appendTail(result);

                            compWith = result.toString();
                        } else {
                            // A date with no format is bound as a SQL date parsed with dateFormat.
                            compWith = qMark;
                            params.add(DateUtil.parseSqlDate(ui.
                                    getValue(), dateFormat));
                        }

                    } else {
                        compWith = qMark;
                        params.add(ui.getValue());
                    }
                } else {
                    // String or untyped inputs: a session key containing DATE is parsed as a date,
                    // and any other value is bound upper-cased.
                    compWith = qMark;
                    if (ui.getSessionKey() != null
                        && ui.getSessionKey().toUpperCase().indexOf("DATE") >
                        -1) {
                        params.add(DateUtil.parseSqlDate(ui.
                                getValue(), dateFormat));
                    } else
                        params.add(ui.getValue().toUpperCase());
                }

            } else {
                // Without a UIElement the CompareWith text goes into the condition as written,
                // with no bind value.
                compWith = element.value;

            }

            // The first clause's type is ignored. Later clauses join with AND when their type is
            // null or AND, and with OR when it is OR; a clause with any other type is not added.
            if (i == 0) {

                woc = new WhereCondition(field, parseCompareHow(compWithHow),
                                             compWith);

            } else if ( (element.type != null)
                       && !element.type.equalsIgnoreCase("AND")) {
                if ( (element.type != null)
                    && element.type.equalsIgnoreCase("OR")) {
                    woc.addOrClause(field, parseCompareHow(compWithHow), compWith);

                }
            } else {
                woc.addAndClause(field, parseCompareHow(compWithHow), compWith);

            }
        }

        // No clauses give an empty where part.
        if (woc == null)
            return "";
        else
            reval = woc.toString();
        return reval;

    }

    /**
     * Matching ignores case; null or empty text throws EJBException, and unrecognised text falls
     * back to IN.
     */
    private int parseCompareHow(String s) {

        if (s == null || s.equals(""))
            throw new EJBException("Unknown comparison string " + s);

        if (s.equalsIgnoreCase("IN"))
            return WhereCondition.COMPARE_IN;

        if (s.equalsIgnoreCase("IS"))
            return WhereCondition.COMPARE_IS;

        if (s.equalsIgnoreCase("="))
            return WhereCondition.COMPARE_EQUAL;

        if (s.equalsIgnoreCase("NOT IN"))
            return WhereCondition.COMPARE_NOT_IN;

        if (s.equalsIgnoreCase("<>") || s.equalsIgnoreCase("!="))
            return WhereCondition.COMPARE_NOT_EQUAL;

        if (s.equalsIgnoreCase("LIKE"))
            return WhereCondition.COMPARE_LIKE;

        if (s.equalsIgnoreCase(">") || s.equalsIgnoreCase("GREATER_THAN"))
            return WhereCondition.COMPARE_GREATER_THAN;

        if (s.equalsIgnoreCase("<") || s.equalsIgnoreCase("LESS_THAN"))
            return WhereCondition.COMPARE_LESS_THAN;

        if (s.equalsIgnoreCase("<=") || s.equalsIgnoreCase("LESS_EQUAL"))
            return WhereCondition.COMPARE_LESS_THAN_EQUAL_TO;

        if (s.equalsIgnoreCase(">=") || s.equalsIgnoreCase("GREATER_EQUAL"))
            return WhereCondition.COMPARE_GREATER_THAN_EQUAL_TO;

        return WhereCondition.COMPARE_IN;
    }

    /**
     * Table text is taken exactly as written, without trimming.
     */
    private void readTables(Element root) {
        tables = new ArrayList();
        String temp;
        Element element;
        List list;
        list = root.getChildren("Table");
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            element = (Element)it.next();
            temp = element.getText();
            tables.add(temp);
        }
    }

    /**
     * Turns each Clause element into an ExportClause in order; an unknown CompareWith type throws
     * DMException out of here.
     */
    private ArrayList buildClauses(List list)
            throws DMException {
        ArrayList alone = new ArrayList();

        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Element element = (Element)iter.next();

            alone.add(new ExportClause(element));
        }

        return alone;
    }

    /**
     * Adds clause UIElements in clause order after those of the select items.
     */
    private void collectClauseUIElements() {
        for (Iterator it = clauses.iterator(); it.hasNext(); ) {
            ExportClause qcc = (ExportClause)it.next();
            UIElement comp = qcc.getUIElement();
            if (comp == null)
                continue;
            uiElements.add(comp);
        }
    }

    /**
     * Each SelectItem element's trimmed text becomes the expression, then attributes and child
     * elements fill in its options. setConcat also counts columns on this object.
     */
    private void readSelectItems(Element root) {
        selectItems = new ArrayList();
        Element element;
        String temp = "";
        List list = root.getChildren("SelectItem");
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            element = (Element)it.next();
            temp = element.getText().trim();
            SelectItem si = new SelectItem(temp);
            si.setDisplayFormat(element.getAttributeValue("displayFormat"));
            si.setDefaultValue(element.getAttributeValue("defaultValue"));
            si.setDataType(element.getAttributeValue("datatype"));
            si.setConcat(element.getAttributeValue("concat"));
            si.readSubString(element.getChild("SubString"));
            si.readTrim(element.getChild("Trim"));
            si.readPadding(element.getChild("Padding"));
            si.readLine(element.getChild("Line"));
            si.readRound(element.getChild("Round"));
            si.readReplace(element.getChild("Replace"));
            si.readRownum(element.getChild("Rownum"));
            String compWith = "";

            // Only type UserInput creates a UIElement; any other type value is kept on no object
            // and the item is added plain.
            if (element.getAttributeValue("type") == null) {
                selectItems.add(si);
                continue;
            } else {
                String type = element.getAttributeValue("type");

                if ( (type != null) && (type.length() > 0)) {
                    if (type.equalsIgnoreCase("UserInput")) {
                        UIElement comp = new UIElement(element);
                        si.setUIElement(comp);
                    }
                }
                selectItems.add(si);

            }
        }
    }

    private void collectSelectUIElements() {
        for (Iterator it = selectItems.iterator(); it.hasNext(); ) {
            SelectItem qcc = (SelectItem)it.next();
            UIElement comp = qcc.getUIElement();
            if (comp == null)
                continue;
            uiElements.add(comp);
        }
    }

    /**
     * Each Summary element gives one array holding its SummaryField children in order.
     */
    private void readSummaries(Element root) {
        summaryFields = new ArrayList();
        Element element;
        List list = root.getChildren("Summary");

        for (Iterator it = list.iterator(); it.hasNext(); ) {
            element = (Element)it.next();

            List child = element.getChildren("SummaryField");
            ExportSummaryField[] sumFields = new ExportSummaryField[child.size()];
            int count = 0;

            for (Iterator i = child.iterator(); i.hasNext(); ) {
                Element e = (Element)i.next();

                sumFields[count] = new ExportSummaryField(e);
                count++;
            }
            summaryFields.add(sumFields);
        }
    }

    private void readHeader(List list) {
        header = readSummaryFields(list);
    }

    private void readFooter(List list) {
        footer = readSummaryFields(list);

    }

    /**
     * Returns an array the same length as the list, in list order; an empty list gives an empty
     * array.
     */
    private ExportSummaryField[] readSummaryFields(List list) {

        ExportSummaryField[] sumFields = new ExportSummaryField[list.size()];
        int count = 0;
        for (Iterator i = list.iterator(); i.hasNext(); ) {
            Element e = (Element)i.next();
            sumFields[count] = new ExportSummaryField(e);
            count++;
        }
        return sumFields;
    }

    private void readFileNames(List list) {
        // No DependsOn children leaves fileNames null rather than an empty array.
        if (list.size() <= 0)
            return;
        fileNames = new FileName[list.size()];
        Element element;
        int count = 0;
        for (Iterator i = list.iterator(); i.hasNext(); ) {

            element = (Element)i.next();

            fileNames[count] = new FileName(element);
            count++;
        }
    }

    /**
     * Each number is parsed with Integer.parseInt, so non-numeric text throws
     * NumberFormatException; absent attributes keep 0.
     */
    private void readPageSetup(Element ele) {
        if (ele == null)
            return;
        if (ele.getAttribute("noOfLinePerPage") != null) {
            noOfLinePerPage = Integer.parseInt(ele.
                                               getAttributeValue("noOfLinePerPage"));
        }

        if (ele.getAttribute("noOfCharPerLine") != null) {
            noOfCharPerLine = Integer.parseInt(ele.
                                               getAttributeValue("noOfCharPerLine"));
        }

        if (ele.getAttribute("noOfMiddleLines") != null) {
            noOfMiddleLines = Integer.parseInt(ele.
                                               getAttributeValue("noOfMiddleLines"));
        }

        if (ele.getAttribute("startLine") != null) {
            startLine = Integer.parseInt(ele.getAttributeValue("startLine"));
        }

    }

    /**
     * Presence of the element alone sets hasProcedure, even when the name attribute is missing.
     */
    private void readProcedure(Element ele) {
        if (ele == null) {
            return;
        }

        hasProcedure = true;
        procedureName = ele.getAttributeValue("name");
        readNeedDisplay(ele);
//read if Procedure has parameters
        List list = ele.getChildren("Parameter");

        // Sized to the Parameter count, so a procedure with no parameters gets an empty array and
        // getProcedure emits empty parentheses.
        procedureParams = new ProcedureParam[list.size()];
        int count = 0;
        for (Iterator i = list.iterator(); i.hasNext(); ) {
            Element e = (Element)i.next();
            String paraName = e.getText().trim();
            ProcedureParam proPara = new ProcedureParam(paraName);
            proPara.setParameters(e);
            String type;
            type = e.getAttributeValue("type");
            if ( (type != null) && (type.length() > 0)) {
                // Unlike select items, both UserInput and Session parameters get a UIElement, and
                // each is added to uiElements right away.
                if (type.equalsIgnoreCase("UserInput")
                    || type.equalsIgnoreCase("Session")) {
                    UIElement comp = new UIElement(e);

                    proPara.setUIElement(comp);

                    uiElements.add(comp);
                }
            }
            procedureParams[count] = proPara;

            count++;
        }

    }

    /**
     * For a Date input with a format, each run of question marks in the format is replaced by the
     * quoted value; quoteReplacement keeps $ and backslash in the value from being read as group
     * references. Any other input becomes the quoted value on its own. Items without a UIElement
     * return temp unchanged.
     */
    private String applyUIValue(String temp, SelectItem item) {

        if (item.hasUIElement()) {
            UIElement element = item.getUIElement();
            if (element.getDataType().equalsIgnoreCase("Date")
                && (element.getFormat() != null
                    && element.getFormat().trim().length() > 0)) {

                String format = element.getFormat();
                Pattern p = Pattern.compile("(\\?+)");
                Matcher matcher = p.matcher(format);
                StringBuffer result = new StringBuffer();

                while (matcher.find()) {
                    matcher.appendReplacement(result,
                                              Matcher.quoteReplacement(
                                              quoteLiteral(element.getValue())));
                }
                matcher.appendTail(result);

                temp = result.toString();
            } else {
                temp = quoteLiteral(element.getValue());
            }

        }
        ;
        return temp;

    }

    /**
     * Doubles single quotes, and under MySQL also doubles backslashes, then wraps the text in
     * quotes; O'Neil becomes 'O''Neil'. A null value turns into the text null inside quotes.
     */
    private String quoteLiteral(String value) {
        String s = String.valueOf(value);
        if (isMySql) {
            s = s.replace("\\", "\\\\");
        }
        s = s.replace("'", "''");
        return new StringBuffer().append("'").append(s).append("'").toString();
    }

    /**
     * Only the value no, in any case, clears needDisplay; a missing attribute leaves it true.
     */
    private void readNeedDisplay(Element ele) {
        if (ele.getAttribute("needDisplay") != null)

            if (ele.getAttribute("needDisplay") != null) {
                String display = ele.getAttributeValue("needDisplay");
                if (display != null && display.equalsIgnoreCase("no"))
                    needDisplay = false;
            }
    }

    public String getLinkedFile() {
        return linkedFile;
    }

    public void setLinkedFile(String string) {
        linkedFile = string;
    }

    public ProcedureParam[] getProcedureParam() {
        return procedureParams;
    }

    public void setProcedureParam(ProcedureParam[] param) {
        procedureParams = param;
    }

    public String getIfscReqd() {
        return ifscReqd;
    }

    public String getfromApbsReturn() {
        return fromApbsReturn;
    }

    public String getEcsReturnType() {
        return ecsReturnType;
    }

    /**
     * One item of the select list together with the SQL functions to wrap it in.
     */
    public class SelectItem extends DMInfo {

        /**
         * Set to an empty string when the defaultValue attribute is missing, so applyDefault tests
         * for empty text.
         */
        public String defaultValue;
        /**
         * start and numChars stay null without a SubString element and become empty text when it
         * lacks the attribute.
         */
        public String start;
        public String numChars;
        /**
         * The padding texts stay null without a Padding element and become empty text when it
         * lacks the attribute.
         */
        public String padType;
        public String padChar;
        public String padWidth;
        public String expression;
        public String displayFormat;
        public String dataType;
        /**
         * false when the attribute is missing; true and plus choose the delimiter in
         * buildSelectList.
         */
        public String concat;
        public int totalsLine;
        public int startLine;
        /**
         * lineNo and startCol drive buildLineMap's grouping and indentation, and both stay 0
         * without a Line element.
         */
        public int lineNo;
        public int startCol;
        public String align;
        public String displayName;
        /**
         * Defaults to 2 when a Line element has no spacing attribute, and stays 0 without a Line
         * element.
         */
        public int spacing;
        public int fieldId;
        private UIElement uiElement;
        public boolean trim;
        /**
         * 0 means no ROUND call is produced.
         */
        public int precision;
        public boolean rownum;
        public String what;
        public String withWhat;

        public SelectItem(String expression) {
            this.expression = expression;
        }

        public UIElement getUIElement() {
            return uiElement;
        }

        public void setUIElement(UIElement element) {
            uiElement = element;
        }

        public boolean hasUIElement() {
            return uiElement != null;
        }

        public void setFieldId(int id) {
            fieldId = id;
        }

        public int getFieldId() {
            return fieldId;
        }

        /**
         * Counting happens here, so three items where only the second has concat true give
         * numSelectColumns 2.
         */
        public void setConcat(String str) {
            if (str != null) {
                concat = str;
            } else {
                // an item not concatenated to the previous one is a column of its own
                concat = "false";
                Export.this.numSelectColumns++;
            }
        }

        public void setDefaultValue(String str) {
            if (str == null)
                defaultValue = "";
            else
                defaultValue = str;
        }

        public void setDataType(String str) {
            if (str == null)
                dataType = "";
            else
                dataType = str;
        }

        public void setDisplayFormat(String str) {
            if (str == null)
                displayFormat = "";
            else
                displayFormat = str;
        }

        public void readSubString(Element ele) {
            if (ele == null)
                return;
            start = ele.getAttributeValue("start");
            if (start == null)
                start = "";
            numChars = ele.getAttributeValue("numChars");
            if (numChars == null)
                numChars = "";
        }

        /**
         * Only trimmed text Y, in any case, sets the flag; an absent element leaves it false.
         */
        public void readTrim(Element ele) {
            if (ele == null)
                return;
            if (ele.getText() != null && ele.getText().trim().equalsIgnoreCase("Y"))
                trim = true;
        }

        public void readPadding(Element ele) {
            if (ele == null)
                return;
            padType = ele.getAttributeValue("type");
            if (padType == null)
                padType = "";
            padWidth = ele.getAttributeValue("width");
            if (padWidth == null)
                padWidth = "";
            padChar = ele.getAttributeValue("char");
            if (padChar == null)
                padChar = "";
        }

        /**
         * A num attribute also sets line on the enclosing Export, so isLine reports whether any
         * item has a line number. Numeric attributes are parsed with Integer.parseInt and throw
         * NumberFormatException on bad text.
         */
        public void readLine(Element ele) {
            if (ele == null)
                return;
            if (ele.getAttributeValue("num") != null) {
                lineNo = Integer.parseInt(ele.getAttributeValue("num"));
                Export.this.line = true;
            }
            if (ele.getAttributeValue("startLine") != null)
                startLine = Integer.parseInt(ele.getAttributeValue("startLine"));
            if (ele.getAttributeValue("DispalyName") != null)
                displayName = ele.getAttributeValue("DispalyName");
            if (ele.getAttributeValue("align") != null)
                align = ele.getAttributeValue("align");
            if (ele.getAttributeValue("startCol") != null)
                startCol = Integer.parseInt(ele.getAttributeValue("startCol"));
            if (ele.getAttributeValue("total") != null)
                totalsLine = Integer.parseInt(ele.getAttributeValue("total"));
            if (ele.getAttributeValue("spacing") != null)
                spacing = Integer.parseInt(ele.getAttributeValue("spacing"));
            else
                spacing = 2;
        }

        /**
         * A Round element must carry precision; a missing one makes parseInt throw
         * NumberFormatException.
         */
        public void readRound(Element ele) {
            if (ele == null)
                return;
            precision = Integer.parseInt(ele.getAttributeValue("precision"));
        }

        /**
         * Either text may stay null; applyReplace acts only when what has non-blank text.
         */
        public void readReplace(Element ele) {
            if (ele == null)
                return;
            what = ele.getAttributeValue("what");
            withWhat = ele.getAttributeValue("withWhat");
        }

        /**
         * Only trimmed text Y, in any case, turns on row numbering for this item.
         */
        public void readRownum(Element ele) {
            if (ele == null)
                return;
            if (ele.getText() != null && ele.getText().trim().equalsIgnoreCase("Y"))
                rownum = true;
        }

        public int getPrecision() {
            return precision;
        }

        public String getWhat() {
            return what;
        }

        public String getWithWhat() {
            return withWhat;
        }

        public int getSpacing() {
            return spacing;
        }

        public String getDisplayName() {
            return displayName;
        }

        public int getStartLine() {
            return startLine;
        }

        public int getLineNo() {
            return lineNo;
        }

        public int getStartCol() {
            return startCol;
        }

        public String getAlign() {
            return align;
        }

        public int getTotalsLine() {
            return totalsLine;
        }
    }

    /**
     * One parameter of the stored procedure call.
     */
    public class ProcedureParam extends DMInfo {

        public String type;
        public String paramType;
        public String parameter;
        public UIElement uiElement;

        public ProcedureParam(String parameter) {
            this.parameter = parameter;
        }

        /**
         * For session parameters paramType is overwritten with the parameter text itself, whatever
         * the paramType attribute said.
         */
        public void setParameters(Element ele) {
            if (ele.getAttributeValue("type") != null)
                type = ele.getAttributeValue("type");
            if (ele.getAttributeValue("paramType") != null)
                paramType = ele.getAttributeValue("paramType");
            if (type != null && type.equalsIgnoreCase("session"))
                paramType = parameter;
        }

        public void setUIElement(UIElement element) {
            uiElement = element;
        }

        public UIElement getUIElement() {
            return uiElement;
        }

        public boolean hasUIElement() {
            return uiElement != null;
        }
    }

    /**
     * Extension settings read from the FileName element.
     */
    public class FileExtension extends DMInfo {

        public String value_;
        public String sessionKey_;
        public int fieldID_;
        public int size_;

        /**
         * Fields are filled only when isExtension is Y, in which case hasFileExtension is set on
         * the enclosing Export. fieldId and size are parsed through Integer and throw
         * NumberFormatException on non-numeric text.
         */
        public FileExtension(Element ele) {
            if (ele.getAttribute("isExtension") != null
                && ele.getAttributeValue("isExtension").equalsIgnoreCase("Y")) {
                Export.this.hasFileExtension = true;
                if (ele.getAttribute("value") != null && ele.getAttributeValue("value") != null) {
                    value_ = ele.getAttributeValue("value");
                }
                if (ele.getAttribute("fieldId") != null && ele.getAttributeValue("fieldId") != null) {
                    String fieldId = ele.getAttributeValue("fieldId");
                    fieldID_ = new Integer(fieldId).intValue();
                }
                if (ele.getAttribute("size") != null && ele.getAttributeValue("size") != null) {
                    String size = ele.getAttributeValue("size");
                    size_ = new Integer(size).intValue();
                }
            }
        }

        public String getValue() {
            return value_;
        }

        public int getFieldID() {
            return fieldID_;
        }

        public String getSessionKey() {
            return sessionKey_;
        }

        public int getSize() {
            return size_;
        }
    }

    /**
     * One clause of the where condition.
     */
    public class ExportClause extends DMInfo {

        public String field, compareHow, value, type;
        private Element compareWithElement;
        private UIElement uiElement;


        public UIElement getUIElement() {
            return uiElement;
        }

        public boolean hasUIElement() {
            return uiElement != null;
        }

        /**
         * Field, CompareHow and CompareWith children are required, since each is read without a
         * null check. CompareWith decides whether the clause carries literal text or a UIElement.
         */
        public ExportClause(Element ele) throws DMException {
            if (ele.getAttributeValue("type") != null)
                type = ele.getAttributeValue("type");
            if (ele.getChild("Field").getTextTrim() != null)
                field = ele.getChild("Field").getTextTrim();
            if (ele.getChild("CompareHow").getTextTrim() != null)
                compareHow = ele.getChild("CompareHow").getTextTrim();
            compareWithElement = ele.getChild("CompareWith");
            readCompareWith();

        }

        public String getValue() {
            return value;
        }

        /**
         * No type attribute or type Field keeps the trimmed text as a literal value. Session and
         * UserInput build a UIElement instead, leaving value null. Any other type is logged and
         * throws DMException with the unknown.comparewith code.
         */
        private void readCompareWith() throws DMException {

            if (compareWithElement.getAttributeValue("type") == null) {
                value = compareWithElement.getTextTrim();
                return;
            } else {
                String type = compareWithElement.getAttributeValue("type");

                if (type.equalsIgnoreCase("Field"))
                    value = compareWithElement.getTextTrim();
                else if (type.equalsIgnoreCase("Session")) {

                    uiElement = new UIElement(compareWithElement);

                } else if (type.equalsIgnoreCase("UserInput")) {
                    uiElement = new UIElement(compareWithElement);
                } else {
                    logDebug("Type Is : " + type);
                    throw new DMException(new ExCode("unknown.comparewith"));
                }

            }

        }


    }
}
