package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persist Object for the table PMJB_NOMINEEDETAILS
 */

public abstract class PMJBNomineeDetailBase extends DMPersist
{
    // Static block to map the logical names of the properties
    // with the names of the columns in the database.
    private static DmHashArray fieldMappings = new DmHashArray();

    /**
     * Column-to-property map. getReverseMapping builds it lazily, and all instances of this class
     * share it.
     */
    private static volatile HashMap reverseMapping = null;

    public static final String TABLE_NAME = "PMJB_NOMINEEDETAILS";

    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_NOMINEE_ID = "NomineeId";
    public static final String PROP_POLICY_REF_NO = "PolicyRefNo";
    public static final String PROP_REGDATE = "RegDate";
    public static final String PROP_NOMINEE_NAME = "NomineeName";
    public static final String PROP_NOMINEE_AGE = "NomineeAge";
    public static final String PROP_RELATION = "Relation";
    public static final String PROP_IS_MINOR = "isMinor";
    public static final String PROP_APPOINTEE_NAME = "AppointeeName";
    public static final String PROP_DELETED = "Deleted";
    public static final String PROP_NOMINEE_CODE = "NomineeCode";
    public static final String PROP_DATE_OF_BIRTH = "DateOfBirth";

    /**
     * Runs once when the class loads. The getter name strings must match the methods declared
     * below.
     */
    static
    {
        // Bank is mapped as not modifiable, and so is NomineeId. These are exactly the two primary
        // key fields, and every other entry is modifiable.
        fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
        fieldMappings.put(PROP_NOMINEE_ID, new DbFieldMap(PROP_NOMINEE_ID, "NOMINEEID", "getNomineeId", false));
        fieldMappings.put(PROP_POLICY_REF_NO, new DbFieldMap(PROP_POLICY_REF_NO, "POLICYREFNO", "getPolicyRefNo", true));
        fieldMappings.put(PROP_REGDATE, new DbFieldMap(PROP_REGDATE, "REGDATE", "getRegDate", true));
        fieldMappings.put(PROP_NOMINEE_NAME, new DbFieldMap(PROP_NOMINEE_NAME, "NOMINEENAME", "getNomineeName", true));
        fieldMappings.put(PROP_NOMINEE_AGE, new DbFieldMap(PROP_NOMINEE_AGE, "NOMINEEAGE", "getNomineeAge", true));
        fieldMappings.put(PROP_RELATION, new DbFieldMap(PROP_RELATION, "RELATION", "getRelation", true));
        // This entry breaks the naming pattern. The logical name "isMinor" starts lower-case, the
        // column is MINOR, and the getter is the boolean isMinor rather than a get method. The
        // matching setter is setIsMinor.
        fieldMappings.put(PROP_IS_MINOR, new DbFieldMap(PROP_IS_MINOR, "MINOR", "isMinor", true));
        fieldMappings.put(PROP_APPOINTEE_NAME, new DbFieldMap(PROP_APPOINTEE_NAME, "APPOINTEENAME", "getAppointeeName", true));
        // Deleted is held as a String, not a boolean.
        fieldMappings.put(PROP_DELETED, new DbFieldMap(PROP_DELETED, "DELETED", "getDeleted", true));
        fieldMappings.put(PROP_NOMINEE_CODE, new DbFieldMap(PROP_NOMINEE_CODE, "NOMINEECODE", "getNomineeCode", true));
        fieldMappings.put(PROP_DATE_OF_BIRTH, new DbFieldMap(PROP_DATE_OF_BIRTH, "DATEOFBIRTH", "getDateOfBirth", true));
    }

    /**
     * Default no-argument constructor.
     */
    public PMJBNomineeDetailBase()
    {
        super();
    }

    /**
     * Constructor to initialize the object from a RowSet
     *
     * @param rowSet to initialize the object with
     */
    public PMJBNomineeDetailBase(RowSet rowSet)
    {
        super(rowSet);
    }

    /**
     * A row is identified by bank and nominee id together. Both are kept unmodifiable in the
     * mappings above. Each name must also be a key in fieldMappings.
     */
    private static final String[] primaryKeyFields = new String[]{PROP_BANK, PROP_NOMINEE_ID};

    /**
     * Abstract function that must be implemented by the child classes
     * so that they can provide the primary key fields
     *
     * @return Array of names of primary key fields
     */
    public String[] getPrimaryKeyFields() {
        // Returns the shared static array itself, so writing into it changes the key for every
        // instance.
        return primaryKeyFields;
    }

