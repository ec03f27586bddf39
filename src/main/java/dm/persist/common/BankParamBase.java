/*
 * Holds one row of the BANKPARAMETERS table as typed instance fields, and keeps one static table
 * that maps each logical property name to its database column, to the name of the method here that
 * returns its value, and to whether the property may be modified. That table is filled once, when
 * the class is initialised. All of the lookup methods read it, so every instance and every
 * subclass sees the same mapping. getReverseMapping builds the column-to-property direction from
 * that table the first time it is called and keeps the result in a static field. The getters and
 * setters only read and write the instance fields, and they do no checking or conversion.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
  * BankParamBase is business object corresponding to BANKPARAMETERS table in the
  * database.
  */

public abstract class BankParamBase extends MaintainablePO {

    //Ordered mappings between logical bean properties and database column names
    private static DmHashArray dbFieldMaps  = new DmHashArray();
    //Lazily built mapping from database column names back to logical bean properties
    private static volatile HashMap reverseColumnMap = null;
    
    /**
	* The name of the database table corresponding to this business object 
	*/
    public static final String TABLE_NAME = "BANKPARAMETERS";
    /**
     * Each PROP_ constant is a key into dbFieldMaps and is the argument that getDbColumnFor,
     * isModifiable and getGetterMethodFor expect. The string values do not always follow the
     * constant names, so always pass the constant rather than building the string by hand. For
     * example, "Bank" maps to the column "BANK".
     */
    public static final String PROP_BANK = "Bank";
    public static final String PROP_NEW_ACCT_DURATION = "NewAcctDuration";
    public static final String PROP_INTRODUCER_MONTHS_OLD = "IntroducerMonthsOld";
    /**
     * This value starts lower-case and has no get or is prefix. It is also the exact name of the
     * boolean getter registered for it, allowClosedIntroducer(), whereas most other properties are
     * read through a get… method.
     */
    public static final String PROP_ALLOW_CLOSED_INTRODUCER = "allowClosedIntroducer";
    public static final String PROP_AGE_FOR_OPERATION = "AgeForOperation";
    public static final String PROP_AGE_FOR_MAJOR_STATUS = "AgeForMajorStatus";
    public static final String PROP_MAX_BALANCE_IN_MINOR_ACCT = "MaxBalanceInMinorAcct";
    public static final String PROP_ALLOW_DEBIT_BAL_FOR_MINOR = "allowDebitBalForMinor";
    public static final String PROP_MAX_TXN_DEBIT_FOR_MINOR = "MaxTxnDebitForMinor";
    public static final String PROP_MAX_TXN_CREDIT_FOR_MINOR = "MaxTxnCreditForMinor";
    /**
     * Boolean properties in the is… form use the same string as their getter, for example
     * "isTdsForCompounding" and isTdsForCompounding(). Their setters add Is after set, as in
     * setIsTdsForCompounding, so the setter name cannot be obtained by prefixing set to the
     * property string.
     */
    public static final String PROP_IS_TDS_FOR_COMPOUNDING = "isTdsForCompounding";
    public static final String PROP_TDS_EFFECTIVE_DATE = "TdsEffectiveDate";
    public static final String PROP_IS_TDS_ON_PROJECTIONS = "isTdsOnProjections";
    public static final String PROP_TDS_ON_WHAT = "TdsOnWhat";
    public static final String PROP_IS_TDS_ON_CLOSED_ACCT = "isTdsOnClosedAcct";
    public static final String PROP_IS_TDS_IN_PROVISION = "isTdsInProvision";
    public static final String PROP_SYSTEM_NOT_USED_DAYS = "SystemNotUsedDays";
    public static final String PROP_BASE_CURRENCY = "BaseCurrency";
    public static final String PROP_IS_MULTI_CURRENCY = "isMultiCurrency";
    public static final String PROP_NEED_CUST_DETAIL_ENTRY_NOW = "needCustDetailEntryNow";
    public static final String PROP_CUST_DETAIL_ENTRY_BY_DAYS = "CustDetailEntryByDays";
    public static final String PROP_TOTAL_LENGTH_OF_ACCT_NO = "TotalLengthOfAcctNo";
    public static final String PROP_BANK_NAME = "BankName";
    /**
     * This property is stored as a String in its own column, CNSDRTDSFRCMPNDNG, which is separate
     * from the boolean PROP_IS_TDS_FOR_COMPOUNDING in column TDSFORCOMPOUNDING. Changing one of
     * them does not touch the other.
     */
    public static final String PROP_CONSIDER_TDS_FOR_COMPOUNDING = "ConsiderTdsForCompounding";
    public static final String PROP_PREFIX = "Prefix";
    public static final String PROP_SUFFIX = "Suffix";
    public static final String PROP_IS_SHARE_HOLDER_GUARANTOR_ENTERED = "isShareHolderGuarantorEntered";
    public static final String PROP_IS_SHARE_HOLDER_REQUIRED = "isShareHolderRequired";
    public static final String PROP_NEXT_CUST_ID = "NextCustId";
    public static final String PROP_IS_CENTRAL_CHEQUE_ISSUE = "isCentralChequeIssue";
    public static final String PROP_ATM_BANK_CODE = "AtmBankCode";
    public static final String PROP_NUM_TXNS_IN_MINI_STATEMENT = "NumTxnsInMiniStatement";
    public static final String PROP_REMOTE_TXN_GL_MODULE = "RemoteTxnGlModule";
    public static final String PROP_REMOTE_TXN_GL_SCHEME = "RemoteTxnGlScheme";
    public static final String PROP_REMOTE_TXN_GL_ACCT_NO = "RemoteTxnGlAcctNo";
    public static final String PROP_REMOTE_TXN_GL_ACCT_ISN = "RemoteTxnGlAcctIsn";
    public static final String PROP_PAN_REQUIRED_ABOVE_AMOUNT = "PanRequiredAboveAmount";
    public static final String PROP_NUM_PASSWORD_ATTEMPTS = "NumPasswordAttempts";
    public static final String PROP_MIN_LENGTH_USER_CODE = "MinLengthUserCode";
    public static final String PROP_MIN_LENGTH_PASSWORD = "MinLengthPassword";
    public static final String PROP_MIN_CHARS_IN_PASSWORD = "MinCharsInPassword";
    public static final String PROP_MIN_NUMS_IN_PASSWORD = "MinNumsInPassword";
    public static final String PROP_PASSWORD_VALIDITY = "PasswordValidity";
    public static final String PROP_MAX_EXCHANGE_RATE_VAR_PERCENT = "MaxExchangeRateVarPercent";
    public static final String PROP_LIMIT_AT_ACCT_OR_CUST = "LimitAtAcctOrCust";
    public static final String PROP_IS_SERIES_REQUIRED = "isSeriesRequired";
    public static final String PROP_IS_RECON_REQUIRED = "isReconRequired";
    public static final String PROP_NPA_PERIOD = "NpaPeriod";
    public static final String PROP_BANK_TYPE = "BankType";
    public static final String PROP_VERSION_NO = "VersionNo";
    public static final String PROP_IS_MULTI_LIEN_ALLOWED = "isMultiLienAllowed";
    public static final String PROP_LOGO_PATH = "LogoPath";
    public static final String PROP_ACCT_NO_PADDING = "AcctNoPadding";
    public static final String PROP_IS_ACCT_NO_COMBINED = "isAcctNoCombined";
    public static final String PROP_IS_ENCRYPTED_LOGIN_NAME = "isEncryptedLoginName";
    public static final String PROP_DATE_FORMAT = "DateFormat";
    public static final String PROP_IS_CUST_WISE_INTEREST = "isCustWiseInterest";
    public static final String PROP_NEED_SELECT_TD_RENEWAL_INTEREST = "needSelectTdRenewalInterest";
    public static final String PROP_REPLICATE_DATA = "ReplicateData";
    public static final String PROP_TOKEN_REQUIRED = "TokenRequired";
    public static final String PROP_BANK_WISE_TDS = "BankWiseTds";
    public static final String PROP_IS_DD_LINKED_TO_DL_TL = "isDdLinkedToDlTl";
    /**
     * The property string here is all lower-case after the first letter, matching getServerimgpath
     * and setServerimgpath. The backing field, however, is spelled serverImgPath. Searching for
     * any one of these spellings will not find the others.
     */
    public static final String PROP_SERVERIMGPATH = "Serverimgpath";
    public static final String PROP_BSR_CODE = "BsrCode";
    public static final String PROP_IS_RENEWAL_SELECT = "isRenewalSelect";
    public static final String PROP_PW_VERSION = "PwVersion";
    public static final String PROP_IS_VALUE_DATING_REWORK = "isValueDatingRework";
    public static final String PROP_MIN_TRD_PARTY_ABB_DEPOSIT_AMOUNT = "MinTrdPartyAbbDepositAmount";
    public static final String PROP_MAX_TRD_PARTY_ABB_DEPOSIT_AMOUNT = "MaxTrdPartyAbbDepositAmount";
    public static final String PROP_CORE_DAY_BEGIN = "CoreDayBegin";
    public static final String PROP_DIGIT_FORMAT = "DigitFormat";
    public static final String PROP_DISPLAY_DATE_FORMAT = "DisplayDateFormat";
    public static final String PROP_TD_CLOSURE_DIRECT_VOUCHER = "TDClosureDirectVoucher";
    public static final String PROP_RECALCULATE_TD_LOAN_INTEREST = "RecalculateTdLoanInterest";
    /**
     * Three different spellings meet at this property. The key is "SkipShwdBalVal", the registered
     * getter is getSkipShadowBalVal, and the setter is setSkipShwdBalVal. Renaming any one of them
     * means checking the other two and the mapping entry.
     */
    public static final String PROP_SKIP_SHWD_BAL_VAL = "SkipShwdBalVal";
    /**
     * The constant name spells CHEQUE_SERIES, but the key it holds is "DefaultChqSeries", which
     * matches getDefaultChqSeries. Code that looks the property up by string must use the short
     * form.
     */
    public static final String PROP_DEFAULT_CHEQUE_SERIES = "DefaultChqSeries";
    /**
     * The key is "isLnClsDirectVouch", which matches the boolean getter isLnClsDirectVouch rather
     * than the wording of the constant name.
     */
    public static final String PROP_LOAN_CLS_DIRECT_VOUCHER = "isLnClsDirectVouch";
    public static final String PROP_ALLOW_ACCOMMODATION = "AllowAccommodation";
    public static final String PROP_ALLOW_MODCHQCHARGES = "AllowModChqCharges";
    public static final String PROP_WIPE_OFF_PENAL_INT = "WipeOffPenalInt";
    public static final String PROP_ACCOUNTOPEN_MAX_CASH_LIMIT = "AccountOpenMaxCashLimit";
    public static final String PROP_TD_RENEW_SAME_RECEIPT_REQD = "TdRenewalSameReceiptReqd";
    public static final String PROP_AUTO_RECON_REQD = "isAutoReconReqd";
    public static final String PROP_NOMINAL_RECONCILE = "NominalReconcile";
    public static final String PROP_RECOVER_CHARGES = "RecoverCharges";
    public static final String PROP_TRANSFER_TD_MATURITY_AMT_TO_LOAN = "TransferTDMaturityAmountToLoan";
    public static final String PROP_NO_OF_SIGN_CAPTURE = "NoofSignCapture";
    public static final String PROP_BIOMETRIC_APP = "BiometricApp";
    public static final String PROP_LICENSE_KEY = "LicenseKey";
    public static final String PROP_SI_IN_BOD = "SiInBod";
    /**
     * Lists the logical names of the primary key, here only "Bank". This literal equals the value
     * of PROP_BANK, and the two must stay equal for the key name to resolve through getDbColumnFor
     * to "BANK". Bank is also the only property registered as not modifiable.
     */
    private static final String[] primaryKeyFields = { "Bank" };
	public static final String PROP_I18N = "isI18N";
	public static final String PROP_AUTO_ATM_OFFLINE = "isAutoAtmOffline";
	public static final String PROP_SENIOR_CITIZEN_AGE = "SeniorCitizenAge";
	public static final String PROP_WEB_SERVICE_LINK = "WebServiceLink";
	/**
	 * The constant is named PFX_PASS, but it holds "PfxLicense", which matches getPfxLicense and
	 * setPfxLicense and the column PFXLICENSE.
	 */
	public static final String PROP_PFX_PASS = "PfxLicense";
	public static final String PROP_IS_SUBMEMBER = "isSubmember";
	public static final String PROP_SPONSOR_BANK_NAME = "SponsorBankName";
	/**
	 * The key "LosImplemented" has no is prefix, yet the registered getter is isLosImplemented.
	 * The setter is setLosImplemented, not setIsLosImplemented, unlike the other boolean setters.
	 */
	public static final String PROP_LOS_IMPLEMENTED = "LosImplemented";
	public static final String PROP_DOMAIN_NAME = "DomainName";
	public static final String PROP_CLIENT_CODE = "ClientCode";
	public static final String PROP_SIGNATURE_SIZE = "SignatureSize";
	public static final String PROP_PHOTO_SIZE = "PhotoSize";
	/**
	 * Both the key and its getter are the bare name unique15g15h, and the value it returns is a
	 * String, not a boolean.
	 */
	public static final String PROP_UNIQUE_15G_15H = "unique15g15h";
	public static final String PROP_TAN_NO = "TanNo";
	public static final String PROP_IS_MQ_IMPLEMENTED = "isMqImplemented";
	public static final String PROP_RTGS_DIGISIGN = "rtgsDigisign";
	public static final String PROP_RT_NE_SCHL_SAME = "rtNeSchlSame";
	public static final String PROP_TIME_VARY_CHG_AT = "TimeVaryChgAt";
	public static final String PROP_KYCCUSTWISE = "Kyccustwise";
	public static final String PROP_USER_MAKER_CHECKER = "UserMakerChecker";
	public static final String PROP_KCC_IMPLEMENTED = "KccImplemented";
	public static final String PROP_KCC_LICENSEKEY = "KccLicensekey";
	
