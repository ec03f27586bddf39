package dm.persist.reports;

import dm.persist.accounts.CustomerAccount;
import dm.persist.common.DMInfo;
import dm.persist.utils.Export;

import java.util.ArrayList;
import java.util.Date;

import org.jdom.Element;

/**
 * A Data class that facilitates transfer of entities related to the PassBook
 * generation process.
 */
public class PassBookInfo extends DMInfo {

    private String txnName;
    private String branch;

    private String branchName;
    private String moduleDesc;
    private String schemeDesc;
    private String accdesc;
    private String module;
    private String scheme;
    private String accountNo;

    /**
     * Both dates are kept as the Date objects passed in. Later changes the caller makes to them
     * are seen here.
     */
    private Date fromDate;
    private Date currentDate;
    private int printerIndex;
    private int passBookLineNo;
    private String outFilePath;
    private boolean joint;
    private String joinType;
    /**
     * joinExport and export are independent of each other. Nothing in this class uses isJoint to
     * choose between them.
     */
    private Export joinExport;
    private String downLoadPath;
    /**
     * The layout fields from here to bottomMargin are set only through pageSetup and are 0 until
     * it runs.
     */
    private int noOfLinePerPage;
    private int noOfCharPerLine;
    private int noOfMiddleLines;
    private int leftMargin;
    private int rightMargin;
    private int topMargin;
    private int bottomMargin;
    /**
     * startLine has no link to the layout fields. Nothing here checks it against noOfLinePerPage.
     */
    private int startLine;
    private Export export;
    private CustomerAccount custAccount;
    /**
     * Stored as the caller's list, not a copy. The element type is not fixed by this class.
     */
    private ArrayList filesPath;


    /** Returns the CustomerAccount object. */
    public CustomerAccount getCustAccount() {
        return (this.custAccount);
    }


    /**
     * Sets the CustomerAccount object.
     *
     * @param custAccount
     *            The new value for custAccount.
     */
    public void setCustAccount(CustomerAccount custAccount) {
        this.custAccount = custAccount;
    }


    /**
     * Sets the filesPath.
     *
     * @param filesPath
     *            The new value for filesPath.
     */
    public void setFilesPath(ArrayList filesPath) {
        this.filesPath = filesPath;
    }


    /** Returns the filesPath. */
    public ArrayList getFilesPath() {
        return (this.filesPath);
    }


    /** Returns the passBookLineNo. */
    public int getPassBookLineNo() {
        return passBookLineNo;
    }


    /**
     * Sets the passBookLineNo.
     *
     * @param passBookLineNo
     *            The new value for passBookLineNo.
     */
    public void setPassBookLineNo(int passBookLineNo) {
        this.passBookLineNo = passBookLineNo;
    }


    /** Returns the name of transaction. */
    public String getTxnName() {
        return txnName;
    }


    /** Set the name of transaction. */
    public void setTxnName(String txnName) {
        this.txnName = txnName;
    }


    /** Returns the output file path. */
    public String getOutFilePath() {
        return outFilePath;
    }


    /**
     * Sets the output file path.
     *
     * @param outFilePath
     *            The new value for outFilePath.
     */
    public void setOutFilePath(String outFilePath) {
        this.outFilePath = outFilePath;
    }


    /** Returns the downLoadPath. */
    public String getDownLoadPath() {
        return downLoadPath;
    }


    /**
     * Sets the downLoadPath.
     *
     * @param downLoadPath
     *            The new value for downLoadPath.
     */
    public void setDownLoadPath(String downLoadPath) {
        this.downLoadPath = downLoadPath;
    }


    /** Sets whether this is a joint account. */
    public void setJoint(boolean joint) {
        this.joint = joint;
    }


    /** Returns whether this is a joint account. */
    public boolean isJoint() {
        return joint;
    }


    /** Sets the nature of joint. */
    public void setJoinType(String joinType) {
        this.joinType = joinType;
    }


    /** Returns the nature of joint. */
    public String getJoinType() {
        return joinType;
    }


    /** Returns the branch. */
    public String getBranch() {
        return branch;
    }


    /** Sets the branch. */
    public void setBranch(String branch) {
        this.branch = branch;
    }


    /** Returns the branch name. */
    public String getBranchName() {
        return branchName;
    }


