/*
 * Describes table DLTDINSTINVNTRY on top of DMPersist: one row records an instrument lot, its book
 * and leaf counts, start and end numbers, who entered and authorised it, and who deleted it and
 * when. A static field map links each of the 18 logical names to a column, a getter name and a
 * modifiable flag, and the metadata methods and getReverseMapping all read from that single map.
 * The class is abstract, so a subclass such as DeletedInventory supplies instances; the map and
 * its cached inverse are shared across all of them.
 */
package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class DeletedInventoryBase extends DMPersist
{
    private static DmHashArray fieldMap = new DmHashArray();
    /**
     * Lazily built column-to-logical-name cache shared by this class and every subclass instance;
     * volatile so the finished map is published to other threads.
     */
    private static volatile HashMap reverseMapping = null;

    public static final String TABLE_NAME = "DLTDINSTINVNTRY";

    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_INSTRUMENT_TYPE = "InstrumentType";
    public static final String PROP_LOT_DATE = "LotDate";
    public static final String PROP_SERIES = "Series";
    public static final String PROP_NUM_BOOKS = "NumBooks";
    public static final String PROP_LEAVES_PER_BOOK = "LeavesPerBook";
    public static final String PROP_START_NO = "StartNo";
    public static final String PROP_END_NO = "EndNo";
    public static final String PROP_LOT_ENTERED_BY = "LotEnteredBy";
    public static final String PROP_LOT_ENTERED_DATE = "LotEnteredDate";
    public static final String PROP_LOT_ENTERED_TIME = "LotEnteredTime";
    public static final String PROP_LOT_AUTHORISED_BY = "LotAuthorisedBy";
    public static final String PROP_IS_MICR_INSTRUMENT = "isMicrInstrument";
    public static final String PROP_LOT_DELETED_BY = "LotDeletedBy";
    public static final String PROP_LOT_DELETED_DATE = "LotDeletedDate";
    public static final String PROP_LOT_DELETED_TIME = "LotDeletedTime";
    public static final String PROP_LOT_DELETED_AUTHORITY_BY = "LotDeletedAuthorityBy";

    /**
     * There are seven key fields, and they are exactly the set flagged not modifiable in the
     * static block. A new key field should therefore also be added there with false.
     */
    private static final String[] primaryKeyFields = { PROP_BANK, PROP_BRANCH, PROP_INSTRUMENT_TYPE, 
    PROP_SERIES, PROP_START_NO, PROP_END_NO, PROP_LOT_DELETED_DATE };

    /**
     * Several columns differ from their logical names: NumBooks is NOOFBOOKS, isMicrInstrument is
     * MICRNONMICRINST, and LotDeletedAuthorityBy is LOTDLTAUTHBY. Getter names are stored as text,
     * so renaming a method leaves its entry stale.
     */
    static
    {
        fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        fieldMap.put(PROP_INSTRUMENT_TYPE, new DbFieldMap(PROP_INSTRUMENT_TYPE, "INSTRUMENTTYPE", "getInstrumentType", false));
        fieldMap.put(PROP_LOT_DATE, new DbFieldMap(PROP_LOT_DATE, "LOTDATE", "getLotDate", true));
        fieldMap.put(PROP_SERIES, new DbFieldMap(PROP_SERIES, "SERIES", "getSeries", false));
        fieldMap.put(PROP_NUM_BOOKS, new DbFieldMap(PROP_NUM_BOOKS, "NOOFBOOKS", "getNumBooks", true));
        fieldMap.put(PROP_LEAVES_PER_BOOK, new DbFieldMap(PROP_LEAVES_PER_BOOK, "LEAVESPERBOOK", "getLeavesPerBook", true));
        fieldMap.put(PROP_START_NO, new DbFieldMap(PROP_START_NO, "STARTNO", "getStartNo", false));
        fieldMap.put(PROP_END_NO, new DbFieldMap(PROP_END_NO, "ENDNO", "getEndNo", false));
        fieldMap.put(PROP_LOT_ENTERED_BY, new DbFieldMap(PROP_LOT_ENTERED_BY, "LOTENTEREDBY", "getLotEnteredBy", true));
        fieldMap.put(PROP_LOT_ENTERED_DATE, new DbFieldMap(PROP_LOT_ENTERED_DATE, "LOTENTEREDDATE", "getLotEnteredDate", true));
        fieldMap.put(PROP_LOT_ENTERED_TIME, new DbFieldMap(PROP_LOT_ENTERED_TIME, "LOTENTEREDTIME", "getLotEnteredTime", true));
        fieldMap.put(PROP_LOT_AUTHORISED_BY, new DbFieldMap(PROP_LOT_AUTHORISED_BY, "LOTAUTHORISEDBY", "getLotAuthorisedBy", true));
        // For this boolean field the map records isMicrInstrument as the getter name; the setter
        // is setIsMicrInstrument and the backing field is microInstrument.
        fieldMap.put(PROP_IS_MICR_INSTRUMENT, new DbFieldMap(PROP_IS_MICR_INSTRUMENT, "MICRNONMICRINST", "isMicrInstrument", true));
        fieldMap.put(PROP_LOT_DELETED_BY, new DbFieldMap(PROP_LOT_DELETED_BY, "LOTDELETEDBY", "getLotDeletedBy", true));
        fieldMap.put(PROP_LOT_DELETED_DATE, new DbFieldMap(PROP_LOT_DELETED_DATE, "LOTDELETEDDATE", "getLotDeletedDate", false));
        fieldMap.put(PROP_LOT_DELETED_TIME, new DbFieldMap(PROP_LOT_DELETED_TIME, "LOTDELETEDTIME", "getLotDeletedTime", true));
        fieldMap.put(PROP_LOT_DELETED_AUTHORITY_BY, new DbFieldMap(PROP_LOT_DELETED_AUTHORITY_BY, "LOTDLTAUTHBY", "getLotDeletedAuthorityBy", true));
    }

    private String bank;
    private String branch;
    private String instrumentType;
    /**
     * Dates and times are kept apart. lotEnteredDate and lotDeletedDate are java.sql.Date, while
     * lotEnteredTime and lotDeletedTime are Timestamps; all are null until set or loaded.
     */
    private Date lotDate;
    private String series;
    private int numBooks;
    private int leavesPerBook;
    /**
     * Start and end numbers are longs and are stored without any check against each other or
     * against numBooks and leavesPerBook.
     */
    private long startNo;
    private long endNo;
    private String lotEnteredBy;
    private Date lotEnteredDate;
    private Timestamp lotEnteredTime;
    private String lotAuthorisedBy;
    private boolean microInstrument;
    private String lotDeletedBy;
    private Date lotDeletedDate;
    private Timestamp lotDeletedTime;
    private String lotDeletedAuthorityBy;

    public DeletedInventoryBase()
    {
    }

    public DeletedInventoryBase(RowSet rs)
    {
        super(rs);
    }

    public String getTableName()
    {
        return TABLE_NAME;
    }

    /**
     * Returns the shared static array itself, so a caller that writes into it changes the key for
     * every instance.
     */
    public String[] getPrimaryKeyFields()
    {
        return primaryKeyFields;
    }

    /**
     * Builds a fresh array from the map's ordered key list on each call, so callers may change the
     * result without affecting the map.
     */
    public String[] getLogicalFields()
    {
        return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String a_logicalFieldName)
    {
        // Looks up the DbFieldMap by logical name; the name must be one of the 18 keys put in the
        // static block.
        return ((DbFieldMap)fieldMap.get(a_logicalFieldName)).getDbColName();
    }

    public boolean isModifiable(String a_logicalFieldName)
    {
        return ((DbFieldMap)fieldMap.get(a_logicalFieldName)).isModifiable();
    }

    public String getGetterMethodFor(String a_logicalFieldName)
    {
        return ((DbFieldMap)fieldMap.get(a_logicalFieldName)).getGetterMethodName();
    }

    /**
     * Example: column LOTDLTAUTHBY maps back to LotDeletedAuthorityBy. Two threads seeing null may
     * each build a map, but both hold the same 18 entries, so either result is correct.
     */
    public HashMap getReverseMapping()
    {
        String[] logicalFields = getLogicalFields();
        if (logicalFields == null)
            return null;

        if (reverseMapping == null)
        {
            HashMap map = new HashMap(logicalFields.length);

            for (int i = 0; i < logicalFields.length; i++)
            {
                String logicalField = logicalFields[i];
                String dbCol = getDbColumnFor(logicalField);

                map.put(dbCol, logicalField);
            }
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

    public String getInstrumentType()
    {
        return instrumentType;
    }

    public void setInstrumentType(String instrumentType)
    {
        this.instrumentType = instrumentType;
    }

    public Date getLotDate()
    {
        return lotDate;
    }

    public void setLotDate(Date lotDate)
    {
        this.lotDate = lotDate;
    }

    public String getSeries()
    {
        return series;
    }

    public void setSeries(String series)
    {
        this.series = series;
    }

    public int getNumBooks()
    {
        return numBooks;
    }

    public void setNumBooks(int numBooks)
    {
        this.numBooks = numBooks;
    }

    public int getLeavesPerBook()
    {
        return leavesPerBook;
    }

    public void setLeavesPerBook(int leavesPerBook)
    {
        this.leavesPerBook = leavesPerBook;
    }

    public long getStartNo()
    {
        return startNo;
    }

    public void setStartNo(long startNo)
    {
        this.startNo = startNo;
    }

    public long getEndNo()
    {
        return endNo;
    }

    public void setEndNo(long endNo)
    {
        this.endNo = endNo;
    }

    public String getLotEnteredBy()
    {
        return lotEnteredBy;
    }

    public void setLotEnteredBy(String lotEnteredBy)
    {
        this.lotEnteredBy = lotEnteredBy;
    }

    public Date getLotEnteredDate()
    {
        return lotEnteredDate;
    }

    public void setLotEnteredDate(Date lotEnteredDate)
    {
        this.lotEnteredDate = lotEnteredDate;
    }

    public Timestamp getLotEnteredTime()
    {
        return lotEnteredTime;
    }

    public void setLotEnteredTime(Timestamp lotEnteredTime)
    {
        this.lotEnteredTime = lotEnteredTime;
    }

    public String getLotAuthorisedBy()
    {
        return lotAuthorisedBy;
    }

    public void setLotAuthorisedBy(String lotAuthorisedBy)
    {
        this.lotAuthorisedBy = lotAuthorisedBy;
    }

    /**
     * This boolean getter is named with is, and isMicrInstrument is the getter name recorded for
     * this field in the field map.
     */
    public boolean isMicrInstrument()
    {
        return microInstrument;
    }

    public void setIsMicrInstrument(boolean microInstrument)
    {
        this.microInstrument = microInstrument;
    }

    public String getLotDeletedBy()
    {
        return lotDeletedBy;
    }

    public void setLotDeletedBy(String lotDeletedBy)
    {
        this.lotDeletedBy = lotDeletedBy;
    }

    /**
     * LotDeletedDate is part of the key, so the same lot range deleted on different dates gives
     * distinct rows.
     */
    public Date getLotDeletedDate()
    {
        return lotDeletedDate;
    }

    public void setLotDeletedDate(Date lotDeletedDate)
    {
        this.lotDeletedDate = lotDeletedDate;
    }

    public Timestamp getLotDeletedTime()
    {
        return lotDeletedTime;
    }

    public void setLotDeletedTime(Timestamp lotDeletedTime)
    {
        this.lotDeletedTime = lotDeletedTime;
    }

    public String getLotDeletedAuthorityBy()
    {
        return lotDeletedAuthorityBy;
    }

    public void setLotDeletedAuthorityBy(String lotDeletedAuthorityBy)
    {
        this.lotDeletedAuthorityBy = lotDeletedAuthorityBy;
    }
}
