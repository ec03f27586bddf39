/*
 * Maps one row of the BENEFICIARYACCOUNTS table to a bean that DMPersist can query for the table
 * name, key fields, logical field names and, per field, its column, getter name and modifiable
 * flag. A static block fills one class-wide DmHashArray keyed by logical name, and every metadata
 * method reads from it, so all instances share one mapping. getReverseMapping inverts that map
 * once, from column name to logical name, and caches the result in a static field. The RowSet
 * constructor hands the row to DMPersist.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public class BeneficiaryAccounts extends DMPersist {

    /**
     * Class-wide map from logical property name to its DbFieldMap; the static block fills it once,
     * and afterwards it is only read.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    /**
     * Lazily built map from column name to logical name, shared by all instances; volatile, so a
     * map assigned by one thread is seen whole by the others.
     */
    private static volatile HashMap reverseMapping = null;

    /* Metadata info */
    public static final String TABLE_NAME = "BENEFICIARYACCOUNTS";

    ////////////////////////////////////////////////////////////////
    ////////////// All the properties of the Entity. ///////////////
    ///////////////////////////////////////////////////////////////
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ACCT_NO = "AcctNo";
    public static final String PROP_CUST_ID = "CustId";
    public static final String PROP_NAME = "Name";
    public static final String PROP_EMAIL_ID = "EmailId";


    /**
     * The five account-identifying properties form the key; the static block registers these same
     * five with false, and the other three with true.
     */
    private static final String primaryKeyFields[] = { PROP_BANK, PROP_BRANCH, PROP_MODULE, PROP_SCHEME, PROP_ACCT_NO };

    static {
        // Each entry holds the logical name, table column, getter method name and a flag; the
        // logical name is also the map key, so lookups by PROP_ constant find it.
        fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", false));
        fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", false));
        fieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", false));
        fieldMap.put(PROP_CUST_ID, new DbFieldMap(PROP_CUST_ID, "CUSTOMERID", "getCustId", true));
        fieldMap.put(PROP_NAME, new DbFieldMap(PROP_NAME, "NAME", "getName", true));
        fieldMap.put(PROP_EMAIL_ID, new DbFieldMap(PROP_EMAIL_ID, "EMAILID", "getEmailId", true));
     }

    ///////////////////////////////////////////////////////////////
    ////////// declare variables for each property. ////////////
    ///////////////////////////////////////////////////////////////

    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String acctNo;
    private String custId;
    private String name;
    private String emailId;

    public BeneficiaryAccounts() {
    }

    public BeneficiaryAccounts(RowSet rs) {
        super(rs);
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    // This method provides information about the DB table and fields of the obj.
    ///////////////////////////////////////////////////////////////////////////////
    public String[] getPrimaryKeyFields() {
        // Returns the shared static array itself, not a copy, so callers must not modify it or
        // every instance would see the change.
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        return (String[]) fieldMap.getOrderedKeyList().toArray(new String[] {});
    }

    public String getDbColumnFor(String logicalField) {
        // logicalField must be one of the PROP_ constants registered above; the same precondition
        // holds for isModifiable and getGetterMethodFor.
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
        // Built only on first use; threads that arrive together may each build a map, but each map
        // holds the same eight entries, so whichever is stored last is equivalent.
        if (reverseMapping == null) {
            HashMap map =
                new HashMap(fields.length);
            for (int count = 0; count < fields.length; count++) {
                String tableField = fields[count];
                String dbColumnName = getDbColumnFor(tableField);
                // Inverts each entry, for example ACCOUNTNO back to AcctNo and CUSTOMERID to
                // CustId, so a column name read from the table finds its property even where the
                // two names differ.
                map.put(dbColumnName, tableField);
            }
            reverseMapping = map;
        }
        return reverseMapping;
    }

    //////////////////////////////////////////////////////////////
    // Getter n Setter methods ///////////
    //////////////////////////////////////////////////////////////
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

     
}
