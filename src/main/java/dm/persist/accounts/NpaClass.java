/*
 * Describes one row of the NPACLASS table to the persistence layer. A static map keyed by logical
 * property name pairs each property with its column, its getter name and a flag, and the instance
 * methods answer lookups against that map. Bank and NonPerformingAssetClassCode form the composite
 * key, and they are the only two entries registered with a false flag. getReverseMapping inverts
 * the same map once per class, so column names read from a row can be turned back into property
 * names.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/** <p>This class represents persistent data for the <code>NPACLASS</code> table.  </p>*/

public class NpaClass   extends MaintainablePO  {

	/**
	 * Shared by every instance and filled once by the static block, so lookups must pass one of
	 * the PROP_ names below.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();
	/**
	 * Column-to-property cache for getReverseMapping; it is volatile so a map built by one thread
	 * is seen whole by other threads.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "NPACLASS";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_NON_PERFORMING_ASSET_CLASS_CODE = "NonPerformingAssetClassCode";
	public static final String PROP_DESC = "Desc";

	static {
		fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMappings.put(PROP_NON_PERFORMING_ASSET_CLASS_CODE, new DbFieldMap(PROP_NON_PERFORMING_ASSET_CLASS_CODE, "NPACLASSCODE", "getNonPerformingAssetClassCode", false));
		fieldMappings.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION", "getDesc", true));
	}



	private static final String[] primaryKeyFieldNames = new String[] {PROP_BANK, PROP_NON_PERFORMING_ASSET_CLASS_CODE};

		private String bank;
		private String nonPerformingAssetClassCode;
		private String desc;

public NpaClass() {
}


   public NpaClass(RowSet row) {
      super(row);
   }

    public String[] getPrimaryKeyFields() {
        return primaryKeyFieldNames;
    }
    
	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		return (String[])fieldMappings.getOrderedKeyList().toArray(new String[] {});
	}

	public String getDbColumnFor(String logicalName) {
		return ((DbFieldMap)fieldMappings.get(logicalName)).getDbColName();
	}

	public boolean isModifiable(String logicalName) {
		return ((DbFieldMap)fieldMappings.get(logicalName)).isModifiable();
	}

	public String getGetterMethodFor(String logicalName) {
		return ((DbFieldMap)fieldMappings.get(logicalName)).getGetterMethodName();
	}

	/**
	 * Returns the mapping from database column names to logical field names,
	 * built once and cached.
	 */
	public HashMap getReverseMapping() {
		String[] fields = getLogicalFields();
		if (fields == null)
			return null;

		// The first caller builds the map. Concurrent first calls may each build one, but each
		// holds the same pairs, so whichever is stored last is equally valid; for example,
		// DESCRIPTION maps back to Desc.
		if (reverseMapping == null) {
			HashMap map = new HashMap(fields.length);
			for (int idx=0; idx<fields.length; idx++) {
				String logicalName = fields[idx];
				String dbColName = getDbColumnFor(logicalName);
				map.put(dbColName, logicalName);
			}
			reverseMapping = map;
		}

		return reverseMapping;
	}

		public String getBank() {
			return bank;
		}

		public void setBank(String val) {
			this.bank = val;
		}

		public String getNonPerformingAssetClassCode() {
			return nonPerformingAssetClassCode;
		}

		public void setNonPerformingAssetClassCode(String val) {
			this.nonPerformingAssetClassCode = val;
		}

		public String getDesc() {
			return desc;
		}

		public void setDesc(String val) {
			this.desc = val;
		}

}
