package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This class represents the persistence of the object state.
 * This object maps to the following underlying data structure
 * The description of the table is as follows:<br>
 * <i>APYPRANMASTER</i>:
 * <br>Master table to store the PRAN details
 * <ul>
 * <li>column 'BANK'
 * <li>column 'PRANNUMBER'
 * <li>column 'ENTRYDATE'
 * <li>column 'STATUS'
 * <li>column 'ALLOCATIONDATE'
 * </ul>
 * <br><b>Tablename: APYPRANMASTER</b>
 */
public abstract class ApyPranMasterBase extends  DMPersist {

    /**
     * Shared by every instance. The static block below fills it once with the five mapped fields.
     */
    private static DmHashArray map = new DmHashArray();
    /**
     * Built on the first getReverseMapping call and reused by every instance afterwards.
     */
    private static volatile HashMap reverseMapping = null;
    public static final String TABLE_NAME = "APYPRANMASTER";

// Set Up property names.

    public static final String PROP_BANK = "Bank";
    public static final String PROP_PRAN_NUMBER = "PranNumber";
    public static final String PROP_ENTRY_DATE = "EntryDate";
    public static final String PROP_STATUS = "Status";
    public static final String PROP_ALLOCATION_DATE = "AllocationDate";

    /**
     * Empty: this class declares no key fields, so getPrimaryKeyFields returns a zero-length
     * array.
     */
    private static final String [] primaryKeyFields =  {
    };

    static {
        // Every field passes true, including Bank, so isModifiable returns true for all five
        // fields.
        map.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", true));
        map.put("PranNumber", new DbFieldMap("PranNumber", "PRANNUMBER", "getPranNumber", true));
        map.put("EntryDate", new DbFieldMap("EntryDate", "ENTRYDATE", "getEntryDate", true));
        map.put("Status", new DbFieldMap("Status", "STATUS", "getStatus", true));
        map.put("AllocationDate", new DbFieldMap("AllocationDate", "ALLOCATIONDATE", "getAllocationDate", true));
    }



    public ApyPranMasterBase() {
    }

    public ApyPranMasterBase(RowSet rowSet) {
        super(rowSet);   
    }

    /**Returns the fields that make the primary key
    * @return array of primary key fields (String type)
    */
    public String [] getPrimaryKeyFields(){
        // Returns the shared empty array itself.
        return primaryKeyFields;
    }

    /**Returns the name of the table corresponding to this class
    * @return name of the table
    */
    public String getTableName(){
        return TABLE_NAME;
    }

    /**Returns the names of the persisting fields for this class
    * @return array of persisting fields (String type)
    */
    public String [] getLogicalFields(){
        // Builds a new five-element array on every call from the map's ordered key list.
        return (String[])map.getOrderedKeyList().toArray(new String[0]);
    }

    /**Given a logical field name, returns the field name in the
    * underlying table that it corresponds to
    * @param logicalFieldName. The name of the logical field for which
    * the corresponding field in the underlying table is being sought
    * @return The name of the corresponding field in the underlying table
    */
    public String getDbColumnFor(String logicalFieldName){
        // logicalFieldName must be a key registered in the static block, for example "PranNumber"
        // gives "PRANNUMBER".
        return ((DbFieldMap)map.get(logicalFieldName)).getDbColName();
    }

    /**Given a logical field name, returns whether that field can be modified
    * @param logicalFieldName. The name of the logical field
    * @return true if the field can be modified
    */
    public boolean isModifiable(String logicalFieldName){
        return ((DbFieldMap)map.get(logicalFieldName)).isModifiable();
    }

    /**Given the name of the logical field in this persistence class
    * return the name of the getter method for this field
    * @param logicalFieldName. Name of the logical property
    * @return The name of the getter method of the logical property
    */
    public String getGetterMethodFor(String logicalFieldName){
        // Returns only the name, for example "getAllocationDate". It must match a getter declared
        // below.
        return ((DbFieldMap)map.get(logicalFieldName)).getGetterMethodName();
    }

    /**Returns all the names of the table fields and the corresponding
    *  logical names as mapping
    * @return Hash map with the table column as key and the logical name as the value
    */
    public HashMap getReverseMapping(){
        String [] logicalFields = getLogicalFields();
        String logicalField;
        String columnName;
        if( logicalFields == null){
            return null;
        }
        // Filled only once. The map is static, so the first caller builds it for every instance.
        if( reverseMapping == null){
            HashMap map = new HashMap(logicalFields.length);
            for(int ctr=0; ctr < logicalFields.length; ctr++){
                logicalField = logicalFields[ctr];
                columnName = getDbColumnFor(logicalField);
                // The column becomes the key, for example "ENTRYDATE" -> "EntryDate". No column
                // appears twice.
                map.put(columnName, logicalField);
            }
            reverseMapping = map;
        }
        return reverseMapping;
    }



    /**
     * Column Name:BANK
     */
    private String bank;

    /**
     * Getter method corresponding to BANK column.
     * @return BANK of type String
     * @uml.property  name="BANK"
     */
    public String getBank() {
        return bank;
    }

    /**
     * Setter method for BANK column.
     * @param bank of type String
     * @uml.property  name="BANK"
     */
    public void setBank(String bank) {
        this.bank = bank;
    }

    

    /**
     * Column Name:PRANNUMBER
     */
    private String pranNumber;

    /**
     * Getter method corresponding to PRANNUMBER column.
     * @return PRANNUMBER of type String
     * @uml.property  name="PRANNUMBER"
     */
    public String getPranNumber() {
        return pranNumber;
    }

    /**
     * Setter method for PRANNUMBER column.
     * @param pranNumber of type String
     * @uml.property  name="PRANNUMBER"
     */
    public void setPranNumber(String pranNumber) {
        this.pranNumber = pranNumber;
    }

    

    /**
     * Column Name:ENTRYDATE
     */
    private Date entryDate;

    /**
     * Getter method corresponding to ENTRYDATE column.
     * @return ENTRYDATE of type Date
     * @uml.property  name="ENTRYDATE"
     */
    public Date getEntryDate() {
        // Returns the stored Date object, so a caller that changes it changes this object's value.
        return entryDate;
    }

    /**
     * Setter method for ENTRYDATE column.
     * @param entryDate of type Date
     * @uml.property  name="ENTRYDATE"
     */
    public void setEntryDate(Date entryDate) {
        this.entryDate = entryDate;
    }

    

    /**
     * Column Name:STATUS
     */
    private String status;

    /**
     * Getter method corresponding to STATUS column.
     * @return STATUS of type String
     * @uml.property  name="STATUS"
     */
    public String getStatus() {
        return status;
    }

    /**
     * Setter method for STATUS column.
     * @param status of type String
     * @uml.property  name="STATUS"
     */
    public void setStatus(String status) {
        this.status = status;
    }

    

    /**
     * Column Name:ALLOCATIONDATE
     */
    private Date allocationDate;

    /**
     * Getter method corresponding to ALLOCATIONDATE column.
     * @return ALLOCATIONDATE of type Date
     * @uml.property  name="ALLOCATIONDATE"
     */
    public Date getAllocationDate() {
        return allocationDate;
    }

    /**
     * Setter method for ALLOCATIONDATE column.
     * @param allocationDate of type Date
     * @uml.property  name="ALLOCATIONDATE"
     */
    public void setAllocationDate(Date allocationDate) {
        this.allocationDate = allocationDate;
    }

    
}
