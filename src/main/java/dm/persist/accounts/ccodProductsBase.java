/*
 * Maps each row of the CCODPRODUCTS table to a Java object for the DMPersist layer. A static
 * fieldMap, filled once when the class loads, ties each logical property name to its column, its
 * getter name and a modifiable flag. The lookup methods read that map, and getReverseMapping
 * inverts it from column to property. No primary key fields are declared, and every field is
 * marked modifiable.
 */
package dm.persist.accounts;

/**
 * Table on which this class is based: CCODPRODUCTS
 * This class contains all the code required to map the physical
 * table CCODPRODUCTS into this java object.
 * The purpose of this class is to provide a logical
 * mapping between the DB tables and the java objects.
 */

public abstract class ccodProductsBase extends dm.persist.common.DMPersist {
	/**
	 * Shared by every instance and written only in the static block below.
	 */
	private static dm.bean.utils.DmHashArray fieldMap;
	/**
	 * Column-to-property cache built on first use; volatile so that a built map is visible to
	 * other threads once assigned.
	 */
	private static volatile java.util.HashMap reverseMapping = null;
	 public static final String TABLE_NAME="CCODPRODUCTS";
	 public static final String PROP_BANK="Bank";
	 public static final String PROP_BRANCH="Branch";
	 public static final String PROP_MODULE="Module";
	 public static final String PROP_SCHEME="Scheme";
	 public static final String PROP_ACCT_NO="AcctNo";
	 public static final String PROP_ACCT_ISN="AcctIsn";
	 public static final String PROP_PRODUCT_CODE="ProductCode";
	 public static final String PROP_PRODUCT_DATE="ProductDate";
	 public static final String PROP_PRODUCT_AMOUNT="ProductAmount";
	 public static final String PROP_PRODUCT_CALCULATION_METHOD="ProductCalculationMethod";
	 public static final String PROP_INTEREST_POSTED="InterestPosted";
	 public static final String PROP_ACTUAL_PRODUCT_AMOUNT="ActualProductAmount";
	 public static final String PROP_LIMITSERIALNUMBER="Limitserialnumber";

	/**
	 * Empty, so getPrimaryKeyFields returns a zero-length array for this table.
	 */
	private static final String[] primaryKeyFields= {
	};

