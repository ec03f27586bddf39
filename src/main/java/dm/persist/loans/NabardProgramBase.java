/*
 * Maps rows of NABARDPROGRAMMASTER to a bean keyed by bank and program code. Its three properties
 * are registered in a static fieldMap that both the lookup methods and the lazily built reverse
 * map read from. Only the description is registered as modifiable.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class NabardProgramBase extends DMPersist {
	/**
	 * Filled once by the static block; keys are logical names and values are DbFieldMap entries
	 * carrying the column, the getter name and the modifiable flag.
	 */
	private static DmHashArray fieldMap = new DmHashArray();

	/**
	 * Column-to-property map cached by getReverseMapping after its first call; volatile publishes
	 * the finished map to other threads.
	 */
	private static volatile HashMap reverseMap = null;

	/** Table name constant */
	public static final String TABLE_NAME = "NABARDPROGRAMMASTER";

	/** Logical mapping constants for fields */
	public static final String PROP_BANK = "Bank";

	public static final String PROP_PROGRAM_DESCRIPTION = "ProgramDescription";

	public static final String PROP_PROGRAM_CODE = "ProgramCode";

	private static final String[] primaryKeyFields = { PROP_BANK,
			PROP_PROGRAM_CODE };
	static {
		fieldMap.put(PROP_BANK,
				new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMap.put(PROP_PROGRAM_DESCRIPTION, new DbFieldMap(
				PROP_PROGRAM_DESCRIPTION, "PROGRAMDESCRIPTION",
				"getProgramDescription", true));
		// A key column, so its flag is false like the bank's; ProgramDescription is the only entry
		// passed true.
		fieldMap.put(PROP_PROGRAM_CODE, new DbFieldMap(PROP_PROGRAM_CODE,
				"PROGRAMCODE", "getProgramCode", false));
	}

	private String bank;

	private String programDescription;

	/**
	 * An int, so an unset code reads 0, which NabardProgram turns into "0" for lookups.
	 */
	private int programCode;

	public NabardProgramBase() {
	}

	public NabardProgramBase(RowSet rs) {
		super(rs);
	}

	public String[] getPrimaryKeyFields() {
		return this.primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList()
				.toArray(new String[] {});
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
		String[] logicalFields = getLogicalFields();
		String logicalField = null;

		String dbColumn = null;
		if (logicalFields == null)
			return null;
		// Built once and reused. With three fields, the map holds BANK, PROGRAMDESCRIPTION and
		// PROGRAMCODE, each pointing back to its logical name.
		if (reverseMap == null) {
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0; i < logicalFields.length; i++) {
				logicalField = logicalFields[i];
				dbColumn = getDbColumnFor(logicalField);
				map.put(dbColumn, logicalField);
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

	public String getProgramDescription() {
		return programDescription;
	}

	public void setProgramDescription(String programDescription) {
		this.programDescription = programDescription;
	}

	public int getProgramCode() {
		return programCode;
	}

	public void setProgramCode(int programCode) {
		this.programCode = programCode;
	}
}
