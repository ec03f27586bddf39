/*
 * Maps one row of the TCGCHEADER table onto Java fields and describes that mapping to the
 * DMPersist layer it extends. A static block registers fifteen logical field names, each with a
 * column name, a getter name and a boolean flag. The lookup methods for columns, getters, the
 * modifiable flag and the reverse column-to-name map all read that one static table, which every
 * instance shares. The row key is the six names in primaryKeyFields and ends in StartNo, so rows
 * with the same bank, branch, instrument, denomination and agent are told apart by their start
 * number.
 */
package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class TCGCHeaderBase extends DMPersist
{
    /**
     * Keyed by logical field name, filled once by the static block and only read after that.
     */
    private static DmHashArray fieldMappings = new DmHashArray();
    /**
     * Lazily built column-to-name map shared by all instances; volatile so a map stored by one
     * thread becomes visible to the others.
     */
    private static volatile HashMap reverseMappingCache = null;

    public static final String TABLE_NAME = "TCGCHEADER";

    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_INSTRUMENT_CODE = "InstrumentCode";
    public static final String PROP_DENOM_VALUE = "DenomValue";
    public static final String PROP_AGENT_CODE = "AgentCode";
    public static final String PROP_CURRENCY_CODE = "CurrencyCode";
    public static final String PROP_EXCHANGE_RATE = "ExchangeRate";
    public static final String PROP_SERIES = "Series";
    public static final String PROP_START_NO = "StartNo";
    public static final String PROP_END_NO = "EndNo";
    public static final String PROP_DATE_ENTERED = "DateEntered";
    public static final String PROP_AVAILABLE_QUANTITY = "AvailableQuantity";
    public static final String PROP_STATUS = "Status";
    public static final String PROP_USER_ID = "UserId";
    public static final String PROP_OFFICER_ID = "OfficerId";

    /**
     * StartNo is in the key but EndNo is not, so two rows cannot share a start number under the
     * same bank, branch, instrument, denomination and agent, even with different end numbers.
     */
    private static final String[] primaryKeyFields =
    {"Bank", "Branch", "InstrumentCode", "DenomValue", "AgentCode", "StartNo"};

    private String bank;
    private String branch;
    private String instrumentCode;
    private double denomValue;
    private String agentCode;
    private String currencyCode;
    private double exchangeRate;
    private String series;
    private long startNo;
    private long endNo;
    private Date dateEntered;
    /**
     * Stored in the AVAILABLEQTY column, which is not simply the logical name in capitals.
     */
    private long availableQuantity;
    private String status;
    private String userId;
    private String officerId;

    static {
        // The final flag is false for exactly the six primary-key names and true for the other
        // nine, so StartNo gets false while EndNo gets true.
        fieldMappings.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
        fieldMappings.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", false));
        fieldMappings.put("InstrumentCode", new DbFieldMap("InstrumentCode", "INSTRUMENTCODE", "getInstrumentCode", false));
        fieldMappings.put("DenomValue", new DbFieldMap("DenomValue", "DENOMVALUE", "getDenomValue", false));
        fieldMappings.put("AgentCode", new DbFieldMap("AgentCode", "AGENTCODE", "getAgentCode", false));
        fieldMappings.put("CurrencyCode", new DbFieldMap("CurrencyCode", "CURRENCYCODE", "getCurrencyCode", true));
        fieldMappings.put("ExchangeRate", new DbFieldMap("ExchangeRate", "EXCHANGERATE", "getExchangeRate", true));
        fieldMappings.put("Series", new DbFieldMap("Series", "SERIES", "getSeries", true));
        fieldMappings.put("StartNo", new DbFieldMap("StartNo", "STARTNO", "getStartNo", false));
        fieldMappings.put("EndNo", new DbFieldMap("EndNo", "ENDNO", "getEndNo", true));
        fieldMappings.put("DateEntered", new DbFieldMap("DateEntered", "DATEENTERED", "getDateEntered", true));
        fieldMappings.put("AvailableQuantity", new DbFieldMap("AvailableQuantity", "AVAILABLEQTY", "getAvailableQuantity", true));
        fieldMappings.put("Status", new DbFieldMap("Status", "STATUS", "getStatus", true));
        fieldMappings.put("UserId", new DbFieldMap("UserId", "USERID", "getUserId", true));
        fieldMappings.put("OfficerId", new DbFieldMap("OfficerId", "OFFICERID", "getOfficerId", true));
    }

    /**
     * Constructor for TCGCHeaderBase
     */
    public TCGCHeaderBase()
    {
    }

    /**
     * Constructor with RowSet parameter for TCGCHeaderBase
     * @param dataSet
     */
    public TCGCHeaderBase(RowSet dataSet)
    {
        // Any reading of the row set is done by the DMPersist constructor.
        super(dataSet);
    }

    /**
     * Get primary key fields from the table
     */
    public String[] getPrimaryKeyFields()
    {
        // Returns the static array itself rather than a copy, so changes to the result affect
        // every instance.
        return primaryKeyFields;
    }

    /**
     * Get table name for TCGCHeaderBase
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
        // A fresh array is produced on each call, holding all fifteen registered names in the
        // order getOrderedKeyList gives.
        return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Get database column name for a logical field name
     */
    public String getDbColumnFor(String logicalFieldName)
    {
        // Expects a registered logical name, since the looked-up entry is used directly; for
        // example "AvailableQuantity" gives "AVAILABLEQTY".
        DbFieldMap field = (DbFieldMap) fieldMappings.get(logicalFieldName);
        return field.getDbColName();
    }

    /**
     * checks whether a logical field can be modified or not
     */
    public boolean isModifiable(String dbFieldName)
    {
        // Looks up by logical name, the same keys as getDbColumnFor, so pass "Status", not
        // "STATUS".
        DbFieldMap field = (DbFieldMap) fieldMappings.get(dbFieldName);
        return field.isModifiable();
    }

    /**
     * Get accessor method for a logical field
     */
    public String getGetterMethodFor(String logicalFieldName)
    {
        DbFieldMap field = (DbFieldMap) fieldMappings.get(logicalFieldName);
        // Yields a method name such as "getStartNo"; the caller decides how to invoke it.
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

        // Only the first call builds the map; after that the same cached object is returned to
        // every caller and every instance.
        if (reverseMappingCache == null) {
            HashMap map = new HashMap(logicalFields.length);
            for (int i = 0; i < logicalFields.length; i++) {
                String logicalFieldName = logicalFields[i];
                String dbColumnName = getDbColumnFor(logicalFieldName);
                // The column names are all distinct, so each of the fifteen entries survives;
                // "AVAILABLEQTY" maps back to "AvailableQuantity".
                map.put(dbColumnName, logicalFieldName);
            }
            // Published only once the map is complete, so readers of the volatile field never see
            // it half filled.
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

    public String getSeries()
    {
        return series;
    }

    public void setSeries(String series)
    {
        this.series = series;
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

    public Date getDateEntered()
    {
        return dateEntered;
    }

    public void setDateEntered(Date dateEntered)
    {
        this.dateEntered = dateEntered;
    }

    public long getAvailableQuantity()
    {
        return availableQuantity;
    }

    public void setAvailableQuantity(long availableQuantity)
    {
        this.availableQuantity = availableQuantity;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getOfficerId()
    {
        return officerId;
    }

    public void setOfficerId(String officerId)
    {
        this.officerId = officerId;
    }
}
