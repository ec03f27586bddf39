/*
 * Holds one row of an area lookup result for a pop-up list. The RowSet constructor copies six
 * columns into fields through populateFromRowSet. The ISupportLookup methods then present the area
 * id as the code and the area name as the description. Supervisor and agent ids and names form
 * four extra columns, and getAdditionalDataHeaders returns their localized headers in the same
 * order. The filter, display-column, colour and value-transfer methods ignore their arguments and
 * return fixed values. Bank and branch are not read from the row and change only through their
 * setters.
 */
package dm.persist.common;

import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.common.TextUtil;

import java.sql.SQLException;

import javax.sql.RowSet;

/**
 * POJO that implements ISupportLookup interface for area lookups
 * used in PopUps
 *
 */
public class JlgAreaPopUpInfo implements ISupportLookup {
    //~ Instance fields ------------------------------------------------------------------------------------------------

    private String strBank;
    private String strBranch;
    private String areaId;
    private String areaName;
    private String superViserId;
    private String superViserName;
    private String agentId;
    private String agentName;
    //~ Constructors ---------------------------------------------------------------------------------------------------

    public JlgAreaPopUpInfo() {
        super();
    }

    public JlgAreaPopUpInfo(RowSet rs) {
        this();

        // A null row set leaves every field null instead of raising an error.
        if (rs == null)
            return;

        try {
            populateFromRowSet(rs);
        } catch (SQLException e) {
            // getClass() reports the runtime class, so a subclass shows its own name in the error
            // parameters.
            Object[] params = { getClass().getName() };
            // The checked SQLException is wrapped in DMRuntimeException with the
            // populate.rowset.failed code, and the original is kept as the cause.
            throw new DMRuntimeException(new ExCode("populate.rowset.failed", params), e);
        } // end of try-catch
    }

    //~ Methods --------------------------------------------------------------------------------------------------------

    /**
     * @see ISupportLookup#getLookupCode()
     */
    public String getLookupCode() {
        // String.valueOf turns a null area id into the text "null", so the code returned is never
        // null.
        return String.valueOf(getAreaId());
    }

    /**
     * @see  ISupportLookup#getLookupDesc()
     */
    public String getLookupDesc() {
        return getAreaName();
    }

    /**
     * @see  ISupportLookup#getAdditionalDataHeaders()
     */
    public String[] getAdditionalDataHeaders() {
        String[] headerString = null;
        headerString = new String[4];
        // Headers run supervisor id, supervisor name, agent id, agent name.
        // getLookupAdditionalDisplay fills its four slots in the same order, so both arrays must
        // change together.
        headerString[0] = TextUtil.getLocalizedLabel("supervisor.id");
        headerString[1] = TextUtil.getLocalizedLabel("supervisor.name");
        headerString[2] = TextUtil.getLocalizedLabel("agent.id");
        headerString[3] = TextUtil.getLocalizedLabel("agent.name");

        return headerString;
    }

    /**
     * @see  ISupportLookup#getLookupAdditionalDisplay()
     */
    public Object[] getLookupAdditionalDisplay() {
        Object[] additionalDisplay = null;
        additionalDisplay = new Object[4];
        // Entries can be null when a column was null or when the object was built without a row.
        additionalDisplay[0] = getSuperViserId();
        additionalDisplay[1] = getSuperViserName();
        additionalDisplay[2] = getAgentId();
        additionalDisplay[3] = getAgentName();

        return additionalDisplay;
    }

    /**
     * @see ISupportLookup#displayAdditionalDataBeforeCode()
     */
    public boolean displayAdditionalDataBeforeCode() {
        // Fixed false, which tells callers to place the extra columns after the code.
        return false;
    }

    /**
     * @see ISupportLookup#hasAdditionalData()
     */
    public boolean hasAdditionalData() {
        // Fixed true, matching the four extra columns supplied above.
        return true;
    }

    /**
     * @see ISupportLookup#filterBy(int)
     */
    public void filterBy(int criteria) {
        // TODO empty implementation
    }

    /**
     * @see ISupportLookup#getFilterBy()
     */
    public int getFilterBy() {
        return 0;
    }

    /**
     * @see ISupportLookup#filterBy(int[])
     */
    public void filterBy(int[] criteria) {
        // TODO empty implementation
    }

    /**
     * @see ISupportLookup#getFilters()
     */
    public int[] getFilters() {
        // Returns null rather than an empty array, so a caller must check for null before looping.
        return null;
    }

    /**
     * @see ISupportLookup#setNeedDisplayCol(boolean)
     */
    public void setNeedDisplayCol(boolean flag) {
        // TODO empty implementation
    }

    /**
     * @see ISupportLookup#needDisplayCol()
     */
    public boolean needDisplayCol() {
        return false;
    }

    /**
     * @see ISupportLookup#setNeedDifferentColor(boolean)
     */
    public void setNeedDifferentColor(boolean flag) {
        // TODO empty implementation
    }

    /**
     * @see ISupportLookup#isNeedDifferentColor()
     */
    public boolean isNeedDifferentColor() {
        return false;
    }

    /**
     * @see ISupportLookup#setForValueTransfer(boolean)
     */
    public void setForValueTransfer(boolean flag) {
        // TODO empty implementation
    }

    /**
     * @see ISupportLookup#needForValueTransfer()
     */
    public boolean needForValueTransfer() {
        return false;
    }

    private void populateFromRowSet(RowSet rs) throws SQLException {
        // Each column must come back as a String or null. Any other type makes the cast throw
        // ClassCastException, which the constructor does not catch. Values come from the row set's
        // current row, so the caller positions it first.
        setAreaId((String) rs.getObject("AREA_ID"));
        setAreaName((String) rs.getObject("AREA_NAME"));
        setSuperViserId((String) rs.getObject("SUPERVISOR_ID"));
        setSuperViserName((String) rs.getObject("SUPERVISOR_NAME"));
        setAgentId((String) rs.getObject("AGENT_ID"));
        setAgentName((String) rs.getObject("AGENT_NAME"));
    }

    //~ Get and Set methods --------------------------------------------------------------------------------------------

    public String getStrBank() {
        return strBank;
    }

    public void setStrBank(String strBank) {
        this.strBank = strBank;
    }

    public String getStrBranch() {
        return strBranch;
    }

    public void setStrBranch(String strBranch) {
        this.strBranch = strBranch;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getSuperViserId() {
        return superViserId;
    }

    public void setSuperViserId(String superViserId) {
        this.superViserId = superViserId;
    }

    public String getSuperViserName() {
        return superViserName;
    }

    public void setSuperViserName(String superViserName) {
        this.superViserName = superViserName;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }
}
