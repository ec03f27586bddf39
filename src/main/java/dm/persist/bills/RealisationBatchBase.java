/*
 * Maps one row of table RLSNBATCHDETAIL to a bean with one field, getter and setter per column. A
 * static field map, built once when the class loads, pairs each logical property name with its
 * column name, getter name and a modifiable flag. getLogicalFields, getDbColumnFor, isModifiable
 * and getGetterMethodFor all read that map, and getReverseMapping inverts it lazily so column
 * names can be turned back into properties. Both maps are static, so every instance shares them.
 */
package dm.persist.bills;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public class RealisationBatchBase extends DMPersist{

	// member variables
	private static DmHashArray		fieldMap = new DmHashArray();
	/**
	 * Holds the column-to-property map, built on the first getReverseMapping call and then shared
	 * by all instances. Because the field is volatile, other threads see the completed map once it
	 * is assigned.
	 */
	private static volatile HashMap			reverseMapping = null;
	public static final String	TABLE_NAME =	"RLSNBATCHDETAIL";
	/**
	 * The PROP_ constants are the logical property names used as fieldMap keys. Each matches its
	 * getter name without the get prefix, e.g. "RlsnBatchNo" and getRlsnBatchNo.
	 */
	public static final String	PROP_BANK =	"Bank";
	public static final String	PROP_BRANCH =	"Branch";
	public static final String	PROP_RLSN_BATCH_NO =	"RlsnBatchNo";
	public static final String	PROP_RLSN_BATCH_DATE =	"RlsnBatchDate";
	public static final String	PROP_BILL_CHEQUE_TYPE =	"BillChequeType";
	public static final String	PROP_BILL_SCHEME =	"BillScheme";
	public static final String	PROP_BILL_SERIAL_NO =	"BillSerialNo";
	public static final String	PROP_MODULE =	"Module";
	public static final String	PROP_SCHEME =	"Scheme";
	public static final String	PROP_ACCT_NO =	"AcctNo";
	public static final String	PROP_ACCT_ISN =	"AcctIsn";
	public static final String	PROP_REALISED_AMOUNT =	"RealisedAmount";
	public static final String	PROP_BASE_CURRENCY_EX_RATE =	"BaseCurrencyExRate";
	public static final String	PROP_ACCT_CURRENCY_EX_RATE =	"AcctCurrencyExRate";
	public static final String	PROP_FC_RATE_USED =	"FcRateUsed";
	
	/**
	 * No property is declared as a primary key for detail rows, so getPrimaryKeyFields returns an
	 * array with no entries.
	 */
	private static final String[] primaryKeyFields = {
	};

	static {
		// All fifteen detail columns are registered with the flag true, so isModifiable answers
		// true for each of them. Column names differ from property names, e.g. "RlsnBatchDate"
		// maps to RLSNBATCHDT and "AcctNo" to ACCOUNTNO.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
		fieldMap.put(PROP_RLSN_BATCH_NO, new DbFieldMap(PROP_RLSN_BATCH_NO, "RLSNBATCHNO", "getRlsnBatchNo", true));
		fieldMap.put(PROP_RLSN_BATCH_DATE, new DbFieldMap(PROP_RLSN_BATCH_DATE, "RLSNBATCHDT", "getRlsnBatchDate", true));
		fieldMap.put(PROP_BILL_CHEQUE_TYPE, new DbFieldMap(PROP_BILL_CHEQUE_TYPE, "BILLCHEQUETYPE", "getBillChequeType", true));
		fieldMap.put(PROP_BILL_SCHEME, new DbFieldMap(PROP_BILL_SCHEME, "BILLSCHEME", "getBillScheme", true));
		fieldMap.put(PROP_BILL_SERIAL_NO, new DbFieldMap(PROP_BILL_SERIAL_NO, "BILLSRLNO", "getBillSerialNo", true));
		fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
		fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
		fieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
		fieldMap.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", true));
		fieldMap.put(PROP_REALISED_AMOUNT, new DbFieldMap(PROP_REALISED_AMOUNT, "REALISEDAMT", "getRealisedAmount", true));
		fieldMap.put(PROP_BASE_CURRENCY_EX_RATE, new DbFieldMap(PROP_BASE_CURRENCY_EX_RATE, "BASECURREXRATE", "getBaseCurrencyExRate", true));
		fieldMap.put(PROP_ACCT_CURRENCY_EX_RATE, new DbFieldMap(PROP_ACCT_CURRENCY_EX_RATE, "ACCTCURREXRATE", "getAcctCurrencyExRate", true));
		fieldMap.put(PROP_FC_RATE_USED, new DbFieldMap(PROP_FC_RATE_USED, "FCRATEUSED", "getFcRateUsed", true));
	}
	//end of static block

	// member variables declaration
	private String	bank;
	private String	branch;
	private long	rlsnBatchNo;
	private java.sql.Date	rlsnBatchDate;
	private String	billChequeType;
	private String	billScheme;
	private String	billSerialNo;
	private String	module;
	private String	scheme;
	private String	acctNo;
	private long	acctIsn;
	private double	realisedAmount;
	private double	baseCurrencyExRate;
	private double	acctCurrencyExRate;
	private String	fcRateUsed;
	public RealisationBatchBase(){
		// do nothing;
	}
	public RealisationBatchBase(RowSet rs){
		super(rs);
	}
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}		
	/**
	 * Converts fieldMap's ordered key list into a String array, which the other lookups and
	 * getReverseMapping iterate over.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList().toArray( new String[0]);
	}
	/**
	 * Looks up the DbFieldMap by property name, as the next two methods also do. The argument must
	 * therefore be one of the PROP_ names registered in the static block.
	 */
	public String getDbColumnFor(String property){
		DbFieldMap dfm = (DbFieldMap) fieldMap.get(property);
		return dfm.getDbColName();		
	}
	public boolean isModifiable(String property){
		DbFieldMap dfm = (DbFieldMap) fieldMap.get(property);
		return dfm.isModifiable();		
	}
	public String getGetterMethodFor(String property){
		DbFieldMap dfm = (DbFieldMap) fieldMap.get(property);
		return dfm.getGetterMethodName();		
	}
	/**
	 * Builds the column-to-property map once and then returns the same instance. Each logical
	 * field is resolved through getDbColumnFor and stored with its column as the key, so "BANK"
	 * maps back to "Bank" and "RLSNBATCHDT" to "RlsnBatchDate". Two threads calling this for the
	 * first time may each build a map; the last assignment wins, and both maps hold the same
	 * entries.
	 */
	public HashMap getReverseMapping(){
		String[] logicalFields = getLogicalFields();
		if (logicalFields==null){
			return null;
		}
		if (reverseMapping==null){
			// The map is sized to the number of properties. It ends with one entry per property,
			// because no two properties share a column.
			HashMap map = new HashMap(logicalFields.length);
			for(int i=0; i<logicalFields.length; i++){
				String key = logicalFields[i];
				String value = getDbColumnFor(key);
				map.put(value,key);
			}
			// The map is assigned only after the loop has filled it, so a reader of the volatile
			// field never sees a partly built map.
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

	public long getRlsnBatchNo() {
		return rlsnBatchNo;
	}

	public void setRlsnBatchNo(long rlsnBatchNo) {
		this.rlsnBatchNo = rlsnBatchNo;
	}

	public java.sql.Date getRlsnBatchDate() {
		return rlsnBatchDate;
	}

	public void setRlsnBatchDate(java.sql.Date rlsnBatchDate) {
		this.rlsnBatchDate = rlsnBatchDate;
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

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public String getAcctNo() {
		return acctNo;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	public long getAcctIsn() {
		return acctIsn;
	}

	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}

	public double getRealisedAmount() {
		return realisedAmount;
	}

	public void setRealisedAmount(double realisedAmount) {
		this.realisedAmount = realisedAmount;
	}

	public double getBaseCurrencyExRate() {
		return baseCurrencyExRate;
	}

	public void setBaseCurrencyExRate(double baseCurrencyExRate) {
		this.baseCurrencyExRate = baseCurrencyExRate;
	}

	public double getAcctCurrencyExRate() {
		return acctCurrencyExRate;
	}

	public void setAcctCurrencyExRate(double acctCurrencyExRate) {
		this.acctCurrencyExRate = acctCurrencyExRate;
	}

	public String getFcRateUsed() {
		return fcRateUsed;
	}

	public void setFcRateUsed(String fcRateUsed) {
		this.fcRateUsed = fcRateUsed;
	}

	
	// end of getter and setter methods
}
