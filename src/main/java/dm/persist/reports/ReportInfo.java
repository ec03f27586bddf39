/*
 * Holds the values that describe one report screen or run. These cover display text and flags, a
 * module, scheme and account, input labels with their text names, defaults and pop-ups, and a date
 * format. They also cover query details: a procedure query, type and value vectors, and output
 * parameter indexes and types. Every method is a plain getter or setter with no checks and no
 * derived values, so whatever the caller stores is returned unchanged.
 */
package dm.persist.reports;

import dm.persist.common.DMInfo;

import java.util.ArrayList;
import java.util.Vector;

public class ReportInfo extends DMInfo
{
    /**
     * Object and String fields start as null and the boolean flags as false until set, so callers
     * must allow for null lists and arrays.
     */
    private String displayTitle;
    private String repCheck;
    private boolean recptPrint;
    private boolean autoSubmit;
    private String module;
    private String scheme;
    private String accountNo;
    private String action;
    private String mainLabel;
    /**
     * Lists are held by reference. Setters keep the caller's list and getters hand out that same
     * list, so a change made on either side is seen by both.
     */
    private ArrayList label;
    /**
     * label, textName, defaultValue and popUp are separate lists. Nothing here keeps their sizes
     * in step, so code that indexes them together must check that itself.
     */
    private ArrayList textName;
    private ArrayList defaultValue;
    private ArrayList popUp;
    private String dateFormat;
    private boolean autoReports;
    private boolean buildQuery;
    private String repType;
    private String procQuery;
    private Vector vecType;
    private Vector vecVals;
    /**
     * These three fields are public and can be read or replaced directly as well as through their
     * accessors; both routes reach the same field.
     */
    public int outParaIndex[];
    public int outParaType[];
    public ArrayList usingParam;

    public String getAccountNo()
    {
        return accountNo;
    }

    public void setAccountNo(String accountNo)
    {
        this.accountNo = accountNo;
    }

    public String getAction()
    {
        return action;
    }

    public void setAction (String action)
    {
        this.action = action;
    }

    public String getDisplayTitle()
    {
        return displayTitle;
    }

    public void setDisplayTitle(String displayTitle)
    {
        this.displayTitle = displayTitle;
    }

    public String getModule()
    {
        return module;
    }

    public void setModule(String module)
    {
        this.module = module;
    }

    public String getRepCheck()
    {
        return repCheck;
    }

    public void setRepCheck(String repCheck)
    {
        this.repCheck = repCheck;
    }

    public boolean isRecptPrint()
    {
        return recptPrint;
    }

    public void setRecptPrint(boolean recptPrint)
    {
        this.recptPrint = recptPrint;
    }

    public boolean isAutoSubmit()
    {
        return autoSubmit;
    }

    public void setAutoSubmit(boolean autoSubmit)
    {
        this.autoSubmit = autoSubmit;
    }

    public String getScheme()
    {
        return scheme;
    }

    public void setScheme(String scheme)
    {
        this.scheme = scheme;
    }

    public String getMainLabel()
    {
        return mainLabel;
    }

    public void setMainLabel(String mainLabel)
    {
        this.mainLabel = mainLabel;
    }

    public ArrayList getTextName()
    {
        return textName;
    }

    public void setTextName(ArrayList textName)
    {
        this.textName = textName;
    }

    
    public ArrayList getDefaultValue() {
        return defaultValue;
    }

    
    public void setDefaultValue(ArrayList defaultValue) {
        this.defaultValue = defaultValue;
    }

    
    public ArrayList getLabel() {
        return label;
    }

    
    public void setLabel(ArrayList label) {
        this.label = label;
    }

    
    public ArrayList getPopUp() {
        return popUp;
    }

    
    public void setPopUp(ArrayList popUp) {
        this.popUp = popUp;
    }

    public String getDateFormat()
    {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat)
    {
        this.dateFormat = dateFormat;
    }

    public boolean isAutoReports()
    {
        return autoReports;
    }

    public void setAutoReports(boolean autoReports)
    {
        this.autoReports = autoReports;
    }

    public boolean isBuildQuery()
    {
        return buildQuery;
    }

    public void setBuildQuery(boolean buildQuery)
    {
        this.buildQuery = buildQuery;
    }

    public void setRepType(String repType)
    {
        this.repType = repType;
    }

    public String getRepType()
    {
        return repType;
    }

    public void setProcQuery(String procQuery)
    {
        this.procQuery = procQuery;
    }

    public String getProcQuery()
    {
        return procQuery;
    }

    /**
     * vecType and vecVals are independent Vectors. Nothing here ties their lengths or element
     * types together.
     */
    public void setVecType(Vector vecType)
    {
        this.vecType = vecType;
    }

    public Vector getVecType()
    {
        return vecType;
    }

    public void setVecVals(Vector vecVals)
    {
        this.vecVals = vecVals;
    }

    public Vector getVecVals()
    {
        return vecVals;
    }

    /**
     * Stores the array reference itself, so later writes to the caller's array change what
     * getOutParaIndex returns.
     */
    public void setOutParaIndex(int outParaIndex[])
    {
        this.outParaIndex = outParaIndex;
    }

    public int[] getOutParaIndex()
    {
        return outParaIndex;
    }

    public void setOutParaType(int outParaType[])
    {
        this.outParaType = outParaType;
    }

    public int[] getOutParaType()
    {
        return outParaType;
    }

    public void setUsingParam(ArrayList usingParam)
    {
        this.usingParam = usingParam;
    }

    public ArrayList getUsingParam()
    {
        return usingParam;
    }    
}
