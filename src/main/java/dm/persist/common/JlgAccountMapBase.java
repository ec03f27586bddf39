/*
 * Maps the JLG_ACCOUNTMAP table onto a bean, extending DMPersist rather than MaintainablePO as the
 * other table classes here do. A static table filled at class load ties each property name to its
 * column, getter name and flag, and the lookup methods read from it. A column-to-property map is
 * built from it on first request and cached for all instances. A row is keyed by bank, branch,
 * module, scheme and account number, and carries customer, agent, group, area and supervisor
 * identifiers.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * this is a class which represent the table JLG_ACCOUNTMAP
 * 
 * @see JlgAccountMap
 */
public abstract class JlgAccountMapBase extends DMPersist {

	/**
	 * Keyed by PROP_ name; it is filled only in the static block and shared by every instance.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "JLG_ACCOUNTMAP";

	public static final String PROP_BANK = "Bank";
	
	public static final String PROP_BRANCH = "Branch";
	
	public static final String PROP_MODULE = "Module";
	
	public static final String PROP_SCHEME = "Scheme";
	
	public static final String PROP_ACCT_NO = "AcctNo";
	
	public static final String PROP_ACCT_ISN = "AcctIsn";
	
	public static final String PROP_CUST_ISN = "CustIsn";
	
	public static final String PROP_CUST_ID = "CustId";
	
	public static final String PROP_AGENT_ID = "AgentId";
	
	public static final String PROP_GROUP_ID = "GroupId";
	
	public static final String PROP_AREA_ID = "AreaId";
	
	public static final String PROP_SUPERVISOR_ID = "SupervisorId";

	static {
		// The five key columns pass false and the other seven pass true. Several columns differ
		// from their property names, e.g. AcctNo is ACCOUNTNO and CustIsn is CUSTOMERISN, so
		// always translate through getDbColumnFor.
		fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
				"getBank", false));
		fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", false));
		fieldMappings.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE",
				"getModule", false));
		fieldMappings.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME",
				"getScheme", false));
		fieldMappings.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO,
				"ACCOUNTNO", "getAcctNo", false));
		fieldMappings.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN,
				"ACCOUNTISN", "getAcctIsn", true));
		fieldMappings.put(PROP_CUST_ISN, new DbFieldMap(PROP_CUST_ISN,
				"CUSTOMERISN", "getCustIsn", true));
		fieldMappings.put(PROP_CUST_ID, new DbFieldMap(PROP_CUST_ID,
				"CUSTOMERID", "getCustId", true));
		fieldMappings.put(PROP_AGENT_ID, new DbFieldMap(PROP_AGENT_ID,
				"AGENT_ID", "getAgentId", true));
		fieldMappings.put(PROP_GROUP_ID, new DbFieldMap(PROP_GROUP_ID,
				"GROUP_ID", "getGroupId", true));
		fieldMappings.put(PROP_AREA_ID, new DbFieldMap(PROP_AREA_ID,
				"AREA_ID", "getAreaId", true));
		fieldMappings.put(PROP_SUPERVISOR_ID, new DbFieldMap(
				PROP_SUPERVISOR_ID, "SUPERVISOR_ID", "getSupervisorId", true));
	}


	/**
	 * Key order is bank, branch, module, scheme, account number; the shared array is returned
	 * directly, so callers must not edit it.
	 */
	private static final String[] primaryKeyFields = new String[] { PROP_BANK,
			PROP_BRANCH, PROP_MODULE, PROP_SCHEME, PROP_ACCT_NO };

	public JlgAccountMapBase() {
		super();
	}

	public JlgAccountMapBase(RowSet rSet) {
		super(rSet);
	}

	public String[] getPrimaryKeyFields() {

		return primaryKeyFields;
	}


	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		// Yields the twelve PROP_ names in the order DmHashArray keeps for its keys.
		return (String[]) fieldMappings.getOrderedKeyList().toArray(
				new String[0]);
	}

	public String getDbColumnFor(String name) {
		// name must be a mapped key; PROP_AGENT_ID, for example, gives "AGENT_ID".
		return ((DbFieldMap) fieldMappings.get(name)).getDbColName();
	}

	public boolean isModifiable(String name) {
		return ((DbFieldMap) fieldMappings.get(name)).isModifiable();
	}

	public String getGetterMethodFor(String name) {
		// Returns the getter name registered for a property, e.g. "getCustIsn" for PROP_CUST_ISN;
		// that string must match a method below.
		return ((DbFieldMap) fieldMappings.get(name)).getGetterMethodName();
	}

	public HashMap getReverseMapping() {
		String[] fields = getLogicalFields();
		if (fields == null)
			return null;

		// Concurrent first calls may each build the map, with the last write kept. All copies hold
		// the same pairs, such as "ACCOUNTNO" to "AcctNo" and "SUPERVISOR_ID" to "SupervisorId".
		if (reverseMapping == null) {
			HashMap map = new HashMap(fields.length);
			for (int i = 0; i < fields.length; i++) {
				String name = fields[i];
				String val = getDbColumnFor(name);
				map.put(val, name);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}


	private String bank;
	
	private String branch;
	
	private String module;
	
	private String scheme;
	
	private String acctNo;
	
	/**
	 * These are primitive longs, so unset ISNs read as 0, while the String fields read as null.
	 */
	private long acctIsn;
	
	private long custIsn;
	
	private String custId;
	
	private String agentId;
	
	private String groupId;
	
	private String areaId;
	
	private String supervisorId;



	public String getBank()
	{
		return bank;
	}
	

	public void setBank( String bank )
	{
		this.bank = bank;
	}

	
	public String getBranch()
	{
		return branch;
	}
	

	public void setBranch( String branch )
	{
		this.branch = branch;
	}

	
	public String getModule()
	{
		return module;
	}
	

	public void setModule( String module )
	{
		this.module = module;
	}

	
	public String getScheme()
	{
		return scheme;
	}
	

	public void setScheme( String scheme )
	{
		this.scheme = scheme;
	}

	
	public String getAcctNo()
	{
		return acctNo;
	}
	

	public void setAcctNo( String acctNo )
	{
		this.acctNo = acctNo;
	}

	public long getAcctIsn()
	{
		return acctIsn;
	}
	

	public void setAcctIsn( long acctIsn )
	{
		this.acctIsn = acctIsn;
	}

	public long getCustIsn()
	{
		return custIsn;
	}
	

	public void setCustIsn( long custIsn )
	{
		this.custIsn = custIsn;
	}

	
	public String getCustId()
	{
		return custId;
	}
	

	public void setCustId( String custId )
	{
		this.custId = custId;
	}

	
	public String getAgentId()
	{
		return agentId;
	}
	

	public void setAgentId( String agentId )
	{
		this.agentId = agentId;
	}

	
	public String getGroupId()
	{
		return groupId;
	}
	

	public void setGroupId( String groupId )
	{
		this.groupId = groupId;
	}

	
	public String getAreaId()
	{
		return areaId;
	}
	

	public void setAreaId( String areaId )
	{
		this.areaId = areaId;
	}

	
	public String getSupervisorId()
	{
		return supervisorId;
	}
	

	public void setSupervisorId( String supervisorId )
	{
		this.supervisorId = supervisorId;
	}


}
