package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Maps the OUTWARDBRNCHPRESMICR table to logical property names. The mapping tables are static, so
 * every instance shares one copy.
 */
public abstract class OutwardBranchPresMicrBase extends DMPersist
{
    // Static block to map the logical names of the properties
    // with the names of the columns in the database.
    private static DmHashArray fieldMappings = new DmHashArray();

    private static volatile HashMap reverseMapping = null;

    public static final String TABLE_NAME = "OUTWARDBRNCHPRESMICR";

    public static final String PROP_CITY = "City";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_DRAWEE_CITY = "DraweeCity";
    public static final String PROP_DRAWEE_BANK = "DraweeBank";
    public static final String PROP_DRAWEE_BRANCH = "DraweeBranch";
    public static final String PROP_INSTRUMENT_DATE = "InstrumentDate";
    public static final String PROP_AMOUNT = "Amount";
    public static final String PROP_INSTRUMENT_NO = "InstrumentNo";
    public static final String PROP_SEQUENCENO = "SequenceNo";
    public static final String PROP_TRANSACTION_CODE = "TransactionCode";
    public static final String PROP_UNIQUEID = "UniqueId";
    public static final String PROP_CLEARING_TYPE = "ClearingType";

    /**
     * Runs once when the class loads. Each entry ties a logical name to its column and to a getter
     * name string. Those strings must match the getter methods declared below. Every entry here is
     * marked modifiable.
     */
    static
    {
        fieldMappings.put(PROP_CITY, new DbFieldMap(PROP_CITY, "CITY", "getCity", true));
        fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
        fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
        fieldMappings.put(PROP_DRAWEE_CITY, new DbFieldMap(PROP_DRAWEE_CITY, "DRAWEECITY", "getDraweeCity", true));
        fieldMappings.put(PROP_DRAWEE_BANK, new DbFieldMap(PROP_DRAWEE_BANK, "DRAWEEBANK", "getDraweeBank", true));
        fieldMappings.put(PROP_DRAWEE_BRANCH, new DbFieldMap(PROP_DRAWEE_BRANCH, "DRAWEEBRANCH", "getDraweeBranch", true));
        // The logical name and the column differ here: InstrumentDate is stored as INSTRDATE.
        // Column names must therefore come from getDbColumnFor, not from upper-casing the property
        // name.
        fieldMappings.put(PROP_INSTRUMENT_DATE, new DbFieldMap(PROP_INSTRUMENT_DATE, "INSTRDATE", "getInstrumentDate", true));
        fieldMappings.put(PROP_AMOUNT, new DbFieldMap(PROP_AMOUNT, "AMOUNT", "getAmount", true));
        fieldMappings.put(PROP_INSTRUMENT_NO, new DbFieldMap(PROP_INSTRUMENT_NO, "INSTRUMENTNO", "getInstrumentNo", true));
        fieldMappings.put(PROP_SEQUENCENO, new DbFieldMap(PROP_SEQUENCENO, "SEQUENCENO", "getSequenceNo", true));
        // Likewise, TransactionCode is stored as TRANSCODE.
        fieldMappings.put(PROP_TRANSACTION_CODE, new DbFieldMap(PROP_TRANSACTION_CODE, "TRANSCODE", "getTransactionCode", true));
        fieldMappings.put(PROP_UNIQUEID, new DbFieldMap(PROP_UNIQUEID, "UNIQUEID", "getUniqueId", true));
        fieldMappings.put(PROP_CLEARING_TYPE, new DbFieldMap(PROP_CLEARING_TYPE, "CLEARINGTYPE", "getClearingType", true));
    }

    /**
     * Default no-argument constructor.
     */
    public OutwardBranchPresMicrBase()
    {
        super();
    }

    /**
     * Constructor to initialize the object from a RowSet
     *
     * @param rowSet to initialize the object with
     */
    public OutwardBranchPresMicrBase(RowSet rowSet)
    {
        super(rowSet);
    }

    /**
     * A row is identified by these three fields together. Each name must also be a key in
     * fieldMappings so that the lookups below can resolve it.
     */
    private static final String[] primaryKeyFields = new String[]{PROP_INSTRUMENT_DATE, PROP_SEQUENCENO, PROP_CLEARING_TYPE};

