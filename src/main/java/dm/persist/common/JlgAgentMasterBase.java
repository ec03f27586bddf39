/*
 * Describes one row of the JLG_AGENTMASTER table for the MaintainablePO framework. A static block
 * fills the shared fieldMappings table. Each entry links a logical property name to a column name,
 * a getter name and a flag. The flag is false only for the key properties Bank, Branch and
 * AgentId. The lookup methods read entries by logical name, and getReverseMapping inverts them
 * once into a column-to-property map cached for all instances. Values arrive through the plain
 * setters. The RowSet constructor passes the row on to MaintainablePO and reads no column itself.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Value object for table JLG_AGENTMASTER containing the  table's columns,their java representation
 */
public abstract class JlgAgentMasterBase extends MaintainablePO implements ISupportLookup {
    //~ Static fields/initializers -------------------------------------------------------------------------------------

    private static DmHashArray fieldMappings = new DmHashArray();
    /**
     * Static and volatile, so all instances of this class share one cache that is published by a
     * single reference write. Null means it is not yet built.
     */
    private static volatile HashMap reverseMap = null; // Reverse mapping dbColumn to logical mapping

    public static final String TABLE_NAME = "JLG_AGENTMASTER";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_AGENT_ID = "AgentId";
    public static final String PROP_AGENT_NAME = "AgentName";
    public static final String PROP_SUPERVISOR_ID = "SupervisorId";
    /**
     * getPrimaryKeyFields returns this array as it is, so a caller that writes into it changes the
     * key list for every instance.
     */
    private static final String[] primaryKeyFieldNames = {
        PROP_BANK, PROP_BRANCH, PROP_AGENT_ID
    };

    //~ Static initializer and instance initializer --------------------------------------------------------------------
    static {
        // Map logical field names to the database columns
        fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        // Each getter-name string has to match a method declared below by hand. The compiler does
        // not check it, so renaming a getter means renaming its string here too.
        fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        fieldMappings.put(PROP_AGENT_ID, new DbFieldMap(PROP_AGENT_ID, "AGENT_ID", "getAgentId", false));
        // The name and supervisor columns get the flag true, while the three key columns above get
        // false.
        fieldMappings.put(PROP_AGENT_NAME, new DbFieldMap(PROP_AGENT_NAME, "AGENT_NAME", "getAgentName", true));
        fieldMappings.put(PROP_SUPERVISOR_ID, new DbFieldMap(PROP_SUPERVISOR_ID, "SUPERVISOR_ID", "getSupervisorId", true));
    }

    //~ Instance fields ------------------------------------------------------------------------------------------------

    // Primary key fields
    private String bank;

    private String branch;

    private String agentId;

    private String agentName;

    private String supervisorId;

    //~ Constructors ---------------------------------------------------------------------------------------------------
    public JlgAgentMasterBase() {
    }

    public JlgAgentMasterBase(RowSet rowset) {
        // Sets none of the fields itself, because the row set goes only to the MaintainablePO
        // constructor.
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
        // Builds a new array from the key list of fieldMappings on each call. With the five puts
        // above, it holds five names.
        return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * @see MaintainablePO#getDbColumnFor(String)
     */
    public String getDbColumnFor(String logicalName) {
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

        // The map is built lazily on the first call. Two threads that both find null may each
        // build a map with the same five entries, and whichever write lands last is kept.
        if (reverseMap == null) {
            HashMap map = new HashMap(logicalFields.length);

            for (int i = 0; i < logicalFields.length; i++) {
                String logicalName = logicalFields[i];
                String dbColumn = getDbColumnFor(logicalName);
                // Keyed by column, so AGENT_ID maps back to AgentId. If two properties shared a
                // column, the later one would overwrite the earlier.
                map.put(dbColumn, logicalName);
            }
            reverseMap = map;
        }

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

    public String getSupervisorId() {
        return supervisorId;
    }

    public void setSupervisorId(String supervisorId) {
        this.supervisorId = supervisorId;
    }
} // end of class JlgAgentMasterBase
