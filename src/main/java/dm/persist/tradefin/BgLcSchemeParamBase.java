/*
 * Describes one row of the BGLCSCHEMEPARA table as a bean for the MaintainablePO framework. Each
 * column has a PROP_ constant naming its logical property, a private field and an accessor pair.
 * The static block at the end records, for each property, its column name, getter method name and
 * a modifiable flag in one class-wide registry. The mapping methods answer by looking a property
 * name up in that registry, and getReverseMapping turns it once into a cached map from column to
 * property. The four primary-key properties are the only ones registered as not modifiable.
 */
package dm.persist.tradefin;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

//---------------------------------------------------------------------------
//PO Bean class for BGLCSCHEMEPARA
//---------------------------------------------------------------------------
public abstract class BgLcSchemeParamBase extends MaintainablePO
{
	/**
	 * Class-wide registry from logical property name to its DbFieldMap, shared by every instance
	 * and subclass. It is empty until the static block at the end of the class runs. That block
	 * adds all 42 entries in the order the properties are declared, and getLogicalFields lists
	 * them through getOrderedKeyList.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();

	/**
	 * Map from column name to property name, built lazily by getReverseMapping and then shared by
	 * all instances. It is volatile and is only ever assigned a fully filled map, so a thread that
	 * sees it non-null sees every entry. Two threads racing on the first call may each build one,
	 * but both maps hold the same entries.
	 */
	private static volatile HashMap reverseMapping = null;

	// -- Table Name --
	public static final String TABLE_NAME = "BGLCSCHEMEPARA";

	// -- Property Names --
	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_TYPE = "BankGuaranteeLetterOfCreditType";

	public static final String PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_SCHEME = "BankGuaranteeLetterOfCreditScheme";

	public static final String PROP_DESC = "Desc";

	/**
	 * Properties whose names start with is hold booleans. Their registered getter is the isX
	 * accessor and their setter is setIsX, so the getter name is not formed by putting get in
	 * front of the property name.
	 */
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

	public static final String PROP_MARGIN_PERCENTAGE = "MarginPercentage";

	public static final String PROP_MAX_CLAIM_DAYS = "MaxClaimDays";

	public static final String PROP_USANCE_MAX_DAYS = "UsanceMaxDays";

	public static final String PROP_CANCEL_AFTER_DAYS = "CancelAfterDays";

	public static final String PROP_BANK_LIABLE_ISN = "BankLiableIsn";

	public static final String PROP_BANK_LIABLE_MODULE = "BankLiableModule";

	public static final String PROP_BANK_LIABLE_SCHEME = "BankLiableScheme";

	public static final String PROP_BANK_LIABLE_ACCT_NO = "BankLiableAcctNo";

	/**
	 * The property value and its registered getter are spelled Ladger, while the backing field
	 * uses Ledger. The registry stores the getter name as a string, so renaming the accessor also
	 * means changing the string in the static block.
	 */
	public static final String PROP_MARGIN_GENERAL_LADGER_ISN = "MarginGeneralLadgerIsn";

	public static final String PROP_MARGIN_MODULE = "MarginModule";

	public static final String PROP_MARGIN_SCHEME = "MarginScheme";

	public static final String PROP_MARGIN_ACCT_NO = "MarginAcctNo";

	public static final String PROP_CLAIM_PERIOD_GL_ISN = "ClaimPeriodGlIsn";

	public static final String PROP_CLAIM_PERIOD_MODULE = "ClaimPeriodModule";

	public static final String PROP_CLAIM_PERIOD_SCHEME = "ClaimPeriodScheme";

	public static final String PROP_CLAIM_PERIOD_ACCT_NO = "ClaimPeriodAcctNo";

	public static final String PROP_ADHOC_ACCT_ISN = "AdhocAcctIsn";

	public static final String PROP_ADHOC_ACCT_MODULE = "AdhocAcctModule";

	public static final String PROP_ADHOC_ACCT_SCHEME = "AdhocAcctScheme";

