/*
 * Maps one row of the TDINTRSTDIARY table onto a bean for the DMPersist layer. Each row holds an
 * account's interest amount and days for a due date, a posted flag and date, and the account to
 * credit. A static block registers each logical property with its column, getter name and
 * modifiable flag in a shared DmHashArray. The lookup methods resolve names through that registry,
 * and getReverseMapping inverts it once into a cached column-to-property map. The key is due date,
 * bank, branch and account ISN, and those four are the only properties flagged as not modifiable.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Model class for 'TDINTRSTDIARY' table
 */
public class TDInterestDiary extends DMPersist
{
    /**
     * Class-wide registry keyed by logical name. It must be declared before the static block that
     * fills it.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    /**
     * Null until the first getReverseMapping call. It is volatile so the assigned map's entries
     * are visible to every thread.
     */
    private static volatile HashMap reverseMappingCache = null;

    public static final String TABLE_NAME = "TDINTRSTDIARY";
    public static final String PROP_DUE_DATE_OF_INTEREST = "DueDateOfInterest";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ACCT_NO = "AcctNo";
    public static final String PROP_ACCT_ISN = "AcctIsn";
    public static final String PROP_INTEREST_DAYS = "InterestDays";
    public static final String PROP_INTEREST_AMOUNT = "InterestAmount";
    /**
     * This logical name starts in lower case, unlike the others, and the reverse mapping returns
     * it exactly as written for the POSTEDFLAG column.
     */
    public static final String PROP_POSTED_FLAG = "postedFlag";
    public static final String PROP_POSTED_DATE = "PostedDate";
    public static final String PROP_CREDIT_BANK = "CreditBank";
    public static final String PROP_CREDIT_BRANCH = "CreditBranch";
    public static final String PROP_CREDIT_MODULE = "CreditModule";
    public static final String PROP_CREDIT_SCHEME = "CreditScheme";
    public static final String PROP_CREDIT_ACCOUNTNO = "CreditAccountno";
    public static final String PROP_CREDIT_ACCT_ISN = "CreditAcctIsn";

    /**
     * Module, scheme and account number are registered as modifiable even though they describe the
     * account. The account ISN, which is part of the key, is not.
     */
    static
    {
        fieldMap.put(PROP_DUE_DATE_OF_INTEREST, new DbFieldMap(PROP_DUE_DATE_OF_INTEREST, "DUEDATEOFINTEREST", "getDueDateOfInterest", false));
        fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
        fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
        fieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
        fieldMap.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", false));
        fieldMap.put(PROP_INTEREST_DAYS, new DbFieldMap(PROP_INTEREST_DAYS, "INTERESTDAYS", "getInterestDays", true));
        fieldMap.put(PROP_INTEREST_AMOUNT, new DbFieldMap(PROP_INTEREST_AMOUNT, "INTERESTAMOUNT", "getInterestAmount", true));
        // The getter name registered here is "postedFlag", which matches the boolean accessor
        // postedFlag() below rather than a get-prefixed name. A caller resolving the getter by
        // this string therefore reaches that method.
        fieldMap.put(PROP_POSTED_FLAG, new DbFieldMap(PROP_POSTED_FLAG, "POSTEDFLAG", "postedFlag", true));
        fieldMap.put(PROP_POSTED_DATE, new DbFieldMap(PROP_POSTED_DATE, "POSTEDDATE", "getPostedDate", true));
        fieldMap.put(PROP_CREDIT_BANK, new DbFieldMap(PROP_CREDIT_BANK, "CRBANK", "getCreditBank", true));
        fieldMap.put(PROP_CREDIT_BRANCH, new DbFieldMap(PROP_CREDIT_BRANCH, "CRBRANCH", "getCreditBranch", true));
        fieldMap.put(PROP_CREDIT_MODULE, new DbFieldMap(PROP_CREDIT_MODULE, "CRMODULE", "getCreditModule", true));
        fieldMap.put(PROP_CREDIT_SCHEME, new DbFieldMap(PROP_CREDIT_SCHEME, "CRSCHEME", "getCreditScheme", true));
        fieldMap.put(PROP_CREDIT_ACCOUNTNO, new DbFieldMap(PROP_CREDIT_ACCOUNTNO, "CRACCOUNTNO", "getCreditAccountno", true));
        fieldMap.put(PROP_CREDIT_ACCT_ISN, new DbFieldMap(PROP_CREDIT_ACCT_ISN, "CRACCOUNTISN", "getCreditAcctIsn", true));
    }

