/*
 * Maps one row of the TDCOMBSCHDATA table onto a bean for the DMPersist layer. A static block
 * registers each logical property name with its column name, getter name and a modifiable flag in
 * one DmHashArray shared by the class. The lookup methods resolve logical names through that
 * registry. getReverseMapping inverts it once into a column-to-property map cached for the class.
 * The other members are plain fields with get/set pairs; five of them form the primary key, and
 * those five are the only properties flagged as not modifiable.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Model class for 'TDCOMBSCHDATA' table
 */
public class TDCombSchData extends DMPersist
{
    /**
     * Class-wide registry keyed by logical property name, with a DbFieldMap as each value. Only
     * the static block below fills it, and this declaration must stay above that block so the map
     * exists when the block runs.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    /**
     * Null until getReverseMapping first runs. It is volatile so that a map assigned by one thread
     * is visible, with its entries, to the others.
     */
    private static volatile HashMap reverseMappingCache = null;

    public static final String TABLE_NAME = "TDCOMBSCHDATA";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_RD_MODULE = "RdModule";
    public static final String PROP_RD_SCHEME = "RdScheme";
    public static final String PROP_RD_ACCOUNT = "RdAccount";
    public static final String PROP_ATTACH_MODULE = "AttachModule";
    public static final String PROP_ATTACH_SCHEME = "AttachScheme";
    public static final String PROP_ATTACH_ACCT_UNIT_OF_PERIOD = "AttachAcctUnitOfPeriod";
    public static final String PROP_ATTACH_ACCT_PERIOD = "AttachAcctPeriod";
    public static final String PROP_ATTACH_ACCT_MAT_VAL = "AttachAcctMatVal";

    /**
     * Each entry ties a logical name to its column and to the getter that reads it. The last
     * argument is false for exactly the five primary-key columns and true for the five attach
     * columns.
     */
    static
    {
        fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        fieldMap.put(PROP_RD_MODULE, new DbFieldMap(PROP_RD_MODULE, "RDMODULE", "getRdModule", false));
        fieldMap.put(PROP_RD_SCHEME, new DbFieldMap(PROP_RD_SCHEME, "RDSCHEME", "getRdScheme", false));
        fieldMap.put(PROP_RD_ACCOUNT, new DbFieldMap(PROP_RD_ACCOUNT, "RDACCOUNT", "getRdAccount", false));
        fieldMap.put(PROP_ATTACH_MODULE, new DbFieldMap(PROP_ATTACH_MODULE, "ATTACHMODULE", "getAttachModule", true));
        fieldMap.put(PROP_ATTACH_SCHEME, new DbFieldMap(PROP_ATTACH_SCHEME, "ATTACHSCHEME", "getAttachScheme", true));
        fieldMap.put(PROP_ATTACH_ACCT_UNIT_OF_PERIOD, new DbFieldMap(PROP_ATTACH_ACCT_UNIT_OF_PERIOD, "ATTACHACCUOP", "getAttachAcctUnitOfPeriod", true));
        fieldMap.put(PROP_ATTACH_ACCT_PERIOD, new DbFieldMap(PROP_ATTACH_ACCT_PERIOD, "ATTACHACCPERIOD", "getAttachAcctPeriod", true));
        fieldMap.put(PROP_ATTACH_ACCT_MAT_VAL, new DbFieldMap(PROP_ATTACH_ACCT_MAT_VAL, "ATTACHACCMATVAL", "getAttachAcctMatVal", true));
    }

    /**
     * Holds logical names, not column names. getPrimaryKeyFields hands out this array itself, so
     * callers must not write into it.
     */
    private static final String[] primaryKeyFields = new String[] {PROP_BANK, PROP_BRANCH, PROP_RD_MODULE, PROP_RD_SCHEME, PROP_RD_ACCOUNT};

