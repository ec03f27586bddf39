/*
 * Maps one row of the TCGCSCHEDULEMAST table, keyed by bank and branch, to a bean that holds the
 * last schedule number. A static, ordered field map, built once when the class loads, links each
 * property name to its column, getter name and modifiable flag. The DMPersist overrides read from
 * that map, and getReverseMapping inverts it lazily into a shared column-to-property map.
 */
package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public class TCGCScheduleMaster extends DMPersist {

	/**
	 * Shared by all instances; the insertion order in the static block sets the order that
	 * getLogicalFields returns.
	 */
	private static DmHashArray fieldMap = new DmHashArray();

	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "TCGCSCHEDULEMAST";

	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_LAST_SCHEDULE_NO = "LastScheduleNo";

	/**
	 * Bank and branch identify the row, and both are mapped as not modifiable, so only
	 * LastScheduleNo is updatable.
	 */
	private static final String[] primaryKeyFields = { PROP_BANK, PROP_BRANCH };

	private String bank;

	private String branch;

	private int lastScheduleNo;

	static {

		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
				"getBank", false));

		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", false));

		fieldMap.put(PROP_LAST_SCHEDULE_NO, new DbFieldMap(PROP_LAST_SCHEDULE_NO,
				"LASTSCHEDULENO", "getLastScheduleNo", true));

	}

	public TCGCScheduleMaster() {
	}

	public TCGCScheduleMaster(RowSet rs) {
		super(rs);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see dm.persist.common.DMPersist#getPrimaryKeyFields()
	 */
	public String[] getPrimaryKeyFields() {

		return primaryKeyFields;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see dm.persist.common.DMPersist#getTableName()
	 */
	public String getTableName() {

		return TABLE_NAME;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see dm.persist.common.DMPersist#getLogicalFields()
	 */
	public String[] getLogicalFields() {
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see dm.persist.common.DMPersist#getDbColumnFor(java.lang.String)
	 */
	public String getDbColumnFor(String prop) {
		return ((DbFieldMap) (fieldMap.get(prop))).getDbColName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see dm.persist.common.DMPersist#isModifiable(java.lang.String)
	 */
	public boolean isModifiable(String prop){
		return ((DbFieldMap) (fieldMap.get(prop))).isModifiable();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see dm.persist.common.DMPersist#getGetterMethodFor(java.lang.String)
	 */
	public String getGetterMethodFor(String prop) {
		return ((DbFieldMap) (fieldMap.get(prop))).getGetterMethodName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see dm.persist.common.DMPersist#getReverseMapping()
	 */
	public HashMap getReverseMapping() {
		String[] dbCols = getLogicalFields();
		if (dbCols == null)
			return null;

		String dbCol = null;
		// Two threads racing here may each build a map, but both hold the same entries because
		// fieldMap is fixed after class load, and the volatile field makes the assigned map fully
		// visible.
		if (reverseMapping == null) {
			HashMap map = new HashMap(dbCols.length);
			for (int i = 0; i < dbCols.length; i++) {
				dbCol = dbCols[i];

				// Keys are column names and values are property names; for example, LASTSCHEDULENO
				// maps to LastScheduleNo.
				map.put(getDbColumnFor(dbCol), dbCol);

			}
			// The map is assigned only after the loop, so no caller sees a partly filled map.
			reverseMapping = map;
		}
		return reverseMapping;
	}

	/**
	 * @return bank Returns the bank.
	 */
	public String getBank() {
		return bank;
	}

	/**
	 * @param bank
	 *            The bank to set.
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}

	/**
	 * @return branch Returns the branch.
	 */
	public String getBranch() {
		return branch;
	}

	/**
	 * @param branch
	 *            The branch to set.
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	}

	/**
	 * @return lastScheduleNo Returns the lastScheduleNo.
	 */
	public int getLastScheduleNo() {
		return lastScheduleNo;
	}

	/**
	 * @param lastScheduleNo
	 *            The lastScheduleNo to set.
	 */
	public void setLastScheduleNo(int lastScheduleNo) {
		this.lastScheduleNo = lastScheduleNo;
	}
}