    static {
        // This static block runs once, at class initialisation, after dbFieldMaps has been created
        // on its declaration line above. The declaration must stay above this block, because Java
        // rejects reading a static field by its simple name before its declaration. Each entry is
        // keyed by the logical name and holds, in order: that name, the column name, the getter
        // method name and the modifiable flag. For this first entry the flag is false, so
        // isModifiable("Bank") returns false.
        dbFieldMaps.put( PROP_BANK, new DbFieldMap( PROP_BANK, "BANK", "getBank", false ) );
        // From here on, every entry passes true for the modifiable flag. Column names are
        // abbreviations that cannot be derived from the property names:
        // getDbColumnFor("NewAcctDuration") returns "NEWACDURATION", and getGetterMethodFor on the
        // same key returns "getNewAcctDuration".
        dbFieldMaps.put( PROP_NEW_ACCT_DURATION, new DbFieldMap( PROP_NEW_ACCT_DURATION, "NEWACDURATION", "getNewAcctDuration", true ) );
        dbFieldMaps.put( PROP_INTRODUCER_MONTHS_OLD, new DbFieldMap( PROP_INTRODUCER_MONTHS_OLD, "INTRDCRMONTHSOLD", "getIntroducerMonthsOld", true ) );
        // The getter name registered here carries no get or is prefix. That is why the mapping
        // stores the method name explicitly instead of building it from the property name.
        dbFieldMaps.put( PROP_ALLOW_CLOSED_INTRODUCER, new DbFieldMap( PROP_ALLOW_CLOSED_INTRODUCER, "ALLOWCLSDINTRDCR", "allowClosedIntroducer", true ) );
        dbFieldMaps.put( PROP_AGE_FOR_OPERATION, new DbFieldMap( PROP_AGE_FOR_OPERATION, "AGEFOROPERATION", "getAgeForOperation", true ) );
        dbFieldMaps.put( PROP_AGE_FOR_MAJOR_STATUS, new DbFieldMap( PROP_AGE_FOR_MAJOR_STATUS, "AGEFORMAJORSTATUS", "getAgeForMajorStatus", true ) );
        dbFieldMaps.put( PROP_MAX_BALANCE_IN_MINOR_ACCT, new DbFieldMap( PROP_MAX_BALANCE_IN_MINOR_ACCT, "MAXBALINMINORAC", "getMaxBalanceInMinorAcct", true ) );
        dbFieldMaps.put( PROP_ALLOW_DEBIT_BAL_FOR_MINOR, new DbFieldMap( PROP_ALLOW_DEBIT_BAL_FOR_MINOR, "ALLWDRBALFORMINOR", "allowDebitBalForMinor", true ) );
        dbFieldMaps.put( PROP_MAX_TXN_DEBIT_FOR_MINOR, new DbFieldMap( PROP_MAX_TXN_DEBIT_FOR_MINOR, "MAXTXNDRFORMINOR", "getMaxTxnDebitForMinor", true ) );
        dbFieldMaps.put( PROP_MAX_TXN_CREDIT_FOR_MINOR, new DbFieldMap( PROP_MAX_TXN_CREDIT_FOR_MINOR, "MAXTXNCRFORMINOR", "getMaxTxnCreditForMinor", true ) );
        dbFieldMaps.put( PROP_IS_TDS_FOR_COMPOUNDING, new DbFieldMap( PROP_IS_TDS_FOR_COMPOUNDING, "TDSFORCOMPOUNDING", "isTdsForCompounding", true ) );
        // This is the only entry whose getter returns a java.sql.Date. The getter returns null
        // until a value is set, whereas the int, long, double and boolean getters return 0 or
        // false.
        dbFieldMaps.put( PROP_TDS_EFFECTIVE_DATE, new DbFieldMap( PROP_TDS_EFFECTIVE_DATE, "TDSEFFECTIVEDATE", "getTdsEffectiveDate", true ) );
        dbFieldMaps.put( PROP_IS_TDS_ON_PROJECTIONS, new DbFieldMap( PROP_IS_TDS_ON_PROJECTIONS, "TDSONPROJECTIONS", "isTdsOnProjections", true ) );
        dbFieldMaps.put( PROP_TDS_ON_WHAT, new DbFieldMap( PROP_TDS_ON_WHAT, "TDSONWHAT", "getTdsOnWhat", true ) );
        dbFieldMaps.put( PROP_IS_TDS_ON_CLOSED_ACCT, new DbFieldMap( PROP_IS_TDS_ON_CLOSED_ACCT, "TDSONCLOSEDAC", "isTdsOnClosedAcct", true ) );
        dbFieldMaps.put( PROP_IS_TDS_IN_PROVISION, new DbFieldMap( PROP_IS_TDS_IN_PROVISION, "TDSINPROVISION", "isTdsInProvision", true ) );
        dbFieldMaps.put( PROP_SYSTEM_NOT_USED_DAYS, new DbFieldMap( PROP_SYSTEM_NOT_USED_DAYS, "SYSTEMNOTUSEDDAYS", "getSystemNotUsedDays", true ) );
        dbFieldMaps.put( PROP_BASE_CURRENCY, new DbFieldMap( PROP_BASE_CURRENCY, "BASECURRENCY", "getBaseCurrency", true ) );
        dbFieldMaps.put( PROP_IS_MULTI_CURRENCY, new DbFieldMap( PROP_IS_MULTI_CURRENCY, "MULTICURRENCY", "isMultiCurrency", true ) );
        dbFieldMaps.put( PROP_NEED_CUST_DETAIL_ENTRY_NOW, new DbFieldMap( PROP_NEED_CUST_DETAIL_ENTRY_NOW, "CUSTDTLENTRYNOW", "needCustDetailEntryNow", true ) );
        dbFieldMaps.put( PROP_CUST_DETAIL_ENTRY_BY_DAYS, new DbFieldMap( PROP_CUST_DETAIL_ENTRY_BY_DAYS, "CUSTDTLENTRBYDAYS", "getCustDetailEntryByDays", true ) );
        dbFieldMaps.put( PROP_TOTAL_LENGTH_OF_ACCT_NO, new DbFieldMap( PROP_TOTAL_LENGTH_OF_ACCT_NO, "TTLLENOFACNO", "getTotalLengthOfAcctNo", true ) );
        dbFieldMaps.put( PROP_BANK_NAME, new DbFieldMap( PROP_BANK_NAME, "BANKNAME", "getBankName", true ) );
        dbFieldMaps.put( PROP_CONSIDER_TDS_FOR_COMPOUNDING, new DbFieldMap( PROP_CONSIDER_TDS_FOR_COMPOUNDING, "CNSDRTDSFRCMPNDNG", "getConsiderTdsForCompounding", true ) );
        dbFieldMaps.put( PROP_PREFIX, new DbFieldMap( PROP_PREFIX, "PREFIX", "getPrefix", true ) );
        dbFieldMaps.put( PROP_SUFFIX, new DbFieldMap( PROP_SUFFIX, "SUFFIX", "getSuffix", true ) );
        dbFieldMaps.put( PROP_IS_SHARE_HOLDER_GUARANTOR_ENTERED, new DbFieldMap( PROP_IS_SHARE_HOLDER_GUARANTOR_ENTERED, "SHRHLDRGRNTRENTR", "isShareHolderGuarantorEntered", true ) );
        dbFieldMaps.put( PROP_IS_SHARE_HOLDER_REQUIRED, new DbFieldMap( PROP_IS_SHARE_HOLDER_REQUIRED, "SHAREHOLDERREQ", "isShareHolderRequired", true ) );
        // getNextCustId returns a long. The mapping holds only the getter name, so a column typed
        // wider or narrower than long is not caught here.
        dbFieldMaps.put( PROP_NEXT_CUST_ID, new DbFieldMap( PROP_NEXT_CUST_ID, "NEXTCUSTID", "getNextCustId", true ) );
        dbFieldMaps.put( PROP_IS_CENTRAL_CHEQUE_ISSUE, new DbFieldMap( PROP_IS_CENTRAL_CHEQUE_ISSUE, "CENTRALCHQISSUE", "isCentralChequeIssue", true ) );
        dbFieldMaps.put( PROP_ATM_BANK_CODE, new DbFieldMap( PROP_ATM_BANK_CODE, "ATMBANKCODE", "getAtmBankCode", true ) );
        dbFieldMaps.put( PROP_NUM_TXNS_IN_MINI_STATEMENT, new DbFieldMap( PROP_NUM_TXNS_IN_MINI_STATEMENT, "TXNNOSINMINISTMT", "getNumTxnsInMiniStatement", true ) );
        dbFieldMaps.put( PROP_REMOTE_TXN_GL_MODULE, new DbFieldMap( PROP_REMOTE_TXN_GL_MODULE, "REMOTETXNGLMODULE", "getRemoteTxnGlModule", true ) );
        dbFieldMaps.put( PROP_REMOTE_TXN_GL_SCHEME, new DbFieldMap( PROP_REMOTE_TXN_GL_SCHEME, "REMOTETXNGLSCHEME", "getRemoteTxnGlScheme", true ) );
        dbFieldMaps.put( PROP_REMOTE_TXN_GL_ACCT_NO, new DbFieldMap( PROP_REMOTE_TXN_GL_ACCT_NO, "REMOTETXNGLACCNO", "getRemoteTxnGlAcctNo", true ) );
        // Like NextCustId, this getter returns a long, while the other remote-GL properties next
        // to it (module, scheme and account number) are Strings.
        dbFieldMaps.put( PROP_REMOTE_TXN_GL_ACCT_ISN, new DbFieldMap( PROP_REMOTE_TXN_GL_ACCT_ISN, "REMOTETXNGLACCISN", "getRemoteTxnGlAcctIsn", true ) );
        dbFieldMaps.put( PROP_PAN_REQUIRED_ABOVE_AMOUNT, new DbFieldMap( PROP_PAN_REQUIRED_ABOVE_AMOUNT, "PANREQDABOVEAMT", "getPanRequiredAboveAmount", true ) );
        dbFieldMaps.put( PROP_NUM_PASSWORD_ATTEMPTS, new DbFieldMap( PROP_NUM_PASSWORD_ATTEMPTS, "NOOFPASSWATTEMPTS", "getNumPasswordAttempts", true ) );
        dbFieldMaps.put( PROP_MIN_LENGTH_USER_CODE, new DbFieldMap( PROP_MIN_LENGTH_USER_CODE, "MINLNUSERCODE", "getMinLengthUserCode", true ) );
        dbFieldMaps.put( PROP_MIN_LENGTH_PASSWORD, new DbFieldMap( PROP_MIN_LENGTH_PASSWORD, "MINLNPASSWORD", "getMinLengthPassword", true ) );
        dbFieldMaps.put( PROP_MIN_CHARS_IN_PASSWORD, new DbFieldMap( PROP_MIN_CHARS_IN_PASSWORD, "MINCHARSINPSWD", "getMinCharsInPassword", true ) );
        dbFieldMaps.put( PROP_MIN_NUMS_IN_PASSWORD, new DbFieldMap( PROP_MIN_NUMS_IN_PASSWORD, "MINNUMSINPSWD", "getMinNumsInPassword", true ) );
        dbFieldMaps.put( PROP_PASSWORD_VALIDITY, new DbFieldMap( PROP_PASSWORD_VALIDITY, "PASSWORDVALIDITY", "getPasswordValidity", true ) );
        dbFieldMaps.put( PROP_MAX_EXCHANGE_RATE_VAR_PERCENT, new DbFieldMap( PROP_MAX_EXCHANGE_RATE_VAR_PERCENT, "MAXFXRATEVARPC", "getMaxExchangeRateVarPercent", true ) );
        dbFieldMaps.put( PROP_LIMIT_AT_ACCT_OR_CUST, new DbFieldMap( PROP_LIMIT_AT_ACCT_OR_CUST, "LMTATACCTORCUST", "getLimitAtAcctOrCust", true ) );
        dbFieldMaps.put( PROP_IS_SERIES_REQUIRED, new DbFieldMap( PROP_IS_SERIES_REQUIRED, "SERIESREQUIRED", "isSeriesRequired", true ) );
        dbFieldMaps.put( PROP_IS_RECON_REQUIRED, new DbFieldMap( PROP_IS_RECON_REQUIRED, "RECONREQD", "isReconRequired", true ) );
        dbFieldMaps.put( PROP_NPA_PERIOD, new DbFieldMap( PROP_NPA_PERIOD, "NPAPERIOD", "getNpaPeriod", true ) );
        dbFieldMaps.put( PROP_BANK_TYPE, new DbFieldMap( PROP_BANK_TYPE, "BANKTYPE", "getBankType", true ) );
        dbFieldMaps.put( PROP_VERSION_NO, new DbFieldMap( PROP_VERSION_NO, "VERSIONNO", "getVersionNo", true ) );
        dbFieldMaps.put( PROP_IS_MULTI_LIEN_ALLOWED, new DbFieldMap( PROP_IS_MULTI_LIEN_ALLOWED, "MULTIPLELIENALLOWED", "isMultiLienAllowed", true ) );
        dbFieldMaps.put( PROP_LOGO_PATH, new DbFieldMap( PROP_LOGO_PATH, "LOGOPATH", "getLogoPath", true ) );
        dbFieldMaps.put( PROP_ACCT_NO_PADDING, new DbFieldMap( PROP_ACCT_NO_PADDING, "ACCNOPADING", "getAcctNoPadding", true ) );
        dbFieldMaps.put( PROP_IS_ACCT_NO_COMBINED, new DbFieldMap( PROP_IS_ACCT_NO_COMBINED, "ACCNOCOMBINED", "isAcctNoCombined", true ) );
        dbFieldMaps.put( PROP_IS_ENCRYPTED_LOGIN_NAME, new DbFieldMap( PROP_IS_ENCRYPTED_LOGIN_NAME, "ENCRYPLOGINNAME", "isEncryptedLoginName", true ) );
        dbFieldMaps.put( PROP_DATE_FORMAT, new DbFieldMap( PROP_DATE_FORMAT, "DATEFORMAT", "getDateFormat", true ) );
        dbFieldMaps.put( PROP_IS_CUST_WISE_INTEREST, new DbFieldMap( PROP_IS_CUST_WISE_INTEREST, "CUSTOMERWISEINTEREST", "isCustWiseInterest", true ) );
        dbFieldMaps.put( PROP_NEED_SELECT_TD_RENEWAL_INTEREST, new DbFieldMap( PROP_NEED_SELECT_TD_RENEWAL_INTEREST, "TDRENINTSLCT", "needSelectTdRenewalInterest", true ) );
        dbFieldMaps.put( PROP_REPLICATE_DATA, new DbFieldMap( PROP_REPLICATE_DATA, "REPLICATEDATA", "getReplicateData", true ) );
        dbFieldMaps.put( PROP_TOKEN_REQUIRED, new DbFieldMap( PROP_TOKEN_REQUIRED, "TOKENREQUIRED", "getTokenRequired", true ) );
        dbFieldMaps.put( PROP_BANK_WISE_TDS, new DbFieldMap( PROP_BANK_WISE_TDS, "BANKWISETDS", "getBankWiseTds", true ) );
        dbFieldMaps.put( PROP_IS_DD_LINKED_TO_DL_TL, new DbFieldMap( PROP_IS_DD_LINKED_TO_DL_TL, "DDLNKTODLTL", "isDdLinkedToDlTl", true ) );
        // The getter name spells Serverimgpath the same way as the key, even though the field it
        // returns is serverImgPath.
        dbFieldMaps.put( PROP_SERVERIMGPATH, new DbFieldMap( PROP_SERVERIMGPATH, "SERVERIMGPATH", "getServerimgpath", true ) );
        dbFieldMaps.put( PROP_BSR_CODE, new DbFieldMap( PROP_BSR_CODE, "BSRCODE", "getBsrCode", true ) );
        dbFieldMaps.put( PROP_IS_RENEWAL_SELECT, new DbFieldMap( PROP_IS_RENEWAL_SELECT, "RENEWALSELECT", "isRenewalSelect", true ) );
        dbFieldMaps.put( PROP_PW_VERSION, new DbFieldMap( PROP_PW_VERSION, "PWVERSION", "getPwVersion", true ) );
        dbFieldMaps.put( PROP_IS_VALUE_DATING_REWORK, new DbFieldMap( PROP_IS_VALUE_DATING_REWORK, "VALUEDATINGREWORK", "isValueDatingRework", true ) );
        dbFieldMaps.put( PROP_MIN_TRD_PARTY_ABB_DEPOSIT_AMOUNT, new DbFieldMap( PROP_MIN_TRD_PARTY_ABB_DEPOSIT_AMOUNT, "MINTPABBDEPOSITAMT", "getMinTrdPartyAbbDepositAmount", true ) );
        dbFieldMaps.put( PROP_MAX_TRD_PARTY_ABB_DEPOSIT_AMOUNT, new DbFieldMap( PROP_MAX_TRD_PARTY_ABB_DEPOSIT_AMOUNT, "MAXTPABBDEPOSITAMT", "getMaxTrdPartyAbbDepositAmount", true ) );
        dbFieldMaps.put( PROP_CORE_DAY_BEGIN, new DbFieldMap( PROP_CORE_DAY_BEGIN, "COREDAYBEGIN", "getCoreDayBegin", true ) );
        dbFieldMaps.put( PROP_DIGIT_FORMAT, new DbFieldMap( PROP_DIGIT_FORMAT, "DIGITFORMAT", "getDigitFormat", true ) );
        dbFieldMaps.put( PROP_DISPLAY_DATE_FORMAT, new DbFieldMap( PROP_DISPLAY_DATE_FORMAT, "DISPDTFRMT", "getDisplayDateFormat", true ) );
        // The key and getter start with "TD" in capitals, while the neighbouring entries use "Td".
        // The string comparison by key is exact, so the spelling must match the constant.
        dbFieldMaps.put( PROP_TD_CLOSURE_DIRECT_VOUCHER, new DbFieldMap( PROP_TD_CLOSURE_DIRECT_VOUCHER, "TDCLSDIRECTVOUCH", "getTDClosureDirectVoucher", true ) );
        dbFieldMaps.put( PROP_RECALCULATE_TD_LOAN_INTEREST, new DbFieldMap( PROP_RECALCULATE_TD_LOAN_INTEREST, "RECALTDLOANINT", "getRecalculateTdLoanInterest", true ) );
        // The getter is registered under the name getSkipShadowBalVal, not getSkipShwdBalVal. Only
        // that method exists in this class, so this string must stay equal to its actual name.
        dbFieldMaps.put( PROP_SKIP_SHWD_BAL_VAL, new DbFieldMap( PROP_SKIP_SHWD_BAL_VAL, "SKIPSHWDBALVAL", "getSkipShadowBalVal", true ) );
        dbFieldMaps.put( PROP_DEFAULT_CHEQUE_SERIES, new DbFieldMap( PROP_DEFAULT_CHEQUE_SERIES, "DEFAULTCHQSERIES", "getDefaultChqSeries", true ) );
        // This is registered with a boolean is… getter, whereas the similar voucher property
        // TDClosureDirectVoucher above uses a String get… getter.
        dbFieldMaps.put( PROP_LOAN_CLS_DIRECT_VOUCHER, new DbFieldMap( PROP_LOAN_CLS_DIRECT_VOUCHER, "LNCLSDIRECTVOUCH", "isLnClsDirectVouch", true ) );
        dbFieldMaps.put( PROP_ALLOW_ACCOMMODATION, new DbFieldMap( PROP_ALLOW_ACCOMMODATION, "ALLOWACCOMMODATION", "getAllowAccommodation", true ) );
        dbFieldMaps.put( PROP_ALLOW_MODCHQCHARGES, new DbFieldMap( PROP_ALLOW_MODCHQCHARGES, "ALLOWMODCHQCHARGES", "getAllowModChqCharges", true ) );
        dbFieldMaps.put( PROP_WIPE_OFF_PENAL_INT, new DbFieldMap( PROP_WIPE_OFF_PENAL_INT, "WIPEOFFPENALINT", "getWipeOffPenalInt", true ) );
        dbFieldMaps.put( PROP_ACCOUNTOPEN_MAX_CASH_LIMIT, new DbFieldMap( PROP_ACCOUNTOPEN_MAX_CASH_LIMIT, "ACOPMAXCASHLT", "getAccountOpenMaxCashLimit", true ) );
        dbFieldMaps.put( PROP_TD_RENEW_SAME_RECEIPT_REQD, new DbFieldMap( PROP_TD_RENEW_SAME_RECEIPT_REQD, "TDRENSMRECREQ", "getTdRenewalSameReceiptReqd", true ) );
        dbFieldMaps.put( PROP_AUTO_RECON_REQD, new DbFieldMap( PROP_AUTO_RECON_REQD, "AUTORECONREQD", "isAutoReconReqd", true ) );
        dbFieldMaps.put( PROP_NOMINAL_RECONCILE, new DbFieldMap( PROP_NOMINAL_RECONCILE, "NMNLRCNCL", "getNominalReconcile", true ) );
        dbFieldMaps.put( PROP_RECOVER_CHARGES, new DbFieldMap( PROP_RECOVER_CHARGES, "RECOVERCHARGES", "getRecoverCharges", true ) );
        // The key, the getter and the setter all spell "TDMaturityAmount", while the field is
        // transferTdMaturityAmountToLoan.
        dbFieldMaps.put( PROP_TRANSFER_TD_MATURITY_AMT_TO_LOAN, new DbFieldMap( PROP_TRANSFER_TD_MATURITY_AMT_TO_LOAN, "TRFTDMATAMTTOLOAN", "getTransferTDMaturityAmountToLoan", true ) );
        dbFieldMaps.put( PROP_NO_OF_SIGN_CAPTURE, new DbFieldMap( PROP_NO_OF_SIGN_CAPTURE, "NOOFSIGNCAPTURE", "getNoofSignCapture", true ) );
        dbFieldMaps.put( PROP_BIOMETRIC_APP, new DbFieldMap( PROP_BIOMETRIC_APP, "BIOMETRICAPP", "getBiometricApp", true ) );
        dbFieldMaps.put( PROP_LICENSE_KEY, new DbFieldMap( PROP_LICENSE_KEY, "LICENSEKEY", "getLicenseKey", true ) );
        dbFieldMaps.put( PROP_SI_IN_BOD, new DbFieldMap( PROP_SI_IN_BOD, "SIINBOD", "getSiInBod", true ) );
		// These entries follow the same pattern as those above. Each getter named here exists in
		// this class with exactly that spelling, and isI18N returns a boolean.
		dbFieldMaps.put( PROP_I18N, new DbFieldMap( PROP_I18N, "I18N", "isI18N", true ) );
		dbFieldMaps.put( PROP_AUTO_ATM_OFFLINE, new DbFieldMap( PROP_AUTO_ATM_OFFLINE, "ATMAUTOOFFLINE", "isAutoAtmOffline", true ) );
		dbFieldMaps.put( PROP_SENIOR_CITIZEN_AGE, new DbFieldMap( PROP_SENIOR_CITIZEN_AGE, "SRCITIZENAGE", "getSeniorCitizenAge", true ) );
		dbFieldMaps.put( PROP_WEB_SERVICE_LINK, new DbFieldMap( PROP_WEB_SERVICE_LINK, "WEBSERVICELINK", "getWebServiceLink", true ) );
		// The key comes from PROP_PFX_PASS but reads "PfxLicense". The getter registered is
		// getPfxLicense.
		dbFieldMaps.put( PROP_PFX_PASS, new DbFieldMap( PROP_PFX_PASS, "PFXLICENSE", "getPfxLicense", true ) );
		dbFieldMaps.put( PROP_IS_SUBMEMBER, new DbFieldMap( PROP_IS_SUBMEMBER, "ISSUBMEMBER", "isSubmember", true ) );
		dbFieldMaps.put( PROP_SPONSOR_BANK_NAME, new DbFieldMap( PROP_SPONSOR_BANK_NAME, "SPONSORBANKNAME", "getSponsorBankName", true ) );
		// The key has no is prefix, while the registered getter is isLosImplemented, which returns
		// a boolean.
		dbFieldMaps.put( PROP_LOS_IMPLEMENTED, new DbFieldMap( PROP_LOS_IMPLEMENTED, "LOSIMPLEMENTED", "isLosImplemented", true ) );
		dbFieldMaps.put( PROP_DOMAIN_NAME, new DbFieldMap( PROP_DOMAIN_NAME, "DOMAINNAME", "getDomainName", true ) );
		dbFieldMaps.put( PROP_CLIENT_CODE, new DbFieldMap( PROP_CLIENT_CODE, "CLIENTCODE", "getClientCode", true ) );
		dbFieldMaps.put( PROP_SIGNATURE_SIZE, new DbFieldMap( PROP_SIGNATURE_SIZE, "SIGNSIZE", "getSignatureSize", true ) );
		dbFieldMaps.put( PROP_PHOTO_SIZE, new DbFieldMap( PROP_PHOTO_SIZE, "PHOTOSIZE", "getPhotoSize", true ) );
		// The getter unique15g15h has no prefix. The compiler does not check these strings against
		// the methods, so renaming the getter would leave this entry pointing at a name that no
		// longer exists.
		dbFieldMaps.put( PROP_UNIQUE_15G_15H, new DbFieldMap( PROP_UNIQUE_15G_15H, "UNIQUE15G15H", "unique15g15h", true ) );
		dbFieldMaps.put( PROP_TAN_NO, new DbFieldMap( PROP_TAN_NO, "TANNO", "getTanNo", true ) );
		dbFieldMaps.put( PROP_IS_MQ_IMPLEMENTED, new DbFieldMap( PROP_IS_MQ_IMPLEMENTED, "ISMQIMPLEMENTED", "isMqImplemented", true ) );
		// rtgsDigisign and rtNeSchlSame are boolean getters whose names match their keys without
		// an is prefix.
		dbFieldMaps.put( PROP_RTGS_DIGISIGN, new DbFieldMap( PROP_RTGS_DIGISIGN, "RTGSDIGISIGN", "rtgsDigisign", true ) );
		dbFieldMaps.put( PROP_RT_NE_SCHL_SAME, new DbFieldMap( PROP_RT_NE_SCHL_SAME, "RTNESCHLSAME", "rtNeSchlSame", true ) );
		dbFieldMaps.put( PROP_TIME_VARY_CHG_AT, new DbFieldMap( PROP_TIME_VARY_CHG_AT, "TIMEVARYCHGAT", "getTimeVaryChgAt", true ) );
		dbFieldMaps.put( PROP_KYCCUSTWISE, new DbFieldMap( PROP_KYCCUSTWISE, "KYCCUSTWISE", "getKyccustwise", true ) );
		dbFieldMaps.put( PROP_USER_MAKER_CHECKER, new DbFieldMap( PROP_USER_MAKER_CHECKER, "USERMAKERCHECKER", "getUserMakerChecker", true ) );
		// The getter returns a String, even though its name reads like a yes/no flag, so callers
		// compare text rather than test a boolean.
		dbFieldMaps.put( PROP_KCC_IMPLEMENTED, new DbFieldMap( PROP_KCC_IMPLEMENTED, "KCCIMPLEMENTED", "getKccImplemented", true ) );
		// This is the last of the 112 entries. Each PROP_ constant declared above is registered
		// exactly once, and each registered getter name matches a method defined below.
		dbFieldMaps.put( PROP_KCC_LICENSEKEY, new DbFieldMap( PROP_KCC_LICENSEKEY, "KCCLICENSEKEY", "getKccLicensekey", true ) );
    }

    
    /**
	 * Create a new instance of the BankParamBase object.
	 */
    public BankParamBase() {
    }
    
