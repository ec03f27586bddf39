package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/** This is a class that represents the structure of BRANCHPARAMETERS table. */
public abstract class BranchParamBase extends MaintainablePO
{

	/** Variable holding the database column names. */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * This is built on the first getReverseMapping call and reused for the life of the class. It
	 * maps each column name to its logical name, the inverse of fieldMap.
	 */
	private static volatile HashMap reverseMappingCache = null;

	/**
	 * This name is returned by getTableName. The primary key is Bank plus Branch, so each row is
	 * identified by that pair.
	 */
	public static final String TABLE_NAME = "BRANCHPARAMETERS";

	/**
	 * Each PROP_ value is a logical name and a key of fieldMap, and it must equal the first
	 * DbFieldMap argument registered for it. These values are what getDbColumnFor, isModifiable
	 * and getGetterMethodFor expect. The 107 constants here match the 107 entries in the static
	 * block one for one.
	 */
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_BRANCH_NAME = "BranchName";
	public static final String PROP_REMIT_BRANCH = "RemitBranch";
	public static final String PROP_CLEARING_BRANCH = "ClearingBranch";
	public static final String PROP_CASH_ON_HAND_GL_ISN = "CashOnHandGlIsn";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_IS_TELLER_IMPLEMENTED = "isTellerImplemented";
	public static final String PROP_IS_CASH_MODULE_IMPLEMENTED = "isCashModuleImplemented";
	public static final String PROP_ARE_DENOMS_REQD = "areDenomsReqd";
	public static final String PROP_NEED_DISBURSE_PAYMENT = "needDisbursePayment";
	public static final String PROP_IS_PRE_DAY_END_CHK_REQD = "isPreDayEndChkReqd";
	public static final String PROP_IS_GL_CONSISTENCY_CHK_REQD = "isGlConsistencyChkReqd";
	public static final String PROP_IS_ACCT_CONSISTENCY_CHK_REQD = "isAcctConsistencyChkReqd";
	public static final String PROP_BRANCH_MANAGER_ID = "BranchManagerId";
	public static final String PROP_DEFAULT_CITY = "DefaultCity";
	public static final String PROP_DEFAULT_STATE = "DefaultState";
	public static final String PROP_DEFAULT_COUNTRY = "DefaultCountry";
	public static final String PROP_PREVIOUS_DAY = "PreviousDay";
	public static final String PROP_CURRENT_DAY = "CurrentDay";
	public static final String PROP_NEXT_DAY = "NextDay";
	public static final String PROP_YEAR_BEGIN_DATE = "YearBeginDate";
	public static final String PROP_YEAR_END_DATE = "YearEndDate";
	public static final String PROP_AGE_OF_BRANCH_FOR_SUFFIX_ETC = "AgeOfBranchForSuffixEtc";
	public static final String PROP_BRANCH_OPENING_DATE = "BranchOpeningDate";
	public static final String PROP_HAS_DAY_END_COMPLETED = "hasDayEndCompleted";
	public static final String PROP_HAS_DAY_BEGIN_COMPLETED = "hasDayBeginCompleted";
	public static final String PROP_HAS_DAY_BEGIN_STARTED = "hasDayBeginStarted";
	public static final String PROP_HAS_DAY_END_STARTED = "hasDayEndStarted";
	public static final String PROP_MAX_CASH_PAYABLE = "MaxCashPayable";
	public static final String PROP_CASH_RETENTION_LIMIT = "CashRetentionLimit";
	public static final String PROP_BASE_CURRENCY = "BaseCurrency";
	public static final String PROP_IS_MULTI_CURRENCY = "isMultiCurrency";
	public static final String PROP_IS_NETWORKED = "isNetworked";
	public static final String PROP_URL_NEXT_LOCAL_LEVEL_SERVER = "UrlNextLocalLevelServer";
	public static final String PROP_URL_CENTRAL_SERVER = "UrlCentralServer";
	public static final String PROP_IS_ACCT_INFO_REPLICATED = "isAcctInfoReplicated";
	public static final String PROP_IS_HIGH_LEVEL_UPDATE_QUEUE = "isHighLevelUpdateQueue";
	public static final String PROP_IS_HIGH_LEVEL_CREDIT_UPDATE_QUEUE = "isHighLevelCreditUpdateQueue";
	public static final String PROP_CITY_CODE = "CityCode";
	public static final String PROP_END_CUST_ID = "EndCustId";
	public static final String PROP_NEXT_CUST_ID = "NextCustId";
	public static final String PROP_END_ISN = "EndIsn";
	public static final String PROP_NEXT_ISN = "NextIsn";
	public static final String PROP_HEAD_OFFICE_ACCT_ISN = "HeadOfficeAcctIsn";
	public static final String PROP_HEAD_OFFICE_ACCT_MODULE = "HeadOfficeAcctModule";
	public static final String PROP_HEAD_OFFICE_ACCT_SCHEME = "HeadOfficeAcctScheme";
	public static final String PROP_HEAD_OFFICE_ACCT_NO = "HeadOfficeAcctNo";
	public static final String PROP_NEED_ROUND_OFF_LOCAL_CURRENCY = "needRoundOffLocalCurrency";
	public static final String PROP_ROUND_OFF_LOCAL_CURRENCY_FLAG = "RoundOffLocalCurrencyFlag";
	public static final String PROP_ROUND_OFF_LOCAL_CURRENCY_FACTOR = "RoundOffLocalCurrencyFactor";
	public static final String PROP_MAX_LENDING_RATE = "MaxLendingRate";
	public static final String PROP_TDS_RECOVERABLE_GL_ISN = "TdsRecoverableGlIsn";
	public static final String PROP_TDS_RECOVERABLE_GL_MODULE = "TdsRecoverableGlModule";
	public static final String PROP_TDS_RECOVERABLE_GL_SCHEME = "TdsRecoverableGlScheme";
	public static final String PROP_TDS_RECOVERABLE_GL_ACCT_NO = "TdsRecoverableGlAcctNo";
	public static final String PROP_TDS_PAYABLE_GL_ISN = "TdsPayableGlIsn";
	public static final String PROP_TDS_PAYABLE_GL_MODULE = "TdsPayableGlModule";
	public static final String PROP_TDS_PAYABLE_GL_SCHEME = "TdsPayableGlScheme";
	public static final String PROP_TDS_PAYABLE_GL_ACCT_NO = "TdsPayableGlAcctNo";
	public static final String PROP_ATM_GL_ISN = "AtmGlIsn";
	public static final String PROP_ATM_GL_MODULE = "AtmGlModule";
	public static final String PROP_ATM_GL_SCHEME = "AtmGlScheme";
	public static final String PROP_ATM_GL_ACCT_NO = "AtmGlAcctNo";
	public static final String PROP_NEXT_NPDC_NO = "NextNpdcNo";
	public static final String PROP_END_NPDC_NO = "EndNpdcNo";
	public static final String PROP_AUTHORISED_DEALER_CODE = "AuthorisedDealerCode";
	public static final String PROP_PROCESS_HOLIDAY_SI = "processHolidaySi";
	public static final String PROP_ARE_CREATOR_AUTHORISER_SAME = "areCreatorAuthoriserSame";
	public static final String PROP_ACCT_NO_DEPEND_ON = "AcctNoDependOn";
	public static final String PROP_LAST_ACCT_NO = "LastAcctNo";
	public static final String PROP_ACCT_PREFIX = "AcctPrefix";
	public static final String PROP_ACCT_SUFFIX = "AcctSuffix";
	public static final String PROP_IS_READY_FOR_DAY_BEGIN = "isReadyForDayBegin";
	public static final String PROP_IS_READY_FOR_DAY_END = "isReadyForDayEnd";
	public static final String PROP_PRINT_ON_CONSOLE = "printOnConsole";
	public static final String PROP_IS_DAY_END_REPORT = "isDayEndReport";
	public static final String PROP_IS_DAY_BEGIN_REPORT = "isDayBeginReport";
	public static final String PROP_IS_DATA_CENTRE = "isDataCentre";
	public static final String PROP_HAS_CORE_DAY_END_FAILED = "hasCoreDayEndFailed";
	public static final String PROP_WRITE_OFF_MODULE = "WriteOffModule";
	public static final String PROP_WRITE_OFF_SCHEME = "WriteOffScheme";
	public static final String PROP_WRITE_OFF_ACCT_NO = "WriteOffAcctNo";
	public static final String PROP_WRITE_OFF_ACCT_ISN = "WriteOffAcctIsn";
	public static final String PROP_BANK_WISE_TDS = "BankWiseTds";
	public static final String PROP_MAX_SANCTION_LIMIT = "MaxSanctionLimit";
	public static final String PROP_MAX_GUARANTOR = "MaxGuarantor";
	public static final String PROP_CLIENT_IMG_PATH = "ClientImgPath";
	public static final String PROP_MASTER_BANK = "MasterBank";
	public static final String PROP_MASTER_BRANCH = "MasterBranch";
	public static final String PROP_INTCHRGCHK = "Intchrgchk";
	public static final String PROP_TANNO = "Tanno";
	public static final String PROP_BSRCODE = "Bsrcode";
	public static final String PROP_IS_RECON_BRANCH = "isReconBranch";
	public static final String PROP_DM_KEY = "DmKey";
	public static final String PROP_TO_BE_REPLICATED = "toBeReplicated";
	public static final String PROP_IS_LINE_DOWN = "isLineDown";
	public static final String PROP_PAYMENT_BIFURCATION_ALLOW = "paymentBifurcationAllow";
	public static final String PROP_CASH_HANDLING_CHARGES_REQUIRED = "cashHandlingChargesReqd";
	public static final String PROP_OTH_ATM_GL_MODULE = "OthAtmGlModule";
	public static final String PROP_OTH_ATM_GL_SCHEME = "OthAtmGlScheme";
	public static final String PROP_OTH_ATM_GL_ACCOUNT_NO = "OthAtmGlAccountNo";
	public static final String PROP_OTH_ATM_GL_ISN = "OthAtmGlIsn";
	public static final String PROP_MICRO_ATM_IMPLEMENTED = "microATMImplemented";
	public static final String PROP_ALLOW_KYC_N_RISKCAT = "allowKycNRiskCat";

	/** Variable holding the primary keys. */
	private static final String[] primaryKeyFieldNames =
	{
		"Bank",
		"Branch" };

