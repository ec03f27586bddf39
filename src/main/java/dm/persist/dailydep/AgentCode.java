/*
 * Maps one AGENTCODES row to a bean, extending MaintainablePO rather than DMPersist. A static
 * table links four properties (bank, branch, agent name and business agent) to their columns,
 * getter names and modifiable flags. The instance methods answer lookups by property name against
 * that table. getReverseMapping builds the column-to-property inverse on its first call and shares
 * it across all instances.
 */
package dm.persist.dailydep;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public class AgentCode extends MaintainablePO {
	// region declarations
	private static DmHashArray fieldMap = new DmHashArray();

	/**
	 * Shared column-to-property cache. It is null until first needed, and volatile so a map stored
	 * by one thread is visible to the others.
	 */
	private static volatile HashMap reverseMapping = null;

	// table name
	public static final String TABLE_NAME = "AGENTCODES";

	// bean properties
	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_AGENT_NAME = "AgentName";

	public static final String PROP_BUSINESS_AGENT = "BusinessAgent";

	// primary key constituents
	private static final String[] primaryKeyFields = { PROP_BANK, PROP_BRANCH,
			PROP_BUSINESS_AGENT };

	// endregion

	/*
	 * Populate column headers and respective method names for each column
	 * fieldMap.put(key, new DbFieldMap(logical column name, db column name,
	 * getter method name, modifiable)); fieldMap is a DmHashArray
	 */
	static {
		// The three key columns are fixed, so AgentName is the only property flagged modifiable.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank",
				false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", false));
		fieldMap.put(PROP_AGENT_NAME, new DbFieldMap(PROP_AGENT_NAME,
				"AGENTNAME", "getAgentName", true));
		fieldMap.put(PROP_BUSINESS_AGENT, new DbFieldMap(PROP_BUSINESS_AGENT,
				"BUSINESSAGENT", "getBusinessAgent", false));
	}

	// region method declarations
	public AgentCode() {
	}

	public AgentCode(RowSet rs) {
		super(rs);
	}

	/**
	 * Returns the shared static array itself, so a caller must not write into it.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * For example, "BusinessAgent" gives "BUSINESSAGENT".
	 */
	public String getDbColumnFor(String property) {
		return ((DbFieldMap) fieldMap.get(property)).getDbColName();
	}

	public boolean isModifiable(String property) {
		return ((DbFieldMap) fieldMap.get(property)).isModifiable();
	}

	public String getGetterMethodFor(String property) {
		return ((DbFieldMap) fieldMap.get(property)).getGetterMethodName();
	}

	public HashMap getReverseMapping() {
		String[] properties = getLogicalFields();

		if (properties == null) {
			return null;
		}

		// Concurrent first callers may each build a four-entry map with identical content, so
		// whichever is stored last serves later calls.
		if (reverseMapping == null) {
			HashMap map = new HashMap(properties.length);

			for (int i = 0; i < properties.length; i++) {
				String property = properties[i];
				String column = getDbColumnFor(property);
				map.put(column, property);
			}
			reverseMapping = map;
		}

		return (reverseMapping);
	}

	// endregion

	private String bank;

	private String branch;

	private String agentName;

	private String businessAgent;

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

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public String getBusinessAgent() {
		return businessAgent;
	}

	public void setBusinessAgent(String businessAgent) {
		this.businessAgent = businessAgent;
	}
}
