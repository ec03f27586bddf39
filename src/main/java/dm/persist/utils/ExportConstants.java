/*
 * Names the XML elements and attributes of an export definition, plus fixed values some of them
 * may take, as string constants. The JDOM-reading constructors of ExportSummaryField and FileName
 * look up attributes and child elements through these names, so each string must match the
 * definition exactly, including case. The prefix is only a hint. ExportSummaryField reads
 * ATTR_PARAM_LIST as a child element and FileName reads ELEM_DATATYPE as an attribute.
 */
package dm.persist.utils;

public class ExportConstants
{
     /**
      * XML names are case-sensitive, so changing any value here means changing every definition
      * that uses it.
      */
     public static final String ELEM_DM_EXPORT = "DatamateExports";
     public static final String ELEM_EXPORT = "Export";
	 public static final String ELEM_FILENAME = "FileName";
	 public static final String ELEM_DEPENDSON = "DependsOn";
	 public static final String ELEM_SELECTLIST = "SelectList";
	 public static final String ELEM_SELECTITEM = "SelectItem";
	 public static final String ELEM_DATATYPE = "DataType";
	 public static final String ELEM_MANDATORY = "Mandatory";
	 public static final String ELEM_NEGATIVEZEROALLOWED = "NegativeZeroAllowed";
	 public static final String ELEM_MAXLENGTH = "MaxLength";
	 public static final String ELEM_LABELKEY = "LabelKey";
	 public static final String ELEM_LOGICALNAME = "LogicalName";
	 /**
	  * Child element of a summary field whose type, width and char attributes control padding;
	  * width is parsed as an int.
	  */
	 public static final String ELEM_PADDING = "Padding";
	 public static final String ELEM_SUBSTRING = "SubString";
	 public static final String ELEM_TRIM = "Trim";
	 public static final String ELEM_ROUND = "Round";
	 public static final String ELEM_REPLACE = "Replace";
	 public static final String ELEM_SELECTFROM = "SelectFrom";
	 public static final String ELEM_TABLE = "Table";
	 public static final String ELEM_WHERECONDITION = "WhereCondition";
	 public static final String ELEM_CLAUSE = "Clause";
	 public static final String ELEM_FIELD = "Field";
	 public static final String ELEM_COMPAREHOW = "CompareHow";
	 public static final String ELEM_COMPAREWITH = "CompareWith";
	 public static final String ELEM_POPUP = "Popup";
	 public static final String ELEM_POPTYPE = "PopType";
	 public static final String ELEM_HEADER = "Header";
	 public static final String ELEM_SUMMARYFIELD = "SummaryField";
	 public static final String ELEM_FOOTER = "Footer";
	 public static final String ELEM_PAGESETUP = "PageSetup";
	 public static final String ELEM_LINE = "Line";
	 public static final String ELEM_ROWNUM = "Rownum";
	 public static final String ELEM_DEFAULTVALUE = "DefaultValue";
	 public static final String ELEM_PROCEDURE = "Procedure";
	 public static final String ELEM_PARAMETER = "Parameter";
	 public static final String ELEM_FORMAT = "Format";
	 