	/* static block for static variable. */
	static
	{
		// Each DbFieldMap takes the logical name, the column name, the getter method name and
		// whether the column may be modified. The first argument repeats the PROP_ key. Bank and
		// Branch alone pass false, matching primaryKeyFieldNames.
		fieldMap.put(PROP_BANK, new DbFieldMap("Bank", "BANK", "getBank", false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap("Branch", "BRANCH", "getBranch", false));
		fieldMap.put(PROP_BRANCH_NAME, new DbFieldMap("BranchName", "BRANCHNAME", "getBranchName", true));
		// Logical and column names need not resemble each other: RemitBranch is stored in
		// REMITTANCESBRANCH, and getReverseMapping uses exactly this column spelling to translate
		// back.
		fieldMap.put(PROP_REMIT_BRANCH, new DbFieldMap("RemitBranch", "REMITTANCESBRANCH", "getRemitBranch", true));
		fieldMap.put(PROP_CLEARING_BRANCH, new DbFieldMap("ClearingBranch", "CLEARINGBRANCH", "getClearingBranch", true));
		fieldMap.put(PROP_CASH_ON_HAND_GL_ISN, new DbFieldMap("CashOnHandGlIsn", "CASHONHANDGLISN", "getCashOnHandGlIsn", true));
		fieldMap.put(PROP_MODULE, new DbFieldMap("Module", "MODULE", "getModule", true));
		fieldMap.put(PROP_SCHEME, new DbFieldMap("Scheme", "SCHEME", "getScheme", true));
		fieldMap.put(PROP_ACCT_NO, new DbFieldMap("AcctNo", "ACCOUNTNO", "getAcctNo", true));
		// Boolean columns use the logical name itself as the getter name. Renaming a method such
		// as isTellerImplemented means changing this string in step.
		fieldMap.put(PROP_IS_TELLER_IMPLEMENTED, new DbFieldMap("isTellerImplemented", "TELLERIMPLEMENTED", "isTellerImplemented", true));
		fieldMap.put(PROP_IS_CASH_MODULE_IMPLEMENTED, new DbFieldMap("isCashModuleImplemented", "CSHMDLIMPLMNTD", "isCashModuleImplemented", true));

		fieldMap.put(PROP_ARE_DENOMS_REQD, new DbFieldMap("areDenomsReqd", "DENOMINATIONSREQD", "areDenomsReqd", true));
		fieldMap.put(PROP_NEED_DISBURSE_PAYMENT, new DbFieldMap("needDisbursePayment", "DISBURSEPAYMENT", "needDisbursePayment", true));
		fieldMap.put(PROP_IS_PRE_DAY_END_CHK_REQD, new DbFieldMap("isPreDayEndChkReqd", "PREDYENDCHKREQD", "isPreDayEndChkReqd", true));
		fieldMap.put(PROP_IS_GL_CONSISTENCY_CHK_REQD, new DbFieldMap("isGlConsistencyChkReqd", "LJRCNSISTCHKREQD", "isGlConsistencyChkReqd", true));
		fieldMap.put(PROP_IS_ACCT_CONSISTENCY_CHK_REQD, new DbFieldMap("isAcctConsistencyChkReqd", "ACCONSISTENCY", "isAcctConsistencyChkReqd", true));

		fieldMap.put(PROP_BRANCH_MANAGER_ID, new DbFieldMap("BranchManagerId", "BRANCHMANAGERID", "getBranchManagerId", true));
		fieldMap.put(PROP_DEFAULT_CITY, new DbFieldMap("DefaultCity", "DEFAULTCITY", "getDefaultCity", true));
		fieldMap.put(PROP_DEFAULT_STATE, new DbFieldMap("DefaultState", "DEFAULTSTATE", "getDefaultState", true));
		fieldMap.put(PROP_DEFAULT_COUNTRY, new DbFieldMap("DefaultCountry", "DEFAULTCOUNTRY", "getDefaultCountry", true));
		fieldMap.put(PROP_PREVIOUS_DAY, new DbFieldMap("PreviousDay", "PREVIOUSDAY", "getPreviousDay", true));
		fieldMap.put(PROP_CURRENT_DAY, new DbFieldMap("CurrentDay", "CURRENTDAY", "getCurrentDay", true));
		fieldMap.put(PROP_NEXT_DAY, new DbFieldMap("NextDay", "NEXTDAY", "getNextDay", true));
		fieldMap.put(PROP_YEAR_BEGIN_DATE, new DbFieldMap("YearBeginDate", "YEARBEGINDATE", "getYearBeginDate", true));
		fieldMap.put(PROP_YEAR_END_DATE, new DbFieldMap("YearEndDate", "YEARENDDATE", "getYearEndDate", true));
		fieldMap.put(PROP_AGE_OF_BRANCH_FOR_SUFFIX_ETC, new DbFieldMap("AgeOfBranchForSuffixEtc", "AGEOFBRFORSFXETC", "getAgeOfBranchForSuffixEtc", true));
		fieldMap.put(PROP_BRANCH_OPENING_DATE, new DbFieldMap("BranchOpeningDate", "BRANCHOPENINGDATE", "getBranchOpeningDate", true));

		fieldMap.put(PROP_HAS_DAY_END_COMPLETED, new DbFieldMap("hasDayEndCompleted", "DAYENDCOMPLETED", "hasDayEndCompleted", true));
		fieldMap.put(PROP_HAS_DAY_BEGIN_COMPLETED, new DbFieldMap("hasDayBeginCompleted", "DAYBEGINCOMPLETED", "hasDayBeginCompleted", true));
		fieldMap.put(PROP_HAS_DAY_BEGIN_STARTED, new DbFieldMap("hasDayBeginStarted", "DAYBEGINSTARTED", "hasDayBeginStarted", true));
		fieldMap.put(PROP_HAS_DAY_END_STARTED, new DbFieldMap("hasDayEndStarted", "DAYENDSTARTED", "hasDayEndStarted", true));
		fieldMap.put(PROP_MAX_CASH_PAYABLE, new DbFieldMap("MaxCashPayable", "MAXCASHPAYABLE", "getMaxCashPayable", true));
		fieldMap.put(PROP_CASH_RETENTION_LIMIT, new DbFieldMap("CashRetentionLimit", "CASHRETENTIONLIMIT", "getCashRetentionLimit", true));
		fieldMap.put(PROP_BASE_CURRENCY, new DbFieldMap("BaseCurrency", "BASECURRENCY", "getBaseCurrency", true));
		fieldMap.put(PROP_IS_MULTI_CURRENCY, new DbFieldMap("isMultiCurrency", "MULTICURRENCY", "isMultiCurrency", true));
		fieldMap.put(PROP_IS_NETWORKED, new DbFieldMap("isNetworked", "NETWORKED", "isNetworked", true));
		fieldMap.put(PROP_URL_NEXT_LOCAL_LEVEL_SERVER, new DbFieldMap("UrlNextLocalLevelServer", "URLNEXTLVLSERVER", "getUrlNextLocalLevelServer", true));
		fieldMap.put(PROP_URL_CENTRAL_SERVER, new DbFieldMap("UrlCentralServer", "URLCENTRALSERVER", "getUrlCentralServer", true));
		fieldMap.put(PROP_IS_ACCT_INFO_REPLICATED, new DbFieldMap("isAcctInfoReplicated", "ACINFOREPLICATED", "isAcctInfoReplicated", true));
		fieldMap.put(PROP_IS_HIGH_LEVEL_UPDATE_QUEUE, new DbFieldMap("isHighLevelUpdateQueue", "HIGHLVLUPDTQ", "isHighLevelUpdateQueue", true));
		fieldMap.put(PROP_IS_HIGH_LEVEL_CREDIT_UPDATE_QUEUE, new DbFieldMap("isHighLevelCreditUpdateQueue", "HIGHLVLUPDTCRQ",
				"isHighLevelCreditUpdateQueue", true));

		fieldMap.put(PROP_CITY_CODE, new DbFieldMap("CityCode", "CITYCODE", "getCityCode", true));
		fieldMap.put(PROP_END_CUST_ID, new DbFieldMap("EndCustId", "ENDCUSTID", "getEndCustId", true));
		fieldMap.put(PROP_NEXT_CUST_ID, new DbFieldMap("NextCustId", "NEXTCUSTID", "getNextCustId", true));
		fieldMap.put(PROP_END_ISN, new DbFieldMap("EndIsn", "ENDISN", "getEndIsn", true));
		fieldMap.put(PROP_NEXT_ISN, new DbFieldMap("NextIsn", "NEXTISN", "getNextIsn", true));

		fieldMap.put(PROP_HEAD_OFFICE_ACCT_ISN, new DbFieldMap("HeadOfficeAcctIsn", "HOACISN", "getHeadOfficeAcctIsn", true));
		fieldMap.put(PROP_HEAD_OFFICE_ACCT_MODULE, new DbFieldMap("HeadOfficeAcctModule", "HOACMODULE", "getHeadOfficeAcctModule", true));
		fieldMap.put(PROP_HEAD_OFFICE_ACCT_SCHEME, new DbFieldMap("HeadOfficeAcctScheme", "HOACSCHEME", "getHeadOfficeAcctScheme", true));
		fieldMap.put(PROP_HEAD_OFFICE_ACCT_NO, new DbFieldMap("HeadOfficeAcctNo", "HOACACCOUNTNO", "getHeadOfficeAcctNo", true));
		fieldMap.put(PROP_NEED_ROUND_OFF_LOCAL_CURRENCY, new DbFieldMap("needRoundOffLocalCurrency", "ROUNDOFFLCY", "needRoundOffLocalCurrency", true));
		fieldMap.put(PROP_ROUND_OFF_LOCAL_CURRENCY_FLAG, new DbFieldMap("RoundOffLocalCurrencyFlag", "ROUNDOFFLCYFLAG", "getRoundOffLocalCurrencyFlag",
				true));
		fieldMap.put(PROP_ROUND_OFF_LOCAL_CURRENCY_FACTOR, new DbFieldMap("RoundOffLocalCurrencyFactor", "ROUNDOFFLCYFCTR",
				"getRoundOffLocalCurrencyFactor", true));
		fieldMap.put(PROP_MAX_LENDING_RATE, new DbFieldMap("MaxLendingRate", "MAXLENDINGRATE", "getMaxLendingRate", true));
		fieldMap.put(PROP_TDS_RECOVERABLE_GL_ISN, new DbFieldMap("TdsRecoverableGlIsn", "TDSRECOVGLISN", "getTdsRecoverableGlIsn", true));
		fieldMap.put(PROP_TDS_RECOVERABLE_GL_MODULE, new DbFieldMap("TdsRecoverableGlModule", "TDSRECOVGLMODULE", "getTdsRecoverableGlModule", true));
		fieldMap.put(PROP_TDS_RECOVERABLE_GL_SCHEME, new DbFieldMap("TdsRecoverableGlScheme", "TDSRECOVGLSCHEME", "getTdsRecoverableGlScheme", true));
		fieldMap.put(PROP_TDS_RECOVERABLE_GL_ACCT_NO, new DbFieldMap("TdsRecoverableGlAcctNo", "TDSRECOVGLACCTNO", "getTdsRecoverableGlAcctNo", true));
		fieldMap.put(PROP_TDS_PAYABLE_GL_ISN, new DbFieldMap("TdsPayableGlIsn", "TDSPAYGLISN", "getTdsPayableGlIsn", true));
		fieldMap.put(PROP_TDS_PAYABLE_GL_MODULE, new DbFieldMap("TdsPayableGlModule", "TDSPAYGLMODULE", "getTdsPayableGlModule", true));
		fieldMap.put(PROP_TDS_PAYABLE_GL_SCHEME, new DbFieldMap("TdsPayableGlScheme", "TDSPAYGLSCHEME", "getTdsPayableGlScheme", true));
		fieldMap.put(PROP_TDS_PAYABLE_GL_ACCT_NO, new DbFieldMap("TdsPayableGlAcctNo", "TDSPAYGLACCTNO", "getTdsPayableGlAcctNo", true));
		fieldMap.put(PROP_ATM_GL_ISN, new DbFieldMap("AtmGlIsn", "ATMGLISN", "getAtmGlIsn", true));
		fieldMap.put(PROP_ATM_GL_MODULE, new DbFieldMap("AtmGlModule", "ATMGLMODULE", "getAtmGlModule", true));
		fieldMap.put(PROP_ATM_GL_SCHEME, new DbFieldMap("AtmGlScheme", "ATMGLSCHEME", "getAtmGlScheme", true));
		fieldMap.put(PROP_ATM_GL_ACCT_NO, new DbFieldMap("AtmGlAcctNo", "ATMGLACCOUNTNO", "getAtmGlAcctNo", true));
		fieldMap.put(PROP_NEXT_NPDC_NO, new DbFieldMap("NextNpdcNo", "NEXTNPDCNO", "getNextNpdcNo", true));
		fieldMap.put(PROP_END_NPDC_NO, new DbFieldMap("EndNpdcNo", "ENDNPDCNO", "getEndNpdcNo", true));
		fieldMap.put(PROP_AUTHORISED_DEALER_CODE, new DbFieldMap("AuthorisedDealerCode", "AUTHDEALERCODE", "getAuthorisedDealerCode", true));
		// Flags whose names already read as verbs, such as processHolidaySi, toBeReplicated and
		// printOnConsole, are registered with the bare name as the getter, with neither is nor
		// get.
		fieldMap.put(PROP_PROCESS_HOLIDAY_SI, new DbFieldMap("processHolidaySi", "PRCESSHOLIDAYSI", "processHolidaySi", true));
		fieldMap.put(PROP_ARE_CREATOR_AUTHORISER_SAME, new DbFieldMap("areCreatorAuthoriserSame", "CREATEAUTHSAME", "areCreatorAuthoriserSame", true));
		fieldMap.put(PROP_ACCT_NO_DEPEND_ON, new DbFieldMap("AcctNoDependOn", "ACCNODEPDON", "getAcctNoDependOn", true));
		fieldMap.put(PROP_LAST_ACCT_NO, new DbFieldMap("LastAcctNo", "LASTACCOUNTNO", "getLastAcctNo", true));
		fieldMap.put(PROP_ACCT_PREFIX, new DbFieldMap("AcctPrefix", "ACCOUNTPREFIX", "getAcctPrefix", true));
		fieldMap.put(PROP_ACCT_SUFFIX, new DbFieldMap("AcctSuffix", "ACCOUNTSUFFIX", "getAcctSuffix", true));
		fieldMap.put(PROP_IS_READY_FOR_DAY_BEGIN, new DbFieldMap("isReadyForDayBegin", "READYFORDAYBEGIN", "isReadyForDayBegin", true));
		fieldMap.put(PROP_IS_READY_FOR_DAY_END, new DbFieldMap("isReadyForDayEnd", "READYFORDAYEND", "isReadyForDayEnd", true));
		fieldMap.put(PROP_PRINT_ON_CONSOLE, new DbFieldMap("printOnConsole", "PRINTONCONSOLE", "printOnConsole", true));
		fieldMap.put(PROP_IS_DAY_END_REPORT, new DbFieldMap("isDayEndReport", "DAYENDREP", "isDayEndReport", true));
		fieldMap.put(PROP_IS_DAY_BEGIN_REPORT, new DbFieldMap("isDayBeginReport", "DAYBEGINREP", "isDayBeginReport", true));
		fieldMap.put(PROP_IS_DATA_CENTRE, new DbFieldMap("isDataCentre", "ISDATACENTRE", "isDataCentre", true));
		fieldMap.put(PROP_HAS_CORE_DAY_END_FAILED, new DbFieldMap("hasCoreDayEndFailed", "COREDAYENDFAILED", "hasCoreDayEndFailed", true));
		fieldMap.put(PROP_WRITE_OFF_MODULE, new DbFieldMap("WriteOffModule", "WRITEOFFMODULE", "getWriteOffModule", true));
		fieldMap.put(PROP_WRITE_OFF_SCHEME, new DbFieldMap("WriteOffScheme", "WRITEOFFSCHEME", "getWriteOffScheme", true));
		fieldMap.put(PROP_WRITE_OFF_ACCT_NO, new DbFieldMap("WriteOffAcctNo", "WRITEOFFACCTNO", "getWriteOffAcctNo", true));
		fieldMap.put(PROP_WRITE_OFF_ACCT_ISN, new DbFieldMap("WriteOffAcctIsn", "WRITEOFFACCTISN", "getWriteOffAcctIsn", true));
		fieldMap.put(PROP_BANK_WISE_TDS, new DbFieldMap("BankWiseTds", "BANKWISETDS", "getBankWiseTds", true));
		fieldMap.put(PROP_MAX_SANCTION_LIMIT, new DbFieldMap("MaxSanctionLimit", "MAXSANCLIMIT", "getMaxSanctionLimit", true));
		fieldMap.put(PROP_MAX_GUARANTOR, new DbFieldMap("MaxGuarantor", "MAXGUARANTOR", "getMaxGuarantor", true));
		fieldMap.put(PROP_CLIENT_IMG_PATH, new DbFieldMap("ClientImgPath", "CLIENTIMGPATH", "getClientImgPath", true));
		fieldMap.put(PROP_MASTER_BANK, new DbFieldMap("MasterBank", "MASBANK", "getMasterBank", true));
		fieldMap.put(PROP_MASTER_BRANCH, new DbFieldMap("MasterBranch", "MASBRANCH", "getMasterBranch", true));
		fieldMap.put(PROP_INTCHRGCHK, new DbFieldMap("Intchrgchk", "INTCHRGCHK", "getIntchrgchk", true));
		fieldMap.put(PROP_TANNO, new DbFieldMap("Tanno", "TANNO", "getTanno", true));
		fieldMap.put(PROP_BSRCODE, new DbFieldMap("Bsrcode", "BSRCODE", "getBsrcode", true));
		fieldMap.put(PROP_IS_RECON_BRANCH, new DbFieldMap("isReconBranch", "RECONBRANCH", "isReconBranch", true));
		fieldMap.put(PROP_DM_KEY, new DbFieldMap("DmKey", "DMKEY", "getDmKey", true));
		fieldMap.put(PROP_TO_BE_REPLICATED, new DbFieldMap("toBeReplicated", "TOBEREPLICATED", "toBeReplicated", true));
		fieldMap.put(PROP_IS_LINE_DOWN, new DbFieldMap("isLineDown", "LINEDOWN", "isLineDown", true));
		// Here the key paymentBifurcationAllow differs from both the getter
		// isPaymentBifurcationAllow and the field name. Callers must pass the PROP_ value, not the
		// field name, as the logical name.
		fieldMap.put(PROP_PAYMENT_BIFURCATION_ALLOW, new DbFieldMap("paymentBifurcationAllow", "PAYBIFRALW", "isPaymentBifurcationAllow", true));
		// Likewise the key cashHandlingChargesReqd has no is prefix while the getter and the field
		// do. PROP_CASH_HANDLING_CHARGES_REQUIRED is the name that finds this entry.
		fieldMap.put(PROP_CASH_HANDLING_CHARGES_REQUIRED, new DbFieldMap("cashHandlingChargesReqd", "CSHNDLCHGRQ", "isCashHandlingChargesReqd", true));
		fieldMap.put(PROP_OTH_ATM_GL_MODULE, new DbFieldMap("OthAtmGlModule", "OTHATMGLMODULE", "getOthAtmGlModule", true));
		fieldMap.put(PROP_OTH_ATM_GL_SCHEME, new DbFieldMap("OthAtmGlScheme", "OTHATMGLSCHEME", "getOthAtmGlScheme", true));
		fieldMap.put(PROP_OTH_ATM_GL_ACCOUNT_NO, new DbFieldMap("OthAtmGlAccountNo", "OTHATMGLACCOUNTNO", "getOthAtmGlAccountNo", true));
		fieldMap.put(PROP_OTH_ATM_GL_ISN, new DbFieldMap("OthAtmGlIsn", "OTHATMGLISN", "getOthAtmGlIsn", true));
		// The key microATMImplemented drops the is prefix that the getter isMicroATMImplemented
		// and its field carry.
		fieldMap.put(PROP_MICRO_ATM_IMPLEMENTED, new DbFieldMap("microATMImplemented", "MICROATMIMPLEMENTED", "isMicroATMImplemented", true));
		// This column is held as a String rather than a boolean, so its getter takes the get form
		// despite the allow prefix.
		fieldMap.put(PROP_ALLOW_KYC_N_RISKCAT, new DbFieldMap("allowKycNRiskCat", "ALLOWKYCNRISKCAT", "getAllowKycNRiskCat", true));
	} // end of static block.

	/** variable declaration for DB field BANK. */
	private String bank;

	/** variable declaration for DB field BRANCH. */
	private String branch;

	/** variable declaration for DB field BRANCHNAME. */
	private String branchName;

	/** variable declaration for DB field REMITTANCESBRANCH. */
	private String remitBranch;

	/** variable declaration for DB field CLEARINGBRANCH. */
	private String clearingBranch;

	/** variable declaration for DB field CASHONHANDGLISN. */
	private long cashOnHandGlIsn;

	/** variable declaration for DB field MODULE. */
	private String module;

	/** variable declaration for DB field SCHEME. */
	private String scheme;

	/** variable declaration for DB field ACCOUNTNO. */
	private String acctNo;

	/** variable declaration for DB field TELLERIMPLEMENTED. */
	private boolean isTellerImplemented;

	/** variable declaration for DB field CSHMDLIMPLMNTD. */
	private boolean isCashModuleImplemented;

	/** variable declaration for DB field DENOMINATIONSREQD. */
	private boolean areDenomsReqd;

	/** variable declaration for DB field DISBURSEPAYMENT. */
	private boolean needDisbursePayment;

	/** variable declaration for DB field PREDYENDCHKREQD. */
	private boolean isPreDayEndChkReqd;

	/** variable declaration for DB field LJRCNSISTCHKREQD. */
	private boolean isGlConsistencyChkReqd;

	/** variable declaration for DB field ACCONSISTENCY. */
	private boolean isAcctConsistencyChkReqd;

	/** variable declaration for DB field BRANCHMANAGERID. */
	private String branchManagerId;

	/** variable declaration for DB field DEFAULTCITY. */
	private String defaultCity;

	/** variable declaration for DB field DEFAULTSTATE. */
	private String defaultState;

	/** variable declaration for DB field DEFAULTCOUNTRY. */
	private String defaultCountry;

	/** variable declaration for DB field PREVIOUSDAY. */
	private Date previousDay;

	/** variable declaration for DB field CURRENTDAY. */
	private Date currentDay;

	/** variable declaration for DB field NEXTDAY. */
	private Date nextDay;

	/** variable declaration for DB field YEARBEGINDATE. */
	private Date yearBeginDate;

	/** variable declaration for DB field YEARENDDATE. */
	private Date yearEndDate;

	/** variable declaration for DB field AGEOFBRFORSFXETC. */
	private int ageOfBranchForSuffixEtc;

	/** variable declaration for DB field BRANCHOPENINGDATE. */
	private Date branchOpeningDate;

	/** variable declaration for DB field DAYENDCOMPLETED. */
	private boolean hasDayEndCompleted;

	/** variable declaration for DB field DAYBEGINCOMPLETED. */
	private boolean hasDayBeginCompleted;

	/** variable declaration for DB field DAYBEGINSTARTED. */
	private boolean hasDayBeginStarted;

	/** variable declaration for DB field DAYENDSTARTED. */
	private boolean hasDayEndStarted;

	/** variable declaration for DB field MAXCASHPAYABLE. */
	private double maxCashPayable;

	/** variable declaration for DB field CASHRETENTIONLIMIT. */
	private double cashRetentionLimit;

	/** variable declaration for DB field BASECURRENCY. */
	private String baseCurrency;

	/** variable declaration for DB field MULTICURRENCY. */
	private boolean isMultiCurrency;

	/** variable declaration for DB field NETWORKED. */
	private boolean isNetworked;

	/** variable declaration for DB field URLNEXTLVLSERVER. */
	private String urlNextLocalLevelServer;

	/** variable declaration for DB field URLCENTRALSERVER. */
	private String urlCentralServer;

	/** variable declaration for DB field ACINFOREPLICATED. */
	private boolean isAcctInfoReplicated;

	/** variable declaration for DB field HIGHLVLUPDTQ. */
	private boolean isHighLevelUpdateQueue;

	/** variable declaration for DB field HIGHLVLUPDTCRQ. */
	private boolean isHighLevelCreditUpdateQueue;

	/** variable declaration for DB field CITYCODE. */
	private String cityCode;

	/** variable declaration for DB field ENDCUSTID. */
	private long endCustId;

	/** variable declaration for DB field NEXTCUSTID. */
	private long nextCustId;

	/** variable declaration for DB field ENDISN. */
	private long endIsn;

	/** variable declaration for DB field NEXTISN. */
	private long nextIsn;

	/** variable declaration for DB field HOACISN. */
	private long headOfficeAcctIsn;

	/** variable declaration for DB field HOACMODULE. */
	private String headOfficeAcctModule;

	/** variable declaration for DB field HOACSCHEME. */
	private String headOfficeAcctScheme;

	/** variable declaration for DB field HOACACCOUNTNO. */
	private String headOfficeAcctNo;

	/** variable declaration for DB field ROUNDOFFLCY. */
	private boolean needRoundOffLocalCurrency;

	/** variable declaration for DB field ROUNDOFFLCYFLAG. */
	private String roundOffLocalCurrencyFlag;

	/** variable declaration for DB field ROUNDOFFLCYFCTR. */
	private int roundOffLocalCurrencyFactor;

	/** variable declaration for DB field MAXLENDINGRATE. */
	private double maxLendingRate;

	/** variable declaration for DB field TDSRECOVGLISN. */
	private long tdsRecoverableGlIsn;

	/** variable declaration for DB field TDSRECOVGLMODULE. */
	private String tdsRecoverableGlModule;

	/** variable declaration for DB field TDSRECOVGLSCHEME. */
	private String tdsRecoverableGlScheme;

	/** variable declaration for DB field TDSRECOVGLACCTNO. */
	private String tdsRecoverableGlAcctNo;

	/** variable declaration for DB field TDSPAYGLISN. */
	private long tdsPayableGlIsn;

	/** variable declaration for DB field TDSPAYGLMODULE. */
	private String tdsPayableGlModule;

	/** variable declaration for DB field TDSPAYGLSCHEME. */
	private String tdsPayableGlScheme;

	/** variable declaration for DB field TDSPAYGLACCTNO. */
	private String tdsPayableGlAcctNo;

	/** variable declaration for DB field ATMGLISN. */
	private long atmGlIsn;

	/** variable declaration for DB field ATMGLMODULE. */
	private String atmGlModule;

	/** variable declaration for DB field ATMGLSCHEME. */
	private String atmGlScheme;

	/** variable declaration for DB field ATMGLACCOUNTNO. */
	private String atmGlAcctNo;

	/** variable declaration for DB field NEXTNPDCNO. */
	private long nextNpdcNo;

	/** variable declaration for DB field ENDNPDCNO. */
	private long endNpdcNo;

	/** variable declaration for DB field AUTHDEALERCODE. */
	private String authorisedDealerCode;

	/** variable declaration for DB field PRCESSHOLIDAYSI. */
	private boolean processHolidaySi;

	/** variable declaration for DB field CREATEAUTHSAME. */
	private boolean areCreatorAuthoriserSame;

	/** variable declaration for DB field ACCNODEPDON. */
	private String acctNoDependOn;

	/** variable declaration for DB field LASTACCOUNTNO. */
	private long lastAcctNo;

	/** variable declaration for DB field ACCOUNTPREFIX. */
	private String acctPrefix;

	/** variable declaration for DB field ACCOUNTSUFFIX. */
	private String acctSuffix;

	/** variable declaration for DB field READYFORDAYBEGIN. */
	private boolean isReadyForDayBegin;

	/** variable declaration for DB field READYFORDAYEND. */
	private boolean isReadyForDayEnd;

	/** variable declaration for DB field PRINTONCONSOLE. */
	private boolean printOnConsole;

	/** variable declaration for DB field DAYENDREP. */
	private boolean isDayEndReport;

	/** variable declaration for DB field DAYBEGINREP. */
	private boolean isDayBeginReport;

	/** variable declaration for DB field ISDATACENTRE. */
	private boolean isDataCentre;

	/** variable declaration for DB field COREDAYENDFAILED. */
	private boolean hasCoreDayEndFailed;

	/** variable declaration for DB field WRITEOFFMODULE. */
	private String writeOffModule;

	/** variable declaration for DB field WRITEOFFSCHEME. */
	private String writeOffScheme;

	/** variable declaration for DB field WRITEOFFACCTNO. */
	private String writeOffAcctNo;

	/** variable declaration for DB field WRITEOFFACCTISN. */
	private long writeOffAcctIsn;

	/** variable declaration for DB field BANKWISETDS. */
	private String bankWiseTds;

	/** variable declaration for DB field MAXSANCLIMIT. */
	private double maxSanctionLimit;

	/** variable declaration for DB field MAXGUARANTOR. */
	private int maxGuarantor;

	/** variable declaration for DB field CLIENTIMGPATH. */
	private String clientImgPath;

	/** variable declaration for DB field MASBANK. */
	private String masterBank;

	/** variable declaration for DB field MASBRANCH. */
	private String masterBranch;

	/** variable declaration for DB field INTCHRGCHK. */
	private String intchrgchk;

	/** variable declaration for DB field TANNO. */
	private String tanno;

	/** variable declaration for DB field BSRCODE. */
	private String bsrcode;

	/** variable declaration for DB field RECONBRANCH. */
	private boolean isReconBranch;

	/** variable declaration for DB field DMKEY. */
	private String dmKey;

	/** variable declaration for DB field TOBEREPLICATED. */
	private boolean toBeReplicated;

	/** variable declaration for DB field LINEDOWN. */
	private boolean isLineDown;

	/** variable declaration for DB field PAYBIFRALW. */
	private boolean isPaymentBifurcationAllow;

	/** variable declaration for DB field CSHNDLCHGRQ. */
	private boolean isCashHandlingChargesReqd;

	/** variable declaration for DB field OTHATMGLMODULE. */
	private String othAtmGlModule;

	/** variable declaration for DB field OTHATMGLSCHEME. */
	private String othAtmGlScheme;

	/** variable declaration for DB field OTHATMGLACCOUNTNO. */
	private String othAtmGlAccountNo;

	/** variable declaration for DB field OTHATMGLISN. */
	private long othAtmGlIsn;

	/** variable declaration for DB field MICROATMIMPLEMENTED. */
	private boolean isMicroATMImplemented;

	/** variable declaration for DB field ALLOWKYCNRISKCAT. */
	private String allowKycNRiskCat;

	/** Default Constructor. */
	public BranchParamBase()
	{
		// Every field keeps its Java default: null for String and Date fields, 0 for long, int and
		// double fields, and false for flags.
		super();
	}

	/**
	 * This is the special constructor which takes a RowSet as argument. It is used to populate
	 * the values from a database row set, which always has database column names.
	 */
	public BranchParamBase(RowSet aRowSet)
	{
		// Class initialisation has already run the static block before any constructor, so
		// fieldMap is complete while the superclass constructor runs and may call the overridden
		// lookups. No field below has an initialiser. One added later would run after
		// super(aRowSet) returns and overwrite any value the superclass constructor stored through
		// a setter.
		super(aRowSet);
	}

	/**
	 * This method returns the primary keys of this Bean.
	 * 
	 * @return an <CODE>String[]</CODE> containing all the primary keys of this Bean
	 */
	@Override
	public String[] getPrimaryKeyFields()
	{
		// This returns the shared static array, not a copy, so a caller that writes into it
		// changes the key list for every instance. Its entries must stay equal to PROP_BANK and
		// PROP_BRANCH, the only two entries registered as non-modifiable in the static block.
		return primaryKeyFieldNames;
	}

	/**
	 * This method returns the name of the database table.
	 * 
	 * @return a <CODE>String</CODE> containing the name of the database table
	 */
	@Override
	public String getTableName()
	{
		return TABLE_NAME;
	}

	/**
	 * This method returns the list of fieldnames of this Entity.
	 * 
	 * @return Name of the fields
	 */
	@Override
	public String[] getLogicalFields()
	{
		// A new array is built on each call, so a caller may modify the result without affecting
		// fieldMap. The element order is whatever getOrderedKeyList yields for the keys put in the
		// static block.
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * This method returns the name of the database table column for the corresponding logical
	 * name.
	 * 
	 * @param logicalName
	 *            the logical name
	 * @return the column name
	 */
	@Override
	public String getDbColumnFor(String logicalName)
	{
		// logicalName must be one of the PROP_ values registered in the static block. Lookup is by
		// logical name, not by column name, so a column spelling such as REMITTANCESBRANCH is not
		// a key here; getReverseMapping is the way back from columns.
		return ((DbFieldMap) fieldMap.get(logicalName)).getDbColName();
	}

	/**
	 * This method specifies whether a field is modifiable or not.
	 * 
	 * @param logicalName
	 *            the logical name
	 * @return boolean specifies whether a field is modifiable or not.
	 */
	@Override
	public boolean isModifiable(String logicalName)
	{
		// Only Bank and Branch are registered with false. This therefore reports false for the two
		// key columns and true for every other logical name.
		return ((DbFieldMap) fieldMap.get(logicalName)).isModifiable();
	}

	/**
	 * Looks up the field map and returns the getter method names of this POJOs.
	 * 
	 * @param logicalName
	 *            the logical name
	 * @return the name of getter method
	 */
	public String getGetterMethodFor(String logicalName)
	{
		// Unlike the neighbouring lookups this does not override anything. It hands back the third
		// DbFieldMap argument verbatim, so that string must spell a method declared in this class,
		// e.g. "isTellerImplemented" for TELLERIMPLEMENTED, with no get prefix.
		return ((DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
	}

	/**
	 * returns the map in which each key is column name against property name.
	 * 
	 * @return the map
	 */
	@Override
	public HashMap getReverseMapping()
	{
		String fields[] = getLogicalFields();
		// getLogicalFields is consulted on every call, even after the cache exists. A null field
		// list therefore returns null each time and never builds or hands out the cache.
		if (fields == null)
		{
			return null;
		}
		// The cache is static, so the first instance to get here fixes the map for every later
		// instance, including instances of any subclass. It is never cleared. That holds together
		// because fieldMap is filled once in the static block, and nothing in this class changes
		// it afterwards.
		if (reverseMappingCache == null)
		{
			// The capacity is the field count, 107 here. HashMap rounds that up to 128 buckets,
			// and with its default load factor of 0.75 it grows once, when the entry count passes
			// 96.
			HashMap map = new HashMap(fields.length);
			for (int i = 0; i < fields.length; i++)
			{
				String logicalName = fields[i];
				String dbColumnName = getDbColumnFor(logicalName);
				// Keys are column names and values are logical names. If two entries ever shared a
				// column name, HashMap.put would keep only the logical name added last. Every
				// column name in the static block is distinct, so each of the 107 entries
				// survives.
				map.put(dbColumnName, logicalName);
			}
			reverseMappingCache = map;
		}
		// Every caller gets the same map object, so a caller that adds or removes entries changes
		// the mapping seen by all instances.
		return reverseMappingCache;
	}

	// ~--- get methods --------------------------------------------------------

	/**
	 * Getter for Bank DB field BANK.
	 * 
	 * @return value of BANK
	 */
	public String getBank()
	{
		return bank;
	}

	/**
	 * Getter for Branch DB field BRANCH.
	 * 
	 * @return value of BRANCH
	 */
	public String getBranch()
	{
		return branch;
	}

	/**
	 * Getter for BranchName DB field BRANCHNAME.
	 * 
	 * @return value of BRANCHNAME
	 */
	public String getBranchName()
	{
		return branchName;
	}

	/**
	 * Getter for RemitBranch DB field REMITTANCESBRANCH.
	 * 
	 * @return value of REMITTANCESBRANCH
	 */
	public String getRemitBranch()
	{
		return remitBranch;
	}

	/**
	 * Getter for ClearingBranch DB field CLEARINGBRANCH.
	 * 
	 * @return value of CLEARINGBRANCH
	 */
	public String getClearingBranch()
	{
		return clearingBranch;
	}

	/**
	 * Getter for CashOnHandGlIsn DB field CASHONHANDGLISN.
	 * 
	 * @return value of CASHONHANDGLISN
	 */
	public long getCashOnHandGlIsn()
	{
		// A primitive long cannot hold null. A bean never given a value reports 0 here, the same
		// as a stored zero.
		return this.cashOnHandGlIsn;
	}

	/**
	 * Getter for Module DB field MODULE.
	 * 
	 * @return value of MODULE
	 */
	public String getModule()
	{
		return module;
	}

	/**
	 * Getter for Scheme DB field SCHEME.
	 * 
	 * @return value of SCHEME
	 */
	public String getScheme()
	{
		return scheme;
	}

	/**
	 * Getter for AcctNo DB field ACCOUNTNO.
	 * 
	 * @return value of ACCOUNTNO
	 */
	public String getAcctNo()
	{
		return acctNo;
	}

	/**
	 * Getter for isTellerImplemented DB field TELLERIMPLEMENTED.
	 * 
	 * @return value of TELLERIMPLEMENTED
	 */
	public boolean isTellerImplemented()
	{
		return this.isTellerImplemented;
	}

	/**
	 * Getter for isCashModuleImplemented DB field CSHMDLIMPLMNTD.
	 * 
	 * @return value of CSHMDLIMPLMNTD
	 */
	public boolean isCashModuleImplemented()
	{
		return this.isCashModuleImplemented;
	}

	/**
	 * Getter for areDenomsReqd DB field DENOMINATIONSREQD.
	 * 
	 * @return value of DENOMINATIONSREQD
	 */
	public boolean areDenomsReqd()
	{
		return this.areDenomsReqd;
	}

	/**
	 * Getter for needDisbursePayment DB field DISBURSEPAYMENT.
	 * 
	 * @return value of DISBURSEPAYMENT
	 */
	public boolean needDisbursePayment()
	{
		return this.needDisbursePayment;
	}

	/**
	 * Getter for isPreDayEndChkReqd DB field PREDYENDCHKREQD.
	 * 
	 * @return value of PREDYENDCHKREQD
	 */
	public boolean isPreDayEndChkReqd()
	{
		return this.isPreDayEndChkReqd;
	}

	/**
	 * Getter for isGlConsistencyChkReqd DB field LJRCNSISTCHKREQD.
	 * 
	 * @return value of LJRCNSISTCHKREQD
	 */
	public boolean isGlConsistencyChkReqd()
	{
		return this.isGlConsistencyChkReqd;
	}

	/**
	 * Getter for isAcctConsistencyChkReqd DB field ACCONSISTENCY.
	 * 
	 * @return value of ACCONSISTENCY
	 */
	public boolean isAcctConsistencyChkReqd()
	{
		return this.isAcctConsistencyChkReqd;
	}

	/**
	 * Getter for BranchManagerId DB field BRANCHMANAGERID.
	 * 
	 * @return value of BRANCHMANAGERID
	 */
	public String getBranchManagerId()
	{
		return branchManagerId;
	}

	/**
	 * Getter for DefaultCity DB field DEFAULTCITY.
	 * 
	 * @return value of DEFAULTCITY
	 */
	public String getDefaultCity()
	{
		return defaultCity;
	}

	/**
	 * Getter for DefaultState DB field DEFAULTSTATE.
	 * 
	 * @return value of DEFAULTSTATE
	 */
	public String getDefaultState()
	{
		return defaultState;
	}

	/**
	 * Getter for DefaultCountry DB field DEFAULTCOUNTRY.
	 * 
	 * @return value of DEFAULTCOUNTRY
	 */
	public String getDefaultCountry()
	{
		return defaultCountry;
	}

	/**
	 * Getter for PreviousDay DB field PREVIOUSDAY.
	 * 
	 * @return value of PREVIOUSDAY
	 */
	public Date getPreviousDay()
	{
		// This returns the stored java.sql.Date itself. Date is mutable, so a caller that changes
		// the returned object also changes this bean's value.
		return previousDay;
	}

	/**
	 * Getter for CurrentDay DB field CURRENTDAY.
	 * 
	 * @return value of CURRENTDAY
	 */
	public Date getCurrentDay()
	{
		// Nothing in this class keeps PreviousDay, CurrentDay and NextDay in order; each is set on
		// its own.
		return currentDay;
	}

	/**
	 * Getter for NextDay DB field NEXTDAY.
	 * 
	 * @return value of NEXTDAY
	 */
	public Date getNextDay()
	{
		return nextDay;
	}

	/**
	 * Getter for YearBeginDate DB field YEARBEGINDATE.
	 * 
	 * @return value of YEARBEGINDATE
	 */
	public Date getYearBeginDate()
	{
		return yearBeginDate;
	}

	/**
	 * Getter for YearEndDate DB field YEARENDDATE.
	 * 
	 * @return value of YEARENDDATE
	 */
	public Date getYearEndDate()
	{
		return yearEndDate;
	}

	/**
	 * Getter for AgeOfBranchForSuffixEtc DB field AGEOFBRFORSFXETC.
	 * 
	 * @return value of AGEOFBRFORSFXETC
	 */
	public int getAgeOfBranchForSuffixEtc()
	{
		return this.ageOfBranchForSuffixEtc;
	}

	/**
	 * Getter for BranchOpeningDate DB field BRANCHOPENINGDATE.
	 * 
	 * @return value of BRANCHOPENINGDATE
	 */
	public Date getBranchOpeningDate()
	{
		return branchOpeningDate;
	}

	/**
	 * Getter for hasDayEndCompleted DB field DAYENDCOMPLETED.
	 * 
	 * @return value of DAYENDCOMPLETED
	 */
	public boolean hasDayEndCompleted()
	{
		// The day-begin and day-end started, completed and ready flags are independent booleans.
		// No setter here checks one against another, so any combination can be stored.
		return this.hasDayEndCompleted;
	}

	/**
	 * Getter for hasDayBeginCompleted DB field DAYBEGINCOMPLETED.
	 * 
	 * @return value of DAYBEGINCOMPLETED
	 */
	public boolean hasDayBeginCompleted()
	{
		return this.hasDayBeginCompleted;
	}

	/**
	 * Getter for hasDayBeginStarted DB field DAYBEGINSTARTED.
	 * 
	 * @return value of DAYBEGINSTARTED
	 */
	public boolean hasDayBeginStarted()
	{
		return this.hasDayBeginStarted;
	}

	/**
	 * Getter for hasDayEndStarted DB field DAYENDSTARTED.
	 * 
	 * @return value of DAYENDSTARTED
	 */
	public boolean hasDayEndStarted()
	{
		return this.hasDayEndStarted;
	}

	/**
	 * Getter for MaxCashPayable DB field MAXCASHPAYABLE.
	 * 
	 * @return value of MAXCASHPAYABLE
	 */
	public double getMaxCashPayable()
	{
		return this.maxCashPayable;
	}

	/**
	 * Getter for CashRetentionLimit DB field CASHRETENTIONLIMIT.
	 * 
	 * @return value of CASHRETENTIONLIMIT
	 */
	public double getCashRetentionLimit()
	{
		return this.cashRetentionLimit;
	}

	/**
	 * Getter for BaseCurrency DB field BASECURRENCY.
	 * 
	 * @return value of BASECURRENCY
	 */
	public String getBaseCurrency()
	{
		return baseCurrency;
	}

	/**
	 * Getter for isMultiCurrency DB field MULTICURRENCY.
	 * 
	 * @return value of MULTICURRENCY
	 */
	public boolean isMultiCurrency()
	{
		return this.isMultiCurrency;
	}

	/**
	 * Getter for isNetworked DB field NETWORKED.
	 * 
	 * @return value of NETWORKED
	 */
	public boolean isNetworked()
	{
		return this.isNetworked;
	}

	/**
	 * Getter for UrlNextLocalLevelServer DB field URLNEXTLVLSERVER.
	 * 
	 * @return value of URLNEXTLVLSERVER
	 */
	public String getUrlNextLocalLevelServer()
	{
		return urlNextLocalLevelServer;
	}

	/**
	 * Getter for UrlCentralServer DB field URLCENTRALSERVER.
	 * 
	 * @return value of URLCENTRALSERVER
	 */
	public String getUrlCentralServer()
	{
		return urlCentralServer;
	}

	/**
	 * Getter for isAcctInfoReplicated DB field ACINFOREPLICATED.
	 * 
	 * @return value of ACINFOREPLICATED
	 */
	public boolean isAcctInfoReplicated()
	{
		return this.isAcctInfoReplicated;
	}

	/**
	 * Getter for isHighLevelUpdateQueue DB field HIGHLVLUPDTQ.
	 * 
	 * @return value of HIGHLVLUPDTQ
	 */
	public boolean isHighLevelUpdateQueue()
	{
		return this.isHighLevelUpdateQueue;
	}

	/**
	 * Getter for isHighLevelCreditUpdateQueue DB field HIGHLVLUPDTCRQ.
	 * 
	 * @return value of HIGHLVLUPDTCRQ
	 */
	public boolean isHighLevelCreditUpdateQueue()
	{
		return this.isHighLevelCreditUpdateQueue;
	}

	/**
	 * Getter for CityCode DB field CITYCODE.
	 * 
	 * @return value of CITYCODE
	 */
	public String getCityCode()
	{
		return cityCode;
	}

	/**
	 * Getter for EndCustId DB field ENDCUSTID.
	 * 
	 * @return value of ENDCUSTID
	 */
	public long getEndCustId()
	{
		return this.endCustId;
	}

	/**
	 * Getter for NextCustId DB field NEXTCUSTID.
	 * 
	 * @return value of NEXTCUSTID
	 */
	public long getNextCustId()
	{
		// Next and end values are separate fields, and this class does not check that NextCustId
		// stays within EndCustId. The ISN pair and the NPDC pair are held the same way.
		return this.nextCustId;
	}

	/**
	 * Getter for EndIsn DB field ENDISN.
	 * 
	 * @return value of ENDISN
	 */
	public long getEndIsn()
	{
		return this.endIsn;
	}

	/**
	 * Getter for NextIsn DB field NEXTISN.
	 * 
	 * @return value of NEXTISN
	 */
	public long getNextIsn()
	{
		return this.nextIsn;
	}

	/**
	 * Getter for HeadOfficeAcctIsn DB field HOACISN.
	 * 
	 * @return value of HOACISN
	 */
	public long getHeadOfficeAcctIsn()
	{
		// The head office account is described by four fields: ISN, module, scheme and account
		// number. The TDS recoverable, TDS payable, ATM, other ATM and write-off accounts follow
		// the same pattern. Each field is set separately, and nothing here keeps a group
		// consistent.
		return this.headOfficeAcctIsn;
	}

	/**
	 * Getter for HeadOfficeAcctModule DB field HOACMODULE.
	 * 
	 * @return value of HOACMODULE
	 */
	public String getHeadOfficeAcctModule()
	{
		return headOfficeAcctModule;
	}

	/**
	 * Getter for HeadOfficeAcctScheme DB field HOACSCHEME.
	 * 
	 * @return value of HOACSCHEME
	 */
	public String getHeadOfficeAcctScheme()
	{
		return headOfficeAcctScheme;
	}

	/**
	 * Getter for HeadOfficeAcctNo DB field HOACACCOUNTNO.
	 * 
	 * @return value of HOACACCOUNTNO
	 */
	public String getHeadOfficeAcctNo()
	{
		return headOfficeAcctNo;
	}

	/**
	 * Getter for needRoundOffLocalCurrency DB field ROUNDOFFLCY.
	 * 
	 * @return value of ROUNDOFFLCY
	 */
	public boolean needRoundOffLocalCurrency()
	{
		return this.needRoundOffLocalCurrency;
	}

	/**
	 * Getter for RoundOffLocalCurrencyFlag DB field ROUNDOFFLCYFLAG.
	 * 
	 * @return value of ROUNDOFFLCYFLAG
	 */
	public String getRoundOffLocalCurrencyFlag()
	{
		// The rounding flag is held as a String, separate from the boolean
		// needRoundOffLocalCurrency. Neither setter reads or adjusts the other.
		return roundOffLocalCurrencyFlag;
	}

	/**
	 * Getter for RoundOffLocalCurrencyFactor DB field ROUNDOFFLCYFCTR.
	 * 
	 * @return value of ROUNDOFFLCYFCTR
	 */
	public int getRoundOffLocalCurrencyFactor()
	{
		// A primitive int cannot hold null, so an unset factor reads as 0.
		return this.roundOffLocalCurrencyFactor;
	}

	/**
	 * Getter for MaxLendingRate DB field MAXLENDINGRATE.
	 * 
	 * @return value of MAXLENDINGRATE
	 */
	public double getMaxLendingRate()
	{
		return this.maxLendingRate;
	}

	/**
	 * Getter for TdsRecoverableGlIsn DB field TDSRECOVGLISN.
	 * 
	 * @return value of TDSRECOVGLISN
	 */
	public long getTdsRecoverableGlIsn()
	{
		return this.tdsRecoverableGlIsn;
	}

	/**
	 * Getter for TdsRecoverableGlModule DB field TDSRECOVGLMODULE.
	 * 
	 * @return value of TDSRECOVGLMODULE
	 */
	public String getTdsRecoverableGlModule()
	{
		return tdsRecoverableGlModule;
	}

	/**
	 * Getter for TdsRecoverableGlScheme DB field TDSRECOVGLSCHEME.
	 * 
	 * @return value of TDSRECOVGLSCHEME
	 */
	public String getTdsRecoverableGlScheme()
	{
		return tdsRecoverableGlScheme;
	}

	/**
	 * Getter for TdsRecoverableGlAcctNo DB field TDSRECOVGLACCTNO.
	 * 
	 * @return value of TDSRECOVGLACCTNO
	 */
	public String getTdsRecoverableGlAcctNo()
	{
		return tdsRecoverableGlAcctNo;
	}

	/**
	 * Getter for TdsPayableGlIsn DB field TDSPAYGLISN.
	 * 
	 * @return value of TDSPAYGLISN
	 */
	public long getTdsPayableGlIsn()
	{
		return this.tdsPayableGlIsn;
	}

	/**
	 * Getter for TdsPayableGlModule DB field TDSPAYGLMODULE.
	 * 
	 * @return value of TDSPAYGLMODULE
	 */
	public String getTdsPayableGlModule()
	{
		return tdsPayableGlModule;
	}

	/**
	 * Getter for TdsPayableGlScheme DB field TDSPAYGLSCHEME.
	 * 
	 * @return value of TDSPAYGLSCHEME
	 */
	public String getTdsPayableGlScheme()
	{
		return tdsPayableGlScheme;
	}

	/**
	 * Getter for TdsPayableGlAcctNo DB field TDSPAYGLACCTNO.
	 * 
	 * @return value of TDSPAYGLACCTNO
	 */
	public String getTdsPayableGlAcctNo()
	{
		return tdsPayableGlAcctNo;
	}

	/**
	 * Getter for AtmGlIsn DB field ATMGLISN.
	 * 
	 * @return value of ATMGLISN
	 */
	public long getAtmGlIsn()
	{
		return this.atmGlIsn;
	}

	/**
	 * Getter for AtmGlModule DB field ATMGLMODULE.
	 * 
	 * @return value of ATMGLMODULE
	 */
	public String getAtmGlModule()
	{
		return atmGlModule;
	}

	/**
	 * Getter for AtmGlScheme DB field ATMGLSCHEME.
	 * 
	 * @return value of ATMGLSCHEME
	 */
	public String getAtmGlScheme()
	{
		return atmGlScheme;
	}

	/**
	 * Getter for AtmGlAcctNo DB field ATMGLACCOUNTNO.
	 * 
	 * @return value of ATMGLACCOUNTNO
	 */
	public String getAtmGlAcctNo()
	{
		return atmGlAcctNo;
	}

	/**
	 * Getter for NextNpdcNo DB field NEXTNPDCNO.
	 * 
	 * @return value of NEXTNPDCNO
	 */
	public long getNextNpdcNo()
	{
		return this.nextNpdcNo;
	}

	/**
	 * Getter for EndNpdcNo DB field ENDNPDCNO.
	 * 
	 * @return value of ENDNPDCNO
	 */
	public long getEndNpdcNo()
	{
		return this.endNpdcNo;
	}

	/**
	 * Getter for AuthorisedDealerCode DB field AUTHDEALERCODE.
	 * 
	 * @return value of AUTHDEALERCODE
	 */
	public String getAuthorisedDealerCode()
	{
		return authorisedDealerCode;
	}

	/**
	 * Getter for processHolidaySi DB field PRCESSHOLIDAYSI.
	 * 
	 * @return value of PRCESSHOLIDAYSI
	 */
	public boolean processHolidaySi()
	{
		return this.processHolidaySi;
	}

	/**
	 * Getter for areCreatorAuthoriserSame DB field CREATEAUTHSAME.
	 * 
	 * @return value of CREATEAUTHSAME
	 */
	public boolean areCreatorAuthoriserSame()
	{
		return this.areCreatorAuthoriserSame;
	}

	/**
	 * Getter for AcctNoDependOn DB field ACCNODEPDON.
	 * 
	 * @return value of ACCNODEPDON
	 */
	public String getAcctNoDependOn()
	{
		return acctNoDependOn;
	}

	/**
	 * Getter for LastAcctNo DB field LASTACCOUNTNO.
	 * 
	 * @return value of LASTACCOUNTNO
	 */
	public long getLastAcctNo()
	{
		return this.lastAcctNo;
	}

	/**
	 * Getter for AcctPrefix DB field ACCOUNTPREFIX.
	 * 
	 * @return value of ACCOUNTPREFIX
	 */
	public String getAcctPrefix()
	{
		return acctPrefix;
	}

	/**
	 * Getter for AcctSuffix DB field ACCOUNTSUFFIX.
	 * 
	 * @return value of ACCOUNTSUFFIX
	 */
	public String getAcctSuffix()
	{
		return acctSuffix;
	}

	/**
	 * Getter for isReadyForDayBegin DB field READYFORDAYBEGIN.
	 * 
	 * @return value of READYFORDAYBEGIN
	 */
	public boolean isReadyForDayBegin()
	{
		return this.isReadyForDayBegin;
	}

	/**
	 * Getter for isReadyForDayEnd DB field READYFORDAYEND.
	 * 
	 * @return value of READYFORDAYEND
	 */
	public boolean isReadyForDayEnd()
	{
		return this.isReadyForDayEnd;
	}

	/**
	 * Getter for printOnConsole DB field PRINTONCONSOLE.
	 * 
	 * @return value of PRINTONCONSOLE
	 */
	public boolean printOnConsole()
	{
		return this.printOnConsole;
	}

	/**
	 * Getter for isDayEndReport DB field DAYENDREP.
	 * 
	 * @return value of DAYENDREP
	 */
	public boolean isDayEndReport()
	{
		return this.isDayEndReport;
	}

	/**
	 * Getter for isDayBeginReport DB field DAYBEGINREP.
	 * 
	 * @return value of DAYBEGINREP
	 */
	public boolean isDayBeginReport()
	{
		return this.isDayBeginReport;
	}

	/**
	 * Getter for isDataCentre DB field ISDATACENTRE.
	 * 
	 * @return value of ISDATACENTRE
	 */
	public boolean isDataCentre()
	{
		return this.isDataCentre;
	}

	/**
	 * Getter for hasCoreDayEndFailed DB field COREDAYENDFAILED.
	 * 
	 * @return value of COREDAYENDFAILED
	 */
	public boolean hasCoreDayEndFailed()
	{
		return this.hasCoreDayEndFailed;
	}

	/**
	 * Getter for WriteOffModule DB field WRITEOFFMODULE.
	 * 
	 * @return value of WRITEOFFMODULE
	 */
	public String getWriteOffModule()
	{
		return writeOffModule;
	}

	/**
	 * Getter for WriteOffScheme DB field WRITEOFFSCHEME.
	 * 
	 * @return value of WRITEOFFSCHEME
	 */
	public String getWriteOffScheme()
	{
		return writeOffScheme;
	}

	/**
	 * Getter for WriteOffAcctNo DB field WRITEOFFACCTNO.
	 * 
	 * @return value of WRITEOFFACCTNO
	 */
	public String getWriteOffAcctNo()
	{
		return writeOffAcctNo;
	}

	/**
	 * Getter for WriteOffAcctIsn DB field WRITEOFFACCTISN.
	 * 
	 * @return value of WRITEOFFACCTISN
	 */
	public long getWriteOffAcctIsn()
	{
		return this.writeOffAcctIsn;
	}

	/**
	 * Getter for BankWiseTds DB field BANKWISETDS.
	 * 
	 * @return value of BANKWISETDS
	 */
	public String getBankWiseTds()
	{
		return bankWiseTds;
	}

	/**
	 * Getter for MaxSanctionLimit DB field MAXSANCLIMIT.
	 * 
	 * @return value of MAXSANCLIMIT
	 */
	public double getMaxSanctionLimit()
	{
		return this.maxSanctionLimit;
	}

	/**
	 * Getter for MaxGuarantor DB field MAXGUARANTOR.
	 * 
	 * @return value of MAXGUARANTOR
	 */
	public int getMaxGuarantor()
	{
		// An unset guarantor count reads as 0, the same as an explicit zero.
		return this.maxGuarantor;
	}

	/**
	 * Getter for ClientImgPath DB field CLIENTIMGPATH.
	 * 
	 * @return value of CLIENTIMGPATH
	 */
	public String getClientImgPath()
	{
		return clientImgPath;
	}

	/**
	 * Getter for MasterBank DB field MASBANK.
	 * 
	 * @return value of MASBANK
	 */
	public String getMasterBank()
	{
		return masterBank;
	}

	/**
	 * Getter for MasterBranch DB field MASBRANCH.
	 * 
	 * @return value of MASBRANCH
	 */
	public String getMasterBranch()
	{
		return masterBranch;
	}

	/**
	 * Getter for Intchrgchk DB field INTCHRGCHK.
	 * 
	 * @return value of INTCHRGCHK
	 */
	public String getIntchrgchk()
	{
		return intchrgchk;
	}

	/**
	 * Getter for Tanno DB field TANNO.
	 * 
	 * @return value of TANNO
	 */
	public String getTanno()
	{
		return tanno;
	}

	/**
	 * Getter for Bsrcode DB field BSRCODE.
	 * 
	 * @return value of BSRCODE
	 */
	public String getBsrcode()
	{
		return bsrcode;
	}

	/**
	 * Getter for isReconBranch DB field RECONBRANCH.
	 * 
	 * @return value of RECONBRANCH
	 */
	public boolean isReconBranch()
	{
		return this.isReconBranch;
	}

	/**
	 * Getter for DmKey DB field DMKEY.
	 * 
	 * @return value of DMKEY
	 */
	public String getDmKey()
	{
		return dmKey;
	}

	/**
	 * Getter for toBeReplicated DB field TOBEREPLICATED.
	 * 
	 * @return value of TOBEREPLICATED
	 */
	public boolean toBeReplicated()
	{
		return this.toBeReplicated;
	}

	/**
	 * Getter for isLineDown DB field LINEDOWN.
	 * 
	 * @return value of LINEDOWN
	 */
	public boolean isLineDown()
	{
		return this.isLineDown;
	}

	/**
	 * @return the isPaymentBifurcationAllow
	 */
	public boolean isPaymentBifurcationAllow()
	{
		// Backs PROP_PAYMENT_BIFURCATION_ALLOW, whose logical name drops the is prefix that this
		// getter carries.
		return isPaymentBifurcationAllow;
	}

	/**
	 * @return the isCashHandlingChargesReqd
	 */
	public boolean isCashHandlingChargesReqd()
	{
		return isCashHandlingChargesReqd;
	}

	/**
	 * Getter for OthAtmGlModule DB field OTHATMGLMODULE.
	 * 
	 * @return value of OTHATMGLMODULE
	 */
	public String getOthAtmGlModule()
	{
		return othAtmGlModule;
	}

	/**
	 * Getter for OthAtmGlScheme DB field OTHATMGLSCHEME.
	 * 
	 * @return value of OTHATMGLSCHEME
	 */
	public String getOthAtmGlScheme()
	{
		return othAtmGlScheme;
	}

	/**
	 * Getter for OthAtmGlAccountNo DB field OTHATMGLACCOUNTNO.
	 * 
	 * @return value of OTHATMGLACCOUNTNO
	 */
	public String getOthAtmGlAccountNo()
	{
		return othAtmGlAccountNo;
	}

	/**
	 * Getter for OthAtmGlIsn DB field OTHATMGLISN.
	 * 
	 * @return value of OTHATMGLISN
	 */
	public long getOthAtmGlIsn()
	{
		return this.othAtmGlIsn;
	}

	/**
	 * Getter for isMicroATMImplemented DB field MICROATMIMPLEMENTED.
	 * 
	 * @return value of MICROATMIMPLEMENTED
	 */
	public boolean isMicroATMImplemented()
	{
		return this.isMicroATMImplemented;
	}

	/**
	 * Getter for AllowKycNRiskCat DB field ALLOWKYCNRISKCAT.
	 * 
	 * @return value of ALLOWKYCNRISKCAT
	 */
	public String getAllowKycNRiskCat()
	{
		return allowKycNRiskCat;
	}

	// ~--- set methods --------------------------------------------------------

	/**
	 * Setter for Bank DB field BANK.
	 * 
	 * @param anArg
	 *            to set BANK
	 */
	public void setBank(String anArg)
	{
		// Bank and Branch form the primary key. Their non-modifiable flag in fieldMap is only
		// reported through isModifiable; this setter itself assigns whatever it is given, null
		// included.
		bank = anArg;
	}

	/**
	 * Setter for Branch DB field BRANCH.
	 * 
	 * @param anArg
	 *            to set BRANCH
	 */
	public void setBranch(String anArg)
	{
		branch = anArg;
	}

	/**
	 * Setter for BranchName DB field BRANCHNAME.
	 * 
	 * @param anArg
	 *            to set BRANCHNAME
	 */
	public void setBranchName(String anArg)
	{
		branchName = anArg;
	}

	/**
	 * Setter for RemitBranch DB field REMITTANCESBRANCH.
	 * 
	 * @param anArg
	 *            to set REMITTANCESBRANCH
	 */
	public void setRemitBranch(String anArg)
	{
		remitBranch = anArg;
	}

	/**
	 * Setter for ClearingBranch DB field CLEARINGBRANCH.
	 * 
	 * @param anArg
	 *            to set CLEARINGBRANCH
	 */
	public void setClearingBranch(String anArg)
	{
		clearingBranch = anArg;
	}

	/**
	 * Setter for CashOnHandGlIsn DB field CASHONHANDGLISN.
	 * 
	 * @param anArg
	 *            to set CASHONHANDGLISN
	 */
	public void setCashOnHandGlIsn(long anArg)
	{
		this.cashOnHandGlIsn = anArg;
	}

	/**
	 * Setter for Module DB field MODULE.
	 * 
	 * @param anArg
	 *            to set MODULE
	 */
	public void setModule(String anArg)
	{
		module = anArg;
	}

	/**
	 * Setter for Scheme DB field SCHEME.
	 * 
	 * @param anArg
	 *            to set SCHEME
	 */
	public void setScheme(String anArg)
	{
		scheme = anArg;
	}

	/**
	 * Setter for AcctNo DB field ACCOUNTNO.
	 * 
	 * @param anArg
	 *            to set ACCOUNTNO
	 */
	public void setAcctNo(String anArg)
	{
		acctNo = anArg;
	}

	/**
	 * Setter for isTellerImplemented DB field TELLERIMPLEMENTED.
	 * 
	 * @param anArg
	 *            to set TELLERIMPLEMENTED
	 */
	public void setIsTellerImplemented(boolean anArg)
	{
		// Flag setters keep the is of the property, giving setIsTellerImplemented. In contrast,
		// setPaymentBifurcationAllow, setCashHandlingChargesReqd and setMicroATMImplemented drop
		// it.
		this.isTellerImplemented = anArg;
	}

	/**
	 * Setter for isCashModuleImplemented DB field CSHMDLIMPLMNTD.
	 * 
	 * @param anArg
	 *            to set CSHMDLIMPLMNTD
	 */
	public void setIsCashModuleImplemented(boolean anArg)
	{
		this.isCashModuleImplemented = anArg;
	}

	/**
	 * Setter for areDenomsReqd DB field DENOMINATIONSREQD.
	 * 
	 * @param anArg
	 *            to set DENOMINATIONSREQD
	 */
	public void setAreDenomsReqd(boolean anArg)
	{
		this.areDenomsReqd = anArg;
	}

	/**
	 * Setter for needDisbursePayment DB field DISBURSEPAYMENT.
	 * 
	 * @param anArg
	 *            to set DISBURSEPAYMENT
	 */
	public void setNeedDisbursePayment(boolean anArg)
	{
		this.needDisbursePayment = anArg;
	}

	/**
	 * Setter for isPreDayEndChkReqd DB field PREDYENDCHKREQD.
	 * 
	 * @param anArg
	 *            to set PREDYENDCHKREQD
	 */
	public void setIsPreDayEndChkReqd(boolean anArg)
	{
		this.isPreDayEndChkReqd = anArg;
	}

	/**
	 * Setter for isGlConsistencyChkReqd DB field LJRCNSISTCHKREQD.
	 * 
	 * @param anArg
	 *            to set LJRCNSISTCHKREQD
	 */
	public void setIsGlConsistencyChkReqd(boolean anArg)
	{
		this.isGlConsistencyChkReqd = anArg;
	}

	/**
	 * Setter for isAcctConsistencyChkReqd DB field ACCONSISTENCY.
	 * 
	 * @param anArg
	 *            to set ACCONSISTENCY
	 */
	public void setIsAcctConsistencyChkReqd(boolean anArg)
	{
		this.isAcctConsistencyChkReqd = anArg;
	}

	/**
	 * Setter for BranchManagerId DB field BRANCHMANAGERID.
	 * 
	 * @param anArg
	 *            to set BRANCHMANAGERID
	 */
	public void setBranchManagerId(String anArg)
	{
		branchManagerId = anArg;
	}

	/**
	 * Setter for DefaultCity DB field DEFAULTCITY.
	 * 
	 * @param anArg
	 *            to set DEFAULTCITY
	 */
	public void setDefaultCity(String anArg)
	{
		defaultCity = anArg;
	}

	/**
	 * Setter for DefaultState DB field DEFAULTSTATE.
	 * 
	 * @param anArg
	 *            to set DEFAULTSTATE
	 */
	public void setDefaultState(String anArg)
	{
		defaultState = anArg;
	}

	/**
	 * Setter for DefaultCountry DB field DEFAULTCOUNTRY.
	 * 
	 * @param anArg
	 *            to set DEFAULTCOUNTRY
	 */
	public void setDefaultCountry(String anArg)
	{
		defaultCountry = anArg;
	}

	/**
	 * Setter for PreviousDay DB field PREVIOUSDAY.
	 * 
	 * @param anArg
	 *            to set PREVIOUSDAY
	 */
	public void setPreviousDay(Date anArg)
	{
		// The caller's Date reference is stored as is, so later changes the caller makes to that
		// object show through getPreviousDay.
		previousDay = anArg;
	}

	/**
	 * Setter for CurrentDay DB field CURRENTDAY.
	 * 
	 * @param anArg
	 *            to set CURRENTDAY
	 */
	public void setCurrentDay(Date anArg)
	{
		currentDay = anArg;
	}

	/**
	 * Setter for NextDay DB field NEXTDAY.
	 * 
	 * @param anArg
	 *            to set NEXTDAY
	 */
	public void setNextDay(Date anArg)
	{
		nextDay = anArg;
	}

	/**
	 * Setter for YearBeginDate DB field YEARBEGINDATE.
	 * 
	 * @param anArg
	 *            to set YEARBEGINDATE
	 */
	public void setYearBeginDate(Date anArg)
	{
		yearBeginDate = anArg;
	}

	/**
	 * Setter for YearEndDate DB field YEARENDDATE.
	 * 
	 * @param anArg
	 *            to set YEARENDDATE
	 */
	public void setYearEndDate(Date anArg)
	{
		// No check is made that YearEndDate falls after YearBeginDate; any Date, or null, is
		// accepted.
		yearEndDate = anArg;
	}

	/**
	 * Setter for AgeOfBranchForSuffixEtc DB field AGEOFBRFORSFXETC.
	 * 
	 * @param anArg
	 *            to set AGEOFBRFORSFXETC
	 */
	public void setAgeOfBranchForSuffixEtc(int anArg)
	{
		this.ageOfBranchForSuffixEtc = anArg;
	}

	/**
	 * Setter for BranchOpeningDate DB field BRANCHOPENINGDATE.
	 * 
	 * @param anArg
	 *            to set BRANCHOPENINGDATE
	 */
	public void setBranchOpeningDate(Date anArg)
	{
		branchOpeningDate = anArg;
	}

	/**
	 * Setter for hasDayEndCompleted DB field DAYENDCOMPLETED.
	 * 
	 * @param anArg
	 *            to set DAYENDCOMPLETED
	 */
	public void setHasDayEndCompleted(boolean anArg)
	{
		this.hasDayEndCompleted = anArg;
	}

	/**
	 * Setter for hasDayBeginCompleted DB field DAYBEGINCOMPLETED.
	 * 
	 * @param anArg
	 *            to set DAYBEGINCOMPLETED
	 */
	public void setHasDayBeginCompleted(boolean anArg)
	{
		this.hasDayBeginCompleted = anArg;
	}

	/**
	 * Setter for hasDayBeginStarted DB field DAYBEGINSTARTED.
	 * 
	 * @param anArg
	 *            to set DAYBEGINSTARTED
	 */
	public void setHasDayBeginStarted(boolean anArg)
	{
		this.hasDayBeginStarted = anArg;
	}

	/**
	 * Setter for hasDayEndStarted DB field DAYENDSTARTED.
	 * 
	 * @param anArg
	 *            to set DAYENDSTARTED
	 */
	public void setHasDayEndStarted(boolean anArg)
	{
		this.hasDayEndStarted = anArg;
	}

	/**
	 * Setter for MaxCashPayable DB field MAXCASHPAYABLE.
	 * 
	 * @param anArg
	 *            to set MAXCASHPAYABLE
	 */
	public void setMaxCashPayable(double anArg)
	{
		this.maxCashPayable = anArg;
	}

	/**
	 * Setter for CashRetentionLimit DB field CASHRETENTIONLIMIT.
	 * 
	 * @param anArg
	 *            to set CASHRETENTIONLIMIT
	 */
	public void setCashRetentionLimit(double anArg)
	{
		this.cashRetentionLimit = anArg;
	}

	/**
	 * Setter for BaseCurrency DB field BASECURRENCY.
	 * 
	 * @param anArg
	 *            to set BASECURRENCY
	 */
	public void setBaseCurrency(String anArg)
	{
		baseCurrency = anArg;
	}

	/**
	 * Setter for isMultiCurrency DB field MULTICURRENCY.
	 * 
	 * @param anArg
	 *            to set MULTICURRENCY
	 */
	public void setIsMultiCurrency(boolean anArg)
	{
		this.isMultiCurrency = anArg;
	}

	/**
	 * Setter for isNetworked DB field NETWORKED.
	 * 
	 * @param anArg
	 *            to set NETWORKED
	 */
	public void setIsNetworked(boolean anArg)
	{
		this.isNetworked = anArg;
	}

	/**
	 * Setter for UrlNextLocalLevelServer DB field URLNEXTLVLSERVER.
	 * 
	 * @param anArg
	 *            to set URLNEXTLVLSERVER
	 */
	public void setUrlNextLocalLevelServer(String anArg)
	{
		urlNextLocalLevelServer = anArg;
	}

	/**
	 * Setter for UrlCentralServer DB field URLCENTRALSERVER.
	 * 
	 * @param anArg
	 *            to set URLCENTRALSERVER
	 */
	public void setUrlCentralServer(String anArg)
	{
		urlCentralServer = anArg;
	}

	/**
	 * Setter for isAcctInfoReplicated DB field ACINFOREPLICATED.
	 * 
	 * @param anArg
	 *            to set ACINFOREPLICATED
	 */
	public void setIsAcctInfoReplicated(boolean anArg)
	{
		this.isAcctInfoReplicated = anArg;
	}

	/**
	 * Setter for isHighLevelUpdateQueue DB field HIGHLVLUPDTQ.
	 * 
	 * @param anArg
	 *            to set HIGHLVLUPDTQ
	 */
	public void setIsHighLevelUpdateQueue(boolean anArg)
	{
		this.isHighLevelUpdateQueue = anArg;
	}

	/**
	 * Setter for isHighLevelCreditUpdateQueue DB field HIGHLVLUPDTCRQ.
	 * 
	 * @param anArg
	 *            to set HIGHLVLUPDTCRQ
	 */
	public void setIsHighLevelCreditUpdateQueue(boolean anArg)
	{
		this.isHighLevelCreditUpdateQueue = anArg;
	}

	/**
	 * Setter for CityCode DB field CITYCODE.
	 * 
	 * @param anArg
	 *            to set CITYCODE
	 */
	public void setCityCode(String anArg)
	{
		cityCode = anArg;
	}

	/**
	 * Setter for EndCustId DB field ENDCUSTID.
	 * 
	 * @param anArg
	 *            to set ENDCUSTID
	 */
	public void setEndCustId(long anArg)
	{
		this.endCustId = anArg;
	}

	/**
	 * Setter for NextCustId DB field NEXTCUSTID.
	 * 
	 * @param anArg
	 *            to set NEXTCUSTID
	 */
	public void setNextCustId(long anArg)
	{
		this.nextCustId = anArg;
	}

	/**
	 * Setter for EndIsn DB field ENDISN.
	 * 
	 * @param anArg
	 *            to set ENDISN
	 */
	public void setEndIsn(long anArg)
	{
		this.endIsn = anArg;
	}

	/**
	 * Setter for NextIsn DB field NEXTISN.
	 * 
	 * @param anArg
	 *            to set NEXTISN
	 */
	public void setNextIsn(long anArg)
	{
		// Any long is accepted, including zero, negative values and values past EndIsn.
		this.nextIsn = anArg;
	}

	/**
	 * Setter for HeadOfficeAcctIsn DB field HOACISN.
	 * 
	 * @param anArg
	 *            to set HOACISN
	 */
	public void setHeadOfficeAcctIsn(long anArg)
	{
		this.headOfficeAcctIsn = anArg;
	}

	/**
	 * Setter for HeadOfficeAcctModule DB field HOACMODULE.
	 * 
	 * @param anArg
	 *            to set HOACMODULE
	 */
	public void setHeadOfficeAcctModule(String anArg)
	{
		headOfficeAcctModule = anArg;
	}

	/**
	 * Setter for HeadOfficeAcctScheme DB field HOACSCHEME.
	 * 
	 * @param anArg
	 *            to set HOACSCHEME
	 */
	public void setHeadOfficeAcctScheme(String anArg)
	{
		headOfficeAcctScheme = anArg;
	}

	/**
	 * Setter for HeadOfficeAcctNo DB field HOACACCOUNTNO.
	 * 
	 * @param anArg
	 *            to set HOACACCOUNTNO
	 */
	public void setHeadOfficeAcctNo(String anArg)
	{
		headOfficeAcctNo = anArg;
	}

	/**
	 * Setter for needRoundOffLocalCurrency DB field ROUNDOFFLCY.
	 * 
	 * @param anArg
	 *            to set ROUNDOFFLCY
	 */
	public void setNeedRoundOffLocalCurrency(boolean anArg)
	{
		this.needRoundOffLocalCurrency = anArg;
	}

	/**
	 * Setter for RoundOffLocalCurrencyFlag DB field ROUNDOFFLCYFLAG.
	 * 
	 * @param anArg
	 *            to set ROUNDOFFLCYFLAG
	 */
	public void setRoundOffLocalCurrencyFlag(String anArg)
	{
		roundOffLocalCurrencyFlag = anArg;
	}

	/**
	 * Setter for RoundOffLocalCurrencyFactor DB field ROUNDOFFLCYFCTR.
	 * 
	 * @param anArg
	 *            to set ROUNDOFFLCYFCTR
	 */
	public void setRoundOffLocalCurrencyFactor(int anArg)
	{
		// Any int is stored, zero and negative values included; no range is enforced here.
		this.roundOffLocalCurrencyFactor = anArg;
	}

	/**
	 * Setter for MaxLendingRate DB field MAXLENDINGRATE.
	 * 
	 * @param anArg
	 *            to set MAXLENDINGRATE
	 */
	public void setMaxLendingRate(double anArg)
	{
		this.maxLendingRate = anArg;
	}

	/**
	 * Setter for TdsRecoverableGlIsn DB field TDSRECOVGLISN.
	 * 
	 * @param anArg
	 *            to set TDSRECOVGLISN
	 */
	public void setTdsRecoverableGlIsn(long anArg)
	{
		this.tdsRecoverableGlIsn = anArg;
	}

	/**
	 * Setter for TdsRecoverableGlModule DB field TDSRECOVGLMODULE.
	 * 
	 * @param anArg
	 *            to set TDSRECOVGLMODULE
	 */
	public void setTdsRecoverableGlModule(String anArg)
	{
		tdsRecoverableGlModule = anArg;
	}

	/**
	 * Setter for TdsRecoverableGlScheme DB field TDSRECOVGLSCHEME.
	 * 
	 * @param anArg
	 *            to set TDSRECOVGLSCHEME
	 */
	public void setTdsRecoverableGlScheme(String anArg)
	{
		tdsRecoverableGlScheme = anArg;
	}

	/**
	 * Setter for TdsRecoverableGlAcctNo DB field TDSRECOVGLACCTNO.
	 * 
	 * @param anArg
	 *            to set TDSRECOVGLACCTNO
	 */
	public void setTdsRecoverableGlAcctNo(String anArg)
	{
		tdsRecoverableGlAcctNo = anArg;
	}

	/**
	 * Setter for TdsPayableGlIsn DB field TDSPAYGLISN.
	 * 
	 * @param anArg
	 *            to set TDSPAYGLISN
	 */
	public void setTdsPayableGlIsn(long anArg)
	{
		this.tdsPayableGlIsn = anArg;
	}

	/**
	 * Setter for TdsPayableGlModule DB field TDSPAYGLMODULE.
	 * 
	 * @param anArg
	 *            to set TDSPAYGLMODULE
	 */
	public void setTdsPayableGlModule(String anArg)
	{
		tdsPayableGlModule = anArg;
	}

	/**
	 * Setter for TdsPayableGlScheme DB field TDSPAYGLSCHEME.
	 * 
	 * @param anArg
	 *            to set TDSPAYGLSCHEME
	 */
	public void setTdsPayableGlScheme(String anArg)
	{
		tdsPayableGlScheme = anArg;
	}

	/**
	 * Setter for TdsPayableGlAcctNo DB field TDSPAYGLACCTNO.
	 * 
	 * @param anArg
	 *            to set TDSPAYGLACCTNO
	 */
	public void setTdsPayableGlAcctNo(String anArg)
	{
		tdsPayableGlAcctNo = anArg;
	}

	/**
	 * Setter for AtmGlIsn DB field ATMGLISN.
	 * 
	 * @param anArg
	 *            to set ATMGLISN
	 */
	public void setAtmGlIsn(long anArg)
	{
		this.atmGlIsn = anArg;
	}

	/**
	 * Setter for AtmGlModule DB field ATMGLMODULE.
	 * 
	 * @param anArg
	 *            to set ATMGLMODULE
	 */
	public void setAtmGlModule(String anArg)
	{
		atmGlModule = anArg;
	}

	/**
	 * Setter for AtmGlScheme DB field ATMGLSCHEME.
	 * 
	 * @param anArg
	 *            to set ATMGLSCHEME
	 */
	public void setAtmGlScheme(String anArg)
	{
		atmGlScheme = anArg;
	}

	/**
	 * Setter for AtmGlAcctNo DB field ATMGLACCOUNTNO.
	 * 
	 * @param anArg
	 *            to set ATMGLACCOUNTNO
	 */
	public void setAtmGlAcctNo(String anArg)
	{
		atmGlAcctNo = anArg;
	}

	/**
	 * Setter for NextNpdcNo DB field NEXTNPDCNO.
	 * 
	 * @param anArg
	 *            to set NEXTNPDCNO
	 */
	public void setNextNpdcNo(long anArg)
	{
		this.nextNpdcNo = anArg;
	}

	/**
	 * Setter for EndNpdcNo DB field ENDNPDCNO.
	 * 
	 * @param anArg
	 *            to set ENDNPDCNO
	 */
	public void setEndNpdcNo(long anArg)
	{
		this.endNpdcNo = anArg;
	}

	/**
	 * Setter for AuthorisedDealerCode DB field AUTHDEALERCODE.
	 * 
	 * @param anArg
	 *            to set AUTHDEALERCODE
	 */
	public void setAuthorisedDealerCode(String anArg)
	{
		authorisedDealerCode = anArg;
	}

	/**
	 * Setter for processHolidaySi DB field PRCESSHOLIDAYSI.
	 * 
	 * @param anArg
	 *            to set PRCESSHOLIDAYSI
	 */
	public void setProcessHolidaySi(boolean anArg)
	{
		this.processHolidaySi = anArg;
	}

	/**
	 * Setter for areCreatorAuthoriserSame DB field CREATEAUTHSAME.
	 * 
	 * @param anArg
	 *            to set CREATEAUTHSAME
	 */
	public void setAreCreatorAuthoriserSame(boolean anArg)
	{
		this.areCreatorAuthoriserSame = anArg;
	}

	/**
	 * Setter for AcctNoDependOn DB field ACCNODEPDON.
	 * 
	 * @param anArg
	 *            to set ACCNODEPDON
	 */
	public void setAcctNoDependOn(String anArg)
	{
		acctNoDependOn = anArg;
	}

	/**
	 * Setter for LastAcctNo DB field LASTACCOUNTNO.
	 * 
	 * @param anArg
	 *            to set LASTACCOUNTNO
	 */
	public void setLastAcctNo(long anArg)
	{
		this.lastAcctNo = anArg;
	}

	/**
	 * Setter for AcctPrefix DB field ACCOUNTPREFIX.
	 * 
	 * @param anArg
	 *            to set ACCOUNTPREFIX
	 */
	public void setAcctPrefix(String anArg)
	{
		acctPrefix = anArg;
	}

	/**
	 * Setter for AcctSuffix DB field ACCOUNTSUFFIX.
	 * 
	 * @param anArg
	 *            to set ACCOUNTSUFFIX
	 */
	public void setAcctSuffix(String anArg)
	{
		acctSuffix = anArg;
	}

	/**
	 * Setter for isReadyForDayBegin DB field READYFORDAYBEGIN.
	 * 
	 * @param anArg
	 *            to set READYFORDAYBEGIN
	 */
	public void setIsReadyForDayBegin(boolean anArg)
	{
		this.isReadyForDayBegin = anArg;
	}

	/**
	 * Setter for isReadyForDayEnd DB field READYFORDAYEND.
	 * 
	 * @param anArg
	 *            to set READYFORDAYEND
	 */
	public void setIsReadyForDayEnd(boolean anArg)
	{
		this.isReadyForDayEnd = anArg;
	}

	/**
	 * Setter for printOnConsole DB field PRINTONCONSOLE.
	 * 
	 * @param anArg
	 *            to set PRINTONCONSOLE
	 */
	public void setPrintOnConsole(boolean anArg)
	{
		this.printOnConsole = anArg;
	}

	/**
	 * Setter for isDayEndReport DB field DAYENDREP.
	 * 
	 * @param anArg
	 *            to set DAYENDREP
	 */
	public void setIsDayEndReport(boolean anArg)
	{
		this.isDayEndReport = anArg;
	}

	/**
	 * Setter for isDayBeginReport DB field DAYBEGINREP.
	 * 
	 * @param anArg
	 *            to set DAYBEGINREP
	 */
	public void setIsDayBeginReport(boolean anArg)
	{
		this.isDayBeginReport = anArg;
	}

	/**
	 * Setter for isDataCentre DB field ISDATACENTRE.
	 * 
	 * @param anArg
	 *            to set ISDATACENTRE
	 */
	public void setIsDataCentre(boolean anArg)
	{
		this.isDataCentre = anArg;
	}

	/**
	 * Setter for hasCoreDayEndFailed DB field COREDAYENDFAILED.
	 * 
	 * @param anArg
	 *            to set COREDAYENDFAILED
	 */
	public void setHasCoreDayEndFailed(boolean anArg)
	{
		this.hasCoreDayEndFailed = anArg;
	}

	/**
	 * Setter for WriteOffModule DB field WRITEOFFMODULE.
	 * 
	 * @param anArg
	 *            to set WRITEOFFMODULE
	 */
	public void setWriteOffModule(String anArg)
	{
		writeOffModule = anArg;
	}

	/**
	 * Setter for WriteOffScheme DB field WRITEOFFSCHEME.
	 * 
	 * @param anArg
	 *            to set WRITEOFFSCHEME
	 */
	public void setWriteOffScheme(String anArg)
	{
		writeOffScheme = anArg;
	}

	/**
	 * Setter for WriteOffAcctNo DB field WRITEOFFACCTNO.
	 * 
	 * @param anArg
	 *            to set WRITEOFFACCTNO
	 */
	public void setWriteOffAcctNo(String anArg)
	{
		writeOffAcctNo = anArg;
	}

	/**
	 * Setter for WriteOffAcctIsn DB field WRITEOFFACCTISN.
	 * 
	 * @param anArg
	 *            to set WRITEOFFACCTISN
	 */
	public void setWriteOffAcctIsn(long anArg)
	{
		this.writeOffAcctIsn = anArg;
	}

	/**
	 * Setter for BankWiseTds DB field BANKWISETDS.
	 * 
	 * @param anArg
	 *            to set BANKWISETDS
	 */
	public void setBankWiseTds(String anArg)
	{
		bankWiseTds = anArg;
	}

	/**
	 * Setter for MaxSanctionLimit DB field MAXSANCLIMIT.
	 * 
	 * @param anArg
	 *            to set MAXSANCLIMIT
	 */
	public void setMaxSanctionLimit(double anArg)
	{
		this.maxSanctionLimit = anArg;
	}

	/**
	 * Setter for MaxGuarantor DB field MAXGUARANTOR.
	 * 
	 * @param anArg
	 *            to set MAXGUARANTOR
	 */
	public void setMaxGuarantor(int anArg)
	{
		// Any int is accepted, negative values included.
		this.maxGuarantor = anArg;
	}

	/**
	 * Setter for ClientImgPath DB field CLIENTIMGPATH.
	 * 
	 * @param anArg
	 *            to set CLIENTIMGPATH
	 */
	public void setClientImgPath(String anArg)
	{
		clientImgPath = anArg;
	}

	/**
	 * Setter for MasterBank DB field MASBANK.
	 * 
	 * @param anArg
	 *            to set MASBANK
	 */
	public void setMasterBank(String anArg)
	{
		masterBank = anArg;
	}

	/**
	 * Setter for MasterBranch DB field MASBRANCH.
	 * 
	 * @param anArg
	 *            to set MASBRANCH
	 */
	public void setMasterBranch(String anArg)
	{
		masterBranch = anArg;
	}

	/**
	 * Setter for Intchrgchk DB field INTCHRGCHK.
	 * 
	 * @param anArg
	 *            to set INTCHRGCHK
	 */
	public void setIntchrgchk(String anArg)
	{
		intchrgchk = anArg;
	}

	/**
	 * Setter for Tanno DB field TANNO.
	 * 
	 * @param anArg
	 *            to set TANNO
	 */
	public void setTanno(String anArg)
	{
		tanno = anArg;
	}

	/**
	 * Setter for Bsrcode DB field BSRCODE.
	 * 
	 * @param anArg
	 *            to set BSRCODE
	 */
	public void setBsrcode(String anArg)
	{
		bsrcode = anArg;
	}

	/**
	 * Setter for isReconBranch DB field RECONBRANCH.
	 * 
	 * @param anArg
	 *            to set RECONBRANCH
	 */
	public void setIsReconBranch(boolean anArg)
	{
		this.isReconBranch = anArg;
	}

	/**
	 * Setter for DmKey DB field DMKEY.
	 * 
	 * @param anArg
	 *            to set DMKEY
	 */
	public void setDmKey(String anArg)
	{
		dmKey = anArg;
	}

	/**
	 * Setter for toBeReplicated DB field TOBEREPLICATED.
	 * 
	 * @param anArg
	 *            to set TOBEREPLICATED
	 */
	public void setToBeReplicated(boolean anArg)
	{
		this.toBeReplicated = anArg;
	}

	/**
	 * Setter for isLineDown DB field LINEDOWN.
	 * 
	 * @param anArg
	 *            to set LINEDOWN
	 */
	public void setIsLineDown(boolean anArg)
	{
		this.isLineDown = anArg;
	}

	/**
	 * @param isPaymentBifurcationAllow
	 *            the isPaymentBifurcationAllow to set
	 */
	public void setPaymentBifurcationAllow(boolean isPaymentBifurcationAllow)
	{
		// The parameter has the same name as the field, so the this. prefix is what makes this a
		// field write. Without it the parameter would be assigned to itself and the field would
		// stay unchanged.
		this.isPaymentBifurcationAllow = isPaymentBifurcationAllow;
	}

	/**
	 * @param isCashHandlingChargesReqd
	 *            the isCashHandlingChargesReqd to set
	 */
	public void setCashHandlingChargesReqd(boolean isCashHandlingChargesReqd)
	{
		// The parameter hides the field here too, so only this.isCashHandlingChargesReqd reaches
		// the bean's state.
		this.isCashHandlingChargesReqd = isCashHandlingChargesReqd;
	}

	/**
	 * Setter for OthAtmGlModule DB field OTHATMGLMODULE.
	 * 
	 * @param anArg
	 *            to set OTHATMGLMODULE
	 */
	public void setOthAtmGlModule(String anArg)
	{
		othAtmGlModule = anArg;
	}

	/**
	 * Setter for OthAtmGlScheme DB field OTHATMGLSCHEME.
	 * 
	 * @param anArg
	 *            to set OTHATMGLSCHEME
	 */
	public void setOthAtmGlScheme(String anArg)
	{
		othAtmGlScheme = anArg;
	}

	/**
	 * Setter for OthAtmGlAccountNo DB field OTHATMGLACCOUNTNO.
	 * 
	 * @param anArg
	 *            to set OTHATMGLACCOUNTNO
	 */
	public void setOthAtmGlAccountNo(String anArg)
	{
		othAtmGlAccountNo = anArg;
	}

	/**
	 * Setter for OthAtmGlIsn DB field OTHATMGLISN.
	 * 
	 * @param anArg
	 *            to set OTHATMGLISN
	 */
	public void setOthAtmGlIsn(long anArg)
	{
		this.othAtmGlIsn = anArg;
	}

	/**
	 * Setter for isMicroATMImplemented DB field MICROATMIMPLEMENTED.
	 * 
	 * @param anArg
	 *            to set MICROATMIMPLEMENTED
	 */
	public void setMicroATMImplemented(boolean anArg)
	{
		// The setter name drops the is prefix, but it writes the field isMicroATMImplemented read
		// by isMicroATMImplemented.
		this.isMicroATMImplemented = anArg;
	}

	/**
	 * Setter for AllowKycNRiskCat DB field ALLOWKYCNRISKCAT.
	 * 
	 * @param anArg
	 *            to set ALLOWKYCNRISKCAT
	 */
	public void setAllowKycNRiskCat(String anArg)
	{
		allowKycNRiskCat = anArg;
	}
} // end of class
