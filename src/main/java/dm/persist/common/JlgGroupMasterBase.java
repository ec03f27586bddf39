/*
 * Describes one row of the JLG_GROUPMASTER table for the MaintainablePO framework. A static block
 * registers nine properties in the shared fieldMappings table, each with its column name, getter
 * name and a flag. The flag is false only for the key properties Bank, Branch and GroupId. The
 * lookup methods read those entries by logical name, and getReverseMapping inverts them once into
 * a column-to-property map cached for all instances. Values are held in String, java.sql.Date and
 * int fields set through the plain setters. The RowSet constructor passes the row to
 * MaintainablePO and reads no column itself.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Value object for table JLG_GROUPMASTER containing the  table's columns,their java representation
 */
public abstract class JlgGroupMasterBase extends MaintainablePO {
    //~ Static fields/initializers -------------------------------------------------------------------------------------

    private static DmHashArray fieldMappings = new DmHashArray();
    /**
     * One cache for every instance of this class, built on first use by getReverseMapping. Null
     * means it is not yet built.
     */
    private static volatile HashMap reverseMap = null; // Reverse mapping dbColumn to logical mapping

    public static final String TABLE_NAME = "JLG_GROUPMASTER";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_GROUP_ID = "GroupId";
    public static final String PROP_GROUP_NAME = "GroupName";
    public static final String PROP_ENTERED_DATE = "EnteredDate";
    public static final String PROP_AGENT_ID = "AgentId";
    public static final String PROP_AREA_ID = "AreaId";
    public static final String PROP_AREA_NAME = "AreaName";
    public static final String PROP_NO_OF_MEMBERS = "NoOfMembers";
    /**
     * getPrimaryKeyFields returns this array as it is, so writing into the returned array changes
     * the key for every instance.
     */
    private static final String[] primaryKeyFieldNames = {
        PROP_BANK, PROP_BRANCH, PROP_GROUP_ID
    };

    //~ Static initializer and instance initializer --------------------------------------------------------------------
    static {
        // Map logical field names to the database columns
        fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        // The getter-name strings must match the methods below by hand. Renaming getGroupId
        // without updating its string here leaves the two out of step.
        fieldMappings.put(PROP_GROUP_ID, new DbFieldMap(PROP_GROUP_ID, "GROUP_ID", "getGroupId", false));
        fieldMappings.put(PROP_GROUP_NAME, new DbFieldMap(PROP_GROUP_NAME, "GROUP_NAME", "getGroupName", true));
        // The column is ENTEREDDATE with no underscore, unlike most columns here, and the reverse
        // map keys on this exact text.
        fieldMappings.put(PROP_ENTERED_DATE, new DbFieldMap(PROP_ENTERED_DATE, "ENTEREDDATE", "getEnteredDate", true));
        fieldMappings.put(PROP_AGENT_ID, new DbFieldMap(PROP_AGENT_ID, "AGENT_ID", "getAgentId", true));
        fieldMappings.put(PROP_AREA_ID, new DbFieldMap(PROP_AREA_ID, "AREA_ID", "getAreaId", true));
        fieldMappings.put(PROP_AREA_NAME, new DbFieldMap(PROP_AREA_NAME, "AREA_NAME", "getAreaName", true));
        // NoOfMembers maps to the shorter column NOOFMEM, so the reverse map turns NOOFMEM back
        // into NoOfMembers.
        fieldMappings.put(PROP_NO_OF_MEMBERS, new DbFieldMap(PROP_NO_OF_MEMBERS, "NOOFMEM", "getNoOfMembers", true));
    }

    //~ Instance fields ------------------------------------------------------------------------------------------------

    // Primary key fields
    private String bank;

    private String branch;

    private String groupId;

    private String groupName;

    private Date enteredDate;
    private String agentId;
    private String areaId;
    private String areaName;
    /**
     * An int, so it reads 0 when never set and cannot represent a missing value.
     */
    private int noOfMembers;

    //~ Constructors ---------------------------------------------------------------------------------------------------
    public JlgGroupMasterBase() {
    }

    public JlgGroupMasterBase(RowSet rowset) {
        super(rowset);
    }

    //~ Methods --------------------------------------------------------------------------------------------------------

    /**
     * @see MaintainablePO#getPrimaryKeyFields()
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFieldNames;
    }

    /**
     * @see MaintainablePO#getTableName()
     */
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * @see MaintainablePO#getLogicalFields()
     */
    public String[] getLogicalFields() {
        // A new array on every call, nine names long with the puts above.
        return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * @see MaintainablePO#getDbColumnFor(String)
     */
    public String getDbColumnFor(String logicalName) {
        // Only names registered in the static block are expected here. For example, AreaName gives
        // AREA_NAME.
        return ((DbFieldMap) fieldMappings.get(logicalName)).getDbColName();
    }

    /**
     * @see MaintainablePO#isModifiable(String)
     */
    public boolean isModifiable(String logicalName) {
        return ((DbFieldMap) fieldMappings.get(logicalName)).isModifiable();
    }

    public String getGetterMethodFor(String logicalName) {
        return ((DbFieldMap) fieldMappings.get(logicalName)).getGetterMethodName();
    }

    /**
     * @see MaintainablePO#getReverseMapping()
     */
    public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();
        if (logicalFields == null)
            return null;

        // Two threads that both find null may each build a map with the same nine entries, and the
        // last write is kept.
        if (reverseMap == null) {
            HashMap map = new HashMap(logicalFields.length);

            for (int i = 0; i < logicalFields.length; i++) {
                String logicalName = logicalFields[i];
                String dbColumn = getDbColumnFor(logicalName);
                // Keyed by column, so GROUP_ID maps back to GroupId.
                map.put(dbColumn, logicalName);
            }
            reverseMap = map;
        }

        // Every caller receives the same map instance.
        return reverseMap;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Date getEnteredDate() {
        return enteredDate;
    }

    public void setEnteredDate(Date enteredDate) {
        this.enteredDate = enteredDate;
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

    public int getNoOfMembers() {
        return noOfMembers;
    }

    public void setNoOfMembers(int noOfMembers) {
        this.noOfMembers = noOfMembers;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }
} // end of class JlgGroupMasterBase
