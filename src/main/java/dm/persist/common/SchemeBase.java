/*
 * Holds one row of the SCHEMEDEFINITIONS table as a plain in-memory bean, and describes how each
 * logical property name maps to a database column, a getter method name and a modifiable flag. A
 * static block fills fieldMap once, when the class is initialized. getLogicalFields,
 * getDbColumnFor, isModifiable and getGetterMethodFor answer lookups against that map.
 * getReverseMapping inverts it lazily into a column-to-logical-name map that is cached once for
 * the whole class. Bank, Branch, Module and Scheme form the primary key, and they are the only
 * entries registered with false as the last argument. Every setter is a bare assignment with no
 * validation, so each field holds exactly what the caller last passed.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Abstract, so objects are created through subclasses. Every subclass shares the one static
 * fieldMap and the one cached reverseMapping declared here. The metadata methods near the top are
 * public instance methods, but they read only static state, so they give the same answer for every
 * instance. The rest of the class is independent per-instance fields with their getters and
 * setters; no method reads one property to compute another.
 */
public abstract class SchemeBase extends MaintainablePO {


	/**
	 * Registry keyed by logical property name, meaning the string values of the PROP_ constants.
	 * Each value is a DbFieldMap built in the static block from four things: the logical name, a
	 * column of SCHEMEDEFINITIONS, the name of a method on this class, and a boolean. It is filled
	 * once during class initialization. After that, the methods below only read it; nothing in
	 * this class puts into it again.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Map from column name to logical name. It starts null, is built on the first call to
	 * getReverseMapping, and is then reused; nothing resets it. volatile makes a map assigned by
	 * one thread visible to readers in other threads. Construction is not locked, so two first
	 * callers racing may each build a map. Each such map holds the same pairs, so whichever one
	 * ends up in the field has the same content.
	 */
	private static volatile HashMap reverseMapping = null;
	/**
	 * Returned unchanged by getTableName. Every column name registered in the static block is a
	 * column of this table.
	 */
	public static final String TABLE_NAME = "SCHEMEDEFINITIONS";
	/**
	 * Logical names of the four key properties. Their values are repeated as plain literals in
	 * primaryKeyFields below. If one of these strings changes, that array must change with it, or
	 * the key list would name a property that fieldMap no longer holds.
	 */
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	/**
	 * Logical names are case-sensitive map keys and must be passed exactly, for example
	 * "NameShort" for PROP_NAME_SHORT. Most start with a capital letter. Many boolean keys instead
	 * start with is, allow, need, apply, add and similar words, following the getter name.
	 */
	public static final String PROP_NAME = "Name";
	public static final String PROP_NAME_SHORT = "NameShort";
	/**
	 * The key "isImplemented" is also the getter name registered for it, while its column is
	 * IMPLEMENTED and its field is implemented. Key, column, getter and field need not share a
	 * spelling; only the fieldMap entry ties them together.
	 */
	public static final String PROP_IS_IMPLEMENTED = "isImplemented";
	public static final String PROP_IMPLEMENTED_DATE = "ImplementedDate";
	/**
	 * Account-number settings: the account prefix, suffix and last number, the same three for
	 * sub-accounts plus a length, and two flags for adding bank and branch to the number. This
	 * class only stores these values; nothing here builds or increments an account number.
	 */
	public static final String PROP_ACCT_PREFIX = "AcctPrefix";
	public static final String PROP_ACCT_SUFFIX = "AcctSuffix";
	public static final String PROP_LAST_ACCT_NO = "LastAcctNo";
	public static final String PROP_IS_SUB_ACCT_APPLICABLE = "isSubAcctApplicable";
	public static final String PROP_LAST_SUB_ACCT_NO = "LastSubAcctNo";
	public static final String PROP_SUB_ACCT_PREFIX = "SubAcctPrefix";
	public static final String PROP_SUB_ACCT_SUFFIX = "SubAcctSuffix";
	public static final String PROP_SUB_ACCT_LENGTH = "SubAcctLength";
	public static final String PROP_ADD_BANK_IN_ACCT_NO = "addBankInAcctNo";
	public static final String PROP_ADD_BRANCH_IN_ACCT_NO = "addBranchInAcctNo";
	public static final String PROP_ALM_CODE = "AlmCode";
	/**
	 * Linked-account references come in groups of four: an ISN held as a long, then module, scheme
	 * and account number held as strings. The same shape repeats below for credit asset, credit
	 * liability, debit asset, debit liability, interest, legal, interest tax, moratorium, excess
	 * interest, interest provision, matured deposit and nostro accounts. The members of a group
	 * are stored independently; this class keeps no rule linking one to another.
	 */
	public static final String PROP_GL_ACCT_ISN = "GlAcctIsn";
	public static final String PROP_GL_ACCT_MODULE = "GlAcctModule";
	public static final String PROP_GL_ACCT_SCHEME = "GlAcctScheme";
	public static final String PROP_GL_ACCT_NO = "GlAcctNo";
	public static final String PROP_CREDIT_ASSET_ACCT_ISN = "CreditAssetAcctIsn";
	public static final String PROP_CREDIT_ASSET_ACCT_MODULE = "CreditAssetAcctModule";
	public static final String PROP_CREDIT_ASSET_ACCT_SCHEME = "CreditAssetAcctScheme";
	public static final String PROP_CREDIT_ASSET_ACCT_NO = "CreditAssetAcctNo";
	/**
	 * In this group the module and scheme keys drop the Acct part (CreditLiabilityModule,
	 * CreditLiabilityScheme), while the ISN and number keys keep it. Code that builds key strings
	 * by pattern instead of using the constants would not find these two entries.
	 */
	public static final String PROP_CREDIT_LIABILITY_ACCT_ISN = "CreditLiabilityAcctIsn";
	public static final String PROP_CREDIT_LIABILITY_MODULE = "CreditLiabilityModule";
	public static final String PROP_CREDIT_LIABILITY_SCHEME = "CreditLiabilityScheme";
	public static final String PROP_CREDIT_LIABILITY_ACCT_NO = "CreditLiabilityAcctNo";
	public static final String PROP_DEBIT_ASSET_ACCT_ISN = "DebitAssetAcctIsn";
	public static final String PROP_DEBIT_ASSET_ACCT_MODULE = "DebitAssetAcctModule";
	public static final String PROP_DEBIT_ASSET_ACCT_SCHEME = "DebitAssetAcctScheme";
	public static final String PROP_DEBIT_ASSET_ACCT_NO = "DebitAssetAcctNo";
	public static final String PROP_DEBIT_LIABILITY_ACCT_ISN = "DebitLiabilityAcctIsn";
	public static final String PROP_DEBIT_LIABILITY_ACCT_MODULE = "DebitLiabilityAcctModule";
	public static final String PROP_DEBIT_LIABILITY_ACCT_SCHEME = "DebitLiabilityAcctScheme";
	public static final String PROP_DEBIT_LIABILITY_ACCT_NO = "DebitLiabilityAcctNo";
	/**
	 * Per-channel permission flags. Each boolean's registered getter is named exactly like its
	 * key, such as allowChequeBook or allowCashReceipt, with no get or is prefix.
	 */
	public static final String PROP_ALLOW_CHEQUE_BOOK = "allowChequeBook";
	public static final String PROP_ALLOW_CASH_RECEIPT = "allowCashReceipt";
	public static final String PROP_ALLOW_CASH_PAYMENT = "allowCashPayment";
	public static final String PROP_ALLOW_TRANSFER_RECEIPT = "allowTransferReceipt";
	public static final String PROP_ALLOW_TRANSFER_PAYMENT = "allowTransferPayment";
	public static final String PROP_ALLOW_CLEARING_RECORD = "allowClearingRecord";
	public static final String PROP_ALLOW_CLEARING_PAYMENT = "allowClearingPayment";
	/**
	 * The default currency id is kept as a String. The neighbouring keys are flags for
	 * authorization on account open and close and for other-currency deposits and withdrawals.
	 */
	public static final String PROP_DEFAULT_CURRENCY_ID = "DefaultCurrencyId";
	public static final String PROP_IS_AUTH_REQD_ON_ACCT_OPEN = "isAuthReqdOnAcctOpen";
	public static final String PROP_IS_AUTH_REQD_ON_ACCT_CLOSE = "isAuthReqdOnAcctClose";
	public static final String PROP_IS_DEPOSIT_OTHER_CURRENCY = "isDepositOtherCurrency";
	public static final String PROP_ALLOW_OTHER_CURRENCY_WTTHDRAWAL = "allowOtherCurrencyWtthdrawal";
	public static final String PROP_MIN_ACCT_OPEN_DAYS = "MinAcctOpenDays";
	/**
	 * Deactivation is held as three separate values: a flag, a date and a reason. Nothing in this
	 * class keeps them consistent. Setting the flag does not fill in the date, and clearing it
	 * does not clear the reason.
	 */
	public static final String PROP_IS_SCHEME_DEACTIVATED = "isSchemeDeactivated";
	public static final String PROP_SCHEME_DEACTIVATED_DATE = "SchemeDeactivatedDate";
	public static final String PROP_REASON_FOR_DEACTIVATION = "ReasonForDeactivation";
	/**
	 * From here the keys describe transaction limits and account-state periods as plain int and
	 * double fields. This class attaches no unit and enforces no range.
	 */
	public static final String PROP_TRANSACTION_PER_FOLIO = "TransactionPerFolio";
	public static final String PROP_ALLOW_WITHDRAWAL_SLIP = "allowWithdrawalSlip";
	public static final String PROP_IS_SI_APPLICABLE = "isSiApplicable";
	public static final String PROP_ALLOW_AGAINST_EFFECT = "allowAgainstEffect";
	public static final String PROP_ALLOW_TOD = "allowTod";
	public static final String PROP_ALLOW_TELLER = "allowTeller";
	public static final String PROP_MAX_DEBIT_FOR_NEW_ACCT = "MaxDebitForNewAcct";
	public static final String PROP_MAX_CREDIT_FOR_NEW_ACCT = "MaxCreditForNewAcct";
	public static final String PROP_APPLY_UNUSED_CHEQUE_LEAF_CHARGES = "applyUnusedChequeLeafCharges";
	public static final String PROP_IS_INITIAL_DEPOSIT_CASH = "isInitialDepositCash";
	public static final String PROP_PERIOD_FOR_DORMANT_ACCT = "PeriodForDormantAcct";
	public static final String PROP_PERIOD_FOR_INOPERATIVE_ACCT = "PeriodForInoperativeAcct";
	public static final String PROP_CALCULATE_INTEREST_RATE = "calculateInterestRate";
	public static final String PROP_IS_STAMP_DUTY_APPLICABLE = "isStampDutyApplicable";
	public static final String PROP_PROD_CALCULATION_METHOD = "ProdCalculationMethod";
	public static final String PROP_APPLY_INTEREST_FOR_SCHEME = "applyInterestForScheme";
	public static final String PROP_IS_SEPARATE_INTEREST_SCHEME = "isSeparateInterestScheme";
	/**
	 * The interest account group uses the four-part shape: ISN, module, scheme and account number.
	 * The neighbouring booleans flag separate interest, penal, overdue and floating-rate handling.
	 */
	public static final String PROP_INTEREST_ACCT_ISN = "InterestAcctIsn";
	public static final String PROP_INTEREST_ACCT_MODULE = "InterestAcctModule";
	public static final String PROP_INTEREST_ACCT_SCHEME = "InterestAcctScheme";
	public static final String PROP_INTEREST_ACCT_NO = "InterestAcctNo";
	public static final String PROP_IS_SEPARATE_INTEREST_IN_ACCT = "isSeparateInterestInAcct";
	public static final String PROP_IS_PENAL_INTEREST_APPLICABLE = "isPenalInterestApplicable";
	public static final String PROP_IS_OVERDUE_INTEREST_APPLICABLE = "isOverdueInterestApplicable";
	public static final String PROP_IS_FLOATNG_RATE_APPLICABLE = "isFloatngRateApplicable";
	public static final String PROP_RATE_CODE = "RateCode";
	public static final String PROP_AUTO_CALCULATE_DRAWEE_POWER = "autoCalculateDraweePower";
	public static final String PROP_CONSIDER_DOCS_SUBMITTED = "considerDocsSubmitted";
	public static final String PROP_PENAL_INTEREST_APPLICABLE_FROM = "PenalInterestApplicableFrom";
	public static final String PROP_NEED_SHARE_HOLDER_DETAILS = "needShareHolderDetails";
	public static final String PROP_NEED_SECURITY_DETAILS = "needSecurityDetails";
	public static final String PROP_MIN_GUARANTORS_REQUIRED = "MinGuarantorsRequired";
	public static final String PROP_NUM_FREE_CHEQUES_PER_YEAR = "NumFreeChequesPerYear";
	public static final String PROP_RECONCILIATION_DRAWAL_FACILITY = "ReconciliationDrawalFacility";
	public static final String PROP_TYPE_OF_MARK_OFF = "TypeOfMarkOff";
	/**
	 * Backed by a String field, so callers receive text rather than a number despite the Days in
	 * the key.
	 */
	public static final String PROP_DAYS_FOR_PENAL_INTEREST = "DaysForPenalInterest";
	public static final String PROP_IS_SEPARATE_LEGAL_SCHEME = "isSeparateLegalScheme";
	public static final String PROP_LEGAL_ACCT_ISN = "LegalAcctIsn";
	public static final String PROP_LEGAL_MODULE = "LegalModule";
	public static final String PROP_LEGAL_SCHEME = "LegalScheme";
	public static final String PROP_LEGAL_ACCT_NO = "LegalAcctNo";
	public static final String PROP_IS_INTEREST_TAX_APPLICABLE = "isInterestTaxApplicable";
	/**
	 * In this group the ISN key is InterestTaxIsn, without Acct, unlike the InterestTaxAcctNo key
	 * beside it.
	 */
	public static final String PROP_INTEREST_TAX_ISN = "InterestTaxIsn";
	public static final String PROP_INTEREST_TAX_MODULE = "InterestTaxModule";
	public static final String PROP_INTEREST_TAX_SCHEME = "InterestTaxScheme";
	public static final String PROP_INTEREST_TAX_ACCT_NO = "InterestTaxAcctNo";
	/**
	 * From here several interest and installment settings are kept as Strings (compounding basis,
	 * posting frequency, priority sequence and the like). Only the rounding factor is an int. This
	 * class does not check the stored text against any list of allowed values.
	 */
	public static final String PROP_INTEREST_COMPOUNDING_BASIS = "InterestCompoundingBasis";
	public static final String PROP_INTEREST_POSTING_FREQ = "InterestPostingFreq";
	public static final String PROP_INTEREST_AS_AND_WHEN = "InterestAsAndWhen";
	public static final String PROP_PRIORITY_SEQUENCE = "PrioritySequence";
	public static final String PROP_PENAL_INTEREST_ON_WHAT = "PenalInterestOnWhat";
	public static final String PROP_INSTALLMENT_AMT_CALC_ON_WHAT = "InstallmentAmtCalcOnWhat";
	public static final String PROP_INSTALLMENT_CALCULATION = "InstallmentCalculation";
	public static final String PROP_INSTALLMENT_ROUNDING_FACTOR = "InstallmentRoundingFactor";
	public static final String PROP_INSTALLMENT_ROUNDING_FLAG = "InstallmentRoundingFlag";
	public static final String PROP_ALLOW_GRACE_PERIOD_FOR_INSTALLMENTS = "allowGracePeriodForInstallments";
	public static final String PROP_ALLOW_GRACE_PERIOD_FOR_INTEREST = "allowGracePeriodForInterest";
	public static final String PROP_IS_MORATORIUM_ON_PRINCIPAL = "isMoratoriumOnPrincipal";
	public static final String PROP_IS_MORATORIUM_ON_INTEREST = "isMoratoriumOnInterest";
	public static final String PROP_ADD_MORATORIUM_TO_LOAN_PERIOD = "addMoratoriumToLoanPeriod";
	public static final String PROP_MORATORIUM_ACCT_ISN = "MoratoriumAcctIsn";
	public static final String PROP_MORATORIUM_ACCT_MODULE = "MoratoriumAcctModule";
	public static final String PROP_MORATORIUM_ACCT_SCHEME = "MoratoriumAcctScheme";
	public static final String PROP_MORATORIUM_ACCT_NO = "MoratoriumAcctNo";
	public static final String PROP_IS_INSTALLMENT_AMOUNT_MODIFY = "isInstallmentAmountModify";
	/**
	 * The scheme type is a String. The keys that follow cover renewal, deposit frequency and
	 * discounted rate.
	 */
	public static final String PROP_SCHEME_TYPE = "SchemeType";
	public static final String PROP_AUTO_RENEWAL_LIMIT = "AutoRenewalLimit";
	public static final String PROP_DEPOSIT_OR_INSTALLMENT_FREQ = "DepositOrInstallmentFreq";
	public static final String PROP_IS_DISCOUNTED_RATE = "isDiscountedRate";
	public static final String PROP_EXCESS_INTEREST_PAID_ACCT_ISN = "ExcessInterestPaidAcctIsn";
	public static final String PROP_EXCESS_INTEREST_MODULE = "ExcessInterestModule";
	public static final String PROP_EXCESS_INTEREST_SCHEME = "ExcessInterestScheme";
	public static final String PROP_EXCESS_INTEREST_ACCT_NO = "ExcessInterestAcctNo";
	/**
	 * Quarter-day settings, Qtr1DayOrMthPlusDays here and LastQtrDayOrMthPlusDays further down,
	 * are stored as Strings, not as numbers or dates.
	 */
	public static final String PROP_QTR1_DAY_OR_MTH_PLUS_DAYS = "Qtr1DayOrMthPlusDays";
	public static final String PROP_GRACE_DAYS_FOR_MIN_BAL = "GraceDaysForMinBal";
	public static final String PROP_INSTALLMENT_AMOUNT = "InstallmentAmount";
	public static final String PROP_INTEREST_HOLIDAY_MONTHS = "InterestHolidayMonths";
	public static final String PROP_IS_INTEREST_ON_PART_WITHDRAWL = "isInterestOnPartWithdrawl";
	public static final String PROP_INTEREST_PAYMENT_FREQ = "InterestPaymentFreq";
	public static final String PROP_INTEREST_PROVISION_ACCT_ISN = "InterestProvisionAcctIsn";
	public static final String PROP_INTEREST_PROVISION_MODULE = "InterestProvisionModule";
	public static final String PROP_INTEREST_PROVISION_SCHEME = "InterestProvisionScheme";
	public static final String PROP_INTEREST_PROVISION_ACCT_NO = "InterestProvisionAcctNo";
	public static final String PROP_LAST_QTR_DAY_OR_MTH_PLUS_DAYS = "LastQtrDayOrMthPlusDays";
	public static final String PROP_IS_LAST_UNIT_WITHDRAWAL = "isLastUnitWithdrawal";
	public static final String PROP_LOCK_IN_PERIOD = "LockInPeriod";
	public static final String PROP_MATURED_DEP_ACCT_ISN = "MaturedDepAcctIsn";
	public static final String PROP_MATURED_DEP_MODULE = "MaturedDepModule";
	public static final String PROP_MATURED_DEP_SCHEME = "MaturedDepScheme";
	public static final String PROP_MATURED_DEP_ACCT_NO = "MaturedDepAcctNo";
	/**
	 * Maximum and minimum term are each split into three independent ints for days, months and
	 * years. This class never combines or converts them, so each part holds only what its own
	 * setter was given.
	 */
	public static final String PROP_MAX_PERIOD_IN_DAYS = "MaxPeriodInDays";
	public static final String PROP_MAX_PERIOD_IN_MONTHS = "MaxPeriodInMonths";
	public static final String PROP_MAX_PERIOD_IN_YEARS = "MaxPeriodInYears";
	public static final String PROP_MAX_DEPOSIT_AMOUNT = "MaxDepositAmount";
	public static final String PROP_MAX_PERIOD_FOR_RENEWAL = "MaxPeriodForRenewal";
	public static final String PROP_MIN_PERIOD_IN_DAYS = "MinPeriodInDays";
	public static final String PROP_MIN_PERIOD_IN_MONTHS = "MinPeriodInMonths";
	public static final String PROP_MIN_PERIOD_IN_YEARS = "MinPeriodInYears";
	public static final String PROP_MIN_DEPOSIT_AMOUNT = "MinDepositAmount";
	public static final String PROP_MONTHS_DAYS = "MonthsDays";
	public static final String PROP_MAINTAIN_INTEREST_DIARY = "maintainInterestDiary";
	public static final String PROP_MONTH_OR_DAY_DIARY_CALCULATION = "MonthOrDayDiaryCalculation";
	/**
	 * Multiples are stored per unit: a double for amount and ints for days, months and years. Each
	 * is independent of the min and max period fields above.
	 */
	public static final String PROP_MULTIPLES_OF_AMOUNT = "MultiplesOfAmount";
	public static final String PROP_MULTIPLES_OF_DAYS = "MultiplesOfDays";
	public static final String PROP_MULTIPLES_OF_MONTHS = "MultiplesOfMonths";
	public static final String PROP_MULTIPLES_OF_YEARS = "MultiplesOfYears";
	public static final String PROP_IS_OPEN_DEPOSIT = "isOpenDeposit";
	public static final String PROP_PART_WITHDRAWAL_MULTIPLE_UNIT = "PartWithdrawalMultipleUnit";
	public static final String PROP_IS_PENAL_INTEREST_ON_CLOSURE = "isPenalInterestOnClosure";
	public static final String PROP_APPLY_PENAL_INTEREST_ON_INSTALLMENT_DEFAULT = "applyPenalInterestOnInstallmentDefault";
	public static final String PROP_PREMATURE_CLOSURE_COMPOUND_OR_SIMPLE = "PrematureClosureCompoundOrSimple";
	public static final String PROP_IS_PRODUCT_STORED = "isProductStored";
	public static final String PROP_NEED_TO_PRINT_RECEIPTS = "needToPrintReceipts";
	public static final String PROP_IS_SEPARATE_RECEIPT_TYPES = "isSeparateReceiptTypes";
	public static final String PROP_NEED_TRANSFER_MATURITY_INTEREST_ON_CLOSURE = "needTransferMaturityInterestOnClosure";
	public static final String PROP_TRANSFER_TO_OVERDUE_AFTER_DAYS = "TransferToOverdueAfterDays";
	public static final String PROP_VARIABLE_COMPOUNDING_FREQ = "VariableCompoundingFreq";
	public static final String PROP_IS_DAYS_IN_QTR_FIXED = "isDaysInQtrFixed";
	public static final String PROP_SAVING_FIXED_TYPE = "SavingFixedType";
	public static final String PROP_MIN_BALANCE_WITH_CHEQUE_BOOK = "MinBalanceWithChequeBook";
	public static final String PROP_MIN_BALANCE_WITHOUT_CHEQUE_BOOK = "MinBalanceWithoutChequeBook";
	public static final String PROP_NOSTRO_ACCT_ISN = "NostroAcctIsn";
	public static final String PROP_NOSTRO_ACCT_MODULE = "NostroAcctModule";
	public static final String PROP_NOSTRO_ACCT_SCHEME = "NostroAcctScheme";
	public static final String PROP_NOSTRO_ACCT_NO = "NostroAcctNo";
	/**
	 * The flags and Strings from here to the rebates cover withholding, ATM account types, the day
	 * count, interest posting, rounding and the various charges.
	 */
	public static final String PROP_IS_TDS_APPLICABLE = "isTdsApplicable";
	public static final String PROP_PRODS_ON_LEDGER_BALANCE = "ProdsOnLedgerBalance";
	public static final String PROP_ATM_ACCT_TYPE = "AtmAcctType";
	public static final String PROP_ATM_SUB_ACCT_TYPE = "AtmSubAcctType";
	public static final String PROP_DAYS_IN_YEAR = "DaysInYear";
	public static final String PROP_INTEREST_CALCULATED_PERIOD = "InterestCalculatedPeriod";
	public static final String PROP_INTEREST_POSTING_ON = "InterestPostingOn";
	public static final String PROP_PRINCIPAL_ADJ_FREQ = "PrincipalAdjFreq";
	public static final String PROP_LOAN_INTEREST_APPLY_ON_WHAT = "LoanInterestApplyOnWhat";
	public static final String PROP_INTEREST_ROUND_OFF_FLAG = "InterestRoundOffFlag";
	public static final String PROP_INTEREST_ROUNDING_FACTOR = "InterestRoundingFactor";
	public static final String PROP_ALLOW_CHEQUE_BOOK_CHANGING = "allowChequeBookChanging";
	/**
	 * MaxWithdrawalInSixMonths is backed by an int. The charge keys that follow are backed by a
	 * mix of double and long fields, which is listed at their declarations.
	 */
	public static final String PROP_MAX_WITHDRAWAL_IN_SIX_MONTHS = "MaxWithdrawalInSixMonths";
	public static final String PROP_MAX_DEBIT_TRANSACTION_CHARGES = "MaxDebitTransactionCharges";
	public static final String PROP_INWARD_RETURN_CHARGES = "InwardReturnCharges";
	public static final String PROP_OUTWARD_RETURN_CHARGES = "OutwardReturnCharges";
	public static final String PROP_STOP_PAYMENT_CHARGES = "StopPaymentCharges";
	public static final String PROP_EARLY_CLOURE_CHARGES = "EarlyCloureCharges";
	public static final String PROP_IS_MIN_BALANCE_APPLICABLE = "isMinBalanceApplicable";
	public static final String PROP_MIN_BALANCE_CHEQUE_CHARGES = "MinBalanceChequeCharges";
	public static final String PROP_MIN_BALANCE_WITHOUT_CHEQUE_CHARGES = "MinBalanceWithoutChequeCharges";
	public static final String PROP_IS_TD_INTEREST_CREDIT_TO_LOAN = "isTdInterestCreditToLoan";
	public static final String PROP_IS_PENAL_CHARGES_IN_INSTALLMENTS = "isPenalChargesInInstallments";
	public static final String PROP_IS_ATTACHED_TO_LOAN = "isAttachedToLoan";
	public static final String PROP_IS_REBATE_APPLICABLE = "isRebateApplicable";
	/**
	 * The four quarter rebates are separate doubles. Nothing sums them or checks them against the
	 * rebate flag above.
	 */
	public static final String PROP_QTR1_REBATE = "Qtr1Rebate";
	public static final String PROP_QTR2_REBATE = "Qtr2Rebate";
	public static final String PROP_QTR3_REBATE = "Qtr3Rebate";
	public static final String PROP_QTR4_REBATE = "Qtr4Rebate";
	public static final String PROP_MIN_INTEREST_RECOVERY_DAYS = "MinInterestRecoveryDays";
	public static final String PROP_IS_PENAL_ON_UNUSED_AMOUNT = "isPenalOnUnusedAmount";
	public static final String PROP_PENAL_INTEREST_RATE = "PenalInterestRate";
	public static final String PROP_PENAL_INTEREST_AFTER_DAYS = "PenalInterestAfterDays";
	public static final String PROP_IN_OPERATIVE_CHARGES = "InOperativeCharges";
	public static final String PROP_TL_INSTALLMENT_DATE_ON = "TlInstallmentDateOn";
	public static final String PROP_IS_DAILY_DEPOSIT = "isDailyDeposit";
	public static final String PROP_SIMPLE_INTEREST_MODULE = "SimpleInterestModule";
	public static final String PROP_SIMPLE_INTEREST_SCHEME = "SimpleInterestScheme";
	public static final String PROP_NEED_EDIT_REVIEW_DATE = "needEditReviewDate";
	public static final String PROP_MIN_PERIOD_AMOUNT_CHEQUE_BOOK = "MinPeriodAmountChequeBook";
	public static final String PROP_MIN_PERIOD_AMOUNT_WITHOUT_CHEQUE_BOOK = "MinPeriodAmountWithoutChequeBook";
	public static final String PROP_GRACE_PERIOD = "GracePeriod";
	public static final String PROP_DRAWAL_ADJUSTMENT = "DrawalAdjustment";
	/**
	 * The key and its column have the same letters, differing only in case.
	 */
	public static final String PROP_BFRCTINSTLMNT = "Bfrctinstlmnt";
	public static final String PROP_IS_OIR_INT_APPLY = "isOirIntApply";
	public static final String PROP_COMINTFLAG = "Comintflag";
	public static final String PROP_AGRIFLAG = "Agriflag";
	public static final String PROP_MULTIPLICATION_FACTOR = "MultiplicationFactor";
	public static final String PROP_MULTIPLE_OF = "MultipleOf";
	public static final String PROP_FIXED_MATURITY_AMT = "FixedMaturityAmt";
	public static final String PROP_IS_MPL_ALLOWED = "isMplAllowed";
	public static final String PROP_IS_PREFER_ALLOW = "isPreferAllow";
	/**
	 * The PreferSlab key is backed by a double. The two period keys that follow are backed by
	 * ints.
	 */
	public static final String PROP_PREFER_SLAB = "PreferSlab";
	public static final String PROP_PREFER_MARK_PERIOD = "PreferMarkPeriod";
	public static final String PROP_PREFER_MIN_PERIOD = "PreferMinPeriod";
	public static final String PROP_INTEREST_HANDLE_METHOD = "InterestHandleMethod";
	public static final String PROP_MAX_CASH_DR_LIMIT = "MaxCashDrLimit";
	public static final String PROP_MIN_ADDITIONAL_INT_RATE = "MinAdditionalIntRate";
	public static final String PROP_IS_SHIFT_LAST_INSTALLMENT = "isShiftLastInstallment";
	public static final String PROP_IS_VALUE_DATING_APPLAY = "isValueDatingApplay";
	public static final String PROP_IS_SIMPLE_IF_INST_DEFAULT = "isSimpleIfInstDefault";
	/**
	 * CropLoan is kept as a String, not a boolean, as are the recovery method and adjust-order
	 * keys that follow.
	 */
	public static final String PROP_CROP_LOAN = "CropLoan";
	public static final String PROP_GRACE_DAYS_INSTALLMENT = "GraceDaysInstallment";
	public static final String PROP_GRACE_DAYS_INTEREST = "GraceDaysInterest";
	public static final String PROP_RECOVERY_METHOD = "RecoveryMethod";
	public static final String PROP_RECOVERY_ADJUST_ORDER = "RecoveryAdjustOrder";
	public static final String PROP_IS_TXN_ON_CASH_SI_PMT = "isTxnOnCashSiPmt";
	public static final String PROP_PRIORITY_SEQUENCE_SUITE = "PrioritySequenceSuite";
	/**
	 * The constant name is abbreviated, but its value is "RenewalPeriodMultiple". That value is
	 * the fieldMap key, and it matches the getter getRenewalPeriodMultiple. The column RNWLPRDMULT
	 * follows the constant name instead.
	 */
	public static final String PROP_RNWL_PRD_MULT = "RenewalPeriodMultiple";
	public static final String PROP_PERIOD_WISE_INTEREST = "PeriodWiseInterest";
	public static final String PROP_IS_PAWNED_SCHEME = "isPawnedScheme";
	public static final String PROP_IS_MULTIPLE_LIMIT = "isMultipleLimit";

