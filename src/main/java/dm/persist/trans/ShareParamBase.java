/*
 * Holds one row of the SHARE_PARAMETER_FILE table as a flat bean. Each column has a private field
 * with a getter and a setter. A static table, built once at class load, links each logical
 * property name to its column name, its getter name and a true flag. The metadata methods look
 * names up in that table, so a caller can go from a logical name to a column or getter name, and
 * getReverseMapping inverts it to go from a column back to a logical name. The table and the
 * reverse map are static and shared by all instances and subclasses, while field values belong to
 * each instance and are stored without checks.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class ShareParamBase extends DMPersist {
	/**
	 * Static registry shared by every instance. The static initializer fills it with one
	 * DbFieldMap per logical name, keyed by that name, and the lookup methods below only read it.
	 */
	private static DmHashArray fieldMappings;
	/**
	 * Lazily built inverse of fieldMappings, from column name to logical name. It stays null until
	 * the first getReverseMapping call. Because the field is volatile, a map written fully before
	 * the reference is assigned is seen complete by any thread that later reads a non-null value.
	 */
	private static volatile HashMap reverseMapping;

	

	/**
	 * Returned by getTableName for every instance unless a subclass overrides it; the column names
	 * registered in fieldMappings are the ones paired with this table.
	 */
	public static final String TABLE_NAME = "SHARE_PARAMETER_FILE";
	/**
	 * The PROP_ constants repeat, character for character, the keys used in fieldMappings, so
	 * callers can pass them to getDbColumnFor, isModifiable and getGetterMethodFor instead of
	 * typing literals. A constant and its key must be changed together or they stop matching.
	 */
	public static final String PROP_ORG_CODE = "OrgCode";
	public static final String PROP_PARAMETER_KEY = "ParameterKey";
	public static final String PROP_WARNT_PENDING_PERIOD = "WarntPendingPeriod";
	public static final String PROP_YEAR_BEGIN_DATE = "YearBeginDate";
	public static final String PROP_YEAR_END_DATE = "YearEndDate";
	public static final String PROP_DIVIDEND_RATE = "DividendRate";
	public static final String PROP_DIVIDEND_SET_ONAGM = "DividendSetOnagm";
	public static final String PROP_DIVIDEND_CAL_ON = "DividendCalOn";
	public static final String PROP_PRORATA_APPLICABLE = "ProrataApplicable";
	public static final String PROP_LAST_CERTIFICATE_NO = "LastCertificateNo";
	public static final String PROP_LAST_SHARE_MEM_NO = "LastShareMemNo";
	public static final String PROP_LAST_SHARE_SERIES_NO = "LastShareSeriesNo";
	public static final String PROP_LAST_WARRENT_NUMBER = "LastWarrentNumber";
	public static final String PROP_TOTAL_AUTH_CAPITAL = "TotalAuthCapital";
	public static final String PROP_TOTAL_PAID_UP_CAPITA = "TotalPaidUpCapita";
	public static final String PROP_LAST_NOMINAL_MEMBER = "LastNominalMember";
	public static final String PROP_NOMINAL_FEE_AC_TYPE = "NominalFeeAcType";
	public static final String PROP_NOMINAL_FEE_SCH_CODE = "NominalFeeSchCode";
	public static final String PROP_NOMINAL_FEE_ACC_NO = "NominalFeeAccNo";
	public static final String PROP_NOMINAL_FEE_CRE_YEAR = "NominalFeeCreYear";
	public static final String PROP_DIV_PAID_ACC_TYPE = "DivPaidAccType";
	public static final String PROP_DIV_PAID_SCH_CODE = "DivPaidSchCode";
	public static final String PROP_DIV_PAID_ACC_NO = "DivPaidAccNo";
	public static final String PROP_DIV_PAYABLE_ACC_TYPE = "DivPayableAccType";
	public static final String PROP_DIV_PAYABLE_SCH_CODE = "DivPayableSchCode";
	public static final String PROP_DIV_PAYABLE_ACC_NO = "DivPayableAccNo";
	public static final String PROP_SHARE_CAP_ACC_TYPE = "ShareCapAccType";
	public static final String PROP_SHARE_CAP_SCH_CODE = "ShareCapSchCode";
	public static final String PROP_SHARE_CAP_ACC_NO = "ShareCapAccNo";
	public static final String PROP_SHARE_SUS_ACC_TYPE = "ShareSusAccType";
	public static final String PROP_SHARE_SUS_SCH_CODE = "ShareSusSchCode";
	public static final String PROP_SHARE_SUS_ACC_NO = "ShareSusAccNo";
	public static final String PROP_SHARE_DREG_ACC_TYPE = "ShareDregAccType";
	public static final String PROP_SHARE_DREG_SCH_CODE = "ShareDregSchCode";
	public static final String PROP_SHARE_DREG_ACC_NO = "ShareDregAccNo";
	public static final String PROP_RESERV_FUND_ACC_TYPE = "ReservFundAccType";
	public static final String PROP_RESERV_FUND_SCH_CODE = "ReservFundSchCode";
	public static final String PROP_RESERVE_FUND_ACC_NO = "ReserveFundAccNo";
	public static final String PROP_BIL_PAYABLE_ACC_TYPE = "BilPayableAccType";
	public static final String PROP_BIL_PAYABLE_SCH_CODE = "BilPayableSchCode";
	public static final String PROP_BIL_PAYABLE_ACC_NO = "BilPayableAccNo";
	public static final String PROP_NOMINAL_MEMBER_FEE = "NominalMemberFee";
	public static final String PROP_FEES_AC_TYPE = "FeesAcType";
	public static final String PROP_FEES_SCHEME_CODE = "FeesSchemeCode";
	public static final String PROP_FEES_ACCOUNT_NUMBER = "FeesAccountNumber";
	public static final String PROP_PRO_RATA_BASIS = "ProRataBasis";
	public static final String PROP_DIVIDEND_YEAR = "DividendYear";
	public static final String PROP_DIVIDEND_NUMBER = "DividendNumber";
	public static final String PROP_LAST_APPLICATION_NO = "LastApplicationNo";
	public static final String PROP_CONVERT_TILL_DATE = "ConvertTillDate";
	public static final String PROP_DIV_REP = "DivRep";
	/**
	 * Boolean-backed names keep an is or Is prefix in the logical name itself, e.g. isDeleted and
	 * IsSuspenseRequired. The setter is set followed by that name with its first letter
	 * upper-cased, as in setIsDeleted and setIsSuspenseRequired.
	 */
	public static final String PROP_IS_DELETED = "isDeleted";
	public static final String PROP_ALLOTMENT_CUTOFF_DAY = "AllotmentCutoffDay";
	public static final String PROP_CANCEL_CUTOFF_DAY = "CancelCutoffDay";
	public static final String PROP_CLASSCODEIN_SH_NO = "ClasscodeinShNo";
	public static final String PROP_CONVERSION_FOR_SAME_CLASS = "ConversionForSameClass";
	public static final String PROP_NOMINAL_MEMBER_ENTRANCE_FEE = "NominalMemberEntranceFee";
	public static final String PROP_CARD_FEE = "CardFee";
	public static final String PROP_WELFARE_FUND_FEE = "WelfareFundFee";
	public static final String PROP_CARD_FEE_ACC_TYPE = "CardFeeAccType";
	public static final String PROP_CARD_FEE_SCH_CODE = "CardFeeSchCode";
	public static final String PROP_CARD_FEE__ACC_NO = "CardFeeaccNo";
	public static final String PROP_WELFARE_FUND_ACC_TYPE = "WelfareFundAccType";
	public static final String PROP_WELFARE_FUND_SCH_CODE = "WelfareFundSchCode";
	public static final String PROP_WELFARE_FUND_ACC_NO = "WelfareFundAccNo";
	public static final String PROP_DIV_ANAMAT_PERCENTAGE = "DivAnamatPercentage";
	public static final String PROP_ANAMAT_ACC_TYPE = "AnamatAccType";
	public static final String PROP_ANAMAT_SCH_CODE = "AnamatSchCode";
	public static final String PROP_ANAMAT_ACC_NO = "AnamatAccNo";
	public static final String PROP_ALLOTMENT_REQUIRED = "AllotmentRequired";
	
	public static final String PROP_ADD_ALLOTMENT_REQUIRED = "AddAllotmentRequired";
	public static final String PROP_MIN_SHARE_AMOUNT_DIV = "MinShareAmountDiv";
	public static final String PROP_REFUND_ABB_REQUIRED = "RefundAbbRequired";
	/**
	 * The constant name and its value differ here: PROP_SUS_REQ holds IsSuspenseRequired, which
	 * maps to column SUS_REQ, so the constant's suffix follows the column rather than the logical
	 * name it carries.
	 */
	public static final String PROP_SUS_REQ = "IsSuspenseRequired";
	public static final String PROP_APPLY_FEE_PER_SHARE = "IsApplyFeePerShare";
	public static final String PROP_INCOME_FEE_AC_TYPE = "IncomeFeeAcType";
	public static final String PROP_INCOME_FEE_SCH_CODE = "IncomeFeeSchCode";
	public static final String PROP_INCOME_FEE_ACC_NO = "IncomeFeeAccNo";
	public static final String PROP_GEN_FEES_INCOME_ENTRY = "IsGenFeesIncomeEntry";
	/**
	 * Lower-case is prefix, unlike IsSuspenseRequired and IsApplyFeePerShare above. The case
	 * varies between groups of names, so copying the constant avoids guessing it.
	 */
	public static final String PROP_IS_PREFIX_BRANCH_WISE = "isPrefixBranchWise";
	public static final String PROP_IS_PARTIAL_SHARE_TRF_CLOSE =  "isPartialShareTrfClose";
	public static final String PROP_IS_SHARE_APP_VOUCHER_ON_REJECT = "isShareAppVoucherOnReject";
	public static final String PROP_IS_FEE_PER_SHARE_ADD_APL = "isFeePerShareAddApl";
	public static final String PROP_IS_FEE_PER_SHARE_AMLGM = "isFeePerShareAmlgm";
	public static final String PROP_FEE_FOR_ADD_APL = "FeeForAddApl";
	public static final String PROP_FEE_FOR_AMLGM = "FeeForAmlgm";
	
	public static final String PROP_IS_MVD_SCH_APPL = "isMvdSchAppl";
	public static final String PROP_MVD_BRANCH = "MvdBranch";
	public static final String PROP_MVD_MODULE = "MvdModule";
	public static final String PROP_MVD_SCHEME = "MvdScheme";
	public static final String PROP_MVD_ACNO = "MvdAcno";
	public static final String PROP_IS_MWF_SCH_APPL = "isMwfSchAppl";
	public static final String PROP_MWF_BRANCH = "MwfBranch";
	public static final String PROP_MWF_MODULE = "MwfModule";
	public static final String PROP_MWF_SCHEME = "MwfScheme";
	public static final String PROP_MWF_ACNO = "MwfAcno";
	public static final String PROP_MVD_MODULE_LINK = "MvdModuleLink";
	public static final String PROP_MVD_SCHEME_LINK = "MvdSchemeLink";
	public static final String PROP_MWF_MODULE_LINK = "MwfModuleLink";
	public static final String PROP_MWF_SCHEME_LINK = "MwfSchemeLink";
	public static final String PROP_MVD_AC_OPEN_AMT = "MvdAcOpenAmt";
	public static final String PROP_MVD_CLAIM_LOCK_IN_PERIOD = "MvdClaimLockInPeriod";
	public static final String PROP_DEATH_CLAIM_FIXAMT = "DeathClaimFixamt";
	public static final String PROP_DEATH_CLAIM_FIXAMT_MVD = "DeathClaimFixamtMvd";
	public static final String PROP_MWF_AC_OPEN_AMT = "MwfAcOpenAmt";
	public static final String PROP_MWF_CLAIM_LOCK_IN_PERIOD = "MwfClaimLockInPeriod";
	public static final String PROP_MWF_CLAIM_FIX_AMT= "MwfClaimFixAmt";
	
	
	
	/**
	 * Empty, so getPrimaryKeyFields reports no key columns. No logical name is marked as a key
	 * anywhere in this class.
	 */
	private static final String primaryKeyFields[] = {};

	
	/**
	 * Per-row values, one field per mapped column. Java defaults (null for String and Date, 0 or
	 * 0.0 for numbers, false for booleans) stay until something assigns them, so a default zero
	 * cannot be told apart from a stored zero.
	 */
	private String orgCode;
	/**
	 * The parameter key is typed as java.sql.Date, not as a String or a number, and is mapped to
	 * column PARAMETER_KEY.
	 */
	private java.sql.Date parameterKey;
	private int warntPendingPeriod;
	private java.sql.Date yearBeginDate;
	private java.sql.Date yearEndDate;
	/**
	 * Amounts, rates and percentages in this class use double. A value such as 0.1 is stored as
	 * the nearest binary fraction, so sums of many of them can drift by tiny amounts.
	 */
	private double dividendRate;
	private java.sql.Date dividendSetOnagm;
	private java.sql.Date dividendCalOn;
	/**
	 * Unlike the boolean fields further down, this and similar settings such as allotmentRequired,
	 * conversionForSameClass and refundAbbRequired are Strings. Any String, null included, is kept
	 * as given.
	 */
	private String prorataApplicable;
	private String lastCertificateNo;
	private String lastShareMemNo;
	private String lastShareSeriesNo;
	/**
	 * Held as a long, while lastCertificateNo, lastShareMemNo, lastShareSeriesNo and
	 * lastApplicationNo are Strings.
	 */
	private long lastWarrentNumber;
	private double totalAuthCapital;
	private double totalPaidUpCapita;
	private String lastNominalMember;
	private String nominalFeeAcType;
	private String nominalFeeSchCode;
	private String nominalFeeAccNo;
	private int nominalFeeCreYear;
	private String divPaidAccType;
	private String divPaidSchCode;
	private String divPaidAccNo;
	private String divPayableAccType;
	private String divPayableSchCode;
	private String divPayableAccNo;
	private String shareCapAccType;
	private String shareCapSchCode;
	private String shareCapAccNo;
	private String shareSusAccType;
	private String shareSusSchCode;
	private String shareSusAccNo;
	private String shareDregAccType;
	private String shareDregSchCode;
	private String shareDregAccNo;
	private String reservFundAccType;
	private String reservFundSchCode;
	private String reserveFundAccNo;
	private String bilPayableAccType;
	private String bilPayableSchCode;
	private String bilPayableAccNo;
	private double nominalMemberFee;
	private String feesAcType;
	private String feesSchemeCode;
	private String feesAccountNumber;
	private String proRataBasis;
	private int dividendYear;
	private int dividendNumber;
	private String lastApplicationNo;
	private java.sql.Date convertTillDate;
	private String divRep;
	/**
	 * Read through isDeleted and written through setIsDeleted. The logical name is isDeleted and
	 * the column is DELETED.
	 */
	private boolean deleted;
	private int allotmentCutoffDay;
	private int cancelCutoffDay;
	private String classcodeinShNo;
	private String conversionForSameClass;
	private double nominalMemberEntranceFee;
	private double cardFee;
	private double welfareFundFee;
	private String cardFeeAccType;
	private String cardFeeSchCode;
	private String cardFeeaccNo;
	private String welfareFundAccType;
	private String welfareFundSchCode;
	private String welfareFundAccNo;
	private double divAnamatPercentage;
	private String anamatAccType;
	private String anamatSchCode;
	private String anamatAccNo;
	/**
	 * The field order here differs from the mapping order (AddAllotmentRequired,
	 * MinShareAmountDiv, RefundAbbRequired). Nothing in this class depends on field order, only on
	 * the names in fieldMappings.
	 */
	private String allotmentRequired;
	
	private String refundAbbRequired;
	private double minShareAmountDiv;
	private String addAllotmentRequired;
	
	/**
	 * From here on, boolean settings use an is getter and a setIs setter, e.g. isSuspenseRequired
	 * and setIsSuspenseRequired, while the field itself drops the prefix.
	 */
	private boolean suspenseRequired;
	private boolean applyFeePerShare;
	private String incomeFeeAcType;
	private String incomeFeeSchCode;
	private String incomeFeeAccNo;
	private boolean genFeesIncomeEntry;
	private boolean prefixBranchWise;
	private boolean partialShareTrfClose;
	private boolean shareAppVoucherOnReject;
	private boolean feePerShareAddApl;
	private boolean feePerShareAmlgm;
	private double feeForAddApl;
	private double feeForAmlgm;
	/**
	 * The mvd and mwf groups share one shape: a boolean SchAppl flag, Branch, Module, Scheme and
	 * Acno Strings, ModuleLink and SchemeLink Strings, an AcOpenAmt double and an int
	 * ClaimLockInPeriod. Fixed claim amounts are held separately in deathClaimFixamt,
	 * deathClaimFixamtMvd and mwfClaimFixAmt.
	 */
	private boolean mvdSchAppl;
	private String mvdBranch;
	private String mvdModule;
	private String mvdScheme;
	private String mvdAcno;
	private boolean mwfSchAppl;
	private String mwfBranch;
	private String mwfModule;
	private String mwfScheme;
	private String mwfAcno;
	private String mvdModuleLink;
	private String mvdSchemeLink;
	private String mwfModuleLink;
	private String mwfSchemeLink;
	
	private double mvdAcOpenAmt;
	/**
	 * Lock-in periods are ints, with no unit recorded here. The setters accept any int, negative
	 * values included.
	 */
	private int mvdClaimLockInPeriod;
	private double deathClaimFixamt;
	private double deathClaimFixamtMvd;
	private double mwfAcOpenAmt;
	private int mwfClaimLockInPeriod;
	private double mwfClaimFixAmt;
	
	
	static {
		// Runs once when the class is initialised, before any instance or static method can read
		// fieldMappings. Each put builds a DbFieldMap from the logical name, the column name, the
		// getter name and true. The getter string must match a method below exactly for
		// getGetterMethodFor to return a real method name, so renaming a getter means editing its
		// string here as well.
		fieldMappings = new DmHashArray();

		// In each entry the key and the first DbFieldMap argument are the same string, so the key
		// used for a lookup and the map's own logical name agree. For example, OrgCode resolves to
		// column ORGCODE and getter getOrgCode.
		fieldMappings.put("OrgCode", new DbFieldMap("OrgCode", "ORGCODE", "getOrgCode", true));
		// The early columns follow the logical name split at each capital, upper-cased and joined
		// with underscores, so ParameterKey becomes PARAMETER_KEY. Later entries break this
		// pattern, so always read the column from this table rather than deriving it.
		fieldMappings.put("ParameterKey", new DbFieldMap("ParameterKey", "PARAMETER_KEY", "getParameterKey", true));
		fieldMappings.put("WarntPendingPeriod", new DbFieldMap("WarntPendingPeriod", "WARNT_PENDING_PERIOD", "getWarntPendingPeriod", true));
		fieldMappings.put("YearBeginDate", new DbFieldMap("YearBeginDate", "YEAR_BEGIN_DATE", "getYearBeginDate", true));
		fieldMappings.put("YearEndDate", new DbFieldMap("YearEndDate", "YEAR_END_DATE", "getYearEndDate", true));
		fieldMappings.put("DividendRate", new DbFieldMap("DividendRate", "DIVIDEND_RATE", "getDividendRate", true));
		fieldMappings.put("DividendSetOnagm", new DbFieldMap("DividendSetOnagm", "DIVIDEND_SET_ONAGM", "getDividendSetOnagm", true));
		fieldMappings.put("DividendCalOn", new DbFieldMap("DividendCalOn", "DIVIDEND_CAL_ON", "getDividendCalOn", true));
		fieldMappings.put("ProrataApplicable", new DbFieldMap("ProrataApplicable", "PRORATA_APPLICABLE", "getProrataApplicable", true));
		fieldMappings.put("LastCertificateNo", new DbFieldMap("LastCertificateNo", "LAST_CERTIFICATE_NO", "getLastCertificateNo", true));
		fieldMappings.put("LastShareMemNo", new DbFieldMap("LastShareMemNo", "LAST_SHARE_MEM_NO", "getLastShareMemNo", true));
		fieldMappings.put("LastShareSeriesNo", new DbFieldMap("LastShareSeriesNo", "LAST_SHARE_SERIES_NO", "getLastShareSeriesNo", true));
		fieldMappings.put("LastWarrentNumber", new DbFieldMap("LastWarrentNumber", "LAST_WARRENT_NUMBER", "getLastWarrentNumber", true));
		fieldMappings.put("TotalAuthCapital", new DbFieldMap("TotalAuthCapital", "TOTAL_AUTH_CAPITAL", "getTotalAuthCapital", true));
		fieldMappings.put("TotalPaidUpCapita", new DbFieldMap("TotalPaidUpCapita", "TOTAL_PAID_UP_CAPITA", "getTotalPaidUpCapita", true));
		fieldMappings.put("LastNominalMember", new DbFieldMap("LastNominalMember", "LAST_NOMINAL_MEMBER", "getLastNominalMember", true));
		fieldMappings.put("NominalFeeAcType", new DbFieldMap("NominalFeeAcType", "NOMINAL_FEE_AC_TYPE", "getNominalFeeAcType", true));
		fieldMappings.put("NominalFeeSchCode", new DbFieldMap("NominalFeeSchCode", "NOMINAL_FEE_SCH_CODE", "getNominalFeeSchCode", true));
		fieldMappings.put("NominalFeeAccNo", new DbFieldMap("NominalFeeAccNo", "NOMINAL_FEE_ACC_NO", "getNominalFeeAccNo", true));
		fieldMappings.put("NominalFeeCreYear", new DbFieldMap("NominalFeeCreYear", "NOMINAL_FEE_CRE_YEAR", "getNominalFeeCreYear", true));
		fieldMappings.put("DivPaidAccType", new DbFieldMap("DivPaidAccType", "DIV_PAID_ACC_TYPE", "getDivPaidAccType", true));
		fieldMappings.put("DivPaidSchCode", new DbFieldMap("DivPaidSchCode", "DIV_PAID_SCH_CODE", "getDivPaidSchCode", true));
		fieldMappings.put("DivPaidAccNo", new DbFieldMap("DivPaidAccNo", "DIV_PAID_ACC_NO", "getDivPaidAccNo", true));
		fieldMappings.put("DivPayableAccType", new DbFieldMap("DivPayableAccType", "DIV_PAYABLE_ACC_TYPE", "getDivPayableAccType", true));
		fieldMappings.put("DivPayableSchCode", new DbFieldMap("DivPayableSchCode", "DIV_PAYABLE_SCH_CODE", "getDivPayableSchCode", true));
		fieldMappings.put("DivPayableAccNo", new DbFieldMap("DivPayableAccNo", "DIV_PAYABLE_ACC_NO", "getDivPayableAccNo", true));
		fieldMappings.put("ShareCapAccType", new DbFieldMap("ShareCapAccType", "SHARE_CAP_ACC_TYPE", "getShareCapAccType", true));
		fieldMappings.put("ShareCapSchCode", new DbFieldMap("ShareCapSchCode", "SHARE_CAP_SCH_CODE", "getShareCapSchCode", true));
		fieldMappings.put("ShareCapAccNo", new DbFieldMap("ShareCapAccNo", "SHARE_CAP_ACC_NO", "getShareCapAccNo", true));
		fieldMappings.put("ShareSusAccType", new DbFieldMap("ShareSusAccType", "SHARE_SUS_ACC_TYPE", "getShareSusAccType", true));
		fieldMappings.put("ShareSusSchCode", new DbFieldMap("ShareSusSchCode", "SHARE_SUS_SCH_CODE", "getShareSusSchCode", true));
		fieldMappings.put("ShareSusAccNo", new DbFieldMap("ShareSusAccNo", "SHARE_SUS_ACC_NO", "getShareSusAccNo", true));
		fieldMappings.put("ShareDregAccType", new DbFieldMap("ShareDregAccType", "SHARE_DREG_ACC_TYPE", "getShareDregAccType", true));
		fieldMappings.put("ShareDregSchCode", new DbFieldMap("ShareDregSchCode", "SHARE_DREG_SCH_CODE", "getShareDregSchCode", true));
		fieldMappings.put("ShareDregAccNo", new DbFieldMap("ShareDregAccNo", "SHARE_DREG_ACC_NO", "getShareDregAccNo", true));
		fieldMappings.put("ReservFundAccType", new DbFieldMap("ReservFundAccType", "RESERV_FUND_ACC_TYPE", "getReservFundAccType", true));
		fieldMappings.put("ReservFundSchCode", new DbFieldMap("ReservFundSchCode", "RESERV_FUND_SCH_CODE", "getReservFundSchCode", true));
		fieldMappings.put("ReserveFundAccNo", new DbFieldMap("ReserveFundAccNo", "RESERVE_FUND_ACC_NO", "getReserveFundAccNo", true));
		fieldMappings.put("BilPayableAccType", new DbFieldMap("BilPayableAccType", "BIL_PAYABLE_ACC_TYPE", "getBilPayableAccType", true));
		fieldMappings.put("BilPayableSchCode", new DbFieldMap("BilPayableSchCode", "BIL_PAYABLE_SCH_CODE", "getBilPayableSchCode", true));
		fieldMappings.put("BilPayableAccNo", new DbFieldMap("BilPayableAccNo", "BIL_PAYABLE_ACC_NO", "getBilPayableAccNo", true));
		fieldMappings.put("NominalMemberFee", new DbFieldMap("NominalMemberFee", "NOMINAL_MEMBER_FEE", "getNominalMemberFee", true));
		fieldMappings.put("FeesAcType", new DbFieldMap("FeesAcType", "FEES_AC_TYPE", "getFeesAcType", true));
		fieldMappings.put("FeesSchemeCode", new DbFieldMap("FeesSchemeCode", "FEES_SCHEME_CODE", "getFeesSchemeCode", true));
		fieldMappings.put("FeesAccountNumber", new DbFieldMap("FeesAccountNumber", "FEES_ACCOUNT_NUMBER", "getFeesAccountNumber", true));
		fieldMappings.put("ProRataBasis", new DbFieldMap("ProRataBasis", "PRO_RATA_BASIS", "getProRataBasis", true));
		fieldMappings.put("DividendYear", new DbFieldMap("DividendYear", "DIVIDEND_YEAR", "getDividendYear", true));
		fieldMappings.put("DividendNumber", new DbFieldMap("DividendNumber", "DIVIDEND_NUMBER", "getDividendNumber", true));
		fieldMappings.put("LastApplicationNo", new DbFieldMap("LastApplicationNo", "LAST_APPLICATION_NO", "getLastApplicationNo", true));
		fieldMappings.put("ConvertTillDate", new DbFieldMap("ConvertTillDate", "CONVERT_TILL_DATE", "getConvertTillDate", true));
		fieldMappings.put("DivRep", new DbFieldMap("DivRep", "DIV_REP", "getDivRep", true));
		// The getter string is isDeleted, not getIsDeleted, because the boolean accessor below is
		// declared as isDeleted.
		fieldMappings.put("isDeleted", new DbFieldMap("isDeleted", "DELETED", "isDeleted", true));
		fieldMappings.put("AllotmentCutoffDay", new DbFieldMap("AllotmentCutoffDay", "ALLOTMENT_CUTOFF_DAY", "getAllotmentCutoffDay", true));
		fieldMappings.put("CancelCutoffDay", new DbFieldMap("CancelCutoffDay", "CANCEL_CUTOFF_DAY", "getCancelCutoffDay", true));
		fieldMappings.put("ClasscodeinShNo", new DbFieldMap("ClasscodeinShNo", "CLASSCODEIN_SH_NO", "getClasscodeinShNo", true));
		fieldMappings.put("ConversionForSameClass", new DbFieldMap("ConversionForSameClass", "CONVERSION_FOR_SAME_CLASS", "getConversionForSameClass", true));
		fieldMappings.put("NominalMemberEntranceFee", new DbFieldMap("NominalMemberEntranceFee", "NOMINAL_MEMBER_ENTRANCE_FEE", "getNominalMemberEntranceFee", true));
		fieldMappings.put("CardFee", new DbFieldMap("CardFee", "CARD_FEE", "getCardFee", true));
		fieldMappings.put("WelfareFundFee", new DbFieldMap("WelfareFundFee", "WELFARE_FUND_FEE", "getWelfareFundFee", true));
		fieldMappings.put("CardFeeAccType", new DbFieldMap("CardFeeAccType", "CARD_FEE_ACC_TYPE", "getCardFeeAccType", true));
		fieldMappings.put("CardFeeSchCode", new DbFieldMap("CardFeeSchCode", "CARD_FEE_SCH_CODE", "getCardFeeSchCode", true));
		// Column CARD_FEE__ACC_NO has two underscores, and the logical name CardFeeaccNo has a
		// lower-case a. Both are kept exactly as written, and the getter is getCardFeeaccNo with
		// the same casing.
		fieldMappings.put("CardFeeaccNo", new DbFieldMap("CardFeeaccNo", "CARD_FEE__ACC_NO", "getCardFeeaccNo", true));
		fieldMappings.put("WelfareFundAccType", new DbFieldMap("WelfareFundAccType", "WELFARE_FUND_ACC_TYPE", "getWelfareFundAccType", true));
		fieldMappings.put("WelfareFundSchCode", new DbFieldMap("WelfareFundSchCode", "WELFARE_FUND_SCH_CODE", "getWelfareFundSchCode", true));
		fieldMappings.put("WelfareFundAccNo", new DbFieldMap("WelfareFundAccNo", "WELFARE_FUND_ACC_NO", "getWelfareFundAccNo", true));
		fieldMappings.put("DivAnamatPercentage", new DbFieldMap("DivAnamatPercentage", "DIV_ANAMAT_PERCENTAGE", "getDivAnamatPercentage", true));
		fieldMappings.put("AnamatAccType", new DbFieldMap("AnamatAccType", "ANAMAT_ACC_TYPE", "getAnamatAccType", true));
		fieldMappings.put("AnamatSchCode", new DbFieldMap("AnamatSchCode", "ANAMAT_SCH_CODE", "getAnamatSchCode", true));
		fieldMappings.put("AnamatAccNo", new DbFieldMap("AnamatAccNo", "ANAMAT_ACC_NO", "getAnamatAccNo", true));
		fieldMappings.put("AllotmentRequired", new DbFieldMap("AllotmentRequired", "ALLOTMENT_REQUIRED", "getAllotmentRequired", true));
		
		// From here several columns are abbreviated and cannot be derived from the logical name:
		// AddAllotmentRequired maps to ADD_ALLOT_REQ and MinShareAmountDiv maps to MIN_SH_AMT_DIV.
		fieldMappings.put("AddAllotmentRequired", new DbFieldMap("AddAllotmentRequired", "ADD_ALLOT_REQ", "getAddAllotmentRequired", true));
		fieldMappings.put("MinShareAmountDiv", new DbFieldMap("MinShareAmountDiv", "MIN_SH_AMT_DIV", "getMinShareAmountDiv", true));
		fieldMappings.put("RefundAbbRequired", new DbFieldMap("RefundAbbRequired", "REFUND_ABB_REQUIRED", "getRefundAbbRequired", true));
		fieldMappings.put("IsSuspenseRequired", new DbFieldMap("IsSuspenseRequired", "SUS_REQ", "isSuspenseRequired", true));
		fieldMappings.put("IsApplyFeePerShare", new DbFieldMap("IsApplyFeePerShare", "APPLYFEEPERSHARE", "isApplyFeePerShare", true));
		// The three income-fee names reuse the fees column names with an _INCM suffix.
		// IncomeFeeAcType is column FEES_AC_TYPE_INCM, separate from FEES_AC_TYPE used by
		// FeesAcType, and the reverse map can hold both only because the column names differ.
		fieldMappings.put("IncomeFeeAcType", new DbFieldMap("IncomeFeeAcType", "FEES_AC_TYPE_INCM", "getIncomeFeeAcType", true));
		fieldMappings.put("IncomeFeeSchCode", new DbFieldMap("IncomeFeeSchCode", "FEES_SCHEME_CODE_INCM", "getIncomeFeeSchCode", true));
		fieldMappings.put("IncomeFeeAccNo", new DbFieldMap("IncomeFeeAccNo", "FEES_ACCOUNT_NUMBER_INCM", "getIncomeFeeAccNo", true));
		// The getter string IsGenFeesIncomeEntry starts with an upper-case I, matching the method
		// declared with that exact spelling. The other boolean getters use a lower-case is.
		fieldMappings.put("IsGenFeesIncomeEntry", new DbFieldMap("IsGenFeesIncomeEntry", "GENFEESINCOMEENTRY", "IsGenFeesIncomeEntry", true));
		fieldMappings.put("isPrefixBranchWise", new DbFieldMap("isPrefixBranchWise", "PREFIXBRANCHWISE", "isPrefixBranchWise", true));
		fieldMappings.put("isPartialShareTrfClose", new DbFieldMap("isPartialShareTrfClose", "PARTIALSHARETRFCLOSE", "isPartialShareTrfClose", true));
		fieldMappings.put("isShareAppVoucherOnReject", new DbFieldMap("isShareAppVoucherOnReject", "SHAREAPPVOUCHERONREJECT", "isShareAppVoucherOnReject", true));
		fieldMappings.put("isFeePerShareAddApl", new DbFieldMap("isFeePerShareAddApl", "FEEPERSHAREADDAPL", "isFeePerShareAddApl", true));
		fieldMappings.put("isFeePerShareAmlgm", new DbFieldMap("isFeePerShareAmlgm", "FEEPERSHAREAMLGM", "isFeePerShareAmlgm", true));
		fieldMappings.put("FeeForAddApl", new DbFieldMap("FeeForAddApl", "FEEFORADDAPL", "getFeeForAddApl", true));
		fieldMappings.put("FeeForAmlgm", new DbFieldMap("FeeForAmlgm", "FEEFORAMLGM", "getFeeForAmlgm", true));
		
		// From here the columns drop underscores entirely, e.g. isMvdSchAppl maps to MVDSCHAPPL
		// and MvdBranch maps to MVDBRANCH.
		fieldMappings.put("isMvdSchAppl", new DbFieldMap("isMvdSchAppl", "MVDSCHAPPL", "isMvdSchAppl", true));
		fieldMappings.put("MvdBranch", new DbFieldMap("MvdBranch", "MVDBRANCH", "getMvdBranch", true));
		fieldMappings.put("MvdModule", new DbFieldMap("MvdModule", "MVDMODULE", "getMvdModule", true));
		fieldMappings.put("MvdScheme", new DbFieldMap("MvdScheme", "MVDSCHEME", "getMvdScheme", true));
		fieldMappings.put("MvdAcno", new DbFieldMap("MvdAcno", "MVDACNO", "getMvdAcno", true));
		fieldMappings.put("isMwfSchAppl", new DbFieldMap("isMwfSchAppl", "MWFSCHAPPL", "isMwfSchAppl", true));
		fieldMappings.put("MwfBranch", new DbFieldMap("MwfBranch", "MWFBRANCH", "getMwfBranch", true));
		fieldMappings.put("MwfModule", new DbFieldMap("MwfModule", "MWFMODULE", "getMwfModule", true));
		fieldMappings.put("MwfScheme", new DbFieldMap("MwfScheme", "MWFSCHEME", "getMwfScheme", true));
		fieldMappings.put("MwfAcno", new DbFieldMap("MwfAcno", "MWFACNO", "getMwfAcno", true));
		fieldMappings.put("MvdModuleLink", new DbFieldMap("MvdModuleLink", "MVDMODULELINK", "getMvdModuleLink", true));
		fieldMappings.put("MvdSchemeLink", new DbFieldMap("MvdSchemeLink", "MVDSCHEMELINK", "getMvdSchemeLink", true));
		fieldMappings.put("MwfModuleLink", new DbFieldMap("MwfModuleLink", "MWFMODULELINK", "getMwfModuleLink", true));
		fieldMappings.put("MwfSchemeLink", new DbFieldMap("MwfSchemeLink", "MWFSCHEMELINK", "getMwfSchemeLink", true));
		
		// MvdAcOpenAmt and MvdClaimLockInPeriod map to columns with no underscores, while
		// DeathClaimFixamt and DeathClaimFixamtMvd keep them, so the column style varies even
		// within this group.
		fieldMappings.put("MvdAcOpenAmt", new DbFieldMap("MvdAcOpenAmt", "MVDACOPENAMT", "getMvdAcOpenAmt", true));
		fieldMappings.put("MvdClaimLockInPeriod", new DbFieldMap("MvdClaimLockInPeriod", "MVDCLAIMLOCKINPERIOD", "getMvdClaimLockInPeriod", true));
		fieldMappings.put("DeathClaimFixamt", new DbFieldMap("DeathClaimFixamt", "DEATH_CLAIM_FIXAMT", "getDeathClaimFixamt", true));
		fieldMappings.put("DeathClaimFixamtMvd", new DbFieldMap("DeathClaimFixamtMvd", "DEATH_CLAIM_FIXAMT_MVD", "getDeathClaimFixamtMvd", true));
		fieldMappings.put("MwfAcOpenAmt", new DbFieldMap("MwfAcOpenAmt", "MWFACOPENAMT", "getMwfAcOpenAmt", true));
		fieldMappings.put("MwfClaimLockInPeriod", new DbFieldMap("MwfClaimLockInPeriod", "MWFCLAIMLOCKINPERIOD", "getMwfClaimLockInPeriod", true));
		// MwfClaimFixAmt maps to MWFCLAIM_FIXAMT, with a single underscore, unlike
		// DEATH_CLAIM_FIXAMT_MVD. This exact spelling is what getDbColumnFor returns for this name
		// and what getReverseMapping uses as its key.
		fieldMappings.put("MwfClaimFixAmt", new DbFieldMap("MwfClaimFixAmt", "MWFCLAIM_FIXAMT", "getMwfClaimFixAmt", true));
		
		
	}


	
	
	
	

	/**
	 * Leaves every field at its Java default, so values come only from later assignments such as
	 * setter calls.
	 */
	public ShareParamBase() {
	}

	/**
	 * Passes the RowSet to the DMPersist constructor. This class reads nothing from rs itself and
	 * assigns no field in this constructor.
	 */
	public ShareParamBase(RowSet rs) {
		super(rs);
	}

	/**
	 * Returns the shared static array itself. It has length zero, so a caller looping over it does
	 * nothing.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Builds a new String array on each call from the key list of fieldMappings, in the order
	 * getOrderedKeyList gives. The empty array argument only fixes the element type, and toArray
	 * allocates an array of the right size. The static initializer puts 107 names.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[] {});
	}

	/**
	 * Looks up the DbFieldMap for the logical name and returns its column; for example,
	 * DividendRate gives DIVIDEND_RATE. If the lookup yields null for an unregistered name, the
	 * cast still succeeds and the getDbColName call throws NullPointerException.
	 */
	public String getDbColumnFor(String logicalName) {
		return ((DbFieldMap) fieldMappings.get(logicalName)).getDbColName();
	}

	/**
	 * Uses the same lookup as getDbColumnFor. Every entry here was constructed with true as its
	 * last argument. An unregistered name that yields null throws NullPointerException on the
	 * isModifiable call.
	 */
	public boolean isModifiable(String logicalName) {
		return ((DbFieldMap) fieldMappings.get(logicalName)).isModifiable();
	}

	/**
	 * Returns the accessor name stored for the logical name: getOrgCode for OrgCode, isDeleted for
	 * isDeleted, and IsGenFeesIncomeEntry for IsGenFeesIncomeEntry. Like the other lookups, it
	 * throws NullPointerException when the lookup yields null.
	 */
	public String getGetterMethodFor(String logicalName) {
		return ((DbFieldMap) fieldMappings.get(logicalName)).getGetterMethodName();
	}

	/**
	 * Inverts fieldMappings into a map from column to logical name. The map is built on first use,
	 * then returned from the static field to every caller on every instance. It is built by
	 * calling getLogicalFields and getDbColumnFor, so if a subclass overrides either one, the
	 * first call decides the cached content and later calls reuse it.
	 */
	public HashMap getReverseMapping() {
		// The names are fetched on every call, even when the cached map is returned, so each call
		// allocates a fresh array.
		String logicalFieldNames[] = getLogicalFields();
		// A null name array returns null without reading or filling the cache.
		if (logicalFieldNames == null)
			return null;

		// The check and the assignment below are not locked. Two threads arriving together can
		// each build a map, and the later write replaces the earlier one. Both maps are built from
		// the same static table and hold the same entries.
		if (reverseMapping == null) {
			// Initial capacity 107 rounds up to 128 buckets. Under HashMap's default 0.75 load
			// factor the resize threshold is 96, so adding all 107 entries triggers one resize to
			// 256 buckets.
			HashMap map = new HashMap(logicalFieldNames.length);
			for (int i = 0; i < logicalFieldNames.length; i++) {
				String logicalName = logicalFieldNames[i];
				String dbColName = getDbColumnFor(logicalName);
				// The key is the column and the value is the logical name, e.g. ADD_ALLOT_REQ maps
				// to AddAllotmentRequired. If two logical names shared a column, the one put later
				// would replace the earlier; the columns registered above are all distinct, so
				// each name gets its own entry.
				map.put(dbColName, logicalName);
			}
			// Assigned only after the loop completes, so a thread that reads a non-null reference
			// through the volatile field sees a fully filled map.
			reverseMapping = map;
		}
		// Callers receive the shared map itself, so a put or remove on it changes what every later
		// caller on any instance sees.
		return reverseMapping;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	/**
	 * Returns the stored Date object itself. java.sql.Date can be changed through setTime, so
	 * changing the returned object changes this bean's value. The other Date getters below return
	 * their stored objects the same way.
	 */
	public java.sql.Date getParameterKey() {
		return parameterKey;
	}

	/**
	 * Stores the reference as passed, null included, without copying it. The other Date setters do
	 * the same.
	 */
	public void setParameterKey(java.sql.Date parameterKey) {
		this.parameterKey = parameterKey;
	}

	/**
	 * Registered as the getter for WarntPendingPeriod; the int stays 0 until a value is set.
	 */
	public int getWarntPendingPeriod() {
		return warntPendingPeriod;
	}

	public void setWarntPendingPeriod(int warntPendingPeriod) {
		this.warntPendingPeriod = warntPendingPeriod;
	}

	public java.sql.Date getYearBeginDate() {
		return yearBeginDate;
	}

	public void setYearBeginDate(java.sql.Date yearBeginDate) {
		this.yearBeginDate = yearBeginDate;
	}

	public java.sql.Date getYearEndDate() {
		return yearEndDate;
	}

	public void setYearEndDate(java.sql.Date yearEndDate) {
		this.yearEndDate = yearEndDate;
	}

	/**
	 * Returns the rate exactly as stored; no scaling or rounding is applied here or in
	 * setDividendRate.
	 */
	public double getDividendRate() {
		return dividendRate;
	}

	public void setDividendRate(double dividendRate) {
		this.dividendRate = dividendRate;
	}

	public java.sql.Date getDividendSetOnagm() {
		return dividendSetOnagm;
	}

	public void setDividendSetOnagm(java.sql.Date dividendSetOnagm) {
		this.dividendSetOnagm = dividendSetOnagm;
	}

	public java.sql.Date getDividendCalOn() {
		return dividendCalOn;
	}

	public void setDividendCalOn(java.sql.Date dividendCalOn) {
		this.dividendCalOn = dividendCalOn;
	}

	public String getProrataApplicable() {
		return prorataApplicable;
	}

	public void setProrataApplicable(String prorataApplicable) {
		this.prorataApplicable = prorataApplicable;
	}

	public String getLastCertificateNo() {
		return lastCertificateNo;
	}

	public void setLastCertificateNo(String lastCertificateNo) {
		this.lastCertificateNo = lastCertificateNo;
	}

	public String getLastShareMemNo() {
		return lastShareMemNo;
	}

	public void setLastShareMemNo(String lastShareMemNo) {
		this.lastShareMemNo = lastShareMemNo;
	}

	public String getLastShareSeriesNo() {
		return lastShareSeriesNo;
	}

	public void setLastShareSeriesNo(String lastShareSeriesNo) {
		this.lastShareSeriesNo = lastShareSeriesNo;
	}

	/**
	 * Declared long, matching the field, so a value above the int range set through
	 * setLastWarrentNumber is returned unchanged.
	 */
	public long getLastWarrentNumber() {
		return lastWarrentNumber;
	}

	public void setLastWarrentNumber(long lastWarrentNumber) {
		this.lastWarrentNumber = lastWarrentNumber;
	}

	/**
	 * Authorised and paid-up capital are separate doubles. No code here relates one to the other,
	 * so either can be set to any value.
	 */
	public double getTotalAuthCapital() {
		return totalAuthCapital;
	}

	public void setTotalAuthCapital(double totalAuthCapital) {
		this.totalAuthCapital = totalAuthCapital;
	}

	public double getTotalPaidUpCapita() {
		return totalPaidUpCapita;
	}

	public void setTotalPaidUpCapita(double totalPaidUpCapita) {
		this.totalPaidUpCapita = totalPaidUpCapita;
	}

	public String getLastNominalMember() {
		return lastNominalMember;
	}

	public void setLastNominalMember(String lastNominalMember) {
		this.lastNominalMember = lastNominalMember;
	}

	/**
	 * The nominal-fee account is described by three Strings, its AcType, SchCode and AccNo values,
	 * each set on its own. No code here keeps the three consistent, and the same holds for the
	 * DivPaid, DivPayable, ShareCap, ShareSus, ShareDreg, ReservFund, BilPayable and Fees triples
	 * that follow.
	 */
	public String getNominalFeeAcType() {
		return nominalFeeAcType;
	}

	public void setNominalFeeAcType(String nominalFeeAcType) {
		this.nominalFeeAcType = nominalFeeAcType;
	}

	public String getNominalFeeSchCode() {
		return nominalFeeSchCode;
	}

	public void setNominalFeeSchCode(String nominalFeeSchCode) {
		this.nominalFeeSchCode = nominalFeeSchCode;
	}

	public String getNominalFeeAccNo() {
		return nominalFeeAccNo;
	}

	public void setNominalFeeAccNo(String nominalFeeAccNo) {
		this.nominalFeeAccNo = nominalFeeAccNo;
	}

	/**
	 * The int stays 0 until set, and the setter accepts any int value.
	 */
	public int getNominalFeeCreYear() {
		return nominalFeeCreYear;
	}

	public void setNominalFeeCreYear(int nominalFeeCreYear) {
		this.nominalFeeCreYear = nominalFeeCreYear;
	}

	public String getDivPaidAccType() {
		return divPaidAccType;
	}

	public void setDivPaidAccType(String divPaidAccType) {
		this.divPaidAccType = divPaidAccType;
	}

	public String getDivPaidSchCode() {
		return divPaidSchCode;
	}

	public void setDivPaidSchCode(String divPaidSchCode) {
		this.divPaidSchCode = divPaidSchCode;
	}

	public String getDivPaidAccNo() {
		return divPaidAccNo;
	}

	public void setDivPaidAccNo(String divPaidAccNo) {
		this.divPaidAccNo = divPaidAccNo;
	}

	public String getDivPayableAccType() {
		return divPayableAccType;
	}

	public void setDivPayableAccType(String divPayableAccType) {
		this.divPayableAccType = divPayableAccType;
	}

	public String getDivPayableSchCode() {
		return divPayableSchCode;
	}

	public void setDivPayableSchCode(String divPayableSchCode) {
		this.divPayableSchCode = divPayableSchCode;
	}

	public String getDivPayableAccNo() {
		return divPayableAccNo;
	}

	public void setDivPayableAccNo(String divPayableAccNo) {
		this.divPayableAccNo = divPayableAccNo;
	}

	public String getShareCapAccType() {
		return shareCapAccType;
	}

	public void setShareCapAccType(String shareCapAccType) {
		this.shareCapAccType = shareCapAccType;
	}

	public String getShareCapSchCode() {
		return shareCapSchCode;
	}

	public void setShareCapSchCode(String shareCapSchCode) {
		this.shareCapSchCode = shareCapSchCode;
	}

	public String getShareCapAccNo() {
		return shareCapAccNo;
	}

	public void setShareCapAccNo(String shareCapAccNo) {
		this.shareCapAccNo = shareCapAccNo;
	}

	public String getShareSusAccType() {
		return shareSusAccType;
	}

	public void setShareSusAccType(String shareSusAccType) {
		this.shareSusAccType = shareSusAccType;
	}

	public String getShareSusSchCode() {
		return shareSusSchCode;
	}

	public void setShareSusSchCode(String shareSusSchCode) {
		this.shareSusSchCode = shareSusSchCode;
	}

	public String getShareSusAccNo() {
		return shareSusAccNo;
	}

	public void setShareSusAccNo(String shareSusAccNo) {
		this.shareSusAccNo = shareSusAccNo;
	}

	public String getShareDregAccType() {
		return shareDregAccType;
	}

	public void setShareDregAccType(String shareDregAccType) {
		this.shareDregAccType = shareDregAccType;
	}

	public String getShareDregSchCode() {
		return shareDregSchCode;
	}

	public void setShareDregSchCode(String shareDregSchCode) {
		this.shareDregSchCode = shareDregSchCode;
	}

	public String getShareDregAccNo() {
		return shareDregAccNo;
	}

	public void setShareDregAccNo(String shareDregAccNo) {
		this.shareDregAccNo = shareDregAccNo;
	}

	public String getReservFundAccType() {
		return reservFundAccType;
	}

	public void setReservFundAccType(String reservFundAccType) {
		this.reservFundAccType = reservFundAccType;
	}

	public String getReservFundSchCode() {
		return reservFundSchCode;
	}

	public void setReservFundSchCode(String reservFundSchCode) {
		this.reservFundSchCode = reservFundSchCode;
	}

	public String getReserveFundAccNo() {
		return reserveFundAccNo;
	}

	public void setReserveFundAccNo(String reserveFundAccNo) {
		this.reserveFundAccNo = reserveFundAccNo;
	}

	public String getBilPayableAccType() {
		return bilPayableAccType;
	}

	public void setBilPayableAccType(String bilPayableAccType) {
		this.bilPayableAccType = bilPayableAccType;
	}

	public String getBilPayableSchCode() {
		return bilPayableSchCode;
	}

	public void setBilPayableSchCode(String bilPayableSchCode) {
		this.bilPayableSchCode = bilPayableSchCode;
	}

	public String getBilPayableAccNo() {
		return bilPayableAccNo;
	}

	public void setBilPayableAccNo(String bilPayableAccNo) {
		this.bilPayableAccNo = bilPayableAccNo;
	}

	public double getNominalMemberFee() {
		return nominalMemberFee;
	}

	public void setNominalMemberFee(double nominalMemberFee) {
		this.nominalMemberFee = nominalMemberFee;
	}

	public String getFeesAcType() {
		return feesAcType;
	}

	public void setFeesAcType(String feesAcType) {
		this.feesAcType = feesAcType;
	}

	public String getFeesSchemeCode() {
		return feesSchemeCode;
	}

	public void setFeesSchemeCode(String feesSchemeCode) {
		this.feesSchemeCode = feesSchemeCode;
	}

	public String getFeesAccountNumber() {
		return feesAccountNumber;
	}

	public void setFeesAccountNumber(String feesAccountNumber) {
		this.feesAccountNumber = feesAccountNumber;
	}

	public String getProRataBasis() {
		return proRataBasis;
	}

	public void setProRataBasis(String proRataBasis) {
		this.proRataBasis = proRataBasis;
	}

	public int getDividendYear() {
		return dividendYear;
	}

	public void setDividendYear(int dividendYear) {
		this.dividendYear = dividendYear;
	}

	/**
	 * Dividend year and dividend number are independent ints; setting one does not change the
	 * other.
	 */
	public int getDividendNumber() {
		return dividendNumber;
	}

	public void setDividendNumber(int dividendNumber) {
		this.dividendNumber = dividendNumber;
	}

	public String getLastApplicationNo() {
		return lastApplicationNo;
	}

	public void setLastApplicationNo(String lastApplicationNo) {
		this.lastApplicationNo = lastApplicationNo;
	}

	public java.sql.Date getConvertTillDate() {
		return convertTillDate;
	}

	public void setConvertTillDate(java.sql.Date convertTillDate) {
		this.convertTillDate = convertTillDate;
	}

	public String getDivRep() {
		return divRep;
	}

	public void setDivRep(String divRep) {
		this.divRep = divRep;
	}

	/**
	 * Accessor named isDeleted, the exact string registered as the getter for logical name
	 * isDeleted.
	 */
	public boolean isDeleted() {
		return deleted;
	}

	/**
	 * Named setIsDeleted, which is set plus the logical name isDeleted with its first letter
	 * upper-cased. It writes the same deleted field that isDeleted reads.
	 */
	public void setIsDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public int getAllotmentCutoffDay() {
		return allotmentCutoffDay;
	}

	/**
	 * Cut-off days are stored as given, with no check that they fall within any calendar range.
	 */
	public void setAllotmentCutoffDay(int allotmentCutoffDay) {
		this.allotmentCutoffDay = allotmentCutoffDay;
	}

	public int getCancelCutoffDay() {
		return cancelCutoffDay;
	}

	public void setCancelCutoffDay(int cancelCutoffDay) {
		this.cancelCutoffDay = cancelCutoffDay;
	}

	public String getClasscodeinShNo() {
		return classcodeinShNo;
	}

	public void setClasscodeinShNo(String classcodeinShNo) {
		this.classcodeinShNo = classcodeinShNo;
	}

	public String getConversionForSameClass() {
		return conversionForSameClass;
	}

	public void setConversionForSameClass(String conversionForSameClass) {
		this.conversionForSameClass = conversionForSameClass;
	}

	public double getNominalMemberEntranceFee() {
		return nominalMemberEntranceFee;
	}

	public void setNominalMemberEntranceFee(double nominalMemberEntranceFee) {
		this.nominalMemberEntranceFee = nominalMemberEntranceFee;
	}

	public double getCardFee() {
		return cardFee;
	}

	public void setCardFee(double cardFee) {
		this.cardFee = cardFee;
	}

	public double getWelfareFundFee() {
		return welfareFundFee;
	}

	public void setWelfareFundFee(double welfareFundFee) {
		this.welfareFundFee = welfareFundFee;
	}

	public String getCardFeeAccType() {
		return cardFeeAccType;
	}

	public void setCardFeeAccType(String cardFeeAccType) {
		this.cardFeeAccType = cardFeeAccType;
	}

	public String getCardFeeSchCode() {
		return cardFeeSchCode;
	}

	public void setCardFeeSchCode(String cardFeeSchCode) {
		this.cardFeeSchCode = cardFeeSchCode;
	}

	/**
	 * The lower-case a in getCardFeeaccNo matches the getter string registered for CardFeeaccNo,
	 * so the two must be renamed together.
	 */
	public String getCardFeeaccNo() {
		return cardFeeaccNo;
	}

	public void setCardFeeaccNo(String cardFeeaccNo) {
		this.cardFeeaccNo = cardFeeaccNo;
	}

	public String getWelfareFundAccType() {
		return welfareFundAccType;
	}

	public void setWelfareFundAccType(String welfareFundAccType) {
		this.welfareFundAccType = welfareFundAccType;
	}

	public String getWelfareFundSchCode() {
		return welfareFundSchCode;
	}

	public void setWelfareFundSchCode(String welfareFundSchCode) {
		this.welfareFundSchCode = welfareFundSchCode;
	}

	public String getWelfareFundAccNo() {
		return welfareFundAccNo;
	}

	public void setWelfareFundAccNo(String welfareFundAccNo) {
		this.welfareFundAccNo = welfareFundAccNo;
	}

	/**
	 * Stored as a plain double, with no bounds applied by this getter or by
	 * setDivAnamatPercentage.
	 */
	public double getDivAnamatPercentage() {
		return divAnamatPercentage;
	}

	public void setDivAnamatPercentage(double divAnamatPercentage) {
		this.divAnamatPercentage = divAnamatPercentage;
	}

	public String getAnamatAccType() {
		return anamatAccType;
	}

	public void setAnamatAccType(String anamatAccType) {
		this.anamatAccType = anamatAccType;
	}

	public String getAnamatSchCode() {
		return anamatSchCode;
	}

	public void setAnamatSchCode(String anamatSchCode) {
		this.anamatSchCode = anamatSchCode;
	}

	public String getAnamatAccNo() {
		return anamatAccNo;
	}

	public void setAnamatAccNo(String anamatAccNo) {
		this.anamatAccNo = anamatAccNo;
	}

	/**
	 * The getter and setter for allotmentRequired are separated by the refundAbbRequired pair
	 * below. Each pair is tied by the field it touches, not by its position.
	 */
	public String getAllotmentRequired() {
		return allotmentRequired;
	}

	
	public String getRefundAbbRequired() {
		return refundAbbRequired;
	}

	public void setRefundAbbRequired(String refundAbbRequired) {
		this.refundAbbRequired = refundAbbRequired;
	}
	
	public void setAllotmentRequired(String allotmentRequired) {
		this.allotmentRequired = allotmentRequired;
	}

	public double getMinShareAmountDiv() {
		return minShareAmountDiv;
	}

	public void setMinShareAmountDiv(double minShareAmountDiv) {
		this.minShareAmountDiv = minShareAmountDiv;
	}

	public String getAddAllotmentRequired() {
		return addAllotmentRequired;
	}

	public void setAddAllotmentRequired(String addAllotmentRequired) {
		this.addAllotmentRequired = addAllotmentRequired;
	}

	/**
	 * Registered as the getter for IsSuspenseRequired; setIsSuspenseRequired below writes the same
	 * field.
	 */
	public boolean isSuspenseRequired() {
		return suspenseRequired;
	}

	public void setIsSuspenseRequired(boolean suspenseRequired) {
		this.suspenseRequired = suspenseRequired;
	}

	/**
	 * Registered as the getter for IsApplyFeePerShare, with column APPLYFEEPERSHARE.
	 */
	public boolean isApplyFeePerShare() {
		return applyFeePerShare;
	}

	public void setIsApplyFeePerShare(boolean applyFeePerShare) {
		this.applyFeePerShare = applyFeePerShare;
	}

	/**
	 * The three income-fee accessors read the fields behind the _INCM columns, separate from the
	 * feesAcType, feesSchemeCode and feesAccountNumber fields above.
	 */
	public String getIncomeFeeAcType() {
		return incomeFeeAcType;
	}

	public void setIncomeFeeAcType(String incomeFeeAcType) {
		this.incomeFeeAcType = incomeFeeAcType;
	}

	public String getIncomeFeeSchCode() {
		return incomeFeeSchCode;
	}

	public void setIncomeFeeSchCode(String incomeFeeSchCode) {
		this.incomeFeeSchCode = incomeFeeSchCode;
	}

	public String getIncomeFeeAccNo() {
		return incomeFeeAccNo;
	}

	public void setIncomeFeeAccNo(String incomeFeeAccNo) {
		this.incomeFeeAccNo = incomeFeeAccNo;
	}

	public boolean IsGenFeesIncomeEntry() {
		return genFeesIncomeEntry;
	}

	/**
	 * Named set plus the logical name IsGenFeesIncomeEntry, unchanged because that name already
	 * begins with an upper-case letter.
	 */
	public void setIsGenFeesIncomeEntry(boolean genFeesIncomeEntry) {
		this.genFeesIncomeEntry = genFeesIncomeEntry;
	}


	
	/**
	 * Registered as the getter for isPrefixBranchWise, with column PREFIXBRANCHWISE.
	 */
	public boolean isPrefixBranchWise() {
		return prefixBranchWise;
	}

	public void setIsPrefixBranchWise(boolean prefixBranchWise) {
		this.prefixBranchWise = prefixBranchWise;
	}

	public boolean isPartialShareTrfClose() {
		return partialShareTrfClose;
	}

	public void setIsPartialShareTrfClose(boolean partialShareTrfClose) {
		this.partialShareTrfClose = partialShareTrfClose;
	}	

	
	public boolean isShareAppVoucherOnReject() {
		return shareAppVoucherOnReject;
	}

	public void setIsShareAppVoucherOnReject(boolean shareAppVoucherOnReject) {
		this.shareAppVoucherOnReject = shareAppVoucherOnReject;
	}
	/**
	 * The per-share flags for AddApl and Amlgm are separate from the fee amounts getFeeForAddApl
	 * and getFeeForAmlgm. Each is stored independently, and no code here links a flag to its
	 * amount.
	 */
	public boolean isFeePerShareAddApl() {
		return feePerShareAddApl;
	}

	public void setIsFeePerShareAddApl(boolean feePerShareAddApl) {
		this.feePerShareAddApl = feePerShareAddApl;
	}
	public boolean isFeePerShareAmlgm() {
		return feePerShareAmlgm;
	}

	public void setIsFeePerShareAmlgm(boolean feePerShareAmlgm) {
		this.feePerShareAmlgm = feePerShareAmlgm;
	}
	/**
	 * The fee amount stays 0.0 until set, so an unset fee reads the same as an explicit zero.
	 */
	public double getFeeForAddApl() {
		return feeForAddApl;
	}

	public void setFeeForAddApl(double feeForAddApl) {
		this.feeForAddApl = feeForAddApl;
	}
	
	public double getFeeForAmlgm() {
		return feeForAmlgm;
	}

	public void setFeeForAmlgm(double feeForAmlgm) {
		this.feeForAmlgm = feeForAmlgm;
	}

	/**
	 * isMvdSchAppl is both the logical name and the registered getter name, and its column is
	 * MVDSCHAPPL.
	 */
	public boolean isMvdSchAppl(){
		return mvdSchAppl;
	}
	public void setIsMvdSchAppl(boolean mvdSchAppl){
		this.mvdSchAppl = mvdSchAppl;
	}


	/**
	 * The mvd Branch, Module, Scheme and Acno Strings are set independently and kept as given,
	 * nulls included.
	 */
	public String getMvdBranch(){
		return mvdBranch;
	}
	public void setMvdBranch(String mvdBranch){
		this.mvdBranch = mvdBranch;
	}


	public String getMvdModule(){
		return mvdModule;
	}
	public void setMvdModule(String mvdModule){
		this.mvdModule = mvdModule;
	}


	public String getMvdScheme(){
		return mvdScheme;
	}
	public void setMvdScheme(String mvdScheme){
		this.mvdScheme = mvdScheme;
	}


	public String getMvdAcno(){
		return mvdAcno;
	}
	public void setMvdAcno(String mvdAcno){
		this.mvdAcno = mvdAcno;
	}


	/**
	 * Mirrors isMvdSchAppl: isMwfSchAppl is both the logical name and the getter name, and its
	 * column is MWFSCHAPPL.
	 */
	public boolean isMwfSchAppl(){
		return mwfSchAppl;
	}
	public void setIsMwfSchAppl(boolean mwfSchAppl){
		this.mwfSchAppl = mwfSchAppl;
	}


	public String getMwfBranch(){
		return mwfBranch;
	}
	public void setMwfBranch(String mwfBranch){
		this.mwfBranch = mwfBranch;
	}


	public String getMwfModule(){
		return mwfModule;
	}
	public void setMwfModule(String mwfModule){
		this.mwfModule = mwfModule;
	}


	public String getMwfScheme(){
		return mwfScheme;
	}
	public void setMwfScheme(String mwfScheme){
		this.mwfScheme = mwfScheme;
	}


	public String getMwfAcno(){
		return mwfAcno;
	}
	public void setMwfAcno(String mwfAcno){
		this.mwfAcno = mwfAcno;
	}


	/**
	 * Link Strings for both groups are stored as given and map to columns without underscores,
	 * such as MVDMODULELINK.
	 */
	public String getMvdModuleLink(){
		return mvdModuleLink;
	}
	public void setMvdModuleLink(String mvdModuleLink){
		this.mvdModuleLink = mvdModuleLink;
	}


	public String getMvdSchemeLink(){
		return mvdSchemeLink;
	}
	public void setMvdSchemeLink(String mvdSchemeLink){
		this.mvdSchemeLink = mvdSchemeLink;
	}


	public String getMwfModuleLink(){
		return mwfModuleLink;
	}
	public void setMwfModuleLink(String mwfModuleLink){
		this.mwfModuleLink = mwfModuleLink;
	}


	public String getMwfSchemeLink(){
		return mwfSchemeLink;
	}
	public void setMwfSchemeLink(String mwfSchemeLink){
		this.mwfSchemeLink = mwfSchemeLink;
	}


	/**
	 * The opening amount stays 0.0 until set, so an unset value reads the same as a zero amount.
	 */
	public double getMvdAcOpenAmt(){
		return mvdAcOpenAmt;
	}
	public void setMvdAcOpenAmt(double mvdAcOpenAmt){
		this.mvdAcOpenAmt = mvdAcOpenAmt;
	}


	/**
	 * Registered as the getter for MvdClaimLockInPeriod, column MVDCLAIMLOCKINPERIOD; it stays 0
	 * until set.
	 */
	public int getMvdClaimLockInPeriod(){
		return mvdClaimLockInPeriod;
	}
	public void setMvdClaimLockInPeriod(int mvdClaimLockInPeriod){
		this.mvdClaimLockInPeriod = mvdClaimLockInPeriod;
	}


	/**
	 * Stored apart from deathClaimFixamtMvd, so setting one leaves the other unchanged.
	 */
	public double getDeathClaimFixamt(){
		return deathClaimFixamt;
	}
	public void setDeathClaimFixamt(double deathClaimFixamt){
		this.deathClaimFixamt = deathClaimFixamt;
	}


	public double getDeathClaimFixamtMvd(){
		return deathClaimFixamtMvd;
	}
	public void setDeathClaimFixamtMvd(double deathClaimFixamtMvd){
		this.deathClaimFixamtMvd = deathClaimFixamtMvd;
	}


	public double getMwfAcOpenAmt(){
		return mwfAcOpenAmt;
	}
	public void setMwfAcOpenAmt(double mwfAcOpenAmt){
		this.mwfAcOpenAmt = mwfAcOpenAmt;
	}


	/**
	 * Registered as the getter for MwfClaimLockInPeriod, column MWFCLAIMLOCKINPERIOD; any int is
	 * kept.
	 */
	public int getMwfClaimLockInPeriod(){
		return mwfClaimLockInPeriod;
	}
	public void setMwfClaimLockInPeriod(int mwfClaimLockInPeriod){
		this.mwfClaimLockInPeriod = mwfClaimLockInPeriod;
	}


	/**
	 * The last getter registered in the static initializer, for logical name MwfClaimFixAmt and
	 * column MWFCLAIM_FIXAMT.
	 */
	public double getMwfClaimFixAmt(){
		return mwfClaimFixAmt;
	}
	public void setMwfClaimFixAmt(double mwfClaimFixAmt){
		this.mwfClaimFixAmt = mwfClaimFixAmt;
	}


	

}
