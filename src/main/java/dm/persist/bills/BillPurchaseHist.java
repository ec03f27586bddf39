/*
 * Maps one row of the BILLPURCHASEHIST table to a bean for the DMPersist layer. A static table,
 * built once when the class loads, ties each logical property name to its database column, its
 * getter name and a modifiable flag. The mapping methods read that table, and getReverseMapping
 * inverts it from column to property and caches the result for every instance. Row values live in
 * plain fields behind getters and setters. The six properties from bank through purchase date form
 * the primary key and are the only ones flagged as not modifiable.
 */
package dm.persist.bills;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public class BillPurchaseHist extends DMPersist{

	/**
	 * Shared by every instance and filled only in the static block below; each entry is a
	 * DbFieldMap keyed by a PROP_ name.
	 */
	private static DmHashArray fieldMappings;

	/**
	 * Column-to-property map built lazily by getReverseMapping; volatile so a map assigned by one
	 * thread is visible to the others.
	 */
	private static volatile HashMap reverseMapping;

	public static final String TABLE_NAME = "BILLPURCHASEHIST";

	/**
	 * Logical property names key the mapping table and primaryKeyFields, and they often differ
	 * from the column names, e.g. BillSerialNo is stored in BILLSRLNO and PurchaseAmount in
	 * PURCHASEAMT.
	 */
	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_BILL_CHEQUE_TYPE = "BillChequeType";

	public static final String PROP_BILL_SCHEME = "BillScheme";

	public static final String PROP_BILL_SERIAL_NO = "BillSerialNo";

	public static final String PROP_PURCHASE_DATE = "PurchaseDate";

	public static final String PROP_PURCHASE_AMOUNT = "PurchaseAmount";

	public static final String PROP_EXCHANGE_RATE = "ExchangeRate";

	public static final String PROP_LOCAL_CURRENCY_EQUIVALENT = "LocalCurrencyEquivalent";

	public static final String PROP_USER_ID = "UserId";

	public static final String PROP_OFFICER_ID = "OfficerId";

	public static final String PROP_PURCHASE_IND = "PurchaseInd";

	public static final String PROP_IS_ADHOC_PURCHASE = "isAdhocPurchase";

	public static final String PROP_NORMAL_INTEREST_RATE = "NormalInterestRate";

	public static final String PROP_NORMAL_INTEREST_AMOUNT = "NormalInterestAmount";

	public static final String PROP_PC_CREDIT_AMOUNT = "PcCreditAmount";

	public static final String PROP_PC_LIQUIDATION_INTEREST = "PcLiquidationInterest";

	public static final String PROP_CLEARING_TYPE = "ClearingType";

	public static final String PROP_SCHEDULE_NO = "ScheduleNo";

	public static final String PROP_SCHEDULE_DATE = "ScheduleDate";
	
	public static final String PROP_CLEARING_SRL_NO = "ClearingSrlNo";

	static {
		// Each put passes property, column, getter name and the flag isModifiable later returns;
		// the six key properties are registered with false and all the others with true.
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
		fieldMappings.put(PROP_PURCHASE_DATE, new DbFieldMap(PROP_PURCHASE_DATE, "PURCHASEDATE",
				"getPurchaseDate", false));
		fieldMappings.put(PROP_PURCHASE_AMOUNT, new DbFieldMap(
				PROP_PURCHASE_AMOUNT, "PURCHASEAMT", "getPurchaseAmount", true));		
		fieldMappings.put(PROP_EXCHANGE_RATE, new DbFieldMap(
				PROP_EXCHANGE_RATE, "EXCHANGERATE", "getExchangeRate", true));
		fieldMappings.put(PROP_LOCAL_CURRENCY_EQUIVALENT, new DbFieldMap(
				PROP_LOCAL_CURRENCY_EQUIVALENT, "LCYEQUIVALENT", "getLocalCurrencyEquivalent", true));
		fieldMappings.put(PROP_USER_ID, new DbFieldMap(
				PROP_USER_ID, "USERID", "getUserId", true));
		fieldMappings.put(PROP_OFFICER_ID, new DbFieldMap(
				PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
		fieldMappings.put(PROP_PURCHASE_IND, new DbFieldMap(
				PROP_PURCHASE_IND, "PURCHASEIND", "getPurchaseInd", true));
		// The getter recorded here is the boolean accessor isAdhocPurchase, not a get-prefixed
		// name, so any code resolving getters from this string must find that exact method.
		fieldMappings.put(PROP_IS_ADHOC_PURCHASE, new DbFieldMap(
				PROP_IS_ADHOC_PURCHASE, "ADHOCPURCHASE", "isAdhocPurchase", true));
		fieldMappings.put(PROP_NORMAL_INTEREST_RATE, new DbFieldMap(
				PROP_NORMAL_INTEREST_RATE, "NORMALINTRATE", "getNormalInterestRate", true));
		fieldMappings.put(PROP_NORMAL_INTEREST_AMOUNT, new DbFieldMap(
				PROP_NORMAL_INTEREST_AMOUNT, "NORMALINTAMT", "getNormalInterestAmount", true));
		fieldMappings.put(PROP_PC_CREDIT_AMOUNT, new DbFieldMap(
				PROP_PC_CREDIT_AMOUNT, "PCCREDITAMT", "getPcCreditAmount", true));
		fieldMappings.put(PROP_PC_LIQUIDATION_INTEREST, new DbFieldMap(
				PROP_PC_LIQUIDATION_INTEREST, "PCLIQUIEINT", "getPcLiquidationInterest", true));
		fieldMappings.put(PROP_CLEARING_TYPE, new DbFieldMap(
				PROP_CLEARING_TYPE, "CLEARINGTYPE", "getClearingType", true));
		fieldMappings.put(PROP_SCHEDULE_NO, new DbFieldMap(
				PROP_SCHEDULE_NO, "SCHEDULENO", "getScheduleNo", true));
		fieldMappings.put(PROP_SCHEDULE_DATE, new DbFieldMap(
				PROP_SCHEDULE_DATE, "SCHEDULEDATE", "getScheduleDate", true));
		fieldMappings.put(PROP_CLEARING_SRL_NO, new DbFieldMap(
				PROP_CLEARING_SRL_NO, "CLEARINGSRLNO", "getClearingSrlNo", true));
	}

	/**
	 * Bank, branch, cheque type, scheme, serial number and purchase date together identify a row,
	 * so one bill can have several purchase rows told apart by date; each entry must also be a key
	 * of fieldMappings.
	 */
	private static final String[] primaryKeyFields = { PROP_BANK,
			PROP_BRANCH, PROP_BILL_CHEQUE_TYPE, PROP_BILL_SCHEME,
			PROP_BILL_SERIAL_NO, PROP_PURCHASE_DATE};

	private String bank;

	private String branch;

	private String billChequeType;

	private String billScheme;

	private String billSerialNo;

	/**
	 * Part of the primary key together with the five bill fields above.
	 */
	private Date purchaseDate;
	
	/**
	 * Numeric fields are primitives, so a value never set reads as 0, and adhocPurchase as false,
	 * rather than null.
	 */
	private double purchaseAmount;

	private double exchangeRate;

	private double localCurrencyEquivalent;

	private String userId;

	private String officerId;

	private String purchaseInd;

	private boolean adhocPurchase;

	private double normalInterestRate;

	private double normalInterestAmount;

	private double pcCreditAmount;

	private double pcLiquidationInterest;

	private String clearingType;

	private long scheduleNo;

	private Date scheduleDate;

	private long clearingSrlNo;	
	
	public BillPurchaseHist (){

	}

	/**
	 * Hands the row to the DMPersist constructor; this class adds no row handling of its own.
	 */
	public BillPurchaseHist (RowSet row){
		super(row);
	}
	
	/**
	 * Returns the shared static array itself, so changing an element changes the key list for
	 * every instance.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Builds a new array on each call from the keys of fieldMappings, in the order DmHashArray
	 * keeps them.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMappings.getOrderedKeyList()
				.toArray(new String[0]);
	}

	/**
	 * The property must be a registered PROP_ name, and the cast expects a DbFieldMap entry; e.g.
	 * PROP_LOCAL_CURRENCY_EQUIVALENT gives LCYEQUIVALENT.
	 */
	public String getDbColumnFor(String property) {
		return ((DbFieldMap) fieldMappings.get(property)).getDbColName();
	}

	public boolean isModifiable(String property) {
		// False for the six primary-key properties and true for the rest, as set in the static
		// block.
		return ((DbFieldMap) fieldMappings.get(property)).isModifiable();
	}

	public String getGetterMethodFor(String property) {
		// Returns the accessor name as a string, e.g. getPurchaseDate for PurchaseDate, but
		// isAdhocPurchase for PROP_IS_ADHOC_PURCHASE.
		return ((DbFieldMap) fieldMappings.get(property)).getGetterMethodName();
	}

	/**
	 * Inverts the property table so each column name leads back to its property, e.g.
	 * LCYEQUIVALENT maps to LocalCurrencyEquivalent.
	 */
	public HashMap getReverseMapping() {
		String[] propertyNames = getLogicalFields();
		if (propertyNames == null) {
			return null;
		}
		// Reads the volatile field once into a local so the null test and the return use the same
		// map.
		HashMap map = reverseMapping;
		// Threads that find no map at the same time each build one; the entries are equal every
		// time because fieldMappings is fixed after class load, and the last assignment stays.
		if (map == null) {
			map = new HashMap(propertyNames.length);
			for (int idx = 0; idx < propertyNames.length; idx++) {
				String logicalColumnName = propertyNames[idx];
				String dbColumnName = getDbColumnFor(logicalColumnName);
				map.put(dbColumnName, logicalColumnName);
			}
			// The map is assigned only after it is completely filled, so no thread sees a partly
			// built map.
			reverseMapping = map;
		}
		// The cached map is shared by every instance and not copied, so changes made through it
		// persist for all callers.
		return map;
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

	public Date getPurchaseDate() {
		return purchaseDate;
	}

	public void setPurchaseDate(Date purchaseDate) {
		this.purchaseDate = purchaseDate;
	}
	public double getPurchaseAmount() {
		return purchaseAmount;
	}

	public void setPurchaseAmount(double purchaseAmount) {
		this.purchaseAmount = purchaseAmount;
	}

	public double getExchangeRate() {
		return exchangeRate;
	}

	public void setExchangeRate(double exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	public double getLocalCurrencyEquivalent() {
		return localCurrencyEquivalent;
	}

	public void setLocalCurrencyEquivalent(double localCurrencyEquivalent) {
		this.localCurrencyEquivalent = localCurrencyEquivalent;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getOfficerId() {
		return officerId;
	}

	public void setOfficerId(String officerId) {
		this.officerId = officerId;
	}

	public String getPurchaseInd() {
		return purchaseInd;
	}

	public void setPurchaseInd(String purchaseInd) {
		this.purchaseInd = purchaseInd;
	}

	public boolean isAdhocPurchase() {
		return adhocPurchase;
	}

	/**
	 * Setter name differs from the recorded getter isAdhocPurchase; both work on the adhocPurchase
	 * field.
	 */
	public void setIsAdhocPurchase(boolean adhocPurchase) {
		this.adhocPurchase = adhocPurchase;
	}

	public double getNormalInterestRate() {
		return normalInterestRate;
	}

	public void setNormalInterestRate(double normalInterestRate) {
		this.normalInterestRate = normalInterestRate;
	}

	public double getNormalInterestAmount() {
		return normalInterestAmount;
	}

	public void setNormalInterestAmount(double normalInterestAmount) {
		this.normalInterestAmount = normalInterestAmount;
	}

	public double getPcCreditAmount() {
		return pcCreditAmount;
	}

	public void setPcCreditAmount(double pcCreditAmount) {
		this.pcCreditAmount = pcCreditAmount;
	}

	public double getPcLiquidationInterest() {
		return pcLiquidationInterest;
	}

	public void setPcLiquidationInterest(double pcLiquidationInterest) {
		this.pcLiquidationInterest = pcLiquidationInterest;
	}

	public String getClearingType() {
		return clearingType;
	}

	public void setClearingType(String clearingType) {
		this.clearingType = clearingType;
	}

	public long getScheduleNo() {
		return scheduleNo;
	}

	public void setScheduleNo(long scheduleNo) {
		this.scheduleNo = scheduleNo;
	}

	public Date getScheduleDate ( ){
		return scheduleDate;
	}

	public void setScheduleDate (Date date ){
		this.scheduleDate = date;
	}

	public long getClearingSrlNo (){
		return clearingSrlNo;
	}

	public void setClearingSrlNo (long num ){
		this.clearingSrlNo = num;
	}
}
