/*
 * Maps one row of SEQUENCENUMBERS onto five properties keyed by Bank, Branch and SequenceType,
 * holding a long LastSerialNo and an InitialisedAt string. A static DmHashArray links each logical
 * name to its column, getter name and flag, and the instance lookups read it. getReverseMapping
 * inverts it once into a shared column-to-property map.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class SeqNumberBase extends MaintainablePO {
	private static DmHashArray fieldMap = new DmHashArray();

	/**
	 * Lazily filled by getReverseMapping and shared by all instances; volatile so a published map
	 * is seen whole by other threads.
	 */
	private static volatile HashMap reverseMapping = null;

	static {
		fieldMap.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
		fieldMap.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch",
				false));
		fieldMap.put("SequenceType", new DbFieldMap("SequenceType", "SEQUENCETYPE",
				"getSequenceType", false));
		// The column name differs from the logical name here, so callers must go through
		// getDbColumnFor or getReverseMapping rather than upper-casing the property name.
		fieldMap.put("LastSerialNo", new DbFieldMap("LastSerialNo", "LASTSRLNO",
				"getLastSerialNo", true));
		fieldMap.put("InitialisedAt", new DbFieldMap("InitialisedAt", "INITIALISEDAT",
				"getInitialisedAt", true));
	}

	public static final String TABLE_NAME = "SEQUENCENUMBERS";

	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";
	
	public static final String PROP_SEQUENCE_TYPE = "SequenceType";

	public static final String PROP_LAST_SERIAL_NO = "LastSerialNo";

	public static final String PROP_INITIALISED_AT = "InitialisedAt";

	/**
	 * Three-part key in this order; the returned array is this same object each time.
	 */
	private static final String[] primaryKeyFields = new String[] { PROP_BANK,
			PROP_BRANCH, PROP_SEQUENCE_TYPE };
	
	private String bank;

	private String branch;

	private String sequenceType;

	/**
	 * Primitive, so a new instance reports 0 until set.
	 */
	private long lastSerialNo;

	private String initialisedAt;

	public SeqNumberBase() {

	}

	public SeqNumberBase(RowSet rs) {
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
	 * First call inverts fieldMap, e.g. LASTSRLNO -> LastSerialNo and SEQUENCETYPE ->
	 * SequenceType. Later calls return that cached map, which every instance shares, so changes a
	 * caller makes to it are seen by all.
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

	public String getSequenceType() {
		return sequenceType;
	}

	public void setSequenceType(String sequenceType) {
		this.sequenceType = sequenceType;
	}

	public long getLastSerialNo() {
		return lastSerialNo;
	}

	public void setLastSerialNo(long lastSerialNo) {
		this.lastSerialNo = lastSerialNo;
	}

	public String getInitialisedAt() {
		return initialisedAt;
	}

	public void setInitialisedAt(String initialisedAt) {
		this.initialisedAt = initialisedAt;
	}
}
