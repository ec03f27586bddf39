/*
 * Adds lookup behaviour and display-only fields to the group-master row. The group id becomes the
 * lookup code and the group name the description. A display-column flag, true by default, can be
 * changed through setNeedDisplayCol. The area-name and agent-id accessors override those in
 * JlgGroupMasterBase and use this class's own fields. On a JlgGroupMaster they therefore no longer
 * reach the base class's fields of the same name.
 */
package dm.persist.common;

import javax.sql.RowSet;

/**
 * Value object for table JLG_GROUPMASTER derived from JlgGroupMasterBase.
 */
public class JlgGroupMaster extends JlgGroupMasterBase implements ISupportLookup {
    //~ Instance fields ------------------------------------------------------------------------------------------------

    private String areaName;
    private String superViserId;
    private String superViserName;
    private String agentId;
    private String agentName;
    /**
     * Starts true, so needDisplayCol reports true until setNeedDisplayCol(false) is called.
     */
    private boolean displayColFlag = true;
    //~ Constructors ---------------------------------------------------------------------------------------------------

    public JlgGroupMaster() {
        super();
    }

    public JlgGroupMaster(RowSet rowset) {
        // Sets none of the fields declared in this class itself, because the row goes only to the
        // base constructor.
        super(rowset);
    }
    //~ Methods --------------------------------------------------------------------------------------------------------

    /**
     * @see  ISupportLookup#getLookupCode()
     */
    public String getLookupCode() {
        // A null group id gives the text "null", never a null code.
        return String.valueOf(getGroupId());
    }

    /**
     * @see  ISupportLookup#getLookupDesc()
     */
    public String getLookupDesc() {
        return getGroupName();
    }

    /**
     * @see  ISupportLookup#setNeedDisplayCol(boolean)
     */
    public void setNeedDisplayCol(boolean flag) {
        displayColFlag = flag;
    }

    /**
     * @see  ISupportLookup#needDisplayCol()
     */
    public boolean needDisplayCol() {
        return displayColFlag;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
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

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }
}
