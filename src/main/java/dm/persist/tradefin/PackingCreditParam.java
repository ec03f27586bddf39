/*
 * Represents one row of the PCPARAMETER table as a maintainable persistent object, keyed by bank
 * and branch. Each row holds a last serial number, prefix, suffix, a WTPCG flag and limit, and
 * ECGC premium GL, module, scheme and account values. A static table, filled once when the class
 * loads, links each logical field name to its column, its getter name and whether it may be
 * modified. The mapping methods all read that table, and getReverseMapping inverts it once into a
 * cache shared by every instance.
 */
package dm.persist.tradefin;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public class PackingCreditParam extends MaintainablePO
{
    public PackingCreditParam()
    {
    }

    /**
     * Hands the row set to the superclass constructor; nothing in this class reads from it
     * directly.
     */
    public PackingCreditParam(RowSet rowSet)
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
     * Returns the keys put into the static table, taken from its ordered key list and turned into
     * a String array.
     */
    public String[] getLogicalFields()
    {
        return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * The name must be one of the keys from the static block, because the lookup result is cast
     * and dereferenced without a check; for example, "LastSerialNo" gives "LASTSRLNO".
     */
    public String getDbColumnFor(String logicalField)
    {
        return ((DbFieldMap)fieldMappings.get(logicalField)).getDbColName();
    }

    /**
     * False only for Bank and Branch; every other field was registered as modifiable.
     */
    public boolean isModifiable(String logicalField)
    {
        return ((DbFieldMap)fieldMappings.get(logicalField)).isModifiable();
    }

    /**
     * For the flag the stored getter name is the is-form "isWtpcgAvailable"; the other fields have
     * get-form names.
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
        // The cache is static, so the first call on any instance builds it for all. Two threads
        // that call at once may each build a map, but both maps hold the same entries.
        if(reverseMapping == null)
        {
            HashMap map = new HashMap(logicalFields.length);
            for(int i = 0; i < logicalFields.length; i++)
            {
                String key = logicalFields[i];
                String value = getDbColumnFor(key);
                // Keyed by column, so a column name maps back to its logical field; for example,
                // "ECGCPREMACCNO" gives "EcgcPremAcctNo".
                map.put(value, key);
            }
            // Assigned only once the map is complete, so readers of the volatile field never see a
            // partly filled map.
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

    public boolean isWtpcgAvailable()
    {
        return wtpcgAvailable;
    }

    public void setIsWtpcgAvailable(boolean wtpcgAvailable)
    {
        this.wtpcgAvailable = wtpcgAvailable;
    }

    public double getWtpcgLimit()
    {
        return wtpcgLimit;
    }

    public void setWtpcgLimit(double wtpcgLimit)
    {
        this.wtpcgLimit = wtpcgLimit;
    }

    public long getEcgcPremGlIsn()
    {
        return ecgcPremGlIsn;
    }

    public void setEcgcPremGlIsn(long ecgcPremGlIsn)
    {
        this.ecgcPremGlIsn = ecgcPremGlIsn;
    }

    public String getEcgcPremModule()
    {
        return ecgcPremModule;
    }

    public void setEcgcPremModule(String ecgcPremModule)
    {
        this.ecgcPremModule = ecgcPremModule;
    }

    public String getEcgcPremScheme()
    {
        return ecgcPremScheme;
    }

    public void setEcgcPremScheme(String ecgcPremScheme)
    {
        this.ecgcPremScheme = ecgcPremScheme;
    }

    public String getEcgcPremAcctNo()
    {
        return ecgcPremAcctNo;
    }

    public void setEcgcPremAcctNo(String ecgcPremAcctNo)
    {
        this.ecgcPremAcctNo = ecgcPremAcctNo;
    }

    /**
     * Filled by the static block below, which runs after this initializer because static
     * initializers execute in textual order.
     */
    private static DmHashArray fieldMappings = new DmHashArray();
    private static volatile HashMap reverseMapping = null;
    public static final String TABLE_NAME = "PCPARAMETER";
    /**
     * The PROP_ constants repeat the logical keys, which the static block writes as literals, so a
     * renamed key must be changed in both places.
     */
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_LAST_SERIAL_NO = "LastSerialNo";
    public static final String PROP_PREFIX = "Prefix";
    public static final String PROP_SUFFIX = "Suffix";
    public static final String PROP_IS_WTPCG_AVAILABLE = "isWtpcgAvailable";
    public static final String PROP_WTPCG_LIMIT = "WtpcgLimit";
    public static final String PROP_ECGC_PREM_GL_ISN = "EcgcPremGlIsn";
    public static final String PROP_ECGC_PREM_MODULE = "EcgcPremModule";
    public static final String PROP_ECGC_PREM_SCHEME = "EcgcPremScheme";
    public static final String PROP_ECGC_PREM_ACCT_NO = "EcgcPremAcctNo";
    /**
     * These are logical names, not column names, and both are mapped as not modifiable below.
     */
    private static final String primaryKeyFields[] = {
        "Bank", "Branch"
    };
    private String bank;
    private String branch;
    private String lastSerialNo;
    private String prefix;
    private String suffix;
    private boolean wtpcgAvailable;
    private double wtpcgLimit;
    private long ecgcPremGlIsn;
    private String ecgcPremModule;
    private String ecgcPremScheme;
    private String ecgcPremAcctNo;

    static 
    {
        // Each entry gives the logical name, column name, getter name and modifiable flag. The
        // getter strings repeat method names of this class, so renaming a getter means changing
        // its string here too.
        fieldMappings.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
        fieldMappings.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", false));
        fieldMappings.put("LastSerialNo", new DbFieldMap("LastSerialNo", "LASTSRLNO", "getLastSerialNo", true));
        fieldMappings.put("Prefix", new DbFieldMap("Prefix", "PREFIX", "getPrefix", true));
        fieldMappings.put("Suffix", new DbFieldMap("Suffix", "SUFFIX", "getSuffix", true));
        fieldMappings.put("isWtpcgAvailable", new DbFieldMap("isWtpcgAvailable", "WTPCGAVAILABLE", "isWtpcgAvailable", true));
        fieldMappings.put("WtpcgLimit", new DbFieldMap("WtpcgLimit", "WTPCGLIMIT", "getWtpcgLimit", true));
        fieldMappings.put("EcgcPremGlIsn", new DbFieldMap("EcgcPremGlIsn", "ECGCPREMGLISN", "getEcgcPremGlIsn", true));
        fieldMappings.put("EcgcPremModule", new DbFieldMap("EcgcPremModule", "ECGCPREMMODULE", "getEcgcPremModule", true));
        fieldMappings.put("EcgcPremScheme", new DbFieldMap("EcgcPremScheme", "ECGCPREMSCHEME", "getEcgcPremScheme", true));
        fieldMappings.put("EcgcPremAcctNo", new DbFieldMap("EcgcPremAcctNo", "ECGCPREMACCNO", "getEcgcPremAcctNo", true));
    }
}
