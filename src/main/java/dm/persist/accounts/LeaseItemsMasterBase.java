package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Maps LEASEITEMSMASTER rows across eleven fields, keyed by Bank, Branch and Itemcode.
 */
public abstract class LeaseItemsMasterBase extends DMPersist {

    /**
     * Must stay declared above the static block, or the block would run against a null map.
     */
    private static DmHashArray map = new DmHashArray();
    /**
     * Stays null until the first getReverseMapping call, then holds the shared result.
     */
    private static volatile HashMap reverseMap = null;

    /* Constant for the database table's name */
    public static final String TABLE_NAME = "LEASEITEMSMASTER";

    /* Logical constants name for the Database table's columns */
    /**
     *The <code>BANK</code> property represents column "BANK" in the database table.
     */
    public final static String PROP_BANK = "Bank";
    /**
     *The <code>BRANCH</code> property represents column "BRANCH" in the database table.
     */
    public final static String PROP_BRANCH = "Branch";
    /**
     *The <code>ITEMCODE</code> property represents column "ITEMCODE" in the database table.
     */
    public final static String PROP_ITEMCODE = "Itemcode";
    /**
     *The <code>ITEMSUBCODE</code> property represents column "ITEMSUBCODE" in the database table.
     */
    public final static String PROP_ITEMSUBCODE = "Itemsubcode";
    /**
     *The <code>ITEMDETAILS</code> property represents column "ITEMDETAILS" in the database table.
     */
    public final static String PROP_ITEMDETAILS = "Itemdetails";
    /**
     *The <code>PURCHASE_DATE</code> property represents column "PURCHASEDATE" in the database table.
     */
    public final static String PROP_PURCHASE_DATE = "PurchaseDate";
    /**
     *The <code>PURCHASEVALUE</code> property represents column "PURCHASEVALUE" in the database table.
     */
    public final static String PROP_PURCHASEVALUE = "Purchasevalue";
    /**
     *The <code>DEPRPERCENT</code> property represents column "DEPRPERCENT" in the database table.
     */
    public final static String PROP_DEPRPERCENT = "Deprpercent";
    /**
     * The <code>DEPRMETHOD</code> property represents column "DEPRMETHOD" in the database table.
     */
    public final static String PROP_DEPRMETHOD = "Deprmethod";
    /**
     * The <code>LEASED</code> property represents column "LEASED" in the database table.
     */
    public final static String PROP_LEASED = "Leased";
    /**
     * The <code>SOLD</code> property represents column "SOLD" in the database table.
     */
    public final static String PROP_SOLD = "Sold";

    static {
        // Registration order is the order getLogicalFields returns. The first four entries pass
        // false and the rest pass true.
        map.put(PROP_BANK, new DbFieldMap("Bank", "BANK",
                "getBank", false));
        map.put(PROP_BRANCH, new DbFieldMap("Branch", "BRANCH",
                "getBranch", false));
        map.put(PROP_ITEMCODE, new DbFieldMap("Itemcode", "ITEMCODE",
                "getItemcode", false));
        // Itemsubcode passes false like the key fields, although primaryKeyFieldNames does not
        // list it.
        map.put(PROP_ITEMSUBCODE, new DbFieldMap("Itemsubcode", "ITEMSUBCODE",
                "getItemsubcode", false));
        map.put(PROP_ITEMDETAILS, new DbFieldMap("Itemdetails", "ITEMDETAILS",
                "getItemdetails", true));
        // Each getter name must match a method declared below, because getGetterMethodFor returns
        // this string.
        map.put(PROP_PURCHASE_DATE, new DbFieldMap("PurchaseDate", "PURCHASEDATE",
                "getPurchaseDate", true));
        map.put(PROP_PURCHASEVALUE, new DbFieldMap("Purchasevalue", "PURCHASEVALUE",
                "getPurchasevalue", true));
        map.put(PROP_DEPRPERCENT, new DbFieldMap("Deprpercent", "DEPRPERCENT",
                "getDeprpercent", true));
        map.put(PROP_DEPRMETHOD, new DbFieldMap("Deprmethod", "DEPRMETHOD",
                "getDeprmethod", true));
        map.put(PROP_LEASED, new DbFieldMap("Leased", "LEASED",
                "getLeased", true));
        map.put(PROP_SOLD, new DbFieldMap("Sold", "SOLD",
                "getSold", true));
    }

    /**
     * Returns a String array containing the primary key field names.
     *
     * @return String[] array of Primary key fields of the underlying table.
     */
    public String[] getPrimaryKeyFields() {
        // Returns the shared static array; writing into it changes it for all instances.
        return primaryKeyFieldNames;
    }

