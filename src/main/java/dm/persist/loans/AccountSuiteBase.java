/*
 * Maps one account-suite action row to the ACCOUNTSUITE table for the DMPersist layer. A static,
 * ordered field map gives each of the 10 logical names a column, a getter name as text and a
 * modifiable flag, and every instance shares it. The metadata methods answer from that map, and
 * getReverseMapping inverts it lazily into a shared cache. The five key fields are exactly the
 * five registered as not modifiable.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class AccountSuiteBase extends DMPersist
{
    /**
     * The map is static and shared, keyed by the exact PROP_ strings, and its ordered key list
     * gives the field order.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    /**
     * Column-to-property cache, built on the first getReverseMapping call. It is volatile so other
     * threads see the finished map.
     */
    private static volatile HashMap reverseMapping = null;

    public static final String TABLE_NAME = "ACCOUNTSUITE";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ACCOUNT_NO = "AccountNo";
    public static final String PROP_ACCOUNT_ISN = "AccountIsn";
    public static final String PROP_ACTION = "Action";
    public static final String PROP_ACTION_DATE = "ActionDate";
    public static final String PROP_USER_ID = "UserId";
    public static final String PROP_OFFICER_ID = "OfficerId";

    /**
     * The key combines bank, branch, account ISN, action and action date, so the same account can
     * have several rows as long as the action or the date differs.
     */
    private static final String[] primaryKeyFields = {
        PROP_BANK,
        PROP_BRANCH,
        PROP_ACCOUNT_ISN,
        PROP_ACTION,
        PROP_ACTION_DATE
    };

    /**
     * Runs once at class load. Here every column name is the upper-cased logical name, for example
     * "AccountIsn" becomes "ACCOUNTISN".
     */
    static
    {
        fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
        fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
        fieldMap.put(PROP_ACCOUNT_NO, new DbFieldMap(PROP_ACCOUNT_NO, "ACCOUNTNO", "getAccountNo", true));
        fieldMap.put(PROP_ACCOUNT_ISN, new DbFieldMap(PROP_ACCOUNT_ISN, "ACCOUNTISN", "getAccountIsn", false));
        fieldMap.put(PROP_ACTION, new DbFieldMap(PROP_ACTION, "ACTION", "getAction", false));
        fieldMap.put(PROP_ACTION_DATE, new DbFieldMap(PROP_ACTION_DATE, "ACTIONDATE", "getActionDate", false));
        fieldMap.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID, "USERID", "getUserId", true));
        fieldMap.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
    }
    //---Private fields
    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String accountNo;
    /**
     * Primitive long, so it reads 0 until it is set or loaded.
     */
    private long accountIsn;
    private String action;
    private Date actionDate;
    private String userId;
    private String officerId;

    public AccountSuiteBase()
    {
        super();
    }

    public AccountSuiteBase(RowSet rs)
    {
        super(rs);
    }

    /**
     * Returns the shared static array itself, not a copy.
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
     * Builds a fresh 10-element array on every call.
     */
    public String[] getLogicalFields()
    {
        return (String[])
                fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String field)
    {
        return ((DbFieldMap)fieldMap.get(field)).getDbColName();
    }

    /**
     * Returns false only for Bank, Branch, AccountIsn, Action and ActionDate.
     */
    public boolean isModifiable(String field)
    {
        return ((DbFieldMap)fieldMap.get(field)).isModifiable();
    }

    /**
     * Returns the stored getter name text, which must match the method declared below.
     */
    public String getGetterMethodFor(String field)
    {
        return ((DbFieldMap)fieldMap.get(field)).getGetterMethodName();
    }

    /**
     * Inverts the column mapping. For example, "ACTIONDATE" maps back to "ActionDate". Racing
     * first calls build identical maps, and later calls reuse the cached one.
     */
    public HashMap getReverseMapping()
    {
        String lfields [] = getLogicalFields();
        if(lfields == null)
        {
            return null ;
        }
        if (reverseMapping == null)
        {
             HashMap map = new HashMap(lfields.length);
             for (int i = 0; i < lfields.length ; i++)
             {
                 String logicalName = lfields[i] ;
                 String dbCol = this.getDbColumnFor(logicalName);
                 map.put(dbCol, logicalName) ;
             }
             // Assigned only after the loop completes, so readers never see a partly filled map.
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

    public String getAccountNo()
    {
        return accountNo;
    }

    public void setAccountNo(String accountNo)
    {
        this.accountNo = accountNo;
    }

    public long getAccountIsn()
    {
        return accountIsn;
    }

    public void setAccountIsn(long accountIsn)
    {
        this.accountIsn = accountIsn;
    }

    public String getAction()
    {
        return action;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public Date getActionDate()
    {
        return actionDate;
    }

    public void setActionDate(Date actionDate)
    {
        this.actionDate = actionDate;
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
