/*
 * Maps address-type rows onto the ADDRESSTYPES table, pairing a bank and a type code with a
 * description. A static map filled at class load gives each property its column, getter name and
 * modifiable flag. The lookup methods read that map, and getReverseMapping caches its
 * column-to-property inverse in a static field.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public class AddressType extends MaintainablePO {
	private static DmHashArray map = new DmHashArray();
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "ADDRESSTYPES";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_ADDR_TYPE = "AddrType";
	public static final String PROP_DESC = "Desc";

	/**
	 * Keyed by bank and type together, so the same type code may appear once per bank.
	 */
	private static final String[] primaryKeyFields = new String[] { PROP_BANK, PROP_ADDR_TYPE };

	private String bank;
	private String addrType;
	private String desc;

	static {
		// Both key columns are false, which leaves DESCRIPTION as the only modifiable one.
		map.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		map.put(PROP_ADDR_TYPE, new DbFieldMap(PROP_ADDR_TYPE, "ADDRESSTYPE", "getAddrType", false));
		// Desc is stored in DESCRIPTION, so the reverse map turns DESCRIPTION into Desc.
		map.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION", "getDesc", true));

	}

	public AddressType() {
	}

	public AddressType(RowSet rs) {
		super(rs);
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		return (String[]) map.getOrderedKeyList().toArray(new String[0]);
	}

	public String getDbColumnFor(String logicalColName) {
		return ((DbFieldMap) map.get(logicalColName)).getDbColName();
	}

	public boolean isModifiable(String logicalColName) {
		return ((DbFieldMap) map.get(logicalColName)).isModifiable();
	}

	public String getGetterMethodFor(String logicalColName) {
		return ((DbFieldMap) map.get(logicalColName)).getGetterMethodName();
	}

	public HashMap getReverseMapping() {
		String[] logicalCol = getLogicalFields();
		if (logicalCol == null)
			return null;
		if (reverseMapping == null) {
			HashMap map = new HashMap(logicalCol.length);
			for (int i = 0; i < logicalCol.length; i++) {
				String col = logicalCol[i];
				String dbCol = getDbColumnFor(col);
				// Columns become keys. Each column name here is distinct, so no pair overwrites
				// another.
				map.put(dbCol, col);
			}
			// Set only once it is filled, so no reader sees a partial map.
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

	public String getAddrType() {
		return addrType;
	}

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