    /**
     * Abstract function that must be implemented by the child classes
     * so that they can provide the primary key fields
     *
     * @return Array of names of primary key fields
     */
    public String[] getPrimaryKeyFields() {
        // Returns the shared static array itself, so a caller that writes into it changes the key
        // list for every instance.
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
        // A new array is made from the mapping keys on each call, so changing the returned array
        // does not touch the mappings.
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
        // _property must be one of the PROP_ constants registered in the static block. The
        // looked-up entry is used without a check, here and in isModifiable and
        // getGetterMethodFor.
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
        // Same precondition as getDbColumnFor. Every registered property here answers true.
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
        // Column names become the keys, so the map tells which property a column belongs to. For
        // example, "INSTRDATE" maps back to "InstrumentDate".
        String[] fields = getLogicalFields();

        // Covers a subclass override of getLogicalFields that returns null. Nothing is cached in
        // that case.
        if (fields == null) {
            return null;
        }

        // Filled once, on the first call. Because the field is static, every later call on any
        // instance returns this same map object, and any change made to it is seen by all callers.
        if (reverseMapping == null) {
            // Sized to the number of logical fields, 13 for this class.
            HashMap map = new HashMap(fields.length);
            for (int i = 0; i < fields.length; i++) {
                String key = fields[i];
                String value = getDbColumnFor(key);
                // If two properties shared a column, the later one in field order would replace
                // the earlier. Every column here is distinct.
                map.put(value, key);
            }
            reverseMapping = map;
        }

        return reverseMapping;
    }
    
    // Field: city
    private String city;
    //	Returns the city.
    public String getCity() {
        return city;
    }

    //	Sets the city.
    public void setCity(String city) {
        this.city = city;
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

    // Field: draweeCity
    private String draweeCity;
    //	Returns the draweeCity.
    public String getDraweeCity() {
        return draweeCity;
    }

    //	Sets the draweeCity.
    public void setDraweeCity(String draweeCity) {
        this.draweeCity = draweeCity;
    }

    // Field: draweeBank
    private String draweeBank;
    //	Returns the draweeBank.
    public String getDraweeBank() {
        return draweeBank;
    }

    //	Sets the draweeBank.
    public void setDraweeBank(String draweeBank) {
        this.draweeBank = draweeBank;
    }

    // Field: draweeBranch
    private String draweeBranch;
    //	Returns the draweeBranch.
    public String getDraweeBranch() {
        return draweeBranch;
    }

    //	Sets the draweeBranch.
    public void setDraweeBranch(String draweeBranch) {
        this.draweeBranch = draweeBranch;
    }

    // Field: instrumentDate
    private java.sql.Date instrumentDate;
    //	Returns the instrumentDate.
    public java.sql.Date getInstrumentDate() {
        return instrumentDate;
    }

    //	Sets the instrumentDate.
    public void setInstrumentDate(java.sql.Date instrumentDate) {
        this.instrumentDate = instrumentDate;
    }

    // Field: amount
    private double amount;
    //	Returns the amount.
    public double getAmount() {
        return amount;
    }

    //	Sets the amount.
    public void setAmount(double amount) {
        this.amount = amount;
    }

    // Field: instrumentNo
    private int instrumentNo;
    //	Returns the instrumentNo.
    public int getInstrumentNo() {
        return instrumentNo;
    }

    //	Sets the instrumentNo.
    public void setInstrumentNo(int instrumentNo) {
        this.instrumentNo = instrumentNo;
    }

    // Field: sequenceNo
    private long sequenceNo;
    //	Returns the sequenceNo.
    public long getSequenceNo() {
        return sequenceNo;
    }

    //	Sets the sequenceNo.
    public void setSequenceNo(long sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    // Field: transactionCode
    private int transactionCode;
    //	Returns the transactionCode.
    public int getTransactionCode() {
        return transactionCode;
    }

    //	Sets the transactionCode.
    public void setTransactionCode(int transactionCode) {
        this.transactionCode = transactionCode;
    }

    // Field: uniqueId
    private long uniqueId;
    //	Returns the uniqueId.
    public long getUniqueId() {
        return uniqueId;
    }

    //	Sets the uniqueId.
    public void setUniqueId(long uniqueId) {
        this.uniqueId = uniqueId;
    }

    // Field: clearingType
    private String clearingType;
    //	Returns the clearingType.
    public String getClearingType() {
        return clearingType;
    }

    //	Sets the clearingType.
    public void setClearingType(String clearingType) {
        this.clearingType = clearingType;
    }
}
