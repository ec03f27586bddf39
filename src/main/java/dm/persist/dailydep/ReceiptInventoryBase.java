/*
 * Maps one receipt-inventory row to the RECIEPTINVENTORY table for the DMPersist layer. A static,
 * ordered field map links each of the 11 logical property names to a database column, a getter
 * name and a modifiable flag, and all instances share it. getLogicalFields, getDbColumnFor,
 * isModifiable and getGetterMethodFor all answer from that map. getReverseMapping inverts it once
 * into a column-to-property cache that every instance also shares. The four primary-key properties
 * are exactly the four entries flagged not modifiable.
 */
package dm.persist.dailydep;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class ReceiptInventoryBase extends DMPersist
{
    /**
     * All instances share this static map, keyed by logical property name. The list from
     * getOrderedKeyList fixes the order in which getLogicalFields reports fields.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    /**
     * Holds the lazily built column-to-property map, shared by every instance and null until the
     * first getReverseMapping call. It is volatile so a thread that sees the reference also sees
     * the filled map.
     */
    private static volatile HashMap reverseMapping = null;
    
    public static final String TABLE_NAME = "RECIEPTINVENTORY";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_BOOK_NO = "BookNo";
    public static final String PROP_RECEIPT_FROM = "ReceiptFrom";
    public static final String PROP_RECIEPT_TO = "RecieptTo";
    public static final String PROP_NUM_BOOKS = "NumBooks";
    public static final String PROP_RECEIPT_PER_BOOK = "ReceiptPerBook";
    public static final String PROP_ENETERED_DATE = "EneteredDate";
    public static final String PROP_ISSUED_DATE = "IssuedDate";
    public static final String PROP_RECEIPT_STATUS = "ReceiptStatus";
    public static final String PROP_USER_ID = "UserId";
    
    /**
     * Bank, Branch, BookNo and ReceiptFrom form the key. They are the only entries the static
     * block registers with the modifiable flag false.
     */
    private static final String[] primaryKeyFields = {
        PROP_BANK,
        PROP_BRANCH,
        PROP_BOOK_NO,
        PROP_RECEIPT_FROM,
    };
    
    /**
     * Runs once when the class loads, so fieldMap is complete before any instance method reads it.
     * Each DbFieldMap takes the logical name, the column name, the getter name as text and the
     * modifiable flag.
     */
    static
    {
        fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        fieldMap.put(PROP_BOOK_NO, new DbFieldMap(PROP_BOOK_NO, "BOOKNO", "getBookNo", false));
        fieldMap.put(PROP_RECEIPT_FROM, new DbFieldMap(PROP_RECEIPT_FROM, "RECEIPTFROM", "getReceiptFrom", false));
        // The getter name is kept only as a string. It must stay identical to the declared method
        // name getRecieptTo, or lookups by that name will not find it.
        fieldMap.put(PROP_RECIEPT_TO, new DbFieldMap(PROP_RECIEPT_TO, "RECIEPTTO", "getRecieptTo", true));
        // This is the one mapping whose column is not the upper-cased property name: NumBooks is
        // stored in NOOFBOOKS.
        fieldMap.put(PROP_NUM_BOOKS, new DbFieldMap(PROP_NUM_BOOKS, "NOOFBOOKS", "getNumBooks", true));
        fieldMap.put(PROP_RECEIPT_PER_BOOK, new DbFieldMap(PROP_RECEIPT_PER_BOOK, "RECEIPTPERBOOK", "getReceiptPerBook", true));
        fieldMap.put(PROP_ENETERED_DATE, new DbFieldMap(PROP_ENETERED_DATE, "ENETEREDDATE", "getEneteredDate", true));
        fieldMap.put(PROP_ISSUED_DATE, new DbFieldMap(PROP_ISSUED_DATE, "ISSUEDDATE", "getIssuedDate", true));
        fieldMap.put(PROP_RECEIPT_STATUS, new DbFieldMap(PROP_RECEIPT_STATUS, "RECEIPTSTATUS", "getReceiptStatus", true));
        fieldMap.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID, "USERID", "getUserId", true));
    }
    //---Private fields
    private String bank;
    private String branch;
    private int bookNo;
    private long receiptFrom;
    private long recieptTo;
    private int numBooks;
    private int receiptPerBook;
    private Date eneteredDate;
    private Date issuedDate;
    private String receiptStatus;
    private String userId;

    public ReceiptInventoryBase()
    {
        super();
    }

    public ReceiptInventoryBase(RowSet rs)
    {
        super(rs);
    }

    /**
     * Returns the static array itself rather than a copy, so every instance hands out the same
     * array.
     */
    public String[] getPrimaryKeyFields()
    {
        return primaryKeyFields;
    }

    public String getTableName()
    {
        return TABLE_NAME;
    }

    /**
     * Builds a fresh 11-element array from the ordered key list on every call.
     */
    public String[] getLogicalFields()
    {
        return (String[])
                fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * The argument should be one of the PROP_ constants above. The map is keyed by those exact
     * strings, so "bank" would not match "Bank".
     */
    public String getDbColumnFor(String field)
    {
        return ((DbFieldMap)fieldMap.get(field)).getDbColName();
    }

    public boolean isModifiable(String field)
    {
        return ((DbFieldMap)fieldMap.get(field)).isModifiable();
    }

    public String getGetterMethodFor(String field)
    {
        return ((DbFieldMap)fieldMap.get(field)).getGetterMethodName();
    }

    /**
     * Inverts getDbColumnFor. For example, "NOOFBOOKS" maps back to "NumBooks" and "BANK" to
     * "Bank". The first call builds the map and later calls return the cached one.
     */
    public HashMap getReverseMapping()
    {
        String lfields [] = getLogicalFields();
        if(lfields == null)
        {
            return null ;
        }
        // Concurrent first calls may each build a map. The maps are identical, so whichever write
        // lands last is kept.
        if (reverseMapping == null)
        {
             HashMap map = new HashMap(lfields.length);
             for (int i = 0; i < lfields.length ; i++)
             {
                 String logicalName = lfields[i] ;
                 String dbCol = this.getDbColumnFor(logicalName);
                 map.put(dbCol, logicalName) ;
             }         
             // Assigned only after the loop has filled the map, so through the volatile field a
             // reader never sees a partly built map.
             reverseMapping = map;
        }

        return reverseMapping;
    }

    public String getBank()
    {
        return bank;
    }

    public void setBank(String bank)
    {
        this.bank = bank;
    }

    public String getBranch()
    {
        return branch;
    }

    public void setBranch(String branch)
    {
        this.branch = branch;
    }

    public int getBookNo()
    {
        return bookNo;
    }

    public void setBookNo(int bookNo)
    {
        this.bookNo = bookNo;
    }

    public long getReceiptFrom()
    {
        return receiptFrom;
    }

    public void setReceiptFrom(long receiptFrom)
    {
        this.receiptFrom = receiptFrom;
    }

    public long getRecieptTo()
    {
        return recieptTo;
    }

    public void setRecieptTo(long recieptTo)
    {
        this.recieptTo = recieptTo;
    }

    public int getNumBooks()
    {
        return numBooks;
    }

    public void setNumBooks(int numBooks)
    {
        this.numBooks = numBooks;
    }

    public int getReceiptPerBook()
    {
        return receiptPerBook;
    }

    public void setReceiptPerBook(int receiptPerBook)
    {
        this.receiptPerBook = receiptPerBook;
    }

    public Date getEneteredDate()
    {
        return eneteredDate;
    }

    public void setEneteredDate(Date eneteredDate)
    {
        this.eneteredDate = eneteredDate;
    }

    public Date getIssuedDate()
    {
        return issuedDate;
    }

    public void setIssuedDate(Date issuedDate)
    {
        this.issuedDate = issuedDate;
    }

    public String getReceiptStatus()
    {
        return receiptStatus;
    }

    public void setReceiptStatus(String receiptStatus)
    {
        this.receiptStatus = receiptStatus;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }



}
