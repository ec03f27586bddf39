package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistence mapping for table TCGCISSUEDETAILS. The column, getter and modifiable flag for each
 * property come from fieldMap, not from the fields themselves.
 */
public class TCGCIssueDetails extends DMPersist {

	/**
	 * Shared by every instance and filled once by the static block below. getLogicalFields hands
	 * out its keys in the order getOrderedKeyList reports.
	 */
	private static DmHashArray fieldMap = new DmHashArray();

	/**
	 * Built on the first getReverseMapping call, then reused by every instance.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "TCGCISSUEDETAILS";

	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_BATCH_NO = "BatchNo";

	public static final String PROP_INSTRUMENT_CODE = "InstrumentCode";

	public static final String PROP_CURRENCY_CODE = "CurrencyCode";

	public static final String PROP_EXCHANGE_RATE = "ExchangeRate";

	public static final String PROP_AGENT_CODE = "AgentCode";

	public static final String PROP_DENOM_VALUE = "DenomValue";

	/**
	 * The property name, the getter string "getQuatity" and the column "QTY" are matched as text.
	 * Renaming any of them means updating the map entry too.
	 */
	public static final String PROP_QUATITY = "Quatity";

	public static final String PROP_USER_ID = "UserId";

	public static final String PROP_OFFICER_ID = "OfficerId";

	public static final String PROP_TRANSFER_BATCH_NO = "TransferBatchNo";

	public static final String PROP_SCHEDULE_NUMBER = "ScheduleNumber";

	public static final String PROP_SERIAL_NO = "SerialNo";

	/**
	 * The five key properties are exactly the ones registered below with modifiable false.
	 */
	private static final String[] primaryKeyFields = { PROP_BANK, PROP_BRANCH,
			PROP_BATCH_NO, PROP_SCHEDULE_NUMBER, PROP_SERIAL_NO };

	private String bank;

	private String branch;

	private long batchNo;

	private String instrumentCode;

	private String currencyCode;

	private double exchangeRate;

	private String agentCode;

	private double denomValue;

	private long quatity;

	private String userId;

	private String officerId;

	private long transferBatchNo;

	private long scheduleNumber;

	private long serialNo;

