package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Mapping for table ADHOCLIMITSRGSTR. The static field map, key list and reverse mapping are
 * shared by all instances, including those of AdhocLimitsReg.
 */
public abstract class AdhocLimitsRegBase extends DMPersist {
	private static DmHashArray fieldMap = new DmHashArray();
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "ADHOCLIMITSRGSTR";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_SERIAL_NO = "SerialNo";
	public static final String PROP_EFFECTIVE_FROM = "EffectiveFrom";
	public static final String PROP_EFFECTIVE_TO = "EffectiveTo";
	public static final String PROP_ADHOC_LIMIT = "AdhocLimit";
	public static final String PROP_ADHOC_INTEREST_RATE = "AdhocInterestRate";
	public static final String PROP_DATE_ENTERED = "DateEntered";
	public static final String PROP_TIME = "Time";
	public static final String PROP_SANCTION_ATHORITY_CODE = "SanctionAthorityCode";
	public static final String PROP_SANCTION_DATE = "SanctionDate";
	public static final String PROP_SANCTION_REFERENCE = "SanctionReference";
	public static final String PROP_STATUS = "Status";
	public static final String PROP_OPERATOR_ID = "OperatorId";
	public static final String PROP_OFFICER_ID = "OfficerId";
	/**
	 * The instance variables
	 */
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	/**
	 * acctIsn and serialNo are primitive longs, so unset key parts read as 0.
	 */
	private long acctIsn;
	private long serialNo;
	private Date effectiveFrom;
	private Date effectiveTo;
	/**
	 * The limit and the rate are doubles. An unset value reads as 0.0 and cannot be told apart
	 * from an explicit zero.
	 */
	private double adhocLimit;
	private double adhocInterestRate;
	private Date dateEntered;
	private Timestamp time;
	/**
	 * The field is spelled sanctionAuthorityCode, but its accessors and the property name use
	 * "Athority". The mapping refers to the accessor name, not the field name.
	 */
	private String sanctionAuthorityCode;
	private Date sanctionDate;
	private String sanctionReference;
	/**
	 * Expected to hold one of the STATUS_ codes defined in AdhocLimitsReg. Nothing here checks the
	 * value.
	 */
	private String status;
	private String operatorId;
	private String officerId;

	/**
	 * The key is only AcctIsn and SerialNo. Bank, Branch and AcctNo are stored, but a row is
	 * identified by account ISN and serial number alone. The strings must match the PROP_ values.
	 */
	private static final String[] primaryKeyFields = { "AcctIsn", "SerialNo" };

