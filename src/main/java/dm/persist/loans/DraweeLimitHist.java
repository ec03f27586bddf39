/*
 * Maps rows of the DRAWEELIMITHIST table onto a bean with one field and accessor pair per column,
 * on DMPersist. It follows the same scheme as DraweeLimitBase, with its own static
 * property-to-column table, metadata methods that read that table, and a column-to-property map
 * cached on the first call to getReverseMapping. It carries a subset of the limit columns plus
 * EnteredDate, and EnteredDate joins AcctIsn and SerialNo in the primary key.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public class DraweeLimitHist extends DMPersist
{
    /**
     * A separate static table from the one in DraweeLimitBase. Property names shared by both
     * classes map to the same column names, and EnteredDate is added here.
     */
    private static DmHashArray fieldMappings = new DmHashArray();

    /**
     * Static fields belong to their own class, so this cache is separate from the one in
     * DraweeLimitBase and is built from this class's 13 entries.
     */
    private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "DRAWEELIMITHIST";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_SERIAL_NO = "SerialNo";
	/**
	 * Being part of the primary key, this lets the same AcctIsn and SerialNo pair hold several
	 * rows that differ only by entered date.
	 */
	public static final String PROP_ENTERED_DATE = "EnteredDate";
	public static final String PROP_LIMIT_DATE = "LimitDate";
	public static final String PROP_LIMIT_AMOUNT = "LimitAmount";
	public static final String PROP_CURRENCY_CODE = "CurrencyCode";
	public static final String PROP_USER_ID = "UserId";
	public static final String PROP_OFFICER_ID = "OfficerId";

    //Primary key fields
    private static final String[] primaryKeyFields = new String[] { "AcctIsn", "SerialNo", "EnteredDate"};

    static {
		fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
		fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
		fieldMappings.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
		fieldMappings.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
		fieldMappings.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
		// AcctIsn, SerialNo and EnteredDate are the only entries given false, which matches the
		// three names in primaryKeyFields.
		fieldMappings.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", false));
		fieldMappings.put(PROP_SERIAL_NO, new DbFieldMap(PROP_SERIAL_NO, "SRLNO", "getSerialNo", false));
		fieldMappings.put(PROP_ENTERED_DATE, new DbFieldMap(PROP_ENTERED_DATE, "ENTEREDDATE", "getEnteredDate", false));
		fieldMappings.put(PROP_LIMIT_DATE, new DbFieldMap(PROP_LIMIT_DATE, "LIMITDATE", "getLimitDate", true));
		fieldMappings.put(PROP_LIMIT_AMOUNT, new DbFieldMap(PROP_LIMIT_AMOUNT, "LIMITAMOUNT", "getLimitAmount", true));
		fieldMappings.put(PROP_CURRENCY_CODE, new DbFieldMap(PROP_CURRENCY_CODE, "CURRENCYCODE", "getCurrencyCode", true));
		fieldMappings.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID, "USERID", "getUserId", true));
		fieldMappings.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
    }

    public DraweeLimitHist()
    {
        super();
    }

    public DraweeLimitHist(RowSet rowData)
    {
        super(rowData);
    }

    /**
     * Returns the static array itself, so a change made by a caller is seen by every instance.
     */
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
        return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalFldName)
    {
        return ((DbFieldMap)(fieldMappings.get(logicalFldName))).getDbColName();
    }

    public boolean isModifiable(String logicalFldName)
    {
        return ((DbFieldMap)(fieldMappings.get(logicalFldName))).isModifiable();
    }

    public String getGetterMethodFor(String logicalFldName)
    {
        return ((DbFieldMap)(fieldMappings.get(logicalFldName))).getGetterMethodName();
    }

    /**
     * Uses the same lazy, lock-free inversion as DraweeLimitBase, so "ENTEREDDATE" gives
     * "EnteredDate". If first calls race, each may build a map and the last assignment is kept.
     */
    public HashMap getReverseMapping()
    {
        String[] flds = getLogicalFields();

        if (flds == null)
        {
            return null;
        }
        else
        {
            if (reverseMapping == null)
            {
                HashMap map = new HashMap(flds.length);

                for (int i = 0; i < flds.length; i++)
                {
                    String logicalFldName = flds[i];
                    String dbColName = getDbColumnFor(logicalFldName);
                    map.put(dbColName, logicalFldName);
                }
                reverseMapping = map;
            }

            return reverseMapping;
        }
    }
	
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	private long acctIsn;
	private long serialNo;
	/**
	 * Unlike the long key parts, which start at 0, this key part is an object and stays null until
	 * it is set.
	 */
	private Date enteredDate;
	private Date limitDate;
	private double limitAmount;
	private String currencyCode;
	private String userId;
	private String officerId;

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

	public long getAcctIsn()
	{
		return acctIsn;
	}

	public void setAcctIsn(long acctIsn)
	{
		this.acctIsn = acctIsn;
	}

	public long getSerialNo()
	{
		return serialNo;
	}

	public void setSerialNo(long serialNo)
	{
		this.serialNo = serialNo;
	}

	public Date getEnteredDate()
	{
		return enteredDate;
	}

	public void setEnteredDate(Date enteredDate)
	{
		this.enteredDate = enteredDate;
	}

	public Date getLimitDate()
	{
		return limitDate;
	}

	public void setLimitDate(Date limitDate)
	{
		this.limitDate = limitDate;
	}

	public double getLimitAmount()
	{
		return limitAmount;
	}

	public void setLimitAmount(double limitAmount)
	{
		this.limitAmount = limitAmount;
	}

	public String getCurrencyCode()
	{
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode)
	{
		this.currencyCode = currencyCode;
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