	static {
		fieldMap = new dm.bean.utils.DmHashArray();
		// Each entry gives the property name, the column, the getter name and the modifiable flag.
		// Some columns differ from their property, e.g. AcctNo is ACCOUNTNO and
		// ProductCalculationMethod is PRODCALCMETHOD. Getter names must match the methods below
		// exactly.
		fieldMap.put(PROP_BANK, new dm.persist.common.DbFieldMap(PROP_BANK,"BANK","getBank",true));
		fieldMap.put(PROP_BRANCH, new dm.persist.common.DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",true));
		fieldMap.put(PROP_MODULE, new dm.persist.common.DbFieldMap(PROP_MODULE,"MODULE","getModule",true));
		fieldMap.put(PROP_SCHEME, new dm.persist.common.DbFieldMap(PROP_SCHEME,"SCHEME","getScheme",true));
		fieldMap.put(PROP_ACCT_NO, new dm.persist.common.DbFieldMap(PROP_ACCT_NO,"ACCOUNTNO","getAcctNo",true));
		fieldMap.put(PROP_ACCT_ISN, new dm.persist.common.DbFieldMap(PROP_ACCT_ISN,"ACCOUNTISN","getAcctIsn",true));
		fieldMap.put(PROP_PRODUCT_CODE, new dm.persist.common.DbFieldMap(PROP_PRODUCT_CODE,"PRODUCTCODE","getProductCode",true));
		fieldMap.put(PROP_PRODUCT_DATE, new dm.persist.common.DbFieldMap(PROP_PRODUCT_DATE,"PRODUCTDATE","getProductDate",true));
		fieldMap.put(PROP_PRODUCT_AMOUNT, new dm.persist.common.DbFieldMap(PROP_PRODUCT_AMOUNT,"PRODUCTAMOUNT","getProductAmount",true));
		fieldMap.put(PROP_PRODUCT_CALCULATION_METHOD, new dm.persist.common.DbFieldMap(PROP_PRODUCT_CALCULATION_METHOD,"PRODCALCMETHOD","getProductCalculationMethod",true));
		fieldMap.put(PROP_INTEREST_POSTED, new dm.persist.common.DbFieldMap(PROP_INTEREST_POSTED,"INTERESTPOSTED","getInterestPosted",true));
		fieldMap.put(PROP_ACTUAL_PRODUCT_AMOUNT, new dm.persist.common.DbFieldMap(PROP_ACTUAL_PRODUCT_AMOUNT,"ACTUALPRODAMT","getActualProductAmount",true));
		fieldMap.put(PROP_LIMITSERIALNUMBER, new dm.persist.common.DbFieldMap(PROP_LIMITSERIALNUMBER,"LIMITSERIALNUMBER","getLimitserialnumber",true));
	}
	// Attributes of CCODPRODUCTS
	private java.lang.String bank;
	private java.lang.String branch;
	private java.lang.String module;
	private java.lang.String scheme;
	private java.lang.String acctNo;
	/**
	 * Primitive, so an unset value reads as 0, not null.
	 */
	private long acctIsn;
	private java.lang.String productCode;
	private java.sql.Date productDate;
	/**
	 * Primitive doubles read as 0.0 until set.
	 */
	private double productAmount;
	private java.lang.String productCalculationMethod;
	private java.lang.String interestPosted;
	private double actualProductAmount;
	private long limitserialnumber;

	public ccodProductsBase(){
		
	}
	/**
	 * Delegates to the DMPersist row-set constructor.
	 */
	public ccodProductsBase(javax.sql.RowSet rs){
		super(rs);
	}
	public String[] getPrimaryKeyFields() {
		// Returns the shared static array itself, so callers must not change its contents.
		return primaryKeyFields;
	}

	public String getTableName(){
		return TABLE_NAME;
	}
	public String[] getLogicalFields() {
		// Copies the map's ordered key list into a new array on each call.
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}
	public String getDbColumnFor(String logicalName) {
		// Expects a logical name registered in fieldMap, such as ProductDate, which yields
		// PRODUCTDATE.
		return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalName)).getDbColName();
	}
	public boolean isModifiable(String logicalName) {
		// Returns the flag from fieldMap, which is true for every property of this table.
		return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalName)).isModifiable();
	}
	public String getGetterMethodFor(String logicalName) {
		// Gives the getter name as text, e.g. getLimitserialnumber for Limitserialnumber.
		return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalName)).getGetterMethodName();
	}
	public java.util.HashMap getReverseMapping() {

		String[] logicalFields = getLogicalFields();
		if (logicalFields == null) {
			return null;
		}
		// Concurrent first calls may each build a map; the last assignment wins, and every build
		// holds the same entries.
		if (reverseMapping == null) {
			// Sized to the field count, which is 13 here.
			java.util.HashMap map =  new java.util.HashMap(logicalFields.length);
			for(int count=0;count<logicalFields.length;count++) {
				String logicalName = logicalFields[count];
				String colName = getDbColumnFor(logicalName);
				// Keys are column names, so ACCOUNTISN maps back to AcctIsn. If two properties
				// shared a column, only the later one would be kept.
				map.put(colName,logicalName);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}
	public java.lang.String getBank(){
		return bank;
	}
	public void setBank(java.lang.String bank){
		this.bank = bank;
	}

	public java.lang.String getBranch(){
		return branch;
	}
	public void setBranch(java.lang.String branch){
		this.branch = branch;
	}

	public java.lang.String getModule(){
		return module;
	}
	public void setModule(java.lang.String module){
		this.module = module;
	}

	public java.lang.String getScheme(){
		return scheme;
	}
	public void setScheme(java.lang.String scheme){
		this.scheme = scheme;
	}

	public java.lang.String getAcctNo(){
		return acctNo;
	}
	public void setAcctNo(java.lang.String acctNo){
		this.acctNo = acctNo;
	}

	public long getAcctIsn(){
		return acctIsn;
	}
	public void setAcctIsn(long acctIsn){
		this.acctIsn = acctIsn;
	}

	public java.lang.String getProductCode(){
		return productCode;
	}
	public void setProductCode(java.lang.String productCode){
		this.productCode = productCode;
	}

	public java.sql.Date getProductDate(){
		return productDate;
	}
	public void setProductDate(java.sql.Date productDate){
		this.productDate = productDate;
	}

	public double getProductAmount(){
		return productAmount;
	}
	public void setProductAmount(double productAmount){
		this.productAmount = productAmount;
	}

	public java.lang.String getProductCalculationMethod(){
		return productCalculationMethod;
	}
	public void setProductCalculationMethod(java.lang.String productCalculationMethod){
		this.productCalculationMethod = productCalculationMethod;
	}

	public java.lang.String getInterestPosted(){
		return interestPosted;
	}
	public void setInterestPosted(java.lang.String interestPosted){
		this.interestPosted = interestPosted;
	}

	public double getActualProductAmount(){
		return actualProductAmount;
	}
	public void setActualProductAmount(double actualProductAmount){
		this.actualProductAmount = actualProductAmount;
	}

	public long getLimitserialnumber(){
		return limitserialnumber;
	}
	public void setLimitserialnumber(long limitserialnumber){
		this.limitserialnumber = limitserialnumber;
	}
}
