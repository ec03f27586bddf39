/*
 * Carries what a report run needs between steps: the report name and output action, its format
 * rows, input labels, and parameter, SQL and type objects. It also holds input values, paths, date
 * and number formatting, lock information and display flags. Most members store and return values
 * unchanged. isAutoReports, isAutoSubmit and isReceiptPrint derive flags from dayEndBeginFlag and
 * reportCheck. getMainLable uses isAutoSubmit to decide whether to fetch a localized prompt, so
 * setting reportCheck changes three results at once.
 */
package dm.persist.reports;

import dm.common.TextUtil;
import dm.persist.common.DMInfo;
import dm.persist.common.LockInfo;

import java.sql.Date;
import java.util.ArrayList;

/**
    Object containing parameters for generating reports
*/

public class ReportParamInfo extends DMInfo
{
    /**
     * Holds an output mode. ACTION_TEXT, ACTION_HTML and ACTION_PDF are the values this class
     * defines for it, though setAction accepts any int.
     */
    private int action;
    private String dateFormat;
    private String reportName;  
    /**
     * Array setters here store the reference as given, so the caller and this object share the
     * same elements.
     */
    private ReportFormatGen reportFormatGen[];
    private ReportParameters reportParameters;
    private ReportSql reportSql;
    private ReportTypes reportTypes;
    private String serverPath;
    /**
     * No boolean field backs isAutoReports; it is derived from whether this string is null.
     */
    private String dayEndBeginFlag;        
    private boolean buildQuery;
    private ReportUserSql reportUserSql;
    private ArrayList dayEndBranches;
    private String reportCheck;
    private String displayTitle;
    private boolean callFromReportMenu;
    private String inParamsValues[];
    private String reportInLabels[];
    private Date nextWorkingDate;
    /**
     * Defaults to 0 until set; nothing here limits its range.
     */
    private int decimalPlaces;
    private boolean multiColumn;
    private ReportCombineTitle reportCombineTitle[];
    private int reportFileType;
    private String waterMarksPath;
    private LockInfo lockInfo;
    private ReportInputLabel reportInputLabel[];
    private String bankBranchName;
    private String callerFrom;
    private boolean reportCancel;
    private boolean viewReportInHTML;
    private boolean popUpWindow;


    /**
     * Static but not final, so they are not compile-time constants and cannot be used as switch
     * case labels. One copy is shared by all instances.
     */
    public static int ACTION_TEXT = 1;
    public static int ACTION_HTML = 2;
    public static int ACTION_PDF  = 3;


// ==================================  Getter and Setters  =====================================


    public String getDateFormat()
    {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat)
    {
        this.dateFormat = dateFormat;
    }

    public int getAction()
    {       
        return action;
    }

    public void setAction(int action)
    {
        this.action = action;
    }

    public ReportFormatGen[] getReportFormatGen()
    {
        return reportFormatGen;
    }

    public void setReportFormatGen(ReportFormatGen[] reportFormatGen)
    {
        this.reportFormatGen = reportFormatGen;
    }

    public ReportParameters getReportParameters()
    {
        return reportParameters;
    }

    public void setReportParameters(ReportParameters reportParameters)
    {
        this.reportParameters = reportParameters;
    }

    public ReportSql getReportSql()
    {
        return reportSql;
    }

    public void setReportSql(ReportSql reportSql)
    {
        this.reportSql = reportSql;
    }

    public ReportTypes getReportTypes()
    {
        return reportTypes;
    }

    public void setReportTypes(ReportTypes reportTypes)
    {
        this.reportTypes = reportTypes;
    }

    public String getServerPath()
    {
        return serverPath;
    }

    public void setServerPath(String serverPath)
    {
        this.serverPath = serverPath;
    }

    public String getDayEndBeginFlag()
    {
        return dayEndBeginFlag;
    }

    public void setDayEndBeginFlag(String dayEndBeginFlag)
    {
        this.dayEndBeginFlag = dayEndBeginFlag;
    }

    public String getReportName()
    {
        return reportName;
    }

    public void setReportName(String reportName)
    {
        this.reportName = reportName;
    }

    public boolean isBuildQuery()
    {
        return buildQuery;
    }

    public void setIsBuildQuery(boolean buildQuery)
    {
        this.buildQuery = buildQuery;
    }
    
    /**
     * Any non-null value, even an empty string, gives true; only null gives false.
     */
    public boolean isAutoReports() {
        if (dayEndBeginFlag == null) {
           return false;
        }
        return true;
    }

    public ReportUserSql getReportUserSql()
    {
        return reportUserSql;
    }

    public void setReportUserSql(ReportUserSql reportUserSql)
    {
        this.reportUserSql = reportUserSql;
    }

    public ArrayList getDayEndBranches()
    {
        return dayEndBranches;
    }

    public void setDayEndBranches(ArrayList dayEndBranches)
    {
        this.dayEndBranches = dayEndBranches;
    }