    /**
     * Composite key of four logical names. getPrimaryKeyFields returns this shared array itself,
     * so it must not be modified.
     */
    private static final String[] primaryKeyFields = new String[] {PROP_DUE_DATE_OF_INTEREST, PROP_BANK, PROP_BRANCH, PROP_ACCT_ISN};

    /**
     * The Date fields hold the caller's java.sql.Date object itself, because the setters assign
     * the reference. Later changes to that object therefore show up here.
     */
    private Date dueDateOfInterest;
    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String acctNo;
    /**
     * The long, int, double and boolean fields read 0, 0.0 or false on a new instance until they
     * are set.
     */
    private long acctIsn;
    private int interestDays;
    private double interestAmount;
    private boolean posted;
    private Date postedDate;
    private String creditBank;
    private String creditBranch;
    private String creditModule;
    private String creditScheme;
    private String creditAccountno;
    private long creditAcctIsn;

    public TDInterestDiary()
    {
    }
    /**
     * Only forwards the row set to DMPersist.
     */
    public TDInterestDiary(RowSet rowset)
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
        // Copies the registry's ordered key list into a fresh array of seventeen names on each
        // call.
        return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalFieldName)
    {
        // Resolves through the DbFieldMap for the name; for example, "AcctNo" gives "ACCOUNTNO"
        // and "CreditAcctIsn" gives "CRACCOUNTISN". Only names registered in the static block have
        // entries.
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
        // This array is rebuilt on every call, even after the cache is set.
        String[] logicalFields = getLogicalFields();
        if(logicalFields == null)
        {
            return null;
        }

        // The map is sized to the seventeen names and filled column-first, for example
        // "DUEDATEOFINTEREST" to "DueDateOfInterest". It is assigned to the cache only after the
        // loop, so no thread sees a half-filled map. Concurrent first calls may each build one,
        // and the last write stays.
        if(reverseMappingCache == null)
        {
            HashMap map = new HashMap(logicalFields.length);

            String logicalName = null;
            String dbName = null;

            for(int i = 0; i < logicalFields.length; i++)
            {
                logicalName = logicalFields[i];
                dbName = getDbColumnFor(logicalName);
                map.put(dbName, logicalName);
            }
            reverseMappingCache = map;
        }
        return reverseMappingCache;
    }

    public Date getDueDateOfInterest()
    {
        return dueDateOfInterest;
    }

    public void setDueDateOfInterest(Date value)
    {
        dueDateOfInterest = value;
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

    public String getModule()
    {
        return module;
    }

    public void setModule(String value)
    {
        module = value;
    }

    public String getScheme()
    {
        return scheme;
    }

    public void setScheme(String value)
    {
        scheme = value;
    }

    public String getAcctNo()
    {
        return acctNo;
    }

    public void setAcctNo(String value)
    {
        acctNo = value;
    }

    public long getAcctIsn()
    {
        return acctIsn;
    }

    public void setAcctIsn(long value)
    {
        acctIsn = value;
    }

    public int getInterestDays()
    {
        return interestDays;
    }

    public void setInterestDays(int value)
    {
        interestDays = value;
    }

    public double getInterestAmount()
    {
        return interestAmount;
    }

    public void setInterestAmount(double value)
    {
        interestAmount = value;
    }

    /**
     * This accessor has no get prefix. Its name is the getter string registered for
     * PROP_POSTED_FLAG, and the field behind it is named posted.
     */
    public boolean postedFlag()
    {
        return posted;
    }

    public void setPostedFlag(boolean value)
    {
        posted = value;
    }

    public Date getPostedDate()
    {
        return postedDate;
    }

    public void setPostedDate(Date value)
    {
        postedDate = value;
    }

    public String getCreditBank()
    {
        return creditBank;
    }

    public void setCreditBank(String value)
    {
        creditBank = value;
    }

    public String getCreditBranch()
    {
        return creditBranch;
    }

    public void setCreditBranch(String value)
    {
        creditBranch = value;
    }

    public String getCreditModule()
    {
        return creditModule;
    }

    public void setCreditModule(String value)
    {
        creditModule = value;
    }

    public String getCreditScheme()
    {
        return creditScheme;
    }

    public void setCreditScheme(String value)
    {
        creditScheme = value;
    }

    public String getCreditAccountno()
    {
        return creditAccountno;
    }

    public void setCreditAccountno(String value)
    {
        creditAccountno = value;
    }

    public long getCreditAcctIsn()
    {
        return creditAcctIsn;
    }

    public void setCreditAcctIsn(long value)
    {
        creditAcctIsn = value;
    }

}
