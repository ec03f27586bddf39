/*
 * Maps one JLG_SUPERVISORMASTER row onto four string properties keyed by Bank, Branch and
 * SupervisorId. Lookups read a static DmHashArray tying each logical name to its column, getter
 * name and flag. getReverseMapping inverts that table once into a column-to-property map cached
 * for all instances.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class SuperVisorMasterBase extends MaintainablePO {
	private static DmHashArray fieldMap = new DmHashArray();

	private static volatile HashMap reverseMapping = null;

	static {
		fieldMap.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
		fieldMap.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch",
				false));
		// Column names here use underscores, e.g. SUPERVISOR_ID, so they cannot be derived from
		// the logical name and must come from this table.
		fieldMap.put("SupervisorId", new DbFieldMap("SupervisorId",
				"SUPERVISOR_ID", "getSupervisorId", false));
		fieldMap.put("SupervisorName", new DbFieldMap("SupervisorName",
				"SUPERVISOR_NAME", "getSupervisorName", true));
	}

	public static final String TABLE_NAME = "JLG_SUPERVISORMASTER";

	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_SUPERVISOR_ID = "SupervisorId";

	public static final String PROP_SUPERVISOR_NAME = "SupervisorName";

	/**
	 * Three-part key in this order; every call to getPrimaryKeyFields gets this one array.
	 */
	private static final String[] primaryKeyFields = new String[] { PROP_BANK,
			PROP_BRANCH, PROP_SUPERVISOR_ID };

	private String bank;

	private String branch;

	private String supervisorId;

	private String supervisorName;

	public SuperVisorMasterBase() {

	}

	public SuperVisorMasterBase(RowSet rs) {
		super(rs);
	}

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
	 * Returns the column for a logical name, e.g. SupervisorName -> SUPERVISOR_NAME; if
	 * fieldMap.get yields null for an unknown name, this throws NullPointerException.
	 */
	public String getDbColumnFor(String pLogicalFieldName) {
		return ((DbFieldMap) fieldMap.get(pLogicalFieldName)).getDbColName();
	}

	public boolean isModifiable(String pLogicalFieldName) {
		return ((DbFieldMap) fieldMap.get(pLogicalFieldName)).isModifiable();
	}

	public String getGetterMethodFor(String pLogicalFieldName) {
		return ((DbFieldMap) fieldMap.get(pLogicalFieldName))
				.getGetterMethodName();
	}

	/**
	 * Inverts fieldMap on the first call, e.g. SUPERVISOR_ID -> SupervisorId, and afterwards
	 * returns that cached, shared map, so a caller changing it changes it for every instance.
	 */
	public HashMap getReverseMapping() {
		String[] lLogicalFields = getLogicalFields();

		if (lLogicalFields == null) {
			return null;
		} else if (reverseMapping == null) {
			HashMap map = new HashMap(lLogicalFields.length);
			for (int i = 0; i < lLogicalFields.length; i++) {
				String lLogicalField = lLogicalFields[i];
				String lDbColumn = getDbColumnFor(lLogicalField);
				map.put(lDbColumn, lLogicalField);
			}
			reverseMapping = map;
		}

		return reverseMapping;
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

	public String getSupervisorId() {
		return supervisorId;
	}

	public void setSupervisorId(String supervisorId) {
		this.supervisorId = supervisorId;
	}

	public String getSupervisorName() {
		return supervisorName;
	}

	public void setSupervisorName(String supervisorName) {
		this.supervisorName = supervisorName;
	}

}