    /**
     * Abstract function that must be implemented by the child classes
     * so that they can return name of the table the class represents.
     *
     * @return Name of the table the Persist object represents
     */
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Abstract function that must be implemented by the child classes
     * so that they can return the logical field names of all persistable
     * fields of the Persist object.
     *
     * @return String[] field names of persistable property of the object.
     */
    public String[] getLogicalFields() {
        // A new array is made from the mapping keys on each call.
        return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Function to return database column name for the logical name of a field.
     *
     * @param _property Logical name of the field whose database column-name is required
     *
     * @return Database column name of the field
     */
    public String getDbColumnFor(String _property) {
        // _property must be one of the PROP_ constants registered above. The looked-up entry is
        // used without a check, here and in the two methods below.
        DbFieldMap mapObj = (DbFieldMap) fieldMappings.get(_property);
        return mapObj.getDbColName();
    }

    /**
     * Function to tell whether the field provided as argument may be modified.
     *
     * @param _property Logical name of the field to check
     *
     * @return true if the field is modifiable
     */
    public boolean isModifiable(String _property) {
        // Answers false for Bank and NomineeId and true for every other registered property.
        DbFieldMap mapObj = (DbFieldMap) fieldMappings.get(_property);
        return mapObj.isModifiable();
    }

    /**
     * Function to return name of getter method for retrieving DB mapped
     * value of the field provided as argument.
     *
     * @param _property Logical name of the field whose getter method's
     *                  name has to be returned
     *
     * @return Name of the getter method of the field
     */
    public String getGetterMethodFor(String _property) {
        DbFieldMap mapObj = (DbFieldMap) fieldMappings.get(_property);
        return mapObj.getGetterMethodName();
    }

    /**
     * Function to return a java.util.HashMap that has database column names
     * as keys and corresponding logical names of database columns
     *
     * @return Database column names ->Logical names mapping
     */
    public HashMap getReverseMapping() {
        // Maps column names back to logical names. For example, "MINOR" maps to "isMinor" and
        // "NOMINEEID" to "NomineeId".
        String[] fields = getLogicalFields();

        // Covers a subclass override of getLogicalFields that returns null. Nothing is cached
        // then.
        if (fields == null) {
            return null;
        }

        // Filled once, on the first call. The static map is then returned to every instance, so a
        // change made by one caller is seen by all.
        if (reverseMapping == null) {
            // Sized to the 13 mapped fields.
            HashMap map = new HashMap(fields.length);
            for (int i = 0; i < fields.length; i++) {
                String key = fields[i];
                String value = getDbColumnFor(key);
                // A repeated column would keep the later property. All columns here are distinct.
                map.put(value, key);
            }
            reverseMapping = map;
        }

        return reverseMapping;
    }
    
    // Field: bank
    private String bank;
    //	Returns the bank.
    public String getBank() {
        return bank;
    }

    //	Sets the bank.
    public void setBank(String bank) {
        this.bank = bank;
    }

    // Field: branch
    private String branch;
    //	Returns the branch.
    public String getBranch() {
        return branch;
    }

    //	Sets the branch.
    public void setBranch(String branch) {
        this.branch = branch;
    }

    // Field: nomineeId
    private String nomineeId;
    //	Returns the nomineeId.
    public String getNomineeId() {
        return nomineeId;
    }

    //	Sets the nomineeId.
    public void setNomineeId(String nomineeId) {
        this.nomineeId = nomineeId;
    }

    // Field: policyRefNo
    private String policyRefNo;
    //	Returns the policyRefNo.
    public String getPolicyRefNo() {
        return policyRefNo;
    }

    //	Sets the policyRefNo.
    public void setPolicyRefNo(String policyRefNo) {
        this.policyRefNo = policyRefNo;
    }

    // Field: regDate
    private java.sql.Date regDate;
    //	Returns the regDate.
    public java.sql.Date getRegDate() {
        return regDate;
    }

    //	Sets the regDate.
    public void setRegDate(java.sql.Date regDate) {
        this.regDate = regDate;
    }

    // Field: nomineeName
    private String nomineeName;
    //	Returns the nomineeName.
    public String getNomineeName() {
        return nomineeName;
    }

    //	Sets the nomineeName.
    public void setNomineeName(String nomineeName) {
        this.nomineeName = nomineeName;
    }

    // Field: nomineeAge
    private long nomineeAge;
    //	Returns the nomineeAge.
    public long getNomineeAge() {
        return nomineeAge;
    }

    //	Sets the nomineeAge.
    public void setNomineeAge(long nomineeAge) {
        this.nomineeAge = nomineeAge;
    }

    // Field: relation
    private String relation;
    //	Returns the relation.
    public String getRelation() {
        return relation;
    }

    //	Sets the relation.
    public void setRelation(String relation) {
        this.relation = relation;
    }

    // Field: isMinor
    private boolean minor;
    //	Returns the isMinor.
    public boolean isMinor() {
        return minor;
    }

    //	Sets the isMinor.
    public void setIsMinor(boolean minor) {
        this.minor = minor;
    }

    // Field: appointeeName
    private String appointeeName;
    //	Returns the appointeeName.
    public String getAppointeeName() {
        return appointeeName;
    }

    //	Sets the appointeeName.
    public void setAppointeeName(String appointeeName) {
        this.appointeeName = appointeeName;
    }

    // Field: deleted
    private String deleted;
    //	Returns the deleted.
    public String getDeleted() {
        return deleted;
    }

    //	Sets the deleted.
    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    // Field: nomineeCode
    private long nomineeCode;
    //	Returns the nomineeCode.
    public long getNomineeCode() {
        return nomineeCode;
    }

    //	Sets the nomineeCode.
    public void setNomineeCode(long nomineeCode) {
        this.nomineeCode = nomineeCode;
    }

    // Field: dateOfBirth
    private java.sql.Date dateOfBirth;
    //	Returns the dateOfBirth.
    public java.sql.Date getDateOfBirth() {
        return dateOfBirth;
    }

    //	Sets the dateOfBirth.
    public void setDateOfBirth(java.sql.Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }
}
