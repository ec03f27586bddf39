package dm.persist.accounts;

import dm.persist.common.DMInfo;
import dm.persist.common.RangeConstraints;
import dm.persist.trans.Budget;

/**
 * Carries general ledgers, account balances, budgets and paging and forecast settings between
 * layers. No value is checked or converted here.
 */
public class GLCreationInfo extends DMInfo {

    private GeneralLedger[] generalLedgers;
    private RangeConstraints[] rangeConstraints;
    private long totalRecords;
    /**
     * The paging values are stored as given; nothing here keeps startRow or recordsPerPage
     * non-negative.
     */
    private int startRow;
    private int recordsPerPage;
    private String columnName;
    private String tableName;
    /**
     * Every array setter keeps the caller's array, not a copy, so later changes to that array show
     * through the getter.
     */
    private Budget budget[];
    /**
     * Two-dimensional, with no shape enforced; rows may differ in length or be null.
     */
    private GLAccountBalance glAccountBalance[][];
    /**
     * The dates are kept as strings, so callers must agree on their format. The text variants are
     * separate fields and are not derived from these.
     */
    private String fromDate;
    private String toDate;
    private String glType;
    private String forecastMethod;
    private String forecastType;
    private String textToDate;
    private String textFromDate;
    /**
     * Held as a string; any caller doing arithmetic must parse it.
     */
    private String diffMonths;
    private String[] monthlyValueArray;
    private String varValue;

    public GeneralLedger[] getGeneralLedgers() {
        return generalLedgers;
    }

    public void setGeneralLedgers(GeneralLedger[] generalLedgers) {
        this.generalLedgers = generalLedgers;
    }

    public long getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(long totalRecords) {
        this.totalRecords = totalRecords;
    }

    public int getRecordsPerPage() {
        return recordsPerPage;
    }

    public void setRecordsPerPage(int recordsPerPage) {
        this.recordsPerPage = recordsPerPage;
    }

    public int getStartRow() {
        return startRow;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    public RangeConstraints[] getRangeConstraints() {
        return rangeConstraints;
    }

    public void setRangeConstraints(RangeConstraints[] rangeConstraints) {
        this.rangeConstraints = rangeConstraints;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }


    /**
     * @return the diffMonths
     */
    public String getDiffMonths() {
        return diffMonths;
    }

    /**
     * @param diffMonths the diffMonths to set
     */
    public void setDiffMonths(String diffMonths) {
        this.diffMonths = diffMonths;
    }

    /**
     * @return the forecastMethod
     */
    public String getForecastMethod() {
        return forecastMethod;
    }

    /**
     * @param forecastMethod the forecastMethod to set
     */
    public void setForecastMethod(String forecastMethod) {
        this.forecastMethod = forecastMethod;
    }

    /**
     * @return the forecastType
     */
    public String getForecastType() {
        return forecastType;
    }

    /**
     * @param forecastType the forecastType to set
     */
    public void setForecastType(String forecastType) {
        this.forecastType = forecastType;
    }

    /**
     * @return the glType
     */
    public String getGlType() {
        return glType;
    }

    /**
     * @param glType the glType to set
     */
    public void setGlType(String glType) {
        this.glType = glType;
    }

    /**
     * @return the fromDate
     */
    public String getFromDate() {
        return fromDate;
    }

    /**
     * @param fromDate the fromDate to set
     */
    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    /**
     * @return the toDate
     */
    public String getToDate() {
        return toDate;
    }

    /**
     * @param toDate the toDate to set
     */
    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    /**
     * @return the budget
     */
    public Budget[] getBudget() {
        return budget;
    }

    /**
     * @param budget the budget to set
     */
    public void setBudget(Budget[] budget) {
        this.budget = budget;
    }

    /**
     * @return the textToDate
     */
    public String getTextToDate() {
        return textToDate;
    }

    /**
     * @param textToDate the textToDate to set
     */
    public void setTextToDate(String textToDate) {
        this.textToDate = textToDate;
    }

    /**
     * @return the textFromDate
     */
    public String getTextFromDate() {
        return textFromDate;
    }

    /**
     * @param textFromDate the textFromDate to set
     */
    public void setTextFromDate(String textFromDate) {
        this.textFromDate = textFromDate;
    }

    /**
     * @return the monthlyValueArray
     */
    public String[] getMonthlyValueArray() {
        return monthlyValueArray;
    }

    /**
     * @param monthlyValueArray the monthlyValueArray to set
     */
    public void setMonthlyValueArray(String[] monthlyValueArray) {
        this.monthlyValueArray = monthlyValueArray;
    }

    /**
     * @return the varValue
     */
    public String getVarValue() {
        return varValue;
    }

    /**
     * @param varValue the varValue to set
     */
    public void setVarValue(String varValue) {
        this.varValue = varValue;
    }

    /**
     * The accessor name uses GLAccountBalance, not the field's spelling.
     */
    public GLAccountBalance[][] getGLAccountBalance() {
        return glAccountBalance;
    }

    public void setGLAccountBalance(GLAccountBalance[][] glAccountBalance) {
        this.glAccountBalance = glAccountBalance;
    }
}
