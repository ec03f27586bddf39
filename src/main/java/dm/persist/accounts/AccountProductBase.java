package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Base persistent object for the PRODUCTS table.
 */
public abstract class AccountProductBase extends MaintainablePO {

	/**
	 * Shared by every instance and filled once by the static block below. getLogicalFields reads
	 * its keys in the order getOrderedKeyList returns them.
	 */
	private static DmHashArray map = new DmHashArray();
    /**
     * Null until the first getReverseMapping call builds it. It is private to this class, so it is
     * separate from the ACCOUNTMEMO cache even though several property names are the same.
     */
    private static volatile HashMap reverseMapping = null;
    
    
    
    /**
     * Must stay equal to the literal returned by getTableName.
     */
    public final static String TABLE_NAME       = "PRODUCTS";
    
    public final static String  PROP_BANK = "Bank";
	public final static String  PROP_BRANCH = "Branch";
	public final static String  PROP_MODULE = "Module";
	public final static String  PROP_SCHEME = "Scheme";
	public final static String  PROP_ACCT_NO	= "AcctNo";
	public final static String  PROP_ACCT_ISN = "AcctIsn";
	public final static String  PROP_PRODUCT_CODE   = "ProductCode";
	public final static String  PROP_PRODUCT_DATE	= "ProductDate";
	public final static String  PROP_PRODUCT_AMOUNT = "ProductAmount";
	public final static String  PROP_PRODUCT_CALCULATION_METHOD = "ProductCalculationMethod";
	public final static String  PROP_INTEREST_POSTED = "InterestPosted";
	public final static String  PROP_ACTUAL_PRODUCT_AMOUNT = "ActualProductAmount";




    // logical property -> database column, getter name and whether it may be modified
    static {
        // The third argument must spell a getter declared below exactly, and the second must be
        // the column name in PRODUCTS. Several columns differ from their property names, e.g.
        // ProductCalculationMethod uses PRODCALCMETHOD.
        map.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
        map.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
        map.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
        map.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
        map.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
        // AcctIsn, ProductCode and ProductDate, the three primary key fields, are the only entries
        // registered as not modifiable.
        map.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", false));
        map.put(PROP_PRODUCT_CODE, new DbFieldMap(PROP_PRODUCT_CODE, "PRODUCTCODE", "getProductCode", false));
        map.put(PROP_PRODUCT_DATE, new DbFieldMap(PROP_PRODUCT_DATE, "PRODUCTDATE", "getProductDate", false));
        map.put(PROP_PRODUCT_AMOUNT, new DbFieldMap(PROP_PRODUCT_AMOUNT, "PRODUCTAMOUNT", "getProductAmount", true));
        map.put(PROP_PRODUCT_CALCULATION_METHOD, new DbFieldMap(PROP_PRODUCT_CALCULATION_METHOD, "PRODCALCMETHOD", "getProductCalculationMethod", true));
        map.put(PROP_INTEREST_POSTED, new DbFieldMap(PROP_INTEREST_POSTED, "INTERESTPOSTED", "getInterestPosted", true));
        map.put(PROP_ACTUAL_PRODUCT_AMOUNT, new DbFieldMap(PROP_ACTUAL_PRODUCT_AMOUNT, "ACTUALPRODAMT", "getActualProductAmount", true));
    }  
    
    /**
     * A row is keyed by account ISN, product code and product date together. Each entry must be a
     * property registered in the static block above.
     */
    private final static String[] primaryKeyFields = new String[]{PROP_ACCT_ISN, PROP_PRODUCT_CODE, PROP_PRODUCT_DATE };
    
    private	    String		bank;
    private	    String		branch;
    private	    String		module;
    private	    String		scheme;
    private	    String		acctNo;
    private	    long		acctIsn;
    private	    String		productCode;
    private	    Date		productDate;
    /**
     * Primitive, so an unset amount reads as 0.0 rather than null; actualProductAmount behaves the
     * same.
     */
    private	    double		productAmount;
    private	    String		productCalculationMethod;
    private	    String		interestPosted;
    private	    double		actualProductAmount;
    public AccountProductBase() {
    }
    
    /**
     * @param row - row
     */
    public AccountProductBase(RowSet row) {
        super(row);
    }
    
