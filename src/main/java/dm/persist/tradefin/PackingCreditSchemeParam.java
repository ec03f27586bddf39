/*
 * Represents one row of the PCSCHEMEPARA table as a maintainable persistent object, keyed by bank,
 * branch and scheme code. Each row holds a description, an implemented flag and date, a last
 * serial number with prefix and suffix, and flags saying whether each of those parts is required.
 * It also holds a foreign-currency flag, a rate type and an up-front commission flag. A static
 * table, filled once at class load, links each logical field to its column, getter name and
 * modifiable flag. The mapping methods read that table, and getReverseMapping inverts it once into
 * a cache shared by all instances.
 */
package dm.persist.tradefin;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public class PackingCreditSchemeParam extends MaintainablePO
{

    public PackingCreditSchemeParam()
    {
    }

    /**
     * Passes the row set to the superclass constructor; this class does not read it itself.
     */
    public PackingCreditSchemeParam(RowSet rowSet)
    {
        super(rowSet);
    }

    public String[] getPrimaryKeyFields()
    {
        return primaryKeyFields;
    }

    public String getTableName()
    {
        return TABLE_NAME;
    }

    /**
     * Returns the keys put into the static table, as a String array built from its ordered key
     * list.
     */
    public String[] getLogicalFields()
    {
        return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Only names from the static block are valid, because the lookup result is cast and
     * dereferenced with no check. For example, "Desc" gives "DESCRIPTION" and "FixRateType" gives
     * "FXRATETYPE", so logical names and column names do not always match.
     */
    public String getDbColumnFor(String logicalField)
    {
        return ((DbFieldMap)fieldMappings.get(logicalField)).getDbColName();
    }

    /**
     * False only for the three key fields Bank, Branch and PcrScheme.
     */
    public boolean isModifiable(String logicalField)
    {
        return ((DbFieldMap)fieldMappings.get(logicalField)).isModifiable();
    }

    /**
     * For the flag fields the stored getter is the is-form; for example, "isSuffixRequired"
     * returns the same string, and the other fields use get-form names.
     */
    public String getGetterMethodFor(String logicalField)
    {
        return ((DbFieldMap)fieldMappings.get(logicalField)).getGetterMethodName();
    }

    // Lazily built map from DB column name to logical field name
    public HashMap getReverseMapping()
    {
        String logicalFields[] = getLogicalFields();
        if(logicalFields == null)
            return null;
        // The cache is static, so the first call on any instance fills it for every instance. Two
        // threads that call at once may each build a map, but both hold the same entries, so
        // either assignment gives the same result.
        if(reverseMapping == null)
        {
            HashMap map = new HashMap(logicalFields.length);
            for(int i = 0; i < logicalFields.length; i++)
            {
                String key = logicalFields[i];
                String value = getDbColumnFor(key);
                // The column name becomes the key; for example, "FOREIGNCURRAPPL" maps back to
                // "isForeignCurrencyApplicable". Every column in the static block is distinct, so
                // no entry overwrites another, and a repeated column would keep only the last
                // field put in.
                map.put(value, key);
            }
            // Set only after every entry is in place, so a reader of the volatile field never sees
            // a half-built map.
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

    public String getPcrScheme()
    {
        return pcrScheme;
    }

    public void setPcrScheme(String pcrScheme)
    {
        this.pcrScheme = pcrScheme;
    }

    public String getDesc()
    {
        return desc;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    public boolean isImplemented()
    {
        return implemented;
    }

    public void setIsImplemented(boolean implemented)
    {
        this.implemented = implemented;
    }

    public Date getImplementedDate()
    {
        return implementedDate;
    }

    /**
     * The value is a java.sql.Date, as imported, not a java.util.Date.
     */
    public void setImplementedDate(Date implementedDate)
    {
        this.implementedDate = implementedDate;
    }

    public String getLastSerialNo()
    {
        return lastSerialNo;
    }

    public void setLastSerialNo(String lastSerialNo)
    {
        this.lastSerialNo = lastSerialNo;
    }

    public String getPrefix()
    {
        return prefix;
    }

    public void setPrefix(String prefix)
    {
        this.prefix = prefix;
    }

    public String getSuffix()
    {
        return suffix;
    }

    public void setSuffix(String suffix)
    {
        this.suffix = suffix;
    }

    public boolean isSerialNoRequired()
    {
        return serialNoRequired;
    }

    public void setIsSerialNoRequired(boolean serialNoRequired)
    {
        this.serialNoRequired = serialNoRequired;
    }

    public boolean isSuffixRequired()
    {
        return suffixRequired;
    }

    public void setIsSuffixRequired(boolean suffixRequired)
    {
        this.suffixRequired = suffixRequired;
    }

    public boolean isPrefixRequired()
    {
        return prefixRequired;
    }

    public void setIsPrefixRequired(boolean prefixRequired)
    {
        this.prefixRequired = prefixRequired;
    }

    public boolean isForeignCurrencyApplicable()
    {
        return foreignCurrencyApplicable;
    }

    public void setIsForeignCurrencyApplicable(boolean foreignCurrencyApplicable)
    {
        this.foreignCurrencyApplicable = foreignCurrencyApplicable;
    }

    public String getFixRateType()
    {
        return fixRateType;
    }

    public void setFixRateType(String fixRateType)
    {
        this.fixRateType = fixRateType;
    }

    public boolean isCommissionUpFront()
    {
        return commissionUpFront;
    }

    public void setIsCommissionUpFront(boolean commissionUpFront)
    {
        this.commissionUpFront = commissionUpFront;
    }

    /**
     * Created before the static block fills it, because static initializers run in textual order.
     */
    private static DmHashArray fieldMappings = new DmHashArray();
    /**
     * Holds the inverted map shared by all instances; it is null until getReverseMapping first
     * builds it.
     */
    private static volatile HashMap reverseMapping = null;
    public static final String TABLE_NAME = "PCSCHEMEPARA";
    /**
     * Each PROP_ value equals a logical key that the static block writes as a literal, so the two
     * must be kept the same by hand.
     */
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_PCR_SCHEME = "PcrScheme";
    public static final String PROP_DESC = "Desc";
    public static final String PROP_IS_IMPLEMENTED = "isImplemented";
    public static final String PROP_IMPLEMENTED_DATE = "ImplementedDate";
    public static final String PROP_LAST_SERIAL_NO = "LastSerialNo";
    public static final String PROP_PREFIX = "Prefix";
    public static final String PROP_SUFFIX = "Suffix";
    public static final String PROP_IS_SERIAL_NO_REQUIRED = "isSerialNoRequired";
    public static final String PROP_IS_SUFFIX_REQUIRED = "isSuffixRequired";
    public static final String PROP_IS_PREFIX_REQUIRED = "isPrefixRequired";
    public static final String PROP_IS_FOREIGN_CURRENCY_APPLICABLE = "isForeignCurrencyApplicable";
    public static final String PROP_FIX_RATE_TYPE = "FixRateType";
    public static final String PROP_IS_COMMISSION_UP_FRONT = "isCommissionUpFront";
    /**
     * These are logical names, not columns; all three are registered as not modifiable.
     */
    private static final String primaryKeyFields[] = {
        "Bank", "Branch", "PcrScheme"
    };
    private String bank;
    private String branch;
    private String pcrScheme;
    private String desc;
    private boolean implemented;
    /**
     * Left null by the no-argument constructor until it is set.
     */
    private Date implementedDate;
    private String lastSerialNo;
    private String prefix;
    private String suffix;
    private boolean serialNoRequired;
    private boolean suffixRequired;
    private boolean prefixRequired;
    private boolean foreignCurrencyApplicable;
    private String fixRateType;
    private boolean commissionUpFront;

    static 
    {
        // Each entry gives the logical name, column name, getter name and modifiable flag. The
        // getter strings must match method names in this class, so renaming a getter means
        // changing its string here too.
        fieldMappings.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
        fieldMappings.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", false));
        fieldMappings.put("PcrScheme", new DbFieldMap("PcrScheme", "PCRSCHEME", "getPcrScheme", false));
        fieldMappings.put("Desc", new DbFieldMap("Desc", "DESCRIPTION", "getDesc", true));
        fieldMappings.put("isImplemented", new DbFieldMap("isImplemented", "IMPLEMENTED", "isImplemented", true));
        fieldMappings.put("ImplementedDate", new DbFieldMap("ImplementedDate", "IMPLEMENTEDDATE", "getImplementedDate", true));
        fieldMappings.put("LastSerialNo", new DbFieldMap("LastSerialNo", "LASTSRLNO", "getLastSerialNo", true));
        fieldMappings.put("Prefix", new DbFieldMap("Prefix", "PREFIX", "getPrefix", true));
        fieldMappings.put("Suffix", new DbFieldMap("Suffix", "SUFFIX", "getSuffix", true));
        fieldMappings.put("isSerialNoRequired", new DbFieldMap("isSerialNoRequired", "SERIALNOREQD", "isSerialNoRequired", true));
        fieldMappings.put("isSuffixRequired", new DbFieldMap("isSuffixRequired", "SUFFIXREQD", "isSuffixRequired", true));
        fieldMappings.put("isPrefixRequired", new DbFieldMap("isPrefixRequired", "PREFIXREQD", "isPrefixRequired", true));
        fieldMappings.put("isForeignCurrencyApplicable", new DbFieldMap("isForeignCurrencyApplicable", "FOREIGNCURRAPPL", "isForeignCurrencyApplicable", true));
        fieldMappings.put("FixRateType", new DbFieldMap("FixRateType", "FXRATETYPE", "getFixRateType", true));
        fieldMappings.put("isCommissionUpFront", new DbFieldMap("isCommissionUpFront", "COMMUPFRONT", "isCommissionUpFront", true));
    }
}
