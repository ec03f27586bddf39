/*
 * Maps one row of the PRODUCTS table onto typed fields for the DMPersist layer: an amount, a date,
 * a product code, a calculation method and an interest-posted value for an account identified by
 * bank, branch, module, scheme, number and ISN. A static DmHashArray filled at class load links
 * each of the twelve property names to a column and a getter name. getDbColumnFor, isModifiable
 * and getGetterMethodFor look up that entry, and getReverseMapping inverts the table once and
 * caches it for every instance.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class ProductsBase extends DMPersist {

	/**
	 * Filled only in the static block, so a new column needs a PROP_ constant, a field with
	 * accessors and a put call, all kept in step.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Null until the first getReverseMapping call, then holds the shared column-to-property map.
	 */
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "PRODUCTS";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_PRODUCT_CODE = "ProductCode";
	public static final String PROP_PRODUCT_DATE = "ProductDate";
	public static final String PROP_PRODUCT_AMOUNT = "ProductAmount";
	public static final String PROP_PRODUCT_CALCULATION_METHOD = "ProductCalculationMethod";
	public static final String PROP_INTEREST_POSTED = "InterestPosted";
	public static final String PROP_ACTUAL_PRODUCT_AMOUNT = "ActualProductAmount";
	/**
	 * Empty, so no property is reported as a key for this table, unlike the account ISN that
	 * serves as key for POWEROFATTORNEY.
	 */
	private static final String[] primaryKeyFields = new String[0];


	static {
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank",true));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch",true));
		fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule",true));
		fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme",true));
		fieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo",true));
		// In POWEROFATTORNEY the account ISN entry is given false, but here every entry passes
		// true as its last argument, this one included.
		fieldMap.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn",true));
		fieldMap.put(PROP_PRODUCT_CODE, new DbFieldMap(PROP_PRODUCT_CODE, "PRODUCTCODE", "getProductCode",true));
		fieldMap.put(PROP_PRODUCT_DATE, new DbFieldMap(PROP_PRODUCT_DATE, "PRODUCTDATE", "getProductDate",true));
		fieldMap.put(PROP_PRODUCT_AMOUNT, new DbFieldMap(PROP_PRODUCT_AMOUNT, "PRODUCTAMOUNT", "getProductAmount",true));
		// Column names do not always follow the property name: ProductCalculationMethod is stored
		// as PRODCALCMETHOD and ActualProductAmount as ACTUALPRODAMT, so the column cannot be
		// derived from the property name and comes only from this table.
		fieldMap.put(PROP_PRODUCT_CALCULATION_METHOD, new DbFieldMap(PROP_PRODUCT_CALCULATION_METHOD, "PRODCALCMETHOD", "getProductCalculationMethod",true));
		fieldMap.put(PROP_INTEREST_POSTED, new DbFieldMap(PROP_INTEREST_POSTED, "INTERESTPOSTED", "getInterestPosted",true));
		fieldMap.put(PROP_ACTUAL_PRODUCT_AMOUNT, new DbFieldMap(PROP_ACTUAL_PRODUCT_AMOUNT, "ACTUALPRODAMT", "getActualProductAmount",true));

	}

	//fields
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	private long acctIsn;
	private String productCode;
	private java.sql.Date productDate;
	private double productAmount;
	private String productCalculationMethod;
	private String interestPosted;
        private double actualProductAmount;




	//constructor
	public ProductsBase() {

	}


	//constructor
	public ProductsBase(RowSet aRowSet) {
		super(aRowSet);
	}


	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}


	public String getDbColumnFor(String logicalField) {
		// Looks up the property's entry and returns its column; for example ProductAmount gives
		// PRODUCTAMOUNT.
		return ((DbFieldMap) fieldMap.get(logicalField)).getDbColName();
	}


	public boolean isModifiable(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).isModifiable();
	}


	public String getGetterMethodFor(String logicalField) {
		// Returns the getter name stored for the property, spelled as in the static block; for
		// example InterestPosted gives getInterestPosted.
		return ((DbFieldMap) fieldMap.get(logicalField)).getGetterMethodName();
	}


	/**
	 * Walks getLogicalFields and puts each column as key with its property as value, so
	 * ACTUALPRODAMT maps to ActualProductAmount. The map is built on the first call, and the same
	 * object is returned to every instance after that.
	 */
	public HashMap getReverseMapping() {

		String fields[] = getLogicalFields();
		if(fields == null) return null;

		if( reverseMapping == null) {
			HashMap map = new HashMap(fields.length);
			for(int i =0; i < fields.length; i++) {
				String fld = fields[i];
				String dbCol = getDbColumnFor(fld);
				map.put(dbCol, fld);
			}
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

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public java.sql.Date getProductDate() {
		return productDate;
	}

	public void setProductDate(java.sql.Date productDate) {
		this.productDate = productDate;
	}

	public double getProductAmount() {
		return productAmount;
	}

	public void setProductAmount(double productAmount) {
		this.productAmount = productAmount;
	}

	public String getProductCalculationMethod() {
		return productCalculationMethod;
	}

	public void setProductCalculationMethod(String productCalculationMethod) {
		this.productCalculationMethod = productCalculationMethod;
	}

	/**
	 * Returns the raw text read from INTERESTPOSTED; the Products subclass defines Y as its
	 * INTEREST_POSTED value.
	 */
	public String getInterestPosted() {
		return interestPosted;
	}

	public void setInterestPosted(String interestPosted) {
		this.interestPosted = interestPosted;
	}

    /**
     * @return the actualProductAmount
     */
    public double getActualProductAmount() {
        return actualProductAmount;
    }

    /**
     * @param actualProductAmount the actualProductAmount to set
     */
    public void setActualProductAmount(double actualProductAmount) {
        this.actualProductAmount = actualProductAmount;
    }

}
