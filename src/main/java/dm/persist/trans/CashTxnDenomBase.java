/*
 * Describes how one cash denomination entry maps onto the CASHTXNDENOM table and holds its values,
 * following the same pattern as the batch line mapping. A static field map, filled once at class
 * load, answers column, accessor and modifiable lookups. getReverseMapping lazily inverts it into
 * a class-wide column-to-property cache, and plain fields with accessors carry the row values. The
 * property and column names for Bank, Branch, BatchNo, TransactionDate and CurrencyCode are the
 * same as in the batch line.
 */
package dm.persist.trans;

public abstract class CashTxnDenomBase extends dm.persist.common.DMPersist {
	private static dm.bean.utils.DmHashArray fieldMap = new dm.bean.utils.DmHashArray();
	private static volatile java.util.HashMap reverseMapping = null;

	public static final java.lang.String TABLE_NAME = "CASHTXNDENOM";
	public static final java.lang.String PROP_BANK = "Bank";
	public static final java.lang.String PROP_BRANCH = "Branch";
	public static final java.lang.String PROP_BATCH_NO = "BatchNo";
	public static final java.lang.String PROP_TRANSACTION_DATE = "TransactionDate";
	public static final java.lang.String PROP_CURRENCY_CODE = "CurrencyCode";
	public static final java.lang.String PROP_DENOMINATION_CODE = "DenominationCode";
	public static final java.lang.String PROP_QUANTITY = "Quantity";
	public static final java.lang.String PROP_CASH_TYPE = "CashType";
	public static final java.lang.String PROP_CASHIER_ID = "CashierId";

	/**
	 * Seven key properties: every property except Quantity and CashierId. A row is told apart by
	 * bank, branch, batch, date, currency, denomination code and cash type, and each of these is
	 * registered as non-modifiable.
	 */
	private static final java.lang.String[] primaryKeyFields = {PROP_BANK,PROP_BRANCH,PROP_BATCH_NO,PROP_TRANSACTION_DATE,PROP_CURRENCY_CODE,PROP_DENOMINATION_CODE,PROP_CASH_TYPE};

	public CashTxnDenomBase() {
	}

	public CashTxnDenomBase(javax.sql.RowSet rs) {
		super(rs);
	}

	static {
		// Only QUANTITY and CASHIERID are registered with the modifiable flag true, and every key
		// column passes false. So isModifiable("Quantity") is true and isModifiable("Bank") is
		// false.
		fieldMap.put(PROP_BANK, new dm.persist.common.DbFieldMap(PROP_BANK,"BANK","getBank",false));
		fieldMap.put(PROP_BRANCH, new dm.persist.common.DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",false));
		fieldMap.put(PROP_BATCH_NO, new dm.persist.common.DbFieldMap(PROP_BATCH_NO,"BATCHNO","getBatchNo",false));
		fieldMap.put(PROP_TRANSACTION_DATE, new dm.persist.common.DbFieldMap(PROP_TRANSACTION_DATE,"TXNDATE","getTransactionDate",false));
		fieldMap.put(PROP_CURRENCY_CODE, new dm.persist.common.DbFieldMap(PROP_CURRENCY_CODE,"CURRENCYCODE","getCurrencyCode",false));
		fieldMap.put(PROP_DENOMINATION_CODE, new dm.persist.common.DbFieldMap(PROP_DENOMINATION_CODE,"DENOMINATIONCODE","getDenominationCode",false));
		fieldMap.put(PROP_QUANTITY, new dm.persist.common.DbFieldMap(PROP_QUANTITY,"QUANTITY","getQuantity",true));
		fieldMap.put(PROP_CASH_TYPE, new dm.persist.common.DbFieldMap(PROP_CASH_TYPE,"CASHTYPE","getCashType",false));
		fieldMap.put(PROP_CASHIER_ID, new dm.persist.common.DbFieldMap(PROP_CASHIER_ID,"CASHIERID","getCashierId",true));
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}
	public java.lang.String getTableName() {
		return TABLE_NAME;
	}
	/**
	 * Returns the nine property names from fieldMap's ordered key list as a new array on each
	 * call.
	 */
	public java.lang.String[] getLogicalFields() {
		return (java.lang.String[]) fieldMap.getOrderedKeyList().toArray(new java.lang.String[0]);
	}
	public java.lang.String getDbColumnFor(java.lang.String propName) {
		dm.persist.common.DbFieldMap dbFieldMap = (dm.persist.common.DbFieldMap) fieldMap.get(propName);
		return dbFieldMap.getDbColName();
	}
	public boolean isModifiable(java.lang.String propName) {
		dm.persist.common.DbFieldMap dbFieldMap = (dm.persist.common.DbFieldMap) fieldMap.get(propName);
		return dbFieldMap.isModifiable();
	}
	public java.lang.String getGetterMethodFor(java.lang.String propName) {
		dm.persist.common.DbFieldMap dbFieldMap = (dm.persist.common.DbFieldMap) fieldMap.get(propName);
		return dbFieldMap.getGetterMethodName();
	}
	/**
	 * Same once-per-class cache as in the batch line class, but a separate static field. This map
	 * holds only the nine CASHTXNDENOM pairs, e.g. "DENOMINATIONCODE" to "DenominationCode".
	 */
	public java.util.HashMap getReverseMapping() {
		java.lang.String[] props = getLogicalFields();
		if(props == null) {
			return null;
		}
		// The first caller builds the map. Concurrent first calls may each build an equal map, and
		// the volatile assignment after the loop publishes it only once it is filled.
		if (reverseMapping == null) {
			java.util.HashMap map = new java.util.HashMap(props.length);
			for (int i = 0; i < props.length; i++) {
				java.lang.String propName = props[i];
				java.lang.String colName = getDbColumnFor(propName);
				map.put(colName, propName);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}
	//////////////////
	///getters/////
	//////////////////
	private String bank;
	public String getBank() { return bank; }
	public void setBank(String bank) { this.bank = bank; }

	private String branch;
	public String getBranch() { return branch; }
	public void setBranch(String branch) { this.branch = branch; }

	private long batchNo;
	public long getBatchNo() { return batchNo; }
	public void setBatchNo(long batchNo) { this.batchNo = batchNo; }

	private java.sql.Date transactionDate;
	public java.sql.Date getTransactionDate() { return transactionDate; }
	public void setTransactionDate(java.sql.Date transactionDate) { this.transactionDate = transactionDate; }

	private String currencyCode;
	public String getCurrencyCode() { return currencyCode; }
	public void setCurrencyCode(String currencyCode) { this.currencyCode = currencyCode; }

	private String denominationCode;
	public String getDenominationCode() { return denominationCode; }
	public void setDenominationCode(String denominationCode) { this.denominationCode = denominationCode; }

	private long quantity;
	/**
	 * Quantity is held as a long with default 0; it is one of the two modifiable properties.
	 */
	public long getQuantity() { return quantity; }
	public void setQuantity(long quantity) { this.quantity = quantity; }

	private String cashType;
	public String getCashType() { return cashType; }
	public void setCashType(String cashType) { this.cashType = cashType; }

	private String cashierId;
	/**
	 * Null until set; this is the other property for which isModifiable reports true.
	 */
	public String getCashierId() { return cashierId; }
	public void setCashierId(String cashierId) { this.cashierId = cashierId; }

	}