	static {
		// Registration order sets the order getLogicalFields returns. Only AcctIsn and SerialNo
		// are registered with false, the same two fields as the key. Every other column, Bank and
		// Branch included, carries true.
		fieldMap
				.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank",true));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch",true));
		fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE",
				"getModule",true));
		fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME",
				"getScheme",true));
		// Logical and column names differ here: AcctNo maps to ACCOUNTNO and AcctIsn to
		// ACCOUNTISN. Callers should translate through getDbColumnFor or getReverseMapping rather
		// than assume they match.
		fieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO",
				"getAcctNo",true));
		fieldMap.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN",
				"getAcctIsn",false));
		fieldMap.put(PROP_SERIAL_NO, new DbFieldMap(PROP_SERIAL_NO, "SERIALNO",
				"getSerialNo",false));// Not editable
		fieldMap.put(PROP_EFFECTIVE_FROM, new DbFieldMap(PROP_EFFECTIVE_FROM,
				"EFFECTIVEFROM", "getEffectiveFrom",true));
		fieldMap.put(PROP_EFFECTIVE_TO, new DbFieldMap(PROP_EFFECTIVE_TO,
				"EFFECTIVETO", "getEffectiveTo",true));
		fieldMap.put(PROP_ADHOC_LIMIT, new DbFieldMap(PROP_ADHOC_LIMIT,
				"ADHOCLIMIT", "getAdhocLimit",true));
		fieldMap.put(PROP_ADHOC_INTEREST_RATE, new DbFieldMap(
				PROP_ADHOC_INTEREST_RATE, "ADHOCINTERESTRATE",
				"getAdhocInterestRate",true));
		fieldMap.put(PROP_DATE_ENTERED, new DbFieldMap(PROP_DATE_ENTERED,
				"DATEENTERED", "getDateEntered",true));
		// Time is held as a java.sql.Timestamp, while DateEntered is a separate java.sql.Date.
		fieldMap.put(PROP_TIME, new DbFieldMap(PROP_TIME, "TIME", "getTime",true));
		// The getter name string must name an accessor that exists. Here it is
		// "getSanctionAthorityCode" and the column is "SNCTNATHRTCODE", so renaming the accessor
		// means updating this entry too.
		fieldMap.put(PROP_SANCTION_ATHORITY_CODE, new DbFieldMap(
				PROP_SANCTION_ATHORITY_CODE, "SNCTNATHRTCODE",
				"getSanctionAthorityCode",true));
		fieldMap.put(PROP_SANCTION_DATE, new DbFieldMap(PROP_SANCTION_DATE,
				"SANCTIONDATE", "getSanctionDate",true));
		fieldMap.put(PROP_SANCTION_REFERENCE, new DbFieldMap(
				PROP_SANCTION_REFERENCE, "SANCTIONREFERENCE",
				"getSanctionReference",true));
		fieldMap.put(PROP_STATUS, new DbFieldMap(PROP_STATUS, "STATUS",
				"getStatus",true));
		fieldMap.put(PROP_OPERATOR_ID, new DbFieldMap(PROP_OPERATOR_ID,
				"OPERATORID", "getOperatorId",true));
		fieldMap.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID,
				"OFFICERID", "getOfficerId",true));
	}

	public AdhocLimitsRegBase() {
		super();
	}

	public AdhocLimitsRegBase(RowSet rs) {
		super(rs);
	}

	/**
	 * Gets the primaryKeyFields attribute of the AdhocLimitsRegBase object
	 * 
	 * @return The primaryKeyFields value
	 */
	public String[] getPrimaryKeyFields() {
		// Returns the shared static array, not a copy. Writing into it affects every instance.
		return primaryKeyFields;
	}

	/**
	 * Gets the name of the table to which this persistent object is mapped to
	 * 
	 * @return The tableName value
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Returns the array containing the logical names of all the fields of this
	 * persistent object, in the order they were registered.
	 * 
	 * @return The logicalFields value
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList().toArray(
				new String[0]);
	}

	/**
	 * Provides the corresponding db column for the given logical field in this
	 * persistent object.
	 * 
	 * @return The dbColumnFor value
	 */
	public String getDbColumnFor(String logicalName) {
		return ((DbFieldMap) fieldMap.get(logicalName)).getDbColName();
	}

	/**
	 * Returns true if the column mapped to this logical name is modifiable
	 * 
	 * @return The modifiable value
	 */
	public boolean isModifiable(String logicalName) {
		return ((DbFieldMap) fieldMap.get(logicalName)).isModifiable();
	}

	/**
	 * Returns the name of the getter method for the given logical field.
	 */
	public String getGetterMethodFor(String logicalName) {
		return ((DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
	}

	/**
	 * Gets the reverse mapping for the attribute/column names (dbNames ->
	 * logicalnames)
	 * 
	 * @return The reverseMapping value
	 */
	public HashMap getReverseMapping() {
		String[] fields = getLogicalFields();
		if (fields == null) {
			return null;
		}
		// Built on the first call and then cached for all instances. Keys are column names, e.g.
		// "ACCOUNTNO" maps back to "AcctNo".
		if (reverseMapping == null) {
			HashMap map = new HashMap(fields.length);
			for (int i = 0; i < fields.length; ++i) {
				String aField = fields[i];
				String colName = getDbColumnFor(aField);
				map.put(colName, aField);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	/**
	 * @return Returns the acctIsn.
	 */
	public long getAcctIsn() {
		return acctIsn;
	}

	/**
	 * @param acctIsn
	 *            The acctIsn to set.
	 */
	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}

	/**
	 * @return Returns the acctNo.
	 */
	public String getAcctNo() {
		return acctNo;
	}

	/**
	 * @param acctNo
	 *            The acctNo to set.
	 */
	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	/**
	 * @return Returns the adhocInterestRate.
	 */
	public double getAdhocInterestRate() {
		return adhocInterestRate;
	}

	/**
	 * @param adhocInterestRate
	 *            The adhocInterestRate to set.
	 */
	public void setAdhocInterestRate(double adhocInterestRate) {
		this.adhocInterestRate = adhocInterestRate;
	}

	/**
	 * @return Returns the adhocLimit.
	 */
	public double getAdhocLimit() {
		return adhocLimit;
	}

	/**
	 * @param adhocLimit
	 *            The adhocLimit to set.
	 */
	public void setAdhocLimit(double adhocLimit) {
		this.adhocLimit = adhocLimit;
	}

	/**
	 * @return Returns the bank.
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
	 * @return Returns the branch.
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
	 * @return Returns the dateEntered.
	 */
	public Date getDateEntered() {
		return dateEntered;
	}

	/**
	 * @param dateEntered
	 *            The dateEntered to set.
	 */
	public void setDateEntered(Date dateEntered) {
		this.dateEntered = dateEntered;
	}

	/**
	 * @return Returns the effectiveFrom.
	 */
	public Date getEffectiveFrom() {
		return effectiveFrom;
	}

	/**
	 * @param effectiveFrom
	 *            The effectiveFrom to set.
	 */
	public void setEffectiveFrom(Date effectiveFrom) {
		this.effectiveFrom = effectiveFrom;
	}

	/**
	 * @return Returns the effectiveTo.
	 */
	public Date getEffectiveTo() {
		return effectiveTo;
	}

	/**
	 * @param effectiveTo
	 *            The effectiveTo to set.
	 */
	public void setEffectiveTo(Date effectiveTo) {
		this.effectiveTo = effectiveTo;
	}

	/**
	 * @return Returns the module.
	 */
	public String getModule() {
		return module;
	}

	/**
	 * @param module
	 *            The module to set.
	 */
	public void setModule(String module) {
		this.module = module;
	}

	/**
	 * @return Returns the officerId.
	 */
	public String getOfficerId() {
		return officerId;
	}

	/**
	 * @param officerId
	 *            The officerId to set.
	 */
	public void setOfficerId(String officerId) {
		this.officerId = officerId;
	}

	/**
	 * @return Returns the operatorId.
	 */
	public String getOperatorId() {
		return operatorId;
	}

	/**
	 * @param operatorId
	 *            The operatorId to set.
	 */
	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	/**
	 * @return Returns the sanctionAuthorityCode.
	 */
	public String getSanctionAthorityCode() {
		return sanctionAuthorityCode;
	}

	/**
	 * @param sanctionAthorityCode
	 *            The sanctionAuthorityCode to set.
	 */
	public void setSanctionAthorityCode(String sanctionAthorityCode) {
		this.sanctionAuthorityCode = sanctionAthorityCode;
	}

	/**
	 * @return Returns the sanctionDate.
	 */
	public Date getSanctionDate() {
		return sanctionDate;
	}

	/**
	 * @param sanctionDate
	 *            The sanctionDate to set.
	 */
	public void setSanctionDate(Date sanctionDate) {
		this.sanctionDate = sanctionDate;
	}

	/**
	 * @return Returns the sanctionReference.
	 */
	public String getSanctionReference() {
		return sanctionReference;
	}

	/**
	 * @param sanctionReference
	 *            The sanctionReference to set.
	 */
	public void setSanctionReference(String sanctionReference) {
		this.sanctionReference = sanctionReference;
	}

	/**
	 * @return Returns the scheme.
	 */
	public String getScheme() {
		return scheme;
	}

	/**
	 * @param scheme
	 *            The scheme to set.
	 */
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	/**
	 * @return Returns the serialNo.
	 */
	public long getSerialNo() {
		return serialNo;
	}

	/**
	 * @param serialNo
	 *            The serialNo to set.
	 */
	public void setSerialNo(long serialNo) {
		this.serialNo = serialNo;
	}

	/**
	 * @return Returns the status.
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            The status to set.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @return Returns the time.
	 */
	public Timestamp getTime() {
		return time;
	}

	/**
	 * @param time
	 *            The time to set.
	 */
	public void setTime(Timestamp time) {
		this.time = time;
	}
}
