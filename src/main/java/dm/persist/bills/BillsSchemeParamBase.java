package dm.persist.bills;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 *  PersistentObject Bean BillsSchemeParam
 */
public abstract class BillsSchemeParamBase extends MaintainablePO {
    //ordered set of attributes for table: BILLSSCHEMEPARA
    private static DmHashArray dbFieldMappings = new DmHashArray();
    /**
     * Maps column name to logical name. It is null until the first call to getReverseMapping that
     * finds a field list, and is never rebuilt after that.
     */
    private static volatile HashMap reverseMappingCache =null;

    // attributes for table:BILLSSCHEMEPARA
    public static final String TABLE_NAME = "BILLSSCHEMEPARA";

    /**
     * Each PROP_ value is a logical field name. It is the key in dbFieldMappings and is what
     * getLogicalFields returns and getReverseMapping maps to. Changing a value changes that key,
     * so anything that stores or compares these names must change with it.
     */
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_BILL_CHEQUE_TYPE = "BillChequeType";
    public static final String PROP_BILL_SCHEME = "BillScheme";
    public static final String PROP_DESC = "Desc";
    /**
     * Boolean properties carry an "is" prefix in the logical name and are registered with the isX
     * getter. The bean field drops the prefix, as in implemented, and the setter is named
     * setIsImplemented.
     */
    public static final String PROP_IS_IMPLEMENTED = "isImplemented";
    public static final String PROP_IMPLEMENTED_DATE = "ImplementedDate";
    public static final String PROP_LAST_SERIAL_NO = "LastSerialNo";
    public static final String PROP_PREFIX = "Prefix";
    public static final String PROP_SUFFIX = "Suffix";
    public static final String PROP_MIN_USANCE_DAYS = "MinUsanceDays";
    public static final String PROP_MAX_USANCE_DAYS = "MaxUsanceDays";
    public static final String PROP_GRACE_DAYS = "GraceDays";
    public static final String PROP_INSTCR_INTEREST_RATE = "InstcrInterestRate";
    public static final String PROP_INSTCR_LIMIT = "InstcrLimit";
    public static final String PROP_INTEREST_RATE_PAYABLE = "InterestRatePayable";
    public static final String PROP_INSTCRMINACOPDS = "Instcrminacopds";
    public static final String PROP_BILL_MODE_ALLOWED = "BillModeAllowed";
    public static final String PROP_INSTCR_LIMIT_DAYS = "InstcrLimitDays";
    public static final String PROP_STALE_PERIOD_MONTHS = "StalePeriodMonths";
    public static final String PROP_MAX_REALSN_DAYS = "MaxRealsnDays";
    public static final String PROP_REM_AFTER_DAYS = "RemAfterDays";
    public static final String PROP_IS_COMBINE_DEBIT = "isCombineDebit";
    /**
     * The spelling used in this group is shared by the constant value, the getter method and the
     * getter name string in the static block. All three must stay identical, because the string is
     * not checked by the compiler.
     */
    public static final String PROP_INTEREST_ACCT_RUGULAR_ISN = "InterestAcctRugularIsn";
    public static final String PROP_INTEREST_ACCT_RUGULAR_MODULE = "InterestAcctRugularModule";
    public static final String PROP_INTEREST_ACCT_RUGULAR_SCHEME = "InterestAcctRugularScheme";
    public static final String PROP_INTEREST_ACCT_RUGULAR_ACCT_NO = "InterestAcctRugularAcctNo";
    /**
     * "Ladger" appears the same way in the constant value, the getter and the registered getter
     * name here and in the Margin group; all three must match.
     */
    public static final String PROP_CONTRA_ASSET_GENERAL_LADGER_ISN = "ContraAssetGeneralLadgerIsn";
    public static final String PROP_CONTRA_ASSET_MODULE = "ContraAssetModule";
    public static final String PROP_CONTRA_ASSET_SCHEME = "ContraAssetScheme";
    public static final String PROP_CONTRA_ASSET_ACCT_NO = "ContraAssetAcctNo";
    public static final String PROP_CONTRA_LIABLE_GL_ISN = "ContraLiableGlIsn";
    public static final String PROP_CONTRA_LIABLE_GL_MODULE = "ContraLiableGlModule";
    public static final String PROP_CONTRA_LIABLE_GL_SCHEME = "ContraLiableGlScheme";
    public static final String PROP_CONTRA_LIABLE_GL_ACCT_NO = "ContraLiableGlAcctNo";
    public static final String PROP_CLG_SUSPEND_GL_ISN = "ClgSuspendGlIsn";
    public static final String PROP_CLG_SUSPEND_GL_MODULE = "ClgSuspendGlModule";
    public static final String PROP_CLG_SUSPEND_GL_SCHEME = "ClgSuspendGlScheme";
    public static final String PROP_CLG_SUSP_ACCT_NO = "ClgSuspAcctNo";
    public static final String PROP_INST_CR_GLISN = "InstCrGlisn";
    public static final String PROP_INST_CR_MODULE = "InstCrModule";
    public static final String PROP_INST_CR_SCHEME = "InstCrScheme";
    public static final String PROP_INST_CR_ACCT_NO = "InstCrAcctNo";
    /**
     * As with the Rugular group, the value, the getter and its registered getter name all carry
     * exactly this spelling, so they must change together.
     */
    public static final String PROP_OTHER_BANK_CH_GENEARL_LEDGER_ISN = "OtherBankChGenearlLedgerIsn";
    public static final String PROP_OTHER_BANK_CH_MODULE = "OtherBankChModule";
    public static final String PROP_OTHER_BANK_CH_SCHEME = "OtherBankChScheme";
    public static final String PROP_OTHER_BANK_CH_ACCT_NO = "OtherBankChAcctNo";
    public static final String PROP_MARGIN_GENERAL_LADGER_ISN = "MarginGeneralLadgerIsn";
    public static final String PROP_MARGIN_GENERAL_LADGER_MODULE = "MarginGeneralLadgerModule";
    public static final String PROP_MARGIN_GENERAL_LADGER_SCHEME = "MarginGeneralLadgerScheme";
    public static final String PROP_MARGIN_GENERAL_LADGER_ACCT_NO = "MarginGeneralLadgerAcctNo";
    public static final String PROP_ADHOC_ACCT_ISN = "AdhocAcctIsn";
    public static final String PROP_ADHOC_ACCT_MODULE = "AdhocAcctModule";
    public static final String PROP_ADHOC_ACCT_SCHEME = "AdhocAcctScheme";
    public static final String PROP_ADHOC_ACCT_NO = "AdhocAcctNo";
    public static final String PROP_IS_GRACE_DETAILS_REQUIRED = "isGraceDetailsRequired";
    public static final String PROP_IS_SERIAL_NO_REQUIRED = "isSerialNoRequired";
    public static final String PROP_IS_SUFFIX_REQUIRED = "isSuffixRequired";
    public static final String PROP_IS_PREFIX_REQUIRED = "isPrefixRequired";
    public static final String PROP_IS_FOREIGN_CURRENCY_APPLICABLE = "isForeignCurrencyApplicable";
    public static final String PROP_FIX_RATE_TYPE = "FixRateType";
    public static final String PROP_MAX_EEFC_PC = "MaxEefcPc";
    public static final String PROP_IS_REVERSE_PART_LIABLE = "isReversePartLiable";
    public static final String PROP_IS_COMMISSION_UP_FRONT = "isCommissionUpFront";
    public static final String PROP_IS_NET_CREDIT_APPLLICABLE = "isNetCreditAppllicable";
    public static final String PROP_IS_IBC_CONTRA_SAME_BANK = "isIbcContraSameBank";
    public static final String PROP_MAXDAY_FROM = "MaxdayFrom";
    public static final String PROP_OVER_DRAWN_INTEREST_RATE = "OverDrawnInterestRate";
    public static final String PROP_IS_INTEREST_UP_FRONT = "isInterestUpFront";
    public static final String PROP_EXCHANGE_DIFFERENCE_GL_ISN = "ExchangeDifferenceGlIsn";
    public static final String PROP_EXCHANGE_DIFFERENCE_MODULE = "ExchangeDifferenceModule";
    public static final String PROP_EXCHANGE_DIFFERENCE_SCHEME = "ExchangeDifferenceScheme";
    public static final String PROP_EXCHANGE_DIFFERENCE_ACCT_NO = "ExchangeDifferenceAcctNo";
    public static final String PROP_IS_CONS_MARGIN = "isConsMargin";
    public static final String PROP_DEFAULT_MARGIN = "DefaultMargin";
    public static final String PROP_MIN_DAYS_FOR_INT = "MinDaysForInt";
    public static final String PROP_IS_CONTRA_REQD = "isContraReqd";
    public static final String PROP_IS_BILL_ENTRY_AUTH_REQD = "isBillEntryAuthReqd";