    public String getReportCheck()
    {
        return reportCheck;
    }

    public void setReportCheck(String reportCheck)
    {
        this.reportCheck = reportCheck;
    }

    /**
        Returns true when the reportCheck field is neither null nor blank.
    */
    public boolean isAutoSubmit()
    {
        // trim makes whitespace-only values count as blank: "  " gives false, while " x" gives
        // true.
        if (reportCheck == null || reportCheck.trim().equals("")) {
            return false;
        }
        else {
            return true;
        }
    }

    /**
        Returns true when the reportCheck field is "recptprint", ignoring case.
    */
    public boolean isReceiptPrint()
    {
        // Compares the exact letters with case ignored and no trimming: "RecptPrint" gives true,
        // but " recptprint" gives false. Any value that gives true here also makes isAutoSubmit
        // true.
        if (reportCheck!=null && reportCheck.equalsIgnoreCase("recptprint")) {
           return true;
        }
        else {
           return false;
        }
    }

    /**
        Returns a localized input prompt, or an empty string for auto-submitted reports.
    */
    public String getMainLable()
    {
        String label = "";
        // When reportCheck is "recptprint", isAutoSubmit is true, so the empty string is returned
        // and TextUtil is not called. When reportCheck is null or blank, the label for key
        // "enter.input.values" is looked up.
        if (!isAutoSubmit()) {
            label = TextUtil.getLocalizedLabel ("enter.input.values");
        }
        return label;
    }

    public String getDisplayTitle()
    {
        return displayTitle;
    }

    public void setDisplayTitle(String displayTitle)
    {
        this.displayTitle = displayTitle;
    }

    public boolean isCallFromReportMenu()
    {
        return callFromReportMenu;
    }

    public void setIsCallFromReportMenu(boolean callFromReportMenu)
    {
        this.callFromReportMenu = callFromReportMenu;
    }

    public String[] getInParamsValues() {
        return inParamsValues;
    }

    public void setInParamsValues(String[] inParamsValues) {
        this.inParamsValues = inParamsValues;
    }

    public String[] getReportInLabels() {
        return reportInLabels;
    }

    public void setReportInLabels(String[] reportInLabels) {
        this.reportInLabels = reportInLabels;
    }

    public Date getNextWorkingDate()
    {
        return nextWorkingDate;
    }

    public void setNextWorkingDate(Date nextWorkingDate)
    {
        this.nextWorkingDate = nextWorkingDate;
    }

    public int getDecimalPlaces()
    {
        return decimalPlaces;
    }

    public void setDecimalPlaces(int decimalPlaces)
    {
        this.decimalPlaces = decimalPlaces;
    }

    public boolean isMultiColumn()
    {
        return multiColumn;
    }

    public void setIsMultiColumn(boolean multiColumn)
    {
        this.multiColumn = multiColumn;
    }

    public ReportCombineTitle[] getReportCombineTitle()
    {
        return reportCombineTitle;
    }

    public void setReportCombineTitle(ReportCombineTitle[] reportCombineTitle)
    {
        this.reportCombineTitle = reportCombineTitle;
    }

    public int getReportFileType()
    {
        return reportFileType;
    }

    public void setReportFileType(int reportFileType)
    {
        this.reportFileType = reportFileType;
    }

    public String getWaterMarksPath() {
        return waterMarksPath;
    }

    public void setWaterMarksPath(String waterMarksPath) {
        this.waterMarksPath = waterMarksPath;
    }

    /**
     * Returns the stored LockInfo reference, which is null until setLockInfo is called.
     */
    public LockInfo getLockInfo() 
    {return lockInfo;}
    
    public void setLockInfo(LockInfo lockInfo) 
    {this.lockInfo = lockInfo;}
    
    public ReportInputLabel[] getReportInputLabel()
    {
        return reportInputLabel;
    }

    public void setReportInputLabel(ReportInputLabel[] reportInputLabel)
    {
        this.reportInputLabel = reportInputLabel;
    }

    public String getBankBranchName()
    {
        return bankBranchName;
    }

    public void setBankBranchName(String bankBranchName)
    {
        this.bankBranchName = bankBranchName;
    }
    
    
    public String getCallerFrom() {
        return callerFrom;
    }

    
    public void setCallerFrom(String callerFrom) {
        this.callerFrom = callerFrom;
    }

    
    public boolean isReportCancel() {
        return reportCancel;
    }

    
    public void setReportCancel(boolean reportCancel) {
        this.reportCancel = reportCancel;
    }


    /**
     * These flags default to false until set, and no other method in this class reads them.
     */
    public boolean isViewReportInHTML () {
        return viewReportInHTML;
    }


    public void setViewReportInHTML (boolean value) {
        viewReportInHTML = value;
    }


    public boolean isPopUpWindow() {
        return popUpWindow;
    }

    
    public void setPopUpWindow(boolean popUpWindow) {
        this.popUpWindow = popUpWindow;
    }


}