	/**
	 * Logical names of the primary key, in the order getPrimaryKeyFields hands them out. They are
	 * literals rather than references to PROP_BANK and the others. getPrimaryKeyFields returns
	 * this same array object, so a caller that writes into it changes the key list for every
	 * instance.
	 */
	private static final String[] primaryKeyFields = {"Bank","Branch","Module","Scheme"};
  /**
   * The registered getters for these two keys are getCAModule and getCAScheme, with CA in
   * capitals. The backing fields are caModule and caScheme.
   */
  public static final String PROP_CA_MODULE = "CAModule";
	public static final String PROP_CA_SCHEME = "CAScheme";

  /**
   * Two flags exist side by side: this one (column GENERATEACCOUNTNO) and GenerateAccount below
   * (column GENERATEAC, getter isGenerateAccount). They are stored independently, and setting one
   * does not change the other.
   */
  public static final String PROP_IS_GENERATE_ACCOUNT_NO = "isGenerateAccountNo";

  /**
   * Companions of InwardReturnCharges and OutwardReturnCharges that carry the Per suffix. They are
   * held as doubles in their own columns.
   */
  public static final String PROP_INWARD_RETURN_CHARGES_PER = "InwardReturnChargesPer";
  public static final String PROP_OUTWARD_RETURN_CHARGES_PER = "OutwardReturnChargesPer";

  /**
   * Renewal group. The key "AccountRenewal" has no is prefix, yet its registered getter is
   * isAccountRenewal and its setter is setAccountRenewal. GenerateAccount, RenewalCharges,
   * PartialRenewalAvailable, AdditionalLoanAmtAvailable and LeaseApplicable follow the same split
   * between key and getter.
   */
  public static final String PROP_ACCOUNT_RENEWAL = "AccountRenewal";
  public static final String PROP_GENERATE_ACCOUNT = "GenerateAccount";
  public static final String PROP_RENEWAL_CHARGES = "RenewalCharges";
  public static final String PROP_RENEWAL_CHARGE_MODULE = "RenewalChargeModule";
  public static final String PROP_RENEWAL_CHARGE_SCHEME = "RenewalChargeScheme";
  public static final String PROP_RENEWAL_CHARGE_ACCOUNT_NUMBER = "RenewalChargeAccountNumber";
  public static final String PROP_PARTIAL_RENEWAL_AVAILABLE = "PartialRenewalAvailable";
  public static final String PROP_ADDITIONAL_LOAN_AMT_AVAILABLE = "AdditionalLoanAmtAvailable";
  public static final String PROP_LEASE_APPLICABLE = "LeaseApplicable";
  /**
   * The value "RenewaPeriodAfterMaturity" differs from the constant name. The key, the getter
   * getRenewaPeriodAfterMaturity and the field renewaPeriodAfterMaturity all use this exact
   * spelling.
   */
  public static final String PROP_RNWL_PRD_AFTMATURITY = "RenewaPeriodAfterMaturity";
  /**
   * The value is "isPreMatureDiscoutRate", spelled as it stands. The key, the getter and the field
   * all share it, so lookups should use this constant rather than a retyped string.
   */
  public static final String PROP_PREMAT_DISC_RATE = "isPreMatureDiscoutRate";

  public static final String PROP_LOAN_TYPE = "LoanType";

  /**
   * Short-account-opening references: branch, GL module, GL scheme and GL account are Strings, and
   * the ISN is a long. The ISN's backing field is ShortAccountOpnGLAccIsn, starting with a capital
   * S.
   */
  public static final String PROP_SHORT_ACCOUNT_OPN_BRANCH = "ShortAccountOpnBranch";
  public static final String PROP_SHORT_ACCOUNT_OPN_GLMODULE = "ShortAccountOpnGLModule";
  public static final String PROP_SHORT_ACCOUNT_OPN_GLSCHEME = "ShortAccountOpnGLScheme";
  public static final String PROP_SHORT_ACCOUNT_OPN_GLACCOUNT = "ShortAccountOpnGLAccount";
  public static final String PROP_SHORT_ACCOUNT_OPN_GLACCISN = "ShortAccountOpnGLAccIsn";
  /**
   * From here several values begin with is while their constant names do not: isLoanAgnOwnDepo,
   * isConsiderIntPaid, isIntroducerRequired. The constant is the reliable source of the key.
   */
  public static final String PROP_LOAN_AGN_OWN_DEPO = "isLoanAgnOwnDepo";
  public static final String PROP_CONSIDER_INT_PAID = "isConsiderIntPaid";
  public static final String PROP_IS_INTRODUCER_REQUIRED ="isIntroducerRequired";

  public static final String PROP_IS_LOAN_FOR_MINOR = "isLoanForMinor";
  public static final String PROP_IS_GRANT_FOR_SHARE_HOLDERS = "isGrantForShareHolders";
  /**
   * The value "isGracePeriodForMaturity" has the is prefix and names a boolean, although the
   * constant name reads like a period.
   */
  public static final String PROP_GRACE_PERIOD_FOR_MATURITY = "isGracePeriodForMaturity";
  /**
   * Several keys from here start in lower case (loanAccountLimit, cashHandlingMaxLimit,
   * minInterestAmt, maxtMoratoriumPeriod, minDayForAddIntAftMaturity), unlike most keys above.
   * Because lookups match exact strings, the case matters.
   */
  public static final String PROP_LOAN_ACCOUNT_LIMIT = "loanAccountLimit";
  public static final String PROP_SCHEME_LIMIT_FLAG = "isSchemeLimitFlag";
  public static final String PROP_CASH_HANDLING_MAX_LIMIT = "cashHandlingMaxLimit";
  public static final String PROP_SHARE_AMT_VALIDATE = "isShareAmtValidate";
  public static final String PROP_MIN_INTEREST_AMT = "minInterestAmt";
  public static final String PROP_MAXT_MORATORIUM_PERIOD = "maxtMoratoriumPeriod";
  public static final String PROP_MIN_DAY_FOR_ADD_INT_AFTER_MATURITY = "minDayForAddIntAftMaturity";
  /**
   * Later settings. PROP_PROVISION_TYPE, PROP_INTEREST_RATE_AFTER_DEATH,
   * PROP_INTRATE_FROM_REVOROPENDATE, PROP_JLGSCHEME, PROP_TOP_UP_FACILITY, PROP_RD_LAKHPATI and
   * PROP_CONS_ADD_INT_FOR_TDS are all backed by String fields, so their permitted values are
   * whatever text is stored.
   */
  public static final String PROP_PROVISION_TYPE = "ProvisionType";
  public static final String PROP_IS_AGENT_CD_REQUIRE = "isAgentCdRequire";
  public static final String PROP_CUST_SAN_LMT = "CustSanLmt";
  public static final String PROP_INTEREST_RATE_AFTER_DEATH = "InterestRateAfterDeath";
  public static final String PROP_INTRATE_FROM_REVOROPENDATE = "IntRateFromRevOrOpenDate";
  public static final String PROP_JLGSCHEME = "Jlgscheme";
  public static final String PROP_TOP_UP_FACILITY = "TopUpFacility";
  public static final String PROP_RD_LAKHPATI = "RdLakhpati";
  public static final String PROP_CONS_ADD_INT_FOR_TDS = "ConsAddIntForTds";
  public static final String PROP_IS_NAME_EDIT_ALLOWED = "isNameEditAllowed";
  public static final String PROP_IS_KCC_SCHEME = "isKccScheme";

	/**
	 * Key fields. The static block registers their getters with false as the last DbFieldMap
	 * argument, unlike every other property. Their setters still assign freely, and nothing in
	 * this class checks them for null or blank.
	 */
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String name;
	private String nameShort;
	/**
	 * Backing field for isImplemented and setIsImplemented. It is named without the is prefix,
	 * unlike most boolean fields below.
	 */
	private boolean implemented ;
	/**
	 * java.sql.Date, matching a JDBC date column. The getter and setter pass the reference through
	 * without copying it.
	 */
	private java.sql.Date implementedDate;
	private String acctPrefix;
	private String acctSuffix;
	/**
	 * Held as a long, so account numbers beyond the int range fit. The sub-account counter below
	 * is also a long, but the sub-account length is an int.
	 */
	private long lastAcctNo;
	/**
	 * Named without an is prefix, while its getter is isSubAcctApplicable and its setter
	 * setIsSubAcctApplicable.
	 */
	private boolean subAcctApplicable ;
	private long lastSubAcctNo;
	private String subAcctPrefix;
	private String subAcctSuffix;
	private int subAcctLength;
	private boolean addBankInAcctNo ;
	private boolean addBranchInAcctNo ;
	private int almCode;
	private long glAcctIsn;
	private String glAcctModule;
	private String glAcctScheme;
	private String glAcctNo;
	private long creditAssetAcctIsn;
	private String creditAssetAcctModule;
	private String creditAssetAcctScheme;
	private String creditAssetAcctNo;
	private long creditLiabilityAcctIsn;
	private String creditLiabilityModule;
	private String creditLiabilityScheme;
	private String creditLiabilityAcctNo;
	private long debitAssetAcctIsn;
	private String debitAssetAcctModule;
	private String debitAssetAcctScheme;
	private String debitAssetAcctNo;
	private long debitLiabilityAcctIsn;
	private String debitLiabilityAcctModule;
	private String debitLiabilityAcctScheme;
	private String debitLiabilityAcctNo;
	private boolean allowChequeBook ;
	private boolean allowCashReceipt ;
	private boolean allowCashPayment ;
	private boolean allowTransferReceipt ;
	private boolean allowTransferPayment ;
	private boolean allowClearingRecord ;
	private boolean allowClearingPayment ;
	private String defaultCurrencyId;
	/**
	 * From here most boolean fields carry the same name as their getter, such as
	 * isAuthReqdOnAcctOpen. The matching setter inserts Is after set.
	 */
	private boolean isAuthReqdOnAcctOpen ;
	private boolean isAuthReqdOnAcctClose ;
	private boolean isDepositOtherCurrency ;
	private boolean allowOtherCurrencyWtthdrawal ;
	private int minAcctOpenDays;
	private boolean isSchemeDeactivated ;
	/**
	 * Like implementedDate, this is a java.sql.Date reference shared with whoever set it.
	 */
	private java.sql.Date schemeDeactivatedDate;
	private String reasonForDeactivation;
	private int transactionPerFolio;
	private boolean allowWithdrawalSlip ;
	private boolean isSiApplicable ;
	private boolean allowAgainstEffect ;
	private boolean allowTod ;
	private boolean allowTeller ;
	/**
	 * The new-account debit and credit limits are doubles and accept any value, including
	 * negatives, since the setters do not check.
	 */
	private double maxDebitForNewAcct;
	private double maxCreditForNewAcct;
	private boolean applyUnusedChequeLeafCharges ;
	private boolean isInitialDepositCash ;
	private int periodForDormantAcct;
	private int periodForInoperativeAcct;
	private boolean calculateInterestRate ;
	private boolean isStampDutyApplicable ;
	private String prodCalculationMethod;
	private boolean applyInterestForScheme ;
	private boolean isSeparateInterestScheme ;
	private long interestAcctIsn;
	private String interestAcctModule;
	private String interestAcctScheme;
	private String interestAcctNo;
	private boolean isSeparateInterestInAcct ;
	private boolean isPenalInterestApplicable ;
	private boolean isOverdueInterestApplicable ;
	private boolean isFloatngRateApplicable ;
	private String rateCode;
	private boolean autoCalculateDraweePower ;
	private boolean considerDocsSubmitted ;
	/**
	 * penalInterestApplicableFrom is a String, not a date, so no date handling applies to it here.
	 */
	private String penalInterestApplicableFrom;
	private boolean needShareHolderDetails ;
	private boolean needSecurityDetails ;
	private int minGuarantorsRequired;
	private int numFreeChequesPerYear;
	private String reconciliationDrawalFacility;
	private String typeOfMarkOff;
	/**
	 * A String even though the name speaks of days.
	 */
	private String daysForPenalInterest;
	private boolean isSeparateLegalScheme ;
	private long legalAcctIsn;
	private String legalModule;
	private String legalScheme;
	private String legalAcctNo;
	private boolean isInterestTaxApplicable ;
	private long interestTaxIsn;
	private String interestTaxModule;
	private String interestTaxScheme;
	private String interestTaxAcctNo;
	private String interestCompoundingBasis;
	private String interestPostingFreq;
	private String interestAsAndWhen;
	private String prioritySequence;
	private String penalInterestOnWhat;
	private String installmentAmtCalcOnWhat;
	private String installmentCalculation;
	/**
	 * The installment rounding factor is an int, while its flag partner below is a String.
	 */
	private int installmentRoundingFactor;
	private String installmentRoundingFlag;
	private boolean allowGracePeriodForInstallments ;
	private boolean allowGracePeriodForInterest ;
	private boolean isMoratoriumOnPrincipal ;
	private boolean isMoratoriumOnInterest ;
	private boolean addMoratoriumToLoanPeriod ;
	private long moratoriumAcctIsn;
	private String moratoriumAcctModule;
	private String moratoriumAcctScheme;
	private String moratoriumAcctNo;
	private boolean isInstallmentAmountModify ;
	private String schemeType;
	private int autoRenewalLimit;
	private String depositOrInstallmentFreq;
	private boolean isDiscountedRate ;
	private long excessInterestPaidAcctIsn;
	private String excessInterestModule;
	private String excessInterestScheme;
	private String excessInterestAcctNo;
	/**
	 * Kept as text. Its partner lastQtrDayOrMthPlusDays is likewise a String.
	 */
	private String qtr1DayOrMthPlusDays;
	private int graceDaysForMinBal;
	/**
	 * The installment amount is a double and starts at 0.0 on a fresh instance.
	 */
	private double installmentAmount;
	private int interestHolidayMonths;
	private boolean isInterestOnPartWithdrawl ;
	private String interestPaymentFreq;
	private long interestProvisionAcctIsn;
	private String interestProvisionModule;
	private String interestProvisionScheme;
	private String interestProvisionAcctNo;
	private String lastQtrDayOrMthPlusDays;
	private boolean isLastUnitWithdrawal ;
	private int lockInPeriod;
	private long maturedDepAcctIsn;
	private String maturedDepModule;
	private String maturedDepScheme;
	private String maturedDepAcctNo;
	/**
	 * The six period parts are separate ints, each defaulting to 0 until set.
	 */
	private int maxPeriodInDays;
	private int maxPeriodInMonths;
	private int maxPeriodInYears;
	private double maxDepositAmount;
	private int maxPeriodForRenewal;
	private int minPeriodInDays;
	private int minPeriodInMonths;
	private int minPeriodInYears;
	private double minDepositAmount;
	private int monthsDays;
	private boolean maintainInterestDiary ;
	private String monthOrDayDiaryCalculation;
	private double multiplesOfAmount;
	private int multiplesOfDays;
	private int multiplesOfMonths;
	private int multiplesOfYears;
	private boolean isOpenDeposit ;
	private double partWithdrawalMultipleUnit;
	private boolean isPenalInterestOnClosure ;
	private boolean applyPenalInterestOnInstallmentDefault ;
	private String prematureClosureCompoundOrSimple;
	private boolean isProductStored ;
	private boolean needToPrintReceipts ;
	private boolean isSeparateReceiptTypes ;
	private boolean needTransferMaturityInterestOnClosure ;
	private int transferToOverdueAfterDays;
	private int variableCompoundingFreq;
	private boolean isDaysInQtrFixed ;
	private String savingFixedType;
	private double minBalanceWithChequeBook;
	private double minBalanceWithoutChequeBook;
	private long nostroAcctIsn;
	private String nostroAcctModule;
	private String nostroAcctScheme;
	private String nostroAcctNo;
	private boolean isTdsApplicable ;
	private String prodsOnLedgerBalance;
	private String atmAcctType;
	private String atmSubAcctType;
	/**
	 * An int that a new instance holds as 0 until setDaysInYear runs.
	 */
	private int daysInYear;
	private String interestCalculatedPeriod;
	private String interestPostingOn;
	private String principalAdjFreq;
	private String loanInterestApplyOnWhat;
	private String interestRoundOffFlag;
	private int interestRoundingFactor;
	private boolean allowChequeBookChanging ;
	private int maxWithdrawalInSixMonths;
	private double maxDebitTransactionCharges;
	/**
	 * The return charges use mixed types. inwardReturnCharges and earlyCloureCharges are doubles
	 * and keep fractional amounts. outwardReturnCharges and stopPaymentCharges are longs and hold
	 * whole numbers only.
	 */
	private double inwardReturnCharges;
	private long outwardReturnCharges;
	private long stopPaymentCharges;
	private double earlyCloureCharges;
	private boolean isMinBalanceApplicable ;
	private double minBalanceChequeCharges;
	private double minBalanceWithoutChequeCharges;
	private boolean isTdInterestCreditToLoan ;
	private boolean isPenalChargesInInstallments ;
	private boolean isAttachedToLoan ;
	private boolean isRebateApplicable ;
	private double qtr1Rebate;
	private double qtr2Rebate;
	private double qtr3Rebate;
	private double qtr4Rebate;
	private int minInterestRecoveryDays;
	private boolean isPenalOnUnusedAmount ;
	private double penalInterestRate;
	private int penalInterestAfterDays;
	private double inOperativeCharges;
	private String tlInstallmentDateOn;
	private boolean isDailyDeposit ;
	private String simpleInterestModule;
	private String simpleInterestScheme;
	private boolean needEditReviewDate ;
	/**
	 * Both minimum-period amounts are longs, while the minimum balances above are doubles.
	 */
	private long minPeriodAmountChequeBook;
	private long minPeriodAmountWithoutChequeBook;
	private int gracePeriod;
	private String drawalAdjustment;
	private String bfrctinstlmnt;
	private boolean isOirIntApply ;
	private String comintflag;
	private String agriflag;
	private double multiplicationFactor;
	/**
	 * multipleOf and fixedMaturityAmt are longs, while multiplicationFactor above and
	 * multiplesOfAmount earlier are doubles.
	 */
	private long multipleOf;
	private long fixedMaturityAmt;
	private boolean isMplAllowed ;
	private boolean isPreferAllow ;
	private double preferSlab;
	private int preferMarkPeriod;
	private int preferMinPeriod;
	private String interestHandleMethod;
	private double maxCashDrLimit;
	/**
	 * A String, unlike the numeric penalInterestRate.
	 */
	private String minAdditionalIntRate;
	private boolean isShiftLastInstallment ;
	private boolean isValueDatingApplay ;
	private boolean isSimpleIfInstDefault ;
	private String cropLoan;
	private int graceDaysInstallment;
	private int graceDaysInterest;
	private String recoveryMethod;
	private String recoveryAdjustOrder;
	private boolean isTxnOnCashSiPmt ;
	private String prioritySequenceSuite;
	private String periodWiseInterest;
	/**
	 * Backs the key "RenewalPeriodMultiple" through getRenewalPeriodMultiple.
	 */
	private int renewalPeriodMultiple ;
  /**
   * Read by getCAModule and getCAScheme, whose names capitalize CA.
   */
  private String caModule;
	private String caScheme;
  private boolean isGenerateAccountNo;
  private boolean isPawnedScheme;
  private boolean isMultipleLimit;
  private double inwardReturnChargesPer;
  private double outwardReturnChargesPer;

