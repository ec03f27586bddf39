/*
 * Maps a group transaction master record onto the GRPTRNMAST table. A static table, built once
 * when the class loads, links each logical field name to a column name, a getter name and a flag,
 * and the instance methods answer lookups against it. getLogicalFields supplies the field list
 * that getReverseMapping walks to build a cached column-to-field map. The three key fields and a
 * description are held as plain strings with getters and setters.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.ArrayList;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class GroupTransactionMasterBase extends MaintainablePO {
	/**
	 * Logical field name to database column mapping used for persistence.
	 */
	private static DmHashArray fieldMaps = new DmHashArray();
	/**
	 * Cache from column name to logical field, shared by every instance and filled on the first
	 * call to getReverseMapping; it is volatile so that other threads see the finished map.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "GRPTRNMAST";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_GROUP_CODE = "GroupCode";
	public static final String PROP_DESC = "Desc";

	static {
		fieldMaps.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
				"getBank", false));
		fieldMaps.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", false));
		fieldMaps.put(PROP_GROUP_CODE, new DbFieldMap(PROP_GROUP_CODE,
				"GROUPCODE", "getGroupCode", false));
		fieldMaps.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION",
				"getDesc", true));
	}

	/**
	 * Bank, Branch and GroupCode form the key, and each is entered with false in the static table.
	 * Desc is the only field that is not part of the key, and it is entered with true.
	 */
	private static final String[] primaryKeyFieldNames = new String[] {
			PROP_BANK, PROP_BRANCH, PROP_GROUP_CODE };

	public GroupTransactionMasterBase() {
		super();
	}

	public GroupTransactionMasterBase(RowSet rs) {
		super(rs);
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFieldNames;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		ArrayList al = fieldMaps.getOrderedKeyList();
		return (String[]) al.toArray(new String[0]);
	}

	public String getDbColumnFor(String logicalField) {
		DbFieldMap dfm = (DbFieldMap) fieldMaps.get(logicalField);
		return dfm.getDbColName();
	}

	public boolean isModifiable(String logicalField) {
		DbFieldMap dfm = (DbFieldMap) fieldMaps.get(logicalField);
		return dfm.isModifiable();
	}

	public String getGetterMethodFor(String logicalField) {
		DbFieldMap dfm = (DbFieldMap) fieldMaps.get(logicalField);
		return dfm.getGetterMethodName();
	}

	public HashMap getReverseMapping() {
		String[] fields = getLogicalFields();
		if (fields == null)
			return null;
		// The map is built lazily from the static table. If two threads get here together, each
		// builds an identical map and one write replaces the other. For example, column
		// DESCRIPTION maps back to Desc.
		if (reverseMapping == null) {
			HashMap map = new HashMap(fields.length);
			for (int i = 0; i < fields.length; i++) {
				String fld = fields[i];
				String dbColName = getDbColumnFor(fld);
				map.put(dbColName, fld);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	private String bank;
	private String branch;
	private String groupCode;
	private String desc;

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

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
