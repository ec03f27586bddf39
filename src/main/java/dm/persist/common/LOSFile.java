package dm.persist.common;

import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.common.NumberUtil;
import dm.common.TextUtil;

import java.sql.SQLException;

import javax.sql.RowSet;

/**
 * Implements all the methods from ISupportLookup. Class will hold all the data retrieved
 * for a Search result.
 */
public class LOSFile implements ISupportLookup {
    //~ Instance fields ------------------------------------------------------------------------------------------------

    private String strFileNumber;
    private String strCustomerId;
    private String strNameLong;
    private String strModule;
    private String strModuleDesc;
    private String strScheme;
    private String strSchemeDesc;
    /**
     * This is a primitive, so a file built without a row set has an amount of 0.
     */
    private double dblAmountApplied;
    private String strBank;
    private String strBranch;
    private String strApplicationStatus;

    //~ Constructors ---------------------------------------------------------------------------------------------------

    public LOSFile() {
        super();
    }

    /**
    * Constructor to initialize the local properties directly from the RowSet
    *
    * @param  rs  RowSet which has the results of the executed query
    */
    public LOSFile(RowSet rs) {
        this();

        // A null row set leaves an empty object, with every string null and the amount 0.
        if (rs == null) {
            return;
        }

        try {
            populateFromRowSet(rs);
        } catch (SQLException e) {
            // The runtime class name goes into the message so that a failure names the concrete
            // lookup type.
            Object[] params = { getClass().getName() };
            throw new DMRuntimeException(
                new ExCode("populate.rowset.failed", params), e);
        } // end of try-catch
    }

    //~ Methods --------------------------------------------------------------------------------------------------------

    /**
     * @return the strFileNumber
     */
    public String getStrFileNumber() {
        return strFileNumber;
    }

    /**
     * @param strFileNumber the strFileNumber to set
     */
    public void setStrFileNumber(String strFileNumber) {
        this.strFileNumber = strFileNumber;
    }

    /**
     * @return the strCustomerId
     */
    public String getStrCustomerId() {
        return strCustomerId;
    }

    /**
     * @param strCustomerId the strCustomerId to set
     */
    public void setStrCustomerId(String strCustomerId) {
        this.strCustomerId = strCustomerId;
    }

    /**
     * @return the strNameLong
     */
    public String getStrNameLong() {
        return strNameLong;
    }

    /**
     * @param strNameLong the strNameLong to set
     */
    public void setStrNameLong(String strNameLong) {
        this.strNameLong = strNameLong;
    }

    /**
     * @return the strModule
     */
    public String getStrModule() {
        return strModule;
    }

    /**
     * @param strModule the strModule to set
     */
    public void setStrModule(String strModule) {
        this.strModule = strModule;
    }

    /**
     * @return the strModuleDesc
     */
    public String getStrModuleDesc() {
        return strModuleDesc;
    }

    /**
     * @param strModuleDesc the strModuleDesc to set
     */
    public void setStrModuleDesc(String strModuleDesc) {
        this.strModuleDesc = strModuleDesc;
    }

    /**
     * @return the strScheme
     */
    public String getStrScheme() {
        return strScheme;
    }

    /**
     * @param strScheme the strScheme to set
     */
    public void setStrScheme(String strScheme) {
        this.strScheme = strScheme;
    }

    /**
     * @return the strSchemeDesc
     */
    public String getStrSchemeDesc() {
        return strSchemeDesc;
    }

    /**
     * @param strSchemeDesc the strSchemeDesc to set
     */
    public void setStrSchemeDesc(String strSchemeDesc) {
        this.strSchemeDesc = strSchemeDesc;
    }

    /**
     * @return the dblAmountApplied
     */
    public double getDblAmountApplied() {
        return dblAmountApplied;
    }

    /**
     * @param dblAmountApplied the dblAmountApplied to set
     */
    public void setDblAmountApplied(double dblAmountApplied) {
        this.dblAmountApplied = dblAmountApplied;
    }

    /**
     * @return the strBank
     */
    public String getStrBank() {
        return strBank;
    }

    /**
     * @param strBank the strBank to set
     */
    public void setStrBank(String strBank) {
        this.strBank = strBank;
    }

    /**
     * @return the strBranch
     */
    public String getStrBranch() {
        return strBranch;
    }

    /**
     * @param strBranch the strBranch to set
     */
    public void setStrBranch(String strBranch) {
        this.strBranch = strBranch;
    }

    /**
     * @return the strApplicationStatus
     */
    public String getStrApplicationStatus() {
        return strApplicationStatus;
    }

    /**
     * @param strApplicationStatus the strApplicationStatus to set
     */
    public void setStrApplicationStatus(String strApplicationStatus) {
        this.strApplicationStatus = strApplicationStatus;
    }

    /**
     * @see  ISupportLookup#getLookupCode()
     */
    public String getLookupCode() {
        // The file number is passed through unchanged, so a null file number gives a null code.
        return getStrFileNumber();
    }