  /**
   * Renewal-group booleans. Their setters are named setAccountRenewal, setGenerateAccount and so
   * on, without Is, unlike the setIsX setters elsewhere.
   */
  private boolean isAccountRenewal;
  private boolean isGenerateAccount;
  private boolean isRenewalCharges;
  private String renewalChargeModule;
  private String renewalChargeScheme;
  private String renewalChargeAccountNumber;
  private boolean isPartialRenewalAvailable;
  private boolean isAdditionalLoanAmtAvailable;
  private boolean isLeaseApplicable;
  private int renewaPeriodAfterMaturity;

  private String shortAccountOpnBranch;
  private String shortAccountOpnGLModule;
  private String shortAccountOpnGLScheme;
  private String shortAccountOpnGLAccount;
  /**
   * Capitalized field name. It is read and written only through getShortAccountOpnGLAccIsn and
   * setShortAccountOpnGLAccIsn.
   */
  private long ShortAccountOpnGLAccIsn;
  private boolean isPreMatureDiscoutRate;
  private String loanType;
  private boolean isLoanAgnOwnDepo;
  private boolean isLoanForMinor;
  private boolean isIntroducerRequired;
  private boolean isConsiderIntPaid;

  private boolean isGrantForShareHolders;
  private boolean isGracePeriodForMaturity;
  private int loanAccountLimit;
  private boolean isSchemeLimitFlag;
  private double cashHandlingMaxLimit;
  private boolean isShareAmtValidate;
  private double minInterestAmt;
  private int maxtMoratoriumPeriod;
  private int minDayForAddIntAftMaturity;
  private String provisionType;
  private boolean isAgentCdRequire;
  /**
   * A double, stored as given.
   */
  private double custSanLmt;
  private String interestRateAfterDeath;
  private String intRateFromRevOrOpenDate;
  private String jlgscheme;
  private String topUpFacility;
  private String rdLakhpati;
  private String consAddIntForTds;
  private boolean isNameEditAllowed;
  private boolean isKccScheme;