	 /**
	  * ATTR_DATATYPE is lowercase while ELEM_DATATYPE is capitalized. ExportSummaryField reads the
	  * lowercase attribute and FileName the capitalized one, so the two are not interchangeable.
	  */
	 public static final String ATTR_DATATYPE = "datatype";
     public static final String ATTR_FORMAT = "format";
     public static final String ATTR_NAME = "name";
	 public static final String ATTR_MODE = "mode";
	 public static final String ATTR_TITLEKEY = "titleKey";
	 public static final String ATTR_ONCLIENT = "onClient";
	 public static final String ATTR_VALUE = "value";
	 /**
	  * FileName and ExportSummaryField both parse this attribute with Integer.parseInt. On a
	  * summary field the value -1 makes the element text the field's literal value.
	  */
	 public static final String ATTR_FIELDID = "fieldId";
	 public static final String ATTR_FIELD = "field";
	 public static final String ATTR_SIZE = "size";
	 public static final String ATTR_PADDINGCHAR = "paddingChar";
	 public static final String ATTR_SESSIONKEY = "sessionKey";
	 /**
	  * Read both on a summary field element and on its Padding child. On a summary field, a value
	  * matching ATTR_QUERY, ignoring case, makes the element text a query.
	  */
	 public static final String ATTR_TYPE = "type";
	 public static final String ATTR_WIDTH = "width";
	 public static final String ATTR_CHAR = "char";
	 public static final String ATTR_DEFAULTVALUE = "defaultValue";
	 public static final String ATTR_START = "start";
	 public static final String ATTR_NUMCHARS = "numChars";
	 /**
	  * ExportSummaryField parses this attribute of the Round child as an int, so it must hold a
	  * whole number.
	  */
	 public static final String ATTR_PRECISION = "precision";
	 public static final String ATTR_WHAT = "what";
	 public static final String ATTR_WITHWHAT = "withWhat";
	 public static final String ATTR_DESCFIELD = "descfield";
	 public static final String ATTR_DISPLAYFORMAT = "displayFormat";
	 /**
	  * Unlike most attribute names here this one starts with a capital letter, and lookups must
	  * use it exactly.
	  */
	 public static final String ATTR_AGGREGATETYPE = "AggregateType";
	 public static final String ATTR_NOOFLINEPERPAGE = "noOfLinePerPage";
	 public static final String ATTR_NOOFCHARPERLINE = "noOfCharPerLine";
	 public static final String ATTR_NOOFMIDDLELINES = "noOfMiddleLines";
	 public static final String ATTR_STARTLINE = "startLine";
	 public static final String ATTR_OUTFILE = "outfile";
	 public static final String ATTR_JOINTYPE = "joinType";
	 public static final String ATTR_ALIGN = "align";
	 public static final String ATTR_STARTCOL = "startCol";
	 public static final String ATTR_DISPALYNAME = "DispalyName";
	 public static final String ATTR_TOTAL = "total";
	 public static final String ATTR_ISJOINTHOLDER = "isJointHolder";
	 public static final String ATTR_CONCAT = "concat";
	 public static final String ATTR_NUM = "num";
	 public static final String ATTR_SPACING = "spacing";
	 public static final String ATTR_PARAMTYPE = "paramType";
	 public static final String ATTR_FONTSIZE = "fontSize";
	 public static final String ATTR_FONTFACE = "fontFace";
	 public static final String ATTR_ISFIRSTLINEPASSBOOKLINENO = "isFirstLinePassBookLineNo";
	 public static final String ATTR_ISEXTENSION = "isExtension";
	 public static final String ATTR_LINKEDFILE = "linkedFile";
	 public static final String FOR_LINEWISE = "LINEWISE";
	 public static final String FOR_STATEMENT = "STATEMENT";
	 public static final String NM_PBSTMT = "PASSBOOKSTMT";
	 public static final String NM_PBSECOUNDPAGE= "PASSBOOKSECOUNDPAGE";
	 public static final String MODE_PRINT = "print";
	 public static final String MODE_WRITE = "write";
	 public static final String JOINT1 = "JOINT1";
	 public static final String JOINT2 = "JOINT2";
	 public static final String TYPE_USERINPUT = "UserInput";
	 public static final String TYPE_SESSION = "Session";
	 public static final String TYPE_ONELINE = "ONELINE";
	 /**
	  * ExportSummaryField reads this as a child element whose text is a comma-separated parameter
	  * list, despite the ATTR_ prefix.
	  */
	 public static final String ATTR_PARAM_LIST = "paramList";
	 /**
	  * Matched case-insensitively against a summary field's type attribute to switch that field
	  * into query mode.
	  */
	 public static final String ATTR_QUERY = "query";
	 public static final String ATTR_NEED_DISPLAY = "needDisplay";
	 public static final String ELEM_VALIDATION = "validation";
	 public static final String ELEM_PARAM = "param";
	 public static final String ATTR_CLASS_NAME = "className";
	 public static final String ATTR_METHOD_NAME = "methodName";
	 public static final String ATTR_ISDISPLINENO = "isDispLineNo";
	 public static final String ATTR_IS_PAGE_HTML = "isPageHtml";
	 public static final String ATTR_IS_ORDER_BY = "isOrderBy";
	 public static final String ATTR_IS_OT_MODULE_ALLOWED = "isOTModuleAllowed";
	 public static final String ATTR_IS_IFSC_REQD = "isIfscReqd";
	 public static final String ATTR_FROM_APBS_RETURN = "fromApbsReturn";
     public static final String ATTR_ECS_RETURN_TYPE = "ecsReturnType";
}