    /**
	 * Create an instance of the BankParamBase object from the given RowSet.
	 */
    public BankParamBase( RowSet rs ) {
        // All work is delegated to the MaintainablePO constructor. This class adds no reads of its
        // own from the RowSet, and its fields hold only what that constructor or later setter
        // calls put into them.
        super( rs );
    }
    
    /**
     * Returns the same static array on every call, shared by all instances. Callers must treat it
     * as read-only, because writing into it would change the key list for every instance.
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    /**
     * Returns the fixed table name. Every instance and subclass reports BANKPARAMETERS unless a
     * subclass overrides this method.
     */
    public String getTableName() {
        return TABLE_NAME;
    }
    
    /**
     * The subclass-facing entry point for iterating over all properties. getReverseMapping uses
     * this method, so overriding it changes which columns that reverse map covers.
     */
    public String[] getLogicalFields() {
        // Copies the map's key list into a new String array on each call. The array length is the
        // number of registered properties, and the order is the order in which DmHashArray reports
        // its keys.
        return (String[]) dbFieldMaps.getOrderedKeyList().toArray(new String[0]);
    }
    
    /**
     * Looks up the entry for the logical name and returns its column name. The name must be one
     * registered in the static block, because the code has no branch for an unknown name. For
     * example, "TdsOnWhat" resolves to "TDSONWHAT".
     */
    public String getDbColumnFor( String logicalName ) {
        return  ((DbFieldMap) dbFieldMaps.get( logicalName )).getDbColName();
    }