	static{
		// Runs once at class initialization, before any instance exists. Each entry is built from
		// a logical key, a column, a getter name and a flag. The four key columns here are the
		// only ones passed false. Changing the key set means updating these entries,
		// primaryKeyFields and the PROP_ literals together. Example: the entry for PROP_BRANCH
		// ties key "Branch" to column BRANCH and getter getBranch, and isModifiable("Branch")
		// answers from that entry.
		fieldMap.put(PROP_BANK,new DbFieldMap(PROP_BANK,"BANK","getBank",false));
		fieldMap.put(PROP_BRANCH,new DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",false));
		fieldMap.put(PROP_MODULE,new DbFieldMap(PROP_MODULE,"MODULE","getModule",false));
		fieldMap.put(PROP_SCHEME,new DbFieldMap(PROP_SCHEME,"SCHEME","getScheme",false));
		// From here every entry passes true. Each third argument names a method declared further
		// down, such as getNameShort for "NameShort". getGetterMethodFor hands these strings out
		// unchanged, so renaming a getter without editing its string leaves the two out of step.
		fieldMap.put(PROP_NAME,new DbFieldMap(PROP_NAME,"NAME","getName",true));
		fieldMap.put(PROP_NAME_SHORT,new DbFieldMap(PROP_NAME_SHORT,"NAMESHORT","getNameShort",true));
		// Column IMPLEMENTED is reached through the getter isImplemented, which reads the field
		// implemented.
		fieldMap.put(PROP_IS_IMPLEMENTED,new DbFieldMap(PROP_IS_IMPLEMENTED,"IMPLEMENTED","isImplemented",true));
		fieldMap.put(PROP_IMPLEMENTED_DATE,new DbFieldMap(PROP_IMPLEMENTED_DATE,"IMPLEMENTEDDATE","getImplementedDate",true));
		// Column names often differ from keys. "AcctPrefix" maps to ACCOUNTPREFIX and "LastAcctNo"
		// maps to LASTACCOUNTNO, so a column name cannot be derived from a key; use
		// getDbColumnFor.
		fieldMap.put(PROP_ACCT_PREFIX,new DbFieldMap(PROP_ACCT_PREFIX,"ACCOUNTPREFIX","getAcctPrefix",true));
		fieldMap.put(PROP_ACCT_SUFFIX,new DbFieldMap(PROP_ACCT_SUFFIX,"ACCOUNTSUFFIX","getAcctSuffix",true));
		fieldMap.put(PROP_LAST_ACCT_NO,new DbFieldMap(PROP_LAST_ACCT_NO,"LASTACCOUNTNO","getLastAcctNo",true));
		// Key isSubAcctApplicable uses column SUBACAPPLICABLE and getter isSubAcctApplicable.
		fieldMap.put(PROP_IS_SUB_ACCT_APPLICABLE,new DbFieldMap(PROP_IS_SUB_ACCT_APPLICABLE,"SUBACAPPLICABLE","isSubAcctApplicable",true));
		fieldMap.put(PROP_LAST_SUB_ACCT_NO,new DbFieldMap(PROP_LAST_SUB_ACCT_NO,"LASTSUBACCOUNTNO","getLastSubAcctNo",true));
		fieldMap.put(PROP_SUB_ACCT_PREFIX,new DbFieldMap(PROP_SUB_ACCT_PREFIX,"SUBACCOUNTPREFIX","getSubAcctPrefix",true));
		fieldMap.put(PROP_SUB_ACCT_SUFFIX,new DbFieldMap(PROP_SUB_ACCT_SUFFIX,"SUBACCOUNTSUFFIX","getSubAcctSuffix",true));
		fieldMap.put(PROP_SUB_ACCT_LENGTH,new DbFieldMap(PROP_SUB_ACCT_LENGTH,"SUBACCOUNTLENGTH","getSubAcctLength",true));
		// The getter strings here are addBankInAcctNo and addBranchInAcctNo, which are also the
		// field names. The methods of those names below return the flags.
		fieldMap.put(PROP_ADD_BANK_IN_ACCT_NO,new DbFieldMap(PROP_ADD_BANK_IN_ACCT_NO,"ADDBANKINACNO","addBankInAcctNo",true));
		fieldMap.put(PROP_ADD_BRANCH_IN_ACCT_NO,new DbFieldMap(PROP_ADD_BRANCH_IN_ACCT_NO,"ADDBRANCHINACNO","addBranchInAcctNo",true));
		fieldMap.put(PROP_ALM_CODE,new DbFieldMap(PROP_ALM_CODE,"ALMCODE","getAlmCode",true));
		fieldMap.put(PROP_GL_ACCT_ISN,new DbFieldMap(PROP_GL_ACCT_ISN,"GLACCOUNTISN","getGlAcctIsn",true));
		fieldMap.put(PROP_GL_ACCT_MODULE,new DbFieldMap(PROP_GL_ACCT_MODULE,"GLACCOUNTMODULE","getGlAcctModule",true));
		fieldMap.put(PROP_GL_ACCT_SCHEME,new DbFieldMap(PROP_GL_ACCT_SCHEME,"GLACCOUNTSCHEME","getGlAcctScheme",true));
		fieldMap.put(PROP_GL_ACCT_NO,new DbFieldMap(PROP_GL_ACCT_NO,"GLACCOUNTNO","getGlAcctNo",true));
		// In the four-part account groups, columns are abbreviated differently from their keys.
		// For example, CreditAssetAcctModule maps to CRASSETACMODULE and CreditAssetAcctNo maps to
		// CRASSETACCOUNTNO.
		fieldMap.put(PROP_CREDIT_ASSET_ACCT_ISN,new DbFieldMap(PROP_CREDIT_ASSET_ACCT_ISN,"CRASSETACCOUNTISN","getCreditAssetAcctIsn",true));
		fieldMap.put(PROP_CREDIT_ASSET_ACCT_MODULE,new DbFieldMap(PROP_CREDIT_ASSET_ACCT_MODULE,"CRASSETACMODULE","getCreditAssetAcctModule",true));
		fieldMap.put(PROP_CREDIT_ASSET_ACCT_SCHEME,new DbFieldMap(PROP_CREDIT_ASSET_ACCT_SCHEME,"CRASSETACSCHEME","getCreditAssetAcctScheme",true));
		fieldMap.put(PROP_CREDIT_ASSET_ACCT_NO,new DbFieldMap(PROP_CREDIT_ASSET_ACCT_NO,"CRASSETACCOUNTNO","getCreditAssetAcctNo",true));
		fieldMap.put(PROP_CREDIT_LIABILITY_ACCT_ISN,new DbFieldMap(PROP_CREDIT_LIABILITY_ACCT_ISN,"CRLIABILITYACISN","getCreditLiabilityAcctIsn",true));
		fieldMap.put(PROP_CREDIT_LIABILITY_MODULE,new DbFieldMap(PROP_CREDIT_LIABILITY_MODULE,"CRLIABILITYMODULE","getCreditLiabilityModule",true));
		fieldMap.put(PROP_CREDIT_LIABILITY_SCHEME,new DbFieldMap(PROP_CREDIT_LIABILITY_SCHEME,"CRLIABILITYSCHEME","getCreditLiabilityScheme",true));
		fieldMap.put(PROP_CREDIT_LIABILITY_ACCT_NO,new DbFieldMap(PROP_CREDIT_LIABILITY_ACCT_NO,"CRLIABILITYACNO","getCreditLiabilityAcctNo",true));
		fieldMap.put(PROP_DEBIT_ASSET_ACCT_ISN,new DbFieldMap(PROP_DEBIT_ASSET_ACCT_ISN,"DRASSETACCOUNTISN","getDebitAssetAcctIsn",true));
		fieldMap.put(PROP_DEBIT_ASSET_ACCT_MODULE,new DbFieldMap(PROP_DEBIT_ASSET_ACCT_MODULE,"DRASSETACMODULE","getDebitAssetAcctModule",true));
		fieldMap.put(PROP_DEBIT_ASSET_ACCT_SCHEME,new DbFieldMap(PROP_DEBIT_ASSET_ACCT_SCHEME,"DRASSETACSCHEME","getDebitAssetAcctScheme",true));
		fieldMap.put(PROP_DEBIT_ASSET_ACCT_NO,new DbFieldMap(PROP_DEBIT_ASSET_ACCT_NO,"DRASSETACCOUNTNO","getDebitAssetAcctNo",true));
		fieldMap.put(PROP_DEBIT_LIABILITY_ACCT_ISN,new DbFieldMap(PROP_DEBIT_LIABILITY_ACCT_ISN,"DRLIABILITYACISN","getDebitLiabilityAcctIsn",true));
		fieldMap.put(PROP_DEBIT_LIABILITY_ACCT_MODULE,new DbFieldMap(PROP_DEBIT_LIABILITY_ACCT_MODULE,"DRLIABILITYACMDL","getDebitLiabilityAcctModule",true));
		fieldMap.put(PROP_DEBIT_LIABILITY_ACCT_SCHEME,new DbFieldMap(PROP_DEBIT_LIABILITY_ACCT_SCHEME,"DRLIABILITYACSKM","getDebitLiabilityAcctScheme",true));
		fieldMap.put(PROP_DEBIT_LIABILITY_ACCT_NO,new DbFieldMap(PROP_DEBIT_LIABILITY_ACCT_NO,"DRLIABILITYACNO","getDebitLiabilityAcctNo",true));
		// For the permission flags the registered getter is the allowX method itself, so the
		// getter string carries no get or is prefix.
		fieldMap.put(PROP_ALLOW_CHEQUE_BOOK,new DbFieldMap(PROP_ALLOW_CHEQUE_BOOK,"CHEQUEBOOKALLOWED","allowChequeBook",true));
		fieldMap.put(PROP_ALLOW_CASH_RECEIPT,new DbFieldMap(PROP_ALLOW_CASH_RECEIPT,"CASHRECEIPTALLOWED","allowCashReceipt",true));
		fieldMap.put(PROP_ALLOW_CASH_PAYMENT,new DbFieldMap(PROP_ALLOW_CASH_PAYMENT,"CASHPMTALLOWED","allowCashPayment",true));
		fieldMap.put(PROP_ALLOW_TRANSFER_RECEIPT,new DbFieldMap(PROP_ALLOW_TRANSFER_RECEIPT,"XFRRECEIPTALLOWED","allowTransferReceipt",true));
		fieldMap.put(PROP_ALLOW_TRANSFER_PAYMENT,new DbFieldMap(PROP_ALLOW_TRANSFER_PAYMENT,"XFRPAYMENTALLOWED","allowTransferPayment",true));
		fieldMap.put(PROP_ALLOW_CLEARING_RECORD,new DbFieldMap(PROP_ALLOW_CLEARING_RECORD,"CLRNGRECALLOW","allowClearingRecord",true));
		fieldMap.put(PROP_ALLOW_CLEARING_PAYMENT,new DbFieldMap(PROP_ALLOW_CLEARING_PAYMENT,"CLRNGPMTALLOW","allowClearingPayment",true));
		fieldMap.put(PROP_DEFAULT_CURRENCY_ID,new DbFieldMap(PROP_DEFAULT_CURRENCY_ID,"DEFAULTCURRENCYID","getDefaultCurrencyId",true));
		fieldMap.put(PROP_IS_AUTH_REQD_ON_ACCT_OPEN,new DbFieldMap(PROP_IS_AUTH_REQD_ON_ACCT_OPEN,"OPENAUTHREQD","isAuthReqdOnAcctOpen",true));
		fieldMap.put(PROP_IS_AUTH_REQD_ON_ACCT_CLOSE,new DbFieldMap(PROP_IS_AUTH_REQD_ON_ACCT_CLOSE,"CLOSEAUTHREQD","isAuthReqdOnAcctClose",true));
		fieldMap.put(PROP_IS_DEPOSIT_OTHER_CURRENCY,new DbFieldMap(PROP_IS_DEPOSIT_OTHER_CURRENCY,"DPSTINOTHRCRNCY","isDepositOtherCurrency",true));
		// Key and getter allowOtherCurrencyWtthdrawal pair with column WTHDRINOTHRCRNCY. Copy
		// these spellings exactly.
		fieldMap.put(PROP_ALLOW_OTHER_CURRENCY_WTTHDRAWAL,new DbFieldMap(PROP_ALLOW_OTHER_CURRENCY_WTTHDRAWAL,"WTHDRINOTHRCRNCY","allowOtherCurrencyWtthdrawal",true));
		fieldMap.put(PROP_MIN_ACCT_OPEN_DAYS,new DbFieldMap(PROP_MIN_ACCT_OPEN_DAYS,"MINACOPENDAYS","getMinAcctOpenDays",true));
		fieldMap.put(PROP_IS_SCHEME_DEACTIVATED,new DbFieldMap(PROP_IS_SCHEME_DEACTIVATED,"SCHEMEDEACTIVATED","isSchemeDeactivated",true));
		fieldMap.put(PROP_SCHEME_DEACTIVATED_DATE,new DbFieldMap(PROP_SCHEME_DEACTIVATED_DATE,"SKMDEACTVTDDATE","getSchemeDeactivatedDate",true));
		fieldMap.put(PROP_REASON_FOR_DEACTIVATION,new DbFieldMap(PROP_REASON_FOR_DEACTIVATION,"RSNFRDEACTIVTN","getReasonForDeactivation",true));
		fieldMap.put(PROP_TRANSACTION_PER_FOLIO,new DbFieldMap(PROP_TRANSACTION_PER_FOLIO,"TXNPERFOLIO","getTransactionPerFolio",true));
		fieldMap.put(PROP_ALLOW_WITHDRAWAL_SLIP,new DbFieldMap(PROP_ALLOW_WITHDRAWAL_SLIP,"WITHDRAWALSLIP","allowWithdrawalSlip",true));
		fieldMap.put(PROP_IS_SI_APPLICABLE,new DbFieldMap(PROP_IS_SI_APPLICABLE,"SIAPPLICABLE","isSiApplicable",true));
		fieldMap.put(PROP_ALLOW_AGAINST_EFFECT,new DbFieldMap(PROP_ALLOW_AGAINST_EFFECT,"AGNSTEFCTALWD","allowAgainstEffect",true));
		fieldMap.put(PROP_ALLOW_TOD,new DbFieldMap(PROP_ALLOW_TOD,"TODALLOWED","allowTod",true));
		fieldMap.put(PROP_ALLOW_TELLER,new DbFieldMap(PROP_ALLOW_TELLER,"ALLOWTELLER","allowTeller",true));
		fieldMap.put(PROP_MAX_DEBIT_FOR_NEW_ACCT,new DbFieldMap(PROP_MAX_DEBIT_FOR_NEW_ACCT,"MAXDRFORNEWAC","getMaxDebitForNewAcct",true));
		fieldMap.put(PROP_MAX_CREDIT_FOR_NEW_ACCT,new DbFieldMap(PROP_MAX_CREDIT_FOR_NEW_ACCT,"MAXCRFORNEWAC","getMaxCreditForNewAcct",true));
		fieldMap.put(PROP_APPLY_UNUSED_CHEQUE_LEAF_CHARGES,new DbFieldMap(PROP_APPLY_UNUSED_CHEQUE_LEAF_CHARGES,"UNUSDCHQLFCHRG","applyUnusedChequeLeafCharges",true));
		fieldMap.put(PROP_IS_INITIAL_DEPOSIT_CASH,new DbFieldMap(PROP_IS_INITIAL_DEPOSIT_CASH,"INITIALDPSTCASH","isInitialDepositCash",true));
		fieldMap.put(PROP_PERIOD_FOR_DORMANT_ACCT,new DbFieldMap(PROP_PERIOD_FOR_DORMANT_ACCT,"PRDFRACDORMANT","getPeriodForDormantAcct",true));
		fieldMap.put(PROP_PERIOD_FOR_INOPERATIVE_ACCT,new DbFieldMap(PROP_PERIOD_FOR_INOPERATIVE_ACCT,"PRDFRACINPRTV","getPeriodForInoperativeAcct",true));
		fieldMap.put(PROP_CALCULATE_INTEREST_RATE,new DbFieldMap(PROP_CALCULATE_INTEREST_RATE,"CLCLTINTRSTRATE","calculateInterestRate",true));
		fieldMap.put(PROP_IS_STAMP_DUTY_APPLICABLE,new DbFieldMap(PROP_IS_STAMP_DUTY_APPLICABLE,"STMPDUTYAPPLCBL","isStampDutyApplicable",true));
		fieldMap.put(PROP_PROD_CALCULATION_METHOD,new DbFieldMap(PROP_PROD_CALCULATION_METHOD,"PRDCTCLCLTNMTHD","getProdCalculationMethod",true));
		fieldMap.put(PROP_APPLY_INTEREST_FOR_SCHEME,new DbFieldMap(PROP_APPLY_INTEREST_FOR_SCHEME,"APLINTRSTFRTHSSKM","applyInterestForScheme",true));
		fieldMap.put(PROP_IS_SEPARATE_INTEREST_SCHEME,new DbFieldMap(PROP_IS_SEPARATE_INTEREST_SCHEME,"SPRTINTRSTSCHEME","isSeparateInterestScheme",true));
		// The interest account group maps to INTERESTACISN, INTACMODULE, INTACSCHEME and
		// INTACCOUNTNO.
		fieldMap.put(PROP_INTEREST_ACCT_ISN,new DbFieldMap(PROP_INTEREST_ACCT_ISN,"INTERESTACISN","getInterestAcctIsn",true));
		fieldMap.put(PROP_INTEREST_ACCT_MODULE,new DbFieldMap(PROP_INTEREST_ACCT_MODULE,"INTACMODULE","getInterestAcctModule",true));
		fieldMap.put(PROP_INTEREST_ACCT_SCHEME,new DbFieldMap(PROP_INTEREST_ACCT_SCHEME,"INTACSCHEME","getInterestAcctScheme",true));
		fieldMap.put(PROP_INTEREST_ACCT_NO,new DbFieldMap(PROP_INTEREST_ACCT_NO,"INTACCOUNTNO","getInterestAcctNo",true));
		fieldMap.put(PROP_IS_SEPARATE_INTEREST_IN_ACCT,new DbFieldMap(PROP_IS_SEPARATE_INTEREST_IN_ACCT,"SPRTINTRSTINAC","isSeparateInterestInAcct",true));
		fieldMap.put(PROP_IS_PENAL_INTEREST_APPLICABLE,new DbFieldMap(PROP_IS_PENAL_INTEREST_APPLICABLE,"PNLINTRSTAPPLCBL","isPenalInterestApplicable",true));
		fieldMap.put(PROP_IS_OVERDUE_INTEREST_APPLICABLE,new DbFieldMap(PROP_IS_OVERDUE_INTEREST_APPLICABLE,"OVRDUINTRSTAPPLCBL","isOverdueInterestApplicable",true));
		fieldMap.put(PROP_IS_FLOATNG_RATE_APPLICABLE,new DbFieldMap(PROP_IS_FLOATNG_RATE_APPLICABLE,"FLTNGRATEAPLCBL","isFloatngRateApplicable",true));
		fieldMap.put(PROP_RATE_CODE,new DbFieldMap(PROP_RATE_CODE,"RATECODE","getRateCode",true));
		fieldMap.put(PROP_AUTO_CALCULATE_DRAWEE_POWER,new DbFieldMap(PROP_AUTO_CALCULATE_DRAWEE_POWER,"AUTOCALCULATEDP","autoCalculateDraweePower",true));
		fieldMap.put(PROP_CONSIDER_DOCS_SUBMITTED,new DbFieldMap(PROP_CONSIDER_DOCS_SUBMITTED,"CNSDRDCMNTSBMT","considerDocsSubmitted",true));
		fieldMap.put(PROP_PENAL_INTEREST_APPLICABLE_FROM,new DbFieldMap(PROP_PENAL_INTEREST_APPLICABLE_FROM,"PNLINTAPPLCBLFRM","getPenalInterestApplicableFrom",true));
		fieldMap.put(PROP_NEED_SHARE_HOLDER_DETAILS,new DbFieldMap(PROP_NEED_SHARE_HOLDER_DETAILS,"SHRHLDRDTLSREQD","needShareHolderDetails",true));
		fieldMap.put(PROP_NEED_SECURITY_DETAILS,new DbFieldMap(PROP_NEED_SECURITY_DETAILS,"SCRTYDTLSREQD","needSecurityDetails",true));
		fieldMap.put(PROP_MIN_GUARANTORS_REQUIRED,new DbFieldMap(PROP_MIN_GUARANTORS_REQUIRED,"MINGUARANTORSREQD","getMinGuarantorsRequired",true));
		fieldMap.put(PROP_NUM_FREE_CHEQUES_PER_YEAR,new DbFieldMap(PROP_NUM_FREE_CHEQUES_PER_YEAR,"NOOFFREECHQPRYR","getNumFreeChequesPerYear",true));
		fieldMap.put(PROP_RECONCILIATION_DRAWAL_FACILITY,new DbFieldMap(PROP_RECONCILIATION_DRAWAL_FACILITY,"RCNCLTNDRWLFCLTY","getReconciliationDrawalFacility",true));
		fieldMap.put(PROP_TYPE_OF_MARK_OFF,new DbFieldMap(PROP_TYPE_OF_MARK_OFF,"TYPEOFMARKOFF","getTypeOfMarkOff",true));
		fieldMap.put(PROP_DAYS_FOR_PENAL_INTEREST,new DbFieldMap(PROP_DAYS_FOR_PENAL_INTEREST,"DAYSFORPNLINTRST","getDaysForPenalInterest",true));
		fieldMap.put(PROP_IS_SEPARATE_LEGAL_SCHEME,new DbFieldMap(PROP_IS_SEPARATE_LEGAL_SCHEME,"SPRTLEGALSCHEME","isSeparateLegalScheme",true));
		fieldMap.put(PROP_LEGAL_ACCT_ISN,new DbFieldMap(PROP_LEGAL_ACCT_ISN,"LEGALACCOUNTISN","getLegalAcctIsn",true));
		fieldMap.put(PROP_LEGAL_MODULE,new DbFieldMap(PROP_LEGAL_MODULE,"LEGALMODULE","getLegalModule",true));
		fieldMap.put(PROP_LEGAL_SCHEME,new DbFieldMap(PROP_LEGAL_SCHEME,"LEGALSCHEME","getLegalScheme",true));
		fieldMap.put(PROP_LEGAL_ACCT_NO,new DbFieldMap(PROP_LEGAL_ACCT_NO,"LEGALACCOUNTNO","getLegalAcctNo",true));
		fieldMap.put(PROP_IS_INTEREST_TAX_APPLICABLE,new DbFieldMap(PROP_IS_INTEREST_TAX_APPLICABLE,"INTERESTTAXAPPL","isInterestTaxApplicable",true));
		// The ISN getter here is getInterestTaxIsn, without Acct. It maps to column
		// INTERESTTAXISN.
		fieldMap.put(PROP_INTEREST_TAX_ISN,new DbFieldMap(PROP_INTEREST_TAX_ISN,"INTERESTTAXISN","getInterestTaxIsn",true));
		fieldMap.put(PROP_INTEREST_TAX_MODULE,new DbFieldMap(PROP_INTEREST_TAX_MODULE,"INTTAXMODULE","getInterestTaxModule",true));
		fieldMap.put(PROP_INTEREST_TAX_SCHEME,new DbFieldMap(PROP_INTEREST_TAX_SCHEME,"INTTAXSCHEME","getInterestTaxScheme",true));
		fieldMap.put(PROP_INTEREST_TAX_ACCT_NO,new DbFieldMap(PROP_INTEREST_TAX_ACCT_NO,"INTTAXACCOUNTNO","getInterestTaxAcctNo",true));
		fieldMap.put(PROP_INTEREST_COMPOUNDING_BASIS,new DbFieldMap(PROP_INTEREST_COMPOUNDING_BASIS,"INTCMPNDNGBASIS","getInterestCompoundingBasis",true));
		fieldMap.put(PROP_INTEREST_POSTING_FREQ,new DbFieldMap(PROP_INTEREST_POSTING_FREQ,"INTPOSTINGFREQ","getInterestPostingFreq",true));
		fieldMap.put(PROP_INTEREST_AS_AND_WHEN,new DbFieldMap(PROP_INTEREST_AS_AND_WHEN,"INTERESTASANDWHEN","getInterestAsAndWhen",true));
		fieldMap.put(PROP_PRIORITY_SEQUENCE,new DbFieldMap(PROP_PRIORITY_SEQUENCE,"PRIORITYSEQUENCE","getPrioritySequence",true));
		fieldMap.put(PROP_PENAL_INTEREST_ON_WHAT,new DbFieldMap(PROP_PENAL_INTEREST_ON_WHAT,"PNLINTRSTON","getPenalInterestOnWhat",true));
		fieldMap.put(PROP_INSTALLMENT_AMT_CALC_ON_WHAT,new DbFieldMap(PROP_INSTALLMENT_AMT_CALC_ON_WHAT,"INSTLMNTAMTCALCON","getInstallmentAmtCalcOnWhat",true));
		fieldMap.put(PROP_INSTALLMENT_CALCULATION,new DbFieldMap(PROP_INSTALLMENT_CALCULATION,"INSTLMNTCLCLTN","getInstallmentCalculation",true));
		fieldMap.put(PROP_INSTALLMENT_ROUNDING_FACTOR,new DbFieldMap(PROP_INSTALLMENT_ROUNDING_FACTOR,"INSTLMNTRNDFCTR","getInstallmentRoundingFactor",true));
		fieldMap.put(PROP_INSTALLMENT_ROUNDING_FLAG,new DbFieldMap(PROP_INSTALLMENT_ROUNDING_FLAG,"INSTLMNTRNDFLAG","getInstallmentRoundingFlag",true));
		fieldMap.put(PROP_ALLOW_GRACE_PERIOD_FOR_INSTALLMENTS,new DbFieldMap(PROP_ALLOW_GRACE_PERIOD_FOR_INSTALLMENTS,"GRCPRDINSTLMNTS","allowGracePeriodForInstallments",true));
		fieldMap.put(PROP_ALLOW_GRACE_PERIOD_FOR_INTEREST,new DbFieldMap(PROP_ALLOW_GRACE_PERIOD_FOR_INTEREST,"GRCPRDINTEREST","allowGracePeriodForInterest",true));
		fieldMap.put(PROP_IS_MORATORIUM_ON_PRINCIPAL,new DbFieldMap(PROP_IS_MORATORIUM_ON_PRINCIPAL,"MRTRMONPRNCPL","isMoratoriumOnPrincipal",true));
		fieldMap.put(PROP_IS_MORATORIUM_ON_INTEREST,new DbFieldMap(PROP_IS_MORATORIUM_ON_INTEREST,"MRTRMONINTRST","isMoratoriumOnInterest",true));
		fieldMap.put(PROP_ADD_MORATORIUM_TO_LOAN_PERIOD,new DbFieldMap(PROP_ADD_MORATORIUM_TO_LOAN_PERIOD,"ADDMRTRMTOLNPRD","addMoratoriumToLoanPeriod",true));
		// The moratorium group's columns share no single stem: MORACISN, MORACCONTACMODULE,
		// MORACSCHEME and MORATORIUMACCOUNT.
		fieldMap.put(PROP_MORATORIUM_ACCT_ISN,new DbFieldMap(PROP_MORATORIUM_ACCT_ISN,"MORACISN","getMoratoriumAcctIsn",true));
		fieldMap.put(PROP_MORATORIUM_ACCT_MODULE,new DbFieldMap(PROP_MORATORIUM_ACCT_MODULE,"MORACCONTACMODULE","getMoratoriumAcctModule",true));
		fieldMap.put(PROP_MORATORIUM_ACCT_SCHEME,new DbFieldMap(PROP_MORATORIUM_ACCT_SCHEME,"MORACSCHEME","getMoratoriumAcctScheme",true));
		fieldMap.put(PROP_MORATORIUM_ACCT_NO,new DbFieldMap(PROP_MORATORIUM_ACCT_NO,"MORATORIUMACCOUNT","getMoratoriumAcctNo",true));
		fieldMap.put(PROP_IS_INSTALLMENT_AMOUNT_MODIFY,new DbFieldMap(PROP_IS_INSTALLMENT_AMOUNT_MODIFY,"INSTLMNTAMTMODIFY","isInstallmentAmountModify",true));
		fieldMap.put(PROP_SCHEME_TYPE,new DbFieldMap(PROP_SCHEME_TYPE,"SCHEMETYPE","getSchemeType",true));
		fieldMap.put(PROP_AUTO_RENEWAL_LIMIT,new DbFieldMap(PROP_AUTO_RENEWAL_LIMIT,"AUTORENEWALLIMIT","getAutoRenewalLimit",true));
		fieldMap.put(PROP_DEPOSIT_OR_INSTALLMENT_FREQ,new DbFieldMap(PROP_DEPOSIT_OR_INSTALLMENT_FREQ,"DPSTORINSTLMNTFRQ","getDepositOrInstallmentFreq",true));
		fieldMap.put(PROP_IS_DISCOUNTED_RATE,new DbFieldMap(PROP_IS_DISCOUNTED_RATE,"DISCOUNTEDRATE","isDiscountedRate",true));
		// Excess interest: the ISN entry keeps the PaidAcct part of the name, while the module,
		// scheme and number entries use the shorter ExcessInterest stem.
		fieldMap.put(PROP_EXCESS_INTEREST_PAID_ACCT_ISN,new DbFieldMap(PROP_EXCESS_INTEREST_PAID_ACCT_ISN,"EXCSINTPAIDACISN","getExcessInterestPaidAcctIsn",true));
		fieldMap.put(PROP_EXCESS_INTEREST_MODULE,new DbFieldMap(PROP_EXCESS_INTEREST_MODULE,"EXSINTMODULE","getExcessInterestModule",true));
		fieldMap.put(PROP_EXCESS_INTEREST_SCHEME,new DbFieldMap(PROP_EXCESS_INTEREST_SCHEME,"EXSINTSCHEME","getExcessInterestScheme",true));
		fieldMap.put(PROP_EXCESS_INTEREST_ACCT_NO,new DbFieldMap(PROP_EXCESS_INTEREST_ACCT_NO,"EXSINTACCOUNTNO","getExcessInterestAcctNo",true));
		fieldMap.put(PROP_QTR1_DAY_OR_MTH_PLUS_DAYS,new DbFieldMap(PROP_QTR1_DAY_OR_MTH_PLUS_DAYS,"FRSTQTRDORMPLUSD","getQtr1DayOrMthPlusDays",true));
		fieldMap.put(PROP_GRACE_DAYS_FOR_MIN_BAL,new DbFieldMap(PROP_GRACE_DAYS_FOR_MIN_BAL,"GRCDAYSGTMINBAL","getGraceDaysForMinBal",true));
		fieldMap.put(PROP_INSTALLMENT_AMOUNT,new DbFieldMap(PROP_INSTALLMENT_AMOUNT,"INSTLMNTAMT","getInstallmentAmount",true));
		fieldMap.put(PROP_INTEREST_HOLIDAY_MONTHS,new DbFieldMap(PROP_INTEREST_HOLIDAY_MONTHS,"INTHOLIDAYMONTHS","getInterestHolidayMonths",true));
		fieldMap.put(PROP_IS_INTEREST_ON_PART_WITHDRAWL,new DbFieldMap(PROP_IS_INTEREST_ON_PART_WITHDRAWL,"INTONPARTWITHDRWL","isInterestOnPartWithdrawl",true));
		fieldMap.put(PROP_INTEREST_PAYMENT_FREQ,new DbFieldMap(PROP_INTEREST_PAYMENT_FREQ,"INTPMTFREQUENCY","getInterestPaymentFreq",true));
		fieldMap.put(PROP_INTEREST_PROVISION_ACCT_ISN,new DbFieldMap(PROP_INTEREST_PROVISION_ACCT_ISN,"INTPRVNACISN","getInterestProvisionAcctIsn",true));
		fieldMap.put(PROP_INTEREST_PROVISION_MODULE,new DbFieldMap(PROP_INTEREST_PROVISION_MODULE,"INTPRVNMODULE","getInterestProvisionModule",true));
		fieldMap.put(PROP_INTEREST_PROVISION_SCHEME,new DbFieldMap(PROP_INTEREST_PROVISION_SCHEME,"INTPRVNSCHEME","getInterestProvisionScheme",true));
		fieldMap.put(PROP_INTEREST_PROVISION_ACCT_NO,new DbFieldMap(PROP_INTEREST_PROVISION_ACCT_NO,"INTPRVNACCOUNTNO","getInterestProvisionAcctNo",true));
		fieldMap.put(PROP_LAST_QTR_DAY_OR_MTH_PLUS_DAYS,new DbFieldMap(PROP_LAST_QTR_DAY_OR_MTH_PLUS_DAYS,"LSTQTRDORMPLUSD","getLastQtrDayOrMthPlusDays",true));
		fieldMap.put(PROP_IS_LAST_UNIT_WITHDRAWAL,new DbFieldMap(PROP_IS_LAST_UNIT_WITHDRAWAL,"LASTUNITWTHDRWAL","isLastUnitWithdrawal",true));
		fieldMap.put(PROP_LOCK_IN_PERIOD,new DbFieldMap(PROP_LOCK_IN_PERIOD,"LOCKINPERIOD","getLockInPeriod",true));
		// The matured deposit group maps to MATDEPACCOUNTISN, MATDEPMODULE, MATDEPSCHEME and
		// MATDEPACCOUNTNO.
		fieldMap.put(PROP_MATURED_DEP_ACCT_ISN,new DbFieldMap(PROP_MATURED_DEP_ACCT_ISN,"MATDEPACCOUNTISN","getMaturedDepAcctIsn",true));
		fieldMap.put(PROP_MATURED_DEP_MODULE,new DbFieldMap(PROP_MATURED_DEP_MODULE,"MATDEPMODULE","getMaturedDepModule",true));
		fieldMap.put(PROP_MATURED_DEP_SCHEME,new DbFieldMap(PROP_MATURED_DEP_SCHEME,"MATDEPSCHEME","getMaturedDepScheme",true));
		fieldMap.put(PROP_MATURED_DEP_ACCT_NO,new DbFieldMap(PROP_MATURED_DEP_ACCT_NO,"MATDEPACCOUNTNO","getMaturedDepAcctNo",true));
		fieldMap.put(PROP_MAX_PERIOD_IN_DAYS,new DbFieldMap(PROP_MAX_PERIOD_IN_DAYS,"MAXPERIODINDAYS","getMaxPeriodInDays",true));
		fieldMap.put(PROP_MAX_PERIOD_IN_MONTHS,new DbFieldMap(PROP_MAX_PERIOD_IN_MONTHS,"MAXPERIODINMONTHS","getMaxPeriodInMonths",true));
		fieldMap.put(PROP_MAX_PERIOD_IN_YEARS,new DbFieldMap(PROP_MAX_PERIOD_IN_YEARS,"MAXPERIODINYEARS","getMaxPeriodInYears",true));
		fieldMap.put(PROP_MAX_DEPOSIT_AMOUNT,new DbFieldMap(PROP_MAX_DEPOSIT_AMOUNT,"MAXDEPOSITAMOUNT","getMaxDepositAmount",true));
		fieldMap.put(PROP_MAX_PERIOD_FOR_RENEWAL,new DbFieldMap(PROP_MAX_PERIOD_FOR_RENEWAL,"MAXPRDFORRENEWAL","getMaxPeriodForRenewal",true));
		fieldMap.put(PROP_MIN_PERIOD_IN_DAYS,new DbFieldMap(PROP_MIN_PERIOD_IN_DAYS,"MINPERIODINDAYS","getMinPeriodInDays",true));
		fieldMap.put(PROP_MIN_PERIOD_IN_MONTHS,new DbFieldMap(PROP_MIN_PERIOD_IN_MONTHS,"MINPERIODINMONTHS","getMinPeriodInMonths",true));
		fieldMap.put(PROP_MIN_PERIOD_IN_YEARS,new DbFieldMap(PROP_MIN_PERIOD_IN_YEARS,"MINPERIODINYEARS","getMinPeriodInYears",true));
		fieldMap.put(PROP_MIN_DEPOSIT_AMOUNT,new DbFieldMap(PROP_MIN_DEPOSIT_AMOUNT,"MINDEPOSITAMT","getMinDepositAmount",true));
		fieldMap.put(PROP_MONTHS_DAYS,new DbFieldMap(PROP_MONTHS_DAYS,"MONTHNDAYS","getMonthsDays",true));
		fieldMap.put(PROP_MAINTAIN_INTEREST_DIARY,new DbFieldMap(PROP_MAINTAIN_INTEREST_DIARY,"MNTNINTDIARY","maintainInterestDiary",true));
		fieldMap.put(PROP_MONTH_OR_DAY_DIARY_CALCULATION,new DbFieldMap(PROP_MONTH_OR_DAY_DIARY_CALCULATION,"MTHDAYDIARYCALC","getMonthOrDayDiaryCalculation",true));
		fieldMap.put(PROP_MULTIPLES_OF_AMOUNT,new DbFieldMap(PROP_MULTIPLES_OF_AMOUNT,"MULTIPLESOFAMT","getMultiplesOfAmount",true));
		fieldMap.put(PROP_MULTIPLES_OF_DAYS,new DbFieldMap(PROP_MULTIPLES_OF_DAYS,"MULTIPLESOFDAYS","getMultiplesOfDays",true));
		fieldMap.put(PROP_MULTIPLES_OF_MONTHS,new DbFieldMap(PROP_MULTIPLES_OF_MONTHS,"MULTIPLESOFMONTHS","getMultiplesOfMonths",true));
		fieldMap.put(PROP_MULTIPLES_OF_YEARS,new DbFieldMap(PROP_MULTIPLES_OF_YEARS,"MULTIPLESOFYEARS","getMultiplesOfYears",true));
		fieldMap.put(PROP_IS_OPEN_DEPOSIT,new DbFieldMap(PROP_IS_OPEN_DEPOSIT,"OPENDEPOSIT","isOpenDeposit",true));
		fieldMap.put(PROP_PART_WITHDRAWAL_MULTIPLE_UNIT,new DbFieldMap(PROP_PART_WITHDRAWAL_MULTIPLE_UNIT,"PRTWTHDRWLMLTPUNT","getPartWithdrawalMultipleUnit",true));
		fieldMap.put(PROP_IS_PENAL_INTEREST_ON_CLOSURE,new DbFieldMap(PROP_IS_PENAL_INTEREST_ON_CLOSURE,"PENINTONCLOSURE","isPenalInterestOnClosure",true));
		fieldMap.put(PROP_APPLY_PENAL_INTEREST_ON_INSTALLMENT_DEFAULT,new DbFieldMap(PROP_APPLY_PENAL_INTEREST_ON_INSTALLMENT_DEFAULT,"PNLINTINSTLMTDFLT","applyPenalInterestOnInstallmentDefault",true));
		fieldMap.put(PROP_PREMATURE_CLOSURE_COMPOUND_OR_SIMPLE,new DbFieldMap(PROP_PREMATURE_CLOSURE_COMPOUND_OR_SIMPLE,"PMCLSCMPNDSIMPLE","getPrematureClosureCompoundOrSimple",true));
		fieldMap.put(PROP_IS_PRODUCT_STORED,new DbFieldMap(PROP_IS_PRODUCT_STORED,"PRODUCTSTORED","isProductStored",true));
		fieldMap.put(PROP_NEED_TO_PRINT_RECEIPTS,new DbFieldMap(PROP_NEED_TO_PRINT_RECEIPTS,"RCPTSTOBEPRNTD","needToPrintReceipts",true));
		fieldMap.put(PROP_IS_SEPARATE_RECEIPT_TYPES,new DbFieldMap(PROP_IS_SEPARATE_RECEIPT_TYPES,"SPRTRCPTTYPES","isSeparateReceiptTypes",true));
		fieldMap.put(PROP_NEED_TRANSFER_MATURITY_INTEREST_ON_CLOSURE,new DbFieldMap(PROP_NEED_TRANSFER_MATURITY_INTEREST_ON_CLOSURE,"XFRMATINTRSTONCLS","needTransferMaturityInterestOnClosure",true));
		fieldMap.put(PROP_TRANSFER_TO_OVERDUE_AFTER_DAYS,new DbFieldMap(PROP_TRANSFER_TO_OVERDUE_AFTER_DAYS,"XFRTOOVRDUEAFTER","getTransferToOverdueAfterDays",true));
		fieldMap.put(PROP_VARIABLE_COMPOUNDING_FREQ,new DbFieldMap(PROP_VARIABLE_COMPOUNDING_FREQ,"VRBLCMPNDNGFREQ","getVariableCompoundingFreq",true));
		// Key isDaysInQtrFixed maps to column QUARTERNDAYS. The column name does not follow the
		// key.
		fieldMap.put(PROP_IS_DAYS_IN_QTR_FIXED,new DbFieldMap(PROP_IS_DAYS_IN_QTR_FIXED,"QUARTERNDAYS","isDaysInQtrFixed",true));
		fieldMap.put(PROP_SAVING_FIXED_TYPE,new DbFieldMap(PROP_SAVING_FIXED_TYPE,"SAVIFIXEDTYPE","getSavingFixedType",true));
		fieldMap.put(PROP_MIN_BALANCE_WITH_CHEQUE_BOOK,new DbFieldMap(PROP_MIN_BALANCE_WITH_CHEQUE_BOOK,"MINBALWITHCHQBK","getMinBalanceWithChequeBook",true));
		fieldMap.put(PROP_MIN_BALANCE_WITHOUT_CHEQUE_BOOK,new DbFieldMap(PROP_MIN_BALANCE_WITHOUT_CHEQUE_BOOK,"MINBALWOCHQBK","getMinBalanceWithoutChequeBook",true));
		// The nostro group maps to columns whose names match the upper-cased keys: NOSTROACCTISN,
		// NOSTROACCTMODULE, NOSTROACCTSCHEME, NOSTROACCTNO.
		fieldMap.put(PROP_NOSTRO_ACCT_ISN,new DbFieldMap(PROP_NOSTRO_ACCT_ISN,"NOSTROACCTISN","getNostroAcctIsn",true));
		fieldMap.put(PROP_NOSTRO_ACCT_MODULE,new DbFieldMap(PROP_NOSTRO_ACCT_MODULE,"NOSTROACCTMODULE","getNostroAcctModule",true));
		fieldMap.put(PROP_NOSTRO_ACCT_SCHEME,new DbFieldMap(PROP_NOSTRO_ACCT_SCHEME,"NOSTROACCTSCHEME","getNostroAcctScheme",true));
		fieldMap.put(PROP_NOSTRO_ACCT_NO,new DbFieldMap(PROP_NOSTRO_ACCT_NO,"NOSTROACCTNO","getNostroAcctNo",true));
		fieldMap.put(PROP_IS_TDS_APPLICABLE,new DbFieldMap(PROP_IS_TDS_APPLICABLE,"TDSAPPLICABLE","isTdsApplicable",true));
		fieldMap.put(PROP_PRODS_ON_LEDGER_BALANCE,new DbFieldMap(PROP_PRODS_ON_LEDGER_BALANCE,"PRODSONLEDBAL","getProdsOnLedgerBalance",true));
		fieldMap.put(PROP_ATM_ACCT_TYPE,new DbFieldMap(PROP_ATM_ACCT_TYPE,"ATMACCTYPE","getAtmAcctType",true));
		fieldMap.put(PROP_ATM_SUB_ACCT_TYPE,new DbFieldMap(PROP_ATM_SUB_ACCT_TYPE,"ATMSUBACCTYPE","getAtmSubAcctType",true));
		fieldMap.put(PROP_DAYS_IN_YEAR,new DbFieldMap(PROP_DAYS_IN_YEAR,"DAYSINYEAR","getDaysInYear",true));
		fieldMap.put(PROP_INTEREST_CALCULATED_PERIOD,new DbFieldMap(PROP_INTEREST_CALCULATED_PERIOD,"INTCALPERIOD","getInterestCalculatedPeriod",true));
		fieldMap.put(PROP_INTEREST_POSTING_ON,new DbFieldMap(PROP_INTEREST_POSTING_ON,"INTPOSTINGON","getInterestPostingOn",true));
		fieldMap.put(PROP_PRINCIPAL_ADJ_FREQ,new DbFieldMap(PROP_PRINCIPAL_ADJ_FREQ,"PRINCIPALADJFREQ","getPrincipalAdjFreq",true));
		fieldMap.put(PROP_LOAN_INTEREST_APPLY_ON_WHAT,new DbFieldMap(PROP_LOAN_INTEREST_APPLY_ON_WHAT,"LOANINTAPPLYON","getLoanInterestApplyOnWhat",true));
		fieldMap.put(PROP_INTEREST_ROUND_OFF_FLAG,new DbFieldMap(PROP_INTEREST_ROUND_OFF_FLAG,"INTRNDOFFFLAG","getInterestRoundOffFlag",true));
		fieldMap.put(PROP_INTEREST_ROUNDING_FACTOR,new DbFieldMap(PROP_INTEREST_ROUNDING_FACTOR,"INTRNDOFFFCTR","getInterestRoundingFactor",true));
		fieldMap.put(PROP_ALLOW_CHEQUE_BOOK_CHANGING,new DbFieldMap(PROP_ALLOW_CHEQUE_BOOK_CHANGING,"ALLOWCHQBOOKCHNG","allowChequeBookChanging",true));
		fieldMap.put(PROP_MAX_WITHDRAWAL_IN_SIX_MONTHS,new DbFieldMap(PROP_MAX_WITHDRAWAL_IN_SIX_MONTHS,"MAXWTHDRIN6MONTHS","getMaxWithdrawalInSixMonths",true));
		fieldMap.put(PROP_MAX_DEBIT_TRANSACTION_CHARGES,new DbFieldMap(PROP_MAX_DEBIT_TRANSACTION_CHARGES,"MAXDEBITTXNCHRGS","getMaxDebitTransactionCharges",true));
		// Column IWRETURNCHRGS is read through getInwardReturnCharges, which returns a double, and
		// OWRETURNCHRGS through getOutwardReturnCharges, which returns a long.
		fieldMap.put(PROP_INWARD_RETURN_CHARGES,new DbFieldMap(PROP_INWARD_RETURN_CHARGES,"IWRETURNCHRGS","getInwardReturnCharges",true));
		fieldMap.put(PROP_OUTWARD_RETURN_CHARGES,new DbFieldMap(PROP_OUTWARD_RETURN_CHARGES,"OWRETURNCHRGS","getOutwardReturnCharges",true));
		fieldMap.put(PROP_STOP_PAYMENT_CHARGES,new DbFieldMap(PROP_STOP_PAYMENT_CHARGES,"STOPPAYMENTCHRGS","getStopPaymentCharges",true));
		fieldMap.put(PROP_EARLY_CLOURE_CHARGES,new DbFieldMap(PROP_EARLY_CLOURE_CHARGES,"EARLYCLOURECHRGS","getEarlyCloureCharges",true));
		fieldMap.put(PROP_IS_MIN_BALANCE_APPLICABLE,new DbFieldMap(PROP_IS_MIN_BALANCE_APPLICABLE,"MINBALAPPLICABLE","isMinBalanceApplicable",true));
		fieldMap.put(PROP_MIN_BALANCE_CHEQUE_CHARGES,new DbFieldMap(PROP_MIN_BALANCE_CHEQUE_CHARGES,"MINBALCHQCHRGS","getMinBalanceChequeCharges",true));
		fieldMap.put(PROP_MIN_BALANCE_WITHOUT_CHEQUE_CHARGES,new DbFieldMap(PROP_MIN_BALANCE_WITHOUT_CHEQUE_CHARGES,"MINBALWOCHQCHRGS","getMinBalanceWithoutChequeCharges",true));
		fieldMap.put(PROP_IS_TD_INTEREST_CREDIT_TO_LOAN,new DbFieldMap(PROP_IS_TD_INTEREST_CREDIT_TO_LOAN,"TDINTCREDITTOLOAN","isTdInterestCreditToLoan",true));
		fieldMap.put(PROP_IS_PENAL_CHARGES_IN_INSTALLMENTS,new DbFieldMap(PROP_IS_PENAL_CHARGES_IN_INSTALLMENTS,"PNLCHRGSININSTL","isPenalChargesInInstallments",true));
		fieldMap.put(PROP_IS_ATTACHED_TO_LOAN,new DbFieldMap(PROP_IS_ATTACHED_TO_LOAN,"ATTACHEDTOLOAN","isAttachedToLoan",true));
		fieldMap.put(PROP_IS_REBATE_APPLICABLE,new DbFieldMap(PROP_IS_REBATE_APPLICABLE,"REBATEAPPLICABLE","isRebateApplicable",true));
		fieldMap.put(PROP_QTR1_REBATE,new DbFieldMap(PROP_QTR1_REBATE,"FIRSTQTRREBATE","getQtr1Rebate",true));
		fieldMap.put(PROP_QTR2_REBATE,new DbFieldMap(PROP_QTR2_REBATE,"SECONDQTRREBATE","getQtr2Rebate",true));
		fieldMap.put(PROP_QTR3_REBATE,new DbFieldMap(PROP_QTR3_REBATE,"THIRDQTRREBATE","getQtr3Rebate",true));
		fieldMap.put(PROP_QTR4_REBATE,new DbFieldMap(PROP_QTR4_REBATE,"FOURTHQTRREBATE","getQtr4Rebate",true));
		fieldMap.put(PROP_MIN_INTEREST_RECOVERY_DAYS,new DbFieldMap(PROP_MIN_INTEREST_RECOVERY_DAYS,"MININTRECODAYS","getMinInterestRecoveryDays",true));
		fieldMap.put(PROP_IS_PENAL_ON_UNUSED_AMOUNT,new DbFieldMap(PROP_IS_PENAL_ON_UNUSED_AMOUNT,"PNLONUNUSEDAMT","isPenalOnUnusedAmount",true));
		fieldMap.put(PROP_PENAL_INTEREST_RATE,new DbFieldMap(PROP_PENAL_INTEREST_RATE,"PENALINTRATE","getPenalInterestRate",true));
		fieldMap.put(PROP_PENAL_INTEREST_AFTER_DAYS,new DbFieldMap(PROP_PENAL_INTEREST_AFTER_DAYS,"PNLINTFTERDAYS","getPenalInterestAfterDays",true));
		fieldMap.put(PROP_IN_OPERATIVE_CHARGES,new DbFieldMap(PROP_IN_OPERATIVE_CHARGES,"INOPERATIVECHRGS","getInOperativeCharges",true));
		fieldMap.put(PROP_TL_INSTALLMENT_DATE_ON,new DbFieldMap(PROP_TL_INSTALLMENT_DATE_ON,"TLINSALLDATEON","getTlInstallmentDateOn",true));
		fieldMap.put(PROP_IS_DAILY_DEPOSIT,new DbFieldMap(PROP_IS_DAILY_DEPOSIT,"DAILYDEPOSIT","isDailyDeposit",true));
		fieldMap.put(PROP_SIMPLE_INTEREST_MODULE,new DbFieldMap(PROP_SIMPLE_INTEREST_MODULE,"SIMPLEINTMODULE","getSimpleInterestModule",true));
		fieldMap.put(PROP_SIMPLE_INTEREST_SCHEME,new DbFieldMap(PROP_SIMPLE_INTEREST_SCHEME,"SIMPLEINTSCHEME","getSimpleInterestScheme",true));
		// Key needEditReviewDate maps to column ISEDITREVIEWDATE. Here the column carries an IS
		// prefix that the getter lacks.
		fieldMap.put(PROP_NEED_EDIT_REVIEW_DATE,new DbFieldMap(PROP_NEED_EDIT_REVIEW_DATE,"ISEDITREVIEWDATE","needEditReviewDate",true));
		fieldMap.put(PROP_MIN_PERIOD_AMOUNT_CHEQUE_BOOK,new DbFieldMap(PROP_MIN_PERIOD_AMOUNT_CHEQUE_BOOK,"MINPRDAMTCHQBK","getMinPeriodAmountChequeBook",true));
		fieldMap.put(PROP_MIN_PERIOD_AMOUNT_WITHOUT_CHEQUE_BOOK,new DbFieldMap(PROP_MIN_PERIOD_AMOUNT_WITHOUT_CHEQUE_BOOK,"MINPRDAMTWOCHQBK","getMinPeriodAmountWithoutChequeBook",true));
		fieldMap.put(PROP_GRACE_PERIOD,new DbFieldMap(PROP_GRACE_PERIOD,"GRACEPERIOD","getGracePeriod",true));
		fieldMap.put(PROP_DRAWAL_ADJUSTMENT,new DbFieldMap(PROP_DRAWAL_ADJUSTMENT,"DRAWLADJUSTMENT","getDrawalAdjustment",true));
		// Key, column and getter stem have the same letters apart from case.
		fieldMap.put(PROP_BFRCTINSTLMNT,new DbFieldMap(PROP_BFRCTINSTLMNT,"BFRCTINSTLMNT","getBfrctinstlmnt",true));
		fieldMap.put(PROP_IS_OIR_INT_APPLY,new DbFieldMap(PROP_IS_OIR_INT_APPLY,"OIRINTAPPLY","isOirIntApply",true));
		fieldMap.put(PROP_COMINTFLAG,new DbFieldMap(PROP_COMINTFLAG,"COMINTFLAG","getComintflag",true));
		fieldMap.put(PROP_AGRIFLAG,new DbFieldMap(PROP_AGRIFLAG,"AGRIFLAG","getAgriflag",true));
		fieldMap.put(PROP_MULTIPLICATION_FACTOR,new DbFieldMap(PROP_MULTIPLICATION_FACTOR,"MULTIPLICATIONFACTOR","getMultiplicationFactor",true));
		fieldMap.put(PROP_MULTIPLE_OF,new DbFieldMap(PROP_MULTIPLE_OF,"MULTIPLEOF","getMultipleOf",true));
		fieldMap.put(PROP_FIXED_MATURITY_AMT,new DbFieldMap(PROP_FIXED_MATURITY_AMT,"FIXEDMATURITYAMOUNT","getFixedMaturityAmt",true));
		fieldMap.put(PROP_IS_MPL_ALLOWED,new DbFieldMap(PROP_IS_MPL_ALLOWED,"MPLALLOWED","isMplAllowed",true));
		fieldMap.put(PROP_IS_PREFER_ALLOW,new DbFieldMap(PROP_IS_PREFER_ALLOW,"PREFERALLOW","isPreferAllow",true));
		fieldMap.put(PROP_PREFER_SLAB,new DbFieldMap(PROP_PREFER_SLAB,"PREFERSLAB","getPreferSlab",true));
		fieldMap.put(PROP_PREFER_MARK_PERIOD,new DbFieldMap(PROP_PREFER_MARK_PERIOD,"PREFERMARKPERIOD","getPreferMarkPeriod",true));
		fieldMap.put(PROP_PREFER_MIN_PERIOD,new DbFieldMap(PROP_PREFER_MIN_PERIOD,"PREFERMINPERIOD","getPreferMinPeriod",true));
		fieldMap.put(PROP_INTEREST_HANDLE_METHOD,new DbFieldMap(PROP_INTEREST_HANDLE_METHOD,"INTHANDLEMETHOD","getInterestHandleMethod",true));
		fieldMap.put(PROP_MAX_CASH_DR_LIMIT,new DbFieldMap(PROP_MAX_CASH_DR_LIMIT,"MAXCASHDRLIMIT","getMaxCashDrLimit",true));
		fieldMap.put(PROP_MIN_ADDITIONAL_INT_RATE,new DbFieldMap(PROP_MIN_ADDITIONAL_INT_RATE,"MINADDINTRATE","getMinAdditionalIntRate",true));
		fieldMap.put(PROP_IS_SHIFT_LAST_INSTALLMENT,new DbFieldMap(PROP_IS_SHIFT_LAST_INSTALLMENT,"SHIFTLASTINST","isShiftLastInstallment",true));
		fieldMap.put(PROP_IS_VALUE_DATING_APPLAY,new DbFieldMap(PROP_IS_VALUE_DATING_APPLAY,"VALUEDATINGAPPLAY","isValueDatingApplay",true));
		fieldMap.put(PROP_IS_SIMPLE_IF_INST_DEFAULT,new DbFieldMap(PROP_IS_SIMPLE_IF_INST_DEFAULT,"SIMPLIFINSTDFAULT","isSimpleIfInstDefault",true));
		fieldMap.put(PROP_CROP_LOAN,new DbFieldMap(PROP_CROP_LOAN,"CROPLOAN","getCropLoan",true));
		fieldMap.put(PROP_GRACE_DAYS_INSTALLMENT,new DbFieldMap(PROP_GRACE_DAYS_INSTALLMENT,"GRCDAYSINSTLMNT","getGraceDaysInstallment",true));
		fieldMap.put(PROP_GRACE_DAYS_INTEREST,new DbFieldMap(PROP_GRACE_DAYS_INTEREST,"GRCDAYSINTEREST","getGraceDaysInterest",true));
		fieldMap.put(PROP_RECOVERY_METHOD,new DbFieldMap(PROP_RECOVERY_METHOD,"RECOVMETHOD","getRecoveryMethod",true));
		fieldMap.put(PROP_RECOVERY_ADJUST_ORDER,new DbFieldMap(PROP_RECOVERY_ADJUST_ORDER,"RECOVADJUSTORDER","getRecoveryAdjustOrder",true));
		fieldMap.put(PROP_IS_TXN_ON_CASH_SI_PMT,new DbFieldMap(PROP_IS_TXN_ON_CASH_SI_PMT,"TXNONCASHSIPMT","isTxnOnCashSiPmt",true));
		fieldMap.put(PROP_PRIORITY_SEQUENCE_SUITE,new DbFieldMap(PROP_PRIORITY_SEQUENCE_SUITE,"PRIORITYSEQSUITE","getPrioritySequenceSuite",true));
		fieldMap.put(PROP_PERIOD_WISE_INTEREST,new DbFieldMap(PROP_PERIOD_WISE_INTEREST,"PERIODWISEINT","getPeriodWiseInterest",true));
		// Key "RenewalPeriodMultiple", taken from PROP_RNWL_PRD_MULT, uses column RNWLPRDMULT and
		// getter getRenewalPeriodMultiple.
		fieldMap.put(PROP_RNWL_PRD_MULT,new DbFieldMap(PROP_RNWL_PRD_MULT,"RNWLPRDMULT","getRenewalPeriodMultiple",true));
		// Getter strings getCAModule and getCAScheme must keep the capital CA, because that is how
		// the methods below are named.
		fieldMap.put(PROP_CA_MODULE,new DbFieldMap(PROP_CA_MODULE,"CAMODULE","getCAModule",true));
		fieldMap.put(PROP_CA_SCHEME,new DbFieldMap(PROP_CA_SCHEME,"CASCHEME","getCAScheme",true));
		fieldMap.put(PROP_IS_GENERATE_ACCOUNT_NO,new DbFieldMap(PROP_IS_GENERATE_ACCOUNT_NO,"GENERATEACCOUNTNO","isGenerateAccountNo",true));
		fieldMap.put(PROP_IS_PAWNED_SCHEME,new DbFieldMap(PROP_IS_PAWNED_SCHEME,"PAWNEDSCHEME","isPawnedScheme",true));
		fieldMap.put(PROP_IS_MULTIPLE_LIMIT,new DbFieldMap(PROP_IS_MULTIPLE_LIMIT,"MULTIPLELIMIT","isMultipleLimit",true));
		// Columns INWRETCHRGPER and OWWRETCHRGPER are spelled as shown here. Copy them exactly,
		// since the reverse mapping is keyed on them.
		fieldMap.put(PROP_INWARD_RETURN_CHARGES_PER,new DbFieldMap(PROP_INWARD_RETURN_CHARGES_PER,"INWRETCHRGPER","getInwardReturnChargesPer",true));
		fieldMap.put(PROP_OUTWARD_RETURN_CHARGES_PER,new DbFieldMap(PROP_OUTWARD_RETURN_CHARGES_PER,"OWWRETCHRGPER","getOutwardReturnChargesPer",true));
		// Renewal booleans. Key AccountRenewal goes to column ACRENEWAL and getter
		// isAccountRenewal. GenerateAccount and RenewalCharges follow the same pattern: a key
		// without is and a getter with it.
		fieldMap.put(PROP_ACCOUNT_RENEWAL,new DbFieldMap(PROP_ACCOUNT_RENEWAL,"ACRENEWAL","isAccountRenewal",true));
		fieldMap.put(PROP_GENERATE_ACCOUNT,new DbFieldMap(PROP_GENERATE_ACCOUNT,"GENERATEAC","isGenerateAccount",true));
		fieldMap.put(PROP_RENEWAL_CHARGES,new DbFieldMap(PROP_RENEWAL_CHARGES,"RENEWALCHRGS","isRenewalCharges",true));
		fieldMap.put(PROP_RENEWAL_CHARGE_MODULE,new DbFieldMap(PROP_RENEWAL_CHARGE_MODULE,"RNWLCHRGMODULE","getRenewalChargeModule",true));
		fieldMap.put(PROP_RENEWAL_CHARGE_SCHEME,new DbFieldMap(PROP_RENEWAL_CHARGE_SCHEME,"RNWLCHRGSCHEME","getRenewalChargeScheme",true));
		fieldMap.put(PROP_RENEWAL_CHARGE_ACCOUNT_NUMBER,new DbFieldMap(PROP_RENEWAL_CHARGE_ACCOUNT_NUMBER,"RNWLCHRGACNO","getRenewalChargeAccountNumber",true));
		fieldMap.put(PROP_PARTIAL_RENEWAL_AVAILABLE,new DbFieldMap(PROP_PARTIAL_RENEWAL_AVAILABLE,"PRTLREWLALLOW","isPartialRenewalAvailable",true));
		fieldMap.put(PROP_ADDITIONAL_LOAN_AMT_AVAILABLE,new DbFieldMap(PROP_ADDITIONAL_LOAN_AMT_AVAILABLE,"ADDLOANAMTALLOW","isAdditionalLoanAmtAvailable",true));
		fieldMap.put(PROP_LEASE_APPLICABLE,new DbFieldMap(PROP_LEASE_APPLICABLE,"LEASEAPPLICABLE","isLeaseApplicable",true));
		// Key "RenewaPeriodAfterMaturity" uses column RNWLPRDAFTRMATURITY and getter
		// getRenewaPeriodAfterMaturity, all spelled as they stand.
		fieldMap.put(PROP_RNWL_PRD_AFTMATURITY,new DbFieldMap(PROP_RNWL_PRD_AFTMATURITY,"RNWLPRDAFTRMATURITY","getRenewaPeriodAfterMaturity",true));

    // Key and getter are both isPreMatureDiscoutRate, and the column is PREMATUREDISCRATE.
    fieldMap.put(PROP_PREMAT_DISC_RATE,new DbFieldMap(PROP_PREMAT_DISC_RATE,"PREMATUREDISCRATE","isPreMatureDiscoutRate",true));

    fieldMap.put(PROP_LOAN_TYPE,new DbFieldMap(PROP_LOAN_TYPE,"LOANTYPE","getLoanType",true));
    fieldMap.put(PROP_LOAN_AGN_OWN_DEPO,new DbFieldMap(PROP_LOAN_AGN_OWN_DEPO,"LOANAGNOWNDEPO","isLoanAgnOwnDepo",true));
    fieldMap.put(PROP_IS_LOAN_FOR_MINOR,new DbFieldMap(PROP_IS_LOAN_FOR_MINOR,"LOANFORMINOR","isLoanForMinor",true));
    // Short-account-opening entries. The column names are the keys upper-cased.
    fieldMap.put(PROP_SHORT_ACCOUNT_OPN_BRANCH,new DbFieldMap(PROP_SHORT_ACCOUNT_OPN_BRANCH,"SHORTACCOUNTOPNBRANCH","getShortAccountOpnBranch",true));
    fieldMap.put(PROP_SHORT_ACCOUNT_OPN_GLMODULE,new DbFieldMap(PROP_SHORT_ACCOUNT_OPN_GLMODULE,"SHORTACCOUNTOPNGLMODULE","getShortAccountOpnGLModule",true));
    fieldMap.put(PROP_SHORT_ACCOUNT_OPN_GLSCHEME,new DbFieldMap(PROP_SHORT_ACCOUNT_OPN_GLSCHEME,"SHORTACCOUNTOPNGLSCHEME","getShortAccountOpnGLScheme",true));
    fieldMap.put(PROP_SHORT_ACCOUNT_OPN_GLACCOUNT,new DbFieldMap(PROP_SHORT_ACCOUNT_OPN_GLACCOUNT,"SHORTACCOUNTOPNGLACCOUNT","getShortAccountOpnGLAccount",true));
    // Getter getShortAccountOpnGLAccIsn reads the field ShortAccountOpnGLAccIsn.
    fieldMap.put(PROP_SHORT_ACCOUNT_OPN_GLACCISN,new DbFieldMap(PROP_SHORT_ACCOUNT_OPN_GLACCISN,"SHORTACCOUNTOPNGLACCISN","getShortAccountOpnGLAccIsn",true));
    // Key isIntroducerRequired is stored under the short column INTRODREQ.
    fieldMap.put(PROP_IS_INTRODUCER_REQUIRED,new DbFieldMap(PROP_IS_INTRODUCER_REQUIRED,"INTRODREQ","isIntroducerRequired",true));
    fieldMap.put(PROP_CONSIDER_INT_PAID,new DbFieldMap(PROP_CONSIDER_INT_PAID,"CONSIDERINTPAID","isConsiderIntPaid",true));

    fieldMap.put(PROP_IS_GRANT_FOR_SHARE_HOLDERS,new DbFieldMap(PROP_IS_GRANT_FOR_SHARE_HOLDERS,"GRANTFORSHAREHOLDERS","isGrantForShareHolders",true));
    // Key isGracePeriodForMaturity maps to column GRSPRDFORMAT.
    fieldMap.put(PROP_GRACE_PERIOD_FOR_MATURITY,new DbFieldMap(PROP_GRACE_PERIOD_FOR_MATURITY,"GRSPRDFORMAT","isGracePeriodForMaturity",true));
    fieldMap.put(PROP_LOAN_ACCOUNT_LIMIT,new DbFieldMap(PROP_LOAN_ACCOUNT_LIMIT,"LOANACCOUNTLIMIT","getLoanAccountLimit",true));
    fieldMap.put(PROP_SCHEME_LIMIT_FLAG,new DbFieldMap(PROP_SCHEME_LIMIT_FLAG,"SCHLIMITFLAG","isSchemeLimitFlag",true));
    fieldMap.put(PROP_SHARE_AMT_VALIDATE,new DbFieldMap(PROP_SHARE_AMT_VALIDATE,"SHAREAMTVALIDATE","isShareAmtValidate",true));
    // Key cashHandlingMaxLimit maps to column MAXCASHANDL.
    fieldMap.put(PROP_CASH_HANDLING_MAX_LIMIT,new DbFieldMap(PROP_CASH_HANDLING_MAX_LIMIT,"MAXCASHANDL","getCashHandlingMaxLimit",true));
    fieldMap.put(PROP_MIN_INTEREST_AMT,new DbFieldMap(PROP_MIN_INTEREST_AMT,"MININTAMT","getMinInterestAmt",true));
    fieldMap.put(PROP_MAXT_MORATORIUM_PERIOD,new DbFieldMap(PROP_MAXT_MORATORIUM_PERIOD,"MAXMORATPERIOD","getMaxtMoratoriumPeriod",true));
    fieldMap.put(PROP_MIN_DAY_FOR_ADD_INT_AFTER_MATURITY,new DbFieldMap(PROP_MIN_DAY_FOR_ADD_INT_AFTER_MATURITY,"MINDAYFRADINTAFTMAT","getMinDayForAddIntAftMaturity",true));
    fieldMap.put(PROP_PROVISION_TYPE,new DbFieldMap(PROP_PROVISION_TYPE,"PROVISIONTYPE","getProvisionType",true));
    fieldMap.put(PROP_IS_AGENT_CD_REQUIRE,new DbFieldMap(PROP_IS_AGENT_CD_REQUIRE,"AGENTCDREQUIRE","isAgentCdRequire",true));
    fieldMap.put(PROP_CUST_SAN_LMT,new DbFieldMap(PROP_CUST_SAN_LMT,"CUSTSANLMT","getCustSanLmt",true));
    // Column INTRTAFTRDTH holds the text returned by getInterestRateAfterDeath, and INTRTFMRDOROD
    // backs getIntRateFromRevOrOpenDate.
    fieldMap.put(PROP_INTEREST_RATE_AFTER_DEATH,new DbFieldMap(PROP_INTEREST_RATE_AFTER_DEATH,"INTRTAFTRDTH","getInterestRateAfterDeath",true));
    fieldMap.put(PROP_INTRATE_FROM_REVOROPENDATE,new DbFieldMap(PROP_INTRATE_FROM_REVOROPENDATE,"INTRTFMRDOROD","getIntRateFromRevOrOpenDate",true));
    fieldMap.put(PROP_JLGSCHEME,new DbFieldMap(PROP_JLGSCHEME,"JLGSCHEME","getJlgscheme",true));
    fieldMap.put(PROP_TOP_UP_FACILITY,new DbFieldMap(PROP_TOP_UP_FACILITY,"TOPUPFACILITY","getTopUpFacility",true));
    fieldMap.put(PROP_RD_LAKHPATI,new DbFieldMap(PROP_RD_LAKHPATI,"RDLAKHPATI","getRdLakhpati",true));
    fieldMap.put(PROP_CONS_ADD_INT_FOR_TDS,new DbFieldMap(PROP_CONS_ADD_INT_FOR_TDS,"CONSADDINTFORTDS","getConsAddIntForTds",true));
    fieldMap.put(PROP_IS_NAME_EDIT_ALLOWED,new DbFieldMap(PROP_IS_NAME_EDIT_ALLOWED,"NAMEEDITALLOWED","isNameEditAllowed",true));
    // Last registered entry. A new property needs its own constant, field, getter, setter and a
    // put in this block. Without the put, getLogicalFields and getReverseMapping will not include
    // it.
    fieldMap.put(PROP_IS_KCC_SCHEME,new DbFieldMap(PROP_IS_KCC_SCHEME,"KCCSCHEME","isKccScheme",true));
  }

	/**
	 * Builds an empty row in memory. Every field keeps its Java default (null, false, 0 or 0.0)
	 * until a setter runs.
	 */
	public SchemeBase(){
		super();
	}

	/**
	 * Passes rowSet straight to the MaintainablePO constructor. This class adds nothing of its own
	 * to that step.
	 */
	public SchemeBase(RowSet rowSet) {
		super(rowSet);
	}

	/**
	 * Returns the shared static array itself, not a copy. It holds Bank, Branch, Module and
	 * Scheme, each also a fieldMap key whose entry was built with false.
	 */
	public String[] getPrimaryKeyFields() {
	  return primaryKeyFields;
	}

	/**
	 * Always SCHEMEDEFINITIONS, whatever the instance or subclass.
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Builds a newly allocated String[] on each call from fieldMap's ordered key list. Its length
	 * equals the number of registered entries, and getReverseMapping sizes its map from it.
	 */
	public String[] getLogicalFields(){
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * Looks up the entry for logicalName and returns the column it holds. For example, "GlAcctNo"
	 * reaches the entry built with GLACCOUNTNO. Callers should pass one of the PROP_ constants;
	 * the method has no branch for a name absent from fieldMap.
	 */
	public String getDbColumnFor(String logicalName){
		return((DbFieldMap)(fieldMap.get(logicalName))).getDbColName();
	}

	/**
	 * Reports the flag of the entry for logicalName. Only Bank, Branch, Module and Scheme were
	 * registered with false. So isModifiable("Bank") reads an entry built with false, and
	 * isModifiable("Name") reads one built with true.
	 */
	public boolean isModifiable(String logicalName){
		return((DbFieldMap)(fieldMap.get(logicalName))).isModifiable();
	}

	/**
	 * Returns the registered getter name string, such as "allowTod" for PROP_ALLOW_TOD or
	 * "isImplemented" for PROP_IS_IMPLEMENTED. The name may start with get, is, allow, add, need,
	 * apply and others, so callers cannot assume a get prefix.
	 */
	public String getGetterMethodFor(String logicalName){
		return((DbFieldMap)(fieldMap.get(logicalName))).getGetterMethodName();
	}

	/**
	 * A mapping of DB column names and the corresponding logical names
	 */

	public HashMap getReverseMapping(){

		// Fetches the logical names before checking the cache, so every call pays for
		// getLogicalFields even when the cached map is returned. A null array, as this class's
		// getLogicalFields is written, comes only from an overriding subclass; it yields null
		// without touching the cache.
		String[] colArray = getLogicalFields();
		if(colArray == null){
			return null;
		}
		// Once built, the same map object is returned to every caller on every instance. A caller
		// that modifies it changes what all later callers see.
		if(reverseMapping != null){
			return reverseMapping;
		}
		// Sized to the number of keys. The loop inverts fieldMap: each column name becomes a key
		// and its logical name the value. Example: the entry for "AcctPrefix" with column
		// ACCOUNTPREFIX produces the pair ACCOUNTPREFIX to "AcctPrefix". If two logical names
		// shared a column, the one later in the key list would overwrite the earlier.
		HashMap map = new HashMap(colArray.length);
		for(int i=0;i<colArray.length;++i){
			String theKey = colArray[i];
			String theVal = getDbColumnFor(theKey);
			map.put(theVal,theKey);
		}
		// The map is fully filled before this volatile write. So a thread that reads a non-null
		// reverseMapping also sees all of its entries.
		reverseMapping = map;
		return reverseMapping;
	}

	/**
	 * getBank, getBranch, getModule and getScheme are the getter names registered for the BANK,
	 * BRANCH, MODULE and SCHEME columns, the four key entries.
	 */
	public String getBank() {
		return bank;
	}

	/**
	 * No check is made: null, blank or any other string is stored as given, even though this is a
	 * key field.
	 */
	public void setBank(String value) {
		bank = value;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String value) {
		branch = value;
	}

	public String getModule() {
		return module;
	}

	public void setModule(String value) {
		module = value;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String value) {
		scheme = value;
	}

	/**
	 * Registered for column NAME as a modifiable entry. getNameShort below backs NAMESHORT.
	 */
	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}

	public String getNameShort() {
		return nameShort;
	}

	public void setNameShort(String value) {
		nameShort = value;
	}

	/**
	 * Reads the field implemented. This is the getter registered for key isImplemented and column
	 * IMPLEMENTED.
	 */
	public boolean isImplemented() {
		return implemented;
	}

	/**
	 * The setter inserts Is after set (setIsImplemented), while the getter is isImplemented. Bean
	 * tools that pair getters and setters by name would not match the two.
	 */
	public void setIsImplemented(boolean value) {
		implemented = value;
	}

	/**
	 * Returns the stored reference itself. java.sql.Date is mutable through its setTime method, so
	 * a caller who changes the returned object changes this row's value too.
	 */
	public java.sql.Date getImplementedDate() {
		return implementedDate;
	}

	/**
	 * Keeps the caller's Date object. Later changes to that object show up here.
	 */
	public void setImplementedDate(java.sql.Date value) {
		implementedDate = value;
	}

	public String getAcctPrefix() {
		return acctPrefix;
	}

	public void setAcctPrefix(String value) {
		acctPrefix = value;
	}

	public String getAcctSuffix() {
		return acctSuffix;
	}

	public void setAcctSuffix(String value) {
		acctSuffix = value;
	}

	/**
	 * A long, so the counter is not limited to the int range. Registered for column LASTACCOUNTNO.
	 */
	public long getLastAcctNo() {
		return lastAcctNo;
	}

	public void setLastAcctNo(long value) {
		lastAcctNo = value;
	}

	/**
	 * Reads the field subAcctApplicable. Registered for key isSubAcctApplicable and column
	 * SUBACAPPLICABLE.
	 */
	public boolean isSubAcctApplicable() {
		return subAcctApplicable;
	}

	public void setIsSubAcctApplicable(boolean value) {
		subAcctApplicable = value;
	}

	public long getLastSubAcctNo() {
		return lastSubAcctNo;
	}

	public void setLastSubAcctNo(long value) {
		lastSubAcctNo = value;
	}

	public String getSubAcctPrefix() {
		return subAcctPrefix;
	}

	public void setSubAcctPrefix(String value) {
		subAcctPrefix = value;
	}

	public String getSubAcctSuffix() {
		return subAcctSuffix;
	}

	public void setSubAcctSuffix(String value) {
		subAcctSuffix = value;
	}

	/**
	 * An int, registered for column SUBACCOUNTLENGTH. Nothing here ties it to the prefix and
	 * suffix lengths.
	 */
	public int getSubAcctLength() {
		return subAcctLength;
	}

	public void setSubAcctLength(int value) {
		subAcctLength = value;
	}

	/**
	 * A boolean getter with no get or is prefix. JavaBeans introspection will not see it as a
	 * property getter; fieldMap reaches it by the registered name addBankInAcctNo.
	 */
	public boolean addBankInAcctNo() {
		return addBankInAcctNo;
	}

	public void setAddBankInAcctNo(boolean value) {
		addBankInAcctNo = value;
	}

	public boolean addBranchInAcctNo() {
		return addBranchInAcctNo;
	}

	public void setAddBranchInAcctNo(boolean value) {
		addBranchInAcctNo = value;
	}

	/**
	 * An int registered for column ALMCODE.
	 */
	public int getAlmCode() {
		return almCode;
	}

	public void setAlmCode(int value) {
		almCode = value;
	}

	/**
	 * GL account group, registered for GLACCOUNTISN, GLACCOUNTMODULE, GLACCOUNTSCHEME and
	 * GLACCOUNTNO.
	 */
	public long getGlAcctIsn() {
		return glAcctIsn;
	}

	public void setGlAcctIsn(long value) {
		glAcctIsn = value;
	}

	public String getGlAcctModule() {
		return glAcctModule;
	}

	public void setGlAcctModule(String value) {
		glAcctModule = value;
	}

	public String getGlAcctScheme() {
		return glAcctScheme;
	}

	public void setGlAcctScheme(String value) {
		glAcctScheme = value;
	}

	public String getGlAcctNo() {
		return glAcctNo;
	}

	public void setGlAcctNo(String value) {
		glAcctNo = value;
	}

	/**
	 * Credit asset group. The ISN is a long and the other three parts are Strings.
	 */
	public long getCreditAssetAcctIsn() {
		return creditAssetAcctIsn;
	}

	public void setCreditAssetAcctIsn(long value) {
		creditAssetAcctIsn = value;
	}

	public String getCreditAssetAcctModule() {
		return creditAssetAcctModule;
	}

	public void setCreditAssetAcctModule(String value) {
		creditAssetAcctModule = value;
	}

	public String getCreditAssetAcctScheme() {
		return creditAssetAcctScheme;
	}

	public void setCreditAssetAcctScheme(String value) {
		creditAssetAcctScheme = value;
	}

	public String getCreditAssetAcctNo() {
		return creditAssetAcctNo;
	}

	public void setCreditAssetAcctNo(String value) {
		creditAssetAcctNo = value;
	}

	/**
	 * Credit liability group. The getter names here drop Acct for module and scheme, matching
	 * their keys.
	 */
	public long getCreditLiabilityAcctIsn() {
		return creditLiabilityAcctIsn;
	}

	public void setCreditLiabilityAcctIsn(long value) {
		creditLiabilityAcctIsn = value;
	}

	public String getCreditLiabilityModule() {
		return creditLiabilityModule;
	}

	public void setCreditLiabilityModule(String value) {
		creditLiabilityModule = value;
	}

	public String getCreditLiabilityScheme() {
		return creditLiabilityScheme;
	}

	public void setCreditLiabilityScheme(String value) {
		creditLiabilityScheme = value;
	}

	public String getCreditLiabilityAcctNo() {
		return creditLiabilityAcctNo;
	}

	public void setCreditLiabilityAcctNo(String value) {
		creditLiabilityAcctNo = value;
	}

	/**
	 * Debit asset group, registered for DRASSETACCOUNTISN, DRASSETACMODULE, DRASSETACSCHEME and
	 * DRASSETACCOUNTNO.
	 */
	public long getDebitAssetAcctIsn() {
		return debitAssetAcctIsn;
	}

	public void setDebitAssetAcctIsn(long value) {
		debitAssetAcctIsn = value;
	}

	public String getDebitAssetAcctModule() {
		return debitAssetAcctModule;
	}

	public void setDebitAssetAcctModule(String value) {
		debitAssetAcctModule = value;
	}

	public String getDebitAssetAcctScheme() {
		return debitAssetAcctScheme;
	}

	public void setDebitAssetAcctScheme(String value) {
		debitAssetAcctScheme = value;
	}

	public String getDebitAssetAcctNo() {
		return debitAssetAcctNo;
	}

	public void setDebitAssetAcctNo(String value) {
		debitAssetAcctNo = value;
	}

	/**
	 * Debit liability group. The module and scheme columns are DRLIABILITYACMDL and
	 * DRLIABILITYACSKM.
	 */
	public long getDebitLiabilityAcctIsn() {
		return debitLiabilityAcctIsn;
	}

	public void setDebitLiabilityAcctIsn(long value) {
		debitLiabilityAcctIsn = value;
	}

	public String getDebitLiabilityAcctModule() {
		return debitLiabilityAcctModule;
	}

	public void setDebitLiabilityAcctModule(String value) {
		debitLiabilityAcctModule = value;
	}

	public String getDebitLiabilityAcctScheme() {
		return debitLiabilityAcctScheme;
	}

	public void setDebitLiabilityAcctScheme(String value) {
		debitLiabilityAcctScheme = value;
	}

	public String getDebitLiabilityAcctNo() {
		return debitLiabilityAcctNo;
	}

	public void setDebitLiabilityAcctNo(String value) {
		debitLiabilityAcctNo = value;
	}

	/**
	 * The permission getters from here to allowClearingPayment carry the key's own name. Each
	 * setter prefixes set to it.
	 */
	public boolean allowChequeBook() {
		return allowChequeBook;
	}

	public void setAllowChequeBook(boolean value) {
		allowChequeBook = value;
	}

	public boolean allowCashReceipt() {
		return allowCashReceipt;
	}

	public void setAllowCashReceipt(boolean value) {
		allowCashReceipt = value;
	}

	public boolean allowCashPayment() {
		return allowCashPayment;
	}

	public void setAllowCashPayment(boolean value) {
		allowCashPayment = value;
	}

	public boolean allowTransferReceipt() {
		return allowTransferReceipt;
	}

	public void setAllowTransferReceipt(boolean value) {
		allowTransferReceipt = value;
	}

	public boolean allowTransferPayment() {
		return allowTransferPayment;
	}

	public void setAllowTransferPayment(boolean value) {
		allowTransferPayment = value;
	}

	public boolean allowClearingRecord() {
		return allowClearingRecord;
	}

	public void setAllowClearingRecord(boolean value) {
		allowClearingRecord = value;
	}

	public boolean allowClearingPayment() {
		return allowClearingPayment;
	}

	public void setAllowClearingPayment(boolean value) {
		allowClearingPayment = value;
	}

	/**
	 * Registered for column DEFAULTCURRENCYID. Returns whatever String was last set, or null on a
	 * fresh instance.
	 */
	public String getDefaultCurrencyId() {
		return defaultCurrencyId;
	}

	public void setDefaultCurrencyId(String value) {
		defaultCurrencyId = value;
	}

	/**
	 * Field and getter share the name isAuthReqdOnAcctOpen, and the setter is
	 * setIsAuthReqdOnAcctOpen. The isX booleans that follow use the same field, getter and setter
	 * pattern, up to isTxnOnCashSiPmt.
	 */
	public boolean isAuthReqdOnAcctOpen() {
		return isAuthReqdOnAcctOpen;
	}

	public void setIsAuthReqdOnAcctOpen(boolean value) {
		isAuthReqdOnAcctOpen = value;
	}

	public boolean isAuthReqdOnAcctClose() {
		return isAuthReqdOnAcctClose;
	}

	public void setIsAuthReqdOnAcctClose(boolean value) {
		isAuthReqdOnAcctClose = value;
	}

	public boolean isDepositOtherCurrency() {
		return isDepositOtherCurrency;
	}

	public void setIsDepositOtherCurrency(boolean value) {
		isDepositOtherCurrency = value;
	}

	/**
	 * Registered under key and getter allowOtherCurrencyWtthdrawal, spelled as it stands.
	 */
	public boolean allowOtherCurrencyWtthdrawal() {
		return allowOtherCurrencyWtthdrawal;
	}

	public void setAllowOtherCurrencyWtthdrawal(boolean value) {
		allowOtherCurrencyWtthdrawal = value;
	}

	public int getMinAcctOpenDays() {
		return minAcctOpenDays;
	}

	public void setMinAcctOpenDays(int value) {
		minAcctOpenDays = value;
	}

	/**
	 * Only reports the flag. It does not consult schemeDeactivatedDate or reasonForDeactivation.
	 */
	public boolean isSchemeDeactivated() {
		return isSchemeDeactivated;
	}

	public void setIsSchemeDeactivated(boolean value) {
		isSchemeDeactivated = value;
	}

	/**
	 * Like getImplementedDate, this returns the stored java.sql.Date reference without copying it.
	 */
	public java.sql.Date getSchemeDeactivatedDate() {
		return schemeDeactivatedDate;
	}

	public void setSchemeDeactivatedDate(java.sql.Date value) {
		schemeDeactivatedDate = value;
	}

	public String getReasonForDeactivation() {
		return reasonForDeactivation;
	}

	public void setReasonForDeactivation(String value) {
		reasonForDeactivation = value;
	}

	public int getTransactionPerFolio() {
		return transactionPerFolio;
	}

	public void setTransactionPerFolio(int value) {
		transactionPerFolio = value;
	}

	public boolean allowWithdrawalSlip() {
		return allowWithdrawalSlip;
	}

	public void setAllowWithdrawalSlip(boolean value) {
		allowWithdrawalSlip = value;
	}

	public boolean isSiApplicable() {
		return isSiApplicable;
	}

	public void setIsSiApplicable(boolean value) {
		isSiApplicable = value;
	}

	public boolean allowAgainstEffect() {
		return allowAgainstEffect;
	}

	public void setAllowAgainstEffect(boolean value) {
		allowAgainstEffect = value;
	}

	public boolean allowTod() {
		return allowTod;
	}

	public void setAllowTod(boolean value) {
		allowTod = value;
	}

	public boolean allowTeller() {
		return allowTeller;
	}

	public void setAllowTeller(boolean value) {
		allowTeller = value;
	}

	/**
	 * The new-account debit and credit limits are doubles, registered for MAXDRFORNEWAC and
	 * MAXCRFORNEWAC.
	 */
	public double getMaxDebitForNewAcct() {
		return maxDebitForNewAcct;
	}

	public void setMaxDebitForNewAcct(double value) {
		maxDebitForNewAcct = value;
	}

	public double getMaxCreditForNewAcct() {
		return maxCreditForNewAcct;
	}

	public void setMaxCreditForNewAcct(double value) {
		maxCreditForNewAcct = value;
	}

	public boolean applyUnusedChequeLeafCharges() {
		return applyUnusedChequeLeafCharges;
	}

	public void setApplyUnusedChequeLeafCharges(boolean value) {
		applyUnusedChequeLeafCharges = value;
	}

	public boolean isInitialDepositCash() {
		return isInitialDepositCash;
	}

	public void setIsInitialDepositCash(boolean value) {
		isInitialDepositCash = value;
	}

	/**
	 * The dormant and inoperative periods are ints, registered for PRDFRACDORMANT and
	 * PRDFRACINPRTV.
	 */
	public int getPeriodForDormantAcct() {
		return periodForDormantAcct;
	}

	public void setPeriodForDormantAcct(int value) {
		periodForDormantAcct = value;
	}

	public int getPeriodForInoperativeAcct() {
		return periodForInoperativeAcct;
	}

	public void setPeriodForInoperativeAcct(int value) {
		periodForInoperativeAcct = value;
	}

	public boolean calculateInterestRate() {
		return calculateInterestRate;
	}

	public void setCalculateInterestRate(boolean value) {
		calculateInterestRate = value;
	}

	public boolean isStampDutyApplicable() {
		return isStampDutyApplicable;
	}

	public void setIsStampDutyApplicable(boolean value) {
		isStampDutyApplicable = value;
	}

	/**
	 * A String registered for PRDCTCLCLTNMTHD. The value is not checked against any list here.
	 */
	public String getProdCalculationMethod() {
		return prodCalculationMethod;
	}

	public void setProdCalculationMethod(String value) {
		prodCalculationMethod = value;
	}

	public boolean applyInterestForScheme() {
		return applyInterestForScheme;
	}

	public void setApplyInterestForScheme(boolean value) {
		applyInterestForScheme = value;
	}

	public boolean isSeparateInterestScheme() {
		return isSeparateInterestScheme;
	}

	public void setIsSeparateInterestScheme(boolean value) {
		isSeparateInterestScheme = value;
	}

	/**
	 * Interest account group. The ISN is a long, and module, scheme and number are Strings.
	 */
	public long getInterestAcctIsn() {
		return interestAcctIsn;
	}

	public void setInterestAcctIsn(long value) {
		interestAcctIsn = value;
	}

	public String getInterestAcctModule() {
		return interestAcctModule;
	}

	public void setInterestAcctModule(String value) {
		interestAcctModule = value;
	}

	public String getInterestAcctScheme() {
		return interestAcctScheme;
	}

	public void setInterestAcctScheme(String value) {
		interestAcctScheme = value;
	}

	public String getInterestAcctNo() {
		return interestAcctNo;
	}

	public void setInterestAcctNo(String value) {
		interestAcctNo = value;
	}

	public boolean isSeparateInterestInAcct() {
		return isSeparateInterestInAcct;
	}

	public void setIsSeparateInterestInAcct(boolean value) {
		isSeparateInterestInAcct = value;
	}

	public boolean isPenalInterestApplicable() {
		return isPenalInterestApplicable;
	}

	public void setIsPenalInterestApplicable(boolean value) {
		isPenalInterestApplicable = value;
	}

	public boolean isOverdueInterestApplicable() {
		return isOverdueInterestApplicable;
	}

	public void setIsOverdueInterestApplicable(boolean value) {
		isOverdueInterestApplicable = value;
	}

	public boolean isFloatngRateApplicable() {
		return isFloatngRateApplicable;
	}

	public void setIsFloatngRateApplicable(boolean value) {
		isFloatngRateApplicable = value;
	}

	/**
	 * A String registered for column RATECODE.
	 */
	public String getRateCode() {
		return rateCode;
	}

	public void setRateCode(String value) {
		rateCode = value;
	}

	public boolean autoCalculateDraweePower() {
		return autoCalculateDraweePower;
	}

	public void setAutoCalculateDraweePower(boolean value) {
		autoCalculateDraweePower = value;
	}

	public boolean considerDocsSubmitted() {
		return considerDocsSubmitted;
	}

	public void setConsiderDocsSubmitted(boolean value) {
		considerDocsSubmitted = value;
	}

	/**
	 * Returned as a String, not as a date.
	 */
	public String getPenalInterestApplicableFrom() {
		return penalInterestApplicableFrom;
	}

	public void setPenalInterestApplicableFrom(String value) {
		penalInterestApplicableFrom = value;
	}

	public boolean needShareHolderDetails() {
		return needShareHolderDetails;
	}

	public void setNeedShareHolderDetails(boolean value) {
		needShareHolderDetails = value;
	}

	public boolean needSecurityDetails() {
		return needSecurityDetails;
	}

	public void setNeedSecurityDetails(boolean value) {
		needSecurityDetails = value;
	}

	/**
	 * The minimum guarantor count and the free cheques per year are ints, each 0 until set.
	 */
	public int getMinGuarantorsRequired() {
		return minGuarantorsRequired;
	}

	public void setMinGuarantorsRequired(int value) {
		minGuarantorsRequired = value;
	}

	public int getNumFreeChequesPerYear() {
		return numFreeChequesPerYear;
	}

	public void setNumFreeChequesPerYear(int value) {
		numFreeChequesPerYear = value;
	}

	public String getReconciliationDrawalFacility() {
		return reconciliationDrawalFacility;
	}

	public void setReconciliationDrawalFacility(String value) {
		reconciliationDrawalFacility = value;
	}

	public String getTypeOfMarkOff() {
		return typeOfMarkOff;
	}

	public void setTypeOfMarkOff(String value) {
		typeOfMarkOff = value;
	}

	/**
	 * A String even though the key speaks of days.
	 */
	public String getDaysForPenalInterest() {
		return daysForPenalInterest;
	}

	public void setDaysForPenalInterest(String value) {
		daysForPenalInterest = value;
	}

	public boolean isSeparateLegalScheme() {
		return isSeparateLegalScheme;
	}

	public void setIsSeparateLegalScheme(boolean value) {
		isSeparateLegalScheme = value;
	}

	/**
	 * Legal account group, registered for LEGALACCOUNTISN, LEGALMODULE, LEGALSCHEME and
	 * LEGALACCOUNTNO.
	 */
	public long getLegalAcctIsn() {
		return legalAcctIsn;
	}

	public void setLegalAcctIsn(long value) {
		legalAcctIsn = value;
	}

	public String getLegalModule() {
		return legalModule;
	}

	public void setLegalModule(String value) {
		legalModule = value;
	}

	public String getLegalScheme() {
		return legalScheme;
	}

	public void setLegalScheme(String value) {
		legalScheme = value;
	}

	public String getLegalAcctNo() {
		return legalAcctNo;
	}

	public void setLegalAcctNo(String value) {
		legalAcctNo = value;
	}

	public boolean isInterestTaxApplicable() {
		return isInterestTaxApplicable;
	}

	public void setIsInterestTaxApplicable(boolean value) {
		isInterestTaxApplicable = value;
	}

	/**
	 * The interest tax ISN getter is getInterestTaxIsn, without Acct, and maps to INTERESTTAXISN.
	 */
	public long getInterestTaxIsn() {
		return interestTaxIsn;
	}

	public void setInterestTaxIsn(long value) {
		interestTaxIsn = value;
	}

	public String getInterestTaxModule() {
		return interestTaxModule;
	}

	public void setInterestTaxModule(String value) {
		interestTaxModule = value;
	}

	public String getInterestTaxScheme() {
		return interestTaxScheme;
	}

	public void setInterestTaxScheme(String value) {
		interestTaxScheme = value;
	}

	public String getInterestTaxAcctNo() {
		return interestTaxAcctNo;
	}

	public void setInterestTaxAcctNo(String value) {
		interestTaxAcctNo = value;
	}

	/**
	 * String-valued interest configuration, starting here with the compounding basis and the
	 * posting frequency.
	 */
	public String getInterestCompoundingBasis() {
		return interestCompoundingBasis;
	}

	public void setInterestCompoundingBasis(String value) {
		interestCompoundingBasis = value;
	}

	public String getInterestPostingFreq() {
		return interestPostingFreq;
	}

	public void setInterestPostingFreq(String value) {
		interestPostingFreq = value;
	}

	public String getInterestAsAndWhen() {
		return interestAsAndWhen;
	}

	public void setInterestAsAndWhen(String value) {
		interestAsAndWhen = value;
	}

	public String getPrioritySequence() {
		return prioritySequence;
	}

	public void setPrioritySequence(String value) {
		prioritySequence = value;
	}

	public String getPenalInterestOnWhat() {
		return penalInterestOnWhat;
	}

	public void setPenalInterestOnWhat(String value) {
		penalInterestOnWhat = value;
	}

	public String getInstallmentAmtCalcOnWhat() {
		return installmentAmtCalcOnWhat;
	}

	public void setInstallmentAmtCalcOnWhat(String value) {
		installmentAmtCalcOnWhat = value;
	}

	public String getInstallmentCalculation() {
		return installmentCalculation;
	}

	public void setInstallmentCalculation(String value) {
		installmentCalculation = value;
	}

	/**
	 * An int rounding factor, paired with a String rounding flag just below.
	 */
	public int getInstallmentRoundingFactor() {
		return installmentRoundingFactor;
	}

	public void setInstallmentRoundingFactor(int value) {
		installmentRoundingFactor = value;
	}

	public String getInstallmentRoundingFlag() {
		return installmentRoundingFlag;
	}

	public void setInstallmentRoundingFlag(String value) {
		installmentRoundingFlag = value;
	}

	public boolean allowGracePeriodForInstallments() {
		return allowGracePeriodForInstallments;
	}

	public void setAllowGracePeriodForInstallments(boolean value) {
		allowGracePeriodForInstallments = value;
	}

	public boolean allowGracePeriodForInterest() {
		return allowGracePeriodForInterest;
	}

	public void setAllowGracePeriodForInterest(boolean value) {
		allowGracePeriodForInterest = value;
	}

	public boolean isMoratoriumOnPrincipal() {
		return isMoratoriumOnPrincipal;
	}

	public void setIsMoratoriumOnPrincipal(boolean value) {
		isMoratoriumOnPrincipal = value;
	}

	public boolean isMoratoriumOnInterest() {
		return isMoratoriumOnInterest;
	}

	public void setIsMoratoriumOnInterest(boolean value) {
		isMoratoriumOnInterest = value;
	}

	public boolean addMoratoriumToLoanPeriod() {
		return addMoratoriumToLoanPeriod;
	}

	public void setAddMoratoriumToLoanPeriod(boolean value) {
		addMoratoriumToLoanPeriod = value;
	}

	/**
	 * Moratorium account group, backed by the columns MORACISN, MORACCONTACMODULE, MORACSCHEME and
	 * MORATORIUMACCOUNT.
	 */
	public long getMoratoriumAcctIsn() {
		return moratoriumAcctIsn;
	}

	public void setMoratoriumAcctIsn(long value) {
		moratoriumAcctIsn = value;
	}

	public String getMoratoriumAcctModule() {
		return moratoriumAcctModule;
	}

	public void setMoratoriumAcctModule(String value) {
		moratoriumAcctModule = value;
	}

	public String getMoratoriumAcctScheme() {
		return moratoriumAcctScheme;
	}

	public void setMoratoriumAcctScheme(String value) {
		moratoriumAcctScheme = value;
	}

	public String getMoratoriumAcctNo() {
		return moratoriumAcctNo;
	}

	public void setMoratoriumAcctNo(String value) {
		moratoriumAcctNo = value;
	}

	public boolean isInstallmentAmountModify() {
		return isInstallmentAmountModify;
	}

	public void setIsInstallmentAmountModify(boolean value) {
		isInstallmentAmountModify = value;
	}

	/**
	 * A String registered for SCHEMETYPE.
	 */
	public String getSchemeType() {
		return schemeType;
	}

	public void setSchemeType(String value) {
		schemeType = value;
	}

	/**
	 * An int registered for AUTORENEWALLIMIT. Nothing here compares it with maxPeriodForRenewal.
	 */
	public int getAutoRenewalLimit() {
		return autoRenewalLimit;
	}

	public void setAutoRenewalLimit(int value) {
		autoRenewalLimit = value;
	}

	public String getDepositOrInstallmentFreq() {
		return depositOrInstallmentFreq;
	}

	public void setDepositOrInstallmentFreq(String value) {
		depositOrInstallmentFreq = value;
	}

	public boolean isDiscountedRate() {
		return isDiscountedRate;
	}

	public void setIsDiscountedRate(boolean value) {
		isDiscountedRate = value;
	}

	/**
	 * Excess interest group. Only the ISN getter carries PaidAcct in its name.
	 */
	public long getExcessInterestPaidAcctIsn() {
		return excessInterestPaidAcctIsn;
	}

	public void setExcessInterestPaidAcctIsn(long value) {
		excessInterestPaidAcctIsn = value;
	}

	public String getExcessInterestModule() {
		return excessInterestModule;
	}

	public void setExcessInterestModule(String value) {
		excessInterestModule = value;
	}

	public String getExcessInterestScheme() {
		return excessInterestScheme;
	}

	public void setExcessInterestScheme(String value) {
		excessInterestScheme = value;
	}

	public String getExcessInterestAcctNo() {
		return excessInterestAcctNo;
	}

	public void setExcessInterestAcctNo(String value) {
		excessInterestAcctNo = value;
	}

	/**
	 * Returned as text, as is getLastQtrDayOrMthPlusDays further down.
	 */
	public String getQtr1DayOrMthPlusDays() {
		return qtr1DayOrMthPlusDays;
	}

	public void setQtr1DayOrMthPlusDays(String value) {
		qtr1DayOrMthPlusDays = value;
	}

	public int getGraceDaysForMinBal() {
		return graceDaysForMinBal;
	}

	public void setGraceDaysForMinBal(int value) {
		graceDaysForMinBal = value;
	}

	/**
	 * A double that starts at 0.0 and is stored as given.
	 */
	public double getInstallmentAmount() {
		return installmentAmount;
	}

	public void setInstallmentAmount(double value) {
		installmentAmount = value;
	}

	public int getInterestHolidayMonths() {
		return interestHolidayMonths;
	}

	public void setInterestHolidayMonths(int value) {
		interestHolidayMonths = value;
	}

	public boolean isInterestOnPartWithdrawl() {
		return isInterestOnPartWithdrawl;
	}

	public void setIsInterestOnPartWithdrawl(boolean value) {
		isInterestOnPartWithdrawl = value;
	}

	public String getInterestPaymentFreq() {
		return interestPaymentFreq;
	}

	public void setInterestPaymentFreq(String value) {
		interestPaymentFreq = value;
	}

	/**
	 * Interest provision group, registered for INTPRVNACISN, INTPRVNMODULE, INTPRVNSCHEME and
	 * INTPRVNACCOUNTNO.
	 */
	public long getInterestProvisionAcctIsn() {
		return interestProvisionAcctIsn;
	}

	public void setInterestProvisionAcctIsn(long value) {
		interestProvisionAcctIsn = value;
	}

	public String getInterestProvisionModule() {
		return interestProvisionModule;
	}

	public void setInterestProvisionModule(String value) {
		interestProvisionModule = value;
	}

	public String getInterestProvisionScheme() {
		return interestProvisionScheme;
	}

	public void setInterestProvisionScheme(String value) {
		interestProvisionScheme = value;
	}

	public String getInterestProvisionAcctNo() {
		return interestProvisionAcctNo;
	}

	public void setInterestProvisionAcctNo(String value) {
		interestProvisionAcctNo = value;
	}

	public String getLastQtrDayOrMthPlusDays() {
		return lastQtrDayOrMthPlusDays;
	}

	public void setLastQtrDayOrMthPlusDays(String value) {
		lastQtrDayOrMthPlusDays = value;
	}

	public boolean isLastUnitWithdrawal() {
		return isLastUnitWithdrawal;
	}

	public void setIsLastUnitWithdrawal(boolean value) {
		isLastUnitWithdrawal = value;
	}

	/**
	 * An int registered for LOCKINPERIOD.
	 */
	public int getLockInPeriod() {
		return lockInPeriod;
	}

	public void setLockInPeriod(int value) {
		lockInPeriod = value;
	}

	/**
	 * Matured deposit group. The ISN is a long, and the other three parts are Strings.
	 */
	public long getMaturedDepAcctIsn() {
		return maturedDepAcctIsn;
	}

	public void setMaturedDepAcctIsn(long value) {
		maturedDepAcctIsn = value;
	}

	public String getMaturedDepModule() {
		return maturedDepModule;
	}

	public void setMaturedDepModule(String value) {
		maturedDepModule = value;
	}

	public String getMaturedDepScheme() {
		return maturedDepScheme;
	}

	public void setMaturedDepScheme(String value) {
		maturedDepScheme = value;
	}

	public String getMaturedDepAcctNo() {
		return maturedDepAcctNo;
	}

	public void setMaturedDepAcctNo(String value) {
		maturedDepAcctNo = value;
	}

	/**
	 * The maximum period parts are independent ints, registered for MAXPERIODINDAYS,
	 * MAXPERIODINMONTHS and MAXPERIODINYEARS.
	 */
	public int getMaxPeriodInDays() {
		return maxPeriodInDays;
	}

	public void setMaxPeriodInDays(int value) {
		maxPeriodInDays = value;
	}

	public int getMaxPeriodInMonths() {
		return maxPeriodInMonths;
	}

	public void setMaxPeriodInMonths(int value) {
		maxPeriodInMonths = value;
	}

	public int getMaxPeriodInYears() {
		return maxPeriodInYears;
	}

	public void setMaxPeriodInYears(int value) {
		maxPeriodInYears = value;
	}

	/**
	 * The maximum deposit amount is a double. Nothing here checks it against getMinDepositAmount.
	 */
	public double getMaxDepositAmount() {
		return maxDepositAmount;
	}

	public void setMaxDepositAmount(double value) {
		maxDepositAmount = value;
	}

	public int getMaxPeriodForRenewal() {
		return maxPeriodForRenewal;
	}

	public void setMaxPeriodForRenewal(int value) {
		maxPeriodForRenewal = value;
	}

	/**
	 * The minimum period parts mirror the maximum ones: three independent ints with no conversion
	 * between days, months and years.
	 */
	public int getMinPeriodInDays() {
		return minPeriodInDays;
	}

	public void setMinPeriodInDays(int value) {
		minPeriodInDays = value;
	}

	public int getMinPeriodInMonths() {
		return minPeriodInMonths;
	}

	public void setMinPeriodInMonths(int value) {
		minPeriodInMonths = value;
	}

	public int getMinPeriodInYears() {
		return minPeriodInYears;
	}

	public void setMinPeriodInYears(int value) {
		minPeriodInYears = value;
	}

	public double getMinDepositAmount() {
		return minDepositAmount;
	}

	public void setMinDepositAmount(double value) {
		minDepositAmount = value;
	}

	/**
	 * An int registered for column MONTHNDAYS.
	 */
	public int getMonthsDays() {
		return monthsDays;
	}

	public void setMonthsDays(int value) {
		monthsDays = value;
	}

	public boolean maintainInterestDiary() {
		return maintainInterestDiary;
	}

	public void setMaintainInterestDiary(boolean value) {
		maintainInterestDiary = value;
	}

	public String getMonthOrDayDiaryCalculation() {
		return monthOrDayDiaryCalculation;
	}

	public void setMonthOrDayDiaryCalculation(String value) {
		monthOrDayDiaryCalculation = value;
	}

	/**
	 * The amount multiple is a double, and the day, month and year multiples below it are ints.
	 */
	public double getMultiplesOfAmount() {
		return multiplesOfAmount;
	}

	public void setMultiplesOfAmount(double value) {
		multiplesOfAmount = value;
	}

	public int getMultiplesOfDays() {
		return multiplesOfDays;
	}

	public void setMultiplesOfDays(int value) {
		multiplesOfDays = value;
	}

	public int getMultiplesOfMonths() {
		return multiplesOfMonths;
	}

	public void setMultiplesOfMonths(int value) {
		multiplesOfMonths = value;
	}

	public int getMultiplesOfYears() {
		return multiplesOfYears;
	}

	public void setMultiplesOfYears(int value) {
		multiplesOfYears = value;
	}

	public boolean isOpenDeposit() {
		return isOpenDeposit;
	}

	public void setIsOpenDeposit(boolean value) {
		isOpenDeposit = value;
	}

	/**
	 * A double registered for PRTWTHDRWLMLTPUNT.
	 */
	public double getPartWithdrawalMultipleUnit() {
		return partWithdrawalMultipleUnit;
	}

	public void setPartWithdrawalMultipleUnit(double value) {
		partWithdrawalMultipleUnit = value;
	}

	public boolean isPenalInterestOnClosure() {
		return isPenalInterestOnClosure;
	}

	public void setIsPenalInterestOnClosure(boolean value) {
		isPenalInterestOnClosure = value;
	}

	public boolean applyPenalInterestOnInstallmentDefault() {
		return applyPenalInterestOnInstallmentDefault;
	}

	public void setApplyPenalInterestOnInstallmentDefault(boolean value) {
		applyPenalInterestOnInstallmentDefault = value;
	}

	/**
	 * A String registered for PMCLSCMPNDSIMPLE.
	 */
	public String getPrematureClosureCompoundOrSimple() {
		return prematureClosureCompoundOrSimple;
	}

	public void setPrematureClosureCompoundOrSimple(String value) {
		prematureClosureCompoundOrSimple = value;
	}

	public boolean isProductStored() {
		return isProductStored;
	}

	public void setIsProductStored(boolean value) {
		isProductStored = value;
	}

	public boolean needToPrintReceipts() {
		return needToPrintReceipts;
	}

	public void setNeedToPrintReceipts(boolean value) {
		needToPrintReceipts = value;
	}

	public boolean isSeparateReceiptTypes() {
		return isSeparateReceiptTypes;
	}

	public void setIsSeparateReceiptTypes(boolean value) {
		isSeparateReceiptTypes = value;
	}

	public boolean needTransferMaturityInterestOnClosure() {
		return needTransferMaturityInterestOnClosure;
	}

	public void setNeedTransferMaturityInterestOnClosure(boolean value) {
		needTransferMaturityInterestOnClosure = value;
	}

	/**
	 * Two ints registered for XFRTOOVRDUEAFTER and VRBLCMPNDNGFREQ.
	 */
	public int getTransferToOverdueAfterDays() {
		return transferToOverdueAfterDays;
	}

	public void setTransferToOverdueAfterDays(int value) {
		transferToOverdueAfterDays = value;
	}

	public int getVariableCompoundingFreq() {
		return variableCompoundingFreq;
	}

	public void setVariableCompoundingFreq(int value) {
		variableCompoundingFreq = value;
	}

	/**
	 * Registered for column QUARTERNDAYS, whose name does not follow the key.
	 */
	public boolean isDaysInQtrFixed() {
		return isDaysInQtrFixed;
	}

	public void setIsDaysInQtrFixed(boolean value) {
		isDaysInQtrFixed = value;
	}

	public String getSavingFixedType() {
		return savingFixedType;
	}

	public void setSavingFixedType(String value) {
		savingFixedType = value;
	}

	/**
	 * Minimum balances with and without a cheque book are doubles. The charges for falling short
	 * are separate doubles further down.
	 */
	public double getMinBalanceWithChequeBook() {
		return minBalanceWithChequeBook;
	}

	public void setMinBalanceWithChequeBook(double value) {
		minBalanceWithChequeBook = value;
	}

	public double getMinBalanceWithoutChequeBook() {
		return minBalanceWithoutChequeBook;
	}

	public void setMinBalanceWithoutChequeBook(double value) {
		minBalanceWithoutChequeBook = value;
	}

	/**
	 * Nostro account group, with one column per key name upper-cased.
	 */
	public long getNostroAcctIsn() {
		return nostroAcctIsn;
	}

	public void setNostroAcctIsn(long value) {
		nostroAcctIsn = value;
	}

	public String getNostroAcctModule() {
		return nostroAcctModule;
	}

	public void setNostroAcctModule(String value) {
		nostroAcctModule = value;
	}

	public String getNostroAcctScheme() {
		return nostroAcctScheme;
	}

	public void setNostroAcctScheme(String value) {
		nostroAcctScheme = value;
	}

	public String getNostroAcctNo() {
		return nostroAcctNo;
	}

	public void setNostroAcctNo(String value) {
		nostroAcctNo = value;
	}

	public boolean isTdsApplicable() {
		return isTdsApplicable;
	}

	public void setIsTdsApplicable(boolean value) {
		isTdsApplicable = value;
	}

	public String getProdsOnLedgerBalance() {
		return prodsOnLedgerBalance;
	}

	public void setProdsOnLedgerBalance(String value) {
		prodsOnLedgerBalance = value;
	}

	/**
	 * The ATM account type and sub-account type are Strings, registered for ATMACCTYPE and
	 * ATMSUBACCTYPE.
	 */
	public String getAtmAcctType() {
		return atmAcctType;
	}

	public void setAtmAcctType(String value) {
		atmAcctType = value;
	}

	public String getAtmSubAcctType() {
		return atmSubAcctType;
	}

	public void setAtmSubAcctType(String value) {
		atmSubAcctType = value;
	}

	/**
	 * An int that holds 0 on a fresh instance until setDaysInYear runs.
	 */
	public int getDaysInYear() {
		return daysInYear;
	}

	public void setDaysInYear(int value) {
		daysInYear = value;
	}

	/**
	 * The interest period, posting-on, principal adjustment and loan-interest settings are all
	 * Strings.
	 */
	public String getInterestCalculatedPeriod() {
		return interestCalculatedPeriod;
	}

	public void setInterestCalculatedPeriod(String value) {
		interestCalculatedPeriod = value;
	}

	public String getInterestPostingOn() {
		return interestPostingOn;
	}

	public void setInterestPostingOn(String value) {
		interestPostingOn = value;
	}

	public String getPrincipalAdjFreq() {
		return principalAdjFreq;
	}

	public void setPrincipalAdjFreq(String value) {
		principalAdjFreq = value;
	}

	public String getLoanInterestApplyOnWhat() {
		return loanInterestApplyOnWhat;
	}

	public void setLoanInterestApplyOnWhat(String value) {
		loanInterestApplyOnWhat = value;
	}

	public String getInterestRoundOffFlag() {
		return interestRoundOffFlag;
	}

	public void setInterestRoundOffFlag(String value) {
		interestRoundOffFlag = value;
	}

	/**
	 * An int rounding factor, paired with the String round-off flag just above.
	 */
	public int getInterestRoundingFactor() {
		return interestRoundingFactor;
	}

	public void setInterestRoundingFactor(int value) {
		interestRoundingFactor = value;
	}

	public boolean allowChequeBookChanging() {
		return allowChequeBookChanging;
	}

	public void setAllowChequeBookChanging(boolean value) {
		allowChequeBookChanging = value;
	}

	/**
	 * An int limit registered for MAXWTHDRIN6MONTHS.
	 */
	public int getMaxWithdrawalInSixMonths() {
		return maxWithdrawalInSixMonths;
	}

	public void setMaxWithdrawalInSixMonths(int value) {
		maxWithdrawalInSixMonths = value;
	}

	public double getMaxDebitTransactionCharges() {
		return maxDebitTransactionCharges;
	}

	public void setMaxDebitTransactionCharges(double value) {
		maxDebitTransactionCharges = value;
	}

	/**
	 * Returns a double, while getOutwardReturnCharges just below returns a long.
	 */
	public double getInwardReturnCharges() {
		return inwardReturnCharges;
	}

	public void setInwardReturnCharges(double value) {
		inwardReturnCharges = value;
	}

	/**
	 * A long, so this charge cannot carry a fractional part. getStopPaymentCharges below is also a
	 * long.
	 */
	public long getOutwardReturnCharges() {
		return outwardReturnCharges;
	}

	public void setOutwardReturnCharges(long value) {
		outwardReturnCharges = value;
	}

	public long getStopPaymentCharges() {
		return stopPaymentCharges;
	}

	public void setStopPaymentCharges(long value) {
		stopPaymentCharges = value;
	}

	/**
	 * A double registered for EARLYCLOURECHRGS.
	 */
	public double getEarlyCloureCharges() {
		return earlyCloureCharges;
	}

	public void setEarlyCloureCharges(double value) {
		earlyCloureCharges = value;
	}

	public boolean isMinBalanceApplicable() {
		return isMinBalanceApplicable;
	}

	public void setIsMinBalanceApplicable(boolean value) {
		isMinBalanceApplicable = value;
	}

	/**
	 * Minimum-balance charges with and without a cheque book, both doubles.
	 */
	public double getMinBalanceChequeCharges() {
		return minBalanceChequeCharges;
	}

	public void setMinBalanceChequeCharges(double value) {
		minBalanceChequeCharges = value;
	}

	public double getMinBalanceWithoutChequeCharges() {
		return minBalanceWithoutChequeCharges;
	}

	public void setMinBalanceWithoutChequeCharges(double value) {
		minBalanceWithoutChequeCharges = value;
	}

	public boolean isTdInterestCreditToLoan() {
		return isTdInterestCreditToLoan;
	}

	public void setIsTdInterestCreditToLoan(boolean value) {
		isTdInterestCreditToLoan = value;
	}

	public boolean isPenalChargesInInstallments() {
		return isPenalChargesInInstallments;
	}

	public void setIsPenalChargesInInstallments(boolean value) {
		isPenalChargesInInstallments = value;
	}

	public boolean isAttachedToLoan() {
		return isAttachedToLoan;
	}

	public void setIsAttachedToLoan(boolean value) {
		isAttachedToLoan = value;
	}

	public boolean isRebateApplicable() {
		return isRebateApplicable;
	}

	public void setIsRebateApplicable(boolean value) {
		isRebateApplicable = value;
	}

	/**
	 * The four quarter rebates are separate doubles, registered for FIRSTQTRREBATE through
	 * FOURTHQTRREBATE.
	 */
	public double getQtr1Rebate() {
		return qtr1Rebate;
	}

	public void setQtr1Rebate(double value) {
		qtr1Rebate = value;
	}

	public double getQtr2Rebate() {
		return qtr2Rebate;
	}

	public void setQtr2Rebate(double value) {
		qtr2Rebate = value;
	}

	public double getQtr3Rebate() {
		return qtr3Rebate;
	}

	public void setQtr3Rebate(double value) {
		qtr3Rebate = value;
	}

	public double getQtr4Rebate() {
		return qtr4Rebate;
	}

	public void setQtr4Rebate(double value) {
		qtr4Rebate = value;
	}

	public int getMinInterestRecoveryDays() {
		return minInterestRecoveryDays;
	}

	public void setMinInterestRecoveryDays(int value) {
		minInterestRecoveryDays = value;
	}

	public boolean isPenalOnUnusedAmount() {
		return isPenalOnUnusedAmount;
	}

	public void setIsPenalOnUnusedAmount(boolean value) {
		isPenalOnUnusedAmount = value;
	}

	/**
	 * The penal interest rate is a double, and the days after which it applies follow as an int.
	 */
	public double getPenalInterestRate() {
		return penalInterestRate;
	}

	public void setPenalInterestRate(double value) {
		penalInterestRate = value;
	}

	public int getPenalInterestAfterDays() {
		return penalInterestAfterDays;
	}

	public void setPenalInterestAfterDays(int value) {
		penalInterestAfterDays = value;
	}

	/**
	 * A double registered for INOPERATIVECHRGS.
	 */
	public double getInOperativeCharges() {
		return inOperativeCharges;
	}

	public void setInOperativeCharges(double value) {
		inOperativeCharges = value;
	}

	/**
	 * A String registered for TLINSALLDATEON.
	 */
	public String getTlInstallmentDateOn() {
		return tlInstallmentDateOn;
	}

	public void setTlInstallmentDateOn(String value) {
		tlInstallmentDateOn = value;
	}

	public boolean isDailyDeposit() {
		return isDailyDeposit;
	}

	public void setIsDailyDeposit(boolean value) {
		isDailyDeposit = value;
	}

	/**
	 * The simple interest module and scheme are plain Strings, with no ISN or account number
	 * alongside them.
	 */
	public String getSimpleInterestModule() {
		return simpleInterestModule;
	}

	public void setSimpleInterestModule(String value) {
		simpleInterestModule = value;
	}

	public String getSimpleInterestScheme() {
		return simpleInterestScheme;
	}

	public void setSimpleInterestScheme(String value) {
		simpleInterestScheme = value;
	}

	/**
	 * A boolean getter without is, registered for column ISEDITREVIEWDATE.
	 */
	public boolean needEditReviewDate() {
		return needEditReviewDate;
	}

	public void setNeedEditReviewDate(boolean value) {
		needEditReviewDate = value;
	}

	/**
	 * Both minimum-period amounts are longs, registered for MINPRDAMTCHQBK and MINPRDAMTWOCHQBK.
	 */
	public long getMinPeriodAmountChequeBook() {
		return minPeriodAmountChequeBook;
	}

	public void setMinPeriodAmountChequeBook(long value) {
		minPeriodAmountChequeBook = value;
	}

	public long getMinPeriodAmountWithoutChequeBook() {
		return minPeriodAmountWithoutChequeBook;
	}

	public void setMinPeriodAmountWithoutChequeBook(long value) {
		minPeriodAmountWithoutChequeBook = value;
	}

	/**
	 * An int registered for GRACEPERIOD. The grace-days ints for installment and interest further
	 * down are separate fields.
	 */
	public int getGracePeriod() {
		return gracePeriod;
	}

	public void setGracePeriod(int value) {
		gracePeriod = value;
	}

	public String getDrawalAdjustment() {
		return drawalAdjustment;
	}

	public void setDrawalAdjustment(String value) {
		drawalAdjustment = value;
	}

	/**
	 * Returns the String stored for the key of the same letters.
	 */
	public String getBfrctinstlmnt() {
		return bfrctinstlmnt;
	}

	public void setBfrctinstlmnt(String value) {
		bfrctinstlmnt = value;
	}

	public boolean isOirIntApply() {
		return isOirIntApply;
	}

	public void setIsOirIntApply(boolean value) {
		isOirIntApply = value;
	}

	/**
	 * Both flags here, comintflag and agriflag, are Strings rather than booleans.
	 */
	public String getComintflag() {
		return comintflag;
	}

	public void setComintflag(String value) {
		comintflag = value;
	}

	public String getAgriflag() {
		return agriflag;
	}

	public void setAgriflag(String value) {
		agriflag = value;
	}

	/**
	 * The multiplication factor is a double, while the multiple-of amount and the fixed maturity
	 * amount below are longs.
	 */
	public double getMultiplicationFactor() {
		return multiplicationFactor;
	}

	public void setMultiplicationFactor(double value) {
		multiplicationFactor = value;
	}

	public long getMultipleOf() {
		return multipleOf;
	}

	public void setMultipleOf(long value) {
		multipleOf = value;
	}

	public long getFixedMaturityAmt() {
		return fixedMaturityAmt;
	}

	public void setFixedMaturityAmt(long value) {
		fixedMaturityAmt = value;
	}

	public boolean isMplAllowed() {
		return isMplAllowed;
	}

	public void setIsMplAllowed(boolean value) {
		isMplAllowed = value;
	}

	public boolean isPreferAllow() {
		return isPreferAllow;
	}

	public void setIsPreferAllow(boolean value) {
		isPreferAllow = value;
	}

	/**
	 * The preference settings: a double slab plus int mark and minimum periods.
	 */
	public double getPreferSlab() {
		return preferSlab;
	}

	public void setPreferSlab(double value) {
		preferSlab = value;
	}

	public int getPreferMarkPeriod() {
		return preferMarkPeriod;
	}

	public void setPreferMarkPeriod(int value) {
		preferMarkPeriod = value;
	}

	public int getPreferMinPeriod() {
		return preferMinPeriod;
	}

	public void setPreferMinPeriod(int value) {
		preferMinPeriod = value;
	}

	public String getInterestHandleMethod() {
		return interestHandleMethod;
	}

	public void setInterestHandleMethod(String value) {
		interestHandleMethod = value;
	}

	/**
	 * A double registered for MAXCASHDRLIMIT.
	 */
	public double getMaxCashDrLimit() {
		return maxCashDrLimit;
	}

	public void setMaxCashDrLimit(double value) {
		maxCashDrLimit = value;
	}

	/**
	 * Returns a String, unlike the numeric rates elsewhere in this class.
	 */
	public String getMinAdditionalIntRate() {
		return minAdditionalIntRate;
	}

	public void setMinAdditionalIntRate(String value) {
		minAdditionalIntRate = value;
	}

	public boolean isShiftLastInstallment() {
		return isShiftLastInstallment;
	}

	public void setIsShiftLastInstallment(boolean value) {
		isShiftLastInstallment = value;
	}

	public boolean isValueDatingApplay() {
		return isValueDatingApplay;
	}

	public void setIsValueDatingApplay(boolean value) {
		isValueDatingApplay = value;
	}

	public boolean isSimpleIfInstDefault() {
		return isSimpleIfInstDefault;
	}

	public void setIsSimpleIfInstDefault(boolean value) {
		isSimpleIfInstDefault = value;
	}

	/**
	 * A String registered for CROPLOAN.
	 */
	public String getCropLoan() {
		return cropLoan;
	}

	public void setCropLoan(String value) {
		cropLoan = value;
	}

	/**
	 * Grace days for installment and for interest are separate ints, each 0 until set.
	 */
	public int getGraceDaysInstallment() {
		return graceDaysInstallment;
	}

	public void setGraceDaysInstallment(int value) {
		graceDaysInstallment = value;
	}

	public int getGraceDaysInterest() {
		return graceDaysInterest;
	}

	public void setGraceDaysInterest(int value) {
		graceDaysInterest = value;
	}

	/**
	 * The recovery method and adjust order are Strings.
	 */
	public String getRecoveryMethod() {
		return recoveryMethod;
	}

	public void setRecoveryMethod(String value) {
		recoveryMethod = value;
	}

	public String getRecoveryAdjustOrder() {
		return recoveryAdjustOrder;
	}

	public void setRecoveryAdjustOrder(String value) {
		recoveryAdjustOrder = value;
	}

	public boolean isTxnOnCashSiPmt() {
		return isTxnOnCashSiPmt;
	}

	public void setIsTxnOnCashSiPmt(boolean value) {
		isTxnOnCashSiPmt = value;
	}

	/**
	 * A String registered for PRIORITYSEQSUITE, separate from getPrioritySequence.
	 */
	public String getPrioritySequenceSuite() {
		return prioritySequenceSuite;
	}

	public void setPrioritySequenceSuite(String value) {
		prioritySequenceSuite = value;
	}

	public String getPeriodWiseInterest() {
		return periodWiseInterest;
	}

	public void setPeriodWiseInterest(String value) {
		periodWiseInterest = value;
	}

	/**
	 * The getter registered for key "RenewalPeriodMultiple", whose constant is PROP_RNWL_PRD_MULT.
	 */
	public int getRenewalPeriodMultiple() {
		return renewalPeriodMultiple;
	}

	public void setRenewalPeriodMultiple(int value) {
		renewalPeriodMultiple = value;
	}

	/**
	 * The capital CA in these accessor names matches the strings registered in the static block.
	 */
	public String getCAModule() {
		return caModule;
	}

	public void setCAModule(String value) {
		caModule = value;
	}

	public String getCAScheme() {
		return caScheme;
	}

	public void setCAScheme(String value) {
		caScheme = value;
	}

  /**
   * Independent of isGenerateAccount further down. The two flags are stored in different columns.
   */
  public boolean isGenerateAccountNo() {
    return isGenerateAccountNo;
  }

  public void setIsGenerateAccountNo(boolean value) {
    isGenerateAccountNo = value;
  }

  public boolean isPawnedScheme() {
    return isPawnedScheme;
  }

  public void setIsPawnedScheme(boolean value) {
    isPawnedScheme = value;
  }

  public boolean isMultipleLimit() {
		return isMultipleLimit;
	}

	public void setIsMultipleLimit(boolean value) {
		isMultipleLimit = value;
	}

  /**
   * Doubles registered for INWRETCHRGPER and OWWRETCHRGPER.
   */
  public double getInwardReturnChargesPer() {
    return inwardReturnChargesPer;
  }
  public void setInwardReturnChargesPer(double value) {
    inwardReturnChargesPer = value;
  }
  public double getOutwardReturnChargesPer() {
    return outwardReturnChargesPer;
  }
  public void setOutwardReturnChargesPer(double value) {
   outwardReturnChargesPer = value;
  }
  /**
   * The getter is isAccountRenewal, but the setter is setAccountRenewal without Is. The same holds
   * for the renewal booleans that follow.
   */
  public boolean isAccountRenewal() {
    return isAccountRenewal;
  }
  public void setAccountRenewal(boolean value) {
    isAccountRenewal= value;
  }
  public boolean isGenerateAccount() {
    return isGenerateAccount;
  }
  public void setGenerateAccount(boolean value) {
    isGenerateAccount= value;
  }
  public boolean isRenewalCharges() {
    return isRenewalCharges;
  }
  public void setRenewalCharges(boolean value) {
    isRenewalCharges= value;
  }
  /**
   * The renewal charge module, scheme and account number are Strings, with no ISN stored for this
   * group.
   */
  public String getRenewalChargeModule() {
    return renewalChargeModule;
  }
  public void setRenewalChargeModule(String value) {
    renewalChargeModule = value;
  }
  public String getRenewalChargeScheme() {
    return renewalChargeScheme;
  }
  public void setRenewalChargeScheme(String value) {
    renewalChargeScheme = value;
  }
  public String getRenewalChargeAccountNumber() {
    return renewalChargeAccountNumber;
  }
  public void setRenewalChargeAccountNumber(String value) {
    renewalChargeAccountNumber = value;
  }
  public boolean isPartialRenewalAvailable() {
    return isPartialRenewalAvailable;
  }
  public void setPartialRenewalAvailable(boolean value) {
    isPartialRenewalAvailable= value;
  }
  public boolean isAdditionalLoanAmtAvailable() {
    return isAdditionalLoanAmtAvailable;
  }
  public void setAdditionalLoanAmtAvailable(boolean value) {
    isAdditionalLoanAmtAvailable= value;
  }
  public boolean isLeaseApplicable() {
    return isLeaseApplicable;
  }
  public void setLeaseApplicable(boolean value) {
    isLeaseApplicable= value;
  }
  /**
   * An int. The key, getter and field share the spelling RenewaPeriodAfterMaturity.
   */
  public int getRenewaPeriodAfterMaturity() {
    return renewaPeriodAfterMaturity;
  }
  public void setRenewaPeriodAfterMaturity(int value) {
    renewaPeriodAfterMaturity= value;
  }

  /**
   * Registered under both key and getter isPreMatureDiscoutRate, for column PREMATUREDISCRATE.
   */
  public boolean isPreMatureDiscoutRate() {
    return isPreMatureDiscoutRate;
  }
  public void setIsPreMatureDiscoutRate(boolean value) {
    isPreMatureDiscoutRate= value;
  }

  /**
   * A String registered for LOANTYPE.
   */
  public String getLoanType() {
    return loanType;
  }
  public void setLoanType(String value) {
    loanType= value;
  }

  public boolean isLoanAgnOwnDepo() {
    return isLoanAgnOwnDepo;
  }

  public void setIsLoanAgnOwnDepo(boolean value) {
    isLoanAgnOwnDepo = value;
  }

  public boolean isLoanForMinor() {
    return isLoanForMinor;
  }

  public void setIsLoanForMinor(boolean value) {
    isLoanForMinor = value;
  }

  /**
   * The short-account-opening Strings, registered for columns named after their keys.
   */
  public String getShortAccountOpnBranch() {
    return shortAccountOpnBranch;
  }

  public void setShortAccountOpnBranch(String value) {
    shortAccountOpnBranch = value;
  }

  public String getShortAccountOpnGLModule() {
    return shortAccountOpnGLModule;
  }

  public void setShortAccountOpnGLModule(String value) {
    shortAccountOpnGLModule = value;
  }

  public String getShortAccountOpnGLScheme() {
    return shortAccountOpnGLScheme;
  }

  public void setShortAccountOpnGLScheme(String value) {
    shortAccountOpnGLScheme = value;
  }

  public String getShortAccountOpnGLAccount() {
    return shortAccountOpnGLAccount;
  }

  public void setShortAccountOpnGLAccount(String value) {
    shortAccountOpnGLAccount = value;
  }

  /**
   * Reads the capitalized field ShortAccountOpnGLAccIsn, registered for SHORTACCOUNTOPNGLACCISN.
   */
  public long getShortAccountOpnGLAccIsn() {
    return ShortAccountOpnGLAccIsn;
  }

  public void setShortAccountOpnGLAccIsn(long value) {
    ShortAccountOpnGLAccIsn = value;
  }

  /**
   * Registered for the short column INTRODREQ.
   */
  public boolean isIntroducerRequired() {
    return isIntroducerRequired;
  }

  public void setIsIntroducerRequired(boolean value) {
    isIntroducerRequired = value;
  }

  public boolean isConsiderIntPaid() {
    return isConsiderIntPaid;
  }

  public void setIsConsiderIntPaid(boolean value) {
    isConsiderIntPaid = value;
  }

  public boolean isGrantForShareHolders() {
    return isGrantForShareHolders;
  }

  public void setIsGrantForShareHolders(boolean value) {
    isGrantForShareHolders = value;
  }

  /**
   * A boolean despite the period wording, registered for GRSPRDFORMAT.
   */
  public boolean isGracePeriodForMaturity() {
    return isGracePeriodForMaturity;
  }

  public void setIsGracePeriodForMaturity(boolean value) {
    isGracePeriodForMaturity = value;
  }

  /**
   * An int registered under the lower-case key loanAccountLimit.
   */
  public int getLoanAccountLimit() {
    return loanAccountLimit;
  }

  public void setLoanAccountLimit(int value) {
    loanAccountLimit = value;
  }

  public boolean isSchemeLimitFlag() {
    return isSchemeLimitFlag;
  }

  public void setIsSchemeLimitFlag(boolean value) {
    isSchemeLimitFlag = value;
  }

  /**
   * A double registered for column MAXCASHANDL.
   */
  public double getCashHandlingMaxLimit() {
    return cashHandlingMaxLimit;
  }

  public void setCashHandlingMaxLimit(double value) {
    cashHandlingMaxLimit = value;
  }

  public boolean isShareAmtValidate() {
    return isShareAmtValidate;
  }

  public void setIsShareAmtValidate(boolean value) {
    isShareAmtValidate = value;
  }

  /**
   * A double registered under the lower-case key minInterestAmt.
   */
  public double getMinInterestAmt() {
    return minInterestAmt;
  }

  public void setMinInterestAmt(double value) {
    minInterestAmt = value;
  }

  /**
   * The maximum moratorium period and the minimum days for additional interest after maturity are
   * ints.
   */
  public int getMaxtMoratoriumPeriod() {
    return maxtMoratoriumPeriod;
  }

  public void setMaxtMoratoriumPeriod(int value) {
    maxtMoratoriumPeriod = value;
  }

  public int getMinDayForAddIntAftMaturity() {
    return minDayForAddIntAftMaturity;
  }

  public void setMinDayForAddIntAftMaturity(int value) {
    minDayForAddIntAftMaturity = value;
  }

  /**
   * A String registered for PROVISIONTYPE.
   */
  public String getProvisionType() {
    return provisionType;
  }

  public void setProvisionType(String value) {
    provisionType = value;
  }

  public boolean isAgentCdRequire() {
    return isAgentCdRequire;
  }

  public void setIsAgentCdRequire(boolean value) {
    isAgentCdRequire = value;
  }

  /**
   * A double registered for CUSTSANLMT.
   */
  public double getCustSanLmt() {
    return custSanLmt;
  }

  public void setCustSanLmt(double value) {
    custSanLmt = value;
  }

  /**
   * Both interest-rate settings here are Strings, not numbers.
   */
  public String getInterestRateAfterDeath() {
    return interestRateAfterDeath;
  }

  public void setInterestRateAfterDeath(String value) {
    interestRateAfterDeath = value;
  }

  public String getIntRateFromRevOrOpenDate() {
    return intRateFromRevOrOpenDate;
  }

  public void setIntRateFromRevOrOpenDate(String value) {
    intRateFromRevOrOpenDate = value;
  }

  /**
   * The Jlgscheme, TopUpFacility, RdLakhpati and ConsAddIntForTds values are all Strings, returned
   * exactly as set.
   */
  public String getJlgscheme() {
    return jlgscheme;
  }

  public void setJlgscheme(String value) {
    jlgscheme = value;
  }

  public String getTopUpFacility() {
    return topUpFacility;
  }

  public void setTopUpFacility(String value) {
    topUpFacility = value;
  }

  public String getRdLakhpati() {
    return rdLakhpati;
  }

  public void setRdLakhpati(String value) {
    rdLakhpati = value;
  }

  public String getConsAddIntForTds() {
    return consAddIntForTds;
  }

  public void setConsAddIntForTds(String value) {
    consAddIntForTds = value;
  }

  /**
   * Registered for NAMEEDITALLOWED. This flag is only stored; setName does not consult it.
   */
  public boolean isNameEditAllowed() {
    return isNameEditAllowed;
  }

  public void setIsNameEditAllowed(boolean value) {
    isNameEditAllowed = value;
  }

  /**
   * The last property. It is registered for column KCCSCHEME in the final put of the static block.
   */
  public boolean isKccScheme() {
    return isKccScheme;
  }

  public void setIsKccScheme(boolean value) {
    isKccScheme = value;
  }

}