    public static final String PROP_IS_MARGIN_PERCENTAGE = "isMarginPercentage";
    /**
     * The constant is named COMMISION_PURCHASE_AMT, but its value is "isCommOnPurchaseAmount",
     * which matches the getter isCommOnPurchaseAmount. Only the value is used as a key.
     */
    public static final String PROP_IS_COMMISION_PURCHASE_AMT = "isCommOnPurchaseAmount";


    /**
     * The key is bank, branch, bill cheque type and bill scheme, in that order. These four are
     * also the first entries put into dbFieldMappings, and the only ones registered with false as
     * the last DbFieldMap argument.
     */
    private static final String primaryKeyFieldNames [] = new String[]{
        PROP_BANK,
        PROP_BRANCH,
        PROP_BILL_CHEQUE_TYPE,
        PROP_BILL_SCHEME,

      
    }; 


    //fields for table : BILLSSCHEMEPARA
    private String bank;//Column Name :'<bank>' 
    private String branch;//Column Name :'<branch>' 
    private String billChequeType;//Column Name :'<billchequetype>' 
    private String billScheme;//Column Name :'<billscheme>' 
    /**
     * The column registered for this field is DESCRIPTION and the logical name is Desc; neither is
     * desc.
     */
    private String desc;//Column Name :'<description>' 
    /**
     * Primitive fields such as this one hold false, 0 or 0.0 until they are set. An unset value
     * cannot be told apart from a stored false or zero.
     */
    private boolean implemented;//Column Name :'<implemented>' 
    /**
     * This is java.sql.Date, not java.util.Date. The getter returns, and the setter keeps, the
     * same object, so a change made through either reference also changes the bean.
     */
    private Date implementedDate;//Column Name :'<implementeddate>' 
    /**
     * Held as text, so comparison is by string rather than by number; for example, "9" compares
     * greater than "10".
     */
    private String lastSerialNo;//Column Name :'<lastsrlno>' 
    private String prefix;//Column Name :'<prefix>' 
    private String suffix;//Column Name :'<suffix>' 
    /**
     * minUsanceDays and maxUsanceDays are set independently. Nothing in this class keeps the
     * minimum at or below the maximum.
     */
    private int minUsanceDays;//Column Name :'<minusancedays>' 
    private int maxUsanceDays;//Column Name :'<maxusancedays>' 
    private int graceDays;//Column Name :'<gracedays>' 
    /**
     * Rates, limits and margins are doubles, so decimal values may not be held exactly; for
     * example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double instcrInterestRate;//Column Name :'<instcrintrate>' 
    private double instcrLimit;//Column Name :'<instcrlimit>' 
    private double interestRatePayable;//Column Name :'<intratepayable>' 
    private int instcrminacopds;//Column Name :'<instcrminacopds>' 
    private String billModeAllowed;//Column Name :'<billmodeallowed>' 
    private int instcrLimitDays;//Column Name :'<instcrlimitdays>' 
    private int stalePeriodMonths;//Column Name :'<staleperiodmths>' 
    private int maxRealsnDays;//Column Name :'<maxrealsndays>' 
    private int remAfterDays;//Column Name :'<remafterdays>' 
    private boolean combineDebit;//Column Name :'<combinedebit>' 
    /**
     * This long Isn and the Module, Scheme and AcctNo strings after it form one group. The same
     * four-field shape repeats for each account group down to adhocAcctNo, and again for the
     * exchange difference group. An Isn that has not been set reads 0.
     */
    private long interestAcctRugularIsn;//Column Name :'<intaccruglisn>' 
    private String interestAcctRugularModule;//Column Name :'<intaccrumodule>' 
    private String interestAcctRugularScheme;//Column Name :'<intaccruscheme>' 
    private String interestAcctRugularAcctNo;//Column Name :'<intaccruaccno>' 
    private long contraAssetGeneralLadgerIsn;//Column Name :'<contraassetglisn>' 
    private String contraAssetModule;//Column Name :'<contraassetmodule>' 
    private String contraAssetScheme;//Column Name :'<contraassetscheme>' 
    private String contraAssetAcctNo;//Column Name :'<contraassetaccno>' 
    private long contraLiableGlIsn;//Column Name :'<contraliabglisn>' 
    private String contraLiableGlModule;//Column Name :'<contraliabmodule>' 
    private String contraLiableGlScheme;//Column Name :'<contraliabscheme>' 
    private String contraLiableGlAcctNo;//Column Name :'<contraliabaccno>' 
    private long clgSuspendGlIsn;//Column Name :'<clgsuspglisn>' 
    private String clgSuspendGlModule;//Column Name :'<clgsuspmodule>' 
    private String clgSuspendGlScheme;//Column Name :'<clgsuspscheme>' 
    private String clgSuspAcctNo;//Column Name :'<clgsuspaccno>' 
    private long instCrGlisn;//Column Name :'<instcrglisn>' 
    private String instCrModule;//Column Name :'<instcrmodule>' 
    private String instCrScheme;//Column Name :'<instcrscheme>' 
    private String instCrAcctNo;//Column Name :'<instcraccno>' 
    private long otherBankChGenearlLedgerIsn;//Column Name :'<othbkchglisn>' 
    private String otherBankChModule;//Column Name :'<othbkchmodule>' 
    private String otherBankChScheme;//Column Name :'<othbkchscheme>' 
    private String otherBankChAcctNo;//Column Name :'<othbkchaccno>' 
    private long marginGeneralLadgerIsn;//Column Name :'<marginglisn>' 
    private String marginGeneralLadgerModule;//Column Name :'<marginglmodule>' 
    private String marginGeneralLadgerScheme;//Column Name :'<marginglscheme>' 
    private String marginGeneralLadgerAcctNo;//Column Name :'<marginglacctno>' 
    private long adhocAcctIsn;//Column Name :'<adhocacisn>' 
    private String adhocAcctModule;//Column Name :'<adhocacmodule>' 
    private String adhocAcctScheme;//Column Name :'<adhocacscheme>' 
    private String adhocAcctNo;//Column Name :'<adhocacctno>' 
    private boolean graceDetailsRequired;//Column Name :'<grdetailsreq>' 
    private boolean serialNoRequired;//Column Name :'<serialnoreqd>' 
    private boolean suffixRequired;//Column Name :'<suffixreqd>' 
    private boolean prefixRequired;//Column Name :'<prefixreqd>' 
    private boolean foreignCurrencyApplicable;//Column Name :'<foreigncurrappl>' 
    private String fixRateType;//Column Name :'<fxratetype>' 
    private double maxEefcPc;//Column Name :'<maxeefcpc>' 
    private boolean reversePartLiable;//Column Name :'<reversepartliab>' 
    private boolean commissionUpFront;//Column Name :'<commupfront>' 
    private boolean netCreditAppllicable;//Column Name :'<netcrappl>' 
    private boolean ibcContraSameBank;//Column Name :'<ibccontrasamebk>' 
    private String maxdayFrom;//Column Name :'<maxdayfrom>' 
    private double overDrawnInterestRate;//Column Name :'<odinterestrate>' 
    private boolean interestUpFront;//Column Name :'<intupfront>' 
    /**
     * This is another Isn, Module, Scheme and AcctNo group of the same shape as the ones above,
     * and it is registered in the same way.
     */
    private long exchangeDifferenceGlIsn;//Column Name :'<exchdiffglisn>' 
    private String exchangeDifferenceModule;//Column Name :'<exchdiffmodule>' 
    private String exchangeDifferenceScheme;//Column Name :'<exchdiffscheme>' 
    private String exchangeDifferenceAcctNo;//Column Name :'<exchdiffacctno>' 
    private boolean consMargin;//Column Name :'<consmargin>' 
    private double defaultMargin;//Column Name :'<defaultmargin>' 
    private int minDaysForInt;//Column Name :'<mindaysforint>' 
    private boolean contraReqd;//Column Name :'<contrareqd>' 
    private boolean billEntryAuthReqd;//Column Name :'<billentryauthreqd>' 
    private boolean marginPercentage;//Column Name :'<marginpercent>' 
    private boolean commOnPurchaseAmount;//Column Name :'<commonpurchaseamt>' 

    