    /**
     * Reports the flag stored in the mapping entry and does not guard anything itself. setBank,
     * for instance, still assigns the field even though "Bank" is registered as not modifiable.
     */
    public boolean isModifiable( String logicalName ) {
        return  ((DbFieldMap) dbFieldMaps.get( logicalName )).isModifiable();
    }

    /**
     * Returns the stored method-name string without checking that such a method exists. For
     * "SkipShwdBalVal" it returns "getSkipShadowBalVal", which is why the result must not be
     * rebuilt from the property name.
     */
    public String getGetterMethodFor( String logicalName ) {
        return  ((DbFieldMap) dbFieldMaps.get( logicalName )).getGetterMethodName();
    }

    /**
	 * Provide reverse mapping from table column names to Object properties
	 */
    public HashMap getReverseMapping() {
    	String logicalFields[] = getLogicalFields();
		// If getLogicalFields returns null, as a subclass override may, the method returns null
		// without building or touching the cache.
		if(logicalFields == null) {
			return null;
		}
		// Two threads can both find the cache empty and each build a map. Both maps come from the
		// same static table and are equal, and whichever assignment runs last is the one kept.
		if(reverseColumnMap == null) {
			// The initial capacity is set to the number of properties, 112 for this class, so the
			// map is sized for all of its entries from the start.
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0; i < logicalFields.length; i++) {
				String logicalName = logicalFields[i];
				String key	= getDbColumnFor(logicalName);
				// Keyed by column, with the logical name as the value. For example, "BANK" maps to
				// "Bank" and "NEWACDURATION" to "NewAcctDuration". If two properties shared a
				// column, the one later in the key order would overwrite the earlier.
				map.put(key,logicalName);
			}
			// The map is fully filled before it is assigned to the volatile field, so a thread
			// reading the field never sees a partly built map.
			reverseColumnMap = map;
		}
		// Returns the cached HashMap itself, not a copy. Entries a caller adds or removes would be
		// seen by every later caller.
		return reverseColumnMap;
    }

    /**
     * Bank is the single primary key field and the only property registered as not modifiable. It
     * is null on an instance made with the no-argument constructor until setBank is called.
     */
    public String getBank() {
        return bank;
    }
    
    /**
     * Assigns without consulting isModifiable. The not-modifiable flag for Bank is reported by the
     * mapping but is not enforced in this class.
     */
    public void setBank( String bank ) {
        this.bank = bank;
    }

    public int getNewAcctDuration() {
        return newAcctDuration;
    }
    
    public void setNewAcctDuration( int newAcctDuration ) {
        this.newAcctDuration = newAcctDuration;
    }

    public int getIntroducerMonthsOld() {
        return introducerMonthsOld;
    }
    
    public void setIntroducerMonthsOld( int introducerMonthsOld ) {
        this.introducerMonthsOld = introducerMonthsOld;
    }

    /**
     * This is the getter the mapping names for allowClosedIntroducer. Its name is the bare
     * property name rather than an is… or get… form.
     */
    public boolean allowClosedIntroducer() {
        return allowClosedIntroducer;
    }
    
    public void setAllowClosedIntroducer( boolean allowClosedIntroducer ) {
        this.allowClosedIntroducer = allowClosedIntroducer;
    }

    public int getAgeForOperation() {
        return ageForOperation;
    }
    
    public void setAgeForOperation( int ageForOperation ) {
        this.ageForOperation = ageForOperation;
    }

    public int getAgeForMajorStatus() {
        return ageForMajorStatus;
    }
    
    public void setAgeForMajorStatus( int ageForMajorStatus ) {
        this.ageForMajorStatus = ageForMajorStatus;
    }

    /**
     * Amounts are held as double, so decimal values such as 0.1 are stored as the nearest binary
     * fraction, not exactly.
     */
    public double getMaxBalanceInMinorAcct() {
        return maxBalanceInMinorAcct;
    }
    
    public void setMaxBalanceInMinorAcct( double maxBalanceInMinorAcct ) {
        this.maxBalanceInMinorAcct = maxBalanceInMinorAcct;
    }

    public boolean allowDebitBalForMinor() {
        return allowDebitBalForMinor;
    }
    
    public void setAllowDebitBalForMinor( boolean allowDebitBalForMinor ) {
        this.allowDebitBalForMinor = allowDebitBalForMinor;
    }

    public double getMaxTxnDebitForMinor() {
        return maxTxnDebitForMinor;
    }
    
    public void setMaxTxnDebitForMinor( double maxTxnDebitForMinor ) {
        this.maxTxnDebitForMinor = maxTxnDebitForMinor;
    }

    public double getMaxTxnCreditForMinor() {
        return maxTxnCreditForMinor;
    }
    
    public void setMaxTxnCreditForMinor( double maxTxnCreditForMinor ) {
        this.maxTxnCreditForMinor = maxTxnCreditForMinor;
    }

    public boolean isTdsForCompounding() {
        return isTdsForCompounding;
    }
    
    /**
     * The setter name adds Is after set, while the getter is isTdsForCompounding. The same pattern
     * holds for the other is… boolean properties here.
     */
    public void setIsTdsForCompounding( boolean isTdsForCompounding ) {
        this.isTdsForCompounding = isTdsForCompounding;
    }

    /**
     * Returns the stored java.sql.Date object itself. Because that type is mutable, a caller
     * changing the returned object changes this instance's value too.
     */
    public Date getTdsEffectiveDate() {
        return tdsEffectiveDate;
    }
    
    /**
     * Keeps the reference that was passed in, so later changes the caller makes to that Date
     * object show through getTdsEffectiveDate. Passing null clears the value.
     */
    public void setTdsEffectiveDate( Date tdsEffectiveDate ) {
        this.tdsEffectiveDate = tdsEffectiveDate;
    }

    public boolean isTdsOnProjections() {
        return isTdsOnProjections;
    }
    
    public void setIsTdsOnProjections( boolean isTdsOnProjections ) {
        this.isTdsOnProjections = isTdsOnProjections;
    }

    public String getTdsOnWhat() {
        return tdsOnWhat;
    }
    
    public void setTdsOnWhat( String tdsOnWhat ) {
        this.tdsOnWhat = tdsOnWhat;
    }

    public boolean isTdsOnClosedAcct() {
        return isTdsOnClosedAcct;
    }
    
    public void setIsTdsOnClosedAcct( boolean isTdsOnClosedAcct ) {
        this.isTdsOnClosedAcct = isTdsOnClosedAcct;
    }

    public boolean isTdsInProvision() {
        return isTdsInProvision;
    }
    
    public void setIsTdsInProvision( boolean isTdsInProvision ) {
        this.isTdsInProvision = isTdsInProvision;
    }

    public int getSystemNotUsedDays() {
        return systemNotUsedDays;
    }
    
    public void setSystemNotUsedDays( int systemNotUsedDays ) {
        this.systemNotUsedDays = systemNotUsedDays;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }
    
    public void setBaseCurrency( String baseCurrency ) {
        this.baseCurrency = baseCurrency;
    }

    public boolean isMultiCurrency() {
        return isMultiCurrency;
    }
    
    public void setIsMultiCurrency( boolean isMultiCurrency ) {
        this.isMultiCurrency = isMultiCurrency;
    }

    public boolean needCustDetailEntryNow() {
        return needCustDetailEntryNow;
    }
    
    public void setNeedCustDetailEntryNow( boolean needCustDetailEntryNow ) {
        this.needCustDetailEntryNow = needCustDetailEntryNow;
    }

    public int getCustDetailEntryByDays() {
        return custDetailEntryByDays;
    }
    
    public void setCustDetailEntryByDays( int custDetailEntryByDays ) {
        this.custDetailEntryByDays = custDetailEntryByDays;
    }

    public int getTotalLengthOfAcctNo() {
        return totalLengthOfAcctNo;
    }
    
    public void setTotalLengthOfAcctNo( int totalLengthOfAcctNo ) {
        this.totalLengthOfAcctNo = totalLengthOfAcctNo;
    }

    public String getBankName() {
        return bankName;
    }
    
    public void setBankName( String bankName ) {
        this.bankName = bankName;
    }

    /**
     * This String is independent of the boolean isTdsForCompounding field. Each has its own
     * column, and setting one does not update the other.
     */
    public String getConsiderTdsForCompounding() {
        return considerTdsForCompounding;
    }
    
    public void setConsiderTdsForCompounding( String considerTdsForCompounding ) {
        this.considerTdsForCompounding = considerTdsForCompounding;
    }

    public String getPrefix() {
        return prefix;
    }
    
    public void setPrefix( String prefix ) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }
    
    public void setSuffix( String suffix ) {
        this.suffix = suffix;
    }

    public boolean isShareHolderGuarantorEntered() {
        return isShareHolderGuarantorEntered;
    }
    
    public void setIsShareHolderGuarantorEntered( boolean isShareHolderGuarantorEntered ) {
        this.isShareHolderGuarantorEntered = isShareHolderGuarantorEntered;
    }

    public boolean isShareHolderRequired() {
        return isShareHolderRequired;
    }
    
    public void setIsShareHolderRequired( boolean isShareHolderRequired ) {
        this.isShareHolderRequired = isShareHolderRequired;
    }

    /**
     * Returns the stored long as it is. Neither this getter nor setNextCustId increments or
     * reserves anything.
     */
    public long getNextCustId() {
        return nextCustId;
    }
    
    /**
     * Overwrites the stored value with whatever is passed, including zero or negative values, with
     * no range check.
     */
    public void setNextCustId( long nextCustId ) {
        this.nextCustId = nextCustId;
    }

    public boolean isCentralChequeIssue() {
        return isCentralChequeIssue;
    }
    
    public void setIsCentralChequeIssue( boolean isCentralChequeIssue ) {
        this.isCentralChequeIssue = isCentralChequeIssue;
    }

    public String getAtmBankCode() {
        return atmBankCode;
    }
    
    public void setAtmBankCode( String atmBankCode ) {
        this.atmBankCode = atmBankCode;
    }

    public int getNumTxnsInMiniStatement() {
        return numTxnsInMiniStatement;
    }
    
    public void setNumTxnsInMiniStatement( int numTxnsInMiniStatement ) {
        this.numTxnsInMiniStatement = numTxnsInMiniStatement;
    }

    public String getRemoteTxnGlModule() {
        return remoteTxnGlModule;
    }
    
    public void setRemoteTxnGlModule( String remoteTxnGlModule ) {
        this.remoteTxnGlModule = remoteTxnGlModule;
    }

    public String getRemoteTxnGlScheme() {
        return remoteTxnGlScheme;
    }
    
    public void setRemoteTxnGlScheme( String remoteTxnGlScheme ) {
        this.remoteTxnGlScheme = remoteTxnGlScheme;
    }

    public String getRemoteTxnGlAcctNo() {
        return remoteTxnGlAcctNo;
    }
    
    public void setRemoteTxnGlAcctNo( String remoteTxnGlAcctNo ) {
        this.remoteTxnGlAcctNo = remoteTxnGlAcctNo;
    }

    /**
     * Like nextCustId, this is a long with no range check in the setter, unlike the String-typed
     * remote-GL properties next to it.
     */
    public long getRemoteTxnGlAcctIsn() {
        return remoteTxnGlAcctIsn;
    }
    
    public void setRemoteTxnGlAcctIsn( long remoteTxnGlAcctIsn ) {
        this.remoteTxnGlAcctIsn = remoteTxnGlAcctIsn;
    }

    public double getPanRequiredAboveAmount() {
        return panRequiredAboveAmount;
    }
    
    public void setPanRequiredAboveAmount( double panRequiredAboveAmount ) {
        this.panRequiredAboveAmount = panRequiredAboveAmount;
    }

    public int getNumPasswordAttempts() {
        return numPasswordAttempts;
    }
    
    public void setNumPasswordAttempts( int numPasswordAttempts ) {
        this.numPasswordAttempts = numPasswordAttempts;
    }

    public int getMinLengthUserCode() {
        return minLengthUserCode;
    }
    
    public void setMinLengthUserCode( int minLengthUserCode ) {
        this.minLengthUserCode = minLengthUserCode;
    }

    public int getMinLengthPassword() {
        return minLengthPassword;
    }
    
    public void setMinLengthPassword( int minLengthPassword ) {
        this.minLengthPassword = minLengthPassword;
    }

    public int getMinCharsInPassword() {
        return minCharsInPassword;
    }
    
    public void setMinCharsInPassword( int minCharsInPassword ) {
        this.minCharsInPassword = minCharsInPassword;
    }

    public int getMinNumsInPassword() {
        return minNumsInPassword;
    }
    
    public void setMinNumsInPassword( int minNumsInPassword ) {
        this.minNumsInPassword = minNumsInPassword;
    }

    public int getPasswordValidity() {
        return passwordValidity;
    }
    
    public void setPasswordValidity( int passwordValidity ) {
        this.passwordValidity = passwordValidity;
    }

    /**
     * Stored as an int, so a fractional percentage cannot be held here. A value such as 2.5 would
     * have to be rounded by the caller before setting.
     */
    public int getMaxExchangeRateVarPercent() {
        return maxExchangeRateVarPercent;
    }
    
    public void setMaxExchangeRateVarPercent( int maxExchangeRateVarPercent ) {
        this.maxExchangeRateVarPercent = maxExchangeRateVarPercent;
    }

    public String getLimitAtAcctOrCust() {
        return limitAtAcctOrCust;
    }
    
    public void setLimitAtAcctOrCust( String limitAtAcctOrCust ) {
        this.limitAtAcctOrCust = limitAtAcctOrCust;
    }

    public boolean isSeriesRequired() {
        return isSeriesRequired;
    }
    
    public void setIsSeriesRequired( boolean isSeriesRequired ) {
        this.isSeriesRequired = isSeriesRequired;
    }

    public boolean isReconRequired() {
        return isReconRequired;
    }
    
    public void setIsReconRequired( boolean isReconRequired ) {
        this.isReconRequired = isReconRequired;
    }

    public int getNpaPeriod() {
        return npaPeriod;
    }
    
    public void setNpaPeriod( int npaPeriod ) {
        this.npaPeriod = npaPeriod;
    }

    public String getBankType() {
        return bankType;
    }
    
    public void setBankType( String bankType ) {
        this.bankType = bankType;
    }

    public String getVersionNo() {
        return versionNo;
    }
    
    public void setVersionNo( String versionNo ) {
        this.versionNo = versionNo;
    }

    public boolean isMultiLienAllowed() {
        return isMultiLienAllowed;
    }
    
    public void setIsMultiLienAllowed( boolean isMultiLienAllowed ) {
        this.isMultiLienAllowed = isMultiLienAllowed;
    }

    public String getLogoPath() {
        return logoPath;
    }
    
    public void setLogoPath( String logoPath ) {
        this.logoPath = logoPath;
    }

    public String getAcctNoPadding() {
        return acctNoPadding;
    }
    
    public void setAcctNoPadding( String acctNoPadding ) {
        this.acctNoPadding = acctNoPadding;
    }

    public boolean isAcctNoCombined() {
        return isAcctNoCombined;
    }
    
    public void setIsAcctNoCombined( boolean isAcctNoCombined ) {
        this.isAcctNoCombined = isAcctNoCombined;
    }

    public boolean isEncryptedLoginName() {
        return isEncryptedLoginName;
    }
    
    public void setIsEncryptedLoginName( boolean isEncryptedLoginName ) {
        this.isEncryptedLoginName = isEncryptedLoginName;
    }

    public String getDateFormat() {
        return dateFormat;
    }
    
    public void setDateFormat( String dateFormat ) {
        this.dateFormat = dateFormat;
    }

    public boolean isCustWiseInterest() {
        return isCustWiseInterest;
    }
    
    public void setIsCustWiseInterest( boolean isCustWiseInterest ) {
        this.isCustWiseInterest = isCustWiseInterest;
    }

    public boolean needSelectTdRenewalInterest() {
        return needSelectTdRenewalInterest;
    }
    
    public void setNeedSelectTdRenewalInterest( boolean needSelectTdRenewalInterest ) {
        this.needSelectTdRenewalInterest = needSelectTdRenewalInterest;
    }

    public String getReplicateData() {
        return replicateData;
    }
    
    public void setReplicateData( String replicateData ) {
        this.replicateData = replicateData;
    }

    public String getTokenRequired() {
        return tokenRequired;
    }
    
    public void setTokenRequired( String tokenRequired ) {
        this.tokenRequired = tokenRequired;
    }

    public String getBankWiseTds() {
        return bankWiseTds;
    }
    
    public void setBankWiseTds( String bankWiseTds ) {
        this.bankWiseTds = bankWiseTds;
    }

    public boolean isDdLinkedToDlTl() {
        return isDdLinkedToDlTl;
    }
    
    public void setIsDdLinkedToDlTl( boolean isDdLinkedToDlTl ) {
        this.isDdLinkedToDlTl = isDdLinkedToDlTl;
    }

    /**
     * Reads the field serverImgPath. This getter's name, which matches the property key, is the
     * one registered in the mapping.
     */
    public String getServerimgpath() {
        return serverImgPath;
    }
    
    public void setServerimgpath( String serverImgPath ) {
        this.serverImgPath = serverImgPath;
    }

    public String getBsrCode() {
        return bsrCode;
    }
    
    public void setBsrCode( String bsrCode ) {
        this.bsrCode = bsrCode;
    }

    public boolean isRenewalSelect() {
        return isRenewalSelect;
    }
    
    public void setIsRenewalSelect( boolean isRenewalSelect ) {
        this.isRenewalSelect = isRenewalSelect;
    }

    public String getPwVersion() {
        return pwVersion;
    }
    
    public void setPwVersion( String pwVersion ) {
        this.pwVersion = pwVersion;
    }

    public boolean isValueDatingRework() {
        return isValueDatingRework;
    }
    
    public void setIsValueDatingRework( boolean isValueDatingRework ) {
        this.isValueDatingRework = isValueDatingRework;
    }

    public double getMinTrdPartyAbbDepositAmount() {
        return minTrdPartyAbbDepositAmount;
    }
    
    public void setMinTrdPartyAbbDepositAmount( double minTrdPartyAbbDepositAmount ) {
        this.minTrdPartyAbbDepositAmount = minTrdPartyAbbDepositAmount;
    }

    public double getMaxTrdPartyAbbDepositAmount() {
        return maxTrdPartyAbbDepositAmount;
    }
    
    public void setMaxTrdPartyAbbDepositAmount( double maxTrdPartyAbbDepositAmount ) {
        this.maxTrdPartyAbbDepositAmount = maxTrdPartyAbbDepositAmount;
    }

    public String getCoreDayBegin() {
        return coreDayBegin;
    }
    
    public void setCoreDayBegin( String coreDayBegin ) {
        this.coreDayBegin = coreDayBegin;
    }

    public String getDigitFormat() {
        return digitFormat;
    }
    
    public void setDigitFormat( String digitFormat ) {
        this.digitFormat = digitFormat;
    }

    public String getDisplayDateFormat() {
        return displayDateFormat;
    }
    
    public void setDisplayDateFormat( String displayDateFormat ) {
        this.displayDateFormat = displayDateFormat;
    }

    public String getTDClosureDirectVoucher() {
        return tdClosureDirectVoucher;
    }
    
    public void setTDClosureDirectVoucher( String tdClosureDirectVoucher ) {
        this.tdClosureDirectVoucher = tdClosureDirectVoucher;
    }

    public String getRecalculateTdLoanInterest() {
        return recalculateTdLoanInterest;
    }
    
    public void setRecalculateTdLoanInterest( String recalculateTdLoanInterest ) {
        this.recalculateTdLoanInterest = recalculateTdLoanInterest;
    }

    /**
     * This is the getter the mapping names for key "SkipShwdBalVal". Its spelling differs from
     * both the key and the setter below.
     */
    public String getSkipShadowBalVal() {
        return skipShadowBalVal;
    }
    
    /**
     * This setter keeps the key's short spelling, while its getter uses "Shadow". Search for both
     * forms when renaming.
     */
    public void setSkipShwdBalVal( String skipShadowBalVal ) {
        this.skipShadowBalVal = skipShadowBalVal;
    }

    public String getDefaultChqSeries() {
        return defaultChqSeries;
    }
    
    public void setDefaultChqSeries( String defaultChqSeries ) {
        this.defaultChqSeries = defaultChqSeries;
    }

    /**
     * Returns a boolean, while the comparable TDClosureDirectVoucher property is a String returned
     * by getTDClosureDirectVoucher.
     */
    public boolean isLnClsDirectVouch() {
        return isLnClsDirectVouch;
    }
    
    public void setIsLnClsDirectVouch( boolean isLnClsDirectVouch ) {
        this.isLnClsDirectVouch = isLnClsDirectVouch;
    }

    public String getAllowAccommodation() {
        return allowAccommodation;
    }
    
    public void setAllowAccommodation( String allowAccommodation ) {
        this.allowAccommodation = allowAccommodation;
    }

    public String getAllowModChqCharges() {
        return allowModChqCharges;
    }
    
    public void setAllowModChqCharges( String allowModChqCharges ) {
        this.allowModChqCharges = allowModChqCharges;
    }

    public String getWipeOffPenalInt() {
        return wipeOffPenalInt;
    }
    
    public void setWipeOffPenalInt( String wipeOffPenalInt ) {
        this.wipeOffPenalInt = wipeOffPenalInt;
    }

    public double getAccountOpenMaxCashLimit() {
        return accountOpenMaxCashLimit;
    }
    
    public void setAccountOpenMaxCashLimit( double accountOpenMaxCashLimit ) {
        this.accountOpenMaxCashLimit = accountOpenMaxCashLimit;
    }

    public String getTdRenewalSameReceiptReqd() {
        return tdRenewalSameReceiptReqd;
    }
    
    public void setTdRenewalSameReceiptReqd( String tdRenewalSameReceiptReqd ) {
        this.tdRenewalSameReceiptReqd = tdRenewalSameReceiptReqd;
    }

    public boolean isAutoReconReqd() {
        return isAutoReconReqd;
    }
    
    public void setIsAutoReconReqd( boolean isAutoReconReqd ) {
        this.isAutoReconReqd = isAutoReconReqd;
    }

    public String getNominalReconcile() {
        return nominalReconcile;
    }
    
    public void setNominalReconcile( String nominalReconcile ) {
        this.nominalReconcile = nominalReconcile;
    }

    public String getRecoverCharges() {
        return recoverCharges;
    }
    
    public void setRecoverCharges( String recoverCharges ) {
        this.recoverCharges = recoverCharges;
    }

    /**
     * The method names use "TDMaturityAmount" to match the key, but the field read here is
     * transferTdMaturityAmountToLoan.
     */
    public String getTransferTDMaturityAmountToLoan() {
        return transferTdMaturityAmountToLoan;
    }
    
    public void setTransferTDMaturityAmountToLoan( String transferTdMaturityAmountToLoan ) {
        this.transferTdMaturityAmountToLoan = transferTdMaturityAmountToLoan;
    }

    public int getNoofSignCapture() {
        return noofSignCapture;
    }
    
    public void setNoofSignCapture( int noofSignCapture ) {
        this.noofSignCapture = noofSignCapture;
    }

    public String getBiometricApp() {
        return biometricApp;
    }
    
    public void setBiometricApp( String biometricApp ) {
        this.biometricApp = biometricApp;
    }

    public String getLicenseKey() {
        return licenseKey;
    }
    
    public void setLicenseKey( String licenseKey ) {
        this.licenseKey = licenseKey;
    }

    public String getSiInBod() {
        return siInBod;
    }
    
    public void setSiInBod( String siInBod ) {
        this.siInBod = siInBod;
    }
    
    /**
     * The getter keeps the property's is… form, and the setter is setIsI18N, following the other
     * boolean properties.
     */
    public boolean isI18N() {
        return isI18N;
    }

    public void setIsI18N( boolean isI18N ) {
        this.isI18N = isI18N;
    }
    
    public boolean isAutoAtmOffline() {
        return isAutoAtmOffline;
    }
    
    public void setIsAutoAtmOffline( boolean isAutoAtmOffline ) {
        this.isAutoAtmOffline = isAutoAtmOffline;
    }
    
    public int getSeniorCitizenAge() {
        return seniorCitizenAge;
    }

    public void setSeniorCitizenAge( int seniorCitizenAge ) {
        this.seniorCitizenAge = seniorCitizenAge;
    }

    public String getWebServiceLink() {
        return webServiceLink;
    }
    
    public void setWebServiceLink( String webServiceLink ) {
        this.webServiceLink = webServiceLink;
    }
	
	/**
	 * This is the getter registered for the key held in PROP_PFX_PASS, which is "PfxLicense".
	 */
	public String getPfxLicense() {
        return pfxLicense;
    }
    
    public void setPfxLicense( String pfxLicense ) {
        this.pfxLicense = pfxLicense;
    }

	public boolean isSubmember() {
        return isSubmember;
    }

	public void setIsSubmember( boolean isSubmember ) {
        this.isSubmember = isSubmember;
    }
	
	public String getSponsorBankName() {
        return sponsorBankName;
    }

	public void setSponsorBankName( String sponsorBankName ) {
        this.sponsorBankName = sponsorBankName;
    }
	
	public boolean isLosImplemented() {
        return isLosImplemented;
    }

	/**
	 * Unlike the other boolean setters, this one has no Is after set, even though the getter is
	 * isLosImplemented.
	 */
	public void setLosImplemented( boolean isLosImplemented ) {
        this.isLosImplemented = isLosImplemented;
    }
	
	public String getDomainName() {
        return domainName;
    }

	public void setDomainName( String domainName ) {
        this.domainName = domainName;
    }
	
	public String getClientCode() {
        return clientCode;
    }

	public void setClientCode( String clientCode ) {
        this.clientCode = clientCode;
    }
	
	public int getSignatureSize() {
        return signatureSize;
    }

	public void setSignatureSize( int signatureSize ) {
        this.signatureSize = signatureSize;
    }
	
	public int getPhotoSize() {
        return photoSize;
    }

	public void setPhotoSize( int photoSize ) {
        this.photoSize = photoSize;
    }
	
	/**
	 * The getter carries the bare property name and returns a String. It is the exact name the
	 * mapping entry for unique15g15h refers to.
	 */
	public String unique15g15h() {
        return unique15g15h;
    }

	public void setUnique15g15h( String unique15g15h ) {
        this.unique15g15h = unique15g15h;
    }
	
	public String getTanNo() {
        return tanNo;
    }

	public void setTanNo( String tanNo ) {
        this.tanNo = tanNo;
    }
	
	public boolean isMqImplemented() {
        return isMqImplemented;
    }

	public void setIsMqImplemented( boolean isMqImplemented ) {
        this.isMqImplemented = isMqImplemented;
    }
	
	/**
	 * rtgsDigisign and rtNeSchlSame are boolean getters without an is prefix. Their setters use
	 * the plain set… form.
	 */
	public boolean rtgsDigisign() {
        return rtgsDigisign;
    }

	public void setRtgsDigisign( boolean rtgsDigisign ) {
        this.rtgsDigisign = rtgsDigisign;
    }
	
	public boolean rtNeSchlSame() {
        return rtNeSchlSame;
    }

	public void setRtNeSchlSame( boolean rtNeSchlSame ) {
        this.rtNeSchlSame = rtNeSchlSame;
    }
	
	public String getTimeVaryChgAt() {
        return timeVaryChgAt;
    }

	public void setTimeVaryChgAt( String timeVaryChgAt ) {
        this.timeVaryChgAt = timeVaryChgAt;
    }
	
	public String getKyccustwise() {
        return kyccustwise;
    }

	public void setKyccustwise( String kyccustwise ) {
        this.kyccustwise = kyccustwise;
    }
	
	public String getUserMakerChecker() {
        return userMakerChecker;
    }

	public void setUserMakerChecker( String userMakerChecker ) {
        this.userMakerChecker = userMakerChecker;
    }
	
	/**
	 * Returns a String. Any yes/no meaning is decided by the caller comparing text, since nothing
	 * here parses it.
	 */
	public String getKccImplemented() {
        return kccImplemented;
    }

	public void setKccImplemented( String kccImplemented ) {
        this.kccImplemented = kccImplemented;
    }

	public String getKccLicensekey() {
        return kccLicensekey;
    }

	public void setKccLicensekey( String kccLicensekey ) {
        this.kccLicensekey = kccLicensekey;
    }
	
    /**
     * The instance fields have no initialisers. Until set, String and Date fields are null, int,
     * long and double fields are 0, and boolean fields are false. There is one field for each of
     * the 112 mapping entries.
     */
    private String bank;
    private int newAcctDuration;
    private int introducerMonthsOld;
    private boolean allowClosedIntroducer;
    private int ageForOperation;
    private int ageForMajorStatus;
    private double maxBalanceInMinorAcct;
    private boolean allowDebitBalForMinor;
    private double maxTxnDebitForMinor;
    private double maxTxnCreditForMinor;
    private boolean isTdsForCompounding;
    /**
     * This is the only java.sql.Date field. It holds whatever reference setTdsEffectiveDate
     * received.
     */
    private Date tdsEffectiveDate;
    private boolean isTdsOnProjections;
    private String tdsOnWhat;
    private boolean isTdsOnClosedAcct;
    private boolean isTdsInProvision;
    private int systemNotUsedDays;
    private String baseCurrency;
    private boolean isMultiCurrency;
    private boolean needCustDetailEntryNow;
    private int custDetailEntryByDays;
    private int totalLengthOfAcctNo;
    private String bankName;
    /**
     * This String is kept separate from the boolean isTdsForCompounding declared above.
     */
    private String considerTdsForCompounding;
    private String prefix;
    private String suffix;
    private boolean isShareHolderGuarantorEntered;
    private boolean isShareHolderRequired;
    /**
     * A long, changed only through setNextCustId.
     */
    private long nextCustId;
    private boolean isCentralChequeIssue;
    private String atmBankCode;
    private int numTxnsInMiniStatement;
    private String remoteTxnGlModule;
    private String remoteTxnGlScheme;
    private String remoteTxnGlAcctNo;
    private long remoteTxnGlAcctIsn;
    private double panRequiredAboveAmount;
    private int numPasswordAttempts;
    private int minLengthUserCode;
    private int minLengthPassword;
    private int minCharsInPassword;
    private int minNumsInPassword;
    private int passwordValidity;
    private int maxExchangeRateVarPercent;
    private String limitAtAcctOrCust;
    private boolean isSeriesRequired;
    private boolean isReconRequired;
    private int npaPeriod;
    private String bankType;
    private String versionNo;
    private boolean isMultiLienAllowed;
    private String logoPath;
    private String acctNoPadding;
    private boolean isAcctNoCombined;
    private boolean isEncryptedLoginName;
    private String dateFormat;
    private boolean isCustWiseInterest;
    private boolean needSelectTdRenewalInterest;
    private String replicateData;
    private String tokenRequired;
    private String bankWiseTds;
    private boolean isDdLinkedToDlTl;
    /**
     * The capitalisation differs from its accessors and key, which all spell Serverimgpath.
     */
    private String serverImgPath;
    private String bsrCode;
    private boolean isRenewalSelect;
    private String pwVersion;
    private boolean isValueDatingRework;
    private double minTrdPartyAbbDepositAmount;
    private double maxTrdPartyAbbDepositAmount;
    private String coreDayBegin;
    private String digitFormat;
    private String displayDateFormat;
    private String tdClosureDirectVoucher;
    private String recalculateTdLoanInterest;
    /**
     * Its getter is getSkipShadowBalVal, while its setter and key use SkipShwdBalVal.
     */
    private String skipShadowBalVal;
    private String defaultChqSeries;
    private boolean isLnClsDirectVouch;
    private String allowAccommodation;
    private String allowModChqCharges;
    private String wipeOffPenalInt;
    private double accountOpenMaxCashLimit;
    private String tdRenewalSameReceiptReqd;
    private boolean isAutoReconReqd;
    private String nominalReconcile;
    private String recoverCharges;
    /**
     * The field uses "Td", while its accessors and key use "TD".
     */
    private String transferTdMaturityAmountToLoan;
    private int noofSignCapture;
    private String biometricApp;
    private String licenseKey;
    private String siInBod;
    private boolean isI18N;
    private boolean isAutoAtmOffline;
    private int seniorCitizenAge;
    private String webServiceLink;
    private String pfxLicense;
    private boolean isSubmember;
    private String sponsorBankName;
    private boolean isLosImplemented;
    private String domainName;
    private String clientCode;
    private int signatureSize;
    private int photoSize;
    private String unique15g15h;
    private String tanNo;
    private boolean isMqImplemented;
    private boolean rtgsDigisign;
    private boolean rtNeSchlSame;
    private String timeVaryChgAt;
    private String kyccustwise;
    private String userMakerChecker;
    private String kccImplemented;
    /**
     * The last field backs the last mapping entry, KCCLICENSEKEY. A property added here needs a
     * PROP_ constant, a static-block entry and accessors with matching names.
     */
    private String kccLicensekey;
}