    private String bank;
    private String branch;
    private String rdModule;
    private String rdScheme;
    private String rdAccount;
    private String attachModule;
    private String attachScheme;
    private String attachAcctUnitOfPeriod;
    /**
     * The int and double fields read 0 and 0.0 on a new instance until their setters run.
     */
    private int attachAcctPeriod;
    private double attachAcctMatVal;

    public TDCombSchData()
    {
    }
    /**
     * Only passes the row set to DMPersist; nothing in this class reads it.
     */
    public TDCombSchData(RowSet rowset)
    {
        super(rowset);
    }

    public String[] getPrimaryKeyFields()
    {
        return primaryKeyFields;
    }

    public String getTableName()
    {
        return TABLE_NAME;
    }

    public String[] getLogicalFields()
    {
        // Builds a new array on each call from the registry's ordered key list, which holds ten
        // names here.
        return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalFieldName)
    {
        // Looks up the DbFieldMap registered under the logical name; for example, "RdAccount"
        // gives "RDACCOUNT". Only the ten names registered in the static block have entries.
        return ((DbFieldMap)fieldMap.get(logicalFieldName)).getDbColName();
    }

    public boolean isModifiable(String logicalFieldName)
    {
        return ((DbFieldMap)fieldMap.get(logicalFieldName)).isModifiable();
    }

    public String getGetterMethodFor(String logicalFieldName)
    {
        return ((DbFieldMap)fieldMap.get(logicalFieldName)).getGetterMethodName();
    }

    public HashMap getReverseMapping()
    {
        String[] logicalFields = getLogicalFields();
        if(logicalFields == null)
        {
            return null;
        }

        // On the first call, each logical name is paired with its column and stored column-first,
        // so "ATTACHACCUOP" maps to "AttachAcctUnitOfPeriod". The map is assigned to the cache
        // only after the loop finishes. Later calls return that same map, which every caller
        // shares and must not change. If two threads race on the first call, each builds a map
        // with the same entries and the last assignment is kept.
        if(reverseMappingCache == null)
        {
            HashMap mapping = new HashMap(logicalFields.length);

            String logicalName = null;
            String dbName = null;

            for(int i = 0; i < logicalFields.length; i++)
            {
                logicalName = logicalFields[i];
                dbName = getDbColumnFor(logicalName);
                mapping.put(dbName, logicalName);
            }
            reverseMappingCache = mapping;
        }
        return reverseMappingCache;
    }

    public String getBank()
    {
        return bank;
    }

    public void setBank(String value)
    {
        bank = value;
    }

    public String getBranch()
    {
        return branch;
    }

    public void setBranch(String value)
    {
        branch = value;
    }

    public String getRdModule()
    {
        return rdModule;
    }

    public void setRdModule(String value)
    {
        rdModule = value;
    }

    public String getRdScheme()
    {
        return rdScheme;
    }

    public void setRdScheme(String value)
    {
        rdScheme = value;
    }

    public String getRdAccount()
    {
        return rdAccount;
    }

    public void setRdAccount(String value)
    {
        rdAccount = value;
    }

    public String getAttachModule()
    {
        return attachModule;
    }

    public void setAttachModule(String value)
    {
        attachModule = value;
    }

    public String getAttachScheme()
    {
        return attachScheme;
    }

    public void setAttachScheme(String value)
    {
        attachScheme = value;
    }

    public String getAttachAcctUnitOfPeriod()
    {
        return attachAcctUnitOfPeriod;
    }

    public void setAttachAcctUnitOfPeriod(String value)
    {
        attachAcctUnitOfPeriod = value;
    }

    public int getAttachAcctPeriod()
    {
        return attachAcctPeriod;
    }

    public void setAttachAcctPeriod(int value)
    {
        attachAcctPeriod = value;
    }

    public double getAttachAcctMatVal()
    {
        return attachAcctMatVal;
    }

    public void setAttachAcctMatVal(double value)
    {
        attachAcctMatVal = value;
    }

}