	public static final String PROP_ADHOC_ACCT_NO = "AdhocAcctNo";

	public static final String PROP_LAST_MARGIN_SERIAL_NO = "LastMarginSerialNo";

	public static final String PROP_MAX_TOLERANCE_PERCENTAGE = "MaxTolerancePercentage";

	public static final String PROP_INTEREST_GL_ISN = "InterestGlIsn";

	public static final String PROP_INTEREST_MODULE = "InterestModule";

	public static final String PROP_INTEREST_SCHEME = "InterestScheme";

	public static final String PROP_INTEREST_ACCT_NO = "InterestAcctNo";

	// -- Primary Key Field Names --
	private static final String[] primaryKeyFields =
	{ PROP_BANK, PROP_BRANCH, PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_TYPE, PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_SCHEME };

	// -- Member Variables --
	private String bank;

	private String branch;

	private String bankGuaranteeLetterOfCreditType;

	private String bankGuaranteeLetterOfCreditScheme;

	private String desc;

	/**
	 * Primitive fields start at false, zero or 0.0 on a new bean, so an unset value cannot be told
	 * apart from a stored zero or false. Object fields such as implementedDate start as null.
	 */
	private boolean implemented;

	private Date implementedDate;

	/**
	 * Kept as a String, unlike lastMarginSerialNo, which is a long, so any arithmetic on it needs
	 * a parse step first.
	 */
	private String lastSerialNo;

	private String prefix;

	private String suffix;

	private boolean serialNoRequired;

	private boolean suffixRequired;

	private boolean prefixRequired;

	private boolean foreignCurrencyApplicable;

	private String fixRateType;

	private boolean commissionUpFront;

	private double marginPercentage;

	private int maxClaimDays;

	private int usanceMaxDays;

	private int cancelAfterDays;

	/**
	 * From here the account references come in blocks of ISN, module, scheme and account number
	 * for bank liable, margin, claim period, ad hoc and interest, and each block has its own four
	 * columns.
	 */
	private long bankLiableIsn;

	private String bankLiableModule;

	private String bankLiableScheme;

	private String bankLiableAcctNo;

	private long marginGeneralLedgerIsn;

	private String marginModule;

	private String marginScheme;

	private String marginAcctNo;

	private long claimPeriodGlIsn;

	private String claimPeriodModule;

	private String claimPeriodScheme;

	private String claimPeriodAcctNo;

	private long adhocAcctIsn;

	private String adhocAcctModule;

	private String adhocAcctScheme;

	private String adhocAcctNo;

	private long lastMarginSerialNo;

	/**
	 * A whole-number percentage, unlike marginPercentage, which is a double.
	 */
	private int maxTolerancePercentage;

	private long interestGlIsn;

	private String interestModule;

	private String interestScheme;

	private String interestAcctNo;

	// Constructor

	public BgLcSchemeParamBase()
	{
		// Creates a bean with every field at its Java default, so the four key properties are null
		// until they are set.
		super();
	}

	public BgLcSchemeParamBase(RowSet rs)
	{
		// Hands the row set to MaintainablePO; no code in this class reads it.
		super(rs);
	}

	// --------------- Methods for persistency

	public String[] getPrimaryKeyFields()
	{
		// Returns the one static array rather than a copy, so callers must not change its
		// elements. It names bank, branch, type and scheme, the same four properties the static
		// block flags as not modifiable.
		return primaryKeyFields;
	}

	public String getTableName()
	{
		return TABLE_NAME;
	}

	// --------------- Methods for getting mappings etc

	public String[] getLogicalFields()
	{
		// Builds a new array on every call from the registry's ordered key list. Passing a
		// zero-length array lets toArray allocate one of the right size, which is 42 entries here.
		return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
	}

	public String getDbColumnFor(String logicalName)
	{
		// Looks the property up in the registry and returns its column: for example, Desc gives
		// DESCRIPTION and BankGuaranteeLetterOfCreditType gives BGLCTYPE. The name must be one
		// registered in the static block, spelled and cased exactly as the PROP_ value.
		return ((DbFieldMap) fieldMappings.get(logicalName)).getDbColName();
	}