    /**
     * Returns the shared static array itself. Callers must not change its elements, or the key
     * changes for every instance.
     */
    public String[] getPrimaryKeyFields()  {
        return primaryKeyFields;
    }

    public String getTableName() {
        return "PRODUCTS";
    }

    public String[] getLogicalFields() {
        // Builds a new array on each call, so callers may change the result freely.
        return (String[])map.getOrderedKeyList().toArray(new String[0]);        
    }

    public String getDbColumnFor(String propName) {
        // propName must be one of the PROP_ constants registered above; the same holds for
        // isModifiable and getGetterMethodFor.
        return((DbFieldMap)map.get(propName)).getDbColName();
    }

    public boolean isModifiable(String propName) {
        return((DbFieldMap)map.get(propName)).isModifiable();
    }
    
    public String getGetterMethodFor(String propName) {
        return((DbFieldMap)map.get(propName)).getGetterMethodName();
    }

    /**
     * Maps each database column to its logical property name; built once and cached.
     */
	public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();
        if(logicalFields == null) {
            return null;
        } else {
            // Built only once, and every later call returns the same map for all instances of this
            // class.
            if(reverseMapping == null) {
                // load values from logical fields
                HashMap map = new HashMap(logicalFields.length);
                for (int i = 0; i < logicalFields.length; i++) {
                    String fieldPropName = logicalFields[i];
                    String dbColName = getDbColumnFor(fieldPropName);
                    // The column name becomes the key, e.g. "PRODCALCMETHOD" maps to
                    // "ProductCalculationMethod". All columns here are distinct, so no property
                    // overwrites another.
                    map.put(dbColName, fieldPropName);
                }
                reverseMapping = map;
            }
        }
        return reverseMapping;
    }

    
	/**
	 * @return Returns the bank.
	 */
	public String getBank() {
		return bank;
	}
	/**
	 * @param bank The bank to set.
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
	 * @param branch The branch to set.
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	}
	/**
	 * @return Returns the module.
	 */
	public String getModule() {
		return module;
	}
	/**
	 * @param module The module to set.
	 */
	public void setModule(String module) {
		this.module = module;
	}
	/**
	 * @return Returns the scheme.
	 */
	public String getScheme() {
		return scheme;
	}
	/**
	 * @param scheme The scheme to set.
	 */
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}
	/**
	 * @return Returns the acctNo.
	 */
	public String getAcctNo() {
		return acctNo;
	}
	/**
	 * @param acctNo The acctNo to set.
	 */
	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}
	/**
	 * @return Returns the acctIsn.
	 */
	public long getAcctIsn() {
		return acctIsn;
	}
	/**
	 * @param acctIsn The acctIsn to set.
	 */
	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}
	/**
	 * @return Returns the productCode.
	 */
	public String getProductCode() {
		return productCode;
	}
	/**
	 * @param productCode The productCode to set.
	 */
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	/**
	 * @return Returns the productDate.
	 */
	public Date getProductDate() {
		return productDate;
	}
	/**
	 * @param productDate The productDate to set.
	 */
	public void setProductDate(Date productDate) {
		this.productDate = productDate;
	}
	/**
	 * @return Returns the productAmount.
	 */
	public double getProductAmount() {
		return productAmount;
	}
	/**
	 * @param productAmount The productAmount to set.
	 */
	public void setProductAmount(double productAmount) {
		this.productAmount = productAmount;
	}
	/**
	 * @return Returns the productCalculationMethod.
	 */
	public String getProductCalculationMethod() {
		return productCalculationMethod;
	}
	/**
	 * @param productCalculationMethod The productCalculationMethod to set.
	 */
	public void setProductCalculationMethod(String productCalculationMethod) {
		this.productCalculationMethod = productCalculationMethod;
	}
	/**
	 * @return Returns the interestPosted.
	 */
	public String getInterestPosted() {
		return interestPosted;
	}
	/**
	 * @param interestPosted The interestPosted to set.
	 */
	public void setInterestPosted(String interestPosted) {
		this.interestPosted = interestPosted;
	}
	/**
	 * The name must match the "getActualProductAmount" string registered for ACTUALPRODAMT.
	 */
	public double getActualProductAmount() {
		return actualProductAmount;
	}
	public void setActualProductAmount(double actualProductAmount) {
		this.actualProductAmount = actualProductAmount;
	}
}
