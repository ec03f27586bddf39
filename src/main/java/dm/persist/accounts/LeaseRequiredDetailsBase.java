/*
 * Describes one row of the LEASEREQUIREDDETAILS table as a bean, plus the metadata the DMPersist
 * base works from: for each logical property, its database column, its getter's name and whether
 * it may be modified. The static mappings are filled once at class load and shared by every
 * instance, and the lookup methods read them by logical name. getReverseMapping inverts the same
 * data from column to logical name and caches the result statically. The seven key properties are
 * the only ones marked not modifiable.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class LeaseRequiredDetailsBase extends DMPersist {

    /**
     * Keyed by logical property name. Each DbFieldMap holds that name, the column, the getter name
     * as text and the modifiable flag, and entries go in the order of the static block below.
     */
    private static DmHashArray fieldMappings;
    /**
     * Column-to-logical-name map built lazily by getReverseMapping. It is static, so one map
     * serves every instance, and volatile, so a thread reading a non-null reference sees every
     * entry put before the assignment.
     */
    private static volatile HashMap reverseMapping;
    static {
        fieldMappings = new DmHashArray();
        reverseMapping = null;
        // The false flag marks a column as not modifiable; exactly the seven names in
        // primaryKeyFields carry it, and every other entry carries true.
        fieldMappings.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
        fieldMappings.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", false));
        fieldMappings.put("Module", new DbFieldMap("Module", "MODULE", "getModule", false));
        fieldMappings.put("Scheme", new DbFieldMap("Scheme", "SCHEME", "getScheme", false));
        // The logical name AccountNo differs from the getter getAcctNo, so the getter is stored by
        // its real name. Getter names here are plain strings the compiler does not check, so
        // renaming a getter below must be mirrored in these entries.
        fieldMappings.put("AccountNo", new DbFieldMap("AccountNo", "ACCOUNTNO", "getAcctNo", false));
        // AcctIsn sits beside the key columns but is not in primaryKeyFields, so it is mapped as
        // modifiable.
        fieldMappings.put("AcctIsn", new DbFieldMap("AcctIsn", "ACCOUNTISN", "getAcctIsn", true));
        fieldMappings.put("ItemCode", new DbFieldMap("ItemCode", "ITEMCODE", "getItemCode", false));
        fieldMappings.put("ItemSubCode", new DbFieldMap("ItemSubCode", "ITEMSUBCODE", "getItemSubCode", false));
        fieldMappings.put("AssetValue", new DbFieldMap("AssetValue", "ASSETVALUE", "getAssetValue", true));
        fieldMappings.put("AssetBookValue", new DbFieldMap("AssetBookValue", "ASSETBOOKVALUE", "getAssetBookValue", true));
        fieldMappings.put("AssetMarketValue", new DbFieldMap("AssetMarketValue", "ASSETMARKETVALUE", "getAssetMarketValue", true));
        fieldMappings.put("AgreementDate", new DbFieldMap("AgreementDate", "AGREEMENTDATE", "getAgreementDate", true));
        fieldMappings.put("LeasePeriodInYears", new DbFieldMap("LeasePeriodInYears", "LEASEPERIODINYEARS", "getLeasePeriodInYears", true));
        fieldMappings.put("ExpiryDate", new DbFieldMap("ExpiryDate", "EXPIRYDATE", "getExpiryDate", true));
        fieldMappings.put("RegRefNo", new DbFieldMap("RegRefNo", "REGREFNO", "getRegRefNo", true));
        fieldMappings.put("RegistrationDate", new DbFieldMap("RegistrationDate", "REGISTRATIONDATE", "getRegistrationDate", true));
        fieldMappings.put("RentMethod", new DbFieldMap("RentMethod", "RENTMETHOD", "getRentMethod", true));
        fieldMappings.put("RentRepayMode", new DbFieldMap("RentRepayMode", "RENTREPAYMODE", "getRentRepayMode", true));
        fieldMappings.put("RentAmount", new DbFieldMap("RentAmount", "RENTAMOUNT", "getRentAmount", true));
    }

    public LeaseRequiredDetailsBase() {
    }

    public LeaseRequiredDetailsBase(RowSet rowData) {
        super(rowData);
    }

    public static final String TABLE_NAME = "LEASEREQUIREDDETAILS";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ACCT_NO = "AccountNo";
    public static final String PROP_ACCT_ISN = "AcctIsn";
    public static final String PROP_ITEM_CODE = "ItemCode";
    public static final String PROP_ITEM_SUB_CODE = "ItemSubCode";
    public static final String PROP_ASSET_VALUE = "AssetValue";
    public static final String PROP_ASSET_BOOK_VALUE = "AssetBookValue";
    public static final String PROP_ASSET_MARKET_VALUE = "AssetMarketValue";
    public static final String PROP_AGREEMENT_DATE = "AgreementDate";
    public static final String PROP_LEASE_PERIOD_IN_YEARS = "LeasePeriodInYears";
    public static final String PROP_EXPIRY_DATE = "ExpiryDate";
    public static final String PROP_REG_REF_NO = "RegRefNo";
    public static final String PROP_REGISTRATION_DATE = "RegistrationDate";
    public static final String PROP_RENT_METHOD = "RentMethod";
    public static final String PROP_RENT_REPAY_MODE = "RentRepayMode";
    public static final String PROP_RENT_AMOUNT = "RentAmount";
    /**
     * The order of names here is the order of the array returned by getPrimaryKeyFields.
     */
    private static final String primaryKeyFields[];

    static {
        primaryKeyFields = (new String[] {
            "Bank", "Branch", "Module", "Scheme", "AccountNo", "ItemCode", "ItemSubCode"
        });
    }

    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String acctNo;
    /**
     * acctIsn is a long and, unlike acctNo, is not one of the key fields.
     */
    private long acctIsn;
    private long itemCode;
    private long itemSubCode;
    /**
     * assetValue is a whole-number long, while the book and market values below are doubles; each
     * getter returns its field's type.
     */
    private long assetValue;
    private double assetBookValue;
    private double assetMarketValue;
    /**
     * Dates use java.sql.Date, as imported, not java.util.Date.
     */
    private Date agreementDate;
    private int leasePeriodInYears;
    private Date expiryDate;
    private long regRefNo;
    private Date registrationDate;
    private String rentMethod;
    private String rentRepayMode;
    private double rentAmount;

    /**
     * Every caller gets the same static array, not a copy.
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    /**
     * Returns a literal identical to TABLE_NAME.
     */
    public String getTableName() {
        return "LEASEREQUIREDDETAILS";
    }

    public String[] getLogicalFields() {
        // Turns the key list of fieldMappings into an array of the logical names registered above,
        // in the list's order.
        return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalField) {
        String result;
        // The argument must be a key put in the static block, such as PROP_ACCT_NO; the lookup
        // result is used without a null check, and the same holds in isModifiable and
        // getGetterMethodFor.
        DbFieldMap fm = (DbFieldMap)fieldMappings.get(logicalField);
        result = fm.getDbColName();
        return result;
    }

    public boolean isModifiable(String logicalField) {
        boolean result;
        // Yields false for the seven key fields and true for the other twelve, as set in the
        // static block.
        DbFieldMap fm = (DbFieldMap)fieldMappings.get(logicalField);
        result = fm.isModifiable();
        return result;
    }

    public String getGetterMethodFor(String logicalField) {
        String result;
        // For PROP_ACCT_NO this gives getAcctNo, a method name on this class rather than the
        // property name.
        DbFieldMap fm = (DbFieldMap)fieldMappings.get(logicalField);
        result = fm.getGetterMethodName();
        return result;
    }

    public HashMap getReverseMapping() {
        String logicalFields[] = getLogicalFields();
        if(logicalFields == null)
            return null;
        // Built on the first call only. Two threads arriving together may each build a map; the
        // last assignment is kept, and both maps have the same contents.
        if(reverseMapping == null) {
            HashMap map = new HashMap(logicalFields.length);
            for(int ii = 0; ii < logicalFields.length; ii++) {
                String fName = logicalFields[ii];
                String dbcolname = getDbColumnFor(fName);
                // Inverts each entry: for example, ACCOUNTNO maps back to AccountNo and ACCOUNTISN
                // to AcctIsn.
                map.put(dbcolname, fName);
            }
            // Assigned only after every entry is put, so the shared field never holds a partly
            // filled map.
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

    /**
     * Named by the AccountNo mapping as getAcctNo, so this method's name must stay in step with
     * that string.
     */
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

    public long getItemCode() {
        return itemCode;
    }

    public void setItemCode(long itemCode) {
        this.itemCode = itemCode;
    }

    public long getItemSubCode() {
        return itemSubCode;
    }

    public void setItemSubCode(long itemSubCode) {
        this.itemSubCode = itemSubCode;
    }

    public long getAssetValue() {
        return assetValue;
    }

    public void setAssetValue(long assetValue) {
        this.assetValue = assetValue;
    }

    public double getAssetBookValue() {
        return assetBookValue;
    }

    public void setAssetBookValue(double assetBookValue) {
        this.assetBookValue = assetBookValue;
    }

    public double getAssetMarketValue() {
        return assetMarketValue;
    }

    public void setAssetMarketValue(double assetMarketValue) {
        this.assetMarketValue = assetMarketValue;
    }

    public Date getAgreementDate() {
        return agreementDate;
    }

    public void setAgreementDate(Date agreementDate) {
        this.agreementDate = agreementDate;
    }

    public int getLeasePeriodInYears() {
        return leasePeriodInYears;
    }

    public void setLeasePeriodInYears(int leasePeriodInYears) {
        this.leasePeriodInYears = leasePeriodInYears;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public long getRegRefNo() {
        return regRefNo;
    }

    public void setRegRefNo(long regRefNo) {
        this.regRefNo = regRefNo;
    }

    public Date getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(Date registrationDate) {
        this.registrationDate = registrationDate;
    }

    public String getRentMethod() {
        return rentMethod;
    }

    public void setRentMethod(String rentMethod) {
        this.rentMethod = rentMethod;
    }

    public String getRentRepayMode() {
        return rentRepayMode;
    }

    public void setRentRepayMode(String rentRepayMode) {
        this.rentRepayMode = rentRepayMode;
    }

    /**
     * Named by the RentAmount mapping, the last entry put in the static block, and marked
     * modifiable there.
     */
    public double getRentAmount() {
        return rentAmount;
    }

    public void setRentAmount(double rentAmount) {
        this.rentAmount = rentAmount;
    }
}
