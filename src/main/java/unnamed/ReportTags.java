/*
 * Builds the tag strings for an XML form of a report, each tag with a newline before and after,
 * plus helpers for the XML prolog and HTML table cells. The static block builds the tags once, at
 * class load, from ReportPrinter2.NEWLINE. newLine is not final, so changing it later leaves the
 * built tags as they are but changes xmlProlog output.
 */
package unnamed;

public class ReportTags
{
	/**
	 * Must be set before any tag is built; the tags copy its value when the class loads.
	 */
	public static String newLine;
	public static final String reportOpen;
	public static final String reportClose;
	public static final String pageOpen;
	public static final String pageClose;
	public static final String headerPreOpen;
	public static final String headerPreClose;
	public static final String columnNamesOpen;
	public static final String columnNamesClose;
	public static final String rowOpen;
	public static final String rowClose;
	public static final String detailOpen;
	public static final String detailClose;
	public static final String totalOpen;
	public static final String totalClose;
	public static final String grantTotalOpen;
	public static final String grantTotalClose;
	public static final String footerPreOpen;
	public static final String footerPreClose;
	public static final String groupDetailsOpen;
	public static final String groupDetailsClose;
	public static final String groupHeaderOpen;
	public static final String groupHeaderClose;
	public static final String subReportOpen;
	public static final String subReportClose;
	public static final String summaryPageOpen;
	public static final String summaryPageClose;
	public static final String noRecordOpen;
	public static final String noRecordClose;
	
	static 
	{
		// Has to come first: each tag appends newLine, and a null String appended to a
		// StringBuffer becomes the text "null".
		newLine = ReportPrinter2.NEWLINE;
		// Each tag is NEWLINE, the tag, then NEWLINE, so two adjacent tags leave an empty line
		// between them.
		reportOpen = (new StringBuffer()).append(newLine).append("<report>").append(newLine).toString();
		reportClose = (new StringBuffer()).append(newLine).append("</report>").append(newLine).toString();
		pageOpen = (new StringBuffer()).append(newLine).append("<page>").append(newLine).toString();
		pageClose = (new StringBuffer()).append(newLine).append("</page>").append(newLine).toString();
		headerPreOpen = (new StringBuffer()).append(newLine).append("<headerpre>").append(newLine).toString();
		headerPreClose = (new StringBuffer()).append(newLine).append("</headerpre>").append(newLine).toString();
		columnNamesOpen = (new StringBuffer()).append(newLine).append("<TableColumnNames>").append(newLine).toString();
		columnNamesClose = (new StringBuffer()).append(newLine).append("</TableColumnNames>").append(newLine).toString();
		rowOpen = (new StringBuffer()).append(newLine).append("<row>").append(newLine).toString();
		rowClose = (new StringBuffer()).append(newLine).append("</row>").append(newLine).toString();
		detailOpen = (new StringBuffer()).append(newLine).append("<TableDetail>").append(newLine).toString();
		detailClose = (new StringBuffer()).append(newLine).append("</TableDetail>").append(newLine).toString();
		totalOpen = (new StringBuffer()).append(newLine).append("<TableTotal>").append(newLine).toString();
		totalClose = (new StringBuffer()).append(newLine).append("</TableTotal>").append(newLine).toString();
		grantTotalOpen = (new StringBuffer()).append(newLine).append("<TableGrantTotal>").append(newLine).toString();
		grantTotalClose = (new StringBuffer()).append(newLine).append("</TableGrantTotal>").append(newLine).toString();
		footerPreOpen = (new StringBuffer()).append(newLine).append("<footerpre>").append(newLine).toString();
		footerPreClose = (new StringBuffer()).append(newLine).append("</footerpre>").append(newLine).toString();
		groupDetailsOpen = (new StringBuffer()).append(newLine).append("<GroupDetails>").append(newLine).toString();
		groupDetailsClose = (new StringBuffer()).append(newLine).append("</GroupDetails>").append(newLine).toString();
		groupHeaderOpen = (new StringBuffer()).append(newLine).append("<GroupHeaderDetail>").append(newLine).toString();
		groupHeaderClose = (new StringBuffer()).append(newLine).append("</GroupHeaderDetail>").append(newLine).toString();
		subReportOpen = (new StringBuffer()).append(newLine).append("<SubReport>").append(newLine).toString();
		subReportClose = (new StringBuffer()).append(newLine).append("</SubReport>").append(newLine).toString();
		summaryPageOpen = (new StringBuffer()).append(newLine).append("<SummaryPage>").append(newLine).toString();
		summaryPageClose = (new StringBuffer()).append(newLine).append("</SummaryPage>").append(newLine).toString();
		noRecordOpen = (new StringBuffer()).append(newLine).append("<NoRecord>").append(newLine).toString();
		noRecordClose = (new StringBuffer()).append(newLine).append("</NoRecord>").append(newLine).toString();
	}
	
	/**
	 * Returns the XML declaration, a newline, then a stylesheet instruction whose href is a fixed
	 * directory followed by xslFileName as given; no newline follows.
	 */
	public static final String xmlProlog(String xslFileName)
	{
		String tmpProStr = (new StringBuffer()).append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>").append(newLine).toString();
		String xmlStyleSheet = (new StringBuffer()).append("<?xml-stylesheet type=\"text/xsl\" href=\"/datamate/jspnew/reports/").append(xslFileName).append("\"").append("?>").toString();
		return (new StringBuffer()).append(tmpProStr).append(xmlStyleSheet).toString();
	}
	
	/**
	 * Returns only the opening tag, so callers close it: width 25 and align "left" give <td width
	 * = "25%" align="left">.
	 */
	public static final String tableCellWithWidth(int width, String align)
	{
		return (new StringBuffer()).append("<td width = \"").append(width).append("%").append("\"").append(" align=").append("\"").append(align).append("\"").append(">").toString();
	}
	
	/**
	 * Opens a centered cell across colSpan columns: 3 gives <td align="center" colspan="3">.
	 */
	public static final String spanCellOpen(int colSpan)
	{
		return (new StringBuffer()).append("<td align=\"center\" colspan=\"").append(colSpan).append("\"").append(">").toString();
	}
}
