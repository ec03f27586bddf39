/*
 * Maps a record onto the LOSTINSTRUMENTS table for DMPersist: a static fieldMap, filled once when
 * the class loads, links each logical property name to its column, getter name and modifiable
 * flag. getDbColumnFor, isModifiable and getGetterMethodFor read that map by logical name, and
 * getLogicalFields lists its keys. getReverseMapping inverts the map into a column-to-property map
 * that is cached for the whole class. The instance fields hold one row's values and are read back
 * through the getters the map names.
 */
package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class LostInstrumentBase extends DMPersist {

	/*
	 * DbColumn name mapping and information about modifiable
	 * attribute in case of update.
	 */
	private static DmHashArray fieldMap = new DmHashArray();

	/**
	 * Built lazily by getReverseMapping and shared by every instance; being volatile, a map
	 * assigned by one thread is seen whole by others.
	 */
	private static volatile HashMap reverseMapping = null;
	
	/**
	 * Returned by getTableName as the table these records map to.
	 */
	public static final String TABLE_NAME = "LOSTINSTRUMENTS";
	/**
	 * Each PROP_ value is a key of fieldMap and the logical name callers pass to the lookup
	 * methods; its getter is "get" followed by the same text.
	 */
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_INSTRUMENT_CODE = "InstrumentCode";
	public static final String PROP_INSTRUMENT_SERIES = "InstrumentSeries";
	public static final String PROP_INSTRUMENT_NO = "InstrumentNo";
	public static final String PROP_INSTRUMENT_DATE = "InstrumentDate";
	public static final String PROP_INSTRUMENT_STATUS = "InstrumentStatus";
	public static final String PROP_INSTRUMENT_AMOUNT = "InstrumentAmount";
	public static final String PROP_PAYEE_NAME = "PayeeName";
	public static final String PROP_ENTERED_DATE = "EnteredDate";
	public static final String PROP_ENTERED_TIME = "EnteredTime";
	public static final String PROP_REASON = "Reason";
	public static final String PROP_USER_ID = "UserId";
	public static final String PROP_OFFICER_ID = "OfficerId";
	public static final String PROP_REVOKE_USER_ID = "RevokeUserId";
	public static final String PROP_REVOKE_OFFICER_ID = "RevokeOfficerId";
	public static final String PROP_BANK_FROM = "BankFrom";
	public static final String PROP_BRANCH_FROM = "BranchFrom";

	static {
		// Arguments are logical name, column name, getter name and modifiable flag; all eighteen
		// entries pass true as the flag later read by isModifiable.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
				"getBank", true));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH,
				"BRANCH", "getBranch", true));
		fieldMap.put(PROP_INSTRUMENT_CODE, new DbFieldMap(
				PROP_INSTRUMENT_CODE, "INSTRUMENTCODE", "getInstrumentCode",
				true));
		fieldMap.put(PROP_INSTRUMENT_SERIES, new DbFieldMap(
				PROP_INSTRUMENT_SERIES, "INSTRUMENTSERIES",
				"getInstrumentSeries", true));
		fieldMap.put(PROP_INSTRUMENT_NO, new DbFieldMap(
				PROP_INSTRUMENT_NO, "INSTRUMENTNO", "getInstrumentNo",
				true));
		fieldMap.put(PROP_INSTRUMENT_DATE, new DbFieldMap(
				PROP_INSTRUMENT_DATE, "INSTRUMENTDATE", "getInstrumentDate",
				true));
		fieldMap.put(PROP_INSTRUMENT_STATUS, new DbFieldMap(
				PROP_INSTRUMENT_STATUS, "INSTRUMENTSTATUS", "getInstrumentStatus",
				true));
		// The only column here that is not simply the property name in capitals: InstrumentAmount
		// maps to INSTRUMENTAMT.
		fieldMap.put(PROP_INSTRUMENT_AMOUNT, new DbFieldMap(
				PROP_INSTRUMENT_AMOUNT, "INSTRUMENTAMT", "getInstrumentAmount",
				true));
		fieldMap.put(PROP_PAYEE_NAME, new DbFieldMap(
				PROP_PAYEE_NAME, "PAYEENAME", "getPayeeName", true));
		fieldMap.put(PROP_ENTERED_DATE, new DbFieldMap(PROP_ENTERED_DATE,
				"ENTEREDDATE", "getEnteredDate", true));
		// EnteredTime is held as a Timestamp, while EnteredDate and InstrumentDate are
		// java.sql.Date values.
		fieldMap.put(PROP_ENTERED_TIME, new DbFieldMap(PROP_ENTERED_TIME,
				"ENTEREDTIME", "getEnteredTime", true));
		fieldMap.put(PROP_REASON, new DbFieldMap(PROP_REASON,
				"REASON", "getReason", true));
		fieldMap.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID,
				"USERID", "getUserId", true));
		fieldMap.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID,
				"OFFICERID", "getOfficerId", true));
		fieldMap.put(PROP_REVOKE_USER_ID, new DbFieldMap(PROP_REVOKE_USER_ID,
				"REVOKEUSERID", "getRevokeUserId", true));
		fieldMap.put(PROP_REVOKE_OFFICER_ID, new DbFieldMap(PROP_REVOKE_OFFICER_ID,
				"REVOKEOFFICERID", "getRevokeOfficerId", true));
		fieldMap.put(PROP_BANK_FROM, new DbFieldMap(PROP_BANK_FROM,
				"BANKFROM", "getBankFrom", true));
		fieldMap.put(PROP_BRANCH_FROM, new DbFieldMap(PROP_BRANCH_FROM,
				"BRANCHFROM", "getBranchFrom", true));
	}

	public LostInstrumentBase() {
		super();
	}

	public LostInstrumentBase(RowSet p_objRowSet) {
		super(p_objRowSet);
	}

	/**
	 * @see DMPersist#getPrimaryKeyFields()
	 */
	public String[] getPrimaryKeyFields() {
		// primaryKeyFields is an empty array, so this returns zero key fields.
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
		// Copies the keys into a new String array on each call.
		Collection logicalFields = fieldMap.getOrderedKeyList();
		return (String[]) logicalFields.toArray(new String[0]);
	}

	/**
	 * @see DMPersist#getDbColumnFor(String)
	 */
	public String getDbColumnFor(String logicalName) {
		// logicalName must be one of the PROP_ keys registered in the static block; the column
		// comes straight from that entry.
		DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(logicalName);
		return dbFieldMap.getDbColName();
	}

	/**
	 * @see DMPersist#isModifiable(String)
	 */
	public boolean isModifiable(String logicalName) {
		// Reads the modifiable flag of the matching entry; every entry in this class was given
		// true.
		DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(logicalName);
		return dbFieldMap.isModifiable();
	}

	/**
	 * @see DMPersist#getGetterMethodFor(String)
	 */
	public String getGetterMethodFor(String logicalName) {
		// Returns the getter name stored with the entry, for example "getInstrumentAmount" for
		// InstrumentAmount.
		DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(logicalName);
		return dbFieldMap.getGetterMethodName();
	}

	/**
	 * @see DMPersist#getReverseMapping()
	 */
	public HashMap getReverseMapping() {
		// The field list is fetched before the cache check, so each call rebuilds the key array
		// even when the map is already cached.
		String[] logicalFields = this.getLogicalFields();
		if (logicalFields == null) {
			return null;
		}
		// Unsynchronized check-then-set: two threads arriving first may each build a map, but both
		// hold the same pairs and the last assignment wins.
		if (reverseMapping == null) {
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0; i < logicalFields.length; i++) {
				String logicalField = logicalFields[i];
				String dbColumnName = getDbColumnFor(logicalField);
				// Keys are column names and values are logical names, for example "INSTRUMENTAMT"
				// to "InstrumentAmount"; a repeated column would keep only the later field.
				map.put(dbColumnName, logicalField);
			}
			// Assigned only after the map is fully filled, so no reader of the volatile field sees
			// a partial map.
			reverseMapping = map;
		}
		return reverseMapping;
	}

	/**
	 * Row values, one per fieldMap entry, reached through the getters named there.
	 */
	private String bank;
	private String branch;
	private String instrumentCode;
	private String instrumentSeries;
	/**
	 * Primitive, so an unset number reads as 0, and the amount below reads as 0.0.
	 */
	private long instrumentNo;
	private Date instrumentDate;
	private String instrumentStatus;
	private double instrumentAmount;
	private String payeeName;
	private Date enteredDate;
	private Timestamp enteredTime;
	private String reason;
	private String userId;
	private String officerId;
	private String revokeUserId;
	private String revokeOfficerId;
    private String bankFrom;
    private String branchFrom;

	/**
	 * Empty, so the class names no primary key columns.
	 */
	private static final String[] primaryKeyFields = {};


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

	public String getInstrumentCode() {
		return instrumentCode;
	}

	public void setInstrumentCode(String p_strInstrumentCode) {
		this.instrumentCode = p_strInstrumentCode;
	}

	public String getInstrumentSeries() {
		return instrumentSeries;
	}

	public void setInstrumentSeries(String p_strInstrumentSeries) {
		this.instrumentSeries = p_strInstrumentSeries;
	}

	public long getInstrumentNo() {
		return instrumentNo;
	}

	public void setInstrumentNo(long p_lngInstrumentNo) {
		this.instrumentNo = p_lngInstrumentNo;
	}

	public Date getInstrumentDate() {
		return instrumentDate;
	}

	public void setInstrumentDate(Date p_dtInstrumentDate) {
		this.instrumentDate = p_dtInstrumentDate;
	}

	public double getInstrumentAmount() {
		return instrumentAmount;
	}

	public void setInstrumentAmount(double p_dblInstrumentAmount) {
		this.instrumentAmount = p_dblInstrumentAmount;
	}

	public String getPayeeName() {
		return payeeName;
	}

	public void setPayeeName(String p_strPayeeName) {
		this.payeeName = p_strPayeeName;
	}

	public Date getEnteredDate() {
		return enteredDate;
	}

	public void setEnteredDate(Date p_dtEnteredDate) {
		this.enteredDate = p_dtEnteredDate;
	}

	public Timestamp getEnteredTime() {
		return enteredTime;
	}

	public void setEnteredTime(Timestamp p_lngEnteredTime) {
		this.enteredTime = p_lngEnteredTime;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String p_strReason) {
		this.reason = p_strReason;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String p_strUserId) {
		this.userId = p_strUserId;
	}

	public String getOfficerId() {
		return officerId;
	}

	public void setOfficerId(String p_strOfficerId) {
		this.officerId = p_strOfficerId;
	}

	public String getRevokeUserId() {
		return revokeUserId;
	}

	public void setRevokeUserId(String p_strRevokeUserId) {
		this.revokeUserId = p_strRevokeUserId;
	}

	public String getRevokeOfficerId() {
		return revokeOfficerId;
	}

	public void setRevokeOfficerId(String p_strRevokeOfficerId) {
		this.revokeOfficerId = p_strRevokeOfficerId;
	}
	/**
	 * Mapped to INSTRUMENTSTATUS under the getter name getInstrumentStatus, which fieldMap must
	 * spell the same way.
	 */
	public String getInstrumentStatus() {
		return instrumentStatus;
	}

	public void setInstrumentStatus(String instrumentStatus) {
		this.instrumentStatus = instrumentStatus;
	}
    /**
     * @return Returns the bankFrom.
     */
    public String getBankFrom() {
        // Mapped to BANKFROM, with getBranchFrom likewise mapped to BRANCHFROM.
        return bankFrom;
    }
    /**
     * @param bankFrom The bankFrom to set.
     */
    public void setBankFrom(String bankFrom) {
        this.bankFrom = bankFrom;
    }
    /**
     * @return Returns the branchFrom.
     */
    public String getBranchFrom() {
        return branchFrom;
    }
    /**
     * @param branchFrom The branchFrom to set.
     */
    public void setBranchFrom(String branchFrom) {
        this.branchFrom = branchFrom;
    }
}