    static {
		//Bank
        dbFieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK,"BANK","getBank",false)); 
        //Branch
        dbFieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",false)); 
        //Bill Cheque Type
        dbFieldMappings.put(PROP_BILL_CHEQUE_TYPE, new DbFieldMap(PROP_BILL_CHEQUE_TYPE,"BILLCHEQUETYPE","getBillChequeType",false)); 
        //Bill Scheme
        dbFieldMappings.put(PROP_BILL_SCHEME, new DbFieldMap(PROP_BILL_SCHEME,"BILLSCHEME","getBillScheme",false)); 
        //Description
        dbFieldMappings.put(PROP_DESC, new DbFieldMap(PROP_DESC,"DESCRIPTION","getDesc",true)); 
        //Implemented
        dbFieldMappings.put(PROP_IS_IMPLEMENTED, new DbFieldMap(PROP_IS_IMPLEMENTED,"IMPLEMENTED","isImplemented",true)); 
        //Implemented Date
        dbFieldMappings.put(PROP_IMPLEMENTED_DATE, new DbFieldMap(PROP_IMPLEMENTED_DATE,"IMPLEMENTEDDATE","getImplementedDate",true)); 
        //Last Serial No
        dbFieldMappings.put(PROP_LAST_SERIAL_NO, new DbFieldMap(PROP_LAST_SERIAL_NO,"LASTSRLNO","getLastSerialNo",true)); 
        //Prefix
        dbFieldMappings.put(PROP_PREFIX, new DbFieldMap(PROP_PREFIX,"PREFIX","getPrefix",true)); 
        //Suffix
        dbFieldMappings.put(PROP_SUFFIX, new DbFieldMap(PROP_SUFFIX,"SUFFIX","getSuffix",true)); 
        //Min Usance Days
        dbFieldMappings.put(PROP_MIN_USANCE_DAYS, new DbFieldMap(PROP_MIN_USANCE_DAYS,"MINUSANCEDAYS","getMinUsanceDays",true)); 
        //Max Usance Days
        dbFieldMappings.put(PROP_MAX_USANCE_DAYS, new DbFieldMap(PROP_MAX_USANCE_DAYS,"MAXUSANCEDAYS","getMaxUsanceDays",true)); 
        //Grace Days
        dbFieldMappings.put(PROP_GRACE_DAYS, new DbFieldMap(PROP_GRACE_DAYS,"GRACEDAYS","getGraceDays",true)); 
        //Instcr Interest Rate
        dbFieldMappings.put(PROP_INSTCR_INTEREST_RATE, new DbFieldMap(PROP_INSTCR_INTEREST_RATE,"INSTCRINTRATE","getInstcrInterestRate",true)); 
        //Instcr Limit
        dbFieldMappings.put(PROP_INSTCR_LIMIT, new DbFieldMap(PROP_INSTCR_LIMIT,"INSTCRLIMIT","getInstcrLimit",true)); 
        //Interest Rate Payable
        dbFieldMappings.put(PROP_INTEREST_RATE_PAYABLE, new DbFieldMap(PROP_INTEREST_RATE_PAYABLE,"INTRATEPAYABLE","getInterestRatePayable",true)); 
        //Instcrminacopds
        dbFieldMappings.put(PROP_INSTCRMINACOPDS, new DbFieldMap(PROP_INSTCRMINACOPDS,"INSTCRMINACOPDS","getInstcrminacopds",true)); 
        //Bill Mode Allowed
        dbFieldMappings.put(PROP_BILL_MODE_ALLOWED, new DbFieldMap(PROP_BILL_MODE_ALLOWED,"BILLMODEALLOWED","getBillModeAllowed",true)); 
        //Instcr Limit Days
        dbFieldMappings.put(PROP_INSTCR_LIMIT_DAYS, new DbFieldMap(PROP_INSTCR_LIMIT_DAYS,"INSTCRLIMITDAYS","getInstcrLimitDays",true)); 
        //Stale Period Months
        dbFieldMappings.put(PROP_STALE_PERIOD_MONTHS, new DbFieldMap(PROP_STALE_PERIOD_MONTHS,"STALEPERIODMTHS","getStalePeriodMonths",true)); 
        //Max Realsn Days
        dbFieldMappings.put(PROP_MAX_REALSN_DAYS, new DbFieldMap(PROP_MAX_REALSN_DAYS,"MAXREALSNDAYS","getMaxRealsnDays",true)); 
        //Rem After Days
        dbFieldMappings.put(PROP_REM_AFTER_DAYS, new DbFieldMap(PROP_REM_AFTER_DAYS,"REMAFTERDAYS","getRemAfterDays",true)); 
        //Combine Debit
        dbFieldMappings.put(PROP_IS_COMBINE_DEBIT, new DbFieldMap(PROP_IS_COMBINE_DEBIT,"COMBINEDEBIT","isCombineDebit",true)); 
        //Interest Acct Rugular Isn
        dbFieldMappings.put(PROP_INTEREST_ACCT_RUGULAR_ISN, new DbFieldMap(PROP_INTEREST_ACCT_RUGULAR_ISN,"INTACCRUGLISN","getInterestAcctRugularIsn",true)); 
        //Interest Acct Rugular Module
        dbFieldMappings.put(PROP_INTEREST_ACCT_RUGULAR_MODULE, new DbFieldMap(PROP_INTEREST_ACCT_RUGULAR_MODULE,"INTACCRUMODULE","getInterestAcctRugularModule",true)); 
        //Interest Acct Rugular Scheme
        dbFieldMappings.put(PROP_INTEREST_ACCT_RUGULAR_SCHEME, new DbFieldMap(PROP_INTEREST_ACCT_RUGULAR_SCHEME,"INTACCRUSCHEME","getInterestAcctRugularScheme",true)); 
        //Interest Acct Rugular Acct No
        dbFieldMappings.put(PROP_INTEREST_ACCT_RUGULAR_ACCT_NO, new DbFieldMap(PROP_INTEREST_ACCT_RUGULAR_ACCT_NO,"INTACCRUACCNO","getInterestAcctRugularAcctNo",true)); 
        //Contra Asset General Ladger Isn
        dbFieldMappings.put(PROP_CONTRA_ASSET_GENERAL_LADGER_ISN, new DbFieldMap(PROP_CONTRA_ASSET_GENERAL_LADGER_ISN,"CONTRAASSETGLISN","getContraAssetGeneralLadgerIsn",true)); 
        //Contra Asset Module
        dbFieldMappings.put(PROP_CONTRA_ASSET_MODULE, new DbFieldMap(PROP_CONTRA_ASSET_MODULE,"CONTRAASSETMODULE","getContraAssetModule",true)); 
        //Contra Asset Scheme
        dbFieldMappings.put(PROP_CONTRA_ASSET_SCHEME, new DbFieldMap(PROP_CONTRA_ASSET_SCHEME,"CONTRAASSETSCHEME","getContraAssetScheme",true)); 
        //Contra Asset Acct No
        dbFieldMappings.put(PROP_CONTRA_ASSET_ACCT_NO, new DbFieldMap(PROP_CONTRA_ASSET_ACCT_NO,"CONTRAASSETACCNO","getContraAssetAcctNo",true)); 
        //Contra Liable Gl Isn
        dbFieldMappings.put(PROP_CONTRA_LIABLE_GL_ISN, new DbFieldMap(PROP_CONTRA_LIABLE_GL_ISN,"CONTRALIABGLISN","getContraLiableGlIsn",true)); 
        //Contra Liable Gl Module
        dbFieldMappings.put(PROP_CONTRA_LIABLE_GL_MODULE, new DbFieldMap(PROP_CONTRA_LIABLE_GL_MODULE,"CONTRALIABMODULE","getContraLiableGlModule",true)); 
        //Contra Liable Gl Scheme
        dbFieldMappings.put(PROP_CONTRA_LIABLE_GL_SCHEME, new DbFieldMap(PROP_CONTRA_LIABLE_GL_SCHEME,"CONTRALIABSCHEME","getContraLiableGlScheme",true)); 
        //Contra Liable Gl Acct No
        dbFieldMappings.put(PROP_CONTRA_LIABLE_GL_ACCT_NO, new DbFieldMap(PROP_CONTRA_LIABLE_GL_ACCT_NO,"CONTRALIABACCNO","getContraLiableGlAcctNo",true)); 
        //Clg Suspend Gl Isn
        dbFieldMappings.put(PROP_CLG_SUSPEND_GL_ISN, new DbFieldMap(PROP_CLG_SUSPEND_GL_ISN,"CLGSUSPGLISN","getClgSuspendGlIsn",true)); 
        //Clg Suspend Gl Module
        dbFieldMappings.put(PROP_CLG_SUSPEND_GL_MODULE, new DbFieldMap(PROP_CLG_SUSPEND_GL_MODULE,"CLGSUSPMODULE","getClgSuspendGlModule",true)); 
        //Clg Suspend Gl Scheme
        dbFieldMappings.put(PROP_CLG_SUSPEND_GL_SCHEME, new DbFieldMap(PROP_CLG_SUSPEND_GL_SCHEME,"CLGSUSPSCHEME","getClgSuspendGlScheme",true)); 
        //Clg Susp Acct No
        dbFieldMappings.put(PROP_CLG_SUSP_ACCT_NO, new DbFieldMap(PROP_CLG_SUSP_ACCT_NO,"CLGSUSPACCNO","getClgSuspAcctNo",true)); 
        //Inst Cr Glisn
        dbFieldMappings.put(PROP_INST_CR_GLISN, new DbFieldMap(PROP_INST_CR_GLISN,"INSTCRGLISN","getInstCrGlisn",true)); 
        //Inst Cr Module
        dbFieldMappings.put(PROP_INST_CR_MODULE, new DbFieldMap(PROP_INST_CR_MODULE,"INSTCRMODULE","getInstCrModule",true)); 
        //Inst Cr Scheme
        dbFieldMappings.put(PROP_INST_CR_SCHEME, new DbFieldMap(PROP_INST_CR_SCHEME,"INSTCRSCHEME","getInstCrScheme",true)); 
        //Inst Cr Acct No
        dbFieldMappings.put(PROP_INST_CR_ACCT_NO, new DbFieldMap(PROP_INST_CR_ACCT_NO,"INSTCRACCNO","getInstCrAcctNo",true)); 
        //Other Bank Ch Genearl Ledger Isn
        dbFieldMappings.put(PROP_OTHER_BANK_CH_GENEARL_LEDGER_ISN, new DbFieldMap(PROP_OTHER_BANK_CH_GENEARL_LEDGER_ISN,"OTHBKCHGLISN","getOtherBankChGenearlLedgerIsn",true)); 
        //Other Bank Ch Module
        dbFieldMappings.put(PROP_OTHER_BANK_CH_MODULE, new DbFieldMap(PROP_OTHER_BANK_CH_MODULE,"OTHBKCHMODULE","getOtherBankChModule",true)); 
        //Other Bank Ch Scheme
        dbFieldMappings.put(PROP_OTHER_BANK_CH_SCHEME, new DbFieldMap(PROP_OTHER_BANK_CH_SCHEME,"OTHBKCHSCHEME","getOtherBankChScheme",true)); 
        //Other Bank Ch Acct No
        dbFieldMappings.put(PROP_OTHER_BANK_CH_ACCT_NO, new DbFieldMap(PROP_OTHER_BANK_CH_ACCT_NO,"OTHBKCHACCNO","getOtherBankChAcctNo",true)); 
        //Margin General Ladger Isn
        dbFieldMappings.put(PROP_MARGIN_GENERAL_LADGER_ISN, new DbFieldMap(PROP_MARGIN_GENERAL_LADGER_ISN,"MARGINGLISN","getMarginGeneralLadgerIsn",true)); 
        //Margin General Ladger Module
        dbFieldMappings.put(PROP_MARGIN_GENERAL_LADGER_MODULE, new DbFieldMap(PROP_MARGIN_GENERAL_LADGER_MODULE,"MARGINGLMODULE","getMarginGeneralLadgerModule",true)); 
        //Margin General Ladger Scheme
        dbFieldMappings.put(PROP_MARGIN_GENERAL_LADGER_SCHEME, new DbFieldMap(PROP_MARGIN_GENERAL_LADGER_SCHEME,"MARGINGLSCHEME","getMarginGeneralLadgerScheme",true)); 
        //Margin General Ladger Acct No
        dbFieldMappings.put(PROP_MARGIN_GENERAL_LADGER_ACCT_NO, new DbFieldMap(PROP_MARGIN_GENERAL_LADGER_ACCT_NO,"MARGINGLACCTNO","getMarginGeneralLadgerAcctNo",true)); 
        //Adhoc Acct Isn
        dbFieldMappings.put(PROP_ADHOC_ACCT_ISN, new DbFieldMap(PROP_ADHOC_ACCT_ISN,"ADHOCACISN","getAdhocAcctIsn",true)); 
        //Adhoc Acct Module
        dbFieldMappings.put(PROP_ADHOC_ACCT_MODULE, new DbFieldMap(PROP_ADHOC_ACCT_MODULE,"ADHOCACMODULE","getAdhocAcctModule",true)); 
        //Adhoc Acct Scheme
        dbFieldMappings.put(PROP_ADHOC_ACCT_SCHEME, new DbFieldMap(PROP_ADHOC_ACCT_SCHEME,"ADHOCACSCHEME","getAdhocAcctScheme",true)); 
        //Adhoc Acct No
        dbFieldMappings.put(PROP_ADHOC_ACCT_NO, new DbFieldMap(PROP_ADHOC_ACCT_NO,"ADHOCACCTNO","getAdhocAcctNo",true)); 
        //Grace Details Required
        dbFieldMappings.put(PROP_IS_GRACE_DETAILS_REQUIRED, new DbFieldMap(PROP_IS_GRACE_DETAILS_REQUIRED,"GRDETAILSREQ","isGraceDetailsRequired",true)); 
        //Serial No Required
        dbFieldMappings.put(PROP_IS_SERIAL_NO_REQUIRED, new DbFieldMap(PROP_IS_SERIAL_NO_REQUIRED,"SERIALNOREQD","isSerialNoRequired",true)); 
        //Suffix Required
        dbFieldMappings.put(PROP_IS_SUFFIX_REQUIRED, new DbFieldMap(PROP_IS_SUFFIX_REQUIRED,"SUFFIXREQD","isSuffixRequired",true)); 
        //Prefix Required
        dbFieldMappings.put(PROP_IS_PREFIX_REQUIRED, new DbFieldMap(PROP_IS_PREFIX_REQUIRED,"PREFIXREQD","isPrefixRequired",true)); 
        //Foreign Currency Applicable
        dbFieldMappings.put(PROP_IS_FOREIGN_CURRENCY_APPLICABLE, new DbFieldMap(PROP_IS_FOREIGN_CURRENCY_APPLICABLE,"FOREIGNCURRAPPL","isForeignCurrencyApplicable",true)); 
        //Fix Rate Type
        dbFieldMappings.put(PROP_FIX_RATE_TYPE, new DbFieldMap(PROP_FIX_RATE_TYPE,"FXRATETYPE","getFixRateType",true)); 
        //Max Eefc Pc
        dbFieldMappings.put(PROP_MAX_EEFC_PC, new DbFieldMap(PROP_MAX_EEFC_PC,"MAXEEFCPC","getMaxEefcPc",true)); 
        //Reverse Part Liable
        dbFieldMappings.put(PROP_IS_REVERSE_PART_LIABLE, new DbFieldMap(PROP_IS_REVERSE_PART_LIABLE,"REVERSEPARTLIAB","isReversePartLiable",true)); 
        //Commission Up Front
        dbFieldMappings.put(PROP_IS_COMMISSION_UP_FRONT, new DbFieldMap(PROP_IS_COMMISSION_UP_FRONT,"COMMUPFRONT","isCommissionUpFront",true)); 
        //Net Credit Appllicable
        dbFieldMappings.put(PROP_IS_NET_CREDIT_APPLLICABLE, new DbFieldMap(PROP_IS_NET_CREDIT_APPLLICABLE,"NETCRAPPL","isNetCreditAppllicable",true)); 
        //Ibc Contra Same Bank
        dbFieldMappings.put(PROP_IS_IBC_CONTRA_SAME_BANK, new DbFieldMap(PROP_IS_IBC_CONTRA_SAME_BANK,"IBCCONTRASAMEBK","isIbcContraSameBank",true)); 
        //Maxday From
        dbFieldMappings.put(PROP_MAXDAY_FROM, new DbFieldMap(PROP_MAXDAY_FROM,"MAXDAYFROM","getMaxdayFrom",true)); 
        //Over Drawn Interest Rate
        dbFieldMappings.put(PROP_OVER_DRAWN_INTEREST_RATE, new DbFieldMap(PROP_OVER_DRAWN_INTEREST_RATE,"ODINTERESTRATE","getOverDrawnInterestRate",true)); 
        //Interest Up Front
        dbFieldMappings.put(PROP_IS_INTEREST_UP_FRONT, new DbFieldMap(PROP_IS_INTEREST_UP_FRONT,"INTUPFRONT","isInterestUpFront",true)); 
        //Exchange Difference Gl Isn
        dbFieldMappings.put(PROP_EXCHANGE_DIFFERENCE_GL_ISN, new DbFieldMap(PROP_EXCHANGE_DIFFERENCE_GL_ISN,"EXCHDIFFGLISN","getExchangeDifferenceGlIsn",true)); 
        //Exchange Difference Module
        dbFieldMappings.put(PROP_EXCHANGE_DIFFERENCE_MODULE, new DbFieldMap(PROP_EXCHANGE_DIFFERENCE_MODULE,"EXCHDIFFMODULE","getExchangeDifferenceModule",true)); 
        //Exchange Difference Scheme
        dbFieldMappings.put(PROP_EXCHANGE_DIFFERENCE_SCHEME, new DbFieldMap(PROP_EXCHANGE_DIFFERENCE_SCHEME,"EXCHDIFFSCHEME","getExchangeDifferenceScheme",true)); 
        //Exchange Difference Acct No
        dbFieldMappings.put(PROP_EXCHANGE_DIFFERENCE_ACCT_NO, new DbFieldMap(PROP_EXCHANGE_DIFFERENCE_ACCT_NO,"EXCHDIFFACCTNO","getExchangeDifferenceAcctNo",true)); 
        //Cons Margin
        dbFieldMappings.put(PROP_IS_CONS_MARGIN, new DbFieldMap(PROP_IS_CONS_MARGIN,"CONSMARGIN","isConsMargin",true)); 
        //Default Margin
        dbFieldMappings.put(PROP_DEFAULT_MARGIN, new DbFieldMap(PROP_DEFAULT_MARGIN,"DEFAULTMARGIN","getDefaultMargin",true)); 
        //Min Days For Int
        dbFieldMappings.put(PROP_MIN_DAYS_FOR_INT, new DbFieldMap(PROP_MIN_DAYS_FOR_INT,"MINDAYSFORINT","getMinDaysForInt",true)); 
        //Contra Reqd
        dbFieldMappings.put(PROP_IS_CONTRA_REQD, new DbFieldMap(PROP_IS_CONTRA_REQD,"CONTRAREQD","isContraReqd",true)); 
        //Bill Entry Auth Reqd
        dbFieldMappings.put(PROP_IS_BILL_ENTRY_AUTH_REQD, new DbFieldMap(PROP_IS_BILL_ENTRY_AUTH_REQD,"BILLENTRYAUTHREQD","isBillEntryAuthReqd",true)); 
        //Margin Percentage
        dbFieldMappings.put(PROP_IS_MARGIN_PERCENTAGE, new DbFieldMap(PROP_IS_MARGIN_PERCENTAGE,"MARGINPERCENT","isMarginPercentage",true)); 
        //Commission On Purchase Amount
        dbFieldMappings.put(PROP_IS_COMMISION_PURCHASE_AMT, new DbFieldMap(PROP_IS_COMMISION_PURCHASE_AMT,"COMMONPURCHASEAMT","isCommOnPurchaseAmount",true)); 
    }

    /**
     * default constructor
     **/
    public BillsSchemeParamBase(){};
    /**
     *  constructor taking RowSet value
     **/
    public BillsSchemeParamBase(RowSet rowRecord){
        // The RowSet is passed straight to MaintainablePO; this class reads no columns itself. The
        // static block that fills dbFieldMappings has already run before any constructor can
        // execute.
        super(rowRecord);
    }

    /**
     * The private static array itself is returned, not a copy. Callers must not write into it,
     * since a change would alter the key fields for every instance.
     */
    public String [] getPrimaryKeyFields() {
        return primaryKeyFieldNames;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * returns the ordered array of logical attribute fields
     **/
    public String[] getLogicalFields() {
        // The order is the one kept by dbFieldMappings, so reordering the put calls in the static
        // block can change the order callers see. The first four entries put there are the
        // primary-key fields.
        return (String [])dbFieldMappings.getOrderedKeyList().toArray(new String [0]);
    }

    /**
     *  returns the corresponding Database column Name for an attribute.
     **/
    public String getDbColumnFor(String logicalField) {
        // logicalField must be one of the PROP_ values registered in the static block. The lookup
        // result is dereferenced without a null check, so an unregistered or null name cannot come
        // back as null here.
        return ((DbFieldMap)dbFieldMappings.get(logicalField)).getDbColName();
    }

    /**
     *  returns whether the attribute may be modified.
     **/
    public boolean isModifiable(String logicalField) {
        // Only the four primary-key fields are registered with false as the last DbFieldMap
        // argument; every other field is registered with true. The same registration rule as in
        // getDbColumnFor applies to logicalField.
        return ((DbFieldMap)dbFieldMappings.get(logicalField)).isModifiable();
    }

    /**
     * Returns the accessor name registered for a logical field in the static block. The same
     * registration rule as in getDbColumnFor applies to fieldName.
     */
    public String getGetterMethodFor(String fieldName) {
        // The name is stored as plain text, for example "getBank" for PROP_BANK and
        // "isImplemented" for PROP_IS_IMPLEMENTED. Boolean fields are registered with their
        // is-form getter. No setter names are kept in the mapping.
        return ((DbFieldMap)dbFieldMappings.get(fieldName)).getGetterMethodName();
    }

    /**
     * returns the mapping from Database column Name to attribute.
     **/
    public HashMap getReverseMapping(){
        // getLogicalFields is called on every invocation, even after the cache has been filled.
        String[]fields=getLogicalFields();
        // A null field list returns null without building the cache, so the next call tries again
        // from scratch.
        if (fields==null) return null;
        // reverseMappingCache is static, so it is built once and then shared by every instance and
        // every subclass. Whichever instance calls first fixes its contents from that instance's
        // getLogicalFields and getDbColumnFor. A subclass that overrides either method does not
        // get a reverse map of its own.
        HashMap cache = reverseMappingCache;
        if (cache==null) {
            // There are 80 logical fields, so the map asks for capacity 80. HashMap rounds that up
            // to 128 buckets with a resize threshold of 96 at the default load factor, so filling
            // it never triggers a resize.
            cache = new HashMap(fields.length);
            // Fields are visited in getLogicalFields order, which also decides which entry wins if
            // a column repeats.
            for ( int e=0;e<fields.length;e++){
                String field = fields[e];
                String column = getDbColumnFor(field);
                // The key is the column name and the value is the logical name. For example,
                // "LASTSRLNO" maps to "LastSerialNo" and "DESCRIPTION" maps to "Desc". If two
                // logical fields ever shared a column, the one later in the field order would
                // overwrite the earlier one.
                cache.put(column,field);
            }
            reverseMappingCache = cache;
        }
        // The same HashMap object is returned on every call. A caller that adds or removes entries
        // changes the mapping that all later callers see.
        return cache;
    }

    /**
     * returns the value of bank.
     **/
    public String getBank() {
        return bank;  
    }

    /**
     * bank, branch, billChequeType and billScheme make up the primary key. Setting any of them
     * changes which key the bean carries, and these four are the fields registered with false in
     * the static block.
     */
    public void setBank(String bank) {
        this.bank = bank;
    } 

    /**
     * returns the value of branch.
     **/
    public String getBranch() {
        return branch;  
    }

    public void setBranch(String branch) {
        this.branch = branch;
    } 

    /**
     * returns the value of bill Cheque Type.
     **/
    public String getBillChequeType() {
        return billChequeType;  
    }

    public void setBillChequeType(String billChequeType) {
        this.billChequeType = billChequeType;
    } 

    /**
     * returns the value of bill Scheme.
     **/
    public String getBillScheme() {
        return billScheme;  
    }

    public void setBillScheme(String billScheme) {
        this.billScheme = billScheme;
    } 

    /**
     * returns the value of desc.
     **/
    public String getDesc() {
        return desc;  
    }

    public void setDesc(String desc) {
        this.desc = desc;
    } 

    /**
     * returns the value of implemented.
     **/
    public boolean isImplemented() {
        return implemented;  
    }

    /**
     * Boolean setters are named setIsX while their getters are isX, for example setIsImplemented
     * and isImplemented. The static block registers only the getter name.
     */
    public void setIsImplemented(boolean implemented) {
        this.implemented = implemented;
    } 

    /**
     * returns the value of implemented Date.
     **/
    public Date getImplementedDate() {
        // Returns the stored Date object itself, so a caller that modifies it also changes this
        // bean.
        return implementedDate;  
    }

    /**
     * Keeps the caller's Date object rather than a copy, so later changes to that object show up
     * here.
     */
    public void setImplementedDate(Date implementedDate) {
        this.implementedDate = implementedDate;
    } 

    /**
     * returns the value of last Serial No.
     **/
    public String getLastSerialNo() {
        return lastSerialNo;  
    }

    public void setLastSerialNo(String lastSerialNo) {
        this.lastSerialNo = lastSerialNo;
    } 

    /**
     * returns the value of prefix.
     **/
    public String getPrefix() {
        return prefix;  
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    } 

    /**
     * returns the value of suffix.
     **/
    public String getSuffix() {
        return suffix;  
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    } 

    /**
     * returns the value of min Usance Days.
     **/
    public int getMinUsanceDays() {
        return minUsanceDays;  
    }

    public void setMinUsanceDays(int minUsanceDays) {
        this.minUsanceDays = minUsanceDays;
    } 

    /**
     * returns the value of max Usance Days.
     **/
    public int getMaxUsanceDays() {
        return maxUsanceDays;  
    }

    public void setMaxUsanceDays(int maxUsanceDays) {
        this.maxUsanceDays = maxUsanceDays;
    } 

    /**
     * returns the value of grace Days.
     **/
    public int getGraceDays() {
        return graceDays;  
    }

    public void setGraceDays(int graceDays) {
        this.graceDays = graceDays;
    } 

    /**
     * returns the value of instcr Interest Rate.
     **/
    public double getInstcrInterestRate() {
        return instcrInterestRate;  
    }

    public void setInstcrInterestRate(double instcrInterestRate) {
        this.instcrInterestRate = instcrInterestRate;
    } 

    /**
     * returns the value of instcr Limit.
     **/
    public double getInstcrLimit() {
        return instcrLimit;  
    }

    public void setInstcrLimit(double instcrLimit) {
        this.instcrLimit = instcrLimit;
    } 

    /**
     * returns the value of interest Rate Payable.
     **/
    public double getInterestRatePayable() {
        return interestRatePayable;  
    }

    public void setInterestRatePayable(double interestRatePayable) {
        this.interestRatePayable = interestRatePayable;
    } 

    /**
     * returns the value of instcrminacopds.
     **/
    public int getInstcrminacopds() {
        return instcrminacopds;  
    }

    public void setInstcrminacopds(int instcrminacopds) {
        this.instcrminacopds = instcrminacopds;
    } 

    /**
     * returns the value of bill Mode Allowed.
     **/
    public String getBillModeAllowed() {
        return billModeAllowed;  
    }

    public void setBillModeAllowed(String billModeAllowed) {
        this.billModeAllowed = billModeAllowed;
    } 

    /**
     * returns the value of instcr Limit Days.
     **/
    public int getInstcrLimitDays() {
        return instcrLimitDays;  
    }

    public void setInstcrLimitDays(int instcrLimitDays) {
        this.instcrLimitDays = instcrLimitDays;
    } 

    /**
     * returns the value of stale Period Months.
     **/
    public int getStalePeriodMonths() {
        return stalePeriodMonths;  
    }

    public void setStalePeriodMonths(int stalePeriodMonths) {
        this.stalePeriodMonths = stalePeriodMonths;
    } 

    /**
     * returns the value of max Realsn Days.
     **/
    public int getMaxRealsnDays() {
        return maxRealsnDays;  
    }

    public void setMaxRealsnDays(int maxRealsnDays) {
        this.maxRealsnDays = maxRealsnDays;
    } 

    /**
     * returns the value of rem After Days.
     **/
    public int getRemAfterDays() {
        return remAfterDays;  
    }

    public void setRemAfterDays(int remAfterDays) {
        this.remAfterDays = remAfterDays;
    } 

    /**
     * returns the value of combine Debit.
     **/
    public boolean isCombineDebit() {
        return combineDebit;  
    }

    public void setIsCombineDebit(boolean combineDebit) {
        this.combineDebit = combineDebit;
    } 

    /**
     * returns the value of interest Acct Rugular Isn.
     **/
    public long getInterestAcctRugularIsn() {
        // Returns 0 when no Isn has been set; zero is also the field default.
        return interestAcctRugularIsn;  
    }

    public void setInterestAcctRugularIsn(long interestAcctRugularIsn) {
        this.interestAcctRugularIsn = interestAcctRugularIsn;
    } 

    /**
     * returns the value of interest Acct Rugular Module.
     **/
    public String getInterestAcctRugularModule() {
        return interestAcctRugularModule;  
    }

    public void setInterestAcctRugularModule(String interestAcctRugularModule) {
        this.interestAcctRugularModule = interestAcctRugularModule;
    } 

    /**
     * returns the value of interest Acct Rugular Scheme.
     **/
    public String getInterestAcctRugularScheme() {
        return interestAcctRugularScheme;  
    }

    public void setInterestAcctRugularScheme(String interestAcctRugularScheme) {
        this.interestAcctRugularScheme = interestAcctRugularScheme;
    } 

    /**
     * returns the value of interest Acct Rugular Acct No.
     **/
    public String getInterestAcctRugularAcctNo() {
        return interestAcctRugularAcctNo;  
    }

    public void setInterestAcctRugularAcctNo(String interestAcctRugularAcctNo) {
        this.interestAcctRugularAcctNo = interestAcctRugularAcctNo;
    } 

    /**
     * returns the value of contra Asset General Ladger Isn.
     **/
    public long getContraAssetGeneralLadgerIsn() {
        return contraAssetGeneralLadgerIsn;  
    }

    public void setContraAssetGeneralLadgerIsn(long contraAssetGeneralLadgerIsn) {
        this.contraAssetGeneralLadgerIsn = contraAssetGeneralLadgerIsn;
    } 

    /**
     * returns the value of contra Asset Module.
     **/
    public String getContraAssetModule() {
        return contraAssetModule;  
    }

    public void setContraAssetModule(String contraAssetModule) {
        this.contraAssetModule = contraAssetModule;
    } 

    /**
     * returns the value of contra Asset Scheme.
     **/
    public String getContraAssetScheme() {
        return contraAssetScheme;  
    }

    public void setContraAssetScheme(String contraAssetScheme) {
        this.contraAssetScheme = contraAssetScheme;
    } 

    /**
     * returns the value of contra Asset Acct No.
     **/
    public String getContraAssetAcctNo() {
        return contraAssetAcctNo;  
    }

    public void setContraAssetAcctNo(String contraAssetAcctNo) {
        this.contraAssetAcctNo = contraAssetAcctNo;
    } 

    /**
     * returns the value of contra Liable Gl Isn.
     **/
    public long getContraLiableGlIsn() {
        return contraLiableGlIsn;  
    }

    public void setContraLiableGlIsn(long contraLiableGlIsn) {
        this.contraLiableGlIsn = contraLiableGlIsn;
    } 

    /**
     * returns the value of contra Liable Gl Module.
     **/
    public String getContraLiableGlModule() {
        return contraLiableGlModule;  
    }

    public void setContraLiableGlModule(String contraLiableGlModule) {
        this.contraLiableGlModule = contraLiableGlModule;
    } 

    /**
     * returns the value of contra Liable Gl Scheme.
     **/
    public String getContraLiableGlScheme() {
        return contraLiableGlScheme;  
    }

    public void setContraLiableGlScheme(String contraLiableGlScheme) {
        this.contraLiableGlScheme = contraLiableGlScheme;
    } 

    /**
     * returns the value of contra Liable Gl Acct No.
     **/
    public String getContraLiableGlAcctNo() {
        return contraLiableGlAcctNo;  
    }

    public void setContraLiableGlAcctNo(String contraLiableGlAcctNo) {
        this.contraLiableGlAcctNo = contraLiableGlAcctNo;
    } 

    /**
     * returns the value of clg Suspend Gl Isn.
     **/
    public long getClgSuspendGlIsn() {
        return clgSuspendGlIsn;  
    }

    public void setClgSuspendGlIsn(long clgSuspendGlIsn) {
        this.clgSuspendGlIsn = clgSuspendGlIsn;
    } 

    /**
     * returns the value of clg Suspend Gl Module.
     **/
    public String getClgSuspendGlModule() {
        return clgSuspendGlModule;  
    }

    public void setClgSuspendGlModule(String clgSuspendGlModule) {
        this.clgSuspendGlModule = clgSuspendGlModule;
    } 

    /**
     * returns the value of clg Suspend Gl Scheme.
     **/
    public String getClgSuspendGlScheme() {
        return clgSuspendGlScheme;  
    }

    public void setClgSuspendGlScheme(String clgSuspendGlScheme) {
        this.clgSuspendGlScheme = clgSuspendGlScheme;
    } 

    /**
     * returns the value of clg Susp Acct No.
     **/
    public String getClgSuspAcctNo() {
        return clgSuspAcctNo;  
    }

    public void setClgSuspAcctNo(String clgSuspAcctNo) {
        this.clgSuspAcctNo = clgSuspAcctNo;
    } 

    /**
     * returns the value of inst Cr Glisn.
     **/
    public long getInstCrGlisn() {
        return instCrGlisn;  
    }

    public void setInstCrGlisn(long instCrGlisn) {
        this.instCrGlisn = instCrGlisn;
    } 

    /**
     * returns the value of inst Cr Module.
     **/
    public String getInstCrModule() {
        return instCrModule;  
    }

    public void setInstCrModule(String instCrModule) {
        this.instCrModule = instCrModule;
    } 

    /**
     * returns the value of inst Cr Scheme.
     **/
    public String getInstCrScheme() {
        return instCrScheme;  
    }

    public void setInstCrScheme(String instCrScheme) {
        this.instCrScheme = instCrScheme;
    } 

    /**
     * returns the value of inst Cr Acct No.
     **/
    public String getInstCrAcctNo() {
        return instCrAcctNo;  
    }

    public void setInstCrAcctNo(String instCrAcctNo) {
        this.instCrAcctNo = instCrAcctNo;
    } 

    /**
     * returns the value of other Bank Ch Genearl Ledger Isn.
     **/
    public long getOtherBankChGenearlLedgerIsn() {
        // This getter name must match the string registered for
        // PROP_OTHER_BANK_CH_GENEARL_LEDGER_ISN exactly, spelling included.
        return otherBankChGenearlLedgerIsn;  
    }

    public void setOtherBankChGenearlLedgerIsn(long otherBankChGenearlLedgerIsn) {
        this.otherBankChGenearlLedgerIsn = otherBankChGenearlLedgerIsn;
    } 

    /**
     * returns the value of other Bank Ch Module.
     **/
    public String getOtherBankChModule() {
        return otherBankChModule;  
    }

    public void setOtherBankChModule(String otherBankChModule) {
        this.otherBankChModule = otherBankChModule;
    } 

    /**
     * returns the value of other Bank Ch Scheme.
     **/
    public String getOtherBankChScheme() {
        return otherBankChScheme;  
    }

    public void setOtherBankChScheme(String otherBankChScheme) {
        this.otherBankChScheme = otherBankChScheme;
    } 

    /**
     * returns the value of other Bank Ch Acct No.
     **/
    public String getOtherBankChAcctNo() {
        return otherBankChAcctNo;  
    }

    public void setOtherBankChAcctNo(String otherBankChAcctNo) {
        this.otherBankChAcctNo = otherBankChAcctNo;
    } 

    /**
     * returns the value of margin General Ladger Isn.
     **/
    public long getMarginGeneralLadgerIsn() {
        // This getter name must match the string registered for PROP_MARGIN_GENERAL_LADGER_ISN
        // exactly, spelling included.
        return marginGeneralLadgerIsn;  
    }

    public void setMarginGeneralLadgerIsn(long marginGeneralLadgerIsn) {
        this.marginGeneralLadgerIsn = marginGeneralLadgerIsn;
    } 

    /**
     * returns the value of margin General Ladger Module.
     **/
    public String getMarginGeneralLadgerModule() {
        return marginGeneralLadgerModule;  
    }

    public void setMarginGeneralLadgerModule(String marginGeneralLadgerModule) {
        this.marginGeneralLadgerModule = marginGeneralLadgerModule;
    } 

    /**
     * returns the value of margin General Ladger Scheme.
     **/
    public String getMarginGeneralLadgerScheme() {
        return marginGeneralLadgerScheme;  
    }

    public void setMarginGeneralLadgerScheme(String marginGeneralLadgerScheme) {
        this.marginGeneralLadgerScheme = marginGeneralLadgerScheme;
    } 

    /**
     * returns the value of margin General Ladger Acct No.
     **/
    public String getMarginGeneralLadgerAcctNo() {
        return marginGeneralLadgerAcctNo;  
    }

    public void setMarginGeneralLadgerAcctNo(String marginGeneralLadgerAcctNo) {
        this.marginGeneralLadgerAcctNo = marginGeneralLadgerAcctNo;
    } 

    /**
     * returns the value of adhoc Acct Isn.
     **/
    public long getAdhocAcctIsn() {
        return adhocAcctIsn;  
    }

    public void setAdhocAcctIsn(long adhocAcctIsn) {
        this.adhocAcctIsn = adhocAcctIsn;
    } 

    /**
     * returns the value of adhoc Acct Module.
     **/
    public String getAdhocAcctModule() {
        return adhocAcctModule;  
    }

    public void setAdhocAcctModule(String adhocAcctModule) {
        this.adhocAcctModule = adhocAcctModule;
    } 

    /**
     * returns the value of adhoc Acct Scheme.
     **/
    public String getAdhocAcctScheme() {
        return adhocAcctScheme;  
    }

    public void setAdhocAcctScheme(String adhocAcctScheme) {
        this.adhocAcctScheme = adhocAcctScheme;
    } 

    /**
     * returns the value of adhoc Acct No.
     **/
    public String getAdhocAcctNo() {
        return adhocAcctNo;  
    }

    public void setAdhocAcctNo(String adhocAcctNo) {
        this.adhocAcctNo = adhocAcctNo;
    } 

    /**
     * returns the value of grace Details Required.
     **/
    public boolean isGraceDetailsRequired() {
        return graceDetailsRequired;  
    }

    public void setIsGraceDetailsRequired(boolean graceDetailsRequired) {
        this.graceDetailsRequired = graceDetailsRequired;
    } 

    /**
     * returns the value of serial No Required.
     **/
    public boolean isSerialNoRequired() {
        return serialNoRequired;  
    }

    public void setIsSerialNoRequired(boolean serialNoRequired) {
        this.serialNoRequired = serialNoRequired;
    } 

    /**
     * returns the value of suffix Required.
     **/
    public boolean isSuffixRequired() {
        return suffixRequired;  
    }

    public void setIsSuffixRequired(boolean suffixRequired) {
        this.suffixRequired = suffixRequired;
    } 

    /**
     * returns the value of prefix Required.
     **/
    public boolean isPrefixRequired() {
        return prefixRequired;  
    }

    public void setIsPrefixRequired(boolean prefixRequired) {
        this.prefixRequired = prefixRequired;
    } 

    /**
     * returns the value of foreign Currency Applicable.
     **/
    public boolean isForeignCurrencyApplicable() {
        return foreignCurrencyApplicable;  
    }

    public void setIsForeignCurrencyApplicable(boolean foreignCurrencyApplicable) {
        this.foreignCurrencyApplicable = foreignCurrencyApplicable;
    } 

    /**
     * returns the value of fix Rate Type.
     **/
    public String getFixRateType() {
        return fixRateType;  
    }

    public void setFixRateType(String fixRateType) {
        this.fixRateType = fixRateType;
    } 

    /**
     * returns the value of max Eefc Pc.
     **/
    public double getMaxEefcPc() {
        return maxEefcPc;  
    }

    public void setMaxEefcPc(double maxEefcPc) {
        this.maxEefcPc = maxEefcPc;
    } 

    /**
     * returns the value of reverse Part Liable.
     **/
    public boolean isReversePartLiable() {
        return reversePartLiable;  
    }

    public void setIsReversePartLiable(boolean reversePartLiable) {
        this.reversePartLiable = reversePartLiable;
    } 

    /**
     * returns the value of commission Up Front.
     **/
    public boolean isCommissionUpFront() {
        return commissionUpFront;  
    }

    public void setIsCommissionUpFront(boolean commissionUpFront) {
        this.commissionUpFront = commissionUpFront;
    } 

    /**
     * returns the value of net Credit Appllicable.
     **/
    public boolean isNetCreditAppllicable() {
        return netCreditAppllicable;  
    }

    public void setIsNetCreditAppllicable(boolean netCreditAppllicable) {
        this.netCreditAppllicable = netCreditAppllicable;
    } 

    /**
     * returns the value of ibc Contra Same Bank.
     **/
    public boolean isIbcContraSameBank() {
        return ibcContraSameBank;  
    }

    public void setIsIbcContraSameBank(boolean ibcContraSameBank) {
        this.ibcContraSameBank = ibcContraSameBank;
    } 

    /**
     * returns the value of maxday From.
     **/
    public String getMaxdayFrom() {
        return maxdayFrom;  
    }

    public void setMaxdayFrom(String maxdayFrom) {
        this.maxdayFrom = maxdayFrom;
    } 

    /**
     * returns the value of over Drawn Interest Rate.
     **/
    public double getOverDrawnInterestRate() {
        return overDrawnInterestRate;  
    }

    public void setOverDrawnInterestRate(double overDrawnInterestRate) {
        this.overDrawnInterestRate = overDrawnInterestRate;
    } 

    /**
     * returns the value of interest Up Front.
     **/
    public boolean isInterestUpFront() {
        return interestUpFront;  
    }

    public void setIsInterestUpFront(boolean interestUpFront) {
        this.interestUpFront = interestUpFront;
    } 

    /**
     * returns the value of exchange Difference Gl Isn.
     **/
    public long getExchangeDifferenceGlIsn() {
        return exchangeDifferenceGlIsn;  
    }

    public void setExchangeDifferenceGlIsn(long exchangeDifferenceGlIsn) {
        this.exchangeDifferenceGlIsn = exchangeDifferenceGlIsn;
    } 

    /**
     * returns the value of exchange Difference Module.
     **/
    public String getExchangeDifferenceModule() {
        return exchangeDifferenceModule;  
    }

    public void setExchangeDifferenceModule(String exchangeDifferenceModule) {
        this.exchangeDifferenceModule = exchangeDifferenceModule;
    } 

    /**
     * returns the value of exchange Difference Scheme.
     **/
    public String getExchangeDifferenceScheme() {
        return exchangeDifferenceScheme;  
    }

    public void setExchangeDifferenceScheme(String exchangeDifferenceScheme) {
        this.exchangeDifferenceScheme = exchangeDifferenceScheme;
    } 

    /**
     * returns the value of exchange Difference Acct No.
     **/
    public String getExchangeDifferenceAcctNo() {
        return exchangeDifferenceAcctNo;  
    }

    public void setExchangeDifferenceAcctNo(String exchangeDifferenceAcctNo) {
        this.exchangeDifferenceAcctNo = exchangeDifferenceAcctNo;
    } 

    /**
     * returns the value of cons Margin.
     **/
    public boolean isConsMargin() {
        return consMargin;  
    }

    public void setIsConsMargin(boolean consMargin) {
        this.consMargin = consMargin;
    } 

    /**
     * returns the value of default Margin.
     **/
    public double getDefaultMargin() {
        return defaultMargin;  
    }

    public void setDefaultMargin(double defaultMargin) {
        this.defaultMargin = defaultMargin;
    } 

    /**
     * returns the value of min Days For Int.
     **/
    public int getMinDaysForInt() {
        return minDaysForInt;  
    }

    public void setMinDaysForInt(int minDaysForInt) {
        this.minDaysForInt = minDaysForInt;
    } 

    /**
     * returns the value of contra Reqd.
     **/
    public boolean isContraReqd() {
        return contraReqd;  
    }

    public void setIsContraReqd(boolean contraReqd) {
        this.contraReqd = contraReqd;
    } 

    /**
     * returns the value of bill Entry Auth Reqd.
     **/
    public boolean isBillEntryAuthReqd() {
        return billEntryAuthReqd;  
    }

    public void setIsBillEntryAuthReqd(boolean billEntryAuthReqd) {
        this.billEntryAuthReqd = billEntryAuthReqd;
    } 

    /**
     * returns the value of margin Percentage.
     **/
    public boolean isMarginPercentage() {
        return marginPercentage;  
    }

    public void setIsMarginPercentage(boolean marginPercentage) {
        this.marginPercentage = marginPercentage;
    } 

    /**
     * returns the value of commission On Purchase Amount.
     **/
    public boolean isCommOnPurchaseAmount() {
        // The getter name follows the constant's value, isCommOnPurchaseAmount, not the constant's
        // name.
        return commOnPurchaseAmount;  
    }

    /**
     * Follows the setIsX pattern, using the constant's value rather than its name.
     */
    public void setIsCommOnPurchaseAmount(boolean commOnPurchaseAmount) {
        this.commOnPurchaseAmount = commOnPurchaseAmount;
    } 


}
