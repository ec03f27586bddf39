/*
 * Maps a JLG_GROUPMEMBERDTL row onto a bean and describes its thirteen columns through a static
 * registry of property name, column name and getter name. Unlike the other tables here, it
 * declares no primary key fields and registers every column with true as the last argument.
 * getReverseMapping inverts the registry once and caches the result in a static field shared by
 * all instances. GroupMemberDtl adds non-column fields on top of this class.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class GroupMemberDtlBase extends DMPersist {
    /**
     * Filled once at class load. Because it is private, subclasses cannot add entries, and their
     * extra fields stay outside the mapping.
     */
    private static DmHashArray fieldMaps = new DmHashArray();

    private static volatile HashMap reverseMapping = null;

    public static final String TABLE_NAME = "JLG_GROUPMEMBERDTL";

    public static final String PROP_BANK = "Bank";

    public static final String PROP_BRANCH = "Branch";

    public static final String PROP_GROUP_ID = "GroupId";

    public static final String PROP_GROUP_NAME = "GroupName";

    public static final String PROP_ENTERED_DATE = "EnteredDate";

    public static final String PROP_CUST_ID = "CustId";

    public static final String PROP_GROUP_MEMBER_NAME = "GroupMemberName";

    public static final String PROP_CUST_ISN = "CustIsn";

    public static final String PROP_AREA_ID = "AreaId";

    public static final String PROP_SHARE_MEM_NO = "ShareMemNo";

    public static final String PROP_LIMIT_SANCTIONED = "LimitSanctioned";

    public static final String PROP_AGENT_ID = "AgentId";

    public static final String PROP_SUPERVISOR_ID = "SupervisorId";
    static {
        // Several properties differ from their columns: CustId is stored in CUSTOMERID and CustIsn
        // in CUSTOMERISN, while others keep underscores, such as GROUP_MEMBER_NAME. getDbColumnFor
        // must be given the property name, not the column.
        fieldMaps.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank",
                true));
        fieldMaps.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
                "getBranch", true));
        fieldMaps.put(PROP_GROUP_ID, new DbFieldMap(PROP_GROUP_ID, "GROUP_ID",
                "getGroupId", true));
        fieldMaps.put(PROP_GROUP_NAME, new DbFieldMap(PROP_GROUP_NAME,
                "GROUP_NAME", "getGroupName", true));
        fieldMaps.put(PROP_ENTERED_DATE, new DbFieldMap(PROP_ENTERED_DATE,
                "ENTEREDDATE", "getEnteredDate", true));
        fieldMaps.put(PROP_CUST_ID, new DbFieldMap(PROP_CUST_ID, "CUSTOMERID",
                "getCustId", true));
        fieldMaps.put(PROP_GROUP_MEMBER_NAME, new DbFieldMap(
                PROP_GROUP_MEMBER_NAME, "GROUP_MEMBER_NAME",
                "getGroupMemberName", true));
        fieldMaps.put(PROP_CUST_ISN, new DbFieldMap(PROP_CUST_ISN,
                "CUSTOMERISN", "getCustIsn", true));
        fieldMaps.put(PROP_AREA_ID, new DbFieldMap(PROP_AREA_ID, "AREA_ID",
                "getAreaId", true));
        fieldMaps.put(PROP_SHARE_MEM_NO, new DbFieldMap(PROP_SHARE_MEM_NO,
                "SHARE_MEM_NO", "getShareMemNo", true));
        fieldMaps.put(PROP_LIMIT_SANCTIONED, new DbFieldMap(
                PROP_LIMIT_SANCTIONED, "LIMITSANCTIONED",
                "getLimitSanctioned", true));
        fieldMaps.put(PROP_AGENT_ID, new DbFieldMap(PROP_AGENT_ID, "AGENT_ID",
                "getAgentId", true));
        fieldMaps.put(PROP_SUPERVISOR_ID, new DbFieldMap(PROP_SUPERVISOR_ID,
                "SUPERVISOR_ID", "getSupervisorId", true));
    }

    /**
     * The key is empty: getPrimaryKeyFields returns a zero-length array, so no column is marked as
     * identifying a row.
     */
    private static final String[] primaryKeyNames = new String[] {};

    private String bank;

    private String branch;

    private String groupId;

    private String groupName;

    private Date enteredDate;

    private String custId;

    private String groupMemberName;

    /**
     * custIsn and limitSanctioned are primitives, so an unset value reads as 0, never null.
     */
    private long custIsn;

    private String areaId;

    private String shareMemNo;

    private double limitSanctioned;

    private String agentId;

    private String supervisorId;

    public GroupMemberDtlBase() {
        super();
    }

    /**
     * Passes the row set on to DMPersist, which decides how values are read from it.
     */
    public GroupMemberDtlBase(RowSet pRowSet) {
        super(pRowSet);
    }

    public String[] getPrimaryKeyFields() {
        return primaryKeyNames;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Returns a new array on every call, built from the registry's ordered key list.
     */
    public String[] getLogicalFields() {
        return (String[]) fieldMaps.getOrderedKeyList().toArray(
                new String[] {});
    }

    /**
     * Expects a PROP_ constant; for example, GroupId yields GROUP_ID.
     */
    public String getDbColumnFor(String dbField) {
        return ((DbFieldMap) fieldMaps.get(dbField)).getDbColName();
    }

    public boolean isModifiable(String dbField) {
        return ((DbFieldMap) fieldMaps.get(dbField)).isModifiable();
    }

    public String getGetterMethodFor(String dbField) {
        return ((DbFieldMap) fieldMaps.get(dbField)).getGetterMethodName();
    }

    /**
     * Builds the column-to-property map on first use, for example SHARE_MEM_NO to ShareMemNo, and
     * caches it in the static field.
     */
    public HashMap getReverseMapping() {
        String[] fields = getLogicalFields();
        String field = null;
        if (fields == null) {
            return null;
        }
        // The volatile field is read once into a local, and that local is returned, so the result
        // never depends on a second read of the shared field. Two threads racing on the first call
        // may each build a map, but both maps hold the same entries.
        HashMap map = reverseMapping;
        if (map == null) {
            map = new HashMap(fields.length);
            for (int i = 0; i < fields.length; i++) {
                field = fields[i];
                String dbcol = getDbColumnFor(field);
                map.put(dbcol, field);
            }
            // The map is assigned only after it is fully filled, so other threads never see a
            // partly filled map through the field.
            reverseMapping = map;
        }
        return map;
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

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getGroupMemberName() {
        return groupMemberName;
    }

    public void setGroupMemberName(String groupMemberName) {
        this.groupMemberName = groupMemberName;
    }

    public long getCustIsn() {
        return custIsn;
    }

    public void setCustIsn(long custIsn) {
        this.custIsn = custIsn;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getShareMemNo() {
        return shareMemNo;
    }

    public void setShareMemNo(String shareMemNo) {
        this.shareMemNo = shareMemNo;
    }

    public double getLimitSanctioned() {
        return limitSanctioned;
    }

    public void setLimitSanctioned(double limitSanctioned) {
        this.limitSanctioned = limitSanctioned;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getSupervisorId() {
        return supervisorId;
    }

    public void setSupervisorId(String supervisorId) {
        this.supervisorId = supervisorId;
    }
}