	public boolean isModifiable(String logicalName)
	{
		// False only for the four key properties Bank, Branch, BankGuaranteeLetterOfCreditType and
		// BankGuaranteeLetterOfCreditScheme, and true for the other 38.
		return ((DbFieldMap) fieldMappings.get(logicalName)).isModifiable();
	}

	public String getGetterMethodFor(String logicalName)
	{
		// Returns the accessor's name as a plain string, for example getBank for Bank or
		// isImplemented for isImplemented. Each registered string must therefore match a real
		// accessor of this class exactly.
		return ((DbFieldMap) fieldMappings.get(logicalName)).getGetterMethodName();
	}

	// --------------- Other method

	public HashMap getReverseMapping()
	{
		// Fetches the property list first; the cache below is filled from it only once.
		String[] logicalFields = getLogicalFields();

		if (logicalFields == null)
			return null;

		// The map is static, so the first instance to call this builds it through its own
		// getDbColumnFor. Every later call, from any instance or subclass, reuses that result.
		if (reverseMapping == null)
		{ // heat it up. logicalFields is not null
			// Sized to the property count, which is 42 here.
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0; i < logicalFields.length; i++)
			{
				String logicalField = logicalFields[i];
				String dbColumnFor = getDbColumnFor(logicalField);
				// The column is the key and the property the value, so BGLCTYPE maps back to
				// BankGuaranteeLetterOfCreditType. Two properties sharing a column would leave
				// only the later one, but all 42 columns registered here differ.
				map.put(dbColumnFor, logicalField);
			}
			// Published only after the loop finishes, so no reader of the volatile field can see a
			// half-filled map.
			reverseMapping = map;
		}
		// Returns the shared map itself, so changes a caller makes to it are seen by every
		// instance.
		return reverseMapping;
	}

	// Accessor and Modifier Methods
	public String getBank()
	{
		return bank;
	}

	public void setBank(String aBank)
	{
		bank = aBank;
	}

	public String getBranch()
	{
		return branch;
	}

	public void setBranch(String aBranch)
	{
		branch = aBranch;
	}

	public String getBankGuaranteeLetterOfCreditType()
	{
		return bankGuaranteeLetterOfCreditType;
	}

	public void setBankGuaranteeLetterOfCreditType(String aBankGuaranteeLetterOfCreditType)
	{
		bankGuaranteeLetterOfCreditType = aBankGuaranteeLetterOfCreditType;
	}

	public String getBankGuaranteeLetterOfCreditScheme()
	{
		return bankGuaranteeLetterOfCreditScheme;
	}

	public void setBankGuaranteeLetterOfCreditScheme(String aBankGuaranteeLetterOfCreditScheme)
	{
		bankGuaranteeLetterOfCreditScheme = aBankGuaranteeLetterOfCreditScheme;
	}

	public String getDesc()
	{
		return desc;
	}

	public void setDesc(String aDesc)
	{
		desc = aDesc;
	}

	/**
	 * The getter is named isImplemented, which is the string registered for the isImplemented
	 * property; the matching setter is setIsImplemented.
	 */
	public boolean isImplemented()
	{
		return implemented;
	}

	public void setIsImplemented(boolean aImplemented)
	{
		implemented = aImplemented;
	}

	public Date getImplementedDate()
	{
		return implementedDate;
	}

	public void setImplementedDate(Date aImplementedDate)
	{
		// Stores the caller's Date object itself, so changing that object later also changes this
		// bean's value.
		implementedDate = aImplementedDate;
	}

	public String getLastSerialNo()
	{
		return lastSerialNo;
	}

	public void setLastSerialNo(String aLastSerialNo)
	{
		lastSerialNo = aLastSerialNo;
	}

	public String getPrefix()
	{
		return prefix;
	}

	public void setPrefix(String aPrefix)
	{
		prefix = aPrefix;
	}

	public String getSuffix()
	{
		return suffix;
	}

	public void setSuffix(String aSuffix)
	{
		suffix = aSuffix;
	}

	public boolean isSerialNoRequired()
	{
		return serialNoRequired;
	}

	public void setIsSerialNoRequired(boolean aSerialNoRequired)
	{
		serialNoRequired = aSerialNoRequired;
	}

	public boolean isSuffixRequired()
	{
		return suffixRequired;
	}

	public void setIsSuffixRequired(boolean aSuffixRequired)
	{
		suffixRequired = aSuffixRequired;
	}

	public boolean isPrefixRequired()
	{
		return prefixRequired;
	}

	public void setIsPrefixRequired(boolean aPrefixRequired)
	{
		prefixRequired = aPrefixRequired;
	}

	public boolean isForeignCurrencyApplicable()
	{
		return foreignCurrencyApplicable;
	}

	public void setIsForeignCurrencyApplicable(boolean aForeignCurrencyApplicable)
	{
		foreignCurrencyApplicable = aForeignCurrencyApplicable;
	}

	public String getFixRateType()
	{
		return fixRateType;
	}

	public void setFixRateType(String aFixRateType)
	{
		fixRateType = aFixRateType;
	}

	public boolean isCommissionUpFront()
	{
		return commissionUpFront;
	}

	public void setIsCommissionUpFront(boolean aCommissionUpFront)
	{
		commissionUpFront = aCommissionUpFront;
	}

	public double getMarginPercentage()
	{
		return marginPercentage;
	}

	public void setMarginPercentage(double aMarginPercentage)
	{
		marginPercentage = aMarginPercentage;
	}

	public int getMaxClaimDays()
	{
		return maxClaimDays;
	}

	public void setMaxClaimDays(int aMaxClaimDays)
	{
		maxClaimDays = aMaxClaimDays;
	}

	public int getUsanceMaxDays()
	{
		return usanceMaxDays;
	}

	public void setUsanceMaxDays(int aUsanceMaxDays)
	{
		usanceMaxDays = aUsanceMaxDays;
	}

	public int getCancelAfterDays()
	{
		return cancelAfterDays;
	}

	public void setCancelAfterDays(int aCancelAfterDays)
	{
		cancelAfterDays = aCancelAfterDays;
	}

	public long getBankLiableIsn()
	{
		return bankLiableIsn;
	}

	public void setBankLiableIsn(long aBankLiableIsn)
	{
		bankLiableIsn = aBankLiableIsn;
	}

	public String getBankLiableModule()
	{
		return bankLiableModule;
	}

	public void setBankLiableModule(String aBankLiableModule)
	{
		bankLiableModule = aBankLiableModule;
	}

	public String getBankLiableScheme()
	{
		return bankLiableScheme;
	}

	public void setBankLiableScheme(String aBankLiableScheme)
	{
		bankLiableScheme = aBankLiableScheme;
	}

	public String getBankLiableAcctNo()
	{
		return bankLiableAcctNo;
	}

	public void setBankLiableAcctNo(String aBankLiableAcctNo)
	{
		bankLiableAcctNo = aBankLiableAcctNo;
	}

	public long getMarginGeneralLadgerIsn()
	{
		return marginGeneralLedgerIsn;
	}

	public void setMarginGeneralLadgerIsn(long aMarginGeneralLedgerIsn)
	{
		marginGeneralLedgerIsn = aMarginGeneralLedgerIsn;
	}

	public String getMarginModule()
	{
		return marginModule;
	}

	public void setMarginModule(String aMarginModule)
	{
		marginModule = aMarginModule;
	}

	public String getMarginScheme()
	{
		return marginScheme;
	}

	public void setMarginScheme(String aMarginScheme)
	{
		marginScheme = aMarginScheme;
	}

	public String getMarginAcctNo()
	{
		return marginAcctNo;
	}

	public void setMarginAcctNo(String aMarginAcctNo)
	{
		marginAcctNo = aMarginAcctNo;
	}

	public long getClaimPeriodGlIsn()
	{
		return claimPeriodGlIsn;
	}

	public void setClaimPeriodGlIsn(long aClaimPeriodGlIsn)
	{
		claimPeriodGlIsn = aClaimPeriodGlIsn;
	}

	public String getClaimPeriodModule()
	{
		return claimPeriodModule;
	}

	public void setClaimPeriodModule(String aClaimPeriodModule)
	{
		claimPeriodModule = aClaimPeriodModule;
	}

	public String getClaimPeriodScheme()
	{
		return claimPeriodScheme;
	}

	public void setClaimPeriodScheme(String aClaimPeriodScheme)
	{
		claimPeriodScheme = aClaimPeriodScheme;
	}

	public String getClaimPeriodAcctNo()
	{
		return claimPeriodAcctNo;
	}

	public void setClaimPeriodAcctNo(String aClaimPeriodAcctNo)
	{
		claimPeriodAcctNo = aClaimPeriodAcctNo;
	}

	public long getAdhocAcctIsn()
	{
		return adhocAcctIsn;
	}

	public void setAdhocAcctIsn(long aAdhocAcctIsn)
	{
		adhocAcctIsn = aAdhocAcctIsn;
	}

	public String getAdhocAcctModule()
	{
		return adhocAcctModule;
	}

	public void setAdhocAcctModule(String aAdhocAcctModule)
	{
		adhocAcctModule = aAdhocAcctModule;
	}

	public String getAdhocAcctScheme()
	{
		return adhocAcctScheme;
	}

	public void setAdhocAcctScheme(String aAdhocAcctScheme)
	{
		adhocAcctScheme = aAdhocAcctScheme;
	}

	public String getAdhocAcctNo()
	{
		return adhocAcctNo;
	}

	public void setAdhocAcctNo(String aAdhocAcctNo)
	{
		adhocAcctNo = aAdhocAcctNo;
	}

	public long getLastMarginSerialNo()
	{
		return lastMarginSerialNo;
	}

	public void setLastMarginSerialNo(long aLastMarginSerialNo)
	{
		lastMarginSerialNo = aLastMarginSerialNo;
	}

	public int getMaxTolerancePercentage()
	{
		return maxTolerancePercentage;
	}

	public void setMaxTolerancePercentage(int aMaxTolerancePercentage)
	{
		maxTolerancePercentage = aMaxTolerancePercentage;
	}

	public long getInterestGlIsn()
	{
		return interestGlIsn;
	}

	public void setInterestGlIsn(long aInterestGlIsn)
	{
		interestGlIsn = aInterestGlIsn;
	}

	public String getInterestModule()
	{
		return interestModule;
	}

	public void setInterestModule(String aInterestModule)
	{
		interestModule = aInterestModule;
	}

	public String getInterestScheme()
	{
		return interestScheme;
	}

	public void setInterestScheme(String aInterestScheme)
	{
		interestScheme = aInterestScheme;
	}

	public String getInterestAcctNo()
	{
		return interestAcctNo;
	}

	public void setInterestAcctNo(String aInterestAcctNo)
	{
		interestAcctNo = aInterestAcctNo;
	}

	// Listing static block
	static
	{
		// Runs once when the class is loaded. Java runs static initializers in text order, so
		// fieldMappings is created above before this block fills it. Each DbFieldMap takes the
		// property name, column name, getter name and a modifiable flag. The first four entries
		// are the key columns and pass false.
		fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
		fieldMappings.put(PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_TYPE, new DbFieldMap(PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_TYPE, "BGLCTYPE", "getBankGuaranteeLetterOfCreditType", false));
		fieldMappings.put(PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_SCHEME, new DbFieldMap(PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_SCHEME, "BGLCSCHEME", "getBankGuaranteeLetterOfCreditScheme", false));
		// From here every entry passes true. Property and column names can differ, as with Desc,
		// which is stored in DESCRIPTION.
		fieldMappings.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION", "getDesc", true));
		// Boolean properties register the isX getter rather than a getX one.
		fieldMappings.put(PROP_IS_IMPLEMENTED, new DbFieldMap(PROP_IS_IMPLEMENTED, "IMPLEMENTED", "isImplemented", true));
		fieldMappings.put(PROP_IMPLEMENTED_DATE, new DbFieldMap(PROP_IMPLEMENTED_DATE, "IMPLEMENTEDDATE", "getImplementedDate", true));
		fieldMappings.put(PROP_LAST_SERIAL_NO, new DbFieldMap(PROP_LAST_SERIAL_NO, "LASTSRLNO", "getLastSerialNo", true));
		fieldMappings.put(PROP_PREFIX, new DbFieldMap(PROP_PREFIX, "PREFIX", "getPrefix", true));
		fieldMappings.put(PROP_SUFFIX, new DbFieldMap(PROP_SUFFIX, "SUFFIX", "getSuffix", true));
		fieldMappings.put(PROP_IS_SERIAL_NO_REQUIRED, new DbFieldMap(PROP_IS_SERIAL_NO_REQUIRED, "SERIALNOREQD", "isSerialNoRequired", true));
		fieldMappings.put(PROP_IS_SUFFIX_REQUIRED, new DbFieldMap(PROP_IS_SUFFIX_REQUIRED, "SUFFIXREQD", "isSuffixRequired", true));
		fieldMappings.put(PROP_IS_PREFIX_REQUIRED, new DbFieldMap(PROP_IS_PREFIX_REQUIRED, "PREFIXREQD", "isPrefixRequired", true));
		fieldMappings.put(PROP_IS_FOREIGN_CURRENCY_APPLICABLE, new DbFieldMap(PROP_IS_FOREIGN_CURRENCY_APPLICABLE, "FOREIGNCURRAPPL", "isForeignCurrencyApplicable", true));
		fieldMappings.put(PROP_FIX_RATE_TYPE, new DbFieldMap(PROP_FIX_RATE_TYPE, "FXRATETYPE", "getFixRateType", true));
		fieldMappings.put(PROP_IS_COMMISSION_UP_FRONT, new DbFieldMap(PROP_IS_COMMISSION_UP_FRONT, "COMMUPFRONT", "isCommissionUpFront", true));
		fieldMappings.put(PROP_MARGIN_PERCENTAGE, new DbFieldMap(PROP_MARGIN_PERCENTAGE, "MARGINPERCENTAGE", "getMarginPercentage", true));
		fieldMappings.put(PROP_MAX_CLAIM_DAYS, new DbFieldMap(PROP_MAX_CLAIM_DAYS, "MAXCLAIMDAYS", "getMaxClaimDays", true));
		fieldMappings.put(PROP_USANCE_MAX_DAYS, new DbFieldMap(PROP_USANCE_MAX_DAYS, "USANCEMAXDAYS", "getUsanceMaxDays", true));
		fieldMappings.put(PROP_CANCEL_AFTER_DAYS, new DbFieldMap(PROP_CANCEL_AFTER_DAYS, "CANCELAFTERDAYS", "getCancelAfterDays", true));
		fieldMappings.put(PROP_BANK_LIABLE_ISN, new DbFieldMap(PROP_BANK_LIABLE_ISN, "BANKLIALISN", "getBankLiableIsn", true));
		fieldMappings.put(PROP_BANK_LIABLE_MODULE, new DbFieldMap(PROP_BANK_LIABLE_MODULE, "BANKLIABMODULE", "getBankLiableModule", true));
		fieldMappings.put(PROP_BANK_LIABLE_SCHEME, new DbFieldMap(PROP_BANK_LIABLE_SCHEME, "BANKLIABSCHEME", "getBankLiableScheme", true));
		fieldMappings.put(PROP_BANK_LIABLE_ACCT_NO, new DbFieldMap(PROP_BANK_LIABLE_ACCT_NO, "BANKLIABACCNO", "getBankLiableAcctNo", true));
		// The getter string spells Ladger to match the accessor getMarginGeneralLadgerIsn.
		fieldMappings.put(PROP_MARGIN_GENERAL_LADGER_ISN, new DbFieldMap(PROP_MARGIN_GENERAL_LADGER_ISN, "MARGINGLISN", "getMarginGeneralLadgerIsn", true));
		fieldMappings.put(PROP_MARGIN_MODULE, new DbFieldMap(PROP_MARGIN_MODULE, "MARGINMODULE", "getMarginModule", true));
		fieldMappings.put(PROP_MARGIN_SCHEME, new DbFieldMap(PROP_MARGIN_SCHEME, "MARGINSCHEME", "getMarginScheme", true));
		fieldMappings.put(PROP_MARGIN_ACCT_NO, new DbFieldMap(PROP_MARGIN_ACCT_NO, "MARGINACCNO", "getMarginAcctNo", true));
		fieldMappings.put(PROP_CLAIM_PERIOD_GL_ISN, new DbFieldMap(PROP_CLAIM_PERIOD_GL_ISN, "CLAIMPDGLISN", "getClaimPeriodGlIsn", true));
		fieldMappings.put(PROP_CLAIM_PERIOD_MODULE, new DbFieldMap(PROP_CLAIM_PERIOD_MODULE, "CLAIMPDMODULE", "getClaimPeriodModule", true));
		fieldMappings.put(PROP_CLAIM_PERIOD_SCHEME, new DbFieldMap(PROP_CLAIM_PERIOD_SCHEME, "CLAIMPDSCHEME", "getClaimPeriodScheme", true));
		fieldMappings.put(PROP_CLAIM_PERIOD_ACCT_NO, new DbFieldMap(PROP_CLAIM_PERIOD_ACCT_NO, "CLAIMPDACCNO", "getClaimPeriodAcctNo", true));
		fieldMappings.put(PROP_ADHOC_ACCT_ISN, new DbFieldMap(PROP_ADHOC_ACCT_ISN, "ADHOCACISN", "getAdhocAcctIsn", true));
		fieldMappings.put(PROP_ADHOC_ACCT_MODULE, new DbFieldMap(PROP_ADHOC_ACCT_MODULE, "ADHOCACMODULE", "getAdhocAcctModule", true));
		fieldMappings.put(PROP_ADHOC_ACCT_SCHEME, new DbFieldMap(PROP_ADHOC_ACCT_SCHEME, "ADHOCACSCHEME", "getAdhocAcctScheme", true));
		fieldMappings.put(PROP_ADHOC_ACCT_NO, new DbFieldMap(PROP_ADHOC_ACCT_NO, "ADHOCACCTNO", "getAdhocAcctNo", true));
		fieldMappings.put(PROP_LAST_MARGIN_SERIAL_NO, new DbFieldMap(PROP_LAST_MARGIN_SERIAL_NO, "LASTMARGINSRLNO", "getLastMarginSerialNo", true));
		fieldMappings.put(PROP_MAX_TOLERANCE_PERCENTAGE, new DbFieldMap(PROP_MAX_TOLERANCE_PERCENTAGE, "MAXTOLERANCEPC", "getMaxTolerancePercentage", true));
		fieldMappings.put(PROP_INTEREST_GL_ISN, new DbFieldMap(PROP_INTEREST_GL_ISN, "INTERESTGLISN", "getInterestGlIsn", true));
		fieldMappings.put(PROP_INTEREST_MODULE, new DbFieldMap(PROP_INTEREST_MODULE, "INTERESTMODULE", "getInterestModule", true));
		fieldMappings.put(PROP_INTEREST_SCHEME, new DbFieldMap(PROP_INTEREST_SCHEME, "INTERESTSCHEME", "getInterestScheme", true));
		// This is the last of 42 entries. A new column needs its PROP_ constant, a field,
		// accessors and an entry here, with a getter string that matches the accessor.
		fieldMappings.put(PROP_INTEREST_ACCT_NO, new DbFieldMap(PROP_INTEREST_ACCT_NO, "INTERESTACCTNO", "getInterestAcctNo", true));
	}
}
