/*
 * Holds one row of the BILLSTATUSHIST table, each row recording one action taken on a bill. A
 * static DbFieldMap table links property names to columns, getter names and modifiable flags. The
 * mapping methods answer from that table, and getReverseMapping caches its column-to-property
 * inverse for every instance. The class is abstract, so rows are handled through subclasses such
 * as BillStatusHist, which inherit every field and accessor here. The primary key is the five bill
 * fields plus the action code and action date.
 */
package dm.persist.bills;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class BillStatusHistBase extends DMPersist{

	
	/**
	 * Filled once in the static block and shared by every instance and subclass; keys are the
	 * PROP_ names below.
	 */
	private static DmHashArray fieldMappings;

	/**
	 * Lazily built column-to-property map shared across instances; volatile so its assignment is
	 * visible to other threads.
	 */
	private static volatile HashMap reverseMapping;

	public static final String TABLE_NAME = "BILLSTATUSHIST";

	/**
	 * Property names keying the mapping table; several differ from their columns, e.g.
	 * DeliverySlipNo is stored in DEALSLIPNO and RlsnBatchDate in RLSNBATCHDT.
	 */
	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_BILL_CHEQUE_TYPE = "BillChequeType";

	public static final String PROP_BILL_SCHEME = "BillScheme";

	public static final String PROP_BILL_SERIAL_NO = "BillSerialNo";

	public static final String PROP_ACTION = "Action";

	public static final String PROP_ACTION_DATE ="ActionDate";

	public static final String PROP_ACTION_AMOUNT = "ActionAmount";

	public static final String PROP_ACTION_EX_RATE = "ActionExRate";

	public static final String PROP_RLSN_BATCH_NO = "RlsnBatchNo";

	public static final String PROP_RLSN_BATCH_DATE = "RlsnBatchDate";

	public static final String PROP_EXCESS_AMOUNT_RECORD = "ExcessAmountRecord";

	public static final String PROP_DELIVERY_SLIP_NO = "DeliverySlipNo";

	public static final String PROP_MANI_FOLD_NO = "ManiFoldNo";

	public static final String PROP_ACTION_USER_ID = "ActionUserId";

	public static final String PROP_ACTION_OFFICER_ID = "ActionOfficerId";

	public static final String PROP_INTEREST_RATE = "InterestRate";

	public static final String PROP_OVER_DRAWN_INTEREST_RATE = "OverDrawnInterestRate";

	public static final String PROP_INTEREST_AMOUNT = "InterestAmount";

	public static final String PROP_OD_INTEREST_AMOUNT = "OdInterestAmount";

	public static final String PROP_INTEREST_REFUND_AMOUNT = "InterestRefundAmount";
	
	public static final String PROP_NOSTRO_CREDIT_DATE = "NostroCreditDate";

	public static final String PROP_RECORD_OTHER_BANK_CHARGES = "RecordOtherBankCharges";


	static {
		// Arguments are property, column, getter name and the modifiable flag; the seven
		// primary-key properties get false and all others true.
		fieldMappings = new DmHashArray();

		fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
				"getBank", false));
		fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", false));
		fieldMappings.put(PROP_BILL_CHEQUE_TYPE, new DbFieldMap(
				PROP_BILL_CHEQUE_TYPE, "BILLCHEQUETYPE", "getBillChequeType", false));
		fieldMappings.put(PROP_BILL_SCHEME, new DbFieldMap(PROP_BILL_SCHEME,
				"BILLSCHEME", "getBillScheme", false));
		fieldMappings.put(PROP_BILL_SERIAL_NO, new DbFieldMap(
				PROP_BILL_SERIAL_NO, "BILLSRLNO", "getBillSerialNo", false));
		fieldMappings.put(PROP_ACTION, new DbFieldMap(PROP_ACTION, "ACTION",
				"getAction", false));
		fieldMappings.put(PROP_ACTION_DATE, new DbFieldMap(PROP_ACTION_DATE, "ACTIONDATE",
				"getActionDate", false));
		fieldMappings.put(PROP_ACTION_AMOUNT, new DbFieldMap(
				PROP_ACTION_AMOUNT, "ACTIONAMOUNT", "getActionAmount", true));		
		fieldMappings.put(PROP_ACTION_EX_RATE, new DbFieldMap(
				PROP_ACTION_EX_RATE, "ACTIONEXRATE", "getActionExRate", true));
		fieldMappings.put(PROP_RLSN_BATCH_NO, new DbFieldMap(
				PROP_RLSN_BATCH_NO, "RLSNBATCHNO", "getRlsnBatchNo", true));
		fieldMappings.put(PROP_RLSN_BATCH_DATE, new DbFieldMap(
				PROP_RLSN_BATCH_DATE, "RLSNBATCHDT", "getRlsnBatchDate", true));
		fieldMappings.put(PROP_EXCESS_AMOUNT_RECORD, new DbFieldMap(
				PROP_EXCESS_AMOUNT_RECORD, "EXCESSAMTRECD", "getExcessAmountRecord", true));
		fieldMappings.put(PROP_DELIVERY_SLIP_NO, new DbFieldMap(
				PROP_DELIVERY_SLIP_NO, "DEALSLIPNO", "getDeliverySlipNo", true));
		fieldMappings.put(PROP_MANI_FOLD_NO, new DbFieldMap(
				PROP_MANI_FOLD_NO, "MANIFOLDNO", "getManiFoldNo", true));
		fieldMappings.put(PROP_ACTION_USER_ID, new DbFieldMap(
				PROP_ACTION_USER_ID, "ACTIONUSERID", "getActionUserId", true));
		fieldMappings.put(PROP_ACTION_OFFICER_ID, new DbFieldMap(
				PROP_ACTION_OFFICER_ID, "ACTIONOFFICERID", "getActionOfficerId", true));
		fieldMappings.put(PROP_INTEREST_RATE, new DbFieldMap(
				PROP_INTEREST_RATE, "INTERESTRATE", "getInterestRate", true));
		fieldMappings.put(PROP_OVER_DRAWN_INTEREST_RATE, new DbFieldMap(
				PROP_OVER_DRAWN_INTEREST_RATE, "ODINTERESTRATE", "getOverDrawnInterestRate", true));
		fieldMappings.put(PROP_INTEREST_AMOUNT, new DbFieldMap(
				PROP_INTEREST_AMOUNT, "INTERESTAMT", "getInterestAmount", true));
		fieldMappings.put(PROP_OD_INTEREST_AMOUNT, new DbFieldMap(
				PROP_OD_INTEREST_AMOUNT, "ODINTERESTAMT", "getOdInterestAmount", true));
		fieldMappings.put(PROP_INTEREST_REFUND_AMOUNT, new DbFieldMap(
				PROP_INTEREST_REFUND_AMOUNT, "INTREFUNDAMT", "getInterestRefundAmount", true));
		fieldMappings.put(PROP_NOSTRO_CREDIT_DATE, new DbFieldMap(
				PROP_NOSTRO_CREDIT_DATE, "NOSTROCREDITDT", "getNostroCreditDate", true));
		fieldMappings.put(PROP_RECORD_OTHER_BANK_CHARGES, new DbFieldMap(
				PROP_RECORD_OTHER_BANK_CHARGES, "RECOTHBNKCHRG", "getRecordOtherBankCharges", true));
	}

	/**
	 * A bill can carry many status rows, which the action code and action date tell apart, so two
	 * rows for the same bill with the same action on the same date share one key.
	 */
	private static final String[] primaryKeyFields = { PROP_BANK,
		PROP_BRANCH, PROP_BILL_CHEQUE_TYPE, PROP_BILL_SCHEME,
		PROP_BILL_SERIAL_NO, PROP_ACTION, PROP_ACTION_DATE};

	private String bank;

	private String branch;

	private String billChequeType;

	private String billScheme;

	private String billSerialNo;

	/**
	 * Action code; BillStatusHist supplies E, A and AA as named constants for it.
	 */
	private String action;

	private Date actionDate;

	/**
	 * Primitive numeric fields read 0 until set; BillStatusHist.ACTION_EX_RATE offers 1.0 as a
	 * rate value.
	 */
	private double actionAmount;

	private double actionExRate;

	private long rlsnBatchNo;

	private Date rlsnBatchDate;

	private double excessAmountRecord;

	private String deliverySlipNo;

	private String maniFoldNo;

	private String actionUserId;

	private String actionOfficerId;

	private double interestRate;

	private double overDrawnInterestRate;

	private double  interestAmount;

	private double odInterestAmount;

	private double interestRefundAmount;

	private Date nostroCreditDate;

	private double recordOtherBankCharges;

	public BillStatusHistBase (){

	}

	/**
	 * Reached from BillStatusHist(RowSet); the row goes straight on to the DMPersist constructor.
	 */
	public BillStatusHistBase (RowSet row){
		super(row);
	}

	/**
	 * Returns the shared static array itself, not a copy.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Builds a new array on each call from the fieldMappings keys in the order DmHashArray keeps;
	 * getReverseMapping sizes its map from this length.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMappings.getOrderedKeyList()
				.toArray(new String[0]);
	}

	/**
	 * The property must be a registered PROP_ name; e.g. PROP_EXCESS_AMOUNT_RECORD gives
	 * EXCESSAMTRECD.
	 */
	public String getDbColumnFor(String property) {
		return ((DbFieldMap) fieldMappings.get(property)).getDbColName();
	}

	/**
	 * False for the seven key properties and true for the rest, as set in the static block.
	 */
	public boolean isModifiable(String property) {
		return ((DbFieldMap) fieldMappings.get(property)).isModifiable();
	}

	/**
	 * Getter name as a string, e.g. getNostroCreditDate for NostroCreditDate.
	 */
	public String getGetterMethodFor(String property) {
		return ((DbFieldMap) fieldMappings.get(property)).getGetterMethodName();
	}

	/**
	 * Inverts the table so a column name leads back to its property, e.g. RECOTHBNKCHRG maps to
	 * RecordOtherBankCharges.
	 */
	public HashMap getReverseMapping() {
		String[] propertyNames = getLogicalFields();
		if (propertyNames == null) {
			return null;
		}
		// Threads that find no map at the same time each build one; the maps are equal because
		// fieldMappings is fixed after class load, and each is filled before it is assigned.
		if (reverseMapping == null) {
			HashMap map = new HashMap(propertyNames.length);
			for (int idx = 0; idx < propertyNames.length; idx++) {
				String logicalColumnName = propertyNames[idx];
				String dbColumnName = getDbColumnFor(logicalColumnName);
				map.put(dbColumnName, logicalColumnName);
			}
			reverseMapping = map;
		}
		// Returns the shared cached map itself, not a copy, so edits through it affect every
		// instance and subclass.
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

	public String getBillChequeType() {
		return billChequeType;
	}

	public void setBillChequeType(String billChequeType) {
		this.billChequeType = billChequeType;
	}

	public String getBillScheme() {
		return billScheme;
	}

	public void setBillScheme(String billScheme) {
		this.billScheme = billScheme;
	}

	public String getBillSerialNo() {
		return billSerialNo;
	}

	public void setBillSerialNo(String billSerialNo) {
		this.billSerialNo = billSerialNo;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public Date getActionDate() {
		return actionDate;
	}

	public void setActionDate(Date actionDate) {
		this.actionDate = actionDate;
	}

	public double getActionAmount() {
		return actionAmount;
	}

	public void setActionAmount(double actionAmount) {
		this.actionAmount = actionAmount;
	}

	public double getActionExRate() {
		return actionExRate;
	}

	public void setActionExRate(double actionExRate) {
		this.actionExRate = actionExRate;
	}

	public long getRlsnBatchNo() {
		return rlsnBatchNo;
	}

	public void setRlsnBatchNo(long rlsnBatchNo) {
		this.rlsnBatchNo = rlsnBatchNo;
	}

	public Date getRlsnBatchDate() {
		return rlsnBatchDate;
	}

	public void setRlsnBatchDate(Date rlsnBatchDate) {
		this.rlsnBatchDate = rlsnBatchDate;
	}

	public double getExcessAmountRecord() {
		return excessAmountRecord;
	}

	public void setExcessAmountRecord(double excessAmountRecord) {
		this.excessAmountRecord = excessAmountRecord;
	}

	public String getDeliverySlipNo() {
		return deliverySlipNo;
	}

	public void setDeliverySlipNo(String deliverySlipNo) {
		this.deliverySlipNo = deliverySlipNo;
	}

	public String getManiFoldNo() {
		return maniFoldNo;
	}

	public void setManiFoldNo(String maniFoldNo) {
		this.maniFoldNo = maniFoldNo;
	}

	public String getActionUserId() {
		return actionUserId;
	}

	public void setActionUserId(String actionUserId) {
		this.actionUserId = actionUserId;
	}

	public String getActionOfficerId() {
		return actionOfficerId;
	}

	public void setActionOfficerId(String actionOfficerId) {
		this.actionOfficerId = actionOfficerId;
	}

	public double getInterestRate() {
		return interestRate;
	}

	public void setInterestRate(double interestRate) {
		this.interestRate = interestRate;
	}

	public double getOverDrawnInterestRate() {
		return overDrawnInterestRate;
	}

	public void setOverDrawnInterestRate(double overDrawnInterestRate) {
		this.overDrawnInterestRate = overDrawnInterestRate;
	}

	public double getInterestAmount() {
		return interestAmount;
	}

	public void setInterestAmount(double interestAmount) {
		this.interestAmount = interestAmount;
	}

	public double getOdInterestAmount() {
		return odInterestAmount;
	}

	public void setOdInterestAmount(double odInterestAmount) {
		this.odInterestAmount = odInterestAmount;
	}

	public double getInterestRefundAmount() {
		return interestRefundAmount;
	}

	public void setInterestRefundAmount(double interestRefundAmount) {
		this.interestRefundAmount = interestRefundAmount;
	}

	public Date getNostroCreditDate() {
		return nostroCreditDate;
	}

	public void setNostroCreditDate(Date nostroCreditDate) {
		this.nostroCreditDate = nostroCreditDate;
	}

	public double getRecordOtherBankCharges() {
		return recordOtherBankCharges;
	}

	public void setRecordOtherBankCharges(double recordOtherBankCharges) {
		this.recordOtherBankCharges = recordOtherBankCharges;
	}

}
