package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persist Object for the table PMJB_FILELOG
 */

public abstract class PMJBFileLogBase extends DMPersist
{
    // Static block to map the logical names of the properties
    // with the names of the columns in the database.
    private static DmHashArray fieldMappings = new DmHashArray();

    /**
     * Column-to-property map. getReverseMapping builds it lazily, and all instances share it.
     */
    private static volatile HashMap reverseMapping = null;

    public static final String TABLE_NAME = "PMJB_FILELOG";

    public static final String PROP_BANK = "Bank";
    public static final String PROP_INSURANCE_COMP_ID = "InsuranceCompId";
    public static final String PROP_INSURANCE_TYPE = "InsuranceType";
    public static final String PROP_UTR_NO = "UtrNo";
    public static final String PROP_TRANSFER_AMOUNT = "TransferAmount";
    public static final String PROP_BATCH_NO = "BatchNo";
    public static final String PROP_BATCH_DATE = "BatchDate";
    public static final String PROP_FILE_NAME = "FileName";
    public static final String PROP_FILE_TYPE = "FileType";
    public static final String PROP_PRECESSED = "Precessed";
    public static final String PROP_FILE_SIZE = "FileSize";

    /**
     * Runs once when the class loads. The getter name strings must match the methods declared
     * below. All entries are modifiable.
     */
    static
    {
        fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
        // Several columns use short names unlike their properties: InsuranceCompId is INSCOID,
        // InsuranceType is INSTYPE and TransferAmount is TRANSAMT. Column names must come from
        // getDbColumnFor.
        fieldMappings.put(PROP_INSURANCE_COMP_ID, new DbFieldMap(PROP_INSURANCE_COMP_ID, "INSCOID", "getInsuranceCompId", true));
        fieldMappings.put(PROP_INSURANCE_TYPE, new DbFieldMap(PROP_INSURANCE_TYPE, "INSTYPE", "getInsuranceType", true));
        fieldMappings.put(PROP_UTR_NO, new DbFieldMap(PROP_UTR_NO, "UTRNO", "getUtrNo", true));
        fieldMappings.put(PROP_TRANSFER_AMOUNT, new DbFieldMap(PROP_TRANSFER_AMOUNT, "TRANSAMT", "getTransferAmount", true));
        fieldMappings.put(PROP_BATCH_NO, new DbFieldMap(PROP_BATCH_NO, "BATCHNO", "getBatchNo", true));
        fieldMappings.put(PROP_BATCH_DATE, new DbFieldMap(PROP_BATCH_DATE, "BATCHDATE", "getBatchDate", true));
        fieldMappings.put(PROP_FILE_NAME, new DbFieldMap(PROP_FILE_NAME, "FILENAME", "getFileName", true));
        fieldMappings.put(PROP_FILE_TYPE, new DbFieldMap(PROP_FILE_TYPE, "FILETYPE", "getFileType", true));
        // The property, the column and the getter all use this spelling, so they must be renamed
        // together.
        fieldMappings.put(PROP_PRECESSED, new DbFieldMap(PROP_PRECESSED, "PRECESSED", "getPrecessed", true));
        fieldMappings.put(PROP_FILE_SIZE, new DbFieldMap(PROP_FILE_SIZE, "FILESIZE", "getFileSize", true));
    }

    /**
     * Default no-argument constructor.
     */
    public PMJBFileLogBase()
    {
        super();
    }

    /**
     * Constructor to initialize the object from a RowSet
     *
     * @param rowSet to initialize the object with
     */
    public PMJBFileLogBase(RowSet rowSet)
    {
        super(rowSet);
    }

    /**
     * No field is declared as a primary key. The key list is an empty array, not null.
     */
    private static final String[] primaryKeyFields = new String[]{};

    /**
     * Abstract function that must be implemented by the child classes
     * so that they can provide the primary key fields
     *
     * @return Array of names of primary key fields
     */
    public String[] getPrimaryKeyFields() {
        // Returns the shared static array itself, so writing into it affects every instance.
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
        // used without a check, here and in isModifiable and getGetterMethodFor.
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
        // Maps column names back to logical names. For example, "TRANSAMT" maps to
        // "TransferAmount".
        String[] fields = getLogicalFields();

        // Covers a subclass override of getLogicalFields that returns null. Nothing is cached
        // then.
        if (fields == null) {
            return null;
        }

        // Filled once, on the first call. The static map is then returned to every instance and
        // caller.
        if (reverseMapping == null) {
            // Sized to the 11 mapped fields.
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

    // Field: insuranceCompId
    private String insuranceCompId;
    //	Returns the insuranceCompId.
    public String getInsuranceCompId() {
        return insuranceCompId;
    }

    //	Sets the insuranceCompId.
    public void setInsuranceCompId(String insuranceCompId) {
        this.insuranceCompId = insuranceCompId;
    }

    // Field: insuranceType
    private String insuranceType;
    //	Returns the insuranceType.
    public String getInsuranceType() {
        return insuranceType;
    }

    //	Sets the insuranceType.
    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    // Field: utrNo
    private String utrNo;
    //	Returns the utrNo.
    public String getUtrNo() {
        return utrNo;
    }

    //	Sets the utrNo.
    public void setUtrNo(String utrNo) {
        this.utrNo = utrNo;
    }

    // Field: transferAmount
    private double transferAmount;
    //	Returns the transferAmount.
    public double getTransferAmount() {
        return transferAmount;
    }

    //	Sets the transferAmount.
    public void setTransferAmount(double transferAmount) {
        this.transferAmount = transferAmount;
    }

    // Field: batchNo
    private long batchNo;
    //	Returns the batchNo.
    public long getBatchNo() {
        return batchNo;
    }

    //	Sets the batchNo.
    public void setBatchNo(long batchNo) {
        this.batchNo = batchNo;
    }

    // Field: batchDate
    private java.sql.Date batchDate;
    //	Returns the batchDate.
    public java.sql.Date getBatchDate() {
        return batchDate;
    }

    //	Sets the batchDate.
    public void setBatchDate(java.sql.Date batchDate) {
        this.batchDate = batchDate;
    }

    // Field: fileName
    private String fileName;
    //	Returns the fileName.
    public String getFileName() {
        return fileName;
    }

    //	Sets the fileName.
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    // Field: fileType
    private String fileType;
    //	Returns the fileType.
    public String getFileType() {
        return fileType;
    }

    //	Sets the fileType.
    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    // Field: precessed
    private String precessed;
    //	Returns the precessed.
    public String getPrecessed() {
        return precessed;
    }

    //	Sets the precessed.
    public void setPrecessed(String precessed) {
        this.precessed = precessed;
    }

    // Field: fileSize
    private double fileSize;
    //	Returns the fileSize.
    public double getFileSize() {
        return fileSize;
    }

    //	Sets the fileSize.
    public void setFileSize(double fileSize) {
        this.fileSize = fileSize;
    }
}