    /** Sets the branch name. */
    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }


    /** Returns the description of module. */
    public String getModuleDesc() {
        return moduleDesc;
    }


    /** Sets the description of module. */
    public void setmoduleDesc(String moduleDesc) {
        this.moduleDesc = moduleDesc;
    }


    /** Returns the description of scheme. */
    public String getSchemeDesc() {
        return schemeDesc;
    }


    /** Sets the description of scheme. */
    public void setSchemeDesc(String schemeDesc) {
        this.schemeDesc = schemeDesc;
    }


    /** Returns the description of account. */
    public String getAccdesc() {
        return accdesc;
    }


    /** Sets the description of account. */
    public void setAccdesc(String accdesc) {
        this.accdesc = accdesc;
    }


    /** Returns the module. */
    public String getModule() {
        return module;
    }


    /** Sets the module. */
    public void setModule(String module) {
        this.module = module;
    }


    /** Returns the scheme. */
    public String getScheme() {
        return scheme;
    }


    /** Sets the scheme. */
    public void setScheme(String scheme) {
        this.scheme = scheme;
    }


    /** Returns the accountNo. */
    public String getAccountNo() {
        return accountNo;
    }


    /** Sets the accountNo. */
    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }


    /** Returns the current date. */
    public Date getCurrentDate() {
        return currentDate;
    }


    /** Sets the current date. */
    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
    }


    /** Returns the from date. */
    public Date getFromDate() {
        return fromDate;
    }


    /** Sets the from date. */
    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }


    /** Sets the printer index. */
    public void setPrinterIndex(int printerIndex) {
        this.printerIndex = printerIndex;
    }


    /** Returns the printer index. */
    public int getPrinterIndex() {
        return printerIndex;
    }


    /** Sets the page setup data from xml definition. */
    public void pageSetup(Element e) {
        // Reads the page layout from attributes of the given element, which must not be null. Each
        // absent attribute falls back to a default: 40 lines per page, 100 characters per line,
        // and 1 for each margin. A present attribute is parsed with Integer.parseInt. A blank or
        // non-numeric value therefore throws NumberFormatException, and any fields set before it
        // keep their new values.
        if ((e.getAttributeValue("no-of-line-per-page")) != null) {
            this.noOfLinePerPage = Integer.parseInt(e.getAttributeValue(
                "no-of-line-per-page"));
        } else {
            this.noOfLinePerPage = 40;
        }

        if ((e.getAttributeValue("no-of-char-per-line")) != null) {
            this.noOfCharPerLine = Integer.parseInt(e.getAttributeValue(
                "no-of-char-per-line"));
        } else {
            this.noOfCharPerLine = 100;
        }

        // Unlike the other settings, this one has no default, and its name uses underscores rather
        // than hyphens. When it is absent, noOfMiddleLines keeps whatever it held before: 0 on a
        // new object, or the value from an earlier pageSetup call.
        if ((e.getAttributeValue("no_of_middle_lines")) != null) {
            this.noOfMiddleLines = Integer.parseInt(e.getAttributeValue(
                "no_of_middle_lines"));
        }

        if ((e.getAttributeValue("left-margin")) != null) {
            this.leftMargin = Integer.parseInt(e.getAttributeValue(
                "left-margin"));
        } else {
            this.leftMargin = 1;
        }

        if ((e.getAttributeValue("right-margin")) != null) {
            this.rightMargin = Integer.parseInt(e.getAttributeValue(
                "right-margin"));
        } else {
            this.rightMargin = 1;
        }

        if ((e.getAttributeValue("top-margin")) != null) {
            this.topMargin = Integer.parseInt(e.getAttributeValue("top-margin"));
        } else {
            this.topMargin = 1;
        }

        if ((e.getAttributeValue("bottom-margin")) != null) {
            this.bottomMargin = Integer.parseInt(e.getAttributeValue(
                "bottom-margin"));
        } else {
            this.bottomMargin = 1;
        }
    }


    /** Returns the number of line per page. */
    public int getNoOfLinePerPage() {
        return this.noOfLinePerPage;
    }


    /** Returns no of middle line. */
    public int getNoOfMiddleLines() {
        return this.noOfMiddleLines;
    }


    /** Returns the number of char per line. */
    public int getNoOfCharPerLine() {
        return this.noOfCharPerLine;
    }


    /** Returns the left margin. */
    public int getLeftMargin() {
        return this.leftMargin;
    }


    /** Returns the right margin. */
    public int getRightMargin() {
        return this.rightMargin;
    }


    /** Returns the top margin. */
    public int getTopMargin() {
        return this.topMargin;
    }


    /** Returns the bottom margin. */
    public int getBottomMargin() {
        return this.bottomMargin;
    }


    /**
     * Sets the start line to print from the last printed position.
     *
     * @param startLine
     *            The new value for startLine.
     */
    public void setStartLine(int startLine) {
        this.startLine = startLine;
    }


    /** Returns the start line to print from the last printed position. */
    public int getStartLine() {
        return startLine;
    }


    /** Sets the Export instance for joint account. */
    public void setJoinExport(Export joinExport) {
        this.joinExport = joinExport;
    }


    /** Returns the Export instance for joint account. */
    public Export getJoinExport() {
        return joinExport;
    }


    /** Sets the Export instance for normal account. */
    public void setExport(Export export) {
        this.export = export;
    }


    /** Returns the Export instance for normal account. */
    public Export getExport() {
        return export;
    }


    /** Returns the UIElements of the Export object. */
    public ArrayList getUIElements() {
        // Reads only from export, never from joinExport. setExport must therefore have been called
        // first, even for a joint account; otherwise this throws NullPointerException.
        return export.getTotalUIElements();
    }


    /** Returns the select query of the Export object. */
    public String getQuery() {
        // Same precondition as getUIElements: export must be set.
        return export.getQuery();
    }
}
