/*
 * Maps one row of EMP_SIGNATURE_MASTER onto a bean keyed by employee code and signature serial
 * number. A static registry, filled once at class load, pairs each logical property with its
 * column, its getter name and an update flag. The overriding methods expose the table name, key,
 * fields and per-field settings to DMPersist. getReverseMapping inverts the registry into a
 * column-to-property map cached for all instances, and EmployeeSignature uses that map to load
 * result sets. The class is abstract, so rows are handled through a subclass.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

import oracle.sql.BLOB;

public abstract class EmployeeSignatureBase extends DMPersist {
    /*
     * Use this map to get various field settings
     */
    private static DmHashArray fieldMap = new DmHashArray();
    /**
     * Column-to-property map shared by this class and EmployeeSignature, which does not override
     * getReverseMapping. It is volatile so that a map published by one thread is seen whole by
     * other threads.
     */
    private static volatile HashMap reverseMappingCache = null;

    public static final String TABLE_NAME = "EMP_SIGNATURE_MASTER";
    /**
     * Logical names serve both as registry keys and as reverse-mapping values, so each must match
     * its registration exactly.
     */
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_EMPLOYEE_CODE = "EmployeeCode";
    public static final String PROP_EMPLOYEE_NAME = "EmployeeName";
    public static final String PROP_GRADE_CODE = "GradeCode";
    public static final String PROP_DESIGNATION_CODE = "DesignationCode";
    public static final String PROP_SIGNATURE = "Signature";
    public static final String PROP_SIGNATURE_SERIAL_NO = "SignatureSerialNo";
    public static final String PROP_SIGNATURE_STATUS = "SignatureStatus";
    public static final String PROP_SIGNATURE_VALID_FROM_DATE = "SignatureValidFromDate";
    public static final String PROP_SIGNATURE_VALID_FROM_TIME = "SignatureValidFromTime";
    public static final String PROP_OPERATOR_ID = "OperatorId";
    public static final String PROP_AUTHORISE_ID = "AuthoriseId";
    public static final String PROP_SIGNATURE_PATH = "SignaturePath";
    public static final String PROP_PHOTO = "Photo";


    /**
     * Composite key; its two members are the two properties registered as not modifiable.
     */
    private static final String[] primaryKeyFieldNames = new String[]{
        "EmployeeCode",
        "SignatureSerialNo"
        };

    private String bank;
	private String branch;
	private String employeeCode;
	private String employeeName;
	private int gradeCode;
	private int designationCode;
	/**
	 * The image columns are held as Oracle JDBC BLOB handles (oracle.sql.BLOB), so this bean needs
	 * the Oracle driver classes.
	 */
	private BLOB signature;
	private long signatureSerialNo;
	private String signatureStatus;
	/**
	 * The valid-from moment is split into a java.sql.Date field and a java.sql.Timestamp field,
	 * each with its own column.
	 */
	private Date signatureValidFromDate;
	private Timestamp signatureValidFromTime;
	private String operatorId;
	private String authoriseId;
	private String signaturePath;
	private BLOB photo;

    static {
        /* logicalName, dbColName, getterMethodName, modifiable */
        fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
        fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
        // Key column, registered as not modifiable.
        fieldMap.put(PROP_EMPLOYEE_CODE, new DbFieldMap(PROP_EMPLOYEE_CODE, "EMPLOYEE_CODE", "getEmployeeCode", false));
        fieldMap.put(PROP_EMPLOYEE_NAME, new DbFieldMap(PROP_EMPLOYEE_NAME, "EMPLOYEE_NAME", "getEmployeeName", true));
        fieldMap.put(PROP_GRADE_CODE, new DbFieldMap(PROP_GRADE_CODE, "GRADE_CODE", "getGradeCode", true));
        fieldMap.put(PROP_DESIGNATION_CODE, new DbFieldMap(PROP_DESIGNATION_CODE, "DESIGNATION_CODE", "getDesignationCode", true));
        fieldMap.put(PROP_SIGNATURE, new DbFieldMap(PROP_SIGNATURE, "SIGNATURE", "getSignature", true));
        // The SIGNSRLNO column backs a long property, so an unset bean reports serial number 0.
        fieldMap.put(PROP_SIGNATURE_SERIAL_NO, new DbFieldMap(PROP_SIGNATURE_SERIAL_NO, "SIGNSRLNO", "getSignatureSerialNo", false));
        fieldMap.put(PROP_SIGNATURE_STATUS, new DbFieldMap(PROP_SIGNATURE_STATUS, "SIGNATURESTATUS", "getSignatureStatus", true));
        // Column names are abbreviated, for example SIGNVALIDFROMDT for SignatureValidFromDate, so
        // matching by name must go through the reverse mapping.
        fieldMap.put(PROP_SIGNATURE_VALID_FROM_DATE, new DbFieldMap(PROP_SIGNATURE_VALID_FROM_DATE, "SIGNVALIDFROMDT", "getSignatureValidFromDate", true));
        fieldMap.put(PROP_SIGNATURE_VALID_FROM_TIME, new DbFieldMap(PROP_SIGNATURE_VALID_FROM_TIME, "SIGNVALIDFROMTIME", "getSignatureValidFromTime", true));
        fieldMap.put(PROP_OPERATOR_ID, new DbFieldMap(PROP_OPERATOR_ID, "OPERATORID", "getOperatorId", true));
        fieldMap.put(PROP_AUTHORISE_ID, new DbFieldMap(PROP_AUTHORISE_ID, "AUTHORISEID", "getAuthoriseId", true));
        fieldMap.put(PROP_SIGNATURE_PATH, new DbFieldMap(PROP_SIGNATURE_PATH, "SIGNPATH", "getSignaturePath", true));
        fieldMap.put(PROP_PHOTO, new DbFieldMap(PROP_PHOTO, "PHOTO", "getPhoto", true));

    }

    public EmployeeSignatureBase() {
        super();
    }

    /**
     * Passes the row set to the DMPersist constructor.
     */
    public EmployeeSignatureBase(RowSet rowset) {
        super(rowset);
    }

    /**
     * Returns the shared array itself; writing into it would change the key seen by every
     * instance.
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFieldNames;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Returns the logical fields (java bean properties) in the order
     * in which they were registered
     */
    public String[] getLogicalFields() {
        // Properties come back in registration order, Bank first and Photo last, as a new array on
        // each call.
        return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalField) {
        // Looks up by exact logical name; for example, EmployeeCode gives EMPLOYEE_CODE.
        DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(logicalField);
        return dbFieldMap.getDbColName();
    }

    public boolean isModifiable(String logicalField) {
        // Among the registrations here, the flag is false only for EmployeeCode and
        // SignatureSerialNo.
        DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(logicalField);
        return dbFieldMap.isModifiable();
    }

    public String getGetterMethodFor(String logicalField) {
        // Returns a method name string such as getSignatureStatus, so renaming a getter requires
        // renaming it in the static block too.
        DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(logicalField);
        return dbFieldMap.getGetterMethodName();
    }

    /**
     * Stores the column-to-property mapping and returns it for use
     */
    public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();
        // A null from getLogicalFields passes through before the cache is consulted.
        if(logicalFields == null) {
            return null;
        }
        // The map is built only once, on the first call, since the static registry does not change
        // after class load.
        if(reverseMappingCache == null) {
            HashMap map = new HashMap(logicalFields.length);
            for (int i = 0; i < logicalFields.length; i++) {
                String logicalField = logicalFields[i];
                String dbColName = getDbColumnFor(logicalField);
                // Inverts each entry, for example SIGNPATH to SignaturePath and SIGNVALIDFROMTIME
                // to SignatureValidFromTime.
                map.put(dbColName, logicalField);
            }
            // The map is assigned only after it has been filled, so readers never see a partial
            // map.
            reverseMappingCache = map;
        }
        return reverseMappingCache;
    }

    /*=========================================================
    *              Simple Getters/Setters from here on
    *===========================================================
    */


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

    public String getEmployeeCode() {
        return employeeCode;
    }

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    /**
     * Grade and designation codes are int fields and read 0 when unset.
     */
    public int getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(int gradeCode) {
        this.gradeCode = gradeCode;
    }

    public int getDesignationCode() {
        return designationCode;
    }

    public void setDesignationCode(int designationCode) {
        this.designationCode = designationCode;
    }

	/**
	 * Returns the stored BLOB handle itself; reading the content is left to the caller.
	 */
	public BLOB getSignature() {
		return signature;
	}

	public void setSignature(BLOB signature) {
		this.signature = signature;
	}

    public long getSignatureSerialNo() {
        return signatureSerialNo;
    }

	public void setSignatureSerialNo(long signatureSerialNo) {
		this.signatureSerialNo = signatureSerialNo;
	}

    public String getSignatureStatus() {
        return signatureStatus;
    }

    public void setSignatureStatus(String signatureStatus) {
        this.signatureStatus = signatureStatus;
    }

    public Date getSignatureValidFromDate() {
        return signatureValidFromDate;
    }

    public void setSignatureValidFromDate(Date signatureValidFromDate) {
        this.signatureValidFromDate = signatureValidFromDate;
    }

    public Timestamp getSignatureValidFromTime() {
        return signatureValidFromTime;
    }

    public void setSignatureValidFromTime(Timestamp signatureValidFromTime) {
        this.signatureValidFromTime = signatureValidFromTime;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getAuthoriseId() {
        return authoriseId;
    }

    public void setAuthoriseId(String authoriseId) {
        this.authoriseId = authoriseId;
    }

    public String getSignaturePath() {
        return signaturePath;
    }

	public void setSignaturePath(String signaturePath) {
		this.signaturePath = signaturePath;
	}

	public BLOB getPhoto() {
		return photo;
	}

	public void setPhoto(BLOB photo) {
		this.photo = photo;
	}

}
