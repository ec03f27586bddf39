/*
 * Base bean for CONTACTS rows, each holding a contact number identified by customer ISN, contact
 * code and serial number, which together form the key. The row also carries an account reference
 * (bank, branch, module, scheme, account number) and a customer id. Unlike the key fields, these
 * are all registered with true. As in the sibling classes, a static field map filled at class load
 * answers every metadata call, and getReverseMapping caches the inverse in a static field, so
 * Contact and other subclasses share one mapping. The numeric key parts are a long and an int, so
 * unset values read as zero.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class ContactBase extends DMPersist{

    /**
     * Shared across the hierarchy; nothing in this class adds to it after the static block.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    private static volatile HashMap reverseMapping = null;

    /* Metadata info */
    public static final String TABLE_NAME = "CONTACTS";

    ////////////////////////////////////////////////////////////////
    ////////////// All the properties of the Entity. ///////////////
    ///////////////////////////////////////////////////////////////
    public static final String PROP_CUST_ISN = "CustIsn";
    public static final String PROP_CONTACT_CODE = "ContactCode";
    public static final String PROP_CONTACT_SERIAL_NO = "ContactSerialNo";
    public static final String PROP_CONTACT_NO = "ContactNo";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ACCT_NO = "AcctNo";
    public static final String PROP_CUST_ID = "CustId";

    /**
     * Three-part key that leaves out the account fields, so two contacts for one customer must
     * differ by code or serial number.
     */
    private static final String primaryKeyFields[] = { PROP_CUST_ISN, PROP_CONTACT_CODE, PROP_CONTACT_SERIAL_NO};

    static {
        // The customer ISN is stored in a column named just ISN, so only getDbColumnFor gives the
        // right column.
        fieldMap.put(PROP_CUST_ISN, new DbFieldMap(PROP_CUST_ISN, "ISN",
                "getCustIsn", false));
        fieldMap.put(PROP_CONTACT_CODE, new DbFieldMap(PROP_CONTACT_CODE,
                "CONTACTCODE", "getContactCode", false));
        fieldMap.put(PROP_CONTACT_SERIAL_NO, new DbFieldMap(PROP_CONTACT_SERIAL_NO,
                "CONTACTSRLNO", "getContactSerialNo", false));
        // From here on every field is registered with true; only the three key entries above use
        // false.
        fieldMap.put(PROP_CONTACT_NO, new DbFieldMap(PROP_CONTACT_NO,
                "CONTACTNO", "getContactNo", true));
        fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
                "getBank", true));
        fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH,
                "BRANCH", "getBranch", true));
        fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE,
                "MODULE", "getModule", true));
        fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME,
                "SCHEME", "getScheme", true));
        // AcctNo maps to ACCOUNTNO and CustId to CUSTOMERID, the same column names
        // BeneficiaryAccounts uses.
        fieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO,
                "ACCOUNTNO", "getAcctNo", true));
        fieldMap.put(PROP_CUST_ID, new DbFieldMap(PROP_CUST_ID,
                "CUSTOMERID", "getCustId", true));
     }

    ///////////////////////////////////////////////////////////////
    ////////// declare variables for each property. ////////////
    ///////////////////////////////////////////////////////////////
    private long custIsn;
    private String contactCode;
    /**
     * Contact treats a value above zero as an existing contact.
     */
    private int contactSerialNo;
    private String contactNo;
    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String acctNo;
    private String custId;


    public ContactBase() {

    }

    public ContactBase(RowSet rs) {
        super(rs);
    }


    ////////////////////////////////////////////////////////////////////////////////////////
    // This method provides information about the DB table and fields of the obj.
    ///////////////////////////////////////////////////////////////////////////////
    public String[] getPrimaryKeyFields() {
        // Returns the shared static array; callers must not change it.
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        // Builds a fresh array of the ten registered names on each call.
        return (String[]) fieldMap.getOrderedKeyList().toArray(new String[] {});
    }

    public String getDbColumnFor(String logicalField) {
        // logicalField must be a registered PROP_ constant; Contact's AcctIsn is not one of them.
        return ((DbFieldMap) fieldMap.get(logicalField)).getDbColName();
    }

    public boolean isModifiable(String logicalField) {
        return ((DbFieldMap) fieldMap.get(logicalField)).isModifiable();
    }

    public String getGetterMethodFor(String logicalField) {
        return ((DbFieldMap) fieldMap.get(logicalField)).getGetterMethodName();
    }

    public HashMap getReverseMapping() {
        String[] fields = getLogicalFields();
        if (fields == null) {
            return null;
        }
        // Built on the first call and then reused; for this class ISN maps back to CustIsn and
        // CONTACTSRLNO to ContactSerialNo.
        if (reverseMapping == null) {
            HashMap map =
                new HashMap(fields.length);
            for (int count = 0; count < fields.length; count++) {
                String tableField = fields[count];
                String dbColumnName = getDbColumnFor(tableField);
                // The column names here are distinct, so no entry overwrites another; a duplicate
                // column would keep only the last logical name put for it.
                map.put(dbColumnName, tableField);
            }
            reverseMapping = map;
        }
        return reverseMapping;
    }

    //////////////////////////////////////////////////////////////
    // Getter and Setter methods ///////////
    //////////////////////////////////////////////////////////////
    public long getCustIsn() {
        return custIsn;
    }

    public void setCustIsn(long custIsn) {
        this.custIsn = custIsn;
    }

    public String getContactCode() {
        return contactCode;
    }

    public void setContactCode(String contactCode) {
        this.contactCode = contactCode;
    }

    public int getContactSerialNo() {
        return contactSerialNo;
    }

    public void setContactSerialNo(int contactSerialNo) {
        this.contactSerialNo = contactSerialNo;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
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

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }
}