	static {
		// Each entry gives the logical name, the DB column, the getter method name and whether the
		// column may be modified. Getter names are plain strings, so the compiler won't catch a
		// renamed getter.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
				"getBank", false));

		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", false));

		fieldMap.put(PROP_BATCH_NO, new DbFieldMap(PROP_BATCH_NO, "BATCHNO",
				"getBatchNo", false));

		fieldMap.put(PROP_INSTRUMENT_CODE, new DbFieldMap(
				PROP_INSTRUMENT_CODE, "INSTRUMENTCODE", "getInstrumentCode",
				true));

		fieldMap.put(PROP_CURRENCY_CODE, new DbFieldMap(PROP_CURRENCY_CODE,
				"CURRENCYCODE", "getCurrencyCode", true));

		fieldMap.put(PROP_EXCHANGE_RATE, new DbFieldMap(PROP_EXCHANGE_RATE,
				"EXCHANGERATE", "getExchangeRate", true));

		fieldMap.put(PROP_AGENT_CODE, new DbFieldMap(PROP_AGENT_CODE,
				"AGENTCODE", "getAgentCode", true));

		fieldMap.put(PROP_DENOM_VALUE, new DbFieldMap(PROP_DENOM_VALUE,
				"DENOMVALUE", "getDenomValue", true));

		// This column is named differently from its property, as are XFRBATCHNO and SRLNO below.
		fieldMap.put(PROP_QUATITY, new DbFieldMap(PROP_QUATITY, "QTY",
				"getQuatity", true));

		fieldMap.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID, "USERID",
				"getUserId", true));

		fieldMap.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID,
				"OFFICERID", "getOfficerId", true));

		fieldMap.put(PROP_TRANSFER_BATCH_NO, new DbFieldMap(
				PROP_TRANSFER_BATCH_NO, "XFRBATCHNO", "getTransferBatchNo",
				true));

		fieldMap.put(PROP_SCHEDULE_NUMBER, new DbFieldMap(PROP_SCHEDULE_NUMBER,
				"SCHEDULENUMBER", "getScheduleNumber", false));

		fieldMap.put(PROP_SERIAL_NO, new DbFieldMap(PROP_SERIAL_NO, "SRLNO",
				"getSerialNo", false));

	}

	public TCGCIssueDetails() {
	}

	public TCGCIssueDetails(RowSet rs) {
		super(rs);
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {

		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		// Builds a new array on each call.
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * prop must be one of the PROP_ constants registered above, because the lookup result is cast
	 * straight to DbFieldMap.
	 */
	public String getDbColumnFor(String prop) {
		return ((DbFieldMap) (fieldMap.get(prop))).getDbColName();
	}

	public boolean isModifiable(String prop) {
		return ((DbFieldMap) (fieldMap.get(prop))).isModifiable();
	}

	public String getGetterMethodFor(String prop) {
		return ((DbFieldMap) (fieldMap.get(prop))).getGetterMethodName();
	}

	/**
	 * Maps a DB column back to its logical property. For example, "SRLNO" gives "SerialNo" and
	 * "XFRBATCHNO" gives "TransferBatchNo".
	 */
	public HashMap getReverseMapping() {
		String[] dbCols = getLogicalFields();
		if (dbCols == null)
			return null;

		String dbCol = null;
		// Only the first call fills the map. Later calls return the same static instance, so a
		// caller that changes it changes it for every instance.
		if (reverseMapping == null) {
			HashMap map = new HashMap(dbCols.length);
			for (int i = 0; i < dbCols.length; i++) {
				dbCol = dbCols[i];
				// Column names are the keys, so if two properties shared one column only the later
				// one would remain.
				map.put(getDbColumnFor(dbCol), dbCol);

			}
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
	 * @return batchNo Returns the batchNo.
	 */
	public long getBatchNo() {
		return batchNo;
	}

	/**
	 * @param batchNo
	 *            The batchNo to set.
	 */
	public void setBatchNo(long batchNo) {
		this.batchNo = batchNo;
	}

	/**
	 * @return instrumentCode Returns the instrumentCode.
	 */
	public String getInstrumentCode() {
		return instrumentCode;
	}

	/**
	 * @param instrumentCode
	 *            The instrumentCode to set.
	 */
	public void setInstrumentCode(String instrumentCode) {
		this.instrumentCode = instrumentCode;
	}

	/**
	 * @return currencyCode Returns the currencyCode.
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * @param currencyCode
	 *            The currencyCode to set.
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * @return exchangeRate Returns the exchangeRate.
	 */
	public double getExchangeRate() {
		return exchangeRate;
	}

	/**
	 * @param exchangeRate
	 *            The exchangeRate to set.
	 */
	public void setExchangeRate(double exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	/**
	 * @return agentCode Returns the agentCode.
	 */
	public String getAgentCode() {
		return agentCode;
	}

	/**
	 * @param agentCode
	 *            The agentCode to set.
	 */
	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	/**
	 * @return denomValue Returns the denomValue.
	 */
	public double getDenomValue() {
		return denomValue;
	}

	/**
	 * @param denomValue
	 *            The denomValue to set.
	 */
	public void setDenomValue(double denomValue) {
		this.denomValue = denomValue;
	}

	/**
	 * @return quatity Returns the quatity.
	 */
	public long getQuatity() {
		return quatity;
	}

	/**
	 * @param quatity
	 *            The quatity to set.
	 */
	public void setQuatity(long quatity) {
		this.quatity = quatity;
	}

	/**
	 * @return userId Returns the userId.
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param userId
	 *            The userId to set.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @return officerId Returns the officerId.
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
	 * @return transferBatchNo Returns the transferBatchNo.
	 */
	public long getTransferBatchNo() {
		return transferBatchNo;
	}

	/**
	 * @param transferBatchNo
	 *            The transferBatchNo to set.
	 */
	public void setTransferBatchNo(long transferBatchNo) {
		this.transferBatchNo = transferBatchNo;
	}

	/**
	 * @return scheduleNumber Returns the scheduleNumber.
	 */
	public long getScheduleNumber() {
		return scheduleNumber;
	}

	/**
	 * @param scheduleNumber
	 *            The scheduleNumber to set.
	 */
	public void setScheduleNumber(long scheduleNumber) {
		this.scheduleNumber = scheduleNumber;
	}

	/**
	 * @return serialNo Returns the serialNo.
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

}
