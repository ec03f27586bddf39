package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistence base for the CASTMASTER table. That spelling is the table name and differs from the
 * class name.
 */
public abstract class CasteMasterBase extends MaintainablePO {

	private static DmHashArray fieldMap = new DmHashArray();

	private static volatile HashMap reverseMapping = null;

	/**
	 * This must match the table name in the database as spelled, which is not CASTEMASTER.
	 */
	public static final String TABLE_NAME = "CASTMASTER";

	/**
	 * Key: Bank, Type: String
	 */
	public static final String PROP_BANK = "Bank";

	/**
	 * Key: CasteCode, Type: int
	 */
	public static final String PROP_CASTE_CODE = "CasteCode";

	/**
	 * Key: Desc, Type: String
	 */
	public static final String PROP_DESC = "Desc";

	/**
	 * Bank and CasteCode identify a row. Both are registered as not modifiable.
	 */
	private static final String[] primaryKeyFields = new String[] {
			PROP_BANK, PROP_CASTE_CODE, };

	private String bank;

	private int casteCode;

	private String desc;

	static {
		// Only Desc may change. Its column is DESCRIPTION, not DESC.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
				"getBank", false));
		fieldMap.put(PROP_CASTE_CODE, new DbFieldMap(PROP_CASTE_CODE,
				"CASTECODE", "getCasteCode", false));
		fieldMap.put(PROP_DESC, new DbFieldMap(PROP_DESC,
				"DESCRIPTION", "getDesc", true));
	}

	public CasteMasterBase() {
	}

	public CasteMasterBase(RowSet rs) {
		super(rs);
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * A new array is built on each call. Here it is Bank, CasteCode and Desc, in the order given
	 * by getOrderedKeyList.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList().toArray(
				new String[0]);
	}

	/**
	 * The name must be one of the three registered above.
	 */
	public String getDbColumnFor(String logicalFieldName) {
		return ((DbFieldMap) fieldMap.get(logicalFieldName))
				.getDbColName();
	}

	public boolean isModifiable(String logicalFieldName) {
		return ((DbFieldMap) fieldMap.get(logicalFieldName))
				.isModifiable();
	}

	public String getGetterMethodFor(String logicalFieldName) {
		return ((DbFieldMap) fieldMap.get(logicalFieldName))
				.getGetterMethodName();
	}

	/**
	 * Keyed by column, for example "DESCRIPTION" to "Desc". It is built on the first call and
	 * shared by all instances after that.
	 */
	public HashMap getReverseMapping() {
		String[] logicalFieldNames = getLogicalFields();
		if (logicalFieldNames == null) {
			return null;
		}
		if (reverseMapping == null) {
			HashMap map = new HashMap(logicalFieldNames.length);
			for (int i = 0; i < logicalFieldNames.length; i++) {
				String nextLogicalFieldName = logicalFieldNames[i];
				String dbColName = getDbColumnFor(nextLogicalFieldName);
				map.put(dbColName, nextLogicalFieldName);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	/**
	 * Getter method for Bank, Key: Bank Type: String
	 * 
	 */
	public String getBank() {
		return this.bank;
	}

	/**
	 * Setter method for Bank, Key: Bank Type: String
	 * 
	 */
	public void setBank(String pBank) {
		bank = pBank;
	}

	/**
	 * Getter method for CasteCode, Key: CasteCode Type: int
	 * 
	 */
	public int getCasteCode() {
		return this.casteCode;
	}

	/**
	 * Setter method for CasteCode, Key: CasteCode Type: int
	 * 
	 */
	public void setCasteCode(int pCasteCode) {
		casteCode = pCasteCode;
	}

	/**
	 * Getter method for Desc, Key: Desc Type: String
	 * 
	 */
	public String getDesc() {
		return this.desc;
	}

	/**
	 * Setter method for Desc, Key: Desc Type: String
	 * 
	 */
	public void setDesc(String pDesc) {
		desc = pDesc;
	}
}
