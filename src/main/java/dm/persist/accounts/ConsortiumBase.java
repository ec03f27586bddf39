/*
 * Maps the ACCONSORTIUM table onto Java properties, with rows keyed by account ISN together with
 * consortium bank. A static field map, shared by all instances and keyed by logical property name,
 * pairs each name with its database column, getter name and modifiable flag. The lookup methods
 * read that map, and getReverseMapping inverts it into a cached column-to-logical-name map. The
 * instance fields hold a single row, filled through the DMPersist RowSet constructor or the
 * setters.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This class is used to represent ACCONSORTIUM
 */

public abstract class ConsortiumBase
    extends DMPersist
{

    private static DmHashArray fieldMap = new DmHashArray();
    private static volatile HashMap reverseMapping = null;
    public static final String TABLE_NAME = "ACCONSORTIUM";
    public static final String PROP_ACCT_ISN = "AcctIsn";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ACCT_NO = "AcctNo";
    public static final String PROP_CONSORTIUM_BANK = "ConsortiumBank";
    public static final String PROP_CONSORTIUM_BANK_SHARE_PRCNT = "ConsortiumBankSharePrcnt";
    public static final String PROP_BANK_SHARE_AMOUNT = "BankShareAmount";
    public static final String PROP_BANK_RATE_OF_INT = "BankRateOfInt";
    /**
     * The key is composite: a row is identified by AcctIsn together with ConsortiumBank, and both
     * are registered below as unmodifiable.
     */
    private static final String[] primaryKeyFields = new String[]
    {
        "AcctIsn","ConsortiumBank"
    };

    /**
     * Registers ten entries. Several logical names differ from their columns, for example AcctIsn
     * -> ACCOUNTISN, ConsortiumBankSharePrcnt -> CONBNKSHRPRCNT and BankRateOfInt ->
     * BANKRATEOFINTEREST, so column names must come from getDbColumnFor rather than be derived.
     * The getter strings must stay equal to the methods below.
     */
    static
    {
        fieldMap.put("AcctIsn", new DbFieldMap("AcctIsn", "ACCOUNTISN", "getAcctIsn", false));
        fieldMap.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", true));
        fieldMap.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", true));
        fieldMap.put("Module", new DbFieldMap("Module", "MODULE", "getModule", true));
        fieldMap.put("Scheme", new DbFieldMap("Scheme", "SCHEME", "getScheme", true));
        fieldMap.put("AcctNo", new DbFieldMap("AcctNo", "ACCOUNTNO", "getAcctNo", true));
        fieldMap.put("ConsortiumBank", new DbFieldMap("ConsortiumBank", "CONSORTIUMBANK", "getConsortiumBank", false));
        fieldMap.put("ConsortiumBankSharePrcnt", new DbFieldMap("ConsortiumBankSharePrcnt", "CONBNKSHRPRCNT", "getConsortiumBankSharePrcnt", true));
        fieldMap.put("BankShareAmount", new DbFieldMap("BankShareAmount", "BANKSHAREAMOUNT", "getBankShareAmount", true));
        fieldMap.put("BankRateOfInt", new DbFieldMap("BankRateOfInt", "BANKRATEOFINTEREST", "getBankRateOfInt", true));
    }

    public ConsortiumBase()
    {
    	super();
    }

    public ConsortiumBase(RowSet oRowSet)
    {
        super(oRowSet);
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
        return (String[])fieldMap.getOrderedKeyList().toArray(new String[]
            {
            }
        );
    }

    public String getDbColumnFor(String logicalName)
    {
        // logicalName must be a key registered in the static block; for example, "AcctNo" yields
        // "ACCOUNTNO".
        return ((DbFieldMap)fieldMap.get(logicalName)).getDbColName();
    }

    public boolean isModifiable(String logicalName)
    {
        // This is false only for the two key fields, AcctIsn and ConsortiumBank.
        return ((DbFieldMap)fieldMap.get(logicalName)).isModifiable();
    }

    public String getGetterMethodFor(String logicalName)
    {
        return ((DbFieldMap)fieldMap.get(logicalName)).getGetterMethodName();
    }

    /**
     * Built lazily on the first call and kept in the static volatile field, so all instances share
     * one map, for example "CONSORTIUMBANK" -> "ConsortiumBank". Two threads calling at once may
     * both build it; the contents match, and the volatile write makes the stored map visible.
     * Returns null without caching if the field list is null.
     */
    public HashMap getReverseMapping()
    {
        String[] cols = getLogicalFields();
        String col;
        if (cols == null)
        {
            return null;
        }
        if (reverseMapping == null)
        {
            HashMap map = new HashMap(cols.length);
            for (int i = 0; i < cols.length; i++)
            {
                col = cols[i];
                map.put(getDbColumnFor(col), col);
            }
            reverseMapping = map;
        }
        return reverseMapping;
    }

    public long getAcctIsn()
    {
        return acctIsn;
    }

    public void setAcctIsn(long acctIsn)
    {
        this.acctIsn = acctIsn;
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

    public String getModule()
    {
        return module;
    }

    public void setModule(String module)
    {
        this.module = module;
    }

    public String getScheme()
    {
        return scheme;
    }

    public void setScheme(String scheme)
    {
        this.scheme = scheme;
    }

    public String getAcctNo()
    {
        return acctNo;
    }

    public void setAcctNo(String acctNo)
    {
        this.acctNo = acctNo;
    }

    public String getConsortiumBank()
    {
        return consortiumBank;
    }

    public void setConsortiumBank(String consortiumBank)
    {
        this.consortiumBank = consortiumBank;
    }

    public double getConsortiumBankSharePrcnt()
    {
        return consortiumBankSharePrcnt;
    }

    public void setConsortiumBankSharePrcnt(double consortiumBankSharePrcnt)
    {
        // There is no range check: any double, including a negative value or one above 100, is
        // stored as given.
        this.consortiumBankSharePrcnt = consortiumBankSharePrcnt;
    }

    public double getBankShareAmount()
    {
        return bankShareAmount;
    }

    public void setBankShareAmount(double bankShareAmount)
    {
        this.bankShareAmount = bankShareAmount;
    }

    public double getBankRateOfInt()
    {
        return bankRateOfInt;
    }

    public void setBankRateOfInt(double bankRateOfInt)
    {
        this.bankRateOfInt = bankRateOfInt;
    }

    /**
     * Unset values keep the Java defaults: 0 for acctIsn and the three doubles, and null for the
     * strings.
     */
    private long acctIsn;
    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String acctNo;
    private String consortiumBank;
    private double consortiumBankSharePrcnt;
    private double bankShareAmount;
    private double bankRateOfInt;

}
