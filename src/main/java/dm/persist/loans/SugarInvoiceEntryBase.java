/*
 * Maps one row of the SUGARINVOICEENTRY table to a bean. Each logical property name is paired with
 * its database column, the name of its getter and a modifiable flag. The class-wide fieldMappings
 * table, filled once by the static block, drives getLogicalFields, getDbColumnFor, isModifiable
 * and getGetterMethodFor. getReverseMapping inverts that table into a column-to-property map,
 * built on first use and then shared. The plain fields and their accessors hold one entry's
 * values, and since the class is abstract, a concrete subclass supplies the instances.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;
import java.util.List;

import javax.sql.RowSet;

/**
 * Class to store Sugar Invoice Entry / transaction information
 */
public abstract class SugarInvoiceEntryBase extends DMPersist {

    /**
     * Shared by every instance and every subclass. It is keyed by the PROP_ names, each value a
     * DbFieldMap, and filled only by the static block below, which the language runs before any
     * infra method can read it.
     */
    private static DmHashArray fieldMappings = new DmHashArray();
    /**
     * Column-to-property map that getReverseMapping builds lazily; it stays null until the first
     * call. It is volatile, so a map published by one thread is seen by the others.
     */
    private static volatile HashMap reverseMappingCache = null;

    // Table name
    public static final String TABLE_NAME = "SUGARINVOICEENTRY";

    // Logical Attribute names
    public static final String PROP_FACTORY_CODE = "FactoryCode";
    public static final String PROP_GODOWN_NO = "GodownNo";
    public static final String PROP_PRODUCT_CODE = "ProductCode";
    public static final String PROP_SEASON = "Season";
    public static final String PROP_ENTERED_DATE = "EnteredDate";
    public static final String PROP_ENTRY_NO = "EntryNo";
    public static final String PROP_TRANSACTION_NO = "TransactionNo";
    public static final String PROP_RECEIPT_NO = "ReceiptNo";
    public static final String PROP_DELIVERY_ORDER_NO = "DeliveryOrderNo";
    public static final String PROP_RDTYPE = "Rdtype";
    public static final String PROP_QUANTITY = "Quantity";
    public static final String PROP_LEVY_QUANTITY = "LevyQuantity";
    public static final String PROP_LEVY_RATE = "LevyRate";
    public static final String PROP_FREE_QUANTITY = "FreeQuantity";
    public static final String PROP_FREE_RATE = "FreeRate";
    public static final String PROP_BALANCE = "Balance";
    public static final String PROP_LEVY_BALANCE = "LevyBalance";
    public static final String PROP_FREE_BALANCE = "FreeBalance";
    public static final String PROP_BAG_WEIGHT_QUANTITY = "BagWeightQuantity";
    public static final String PROP_USER_ID = "UserId";
    public static final String PROP_OFFICER_ID = "OfficerId";
    public static final String PROP_NSRT = "Nsrt";
    public static final String PROP_TRANSACTION_STATUS = "TransactionStatus";
    public static final String PROP_ACTUAL_STOCK_DATE = "ActualStockDate";

