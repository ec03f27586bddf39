/*
 * Maps one row of the SIGNATUREHIST table to a DMPersist object and keeps a cached reverse map
 * from column names to logical field names. Because the class is declared abstract, it is only
 * instantiated through subclasses. A static fieldMappings table answers every per-field query
 * (column, getter name and modifiable flag), with AcctIsn and SignatureSerialNo as the key fields
 * and the only ones built with false. getReverseMapping inverts that table through
 * getLogicalFields and getDbColumnFor on first use and stores the result in a static field. Later
 * calls from any instance of any subclass return that same map. Row values live in seventeen
 * private fields with plain getters and setters.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

import oracle.sql.BLOB;

public abstract class SignatureHistoryBase extends DMPersist {

    /**
     * Returned by getTableName as the table that the column strings in fieldMappings refer to.
     */
    public final static String TABLE_NAME = "SIGNATUREHIST"; 
    /**
     * Logical field names; they key fieldMappings and primaryKeyFields, become the values of the
     * reverse map, and each equals its getter name without the get prefix.
     */
    public final static String PROP_BANK = "Bank"; 
    public final static String PROP_BRANCH = "Branch"; 
    public final static String PROP_MODULE = "Module"; 
    public final static String PROP_SCHEME = "Scheme"; 
    public final static String PROP_ACCT_NO = "AcctNo"; 
    public final static String PROP_ACCT_ISN = "AcctIsn"; 
    public final static String PROP_LOCKER_TYPE = "LockerType"; 
    public final static String PROP_LOCKER_NO = "LockerNo"; 
    public final static String PROP_SIGNATURE = "Signature"; 
    public final static String PROP_SIGNATURE_SERIAL_NO = "SignatureSerialNo"; 
    public final static String PROP_SIGNATURE_VALID_FROM_DATE = "SignatureValidFromDate"; 
    public final static String PROP_SIGNATURE_VALID_FROM_TIME = "SignatureValidFromTime"; 
    public final static String PROP_SIGNATURE_VALID_TO_DATE = "SignatureValidToDate"; 
    public final static String PROP_SIGNATURE_VALID_TO_TIME = "SignatureValidToTime"; 
    public final static String PROP_OPERATOR_ID = "OperatorId"; 
    public final static String PROP_AUTHORISE_ID = "AuthoriseId"; 
    public final static String PROP_PHOTO = "Photo"; 

    /**
     * Filled once in the static block below and shared by all instances and subclasses; each
     * DbFieldMap takes the logical name, column, getter name and modifiable flag, in that order.
     */
    private static DmHashArray fieldMappings = new DmHashArray();
    static {
        // Getter name strings must match the getters declared in this class, so any rename of a
        // getter has to be carried into its string here.
        fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK,
                                                    "BANK",
                                                    "getBank", true));
        fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH,
                                                      "BRANCH",
                                                      "getBranch", true));
        fieldMappings.put(PROP_MODULE, new DbFieldMap(PROP_MODULE,
                                                      "MODULE",
                                                      "getModule", true));
        fieldMappings.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME,
                                                      "SCHEME",
                                                      "getScheme", true));
        // AcctNo maps to ACCOUNTNO, not ACCTNO, so column names must come from getDbColumnFor; the
        // reverse map built from these entries turns ACCOUNTNO back into AcctNo.
        fieldMappings.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO,
                                                       "ACCOUNTNO",
                                                       "getAcctNo", true));
        // The two key fields, AcctIsn here and SignatureSerialNo below, get false; every other
        // entry gets true.
        fieldMappings.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN,
                                                        "ACCOUNTISN",
                                                        "getAcctIsn", false));
        fieldMappings.put(PROP_LOCKER_TYPE, new DbFieldMap(PROP_LOCKER_TYPE,
                                                           "LOCKERTYPE",
                                                           "getLockerType",
                                                           true));
        fieldMappings.put(PROP_LOCKER_NO, new DbFieldMap(PROP_LOCKER_NO,
                                                         "LOCKERNO",
                                                         "getLockerNo", true));
        // Signature and Photo are held as oracle.sql.BLOB values, which ties this class to the
        // Oracle JDBC driver.
        fieldMappings.put(PROP_SIGNATURE, new DbFieldMap(PROP_SIGNATURE,
                                                         "SIGNATURE",
                                                         "getSignature", true));
        fieldMappings.put(PROP_SIGNATURE_SERIAL_NO,
                          new DbFieldMap(PROP_SIGNATURE_SERIAL_NO,
                                         "SIGNSRLNO",
                                         "getSignatureSerialNo", false));
        // Each validity bound uses two columns, one read into a java.sql.Date field and one into a
        // java.sql.Timestamp field.
        fieldMappings.put(PROP_SIGNATURE_VALID_FROM_DATE,
                          new DbFieldMap(PROP_SIGNATURE_VALID_FROM_DATE,
                                         "SIGNVALIDFROMDT",
                                         "getSignatureValidFromDate", true));
        fieldMappings.put(PROP_SIGNATURE_VALID_FROM_TIME,
                          new DbFieldMap(PROP_SIGNATURE_VALID_FROM_TIME,
                                         "SIGNVALIDFROMTIME",
                                         "getSignatureValidFromTime", true));
        fieldMappings.put(PROP_SIGNATURE_VALID_TO_DATE,
                          new DbFieldMap(PROP_SIGNATURE_VALID_TO_DATE,
                                         "SIGNVALIDTODT",
                                         "getSignatureValidToDate", true));
        fieldMappings.put(PROP_SIGNATURE_VALID_TO_TIME,
                          new DbFieldMap(PROP_SIGNATURE_VALID_TO_TIME,
                                         "SIGNVALIDTOTIME",
                                         "getSignatureValidToTime", true));
        fieldMappings.put(PROP_OPERATOR_ID, new DbFieldMap(PROP_OPERATOR_ID,
                                                           "OPERATORID",
                                                           "getOperatorId",
                                                           true));
        fieldMappings.put(PROP_AUTHORISE_ID, new DbFieldMap(PROP_AUTHORISE_ID,
                                                            "AUTHORISEID",
                                                            "getAuthoriseId",
                                                            true));
        fieldMappings.put(PROP_PHOTO, new DbFieldMap(PROP_PHOTO,
                                                     "PHOTO",
                                                     "getPhoto", true));

    }

    /**
     * Composite key in the order AcctIsn, SignatureSerialNo, so one AcctIsn can own several rows
     * that differ only in serial number.
     */
    private static final String[] primaryKeyFields =
        new String[] { PROP_ACCT_ISN, PROP_SIGNATURE_SERIAL_NO };


    /**
     * Fields start at Java defaults: null references and 0 for the long and int fields.
     */
    public SignatureHistoryBase() { }

    /**
     * Hands the row set straight to the DMPersist constructor, which decides how it is read.
     */
    public SignatureHistoryBase(RowSet aRS) { super(aRS); }

    /**
     * Returns the static array itself; callers must not write into it, as every instance shares
     * it.
     */
    public String[] getPrimaryKeyFields() { return primaryKeyFields; }

    public String getTableName() { return TABLE_NAME; }

    public String[] getLogicalFields() {
        // Copies the keys of fieldMappings into a new String array on each call, in
        // getOrderedKeyList order; getReverseMapping walks this array.
        return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

    //Get the DB column of a logical field
    public String getDbColumnFor(String aLogicalField) {
        // Column for a logical field, e.g. SignatureSerialNo gives SIGNSRLNO; getReverseMapping
        // calls this once for each logical field.
        return ((DbFieldMap)fieldMappings.get(aLogicalField)).getDbColName();
    }

    //Returns whether the logical field is modifiable or not
    public boolean isModifiable(String aLogicalField) {
        // Reads the flag stored for the field, which is false only for AcctIsn and
        // SignatureSerialNo.
        return ((DbFieldMap)fieldMappings.get(aLogicalField)).isModifiable();
    }

    //Get the name of the getter method of a logical field
    public String getGetterMethodFor(String aLogicalField) {
        // Getter name stored for the field, e.g. getSignatureValidToTime for SignatureValidToTime;
        // it is a plain string, so the compiler does not check it against the method.
        return((DbFieldMap)fieldMappings.get(aLogicalField)).getGetterMethodName();
    }
    
    //Maps DB column names back to logical field names, built once and cached
    private static volatile HashMap reverseMapping = null;
    /**
     * getLogicalFields runs on every call, even after the map is cached, so each call still
     * allocates one field array.
     */
    public java.util.HashMap getReverseMapping() {
        String[] lLogicalFields = getLogicalFields();
        // When getLogicalFields returns null, null is returned and nothing is cached, so the next
        // call tries again.
        if (lLogicalFields == null)
            return null;
        else if (reverseMapping == null) {
            // The map is filled in a local variable and only then published to the volatile field,
            // so no caller sees a half-filled map; two threads racing here may each build one, and
            // the last write wins.
            HashMap lMapping = new HashMap(lLogicalFields.length);
            for (int i = 0; i < lLogicalFields.length; i++) {
                String lLogicalField = lLogicalFields[i];
                // Example: AcctIsn gives ACCOUNTISN, so the entry ACCOUNTISN to AcctIsn is stored;
                // the seventeen columns here are all distinct, so no entry overwrites another.
                String lDbColumn     = getDbColumnFor(lLogicalField);
                lMapping.put(lDbColumn, lLogicalField);
            }
            // The cache is static, so whichever instance builds it first fixes its contents for
            // every later caller, including subclass instances whose getLogicalFields or
            // getDbColumnFor differ.
            reverseMapping = lMapping;
        }
        // Returns the shared cached map itself, so callers must not change it; any change would be
        // seen by every later caller.
        return reverseMapping;
    }
    
    /**
     * Row values, one field per fieldMappings entry, each with a plain getter and setter below.
     */
    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String acctNo;
    /**
     * acctIsn, lockerNo and signatureSerialNo are primitives, so an unset value reads as 0 rather
     * than null.
     */
    private long acctIsn;
    private String lockerType;
    private int lockerNo;
    private BLOB signature;
    private int signatureSerialNo;
    private java.sql.Date signatureValidFromDate;
    private java.sql.Timestamp signatureValidFromTime;
    private java.sql.Date signatureValidToDate;
    private java.sql.Timestamp signatureValidToTime;
    private String operatorId;
    private String authoriseId;
    private BLOB photo;

    //Get the property - Bank
    public String getBank() { return bank; }

    //Set the property - Bank
    public void setBank(String aBank) { bank = aBank; }


    //Get the property - Branch
    public String getBranch() { return branch; }

    //Set the property - Branch
    public void setBranch(String aBranch) { branch = aBranch; }


    //Get the property - Module
    public String getModule() { return module; }

    //Set the property - Module
    public void setModule(String aModule) { module = aModule; }


    //Get the property - Scheme
    public String getScheme() { return scheme; }

    //Set the property - Scheme
    public void setScheme(String aScheme) { scheme = aScheme; }


    //Get the property - AcctNo
    public String getAcctNo() { return acctNo; }

    //Set the property - AcctNo
    public void setAcctNo(String aAcctNo) { acctNo = aAcctNo; }


    //Get the property - AcctIsn
    public long getAcctIsn() { return acctIsn; }

    //Set the property - AcctIsn
    public void setAcctIsn(long aAcctIsn) { acctIsn = aAcctIsn; }


    //Get the property - LockerType
    public String getLockerType() { return lockerType; }

    //Set the property - LockerType
    public void setLockerType(String aLockerType) { lockerType = aLockerType; }


    //Get the property - LockerNo
    public int getLockerNo() { return lockerNo; }

    //Set the property - LockerNo
    public void setLockerNo(int aLockerNo) { lockerNo = aLockerNo; }


    //Get the property - Signature
    public BLOB getSignature() { return signature; }

    //Set the property - Signature
    public void setSignature(BLOB aSignature) { signature = aSignature; }


    //Get the property - SignatureSerialNo
    public int getSignatureSerialNo() { return signatureSerialNo; }

    //Set the property - SignatureSerialNo
    public void setSignatureSerialNo(int aSignatureSerialNo) { signatureSerialNo = aSignatureSerialNo; }


    //Get the property - SignatureValidFromDate
    public java.sql.Date getSignatureValidFromDate() { return signatureValidFromDate; }

    //Set the property - SignatureValidFromDate
    public void setSignatureValidFromDate(java.sql.Date aSignatureValidFromDate) { signatureValidFromDate = aSignatureValidFromDate; }


    //Get the property - SignatureValidFromTime
    public java.sql.Timestamp getSignatureValidFromTime() { return signatureValidFromTime; }

    //Set the property - SignatureValidFromTime
    public void setSignatureValidFromTime(java.sql.Timestamp aSignatureValidFromTime) { signatureValidFromTime = aSignatureValidFromTime; }


    //Get the property - SignatureValidToDate
    public java.sql.Date getSignatureValidToDate() { return signatureValidToDate; }

    //Set the property - SignatureValidToDate
    public void setSignatureValidToDate(java.sql.Date aSignatureValidToDate) { signatureValidToDate = aSignatureValidToDate; }


    //Get the property - SignatureValidToTime
    public java.sql.Timestamp getSignatureValidToTime() { return signatureValidToTime; }

    //Set the property - SignatureValidToTime
    public void setSignatureValidToTime(java.sql.Timestamp aSignatureValidToTime) { signatureValidToTime = aSignatureValidToTime; }


    //Get the property - OperatorId
    public String getOperatorId() { return operatorId; }

    //Set the property - OperatorId
    public void setOperatorId(String aOperatorId) { operatorId = aOperatorId; }


    //Get the property - AuthoriseId
    public String getAuthoriseId() { return authoriseId; }

    //Set the property - AuthoriseId
    public void setAuthoriseId(String aAuthoriseId) { authoriseId = aAuthoriseId; }


    //Get the property - Photo
    public BLOB getPhoto() { return photo; }

    //Set the property - Photo
    public void setPhoto(BLOB aPhoto) { photo = aPhoto; }
}
