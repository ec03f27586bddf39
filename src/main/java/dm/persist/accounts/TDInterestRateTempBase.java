package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistence object for TDINTERESTRATETEMP. A row is keyed by bank, branch, module, scheme and
 * account number. Only those five fields are mapped as not modifiable.
 */
public abstract class TDInterestRateTempBase extends DMPersist
{
    /**
     * One map per class, shared by all instances and filled once by the static block. Its keys
     * equal the PROP_ constants.
     */
    private static DmHashArray fieldMap = new DmHashArray();

    /**
     * Filled on the first call to getReverseMapping and kept afterwards.
     */
    private static volatile HashMap reverseMapping = null;

    public static final String TABLE_NAME = "TDINTERESTRATETEMP";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ACCT_NO = "AcctNo";
    public static final String PROP_OLD_INTEREST_RATE = "OldInterestRate";
    public static final String PROP_NEW_INTEREST_RATE = "NewInterestRate";
    public static final String PROP_OLD_MATURITY_AMOUNT = "OldMaturityAmount";
    public static final String PROP_NEW_MATURITY_AMOUNT = "NewMaturityAmount";
    public static final String PROP_USER_ID = "UserId";
    public static final String PROP_DATE_CREATED = "DateCreated";

    /**
     * Logical names, each of which is also a key in fieldMap. AcctNo maps to column ACCOUNTNO.
     */
    private static final String []primaryKeyFields = {
            "Bank",
            "Branch",
            "Module",
            "Scheme",
            "AcctNo",
    };

    static {


        // Each entry holds the logical name, column, getter name and the flag returned through
        // isModifiable. The flag is false exactly for the key fields listed above.
        fieldMap.put("Bank",new DbFieldMap("Bank","BANK","getBank",false));
        fieldMap.put("Branch",new DbFieldMap("Branch","BRANCH","getBranch",false));
        fieldMap.put("Module",new DbFieldMap("Module","MODULE","getModule",false));
        fieldMap.put("Scheme",new DbFieldMap("Scheme","SCHEME","getScheme",false));
        // The column differs from the logical name here: AcctNo is stored in ACCOUNTNO.
        fieldMap.put("AcctNo",new DbFieldMap("AcctNo","ACCOUNTNO","getAcctNo",false));
        fieldMap.put("OldInterestRate",new DbFieldMap("OldInterestRate","OLDINTERESTRATE","getOldInterestRate",true));
        fieldMap.put("NewInterestRate",new DbFieldMap("NewInterestRate","NEWINTERESTRATE","getNewInterestRate",true));
        fieldMap.put("OldMaturityAmount",new DbFieldMap("OldMaturityAmount","OLDMATURITYAMOUNT","getOldMaturityAmount",true));
        fieldMap.put("NewMaturityAmount",new DbFieldMap("NewMaturityAmount","NEWMATURITYAMOUNT","getNewMaturityAmount",true));
        fieldMap.put("UserId",new DbFieldMap("UserId","USERID","getUserId",true));
        fieldMap.put("DateCreated",new DbFieldMap("DateCreated","DATECREATED","getDateCreated",true));

    }
    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String acctNo;
    /**
     * Numeric fields are primitives: they read as 0 until set and cannot hold null.
     */
    private double oldInterestRate;
    private double newInterestRate;
    private double oldMaturityAmount;
    private double newMaturityAmount;
    private String userId;
    private Date dateCreated;
//CONSTRUCTORS
    public TDInterestRateTempBase() {
    }
    /**
     * The row set goes to DMPersist; nothing in this class reads it.
     */
    public TDInterestRateTempBase(RowSet rs) {
        super(rs);
    }
//PRIMARY KEY FIELDS

    /**
     * Returns a String array of the primary key fields for
     * this object, in the logical name version
     * @return String[] an array of the primary key field names
     */
    public String[] getPrimaryKeyFields() {
        // Returns the shared array itself, not a copy. A caller that changes it changes the key
        // list for every instance.
        return primaryKeyFields;
    }
//DATABASE INFO

    /**
     * Returns The name of the corresponding table in the database
     * for this object
     *
     * @return String the table name for this class
     */
    public String getTableName() {
        return TABLE_NAME;
    }
//FIELDS

    /**
     * Returns a list of the logical names for the fields in
     * this object.
     *
     * @return String[] an array of the logical fields of this
     * object
     */
    public String[] getLogicalFields() {
        // Builds a new array per call, with eleven names in getOrderedKeyList order.
        return (String[])fieldMap.getOrderedKeyList().toArray(new String[]{});
    }

    /**
     * Returns the name of the corresponding database field.
     *
     * @param logicalFieldName the field name to get the corresponding
     * database field for
     * @return String the database column name that corresponds to
     * the field name
     */
    public String getDbColumnFor(String logicalFieldName) {
        // Expects a logical name present in fieldMap, such as PROP_ACCT_NO.
        return ((DbFieldMap)fieldMap.get(logicalFieldName)).getDbColName();
    }
    