    // mappings of all logical attributes to db column names
    static {
        // Each entry gives the logical name, the column, the getter name and a flag. The flag is
        // false for exactly the five primary key properties (FactoryCode, GodownNo, ProductCode,
        // EnteredDate, EntryNo) and true for all others. Column names often differ from logical
        // names, e.g. FactoryCode is stored in FACTCODE and ProductCode in PRODCODE. The getter
        // string must equal a method declared below, because getGetterMethodFor hands it out
        // unchanged.
        fieldMappings.put(PROP_FACTORY_CODE, new DbFieldMap(PROP_FACTORY_CODE, "FACTCODE", "getFactoryCode", false));
        fieldMappings.put(PROP_GODOWN_NO, new DbFieldMap(PROP_GODOWN_NO, "GODOWNNO", "getGodownNo", false));
        fieldMappings.put(PROP_PRODUCT_CODE, new DbFieldMap(PROP_PRODUCT_CODE, "PRODCODE", "getProductCode", false));
        // Season is flagged modifiable in this table, whereas in SugarProductStock it is a key
        // field flagged false.
        fieldMappings.put(PROP_SEASON, new DbFieldMap(PROP_SEASON, "SEASON", "getSeason", true));
        fieldMappings.put(PROP_ENTERED_DATE, new DbFieldMap(PROP_ENTERED_DATE, "ENTEREDDATE", "getEnteredDate", false));
        fieldMappings.put(PROP_ENTRY_NO, new DbFieldMap(PROP_ENTRY_NO, "ENTRYNO", "getEntryNo", false));
        // TransactionNo, ReceiptNo and DeliveryOrderNo live in columns TXNNO, RECEIPTNO and
        // DELORDERNO, and none of them belongs to the key.
        fieldMappings.put(PROP_TRANSACTION_NO, new DbFieldMap(PROP_TRANSACTION_NO, "TXNNO", "getTransactionNo", true));
        fieldMappings.put(PROP_RECEIPT_NO, new DbFieldMap(PROP_RECEIPT_NO, "RECEIPTNO", "getReceiptNo", true));
        fieldMappings.put(PROP_DELIVERY_ORDER_NO, new DbFieldMap(PROP_DELIVERY_ORDER_NO, "DELORDERNO", "getDeliveryOrderNo", true));
        fieldMappings.put(PROP_RDTYPE, new DbFieldMap(PROP_RDTYPE, "RDTYPE", "getRdtype", true));
        fieldMappings.put(PROP_QUANTITY, new DbFieldMap(PROP_QUANTITY, "QUANTITY", "getQuantity", true));
        fieldMappings.put(PROP_LEVY_QUANTITY, new DbFieldMap(PROP_LEVY_QUANTITY, "LEVYQTY", "getLevyQuantity", true));
        fieldMappings.put(PROP_LEVY_RATE, new DbFieldMap(PROP_LEVY_RATE, "LEVYRATE", "getLevyRate", true));
        fieldMappings.put(PROP_FREE_QUANTITY, new DbFieldMap(PROP_FREE_QUANTITY, "FREEQTY", "getFreeQuantity", true));
        fieldMappings.put(PROP_FREE_RATE, new DbFieldMap(PROP_FREE_RATE, "FREERATE", "getFreeRate", true));
        fieldMappings.put(PROP_BALANCE, new DbFieldMap(PROP_BALANCE, "BALANCE", "getBalance", true));
        fieldMappings.put(PROP_LEVY_BALANCE, new DbFieldMap(PROP_LEVY_BALANCE, "LEVYBAL", "getLevyBalance", true));
        fieldMappings.put(PROP_FREE_BALANCE, new DbFieldMap(PROP_FREE_BALANCE, "FREEBAL", "getFreeBalance", true));
        fieldMappings.put(PROP_BAG_WEIGHT_QUANTITY, new DbFieldMap(PROP_BAG_WEIGHT_QUANTITY, "BAGWTQTY", "getBagWeightQuantity", true));
        fieldMappings.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID, "USERID", "getUserId", true));
        fieldMappings.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
        fieldMappings.put(PROP_NSRT, new DbFieldMap(PROP_NSRT, "NSRT", "getNsrt", true));
        fieldMappings.put(PROP_TRANSACTION_STATUS, new DbFieldMap(PROP_TRANSACTION_STATUS, "TXNSTATUS", "getTransactionStatus", true));
        fieldMappings.put(PROP_ACTUAL_STOCK_DATE, new DbFieldMap(PROP_ACTUAL_STOCK_DATE, "ACTUALSTOCKDATE", "getActualStockDate", true));
    }

    // Primary key field names
    private static final String[] primaryKeyNames = {
        PROP_FACTORY_CODE, PROP_GODOWN_NO, PROP_PRODUCT_CODE, PROP_ENTERED_DATE, PROP_ENTRY_NO
    };

    // logical attributes
    private String factoryCode;
    /**
     * A primitive int, so an unset godown number reads as 0 rather than null.
     */
    private int godownNo;
    private String productCode;
    private String season;
    /**
     * A java.sql.Date holds an SQL DATE value; this one is part of the five-field primary key.
     */
    private Date enteredDate;
    /**
     * Together with the factory, godown, product and entered date, this long completes the key, so
     * two entries on the same date differ only by this number.
     */
    private long entryNo;
    private long transactionNo;
    private long receiptNo;
    private long deliveryOrderNo;
    private String rdtype;
    /**
     * Quantities, rates and balances are doubles, and like every primitive field here they start
     * at 0.0 on a new instance.
     */
    private double quantity;
    private double levyQuantity;
    private double levyRate;
    private double freeQuantity;
    private double freeRate;
    private double balance;
    private double levyBalance;
    private double freeBalance;
    private double bagWeightQuantity;
    private String userId;
    private String officerId;
    private String nsrt;
    private String transactionStatus;
    /**
     * A second date, distinct from enteredDate: it is not a key field and is flagged modifiable.
     */
    private Date actualStockDate;

    /**
     * Leaves every field at its default: null for strings and dates, zero for numbers.
     */
    public SugarInvoiceEntryBase() {
    }
    
    /**
     * Hands the row set to DMPersist's constructor; how its columns reach these fields is decided
     * there, not in this class.
     */
    public SugarInvoiceEntryBase(RowSet rsResults) {
        super(rsResults);
    }

    // INFRA METHODS
    public String[] getPrimaryKeyFields() {
        // Returns the shared static array itself, so a caller that writes into it changes the key
        // list for every instance.
        return primaryKeyNames;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        // Builds a fresh array of 24 names on each call, in the order that getOrderedKeyList
        // yields the keys.
        List orderedKeys = fieldMappings.getOrderedKeyList();
        return (String[]) orderedKeys.toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalField) {
        // The argument must be one of the PROP_ names registered in the static block, because the
        // lookup result is used directly.
        DbFieldMap idxObj = (DbFieldMap) fieldMappings.get(logicalField);
        return idxObj.getDbColName();
    }

    public boolean isModifiable(String logicalField) {
        // Reports the stored flag: false for the five key properties, true for the other nineteen.
        DbFieldMap idxObj = (DbFieldMap) fieldMappings.get(logicalField);
        return idxObj.isModifiable();
    }

    public String getGetterMethodFor(String logicalField) {
        // Returns the getter name as a plain string, e.g. getEntryNo for EntryNo; nothing here
        // checks it against the declared methods.
        DbFieldMap idxObj = (DbFieldMap) fieldMappings.get(logicalField);
        return idxObj.getGetterMethodName();
    }

    public HashMap getReverseMapping() {
        // Inverts fieldMappings into column to property. The result is cached in a static field,
        // so it is built once per class and every later call returns the same HashMap object; a
        // change a caller makes to it is seen by all callers.
        String[] logicalFields = getLogicalFields();
        // As written here, getLogicalFields always returns an array, so this branch is reached
        // only when a subclass overrides it to return null.
        if(logicalFields == null) {
            return null;
        }
        // Two threads arriving together may each build a map. Both maps hold the same entries, and
        // the later assignment replaces the earlier.
        if(reverseMappingCache == null) {
            // Sized to the field count, 24 for this table.
            HashMap map = new HashMap(logicalFields.length);
            for(int i = 0; i < logicalFields.length; i++) {
                String logicalField = logicalFields[i];
                String dbColName = getDbColumnFor(logicalField);
                // Keyed by column and valued by property, e.g. TXNNO -> TransactionNo. All 24
                // column names are distinct, so no put overwrites another.
                map.put(dbColName, logicalField);
            }
            // The map is assigned only after it is full, so a reader going through this field
            // never sees a partly filled cache.
            reverseMappingCache = map;
        }
        return reverseMappingCache;
    }

    // GETTERS & SETTERS
    public String getFactoryCode() {
        return factoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
    }

    /**
     * The name matches the getter string registered for GodownNo; renaming this method needs the
     * same change in the static block.
     */
    public int getGodownNo() {
        return godownNo;
    }

    public void setGodownNo(int godownNo) {
        this.godownNo = godownNo;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public Date getEnteredDate() {
        return enteredDate;
    }

    public void setEnteredDate(Date enteredDate) {
        this.enteredDate = enteredDate;
    }

    public long getEntryNo() {
        return entryNo;
    }

    public void setEntryNo(long entryNo) {
        this.entryNo = entryNo;
    }

    public long getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(long transactionNo) {
        this.transactionNo = transactionNo;
    }

    public long getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(long receiptNo) {
        this.receiptNo = receiptNo;
    }

    public long getDeliveryOrderNo() {
        return deliveryOrderNo;
    }

    public void setDeliveryOrderNo(long deliveryOrderNo) {
        this.deliveryOrderNo = deliveryOrderNo;
    }

    public String getRdtype() {
        return rdtype;
    }

    public void setRdtype(String rdtype) {
        this.rdtype = rdtype;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getLevyQuantity() {
        return levyQuantity;
    }

    public void setLevyQuantity(double levyQuantity) {
        this.levyQuantity = levyQuantity;
    }

    public double getLevyRate() {
        return levyRate;
    }

    public void setLevyRate(double levyRate) {
        this.levyRate = levyRate;
    }

    public double getFreeQuantity() {
        return freeQuantity;
    }

    public void setFreeQuantity(double freeQuantity) {
        this.freeQuantity = freeQuantity;
    }

    public double getFreeRate() {
        return freeRate;
    }

    public void setFreeRate(double freeRate) {
        this.freeRate = freeRate;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getLevyBalance() {
        return levyBalance;
    }

    public void setLevyBalance(double levyBalance) {
        this.levyBalance = levyBalance;
    }

    public double getFreeBalance() {
        return freeBalance;
    }

    public void setFreeBalance(double freeBalance) {
        this.freeBalance = freeBalance;
    }

    public double getBagWeightQuantity() {
        return bagWeightQuantity;
    }

    public void setBagWeightQuantity(double bagWeightQuantity) {
        this.bagWeightQuantity = bagWeightQuantity;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOfficerId() {
        return officerId;
    }

    public void setOfficerId(String officerId) {
        this.officerId = officerId;
    }

    public String getNsrt() {
        return nsrt;
    }

    public void setNsrt(String nsrt) {
        this.nsrt = nsrt;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public Date getActualStockDate() {
        return actualStockDate;
    }

    /**
     * Stores the reference as given. java.sql.Date is mutable, so later changes to the passed
     * object show up here too.
     */
    public void setActualStockDate(Date actualStockDate) {
        this.actualStockDate = actualStockDate;
    }
}
