/*
 * Carries term loan data on top of TermLoanDataInfoBase: paging totals, balances and arrear
 * interest, descriptions, limit and period figures, schedule dates and amounts, disbursement and
 * payment details, and the related customer, margin, credit and charge accounts. It can be built
 * empty or from a RowSet; in the second case only the superclass constructor reads the row set,
 * and the fields declared here stay at their defaults. Apart from the constructors and
 * getOpenDate, which turns the stored date into text with a per-instance formatter, each method
 * just reads or writes one field.
 */
package dm.persist.accounts;

import dm.persist.trans.TransferDetail;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.sql.RowSet;

public class TermLoanDataInfo extends TermLoanDataInfoBase {
    /**
     * totalRecords and pageTotal are both set by callers; pageTotal is not derived here from
     * totalRecords or any page size.
     */
    private long totalRecords;
    private int pageTotal;
    private Date openDate;
    private double localBalance;
    private double arrearPnlInt;
    private double arrearOdInt;
    private double arrearNormalInt;
    private String nameLong;
    /**
     * Must stay declared above dateFormatter, whose initializer reads it, because field
     * initializers run in declaration order and a simple-name read of a later field does not
     * compile.
     */
    private String dateFormatPattern = "dd-MMM-yyyy";
    /**
     * Built once per object with the JVM default locale, so the MMM month abbreviation in
     * getOpenDate output depends on that locale.
     */
    private SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormatPattern);
    private String moduleDesc;
    private String schemeDesc;
    private String accountDesc;
    private double limitSanctioned;
    private double availedLimit;
    private int loanPeriod;
    private double interestRate;
    private Date currentDate;
    private double disburseAmt;
    private double scheduleAmt;
    private Date scheduleDate;
    private Date maxScheduleDate;
    private Date minScheduleDate;
    private String paymentMode;
    private String particulars;
    private TransferDetail marginAcct;
    /**
     * A raw ArrayList, so its element type is not checked at compile time; it is stored and
     * returned by reference.
     */
    private ArrayList crAccounts;
    private TransferDetail[] chargeAccts;
    private CustomerAccount custAcct;
    private String userId;
    private double installmentAmt;
    private WarningInfo warning;
    private long tokenNo;

    /**
     * Leaves the fields declared here at their defaults, with dates and references null and
     * numbers 0, except the pattern and formatter set by their initializers.
     */
    public TermLoanDataInfo() {
    }

    /**
     * Passes the row set only to the superclass constructor; this class reads nothing from rs, so
     * its own fields still need their setters.
     */
    public TermLoanDataInfo(RowSet rs) {
        super(rs);
    }

    public long getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(long totalRecords) {
        this.totalRecords = totalRecords;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    // Returns the open date formatted as dd-MMM-yyyy
    public String getOpenDate() {
        // This returns text rather than the Date given to setOpenDate, so bean tooling sees a
        // String getter and a Date setter that do not pair. An open date never set gives an
        // empty string.
        if (openDate == null) {
            return "";
        }
        // java.sql.Date extends java.util.Date, so the formatter accepts it directly, and only the
        // day, month abbreviation and year appear.
        return dateFormatter.format(openDate);
    }

    /**
     * Null is accepted and is later read back by getOpenDate as an empty string.
     */
    public void setOpenDate(Date date) {
        openDate = date;
    }

    public double getArrearPnlInt() {
        return arrearPnlInt;
    }

    public void setArrearPnlInt(double d) {
        arrearPnlInt = d;
    }

    public double getArrearOdInt() {
        return arrearOdInt;
    }

    public void setArrearOdInt(double d) {
        arrearOdInt = d;
    }

    public double getArrearNormalInt() {
        return arrearNormalInt;
    }

    public void setArrearNormalInt(double d) {
        arrearNormalInt = d;
    }

    public String getNameLong() {
        return nameLong;
    }

    public void setNameLong(String nameLong) {
        this.nameLong = nameLong;
    }

    public double getLocalBalance() {
        return localBalance;
    }

    public void setLocalBalance(double d) {
        localBalance = d;
    }

    public String getModuleDesc() {
        return moduleDesc;
    }

    public void setModuleDesc(String moduleDesc) {
        this.moduleDesc = moduleDesc;
    }

    public String getSchemeDesc() {
        return schemeDesc;
    }

    public void setSchemeDesc(String schemeDesc) {
        this.schemeDesc = schemeDesc;
    }

    public String getAccountDesc() {
        return accountDesc;
    }

    public void setAccountDesc(String accountDesc) {
        this.accountDesc = accountDesc;
    }

    public double getLimitSanctioned() {
        return limitSanctioned;
    }

    public void setLimitSanctioned(double limitSanctioned) {
        this.limitSanctioned = limitSanctioned;
    }

    /**
     * Not compared with limitSanctioned, so an availed amount above the sanctioned one is stored
     * as given.
     */
    public double getAvailedLimit() {
        return availedLimit;
    }

    public void setAvailedLimit(double availedLimit) {
        this.availedLimit = availedLimit;
    }

    public int getLoanPeriod() {
        return loanPeriod;
    }

    public void setLoanPeriod(int loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public double getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    public Date getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
    }

    public double getDisburseAmt() {
        return disburseAmt;
    }

    public void setDisburseAmt(double disburseAmt) {
        this.disburseAmt = disburseAmt;
    }

    public Date getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(Date scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    /**
     * No check keeps maxScheduleDate after minScheduleDate, or scheduleDate between them; each is
     * stored as given.
     */
    public Date getMaxScheduleDate() {
        return maxScheduleDate;
    }

    public void setMaxScheduleDate(Date maxScheduleDate) {
        this.maxScheduleDate = maxScheduleDate;
    }
    public Date getMinScheduleDate() {
        return minScheduleDate;
    }

    public void setMinScheduleDate(Date minScheduleDate) {
        this.minScheduleDate = minScheduleDate;
    }
    public double getScheduleAmt() {
        return scheduleAmt;
    }

    public void setScheduleAmt(double scheduleAmt) {
        this.scheduleAmt = scheduleAmt;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public TransferDetail getMarginAcct() {
        return marginAcct;
    }

    public void setMarginAcct(TransferDetail marginAcct) {
        this.marginAcct = marginAcct;
    }

    public ArrayList getCrAccounts() {
        return crAccounts;
    }

    public void setCrAccounts(ArrayList crAccounts) {
        this.crAccounts = crAccounts;
    }

    public String getParticulars() {
        return particulars;
    }

    public void setParticulars(String particulars) {
        this.particulars = particulars;
    }

    public TransferDetail[] getChargeAccts() {
        return chargeAccts;
    }

    /**
     * The array is stored without a copy, so the caller and this object share its elements.
     */
    public void setChargeAccts(TransferDetail[] chargeAccts) {
        this.chargeAccts = chargeAccts;
    }

    public CustomerAccount getCustAcct() {
        return custAcct;
    }

    public void setCustAcct(CustomerAccount custAcct) {
        this.custAcct = custAcct;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Not computed from disburseAmt, loanPeriod or interestRate here; it holds only what
     * setInstallmentAmt stored.
     */
    public double getInstallmentAmt() {
        return installmentAmt;
    }

    public void setInstallmentAmt(double installmentAmt) {
        this.installmentAmt = installmentAmt;
    }

    public WarningInfo getWarning() {
        return warning;
    }

    public void setWarning(WarningInfo warning) {
        this.warning = warning;
    }

    public long getTokenNo() {
        return tokenNo;
    }

    public void setTokenNo(long tokenNo) {
        this.tokenNo = tokenNo;
    }
}
