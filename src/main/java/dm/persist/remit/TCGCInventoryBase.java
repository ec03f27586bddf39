/*
 * Maps one row of the TCGCINVENTORY table onto Java fields and describes that mapping to the
 * DMPersist layer it extends. A static block registers thirteen logical field names, each with a
 * column name, a getter name and a boolean flag. The lookup methods for columns, getters, the
 * modifiable flag and the reverse map all read that one static table, which every instance shares.
 * The six-name key ends in InstrumentNo, so each row stands for a single instrument number under a
 * bank, branch, instrument code, denomination and agent.
 */
package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class TCGCInventoryBase extends DMPersist
{
    /**
     * Keyed by logical field name and written only by the static block, so one table serves all
     * instances.
     */
    private static DmHashArray fieldMappings = new DmHashArray();
    /**
     * Column-to-name map built on the first getReverseMapping call and kept for every instance;
     * volatile so the stored map is visible across threads.
     */
    private static volatile HashMap reverseMappingCache = null;

    public static final String TABLE_NAME = "TCGCINVENTORY";

    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_INSTRUMENT_CODE = "InstrumentCode";
    public static final String PROP_DENOM_VALUE = "DenomValue";
    public static final String PROP_AGENT_CODE = "AgentCode";
    public static final String PROP_INSTRUMENT_NO = "InstrumentNo";
    public static final String PROP_CURRENCY_CODE = "CurrencyCode";
    public static final String PROP_EXCHANGE_RATE = "ExchangeRate";
    public static final String PROP_ISSUED_DATE = "IssuedDate";
    public static final String PROP_INSTRUMENT_STATUS = "InstrumentStatus";
    public static final String PROP_SERIES = "Series";
    public static final String PROP_SCHEDULE_NUMBER = "ScheduleNumber";
    public static final String PROP_BATCH_NO = "BatchNo";

    /**
     * Holds logical names; every one of them is registered in the static block with false as its
     * last argument.
     */
    private static final String[] primaryKeyFields =
    {"Bank", "Branch", "InstrumentCode", "DenomValue", "AgentCode", "InstrumentNo"};

    private String bank;
    private String branch;
    private String instrumentCode;
    private double denomValue;
    private String agentCode;
    private long instrumentNo;
    private String currencyCode;
    private double exchangeRate;
    /**
     * Stored in the ISSUEDATE column, not ISSUEDDATE, so code must not derive the column from the
     * logical name.
     */
    private Date issuedDate;
    private String instrumentStatus;
    private String series;
    private long scheduleNumber;
    private long batchNo;

    /**
     * Register the database mapping of each logical field
     */
    static {
        // The final flag is false for exactly the six primary-key names and true for the remaining
        // seven.
        fieldMappings.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
        fieldMappings.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", false));
        fieldMappings.put("InstrumentCode", new DbFieldMap("InstrumentCode", "INSTRUMENTCODE", "getInstrumentCode", false));
        fieldMappings.put("DenomValue", new DbFieldMap("DenomValue", "DENOMVALUE", "getDenomValue", false));
        fieldMappings.put("AgentCode", new DbFieldMap("AgentCode", "AGENTCODE", "getAgentCode", false));
        fieldMappings.put("InstrumentNo", new DbFieldMap("InstrumentNo", "INSTRUMENTNO", "getInstrumentNo", false));
        fieldMappings.put("CurrencyCode", new DbFieldMap("CurrencyCode", "CURRENCYCODE", "getCurrencyCode", true));
        fieldMappings.put("ExchangeRate", new DbFieldMap("ExchangeRate", "EXCHANGERATE", "getExchangeRate", true));
        fieldMappings.put("IssuedDate", new DbFieldMap("IssuedDate", "ISSUEDATE", "getIssuedDate", true));
        fieldMappings.put("InstrumentStatus", new DbFieldMap("InstrumentStatus", "INSTRUMENTSTATUS", "getInstrumentStatus", true));
        fieldMappings.put("Series", new DbFieldMap("Series", "SERIES", "getSeries", true));
        fieldMappings.put("ScheduleNumber", new DbFieldMap("ScheduleNumber", "SCHEDULENUMBER", "getScheduleNumber", true));
        fieldMappings.put("BatchNo", new DbFieldMap("BatchNo", "BATCHNO", "getBatchNo", true));
    }

    /**
     * Constructor for TCGCInventoryBase
     */
    public TCGCInventoryBase()
    {
    }

    /**
     * Constructor with RowSet parameter for TCGCInventoryBase
     * @param dataSet
     */
    public TCGCInventoryBase(RowSet dataSet)
    {
        // The row set is passed unchanged to the DMPersist constructor, which does all work with
        // it.
        super(dataSet);
    }

    /**
     * Get primary key fields from the table
     */
    public String[] getPrimaryKeyFields()
    {
        // Hands back the private static array itself, so altering the result alters the key
        // everywhere.
        return primaryKeyFields;
    }

    /**
     * Get table name for TCGCInventoryBase
     */
    public String getTableName()
    {
        return TABLE_NAME;
    }

    /**
     * Get all logical field names from the table
     */
    public String[] getLogicalFields()
    {
        // Creates a new array per call from the thirteen registered names, in the order
        // getOrderedKeyList provides.
        return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Get database column name for a logical field name
     *
     */
    public String getDbColumnFor(String logicalFieldName)
    {
        // Works only for names registered in the static block, since the looked-up entry is used
        // directly; for example "IssuedDate" gives "ISSUEDATE".
        DbFieldMap field = (DbFieldMap) fieldMappings.get(logicalFieldName);
        return field.getDbColName();
    }

    /**
     * checks whether field can be modified or not
     *
     */
    public boolean isModifiable(String dbFieldName)
    {
        // The keys are logical names, so pass "InstrumentStatus", not "INSTRUMENTSTATUS", whatever
        // the parameter name says.
        DbFieldMap field = (DbFieldMap) fieldMappings.get(dbFieldName);
        return field.isModifiable();
    }

    /**
     * Get accessor method for a logical field
     *
     */
    public String getGetterMethodFor(String logicalFieldName)
    {
        // Returns a method name such as "getInstrumentNo" for the caller to invoke.
        DbFieldMap field = (DbFieldMap) fieldMappings.get(logicalFieldName);
        return field.getGetterMethodName();
    }

    /**
     * Get reverse mapping of logical field name and DB Column Name
     */
    public HashMap getReverseMapping()
    {
        String[] logicalFields = getLogicalFields();
        if (logicalFields == null)
            return null;

        // Built once and then reused; every caller receives the same cached object, so edits to it
        // are seen by all.
        if (reverseMappingCache == null) {
            HashMap map = new HashMap(logicalFields.length);
            for (int i = 0; i < logicalFields.length; i++) {
                String logicalFieldName = logicalFields[i];
                String dbColumnName = getDbColumnFor(logicalFieldName);
                // All thirteen column names differ, so no entry is lost; "ISSUEDATE" maps back to
                // "IssuedDate".
                map.put(dbColumnName, logicalFieldName);
            }
            // Set only after the map is fully built, so a reader of the volatile field never sees
            // missing entries.
            reverseMappingCache = map;
        }
        return reverseMappingCache;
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

    public String getInstrumentCode()
    {
        return instrumentCode;
    }

    public void setInstrumentCode(String instrumentCode)
    {
        this.instrumentCode = instrumentCode;
    }

    public double getDenomValue()
    {
        return denomValue;
    }

    public void setDenomValue(double denomValue)
    {
        this.denomValue = denomValue;
    }

    public String getAgentCode()
    {
        return agentCode;
    }

    public void setAgentCode(String agentCode)
    {
        this.agentCode = agentCode;
    }

    public long getInstrumentNo()
    {
        return instrumentNo;
    }

    public void setInstrumentNo(long instrumentNo)
    {
        this.instrumentNo = instrumentNo;
    }

    public String getCurrencyCode()
    {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode)
    {
        this.currencyCode = currencyCode;
    }

    public double getExchangeRate()
    {
        return exchangeRate;
    }

    public void setExchangeRate(double exchangeRate)
    {
        this.exchangeRate = exchangeRate;
    }

    public Date getIssuedDate()
    {
        return issuedDate;
    }

    public void setIssuedDate(Date issuedDate)
    {
        this.issuedDate = issuedDate;
    }

    public String getInstrumentStatus()
    {
        return instrumentStatus;
    }

    public void setInstrumentStatus(String instrumentStatus)
    {
        this.instrumentStatus = instrumentStatus;
    }

    public String getSeries()
    {
        return series;
    }

    public void setSeries(String series)
    {
        this.series = series;
    }

    public long getScheduleNumber()
    {
        return scheduleNumber;
    }

    public void setScheduleNumber(long scheduleNumber)
    {
        this.scheduleNumber = scheduleNumber;
    }

    public long getBatchNo()
    {
        return batchNo;
    }

    public void setBatchNo(long batchNo)
    {
        this.batchNo = batchNo;
    }
}