    /**
     * Returns The table's name in the database, for which this object represents a row.
     *
     * @return String containing the table's name in the database, for which this object represents a row.
     */
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Returns String array containing the logical field names in this class,
     * in the order in which they were registered.
     *
     * @return String array of logical field names.
     */
    public String[] getLogicalFields() {
        // A fresh array of the eleven names, in registration order.
        return (String[]) map.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Returns The database column when passed in a logical field name, to which this field is mapped to.
     *
     * @param logicalField String logical field name.
     * @return String Returns Database column name.
     */
    public String getDbColumnFor(String logicalField) {
        return ((DbFieldMap) map.get(logicalField)).getDbColName();
    }

    /**
     * Returns true, if the specified logicalField can be updated, else false.
     *
     * @param logicalField String logical field name.
     * @return boolean Returns true, if the specified logicalField can be updated, else false.
     */
    public boolean isModifiable(String logicalField) {
        return ((DbFieldMap) map.get(logicalField)).isModifiable();
    }

    /**
     * Returns the name of the getter method when passed in the logicalField name.
     *
     * @param logicalField String.
     * @return String name of the getter method.
     */
    public String getGetterMethodFor(String logicalField) {
        return ((DbFieldMap) map.get(logicalField)).getGetterMethodName();
    }

    /**
     * Returns a HashMap containing mapping of Database Column to logical fields.
     * The mapping is built on first use and cached.
     *
     * @return HashMap Mapping Database Columns to logicalfields as HashMap.
     * It is a mapping from Database column to logical-field name.
     */
    public HashMap getReverseMapping() {
        // Only an overriding getLogicalFields could make this null.
        String[] logicalFields = getLogicalFields();
        if (logicalFields == null) {
            return null;
        }
        // Built on the first call only; every instance then reuses the same map.
        if (reverseMap == null) {
            // Eleven fields give a capacity of 16 and a threshold of 12, so there is no rehash
            // while filling.
            HashMap newMap = new HashMap(logicalFields.length);
            for (int i = 0; i < logicalFields.length; i++) {
                String logicalField = logicalFields[i];
                String dbColumnFor = getDbColumnFor(logicalField);
                // For example, "PURCHASEDATE" maps back to "PurchaseDate".
                newMap.put(dbColumnFor, logicalField);
            }
            reverseMap = newMap;
        }
        return reverseMap;
    }

    private String bank;
    private String branch;
    private long itemcode;
    private long itemsubcode;
    private String itemdetails;
    private java.sql.Date purchaseDate;
    /**
     * Held as a double, so values such as 0.1 are not exact in binary.
     */
    private double purchasevalue;
    private double deprpercent;
    private String deprmethod;
    private String leased;
    private String sold;

    /**
     * Entries must match the registered logical names. Itemsubcode is not among them.
     */
    private static final String[] primaryKeyFieldNames = new String[]{ "Bank", "Branch", "Itemcode" };

    
    /**
     * DefaultConstructor.
     */
    public LeaseItemsMasterBase() {
    }

    /**
     * Constructor that takes a RowSet.
     * @param rowSet  RowSet.
     */
    public LeaseItemsMasterBase(RowSet rowSet) {
        // Passes the row set to DMPersist; no fields are set here.
        super(rowSet);
    }

    /************************    property getters/setters     ***********************/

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

    public long getItemcode() {
        return itemcode;
    }

    public void setItemcode(long itemcode) {
        this.itemcode = itemcode;
    }

    public long getItemsubcode() {
        return itemsubcode;
    }

    public void setItemsubcode(long itemsubcode) {
        this.itemsubcode = itemsubcode;
    }

    public String getItemdetails() {
        return itemdetails;
    }

    public void setItemdetails(String itemdetails) {
        this.itemdetails = itemdetails;
    }

    public java.sql.Date getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(java.sql.Date purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public double getPurchasevalue() {
        return purchasevalue;
    }

    public void setPurchasevalue(double purchasevalue) {
        this.purchasevalue = purchasevalue;
    }

    public double getDeprpercent() {
        return deprpercent;
    }

    public void setDeprpercent(double deprpercent) {
        this.deprpercent = deprpercent;
    }

    public String getDeprmethod() {
        return deprmethod;
    }

    public void setDeprmethod(String deprmethod) {
        this.deprmethod = deprmethod;
    }

    public String getLeased() {
        return leased;
    }

    public void setLeased(String leased) {
        this.leased = leased;
    }

    public String getSold() {
        return sold;
    }

    public void setSold(String sold) {
        this.sold = sold;
    }

}