    /**
     * @see  ISupportLookup#getLookupDesc()
     */
    public String getLookupDesc() {
        return getStrNameLong();
    }

    /**
     * @see  ISupportLookup#getAdditionalDataHeaders()
     */
    public String[] getAdditionalDataHeaders() {
        String[] strRetValue = null;

        strRetValue = new String[6];
        // Each header labels the value at the same index in getLookupAdditionalDisplay. Slots 0
        // and 1 hold the module and scheme descriptions, and slots 4 and 5 hold the raw codes
        // under the same labels.
        strRetValue[0] = TextUtil.getLocalizedLabel("module");
        strRetValue[1] = TextUtil.getLocalizedLabel("scheme");
        strRetValue[2] = TextUtil.getLocalizedLabel("sanction.amt");
        strRetValue[3] = TextUtil.getLocalizedLabel("cust.id");
        strRetValue[4] = TextUtil.getLocalizedLabel("module");
        strRetValue[5] = TextUtil.getLocalizedLabel("scheme");

        return strRetValue;
    }

    /**
     * @see  ISupportLookup#getLookupAdditionalDisplay()
     */
    public Object[] getLookupAdditionalDisplay() {
        Object[] objRetValue = null;

        objRetValue = new Object[6];
        objRetValue[0] = getStrModuleDesc();
        objRetValue[1] = getStrSchemeDesc();
        // Only the amount is formatted, using the bank read from the row. Every other slot holds
        // the raw value.
        objRetValue[2] = NumberUtil
            .formatAmount(getDblAmountApplied(), 2, getStrBank());
        objRetValue[3] = getStrCustomerId();
        objRetValue[4] = getStrModule();
        objRetValue[5] = getStrScheme();

        return objRetValue;
    }

    /**
     * @see  ISupportLookup#displayAdditionalDataBeforeCode()
     */
    public boolean displayAdditionalDataBeforeCode() {
        return false;
    }

    /**
     * @see  ISupportLookup#hasAdditionalData()
     */
    public boolean hasAdditionalData() {
        // Always true, so the six extra columns are always offered.
        return true;
    }

    /**
     * @see  ISupportLookup#filterBy(int)
     */
    public void filterBy(int criteria) {
        // TODO empty implementation
    }

    /**
     * @see  ISupportLookup#getFilterBy()
     */
    public int getFilterBy() {
        return 0;
    }

    /**
     * @see  ISupportLookup#filterBy(int[])
     */
    public void filterBy(int[] criteria) {
        // TODO empty implementation
    }

    /**
     * @see  ISupportLookup#getFilters()
     */
    public int[] getFilters() {
        // Returns null rather than an empty array, so callers must check before iterating.
        return null;
    }

    /**
     * @see  ISupportLookup#setNeedDisplayCol(boolean)
     */
    public void setNeedDisplayCol(boolean flag) {
        // TODO empty implementation
    }

    /**
     * @see  ISupportLookup#needDisplayCol()
     */
    public boolean needDisplayCol() {
        return false;
    }

    /**
     * @see  ISupportLookup#setNeedDifferentColor(boolean)
     */
    public void setNeedDifferentColor(boolean flag) {
        // TODO empty implementation
    }

    /**
     * @see  ISupportLookup#isNeedDifferentColor()
     */
    public boolean isNeedDifferentColor() {
        return false;
    }

    /**
     * @see  ISupportLookup#setForValueTransfer(boolean)
     */
    public void setForValueTransfer(boolean flag) {
        // TODO empty implementation
    }

    /**
     * @see  ISupportLookup#needForValueTransfer()
     */
    public boolean needForValueTransfer() {
        return false;
    }

    /**
     * @param rs
     * @throws SQLException
     */
    private void populateFromRowSet(RowSet rs) throws SQLException {
        // Reads only the current row, which the caller must already have positioned. The string
        // columns must come back as String; any other type throws ClassCastException. The
        // application status is not read here and stays null until set.
        setStrBank((String) rs.getObject("BANK"));
        setStrBranch((String) rs.getObject("BRANCH"));
        setStrFileNumber((String) rs.getObject("FILENUMBER"));
        setStrCustomerId((String) rs.getObject("CUSTOMERID"));
        setStrNameLong((String) rs.getObject("NAMELONG"));
        setStrModule((String) rs.getObject("MODULE"));
        setStrModuleDesc((String) rs.getObject("MODULEDESC"));
        setStrScheme((String) rs.getObject("SCHEME"));
        setStrSchemeDesc((String) rs.getObject("SCHEMEDESC"));
        // The amount is read through its text so that any numeric column type works; for example a
        // BigDecimal 1500.50 becomes 1500.5. A null value throws NullPointerException and
        // non-numeric text throws NumberFormatException, and the constructor wraps neither.
        setDblAmountApplied(Double.parseDouble(rs.getObject("AMOUNTAPPLIED").toString()));
    }
}
