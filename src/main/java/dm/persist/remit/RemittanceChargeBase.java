/*
 * Maps one row of the REMCHARGES table onto Java fields and describes that mapping to the
 * MaintainablePO layer it extends. A static block registers thirteen logical field names, each
 * with a column name, a getter name and a boolean flag. The lookup methods for columns, getters,
 * the modifiable flag and the reverse column-to-name map all read that single static table, so
 * every instance shares it. The six names in primaryKeyFields form the row key, so rows with the
 * same bank, branch, instrument and charge code can still differ by effective date or slab amount.
 */
package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class RemittanceChargeBase extends MaintainablePO
{
    /**
     * Keyed by logical field name, filled once by the static block and only read after that, so
     * one table serves every instance.
     */
    private static DmHashArray fieldMappings = new DmHashArray();
    /**
     * Column-name to logical-name map, built on the first getReverseMapping call and kept for all
     * instances; volatile so a map stored by one thread is seen by the others.
     */
    private static volatile HashMap reverseMappingCache = null;

    // Table name for REMCHARGES
    public static final String TABLE_NAME = "REMCHARGES";

    // Logical field names for dm.persist.remit.RemittanceChargeBase
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_INSTRUMENT_CODE = "InstrumentCode";
    public static final String PROP_EFFECTIVE_DATE = "EffectiveDate";
    public static final String PROP_SLAB_AMOUNT = "SlabAmount";
    public static final String PROP_CHARGE_CODE = "ChargeCode";
    public static final String PROP_RATE = "Rate";
    public static final String PROP_SLAB_FACTOR = "SlabFactor";
    public static final String PROP_MULTIPLE_FACTOR = "MultipleFactor";
    public static final String PROP_RATES_PER = "RatesPer";
    public static final String PROP_MIN_CHARGES = "MinCharges";
    public static final String PROP_MAX_CHARGES = "MaxCharges";
    public static final String PROP_TRANSACTION_TYPE = "TransactionType";

    // String array for Primary Key Fields
    private static final String[] primaryKeyFields = {"Bank", "Branch", "InstrumentCode", "EffectiveDate", "SlabAmount", "ChargeCode"};

    private String bank;
    private String branch;
    private String instrumentCode;
    private Date effectiveDate;
    /**
     * Part of the row key, so two rows with the same charge code and effective date can differ
     * only by this value.
     */
    private long slabAmount;
    private String chargeCode;
    private double rate;
    private long slabFactor;
    private long multipleFactor;
    private double ratesPer;
    private double minCharges;
    private double maxCharges;
    private String transactionType;
    /**
     * Register the database mapping of each logical field
     */
    static {
        // The final flag is false for exactly the six primary-key names and true for the other
        // seven. TransactionType is the only name whose column, TXNTYPE, is not its logical name
        // in capitals, so code must ask getDbColumnFor rather than upper-case a name.
        fieldMappings.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
        fieldMappings.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", false));
        fieldMappings.put("InstrumentCode", new DbFieldMap("InstrumentCode", "INSTRUMENTCODE", "getInstrumentCode", false));
        fieldMappings.put("EffectiveDate", new DbFieldMap("EffectiveDate", "EFFECTIVEDATE", "getEffectiveDate", false));
        fieldMappings.put("SlabAmount", new DbFieldMap("SlabAmount", "SLABAMOUNT", "getSlabAmount", false));
        fieldMappings.put("ChargeCode", new DbFieldMap("ChargeCode", "CHARGECODE", "getChargeCode", false));
        fieldMappings.put("Rate", new DbFieldMap("Rate", "RATE", "getRate", true));
        fieldMappings.put("SlabFactor", new DbFieldMap("SlabFactor", "SLABFACTOR", "getSlabFactor", true));
        fieldMappings.put("MultipleFactor", new DbFieldMap("MultipleFactor", "MULTIPLEFACTOR", "getMultipleFactor", true));
        fieldMappings.put("RatesPer", new DbFieldMap("RatesPer", "RATESPER", "getRatesPer", true));
        fieldMappings.put("MinCharges", new DbFieldMap("MinCharges", "MINCHARGES", "getMinCharges", true));
        fieldMappings.put("MaxCharges", new DbFieldMap("MaxCharges", "MAXCHARGES", "getMaxCharges", true));
        fieldMappings.put("TransactionType", new DbFieldMap("TransactionType", "TXNTYPE", "getTransactionType", true));
    }

    /**
     * Constructor for RemittanceChargeBase
     */
    public RemittanceChargeBase()
    {
    }

    /**
     * Constructor with RowSet parameter for RemittanceChargeBase
     * @param dataSet
     */
    public RemittanceChargeBase(RowSet dataSet)
    {
        // All handling of the row set happens in the parent constructor; this class adds nothing
        // to it.
        super(dataSet);
    }

    /**
     * Get primary key fields from the table
     */
    public String[] getPrimaryKeyFields()
    {
        // Returns the shared static array itself, so writing into the result changes the key for
        // every instance.
        return primaryKeyFields;
    }

    /**
     * Get table name for RemittanceChargeBase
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
        // Builds a new array on each call from the keys registered in the static block, in the
        // order getOrderedKeyList yields them.
        return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Get database column name for a logical field name
     *                      
     */
    public String getDbColumnFor(String logicalFieldName)
    {
        // The name must be one registered in the static block, because the looked-up entry is used
        // directly; for example "TransactionType" gives "TXNTYPE".
        DbFieldMap field = (DbFieldMap) fieldMappings.get(logicalFieldName);
        return field.getDbColName();
    }

    /**
     * checks whether field can be modified or not
     *                          
     */
    public boolean isModifiable(String dbFieldName)
    {
        // Despite the parameter name, the lookup uses the logical-name keys, so pass "Rate", not
        // "RATE". The primary-key names were registered with false.
        DbFieldMap field = (DbFieldMap) fieldMappings.get(dbFieldName);
        return field.isModifiable();
    }

    /**
     * Get accessor method for a logical field
     *                              
     */
    public String getGetterMethodFor(String logicalFieldName)
    {
        // Returns only a method name, such as "getSlabAmount"; invoking it is left to the caller.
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

        // Built on the first call only; every later call returns the same cached object, so a
        // caller that edits the result changes it for everyone.
        if (reverseMappingCache == null) {
            HashMap map = new HashMap(logicalFields.length);
            for (int i = 0; i < logicalFields.length; i++) {
                String logicalFieldName = logicalFields[i];
                String dbColumnName = getDbColumnFor(logicalFieldName);
                // The thirteen column names are all distinct, so no entry overwrites another; for
                // example "TXNTYPE" maps back to "TransactionType".
                map.put(dbColumnName, logicalFieldName);
            }
            // Assigned only after the loop has filled the map, so a thread reading the volatile
            // field never sees a partly built map.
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

    public Date getEffectiveDate()
    {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate)
    {
        this.effectiveDate = effectiveDate;
    }

    public long getSlabAmount()
    {
        return slabAmount;
    }

    public void setSlabAmount(long slabAmount)
    {
        this.slabAmount = slabAmount;
    }

    public String getChargeCode()
    {
        return chargeCode;
    }

    public void setChargeCode(String chargeCode)
    {
        this.chargeCode = chargeCode;
    }

    public double getRate()
    {
        return rate;
    }

    public void setRate(double rate)
    {
        this.rate = rate;
    }

    public long getSlabFactor()
    {
        return slabFactor;
    }

    public void setSlabFactor(long slabFactor)
    {
        this.slabFactor = slabFactor;
    }

    public long getMultipleFactor()
    {
        return multipleFactor;
    }

    public void setMultipleFactor(long multipleFactor)
    {
        this.multipleFactor = multipleFactor;
    }

    public double getRatesPer()
    {
        return ratesPer;
    }

    public void setRatesPer(double ratesPer)
    {
        this.ratesPer = ratesPer;
    }

    public double getMinCharges()
    {
        return minCharges;
    }

    public void setMinCharges(double minCharges)
    {
        this.minCharges = minCharges;
    }

    public double getMaxCharges()
    {
        return maxCharges;
    }

    public void setMaxCharges(double maxCharges)
    {
        this.maxCharges = maxCharges;
    }

    public String getTransactionType()
    {
        return transactionType;
    }

    public void setTransactionType(String transactionType)
    {
        this.transactionType = transactionType;
    }
}