    /**
     * Returns whether the specified field can be modified
     * @param logicalFieldName the name of the field to check
     * @return boolean true if field can be modified
     */    
    public boolean isModifiable(String logicalFieldName) {
        return ((DbFieldMap)fieldMap.get(logicalFieldName)).isModifiable();
    }

    /**
     * Returns the name of the getter method for the field
     * @param logicalFieldName the name of the field for which the getter 
     * method is required
     * @return String the getter method to call for this particular field
     */
    public String getGetterMethodFor(String logicalFieldName) {
        return ((DbFieldMap)fieldMap.get(logicalFieldName)).getGetterMethodName();
    }

    /**
     * Creates (if not already created) and returns reverse
     * mapping from the rather cryptic db column name to the
     * more readable and programmer friendly logical field name
     * @return HashMap a mapping from db col name to
     * logical name
     */
    public HashMap getReverseMapping() {
        // Computed on every call, even when the cached map is returned.
        String []logicalFields = getLogicalFields();
        if (logicalFields == null) {
            return null;
        }
        // Runs on the first call only. Example: key ACCOUNTNO maps back to AcctNo.
        if (reverseMapping == null) {
            // Capacity is 11 for this class. Each column appears once, so no entry is replaced.
            HashMap map = new HashMap(logicalFields.length);
            // create the reverse mapping
            for (int i = 0; i < logicalFields.length; i++) {
                String logicalFieldName = logicalFields[i];
                String dbColName = getDbColumnFor(logicalFieldName);
                map.put(dbColName,logicalFieldName);
            }
            reverseMapping = map;
        }
        // Every caller gets the same static map.
        return reverseMapping;
    }


    /**
     * Getter for property bank.
     * @return Bank
     */
    public String getBank() {
        return bank;
    }

    /**
     * Setter for property bank.
     * @param bank new value for property bank.
     */
    public void setBank(String Bank) {
        this.bank = Bank;
    }

    /**
     * Getter for property branch.
     * @return Branch
     */
    public String getBranch() {
        return branch;
    }

    /**
     * Setter for property branch.
     * @param branch new value for property branch.
     */
    public void setBranch(String Branch) {
        this.branch = Branch;
    }

    /**
     * Getter for property module.
     * @return Module
     */
    public String getModule() {
        return module;
    }

    /**
     * Setter for property module.
     * @param module new value for property module.
     */
    public void setModule(String Module) {
        this.module = Module;
    }

    /**
     * Getter for property scheme.
     * @return Scheme
     */
    public String getScheme() {
        return scheme;
    }

    /**
     * Setter for property scheme.
     * @param scheme new value for property scheme.
     */
    public void setScheme(String Scheme) {
        this.scheme = Scheme;
    }

    /**
     * Getter for property acctNo.
     * @return AcctNo
     */
    public String getAcctNo() {
        return acctNo;
    }

    /**
     * Setter for property acctNo.
     * @param acctNo new value for property acctNo.
     */
    public void setAcctNo(String AcctNo) {
        this.acctNo = AcctNo;
    }

    /**
     * Getter for property oldInterestRate.
     * @return OldInterestRate
     */
    public double getOldInterestRate() {
        return oldInterestRate;
    }

    /**
     * Setter for property oldInterestRate.
     * @param oldInterestRate new value for property oldInterestRate.
     */
    public void setOldInterestRate(double OldInterestRate) {
        this.oldInterestRate = OldInterestRate;
    }

    /**
     * Getter for property newInterestRate.
     * @return NewInterestRate
     */
    public double getNewInterestRate() {
        return newInterestRate;
    }

    /**
     * Setter for property newInterestRate.
     * @param newInterestRate new value for property newInterestRate.
     */
    public void setNewInterestRate(double NewInterestRate) {
        this.newInterestRate = NewInterestRate;
    }

    /**
     * Getter for property oldMaturityAmount.
     * @return OldMaturityAmount
     */
    public double getOldMaturityAmount() {
        return oldMaturityAmount;
    }

    /**
     * Setter for property oldMaturityAmount.
     * @param oldMaturityAmount new value for property oldMaturityAmount.
     */
    public void setOldMaturityAmount(double OldMaturityAmount) {
        this.oldMaturityAmount = OldMaturityAmount;
    }

    /**
     * Getter for property newMaturityAmount.
     * @return NewMaturityAmount
     */
    public double getNewMaturityAmount() {
        return newMaturityAmount;
    }

    /**
     * Setter for property newMaturityAmount.
     * @param newMaturityAmount new value for property newMaturityAmount.
     */
    public void setNewMaturityAmount(double NewMaturityAmount) {
        this.newMaturityAmount = NewMaturityAmount;
    }

    /**
     * Getter for property userId.
     * @return UserId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Setter for property userId.
     * @param userId new value for property userId.
     */
    public void setUserId(String UserId) {
        this.userId = UserId;
    }

    /**
     * Getter for property dateCreated.
     * @return DateCreated
     */
    public Date getDateCreated() {
        return dateCreated;
    }

    /**
     * Setter for property dateCreated.
     * @param dateCreated new value for property dateCreated.
     */
    public void setDateCreated(java.sql.Date DateCreated) {
        this.dateCreated = DateCreated;
    }
}
