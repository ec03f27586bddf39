/*
 * Maps rows of the DRAWEELIMITS table onto a bean that has one field with a getter and setter per
 * column, built on DMPersist. A static table, filled once when the class loads, links each logical
 * property name to its column name, its getter's name and a flag, and the metadata methods all
 * answer from that table. getReverseMapping inverts the table into a column-to-property lookup and
 * caches it in a static field on its first call. AcctIsn and SerialNo form the primary key and are
 * the only entries whose flag is false. The class is abstract, so instances come only from
 * subclasses.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class DraweeLimitBase extends DMPersist
{
    /**
     * Keyed by the PROP_ names, with a DbFieldMap as each value. The static block below fills it
     * and nothing here writes to it later, and every metadata method casts its values back to
     * DbFieldMap.
     */
    private static DmHashArray fieldMappings = new DmHashArray();

    /**
     * Column-to-property inverse of fieldMappings, null until getReverseMapping first runs. Being
     * static, one map serves every instance of this class and its subclasses; being volatile, a
     * map assigned by one thread is seen fully built by others.
     */
    private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "DRAWEELIMITS";

	/**
	 * These values are the keys of fieldMappings, while primaryKeyFields spells its two names as
	 * literals, so a changed value here must be changed there too.
	 */
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_SERIAL_NO = "SerialNo";
	public static final String PROP_IMPORTER_CODE = "ImporterCode";
	public static final String PROP_DRAWEE_BRANCH = "DraweeBranch";
	public static final String PROP_DRAWEE_MODULE = "DraweeModule";
	public static final String PROP_DRAWEE_SCHEME = "DraweeScheme";
	public static final String PROP_DRAWEE_ACCT_NO = "DraweeAcctNo";
	public static final String PROP_DRAWEE_ACCT_ISN = "DraweeAcctIsn";
	public static final String PROP_DRAWEE_NAME = "DraweeName";
	public static final String PROP_ADDR1 = "Addr1";
	public static final String PROP_ADDR2 = "Addr2";
	public static final String PROP_ADDR3 = "Addr3";
	public static final String PROP_CITY = "City";
	public static final String PROP_PINCODE = "Pincode";
	public static final String PROP_STATE_CODE = "StateCode";
	public static final String PROP_COUNTRY_CODE = "CountryCode";
	public static final String PROP_CONTACT_NO = "ContactNo";
	public static final String PROP_CONTACT_FAX = "ContactFax";
	public static final String PROP_CONTACT_EMAIL = "ContactEmail";
	public static final String PROP_LIMIT_DATE = "LimitDate";
	public static final String PROP_CURRENCY_CODE = "CurrencyCode";
	public static final String PROP_LIMIT_AMOUNT = "LimitAmount";
	public static final String PROP_EXCHANGE_RATE = "ExchangeRate";
	public static final String PROP_LOCAL_CURRENCY_EQUIVALENT = "LocalCurrencyEquivalent";
	public static final String PROP_UTILISED_AMOUNT = "UtilisedAmount";
	public static final String PROP_MAX_USANCE_DAYS = "MaxUsanceDays";
	public static final String PROP_STATUS = "Status";
	public static final String PROP_USER_ID = "UserId";
	public static final String PROP_OFFICER_ID = "OfficerId";

    //Primary key fields
    private static final String[] primaryKeyFields = new String[] { "AcctIsn", "SerialNo"};

    static {
		// Each entry holds the logical name, the column, the getter's name and a flag. Several
		// columns are not simply the upper-cased property name: AcctNo maps to ACCOUNTNO, SerialNo
		// to SRLNO, Addr1 to ADDRESS1 and LocalCurrencyEquivalent to LCYEQUIVALENT, so a column
		// must be looked up here, never derived from the name.
		fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
		fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
		fieldMappings.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
		fieldMappings.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
		fieldMappings.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
		// AcctIsn and SerialNo are the only entries given false, and they are exactly the two
		// names in primaryKeyFields.
		fieldMappings.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", false));
		fieldMappings.put(PROP_SERIAL_NO, new DbFieldMap(PROP_SERIAL_NO, "SRLNO", "getSerialNo", false));
		fieldMappings.put(PROP_IMPORTER_CODE, new DbFieldMap(PROP_IMPORTER_CODE, "IMPORTERCODE", "getImporterCode", true));
		fieldMappings.put(PROP_DRAWEE_BRANCH, new DbFieldMap(PROP_DRAWEE_BRANCH, "DRAWEEBRANCH", "getDraweeBranch", true));
		fieldMappings.put(PROP_DRAWEE_MODULE, new DbFieldMap(PROP_DRAWEE_MODULE, "DRAWEEMODULE", "getDraweeModule", true));
		fieldMappings.put(PROP_DRAWEE_SCHEME, new DbFieldMap(PROP_DRAWEE_SCHEME, "DRAWEESCHEME", "getDraweeScheme", true));
		fieldMappings.put(PROP_DRAWEE_ACCT_NO, new DbFieldMap(PROP_DRAWEE_ACCT_NO, "DRAWEEACCTNO", "getDraweeAcctNo", true));
		fieldMappings.put(PROP_DRAWEE_ACCT_ISN, new DbFieldMap(PROP_DRAWEE_ACCT_ISN, "DRAWEEACCTISN", "getDraweeAcctIsn", true));
		fieldMappings.put(PROP_DRAWEE_NAME, new DbFieldMap(PROP_DRAWEE_NAME, "DRAWEENAME", "getDraweeName", true));
		fieldMappings.put(PROP_ADDR1, new DbFieldMap(PROP_ADDR1, "ADDRESS1", "getAddr1", true));
		fieldMappings.put(PROP_ADDR2, new DbFieldMap(PROP_ADDR2, "ADDRESS2", "getAddr2", true));
		fieldMappings.put(PROP_ADDR3, new DbFieldMap(PROP_ADDR3, "ADDRESS3", "getAddr3", true));
		fieldMappings.put(PROP_CITY, new DbFieldMap(PROP_CITY, "CITY", "getCity", true));
		fieldMappings.put(PROP_PINCODE, new DbFieldMap(PROP_PINCODE, "PINCODE", "getPincode", true));
		fieldMappings.put(PROP_STATE_CODE, new DbFieldMap(PROP_STATE_CODE, "STATECODE", "getStateCode", true));
		fieldMappings.put(PROP_COUNTRY_CODE, new DbFieldMap(PROP_COUNTRY_CODE, "COUNTRYCODE", "getCountryCode", true));
		fieldMappings.put(PROP_CONTACT_NO, new DbFieldMap(PROP_CONTACT_NO, "CONTACTNO", "getContactNo", true));
		fieldMappings.put(PROP_CONTACT_FAX, new DbFieldMap(PROP_CONTACT_FAX, "CONTACTFAX", "getContactFax", true));
		fieldMappings.put(PROP_CONTACT_EMAIL, new DbFieldMap(PROP_CONTACT_EMAIL, "CONTACTEMAIL", "getContactEmail", true));
		fieldMappings.put(PROP_LIMIT_DATE, new DbFieldMap(PROP_LIMIT_DATE, "LIMITDATE", "getLimitDate", true));
		fieldMappings.put(PROP_CURRENCY_CODE, new DbFieldMap(PROP_CURRENCY_CODE, "CURRENCYCODE", "getCurrencyCode", true));
		fieldMappings.put(PROP_LIMIT_AMOUNT, new DbFieldMap(PROP_LIMIT_AMOUNT, "LIMITAMOUNT", "getLimitAmount", true));
		fieldMappings.put(PROP_EXCHANGE_RATE, new DbFieldMap(PROP_EXCHANGE_RATE, "EXCHANGERATE", "getExchangeRate", true));
		fieldMappings.put(PROP_LOCAL_CURRENCY_EQUIVALENT, new DbFieldMap(PROP_LOCAL_CURRENCY_EQUIVALENT, "LCYEQUIVALENT", "getLocalCurrencyEquivalent", true));
		fieldMappings.put(PROP_UTILISED_AMOUNT, new DbFieldMap(PROP_UTILISED_AMOUNT, "UTILISEDAMOUNT", "getUtilisedAmount", true));
		fieldMappings.put(PROP_MAX_USANCE_DAYS, new DbFieldMap(PROP_MAX_USANCE_DAYS, "MAXUSANCEDAYS", "getMaxUsanceDays", true));
		fieldMappings.put(PROP_STATUS, new DbFieldMap(PROP_STATUS, "STATUS", "getStatus", true));
		fieldMappings.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID, "USERID", "getUserId", true));
		fieldMappings.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
    }

    public DraweeLimitBase()
    {
        super();
    }

    /**
     * Hands the row set to DMPersist unchanged; nothing in this class reads columns from it.
     */
    public DraweeLimitBase(RowSet rowData)
    {
        super(rowData);
    }

    /**
     * Returns the shared static array itself rather than a copy, so a caller writing into it
     * changes the key for every instance.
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
     * Builds a new array from fieldMappings on every call, in the order getOrderedKeyList yields;
     * getReverseMapping calls this each time, even once its map is cached.
     */
    public String[] getLogicalFields()
    {
        return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Looks the logical name up in fieldMappings and casts the entry, so "AcctNo" yields
     * "ACCOUNTNO"; the argument must be one of the PROP_ values.
     */
    public String getDbColumnFor(String logicalFldName)
    {
        return ((DbFieldMap)(fieldMappings.get(logicalFldName))).getDbColName();
    }

    /**
     * Returns the entry's stored flag, which for these entries is false only for AcctIsn and
     * SerialNo.
     */
    public boolean isModifiable(String logicalFldName)
    {
        return ((DbFieldMap)(fieldMappings.get(logicalFldName))).isModifiable();
    }

    /**
     * Returns the getter's name as a plain string, such as "getAcctNo"; the compiler does not
     * check these strings against the methods below, so renaming a getter means editing its entry
     * too.
     */
    public String getGetterMethodFor(String logicalFldName)
    {
        return ((DbFieldMap)(fieldMappings.get(logicalFldName))).getGetterMethodName();
    }

    /**
     * Inverts the mapping so that a column name finds its property, for example "SRLNO" gives
     * "SerialNo". The first call builds the map from all 34 entries and later calls return the
     * cached map.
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
            // The check and the assignment take no lock, so threads racing through the first call
            // may each build a map and the last assignment wins. Each build reads the same static
            // table through getDbColumnFor, so the maps agree unless a subclass overrides that
            // method.
            if (reverseMapping == null)
            {
                // Sized to the field count. The 34 columns are all distinct, so no column
                // overwrites another and the map ends with one entry per field.
                HashMap map = new HashMap(flds.length);

                for (int i = 0; i < flds.length; i++)
                {
                    String logicalFldName = flds[i];
                    String dbColName = getDbColumnFor(logicalFldName);
                    map.put(dbColName, logicalFldName);
                }
                // Assigned only after the loop has filled it, so a reader going through the
                // volatile field never sees a half-built map.
                reverseMapping = map;
            }

            return reverseMapping;
        }
    }
	
	/**
	 * Hold one row's values. The long, double and int fields start at 0 instead of null, so an
	 * unset numeric column reads as zero, while the String and Date fields stay null.
	 */
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	private long acctIsn;
	private long serialNo;
	private long importerCode;
	private String draweeBranch;
	private String draweeModule;
	private String draweeScheme;
	private String draweeAcctNo;
	private long draweeAcctIsn;
	private String draweeName;
	private String addr1;
	private String addr2;
	private String addr3;
	private String city;
	private String pincode;
	private String stateCode;
	private String countryCode;
	private String contactNo;
	private String contactFax;
	private String contactEmail;
	private Date limitDate;
	private String currencyCode;
	private double limitAmount;
	private double exchangeRate;
	private double localCurrencyEquivalent;
	private double utilisedAmount;
	private int maxUsanceDays;
	private String status;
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

	public long getImporterCode()
	{
		return importerCode;
	}

	public void setImporterCode(long importerCode)
	{
		this.importerCode = importerCode;
	}

	public String getDraweeBranch()
	{
		return draweeBranch;
	}

	public void setDraweeBranch(String draweeBranch)
	{
		this.draweeBranch = draweeBranch;
	}

	public String getDraweeModule()
	{
		return draweeModule;
	}

	public void setDraweeModule(String draweeModule)
	{
		this.draweeModule = draweeModule;
	}

	public String getDraweeScheme()
	{
		return draweeScheme;
	}

	public void setDraweeScheme(String draweeScheme)
	{
		this.draweeScheme = draweeScheme;
	}

	public String getDraweeAcctNo()
	{
		return draweeAcctNo;
	}

	public void setDraweeAcctNo(String draweeAcctNo)
	{
		this.draweeAcctNo = draweeAcctNo;
	}

	public long getDraweeAcctIsn()
	{
		return draweeAcctIsn;
	}

	public void setDraweeAcctIsn(long draweeAcctIsn)
	{
		this.draweeAcctIsn = draweeAcctIsn;
	}

	public String getDraweeName()
	{
		return draweeName;
	}

	public void setDraweeName(String draweeName)
	{
		this.draweeName = draweeName;
	}

	public String getAddr1()
	{
		return addr1;
	}

	public void setAddr1(String addr1)
	{
		this.addr1 = addr1;
	}

	public String getAddr2()
	{
		return addr2;
	}

	public void setAddr2(String addr2)
	{
		this.addr2 = addr2;
	}

	public String getAddr3()
	{
		return addr3;
	}

	public void setAddr3(String addr3)
	{
		this.addr3 = addr3;
	}

	public String getCity()
	{
		return city;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public String getPincode()
	{
		return pincode;
	}

	public void setPincode(String pincode)
	{
		this.pincode = pincode;
	}

	public String getStateCode()
	{
		return stateCode;
	}

	public void setStateCode(String stateCode)
	{
		this.stateCode = stateCode;
	}

	public String getCountryCode()
	{
		return countryCode;
	}

	public void setCountryCode(String countryCode)
	{
		this.countryCode = countryCode;
	}

	public String getContactNo()
	{
		return contactNo;
	}

	public void setContactNo(String contactNo)
	{
		this.contactNo = contactNo;
	}

	public String getContactFax()
	{
		return contactFax;
	}

	public void setContactFax(String contactFax)
	{
		this.contactFax = contactFax;
	}

	public String getContactEmail()
	{
		return contactEmail;
	}

	public void setContactEmail(String contactEmail)
	{
		this.contactEmail = contactEmail;
	}

	public Date getLimitDate()
	{
		return limitDate;
	}

	public void setLimitDate(Date limitDate)
	{
		this.limitDate = limitDate;
	}

	public String getCurrencyCode()
	{
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode)
	{
		this.currencyCode = currencyCode;
	}

	public double getLimitAmount()
	{
		return limitAmount;
	}

	public void setLimitAmount(double limitAmount)
	{
		this.limitAmount = limitAmount;
	}

	public double getExchangeRate()
	{
		return exchangeRate;
	}

	public void setExchangeRate(double exchangeRate)
	{
		this.exchangeRate = exchangeRate;
	}

	public double getLocalCurrencyEquivalent()
	{
		return localCurrencyEquivalent;
	}

	public void setLocalCurrencyEquivalent(double localCurrencyEquivalent)
	{
		this.localCurrencyEquivalent = localCurrencyEquivalent;
	}

	public double getUtilisedAmount()
	{
		return utilisedAmount;
	}

	public void setUtilisedAmount(double utilisedAmount)
	{
		this.utilisedAmount = utilisedAmount;
	}

	public int getMaxUsanceDays()
	{
		return maxUsanceDays;
	}

	public void setMaxUsanceDays(int maxUsanceDays)
	{
		this.maxUsanceDays = maxUsanceDays;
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
