/*
 * Describes one row of HOSTACTIONTYPES, an action type code with its description, together with
 * the mapping of both properties to columns for the maintenance layer it inherits from
 * MaintainablePO. The static block registers the two properties in fieldMap. The mapping methods
 * and getReverseMapping read only that map, and getReverseMapping caches its inverse once for the
 * class.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Represents records for table: HOSTACTIONTYPES.
 * 
 * PRIMARY KEY: ACTIONTYPECODE
 */
public class HostActionType extends MaintainablePO {
	/**
	 * This property map belongs to this class alone, separate from the maps of the other
	 * persistence classes, because each class declares its own private static field.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "HOSTACTIONTYPES";

	public static final String PROP_ACTION_TYPE_CODE = "ActionTypeCode";
	public static final String PROP_ACTION_TYPE_DESC = "ActionTypeDesc";

	private static final String[] primaryKeyFields = { "ActionTypeCode" };

	static {
		// ActionTypeCode is the key and is registered as not modifiable, which makes
		// ActionTypeDesc the only modifiable property.
		fieldMap
				.put(PROP_ACTION_TYPE_CODE, new DbFieldMap(PROP_ACTION_TYPE_CODE, "ACTIONTYPECODE", "getActionTypeCode", false));
		fieldMap
				.put(PROP_ACTION_TYPE_DESC, new DbFieldMap(PROP_ACTION_TYPE_DESC, "ACTIONTYPEDESC", "getActionTypeDesc", true));
	}

	/**
	 * Kept as an int, so a row created with the no-arg constructor has code 0 until it is set.
	 */
	private int actionTypeCode;
	private String actionTypeDesc;

	public HostActionType() {
	}

	public HostActionType(RowSet rowSet) {
		super(rowSet);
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

	public String getDbColumnFor(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).getDbColName();
	}

	public boolean isModifiable(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).isModifiable();
	}

	public String getGetterMethodFor(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).getGetterMethodName();
	}

	public HashMap getReverseMapping() {
		// make a list of Database columns with their Logical fields
		String[] logicalFieldsArr = getLogicalFields();
		if (logicalFieldsArr == null)
			return null;
		// On the first call this builds ACTIONTYPECODE to ActionTypeCode and ACTIONTYPEDESC to
		// ActionTypeDesc, and later calls reuse that map.
		if (reverseMapping == null) {
			HashMap map = new HashMap(logicalFieldsArr.length);
			for (int i = 0; i < logicalFieldsArr.length; i++) {
				String logicalField = logicalFieldsArr[i];
				String dbCol = getDbColumnFor(logicalField);
				map.put(dbCol, logicalField);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	public int getActionTypeCode() {
		return this.actionTypeCode;
	}

	public void setActionTypeCode(int actionTypeCode) {
		this.actionTypeCode = actionTypeCode;
	}

	public String getActionTypeDesc() {
		return this.actionTypeDesc;
	}

	public void setActionTypeDesc(String actionTypeDesc) {
		this.actionTypeDesc = actionTypeDesc;
	}

}
