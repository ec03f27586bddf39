/*
 * Maps a record onto the LOSTINVENTORY table for DMPersist: a static fieldMap, filled at class
 * load, links each logical name to its column, getter name and modifiable flag. The per-name
 * lookup methods read that map, and getReverseMapping caches its inverse for the class. Unlike the
 * instrument mapping, this one names six primary key fields and marks exactly those six as not
 * modifiable, while the other nine are modifiable.
 */
package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class LostInventoryBase extends DMPersist {

	/*
	 * DbColumn name mapping and information about modifiable
	 * attribute in case of update.
	 */
	private static DmHashArray fieldMap = new DmHashArray();

	/**
	 * Separate from the LostInstrumentBase cache; built lazily by getReverseMapping and, being
	 * volatile, seen whole by other threads.
	 */
	private static volatile HashMap reverseMapping = null;
	
	public static final String TABLE_NAME = "LOSTINVENTORY";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_INSTRUMENT_TYPE = "InstrumentType";
	public static final String PROP_INSTRUMENT_SERIES = "InstrumentSeries";
	public static final String PROP_INSTRUMENT_START_NO = "InstrumentStartNo";
	/**
	 * The value is spelled "Instrumentendno", and the getter named in fieldMap and the accessors
	 * below use the same spelling, so all three must change together.
	 */
	public static final String PROP_INSTRUMENTENDNO = "Instrumentendno";
	public static final String PROP_LOST_DATE = "LostDate";
	public static final String PROP_LOST_REASON = "LostReason";
	public static final String PROP_LOST_OPERATOR_ID = "LostOperatorId";
	public static final String PROP_LOST_OFFICER_ID = "LostOfficerId";
	public static final String PROP_REVOKE_DATE = "RevokeDate";
	public static final String PROP_REVOKE_REASON = "RevokeReason";
	public static final String PROP_REVOKE_USER_ID = "RevokeUserId";
	public static final String PROP_REVOKE_AUTHORITY_ID = "RevokeAuthorityId";
	public static final String PROP_RECORDED_AT_BRANCH = "RecordedAtBranch";

	static {
		// The entries given false here are exactly the six names in primaryKeyFields, so key
		// columns are reported as not modifiable.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
				"getBank", false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH,
				"BRANCH", "getBranch", false));
		fieldMap.put(PROP_INSTRUMENT_TYPE, new DbFieldMap(
				PROP_INSTRUMENT_TYPE, "INSTRUMENTTYPE", "getInstrumentType",
				false));
		fieldMap.put(PROP_INSTRUMENT_SERIES, new DbFieldMap(
				PROP_INSTRUMENT_SERIES, "INSTRUMENTSERIES",
				"getInstrumentSeries", false));
		fieldMap.put(PROP_INSTRUMENT_START_NO, new DbFieldMap(
				PROP_INSTRUMENT_START_NO, "INSTRUMENTSTARTNO", "getInstrumentStartNo",
				false));
		// First modifiable entry; every entry after it also passes true.
		fieldMap.put(PROP_INSTRUMENTENDNO, new DbFieldMap(
				PROP_INSTRUMENTENDNO, "INSTRUMENTENDNO", "getInstrumentendno",
				true));
		fieldMap.put(PROP_LOST_DATE, new DbFieldMap(
				PROP_LOST_DATE, "LOSTDATE", "getLostDate",
				false));
		fieldMap.put(PROP_LOST_REASON, new DbFieldMap(
				PROP_LOST_REASON, "LOSTREASON", "getLostReason",
				true));
		fieldMap.put(PROP_LOST_OPERATOR_ID, new DbFieldMap(
				PROP_LOST_OPERATOR_ID, "LOSTOPERATORID", "getLostOperatorId",
				true));
		fieldMap.put(PROP_LOST_OFFICER_ID, new DbFieldMap(
				PROP_LOST_OFFICER_ID, "LOSTOFFICERID", "getLostOfficerId",
				true));
		fieldMap.put(PROP_REVOKE_DATE, new DbFieldMap(
				PROP_REVOKE_DATE, "REVOKEDATE", "getRevokeDate",
				true));
		fieldMap.put(PROP_REVOKE_REASON, new DbFieldMap(
				PROP_REVOKE_REASON, "REVOKEREASON", "getRevokeReason",
				true));
		// Column names here differ from the property names: RevokeUserId maps to REVOKEDUSERID,
		// and RevokeAuthorityId, next, maps to REVOKEDAUTHID.
		fieldMap.put(PROP_REVOKE_USER_ID, new DbFieldMap(PROP_REVOKE_USER_ID,
				"REVOKEDUSERID", "getRevokeUserId", true));
		fieldMap.put(PROP_REVOKE_AUTHORITY_ID, new DbFieldMap(PROP_REVOKE_AUTHORITY_ID,
				"REVOKEDAUTHID", "getRevokeAuthorityId", true));
		fieldMap.put(PROP_RECORDED_AT_BRANCH, new DbFieldMap(PROP_RECORDED_AT_BRANCH,
				"RECORDEDATBRANCH", "getRecordedAtBranch", true));
	}

	public LostInventoryBase() {
		super();
	}

	public LostInventoryBase(RowSet p_objRowSet) {
		super(p_objRowSet);
	}

	/**
	 * @see DMPersist#getPrimaryKeyFields()
	 */
	public String[] getPrimaryKeyFields() {
		// Returns the shared static six-name array itself, so a change made through the result is
		// seen by every instance.
		return primaryKeyFields;
	}
	
	/**
	 * @see DMPersist#getTableName()
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * @see DMPersist#getLogicalFields()
	 */
	public String[] getLogicalFields() {
		Collection logicalFields = fieldMap.getOrderedKeyList();
		// Builds a new array from the fieldMap keys on every call.
		return (String[]) logicalFields.toArray(new String[0]);
	}

	/**
	 * @see DMPersist#getDbColumnFor(String)
	 */
	public String getDbColumnFor(String logicalName) {
		// logicalName must be a registered PROP_ value; for example, "RevokeUserId" yields
		// "REVOKEDUSERID".
		DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(logicalName);
		return dbFieldMap.getDbColName();
	}

	/**
	 * @see DMPersist#isModifiable(String)
	 */
	public boolean isModifiable(String logicalName) {
		DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(logicalName);
		// For a key field such as "LostDate", this returns the false flag set in the static block.
		return dbFieldMap.isModifiable();
	}

	/**
	 * @see DMPersist#getGetterMethodFor(String)
	 */
	public String getGetterMethodFor(String logicalName) {
		DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(logicalName);
		// Returns the stored getter name, for example "getInstrumentendno" for "Instrumentendno".
		return dbFieldMap.getGetterMethodName();
	}

	/**
	 * @see DMPersist#getReverseMapping()
	 */
	public HashMap getReverseMapping() {
		// Fetched before the cache check, so the key array is rebuilt on each call.
		String[] logicalFields = this.getLogicalFields();
		if (logicalFields == null) {
			return null;
		}
		// Not synchronized: racing first calls may each build an identical map, and the last
		// assignment stays.
		if (reverseMapping == null) {
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0; i < logicalFields.length; i++) {
				String logicalField = logicalFields[i];
				String dbColumnName = getDbColumnFor(logicalField);
				// Stores column to logical name, for example "REVOKEDAUTHID" to
				// "RevokeAuthorityId".
				map.put(dbColumnName, logicalField);
			}
			// Published only once the map is filled.
			reverseMapping = map;
		}
		return reverseMapping;
	}

	private String bank;
	private String branch;
	private String instrumentType;
	private String instrumentSeries;
	/**
	 * Start and end numbers of the range; both are primitive and read as 0 when unset.
	 */
	private long instrumentStartNo;
	private long instrumentEndNo;
	private Date lostDate;
	private String lostReason;
	private String lostOperatorId;
	private String lostOfficerId;
	private Date revokeDate;
	private String revokeReason;
	private String revokeUserId;
	private String revokeAuthorityId;
	private String recordedAtBranch;
	/**
	 * Literal copies of the values of PROP_BANK, PROP_BRANCH, PROP_INSTRUMENT_TYPE,
	 * PROP_INSTRUMENT_SERIES, PROP_INSTRUMENT_START_NO and PROP_LOST_DATE, so renaming one of
	 * those constants means editing this list too.
	 */
	private static final String[] primaryKeyFields = {"Bank","Branch","InstrumentType","InstrumentSeries","InstrumentStartNo","LostDate"};

	public String getBank() {
		return bank;
	}

	public void setBank(String p_strBank) {
		this.bank = p_strBank;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String p_strBranch) {
		this.branch = p_strBranch;
	}

	public String getInstrumentType() {
		return instrumentType;
	}

	public void setInstrumentType(String p_strInstrumentType) {
		this.instrumentType = p_strInstrumentType;
	}

	public String getInstrumentSeries() {
		return instrumentSeries;
	}

	public void setInstrumentSeries(String p_strInstrumentSeries) {
		this.instrumentSeries = p_strInstrumentSeries;
	}
	
	public long getInstrumentStartNo() {
		return instrumentStartNo;
	}
	public void setInstrumentStartNo(long instrumentStartNo) {
		this.instrumentStartNo = instrumentStartNo;
	}
	/**
	 * Reads instrumentEndNo under the getter name that fieldMap records for Instrumentendno.
	 */
	public long getInstrumentendno() {
		return instrumentEndNo;
	}
	public void setInstrumentendno(long instrumentendno) {
		this.instrumentEndNo = instrumentendno;
	}

	public Date getLostDate() {
		return lostDate;
	}

	public void setLostDate(Date p_dtLostDate) {
		this.lostDate = p_dtLostDate;
	}

	public String getLostReason() {
		return lostReason;
	}

	public void setLostReason(String p_strLostReason) {
		this.lostReason = p_strLostReason;
	}

	public String getLostOperatorId() {
		return lostOperatorId;
	}

	public void setLostOperatorId(String p_strLostOperatorId) {
		this.lostOperatorId = p_strLostOperatorId;
	}

	public String getLostOfficerId() {
		return lostOfficerId;
	}

	public void setLostOfficerId(String p_strLostOfficerId) {
		this.lostOfficerId = p_strLostOfficerId;
	}

	public Date getRevokeDate() {
		return revokeDate;
	}

	public void setRevokeDate(Date p_dtRevokeDate) {
		this.revokeDate = p_dtRevokeDate;
	}

	public String getRevokeReason() {
		return revokeReason;
	}

	public void setRevokeReason(String p_strRevokeReason) {
		this.revokeReason = p_strRevokeReason;
	}

	public String getRevokeUserId() {
		return revokeUserId;
	}

	public void setRevokeUserId(String p_strRevokeUserId) {
		this.revokeUserId = p_strRevokeUserId;
	}

	public String getRevokeAuthorityId() {
		return revokeAuthorityId;
	}

	public void setRevokeAuthorityId(String p_strRevokeAuthorityId) {
		this.revokeAuthorityId = p_strRevokeAuthorityId;
	}
	/**
	 * Mapped to RECORDEDATBRANCH and marked modifiable.
	 */
	public String getRecordedAtBranch() {
		return recordedAtBranch;
	}

	public void setRecordedAtBranch(String recordedAtBranch) {
		this.recordedAtBranch = recordedAtBranch;
	}	

}
